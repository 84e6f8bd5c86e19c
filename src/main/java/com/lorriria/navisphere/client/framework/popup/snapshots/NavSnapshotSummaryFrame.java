/*
 * Opens a 600 by 485 internal window that hosts a NavSnapshotSummaryPanel for the given tree DAO,
 * then adds itself to the shared NavMainApplet.desktop. The constructor sets the window
 * properties, builds the panel with this frame as its owner, and then fills the content pane
 * through addPanel.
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

public class NavSnapshotSummaryFrame extends NavStandardInternalFrame {

    // Declarations
    NAVLanguage         NAV             = new NAVLanguage();
    protected URL       url;
    BorderLayout        borderLayout    = new BorderLayout();
    protected NavSnapshotSummaryPanel summaryPanel;
    protected NavTreeXmlDAO selectedLun_DAO;

    // Constructor

    public NavSnapshotSummaryFrame(NavTreeXmlDAO selectedLun_DAO) {
    	NAV.initResources();
        // The size is 600 by 485, the same as the preferred size below; unlike
        // NavstoragesystemSnapshotFrame, this frame sets no minimum size and stays resizable.
        setSize(600,485);

        this.setPreferredSize(new  Dimension(600, 485));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(true);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV2371"));
        this.selectedLun_DAO=selectedLun_DAO;
        url = this.getClass().getResource("NavSnapshotSummaryFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif")));

        // The panel must exist before addPanel runs, because addPanel puts this field into the
        // content pane.
        summaryPanel = new NavSnapshotSummaryPanel(this,selectedLun_DAO);
        addPanel();
        NavMainApplet.desktop.add(this);

    }

    public void addPanel(){
       this.getContentPane().setLayout(borderLayout);
	  	  this.getContentPane().add(summaryPanel,BorderLayout.CENTER);
    }
}
