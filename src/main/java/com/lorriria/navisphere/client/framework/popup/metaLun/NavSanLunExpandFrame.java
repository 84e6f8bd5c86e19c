/*
 * Shows one step of the LUN expand wizard as a fixed-size, non-resizable internal frame with a
 * close box on the applet's shared desktop. The constructor sets the frame's look, builds a
 * NavSanLunExpandPanel with this frame and the selected LUN node and expansion type, puts it in
 * the content pane, and adds the frame to the desktop. The panel keeps the frame reference so it
 * can dispose the frame when the wizard moves on.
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

public class NavSanLunExpandFrame extends NavStandardInternalFrame {
	NAVLanguage NAV = new NAVLanguage();
	protected URL url;	
	/**
	 * The layout structure attribute
	 */
	BorderLayout borderLayout = new BorderLayout();
		
	/**
	 * The NavSanLunExpandPanel attribute
	 */
	protected NavSanLunExpandPanel typePanel;
	
	protected NavTreeXmlDAO selectedLun_DAO;
		
	protected String flagExpandType;
	/**
	 * Each call makes a new frame that is already visible at 300,20; size, minimum size and
	 * preferred size are all fixed at 600 by 485.
	 */
	public NavSanLunExpandFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType) {
		NAV.initResources();
		this.setSize(600,485);	
		this.setMinimumSize(new Dimension(600, 485));
		this.setPreferredSize(new Dimension(600, 485));
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		this.setVisible(true);
		
		this.setTitle(NAV.getProperty("Navisphere.NAV1670"));
		this.selectedLun_DAO=selectedLun_DAO;		
		this.setLocation(300,20);
		this.flagExpandType = flagExpandType;
		
		// The class file's URL is the base that CommonUtility.getBaseFilePath resolves the icon
		// path against.
		url = getClass().getResource("NavSanLunExpandFrame.class");
		
		// Setting the icon for the frame
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
		// The panel must exist before addPanel runs, because addPanel places typePanel in the
		// centre region; passing this lets the panel dispose this frame later.
		this.typePanel = new NavSanLunExpandPanel(this,selectedLun_DAO, flagExpandType);				
		this.addPanel();		
		// The frame only appears once it is added to the applet's static desktop.
		NavMainApplet.desktop.add(this);
	}
	
	// -- Function to add the Panel components to the Frame	
	public void addPanel(){
		getContentPane().setLayout(borderLayout);		
		getContentPane().add(typePanel, BorderLayout.CENTER);
	}
	
}
