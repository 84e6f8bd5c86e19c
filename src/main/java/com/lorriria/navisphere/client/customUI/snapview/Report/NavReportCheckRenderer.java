package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.customUI.NavCheckNode;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer of the report-kind tree: every NavCheckNode (group or report) is drawn as a check box
 * showing its text and selection; the empty root is drawn without a box.
 */
public class NavReportCheckRenderer implements TreeCellRenderer {

	protected JCheckBox check = new JCheckBox();

	public NavReportCheckRenderer() {
		check.setBackground(UIManager.getColor("Tree.textBackground"));
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		String text = tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
		check.setFont(tree.getFont());
		check.setEnabled(tree.isEnabled());
		check.setText(text);
		check.setSelected(value instanceof NavCheckNode && ((NavCheckNode) value).isSelected());
		check.setVisible(text.length() > 0);
		return check;
	}
}
