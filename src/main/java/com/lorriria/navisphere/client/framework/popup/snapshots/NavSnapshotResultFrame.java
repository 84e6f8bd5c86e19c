/*
 * Shows the snapshot wizard's result page as an internal frame of fixed initial size 600 by 485
 * that can be resized and closed but not maximized or iconified. The constructor builds a
 * NavSnapshotResultPanel, passing it this frame and the selected LUN DAO, places the panel in the
 * center of a BorderLayout, and finally adds the frame to the main applet's desktop.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavSnapshotResultFrame  extends NavStandardInternalFrame {
    NAVLanguage NAV=new NAVLanguage();
    protected URL url;
	  BorderLayout borderLayout = new BorderLayout();
	  protected NavSnapshotResultPanel resultPanel;
	  protected NavTreeXmlDAO selectedLun_DAO;


	  //Constructor
	  public NavSnapshotResultFrame(NavTreeXmlDAO selectedLun_DAO) {
              NAV.initResources();
		  this.setSize(600,485);
		  this.setPreferredSize(new Dimension(600,485));
		  this.setMaximizable(false);
		  this.setClosable(true);
		  this.setIconifiable(false);
		  this.setResizable(true);
		  this.setVisible(true);
		  this.setTitle(NAV.getProperty("Navisphere.NAV2371"));
		  this.selectedLun_DAO = selectedLun_DAO;
		  // The class file NavSnapshotSummaryFrame.class, looked up relative to this class, is the
		  // base for resolving the frame icon path.
		  url = this.getClass().getResource("NavSnapshotSummaryFrame.class");
		  this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif")));
		  // The panel has to exist before addPanel runs, because addPanel places it in the content
		  // pane.
		  resultPanel = new NavSnapshotResultPanel(this,selectedLun_DAO);
		  addPanel();
		  // Joining the desktop comes last, after the content pane is filled.
		  NavMainApplet.desktop.add(this);
	  }

	  /**
	   * Add the result panel to the frame
	   */
	  public void addPanel() {
		  this.getContentPane().setLayout(borderLayout);
		  this.getContentPane().add(resultPanel, BorderLayout.CENTER);
	  }


	
}
