/*
 * Forwards Help button clicks to NavSnapProperties.m_jbutHelp_actionPerformed, which raises or
 * opens the help frame; jbInit registers it with that frame.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSnapProperties_m_jbutHelp_actionAdapter implements ActionListener {
    NavSnapProperties adaptee;

    NavSnapProperties_m_jbutHelp_actionAdapter(NavSnapProperties adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutHelp_actionPerformed(e);
    }
}
