package com.lorriria.navisphere.client.framework.popup.mirrorview;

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

/** Tree cell renderer showing a check box and an icon label for mirror tree nodes */
public class NavMirrorCheckRenderer extends JPanel implements TreeCellRenderer
{
	/** JCheckBox component to show the check box for the tree node */
	protected JCheckBox check;

	/** JLabel component to show the content text and icon for the tree node */
	protected TreeLabel label;

	protected URL url;
	String SPABURl,metalunURL ,SnapURL ,StorageURl ;
	/** Creates the new instance of <code>NavMirrorCheckRenderer</code>*/
	public NavMirrorCheckRenderer()
	{
		// With a null layout, doLayout positions the check box and the label by hand.
		setLayout(null);
		url = this.getClass().getResource("NavMirrorCheckRenderer.class");
		add(check = new JCheckBox());
		add(label = new TreeLabel());
		// The check box takes the tree's text background so it blends with the row.
		check.setBackground(UIManager.getColor("Tree.textBackground"));
		
		// The icon paths are resolved once here, but a new ImageIcon is still created on every
		// render call.
		SPABURl  = CommonUtility.getBaseFilePath(url,"/images/tree/nv_SPAB.gif");
		metalunURL  = CommonUtility.getBaseFilePath(url,"/images/tree/nv_metalun.gif");
		SnapURL  = CommonUtility.getBaseFilePath(url,"/images/tree/nv_sessions.gif");
		StorageURl  = CommonUtility.getBaseFilePath(url,"/images/tree/nv_cx_win2.gif");
  }

  /** Returns the components needed to render the check box and label's node of a tree path
  */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// The node's display text drives every branch below, and all comparisons ignore case.
		String stringValue = tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus);

		this.setEnabled(tree.isEnabled());
		if(row==0 && stringValue.equalsIgnoreCase(""))
		{
			label.setVisible(false);
			label.setIcon(null);
		}
		else
			label.setVisible(true);
				
		// value must be a NavCheckNode, or this cast throws ClassCastException.
		check.setSelected(((NavCheckNode)value).isSelected());
			label.setFont(tree.getFont());
			label.setText(stringValue);
			label.setSelected(isSelected);
			label.setFocus(hasFocus);
			label.setIcon(UIManager.getIcon(expanded ? "Tree.openIcon" : "Tree.closedIcon"));
		// The method returns either the check box or the label, never this panel, so only one of
		// them is drawn for a row.
		if(leaf)
		{
			label.setIcon(UIManager.getIcon("Tree.leafIcon"));
			check.setVisible(true);
			check.setFont(tree.getFont());
			check.setText(stringValue);
			// SPA and SPB share the same icon.
			if(stringValue.equalsIgnoreCase("SPA"))
			{
				label.setIcon(new ImageIcon(SPABURl));
				label.setFont(tree.getFont());
				label.setText(stringValue);
				label.setSelected(isSelected);
				label.setFocus(hasFocus);
								
			}
			else if(stringValue.equalsIgnoreCase("SPB"))
			{
				label.setIcon(new ImageIcon(SPABURl));
				label.setFont(tree.getFont());
				label.setText(stringValue);
				label.setSelected(isSelected);
				label.setFocus(hasFocus);
			}
			else if(stringValue.equalsIgnoreCase("MetaLUNs"))
			{
				label.setIcon(new ImageIcon(metalunURL));
				label.setFont(tree.getFont());
				label.setText(stringValue);
				label.setSelected(isSelected);
				label.setFocus(hasFocus);
			}
			
			else if(stringValue.equalsIgnoreCase("Snapshot LUNs"))
			{
				label.setIcon(new ImageIcon(SnapURL));
				label.setFont(tree.getFont());
				label.setText(stringValue);
				label.setSelected(isSelected);
				label.setFocus(hasFocus);
			}
									
			else if(stringValue.equalsIgnoreCase("Storage Groups"))
			{
				label.setIcon(new ImageIcon(StorageURl));
				label.setFont(tree.getFont());
				label.setText(stringValue);
				label.setSelected(isSelected);
				label.setFocus(hasFocus);
			}
			
			else
			{
				// For a leaf with any other name, the check box is returned alone and shows the
				// text itself.
				return check;
			}
	
		}
		
		else if(expanded )
		{
			// Leaves were handled above, so leaf is always false here and the check box is hidden.
			// A StorageNode row keeps the default open-folder icon set above.
			if(!stringValue.equalsIgnoreCase("StorageNode"))
			{
				if(leaf)
					check.setVisible(true);
				else
					check.setVisible(false);
				if(stringValue.equalsIgnoreCase("SPA") || stringValue.equalsIgnoreCase("SPB"))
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
			
			}
					
		}
		
		else if(!expanded )
		{
			// A collapsed node with any other name keeps the default closed-folder icon set above.
			if(stringValue.equalsIgnoreCase("SPA") || stringValue.equalsIgnoreCase("SPB"))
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
						
		}

		return label;
	}

	/** To get the Preferred size for this panel */
	public Dimension getPreferredSize()
	{
		Dimension dimCheckBox	= check.getPreferredSize();
		Dimension dimContent	= label.getPreferredSize();

		// Combined width and the larger height
		return new Dimension(dimCheckBox.width + dimContent.width, (dimCheckBox.height < dimContent.height ? dimContent.height : dimCheckBox.height));
	}

	/** To do the desired layout for this panel */
	public void doLayout()
	{
		// The shorter component is centred vertically: with a 20-pixel check box and a 16-pixel
		// label, the label is placed at y = 2.
		Dimension dimCheckBox	= check.getPreferredSize();
		Dimension dimContent	= label.getPreferredSize();
		int intYCheck			= 0;
		int intYLabel			= 0;

		//Center the smaller component vertically
		if (dimCheckBox.height < dimContent.height)
		{
			intYCheck	= (dimContent.height - dimCheckBox.height) / 2;
		}
		else
		{
			intYLabel	= (dimCheckBox.height - dimContent.height) / 2;
		}

		check.setLocation(0, intYCheck);
		check.setBounds(0, intYCheck, dimCheckBox.width, dimCheckBox.height);

		label.setLocation(dimCheckBox.width, intYLabel);
		label.setBounds(dimCheckBox.width, intYLabel, dimContent.width, dimContent.height);
	}

	/** To show the Background for this panel */
	public void setBackground(Color color)
	{
		// Set Color
		if (color instanceof ColorUIResource)
		{
			// Look-and-feel colours are dropped to null, so the panel inherits its parent's
			// background instead of the UI default.
			color = null;
		}
		super.setBackground(color);
	}

