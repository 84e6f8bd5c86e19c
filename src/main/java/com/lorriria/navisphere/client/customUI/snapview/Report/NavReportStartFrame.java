/*
 * Internal frame that holds NavReportStartPanel, the first page of the report wizard. The
 * one-argument constructor loads resources, fixes the frame at 550 by 450 and closes off resizing,
 * maximizing and iconifying. It then sets the title and icon, builds the panel with this frame and
 * the DAO, adds the panel and puts the frame on the main applet desktop.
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

public class NavReportStartFrame extends NavStandardInternalFrame {
	NAVLanguage NAV = new NAVLanguage();
	URL url;
	BorderLayout borderLayout = new BorderLayout();
    NavReportStartPanel startPanel;
    NavTreeXmlDAO selectedLun_DAO;
    String flagExpandType;  
    


	/**
	 * Does no set-up at all: no size, title or panel, and it is not added to the desktop.
	 * flagExpandType is not stored either.
	 */
	public NavReportStartFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType) {
		
	}
	/** Create Instance for the Custom Panel */
	
	public NavReportStartFrame(NavTreeXmlDAO selectedLun_DAO){	
        NAV.initResources();
		// With the size, minimum and preferred size all at 550 by 450 and resizing turned off, the
		// frame stays at that size.
		this.setSize(550, 450);
		this.setMinimumSize(new Dimension(550, 450));
            this.setPreferredSize(new Dimension(550, 450));

		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		this.setVisible(true);
	    this.setTitle(NAV.getProperty("Navisphere.NAV2548"));
	    this.selectedLun_DAO = selectedLun_DAO;	
		
		// set its position in your desktop
		this.setLocation(300, 20);
		url = this.getClass().getResource("NavReportStartFrame.class");

		// sets the icon for the frame
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_report.gif")));
		

		// The panel is handed this frame so its buttons can dispose it. It must exist before
		// addPanel, which adds the startPanel field.
		startPanel = new NavReportStartPanel(this,this.selectedLun_DAO);
		addPanel();
		// set the frame to the desktop
		NavMainApplet.desktop.add(this);

		
	}

	/** Add panel to the Custom frame */
	
	public void addPanel(){
		// The panel goes in the CENTER of a BorderLayout, so it fills the whole content pane.
		getContentPane().setLayout(borderLayout);
		getContentPane().add(startPanel, BorderLayout.CENTER);
	}


}
