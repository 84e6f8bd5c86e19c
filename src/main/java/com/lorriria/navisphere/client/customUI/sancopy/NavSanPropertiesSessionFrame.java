/*
 * An internal window that shows the session properties panel for one tree item. The constructor
 * sizes and flags the frame, builds the title from the item's name and loads the icon relative to
 * this class file. It then builds the panel from the item and the map and places it through
 * addPanel, which needs that panel to exist first.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;

public class NavSanPropertiesSessionFrame extends JInternalFrame {
     URL url;
     BorderLayout borderLayout = new BorderLayout();
     NavSanPropertiesSessionPanel sessionPanel;
     NavTreeXmlDAO selectedLun_DAO;
     String flagExpandType;
     NavTreeXmlDAO Lundao;
     HashMap map;

     String lunName = "";
     NAVLanguage NAV = new NAVLanguage();

    public NavSanPropertiesSessionFrame(NavTreeXmlDAO dao,HashMap map) {

      lunName = dao.getAliasName();
      this.setSize(670, 480);
      this.setMinimumSize(new Dimension(650,480));
      this.setPreferredSize(new Dimension(650, 480));
      this.setMaximizable(true);
      this.setClosable(true);
      this.setIconifiable(true);
      this.setResizable(true);
      this.setVisible(true);
      NAV.initResources();
      this.selectedLun_DAO = selectedLun_DAO;
      setLocation(300,20);
      this.flagExpandType = flagExpandType;

      Lundao = dao;
      this.map = map;

      String name = dao.getName();
      // Only the text before the first bracket is kept, so a name of "S1 [x]" gives "S1 " in the
      // title; a name with no bracket is used whole.
      if(name.indexOf("[") != -1)
        name = dao.getName().substring(0,dao.getName().indexOf("["));
      this.setTitle("Session "+name+" - SAN Copy Session Properties");

      url = this.getClass().getResource("NavSanPropertiesSessionFrame.class");
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_sancopysession.gif")));
      // The panel is given this frame as well as the item and the map passed in.
      sessionPanel = new NavSanPropertiesSessionPanel(this,dao,map);
      addPanel();
    }
    ///add the panel to the internal frame
  public void addPanel()
  {
    // Puts sessionPanel in the centre of the content pane, so it must run after the constructor
    // has assigned that field.
    this.getContentPane().setLayout(borderLayout);
    this.getContentPane().add(sessionPanel,BorderLayout.CENTER);
  }
}
