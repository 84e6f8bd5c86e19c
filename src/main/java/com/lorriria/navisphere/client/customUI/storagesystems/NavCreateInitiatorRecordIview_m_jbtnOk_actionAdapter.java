/*
 * Lets NavCreateInitiatorRecordIview.m_jbtnOk_actionPerformed act as an ActionListener by calling
 * it with each event exactly as received.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavCreateInitiatorRecordIview_m_jbtnOk_actionAdapter implements ActionListener {
    NavCreateInitiatorRecordIview m_adaptee;

    NavCreateInitiatorRecordIview_m_jbtnOk_actionAdapter(NavCreateInitiatorRecordIview adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnOk_actionPerformed(e);
    }
}
