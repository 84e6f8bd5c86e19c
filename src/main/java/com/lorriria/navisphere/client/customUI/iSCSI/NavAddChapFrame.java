/*
 * Builds the internal frame that holds the CHAP add panel for one storage system. The constructor
 * creates the panel and passes it this frame along with the table, model, row data, header and new
 * flag. It then runs init, which mounts the panel, applies the system look and feel, and sets the
 * title, icon and size before showing the frame. Exceptions from init are only printed.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class is for Launching Chap Management Wizard frame.
 */
public class NavAddChapFrame extends NavStandardInternalFrame {
	private URL m_url = null;
	NavAddChapPanel navChapPanel = null;
	NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * NavAddChapFrame constructor.
	 * 
	 * @param sourceTable
	 *            table
	 * @param sourcemodel
	 *            model
	 * @param m_storageSystemNavTreeXmlDAO
	 *            Xml Information
	 */

	public NavAddChapFrame(JTable sourceTable, NavTableModel sourcemodel,
			NavTreeXmlDAO m_storageSystemNavTreeXmlDAO, Vector data,
			Vector header, boolean newFlag) {
		this.m_storageSystemNavTreeXmlDAO = m_storageSystemNavTreeXmlDAO;
		navChapPanel = new NavAddChapPanel(sourceTable, sourcemodel, this,
				m_storageSystemNavTreeXmlDAO, data, header, newFlag);
		// The URL of this class file is the base from which CommonUtility resolves the icon path
		// in init.
		m_url = this.getClass().getResource("NavAddChapFrame.class");
		try {
			NAV.initResources();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chap Wizard frame initialization.
	 */
	public void init() throws Exception {
		getContentPane().add(navChapPanel);
		// The look and feel is set globally on the UIManager. The panel is added first, so
		// updateComponentTreeUI restyles the panel too.
		UIManager
				.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(NavAddChapFrame.this);
		setTitle(m_storageSystemNavTreeXmlDAO.getAliasName() + " -"
				+ NAV.getProperty("Navisphere.NAV2169"));
		setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
				"/images/login/nv_keyLogin.gif")));
		// The frame opens 700 wide, but the preferred and minimum size of 450 by 400 lets the user
		// shrink it to that size.
		setSize(700, 400);
		setPreferredSize(new Dimension(450, 400));
		setMinimumSize(getPreferredSize());
		setIconifiable(true);
		setMaximizable(true);
		setClosable(true);
		setResizable(true);
		setVisible(true);
	}
}
