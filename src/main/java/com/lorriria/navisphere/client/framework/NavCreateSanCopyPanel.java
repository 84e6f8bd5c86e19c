/*
 * Builds the panel that starts a snapshot session for the LUN currently selected in the storage
 * tree. It has a session-name field with the Persistent mode fixed on, a checkbox tree of storage
 * groups and the LUNs under the SPA01 and SPB01 nodes shown as the row header of a blank table,
 * and a one-row table naming the source LUN and its existing snapshots. The constructor stores the
 * selected tree object in LUNDAO, and many helpers climb from LUNDAO's parent to the
 * storage-system node, keep it in the shared rootDAO field, and search its subtree by object id.
 * OK is enabled only while the selected-LUNs row is selected and opens a confirmation dialog.
 * showSuccesDialog adds a session node to the live tree and to the tree XML file, then renames
 * entries under the RLP node to an allocated state. Expanding and collapsing tree nodes inserts
 * and removes table rows so both stay row-aligned, and each XML edit re-parses and rewrites the
 * whole file.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements Runnable so run can execute on a separate thread; run waits with a busy cursor only
 * when the typed session name is not already used under SNAPSESSION.
 */
public class NavCreateSanCopyPanel extends JPanel implements Runnable{
    JButton jOKButton = new JButton();
    JButton jCancelButton = new JButton();
    JButton jHelpButton = new JButton();
    JPanel jButtonPanel = new JPanel();
    JLabel jSessionLabel = new JLabel();
    JTextField jSessionNameTextField = new JTextField();
    Border border1;
    TitledBorder titledBorder1;
    JCheckBox jPersistentCheckBox = new JCheckBox();
    JCheckBox jConsistentCheckBox = new JCheckBox();
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    JScrollPane jTableScrollPane = new JScrollPane();
    NavJTable jSourceTable = new NavJTable();
    /**
     * Owning frame; Cancel and the success path both dispose it, which closes this panel.
     */
    NavCreateSanCopyFrame frame;
    String tableSelectedIndex = "";
    NavTableModel tableModel = null;
    String lunId = "";
    String snapshotName = "";
    /**
     * Location of this class file; getBaseFilePath resolves data files and icon paths against it,
     * except in updateNode, which resolves against NavWarningDialog's class location.
     */
    URL url = null;
    /**
     * Public so a caller can attach the thread running this panel; stop only clears this
     * reference.
     */
    public Thread runner = null;
    NavTreeXmlDAO selectedDAO = null;
    Vector snapshotDataVec = new Vector();
    Vector snapshotHeadVec = new Vector();
    /**
     * Storage-system node of the selected LUN. getSnapshots, getTree, getAvailableData,
     * getAvailableSnapshot, getAvailableMetaLuns and the RLP methods all reassign it, while
     * foundDup and showSuccesDialog only read it, so those two depend on one of the others having
     * run first.
     */
    NavTreeXmlDAO rootDAO = null;
    /**
     * Holds the last timestamp formatted by addNode or foundDup.
     */
    String dateString = "";
    Vector tableRowDataVec = new Vector();
    /**
     * Static, so each new panel replaces it for every instance; jbInit attaches the OK-enabling
     * listener to whichever table was created last.
     */
    public static JTable selectedTable;
    public static JTable avalTable;
    public JButton btnOK;
    public JButton btnCancel;
    public JButton btnHelp;
    public  JPanel panelLun;
    public JPanel panellabelParameters;
    public Layouter layout_advPamts;
    JLabel lblRequiredImages = new JLabel();
    JTextField txtFieldName = new JTextField();
    /**
     * Static flag that is reset to false before the confirmation and success dialogs appear; this
     * class assigns it no other value.
     */
    public static boolean m_s_isConfirm = false;
    /**
     * getTree overwrites both vectors with the parsed LUN table header and rows.
     */
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();
    
    /**
     * Row-header tree built by getTree inside createAvailableLunsTable; each visible row lines up
     * with one row of available_luns_table.
     */
    protected JTree CheckTree;
    /**
     * Static reference to the same tree object as CheckTree, assigned in getTree.
     */
    static JTree tree;
    protected JTable available_luns_table;
    protected Vector available_luns_columns = new Vector();
    /**
     * getAvailableData appends to this vector without clearing it, so a repeated call adds the
     * same rows again.
     */
    protected Vector available_luns_data = new Vector();
    /**
     * Selected LUN's name up to its first '['. It pre-checks the matching SP node in the tree and
     * appears in the confirmation message.
     */
    String lunName = "";
    protected JScrollPane scrollPane;
    /**
     * Tree object selected when the panel opened; its parent supplies the storage id used to find
     * rootDAO.
     */
    public NavTreeXmlDAO LUNDAO = null;
    /**
     * Localized text source; initResources must run before any getProperty call, which the
     * constructor ensures by calling it first.
     */
    NAVLanguage NAV = new NAVLanguage();
    Font font;
    
    public NavCreateSanCopyPanel(NavCreateSanCopyFrame frame,NavTreeXmlDAO selectedDAO){
    	
    	try{
    		// Loads resources before anything else because the font and every label built below
    		// read properties from them.
    		NAV.initResources();
    		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    		jSourceTable.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    		// Stored as the base for later file lookups, so it must be set before jbInit builds
    		// any table.
    		url = this.getClass().getResource("NavCreateSanCopyPanel.class");
    		this.frame = frame;
    		this.selectedDAO = selectedDAO;
    		LUNDAO = new NavTreeXmlDAO();
    		// The NavTreeXmlDAO created just above is replaced at once by the tree's current
    		// selection, which becomes the source LUN for the whole panel.
    		LUNDAO = CommonUtility.getSelectedObjFromTree();
    		lunName=LUNDAO.getName();
    		// Keeps the text before the first '['; for example, "LUN 7 [7; Bound]" gives "LUN 7 "
    		// with its trailing space, which later comparisons trim. A name without '[' makes
    		// substring(0, -1) throw, and the catch below then skips jbInit, leaving the panel
    		// empty.
    		lunName=lunName.substring(0,lunName.indexOf("["));
    		
    	   System.out.println("Nav Start Session Panel") ;
    		
    		// Runs last because building the tables reads LUNDAO, lunName, url and font.
    		jbInit();
    	  
    	}catch(Exception ex){
    		   ex.printStackTrace();
    		}
    	}

