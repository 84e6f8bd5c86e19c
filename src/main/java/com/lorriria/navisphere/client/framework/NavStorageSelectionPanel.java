/*
 * Builds a chooser in which storage rows move between an available table and a selected table, and
 * then passes the selected rows to the owning NavDiskInstSoftWarePanel. On construction jbInit
 * parses a table file, moves its first data row into the selected list, and fills both tables
 * through updateTableData and setTableStyle. The forward and back buttons move the highlighted
 * rows between dataVector and dataSelectedVector, push both vectors back into their models and
 * refresh the arrow icons. OK writes dataSelectedVector into the owner and hides the frame, while
 * Cancel disposes it. A second path, createAvailableLunsTable with getTree and getAvailableData,
 * builds a check-box tree of storage groups and SP LUNs and keeps its visible rows in step with a
 * plain table, inserting rows on expand and removing them on collapse.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavSortButtonRenderer;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckRenderer;
import com.lorriria.navisphere.client.framework.popup.Clones.NavStorageClonePanel;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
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

 /**
 *
 *  This is the container class for showing a selection screen showing
 *  available and selected storage.
 *
 */
public class NavStorageSelectionPanel extends JPanel
{
    private JPanel panelParent = new JPanel();
    private JPanel panelFilter = new JPanel();
    private JComboBox jComboFilterBy = new JComboBox();
    private JLabel lblFilterby = new JLabel();
    private JComboBox jComboFilterFor = new JComboBox();
    private JLabel lblFilterFor = new JLabel();
    private JPanel panelSelectSystem = new JPanel();
    private TitledBorder titledBorder1;
    private JScrollPane scrollPaneAvailable ;
    private JScrollPane scrollPaneSelected = new JScrollPane();
    private JLabel lblAvailableStorage = new JLabel();
    private JLabel lblSelectedStorage = new JLabel();
    private JTable tblAvailableStorage ;
    private NavJTable tblSelectedStorage ;
    private JPanel panelbtns = new JPanel();
    private JButton btnHelp = new JButton();
    private JButton btnCancel = new JButton();
    private JButton btnOK = new JButton();
    /**
     * Owner references are set once in the constructor. OK writes its result into dsp, and both OK
     * and Cancel act on frame; applet is only stored.
     */
    NavMainApplet applet ;
    NavDiskInstSoftWarePanel dsp ;
    NavStorageSelectionFrame frame ;
    /**
     * diskRawVector holds a parsed file as [header, rows]. headerVector is shared by both tables.
     * dataVector and dataSelectedVector are the row lists behind the available and selected
     * tables, and every move between the tables edits these two vectors before handing them back
     * to the models.
     */
    Vector diskRawVector = null ;
    Vector headerVector = null ;
    Vector dataVector = null ;
    Vector dataSelectedVector = null ;
    /**
     * Each model is created on the first fill and reused afterwards through setDataVector.
     * updateSourceData and updateTargetData therefore depend on getDataFirstTime having run first.
     */
    NavTableModel selectModel = null;
    NavTableModel selectedModel = null ;
    /**
     * firstTime gates the one-time load in getDataFirstTime. firstTimeSelected is still true on
     * the first forward move, so that move builds a fresh selected model instead of reusing the
     * one made at load.
     */
    boolean firstTime = true ;
    boolean firstTimeSelected = true ;
    /**
     * Location of this class file, used as the base from which CommonUtility.getBaseFilePath
     * resolves data files and button images.
     */
    URL url;
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JPanel panelButton = new JPanel();
    private JButton jForwardButton = new JButton();
    private JButton jBackButton = new JButton();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
   	/**
   	 * CheckTree is the tree the table-sync listeners use. tree is static and assigned by getTree,
   	 * and createAvailableLunsTable stores that same instance in CheckTree. Because it is static,
   	 * every instance of this panel shares one tree, and the latest getTree call replaces it.
   	 */
   	protected JTree CheckTree;
    static JTree tree;

    /**
     * Column titles and rows for the LUN-table path. Both are appended to and never reset, so
     * repeated calls to createAvailableLunsTable or getAvailableData keep the entries from earlier
     * calls.
     */
    protected Vector available_luns_columns = new Vector();
    protected Vector available_luns_data = new Vector();
    /**
     * Localized text source. initResources has to run before any getProperty call, which is why
     * the constructor calls it ahead of jbInit.
     */
    NAVLanguage NAV= new NAVLanguage();

    /**
     * Stores the owner references, loads the language resources and builds the UI. Any exception
     * thrown while building is printed and swallowed, so the constructor can return a partly built
     * panel.
     */
    public NavStorageSelectionPanel(NavDiskInstSoftWarePanel d, NavMainApplet a,
      NavStorageSelectionFrame f)
    {
      try
      {
        applet = a;
        dsp = d;
        frame = f;
        NAV.initResources();
        jbInit();
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    private void jbInit() throws Exception
    {

    	// Resolved first because every file and image path below is derived from it.
    	url = this.getClass().getResource("NavStorageSelectionPanel.class");
        tblSelectedStorage= new NavJTable();
    	tblSelectedStorage.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    	// The etched border carries the localized title of the selection area and uses the same
    	// font as every other label.
    	titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
        		NAV.getProperty("Navisphere.NAV1837"));
        titledBorder1.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panelParent.setMinimumSize(new Dimension(565, 455));
        panelParent.setPreferredSize(new Dimension(565, 455));
        panelParent.setBounds(new Rectangle(11, 0, 551, 447));
        // Under the null layout the filter, selection and button panels are positioned only by
        // their setBounds rectangles. Resizing any of them means adjusting those rectangles by
        // hand.
        panelParent.setLayout(null);
        panelFilter.setBounds(new Rectangle(1, 1, 547, 30));
        panelFilter.setLayout(gridBagLayout2);
        lblFilterby.setText(NAV.getProperty("Navisphere.NAV0321"));
        lblFilterby.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        lblFilterFor.setText(NAV.getProperty("Navisphere.NAV0323"));
        lblFilterFor.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panelSelectSystem.setBorder(titledBorder1);
        panelSelectSystem.setBounds(new Rectangle(-1, 31, 548, 323));
        panelSelectSystem.setLayout(gridBagLayout4);
        lblAvailableStorage.setText(NAV.getProperty("Navisphere.NAV1773"));
        lblAvailableStorage.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        lblSelectedStorage.setText(NAV.getProperty("Navisphere.NAV1839"));
        lblSelectedStorage.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panelbtns.setBounds(new Rectangle(-1, 353, 555, 64));
        panelbtns.setLayout(gridBagLayout5);
        btnHelp.setMnemonic('H');
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        btnCancel.setMnemonic('C');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        btnOK.setMnemonic('O');
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));

        jComboFilterBy.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        jComboFilterFor.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        // Filter-by entries come from the drop-down file's list with id "0". Only the names go
        // into the combo, and daoSelected maps the chosen name back to its id by reading the same
        // file again.
        Vector dropDownVector = new DropDownXML(CommonUtility.getBaseFilePath(url,
        NAV.getProperty("Navisphere.FILE5"))).getDropDown("0");

