/*
 * Passes each Cancel button click to NavSessionEdit's cancel handler, which clears the wizard's
 * edit state and closes the frame.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSessionEdit_m_jbutCancel_actionAdapter implements ActionListener {
  NavSessionEdit adaptee;

  NavSessionEdit_m_jbutCancel_actionAdapter(NavSessionEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutCancel_actionPerformed(e);
  }
}
