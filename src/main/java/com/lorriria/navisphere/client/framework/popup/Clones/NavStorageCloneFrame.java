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

/**
* The <code>NavStorageCloneFrame</code> is the internal frame of the clone wizard
* step in which the storage system is chosen.
*/
public class NavStorageCloneFrame extends NavStandardInternalFrame
{
  NAVLanguage NAV = new NAVLanguage();

  /** Holds the filePath */
  protected URL url;
  
  BorderLayout borderLayout = new BorderLayout();
  
  /** Holds the storage system selection panel*/
  protected NavStorageClonePanel typePanel;

  protected NavTreeXmlDAO selectedLun_DAO;
  
  protected String flagExpandType;
/**
  * Creates a <code>NavStorageCloneFrame</code> object and adds it to the desktop.
  */
  public NavStorageCloneFrame(NavTreeXmlDAO selectedLun_DAO)
  {
    // Resources must be loaded before the title lookup below.
    NAV.initResources();
    this.setSize(600,485);
    this.setMinimumSize(new Dimension(600,485));
    this.setPreferredSize(new Dimension(600,485));
    this.setMaximizable(false);
    this.setClosable(true);
    this.setIconifiable(false);
    this.setResizable(false);
    this.setVisible(true);
    this.setTitle(NAV.getProperty("Navisphere.NAV2425"));
    this.selectedLun_DAO = selectedLun_DAO;
    this.setLocation(300,20);
    // The location of this class file is the base against which the frame icon path is resolved.
    url = getClass().getResource("NavStorageCloneFrame.class");
    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
   
    // The panel must exist before addPanel runs, because Container.add throws on a null component.
    typePanel = new NavStorageClonePanel(this,selectedLun_DAO);
    addPanel();
  
    // The frame joins the shared desktop only after its content is in place.
    NavMainApplet.desktop.add(this);
  }

/**
  * Adds the storage system selection panel to the content pane.
  */  
  public void addPanel()
  {
    this.getContentPane().setLayout(borderLayout);
    this.getContentPane().add(typePanel,BorderLayout.CENTER);  
  }
}
