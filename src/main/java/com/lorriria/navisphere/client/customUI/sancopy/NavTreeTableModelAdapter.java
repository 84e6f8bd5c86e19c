/*
 * Presents a tree model as a flat table whose rows are the JTree's currently visible rows. Each
 * row index maps through the tree's path to a node, and the NavTreeTableModel supplies the cell
 * values, column names and column types. Expanding or collapsing the tree refreshes the table at
 * once, while changes to the model refresh it later through the event queue. For column 0, an edit
 * request toggles the row's expansion instead of editing.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

public class NavTreeTableModelAdapter extends AbstractTableModel{

  JTree tree;
  NavTreeTableModel NavTreeTableModel;

  public NavTreeTableModelAdapter(NavTreeTableModel treeTableModel, JTree tree) {
    this.tree = tree;
    this.NavTreeTableModel = treeTableModel;

    // Expanding or collapsing changes how many rows are visible and which node each row index maps
    // to, so the whole table is refreshed rather than single rows.
    tree.addTreeExpansionListener(new TreeExpansionListener() {
      public void treeExpanded(TreeExpansionEvent event) {

        fireTableDataChanged();

      }
      public void treeCollapsed(TreeExpansionEvent event) {

         fireTableDataChanged();
      }
    });

    // allows TreeTableModel to pass on event about node insertion,creation etc
    // to be in sync with tree
    treeTableModel.addTreeModelListener(new TreeModelListener() {
      // Model changes refresh the table on a later event-queue turn, so the refresh runs after the
      // current model event has reached its other listeners and the tree's row mapping is up to
      // date.
      public void treeNodesChanged(TreeModelEvent e) {
        delayedFireTableDataChanged();
      }
      public void treeNodesInserted(TreeModelEvent e) {
        delayedFireTableDataChanged();
      }
      public void treeNodesRemoved(TreeModelEvent e) {
        delayedFireTableDataChanged();
      }
      public void treeStructureChanged(TreeModelEvent e) {
        delayedFireTableDataChanged();
      }
    });
  }

  // Propagates treeTableModel Methods
  public int getColumnCount() {
    return NavTreeTableModel.getColumnCount();
  }

    public String getColumnName( int column ) {
    return NavTreeTableModel.getColumnName(column);
  }

  public Class getColumnClass( int column ) {
    return NavTreeTableModel.getColumnClass(column);
  }

  /**
   * Rows are the tree's visible rows only; children of a collapsed node have no table row.
   */
  public int getRowCount() {
    return tree.getRowCount();
  }

  /**
   * The row must be a currently visible tree row, from 0 to getRowCount()-1, or there is no path
   * to take the node from.
   */
  protected Object nodeForRow( int row ) {
    TreePath treePath = tree.getPathForRow( row );
    return treePath.getLastPathComponent();
  }

  public Object getValueAt( int row, int column ) {
    return NavTreeTableModel.getValueAt( nodeForRow( row ), column );
  }

  // Editing a cell of the first column toggles the row's expansion; no cell is editable
  public boolean isCellEditable( int row, int column ) {
    if(column==0){
        TreePath pth = tree.getPathForRow(row);
        if(tree.isCollapsed(pth)) {
            tree.expandPath(pth);
            fireTableDataChanged();
        }
        else  if(tree.isExpanded(pth)) {
             tree.collapsePath(pth);
             fireTableDataChanged();
        }
    }

    return false;
  }

  public void setValueAt( Object value, int row, int column ) {
    NavTreeTableModel.setValueAt( value, nodeForRow( row ), column );
  }

  /**
   * Used for every tree model event, so several changes in one event turn each queue their own
   * refresh.
   */
  protected void delayedFireTableDataChanged() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        fireTableDataChanged();
      }
    });
  }
}
