/*
 * Relays each action event unchanged to m_jbtnHelp_actionPerformed on the panel given at
 * construction, letting that method serve as an ActionListener.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavConnectivityStatusPanel_m_jbtnHelp_actionAdapter implements ActionListener {
    NavConnectivityStatusPanel m_adaptee;

    NavConnectivityStatusPanel_m_jbtnHelp_actionAdapter(NavConnectivityStatusPanel adaptee) {
        m_adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        m_adaptee.m_jbtnHelp_actionPerformed(e);
    }
}