        for(int ii=0;ii<dropDownVector.size();ii++)
        {
          NavDropDownDAO dropDownDAO = null;
          dropDownDAO = (NavDropDownDAO)dropDownVector.elementAt(ii);
          jComboFilterBy.addItem(dropDownDAO.getName());
        }

        btnOK.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            btnOK_actionPerformed(e);
          }
        });
        btnOK.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        System.out.println("before Table calllllllllllllllllllllllllllll");
        tblAvailableStorage = new NavJTable();
        // The available table and its scroll pane must exist before getDataFirstTime runs, because
        // that call sets the table's model and style through updateTableData.
        scrollPaneAvailable = new JScrollPane ( tblAvailableStorage);
        getDataFirstTime();
        scrollPaneAvailable.setBackground(Color.white);
 		scrollPaneAvailable.getViewport().setBackground(Color.white);
 		scrollPaneAvailable.setRowHeaderView(CheckTree);
        // A button holding a "Name " label fills the upper-left corner of the scroll pane, which
        // is the space above the row-header view.
        JButton button = new JButton();
        JLabel lun = new JLabel("Name ");
 		lun.setAlignmentX(0.5f);
 		button.add(lun);
 		scrollPaneAvailable.setCorner(JScrollPane.UPPER_LEFT_CORNER,button );
        scrollPaneAvailable.revalidate();
        scrollPaneAvailable.repaint();
        this.setLayout(gridBagLayout1);
        panelButton.setLayout(gridBagLayout3);
        jForwardButton.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            jForwardButton_actionPerformed(e);
          }
        });
        jBackButton.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            jBackButton_actionPerformed(e);
          }
        });
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            btnCancel_actionPerformed(e);
          }
        });
        // Each Help click creates a new NavHelpNavigator, and no reference to it is kept here.
        btnHelp.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            NavHelpNavigator hp = new NavHelpNavigator();
          }
        });
        // In the filter row the labels sit in grid columns 0 and 2 and the combos in columns 1 and
        // 3. Only the combos have weight 1.0, so they share any extra width.
        panelFilter.add(lblFilterby,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 5, 0), 5, 1));
        panelFilter.add(lblFilterFor,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 13, 5, 0), 4, 1));

        panelFilter.add(jComboFilterFor,        new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 5, 155), 5, 0));
        	panelFilter.add(jComboFilterBy,             new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 5, 0), 13, 0));


        panelParent.add(panelbtns, null);
        panelbtns.add(btnHelp,          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 6, 15, 3), 18, 3));
        panelbtns.add(btnCancel,      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 7, 15, 0), 6, 1));
        // The 225-pixel left inset on OK, the button in grid column 0, pushes OK, Cancel and Help
        // toward the right edge of their panel.
        panelbtns.add(btnOK,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 225, 15, 0), 28, 2));
        panelParent.add(panelSelectSystem, null);

        // The two scroll panes take grid columns 0 and 2, with the arrow-button panel between them
        // in column 1. The negative internal padding reduces their minimum size so that all three
        // fit the fixed bounds.
        panelSelectSystem.add(scrollPaneAvailable,         new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, 0, 0), -228, -130));
        panelSelectSystem.add(scrollPaneSelected,        new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
           ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 7), -234, -131));
        panelSelectSystem.add(lblSelectedStorage,         new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 0, 0, 59), 19, 1));
        panelSelectSystem.add(lblAvailableStorage,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, -1, 0, 54), 21, 1));
        panelSelectSystem.add(panelButton,    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The selected table is added straight into the viewport of its scroll pane. The available
        // table was instead passed to its scroll pane's constructor.
        scrollPaneSelected.getViewport().add(tblSelectedStorage, null);
        panelParent.add(panelFilter, null);
        this.add(panelParent,                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 13, 0, 14), 0, 0));
        // The forward button is in grid row 0 and the back button in row 1, so forward appears
        // above back, and the insets space them vertically.
        panelButton.add(jBackButton,    new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(24, 0, 127, 0), 1, 0));
        panelButton.add(jForwardButton,            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(69, 0, 0, 0), -1, 0));

    }
/**
 * Runs only while firstTime is true. It parses the series table, seeds the selected table with the
 * first parsed row, and shows the remaining rows as available.
 */
private void getDataFirstTime() {

		if (firstTime) {
			dataSelectedVector = new Vector();

 			NavParseTableXML p = new NavParseTableXML(
					CommonUtility.getBaseFilePath(url, NAV
									.getProperty("Navisphere.FILE23")));
			// parseTableXML returns a two-element vector, the header row at index 0 and the data
			// rows at index 1.
			diskRawVector = p.parseTableXML("series");

			headerVector = (Vector) diskRawVector.elementAt(0);
			dataVector = (Vector) diskRawVector.elementAt(1);
			// The first data row is moved rather than copied. For example, with four parsed rows
			// the selected table starts with one row and the available table with three.
			dataSelectedVector.addElement((Vector) dataVector.elementAt(0));
			dataVector.remove(0);
			// Both calls still see firstTime as true, so each one builds a new NavTableModel for
			// its table.
			updateTableData((NavJTable) tblAvailableStorage, scrollPaneAvailable, dataVector, headerVector, firstTime, "source");
			updateTableData(tblSelectedStorage, scrollPaneSelected, dataSelectedVector, headerVector, firstTime, "target");
			firstTime = false;
			// Icons are set only after both tables have rows, because setButtonIcons reads their
			// row counts.
			setButtonIcons();
		}
	}

/**
 * Builds the check-box tree for the array picked in NavStorageClonePanel.tblInstalledSoftware. It
 * reads LUN names from a table file, collects SPA01 and SPB01 children whose aliases match those
 * names, and gathers each storage group's LUNS children. It returns an unnamed root whose
 * first-level nodes are Storage Groups, MetaLUNs, Snapshot LUNs, SPA and SPB, with the storage
 * groups and SP LUNs hanging below. Every node uses single-selection mode, so a click on it
 * expands or collapses it.
 */
