/*
 * Forwards action events from NavRollBack's start-session checkbox to its handler, which makes the
 * session-name field editable only while the box is checked.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavRollBack_m_jchkStartSession_actionAdapter
    implements ActionListener {
  NavRollBack adaptee;

  NavRollBack_m_jchkStartSession_actionAdapter(NavRollBack adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.m_jchkStartSession_actionPerformed(e);
  }
}
