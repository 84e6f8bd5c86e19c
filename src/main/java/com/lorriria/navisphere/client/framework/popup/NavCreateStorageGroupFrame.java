/*
 * Internal frame that hosts a NavCreateStorageGroupPanel for a given storage node, giving it a
 * title, icon and fixed starting size.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavCreateStorageGroupFrame extends NavStandardInternalFrame
{
  protected BorderLayout borderLayout = new BorderLayout();
  protected URL url = null;
  protected String title = "";
  protected NavCreateStorageGroupPanel sgPanel;
  protected NavTreeXmlDAO storeDAO;
  protected String storageName;
  
  
  
  public NavCreateStorageGroupFrame(String title , NavTreeXmlDAO storeDAO)
  {

    this.title = title;
    this.storeDAO = storeDAO;
    // The panel is built before url is set, and sgInit needs url for the frame icon, so url must
    // be assigned before sgInit runs.
    sgPanel = new NavCreateStorageGroupPanel(this,storeDAO);
    url = this.getClass().getResource("NavCreateStorageGroupFrame.class");
    sgInit();
    
    
  }
  
    public void sgInit()
  {
    storageName = storeDAO.getName();
    // The title joins the storage name and the given title, for example "Array1 : Create Storage
    // Group".
    this.setTitle(storageName+" : "+title);
    this.setResizable(true);
    // Size, minimum size and preferred size are all 300 by 170, so the frame can grow but never
    // shrink below its first size.
    setSize(300,170);
    setMinimumSize(new Dimension(300,170));
    setIconifiable(true);
    setPreferredSize(new Dimension(300,170));
    getContentPane().setLayout(borderLayout);
    setMaximizable(true);
    setClosable(true);
    setIconifiable(true);
    setResizable(true);
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_storagegroup.gif")));
    getContentPane().add(sgPanel,BorderLayout.CENTER);
  }
}
