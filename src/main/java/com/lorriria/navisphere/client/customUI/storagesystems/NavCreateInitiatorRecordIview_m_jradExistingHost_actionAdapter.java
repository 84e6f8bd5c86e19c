/*
 * Forwards each action event, unchanged, to m_jradExistingHost_actionPerformed on the stored
 * NavCreateInitiatorRecordIview, so that method can act as an ActionListener.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavCreateInitiatorRecordIview_m_jradExistingHost_actionAdapter implements ActionListener {
    NavCreateInitiatorRecordIview m_adaptee;

    NavCreateInitiatorRecordIview_m_jradExistingHost_actionAdapter(NavCreateInitiatorRecordIview adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jradExistingHost_actionPerformed(e);
    }
}
