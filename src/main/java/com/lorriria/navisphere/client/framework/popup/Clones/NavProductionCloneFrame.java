/*
 * Hosts the second page of the dialog as an internal frame of fixed size 600 by 485 that can be
 * closed but not resized, maximized or iconified. The constructor sets these frame properties, the
 * title and the icon, builds a NavProductionClonePanel from this frame and the selected node,
 * places it in the center of the content pane, and adds the frame to NavMainApplet.desktop.
 * Creating an instance is therefore enough to show it; callers do not need to keep the reference.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavProductionCloneFrame extends NavStandardInternalFrame {

	NAVLanguage NAV = new NAVLanguage();

	protected URL url;
	BorderLayout borderLayout = new BorderLayout();
	protected NavProductionClonePanel typePanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected String flagExpandType;

	public NavProductionCloneFrame(NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		this.setSize(600, 485);
		this.setMinimumSize(new Dimension(600, 485));
		this.setPreferredSize(new Dimension(600, 485));
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		this.setVisible(true);
		this.setTitle(NAV.getProperty("Navisphere.NAV2425"));
		this.selectedLun_DAO = selectedLun_DAO;
		this.setLocation(300, 20);
		url = this.getClass().getResource("NavProductionCloneFrame.class");
		this.setFrameIcon(new ImageIcon(CommonUtility
				.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
		// The panel gets this frame so that its buttons can dispose it when moving to another page
		// or cancelling.
		typePanel = new NavProductionClonePanel(this, this.selectedLun_DAO);
		addPanel();
		NavMainApplet.desktop.add(this);

	}

	public void addPanel() {

		this.getContentPane().setLayout(borderLayout);
		this.getContentPane().add(typePanel, BorderLayout.CENTER);
	}
}
