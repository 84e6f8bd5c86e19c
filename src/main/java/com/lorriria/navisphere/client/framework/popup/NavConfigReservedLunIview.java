/*
 * Builds an internal frame that hosts the reserved-LUN configuration panel. The constructor
 * creates the panel and resolves the class resource URL before calling init, which needs both to
 * add the panel and load the frame icon. A failure in init is only printed, which can leave the
 * frame partly set up.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavConfigReservedLunIview extends NavStandardInternalFrame {

    private URL m_url = null;
    private NavConfigReservedLUNPanel m_navConfigReservedLUNPanel = null;

    public NavConfigReservedLunIview(String title, NavTreeXmlDAO navTreeXmlDAO) {

        super();
        this.title = title;
        // The panel must exist before init runs, because init adds it to the content pane.
        this.m_navConfigReservedLUNPanel = new NavConfigReservedLUNPanel(this, title, navTreeXmlDAO);
        this.m_url = getClass().getResource("NavConfigReservedLunIview.class");

        try {
            init();
        } catch ( Exception e ) {
            e.printStackTrace();
        }

    }


    public void init() throws Exception {

        getContentPane().add(m_navConfigReservedLUNPanel);

        // Changes the look and feel for the whole application.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);

        // Uses the inherited title field assigned in the constructor.
        setTitle(title);
        setFrameIcon(new ImageIcon( CommonUtility.getBaseFilePath( m_url, "/images/tree/nv_reservedLun.gif" ) ));
        setPreferredSize(new Dimension(650, 400));
        setIconifiable(true);
        setMaximizable(true);
        setClosable(true);

        setSize(650, 400);

    }


}
