/*
 * Sends every action event it receives, unchanged, to m_jbtnRightArrow_actionPerformed on the
 * NavGroupEditInitiatorRecordIview it was built with.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavGroupEditInitiatorRecordIview_m_jbtnRightArrow_actionAdapter implements ActionListener {
    NavGroupEditInitiatorRecordIview m_adaptee;

    NavGroupEditInitiatorRecordIview_m_jbtnRightArrow_actionAdapter(NavGroupEditInitiatorRecordIview adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnRightArrow_actionPerformed(e);
    }
}
