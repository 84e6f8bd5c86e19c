/*
 * Builds one wizard page in which the user checks LUNs in a tree and collects them into a
 * "Selected LUNs" table, then passes them on to a summary frame. The constructor calls getPanels,
 * which builds the layout. pnlStorageSystem calls createAvailableLunsTable, which loads
 * available_luns_data (plain, meta and snapshot LUNs) through getAvailableData, builds CheckTree
 * through getTree and uses that tree as the row header of availableTable, so tree row i sits
 * beside table row i. Expanding a node inserts one table row per child, and collapsing removes
 * them through removeChilds. Selecting or clicking a node runs moveRight, which copies matching
 * rows into selectedTable and add_vector; removefromTable takes them out again. Every data lookup
 * starts from the tree node "F3" or "F4", chosen by
 * NavStoragesystemAssignPanel.tableSelectedStorageIndex, and Next hands add_vector to
 * NavSummaryAssignFrame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class NavAssignSourceLunPanel extends JPanel {
	
	/**
	 * Supplies every localized label, font name and data-file path used here; the constructor
	 * loads its resources before any getProperty call runs.
	 */
	NAVLanguage NAV = new NAVLanguage();

	protected Font          font;
	protected Font          fontTlBorder;
	protected TitledBorder titleBorder;
	
	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	
	/**
	 * Location of this class file, used as the base for CommonUtility.getBaseFilePath when images
	 * and XML data files are resolved.
	 */
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	
	/**
	 * Passed unchanged to the summary frame on Next and to the storage-system frame on Back.
	 */
	protected NavTreeXmlDAO   selectedLun_DAO;
	
	/**
	 * The owning window, disposed by each of Next, Back and Cancel after any follow-on frame is
	 * opened.
	 */
	protected NavAssignSourceLunFrame frame;
	protected JRadioButton radioStripe;
	protected JRadioButton radioConcatenate;
	/**
	 * Handed to NavstoragesystemAssignFrame when the user goes Back.
	 */
	protected String selectType;
	protected String flagExpandType;

	NavJTable tblstoragesystem  = new NavJTable ();
	/**
	 * getTree replaces these two with the header and data vectors parsed from the table XML.
	 */
	Vector headerVector         = new Vector ();
	Vector dataVector           = new Vector ();
	Vector userRawVector        = new Vector ();
	/**
	 * pnlStorageSystem replaces this with the pane that holds the available table, and
	 * setTableStyle colours that pane.
	 */
	JScrollPane scrollPane        = new JScrollPane ();
	JScrollPane scrollPane1       = new JScrollPane ();
	/**
	 * Static, so each new panel replaces the tables that every other piece of code reading these
	 * fields sees.
	 */
	public static JTable  selectedTable    ;
	public static JTable  availableTable   ;
	
	/**
	 * Row header of availableTable. Its visible rows must match the table rows one to one, which
	 * the expand and collapse listeners keep true.
	 */
	protected JTree CheckTree;
	/**
	 * getTree stores the tree it builds here and returns the same object, so after
	 * createAvailableLunsTable this field and CheckTree refer to one JTree.
	 */
	static JTree tree;
	protected Vector available_luns_columns  = new Vector ();
	/**
	 * Each row holds four NavTableDAO cells: [0] the ID-like value, [1] the name compared with
	 * tree node text, [2] the size and [3] the drive type. moveRight changes cells 1 and 3 in
	 * place.
	 */
	protected Vector available_luns_data     = new Vector ();
	
	/**
	 * The available_luns_data rows the user has selected. moveRight adds to it, removefromTable
	 * removes from it, and Next passes this same vector to the summary frame.
	 */
	public Vector add_vector             = new Vector ();
	
	/**
	 * Meta LUN names, meaning the part before "[" of each LUN_Metal child name. Every tree
	 * expansion appends them again, and moveRight checks membership to decide whether to resolve a
	 * meta LUN ID.
	 */
	Vector metaLUNVector = new Vector();
	//******************************************************************************
	//Setting the Gui loading Information
	//  the owning frame and the selected LUN are passed as parameters to constructor
	//******************************************************************************

	public NavAssignSourceLunPanel (NavAssignSourceLunFrame frame,NavTreeXmlDAO selectedLun_DAO) {
		
		// Must run first, because the font names below and every later label come from
		// NAV.getProperty.
		NAV.initResources();
		/**Defining the font of the Label */
		font  = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		
		// Resources are located relative to this class file.
		url = this.getClass().getResource("NavAssignSourceLunPanel.class");
		
		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO    NavAssignSourceLunPanel  :"+selectedLun_DAO);
        this.frame = frame;
		// Builds all components. moveRight only runs later from tree events, so btnNext already
		// exists when it is enabled there.
		getPanels();
		
  }

	
	/**To get the Panels */

	public void getPanels (){

		Layouter layouter = new Layouter(this);
		// setLayout runs first and builds the tables and tree; btnPanel then creates btnNext,
		// which moveRight enables.
		layouter.add(setLayout(),5,5,995,895,true,0,0,0,0,0);
		layouter.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);

	}
