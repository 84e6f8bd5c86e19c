package com.lorriria.navisphere.client.framework;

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

/**
 * Special TreeCellRenderer with CheckBox
 */
public class NavSessionCheckRenderer extends JPanel implements TreeCellRenderer {
    
    /**	An instance of a check box */
	protected JCheckBox check;
	
	/**	An instance of a tree label */
    protected TreeLabel label;
    
    /** The URL of the class */
    protected URL url;
    
    /** Icon image paths */
    String SPABURl;
    String metalunURL;
    String SnapURL;
    String StorageURl;
    
    /**
	 * Default constructor
	 */
	public NavSessionCheckRenderer() {
		
		// Set the Layout Manager to null
		setLayout(null);
		
		// Gets the URL of the current class
		url = this.getClass().getResource("NavSessionCheckRenderer.class");
		
		// Add check box to panel
		add(check = new JCheckBox());
		// The layout is null, so both children get their positions only from doLayout().
		add(label = new TreeLabel());
	
		// Set JTree color
		check.setBackground(UIManager.getColor("Tree.textBackground"));
		
		// Icon paths are resolved once here and reused on every render call.
		SPABURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_SPAB.gif");
    	metalunURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_metalun.gif");
    	SnapURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_sessions.gif");
    	StorageURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_cx_win2.gif");
		
	}
	
	/**
	 * Retrieve the tree cell renderer component
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		
		// Set the tree value to string
		String stringValue = tree.convertValueToText(value, isSelected,
				expanded, leaf, row, hasFocus);
		
		// Set enabled if tree service is enabled
		setEnabled(tree.isEnabled());
		
		if(row == 0 && stringValue.equalsIgnoreCase(""))
		{
				label.setVisible(false);
				label.setIcon(null);
		}
		// Set the check selection
		check.setSelected(((NavCheckNode) value).isSelected());
		// Set the label font to the font of the tree
		label.setFont(tree.getFont());
		// Set the label text
		label.setText(stringValue);
		// Set the label selected state
		label.setSelected(isSelected);
		// Set the label focus state
		label.setFocus(hasFocus);
		
		// Leaf names are matched case-insensitively to choose an icon; a leaf with any other name
		// is drawn as the bare check box carrying the text.
		if (leaf) {			
			// Set the label icon
			label.setIcon(UIManager.getIcon("Tree.leafIcon"));
			// Set the check visible
			check.setVisible(true);
			// Set the font
			check.setFont(tree.getFont());
			// Set the string value
			check.setText(stringValue);
			
			if(stringValue.equalsIgnoreCase("SPA"))
			{
				
				
				// Set the label icon
				label.setIcon(new ImageIcon(SPABURl));
				// Set the font
				label.setFont(tree.getFont());
				// Set the string value
				label.setText(stringValue);
				// Set the label selected state
				label.setSelected(isSelected);
				// Set the focus state
				label.setFocus(hasFocus);
			
			}
			else if(stringValue.equalsIgnoreCase("SPB"))
			{
				// Set the label icon
				label.setIcon(new ImageIcon(SPABURl));
				// Set the font
				label.setFont(tree.getFont());
				// Set the string value
				label.setText(stringValue);
				// Set the label selected state
				label.setSelected(isSelected);
				// Set the focus state
				label.setFocus(hasFocus);
			}
			else if(stringValue.equalsIgnoreCase("MetaLUNs"))
			{
				// Set the label icon
				label.setIcon(new ImageIcon(metalunURL));
				// Set the font
				label.setFont(tree.getFont());
				// Set the string value
				label.setText(stringValue);
				// Set the label selected state
				label.setSelected(isSelected);
				// Set the focus state
				label.setFocus(hasFocus);
			}
			else if(stringValue.equalsIgnoreCase("Snapshot LUNs"))
			{
				// Set the label icon
				label.setIcon(new ImageIcon(SnapURL));
				// Set the font
				label.setFont(tree.getFont());
				// Set the string value
				label.setText(stringValue);
				// Set the label selected state
				label.setSelected(isSelected);
				// Set the focus state
				label.setFocus(hasFocus);
			}
			else if(stringValue.equalsIgnoreCase("Storage Groups"))
			{
				// Set the label icon
				label.setIcon(new ImageIcon(StorageURl));
				// Set the font
				label.setFont(tree.getFont());
				// Set the string value
				label.setText(stringValue);
				// Set the label selected state
				label.setSelected(isSelected);
				// Set the focus state
				label.setFocus(hasFocus);
			}
			else
			{
				return check;
			
			}
					
		} else if (expanded && !stringValue.equalsIgnoreCase("StorageNode")) {
			if (leaf) {
				// Set the check visible
				check.setVisible(true);
				
			} else {
				// Set the check visible
				check.setVisible(false);
				
				// Expanded inner nodes hide the check box and take their icon from the node name.
				if(stringValue.equalsIgnoreCase("SPA")||stringValue.equalsIgnoreCase("SPB"))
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
		else if(!expanded)
		{
			// Collapsed inner nodes keep the current check box visibility and take their icon from
			// the node name.
			if(stringValue.equalsIgnoreCase("SPA")||stringValue.equalsIgnoreCase("SPB"))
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
			else
			{
				label.setIcon(UIManager.getIcon("Tree.closedIcon"));
			}
		}
		
		// The label alone is returned, so the check box is not drawn for these rows.
		return label;
	
	}

	/**
	 * Get preferred size of the tree nodes
	 */
	public Dimension getPreferredSize() {
		
		// Retrieve the check's preferred size
		Dimension checkPrefferedSize = check.getPreferredSize();
		// Retrieve the label's preferred size
        Dimension labelPrefferedSize = label.getPreferredSize();
        
        // Width is the sum and height is the larger of the two; a 20x18 check box and a 60x16
        // label give 80x18.
        return new Dimension(checkPrefferedSize.width + labelPrefferedSize.width,
            (checkPrefferedSize.height < labelPrefferedSize.height) ?
            labelPrefferedSize.height : checkPrefferedSize.height);
    
	}
	