	/**
	 * Creates the three buttons, lays out the name and mode section above the storage section, and
	 * wires the listeners. The tables come into existence while the layout arguments are
	 * evaluated.
	 */
	void jbInit() throws Exception {
		panelLun = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		btnHelp = new JButton();

		btnOK.setText(NAV.getProperty(("Navisphere.NAV0052")));
		btnOK.setMnemonic('O');
		btnOK.setFont(font);
		// Starts disabled; TableSelection enables it once the selected-LUNs row is selected.
		btnOK.setEnabled(false);

		btnCancel.setText(NAV.getProperty(("Navisphere.NAV0020")));
		btnCancel.setMnemonic('C');
		btnCancel.setFont(font);

		btnHelp.setText(NAV.getProperty(("Navisphere.NAV0040")));
		btnHelp.setMnemonic('H');
		btnHelp.setFont(font);

		Layouter layout_main = new Layouter(this);
		layout_main.add(labelParameters(), 10, 10, 990, 170, true, 0, 0, 0, 0, 0);
		// pnlStorageSystem runs here as an argument, and it is what assigns selectedTable and
		// CheckTree.
		layout_main.add(pnlStorageSystem(), 10, 180, 990, 850, true, 0, 0, 0, 0,
				0);
		layout_main.add(btnOK, 380, 890, 570, 950, true, 0, 0, 0, 0, 0);
		layout_main.add(btnCancel, 580, 890, 790, 950, true, 0, 0, 0, 0, 0);
		layout_main.add(btnHelp, 800, 890, 990, 950, true, 0, 0, 0, 0, 0);

		// selectedTable is non-null only because pnlStorageSystem has already run during the
		// layout calls above; moving this listener setup before them would dereference null.
		ListSelectionModel rowSM = selectedTable.getSelectionModel();
		rowSM.addListSelectionListener(new TableSelection());
		// The table has a single row, so selecting it or clearing the selection is what toggles
		// the OK button.
		rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOK_actionPerformed(e);
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCancelButton_actionPerformed(e);
			}
		});
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// The help action only constructs a NavHelpNavigator; any window it shows comes
				// from that constructor.
				NavHelpNavigator navHelpNavigator = new NavHelpNavigator();

			}
		});
	}

	/**
	 * Assembles the lower section: the checkbox tree with its aligned table in a titled panel, the
	 * selected-LUNs table below it, and a Remove button that starts disabled.
	 */
	private JPanel pnlStorageSystem() {
		JPanel panel = new JPanel();
		NavParseTableXML navParseTableXML = new NavParseTableXML(
				CommonUtility.getBaseFilePath(url,
						NAV.getProperty("Navisphere.FILE28")));
		// createAvailableLunsTable also builds CheckTree as a side effect, so it has to run before
		// setRowHeaderView reads that field.
		scrollPane = new JScrollPane( createAvailableLunsTable() );
		scrollPane.setBackground( Color.white );
		scrollPane.getViewport().setBackground( Color.white );
		 // As the row header, the tree scrolls vertically together with the table, and the equal
		 // row heights set later keep each tree row beside its table row.
		 scrollPane.setRowHeaderView(CheckTree);
		JButton btn = new JButton();
        JLabel lblCorner=new JLabel("SnapSourceLUN");
        lblCorner.setAlignmentX(0.5F);
        btn.add(lblCorner);
		 // The corner button sits above the tree column and carries the column label, because the
		 // row header has no header cell of its own.
		 scrollPane.setCorner( JScrollPane.UPPER_LEFT_CORNER, btn );
		 JPanel panelTable=new JPanel();

		 panelTable.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Available Source LUN(s)",TitledBorder.DEFAULT_JUSTIFICATION
					,
					TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
	
		 Layouter layout_TablePanel = new Layouter(panelTable);
		 layout_TablePanel.add(scrollPane, 3, 3,999,999, true, 0,0,0,0,0 );
		
		 scrollPane.revalidate();
		scrollPane.repaint();
		 panelTable.revalidate();
		panelTable.repaint();
	JButton btnRemove=new JButton();
	btnRemove.setText("Remove");
	btnRemove.setEnabled(false);
	
	JPanel panelSelLuns=new JPanel();
	panelSelLuns.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Selected LUNs",TitledBorder.DEFAULT_JUSTIFICATION
			,
			TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));

	// createSelectedLunsTable assigns the static selectedTable that jbInit relies on.
	JScrollPane scrollPane_sellst = new JScrollPane( createSelectedLunsTable() );
	
	scrollPane_sellst.setBackground( Color.white );
	scrollPane_sellst.getViewport().setBackground( Color.white );
	Layouter layout_SelectionPanel = new Layouter(panelSelLuns);
	layout_SelectionPanel.add(scrollPane_sellst, 3, 3,999,999, true, 0,0,0,0,0 );
	layout_SelectionPanel.add(new JButton("TST"));
	
	 panelSelLuns.revalidate();
	panelSelLuns.repaint();
	
	Layouter layout_ModePanel = new Layouter(panel);
	    layout_ModePanel.add(panelTable, 3, 3,970,575, true, 0,0,0,0,0 );
	 layout_ModePanel.add(panelSelLuns,3, 580,970,900, true, 0,0,0,0,0 );
	 // The Remove button is placed disabled and no listener is attached to it in this class.
	 layout_ModePanel.add(btnRemove,750, 910,970,1000, true, 0,0,0,0,0 );

		return panel;
	}

	 /**
	  * Builds the top section: the session-name label and field, then the mode box beneath them.
	  */
	 public JPanel labelParameters() {
			JLabel label = new JLabel();
			panellabelParameters = new JPanel();
			// Replaces the field made by the initializer; btnOK_actionPerformed, foundDup,
			// showSuccesDialog and addTreeToSession all read this instance.
			txtFieldName = new JTextField();
			txtFieldName.requestFocus();
			txtFieldName.setFont(font);
			txtFieldName.setEnabled(true);
			label.setText("Session Name :");
			label.setFont(font);
			Layouter layerLabelPanel = new Layouter(panellabelParameters);
            layerLabelPanel.add(label, 3, 175,200, 350, true, 0,0,0,0,0 );
            layerLabelPanel.add(txtFieldName,201, 100,955, 390, true, 0,0,0,0,0 );
           
            layerLabelPanel.add(panelAdvancedParameters(),3,400,970,1000,true,0,0,0,0,0);
			
			return panellabelParameters;
		}
	
	 /**
	  * Builds the mode box with the two checkboxes.
	  */
	 public JPanel panelAdvancedParameters() {
			TitledBorder border = new TitledBorder(new EtchedBorder(),
					 "Mode(s)", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty(("Navisphere.FONT1")), Font.PLAIN, 12));

			JPanel panelAdvancedParameters = new JPanel();
			panelAdvancedParameters.setBorder(border);

			  jPersistentCheckBox = new JCheckBox("Persistent");
			  // Persistent is forced on and locked, and the confirmation message always reports
			  // Persistent as the mode.
			  jPersistentCheckBox.setSelected(true);
	            jPersistentCheckBox.setEnabled(false);
	            // The Consistent checkbox starts unchecked, and no method here reads its state.
	            jConsistentCheckBox=new JCheckBox("Consistent");
			lblRequiredImages.setText(NAV.getProperty(("Navisphere.NAV0380")));
			lblRequiredImages.setFont(font);

			layout_advPamts = new Layouter(panelAdvancedParameters);
			 layout_advPamts.add(jPersistentCheckBox, 2,30,440, 800, true, 0,0,0,0,0 );
			 layout_advPamts.add(jConsistentCheckBox, 450,30,750, 800, true, 0,0,0,0,0 );

		return panelAdvancedParameters;
	}

	/**
	 * Returns a one-row, two-column table holding the source LUN name and the comma-joined
	 * snapshot names from getSnapshots, and stores it in the static selectedTable.
	 */
	public JTable createSelectedLunsTable(){
		
		String name = LUNDAO.getName();
		// Relies on the same '[' in the LUN name as the constructor; without it substring throws.
		String Sourcelun = name.substring(0, name.indexOf("["));
		Vector headerVector=new Vector();
		
		headerVector.add("SnapShot Source LUN");
		headerVector.add("SnapShot");
			
		String allSnapShots=getSnapshots();
		
		Vector dataVector=new Vector();
		
		Vector tempVector=new Vector();
		tempVector.add(0,Sourcelun);
		tempVector.add(1,allSnapShots);
		
		// Exactly one row is added, so row 0 is the only row that TableSelection can see selected.
		dataVector.add(tempVector);
		
		DefaultTableModel model=new DefaultTableModel();
		model.setDataVector(dataVector, headerVector);
		
		selectedTable=new JTable(model);

		selectedTable.setShowHorizontalLines(false);
		selectedTable.setShowVerticalLines(false);
		selectedTable.setBackground(Color.WHITE);
		
		return selectedTable;
	}

	/**
	 * Collects the aliases of snapshots that belong to the selected LUN. It finds the SNAPVIEW
	 * node under the storage system, then its SNAPNAMES node, and matches each child's object id
	 * with its last '_' part removed against LUNDAO's object id. With LUNDAO id "LUN_5" and
	 * children "LUN_5_1"/snapA, "LUN_6_1"/snapB and "LUN_5_2"/snapC, the result is "snapA,snapC".
	 * With no match it returns the empty string.
	 */
	private String getSnapshots(){
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		// The LUN's parent carries the storage id used to find the storage-system node.
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		String rootStorageId="";
		String sourceLun=tempDAO1.getStorageId();
		
		 rootDAO = CommonUtility.getObjectById(sourceLun);
		 rootStorageId = rootDAO.getStorageId();

		// Searches below rootDAO for the node whose id equals rootDAO's own storage id, and walks
		// that subtree.
		NavTreeXmlDAO dao1 = CommonUtility.getObjectById(rootDAO,rootStorageId);
		
		Enumeration en = dao1.depthFirstEnumeration();
String str="";
		while (en.hasMoreElements()) {
			
			NavTreeXmlDAO de = (NavTreeXmlDAO) en.nextElement();

			// Nodes without an object id are skipped so equalsIgnoreCase is never called on null.
			if (de.getObjectId() != null
					&& de.getObjectId().equalsIgnoreCase("SNAPVIEW")) {
				Enumeration en1 = de.depthFirstEnumeration();
				while (en1.hasMoreElements()) {
					NavTreeXmlDAO de1 = (NavTreeXmlDAO) en1.nextElement();
					
					if (de1.getObjectId() != null
							&& de1.getObjectId().equalsIgnoreCase(
									"SNAPNAMES")) {
						
						Enumeration en2 = de1.children();
						
						while (en2.hasMoreElements()) {

							NavTreeXmlDAO de2 = (NavTreeXmlDAO) en2
									.nextElement();
							String str1 = de2.getObjectId();
							
							// The "Reserved Snapshots" child is a grouping entry and is excluded
							// by its alias.
							if (!de2.getAliasName().equalsIgnoreCase("Reserved Snapshots")) {
								
								 // Removes the last '_' part, so "LUN_5_2" becomes "LUN_5"; an id
								 // without '_' makes substring throw.
								 String dest=str1.substring(0,str1.lastIndexOf("_"));
								
								if (LUNDAO.getObjectId().equalsIgnoreCase(dest)) {
									str =str+"," +de2.getAliasName();
								}
								
							}
						}
					}
				}
			}
		}
		// Each match was prefixed with a comma, so dropping everything up to the first comma
		// removes the leading one: ",snapA,snapC" becomes "snapA,snapC".
		if(str.indexOf(",")!=-1)
			str=str.substring(str.indexOf(",")+1,str.length());
		return str;
	}

/**
 * Builds the checkbox tree shown beside the table. Its root holds the Storage Groups, MetaLUNs,
 * Snapshot LUNs, SPA and SPB categories. SPA and SPB receive the LUN aliases found among the
 * filtered LUN table rows, and each storage group receives its own LUNs.
 */
