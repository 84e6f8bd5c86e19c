/*
 * Wraps a NavCreateSanCopyPanel, built with this frame and the given tree node, in a resizable 470
 * by 435 internal frame. The constructor creates the panel, resolves the class URL used for the
 * icon path, then runs logInit; an exception there is printed and construction carries on. logInit
 * also switches the application-wide look and feel to the system one.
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

public class NavCreateSanCopyFrame extends NavStandardInternalFrame {
  BorderLayout borderLayout = new BorderLayout();
  URL url = null ;
  String lunId =  "" ;
  String snapshotName =  "" ;
  String title = "" ;
  NavCreateSanCopyPanel ssp ;

  public NavCreateSanCopyFrame(String title, NavTreeXmlDAO dao) {
    this.title = title ;
    this.lunId = lunId ;
    this.snapshotName = snapshotName ;
  this.ssp = new NavCreateSanCopyPanel(this,dao);
    url = this.getClass().getResource("NavCreateSanCopyFrame.class");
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
    setSize( 470, 435 );
    setMinimumSize( new Dimension(  470, 435 ) );
    setIconifiable( true );
    setPreferredSize( new Dimension(  470, 435 ) );
    getContentPane().setLayout( borderLayout );
    setMaximizable( true );
    setClosable( true );
    setIconifiable( true );
    setResizable( true );
    setFrameIcon( new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_window.gif" ) ) );
    // Under BorderLayout the panel fills the center, so it grows and shrinks with the resizable
    // frame.
    getContentPane().add(ssp, BorderLayout.CENTER) ;
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    SwingUtilities.updateComponentTreeUI(this);

  }
}
