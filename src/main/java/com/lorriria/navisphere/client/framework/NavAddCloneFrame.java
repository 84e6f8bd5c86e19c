/*
 * Builds a 500-by-450 closable internal frame around a NavAddClonePanel. The panel receives the
 * DAO, this frame, the two strings passed in, a LUN name chosen from arrayType, and selectedDAO.
 * The panel is created before logInit, which adds it to the content pane, sets the icon and
 * switches the look and feel globally; any exception in logInit is printed.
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

public class NavAddCloneFrame extends NavStandardInternalFrame {

	BorderLayout borderLayout = new BorderLayout();

	URL url = null;

	NavMainApplet applet = null;

	String title = "";

	public NavAddClonePanel acp;
	NavTreeXmlDAO selectedDAO;
	public NavAddCloneFrame(NavTreeXmlDAO dao, String title, String string,
			String string2, String arrayType, NavTreeXmlDAO selectedDAO) {

		this.title = title;
		this.selectedDAO = selectedDAO;
		System.out.println(
				"#######################################################################" + arrayType);
		String allocateLun_Name = "";
		// Only the exact value "CX1" picks the first name; any other value, including "cx1", picks
		// the second. A null arrayType throws NullPointerException out of the constructor, because
		// this line is outside the try.
		if (arrayType.equals("CX1")) {
			allocateLun_Name = "cx4-Bott-92";
		} else {
			allocateLun_Name = "cx4-Top-90";
		}

		// Must exist before logInit runs, because logInit adds acp to the content pane.
		acp = new NavAddClonePanel(dao, this,
				string, string2, allocateLun_Name, selectedDAO);

		url = this.getClass().getResource("NavAddCloneFrame.class");
		try {
			logInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void logInit() throws Exception {
		this.setTitle(title);
		this.setResizable(true);
		this.setSize(new Dimension(500, 450));
		this.setMinimumSize(new Dimension(500, 450));
		this.setIconifiable(true);
		this.setPreferredSize(new Dimension(500, 450));
		this.getContentPane().setLayout(borderLayout);

		this.setMaximizable(true);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);

		// Setting icon in internal frame.
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/menu/nv_window.gif")));

		this.getContentPane().add(acp, BorderLayout.CENTER);
		// Changes the look and feel for the whole application, then restyles the components
		// already inside this frame.
		UIManager
				.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(this);
	}

}
