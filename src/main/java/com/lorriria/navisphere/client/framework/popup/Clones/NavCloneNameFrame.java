/*
 * Internal frame of fixed size 600x485 that hosts a NavCloneNamePanel for the LUN passed to the
 * constructor. The constructor sets the window properties and title and stores the DAO. It then
 * builds the panel with this frame and that DAO, lays it out through addPanel, and finally adds
 * the frame to NavMainApplet.desktop.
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

public class NavCloneNameFrame extends NavStandardInternalFrame 
{

	NAVLanguage NAV = null;
	protected  URL url;
	
	BorderLayout borderLayout = new BorderLayout();
	
	protected  NavCloneNamePanel typePanel;  
	
	protected  NavTreeXmlDAO selectedLun_DAO;
	
	protected  String flagExpandType;
	
	
	public NavCloneNameFrame(NavTreeXmlDAO aliasDAO1) 
	{
		
		NAV = new NAVLanguage();
		
		NAV.initResources();
		this.setSize(600, 485);
		
		this.setMinimumSize(new Dimension(600, 485));
		
		this.setPreferredSize(new Dimension(600, 485));
		
		this.setMaximizable(false);
		
		this.setClosable(true);
		
		this.setIconifiable(false);
		
		this.setResizable(false);
		
		this.setVisible(true);
		
		this.setTitle(NAV.getProperty("Navisphere.NAV2425"));
		
		// Must be assigned before typePanel is built below, since the panel receives this DAO.
		selectedLun_DAO=aliasDAO1;
		
		this.setLocation(300,20 );
		
		url = this.getClass().getResource("NavCloneNameFrame.class");

		this.setFrameIcon(new ImageIcon (CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));

		
		typePanel = new NavCloneNamePanel(this,selectedLun_DAO);
		
		addPanel();

		
		// The frame was already made visible above; adding it to the shared desktop is what puts
		// it on screen.
		NavMainApplet.desktop.add(this);
	}

	
	/**
	 * Sets the content pane to a BorderLayout and fills its center with the name panel.
	 */
	public void addPanel() 
	{
		
		this.getContentPane().setLayout(borderLayout);

		this.getContentPane().add(typePanel, BorderLayout.CENTER);

	}
}
