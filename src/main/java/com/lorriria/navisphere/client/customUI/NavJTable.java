/*
 * Subclasses JTable without adding any behaviour: each of the seven constructors passes its
 * arguments unchanged to the JTable constructor with the same parameters, so the table acts
 * exactly as a plain JTable.
 */
package com.lorriria.navisphere.client.customUI;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * NavJTable.java
 *
 *  Custom JTable is created
 */

public class NavJTable extends JTable {

   public NavJTable() {
      super();
   }

   public NavJTable(final int numRows, final int numColumns) {
      super(numRows, numColumns);

   }

   public NavJTable(final Object[][] rowData, final Object[] columnNames) {
      super(rowData, columnNames);

   }

   public NavJTable(final TableModel dm) {
      super(dm);

   }

   public NavJTable(final TableModel dm, final TableColumnModel cm) {
      super(dm, cm);

   }

   public NavJTable(final TableModel dm, final TableColumnModel cm, final ListSelectionModel sm) {
      super(dm, cm, sm);

   }

   /**
    * Takes raw Vectors, as the matching JTable constructor does, with the rows given as a Vector
    * of row Vectors.
    */
   public NavJTable(final Vector rowData, final Vector columnNames) {
      super(rowData, columnNames);

   }

}
