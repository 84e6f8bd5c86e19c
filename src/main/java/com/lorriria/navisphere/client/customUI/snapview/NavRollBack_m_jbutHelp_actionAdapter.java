/*
 * Forwards action events from the Help button that NavRollBack.jbInit registers it on to
 * m_jbutHelp_actionPerformed, which raises or opens the help navigator.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavRollBack_m_jbutHelp_actionAdapter
    implements ActionListener {
  NavRollBack adaptee;

  NavRollBack_m_jbutHelp_actionAdapter(NavRollBack adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutHelp_actionPerformed(e);
  }
}
