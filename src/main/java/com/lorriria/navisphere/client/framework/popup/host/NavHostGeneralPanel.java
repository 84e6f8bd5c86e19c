/*
 * Builds a host properties tab from fixed label text, with host name, IP address and operating
 * system captions on the left and their values on the right. Below them sits a titled, read-only
 * "Connected Storage Systems" table that starts with no rows. The constructor calls init, which
 * places the panel returned by setLayout; setLayout in turn adds the table panel from
 * pnlStorageSystem, so the whole tree of components is built once, during construction.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NavHostGeneralPanel extends JPanel {
	protected Vector host_columns=new Vector();
    protected JTable host_table;
    protected JScrollPane host_scroll;
	JScrollPane scrollPane = new JScrollPane();
	/**
	 * Static, so each new panel replaces this reference, and code reading it through the class
	 * sees only the latest instance's table.
	 */
	public static JTable tblInstalledSoftware;
	JLabel hostName = new JLabel();
	JLabel ipAddress = new JLabel();
	JLabel operatingSystem = new JLabel();
	JLabel sunCorp = new JLabel();
	JLabel ipAddresslbl = new JLabel();
	JLabel sunOs = new JLabel();
	Font font=new Font("Arial",Font.PLAIN,12);
	
	public NavHostGeneralPanel() {
		System.out.println("Welcome to general tab************************");
		init();
	}

	public void init() {
		System.out.println("Init Method ************************");
		Layouter mainLayouter = new Layouter(this);
		mainLayouter.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Takes no arguments, so it does not override Container.setLayout(LayoutManager). It creates
	 * and returns a fresh panel for init to place.
	 */
	public JPanel setLayout() {
		JPanel panel = new JPanel();
		Layouter mainLayouter = new Layouter(panel);

		hostName.setText("Host Name:");
		mainLayouter.add(hostName, 10, 30, 300, 60, true, 0, 0, 0, 0, 0);

		sunCorp.setText("storage-host.example");
		mainLayouter.add(sunCorp, 270, 30, 650, 60, true, 0, 0, 0, 0, 0);

		ipAddress.setText("IP Address:");
		mainLayouter.add(ipAddress, 10, 80, 300, 110, true, 0, 0, 0, 0, 0);

		ipAddresslbl.setText("10.127.54.145");
		mainLayouter.add(ipAddresslbl, 270, 80, 650, 110, true, 0, 0, 0, 0, 0);

		operatingSystem.setText("Operating System:");
		mainLayouter.add(operatingSystem, 10, 130, 300, 160, true, 0, 0, 0, 0,
				0);

		sunOs.setText("SunOS 5.8");
		mainLayouter.add(sunOs, 270, 130, 650, 160, true, 0, 0, 0, 0, 0);

		mainLayouter.add(pnlStorageSystem(), 10, 235, 990, 990, true, 0, 0, 0,
				0, 0);

		return panel;

	}
     private DefaultTableModel m_storageSourceModel;
	/**
	 * Builds an empty three-column model, wraps its table in the scrollPane field and nests that
	 * inside an etched, titled panel.
	 */
	private JPanel pnlStorageSystem() {
		JPanel panel1 = new JPanel();
		tblInstalledSoftware = new NavJTable();
		host_columns=new Vector();
		Object[][] data = {};
		String[] column = { "Storage System", "System Type",
				"Connection Type" };
		// Returns false for every cell, so no editor ever opens; rows can still be added or
		// removed through the model.
		m_storageSourceModel = new DefaultTableModel(data, column) {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false; //make table read only.
			}
		};
		
		tblInstalledSoftware= new JTable(m_storageSourceModel);
		tblInstalledSoftware.setShowHorizontalLines(false);
		tblInstalledSoftware.setShowVerticalLines(false);
		tblInstalledSoftware.setShowGrid(false);
		tblInstalledSoftware.setGridColor(Color.white);
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(Color.white);
		// With cell selection off, row selection on and column selection off, a click selects
		// whole rows. SINGLE_INTERVAL_SELECTION lets a shift-click or drag extend to a contiguous
		// block, but not to disjoint rows.
		tblInstalledSoftware
				.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// Auto-resize off keeps the preferred widths set below (150 + 70 + 150 = 370 pixels)
		// instead of stretching the columns to the viewport, and a narrower viewport gets a
		// horizontal scroll bar.
		tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tblInstalledSoftware.setCellSelectionEnabled(false);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(0)).setPreferredWidth(150);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(1)).setPreferredWidth(70);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(2)).setPreferredWidth(150);
		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint(); 

		JPanel installedSoftwarePanel = new JPanel();
		installedSoftwarePanel
				.setBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(), "Connected Storage Systems",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION,
						new Font("Arial", Font.PLAIN, 12)));

		// Adding the table to the viewport makes it the scroll pane's view, which puts its column
		// header in the scroll pane's header row. Painting both white keeps the empty area
		// matching the table.
		scrollPane.getViewport().add(tblInstalledSoftware);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		Layouter mainLayouter = new Layouter(installedSoftwarePanel);
		mainLayouter
				.add(scrollPane, 3, 3, 950, 950, true, 0, 0, 0, 0, 0);
		Layouter panLayouter = new Layouter(panel1);
		panLayouter.add(installedSoftwarePanel, 3, 3, 950, 950, true, 0, 0, 0,
				0, 0);
		return panel1;

	}

}
