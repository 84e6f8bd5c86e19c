package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ActionListener class for the Verify Connections check box
 * in the SAN Copy Wizard.
 */
class NavSanWizard_m_jchkVerifyConnections_actionAdapter
  implements ActionListener {
	
	// The SAN Copy Wizard.
  NavSanWizard adaptee;

  /**
   * Constructor for the
   * NavSanWizard_m_jchkVerifyConnections_actionAdapter class.
   * 
   * @param adaptee Reference to the SAN Copy Wizard.
   */
  NavSanWizard_m_jchkVerifyConnections_actionAdapter(
      NavSanWizard adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Method which gets called when the Verify Connections check 
   * box is checked or unchecked. It calls the corresponding 
   * function defined in the SAN Copy Wizard.
   * 
   * @param e The ActionEvent object.
   */
  public void actionPerformed(ActionEvent e) {
    // This fires on every click, both checking and unchecking. An ActionEvent does not carry the
    // new state, so the wizard handler must read the check box itself.
    adaptee.m_jchkVerifyConnections_actionPerformed(e);
  }
}
