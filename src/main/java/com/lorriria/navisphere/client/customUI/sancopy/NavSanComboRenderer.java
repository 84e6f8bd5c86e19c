/*
 * Renders each combo or list entry as an opaque label with a fixed icon and the value's toString
 * text, using the look and feel's selection colours when selected and black on white otherwise.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class NavSanComboRenderer extends JLabel
                                        implements ListCellRenderer {

  /**
   * Opaque is needed so the background colour set for each cell gets painted; the empty border
   * removes any inset.
   */
  public NavSanComboRenderer() {
    EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
    super.setOpaque(true);
    super.setBorder(emptyBorder);
  }

  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus) {
    // The icon path is resolved against this class file, and the image is loaded again on every
    // call.
    URL url = this.getClass().getResource("NavSanComboRenderer.class");
    this.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif")));
    // With a null value the text is cleared.
    if (value != null) {
      this.setText(value.toString());
    } else {
      this.setText("");
    }
    if (isSelected) {
      Color selectionBackground = UIManager.getColor("List.selectionBackground");
      Color selectionForeground = UIManager.getColor("List.selectionForeground");
      this.setBackground(selectionBackground);
      this.setForeground(selectionForeground);
    } else {
      this.setBackground(Color.white);
      this.setForeground(Color.black);
    }
    // The same label is returned for every cell, so each call must reset the icon, text and
    // colours.
    return this;
  }
}
