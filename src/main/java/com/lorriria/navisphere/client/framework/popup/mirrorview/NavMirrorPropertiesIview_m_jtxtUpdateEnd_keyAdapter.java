/*
 * Passes key releases in the update-end field to
 * NavMirrorPropertiesIview.m_jtxtUpdateEnd_keyReleased. Key presses and typed keys fall to
 * KeyAdapter's empty defaults.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavMirrorPropertiesIview_m_jtxtUpdateEnd_keyAdapter extends KeyAdapter {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jtxtUpdateEnd_keyAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.m_jtxtUpdateEnd_keyReleased(e);
    }
}
