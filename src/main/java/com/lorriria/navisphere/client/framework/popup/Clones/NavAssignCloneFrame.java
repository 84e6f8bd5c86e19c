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

public class NavAssignCloneFrame extends NavStandardInternalFrame
{

    // NAVLanguage instance for language properties		
    NAVLanguage NAV = new NAVLanguage();
    
    protected URL url;
   
  //Layout manager
   BorderLayout borderLayout = new BorderLayout();
   
  //MainPanel   
   protected NavCloneAssignPanel typePanel;
    /*
   * holds the selected internal lun for which
   * user is assigning a clone
   */
   protected NavTreeXmlDAO selectedLun_DAO = null;
   
   protected String flagExpandType;

   

/**
 * Constructor for NavAssignCloneFrame
 */
public NavAssignCloneFrame(NavTreeXmlDAO selectedLun_DAO)
{
    super();
   
    //Initializing the Lable Resources
 	NAV.initResources();
   
      // All three sizes are 600x485 and resizing is off, so the frame stays fixed.
      setSize(600,485);
      setMinimumSize(new Dimension(600,485));
      setPreferredSize(new Dimension(600,485));
      setMaximizable(false);
      setClosable(true);
      setIconifiable(false);
      setResizable(false);
      setVisible(true);
       
      setTitle(NAV.getProperty("Navisphere.NAV2425"));
      
      //DAO Setting
      this.selectedLun_DAO = selectedLun_DAO;
      
      setLocation(300, 20);
      /***creating image icon***/
		url = this.getClass().getResource("NavAssignCloneFrame.class");
		// The icon path is resolved from where this class file was loaded.
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
		
		//Initialising Main Panel            		
   		typePanel  = new NavCloneAssignPanel(this,this.selectedLun_DAO);
   		
      // Must follow the panel's creation, because Container.add throws on a null component.
      addPanel();
      // Until the frame is added to the shared desktop it is not shown, even though it is already
      // set visible.
      NavMainApplet.desktop.add(this);
      
}
/**
 *
 * Method to add the panel
 **/
public void addPanel()
      {
         getContentPane().setLayout(borderLayout);
   		  getContentPane().add(typePanel,BorderLayout.CENTER);
      }
}
