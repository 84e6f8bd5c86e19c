/*
 * Internal frame that shows the installer details panel at a fixed size and moves keyboard focus
 * into that panel once a splash window closes. The constructor loads language resources, builds
 * the panel and the splash, then calls init, which lays the frame out and makes it visible. When
 * the splash closes, a background thread waits for the frame to show and then hands the focus work
 * to the Swing event thread.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavInstallerDetailsFrame extends NavStandardInternalFrame {
  URL url;
  BorderLayout borderLayout = new BorderLayout();
  NavInstallerDetailsPanel		userPanel;
  Vector			rowData;
  Vector					col;
  NavJTable				table;
  NavMainApplet				applet;
  int mode;
  int selectedRow;
  JPanel panel;
  NavTreeXmlDAO m_storageSystemNavTreeXmlDAO = null;
  private URL			m_url		 = null;
  //Creating a language instance
  NAVLanguage NAV= new NAVLanguage();
  /**
   * Built in the constructor before init runs, because init adds it to the content pane and
   * splashClosed focuses its txtFirstName field.
   */
  private NavInstallerDetailsPanel m_navConnectivityStatusPanel = null;

   public NavInstallerDetailsFrame(NavMainApplet npaApplet,NavLogin nlLogin,List installerList) {
	    applet=npaApplet;
    	//get language instance
		NAV.initResources();
		m_navConnectivityStatusPanel = new NavInstallerDetailsPanel(applet,nlLogin,this,installerList);
    	// Resolved before init, which uses it as the base for the frame icon path.
    	m_url = getClass().getResource("NavInstallerDetailsFrame.class");
    	splash = new NavSplash(200);
        splash.addWindowListener(new WindowAdapter(){
      	public void windowClosed(WindowEvent we)
                {
		          splashClosed();
	            }
});

      try {
          init();
	  } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Assigned in the constructor; its close event starts the focus handoff in splashClosed.
   */
  private NavSplash splash;

public void init() throws Exception
{

  	getContentPane().add(m_navConnectivityStatusPanel);

   		// Switch to the system look and feel (Windows on Windows)
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        // The look and feel set on the previous line applies to the whole application; this call
        // re-applies it to this frame's components.
        SwingUtilities.updateComponentTreeUI(this);
	setTitle("Installer Details");
	this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/storagesystems/nav_connect.gif")));

	// The frame is 550 by 300 while its preferred size is 350 by 350, and the preferred size feeds
	// the position arithmetic below.
	this.setSize(550, 300);
    this.setPreferredSize(new Dimension(350, 350));
	Point pPoint=new Point();
	Rectangle bounds = NavMainApplet.scrollPane.getRootPane().getVisibleRect();        double dwidth = bounds.getWidth();
        double dheight = bounds.getHeight();
        // X is the visible width minus half the preferred width, and Y centres vertically, before
        // the offsets are added. A 1000 by 800 visible area gives X 825 + 200 = 1025 and Y 225 +
        // 600 = 825, which are printed to standard output.
        double dParentFrameUpperLeftX = (dwidth)-(this.getPreferredSize().getWidth()/(double)2);
        double dParentFrameUpperLeftY = (dheight/(double)2)-(this.getPreferredSize().getHeight()/(double)2);

        dParentFrameUpperLeftX += 200;
        dParentFrameUpperLeftY += 600;
        pPoint.setLocation(dParentFrameUpperLeftX,dParentFrameUpperLeftY);
        System.out.println(" NavInstallerFrame WIDTH:X :"+dParentFrameUpperLeftX);
        System.out.println(" NavInstallerFrame HEIGHT:Y :"+dParentFrameUpperLeftY);

	this.transferFocus();
    // The user cannot close or resize this frame from its title bar or borders.
    this.setClosable(false);
    this.setResizable(false);
		this.setVisible(true);

}

/**
 * Called from the splash's windowClosed listener; the work runs on a new thread so the waiting
 * below does not block the caller.
 */
protected void splashClosed (){
         new Thread(new Runnable()
         {
                 public void run(){
                                 try {
                                         //  Shift focus to this frame
                                         //  Wait until this is showing, just in case...
                                         while (!NavInstallerDetailsFrame.this.isShowing()){
                                                 // The loop polls isShowing continuously until the
                                                 // frame is on screen.
                                                 Thread.currentThread();
                                         }
                                         SwingUtilities.invokeLater(new Runnable() {
                                                 public void run() {
                                                         try {
                                                                 // Clearing the selection first makes
                                                                 // setSelected(true) take effect even if the frame
                                                                 // was already selected. Focus then goes to the panel
                                                                 // and its first-name field.
                                                                 NavInstallerDetailsFrame.this.setSelected(false);
                                                                 NavInstallerDetailsFrame.this.setSelected(true);
                                                                 NavInstallerDetailsFrame.this.m_navConnectivityStatusPanel.requestFocusInWindow();
                                                                 NavInstallerDetailsFrame.this.m_navConnectivityStatusPanel.txtFirstName.requestFocus();
                                                         }
                                                         catch (Exception e) {System.out.println("error in selecting frame");}
                                                 }
                                         });
                                 }
                                 catch (Exception e) {System.out.println("error in selecting frame");}
                 }
         }).start();

  }
}