public JTree getTree()
	{
	    NavTreeXmlDAO navTreeRootNode = new NavTreeXmlDAO();

	    String RAIDGROUPS_OBJECTID ="";
	    String CX=null;
	    // Row 0 selects node F3 with series CX1. Any other row, including -1 when nothing is
	    // selected, selects F4 with CX2.
	    if(NavStorageClonePanel.tblInstalledSoftware.getSelectedRow()==0)
	    {
 			 navTreeRootNode =CommonUtility.getObjectById("F3");
 	         CX = "CX1";
 	    }
 	    else {
 	    	navTreeRootNode =CommonUtility.getObjectById("F4");
       	        CX="CX2";
 	    }
        NavParseTableXML p = new NavParseTableXML(
					CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE11")));
		// Both headerVector and dataVector are replaced here. After this call the fields no longer
		// refer to what getDataFirstTime loaded, although the table models keep the vectors they
		// were given.
		Vector mainDisplayNamesVector=p.parseTableXML(CX,"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector = (Vector) mainDisplayNamesVector.elementAt(0);
		dataVector = (Vector) mainDisplayNamesVector.elementAt(1);

        String[] displayArray={
        NAV.getProperty("Navisphere.NAV1457"),NAV.getProperty("Navisphere.NAV1054"),NAV.getProperty("Navisphere.NAV1239"),
        NAV.getProperty("Navisphere.NAV1288"),NAV.getProperty("Navisphere.NAV1395"),NAV.getProperty("Navisphere.NAV1397")
        ,"Clone"};

        Vector mLunNameVector = new Vector();
	  	// filterDataVector receives column index 3 together with the localized strings and
	  	// "Clone". The names used below come from its result, while the extra cells are appended
	  	// to the rows of dataVector at the same index.
	  	Vector data = p.filterDataVector(dataVector, 3, displayArray);
        	    System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 " + data.size());

		// One column title is added so that the header matches the one cell appended to each row
		// below.
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));

 		// Row ii of the filtered data supplies the name and row ii of dataVector receives it.
 		// mLunNameVector then drives which SP children are kept.
 		for (int ii = 0; ii < data.size(); ++ii) {
 			Vector row = (Vector) data.get(ii);
 			String mLun = ((NavTableDAO) row.get(0)).getDisplayString();
 			mLunNameVector.add(ii, mLun);
 			NavTableDAO navtableDAO = new NavTableDAO();
 			navtableDAO.setDisplayString(mLun);
 			((Vector) dataVector.get(ii)).add(navtableDAO);
 		}

		Vector spaAls=new Vector();
		Vector spaIds=new Vector();
		Vector spbIds=new Vector();
		Vector spbAls=new Vector();
		// The SPA01 and SPB01 nodes are looked up under the chosen array node. Their children
		// become the LUN entries under the SPA and SPB tree nodes.
		NavTreeXmlDAO ParentSPA=CommonUtility.getObjectById(navTreeRootNode, "SPA01");
	    NavTreeXmlDAO ParentSPB=CommonUtility.getObjectById(navTreeRootNode,"SPB01");

		Enumeration enuma =  ParentSPA.children();
			Vector lunNameVector =    new Vector();
			Vector sgroupNamesVector =  new Vector();
			Vector groupLunsVector = new Vector();

				// A child is kept only if its alias appears among the filtered LUN names. For each
				// kept child both the alias and the object id are recorded at the same position.
				while(enuma.hasMoreElements()){

					NavTreeXmlDAO p1= (NavTreeXmlDAO)enuma.nextElement();
					if(mLunNameVector.contains(p1.getAliasName())){
						spaAls.add(p1.getAliasName());
						spaIds.add(p1.getObjectId());
				}
				}
				Enumeration enumb =ParentSPB.children();
			while(enumb.hasMoreElements()){
					NavTreeXmlDAO p1=(NavTreeXmlDAO)enumb.nextElement();
					if(mLunNameVector.contains(p1.getAliasName())){
					spbAls.add(p1.getAliasName());
					spbIds.add(p1.getObjectId());
				}
				}
			 // Each child of STOREGROUPS gets its own LUN list in groupLunsVector, at the same
			 // index as the group itself in sgroupNamesVector. The tree-building loop relies on
			 // that pairing.
			 NavTreeXmlDAO SGroupsNode=null;
			 SGroupsNode=    CommonUtility.getObjectById(navTreeRootNode, "STOREGROUPS");
				 Enumeration  SGroupsRootEnum =SGroupsNode.children();

				 while(SGroupsRootEnum.hasMoreElements()){
					 NavTreeXmlDAO SGroupsDAO=(NavTreeXmlDAO)SGroupsRootEnum.nextElement();
	                  System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | "+SGroupsDAO.getName());
					 sgroupNamesVector.add(SGroupsDAO);
					 Vector groupLuns = new Vector();
					 groupLunsVector.add(groupLuns);

					 Enumeration  SGroupslunRootEnum =SGroupsDAO.children();

					 while(SGroupslunRootEnum.hasMoreElements()){
						 NavTreeXmlDAO SGroupslunDAO=(NavTreeXmlDAO)SGroupslunRootEnum.nextElement();
						 // Inside a group, only the child named LUNS (compared case-insensitively)
						 // is searched, and within it only entries whose object id starts with
						 // "LUN" are taken.
						 if(SGroupslunDAO.getName().equalsIgnoreCase("LUNS"))
						 {
							 Enumeration  lunRootEnum =SGroupslunDAO.children();
							 while(lunRootEnum.hasMoreElements()){
								 NavTreeXmlDAO p2=(NavTreeXmlDAO)lunRootEnum.nextElement();
	                              if(p2.getObjectId().startsWith("LUN")){
	                            	  String lunval=p2.getName();
	                           // Keeps the text before the first '[', so an entry named "LUN 5
	                           // [x]" yields "LUN 5 ". The name must contain '[' because indexOf
	                           // returning -1 makes substring throw.
	                           String lunName=lunval.substring(0,lunval.indexOf("["));
	                           lunNameVector.add(lunName);
	                           groupLuns.add(lunName);
	                              }
	                              }
	                              }
	                              }
	                              }
	                              System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "+lunNameVector.toString());

	                             // Indexes 1, 2, 4, 6 and 8 (Storage Groups, MetaLUNs, Snapshot
	                             // LUNs, SPA and SPB) are the ones attached to the root below.
	                             // Those are also the indexes used for the SP and group children.
	                             String[] nodeList={"StorageNode" ,"Storage Groups", "MetaLUNs", "LUN1", "Snapshot LUNs"
	                              , "LUN2", "SPA", "LUN3", "SPB", "LUN4"};
	                             NavCheckNode[] nodes = new NavCheckNode[nodeList.length];
                            // creating the category nodes
	                              for (int i = 0; i < nodeList.length; i++)
	                              {
	          	                      nodes[i] = new NavCheckNode(nodeList[i]);
	                                nodes[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
	                              }
	                            // creating the unnamed root node
	                            NavCheckNode rootNode =new NavCheckNode("");
	                            rootNode.setSelectionMode(NavCheckNode.SINGLE_SELECTION);
	                            // SPB aliases go under nodes[8], labelled "SPB", and SPA aliases
	                            // under nodes[6], labelled "SPA", each in the order the SP
	                            // children were enumerated.
	                            NavCheckNode[] spbNode=new NavCheckNode[spbAls.size()];
	                            for(int x=0;x<spbAls.size();x++){
	                              spbNode[x]=new NavCheckNode(spbAls.elementAt(x));
	                              nodes[8].add(spbNode[x] );
	                              }
	                              NavCheckNode[] spaNode=new NavCheckNode[spaAls.size()];
	                              for(int y=0;y<spaAls.size();y++){
	                                spaNode[y]=new NavCheckNode(spaAls.elementAt(y));
	                                nodes[6].add(spaNode[y] );
	                              }
	                              NavCheckNode[] sNodes=new NavCheckNode[sgroupNamesVector.size()];
	                              NavCheckNode[] lNodes=new NavCheckNode[lunNameVector.size()];
	                              // Each storage group becomes a node under "Storage Groups", and
	                              // its LUN names become that node's children, taken from the list
	                              // at the same index.
	                              for(int f=0;f<sgroupNamesVector.size();f++){
	                              	sNodes[f]=new NavCheckNode(sgroupNamesVector.elementAt(f));
	                              	 Vector groupLuns=(Vector)groupLunsVector.elementAt(f);
	                              	 for(int m=0;m<groupLuns.size();m++){
	                              		 lNodes[m]=new NavCheckNode(groupLuns.elementAt(m));
	                              		 sNodes[f].add(lNodes[m]);
	                              	 }
	                              	 nodes[1].add(sNodes[f]);
	                              }
                            // first level node
	                            rootNode.add(nodes[1]);
	                            rootNode.add(nodes[2]);
	                            rootNode.add(nodes[4]);
                            rootNode.add(nodes[6]);
                            rootNode.add(nodes[8]);
                           //Passing root Node as Parameter to  Tree
                          	tree = new JTree(rootNode);
                          	tree.setRootVisible(true);
                          	// inserting customise Renderer to Tree
                          	NavCloneCheckRenderer renderer = new NavCloneCheckRenderer();
                          	tree.setCellRenderer(renderer);
                          	tree.putClientProperty("JTree.lineStyle", "Angled");
                          	// The listener toggles a node's check state on click. For these
                          	// single-selection nodes that also expands or collapses the node,
                          	// which fires the expansion listeners added in
                          	// createAvailableLunsTable.
                          	tree.addMouseListener(new NodeSelectionListener(tree));
                              return tree;
                          }



	 /**
	  * Builds a plain two-column table whose rows mirror the visible rows of the tree from
	  * getTree, and installs listeners that keep the two in step. Table selection selects the same
	  * tree row and the reverse. Expanding inserts one table row per child, and collapsing removes
	  * them. Any exception is printed, and whatever table is held at that point is returned.
	  */
	 public JTable createAvailableLunsTable()
	 {

	    try {
	      System.out.println("CAME TO THE TABLE FORMATION ");

	      	// These four titles are stored in available_luns_columns, while the model below uses
	      	// its own two column names.
	      	available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
	 		available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
	 		available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
	 		available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));

 	      	// getAvailableData appends to available_luns_data and returns that same vector.
 	      	available_luns_data = getAvailableData();


 	      	CheckTree=getTree();
 	      	int rowindex=0;
 	      	DefaultMutableTreeNode node=null;
 	      	Enumeration nodes= ((DefaultMutableTreeNode)CheckTree.getModel().getRoot()).children();
 	      	Vector row2=new Vector();
 	      	// one empty table row for the root and for each of its children
 	      	while(nodes.hasMoreElements()){
 	      		// The root is taken on the first pass without advancing the enumeration, which is
 	      		// how the extra row arises. With the five first-level nodes getTree attaches, the
 	      		// table starts with six rows, one for each visible tree row.
 	      		if(rowindex==0){
 	      			node=(DefaultMutableTreeNode)CheckTree.getModel().getRoot();
 	      		}
 	      		else
 	      			node=(DefaultMutableTreeNode)nodes.nextElement();

 	      		rowindex++;
 	      		Vector row=new Vector();
 	      		String valuetostring=node.toString();
 		System.out.println("Node value is WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW "+valuetostring);
 		if (valuetostring.startsWith("LUN"))
 	              {
                  row.add("");
 	 			 row.add("");
 	 			 row2.add(row);
 	              }
 	              else{
 	            	 row.add("");
 	     			 row.add("");
 	     			 row2.add(row);
 	              }

 	      	}


 	  		Vector columnNames = new Vector();

 			columnNames.add("Logical Device Name");
 			columnNames.add("Drive Type");

 			// getColumnClass reads row 0 to choose the class. With the empty-string cells built
 			// here, both columns report String.
 			DefaultTableModel tableModel=new DefaultTableModel(row2,columnNames)
 			{
 		        public Class getColumnClass(int column)
 		        {
 		        	Object obj = getValueAt(0, column);
 		        	if (obj == null)
 		        		return Object.class;
 		        	else
 		        		return obj.getClass();
 		        }
 			};

 	      tblAvailableStorage=new JTable(tableModel);

        tblAvailableStorage.setShowHorizontalLines(false);
 	tblAvailableStorage.setShowVerticalLines(false);
 	tblAvailableStorage.setShowGrid(false);
	      tblAvailableStorage.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	      // Selecting table row n selects tree row n. The tree listener then selects table row n
	      // again, and because that row is already selected no further change event fires, so the
	      // two listeners do not loop.
	      tblAvailableStorage.getSelectionModel().addListSelectionListener(new ListSelectionListener()
	   	       {
	   	       public void valueChanged(ListSelectionEvent e)
	   	       {
	   	       if (e.getValueIsAdjusting())
	   	       return;
	   	       ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	   	       if(lsm.isSelectionEmpty()){

	   	       }
	   	       else
	   	       {
	   	    	   int selectedRow = lsm.getMinSelectionIndex() ;
	   	    	   CheckTree.setSelectionRow(selectedRow);
	   	       }

	   	       }
	   	       });
	      // Equal row heights keep each tree row level with its table row when the tree is used as
	      // a row header.
	      tblAvailableStorage.setRowHeight(16);
	      CheckTree.setRowHeight( tblAvailableStorage.getRowHeight());
	      // Maps a tree selection to the table row at the same visible index. The mapping holds
	      // only while the table rows track the expanded tree rows exactly.
	      CheckTree.addTreeSelectionListener(new TreeSelectionListener() {
	       	    public void valueChanged(TreeSelectionEvent e) {
	       	        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
	       	                           CheckTree.getLastSelectedPathComponent();

	       	        if (node == null) return;
	       	        System.out.println("Selected NODE EEEEEEEEEEEEEEEEEEEEEEEEEE + "+node.toString());

	       	        // getRowForPath gives the node's visible row, counted from the root at row 0.
	       	        int row=CheckTree.getRowForPath(new TreePath(node.getPath()));
	       	        tblAvailableStorage.setRowSelectionInterval(row,row);
	       	       }


	       	});

	      // Fires before the node opens, so row is the expanded node's own row. Its children are
	      // inserted right after it, in tree order.
	      CheckTree.addTreeWillExpandListener(new TreeWillExpandListener() {
	       	    public void treeWillExpand(TreeExpansionEvent e) {

	       	      DefaultMutableTreeNode src =	(DefaultMutableTreeNode)e.getPath().getLastPathComponent();
 	       	      System.out.println("THE SRC VALUE IS "+src.toString());
 	       	      String revisedData ="";
 	       	        // row is increased before each insert. For a node at row 2 with children a and
 	       	        // b, a goes to row 3 and b to row 4.
 	       	        int row=CheckTree.getRowForPath(e.getPath());
 	       	        DefaultMutableTreeNode innode=null;
 		       	    Enumeration innodes= src.children();
 		       	    // insert one table row below the expanded node for each child
 		       	    while(innodes.hasMoreElements()){
 		       	    	innode=(DefaultMutableTreeNode)innodes.nextElement();
 		       	    	Vector newRow=new Vector();
 	       	        String valuetostring=innode.toString();
 	       	     // The kept text starts two characters after the first 'N'. For 'LUN 7' indexOf
 	       	     // gives 2, so the substring starts at 4 and yields '7'. A name without 'N', or
 	       	     // ending in 'N', is kept whole.
 	       	     int indx=valuetostring.indexOf("N")+2;
 	       	     if(indx<2 || indx>valuetostring.length())
 	       	    	 indx=0;

 	       	     revisedData= valuetostring.substring(indx);
 	       	    if(src.toString().equalsIgnoreCase("SPB")){


 	       	    }
 	 		newRow.add(revisedData);

  // The second column always receives the fixed text "FC", whatever the child node is.
  newRow.add("FC");
 	 				DefaultTableModel t = (DefaultTableModel)tblAvailableStorage.getModel();
 	 				row++;
 	 				t.insertRow(row,newRow);


 	       	       }
 	       	    }

 	       	    // Collapsing delegates to removeChilds, which clears the rows of any expanded
 	       	    // descendants first and then the node's own child rows.
 	       	    public void treeWillCollapse(TreeExpansionEvent e) {
 	       	        DefaultMutableTreeNode node =
 	       	                (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
 	       	       removeChilds(node);
 	               }

	       	});

       	       tblAvailableStorage.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   	      tblAvailableStorage.getSelectionModel().addListSelectionListener(new ListSelectionListener()
   	       {
	   	       public void valueChanged(ListSelectionEvent e)
	   	       {
	   	       if (e.getValueIsAdjusting())
	   	       return;
	   	       ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	   	       if(lsm.isSelectionEmpty()){

	   	       }
	   	       else
	   	       {
	   	    	   int selectedRow = lsm.getMinSelectionIndex() ;
	   	       }

	   	       }
	   	       });

		 }
		 catch (Exception e)
		 {
                 System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
		    e.printStackTrace();
		 }
		 return tblAvailableStorage;
	 }

	 /**
	  * Removes the table rows that an expand added for node. The node must still be expanded when
	  * this runs, so that its children are the rows directly below it.
	  */
	 public void removeChilds(DefaultMutableTreeNode  node){

	 	       	    Enumeration chidlrens= node.children();

	 	       	  DefaultTableModel t=null;
	 	       	    // collapse expanded children first so their rows are removed
	 	       	    while(chidlrens.hasMoreElements()){

	 	       	    DefaultMutableTreeNode  node2  =(DefaultMutableTreeNode )chidlrens.nextElement();
	 	       		  	   	 	 t = (DefaultTableModel)tblAvailableStorage.getModel();
	 	       		  	   	TreePath path=new TreePath(node2.getPath());


		  	   	  // Collapsing an expanded child fires treeWillCollapse for that child, which
		  	   	  // recursively removes the child's own inserted rows. Only then are this node's
		  	   	  // direct child rows contiguous.
		  	   	  boolean x=CheckTree.isExpanded(path);
		  	   	if(x){
		  	   	 int r1=CheckTree.getRowForPath(path);
		  	   	  CheckTree.collapseRow(r1);
		  	   	System.out.println("Adding row "+tree.getRowCount());
		  	   	}
	 	       	    }

	 		  // Removes one row per direct child at the index just after the node. For a node at
	 		  // row 1 with three children, row 2 is removed three times. A node without children
	 		  // leaves t unset, and the loop then does not run.
	 		  int newRowe2count=node.getChildCount();
	   	  int newRowe =CheckTree.getRowForPath(new TreePath(node.getPath()));
	       	      for(int m=0;m<newRowe2count;m++){
	  	   	 			      t.removeRow(newRowe+1);
	  	   	 		System.out.println("Removing node "+(newRowe+1));
	    	     }

	      }

		 /**
		  * Collects rows for the available-LUN table: filtered ordinary LUNs, then metaLUNs, then
		  * snapshots. Each row holds the same three cells in the order name, id with icon, and
		  * third value. The rows are appended to the available_luns_data field and that field is
		  * returned.
		  */
		 protected Vector getAvailableData() {
	 	 Vector vt=new Vector();

		Vector lunDataRawVector = new Vector();
	       NavTreeXmlDAO navTreeDAO = new NavTreeXmlDAO();
           if (NavStorageClonePanel.tblInstalledSoftware.getSelectedRow() == 0) {
             navTreeDAO =CommonUtility.getObjectById("F3");
           }
           else {
             navTreeDAO =CommonUtility.getObjectById("F4");
           }

 	           NavParseTableXML parsetabledataxml = new NavParseTableXML(
	           CommonUtility.getBaseFilePath(url, NAV
	           .getProperty("Navisphere.FILE11")) );
	           // The series id is taken from the chosen F3 or F4 node, and only the rows part at
	           // index 1 of the parse result is used.
	           lunDataRawVector = parsetabledataxml.parseTableXML( navTreeDAO.getSeriesId(),"lun");
	           Vector lunDataVector = (Vector)lunDataRawVector.elementAt(1);
               String[] removeStrings={
        		  NAV.getProperty("Navisphere.NAV1457"),
  	              NAV.getProperty("Navisphere.NAV1966"),
                  NAV.getProperty("Navisphere.NAV2003"),
                  NAV.getProperty("Navisphere.NAV1230"),
                  NAV.getProperty("Navisphere.NAV1395"),
                  NAV.getProperty("Navisphere.NAV1397")
               };

	           // Rows are filtered on column 3 against the six localized strings before they are
	           // turned into table rows.
	           Vector removereservedSnapShotlunRowVector =  parsetabledataxml.filterDataVector(lunDataVector, 3, removeStrings);

	           for(int i =0;i<removereservedSnapShotlunRowVector.size();i++)
	   		 {
	   			Vector lunDAOVector = (Vector)removereservedSnapShotlunRowVector.elementAt(i);
	   		     Vector rowVector = new Vector();
	   		     NavTableDAO navTableDAO = new NavTableDAO();
 	   		     navTableDAO= (NavTableDAO)lunDAOVector.elementAt(1);
	   		     String displayNameString = navTableDAO.getDisplayString();

	   		     // Builds the tree id to look for. A display string "5" gives the key "LUN_5",
	   		     // which is matched case-insensitively.
	   		     String key = "LUN_" +displayNameString ;
	   		     String id=navTreeDAO.getStorageId();
	   		   NavTreeXmlDAO parentLunNode= CommonUtility.getObjectById(navTreeDAO,"RAID");
	   		  // Every node under the RAID node is checked. If several match, the last one visited
	   		  // sets the icon on cell 1.
	   		  Enumeration e =     parentLunNode.depthFirstEnumeration();
               while(e.hasMoreElements())
               {
                 NavTreeXmlDAO lunTreeDAO = (NavTreeXmlDAO)e.nextElement();
                 if(lunTreeDAO.getObjectId()!=null && lunTreeDAO.getObjectId().equalsIgnoreCase(key))
                 {
                   navTableDAO.setImageUrl(lunTreeDAO.getRawIcon());
                 }
               }
               // The cells are reordered from the parsed 0, 1, 2 to 1, 0, 2. This matches the
               // metaLUN and snapshot rows, whose first cell is also the name.
               rowVector.addElement((NavTableDAO)lunDAOVector.elementAt(1));
               rowVector.addElement((NavTableDAO)lunDAOVector.elementAt(0));
               rowVector.addElement((NavTableDAO)lunDAOVector.elementAt(2));

               available_luns_data.addElement(rowVector);
	   		 }

 	   		  // MetaLUN and snapshot rows arrive as name, id, third value and are also reordered
 	   		  // 1, 0, 2.
 	   		  Vector metaDataSnapshotVector = getAvailableMetaLuns();
	   		  for(int i =0;i< metaDataSnapshotVector.size();i++)
	   		  {

                  Vector metaDAOVector =(Vector)metaDataSnapshotVector.elementAt(i);
                    Vector rowVector = new Vector();
                    rowVector.addElement((NavTableDAO)metaDAOVector.elementAt(1));
                    rowVector.addElement((NavTableDAO)metaDAOVector.elementAt(0));
                    rowVector.addElement((NavTableDAO)metaDAOVector.elementAt(2));
                    available_luns_data.addElement(rowVector);
                 }

                 Vector snapshotVector = getAvailableSnapshot();
                 for(int i =0;i< snapshotVector.size();i++){

                    Vector snapshotVec =(Vector)snapshotVector.elementAt(i);
                      Vector rowVector = new Vector();
                     rowVector.addElement((NavTableDAO)snapshotVec.elementAt(1));
                     rowVector.addElement((NavTableDAO)snapshotVec.elementAt(0));
                     rowVector.addElement((NavTableDAO)snapshotVec.elementAt(2));
                     available_luns_data.addElement(rowVector);
                   }
		 return available_luns_data;
	 }

	 /**
	  * Finds snapshot names under the chosen array's storage node. For every SNAPVIEW node, each
	  * SNAPNAMES node inside it contributes one row per child, except children whose alias is
	  * "Reserved Snapshots". Each row is name, id with the snapview icon, and one fixed localized
	  * string.
	  */
	 public Vector getAvailableSnapshot(){

	       NavTreeXmlDAO navTreeDAO = new NavTreeXmlDAO();
	   	   if (NavStorageClonePanel.tblInstalledSoftware.getSelectedRow() == 0) {
	   		   navTreeDAO =CommonUtility.getObjectById("F3");
	   	   }
	   	   else {
  	   	       navTreeDAO =CommonUtility.getObjectById("F4");
    	   }
	   	   String storageId=navTreeDAO.getStorageId();
	           Vector snapshotRowVector = new Vector();
	           NavTreeXmlDAO dao =CommonUtility.getObjectById(navTreeDAO, storageId);
	           // depthFirstEnumeration of DefaultMutableTreeNode visits children before their
	           // parent, and the enumeration includes the starting node itself.
	           Enumeration e = dao.depthFirstEnumeration();
	           while(e.hasMoreElements()){
	   	           NavTreeXmlDAO daonew = (NavTreeXmlDAO)e.nextElement();
	   	           if(daonew.getObjectId()!=null && daonew.getObjectId().equalsIgnoreCase("SNAPVIEW")){
	   	           	Enumeration e1 = daonew.depthFirstEnumeration();
	   	           	while(e1.hasMoreElements()){
	   	           	NavTreeXmlDAO dao1 = (NavTreeXmlDAO)e1.nextElement();
	   	           	if(dao1.getObjectId() !=null && dao1.getObjectId().equalsIgnoreCase("SNAPNAMES")){

	   	           	Enumeration e2 = dao1.children(); // enumerate snapshots
	   	           	while (e2.hasMoreElements()){
	   	           	NavTreeXmlDAO dao2 = (NavTreeXmlDAO)e2.nextElement();
	   	           	Vector rowVector = new Vector();
	   	           	 String objectIdString = dao2.getObjectId();
	   	            // The id is the text after the first '_', so "SNAP_3" gives "3". An id without
	   	            // '_' gives indexOf -1, the start becomes 0, and the whole id is kept.
	   	            String idString = objectIdString.substring(objectIdString.indexOf("_") + 1
	   	            				, objectIdString.length());
	   	            String name=dao2.getAliasName();
	   	            // The comparison ignores case, so any casing of that alias is skipped.
	   	            if(name.equalsIgnoreCase("Reserved Snapshots")){
	   	            }
	   	            else{
	   	           	NavTableDAO navTableDAO = new NavTableDAO();
		   	        navTableDAO.setDisplayString(name);
	   	          	NavTableDAO navTableDAO1 = new NavTableDAO();
		   	        navTableDAO1.setDisplayString(idString);
		   	      // The image path is stored on the id cell, the second cell of the row.
		   	      navTableDAO1.setImageUrl("/images/tree/nv_sv.gif");
		           NavTableDAO navTableDAO3 = new NavTableDAO();
		     	    navTableDAO3.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
	   	            rowVector.add(navTableDAO);
	   	            rowVector.add(navTableDAO1);
	   	            rowVector.add(navTableDAO3);
		   	        snapshotRowVector.add(rowVector);
	   	            }
	   	        	}
	   	           	}
	   	        }
	   	     }
	   	     }
	   	     return snapshotRowVector;
	 }

	 /**
	  * Collects one row per node under the storage node whose object id ends in "meta" and does
	  * not start with "component". Each row is name, id with the metaLUN icon, and a size looked
	  * up by LUN number.
	  */
	 public Vector getAvailableMetaLuns()
	 {
	       Vector metaLunVector = new Vector();
	       NavTreeXmlDAO navTreeDAO = new NavTreeXmlDAO();
	       if (NavStorageClonePanel.tblInstalledSoftware.getSelectedRow() == 0)
	       {
	         navTreeDAO =CommonUtility
	             .getObjectById("F3");
	       }
	       else
	       {
	         navTreeDAO = CommonUtility.
	             getObjectById("F4");
	       }
	       NavTreeXmlDAO daoRoot = CommonUtility.getObjectById(navTreeDAO,navTreeDAO.getStorageId());

	       Enumeration enum1 = daoRoot.depthFirstEnumeration();
	       while (enum1.hasMoreElements())
	       {
	         NavTreeXmlDAO dao1 = (NavTreeXmlDAO)enum1.nextElement();
	         if (dao1.getObjectId() != null && dao1.getObjectId().endsWith("meta")
	             && !dao1.getObjectId().startsWith("component"))
	         {
	           Vector rowVector = new Vector();
	           String objectIdString = dao1.getObjectId();
	           // For an id "X_7_meta", metaLunId becomes "7_meta" and lunId "7". The id needs a
	           // second '_' after the first one, because otherwise substring(0, -1) throws.
	           String metaLunId = objectIdString.substring(objectIdString.indexOf(
	               "_") + 1, objectIdString.length());
	           String metaLunName = dao1.getName();
	           String lunId=metaLunId.substring(0,metaLunId.indexOf("_")) ;
	           String seriesId = navTreeDAO.getSeriesId() ;
	           Vector metaLunProperties = new Vector();
	           metaLunProperties.add(lunId);
	           // getLunSizeData is given the series id and a one-element list holding lunId, and
	           // only the first element of its result is used as the size text.
	           Vector metaLunSizeVector = new CommonUtility().getLunSizeData(seriesId,metaLunProperties);
	           String metaLunSizeStr = metaLunSizeVector.elementAt(0).toString();
	           NavTableDAO objNavTableDAO = new NavTableDAO();
	           objNavTableDAO.setDisplayString(metaLunName);
	           NavTableDAO objNavTableDAO1 = new NavTableDAO();
	           objNavTableDAO1.setDisplayString(metaLunId);
	           objNavTableDAO1.setImageUrl("/images/metalun/nv_metalun.gif");
	           NavTableDAO objNavTableDAO3 = new NavTableDAO();
	           objNavTableDAO3.setDisplayString(metaLunSizeStr);
	           rowVector.add(objNavTableDAO);
	           rowVector.add(objNavTableDAO1);
	           rowVector.add(objNavTableDAO3);
	           metaLunVector.add(rowVector);
               }
	       }
 	       return metaLunVector;
	 }

	 /**
	  * Points the field for the chosen side at the given vector. On the first call for a side it
	  * builds a new NavTableModel, and afterwards it reuses the model through setDataVector. The
	  * style is then reapplied to tblName.
	  */
	 private void updateTableData(NavJTable tblName, JScrollPane scrollPaneName,
	      Vector dataVector, Vector headerVector, boolean firstTime,String origin)
	  {
	  if(firstTime)
	  {
	    // The "source" branches always act on tblAvailableStorage and the other branches on
	    // tblSelectedStorage, so origin, not tblName, decides which table gets the model.
	    if(origin.equals("source"))
	    {
	      this.dataVector = dataVector;
	      selectModel = new NavTableModel(this.dataVector,headerVector);
	      tblAvailableStorage.setModel(selectModel);
	      tblAvailableStorage.revalidate();
	      tblAvailableStorage.repaint();
	    }
	    else
	    {
	      this.dataSelectedVector = dataVector;
	      selectedModel = new NavTableModel(this.dataSelectedVector,headerVector);
	      tblSelectedStorage.setModel(selectedModel);
	      tblSelectedStorage.revalidate();
	      tblSelectedStorage.repaint();
	    }
	  }
	  else
	  {
	    // A later call for the available side needs selectModel to exist already, which
	    // getDataFirstTime guarantees.
	    if(origin.equals("source"))
	    {
	          this.dataVector = dataVector;
	          selectModel.setDataVector(this.dataVector,headerVector);
	    	tblAvailableStorage.revalidate();
	          tblAvailableStorage.repaint();
	    }
	    else
	    {
	          this.dataSelectedVector = dataVector;
	          selectedModel.setDataVector(this.dataSelectedVector,headerVector);
	      tblSelectedStorage.revalidate();
	      tblSelectedStorage.repaint();
	    }
	  }
	    // Styling runs after every data change, so the hidden columns and widths are applied again
	    // each time.
	    setTableStyle(tblName,scrollPaneName,dataVector,headerVector);
	  }


	 /**
	  * Applies the shared look: white background, no grid, NavTableCellRenderer on every header
	  * column, three view columns hidden and a first-column width of 150. The columns are removed
	  * only from the view and stay in the model.
	  */
	 private void setTableStyle(NavJTable tblName, JScrollPane scrollPaneName,
	      Vector dataVector, Vector headerVector)
	  {
	    tblName.getTableHeader().setReorderingAllowed(false);
	    tblName.setBackground(Color.white);
	    scrollPaneName.setBackground(Color.white);
	    scrollPaneName.getViewport().setBackground(Color.white);
	    tblName.setShowGrid(false);
	    // Renderers are set by header count, so the column model must have at least as many
	    // columns as headerVector.
	    for(int ii=0;ii<headerVector.size();ii++)
	    {
	        tblName.getColumnModel().getColumn(ii).setCellRenderer( new NavTableCellRenderer());
	    }
	    // View column 2 is removed three times. With six columns 0 to 5, the view keeps 0, 1 and
	    // 5. At least five columns are needed, or the third removal fails.
	    tblName.removeColumn(tblName.getColumn(tblName.getColumnName(2)));
	    tblName.removeColumn(tblName.getColumn(tblName.getColumnName(2)));
	    tblName.removeColumn(tblName.getColumn(tblName.getColumnName(2)));
	    // Only the first visible column gets a preferred width, and the other columns share the
	    // remaining space.
	    tblName.getColumn(tblName.getColumnName(0)).setPreferredWidth(150);
	    new NavSortButtonRenderer();

 	    tblName.getColumnModel();
	    tblName.revalidate();
	    tblName.repaint();
	  }

	  /**
	   * Forward move. Copies the highlighted available rows into the selected list, refreshes the
	   * selected table, removes those rows from the available list and refreshes the icons. Any
	   * exception is printed and the move stops.
	   */
	  private void sendDataToSelectedTable()
	  {
	    try
	    {
	    NavTableDAO dao = null;
	    Object obj;

	    // Selected view indexes are used directly as indexes into dataVector, so the view order
	    // must match the vector order.
	    int rows[] = tblAvailableStorage.getSelectedRows();
        if(rows.length>0)
 	    {
 	      for(int ii=0;ii<rows.length;ii++)
 	      {
 	    	  dao = (NavTableDAO)((Vector)dataVector.elementAt(rows[ii])).elementAt(0);
 	    	  // insertIndex is always 0, so every moved row goes to the front of the selected
 	    	  // list. Moving rows 1 and 3 puts row 3 first, then row 1, then the rows already
 	    	  // there.
 	    	  int insertIndex = 0;
 	        if(insertIndex == dataSelectedVector.size())
 	        {
 	          dataSelectedVector.addElement((Vector)dataVector.elementAt(rows[ii]));
 	        }
 	        else
 	        {
 	          dataSelectedVector.insertElementAt((Vector)dataVector.elementAt(rows[ii]),insertIndex);
 	        }
 	      }

          // The selected table is updated before updateSourceData changes the available rows,
          // while rows still refer to the old positions.
          updateTableData(tblSelectedStorage,scrollPaneSelected,dataSelectedVector,headerVector,firstTimeSelected,"target");
          firstTimeSelected = false;
          updateSourceData(rows,dataVector,headerVector);
          setButtonIcons();
 	    }
	    }
	    catch(Exception e)
	    {
	      System.out.println("sendDataToSelectTable"+e);
	    }
	  }

	     /**
	      * Back move. Mirrors sendDataToSelectedTable: highlighted selected rows go to the front
	      * of dataVector, the available model is told its data changed, and updateTargetData
	      * removes the moved rows from the selected list.
	      */
	     private void sendDataToSelectTable()
	  {
	    try
	    {
	    NavTableDAO dao = null;
	    Object obj;

	    int rows[] = tblSelectedStorage.getSelectedRows();
        if(rows.length>0)
 	    {
 	      for(int ii=0;ii<rows.length;ii++)
 	      {
 	    	  dao = (NavTableDAO)((Vector)dataSelectedVector.elementAt(rows[ii])).elementAt(0);
 	    	  int insertIndex = 0;
 	        if(insertIndex == dataVector.size())
 	        {
 	          dataVector.addElement((Vector)dataSelectedVector.elementAt(rows[ii]));
 	        }
 	        else
 	        {
 	          dataVector.insertElementAt((Vector)dataSelectedVector.elementAt(rows[ii]),insertIndex);
 	        }
 	      }
            firstTimeSelected = false;
          // The available table is refreshed in place through selectModel, not through
          // updateTableData, so its style is not reapplied on this path.
          selectModel.fireTableDataChanged();

          // The removal uses the same rows array that was read before any change, and
          // updateTargetData adjusts the indexes as it goes.
          updateTargetData(rows,dataSelectedVector,headerVector);
          setButtonIcons();
 	    }
	    }
	    catch(Exception e)
	    {
	      System.out.println("sendDataToSelectTable"+e);
	    }
	  }


	    /**
	     * Removes the given rows from dataVector, then reloads selectModel and restyles the
	     * available table.
	     */
	    private void updateSourceData(int rows[],Vector dataVector,Vector headerVector)
	    {
	      try
	      {
	      	// getSelectedRows returns ascending indexes, and each removal shifts the later rows up
	      	// by one, hence rows[jj]-jj. For rows 1 and 3, index 1 is removed first and then index
	      	// 2, which was originally row 3.
	      	for(int jj=0;jj<rows.length;jj++)
	         {
	           		dataVector.removeElementAt((rows[jj]-jj));
	         }

	        this.dataVector = dataVector;
	        selectModel.setDataVector(this.dataVector,headerVector);
	        setTableStyle((NavJTable) tblAvailableStorage,scrollPaneAvailable,this.dataVector,headerVector);
	      }
	      catch(Exception e)
	      {
	        System.out.println("update sourceData "+e);
	      }
	    }

	     /**
	      * Same removal as updateSourceData, applied to the selected list, selectedModel and the
	      * selected table.
	      */
	     private void updateTargetData(int rows[],Vector dataSelectedVector,Vector headerVector)
	    {
	      try
	      {
	      	for(int jj=0;jj<rows.length;jj++)
	         {
	           		dataSelectedVector.removeElementAt((rows[jj]-jj));
	         }

	        this.dataSelectedVector = dataSelectedVector;
	        selectedModel.setDataVector(this.dataSelectedVector,headerVector);
	        setTableStyle(tblSelectedStorage,scrollPaneSelected,this.dataSelectedVector,headerVector);
	      }
	      catch(Exception e)
	      {
	        System.out.println("updateTargetData"+e);
	      }
	    }

	  /**
	   * The forward arrow moves rows from the available table into the selected one.
	   */
	  void jForwardButton_actionPerformed(ActionEvent e)
	  {
	    sendDataToSelectedTable();
	  }

	  /**
	   * The back arrow moves rows from the selected table back into the available one.
	   */
	  void jBackButton_actionPerformed(ActionEvent e)
	  {
	    sendDataToSelectTable();
	  }

	  /**
	   * Cancel disposes the frame and passes nothing to the owner panel.
	   */
	  void btnCancel_actionPerformed(ActionEvent e)
	  {
	    frame.dispose();
	  }

	  /**
	   * OK passes dataSelectedVector itself to dsp, marks the selection as made, lets dsp refresh
	   * its table, and then only hides the frame.
	   */
	  void btnOK_actionPerformed(ActionEvent e)
	  {
	    dsp.dataVector  = dataSelectedVector;
	    dsp.clickSelect = true;
	    dsp.setTableData(false);
	    frame.setVisible(false);
	  }

	  /**
	   * Name: setButtonIcons
	   *       Set default button icons of forward and backward button
	   * Parameter :none
	   * Return :nothing
	   */
	  private void setButtonIcons()
	  {
	 	    // Only the row counts decide the icons. The buttons themselves stay enabled whether
	 	    // their icon is on or off.
	 	    if(tblSelectedStorage.getRowCount()>0)
	 	    {
	 	      jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/general/nv_backwardon.gif")));
	 	    }
	 	    else
	 	    {
	 	      jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/general/nv_backwardoff.gif")));
	 	    }
	 	    if(tblAvailableStorage.getRowCount()>0)
	 	    {
	 	    	jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/general/nv_forwardon.gif")));
	 	    }
	 	    else
	 	    {
	 	    	jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/general/nv_forwardoff.gif")));
	 	    }
	  }

	  /**
	   * Name: daoSelected
	   *       Gives the id of the item selected in the filter-by combo box
	   * Return String
	   */
	  public String daoSelected()
	  {
	    NavDropDownDAO dao = null;
	    // A selected item is required, because obj.equals is called on it for every drop-down
	    // entry.
	    Object obj = jComboFilterBy.getSelectedItem();
	    Vector vec = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE5"))).getDropDown("0");
	   String id = null;
	    for(int ii=0;ii<vec.size();ii++)
	    {
	      dao = null;
	      dao = (NavDropDownDAO)vec.elementAt(ii);
	      // The loop does not stop at a match, so if names repeat, the id of the last match is
	      // returned. If there is no match, the result is null.
	      if(obj.equals(dao.getName()))
	      {
	        id = dao.getId();
	      }
	    }
	    return id;
	  }


