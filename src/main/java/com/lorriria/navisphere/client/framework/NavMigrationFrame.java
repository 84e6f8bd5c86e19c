/*
 * Builds the fixed-size internal frame of a LUN migration, creates its NavMigrationPanel from the
 * storage root, the storage title and the selected LUN, and places it in the centre.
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
 * Internal frame of the LUN migration job; hosts a NavMigrationPanel for the selected source LUN.
 */
public class NavMigrationFrame extends NavStandardInternalFrame
{
	URL url = null;
	NavMigrationPanel migrationPanel;
	NavTreeXmlDAO selectedDAO;

	public NavMigrationFrame(NavTreeXmlDAO rootDAO, String title, String storageTitle, NavTreeXmlDAO selectedDAO)
	{
		this.selectedDAO = selectedDAO;
		url = getClass().getResource("NavMigrationFrame.class");
		// The panel is built before the try block, so its failures are not caught here.
		migrationPanel = new NavMigrationPanel(rootDAO, this, storageTitle, selectedDAO);
		try
		{
			setTitle(title);
			setSize(520, 560);
			setLocation(50, 0);
			setMinimumSize(new Dimension(520, 560));
			setPreferredSize(new Dimension(520, 560));
			getContentPane().setLayout(new BorderLayout());
			setMaximizable(false);
			setClosable(true);
			setIconifiable(true);
			setResizable(false);
			// The frame icon is the selected LUN's own raw icon, resolved against this class
			// file's location.
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, selectedDAO.getRawIcon())));
			getContentPane().add(migrationPanel, BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
