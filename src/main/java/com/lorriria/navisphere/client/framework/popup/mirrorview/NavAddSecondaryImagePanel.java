/*
 * Builds the Swing panel that adds a secondary image to a mirror: it lists LUNs of the chosen
 * target system whose capacity equals the primary LUN's, records the one picked, and then grafts
 * new mirror, LUN and session nodes into the shared storage tree and its XML file. The constructor
 * reads the primary LUN's capacity and owner, fills the target-system combo and builds a tree laid
 * beside a table, so that each tree row sits next to one table row. Selecting a tree node fills
 * SelectedVec and LunSelName, and Apply or OK opens a confirm dialog. showSuccesDialog then calls
 * lunDetails and addToTree, which set primarySecondaryNode, primarySecondaryLUN, storagechilddao
 * and rlpAllocateID. run() reads those fields to step the node names and icons through timed
 * states, so it must come after addToTree.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The panel is also the Runnable whose run() animates the new secondary image; the runner and
 * m_thread fields are public, and this class never starts a thread itself.
 */
public class NavAddSecondaryImagePanel extends JPanel implements Runnable {

	/**
	 * Holds the localized texts; the constructor calls initResources on it before any getProperty
	 * lookup is made.
	 */
	NAVLanguage NAV = new NAVLanguage();

	protected JLabel lblremoteMirr_name = null;

	protected JLabel lblowner_name = null;

	protected JLabel lblowner_type = new JLabel();

	/**
	 * Shows the mirror name only when the panel is built with the show-all flag off; otherwise it
	 * stays empty.
	 */
	public JLabel remoteMirr_value = null;

	/**
	 * Keeps the last document parsed by addNodeToXmlFile.
	 */
	private Document doc = null;

	protected JLabel lblsec_storageName = null;

	protected JComboBox cmbSec_storage;

	/**
	 * Set by chkAutoSelect_itemStateChanged; nothing else in this class reads it.
	 */
	protected boolean autoselect = true;

	protected JCheckBox chkInitialSync;

	protected JRadioButton radioAutomatic;

	protected JRadioButton radioManual;

	protected ButtonGroup recoveryRadioGroup;

	protected JRadioButton radioHigh;

	protected JRadioButton radioMedium;

	protected JRadioButton radioLow;

	protected ButtonGroup syncRadioGroup;

	protected JRadioButton m_jradManualUpdate;

	protected JRadioButton m_jradStart;

	protected JRadioButton m_jradEnd;

	protected ButtonGroup m_jbtnGroupUpdateType;

	protected JTextField m_jtxtStart;

	protected JTextField m_jtxtEnd;  

	protected JTextField ownervalue;

	public JButton btnOK;

	public JButton btnApply;

	public JButton btnCancel;

	public JButton btnHelp;

	protected Font font;

	protected JPanel panel_storage;

	protected JPanel panel_advanced;

	protected JPanel panel_selectLun;

	protected JPanel panel_recovery;

	protected JPanel panel_sync;

	protected JPanel m_jpnlUpdateType;

	protected NavTreeXmlDAO resultDAO;

	protected NavJTable tblLun = null;

	protected JScrollPane scrollpaneLun = null;

	/**
	 * Location of this class file, used as the base for every getBaseFilePath lookup of XML files
	 * and images.
	 */
	protected URL url;

	/**
	 * Model of the alternate tblLun table; setTableData creates it, and refreshData swaps its data
	 * in place.
	 */
	protected NavTableModel m_tblSecondaryTableModel;

	/**
	 * Header row parsed from the LUN table file; setTableData appends the drive-type and "Owner"
	 * headers to it.
	 */
	protected Vector headerVector;

	/**
	 * Rows of the parsed LUN table; getLundata indexes it by the selected tblLun row, so its order
	 * must match the table's.
	 */
	protected Vector dataVector;
	protected Vector dataVector1;

	protected NavAddSecondaryImageFrame frame;

	public String mirrorName; 

	/**
	 * Reset to an empty vector by getLundata and not filled anywhere in this class.
	 */
	protected Vector vecSelected_Lun;

	protected String LunName;

	protected String storageName;

	public NavTreeXmlDAO storageDAO; 

	public NavTreeXmlDAO primaryDAO;

	/**
	 * Set by getprimaryLunOwnerType to the object id of the primary LUN.
	 */
	protected String primaryid = "";

	protected Vector vecStorageSystems;

	public String storageSeriesName;

	protected String lunImageIcon = "";

	protected String lunImageOpenIcon = "";

	protected String lunImageCloseIcon = "";

	/**
	 * Tail of the selected LUN's icon path, from "images" onward, set by lunDetails; it is passed
	 * as the icon argument of the XML writes in addToTree and addMirrorsinSecondaryStorage.
	 */
	protected String imgIconURL = "";

	/**
	 * Icon of the matching LUN found by addToTree under SPA01 or SPB01; it becomes the icon of
	 * primarySecondaryLUN.
	 */
	protected String imgIconURL1 = "";

	/**
	 * Series id of the system selected in the combo, set by getStorageGroups; addToTree looks up
	 * the target storage by it.
	 */
	protected String secStorageID = "";

	/**
	 * Capacity text of the primary LUN's row, filled by getPrimaryLunDetails.
	 */
	protected String lundetails_capacity = "";

	protected String storageSeries = "";

	/**
	 * Object id of the LUN found by addToTree; addNode adds a status attribute to the XML item
	 * with this id.
	 */
	protected String raidLun_ID = "";

	protected String mirrorActive = "";

	/**
	 * Read by stop(), which needs it to be non-null.
	 */
	public Thread runner = null;

	public Thread m_thread =null;

	public String storageID = "";



    /**
     * Static, so every panel shares it and the most recently built panel's flag is the one seen.
     */
    public static boolean m_isShowAllContent;

	private int m_iSelRow = 0;

	String l_strName = "";

	Layouter layout_storage = null;

	public String mirrorName1 = new String();

	/**
	 * Owner SP name of the primary LUN, computed by getPrimaryLunDetails before getPanelDetails
	 * puts it in lblowner_type.
	 */
	public String pri = "";

	public JScrollPane jTableScrollPane = null; 

	protected JScrollPane treeView;

	protected JTree CheckTree;

	protected JTree tree;

	/**
	 * Column titles of available_luns_table; cleared by cmbSec_storage_actionPerformed before a
	 * rebuild, since createAvailableLunsTable appends.
	 */
	protected Vector available_luns_columns = new Vector();

	/**
	 * Rows of [id, name, capacity] cells built by getAvailableData; moveRight scans them to match
	 * the selected tree node.
	 */
	protected Vector available_luns_data = new Vector();

	/**
	 * Table shown to the right of CheckTree; row i of the table lines up with row i of the tree.
	 */
	protected JTable available_luns_table;

	String LunIDClone = "";

	/**
	 * Gets the id cell of each matched selection appended; nothing in this class clears it.
	 */
	Vector LunVec = new Vector();

	/**
	 * Holds at most the id of the latest matched selection, since moveRight clears it before
	 * adding.
	 */
	Vector LunSelID = new Vector();

	/**
	 * Name of the latest matched tree selection; btnApply_actionPerformed does nothing while it is
	 * empty.
	 */
	Vector LunSelName = new Vector();

	DefaultTreeModel treeModel;

	/**
	 * Names of metaLUNs, the text before "[", gathered by getTree from LUN_Metal and from metaLUNs
	 * nested in storage groups; moveRight and treeWillExpand use it to tell metaLUN nodes from
	 * plain ones.
	 */
	Vector metaLUNVector = new Vector();

	public static String asyn;

	protected NavGetLunSize lunSize;

	/**
	 * Id text between "[" and ";" in the name of the first node two levels below storageDAO; it
	 * stays null when that name has no "[".
	 */
	protected String selectedID ;

	/**
	 * Capacity of the primary LUN after getGBValue; getTree and setTableData keep only candidate
	 * LUNs whose capacity text equals it.
	 */
	protected String lunCap;

	/**
	 * The picked LUN as [name cell, id cell]; showSuccesDialog passes it to lunDetails, which
	 * reads element 1, and to addToTree, which reads both.
	 */
	Vector SelectedVec = new Vector();

	/**
	 * Id of the reserved LUN marked allocated by changeRLPValues; ChangeRLPSPValues and
	 * ChangeRLPRAIDValues match against it, so changeRLPValues must run first.
	 */
	String rlpAllocateID = "";

	/**
	 * Secondary image node built by addToTree and inserted under storageDAO; run() and
	 * checkFractureIcon read its parent.
	 */
	NavTreeXmlDAO primarySecondaryNode = null;

	/**
	 * LUN node placed under primarySecondaryNode; the XML update methods copy its name into an
	 * item's alias attribute.
	 */
	NavTreeXmlDAO primarySecondaryLUN = null;

	/**
	 * Second child of the cloned primary storage, set by addMirrorsinSecondaryStorage; run()
	 * renames it in step with primarySecondaryNode.
	 */
	NavTreeXmlDAO storagechilddao = null;


	/**
	 * The calls run in a fixed order: getLunCapacity sets lunCap, which getTree filters on, and
	 * getPrimaryLunDetails sets pri, which getPanelDetails shows, so both must come before
	 * getPanelDetails. storageDAO needs a child with a child, because getLunCapacity and
	 * getPrimaryLunDetails walk down to it.
	 */
	public NavAddSecondaryImagePanel(NavAddSecondaryImageFrame frame, String mirrorName,NavTreeXmlDAO  storageDAO,String storageSeriesName,boolean flag) {
		NAV.initResources();
        m_isShowAllContent = flag;
		// Must be set before any method that reads XML or images, since they all resolve paths
		// against it.
		url = getClass().getResource("NavAddSecondaryImagePanel.class");
		this.frame = frame;
		this.mirrorName = mirrorName;
		this.storageDAO =storageDAO;
		this.storageID = storageDAO.getStorageId();
		// Leaves the field as it was; storageName gets its value from the combo in
		// btnApply_actionPerformed and addMirrorsinSecondaryStorage.
		this.storageName =storageName;
		System.out.println("STORAGE DAO IS :"+storageDAO.getName()); 
		this.storageSeriesName = storageSeriesName;
		getLunCapacity();
		// With the flag set, the owner label and capacity of the primary LUN are not computed, so
		// pri stays "".
		if(!m_isShowAllContent) {
			getPrimaryLunDetails();
		}
		getPanelDetails();
		// Renames the node four levels below the tree root to "SP A" once the panel is built.
		showSPA(storageDAO); 
	}


	/**
	 * Derives the id from the first grandchild of storageDAO and asks NavGetLunSize for its
	 * capacity. For a name such as "LUN 17 [17; Bound]" the id becomes "17" and the lookup key
	 * "LUN_17"; a name without "[" is passed unchanged as the key with a null id.
	 */
	public void getLunCapacity(){
		String tempS = "";
		tempS = ((NavTreeXmlDAO)storageDAO.getChildAt(0).getChildAt(0)).getName();
		// A name that contains "[" must also contain ";" after it, since the id is cut between the
		// two.
		if (tempS.indexOf("[") != -1 ){
			selectedID = tempS.substring(tempS.indexOf("[")+1,tempS.indexOf(";"));
			tempS = "LUN_"+selectedID;
		}
		lunSize = new NavGetLunSize(storageDAO,selectedID,tempS);
		lunCap = getGBValue(lunSize.getCapacity());
	}


	/**
	 * Any text containing "G" is returned unchanged; text containing "M" has the number before the
	 * "M" divided by 1024 and the NAV0329 text appended. For example "2048M" gives "2.0" followed
	 * by that text, and text with neither letter comes back unchanged.
	 */
	public String getGBValue(String lunCapacity) {
		if (lunCapacity.indexOf("G") != -1) {
			return lunCapacity;
		} else if (lunCapacity.indexOf("M") != -1) {
			double valM = (Double.valueOf(lunCapacity.substring(0, lunCapacity.indexOf("M"))).doubleValue() / 1024);
			return String.valueOf(valM) + NAV.getProperty("Navisphere.NAV0329");
		} else
			return lunCapacity;
	}



	/**
	 * Rewrites the capacity cell at index of each row through getGBValue, in place, and removes
	 * rows whose converted text differs, ignoring case, from the entry in str; callers in this
	 * class pass one entry. With rows "1G", "512M", "1G" and str {"1G"}, the middle row is removed
	 * and the two "1G" rows remain. The same vector is returned.
	 */
	public Vector filterCapacityDataVector(Vector dv,int index,String str[]){
		int size = dv.size();
		NavTableDAO dao = null;
		if (dv != null){
			for(int i=0; i<size;i++){
				dao = (NavTableDAO)((Vector)dv.elementAt(i)).elementAt(index);
				dao.setDisplayString(getGBValue(dao.getDisplayString()));
				for(int j=0;j<str.length;j++){
					if(!getGBValue(dao.getDisplayString()).equalsIgnoreCase(str[j])){
						// After a removal, the next row slides into slot i, so size and i are both
						// decremented to examine it on the next pass.
						dv.removeElementAt(i);
						size--;
						i--;
					}
				}

			}
		}
		return dv;
	}

