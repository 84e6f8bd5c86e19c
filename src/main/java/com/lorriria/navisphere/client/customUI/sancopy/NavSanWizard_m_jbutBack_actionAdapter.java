/*
 * Relays every action event it receives to NavSanWizard.m_jbutBack_actionPerformed on the instance
 * given to the constructor, unchanged.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;

class NavSanWizard_m_jbutBack_actionAdapter implements
    java.awt.event.ActionListener {
  NavSanWizard adaptee;

  NavSanWizard_m_jbutBack_actionAdapter(NavSanWizard adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_jbutBack_actionPerformed(e);
  }
}
