/*
 * Opens the snapshot wizard as a fixed 600×485 internal frame at (300, 20). It places a
 * NavSnapshotStartPanel in the centre of a BorderLayout and adds itself to NavMainApplet.desktop.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavSnapshotStartFrame extends NavStandardInternalFrame {

	NAVLanguage NAV = new NAVLanguage();
	URL url;
	BorderLayout borderLayout = new BorderLayout();

	NavSnapshotStartPanel startPanel;
	
	NavTreeXmlDAO selectedLun_DAO;
	String flagExpandType;

	/**
	 * Runs only the field initializers: it sets no size or panel, adds nothing to the desktop and
	 * does not store its arguments.
	 */
	public NavSnapshotStartFrame(NavTreeXmlDAO selectedLun_DAO, String string) {
	}

	/**
	 * Builds the snapshot wizard start frame and adds it to the desktop.
	 */
	public NavSnapshotStartFrame(NavTreeXmlDAO dao) {
		NAV.initResources();
		this.setSize(600, 485);
		this.setMinimumSize(new Dimension(600, 485));
		this.setPreferredSize(new Dimension(600, 485));
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		this.setVisible(true);
		this.setTitle(NAV.getProperty("Navisphere.NAV2371"));
		this.selectedLun_DAO = dao;
		this.setLocation(300, 20);
		// url must be resolved before getBaseFilePath builds the frame icon path from it.
		url = this.getClass().getResource("NavSnapshotStartFrame.class");
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif")));
			

		// The panel is built after selectedLun_DAO is assigned, so it receives the DAO. It must
		// also exist before addPanel places it.
		startPanel = new NavSnapshotStartPanel(this,selectedLun_DAO);
		addPanel();
		// The frame is added to the desktop only after its content pane holds the start panel.
		NavMainApplet.desktop.add(this);
	}




	public void addPanel() {
		this.getContentPane().setLayout(borderLayout);
		this.getContentPane().add(startPanel, BorderLayout.CENTER);
	}
}
