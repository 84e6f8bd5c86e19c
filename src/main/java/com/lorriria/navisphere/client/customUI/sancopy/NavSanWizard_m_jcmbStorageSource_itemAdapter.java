package com.lorriria.navisphere.client.customUI.sancopy;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The ItemListener class for the Storage System combo box in
 * the SAN Copy Wizard.
 */
class NavSanWizard_m_jcmbStorageSource_itemAdapter
  implements ItemListener {
  
	// The SAN Copy Wizard.
  NavSanWizard adaptee;

  /**
   * Constructor for the
   * NavSanWizard_m_jcmbStorageSource_itemAdapter class.
   * 
   * @param adaptee Reference to the SAN Copy Wizard.
   */
  NavSanWizard_m_jcmbStorageSource_itemAdapter(NavSanWizard adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Method which gets called when the Storage System combo
   * box is updated. It calls the corresponding function defined
   * in the SAN Copy Wizard.
   * 
   * @param e The ItemEvent object.
   */
  public void itemStateChanged(ItemEvent e) {
    // A combo box reports a change as a deselection and then a selection. The wizard handler can
    // therefore be called twice per change and should check the event's state change.
    adaptee.m_jcmbStorageSource_itemStateChanged(e);
  }
}
