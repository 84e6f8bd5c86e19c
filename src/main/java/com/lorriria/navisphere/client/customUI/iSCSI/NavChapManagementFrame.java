/*
 * Builds the internal frame that holds the CHAP management panel for one storage system. The
 * constructor creates the panel with this frame and the tree node, then calls init. Init mounts
 * the panel, applies the system look and feel, titles the frame with the node's alias and two
 * localized strings, and shows it at a fixed 465 by 300 size. Exceptions from init are printed and
 * otherwise ignored.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class is for Chap Management
 */
public class NavChapManagementFrame extends NavStandardInternalFrame {
	private URL m_url = null;
	private NavChapmanagementPanel m_navConnectivityStatusPanel = null;
	NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * NavChapManagementFrame constructor.
	 * 
	 * @param m_storageSystemNavTreeXmlDAO
	 *            Xml Information
	 */
	public NavChapManagementFrame(NavTreeXmlDAO m_storageSystemNavTreeXmlDAO) {
		// The node must be non-null, because init reads its alias name for the title.
		this.m_storageSystemNavTreeXmlDAO = m_storageSystemNavTreeXmlDAO;
		m_navConnectivityStatusPanel = new NavChapmanagementPanel(this,
				m_storageSystemNavTreeXmlDAO);
		m_url = this.getClass().getResource("NavChapManagementFrame.class");
		try {
			NAV.initResources();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the panel, switches to the system look and feel, then titles, sizes and shows the
	 * frame.
	 */
	public void init() throws Exception {
		getContentPane().add(m_navConnectivityStatusPanel);
		UIManager
				.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(NavChapManagementFrame.this);
		setTitle(m_storageSystemNavTreeXmlDAO.getAliasName() + " - "
				+ NAV.getProperty("Navisphere.NAV2163") + " "
				+ NAV.getProperty("Navisphere.NAV2164"));
		setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
				"/images/login/nv_keyLogin.gif")));
		// The minimum size equals the preferred size, so the frame can be enlarged or maximized
		// but not shrunk below 465 by 300.
		setSize(465, 300);
		setPreferredSize(new Dimension(465, 300));
		setMinimumSize(getPreferredSize());
		setIconifiable(true);
		setMaximizable(true);
		setClosable(true);
		setResizable(true);
		setVisible(true);
	}
}