/*******************************************************************/
	
	public JPanel setLayout(){
	
		
		// jpanel holds the header image on the left, with the subtitle and the LUN-assignment area
		// to its right.
		JPanel jpanel = new JPanel ();
		JPanel imghdr = new JPanel ();
		JLabel lblhdr = new JLabel ();
		lblhdr.setIcon (new ImageIcon (CommonUtility.getBaseFilePath (url,"images/metalun/nv_assign.gif")));
		imghdr.add (lblhdr);
		
		JLabel txt = new JLabel ();
		txt.setText (NAV.getProperty("Navisphere.NAV2527"));
		txt.setFont(font);
		
		JLabel lblshowlun = new JLabel ("Show LUNs:");
		lblshowlun.setFont(font);
		
		JPanel cbpnlshowlun = new JPanel ();
		// Offers the two "Show LUNs" choices next to the label.
		JComboBox showlunscombo = new JComboBox ();
		showlunscombo.addItem ("Not Currently in use");
		showlunscombo.addItem ("All");
		cbpnlshowlun.add (showlunscombo);
		
		JPanel pnlAssign = new JPanel ();
		// A one-pixel top line only, which separates the assignment area from the subtitle above
		// it.
		pnlAssign.setBorder ( BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
		Layouter layouter = new Layouter (pnlAssign);

		
		layouter.add (txt,5,5,990,50,true,0,0,0,0,0);
		layouter.add(lblshowlun,5,55,200,200,true,0,0,0,0,0);
		layouter.add(showlunscombo,210,100,550,160,true,0,0,0,0,0);
		// The available and selected LUN tables fill the lower part of the assignment panel.
		layouter.add(pnlStorageSystem(),10,215,990,999,true,0,0,0,0,0);
		
		Layouter layouter1 = new Layouter (jpanel);		
		
		layouter1.add(imghdr,20,30,310,970,true,0,0,0,0,0);
		
		JLabel txtsub = new JLabel ();
		txtsub.setText (NAV.getProperty("Navisphere.NAV2528"));
		layouter1.add(txtsub,325,30,999,80,true,0,0,0,0,0);
		layouter1.add(pnlAssign,325,100,999,999,true,0,0,0,0,0);
		
		return jpanel;
	
	}
	
	

	/*******************************************************************
	 * Functionality :To Set the Panel
	 * Parameters    : None
	 * Returns       : the panel holding the available and selected LUN tables
	 *******************************************************************/
	private JPanel pnlStorageSystem() {
		
	JPanel panel1               = new JPanel ();
	
	// Fresh panes for each call; scrollPane is then replaced again by the pane built around the
	// available table.
	scrollPane = new JScrollPane ();
	scrollPane1 = new JScrollPane ();
	new NavParseTableXML (
			CommonUtility.getBaseFilePath (
					url,NAV.getProperty("Navisphere.FILE28")));
	
	// createAvailableLunsTable also creates CheckTree, so this call must come before
	// setRowHeaderView uses the tree on the next lines.
	scrollPane = new JScrollPane (createAvailableLunsTable());
	scrollPane.setBackground (Color.white );
	scrollPane.getViewport ().setBackground (Color.white );
	// As the row header, the tree scrolls vertically with the table. Both use a row height of 16,
	// set in createAvailableLunsTable, so each tree row lines up with its table row.
	scrollPane.setRowHeaderView(CheckTree);
	
	JButton nameButton = new JButton ();
	
	JLabel lname = new JLabel ("Name ");
	lname.setAlignmentX(0.5F);
	nameButton.add (lname);
	// The corner over the tree column carries the "Name" heading, because the table's own header
	// only has ID, Size(GB) and Drive Type.
	scrollPane.setCorner("UPPER_LEFT_CORNER",nameButton);
	
	scrollPane.revalidate ();
	scrollPane.repaint ();

	JPanel pnltitledtablepnl    = new JPanel ();
	pnltitledtablepnl.setBorder ( BorderFactory.createTitledBorder (BorderFactory.createEtchedBorder(), "Available LUNs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
	
	Layouter layouter = new Layouter (pnltitledtablepnl);
	layouter.add (scrollPane,3,3,999,980,true,0,0,0,0,0);
	scrollPane.revalidate ();
	scrollPane.repaint ();
	pnltitledtablepnl.revalidate ();
	pnltitledtablepnl.repaint ();

	JPanel pnllumunsTitled                    = new JPanel ();
	pnllumunsTitled.setBorder ( BorderFactory.createTitledBorder (BorderFactory.createEtchedBorder(), "Selected LUNs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
	
	// An empty four-column table that moveRight fills as LUNs are picked.
	JScrollPane scrollPane2 = new JScrollPane ( createSelectedLunsTable());
	scrollPane2.setBackground (Color.white );
	scrollPane2.getViewport ().setBackground (Color.white );
	
	// Created disabled, with "remove" as its action command.
	JButton btnRemove        = new JButton ();
    btnRemove.setActionCommand ("remove");
    btnRemove.setText ("Remove");
    btnRemove.setMnemonic('R');
    btnRemove.setEnabled(false);
    
    Layouter layouter2= new Layouter (pnllumunsTitled);
    layouter2.add (scrollPane2,3,3,990,800,true,0,0,0,0,0);
    layouter2.add (btnRemove,750,810,990,999,true,0,0,0,0,0);
    
    pnllumunsTitled .revalidate ();
    pnllumunsTitled .repaint ();
	
	Layouter layouterpnl1 = new Layouter (panel1);
	
	// The available LUNs sit in the upper part of panel1 and the selected LUNs below them.
	layouterpnl1.add (pnltitledtablepnl,3,3,950,540,true,0,0,0,0,0);
	layouterpnl1.add (pnllumunsTitled,3,545,950,999,true,0,0,0,0,0);	
	
	return panel1;
	
   }
	
	/**
	 * Starts with no rows. moveRight later adds rows of four strings (Name, ID, Size, Drive Type)
	 * in this column order. Each call replaces the static selectedTable.
	 */
	public JTable createSelectedLunsTable() {
		
    	Vector headerVec = new Vector ();
    	headerVec.add ("Name");
    	headerVec.add ("ID");
    	headerVec.add ("Size(GB)");
    	headerVec.add ("Drive Type");
    	Vector dataVec = new Vector ();
    	
    	DefaultTableModel dfTablemodel = new DefaultTableModel ();
    	// The data vector starts empty, so the first moveRight match goes through the
    	// setDataVector branch.
    	dfTablemodel.setDataVector (dataVec,headerVec);
    	selectedTable = new JTable (dfTablemodel);
    	
    	selectedTable.setShowHorizontalLines (false);
    	selectedTable.setShowVerticalLines (false);
    	selectedTable.setBackground (Color.WHITE);
    	
    	selectedTable.getColumn (selectedTable.getColumnName (0)).setPreferredWidth (100);
		selectedTable.getColumn (selectedTable.getColumnName (1)).setPreferredWidth (100);
    	selectedTable.getColumn (selectedTable.getColumnName (2)).setPreferredWidth (100);
    	selectedTable.getColumn (selectedTable.getColumnName (3)).setPreferredWidth (100);
    	
		
		return selectedTable;
		
		
    }
	
		
	/**
	 * Finds the available_luns_data rows that match the tree's current selection and adds each
	 * one, as four strings, to selectedTable and to add_vector. Meta LUNs are also matched by the
	 * ID read from their LUN_Metal entry.
	 */
	public void moveRight(){
		
		Vector headerVec = new Vector ();
		NavTreeXmlDAO treerootNode;
		NavTreeXmlDAO lunNode;
		// Index "0" selects root "F3" and any other value selects "F4", the same rule used
		// throughout this class.
		if(NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
		{
			treerootNode  = CommonUtility.getObjectById ("F3");
		}
		else
		{
			treerootNode  = CommonUtility.getObjectById ("F4");
		}
		
		// The LUN_Metal subtree lists meta LUNs under names of the form name[id;...].
		lunNode  = CommonUtility.getObjectById (treerootNode,"LUN_Metal");
		
		// Stays "" unless the selected node is a known meta LUN, so the ID-based match clauses
		// below only apply to meta LUNs.
		String miniNav = "";
		
		headerVec.add ("Name");
    	headerVec.add ("ID");
    	headerVec.add ("Size(GB)");
    	headerVec.add ("Drive Type");
    	
	// When this is reached from the tree selection listener, the table selection has not yet been
	// moved to the new node, so this is the previously selected table row.
	int selectedrow                     = availableTable.getSelectedRow ();
	TreePath selTreePath = CheckTree.getSelectionPath ();
	// The tree row of the selected node, compared below with the table's selected row.
	int SelRowtreeIndex = CheckTree.getRowForPath (selTreePath);
	NavCheckNode root = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
	Vector vecSelectedLun = new Vector();
	Vector tempDataVector               = new Vector ();
	Vector DAOSecVector                 = new Vector ();
	
	
	// Returns when nothing is selected in the tree, before the node's user object is read.
	if(root == null)
	{
		return;
	}
	Object nodeinfo = root.getUserObject ();
	// Marks the node checked only when its tree row equals the table's selected row.
	if(SelRowtreeIndex==selectedrow)
	{
		root.setSelected (true);
	}
	
	// For a meta LUN, look up its ID from the "name[id;...]" entries under LUN_Metal
	if( metaLUNVector.contains (nodeinfo.toString().trim()))
	{
		
		for(Enumeration p = lunNode.children(); p.hasMoreElements();)
		{
		NavTreeXmlDAO currentmetaNode =(NavTreeXmlDAO) p.nextElement();
		String strMetaNodeName = currentmetaNode.getName ();
		String strMetaNode = "";
		// Names without "[" leave strMetaNode empty, so they can only match an empty node text.
		if (strMetaNodeName.indexOf("[")!=-1)
			strMetaNode = strMetaNodeName.substring(0, strMetaNodeName.indexOf("["));
		
		// For example, the entry "M1[12;x]" matches node "M1" and sets miniNav to "12", the text
		// between "[" and the first ";".
		if(nodeinfo.toString ().trim ().equals(strMetaNode))
			miniNav = strMetaNodeName.substring (strMetaNodeName.indexOf("[")+1, strMetaNodeName.indexOf(";"));

		}
	}
		
	// A row matches when its name cell equals the node text (ignoring case), when its ID cell
	// equals miniNav, or, for a meta LUN, when its ID cell starts with miniNav plus "_" and ends
	// with "meta". With miniNav "12", the ID "12_meta" matches.
	for(int k=0;k<available_luns_data.size();k++)
	{
		Vector vec = (Vector)available_luns_data.elementAt(k);
		NavTableDAO dispdao = (NavTableDAO)vec.elementAt (0);
		NavTableDAO displaydao = (NavTableDAO)vec.elementAt (1);
		
		if(nodeinfo.toString ().equalsIgnoreCase (displaydao.getDisplayString ())||miniNav.equals(dispdao.getDisplayString ())||(miniNav.length ()>0&&dispdao.getDisplayString ().endsWith ("meta")&&dispdao.getDisplayString ().startsWith (miniNav+"_")))
		{
			
		NavTableDAO dao1 = (NavTableDAO)vec.elementAt (1);
		NavTableDAO dao2 = (NavTableDAO)vec.elementAt (0);
		NavTableDAO dao3 = (NavTableDAO)vec.elementAt (2);
		NavTableDAO dao4 = (NavTableDAO)vec.elementAt (3);
		
		
		// This writes into the shared DAO in available_luns_data, so the row keeps the tree node's
		// text as its name from now on.
		dao1.setDisplayString (nodeinfo.toString ());
		String tempsize = dao3.getDisplayString ();
		// Sizes that contain "G" are cut at the "G" and given ".000 GB", so "10GB" becomes "10.000
		// GB". Other sizes pass through unchanged.
		if(tempsize.indexOf ("G")!=-1){
			tempsize = tempsize.substring (0,tempsize.indexOf ("G"));
			tempsize = tempsize+".000 GB";
		}
		NavTableDAO dao5 = new NavTableDAO();
		dao5.setDisplayString(tempsize);	
		// Sets the shared drive-type cell to "FC". For meta and snapshot rows this is the empty
		// placeholder DAO added by getAvailableData.
		dao4.setDisplayString("FC");
		
		// The four strings follow selectedTable's columns: name, ID, size and "FC".
		vecSelectedLun.addElement (dao1.getDisplayString ());
		vecSelectedLun.addElement (dao2.getDisplayString ());
		vecSelectedLun.addElement (dao5.getDisplayString ());
		vecSelectedLun.addElement (dao4.getDisplayString ());
		
		tempDataVector.addElement (vecSelectedLun);
		DAOSecVector.addElement (vec);
		
		// With an empty table the whole data vector is replaced, and the header is passed again
		// because setDataVector takes both.
		if(((DefaultTableModel)selectedTable.getModel ()).getDataVector ().size ()==0){
			((DefaultTableModel)selectedTable.getModel ()).setDataVector (tempDataVector,headerVec);
			add_vector.add (vec);
		}
		else
		{
			for(int i =0;i<tempDataVector.size ();i++){
				// Vector equality compares elements, so a row already shown with the same four
				// strings is removed and appended at the end instead of being duplicated. Only
				// rows not already present are added to add_vector.
				if(((DefaultTableModel)selectedTable.getModel ()).getDataVector ().contains (vecSelectedLun))
				{
					((DefaultTableModel)selectedTable.getModel ()).getDataVector ().remove (vecSelectedLun);
					((DefaultTableModel)selectedTable.getModel ()).getDataVector ().add (vecSelectedLun);
				}else{
					((DefaultTableModel)selectedTable.getModel ()).getDataVector ().add (vecSelectedLun);
					add_vector.add (vec);
				}
			}
		}

		}
	}
	
	
	// Enabled whenever a tree node was selected, whether or not any row matched.
	btnNext.setEnabled (true);
	
	selectedTable.revalidate ();
	selectedTable.validate ();
	}
	

	/**
	 * Undoes moveRight for the selected node. It rebuilds the same four-string row for each
	 * available row whose name cell equals the node text, and removes the equal row from
	 * selectedTable and the source row from add_vector. Nothing is removed when isRootDeselected
	 * is true.
	 */
	public void removefromTable(boolean isRootDeselected) {
		
		// Requires a tree selection, because the node's user object is read at once.
		NavCheckNode root = (NavCheckNode) CheckTree.getLastSelectedPathComponent();

		Vector vecSelectedLun = new Vector();
		Vector tempDataVector               = new Vector ();
		Vector DAOSecVector                 = new Vector ();
		Object nodeinfo = root.getUserObject ();
		Vector vect = new Vector ();
		vect.addElement(NAV.getProperty("Navisphere.NAV1247"));
		vect.addElement(NAV.getProperty("Navisphere.NAV1523"));
		vect.addElement(NAV.getProperty("Navisphere.NAV1044"));
		
		// Unlike moveRight, this matches on the name cell only, so the meta LUN ID match is not
		// repeated here.
		for(int k=0;k<available_luns_data.size();k++){
			Vector vec = (Vector)available_luns_data.elementAt(k);
			NavTableDAO displaydao = (NavTableDAO)vec.elementAt (1);
			
			if(nodeinfo.toString ().equalsIgnoreCase (displaydao.getDisplayString ()))
			{
				
			NavTableDAO dao1 = (NavTableDAO)vec.elementAt (1);
			NavTableDAO dao2 = (NavTableDAO)vec.elementAt (0);
			String tempsize = ((NavTableDAO)vec.elementAt (2)).getDisplayString ();
			if(tempsize.indexOf ("G")!=-1){
				tempsize = tempsize.substring (0,tempsize.indexOf ("G"));
				tempsize = tempsize+".000 GB";
			}
			
			NavTableDAO dao5 = new NavTableDAO();
			dao5.setDisplayString(tempsize);	
			// A new DAO supplies "FC", so the rebuilt row equals the one moveRight wrote without
			// changing the shared cell.
			NavTableDAO dao6 = new NavTableDAO();
			dao6.setDisplayString("FC");			
			vecSelectedLun.addElement (dao1.getDisplayString ());
			vecSelectedLun.addElement (dao2.getDisplayString ());
			vecSelectedLun.addElement (dao5.getDisplayString ());
			vecSelectedLun.addElement (dao6.getDisplayString ());
			
			tempDataVector.addElement (vecSelectedLun);
			DAOSecVector.addElement (vec);
			
			if(((DefaultTableModel)selectedTable.getModel ()).getDataVector ().size ()==0){
				// An empty selected table has nothing to remove.
				continue;
			}
			else
			{
				for(int i =0;i<tempDataVector.size ();i++){
					// The row was rebuilt as a fresh Vector, so contains and remove rely on
					// element-wise equality with what moveRight stored.
					if(((DefaultTableModel)selectedTable.getModel ()).getDataVector ().contains (vecSelectedLun) && isRootDeselected==false)
					{
						((DefaultTableModel)selectedTable.getModel ()).getDataVector ().remove (vecSelectedLun);
						add_vector.remove (vec);
					}
				}
			}

			}
		}
		
		selectedTable.revalidate ();
		selectedTable.validate ();
		
	}
	
	 /**
	  * Builds the check tree: a root node with empty text whose children are Storage Groups,
	  * MetaLUNs, Snapshot LUNs, SPA and SPB. SPA and SPB list the LUNs whose aliases appear in the
	  * filtered LUN table, and Storage Groups lists the group nodes under STOREGROUPS.
	  */
	 public JTree getTree(){
		    	NavTreeXmlDAO tableRootNode;
		    	String strsysType;
					
					// The system type passed to parseTableXML follows the same index rule as the
					// root: "CX1" for "0" and "CX2" otherwise.
					if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
					{
						tableRootNode  = CommonUtility.getObjectById ("F3");
						strsysType = "CX1";
					}
					
					else
					{
						tableRootNode  = CommonUtility.getObjectById ("F4");
						strsysType = "CX2";
					}
		    	
		    	NavParseTableXML tablexml2 = new NavParseTableXML (CommonUtility.getBaseFilePath (url,NAV.getProperty("Navisphere.FILE11")));
		    	// parseTableXML returns a vector whose element 0 is the header and element 1 is
		    	// the data rows.
		    	Vector datVector1     = tablexml2.parseTableXML (strsysType,"lun");
		    	headerVector  = (Vector)datVector1.elementAt (0);
		    	dataVector    = (Vector)datVector1.elementAt (1);
		    	
		    	String[] strStatus = new String[8];
		    	strStatus[0] = NAV.getProperty("Navisphere.NAV1457");
		    	strStatus[1] = NAV.getProperty("Navisphere.NAV1054");
		    	strStatus[2] = NAV.getProperty("Navisphere.NAV1239");
		    	strStatus[3] = NAV.getProperty("Navisphere.NAV1288");
		    	strStatus[4] = NAV.getProperty("Navisphere.NAV1395");
		    	strStatus[5] = NAV.getProperty("Navisphere.NAV1397");
		    	strStatus[6] = "Clone";
		    	strStatus[7] = "STORAGEGROUP";
		    	
		    	Vector vecLunNames = new Vector();
		    	// The filter uses column 3 of each row and the eight status strings above.
		    	Vector filteredVec = tablexml2.filterDataVector (dataVector, 3, strStatus);
		    	headerVector.add (NAV.getProperty("Navisphere.NAV1894"));
		    	// Records each filtered row's first-column name in vecLunNames, which decides
		    	// below which SPA and SPB children become tree nodes, and appends a DAO with that
		    	// name to dataVector row i under the extra header column.
		    	for (int i = 0; i < filteredVec.size (); i++) {
		    		String lunName = ((NavTableDAO)((Vector)filteredVec.get (i)).get (0)).getDisplayString ();
		    		vecLunNames.add (i, lunName);
		    		NavTableDAO lunDao = new NavTableDAO ();
		    		lunDao.setDisplayString (lunName);
		    		((Vector)dataVector.get (i)).add (lunDao);
		    	}
		    	
		    	Vector spaNames = new Vector();
		    	Vector spaIds = new Vector();
		    	Vector spbIds = new Vector();
		    	Vector spbNames = new Vector();
		    	NavTreeXmlDAO spaNode = CommonUtility.getObjectById (tableRootNode,"SPA01");
		    	NavTreeXmlDAO spbNode = CommonUtility.getObjectById (tableRootNode,"SPB01");
		    	Enumeration enumSpa = spaNode.children ();
		    	Vector storageGroupLuns = new Vector();
		    	Vector storageGroups = new Vector();
		    	
		    	// LUNs owned by SPA; meta LUNs are listed by the name before "["
		    	while (enumSpa.hasMoreElements ()) {
		    		NavTreeXmlDAO lunNode = (NavTreeXmlDAO) enumSpa.nextElement ();
		    		// Meta LUN nodes, recognized by "metalun" in their icon, are listed by their
		    		// name before "["; so "M1[3;x]" gives "M1". Other LUNs are listed by alias.
		    		if (vecLunNames.contains (lunNode.getAliasName ())) {
		    			if (lunNode.getIcon ().trim ().indexOf ("metalun") != -1) {
		    				String lunName = lunNode.getName ().trim ();
		    				spaNames.add (lunName.substring (0, lunName.indexOf ("[")));
		    			} else {
		    				spaNames.add (lunNode.getAliasName ());
		    			}
		    			spaIds.add (lunNode.getObjectId ());
		    		}
		    	}
		    	
		    	// LUNs owned by SPB
		    	Enumeration enumSpb = spbNode.children ();
		    	while (enumSpb.hasMoreElements ()) {
		    		NavTreeXmlDAO lunNode = (NavTreeXmlDAO) enumSpb.nextElement ();
		    		if (vecLunNames.contains (lunNode.getAliasName ())) {
		    			if (lunNode.getIcon ().trim ().indexOf ("metalun") != -1) {
		    				String lunName = lunNode.getName ().trim ();
		    				spbNames.add (lunName.substring (0, lunName.indexOf ("[")));
		    			} else {
		    				spbNames.add (lunNode.getAliasName ());
		    			}
		    			spbIds.add (lunNode.getObjectId ());
		    		}
		    	}
		    	
		    	// Storage groups and the LUNs they contain
		    	Enumeration enumGroups = CommonUtility.getObjectById (tableRootNode,"STOREGROUPS").children ();
		    	while (enumGroups.hasMoreElements ()) {
		    		NavTreeXmlDAO groupNode = (NavTreeXmlDAO) enumGroups.nextElement ();
		    		storageGroups.add (groupNode);
		    		Enumeration enumGroupChildren = groupNode.children ();
		    		while (enumGroupChildren.hasMoreElements ()) {
		    			NavTreeXmlDAO groupChild = (NavTreeXmlDAO) enumGroupChildren.nextElement ();
		    			if (groupChild.getName ().equalsIgnoreCase ("LUNS")) {
		    				Enumeration enumGroupLuns = groupChild.children ();
		    				while (enumGroupLuns.hasMoreElements ()) {
		    					NavTreeXmlDAO groupLun = (NavTreeXmlDAO) enumGroupLuns.nextElement ();
		    					// Only children whose object ID starts with "LUN" are taken, each
		    					// by its name before "[".
		    					if (groupLun.getObjectId ().startsWith ("LUN")) {
		    						String lunName = groupLun.getName ();
		    						storageGroupLuns.add (lunName.substring (0, lunName.indexOf ("[")));
		    					}
		    				}
		    			}
		    		}
		    	}
		    	
		        // Only indices 1, 2, 4, 6 and 8 (Storage Groups, MetaLUNs, Snapshot LUNs, SPA,
		        // SPB) are attached to the root below.
		        String[] leaves = {"StorageNode","Storage Groups","MetaLUNs"
		        		                  ,"LUN1","Snapshot LUNs"
		        		                       ,"LUN2","SPA"
		        		                   ,"LUN3","SPB"	,"LUN4"
		        };
		        
		        // Every node built from this array uses single selection; the moving handler in
		        // NodeSelectionListener then never applies to them.
		        NavCheckNode[] nodes = new NavCheckNode[leaves.length];
		        for (int i = 0; i < leaves.length; i++) {
		            nodes[i] = new NavCheckNode(leaves[i]);
		            nodes[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		        }
		        NavCheckNode selectedNode = new NavCheckNode("");
		        selectedNode.setSelectionMode (NavCheckNode.SINGLE_SELECTION);
		        
		        NavCheckNode[] spbNodes = new NavCheckNode[spbNames.size ()];
		        for (int i = 0; i < spbNames.size (); i++) {
		        	spbNodes[i] = new NavCheckNode (spbNames.elementAt (i));
		        	// nodes[8] is "SPB", so the SPB LUN names become its children.
		        	nodes[8].add (spbNodes[i]);
		        }
		        
		        NavCheckNode[] spaNodes = new NavCheckNode[spaNames.size ()];
		        for (int i = 0; i < spaNames.size (); i++) {
		        	spaNodes[i] = new NavCheckNode (spaNames.elementAt (i));
		        	// nodes[6] is "SPA".
		        	nodes[6].add (spaNodes[i]);
		        }
		        
		        NavCheckNode[] storNodes = new NavCheckNode[storageGroups.size ()];
		        for (int i = 0; i < storageGroups.size (); i++) {
		        	storNodes[i] = new NavCheckNode (storageGroups.elementAt (i));
		        	// Storage group nodes wrap the NavTreeXmlDAO objects themselves as user
		        	// objects.
		        	nodes[1].add (storNodes[i]);
		        }
		        
		        // This child order fixes the tree rows: the root at row 0, then Storage Groups,
		        // MetaLUNs, Snapshot LUNs, SPA and SPB at rows 1 to 5.
		        selectedNode.add (nodes[1]);
		        selectedNode.add (nodes[2]);
		        selectedNode.add (nodes[4]);
		        selectedNode.add (nodes[6]);
		        selectedNode.add (nodes[8]);
		            
		    	tree =  new JTree(selectedNode);        
			        // The root is shown, so it takes row 0 and lines up with the first empty table
			        // row.
			        tree.setRootVisible(true);
			        tree.setCellRenderer (new NavStorageTreeRenderer ());
					tree.putClientProperty("JTree.lineStyle", "Angled");
		       
		        return tree;        
	  }

		
// 	************************************************************************************
//	   creates full details of available luns Table.

 public JTable createAvailableLunsTable(){
			try{
				available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
				available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
				available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
				available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));		
				// Loaded before getTree so the rows exist before any tree event can call
				// moveRight.
				available_luns_data    =  getAvailableData();
		    	CheckTree = 	getTree();
			
			// The first pass uses the root without advancing the enumeration, so the loop adds one
			// row for the root plus one per top-level child. With the five children from getTree
			// that makes six rows, 0 to 5, one beside each collapsed tree row.
			int cnt = 0;
		    
            // One empty row for the root and for each top-level tree node
            Enumeration e = ((DefaultMutableTreeNode)CheckTree.getModel().getRoot()).children();
            Vector selvector = new Vector();
            while (e.hasMoreElements())
                {
                
                final DefaultMutableTreeNode ride;
                
                	if(cnt==0)
                		ride = (DefaultMutableTreeNode)CheckTree.getModel ().getRoot ();
                		else
                	    ride= (DefaultMutableTreeNode)e.nextElement ();
			    cnt++;
                String strRide = ride.toString ();
                Vector subvecLunsel = new Vector();
                // Both branches add the same two empty cells; DefaultTableModel pads each row to
                // the three columns with null.
                if(strRide.startsWith ("LUN"))
                {
                	subvecLunsel.add ("");
                	subvecLunsel.add ("");
                	selvector.add (subvecLunsel);
                	continue;
                }
                	subvecLunsel.add ("");
                	subvecLunsel.add ("");
                	selvector.add (subvecLunsel);
                }
		  
		  Vector av_columns = new Vector();
		  av_columns.addElement("ID");
		  av_columns.addElement("Size(GB)");
		  av_columns.addElement("Drive Type");
	  		  
			// The column class comes from row 0, the root's row. It reports String for the two ""
			// cells and Object for the padded null.
			DefaultTableModel dftableModel =new DefaultTableModel(selvector,av_columns){
				public Class getColumnClass(int column){
									
									Object obj_tab = getValueAt(0,column);
									if(obj_tab == null){
										return Object.class;
									}else{
									  	return obj_tab.getClass();
									}		
				}
			
			};
			
			 // Assigns the static field that the listeners, moveRight and removeChilds all read.
			 availableTable =  new JTable (dftableModel);
			
			availableTable.setShowHorizontalLines(false); availableTable.setShowVerticalLines(false); 
			availableTable.setShowGrid(false);
			// With single selection, a table row stands for one tree node.
			availableTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);		
			
			//Listen for when the selection changes.
		    availableTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
		        public void valueChanged(ListSelectionEvent e) {
		            if (e.getValueIsAdjusting()) {
		                return;		
		            }

		            ListSelectionModel lsm =
		                (ListSelectionModel)e.getSource();
		            if (!lsm.isSelectionEmpty()) {
		                lsm.getMinSelectionIndex();		                
		            }
		        }
		    });
		    // Giving the tree the same row height as the table keeps the row header aligned with
		    // the rows.
		    availableTable.setRowHeight (16);
		    CheckTree.setRowHeight (availableTable.getRowHeight ());
		    // Runs moveRight first and then selects the table row at the node's tree row, so the
		    // two selections move together.
		    CheckTree.addTreeSelectionListener (new TreeSelectionListener(){

				public void valueChanged(TreeSelectionEvent arg0) {
					    DefaultMutableTreeNode node = (DefaultMutableTreeNode)
					                           CheckTree.getLastSelectedPathComponent();
					    if (node == null) return;

					    moveRight();
					    TreePath selPath = new TreePath(node.getPath());
					    int index = CheckTree.getRowForPath (selPath);
					    availableTable.setRowSelectionInterval (index, index);
			}		
		    
			});
		    // Before a node opens, one table row per child is inserted directly below the node's
		    // row, so the table rows follow the tree rows that are about to appear.
		    CheckTree.addTreeWillExpandListener (new TreeWillExpandListener(){

				public void treeWillExpand(final TreeExpansionEvent arg0) {
					 DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) 
					 arg0.getPath().getLastPathComponent();
					
					NavTreeXmlDAO tableRootNode;

					// Resolves the same "F3" or "F4" root that the rest of the class uses.
					if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
					{
						tableRootNode  = CommonUtility.getObjectById ("F3");
					}
					
					else
					{
						tableRootNode  = CommonUtility.getObjectById ("F4");
					}
					
					DropDownXML ddXML = new DropDownXML (CommonUtility.getBaseFilePath (url,NAV.getProperty("Navisphere.FILE11")));
					Vector vecSelected = new Vector();
					// Takes the "groupLun" drop-down entries for the root's series and keeps those
					// with a status other than the NAV1457 text.
					Vector vecDropDown = ddXML.getDropDown ("lun","groupLun",tableRootNode.getSeriesId());
					
					for(int i =0;i<vecDropDown.size ();i++)
					{
						NavDropDownDAO objDAO = (NavDropDownDAO)vecDropDown.elementAt (i);
						if(objDAO.getStatus ()!=null && !objDAO.getStatus ().equalsIgnoreCase (NAV.getProperty("Navisphere.NAV1457")))
						{
							vecSelected.addElement (objDAO);
						}
					}

                    // The row of the node being expanded. Each child goes to the next index, so
                    // expanding SPA at row 4 with two children inserts rows 5 and 6 and moves SPB
                    // from 5 to 7.
                    int selectedrow = CheckTree.getRowForPath (arg0.getPath());
					Enumeration enumeration = parentNode.children ();
							
                	while (enumeration.hasMoreElements())
							{
							     DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)enumeration.nextElement();
								Vector vecRights = new Vector();
							    String strName = childNode.toString ();	
							
							  // Drop the "LUN " prefix from the node name
							  if(strName.startsWith ("LUN "))
								   strName = strName.substring (4);
							
							String parentval = parentNode.toString ();
							
							NavTreeXmlDAO node = CommonUtility.getObjectById (tableRootNode,"LUN_Metal");
							for(Enumeration p = node.children(); p.hasMoreElements();)
							{
								NavTreeXmlDAO currentmetaNode =(NavTreeXmlDAO) p.nextElement();
								String strMetaNodeName = currentmetaNode.getName ();
								// The meta names are collected again for every child, so
								// metaLUNVector gains repeated entries.
								String strMetaNode = strMetaNodeName.substring(0, strMetaNodeName.indexOf("["));
								metaLUNVector.add (strMetaNode);
							}
							// Children of nodes whose text starts with "SG" or contains "Storage
							// Group" get an empty row, which still keeps the tree and table rows
							// aligned.
							if(!(parentval.startsWith ("SG")||(parentval.indexOf ("Storage Group")!=-1)))
							{
							    String select;
							    // SPB children are looked up under SPB01; children of every other
							    // parent are looked up under SPA01.
							    if(parentNode.toString ().equalsIgnoreCase ("SPB"))
							    {
							    	select = getDriveTypeSPB(childNode.toString());
							    }
							    else
							    {
							    	select = getDriveTypeSPA(childNode.toString());
							    }
						  	   
						  	  // A size containing "G" is reformatted as in moveRight, so "20GB"
						  	  // becomes "20.000 GB". A null or other size is shown as is.
						  	  if(select != null && select.indexOf ("G")!=-1)
							    	select = select.substring (0, select.indexOf ("G"))+".000 GB";

								vecRights.add (strName);
								vecRights.add (select);
								vecRights.add ("FC");
							}
							DefaultTableModel model1 = (DefaultTableModel)availableTable.getModel ();
							selectedrow++;
							// selectedrow is incremented first, so the first child lands just
							// below the parent.
							model1.insertRow (selectedrow, vecRights);
							}
                       }

				// Runs before the collapse, while getRowForPath still returns the expanded rows,
				// so removeChilds can find the rows to delete.
				public void treeWillCollapse(TreeExpansionEvent arg0) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)arg0.getPath().getLastPathComponent();
				    removeChilds(parentNode);
				}
		    	});
		    
         // Mouse clicks toggle check marks independently of the selection listener.
         CheckTree.addMouseListener (new NodeSelectionListener(CheckTree));

		    availableTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
    availableTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
                return;	
            }

            ListSelectionModel lsm =
                (ListSelectionModel)e.getSource();
            if (!lsm.isSelectionEmpty()) {
                lsm.getMinSelectionIndex();
            }
        }
    });
		   
			}catch(Exception e){
				System.out.println ("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
				
				e.printStackTrace();
			}
			   
			return availableTable;
			   
		}
	 
	 
	 
	 /**
	  * Removes the table rows of parentNode's children. It first collapses each expanded child,
	  * which through treeWillCollapse deletes that child's own rows, and then deletes the
	  * direct-child rows below the parent.
	  */
	 public void removeChilds (DefaultMutableTreeNode parentNode) {
       Enumeration enum1 =( parentNode).children ();
       DefaultTableModel model1 = null;
       while (enum1.hasMoreElements())
		{
	        DefaultMutableTreeNode childNode =(DefaultMutableTreeNode) enum1.nextElement();
	         model1 = (DefaultTableModel)availableTable.getModel ();
	        
	        // Nested rows must go first; otherwise the direct-child rows would not sit right after
	        // the parent row.
	        if(CheckTree.isExpanded (new TreePath (childNode.getPath ()))){
	            	CheckTree.collapseRow (CheckTree.getRowForPath(
	            			new TreePath (childNode.getPath ())));
	            	
	            	}
	        }
       // With no children, model1 stays null but the removal loop runs zero times.
       int size = parentNode.getChildCount ();
       int selectedRow  =CheckTree.getRowForPath (new TreePath (parentNode.getPath ()));
       
       for(int i =0;i<size;i++){
    	   // Each removal shifts the later rows up, so removing at the same index n times deletes
    	   // the n rows after the parent. With SPA at row 4 and two children, row 5 is removed
    	   // twice.
    	   model1.removeRow (selectedRow+1);
       }
		
       
       }
	
	/**
	 * The storage root is chosen by whether the selected row's first cell ends with "Bott-92". The
	 * result is the object ID of the last RAID grandchild whose alias equals LunId, or "" if none
	 * does.
	 */
	public String getLunId(String LunId){
		
		String objectId = "";
		NavTreeXmlDAO tableSystemRootNode;
		// Reads the selection in the other panel's static table, so that table needs a selected
		// row.
		int selectedrow = NavStoragesystemAssignPanel.tblInstalledSoftware.getSelectedRow ();
		Object rowinfo = NavStoragesystemAssignPanel.tblInstalledSoftware.getValueAt (selectedrow,0);
		if (rowinfo.toString().endsWith ("Bott-92"))
			tableSystemRootNode  = CommonUtility.getObjectById ("F3");
    	else
    		tableSystemRootNode  = CommonUtility.getObjectById ("F4");
			
			Enumeration enum1 = CommonUtility.getObjectById (tableSystemRootNode,"RAID").children();
                           
			while (enum1.hasMoreElements())
			{
				NavTreeXmlDAO childNode =(NavTreeXmlDAO) enum1.nextElement();
			
				Enumeration enum2 = childNode.children ();
				while (enum2.hasMoreElements())
				{
					NavTreeXmlDAO childNode1 =(NavTreeXmlDAO) enum2.nextElement();
					// A later match overwrites an earlier one.
					if(childNode1.getAliasName ().equals (LunId))
						objectId = childNode1.getObjectId ();
					}
								
			}			
			
		return objectId;
			
		
	}
	
	/**
	 * Returns the capacity text from getLunCapacity for the last SPB01 child whose alias equals
	 * checkValue (ignoring case), or null when no child matches.
	 */
	public String getDriveTypeSPB (String checkValue)
	{
		String driveType = null;
		
		NavTreeXmlDAO tableSystemRootNode;
		if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
			tableSystemRootNode  = CommonUtility.getObjectById ("F3");
    	else
    		tableSystemRootNode  = CommonUtility.getObjectById ("F4");
		
		Enumeration enum_availData = CommonUtility.getObjectById (tableSystemRootNode,"SPB01").children ();
		
		while (enum_availData.hasMoreElements())
		{
			NavTreeXmlDAO childNode=(NavTreeXmlDAO) enum_availData.nextElement();
			
			if (childNode.getAliasName().equalsIgnoreCase(checkValue))
			{
				driveType = getLunCapacity(childNode);
			}
			
		}
		return driveType;
	}
	
	/**
	 * Same lookup as getDriveTypeSPB, but over the SPA01 children.
	 */
	public String getDriveTypeSPA (String checkValue)
	{
		String driveType = null;
		
		NavTreeXmlDAO tableSystemRootNode;
		if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
			tableSystemRootNode  = CommonUtility.getObjectById ("F3");
    	else
    		tableSystemRootNode  = CommonUtility.getObjectById ("F4");
		
		Enumeration enum_availData = CommonUtility.getObjectById (tableSystemRootNode,"SPA01").children ();
		
		while (enum_availData.hasMoreElements())
		{
			NavTreeXmlDAO childNode=(NavTreeXmlDAO) enum_availData.nextElement();
			if (childNode.getAliasName().equalsIgnoreCase(checkValue))
			{
				driveType = getLunCapacity(childNode);
			}
		}
		return driveType;
	}
	
	
	
	/**
	 * Builds a short LUN name from the object ID: the text after the first "_", cut before "_P"
	 * when present. For example, "LUN_5_P1" gives "5_P1" and then "5". It asks NavGetLunSize for
	 * the capacity on the LUN's storage node and normalizes the result with getGBValue.
	 */
	public String getLunCapacity(NavTreeXmlDAO lunDAO) {
		String shortName = "";
		String objectId 	= lunDAO.getObjectId();
		// When there is no "_", indexOf gives -1 and substring(0) keeps the whole ID.
		int indexValue = objectId.indexOf("_");
		shortName = objectId.substring( indexValue +1);
		
		NavTreeXmlDAO storageNode =
			CommonUtility.getObjectById(lunDAO.getStorageId());

		if(shortName.indexOf("_P") !=-1){
			shortName =  shortName.substring( 0,shortName.indexOf("_P") );
			
		}
	
		NavGetLunSize navlunsize = new NavGetLunSize(storageNode,shortName,objectId);				
	    return getGBValue( navlunsize.getCapacity());
		
	}
	
	
	/**
	 * Returns "" for null. A value containing "G" is returned unchanged. A value containing "M" is
	 * converted to GB. Anything else is returned unchanged.
	 */
	public String getGBValue(String capacity)
	{
		if(capacity == null)
			return "";

		if(	capacity.indexOf("G") !=-1){
				return capacity ;			
				
		}else if(capacity.indexOf("M") !=-1){
			// CONVERTING capacity INTO  GB.
			capacity = capacity.substring(0,capacity.indexOf("M"));
			// For example, "2048MB" gives "2048", then 2048 / 1024 = 2.0, and the result is "2.0"
			// followed by the NAV0329 text. A non-numeric prefix makes Double.valueOf throw
			// NumberFormatException.
			double  calculatedCapacity = (Double.valueOf(capacity).doubleValue () / (double) 1024);
			String tt				= String.valueOf(calculatedCapacity);
				return tt+NAV.getProperty("Navisphere.NAV0329");
			
		}
			return capacity;
			}
	

