/*
 * Internal frame for the wizard's summary page. Unlike the source LUN and start frames, it is
 * resizable and sets neither a minimum size nor a location. The constructor sets a localized title
 * and icon, builds a NavCloneSummaryPanel from this frame and the selected LUN node, places it in
 * the center, and registers the frame on the applet desktop.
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

public class NavCloneSummaryFrame extends NavStandardInternalFrame
{

    NAVLanguage NAV = new NAVLanguage();

    protected URL url;
    BorderLayout  borderLayout = new BorderLayout ();
    protected NavCloneSummaryPanel summaryPanel;
    protected NavTreeXmlDAO selectedLun_DAO;


    /**
     * Sets the basic behavior of the frame.
     */
    public NavCloneSummaryFrame(NavTreeXmlDAO selectedLun_DAO)
    {
        NAV.initResources();

        setSize(600,485);
        setPreferredSize(new Dimension(600,485));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(true);
        setVisible(true);
        setTitle(NAV.getProperty("Navisphere.NAV2425"));
        this.selectedLun_DAO = selectedLun_DAO;


	url = this.getClass().getResource("NavCloneSummaryFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
        // The panel is given this frame, so that it can act on it, along with the selected LUN
        // node.
        summaryPanel = new NavCloneSummaryPanel(this,selectedLun_DAO);

	addPanel();

        NavMainApplet.desktop.add(this);
    }


    /**
     * Adds a panel to the frame.
     */
    public void addPanel()
    {
        getContentPane().setLayout(borderLayout);
        getContentPane().add(summaryPanel,BorderLayout.CENTER);
    }


}
