/*
 * Opens a fixed 600 by 455 internal frame on the main applet's desktop that shows a
 * NavReportAssignPanel for the given LUN and list. The constructor sizes, titles and icons the
 * frame, builds the panel, places it with addPanel and then adds the frame to the desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

public class NavReportAssignFrame extends NavStandardInternalFrame {
    NAVLanguage NAV = new NAVLanguage();
    URL url;
    /**
     * It takes the layout for the form.
     *
     * @uml.property name="borderLayout"
     * @uml.associationEnd
     */
    BorderLayout borderLayout = new BorderLayout();
    NavReportAssignPanel startPanel;
    /**
     * Holds the details of the selected LUN.
     * @uml.property name="selectedLun_DAO"
     * @uml.associationEnd
     */
    NavTreeXmlDAO selectedLun_DAO;
    String flagExpandType;

    public NavReportAssignFrame(NavTreeXmlDAO selectedLun_DAO,
                                Vector raidTypeVector) {
        NAV.initResources();
        setSize(600, 455);
        setMinimumSize(new Dimension(600, 455));
        setPreferredSize(new Dimension(600, 455));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(false);
        // The frame is made visible before its content exists; addPanel fills it in afterwards.
        setVisible(true);
        setTitle(NAV.getProperty("Navisphere.NAV2522"));
        this.selectedLun_DAO = selectedLun_DAO;
        setLocation(300, 20);
        url = getClass().getResource("NavReportAssignFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_storagegroup.gif")));
        // The panel receives this frame so its Finish button can dispose it; raidTypeVector
        // becomes the panel's list of LUN entries.
        this.startPanel = new NavReportAssignPanel(this, selectedLun_DAO,
                raidTypeVector);

        addPanel();

        // Adding the frame to the shared static desktop is what puts it into the application's
        // desktop pane.
        NavMainApplet.desktop.add(this);

    }

    /**
     * This method adds the panel to the form.
     */
    public void addPanel() {
        this.getContentPane().setLayout(borderLayout);
        this.getContentPane().add(startPanel, BorderLayout.CENTER);
    }
}
