/*
 * Opens the status window for a storage port, in one of two modes chosen by the isPing flag. The
 * full constructor builds a NavPingPanel from the storage DAO, the port node and the flag. It then
 * calls init, which adds that panel, applies the system look and feel, and sets the title, icon,
 * sizes and visibility. The WindowListener methods are all empty.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavPingFrame extends NavStandardInternalFrame implements WindowListener {
    private URL m_url = null;
    private NavPingPanel m_navConnectivityStatusPanel = null;
    NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
    NavPortNode selectedNode;
    NAVLanguage NAV = new NAVLanguage();


    boolean isPing = true;

    /**
     * Leaves the panel, node and DAO null, so init must not be called on an instance made this
     * way; it would fail on the missing panel and node.
     */
    public NavPingFrame() {

    }

    public NavPingFrame(NavTreeXmlDAO storageSystemNavTreeXmlDAO, NavPortNode selectedNode, boolean isPing) {
        m_storageSystemNavTreeXmlDAO = storageSystemNavTreeXmlDAO;
        this.selectedNode = selectedNode;
        this.isPing = isPing;
        // Reads the storage id before anything else, so a null DAO throws here, before the panel
        // is made.
        System.out.println("Storage id in Ping Frame:" + storageSystemNavTreeXmlDAO.getStorageId());

        // The panel is created before init, because init adds it to the content pane.
        m_navConnectivityStatusPanel = new NavPingPanel(this, storageSystemNavTreeXmlDAO, this.selectedNode, this.isPing);
        m_url = getClass().getResource("NavPingFrame.class");


        try {


            NAV.initResources();
            init();
        }

        catch (Exception e) {
            // Errors from resource loading or init are only printed, so the frame may be left
            // partly set up.
            e.printStackTrace();
        }
    }

    public void init() throws Exception {
        getContentPane().add(m_navConnectivityStatusPanel);

        // Sets the look and feel for the whole application, not just this frame.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);

        String portLabel = "";
        String property = "";
        if (isPing) {
            property = NAV.getProperty("Navisphere.NAV2187");
        } else {
            property = NAV.getProperty("Navisphere.NAV2221");
        }
        portLabel = NAV.getProperty("Navisphere.NAV2222");
        // For a node titled "SP A", the result is "SP A - " plus the port text, followed by the
        // mode word in parentheses, with the mode word chosen by isPing.
        setTitle(selectedNode.getFrameTitle() + " - " + portLabel + " (" + property + ")");

        setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_spPort.gif")));
        m_storageSystemNavTreeXmlDAO.getStorageId();
        setSize(550, 375);

        setPreferredSize(new Dimension(450, 375));
        // The minimum is the preferred size, so the user can shrink the 550-wide frame down to 450
        // wide but the height stays at least 375.
        setMinimumSize(getPreferredSize());
        setIconifiable(true);
        setMaximizable(true);
        setClosable(true);
        setResizable(true);

        setVisible(true);
    }


    /**
     * All seven handlers are empty and exist only to satisfy WindowListener.
     */
    public void windowOpened(WindowEvent event) {

    }

    public void windowClosing(WindowEvent event) {

    }

    public void windowClosed(WindowEvent event) {

    }

    public void windowIconified(WindowEvent event) {

    }

    public void windowDeiconified(WindowEvent event) {

    }

    public void windowActivated(WindowEvent event) {

    }

    public void windowDeactivated(WindowEvent event) {

    }
}
