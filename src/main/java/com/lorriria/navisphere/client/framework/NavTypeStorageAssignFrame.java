/*
 * Opens a fixed-size 600 by 455 internal frame for choosing a storage type during assignment and
 * adds it to the applet's shared desktop. The constructor sets up the window, keeps the selected
 * LUN node and the expand-type flag, and builds a NavTypeStorageAssignPanel from itself and those
 * two values. addPanel then puts that panel in the centre of a BorderLayout, so typePanel must be
 * built before addPanel is called.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavTypeStorageAssignFrame extends NavStandardInternalFrame  {
    NAVLanguage NAV = new NAVLanguage();
    protected URL url;
    BorderLayout borderLayout = new BorderLayout();
    protected NavTypeStorageAssignPanel typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;

    public NavTypeStorageAssignFrame(NavTreeXmlDAO selectedLun_DAO, String flagExpandType) {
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
        // The flag is stored on the frame and also passed on when the panel is built below.
        this.flagExpandType = flagExpandType;
        this.url = this.getClass().getResource("NavTypeStorageAssignFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_storagegroup.gif")));
        // The panel receives this frame, the selected LUN node and the flag; addPanel depends on
        // this field being set first.
        this.typePanel = new NavTypeStorageAssignPanel(this,selectedLun_DAO, flagExpandType);
        addPanel();
        // The frame is added to the shared desktop last, after its content pane holds the panel.
        NavMainApplet.desktop.add(this);
    }

    /**
    * add typePanel
    */
    public void addPanel() {
        this.getContentPane().setLayout(borderLayout);
        this.getContentPane().add(this.typePanel,BorderLayout.CENTER);
    }
}
