/*
 * Builds the internal frame that hosts the summary step of the expand wizard. The constructor
 * without a boolean makes a NavSummaryPanel and uses a fixed title from the language resources.
 * The constructor with a trailing boolean makes a NavMetaFromTreeSummaryPanel instead, and puts
 * the storage-system name and LUN name, both taken from the DAO, before the title. Both copy their
 * arguments into fields, set the frame icon, add their panel to the content pane and finally add
 * the frame to NavMainApplet.desktop.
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

public class NavSummaryFrame extends NavStandardInternalFrame
{
	NAVLanguage NAV = new NAVLanguage();
	protected URL url;
	BorderLayout borderLayout =new BorderLayout();
	protected NavSummaryPanel summaryPanel;
	protected NavMetaFromTreeSummaryPanel treeSummaryPanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected Vector vecSelectedLuns;
	protected String capacity;
	protected String lunName;
	protected String defaultOwner;
	protected String selectType;
  protected Vector vecValues;
	protected int userCapacity;
	protected int maxCapacity;

/**
 * The frame is 600 by 485, placed at 300,20, resizable and closable, but neither maximizable nor
 * iconifiable.
 */
public NavSummaryFrame(NavTreeXmlDAO selectedLun_DAO, Vector vecSelectedLuns, String capacity,
									String lunName, String defaultOwner,String selectType,int userCapacity, 
									int maxCapacity)
{
NAV.initResources();
  this.setSize(600,485);
  this.setPreferredSize(new Dimension(600, 485));
  this.setMaximizable(false);
  this.setClosable(true);
  this.setIconifiable(false);
  this.setResizable(true);
  this.setVisible(true);
  this.setTitle(NAV.getProperty("Navisphere.NAV1670"));
  this.selectedLun_DAO=selectedLun_DAO;
  this.vecSelectedLuns = vecSelectedLuns;
  this.capacity = capacity;
  this.lunName = lunName;
  this.defaultOwner = defaultOwner;
  this.vecValues = vecValues;
  this.setLocation(300,20);
	this.selectType=selectType;
	this.userCapacity=userCapacity;
	this.maxCapacity=maxCapacity;  

  url = this.getClass().getResource("NavSummaryFrame.class");
  this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
  																									"/images/metalun/nv_frame.gif")));
	// The panel gets this frame as its first argument, along with the same wizard values stored
	// above.
	summaryPanel = new NavSummaryPanel(this,selectedLun_DAO, vecSelectedLuns, capacity, lunName,
																			defaultOwner,selectType,userCapacity,maxCapacity);
  // addPanel adds summaryPanel, so it must follow that panel's creation; treeSummaryPanel stays
  // null on this path.
  addPanel();

	NavMainApplet.desktop.add(this);

}
public NavSummaryFrame(NavTreeXmlDAO selectedLun_DAO, Vector vecSelectedLuns, String capacity,
  String lunName, String defaultOwner,String selectType,int userCapacity, 
  int maxCapacity,boolean flag)
{
  NAV.initResources();
    this.setSize(600,485);
    this.setPreferredSize(new Dimension(600, 485));
    this.setMaximizable(false);
    this.setClosable(true);
    this.setIconifiable(false);
    this.setResizable(true);
    this.setVisible(true);
    String strStorageFrameName="";
    String strStorageID="";
    String strlunName="";
     
     
    // The storage id must not be null, because it is trimmed before the comparison below.
    strStorageID=selectedLun_DAO.getStorageId();
    strStorageFrameName=""; 
     
    // The LUN name is the text before the first "["; for "LUN 5 [12]" it is "LUN 5 ". A name
    // without "[" is kept whole.
    int intIndex= (selectedLun_DAO.getName() + "[").indexOf("[");
    strlunName=selectedLun_DAO.getName().substring(0,intIndex);
     
     
    // The id is trimmed and compared ignoring case, so " f3 " counts as a match and gets the first
    // fixed name; every other id gets the second.
    if(strStorageID.trim().equalsIgnoreCase("F3"))
    {
      
      strStorageFrameName="cx4-Bott-92";
    }
    else
    {
        
      strStorageFrameName="cx4-Top-90"; 
    }
    

    // For a name of "LUN 5 [12]" the title is the storage name, a space, "LUN 5 ", then " - " and
    // the resource text.
    this.setTitle(strStorageFrameName+ " " +strlunName+ " - " + NAV.getProperty("Navisphere.NAV1670"));
  this.selectedLun_DAO=selectedLun_DAO;
  this.vecSelectedLuns = vecSelectedLuns;
  this.capacity = capacity;
  this.lunName = lunName;
  this.defaultOwner = defaultOwner;
  this.vecValues = vecValues;
  this.setLocation(300,20);
  this.selectType=selectType;
  this.userCapacity=userCapacity;
  this.maxCapacity=maxCapacity;  

  url = this.getClass().getResource("NavSummaryFrame.class");
  this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
                                                                 "/images/metalun/nv_frame.gif")));
  treeSummaryPanel = new NavMetaFromTreeSummaryPanel(this,selectedLun_DAO, vecSelectedLuns, capacity, lunName,
                                          defaultOwner,selectType,userCapacity,maxCapacity,flag);
  addPanelforTree();

  NavMainApplet.desktop.add(this);

}

/**
 * Both add methods use the same BorderLayout and put their panel in CENTER so it fills the frame;
 * each constructor calls only the one that matches the panel it built.
 */
public void addPanel()
{

 this.getContentPane().setLayout(borderLayout);
 this.getContentPane().add(summaryPanel,BorderLayout.CENTER);
}
public void addPanelforTree()
{

 this.getContentPane().setLayout(borderLayout);
 this.getContentPane().add(treeSummaryPanel,BorderLayout.CENTER);
}
}
