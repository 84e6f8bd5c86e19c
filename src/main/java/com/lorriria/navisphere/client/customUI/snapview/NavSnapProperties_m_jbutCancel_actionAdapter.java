/*
 * Forwards Cancel button clicks to NavSnapProperties.m_jbutCancel_actionPerformed, which disposes
 * the frame; jbInit registers it with the frame as adaptee.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSnapProperties_m_jbutCancel_actionAdapter implements ActionListener {
    NavSnapProperties adaptee;

    NavSnapProperties_m_jbutCancel_actionAdapter(NavSnapProperties adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutCancel_actionPerformed(e);
    }
}
