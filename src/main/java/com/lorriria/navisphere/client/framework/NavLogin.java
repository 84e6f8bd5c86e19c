package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * Login window on the applet desktop: holds the NavLoginPanel (user name, password, OK, Cancel).
 * logFlag and found are passed to the panel (0/false on start-up, 1/true for a re-login).
 */
public class NavLogin extends NavStandardInternalFrame
{
	NavLoginPanel loginPanel;
	NAVLanguage NAV = new NAVLanguage();

	public NavLogin(NavMainApplet applet, int logFlag, boolean found)
	{
		NAV.initResources();
		loginPanel = new NavLoginPanel(applet, logFlag, found);
		try
		{
			jbInit(applet);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit(NavMainApplet applet) throws Exception
	{
		this.setTitle(NAV.getProperty("Navisphere.NAV0417"));
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(loginPanel, BorderLayout.CENTER);
		loginPanel.setFocusCycleRoot(true);
		loginPanel.setFocusTraversalPolicy(loginPanel.lpftp);
		this.getRootPane().setDefaultButton(loginPanel.jOKButton);
		this.setClosable(false);
		this.setResizable(false);
		this.setMaximizable(false);
		this.setIconifiable(false);
		this.setSize(345, 280);
		// Centred on the screen the applet is sized to, raised a little for the menu, tool and
		// bottom bars that share that height with the desktop.
		Dimension screen = applet.screenSize;
		this.setLocation(Math.max(0, (screen.width - getWidth()) / 2),
				Math.max(0, (screen.height - getHeight()) / 2 - 100));
	}
}
