/*
 * Tree node carrying a selected flag and its own JCheckBox. The constructors start every node in
 * DIG_IN_SELECTION mode, where setSelected pushes the same value recursively through all
 * descendants. Any other mode, such as SINGLE_SELECTION, changes only this node.
 */
package com.lorriria.navisphere.client.customUI;

import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.tree.DefaultMutableTreeNode;

public class NavCheckNode extends DefaultMutableTreeNode 
{
	public final static int SINGLE_SELECTION = 0;
	public final static int DIG_IN_SELECTION = 4;
	protected int selectionMode;
	public boolean isSelected;
	/**
	 * This class never reads the checkbox or updates it from isSelected.
	 */
	JCheckBox x = new JCheckBox();

	public NavCheckNode() {
		this(null);
	}

	public NavCheckNode(Object userObject) {
		this(userObject, true, false);
	}

	public NavCheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {
		super(userObject, allowsChildren);
		this.isSelected = isSelected;
		setSelectionMode(DIG_IN_SELECTION);
	}

	public JCheckBox getCheckBox()
	{
		return x;
	}

	public void setSelectionMode(int mode) {
		selectionMode = mode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}
  
	public void setSelected(boolean isSelected) 
	{
		this.isSelected = isSelected;
		if ((selectionMode == DIG_IN_SELECTION) && (children != null))
		{
			Enumeration enumeration = children.elements();
			while (enumeration.hasMoreElements())
			{
				// Every child must be a NavCheckNode, or the cast throws a ClassCastException.
				// children stays null until a child is added, hence the null check above.
				NavCheckNode node = (NavCheckNode)enumeration.nextElement();
				node.setSelected(isSelected);
			}
		}
	}

	public boolean isSelected() {
		return isSelected;
	}

}
