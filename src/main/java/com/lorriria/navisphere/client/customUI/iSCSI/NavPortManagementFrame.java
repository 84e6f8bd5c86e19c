/*
 * Shows NavPortManagementPanel for one port inside a closable, resizable internal frame. The
 * constructor builds the panel with this frame and the storage system before running init. init
 * adds the panel, switches to the system look and feel, loads language resources, sets title,
 * font, icon and size, then makes the frame visible. Exceptions from init are printed, not
 * rethrown.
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

public class NavPortManagementFrame extends NavStandardInternalFrame
{
   private URL m_url = null;
   private NavPortManagementPanel m_navConnectivityStatusPanel = null;
   NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
   NAVLanguage NAV= new NAVLanguage();
   NavPortNode m_selectedNode;

   public NavPortManagementFrame(NavPortNode selectedNode_,NavTreeXmlDAO lStorageSystem)
   {
      m_storageSystemNavTreeXmlDAO = lStorageSystem;
      m_selectedNode = selectedNode_;

      // The panel is built before init adds it; selectedNode_ must be non-null because init reads
      // its frame title.
      m_navConnectivityStatusPanel = new NavPortManagementPanel(this,lStorageSystem, m_selectedNode);
      m_url = this.getClass().getResource("NavPortManagementFrame.class");
      try
      {
         init();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   public void init() throws Exception
   {
      this.getContentPane().add(m_navConnectivityStatusPanel);
      // Setting the look and feel is global to UIManager, and updateComponentTreeUI reapplies it
      // to this frame.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      SwingUtilities.updateComponentTreeUI(this);
      NAV.initResources();
      this.setTitle(m_selectedNode.getFrameTitle() + " - "+NAV.getProperty("Navisphere.NAV2165"));
      this.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_spPort.gif")));
      this.setSize(590, 300);
      this.setPreferredSize(new Dimension(500, 300));
      // Minimum equals preferred, 500 by 300, so the 590-wide frame can be narrowed by up to 90
      // pixels but no further.
      this.setMinimumSize(this.getPreferredSize());
      this.setIconifiable(true);
      this.setMaximizable(true);
      this.setClosable(true);
      this.setResizable(true);
      this.setVisible(true);
   }
}
