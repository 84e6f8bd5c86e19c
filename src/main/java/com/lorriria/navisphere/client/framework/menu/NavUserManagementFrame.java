/*
 * Opens a resizable 500 by 325 internal frame with a title and a login key icon, filled by a
 * NavUserManagementPanel.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavUserManagementFrame extends NavStandardInternalFrame {
	URL url ;
	BorderLayout borderLayout = new BorderLayout();
	NavUserManagementPanel managementPanel;
	NavMainApplet applet;
	String title;

	public NavUserManagementFrame(String title) {
		this.setSize(500, 325);
		this.title = title;
		this.setMinimumSize(new Dimension(500, 325));
		this.setPreferredSize(new Dimension(500, 325));
		this.setMaximizable(true);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);
		this.setVisible(true);
		// The panel must exist before getUserManagement runs, since that method adds it to the
		// content pane.
		managementPanel = new NavUserManagementPanel(this);

		getUserManagement();
	}

	public void getUserManagement() {
		URL resource = this.getClass().getResource("NavUserManagementFrame.class");
		this.setTitle(title);
		getContentPane().setLayout(borderLayout);
		this.setFrameIcon(
			new ImageIcon(
				CommonUtility.getBaseFilePath(resource, "/images/login/nv_keyLogin.gif")));

		// With no constraint, BorderLayout puts the panel in the centre, so it grows with the
		// frame.
		getContentPane().add(managementPanel);
	}

}
