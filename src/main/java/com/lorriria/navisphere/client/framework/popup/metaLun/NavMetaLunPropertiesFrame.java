/*
 * Builds the properties frame of one metaLUN node. The title is formed from the node's storage and
 * name, and the general panel, which receives this frame, fills the CENTER of a fixed 460 x 530
 * frame.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Properties frame of a metaLUN; hosts NavMetaLunGeneralPropertiesPanel, whose OK/Cancel close it.
 * Title: <storage name>:<metaLUN name>:NAV1678, like the LUN properties frame.
 */
public class NavMetaLunPropertiesFrame extends NavStandardInternalFrame
{
	NAVLanguage NAV = new NAVLanguage();
	URL url = null;
	NavMetaLunGeneralPropertiesPanel generalPanel;

	public NavMetaLunPropertiesFrame(NavTreeXmlDAO metaDAO)
	{
		NAV.initResources();
		url = getClass().getResource("NavMetaLunPropertiesFrame.class");
		try
		{
			String name = metaDAO.getName();
			// Cuts the name at its first "[", keeping the space before it, e.g. "M1 [x]" becomes
			// "M1 ".
			if (name.indexOf("[") != -1)
				name = name.substring(0, name.indexOf("["));
			setTitle(CommonUtility.getStorageName(metaDAO.getStorageId()) + ":" + name + ":"
					+ NAV.getProperty("Navisphere.NAV1678"));
			// The panel receives this frame so that its own buttons can close it.
			generalPanel = new NavMetaLunGeneralPropertiesPanel(metaDAO, this);
			setSize(460, 530);
			setLocation(50, 0);
			setMinimumSize(new Dimension(460, 530));
			setPreferredSize(new Dimension(460, 530));
			getContentPane().setLayout(new BorderLayout());
			setMaximizable(false);
			setClosable(true);
			setIconifiable(true);
			setResizable(false);
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
			getContentPane().add(generalPanel, BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			// Any failure, such as a null name, is printed, and the frame stays without a title or
			// panel.
			e.printStackTrace();
		}
	}
}
