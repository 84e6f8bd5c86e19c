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

/**
 * This is Frame provide to manage Snapshot Name Screen Provide to the User
 *
 */
public class NavSnapshotNameFrame extends NavStandardInternalFrame
{

    NAVLanguage NAV = new NAVLanguage();
    /**
	 * The resource URL
	 */
	protected URL url;
	
	/**
	 * Refrencce of Border Layout Class
	 */
	BorderLayout borderLayout = new BorderLayout();
	
	/**
	 * Instance of NavSnapshotNamePanel
	*/
	protected NavSnapshotNamePanel typePanel;

	protected NavTreeXmlDAO selectedLun_DAO;

	protected String flagExpandType;
	/**
	 * Parameterized constructor to initialise frame for the Snapshot Name screen
    * @param selectedLun_DAO navTreeXMLDAO
	 */

	public NavSnapshotNameFrame(NavTreeXmlDAO selectedLun_DAO) 
	{
		// Must run before getProperty supplies the title.
		NAV.initResources();
		// The frame is fixed at 600x485: the size, minimum and preferred size match, and resizing
		// is off.
		setSize(600, 485);
		setMinimumSize(new Dimension(600, 485));
		setPreferredSize(new Dimension(600, 485));
		setMaximizable(false);
		setClosable(true);
		setIconifiable(false);
		setResizable(false);
		setVisible(true);
		setTitle(NAV.getProperty("Navisphere.NAV2371"));
		
		
	
 //getting the DAO off parent node
        this.selectedLun_DAO=selectedLun_DAO;
		setLocation(300, 20);
		
		//Gets the resource URL
		url = this.getClass().getResource("NavSnapshotNameFrame.class");
		
		//setting the Frame Icon
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif")));
		// Must be built before addPanel, which adds typePanel to the content pane.
		typePanel = new NavSnapshotNamePanel(this,this.selectedLun_DAO);
		
		addPanel();
		
		// Adding the frame to the shared applet desktop is what displays it, so constructing it is
		// all callers need to do.
		NavMainApplet.desktop.add(this);
	}

	/**
	 * This method adds panels to the parent panel.
	 */
	public void addPanel() {
		getContentPane().setLayout(borderLayout);
		getContentPane().add(typePanel, BorderLayout.CENTER);
	}
}
