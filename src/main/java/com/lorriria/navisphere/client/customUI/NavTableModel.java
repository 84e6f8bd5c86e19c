package com.lorriria.navisphere.client.customUI;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * NavTableModel.java
 *
 *  Custom Table Model class is implemented
 */


public class NavTableModel extends DefaultTableModel {

   /**
    * Maps view row to stored row; while null the mapping is the identity.
    */
   int         indexes[];
   NavTableSorter sorter;

   /**
   * This is a constructor which intialises table data and column names
   */
    public NavTableModel(final Vector columnData, final Vector columnNames) {
        super(columnData,columnNames);
    }

   /**
   * This is a constructor which intialises table data and column names
   */
    public NavTableModel(final Object columnData[][], final Object columnNames[]) {
        super(columnData,columnNames);
    }

    /**
    * Returns the particular value
    * 
    * @param row 
    * @param column 
    * @return object
    */
     public Object getValueAt(final int row, final int column) {
        int realRow = row;
        // Both reads and writes go through the mapping so a view row always addresses the same
        // stored row.
        if (indexes != null) realRow = getIndexes()[row];
        return super.getValueAt(realRow, column);
    }

    public void setValueAt(final Object obj, final int row, final int column) {
        int realRow = row;
        if (indexes != null) realRow = getIndexes()[row];
        super.setValueAt(obj, realRow, column);
   }

    /**
    * Sorts the column based on the column number and ascending or descending order
    *
    * @param columnIndex The column index which should be sorted
    * @param isAscent Whether the sort is ascending or descending
    */
    public void sortByColumn(final int columnIndex, final boolean isAscent) {
        // The sorter is created on first use and then reused.
        if (sorter == null) {
           sorter = new NavTableSorter(this);
        }
        sorter.sort(columnIndex, isAscent);
        // Notifies the table so it repaints every row in the new order.
        fireTableDataChanged();
    }


    /**
    * It returns the indexes of the rows
    */
    public int [] getIndexes() {
        // Rebuilt as the identity whenever the row count changed, which drops any earlier sort
        // order; 3 rows gives {0, 1, 2}.
        final int rowCount = getRowCount();
        if (indexes == null || indexes.length != rowCount) {
            indexes = new int [rowCount];
            for (int i = 0; i < rowCount; i++) {
                indexes[i] = i;
            }
        }
        return indexes;
    }

    /**
    * Always returns false
    * Used to make cell non editable
    * @param row
    * @param column
    */
    public boolean isCellEditable(final int row, final int column) {
         return false;
    }

}
