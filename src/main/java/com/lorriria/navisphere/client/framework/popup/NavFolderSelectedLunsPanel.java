/*
 * Builds a Swing panel for choosing which LUNs belong to a folder node of the storage tree. It
 * shows a check tree of LUNs grouped into storage-group, meta LUN, snapshot, SPA and SPB
 * categories, with a table beside it whose rows track the tree's visible rows, and a second table
 * of the LUNs already under the folder. Ticking a node runs moveRight, which copies matching rows
 * of available_luns_data into the selected table and records them in add_vector; the remove button
 * runs moveLeft, which records rows in remove_vector. When the panel runs as a thread, actionYes
 * replays both vectors onto the shared storage tree model and the tree XML file through addToTree
 * and removeFromTree, then reports and closes the owning frame. That frame must be a
 * NavFolderPropertyFrame, because several methods cast it to reach its Apply and OK buttons.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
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
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavFolderSelectedLunsPanel extends JPanel implements Runnable {
	/**
	 * Localised text lookup; initResources must run before any getProperty call, which is why both
	 * constructors call it first.
	 */
	NAVLanguage           NAV                     = new NAVLanguage();
	public NavTreeXmlDAO  lunDAO                  = null;
	DocumentBuilder       m_docBuilder            = null;
	protected JLabel      show_luns_label;
	/**
	 * The two localised choices of storage_group_combo, filled in by the constructors.
	 */
	protected String[]    storage_groups          = new String[2];
	private Document      m_document              = null;
	protected JComboBox   storage_group_combo;
	protected JPanel      luns_panel              = new JPanel();
	protected JLabel      available_luns_label;
	protected JTable               available_luns_table;
	/**
	 * Check tree shown as the row header of available_luns_scroll; its visible rows line up one to
	 * one with rows of available_luns_table, and the expand, collapse and selection listeners keep
	 * that pairing.
	 */
	protected JTree                CheckTree;
	protected JScrollPane          available_luns_scroll;
	protected Vector      available_luns_columns  = new Vector();
	/**
	 * Rows of three NavTableDAO cells, the ID at index 0, the name at 1 and the size at 2, built
	 * by getAvailableData and searched by moveRight and removefromTable. The row objects
	 * themselves, not copies, go into add_vector.
	 */
	protected Vector      available_luns_data     = new Vector();
	public  Vector        new_added_luns          = new Vector();
	protected JButton     move_right_button       = new JButton();
	protected JButton     move_left_button        = new JButton();
	protected JLabel      selected_luns_label;
	protected JTable      selected_luns_table;
	protected JScrollPane selected_luns_scroll;
	protected Vector      selected_luns_columns   = new Vector();
	/**
	 * Rows of the selected table; moveLeft reloads this from the table model before it removes
	 * rows.
	 */
	protected Vector      selected_luns_data      = new Vector();
	public JButton        btn_remove;
	protected NavTableCellRenderer cell_renderer  = new NavTableCellRenderer();
	protected JInternalFrame  frame;
	/**
	 * Location of this class file, used by CommonUtility.getBaseFilePath as the base for image
	 * paths and for the XML files read and written here.
	 */
	protected URL         url;
	protected Layouter    layout;
	protected Layouter    luns_layout;
	protected NavTreeXmlDAO  selected_group;
	public NavTreeXmlDAO  SelectedObjDAO;
	/**
	 * Thread that runs this panel's run method; stop reads it, so it must be assigned before run
	 * finishes.
	 */
	public Thread         runner                  = null;
	Font                  font;
	/**
	 * "add" or "remove", whichever of moveRight or moveLeft ran last; applyAction and okAction
	 * pick their message text from it.
	 */
	public String         action                  = "";
	/**
	 * Compared by reference in actionYes: an add_vector row that is the same object as an entry
	 * here is not added to the tree.
	 */
	public Vector         initial_luns            = new Vector();
	/**
	 * Rows of available_luns_data chosen in the selected table and not yet applied; actionYes
	 * passes each to addToTree, which reads the image URL of cell 0 to decide the LUN kind.
	 */
	public Vector         add_vector              = new Vector();
	/**
	 * One vector per row taken out by moveLeft, holding ID, name and size cells in that order, as
	 * removeFromTree reads them.
	 */
	public Vector         remove_vector           = new Vector();
	public NavTreeXmlDAO  rootDAO                 = null;
	protected NavTreeXmlDAO SGDAO;
	protected NavTreeXmlDAO sGroupDAO;
	protected String      lunMode                 = null;
	/**
	 * Set by moveRight and moveLeft once the user has changed the selection.
	 */
	public boolean        state_changed           = false;
	private NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();
	/**
	 * Grandparent of the selected group node, set only by the three-argument constructor.
	 */
	public NavTreeXmlDAO  m_seriesNavTreeXmlDAO = null;
	NavTreeXmlDAO raidDAO = null;
	/**
	 * Static, so the tree built by the latest getTree call on any instance replaces the one held
	 * for all instances.
	 */
	static JTree tree;
	Vector headerVector 	 	   = new Vector();
	Vector dataVector	 	 	   = new Vector();
	/**
	 * Collects the node labels passed to SetDataVector.
	 */
	Vector SelectedLUNtoTable 	   = new Vector();
	
	
	/**
	 * Sets the localised label, combo and font texts, then builds the panel through init, which
	 * reads selected_group and SelectedObjDAO; this constructor leaves both unset.
	 */
	public NavFolderSelectedLunsPanel() {		
		/* INITIALISATION OF THE STRINGS TO LANGUAGE TEXT */
		NAV.initResources();
		show_luns_label          = new JLabel(NAV.getProperty("Navisphere.NAV0461"));
		storage_groups[0]        = NAV.getProperty("Navisphere.NAV1265");
		storage_groups[1]        = NAV.getProperty("Navisphere.NAV1019");
		storage_group_combo      = new JComboBox(storage_groups);
		available_luns_label     = new JLabel(NAV.getProperty("Navisphere.NAV0266"));
		selected_luns_label      = new JLabel(NAV.getProperty("Navisphere.NAV0449"));
		font                     = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		init();		
	}
	
	/**
	 * Builds the panel for one folder node: selected_group is the group node that owns the folder,
	 * and dao is the folder itself, which later methods look up again under selected_group by its
	 * object id. Texts and fields are set before init because init builds the tables from them.
	 */
	public NavFolderSelectedLunsPanel(JInternalFrame frame, NavTreeXmlDAO selected_group, NavTreeXmlDAO dao) {
		/* INITIALISATION OF THE STRINGS TO LANGUAGE TEXT */
		NAV.initResources();
		// Requires selected_group to have both a parent and a grandparent in the tree.
		this.m_seriesNavTreeXmlDAO = (NavTreeXmlDAO)selected_group.getParent().getParent();
		show_luns_label          = new JLabel(NAV.getProperty("Navisphere.NAV0461"));
		storage_groups[0]        = NAV.getProperty("Navisphere.NAV1265");
		storage_groups[1]        = NAV.getProperty("Navisphere.NAV1019");
		storage_group_combo      = new JComboBox(storage_groups);
		available_luns_label     = new JLabel(NAV.getProperty("Navisphere.NAV0266"));
		selected_luns_label      = new JLabel(NAV.getProperty("Navisphere.NAV0449"));
		font                     = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		/* INITIALISATION END */
		
		this.frame          = frame;
		this.selected_group = selected_group;
		this.SelectedObjDAO = dao;
		// url must be set before init, since table building resolves XML file paths from it.
		url = this.getClass().getResource("NavFolderSelectedLunsPanel.class");
		
		init();
	}

	/**
	 * Builds both tables, lays them out and wires the controls. createAvailableLunsTable and
	 * createSelectedLunsTable must run before layoutTables, which places their scroll panes, and
	 * setFont runs last because it touches every component. Any exception is printed and leaves
	 * the panel partly built.
	 */
	public void init() {
		try {
			System.out.println("The Selected Group is ##################### "+ selected_group);
			System.out.println("THE selected Groyp storgae id is YYYYYYYYYYY "+ selected_group.getStorageId());
			// rootDAO, the storage node of the group, is where the meta LUN and snapshot searches
			// start during table building.
			rootDAO = CommonUtility.getObjectById(selected_group.getStorageId());
			
			layout = new Layouter(this);		
			createAvailableLunsTable();
			createSelectedLunsTable();
					
			layoutTables();
			layoutPane();
			setFont();
				
			move_right_button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae)	{		
				}
			});
		
			move_left_button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae)	{		
					
				}
			});
			
			// Choosing the entry whose text is "All", in any letter case, shows a dialog on the
			// applet desktop; other choices do nothing.
			storage_group_combo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae)	{			
					JFrame error_frame = new JFrame();
					if (((String)storage_group_combo.getSelectedItem()).equalsIgnoreCase("All")) {
						String storage_name       = NAV.getProperty("Navisphere.NAV0562");
						String title              = NAV.getProperty("Navisphere.NAV0699");
						String action             = "sgLunsPanel";
						String error_icon         = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
						String success_icon       = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
						NavSuccessErrorDialog sd  = new NavSuccessErrorDialog(error_frame, (JPanel)frame.getContentPane(), title, error_icon, success_icon, storage_name, action, frame);
						NavMainApplet.desktop.add(sd);
					}
				}
			});
		} catch(Exception e) {
			System.out.println("EROOR RRRRRRRRRRRRRRRRRRRRRRRRR ");
			e.printStackTrace();
		}
	}
	
	/**
	 * Drops pending adds and removes so a later actionYes applies nothing from earlier edits.
	 */
	public void refreshData(){
		add_vector = new Vector();
		remove_vector = new Vector();
	}
	
	public void layoutPane() {
		layout.add(luns_panel, 10,  10,  980, 980, true, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Creates the remove button and places the two scroll panes, their labels and the button in
	 * luns_panel. The button starts disabled; the selected table's selection listener enables it.
	 */
	public void layoutTables() {
		try {
			luns_layout = new Layouter(luns_panel);			

			btn_remove = new JButton();
			btn_remove.setEnabled(false);
			btn_remove.setActionCommand(NAV.getProperty("Navisphere.NAV0058"));
			btn_remove.setText(NAV.getProperty("Navisphere.NAV0058"));
			btn_remove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae)	{
					moveLeft();
				}
			});
			available_luns_scroll.revalidate();
			available_luns_scroll.repaint();
			luns_layout.add(available_luns_scroll,  3,   50,  970,   490, true, 0, 0, 0, 0, 0);
			luns_layout.add(available_luns_label,   3,   0,   200,   47,  true, 0, 0, 0, 0, 0);
			luns_layout.add(selected_luns_scroll,   3,  570,  970,   915, true, 0, 0, 0, 0, 0);
			luns_layout.add(selected_luns_label,    3,  500,  200,   597, true, 0, 0, 0, 0, 0);
			luns_layout.add(btn_remove,             800, 925,  970,   999, true, 0, 0, 0, 0, 0);
		} catch(Exception e) {
			System.out.println("error i n scroll pane     ");
			e.printStackTrace();
		}
	}
	
//******************** GETTING THE TREE		
	public JTree getTree() {
		// Builds the check tree for the available-LUN view. It parses the LUN table of the series
		// from the FILE11 XML and takes the LUN names of the filtered rows. It then picks the SPA
		// and SPB children whose alias is one of those names, collects storage-group and meta LUN
		// names from the STOREGROUPS node, and hangs all of these under category nodes. The tree
		// is also kept in the static tree field.
		new NavTreeXmlDAO();
		String strSelectionPath    = "";
		NavTreeXmlDAO strSelectedObject = null;
		
		System.out.println("the Seledted Dao Storage Id is **********************************"+SelectedObjDAO.getStorageId());
		// Picks the storage root with id "F3" when the folder's storage id is "F3", otherwise the
		// one with id "F4"; the other methods here repeat this choice.
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		
		NavParseTableXML parse_luns = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));	 	
		Vector data = parse_luns.parseTableXML(strSelectedObject.getSeriesId(), "lun");
		headerVector = new Vector();	
		dataVector = new Vector();
	
		// parseTableXML returns a pair: element 0 is the header row and element 1 the list of data
		// rows.
		headerVector = (Vector)data.elementAt(0);
		dataVector = (Vector)data.elementAt(1);
//LUN TABLE FILTERING
		System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "+dataVector.toString());
		String[] filter = new String[7];
		filter[0] = NAV.getProperty("Navisphere.NAV1457");
		filter[2] = NAV.getProperty("Navisphere.NAV1239");
		filter[3] = NAV.getProperty("Navisphere.NAV1288");
		filter[4] = NAV.getProperty("Navisphere.NAV1395");
		filter[5] = NAV.getProperty("Navisphere.NAV1397");
		filter[6] = "Clone";
		
		Vector lunVector = new Vector();
		
		// filterDataVector tests column 3 of each row against the filter texts.
		Vector filteredData = parse_luns.filterDataVector(dataVector,3, filter);
		
		System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 "+filteredData.toString());
		System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 "+filteredData.size());
		
				
		// One extra header column, matched by the name cell appended to each row below.
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		/* NOW MERGE THE HEADER VECTOR AND DATA VECTOR */
						
		for (int i=0; i<filteredData.size(); i++) {
			
			Vector lun_table = (Vector)filteredData.get(i);
			NavTableDAO lun_label = (NavTableDAO)lun_table.get(0);
			String strLun = lun_label.getDisplayString();
			
			System.out.println("THe l_strLun value is   :: "+strLun);
			// lunVector holds the first cell's display text of each filtered row; only SPA and SPB
			// children whose alias is in it reach the tree.
			lunVector.add(i,strLun);
			NavTableDAO lun = new NavTableDAO();
			// A fresh cell with the same name is appended to row i of dataVector, under the header
			// column added above.
			lun.setDisplayString(strLun);
			((Vector)dataVector.get(i)).add(lun);
			
		}	
		
