/*
 * Internal frame that opens the clone wizard with its start page. The one-argument constructor
 * fixes the size at 600 by 485, sets a localized title and icon, builds a NavClonesStartPanel with
 * this frame and the selected LUN node, places it in the center, and adds the frame to the applet
 * desktop.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavClonesStartFrame extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();

    URL url;
    BorderLayout  borderLayout = new BorderLayout ();
    NavClonesStartPanel startPanel;
    NavTreeXmlDAO selectedLun_DAO;
    String flagExpandType;
	

    /**
     * Performs no setup at all: no resources are loaded, no panel is built, the frame is not added
     * to the desktop, and every field stays at its default.
     */
    public NavClonesStartFrame(NavTreeXmlDAO dao, String type)
    {

    }
	
    /**
     * Sets the basic behavior of the frame.
     */
    public NavClonesStartFrame(NavTreeXmlDAO selectedLun_DAO)
    {
        NAV.initResources();

        setSize(600,485);
        setMinimumSize(new Dimension(600,485));
        setPreferredSize(new Dimension(600,485));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(false);
        setVisible(true);
        setTitle(NAV.getProperty("Navisphere.NAV2425"));
        this.selectedLun_DAO = selectedLun_DAO;
	setLocation(300, 20);

        url = this.getClass().getResource("NavClonesStartFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
        // The panel is given this frame, so that it can act on it, along with the stored LUN node.
        startPanel = new NavClonesStartPanel(this,this.selectedLun_DAO);
	addPanel();

        NavMainApplet.desktop.add(this);
    }

    /**
     * Adds a panel to the frame.
     */
    public void addPanel()
    {
        getContentPane().setLayout(borderLayout);
        getContentPane().add(startPanel,BorderLayout.CENTER);
    }
}
