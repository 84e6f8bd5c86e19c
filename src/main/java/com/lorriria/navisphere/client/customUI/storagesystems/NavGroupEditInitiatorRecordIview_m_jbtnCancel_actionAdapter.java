/*
 * Relays every action event unchanged to m_jbtnCancel_actionPerformed on the
 * NavGroupEditInitiatorRecordIview given at construction, making that method usable as an
 * ActionListener.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavGroupEditInitiatorRecordIview_m_jbtnCancel_actionAdapter implements ActionListener {
    NavGroupEditInitiatorRecordIview m_adaptee;

    NavGroupEditInitiatorRecordIview_m_jbtnCancel_actionAdapter(NavGroupEditInitiatorRecordIview adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnCancel_actionPerformed(e);
    }
}