/* THIS CODE IMPLEMENTATION TO DISPLAY LUNS OF SPA & SPB STORAGE PROCESSORS */
		
		Vector lunSPA = new Vector();
		Vector lunSPAId = new Vector();
		Vector lunSPBId = new Vector();
		Vector lunSPB = new Vector();
		// The SPA01 and SPB01 nodes must exist under the chosen root; their children are the LUNs
		// shown under the SPA and SPB categories.
		NavTreeXmlDAO spaDAO                = CommonUtility.getObjectById(strSelectedObject, "SPA01");
		NavTreeXmlDAO spbDAO                = CommonUtility.getObjectById(strSelectedObject, "SPB01"); 
		Enumeration   enumSPAChilds         = spaDAO.children();
		Vector lunSGROUPS = new Vector();
		Vector storageGroupList = new Vector();
		String storagePathName	  = "";
		Vector storageHostList = new Vector();
		String hostName="";
		
		while(enumSPAChilds.hasMoreElements()) {
			NavTreeXmlDAO spaChildDAO = (NavTreeXmlDAO)enumSPAChilds.nextElement();
			System.out.println("SPAchildDAO LUNS ARE "+spaChildDAO.getName());
			if(spaChildDAO.getName().indexOf(hostName)!= -1){
				System.out.println("THis is Nex tlvevel ))))))))))))) "+spaChildDAO.getAliasName());
				if(lunVector.contains(spaChildDAO.getAliasName())){
					System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "+spaChildDAO.getAliasName());
					System.out.println("SPAchildDAO IgetObjectId ARE "+spaChildDAO.getObjectId());
					// A meta LUN child is shown by the part of its name before "[", so "Meta 3[x]"
					// gives "Meta 3"; its name must contain "[", since substring with index -1
					// throws. Other children are shown by alias.
					if (spaChildDAO.getIcon().trim().indexOf("metalun")!=-1) {
						String spaChildDAOName=spaChildDAO.getName().trim();
						lunSPA.add(spaChildDAOName.substring(0,spaChildDAOName.indexOf("[")));
					}else{
						lunSPA.add(	spaChildDAO.getAliasName());
					}
					lunSPAId.add(spaChildDAO.getObjectId());
				}	
			}
		}
		
		// Same selection as for SPA, over the SPB01 children.
		Enumeration enumSPBChilds = spbDAO.children();
		while(enumSPBChilds.hasMoreElements()) {
			NavTreeXmlDAO spbChildDAO  = (NavTreeXmlDAO)enumSPBChilds.nextElement();
			System.out.println("SPBchildDAO LUNS ARE "+spbChildDAO.getName());
			System.out.println("THE host name value is @@@@@@@@@@@@@@@@@@ "+hostName);
			if(spbChildDAO.getName().indexOf(hostName)!= -1){
				System.out.println("THis is Nex tlvevel ))))))))))))) "+spbChildDAO.getAliasName());
				if(lunVector.contains(spbChildDAO.getAliasName())){
					System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "+spbChildDAO.getAliasName());
					System.out.println("SPBchildDAO IgetObjectId ARE "+spbChildDAO.getObjectId());
					if (spbChildDAO.getIcon().trim().indexOf("metalun")!=-1) {
						String spbChildDAOName=spbChildDAO.getName().trim();
						lunSPB.add(spbChildDAOName.substring(0,spbChildDAOName.indexOf("[")));
					}else{
						lunSPB.add(	spbChildDAO.getAliasName());
					}
					lunSPBId.add(spbChildDAO.getObjectId());
				}
			}
		}

		/* STORAGE GROUPS: COLLECT ALL LUNS OF THE STORAGE GROUP LINKED TO THE SELECTED HOST */
			new NavTreeXmlDAO();
			String storageGroupPathId	  = null;
			// Every storage group is listed; the group whose "Hosts" child holds a matching host
			// gives the id and name used below, and when several match the last one wins.
			NavTreeXmlDAO storageGroupDAO = CommonUtility.getObjectById(strSelectedObject,"STOREGROUPS");
			System.out.println("storageGroupDAO storageGroupDAO "+storageGroupDAO.getName());
			Enumeration enumStorages = storageGroupDAO.children();
			while(enumStorages.hasMoreElements()) {
				NavTreeXmlDAO storageGPDAO  = (NavTreeXmlDAO)enumStorages.nextElement();	
				System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | "+storageGPDAO.getName());
				storageGroupList.add(storageGPDAO);
					Enumeration storageGP = storageGPDAO.children();
					while (storageGP.hasMoreElements()) {
						NavTreeXmlDAO storageGPChildDAO = (NavTreeXmlDAO)storageGP.nextElement();
				
				if(storageGPChildDAO.getName().equalsIgnoreCase("Hosts")) {						
					Enumeration enumHosts = storageGPChildDAO.children();
					while(enumHosts.hasMoreElements()) {
						NavTreeXmlDAO storgaeHostPath  = (NavTreeXmlDAO)enumHosts.nextElement();
						String temphost = storgaeHostPath.getName();
									
						if (temphost.indexOf(hostName) != -1) {						
								storageGroupPathId = storageGPDAO.getObjectId();						
								storagePathName =  storageGPDAO.getName();								
						}
					}	
				}
				}
			}	
			// When a group was found, its "LUNS" child supplies the names for the Storage Groups
			// category.
			if(storageGroupPathId !=null){	
				NavTreeXmlDAO clickedSGHost = CommonUtility.getObjectById(strSelectedObject,storageGroupPathId);
				Enumeration fullSGpathlist  = clickedSGHost.children();
				while (fullSGpathlist.hasMoreElements()) {
					NavTreeXmlDAO storageGPChildDAO = (NavTreeXmlDAO)fullSGpathlist.nextElement();
					System.out.println("storageGPChildDAO storageGPChildDAO storageGPChildDAO + "+storageGPChildDAO.getName());
					if(storageGPChildDAO.getName().equalsIgnoreCase("LUNS")){	
					Enumeration enumLUNs = storageGPChildDAO.children();

						while (enumLUNs.hasMoreElements()) {
							NavTreeXmlDAO lunStorageGPChildDAO = (NavTreeXmlDAO)enumLUNs.nextElement();
							System.out.println("SGroupLUNDAO SGroupLUNDAO SGroupLUNDAO + "+lunStorageGPChildDAO.getName());
							// Children whose id starts with "LUN" contribute the name text before
							// "[".
							if(lunStorageGPChildDAO.getObjectId().startsWith("LUN"))
							{
								String lun = lunStorageGPChildDAO.getName();
								lunSGROUPS.add(lun.substring(0,lun.indexOf("[")));
							}
							/* NOW FROM THE LUNS ARE UNDER CERTAINSTORAGEGROUP GET THE METALUN'S COMPONENTS AND USE THEM HERE*/															
							if(lunStorageGPChildDAO.getIcon().trim().indexOf("nv_metalun") != -1){   
								String Metaname = lunStorageGPChildDAO.getName();
								// For a meta LUN entry, every node in its subtree with a "LUN" id
								// and a metalun icon adds its name before "[" to storageHostList,
								// which fills the MetaLUNs category.
								Enumeration metalun = lunStorageGPChildDAO.depthFirstEnumeration();
								while (metalun.hasMoreElements()) {
									NavTreeXmlDAO dao = (NavTreeXmlDAO)metalun.nextElement();
									if (dao.getObjectId().startsWith("LUN")&&dao.getIcon().trim().indexOf("nv_metalun") != -1) {
										String orginalLUN = dao.getName();
										storageHostList.add(orginalLUN.substring(0,orginalLUN.indexOf("[")));
									}
								}				
							}
						}	
					}
				}
				}		
			System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "+lunSGROUPS.toString());
		
			/* HERE THE SPA LUNS CODE STARTS */
		
		String[] textMonths = { "StorageNode", "Storage Groups", "MetaLUNs", "LUN1", "Snapshot LUNs", "LUN2", "SPA", "LUN3","SPB", "LUN4" };
		NavCheckNode[] numberMonths = new NavCheckNode[textMonths.length];
		for (int i = 0; i < textMonths.length; i++) {
			numberMonths[i] = new NavCheckNode(textMonths[i]);
			numberMonths[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		}
		

		// The root has an empty label and stays visible, so tree row 0 is this blank root.
		NavCheckNode top = new NavCheckNode("");
		top.setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		
		// SPB names go under category 8 and SPA names under category 6, one check node per name in
		// collection order.
		NavCheckNode[] _lunSPB  = new NavCheckNode[lunSPB.size()];
		for (int i=0;i<lunSPB.size();i++) {		
			_lunSPB[i]= new NavCheckNode(lunSPB.elementAt(i));
			numberMonths[8].add(_lunSPB[i]);
		}
		
		NavCheckNode[] _lunSPA  = new NavCheckNode[lunSPA.size()];
		for (int i=0;i<lunSPA.size();i++) {		
			_lunSPA[i]= new NavCheckNode(lunSPA.elementAt(i));
			numberMonths[6].add(_lunSPA[i]);
		}
		/* TILL HERE - SPA LUNS         */	
		
		/* HERE THE META LUNS CODE STARTS */
		NavCheckNode[] _lunMETAName  = new NavCheckNode[storageHostList.size()];
		for (int i=0;i<storageHostList.size();i++) {		
			_lunMETAName[i]= new NavCheckNode(storageHostList.elementAt(i));
			numberMonths[2].add(_lunMETAName[i]);
		}
		/* TILL HERE - META LUNS    */	

		/* HERE THE STORAGE GROUPS LUNS CODE STARTS */
		NavCheckNode[] _lunSGroup           = new NavCheckNode[storageGroupList.size()];
		// The same LUN names are reused: each matching group gets new check nodes for all of
		// lunSGROUPS, and the array slots are overwritten for each group.
		NavCheckNode[] _lunSGroup1        	= new NavCheckNode[lunSGROUPS.size()];
		
		// Each storage group node shows the group object's string; a group whose name contains
		// hostName, or else storagePathName, gets the collected LUN names as children.
		for (int i = 0; i < storageGroupList.size();i++) {
			_lunSGroup[i] = new NavCheckNode(storageGroupList.elementAt(i));
			if(storageGroupList.elementAt(i).toString().indexOf(hostName) != -1){
				for (int j = 0; j < lunSGROUPS.size(); j++) { 
					_lunSGroup1[j]=new NavCheckNode(lunSGROUPS.elementAt(j));
					_lunSGroup[i].add(_lunSGroup1[j]);
					_lunSGroup[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
				}
			}else if(storageGroupList.elementAt(i).toString().indexOf(storagePathName) != -1){
				for (int j = 0; j < lunSGROUPS.size(); j++) {
					_lunSGroup1[j]=new NavCheckNode(lunSGROUPS.elementAt(j));
					_lunSGroup[i].add(_lunSGroup1[j]);
					_lunSGroup[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
				}
			}
			numberMonths[1].add(_lunSGroup[i]);
		}
		
		/* TILL HERE - STORAGE GROUPS LUNS    */
		top.add(numberMonths[1]);
		// The order of attachment is the order of rows under the root: Storage Groups, MetaLUNs,
		// Snapshot LUNs, SPA, SPB.
		top.add(numberMonths[2]);// meta
		top.add(numberMonths[4]);
		top.add(numberMonths[6]);
		top.add(numberMonths[8]);
		
		tree = new JTree(top);
		tree.setRootVisible(true);
		
		 // NavCloneCheckRenderer draws the check state of each NavCheckNode.
		 tree.setCellRenderer(new NavCloneCheckRenderer());
 
		 tree.putClientProperty("JTree.lineStyle", "Angled");
		
		return tree;
	}
	
	/**
	 * Builds the tree-and-table view of available LUNs. The table starts with one blank row per
	 * visible tree row and gains or loses rows as tree nodes expand or collapse. The tree is set
	 * as the scroll pane's row header, so table row i sits beside tree row i.
	 */
	public void createAvailableLunsTable() {
		try {
			// These four names are not the columns of the model built here; updateTables later
			// loads the table with them.
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));
			/* GET THE TABLE DATA FROM THE LUN PROPERTIES */
			available_luns_data = getAvailableData();
			// available_luns_data is loaded before the tree so the listeners added below can match
			// nodes against it.
			CheckTree = getTree();
			
			DefaultMutableTreeNode top = (DefaultMutableTreeNode)CheckTree.getModel().getRoot();
			 Enumeration error_enums  = top.children();
			 int i = 0;
			 Vector new_data = new Vector();
			 
			 // The first pass takes the root itself without advancing the enumeration, so there is
			 // one row for the root plus one per category: with five categories that is six rows,
			 // one per visible row of the collapsed tree.
			 while(error_enums.hasMoreElements()) { 
				 DefaultMutableTreeNode temp = null;
				if(i==0){
					temp = (DefaultMutableTreeNode)CheckTree.getModel().getRoot();
				} else { 
					temp = (DefaultMutableTreeNode)error_enums.nextElement();
				}
				i++;
				Vector row_data = new Vector();
				System.out.println("Node value is WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW "+temp.toString());
				if((temp.toString()).startsWith("LUN")){
					row_data.add("");	
					row_data.add("");
		
					row_data.add("");
					
					
					new_data.add(row_data);
				}else{
					row_data.add("");	
					row_data.add("");
	
					row_data.add("");
					
					new_data.add(row_data);
				}
					
			 }
			
			// Headers of the three columns shown beside the tree labels.
			Vector id_vector = new Vector();
			id_vector.add("ID");
			id_vector.add("Capacity");
			id_vector.add("Drive Type");
			
			 // A column's class comes from its value in row 0; the cells start as strings, and a
			 // null there falls back to Object.
			 DefaultTableModel error_model = new DefaultTableModel(new_data, id_vector) {
				public Class getColumnClass(int columnIndex) {
					Object  obj = getValueAt(0, columnIndex);
					if(obj == null) return Object.class;
					else return obj.getClass();
				}
			};
		
			available_luns_table = new JTable(error_model);
			available_luns_table.setShowHorizontalLines(false);
			available_luns_table.setShowVerticalLines(false);
			available_luns_scroll =  new JScrollPane(available_luns_table);
			available_luns_scroll.setBackground(Color.white);
			available_luns_scroll.getViewport().setBackground(Color.white);
			
			available_luns_table.setShowGrid(false);
			available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			available_luns_table.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) return;
							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (!lsm.isSelectionEmpty()) {
							lsm.getMinSelectionIndex();
						}
					}
				}
			);
			available_luns_table.setRowHeight(18);
			
			// Equal row heights keep each tree row level with its table row.
			CheckTree.setRowHeight(available_luns_table.getRowHeight());
			
			// Selecting a tree node adds its LUN to the selected table through moveRight, then
			// selects the table row level with that node.
			CheckTree.addTreeSelectionListener(new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent e) {
                    NavCheckNode node = (NavCheckNode)CheckTree.getLastSelectedPathComponent();
                    if(node == null) return;
                    System.out.println("Selected NODE EEEEEEEEEEEEEEEEEEEEEEEEEE + "+node.toString());
                    moveRight();
                    int rowInt=CheckTree.getRowForPath(new TreePath(node.getPath()));
                    available_luns_table.setRowSelectionInterval(rowInt, rowInt);
                }});
			
			 // On expansion one table row per child is inserted just below the expanded node's
			 // row, in child order, so the table stays level with the tree.
			 CheckTree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {   			
			DefaultMutableTreeNode  src = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
			System.out.println("THE SRC VALUE IS "+src.toString());
			String capacity="";
			// position starts at the expanded node's row; each insert goes to position+1 and
			// position then moves down one.
			int position = CheckTree.getRowForPath(e.getPath());
			Enumeration enumData = src.children();
	     	 while(enumData.hasMoreElements()){ 
	     		DefaultMutableTreeNode temp = (DefaultMutableTreeNode)enumData.nextElement();
	     		Vector row_data = new Vector();
					
	     		String treeValue = temp.toString();
	     		String lunId  = "";
	     		String type = "";
	     		String lunValue = treeValue;	     			
	     		// Children with "Meta" in their label get their id from the LUN_Metal node, others
	     		// from the RAID node.
	     		if(lunValue.indexOf("Meta")!=-1){
	     			lunId = getMetaLunId(lunValue);	     			
	     		}else{
	     			lunId = getLunId(lunValue);
	     		}  	     			
	     		// The ID cell is the id after its first "_": "LUN_12" gives "12".
	     		String interfaceType = lunId.substring(lunId.indexOf("_")+1, lunId.length());
	     		String typeval = src.toString();
	     		System.out.println("The node value is @@@@@@@@@@@@@@@ "+temp.toString());
	     		// Capacity is looked up only when the expanded node is not a storage-group,
	     		// MetaLUNs or Snapshot node: under "SPB" it comes from SPB01, otherwise from
	     		// SPA01.
	     		if(!(typeval.startsWith("SG"))&& typeval.indexOf("Storage Group") == -1 && typeval.indexOf("MetaLUNs") == -1 && typeval.indexOf("Snapshot") == -1 ) {
	     			if(src.toString().equalsIgnoreCase("SPB")){
	     				capacity = getDriveTypeSPB(temp.toString());
	     				type = "FC";     			
	     			}else{
	     				capacity = getDriveTypeSPA(temp.toString());
	     				type = "FC";
	     			}
	     		}
	     		
						// Labels containing "LUN" have a capacity such as "20GB" rewritten to
						// "20.000 GB", and their type cell is "FC".
						if(temp.toString().indexOf("LUN") != -1){
								if(capacity.indexOf("G") != -1){
									capacity = capacity.substring(0,capacity.indexOf("G"))+".000 GB";
								}
								type = "FC";
			     			}
	     		
				row_data.add(interfaceType);
				row_data.add(capacity);
				row_data.add(type);
				DefaultTableModel model = (DefaultTableModel)available_luns_table.getModel();
				model.insertRow(position+1, row_data);
				
				position++;
	     	 }
		}
			 // Collapse removes the rows of the node's children, and first those of any expanded
			 // descendants, through removeChilds.
			 public void treeWillCollapse(TreeExpansionEvent e) {
            	  DefaultMutableTreeNode src =  (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
            	  removeChilds(src);
				}        		
        });		 
		
			// Mouse clicks toggle the check state and add or remove rows through
			// NodeSelectionListener.
			CheckTree.addMouseListener(new NodeSelectionListener(CheckTree));

			available_luns_scroll.setRowHeaderView(CheckTree);
			
			// The upper-left corner button carries the "Name " heading over the tree column.
			JButton corner = new JButton();
			JLabel label1 = new JLabel("Name ");
		    label1.setAlignmentX(0.5f);
		    corner.add(label1);
			available_luns_scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER,corner);
			available_luns_table.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);
			available_luns_table.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							//Ignore extra messages.
							if (e.getValueIsAdjusting()) return;

							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (!lsm.isSelectionEmpty()) {
								lsm.getMinSelectionIndex();
							}
						}
					}
			);			
			
		} catch(Exception e) {
			System.out.println("ERROR IN TABLE CREATion       ");
			e.printStackTrace();
		}
	}
	/**
	 * Resolves a tree label to a RAID unit id. The text two characters past the first "N" is the
	 * number, so "LUN 5" gives "5" and the search key "LUN_5". Every container under every bus of
	 * the RAID node is checked for an id ending in that key; the last match is returned, or an
	 * empty string when none match.
	 */
	public String  getLunId(String l_strLun){
		System.out.println("the Received lun value is"+l_strLun);
		NavTreeXmlDAO strSelectedObject = null;
		new NavTreeXmlDAO();
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
				
		String strSelectionPath = l_strLun;
		String lunId   = "";
		String positionID   = strSelectionPath.substring(strSelectionPath.indexOf("N")+2);
		
		String strUnitName = "LUN_"+positionID;
			
		NavTreeXmlDAO raidNavTreeXmlDAO = CommonUtility.getObjectById(strSelectedObject,"RAID");
		Enumeration enumBus =raidNavTreeXmlDAO.children();
		while(enumBus.hasMoreElements()) {
			NavTreeXmlDAO busDAO = (NavTreeXmlDAO)enumBus.nextElement();
			System.out.println(" The List Of Child Raid Child DAo Name is "+busDAO.getObjectId() );
			 Enumeration containers = busDAO.children();
			 while(containers.hasMoreElements()) {
				 NavTreeXmlDAO containersDAO = (NavTreeXmlDAO)containers.nextElement(); 
				 if(containersDAO.getObjectId().endsWith(strUnitName)){
					System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh"+strUnitName);
					System.out.println("llllllllllllllllllllllllllllllllllllll"+containersDAO.getObjectId());
					lunId = containersDAO.getObjectId();
				 }
			 }
			 
		}
		return lunId;
	}
	
	
