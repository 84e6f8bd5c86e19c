/*
 * Builds a fixed-size, non-resizable internal frame for the selected LUN's production storage
 * view. The constructor sets its size, title, location and icon, creates a
 * NavProductionstoragePanel from this frame and the LUN data object, and places the panel in the
 * content pane through addPanel. Only then does the frame add itself to the shared
 * NavMainApplet.desktop.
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

public class NavProductionstorageFrame extends NavStandardInternalFrame {
	
    /**
     * Language Key Object
     */
    NAVLanguage NAV = new NAVLanguage();

    protected URL url;
    BorderLayout borderLayout = new BorderLayout();
    protected NavProductionstoragePanel typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;
    
    public NavProductionstorageFrame(NavTreeXmlDAO selectedLun_DAO) {
    	
    	 // NAVLang message load
        NAV.initResources();
        // Size, minimum size and preferred size are all 600 by 485, and resizing is disabled, so
        // the frame keeps exactly that size.
        this.setSize(600, 485);
        this.setMinimumSize(new Dimension(600, 485));
        this.setPreferredSize(new Dimension(600, 485));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV2371"));
        this.selectedLun_DAO = selectedLun_DAO;
        this.setLocation(300, 20);
        
        //add the icon for the frame       
        url = this.getClass().getResource("NavProductionstorageFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif")));
        
        // The panel gets this frame as well as the LUN object. It has to exist before addPanel
        // runs, since addPanel adds typePanel to the content pane.
        typePanel = new NavProductionstoragePanel(this, this.selectedLun_DAO);
        this.addPanel();

        // Comes last, so the frame joins the desktop only after its content pane is filled.
        NavMainApplet.desktop.add(this);
    }

	public void addPanel(){
        getContentPane().setLayout(borderLayout);
        getContentPane().add(typePanel,BorderLayout.CENTER);
    }
}
