/*
 * Renders each node of the clone check tree either as a bare check box or as a custom label with
 * an icon. The constructor resolves four icon paths relative to this class file;
 * getTreeCellRendererComponent picks the icon by case-insensitive comparison of the node text. A
 * leaf whose text matches no category name is drawn as the check box alone; every other node is
 * drawn as the label, so the method never returns this panel itself. TreeLabel paints its own
 * selection background and focus border behind the text, leaving the icon area unpainted.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavCheckNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.TreeCellRenderer;

//
// A subclass of JPanel that implements TreeCellRenderer.  This
// panel contains a JCheckBox and an JLabel on leaf nodes.
//

public class NavCloneCheckRenderer extends JPanel implements TreeCellRenderer 
{

	protected  JCheckBox check;

	protected  TreeLabel label;

	protected  URL url;

	String SPABURl;

	String metalunURL; 

	String SnapURL; 

	String StorageURl;

	
	public NavCloneCheckRenderer() 
	{
		
		// With a null layout, doLayout below positions the check box and the label by hand.
		setLayout(null);
		
		url = this.getClass().getResource("NavCloneCheckRenderer.class");

		
		add(check = new JCheckBox());
		
		add(label = new TreeLabel());
		
		check.setBackground(UIManager.getColor("Tree.textBackground"));
		
		// SPA and SPB share one image, and storage-group names use StorageURl.
		SPABURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_SPAB.gif");
		
		metalunURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_metalun.gif");
		
		SnapURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_sessions.gif");
		
		StorageURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_cx_win2.gif");
		
	}

	
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,	int row, boolean hasFocus) 
	{
		
		// JTree.convertValueToText returns the node's toString, so the text matched below is the
		// name given to the NavCheckNode.
		String stringValue = tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
	
			setEnabled(tree.isEnabled());
			
			// For the unnamed root row the label is hidden and its icon cleared, so only an empty
			// cell shows.
			if(row==0)
			{
				if(stringValue.equalsIgnoreCase(""))
				{
					label.setVisible(false);
					label.setIcon(null);
				}
			}
		
			// Every node must be a NavCheckNode; any other value type throws ClassCastException
			// here.
			check.setSelected(((NavCheckNode) value).isSelected());
			
			label.setFont(tree.getFont());
			
			label.setText(stringValue);
			
			label.setSelected(selected);
			
			label.setFocus(hasFocus);

			// Leaves with a known category name get an icon and are returned as the label; for
			// example, MetaLUNs has no children and gets the metalun icon, while an alias leaf
			// under SPA returns the check box.
			if (leaf) 
			{
				
				label.setIcon(UIManager.getIcon("Tree.leafIcon"));
				
				check.setVisible(true);
				
				check.setFont(tree.getFont());
				
				check.setText(stringValue);
				
				if(stringValue.equalsIgnoreCase("SPA"))
				{
					
					label.setIcon(new ImageIcon(SPABURl));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else if(stringValue.equalsIgnoreCase("SPB"))
				{
					
					label.setIcon(new ImageIcon(SPABURl));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else if(stringValue.equalsIgnoreCase("MetaLUNs"))
				{
					
					label.setIcon(new ImageIcon(metalunURL));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else if(stringValue.equalsIgnoreCase("Snapshot LUNs"))
				{
					
					label.setIcon(new ImageIcon(SnapURL));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else if(stringValue.equalsIgnoreCase("Storage Groups"))
				{
					
					label.setIcon(new ImageIcon(StorageURl));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else if(stringValue.startsWith("SG") || stringValue.indexOf("Storage Group")!= -1)
				{
					
					label.setIcon(new ImageIcon(StorageURl));
					
					label.setFont(tree.getFont());
					
					label.setText(stringValue);
					
					label.setSelected(selected);
					
					label.setFocus(hasFocus);
				
				
				}
				else
				{
					// Plain LUN leaves are drawn as a check box.
					return check;
				}
			} 
			
			else if(expanded && !stringValue.equalsIgnoreCase("StorageNode"))
			{
				
			    if (leaf) 
			    { 
 			    	check.setVisible(true);
			    }
			    else
			    {
			    	// Leaves were handled in the first branch, so expanded nodes that reach this
			    	// point show no check box.
			    	check.setVisible(false);
			    }
			    
			    // Only the icon changes here; the font, text, selection and focus were already set
			    // on the label above.
			    if(stringValue.equalsIgnoreCase("SPA") )
				{
					
					label.setIcon(new ImageIcon(SPABURl));
				
				}
				else if(stringValue.equalsIgnoreCase("SPB"))
				{
					
					label.setIcon(new ImageIcon(SPABURl));
				
				}
				else if(stringValue.equalsIgnoreCase("MetaLUNs"))
				{
					
					label.setIcon(new ImageIcon(metalunURL));
				
				}
				else if(stringValue.equalsIgnoreCase("Snapshot LUNs"))
				{
					
					label.setIcon(new ImageIcon(SnapURL));
				
				}
				else if(stringValue.equalsIgnoreCase("Storage Groups"))
				{
					
					label.setIcon(new ImageIcon(StorageURl));
				
				}
				else if(stringValue.startsWith("SG") || stringValue.indexOf("Storage Group")!= -1)
				{
					
					label.setIcon(new ImageIcon(StorageURl));
				
				}
			
			}
			else if(!expanded )
			{
				// Collapsed non-leaf nodes get the same icons as expanded ones.
				if(stringValue.equalsIgnoreCase("SPA") )
				{
					
					label.setIcon(new ImageIcon(SPABURl));
				
				}
				else if(stringValue.equalsIgnoreCase("SPB"))
				{
					
					label.setIcon(new ImageIcon(SPABURl));
				
				}
				else if(stringValue.equalsIgnoreCase("MetaLUNs"))
				{
					
					label.setIcon(new ImageIcon(metalunURL));
				
				}
				else if(stringValue.equalsIgnoreCase("Snapshot LUNs"))
				{
					
					label.setIcon(new ImageIcon(SnapURL));
				
				}
				else if(stringValue.equalsIgnoreCase("Storage Groups"))
				{
					
					label.setIcon(new ImageIcon(StorageURl));
				
				}
				else if(stringValue.startsWith("SG") || stringValue.indexOf("Storage Group")!= -1)
				{
					
					label.setIcon(new ImageIcon(StorageURl));
				
				}
			
			
			}
			
			
			return label;
	}

	
	/**
	 * Width is the sum of the two children and height the larger one; a 21x23 check box beside a
	 * 50x16 label gives 71x23.
	 */
	public Dimension getPreferredSize() 
	{
		
		Dimension checkD = check.getPreferredSize();
		
		Dimension labelD = label.getPreferredSize();
		
		return new Dimension(checkD.width + labelD.width, checkD.height < labelD.height ? labelD.height : checkD.height);
	}

	
	/**
	 * Centers the shorter child vertically: with a check box 23 high and a label 16 high, the
	 * label is placed at y = (23 - 16) / 2 = 3.
	 */
	public void doLayout() 
	{
		
		Dimension checkD = check.getPreferredSize();
		
		Dimension labelD = label.getPreferredSize();
		
		int y = 0;
		
		int labelY = 0;
		
		if (checkD.height < labelD.height) 
		{
			
			y = (labelD.height - checkD.height) / 2;
		} 
		else 
		{
			
			labelY = (checkD.height - labelD.height) / 2;
		}
		
		check.setLocation(0, y);
		
		// setBounds also sets the location, so the setLocation call before it is superseded.
		check.setBounds(0, y, checkD.width, checkD.height);
		
		label.setLocation(checkD.width, labelY);
		
		label.setBounds(checkD.width, labelY, labelD.width,labelD.height);
	}

	/**
	 * A look-and-feel ColorUIResource is replaced by null, so the component takes its parent's
	 * background instead of the default one.
	 */
	public void setBackground(Color color) 
	{
		
		if (color instanceof ColorUIResource)
		
			color = null;
		super.setBackground(color);
	}

	
	/**
	 * Label whose selection and focus flags are set by the renderer on every call and read back in
	 * paint.
	 */
	class TreeLabel extends JLabel 
	{
		boolean isSelected;

		boolean hasFocus;

		
		public void setBackground(Color color) 
		{
			
			if (color instanceof ColorUIResource)
			
				color = null;
			super.setBackground(color);
		}

		
		/**
		 * Paints the selection or text background from just past the icon to the preferred width,
		 * then a focus border, before JLabel draws the icon and text on top.
		 */
		public void paint(Graphics g) 
		{
			String str;
			
			if ((str = getText()) != null) 
			{
				if (0 < str.length()) 
				{
					if (isSelected) 
					{
						g.setColor(UIManager.getColor("Tree.selectionBackground"));
					} 
					else 
					{
						g.setColor(UIManager.getColor("Tree.textBackground"));
					}
					
					Dimension d = getPreferredSize();
					
					int imageOffset = 0;
					
					Icon currentI = getIcon();
					
					if (currentI != null) 
					{
						
						// With a 16-pixel icon and an icon-text gap of 4, the offset is 16 + 3 =
						// 19; the gap minus one is clamped at zero.
						imageOffset = currentI.getIconWidth() + Math.max(0, getIconTextGap() - 1);
					}
					g.fillRect(imageOffset, 0,d.width - 1 - imageOffset, d.height);
					
					if (hasFocus) 
					{
						g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
										
						g.drawRect(imageOffset, 0, d.width - 1 - imageOffset,d.height - 1);
					}
				}
			}
			super.paint(g);
		}

		/**
		 * Adds 3 pixels of width; paint reads this widened size, so the filled background covers
		 * the padding.
		 */
		public Dimension getPreferredSize() 
		{
			
			Dimension retDimension = super.getPreferredSize();
			
			if (retDimension != null)
			
				retDimension = new Dimension(retDimension.width + 3,retDimension.height);
			
				return retDimension;
		}

		
		void setSelected(boolean isSelected) 
		{
			
			this.isSelected = isSelected;
		}

		
		void setFocus(boolean hasFocus) 
		{
			
			this.hasFocus = hasFocus;
		}
	}
}
