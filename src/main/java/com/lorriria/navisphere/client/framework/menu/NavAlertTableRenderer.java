/*
 * Renders a table cell as a label showing the cell's text, with an icon chosen per row from a
 * vector of image names and an error icon when no name is available. The same label instance is
 * returned for every cell, so each call resets icon, text and colors before returning it.
 */
package com.lorriria.navisphere.client.framework.menu;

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

public class NavAlertTableRenderer extends JLabel implements TableCellRenderer 
{
		NAVLanguage NAV = null;
		/**
		 * Image names indexed by table row; null when the no-argument constructor is used.
		 */
		Vector iconValue = null;
		ImageIcon icon =null;
		/**
		 * Base URL for resolving the image paths through CommonUtility.getBaseFilePath.
		 */
		URL url = this.getClass().getResource("NavAlertTableRenderer.class");
		
	    public NavAlertTableRenderer(Vector iconVal) {
			NAV = new NAVLanguage();
			NAV.initResources();
	        this.iconValue = iconVal;
	        EmptyBorder e = new EmptyBorder(0,0,0,0);
	        System.out.println("Vector icon value is ##########"+
	        		" TABLE RENDERERE"+ iconValue);
	        setOpaque(true);
	        setBorder(e);
	    }
	    
	    /**
	     * Without a vector, every cell gets the error icon.
	     */
	    public NavAlertTableRenderer() {
			NAV = new NAVLanguage();
			NAV.initResources();
	        EmptyBorder e = new EmptyBorder(0,0,0,0);
	        setOpaque(true);
	        setBorder(e);
	    }

	    public Component getTableCellRendererComponent(
	            JTable table,
	            Object obj,
	            boolean isSelected,
	            boolean hasFocus,
	            int row,
	            int column) {

	        
	        // Only the entry whose index equals the row sets icon and text, and a null entry falls
	        // back to the error icon. Rows at or past the vector's size also get the error icon.
	        if(iconValue != null)
			{
				for(int ll=0;ll<iconValue.size();ll++){
					if(ll == row){
						if(iconValue.elementAt(ll) !=null){
							// The entry is appended straight after /images/menu, so an entry such
							// as /a.gif yields /images/menu/a.gif.
							icon=new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu"+ iconValue.elementAt(ll).toString()));
						}else{
							icon = new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_error.gif"));
						}
						this.setIcon(this.icon);
						// The cell value must be non-null, since every branch uses its toString as
						// the label text.
						this.setText(obj.toString());
					}
				}
				// Example: with three entries, row 3 finds no match in the loop and takes this
				// branch.
				if(row >= iconValue.size()){
					this.icon = new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_error.gif"));
					this.setIcon(this.icon);
					this.setText(obj.toString());
				}
			}else{
				this.icon = new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_error.gif"));
					this.setIcon(this.icon);
					this.setText(obj.toString());
				}
	        
	        
	        // Selected rows use the look and feel's table selection colors, and all other rows are
	        // fixed to black on white.
	        if (isSelected) {
	            Color col = UIManager.getColor("Table.selectionBackground");
	            Color col1 = UIManager.getColor("Table.selectionForeground");
	            setBackground(col);
	            setForeground(col1);
	        } else {
	            setBackground(Color.white);
	            setForeground(Color.black);
	        }
	        return this;
	    }
	};
