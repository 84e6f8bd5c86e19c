/*
 * Builds one step of a mirror wizard as a Swing panel: an upper "Primary Storage" area, where a
 * checkbox tree of LUNs is the row header of a two-column table, and a lower "Selected LUNs" table
 * that collects the LUNs the user checks. The tree and the LUN rows come from NavTreeXmlDAO
 * objects fetched through CommonUtility and from table XML parsed by NavParseTableXML. The storage
 * system comes from the row selected in NavMirrorViewPrimaryStoragePanel's table and the host from
 * the row selected in NavMirrorViewServerPanel's table, and both are read while the panel is being
 * built. Tree rows and table rows are kept aligned by index: expanding a node inserts table rows
 * below it, and collapsing removes them. Checking or selecting a node calls moveRight, which
 * copies a row into the static selectedTable, while unchecking calls removefromTable, and
 * selecting a row in selectedTable enables the wizard's Next button.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortNode;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortTreeTable;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortTreeTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckRenderer;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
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

/**
 * The static fields selectedTable, tree, flagstorage and the XML parser fields are shared by every
 * instance of this panel. The nested listeners reach both these and the instance fields directly.
 */
public class NavMirrorViewStorageLUNPanel extends JPanel{
  protected JTable tblInstalledSoftware;
  /**
   * Header and rows of the parsed LUN table, replaced on each getTree call; getTree adds one extra
   * cell to rows and one extra name to the header.
   */
  protected Vector headerVector;
  protected Vector dataVector ;
  protected Vector userRawVector ;
  protected URL url;
  protected Font font;
  protected JScrollPane scrollPane;
  protected JScrollPane  scrollPane1;
  protected NavTableModel tblModel;
  protected JButton btnBrowse;
  protected JButton btnRemove;
  protected JButton btnClear;
  protected NavJTable tblToInstall;
  protected Vector vecHeader;
  protected Vector vecData;
  protected Vector vecRawData;
  protected JScrollPane scrollSelectedFiles ;
  protected JTable tblSelectedFiles ;
  protected JLabel lbl_Line ;
  protected JLabel lbl_Heading ;
  protected JPanel pnl_PrimaryStorage ;
  protected JPanel pnl_selectedLuns ;
  protected NavTableModel m_installNavTableModel = null;
	private Vector m_vecExistData = null;
	/**
	 * Lead index of the row selected in selectedTable, as text, or empty when nothing is selected;
	 * written by TableSelection.
	 */
	String tableSelectedIndex = "";
	/**
	 * Reset to false by the constructor and set to true by TableSelection once any row of
	 * selectedTable is selected; an empty selection does not reset it.
	 */
	protected static boolean flagstorage = false;
	NAVLanguage NAV = new NAVLanguage();	
  protected Layouter layout;
  protected Layouter layout1;
  /**
   * Created by createSelectedLunsTable and changed in place by moveRight and removefromTable;
   * being static, the table from the last panel built is the one every instance sees.
   */
  public static JTable selectedTable;
  /**
   * Checkbox tree built by getTree and shown as the row header of available_luns_table. Tree row i
   * and table row i describe the same entry, which the selection listeners and the expand and
   * collapse handlers rely on.
   */
  protected JTree CheckTree;
  /**
   * Set by getTree to the same tree object that CheckTree receives.
   */
  static JTree tree;
  /**
   * Two-column table beside CheckTree; it starts with one row per visible tree row and grows or
   * shrinks as nodes expand or collapse.
   */
  protected JTable available_luns_table;
  /**
   * Column names read from properties in createAvailableLunsTable; the table model itself uses its
   * own two literal headers.
   */
  protected Vector available_luns_columns = new Vector();
  /**
   * Rows of three NavTableDAO cells filled by getAvailableData: cell 0 holds the LUN number or id
   * with its icon, cell 1 the text compared with tree node names, and cell 2 a third value such as
   * a metaLUN's capacity. moveRight and removefromTable match tree nodes against cells 1 and 0.
   */
  protected Vector available_luns_data = new Vector();
  /**
   * Row selected in the port table, or -1; kept by SelectionListener. getTree and moveRight
   * declare locals of the same name that hide it.
   */
  int selectedRow = -1;
  /**
   * Port node under the last mouse click in the port table, or null when the click hit no row.
   */
  NavPortNode selectedNode = null;
  static NavTreeXmlDAO seelctedObject;
  /**
   * Model of the port tree table built by createPortTable; m_jtblChap below is its view.
   */
  private NavPortTreeTableModel m_navTableModel = null;
  NavPortTreeTable          m_jtblChap;
  /**
   * Rows of available_luns_data whose entries moveRight placed in selectedTable; removefromTable
   * takes them out again. Removal uses Vector equality and takes out the first equal row only.
   */
  public Vector add_vector=new Vector();
  /**
   * Node texts collected by SetDataVector.
   */
  Vector SelectedLUNtoTable=new Vector();
  /**
   * Tree object that CommonUtility reports as selected when the panel is constructed; here it is
   * only printed.
   */
  NavTreeXmlDAO rootDAO=null;
  
  /**
   * Parser state shared by every caller: getDocumentBuilder replaces dbf and db, parseXml and
   * getNodeFromXML replace doc, and getNodeFromXML replaces nList.
   */
  static DocumentBuilderFactory dbf ;
  static DocumentBuilder db ;
  static Document doc ;
  static NodeList nList=null;
  
  /**
   * Loads the language resources before any getProperty call, resets the shared flagstorage so the
   * Next button logic starts over, and builds the whole panel through setLayout.
   */
  public NavMirrorViewStorageLUNPanel() {
  	NAV.initResources();
  	flagstorage = false;
  	font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    // Location of this class file; CommonUtility.getBaseFilePath resolves the XML, image and data
    // paths against it.
    url = getClass().getResource("NavMirrorViewStorageLUNPanel.class");
   
    rootDAO= CommonUtility.getSelectedObjFromTree();
    System.out.println("Hi Selected Object is "+rootDAO);
    setLayout();
 }

