package com.lorriria.navisphere.client.framework.popup.metaLun;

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
 * This class is used to display the unused LUNs panel in a frame
 */
public class NavUnusedLunsFrame extends NavStandardInternalFrame {

	NAVLanguage NAV = new NAVLanguage();
	/** declare URL for location of resource bundles */
	protected URL url;

	/** Create borderLayout instace */
	BorderLayout 		borderLayout = new BorderLayout();
	/** Create instance for UnusedLunsPanel */
	protected NavUnusedLunsPanel		lunsPanel;
	/** Create instance for NavTreeXmlDAO */
	protected NavTreeXmlDAO selectedLun_DAO;
	protected String selectType;
	
/**
 * Constructor 
 */
public NavUnusedLunsFrame (NavTreeXmlDAO selectedLun_DAO,String selectType)
{
	// Loads resource strings before the title is read with getProperty.
	NAV.initResources();
	/** set the size of the frame */
    this.setSize (600, 485);
    /** set the minimum size of the frame */
    this.setMinimumSize (new Dimension (600, 485));
    /** set the prefered size of the frame */
    this.setPreferredSize (new Dimension (600, 485));
    /** set the frame property */
    this.setMaximizable (false);
    this.setClosable (true);
    this.setIconifiable (false);
    // Size, minimum size and preferred size are all 600 x 485, and resizing is off, so the panel
    // is laid out for exactly that size.
    this.setResizable (false);
    this.setVisible (true);
    /** set frame title */
    this.setTitle ( NAV.getProperty("Navisphere.NAV1670"));
	
    /** Holds The Currently Selected LUN */
	this.selectedLun_DAO = selectedLun_DAO;
	
	/** Holds The Type of Radio Button selected */
	this.selectType = selectType;
	
	System.out.println("The Nav UnusedLun Frame :"+ this.selectType);
	/** set the location of the frame */
	setLocation (300, 20);
	
	/**  set URL to known class in resource bundle. so, that a relative path to
         the resources may be found */
    url = getClass().getResource("NavUnusedLunsFrame.class");
	/** Set icon to the frame */
    this.setFrameIcon( new ImageIcon ( CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
	
	/** create the unused LUNs panel */
    lunsPanel = new NavUnusedLunsPanel(this,selectedLun_DAO,selectType);
	
	/** add the panels to the frame */
    addPanel ();
	
	/** add the frame to the desktop */
	NavMainApplet.desktop.add ( this );
}

/**
 * Same frame as above, but the title names the storage system and the LUN, and noTableData is
 * passed on to the panel. selectedLun_DAO must not be null here, since it is read right away.
 */
public NavUnusedLunsFrame (NavTreeXmlDAO selectedLun_DAO,String selectType,boolean noTableData)
{
	NAV.initResources();
	/** set the size of the frame */
    this.setSize (600, 485);
    /** set the minimum size of the frame */
    this.setMinimumSize (new Dimension (600, 485));
    /** set the prefered size of the frame */
    this.setPreferredSize (new Dimension (600, 485));
    /** set the frame property */
    this.setMaximizable (false);
    this.setClosable (true);
    this.setIconifiable (false);
    this.setResizable (false);
    this.setVisible (true);
    /** set frame title */
    String storeId =selectedLun_DAO.getStorageId();
    String strURL = "";
    String lunName=selectedLun_DAO.getName();
    // Keeps the text before the first "[", so "LUN_7[abc]" becomes "LUN_7"; a name with no "[" is
    // kept whole.
    lunName=lunName.substring(0,(lunName + "[").indexOf("["));
    // Storage id "F3", ignoring case and surrounding spaces, selects the first title prefix; any
    // other id selects the second.
    if(storeId.trim().equalsIgnoreCase("F3"))
    	strURL="cx4-Bott-92";
    else
    	strURL="cx4-Top-90";
    // The title reads: prefix, a space, the LUN name, " - ", then the localized frame title.
    this.setTitle( strURL+" "+lunName+" - "+NAV.getProperty("Navisphere.NAV1670"));
	
    /** Holds The Currently Selected LUN */
	this.selectedLun_DAO = selectedLun_DAO;
	
	/** Holds The Type of Radio Button selected */
	this.selectType = selectType;
	
	System.out.println("The Nav UnusedLun Frame :"+ this.selectType);
	/** set the location of the frame */
	setLocation (300, 20);
	
	/**  set URL to known class in resource bundle. so, that a relative path to
         the resources may be found */
    url = getClass().getResource("NavUnusedLunsFrame.class");
	/** Set icon to the frame */
    this.setFrameIcon( new ImageIcon ( CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
	
	/** create the unused LUNs panel */
    lunsPanel = new NavUnusedLunsPanel(this,selectedLun_DAO,selectType,noTableData);
	
	/** add the panels to the frame */
    addPanel ();
	
	/** add the frame to the desktop */
	NavMainApplet.desktop.add ( this );
}
/**
 * Function to add panels to the frame 
 */
public void addPanel ()
{
	/** set border layout to the contentPane */
	this.getContentPane().setLayout (borderLayout);
	/** add Panel to the contentPane */
    this.getContentPane().add(lunsPanel, BorderLayout.CENTER);
}

}
