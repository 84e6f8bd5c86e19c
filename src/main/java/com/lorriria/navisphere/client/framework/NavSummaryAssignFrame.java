/*
 * Opens a fixed-size 600 by 455 internal frame for the LUN assignment summary and puts it on the
 * applet's shared desktop. The constructor sets up the window, creates a NavSummaryAssignPanel
 * from itself, the selected LUN node and the LUN vector, and addPanel then places that panel in
 * the centre of a BorderLayout. The panel must exist before addPanel runs, because addPanel adds
 * the startPanel field.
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

public class NavSummaryAssignFrame extends NavStandardInternalFrame {
    NAVLanguage NAV = new NAVLanguage();
    URL url;
    BorderLayout borderLayout = new BorderLayout();
    NavSummaryAssignPanel startPanel;
    NavTreeXmlDAO selectedLun_DAO;
    String flagExpandType;

    public NavSummaryAssignFrame(NavTreeXmlDAO selectedLun_DAO, Vector lunVector) {
        NAV.initResources();
        this.setSize(600,455);
        this.setMinimumSize(new Dimension(600, 455));
        this.setPreferredSize(new Dimension(600, 455));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV2522"));
        this.selectedLun_DAO = selectedLun_DAO;
        this.setLocation(300,20);
        this.flagExpandType = flagExpandType;
        url = this.getClass().getResource("NavSummaryAssignFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_storagegroup.gif")));
        // Passing this frame gives the panel a reference back to its host window.
        startPanel = new NavSummaryAssignPanel(this, selectedLun_DAO, lunVector);
        addPanel();
        // The frame joins the shared desktop only after its content is in place.
        NavMainApplet.desktop.add(this);
    }

    /**
    * add startPanel
    */
    public void addPanel() {
        this.getContentPane().setLayout(borderLayout);
        this.getContentPane().add(startPanel,BorderLayout.CENTER);
    }

}
