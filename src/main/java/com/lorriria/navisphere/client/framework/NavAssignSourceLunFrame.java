/*
 * Builds a fixed-size internal frame of 600 by 455 pixels that cannot be resized, holding a
 * NavAssignSourceLunPanel. As its last step the constructor adds the frame to the shared
 * NavMainApplet.desktop. The localized title comes from NAV, so initResources must run before
 * setTitle. The panel is created only after selectedLun_DAO is stored, because the stored field is
 * what it receives.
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

public class NavAssignSourceLunFrame extends NavStandardInternalFrame
{
   NAVLanguage NAV = new NAVLanguage();
   protected URL url;
   BorderLayout borderLayout = new BorderLayout();

   protected NavAssignSourceLunPanel typePanel;
   protected NavTreeXmlDAO selectedLun_DAO;
   protected String flagExpandType;

   public NavAssignSourceLunFrame(NavTreeXmlDAO selectedLun_DAO) {
       // Must run before getProperty below, or the title lookup has no resources loaded.
       NAV.initResources();
      
      this.setSize(600, 455);
      this.setMinimumSize(new Dimension(600, 455));
      this.setPreferredSize(new Dimension(600, 455));
      this.setMaximizable(false);
      this.setClosable(true);
      this.setIconifiable(false);
      this.setResizable(false);
      this.setVisible(true);
     this.setTitle(NAV.getProperty("Navisphere.NAV2522"));
      this.selectedLun_DAO = selectedLun_DAO;
      // A fixed position on the desktop: 300 pixels from the left and 20 from the top.
      setLocation(300, 20);
      url = this.getClass().getResource("NavAssignSourceLunFrame.class");
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_storagegroup.gif")));
      typePanel = new NavAssignSourceLunPanel(this, this.selectedLun_DAO);
      addPanel();
      
      // NavMainApplet.desktop must already be set when an instance is built, or this line throws
      // NullPointerException.
      NavMainApplet.desktop.add(this);
   }

   public void addPanel()
   {
      this.getContentPane().setLayout(borderLayout);
      this.getContentPane().add(typePanel,BorderLayout.CENTER);
   }

}
