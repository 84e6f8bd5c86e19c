/*
 * Builds an internal frame with seven tabs (SP, Slot A0 to Slot A4 and CPU Module), each holding a
 * read-only two-column Property/Value table inside a scroll pane. The constructor reads the title
 * from the given node, initializes the NAV resources, sizes and shows the frame, and then calls
 * jbInit. jbInit fills every table from literal rows, places each scroll pane on its tab panel
 * through Layouter, and adds an OK and a Help button. NAV is state shared by both paths: jbInit
 * takes the button captions and a font name from it, and actionPerformed later compares action
 * commands against the same properties to decide whether to close the frame or construct a help
 * navigator.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * The frame is its own ActionListener, but it registers itself only on jOKButton and helpButton,
 * so only clicks on those two buttons reach actionPerformed.
 */
public class NavSlotResumeFrame extends JInternalFrame implements ActionListener{

	/**
	 * Source of localized captions and the font name; the constructor calls initResources on it
	 * before jbInit reads any property from it.
	 */
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Filled in the constructor from a class resource lookup and used only as the base from which
	 * the frame icon path is resolved.
	 */
	URL url = null;
	Border border1, border2, border3, border4;

	/**
	 * This is not the button that gets placed or listened to; the capital-K jOKButton further down
	 * is the one jbInit captions, registers and lays out.
	 */
	JButton jOkButton = new JButton();
	JButton applyButton = new JButton();
	JButton cancButton = new JButton();
	JButton helpButton = new JButton();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JFrame frame = null;

	String titleURL = "Test Orlando",innerImageURL = "";

	JPanel jComponentPanel =  new JPanel();
	JLabel jInnerImageLabel = new JLabel();

	JLabel messageLable = new JLabel();
	JLabel message2Lable = new JLabel();

	JLabel maxSpeedLable = new JLabel();
	JLabel selectSpeedLable = new JLabel();
	JLabel regInitLable = new JLabel();
	JLabel loginInitLable = new JLabel();
	JLabel logoutInitLable = new JLabel();
	JLabel actspeedvalLabel = new JLabel();

	JLabel curSpeedLable = new JLabel();
	JLabel registeredLabel = new JLabel();
	JLabel loginLable = new JLabel();
	JLabel logoutLable = new JLabel();

	/**
	 * The OK button that is actually shown. Its action command defaults to its caption, and
	 * actionPerformed relies on that when it compares the command with property NAV0052.
	 */
	JButton jOKButton = new JButton();
	JComboBox selectSpeedComboBox;

	private DefaultTableModel m_storageSourceModel ;

	/**
	 * Holds seven tabs, each backed by one of the panels below. Each panel uses a null layout and
	 * receives exactly one scroll pane in jbInit.
	 */
	JTabbedPane  slotTab = new JTabbedPane();
	JPanel slot1Panel = new JPanel();
	JPanel slot1Pane2 = new JPanel();
	JPanel slot1Pane3 = new JPanel();
	JPanel slotPane4 = new JPanel();
	JPanel slotPane5 = new JPanel();
	JPanel slotPane6 = new JPanel();

	JPanel slotPane7 = new JPanel();

	/**
	 * The SP tab's table. slotTableslotA2 is shown through slotTabScrolPane1, and each other table
	 * is shown through the scroll pane with the matching suffix.
	 */
	JTable slotTable = new JTable();
	JTable slotTableslotA2 = new JTable();

	JTable slotTableslotA0 = new JTable();
	JTable slotTableslotA1 = new JTable();
	JTable slotTableslotA3 = new JTable();
	JTable slotTableslotA4 = new JTable();

	JTable slotTableslotcpu = new JTable();

	JScrollPane  slotTabScrolPane = new  JScrollPane();
	JScrollPane slotTabScrolPane1 = new JScrollPane();
	JScrollPane  slotTabScrolPaneA0 = new  JScrollPane();
	JScrollPane  slotTabScrolPaneA1 = new  JScrollPane();

