package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

  /*This Class is for displaying type of MetaLun expansion */
public class NavTypeStorageExpandFrame extends NavStandardInternalFrame {


    /**
    * The Class to get the NAVLanguage based on the locale Type
    */
     NAVLanguage NAV = new NAVLanguage();

    protected URL url;

    BorderLayout borderLayout = new BorderLayout();
    protected NavTypeStorageExpandPanel typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;


    /**
     * The Constructor to set the panels
     * @param      selectedLun_DAO      TreeDao Instance for the selected LUN
     * @param      flagExpandType       the expand type flag
     */
    public NavTypeStorageExpandFrame(NavTreeXmlDAO selectedLun_DAO, String flagExpandType) {
           // This is to initialise the resourc bundle
        NAV.initResources() ;

        // Size, minimum and preferred size are all 600 x 485 and resizing is turned off, so the
        // panel is always laid out in this fixed box.
        this.setSize(600, 485);
        this.setMinimumSize(new Dimension(600, 485));
	this.setPreferredSize(new Dimension(600, 485));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV1670"));
        this.selectedLun_DAO = selectedLun_DAO;
         this.setLocation(300,20);

        this.flagExpandType = flagExpandType;

        // Image paths are resolved against the NavTypeExpandFrame class file, not against this
        // class.
        url = getClass().getResource("NavTypeExpandFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));

 // The panel is built only after the DAO and flag fields are stored. It receives this frame as its
 // frame argument.
 typePanel = new NavTypeStorageExpandPanel(this,selectedLun_DAO,flagExpandType);

        addPanel();
        // The frame adds itself to the shared desktop, so callers only need to construct it.
        NavMainApplet.desktop.add(this);
    }

    /**
     * Method to add the type panel to the content pane
     */
    public void addPanel() {
        // Placing the panel in CENTER lets it fill the whole content pane.
        this.getContentPane().setLayout(borderLayout);
        this.getContentPane().add(typePanel,BorderLayout.CENTER);
    }
}
