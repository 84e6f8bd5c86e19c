/*
 * Shows a table of ports read from an XML file and opens property, ping or trace-route frames for
 * the clicked row. The constructor stores the tree DAO and node, works out rootStorage, loads
 * language properties and calls jbInit, which builds the combo box, buttons and layout and fills
 * the table through createDiskTable. createDiskTable asks getDiskSummary for rows; getDiskSummary
 * parses the file, keeps item elements whose seriesId matches the DAO alias name and whose type
 * matches the filter, and hands each one to createTableData to build six-cell rows. A mouse click
 * copies the row's cells into fields and into selectedNode, and actionPerformed later reads those
 * fields to title and open the frames. The static getDocumentBuilder must run before parseXml,
 * which parses with the builder it stores.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavPortManagementPanel extends JPanel implements ActionListener {

	/**
	 * Its item index picks the row filter in combo_SP_Type_actionPerformed.
	 */
	JComboBox combo_SP_Type;
	/**
	 * Resolved in jbInit and used in actionPerformed as the base path for the properties frame
	 * icon.
	 */
	URL url = null;

	JLabel showportsLabel = new JLabel();

	JScrollPane m_jscrlChapPane = new JScrollPane();

	JButton btnRefresh = new JButton();

	JButton btnProperties = new JButton();

	JButton btnPing = new JButton();

	JButton btnTraceRoute = new JButton();

	public JButton btnOk = new JButton();

	JButton btnHelp = new JButton();

	/**
	 * Static, so every new panel replaces it with this class file's resource URL; getDiskSummary
	 * and showSuccesDialog pass it to CommonUtility.getBaseFilePath to locate the port XML file
	 * and the window icon.
	 */
	private static URL m_url = null;

	Vector m_vecRowData = new Vector();

	Vector m_vecColumns = new Vector();

	NavPortManagementFrame navPortManagementFrame = null;

	/**
	 * Same object as navPortManagementFrame; the OK command disposes it.
	 */
	JInternalFrame m_jifrmContainer = null;

	public Thread m_connectivityThread = null;

	// **************Table Instances*************
	private static String SPAType = "Both";

	// NAVTableModel
	private NavPortTreeTableModel m_navTableModel = null;

	// NAVChapTable
	NavPortTreeTable m_jtblChap;

	private NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

	/**
	 * Static, so all panels share it and it holds the most recently constructed panel's DAO.
	 */
	static NavTreeXmlDAO seelctedObject;

	/**
	 * getDiskSummary appends rows here and returns this Vector. After the first createDiskTable
	 * call, m_vecDiskData points at this same Vector, so clearing m_vecDiskData in
	 * combo_SP_Type_actionPerformed also empties this one.
	 */
	private Vector m_vecData = new Vector();

	private Vector m_vecDiskData = new Vector();

	/**
	 * createDiskTable appends six header names on every call, so it must be emptied before each
	 * rebuild or the header grows to twelve names.
	 */
	private Vector m_vecDiskColumn = new Vector();

	/**
	 * The mouse handler appends the clicked row's column 0 value on every click, so it keeps
	 * growing across clicks.
	 */
	public Vector m_vecSelectedRowData = new Vector();

	private JTable m_jtblDiskView = null;

	private JScrollPane m_jscrlDiskView = null;

	private NavTreeXmlDAO m_navTreeXmlDAO = null;

	String Ipaddress = "";

	/**
	 * Trimmed text before the first '-' of the clicked row's column 1 value; it is empty until the
	 * first click. actionPerformed and SelectionListener branch on whether it is "A" or "B".
	 */
	private String selectedSP_type = "";

	/**
	 * The display string of the clicked row's column 0; it ends Ping and Trace Route frame titles.
	 */
	private String portTitle = "";

	private String rootStorage = "";

	private String next_Tille = "";

	/**
	 * Text of portTitle before its first comma.
	 */
	private String py_SlotType = "";

	/**
	 * Text of portTitle after its first comma; used in the Properties frame titles.
	 */
	private String py_PortType = "";

	int selectedRow = -1;

	/**
	 * One node reused for every click. The mouse handler overwrites its ports, type, speed and IP
	 * address, and each action sets a title on it before passing it to a new frame.
	 */
	NavPortNode selectedNode = new NavPortNode();

	/**
	 * Node given to the constructor; only its storage system is read, as the default for
	 * rootStorage.
	 */
	NavPortNode m_selectedNode;

	NAVLanguage NAV = new NAVLanguage();
	
	/**
	 * Static state written by getDocumentBuilder and parseXml and shared by every panel;
	 * getDiskSummary does not use it.
	 */
	static DocumentBuilderFactory dbf;
	static DocumentBuilder db;
	static Document doc;
	static NodeList nList = null;
	
	

	// ************************************************************
	/**
	 * Port Management Panel Constructor
	 */
	public NavPortManagementPanel(NavPortManagementFrame navPortManagementFrame,
			NavTreeXmlDAO objNavTreeXmlDAO, NavPortNode m_selectedNode) {

		// All construction runs inside one try, so a failure is printed and leaves the panel with
		// only the parts built before it.
		try {
			this.navPortManagementFrame = navPortManagementFrame;
			seelctedObject = objNavTreeXmlDAO;
			m_navTreeXmlDAO = objNavTreeXmlDAO;
			this.m_selectedNode = m_selectedNode;
			rootStorage = m_selectedNode.getStorageSystem();

			/** This Code To Check the Current Frame is
			 * from Management TOP or Bottom */
			if (objNavTreeXmlDAO.getStorageId() != null) {

				// Two storage ids replace the node's storage system with fixed names. Any other
				// id, or a null id, keeps the node's value. rootStorage starts every frame title
				// opened from this panel.
				if (objNavTreeXmlDAO.getStorageId().trim().equals("F3")) {

					rootStorage = "cx4-Bott-92";

				}

				else if (objNavTreeXmlDAO.getStorageId().trim().equals("F4")) {

					rootStorage = "cx4-Top-90";

				}

			}

			m_jifrmContainer = navPortManagementFrame;

			m_url = getClass().getResource("NavPortManagementPanel.class");

			// To populate corresponding Lang property file
			// into hash table
			NAV.initResources();

			System.out.println("IM FROM PORT MANAGEMENT ");

			// Must follow initResources, since jbInit reads every label and action command from
			// NAV.
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	
	/**
	 * Initialize GUI Components and Apply Action Listener to them
	 */
	public void jbInit() throws Exception {

		url = getClass().getResource("NavPropertiesSPAFrame.class");

		new NavPingFrame();

		// Item order matters: combo_SP_Type_actionPerformed maps index 1 to "SPA", index 2 to
		// "SPB" and anything else to "Both".
		String combo[] = { "Both SP s", "SP A", "SP B" };
		combo_SP_Type = new JComboBox(combo);

		showportsLabel.setText(NAV.getProperty("Navisphere.NAV2580 "));
		combo_SP_Type.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				combo_SP_Type_actionPerformed(e);

			}
		});

		m_jscrlChapPane.getViewport().setBackground(Color.white);
		m_jscrlChapPane.setEnabled(true);
		m_jscrlChapPane.setForeground(Color.white);
		m_jscrlChapPane.setDoubleBuffered(false);

		btnRefresh.setMnemonic('R');
		// Each button's action command is its localized label, and actionPerformed dispatches by
		// comparing the command with the same property, so both must use the same key.
		btnRefresh.setActionCommand(NAV.getProperty("Navisphere.NAV2578"));
		btnRefresh.addActionListener(this);

		btnRefresh.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		btnRefresh.setText(NAV.getProperty("Navisphere.NAV2578"));

		btnProperties.setMnemonic('P');
		btnProperties.setActionCommand(NAV.getProperty("Navisphere.NAV2189"));
		btnProperties.addActionListener(this);

		btnProperties.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		btnProperties.setText(NAV.getProperty("Navisphere.NAV2189"));

		// Starts disabled; a click on an iSCSI row, or a selection while selectedSP_type is "B",
		// enables it.
		btnPing.setEnabled(false);
		btnPing.setMnemonic('i');
		btnPing.setActionCommand(NAV.getProperty("Navisphere.NAV2187"));
		btnPing.addActionListener(this);

		btnPing.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		btnPing.setText(NAV.getProperty("Navisphere.NAV2187"));

		btnTraceRoute.setMnemonic('T');
		btnTraceRoute.setActionCommand(NAV.getProperty("Navisphere.NAV2188"));
		btnTraceRoute.addActionListener(this);

		btnTraceRoute.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		// The label gets " .." appended, but the action command stays the bare property, so
		// dispatch in actionPerformed still matches.
		btnTraceRoute.setText(NAV.getProperty("Navisphere.NAV2188") + " ..");

		btnTraceRoute.setEnabled(false);

		btnOk.setMnemonic('O');
		btnOk.setActionCommand(NAV.getProperty("Navisphere.NAV0052"));
		btnOk.addActionListener(this);
		btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));

		btnHelp.setMnemonic('H');
		btnHelp.setActionCommand(NAV.getProperty("Navisphere.NAV0185"));
		btnHelp.addActionListener(this);

		btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		btnHelp.setText(NAV.getProperty("Navisphere.NAV0185"));

		this.setPreferredSize(new Dimension(475, 300));
		// Layouter places the components by their coordinate values
		Layouter layouter = new Layouter(this);

		// The label and combo share the top band, the table fills the middle, and the six buttons
		// sit left to right in one band at the bottom.
		layouter.add(showportsLabel, 25, 30, 135, 110, true, 0, 0, 0, 0, 0);
		layouter.add(combo_SP_Type, 138, 30, 280, 110, true, 0, 0, 0, 0, 0);

		layouter.add(m_jscrlChapPane, 25, 125, 970, 860, true, 0, 0, 0, 0, 0);

		layouter.add(btnRefresh, 25, 875, 180, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnProperties, 185, 875, 355, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnPing, 360, 875, 510, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnTraceRoute, 515, 875, 675, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnOk, 680, 875, 830, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnHelp, 835, 875, 985, 970, true, 0, 0, 0, 0, 0);

		// The first table is built with the SPAType filter. The viewport shows the bare JTable
		// that createDiskTable returns.
		m_jscrlChapPane.getViewport().add(createDiskTable(SPAType));

		// These anonymous listeners do nothing; the panel itself, registered on each button above,
		// handles every command.
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		btnProperties.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		btnPing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		});

		btnTraceRoute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		});

		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		});

	}

	/**
	 * Creates the port table for the given SP type from the port XML file
	 * @param spType
	 */

	protected JTable createDiskTable(String spType) {

		// Appends to the current header Vector; callers after the first must clear it first.
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2574"));
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2202"));
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2575"));
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2576"));
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2181"));
		m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV2577"));

		// get all the properties from XML

		m_vecDiskData = getDiskSummary(spType);
		System.out.println("Final Adding Vector Size::" + m_vecDiskData.size());
		System.out.println("Final Adding Vector::" + m_vecDiskData);

		Object rowData[][] = null;

		// The model is built over the shared data and column Vectors, so clearing them later also
		// empties this table's model.
		m_jtblDiskView = new JTable(new NavTableModel(m_vecDiskData,
				m_vecDiskColumn));
		
		m_jtblDiskView.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		// The widths address indices 0 to 5, so the model needs at least six columns.
		m_jtblDiskView.getColumnModel().getColumn(0).setPreferredWidth(190);
		m_jtblDiskView.getColumnModel().getColumn(1).setPreferredWidth(95);
		m_jtblDiskView.getColumnModel().getColumn(2).setPreferredWidth(100);
		m_jtblDiskView.getColumnModel().getColumn(3).setPreferredWidth(100);
		m_jtblDiskView.getColumnModel().getColumn(4).setPreferredWidth(100);
		m_jtblDiskView.getColumnModel().getColumn(5).setPreferredWidth(100);

		m_jtblDiskView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		m_jtblDiskView.getTableHeader().setReorderingAllowed(true);
		m_jtblDiskView.getTableHeader().setResizingAllowed(true);

		m_jtblDiskView.setAutoscrolls(false);
		m_jtblDiskView.setShowHorizontalLines(false);
		m_jtblDiskView.setShowVerticalLines(false);

		for (int i = 0; i < m_jtblDiskView.getColumnCount(); i++) {

			m_jtblDiskView.getColumnModel().getColumn(i).setCellRenderer(
					m_navTableCellRenderer);
		}

		m_jscrlDiskView = new JScrollPane(m_jtblDiskView);
		m_jscrlDiskView.getViewport().setBackground(Color.white);
		m_jscrlDiskView.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Each rebuild makes a new table with its own listeners; the old table is dropped from the
		// viewport together with its listeners.
		SelectionListener listener = new SelectionListener(m_jtblDiskView);

		m_jtblDiskView.getSelectionModel().addListSelectionListener(listener);

		m_jtblDiskView.addMouseListener(new MouseAdapter() {
			// Swing changes the selection on mouse press, before this runs, so SelectionListener
			// has already fired by the time these fields are updated.
			public void mouseClicked(MouseEvent e) {
				System.out.println("Mouse Clicked Event");

				// Cells are read by model column index, so the fixed positions 0 to 5 hold however
				// the header columns are ordered.
				int selectedRow = m_jtblDiskView.getSelectedRow();
				TableModel model = m_jtblDiskView.getModel();

				// Reading row -1 here would fail, so the handler relies on a row being selected
				// when the click arrives.
				String tccSlot = model.getValueAt(selectedRow, 0)
						.toString();

				String portID = model.getValueAt(selectedRow, 1)
						.toString();
				String portType = model.getValueAt(selectedRow, 2)
						.toString();

				String SpeedStr = model.getValueAt(selectedRow, 3)
						.toString();

				Ipaddress = model.getValueAt(selectedRow, 4)
						.toString();
				String iqnid = model
						.getValueAt(selectedRow, 5).toString();

				m_vecSelectedRowData.addElement(model.getValueAt(
						selectedRow, 0).toString());

				// ******* Data For TItle************//
				NavTableDAO cellObject0 = (NavTableDAO) model
						.getValueAt(selectedRow, 0);

				// SPPorts first gets the column 0 text, but the later call overwrites it with the
				// column 1 text, so the node ends up holding column 1.
				selectedNode.setSPPorts(cellObject0.getDisplayString());

				portTitle = cellObject0.getDisplayString();
				// The column 0 text needs a comma. For example, "Slot 1,Port 0" gives py_SlotType
				// "Slot 1" and py_PortType "Port 0".
				py_SlotType = portTitle.split(",")[0];
				py_PortType = portTitle.split(",")[1];

				NavTableDAO cellObject = (NavTableDAO) model
						.getValueAt(selectedRow, 1);

				selectedSP_type = cellObject.getDisplayString();

				System.out
						.println("Before Spliting Selected SP Type:"
								+ selectedSP_type);

				selectedNode.setSPPorts(selectedSP_type);

				// Keeps only the trimmed text before the first '-'. For example, "A - 0" becomes
				// "A".
				selectedSP_type = selectedSP_type.split("-")[0].trim();

				System.out.println("Final Selected SP Type:" + selectedSP_type);

				NavTableDAO cellObject1 = (NavTableDAO) model
						.getValueAt(selectedRow, 2);
				System.out.println(" Type Type Type Type ::"
						+ cellObject1.getDisplayString());

				selectedNode.setType(cellObject1.getDisplayString());

				// Only the exact types "iSCSI" and "Fibre", after trimming, change the Ping and
				// Trace Route buttons; any other type leaves them as they were.
				if (cellObject1.getDisplayString().trim().equals("iSCSI")) {

					btnPing.setEnabled(true);
					btnTraceRoute.setEnabled(true);
				}

				if (cellObject1.getDisplayString().trim().equals("Fibre")) {

					btnPing.setEnabled(false);
					btnTraceRoute.setEnabled(false);
				}

				NavTableDAO cellObject2 = (NavTableDAO) model
						.getValueAt(selectedRow, 3);

				selectedNode.setSpeed(cellObject2.getDisplayString());

				NavTableDAO cellObject3 = (NavTableDAO) model
						.getValueAt(selectedRow, 4);

				selectedNode.setIPAddress(cellObject3.getDisplayString());
				System.out.println(" IP FROM PORT MGMT ::"
						+ cellObject3.getDisplayString());

			

			}

		});

		m_jscrlDiskView.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		return m_jtblDiskView;

	}

	
	/**
	 * Parses the port file again on every call, with external entities and DTD loading turned off,
	 * then scans every item element. An item adds rows only when its seriesId equals the DAO alias
	 * name and its type equals spType, both ignoring case; for example, spType "SPB" keeps an item
	 * whose type is "spb". Rows go into m_vecData, which is returned, so results pile up unless
	 * that Vector was emptied first.
	 */
	protected Vector getDiskSummary(String spType) {

		Document document = null;

		String selSP_type = combo_SP_Type.getSelectedItem().toString();

		// Parse the port XML file
		try {
			DocumentBuilderFactory documentFactory = DocumentBuilderFactory
					.newInstance();
			documentFactory.setIgnoringComments(true);
			documentFactory.setCoalescing(true);
			documentFactory
					.setIgnoringElementContentWhitespace(true);
			documentFactory.setValidating(false);
			// Do not resolve external entities or DTDs
			documentFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			documentFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			documentFactory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The file name comes from the FILE9 language property and is resolved against m_url.
			document = documentFactory
					.newDocumentBuilder()
					.parse(
							new File(
									CommonUtility
											.getBaseFilePath(
													m_url,
													NAV.getProperty("Navisphere.FILE9"))));

		} catch (Exception e) {
			e.printStackTrace();
		}
		Node aNode = null;

		// obtain the seriesId
		// obtain StorageSystem info

		NodeList storageSysList = document
				.getElementsByTagName("item");

		for (int s = 0; s < storageSysList.getLength(); s++) {

			aNode = storageSysList.item(s);
			// Items with no attributes or no seriesId are skipped without error.
			if (aNode.getAttributes() != null
					&& aNode.getAttributes().getNamedItem("seriesId") != null) {
				String serialId = (aNode.getAttributes().getNamedItem(
						"seriesId")).getNodeValue();

				// SP type
				String ss_name = (aNode.getAttributes().getNamedItem("type"))
						.getNodeValue();

				System.out.println("SP TYPE  Name From XML**::" + ss_name);
				System.out.println("SP TYPE  Name From COMBO**::"
						+ ss_name);

				System.out.println("Marten seriesId vs Alias Name::"
						+ serialId.equalsIgnoreCase(m_navTreeXmlDAO
								.getAliasName()));

				// Check whether the serialId and Tree "seriesId"
				// are same
				if (serialId.equalsIgnoreCase(m_navTreeXmlDAO
						.getAliasName())
						&& (ss_name.equalsIgnoreCase(spType.trim()))) {

					// Add the data to Vector
					System.out.println("Indide If");

					// The same m_vecData goes in and comes back, so rows from every matching item
					// land in one Vector.
					m_vecData = createTableData(aNode, m_vecData,
							ss_name);
				}

			}
		}

		return m_vecData;
	}

	

	/**
	 * Create Table Record Data Vector.
	 *
	 */
	private Vector createTableData(Node itemNode, Vector data,String spType) {

		Vector vecZoneList = new Vector();
		Vector vecZoningHost = new Vector();

		if (itemNode != null) {
			// Each child of the item is one candidate row, and that child's own children carry the
			// cell values as attributes.
			NodeList infoNodeList = itemNode.getChildNodes();

			String attrName = "";
			String attrValue = "";
			String imageURL = "";
			String hasLink = "";
			

			for (int i = 0; i < infoNodeList.getLength(); i++) {

				NodeList zoneNodeList = infoNodeList.item(i)
						.getChildNodes();

				// A fresh six-placeholder row for each child, so no values leak between rows.
				Vector vecRowData = getRowData();

				for (int j = 0; j < zoneNodeList.getLength(); j++) {

					NamedNodeMap attribs = zoneNodeList.item(j)
							.getAttributes();

					attrName = "";
					attrValue = "";
					imageURL = "";
					hasLink = "";
					// Text nodes have no attributes and are passed over.
					if (attribs != null) {
						// An element keyed by "name" also supplies an image URL; an element keyed
						// by "id" supplies only a value.
						if (attribs.getNamedItem("name") != null) {
							attrName = (attribs.getNamedItem("name"))
									.getNodeValue();
							attrValue = (attribs.getNamedItem("value"))
									.getNodeValue();
							imageURL = (attribs.getNamedItem("imgUrl"))
									.getNodeValue();
						} else if (attribs.getNamedItem("id") != null) {
							attrName = (attribs.getNamedItem("id"))
									.getNodeValue();
							attrValue = (attribs.getNamedItem("value"))
									.getNodeValue();
						}

						// The attribute name picks the column, ignoring case: supports 0,
						// physicalLoc 1, type 2, speed 3, ipaddress 4, iqn 5. A repeated name
						// overwrites the earlier cell.
						if (attrName.equalsIgnoreCase("supports")) {
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);
							// Only the port cell carries an image URL.
							tableCellObject.setImageUrl(imageURL);

							vecRowData.setElementAt(tableCellObject, 0);

						}

						if (attrName.equalsIgnoreCase("physicalLoc")) {
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);

							vecRowData.setElementAt(tableCellObject, 1);

						}

						if (attrName.equalsIgnoreCase("type")) {
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);

							vecRowData.setElementAt(tableCellObject, 2);

						}

						// Only speed is matched after trimming the name.
						if ((attrName.trim().equalsIgnoreCase("speed")))

						{
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);

							vecRowData.setElementAt(tableCellObject, 3);
						}

						if ((attrName.equalsIgnoreCase("ipaddress"))) {
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);

							vecRowData.setElementAt(tableCellObject, 4);
						}

						if (attrName.equalsIgnoreCase("iqn")) {
							NavTableDAO tableCellObject = new NavTableDAO();
							tableCellObject.setDisplayString(attrValue);

							vecRowData.setElementAt(tableCellObject, 5);
						}

					}
				}

				// Keeps a row only if its port cell is non-blank. A child with no matching
				// grandchildren, such as a whitespace text node, leaves column 0 empty and is
				// dropped.
				if (((NavTableDAO) vecRowData.get(0)).getDisplayString()
						.trim().length() > 0) {
					data.add(vecRowData);
				}
			}

		}
		return data;
	}

	/**
	 * Get the empty data vector to store a record data.
	 */
	private Vector getRowData() {

		// Six placeholders with empty strings, so every setElementAt in createTableData has an
		// index from 0 to 5 to replace, and the port check can always read column 0.
		Vector vecRowData = new Vector();
		NavTableDAO tableCellObject = null;
		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // Port

		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // Physical location

		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // Type

		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // Speed

		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // IP Address

		tableCellObject = new NavTableDAO();
		tableCellObject.setDisplayString("");

		vecRowData.add(tableCellObject); // IQN;

		return vecRowData;
	}

	/**
	 * Action Event method for Defined Buttons
	 */
	public void actionPerformed(ActionEvent ae) {

		String objCmd = ae.getActionCommand();
		System.out.println("Marten Button Action Command String::" + objCmd);

		// To close the container frame
		if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV0052"))) {
			// Disposes the container frame that holds this panel.
			m_jifrmContainer.dispose();
		}

		// Reloads the ports of the chosen SP from the port file
		else if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV2578"))) {
			// Refresh rebuilds the table for the combo's current selection, reusing the combo
			// handler.
			combo_SP_Type_actionPerformed(ae);
		}

		// Launches Help
		else if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV0185"))) {

			NavHelpNavigator helpNavigator = new NavHelpNavigator();

		} else if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV2189"))) {

			if (selectedNode != null) {

				// Resolved against url, which jbInit sets.
				String url_WarningIcon = CommonUtility.getBaseFilePath(url,
						"/images/tree/nv_spPort_b.gif");
				
				System.out.println("Equal SP Port Type::" + selectedSP_type);

				String key = "";
				String value = "";

				// Only "A" opens the SP A properties frame; "B", and also an empty value before
				// any click, fall to the other branch.
				if (selectedSP_type.equalsIgnoreCase("A")) {

					// For example, rootStorage "cx4-Top-90" and py_PortType "Port 0" give
					// "cx4-Top-90- SP A :Port 0".
					String title = rootStorage + "- SP A :" + py_PortType;

					String displayText = "The copper SFP on SP A: "
							+ py_PortType + " is functioning normally";
					selectedNode.setDisplayText(displayText);

					NavMainApplet.desktop.add(new NavPropertiesSPAFrame(
							selectedNode, title, key, url_WarningIcon));

				}

				else {
					// getSPPorts returns the column 1 text set by the last click, shown in
					// brackets.
					String title = rootStorage + "- SP B :" + py_PortType + "["
							+ selectedNode.getSPPorts() + "]";

					selectedNode.setFrameTitle(title);
					// Fixed subnet mask and gateway strings are set on the node before the frame
					// reads it.
					selectedNode.setSubnetMask("   .   .   .   ");
					selectedNode.setGateway("255 .0  .0   .0");

					NavMainApplet.desktop.add(new NavPortPropertiesFrame(
							m_navTreeXmlDAO, selectedNode, m_jtblChap));
				}

			}

		}

		else if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV2187"))) {

			if (selectedNode != null) {
				boolean topology = true;

				// The ping frame gets rootStorage through the node, not through the title alone.
				selectedNode.setStorageSystem(rootStorage);
				String pingTitle = portTitle;

				// If selectedSP_type is neither "A" nor "B", the title stays the bare portTitle.
				if ((selectedSP_type.equalsIgnoreCase("A"))) {

					// Prefixes the current portTitle, which the last row click set to the column 0
					// text. For example, "Slot 1,Port 0" becomes "cx4-Top-90- SP A:Slot 1,Port 0".
					pingTitle = rootStorage + "- SP A" + ":" + portTitle;

				} else if ((selectedSP_type.equalsIgnoreCase("B"))) {

					pingTitle = rootStorage + "- SP B" + ":" + portTitle;
				}

				selectedNode.setFrameTitle(pingTitle);
				NavMainApplet.desktop.add(new NavPingFrame(m_navTreeXmlDAO,
						selectedNode, topology));

			}
		} else if (ae.getActionCommand().equalsIgnoreCase(
				NAV.getProperty("Navisphere.NAV2188"))) {

			if (selectedNode != null) {
				// Opens the same frame as Ping, titled alike; only the topology flag, false here,
				// tells the two apart.
				boolean topology = false;
				// Unlike Ping, this always adds the prefix, so an empty selectedSP_type gives
				// "cx4-Top-90- SP :" followed by portTitle.
				selectedNode.setFrameTitle(rootStorage + "- SP " + selectedSP_type + ":" + portTitle);
				NavMainApplet.desktop.add(new NavPingFrame(m_navTreeXmlDAO,
						selectedNode, topology));
			}

		}

	}

	/**
	 * This class implements a List Selection Listener
	 * for selecting a single row
	 * based on its Row Index.
	 */
	public class SelectionListener implements ListSelectionListener {

		/**
		 * The table whose selection model this listener watches.
		 */
		JTable table;

		// It is necessary to keep the table since it is not possible
		// to determine the table from the event's source
		SelectionListener(JTable table) {
			this.table = table;
		}

		public void valueChanged(ListSelectionEvent e) {

			// Ignore events while the selection is still adjusting
			if (e.getValueIsAdjusting()) {
				return;
			}

			// Selecting row 0 calls this listener again at once, and that nested call sets
			// selectedRow to 0. The assignment below then runs last, so selectedRow still ends at
			// -1.
			if (((ListSelectionModel) e.getSource()).isSelectionEmpty()) {
				table.getSelectionModel().setSelectionInterval(0, 0);
				System.out.println("MY PROCESS IN EMPTY");

				selectedRow = -1;

			} else {

				// Record the row the user selected.
				selectedRow = table.getSelectedRow();

				// Any non-empty selection enables Properties.
				btnProperties.setEnabled(true);

				// selectedSP_type still holds the previous click's value here, because the mouse
				// handler that updates it runs after this listener.
				if (selectedSP_type.equalsIgnoreCase("B")) {

					btnPing.setEnabled(true);
					btnTraceRoute.setEnabled(true);
					System.out.println("BBBBB");
				} else {
					System.out.println("AAA");
				}

			}
		}
	}

	/**
	 * Rebuilds the table for the chosen filter. Columns and rows are cleared first because
	 * createDiskTable appends to both, and clearing m_vecDiskData also empties m_vecData, which it
	 * shares.
	 */
	void combo_SP_Type_actionPerformed(ActionEvent objActionEvent) {

		if (combo_SP_Type.getSelectedItem() != null) {

			int selectedValue = combo_SP_Type.getSelectedIndex();
			System.out.println("The Selected Value is" + selectedValue);
			if (selectedValue == 1) {
				m_vecDiskData.removeAllElements();
				m_vecDiskColumn.removeAllElements();
				// The old table comes off the viewport before the new one goes on.
				m_jscrlChapPane.getViewport().remove(m_jtblDiskView);
				m_jscrlChapPane.getViewport().add(createDiskTable("SPA"));

			} else if (selectedValue == 2) {
				System.out.println("To came inisde SPB"
						+ m_vecDiskData.size());

				m_vecDiskColumn.removeAllElements();
				m_vecDiskData.removeAllElements();
				m_jscrlChapPane.getViewport().remove(m_jtblDiskView);
				m_jscrlChapPane.getViewport().add(createDiskTable("SPB"));

			} else {

				System.out.println("To came inisde Both SPAs");
				m_vecDiskColumn.removeAllElements();
				m_vecDiskData.removeAllElements();
				m_jscrlChapPane.getViewport().remove(m_jtblDiskView);
				m_jscrlChapPane.getViewport().add(createDiskTable("Both"));

			}

		}
	}
	
	/**
	 * Shows a success dialog with localized header and title and a window icon resolved from
	 * m_url, added to the applet desktop.
	 */
	public void showSuccesDialog() {

		// A new JFrame is created only to serve as the dialog's owner.
		JFrame jf = new JFrame();

		String header = NAV.getProperty("Navisphere.NAV1273");
		String title = NAV.getProperty("Navisphere.NAV2220");
		String winURL = CommonUtility.getBaseFilePath(m_url,
				"/images/tree/nv_window.gif");
		NavSuccessErrorDialog serror = new NavSuccessErrorDialog(jf, this,
				title, winURL, null, header);
		// Sets the dialog's text area to 390 by 130.
		serror.setTextAreaReSize(390, 130);
		NavMainApplet.desktop.add(serror);
	}
	
	
	
	/**
	 * Creates the shared DocumentBuilder used by parseXml.
	 */
	public static DocumentBuilder getDocumentBuilder() throws Exception {
		// Step 1: create a DocumentBuilderFactory
		NavPortManagementPanel.dbf = DocumentBuilderFactory.newInstance();

		// Optional: set various configuration options
		NavPortManagementPanel.dbf.setIgnoringComments(true);
		NavPortManagementPanel.dbf.setCoalescing(true);
		NavPortManagementPanel.dbf.setIgnoringElementContentWhitespace(true);
		NavPortManagementPanel.dbf.setValidating(false);
		// Do not resolve external entities or DTDs
		NavPortManagementPanel.dbf.setFeature(
				"http://xml.org/sax/features/external-general-entities", false);
		NavPortManagementPanel.dbf.setFeature(
				"http://xml.org/sax/features/external-parameter-entities", false);
		NavPortManagementPanel.dbf.setFeature(
				"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		// Step 2: create a DocumentBuilder that satisfies the constraints
		// specified by the DocumentBuilderFactory
		NavPortManagementPanel.db = NavPortManagementPanel.dbf
		.newDocumentBuilder();

		// Static, so each call replaces the factory and builder that every panel shares.
		return NavPortManagementPanel.db;
	}
	
	/**
	 * Needs getDocumentBuilder to have run first, since it parses with the stored db. It parses
	 * into the static doc and returns the root element; a failed parse is printed and leaves doc
	 * unchanged, so the root of the previously parsed document, if there is one, is returned.
	 */
	public static Node parseXml(String xmlFile) {

		// Step 3: parse the given file
		
		try {
			File input = new File(xmlFile);
			NavPortManagementPanel.doc = NavPortManagementPanel.db.parse(input);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return NavPortManagementPanel.doc.getDocumentElement();
	}


}
