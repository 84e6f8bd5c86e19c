package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ActionListener class for the Cancel button of the 
 * SAN Copy Wizard.
 */
class NavSanWizard_m_jbutCancel_actionAdapter
  implements ActionListener {
  
	// The SAN Copy Wizard.
  NavSanWizard adaptee;

  /**
   * Constructor for the NavSanWizard_m_jbutCancel_actionAdapter class.
   * 
   * @param adaptee Reference to the SAN Copy Wizard.
   */
  NavSanWizard_m_jbutCancel_actionAdapter(NavSanWizard adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Method which gets called when the Cancel button of the Wizard
   * is pressed. It calls the corresponding function defined in the
   * SAN Copy wizard.
   * 
   * @param e The ActionEvent object.
   */
  public void actionPerformed(ActionEvent e) {
    // The wizard does the work. This adapter only passes the button's ActionEvent on unchanged to
    // the wizard's Cancel handler, so the handler sees the original event.
    adaptee.m_jbutCancel_actionPerformed(e);
  }
}
