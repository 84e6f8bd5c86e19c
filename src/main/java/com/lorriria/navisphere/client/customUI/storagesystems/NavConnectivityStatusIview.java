/*
 * Shows a window holding a NavConnectivityStatusPanel for one storage-system node. The constructor
 * prepares the language resources, the node's DAO, the panel and the class URL, then calls init,
 * which lays out, titles, sizes and displays the frame.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *  
 *  <p>
 *  <b>Title:</b> NavConnectivityStatusIview <br>
 *  </p>
 */

public class NavConnectivityStatusIview extends NavStandardInternalFrame {
	private URL m_url = null;
    private NavConnectivityStatusPanel m_navConnectivityStatusPanel = null;
    NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
	NAVLanguage NAV = new NAVLanguage();

    public NavConnectivityStatusIview(NavTreeXmlDAO storageSystemNavTreeXmlDAO) {
        // Resources load first because init reads the title suffix through NAV.getProperty.
        NAV.initResources();
    	m_storageSystemNavTreeXmlDAO = storageSystemNavTreeXmlDAO;
        m_navConnectivityStatusPanel = new NavConnectivityStatusPanel(this, storageSystemNavTreeXmlDAO);
        // Resource URL of this class's own file, used in init as the base for locating the frame
        // icon image.
        m_url = this.getClass().getResource("NavConnectivityStatusIview.class");
        try {
            init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() throws Exception {
        getContentPane().add(m_navConnectivityStatusPanel);
        // Changes the look and feel for the whole application, while updateComponentTreeUI then
        // refreshes only this frame's components.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);
        setTitle(m_storageSystemNavTreeXmlDAO.getName() + NAV.getProperty("Navisphere.NAV1582"));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/storagesystems/nav_connect.gif")));
        setSize(750,400);
        setPreferredSize(new Dimension(500,500));
        setMinimumSize(this.getPreferredSize());
        setIconifiable(true);
        setMaximizable(true);
        setClosable(true);
        setResizable(true);
        setVisible(true);
    }
}
