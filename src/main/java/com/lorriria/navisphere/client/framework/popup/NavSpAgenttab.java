/*
 * Empty panel class that adds nothing to JPanel.
 */
package com.lorriria.navisphere.client.framework.popup;

import javax.swing.JPanel;

public class NavSpAgenttab extends JPanel {

}
