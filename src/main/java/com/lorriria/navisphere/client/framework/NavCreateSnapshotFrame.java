/*
 * Wraps a NavCreateSnapShotPanel for the given tree node in a resizable internal frame with a
 * snapshot title icon. The two-argument constructor builds the panel, resolves the class URL for
 * the icon path and runs logInit, printing any exception. The no-argument constructor does none of
 * this, leaving csp null.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavCreateSnapshotFrame extends NavStandardInternalFrame {
  BorderLayout borderLayout = new BorderLayout();
  URL url = null ;
  String title = "" ;
  NavCreateSnapShotPanel csp ;

  public NavCreateSnapshotFrame() {
  }

  public NavCreateSnapshotFrame(String title, NavTreeXmlDAO dao) {
    this.title = title ;
  this.csp = new NavCreateSnapShotPanel(dao);
    url = this.getClass().getResource("NavCreateSnapshotFrame.class");
    try {
      logInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void logInit() throws Exception {
    setTitle( title );
    setResizable( true );
    setSize( 350, 190 );
    setMinimumSize( new Dimension(  350, 225 ) );
    setIconifiable( true );
    setPreferredSize( new Dimension(  350, 225 ) );
    getContentPane().setLayout( borderLayout );
    setMaximizable( true );
    setClosable( true );
    setIconifiable( true );
    setResizable( true );
    setFrameIcon( new ImageIcon(CommonUtility.getBaseFilePath(this.url,"images/tree/nv_snapshot_title.gif") ));
    getContentPane().add(this.csp, BorderLayout.CENTER) ;
    // The look and feel change applies to the whole application; only this frame's component tree
    // is refreshed here.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    SwingUtilities.updateComponentTreeUI(this);
  }
}
