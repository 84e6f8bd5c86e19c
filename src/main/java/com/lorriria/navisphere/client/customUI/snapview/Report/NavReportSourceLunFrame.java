/*
 * Sets up a fixed 550x450 internal frame that hosts a NavReportSourceLunPanel and adds itself to
 * the applet's shared desktop. The constructor loads localized resources, sets the title and the
 * icon, then builds the panel, passing it this frame and the DAO. It then places the panel in the
 * content pane and registers the frame with NavMainApplet.desktop, in that order.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavReportSourceLunFrame extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    protected URL url;
    BorderLayout borderLayout = new BorderLayout();
    protected NavReportSourceLunPanel typePanel ;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected String flagExpandType;
    public NavReportSourceLunFrame(NavTreeXmlDAO selectedLun_DAO)
    {
        NAV.initResources();
        // Size, minimum and preferred size are all 550x450 and resizing is turned off, so the
        // frame keeps this size.
        this.setSize(550, 450);
        this.setMinimumSize(new Dimension(550,450));
        this.setPreferredSize(new Dimension(550,450));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.setTitle(NAV.getProperty("Navisphere.NAV2548"));        
        this.selectedLun_DAO=selectedLun_DAO;
        this.setLocation(300, 20);        
        // The frame icon path is resolved against this class file's location.
        url = this.getClass().getResource("NavReportSourceLunFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
		"/images/tree/nv_report.gif")));
        //Create the panel
        typePanel = new NavReportSourceLunPanel(this,this.selectedLun_DAO);
	// typePanel must already exist here, since addPanel adds that field to the content pane.
	addPanel();
	// Adding the frame to the desktop comes last, after its content is in place.
	NavMainApplet.desktop.add(this);
    }
    
    public void addPanel()
    {
        this.getContentPane().setLayout(this.borderLayout);
	// In the BorderLayout center the panel takes up all of the content pane.
	this.getContentPane().add(typePanel,BorderLayout.CENTER);

    }
}
