/*
 * Interface for table cell attribute storage that can add columns, add or insert rows, and get or
 * set a Dimension size.
 */
package com.lorriria.navisphere.client.customUI;

import java.awt.Dimension;

/**
 * CellAttribute
 *
 */

public interface NavCellAttribute {
	
	void addColumn();
	
	void addRow();
	
	void insertRow(int row);

	void setSize(Dimension d);

	Dimension getSize();

}
