/*
 * Renders snapshot-table cells as one shared opaque, borderless label with a green tick icon and
 * the cell value's text. The label is reconfigured and returned on each call.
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
 * The Class NavSnapUpdateRenderer renders snapshot table cells with a green tick icon.
 */
public class NavSnapUpdateRenderer extends JLabel implements TableCellRenderer {

    /**
     * Instantiates a new NavSnapUpdateRenderer renderer.
     */
    public NavSnapUpdateRenderer() {
        EmptyBorder noFocusBorder = new EmptyBorder(0,0,0,0);
        // Opacity lets the background colors set per cell actually paint.
        setOpaque(true);
        setBorder(noFocusBorder);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
       boolean isSelected, boolean hasFocus, int row, int column) {
        // The icon's location comes from this class file's URL plus the image path, and the icon
        // is reloaded on every render.
        URL filePath = getClass().getResource("NavSnapUpdateRenderer.class");
        ImageIcon icon = new ImageIcon(com.lorriria.navisphere.client.common.CommonUtility
                .getBaseFilePath(filePath,"/images/menu/nv_tick_green.gif"));
        setIcon(icon);
        // A null value shows as empty text.
        setText(value == null ? "" : value.toString());
        if (isSelected) {
            // The selection background is applied as the background and the selection foreground
            // as the text color, though the local names are crossed.
            Color selectionForeground = UIManager.getColor("Table.selectionBackground");
            Color selectionBackground = UIManager.getColor("Table.selectionForeground");
            setBackground(selectionForeground);
            setForeground(selectionBackground);
        } else {
            // Both branches set colors because the same label is reused for every cell.
            setBackground(Color.white);
            setForeground(Color.black);
        }
        return this;
    }
}
