/*
 * Builds one page of a Swing wizard: a check tree of LUN folders shown as the row header of a
 * table whose rows line up with the tree rows, plus a second table that collects the LUNs the user
 * picks. Tree nodes and table rows are derived from the shared DAO tree through CommonUtility
 * lookups and from parsed XML tables, keyed by the rows currently selected in the static tables of
 * NavStorageClonePanel and NavProductionClonePanel, so those rows must be selected before this
 * panel is built. Selecting or checking a tree node calls moveRight, which matches the node text
 * against available_luns_data and puts a row into selectedTable; unchecking calls removefromTable.
 * Expanding or collapsing a node inserts or removes rows in the aligned table so both stay row for
 * row. A separate path builds a port tree-table from an XML file through the static parser fields,
 * and the Back, Next and Cancel buttons open the neighbouring wizard frame or close the enclosing
 * one.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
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

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class implements as a panel to show data according to the selected tree
 * node
 */

public class NavCloneSourceLunPanel extends JPanel 
{
	/**
	 * Resource lookup for fonts, labels and file names; the constructor calls initResources on it
	 * before any getProperty call is made.
	 */
	NAVLanguage NAV=new NAVLanguage();

	protected Font font;

	protected Font fontTlBorder;

	protected TitledBorder titleBorder;

	/**
	 * Buttons which would appear at the bottom of the panel
	 * 
	 */
	protected javax.swing.JButton btnBack;

	protected javax.swing.JButton btnNext;

	protected javax.swing.JButton btnFinish;

	protected javax.swing.JButton btnCancel;

	/**
	 * Location of this class file, used by CommonUtility.getBaseFilePath as the base for image and
	 * XML paths, so it must be set before getPanels runs.
	 */
	protected URL url;

	protected String strText;

	protected String status = "";

	protected javax.swing.Icon imgIcon;

	/**
	 * Passed on to the next or previous wizard frame by the Next and Back actions.
	 */
	protected NavTreeXmlDAO selectedLun_DAO;

	/**
	 * Enclosing frame of the panel
	 * 
	 */
	protected NavCloneSourceLunFrame frame;

	protected JRadioButton radioStripe;

	protected JRadioButton radioConcatenate;

	protected String selectType;

	protected String flagExpandType;

	protected JScrollPane available_luns_scroll;

	/**
	 * Header texts; the vector on the next line holds the rows of three NavTableDAO cells filled
	 * by getAvailableData, in which cell 1 is the name compared with tree node text and cell 0 the
	 * value compared with a metaLUN object id by moveRight.
	 */
	protected Vector available_luns_columns = new Vector(); // stores the

	// available Luns columns

	protected Vector available_luns_data = new Vector(); // stores the available LUNs data

	/**
	 * Table shown beside CheckTree; its row i holds the values for tree row i, so its row count
	 * must follow every expand and collapse of the tree.
	 */
	protected JTable available_luns_table; // the table available lUns

	/**
	 * Same JTree object as the static tree field, since getTree assigns both; it is the row header
	 * of the available LUNs scroll pane.
	 */
	protected JTree CheckTree;

	/**
	 * Row of the port tree-table last recorded by SelectionListener, or -1 while nothing is
	 * selected.
	 */
	int selectedRow = -1;

	/**
	 * Port node under the last mouse click on the port tree-table, or null when the click hit no
	 * row.
	 */
	NavPortNode selectedNode = null;

	static NavTreeXmlDAO seelctedObject;

	private NavPortTreeTableModel m_navTableModel = null;

	NavPortTreeTable m_jtblChap;

	private NavTableCellRenderer m_navTableCellRenderer =

		new NavTableCellRenderer();

	NavJTable tblstoragesystem = new NavJTable();

	Vector headerVector = new Vector();

	Vector dataVector = new Vector();

	Vector userRawVector = new Vector();

	public JScrollPane scrollPane;

	/**
	 * Static, so all instances share one selected-LUNs table; createSelectedLunsTable replaces it
	 * each time it runs, and moveRight and removefromTable edit its model.
	 */
	public static javax.swing.JTable selectedTable;

	static javax.swing.JTree tree;

	/**
	 * Source rows from available_luns_data that moveRight put into selectedTable; removefromTable
	 * drops an entry here when it removes the matching table row.
	 */
	public Vector add_vector = new Vector();

	/**
	 * Static parser state shared by all instances: getDocumentBuilder sets dbf and db, and
	 * parseXml and getNodeFromXML store their parsed document in doc, so parseXml depends on db
	 * having been built earlier.
	 */
	static DocumentBuilderFactory dbf;

	static DocumentBuilder db;

	static Document doc;

	static NodeList nList = null;
	
	/**
	 * Constructor
	 * 
	 * @param frame The enclosing NavCloneSourceLunFrame.
	 * @param selectedLun_DAO The selected DAO object of the lun
	 */
	public NavCloneSourceLunPanel(NavCloneSourceLunFrame frame,
			NavTreeXmlDAO selectedLun_DAO)
	{

		// Resources must be loaded before the getProperty calls below and before every builder
		// that getPanels reaches.
		NAV.initResources();
		
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,
				11);

		// The class's own resource URL is the base location for files; it is set before getPanels
		// because building the panels already resolves image and XML paths against it.
		url = getClass().getResource("NavCloneSourceLunPanel.class");

		this.selectedLun_DAO = selectedLun_DAO;

		this.frame = frame;

