/*
 * Shows the source step of the snapshot dialog sequence as a fixed 600 by 485 internal frame
 * holding a NavSnapSourceLunPanel. The constructor sets up the frame and stores the selected DAO.
 * It passes that DAO, with a reference to this frame, into the panel, adds the panel to the
 * content pane, and then registers the frame on NavMainApplet.desktop. The Back button in
 * NavSnapConfigurePanel opens this frame.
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

public class NavSnapSourceLunFrame extends NavStandardInternalFrame {
	
	NAVLanguage NAV = new NAVLanguage();

	protected URL url;
	BorderLayout borderLayout = new BorderLayout();
	protected NavSnapSourceLunPanel typePanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected String flagExpandType;

	public NavSnapSourceLunFrame(NavTreeXmlDAO selLun_DAO) {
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

		url = getClass().getResource("NavSnapSourceLunFrame.class");

		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"/images/tree/nv_fc.gif")));

		// This uses the field assigned above, so the DAO assignment has to stay before this line.
		typePanel = new NavSnapSourceLunPanel(this,  this.selectedLun_DAO);

		addPanel();
		NavMainApplet.desktop.add(this);
	}

	public void addPanel() {
		getContentPane().setLayout(this.borderLayout);

		getContentPane().add(this.typePanel, BorderLayout.CENTER);

	}

}
