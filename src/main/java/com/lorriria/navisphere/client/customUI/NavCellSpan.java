/*
 * Interface for a table's cell span storage, with ROW and COLUMN constants, span get and set,
 * visibility checks, and combining or splitting cells.
 */
package com.lorriria.navisphere.client.customUI;

/**
 * CellSpan
 *
 */

public interface NavCellSpan
{
	static final int ROW = 0;
	static final int COLUMN = 1;

	int[] getSpan(int row, int column);

	void setSpan(int[] params, int row, int column);

	boolean isVisible(int row, int column);

	void combine(int range[], int index[]);

	void split(int row, int column);

}
