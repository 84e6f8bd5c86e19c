/*
 * Forwards the Apply button's action event unchanged to
 * NavMirrorPropertiesIview.m_jbutApply_actionPerformed on the dialog instance given to the
 * constructor.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavMirrorPropertiesIview_m_jbutApply_actionAdapter implements ActionListener {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jbutApply_actionAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbutApply_actionPerformed(e);
    }
}
