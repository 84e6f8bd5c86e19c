/*
 * Passes key releases in the description text area to
 * NavMirrorPropertiesIview.m_jtxtareaDescription_keyReleased. Key presses and typed keys keep
 * KeyAdapter's empty defaults.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavMirrorPropertiesIview_m_jtxtareaDescription_keyAdapter extends KeyAdapter {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jtxtareaDescription_keyAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.m_jtxtareaDescription_keyReleased(e);
    }
}
