/*
 * Wraps a NavCreateRaidGroup panel in a resizable 425 by 500 internal frame. Three constructors
 * differ only in the extra panel they pass to NavCreateRaidGroup along with this frame. Each then
 * resolves the class URL and runs logInit, printing any exception and carrying on. The title-only
 * constructor sets nothing but the title.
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

public class NavCreateRaidGroupFrame extends NavStandardInternalFrame {


  public NavCreateRaidGroup raidGroupPanel = null ;
  BorderLayout borderLayout = new BorderLayout();
  URL url = null ;
  NavMainApplet applet = null ;
  String title = "" ;


  public NavCreateRaidGroupFrame( NavTreeXmlDAO dao, String title , boolean lastRaidInd, String menuItem) {
    this.title = title ;
    raidGroupPanel = new NavCreateRaidGroup(dao,lastRaidInd,this,menuItem);
    // url must be set before logInit, which builds the frame icon path from it.
    url = this.getClass().getResource("NavCreateRaidGroupFrame.class");
    try {
      logInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

public NavCreateRaidGroupFrame( NavTreeXmlDAO dao, String title , boolean lastRaidInd,String menuItem, NavSelectRaidGrpPanel raidpanel) {
    this.title = title ;
    raidGroupPanel = new NavCreateRaidGroup(dao,lastRaidInd,this,menuItem,raidpanel);
    url = this.getClass().getResource("NavCreateRaidGroupFrame.class");
    try {
      logInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public NavCreateRaidGroupFrame( NavTreeXmlDAO dao, String title , boolean lastRaidInd,String menuItem, NavBindLunPanel lunPanel) {
    this.title = title ;
    raidGroupPanel = new NavCreateRaidGroup(dao,lastRaidInd,this,menuItem,lunPanel);
    url = this.getClass().getResource("NavCreateRaidGroupFrame.class");
    try {
      logInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Skips logInit, so raidGroupPanel and url stay null and the size, icon and frame buttons are
   * not set.
   */
  public NavCreateRaidGroupFrame(String title) {
    this.title = title ;
  }


  private void logInit() throws Exception {
    setTitle( title );
    setResizable( true );
    setSize( 425, 500 );
    setMinimumSize( new Dimension(  425, 500 ) );
    setIconifiable( true );
    setPreferredSize( new Dimension(  425, 500 ) );
    getContentPane().setLayout( borderLayout );
    setMaximizable( true );
    setClosable( true );
    setIconifiable( true );
    setResizable( true );
    setFrameIcon( new ImageIcon(CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_window.gif" ) ) );
    getContentPane().add(raidGroupPanel, BorderLayout.CENTER);
    // setLookAndFeel changes the look and feel for the whole application, while
    // updateComponentTreeUI refreshes only this frame's components.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    SwingUtilities.updateComponentTreeUI(this);
  }
}
