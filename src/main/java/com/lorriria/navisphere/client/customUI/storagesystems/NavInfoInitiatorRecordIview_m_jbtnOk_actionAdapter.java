/*
 * Forwards OK button clicks from the initiator record window to its m_jbtnOk_actionPerformed
 * method, which disposes that window; the target is fixed at construction.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavInfoInitiatorRecordIview_m_jbtnOk_actionAdapter implements ActionListener {
	NavInfoInitiatorRecordIview m_adaptee;
	
	NavInfoInitiatorRecordIview_m_jbtnOk_actionAdapter(NavInfoInitiatorRecordIview adaptee) {
		this.m_adaptee = adaptee;
	}
	 public void actionPerformed(ActionEvent e) {
		m_adaptee.m_jbtnOk_actionPerformed(e);
	 }
}
