/*
 * Builds a fixed-layout Swing form with these parts: a file field with a Browse button, a storage
 * table filled from XML rows under "series", a disk table filled from XML rows under "bus",
 * firmware, reboot and NDU option controls, and a bottom button bar. The constructor loads the
 * language resources, then jbInit lays out every control and calls setTableData and
 * setTableDiscData. Those two methods swap in fresh NavJTable instances before the tables are
 * placed in their scroll panes. Releasing the mouse over either table enables that table's Remove
 * button. Remove deletes the selected rows from the matching display vector in place and refreshes
 * the table.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

/**
 * Registers itself as the mouse listener of both tables. Of the five MouseListener methods, only
 * mouseReleased does any work.
 */
public class NavDiskInstSoftWarePanel extends JPanel implements MouseListener {
	private JPanel panelFile = new JPanel();
	private TitledBorder titledBorder1;
	private JTextField txtfieldFile = new JTextField();
	private JButton jbtnBrowse = new JButton();
	private JPanel panelStorage = new JPanel();
	private TitledBorder titledBorder2;
	private JPanel panelTable = new JPanel();
	private JScrollPane scrollPaneStorage = new JScrollPane();
	private JPanel panelBtnStorage = new JPanel();
	private JButton btnStorageSelect = new JButton();
	private JButton btnStorageRemove = new JButton();
	/**
	 * setTableData(true) replaces this initial instance during jbInit. The table that ends up in
	 * the scroll pane, with the mouse listener attached, is that later instance.
	 */
	NavJTable tableStorage =new NavJTable();
	private JPanel panelDisks = new JPanel();
	private TitledBorder titledBorder3;
	private JPanel panelDiskTable = new JPanel();
	private JScrollPane scrollpaneDisk = new JScrollPane();
	/**
	 * setTableDiscData(true) replaces this initial instance in the same way that setTableData
	 * replaces tableStorage.
	 */
	NavJTable tableDisks =new NavJTable();
	private JPanel panelDiskbtn = new JPanel();
	private JButton btnDiskSelect = new JButton();
	private JButton btnDiskRemove = new JButton();
	private TitledBorder titledBorder4;
	private TitledBorder titledBorder5;
	private TitledBorder titledBorder6;
	private ButtonGroup btnRebootGroup = new ButtonGroup();
	private JPanel PanelButton = new JPanel();
	private JButton btnHelp = new JButton();
	private JButton btnCancel = new JButton();
	private JButton btnNext = new JButton();
	private JButton btnLicense = new JButton();
	private JPanel panelFirmwareParent = new JPanel();
	private JPanel panelFirmware = new JPanel();
	private TitledBorder titledBorder7;
	private JPanel panelNDU = new JPanel();
	private TitledBorder titledBorder8;
	private JCheckBox chkFirmware = new JCheckBox();
	private JPanel panelReboot = new JPanel();
	private TitledBorder titledBorder9;
	private JRadioButton radioNoReboot = new JRadioButton();
	private JRadioButton radioHardReboot = new JRadioButton();
	private JRadioButton radioWarmReboot = new JRadioButton();
	private JCheckBox chkNDU = new JCheckBox();
	private JTextField txtFieldNDU = new JTextField();
	private JLabel labelSec = new JLabel();
	private GridBagLayout gridBagLayout8 = new GridBagLayout();

	/**
	 * Passed on to NavStorageSelectionFrame when Select is pressed for storage.
	 */
	NavMainApplet applet = null;
	/**
	 * Parent of the file chooser dialog. Cancel disposes it.
	 */
	NavDiskInstSoftWareFrame frame = null;
	private JPanel chkDiskPanel = new JPanel();
	private JCheckBox chkDisk = new JCheckBox();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private GridBagLayout gridBagLayout3 = new GridBagLayout();
	private GridBagLayout gridBagLayout4 = new GridBagLayout();
	private GridBagLayout gridBagLayout5 = new GridBagLayout();
	private GridBagLayout gridBagLayout6 = new GridBagLayout();

