/*
 * Builds a closable, resizable internal frame for creating a remote mirror. Its title is the name
 * of the storage object found through the tree node's storage id, followed by the given title. The
 * frame's content pane is filled with one of two create-mirror panels, chosen by the boolean flag,
 * and each panel gets this frame and the same tree node. Any exception during setup is printed and
 * the remaining setup steps are skipped.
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

/** Internal frame hosting the Create Remote Mirror panel */
public class NavCreateRemoteMirrorFrame extends NavStandardInternalFrame
{
	URL url;
	String title = "";
	String storageName = "";
	String objID = "";

	/** Panel used to create the mirror */
	public NavCreateRemoteMirrorPanel panelCreateMirror;
	
	public NavCreateRemoteMirrorTreePanel panelCreateTreeMirror;

	/** Current Selected Tree group node */
	protected NavTreeXmlDAO selected_group;

	/** To Display the Create Mirror frame */
	public NavCreateRemoteMirrorFrame(String strTitle, NavTreeXmlDAO treeNodeObj,boolean value)
	{
		try
		{
		
			this.setMaximizable(true);
			this.setIconifiable(true);
			this.setClosable(true);
			this.setResizable(true);
			this.setSize(new Dimension(480, 500));
			this.setPreferredSize(new Dimension(480, 500));
			this.setMinimumSize(new java.awt.Dimension(480, 500));
			this.setVisible(true);
			// The node is kept for this frame's later use, and its storage id is the key used to
			// look up the storage object whose name prefixes the title.
			selected_group = treeNodeObj;
			
			objID = treeNodeObj.getStorageId();
			storageName = CommonUtility.getObjectById(objID).getName();
			// For example, a storage name "Array1" and strTitle " - Create Mirror" give the title
			// "Array1 - Create Mirror".
			title = storageName + strTitle;
			System.out.println("NavCreateRemoteMirror Frame"+title);
			System.out.println("NavCreateRemoteMirror Frame selected Group:"+treeNodeObj);
			setTitle(storageName + strTitle);

			// The location of this class file is the base from which the frame icon path is
			// resolved.
			url = this.getClass().getResource("NavCreateRemoteMirrorFrame.class");

			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
			
			UIManager.put("Button.showMnemonics", Boolean.TRUE);
			
			// A true value shows the tree panel and a false value shows the plain panel, so only
			// one of the two public panel fields is set and the other stays null.
			if (value) 
			{
			panelCreateTreeMirror = new NavCreateRemoteMirrorTreePanel(this, treeNodeObj);
			Layouter l1 = new Layouter(this.getContentPane());

			l1.add(panelCreateTreeMirror, 1, 1, 1000, 1000, true, 0, 0, 0, 0, 0);				
			}
			else
			{
			panelCreateMirror = new NavCreateRemoteMirrorPanel(this, treeNodeObj);
			Layouter l1 = new Layouter(this.getContentPane());

			l1.add(panelCreateMirror, 1, 1, 1000, 1000, true, 0, 0, 0, 0, 0);				
			}
			
			
		}
		catch (Exception e)
		{
			// A failure at any earlier step lands here, so later steps such as adding a panel do
			// not run.
			System.out.println("Exception in NavCreateRemoteMirrorFrame"+e.getMessage());
		}

	}
}
