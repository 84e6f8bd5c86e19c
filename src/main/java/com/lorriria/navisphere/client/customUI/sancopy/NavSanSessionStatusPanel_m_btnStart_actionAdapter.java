/*
 * Forwards every action event it receives to m_btnStart_actionPerformed on the
 * NavSanSessionStatusPanel given to the constructor, passing the event unchanged.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSanSessionStatusPanel_m_btnStart_actionAdapter implements
		ActionListener{
	NavSanSessionStatusPanel m_adaptee;

	NavSanSessionStatusPanel_m_btnStart_actionAdapter(NavSanSessionStatusPanel adaptee) {
		m_adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		m_adaptee.m_btnStart_actionPerformed(e);
	}
}
