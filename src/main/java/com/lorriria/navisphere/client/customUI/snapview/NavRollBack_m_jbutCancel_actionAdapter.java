/*
 * Forwards action events from the Cancel button that NavRollBack.jbInit registers it on to
 * m_jbutCancel_actionPerformed, which disposes that frame.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavRollBack_m_jbutCancel_actionAdapter
    implements ActionListener {
  NavRollBack adaptee;

  NavRollBack_m_jbutCancel_actionAdapter(NavRollBack adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutCancel_actionPerformed(e);
  }
}
