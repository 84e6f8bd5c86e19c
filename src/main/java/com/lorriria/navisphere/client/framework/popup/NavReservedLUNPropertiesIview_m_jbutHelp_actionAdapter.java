/*
 * Help button listener for the reserved LUN properties view: each click creates a new help
 * navigator, ignoring both the event and the stored adaptee.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavReservedLUNPropertiesIview_m_jbutHelp_actionAdapter implements java.awt.event.ActionListener {
  NavReservedLUNPropertiesIview adaptee;
  NavReservedLUNPropertiesIview_m_jbutHelp_actionAdapter(NavReservedLUNPropertiesIview adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    new NavHelpNavigator();

  }
}
