/*
 * Sends each action event it receives, unchanged, to m_jbtnRegister_actionPerformed on the panel
 * supplied when it was built.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavConnectivityStatusPanel_m_jbtnRegister_actionAdapter implements ActionListener {
    NavConnectivityStatusPanel m_adaptee;

    NavConnectivityStatusPanel_m_jbtnRegister_actionAdapter(NavConnectivityStatusPanel adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnRegister_actionPerformed(e);
    }
}
