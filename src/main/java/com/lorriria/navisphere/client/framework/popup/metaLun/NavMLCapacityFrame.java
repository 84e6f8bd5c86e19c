/*
 * Opens a fixed 600 by 485 internal frame that hosts a NavMLCapacityPanel in its center and adds
 * itself to NavMainApplet.desktop. Both constructors store the LUN node, the selected LUNs, the
 * two capacity ints and the selection type, then pass these same values, together with this frame,
 * to the panel. The second constructor also takes is_frmTree and builds a title from the node's
 * storage id and name. The panel must be created before addPanel runs.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

public class NavMLCapacityFrame extends NavStandardInternalFrame{
    
	// Language object..
    NAVLanguage NAV = new NAVLanguage();
	
	protected URL url;
	
	/** 
	 *BorderLayout 
	 */
	BorderLayout borderLayout = new BorderLayout();
	
	/** 
	 *NavMLCapacityPanel 
	 */
	protected NavMLCapacityPanel capacityPanel; 
	
	/** 
	 *Selected Lun DAO 
	 */
	protected NavTreeXmlDAO selectedLun_DAO;

	/** 
	 *Vector for selected lun 
	 */
	protected Vector vecSelectedLuns;
	
	/** 
	 *Capacity Of User 
	 */
	protected int userCapacity;
	
	/** 
	 *Max Capacity 
	 */
	protected int maxCapacity;
	
	/** 
	 *Selection type 
	 */
	protected String selectType;
	
	/** 
	 *Vector for storing values.. 
	 */
	protected Vector vecData;
	
	/** 
	 ** Flag for Source from Tree or from Other... 
	 */
	protected boolean is_frmTree;
	
	/** 
	 *Constructor. 
	 *
	 * @param selectedLun_DAO
	 * @param vecSelectedLuns
	 * @param userCapacity
	 * @param maxCapacity
	 * @param selectType
	 */
	public NavMLCapacityFrame(NavTreeXmlDAO selectedLun_DAO, Vector vecSelectedLuns, int userCapacity, int maxCapacity, String selectType)
	{
		// is_frmTree keeps its default of false in this constructor.
		NAV.initResources();
	    setSize(600,485);
	    setMinimumSize(new Dimension(600, 485));
   	    setPreferredSize(new Dimension(600, 485));
   	    setMaximizable(false);
   	    setClosable(true);
   	    setIconifiable(false);
   	    setResizable(false);
   	    // The frame is made visible before its content pane is filled and before it is added to
   	    // the desktop.
   	    setVisible(true);
   	    setTitle(NAV.getProperty("Navisphere.NAV1670"));
   	    this.selectedLun_DAO = selectedLun_DAO;
   	    this.vecSelectedLuns = vecSelectedLuns;
   	    this.userCapacity = userCapacity;
   	    this.maxCapacity = maxCapacity;
   	    this.selectType = selectType;
   	    setLocation(300, 20);
   	    
   	    // The relative resource name resolves in this class's package; the URL only serves as the
   	    // base from which CommonUtility locates the icon image.
   	    url = this.getClass().getResource("NavTypeExpandFrame.class");
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
		
		// For storing values..
		vecData = new Vector();
		
		// Created before addPanel, which places it in the content pane.
		capacityPanel = new NavMLCapacityPanel (this, selectedLun_DAO, vecSelectedLuns, userCapacity, maxCapacity, selectType);
		
		addPanel();
		// NavMainApplet.desktop must already exist whenever a frame is constructed.
		NavMainApplet.desktop.add(this);
	}
	/**
	 * Same setup as the other constructor, plus the title prefix and is_frmTree, which is also
	 * passed on to the panel.
	 */
	public NavMLCapacityFrame(NavTreeXmlDAO selectedLun_DAO, Vector vecSelectedLuns, int userCapacity, int maxCapacity, String selectType, boolean is_frmTree)
	{
		NAV.initResources();
	    setSize(600,485);
	    setMinimumSize(new Dimension(600, 485));
   	    setPreferredSize(new Dimension(600, 485));
   	    setMaximizable(false);
   	    setClosable(true);
   	    setIconifiable(false);
   	    setResizable(false);
   	    setVisible(true);
   	 // selectedLun_DAO must supply a non-null storage id and name, or trim and substring throw
   	 // here, before any field is assigned.
   	 String storageId=selectedLun_DAO.getStorageId();
   	 String storageName="";
	 String mainName=selectedLun_DAO.getName();
	 // lunId is the text before the first "[", for example "LUN 5 [x]" gives "LUN 5 ". A name
	 // without "[" is kept whole.
	 String lunId=mainName.substring(0,(mainName + "[").indexOf("["));
	 // The id is trimmed and compared ignoring case, so " f3 " maps to cx4-Bott-92 and every other
	 // id maps to cx4-Top-90.
	 if(storageId.trim().equalsIgnoreCase("F3"))
	   {
	     storageName="cx4-Bott-92";
	 
	   }
	 else
	   {
	     storageName="cx4-Top-90";
	    }
   	    // For storage id F3 and name "LUN 5 [x]", the title is "cx4-Bott-92 LUN 5  - " followed by
   	    // the NAV1670 text, with two spaces because lunId keeps its trailing space.
   	    setTitle(storageName + " "+lunId+" - " + NAV.getProperty("Navisphere.NAV1670"));
   	    this.selectedLun_DAO = selectedLun_DAO;
   	    this.vecSelectedLuns = vecSelectedLuns;
   	    this.userCapacity = userCapacity;
   	    this.maxCapacity = maxCapacity;
   	    this.selectType = selectType;
   	    this.is_frmTree = is_frmTree;
        setLocation(300, 20);
   	    
   	    url = this.getClass().getResource("NavTypeExpandFrame.class");
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
		
		// For storing values..
		vecData = new Vector();
		
		capacityPanel = new NavMLCapacityPanel (this, selectedLun_DAO, vecSelectedLuns, userCapacity, maxCapacity, selectType, is_frmTree);
		
		addPanel();
		NavMainApplet.desktop.add(this);
	}

	/** 
	 * 
	 * This method adds the capacity panel to the frame 
	 *
	 */
	public void addPanel()
	{
		// Sets the frame's shared borderLayout on the content pane each time this method runs.
		getContentPane().setLayout(borderLayout);
		getContentPane().add(capacityPanel, BorderLayout.CENTER);
	}
}
