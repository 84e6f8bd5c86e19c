/*
 * Passes each OK button click to NavSessionEdit's OK handler, which checks for a duplicate name
 * before applying the edit.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavSessionEdit_m_jbutOk_actionAdapter implements ActionListener {
  NavSessionEdit adaptee;

  NavSessionEdit_m_jbutOk_actionAdapter(NavSessionEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutOk_actionPerformed(e);
  }
}
