/*
 * Passes key releases in the update-start field to
 * NavMirrorPropertiesIview.m_jtxtUpdateStart_keyReleased. Key presses and typed keys use
 * KeyAdapter's empty defaults.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavMirrorPropertiesIview_m_jtxtUpdateStart_keyAdapter extends KeyAdapter {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jtxtUpdateStart_keyAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.m_jtxtUpdateStart_keyReleased(e);
    }
}