/**
 * Resolves a meta LUN label to the id of a child of the LUN_Metal node. The search key is the text
 * after the label's first "_", matched against the end of each child id; the last match is
 * returned, or an empty string when none match.
 */
public String  getMetaLunId(String l_strMetaLun){
		
		System.out.println("the Received Meta Lun Value is"+l_strMetaLun);
		String l_strMetaLunId = "";
		NavTreeXmlDAO strSelectedObject = null;
		new NavTreeXmlDAO();
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		
		String strUnitName = l_strMetaLun.substring(l_strMetaLun.indexOf("_")+1,l_strMetaLun.length());
		System.out.println("the Received Meta Lun Value is"+l_strMetaLun);
	
		NavTreeXmlDAO metaTreeXmlDAO = CommonUtility.getObjectById(strSelectedObject,"LUN_Metal");
		Enumeration enumBus =metaTreeXmlDAO.children();
		while(enumBus.hasMoreElements()) {
			NavTreeXmlDAO busDAO = (NavTreeXmlDAO)enumBus.nextElement();
			System.out.println(" The List Meta Name is "+busDAO.getObjectId() );
			 if(busDAO.getObjectId().endsWith(strUnitName) ){
				System.out.println("Meta"+busDAO.getPreviousNode());
				System.out.println("Meta"+busDAO.getParent());
				 l_strMetaLunId = busDAO.getObjectId();
			 }
		}
		return l_strMetaLunId;
	}

	/**
	 * Removes the table rows that sit below src. Expanded children are collapsed first; each
	 * collapse fires treeWillCollapse, which removes that child's own rows, so afterwards exactly
	 * child_count rows below src's row belong to src. With no children model stays null, but the
	 * removal loop then runs zero times.
	 */
	public void removeChilds(DefaultMutableTreeNode src){
    	  Enumeration childs = src.children();
    	  DefaultTableModel model = null;
    	  while(childs.hasMoreElements()){
    		  DefaultMutableTreeNode sub_src = (DefaultMutableTreeNode)childs.nextElement();
    		  model = (DefaultTableModel)available_luns_table.getModel();
    		  if(CheckTree.isExpanded(new TreePath(sub_src.getPath()))){
    			  int index = CheckTree.getRowForPath(new TreePath(sub_src.getPath()));
    			  CheckTree.collapseRow(index);
    		  }
    	  }
    	  // Each removeRow shifts later rows up, so removing at index+1 child_count times clears
    	  // the block: three children below row 4 are taken out at row 5 three times.
    	  int child_count = src.getChildCount();
    	  int index = CheckTree.getRowForPath(new TreePath(src.getPath()));
    	  for(int i=0; i< child_count; i++) {
    		  model.removeRow(index+1);
    	  }
    }
	
	/**
	 * Wraps the node's label in a one-element row and records the label in SelectedLUNtoTable.
	 */
	public Vector SetDataVector(DefaultMutableTreeNode node){
		
		Vector data = new Vector();
		data.add(node.toString());
		SelectedLUNtoTable.add(node.toString());	
		return data;		
	}
	
	/**
	 * Returns the capacity, not a drive type, of the SPB01 child whose alias matches the label
	 * ignoring case, via getLunCapacity; the last match wins and null is returned when none match.
	 */
	public String getDriveTypeSPB(String l_strDriveType){
		
		   String lunDataRes = null;
			Vector lunData  = new Vector();
			Vector lunNode = new Vector();
			
			NavTreeXmlDAO strSelectedObject = null;
				if(SelectedObjDAO.getStorageId().equals("F3") ) {
					strSelectedObject = CommonUtility.getObjectById("F3");
				}else {
					strSelectedObject = CommonUtility.getObjectById("F4");
				}
				
					Enumeration nodeChilds = CommonUtility.getObjectById(strSelectedObject, "SPB01").children();
				 	while(nodeChilds.hasMoreElements()) {
				 		
				 		NavTreeXmlDAO lunNav = (NavTreeXmlDAO)nodeChilds.nextElement();
						 if(lunNav.getAliasName().equalsIgnoreCase(l_strDriveType) ){
							 lunDataRes = getLunCapacity(lunNav); 
						 }
						
					}
					
					return lunDataRes;	
	}

	/**
	 * Same as getDriveTypeSPB, over the SPA01 children.
	 */
	public String getDriveTypeSPA(String l_strDriveType){
	   String lunDataRes = null;
		
		NavTreeXmlDAO strSelectedObject = null;
		 	
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		
			Enumeration nodeChilds = CommonUtility.getObjectById(strSelectedObject, "SPA01").children();
		 	while(nodeChilds.hasMoreElements()) {
		 		
		 		NavTreeXmlDAO lunNav = (NavTreeXmlDAO)nodeChilds.nextElement();
				 if(lunNav.getAliasName().equalsIgnoreCase(l_strDriveType) ){
					 lunDataRes = getLunCapacity(lunNav); 
				 }
				
			}
			
			return lunDataRes;
    }
	
	/**
	 * Derives the unit number from the object id and asks NavGetLunSize for its size. For
	 * "LUN_12_P3" the text after the first "_" is "12_P3", which is cut at "_P" to "12"; an id
	 * without "_P" keeps everything after its first "_". The full id and the LUN's storage node
	 * are passed as well.
	 */
	public String getLunCapacity(NavTreeXmlDAO l_node) {		
		String objectID = l_node.getObjectId();
		int index = objectID.indexOf("_");
		int len = objectID.length();
		
		objectID = objectID.substring(index+1);
		index = objectID.indexOf("_P");
		String luninfoObj = l_node.getObjectId();
		NavTreeXmlDAO m_selectedNode = CommonUtility.getObjectById(l_node.getStorageId());
		if (index != -1) {
			objectID   = objectID.substring(0, index);
		}
		NavGetLunSize lunCapacity = new NavGetLunSize(m_selectedNode,objectID,luninfoObj) ;
			return getGBValue(lunCapacity.getCapacity());
	}
	
	/**
	 * Normalises a capacity to gigabytes: null becomes "", values with "G" are kept, values with
	 * "M" are divided by 1024 and given the NAV0329 unit text, and anything else is returned
	 * unchanged.
	 */
	public String getGBValue(String p_val) {
		if (p_val == null) return "";
		if (p_val.indexOf("G") != -1) return p_val;
		else if (p_val.indexOf("M") != -1) {
			String m = p_val.substring(0, p_val.indexOf("M"));
			// For "512MB" the number 512 becomes 0.5, shown as "0.5" before the unit text;
			// non-numeric text before "M" throws NumberFormatException.
			Double nw = (Double.valueOf(m).doubleValue())/1024;
			p_val = String.valueOf(nw)+ NAV.getProperty("Navisphere.NAV0329");
		}
		
		return p_val;
	}
	
	/**
	 * Builds the table of LUNs already under the folder. Its selection listener enables the remove
	 * button only while the folder node has children; btn_remove is created afterwards in
	 * layoutTables, which init runs before any selection can happen.
	 */
	public void createSelectedLunsTable() {
		selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
		selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
		selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
		/* GET THE TABLE DATA FROM THE LUN PROPERTIES */
		selected_luns_data    = setSelectedTableData();
		// selected_luns_data now holds the vector setSelectedTableData returned, replacing the one
		// it appended to.
		DefaultTableModel selected_luns_model = new DefaultTableModel();
		selected_luns_model.setDataVector(selected_luns_data, selected_luns_columns);
		selected_luns_table   =  new JTable(selected_luns_model);
		selected_luns_table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		selected_luns_table.setShowHorizontalLines(false);
		selected_luns_table.setShowVerticalLines(false);
		selected_luns_scroll  =  new JScrollPane(selected_luns_table);
		selected_luns_scroll.setBackground(Color.WHITE);
		selected_luns_scroll.getViewport().setBackground(Color.white);
		
		selected_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		selected_luns_table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							move_left_button.setEnabled(false);
			             } else {
			            	 int minIndex = lsm.getMinSelectionIndex();
			            	 NavTreeXmlDAO selected_obj;
			            	 // The folder node is looked up again under the group on every
			            	 // selection, so the button follows the current tree rather than the
			            	 // table.
			            	 selected_obj = CommonUtility.getObjectById(selected_group, SelectedObjDAO.getObjectId());
							 if (selected_obj.getChildCount() > 0){
								 btn_remove.setEnabled(true);
							 }else {
								 btn_remove.setEnabled(false);
							 }
						}
					}
				}
		);	
	}
	
	/**
	 * Builds available_luns_data from three sources in turn: filtered plain LUN rows of the series
	 * table, meta LUNs and snapshot LUNs. Each source row is reordered from (a, b, c) to (b, a,
	 * c), so every stored row holds the ID cell at 0, the name at 1 and the size at 2. Rows are
	 * appended to the field itself, which is also the vector returned.
	 */
	protected Vector getAvailableData() {	
		Vector data =  new Vector();
		Vector lunData = new Vector();
		
		NavTreeXmlDAO strSelectedObject = null;
		
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		
		NavParseTableXML parse_luns = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));	 
		Vector lun_data = parse_luns.parseTableXML(strSelectedObject.getSeriesId(), "lun");
    	lunData = (Vector)lun_data.elementAt(1);
		String[] filter = new String[6];
		filter[0] = NAV.getProperty("Navisphere.NAV1457");
		filter[1] = NAV.getProperty("Navisphere.NAV1966");
		filter[2] = NAV.getProperty("Navisphere.NAV2003");
		filter[3] = NAV.getProperty("Navisphere.NAV1230");
		filter[4] = NAV.getProperty("Navisphere.NAV1395");
		filter[5] = NAV.getProperty("Navisphere.NAV1397");
		
		// Filters on column 3 with a different list of texts from getTree's.
		lunData = parse_luns.filterDataVector(lunData,3, filter);
			
		Vector  v = lunData;
		// In each plain LUN row cell 1 holds the unit number, so "LUN_" plus it is a RAID object
		// id; the raw icon of the matching RAID node becomes that cell's image URL, which
		// addToTree later reads.
		for (int x=0; x<v.size(); x++) {
			Vector lun = (Vector)v.elementAt(x);
			Vector new_lun = new Vector();
			new NavTableDAO();
			NavTableDAO lUn_label = (NavTableDAO)lun.elementAt(1);
			String name = lUn_label.getDisplayString();
			String lun_name = "LUN_"+name;
			
			String nav = selected_group.getStorageId();
			Enumeration raidDaoChilds1 =CommonUtility.getObjectById(strSelectedObject, "RAID").depthFirstEnumeration();
			while(raidDaoChilds1.hasMoreElements()) {
			NavTreeXmlDAO raidDaoChildsDAO1 = (NavTreeXmlDAO)raidDaoChilds1.nextElement();
			if(raidDaoChildsDAO1.getObjectId() !=null){
				if(raidDaoChildsDAO1.getObjectId().equalsIgnoreCase(lun_name))
				lUn_label.setImageUrl(raidDaoChildsDAO1.getRawIcon());				
				}
			}
				
			new_lun.addElement((NavTableDAO)lun.elementAt(1));
			new_lun.addElement((NavTableDAO)lun.elementAt(0));
			new_lun.addElement((NavTableDAO)lun.elementAt(2));		
			
			available_luns_data.addElement(new_lun);		}
		
		/*META LUNS */
		Vector metaLuns = getAvailableMetaLuns();
		// Meta LUN rows arrive as (name, id, capacity) and are stored as (id, name, capacity); the
		// id cell carries the metalun icon.
		for(int i= 0; i<metaLuns.size(); i++){
			Vector metaLuns1 =(Vector)metaLuns.elementAt(i);
			
			Vector new_meta = new Vector();
			new_meta.addElement((NavTableDAO)metaLuns1.elementAt(1));
			new_meta.addElement((NavTableDAO)metaLuns1.elementAt(0));
			new_meta.addElement((NavTableDAO)metaLuns1.elementAt(2));
			
			available_luns_data.addElement(new_meta);	
		}
		
        /*SNAPSHOT LUNS*/
		Vector snapLuns = getAvailableSnapshot();		
		// Snapshot rows are reordered the same way; their id cell carries the nv_sv icon that
		// addToTree and removeFromTree treat as a snapshot.
		for(int j= 0; j<snapLuns.size(); j++){
			Vector snapLuns1 =(Vector)snapLuns.elementAt(j);
			
			Vector snap = new Vector();
			snap.addElement((NavTableDAO)snapLuns1.elementAt(1));
			snap.addElement((NavTableDAO)snapLuns1.elementAt(0));
			snap.addElement((NavTableDAO)snapLuns1.elementAt(2));
			
			available_luns_data.addElement(snap);	
		}
	
		return available_luns_data;
		}
	
	/**
	 * Returns an etched border with a left-aligned title in this panel's font when s has non-blank
	 * text, otherwise the plain etched border.
	 */
	protected Border getTitledBorder(String s) {
		Border border1 = BorderFactory.createEtchedBorder();
		Border border0 = BorderFactory.createEmptyBorder();
		
		if ((s != null) && (s.trim().length() > 0)) {
			TitledBorder border = BorderFactory.createTitledBorder(border1, s, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);
			border.setTitleJustification(TitledBorder.LEFT);
			border.setTitlePosition(TitledBorder.DEFAULT_POSITION);
			
			return border;
		}
		
		return border1;
	}
	
	/**
	 * Builds the selected-table rows from the children of the folder node found under
	 * selected_group by the folder's object id. Each row is three strings: the name before "[",
	 * the id after the first "_" and the size. An absent folder node yields no rows. The rows are
	 * appended to selected_luns_data and also returned.
	 */
	public Vector setSelectedTableData() {		
		Vector data 				    = new Vector();
		Vector data1						    = new Vector();
		Vector lunData					= new Vector();
		Vector m_obj 		      = new Vector();
		Vector _vector 			      = new Vector();
		String l_strLunName			  = "";
		String l_strLunId			  = "";
		
		NavTreeXmlDAO lunsObj = CommonUtility.getObjectById(selected_group, SelectedObjDAO.getObjectId());
		System.out.println("THE storageLunDAO value is ############# "+lunsObj);
		Enumeration nodeChilds = null;
		if(lunsObj != null) {
			nodeChilds = lunsObj.children();
		
		while(nodeChilds.hasMoreElements()) {
			Vector ldata = new Vector();
			NavTreeXmlDAO lunNav = (NavTreeXmlDAO)nodeChilds.nextElement();
			String icon = lunNav.getObjectId();
			String img = lunNav.getRawIcon();			
			String l_strLunId1 = lunNav.getObjectId();
							
			// "LUN_7" gives "7"; an id without "_" is kept whole.
			if (l_strLunId1.indexOf("_") != -1) {
					l_strLunId1 = (l_strLunId1.substring(l_strLunId1.indexOf("_") + 1,l_strLunId1.length()));
			}
			String name = lunNav.getName();
			// "LUN 7 [SG1]" gives "LUN 7 ", which is trimmed when the row is built.
			if (name.indexOf("[") != -1) {
				name = name.substring(0, name.indexOf("["));
			}			
			_vector.add(l_strLunId1);

			NavTableDAO lunTableDao1 = new NavTableDAO();   
			NavTableDAO lunTableDao2 = new NavTableDAO();
			
			lunTableDao1.setDisplayString(name);
			lunTableDao2.setDisplayString(l_strLunId1);
			lunTableDao2.setImageUrl("/images/metalun/nv_metalun.gif");
			NavGetLunSize lunCapacity = null;
			// The size source is child 0 or child 1 of the root's first child, chosen by a name
			// test on the grandparent of the object selected in the main tree.
			if (((NavTreeXmlDAO)CommonUtility.getSelectedObjFromTree().getParent().getParent()).getName().indexOf("cx4-Bott-92") != -1) {
				lunCapacity =  new NavGetLunSize((NavTreeXmlDAO)CommonUtility.getSelectedObjFromTree().getRoot().getChildAt(0).getChildAt(0),l_strLunId1,l_strLunId1) ;
			} else {
				lunCapacity =  new NavGetLunSize((NavTreeXmlDAO)CommonUtility.getSelectedObjFromTree().getRoot().getChildAt(0).getChildAt(1),l_strLunId1,l_strLunId1) ;
			}
			System.out.println("l_lunCapacity.getCapacity() =========>>>> " + lunCapacity.getCapacity());
			String lunSize = lunCapacity.getCapacity();
			// A capacity containing "G" is cut there: "20GB" becomes "20.000 GB". Others are kept as reported.
			if (lunSize.indexOf("G") != -1)
			lunSize = lunSize.substring(0,lunSize.indexOf("G")) + ".000 GB"; 
			
			NavTableDAO lunTableDao3    = new NavTableDAO();
			lunTableDao3.setDisplayString(lunSize);
			
			ldata.add(lunTableDao1.getDisplayString().trim());// displays LUN NAME
			ldata.add(lunTableDao2.getDisplayString());// displays ID
			
			ldata.add(lunTableDao3.getDisplayString());// displays SIZE

			data.add(ldata);
		}
		}		
		
		for(int i=0; i< data.size(); i++) {
			Vector get_data = (Vector)data.elementAt(i);
			selected_luns_data.addElement(get_data);
		}
		
		return data;
	}
	
	/**
	 * Adds the LUN of the selected tree node to the selected table. The node's label is matched,
	 * ignoring case, against the name cell of each available_luns_data row; for a meta LUN the
	 * number from its LUN_Metal entry is also matched against the ID cell. Each match is shown
	 * with its name, ID, size and type "FC", and its source row goes to add_vector unless the same
	 * row was already shown.
	 */
	public void moveRight() {
		NavTreeXmlDAO strSelectedObject = null;
		
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		Vector columns = new Vector();
		columns.add("Name");
		columns.add("ID");
		columns.add("Size(GB)");
		columns.add("Drive Type");
		
		// The node is marked checked only when its tree row equals the selected table row.
		int rowIndex = available_luns_table.getSelectedRow();
		TreePath selectPath = CheckTree.getSelectionPath();
		int row_number = CheckTree.getRowForPath(selectPath);
		NavCheckNode selectedNode = (NavCheckNode)CheckTree.getLastSelectedPathComponent();
		
		Vector treeNode = new Vector();
		Vector row  = new Vector();
		Vector rows = new Vector();
		Vector new_rows = new Vector();		
		
		
		// Returns without change when no tree node is selected.
		if (selectedNode == null) return ;		
		Object nodeInfo = selectedNode.getUserObject();
		if(row_number == rowIndex){
			selectedNode.setSelected(true);
		}
		

		System.out.println("Selected ROW TREE    PATH       TREE is ::::::::::::::::; "+ nodeInfo);
		System.out.println("Selected ROW PATH       TREE is ::::::::::::::::; "+ CheckTree.getPathForRow(row_number));
		System.out.println("Selected ROW FROM TREE is ::::::::::::::::; "+ row_number);
		System.out.println("Selected ROW is ::::::::::::::::; "+ available_luns_table.getSelectedRow());
		
		
		int selectedLun = 0;
		 String meta="";
		 Vector metalunName = new Vector();
		 Vector md1 = null;
		// Names of all meta LUNs, cut before "["; every LUN_Metal child name must contain "[",
		// since substring with index -1 throws.
		NavTreeXmlDAO metalunDAO = CommonUtility.getObjectById(strSelectedObject, "LUN_Metal");		
		System.out.println("metalundao metalundao metalundao"+metalunDAO.getName());
		Enumeration enummetaDao = metalunDAO.children();			
		while (enummetaDao.hasMoreElements()) { 
		NavTreeXmlDAO subMetaDao   = (NavTreeXmlDAO)enummetaDao.nextElement();
		String subMetaDaoName=subMetaDao.getName();			
		metalunName.add(subMetaDaoName.substring(0,subMetaDaoName.indexOf("[")));
			}
		if(metalunName.contains(nodeInfo.toString().trim())){		
		/* CHECK LUN IS METALUN */
		System.out.println("Selected lun is metaLUn");
		
			Enumeration enummetaDao1 = metalunDAO.children();							
			while (enummetaDao1.hasMoreElements()) { 
			NavTreeXmlDAO subMetaDao1   = (NavTreeXmlDAO)enummetaDao1.nextElement();
			String subMetaDaoName1=subMetaDao1.getName();			
			String metaLun="";
			if(subMetaDaoName1.indexOf("[")!= -1){
				metaLun=subMetaDaoName1.substring(0,subMetaDaoName1.indexOf("["));
			}
			
			if(nodeInfo.toString().trim().equals(metaLun)){					
				// For a child named "M1[7;x]" the part before "[" is "M1", and meta becomes "7",
				// the text between "[" and the first ";".
				meta = subMetaDaoName1.substring(subMetaDaoName1.indexOf("[")+1,subMetaDaoName1.indexOf(";"));
				System.out.println("TREE META LUN IS "+meta);
			}
			}

	}
		// Child 1 of each non-empty storage group is read as its host list; a host whose name
		// starts with the label sets selectedLun.
		NavTreeXmlDAO sgDAO = CommonUtility.getObjectById(strSelectedObject, "STOREGROUPS");
		if(sgDAO.getChildCount() > 0){
			for(Enumeration childDao = sgDAO.children(); childDao.hasMoreElements();){
				NavTreeXmlDAO node = (NavTreeXmlDAO)childDao.nextElement();
				if(node.getChildCount() > 0){
				NavTreeXmlDAO hostDao = (NavTreeXmlDAO)node.getChildAt(1);
					if(hostDao.getChildCount() > 0){
						for(Enumeration hChild = hostDao.children(); hChild.hasMoreElements();){
							NavTreeXmlDAO hDao  = (NavTreeXmlDAO)hChild.nextElement();
							if(hDao.getName().startsWith(nodeInfo.toString().trim()))
								 selectedLun = 1;
						}
					}
				}
			}
		}
		for(int k = 0; k < available_luns_data.size(); k++) {
			String _strVector = available_luns_data.elementAt(k).toString();
			 md1 = (Vector)available_luns_data.elementAt(k);
			NavTableDAO lUn_id =  (NavTableDAO)md1.elementAt(0);
			NavTableDAO lUn_label_1 = (NavTableDAO)md1.elementAt(1);
			NavTableDAO lUn_id_1 = (NavTableDAO)md1.elementAt(2);
			// The name test ignores case; the ID test uses the meta number found above.
			if((nodeInfo.toString().trim()).equalsIgnoreCase(lUn_label_1.getDisplayString()) || meta.equals(lUn_id.getDisplayString()) ){
				
				System.out.println("------EQUALS---------------LunsDAO.toString+ "+k+" DDDDDDDDDDD");
					NavTableDAO lUn_label = (NavTableDAO)md1.elementAt(1);
							lUn_label.setDisplayString(nodeInfo.toString().trim());
							NavTableDAO lUn_id_test =  (NavTableDAO)md1.elementAt(0);
							String size = ((NavTableDAO)md1.elementAt(2)).getDisplayString();
							// A size containing "G" is cut there: "20GB" becomes "20.000 GB". Others are kept as reported.
							String l_size = size.indexOf("G") != -1 ? size.substring(0,size.indexOf("G"))+".000 GB" : size;
							NavTableDAO lUn_size = new NavTableDAO();
							lUn_size.setDisplayString(l_size);
							String driveType = "FC";
							// row and rows are created once per call, so every match within one
							// call appends to these same vectors.
							row.addElement(lUn_label.getDisplayString());
							row.addElement(lUn_id_test.getDisplayString());
							row.addElement(lUn_size.getDisplayString());
							row.addElement(driveType);
							rows.addElement(row);
							new_rows.addElement(md1);
							
							
							System.out.println("Table Vectors is @@@@@@@@@@@@@@@@22 "+((DefaultTableModel)selected_luns_table.getModel()).getDataVector().toString());
								// An empty model is replaced outright, with the four columns
								// declared above, and the source row goes to add_vector.
								if(((DefaultTableModel)selected_luns_table.getModel()).getDataVector().size() == 0){	
									System.out.println("Came in zero elements ");								
									((DefaultTableModel)selected_luns_table.getModel()).setDataVector(rows, columns);									
										selected_luns_table.getColumnModel();
								 	add_vector.add(md1);
									} else {
										System.out.println("Came in VALID  elements "+row.toString());
										System.out.println("Table Vectors is ####################@@@22 "+((DefaultTableModel)selected_luns_table.getModel()).getDataVector().toString());
										for(int m=0; m < rows.size(); m++) {										
											// contains compares rows element by element, so a row
											// already shown is taken out and appended again at the
											// end with no second add_vector entry; a new row is
											// appended to the model's data vector and its source
											// row recorded.
											if(((DefaultTableModel)selected_luns_table.getModel()).getDataVector().contains(row)) {
												System.out.println("Came in MName already check  elements "+row.toString());
												((DefaultTableModel)selected_luns_table.getModel()).getDataVector().remove(row);
												((DefaultTableModel)selected_luns_table.getModel()).getDataVector().add(row);
											} else {
												((DefaultTableModel)selected_luns_table.getModel()).getDataVector().add(row);
												add_vector.add(md1);
											}
										}
										selected_luns_table.getColumnModel();
									}
				}
				
			}
		System.out.println("Came insdie the ADD_Vector check size "+add_vector.size());
		// Rows added through getDataVector send no model event, so the table is revalidated here.
		selected_luns_table.revalidate();
		selected_luns_table.validate();
		if(selectedNode.isSelected){
		System.out.println("this is the newly selected luns #####Q@#$#%#$%$%$%$ "+selectedNode.toString());
		}
		// Marks the pending change as an add and then enables Apply and OK on the owning frame.
		action = "add";
		state_changed = true;
		((NavFolderPropertyFrame)frame).btnApply.setEnabled(true);
		((NavFolderPropertyFrame)frame).btnOK.setEnabled(true);
	}
	
	/**
	 * Reverses moveRight for the selected tree node, using the same label and meta number
	 * matching. When state is false each matching shown row is removed from the table and its
	 * source row from add_vector; when true nothing is removed. A tree node must be selected.
	 */
	public void removefromTable(boolean state) {
		int rowIndex = available_luns_table.getSelectedRow();
		TreePath selectPath = CheckTree.getSelectionPath();
		int row_number = CheckTree.getRowForPath(selectPath);
		NavCheckNode selectedNode = (NavCheckNode)CheckTree.getLastSelectedPathComponent();
		
		Vector treeNode = new Vector();
		Vector row  = new Vector();
		Vector rows = new Vector();
		Vector new_rows = new Vector();		
		
		Object nodeInfo = selectedNode.getUserObject();
				
		Vector columns = new Vector();
		 String meta="";	
			
			Vector metalunName = new Vector();
			Vector md1 = null;
			
			NavTreeXmlDAO strSelectedObject = null;
			if(SelectedObjDAO.getStorageId().equals("F3") ) {
				strSelectedObject = CommonUtility.getObjectById("F3");
			}else {
				strSelectedObject = CommonUtility.getObjectById("F4");
			}
			NavTreeXmlDAO metalunDAO = CommonUtility.getObjectById(strSelectedObject, "LUN_Metal");
			System.out.println("metalundao metalundao metalundao"+metalunDAO.getName());
			Enumeration enummetaDao = metalunDAO.children();			
			while (enummetaDao.hasMoreElements()) { 
			NavTreeXmlDAO subMetaDao   = (NavTreeXmlDAO)enummetaDao.nextElement();
			String subMetaDaoName=subMetaDao.getName();			
			metalunName.add(subMetaDaoName.substring(0,subMetaDaoName.indexOf("[")));
				}
			columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
			columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
			columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
			if(metalunName.contains(nodeInfo.toString().trim())){		
			/* CHECK LUN IS METALUN */
			System.out.println("Selected lun is metaLUn");
			
				Enumeration enummetaDao1 = metalunDAO.children();							
				while (enummetaDao1.hasMoreElements()) { 
				NavTreeXmlDAO subMetaDao1   = (NavTreeXmlDAO)enummetaDao1.nextElement();
				String subMetaDaoName1=subMetaDao1.getName();			
				String metaLun="";
				if(subMetaDaoName1.indexOf("[")!= -1){
					metaLun=subMetaDaoName1.substring(0,subMetaDaoName1.indexOf("["));
				}
				
				if(nodeInfo.toString().trim().equals(metaLun)){					
					meta = subMetaDaoName1.substring(subMetaDaoName1.indexOf("[")+1,subMetaDaoName1.indexOf(";"));
					System.out.println("TREE META LUN IS "+meta);
				}
				}
		}
			// Same row matching as in moveRight, so the row built here equals the one moveRight
			// showed for that node.
			for(int k = 0; k < available_luns_data.size(); k++) {
			String _strVector = available_luns_data.elementAt(k).toString();
			 md1 = (Vector)available_luns_data.elementAt(k);
			
			
			NavTableDAO lUn_id = (NavTableDAO)md1.elementAt(0);
			NavTableDAO lUn_label_1 = (NavTableDAO)md1.elementAt(1);
			NavTableDAO lUn_id_1 = (NavTableDAO)md1.elementAt(2);
			if(((nodeInfo.toString().trim()).equalsIgnoreCase(lUn_label_1.getDisplayString()))||meta.equals(lUn_id.getDisplayString()) ){
				System.out.println("------EQUALS---------------LunsDAO.toString+ "+k+" DDDDDDDDDDD");
				
							NavTableDAO lUn_label = (NavTableDAO)md1.elementAt(1);
							lUn_label.setDisplayString(nodeInfo.toString().trim());
							NavTableDAO lUn_id_test =  (NavTableDAO)md1.elementAt(0);
							String size = ((NavTableDAO)md1.elementAt(2)).getDisplayString();
							String l_size = size.indexOf("G") != -1 ? size.substring(0,size.indexOf("G"))+".000 GB" : size;
							NavTableDAO lUn_size = new NavTableDAO();
							lUn_size.setDisplayString(l_size);
							NavTableDAO lUn_DT = new NavTableDAO();
							lUn_DT.setDisplayString("FC");
							
							row.addElement(lUn_label.getDisplayString());
							row.addElement(lUn_id_test.getDisplayString());
							row.addElement(lUn_size.getDisplayString());
							row.addElement(lUn_DT.getDisplayString());
														
							rows.addElement(row);
							new_rows.addElement(md1);
							
							System.out.println("Table Vectors is @@@@@@@@@@@@@@@@22 "+((DefaultTableModel)selected_luns_table.getModel()).getDataVector().toString());
							if(((DefaultTableModel)selected_luns_table.getModel()).getDataVector().size() == 0){	
								System.out.println("Came in zero elements ");								
								// An empty table has no row to take out.
							} else {
								System.out.println("Came in VALID  elements "+row.toString());
								System.out.println("Table Vectors is ####################@@@22 "+((DefaultTableModel)selected_luns_table.getModel()).getDataVector().toString());
									for(int m=0; m < rows.size(); m++) {										
										if(((DefaultTableModel)selected_luns_table.getModel()).getDataVector().contains(row)) {
											System.out.println("Came in MName already check  elements "+row.toString());
											if(!state){
											((DefaultTableModel)selected_luns_table.getModel()).getDataVector().remove(row);
											add_vector.remove(md1);
											}
										}
									}
							}
				
			}
		}
		selected_luns_table.revalidate();
		selected_luns_table.validate();
	}
		
	/**
	 * Takes the selected rows out of the selected table and queues each for removal from the tree.
	 * For each row it drops add_vector entries whose ID cell equals the row's ID column, so a LUN
	 * added and removed in one session is not added, and it adds an (ID, name, size) vector to
	 * remove_vector.
	 */
	public void moveLeft() {
		
	
		NavTableDAO lUn_label = new NavTableDAO();
		NavTableDAO lUn_id    = new NavTableDAO();
		NavTableDAO lUn_id_1  = new NavTableDAO();
		Vector removalData = new Vector();
		Vector row_remove1 = new Vector();
		int[] rowIndexArray = selected_luns_table.getSelectedRows();
		// The model's own data vector, so removing rows from the model also changes
		// selected_luns_data.
		selected_luns_data = ((DefaultTableModel)selected_luns_table.getModel()).getDataVector();
		
		// lm counts rows already removed; selected indices come in ascending order, so each later
		// index is shifted up by lm: selecting rows 2 and 5 removes row 2, then row 4.
		int lm =0;
		System.out.println("Selected  Lun s date avaluse i s $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ + "+selected_luns_data.toString());
		for(int m = 0;m <rowIndexArray.length; m++){
			System.out.println("THe rselected index from the table is RRRRRRRRRRRRRR + "+rowIndexArray[m]);
		}
		for(int k = 0; k < rowIndexArray.length; k++) {
			for(int i = 0; i < selected_luns_data.size(); i++) {	

				if(selected_luns_data.contains(selected_luns_data.elementAt(rowIndexArray[k]-lm))){
					Vector labelVal = (Vector)selected_luns_data.elementAt(rowIndexArray[k]-lm);
					lUn_label.setDisplayString(labelVal.elementAt(0).toString());
					lUn_id.setDisplayString(labelVal.elementAt(1).toString());
					lUn_id_1.setDisplayString(labelVal.elementAt(2).toString());
					// Counts down so removing an entry does not skip the one after it.
					for(int a = add_vector.size() - 1; a >= 0; a--) {
						if(((NavTableDAO)((Vector)add_vector.elementAt(a)).elementAt(0)).getDisplayString().equals(labelVal.elementAt(1).toString())) {
							add_vector.remove(a);
						}
					}
				}					
				// This order matches what removeFromTree reads: element 0 the ID, element 1 the
				// name.
				removalData.add(lUn_id);
				removalData.add(lUn_label);
				removalData.add(lUn_id_1);
				System.out.println("THE VECOTRSelRowVec SelRowVecIS "+removalData.toString());
				System.out.println("THE VECOTRSeLUNid LUNidS "+lUn_label.toString());
			}
			// One entry per removed row, so remove_vector grows by the number of selected rows.
			remove_vector.add(removalData);
			 ((DefaultTableModel)selected_luns_table.getModel()).removeRow(rowIndexArray[k]-lm);	
			 lm++;
		}		
				
		((DefaultTableModel)selected_luns_table.getModel()).setDataVector(selected_luns_data, selected_luns_columns);
		// The model was reset with the three selected-table column names just before this
		// revalidation.
		selected_luns_table.revalidate();
		
		action = "remove";
		state_changed = true;
		btn_remove.setEnabled(false);
		((NavFolderPropertyFrame)frame).btnApply.setEnabled(true);
		((NavFolderPropertyFrame)frame).btnOK.setEnabled(true);
	}

	/**
	 * Cleans the display texts of available rows, reloads both tables with the stored rows and
	 * column names, then installs cell_renderer on every column. An ID containing "meta" is cut at
	 * its first "_", so "5_meta" gives "5"; a name containing "[" is cut there.
	 */
	public void updateTables() {

		for(int i=0; i < available_luns_data.size(); i++) {
			Vector tableRowData = (Vector)available_luns_data.elementAt(i);
			
			NavTableDAO tableDAOVal  = (NavTableDAO)tableRowData.elementAt(0);
			String data = tableDAOVal.getDisplayString();
			
			if(data.indexOf("meta")!= -1) {
				data = data.substring(0, data.indexOf("_"));
				tableDAOVal.setDisplayString(data);		
			}
			
			NavTableDAO tableDAOVal1  = (NavTableDAO)tableRowData.elementAt(1);
			String data1 = tableDAOVal1.getDisplayString();
			
			if(data1.indexOf("[")!= -1) {
				data1= data1.substring(0, data1.indexOf("["));
				tableDAOVal1.setDisplayString(data1);		
			}
			
		}
		
		 ((DefaultTableModel)available_luns_table.getModel()).setDataVector(available_luns_data, available_luns_columns);
		 ((DefaultTableModel)selected_luns_table.getModel()).setDataVector(selected_luns_data, selected_luns_columns);		
		 
		 for(int i=0; i< selected_luns_table.getColumnCount(); i++) { 
			 selected_luns_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer); 
		 }
		 for(int i=0; i< available_luns_table.getColumnCount(); i++) {
			 available_luns_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer); 
		 }
	}
	
	/**
	 * Applies the localised font to the labels, combo, buttons, tables and scroll panes; all must
	 * exist, so init calls this after the tables are built.
	 */
	public void setFont() {
		show_luns_label.setFont(font);
		storage_group_combo.setFont(font);
		luns_panel.setFont(font);
		available_luns_label.setFont(font);
		available_luns_table.setFont(font);
		available_luns_scroll.setFont(font);
		move_right_button.setFont(font);
		move_left_button.setFont(font);
		selected_luns_label.setFont(font);
		selected_luns_table.setFont(font);
		selected_luns_scroll.setFont(font);
	}	
	
	/**
	 * Asks for confirmation through a NavConfirmDialog on the applet desktop, worded for the last
	 * add or remove. The local action shadows the field and names this panel to the dialog.
	 */
	public void applyAction() {
		String action1 = "";
    	if(action.equals("add")) {
    		action1 = NAV.getProperty("Navisphere.NAV0820");
    	} else if(action.equals("remove")){
    		action1 = NAV.getProperty("Navisphere.NAV0831");
    	}
	
		JFrame remove_frame           = new JFrame();
    	String error_title            = "";
    	String title                  = NAV.getProperty("Navisphere.NAV0644");
    	String sattement_title        = NAV.getProperty("Navisphere.NAV0655");
    	String action                 = "LUNFolderPanel";
    	String name                   = selected_group.getName();
    	String error_icon             = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
    	String success_icon           = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
    	
		NavConfirmDialog cd      = new NavConfirmDialog(remove_frame, (JPanel)frame.getContentPane(), title, error_icon, success_icon, action1, sattement_title, action, name, selected_group, title, frame);
		NavMainApplet.desktop.add(cd);
    }
	
	/**
	 * Shows the result dialog worded for the last add or remove, naming the storage of the group,
	 * then disposes the owning frame.
	 */
	public void okAction() {
		String status = "";
    	if(action.equals("add")) {
    		status = NAV.getProperty("Navisphere.NAV0732");
    	} else if(action.equals("remove")){
    		status = NAV.getProperty("Navisphere.NAV0738");
    	}
    	JFrame frame1           = new JFrame();
    	String storage_name   = CommonUtility.getStorageName(selected_group.getStorageId());
    	String message        = NAV.getProperty("Navisphere.NAV1224")+storage_name+NAV.getProperty("Navisphere.NAV0770");
    	String error_icon     = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
    	String action1		 	  = "LUNFolderPanel";
    	String success_icon   = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
    	NavSuccessErrorDialog ed      = new NavSuccessErrorDialog(frame1, (JPanel)frame.getContentPane(), message, error_icon, success_icon, status, action1, frame);
    	NavMainApplet.desktop.add(ed);
		((NavFolderPropertyFrame)this.frame).dispose();
	}

	/**
	 * Applies the pending edits: each add_vector row that is not the same object as an
	 * initial_luns entry goes to addToTree, then each remove_vector entry goes to removeFromTree,
	 * and okAction reports before the frame is disposed. Adds run before removes.
	 */
	public void actionYes(){
		System.out.println("Came inside the Action yes of Folder luns ");
		boolean cont = false;
		if(!add_vector.isEmpty()){
			for(int i = 0; i < add_vector.size(); i++) {
				cont = false;
				for(int j = 0; j < initial_luns.size(); j++) {
					// Reference comparison, not equals: an equal but distinct row counts as new.
					if(add_vector.elementAt(i) == initial_luns.elementAt(j)) {
						cont = true;
						break;
					}
				}
				if(!cont) addToTree((Vector)add_vector.elementAt(i));
			}
		}
		if(!remove_vector.isEmpty()){
			for(int i = 0; i < remove_vector.size(); i++) {	
				System.out.println("The Vector size isn  Revmove Ever cto Vector is + "+remove_vector.size());
				removeFromTree((Vector)remove_vector.elementAt(i));
			}
		}
		okAction();
		((NavFolderPropertyFrame)frame).dispose();
	}
	/**
	 * Clears runner when the thread is still alive; the thread is not interrupted. runner must be
	 * non-null here.
	 */
	public void stop() {
	    if (runner.isAlive()){
	      try {
	    	  runner = null; 
	    
	     }catch(Exception ex){}
		}
	}
	
	/**
	 * Thread body: shows the wait cursor for about 3.5 seconds, restores the cursor, applies the
	 * edits through actionYes and then clears runner. An exception at any step also ends in stop.
	 */
	public void run(){
		String Title ="ok";
		int i=0;
		try{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The loop body runs once, giving a single 3500 ms sleep.
			while(i < 1){ 
				i++;
				Thread.sleep(3500);
			}
			setCursor(Cursor.getDefaultCursor());
			actionYes();
			stop();
		}catch(Exception e){
			stop();
			System.out.println("error in thread is "+e);	
		}
	}
	
	/**
	 * Inserts one LUN into the folder in the shared storage tree model and records it in the tree
	 * XML file. Cell 0 of the row gives the unit number and, through its image URL, the kind:
	 * "nv_sv" means snapshot, "nv_metalun" meta LUN, anything else a plain LUN. The LUN is looked
	 * up as "LUN_" plus the number under SPA01, then SPB01, or under SNAPSHOTS for snapshots.
	 */
	public void addToTree(Vector lun_data) {
		NavTreeXmlDAO strSelectedObject = null;
		
		if(SelectedObjDAO.getStorageId().equals("F3") ) {
			strSelectedObject = CommonUtility.getObjectById("F3");
		}else {
			strSelectedObject = CommonUtility.getObjectById("F4");
		}
		
		System.out.println("THE Vector row values are "+lun_data.toString());
		lunMode = "LUN";
		NavTableDAO lunTable = (NavTableDAO)lun_data.elementAt(0);
		
		
		System.out.println("THE ELEMENT AT "+lunTable);
		
		
		if(lunTable.getImageUrl() != null &&lunTable.getImageUrl().indexOf("nv_sv")!= -1) {
			lunMode = "SNAP";
		}
		
		if(lunTable.getImageUrl() != null &&lunTable.getImageUrl().indexOf("nv_metalun") != -1) {
		/* SAVING THE META LUN NORMALLY LIKE NORMAL LUNS  */
			String metaUnitName = lunTable.getDisplayString();
			metaUnitName = metaUnitName + "_meta";
			lunMode = "META";
		}	
		
		NavTreeXmlDAO l_foundLunDAO = null;
		
		raidDAO = CommonUtility.getObjectById(strSelectedObject, "RAID");
		NavTreeXmlDAO l_spaLunDAO  = CommonUtility.getObjectById(strSelectedObject, "SPA01");
		NavTreeXmlDAO l_spbLunDAO  = CommonUtility.getObjectById(strSelectedObject, "SPB01");
		NavTreeXmlDAO l_snapLunDAO = CommonUtility.getObjectById(strSelectedObject, "SNAPSHOTS");
		
		// SPA01 is searched first, so a unit found under both is taken from SPA01.
		if (l_foundLunDAO == null) {
			l_foundLunDAO = CommonUtility.getObjectById(l_spaLunDAO, "LUN_"+lunTable.getDisplayString());
		}
		
		if (l_foundLunDAO == null) {
			l_foundLunDAO = CommonUtility.getObjectById(l_spbLunDAO, "LUN_"+lunTable.getDisplayString());
		}
		
		// lunDAO is a clone, not the node under SPA or SPB itself.
		if(l_foundLunDAO != null) {
			lunDAO = (NavTreeXmlDAO)l_foundLunDAO.clone();
		}
		
		NavTreeXmlDAO parentDAO = null;
		
		// Plain and meta LUNs go under the folder node; snapshots go under the group's SNAPNAMES
		// node and are taken from SNAPSHOTS instead of the clone.
		if (lunMode.equalsIgnoreCase("LUN")) {
			parentDAO = CommonUtility.getObjectById(selected_group,SelectedObjDAO.getObjectId()); // getting the Storage group tree objects 
		} else if (lunMode.equalsIgnoreCase("SNAP")) {
			parentDAO = CommonUtility.getObjectById(selected_group,"SNAPNAMES");
			lunDAO    = CommonUtility.getObjectById(l_snapLunDAO, "LUN_"+lunTable.getDisplayString());
		} else if (lunMode.equalsIgnoreCase("META")) {
			parentDAO = CommonUtility.getObjectById(selected_group,SelectedObjDAO.getObjectId());
			lunDAO    = CommonUtility.getObjectById(l_spaLunDAO, "LUN_"+lunTable.getDisplayString());
			if (lunDAO == null) {
				lunDAO = CommonUtility.getObjectById(l_spbLunDAO, "LUN_"+lunTable.getDisplayString());
			}
		}
		
		// Internal frames of the applet desktop; the first one's storage tree model receives the
		// insert and each one is refreshed afterwards.
		JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
		
		
		String  sgName = "";
		
		if (selected_group.getChildCount() > 0 && selected_group.getChildAt(0).getChildCount() > 0) {
			sgName = ((NavTreeXmlDAO)selected_group.getChildAt(0).getChildAt(0)).getName().trim();
		}
			
		String strLuName = lunDAO.getName();
	
		System.out.println("LUN Name is @@@@@@@@@@@@@@@@@@ "+strLuName);
		
		String strLstBrak = "]";
		String strSgSuffix = ";"+sgName+strLstBrak;
		if (sgName.length() < 2) strLstBrak = "]";
		
		String boundState  = lunDAO.getName();
		m_seriesNavTreeXmlDAO.getObjectId();
		new NavWarningDialog();

		if(frames != null) {
			// A further clone is inserted at the end of the parent's children; insertNodeInto
			// notifies the model's listeners.
			NavTreeXmlDAO clonedLunDAO = (NavTreeXmlDAO)lunDAO.clone();
			DefaultTreeModel m_model = (DefaultTreeModel)((NavInternalFrame)frames[0]).nttp.storageTree.getModel();
			  m_model.insertNodeInto(clonedLunDAO, parentDAO, parentDAO.getChildCount());
			  System.out.println("The Seledte Type is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+clonedLunDAO.getName());
			  if(clonedLunDAO.getName().indexOf("Meta")!=-1){
				  System.out.println("The Seledte Type is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+clonedLunDAO.getType());
										    
					NavTreeXmlDAO metaLunDAO = CommonUtility.getObjectById(l_spaLunDAO, "LUN_"+lunTable.getDisplayString());
					if (metaLunDAO == null) metaLunDAO = CommonUtility.getObjectById(l_spbLunDAO, "LUN_"+lunTable.getDisplayString());
					// For a meta LUN a deep copy of its SPA or SPB node supplies the components:
					// with four children the first two are inserted under the new node, otherwise
					// only the first.
					NavTreeXmlDAO clone_metaLUN_DAO = metaLunDAO.makeClone(true);
				  System.out.println("Seleected lun is metalun...so needs to add the components under metalun");
				  int childCount = clone_metaLUN_DAO.getChildCount();
					System.out.println("Childcount for the node"+childCount);
										
						if(childCount==4){
							System.out.println("Selcted Metalun is Concatenate type");
							NavTreeXmlDAO concate1=(NavTreeXmlDAO)clone_metaLUN_DAO.getChildAt(0);
							NavTreeXmlDAO concate2=(NavTreeXmlDAO)clone_metaLUN_DAO.getChildAt(1);
							m_model.insertNodeInto(concate1, clonedLunDAO, clonedLunDAO.getChildCount());
							m_model.insertNodeInto(concate2, clonedLunDAO, clonedLunDAO.getChildCount());
						}else{
							System.out.println("Selcted Metalun is Stripe type");
							m_model.insertNodeInto((NavTreeXmlDAO)clone_metaLUN_DAO.getChildAt(0), clonedLunDAO, clonedLunDAO.getChildCount());
						}
				}
			  	
			  NavTreeXmlDAO l_parentDAO = (NavTreeXmlDAO)lunDAO.getParent();
			  // sGroupDAO becomes the parent of the folder node.
			  sGroupDAO = (NavTreeXmlDAO)parentDAO.getParent();
			  String treepathname = SelectedObjDAO.getObjectId();
			  new CommonUtility();
			  // The folder's id is the insert target. No removal id is passed: removeNode matches it
			  // against the folders themselves, so the folder's id there removed the folder.
			  addLunNodeToXmlFile(selected_group.getObjectId(), clonedLunDAO, treepathname, "");
			  // Every desktop frame redraws its storage tree so the new node shows in each.
			  for(int i=0; i < frames.length; i++) {
				  ((NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
				  ((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
			  }
		}
	}
    
	
	/**
	 * Renames matching items in the FILE25 tree XML and writes it back. An item matches when its
	 * storageId equals navObjID ignoring case and its alias equals the part of lunName before "[",
	 * both trimmed; its name becomes the full lunName. lunName must contain "[", so "LUN 3 [SG1]"
	 * matches alias "LUN 3".
	 */
	public void updateLUNValues(String lunName, String navObjID) {
		try {
			String l_assignLunName = lunName.substring(0, lunName.indexOf("["));
			String sgName	   = lunName.substring(0, lunName.indexOf("[")+1);
			DocumentBuilderFactory      factory   = DocumentBuilderFactory. newInstance();
	        factory.setIgnoringComments( true );
	        factory.setCoalescing( true );

	        factory.setIgnoringElementContentWhitespace( true );

	        factory.setValidating( false );
	        // do not resolve external entities or DTDs
	        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        // If the parser does not know one of these features, the catch below skips the
	        // update and prints the stack trace.
	        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        DocumentBuilder builder = factory.newDocumentBuilder();

	        
	        String 	   prefereUrl  = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
	        
	        // The file is parsed from disk on each call, so changes written by other methods are
	        // read in.
	        Document   storageXml  = builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
	        	       	       	     
	        NodeList m_navroot = storageXml.getElementsByTagName("item");
	        NodeList navisphereRoots = storageXml.getElementsByTagName("navisphere");

	        // Every "item" element of the document is checked, not only those under one root.
	        for (int i = 0; i < m_navroot.getLength(); i++) {
	        	Node node = m_navroot.item(i);
	        	if (node == null) continue;
	        	
	        	NamedNodeMap existingAttributes = node.getAttributes();
	        	Node existingNode = existingAttributes.getNamedItem ("alias");
	        	Node name = existingAttributes.getNamedItem("name");
	        	Node id = existingAttributes.getNamedItem("id");
	        	Node m_storageId = existingAttributes.getNamedItem ("storageId");
	        	
	        	// Every item needs storageId and alias attributes. One without them throws, and
	        	// the catch ends the update before the file is written.
	        	if (m_storageId.getNodeValue().equalsIgnoreCase(navObjID) && existingNode.getNodeValue().trim().equalsIgnoreCase(l_assignLunName.trim())) {
	        		String oldName = name.getNodeValue();
	        		
	        		// Only the name attribute changes; alias, id and storageId stay as they were.
	        		name.setNodeValue(lunName);
	        	}
	        }
	        	        
	        // All navisphere roots are written back to the same file.
	        CommonUtility.updateXML(navisphereRoots, prefereUrl);
		} catch (Exception ie) {
			ie.printStackTrace();
		}
	}
	
	
	/**
	 * Inserts a node for i_newNode into the FILE25 tree XML under the element with id
	 * i_strParentId, within the navisphere root matched to rootId, and writes the file back. When
	 * i_strRemoveId is not blank the matching element is first removed through removeNode. Any
	 * exception is printed, and one raised before the write skips it.
	 */
	public void addLunNodeToXmlFile(String  rootId, NavTreeXmlDAO i_newNode, String i_strParentId, String i_strRemoveId) {

		try {
			
			DocumentBuilderFactory factory = null;
			// Step 1: create a DocumentBuilderFactory
			factory = DocumentBuilderFactory.newInstance();
			
			factory.setIgnoringComments(true);
			
			// This state ensures that the CDATA nodes are merged into their surrounding 
			// Text node. 
			factory.setCoalescing(true);
			
			// This ensures that the parser will exclude ignorable whitespace for the documents.		
			factory.setIgnoringElementContentWhitespace(true);		
			factory.setValidating(false);
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Step 2: create a DocumentBuilder
			m_docBuilder = factory.newDocumentBuilder();
		
			// Step 3: parse the XML file and obtain a DOM tree representation
			File treeXmlReadFile = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
			// m_docBuilder and m_document are replaced on every call.
			m_document = m_docBuilder.parse(treeXmlReadFile);

			// get the list of root nodes
	        NodeList navisphereRoots = m_document.getElementsByTagName( "navisphere" );
	        
			// CommonUtility.getSelectedRoot picks the navisphere root that belongs to rootId.
			Node l_matchRootNode = CommonUtility.getSelectedRoot(navisphereRoots, rootId);
	    	
			System.out.println("l_matchRootNode l_matchRootNode "+l_matchRootNode.toString());
			System.out.println("i_strRootId i_strRootId "+rootId.toString());
			System.out.println("i_newNode i_newNode "+i_newNode.toString());
			System.out.println("i_strParentId i_strParentId "+i_strParentId.toString());
			System.out.println("i_strRemoveId i_strRemoveId "+i_strRemoveId.toString());
	    	// modify the XML for the newly added node.
	    	if (l_matchRootNode != null) {
				
				// remove the node before adding the node (for the case of property modification)
				if(i_strRemoveId.trim().length() > 0) {
					l_matchRootNode = removeNode(l_matchRootNode, i_strParentId, i_newNode, i_strRemoveId);
				}
	    		addNode( l_matchRootNode, i_strParentId, i_newNode, i_strRemoveId );
	    	}
	    		    	
	    	CommonUtility.updateXML(navisphereRoots, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));		
		} catch (Exception pce) {
			pce.printStackTrace();
		}
	}

	// Look through the root's children (up to three levels) for the node with the id i_strParentId;
	// the new node is added as one of its children.
	public Node addNode(Node m_rootNode, String i_strParentId, NavTreeXmlDAO i_newNode, String i_strRemoveId ) {
        		
		Node 		rtnNode = null;
		
		if (m_rootNode == null) return rtnNode;
		
		// A match among direct children returns at once. Deeper matches only end the scan of that
		// parent's children, so later siblings are still searched. m_rootNode is returned in every
		// case.
		NodeList nl = m_rootNode.getChildNodes();
        
    	// The bounds include getLength(); item at that index returns null and is skipped.
    	for (int i = 0; i <= nl.getLength(); i++){
    		Node l_rootNode = null;
    		l_rootNode = nl.item(i);    
    		Node l_childRootNode = l_rootNode;
    		
    		if (l_rootNode == null) continue;
    		NamedNodeMap rootAttributes = l_rootNode.getAttributes();
	    		
	    		
    		if(rootAttributes != null && rootAttributes.getNamedItem("id") != null && rootAttributes.getNamedItem("id").getNodeValue() != null && rootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentId)){
    		// add new node as the only child
    			
    			insertXmlNode(l_childRootNode, i_newNode);
    			return m_rootNode;
    		} else {
    			
    			NodeList subNl = l_rootNode.getChildNodes();
    			
    			for (int j = 0; j <= subNl.getLength(); j++){
    				Node l_subrootNode = subNl.item(j);
    				// Nodes whose string form is one character or less after trimming are skipped
    				// before their attributes are read.
    				if (l_subrootNode != null && l_subrootNode.toString().trim().length() > 1) {
    					NamedNodeMap subRootAttributes = l_subrootNode.getAttributes();
	    				
    					if(subRootAttributes != null && subRootAttributes.getNamedItem("id") != null && subRootAttributes.getNamedItem("id").getNodeValue() != null && subRootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentId)){
	    						    	 
    						insertXmlNode(l_subrootNode, i_newNode);
	        				break;
    					} else {

    						NodeList thirdNl = l_subrootNode.getChildNodes();
    						NamedNodeMap subSubRootAttributes = l_subrootNode.getAttributes();
	    				
    						String nodeName = "";
	    				
    						if(subSubRootAttributes != null && subSubRootAttributes.getNamedItem("name") != null && subSubRootAttributes.getNamedItem("name").getNodeValue() != null) {
    							nodeName = subSubRootAttributes.getNamedItem("name").getNodeValue();
    						}

    						for (int k = 0; k <= thirdNl.getLength(); k++){
    							Node l_thirdrootNode = thirdNl.item(k);
    							if (l_thirdrootNode != null && l_thirdrootNode.toString().trim().length() > 1) {
    								NamedNodeMap thirdRootAttributes = l_thirdrootNode.getAttributes();
       	    		    	    	  
    								if(thirdRootAttributes != null && thirdRootAttributes.getNamedItem("id") != null && thirdRootAttributes.getNamedItem("id").getNodeValue() != null && thirdRootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentId)){
       	    						    	 
    									insertXmlNode(l_thirdrootNode, i_newNode);
    									break;
    								}
    							}
    						}
    					}
    				}
    			}
	   		}
    	}
    	
        return m_rootNode;
	}
	
	/**
	 * Appends a copy of l_childRootNode's element, with the new LUN's details, to that node, or to
	 * its child with id "STORAGELUN" when one exists, the last such when there are several.
	 * cloneNode(false) copies the element and its attributes but not its children, so the copy is
	 * a template whose id, name, icons, popupid and parent_id are overwritten when present.
	 * Returns the node the copy was appended to.
	 */
	private Node insertXmlNode(Node l_childRootNode, NavTreeXmlDAO i_newNode) {
		// add new node as the only child
		String        iconPath          = ""; 
		Node          m_childNode       = l_childRootNode.cloneNode(false);
    	NodeList 	  secondNl = l_childRootNode.getChildNodes();
		
    	for (int m = 0; m < secondNl.getLength(); m++) {
    		Node l_fourthrootNode = secondNl.item(m);
			NamedNodeMap fourthRootAttributes = l_fourthrootNode.getAttributes();
			
			if (fourthRootAttributes != null && fourthRootAttributes.getNamedItem("id") != null && fourthRootAttributes.getNamedItem("id").getNodeValue() != null && fourthRootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase("STORAGELUN")) {
				l_childRootNode = l_fourthrootNode;
			}
    	}
    	
    	NamedNodeMap ChildAttributes = m_childNode.getAttributes();
    	
    	if (ChildAttributes.getNamedItem("id") != null) {
   			ChildAttributes.getNamedItem("id").setNodeValue(i_newNode.getObjectId());
    	}
	        	
    	if (ChildAttributes.getNamedItem("name") != null) {
    		ChildAttributes.getNamedItem("name").setNodeValue(i_newNode.getName());
    	}
	        	
    	// The name was set just above, so the icon test reads the new LUN's name: "Hot Spare 1"
    	// gets the hot spare icon, any other name the disk icon.
    	if (ChildAttributes.getNamedItem("name") != null && ChildAttributes.getNamedItem("name").getNodeValue() != null) {
	        		
    		// choose the icon by whether the node is a hot spare or a disk
    		if(ChildAttributes.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1) {
    			iconPath = "images\\tree\\nv_hotspare1.gif";
    		} else {
    			iconPath = "images\\tree\\nv_disk.gif";
    		}

    		ChildAttributes.getNamedItem("name").setNodeValue(i_newNode.getName());
    	}
    	if (ChildAttributes.getNamedItem("icon") != null) {
    		ChildAttributes.getNamedItem("icon").setNodeValue(iconPath);
    	}

        if (ChildAttributes.getNamedItem("openIcon") != null) {
     		ChildAttributes.getNamedItem("openIcon").setNodeValue(iconPath);
        }

        if (ChildAttributes.getNamedItem("closeIcon") != null) {
    		ChildAttributes.getNamedItem("closeIcon").setNodeValue(iconPath);
        }
			        
        if (ChildAttributes.getNamedItem("popupid") != null) {
     		// popupid is set to "3" on every inserted node.
     		ChildAttributes.getNamedItem("popupid").setNodeValue("3");
        }
			        
        if(ChildAttributes.getNamedItem("parent_id") != null) {
    		ChildAttributes.getNamedItem("parent_id").setNodeValue(i_newNode.getStorageId());
        }
		        
        l_childRootNode.appendChild(m_childNode);
    		        	
        return l_childRootNode;
	}

	/**
	 * Deletes elements whose id equals i_strRemoveId, ignoring case, at two depths below
	 * m_rootNode: a grandchild is removed outright, and a great-grandchild only when its parent's
	 * name starts with the NAV1300 text. Only the first match under each parent is removed. Any
	 * exception, such as from an element without an id or name, ends the scan silently; m_rootNode
	 * is returned either way.
	 */
	public Node removeNode(Node m_rootNode, String i_strParentId, NavTreeXmlDAO i_newNode, String i_strRemoveId ) {
		
		Node 		rtnNode = null;
		
		if (m_rootNode == null) {
			
			return rtnNode;
		}
		
		NodeList nl = m_rootNode.getChildNodes();
		
		try
		{
	    	for (int i = 0; i < nl.getLength(); i++){
	    		Node  l_rootNode =  nl.item(i);
	    		
	    		if (l_rootNode == null) continue;
	    		    		
	    		NodeList secondNl = l_rootNode.getChildNodes();
	    		for(int j = 0; j < secondNl.getLength(); j++) {
	    			Node l_secondrootNode = secondNl.item(j);
       			
    				if (l_secondrootNode != null && l_secondrootNode.toString().trim().length() > 1) {
    					NamedNodeMap secondRootAttributes = l_secondrootNode.getAttributes();
    					if (secondRootAttributes.getNamedItem("id").getNodeValue() != null   && 
    						secondRootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strRemoveId) ) {
    						
    						// remove the node.
    						l_rootNode.removeChild(l_secondrootNode);
    						// Child lists are live, so the scan of this parent stops after a
    						// removal instead of running on over shifted indices.
    						break;
    					} else {
    			    		NodeList subNl = l_secondrootNode.getChildNodes();
    			    		NamedNodeMap subRootAttributes = l_secondrootNode.getAttributes();
	    				
    			    		String nodeName = "";
	    				
    			    		if(subRootAttributes.getNamedItem("name").getNodeValue() != null) {
    			    			nodeName = subRootAttributes.getNamedItem("name").getNodeValue();
    			    		}

	    	    			for (int k = 0; k < subNl.getLength(); k++){
	    	    				Node l_subrootNode = subNl.item(k);
	    	    				if (l_subrootNode != null && l_subrootNode.toString().trim().length() > 1) {
	    	    					NamedNodeMap subSubRootAttributes = l_subrootNode.getAttributes();
       	    		    	    	  
	    	    					if(subSubRootAttributes.getNamedItem("id").getNodeValue() != null   && 
	    	    						subSubRootAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strRemoveId) &&
	    	    						nodeName.trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
       	    						    	 
	    	    						l_secondrootNode.removeChild(l_subrootNode);
	    	    						break;
	    	    					}
	    	    				}
	    	    			}
    					}
    				}
	    		}
	    	}
		} catch(Exception ie) {}
    	
        return m_rootNode;
	}
	
	/**
	 * Removes one LUN from the folder in the storage tree model and through
	 * CommonUtility.removeLunFromFolderGroup. The ID cell gives the number; "_meta" is appended
	 * for a metalun image and "_snap" when the name cell contains "Snapshot", so ID "7" with name
	 * "Snapshot A" looks for "LUN_7_snap". Every node under the folder, searched depth first,
	 * whose trimmed object id equals that ignoring case is removed from the first desktop frame's
	 * model.
	 */
	public void removeFromTree(Vector lun_data) {
		System.out.println("THe Row value is Remove Vector is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ "+lun_data);
		lunMode = "LUN";
		NavTableDAO lunTable = (NavTableDAO)lun_data.elementAt(0);
		NavTableDAO lunName = (NavTableDAO)lun_data.elementAt(1);
		String l_magName = lunTable.getDisplayString();
		String l_orgName = lunName.getDisplayString();
		
		// A snapshot image sets lunMode to SNAP, which removeLunFromFolderGroup receives; a
		// metalun image only changes the id searched for.
		if(lunTable.getImageUrl() != null &&lunTable.getImageUrl().indexOf("nv_sv")!= -1) {
			lunMode = "SNAP";
		}
		
		if(lunTable.getImageUrl() != null &&lunTable.getImageUrl().indexOf("nv_metalun") != -1) {
		/* SAVING THE META LUN NORMALLY LIKE NORMAL LUNS  */
			l_magName = l_magName + "_meta";
		}	
		if (l_orgName != null && l_orgName.indexOf("Snapshot") != -1) {
			l_magName += "_snap";
		}
		
		System.out.println("THE object id valyue is @########################## + "+l_magName);
		
		JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");

		Enumeration enumvalue = SelectedObjDAO.depthFirstEnumeration();
		while(enumvalue.hasMoreElements()){
			NavTreeXmlDAO l_childDAO = (NavTreeXmlDAO)enumvalue.nextElement();
			
			if(l_childDAO.getObjectId().trim().equalsIgnoreCase("LUN_"+l_magName) && frames != null){
				String rgup = "";
				if(SelectedObjDAO.getChildCount()>0){
				}
				String strSpace =  "";
				String l_strSuffix = ";"+rgup.trim();
				System.out.println("THis is from the removeTree ");
	    		
				DefaultTreeModel m_model = (DefaultTreeModel)((NavInternalFrame)frames[0]).nttp.storageTree.getModel();
				// removeNodeFromParent notifies the model's listeners of the removal.
				m_model.removeNodeFromParent(l_childDAO);
				new CommonUtility().removeLunFromFolderGroup(SelectedObjDAO, l_childDAO, lunMode);	
			}
		}
		
		// Every desktop frame redraws its storage tree.
		for(int i=0; i < frames.length; i++) {
			((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
		}
	}
	
	/**
	 * Walks navTreeXmlDAO's subtree and renames nodes whose object id equals corNode, ignoring
	 * case, and whose storage id equals their parent's: the first currType in the name is replaced
	 * by newType through replaceWord. With type true a matching node always gets the new name;
	 * with type false only when its name does not already contain newType. Every child that has
	 * children is searched in turn.
	 */
	public void resetLUNStatus(NavTreeXmlDAO navTreeXmlDAO, String currType, String newType, String corNode , boolean type) {
		if(navTreeXmlDAO != null) {
				Enumeration enumLunTree = navTreeXmlDAO.children();
				while(enumLunTree.hasMoreElements()) {
					NavTreeXmlDAO lunTree = (NavTreeXmlDAO)enumLunTree.nextElement();
					if(lunTree != null && lunTree.getStorageId() != null && lunTree.getStorageId().equalsIgnoreCase(navTreeXmlDAO.getStorageId()) 
							&& lunTree.getObjectId() != null && lunTree.getObjectId().equalsIgnoreCase(corNode)){
						String l_name = lunTree.getName();
						System.out.println("THIS IS FROM THE resetLUN STATUS ");
						l_name = replaceWord(l_name, currType, newType, false);
							if(type){ 
								lunTree.setName(l_name);
							} else if(lunTree.getName().indexOf(newType) == -1){
								lunTree.setName(l_name);
							}
						}
					if(lunTree.getChildCount() > 0) {
						resetLUNStatus(lunTree, currType, newType, corNode, type);
					}
						
					}
			}

		}
	
	/**
	 * Replaces the first occurrence of find in originalString with replacement; the string comes
	 * back unchanged when find is absent.
	 */
	static String replaceWord(String originalString, String find , String replacement, boolean  flag){
	        System.out.println(" ORIGINAL STIRNG IS EEEEEEEEEEEEEEEEEEEE "+originalString);
	        System.out.println(" FIND STIRNG IS EEEEEEEEEEEEEEEEEEEEEEE "+find);
	        System.out.println("REPLACEMENT STRING S EEEEEEEEEEEEEEEEEEEEEEE "+replacement);
			int i_start = originalString.indexOf(find);
	        if (i_start<0)
		    	return originalString;
	        else
	        {
	        	// grab the part before the found part and then concatenate
	        	StringBuffer newString = new StringBuffer(originalString.substring(0, i_start));
	        	String temp = "";
	        		temp = newString.toString();
	        		// When replacing "[", the ";" just before it is dropped: "A;[B]" with
	        		// replacement "-" gives "A-B]".
	        		if(temp.endsWith(";") && find.equalsIgnoreCase("[")) {
	        			System.out.println("Matched........  "+temp);
	        			temp = temp.substring(0,temp.length()-1);
	        			System.out.println("Matched........  2 "+temp);
	        			newString = new StringBuffer(temp);
	        		}
	        	 
	        	newString.append(replacement);
	        	// grab the rest of it
	        	newString.append(originalString.substring(i_start + find.length()));
	        	return newString.toString();
	        }
	    }

	/**
	 * Lists meta LUNs found anywhere under the group's storage node below rootDAO, that is object
	 * ids ending in "meta" and not starting with "component". Each row is (name, id, capacity),
	 * and the id cell carries the metalun icon that addToTree and removeFromTree recognise.
	 */
	public Vector getAvailableMetaLuns(){
		Vector metaLun_vector = new Vector();
			String storage_id = selected_group.getStorageId();
			Enumeration L_enum = CommonUtility.getObjectById(rootDAO, storage_id).depthFirstEnumeration();
		
			while(L_enum.hasMoreElements()){
				NavTreeXmlDAO l_dao = (NavTreeXmlDAO)L_enum.nextElement();
				if((l_dao.getObjectId() != null) && (l_dao.getObjectId().endsWith("meta") && (!l_dao.getObjectId().startsWith("component")))){
					
					Vector row = new Vector();
					String l_meta = l_dao.getObjectId();
					// For "LUN_5_meta" the id is "5_meta" and the pool id passed to the size
					// lookup is "5"; an id with only one "_" throws here.
					String l_metaID = l_meta.substring(l_meta.indexOf("_")+1, l_meta.length());
					String metaVal = l_dao.getName();
					String poolid = l_metaID.substring(0,l_metaID.indexOf("_"));
					
					String seriesId = rootDAO.getSeriesId();
					Vector lunIds = new Vector();
					lunIds.add(poolid);
					
					// The capacity is the first value getLunSizeData returns for the single pool
					// id.
					String capacity = new CommonUtility().getLunSizeData(seriesId, lunIds).elementAt(0).toString();
					
					NavTableDAO lunTableDao1 = new NavTableDAO();   
					NavTableDAO lunTableDao2 = new NavTableDAO();
					NavTableDAO lunTableDao3 = new NavTableDAO();
					
					lunTableDao1.setDisplayString(metaVal);
					lunTableDao2.setDisplayString(l_metaID);
					lunTableDao2.setImageUrl("/images/metalun/nv_metalun.gif");
					lunTableDao3.setDisplayString(capacity);
					
					
					row.add(lunTableDao1);// name
					row.add(lunTableDao2);// object id
					row.add(lunTableDao3);
					
					metaLun_vector.add(row);
				}	
			}
		
		return metaLun_vector;
	}
	
	/**
	 * Lists snapshot LUNs: the children of each SNAPNAMES node inside a SNAPVIEW node under the
	 * group's storage node, except the one whose alias is "Reserved Snapshots". Each row is
	 * (alias, id after the first "_", the fixed NAV0384 size text), with the nv_sv icon on the id
	 * cell.
	 */
	public Vector getAvailableSnapshot() {
		String storage_id = selected_group.getStorageId();
		Vector snapvector = new Vector();
		Enumeration L_enum = CommonUtility.getObjectById(rootDAO, storage_id).depthFirstEnumeration();
		while(L_enum.hasMoreElements()){
			NavTreeXmlDAO l_dao = (NavTreeXmlDAO)L_enum.nextElement();
			if((l_dao.getObjectId() != null) && (l_dao.getObjectId().equalsIgnoreCase("SNAPVIEW"))){
				Enumeration enumSnap = l_dao.depthFirstEnumeration();
				while(enumSnap.hasMoreElements()){
					NavTreeXmlDAO l_daoSnap = (NavTreeXmlDAO)enumSnap.nextElement();
					if((l_daoSnap.getObjectId() != null) && (l_daoSnap.getObjectId().equalsIgnoreCase("SNAPNAMES"))){
						Enumeration enumSnapName = l_daoSnap.children();
						while(enumSnapName.hasMoreElements()){
							NavTreeXmlDAO l_daoSnapName = (NavTreeXmlDAO)enumSnapName.nextElement();
							Vector row = new Vector();
							String l_snap = l_daoSnapName.getObjectId();
							String l_snapID = l_snap.substring(l_snap.indexOf("_")+1, l_snap.length());
							String snapVal = l_daoSnapName.getAliasName();
							
							if(!(snapVal.equalsIgnoreCase("Reserved Snapshots"))){
							
							NavTableDAO lunTableDao1 = new NavTableDAO();   
							NavTableDAO lunTableDao2 = new NavTableDAO();
							NavTableDAO lunTableDao3 = new NavTableDAO();
							
							lunTableDao1.setDisplayString(snapVal);
							lunTableDao2.setDisplayString(l_snapID);
							lunTableDao2.setImageUrl("/images/tree/nv_sv.gif");
							lunTableDao3.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
							
							row.add(lunTableDao1);// alias name
							row.add(lunTableDao2);// object id
							row.add(lunTableDao3);
							
							snapvector.add(row);
						}
								}
					}
				}
			}
		}
		
		return snapvector;
		
	}
	
	 /**
	  * Toggles a check node on each click. In dig-in mode a newly checked node is expanded and its
	  * LUN added through moveRight, while an unchecked one is removed from the selected table and
	  * then collapsed. In other modes the click only toggles and redraws.
	  */
	 class NodeSelectionListener extends MouseAdapter {
	        JTree tree;
	        
	        NodeSelectionListener(JTree tree) {
	            this.tree = tree;
	        }
	        
	        public void mouseClicked(MouseEvent e) {
	        	int x = e.getX();
	            int y = e.getY();
	            int row = tree.getRowForLocation(x, y);
	            TreePath  path = tree.getPathForRow(row);
	            
	            if (path != null) {
	            	NavCheckNode node = (NavCheckNode)path.getLastPathComponent();
	            	System.out.println("THE Selected node is in selected state LLLLLLLLLLLLLLLLLL+ "+node.isSelected);
	                boolean isSelected = ! node .isSelected();
	            	 node .setSelected (isSelected);

	            	 System.out.println("THE selection mode is ::: + "+node.getSelectionMode()+ "node selected+ "+node.isSelected+" node.tostring+"+node.toString());
		            if (node .getSelectionMode () == NavCheckNode.DIG_IN_SELECTION)  {
		                if ( isSelected)  {
		                    tree.expandPath(path);
		                    moveRight();
		                } else  {
		                	removefromTable(false);  // an unchecked node is taken back out of the selected table
		                	tree.collapsePath(path);
		                }
		            }
		            	  ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
		            	  // Row 0 is the blank root; a click there revalidates and repaints the
		            	  // whole tree.
		            	  if(row == 0) {
		                      tree.revalidate();
		                      tree.repaint();
		            	   }

	                        if (e.getClickCount () > 1)  {
	                            
	                            // A double click clears the selection of the row nearest the
	                            // pointer.
	                            TreePath  pathforCount      = tree.getClosestPathForLocation(x, y);
	            				tree.removeSelectionPath(pathforCount);
	                        }
		            }
	    	  }
	   }
}