  /**
   * A no-argument overload, not the JPanel setLayout(LayoutManager). It places a heading, a rule
   * line, an HTML text label and the LUN panel through Layouter at fixed coordinates, then hooks
   * the selection listener onto selectedTable.
   */
  public void setLayout() {
    JLabel lbl = new JLabel();
    lbl_Line = new JLabel();
    lbl_Heading = new JLabel();
    
    // A one-pixel top border only, so the empty label draws as a horizontal rule under the
    // heading.
    lbl_Line.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.GRAY));

    lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2382"));
    // The label text opens with "<html>" below, and this tail adds a line break and an underlined,
    // link-styled line, so Swing renders the whole string as HTML.
    String str =  "<br><u><a href>"+NAV.getProperty("Navisphere.NAV2384")+"</a></u></html>";

    lbl.setText("<html>"+NAV.getProperty("Navisphere.NAV2383")+str);
    lbl.setFont(font);
    Layouter l = new Layouter(this);

    l.add(lbl_Heading,10,5,995,50,true,0,0,0,0,0);

    l.add(lbl_Line,10,60,995,70,true,0,0,0,0,0);

    l.add(lbl,10,80,990,200,true,0,0,0,0,0);

    l.add(pnlInstalledSoftware(),10,235,990,990,true,0,0,0,0,0);

    // selectedTable is static and only exists after pnlInstalledSoftware has run
    // createSelectedLunsTable, so these steps must stay after the panel is added. Single selection
    // makes the lead index seen by TableSelection the one selected row.
    ListSelectionModel rowSM = selectedTable.getSelectionModel();
    rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    rowSM.addListSelectionListener(new TableSelection());

}

  /**
   * Builds the two bordered areas stacked vertically: the available LUN table, with the check tree
   * as row header, on top, and the selected LUN table below.
   */
  public  JPanel pnlInstalledSoftware() {
    JPanel pnl = new JPanel();

    scrollPane=new JScrollPane();
    scrollPane1=new JScrollPane();
    // The parser object built here is not kept; anything it does happens in its constructor.
    new NavParseTableXML(CommonUtility.getBaseFilePath(url,
          NAV.getProperty("Navisphere.FILE28")));
    // createAvailableLunsTable also builds CheckTree, so the row header can only be set after this
    // call.
    scrollPane=new JScrollPane(createAvailableLunsTable());
    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    // As the row header view, the tree scrolls vertically with the table; the equal row heights
    // set in createAvailableLunsTable keep each tree row beside its table row.
    scrollPane.setRowHeaderView(CheckTree);
    
    // A button holding a label fills the upper-left corner, so the tree column gets a header next
    // to the table's column headers.
    JButton b = new JButton();
    JLabel jlb = new JLabel("LUN Name ");
    jlb.setAlignmentX (0.5f);
    b.add(jlb);
    
    scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER,b);
	  
	  scrollPane.revalidate();
    scrollPane.repaint();

    // Local panels; the fields with the same names are not assigned here.
    JPanel pnl_PrimaryStorage =  new JPanel();
    pnl_PrimaryStorage.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Primary Storage",
    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION,
    new Font("Arial", Font.PLAIN, 12)));

    Layouter layouter1 =  new Layouter(pnl_PrimaryStorage);
    layouter1.add(scrollPane,3,3,999,999,true,0,0,0,0,0);
    pnl_PrimaryStorage.revalidate();
    pnl_PrimaryStorage.repaint();
   
    JPanel pnl_selectedLuns =  new JPanel();
    pnl_selectedLuns.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Selected LUNs",
    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION,
    new Font("Arial", Font.PLAIN, 12)));
    
        JScrollPane scrollPane_1=new JScrollPane(createSelectedLunsTable());
        scrollPane_1.setBackground(Color.white);
        scrollPane_1.getViewport().setBackground(Color.white);        
        Layouter pnl_selectedLunsLayout =  new Layouter(pnl_selectedLuns);
        pnl_selectedLunsLayout.add(scrollPane_1,3,3,990,750,true,0,0,0,0,0);
        pnl_selectedLuns.revalidate();
        pnl_selectedLuns.repaint();


    // The upper area spans 3 to 550 and the lower one starts at 555, leaving a small gap between
    // them.
    Layouter layout = new Layouter(pnl);
    layout.add(pnl_PrimaryStorage,3,3,990,550,true,0,0,0,0,0);
    layout.add(pnl_selectedLuns,3,555,990,990,true,0,0,0,0,0);
    return pnl;

  }
  
 
  /**
   * Starts empty with three columns. The first moveRight into an empty table calls setDataVector
   * with its own column list, so the first header then reads "Name" instead of "LUN Name".
   */
  public JTable createSelectedLunsTable() {

  	Vector firstHeader = new Vector();

    	firstHeader.add("LUN Name");
    	firstHeader.add("Logical Device Name");
    	firstHeader.add("Drive Type");


  	Vector vecData = new Vector();
  	
  	DefaultTableModel model = new DefaultTableModel();

    model.setDataVector(vecData, firstHeader);
    selectedTable = new JTable(model);

    selectedTable.setShowHorizontalLines(false);
    selectedTable.setShowVerticalLines(false);
    selectedTable.setBackground(Color.WHITE);
    selectedTable.getColumn(selectedTable.getColumnName(0)).setPreferredWidth(140);
    selectedTable.getColumn(selectedTable.getColumnName(1)).setPreferredWidth(170);
    selectedTable.getColumn(selectedTable.getColumnName(2)).setPreferredWidth(140);

    return selectedTable;
  }
  
  /**
   * Builds the checkbox tree for the chosen storage system: a root with Storage Groups, MetaLUNs,
   * Snapshot LUNs, SPA and SPB. A LUN is listed under SPA or SPB only if it is a child of that SP
   * node, its name contains the host text and its alias is among the filtered names of the parsed
   * LUN table.
   */
  public JTree getTree()
  {
  	NavTreeXmlDAO storageSystemDAO= new NavTreeXmlDAO();
  	
	  	// Needs a selected row on the primary storage panel; otherwise getSelectedRow gives -1. A
	  	// first cell ending in "Bott-92" picks object "F3", anything else "F4". getAvailableData,
	  	// getAvailableSnapshot, getAvailableMetaLuns, moveRight and removefromTable make the same
	  	// choice.
	  	int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();

	 	NavParseTableXML navParseTable1;
	  	String strsearcher1=NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString().trim();
	  	if(strsearcher1.endsWith("Bott-92"))
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F3");  
	  	}
	  	else
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F4");  
	  		
	  	}
	  	// FILE11 names the LUN table XML; parseTableXML returns a vector whose element 0 is the
	  	// header vector and element 1 the row vectors for the series id.
	  	navParseTable1=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
	  	
	  	String strSeriesId1 =  storageSystemDAO.getSeriesId();
	  	Vector data = navParseTable1.parseTableXML(strSeriesId1,"lun");
 	  	
	  				headerVector = new Vector();
	  				dataVector = new Vector();
	  				headerVector = (Vector)data.elementAt(0);
	  				dataVector=(Vector)data.elementAt(1);
	  				System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "+dataVector.toString());
       
       	// The first six status strings come from properties and the seventh is the literal
       	// "Mirror"; filterDataVector applies this list to column 3 of each row.
       	String oldStatus=NAV.getProperty("Navisphere.NAV1457");
       	String oldStatus1=NAV.getProperty("Navisphere.NAV1054");
       	String oldStatus2=NAV.getProperty("Navisphere.NAV1239");
		String oldStatus3=NAV.getProperty("Navisphere.NAV1288");
		String oldStatus4=NAV.getProperty("Navisphere.NAV1395");
		String oldStatus5=NAV.getProperty("Navisphere.NAV1397");
		String oldStatus6="Mirror";
		
		String arr1[] =	{oldStatus,oldStatus1,oldStatus2,oldStatus3,oldStatus4,oldStatus5,oldStatus6};
        Vector lunsnames=new Vector();
        		Vector destnewVector = navParseTable1.filterDataVector(dataVector,3, arr1);
        		System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 "+destnewVector.toString());
        		System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 "+destnewVector.size());
        		
  					// One extra header for the name cell appended below.
  					headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
  					for(int l=0;l<destnewVector.size();l++) {
	            		// Each filtered row's first cell gives a LUN name, and these names go to
	            		// lunsnames, which decides below which SP children are listed. The copy
	            		// cell is appended to row l of the unfiltered dataVector, at the same
	            		// index.
	            		String l_strLun=((NavTableDAO)((Vector)destnewVector.get(l)).get(0)).getDisplayString();
	            		System.out.println("THe l_strLun value is   :: "+l_strLun);
	            		lunsnames.add(l,l_strLun);
	            		NavTableDAO dao = new NavTableDAO();
	            		dao.setDisplayString(l_strLun);
	            		((Vector)dataVector.get(l)).add(dao);
	            	}
	            	
  	Vector ownedSPA= new Vector();
  	Vector ownedSPAIDS= new Vector();
  	Vector ownedSPBIDS= new Vector();
  	Vector ownedSPB=new Vector();
  	
  	// SP nodes are looked up under the chosen storage system by the ids "SPA01" and "SPB01".
  	NavTreeXmlDAO newSPA= CommonUtility.getObjectById(storageSystemDAO, "SPA01");
  	NavTreeXmlDAO newSPB=CommonUtility.getObjectById(storageSystemDAO, "SPB01");
  	
  			Enumeration spaDAOEnum= newSPA.children();
		  	  	Vector SG_LUNS = new Vector();
		  	  	Vector sgGroups=new Vector();
		  	  	String sgname = "";
		  	  	Vector vec_Storage_LUNS_metalun = new Vector();
		  	  	// host name selected on the server page
  				int selectedRow3 = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();
            	// The host text is used untrimmed as a substring test against SP child names,
            	// storage group host names and group names.
            	String strsearcher=NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow3, 0).toString();
  			while(spaDAOEnum.hasMoreElements())
  			{
  				NavTreeXmlDAO spaChildDAO= (NavTreeXmlDAO)spaDAOEnum.nextElement();
  				System.out.println("SPAchildDAO LUNS ARE "+spaChildDAO.getName());
  				// A child is kept only if its name contains the host text and its alias is one of
  				// the filtered LUN names.
  				if(spaChildDAO.getName().indexOf(strsearcher)!=-1)
  				{
  				System.out.println("THis is Nex tlvevel ))))))))))))) "+spaChildDAO.getAliasName());
  					
  					if(lunsnames.contains(spaChildDAO.getAliasName()))
  					{
  						System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "+spaChildDAO.getAliasName());	
  						System.out.println("SPAchildDAO IgetObjectId ARE "+spaChildDAO.getObjectId());
  						// MetaLUN children are listed by their name up to the first "["; for
  						// example, "Meta7 [3; x]" gives "Meta7 ". The name must contain "[", or
  						// substring throws. Other children use their alias.
  						if(spaChildDAO.getIcon().trim().indexOf("metalun")!=-1){
  						
  						String t1=spaChildDAO.getName().trim();
  						ownedSPA.add(t1.substring(0, t1.indexOf("[")));
  						}else
  						{
  							ownedSPA.add(spaChildDAO.getAliasName());
  						}
  						ownedSPAIDS.add(spaChildDAO.getObjectId());
  					}
  				
  				}
  			}
  		
  			// Same filter for SP B, filling ownedSPB.
  			Enumeration spbDAOEnum= newSPB.children();
		  			while(spbDAOEnum.hasMoreElements())
		  			{
		  				NavTreeXmlDAO spaChildDAO= (NavTreeXmlDAO)spbDAOEnum.nextElement();
		  				System.out.println("SPBchildDAO LUNS ARE "+spaChildDAO.getName());
		            	System.out.println("THE host name value is @@@@@@@@@@@@@@@@@@ "+strsearcher);
		  				if(spaChildDAO.getName().indexOf(strsearcher)!=-1)
		  				{
		  				System.out.println("THis is Nex tlvevel ))))))))))))) "+spaChildDAO.getAliasName());
		  					if(lunsnames.contains(spaChildDAO.getAliasName()))
		  					{
		  						System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "+spaChildDAO.getAliasName());
		  						System.out.println("SPBchildDAO IgetObjectId ARE "+spaChildDAO.getObjectId());
		  						if(spaChildDAO.getIcon().trim().indexOf("metalun")!=-1){
		  							String t2=spaChildDAO.getName().trim();
		  							ownedSPB.add(t2.substring(0, t2.indexOf("[")));
		  						}else
		  						{
		  						ownedSPB.add(spaChildDAO.getAliasName());
		  						}
		  						
		  						ownedSPBIDS.add(spaChildDAO.getObjectId());
		  					}
		  				
		  				}
		  			}
		  			
		  			NavTreeXmlDAO storagegroup_childern=null;
		  			
		  			NavTreeXmlDAO storageGroupEnum=new NavTreeXmlDAO();
		  			String sgid = "";
		  			// Each storage group under "STOREGROUPS" is collected. A group whose "Hosts"
		  			// child lists a host containing the host text sets sgid and sgname, and when
		  			// several groups match, the last one wins.
		  			NavTreeXmlDAO gDAO=CommonUtility.getObjectById(storageSystemDAO, "STOREGROUPS");
		  			System.out.println("storageGroupDAO storageGroupDAO "+gDAO.getName());
		  	  		Enumeration storageGroupDAOEnum=gDAO.children();
		  	  		
		  	  		while(storageGroupDAOEnum.hasMoreElements())
		  			{
		  	  			NavTreeXmlDAO sgDepaDAO=(NavTreeXmlDAO)storageGroupDAOEnum.nextElement();

		  	  		 System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | "+sgDepaDAO.getName());
		  		sgGroups.addElement(sgDepaDAO);
		  				Enumeration subsg = sgDepaDAO.children();
		  				while(subsg.hasMoreElements())
		  				{
		  					NavTreeXmlDAO hostExistorNot=(NavTreeXmlDAO)subsg.nextElement();
		  					if(hostExistorNot.getName().equalsIgnoreCase("Hosts") )
		  					{
		  						Enumeration hosts=hostExistorNot.children();
		  						while(hosts.hasMoreElements())
		  						{
		  							NavTreeXmlDAO hostDAO=(NavTreeXmlDAO)hosts.nextElement();
		  							if(hostDAO.getName().indexOf(strsearcher)!=-1)
		  							{
		  								sgid=sgDepaDAO.getObjectId();
		  								sgname=sgDepaDAO.getName();
		  							}
		  						}
		  					}
		  					
		  				}
		  			}
		  			// Only the matched group's children are read: its "LUNS" child provides
		  			// SG_LUNS, the short names of children whose id starts with "LUN".
		  			storagegroup_childern=CommonUtility.getObjectById(storageSystemDAO,sgid );
			  		Enumeration SGGroupsEnum=storagegroup_childern.children();
			  		
			  		while(SGGroupsEnum.hasMoreElements())
			  		{
			  			NavTreeXmlDAO SGGroups_AS_Child=(NavTreeXmlDAO)SGGroupsEnum.nextElement();
			  			System.out.println("storageGPChildDAO storageGPChildDAO storageGPChildDAO + "+SGGroups_AS_Child.getName());
			  			if(SGGroups_AS_Child.getName().equalsIgnoreCase("LUNS") )
			  			{
			  				Enumeration SGGroupsLUNEnum=SGGroups_AS_Child.children();
			  				
			  				while(SGGroupsLUNEnum.hasMoreElements())
			  				{
			  					NavTreeXmlDAO SGroupLUNDAO=(NavTreeXmlDAO)SGGroupsLUNEnum.nextElement();
			  					System.out.println("SGroupLUNDAO SGroupLUNDAO SGroupLUNDAO + "+SGroupLUNDAO.getName());
			  					
			  					// The short name is the text before the first "["; for example,
			  					// "LUN 9 [9; RAID 5]" gives "LUN 9 ".
			  					if(SGroupLUNDAO.getObjectId().startsWith("LUN")){
			  					
			  					String sgLunName=SGroupLUNDAO.getName();
			  					String sgLunShortName=sgLunName.substring(0, sgLunName.indexOf("["));
			  					SG_LUNS.addElement(sgLunShortName);
			  					}
			  					
			  					
			  					// For a metaLUN in the group, every node in its subtree with a
			  					// "LUN" id and the metaLUN icon adds its short name to
			  					// vec_Storage_LUNS_metalun, which feeds the MetaLUNs category.
			  					if (SGroupLUNDAO.getIcon().trim().indexOf("nv_metalun")!=-1){
		  							
		  							String lunobj=SGroupLUNDAO.getName();
		  							
		  								Enumeration raidEnum = SGroupLUNDAO.depthFirstEnumeration();
		  								while (raidEnum.hasMoreElements()) 							     
		  								 {
		  								NavTreeXmlDAO metaLunChild   = (NavTreeXmlDAO)raidEnum.nextElement();
		  								
		  								if((metaLunChild.getObjectId().startsWith("LUN"))&&(metaLunChild.getIcon().trim()).indexOf("nv_metalun")!=-1)         
		  							      {  
		  							    	 String s1=metaLunChild.getName();
		  							    	 
		  							    	 String t1=s1.substring(0, s1.indexOf("["));
		  							    	vec_Storage_LUNS_metalun.addElement(t1);
		  							      }
		  								}
		  						}
			  					
			  				}
			  				
			  				}
			  		}
			  		System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "+SG_LUNS.toString());
			  					
  	  	// Only indices 1, 2, 4, 6 and 8 are attached to the root below, and index 4, Snapshot
  	  	// LUNs, gets no children here. DIG_IN_SELECTION makes NodeSelectionListener expand and add
  	  	// a node when it is checked, and remove and collapse it when unchecked.
  	  	String[] categories = {"StorageNode","Storage Groups","MetaLUNs","LUN1","Snapshot LUNs","LUN2","SPA","LUN3","SPB","LUN4"};
  		NavCheckNode[] category = new NavCheckNode[categories.length];
  		for(int j=0;j<categories.length;j++) {
  			category[j] = new NavCheckNode(categories[j]);
  			category[j].setSelectionMode(NavCheckNode.DIG_IN_SELECTION);
  		}
  		NavCheckNode   rootNode_3       = new NavCheckNode("");
  		rootNode_3.setSelectionMode(NavCheckNode.DIG_IN_SELECTION);
  		
  		
  		// SPB, SPA and MetaLUNs leaves are made from the collected names, in the order they were
  		// collected.
  		NavCheckNode[] spblunsnode = new NavCheckNode[ownedSPB.size()];
  		for(int i=0;i<ownedSPB.size();i++)
  		{
  			spblunsnode[i] = new NavCheckNode(ownedSPB.elementAt(i));
  			category[8].add(spblunsnode[i]);
  			
  		}
  		
  		NavCheckNode[] spalunsnode = new NavCheckNode[ownedSPA.size()];
  		for(int i=0;i<ownedSPA.size();i++)
  		{
  			spalunsnode[i] = new NavCheckNode(ownedSPA.elementAt(i));
  			category[6].add(spalunsnode[i]);
  			
  		}
  		
  		NavCheckNode[] metalunsnode = new NavCheckNode[vec_Storage_LUNS_metalun.size()];
  		for(int i=0;i<vec_Storage_LUNS_metalun.size();i++)
  		{
  			metalunsnode[i] = new NavCheckNode(vec_Storage_LUNS_metalun.elementAt(i));
  			category[2].add(metalunsnode[i]);
  			
  		}
  		
  		// Every storage group becomes a node. A group whose text contains the host text or sgname
  		// gets a child for each SG_LUNS name and switches to SINGLE_SELECTION. If sgname were
  		// still empty, indexOf("") returns 0, so every group would take the second branch.
  		NavCheckNode[] storageGROUPSnode = new NavCheckNode[sgGroups.size()];
  		NavCheckNode[] sg_LUNSgroupsnode = new NavCheckNode[SG_LUNS.size()];
  		for(int i=0;i<sgGroups.size();i++)
  		{
  			storageGROUPSnode[i] = new NavCheckNode(sgGroups.elementAt(i));
  			if(sgGroups.elementAt(i).toString().indexOf(strsearcher)!=-1)
  			{
		  			for(int l=0;l<SG_LUNS.size();l++)
		  			{
		  				// The array slots are overwritten for each matching group, so only the
		  				// last group's leaves stay in the array; each group still keeps its own
		  				// children.
		  				sg_LUNSgroupsnode[l]=new NavCheckNode(SG_LUNS.elementAt(l));
		  				storageGROUPSnode[i].add(sg_LUNSgroupsnode[l]);
		  				storageGROUPSnode[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		  			}
  			}else if(sgGroups.elementAt(i).toString().indexOf(sgname)!=-1)
  			{
	  				for(int l=0;l<SG_LUNS.size();l++)
	  				{
	  				sg_LUNSgroupsnode[l]=new NavCheckNode(SG_LUNS.elementAt(l));
  					storageGROUPSnode[i].add(sg_LUNSgroupsnode[l]);
  					storageGROUPSnode[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
	  				}
  			
  			}
  			category[1].add(storageGROUPSnode[i]);
  			
  		}
  		
  		// Categories are attached in the order Storage Groups, MetaLUNs, Snapshot LUNs, SPA, SPB,
  		// which fixes the order of the table rows seeded after the root row.
  		rootNode_3.add(category[1]);
  		rootNode_3.add(category[2]);
  		rootNode_3.add(category[4]);
  		rootNode_3.add(category[6]);
  		rootNode_3.add(category[8]);

  		// The root has empty text and is visible, so it takes tree row 0, which
  		// createAvailableLunsTable mirrors with a table row. The "Angled" line style client
  		// property asks the look and feel to draw connecting lines.
  		tree = new JTree(rootNode_3);
  		tree.setRootVisible(true);
  		tree.setCellRenderer(new NavCloneCheckRenderer());
  		tree.putClientProperty("JTree.lineStyle", "Angled");
  		return tree;
  }
  /**
   * Undoes moveRight for the selected tree node. It finds the matching rows of
   * available_luns_data, rebuilds the three-cell row that moveRight would have made, removes that
   * row from selectedTable and takes the source row out of add_vector.
   */
  public void removefromTable(boolean isLunSelected) {

  int tableindex=available_luns_table.getSelectedRow();
	  TreePath path = CheckTree.getSelectionPath();
	    int rowFromTree=CheckTree.getRowForPath(path);
	    
	    NavCheckNode selectednode = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
         Vector showvector = new Vector();
         Vector sel = new Vector();
         Vector add_col_tmp = new Vector();
         Vector rowValue=new Vector();
         
	     Object  userObject = selectednode.getUserObject();
	     String l_strLun  = "";
	     
	     Vector column = new Vector();
    	int k=0;

                  NavTreeXmlDAO  storageSystemDAO= new NavTreeXmlDAO();
                  
                  int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();

	  	String strsearcher1=NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString();
	  	if(strsearcher1.endsWith("Bott-92"))
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F3");  
	  	}
	  	else
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F4");  
	  		
	  	}
                  // Names of the children of "LUN_Metal" up to the first "[", used to tell whether
                  // the selected node is a metaLUN; every such name must contain "[".
                  NavTreeXmlDAO gDAO= CommonUtility.getObjectById(storageSystemDAO,"LUN_Metal");
	  			  	System.out.println("metalundao metalundao metalundao"+gDAO.getName());
	  			 		Enumeration metalunEnum=gDAO.children();
	  			 		Vector metalunRefreshPath = new Vector();
	  			 		while(metalunEnum.hasMoreElements())
 		  			{
	  			 			String str=((NavTreeXmlDAO)metalunEnum.nextElement()).getName();
 		  			metalunRefreshPath.addElement(str.substring(0, str.indexOf("[")));
	  			 		}
 		  	
 	 		column.addElement(NAV.getProperty("Navisphere.NAV1247"));
	  		column.addElement(NAV.getProperty("Navisphere.NAV1523"));
	  		column.addElement(NAV.getProperty("Navisphere.NAV1044"));
	  		
	  		    String metallunselect ="";
	  		    // For a metaLUN node, metallunselect gets the text between "[" and the first ";"
	  		    // in the name of the child with the same short name. For example, "Meta1[12;x]"
	  		    // gives "12", which is then matched against cell 0 of the available rows.
	  		    if(metalunRefreshPath.contains(userObject.toString().trim()))
	  		    {
	  		    	
	  		    	System.out.println("Selected lun is metaLUn");
	  		    	
	  		    	Enumeration allEnum=gDAO.children();
					while(allEnum.hasMoreElements())
					{
						String str=((NavTreeXmlDAO)allEnum.nextElement()).getName();
						String checknameid="";
						if(str.indexOf("[")!=-1){
							checknameid=str.substring(0, str.indexOf("["));
						}
					if(userObject.toString().trim().equals(checknameid))
					{
						metallunselect=str.substring(str.indexOf("[")+1, str.indexOf(";"));	
						System.out.println("TREE META LUN IS "+metallunselect);
					}
					}
	  		    }
	  		    
	 		// A row matches when its cell 1 equals the node text, ignoring case, or its cell 0
	 		// equals the metaLUN id.
	 		for(k=0;k<available_luns_data.size();k++) {

	 					l_strLun = ((available_luns_data.elementAt(k)).toString());
	 					Vector luns=(Vector)available_luns_data.elementAt(k);
	 					NavTableDAO lunid=(NavTableDAO)luns.elementAt(0);
	 					NavTableDAO lunname=(NavTableDAO)luns.elementAt(1);
	 					NavTableDAO LunAsd=(NavTableDAO)luns.elementAt(2);
	 					
		  if(userObject.toString().trim().equalsIgnoreCase(lunname.getDisplayString()) || (metallunselect.equals(lunid.getDisplayString()))) {
	  				System.out.println("------EQUALS---------------LunsDAO.toString+ "+k+" DDDDDDDDDDD");

                                          NavTableDAO	cellvalue1 = (NavTableDAO)luns.elementAt(1);
                                          // The row built below uses the trimmed node text, so it
                                          // has the same three cells as the one moveRight added.
                                          String cellname = userObject.toString().trim();
                                         NavTableDAO	cellvalue2 = (NavTableDAO)luns.elementAt(0);
                                         NavTableDAO	cellvalue3 = (NavTableDAO)luns.elementAt(2);

                                         // The server cell is empty when no row is selected on the
                                         // server page, which matches what moveRight wrote in that
                                         // case.
                                         int selectedRow1 = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();
                                         String host="";
                                         if(selectedRow1!=-1){
                                         host=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow1, 0);
                                         }
                                         String serverName=host;
                         				 String diskType = "FC";
                         				showvector.addElement(cellname);
	 		  					showvector.addElement(serverName);
	 		  					showvector.addElement(diskType);
	 		  					sel.addElement(showvector);
	 		  					add_col_tmp.addElement(luns);

                 if(((DefaultTableModel)selectedTable.getModel()).getDataVector().size()==0){
                	 // An empty table has no row to take out.
                 }else
                 {
 		  for(int i=0;i<sel.size();i++)
 		  {
 		  // Vector.contains and remove compare rows cell by cell. A row goes only if the name, the
 		  // currently selected server name and "FC" all match what was added. Both branches remove
 		  // the row and drop the entry from add_vector.
 		  if(((DefaultTableModel)selectedTable.getModel()).getDataVector().contains(showvector)){

                         ((DefaultTableModel)selectedTable.getModel()).getDataVector().remove(showvector);
                         add_vector.remove(luns);

                     }else
                     {
                         ((DefaultTableModel)selectedTable.getModel()).getDataVector().remove(showvector);
                         add_vector.remove(luns);
                           }
                          }
                  }
	 	   }
		}

	       // Rows were changed through getDataVector, which fires no model event, so only these
	       // layout calls follow.
	       selectedTable.revalidate();
	        selectedTable.validate();


	}
  /**
   * Creates the table beside the check tree: it loads the LUN rows, builds CheckTree, seeds one
   * empty row per visible tree row and wires the listeners that keep tree rows and table rows in
   * step. Any exception is printed and the field is returned as it stands, which is null if the
   * failure came before the table was made.
   */
  public JTable createAvailableLunsTable() {


    try {
      available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
      available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
      available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));

      // available_luns_data is filled here, before any tree click, because moveRight and
      // removefromTable search it.
      Vector data = getAvailableData();
      available_luns_data=data;
      CheckTree=getTree();

        	DefaultMutableTreeNode root = (DefaultMutableTreeNode)(CheckTree.getModel().getRoot());
        	Vector rowValue = new Vector();
        	// the first pass adds a row for the root itself
        	int count=0;
          	// count makes the first pass use the root without advancing e, so the table starts
          	// with the root row plus one row per category; with five categories, that is six rows.
          	// A root with no children would give no rows.
          	for(Enumeration e=root.children(); e.hasMoreElements(); ){
            DefaultMutableTreeNode node =null;
            if(count==0)
            {
            	node =(DefaultMutableTreeNode)(CheckTree.getModel().getRoot());
            }else
            {
            	 node = (DefaultMutableTreeNode)e.nextElement();

            }

            count++;
          	Vector rowValue1=new Vector();
          	// Both branches add the same two empty cells.
          	if(node.toString().startsWith("LUN"))
          	{
          		rowValue1.add("");
          		rowValue1.add("");
          		rowValue.add(rowValue1);
          	}else
          	{
          	rowValue1.add("");
          	rowValue1.add("");
          	rowValue.add(rowValue1);
          	}
          	}
          	
          	
         Vector columns = new Vector();
         columns.add("Logical Device Name");
         columns.add("Drive Type");
      
      // Column classes come from row 0, the root row, whose cells are empty strings; this lookup
      // needs at least one row in the model.
      final DefaultTableModel model = new DefaultTableModel(rowValue,columns){
    	  public Class getColumnClass(int columnIndex) {
    		            Object o=getValueAt(0,columnIndex);
    		             if(o==null){
    		                    return Object.class;
    		              }
    		             return o.getClass();
    		        }
    		    };
      
          available_luns_table = new JTable(model);
          

      available_luns_table.setShowHorizontalLines(false);
      available_luns_table.setShowVerticalLines(false);
      available_luns_table.setShowGrid(false);
      available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Selecting table row i selects tree row i. That change of tree selection runs the tree
      // listener below, which calls moveRight, so picking a table row also adds the LUN.
      available_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
          int i=lsm.getMinSelectionIndex();
          		CheckTree.setSelectionRow(i);
        }
      }
    });
     
      // Equal row heights keep the row-header tree aligned with the table rows.
      available_luns_table.setRowHeight(18);
      CheckTree.setRowHeight(available_luns_table.getRowHeight());
      
      
      // A change of tree selection to a node adds it through moveRight and then selects the same
      // row in the table. The table listener above then sets the tree to the row it already has,
      // so the two listeners do not loop.
      CheckTree.addTreeSelectionListener(new TreeSelectionListener() {

          public void valueChanged(TreeSelectionEvent e) {
              DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                              CheckTree.getLastSelectedPathComponent();

              if (node == null)
            	  return;

              moveRight();
              TreePath path = new TreePath(node.getPath());
              int selectionnow=CheckTree.getRowForPath(path);
              available_luns_table.setRowSelectionInterval(selectionnow, selectionnow);

          }
      });
      // Before a node opens, one table row is inserted per child directly below the node's row, so
      // rows stay aligned; k starts at the node's row and is raised before each insert. For
      // example, a node on row 3 with two children gets rows 4 and 5.
      CheckTree.addTreeWillExpandListener(new TreeWillExpandListener(){

    	  public void treeWillExpand(TreeExpansionEvent e) {

    		  DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        	         e.getPath().getLastPathComponent();

    		  		  String mainargs="";

    		// The server cell comes from the row selected on the server page. serverName is
    		// declared outside the child loop, so a child that sets nothing keeps the previous
    		// child's value.
    		int selectedRow1 = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();

    		String serverName="";

    		int k=CheckTree.getRowForPath(e.getPath());
    		    for(Enumeration elements = node.children();
    	            elements.hasMoreElements();) {
    	        	DefaultMutableTreeNode child = null;

    	        	child = (DefaultMutableTreeNode)elements.nextElement();

                    	Vector rowValue = new Vector();
	    	 			String name = child.toString();
	    	 			name=name.substring(Math.min(name.indexOf("N")+2, name.length()));
                                         String checknode=((node.toString()));
                                         String diskType="";

                                         // Category nodes for storage groups, metaLUNs or
                                         // snapshots leave the cells alone here. Any other node,
                                         // including SPA and SPB, sets the server name and "FC",
                                         // which the child test below may replace.
                                         if(checknode.startsWith("SG")||(checknode.indexOf("Storage Group")!=-1)||checknode.indexOf("MetaLUNs")!=-1||checknode.indexOf("Snapshot")!=-1){



                             }else
                             {

                             if(node.toString().equalsIgnoreCase("SPB")){
                            		if(selectedRow1!=-1){
                            		serverName=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow1, 0);
                            		 }

                            		 diskType = "FC";


                             }else
                             {

                	            		if(selectedRow1!=-1){
                	            		serverName=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow1, 0);
                	            		}
                	            		 diskType = "FC";

                             }

                             }
                                         // Children whose text contains "LUN" get the server name
                                         // and "FC", and storage group children set nothing;
                                         // anything else also gets the server name and "FC".
                                         if(child.toString().indexOf("LUN")!=-1){
                                        	 if(selectedRow1!=-1){
                     	            		serverName=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow1, 0);
                     	            		}
	                    	            		 diskType = "FC";
                                        	 
		                                         }else if((child.toString().indexOf("SG_")!=-1)||(child.toString().indexOf("Storage Group")!=-1))
		                                         {
				                                   
				                                 }else
				                                 {
			                     	            		serverName=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow1, 0);
				                                                 diskType = "FC";

				                                  }


    	                  	rowValue.add(serverName);
    	                  	rowValue.add(diskType);

                             DefaultTableModel model = (DefaultTableModel) available_luns_table.getModel();


                            k++;
                            model.insertRow(k, rowValue);
    	        	                     }
    	        
    	    }

    	  // Collapsing removes the rows of the node's children before the tree drops them.
    	  public void treeWillCollapse(TreeExpansionEvent e) {
    		  DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        	         e.getPath().getLastPathComponent();
    	          removeChilds(node);
    	        }

    	      });
      // Clicks toggle the check state of nodes through NodeSelectionListener.
      CheckTree.addMouseListener(new NodeSelectionListener(CheckTree));
      available_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // A second listener on the same selection model; it only reads the index.
          available_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
              return;
            }

            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (!lsm.isSelectionEmpty()) {
            	int selectionnow=lsm.getMinSelectionIndex();
            }
            
          }
        });
      
    } catch(Exception ex) {
    System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
        ex.printStackTrace();
    }


      return available_luns_table;

  }
  
  /**
   * Removes the table rows of a collapsing node. Expanded children are collapsed first, which
   * calls this method again through treeWillCollapse, so deeper rows go before this level's. Then
   * childCount rows are removed just below the node's row, each removal shifting the next row up;
   * a node on row 2 with three children has row 3 removed three times.
   */
  public void removeChilds(DefaultMutableTreeNode node)
  {

      Enumeration e =  node.children();
      DefaultMutableTreeNode child ;
      DefaultTableModel model = null;
     while(e.hasMoreElements())
    {

        child = (DefaultMutableTreeNode)e.nextElement(); 
        model = (DefaultTableModel) available_luns_table.getModel();

        if(CheckTree.isExpanded(new TreePath(child.getPath())))
        {

              CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(child.getPath())));
          
        }
          }
     
      // For a node without children, the loop never runs, so the still-null model is never used.
      int childCount= node.getChildCount();
      int selectionnow=CheckTree.getRowForPath(new TreePath(node.getPath()));
  	for(int k=0;k<childCount;k++) {
  			model.removeRow(selectionnow+1);
  			}
  
  }
  
  /**
   * Wraps the node's text as a one-cell row and also records the text in SelectedLUNtoTable.
   */
  public Vector SetDataVector(DefaultMutableTreeNode node)
  {
    Vector rowValue = new Vector();
    
     rowValue.add(node.toString());
     SelectedLUNtoTable.add(node.toString());
    return rowValue;
  }
  
  /**
   * Collects every choosable LUN in available_luns_data: plain LUNs from the filtered LUN table,
   * then metaLUNs, then snapshot LUNs. Rows are appended to the field's vector rather than a new
   * one, and that same vector is returned.
   */
  protected Vector getAvailableData(){
  	 NavTreeXmlDAO storageSystemDAO= new NavTreeXmlDAO();
  
  	Vector lunsnames=new Vector();
	 	
	 	int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();
	 	NavParseTableXML navParseTable1;
	  	String strsearcher1=NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString().trim();
	  	if(strsearcher1.endsWith("Bott-92"))
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F3");  
	  	}
	  	else
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F4");  
	  		
	  	}
	  	navParseTable1=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
	  	
	  	String strSeriesId1 =  storageSystemDAO.getSeriesId();
	  				Vector data = navParseTable1.parseTableXML(strSeriesId1,"lun");
	  				Vector lunDataValue=(Vector)data.elementAt(1);
       
       	String oldStatus=NAV.getProperty("Navisphere.NAV1457");
       	String oldStatus2=NAV.getProperty("Navisphere.NAV2003");
		String oldStatus3=NAV.getProperty("Navisphere.NAV1230");
		String oldStatus4=NAV.getProperty("Navisphere.NAV1395");
		String oldStatus5=NAV.getProperty("Navisphere.NAV1397");
		
		// The list handed to filterDataVector for column 3 differs from getTree's and holds a null
		// in its second slot.
		String arr1[] =	{oldStatus,null,oldStatus2,oldStatus3,oldStatus4,oldStatus5};
        		Vector destnewVector = navParseTable1.filterDataVector(lunDataValue,3, arr1);
        		for(int lunscount=0;lunscount<destnewVector.size();lunscount++)
        		{
        			// Cell 1's text is taken as the LUN number, and "LUN_" plus that number is
        			// matched, ignoring case, against object ids anywhere under the "RAID" node. A
        			// match copies that node's raw icon onto cell 1; for example, number "12"
        			// looks for id "LUN_12".
        			Vector LUN_DATA=(Vector)destnewVector.elementAt(lunscount);
        			Vector tabledata=new Vector();
        			NavTableDAO DAO=new NavTableDAO();
        			NavTableDAO alname=(NavTableDAO)LUN_DATA.elementAt(1);
        			String lunNumber=alname.getDisplayString();
        			String actualname="LUN_"+lunNumber;
        			String luniconpath=storageSystemDAO.getStorageId();
        			NavTreeXmlDAO ssDAO = CommonUtility.getObjectById(storageSystemDAO, "RAID");
        			Enumeration  e = ssDAO.depthFirstEnumeration();
        			while((e.hasMoreElements())) 
        		    {
        		    	NavTreeXmlDAO  childDAO = (NavTreeXmlDAO)e.nextElement();
        		    	if((childDAO.getObjectId()!=null))
        		    	{
        		    		if((childDAO.getObjectId()).equalsIgnoreCase(actualname))
        		    		{
        		    			alname.setImageUrl(childDAO.getRawIcon());
        					   }
        		    		}
        		    	}
        			// Cells are reordered to 1, 0, 2, so cell 0 is the numbered cell with the icon
        			// and cell 1 the text matched against tree nodes. The metaLUN and snapshot
        			// rows below use the same order.
        			tabledata.addElement((NavTableDAO)LUN_DATA.elementAt(1));
            		tabledata.addElement((NavTableDAO)LUN_DATA.elementAt(0));
            		tabledata.addElement((NavTableDAO)LUN_DATA.elementAt(2));
            			available_luns_data.addElement(tabledata);
        		
        		}
        		Vector metaLunRows = new Vector();
                metaLunRows = getAvailableMetaLuns();
                for (int r = 0; r < metaLunRows.size(); r++) {
                  Vector tabledata = new Vector();
                  Vector rowCells = (Vector) metaLunRows.elementAt(r);
                  
                  tabledata.addElement((NavTableDAO) rowCells.elementAt(1));

                  tabledata.addElement((NavTableDAO) rowCells.elementAt(0));
                  tabledata.addElement((NavTableDAO) rowCells.elementAt(2));
                  available_luns_data.addElement(tabledata);
                }
                
                Vector snapshotRows = new Vector();
                snapshotRows = getAvailableSnapshot();
                for (int r = 0; r < snapshotRows.size(); r++) {
                  Vector tabledata = new Vector();
                  Vector rowCells = (Vector) snapshotRows.elementAt(r);
                  
                  tabledata.addElement((NavTableDAO) rowCells.elementAt(1));

                  tabledata.addElement((NavTableDAO) rowCells.elementAt(0));
                  tabledata.addElement((NavTableDAO) rowCells.elementAt(2));
                  available_luns_data.addElement(tabledata);
                }
        	
         		return  available_luns_data;
  }
  /**
   * Finds every node with id "SNAPVIEW" under the storage system's own node, then every
   * "SNAPNAMES" node inside it. Each child becomes a row of name, LUN id with the snapshot icon,
   * and the NAV0384 text, except children whose alias is "Reserved Snapshots" in any case.
   */
  public Vector getAvailableSnapshot()
  {
	  NavTreeXmlDAO storageSystemDAO= new NavTreeXmlDAO();
	  Vector rowArray = new Vector();
	    

      int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();
      String strsearcher = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString().trim();
      if(strsearcher.endsWith("Bott-92"))
      {
    	  storageSystemDAO=CommonUtility.getObjectById("F3");  
      }
      else
      {
    	  storageSystemDAO=CommonUtility.getObjectById("F4");   
        
      }
      String storid=storageSystemDAO.getStorageId();
      NavTreeXmlDAO childDA= CommonUtility.getObjectById(storageSystemDAO, storid);
      Enumeration evchild=childDA.depthFirstEnumeration();
       while (evchild.hasMoreElements())                              
       {
       	NavTreeXmlDAO leDAOmain=(NavTreeXmlDAO)evchild.nextElement();
           
           if(leDAOmain.getObjectId()!=null)
           {
           		if(leDAOmain.getObjectId().equalsIgnoreCase("SNAPVIEW"))
          	 	{
           			Enumeration ssevchild=leDAOmain.depthFirstEnumeration();
           			while (ssevchild.hasMoreElements())                              
     		        {	
           				NavTreeXmlDAO leSSDAO=(NavTreeXmlDAO)ssevchild.nextElement();
     		        	if(leSSDAO.getObjectId()!=null)
     		        	{
     		        		if(leSSDAO.getObjectId().equalsIgnoreCase("SNAPNAMES"))
     		            	 	{
     		        			 Enumeration snapnamesDAO=leSSDAO.children();
     		        			while (snapnamesDAO.hasMoreElements()) 							     
     		       				 {
     		        				Vector rowValue = new Vector();
     		       					NavTreeXmlDAO  child_dao   = (NavTreeXmlDAO)snapnamesDAO.nextElement();
     		       					String objectID = child_dao.getObjectId();  
     		       					// The LUN id is the text after the first "_"; for example,
     		       					// "SNAP_4" gives "4". An id without "_" is kept whole, since
     		       					// indexOf gives -1 and the start becomes 0.
     		       					String slun = objectID.substring(objectID.indexOf("_")+1, objectID.length());
     		       					String snapviewname = child_dao.getAliasName();
     		       					if(!snapviewname.equalsIgnoreCase("Reserved Snapshots"))
     		       					{
     		       					NavTableDAO lundao=new NavTableDAO();
     		       					lundao.setDisplayString(snapviewname);
     		       					NavTableDAO imagesDAO=new NavTableDAO();
     		       					imagesDAO.setDisplayString(slun);
     		       					imagesDAO.setImageUrl("/images/tree/nv_sv.gif");
     		       					NavTableDAO lundaos=new NavTableDAO();
     		       					lundaos.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
     		       					rowValue.add(lundao);
     		       					rowValue.add(imagesDAO);
     		       					rowValue.add(lundaos);
     		       					rowArray.add(rowValue);
     		       					}
     		       				 }
     		            	 	}
     		        	}
     		       }
           	 	}
          }
       }
   	return rowArray;
	  
  }
  /**
   * Walks the whole subtree of the storage system's own node and builds one row per metaLUN: its
   * tree name, its id part with the metaLUN icon, and its capacity.
   */
  public Vector getAvailableMetaLuns()
  {
	  Vector metaLunData = new Vector();
	  NavTreeXmlDAO storageSystemDAO= new NavTreeXmlDAO();

      int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();
      String strsearcher = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString().trim();
      if(strsearcher.endsWith("Bott-92"))
      {
    	  storageSystemDAO=CommonUtility.getObjectById("F3");  
      }
      else
      {
    	  storageSystemDAO=CommonUtility.getObjectById("F4");   
        
      }
      
      NavTreeXmlDAO rootchild = CommonUtility.getObjectById(storageSystemDAO,storageSystemDAO.getStorageId());
    	 Enumeration evRoot = rootchild.depthFirstEnumeration();
	       while (evRoot.hasMoreElements())
	       {
	    	   NavTreeXmlDAO rootChild = (NavTreeXmlDAO)evRoot.nextElement();
           Vector rowValue = new Vector();
           
           if(rootChild.getObjectId()!=null)
           {
          	// Example: id "x_5_meta" gives validLunNumn "5_meta" (the text after the first
          	// underscore) and lunNumber "5" (the text up to the next underscore). The id needs at least
          	// two underscores, or the second substring fails. Ids starting with "component" are
          	// left out even when they end in "meta".
          	if( (rootChild.getObjectId().endsWith("meta")) && (!rootChild.getObjectId().startsWith("component")))
          	{ 
              String l_strActualLun=rootChild.getObjectId();
              String validLunNumn=l_strActualLun.substring(l_strActualLun.indexOf("_")+1, l_strActualLun.length());
              String str1 = (rootChild.getName());
			 
			  String lunNumber=validLunNumn.substring(0, validLunNumn.indexOf("_"));
			  String strOID = storageSystemDAO.getSeriesId();
			  Vector vc = new Vector();
			  vc.add(lunNumber);
			  CommonUtility obj = new CommonUtility();
			  // getLunSizeData receives the series id and a one-element list holding the LUN
			  // number; the first element of its result is shown as the capacity.
			  Vector dataVect = obj.getLunSizeData(strOID, vc);

			  String capacity = dataVect.elementAt(0).toString();
           	 
           	 					NavTableDAO lundao=new NavTableDAO();
       					lundao.setDisplayString(str1);
       					NavTableDAO imagesDAO=new NavTableDAO();
       					imagesDAO.setDisplayString(validLunNumn);
       					imagesDAO.setImageUrl("/images/metalun/nv_metalun.gif");
       					NavTableDAO lundaos=new NavTableDAO();
       					lundaos.setDisplayString(capacity);
       					rowValue.add(lundao);
       					rowValue.add(imagesDAO);
       					rowValue.add(lundaos);
       					metaLunData.add(rowValue);
	           					
          	}
          }
	       }
      
      return metaLunData;
  }

	
	
  /**
   * Copies the selected tree node into selectedTable as a row of node text, server name and "FC".
   * The node is matched against available_luns_data the same way removefromTable does it, by name
   * or, for metaLUNs, by the id taken from the "LUN_Metal" children. Each matching source row is
   * recorded in add_vector when a new row is added.
   */
  public void moveRight() {

Vector column = new Vector();

NavTreeXmlDAO  storageSystemDAO= new NavTreeXmlDAO();

int selectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();
	 	
	  	String strsearcher1=NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(selectedRow, 0).toString();
	  	if(strsearcher1.endsWith("Bott-92"))
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F3");  
	  	}
	  	else
	  	{
	  		storageSystemDAO=CommonUtility.getObjectById("F4");  
	  		
	  	}
