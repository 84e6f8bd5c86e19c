/*
 * Forwards the Cancel button's action event unchanged to
 * NavMirrorPropertiesIview.m_jbutCancel_actionPerformed on the dialog instance given to the
 * constructor.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavMirrorPropertiesIview_m_jbutCancel_actionAdapter implements ActionListener {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jbutCancel_actionAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutCancel_actionPerformed(e);
    }
}
