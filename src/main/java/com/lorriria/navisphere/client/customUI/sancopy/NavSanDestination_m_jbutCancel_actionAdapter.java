/*
 * Adapts ActionListener callbacks to NavSanDestination: each action event it receives is passed
 * unchanged to the held instance's m_jbutCancel_actionPerformed method.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSanDestination_m_jbutCancel_actionAdapter implements ActionListener {
	NavSanDestination adaptee;

	NavSanDestination_m_jbutCancel_actionAdapter(NavSanDestination adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.m_jbutCancel_actionPerformed(e);
	}
}
