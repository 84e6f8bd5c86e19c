package com.lorriria.navisphere.client.framework.popup.Clones;

import javax.swing.tree.TreeModel;

/**
 * A tree model that also supplies the column data needed to show its
 * nodes in a table.
 */
public interface TreeTableModel extends TreeModel {

    /** Returns the number of columns available for viewing in this tree. */
    public int getColumnCount();
    /** Returns a name for this column using the viewing locale. */
    public String getColumnName(int column);
    /**
     * Returns the Class to be used for rendering values in the column.
     * This is used by the renderer & editor to make value-dependent
     * decisions, for example the rendering is typically different for
     * numbers than it is for Strings or DateTime.
     */
    public Class getColumnClass(int column);

    /** Return the value to be placed in the given column for the given node.
     * If getColumnCount() returned 1 then column would always be 0 and this
     * method would return the same value as tree model's {@link Object#toString}
     * method.
     */
    public Object getValueAt(Object node, int column);

    /** Returns true if the value of the supplied cell may be changed. */
    public boolean isCellEditable(Object node, int column);

    /** Sets the value for the cell in the given column of the supplied node
     * to aValue. The implementer is responsible for firing whatever events
     * need to be fired, such as <code>nodesChanged</code>. */
    public void setValueAt(Object aValue, Object node, int column);
}