// Inner class
	/** To create the label for node */
	class TreeLabel extends JLabel
	{
		/** boolean for the node is Selected or not */
		boolean isSelected;

		/** boolean for the node has Focus or not */
		boolean hasFocus;

		/** To show the Background of the selectedd node */
		public void setBackground(Color color)
		{
			// set Color
			if (color instanceof ColorUIResource)
			{
				// Same rule for the label: UI-resource colours become null, so the parent's
				// background shows through.
				color = null;
			}
			super.setBackground(color);
		}

		/** To paint the Tree */
		public void paint(Graphics g)
		{
			// get label
			String str;
			// The background is filled only when there is text; an empty or null label paints only
			// through super.
			if ((str = getText())!=null)
			{
				// judge length
				if (0 < str.length())
				{
					// set Color accortding to the selection
					if (isSelected)
					{
						g.setColor(UIManager.getColor("Tree.selectionBackground"));
					}
					else
					{
						g.setColor(UIManager.getColor("Tree.textBackground"));
					}

					//Get the Preferred size
					Dimension d = getPreferredSize();

					int imageOffset = 0;
					//geticon
					Icon currentI = getIcon();
					if (currentI!=null)
					{
						// The fill starts right of the icon: a 16-pixel icon with a gap of 4 gives
						// an offset of 19.
						imageOffset = currentI.getIconWidth() + Math.max(0, getIconTextGap() - 1);
					}

					//Fill the rectangle
					g.fillRect(imageOffset, 0, d.width - 1 - imageOffset, d.height);

					if (hasFocus)
					{
						g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
						g.drawRect(imageOffset, 0, d.width - 1 - imageOffset, d.height - 1);
					}
				}
			}

			// Painting the background first lets super draw the icon and text on top of it.
			super.paint(g);
	  }

	  /** To get preferred size for the label */
		public Dimension getPreferredSize()
		{
			Dimension retDimension = super.getPreferredSize();

			if (retDimension!=null)
			{
				// Adds 3 pixels to the look-and-feel width; a null size is passed through
				// unchanged.
				retDimension = new Dimension(retDimension.width + 3, retDimension.height);
			}

			return retDimension;
		}

		/** To set the selected Flag */
		void setSelected(boolean isSelected)
		{
		  this.isSelected = isSelected;
		}
		/** To set the focus flag */
		void setFocus(boolean hasFocus)
		{
		  this.hasFocus = hasFocus;
		}
	}
}
