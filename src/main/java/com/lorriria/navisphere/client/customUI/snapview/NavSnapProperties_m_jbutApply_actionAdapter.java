/*
 * Forwards Apply button clicks to NavSnapProperties.m_jbutApply_actionPerformed, which does
 * nothing; jbInit registers it with the frame as adaptee.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSnapProperties_m_jbutApply_actionAdapter implements ActionListener {
    NavSnapProperties adaptee;

    NavSnapProperties_m_jbutApply_actionAdapter(NavSnapProperties adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutApply_actionPerformed(e);
    }
}
