/*
 * Builds the fixed-size internal frame for the first page of the storage assignment wizard and
 * puts it on the application desktop. The constructor sets up the frame and stores the selected
 * tree node and expand flag. It then builds a NavStartAssignPanel that is handed this frame, so
 * that the panel's buttons can dispose it, adds that panel to the content pane, and finally adds
 * itself to NavMainApplet.desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavStartAssignFrame extends NavStandardInternalFrame{
	 NAVLanguage NAV = new NAVLanguage();
	 URL url;
     BorderLayout borderLayout = new BorderLayout();
     NavStartAssignPanel startPanel;
     NavTreeXmlDAO selectedLun_DAO;
	 String flagExpandType;
     public NavStartAssignFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType) {
     	 NAV.initResources();
     	 // Size, minimum size and preferred size are all 600 by 455, and resizing and maximizing
     	 // are turned off.
     	 this.setSize( 600 , 455 );
         this.setMinimumSize(new Dimension(600, 455));
         this.setPreferredSize(new Dimension(600, 455));
         this.setMaximizable(false);
         this.setClosable(true);
         this.setIconifiable(false);
         this.setResizable(false);
         this.setVisible(true);
         this.setTitle(NAV.getProperty("Navisphere.NAV2522"));
         this.selectedLun_DAO = selectedLun_DAO;
     	 this.setLocation(300, 20);
		 this.flagExpandType=flagExpandType;
     	 this.url=this.getClass().getResource("NavStartAssignFrame.class");
     	 this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_storagegroup.gif")));
     	 startPanel = new NavStartAssignPanel(this,selectedLun_DAO, flagExpandType);
     	 // startPanel must be built before this call, because addPanel adds it to the content
     	 // pane.
     	 addPanel();
     	 
     	 NavMainApplet.desktop.add(this);
	}
    public void addPanel(){
      this.getContentPane().setLayout(borderLayout);
      this.getContentPane().add(startPanel, BorderLayout.CENTER);
    }
}
