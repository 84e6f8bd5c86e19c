/*
 * Creates the fixed 550 by 450, non-resizable internal frame that hosts the storage system step of
 * the report wizard, and adds it to the static NavMainApplet.desktop. The frame passes itself to
 * NavStoragesystemReportPanel so that panel's buttons can dispose it.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavstoragesystemResultFrame extends NavStandardInternalFrame {
	  NAVLanguage NAV = new NAVLanguage();
		protected URL url;
		BorderLayout borderLayout = new BorderLayout();
		protected NavStoragesystemReportPanel typePanel;
		protected NavTreeXmlDAO selectedLun_DAO = null ;
		protected String flagExpandType;
        public  NavstoragesystemResultFrame(NavTreeXmlDAO selectedLun_DAO)
        {    System.out.println("Came inside Storage System.");
			  NAV.initResources();
			  setSize(550,450);
			  setMinimumSize(new Dimension(550,450));
			  setPreferredSize(new Dimension(550,450));
			  setMaximizable(false);
			  this.setClosable(true);
			  setIconifiable(false);
			  setResizable(false);
			  setVisible(true);
			  setTitle(NAV.getProperty("Navisphere.NAV2548"));
			  this.selectedLun_DAO = selectedLun_DAO   ;
			  setLocation(300,20);
			  url = this.getClass().getResource("NavstoragesystemResultFrame.class");
			  setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_report.gif")));
			  // The panel must exist before addPanel puts it in the content pane; it builds its
			  // whole tree, including the storage table, in its own constructor.
			  typePanel= new NavStoragesystemReportPanel(this,selectedLun_DAO );
 			  addPanel();
			  // Adding to the desktop comes last, after the content is in place.
			  NavMainApplet.desktop.add(this);
       }

       public void addPanel()
	   {
	        this.getContentPane().setLayout(borderLayout);
            this.getContentPane().add(typePanel,BorderLayout.CENTER);
       }

}
