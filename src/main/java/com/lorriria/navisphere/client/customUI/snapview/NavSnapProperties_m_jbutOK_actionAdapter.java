/*
 * Forwards OK button clicks to NavSnapProperties.m_jbutOK_actionPerformed, which disposes the
 * frame; jbInit registers it with the frame as adaptee.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSnapProperties_m_jbutOK_actionAdapter implements ActionListener {
    NavSnapProperties adaptee;

    NavSnapProperties_m_jbutOK_actionAdapter(NavSnapProperties adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutOK_actionPerformed(e);
    }
}
