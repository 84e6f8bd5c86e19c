package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.common.CommonUtility;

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
 * Draws each table cell as an opaque, left-aligned label with a fixed icon and the value's text.
 * Selected cells use the look and feel's selection colors, others black on white. The same label
 * is returned for every cell.
 */
class NavHostsTablerenderer extends JLabel implements TableCellRenderer{
	
	public NavHostsTablerenderer(){
		 EmptyBorder b=new EmptyBorder(0,0,0,0);
		// Opaque is needed for the per-cell background colors to be painted.
		this.setOpaque(true);
		this.setBorder(b);
	}
  
  public Component getTableCellRendererComponent(
					   JTable table, Object value, boolean isSelected,
					   boolean hasFocus, int row, int column) {

	// The icon is looked up and a new ImageIcon built on every call.
	URL url = this.getClass().getResource("NavHostsTablerenderer.class");
	this.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_hosthourglass.gif")));
    // A null cell value throws here.
    this.setText(value.toString());
    this.setHorizontalAlignment(JLabel.LEFT);
  if (isSelected) {
		Color hlcolor=UIManager.getColor("Table.selectionBackground") ;
		Color hlcolor1=UIManager.getColor("Table.selectionForeground") ;
		this.setBackground(hlcolor);
		this.setForeground(hlcolor1);

	}
	else {
		this.setBackground(Color.white);
		this.setForeground(Color.black);
	}
	return this;
    }
}