//	**********************************************************************************
//	Collects the available plain LUNs, meta LUNs and snapshot LUNs of the selected storage system.
	
	 protected Vector getAvailableData(){		
		NavTreeXmlDAO treerootnode;
		if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
			treerootnode  = CommonUtility.getObjectById ("F3");
    	else
    		treerootnode  = CommonUtility.getObjectById ("F4");
		
		NavParseTableXML tableXml = new NavParseTableXML (CommonUtility.getBaseFilePath (url,NAV.getProperty("Navisphere.FILE11")));
		// Unlike getTree, this parse is keyed by the root's series ID, and only the data rows
		// (element 1) are kept.
		Vector dataVector    = (Vector)tableXml.parseTableXML (treerootnode.getSeriesId(),"lun").elementAt (1);
		
		String[] strLun  = new String[7];
		strLun[0] = NAV.getProperty("Navisphere.NAV1457");
		strLun[1] = NAV.getProperty("Navisphere.NAV1966");
		strLun[2] = NAV.getProperty("Navisphere.NAV2003");
		strLun[3] = NAV.getProperty("Navisphere.NAV1230");
		strLun[4] = NAV.getProperty("Navisphere.NAV1395");
		strLun[5] = NAV.getProperty("Navisphere.NAV1397");
		strLun[6] = NAV.getProperty("Navisphere.NAV0227");
		
		// Filters on column 3 against the seven strings above.
		Vector filteredVec = tableXml.filterDataVector (dataVector, 3, strLun);
		for(int j = 0;j < filteredVec.size ();j++){
			Vector vec = (Vector)filteredVec.elementAt (j);
			Vector rowVec = new Vector();
			NavTableDAO lunDao = (NavTableDAO)vec.elementAt (1);
			// For example, display "7" gives the ID "LUN_7", which is searched for under RAID to
			// find this LUN's icon.
			String lunObjId = "LUN_" + lunDao.getDisplayString ();
			
			// Take the LUN's icon from the matching RAID tree node
			Enumeration children = CommonUtility.getObjectById (treerootnode,"RAID").depthFirstEnumeration ();
			while(children.hasMoreElements()){
				NavTreeXmlDAO currentNode = (NavTreeXmlDAO)children.nextElement();
				// The search continues through the whole subtree, so the last node with a matching
				// ID sets the icon.
				if(currentNode.getObjectId() != null && currentNode.getObjectId().equalsIgnoreCase(lunObjId)){
					lunDao.setImageUrl (currentNode.getRawIcon());
				}
			}
			// The source columns 1 and 0 are swapped, so cell 0 holds the ID-like value and cell 1
			// the name.
			rowVec.addElement ((NavTableDAO)vec.elementAt (1));
			rowVec.addElement ((NavTableDAO)vec.elementAt (0));
			rowVec.addElement ((NavTableDAO)vec.elementAt (2));
			rowVec.addElement ((NavTableDAO)vec.elementAt (3));
			available_luns_data.addElement (rowVec);
		}
		
		Vector metaLuns = getAvailableMetaLuns();
		for(int j = 0;j < metaLuns.size ();j++){
			Vector vec = (Vector)metaLuns.elementAt (j);
			Vector rowVec = new Vector();
			rowVec.addElement ((NavTableDAO)vec.elementAt (1));
			rowVec.addElement ((NavTableDAO)vec.elementAt (0));
			rowVec.addElement ((NavTableDAO)vec.elementAt (2));
			rowVec.addElement (new NavTableDAO()); // meta and snapshot rows have no fourth cell; moveRight sets it to "FC"
			available_luns_data.addElement (rowVec);
		}
		
		Vector snapshots = getAvailableSnapshot();
		for(int j = 0;j < snapshots.size ();j++){
			Vector vec = (Vector)snapshots.elementAt (j);
			Vector rowVec = new Vector();
			rowVec.addElement ((NavTableDAO)vec.elementAt (1));
			rowVec.addElement ((NavTableDAO)vec.elementAt (0));
			rowVec.addElement ((NavTableDAO)vec.elementAt (2));
			rowVec.addElement (new NavTableDAO()); // meta and snapshot rows have no fourth cell; moveRight sets it to "FC"
			available_luns_data.addElement (rowVec);
		}
		
		return (available_luns_data);
 	}
	

	/**
	 * Walks the subtree whose object ID equals the root's storage ID. In each SNAPVIEW branch it
	 * finds SNAPNAMES and turns each direct child, except "Reserved Snapshots", into a three-cell
	 * row: alias, ID with the snapshot icon, and the NAV0384 text.
	 */
	public Vector getAvailableSnapshot() {
		NavTreeXmlDAO tableSystemRootNode;
		if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
			tableSystemRootNode  = CommonUtility.getObjectById ("F3");
    	else
    		tableSystemRootNode  = CommonUtility.getObjectById ("F4");

		String strStromId = tableSystemRootNode.getStorageId(); 
		Vector  availablesnap = new Vector();
		Enumeration enum_child = CommonUtility.getObjectById (tableSystemRootNode,strStromId).depthFirstEnumeration ();
		
		while (enum_child.hasMoreElements())
		{
			NavTreeXmlDAO childNode=(NavTreeXmlDAO) enum_child.nextElement();
			if (childNode.getObjectId() != null && childNode.getObjectId().equalsIgnoreCase("SNAPVIEW"))
                {
					Enumeration snapviewchildren = childNode.depthFirstEnumeration();
					while (snapviewchildren.hasMoreElements())
                    {
							NavTreeXmlDAO snapviewchild = (NavTreeXmlDAO)snapviewchildren.nextElement();
							if (snapviewchild.getObjectId() != null && snapviewchild.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
									Enumeration snapchildren = snapviewchild.children();
									while (snapchildren.hasMoreElements()) {
										NavTreeXmlDAO currnode = (NavTreeXmlDAO) snapchildren.nextElement();
										
												Vector ids = new Vector();
												String objectId = currnode.getObjectId();
												// The text after the first "_", so "SNAP_a1" gives
												// "a1". An ID without "_" is kept whole, because -1
												// + 1 is 0.
												String longName = objectId.substring(objectId.indexOf("_")+ 1 ,objectId.length());
												
												String currNodeName = currnode.getAliasName();
												if (!currNodeName.equalsIgnoreCase("Reserved Snapshots")){
												
												NavTableDAO tmpDAO1 = new NavTableDAO();
												tmpDAO1.setDisplayString(currNodeName);
												
												NavTableDAO tmpDAO2 = new NavTableDAO();
												tmpDAO2.setDisplayString(longName);
												tmpDAO2.setImageUrl("/images/tree/nv_sv.gif");
												
												NavTableDAO tmpDAO3 = new NavTableDAO();
												tmpDAO3.setDisplayString (NAV.getProperty("Navisphere.NAV0384"));
												ids.add(tmpDAO1);
												ids.add(tmpDAO2);
												ids.add(tmpDAO3);
												availablesnap.add(ids);
												}
									}
						}
					}
				}
		   }
		
		return availablesnap;
		
	}
	
	/**
	 * Finds every node under the storage node whose ID ends with "meta" and does not start with
	 * "component". Each one becomes a three-cell row: node name, ID after the first "_" with the
	 * meta LUN icon, and a capacity looked up by number.
	 */
	public Vector getAvailableMetaLuns() {
	 Vector avaliableMetaLuns = new Vector();
	 NavTreeXmlDAO tableSystemRootNode;
		if (NavStoragesystemAssignPanel.tableSelectedStorageIndex.trim().equalsIgnoreCase("0"))
			tableSystemRootNode  = CommonUtility.getObjectById ("F3");
    	else
    		tableSystemRootNode  = CommonUtility.getObjectById ("F4");
		
		Enumeration enum_a = CommonUtility.getObjectById (tableSystemRootNode,tableSystemRootNode.getStorageId()).depthFirstEnumeration ();
		
		while (enum_a.hasMoreElements())
		{
			NavTreeXmlDAO childNode=(NavTreeXmlDAO) enum_a.nextElement();
			
				if (childNode.getObjectId() != null && childNode.getObjectId().endsWith("meta") && !(childNode.getObjectId()).startsWith("component")) {
						Vector ids = new Vector();
						String objectId = childNode.getObjectId();
						String longName = objectId.substring(objectId.indexOf("_")+ 1 ,objectId.length());
					
						String currNodeName = childNode.getName();
						
						// For "LUN_12_meta", longName is "12_meta" and this gives "12"; it
						// requires a second "_" in the ID.
						String selectedLunId = longName.substring(0,longName.indexOf("_"));
						String seriesId = tableSystemRootNode.getSeriesId();
						
						Vector vecal = new Vector();
						vecal.add(selectedLunId);
						
						// Takes the first entry returned for the single ID in the series.
						String capacity = new CommonUtility().getLunSizeData(seriesId,vecal).elementAt(0).toString();
						
						NavTableDAO tmpObjDAO1  = new NavTableDAO();
						tmpObjDAO1.setDisplayString(currNodeName);
						
						NavTableDAO tmpObjDAO2 = new NavTableDAO();
						tmpObjDAO2.setDisplayString(longName);
						tmpObjDAO2.setImageUrl("/images/metalun/nv_metalun.gif");
						
						NavTableDAO tmpDAO3 = new NavTableDAO();
						tmpDAO3.setDisplayString(capacity);
						
						ids.add(tmpObjDAO1);
						ids.add(tmpObjDAO2);
						ids.add(tmpDAO3);
				
				avaliableMetaLuns.add(ids);
			
			}
		}
	
		return (avaliableMetaLuns);
	
 }
	
	/**
	 * Turns off column reordering and the grid, whitens the table and the scrollPane field,
	 * installs NavTableCellRenderer on column indices 0 to dataVect.size() - 1, and widens the
	 * first column to 160.
	 */
	public void setTableStyle(NavJTable table, Vector headVect, Vector dataVect)
	{
		table.getTableHeader().setReorderingAllowed(false);
		table.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		table.setShowGrid(false);
		for (int i=0;i<dataVect.size();i++) {  
			table.getColumnModel().getColumn(i).setCellRenderer(
				new NavTableCellRenderer());
	    }
		
		table.getColumn (table.getColumnName (0)).setPreferredWidth (160);
        table.revalidate();
        table.repaint();
}
	

