/*
 * Internal frame that shows a NavNTPPanel at a fixed size, with no maximizing or resizing. The
 * constructor builds the panel first and records the class URL used for the icon, then logInit
 * sets up the window and adds the panel. Any exception from logInit, including a failed
 * look-and-feel change, is printed, and the frame keeps whatever setup finished before it.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavNTPFrame extends NavStandardInternalFrame
{

   URL url = null;
   NavMainApplet applet = null;
   String title = "";
   NavNTPPanel lunProperty;
   NavTreeXmlDAO selectedDAO;

   public NavNTPFrame(String title)
   {
      this.title = title;
      // The panel gets this frame and a literal heading string.
      lunProperty = new NavNTPPanel(this,"NTP SetUP");

      url = this.getClass().getResource("NavNTPFrame.class");
      try
      {
         logInit();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }


   private void logInit() throws Exception
	{        
            this.setTitle(title);
            this.setSize(380, 300);
            this.setMinimumSize(new Dimension(340, 300));
            this.setPreferredSize(new Dimension(340, 300));
            this.getContentPane().setLayout(new BorderLayout());
            this.setMaximizable(false);
            this.setClosable(true);
            this.setIconifiable(true);
            this.setResizable(false);
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));

            // The panel goes in CENTER, so it takes all of the content pane.
            this.getContentPane().add(lunProperty, BorderLayout.CENTER);

            // This changes the look and feel for the whole application.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            // updateComponentTreeUI refreshes only this frame and its children to the new look and
            // feel; components created earlier elsewhere keep their old UI until they are updated.
            SwingUtilities.updateComponentTreeUI(this);
	}

}
