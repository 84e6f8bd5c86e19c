/*
 * Lays out one snapshot dialog step, with Back, Next, Finish and Cancel buttons beneath it, and
 * moves between steps. The constructor loads language resources and fonts and stores the DAO and
 * the owning frame. It then calls getPanels, which stacks the content from setLayout above
 * btnPanel. Back opens a NavSnapSourceLunFrame and Next opens a NavSnapshotNameFrame, each given
 * the same DAO, and the owning frame is then disposed; Cancel only disposes it. The option
 * controls are built as locals, so only the DAO is passed to the next step.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSnapConfigurePanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected Font fontTlBorder;
	protected TitledBorder titleBorder;

	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavSnapConfigureFrame frame;
	protected JRadioButton radioStripe;
	protected JRadioButton radioConcatenate;
	protected String selectType;
	protected String flagExpandType;
	NavJTable tblstoragesystem = new NavJTable();
	Vector headerVector = new Vector();
	Vector dataVector = new Vector();
	Vector userRawVector = new Vector();
	JScrollPane scrollPane = new JScrollPane();

	public NavSnapConfigurePanel(NavSnapConfigureFrame frame,  NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		// The 13-point font is used for the prompt inside the options area; btnPanel builds its
		// own 11-point font instead of using this field.
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url = getClass().getResource("NavSnapConfigurePanel.class");

		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO     NavSnapConfigurePanel :"+this.selectedLun_DAO);
		
		// Kept so that each button handler can dispose the frame that owns this panel.
		this.frame = frame;


		getPanels();
	}

	// Panel Components
	public void getPanels() {
		Layouter gb = new Layouter(this);
		gb.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		gb.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	// Background Panels

	public JPanel setLayout() {
		// This no-argument setLayout is an overload, separate from
		// Container.setLayout(LayoutManager). It returns the step's content: a side image on the
		// left, a heading to its right, and below that a panel with a top rule that holds the
		// prompt and the options.
		JPanel bptSetupPanel = new JPanel();
		JPanel protocolPanel = new JPanel();
		JLabel iconLabel = new JLabel();
		iconLabel.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/sancopy/nv_snapshot_side.gif")));
		protocolPanel.add(iconLabel);

		JLabel alertLabel1 = new JLabel();
		alertLabel1.setText(NAV.getProperty("Navisphere.NAV2405"));
		alertLabel1.setFont(font);

		JPanel stopagePanel = new JPanel();
		stopagePanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.darkGray));

		Layouter layoutManager = new Layouter(stopagePanel);
		layoutManager.add(alertLabel1, 5, 10, 990, 210, true, 0, 0, 0, 0, 0);
		layoutManager.add(pnlStorageSystem(), 10, 215, 990, 990, true, 0, 0, 0,
				0, 0);

		Layouter gb = new Layouter(bptSetupPanel);
		gb.add(protocolPanel, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		JLabel alertLabel = new JLabel();

		alertLabel.setText(NAV.getProperty("Navisphere.NAV2404"));

		gb.add(alertLabel, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		gb.add(stopagePanel, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);

		return bptSetupPanel;

	}

	/**
	 * Places the option controls on an inner panel with no layout manager, so each control is
	 * positioned by explicit pixel bounds that must be adjusted by hand when controls move or are
	 * added.
	 */
	private JPanel pnlStorageSystem() {
		JPanel storageSystemListPanel = new JPanel();
		JPanel innerPanel = new JPanel();

		// Shown checked and disabled, so the user sees this option but cannot turn it off; its
		// label is a literal, not a language property.
		JCheckBox rawCheckBox = new JCheckBox("Create New Raid Group for snap shot overahead");
		rawCheckBox.setSelected(true);
		rawCheckBox.setEnabled(false);
		
		JLabel alertLabel = new JLabel();

		alertLabel.setText(NAV.getProperty("Navisphere.NAV2406"));


		// Offers only the single value 1 and cannot be changed.
		JComboBox comboBox = new JComboBox();
		comboBox.addItem("1");
		comboBox.setEnabled(false);
		JLabel sourceLabel = new JLabel();

		sourceLabel.setText(NAV.getProperty("Navisphere.NAV2407"));

		// Starts checked and stays editable, but it is a local variable, so no code in this class
		// reads the user's setting.
		JCheckBox rawCheckBox2 = new JCheckBox(NAV.getProperty("Navisphere.NAV2408"));
		rawCheckBox2.setSelected(true);

		innerPanel.setLayout(null);

		rawCheckBox.setBounds(3, 3, 290, 25);
		innerPanel.add(rawCheckBox);
		alertLabel.setBounds(3, 45, 250, 25);
		innerPanel.add(alertLabel);
		comboBox.setBounds(260, 45, 50, 20);
		innerPanel.add(comboBox);
		sourceLabel.setBounds(3, 70, 290, 95);
		innerPanel.add(sourceLabel);
		rawCheckBox2.setBounds(3, 220, 290, 25);
		innerPanel.add(rawCheckBox2);
		
		Layouter gb = new Layouter(storageSystemListPanel);
		gb.add(innerPanel, 3, 3, 950, 950, true, 0, 0, 0, 0, 0);

		return storageSystemListPanel;
	}

	/**
	 * Creates the four buttons, stores them in fields, lays them out left to right along the bar
	 * and attaches their handlers; Finish starts disabled.
	 */
	public JPanel btnPanel() {
		JPanel btnPanel = new JPanel();
		btnPanel.setBorder(new EtchedBorder());

		Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(font);

		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(font);

		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setEnabled(false);
		btnFinish.setFont(font);

		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);

		Layouter gb = new Layouter(btnPanel);
		gb.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		gb.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		gb.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		gb.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnNext_actionPerformed(ae);

			}
		});

		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnBack_actionPerformed(ae);
			}
		});

		// Finish is disabled on this step and does nothing
		btnFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnCancel_actionPerformed(ae);
			}
		});

		return btnPanel;
	}

	void btnNext_actionPerformed(ActionEvent ae) {
		new NavSnapshotNameFrame(
				selectedLun_DAO);
		frame.dispose();
	}

	/**
	 * The source step is reopened in a fresh NavSnapSourceLunFrame, which adds itself to the
	 * desktop in its constructor, so no reference to it is kept here.
	 */
	void btnBack_actionPerformed(ActionEvent ae) {
		new NavSnapSourceLunFrame(
				selectedLun_DAO);
		frame.dispose();
	}

	/**
	 * Ends the sequence without opening another step.
	 */
	void btnCancel_actionPerformed(ActionEvent ae) {
		frame.dispose();
	}

}
