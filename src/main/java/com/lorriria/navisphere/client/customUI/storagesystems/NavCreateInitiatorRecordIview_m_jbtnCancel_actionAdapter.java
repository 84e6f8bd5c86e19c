/*
 * Forwards every action event, unchanged, to m_jbtnCancel_actionPerformed on the
 * NavCreateInitiatorRecordIview it holds, making that method usable as an ActionListener.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavCreateInitiatorRecordIview_m_jbtnCancel_actionAdapter implements ActionListener {
    NavCreateInitiatorRecordIview m_adaptee;

    NavCreateInitiatorRecordIview_m_jbtnCancel_actionAdapter(NavCreateInitiatorRecordIview adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnCancel_actionPerformed(e);
    }
}
