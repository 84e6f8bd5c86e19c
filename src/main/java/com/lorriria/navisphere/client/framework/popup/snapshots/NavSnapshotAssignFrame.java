/*
 * Shows a NavSnapshotAssignPanel inside a fixed 600 by 485 internal frame with the same title,
 * icon and position as the other steps of the snapshot dialog sequence. The constructor stores the
 * selected DAO and builds the panel with it and a reference to this frame. It then puts the panel
 * in the content pane and registers the frame on NavMainApplet.desktop, so creating the frame is
 * enough to show it.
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

public class NavSnapshotAssignFrame extends NavStandardInternalFrame {
	
	NAVLanguage NAV = new NAVLanguage();

	protected URL url;
	BorderLayout borderLayout = new BorderLayout();
	protected NavSnapshotAssignPanel typePanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected String flagExpandType;

	public NavSnapshotAssignFrame(NavTreeXmlDAO selLun_DAO) {
		NAV.initResources();
		setSize(600, 485);

		setMinimumSize(new Dimension(600, 485));
		setPreferredSize(new Dimension(600, 485));
		setMaximizable(false);
		setClosable(true);
		setIconifiable(false);
		setResizable(false);
		setVisible(true);
		setTitle(NAV.getProperty("Navisphere.NAV2371"));
		this.selectedLun_DAO = selLun_DAO;

		setLocation(300, 20);

		// The URL of this class's own file is the base handed to CommonUtility.getBaseFilePath for
		// the icon path.
		url = getClass().getResource("NavSnapshotAssignFrame.class");

		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"/images/tree/nv_fc.gif")));

		typePanel = new NavSnapshotAssignPanel(this,  this.selectedLun_DAO);

		addPanel();
		NavMainApplet.desktop.add(this);
	}

	public void addPanel() {
		getContentPane().setLayout(this.borderLayout);

		getContentPane().add(this.typePanel, BorderLayout.CENTER);

	}

}
