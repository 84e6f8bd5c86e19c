/*
 * Shows the storage-system selection step in a fixed 600 by 485 internal window placed at 300,20,
 * which it adds to the shared NavMainApplet.desktop. The constructor configures the window,
 * creates NavStoragesystemSnapshotPanel with this frame as owner, puts it in the centre of a
 * BorderLayout content pane, and then adds the frame to the desktop. The panel's Back, Next and
 * Cancel buttons dispose this frame, so its lifetime ends there.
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

public class NavstoragesystemSnapshotFrame extends NavStandardInternalFrame {

    // Declarations
    NAVLanguage         NAV             = new NAVLanguage();
    protected URL       url;
    BorderLayout        borderLayout    = new BorderLayout();
    protected NavStoragesystemSnapshotPanel  typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;

    // Constructor

    public NavstoragesystemSnapshotFrame(NavTreeXmlDAO selectedLun_DAO) {

    	NAV.initResources();
        setSize(600,485);
        this.setMinimumSize(new Dimension(600, 485));
        this.setPreferredSize(new  Dimension(600, 485));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV2371"));
        this.selectedLun_DAO=selectedLun_DAO;
        this.setLocation(300,20);
        url = this.getClass().getResource("NavstoragesystemSnapshotFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif")));

        // This must come before addPanel, which adds typePanel; creating the panel also builds its
        // table and button bar.
        typePanel = new NavStoragesystemSnapshotPanel(this,selectedLun_DAO);
        addPanel();
        NavMainApplet.desktop.add(this);

    }

    public void addPanel(){
       this.getContentPane().setLayout(borderLayout);
	   this.getContentPane().add(typePanel,BorderLayout.CENTER);
    }
}