// *******************************************************************************
	// To create the Buttons Panel
	
	public JPanel btnPanel(){
	
		JPanel jbtnPanel           = new JPanel();
		jbtnPanel.setBorder(new EtchedBorder());
		
		Font font  = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		
		btnBack    = new JButton ();
		btnBack.setText (NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(font);
		
		btnNext    = new JButton ();
		btnNext.setText (NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(font);
		// Stays disabled until moveRight runs with a selected tree node.
		btnNext.setEnabled (false);
		
		btnFinish  = new JButton ();
		btnFinish.setText (NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setEnabled (false);
		btnFinish.setFont(font);
		
		btnCancel  = new JButton ();
		btnCancel.setText (NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);
		
		
		Layouter layouter = new Layouter (jbtnPanel);
		
		layouter.add(btnBack,414,150,550,850,true,0,0,0,0,0);
		layouter.add(btnNext,560,150,696,850,true,0,0,0,0,0);
		layouter.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
		layouter.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);
		
		btnNext.addActionListener (new ActionListener () {
			
			public void actionPerformed (ActionEvent ae){
			
				btnNext_actionPerformed (ae);				
			}
		
		
		});
	
		btnBack.addActionListener (new ActionListener () {
		
			public void actionPerformed (ActionEvent ae) {
			
				btnBack_actionPerformed (ae);
			}
		});
		
		btnFinish.addActionListener(new ActionListener (){
		
			public void actionPerformed (ActionEvent ae) {
			}
		});
		
		btnCancel.addActionListener (new ActionListener () {
		
			public void actionPerformed (ActionEvent ae) {
			
				btnCancel_actionPerformed (ae);
			}
		
		});
	
		return jbtnPanel;		
}
	/**
	 * Opens the summary frame with add_vector itself, so that frame receives the rows collected
	 * here, then closes this window.
	 */
	void btnNext_actionPerformed (ActionEvent ae) {

		new NavSummaryAssignFrame (selectedLun_DAO,add_vector);
		this.frame.dispose ();
	
	}
	
	/**
	 * Reopens the storage-system step with the same LUN and selectType, then closes this window.
	 */
	void btnBack_actionPerformed (ActionEvent ae) {

			new NavstoragesystemAssignFrame (selectedLun_DAO,selectType);
			this.frame.dispose ();
	
	}

	/**
	 * Closes the window without opening another step.
	 */
	void btnCancel_actionPerformed (ActionEvent ae) {

			this.frame.dispose ();
	
	}

//	************************************************************************************
//	 Toggles the check state of a clicked tree node and, for dig-in nodes,
//	 adds or removes the matching LUN in the Selected LUNs table.
	class NodeSelectionListener extends MouseAdapter {
        JTree tree;
        
        /**
         * Holds the tree the listener was registered on.
         */
        NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }
        
        public void mouseClicked(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            // Clicks outside any row give -1, for which getPathForRow returns null, so such clicks
            // are ignored.
            int row = tree.getRowForLocation(x, y);
            TreePath path = tree.getPathForRow(row);
            if (path != null) {
                NavCheckNode node = (NavCheckNode)path.getLastPathComponent();
                // Each click flips the clicked node's check mark, whatever its selection mode.
                boolean isSelected = !node.isSelected ();
            	node.setSelected(isSelected);
                // Only DIG_IN_SELECTION nodes change the tables. moveRight and removefromTable act
                // on the tree's current selection, not necessarily the clicked node.
                if (node.getSelectionMode() == NavCheckNode.DIG_IN_SELECTION) {
                    if (isSelected) {
                        // Expanding first inserts the child rows through treeWillExpand, before
                        // moveRight reads the table.
                        tree.expandPath(path);
                        
                        moveRight();
                    } else {
                    	// Passing false lets rows be removed; the table update happens before the
                    	// collapse deletes the child rows.
                    	removefromTable (false);
                        tree.collapsePath(path);
                    }
                }
                ((DefaultTreeModel)tree.getModel()).nodeChanged(node); 
                    // the root row needs an explicit revalidate
                if (row == 0) {
                // The root row is revalidated and repainted as well as being reported through
                // nodeChanged.
                tree.revalidate();
                tree.repaint();
            }
                
            if (e.getClickCount() >1) {
                	// Note: we can't check in valueChanged() as we don't
					// get to know about whether it was click or path selection.
                TreePath matchingSelectionPath =
                tree.getClosestPathForLocation(x, y);
                // A double click clears the selection nearest the click.
                tree.removeSelectionPath(matchingSelectionPath);
            }
                   
        }
        }
	}
}