	/**
	 * Builds the labels, the target combo and the four buttons, and places them. OK, Apply and
	 * Help start disabled; the table selection listeners are what turn them on.
	 */
	public void getPanelDetails() {
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		lblremoteMirr_name = new JLabel();
		lblremoteMirr_name.setText(NAV.getProperty("Navisphere.NAV0437"));
		lblremoteMirr_name.setFont(font);

		lblowner_name = new JLabel();
		lblowner_name.setText(NAV.getProperty("Navisphere.NAV2255"));
		lblowner_name.setFont(font);

		lblowner_type = new JLabel();

		// Shows pri, so getPrimaryLunDetails must have run before this for the owner to appear.
		lblowner_type.setText(pri);
		lblowner_type.setFont(font); 
		lblremoteMirr_name = new JLabel();
		lblremoteMirr_name.setText(NAV.getProperty("Navisphere.NAV0437"));
		lblremoteMirr_name.setFont(font);

		remoteMirr_value = new JLabel();
		if(!m_isShowAllContent) {
			remoteMirr_value.setText(mirrorName);
		}
		remoteMirr_value.setFont(font);

		lblsec_storageName = new JLabel();
		lblsec_storageName.setText(NAV.getProperty("Navisphere.NAV0442"));
		lblsec_storageName.setFont(font);

		cmbSec_storage = new JComboBox();
		// Fills the combo before the action listener is attached, so the filling does not reach
		// cmbSec_storage_actionPerformed, which needs jTableScrollPane and would run before
		// panelStorage builds it.
		getStorageGroups();
		cmbSec_storage.setFont(font);
		// setting the default storage for cx4 top 90
		if(storageDAO.getParent().getParent().toString().equalsIgnoreCase("cx4-Top-90") && cmbSec_storage.getItemCount()>0){
			cmbSec_storage.setSelectedIndex(0);
		}
		cmbSec_storage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				cmbSec_storage_actionPerformed(ae);
			}
		});

		btnOK = new JButton();
		btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
		btnOK.setFont(font);
		btnOK.setMnemonic('O');
		btnOK.setEnabled(false);

		btnApply = new JButton();
		btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
		btnApply.setFont(font);
		btnApply.setMnemonic('A');
		btnApply.setEnabled(false);

		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);
		btnCancel.setMnemonic('C');

		btnHelp = new JButton();
		btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		btnHelp.setFont(font);
		btnHelp.setMnemonic('H');
		btnHelp.setEnabled(false);
		Layouter layouterMain = new Layouter(this);

		layouterMain.add(lblremoteMirr_name, 10, 5, 300, 45, true, 0, 0, 0, 0, 0);
		layouterMain.add(remoteMirr_value, 360, 5, 990, 50, true, 0, 0, 0, 0, 0);
		layouterMain.add(lblowner_name, 10, 45, 300, 90, true, 0, 0, 0, 0, 0);
		layouterMain.add(lblowner_type, 360, 45, 650, 95, true, 0, 0, 0, 0, 0);
		layouterMain.add(lblsec_storageName, 10, 105, 340, 130, true, 0, 0, 0, 0, 0);
		layouterMain.add(cmbSec_storage, 360, 105, 590, 150, true, 0, 0, 0, 0, 0);
		layouterMain.add(panelStorage(), 10, 160, 990, 900, true, 0, 0, 0, 0, 0);
		layouterMain.add(btnHelp, 850, 925, 990, 975, true, 0, 0, 0, 0, 0);
		layouterMain.add(btnCancel, 670, 925, 850, 975, true, 0, 0, 0, 0, 0);
		layouterMain.add(btnApply, 500, 925, 670, 975, true, 0, 0, 0, 0, 0);
		layouterMain.add(btnOK, 350, 925, 500, 975, true, 0, 0, 0, 0, 0);

		btnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnApply_actionPerformed(ae);

			}
		});
		// OK disables itself first, so a second click cannot open another confirm dialog, and then
		// follows the Apply path.
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnOK.setEnabled(false);
				btnApply_actionPerformed(ae);
			}
		});
		// Cancel reuses btnOK_actionPerformed, which only disposes the frame.
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				btnOK_actionPerformed(ae);
				return;
			}
		});
		// Any help shown comes from the navigator's constructor; the object is not kept.
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				NavHelpNavigator helpnav = new NavHelpNavigator();
				return;
			}
		});
	}


	/**
	 * Stacks the LUN selection panel above the advanced options panel inside one titled border.
	 */
	protected JPanel panelStorage() {
		panel_storage = new JPanel();
		TitledBorder border_storage = new TitledBorder(new EtchedBorder(), NAV
				.getProperty("Navisphere.NAV2142"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);

		panel_storage.setBorder(border_storage);
		layout_storage = new Layouter(panel_storage);
		layout_storage.add(panelSelectLun(), 5, 10, 995, 550, true, 0, 0, 0, 0, 0);
		layout_storage.add(panelAdvanced(), 5, 560, 995, 995, true, 0, 0, 0, 0, 0);
		return panel_storage;
	}



	/**
	 * createAvailableLunsTable must run first, because it creates both available_luns_table and
	 * CheckTree. The tree becomes the scroll pane's row header, so the two scroll together
	 * vertically.
	 */
	protected JPanel panelSelectLun() {
		panel_selectLun = new JPanel();
		TitledBorder border_selLun = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1835"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, font);

		panel_selectLun.setBorder(border_selLun);
		createAvailableLunsTable();
		jTableScrollPane = new JScrollPane(available_luns_table);
		jTableScrollPane.setRowHeaderView(CheckTree);
		jTableScrollPane.getViewport().setBackground(Color.WHITE);
		// A button with a "Name " label fills the upper-left corner, above the tree column.
		JButton corner = new JButton();
		JLabel lblNAme = new JLabel("Name ");
		lblNAme.setAlignmentX(corner.CENTER_ALIGNMENT);
		corner.add(lblNAme);

		corner.setFocusable(false);
		jTableScrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, corner);
		jTableScrollPane.getViewport().setBackground(Color.white);
		Layouter l = new Layouter(panel_selectLun);
		l.add(jTableScrollPane, 1, 3, 999, 999, true, 0, 0, 0, 0, 0);

		return panel_selectLun;
	}



	/**
	 * Builds the tree, one empty table row per visible tree row, and the listeners that keep the
	 * two in step. Expanding a tree node inserts one table row per child under the node's row, and
	 * collapsing removes them. Any exception is printed and leaves the table as far as it got.
	 */
	private void createAvailableLunsTable(){
		try {

			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1894"));
			// Fills available_luns_data, which moveRight scans; getTree then fills metaLUNVector
			// and the tree model.
			available_luns_data = getAvailableData();
			CheckTree = getTree();
			DefaultTableModel available_luns_tablemodel;
			DefaultMutableTreeNode GrandParent = (DefaultMutableTreeNode) CheckTree
			.getModel().getRoot();
			// Both arguments to getTree and getAvailableData depend on the combo, so the combo
			// must already hold a selection.
			Enumeration en = GrandParent.children();
			Vector available_luns_rows = new Vector();
			Vector available_luns_col = null;
			// On the first pass the root itself gets a row and the enumeration is not advanced, so
			// the row count is the child count plus one. With the four top nodes built by getTree
			// that is five rows, matching the five visible rows, root included.
			int passCount = 0;
			int position = 0;
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode firstELementtemp = null;
				if (passCount == 0)
					firstELementtemp = (DefaultMutableTreeNode) CheckTree
					.getModel().getRoot();
				else
					firstELementtemp = (DefaultMutableTreeNode) en
					.nextElement();
				passCount++;
				available_luns_col = new Vector();
				String tempLun = firstELementtemp.toString();

				// Both branches add the same two empty cells; DefaultTableModel pads each row to
				// the three columns.
				if (tempLun.startsWith("LUN")) {
					available_luns_col.add("");
					available_luns_col.add("");
					available_luns_rows.add(available_luns_col);
				} else {
					available_luns_col.add("");
					available_luns_col.add("");
					available_luns_rows.add(available_luns_col);
				}
			}
			available_luns_tablemodel = new DefaultTableModel(
					available_luns_rows, available_luns_columns) {
				// The column class is taken from row 0, so the empty cells report String.
				public Class getColumnClass(int columnIndex) {
					Object o = getValueAt(0, columnIndex);

					if (o == null)
						return Object.class;
					else
						return o.getClass();
				}
			};
			available_luns_table = new JTable(available_luns_tablemodel);
			available_luns_table.setShowHorizontalLines(false);
			available_luns_table.setShowVerticalLines(false);
			for (int i = 0; i < available_luns_table.getColumnCount(); i++) {
			}
			available_luns_table.setAutoscrolls(true);
			available_luns_table.setShowGrid(false);
			available_luns_table
			.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Selecting a table row selects the tree row with the same index.
			available_luns_table.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							if (e.getValueIsAdjusting())
								return;
							ListSelectionModel lsm = (ListSelectionModel) e
							.getSource();
							if (!lsm.isSelectionEmpty()) {
								int selectedRow = lsm.getMinSelectionIndex();
								CheckTree.setSelectionRow(selectedRow); 
							}
						}
					});
			// Giving the tree the table's 16-pixel row height keeps row i of each lined up.
			available_luns_table.setRowHeight(16);
			CheckTree.setRowHeight(available_luns_table.getRowHeight());

			// Selecting a tree node first records the LUN in moveRight, then selects the table row
			// at the node's row index.
			CheckTree
			.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
				public void valueChanged(TreeSelectionEvent evt) {
					DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) CheckTree
					.getLastSelectedPathComponent();
					if (selNode == null)
						return;

					this.moveRight();

					TreePath selectedTp = new TreePath(selNode.getPath());
					int row = CheckTree.getRowForPath(selectedTp);
					available_luns_table.setRowSelectionInterval(row,row);
				}
				// Records the picked node as the current LUN. For a metaLUN name it first looks up
				// the id in the target's LUN_Metal children by the name before "[". It then scans
				// every [id, name, capacity] row and, for a row whose name matches the node text
				// ignoring case or whose id matches that looked-up id, replaces SelectedVec,
				// LunSelID and LunSelName with that row. When several rows match, the last one
				// wins.
				public void moveRight() {

					int rowNum1 = available_luns_table.getSelectedRow();
					TreePath selectedTp = CheckTree.getSelectionPath();
					int row1 = CheckTree.getRowForPath(selectedTp);
					DefaultMutableTreeNode selNode2 = (DefaultMutableTreeNode) CheckTree
					.getLastSelectedPathComponent();
					Vector tempv = new Vector();
					Vector checkedPath = new Vector();
					Vector ct1Vector = new Vector();
					Enumeration cnchildren;

					String lunid = "";
					NavTreeXmlDAO lunDao = new NavTreeXmlDAO();
					// A selection ending in "Bott-92" reads storage F3; any other reads F4.
					if((NavAddSecondaryImagePanel.this.cmbSec_storage.getSelectedItem().toString()).endsWith("Bott-92")){
						lunDao=CommonUtility.getObjectById("F3");
					}
					else{
						lunDao=CommonUtility.getObjectById("F4");
					}
					NavTreeXmlDAO lunDao1=  CommonUtility.getObjectById(lunDao,"LUN_Metal");

					// The F3/F4 and LUN_Metal lookups above run before this check, so they happen
					// even when nothing is selected.
					if (selNode2 == null)
						return;

					Object userObj = selNode2.getUserObject();
					boolean exists = false;
					int metaHandle = 0;
					if(metaLUNVector.contains(userObj.toString().trim())){
						Enumeration en = lunDao1.children();
						while(en.hasMoreElements()){
							NavTreeXmlDAO firstElementtemp=(NavTreeXmlDAO)en.nextElement();
							String tempS = firstElementtemp.getName();
							String temp1 = "";
							if(tempS.indexOf("[") != -1){
								temp1 = tempS.substring(0,tempS.indexOf("["));
							}
							// A name of "META 1 [40; ...]" gives the prefix "META 1" and, on a
							// match, the id "40" between "[" and ";".
							if(userObj.toString().trim().equals(temp1)){
								lunid = tempS.substring(tempS.indexOf("[")+1,tempS.indexOf(";"));
							}
						}
					}


					for (int i = 0; i < available_luns_data.size(); i++) {
						String temp = available_luns_data.elementAt(i)
						.toString();
						Vector tempdata = (Vector) available_luns_data
						.elementAt(i);
						NavTableDAO lunDao_Secondary1 = (NavTableDAO) tempdata
						.elementAt(0);
						NavTableDAO lunDao_Secondary2 = (NavTableDAO) tempdata
						.elementAt(1);
						NavTableDAO lunDao_Secondary3 = (NavTableDAO) tempdata
						.elementAt(2);

						// Element 1 holds the name and element 0 the id, the order
						// getAvailableData puts them in.
						if (userObj.toString().trim().equalsIgnoreCase(lunDao_Secondary2.getDisplayString())
								|| lunid.equals(lunDao_Secondary1.getDisplayString()))
						{
							NavTableDAO lunDao_Secondary2_temp = (NavTableDAO) tempdata
							.elementAt(1);
							lunDao_Secondary2_temp.setDisplayString(userObj
									.toString());
							NavTableDAO lunDao_Secondary1_temp = (NavTableDAO) tempdata
							.elementAt(0);
							NavTableDAO lunDao_Secondary3_temp = (NavTableDAO) tempdata
							.elementAt(2);

					    	// Clearing before adding means these vectors describe only one LUN at
					    	// a time.
					    	LunSelID.removeAllElements();
							LunSelName.removeAllElements();
							SelectedVec.removeAllElements();
							SelectedVec.add(lunDao_Secondary2_temp);
							SelectedVec.add(lunDao_Secondary1_temp);

							LunVec.add(lunDao_Secondary1_temp);
							LunSelID.add(lunDao_Secondary1_temp.getDisplayString());
							LunSelName.add(userObj.toString().trim());   
					 
						}
					}

				}
			});

			// Inserts, right under the expanding node's row, one table row [id, capacity, drive]
			// per child, so the table keeps its row-for-row match with the tree. The child's id
			// comes from the lun drop-down list of FILE11 for the target's series, or, for
			// metaLUNs, from the target tree's node ids. Capacity is lunCap written as "N.000".
			CheckTree.addTreeWillExpandListener(new TreeWillExpandListener() {
				public void treeWillExpand(TreeExpansionEvent event) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath()
					.getLastPathComponent(); 
					DefaultTableModel tm = (DefaultTableModel) available_luns_table
					.getModel();

					DropDownXML ddList = new DropDownXML(CommonUtility
							.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
					Vector tempVecFinal = new Vector();
					Vector sysLunList = new Vector(); 
					NavTreeXmlDAO lunDao = new NavTreeXmlDAO();
					if((NavAddSecondaryImagePanel.this.cmbSec_storage.getSelectedItem().toString()).endsWith("Bott-92")){
						lunDao=CommonUtility.getObjectById("F3");
					}
					else{
						lunDao=CommonUtility.getObjectById("F4");
					}
					// Entries whose status is null or equals the NAV1457 text are dropped before
					// any name lookup.
					sysLunList = ddList.getDropDown("lun","groupLun",lunDao.getSeriesId());

					for(int i=0;i<sysLunList.size();i++){
						NavDropDownDAO naDAO = null;
						naDAO = (NavDropDownDAO) sysLunList.elementAt(i);
						if(naDAO.getStatus()!=null){
							if(!naDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457"))){
								tempVecFinal.addElement(naDAO);
							}
						}
					}
					// Taken once before the loop; each child increments it first, so a parent on
					// row 2 with three children gets rows 3, 4 and 5.
					int rowNum = CheckTree.getRowForPath(event.getPath());

					// Children of a node matching none of the three branches below get no table
					// row.
					Enumeration children = node.children();
					NavDropDownDAO temphobj = null;
					while(children.hasMoreElements()){
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)children.nextElement();
						Vector v = new Vector();
						String lun_id_child = "";
						String cap = "0";
						String drive = "";
						String LunCap1 = "";
						String LunName =  node.toString();
						String RAIDLunName =  childNode.toString();
						NavTreeXmlDAO lunDao_spb = CommonUtility.getObjectById(lunDao,"SPB01");  
						NavTreeXmlDAO lunDao_spa = CommonUtility.getObjectById(lunDao,"SPA01"); 
						NavTreeXmlDAO lunDao_metaluns = CommonUtility.getObjectById(lunDao,"STOREGROUPS");
						// The group branch covers the top "Storage Groups" and "MetaLUNs" nodes,
						// names starting with "SG", and names containing "Snapshot".
						if (LunName.startsWith("SG")||LunName.indexOf("Storage Group")!=-1||LunName.indexOf("MetaLUNs")!=-1||LunName.indexOf("Snapshot")!=-1){ 
							Enumeration en1 = lunDao_metaluns.children();
							while(en1.hasMoreElements() ){
								NavTreeXmlDAO storageGroupDAO = (NavTreeXmlDAO)en1.nextElement();
								if(LunName.equals(storageGroupDAO.getName())){
									Enumeration en2 = storageGroupDAO.children();
									// The id is first taken from the drop-down entry whose name
									// equals the child's text, ignoring case.
									for(int i = 0;i<tempVecFinal.size();i++ ){
										temphobj = (NavDropDownDAO)tempVecFinal.elementAt(i);
										if(temphobj.getName().equalsIgnoreCase(childNode.toString().trim())){
											lun_id_child = temphobj.getId();
											break;
										}
									}
									while(en2.hasMoreElements()){
										NavTreeXmlDAO Storgroup_lun1 = (NavTreeXmlDAO)en2.nextElement();
										if(Storgroup_lun1.getName().equals("LUNS")){
											Enumeration en3 = Storgroup_lun1.children();

											while(en3.hasMoreElements()){
												NavTreeXmlDAO Storgroup_lun = (NavTreeXmlDAO)en3.nextElement();
												if(metaLUNVector.contains(childNode.toString())){
													String tempS = Storgroup_lun.getName();
													String temp1 = "";
													if(tempS.indexOf("[") != -1){
														temp1 = tempS.substring(0,tempS.indexOf("["));
													}
													if(childNode.toString().equals(temp1)){
														String tId = Storgroup_lun.getObjectId();
														// A metaLUN id drops the first four characters of
														// the object id, so "LUN_40" becomes "40".
														lun_id_child =tId.substring(4,tId.length()).trim();
													}
												}
												// Every LUN under a group's LUNS node must have "["
												// and ";" in its name, since the id between them is
												// compared with the child's id.
												String val = Storgroup_lun.getName().substring(
														Storgroup_lun.getName().indexOf("[")+1,Storgroup_lun.getName().indexOf(";")).trim();
												if (val.trim().equals(lun_id_child.trim())){
													cap = lunCap;
													drive = "FC";
													// lunCap must contain "G" here; with lunCap "10G"
													// the cell reads "10.000".
													LunCap1 = cap.substring(0,cap.indexOf("G"))+".000";
													break;
												}
											}	
										}
									}
								}
							}   

							// The row is added whether or not a matching LUN was found, with empty
							// id and capacity cells when none was.
							v.add(lun_id_child);
							v.add(LunCap1);
							v.add(drive);
							rowNum++;
							tm.insertRow(rowNum, v);

						}
						else if (LunName.equalsIgnoreCase("SPB")) {
							Enumeration en2 = lunDao_spb.children();
							boolean iamPrimary = false;
							while(en2.hasMoreElements()){
								NavTreeXmlDAO Spb_lun = (NavTreeXmlDAO)en2.nextElement();
								if(!Spb_lun.getName().startsWith("Private")){       
									if(!metaLUNVector.contains(childNode.toString())){
										for(int i = 0;i<tempVecFinal.size();i++ ){   
											temphobj = (NavDropDownDAO)tempVecFinal.elementAt(i);  
											if(temphobj.getName().equalsIgnoreCase(childNode.toString())){
												lun_id_child = temphobj.getId();
												String LUNIDD = "LUN_"+lun_id_child; 
												iamPrimary = true;
												cap = lunCap;
												drive = Spb_lun.getName();
												LunCap1 = cap.substring(0,cap.indexOf("G"))+".000";
												break;
											} 
										}
									}else{
										String tempS = Spb_lun.getName();
										String temp1 = "";
										if(tempS.indexOf("[") != -1){
											temp1 = tempS.substring(0,tempS.indexOf("["));
										}
										if(childNode.toString().equals(temp1)){
											String tId = Spb_lun.getObjectId();
											lun_id_child =tId.substring(4,tId.length()).trim();

											LunName = Spb_lun.getName();
											cap = lunCap;
											drive = Spb_lun.getName();
											LunCap1 = cap.substring(0,cap.indexOf("G"))+".000";
											break;

										}
									}
								}
								// Only the plain-LUN path sets iamPrimary, which ends the scan of
								// SPB's children; the metaLUN path's break already leaves that
								// scan.
								if (iamPrimary) break;
							}
							v.add(lun_id_child);  
							v.add(LunCap1);
							v.add("FC"); 
							rowNum++;     
							tm.insertRow(rowNum, v);
							iamPrimary = false;
						}
						else if (LunName.equalsIgnoreCase("SPA")) {
							Enumeration en2 = lunDao_spa.children();
							boolean iamPrimary = false;
							while(en2.hasMoreElements()){
								NavTreeXmlDAO Spb_lun = (NavTreeXmlDAO)en2.nextElement();
								if(!Spb_lun.getName().startsWith("Private")){
									if(metaLUNVector.contains(childNode.toString())){
										String tempS = Spb_lun.getName();
										String temp1 = "";
										if(tempS.indexOf("[") != -1){
											temp1 = tempS.substring(0,tempS.indexOf("["));
										}
										if(childNode.toString().equals(temp1)){
											String tId = Spb_lun.getObjectId();
											lun_id_child =tId.substring(4,tId.length()).trim();
											String LUNIDD = "LUN_"+lun_id_child; 
											cap = lunCap;
											drive = Spb_lun.getName();
											LunCap1 = cap.substring(0,cap.indexOf("G"))+".000";
											iamPrimary = true;
											break;

										}
									}
									else { 
										for(int i = 0;i<tempVecFinal.size();i++ ){
											temphobj = (NavDropDownDAO)tempVecFinal.elementAt(i);
											if(temphobj.getName().equalsIgnoreCase(childNode.toString())){
												lun_id_child = temphobj.getId();
												String LUNIDD = "LUN_"+lun_id_child;
												cap = lunCap;
												drive = Spb_lun.getName();
												LunCap1 = cap.substring(0,cap.indexOf("G"))+".000";
												iamPrimary = true;
											} 
										}
									}
								}
								if (iamPrimary) 
									break;
							}

							v.add(lun_id_child);   
							v.add(LunCap1);
							v.add("FC");  
							rowNum++;    
							tm.insertRow(rowNum, v);  
						}


					}
				}

				// Removes the rows that treeWillExpand inserted for this node.
				public void treeWillCollapse(TreeExpansionEvent event) {    
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
					removeChilds(node);
				}

				// For an object id such as "LUN_12_P1" the text after the first "_" is "12_P1",
				// and cutting at "_P" leaves "12", which is the id passed to NavGetLunSize.
				public String getLunCapacity(NavTreeXmlDAO storageDAO){

					String objectId = storageDAO.getObjectId();

					int beginIndex = objectId.indexOf("_");
					int endIndex = objectId.length();

					String temp = objectId.substring(beginIndex+1);

					NavTreeXmlDAO storage = CommonUtility.getObjectById(storageDAO.getStorageId());
					if (temp.indexOf("_P") != -1 ){
						temp = temp.substring(0,temp.indexOf("_P"));
					}
					NavGetLunSize lunSize = new NavGetLunSize(storage,temp,objectId);

					return getGBValue(lunSize.getCapacity());

				}

				// Same conversion as the outer getGBValue, except that null yields "".
				public String getGBValue(String sz){
					if(sz == null)
						return "";
					if (sz.indexOf("G")!=-1) {
						return sz;
					}
					if (sz.indexOf("M")!=-1){
						double valM = (Double.valueOf(sz.substring(0,sz.indexOf("M"))).doubleValue()/1024);
						return String.valueOf(valM)+NAV.getProperty("Navisphere.NAV0329");
					}
					return sz;
				}

				// Collapses any expanded child first, which removes its own rows through
				// treeWillCollapse; then exactly childCount rows remain under the node, and they
				// are removed one by one at the row just below it. A node on row 1 with two
				// children loses row 2 twice.
				public void removeChilds(DefaultMutableTreeNode node) {
					Enumeration children = node.children();
					DefaultTableModel tm = null;
					while(children.hasMoreElements()){
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)children.nextElement();
						tm = (DefaultTableModel) available_luns_table.getModel();
						if(CheckTree.isExpanded(new TreePath(childNode.getPath()))){
							CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(childNode.getPath())));
						}
					}
					int childCount1 = node.getChildCount();
					int rowNum1 = CheckTree.getRowForPath(new TreePath(node.getPath()));
					for(int i = 0; i<childCount1;i++){
						tm.removeRow(rowNum1+1);
					}
				}
			});

			available_luns_table.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION); 

			// A second listener turns Apply and OK on as soon as any row is selected.
			available_luns_table.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							//Ignore extra messages.
							if (e.getValueIsAdjusting())
								return;
							ListSelectionModel lsm = (ListSelectionModel) e
							.getSource();
							if (!lsm.isSelectionEmpty()) {
								int selectedRow = lsm.getMinSelectionIndex();
								btnApply.setEnabled(true);
								btnOK.setEnabled(true);
							}
						}
					});

		} catch (Exception e) {
			// On any failure the stack trace is printed and the table stays as far as it was
			// built.
			System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
			e.printStackTrace();
		}
	}

	/**
	 * Builds the tree beside the table: a blank root with "Storage Groups", "MetaLUNs", "SPA" and
	 * "SPB" children. Candidates are rows of the target's LUN table whose status column passes the
	 * filter and whose capacity equals lunCap; their names fill availableLuns. Only SPA01/SPB01
	 * children and group LUNs whose alias or name prefix is a candidate are shown, with metaLUNs
	 * listed before plain LUNs under each SP.
	 */
	private JTree getTree() {
		boolean foundNode;
		boolean foundstorage;
		NavTreeXmlDAO lunDao = new NavTreeXmlDAO();

		// Reads the combo selection, so getStorageGroups must already have filled it.
		if((NavAddSecondaryImagePanel.this.cmbSec_storage.getSelectedItem().toString()).endsWith("Bott-92")){

			lunDao=CommonUtility.getObjectById("F3");
		}
		else{
			lunDao=CommonUtility.getObjectById("F4");	
		}
		NavParseTableXML lunXml = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		Vector tableVector = lunXml.parseTableXML(lunDao.getSeriesId(),"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector =  (Vector)tableVector.elementAt(0);
		dataVector = (Vector)tableVector.elementAt(1);
		String str[] = {NAV.getProperty("Navisphere.NAV1457"),
				null,
				NAV.getProperty("Navisphere.NAV1239"),
				NAV.getProperty("Navisphere.NAV1288"),
				NAV.getProperty("Navisphere.NAV1395"),
				NAV.getProperty("Navisphere.NAV1397"),
				null,
				NAV.getProperty("Navisphere.NAV2237"),
				NAV.getProperty("Navisphere.NAV1230")
		};
		Vector availableLuns = new Vector();
		// Column 3 holds the status text compared with str; column 2 holds the capacity compared
		// with lunCap.
		Vector filtData = lunXml.filterDataVector(dataVector,3,str);
		filtData = filterCapacityDataVector(filtData,2,new String[]{lunCap});
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		for(int i=0;i<filtData.size();i++)
		{
			Vector data = (Vector)filtData.get(i);
			NavTableDAO lunDAO = (NavTableDAO)data.get(0);
			String luid = lunDAO.getDisplayString();
			// Inserting at i appends, so availableLuns keeps the filtered row order.
			availableLuns.insertElementAt(luid,i);

			NavTableDAO lunDAO1 = new NavTableDAO();
			lunDAO1.setDisplayString(luid);

			((Vector)dataVector.get(i)).add(lunDAO1);
		}
		Vector availableLunsTableData = new Vector();
		Vector metaLuns = new Vector();
		Vector ct1 = new Vector();
		Vector ct2 = new Vector();

		Vector metaLunsTableData = new Vector();  
		Vector metaLunsTableData1 = new Vector();
		Vector mtaLUns= new Vector();
		Vector checkedPath = new Vector();

		NavTreeXmlDAO dao = CommonUtility.getObjectById(lunDao,"SPA01"); 
		NavTreeXmlDAO dao1=CommonUtility.getObjectById(lunDao,"SPB01");
		Enumeration children = dao.children();
		Vector availableMetalunsTableData = new Vector();
		Vector ct1Vector = new Vector();
		Vector ct2Vector = new Vector();
		foundNode=false;
		boolean foundDisk=false;
		NavTreeXmlDAO tempObject;

		String dData = "";
		// A metaLUN, known by "metalun" in its icon, is listed by its name before "["; a plain LUN
		// is listed by its alias. The same rule is repeated for SPB below.
		while(children.hasMoreElements()){
			NavTreeXmlDAO disk = (NavTreeXmlDAO) children.nextElement();
			if(availableLuns.contains(disk.getAliasName())){
				if(disk.getIcon().trim().indexOf("metalun")!= -1){
					String sData = disk.getName();
					sData = sData.trim();
					sData = sData.substring(0,sData.indexOf("["));
					availableMetalunsTableData.add(sData);
					metaLunsTableData1.add(disk.getObjectId());
					continue;
				}
				ct1Vector.add(disk.getAliasName());
				ct1.add(disk.getObjectId());

			}
		}

		children = dao1.children();  
		while(children.hasMoreElements()){
			NavTreeXmlDAO disk = (NavTreeXmlDAO) children.nextElement();
			if(availableLuns.contains(disk.getAliasName())){
				if(disk.getIcon().trim().indexOf("metalun")!= -1){
					String sData = disk.getName();
					sData = sData.trim();
					sData = sData.substring(0,sData.indexOf("["));
					metaLunsTableData.add(sData);
					metaLuns.add(disk.getObjectId());
					continue;
				}  
				ct2Vector.add(disk.getAliasName());
				ct2.add(disk.getObjectId());

			}
		}

		NavTreeXmlDAO storagegroup = new NavTreeXmlDAO();
		String val = "";
		// Every storage group is kept in mtaLUns to build its tree branch below.
		NavTreeXmlDAO stgGrps = CommonUtility.getObjectById(lunDao,"STOREGROUPS");
		Enumeration storageGrpsList = stgGrps.children();
		while(storageGrpsList.hasMoreElements()){
			storagegroup=(NavTreeXmlDAO)storageGrpsList.nextElement();
			mtaLUns.add(storagegroup);
			Enumeration hostsList = storagegroup.children();
			while(hostsList.hasMoreElements()){
				NavTreeXmlDAO hostDAO = (NavTreeXmlDAO)hostsList.nextElement();
				if (hostDAO.getName().equalsIgnoreCase("Hosts")){
					Enumeration activeHosts = hostDAO.children();

					while(activeHosts.hasMoreElements()){
						NavTreeXmlDAO activeHostsDAO = (NavTreeXmlDAO)activeHosts.nextElement();
						String sss = storagegroup.getObjectId();
						sss = storagegroup.getName();
					}
				}  
			}
		}

		NavTreeXmlDAO metalun1 = new NavTreeXmlDAO();
		metalun1 = CommonUtility.getObjectById(lunDao,"LUN_Metal");
		Enumeration en = metalun1.children();
		String metalunName = "";
		while(en.hasMoreElements()){
			NavTreeXmlDAO list1 = (NavTreeXmlDAO)en.nextElement();
			String metalun1Name = list1.getName();
			// Every LUN_Metal child name must contain "[", since the part before it is stored in
			// metaLUNVector.
			metalunName = metalun1Name.substring(0,metalun1Name.indexOf("["));
			metaLUNVector.add(metalunName);
		}


		String availableLunsTabletableHeader [] = { "StorageNode","Storage Groups","MetaLUNs",
				"LUN1",
				"Snapshot LUNs",
				"LUN2",
				"SPA","LUN3",
				"SPB","LUN4"};

		// The root is labeled "", so its row shows blank and still takes the first table row.
		DefaultMutableTreeNode availableLunsrootNode = new DefaultMutableTreeNode("");
		DefaultMutableTreeNode node2 = new DefaultMutableTreeNode("SPB"); 
		// metaLUNs are added before plain LUNs, so they occupy the upper rows under SPB.
		for (int p = 0; p < metaLunsTableData.size(); p++) {
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(metaLunsTableData.elementAt(p));
			node2.add(dns);
		}
		for (int p = 0; p < ct2Vector.size(); p++) {
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(ct2Vector.elementAt(p));
			node2.add(dns);
		}

		DefaultMutableTreeNode node1 = new DefaultMutableTreeNode("SPA");
		for (int p = 0; p < availableMetalunsTableData.size(); p++) {
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(availableMetalunsTableData.elementAt(p));
			node1.add(dns);
		}

		for (int p = 0; p < ct1Vector.size(); p++) {
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(ct1Vector.elementAt(p));
			node1.add(dns);
		}

		DefaultMutableTreeNode metalunnode = new DefaultMutableTreeNode("MetaLUNs");
		NavCloneRenderer cloneRender = new NavCloneRenderer();

		for (int p = 0; p < metaLUNVector.size(); p++) {
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(metaLUNVector.elementAt(p));
			metalunnode.add(dns);
		}

		DefaultMutableTreeNode storageNode = new DefaultMutableTreeNode("Storage Groups");
		NavTreeXmlDAO storagetemp1 = new NavTreeXmlDAO();
		// Each group gets a node named after it, with the candidate LUN names from its LUNS child
		// beneath it; checkedPath is emptied per group so the names do not carry over.
		for (int p = 0; p < mtaLUns.size(); p++) {
			storagetemp1 = (NavTreeXmlDAO)mtaLUns.get(p);
			String storageID = storagetemp1.getObjectId();
			String storageGroupName = storagetemp1.getName();
			DefaultMutableTreeNode dns = new DefaultMutableTreeNode(storageGroupName);
			storageNode.add(dns);
			NavTreeXmlDAO storage1 = CommonUtility.getObjectById(lunDao,storageID);
			checkedPath.removeAllElements();
			Enumeration en1 = storage1.children();
			while(en1.hasMoreElements()){
				NavTreeXmlDAO tem12 = (NavTreeXmlDAO)en1.nextElement();
				if(tem12.getName().equalsIgnoreCase("LUNS")){
					Enumeration childs = tem12.children();
					while(childs.hasMoreElements()){
						NavTreeXmlDAO allchilds = (NavTreeXmlDAO)childs.nextElement();
						String lunId = allchilds.getObjectId();
						lunId = lunId.substring(lunId.indexOf("_")+1);
						String checkedPathtemp = allchilds.getName();
						// Each group LUN name must contain "[", since its trimmed prefix is what
						// is matched against availableLuns.
						checkedPathtemp = checkedPathtemp.substring(0,checkedPathtemp.indexOf("["));
						checkedPathtemp = checkedPathtemp.trim();
						System.out.println(checkedPathtemp);
						for(int k=0;k<availableLuns.size();k++){
							System.out.println(availableLuns.elementAt(k).toString());
						}
						
						if(availableLuns.contains(allchilds.getAliasName()) || availableLuns.contains(checkedPathtemp)){ 
							if(allchilds.getIcon().trim().indexOf("metalun")!= -1){
								String sData = allchilds.getName();
								sData = sData.trim();
								sData = sData.substring(0,sData.indexOf("["));
								checkedPath.add(sData);
							}else{
								checkedPath.add(checkedPathtemp);
							}
						}
						// metaLUNs nested anywhere inside a group metaLUN have their names
						// appended to metaLUNVector, so the expand and selection logic treats them
						// as metaLUNs too.
						if(allchilds.getIcon().trim().indexOf("nv_metalun")!= -1){
							String metaLUNIDForGettingChilds = allchilds.getName();
							Enumeration metaChilds = allchilds.depthFirstEnumeration();
							while(metaChilds.hasMoreElements()){
								NavTreeXmlDAO metaLunChilds = (NavTreeXmlDAO)metaChilds.nextElement();
								if(metaLunChilds.getObjectId().startsWith("LUN")){
									if(metaLunChilds.getIcon().trim().indexOf("nv_metalun")!= -1){
										String metaLunsInMetaLuns = metaLunChilds.getName();
										String metaLunName = metaLunsInMetaLuns.substring(0,metaLunsInMetaLuns.indexOf("["));
										metaLUNVector.add(metaLunName);
									}
								}
							}				
						}
					}
				}
			}

			for (int j = 0; j < checkedPath.size(); j++) {
				DefaultMutableTreeNode dns1 = new DefaultMutableTreeNode(checkedPath.elementAt(j));
				dns.add(dns1);
				// Adding dns again moves it to the end of storageNode, so groups with candidate
				// LUNs end up listed after groups without any.
				storageNode.add(dns);
			}
		}
		availableLunsrootNode.add(storageNode); 
		availableLunsrootNode.add(metalunnode);
		availableLunsrootNode.add(node1); 
		availableLunsrootNode.add(node2);
		// The model is kept in the field; the tree is built with angled lines, no root handles and
		// the clone renderer.
		treeModel = new DefaultTreeModel(availableLunsrootNode);      
		tree = new JTree(treeModel);
		tree.setCellRenderer(new NavCloneRenderer());
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.setShowsRootHandles(false);
		tree.setSize(100, 100);
		return tree;
	}

	/**
	 * Collects the target's LUN rows that pass the status filter into available_luns_data as [id,
	 * name, capacity], reordering from the file's [name, id, capacity]. Each id cell takes the raw
	 * icon of the node "LUN_<id>" in the RAID subtree. Because the rows are appended to the field,
	 * the caller must clear it before a rebuild.
	 */
	private Vector getAvailableData() {
		Vector tableHeader = new Vector();
		NavTreeXmlDAO lunDao  = new NavTreeXmlDAO();  
		NavParseTableXML lunXml = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		if((NavAddSecondaryImagePanel.this.cmbSec_storage.getSelectedItem().toString()).endsWith("Bott-92")){
			lunDao=CommonUtility.getObjectById("F3");
		}
		else{
			lunDao=CommonUtility.getObjectById("F4");
		}
		Vector tableVector = lunXml.parseTableXML(lunDao.getSeriesId(),"lun");
		Vector lunTableData = new Vector();
		lunTableData = (Vector)tableVector.elementAt(1);
		String str[] = {NAV.getProperty("Navisphere.NAV1457"),
				null,
				NAV.getProperty("Navisphere.NAV2003"),
				NAV.getProperty("Navisphere.NAV1230"),
				NAV.getProperty("Navisphere.NAV1395"),
				NAV.getProperty("Navisphere.NAV1397")
		};
		Vector filtData = lunXml.filterDataVector(lunTableData,3,str);
		for(int i = 0; i < filtData.size(); i++){
			Vector ltempv = (Vector) filtData.elementAt(i);
			Vector ltempv1 = new Vector();

			NavTableDAO lunDao_Secondary2 = new NavTableDAO();
			// Column 1 of the file's row is the LUN id, so "12" is looked up as "LUN_12".
			lunDao_Secondary2 = (NavTableDAO)ltempv.elementAt(1);
			String strLUnID =  lunDao_Secondary2.getDisplayString();
			String lunTempID = "LUN_"+strLUnID;
			String strStorageId = lunDao.getStorageId();
			NavTreeXmlDAO stLunDao=CommonUtility.getObjectById(lunDao,"RAID");
			Enumeration childDAOs = stLunDao.depthFirstEnumeration();
			while(childDAOs.hasMoreElements()){
				NavTreeXmlDAO lunChildDAO = (NavTreeXmlDAO)childDAOs.nextElement(); 
				// Every node in the RAID subtree is checked, so when two nodes share the id, the
				// icon of the later one in depth-first order is kept.
				if (lunChildDAO.getObjectId() != null &&
						lunChildDAO.getObjectId().equalsIgnoreCase(lunTempID)){

					lunDao_Secondary2.setImageUrl(lunChildDAO.getRawIcon());
				}   
			}
			ltempv1.addElement((NavTableDAO)ltempv.elementAt(1));
			ltempv1.addElement((NavTableDAO)ltempv.elementAt(0));
			ltempv1.addElement((NavTableDAO)ltempv.elementAt(2)); 
			available_luns_data.addElement(ltempv1);    
		}
		return available_luns_data;
	}


	/**
	 * Holds the initial-sync check box and the recovery, sync-rate and update-type groups;
	 * advancedParametersValue later reads their selections.
	 */
	protected JPanel panelAdvanced() {
		panel_advanced = new JPanel();

		chkInitialSync = new JCheckBox();
		chkInitialSync.setText(NAV.getProperty("Navisphere.NAV0113"));
		chkInitialSync.setMnemonic('y');
		chkInitialSync.setFont(font);
		chkInitialSync.setSelected(true);
		chkInitialSync.setEnabled(true);
		TitledBorder border_advanced = new TitledBorder(new EtchedBorder(), NAV
				.getProperty("Navisphere.NAV1732"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);

		panel_advanced.setBorder(border_advanced);
		Layouter layout_advanced = new Layouter(panel_advanced);
		layout_advanced.add(chkInitialSync, 10, 20, 990, 140, true, 0, 0, 0, 0, 0);
		layout_advanced.add(panelRecovery(), 10, 150, 240, 990, true, 0, 0, 0, 0, 0);
		layout_advanced.add(panelSync(), 250, 150, 540, 990, true, 0, 0, 0, 0, 0);
		// The mirror type is the text between "[" and "nc;" in storageDAO's name: "M1 [Async;
		// Active]" gives "Asy" and "M1 [Sync; Active]" gives "Sy". A name lacking either marker
		// leaves it "".
		String  object = storageDAO.getName().toString();
		String strMirrType = "";
		if (object != null && object.length() > 0 
				&& object.indexOf("[") != -1 && object.indexOf("nc;") != -1) {
			strMirrType = object.substring(object.indexOf("[") + 1, object.indexOf("nc;"));
		}
		// the update type panel is placed outside the visible area unless the mirror is asynchronous
		if (strMirrType.equalsIgnoreCase("Asy")) {   
			layout_advanced.add(panelUpdateType(), 550, 150, 990, 990, true, 0, 0, 0, 0, 0);
		} else { 
			layout_advanced.add(panelUpdateType(), 1100, 150, 1380, 990, true, 0, 0, 0, 0, 0);
		}

		return panel_advanced;
	}

	/**
	 * Automatic recovery starts selected; the ButtonGroup keeps exactly one of the two chosen.
	 */
	protected JPanel panelRecovery() {
		panel_recovery = new JPanel();
		TitledBorder border_recovery = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1741"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);
		panel_recovery.setBorder(border_recovery);
		radioAutomatic = new JRadioButton();
		radioAutomatic.setText(NAV.getProperty("Navisphere.NAV0888"));
		radioAutomatic.setFont(font);
		radioAutomatic.setMnemonic('t');
		radioAutomatic.setSelected(true);
		radioAutomatic.setEnabled(true);

		radioManual = new JRadioButton();
		radioManual.setText(NAV.getProperty("Navisphere.NAV0902"));
		radioManual.setFont(font);
		radioManual.setMnemonic('M');
		radioManual.setEnabled(true);

		recoveryRadioGroup = new ButtonGroup();
		recoveryRadioGroup.add(radioAutomatic);
		recoveryRadioGroup.add(radioManual);

		Layouter layout_recovery = new Layouter(panel_recovery);
		layout_recovery.add(radioAutomatic, 10, 10, 990, 500, true, 0, 0, 0, 0, 0);
		layout_recovery.add(radioManual, 10, 300, 990, 990, true, 0, 0, 0, 0, 0);
		return panel_recovery;
	}

	/**
	 * Medium starts selected among the three sync-rate choices.
	 */
	protected JPanel panelSync() {

		panel_sync = new JPanel();
		TitledBorder border_sync = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1762"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);
		panel_sync.setBorder(border_sync);

		radioHigh = new JRadioButton();
		radioHigh.setText(NAV.getProperty("Navisphere.NAV0187"));
		radioHigh.setFont(font);
		radioHigh.setMnemonic('i');
		radioHigh.setEnabled(true);

		radioMedium = new JRadioButton();
		radioMedium.setText(NAV.getProperty("Navisphere.NAV0194"));
		radioMedium.setFont(font);
		radioMedium.setMnemonic('e');
		radioMedium.setSelected(true);
		radioMedium.setEnabled(true);

		radioLow = new JRadioButton();
		radioLow.setText(NAV.getProperty("Navisphere.NAV0190"));
		radioLow.setFont(font);
		radioLow.setMnemonic('L');
		radioLow.setEnabled(true);

		syncRadioGroup = new ButtonGroup();
		syncRadioGroup.add(radioHigh);
		syncRadioGroup.add(radioMedium);
		syncRadioGroup.add(radioLow);

		Layouter layout_sync = new Layouter(panel_sync);
		layout_sync.add(radioHigh, 10, 10, 900, 345, true, 0, 0, 0, 0, 0);
		layout_sync.add(radioMedium, 10, 355, 900, 700, true, 0, 0, 0, 0, 0);
		layout_sync.add(radioLow, 10, 710, 900, 990, true, 0, 0, 0, 0, 0);
		return panel_sync;

	}

	/**
	 * Manual update starts selected with both text fields disabled. Choosing start or end enables
	 * only that field, seeds it with "0" and clears the other one, which advancedParametersValue
	 * then appends to its text.
	 */
	protected JPanel panelUpdateType() {

		m_jpnlUpdateType = new JPanel();
		TitledBorder border_updatetype = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1858"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);
		m_jpnlUpdateType.setBorder(border_updatetype);

		m_jradManualUpdate = new JRadioButton();
		m_jradManualUpdate.setText(NAV.getProperty("Navisphere.NAV0903"));
		m_jradManualUpdate.setFont(font);
		m_jradManualUpdate.setSelected(true);
		m_jradManualUpdate.setEnabled(true);

		m_jradStart = new JRadioButton();
		m_jradStart.setText(NAV.getProperty("Navisphere.NAV0912"));
		m_jradStart.setFont(font);
		m_jradStart.setEnabled(true);

		m_jradEnd = new JRadioButton();
		m_jradEnd.setText(NAV.getProperty("Navisphere.NAV0895"));
		m_jradEnd.setFont(font); 
		m_jradEnd.setEnabled(true);

		m_jtxtStart = new JTextField();
		m_jtxtStart.setFont(font);
		m_jtxtStart.setEnabled(false);
		m_jtxtStart.setEditable(false); 
		m_jtxtEnd = new JTextField();
		m_jtxtEnd.setEnabled(false);
		m_jtxtEnd.setFont(font);
		m_jtxtEnd.setEditable(false); 



		m_jbtnGroupUpdateType = new ButtonGroup();
		m_jbtnGroupUpdateType.add(m_jradManualUpdate);
		m_jbtnGroupUpdateType.add(m_jradStart);
		m_jbtnGroupUpdateType.add(m_jradEnd);

		Layouter layoutUpdateType = new Layouter(m_jpnlUpdateType);
		layoutUpdateType.add(m_jradManualUpdate, 10, 10, 900, 345, true, 0, 0, 0, 0, 0);
		layoutUpdateType.add(m_jradStart, 10, 355, 780, 700, true, 0, 0, 0, 0, 0);
		layoutUpdateType.add(m_jradEnd, 10, 710, 780, 990, true, 0, 0, 0, 0, 0);
		m_jradManualUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (m_jradManualUpdate.isSelected()) {
					m_jtxtStart.setEditable(false); 
					m_jtxtStart.setEnabled(false);
					m_jtxtStart.setText("");
					m_jtxtEnd.setEditable(false);
					m_jtxtEnd.setEnabled(false);
					m_jtxtEnd.setText("");
				}
			}
		});
		m_jradStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (m_jradStart.isSelected()) {
					m_jtxtStart.setEditable(true);
					m_jtxtStart.setEnabled(true);
					m_jtxtStart.setText("0"); 
					m_jtxtEnd.setEditable(false); 
					m_jtxtEnd.setEnabled(false);
					m_jtxtEnd.setText("");

				}
			}
		});

		m_jradEnd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (m_jradEnd.isSelected()){
					m_jtxtEnd.setEditable(true);
					m_jtxtEnd.setEnabled(true);
					m_jtxtEnd.setText("0");
					m_jtxtStart.setEditable(false);
					m_jtxtStart.setEnabled(false);
					m_jtxtStart.setText("");

				}
			}
		});

		layoutUpdateType.add(m_jtxtStart, 790, 450, 990, 700, true, 0, 0, 0, 0, 0);
		layoutUpdateType.add(m_jtxtEnd, 790, 740, 990, 990, true, 0, 0, 0, 0, 0);
		return m_jpnlUpdateType;
	}

	/**
	 * Builds tblLun from the LUN table of "CX1" or "CX2", chosen by whether the target name ends
	 * in "Bott-92". It keeps rows that pass the status and capacity filters, appends drive-type
	 * and "Owner" columns, hides two columns, and selects row 0.
	 */
	public NavJTable setTableData() {
		NavParseTableXML lunXml = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		storageSeries = cmbSec_storage.getSelectedItem().toString();
		if(storageSeries.endsWith("Bott-92")){
			storageSeries = "CX1";
		}
		else {
			storageSeries = "CX2";
		}
		Vector tableVector = lunXml.parseTableXML(storageSeries,"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector =  (Vector)tableVector.elementAt(0);
		dataVector = (Vector)tableVector.elementAt(1);
		String str[] = {NAV.getProperty("Navisphere.NAV1457"),
				NAV.getProperty("Navisphere.NAV1054"),
				NAV.getProperty("Navisphere.NAV1239"),
				NAV.getProperty("Navisphere.NAV1288"),
				NAV.getProperty("Navisphere.NAV1395"),
				NAV.getProperty("Navisphere.NAV1397"),
				NAV.getProperty("Navisphere.NAV1051")
		};
		// After this assignment and the in-place capacity filter below, filtData and dataVector
		// are the same vector, so index i addresses the same row in both loops.
		Vector filtData = lunXml.filterDataVector(dataVector,3,str);
		dataVector = filtData;
		// for filtering the Capacity
		filtData = filterCapacityDataVector(filtData,2,new String[]{lunCap});
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		// The -1 set here is not read again in this method.
		m_iSelRow = -1;
		for(int i=0;i<filtData.size();i++)
		{
			Vector data = (Vector)filtData.get(i);
			NavTableDAO lunDAO = (NavTableDAO)data.get(0);
			String luid = lunDAO.getDisplayString(); 
			NavTableDAO lunDAO1 = new NavTableDAO();
			// getLunDriveType and getLunOwnerType each need an open NavInternalFrame, since they
			// search its storage tree.
			lunDAO1.setDisplayString(getLunDriveType(luid));
			((Vector)dataVector.get(i)).add(lunDAO1);
		}
		headerVector.add("Owner");
		for(int i=0;i<filtData.size();i++)
		{
			Vector data = (Vector)filtData.get(i);
			NavTableDAO lunDAO = (NavTableDAO)data.get(0);
			String luid = lunDAO.getDisplayString();
			NavTableDAO lunDAO1 = new NavTableDAO();
			lunDAO1.setDisplayString(getLunOwnerType(luid));
			((Vector)dataVector.get(i)).add(lunDAO1);
		}

		String lunTemp = lblowner_type.getText();
		int selRow = 0;
		m_tblSecondaryTableModel = new NavTableModel(dataVector,headerVector);   
		tblLun = new NavJTable(m_tblSecondaryTableModel);
		tblLun.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,14));
		tblLun.setShowHorizontalLines(false);
		tblLun.setShowVerticalLines(false);
		tblLun.getTableHeader().setFont(font);
		// The listener enables Apply, OK and Help on selection only while the combo has items.
		tblLun.getSelectionModel().addListSelectionListener(new SelectionListener());


		for(int i=0;i<headerVector.size();i++){
			tblLun.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// Removing the view column at index 3 shifts the next one into that slot, so the two
		// removals hide model columns 3 and 4 from view while the model keeps them.
		if (tblLun.getColumn(tblLun.getColumnName(3)) != null){
			TableColumn tableCol1 = tblLun.getColumn(tblLun.getColumnName(3));
			tblLun.removeColumn(tableCol1);
		}
		if ( tblLun.getColumn(tblLun.getColumnName(3)) != null){
			TableColumn tableCol2 = tblLun.getColumn(tblLun.getColumnName(3));
			tblLun.removeColumn(tableCol2);
		}

		tblLun.revalidate();
		tblLun.repaint();

		// Selecting row 0 fires the selection listener and so enables the buttons.
		tblLun.getSelectionModel().setSelectionInterval(0,0);

		return tblLun;
	}
	/**
	 * The index never moves past 1, so element 1 is removed until one element remains; a vector of
	 * four comes back holding only its first element.
	 */
	public Vector filterDataVector(Vector dv){
		dv.trimToSize();
		int size = dv.size();
		if (dv != null){
			for(int i=1; i<size;i++){
				dv.removeElementAt(i);
				size--;
				i--;
				i++;
			}
		}
		return dv;
	}

	/**
	 * Fills the combo with every system name from drop-down list "8" of FILE5 except the primary's
	 * own series name, ignoring case, and then stores the series id of the selected entry in
	 * secStorageID. The list must hold at least one other system, since the selection is read
	 * right after.
	 */
	public void getStorageGroups() {
		DropDownXML ddList = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE5")));
		vecStorageSystems = ddList.getDropDown("8");
		cmbSec_storage.removeAllItems();

		int cnt = vecStorageSystems.size();
		for(int i=0;i<cnt;i++)
		{
			NavDropDownDAO disk = null;
			disk = (NavDropDownDAO) vecStorageSystems.elementAt(i);
			String disk_name = disk.getName();
			if(!disk.getName().equalsIgnoreCase(storageSeriesName)){
				cmbSec_storage.addItem(disk.getName());
			}
		}

		String selectedStorageName = cmbSec_storage.getSelectedItem().toString();
		String storageID;
		for(int i=0;i<cnt;i++)
		{
			NavDropDownDAO disk = null;
			disk = (NavDropDownDAO) vecStorageSystems.elementAt(i);
			// This match is case-sensitive, unlike the exclusion above.
			if(disk.getName().equals(selectedStorageName)){
				storageID = disk.getSeriesId();
				secStorageID = storageID;
			}
		}
	}

	/**
	 * Element 1 of lunData is the id cell, so the tree node "LUN_<id>" supplies the icons.
	 * imgIconURL keeps the icon path from "images" on: "/x/images/tree/a.gif" gives
	 * "images/tree/a.gif", and an icon without "images" leaves the previous value.
	 */
	public void lunDetails(Vector lunData){
		String str = "";
		NavTableDAO lunDAO = null;

		String temp = "";
		String luid = "";
		lunDAO = (NavTableDAO)lunData.elementAt(1);
		luid = lunDAO.getDisplayString();
		temp = "LUN_"+luid.trim();
		temp = temp.toString();
		NavTreeXmlDAO displayDAO  = CommonUtility.getObjectById(temp);
		lunImageIcon = displayDAO.getIcon();
		lunImageOpenIcon = displayDAO.getRawOpenIcon();
		lunImageCloseIcon = displayDAO.getRawCloseIcon();
		try{
			int beginIndex = lunImageIcon.indexOf("images");
			int endIndex = lunImageIcon.length();
			if(beginIndex!=-1)
				imgIconURL = lunImageIcon.substring(beginIndex,endIndex);
		} catch(Exception e){
			System.out.println("Error in lunDetails of Nav addSecondaryImagePanel : " +e);
		}
	}

	/**
	 * The first child of storageDAO and its first child must exist; the latter is the primary LUN,
	 * whose owner becomes pri.
	 */
	public void getPrimaryLunDetails(){
		NavTreeXmlDAO storagecx2 = (NavTreeXmlDAO)storageDAO.getFirstChild();
		NavTreeXmlDAO storageSystem = (NavTreeXmlDAO)storagecx2.getFirstChild();
		String lunID = storageSystem.getObjectId();
		pri = getprimaryLunOwnerType(lunID,storagecx2);

		int beginIndex = lunID.indexOf("_") + 1;
		int endIndex = lunID.length();
		String luid = "";
		// Everything after the first "_" is the id, so "LUN_17" gives "17", matched against column
		// 1 of each row.
		String lunId = lunID.substring(beginIndex, endIndex);
		NavTreeXmlDAO storage = CommonUtility.getObjectById(storageSystem.getStorageId());
		NavParseTableXML lunXml = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		Vector tableVector = lunXml.parseTableXML(storage.getSeriesId(),"lun");
		Vector lunTableData = new Vector();
		lunTableData = (Vector)tableVector.elementAt(1);
		// Rows are filtered on status column 3 against the NAV1288 text before the id is searched.
		String str[] = {NAV.getProperty("Navisphere.NAV1288"),
				null,
				null,
				null
		};
		Vector filtData = lunXml.filterDataVector(lunTableData,3,str);
		for(int i= 0; i < filtData.size(); i++){
			Vector ltempv = new Vector();
			ltempv = (Vector) filtData.elementAt(i);
			NavTableDAO capacityData = (NavTableDAO)ltempv.elementAt(2);
			luid = ((NavTableDAO)ltempv.elementAt(1)).getDisplayString();
			// When several rows share the id, the last one's capacity is kept.
			if(luid.equals(lunId)){

				lundetails_capacity = capacityData.getDisplayString().trim();
			}
		}
	}

	/**
	 * Joins the three choices with "/", such as the recovery text, the sync-rate text and the
	 * update text; for start or end updates the field's contents follow the NAV2144 or NAV2145
	 * text. addNode stores the result as the SecondayImageProperties attribute.
	 */
	private String advancedParametersValue(){
		String str = "";
		String str1 = "";
		String str2 = "";
		String str3 = "";

		if(radioAutomatic.isSelected()){
			str = NAV.getProperty("Navisphere.NAV0888");
		} else if(radioManual.isSelected()){
			str = NAV.getProperty("Navisphere.NAV0902");
		}
		if(radioHigh.isSelected()){
			str1 = NAV.getProperty("Navisphere.NAV0187");
		} else if(radioMedium.isSelected()){
			str1 = NAV.getProperty("Navisphere.NAV0194");
		} else if(radioLow.isSelected()) {
			str1 = NAV.getProperty("Navisphere.NAV0190");
		}

		if(m_jradManualUpdate.isSelected()){
			str2 = NAV.getProperty("Navisphere.NAV0903");
		} else if(m_jradStart.isSelected()){
			str2 = NAV.getProperty("Navisphere.NAV2144")+m_jtxtStart.getText();
		} else if(m_jradEnd.isSelected()){
			str2 = NAV.getProperty("Navisphere.NAV2145")+m_jtxtEnd.getText();
		}
		str3 = str+"/"+str1+"/"+str2;
		return str3;
	}

	/**
	 * Either state rebuilds the table into scrollpaneLun, which must have been set beforehand;
	 * unchecking also disables Apply.
	 */
	void chkAutoSelect_itemStateChanged(ItemEvent e) {
		if(e.getStateChange()== ItemEvent.SELECTED){
			autoselect = true;
			scrollpaneLun.getViewport().add(setTableData());
		}
		else{
			autoselect = false;
			scrollpaneLun.getViewport().add(setTableData());
			btnApply.setEnabled(false);
		}
	}
	/**
	 * Lays the LUN tree and table anew for the chosen system, in the scroll pane that
	 * panelSelectLun built. The column, row and metaLUN lists are emptied first, because
	 * createAvailableLunsTable and getTree append to them.
	 */
	void cmbSec_storage_actionPerformed(ActionEvent e){
		available_luns_columns.removeAllElements();
		available_luns_data.removeAllElements();
		metaLUNVector.removeAllElements();
		createAvailableLunsTable();
		jTableScrollPane.setViewportView(available_luns_table);
		jTableScrollPane.setRowHeaderView(CheckTree);
	}

	/**
	 * Only disposes the frame; Cancel uses it to close without changes.
	 */
	void btnOK_actionPerformed(ActionEvent e) {
		frame.dispose();
	}
	/**
	 * LunSelName must hold an entry, meaning a tree node matching a LUN row was selected;
	 * otherwise no confirmation is shown.
	 */
	void btnApply_actionPerformed(ActionEvent e){
		if (LunSelName.isEmpty()) {
			return;
		}
		// The target system's name is taken now and used later by addToTree for node names and
		// ids.
		storageName = cmbSec_storage.getSelectedItem().toString();

		JFrame frame1 = new JFrame();
		String title;
		StringBuffer msg;
		NavConfirmDialog jdg;
		String message; 
		title = NAV.getProperty("Navisphere.NAV0632");
		String button = NAV.getProperty("Navisphere.NAV0655");
		String url1= CommonUtility.getBaseFilePath(this.url,"/images/menu/nv_window.gif");
		String url2= CommonUtility.getBaseFilePath(this.url,"/images/general/nv_question.gif");
		msg = new StringBuffer();  
		// The message names the mirror, the first selected LUN and the target system.
		msg.append(NAV.getProperty("Navisphere.NAV0604")+" "+this.mirrorName+" "+NAV.getProperty("Navisphere.NAV2147"));
		msg.append(LunSelName.elementAt(0)+" "+NAV.getProperty("Navisphere.NAV2146")+" "+this.storageName+ ". \n");
		jdg = new NavConfirmDialog(frame1,this,title,url1,null,msg.toString(),button);
		NavMainApplet.desktop.add(jdg); 

	}

	/**
	 * Reads the name cell of tblLun's selected row from dataVector; with no selection LunName
	 * becomes "".
	 */
	public  void getLundata(){
		vecSelected_Lun = new Vector();
		int selRow = tblLun.getSelectedRow();
		NavTableDAO lunDAO = null;
		if(selRow != -1){
			lunDAO = new NavTableDAO();
			lunDAO = (NavTableDAO)((Vector) dataVector.elementAt(selRow)).elementAt(0);
			LunName = lunDAO.getDisplayString();
		}else{
			LunName = "";
		}
	}


	// TO add Mirror Icon to Caching Tree
	public void addToTree(Vector lunData){
		String str = "";
		String compName = "";
		NavTableDAO aliasLunDAO = null;
		NavTableDAO lunDAO = null;
		// Element 0 is the name cell, used as the LUN node's alias, and element 1 the id cell.
		aliasLunDAO = (NavTableDAO)lunData.elementAt(0);
		lunDAO = (NavTableDAO)lunData.elementAt(1);
		String lunid = "LUN_"+lunDAO.getDisplayString();
		String LunNameStr1 = "";
		String lunColcaption = "";
		NavTreeXmlDAO storageTreeDAO = new NavTreeXmlDAO();
		storageTreeDAO=CommonUtility.getObjectById(secStorageID);
		Enumeration children = storageTreeDAO.children();
		NavTreeXmlDAO raidLun = null;
		while (children.hasMoreElements()) {
			NavTreeXmlDAO lunLUNsXmlDAO = (NavTreeXmlDAO) children.nextElement();
			String lunName = lunLUNsXmlDAO.toString();
			if (lunName != null) {
				if (lunLUNsXmlDAO.getObjectId().equals("LunFolders")){
					Enumeration luns = lunLUNsXmlDAO.children();
					while (luns.hasMoreElements()) {
						NavTreeXmlDAO lunLUNXmlDAO = (NavTreeXmlDAO) luns.nextElement();
						String tempS = lunLUNXmlDAO.toString();
						if (lunName != null) {
							if (lunLUNXmlDAO.getObjectId().equals("SPA01") || lunLUNXmlDAO.getObjectId().equals("SPB01")){
								Enumeration luns1 = lunLUNXmlDAO.children();
								NavTreeXmlDAO raidLun1 = null;
								while(luns1.hasMoreElements()){
									raidLun1 = (NavTreeXmlDAO) luns1.nextElement();
									String lunTempS = raidLun1.toString();
									String tempLunID = raidLun1.getObjectId();
									// Matches outside a parent named "Component..." are taken, and
									// the last match in the scan wins.
									if(tempLunID.equals(lunid) && !(raidLun1.getParent().toString().startsWith("Component"))){
										raidLun = raidLun1;
										LunNameStr1=raidLun.toString(); 
										imgIconURL1 = raidLun.getIcon();
										raidLun_ID = raidLun.getObjectId();
                                        
									}
								}
							}

						}

					}
				}
			}
		}
		
		// Turning "]" into a space and trimming drops the closing bracket: "LUN 5 [12; Bound]"
		// becomes "LUN 5 [12; Bound" before the NAV0759 text is appended.
		String LunName1 = LunNameStr1.replace(']', ' ');
		primarySecondaryNode = new NavTreeXmlDAO();
		String strURL = "/images/popup/nv_rmp.gif";
		String secondaryImageIconURL = CommonUtility.getBaseFilePath(url,strURL);
		// The id joins the target name and storageDAO's object id with "_", so it is distinct per
		// target and mirror.
		primarySecondaryNode.setObjectId(storageName+"_"+storageDAO.getObjectId());
		primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1334"));
		primarySecondaryNode.setIcon(secondaryImageIconURL);
		primarySecondaryNode.setOpenIcon("\\images\\popup\\nv_rmp.gif");
		primarySecondaryNode.setCloseIcon("\\images\\popup\\nv_rmp.gif");
		primarySecondaryNode.setPopupId("16");
		primarySecondaryNode.setStorageId(storageDAO.getStorageId());
		primarySecondaryLUN = new NavTreeXmlDAO();
		primarySecondaryLUN.setObjectId("LUN_"+lunDAO.getDisplayString());
		primarySecondaryLUN.setName(LunName1.trim()+NAV.getProperty("Navisphere.NAV0759"));
		primarySecondaryLUN.setAliasName(aliasLunDAO.getDisplayString());
		String Iconurl = CommonUtility.getBaseFilePath(url,imgIconURL1);     
		primarySecondaryLUN.setIcon(imgIconURL1);
		primarySecondaryLUN.setPopupId("3");  
		primarySecondaryLUN.setOpenIcon(lunImageIcon);
		primarySecondaryLUN.setCloseIcon(lunImageIcon);
		primarySecondaryLUN.setStatus(NAV.getProperty("Navisphere.NAV1239")); 
		primarySecondaryLUN.setStorageId(storageDAO.getStorageId());
	
		NavTreeXmlDAO curTreeNode = null;
		JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		DefaultTreeModel treeModel = null;
		NavTreeXmlDAO parentNode = null;
		if (efArray != null) {
			// Only the first internal frame's tree model is changed; all frames are repainted
			// afterward.
			treeModel = (DefaultTreeModel) ((NavInternalFrame) efArray[0]).nttp.storageTree
			.getModel();
			NavTreeXmlDAO cabinetNode1 = (NavTreeXmlDAO) storageDAO.getFirstChild();
			NavTreeXmlDAO cabinetNode = (NavTreeXmlDAO) cabinetNode1.getFirstChild();
			String SecTempstr = cabinetNode.getName();
			// Only a cabinet name containing "/" has its status rewritten.
			if (SecTempstr.indexOf("/")!=-1){
				String primaryName1 = storageDAO.getName();
				// The mirror type is the text between "[" and ";" of storageDAO's name; for
				// "Async" the NAV1373 text is appended to the new status after "; ".
				String primaryName2 = primaryName1.substring(primaryName1.indexOf("[")+1,primaryName1.indexOf(";"));
				String Ostatus = "";
				if(primaryName2.equalsIgnoreCase("Async")){
					Ostatus="; "+NAV.getProperty("Navisphere.NAV1373");
				}
				String OwnerOutofSynch = NAV.getProperty("Navisphere.NAV1987")+Ostatus;   
				String normalStatus = NAV.getProperty("Navisphere.NAV0953");
				// The NAV0953 text up to its "]" is the part replaced with the new status, first
				// occurrence only.
				String temp2 = normalStatus.substring(0,normalStatus.indexOf("]"));  
				SecTempstr = replaceWord(SecTempstr,temp2,OwnerOutofSynch);  
				cabinetNode.setName(SecTempstr);
			}
			String primaryName1 = storageDAO.getName();
			int temp = primaryName1.indexOf("[");
			String ss = primaryName1.substring(temp);
			String RTempName = primaryName1.substring(0,temp);
			// The node goes into the XML before its LUN, because addNode finds the parent item by
			// id and the LUN's parent is this node.
			treeModel.insertNodeInto(primarySecondaryNode, storageDAO,storageDAO.getChildCount());
			addNodeToXmlFile(primarySecondaryNode, storageDAO.getObjectId(),"images\\popup\\nv_rm1.gif","mirror",false);

			treeModel.insertNodeInto(primarySecondaryLUN, primarySecondaryNode,primarySecondaryNode.getChildCount());
			String  primaryStorageStatus = storageDAO.getName();
			// A status such as "M1 [Async; Attention]" becomes "M1 [Async;Active]".
			if(primaryStorageStatus.indexOf("Attention")!=-1){
				String tempPrimaryStorageStatus = primaryStorageStatus.substring(0,primaryStorageStatus.indexOf(";"));
				storageDAO.setName(tempPrimaryStorageStatus+";Active]");  
			}
			addNodeToXmlFile(primarySecondaryLUN,primarySecondaryNode.getObjectId(),imgIconURL,"Lun",false);
            String storageName1 = cmbSec_storage.getSelectedItem().toString();
			// The LUN's components are added only when the found LUN's type is "meta".
			if("meta".equals(raidLun.getType())){
				addMetaLunComponents(primarySecondaryLUN,storageName1);
			}
			
			// add Mirrors SNAps and LUNs in Secondary Storages
			addMirrorsinSecondaryStorage(storageName1,storageDAO,cabinetNode1,cabinetNode,primarySecondaryNode,primarySecondaryLUN);
			updateLunInTree(primarySecondaryNode,primarySecondaryLUN,primarySecondaryNode.getObjectId());
			NavUpdateLunXML xml = new NavUpdateLunXML(storageTreeDAO.getSeriesId(), lunDAO.getDisplayString(), NAV.getProperty("Navisphere.NAV1239"));  
			primarySecondaryNode.setStorageId(storageDAO.getStorageId()); 
			// changeRLPValues must come first, since it sets rlpAllocateID, which the other two
			// match against.
			if(frame.m_strMirrType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1028"))){
				changeRLPValues(storageDAO);
				ChangeRLPSPValues(storageDAO);
				ChangeRLPRAIDValues(storageDAO);  
			} 
			changePrimaryNodeStatus(storageDAO); 
			showSPA(storageDAO);  
			for(int i=0;i<efArray.length;i++){
				((NavInternalFrame)efArray[i]).nttp.storageTree.updateUI(); 
				((NavInternalFrame)efArray[i]).nttp.storageTree.repaint();
			}
		}

	}

	/**
	 * Finds, among all nodes under the target's LUN_Metal, a clone whose name before "]" prefixes
	 * dao's name and whose id equals dao's. A match with three children passes its first child to
	 * dao; any other match must have at least four children and passes its first two.
	 */
	private void addMetaLunComponents(NavTreeXmlDAO dao,String str) {
		NavTreeXmlDAO dao2 = new NavTreeXmlDAO();
		if(str.indexOf("Bott")!=-1){
			dao2 =CommonUtility.getObjectById("F3");
		} else {
			dao2 = CommonUtility.getObjectById("F4");
		}

		NavTreeXmlDAO metaluns = CommonUtility.getObjectById(dao2,"LUN_Metal");
		NavTreeXmlDAO curTreeNode = null;
		JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		Enumeration metas = metaluns.depthFirstEnumeration();
		while(metas.hasMoreElements()){
			NavTreeXmlDAO tdao = (NavTreeXmlDAO)metas.nextElement();

			tdao=tdao.makeClone(true);

			String tname = tdao.getName();
			if(tdao.getName().indexOf("]")!=-1){
				tname = tdao.getName().substring(0,tdao.getName().indexOf("]"));
			}
			if( dao.getName().trim().startsWith(tname.trim()) && tdao.getObjectId().trim().equals(dao.getObjectId().trim())){
				tdao = tdao.makeClone(true);
				int count = tdao.getChildCount();

				if(count==3){
					NavTreeXmlDAO fdao = (NavTreeXmlDAO)tdao.getChildAt(0);
					NavTreeXmlDAO ndao = (NavTreeXmlDAO)tdao.getChildAt(1);
					NavTreeXmlDAO tdao1 = (NavTreeXmlDAO)tdao.getChildAt(2);
					if (efArray != null) {
						DefaultTreeModel treeModel = (DefaultTreeModel) ((NavInternalFrame) efArray[0]).nttp.storageTree
						.getModel();
						treeModel.insertNodeInto(fdao, dao,dao.getChildCount());
					}
				}else{
					NavTreeXmlDAO fdao = (NavTreeXmlDAO)tdao.getChildAt(0);
					NavTreeXmlDAO ndao = (NavTreeXmlDAO)tdao.getChildAt(1);
					NavTreeXmlDAO tdao1 = (NavTreeXmlDAO)tdao.getChildAt(2);
					NavTreeXmlDAO bdao = (NavTreeXmlDAO)tdao.getChildAt(3);
					if (efArray != null) {
						DefaultTreeModel treeModel = (DefaultTreeModel) ((NavInternalFrame) efArray[0]).nttp.storageTree
						.getModel();
						treeModel.insertNodeInto(fdao, dao,dao.getChildCount());
						treeModel.insertNodeInto(ndao, dao,dao.getChildCount());
					}					

				}

			}

		}


	}

	/**
	 * Walks the whole tree for "RAID" nodes of the primary's storage and, under each child's
	 * "Private LUNs", marks allocated the entry whose id equals rlpAllocateID or is the pool id made
	 * from its alias (NAV1317 + "LUN 8" + NAV0973), and writes it to the XML.
	 */
	private void ChangeRLPRAIDValues(NavTreeXmlDAO primaryDAO){
		// Searches the whole tree breadth-first, so every RAID node of the primary's storage is
		// visited.
		Enumeration enum1 = ((NavTreeXmlDAO)primaryDAO.getRoot()).breadthFirstEnumeration();
		while(enum1. hasMoreElements()){
			NavTreeXmlDAO raiddao = (NavTreeXmlDAO)enum1.nextElement();
			if (raiddao.getObjectId() != null &&
					raiddao.getObjectId().equalsIgnoreCase("RAID") && raiddao.getStorageId().equalsIgnoreCase(primaryDAO.getStorageId())){
				int rlplunCount = raiddao.getChildCount();
				for(int j=0;j<rlplunCount;j++){
					NavTreeXmlDAO rlpchild = (NavTreeXmlDAO)raiddao.getChildAt(j);
					Enumeration rlpluns = rlpchild.children();
					while(rlpluns.hasMoreElements()){
						NavTreeXmlDAO resrvedlunS = (NavTreeXmlDAO)rlpluns.nextElement();
						if(resrvedlunS.getName().equals("Private LUNs")){
							int count = 0;
							int countTo = resrvedlunS.getChildCount();
							boolean bol = false;
							for(int i=0;i<countTo;i++){
								NavTreeXmlDAO rlplunchilds = (NavTreeXmlDAO)resrvedlunS.getChildAt(i);
								String rlpLunStatus = rlplunchilds.getName();
								// A name such as "RLP 3 [12; Free]" becomes "RLP 3 [12;
								// Allocated]": the text up to the last ";" is kept and "
								// Allocated]" appended. Names without ";" or already containing
								// "Allocated" are left as they are.
								if (rlpLunStatus.indexOf(";") != -1 && rlpLunStatus.indexOf("Allocated") == -1 ){
									if(rlplunchilds.getObjectId().equals(rlpAllocateID) || rlpAllocateID.equals(NAV.getProperty("Navisphere.NAV1317") + rlplunchilds.getAliasName() + NAV.getProperty("Navisphere.NAV0973"))){
										String lunId1 = rlpLunStatus.substring(0,rlpLunStatus.lastIndexOf(";")+1);
										rlpLunStatus = lunId1+" Allocated]";

									}
								}
								// Every child of "Private LUNs" is renamed and written to the XML,
								// changed or not, so the file is re-read and rewritten once per
								// child.
								rlplunchilds.setName(rlpLunStatus);
								updateLUNRLPinXML(rlplunchilds,true);							
							}	
						}

					}
				}
			}
		}
	}

	/**
	 * Under each "LUN_PV_Lun01" node of the primary's storage, the first not-yet-allocated child
	 * whose id equals rlpAllocateID is renamed to "... Allocated]" and written to the XML.
	 */
	private void ChangeRLPSPValues(NavTreeXmlDAO primaryDAO){
		Enumeration enum1 = ((NavTreeXmlDAO)primaryDAO.getRoot()).breadthFirstEnumeration();
		while(enum1. hasMoreElements()){
			NavTreeXmlDAO spalun = (NavTreeXmlDAO)enum1.nextElement();
			if (spalun.getObjectId() != null &&
					spalun.getObjectId().equalsIgnoreCase("LUN_PV_Lun01") && spalun.getStorageId().equalsIgnoreCase(primaryDAO.getStorageId())){
				int spcount = spalun.getChildCount();
				for(int i=0;i<spcount;i++){
					NavTreeXmlDAO spluns = (NavTreeXmlDAO)spalun.getChildAt(i);
					String spName =  spluns.getName();
					if (spName.indexOf(";") != -1 && spName.indexOf("Allocated") == -1 ){
						if(spluns.getObjectId().trim().equals(rlpAllocateID.trim())){
							String lunId1 = spName.substring(0,spName.lastIndexOf(";")+1);
							spluns.setName(lunId1+" Allocated]");
							updateLUNRLPinXML(spluns,true);
							break;
						}
					}

				}
			}
		}
	}

	/**
	 * For each child of dao whose name contains "Primary Image", its first child is the LUN whose
	 * status is rewritten throughout the storage found by dao's storage id.
	 */
	private  void changePrimaryNodeStatus(NavTreeXmlDAO dao){
		NavTreeXmlDAO ttmpDao1 = CommonUtility.getObjectById(dao.getStorageId());
		NavTreeXmlDAO ttmpDao = null;
		Enumeration enum1 = dao.children();
		while(enum1.hasMoreElements()){
			ttmpDao = (NavTreeXmlDAO)enum1.nextElement();
			if (ttmpDao != null && ttmpDao.getName().indexOf("Primary Image")!= -1) {
				NavTreeXmlDAO lunChild = (NavTreeXmlDAO)ttmpDao.getChildAt(0);
				String primaryName1 = storageDAO.getName();
				// storageDAO's name must contain "[" and ";", since the mirror type between them
				// decides whether the NAV1373 text is added.
				String primaryName2 = primaryName1.substring(primaryName1.indexOf("[")+1,primaryName1.indexOf(";"));
				String Ostatus = "";
				if(primaryName2.equalsIgnoreCase("Async")){
					Ostatus="; "+NAV.getProperty("Navisphere.NAV1373");
				}
				String OwnerOutofSynch = NAV.getProperty("Navisphere.NAV1987")+Ostatus;

				updatePrimaryStorageStatus(dao,ttmpDao1,lunChild.getObjectId(),OwnerOutofSynch);    
			}
		}
	}

	/**
	 * Replaces only the first occurrence; replaceWord("A [x]", "x", "y") gives "A [y]", and text
	 * without find comes back unchanged.
	 */
	static String replaceWord(String original, String find, String replacement) { 
		System.out.println("Replace word NAme:"+original+find+replacement);
		int i = original.indexOf(find);
		if (i < 0) {
			return original; // return original if 'find' is not in it.
		}

		String partBefore = original.substring(0, i);
		String partAfter =  original.substring(i + find.length());
		if(partAfter==null)
			partAfter = "]";
		return partBefore + replacement + partAfter;
	}

	/**
	 * Walks down from ttmpDao, going only into children with the same storage id as ttmpDao. Each
	 * node whose id equals lunid has the NAV0953 prefix in its name replaced with status and is
	 * written to the XML.
	 */
	public void updatePrimaryStorageStatus(NavTreeXmlDAO dao,NavTreeXmlDAO ttmpDao,String lunid,String status) {
		NavTreeXmlDAO ttmpDao2= null;
		if (ttmpDao != null) {
			Enumeration enum1 = ttmpDao.children();
			while(enum1.hasMoreElements()){
				ttmpDao2= (NavTreeXmlDAO)enum1.nextElement();
				if(ttmpDao2.getStorageId().toString().equalsIgnoreCase(ttmpDao.getStorageId().toString())){
					if (ttmpDao2.getObjectId() != null &&
							ttmpDao2.getObjectId().equalsIgnoreCase(lunid)) {
						String primaryStatus  = ttmpDao2.getName();
						String primaryCheck = NAV.getProperty("Navisphere.NAV0953");
						String temp2 = primaryCheck.substring(0,primaryCheck.indexOf("]"));  
						primaryCheck = replaceWord(primaryStatus,temp2,status);  
						ttmpDao2.setName(primaryCheck);
						updatePrimaryLUNStatusinXML(dao,ttmpDao2,true); 

					}

					// Recursion passes the child as the new ttmpDao, so its own storage id becomes
					// the one compared at the next level.
					if(ttmpDao2.getChildCount() > 0){
						updatePrimaryStorageStatus(dao,ttmpDao2,lunid,status);
					}  
				}

			}

		}
	} 

	/**
	 * For every "Reserved LUN Pool" of the primary's storage, found breadth-first across the whole
	 * tree, only its first child is marked allocated and written. rlpAllocateID ends as the id of
	 * the last such pool's first child, even when that child was already allocated.
	 */
	public void changeRLPValues(NavTreeXmlDAO primaryDAO){
		Enumeration enum1 = ((NavTreeXmlDAO)primaryDAO.getRoot()).breadthFirstEnumeration();
		while(enum1. hasMoreElements()){
			NavTreeXmlDAO rlpdao = (NavTreeXmlDAO)enum1.nextElement();
			if (rlpdao.getObjectId() != null &&
					rlpdao.getName().equalsIgnoreCase("Reserved LUN Pool") && rlpdao.getStorageId().equalsIgnoreCase(primaryDAO.getStorageId())){
				int count = 0;
				int countTo = rlpdao.getChildCount();
				boolean bol = false;
				// only the first reserved LUN is allocated
				for(int i=0;i<countTo;i++){
					NavTreeXmlDAO rlplunchilds = (NavTreeXmlDAO)rlpdao.getChildAt(i);
					String rlpLunStatus = rlplunchilds.getName();
					if (rlpLunStatus.indexOf(";") != -1 && rlpLunStatus.indexOf("Allocated") == -1 ){
						String lunId1 = rlpLunStatus.substring(0,rlpLunStatus.lastIndexOf(";")+1);
						rlpLunStatus = lunId1+" Allocated]";
					}

					rlplunchilds.setName(rlpLunStatus);
					updateLUNRLPinXML(rlplunchilds,true);
					rlpAllocateID = rlplunchilds.getObjectId(); 
					break;

				}
			}

		}



	}

	/**
	 * Re-reads FILE25 in full, changes every item of treeDAO's storage whose id equals treeDAO's,
	 * and writes the file back. With isAllocated set only the name changes; otherwise the alias
	 * takes primarySecondaryLUN's name as well, so that node must exist. Every item must carry
	 * storageId and id attributes.
	 */
	private void updateLUNRLPinXML(NavTreeXmlDAO treeDAO, boolean isAllocated){
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setIgnoringComments(true);
			documentBuilderFactory.setCoalescing(true);
			documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDoc = builder.parse(new File(CommonUtility.getBaseFilePath(url,
			NAV.getProperty("Navisphere.FILE25"))));
			NodeList nodes			= xmlDoc.getElementsByTagName("item");
			NodeList roots			= xmlDoc.getElementsByTagName("navisphere");
			for(int i=0; i < nodes.getLength(); i++){
				Node item  = nodes.item(i);
				if (item != null) {
					NamedNodeMap attrs = item.getAttributes();
					Node name = attrs.getNamedItem("name");
					Node id = attrs.getNamedItem("id");
					String storageNodeName = attrs.getNamedItem("storageId").getNodeValue();
					if(storageNodeName.equalsIgnoreCase(treeDAO.getStorageId())) {
						if(isAllocated && treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue())) {
							attrs.getNamedItem("name").setNodeValue(treeDAO.getName());

						} else if (treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue())){
							attrs.getNamedItem("alias").setNodeValue(primarySecondaryLUN.getName());
							attrs.getNamedItem("name").setNodeValue(treeDAO.getName());

						}

					}
				}
			}
			// Writing goes through the "navisphere" root list of this same document, so the
			// changes made above are what gets saved.
			CommonUtility.updateXML(roots, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same read-change-write cycle as updateLUNRLPinXML. In allocated mode only items under a
	 * parent named "CX2 Secondary " or "CX1 Secondary " are renamed. Otherwise the alias is always
	 * set, and the name changes only when the parent is not "CX2 Secondary " and the item has no
	 * SecondayImageProperties attribute.
	 */
	private void updatePrimaryLUNStatusinXML(NavTreeXmlDAO primaryDao,NavTreeXmlDAO treeDAO, boolean isAllocated){
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setIgnoringComments(true);
			documentBuilderFactory.setCoalescing(true);
			documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDoc = builder.parse(new File(CommonUtility.getBaseFilePath(url,
			NAV.getProperty("Navisphere.FILE25"))));
			NodeList nodes			= xmlDoc.getElementsByTagName("item");
			NodeList roots			= xmlDoc.getElementsByTagName("navisphere");
			for(int i=0; i < nodes.getLength(); i++){
				Node item  = nodes.item(i);
				if (item != null) {
					NamedNodeMap attrs = item.getAttributes();
					Node name = attrs.getNamedItem("name");
					Node id = attrs.getNamedItem("id");
					String storageNodeName = attrs.getNamedItem("storageId").getNodeValue();
					if(storageNodeName.equalsIgnoreCase(treeDAO.getStorageId())) {
						if(isAllocated && treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue()) && (treeDAO.getParent().toString().startsWith("CX2 Secondary ") ||
								treeDAO.getParent().toString().startsWith("CX1 Secondary ") )) {
							attrs.getNamedItem("name").setNodeValue(treeDAO.getName());

						} else if (treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue())){
							attrs.getNamedItem("alias").setNodeValue(primarySecondaryLUN.getName());
							if( treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue()) && !(treeDAO.getParent().toString().startsWith("CX2 Secondary ")) && (attrs.getNamedItem("SecondayImageProperties")== null) ){
								attrs.getNamedItem("name").setNodeValue(treeDAO.getName());

							}

						}

					}
				}
			}
			CommonUtility.updateXML(roots, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies lunNode's display text to each node of the primary storage with the same id, skipping
	 * those under "Private LUNs", "Component..." and the two named Primary Image parents. It then
	 * hands the same id and text to the mirror XML update and to updateStorageLuninXML. Exceptions
	 * are printed.
	 */
	public void updateLunInTree(NavTreeXmlDAO strageNode,NavTreeXmlDAO lunNode,String luID){
		try{
			String  primaryLunID = "";
			String  primaryLunStatus = "";
			String primaryStorageID = "";
			NavTreeXmlDAO ttmpDao1  = null;
			boolean bool =  false;
			String secStorageID = "";
			if(lunNode!=null && lunNode.getObjectId()!=null){
				primaryLunID = lunNode.getObjectId();
			}
			if(lunNode!=null){
				primaryLunStatus  = lunNode.toString();
			} 
			if(lunNode!=null && lunNode.getStorageId()!=null){
				primaryStorageID = lunNode.getStorageId();
			}
			
			if(strageNode!=null && strageNode.getStorageId()!=null){
				secStorageID = strageNode.getStorageId();
			}
			
			if(primaryStorageID!=null && primaryStorageID!="" && primaryStorageID.length()>0)
				ttmpDao1 = CommonUtility.getObjectById(primaryStorageID);
			if(ttmpDao1 != null){
				NavTreeXmlDAO ttmpDao = null;
				Enumeration enum1 = ttmpDao1.breadthFirstEnumeration();
				while(enum1.hasMoreElements()){
					ttmpDao = (NavTreeXmlDAO)enum1.nextElement();
					if (ttmpDao != null && ttmpDao.getObjectId() != null &&
							ttmpDao.getObjectId().equals(primaryLunID) && !(ttmpDao.getParent().toString().equals("Private LUNs")) && !(ttmpDao.getParent().toString().startsWith("Component"))) {
						if(!(ttmpDao.getParent().toString().startsWith("CX3-40-BOTTOM Primary Image")) && !(ttmpDao.getParent().toString().startsWith("CX3-40-TOP Primary Image"))){
							ttmpDao.setName(primaryLunStatus);
						}

					}else if (primaryLunID != null && primaryLunID.indexOf("meta") != -1){
						ttmpDao.setName(primaryLunStatus);  
					}
				}
			} 		 
			
			             
			// The instance is used only to call updateMirrorLunInXML with luID as the mirror node
			// id.
			CommonUtility download = new CommonUtility();
			download.updateMirrorLunInXML(primaryStorageID, primaryLunID,luID,primaryLunStatus);
			updateStorageLuninXML(storageDAO,primaryStorageID, primaryLunID,primaryLunStatus);

		} catch (Exception e) {
			System.out.println("excep in create snap shot to Storage group" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Skips nodes of nodeDAO's storage, so only copies of the LUN in other storages are renamed.
	 * Every node needs a storage id; one without an object id is skipped.
	 */
	private void updateStorageLuninXML(NavTreeXmlDAO nodeDAO, String currStorageId,String primaryLunID, String primaryLunStatus) {
		String primaryName = "";
		NavTreeXmlDAO rootNode = (NavTreeXmlDAO) nodeDAO.getRoot().getChildAt(0);
		Enumeration enum1 = rootNode.depthFirstEnumeration();
		while(enum1.hasMoreElements()){
			NavTreeXmlDAO ttmpDao2 = (NavTreeXmlDAO)enum1.nextElement();
			if(ttmpDao2.getStorageId().equalsIgnoreCase(nodeDAO.getStorageId())) continue;
			if (primaryLunID.equalsIgnoreCase(ttmpDao2.getObjectId())) {
				UpdateNode(ttmpDao2,primaryLunStatus,false, nodeDAO);     
			}

		}
	}

	/**
	 * Unlike updateNode, this writes to storeTree.xml, changes items whose storageId differs from
	 * DAO's, and sets icon when isAllocated is true and name otherwise.
	 */
	private void UpdateNode(NavTreeXmlDAO treeDAO,String data,boolean isAllocated,NavTreeXmlDAO DAO){
		NAVLanguage NAV= new NAVLanguage();
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setIgnoringComments(true);
			documentBuilderFactory.setCoalescing(true);
			documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDoc = builder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavAddSecondaryImagePanel.class"),"/xmlfiles/storeTree/storeTree.xml")));
			NodeList nodes			= xmlDoc.getElementsByTagName("item");
			NodeList roots			= xmlDoc.getElementsByTagName("navisphere");
			for(int i=0; i < nodes.getLength(); i++){
				Node item  = nodes.item(i);
				if (item != null) {
					NamedNodeMap attrs = item.getAttributes();
					Node name = attrs.getNamedItem("name");
					Node id = attrs.getNamedItem("id");
					Node storageNodeName = attrs.getNamedItem("storageId");
					Node alias = attrs.getNamedItem("objectId");

					if(!(storageNodeName.getNodeValue().equalsIgnoreCase(DAO.getStorageId()))){
						if(treeDAO.getObjectId().equalsIgnoreCase(id.getNodeValue())) {
							if(isAllocated) {
								attrs.getNamedItem("icon").setNodeValue(data);
							} else {
								attrs.getNamedItem("name").setNodeValue(data);
							}

						}
					}
				}
			}
			CommonUtility.updateXML(roots, CommonUtility.getBaseFilePath(getClass().getResource("NavAddSecondaryImagePanel.class"),"/xmlfiles/storeTree/storeTree.xml"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the success dialog and, when a table row is selected, applies the picked LUN.
	 * lunDetails must run before addToTree, since addToTree uses imgIconURL and lunImageIcon set
	 * there. The frame is disposed either way.
	 */
	public void showSuccesDialog(){
		JFrame frame1 = new JFrame();
		NavSuccessErrorDialog jdg = null;
		String title;
		StringBuffer msg = new StringBuffer();
		String message; 
		title = NAV.getProperty("Navisphere.NAV2256");
		message = NAV.getProperty("Navisphere.NAV0800") +mirrorName;
		String url1= CommonUtility.getBaseFilePath(this.url,"/images/tree/nv_window.gif");
		String url2= CommonUtility.getBaseFilePath(this.url,"/images/general/nv_confirm.gif");
		jdg = new NavSuccessErrorDialog(frame1,this,title,url1,null,message);
		NavMainApplet.desktop.add(jdg); 

		Vector vecLunData = new Vector();
		int selRow = available_luns_table.getSelectedRow(); 
		if(selRow != -1){
			lunDetails(SelectedVec);
			addToTree(SelectedVec);
		}
		frame.dispose();

	}
	/**
	 * Under every node whose name starts with str, keeps the name of the last node whose parent
	 * holds "Secondary Image" and of the last whose parent holds "Primary Image". When both names
	 * match before "[", the Primary Image entries are marked mirrored.
	 */
	private void CheckSameLunProcess(String str){
		String lun17Name = ""; 
		String lun18Name = "";
		Enumeration enum1 = ((DefaultMutableTreeNode)storageDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(enum1.hasMoreElements()){
			NavTreeXmlDAO ttmpDao = (NavTreeXmlDAO)enum1.nextElement();
			if (ttmpDao.getName().startsWith(str)) {        
				Enumeration enum2 = ttmpDao.depthFirstEnumeration();
				while(enum2.hasMoreElements()){  
					NavTreeXmlDAO ttmpDao2 = (NavTreeXmlDAO)enum2.nextElement();
					if(((NavTreeXmlDAO)ttmpDao2.getParent()).getName().indexOf("Secondary Image")!= -1 ) { 
						lun18Name =ttmpDao2.getName();
					}
					if(((NavTreeXmlDAO)ttmpDao2.getParent()).getName().indexOf("Primary Image")!= -1 ) { 
						lun17Name =ttmpDao2.getName();
					} 
				}
			} 
		}   
		if(CheckLun(lun17Name,lun18Name)){
			ChangeLunStatus(str);
		}
	}  

	/**
	 * A node under a "Primary Image" parent whose name holds "Secondary" ends in ";Mirrored]", so
	 * "LUN 5 Secondary [12;Bound]" becomes "LUN 5 Secondary [12;Mirrored]". The XML is written
	 * before the tree node is renamed.
	 */
	private void ChangeLunStatus(String str){
		Enumeration enum1 = ((DefaultMutableTreeNode)storageDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(enum1.hasMoreElements()){ 
			NavTreeXmlDAO ttmpDao = (NavTreeXmlDAO)enum1.nextElement();
			if (ttmpDao.getName().startsWith(str)) {
				Enumeration enum2 = ttmpDao.depthFirstEnumeration();
				while(enum2.hasMoreElements()){
					NavTreeXmlDAO ttmpDao2 = (NavTreeXmlDAO)enum2.nextElement();
					if(((NavTreeXmlDAO)ttmpDao2.getParent()).getName().indexOf("Secondary Image")!= -1 &&
							ttmpDao2.getName().indexOf("Secondary") == -1) {
						String namePrefix = ttmpDao2.getName().substring(0,ttmpDao2.getName().lastIndexOf(";"));
					}
					if(((NavTreeXmlDAO)ttmpDao2.getParent()).getName().indexOf("Primary Image")!= -1 &&
							ttmpDao2.getName().indexOf("Secondary") != -1) {
						String namePrefix = ttmpDao2.getName().substring(0,ttmpDao2.getName().lastIndexOf(";"));
						updateNode(ttmpDao2,namePrefix+";Mirrored]",true);
						ttmpDao2.setName(namePrefix+";Mirrored]"); 

					}  
				} 
			} 
		}   
	}


	/**
	 * Within treeDAO's storage, items matching its name after trim, ignoring case, or its id get
	 * data as the name when isTree is true, or as the icon otherwise. In icon mode with an
	 * nv_rm1.gif value, items whose name starts with treeDAO's name before "[" also get it, so
	 * treeDAO's name must contain "[" then.
	 */
	private void updateNode(NavTreeXmlDAO treeDAO,String data,boolean isTree){
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setIgnoringComments(true);
			documentBuilderFactory.setCoalescing(true);
			documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDoc = builder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavAddSecondaryImagePanel.class"),
			NAV.getProperty("Navisphere.FILE25"))));   
			NodeList nodes			= xmlDoc.getElementsByTagName("item");
			NodeList roots			= xmlDoc.getElementsByTagName("navisphere");
			for(int i=0; i < nodes.getLength(); i++){
				Node item  = nodes.item(i);
				if (item != null) {
					NamedNodeMap attrs = item.getAttributes();
					Node name = attrs.getNamedItem("name");
					Node id = attrs.getNamedItem("id");
					String storageNodeName = attrs.getNamedItem("storageId").getNodeValue();

					if(storageNodeName.equalsIgnoreCase(treeDAO.getStorageId())) {
						if(treeDAO.getName().trim().equalsIgnoreCase(name.getNodeValue().trim()) || id.getNodeValue().equalsIgnoreCase(treeDAO.getObjectId())) {
							if(isTree) {
								attrs.getNamedItem("name").setNodeValue(data);
							} else {
								attrs.getNamedItem("icon").setNodeValue(data);
							}
						}else{
							if(data.endsWith("nv_rm1.gif") && !isTree){
								String statusTemp = treeDAO.getName().substring(0,treeDAO.getName().indexOf("[")).trim();
								if(name.getNodeValue().startsWith(statusTemp)){
									attrs.getNamedItem("icon").setNodeValue(data);
								}
							}
						}		
					}
				}
			}
			CommonUtility.updateXML(roots, CommonUtility.getBaseFilePath(getClass().getResource("NavAddSecondaryImagePanel.class"),
			NAV.getProperty("Navisphere.FILE25")));     

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Both names need a "[", and the parts before it are compared ignoring case, so "LUN 5 [a]"
	 * and "lun 5 [b]" match.
	 */
	private boolean  CheckLun(String lun17Name,String lun18Name){
		if(lun17Name.indexOf("[")!=-1 && lun18Name.indexOf("[")!=-1 ) {
			String LunName1 = lun17Name.substring(0,lun17Name.indexOf("["));
			String LunName2 = lun18Name.substring(0,lun18Name.indexOf("["));
			if(LunName2.equalsIgnoreCase(LunName1)){ 
				return true;
			}
		}
		return false;
	} 
	/**
	 * Parses FILE25 into doc, lets addNode insert treeDAO under the item whose id is nodeID, and
	 * writes the file back. Errors are printed and the file is left as it was.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO treeDAO, String nodeID,String imgURL, String imgType, boolean isTree){
		try{
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setIgnoringComments(true);
			documentBuilderFactory.setCoalescing(true);
			documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
			doc = builder.parse(new File(CommonUtility.getBaseFilePath(url,
			NAV.getProperty("Navisphere.FILE25"))));
			NodeList roots	=	doc.getElementsByTagName("navisphere");
			for(int j=0;j<roots.getLength();j++){
				Node node = roots.item(j);	
				if (node.hasChildNodes()){
					addNode(node,nodeID,treeDAO,imgURL,imgType,isTree);		
				}
			}
			CommonUtility.updateXML(roots, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));   

		}
		catch(Exception e){
			System.out.println("Error in method addNodeToXmlFile "+e.getMessage());
			e.printStackTrace();

		}  
	}
	/**
	 * Walks the DOM depth-first. On items of treeDAO's storage it marks the raidLun_ID item's
	 * status, stores the advanced settings on the item whose id is storageDAO's alias, and
	 * refreshes storageDAO's name. Under the nodeID item it adds a new item built from treeDAO.
	 * The walk returns at the first item created and stops there.
	 */
	public Node addNode(Node rootNode,String nodeID,NavTreeXmlDAO treeDAO, String imgURL, String imgType, boolean isTree){ 
		String primaryStorageID = treeDAO.getStorageId();
		// An empty storage id falls back to "F4" when the combo shows "CX1" and to "F3" otherwise.
		if (primaryStorageID == null || primaryStorageID.equalsIgnoreCase("") ) { 
			if (cmbSec_storage.getSelectedItem().toString().equalsIgnoreCase("CX1")) {
				primaryStorageID = "F4"; 
			}
			else {    
				primaryStorageID = "F3"; 
			}  
		}
		NamedNodeMap attrs ; 
		Node item = null; 

		if(rootNode != null){
			attrs = rootNode.getAttributes();    		 
			int type = rootNode.getNodeType(); 
			// Any element with an id attribute is also required to have a storageId attribute.
			if(type == Node.ELEMENT_NODE && attrs.getNamedItem("id")!= null && attrs.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(primaryStorageID)){
				if(attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(raidLun_ID)){
					Attr secondayImageAttribute = rootNode.getOwnerDocument().createAttribute("status");
					secondayImageAttribute.setValue(NAV.getProperty("Navisphere.NAV1239"));
					rootNode.getAttributes().setNamedItem(secondayImageAttribute);
				}
				if(attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(storageDAO.getAliasName())){
					Document doc = rootNode.getOwnerDocument(); 
					Attr secondayImageAttribute = doc.createAttribute("SecondayImageProperties");
					secondayImageAttribute.setValue(advancedParametersValue());
					rootNode.getAttributes().setNamedItem(secondayImageAttribute);
					Attr secondayImageAttribute1 = doc.createAttribute("Update");
					secondayImageAttribute1.setValue("false");
					rootNode.getAttributes().setNamedItem(secondayImageAttribute1);  
				}
				if(attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(nodeID)){
					NodeList childList = rootNode.getChildNodes();
					int depth = 0;  
					// A shallow DOM clone of an element copies its attributes but not its
					// children, so the new item starts with the parent's attribute set and is then
					// overwritten field by field.
					Node atmpNode = rootNode.cloneNode(false); 
					Node tmpNode = null; 
					Node Node6 = null;
					int tmpType =1; 
					item = atmpNode.cloneNode(false);
					NamedNodeMap itemAttr = item.getAttributes();	
					if(itemAttr.getNamedItem("id")!=null)
						if(treeDAO.getObjectId()!=null && !treeDAO.getObjectId().equalsIgnoreCase(""))  
							itemAttr.getNamedItem("id").setNodeValue(treeDAO.getObjectId());
						else{ 
							// Without an object id the id is cut after the "F" of the last "FAR_":
							// "SANCopy_FAR_x" gives "SANCopy_F". A name without "FAR_" gives "".
							String idFromName = treeDAO.toString().substring(0,(treeDAO.toString().lastIndexOf("FAR_")+1));
							itemAttr.getNamedItem("id").setNodeValue(idFromName);  
						} 
					if(itemAttr.getNamedItem("storageId")!=null)
						if(treeDAO.getStorageId()!=null && !treeDAO.getStorageId().equalsIgnoreCase(""))
							itemAttr.getNamedItem("storageId").setNodeValue(treeDAO.getStorageId());
						else{
							itemAttr.getNamedItem("storageId").setNodeValue(primaryStorageID);   
						}
					if (itemAttr.getNamedItem("name")!=null) 
						itemAttr.getNamedItem("name").setNodeValue(treeDAO.getName());
					if (itemAttr.getNamedItem("name")!=null)
						if(treeDAO.getObjectId()!=null&& !treeDAO.getObjectId().equalsIgnoreCase(""))  
							itemAttr.getNamedItem("alias").setNodeValue(treeDAO.getObjectId());
						else{ 
							String idFromName = treeDAO.toString().substring(0,(treeDAO.toString().lastIndexOf("FAR_")+1));
							itemAttr.getNamedItem("alias").setNodeValue(idFromName);  
						} 
					// The icon is decided by name first ("Primary Image", "Secondary Image",
					// "DISK"), then by the suffix of treeDAO's icon, then by "Active"; nv_rmp.gif
					// is used when nothing matches.
					String  data = "images\\tree\\nv_rmp.gif";
					if (itemAttr.getNamedItem("icon")!=null){      
						if(treeDAO.getName().indexOf("Primary Image")!= -1){
							data = "images\\tree\\nv_lun.gif";	
						} else if (treeDAO.getName().indexOf("Secondary Image") != -1){
							data = "images\\popup\\nv_rmp.gif";
						} else if (treeDAO.getName().indexOf("DISK") != -1){
							data = "images\\tree\\nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_disk.gif")){
							data = "/images/tree/nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_one.gif")){
							data = "/images/tree/nv_ln_type_one.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_five.gif")){
							data = "/images/tree/nv_ln_type_five.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_raid6.gif")){
							data = "/images/tree/nv_raid6.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_disk.gif")){
							data = "/images/tree/nv_ln_type_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_three.gif")){
							data = "/images/tree/nv_ln_type_three.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_onebyzero.gif")){
							data = "/images/tree/nv_ln_type_onebyzero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_zero.gif")){
							data = "/images/tree/nv_ln_type_zero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_snapname.gif")){
							data = "/images/tree/nv_snapname.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_sessions.gif")){
							data = "/images/tree/nv_sessions.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_reserved.gif")){
							data = "/images/tree/nv_reserved.gif";
						}
						else if (treeDAO.getName().indexOf("Active") != -1){
							data = "images\\tree\\nv_rm1.gif";
						}

						itemAttr.getNamedItem("icon").setNodeValue(data);  

					}           

					// The open icon tests "primary image" in lower case; indexOf is
					// case-sensitive, so only lower-case text matches that branch.
					if (itemAttr.getNamedItem("openIcon")!=null) {  
						if(treeDAO.getName().indexOf("primary image")!= -1){
							data = "images\\tree\\nv_lun.gif";	
						} else if (treeDAO.getName().indexOf("Secondary Image") != -1){
							data = "images\\popup\\nv_rmp.gif";
						} else if (treeDAO.getName().indexOf("DISK") != -1){
							data = "images\\tree\\nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_disk.gif")){
							data = "/images/tree/nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_one.gif")){
							data = "/images/tree/nv_ln_type_one.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_five.gif")){
							data = "/images/tree/nv_ln_type_five.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_raid6.gif")){
							data = "/images/tree/nv_raid6.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_disk.gif")){
							data = "/images/tree/nv_ln_type_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_three.gif")){
							data = "/images/tree/nv_ln_type_three.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_onebyzero.gif")){
							data = "/images/tree/nv_ln_type_onebyzero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_zero.gif")){
							data = "/images/tree/nv_ln_type_zero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_snapname.gif")){
							data = "/images/tree/nv_snapname.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_sessions.gif")){
							data = "/images/tree/nv_sessions.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_reserved.gif")){
							data = "/images/tree/nv_reserved.gif";
						}
						else if (treeDAO.getName().indexOf("Active") != -1){
							data = "images\\tree\\nv_rm1.gif";
						}
						itemAttr.getNamedItem("openIcon").setNodeValue(data);  
					}  
				                			
					if(itemAttr.getNamedItem("closeIcon")!=null){   
						if(treeDAO.getName().indexOf("primary image")!= -1){
							data = "images\\tree\\nv_lun.gif";	
						} else if (treeDAO.getName().indexOf("Secondary Image") != -1){
							data = "images\\popup\\nv_rmp.gif";
						} else if (treeDAO.getName().indexOf("DISK") != -1){
							data = "images\\tree\\nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_disk.gif")){
							data = "/images/tree/nv_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_one.gif")){
							data = "/images/tree/nv_ln_type_one.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_five.gif")){
							data = "/images/tree/nv_ln_type_five.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_raid6.gif")){
							data = "/images/tree/nv_raid6.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_disk.gif")){
							data = "/images/tree/nv_ln_type_disk.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_three.gif")){
							data = "/images/tree/nv_ln_type_three.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_onebyzero.gif")){
							data = "/images/tree/nv_ln_type_onebyzero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_ln_type_zero.gif")){
							data = "/images/tree/nv_ln_type_zero.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_snapname.gif")){
							data = "/images/tree/nv_snapname.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_sessions.gif")){
							data = "/images/tree/nv_sessions.gif";
						}
						else if (treeDAO.getIcon().endsWith("nv_reserved.gif")){
							data = "/images/tree/nv_reserved.gif";
						}
						// This test stands apart from the chain, so a name containing "Active"
						// sets the close icon to nv_rm1.gif over any earlier choice.
						if (treeDAO.getName().indexOf("Active") != -1){
							data = "images\\tree\\nv_rm1.gif";
						}
						itemAttr.getNamedItem("closeIcon").setNodeValue(data);	  
					}    


					// A "mirror" item gets "" when named Primary, "16" for Secondary Image and
					// "15" otherwise; a "Lun" item gets "3", and other types keep the value cloned
					// from the parent.
					if( itemAttr.getNamedItem("popupid")!=null){
						if (imgType.equals("mirror")) {  
							if (treeDAO.getName().indexOf("Primary") != -1) {  
								itemAttr.getNamedItem("popupid").setNodeValue("");
							} else if(treeDAO.getName().indexOf("Secondary Image") != -1) {
								itemAttr.getNamedItem("popupid").setNodeValue("16");
							} else {  
								itemAttr.getNamedItem("popupid").setNodeValue("15");	
							}  
						}else if (imgType.equals("Lun")) { 
							itemAttr.getNamedItem("popupid").setNodeValue("3");
						}	
					}
					if( itemAttr.getNamedItem("parent_id")!=null){
						itemAttr.getNamedItem("parent_id").setNodeValue(treeDAO.getStorageId());   
					}  
					if(itemAttr.getNamedItem("status")!=null){	 
						itemAttr.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1239"));       
					}

					// isTree appends the item after its siblings; otherwise it becomes the first
					// child.
					if (isTree) {
						rootNode.appendChild(item);   
					}
					else {
						rootNode.insertBefore(item,rootNode.getFirstChild());
					} 


				} 
				if(attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(storageDAO.getObjectId())){
					attrs.getNamedItem("name").setNodeValue(storageDAO.getName());
				} 
			}	
			// The walk goes into the children of every node, including the item just added.
			if(rootNode.hasChildNodes()){
				NodeList section = rootNode.getChildNodes();
				for(int i=0;i<section.getLength();i++){
					Node chld=addNode(section.item(i),nodeID,treeDAO,imgURL,imgType,isTree);	
					if(chld!= null)
						return chld;
				}
			}

		}   

		return item;
	}
	/**
	 * Only clears the reference, and only when the thread is alive; it does not interrupt the
	 * thread.
	 */
	public void stop() {
		if (runner.isAlive()) {
			try {

				runner = null;
			} catch (Exception e) {

			}
		}
	}
	// steps the new secondary image through its synchronization states, pausing between steps
	public void run() {
		int count =0;
		int count1 =0;
		int count2 =0;
		// addToTree must have run, since this reads primarySecondaryNode, and storagechilddao from
		// addMirrorsinSecondaryStorage.
		NavTreeXmlDAO primaryDao = (NavTreeXmlDAO) primarySecondaryNode.getParent();
		NavTreeXmlDAO tempDao = (NavTreeXmlDAO) primarySecondaryNode.getRoot();
		// A parent icon ending in "f2.gif" makes the first step show the fractured, out-of-sync
		// state.
		boolean ATTFLag = checkFractureIcon(); 
		try {
			JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			JInternalFrame[] efArrayTree = efArray;
		// Mirror types other than NAV1028 take three steps 5 seconds apart; the sleep follows
		// every step, including the last, so the cycle takes about 15 seconds.
		if(!frame.m_strMirrType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1028"))){
				while (count < 3) {  
					count++;
					if(count==1 && ATTFLag) {
						String nullVal = primaryDao.getName().trim();
						if (nullVal.indexOf("[") != -1) { 							
							String oldName1 = nullVal.trim().substring(0,nullVal.indexOf("["));
							primaryDao.setName(oldName1.trim()+" "+NAV.getProperty("Navisphere.NAV2251"));
						}   

						primarySecondaryNode.setName(storageName+" "+"Secondary Image [Sys Fractured ; Out of Sync]");
						storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335"));   
						tempDao = (NavTreeXmlDAO) primarySecondaryNode.getRoot();
						refreshTree();    
					} else {
						if(count==1){ 
							primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV2260"));
							storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV2260"));
							refreshTree();   
						}                                           
					}
					// The second step sets both names to the NAV1335 text and switches the primary
					// and its three ancestors to the "T" icons.
					if(count==2){  
						primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335")); 
						storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335"));
						ChangeFstate(primaryDao);
						refreshTree();              
					}
					// The last step sets the NAV1334 text and swaps the "T" icons back under the
					// root, writing each swap to the XML.
					if(count==3){   
						primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1334"));
						storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1334")); 
						resetMirrorImageAfterT(tempDao);
						refreshTree();
					}
					Thread.sleep(5000); 
				} 
			}else{   
				// The NAV1028 type takes three steps 3 seconds apart and also rewrites the names
				// of the reserved session nodes.
				while (count < 3) {  
					count++;
					// The first step runs only when the primary's name contains "[", and then also
					// sets the "T" icons.
					if(count==1) { 
						String nullVal = primaryDao.getName().trim();
						if (nullVal.indexOf("[") != -1) { 							
							String oldName1 = nullVal.trim().substring(0,nullVal.indexOf("["));
							primaryDao.setName(oldName1.trim()+" "+NAV.getProperty("Navisphere.NAV2253"));
							primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335"));
							storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335"));
							refreshTree();
						   ChangeFstate(primaryDao);
						   refreshTree();
						   changeReservedSessionStatus("_50:06:01:60:b0:60:02:1a [Active]");
						   refreshTree();
						}   
					
					}
                      if(count==2){  
						  primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335")); 
							storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1335"));  
							String status = "_50:06:01:60:b0:60:02:1a [Active]"; 
							changeReservedSessionStatus(status);
							refreshTree();		
			     }
                       if(count==3){
							primarySecondaryNode.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1334"));
							storagechilddao.setName(storageName+" "+NAV.getProperty("Navisphere.NAV1334"));	
							String status = "_50:06:01:60:b0:60:02:1a [Completed]"; 
							resetMirrorImageAfterT(tempDao);      
							changeReservedSessionStatus(status);   
			            }
						 
					   Thread.sleep(3000);  
				 }
			}
			    // After the steps, the SP node is renamed "SP A" again and the reference to the
			    // thread is dropped.
			    showSPA(primaryDao);
				refreshTree();
				stop(); 
			} catch (Exception ex) {
			stop();
		
			System.out.println("error in thread is " + ex);
		}
	}
	/**
	 * Repaints the tree of every open NavInternalFrame; at least the array must be returned, since
	 * its length is read.
	 */
	private void refreshTree(){
		JInternalFrame[] efArray =null;
		efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop
				.getAllFrames(),
		"com.lorriria.navisphere.client.framework.NavInternalFrame");
		for (int i = 0; i < efArray.length; i++) {
			((NavInternalFrame) efArray[i]).nttp.storageTree.repaint();
		}
	}
	/**
	 * Every node under the root's first child whose name starts with "FAR_" plus storageDAO's
	 * alias is renamed to that prefix followed by status.
	 */
	private void changeReservedSessionStatus(String status) {  
		Enumeration enum1 = ((DefaultMutableTreeNode)storageDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(enum1.hasMoreElements()){ 
			NavTreeXmlDAO ttmpDao = (NavTreeXmlDAO)enum1.nextElement(); 
			if(ttmpDao.getName().startsWith("FAR_"+storageDAO.getAliasName())){
				String name = "FAR_"+storageDAO.getAliasName();
				ttmpDao.setName(name+status);	
			}
		}
	}

	/**
	 * The path from the root through child 0, child 0 and child 3 must exist; that node is renamed
	 * "SP A".
	 */
	public void showSPA(NavTreeXmlDAO parent)  { 
		NavTreeXmlDAO dao2= (NavTreeXmlDAO) parent.getRoot().getChildAt(0).getChildAt(0).getChildAt(3);
		dao2.setName("SP A");
	}
	public boolean checkFractureIcon() { 
		boolean flag = false;
		NavTreeXmlDAO primaryDao = (NavTreeXmlDAO) primarySecondaryNode.getParent();
		if(primaryDao.getIcon().endsWith("f2.gif")){
			flag = true;
		}	
		return flag;
	}

	/**
	 * Recursively swaps each "T" icon back: nv_rmT to nv_rm, nv_fcT to nv_fc, nv_storageT to
	 * nv_storage, and nv_rm2T to nv_rm1. Each swap is written to the XML in icon mode.
	 */
	public void resetMirrorImageAfterT(NavTreeXmlDAO treeNode){
		String url1 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rm1.gif");
		String url2 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_fc.gif");
		String url3 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rm.gif");
		String url4 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_storage.gif");
		if(treeNode!=null){
			Enumeration enum1 = treeNode.children();
			while(enum1.hasMoreElements()){     
				NavTreeXmlDAO disk = (NavTreeXmlDAO)enum1.nextElement();   
				if(disk.getIcon()!=null){    
					// "nv_rm2T" does not contain "nv_rmT", so the two rm icons are told apart
					// despite the shared start.
					if(disk.getIcon().indexOf("nv_rmT")!= -1) {
						disk.setIcon(url3);
						updateNode(disk,"images/tree/nv_rm.gif",false);     
					} else if(disk.getIcon().indexOf("nv_fcT")!= -1){ 
						disk.setIcon(url2);
						updateNode(disk,"images/tree/nv_fc.gif",false);     
					} else if(disk.getIcon().indexOf("nv_storageT")!= -1){  
						disk.setIcon(url4); 
						updateNode(disk,"images/tree/nv_storage.gif",false);     
					} else if(disk.getIcon().indexOf("nv_rm2T")!= -1){    
						disk.setIcon(url1);
						updateNode(disk,"images/tree/nv_rm1.gif",false);     
					}   	
				}   
				if(disk.getChildCount()>0){   
					resetMirrorImageAfterT(disk);  
				}	
			}
		}	

	}
	/**
	 * Sets primaryDao's icon to nv_rm2T, its parent's to nv_rmT, its grandparent's to nv_fcT and
	 * its great-grandparent's to nv_storageT, so three ancestors must exist. These changes touch
	 * only the tree, not the XML.
	 */
	public void ChangeFstate(NavTreeXmlDAO primaryDao){ 

		NavTreeXmlDAO parentDao = (NavTreeXmlDAO) primarySecondaryNode.getParent();
		String url1 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rmT.gif");
		String url2 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rm2T.gif");
		String url3 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_fcT.gif");
		String url4 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_storageT.gif");
		String cabinet = parentDao.getName().trim();
		//parent Smallest DG
		NavTreeXmlDAO SmallestDG = primaryDao;
		SmallestDG.setIcon(url2);
		//parent DG
		NavTreeXmlDAO DG = (NavTreeXmlDAO) SmallestDG.getParent();
		DG.setIcon(url1);
		NavTreeXmlDAO fc = (NavTreeXmlDAO) SmallestDG.getParent().getParent();
		fc.setIcon(url3);
		NavTreeXmlDAO storage = (NavTreeXmlDAO) SmallestDG.getParent().getParent().getParent();
		storage.setIcon(url4);
		refreshTree();


	}

	/**
	 * Refills the combo and reloads tblLun's model from storageDAO's series with the status
	 * filter, then hides two columns again. setTableData must have created tblLun and its model
	 * first, and each call adds one more SelectionListener.
	 */
	public void refreshData(){

		getStorageGroups();

		NavParseTableXML lunXml = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		storageSeries = cmbSec_storage.getSelectedItem().toString();
		Vector tableVector = lunXml.parseTableXML(storageDAO.getSeriesId(),"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector =  (Vector)tableVector.elementAt(0);
		dataVector = (Vector)tableVector.elementAt(1);
		//For filtering the data
		String str[] = {NAV.getProperty("Navisphere.NAV1457"),
				NAV.getProperty("Navisphere.NAV1054"),
				NAV.getProperty("Navisphere.NAV1239"),
				NAV.getProperty("Navisphere.NAV1288"),
				NAV.getProperty("Navisphere.NAV1395"),
				NAV.getProperty("Navisphere.NAV1397")
		};
		Vector filtData = lunXml.filterDataVector(dataVector,3,str);
		dataVector = filtData;
		m_tblSecondaryTableModel.setDataVector(dataVector,headerVector);

		tblLun.getSelectionModel().addListSelectionListener(new SelectionListener());

		for(int i=0;i<headerVector.size();i++){
			tblLun.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// As in setTableData, removing the column at index 3 twice hides the two columns that
		// follow each other there.
		TableColumn tableCol1 = tblLun.getColumn(tblLun.getColumnName(3));
		tblLun.removeColumn(tableCol1);
		TableColumn tableCol2 = tblLun.getColumn(tblLun.getColumnName(3));
		tblLun.removeColumn(tableCol2);

		tblLun.getTableHeader().setFont(font);
		tblLun.revalidate();
		tblLun.repaint() ;

	}  

	/**
	 * Disables Apply, OK and Help when nothing is selected and enables them when a row is selected
	 * and the combo has items.
	 */
	class SelectionListener implements	ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			//Ignore extra messages.
			if (e.getValueIsAdjusting())
				return;
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			if (lsm.isSelectionEmpty()) {
				btnApply.setEnabled(false);
				btnOK.setEnabled(false);
				btnHelp.setEnabled(false);
			} else {
				if(  cmbSec_storage.getItemCount()>0)
				{
					btnApply.setEnabled(true);
					btnOK.setEnabled(true);
					btnHelp.setEnabled(true);
				}

			}
		}
	}    

	/**
	 * Searches the RAID subtree of F3 or F4, chosen by the "Bott-92" suffix, for a LUN whose alias
	 * starts with str, and returns the text between the last ";" and last "]" of its parent's
	 * name. A parent "RG 0 [5; FC]" gives " FC". Matching by prefix means "LUN 1" also matches
	 * "LUN 10" if that comes first; with no match "" is returned.
	 */
	public String getLunDriveType(String str){

		String driveType = "";
		String str1 = cmbSec_storage.getSelectedItem().toString();
		JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO storageTreeDAO = null;
		if (str1.endsWith("Bott-92")){
			storageTreeDAO = CommonUtility.getObjectById("F3");
		}
		else{
			storageTreeDAO = CommonUtility.getObjectById("F4");
		}	 

		String str4 = null;
		((NavInternalFrame) efArray[0]).nttp.storageTree.filterDAO(storageTreeDAO,"RAID");
		// The search result comes back through the tree's result field rather than a return value.
		NavTreeXmlDAO dao = ((NavInternalFrame) efArray[0]).nttp.storageTree.getResultDAO();
		Vector vecdDev = new Vector();
		for(int i= 0; i<dao.getChildCount();i++){
			DefaultMutableTreeNode raidGroupNode = (DefaultMutableTreeNode)dao.getChildAt(i);
			Enumeration children = raidGroupNode.children();
			NavTreeXmlDAO cnTnDAO =null;
			while(children.hasMoreElements()){
				cnTnDAO = (NavTreeXmlDAO)children.nextElement();
				if(cnTnDAO.getName().startsWith("LUN")){
				String tempAlias = cnTnDAO.getAliasName();
				if(cnTnDAO.getAliasName().startsWith(str)){
					String lunSName = cnTnDAO.getParent().toString();
					driveType = lunSName.substring(lunSName.lastIndexOf(";")+1,lunSName.lastIndexOf("]"));
						return driveType;			
					} 
				 }
			}
		} 
		return driveType;
	}

	/**
	 * Looks up the LUN named str in the storage chosen by comparing the combo text with property
	 * NAV0204, and returns the alias of its parent. A result must be found, since its parent is
	 * read without a null test.
	 */
	public String getLunOwnerType(String str){ 

		String owner = "";
		String lunName = str;
		String str1 = cmbSec_storage.getSelectedItem().toString();   
		JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO storageTreeDAO = null;
        if (str1.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0204"))){
			storageTreeDAO = CommonUtility.getObjectById(NAV.getProperty("Navisphere.NAV0205"));
		}
		else{
			storageTreeDAO = CommonUtility.getObjectById(NAV.getProperty("Navisphere.NAV0206"));
		}	 

		String str4 = null;
		((NavInternalFrame) efArray[0]).nttp.storageTree.filterDAO1(storageTreeDAO,lunName);
		NavTreeXmlDAO dao1 = ((NavInternalFrame) efArray[0]).nttp.storageTree.getResultDAO();
		NavTreeXmlDAO parentDAO = (NavTreeXmlDAO)dao1.getParent();
		return parentDAO.getAliasName();
	}


	/**
	 * Stores Id and primaryDAO in fields, picks storage id "F3" or "F4" from the primary's name
	 * prefix, and returns the name of the "SP..." parent of a node of that storage with this id.
	 * The last match in depth-first order wins, and "" is returned when none is found.
	 */
	public String getprimaryLunOwnerType(String Id,NavTreeXmlDAO primaryDAO){

		String owner = "";
		this.primaryid = Id;
		this.primaryDAO = primaryDAO;
		String ownerTypeText = lblowner_type.getText();
		String lunName = Id;
		String str1 = "";
		String PrimarystorageID = "";
		NavTreeXmlDAO treeDAO = null;
		if(this.primaryDAO.getName().startsWith("cx4-Bott-92")){
			  	   PrimarystorageID =  "F3";  
			   }
		else if(this.primaryDAO.getName().startsWith("cx4-Top-90")){
			PrimarystorageID =  "F4";  
		}

		Enumeration en = ((DefaultMutableTreeNode)this.primaryDAO.getRoot().getChildAt(0)).depthFirstEnumeration();

		while(en.hasMoreElements()){     
			NavTreeXmlDAO ttmpDao = (NavTreeXmlDAO)en.nextElement(); 

			if(ttmpDao.getStorageId().equalsIgnoreCase(PrimarystorageID))   {
			if (ttmpDao.getObjectId().equalsIgnoreCase(Id) && ((((NavTreeXmlDAO)ttmpDao.getParent()).getName().startsWith("SP")))) {
				str1= ((NavTreeXmlDAO)ttmpDao.getParent()).getName(); 
			  }  
		 }
		}
		return str1;

	} 

	/**
	 * Clones the primary storage node, sets its status to "Sync; Active" or "Async; Active", and
	 * inserts the clone under the target's NAV2263 node with the "T" icons. It then writes the
	 * clone, the mirror node, its LUN, the fc node and the storage node to FILE25. For an Async
	 * primary it also adds the SAN session nodes.
	 */
	public void addMirrorsinSecondaryStorage(String storageName,NavTreeXmlDAO storageDAO,NavTreeXmlDAO fc,NavTreeXmlDAO storage,NavTreeXmlDAO mirroe,NavTreeXmlDAO luns){
		this.storageName = storageName;
		NavTreeXmlDAO primaryStorageDAO = storageDAO.makeClone(true);

		String storageName1 = primaryStorageDAO.getName();
		// "Async" does not contain the capital "Sync", so "M1 [Async; Attention]" takes the else
		// branch and becomes "M1 [Async; Active]".
		if (storageName1.indexOf("Sync") != -1) {
			if (storageName1.indexOf("[") != -1) {
				String namePrefix = storageName1.substring(0, storageName1.indexOf("[") + 1);	
				primaryStorageDAO.setName(namePrefix + "Sync; Active]");
			}
		} else {
			if (storageName1.indexOf("[") != -1) {
			      String namePrefix = storageName1.substring(0, storageName1.indexOf("[")+ 1);	
			      primaryStorageDAO.setName(namePrefix + "Async; Active]");
			   }
		    }  
		// storageDAO must have three ancestors; the series node "CX1" or "CX2" is searched under
		// the third.
		NavTreeXmlDAO dao = (NavTreeXmlDAO)storageDAO.getParent().getParent().getParent();
		JInternalFrame[] efArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		String temp ="";
		String str= "";
		if (storageName.endsWith("Bott-92")) {
			str = "CX1"; 
			
		} else {
			str = "CX2";
		}
		((NavInternalFrame) efArray[0]).nttp.storageTree.filterDAO2(dao,str);
		NavTreeXmlDAO resultDAO = ((NavInternalFrame) efArray[0]).nttp.storageTree.getResultDAO();
		String fcURL = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_fcT.gif");
		String RMURL = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rmT.gif");
		String RMURL1 = CommonUtility.getBaseFilePath(this.url,"images/tree/nv_rm2T.gif");
		resultDAO.setIcon(fcURL);
		((NavInternalFrame) efArray[0]).nttp.storageTree.filterDAO(resultDAO,NAV.getProperty("Navisphere.NAV2263")); 
		NavTreeXmlDAO resultDAO1 = ((NavInternalFrame) efArray[0]).nttp.storageTree.getResultDAO();
		resultDAO1.setIcon(RMURL);

		// The clone must have at least two children; the second one is renamed with the NAV1334
		// text and kept for run().
		storagechilddao = (NavTreeXmlDAO) primaryStorageDAO.getChildAt(1);  
		String LunName1 = storagechilddao.getName();
		LunName1 = LunName1.substring(0,LunName1.indexOf("["));
		storagechilddao.setName(LunName1+" "+NAV.getProperty("Navisphere.NAV1334"));
		primaryStorageDAO.setIcon(RMURL1);
		primaryStorageDAO.setStorageId(resultDAO1.getStorageId());
		NavTreeXmlDAO parentDAO = null;
		JInternalFrame[] efArray1 = NavMainApplet.desktop.getAllFrames();

		efArray = CommonUtility.getInternalFrame(efArray1,"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO parentNode = null;
		if (efArray != null) {
			
			DefaultTreeModel treeModel = (DefaultTreeModel) ((NavInternalFrame) efArray[0]).nttp.storageTree
			.getModel();
			primaryStorageDAO.setStorageId(resultDAO1.getStorageId());  
			treeModel.insertNodeInto(primaryStorageDAO, resultDAO1,resultDAO1.getChildCount());
			String iconURL = "images\\popup\\nv_rmp.gif";
			// Items are written parent first: the mirror copy, then mirroe under it and luns under
			// mirroe, then fc and storage the same way, because each insertion looks up its parent by
			// id.
			addNodeToXmlFile(primaryStorageDAO, resultDAO1.getObjectId(),imgIconURL,"mirror",true);    
				mirroe.setStorageId(resultDAO1.getStorageId());    
			luns.setStorageId(resultDAO1.getStorageId());    
		    addNodeToXmlFile(mirroe, primaryStorageDAO.getObjectId(), iconURL,"mirror",true);     
		    addNodeToXmlFile(luns, mirroe.getObjectId(), imgIconURL,"Lun",true);

				fc.setStorageId(resultDAO1.getStorageId());    
			storage.setStorageId(resultDAO1.getStorageId());    
		    addNodeToXmlFile(fc, primaryStorageDAO.getObjectId(), imgIconURL,"mirror",true);     
	        addNodeToXmlFile(storage, fc.getObjectId(), imgIconURL,"Lun",true);

		} 
		
		String tempStorage = storageDAO.getName();
		// Splits the original name: "M1 [Async; 20]" gives the type "Async" and the margin " 20".
		String rmStatus = tempStorage.substring(tempStorage.indexOf("[")+1,tempStorage.indexOf(";"));
		String marinStatus = tempStorage.substring(tempStorage.indexOf(";")+1,tempStorage.indexOf("]"));

		if(rmStatus.equalsIgnoreCase("Async")){ 
			addNodeInSANSession(marinStatus,efArray1,efArray);
	    }            
	} 
	     
	/**
	 * Builds a session node, a snapshot node and an SP session node named after storageDAO's
	 * alias, and inserts and writes each under the reserved nodes that filterReserved finds below
	 * storageDAO's grandparent. The SP branch follows the owner label: "SP A" uses "SPA Sessions",
	 * anything else "SPB Sessions".
	 */
	public void addNodeInSANSession(String marginValue,JInternalFrame[] efArray1,JInternalFrame[] efArray)
	{      
		NavTreeXmlDAO sessionsDAO = null;
		NavTreeXmlDAO snapshotsDAO = null;
		NavTreeXmlDAO spSessionsDAO = null;
		NavTreeXmlDAO dao10 = null;
		NavTreeXmlDAO dao30 = null;
		NavTreeXmlDAO dao40= null;
		String storageName="";
		String url1 = CommonUtility.getBaseFilePath(url,"images/tree/nv_snapname.gif");
		String url2 = CommonUtility.getBaseFilePath(url,"images/tree/nv_sessions.gif");
		String url3 = CommonUtility.getBaseFilePath(url,"images/tree/nv_reserved.gif");
		NavTreeXmlDAO dao1 = (NavTreeXmlDAO)storageDAO.getChildAt(1);
		NavTreeXmlDAO dao2 = (NavTreeXmlDAO)dao1.getChildAt(0);
		storageName = dao2.getName();
		// The LUN name before "[" from storageDAO's second child's first child goes into the
		// snapshot name.
		String lunCap1 =  storageName.substring(0,storageName.indexOf("["));
		storageName = "SANCopy_FAR_"+storageDAO.getAliasName()+"_50:06:01:60:b0:60:02:1a [N/A; "+lunCap1+";"+marginValue+"]";
		// filterReserved leaves its result in resultDAO, so each getResultDAO must follow the
		// matching filterReserved call; without a match the previous result is returned.
		filterReserved((NavTreeXmlDAO)storageDAO.getParent().getParent(),"Reserved Sessions","Sessions");
		sessionsDAO = getResultDAO();
		dao10= new NavTreeXmlDAO();
		dao10.setName(storageName.substring(0,storageName.indexOf("[")));
		dao10.setIcon(url2);

		filterReserved((NavTreeXmlDAO)storageDAO.getParent().getParent(),"Reserved Snapshots","Snapshot Names");
		snapshotsDAO = getResultDAO();
		dao30= new NavTreeXmlDAO();
		dao30.setName(storageName);
		dao30.setIcon(url1);

		if(lblowner_type.getText().equals("SP A")){
			filterReserved((NavTreeXmlDAO)storageDAO.getParent().getParent(),"Reserved Sessions","SPA Sessions");
		}else{
			filterReserved((NavTreeXmlDAO)storageDAO.getParent().getParent(),"Reserved Sessions","SPB Sessions"); 
		}
		spSessionsDAO = getResultDAO();
		dao40= new NavTreeXmlDAO();
		// The SP session name runs from after the first "_" to the "[", so it starts with "FAR_"
		// and the alias, and "[Completed]" is appended.
		String snapshotName = storageName.substring(storageName.indexOf("_")+1,storageName.indexOf("["));

		dao40.setName(snapshotName+"[Completed]");
		dao40.setIcon(url3);
		JInternalFrame[] efArray2 = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO parentNode = null;
		if (efArray != null) {
			DefaultTreeModel treeModel =  (DefaultTreeModel)	((NavInternalFrame)efArray[0]).nttp.storageTree.getModel();
			treeModel.insertNodeInto(dao30,snapshotsDAO,snapshotsDAO.getChildCount());
			addNodeToXmlFile(dao30,snapshotsDAO.getObjectId(),url1,"mirror",true);
			treeModel.insertNodeInto(dao10,sessionsDAO,sessionsDAO.getChildCount());
			addNodeToXmlFile(dao10,sessionsDAO.getObjectId(),url2,"",true);
			treeModel.insertNodeInto(dao40,spSessionsDAO,spSessionsDAO.getChildCount());
			addNodeToXmlFile(dao40,spSessionsDAO.getObjectId(),url3,"",true);
		}
		for(int i=0;i<efArray2.length;i++){   
			((NavInternalFrame)efArray2[i]).nttp.storageTree.updateUI();  
			((NavInternalFrame)efArray2[i]).nttp.storageTree.repaint();
		}      

	}

	/**
	 * Finds a node named name whose parent is named name1, ignoring case, by recursing into every
	 * child. The break only ends the current level, so a later match elsewhere replaces an earlier
	 * one in resultDAO.
	 */
	public void filterReserved(NavTreeXmlDAO dao,String name,String name1) {

		Enumeration child = dao.children();
		DefaultMutableTreeNode cntn = null;
		while (child.hasMoreElements()) {
			NavTreeXmlDAO ro =  (NavTreeXmlDAO) child.nextElement();
			if (ro.getName().equalsIgnoreCase(name)&& ((NavTreeXmlDAO)ro.getParent()).getName().equalsIgnoreCase(name1)){
				setResultDAO(ro);
				break;
			} else {
				filterReserved(ro,name,name1);
			}
		}
	}

	/**
	 * Shared holder for filterReserved's result, read back through getResultDAO.
	 */
	public void setResultDAO (NavTreeXmlDAO dao) {
		resultDAO = dao;
	}

	public NavTreeXmlDAO getResultDAO() {
		return resultDAO;

	} 

	/**
	 * Returns false as soon as a "Reserved LUN Pool" of the primary's storage has a child whose
	 * name lacks "Allocated"; with every child allocated, or no such pool, it returns true.
	 */
	public boolean isRLPNotConfigured(NavTreeXmlDAO primaryDAO){
		boolean flag = true;  
		Enumeration enum1 = ((NavTreeXmlDAO)primaryDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(enum1.hasMoreElements()){ 
			NavTreeXmlDAO rlpdao = (NavTreeXmlDAO)enum1.nextElement();
			if (rlpdao.getName() != null &&
				rlpdao.getName().equalsIgnoreCase("Reserved LUN Pool") && rlpdao.getStorageId().equalsIgnoreCase(primaryDAO.getStorageId())){
				int count = 0;
				int countTo = rlpdao.getChildCount();
				for(int i=0;i<countTo;i++){
					NavTreeXmlDAO rlplunchilds = (NavTreeXmlDAO)rlpdao.getChildAt(i);
					String rlpLunStatus = rlplunchilds.getName();
					if (rlpLunStatus.indexOf("Allocated") == -1 ){
						flag = false;
						break;
					}

				}
			}

		}
		return flag;
	}

}
