/*
 * Builds the internal frame that hosts the expand-type step of the wizard, holding one
 * NavTypeExpandPanel that fills its content pane. The two constructors set the same fixed,
 * non-resizable 600 by 485 size and the same position and icon, and both add the frame to
 * NavMainApplet.desktop. They differ in the title, and in whether the boolean flag reaches the
 * panel: the two-argument constructor uses a fixed resource title, while the three-argument one
 * puts the storage-system name and the LUN name from the DAO in front of it.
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

import javax.swing.ImageIcon;

public class NavTypeExpandFrame extends NavStandardInternalFrame
{
	NAVLanguage NAV = new NAVLanguage();
	
	
	protected URL url;
	BorderLayout borderLayout = new BorderLayout();
	protected NavTypeExpandPanel typePanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected String flagExpandType;
  
	public NavTypeExpandFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType)
		{
			NAV.initResources();
			this.setSize(600,485);
			// Minimum, preferred and actual size are all 600 by 485, and resizing is off, so the
			// frame keeps this size.
			this.setMinimumSize(new Dimension(600, 485));
			this.setPreferredSize(new Dimension(600, 485));
			this.setMaximizable(false);
			this.setClosable(true);
			this.setIconifiable(false);
			this.setResizable(false);
			this.setVisible(true);
			this.setTitle(NAV.getProperty("Navisphere.NAV1670"));
			this.selectedLun_DAO=selectedLun_DAO;
			this.setLocation(300,20);
			this.flagExpandType=flagExpandType;
			url = this.getClass().getResource("NavTypeExpandFrame.class");
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,		 																									"/images/metalun/nv_frame.gif")));
			// The panel is built after the fields above are set, and it gets this frame plus the
			// DAO and expand type.
			typePanel= new NavTypeExpandPanel(this, selectedLun_DAO,flagExpandType);
			addPanel();
			NavMainApplet.desktop.add(this);
		}
		/**
		 * Same setup as the first constructor, except for the storage and LUN title prefix and the
		 * flag passed to the four-argument panel constructor.
		 */
		public NavTypeExpandFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType,boolean flag)
		  {     
        NAV.initResources();
        this.setSize(600,485);
        this.setMinimumSize(new Dimension(600, 485));
        this.setPreferredSize(new Dimension(600, 485));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
           String strStorageFrameName="";
           String strStorageID="";
           String strlunName="";
            
            
            // The storage id must not be null, since it is trimmed below.
            strStorageID=selectedLun_DAO.getStorageId();
            strStorageFrameName=""; 
            
            // The LUN name is the text before the first "[", or the whole name without one.
            int intIndex= (selectedLun_DAO.getName() + "[").indexOf("[");
            strlunName=selectedLun_DAO.getName().substring(0,intIndex);
            
            
            // After trimming, an id equal to "F3" in any case gives the first fixed name; every
            // other id gives the second.
            if(strStorageID.trim().equalsIgnoreCase("F3"))
            {
              
              strStorageFrameName="cx4-Bott-92";
            }
            else
            {
                
              strStorageFrameName="cx4-Top-90"; 
            }
            
 
           // For a name of "LUN 7" with no "[", the whole name is used, so the title reads storage
           // name, space, "LUN 7", " - ", then the resource text.
           this.setTitle(strStorageFrameName+ " " +strlunName+ " - " + NAV.getProperty("Navisphere.NAV1670"));

        this.selectedLun_DAO=selectedLun_DAO;
        this.setLocation(300,20);
        this.flagExpandType=flagExpandType;
        url = this.getClass().getResource("NavTypeExpandFrame.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,                                                                       "/images/metalun/nv_frame.gif")));
        typePanel= new NavTypeExpandPanel(this, selectedLun_DAO,flagExpandType,flag);
        addPanel();
        NavMainApplet.desktop.add(this);
      }
		
		
		/**
		 * BorderLayout CENTER makes the panel fill the frame; this must run after typePanel is
		 * assigned, which both constructors do.
		 */
		public void addPanel()
		  {

		    this.getContentPane().setLayout(borderLayout);
		    this.getContentPane().add(typePanel,BorderLayout.CENTER);
		  }
    
    
}
