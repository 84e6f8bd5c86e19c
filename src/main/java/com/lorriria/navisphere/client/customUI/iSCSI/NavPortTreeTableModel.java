/*
 * Adapts a tree of NavPortNode objects to the tree-table model that NavPortTreeTable displays,
 * with six columns whose headers are localized strings loaded in the constructor. Questions about
 * tree shape, such as child count, child lookup and leaf status, are answered by the node itself.
 * Every node passed to these methods is cast to NavPortNode, so any other node type throws
 * ClassCastException.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.sancopy.NavAbstractTreeTableModel;
import com.lorriria.navisphere.client.customUI.sancopy.NavTreeTableModel;

public class NavPortTreeTableModel extends NavAbstractTreeTableModel{

	NAVLanguage NAV = new NAVLanguage();
	public String[] column_names = new String[6];
	/**
	 * Column 0 is typed as NavTreeTableModel.class because NavPortTreeTable registers its tree
	 * renderer for that class, so the first column draws as the tree and the other five render as
	 * strings.
	 */
	public Class[] column_class = { NavTreeTableModel.class, String.class, String.class, String.class, String.class, String.class };
	private NavPortNode m_root;

	public NavPortTreeTableModel(NavPortNode root) {
		super(root);
		NAV.initResources();
		column_names[0] = NAV.getProperty("Navisphere.NAV2574");
		column_names[1] = NAV.getProperty("Navisphere.NAV2202");
		column_names[2] = NAV.getProperty("Navisphere.NAV2575");
		column_names[3] = NAV.getProperty("Navisphere.NAV2576");
		column_names[4] = NAV.getProperty("Navisphere.NAV2181");
		column_names[5] = NAV.getProperty("Navisphere.NAV2577");
		// getRoot and addChild both work through this reference to the root passed to the
		// constructor.
		m_root = root;
	}

	public Object getRoot()
	{
		return m_root;
	}

	public Object getRootNode()
	{
		return m_root;
	}

	@Override
	public int getChildCount(Object parent) {
		return ((NavPortNode)parent).getChildCount();
	}

	@Override
	public Object getChild(Object parent, int index) {
		return ((NavPortNode)parent).getChildAt(index);
	}

	@Override
	public boolean isLeaf(Object o){
		return ((NavPortNode)o).isLeaf();
	}

	public boolean isCellEditable(Object obj, int col)
	{
		return false;
	}

	/**
	 * Appends only at the top level, directly under the root.
	 */
	public void addChild(NavPortNode c)
	{
		m_root.add(c);
	}

	public int getColumnCount()
	{
        return column_names.length;
	}

	/**
	 * Any index outside 0 to 5 throws ArrayIndexOutOfBoundsException, here and in getColumnClass.
	 */
	public String getColumnName(int column) {
		return column_names[column];
	}

	public Class getColumnClass(int column) {
		return column_class[column];
	}

	/**
	 * Only columns 0 to 2 map to node values: for example, column 1 returns getIPAddress().
	 * Columns 3 to 5 leave value at its initial "", so those cells show empty text.
	 */
	public Object getValueAt(Object node, int i) {
		NavPortNode c = (NavPortNode)node;
		Object value = "";
		switch(i) {
			case 0:
				value = c.getSPPorts();
				break;
			case 1:
				value = c.getIPAddress();
				break;
			case 2:
				value = c.getInitiatorName();
				break;
		}

		return value;
	}

	public void setValueAt(Object obj, Object node, int i) {

	}

}