	JScrollPane  slotTabScrolPaneA3 = new  JScrollPane();
	JScrollPane  slotTabScrolPaneA4 = new  JScrollPane();
	JScrollPane  slotTabScrolPanecpu = new JScrollPane();

	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;

	NavTreeXmlDAO selectedNode;

	JInternalFrame jFrame;

	/**
	 * A null node fails at once, because getFrameTitle is called outside the try block. The value
	 * is stored in the title field that JInternalFrame inherits.
	 */
	public NavSlotResumeFrame(NavPortNode node){

		title = node.getFrameTitle();
		// Runs before jbInit, so the resources are initialized before any caption or font property
		// is read.
		NAV.initResources();

			try{
				innerImageURL  = innerImageURL ;
				this.setSize(new Dimension(430, 440));
				// Resolved relative to this class's package, so it can be null if that resource is
				// not on the classpath. It serves only as the starting point that getBaseFilePath
				// gets for the icon.
				url = this.getClass().getResource("NavPropertiesSPAFrame.class");
				this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif")));
				this.setTitle(title);
				this.setClosable(true);
				this.setIconifiable(true);
				this.setMaximizable(true);
				this.setResizable(true);

				// The frame is made visible before jbInit adds its components, so its contents are
				// added to a frame that is already showing.
				this.setVisible(true);
				jbInit();
			    }

			    catch(Exception e){}


	}


