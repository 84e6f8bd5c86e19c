/*
 * Builds the first page of a multi-frame dialog: a side image, a heading and detail text, above a
 * row of Back, Next, Finish and Cancel buttons. The constructor loads language resources and
 * fonts, records the owning frame and the selected tree node, then calls getPanels to lay out the
 * content. Back and Finish start disabled, and only Next and Cancel get listeners. Next opens
 * NavProductionCloneFrame with the same selected node and disposes the owning frame, while Cancel
 * only disposes it.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavClonesStartPanel extends JPanel {
	/**
	 * Resolves display texts and font names by key; initResources has to run before any
	 * getProperty call.
	 */
	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected TitledBorder titleBorder;
	protected JButton btnBack, btnNext, btnFinish, btnCancel;
	protected URL url;
	protected String strText;
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavClonesStartFrame frame;
	protected Font fontTlBorder;
	protected String flagExpandType;

	public NavClonesStartPanel(NavClonesStartFrame frame,
			NavTreeXmlDAO selectedLun_DAO) {
		// Loaded first because the fonts below and the labels built in getPanels read their values
		// from it.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 11);
		// The class's own resource URL is the base that CommonUtility.getBaseFilePath resolves
		// image paths against in panelStart.
		url = this.getClass().getResource("NavClonesStartPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		// Called last because panelStart reads url, and both built panels read the language
		// resources loaded above.
		getPanels();
	}

	public void getPanels() {

		JPanel pnlConfigCreation = new JPanel();

		Layouter layoutObject = new Layouter(this);

		// The content panel and the button bar are added to this panel through Layouter at fixed
		// bounds.
		layoutObject.add(panelStart(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layoutObject.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	public JPanel panelStart() {

		JPanel pnlHdrImagePanel = new JPanel();

		JPanel pnlImagePanel2 = new JPanel();
		JPanel pnlImagePanel = new JPanel();

		JLabel imageLabel = new JLabel();
		// The icon is kept in the imgIcon field as well as being set on the label.
		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(this.url,
				"images/sancopy/nv_snapshot_side.gif"));
		imageLabel.setIcon(imgIcon);
		pnlImagePanel2.add(imageLabel);

		JPanel pnlImagePanel1 = new JPanel();
		JLabel jlblDetail = new JLabel();
		strText = NAV.getProperty("Navisphere.NAV2419");
		jlblDetail.setText(strText);
		jlblDetail.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 11));
		pnlImagePanel1.add(jlblDetail);
		 // A thin dark line along the top edge separates the detail text from the heading above
		 // it.
		 pnlImagePanel1.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
		 Color.darkGray));
		pnlImagePanel1.setFont(font);

	
		
		JLabel head = new JLabel();
		head.setText(NAV.getProperty("Navisphere.NAV2418"));
		Layouter layout = new Layouter(pnlHdrImagePanel);

		layout.add(pnlImagePanel2, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		layout.add(head, 325, 30, 999, 90, true, 0, 0, 0, 0, 0);
		layout.add(pnlImagePanel1, 325, 130, 999, 850, true, 0, 0, 0, 0, 0);
	
		return pnlHdrImagePanel;
	}

	public JPanel btnPanel() {
		 Font fontbtn = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 11);
		JPanel mainBtnPanel = new JPanel();
		mainBtnPanel.setBorder(new EtchedBorder());

		// Back and Finish are created disabled and get no listeners, so only Next and Cancel
		// respond on this page.
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(fontbtn);
		btnBack.setEnabled(false);
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(fontbtn);
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(fontbtn);
		btnFinish.setEnabled(false);
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(fontbtn);

		Layouter layoutObject = new Layouter(mainBtnPanel);
		layoutObject.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		layoutObject.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		layoutObject.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		layoutObject.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed(e);
			}
		});
		
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				btnCancel_actionPerformed(e);
			}
		});

		return mainBtnPanel;
	}

	/**
	 * The NavProductionCloneFrame constructor shows itself and adds itself to the desktop, so the
	 * local reference is not needed; the selected node is handed on unchanged before this frame is
	 * disposed.
	 */
	void btnNext_actionPerformed(ActionEvent e) {
		String selectedType="stripe";
		NavProductionCloneFrame vdisk = new NavProductionCloneFrame(
				selectedLun_DAO);
		frame.dispose();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		frame.dispose();
	}

}
