/*
 * Builds a fixed 600 by 485 internal frame for one step of the snapshot dialog sequence and fills
 * it with a NavSnapConfigurePanel. The constructor sets the frame's properties and stores the
 * selected DAO. It then creates the panel with that DAO and a reference back to this frame, lays
 * the panel out, and finally adds the frame to NavMainApplet.desktop. The panel's buttons later
 * dispose this frame.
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

public class NavSnapConfigureFrame extends NavStandardInternalFrame {

    NAVLanguage NAV = new NAVLanguage();

    protected URL url;
    BorderLayout borderLayout = new BorderLayout();
    protected NavSnapConfigurePanel typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;

    public NavSnapConfigureFrame(NavTreeXmlDAO selLun_DAO) {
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
        // This must be assigned before the panel is created below, because the panel receives this
        // field rather than the parameter.
        this.selectedLun_DAO = selLun_DAO;

        setLocation(300, 20);

        // The URL of this class's own file is the base handed to CommonUtility.getBaseFilePath
        // along with the icon path.
        url = getClass().getResource("NavSnapConfigureFrame.class");

        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_fc.gif")));

        typePanel = new NavSnapConfigurePanel(this,  this.selectedLun_DAO);

        addPanel();
        NavMainApplet.desktop.add(this);
    }

    public void addPanel() {
        getContentPane().setLayout(this.borderLayout);

        getContentPane().add(this.typePanel, BorderLayout.CENTER);

    }

}