		// Builds the whole UI during construction, after url, frame and selectedLun_DAO have been
		// assigned.
		getPanels();

	}

	/** Main panel comprising of the sub panels which will appear in the wizard */
	public void getPanels()
	{

		// The content panel fills the upper area and the button strip the lower one.
		Layouter lblPanels = new Layouter(this);

		lblPanels.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);

		lblPanels.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);

	}

	/** This is the actual panel which is to be added to the main panel*/
	public JPanel setLayout()
	{

		// Overloads rather than overrides Container.setLayout(LayoutManager), since it takes no
		// argument and returns the panel it builds: a side image on the left and, on the right, a
		// heading over a bordered panel holding the localized text and the LUN panels.
		javax.swing.JPanel pnlMain = new javax.swing.JPanel();

		javax.swing.JPanel pnlLeft = new javax.swing.JPanel();

		javax.swing.JLabel imgSide = new javax.swing.JLabel();

		imgSide.setIcon(new javax.swing.ImageIcon(
				CommonUtility.getBaseFilePath(url,
				"images/sancopy/nv_snapshot_side.gif")));
		pnlLeft.add(imgSide);

		javax.swing.JLabel lblRHD = new javax.swing.JLabel();

		lblRHD.setText(NAV.getProperty("Navisphere.NAV2422"));

		lblRHD.setFont(font);

		javax.swing.JPanel pnlRHD = new javax.swing.JPanel();
		// Only the top edge gets a one-pixel line, separating this block from the heading above
		// it.
		pnlRHD.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 0,
				0, java.awt.Color.darkGray));
		Layouter lblPanel_Rhd = new Layouter(pnlRHD);
		lblPanel_Rhd.add(lblRHD, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
		lblPanel_Rhd.add(pnlStorageSystem(), 10, 235, 999, 999, true, 0, 0, 0,
				0, 0);

		Layouter lblPanels = new Layouter(pnlMain);
		lblPanels.add(pnlLeft, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);

		javax.swing.JLabel lblRigthHead = new javax.swing.JLabel();
		lblRigthHead.setText(NAV.getProperty("Navisphere.NAV2402"));
		lblPanels.add(lblRigthHead, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		lblPanels.add(pnlRHD, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);

		return pnlMain;

	} // end of setLayout
	
	/** Builds the available and selected LUN panels */
	private JPanel pnlStorageSystem()
	{

		JPanel pnlStorageSystem = new JPanel();

		// The FILE28 table is parsed into userRawVector, and the storage-system table below gets
		// its own two literal rows under three literal headers.
		NavParseTableXML m_parsetbl =
			new NavParseTableXML(CommonUtility.getBaseFilePath(url,
					NAV.getProperty("Navisphere.FILE28")));

		userRawVector = m_parsetbl.parseTableXML("software");

		headerVector.add("Name");
		headerVector.add("Logical Device Name");
		headerVector.add("Drive Type");

		Vector rowValue = new Vector();

		NavTableDAO obj = new NavTableDAO();
		obj.setDisplayString("lunhost-a.example");
		rowValue.addElement(obj);

		NavTableDAO obj1 = new NavTableDAO();
		obj1.setDisplayString("10.127.55.241");
		rowValue.addElement(obj1);

		NavTableDAO obj2 = new NavTableDAO();
		obj2.setDisplayString("Windows Server 2003 family");
		rowValue.addElement(obj2);

		dataVector.add(rowValue);

		rowValue = new Vector();
		NavTableDAO obj3 = new NavTableDAO();
		obj3.setDisplayString("lunhost-b.example");
		rowValue.addElement(obj3);

		NavTableDAO obj4 = new NavTableDAO();
		obj4.setDisplayString("10.127.55.240");
		rowValue.addElement(obj4);
		NavTableDAO obj5 = new NavTableDAO();
		obj5.setDisplayString("Windows Server 2003 family");
		rowValue.addElement(obj5);

		dataVector.add(rowValue);

		tblstoragesystem.setShowHorizontalLines(false);
		tblstoragesystem.setShowVerticalLines(false);
		tblstoragesystem.setShowGrid(false);
		tblstoragesystem.setGridColor(Color.white);
		tblstoragesystem.setFont(font);
		tblstoragesystem.setBackground(Color.white);
		tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblstoragesystem.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		tblstoragesystem.setCellSelectionEnabled(false);
		tblstoragesystem.setRowSelectionAllowed(true);
		tblstoragesystem.setColumnSelectionAllowed(false);

		NavTableModel tableModel =
			new NavTableModel(dataVector, this.headerVector);

		tblstoragesystem.setModel(tableModel);

		tblstoragesystem.revalidate();
		tblstoragesystem.repaint();

		String userHome = System.getProperty("user.home");

		JPanel TargetPort = new JPanel();
		TargetPort.setBorder(new javax.swing.border.TitledBorder(
				BorderFactory.createEtchedBorder(), "Avaliable LUNs",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Arial",
						Font.PLAIN, 12)));

		Layouter layout = new Layouter(TargetPort);

		// createAvailableLunsTable runs while this argument is evaluated and assigns CheckTree, so
		// the row header set two lines below is the tree whose rows the table mirrors.
		scrollPane = new JScrollPane(createAvailableLunsTable());
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);

		scrollPane.setRowHeaderView(CheckTree);

		// A button carrying a label fills the upper-left corner of the scroll pane, where it acts
		// as the header above the tree column.
		JButton btn = new JButton();

		JLabel lab = new JLabel("Name ");
		lab.setAlignmentX((float) 0.5);
		btn.add(lab);

		scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, btn);

		scrollPane.revalidate();
		scrollPane.repaint();

		layout.add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);

		TargetPort.revalidate();
		TargetPort.repaint();

		JPanel SelectedLuns = new JPanel();
		SelectedLuns.setBorder(new javax.swing.border.TitledBorder(
				BorderFactory.createEtchedBorder(), "Selected LUNs",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Arial",
						Font.PLAIN, 12)));

		// createSelectedLunsTable also assigns the static selectedTable that moveRight and
		// removefromTable later fill.
		JScrollPane pnlscrolSelectedLuns =
			new JScrollPane(createSelectedLunsTable());
		pnlscrolSelectedLuns.setBackground(Color.white);
		pnlscrolSelectedLuns.getViewport().setBackground(Color.white);

		Layouter layoutSelected = new Layouter(SelectedLuns);

		layoutSelected.add(pnlscrolSelectedLuns, 3, 3, 950, 950, true, 0, 0, 0,
				0, 0);

		SelectedLuns.revalidate();
		SelectedLuns.repaint();

		Layouter layout1 = new Layouter(pnlStorageSystem);
		layout1.add(TargetPort, 3, 3, 950, 550, true, 0, 0, 0, 0, 0);

		layout1.add(SelectedLuns, 3, 555, 990, 990, true, 0, 0, 0, 0, 0);

		return pnlStorageSystem;

	}

	/**
	 * Starts with an empty model under three literal headers; moveRight replaces both the data and
	 * the headers through setDataVector when it adds the first row.
	 */
	public JTable createSelectedLunsTable()
	{

		Vector columnNames = new Vector();
		columnNames.add("Name");
		columnNames.add("Logical Device Name");
		columnNames.add("Drive Type");

		Vector dataVecotr = new Vector();

		DefaultTableModel dm = new DefaultTableModel();

		dm.setDataVector(dataVecotr, columnNames);

		selectedTable = new JTable(dm);

		selectedTable.setShowHorizontalLines(false);
		selectedTable.setShowVerticalLines(false);
		selectedTable.setBackground(Color.WHITE);

		return selectedTable;
	}

	/**
	 * Builds the check tree whose rows the available LUNs table mirrors, storing it in the static
	 * tree field as well as returning it.
	 */
	public JTree getTree()
	{

		NavTreeXmlDAO dao = new NavTreeXmlDAO();
		String storage_group_Name = "";

		// The storage-system node is F3 when the first cell of the selected storage row ends with
		// the literal below, otherwise F4; getDeviceName, getAvailableData, getAvailableSnapshot,
		// getAvailableMetaLuns and moveRight repeat this choice, and each needs a selected row,
		// since getValueAt with row -1 fails.
		int row =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(row, 0)
				.toString()).endsWith("Bott-92"))
		{

			dao = CommonUtility.getObjectById("F3");

		}
		else
		{

			dao = CommonUtility.getObjectById("F4");

		}

		// storage system node used for the lookups below
		NavTreeXmlDAO storageDao = dao;

		//get the lun table here
		NavParseTableXML parseTable =
			new NavParseTableXML(CommonUtility.getBaseFilePath(url,
					NAV.getProperty("Navisphere.FILE11")));
		// Element 0 of the parsed result is the header vector and element 1 the row vector of the
		// LUN table for this system's series id.
		Vector lunRawData =
			parseTable.parseTableXML(dao.getSeriesId(), "lun");
		headerVector = new Vector();
		dataVector = new Vector();

		headerVector = (Vector) lunRawData.elementAt(0);
		dataVector = (Vector) lunRawData.elementAt(1);

		String alllowedPoolType[];

		// This list is passed with column index 3 to filterDataVector, which decides which LUN
		// rows are kept.
		alllowedPoolType =
			new String[] { NAV.getProperty("Navisphere.NAV1457"),
				null, NAV.getProperty("Navisphere.NAV1239"),
				NAV.getProperty("Navisphere.NAV1288"),
				NAV.getProperty("Navisphere.NAV1395"),
				NAV.getProperty("Navisphere.NAV1397"),
				"Clone"
		};
		Vector dataAllowed = new Vector();
		Vector rv = null;

		rv = parseTable.filterDataVector(dataVector, 3, alllowedPoolType);

		// dataAllowed collects the first-cell display string of each kept row, and an SP child
		// joins the tree only when its alias appears in this list.
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		String userFriendlyName = "";
		for (int i = 0; i < rv.size(); i++)
		{
			NavTableDAO dao1 = (NavTableDAO) ((Vector) rv.get(i)).get(0);
			userFriendlyName = dao1.getDisplayString();
			dataAllowed.add(i, userFriendlyName);
			NavTableDAO dao3 = new NavTableDAO();
			dao3.setDisplayString(userFriendlyName);
			Vector clone = (Vector) dataVector.get(i);
			clone.add(dao3);
		}

		Vector metaVec = new Vector();
		Vector luns_li = new Vector();
		Vector snap_li = new Vector();
		Vector spb_li = new Vector();
		NavTreeXmlDAO dao1 = CommonUtility.getObjectById(dao, "SPA01");
		NavTreeXmlDAO dao2 = CommonUtility.getObjectById(dao, "SPB01");

		// An SPA child qualifies when its name contains the host text and its alias is allowed; a
		// metaLUN, whose icon contains metalun, is listed by the part of its name before '[', so
		// Meta1[5] gives Meta1, and any other child by its alias.
		Enumeration SPA = dao1.children();
		Vector storage_groups_vec = new Vector();
		Vector child_Vector = new Vector();
		String objFromPopupMenuName = "";
		Vector metaLun = new Vector();

		// Text of the first cell of the selected host row; it filters the SP children and picks
		// the storage group below.
		int rowSelected =
			((NavProductionClonePanel.tblInstalledSoftware).getSelectedRow());

		objFromPopupMenuName =
			((NavProductionClonePanel.tblInstalledSoftware).getValueAt(
					rowSelected, 0)).toString();

		while (SPA.hasMoreElements())
		{
			dao = (NavTreeXmlDAO) SPA.nextElement();

			if (dao.getName().indexOf(objFromPopupMenuName) != -1)
			{

				if (dataAllowed.contains(dao.getAliasName()))
				{

					if (dao.getIcon().trim().indexOf("metalun") != -1)
					{
						String rawName = dao.getName().trim();
						metaVec.add(rawName.substring(0,
								rawName.indexOf("[")));
					}
					else
					{
						metaVec.add(dao.getAliasName());
					}
					luns_li.add(dao.getObjectId());
				}

			}
		}

		// Same rules as the SPA walk, filling spb_li with names and snap_li with object ids.
		Enumeration SPB = dao2.children();

		while (SPB.hasMoreElements())
		{
			dao = (NavTreeXmlDAO) SPB.nextElement();

			if (dao.getName().indexOf(objFromPopupMenuName) != -1)
			{

				if (dataAllowed.contains(dao.getAliasName()))
				{

					if (dao.getIcon().trim().indexOf("metalun") != -1)
					{
						String rawName = dao.getName().trim();
						spb_li.add(rawName.substring(0,
								rawName.indexOf("[")));
					}
					else
					{
						spb_li.add(dao.getAliasName());
					}
					snap_li.add(dao.getObjectId());
				}
			}
		}

		dao = new NavTreeXmlDAO();
		// storageDao is used here rather than dao because the SP loops above have reused dao as
		// their loop variable.
		dao2 = CommonUtility.getObjectById(storageDao, "STOREGROUPS");

		String hostName = "";

		// Every storage group is kept for the tree; a group whose Hosts folder has a host whose
		// name contains the host text sets storage_group_Name and hostName, and the last such
		// group wins.
		Enumeration storageGroups_enum = dao2.children();

		while (storageGroups_enum.hasMoreElements())
		{

			dao = (NavTreeXmlDAO) storageGroups_enum.nextElement();
			child_Vector.add(dao);

			Enumeration child_Enum = dao.children();
			while (child_Enum.hasMoreElements())
			{

				dao1 = (NavTreeXmlDAO) child_Enum.nextElement();

				if (dao1.getName().equalsIgnoreCase("Hosts"))
				{

					Enumeration hosts_enum = dao1.children();

					while (hosts_enum.hasMoreElements())
					{

						dao2 = (NavTreeXmlDAO) hosts_enum.nextElement();

						if (dao2.getName().indexOf(objFromPopupMenuName) != -1)
						{

							storage_group_Name = dao.getObjectId();
							hostName = dao.getName();

						}
					}
				}
			}

		}

		// In the matched group's LUNS folder, plain LUNs (object id starting with LUN) are listed
		// by the name before '[', and each metaLUN child is searched depth first for LUN nodes
		// with the metalun icon, whose names go to metaLun.
		dao = CommonUtility.getObjectById(storageDao, storage_group_Name);

		Enumeration allClidren = dao.children();

		while (allClidren.hasMoreElements())
		{
			dao1 = (NavTreeXmlDAO) allClidren.nextElement();

			if (dao1.getName().equalsIgnoreCase("LUNS"))
			{

				Enumeration allClidr1 = dao1.children();

				while (allClidr1.hasMoreElements())
				{
					dao2 = (NavTreeXmlDAO) allClidr1.nextElement();

					if (dao2.getObjectId().startsWith("LUN"))
					{
						String rawName = dao2.getName();
						storage_groups_vec.add(rawName.substring(0,
								rawName.indexOf("[")));
					}

					if (dao2.getIcon().trim().indexOf("nv_metalun") != -1)
					{
						String storage_Groups_name = dao2.getName();
						Enumeration storage_Groups = dao2.depthFirstEnumeration();

						while (storage_Groups.hasMoreElements())
						{

							dao = (NavTreeXmlDAO) storage_Groups
							.nextElement();

							if ((dao.getObjectId().startsWith("LUN"))
									&& (dao.getIcon().trim().indexOf(
									"nv_metalun") != -1))
							{
								String rawName_metaLuns = dao.getName();
								metaLun.add(rawName_metaLuns
										.substring(0, rawName_metaLuns
												.indexOf("[")));
							}
						}
					}
				}
			}
		}

		// Only the entries at indexes 1, 2, 4, 6 and 8 are attached to the root below: Storage
		// Groups, MetaLUNs, Snapshot LUNs, SPA and SPB.
		String nodes[] =
			{"StorageNode", "Storage Groups", "MetaLUNs", "LUN1",
			"Snapshot LUNs", "LUN2", "SPA", "LUN3", "SPB", "LUN4", };

		NavCheckNode floorArr[] = new NavCheckNode[nodes.length];

		for (int i = 0; i < nodes.length; i++)
		{
			floorArr[i] = new NavCheckNode(nodes[i]);
			floorArr[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
		}

		NavCheckNode node = new NavCheckNode("");
		node.setSelectionMode(NavCheckNode.SINGLE_SELECTION);

		// SPB receives the spb_li names, SPA the metaVec names and MetaLUNs the metaLun names;
		// Snapshot LUNs gets no children in this method.
		NavCheckNode snapVec[] = new NavCheckNode[spb_li.size()];

		for (int i = 0; i < spb_li.size(); i++)
		{
			snapVec[i] = new NavCheckNode(spb_li.elementAt(i));

			floorArr[8].add(snapVec[i]);

		}

		NavCheckNode luns[] = new NavCheckNode[metaVec.size()];

		for (int i1 = 0; i1 < metaVec.size(); i1++)
		{
			luns[i1] = new NavCheckNode(metaVec.elementAt(i1));
			floorArr[6].add(luns[i1]);
		}

		NavCheckNode metaLuns[] = new NavCheckNode[metaLun.size()];
		for (int j1 = 0; j1 < metaLun.size(); j1++)
		{
			metaLuns[j1] = new NavCheckNode(metaLun.elementAt(j1));
			floorArr[2].add(metaLuns[j1]);
		}

		NavCheckNode childArr[] = new NavCheckNode[child_Vector.size()];

		NavCheckNode child_leaf_arr[] =
			new NavCheckNode[storage_groups_vec.size()];

		// A group whose label contains the host text, or else the matched hostName, receives new
		// leaf nodes for every LUN name of the matched group, so two groups can show the same
		// names; every other group stays a leaf.
		for (int i2 = 0; i2 < child_Vector.size(); i2++)
		{
			childArr[i2] = new NavCheckNode(child_Vector.elementAt(i2));

			if (child_Vector.elementAt(i2).toString().indexOf(
					objFromPopupMenuName) != -1)
			{

				for (int i3 = 0; i3 < storage_groups_vec.size(); i3++)
				{

					child_leaf_arr[i3] =
						new NavCheckNode(storage_groups_vec.elementAt(i3));
					childArr[i2].add(child_leaf_arr[i3]);
					childArr[i2]
							.setSelectionMode(NavCheckNode.SINGLE_SELECTION);

				}

			}

			else if (child_Vector.elementAt(i2).toString().indexOf(hostName) != -1)
			{

				for (int i3 = 0; i3 < storage_groups_vec.size(); i3++)
				{

					child_leaf_arr[i3] =
						new NavCheckNode(storage_groups_vec.elementAt(i3));
					childArr[i2].add(child_leaf_arr[i3]);
					childArr[i2]
							.setSelectionMode(NavCheckNode.SINGLE_SELECTION);

				}
			}

			floorArr[1].add(childArr[i2]);
		}

		node.add(floorArr[1]);
		node.add(floorArr[2]);
		node.add(floorArr[4]);
		node.add(floorArr[6]);
		node.add(floorArr[8]);

		// The visible root carries an empty label, and NavCloneCheckRenderer draws the check state
		// of every node.
		tree = new JTree(node);
		tree.setRootVisible(true);

		tree.setCellRenderer(new NavCloneCheckRenderer());
		tree.putClientProperty("JTree.lineStyle", "Angled");
		return tree;
	}

	/**
	 * Creates the table of available LUNs shown beside the check tree
	 * 
	 */

	public JTable createAvailableLunsTable()
	{
		// Order matters: getAvailableData fills available_luns_data before getTree builds
		// CheckTree, and the listeners below use both; any exception is printed and the field is
		// returned as it stands, which is null if the table was never built.
		try
		{

			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));

			available_luns_data = getAvailableData();

			CheckTree = getTree();

			DefaultMutableTreeNode nd = (DefaultMutableTreeNode) CheckTree.getModel()
			.getRoot();

			// Seeds one row for the visible root and one per top-level folder, because the first
			// pass uses the root without advancing the enumeration; with the five folders from
			// getTree this gives six rows, one beside each row the tree shows at start, each
			// holding two empty cells.
			Enumeration chd = nd.children();

			Vector table_data = new Vector();

			int node = 0;

			DefaultMutableTreeNode nd1 = null;

			while (chd.hasMoreElements())
			{

				nd1 = null;

				if (node == 0)
				{
					nd1 = (DefaultMutableTreeNode) CheckTree.getModel()
					.getRoot();
				}
				else
				{
					nd1 = (DefaultMutableTreeNode) chd.nextElement();
				}

				node++;

				Vector tableData_vec_inner = new Vector();

				if (nd1.toString().startsWith("LUN"))
				{

					tableData_vec_inner.add("");
					tableData_vec_inner.add("");

					table_data.add(tableData_vec_inner);

				}
				else
				{

					tableData_vec_inner.add("");
					tableData_vec_inner.add("");

					table_data.add(tableData_vec_inner);

				}

			} // end of while

			Vector columnVector = new Vector();

			columnVector.add("Logical Device Name");
			columnVector.add("Drive Type");

			// The class of each column is taken from row 0, so every row must match the first
			// row's cell class in that column; a null first cell gives Object.
			DefaultTableModel dblstorage_model =
				new DefaultTableModel(table_data, columnVector)

				{
					public Class getColumnClass(int columns)
					{
						Object o = getValueAt(0, columns);
						if (o == null)
						{
							return Object.class;
						}
						else
						{
							return getValueAt(0, columns).getClass();
						}
					}
				};

			available_luns_table = new JTable(dblstorage_model);

			available_luns_table.setShowHorizontalLines(false);

			available_luns_table.setShowVerticalLines(false);
			available_luns_table.setShowGrid(false);
			available_luns_table
			.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			available_luns_table.getSelectionModel().
			addListSelectionListener(new ListSelectionListener()
			{

				public void valueChanged(ListSelectionEvent e)
				{

					if (e.getValueIsAdjusting())
					{
						return;
					}

					ListSelectionModel lsm = (ListSelectionModel) e.getSource();

					if (!lsm.isSelectionEmpty())
					{

						int aa = lsm.getMinSelectionIndex();

					}

				}

			});
			// Tree rows are made exactly as tall as table rows so each tree row sits beside its
			// own table row.
			available_luns_table.setRowHeight(16);

			CheckTree.setRowHeight(available_luns_table.getRowHeight());
			// On a selection the node is first moved into selectedTable, then the table row with
			// the same index as the tree row is selected, which relies on the two staying aligned.
			CheckTree.addTreeSelectionListener(new TreeSelectionListener()
				{

				public void valueChanged(TreeSelectionEvent e)
				{
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)

					CheckTree.getLastSelectedPathComponent();

					if (node == null)
					{
						return;
					}
										moveRight();
										int index = CheckTree.getRowForPath(new TreePath(
												node.getPath()));
										available_luns_table.setRowSelectionInterval(index, index);

				}
				});

			CheckTree.addTreeWillExpandListener(new TreeWillExpandListener()
				{

				// Inserts one table row per child directly below the expanded node's row, in child
				// order, so the table gains a row for each newly shown tree row; for example
				// expanding row 2 with three children inserts rows 3, 4 and 5.
				public void treeWillExpand(javax.swing.event.TreeExpansionEvent e)
				{

					DefaultMutableTreeNode expNode = (DefaultMutableTreeNode) e
					.getPath().getLastPathComponent();

					DefaultMutableTreeNode childNode = null;

					DefaultTableModel model = null;

					System.out.println("THE SRC VALUE IS "
							+ expNode.toString());
					String host_Name = "";
					String ipostype = "";

					int selectedRow =
						((NavProductionClonePanel.tblInstalledSoftware)
								.getSelectedRow());

					String rawName = "";
					int row = CheckTree.getRowForPath(e.getPath());

					Enumeration children = expNode.children();

					Vector sourceImageVec = null;

					while (children.hasMoreElements())
					{
						sourceImageVec = null;
						childNode = (DefaultMutableTreeNode) children.nextElement();

						model = null;
						//add to the table
						Vector v = new Vector();

						rawName = childNode.toString();
						rawName = rawName.substring(
								rawName.indexOf("N") + 2, rawName
								.length());

						String pName = expNode.toString();

						// ipostype is cleared for each child but host_Name is not, so a child that
						// no branch below handles reuses the previous child's host text.
						ipostype = "";

						// parent is neither a storage group nor the MetaLUNs or Snapshot folder
						if (!pName.startsWith("SG")
								&& pName.indexOf("Storage Group") == -1
								&& pName.indexOf("MetaLUNs") == -1
								&& pName.indexOf("Snapshot") == -1)
						{
							if (expNode.toString().equalsIgnoreCase("SPB"))
							{
								if (selectedRow != -1)
								{
									host_Name =
										((String) ((NavProductionClonePanel.tblInstalledSoftware)
												.getValueAt(selectedRow, 0)));
								}
								ipostype = "FC";
							}
							else
							{
								if (selectedRow != -1)
									host_Name =
										((String) ((NavProductionClonePanel.tblInstalledSoftware)
												.getValueAt(selectedRow, 0)));

								ipostype = "FC";
							}
						}

						// Each branch that sets values uses the first cell of the selected host
						// row and the type FC, giving a row of [host text, type].
						if (childNode.toString().indexOf("LUN") != -1) //for the lun node
						{
							if (selectedRow != -1)
							{
								host_Name =
									((String) ((NavProductionClonePanel.tblInstalledSoftware)
											.getValueAt(selectedRow, 0)));
							}

							ipostype = "FC";

						}
						else if (childNode.toString().indexOf("SG_") == -1
								&& childNode.toString().indexOf("Storage Group") == -1) //for nodes other than host and SP nodes
						{

							host_Name =
								((String) ((NavProductionClonePanel.tblInstalledSoftware)
										.getValueAt(selectedRow, 0)));

							ipostype = "FC";
						}

						v.add(host_Name);
						v.add(ipostype);

						model = (DefaultTableModel) (available_luns_table
								.getModel());

						// row advances before each insert, so the first child lands just after the
						// expanded node and each later child after the previous one.
						row++;

						model.insertRow(row, v);

					}

				}
				// end of tree expand

				public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e)
				{

					// The child rows are removed from the table through removeChilds before the
					// tree hides them.
					DefaultMutableTreeNode node =
						(DefaultMutableTreeNode) e.getPath()
						.getLastPathComponent();
					removeChilds(node);

				} //end of tree collapse

				});

			// Mouse clicks toggle check marks and drive moveRight and removefromTable through
			// NodeSelectionListener.
			CheckTree.addMouseListener(new NodeSelectionListener(
					this.CheckTree));

			available_luns_table.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);

			available_luns_table.getSelectionModel().
			addListSelectionListener(new ListSelectionListener()
			{

				public void valueChanged(ListSelectionEvent e)
				{

					if (e.getValueIsAdjusting())
					{
						return;
					}

					ListSelectionModel lsm = (ListSelectionModel) e.getSource();

					if (!lsm.isSelectionEmpty())
					{

						int aa = lsm.getMinSelectionIndex();

					}

				}

			});
		} // end of try
		catch (Exception e)
		{
			System.out
			.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
			e.printStackTrace();
		}

		return available_luns_table;
	}

	/**
	 * Method to remove the childs of the selected tree node
	 */

	public void removeChilds(DefaultMutableTreeNode node)
	{

		// Expanded children are collapsed first, which fires treeWillCollapse for each and removes
		// their own rows, so only the node's direct children remain below it; then one row per
		// child is removed at the index just after the node's row, for example a node at row 4
		// with two children removes row 5 twice.
		Enumeration children = node.children();

		DefaultMutableTreeNode childNode = null;

		DefaultTableModel model = null;
		while (children.hasMoreElements())
		{

			childNode = (DefaultMutableTreeNode) children.nextElement();
			model =
				(DefaultTableModel) (available_luns_table.getModel());

			if ((CheckTree).isExpanded(new TreePath(childNode.getPath())))
			{
				(CheckTree).collapseRow((CheckTree)
						.getRowForPath(new TreePath(childNode.getPath())));
				System.out.println("Adding row " + (tree).getRowCount());

			}
		} // end of while

		int count = node.getChildCount();

		int row =
			(CheckTree).getRowForPath(new TreePath(node.getPath()));

		for (int i = 0; i < count; i++)
		{
			model.removeRow(row + 1);

			System.out.println("Removing node " + (row + 1));
		}

	}

	//method to get the device Name

	public String getDeviceName(String lunId)

	{
		// Searches the Hosts folder of every storage group for a host whose object id equals the
		// trimmed host text, ignoring case, and returns that id as stored in the tree, the last
		// match winning; host text 'h1 ' and id 'H1' give 'H1', and no match gives an empty
		// string.
		String hostName = "";

		Vector child_Vect_dis = new Vector();

		Vector child_Vect = new Vector();

		NavTreeXmlDAO dao = new NavTreeXmlDAO();

		int row =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(row, 0)
				.toString()).endsWith("Bott-92"))
		{
			dao = CommonUtility.getObjectById("F3");
		}
		else
		{
			dao = CommonUtility.getObjectById("F4");
		}

		int hostRow =
			((NavProductionClonePanel.tblInstalledSoftware).getSelectedRow());

		String objId =
			((NavProductionClonePanel.tblInstalledSoftware).getValueAt(hostRow, 0))
			.toString();

		NavTreeXmlDAO dao1 = CommonUtility.getObjectById(dao, "STOREGROUPS");

		Enumeration enumStorageGroups = dao1.children();

		while (enumStorageGroups.hasMoreElements())
		{

			NavTreeXmlDAO dao2 = (NavTreeXmlDAO) enumStorageGroups.nextElement();
			Enumeration dsc_enum = dao2.children();

			while (dsc_enum.hasMoreElements())
			{

				NavTreeXmlDAO dao3 = (NavTreeXmlDAO) dsc_enum.nextElement();
				if (dao3.getName().equalsIgnoreCase("Hosts"))
				{
					Enumeration dsc_child_enum = dao3.children();

					while (dsc_child_enum.hasMoreElements())
					{

						NavTreeXmlDAO dao4 = (NavTreeXmlDAO) dsc_child_enum
						.nextElement();

						if (dao4.getObjectId().equalsIgnoreCase(objId.trim()))
						{
							hostName = dao4.getObjectId();
						}
					}
				}
			}

		} // end of while
		return hostName;

		}

	/** Method to get the data which would be displayed in the available lun fraem*/

	protected Vector getAvailableData()
	{
		// Each call appends to the available_luns_data field and returns it, so rows accumulate if
		// it runs more than once.
		String userFriendlyName = "";

		NavTableDAO dao2;
		Vector lunsArr = new Vector();
		Vector rVec = new Vector();

		NavTreeXmlDAO dao = new NavTreeXmlDAO();

		int selectedRow =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(
				selectedRow, 0).toString()).endsWith("Bott-92"))
		{
			dao = CommonUtility.getObjectById("F3");
		}
		else
		{
			dao = CommonUtility.getObjectById("F4");
		}

		NavParseTableXML parseTable =
			new NavParseTableXML(CommonUtility.getBaseFilePath(url,
					NAV.getProperty("Navisphere.FILE11")));

		Vector pdVec =
			parseTable.parseTableXML(dao.getSeriesId(), "lun");

		pdVec = (Vector) pdVec.elementAt(1);

		String alllowedPoolType[];

		alllowedPoolType =
			new String[] { NAV.getProperty("Navisphere.NAV1457"), null, NAV.getProperty("Navisphere.NAV2003"),
				NAV.getProperty("Navisphere.NAV1230"), NAV.getProperty("Navisphere.NAV1395"), NAV.getProperty("Navisphere.NAV1397") };
		Vector rv = null;

		// Rows are kept by a different type list from the one getTree uses; each is reordered from
		// cells [0, 1, 2] to [1, 0, 2], so a row [a, b, c] becomes [b, a, c] and moveRight finds
		// the original first cell in cell 1.
		rv = parseTable.filterDataVector(pdVec, 3, alllowedPoolType);

		for (int i = 0; i < rv.size(); i++)
		{

			Vector data = (Vector) rv.elementAt(i);

			Vector child = new Vector();

			//to get the name of the luns
			dao2 = new NavTableDAO();

			dao2 = (NavTableDAO) data.elementAt(1);
			userFriendlyName = dao2.getDisplayString();

			String lunName = "LUN_" + userFriendlyName;
			// The RAID subtree is searched depth first for a node whose id is LUN_ plus the
			// display string of cell 1, ignoring case, so '7' looks for LUN_7; a match copies its
			// raw icon onto that cell.
			NavTreeXmlDAO RaidDao =
				CommonUtility.getObjectById(dao, "RAID");
			Enumeration enum_Raid;
			NavTreeXmlDAO dao3;
			enum_Raid = RaidDao.depthFirstEnumeration();

			while (enum_Raid.hasMoreElements())
			{
				dao3 = (NavTreeXmlDAO) enum_Raid.nextElement();

				if ((dao3.getObjectId() != null)
						&& dao3.getObjectId().equalsIgnoreCase(lunName))
				{

					dao2.setImageUrl(dao3.getRawIcon());
				}

			}

			child.addElement((NavTableDAO) data.elementAt(1));

			child.addElement((NavTableDAO) data.elementAt(0));

			child.addElement((NavTableDAO) data.elementAt(2));

			available_luns_data.addElement(child);
		}

		// MetaLUN and snapshot rows are reordered the same way and appended after the plain LUN
		// rows.
		Vector metaLuns = getAvailableMetaLuns();

		for (int i = 0; i < metaLuns.size(); i++)
		{

			Vector data = (Vector) metaLuns.elementAt(i);

			Vector child = new Vector();

			child.addElement((NavTableDAO) data.elementAt(1));

			child.addElement((NavTableDAO) data.elementAt(0));

			child.addElement((NavTableDAO) data.elementAt(2));

			available_luns_data.addElement(child);
		}

		Vector snap = getAvailableSnapshot();

		for (int i = 0; i < snap.size(); i++)
		{

			Vector data = (Vector) snap.elementAt(i);

			Vector child = new Vector();

			child.addElement((NavTableDAO) data.elementAt(1));

			child.addElement((NavTableDAO) data.elementAt(0));

			child.addElement((NavTableDAO) data.elementAt(2));

			available_luns_data.addElement(child);
		}

		return available_luns_data;
	}

	/**
	 * Collects rows [alias, id part, localized label] for the children of each SNAPNAMES node
	 * found under a SNAPVIEW node in the storage system's subtree.
	 */
	public Vector getAvailableSnapshot()
	{

		NavTreeXmlDAO dao = new NavTreeXmlDAO();

		int selectedRow =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(
				selectedRow, 0).toString()).endsWith("Bott-92"))
		{
			dao = CommonUtility.getObjectById("F3");
		}
		else
		{
			dao = CommonUtility.getObjectById("F4");
		}

		// The node whose id equals the storage id of the chosen system is the root searched below.
		String seriesId = dao.getStorageId();

		NavTreeXmlDAO raid_dao;

		NavTableDAO data_obj;
		Vector lunDoData = new Vector();

		dao = CommonUtility.getObjectById(dao, seriesId);

		Enumeration snap_enum = dao.depthFirstEnumeration();

		while (snap_enum.hasMoreElements())
		{
			raid_dao = (NavTreeXmlDAO) snap_enum.nextElement();

			if ((raid_dao.getObjectId() != null)
					&& raid_dao.getObjectId().equalsIgnoreCase("SNAPVIEW"))
			{

				Enumeration snap_enum1 = raid_dao.depthFirstEnumeration();

				while (snap_enum1.hasMoreElements())
				{
					raid_dao = (NavTreeXmlDAO) snap_enum1.nextElement();

					if ((raid_dao.getObjectId() != null)
							&& raid_dao.getObjectId().equalsIgnoreCase("SNAPNAMES"))
					{

						Enumeration snap_enum2 = raid_dao.children();

						while (snap_enum2.hasMoreElements())
						{
							raid_dao = (NavTreeXmlDAO) snap_enum2.nextElement();
							Vector snapDoData = new Vector();

							String objectId =
								raid_dao.getObjectId();

							// The id part is everything after the first underscore, so X_12 gives
							// 12; with no underscore indexOf gives -1 and the whole id is kept.
							String rawName =
								objectId.substring(
										objectId.indexOf("_") + 1,
										objectId.length());

							String snapName = raid_dao.getAliasName();

							// Children whose alias is Reserved Snapshots, ignoring case, produce
							// no row.
							if (snapName
									.equalsIgnoreCase("Reserved Snapshots"))
							{ //do nothing

							}
							else
							{
								data_obj = new NavTableDAO();
								data_obj.setDisplayString(snapName);

								snapDoData.add(data_obj);

								data_obj = new NavTableDAO();
								data_obj.setDisplayString(rawName);
								data_obj.setImageUrl("/images/tree/nv_sv.gif");
								snapDoData.add(data_obj);

								data_obj = new NavTableDAO();
								data_obj.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
								snapDoData.add(data_obj);

								lunDoData.add(snapDoData);

							}

						}
					}
				}
			}
		}

		return lunDoData;
	}

	//---------------- Get The List of All The Available MetaLuns ----------------------//

	public Vector getAvailableMetaLuns()
	{

		// Builds rows [name, id part, value from getLunSizeData] for every node in the storage
		// subtree whose id ends with meta and does not start with component.
		Vector lunDoData = new Vector();

		NavTreeXmlDAO dao = new NavTreeXmlDAO();

		int selectedRow =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(
				selectedRow, 0).toString()).endsWith("Bott-92"))
		{
			dao = CommonUtility.getObjectById("F3");
		}
		else
		{
			dao = CommonUtility.getObjectById("F4");
		}

		NavTreeXmlDAO storageDao = CommonUtility.getObjectById(dao, dao.getStorageId());

		Enumeration metalun_enum = storageDao.depthFirstEnumeration();

		while (metalun_enum.hasMoreElements())
		{

			NavTreeXmlDAO raid_dao =
				(NavTreeXmlDAO) metalun_enum.nextElement();

			if ((raid_dao.getObjectId() != null)
					&& raid_dao.getObjectId().endsWith("meta")
					&& (!(raid_dao.getObjectId().startsWith("component"))))
			{

				NavTableDAO data_obj;

				Vector metaLunDoData = new Vector();

				String objectId = raid_dao.getObjectId();
				// For an id a_7_meta, rawName is 7_meta and sn is 7; sn alone is passed to
				// getLunSizeData and element 0 of its result becomes the third cell.
				String rawName =
					objectId.substring(objectId.indexOf("_") + 1, objectId
							.length());

				String snapName = raid_dao.getName();

				String sn =
					rawName.substring(0, rawName.indexOf("_"));
				String serId = dao.getSeriesId();

				// look up the LUN size data for the object id

				Vector givenObjectIdVect = new Vector();

				givenObjectIdVect.add(sn);

				CommonUtility commonUtility = new CommonUtility();

				String userFriendlyName =
					commonUtility.getLunSizeData(serId, givenObjectIdVect)
					.elementAt(0).toString();

				data_obj = new NavTableDAO();
				data_obj.setDisplayString(snapName);

				metaLunDoData.add(data_obj);

				data_obj = new NavTableDAO();
				data_obj.setDisplayString(rawName);
				data_obj.setImageUrl("/images/metalun/nv_metalun.gif");

				metaLunDoData.add(data_obj);

				data_obj = new NavTableDAO();
				data_obj.setDisplayString(userFriendlyName);

				metaLunDoData.add(data_obj);

				lunDoData.add(metaLunDoData);

			}

		}

		return lunDoData;
	}

	/**
	 * For the selected tree node, fills an empty selectedTable with its row under the localized
	 * headers, or, when d is false, removes an equal row already present.
	 */
	public void removefromTable(boolean d)
	{

		int tbl_selected_row =
			(available_luns_table.getSelectedRow());

		TreePath selectedPath = (CheckTree).getSelectionPath();

		int tree_selected_row =
			(CheckTree).getRowForPath(selectedPath);

		NavCheckNode lunNameNode =
			(NavCheckNode) (CheckTree).getLastSelectedPathComponent();

		Vector temp_vec = new Vector();

		Vector temp_row = new Vector();

		Vector temp_add_vec = new Vector();

		// A tree node must be selected, since its user object is read here.
		Object nodeInfo = lunNameNode.getUserObject();

		Vector temp_vec_for_table = new Vector();
		temp_vec_for_table.addElement(NAV.getProperty("Navisphere.NAV1247"));
		temp_vec_for_table.addElement(NAV.getProperty("Navisphere.NAV1523"));
		temp_vec_for_table.addElement(NAV.getProperty("Navisphere.NAV1044"));

		NavTableDAO lunObj = null;

		for (int i = 0; i < available_luns_data.size(); i++)
		{

			Object objNew = available_luns_data.elementAt(i);

			Vector v = (Vector) available_luns_data.elementAt(i);

			lunObj = (NavTableDAO) v.elementAt(0);

			NavTableDAO userObjDao = (NavTableDAO) v.elementAt(1);

			NavTableDAO hostDao = (NavTableDAO) v.elementAt(2);

			// Only rows whose cell 1 equals the node text, ignoring case, are handled.
			if (((nodeInfo.toString().trim())).equalsIgnoreCase(userObjDao
					.getDisplayString()))
			{

				userObjDao = (NavTableDAO) v.elementAt(1);
				lunObj = (NavTableDAO) v.elementAt(0);
				hostDao = (NavTableDAO) v.elementAt(2);

				int selected_row =
					((NavProductionClonePanel.tblInstalledSoftware)
							.getSelectedRow());

				String host_name = "";
				if (selected_row != -1)
				{
					host_name =
						((String) ((NavProductionClonePanel.tblInstalledSoftware)
								.getValueAt(selected_row, 0)));
				}

				String ipaddress = "FC";

				temp_vec.addElement(userObjDao.getDisplayString());
				temp_vec.addElement(host_name);
				temp_vec.addElement(ipaddress);

				temp_row.addElement(temp_vec);

				temp_add_vec.addElement(v);

				//***** Add the selected row to the table

				if (((DefaultTableModel) selectedTable.getModel())
						.getDataVector().size() == 0)
				{
					System.out.println("Came in zero elements ");
					((DefaultTableModel) selectedTable.getModel())
					.setDataVector(temp_row, temp_vec_for_table);

					selectedTable.getColumnModel();

					add_vector.add(v);

				}
				else
				{
					System.out.println("Came in VALID  elements "
							+ temp_vec.toString());

					for (int bt = 0; bt < temp_row.size(); bt++)
					{

						// Vector.contains compares element by element, so the row is found when a
						// row with the same three values [name, host text, FC] is present.
						if (((DefaultTableModel) selectedTable.getModel())
								.getDataVector().contains(temp_vec)
								&& d == false)
						{
							// move the row back

							(((DefaultTableModel) selectedTable.getModel())
									.getDataVector()).remove(temp_vec);
							add_vector.remove(v);

						}
					}

				}

			}
		}

		selectedTable.revalidate();
		selectedTable.validate();

	}

	/**
	 * Puts the row for the selected tree node into selectedTable, or moves an equal row to the
	 * end, and enables Next once the table holds a row.
	 */
	public void moveRight()
	{

		Vector temp_vec_for_table = new Vector();

		Vector meta_vec = new Vector();

		NavTreeXmlDAO dao = new NavTreeXmlDAO();

		int row =
			((NavStorageClonePanel.tblInstalledSoftware).getSelectedRow());

		if (((NavStorageClonePanel.tblInstalledSoftware).getValueAt(
				row, 0).toString()).endsWith("Bott-92"))
		{
			dao = CommonUtility.getObjectById("F3");

		}
		else
		{

			dao = CommonUtility.getObjectById("F4");

		}

		// Names of all children of the LUN_Metal node, cut before '[', identify which tree nodes
		// are metaLUNs.
		NavTreeXmlDAO metaDao = CommonUtility.getObjectById(dao, "LUN_Metal");
		Enumeration cat_enum = metaDao.children();
		while (cat_enum.hasMoreElements())
		{
			dao = (NavTreeXmlDAO) cat_enum.nextElement();

			String userFriendlyName = dao.getName();
			String metal_uderFriendlyName =
				userFriendlyName.substring(0, userFriendlyName
						.indexOf("["));

			meta_vec.add(metal_uderFriendlyName);
		}

		temp_vec_for_table.addElement("Name");
		temp_vec_for_table.addElement("Logical Device Name");
		temp_vec_for_table.addElement("Drive Type");

		int tbl_selected_row =
			(available_luns_table.getSelectedRow());

		TreePath selectedPath = (CheckTree).getSelectionPath();

		int tree_selected_row =
			(CheckTree).getRowForPath(selectedPath);

		NavCheckNode lunNameNode =
			(NavCheckNode) (CheckTree).getLastSelectedPathComponent();

		Vector temp_vec = new Vector();

		Vector temp_row = new Vector();

		Vector temp_add_vec = new Vector();

		NavTableDAO lunObj = null;

		if (lunNameNode == null)
		{
			return;

		}
		else
		{

			Object nodeInfo = lunNameNode.getUserObject();

			// When the selected tree row and table row have the same index, the node is also
			// marked checked.
			if (tree_selected_row == tbl_selected_row)
			{
				lunNameNode.setSelected(true);
			}

			String temp_objID = "";

			// For a metaLUN, temp_objID becomes the text between '[' and the first ';' of its tree
			// name, so M1[42;x] gives 42, letting the row also match by cell 0.
			if (meta_vec.contains(nodeInfo.toString().trim()))
			{
				System.out.println("Selected lun is metaLUn");

				Enumeration metElem = metaDao.children();
				while (metElem.hasMoreElements())
				{

					NavTreeXmlDAO dao_temp =
						(NavTreeXmlDAO) metElem.nextElement();

					String TreeFriendlyName = dao_temp.getName();

					String m_friendlyName = "";

					String searchString = "[";

					if (TreeFriendlyName.indexOf(searchString) != -1)
						m_friendlyName =
							TreeFriendlyName.substring(0, TreeFriendlyName
									.indexOf("["));

					if ((nodeInfo.toString().trim()).equals(m_friendlyName))
					{
						int selectedSubstr =
							TreeFriendlyName.indexOf("[");
						int endSubstr = TreeFriendlyName.indexOf(";");

						temp_objID =
							TreeFriendlyName.substring(selectedSubstr + 1,
							endSubstr);

						System.out.println("TREE META LUN IS "
								+ temp_objID);

					}

				}

			}
			for (int i = 0; i < available_luns_data.size(); i++)
			{

				Object objNew = available_luns_data.elementAt(i);

				Vector v = (Vector) available_luns_data.elementAt(i);

				lunObj = (NavTableDAO) v.elementAt(0);

				NavTableDAO userObjDao = (NavTableDAO) v.elementAt(1);

				NavTableDAO hostDao = (NavTableDAO) v.elementAt(2);

				// A row matches on cell 1 ignoring case or on cell 0 equal to temp_objID; cell 1's
				// display string is then overwritten with the node text, which changes the cell
				// that later matches compare against.
				if ((nodeInfo.toString().trim()).equalsIgnoreCase(userObjDao
						.getDisplayString())
						|| ((temp_objID).equals(lunObj.getDisplayString())))
				{

					userObjDao = (NavTableDAO) v.elementAt(1);
					userObjDao.setDisplayString(nodeInfo
							.toString().trim());

					lunObj = (NavTableDAO) v.elementAt(0);
					hostDao = (NavTableDAO) v.elementAt(2);
					int selected_row =
						((NavProductionClonePanel.tblInstalledSoftware)
								.getSelectedRow());

					String host_name = "";
					if (selected_row != -1)
					{
						host_name =
							((String) ((NavProductionClonePanel.tblInstalledSoftware)
									.getValueAt(selected_row, 0)));
					}

					String ipaddress = "FC";

					// Each match builds a new [node text, host text, FC] row.
					temp_vec = new Vector();
					temp_row = new Vector();
					temp_vec.add(nodeInfo.toString().trim());

					temp_vec.addElement(host_name);
					temp_vec.addElement(ipaddress);

					temp_row.addElement(temp_vec);

					temp_add_vec.addElement(v);

					//***** Add the selected row to the table

					if (((DefaultTableModel) selectedTable.getModel())
							.getDataVector().size() == 0)
					{
						// An empty table gets this row through setDataVector, which also replaces
						// the headers with the three literal names above.
						System.out.println("Came in zero elements ");
						((DefaultTableModel) selectedTable.getModel())
						.setDataVector(temp_row,
								temp_vec_for_table);

						selectedTable.getColumnModel();

						add_vector.add(v);

					}
					else
					{
						System.out.println("Came in VALID  elements "
								+ temp_vec.toString());

						// An equal row already present is removed and appended again at the end; a
						// new row is appended and its source row recorded in add_vector.
						for (int bt = 0; bt < temp_row.size(); bt++)
						{

							if (((DefaultTableModel) selectedTable
									.getModel()).getDataVector()
									.contains(temp_vec))
							{
								// already listed: move the row to the end
								(((DefaultTableModel) selectedTable
										.getModel())
										.getDataVector()).remove(temp_vec);
								((DefaultTableModel) selectedTable
										.getModel()).getDataVector()
										.add(temp_vec);
							}
							else
							{
								(((DefaultTableModel) selectedTable
										.getModel())
										.getDataVector()).add(temp_vec);
								add_vector.add(v);

							}

						}

						selectedTable.getColumnModel();

					}

				}
			}

			System.out.println("Get the selected value in the Table *********"
					+ selectedTable.getRowCount());

			// Next stays disabled until selectedTable holds at least one row; nothing here
			// disables it again when rows go away.
			if ((selectedTable.getRowCount() != -1)
					&& (selectedTable.getRowCount() >= 1))
			{
				btnNext.setEnabled(true);

			}

			selectedTable.revalidate();
			selectedTable.validate();

		} // end of else

	}

	/**
	 * Builds a tree-table of port nodes under a localized top node: a node flagged as root hangs
	 * under the top node and each later non-root node under the most recent root, so [R1, a, b,
	 * R2, c] gives R1 with a and b and R2 with c, while non-root nodes before the first root are
	 * dropped.
	 */
	public NavPortTreeTable createPortTable()
	{
		NavPortNode root = new NavPortNode(NAV.getProperty("Navisphere.NAV2223"));

		Vector v = getNodeFromXML();

		NavPortNode node = null;

		NavPortNode parentNode = null;

		for (int i = 0; i < v.size(); i++)
		{

			node = (NavPortNode) v.elementAt(i);

			if (node.getisRoot())
			{

				root.add(node);
				parentNode = node;
			}
			else if (parentNode != null)
			{

				parentNode.add(node);
			}

		}

		m_navTableModel = new NavPortTreeTableModel(root);
		m_jtblChap = new NavPortTreeTable(m_navTableModel);

		m_jtblChap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		m_jtblChap.setRowSelectionAllowed(true);
		// Row 1 starts selected, and SelectionListener selects row 1 again whenever the selection
		// becomes empty.
		m_jtblChap.getSelectionModel().setSelectionInterval(1, 1);

		CommonUtility.calcColumnWidths(m_jtblChap);
		ListSelectionModel rowSM = m_jtblChap.getSelectionModel();

		SelectionListener sl = new SelectionListener(m_jtblChap);

		rowSM.addListSelectionListener(sl);

		m_jtblChap.addMouseListener(new java.awt.event.MouseAdapter()
		{
			// Records the port node under the click, or null when the click hit no row.
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				java.awt.Point p = e.getPoint();
				TreePath path =
					m_jtblChap.getTree().getPathForLocation(
							e.getX(), e.getY());

				if (path != null)
				{
					selectedNode =
						(NavPortNode) path.getLastPathComponent();

				}
				else
				{
					selectedNode = null;
				}
			}
		});

		return m_jtblChap;

	}

	/**
	 * Rebuilds the static factory and builder on every call and returns the builder that parseXml
	 * and getNodeFromXML use; setFeature throws ParserConfigurationException for a feature the
	 * parser does not support, and that exception reaches the caller.
	 */
	public static DocumentBuilder getDocumentBuilder() throws Exception
	{
		// Step 1: create a DocumentBuilderFactory
		dbf = DocumentBuilderFactory.newInstance();

		// Optional: set various configuration options
		dbf.setIgnoringComments(true);
		// Coalescing merges CDATA sections into the surrounding text nodes.
		dbf.setCoalescing(true);

		// Ignore white-space that is element content.
		dbf.setIgnoringElementContentWhitespace(true);

		dbf.setValidating(false);

		// Do not resolve external entities or load external DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		// Step 2: get a DocumentBuilder
		db = dbf.newDocumentBuilder();

		return db;

	}

	/**
	 * Parses with the static db, which getDocumentBuilder must have set; on failure the exception
	 * is printed and the root element of whatever doc already holds is returned.
	 */
	public static Node parseXml(String fileName)
	{
		try
		{
			File fl = new File(fileName);

			doc = db.parse(fl);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return doc.getDocumentElement();
	}

	/**
	 * Returns one port node per matching element, or null on any exception.
	 */
	public Vector getNodeFromXML()
	{

		Vector vect_create_Host = new Vector();
		try
		{
			// Use standar method  to create a DocumentBuilder.
			db = getDocumentBuilder();

			String inFile = CommonUtility.getBaseFilePath(url,
					NAV.getProperty("Navisphere.FILE9"));

			File fl = new File(inFile);

			doc = db.parse(inFile);

			doc.getDocumentElement();

			// The walk goes navitarget element, its children, then their children; only
			// grandchildren whose trimmed seriesId attribute equals the literal below, ignoring
			// case, produce a node.
			nList = doc.getElementsByTagName("navitarget");

			NodeList chNodeList = null;
			NodeList arrayNodeList = null;
			Node tmp_y = null;

			for (int x = 0; x < nList.getLength(); ++x)
			{

				Node entry = nList.item(x);

				if (entry.hasChildNodes())
				{

					chNodeList = entry.getChildNodes();

					for (int z = 0;
					z < chNodeList.getLength();
							++z)
					{
						tmp_y = chNodeList.item(z);
						if (tmp_y.hasChildNodes())
						{

							arrayNodeList = tmp_y.getChildNodes();

							for (int a = 0; a < arrayNodeList.getLength(); ++a)
							{
								Node tmp = arrayNodeList.item(a);
								NamedNodeMap m1 =
									tmp.getAttributes();

								if ((m1 != null)
										&& m1.getNamedItem("seriesId") != null)
								{

									if (m1
											.getNamedItem("seriesId").getNodeValue()
											.trim()
											.equalsIgnoreCase(
													"CX500I"))
									{

										String navitargetId = "";
										String navitargetSeriesId = "";
										NavPortNode portNode = null;

										if (m1 != null && m1.getNamedItem("id") != null) {
											navitargetId = m1.getNamedItem("id").getNodeValue();
										}
										if (m1 != null && m1.getNamedItem("seriesId") != null) {
											navitargetSeriesId = m1.getNamedItem("seriesId").getNodeValue();
										}
										if (tmp.hasChildNodes())
										{
											portNode = null;

											// Each child of a matching element carries name and
											// value attributes: spports creates the node and sets
											// its ports, and every other name sets one property,
											// so spports must come first or the write fails and
											// the whole method returns null; a later spports child
											// replaces the node, and only the last one is added.
											for (int y = 0; y < (tmp
													.getChildNodes()
													.getLength()); ++y)
											{
												NamedNodeMap m2 =
													tmp.getChildNodes()
													.item(y).getAttributes();

												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("spports"))
												{
													portNode = new NavPortNode(m2.getNamedItem("value").getNodeValue());

													portNode.setStorageSystem(navitargetSeriesId);
													portNode.setId(navitargetId);
													portNode.setSPPorts(m2.getNamedItem("value").getNodeValue());
												}
												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("ipaddress"))
												{
													portNode.setIPAddress(m2.getNamedItem("value").getNodeValue());
												}

												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("initiatorname"))
												{
													portNode.setInitiatorName(m2.getNamedItem("value").getNodeValue());
												}
												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("isroot"))
												{
													if ((m2.getNamedItem("value").getNodeValue()).equalsIgnoreCase("true"))
													{
														portNode.setIsRoot(true);
													}
													else
													{
														portNode.setIsRoot(false);
													}

												}

												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("icon"))
												{
													portNode.setIcon(m2.getNamedItem("value").getNodeValue());

												}

												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("gateway"))
												{
													portNode.setGateway(m2.getNamedItem("value").getNodeValue());

												}
												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("subnet"))
												{
													portNode.setSubnetMask(m2.getNamedItem("value").getNodeValue());
												}

												if (m2 != null && m2.getNamedItem("name") != null && m2.getNamedItem("name").getNodeValue().equals("isRequired"))
												{
													portNode.setIsRequired(m2.getNamedItem("value").getNodeValue());
												}

											}
											vect_create_Host
											.add(portNode);
										}
									} //end of if  ( ( "CX500I"
								}
							}
						}
					}
				}
			}

		}
		catch (Exception e)
		{
			System.out.println("Error in get from XML ::: ");
			e.printStackTrace();
			return null;
		}

		return vect_create_Host;

	}

	/**
	 * Uses the scrollPane field, so it can run only after pnlStorageSystem has created it; every
	 * header column gets its own NavTableCellRenderer and column 0 a preferred width of 160.
	 */
	public void setTableStyle(NavJTable tb, Vector dataVector,
			Vector headerVector)
	{
		tb.getTableHeader().setReorderingAllowed(false);
		tb.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		tb.setShowGrid(false);

		for (int colNum = 0; colNum < headerVector.size(); colNum++)
		{
			(tb.getColumnModel().getColumn(colNum)).setCellRenderer(new NavTableCellRenderer());

		}
		TableColumn column = null;
		column = tb.getColumn(tb.getColumnName(0));
		column.setPreferredWidth(160);

		tb.revalidate();
		tb.repaint();
	}

	public class SelectionListener implements ListSelectionListener
	{

		JTable table;

		// It is necessary to keep the table since it is not possible

		// to determine the table from the event's source

		SelectionListener(JTable table)
		{
			this.table = table;
		}

		/**
		 * When the selection empties, selectedRow becomes -1 and row 1 is selected again, which
		 * fires a further event that sets selectedRow to 1; adjusting events are ignored.
		 */
		public void valueChanged(ListSelectionEvent e)
		{

			if (e.getValueIsAdjusting())
				return;

			ListSelectionModel lsm = (ListSelectionModel) e.getSource();

			if (lsm.isSelectionEmpty())
			{

				selectedRow = -1;
				table.getSelectionModel().setSelectionInterval(1, 1);
				System.out.println("MY PROCESS IN EMPTY");

			}
			else
			{

				selectedRow = table.getSelectedRow();

			}

		}

	}

	/**
	 * Creates the four wizard buttons; Next and Finish start disabled, and moveRight enables Next
	 * once a LUN has been added.
	 */
	public JPanel btnPanel()
	{

		JPanel btnPanel = new JPanel();
		btnPanel.setBorder(new javax.swing.border.EtchedBorder());

		Font btnFont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);

		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(btnFont);

		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(btnFont);
		btnNext.setEnabled(false);

		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));

		btnFinish.setEnabled(false);
		btnFinish.setFont(btnFont);

		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(btnFont);

		Layouter lblPanel_btn = new Layouter(btnPanel);

		lblPanel_btn.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		lblPanel_btn.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		lblPanel_btn.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		lblPanel_btn.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		btnNext
		.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(
					java.awt.event.ActionEvent e)
			{
				btnNext_actionPerformed(e);
			}
		});

		btnBack
		.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(
					java.awt.event.ActionEvent e)
			{
				btnBack_actionPerformed(e);
			}
		});

		btnFinish
		.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(
					java.awt.event.ActionEvent e)
			{

			}
		});

		btnCancel
		.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(
					java.awt.event.ActionEvent e)
			{
				btnCancel_actionPerformed(e);
			}
		});

		return btnPanel;

	}

	/**
	 * Action on clicking next button
	 * 
	 * @param new_event
	 */
	void btnNext_actionPerformed(java.awt.event.ActionEvent new_event)
	{
		// Constructs the next wizard frame with the same LUN DAO, then disposes the frame holding
		// this panel.
		NavCloneNameFrame f1 = new NavCloneNameFrame(selectedLun_DAO);
		this.frame.dispose();

	}

	/**
	 * Action on clicking back button
	 * 
	 * @param new_event
	 */
	void btnBack_actionPerformed(java.awt.event.ActionEvent new_event)
	{
		// Constructs the previous wizard frame with the same LUN DAO, then disposes the frame
		// holding this panel.
		NavStorageCloneFrame f1 = new NavStorageCloneFrame(selectedLun_DAO);
		this.frame.dispose();

	}

	/**
	 * Action on clicking cancel button
	 * 
	 * @param new_event
	 */
	void btnCancel_actionPerformed(java.awt.event.ActionEvent new_event)
	{

		// Closes the wizard by disposing the enclosing frame; no other frame is opened.
		frame.dispose();

	}

	/**
	 * Mouse handler on CheckTree that toggles check marks and keeps both tables in step with them.
	 */
	class NodeSelectionListener extends MouseAdapter
	{
		JTree tree;

		NodeSelectionListener(JTree tree)
		{
			this.tree = tree;
		}

		/**
		 * Each click on a row flips the node's check mark; in DIG_IN_SELECTION mode checking
		 * expands the node and adds it through moveRight, while unchecking removes it through
		 * removefromTable before collapsing, and the collapse removes the aligned table rows
		 * through treeWillCollapse.
		 */
		public void mouseClicked(MouseEvent e)
		{
			int x = e.getX();
			int y = e.getY();

			int row = tree.getRowForLocation(x, y);
			TreePath path = tree.getPathForRow(row);

			if (path != null)
			{
				NavCheckNode val =
					(NavCheckNode) path.getLastPathComponent();

				boolean isSelected = !(val.isSelected());

				val.setSelected(isSelected);

				if (val.getSelectionMode() == NavCheckNode.DIG_IN_SELECTION)
				{

					if (isSelected)
					{
						tree.expandPath(path);
						moveRight();
					}
					else
					{

						removefromTable(false);
						tree.collapsePath(path);
					}

				}

				((DefaultTreeModel) tree.getModel()).nodeChanged(val);

				// the root row needs a revalidate/repaint
				if (row == 0)
				{
					tree.revalidate();
					tree.repaint();
				}

				// A double click removes the selection path nearest the click point, undoing the
				// selection the clicks made.
				if (e.getClickCount() > 1)
				{
					TreePath toToggle =
						tree.getClosestPathForLocation(x, y);
					tree.removeSelectionPath(toToggle);
				}
			}
		}
	}

}
