/*
 * Forwards action events from NavRollBack's OK button to m_jbutOK_actionPerformed, which runs
 * processOK to update the DAO and add a confirm dialog.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavRollBack_m_jbutOK_actionAdapter
    implements ActionListener {
  NavRollBack adaptee;

  NavRollBack_m_jbutOK_actionAdapter(NavRollBack adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutOK_actionPerformed(e);
  }
}
