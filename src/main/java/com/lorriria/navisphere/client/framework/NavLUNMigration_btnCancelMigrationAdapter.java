/*
 * Action listener that hands every action event straight to btnCancelMigration_actionPerformed on
 * the NavLUNPropertyPanel given at construction.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavLUNMigration_btnCancelMigrationAdapter implements ActionListener {
  NavLUNPropertyPanel adaptee;

  public NavLUNMigration_btnCancelMigrationAdapter(NavLUNPropertyPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancelMigration_actionPerformed(e);
  }
}
