package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckNodeTree;

import java.awt.event.MouseListener;

import javax.swing.JTree;

/**
 * Check-box tree of the LUNs under SPA and SPB for the storage group selected in the tree: the
 * tree NavCloneCheckNodeTree builds, for NavStorageLunsPanel.
 */
public class NavCheckNodeTree extends NavCloneCheckNodeTree {

	/**
	 * Builds the tree without its own click listener: NavStorageLunsPanel adds one, and two
	 * listeners would toggle a check box twice per click.
	 */
	public static JTree getTree() {
		JTree tree = NavCloneCheckNodeTree.getTree();
		MouseListener[] listeners = tree.getMouseListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i].getClass().getName().endsWith("NavCloneCheckNodeTree$NodeSelectionListener"))
				tree.removeMouseListener(listeners[i]);
		}
		return tree;
	}
}
