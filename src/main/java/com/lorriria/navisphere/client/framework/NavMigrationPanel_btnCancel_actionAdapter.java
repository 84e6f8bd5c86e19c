/*
 * Forwards the Cancel button's action event to btnCancel_actionPerformed of the NavMigrationPanel
 * given at construction.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavMigrationPanel_btnCancel_actionAdapter implements ActionListener {
  NavMigrationPanel adaptee;

  public NavMigrationPanel_btnCancel_actionAdapter(NavMigrationPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
