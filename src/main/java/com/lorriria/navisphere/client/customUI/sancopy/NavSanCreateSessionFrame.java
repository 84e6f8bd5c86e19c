/*
 * Hosts the session-creation panel in a resizable, closable internal frame whose title is a
 * localized prefix followed by the selected LUN's alias name. The constructor sizes and shows the
 * frame, loads language resources, and sets the title and icon. It then builds a
 * NavSanCreateSessionPanel from this frame, the DAO and the map, and finally calls addPanel to
 * place that panel in the center of a border layout.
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

public class NavSanCreateSessionFrame extends JInternalFrame
{
    URL url;
    NavSanCreateSessionPanel sessionPanel;
    NavTreeXmlDAO selectedLun_DAO;
    String flagExpandType;
    NavTreeXmlDAO Lundao;
    HashMap map ;
    String lunName ="";
    NAVLanguage NAV = new NAVLanguage();
    BorderLayout borderLayout = new BorderLayout();
    
    /**
   * Constructor creates the JInternalFrame for the session
   * creation screen 
   */
      public NavSanCreateSessionFrame(NavTreeXmlDAO dao,
      final HashMap map)
      {
         // Set the title of frame depending on the Lun selected
         lunName = dao.getAliasName();
        this.setSize(650,480);
        this.setMinimumSize(new Dimension(650,480));
        this.setPreferredSize(new Dimension(650,480));
        this.setMaximizable(true);
        this.setClosable(true);
        this.setIconifiable(true);
        this.setResizable(true);
        this.setVisible(true);
        // Resources must be loaded here, before getProperty is called on the next line to build
        // the title.
        NAV.initResources();
        this.setTitle(NAV.getProperty("Navisphere.NAV1700") + lunName);
        this.selectedLun_DAO = selectedLun_DAO;
        setLocation(300,20);
        this.flagExpandType = flagExpandType;
        Lundao = dao;
         this.map = map; 
       url = this.getClass().getResource ("NavSanCreateSessionFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
            url,"/images/tree/nv_sancopysession.gif")));
       // The panel has to exist before addPanel runs, because addPanel adds sessionPanel to the
       // content pane.
       sessionPanel = new NavSanCreateSessionPanel(this, dao, map);
       addPanel();
      }
  
      public void addPanel() 
      { 
        
            this.getContentPane().setLayout(borderLayout);
            this.getContentPane().add(sessionPanel, BorderLayout.CENTER);
            
      }
}
