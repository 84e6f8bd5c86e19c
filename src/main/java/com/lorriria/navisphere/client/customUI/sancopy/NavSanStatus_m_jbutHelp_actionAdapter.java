/*
 * Relays every action event it receives to NavSanStatus.m_jbutHelp_actionPerformed on the instance
 * given to the constructor, unchanged.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;

class NavSanStatus_m_jbutHelp_actionAdapter implements java.awt.event.ActionListener {
  NavSanStatus adaptee;

  NavSanStatus_m_jbutHelp_actionAdapter(NavSanStatus adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutHelp_actionPerformed(e);
  }
}