	private GridBagLayout gridBagLayout7 = new GridBagLayout();

	private GridBagLayout gridBagLayout9 = new GridBagLayout();
	private GridBagLayout gridBagLayout10 = new GridBagLayout();
	/**
	 * Element 0 of the parsed storage XML: the column headers, one for each model column.
	 */
	Vector headerVector =null;
	/**
	 * Element 1 of the parsed storage XML: one inner Vector per row. getData reads the selected
	 * rows from here by index.
	 */
	Vector dataVector = null;
	/**
	 * Header Vector for the disk table, taken from element 0 of the parsed "bus" XML.
	 */
	Vector headerDiskVector = null;
	/**
	 * Disk rows after filterDataVector has run on element 1 of the parsed XML. getDiskData reads
	 * selected rows from here by index.
	 */
	Vector  dataDiskVector = null;

	NAVLanguage NAV = new NAVLanguage();
	boolean firstTime = true;
	boolean firstTimeSelected = true;
	/**
	 * Set in jbInit to this class's own resource URL. It is the base for locating both XML files.
	 */
	URL url = null;

	private NavTableModel modelStorageTable = null;
	private NavTableModel modelDiskTable = null;
	/**
	 * Model behind the displayed tableStorage. A storage removal fires its change event so the
	 * table repaints.
	 */
	private NavTableModel model = null;
	/**
	 * Rebuilt on every storage removal over displayDataVector.
	 */
	private NavTableModel selectModel = null;
	private NavTableModel selectdiskModel = null;
	/**
	 * When false, setTableData re-parses the XML. When true, it makes dataVector itself the
	 * display vector, so later removals also change dataVector.
	 */
	boolean clickSelect = false;
	boolean clickDiskSelect = false;

	/**
	 * Rows the storage table currently shows. After a fresh parse this is a separate outer Vector
	 * from dataVector that holds the same inner row objects.
	 */
	Vector displayDataVector = null;
	/**
	 * Rows the disk table currently shows. After a fresh parse it holds only the first filtered
	 * disk row.
	 */
	Vector displayDatadiskVector = null;

