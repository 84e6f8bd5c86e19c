/*
 * Internal frame that shows a NavNTPConfigurationPanel in a BorderLayout content pane. The
 * constructor sets the size and window controls, then builds the panel with a reference back to
 * this frame. It then calls getUserManagement, which sets the title, layout and icon and adds the
 * panel. The panel must exist before that call.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavNTPConfigurationFrame extends NavStandardInternalFrame {
    String title;
    NavNTPConfigurationPanel NTPConfigPanel;
    BorderLayout borderLayout = new BorderLayout();
    
    public NavNTPConfigurationFrame(String title) {
        this.setSize(500,325);
        this.title = title;
    	this.setMinimumSize(new Dimension(500,325));
    	this.setPreferredSize(new Dimension(500,325));
    	this.setMaximizable(true);
    	this.setClosable(true);
    	this.setIconifiable(true);
    	this.setResizable(true);
        this.setVisible(true);
        NTPConfigPanel=new NavNTPConfigurationPanel(this);
        getUserManagement();
    }     	
    
    public void getUserManagement() {
        // The URL of the class file is the base that CommonUtility.getBaseFilePath uses to resolve
        // the icon path.
        URL url =getClass().getResource("NavNTPConfigurationFrame.class");
        this.setTitle(title);
        this.getContentPane().setLayout(borderLayout);
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/login/nv_keyLogin.gif")));
        this.getContentPane().add(NTPConfigPanel);
    }
}
