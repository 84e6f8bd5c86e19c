/*
 * Internal frame for the wizard's source LUN page. The constructor fixes the size at 600 by 485
 * with resizing off, sets a localized title and icon, builds a NavCloneSourceLunPanel with this
 * frame and the selected LUN node, places it in the center of a BorderLayout, and adds the frame
 * to the applet desktop.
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

public class NavCloneSourceLunFrame extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    protected URL url;
    BorderLayout  borderLayout = new BorderLayout ();
    protected NavCloneSourceLunPanel typePanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;

    /**
     * Sets the basic behavior of the frame.
     */
    public NavCloneSourceLunFrame(NavTreeXmlDAO selectedLun_DAO)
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

	/* icon image init */
        url = this.getClass().getResource("NavCloneSourceLunFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));

        /* panel init */
        typePanel = new NavCloneSourceLunPanel(this,this.selectedLun_DAO);
	addPanel();
        // The frame is added to the desktop only after its panel is in place.
        NavMainApplet.desktop.add(this);
    }

    /**
     * Adds a panel to the frame.
     */
    public void addPanel()
    {
        getContentPane().setLayout(borderLayout);
        getContentPane().add(typePanel,BorderLayout.CENTER);
    }
}
