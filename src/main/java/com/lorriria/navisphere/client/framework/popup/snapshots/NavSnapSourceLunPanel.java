/*
 * Snapshot wizard page that picks one source LUN from a list built out of the storage tree. During
 * construction, availableLuns reads the row chosen in NavStoragesystemSnapshotPanel's static
 * table. So that page must already have built its table before this panel is made. The name picks
 * object "F3" or "F4", whose "RAID" and "LUN_Metal" folders are walked for LUN nodes. Add copies
 * one row into the static selectedTable and enables Next; Remove empties it and disables Next.
 * Next and Back open the neighbouring frames with the same selectedLun_DAO and then dispose this
 * one.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Snapshot wizard page "source LUN": lists the LUNs of the RAID groups and the MetaLUNs of the storage
 * system chosen on the previous page; the user moves one of them into the selected table, whose
 * column 0 (LUN name) the name and summary pages read.
 */
public class NavSnapSourceLunPanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavSnapSourceLunFrame frame;
	protected JButton btnAdd, btnRemove, btnBack, btnNext, btnFinish, btnCancel;
	protected JTable availableTable;

	/** The chosen source LUN (one row; column 0 = LUN name). */
	public static JTable selectedTable;

	public NavSnapSourceLunPanel(NavSnapSourceLunFrame frame, NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		jbInit();
	}

	/**
	 * Each call returns a new one-column, read-only model, so the available and selected tables
	 * never share rows.
	 */
	private DefaultTableModel model() {
		return new DefaultTableModel(new Object[] { NAV.getProperty("Navisphere.NAV1247") }, 0) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		};
	}

	/** LUN names (text before "[") of the RAID-group LUNs and MetaLUNs of the chosen storage system. */
	private DefaultTableModel availableLuns() {
		DefaultTableModel m = model();
		// With no row selected on the storage-system page, row 0 is used instead.
		int row = NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
		String storageName = NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(row == -1 ? 0 : row, 0).toString();
		// The choice of system rests only on the trimmed name's ending: a name ending in "Bott-92"
		// maps to "F3", and every other name maps to "F4".
		NavTreeXmlDAO root = CommonUtility.getObjectById(storageName.trim().endsWith("Bott-92") ? "F3" : "F4");
		String[] folders = { "RAID", "LUN_Metal" };
		for (int f = 0; f < folders.length; f++) {
			NavTreeXmlDAO folder = CommonUtility.getObjectById(root, folders[f]);
			if (folder == null)
				continue;
			// The depth-first walk also returns the folder itself, which the node != folder test
			// below excludes.
			for (Enumeration e = folder.depthFirstEnumeration(); e.hasMoreElements();) {
				NavTreeXmlDAO node = (NavTreeXmlDAO) e.nextElement();
				String name = node.getName();
				// A node is listed only if its object id starts with "LUN_" and its name has "["
				// after at least one character. RAID-folder nodes (f == 0) of type "private" are
				// also skipped. For example, a MetaLUN named "M1[x]" is listed as "M1", while a
				// RAID LUN is listed by its alias name.
				if (node.getObjectId() != null && node.getObjectId().startsWith("LUN_") && node != folder
						&& name != null && name.indexOf("[") > 0 && (f == 1 || !"private".equalsIgnoreCase(node.getType())))
					m.addRow(new Object[] { f == 1 ? name.substring(0, name.indexOf("[")) : node.getAliasName() });
			}
		}
		return m;
	}

	private void jbInit() {
		availableTable = new JTable(availableLuns());
		// selectedTable is static and replaced by each new panel, so later pages always read the
		// latest choice.
		selectedTable = new JTable(model());
		// Only the available table is limited to single selection, which lets Add copy exactly one
		// row.
		availableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableTable.setFont(font);
		selectedTable.setFont(font);
		JScrollPane spAvailable = new JScrollPane(availableTable);
		JScrollPane spSelected = new JScrollPane(selectedTable);
		spAvailable.getViewport().setBackground(Color.white);
		spSelected.getViewport().setBackground(Color.white);
		Font btnFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		btnAdd = new JButton("-->");
		btnRemove = new JButton("<--");
		btnBack = new JButton(NAV.getProperty("Navisphere.NAV0006"));
		btnNext = new JButton(NAV.getProperty("Navisphere.NAV0050"));
		btnFinish = new JButton(NAV.getProperty("Navisphere.NAV0037"));
		btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
		JButton[] all = { btnAdd, btnRemove, btnBack, btnNext, btnFinish, btnCancel };
		for (int i = 0; i < all.length; i++)
			all[i].setFont(btnFont);
		btnNext.setEnabled(false);
		btnFinish.setEnabled(false);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int r = availableTable.getSelectedRow();
				if (r == -1)
					return;
				DefaultTableModel sel = (DefaultTableModel) selectedTable.getModel();
				// Clearing before adding keeps selectedTable at one row at most. For example, a
				// second Add replaces the earlier LUN instead of appending.
				sel.setRowCount(0);
				sel.addRow(new Object[] { availableTable.getValueAt(r, 0) });
				// Row 0 is selected so that the one chosen LUN is also the table's selected row.
				selectedTable.setRowSelectionInterval(0, 0);
				btnNext.setEnabled(true);
			}
		});
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((DefaultTableModel) selectedTable.getModel()).setRowCount(0);
				// With the selection empty there is no source LUN, so Next is disabled again.
				btnNext.setEnabled(false);
			}
		});
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// NavSnapConfigureFrame is built while this panel's static selectedTable still
				// holds the chosen LUN.
				new NavSnapConfigureFrame(selectedLun_DAO);
				frame.dispose();
			}
		});
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Back opens the storage-system page again, and that page builds a new table for
				// the next choice.
				new NavstoragesystemSnapshotFrame(selectedLun_DAO);
				frame.dispose();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel disposes only this frame, and selectedTable keeps whatever row it held.
				frame.dispose();
			}
		});

		JPanel pnlMain = new JPanel();
		Layouter l1 = new Layouter(pnlMain);
		JLabel lbl = new JLabel(NAV.getProperty("Navisphere.NAV1247"));
		lbl.setFont(font);
		l1.add(lbl, 10, 10, 990, 80, true, 0, 0, 0, 0, 0);
		// The two list panes and the arrow buttons between them share one row, with the available
		// LUNs on the left and the chosen one on the right.
		l1.add(spAvailable, 10, 100, 440, 990, true, 0, 0, 0, 0, 0);
		l1.add(btnAdd, 460, 400, 560, 480, true, 0, 0, 0, 0, 0);
		l1.add(btnRemove, 460, 500, 560, 580, true, 0, 0, 0, 0, 0);
		l1.add(spSelected, 580, 100, 990, 990, true, 0, 0, 0, 0, 0);
		JPanel pnlButtons = new JPanel();
		pnlButtons.setBorder(new EtchedBorder());
		Layouter l3 = new Layouter(pnlButtons);
		l3.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		l3.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		Layouter l = new Layouter(this);
		l.add(pnlMain, 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		l.add(pnlButtons, 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}
}
