/*
 * Snapshot wizard page that lists two hosts in a read-only, single-selection table and checks the
 * chosen one against the storage groups of two storage systems. Selecting a row enables Next.
 * btnNext_actionPerformed builds the host's node name from the row and asks isHostIn about "F3"
 * and "F4". It stores both answers in the static flags, then either shows an error dialog or opens
 * the storage-system page. The static table and flags outlive this panel, so later pages can read
 * the choice after this frame is disposed. Each new panel clears the flags and replaces the table.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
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
 * Snapshot wizard page "production server": the user picks the host; Next goes on only when that
 * host is in a storage group of F3 or F4 and records which (snap_Cx1Hostvalue / snap_Cx2Hostvalue),
 * as NavProductionClonePanel does for the clone wizard.
 */
public class NavProductionstoragePanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected URL url;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavProductionstorageFrame frame;
	protected JButton btnBack, btnNext, btnFinish, btnCancel;

	/** Host table; column 0 = host name, read by the later wizard pages. */
	public static JTable tblInstalledSoftware;

	/** The chosen host is in a storage group of F3 (Cx1) / F4 (Cx2). */
	public static boolean snap_Cx1Hostvalue, snap_Cx2Hostvalue;

	public NavProductionstoragePanel(NavProductionstorageFrame frame, NavTreeXmlDAO selectedLun_DAO) {
		// Loads the language resources before any getProperty call below, since every label,
		// column name and font name comes from them.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		// The location of this class file is the base that CommonUtility.getBaseFilePath resolves
		// the image paths against, both for the side picture and for the error dialog's icons.
		url = this.getClass().getResource("NavProductionstoragePanel.class");
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		// The flags are static, so a value from an earlier run of the wizard would otherwise
		// survive until Next is pressed again.
		snap_Cx1Hostvalue = false;
		snap_Cx2Hostvalue = false;
		jbInit();
	}

	private void jbInit() {
		String[] columnNames = { NAV.getProperty("Navisphere.NAV1923"), NAV.getProperty("Navisphere.NAV2385"), NAV.getProperty("Navisphere.NAV1927") };
		Object[][] row = { { NAV.getProperty("Navisphere.NAV2563"), "10.127.55.241", "Windows Server 2003" },
				{ NAV.getProperty("Navisphere.NAV2562"), "10.127.55.240", "Windows Server 2003" } };
		// Overriding isCellEditable keeps every cell read-only, so a double-click cannot change
		// the host name and address that Next joins into the node name.
		tblInstalledSoftware = new JTable(new DefaultTableModel(row, columnNames) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		});
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setShowGrid(false);
		// Single selection means getSelectedRow in btnNext_actionPerformed names exactly one host.
		tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblInstalledSoftware.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// This listener reads btnNext, which is only created further down in jbInit; that
				// works because no selection can happen before the panel is shown.
				btnNext.setEnabled(!tblInstalledSoftware.getSelectionModel().isSelectionEmpty());
			}
		});
		JScrollPane scrollPane = new JScrollPane(tblInstalledSoftware);
		scrollPane.getViewport().setBackground(Color.white);

		JPanel pnlImage = new JPanel();
		pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif"))));
		JLabel head = new JLabel(NAV.getProperty("Navisphere.NAV2372"));
		JLabel detail = new JLabel(NAV.getProperty("Navisphere.NAV2420"));
		detail.setFont(font);
		JPanel pnlResult = new JPanel();
		pnlResult.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
		Layouter l1 = new Layouter(pnlResult);
		l1.add(detail, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
		l1.add(scrollPane, 10, 235, 990, 990, true, 0, 0, 0, 0, 0);
		JPanel pnlMain = new JPanel();
		Layouter l2 = new Layouter(pnlMain);
		l2.add(pnlImage, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		l2.add(head, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		l2.add(pnlResult, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);

		Font btnFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		btnBack = new JButton(NAV.getProperty("Navisphere.NAV0006"));
		btnNext = new JButton(NAV.getProperty("Navisphere.NAV0050"));
		btnFinish = new JButton(NAV.getProperty("Navisphere.NAV0037"));
		btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
		btnBack.setFont(btnFont);
		btnNext.setFont(btnFont);
		btnFinish.setFont(btnFont);
		btnCancel.setFont(btnFont);
		// Next starts disabled and is switched on only by a non-empty selection. Finish is never
		// enabled on this page.
		btnNext.setEnabled(false);
		btnFinish.setEnabled(false);
		JPanel pnlButtons = new JPanel();
		pnlButtons.setBorder(new EtchedBorder());
		Layouter l3 = new Layouter(pnlButtons);
		// These button bounds are the same as those of NavSnapSourceLunPanel's button bar, so the
		// wizard's buttons stay in place from page to page.
		l3.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed();
			}
		});
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Back opens the previous page with the same selectedLun_DAO before closing this
				// frame, so the LUN context carries over.
				new NavSnapshotStartFrame(selectedLun_DAO);
				frame.dispose();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel only disposes the frame, and the static table and flags keep their last
				// values.
				frame.dispose();
			}
		});
		Layouter l = new Layouter(this);
		l.add(pnlMain, 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		l.add(pnlButtons, 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	/** Host node name as written under the storage groups, e.g. "<host>[10.127.55.240;Fibre]". */
	void btnNext_actionPerformed() {
		int selRow = tblInstalledSoftware.getSelectedRow();
		// Guards against a click with no row selected, although the listener normally keeps Next
		// disabled then.
		if (selRow == -1)
			return;
		String host = tblInstalledSoftware.getValueAt(selRow, 0).toString();
		host = host + "[" + tblInstalledSoftware.getValueAt(selRow, 1) + ";Fibre]";
		// Both systems are checked and both flags set, so a host found in both storage systems
		// leaves both true.
		snap_Cx1Hostvalue = isHostIn("F3", host);
		snap_Cx2Hostvalue = isHostIn("F4", host);
		// With neither flag set, the error dialog is added to the main desktop and the method
		// returns, leaving this page open for another choice.
		if (!snap_Cx1Hostvalue && !snap_Cx2Hostvalue) {
			NavSuccessErrorDialog message = new NavSuccessErrorDialog(new JFrame(), null, "Error : No Valid Storage System",
					CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif"),
					"No valid storage system available in the domain", true);
			NavMainApplet.desktop.add(message);
			return;
		}
		// The next page is created before this frame is disposed, and it relies on the static
		// flags just set.
		new NavstoragesystemSnapshotFrame(selectedLun_DAO);
		frame.dispose();
	}

	/** True when a host entry (children of the first child of each storage group) of the system has this name. */
	private boolean isHostIn(String storageId, String host) {
		// Looks up the storage system's node by its id and then its STOREGROUPS child; if that
		// child is not found the host counts as absent.
		NavTreeXmlDAO storeGroups = CommonUtility.getObjectById(CommonUtility.getObjectById(storageId), "STOREGROUPS");
		if (storeGroups == null)
			return false;
		for (Enumeration e = storeGroups.children(); e.hasMoreElements();) {
			NavTreeXmlDAO group = (NavTreeXmlDAO) e.nextElement();
			// Groups with no children are skipped because getChildAt(0) needs at least one child.
			if (group.getChildCount() == 0)
				continue;
			for (Enumeration e1 = group.getChildAt(0).children(); e1.hasMoreElements();) {
				// The comparison trims both sides and ignores case, and it returns on the first
				// match in any group.
				if (((NavTreeXmlDAO) e1.nextElement()).getName().trim().equalsIgnoreCase(host.trim()))
					return true;
			}
		}
		return false;
	}
}
