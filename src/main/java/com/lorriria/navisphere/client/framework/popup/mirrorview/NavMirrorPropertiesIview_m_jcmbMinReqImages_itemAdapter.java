/*
 * Passes each item state change of the minimum-required-images combo box to
 * NavMirrorPropertiesIview.m_jcmbMinReqImages_itemStateChanged, both for selection and for
 * deselection.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class NavMirrorPropertiesIview_m_jcmbMinReqImages_itemAdapter implements ItemListener {
    NavMirrorPropertiesIview adaptee;

    NavMirrorPropertiesIview_m_jcmbMinReqImages_itemAdapter(NavMirrorPropertiesIview adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.m_jcmbMinReqImages_itemStateChanged(e);
    }
}
