package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer for the plain (DefaultMutableTreeNode) LUN pick trees of the clone, migration and mirror
 * dialogs: the category nodes SPA/SPB, MetaLUNs and Storage Groups get their tree icons, LUNs the default.
 */
public class NavCloneRenderer extends DefaultTreeCellRenderer
{
	protected URL url = this.getClass().getResource("NavCloneRenderer.class");
	String SPABURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_SPAB.gif");
	String metalunURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_metalun.gif");
	String StorageURl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_cx_win2.gif");

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		String text = String.valueOf(value);
		if(text.equalsIgnoreCase("SPA") || text.equalsIgnoreCase("SPB"))
			setIcon(new ImageIcon(SPABURl));
		else if(text.equalsIgnoreCase("MetaLUNs"))
			setIcon(new ImageIcon(metalunURL));
		else if(text.equalsIgnoreCase("Storage Groups"))
			setIcon(new ImageIcon(StorageURl));
		return this;
	}
}
