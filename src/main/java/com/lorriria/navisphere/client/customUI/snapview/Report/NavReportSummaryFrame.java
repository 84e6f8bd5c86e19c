/*
 * Internal frame that holds NavReportSummaryPanel, the step Next opens from the source panel. Its
 * constructor loads resources, fixes the frame at 550 by 450 with no resizing, maximizing or
 * iconifying, and sets the title and icon. It then builds the panel with this frame and the DAO,
 * adds the panel and puts the frame on the main applet desktop.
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

public class NavReportSummaryFrame extends NavStandardInternalFrame {

	NAVLanguage NAV = new NAVLanguage();

	protected URL url;

	
	
	protected NavReportSummaryPanel resultPanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	
	BorderLayout borderLayout = new BorderLayout();

	public NavReportSummaryFrame(NavTreeXmlDAO selectedLun_DAO) {
        
		NAV.initResources();
		System.out.println("Came Inside the Result Frame");
		
		this.setSize(550, 450);
		this.setMinimumSize(new Dimension(550, 450));
        this.setPreferredSize(new Dimension(550, 450));

		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		
		// The frame is made visible before its title, icon and panel are set, so all of these are
		// added to a frame that is already showing.
		this.setVisible(true);
	    this.setTitle(NAV.getProperty("Navisphere.NAV2548"));

	    this.selectedLun_DAO = selectedLun_DAO;	
		
		
		// The icon path is resolved against the class resource named NavReportResultFrame, not
		// against this class.
		url = this.getClass().getResource("NavReportResultFrame.class");

		// sets the icon for the frame
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_report.gif")));
		

		// The panel gets this frame, presumably so it can dispose it, and the same DAO passed
		// along from the earlier steps.
		resultPanel = new NavReportSummaryPanel(this,selectedLun_DAO);
		addPanel();
		// set the frame to the desktop
		NavMainApplet.desktop.add(this);
	}

	public void addPanel() {
		getContentPane().setLayout(borderLayout);
		getContentPane().add(resultPanel, BorderLayout.CENTER);
	}

}