/**
 * Mouse handler for the check-box tree. A click toggles the NavCheckNode under the pointer, and
 * for single-selection nodes it opens or closes the node to match.
 */
class NodeSelectionListener extends MouseAdapter {
	JTree tree;

	NodeSelectionListener(JTree tree) {
		this.tree = tree;
		}

		/**
		 * Runs after JTree's own selection handling for the same click, so the row's table sync
		 * has already happened.
		 */
		public void mouseClicked(MouseEvent e) {
			    int x = e.getX();
			    int y = e.getY();
			    // A click below the last row gives -1, getPathForRow then returns null, and the
			    // click changes nothing.
			    int row = tree.getRowForLocation(x, y);
			    NavCheckNode node=null;

			    TreePath currentSelection = tree.getPathForRow(row);
			    if (currentSelection != null)
			    {
			      node = (NavCheckNode)(currentSelection.getLastPathComponent());
			      boolean isSelected = ! (node.isSelected());
			      node.setSelected(isSelected);
			      System.out.println("THE selection mode is ::: + "+node.getSelectionMode()+"node selected+ "+node.isSelected+" node.tostring+"+node.toString());
			      // A checked node is expanded and an unchecked one is collapsed. The tree's
			      // expansion listeners then insert or remove the matching table rows.
			      if (node.getSelectionMode() == NavCheckNode.SINGLE_SELECTION)
			      {
			        if (isSelected)
			        {
			          tree.expandPath(currentSelection);
			        } else
			        {
			          tree.collapsePath(currentSelection);
			        }
			      }
			      ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
			      // the root row needs a revalidate to be redrawn
			      if (row == 0) {
			       tree.revalidate();
			        tree.repaint();
			      }
			      // A double click first toggles the node, as any click does, and then clears the
			      // tree selection at the nearest path.
			      if(e.getClickCount()>1)
			      {
			        TreePath currPath=tree.getClosestPathForLocation(x,y);
			        tree.removeSelectionPath(currPath);
			      }

			    }
			}
	}
}
