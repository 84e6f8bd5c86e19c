/*
 * Passes each Help button click to NavSessionEdit's help handler; the Help button is created
 * disabled in that frame.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSessionEdit_m_jbutHelp_actionAdapter implements ActionListener {
  NavSessionEdit adaptee;

  NavSessionEdit_m_jbutHelp_actionAdapter(NavSessionEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutHelp_actionPerformed(e);
  }
}
