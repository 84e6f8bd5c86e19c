/*
 * Opens the result step of the report wizard for the node passed in. The constructor fixes the
 * frame at 550x450, sets title and icon, builds NavReportResultPanel with this frame and the node,
 * puts it in the centre of the content pane, and finally adds the frame to the main desktop.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Last step of the report wizard: fixed 550x450 frame hosting NavReportResultPanel.
 */
public class NavReportResultFrame extends NavStandardInternalFrame {

	NAVLanguage NAV = new NAVLanguage();
	protected URL url;
	/**
	 * Created with this frame as its owner, after the node has been stored.
	 */
	protected NavReportResultPanel resultPanel;
	protected NavTreeXmlDAO selectedLun_DAO;
	BorderLayout borderLayout = new BorderLayout();

	public NavReportResultFrame(NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		// Size, minimum and preferred size all equal 550x450; with resizing and maximising off,
		// the frame keeps that size.
		this.setSize(550, 450);
		this.setMinimumSize(new Dimension(550, 450));
		this.setPreferredSize(new Dimension(550, 450));
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(false);
		this.setResizable(false);
		this.setVisible(true);
		this.setTitle(NAV.getProperty("Navisphere.NAV2548"));
		this.selectedLun_DAO = selectedLun_DAO;
		// Base location for resolving the icon path.
		url = this.getClass().getResource("NavReportResultFrame.class");
		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_report.gif")));
		resultPanel = new NavReportResultPanel(this, selectedLun_DAO);
		getContentPane().setLayout(borderLayout);
		getContentPane().add(resultPanel, BorderLayout.CENTER);
		// The frame joins the desktop only after its content pane is filled.
		NavMainApplet.desktop.add(this);
	}
}
