/*
 * Builds the second page of the dialog: a read-only two-row table of hosts with Back, Next, Finish
 * and Cancel buttons. On Next, the first column of the chosen row gets a bracketed suffix, and
 * that text is searched for under the storage groups of tree nodes F3 and F4. A match opens
 * NavStorageCloneFrame, and no match shows an error dialog. The constructor resets the two static
 * match flags and builds the content. setLayout creates the static table and attaches its
 * selection listener, and btnPanel, which runs next, creates the Next button that the listener
 * enables.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class NavProductionClonePanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font, fontTlBorder;
	protected TitledBorder titleBorder;
	protected JButton btnBack, btnNext, btnFinish, btnCancel;
	protected URL url;
	protected String strText, status = "";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavProductionCloneFrame frame;
	protected JRadioButton radioStripe, radioConcatenate;
	protected String selectType, flagExpandType;

	NavJTable tblstoragesystem = new NavJTable();

	Vector headerVector = new Vector();
	Vector dataVector = new Vector();
	Vector userRawVector = new Vector();
	JScrollPane scrollPane = new JScrollPane();

	/**
	 * Holds the name from the selected row plus a suffix; isHostExisting compares tree node names
	 * against it.
	 */
	String rowValue = "";

	/**
	 * Static, so every instance shares it; pnlStorageSystem assigns it, and setLayout and
	 * btnNext_actionPerformed read it.
	 */
	public static JTable tblInstalledSoftware;

	/**
	 * Set to true by isHostExisting when a match is found under F3 or F4. Only the constructor
	 * sets them back to false, and both are shared by every instance.
	 */
	public static boolean Cx1Hostvalue, Cx2Hostvalue;

	public NavProductionClonePanel(NavProductionCloneFrame frame,
			NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 11);
		url = this.getClass().getResource("NavProductionClonePanel.class");
		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO      :"+this.selectedLun_DAO);
		this.frame = frame;
		// Cleared before building so that a match recorded by an earlier panel does not count for
		// this one.
		Cx1Hostvalue = false;
		Cx2Hostvalue = false;
		getPanels();
	}

	public void getPanels() {

		Layouter layoutObject = new Layouter(this);

		// Builds the content first, which creates the table and its listener; btnPanel then
		// assigns btnNext, which the listener uses only once the user selects a row.
		layoutObject.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layoutObject.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	public JPanel setLayout() {

		JPanel pnlHdrImagePanel = new JPanel();

		JPanel pnlImagePanel2 = new JPanel();

		JLabel imageLabel = new JLabel();
		imageLabel.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(this.url,
				"images/sancopy/nv_snapshot_side.gif")));
		pnlImagePanel2.add(imageLabel);

		JLabel jlblDetail = new JLabel();
		jlblDetail.setText(NAV.getProperty("Navisphere.NAV2420"));

		jlblDetail.setFont(font);

		JPanel pnlResult = new JPanel();

		pnlResult.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.darkGray));
		Layouter layoutObject1 = new Layouter(pnlResult);
		layoutObject1.add(jlblDetail, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
		layoutObject1.add(pnlStorageSystem(), 10, 235, 990, 990, true, 0, 0, 0,
				0, 0);

		Layouter layout = new Layouter(pnlHdrImagePanel);

		layout.add(pnlImagePanel2, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		JLabel head = new JLabel();
		head.setText(NAV.getProperty("Navisphere.NAV2372"));
		layout.add(head, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		layout.add(pnlResult, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
		// Has to follow the pnlStorageSystem call above, which assigns tblInstalledSoftware. This
		// call sets the table's selection model to single selection, replacing the single-interval
		// mode set while the table was built.
		ListSelectionModel rowSM = tblInstalledSoftware.getSelectionModel();
		rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		rowSM.addListSelectionListener(new TableSelection());

		return pnlHdrImagePanel;
	}

	private JPanel pnlStorageSystem() {

		JPanel pnlStorageSystemPn = new JPanel();
		// The parsed result is expected to hold at least two elements: the header vector at index
		// 0 and the data vector at index 1.
		userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
		headerVector = (Vector) userRawVector.elementAt(0);
		dataVector = (Vector) userRawVector.elementAt(1);

		String[] columnNames = { NAV.getProperty("Navisphere.NAV1923"),
				NAV.getProperty("Navisphere.NAV2385"),
				NAV.getProperty("Navisphere.NAV1927") };
		
		
		// Two fixed rows of three cells each; btnNext_actionPerformed reads only the first cell of
		// the selected row.
		Object[][] row =new Object[2][3];
		
		row[0][0]=NAV.getProperty("Navisphere.NAV2563");
		row[0][1]="10.127.55.241";
		row[0][2]="Windows Server 2003";
		row[1][0]=NAV.getProperty("Navisphere.NAV2562");
		row[1][1]="10.127.55.240";
		row[1][2]="Windows Server 2003";
		

		// isCellEditable returns false for every cell, so the table is read-only, but rows can
		// still be selected.
		m_storageSourceModel = new DefaultTableModel(row, columnNames) {
			public boolean isCellEditable(int row, int column) {

				return false;
			}
		};

		tblInstalledSoftware = new JTable(m_storageSourceModel);
		tblInstalledSoftware.setShowHorizontalLines(false);
		tblInstalledSoftware.setShowVerticalLines(false);
		tblInstalledSoftware.setShowGrid(false);
		tblInstalledSoftware.setGridColor(Color.white);
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(Color.white);
		tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblInstalledSoftware
				.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		
		// Together these three calls allow only whole rows to be selected, never single cells or
		// columns.
		tblInstalledSoftware.setCellSelectionEnabled(false);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);

		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(0)).setPreferredWidth(120);
		
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(1)).setPreferredWidth(120);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(2)).setPreferredWidth(120);

		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint();

		// scrollPane is a field, so setTableStyle colours the same scroll pane that shows this
		// table.
		scrollPane.getViewport().add(tblInstalledSoftware);

		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);

		Layouter layoutObject = new Layouter(pnlStorageSystemPn);
		layoutObject.add(this.scrollPane, 3, 3, 950, 950, true, 0, 0, 0, 0, 0);
		return pnlStorageSystemPn;
	}

	/**
	 * Applies a NavTableCellRenderer to one column for each element of dataVector, so dataVector
	 * must have no more entries than the table has columns, or getColumn(i) throws. The table
	 * needs at least three columns for the width calls.
	 */
	public void setTableStyle(NavJTable table, Vector headerVector,
			Vector dataVector) {

		table.getTableHeader().setReorderingAllowed(false);
		table.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		table.setShowGrid(false);

		for (int i = 0; i < dataVector.size(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(
					new NavTableCellRenderer());

		}

		table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
		table.getColumn(table.getColumnName(1)).setPreferredWidth(100);
		table.getColumn(table.getColumnName(2)).setPreferredWidth(160);
		table.revalidate();
		table.repaint();

	}

	private DefaultTableModel m_storageSourceModel;

	// Enables the Next button only while a row is selected
	class TableSelection implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			// The source is the selection model that setLayout registered this listener on.
			ListSelectionModel rowSM = (ListSelectionModel) e.getSource();
			if (rowSM.isSelectionEmpty()) {
				int selectedRow = rowSM.getLeadSelectionIndex();
				btnNext.setEnabled(false);
			} else {
				btnNext.setEnabled(true);
			}
		}
	}

	public JPanel btnPanel() {

		JPanel mainBtnPanel = new JPanel();
		mainBtnPanel.setBorder(new EtchedBorder());
		Font btnFont = new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 11);
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(btnFont);

		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(btnFont);
		// Next stays disabled until TableSelection sees a row selected.
		btnNext.setEnabled(false);
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setEnabled(false);
		btnFinish.setFont(btnFont);
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(btnFont);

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
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnBack_actionPerformed(e);
			}
		});
		btnFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		return mainBtnPanel;
	}

	void btnNext_actionPerformed(ActionEvent e) {
		// getSelectedRow returns -1 when no row is selected. In that case rowValue keeps its
		// earlier value (the empty string at first), and another suffix is appended to it.
		int selRow = tblInstalledSoftware.getSelectedRow();
		if (selRow != -1)
			rowValue = tblInstalledSoftware.getValueAt(selRow, 0).toString();
		
		// A name ending in "240" gets the first bracketed suffix. Any other value, including the
		// empty string, gets the second.
		if(rowValue.endsWith("240")){
		rowValue = rowValue+"[10.127.55.240;Fibre]";
		}else{
			rowValue = rowValue+"[10.127.55.241;Fibre]";
		}

		
		// isHostExisting runs twice here, once for the log and once for the check. Both calls give
		// the same result because the flags are only ever set to true.
		System.out.println("isHostExisting() isHostExisting() ::: "+rowValue +"  ---??? "+isHostExisting());
		// When there is no match, an error dialog is added to the desktop and the method returns
		// early, so this page stays open.
		if (!isHostExisting()) {
			System.out.println(" isHostExisting() ::: Error Looooooooooop" );
			JFrame jfr = new JFrame();
			String message = "No valid storage system available in the domain";
			String title = "Error : No Valid Storage System";
			String windowImage = CommonUtility.getBaseFilePath(this.url,
					"/images/tree/nv_window.gif");
			String icon = CommonUtility.getBaseFilePath(this.url,
					"/images/general/nv_stop.gif");

			NavSuccessErrorDialog message1 = new NavSuccessErrorDialog(jfr,
					null, title, windowImage, icon, message, true);
			NavMainApplet.desktop.add(message1);
			return;
		}

		// When there is a match, the next page opens with the same selected node and this frame is
		// disposed.
		NavStorageCloneFrame vdisk = new NavStorageCloneFrame(
				selectedLun_DAO);
		frame.dispose();
	}

	void btnBack_actionPerformed(ActionEvent e) {

		// Going back builds a new start frame, and that constructor is expected to show it, before
		// this frame is disposed.
		NavClonesStartFrame vdisk = new NavClonesStartFrame(selectedLun_DAO);
		frame.dispose();

	}

	void btnCancel_actionPerformed(ActionEvent e) {

		frame.dispose();
	}

	/**
	 * Runs the same search in two passes, first under F3 and then under F4. Each storage-group
	 * child's first child is read, and each of that node's children has its name trimmed and
	 * compared, ignoring case, with the trimmed rowValue. getChildAt(0) is called on every group
	 * child, so each must have at least one child. A pass does not stop at its first match.
	 */
	public boolean isHostExisting() {

		NavTreeXmlDAO current_Vdisk_DAO = null;
		NavTreeXmlDAO CX1_DAO = null;
		// Looks up the node with id F3, then the STOREGROUPS node looked up relative to it; both
		// lookups must find a node, since the result is dereferenced straight away.
		NavTreeXmlDAO CX1_STOREGROUPS_DAO = CommonUtility
				.getObjectById("F3");
		CX1_STOREGROUPS_DAO = CommonUtility.getObjectById(
				CX1_STOREGROUPS_DAO, "STOREGROUPS");
		NavTreeXmlDAO HostAgent_DAO = null;
		if (CX1_STOREGROUPS_DAO.getChildCount() > 0) {
			for (Enumeration e = CX1_STOREGROUPS_DAO.children(); e
					.hasMoreElements();) {
				HostAgent_DAO = (NavTreeXmlDAO) e.nextElement();
				if (HostAgent_DAO.getChildAt(0).getChildCount() > 0) {
					for (Enumeration e1 = HostAgent_DAO.getChildAt(0)
							.children(); e1.hasMoreElements();) {
						current_Vdisk_DAO = (NavTreeXmlDAO) e1.nextElement();
						System.out.println("Host DAO Value sWWWWWwwwwwwwwwwwww "
								+ current_Vdisk_DAO.getName());
						if (current_Vdisk_DAO.getName().trim().equalsIgnoreCase(
								rowValue.trim())) {

							Cx1Hostvalue = true;
						}
					}
				}
			}
		}

		CX1_DAO = null;
		CX1_STOREGROUPS_DAO = null;
		NavTreeXmlDAO CX2_DAO = null;
		// The second pass is independent of the first and sets only Cx2Hostvalue.
		NavTreeXmlDAO CX2_STOREGROUPS_DAO = CommonUtility
				.getObjectById("F4");
		CX2_STOREGROUPS_DAO = CommonUtility.getObjectById(
				CX2_STOREGROUPS_DAO, "STOREGROUPS");
		HostAgent_DAO = null;
		if (CX2_STOREGROUPS_DAO.getChildCount() > 0) {
			for (Enumeration e = CX2_STOREGROUPS_DAO.children(); e
					.hasMoreElements();) {
				HostAgent_DAO = (NavTreeXmlDAO) e.nextElement();
				if (HostAgent_DAO.getChildAt(0).getChildCount() > 0) {
					for (Enumeration e2 = HostAgent_DAO.getChildAt(0)
							.children(); e2.hasMoreElements();) {
						current_Vdisk_DAO = (NavTreeXmlDAO) e2.nextElement();
						System.out.println("Host DAO Value sWWWWWwwwwwwwwwwwww "
								+ current_Vdisk_DAO.getName());
						if (current_Vdisk_DAO.getName().trim().equalsIgnoreCase(
								rowValue.trim())) {

							Cx2Hostvalue = true;
						}
					}
				}
			}
		}

		// Example: no match under F3 but a match under F4 gives Cx1Hostvalue false and
		// Cx2Hostvalue true, so the method returns true. A flag left true by an earlier call in
		// the same panel also makes it return true.
		if (Cx1Hostvalue || Cx2Hostvalue) {

			return true;
		} else {
			return false;
		}

	}

}
