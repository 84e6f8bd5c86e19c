/*
 * Forwards every ActionEvent it receives, unchanged, to m_jbutOK_actionPerformed on the
 * NavRollBackUpdate given at construction, and holds no other state.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavRollBackUpdate_m_jbutOK_actionAdapter
    implements ActionListener {
  NavRollBackUpdate adaptee;

  NavRollBackUpdate_m_jbutOK_actionAdapter(NavRollBackUpdate adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutOK_actionPerformed(e);
  }
}
