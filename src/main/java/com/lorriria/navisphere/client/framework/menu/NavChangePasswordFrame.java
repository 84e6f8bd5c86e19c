/*
 * An internal frame that hosts the change-password panel. The constructor fixes its size and makes
 * it closable but not resizable, maximizable or iconifiable. It then loads the language resources,
 * builds the panel with a reference back to this frame, and calls changePW. changePW sets the
 * localized title and key icon, puts the panel in the centre of a BorderLayout, and adds the frame
 * to the applet's shared desktop.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavChangePasswordFrame extends NavStandardInternalFrame {

    //---DataMembers----------------------------------------------------------------------------
    URL url;
    BorderLayout borderLayout = new BorderLayout();
    NavChangePasswordPanel passwordPanel;
    NAVLanguage NAV = new NAVLanguage();
    NavMainApplet applet;


    //--Cstor-------------------------------------------------------------------------------------
    public NavChangePasswordFrame() {
        this.setSize(380, 250);
        this.setMinimumSize(new Dimension(365, 250));
        this.setPreferredSize(new Dimension(365, 250));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        // Resources must be loaded before changePW reads the title string.
        NAV.initResources();
        // The panel keeps this frame so that its Cancel button can dispose the whole window.
        passwordPanel = new NavChangePasswordPanel(this);
        changePW();
    }


    public void changePW() {
        URL url = this.getClass().getResource("NavChangePasswordFrame.class");
        this.setTitle(NAV.getProperty("Navisphere.NAV1610"));
        this.getContentPane().setLayout(borderLayout);
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/login/nv_keyLogin.gif")));
        this.getContentPane().add(passwordPanel, BorderLayout.CENTER);
        // Until this line runs, the frame does not belong to any container on the applet desktop.
        NavMainApplet.desktop.add(this);
    }
}
