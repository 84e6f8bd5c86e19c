/*
 * Renders a table cell as a label that shows the cell value's text beside a tree image chosen for
 * each row. When the renderer is built with a vector, the entry at the cell's row index is matched
 * by file-name suffix against a fixed set of images. A null or unmatched entry, or a null vector,
 * falls back to nv_ln_type_disk.gif. One instance is reused for every cell, so the icon, text and
 * colours are set again on each call.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class NavSanTableRenderer extends  JLabel implements TableCellRenderer
{

	NAVLanguage NAV;
	public NavSanTableRenderer(Vector iconValue) {
		NAV = new NAVLanguage();
		NAV.initResources();
		this.iconValue = iconValue;
		EmptyBorder b = new EmptyBorder(0, 0, 0, 0);
		System.out.println("Vector icon value is ########## TABLE RENDERERE"+ iconValue);
		// The label must be opaque for the background colours set for each cell to be painted.
		setOpaque(true);
		setBorder(b);
	}
	/**
	 * Although it is declared after the constructor, this initializer runs before any constructor
	 * body, so the assignment made in the vector constructor is kept.
	 */
	Vector iconValue = null;
	public NavSanTableRenderer() {
		NAV = new NAVLanguage();
		NAV.initResources();
		EmptyBorder b = new EmptyBorder(0, 0, 0, 0);
		setOpaque(true);
		setBorder(b);
	}
	ImageIcon icon = null;
	/**
	 * Location of this class file, passed as the base argument to CommonUtility.getBaseFilePath
	 * together with each image path.
	 */
	URL url = getClass().getResource("NavSanTableRenderer.class");
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if(iconValue != null){
		// Only the iteration where i equals row does any work. For a row at or beyond the vector
		// size, no icon or text is set, and the label keeps whatever the previous cell left.
		for (int i = 0; i < iconValue.size(); i++) {
				if (i == row) {
					if (iconValue.elementAt(i) != null) {
						// Example: an entry whose string ends with nv_raid6.gif fails the two
						// earlier tests and selects /images/tree/nv_raid6.gif.
						if (iconValue.elementAt(i).toString().endsWith(
								"nv_disk.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_disk.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_one.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_one.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_five.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_five.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_raid6.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_raid6.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_disk.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_disk.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_three.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_three.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_onebyzero.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_onebyzero.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_ln_type_zero.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_zero.gif"));
						} else if (iconValue.elementAt(i).toString().endsWith(
								"nv_metalun2.gif")) {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_metalun2.gif"));
						} else {
							icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
									"/images/tree/nv_ln_type_disk.gif"));
						}
					} else {
						icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
								"/images/tree/nv_ln_type_disk.gif"));
					}
					setIcon(icon);
					// A null value is shown as empty text rather than as the string null.
					setText((value == null) ? "" : value.toString());
				}
		
		}
		}
		else
		{

			icon = new ImageIcon(CommonUtility.getBaseFilePath(url,
			"/images/tree/nv_ln_type_disk.gif"));
			setIcon(icon);
			setText((value == null) ? "" : value.toString());
			 
		}
		
		if (isSelected) {
			// Selected cells use the look-and-feel's table selection colours; all other cells are
			// forced to black text on white.
			Color bg = UIManager.getColor("Table.selectionBackground");
			Color fg = UIManager.getColor("Table.selectionForeground");
			setBackground(bg);
			setForeground(fg);
		} else {
			setBackground(java.awt.Color.white);
			setForeground(java.awt.Color.black);
		}
		return this;
	}

}
