/*
 * Reads the adaptee panel's chkDefault checkbox and calls setEnableOrDisable with the opposite
 * value, so a checked box passes false.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckDefaultAction implements ActionListener {
    NavLUNPropertyPanel adaptee;
    CheckDefaultAction(NavLUNPropertyPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        if(adaptee.chkDefault.isSelected()){
            adaptee.setEnableOrDisable(false);
        }else{
            adaptee.setEnableOrDisable(true);
        }
    }
}
