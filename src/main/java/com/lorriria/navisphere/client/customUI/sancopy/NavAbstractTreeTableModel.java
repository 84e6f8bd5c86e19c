package com.lorriria.navisphere.client.customUI.sancopy;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of the tree-table models: keeps the root and the tree model listeners and answers the
 * tree questions from getChildCount/getChild. Subclasses supply the children and the columns.
 */
public abstract class NavAbstractTreeTableModel implements NavTreeTableModel
{
	protected Object root;
	protected EventListenerList listenerList = new EventListenerList();

	public NavAbstractTreeTableModel(Object root)
	{
		this.root = root;
	}

	public Object getRoot()
	{
		return root;
	}

	public boolean isLeaf(Object node)
	{
		return getChildCount(node) == 0;
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		for (int i = 0; i < getChildCount(parent); i++)
		{
			if (getChild(parent, i).equals(child))
				return i;
		}
		return -1;
	}

	/** Paths are not edited through the tree, so there is nothing to store. */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	public void addTreeModelListener(TreeModelListener l)
	{
		listenerList.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{
		listenerList.remove(TreeModelListener.class, l);
	}
}
