/*
 * Wraps a NavActivateSnapshotPanel in a closable, resizable internal frame of 400 by 350 pixels
 * with a window icon. The panel is created before logInit because logInit adds it to the content
 * pane. logInit ends by switching the global look and feel to the system one and restyling this
 * frame. Any failure there is printed, and the frame stays partly configured.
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

public class NavActivateSnapshotFrame extends NavStandardInternalFrame {

	BorderLayout borderLayout = new BorderLayout();

	URL url = null;

	String title = "";

	NavActivateSnapshotPanel asp;

	public NavActivateSnapshotFrame(NavTreeXmlDAO dao, String title) {

		this.title = title;
		// The panel receives this frame before the frame has its title, size or icon.
		asp = new NavActivateSnapshotPanel(dao, this);

		url = this.getClass().getResource("NavActivateSnapshotFrame.class");
		try {
			logInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void logInit() throws Exception {
		this.setTitle(title);
		this.setResizable(true);
		this.setSize(new Dimension(400, 350));
		this.setMinimumSize(new Dimension(400, 350));
		this.setIconifiable(true);
		this.setPreferredSize(new Dimension(400, 350));
		this.getContentPane().setLayout(borderLayout);

		this.setMaximizable(true);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);

		// Setting icon in internal frame.
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/menu/nv_window.gif")));

		this.getContentPane().add(asp, BorderLayout.CENTER);
		// UIManager's look and feel is global and also affects components created later;
		// updateComponentTreeUI restyles only this frame's existing tree.
		UIManager
				.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(this);
	}

}
