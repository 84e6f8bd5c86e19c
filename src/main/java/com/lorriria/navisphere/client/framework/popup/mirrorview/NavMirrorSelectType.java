/*
 * Builds a wizard page with a heading, a gray rule, a description label and a column of two radio
 * buttons under a caption, with jrdasyn selected by default. The constructor loads language
 * resources, sets the font and resource URL, and then calls setLayout to place these components.
 * The radio buttons are public and static, so each new instance replaces them.
 * pnlInstalledSoftware separately builds a three-column table from the parsed XML and styles it
 * through setTableStyle, which needs the scroll pane that method creates. removeRows,
 * getTableDataVector and showConfirmDialog work on the install table model, the stored data vector
 * and a dialog added to the main applet's desktop.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class NavMirrorSelectType extends JPanel {

	protected NavJTable tblInstalledSoftware;
	public static JRadioButton jrdsyn;
	public static JRadioButton jrdasyn;
	protected Vector headerVector;
	protected Vector dataVector;
	protected Vector userRawVector;
	protected URL url;
	protected Font font;
	protected JScrollPane scrollPane;
	protected NavTableModel tblModel;
	protected javax.swing.JButton btnBrowse;
	protected javax.swing.JButton btnRemove;
	protected javax.swing.JButton btnClear;
	protected NavJTable tblToInstall;
	protected Vector vecHeader;
	protected Vector vecData; 
	protected Vector vecRawData;
	protected JScrollPane scrollSelectedFiles;
	protected JTable tblSelectedFiles;
	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;
	protected NavTableModel m_installNavTableModel = null;
	private Vector m_vecExistData = null;

	ButtonGroup bgp = new ButtonGroup();
	NAVLanguage NAV =null;

	public NavMirrorSelectType() {
        NAV = new NAVLanguage();
        NAV.initResources();
		this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// The class file's URL is the base for finding the table XML in pnlInstalledSoftware and
		// the dialog icon in showConfirmDialog.
		url = getClass().getResource("NavMirrorSelectType.class");
		setLayout();
	}

	/**
	 * Takes no arguments, so it is a separate method from Container.setLayout(LayoutManager) and
	 * does not change this panel's layout manager; the Layouter below places the components.
	 */
	public void setLayout() {
		JLabel lblSelect = new javax.swing.JLabel();
		
		lbl_Line = new JLabel();
		lbl_Heading = new JLabel();
		lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.GRAY));
		lbl_Heading
				.setText(NAV.getProperty("Navisphere.NAV2395"));
		lblSelect.setText(NAV.getProperty("Navisphere.NAV2396"));
		lblSelect.setFont(font);
		
		
		JLabel jlSyn = new JLabel(NAV.getProperty("Navisphere.NAV2397"));
				
		jrdsyn = new JRadioButton(NAV.getProperty("Navisphere.NAV2398"));
		jrdasyn = new JRadioButton(NAV.getProperty("Navisphere.NAV2399"));


		// jrdasyn is selected before both buttons join the group, so the group starts with it as
		// the one selected button.
		jrdasyn.setSelected(true);
		
		bgp.add(jrdasyn);
		bgp.add(jrdsyn);
		
		JPanel jp = new JPanel();
		// Three rows and zero columns stack the caption and the two buttons in a single column, in
		// the order they are added.
		jp.setLayout(new GridLayout(3,0));
		jp.add(jlSyn);
		
			jp.add(jrdasyn);
			jp.add(jrdsyn);
		Layouter layouter = new Layouter(this);

		layouter.add(lbl_Heading, 10, 003, 995, 85, true, 0, 0, 0, 0, 0);
		layouter.add(lbl_Line, 10, 95, 995, 110, true, 0, 0, 0, 0, 0);
		layouter.add(lblSelect, 10, 120, 990, 810, true, 0, 0, 0, 0, 0);
		layouter.add(jp, 10, 830, 990, 990, true, 0, 0, 0, 0, 0);
		
	}// end setLayout ()

	public JPanel pnlInstalledSoftware() {
		JPanel pnl_InstalledSoftware = new JPanel();
		tblInstalledSoftware = new NavJTable();
		headerVector = new Vector();
		dataVector = new Vector();
		userRawVector = new Vector();
		scrollPane = new JScrollPane();
		// Element 0 of the parse result is used as the header and element 1 as the data, so the
		// XML must yield both.
		userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
				NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
		
		headerVector = (Vector) userRawVector.elementAt(0);

		dataVector = (Vector) userRawVector.elementAt(1);
		

		// The parsed header is emptied and refilled with three headings, and the model is built
		// under these while the data rows are used as parsed.
		headerVector.removeAllElements();
		headerVector.add(0, NAV.getProperty("Navisphere.NAV1948"));
		headerVector.add(1, NAV.getProperty("Navisphere.NAV1547"));
		headerVector.add(2, NAV.getProperty("Navisphere.NAV2386"));

		tblInstalledSoftware.setShowHorizontalLines(false);
		tblInstalledSoftware.setShowVerticalLines(false);
		tblInstalledSoftware.setShowGrid(false);
		tblInstalledSoftware.setGridColor(Color.white);
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(Color.white);
		tblInstalledSoftware
				.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblInstalledSoftware
				.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
		tblInstalledSoftware.setCellSelectionEnabled(false);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);
		tblModel = new NavTableModel(dataVector, headerVector);
		
		tblInstalledSoftware.setModel(tblModel);
		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint();
		scrollPane.getViewport().add(tblInstalledSoftware);

		
	
		// Must run after the model is set, because it addresses columns by index and by name.
		setTableStyle(tblInstalledSoftware, dataVector, headerVector);

		Layouter layouter = new Layouter(pnl_InstalledSoftware);
		layouter.add(scrollPane, 003, 003, 999, 999, true, 0, 0, 0, 0, 0);

		return pnl_InstalledSoftware;
	}

	public void setTableStyle(NavJTable tblInstalledSoftware, Vector dataVector,
			Vector headerVector) {
		tblInstalledSoftware.getTableHeader().setReorderingAllowed(false);
		tblInstalledSoftware.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		tblInstalledSoftware.setShowGrid(false);
		// Gives each column, one per heading, its own NavTableCellRenderer, so the header size
		// must not exceed the model's column count.
		for (int i = 0; i < headerVector.size(); i++) {
			if (i == 0) {
				tblInstalledSoftware.getColumnModel().getColumn(i)
						.setCellRenderer(new NavTableCellRenderer());
			} else {
				tblInstalledSoftware.getColumnModel().getColumn(i)
						.setCellRenderer(new NavTableCellRenderer());
			}

		}
		tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0))
				.setPreferredWidth(160);

		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint();
	} // end setTableStyle ()

	/**
	 * Removes the selected rows from the Install Table Model
	 * 
	 * 
	 */
	private void removeRows() {

		int iDelta = 0;
		// Get all the selected rows
		int[] iaSelectedRows = tblSelectedFiles.getSelectedRows();
		// For each table row in the selected rows,
		for (int iIndex = 0; iIndex < iaSelectedRows.length; iIndex++) {
			// Selected indices come back in ascending order, and each removal moves later rows up
			// by one, so iDelta subtracts the removals made so far. Example: selected rows 2 and 5
			// remove index 2 and then index 5 - 1 = 4. tblSelectedFiles and m_installNavTableModel
			// must be set first.
			m_installNavTableModel.removeRow(iaSelectedRows[iIndex] - iDelta);
			iDelta++;
		}

	}

	public Vector getTableDataVector() {
		// Returns the stored vector itself, which starts as null.
		return this.m_vecExistData;
	}

	private void showConfirmDialog() {
		// A new frame serves as the dialog's owner; the message and title come from language
		// properties, and the icon path is resolved against url.
		JFrame frame = new JFrame();

		StringBuffer str_Message = new StringBuffer();
		str_Message
				.append(NAV.getProperty("Navisphere.NAV0673"));
		String str_MessageType = NAV.getProperty("Navisphere.NAV0695");
		String str_MessageTypeIcon = CommonUtility
				.getBaseFilePath(url, "/images/tree/nv_window.gif");
		NavSuccessErrorDialog naverrdialog = new NavSuccessErrorDialog(frame,
				null, str_MessageType, str_MessageTypeIcon, null,
				str_Message.toString(), true);
		NavMainApplet.desktop.add(naverrdialog);

	}
}
