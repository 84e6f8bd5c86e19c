/*
 * Draws a table cell as a label showing the cell's text beside a green tick icon, using the
 * table's selection colours when the row is selected and black on white otherwise.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell as its text with a green tick icon.
 *
 */
class NavHostsUpdateRenderer extends JLabel
                                 implements TableCellRenderer
{

   public NavHostsUpdateRenderer()
   {
          EmptyBorder anEmptyBorder = new EmptyBorder(0, 0, 0, 0);
          // Opaque so that the background colours set for each cell are actually painted.
          setOpaque(true);
          setBorder(anEmptyBorder);
   }

   /**
    * One label instance serves every cell, so the icon, text and colours are all set again on each
    * call; the icon is reloaded each time, and value must be non-null because toString is called
    * on it.
    */
   public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected,
      boolean hasFocus, int row, int column)
   {
       URL url = getClass().getResource(
                      "NavHostsUpdateRenderer.class");
       setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
	                    url, "/images/menu/nv_tick_green.gif")));
       setText(value.toString());
       setHorizontalAlignment(SwingConstants.LEFT);
       if (isSelected)
       {
          Color bgColor = UIManager.getColor("Table.selectionBackground");
          Color fgColor = UIManager.getColor("Table.selectionForeground");
          setBackground(bgColor);
          setForeground(fgColor);
       }
       else
       {
          setBackground(Color.white);
          setForeground(Color.black);
       }

      return this;
   }
}
