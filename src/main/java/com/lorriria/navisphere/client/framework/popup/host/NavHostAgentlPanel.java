/*
 * Empty panel: its package-private constructor does nothing and it adds no components.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import javax.swing.JPanel;

public class NavHostAgentlPanel extends JPanel {
  NavHostAgentlPanel() {
  }
}
