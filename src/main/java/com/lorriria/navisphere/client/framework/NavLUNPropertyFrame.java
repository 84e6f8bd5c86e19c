/*
 * Internal frame that hosts a NavLUNPropertyPanel at a fixed 600 by 550 size, with its icon taken
 * from the selected tree node's raw icon path.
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

public class NavLUNPropertyFrame extends NavStandardInternalFrame
{
	URL url=null;
	NavMainApplet applet=null;
	String title="";
	public  NavLUNPropertyPanel lunProperty;
	NavTreeXmlDAO selectedDAO;

	public NavLUNPropertyFrame(NavTreeXmlDAO dao,String title,
	                           String flag,NavTreeXmlDAO selectedDAO)
	{

		this.title=title;
		this.selectedDAO=selectedDAO;
		// The panel is built before logInit because logInit adds it to the content pane, and the
		// panel receives this frame.
		lunProperty=new NavLUNPropertyPanel(dao,this,flag,selectedDAO);
		// Set before logInit, which resolves the icon path against this location; selectedDAO must
		// be non-null by then.
		url = getClass().getResource("NavLUNPropertyFrame.class");
		try
		{
			logInit();
		}
		catch (Exception e)
		{
			// A failure is printed, and the frame stays configured only up to the step that
			// failed.
			e.printStackTrace();
		}
	}
	private void logInit() throws Exception
	{
		this.setTitle(title);
		this.setSize(600, 550);
		this.setLocation(50, 0);
		this.setMinimumSize( new Dimension(600, 550));
		this.setPreferredSize( new Dimension(600, 550) );
		this.getContentPane().setLayout( new BorderLayout() );
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(false);
		this.setFrameIcon( new ImageIcon(CommonUtility.
				getBaseFilePath(url, selectedDAO.getRawIcon())));
		this.getContentPane().add( lunProperty, BorderLayout.CENTER );

// Switch to the system look and feel (Windows on Windows)
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);
	}
}