NavTreeXmlDAO gDAO= CommonUtility.getObjectById(storageSystemDAO,"LUN_Metal");
System.out.println("metalundao metalundao metalundao"+gDAO.getName());
// Names of the "LUN_Metal" children up to "[", built as in removefromTable.
Enumeration MetaRootEnum=gDAO.children();
Vector metalunRefreshPath = new Vector();
while(MetaRootEnum.hasMoreElements())
{
		String treevaltosearch=((NavTreeXmlDAO)MetaRootEnum.nextElement()).getName();
metalunRefreshPath.addElement(treevaltosearch.substring(0, treevaltosearch.indexOf("[")));
	}

            	column.addElement("Name");
            	column.addElement("Logical Device Name");
             	column.addElement("Drive Type");

		// A node whose tree row equals the table's selected row is marked checked, since the two
		// are kept aligned.
		int tableindex=available_luns_table.getSelectedRow();
		TreePath path = CheckTree.getSelectionPath();
	    int selectionnow=CheckTree.getRowForPath(path);
	  	NavCheckNode selectednode = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
        Vector rowValue=new Vector();
        Vector sel = new Vector();
        Vector add_col_tmp = new Vector();
        Vector showvector = new Vector();
        
	    if(selectednode == null) {
            return;
        }
	     Object  userObject = selectednode.getUserObject();
	     String l_strLun  = "";

	     if(tableindex==selectionnow){
	    	 selectednode.setSelected(true);
	     }
	     System.out.println("Selected ROW TREE    PATH       TREE is ::::::::::::::::; "+userObject);
	     System.out.println("Selected ROW PATH       TREE is ::::::::::::::::; "+CheckTree.getPathForRow(selectionnow));
	     System.out.println("Selected ROW FROM TREE is ::::::::::::::::; "+selectionnow);
	     System.out.println("Selected ROW is ::::::::::::::::; "+available_luns_table.getSelectedRow());
     int k=0;
            	String metallunselect="";
            	    if(metalunRefreshPath.contains(userObject.toString().trim()))
            	    {
            	    	System.out.println("Selected lun is metaLUn");
            	    	
            	    	Enumeration allEnum=gDAO.children();
						while(allEnum.hasMoreElements())
						{
							String str=((NavTreeXmlDAO)allEnum.nextElement()).getName();
							String checknameid="";
							if(str.indexOf("[")!=-1){
								checknameid=str.substring(0, str.indexOf("["));
							}
						if(userObject.toString().trim().equals(checknameid))
						{
							metallunselect=str.substring(str.indexOf("[")+1, str.indexOf(";"));	
							System.out.println("TREE META LUN IS "+metallunselect);
						}
						}
            	    }
            	
            	
            	for(k=0;k<available_luns_data.size();k++) {
            		
            		l_strLun = ((available_luns_data.elementAt(k)).toString());
            		Vector luns=(Vector)available_luns_data.elementAt(k);
            		NavTableDAO lunid=(NavTableDAO)luns.elementAt(0);
            		NavTableDAO lunname=(NavTableDAO)luns.elementAt(1);
                	NavTableDAO LunAsd=(NavTableDAO)luns.elementAt(2);
            	
            	if(userObject.toString().trim().equalsIgnoreCase(lunname.getDisplayString()) || (metallunselect.equals(lunid.getDisplayString()))) {

            		NavTableDAO	cellvalue1 = (NavTableDAO)luns.elementAt(1);
            		NavTableDAO	cellvalue2 = (NavTableDAO)luns.elementAt(0);
            		NavTableDAO	cellvalue3 = (NavTableDAO)luns.elementAt(2);
            		
            		// Reuses the local selectedRow for the server page's selection; with nothing
            		// selected there, the server cell is empty.
            		selectedRow = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();
    	  	
            		String host="";
            		if(selectedRow!=-1){
            		host=(String)NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow, 0);
            		}
            		String serverName=host;
            				String diskType = "FC";
				rowValue=new Vector();
				// The row uses the trimmed node text, so removefromTable can rebuild an equal row.
				rowValue.addElement(userObject.toString().trim());
				rowValue.addElement(serverName);
				rowValue.addElement(diskType);
				sel.addElement(rowValue);
				add_col_tmp.addElement(luns);

				// On an empty table, the model is given sel as its data and column as its headers,
				// which rebuilds the columns with the header "Name" in place of "LUN Name".
				if(((DefaultTableModel)selectedTable.getModel()).getDataVector().size()==0)
				{

					((DefaultTableModel)selectedTable.getModel()).setDataVector(sel,column);
					selectedTable.getColumnModel();

					add_vector.add(luns);
					
				}else
				{
							// When an equal row already exists, it is removed and appended again,
							// so checking the same LUN twice leaves one row, now at the end, and
							// add_vector is not touched. Otherwise the row is appended and its
							// source row recorded.
							for(int i=0;i<sel.size();i++)
							{
								if(((DefaultTableModel)selectedTable.getModel()).getDataVector().contains(rowValue))
								{
									((DefaultTableModel)selectedTable.getModel()).getDataVector().remove(rowValue);
									((DefaultTableModel)selectedTable.getModel()).getDataVector().add(rowValue);
									}else
									{
										((DefaultTableModel)selectedTable.getModel()).getDataVector().add(rowValue);
										add_vector.add(luns);
									}
								
							}
						selectedTable.getColumnModel();
    					}
}
}
	
		selectedTable.revalidate();
        selectedTable.validate();	
}

  /**
   * Builds the port tree table from getNodeFromXML. Nodes flagged as root hang under a top node
   * named by NAV2223 and become the parent of the non-root nodes that follow them, while non-root
   * nodes before the first root node are dropped. For example, the sequence R1, a, b, R2, c gives
   * R1 with a and b, and R2 with c.
   */
  public NavPortTreeTable createPortTable() {
    NavPortNode rootNode = new NavPortNode(NAV.getProperty("Navisphere.NAV2223"));
    Vector portNodes = getNodeFromXML();
    NavPortNode parentNode = null;
    for(int i=0;i<portNodes.size();i++) {
      NavPortNode portNode = (NavPortNode)portNodes.elementAt(i);
      if(portNode.getisRoot()) {
        rootNode.add(portNode);
        parentNode = portNode;
      } else if(parentNode != null) {
        parentNode.add(portNode);
      }
    }
    m_navTableModel = new NavPortTreeTableModel(rootNode);
    m_jtblChap = new NavPortTreeTable(m_navTableModel);
    m_jtblChap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    m_jtblChap.setRowSelectionAllowed(true);
    // Row 1 starts selected; SelectionListener reselects it whenever the selection becomes empty.
    m_jtblChap.getSelectionModel().setSelectionInterval(1, 1);
    CommonUtility.calcColumnWidths(m_jtblChap);
    SelectionListener listener = new SelectionListener(m_jtblChap);
    m_jtblChap.getSelectionModel().addListSelectionListener(listener);
    // Records the tree node under a click, or null if the click hit no row.
    m_jtblChap.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        e.getPoint();
        TreePath path = m_jtblChap.getTree().getPathForLocation(e.getX(), e.getY());
        if(path != null) {
          selectedNode = (NavPortNode)path.getLastPathComponent();
        } else {
          selectedNode = null;
        }
      }
    });
    return m_jtblChap;
  }

  /**
   * Makes a fresh factory and builder on each call and stores both in the shared static fields.
   * Comments are dropped, CDATA is merged into text, no validation is done, and external general
   * and parameter entities are not resolved.
   */
  public static DocumentBuilder getDocumentBuilder() throws Exception {
	  dbf = DocumentBuilderFactory.newInstance();
	  dbf.setIgnoringComments(true);
	  dbf.setCoalescing(true);
        dbf.setIgnoringElementContentWhitespace(true);
        dbf.setValidating(false);
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        db = dbf.newDocumentBuilder();
        return db;
    }
  
  /**
   * Needs db set by getDocumentBuilder first. On a parse failure the trace is printed, and
   * null is returned.
   */
  public static Node parseXml(String inFile) {

      try {
          File file = new File(inFile);
          doc = db.parse(file);

      } catch (Exception ex) {
          ex.printStackTrace();
          return null;
      }
      
      // The parsed document also stays in the static doc field.
      return doc.getDocumentElement();
  }

 /**
  * Reads the port list from the file named by property FILE9, looking two levels below each
  * navitarget element. Returns an empty vector on any exception.
  */
 public Vector getNodeFromXML()
  {
	  Vector returnvector=new Vector();
  	try {
	        // Replaces the shared builder, then parses FILE9's path, which
	        // DocumentBuilder.parse(String) treats as a URI.
	        db = getDocumentBuilder();

	        String l_strFileName = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE9"));
	        new File(l_strFileName);
	        doc = db.parse(l_strFileName);
	        doc.getDocumentElement();
	        
	       // Each navitarget element is searched two levels down for storage elements; text nodes
	       // have null attributes, which the checks below allow for.
	       nList = doc.getElementsByTagName("navitarget");
	       
	       for (int i=0;i<nList.getLength();i++)
	       {
	       	Node n =nList.item(i);
	       	if(n.hasChildNodes())
	       	{
	       		NodeList nd = n.getChildNodes();
	       		for(int i1=0;i1<nd.getLength();i1++)
	       		{
	       			Node n1 = nd.item(i1);
	       		if(n1.hasChildNodes())
	       		{
	       			NodeList nd1 = n1.getChildNodes(); 
	       			for(int i2=0;i2<nd1.getLength();i2++)
	       			{
	       				Node storageElement=nd1.item(i2);
	       				NamedNodeMap attr = storageElement.getAttributes();
	       				// only CX500I targets are listed
	       				if(attr!=null && attr.getNamedItem("seriesId")!=null
	       						&& attr.getNamedItem("seriesId").getNodeValue().trim().equalsIgnoreCase("CX500I"))
	       				{
	       					String strId="";
	       					String strSeriesId="";
	       					if(attr!=null && attr.getNamedItem("id")!=null) {
	       						strId=attr.getNamedItem("id").getNodeValue();
	       					}
	       					if(attr!=null && attr.getNamedItem("seriesId")!=null) {
	       						strSeriesId=attr.getNamedItem("seriesId").getNodeValue();
	       					}
	       					NavPortNode portNode = null;
	       					// Each child element is a parameter with name and value attributes.
	       					// The node is created by the "spports" parameter and the later ones
	       					// set fields on it, so spports must come first; otherwise portNode is
	       					// null, the exception ends the method and an empty vector is returned.
	       					if(storageElement.hasChildNodes())
	       					{
	       						for(int i3=0;i3<storageElement.getChildNodes().getLength();i3++)
	       						{
	       							NamedNodeMap childAttr = storageElement.getChildNodes().item(i3).getAttributes();
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("spports")) {
	       								// The spports value serves both as the node's label and as
	       								// its SP ports setting.
	       								portNode = new NavPortNode(childAttr.getNamedItem("value").getNodeValue());
	       								portNode.setStorageSystem(strSeriesId);
	       								portNode.setId(strId);
	       								portNode.setSPPorts(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("ipaddress")) {
	       								portNode.setIPAddress(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("initiatorname")) {
	       								portNode.setInitiatorName(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("isroot")) {
	       								// Any value other than "true", in any case, marks the node
	       								// as not a root.
	       								if(childAttr.getNamedItem("value").getNodeValue().equalsIgnoreCase("true")) {
	       									portNode.setIsRoot(true);
	       								} else {
	       									portNode.setIsRoot(false);
	       								}
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("icon")) {
	       								portNode.setIcon(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("gateway")) {
	       								portNode.setGateway(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("subnet")) {
	       								portNode.setSubnetMask(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       							if(childAttr!=null && childAttr.getNamedItem("name")!=null
	       									&& childAttr.getNamedItem("name").getNodeValue().equals("isRequired")) {
	       								portNode.setIsRequired(childAttr.getNamedItem("value").getNodeValue());
	       							}
	       						}
	       						// A storage element whose children include no spports parameter
	       						// adds null here.
	       						returnvector.add(portNode);
	       					}
	       				}
	       			}
	       		}
	       		}
	       	}
	       }
	       return returnvector;
  	} 
  	catch(Exception ex)
  	{
  		System.out.println("Error in get from XML ::: ");
  		ex.printStackTrace();
  		return new Vector();
  	}
  }
 
  /**
   * Styles a table with NavTableCellRenderer on each header column, no grid, a fixed column order
   * and a 160-pixel first column. It also repaints the field scrollPane, so pnlInstalledSoftware
   * must have run first.
   */
  public void setTableStyle(NavJTable vtable, Vector vecData, Vector vecHeader) {

    vtable.getTableHeader().setReorderingAllowed(false);
    vtable.setBackground(Color.white);
    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    vtable.setShowGrid(false);
    for(int i=0; i<vecHeader.size(); i++) {
      vtable.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
    }

    vtable.getColumn(vtable.getColumnName(0)).setPreferredWidth(160);
    vtable.revalidate();
    vtable.repaint();
  }

  /**
   * getSelectedRows is ascending, and each removal shifts later rows up by one, so decCount is
   * subtracted; for example, selected rows 2 and 5 remove row 2 and then row 4.
   */
  private void removeRows() {
    int decCount = 0;
    int[] selRows = tblSelectedFiles.getSelectedRows();
    for(int i = 0 ; i < selRows.length; i ++){
      m_installNavTableModel.removeRow(selRows[i] - decCount);
      decCount++;
    }
  }
  /**
   * Returns the field itself, not a copy.
   */
  public Vector getTableDataVector() {
	
    return m_vecExistData;
  }

  /**
   * Shows a dialog with the NAV0673 message and the NAV0695 title, owned by a new JFrame that is
   * never made visible, and adds it to the main applet's desktop.
   */
  private void showConfirmDialog() {
  	JFrame  topmost = new JFrame();
  	NavSuccessErrorDialog dlg  = null;
  	StringBuffer message = new StringBuffer() ;
  	message.append(NAV.getProperty("Navisphere.NAV0673") );
    String title = NAV.getProperty("Navisphere.NAV0695");
    String imageIcon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    dlg = new NavSuccessErrorDialog(topmost,null, title, imageIcon, null,message.toString(),true);
    NavMainApplet.desktop.add(dlg);
  }

  /**
   * Tracks selectedTable's selection for the wizard: any selected row enables Next and sets
   * flagstorage, and an empty selection disables Next and clears tableSelectedIndex. It does not
   * skip adjusting events, so it also runs during drags.
   */
  class TableSelection
	   implements ListSelectionListener
	 {
  	public void valueChanged(ListSelectionEvent evt)
	     {
	        ListSelectionModel row = (ListSelectionModel)evt.getSource();

	        if (row.isSelectionEmpty()) {
	        	int sIndex = row.getLeadSelectionIndex();
	        	NavMirrorViewWizard.btnNext.setEnabled(false);
	        	tableSelectedIndex = "";
	        }
	        else {
	            // Stores the lead index, which under single selection is the selected row.
	            tableSelectedIndex = String.valueOf(row.getLeadSelectionIndex());
	            flagstorage = true;
	            NavMirrorViewWizard.btnNext.setEnabled(true);
	       }
	     }

	 }
  /**
   * Keeps the port table from losing its selection by replacing an empty selection with row 1.
   * That reselect fires this listener again at once, which stores row 1, and the assignment that
   * follows then sets selectedRow back to -1.
   */
  public class SelectionListener implements ListSelectionListener {
	    JTable table;

	    // It is necessary to keep the table since it is not possible
	    // to determine the table from the event's source
	    SelectionListener(JTable table) {
	        this.table = table;
	    }
	    public void valueChanged(ListSelectionEvent e) {
	        if (e.getValueIsAdjusting()) {
	            return;
	        }

	        ListSelectionModel lsm =
	            (ListSelectionModel)e.getSource();
	        if (lsm.isSelectionEmpty()) {
	        	table.getSelectionModel().setSelectionInterval(1, 1);
	        	selectedRow = -1;
	        } else {
	            selectedRow = table.getSelectedRow();
	        }
	    }
	}
  
  /**
   * Toggles a node's check state on each click on a row. For DIG_IN_SELECTION nodes, checking
   * expands the node and adds it through moveRight, and unchecking removes it through
   * removefromTable before collapsing; other nodes only change their mark. A click that also
   * changes the tree selection has already run moveRight from the tree selection listener, so the
   * second call only moves the row to the end.
   */
  class NodeSelectionListener extends MouseAdapter 
  {
	    JTree tree;
	    
	    NodeSelectionListener(JTree tree) 
	    {
	        this.tree = tree;
	    }
	    
	    public void mouseClicked(MouseEvent e) 
        {
	        int x = e.getX();
	        int y = e.getY();
	        int row = tree.getRowForLocation(x, y);
	        TreePath  path = tree.getPathForRow(row);
	        if(path != null) 
	        {
	            NavCheckNode node = (NavCheckNode)path.getLastPathComponent();
	           
	            boolean isSelected = ! (node.isSelected());
	            node.setSelected(isSelected);
	            System.out.println("THE selection mode is ::: + "+node.getSelectionMode() + "node selected+ "+node.isSelected+" node.tostring+"+node.toString());
	            
	          if (node.getSelectionMode() ==  NavCheckNode.DIG_IN_SELECTION) 
	            {
                    if(isSelected)
                    {
                        tree.expandPath(path);
                        	moveRight();

                    }else {                      	
                          removefromTable(false); 
                          tree.collapsePath(path);
                      }
	            }
	          
	            ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
	          
	          // nodeChanged above repaints just this node; the root row also gets a full
	          // revalidate and repaint.
	          if(row == 0) 
	            {
	                tree.revalidate();
	                tree.repaint();
	            }
	          // Each click of a double click runs the toggle, so the mark ends as it was, and the
	          // second click then clears the selection of the nearest path.
	          if (e.getClickCount() > 1)                 
	             {
	          		TreePath closestPath =tree.getClosestPathForLocation(x, y);
	          		tree.removeSelectionPath(closestPath);
	             }
	        }            
	      }
	}
  
}
