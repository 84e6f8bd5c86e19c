/*
 * Renders each tree node as a new opaque JLabel with the node's name, a localized 12-point font
 * and an optional icon. Selected nodes take the look and feel's selection colours, and other nodes
 * get a white background.
 */
package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * This is class is for User defined Tree Cell Data.
 */
public class NavTreeCellRenderer implements TreeCellRenderer {
	String popupId = "";
	private String sXMLFileName = "";
	private Vector vecParents = null;
	Vector dataVector = null;
	boolean bIsRecursive = false;
	NAVLanguage NAV = new NAVLanguage();

	public NavTreeCellRenderer() {
		NAV.initResources();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		NAV.initResources();
		JLabel label = new JLabel();
		label.setOpaque(true);
		if (selected) {
			Color background = UIManager.getColor("Tree.selectionBackground");
			Color forground = UIManager.getColor("Tree.selectionForeground");
			label.setBackground(background);
			label.setForeground(forground);
		} else {
			label.setBackground(Color.white);
		}
		try {
			// Every node is expected to be a NavTreeXmlDAO. Any other value throws here, the catch
			// prints the error, and the label comes back with only its colours set.
			NavTreeXmlDAO objXMLTreeDAO = (NavTreeXmlDAO) value;
			label.setText(objXMLTreeDAO.getName());
			label.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
					Font.PLAIN, 12));
			// The icon path is used only when it is non-null and non-empty, so nodes without one
			// show text alone.
			if (objXMLTreeDAO.getIcon() != null
					&& !(objXMLTreeDAO.getIcon().equals(""))) {
				label.setIcon(new ImageIcon(objXMLTreeDAO.getIcon()));
			}
			label.revalidate();
			label.repaint();
		} catch (Exception ex) {
			System.out.println("Error in Navi Tree Cell renderer" + ex);
		}
		return label;
	}
}
