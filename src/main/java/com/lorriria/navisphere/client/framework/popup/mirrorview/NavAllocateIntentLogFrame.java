/*
 * Opens a resizable internal frame, at least 555x320, that hosts a NavAllocateIntentLogPanel for
 * the given storage node. The constructor first sets the frame properties and makes the frame
 * visible. It then records the node's alias name, sets the title to storageName followed by
 * strTitle, and builds the panel with a reference back to this frame.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class NavAllocateIntentLogFrame extends NavStandardInternalFrame
{
    protected URL url;
    protected String title=null;
    protected String mirrorName = null;
    protected NavAllocateIntentLogPanel allocatePanel;
    protected NavTreeXmlDAO storageDAO;
    protected String storageName;

    public NavAllocateIntentLogFrame( String strTitle, NavTreeXmlDAO storageDAO , String storageName )
    {
       try
       {
          setMaximizable(true);
          setIconifiable(true);
          setClosable(true);
          setResizable(true);
          this.setSize(new Dimension(555,320));
          this.setPreferredSize(new Dimension(555,320));
          this.setMinimumSize(new Dimension(555,320));
    	  // The frame is visible before the node is read, so an exception below, such as one from
    	  // a null storageDAO, leaves a shown frame without title or panel; the catch prints only
    	  // the message.
    	  this.setVisible(true);

          this.storageDAO = storageDAO;
          mirrorName = storageDAO.getAliasName();
          this.storageName = storageName;
          title = strTitle;
          this.setTitle(storageName+strTitle);
          url = this.getClass().getResource("NavAllocateIntentLogFrame.class");
          this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
          UIManager.put("Button.showMnemonics", Boolean.TRUE);

          allocatePanel  = new NavAllocateIntentLogPanel(this,storageDAO);
          (new Layouter(getContentPane())).add(allocatePanel,1,1,1000,1000,true,0,0,0,0,0);

       }
       catch (Exception ex)
       {
           System.out.println("Exception in NavAllocateIntentLogFrame" + ex.getMessage());
       }
    }

}