public JTree getTree() {
		
		NavTreeXmlDAO storageDAO=new NavTreeXmlDAO();
		storageDAO=(NavTreeXmlDAO)LUNDAO.getParent();
		
		rootDAO=CommonUtility.getObjectById(storageDAO.getStorageId());
		
		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility
				.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));

		// parseTableXML returns a vector whose element 0 is the header and element 1 is the row
		// data for this series id.
		Vector vector = navParseTableXML.parseTableXML(rootDAO.getSeriesId(),
				"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector = (Vector) vector.elementAt(0);
		dataVector = (Vector) vector.elementAt(1);

		String[] rowPresent = { NAV.getProperty("Navisphere.NAV1457"), NAV.getProperty("Navisphere.NAV1054"), NAV.getProperty("Navisphere.NAV1239"),
				NAV.getProperty("Navisphere.NAV1288"), NAV.getProperty("Navisphere.NAV1395"), NAV.getProperty("Navisphere.NAV1397"),"Clone"};

		Vector tempList = new Vector();
		Vector tempDatavector = new Vector();
		// filterDataVector receives column index 3 and the rowPresent values; its result is the
		// row set used for the name list below.
		tempDatavector = navParseTableXML.filterDataVector(dataVector, 3,
				rowPresent);
		
		// Adds one extra header column, and the loop appends one matching NavTableDAO to row i of
		// dataVector for each filtered row i.
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		for (int i = 0; i < tempDatavector.size(); i++) {

			NavTableDAO tempName = ((NavTableDAO) ((Vector) tempDatavector
					.get(i)).get(0));
			String displayName=tempName.getDisplayString();
			// tempList holds the column-0 display names of the filtered rows and serves as the
			// membership test for the SP children below.
			tempList.add(i, displayName);
			NavTableDAO tempDAO2=new NavTableDAO();
			tempDAO2.setDisplayString(displayName);
			
			((Vector)dataVector.get(i)).add(tempDAO2);
			
		}

		Vector SPAVector = new Vector();
		Vector SPAObjIds = new Vector();
		Vector SPBObjIds = new Vector();
		Vector SPBvector = new Vector();
		// The SPA01 and SPB01 nodes are looked up by fixed ids under the storage system; their
		// children whose alias appears in tempList become tree entries.
		NavTreeXmlDAO treeDAO1 = CommonUtility.getObjectById(rootDAO,"SPA01");
		NavTreeXmlDAO treeDAO2 = CommonUtility.getObjectById(rootDAO,"SPB01");

		Enumeration enum1 = treeDAO1.children();
		Vector storageGroupLuns=new Vector();
		Vector storageGroupLunOwners=new Vector();
		Vector storageGroupVec=new Vector();
		while (enum1.hasMoreElements()) {
			NavTreeXmlDAO tDAO = (NavTreeXmlDAO) enum1.nextElement();
			
			if (tempList.contains(tDAO.getAliasName())) {

				SPAVector.add(tDAO.getAliasName());
				SPAObjIds.add(tDAO.getObjectId());
			}
		}
		Enumeration enum2 = treeDAO2.children();
		while (enum2.hasMoreElements()) {
			NavTreeXmlDAO tDAO = (NavTreeXmlDAO) enum2.nextElement();
			if (tempList.contains(tDAO.getAliasName())) {
				SPBvector.add(tDAO.getAliasName());
				SPBObjIds.add(tDAO.getObjectId());
			}
		}

		// Walks each child of STOREGROUPS, then its child named "LUNS", and records each LUN whose
		// object id starts with "LUN". The name is cut at '[', and its owning group is kept at the
		// same index of a parallel vector.
		NavTreeXmlDAO storageDAO1=CommonUtility.getObjectById(rootDAO,"STOREGROUPS");
		Enumeration enum3 = storageDAO1.children();
		while (enum3.hasMoreElements()) {
			NavTreeXmlDAO tDAO = (NavTreeXmlDAO) enum3.nextElement();
			
		storageGroupVec.add(tDAO);
		
		Enumeration enum4=tDAO.children();
		while(enum4.hasMoreElements()){
			NavTreeXmlDAO tDAO1=(NavTreeXmlDAO)enum4.nextElement();
			if(tDAO1.getName().equalsIgnoreCase("LUNS")){
				Enumeration enum5=tDAO1.children();
				while(enum5.hasMoreElements()){
					NavTreeXmlDAO tDAO2=(NavTreeXmlDAO)enum5.nextElement();
					if(tDAO2.getObjectId().startsWith("LUN")){
					String str2=tDAO2.getName();
					str2=str2.substring(0, str2.indexOf("["));
					storageGroupLuns.add(str2);
					storageGroupLunOwners.add(tDAO);
						}
				}
			}
			
		}
		}
		
		// Ten labels are created, but only the nodes at indexes 1, 2, 4, 6 and 8 are attached to
		// the root below.
		String[] categories = { "StorageNode","Storage Groups", "MetaLUNs","LUN1", "Snapshot LUNs","LUN2", "SPA","LUN3", "SPB","LUN4"
				 };
		NavCheckNode[] checkNodes = new NavCheckNode[categories.length];
		for (int i = 0; i < categories.length; i++) {
			checkNodes[i] = new NavCheckNode(categories[i]);
			// Every category node uses single-selection mode, which makes NodeSelectionListener
			// expand it when it is checked.
			checkNodes[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		}
		
		NavCheckNode root=new NavCheckNode("");
		root.setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		
		NavCheckNode[] SPBnodes = new NavCheckNode[SPBvector.size()];
		for (int i = 0; i < SPBvector.size(); i++) {
			SPBnodes[i] = new NavCheckNode(SPBvector.elementAt(i));
			// Pre-checks the SPB entry whose trimmed alias equals the trimmed lunName, ignoring
			// case, so the source LUN starts checked.
			if(SPBvector.elementAt(i).toString().trim().equalsIgnoreCase(lunName.trim())){
				SPBnodes[i].setSelected(true);
			}
			
			checkNodes[8].add(SPBnodes[i]);
		}

		NavCheckNode[] SPAnodes = new NavCheckNode[SPAVector.size()];
		for (int i = 0; i < SPAVector.size(); i++) {
			SPAnodes[i] = new NavCheckNode(SPAVector.elementAt(i));
			if(SPAVector.elementAt(i).toString().trim().equalsIgnoreCase(lunName.trim())){
				SPAnodes[i].setSelected(true);
			}
			// SPA entries go under the SPA category at index 6, and SPB entries went under SPB at
			// index 8.
			checkNodes[6].add(SPAnodes[i]);
		}
		
		NavCheckNode[] storageNodes = new NavCheckNode[storageGroupVec.size()];
		NavCheckNode[] storagelunNodes = new NavCheckNode[storageGroupLuns.size()];
		// Each group keeps only the LUNs whose owner is that same group object, compared by
		// reference. With groups G1 and G2, LUNs [a, b, c] and owners [G1, G1, G2], G1 gets a and
		// b, and G2 gets c. Each LUN node is created once, at its own index k.
		for (int i = 0; i < storageGroupVec.size(); i++) {
			storageNodes[i] = new NavCheckNode(storageGroupVec.elementAt(i));
		for(int k=0;k<storageGroupLuns.size();k++){	
			if(storageGroupLunOwners.elementAt(k)!=storageGroupVec.elementAt(i))
				continue;
			storagelunNodes[k] = new NavCheckNode(storageGroupLuns.elementAt(k));
			storageNodes[i].add(storagelunNodes[k]);
		}
			
		checkNodes[1].add(storageNodes[i]);	
		}
		
		// MetaLUNs and Snapshot LUNs are attached without any children added to them here.
		root.add(checkNodes[1]);
		root.add(checkNodes[2]);
		root.add(checkNodes[4]);
		root.add(checkNodes[6]);
		root.add(checkNodes[8]);
		
		// The visible root adds one row above the five categories; createAvailableLunsTable counts
		// it when it sizes the table.
		tree=new JTree(root);
		tree.setRootVisible(true);
		tree.setCellRenderer(new NavSessionCheckRenderer());
		tree.putClientProperty("JTree.lineStyle", "Angled");
		// Clicks toggle check marks and expand or collapse nodes, which in turn drives the row
		// insertion and removal listeners.
		MouseListener listener = new NodeSelectionListener(tree);
		tree.addMouseListener(listener);
		
		return tree;
	}

	/**
	 * Builds the blank table that sits beside CheckTree: one empty row per initially visible tree
	 * row, selection mirrored between tree and table, and rows inserted or removed as nodes expand
	 * or collapse. On any exception it prints the error and returns the field, which is null if
	 * the table was never created.
	 */
	public JTable createAvailableLunsTable() {

		try {
			
			// These column names are appended on every call; the displayed table uses its own
			// single "SnapShot" header instead.
			available_luns_columns.addElement("SnapSourceLUN");
			available_luns_columns.addElement("SnapShot");
			available_luns_data=getAvailableData();
			
			// getTree must run here, before the row count is taken from its model.
			CheckTree=getTree();										
				
			TreeModel model = CheckTree.getModel();
			DefaultMutableTreeNode nodeGC = (DefaultMutableTreeNode)model.getRoot();
			Enumeration e = nodeGC.children();
			Vector dummyVec = new Vector();
			// The first pass takes the root without advancing the enumeration, and each later pass
			// takes one child. With the five categories under the root the loop runs six times,
			// and with no children it adds no rows.
			int a = 0;
			DefaultMutableTreeNode node = null;
			// One empty table row per visible tree row, starting with the root
			while (e.hasMoreElements()) {
				if ( a == 0 ) node = (DefaultMutableTreeNode)CheckTree.getModel().getRoot();
				else node = (DefaultMutableTreeNode)e.nextElement();
				a++;
				Vector rowData = new Vector();
				if (node.toString().startsWith("LUN")){
					rowData.add("");
					rowData.add("");
					dummyVec.add(rowData);
				}else{
					rowData.add("");
					rowData.add("");
					dummyVec.add(rowData);
				}
				
			}
			 Vector snapshotHeader = new Vector();
			snapshotHeader.add("SnapShot");
			 // DefaultTableModel trims each row to the single header column, so the two empty
			 // strings per row become one empty cell.
			 DefaultTableModel dtm = new DefaultTableModel(dummyVec, snapshotHeader)
				{
					// The column class comes from the row 0 value, which is String for the empty
					// cells, and falls back to Object when that cell is null.
					public Class getColumnClass(int columnIndex) {
					Object val = getValueAt(0,columnIndex);
					if (val == null)
					return Object.class;
					else
					return val.getClass();
				}
				};
			available_luns_table = new JTable(dtm);
			available_luns_table.setShowHorizontalLines(false);
			available_luns_table.setShowVerticalLines(false);
			available_luns_table.setShowGrid(false);
			available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Selecting a table row selects the tree row at the same index, so clicking either
			// column highlights one line.
			available_luns_table.getSelectionModel().addListSelectionListener( new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e)
				{
					if (e.getValueIsAdjusting())
					return;
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (!lsm.isSelectionEmpty())
					{
						int selectedRow = lsm.getMinSelectionIndex();
						CheckTree.setSelectionRow( selectedRow );
					}
				}
				} );
			// The tree's row height is set to match the table's 18 pixels so each tree row stays
			// beside its table row.
			available_luns_table.setRowHeight( 18 );
			
			CheckTree.setRowHeight( available_luns_table.getRowHeight() );
			
			// The reverse mirror: a tree selection selects the table row with the same row index.
			CheckTree.addTreeSelectionListener( new TreeSelectionListener() {
				public void valueChanged( TreeSelectionEvent e )
				{
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)CheckTree.getLastSelectedPathComponent();
					if ( null == node )
					return;
					int row = CheckTree.getRowForPath( new TreePath( node.getPath() ) );
					available_luns_table.setRowSelectionInterval(row, row);
				}
			});

			// Keeps the table row count equal to the number of visible tree rows: collapsing
			// removes one row per child, and expanding a node inserts one empty row per
			// child directly below it.
			CheckTree.addTreeWillExpandListener( new TreeWillExpandListener() {
				public void treeWillCollapse( TreeExpansionEvent evt ) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)evt.getPath().getLastPathComponent();
					removeChilds( node );
				}
				public void treeWillExpand( TreeExpansionEvent evt ) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)evt.getPath().getLastPathComponent();
					String val = "";
					TreePath path = evt.getPath();
					// Row of the node being expanded; its children are not yet visible, so their
					// rows start directly below it.
					int row = CheckTree.getRowForPath( path );
					Enumeration e = node.children();
					DefaultMutableTreeNode nd = null;
					
					if ( node.getChildCount() > 0 ){
					
					while (e.hasMoreElements()) {
						nd = (DefaultMutableTreeNode)e.nextElement();
						Vector lunVector = new Vector();
						String nodeStr = nd.toString();
						String assignedStr = nodeStr.substring( nodeStr.indexOf("N")+2 );
						
						if ( node.toString().equalsIgnoreCase("SPB")){
						
						}
						lunVector.add(val);
						DefaultTableModel dm2 = (DefaultTableModel)available_luns_table.getModel();
						// Incremented before each insert, so children land in order at row+1,
						// row+2 and so on. For a node at row 3 with two children, rows 4 and 5 are
						// inserted.
						row++;
						
						dm2.insertRow( row, lunVector );
					}
					}
				}
			} );

			// A second selection listener on the same model; it reads the selected row but changes
			// nothing.
			available_luns_table.getSelectionModel().setSelectionMode
					( ListSelectionModel.SINGLE_SELECTION );
			available_luns_table.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							if (e.getValueIsAdjusting()) {
								return;
							}

							ListSelectionModel lsm = (ListSelectionModel) e
									.getSource();
							if (!lsm.isSelectionEmpty()) {
								int selectedRow = lsm.getMinSelectionIndex();
							}
						}
					});

		}catch(Exception e){
			System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
			e.printStackTrace();
		}
		return available_luns_table;
	}
	/**
	 * Removes the table rows of a collapsing node's children. Expanded children are collapsed
	 * first, which re-enters treeWillCollapse and removes their own rows, so the remaining rows
	 * directly below the node belong only to its direct children. For a node at row 2 with three
	 * children, row 3 is removed three times as later rows shift up. With no children the model is
	 * never fetched and no row is removed.
	 */
	public void removeChilds( DefaultMutableTreeNode node ) {
		Enumeration e = node.children();
		DefaultTableModel dm = null;
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode nd = (DefaultMutableTreeNode)e.nextElement();
			dm = (DefaultTableModel)available_luns_table.getModel();
			if (CheckTree.isExpanded(new TreePath(nd.getPath())))
				CheckTree.collapseRow( CheckTree.getRowForPath( new TreePath( nd.getPath() ) ) );
		}
		int childCount = node.getChildCount();
		int row = CheckTree.getRowForPath( new TreePath( node.getPath() ) );
		for ( int i = 0; i < childCount; i++) {
			dm.removeRow(row + 1);
		}
	}

	/**
	 * Collects plain LUN rows from the LUN table XML, followed by meta LUN rows and snapshot rows,
	 * each reordered into the same three-column layout, and appends them all to
	 * available_luns_data.
	 */
	protected Vector getAvailableData() {
		NavTreeXmlDAO tempDAO1 = new NavTreeXmlDAO();

		String name = "";
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		
		rootDAO=CommonUtility.getObjectById(tempDAO1.getStorageId());

		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility
				.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));

		Vector vector = navParseTableXML.parseTableXML(rootDAO.getSeriesId(),"lun");
		Vector tempInfoVec = (Vector) vector.elementAt(1);
		String[] rowPresent = { NAV.getProperty("Navisphere.NAV1457"), NAV.getProperty("Navisphere.NAV1966"),
				NAV.getProperty("Navisphere.NAV2003"), NAV.getProperty("Navisphere.NAV1230"), NAV.getProperty("Navisphere.NAV1395"),
				 NAV.getProperty("Navisphere.NAV1397")};

		Vector tempDatavector = new Vector();
		// Uses a different rowPresent list than getTree, so this row set can differ from the one
		// behind the tree.
		tempDatavector = navParseTableXML.filterDataVector(tempInfoVec, 3,
				rowPresent);
		
		for(int k=0;k<tempDatavector.size();k++){

		Vector SCRowVec = (Vector) tempDatavector.elementAt(k);
		
		Vector subTableVec2 = new Vector();

		NavTableDAO obj1 = (NavTableDAO)SCRowVec.elementAt(1);
		name = obj1.getDisplayString();
		// Column 1 holds the LUN number; prefixing "LUN_" gives the object id searched for under
		// the RAID node.
		String LUNName = "LUN_"+name;

		String storageId=rootDAO.getStorageId();
		// Each row triggers a full depth-first walk of the RAID subtree to find the LUN's icon; a
		// row with no match keeps the image it already had.
		NavTreeXmlDAO iconDAO = CommonUtility.getObjectById(rootDAO,"RAID");
		
		Enumeration enum1 = iconDAO.depthFirstEnumeration();
		while (enum1.hasMoreElements()) {
			
			NavTreeXmlDAO RAIDDAO = (NavTreeXmlDAO) enum1.nextElement();
			if (RAIDDAO.getObjectId() != null && RAIDDAO.getObjectId().equalsIgnoreCase(LUNName)) {
				
				obj1.setImageUrl(RAIDDAO.getRawIcon());
			}
		}

		// Reorders the row to column 1, column 0, column 2. The meta LUN and snapshot loops below
		// apply the same reordering to their rows.
		subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(1)));
		subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(0)));
		subTableVec2.addElement((NavTableDAO) (SCRowVec.elementAt(2)));
		available_luns_data.addElement(subTableVec2);
		}
		
		Vector tempLunsasMetaLuns = getAvailableMetaLuns();

		for (int i = 0; i < tempLunsasMetaLuns.size(); i++) {
			Vector SCRowVec = (Vector) tempLunsasMetaLuns.elementAt(i);
			Vector subTableVec2 = new Vector();
			subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(1)));
			subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(0)));
			subTableVec2.addElement((NavTableDAO) (SCRowVec.elementAt(2)));
			available_luns_data.addElement(subTableVec2);
		}
		
		// Snapshot rows come last, after the plain LUNs and the meta LUNs.
		Vector tempLunsasSnapShots = getAvailableSnapshot();

		for (int i = 0; i < tempLunsasSnapShots.size(); i++) {
			Vector SCRowVec = (Vector) tempLunsasSnapShots.elementAt(i);
			Vector subTableVec2 = new Vector();
			subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(1)));
			subTableVec2.addElement(((NavTableDAO) SCRowVec.elementAt(0)));
			subTableVec2.addElement((NavTableDAO) (SCRowVec.elementAt(2)));
			available_luns_data.addElement(subTableVec2);
		}

		return available_luns_data;

	}

	/**
	 * Returns one three-element row for each non-reserved child of SNAPNAMES under SNAPVIEW: the
	 * alias, the id part after the first '_' with a snapshot icon, and a fixed localized text.
	 * Unlike getSnapshots, it keeps snapshots of every LUN.
	 */
	public Vector getAvailableSnapshot(){
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		String rootStorageId="";
		String sourceLun=tempDAO1.getStorageId();
		
		 rootDAO = CommonUtility.getObjectById(sourceLun);
		 rootStorageId = rootDAO.getStorageId();

		Vector snapshotsDao=new Vector();

		NavTreeXmlDAO dao1 = CommonUtility.getObjectById(rootDAO,rootStorageId);
		
		Enumeration en = dao1.depthFirstEnumeration();
		while (en.hasMoreElements()) {
			
			NavTreeXmlDAO de = (NavTreeXmlDAO) en.nextElement();

			if (de.getObjectId() != null
					&& de.getObjectId().equalsIgnoreCase("SNAPVIEW")) {
				Enumeration en1 = de.depthFirstEnumeration();
				while (en1.hasMoreElements()) {
					NavTreeXmlDAO de1 = (NavTreeXmlDAO) en1.nextElement();
					if (de1.getObjectId() != null
							&& de1.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
						Enumeration en2 = de1.children();
						while (en2.hasMoreElements()) {
							
							NavTreeXmlDAO de2 = (NavTreeXmlDAO) en2
									.nextElement();
							Vector v = new Vector();
							String str1 = de2.getObjectId();
// Keeps the text after the first '_', so "LUN_5_2" becomes "5_2"; an id without '_' yields the
// whole id.
String str2=str1.substring(str1.indexOf("_")+1,str1.length());
							
							String data = de2.getAliasName();

							if (!data.equalsIgnoreCase("Reserved Snapshots")) {
								
								NavTableDAO obj = new NavTableDAO();
								obj.setDisplayString(data);

								NavTableDAO obj1 = new NavTableDAO();
								obj1.setDisplayString(str2);
								obj1.setImageUrl("/images/tree/nv_sv.gif");

								NavTableDAO obj2 = new NavTableDAO();
								obj2.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));

								v.add(obj);
								v.add(obj1);
								v.add(obj2);
								snapshotsDao.add(v);
							}
						}
					}
				}
			}
		}
		return snapshotsDao;
		}

	/**
	 * Returns one row per node in the storage subtree whose object id ends with "meta" and does
	 * not start with "component". Each row holds the node name, the id part after the first '_'
	 * with a meta LUN icon, and a size looked up by LUN number.
	 */
	public Vector getAvailableMetaLuns(){
				
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		String rootStorageId="";
		String sourceLun=tempDAO1.getStorageId();
		
		 rootDAO = CommonUtility.getObjectById(sourceLun);
		 rootStorageId = rootDAO.getStorageId();
		 
		Enumeration enum2 = CommonUtility.getObjectById(rootDAO,rootStorageId).depthFirstEnumeration();

					Vector metaLunsVec=new Vector();
					
					while (enum2.hasMoreElements()){
				NavTreeXmlDAO tDAO = (NavTreeXmlDAO) enum2.nextElement();
				   if ((tDAO.getObjectId()!= null)&&(tDAO.getObjectId().endsWith("meta"))&&(!tDAO.getObjectId().startsWith("component"))) {
					   Vector and=new Vector();
					   
					   String str2=tDAO.getObjectId();
					   // For "LUN_12_meta" this gives "12_meta", and the next line cuts it to
					   // "12". An id with fewer than two '_' characters makes that second
					   // substring throw.
					   str2=str2.substring(str2.indexOf("_")+1,str2.length());
					   String name=tDAO.getName();
					   
						String tempStr = str2.substring(0,str2.indexOf("_"));
						String seriesId = rootDAO.getSeriesId();

						Vector lunIds = new Vector(); 

						lunIds.add(tempStr);
						CommonUtility com=new CommonUtility();
						// Only the first size is read, since exactly one LUN id is passed in.
						Vector lunSizeVec = com.getLunSizeData(seriesId, lunIds);
						String size1=lunSizeVec.elementAt(0).toString();
						NavTableDAO tempName =new NavTableDAO();
						tempName.setDisplayString(name);

						NavTableDAO obj1 = new NavTableDAO();
						obj1.setDisplayString(str2);
						obj1.setImageUrl("/images/metalun/nv_metalun.gif");
						
						NavTableDAO obj2 = new NavTableDAO();
						obj2.setDisplayString(size1);

						and.add(tempName);
						and.add(obj1);
						and.add(obj2);
						metaLunsVec.add(and);
					}
				}
					return metaLunsVec;
	}

	/**
	 * Clears the runner reference when the thread is alive; the thread itself keeps running until
	 * run returns.
	 */
	public void stop() {
        if (runner.isAlive()) {
            try {
                runner = null;
            } catch (Exception e) {}
        }
    }

    /**
     * When no existing session has the typed name, shows a wait cursor for about three seconds,
     * restores the default cursor and calls stop. When the name is taken, it does nothing.
     */
    public void run(){
    if(!foundDup()){
        String retVal = "ok";

        int i = 0;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The loop body runs exactly once, since i goes from 0 to 1.
            while (i < 1) {
                i++;
                Thread.sleep(3000);
            }
            setCursor(Cursor.getDefaultCursor());
            
            if (retVal.equalsIgnoreCase("ok")) {
            
                stop();
            } else {
            	
                stop();
            }
        } catch (Exception e) {
        	stop();
            System.out.println("error in thread is " + e);
        }
   }
    }

