/*
 * Opens a fixed-size 600x455 closable internal window with a localized title that holds a
 * NavStoragesystemAssignPanel. The panel receives this frame, the given DAO and the flag, and the
 * frame adds itself to the applet's shared desktop at the end of construction.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavstoragesystemAssignFrame extends NavStandardInternalFrame
{
  NAVLanguage NAV = new NAVLanguage ();
  /**
   * Points at this class file and anchors the path of the frame icon.
   */
  protected URL url;
  BorderLayout borderLayout = new BorderLayout();
  protected NavStoragesystemAssignPanel typePanel;
  protected NavTreeXmlDAO selectedLun_DAO;
  protected String flagExpandType;

  public NavstoragesystemAssignFrame( NavTreeXmlDAO selectedLun_DAO, String flag)
  {
    NAV.initResources ();

    this.setSize(600, 455);
    this.setMinimumSize(new Dimension(600, 455));
    this.setPreferredSize(new Dimension(600, 455));

    this.setMaximizable(false);
    this.setClosable(true);
    this.setIconifiable(false);
    this.setResizable(false);
    this.setVisible(true);
    this.setTitle(NAV.getProperty("Navisphere.NAV2522"));
    this.selectedLun_DAO = selectedLun_DAO;

    this.setLocation(300, 20);
    this.flagExpandType=flag;

    url = this.getClass ().getResource ("NavstoragesystemAssignFrame.class");
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
        "/images/tree/nv_storagegroup.gif")));
    // The panel must exist before addPanel places it in the center of the content pane, and the
    // frame joins the desktop only after that.
    typePanel = new NavStoragesystemAssignPanel (this,selectedLun_DAO,flagExpandType);
    addPanel();

    NavMainApplet.desktop.add (this);
  }
  public void addPanel()
  {
    getContentPane().setLayout(borderLayout);
    getContentPane().add(typePanel, BorderLayout.CENTER);
  }
}