	/**
	 * Repeats one recipe for all seven tables: set a fourteen-row model, block editing and
	 * selection, fix the column widths and make the table the view of its scroll pane. It then
	 * puts each scroll pane on its tab through Layouter, adds the buttons and attaches the outer
	 * panel to the frame.
	 */
	private void jbInit() throws Exception
	{

		// With a null layout no manager computes positions, so every child keeps whatever bounds
		// it is given.
		jComponentPanel.setLayout(null);

		slot1Panel.setLayout(null);

		slot1Pane2.setLayout(null);
		slot1Pane3.setLayout(null);
		slotPane4.setLayout(null);
		slotPane5.setLayout(null);
		slotPane6.setLayout(null);
		slotPane7.setLayout(null);

		// The table stays here only briefly. A Swing component has one parent, so setViewportView
		// below moves the table out of this panel and into the viewport.
		jComponentPanel.add(slotTable);
		jComponentPanel.add(slotTabScrolPane);

		// Tab order fixes the index of each tab: SP is 0, Slot A0 to Slot A4 are 1 to 5, and CPU
		// Module is 6.
		slotTab.add("SP",slot1Panel);
		slotTab.add("Slot A0",slot1Pane2);
		slotTab.add("Slot A1",slot1Pane3);
		slotTab.add("Slot A2",slotPane4);
		slotTab.add("Slot A3",slotPane5);
		slotTab.add("Slot A4",slotPane6);
		slotTab.add("CPU Module",slotPane7);

	////ONE
		slotTable.setModel(new DefaultTableModel(
				new Object[][] {
						{"EMC Part Number", "110-048-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C11"},
						{"EMC Serial Number","CF2W07470002"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 16,2008"},
						{"Assembly Name","BLACKWIDOW CPU MODULE"},
						{"Programme Name","BIOS;POST;MBMCU"},
						{"Programme Revision","1.0;1.94;2:20"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTable.setBackground(Color.WHITE);
		// DefaultTableModel reports Object as the class of every column. With the Object editor
		// removed, the lookup finds no editor, so no cell can enter edit mode.
		slotTable.setDefaultEditor(Object.class, null);
		slotTabScrolPane.setViewportView(slotTable);
		// JScrollPane.add reparents the table from the viewport onto the scroll pane itself. The
		// getViewport().add call further down puts it back as the viewport's view, and without
		// that later call the table would not sit in the scrolling area.
		slotTabScrolPane.add(slotTable);

		slotTable.setShowHorizontalLines(false);
		slotTable.setShowVerticalLines(false);
		slotTable.setShowGrid(false);
		slotTable.setGridColor(Color.white);
		slotTable.setBackground(Color.white);

		// A selection mode is set, but the three calls below turn off cell, row and column
		// selection, so clicking highlights nothing.
		slotTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		// With auto-resize off, the columns keep their own widths instead of being stretched or
		// squeezed to fit the viewport.
		slotTable.setAutoResizeMode(slotTable.AUTO_RESIZE_OFF);
		slotTable.setCellSelectionEnabled(false);
		slotTable.setRowSelectionAllowed(false);
		slotTable.setColumnSelectionAllowed(false);

		// Each column is at least 225 pixels wide, so the table needs at least 450 pixels. That is
		// more than the 430-pixel frame width set in the constructor, so a horizontal scroll bar
		// appears. Each column can grow to at most 400 pixels.
		slotTable.getColumnModel().getColumn(0).setMinWidth(225);
	    slotTable.getColumnModel().getColumn(0).setMaxWidth(400);
	    slotTable.getColumnModel().getColumn(1).setMinWidth(225);
	    slotTable.getColumnModel().getColumn(1).setMaxWidth(400);

		// This last reparenting leaves the table as the viewport's view. The scroll pane therefore
		// shows the table's header and scrolls its rows.
		slotTabScrolPane.getViewport().add(slotTable);

		slotTabScrolPane.setBackground(Color.white);
		slotTabScrolPane.getViewport().setBackground(Color.white);

		////TWO
		jComponentPanel.add(slotTableslotA2);
		// The same steps as the SP table, applied to slotTableslotA2 and slotTabScrolPane1. This
		// scroll pane is later placed on slotPane4, the Slot A2 tab.
		jComponentPanel.add(slotTabScrolPane1);

		slotTableslotA2.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "110-053-000A"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","A22"},
						{"EMC Serial Number","CF2H08100101"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","HOPKINTON,MA USA"},
						{"Date of Manufature","May 14,2008"},
						{"Assembly Name","2 PORT ISCSI IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}


				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTableslotA2.setBackground(Color.WHITE);
		slotTableslotA2.setDefaultEditor(Object.class, null);
		slotTabScrolPane1.setViewportView(slotTableslotA2);
		slotTabScrolPane1.add(slotTableslotA2);

		slotTableslotA2.setShowHorizontalLines(false);
		slotTableslotA2.setShowVerticalLines(false);
		slotTableslotA2.setShowGrid(false);
		slotTableslotA2.setGridColor(Color.white);
		slotTableslotA2.setBackground(Color.white);

		slotTableslotA2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotA2.setAutoResizeMode(slotTableslotA2.AUTO_RESIZE_OFF);
		slotTableslotA2.setCellSelectionEnabled(false);
		slotTableslotA2.setRowSelectionAllowed(false);
		slotTableslotA2.setColumnSelectionAllowed(false);

		slotTableslotA2.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotA2.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotA2.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotA2.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPane1.getViewport().add(slotTableslotA2);

		slotTabScrolPane1.setBackground(Color.white);
		slotTabScrolPane1.getViewport().setBackground(Color.white);

		//THREE
		jComponentPanel.add(slotTableslotA0);
		// Same recipe for slotTableslotA0. Its scroll pane goes to slot1Pane2, the Slot A0 tab,
		// through the layouter named compPanelLayouterA5.
		jComponentPanel.add(slotTabScrolPaneA0);

		slotTableslotA0.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "110-054-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C09"},
						{"EMC Serial Number","CF2UT074900021"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 16,2008"},
						{"Assembly Name","4 PORT FIBRE IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTableslotA0.setBackground(Color.WHITE);
		slotTableslotA0.setDefaultEditor(Object.class, null);
		slotTabScrolPaneA0.setViewportView(slotTableslotA0);
		slotTabScrolPaneA0.add(slotTableslotA0);

		slotTableslotA0.setShowHorizontalLines(false);
		slotTableslotA0.setShowVerticalLines(false);
		slotTableslotA0.setShowGrid(false);
		slotTableslotA0.setGridColor(Color.white);
		slotTableslotA0.setBackground(Color.white);

		slotTableslotA0.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotA0.setAutoResizeMode(slotTableslotA0.AUTO_RESIZE_OFF);
		slotTableslotA0.setCellSelectionEnabled(false);
		slotTableslotA0.setRowSelectionAllowed(false);
		slotTableslotA0.setColumnSelectionAllowed(false);

		slotTableslotA0.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotA0.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotA0.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotA0.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPaneA0.getViewport().add(slotTableslotA0);

		slotTabScrolPaneA0.setBackground(Color.white);
		slotTabScrolPaneA0.getViewport().setBackground(Color.white);


		////FOUR
		jComponentPanel.add(slotTableslotA1);
		// Same recipe for slotTableslotA1. Its scroll pane goes to slot1Pane3, the Slot A1 tab,
		// through the layouter named compPanelLayouterA0.
		jComponentPanel.add(slotTabScrolPaneA1);

		slotTableslotA1.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "103-054-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C09"},
						{"EMC Serial Number","CF2UT074900420"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 4,2008"},
						{"Assembly Name","4 PORT FIBRE IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		// The rows set just above are identical to those given to the A3, A4 and CPU Module
		// tables, so all four tabs show the same values.
		slotTableslotA1.setBackground(Color.WHITE);
		slotTableslotA1.setDefaultEditor(Object.class, null);
		slotTabScrolPaneA1.setViewportView(slotTableslotA1);
		slotTabScrolPaneA1.add(slotTableslotA1);

		slotTableslotA1.setShowHorizontalLines(false);
		slotTableslotA1.setShowVerticalLines(false);
		slotTableslotA1.setShowGrid(false);
		slotTableslotA1.setGridColor(Color.white);
		slotTableslotA1.setBackground(Color.white);

		slotTableslotA1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotA1.setAutoResizeMode(slotTableslotA1.AUTO_RESIZE_OFF);
		slotTableslotA1.setCellSelectionEnabled(false);
		slotTableslotA1.setRowSelectionAllowed(false);
		slotTableslotA1.setColumnSelectionAllowed(false);

		slotTableslotA1.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotA1.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotA1.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotA1.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPaneA1.getViewport().add(slotTableslotA1);

		slotTabScrolPaneA1.setBackground(Color.white);
		slotTabScrolPaneA1.getViewport().setBackground(Color.white);

		//FIVE
		jComponentPanel.add(slotTableslotA3);
		// Same recipe for slotTableslotA3. Its scroll pane is placed on slotPane5, the Slot A3
		// tab.
		jComponentPanel.add(slotTabScrolPaneA3);

		slotTableslotA3.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "103-054-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C09"},
						{"EMC Serial Number","CF2UT074900420"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 4,2008"},
						{"Assembly Name","4 PORT FIBRE IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTableslotA3.setBackground(Color.WHITE);
		slotTableslotA3.setDefaultEditor(Object.class, null);
		slotTabScrolPaneA3.setViewportView(slotTableslotA3);
		slotTabScrolPaneA3.add(slotTableslotA3);

		slotTableslotA3.setShowHorizontalLines(false);
		slotTableslotA3.setShowVerticalLines(false);
		slotTableslotA3.setShowGrid(false);
		slotTableslotA3.setGridColor(Color.white);
		slotTableslotA3.setBackground(Color.white);

		slotTableslotA3.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotA3.setAutoResizeMode(slotTableslotA3.AUTO_RESIZE_OFF);
		slotTableslotA3.setCellSelectionEnabled(false);
		slotTableslotA3.setRowSelectionAllowed(false);
		slotTableslotA3.setColumnSelectionAllowed(false);

		slotTableslotA3.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotA3.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotA3.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotA3.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPaneA3.getViewport().add(slotTableslotA3);

		slotTabScrolPaneA3.setBackground(Color.white);
		slotTabScrolPaneA3.getViewport().setBackground(Color.white);

		//SIX
		jComponentPanel.add(slotTableslotA4);
		// Same recipe for slotTableslotA4. Its scroll pane is placed on slotPane6, the Slot A4
		// tab.
		jComponentPanel.add(slotTabScrolPaneA4);

		slotTableslotA4.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "103-054-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C09"},
						{"EMC Serial Number","CF2UT074900420"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 4,2008"},
						{"Assembly Name","4 PORT FIBRE IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTableslotA4.setBackground(Color.WHITE);
		slotTableslotA4.setDefaultEditor(Object.class, null);
		slotTabScrolPaneA4.setViewportView(slotTableslotA4);
		slotTabScrolPaneA4.add(slotTableslotA4);

		slotTableslotA4.setShowHorizontalLines(false);
		slotTableslotA4.setShowVerticalLines(false);
		slotTableslotA4.setShowGrid(false);
		slotTableslotA4.setGridColor(Color.white);
		slotTableslotA4.setBackground(Color.white);

		slotTableslotA4.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotA4.setAutoResizeMode(slotTableslotA4.AUTO_RESIZE_OFF);
		slotTableslotA4.setCellSelectionEnabled(false);
		slotTableslotA4.setRowSelectionAllowed(false);
		slotTableslotA4.setColumnSelectionAllowed(false);

		slotTableslotA4.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotA4.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotA4.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotA4.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPaneA4.getViewport().add(slotTableslotA4);

		slotTabScrolPaneA4.setBackground(Color.white);
		slotTabScrolPaneA4.getViewport().setBackground(Color.white);

		//SEVEN
		jComponentPanel.add(slotTableslotcpu);
		// Same recipe for the CPU Module table. Its scroll pane is placed on slotPane7, the last
		// tab.
		jComponentPanel.add(slotTabScrolPanecpu);

		slotTableslotcpu.setModel(new DefaultTableModel(
				new Object[][] {

						{"EMC Part Number", "103-054-000C"},
						{"EMC Artwork Number","N/A"},
						{"EMC Assembly Revision","C09"},
						{"EMC Serial Number","CF2UT074900420"},
						{"Vendor Part Number","N/A"},
						{"Vendor Artwork Number","N/A"},
						{"Vendor Assembly Revision","N/A"},
						{"Vendor Serial Number","N/A"},
						{"Vendor Name","N/A"},
						{"Location of Manufature","Hopk,MA USA"},
						{"Date of Manufature","Januvary 4,2008"},
						{"Assembly Name","4 PORT FIBRE IO MODULE"},
						{"Programme Name","CMDAPP;CMDTABLE;CMDBOOT"},
						{"Programme Revision","13.08;0.26;0:03"}
				},
				new String[] {
						"Property", "Value"
				}
		));

		slotTableslotcpu.setBackground(Color.WHITE);
		slotTableslotcpu.setDefaultEditor(Object.class, null);
		slotTabScrolPanecpu.setViewportView(slotTableslotcpu);
		slotTabScrolPanecpu.add(slotTableslotcpu);

		slotTableslotcpu.setShowHorizontalLines(false);
		slotTableslotcpu.setShowVerticalLines(false);
		slotTableslotcpu.setShowGrid(false);
		slotTableslotcpu.setGridColor(Color.white);
		slotTableslotcpu.setBackground(Color.white);

		slotTableslotcpu.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		slotTableslotcpu.setAutoResizeMode(slotTableslotcpu.AUTO_RESIZE_OFF);
		slotTableslotcpu.setCellSelectionEnabled(false);
		slotTableslotcpu.setRowSelectionAllowed(false);
		slotTableslotcpu.setColumnSelectionAllowed(false);

		slotTableslotcpu.getColumnModel().getColumn(0).setMinWidth(225);
		slotTableslotcpu.getColumnModel().getColumn(0).setMaxWidth(400);
		slotTableslotcpu.getColumnModel().getColumn(1).setMinWidth(225);
		slotTableslotcpu.getColumnModel().getColumn(1).setMaxWidth(400);

		slotTabScrolPanecpu.getViewport().add(slotTableslotcpu);

		slotTabScrolPanecpu.setBackground(Color.white);
		slotTabScrolPanecpu.getViewport().setBackground(Color.white);


		// One Layouter per panel. The variable names do not follow the tabs: compPanelLayouterA0
		// wraps the Slot A1 panel, A1 wraps Slot A2, A5 wraps Slot A0 and A6 wraps CPU Module.
		// Check the panel argument, not the name, before moving a scroll pane.
		Layouter compPanelLayouter = new Layouter(jComponentPanel);
		Layouter compPanelLayouterSP = new Layouter(slot1Panel);

		Layouter compPanelLayouterA0 = new Layouter(slot1Pane3);
		Layouter compPanelLayouterA1 = new Layouter(slotPane4);

		Layouter compPanelLayouterA3 = new Layouter(slotPane5);
		Layouter compPanelLayouterA4 = new Layouter(slotPane6);

		Layouter compPanelLayouterA5 = new Layouter(slot1Pane2);
		Layouter compPanelLayouterA6 = new Layouter(slotPane7);


		jInnerImageLabel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		  // This replaces the SansSerif font set on the line above. Only the font named by the
		  // FONT4 property takes effect.
		  jInnerImageLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		  // The label's icon comes from innerImageURL, which nothing in the class changes from its
		  // initial value.
		  jInnerImageLabel.setForeground(Color.black);
		  jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		  jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
		  jInnerImageLabel.setBounds(new Rectangle(6, 12, 23, 28));
			compPanelLayouter.add(jInnerImageLabel,20,40,140,140,true,0,0,0,0,0);

			// Captions come from NAV properties. actionPerformed matches clicks against these same
			// properties, so changing a caption source here means changing the comparison there
			// too.
			jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
			// The frame listens on this button and on helpButton only. applyButton and cancButton
			// get captions but no listener from this class.
			jOKButton.addActionListener(this);
			applyButton.setText(NAV.getProperty("Navisphere.NAV0258"));
			cancButton.setText(NAV.getProperty("Navisphere.NAV0275"));
			helpButton.setText(NAV.getProperty("Navisphere.NAV0334"));
			helpButton.addActionListener(this);


			// The tabbed pane goes on the outer panel. The tab panels already belong to it through
			// slotTab.add, so they need no separate placement.
			compPanelLayouter.add(slotTab,20,20,990,880,true,0,0,0,0,0);

			// Each of the seven scroll panes gets identical Layouter arguments on its own tab
			// panel. Which panel a pane lands on is decided solely by the layouter it is handed
			// to.
			compPanelLayouterSP.add(slotTabScrolPane,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA1.add(slotTabScrolPane1,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA0.add(slotTabScrolPaneA1,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA3.add(slotTabScrolPaneA3,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA4.add(slotTabScrolPaneA4,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA5.add(slotTabScrolPaneA0,0,0,980,980,true,0,0,0,0,0);
			compPanelLayouterA6.add(slotTabScrolPanecpu,0,0,980,980,true,0,0,0,0,0);



			// Only the OK and Help buttons are placed on the outer panel. The apply and cancel
			// buttons are never added to any container here.
			compPanelLayouter.add(jOKButton,640,900,800,980,true,0,0,0,0,0);
			compPanelLayouter.add(helpButton,820,900,980,980,true,0,0,0,0,0);

			// After construction, JInternalFrame forwards add to its content pane, so the outer
			// panel becomes the frame's whole content.
			this.add(jComponentPanel);


	}


	/**
	 * Chooses an action by comparing the event's action command with the same NAV properties that
	 * captioned the buttons. The test is case-insensitive, and the first branch that matches wins,
	 * in the order OK, Help, then Cancel. A command that matches none of them does nothing.
	 */
	public void actionPerformed(ActionEvent event)
	{
		String cmd = event.getActionCommand();

		// A button's action command defaults to its text. This test is therefore true for
		// jOKButton, whose text was set from NAV0052, and disposing the frame closes it.
		if(event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052")))
		{
			this.dispose();
		}

		else if(event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334")))
		{
			// Only constructs a NavHelpNavigator and keeps no reference to it, so any effect comes
			// from that constructor.
			NavHelpNavigator navHelp = new NavHelpNavigator();
		}

		else if(event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0275")))
		{
			// A command equal to the NAV0275 caption closes the frame exactly as OK does.
			this.dispose();
		}

	}

}