/**
 * Applies the shared table look: a header font, fixed column order, white backgrounds, no grid,
 * and a NavTableCellRenderer on each of the first header.size() columns. It then hides the first
 * column from view, which leaves the model unchanged.
 */
private void setTableStyle(NavJTable jTable_LUNList, JScrollPane scrollPane2, Vector data, Vector header) {
	
	jTable_LUNList.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    jTable_LUNList.getTableHeader().setReorderingAllowed(false);
    jTable_LUNList.setBackground(Color.white);
    
    scrollPane2.setBackground(Color.white);
    scrollPane2.getViewport().setBackground(Color.white);
    
    jTable_LUNList.setShowGrid(false);
    
    for (int i = 0; i < header.size(); i++)
          jTable_LUNList.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());

    // Removing the view column shifts the remaining columns left by one; model indexes stay as
    // they were.
    jTable_LUNList.removeColumn(jTable_LUNList.getColumn(jTable_LUNList.getColumnName(0)));

    jTable_LUNList.revalidate();
    jTable_LUNList.repaint();
}

	/**
	 * Brings every open help frame on the desktop to the front, matching frames by class name;
	 * only when none exists does it create one and add it to the desktop.
	 */
	private void processHelp()
	{
		JInternalFrame[] deskTopFrameArr =
			NavMainApplet.desktop.getAllFrames();
		boolean iconAlreadyExists = false;
		for (int i = 0; i < deskTopFrameArr.length; i++)
		{
			if (deskTopFrameArr[i]
				.getClass()
				.getName()
				.equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame"))
			{
				iconAlreadyExists = true;
				NavHelpNavigatorFrame tmpaddSanCopy2ExeFrame =
					(NavHelpNavigatorFrame) deskTopFrameArr[i];
				tmpaddSanCopy2ExeFrame.toFront();
			}
		}
		if (!iconAlreadyExists)
		{
			NavHelpNavigatorFrame addSanCopy2Frame =
				new NavHelpNavigatorFrame(
					NAV.getProperty("Navisphere.NAV0040"));
			NavMainApplet.desktop.add(addSanCopy2Frame);
		}
	}

	/**
	 * Shows a success dialog, adds the new session to the tree and the XML file, and then,
	 * depending on how many children SNAPSESSION now has, marks the first or second RLP entry as
	 * allocated before closing the frame. Any exception is printed, and in that case the frame
	 * stays open.
	 */
	public void showSuccesDialog(){
		try{
			Thread.sleep(1000);
			m_s_isConfirm = false;
			String str=  txtFieldName.getText();

		JFrame parentFrame = new JFrame();
		
		String title = NAV.getProperty("Navisphere.NAV0774");
		String contentOld = "Success: Start Snap View Session";
		String  icon1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif") ;
		String   icon2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
		NavSuccessErrorDialog sanCopyFormatDailg = new NavSuccessErrorDialog(
				parentFrame, this,contentOld,icon1,icon2, title);
		NavMainApplet.desktop.add(sanCopyFormatDailg);
		
		addTreeToSession();
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		tempDAO1=CommonUtility.getObjectById(rootDAO,"SNAPSESSION");
		// Counted after addTreeToSession has run, so when its insert succeeded the new session is
		// included. Two children select the first RLP child, three select the second, and any
		// other count allocates nothing.
		int count=tempDAO1.getChildCount();
		if(count==2)
			RLP1Allocate(lunName);
		if(count==3)
			RLP2Allocate(lunName);
		
			// Disposed last, after the tree and XML updates, because those still read panel
			// fields.
			frame.dispose();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
/**
 * Delegates session creation to CommonUtility.createSession with the given values unchanged.
 */
private void updateXMLFile(String name, String sourceName, String Capacity,
			String raidGroup, String MaxSize, String loadBalancing) {
	CommonUtility commonUtility = new CommonUtility();
	commonUtility.createSession(name,sourceName,Capacity,raidGroup,MaxSize,loadBalancing);
	}

	/**
	 * Shows an error dialog when the name field is empty; otherwise it builds a confirmation
	 * message from the typed name, the fixed Persistent mode and lunName, and shows it in a 360 by
	 * 200 dialog.
	 */
	void btnOK_actionPerformed(ActionEvent e) {
		
		// The length is checked untrimmed, so text made only of spaces counts as a name here,
		// while addTreeToSession later trims it.
		if (txtFieldName.getText().length()<=0){
			JFrame parentFrame = new JFrame();
			String content = "A valid session Name and a source Lun are required to start a session";
			
			String title = "Error :Start SnapView Session";
			
			String  icon1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif") ;
			String   icon2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
			NavSuccessErrorDialog sanCopyFormatDailg = new NavSuccessErrorDialog(
					parentFrame, this,title,icon1,icon2, content);
			NavMainApplet.desktop.add(sanCopyFormatDailg);
		}else{
			m_s_isConfirm = false;
		JFrame parentFrame = new JFrame();

		String title = NAV.getProperty("Navisphere.NAV0655");
		String str=  txtFieldName.getText();

		StringBuffer message = new StringBuffer();
		
		message.append("This operation will start a new session named "+str+".");
		message.append("\n");
		
		message.append("Mode(s)   :Persistent");
		message.append("\n");
		message.append("Snap Shot Source Lun :");
		message.append(lunName);
		
		String title1 = "Confirm :create SnapView Session";
		String  icon1 = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif") ;
		String   icon2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
		// The dialog receives this panel as its second argument.
		NavPopConfirmDialog sanCopyFormatDailg = new NavPopConfirmDialog(
				parentFrame, this,title1,icon1,icon2, message.toString(),title);
		Dimension size1 = new Dimension(360,200);
		sanCopyFormatDailg.setSize(size1);
		NavMainApplet.desktop.add(sanCopyFormatDailg);
	}}
	/**
	 * Closes the frame without changing the tree or any file.
	 */
	void jCancelButton_actionPerformed(ActionEvent e) {
		
		frame.dispose();
	}

	/**
	 * Creates a session tree node named after the trimmed field text and inserts it under
	 * SNAPSESSION in the first open NavInternalFrame's tree model. It then writes the node into
	 * the tree XML file, records the session through NavUpdateLunXML, and repaints every open
	 * storage tree. Nothing is inserted or written when no such frame is open.
	 */
	public void addTreeToSession() {
		try{

			Thread.sleep(1000);

			String str=  txtFieldName.getText().trim();
			NavTreeXmlDAO treeDao=new NavTreeXmlDAO();
			NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
			
			tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
			
			NavTreeXmlDAO storageDAO=CommonUtility.getObjectById(tempDAO1.getStorageId());
			
			String iconurl=CommonUtility.getBaseFilePath(url,"images/tree/nv_sssessios.gif");
			treeDao.setAliasName(str);
			treeDao.setName(str);

			String str2= LUNDAO.getName();
			// Takes the text between '[' and ';': "LUN 7 [7; Bound]" gives "7", so the object id
			// becomes "LUN_7" and the source LUN "LUN 7". The id keeps any spaces while the source
			// LUN is trimmed; a name with '[' but no ';' throws and is caught below.
			if(str2.indexOf("[")!=-1)
			str2=str2.substring(str2.indexOf("[")+1,str2.indexOf(";"));
			String storageId1 = "LUN_"+str2;
			String str1 = "LUN "+str2.trim();
			treeDao.setObjectId(storageId1);
			treeDao.setIcon(iconurl);
			treeDao.setOpenIcon(iconurl);
			treeDao.setCloseIcon(iconurl);
			
			treeDao.setPopupId("19"); 
			// The session's storage id is the storage-system node's object id, which addNode later
			// writes into the XML element.
			treeDao.setStorageId(storageDAO.getObjectId());
			treeDao.setRollback("");
			treeDao.setRollbackStatus("");
			treeDao.setSourceLun(str1);
			treeDao.setStatus("");
			NavTreeXmlDAO root=CommonUtility.getObjectById(storageDAO, "SNAPSESSION");
			Enumeration en3 = root.depthFirstEnumeration();
			
			JInternalFrame[] internals = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (internals != null){
				
				DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) internals[0]).nttp.storageTree
				.getModel();
				// The node goes in at childCount-1, just before SNAPSESSION's current last child,
				// so SNAPSESSION must already have at least one child for the index to be valid.
				model.insertNodeInto(treeDao,root,root.getChildCount()-1);
				
				// The parent id passed is SNAPSESSION's own object id, which addNode uses to find
				// the XML element to clone.
				addNodeToXmlFile(treeDao, root.getObjectId(), "Session");
				NavTreeXmlDAO tempDAO2=new NavTreeXmlDAO();
				 tempDAO2=CommonUtility.getObjectById(tempDAO1.getStorageId());
				 new NavUpdateLunXML(tempDAO2.getAliasName(),str2.trim(),"SnapSession");
				
				// Only the first frame's model received the node; every frame's tree is repainted.
				for ( int i=0; i< internals.length; i++){
					((NavInternalFrame) internals[i]).nttp.storageTree
					.repaint();
				}
				}
			
				}catch(Exception e){
		  e.printStackTrace();
			
		}
	}

	/**
	 * Parses the tree XML file, passes each "navisphere" element that has children to addNode, and
	 * writes the document back. A failure is only printed, so the caller continues whether or not
	 * the file changed.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO treeDao,String parentId,String updateType) {
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		
		CommonUtility.getObjectById(tempDAO1.getStorageId());
		try {
			NavTreeXmlDAO dio=new NavTreeXmlDAO();
			dio = treeDao;
			
			    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setIgnoringComments(true);
				factory.setCoalescing(true);
				factory.setIgnoringElementContentWhitespace(true);
				factory.setValidating(false);
				// External general and parameter entities are disabled, so parsing uses only the
				// file's own content.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document document = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
				NodeList nodes = document.getElementsByTagName("navisphere");
				for (int i = 0; i < nodes.getLength(); i++) {
					Node node = nodes.item(i);
					if (node.hasChildNodes()) {
						
						addNode(node,parentId,dio,updateType);
				
					}
				}
				// The whole document is written back even when addNode found no matching parent.
				CommonUtility.updateXML(nodes,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			
		} catch (Exception exp) {
			
			System.out.println("Error in method addNodeToXmlFile "
					+ exp.getMessage());
		}
	}
	/**
	 * Searches the DOM depth-first for the element whose id equals parentId and whose storageId
	 * equals the storage system's id. It appends a shallow clone of that element carrying the
	 * session's attributes. The search stops at the first match in document order, and the clone
	 * is returned, or null when nothing matches.
	 */
	public Node addNode(Node node,String parentId, NavTreeXmlDAO dio,String updateType) {
		
		Node cloneNode = null;
		int len = 0;
		
		NavTreeXmlDAO array = new NavTreeXmlDAO();
		array = dio;
		NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
		NavTreeXmlDAO rootDAO1=new NavTreeXmlDAO();
		tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
		
		rootDAO1=CommonUtility.getObjectById(tempDAO1.getStorageId());
		
		if (node != null) {
			NamedNodeMap nodeAttr = node.getAttributes();
			// Any element that has an id attribute must also have a storageId attribute; otherwise
			// getNodeValue is called on null and the exception ends the whole update.
			if (node.getNodeType() == Node.ELEMENT_NODE
					&& nodeAttr.getNamedItem("id") != null
					&& nodeAttr.getNamedItem("storageId").getNodeValue()
					.trim().equalsIgnoreCase(rootDAO1.getStorageId())
					&& nodeAttr.getNamedItem("id").getNodeValue()
					.trim().equalsIgnoreCase(parentId)) {
				
				NodeList nodeList1 = node.getChildNodes();
				len = nodeList1.getLength();

				Node tempNode = null;
				tempNode = node.cloneNode(false);
				NamedNodeMap nameMap = tempNode.getAttributes();
				len = len + 1;
				
				// A shallow clone copies the parent's attributes but none of its children, so the
				// new element starts with the parent's attribute set, which is overwritten below.
				cloneNode = tempNode.cloneNode(false);
			    nameMap = cloneNode.getAttributes();
				if (nameMap.getNamedItem("id") != null) {
					nameMap.getNamedItem("id").setNodeValue(array.getObjectId());
				}
				if (nameMap.getNamedItem("name") != null) {
					nameMap.getNamedItem("name").setNodeValue(array.getName());
				}
				if (nameMap.getNamedItem("alias") != null) {
					nameMap.getNamedItem("alias").setNodeValue(array.getAliasName());
				}
				// Icons and popupid are replaced only when updateType is "session" ignoring case;
				// the other attributes are replaced for any type.
				if (nameMap.getNamedItem("icon") != null&&updateType.equalsIgnoreCase("session")) {
						nameMap.getNamedItem("icon").setNodeValue("images/tree/nv_sssessios.gif");
				}
				if (nameMap.getNamedItem("openIcon") != null&&updateType.equalsIgnoreCase("session")) {
						nameMap.getNamedItem("openIcon").setNodeValue("images/tree/nv_sssessios.gif");
				}
				if (nameMap.getNamedItem("closeIcon") != null&&updateType.equalsIgnoreCase("session")) {
					nameMap.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sssessios.gif");
			    }
				if (nameMap.getNamedItem("popupid") != null&&updateType.equalsIgnoreCase("session")) {
					nameMap.getNamedItem("popupid").setNodeValue(array.getPopupId());
			    }
				if (nameMap.getNamedItem("status") != null) {
					nameMap.getNamedItem("status").setNodeValue(
							array.getStatus());
				}
				if (nameMap.getNamedItem("storageId") != null) {
					nameMap.getNamedItem("storageId").setNodeValue(
							array.getStorageId());
				}
					
						// Attributes the parent lacked are created here. createdDate uses a
						// 12-hour clock with an AM/PM marker and is also kept in dateString.
						if (nameMap.getNamedItem("createdDate") == null) {
							Attr createdDate = cloneNode.getOwnerDocument()
									.createAttribute("createdDate");
							Date date1 = new Date();
							java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
									"MM/dd/yyyy hh:mm:ss aaa");

							dateString = sdf.format(date1);
							createdDate.setValue(dateString);
							cloneNode.getAttributes().setNamedItem(createdDate);
						}
						
						if (nameMap.getNamedItem("rollBack") == null) {
							Attr rbDate = cloneNode.getOwnerDocument()
									.createAttribute("rollBack");
							
							rbDate.setValue("");
							cloneNode.getAttributes().setNamedItem(rbDate);
						}
						
						if (nameMap
								.getNamedItem("rollBackStatus") == null) {
							Attr rbStatusNodeValue = cloneNode.getOwnerDocument()
									.createAttribute("rollBackStatus");
							
							rbStatusNodeValue.setValue("");
							cloneNode.getAttributes().setNamedItem(rbStatusNodeValue);
						}
						
						if (nameMap.getNamedItem("sourceLun") == null) {
							Attr sourceLun = cloneNode.getOwnerDocument()
									.createAttribute("sourceLun");
							
							sourceLun.setValue(array.getSourceLun());
							cloneNode.getAttributes().setNamedItem(sourceLun);
						}
						
						if (nameMap.getNamedItem("status") == null) {
							Attr statusNodeValue = cloneNode.getOwnerDocument()
									.createAttribute("status");
							
							statusNodeValue.setValue("");
							cloneNode.getAttributes().setNamedItem(statusNodeValue);
						}

						// Both branches append: insertBefore with a null reference node adds at
						// the end, so the clone always becomes the last child.
						if (node.getFirstChild() != null) {
							node.appendChild(cloneNode);
						} else {
							node.insertBefore(cloneNode, node.getFirstChild());
						}
			}
			// After a match the parent also holds the clone, and the loop visits it too; it
			// matches only if its new id equals parentId. The first non-null result from a child
			// is passed straight up, which ends the search in the ancestors.
			if (node.hasChildNodes()) {
				NodeList nodeObj = node.getChildNodes();
				for (int i = 0; i < nodeObj.getLength(); i++) {
					Node nodeChild1 = addNode(nodeObj.item(i), parentId, array,
							updateType);
					if (nodeChild1 != null) {
						return nodeChild1;
					}

				}
			} else {
				return cloneNode;
			}
		}
		return cloneNode;
	}
	
	 /**
	  * Marks the first child of the RLP node as allocated. Every node in its subtree whose name
	  * contains '[' has its text after the last ';' replaced with "Allocated]", both in the XML
	  * file and in memory. Same-prefix nodes under RAID groups and elsewhere in the tree get the
	  * same change.
	  */
	 public void RLP1Allocate(String sourceName){
	    	try{
	    		Thread.sleep(1000);
	    		
	    			String allocatedId=";Allocated]";
	    			
	    			NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
	    			tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
	    			
	    			rootDAO=CommonUtility.getObjectById(tempDAO1.getStorageId());
	    			
	    			NavTreeXmlDAO RLPDAO=CommonUtility.getObjectById(rootDAO, "RLP");
	    			NavTreeXmlDAO raidGroupDAO=CommonUtility.getObjectById(rootDAO, "RAID");
	    			NavTreeXmlDAO privateLun=CommonUtility.getObjectById(rootDAO, "LUN_PV_Lun01");
	    			
	    			NavTreeXmlDAO RLP_0DAO=(NavTreeXmlDAO)RLPDAO.getChildAt(0);
	    			String RLPName=RLP_0DAO.getName();
	    			// Drops the text from the last ';' onward: "RLP 1 [20;Free]" becomes "RLP 1
	    			// [20". A name without ';' throws, and the catch ends the whole allocation.
	    			RLPName=RLPName.substring(0,RLPName.lastIndexOf(";"));
	    			Enumeration en3=((DefaultMutableTreeNode) RLPDAO.getChildAt(0)).depthFirstEnumeration();
	    			
	    			while(en3.hasMoreElements()){
	    				NavTreeXmlDAO TreeDAO1=(NavTreeXmlDAO)en3.nextElement();
	    				
	    				if(TreeDAO1.getName().indexOf("[")!=-1){
	    					String nodeName=TreeDAO1.getName();
	    					String namePrefix=nodeName.substring(0,nodeName.lastIndexOf(";")).trim();
	    					// The XML file is updated before the in-memory name, and the open
	    					// trees are refreshed after every single rename.
	    					updateNode(TreeDAO1, namePrefix+allocatedId, false);
	    					TreeDAO1.setName(namePrefix+allocatedId);
	    					refreshTree();
	    				}
	    				
	    				// These two calls sit inside the loop, so they run once per visited node.
	    				// The rename produces the same text each time, since a name already ending
	    				// ";Allocated]" is rebuilt unchanged.
	    				UpdateRaidRlpLun(RLPName,raidGroupDAO,allocatedId);
	    				UpdateprivteLunRlp(RLPName,privateLun,allocatedId);
	    			}
	    		
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    }
	 /**
	  * Same steps as RLP1Allocate, applied to the RLP node's second child, so the RLP node must
	  * have at least two children.
	  */
	 public void RLP2Allocate(String sourceName){
	    	try{
	    		Thread.sleep(1000);
	    		
	    			String allocatedId=";Allocated]";
	    			
	    			NavTreeXmlDAO tempDAO1=new NavTreeXmlDAO();
	    			tempDAO1=(NavTreeXmlDAO)LUNDAO.getParent();
	    			
	    			rootDAO=CommonUtility.getObjectById(tempDAO1.getStorageId());
	    			
	    			NavTreeXmlDAO RLPDAO=CommonUtility.getObjectById(rootDAO, "RLP");
	    			NavTreeXmlDAO raidGroupDAO=CommonUtility.getObjectById(rootDAO, "RAID");
	    			NavTreeXmlDAO privateLun=CommonUtility.getObjectById(rootDAO, "LUN_PV_Lun01");
	    			
	    			NavTreeXmlDAO RLP_0DAO=(NavTreeXmlDAO)RLPDAO.getChildAt(1);
	    			String RLPName=RLP_0DAO.getName();
	    			RLPName=RLPName.substring(0,RLPName.lastIndexOf(";"));
	    			Enumeration en3=((DefaultMutableTreeNode) RLPDAO.getChildAt(1)).depthFirstEnumeration();
	    			
	    			while(en3.hasMoreElements()){
	    				NavTreeXmlDAO TreeDAO1=(NavTreeXmlDAO)en3.nextElement();
	    				
	    				if(TreeDAO1.getName().indexOf("[")!=-1){
	    					String nodeName=TreeDAO1.getName();
	    					String namePrefix=nodeName.substring(0,nodeName.lastIndexOf(";")).trim();
	    					updateNode(TreeDAO1, namePrefix+allocatedId, false);
	    					TreeDAO1.setName(namePrefix+allocatedId);
	    					refreshTree();
	    				}
	    				
	    				UpdateRaidRlpLun(RLPName,raidGroupDAO,allocatedId);
	    				UpdateprivteLunRlp(RLPName,privateLun,allocatedId);
	    			}
	    		
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    }
	 /**
	  * Renames every node in the first top-level subtree of the whole tree that matches all of
	  * these: same storage id as raidDAO, a '[' in its name, the same text before '[' as the RLP
	  * name, and a grandparent whose name starts with "RAID Gro". raidDAO only supplies the
	  * storage id and the way to the root; the search is not limited to its own subtree.
	  */
	 private void UpdateRaidRlpLun(String str,NavTreeXmlDAO raidDAO,String allocatedId) {
			// With RLPName "RLP 1 [20" the compared prefix is "RLP 1 ", and comparisons trim both
			// sides and ignore case.
			String rlpPrefix=str.substring(0,str.indexOf("["));
			Enumeration en4=((DefaultMutableTreeNode) raidDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
			
			while(en4.hasMoreElements()){
				NavTreeXmlDAO tempDAO=(NavTreeXmlDAO)en4.nextElement();
				
				if(tempDAO.getStorageId().equalsIgnoreCase(raidDAO.getStorageId())){
				if(tempDAO.getName().indexOf("[")!=-1){
					
				String nodePrefix=tempDAO.getName().substring(0,tempDAO.getName().indexOf("["));
				if(nodePrefix.trim().equalsIgnoreCase(rlpPrefix.trim())){
					// Only LUNs two levels below a RAID group node are renamed; same-named nodes
					// elsewhere are left to UpdateprivteLunRlp.
					if((((NavTreeXmlDAO)tempDAO.getParent().getParent()).getName().startsWith("RAID Gro"))){
					String name=tempDAO.getName();
					
					name=name.substring(0,name.lastIndexOf(";"));
					updateNode(tempDAO, name+allocatedId, false);
					tempDAO.setName(name+allocatedId);
					refreshTree();
					}
				}
			}
				}
			}
		}private void UpdateprivteLunRlp(String str,NavTreeXmlDAO raidDAO,String allocatedId) {
			// Same search as UpdateRaidRlpLun without the RAID-group check, using privateLun's
			// storage id. Any node in that storage system whose prefix before '[' matches is
			// renamed to end ";Allocated]".
			String rlpPrefix=str.substring(0,str.indexOf("["));
			Enumeration en5=((DefaultMutableTreeNode) raidDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
			
			while(en5.hasMoreElements()){
				NavTreeXmlDAO tempDAO=(NavTreeXmlDAO)en5.nextElement();
				
				if(tempDAO.getStorageId().equalsIgnoreCase(raidDAO.getStorageId())){
				if(tempDAO.getName().indexOf("[")!=-1){
					
				String nodePrefix=tempDAO.getName().substring(0,tempDAO.getName().indexOf("["));
				if(nodePrefix.trim().equalsIgnoreCase(rlpPrefix.trim())){
					String name=tempDAO.getName();
					
					name=name.substring(0,name.lastIndexOf(";"));
					updateNode(tempDAO, name+allocatedId, false);
					tempDAO.setName(name+allocatedId);
					refreshTree();
					}
				}
				}
			}
		}
	 /**
	  * Calls updateUI and repaint on every open storage tree, so nodes renamed in memory are laid
	  * out and drawn again with their new text.
	  */
	 private void refreshTree(){
		 JInternalFrame[] internals = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (internals != null){
				for ( int i=0; i< internals.length; i++){
					((NavInternalFrame) internals[i]).nttp.storageTree.updateUI();
					((NavInternalFrame) internals[i]).nttp.storageTree
					.repaint();
				}
			}
		}

	/**
	 * Constructs a NavHelpNavigator, like the listener attached to btnHelp.
	 */
	void jHelpButton_actionPerformed(ActionEvent e) {
		
		NavHelpNavigator navHelpNavigator = new NavHelpNavigator();
	}
	/**
	 * Returns true when any node in the SNAPSESSION subtree, including SNAPSESSION itself, has a
	 * name equal to the field text, ignoring case. The text is compared as typed, without
	 * trimming. With no NavInternalFrame open, or on any exception, it returns false.
	 */
	public boolean foundDup(){
		boolean found = false;
		Enumeration enum1 = null;
		try {
			JInternalFrame[] internals = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (internals != null){
				Date date1 = new Date();
				java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
						"MM/dd/yyyy hh:mm:ss aaa");
				
				dateString = sdf.format(date1);
				
				// Reads rootDAO, which must already have been set by one of the panel's lookups.
				NavTreeXmlDAO dao1 = CommonUtility.getObjectById(rootDAO,"SNAPSESSION");
				enum1 = dao1.depthFirstEnumeration();
				NavTreeXmlDAO de = null;
				
				while(enum1.hasMoreElements()){
					de=(NavTreeXmlDAO)enum1.nextElement();
						
					if(de.getName().equalsIgnoreCase(txtFieldName.getText())) 
						found = true;
				}
			}
		}catch(Exception e){
			System.out.println("Error : "+e);
		}
		return found;
	}
	/**
	 * Rewrites one attribute of the XML item whose storageId and id match selectedIcon: the icon
	 * attribute when flag is true, the name attribute otherwise. With flag true, items from other
	 * storage systems named "Storage Systems" also get the new icon. The whole file is then
	 * written back.
	 */
	public void updateNode(NavTreeXmlDAO selectedIcon,String updateIcon, boolean flag){
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The path is resolved against NavWarningDialog's class location instead of this
			// panel's url, with the same file key that addNodeToXmlFile uses.
			Document document = builder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavWarningDialog.class"),NAV.getProperty("Navisphere.FILE25"))));
			NodeList itemList = document.getElementsByTagName("item");
			NodeList nodes = document.getElementsByTagName("navisphere");
			for (int i = 0; i < itemList.getLength(); i++) {
				Node item = itemList.item(i);

				if (item != null) {
					NamedNodeMap itemattr = item.getAttributes();
					Node name = itemattr.getNamedItem("name");
					Node id = itemattr.getNamedItem("id");
					Node storageid = itemattr.getNamedItem("storageId");
					// Each item needs name, id and storageId attributes; a missing one ends the
					// loop with an exception that is printed, and then the file is not written.
					if (storageid.getNodeValue().equalsIgnoreCase(
							selectedIcon.getStorageId())) {

						if (selectedIcon.getObjectId().equalsIgnoreCase(
								id.getNodeValue())) {
							if(flag){
						itemattr.getNamedItem("icon").setNodeValue(
								updateIcon);
							}else{
								itemattr.getNamedItem("name").setNodeValue(
										updateIcon);
							}
						}
					}
					else if (flag&&name.getNodeValue().equalsIgnoreCase("Storage Systems")&&itemattr.getNamedItem("icon").getNodeValue()!=null) {
								// This branch only runs for icon updates, so name updates never
								// touch the "Storage Systems" item.
								itemattr.getNamedItem("icon").setNodeValue(
								updateIcon);
					}
				}
				}
			// The document is written back through its "navisphere" elements, and each call
			// re-parses the file, so changes from earlier calls are kept.
			CommonUtility.updateXML(nodes, CommonUtility.getBaseFilePath(this.getClass().getResource("NavWarningDialog.class"),NAV.getProperty("Navisphere.FILE25")));
			}
		catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Enables OK while any row of selectedTable is selected and disables it when the selection is
	 * cleared.
	 */
	class TableSelection implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			if (lsm.isSelectionEmpty()) {
				lsm.getLeadSelectionIndex();
				btnOK.setEnabled(false);
			} else {
				btnOK.setEnabled(true);
			}
		}
	}

/**
 * Toggles a NavCheckNode's check mark on click, and expands a single-selection node when checked
 * or collapses it when unchecked. Those expansions fire the table row listeners set up in
 * createAvailableLunsTable.
 */
class  NodeSelectionListener extends MouseAdapter
{
	JTree tree;
	
	NodeSelectionListener(JTree tree)
	{
		this.tree=tree;
	}
	
	public void mouseClicked(MouseEvent e)
	{
		int x=e.getX();
		int y=e.getY();
		// A click below the last row gives -1, getPathForRow then returns null, and the click is
		// ignored.
		int row=tree.getRowForLocation(x,y);
		TreePath currentPath=tree.getPathForRow(row);
		if(currentPath!=null)
		{
		NavCheckNode node=(NavCheckNode)currentPath.getLastPathComponent();
		
		// AWT reports a double click as two mouseClicked events with click counts 1 and 2, so the
		// check mark toggles twice and ends where it began.
		boolean checked= !node.isSelected();
		node.setSelected(checked);
		
		if(node.getSelectionMode()==NavCheckNode.SINGLE_SELECTION)
		{
		    
			if(checked)
		    {
		        // Expanding a leaf has no effect, so checking a LUN entry changes only its mark.
		        tree.expandPath(currentPath);
		    }
		    else
		    {
		        tree.collapsePath(currentPath);
		    }

		}
		
		 ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
		 
		 // Row 0 is the root; it is revalidated and repainted so a change there is redrawn across
		 // the whole tree.
		 if (row == 0) 
		 {
		    tree.revalidate();
		    tree.repaint();
		 }
		 // On a double click, drop the highlight of the clicked path
		 if (e.getClickCount() > 1){
			 TreePath removePath = tree.getClosestPathForLocation(x, y);
	tree.removeSelectionPath(removePath);
		 }

		}
	}
}
}
