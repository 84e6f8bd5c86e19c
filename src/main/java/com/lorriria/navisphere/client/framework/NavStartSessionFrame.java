/*
 * Internal frame that shows a NavStartSessionPanel for a given tree node under a title chosen by
 * the caller. The constructor builds the panel with this frame and the node. logInit then sizes
 * the frame, sets its icon, adds the panel and switches to the system look and feel. Any exception
 * there is printed, and the frame stays as far as it got. Unlike NavStartAssignFrame, it neither
 * adds itself to a desktop nor makes itself visible.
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

public class NavStartSessionFrame extends NavStandardInternalFrame {
	
	BorderLayout borderLayout = new BorderLayout();
	URL url=null;
	String lunId="";
	String snapshotName="";
	String title="";
	NavStartSessionPanel ssp;

	public NavStartSessionFrame(String title, NavTreeXmlDAO dao) {
		this.title=title;
		this.lunId=lunId;
		this.snapshotName=snapshotName;
		ssp = new NavStartSessionPanel(this,dao);
		url=this.getClass().getResource("NavStartSessionFrame.class");
		try {
			logInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	private void logInit() throws Exception {
		this.setTitle(this.title);
		this.setResizable(true);
		this.setSize(350, 375);
		this.setMinimumSize(new Dimension(300, 375));
		this.setIconifiable(true);
		this.setPreferredSize(new Dimension(300, 375));
		this.getContentPane().setLayout(borderLayout);
		this.setMaximizable(true);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);
		this.setFrameIcon(new ImageIcon (CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif")));

		//Main Panel Setup
		this.getContentPane().add(ssp, BorderLayout.CENTER);
		// setLookAndFeel changes the look and feel for the whole application, while
		// updateComponentTreeUI refreshes only the components of this frame.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(this);
	}	
}
