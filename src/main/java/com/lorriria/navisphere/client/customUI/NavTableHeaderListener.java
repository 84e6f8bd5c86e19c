package com.lorriria.navisphere.client.customUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * NavTableHeaderListener.java
 *
 *  Table Header listener class is created
 */


public class NavTableHeaderListener extends MouseAdapter {

   // Members
    JTableHeader          header   = null;
    NavSortButtonRenderer renderer = null;

   /**
   * This is a constructor which intialise the JTable Header and Sort Button Renderer
   * 
   * @ jtableheader The Table Header
   * @ navsortbuttonrenderer The sort button for ascending and descending
   */
    public  NavTableHeaderListener(final JTableHeader jtableheader, final NavSortButtonRenderer navsortbuttonrenderer) {
        header = jtableheader;
        renderer = navsortbuttonrenderer;
    }

    /**
    * It listens the mouse pressed action on a particular column header
    *
    * @param mouseevent 
    */
    public void mousePressed(final MouseEvent mouseevent) {

        // column is a view index and drives the renderer; realIndex is the model index and drives
        // the sort.
        final int column = header.columnAtPoint(mouseevent.getPoint());
        if (column < 0)
            return;
        final int realIndex = header.getTable().convertColumnIndexToModel(column);
        renderer.setPressedColumn(column);
        renderer.setSelectedColumn(column);
        header.repaint();
        // Any edit in progress is stopped before sorting so its value is stored in its own row,
        // not in the row that moves there.
        if (header.getTable().isEditing())
            header.getTable().getCellEditor().stopCellEditing();
        // A renderer state of 1 sorts ascending; every other state sorts descending.
        boolean isAscent = false;
        if (NavSortButtonRenderer.DOWN == renderer.getState(column))
            isAscent = true;
        ((NavTableModel) header.getTable().getModel()).
           sortByColumn(realIndex, isAscent);
    }

    /**
    * Listens the mouse released events 
    *
    * @ mouseevent 
    */
    public void mouseReleased(final MouseEvent mouseevent) {
        final int column = header.columnAtPoint(mouseevent.getPoint());
        // -1 clears the pressed look only; the sort order set on press is unchanged.
        renderer.setPressedColumn(-1);
        header.repaint();
    }
}