	/**
	 * Stores the owner frame and applet, then loads the language resources before jbInit, which
	 * reads every caption and font name through NAV.getProperty. Any exception from jbInit is
	 * printed and leaves the panel only partly built.
	 */
	public NavDiskInstSoftWarePanel(NavDiskInstSoftWareFrame frame, NavMainApplet applet) {
		try {
			this.applet = applet;
			this.frame = frame;
			NAV.initResources();
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Must be set before setTableData and setTableDiscData run below, because both build their
		// XML file paths from it.
		url = this.getClass().getResource("NavDiskInstSoftWarePanel.class");
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(178, 178, 178)), NAV.getProperty("Navisphere.NAV1793"));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(178, 178, 178)), NAV.getProperty("Navisphere.NAV1852"));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1484"));
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1794"));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1812"));
		titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1824"));
		titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1794"));
		titledBorder8 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1812"));
		titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1824"));
		titledBorder1.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder2.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder3.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder4.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder5.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder6.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder7.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder8.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		titledBorder9.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		txtfieldFile.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		txtFieldNDU.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		// The panel uses a null layout, so this 650 by 650 size, not a layout manager, decides how
		// much room the absolutely placed children get.
		this.setMinimumSize(new Dimension(650, 650));
		this.setPreferredSize(new Dimension(650, 650));
		this.setToolTipText("");
		// With no layout manager, each direct child shows only where its setBounds puts it. A
		// child added without bounds would have zero size.
		this.setLayout(null);
		panelFile.setBackground(SystemColor.control);
		panelFile.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 13));
		panelFile.setBorder(titledBorder1);
		panelFile.setMaximumSize(new Dimension(200, 300));
		panelFile.setMinimumSize(new Dimension(200, 300));
		panelFile.setPreferredSize(new Dimension(200, 300));
		panelFile.setBounds(new Rectangle(9, 1, 588, 59));
		panelFile.setLayout(null);
		jbtnBrowse.setMnemonic('B');
		jbtnBrowse.setText(NAV.getProperty("Navisphere.NAV0019"));
		jbtnBrowse.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		panelStorage.setBackground(SystemColor.control);
		panelStorage.setBorder(titledBorder2);
		panelStorage.setBounds(new Rectangle(9, 60, 587, 125));
		panelStorage.setLayout(gridBagLayout1);
		panelTable.setBackground(Color.white);
		panelTable.setLayout(gridBagLayout2);
		panelBtnStorage.setLayout(null);
		btnStorageSelect.setBounds(new Rectangle(10, 12, 91, 30));
		btnStorageSelect.setMnemonic('S');
		btnStorageSelect.setText(NAV.getProperty("Navisphere.NAV0070"));
		btnStorageSelect.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnStorageSelect.setActionCommand(NAV.getProperty("Navisphere.NAV0073"));
		btnStorageRemove.setBounds(new Rectangle(10, 55, 91, 29));
		btnStorageRemove.setMnemonic('R');
		btnStorageRemove.setText(NAV.getProperty("Navisphere.NAV0058"));
		btnStorageRemove.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		// Both Remove buttons start disabled. storageSelected and diskSelected are the only
		// methods in this class that enable any control.
		btnStorageRemove.setEnabled(false);
		tableStorage.setBorder(BorderFactory.createEtchedBorder());
		tableStorage.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		tableStorage.setMaximumSize(new Dimension(454, 600));
		tableStorage.setMinimumSize(new Dimension(454, 600));
		tableStorage.setPreferredSize(new Dimension(454, 600));
		// These settings go to the instance that setTableData(true) replaces later in this method.
		tableStorage.setCellSelectionEnabled(true);
		tableStorage.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneStorage.setAutoscrolls(true);
		jbtnBrowse.setBounds(new Rectangle(486, 20, 93, 29));
		jbtnBrowse.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		jbtnBrowse.setActionCommand(NAV.getProperty("Navisphere.NAV0018"));
		panelDisks.setBorder(titledBorder3);
		panelDisks.setBounds(new Rectangle(9, 214, 588, 122));
		panelDisks.setLayout(gridBagLayout9);
		panelDiskTable.setLayout(gridBagLayout7);
		tableDisks.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		tableDisks.setMaximumSize(new Dimension(400, 500));
		tableDisks.setMinimumSize(new Dimension(400, 500));
		tableDisks.setPreferredSize(new Dimension(400, 500));
		tableDisks.setToolTipText("");
		// This applies to the tableDisks instance that setTableDiscData(true) replaces. That
		// method sets the selection mode again on the new table.
		tableDisks.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		panelDiskbtn.setLayout(gridBagLayout3);
		btnDiskSelect.setMnemonic('E');
		btnDiskSelect.setText(NAV.getProperty("Navisphere.NAV0070"));
		btnDiskSelect.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnDiskRemove.setMnemonic('M');
		btnDiskRemove.setText(NAV.getProperty("Navisphere.NAV0058"));
		btnDiskRemove.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnDiskRemove.setEnabled(false);
		PanelButton.setLayout(null);
		btnHelp.setBounds(new Rectangle(485, 8, 87, 29));
		btnHelp.setMnemonic('H');
		btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnCancel.setBounds(new Rectangle(365, 8, 113, 29));
		btnCancel.setMnemonic('C');
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnNext.setBounds(new Rectangle(255, 8, 93, 28));
		// Next, License, chkFirmware and the three reboot radios start disabled.
		btnNext.setEnabled(false);
		btnNext.setMnemonic('N');
		btnNext.setText(NAV.getProperty("Navisphere.NAV0049"));
		btnNext.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnLicense.setBounds(new Rectangle(152, 7, 97, 28));
		btnLicense.setEnabled(false);
		btnLicense.setMnemonic('L');
		btnLicense.setText(NAV.getProperty("Navisphere.NAV0044"));
		btnLicense.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		panelFirmwareParent.setLayout(null);
		panelFirmware.setBorder(titledBorder7);
		panelFirmware.setBounds(new Rectangle(2, 17, 452, 76));
		panelFirmware.setLayout(gridBagLayout5);
		panelNDU.setBorder(titledBorder8);
		panelNDU.setBounds(new Rectangle(458, 18, 129, 74));
		panelNDU.setLayout(gridBagLayout6);
		chkFirmware.setEnabled(false);
		chkFirmware.setText(NAV.getProperty("Navisphere.NAV0110"));
		chkFirmware.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		panelReboot.setBorder(titledBorder9);
		panelReboot.setLayout(gridBagLayout4);
		radioNoReboot.setEnabled(false);
		radioNoReboot.setText(NAV.getProperty("Navisphere.NAV0908"));
		radioNoReboot.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		radioHardReboot.setEnabled(false);
		// Hard reboot is the default choice. The ButtonGroup below keeps exactly one of the three
		// radios selected.
		radioHardReboot.setSelected(true);
		radioHardReboot.setText(NAV.getProperty("Navisphere.NAV0901"));
		radioHardReboot.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		radioWarmReboot.setEnabled(false);
		radioWarmReboot.setText(NAV.getProperty("Navisphere.NAV0919"));
		radioWarmReboot.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		chkNDU.setText(NAV.getProperty("Navisphere.NAV0103"));
		chkNDU.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		labelSec.setText(NAV.getProperty("Navisphere.NAV0441"));
		labelSec.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		txtfieldFile.setBounds(new Rectangle(9, 21, 463, 28));
		txtfieldFile.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		chkDiskPanel.setLayout(gridBagLayout10);
		chkDisk.setMnemonic('D');
		chkDisk.setText(NAV.getProperty("Navisphere.NAV0304"));
		// The disk table starts visible. The chkDisk listener hides or shows it from this state.
		chkDisk.setSelected(true);
		chkDisk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		// The direct children stack from top to bottom: file box at y 1–60, storage box 60–185,
		// disk checkbox 185–214, disk box 214–336, firmware box 336–433, and buttons 434–477.
		PanelButton.setBounds(new Rectangle(22, 434, 583, 43));
		panelFirmwareParent.setBounds(new Rectangle(9, 336, 589, 97));
		chkDiskPanel.setBounds(new Rectangle(9, 185, 585, 29));

           // These two calls must come before the scroll-pane and addMouseListener lines below.
           // Each assigns a new NavJTable to its field, and those later lines use whatever the
           // field holds at that moment.
           setTableData(true);
           setTableDiscData(true);
		panelDiskbtn.add(btnDiskRemove,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 11, 6, 3), 11, 3));
		panelDiskbtn.add(btnDiskSelect,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 11, 0, 3), 22, 3));
		this.add(chkDiskPanel, null);
		chkDiskPanel.add(chkDisk,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 1, 2, 459), 20, 1));
		panelStorage.add(panelTable,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-2, 8, 3, 0), 451, 96));
		panelTable.add(scrollPaneStorage, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, 0, 0), -16, -306));
		panelStorage.add(panelBtnStorage,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-2, 7, 3, 0), 108, 92));

		// tableStorage now refers to the instance that setTableData created, so that is the one
		// the viewport shows.
		scrollPaneStorage.getViewport().add(tableStorage, null);
		scrollPaneStorage.setAutoscrolls(false);
		panelDisks.add(panelDiskTable,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 6, 6, 0), -1, 0));
		panelDiskTable.add(scrollpaneDisk, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), -26, -339));
		panelDisks.add(panelDiskbtn,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 10, 6, 1), 0, 0));
		scrollpaneDisk.getViewport().add(tableDisks, null);
		scrollpaneDisk.getViewport().setVisible(true);
		PanelButton.add(btnNext, null);
			PanelButton.add(btnHelp, null);
		PanelButton.add(btnCancel, null);
		PanelButton.add(btnLicense, null);
		this.add(panelStorage, null);
		this.add(panelFirmwareParent, null);
		this.add(panelFile, null);
		panelFile.add(txtfieldFile, null);
		panelFile.add(jbtnBrowse, null);
		this.add(PanelButton, null);
		panelBtnStorage.add(btnStorageRemove, null);
		panelBtnStorage.add(btnStorageSelect, null);
		this.add(panelDisks, null);

		panelFirmware.add(chkFirmware,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 1, 0), 4, 3));
		panelFirmware.add(panelReboot,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, 0, 1, 1), 0, 0));
		// Grouping the radios makes selecting one deselect the others.
		btnRebootGroup.add(radioNoReboot);
		btnRebootGroup.add(radioWarmReboot);
		btnRebootGroup.add(radioHardReboot);
		panelReboot.add(radioNoReboot, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-1, 2, 2, 0), -1, -4));
		panelReboot.add(radioHardReboot,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-1, 0, 2, 0), -1, -4));
		panelReboot.add(radioWarmReboot,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-1, 0, 2, 2), -5, -3));
		panelFirmwareParent.add(panelNDU, null);
		panelNDU.add(chkNDU,  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-3, 2, 0, 18), -4, -1));
		panelNDU.add(txtFieldNDU,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 0), 63, 4));
		panelNDU.add(labelSec,   new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 2, 18), 3, 0));

		panelFirmwareParent.add(panelFirmware, null);
		// Both tables report to this panel, so mouseReleased runs for a release on either table.
		tableStorage.addMouseListener(this);
		tableDisks.addMouseListener(this);
		jbtnBrowse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbtnBrowse_actionPerformed(e);
			}
		});
		btnStorageSelect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnStorageSelect_actionPerformed(e);
			}
		});
		btnStorageRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnStorageRemove_actionPerformed(e);
			}
		});
		btnDiskSelect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDiskSelect_actionPerformed(e);
			}
		});
		btnDiskRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDiskRemove_actionPerformed(e);
			}
		});
		btnHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new NavHelpNavigator();
			}
		});
		// Hides only the disk viewport. The disk box, its border and its buttons stay visible, and
		// the rows stay in the model.
		chkDisk.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if(e.getStateChange() == ItemEvent.SELECTED) {
					scrollpaneDisk.getViewport().setVisible(true);
				} else {
					scrollpaneDisk.getViewport().setVisible(false);

				}
			}
		});
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
	}

	/**
	 * Fills the storage table. When clickSelect is false it parses the storage XML again;
	 * otherwise it shows dataVector directly. With setModelFlag true it builds a new model and a
	 * new tableStorage; with false it reloads the existing model. Either way it then hides two
	 * columns and sets the widths.
	 */
	public void setTableData(boolean setModelFlag) {
		Vector codeDescription = null;
		NavParseTableXML myParse = null;
		if(!clickSelect) {
			// The file name comes from the language resources, and the path is resolved against
			// the class URL set in jbInit.
			String filepath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE23"));
			myParse = new NavParseTableXML(filepath);
			Vector totalDataVector = myParse.parseTableXML("series");
			codeDescription = totalDataVector;
			displayDataVector = null;
			displayDataVector = new Vector();
			// parseTableXML returns a Vector whose element 0 is the header list and whose element
			// 1 is the row list. Any other shape fails at these casts or indexes.
			headerVector = (Vector) codeDescription.elementAt(0);
			dataVector = (Vector) codeDescription.elementAt(1);
			// Copies row references into a new outer Vector. Removing rows from displayDataVector
			// then leaves dataVector's length unchanged.
			for(int i = 0; i < dataVector.size(); i++) {
				displayDataVector.addElement((Vector) dataVector.elementAt(i));
			}
		} else {
			// Here the display vector and dataVector are the same object.
			displayDataVector = dataVector;
		}
		if(setModelFlag) {
			model = new NavTableModel(displayDataVector, headerVector);
			// Assigns a new table to the field. Code that already holds the old tableStorage
			// instance keeps seeing the old one.
			tableStorage =new NavJTable(model);
			tableStorage.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		} else {
			model.setDataVector(displayDataVector, headerVector);
		}
		tableStorage.getTableHeader().setReorderingAllowed(false);
		tableStorage.setBackground(Color.white);
		scrollPaneStorage.setBackground(Color.white);
		scrollPaneStorage.getViewport().setBackground(Color.white);
		tableStorage.setShowGrid(false);
		// Gives each model column, counted by the header size, the custom renderer before any
		// columns are hidden.
		for(int i = 0; i < headerVector.size(); i++) {
			tableStorage.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// removeColumn takes a column out of the view only; its data stays in the model. Once view
		// column 3 is removed, the next column moves into index 3.
		TableColumn column = tableStorage.getColumn(tableStorage.getColumnName(3));
		tableStorage.removeColumn(column);
		// This second removal at index 3 therefore hides the model's fifth column. For example,
		// headers A B C D E show as A B C.
		TableColumn column1 = tableStorage.getColumn(tableStorage.getColumnName(3));
		tableStorage.removeColumn(column1);
		tableStorage.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// After the two removals, view column 2 is the model's third column, and it gets the wide
		// 222-pixel width.
		tableStorage.getColumn(tableStorage.getColumnName(2)).setPreferredWidth(222);
		tableStorage.setMinimumSize(new Dimension(250, 75));
		tableStorage.setPreferredScrollableViewportSize(new Dimension(250, 75));
		tableStorage.revalidate();
		tableStorage.repaint();
	}



	public void mousePressed(MouseEvent e) {
	}

	/**
	 * Checks both tables on every release, whichever table the event came from. A release on one
	 * table can therefore enable the other table's Remove button if that table still has a
	 * selection.
	 */
	public void mouseReleased(MouseEvent e) {
		storageSelected(e);
		diskSelected(e);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Enables storage Remove while any storage row is selected. It never disables the button, so
	 * the button stays enabled after the rows are removed.
	 */
	public void storageSelected(MouseEvent e) {
		e.getPoint();
		if(tableStorage.getSelectedRows().length > 0) {
			btnStorageRemove.setEnabled(true);
		}
	}


	/**
	 * Disk counterpart of storageSelected, with the same enable-only behaviour.
	 */
	public void diskSelected(MouseEvent e) {
		e.getPoint();
		if(tableDisks.getSelectedRows().length > 0) {
			btnDiskRemove.setEnabled(true);
		}
	}

	/**
	 * Runs when storage Remove is pressed. It reads each selected row from dataVector and casts
	 * that row's first cell to NavTableDAO, then removes the selected rows from displayDataVector.
	 */
	private void getData() {
		try {
			NavTableDAO tableDao = null;
			// getSelectedRows gives view row indexes in ascending order. Under single-interval
			// selection they are contiguous, for example [1, 2, 3].
			int[] selectedRows = tableStorage.getSelectedRows();
			if (selectedRows.length > 0) {//Are there any selected rows
				// If a selected index is past the end of dataVector, or a first cell is not a
				// NavTableDAO, the exception is caught below and no rows are removed.
				for (int i = 0; i < selectedRows.length; i++) {
					Vector innerVector = (Vector) dataVector.elementAt(selectedRows[i]);
					tableDao = (NavTableDAO) innerVector.elementAt(0);
				}
				// Passes the field displayDataVector itself, so updateSourceData edits the field
				// in place.
				updateSourceData(selectedRows, displayDataVector, headerVector);
			}
		} catch (Exception excep) {
			System.out.println("sendDataToSelectTable" + excep);
		}
	}

	/**
	 * Removes the selected rows from the given vector in place. getData passes the field
	 * displayDataVector itself, so the field and the parameter are the same object. Any exception,
	 * such as an index past the end, is printed, and rows already removed stay removed.
	 */
	private void updateSourceData(int[] selectedRows, Vector displayDataVector1, Vector headerVector) {
		// Built over the current displayDataVector before the removal loop runs.
		selectModel = new NavTableModel(displayDataVector, headerVector);
		int j = 0;
		try {
			// remove from the highest index down so earlier removals do not shift later ones
			for (int x = selectedRows.length - 1; x >= 0; x--) {
				j = selectedRows[x];
				// With five rows and selection [1, 2, 3], this removes index 3, then 2, then 1,
				// leaving the original rows 0 and 4.
				displayDataVector1.removeElementAt(j);
			}
			displayDataVector = displayDataVector1;
			selectModel.setDataVector(displayDataVector, headerVector);
			// tableStorage is bound to model, not selectModel, so this event is what makes the
			// displayed table refresh.
			model.fireTableDataChanged();
			tableStorage.revalidate();
			tableStorage.repaint();
		} catch (Exception ex1) {
			System.out.println("update sourceData " + ex1);
		}
	}

	/**
	 * Fills the disk table from the "bus" rows of another XML file. It works the same way as
	 * setTableData, with its own column-hiding pattern and a single displayed row after a fresh
	 * parse.
	 */
	public void setTableDiscData(boolean setModelFlag) {
		NavParseTableXML myParse = null;
		String[] excludeArray = null;
		if(!clickDiskSelect) {
			String filepath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE1"));
			myParse = new NavParseTableXML(filepath);
			Vector tableVector = myParse.parseTableXML("bus");
			displayDatadiskVector = null;
			displayDatadiskVector = new Vector();
			headerDiskVector = (Vector) tableVector.elementAt(0);
			dataDiskVector = (Vector) tableVector.elementAt(1);
			// One exclusion value, taken from the language resources, is passed to
			// filterDataVector together with column index 2.
			excludeArray = new String[1];
			excludeArray[0] = NAV.getProperty("Navisphere.NAV1037");
			int excludeCol = 2;
			// The filtered result replaces dataDiskVector, so getDiskData later indexes into the
			// filtered rows.
			dataDiskVector = myParse.filterDataVector(dataDiskVector, excludeCol, excludeArray);
			// Shows only the first filtered row. If filtering leaves no rows, elementAt(0) throws.
			// Nothing in this method catches that, so it ends jbInit early and reaches the
			// constructor's catch.
			displayDatadiskVector.addElement((Vector) dataDiskVector.elementAt(0));
		} else {
			// When clickDiskSelect is true, the display vector and dataDiskVector are the same
			// object.
			displayDatadiskVector = dataDiskVector;
		}
		if(setModelFlag) {
			modelDiskTable = new NavTableModel(displayDatadiskVector, headerDiskVector);
			tableDisks =new NavJTable(modelDiskTable);
			tableDisks.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		} else {
			modelDiskTable.setDataVector(displayDatadiskVector, headerDiskVector);
		}
		tableDisks.getTableHeader().setReorderingAllowed(false);
		tableDisks.setBackground(Color.white);
		scrollpaneDisk.setBackground(Color.white);
		scrollpaneDisk.getViewport().setBackground(Color.white);
		tableDisks.setShowGrid(false);
		for(int i = 0; i < headerDiskVector.size(); i++) {
			tableDisks.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// Hides view column 0. Every remaining column then shifts down one index.
		TableColumn column = tableDisks.getColumn(tableDisks.getColumnName(0));
		tableDisks.removeColumn(column);
		// After the shift, view index 1 is the model's third column. For example, headers A B C D
		// show as B D.
		TableColumn column1 = tableDisks.getColumn(tableDisks.getColumnName(1));
		tableDisks.removeColumn(column1);
		tableDisks.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// View column 0 is now the model's second column, and it gets the 190-pixel width.
		tableDisks.getColumn(tableDisks.getColumnName(0)).setPreferredWidth(190);
		tableDisks.revalidate();
		tableDisks.repaint();

		if(displayDatadiskVector.size() < 1) {
		}
	}

	/**
	 * Disk counterpart of getData. It reads selected rows from the filtered dataDiskVector and
	 * removes them from displayDatadiskVector in place.
	 */
	private void getDiskData() {
		try {
			NavTableDAO tableDao = null;
			int[] selectedRows = tableDisks.getSelectedRows();
			if (selectedRows.length > 0) {//Are there any selected rows
				for (int i = 0; i < selectedRows.length; i++) {
					Vector innerVector = (Vector) dataDiskVector.elementAt(selectedRows[i]);
					tableDao = (NavTableDAO) innerVector.elementAt(0);
				}
				// Passes the field itself, so updateDiskData edits displayDatadiskVector directly.
				updateDiskData(selectedRows, displayDatadiskVector, headerDiskVector);
			}
		} catch (Exception excep) {
			System.out.println("sendDataToSelectTable" + excep);
		}
	}

	/**
	 * Removes the selected disk rows from the given vector and refreshes tableDisks. An exception
	 * partway through is printed, and rows already removed stay removed.
	 */
	private void updateDiskData(int[] selectedRows, Vector displayDataVector1, Vector headerDiskVector1) {
		// Built over the current displayDatadiskVector before anything is removed.
		selectdiskModel = new NavTableModel(displayDatadiskVector, headerDiskVector1);
		try {
			// remove from the highest index down so earlier removals do not shift later ones
			for (int i = selectedRows.length - 1; i >= 0; i--) {
				int selectedDataDiskVector = selectedRows[i];
				displayDataVector1.removeElementAt(selectedDataDiskVector);
			}
			displayDatadiskVector = displayDataVector1;
			selectdiskModel.setDataVector(displayDatadiskVector, headerDiskVector1);
			// tableDisks displays modelDiskTable, so firing this model's event is what refreshes
			// the visible disk table.
			modelDiskTable.fireTableDataChanged();
			tableDisks.revalidate();
			tableDisks.repaint();
		} catch (Exception ex) {
			System.out.println("update sourceData " + ex);
		}
	}

	/**
	 * Opens a modal open-file dialog. Its action listener copies the chosen file's name into the
	 * file field when the user approves.
	 */
	void jbtnBrowse_actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				File thefile = chooser.getSelectedFile();
				// "ApproveSelection" is the command JFileChooser fires on Open or a double-click.
				// Cancel sends a different command and leaves the field unchanged.
				if(thefile != null && cmd.equals("ApproveSelection")) {
					// Stores only the file's name, without its directory. For example, a file in
					// some folder called image.bin is shown as image.bin.
					String myFilePath = thefile.getName();
					txtfieldFile.setText(myFilePath);
				}
			}
		});
		// Blocks until the dialog closes. The field is updated from inside the listener, not from
		// this call's return value.
		chooser.showOpenDialog(frame);

	}

	/**
	 * Opens the disk selection window with a localized title and passes this panel to it.
	 */
	void btnDiskSelect_actionPerformed(ActionEvent e) {
		new NavSWDiskSelectionFrame(NAV.getProperty("Navisphere.NAV1788"), this);
	}

	/**
	 * Opens the storage selection window and passes this panel and the applet to it.
	 */
	void btnStorageSelect_actionPerformed(ActionEvent e) {
		new NavStorageSelectionFrame(this, applet);
	}

	void btnStorageRemove_actionPerformed(ActionEvent e) {
		getData();
	}

	void btnDiskRemove_actionPerformed(ActionEvent e) {
		getDiskData();
	}

	/**
	 * Closes the whole owning frame, not just this panel. The tables and any unsaved entries go
	 * with it.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		frame.dispose();
	}
}
