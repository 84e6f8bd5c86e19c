/*
 * Forwards the OK button's action event to NavMirrorPropertiesIview.m_jbtnOk_actionPerformed,
 * after printing a trace line to standard output. The target is fixed when the adapter is
 * constructed.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavMirrorPropertiesIview_m_jbtnOk_actionAdapter implements ActionListener {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jbtnOk_actionAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("FIRST STEP IN OK TO UPODATE");
        adaptee.m_jbtnOk_actionPerformed(e);
    }
}
