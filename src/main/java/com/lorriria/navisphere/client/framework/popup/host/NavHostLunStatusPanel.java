/*
 * Extends JPanel and adds no components, so it shows as an empty panel.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import javax.swing.JPanel;

public class NavHostLunStatusPanel extends JPanel {

	public NavHostLunStatusPanel() {
	}
}
