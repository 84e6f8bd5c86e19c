/*
 * Turns the panel's m_jbtnGroupEdit_actionPerformed into an ActionListener by forwarding each
 * received event, unchanged, to that method on the stored panel.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavConnectivityStatusPanel_m_jbtnGroupEdit_actionAdapter implements ActionListener {
    NavConnectivityStatusPanel m_adaptee;

    NavConnectivityStatusPanel_m_jbtnGroupEdit_actionAdapter(NavConnectivityStatusPanel adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnGroupEdit_actionPerformed(e);
    }
}
