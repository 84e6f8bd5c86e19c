/*
 * Builds and shows an internal frame that hosts the iSCSI port properties panel for one selected
 * port node. The constructor stores the tree data object and node and creates the panel with this
 * frame as its owner. It then loads language resources and calls init, which adds the panel,
 * applies the look and feel, and sets title, font, icon and size before showing the frame. Setup
 * exceptions are printed, not rethrown.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * <p>Title: iSCSI Port Properties</p>
 */

public class NavPortPropertiesFrame extends NavStandardInternalFrame{
  private URL m_url=null;
  private NavPortPropertiesPanel m_navPortPropertiesPanel=null;
  NavTreeXmlDAO m_storageSystemNavTreeXmlDAO=null;
  NavPortNode selectedNode;
  NAVLanguage NAV=new NAVLanguage();

  public NavPortPropertiesFrame(NavTreeXmlDAO navTreeXmlDao,NavPortNode node,NavPortTreeTable table) {
	this.m_storageSystemNavTreeXmlDAO=navTreeXmlDao;
	this.selectedNode=node;
    m_navPortPropertiesPanel = new NavPortPropertiesPanel(this,this.m_storageSystemNavTreeXmlDAO,this.selectedNode,table);
    // init uses this class-file location as the base for resolving the icon path, so it must be
    // set before init runs.
    this.m_url = this.getClass().getResource("NavPortPropertiesFrame.class");
    try {
      // Resources must be loaded before init reads the font property.
      NAV.initResources();
      init();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void init() throws Exception {
    getContentPane().add(m_navPortPropertiesPanel);
    // Changes the look and feel for the whole application; updateComponentTreeUI then restyles the
    // panel already added here.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    SwingUtilities.updateComponentTreeUI(this);
    this.setTitle((selectedNode.getFrameTitle()+" - "+"iSCSI Port Properties").trim());
    this.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_storagegroup.gif")));
    this.setSize(400, 460);
    this.setPreferredSize(new Dimension(400, 460));
    // The minimum equals the 400 by 460 preferred size, so the user can enlarge the frame but
    // never shrink it below its initial size.
    this.setMinimumSize(this.getPreferredSize());  
    this.setIconifiable(true);
    this.setMaximizable(true);
    this.setClosable(true);
    this.setResizable(true);
    this.setVisible(true);
  }

}
