/*
 * Builds the clone wizard's last internal window. It loads the language resources, fixes the size
 * and window controls, shows the frame and titles it. It then creates a NavCloneResultPanel from
 * this frame and the selected LUN's DAO, places the panel in the centre, and adds the frame to the
 * applet's shared desktop.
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

/**
 * Last step of the clone wizard: internal frame that holds NavCloneResultPanel.
 */
public class NavCloneResultFrame extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();

    protected URL url;
    BorderLayout borderLayout = new BorderLayout();
    protected NavCloneResultPanel resultPanel;
    protected NavTreeXmlDAO selectedLun_DAO;

    public NavCloneResultFrame(NavTreeXmlDAO selectedLun_DAO)
    {
        // This must come before the getProperty call that supplies the title.
        NAV.initResources();
        setSize(600,485);
        setPreferredSize(new Dimension(600,485));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(true);
        // The frame is made visible before its content exists and before it is added to the
        // desktop, so it appears only once the desktop add at the end has run.
        setVisible(true);
        setTitle(NAV.getProperty("Navisphere.NAV2425"));
        this.selectedLun_DAO = selectedLun_DAO;
        // The class file location is the base for the frame icon path.
        url = this.getClass().getResource("NavCloneResultFrame.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
        // The panel receives this frame together with the same DAO the wizard carried to this
        // step.
        resultPanel = new NavCloneResultPanel(this,selectedLun_DAO);
        getContentPane().setLayout(borderLayout);
        getContentPane().add(resultPanel,BorderLayout.CENTER);
        NavMainApplet.desktop.add(this);
    }
}
