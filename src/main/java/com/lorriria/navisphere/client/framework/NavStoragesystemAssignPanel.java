/*
 * Builds a wizard step that shows a fixed two-row table of storage systems above Back, Next,
 * Finish and Cancel buttons. A selection listener writes the chosen row index into a static field
 * and turns Next on or off. Next opens NavAssignSourceLunFrame with the same DAO, and Back reopens
 * NavTypeStorageAssignFrame with the DAO and flagExpandType. Each of these buttons then disposes
 * the hosting frame, and Cancel only disposes it.
 */
package com.lorriria.navisphere.client.framework;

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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Storage-system step of the assign (storage group) wizard: lists the two storage systems and
 * lets the user pick one; the later steps read the static table and selected row index.
 */
public class NavStoragesystemAssignPanel extends JPanel
{
	/**
	 * initResources must run in the constructor before any getProperty call, including the font
	 * lookup.
	 */
	NAVLanguage NAV = new NAVLanguage();

	/** Static, so the later wizard steps read the choice made here; each new panel replaces it. */
	public static JTable tblInstalledSoftware;

	/** Selected row as text ("0" = cx4-Bott-92, storage F3), or "" when nothing is selected. */
	public static String tableSelectedStorageIndex = "";

	protected Font font;
	protected URL url;
	protected JButton btnBack, btnNext, btnFinish, btnCancel;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavstoragesystemAssignFrame frame;
	protected String flagExpandType;

	public NavStoragesystemAssignPanel(NavstoragesystemAssignFrame frame,
			NavTreeXmlDAO selectedLun_DAO, String flagExpandType)
	{
		NAV.initResources();
		// This one 11-point font is shared by the guide label, the table and all four buttons.
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// The class file location is the base for the image path resolved in mainPanel.
		url = this.getClass().getResource("NavStoragesystemAssignPanel.class");
		this.selectedLun_DAO = selectedLun_DAO;
		this.frame = frame;
		this.flagExpandType = flagExpandType;
		// The table must exist before btnPanel, which listens to its selection.
		Layouter layouter = new Layouter(this);
		layouter.add(mainPanel(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Puts the image on the left, and on the right a heading over a guide panel with a dark-gray
	 * top rule. It calls pnlStorageSystem, so the static table is created here, before btnPanel
	 * runs.
	 */
	private JPanel mainPanel()
	{
		JPanel p_MainPanel = new JPanel();
		JPanel p_Viewer = new JPanel();
		JLabel lblImage = new JLabel();
		lblImage.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_start.gif")));
		p_Viewer.add(lblImage);

		JLabel guidelbl = new JLabel(NAV.getProperty("Navisphere.NAV2355"));
		guidelbl.setFont(font);
		JPanel p_guideMain = new JPanel();
		Layouter guideLayouter = new Layouter(p_guideMain);
		guideLayouter.add(guidelbl, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
		guideLayouter.add(pnlStorageSystem(), 10, 235, 990, 990, true, 0, 0, 0, 0, 0);
		p_guideMain.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

		JLabel guidelblA = new JLabel(NAV.getProperty("Navisphere.NAV2358"));
		Layouter lObjLayouter = new Layouter(p_MainPanel);
		lObjLayouter.add(p_Viewer, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		lObjLayouter.add(guidelblA, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		lObjLayouter.add(p_guideMain, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
		return p_MainPanel;
	}

	/** The storage systems, in the order the later steps expect: row 0 is F3, row 1 is F4. */
	private JPanel pnlStorageSystem()
	{
		String[] columnNames = {NAV.getProperty("Navisphere.NAV1948"), NAV.getProperty("Navisphere.NAV1547")};
		// The rows are hard-coded, and only the row index is recorded. Selecting "cx4-Top-90"
		// therefore stores "1".
		Object[][] data = {{"cx4-Bott-92", "CX4-480"}, {"cx4-Top-90", "CX4-480"}};
		// isCellEditable always returns false, so cells can only be selected and never edited in
		// place.
		DefaultTableModel model = new DefaultTableModel(data, columnNames) {
			public boolean isCellEditable(int row, int column) { return false; }
		};
		tblInstalledSoftware = new JTable(model);
		// The index is reset whenever a new panel builds the table, so a choice from an earlier
		// panel does not carry over while Next starts disabled.
		tableSelectedStorageIndex = "";
		tblInstalledSoftware.setShowGrid(false);
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(Color.white);
		// With single selection, the lead selection index read in the listener is the one selected
		// row.
		tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);

		JScrollPane scrollPane = new JScrollPane(tblInstalledSoftware);
		scrollPane.getViewport().setBackground(Color.white);
		JPanel pnlStorageSystemView = new JPanel();
		new Layouter(pnlStorageSystemView).add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);
		return pnlStorageSystemView;
	}

	private JPanel btnPanel()
	{
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(new EtchedBorder());
		btnBack = new JButton(NAV.getProperty("Navisphere.NAV0006"));
		btnNext = new JButton(NAV.getProperty("Navisphere.NAV0050"));
		btnFinish = new JButton(NAV.getProperty("Navisphere.NAV0037"));
		btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
		btnBack.setFont(font);
		btnNext.setFont(font);
		btnFinish.setFont(font);
		btnCancel.setFont(font);
		// Finish is not available on this step; Next waits for a storage system.
		btnFinish.setEnabled(false);
		// Next stays disabled until the listener sees a non-empty selection.
		btnNext.setEnabled(false);

		// The listener keeps the static index and Next in step. Clearing the selection stores ""
		// and disables Next, and selecting the second row stores "1" and enables it.
		tblInstalledSoftware.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					tableSelectedStorageIndex = "";
					btnNext.setEnabled(false);
				} else {
					tableSelectedStorageIndex = String.valueOf(lsm.getLeadSelectionIndex());
					btnNext.setEnabled(true);
				}
			}
		});

		Layouter btnlayouter = new Layouter(buttonPanel);
		btnlayouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		btnlayouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		btnlayouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		btnlayouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		// The next step is opened before this frame is disposed. tableSelectedStorageIndex stays
		// set, because disposing does not clear the static fields.
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new NavAssignSourceLunFrame(selectedLun_DAO);
				frame.dispose();
			}
		});
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// flagExpandType is passed back so the type step is rebuilt with the value this
				// panel received.
				new NavTypeStorageAssignFrame(selectedLun_DAO, flagExpandType);
				frame.dispose();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel only closes the window and leaves the static table and index as they
				// were.
				frame.dispose();
			}
		});
		return buttonPanel;
	}
}
