/*
 * Renders each snapshot-table cell with one shared label that shows an hourglass icon and the cell
 * value's text. The constructor makes the label opaque and borderless once. Each render call then
 * reloads the icon, sets the text and colors, and returns the same label.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * The Class NavSnapTablerenderer to renderer the Snapshots table.
 */
public class NavSnapTablerenderer extends JLabel implements TableCellRenderer {

    /**
     * Instantiates a new NavSnapTablerenderer renderer.
     */
    public NavSnapTablerenderer() {
        EmptyBorder noFocusBorder = new EmptyBorder(0,0,0,0);
        // JLabel paints no background unless it is opaque, so without this the per-cell colors
        // would not show.
        setOpaque(true);
        setBorder(noFocusBorder);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
       boolean isSelected, boolean hasFocus, int row, int column) {
        // The URL of this class's own file and the image path go to getBaseFilePath to locate the
        // icon, which is rebuilt on every call.
        URL filePath = getClass().getResource("NavSnapTablerenderer.class");
        ImageIcon icon = new ImageIcon(com.lorriria.navisphere.client.common.CommonUtility
                .getBaseFilePath(filePath,"/images/tree/nv_hosthourglass.gif"));
        System.out.println("Came inside the SnapTableRener");
        setIcon(icon);
        // A null cell value shows as empty text.
        setText(value == null ? "" : value.toString());
        if (isSelected) {
            // The table's selection background becomes the cell background, and its selection
            // foreground becomes the text color; the local names are the other way round.
            Color selectionForeground = UIManager.getColor("Table.selectionBackground");
            Color selectionBackground = UIManager.getColor("Table.selectionForeground");
            setBackground(selectionForeground);
            setForeground(selectionBackground);
        } else {
            // One label serves every cell, so unselected cells must reset the colors, or a
            // selected row's colors would carry over.
            setBackground(Color.white);
            setForeground(Color.black);
        }
        return this;
    }
}
