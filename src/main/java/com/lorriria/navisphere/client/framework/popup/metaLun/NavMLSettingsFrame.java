/*
 * Hosts NavMLSettingsPanel in a fixed 600 by 485 internal frame placed at 300,20, handing it the
 * LUN data, capacity string and capacity limits received from the capacity step. Each constructor
 * builds the panel and calls addPanel to put it in the content pane. Only then does it add the
 * frame to the shared applet desktop, so creating the frame is enough to show it. The flag-taking
 * constructor also builds a title from the storage id and the LUN name and passes the flag to the
 * panel.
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

public class NavMLSettingsFrame extends NavStandardInternalFrame 
{
	NAVLanguage NAV = new NAVLanguage();
	protected URL url;
	BorderLayout borderLayout = new BorderLayout();
	protected NavMLSettingsPanel settingsPanel;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected Vector vecSelectedLuns;
	protected String capacity;
	protected String selectType;
	protected int userCapacity;
	protected int maxCapacity;
	
	public NavMLSettingsFrame(NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,String selectType,int userCapacity,int maxCapacity) 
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
		setTitle(NAV.getProperty("Navisphere.NAV1670"));
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
		this.capacity = capacity;
		this.setLocation(300,20);
		this.selectType = selectType;
		this.userCapacity = userCapacity;
		this.maxCapacity = maxCapacity;
		
		url = this.getClass().getResource("NavMLSettingsFrame.class");
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
        settingsPanel = new NavMLSettingsPanel(this,selectedLun_DAO,vecSelectedLuns,capacity,selectType,userCapacity,maxCapacity);        
        addPanel();
		NavMainApplet.desktop.add(this);		
	}


	public NavMLSettingsFrame(NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,String selectType,int userCapacity,int maxCapacity, boolean isFrmTree) 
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
				
		String strStorageId = selectedLun_DAO.getStorageId();
		String strStorage_nm = "",strNm = "",strChkName = "";
		
		strStorage_nm = selectedLun_DAO.getName();
		// Cut at the first '[', a name without one is kept whole. Example: "LUN 5 [RAID]" becomes
		// "LUN 5 ", keeping the trailing space.
		strStorage_nm = strStorage_nm.substring(0,(strStorage_nm + "[").indexOf("["));
		
		// A storage id equal to "F3", ignoring case and surrounding spaces, selects the first
		// prefix; every other id gets the second.
		if(strStorageId.trim().equalsIgnoreCase("F3")){
			strChkName = "cx4-Bott-92";
		}else{
			strChkName = "cx4-Top-90";
		}

		// Example: for "LUN 5 [RAID]" on storage "F3", the title is the first prefix, a space,
		// "LUN 5 ", then " - " and the localized title text, so two spaces come before the dash.
		strNm = strChkName + " " + strStorage_nm + " - " +NAV.getProperty("Navisphere.NAV1670");		
		setTitle(strNm);
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
		this.capacity = capacity;
		this.setLocation(300,20);
		this.selectType = selectType;
		this.userCapacity = userCapacity;
		this.maxCapacity = maxCapacity;
		
		url = this.getClass().getResource("NavMLSettingsFrame.class");
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));
        settingsPanel = new NavMLSettingsPanel(this,selectedLun_DAO,vecSelectedLuns,capacity,selectType,userCapacity,maxCapacity,isFrmTree);        
        addPanel();
		NavMainApplet.desktop.add(this);		
	}

    /**
     * Must run after settingsPanel is assigned; it sets the BorderLayout and fills the centre with
     * the panel.
     */
    public void addPanel() 
	{
        getContentPane().setLayout(borderLayout);
        getContentPane().add(settingsPanel, BorderLayout.CENTER);
    }    


}
