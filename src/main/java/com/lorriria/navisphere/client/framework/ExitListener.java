package com.lorriria.navisphere.client.framework;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

class ExitListener extends WindowAdapter {
    JPanel panel = null;
    public ExitListener(JPanel panel) {
        this.panel = panel;
    }
    /**
     * Closing the window shows the stored panel again instead of exiting.
     */
    public void windowClosing(WindowEvent e) {
       panel.setVisible(true);
    }
}
