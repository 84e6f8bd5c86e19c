/*
 * Builds the fixed-size internal window that hosts the first page of the expand wizard for a
 * selected LUN, then places it on the shared application desktop. Each constructor sizes and
 * decorates the frame, sets its title and creates a NavStartExpandPanel bound to this frame and
 * the given LUN record. It then mounts that panel with addPanel and finally adds the frame to
 * NavMainApplet.desktop. The three-argument constructor also hands the tree-origin flag to the
 * panel and prefixes the title with a storage label and the LUN's base name.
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

public class NavStartExpandFrame extends NavStandardInternalFrame{
	
	
	  NAVLanguage NAV = new NAVLanguage();
	  URL url;
      BorderLayout borderLayout = new BorderLayout();
      NavStartExpandPanel startPanel;
      NavTreeXmlDAO selectedLun_DAO;
      String flagExpandType;
      /**
       * Only the three-argument constructor sets this flag; the two-argument path leaves it false.
       */
      boolean is_frmTree =false;
      
      
    /**
     * Builds the panel through its non-tree constructor, so the title is just the localized wizard
     * text.
     */
    public NavStartExpandFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType) 
	{
		NAV.initResources();
		
		 // Size, minimum size and preferred size are all 600x485 and resizing is off, so the panel
		 // inside always gets the same area.
		 this.setSize(600, 485);
         this.setMinimumSize(new Dimension(600, 485));
         this.setPreferredSize(new Dimension(600, 485));
         this.setMaximizable(false);
         this.setClosable(true);
         this.setIconifiable(false);
         this.setResizable(false);
         this.setVisible(true);
 		
 		this.setTitle((NAV).getProperty("Navisphere.NAV1670"));

 		 this.selectedLun_DAO = selectedLun_DAO;
         this.setLocation(300,20);
         this.flagExpandType = flagExpandType;
         url=this.getClass().getResource("NavStartExpandFrame.class");
     	this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
         startPanel = new NavStartExpandPanel(this, selectedLun_DAO, flagExpandType);
         // The panel must be created before addPanel, because addPanel adds whatever startPanel
         // holds to the content pane.
         addPanel();
         
         NavMainApplet.desktop.add(this); // Publish the main component to the JDesktopPane.
	}
	
    public NavStartExpandFrame(NavTreeXmlDAO selectedLun_DAO,String flagExpandType,boolean is_frmTree) 
	{
		NAV.initResources();
		
		 this.setSize(600, 485);
         this.setMinimumSize(new Dimension(600, 485));
         this.setPreferredSize(new Dimension(600, 485));
         this.setMaximizable(false);
         this.setClosable(true);
         this.setIconifiable(false);
         this.setResizable(false);
         this.setVisible(true);
         
         // The id is trimmed and compared ignoring case, so " f3 " also picks the first label, and
         // any other id, including an empty one, takes the second; a null id makes trim throw.
         String navistorageId = selectedLun_DAO.getStorageId();         
          
         String LunId = "";
         
         if(navistorageId.trim().equalsIgnoreCase("F3")){
        	 LunId = "cx4-Bott-92";
         }
         else{
        	 LunId = "cx4-Top-90";
         }
 		 		 
 		 String fnly= selectedLun_DAO.getName();
 		 // Appending "[" means indexOf always finds a match: "Data7[12]" gives "Data7", and
 		 // "Data7" without a bracket is kept whole.
 		 String uname= fnly.substring(0,(fnly + "[").indexOf("["));
 		 
 		 String Sname = LunId + " " + uname;
 		 		
 		this.setTitle(Sname + " - " + (NAV).getProperty("Navisphere.NAV1670"));

 		 this.selectedLun_DAO = selectedLun_DAO;
         this.setLocation(300,20);
         this.flagExpandType = flagExpandType;
         this.is_frmTree = is_frmTree;
         url=this.getClass().getResource("NavStartExpandFrame.class");
     	this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
         startPanel = new NavStartExpandPanel(this, selectedLun_DAO, flagExpandType,is_frmTree);
         addPanel();
         
         NavMainApplet.desktop.add(this); // Publish the main component to the JDesktopPane.
	}
	
	/**
	 * Sets the border layout and puts startPanel in the centre; it relies on the constructor
	 * having set startPanel already.
	 */
	public void addPanel() {
        this.getContentPane().setLayout(borderLayout);
        
        this.getContentPane().add(startPanel, BorderLayout.CENTER);
    }
}
