/*
 * Action listener with a package-private constructor that hands every action event straight to
 * btnCancel_actionPerformed on the given NavLUNPropertyPanel.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavLUNPropertyPanel_btnCancel_actionAdapter implements ActionListener {
  NavLUNPropertyPanel adaptee;

  NavLUNPropertyPanel_btnCancel_actionAdapter(NavLUNPropertyPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
