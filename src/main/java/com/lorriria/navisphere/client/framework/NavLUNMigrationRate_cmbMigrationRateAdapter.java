/*
 * Item listener that hands every item state change straight to cmbMigrationRate_itemstatechanged
 * on the NavLUNPropertyPanel given at construction.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class NavLUNMigrationRate_cmbMigrationRateAdapter implements ItemListener {
  NavLUNPropertyPanel adaptee;

  public NavLUNMigrationRate_cmbMigrationRateAdapter(NavLUNPropertyPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
		adaptee.cmbMigrationRate_itemstatechanged(e);
  }
}