	/**
	 * Places the check box and the label side by side, vertically centred
	 */
	public void doLayout() {
		
		// Retrieve the check preferred size
		Dimension checkPrefferedSize = check.getPreferredSize();
		// Retrieve the label preferred size
		Dimension labelPrefferedSize = label.getPreferredSize();
		
		int labelLocation = 0;
        int checkLocation = 0;
        
        // The shorter child is centred vertically; a label 20 high and a check box 16 high put the
        // check box at y = 2 (integer division rounds down).
        if (checkPrefferedSize.height < labelPrefferedSize.height) {
        	checkLocation = (labelPrefferedSize.height - checkPrefferedSize.height)/ 2;
        } else {
        	labelLocation = (checkPrefferedSize.height - labelPrefferedSize.height)/2;
        }
        
        // Set the location of the check box
        check.setLocation(0, checkLocation);
        check.setBounds(0, checkLocation, checkPrefferedSize.width, checkPrefferedSize.height);
        
        // Set the location of the label
        label.setLocation(checkPrefferedSize.width, labelLocation);
        // The label starts where the check box ends.
        label.setBounds(checkPrefferedSize.width, labelLocation, labelPrefferedSize.width, labelPrefferedSize.height);
	
	}
	
	/**
	 * Ignores look-and-feel background colours
	 */
	public void setBackground(Color color) {
       // ColorUIResource values come from look-and-feel defaults; passing null instead makes the
       // component inherit its parent's background.
       if (color instanceof ColorUIResource) {
		   color = null;
		}
       super.setBackground(color);
    
	}

	/**
	 * The Tree Label Object
	 */
	class TreeLabel extends JLabel {
		boolean isSelected;
		boolean hasFocus;

		/**
		 * Ignores look-and-feel background colours
		 */
		public void setBackground(Color color) {
			if (color instanceof ColorUIResource) {
				color = null;
			}
			
			super.setBackground(color);
		
		}
		
		/**
		 * Fills the area to the right of the icon with the selection or text background, and draws
		 * a focus rectangle, before super.paint draws the icon and text on top; nothing is filled
		 * when the text is null or empty.
		 */
		public void paint(Graphics g) {
			
			String str;
			
			if ((str = getText()) != null) {
				if (0 < str.length()) {
					if (isSelected) {
						g.setColor(UIManager.getColor("Tree.selectionBackground"));
					} else {
						g.setColor(UIManager.getColor("Tree.textBackground"));
					}
					
					Dimension d = getPreferredSize();
					int imageOffset = 0;
					Icon currentI = getIcon();
					
					if (currentI != null) {
						// A 16-pixel icon with a 4-pixel gap gives an offset of 19; Math.max keeps
						// the offset from dropping below the icon width when the gap is 0.
						imageOffset = currentI.getIconWidth() + Math.max(0, getIconTextGap() - 1);
					}
					
					g.fillRect(imageOffset, 0, d.width - 1	- imageOffset, d.height);
					
					if (hasFocus) {
						g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
						g.drawRect(imageOffset, 0, d.width - 1 - imageOffset, d.height - 1);
					}
				}
			}
			
			super.paint(g);
		
		}
		
		public Dimension getPreferredSize() {
			
			Dimension retDimension = super.getPreferredSize();
			
			if (retDimension != null) {
				// Widens the size by 3 pixels in a new Dimension rather than changing the one
				// returned by super.
				retDimension = new Dimension(retDimension.width + 3, retDimension.height);
			} 
			
			return retDimension;
		
		}
		
		/**
		 * Stored only for paint(), which chooses the fill colour from it.
		 */
		void setSelected(boolean isSelected) {
			
			this.isSelected = isSelected;
		
		}
		
		void setFocus(boolean hasFocus) {
			
			this.hasFocus = hasFocus;
		
		}
    }

}
