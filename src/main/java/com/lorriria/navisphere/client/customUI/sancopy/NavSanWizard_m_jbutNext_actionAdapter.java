package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ActionListener class for the Next button of the
 * SAN Copy Wizard.
 */
class NavSanWizard_m_jbutNext_actionAdapter
  implements ActionListener {
	
	// The SAN Copy Wizard.
  NavSanWizard adaptee;

  /**
   * Constructor for the NavSanWizard_m_jbutNext_actionAdapter
   * class.
   * 
   * @param adaptee Reference to the SAN Copy Wizard.
   */
  NavSanWizard_m_jbutNext_actionAdapter(NavSanWizard adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Method which gets called when the Next button of the 
   * Wizard is pressed. It calls the corresponding function 
   * defined in the SAN Copy Wizard.
   * 
   * @param e The ActionEvent object.
   */
  public void actionPerformed(ActionEvent e) {
    // The wizard does the work. This adapter only passes the button's ActionEvent on unchanged to
    // the wizard's Next handler, so the handler sees the original event.
    adaptee.m_jbutNext_actionPerformed(e);
  }
}
