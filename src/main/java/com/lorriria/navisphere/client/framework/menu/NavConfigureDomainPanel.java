/*
 * Builds a Swing panel with three stacked sections: a read-only domain name with a Change button,
 * a subnet area with an address field, a scan list and Scan, Stop and Clear buttons, and a systems
 * area with an IP field above two tables. All visible text and font names come from NAVLanguage
 * property keys, and button icons are resolved against this class's own resource URL. The
 * behaviour wired up here is moving rows between the Available and Selected tables: selecting a
 * row enables the matching arrow button, which moves a row into the other table's data vector and
 * then refreshes both models. The constructor loads resources and creates the font and the cell
 * renderer before building the sections, because each section reads them.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavIPTextField;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NavConfigureDomainPanel extends JPanel {
	protected NavConfigureDomainFrame frame;

	protected JTextField txtFieldDomainName;
	protected Font font;
	protected JButton btnChange;
	protected JLabel lblToADD;
	protected JTextField txtFieldToAdd;
	protected JButton btnTowards;
	protected JLabel lblToScan;
	protected JTextArea txtAreaToScan;
	protected JButton btnScan;
	protected JButton btnStop;
	protected JButton btnClear;

	protected JLabel lblIPAddress;
	protected NavIPTextField txtFieldIPAddress;
	protected JButton btnForward;
	protected JLabel lblAvailableSystems;
	protected JLabel lblSelectedSystems;

	protected NavJTable tblAvailable;
	protected Vector headerVectorAvailable;
	/**
	 * Row storage for the Available table. It starts empty, and the same vector is handed to
	 * availTblModel, so moveLeft and moveRight edit it directly before updateTable pushes it back
	 * into the model.
	 */
	protected Vector dataVectorAvailable;
	protected NavTableModel availTblModel;
	/**
	 * One renderer instance shared by every column of both tables. It is created in the
	 * constructor because tableAvailable and tableSelected read it while the panel is being built.
	 */
	protected NavTableCellRenderer cell_renderer;

	protected JButton btnClearTbl;
	protected JButton btnMoveRight;
	protected JButton btnMoveLeft;

	protected NavJTable tblSelected;
	protected Vector headerVectorSelected;
	/**
	 * Row storage for the Selected table, seeded with the rows from getDataValues. Each row is a
	 * Vector of three NavTableDAO cells, one per header column.
	 */
	protected Vector dataVectorSelected;
	protected NavTableModel selectTblModel;
	protected URL url;

	/**
	 * Property source for all labels, titles and font names; initResources runs at the start of
	 * the constructor, before any getProperty lookup.
	 */
	NAVLanguage NAV = new NAVLanguage();

	public NavConfigureDomainPanel(NavConfigureDomainFrame frame) {
		this.frame = frame;
		// Resources are loaded before the font below and before domainInit, since every later
		// lookup goes through NAV.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

		// URL of this class file, used as the base that CommonUtility.getBaseFilePath resolves the
		// arrow icon paths against.
		url = getClass().getResource("NavConfigureDomainPanel.class");
		// Initializing Table Cell Renderer
		cell_renderer = new NavTableCellRenderer();

		// Laying out the sub-panels
		domainInit();
	}

	/**
	 * Each builder called here assigns the component fields it creates, so those fields are only
	 * populated after this returns.
	 */
	public void domainInit() {
		Layouter layouter = new Layouter(this);
		layouter.add(panelDomainName(), 5, 5, 995, 140,
				true, 0, 0, 0, 0, 0);
		layouter.add(panelScanSubnets(), 5, 142, 995, 450,
				true, 0, 0, 0, 0, 0);
		layouter.add(panelSelectSystems(), 5, 455, 995, 995,
				true, 0, 0, 0, 0, 0);

	}

	public JPanel panelDomainName() {
		JPanel panel = new JPanel();
		// getTitledBorder falls back to a plain etched border if the looked-up title is null or
		// blank.
		panel.setBorder(getTitledBorder(NAV.getProperty("Navisphere.NAV1790")));

		txtFieldDomainName = new JTextField();
		txtFieldDomainName.setFont(new Font(NAV
				.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		// The domain name is shown read-only and is preset to a localized default string.
		txtFieldDomainName.setEditable(false);
		txtFieldDomainName.setText(NAV.getProperty("Navisphere.NAV2163"));

		btnChange = new JButton();
		btnChange.setText(NAV.getProperty("Navisphere.NAV0023"));
		btnChange.setFont(font);
		btnChange.setEnabled(true);
		btnChange.setMnemonic('g');

		JFrame jframe = new JFrame();


		Layouter layouter = new Layouter(panel);
		layouter.add(txtFieldDomainName, 5, 5, 800, 900,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnChange, 805, 5, 995, 900, true,
				0, 0, 0, 0, 0);

		return panel;
	}

	public JPanel panelScanSubnets() {
		JPanel panel = new JPanel();
		 panel.setBorder(getTitledBorder(NAV.getProperty("Navisphere.NAV1827")));

		lblToADD = new JLabel();
		lblToADD.setText(NAV.getProperty("Navisphere.NAV0491"));
		lblToADD.setFont(font);

		txtFieldToAdd = new JTextField();
		txtFieldToAdd.setFont(new Font(NAV
				.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		txtFieldToAdd.setText("            .              .              ");


		btnTowards = new JButton();
	    btnTowards.setDisabledIcon(new ImageIcon(CommonUtility
				.getBaseFilePath(url, "/images/general/nv_forwardoff.gif")));
	    btnTowards.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/general/nv_forwardon.gif")));

	    // The forward arrow, like Scan, Stop and Clear below, starts disabled, and while disabled
	    // it shows the off icon set just above.
	    btnTowards.setEnabled(false);

		lblToScan = new JLabel();
		lblToScan.setText(NAV.getProperty("Navisphere.NAV0492"));
		lblToScan.setFont(font);

		txtAreaToScan = new JTextArea();
		txtAreaToScan.setFont(new Font(NAV
				.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		txtAreaToScan.setBorder(new EtchedBorder());
		txtAreaToScan.setEditable(false);

		btnScan = new JButton();
		// This local font hides the field of the same name but is built from the same property,
		// style and size, so these buttons match the rest of the panel.
		Font font = new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12);
		btnScan.setFont(font);
		btnScan.setText(NAV.getProperty("Navisphere.NAV0066"));
		btnScan.setMnemonic('S');
		btnScan.setEnabled(false);

		btnStop = new JButton();
		btnStop.setFont(font);
		btnStop.setText(NAV.getProperty("Navisphere.NAV0078"));
		btnStop.setMnemonic('t');
		btnStop.setEnabled(false);

		btnClear = new JButton();
		btnClear.setFont(font);
		btnClear.setText(NAV.getProperty("Navisphere.NAV0024"));
		btnClear.setMnemonic('r');
		btnClear.setEnabled(false);

		Layouter layouter = new Layouter(panel);
		layouter.add(lblToADD, 5, 5, 300, 150, true, 0, 0,
				0, 0, 0);
		layouter.add(txtFieldToAdd, 10, 200, 300, 500,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnTowards, 305, 210, 450, 450,
				true, 0, 0, 0, 0, 0);
		layouter.add(lblToScan, 455, 5, 750, 150, true, 0,
				0, 0, 0, 0);
		layouter.add(txtAreaToScan, 455, 200, 800, 995,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnScan, 805, 200, 995, 460, true, 0,
				0, 0, 0, 0);
		layouter.add(btnStop, 805, 465, 995, 725, true, 0,
				0, 0, 0, 0);
		layouter.add(btnClear, 805, 730, 995, 990,
				true, 0, 0, 0, 0, 0);

		return panel;
	}

	public JPanel panelSelectSystems() {
		JPanel panel = new JPanel();
		panel.setBorder(getTitledBorder(NAV.getProperty("Navisphere.NAV1837")));

		lblIPAddress = new JLabel();
		lblIPAddress.setText(NAV.getProperty("Navisphere.NAV0350"));
		lblIPAddress.setFont(font);

		// NavIPTextField takes one localized argument and is preset to another localized string.
		// Setting the caret to 0 makes the field start at the beginning of that text.
		txtFieldIPAddress = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
		txtFieldIPAddress.setText(NAV.getProperty("Navisphere.NAV1564"));
		txtFieldIPAddress.setEnabled(true);
		txtFieldIPAddress.setCaretPosition(0);


		btnForward = new JButton();
		btnForward.setDisabledIcon(new ImageIcon(CommonUtility
				.getBaseFilePath(url, "/images/general/nv_forwardoff.gif")));
		btnForward.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/general/nv_forwardon.gif")));
		btnForward.setEnabled(false);

		Layouter layouter = new Layouter(panel);
		layouter.add(lblIPAddress, 5, 30, 300, 100,
				true, 0, 0, 0, 0, 0);
		layouter.add(txtFieldIPAddress, 302, 10, 600, 145,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnForward, 655, 20, 800, 140,
				true, 0, 0, 0, 0, 0);
		// The two-table area is built by panelSystemTable and nested as the lower part of this
		// section.
		layouter.add(panelSystemTable(), 5, 300, 995, 995,
				true, 0, 0, 0, 0, 0);

		return panel;
	}

	public JPanel panelSystemTable() {
		JPanel panel = new JPanel();

		lblAvailableSystems = new JLabel();
		lblAvailableSystems.setText(NAV.getProperty("Navisphere.NAV0270"));
		lblAvailableSystems.setFont(font);

		lblSelectedSystems = new JLabel();
		lblSelectedSystems.setText(NAV.getProperty("Navisphere.NAV0452"));
		Font font = new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12);
		lblSelectedSystems.setFont(font);

		JScrollPane scrollpane1 = new JScrollPane();
		// tableAvailable runs here, before btnMoveRight is created below. Its selection listener
		// reads the btnMoveRight field only when it fires, so the button exists by the time a user
		// selects a row.
		scrollpane1.getViewport().add(tableAvailable());
		scrollpane1.getViewport().setBackground(Color.white);

		btnClearTbl = new JButton();
		btnClearTbl.setText(NAV.getProperty("Navisphere.NAV0024"));
		btnClearTbl.setMnemonic('l');
		// this.font is the field; the local font declared above is used only for
		// lblSelectedSystems, though both fonts are built the same way.
		btnClearTbl.setFont(this.font);
		btnClearTbl.setEnabled(false);

		btnMoveRight = new JButton();
		btnMoveRight.setDisabledIcon(new ImageIcon(CommonUtility
				.getBaseFilePath(url, "/images/general/nv_forwardoff.gif")));
		btnMoveRight.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/general/nv_forwardon.gif")));
		btnMoveRight.setEnabled(false);

		btnMoveLeft = new JButton();
		btnMoveLeft.setDisabledIcon(new ImageIcon(CommonUtility
				.getBaseFilePath(url, "/images/general/nv_backwardoff.gif")));
		btnMoveLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
				url, "/images/general/nv_backwardon.gif")));
		btnMoveLeft.setEnabled(false);

		// Both arrow buttons start disabled and are toggled by the selection listeners in
		// tableAvailable and tableSelected, so these actions fire only while the source table has
		// a selected row.
		btnMoveRight.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				moveRight();
			}
		});

		btnMoveLeft.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				moveLeft();
			}
		});

		JScrollPane scrollpane2 = new JScrollPane();
		// tableSelected seeds its rows from getDataValues, so the Selected table is not empty when
		// first shown.
		scrollpane2.getViewport().add(tableSelected());
		scrollpane2.getViewport().setBackground(Color.white);

		Layouter layouter = new Layouter(panel);
		layouter.add(lblAvailableSystems, 2, 2, 300, 100,
				true, 0, 0, 0, 0, 0);
		layouter.add(lblSelectedSystems, 600, 2, 880, 100,
				true, 0, 0, 0, 0, 0);
		layouter.add(scrollpane1, 2, 101, 400, 800,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnClearTbl, 2, 801, 180, 998,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnMoveRight, 405, 275, 595, 450,
				true, 0, 0, 0, 0, 0);
		layouter.add(btnMoveLeft, 405, 455, 595, 630,
				true, 0, 0, 0, 0, 0);
		layouter.add(scrollpane2, 600, 101, 998, 998,
				true, 0, 0, 0, 0, 0);

		return panel;
	}

	public NavJTable tableAvailable() {

		// Three headers. The width settings below and the row shape of getDataValues assume
		// exactly three columns, so adding a header means updating both.
		headerVectorAvailable = new Vector();
		headerVectorAvailable.add(NAV.getProperty("Navisphere.NAV1950"));
		headerVectorAvailable.add(NAV.getProperty("Navisphere.NAV1925"));
		headerVectorAvailable.add(NAV.getProperty("Navisphere.NAV1933"));

		dataVectorAvailable = new Vector();

		// The model is given dataVectorAvailable itself, so later moves can change the field and
		// then reset the model from it.
		availTblModel = new NavTableModel(dataVectorAvailable,
				headerVectorAvailable);
		tblAvailable = new NavJTable(availTblModel);
		tblAvailable.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"),
						Font.PLAIN, 12));

		// With auto-resize off, the preferred widths below (100, 100 and 150) are used as the
		// column widths instead of being stretched to the viewport.
		tblAvailable.setAutoResizeMode(NavJTable.AUTO_RESIZE_OFF);
		tblAvailable.setBackground(Color.white);

		tblAvailable.setShowHorizontalLines(false);
		tblAvailable.setShowVerticalLines(false);

		// Setting preferred size of each column
		tblAvailable.getColumnModel().getColumn(0).setPreferredWidth(100);
		tblAvailable.getColumnModel().getColumn(1).setPreferredWidth(100);
		tblAvailable.getColumnModel().getColumn(2).setPreferredWidth(150);

		// Setting Table Cell Renderer
		for (int colCount = 0; colCount < tblAvailable.getColumnCount(); colCount++) {
			tblAvailable.getColumnModel().getColumn(colCount)
					.setCellRenderer(cell_renderer);
		}

		tblAvailable.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent event) {
						// Skipping adjusting events ignores the intermediate events of a mouse
						// drag, so only the final selection updates the button.
						if (event.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) event
								.getSource();
						// The right arrow is enabled exactly when this table reports a selection,
						// which is the state moveRight relies on.
						if (lsm.isSelectionEmpty()) {
							btnMoveRight.setEnabled(false);
						} else {
							btnMoveRight.setEnabled(true);
						}

					}
				});

		return tblAvailable;
	}

	public NavJTable tableSelected() {

		headerVectorSelected = new Vector();
		headerVectorSelected.add(NAV.getProperty("Navisphere.NAV1950"));
		headerVectorSelected.add(NAV.getProperty("Navisphere.NAV1925"));
		headerVectorSelected.add(NAV.getProperty("Navisphere.NAV1933"));

		dataVectorSelected = new Vector();

		// Copies each row returned by getDataValues into dataVectorSelected, so the model is built
		// on this field's vector and not on the returned one.
		for (int i = 0; i < getDataValues().size(); i++) {
			dataVectorSelected.addElement(getDataValues().elementAt(i));
		}

		selectTblModel = new NavTableModel(dataVectorSelected,
				headerVectorSelected);
		tblSelected = new NavJTable(selectTblModel);
		tblSelected.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"),
						Font.PLAIN, 12));

		tblSelected.setAutoResizeMode(tblAvailable.AUTO_RESIZE_OFF);
		tblSelected.setBackground(Color.white);

		tblSelected.setShowHorizontalLines(false);
		tblSelected.setShowVerticalLines(false);

		// Setting preferred size of each column
		tblSelected.getColumnModel().getColumn(0).setPreferredWidth(100);
		tblSelected.getColumnModel().getColumn(1).setPreferredWidth(100);
		tblSelected.getColumnModel().getColumn(2).setPreferredWidth(150);

		// Setting Table Cell Renderer
		for (int colCount = 0; colCount < tblSelected.getColumnCount(); colCount++) {
			tblSelected.getColumnModel().getColumn(colCount)
					.setCellRenderer(cell_renderer);
		}

		tblSelected.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent event) {
						if (event.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) event
								.getSource();
						if (lsm.isSelectionEmpty()) {
							// Same rule as the Available table: the left arrow follows whether
							// this table has a selection.
							btnMoveLeft.setEnabled(false);
						} else {
							btnMoveLeft.setEnabled(true);
						}

					}
				});

		return tblSelected;
	}

	/**
	 * Returns an etched border titled with borderString, left-aligned and drawn in the field font;
	 * null or whitespace-only text gives the etched border without a title. The font field must
	 * already be set, which the constructor does before any section is built.
	 */
	protected Border getTitledBorder(String borderString) {
		Border etchedBorder = BorderFactory.createEtchedBorder();
		Border emptyBorder = BorderFactory.createEmptyBorder();
		if (borderString != null && borderString.trim().length() > 0) {

			Border compBorder = BorderFactory.createTitledBorder(etchedBorder,
					borderString);
			((TitledBorder) compBorder).setTitleJustification(TitledBorder.LEFT);
			((TitledBorder) compBorder).setTitlePosition(TitledBorder.DEFAULT_POSITION);
			((TitledBorder) compBorder).setTitleFont(font);
			return compBorder;
		} else {
			return etchedBorder;
		}
	}

	/**
	 * Builds two rows for the Selected table, each a Vector of three NavTableDAO cells whose
	 * display strings come from properties. The third cell of both rows uses the same key, and new
	 * objects are created on every call.
	 */
	public Vector getDataValues() {
		Vector tableRowVector = new Vector();
		Vector inNodeVector = new Vector();
		Vector outerNode = new Vector();
		Vector inner1 = new Vector();
		Vector inner2 = new Vector();

		NavTableDAO node = new NavTableDAO();
		NavTableDAO in1 = new NavTableDAO();
		NavTableDAO out1 = new NavTableDAO();

		in1 = new NavTableDAO();
		NavTableDAO in2 = new NavTableDAO();
		NavTableDAO in3 = new NavTableDAO();
		in1.setDisplayString(NAV
				.getProperty("Navisphere.NAV1092"));
		in2.setDisplayString(NAV
				.getProperty("Navisphere.NAV0991"));
		in3.setDisplayString(NAV
				.getProperty("Navisphere.NAV1001"));
		inner1.addElement(in1);
		inner1.addElement(in2);
		inner1.addElement(in3);
		out1 = new NavTableDAO();
		NavTableDAO out2 = new NavTableDAO();
		NavTableDAO out3 = new NavTableDAO();
		out1.setDisplayString(NAV
				.getProperty("Navisphere.NAV1091"));
		out2.setDisplayString(NAV
				.getProperty("Navisphere.NAV2099"));
		out3.setDisplayString(NAV
				.getProperty("Navisphere.NAV1001"));
		inner2.addElement(out1);
		inner2.addElement(out2);
		inner2.addElement(out3);

		// The order of these two additions is the initial row order of the Selected table.
		tableRowVector.addElement(inner1);
		tableRowVector.addElement(inner2);

		return tableRowVector;
	}


	/**
	 * Moves the selected row of the Selected table to the end of the Available table.
	 * getSelectedRow gives the lowest selected index, so with several rows selected only that one
	 * moves. The row is read before it is removed, because removing first would shift later rows
	 * down and the index would then point at a different row.
	 */
	public void moveLeft() {
		int row_no = tblSelected.getSelectedRow();
		Vector temp = (Vector) dataVectorSelected.elementAt(row_no);
		dataVectorAvailable.add(temp);
		dataVectorSelected.removeElementAt(row_no);
		updateTable();

	}


	/**
	 * Mirror of moveLeft. Example: Available holds rows A, B and C, and B is selected at index 1;
	 * B is appended to dataVectorSelected and removed at index 1, leaving Available as A and C.
	 * The button is enabled only while the Available table reports a selection.
	 */
	public void moveRight() {
		int selectedRow = tblAvailable.getSelectedRow();
		Vector tempVector = (Vector) dataVectorAvailable
				.elementAt(selectedRow);
		dataVectorSelected.add(tempVector);
		dataVectorAvailable.removeElementAt(selectedRow);
		updateTable();


	}


	/**
	 * Pushes both data vectors back into their models so the tables show the moved rows. The
	 * renderer is set again on every column after each reset, because resetting a model's data and
	 * headers can rebuild the table's columns, and new columns would not carry it.
	 */
	public void updateTable() {
		((NavTableModel) tblSelected.getModel()).setDataVector(
				dataVectorSelected, headerVectorSelected);
		for (int colcount = 0; colcount < tblSelected.getColumnCount(); colcount++)
			tblSelected.getColumnModel().getColumn(colcount).setCellRenderer(
					cell_renderer);

		((NavTableModel) tblAvailable.getModel()).setDataVector(
				dataVectorAvailable, headerVectorAvailable);
		for (int colcount = 0; colcount < tblAvailable.getColumnCount(); colcount++)
			tblAvailable.getColumnModel().getColumn(colcount).setCellRenderer(
					cell_renderer);
	}
}
