/*
 * Builds the fixed-size internal frame that hosts a NavLunToSGPanel for one LUN and passes this
 * frame to the panel, so that Cancel or a completed add can dispose it.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Frame of the "add LUN to storage group" job started from a LUN; hosts a NavLunToSGPanel.
 */
public class NavLunToSGFrame extends NavStandardInternalFrame
{
	URL url = null;
	public NavLunToSGPanel lunToSGPanel;

	public NavLunToSGFrame(NavTreeXmlDAO rootDAO, String title, NavTreeXmlDAO lunDAO, String storageAlias)
	{
		url = getClass().getResource("NavLunToSGFrame.class");
		// The panel is created before the try block, so an exception thrown while it builds its
		// group list is not caught here.
		lunToSGPanel = new NavLunToSGPanel(this, rootDAO, lunDAO);
		try
		{
			setTitle(title);
			setSize(380, 360);
			setLocation(50, 0);
			setMinimumSize(new Dimension(380, 360));
			setPreferredSize(new Dimension(380, 360));
			setMaximizable(false);
			setClosable(true);
			setIconifiable(true);
			setResizable(false);
			// The icon path is resolved against the location of this class file.
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_storagegroup.gif")));
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(lunToSGPanel, BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
