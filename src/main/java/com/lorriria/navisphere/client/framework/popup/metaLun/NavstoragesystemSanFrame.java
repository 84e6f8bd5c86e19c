/*
 * Opens a fixed-size internal frame that hosts a NavStoragesystemExpandPanel for the given tree
 * node and expand flag, and places the frame on the applet's desktop. The constructor sets the
 * frame's size, title and icon, builds the panel with a reference back to this frame, and then
 * lays it out. The frame is added to the desktop last, once its content is in place.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavstoragesystemSanFrame extends NavStandardInternalFrame
{

//------------------------------------------------------------------------------
// Fields
//------------------------------------------------------------------------------
   NAVLanguage NAV = new NAVLanguage();
   protected URL url;
   BorderLayout borderLayout = new BorderLayout();
   protected NavStoragesystemExpandPanel typePanel;
   protected NavTreeXmlDAO selectedLun_DAO;
   protected String flagExpandType;

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
   public NavstoragesystemSanFrame(NavTreeXmlDAO selectedLun_DAO, String flagExpandType)
   {
   		// Loads the language resources before the first getProperty lookup, which supplies the
   		// title.
   		NAV.initResources();
		 	// Minimum, preferred and current size are all 600x485 and resizing is off, so the
		 	// frame keeps this size.
		 	setSize(600,485);
		  	setMinimumSize(new Dimension(600,485));
		  	setPreferredSize(new Dimension(600,485));
	      	setMaximizable(false);
      		setClosable(true);
      		setIconifiable(false);
      		setResizable(false);
      		setVisible(true);
      		setTitle(NAV.getProperty("Navisphere.NAV1670"));
      this.selectedLun_DAO = selectedLun_DAO;

      setLocation(300,20);

	  this.flagExpandType = flagExpandType;
      url = this.getClass().getResource("NavTypeExpandFrame.class");

      setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
      this.typePanel = new NavStoragesystemExpandPanel(this, selectedLun_DAO, flagExpandType);
      addPanel();
	  NavMainApplet.desktop.add(this);

   }

   /**
    * Puts the panel in the BorderLayout centre so it fills the content pane; typePanel must be
    * built before this is called.
    */
   public void addPanel()
   {
   	getContentPane().setLayout(borderLayout);
      	getContentPane().add(typePanel, BorderLayout.CENTER);
   }

}
