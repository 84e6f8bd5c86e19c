package com.lorriria.navisphere.client.customUI.sancopy;

import javax.swing.tree.TreeModel;

/**
 * Tree model that also supplies per-column values, so each tree node can be shown as one table
 * row.
 */
public interface  NavTreeTableModel extends TreeModel{
 // Number of columns
  int getColumnCount();
  // name of colums
  String getColumnName(int column);
  // columns' class
  Class getColumnClass(int column);
  // For getting the value of cells in node
  Object getValueAt(Object node, int column);
  // is the cell editable
  boolean isCellEditable(Object node, int column);
  // To store the value of a cell
  void setValueAt(Object aValue, Object node, int column);
}
