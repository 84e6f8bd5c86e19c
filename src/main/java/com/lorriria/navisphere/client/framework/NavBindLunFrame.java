/*
 * Wraps a NavBindLunPanel, given the DAO, this frame, a string and boundDAO, in a closable,
 * resizable internal frame. logInit sets the title, sizes and icon, adds the panel and applies the
 * system look and feel globally. Exceptions in logInit are printed.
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

public class NavBindLunFrame extends NavStandardInternalFrame {

	BorderLayout borderLayout = new BorderLayout();

	URL url = null;

	NavMainApplet applet = null;

	String title = "";

	public NavBindLunPanel blp;

	public NavBindLunFrame(NavTreeXmlDAO dao,String title2, String string, NavTreeXmlDAO boundDAO) {

		this.title = title2;
		// Created before logInit, which adds blp to the content pane.
		blp = new NavBindLunPanel(dao, this,string,boundDAO);

		url = this.getClass().getResource("NavBindLunFrame.class");
		try {
			logInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void logInit() throws Exception {
		this.setTitle(title);
		this.setResizable(true);
		// The frame opens 525 wide, while its minimum and preferred widths are 470, so it starts
		// wider than preferred and can be shrunk to 470.
		this.setSize(new Dimension(525, 470));
		this.setMinimumSize(new Dimension(470, 470));
		this.setIconifiable(true);
		this.setPreferredSize(new Dimension(470, 470));
		this.getContentPane().setLayout(borderLayout);

		this.setMaximizable(true);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);

		// Setting icon in internal frame.
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/menu/nv_window.gif")));

		this.getContentPane().add(blp, BorderLayout.CENTER);
		// The look-and-feel change applies to the whole application; only this frame's existing
		// tree is restyled right away.
		UIManager
				.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(this);
	}

}
