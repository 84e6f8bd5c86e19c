package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Description: This panel allows the hosts connected to the selected storage
 * group to be modified.
 * </p>
 * 
 */
public class NavStorageGroupHostPanel extends JPanel implements Runnable
{

	private JLabel lblShowHosts = new JLabel();

	/** The combo box used to display hosts by list or topology */
	public JComboBox cmbHosts = new JComboBox();

	/**
	 * The vector containing the available hosts data (used for the table model)
	 */
	protected Vector available_hosts_columns = new Vector();

	/**
	 * Rows are Vectors of NavTableDAO cells, with the host name in column 0. The same row objects
	 * move between this vector and selected_hosts_data.
	 */
	protected Vector available_hosts_data = new Vector();

	/**
	 * The vector containing the connected hosts data (used for the table model)
	 */
	protected Vector selected_hosts_columns = new Vector();

	/**
	 * In the shown code this holds at most one host, because moveRight clears it before adding.
	 */
	protected Vector selected_hosts_data = new Vector();

	/** The table of available hosts */
	protected JTable available_hosts_table;

	/** The table of connected hosts */
	protected JTable selected_hosts_table;

	/** The scrollbar for the available hosts */
	protected JScrollPane scrollAvailable = new JScrollPane();

	/** The scrollbar for connected hosts */
	protected JScrollPane scrollConnected = new JScrollPane();

	/**
	 * The NavTableCellRenderer used to display the hosts data in the table
	 */
	protected NavTableCellRenderer cell_renderer = new NavTableCellRenderer();

	/** The button used to move a host to the connected hosts */
	protected JButton move_right_button = new JButton();

	/** The button used to move a host to the available hosts */
	protected JButton move_left_button = new JButton();

	/** The current selected storage group */
	protected NavTreeXmlDAO selected_group;

	/** The vector containing the original hosts assigned to this storage group */
	public Vector initial_hosts = new Vector();

	/** The frame containing this panel */
	protected NavStorageGroupFrame frame;

	/** The vector containing the hosts to be added to this storage group */
	public Vector add_vector = new Vector();

	/** The vector containing the hosts to be removed from this storage group */
	public Vector remove_vector = new Vector();

	/** The global variable that stores the action to be performed on a host */
	public String action = "";

	/** The variable that stores the state of the panel */
	public boolean state_changed = false;

	/**
	 * The URL used to get image path, this object will have as value the actual
	 * URL of this class
	 */
	protected URL url;

	/** The font */
	protected Font font;

	/** The thread used to perform the long operations */
	public Thread runner = null;

	/** The series id of the storage. */
	protected String seriesID = null;

	/** The String instance. */
	protected String objID = "";

	/** An instance of NavTreeXmlDAO. */
	protected NavTreeXmlDAO daoStorage;

	/** An instance of NavTreeXmlDAO. */
	protected NavTreeXmlDAO sGroupDAO;

	/** An instance of NavTreeXmlDAO. */
	protected NavTreeXmlDAO rootDAO = null;

	/** An instance of NAVLanguage. */
	NAVLanguage NAV = new NAVLanguage();

	/** An Instance of NavTreeXmlDAO. */
	NavTreeXmlDAO new_node = new NavTreeXmlDAO();

	/** An instance of NamedNodeMap. */
	NamedNodeMap attributes3;

	/** An instance of Vector. */
	Vector vec_luns = new Vector();

	/** An Instance NavTreeXmlDAO. */
	NavTreeXmlDAO LunDAO;

	/** Instances of String. */
	String ipVal = null, hostIp = new String();

	/** An instance of StringTokenizer class. */
	StringTokenizer st = null;

	/** Instances of String. */
	String sip = "", sss = "";

	String host_Name = "";

	/** An instance of String. */
	String flag = "";

	/** A boolean flag. */
	public boolean val = false;

	/** An instance of Integer. */
	int driveNumber = 1;

	/** Instance of Vector class. */
	Vector v = new Vector();

	/** An Instance of NavTreeXmlDAO class. */
	private NavTreeXmlDAO m_seriesNavTreeXmlDAO = null;

	/** An array of JInternalFrame instance. */
	private javax.swing.JInternalFrame[] m_jiFrame = null;

	/** An instance of Vector. */
	private Vector m_vecReservedLuns = new Vector();

	/** An instance of NavReservedLunUpdateXML class */
	private NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();

	/** An instance of URL. */
	private URL m_url = null;

	/** An instance of XML file. */
	private File m_xmlFile = null;

	/** An instance of Document. */
	private Document m_document = null;

	/** The value of storage group name */
	private String m_strStorageName = null;

	/** The value of the selected storage group */
	private String m_strSelectedID = null;

	/** The value of the updated storage group */
	private String m_strUpdatedName = null;

	/** An instance of DocumentBuilder. */
	DocumentBuilder m_docBuilder = null;

	/**
	 * Constructs the StorageGroupHostPanel object
	 * 
	 * @param frame
	 *            The storage group frame object
	 * @param dao
	 *            The selected storage group
	 */
	public NavStorageGroupHostPanel(NavStorageGroupFrame frame, NavTreeXmlDAO dao)
	{
		url = this.getClass().getResource("NavStorageGroupHostPanel.class");

		NAV.initResources();

		// The series node is the group's grandparent, so the group passed in must sit at least two
		// levels below a parent in the tree.
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) ((NavTreeXmlDAO) dao.getParent()).getParent();

		// set up attributes
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		this.selected_group = dao;
		this.frame = frame;

		// creates DAO objects.
		objID = dao.getStorageId();
		daoStorage = CommonUtility.getObjectById(objID);
		seriesID = daoStorage.getSeriesId();

		// The available table must be built before the selected one, because building the selected
		// table moves matching rows out of available_hosts_data. getHosts comes last because
		// panelSelectHost lays out the scroll panes these two calls replace and reads
		// selected_hosts_table for the button icons.
		createAvailableHostsTable();
		createSelectedHostsTable();
		getHosts();
	}

	/**
	 * This constructor only resolves the storage and series objects and builds no tables or
	 * layout. It suits callers that use the tree and XML methods without showing the panel.
	 */
	public NavStorageGroupHostPanel(NavTreeXmlDAO dao)
	{
		url = this.getClass().getResource("NavStorageGroupHostPanel.class");

		NAV.initResources();

		// gets series info.
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) ((NavTreeXmlDAO) dao.getParent()).getParent();

		this.selected_group = dao;
		// creates DAO objects.
		objID = dao.getStorageId();
		daoStorage = CommonUtility.getObjectById(objID);
		seriesID = daoStorage.getSeriesId();
	}

	/**
	 * This method is not used for Storage group host panel.
	 */
	public void callfromsglun()
	{
	}

	/**
	 * This method is used to get hosts information.
	 */
	public void getHosts()
	{
		// create our ui
		lblShowHosts.setText(NAV.getProperty("Navisphere.NAV0460")); //$NON-NLS-1$ 
		lblShowHosts.setFont(font);

		cmbHosts.addItem(NAV.getProperty("Navisphere.NAV0392"));
		cmbHosts.addItem(NAV.getProperty("Navisphere.NAV0347"));
		cmbHosts.setFont(font);
		rootDAO = CommonUtility.getObjectById(selected_group.getStorageId());

		// assign an action listener to the buttons
		move_right_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveRight();
			}
		});
		move_left_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveLeft();
			}
		});

		// create the layout
		Layouter layouter = new Layouter(this);

		layouter.add(lblShowHosts, 10, 22, 150, 70, true, 0, 0, 0, 0, 0);
		layouter.add(cmbHosts, 151, 10, 400, 90, true, 0, 0, 0, 0, 0);
		layouter.add(panelSelectHost(), 10, 100, 980, 980, true, 0, 0, 0, 0, 0);

	}

	/**
	 * This method will create the layout for panel.
	 * 
	 * @return The Panel
	 */
	public JPanel panelSelectHost()
	{

		JPanel new_panel = new JPanel();
		TitledBorder border4;
		border4 = new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV2137"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(NAV
						.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		new_panel.setBorder(border4);

		JLabel label_available = new JLabel();
		JLabel label_selected = new JLabel();

		label_available.setText(NAV.getProperty("Navisphere.NAV0265"));
		label_available.setFont(font);
		label_selected.setText(NAV.getProperty("Navisphere.NAV0343"));
		label_selected.setFont(font);

		// create the buttons
		Border button_border = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(
				148, 145, 140), new Color(103, 101, 98));

		move_right_button.setBackground(NavMainApplet.systemBGColor);
		move_right_button.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		move_right_button.setBorder(button_border);
		move_right_button.setEnabled(false);
		move_right_button.setMaximumSize(new Dimension(50, 25));
		move_right_button.setMinimumSize(new Dimension(50, 25));
		move_right_button.setPreferredSize(new Dimension(50, 25));

		move_left_button.setBackground(NavMainApplet.systemBGColor);
		move_left_button.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		move_left_button.setBorder(button_border);
		move_left_button.setEnabled(false);
		move_left_button.setMaximumSize(new Dimension(50, 25));
		move_left_button.setMinimumSize(new Dimension(50, 25));
		move_left_button.setPreferredSize(new Dimension(50, 25));

		setButtonIcons();

		// create the layout
		Layouter layout = new Layouter(new_panel);
		layout.add(label_available, 0, 0, 200, 47, true, 0, 0, 0, 0, 0);
		layout.add(label_selected, 530, 0, 900, 47, true, 0, 0, 0, 0, 0);
		layout.add(scrollAvailable, 0, 50, 390, 1000, true, 0, 0, 0, 0, 0);
		layout.add(scrollConnected, 530, 50, 1000, 1000, true, 0, 0, 0, 0, 0);
		layout.add(move_right_button, 400, 350, 520, 450, true, 0, 0, 0, 0, 0);
		layout.add(move_left_button, 400, 470, 520, 570, true, 0, 0, 0, 0, 0);

		return new_panel;

		// end panelSelectHost
	}

	/**
	 * This method is used to set the icons for the buttons.
	 */
	private void setButtonIcons()
	{
		if (selected_hosts_table.getRowCount() >= 0)
			move_left_button.setIcon(new ImageIcon(CommonUtility
					.getBaseFilePath(url, "/images/general/nv_backwardon.gif")));
		else
			move_left_button.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
					"/images/general/nv_backwardoff.gif")));

		if (selected_hosts_table.getRowCount() >= 0)
			move_right_button.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
					"/images/general/nv_forwardon.gif")));
		else
			move_right_button.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
					"/images/general/nv_forwardoff.gif")));
	}

	/**
	 * This method creates the available hosts table.
	 */
	public void createAvailableHostsTable()
	{

		// add the columns to the vector
		available_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
		available_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1183"));
		available_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1928"));

		// add the data to the vector
		available_hosts_data = getAvailableData();

		// create the table
		available_hosts_table = new JTable(new NavTableModel(available_hosts_data, available_hosts_columns));
		available_hosts_table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		available_hosts_table.setShowHorizontalLines(false);
		available_hosts_table.setShowVerticalLines(false);

		available_hosts_table.getColumnModel().getColumn(0).setPreferredWidth(75);

		for (int i = 0; i < available_hosts_table.getColumnCount(); i++)
		{
			available_hosts_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
		}

		scrollAvailable = new JScrollPane(available_hosts_table);
		scrollAvailable.getViewport().setBackground(Color.white);

		// set selection to a single interval of rows
		available_hosts_table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		available_hosts_table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Events from a selection still being dragged are ignored, and the button state is
				// set once the selection settles.
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty())
				{
					move_right_button.setEnabled(false);
				}
				else
				{
					// Single-interval selection is allowed, but the move acts on getSelectedRow,
					// so only the first row of a selected range moves.
					int selected_row = lsm.getMinSelectionIndex();
					move_right_button.setEnabled(true);
				}
			}
		});

		// end createAvailableHostsTable
	}

	/**
	 * This method will get all data from host.xml file.
	 * 
	 * @return The vector of Hosts
	 */
	protected Vector getAvailableData()
	{
		Vector v = new Vector();
		Document doc = null;

		try
		{
			// Read the hosts.xml file
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			factory.setIgnoringComments(true);
			factory.setCoalescing(true); // Convert CDATA nodes to Text nodes
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);

			DocumentBuilder domBuilder = factory.newDocumentBuilder();
			File f = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE6")));
			doc = domBuilder.parse(f);
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

		Element topElement = doc.getDocumentElement();
		NodeList hostList = doc.getElementsByTagName("hosts");
		int hostCount = hostList.getLength();

		for (int i = 0; i < hostCount; i++)
		{
			Node hostNode = hostList.item(i);

			if (hostNode.hasChildNodes())
			{
				NodeList childNodes = hostNode.getChildNodes();

				for (int childCnt = 0; childCnt < childNodes.getLength(); childCnt++)
				{
					Node list = childNodes.item(childCnt);

					NamedNodeMap list_attributes = list.getAttributes();

					// Only the "groupHosts" element whose seriesId matches this storage's series,
					// ignoring case, supplies rows. Hosts of other series are left out.
					if (list.getNodeType() == Node.ELEMENT_NODE && list_attributes.getNamedItem("id") != null
							&& list_attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupHosts")
							&& list_attributes.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesID))
					{

						NodeList list_child = list.getChildNodes();

						for (int subCount = 0; subCount < list_child.getLength(); subCount++)
						{

							Node comp_list = list_child.item(subCount);
							NamedNodeMap group_attributes = comp_list.getAttributes();

							if (comp_list.getNodeType() == Node.ELEMENT_NODE
									&& group_attributes.getNamedItem("type").getNodeValue().equalsIgnoreCase("data"))
							{
								NavTableDAO dao = new NavTableDAO();
								Node node_list = null;
								Vector v2 = new Vector();

								dao = new NavTableDAO();
								dao.setDisplayString((group_attributes.getNamedItem("value").getNodeValue()));

								if (comp_list.hasChildNodes())
								{
									node_list = null;
									NodeList list1 = null;

									list1 = comp_list.getChildNodes();

									for (int i1 = 0; i1 < list1.getLength(); i1++)
									{
										node_list = list1.item(i1);

										NamedNodeMap component_attributes = node_list.getAttributes();

										if (node_list.getNodeType() == Node.ELEMENT_NODE
												&& component_attributes.getNamedItem("name") != null)
										{
											if (component_attributes.getNamedItem("name").getNodeValue()
													.equalsIgnoreCase("Name"))
											{
												dao = new NavTableDAO();
												dao.setDisplayString((component_attributes.getNamedItem("value")
														.getNodeValue()));
												dao.setImageUrl("\\images\\tree\\nv_mon172.gif");
												v2.addElement(dao);
											}

											if (component_attributes.getNamedItem("name").getNodeValue()
													.equalsIgnoreCase("IP"))
											{
												dao = new NavTableDAO();
												dao.setDisplayString((component_attributes.getNamedItem("value")
														.getNodeValue()));
												ipVal = component_attributes.getNamedItem("value").getNodeValue();
												dao.setImageUrl("");
												v2.addElement(dao);
											}

											if (component_attributes.getNamedItem("name").getNodeValue()
													.equalsIgnoreCase("OS"))
											{
												dao = new NavTableDAO();
												dao.setDisplayString((component_attributes.getNamedItem("value")
														.getNodeValue()));
												dao.setImageUrl("");
												v2.addElement(dao);
											}

											if (component_attributes.getNamedItem("name").getNodeValue()
													.equalsIgnoreCase("status")
													&& component_attributes.getNamedItem("value").getNodeValue() != null)
											{
												// A row is stored when a "status" child with a value
												// is met, holding the Name, IP and OS cells seen
												// before it in document order. Column 0 is the host
												// name, which the later matching relies on.
												available_hosts_data.add(v2);
											}

										}
									}

								}
							}
						}
					}
				}

			}

		}

		// Rows are appended to the available_hosts_data field and that field is returned, so the
		// local v stays empty and repeated calls add to the rows already held.
		return available_hosts_data;

	}

	/**
	 * This method will create the selected hosts table.
	 */
	public void createSelectedHostsTable()
	{

		// add the columns to the vector
		selected_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
		selected_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1183"));
		selected_hosts_columns.addElement(NAV.getProperty("Navisphere.NAV1928"));

		// add the data to the vector
		selected_hosts_data = getSelectedHostsData();

		// create the table
		selected_hosts_table = new JTable(new NavTableModel(selected_hosts_data, selected_hosts_columns));

		selected_hosts_table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		selected_hosts_table.setShowHorizontalLines(false);
		selected_hosts_table.setShowVerticalLines(false);
		selected_hosts_table.getColumnModel().getColumn(0).setPreferredWidth(75);

		// set selection to a single interval of rows
		selected_hosts_table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		for (int i = 0; i < selected_hosts_table.getColumnCount(); i++)
		{
			selected_hosts_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
		}

		scrollConnected = new JScrollPane(selected_hosts_table);
		scrollConnected.getViewport().setBackground(Color.white);

		selected_hosts_table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty())
				{
					move_left_button.setEnabled(false);
				}
				else
				{
					int selected_row = lsm.getMinSelectionIndex();
					move_left_button.setEnabled(true);
				}
			}
		});

	}

	/**
	 * This method will retrieve the selected hosts data.
	 * 
	 * @return The vector of Hosts data
	 */
	protected Vector getSelectedHostsData()
	{
		// Builds the connected list in two passes. The first moves hosts of this group into the
		// selected rows. The second drops, from the available rows, hosts connected to any group
		// under the same parent. Both passes record what they find in initial_hosts.
		Vector selectedNodes = new Vector();
		Vector selectedNodesRootDAO = new Vector();

		Enumeration children = selected_group.children();
		String tab = "";
		NavTreeXmlDAO parent = (NavTreeXmlDAO) selected_group.getParent();
		while (children.hasMoreElements())
		{
			NavTreeXmlDAO child = (NavTreeXmlDAO) children.nextElement();
			String str = child.toString();
			if (str != null && str.trim().indexOf(NAV.getProperty("Navisphere.NAV1166")) != -1)
			{
				Enumeration nodes = child.children();
				while (nodes.hasMoreElements())
				{
					NavTreeXmlDAO node = (NavTreeXmlDAO) nodes.nextElement();

					String hostName = node.getObjectId();
					node.getIcon();
					selectedNodes.add(hostName);

				}
			}
		}

		for (int i = 0; i < selectedNodes.size(); i++)
		{
			String displayStr = (String) selectedNodes.elementAt(i);
			for (int j = 0; j < available_hosts_data.size(); j++)
			{
				Vector v = (Vector) available_hosts_data.elementAt(j);
				NavTableDAO dao = (NavTableDAO) v.elementAt(0);

				if (dao.getDisplayString().trim().equalsIgnoreCase(displayStr))
				{
					initial_hosts.add(v);
					selected_hosts_data.addElement(v);
					available_hosts_data.removeElement(v);
					// Removing element j shifts the next row into slot j, so the index is stepped
					// back to examine that row too.
					j--;
				}
			}
		}

		// This pass runs after the first one, so this group's own hosts are already gone from
		// available_hosts_data. Only hosts of sibling groups are matched here, and they are hidden
		// without being shown as connected.
		Enumeration tempNodes = parent.depthFirstEnumeration();
		while (tempNodes.hasMoreElements())
		{
			NavTreeXmlDAO tableNode = (NavTreeXmlDAO) tempNodes.nextElement();
			String str = tableNode.toString();
			if (str != null && str.trim().indexOf(NAV.getProperty("Navisphere.NAV1166")) != -1)
			{

				Enumeration nodes = tableNode.children();
				while (nodes.hasMoreElements())
				{
					NavTreeXmlDAO node = (NavTreeXmlDAO) nodes.nextElement();
					String hostName = node.getObjectId();
					node.getIcon();
					selectedNodesRootDAO.add(hostName);
				}
			}

		}
		for (int i = 0; i < selectedNodesRootDAO.size(); i++)
		{
			String rootDao = (String) selectedNodesRootDAO.elementAt(i);
			for (int j = 0; j < available_hosts_data.size(); j++)
			{
				Vector v = (Vector) available_hosts_data.elementAt(j);
				NavTableDAO dao = (NavTableDAO) v.elementAt(0);

				if (dao.getDisplayString().trim().equalsIgnoreCase(rootDao))

				{
					initial_hosts.add(v);
					available_hosts_data.removeElement(v);
					j--;
				}
			}
		}

		return selected_hosts_data;

		// end getSelectedHostsData
	}

	/**
	 * This method will perform adding of one host to the selected.
	 */
	public void moveRight()
	{

		int selected = available_hosts_table.getSelectedRow();

		action = "add";

		// A group holds at most one host here: any connected host is moved back first, making the
		// move a swap.
		if (selected_hosts_table.getRowCount() > 0)
		{

			moveLeft();
			updateTables();
			action = "add";
			// end if
		}

		// Still valid after the swap, because moveLeft appends the returned row to the end of
		// available_hosts_data. Rows before the end keep their index, so with rows A,B,C and B
		// selected (index 1), C is appended as index 3 and index 1 is still B.
		Vector v = (Vector) available_hosts_data.elementAt(selected);
		available_hosts_data.removeElementAt(selected);
		selected_hosts_data.addElement(v);
		// add_vector is replaced rather than extended, so it only ever holds the most recently
		// added host.
		add_vector = new Vector();
		add_vector.addElement(v);
		updateTables();

		frame.btnApply.setEnabled(true);
		frame.btnOK.setEnabled(true);
		state_changed = true;
		frame.tab = NAV.getProperty("Navisphere.NAV1166");

		// end moveRight
	}

	/**
	 * This method will perform removing of host from selected.
	 */
	public void moveLeft()
	{

		Vector v = null;
		int selected = selected_hosts_table.getSelectedRow();

		if (selected >= 0)
		{
			v = (Vector) selected_hosts_data.elementAt(selected);
		}

		// When nothing is selected, which is the case when moveRight calls this, the first
		// connected row is used.
		if (v == null && selected_hosts_table.getRowCount() > 0)
		{
			v = (Vector) selected_hosts_data.elementAt(0);
			selected = 0;
		}

		selected_hosts_data.removeElementAt(selected);
		available_hosts_data.addElement(v);

		// remove_vector keeps growing across moves until refreshData clears it, unlike add_vector.
		remove_vector.addElement(v);

		updateTables();
		action = "remove";
		frame.btnApply.setEnabled(true);
		frame.btnOK.setEnabled(true);
		state_changed = true;
		frame.tab = NAV.getProperty("Navisphere.NAV1166");

		// end moveLeft
	}

	/**
	 * This method will perform updating of the tables.
	 */
	public void updateTables()
	{

		// refresh the available hosts table
		((NavTableModel) available_hosts_table.getModel()).setDataVector(available_hosts_data, available_hosts_columns);

		// refresh the connected hosts table
		((NavTableModel) selected_hosts_table.getModel()).setDataVector(selected_hosts_data, selected_hosts_columns);

		String name = new String();

		String sys_name = new String();
		String str2 = new String();
		String ip = new String();

		// Renderers are set again after the data vectors are replaced. If the table rebuilds its
		// columns on that change, the renderers set at creation would be gone.
		for (int i = 0; i < selected_hosts_table.getColumnCount(); i++)
		{
			selected_hosts_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
		}

		for (int i = 0; i < selected_hosts_data.size(); i++) // rows
		{
			for (int j = 0; j < selected_hosts_columns.size(); j++) // columns
			{
				NavTableDAO dao = (NavTableDAO) selected_hosts_table.getValueAt(i, j);
				// hostIp is a field that is never cleared, so every call appends all cell texts of
				// the connected table to what earlier calls left.
				hostIp = hostIp + dao.getDisplayString();

			}
		}

		String hip = "";
		int j = 0;
		HashSet hIp = new HashSet();

		// The text is split on commas, and the set drops repeated tokens. HashSet order is
		// unspecified, so the token seen last can differ between runs.
		st = new StringTokenizer(hostIp, ",");

		while (st.hasMoreTokens())
		{
			hIp.add(st.nextToken());
		}

		Iterator ie = hIp.iterator();
		while (ie.hasNext())
		{
			hip = hip + ie.next();

			// hip grows with each token, and sip takes the text before the first occurrence of the
			// localized marker in the whole accumulated string.
			int mark = hip.indexOf(NAV.getProperty("Navisphere.NAV05221"));
			if (mark < 0)
				continue;
			sip = hip.substring(0, mark);

			// separate the IP address and the host name

			int len = sip.length();

			// The host name is everything before the first "10" in sip, and sss is the rest from
			// that point. For example, "hostA10x" gives "hostA" and "10x".
			int octet = sip.indexOf("10");
			if (octet < 0)
				continue;

			host_Name = sip.substring(0, octet);

			sss = sip.substring(octet, len);

		}

		for (int i = 0; i < available_hosts_table.getColumnCount(); i++)
		{
			available_hosts_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
		}

		// end updateTables
	}

	/**
	 * This method is used to retrieve the changes made.
	 * 
	 * @return String : containing the changes made or an empty string if not
	 *         changed
	 */
	public String getMessages()
	{
		// check for changes
		if (state_changed)
		{
			// add an apply message
			StringBuffer buffer = new StringBuffer();
			buffer.append(NAV.getProperty("Navisphere.NAV0821")); //$NON-NLS-1$
			return buffer.toString();
			// end if
		}
		// end if
		return "";
		// end getMessages
	}

	/* Returns the frame containing this panel. */
	public NavStorageGroupFrame iFrame()
	{
		return frame;
	}

	/**
	 * 
	 * This method is used to add hosts to tree.
	 * 
	 * @param addvect
	 *            The vector containing the added hosts
	 */
	public void addToTree(Vector addvect)
	{
		flag = "updatehost";

		String host = "Fibre";
		String icon = "";
		String icn = "";
		String nodeName;

		// Only the first cell, the host name, of the row is used. It becomes the new tree node's
		// object id and alias.
		NavTableDAO nvTdao = (NavTableDAO) addvect.elementAt(0);

		new_node.setObjectId(nvTdao.getDisplayString());

		System.out.println("The Selected host Name From the Host Tree Xml File is" + nvTdao.getDisplayString());

		// The bracketed part of the node name is the row's IP cell. The second field is always "Fibre".
		nodeName = nvTdao.getDisplayString() + "[" + ((NavTableDAO) addvect.elementAt(1)).getDisplayString() + ";" + host + "]";

		new_node.setName(nodeName);

		new_node.setAliasName(nvTdao.getDisplayString());

		icon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_mon172.gif");
		new_node.setIcon(icon);
		new_node.setOpenIcon("\\images\\tree\\nv_mon172.gif");
		new_node.setCloseIcon("\\images\\tree\\nv_mon172.gif");
		new_node.setPopupId("21");

		NavTreeXmlDAO destination = null;
		NavTreeXmlDAO destinationRootDAO = null;

		Enumeration e = selected_group.children();

		// If several children contain the localized text, the last one becomes the destination.
		while (e.hasMoreElements())
		{
			destination = (NavTreeXmlDAO) e.nextElement();
			String str = destination.toString();
			if (str != null && str.trim().indexOf(NAV.getProperty("Navisphere.NAV1164")) != -1)
			{
				destinationRootDAO = destination;
			}
		}

		new_node.setStorageId(destinationRootDAO.getStorageId());

		NavTreeXmlDAO child = null;
		JInternalFrame[] iFrame = null;
		iFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");

		boolean isFound = false;

		NavTreeXmlDAO NVH_DAO = null;
		// Every existing host under the destination whose name differs from the new node is
		// detached from the tree, and its name is first stripped from the LUN names. A child with
		// the same name stays, but its name is still stripped.
		for (int i = destinationRootDAO.getChildCount() - 1; i >= 0; i--)
		{
			child = (NavTreeXmlDAO) destinationRootDAO.getChildAt(i);

			if (!new_node.getName().equalsIgnoreCase(child.getName()))
			{
				String find = ";" + child.getName();
				// Replacing ";name" with ";" leaves a lone separator. For example, "a[b;H]"
				// becomes "a[b;]", which the later "]" replacement absorbs.
				resetLUNStatus(daoStorage, daoStorage.getStorageId(), find, ";");
				child.removeFromParent();
				CommonUtility.removeNode(child);
			}
			else if (new_node.getName().equalsIgnoreCase(child.getName()))
			{
				String find = ";" + child.getName();
				resetLUNStatus(daoStorage, daoStorage.getStorageId(), find, ";");
			}
		}
		if (iFrame != null)
		{
			((DefaultTreeModel) ((NavInternalFrame) iFrame[0]).nttp.storageTree.getModel()).insertNodeInto(new_node,
					destinationRootDAO, destinationRootDAO.getChildCount());

			String id = selected_group.getObjectId();
			addHostNodeToXmlFile(m_seriesNavTreeXmlDAO.getObjectId(), new_node, id, "");

			// The tree insert, XML write and LUN renaming only run when at least one
			// NavInternalFrame is open. The first one found supplies the tree model.
			String oldChar = "]";
			String newChar = ";" + new_node.getName() + "]";

			System.out.println(oldChar + "  *********  Jordan ...............   " + newChar);
			// This appends the new host to each LUN name. "a[b;]" with "]" replaced by ";H]" gives
			// "a[b;H]", because replaceWord drops the ";" that already stood before the match.
			resetLUNStatus(daoStorage, daoStorage.getStorageId(), oldChar, newChar);

			sGroupDAO = (NavTreeXmlDAO) destinationRootDAO.getParent();

			for (int k = 0; k < iFrame.length; k++)
			{
				((NavInternalFrame) iFrame[k]).nttp.storageTree.updateUI();
				((NavInternalFrame) iFrame[k]).nttp.storageTree.repaint();
			}
		}

	}

	/**
	 * This method is used to add a host to xml file.
	 * 
	 * @param parent
	 *            The parent DAO in which the host to be added
	 * @param hostDAO
	 *            The host to be added
	 * @param id
	 *            The id of the node under which the host is inserted
	 * @param name
	 *            The id of the node to be removed first, if not empty
	 */
	public void addHostNodeToXmlFile(String parent, NavTreeXmlDAO hostDAO, String id, String name)
	{
		try
		{
			File f = null;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			m_docBuilder = factory.newDocumentBuilder();

			m_xmlFile = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
			m_document = m_docBuilder.parse(m_xmlFile);

			NodeList listOfTopNodes = m_document.getElementsByTagName("navisphere");

			Node selectedRoot = CommonUtility.getSelectedRoot(listOfTopNodes, parent);

			if (selectedRoot != null)
			{
				// A blank removal id skips the removal step, and only the insert runs.
				if (name.trim().length() > 0)
				{
					selectedRoot = removeNode(selectedRoot, id, hostDAO, name);
				}

				addNode(selectedRoot, id, hostDAO, name);
			}

			// The whole file is rewritten even when no root matched the parent id.
			CommonUtility.updateXML(listOfTopNodes, CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method inserts the host under the node with the given id.
	 */
	public Node addNode(Node rootNode, String id, NavTreeXmlDAO hostDAO, String name)
	{
		Node returnValue = null;

		if (rootNode == null)
		{
			return returnValue;
		}

		NodeList list1 = rootNode.getChildNodes();

		// The loop runs to the list length inclusive. item() returns null past the end, and the
		// null checks skip that step.
		for (int y = 0; y <= list1.getLength(); y++)
		{
			Node n = null;
			n = list1.item(y);
			if (n != null)
			{
				NamedNodeMap storageAttr = n.getAttributes();

				if (storageAttr != null && storageAttr.getNamedItem("id") != null
						&& storageAttr.getNamedItem("id").getNodeValue() != null
						&& storageAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
				{

					// A match among the root's direct children inserts once and returns. Deeper
					// matches only leave their inner loop, so matching nodes under other branches
					// can each get a copy.
					insertXmlNode(n, hostDAO);
					returnValue = rootNode;
					return returnValue;
				}

				NodeList l2 = n.getChildNodes();

				for (int x = 0; x <= l2.getLength(); x++)
				{
					Node childNode = l2.item(x);

					if (childNode != null && childNode.toString().trim().length() > 1)
					{
						NamedNodeMap storageAttr1 = childNode.getAttributes();

						if (storageAttr1 != null && storageAttr1.getNamedItem("id") != null
								&& storageAttr1.getNamedItem("id").getNodeValue() != null
								&& storageAttr1.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
						{
							insertXmlNode(childNode, hostDAO);
							// Nodes whose string form trims to one character or less are skipped
							// before attributes are read.
							break;
						}

						NodeList l3 = childNode.getChildNodes();
						NamedNodeMap storageAttr3 = childNode.getAttributes();

						String name2 = "";

						if (storageAttr3 != null && storageAttr3.getNamedItem("name") != null
								&& storageAttr3.getNamedItem("name").getNodeValue() != null)
						{
							name2 = storageAttr3.getNamedItem("name").getNodeValue();
						}

						for (int z = 0; z <= l3.getLength(); z++)
						{
							Object grandChildNode = l3.item(z);
							if (grandChildNode != null && ((Node) grandChildNode).toString().trim().length() > 1)
							{
								NamedNodeMap storageAttr4 = ((Node) grandChildNode).getAttributes();

								if (storageAttr4 != null && storageAttr4.getNamedItem("id") != null
										&& storageAttr4.getNamedItem("id").getNodeValue() != null
										&& storageAttr4.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
								{

									insertXmlNode(((Node) grandChildNode), hostDAO);
									break;
								}
							}
						}
					}
				}
			}
		}
		return rootNode;
	}

	/**
	 * This method will insert host in the node.
	 * 
	 * @param node
	 *            The current node
	 * @param dao
	 *            The host to be inserted
	 * @return The new node
	 */
	private Node insertXmlNode(Node node, NavTreeXmlDAO dao)
	{
		String storageName = "";
		// The clone is shallow, so it copies the target's attributes but none of its children.
		// Attributes not overwritten below keep the target's values.
		Node cloNod = node.cloneNode(false);

		NodeList list1 = node.getChildNodes();

		for (int x = 0; x < list1.getLength(); x++)
		{

			Node subnode = list1.item(x);
			NamedNodeMap nodeAttr = subnode.getAttributes();

			if (nodeAttr != null && nodeAttr.getNamedItem("id") != null && nodeAttr.getNamedItem("id").getNodeValue() != null
					&& nodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("STOREHOST"))
			{
				// If the target has a child with id "STOREHOST", the clone is appended there, and
				// the last such child wins. Otherwise the clone goes under the target itself.
				node = subnode;
			}

		}

		NamedNodeMap nodemap = cloNod.getAttributes();

		if (nodemap.getNamedItem("id") != null)

		{
			nodemap.getNamedItem("id").setNodeValue(dao.getObjectId());
		}

		if (nodemap.getNamedItem("name") != null)
		{
			nodemap.getNamedItem("name").setNodeValue(dao.getName());
		}
		if (nodemap.getNamedItem("name") != null && nodemap.getNamedItem("name").getNodeValue() != null)
		{
			if (nodemap.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1)
			{
				storageName = "images\\tree\\nv_hotspare1.gif";
			}
			else
			{
				storageName = "images\\tree\\nv_hosts.gif";
			}

			nodemap.getNamedItem("name").setNodeValue(dao.getName());
		}

		if (nodemap.getNamedItem("icon") != null)
		{
			nodemap.getNamedItem("icon").setNodeValue(storageName);
		}
		if (nodemap.getNamedItem("openIcon") != null)
		{
			nodemap.getNamedItem("openIcon").setNodeValue(storageName);
		}

		if (nodemap.getNamedItem("closeIcon") != null)
		{
			nodemap.getNamedItem("closeIcon").setNodeValue(storageName);
		}

		if (nodemap.getNamedItem("popupid") != null)
		{
			nodemap.getNamedItem("popupid").setNodeValue(dao.getPopupId());
		}
		if (nodemap.getNamedItem("parent_id") != null)
		{
			nodemap.getNamedItem("parent_id").setNodeValue(dao.getStorageId());
		}

		// The node returned is the container the clone was appended to, not the clone.
		node.appendChild(cloNod);
		return node;
	}

	/**
	 * This method removes the nodes whose id matches the given remove id.
	 */
	public Node removeNode(Node rootNode, String id, NavTreeXmlDAO dao, String removeId)
	{
		String name1 = "";
		Node returnValue = null;

		if (rootNode == null)
		{
			return returnValue;
		}

		NodeList categoryList = rootNode.getChildNodes();

		try
		{
			for (int x = 0; x < categoryList.getLength(); x++)
			{
				Node categoryNode = null;
				categoryNode = categoryList.item(x);

				if (categoryNode != null)
				{
					NodeList storageList = categoryNode.getChildNodes();
					for (int y = 0; y < storageList.getLength(); y++)
					{

						Node storageNode = null;
						storageNode = storageList.item(y);
						if (storageNode != null && storageNode.toString().trim().length() > 1)
						{

							NamedNodeMap storageAttr = storageNode.getAttributes();
							if (storageAttr.getNamedItem("id").getNodeValue() != null
									&& storageAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(removeId))
							{
								categoryNode.removeChild(storageNode);
								// Only the first match in each category is removed. Leaving the
								// loop right after the removal avoids walking a list that has just
								// shifted.
								break;
							}

							NodeList l2 = storageNode.getChildNodes();
							NamedNodeMap storageAttr1 = storageNode.getAttributes();
							String name = "";

							if (storageAttr1.getNamedItem("name").getNodeValue() != null)
							{
								name = storageAttr1.getNamedItem("name").getNodeValue();
							}

							for (int z = 0; z < l2.getLength(); z++)
							{
								Object hostitemnode = null;
								hostitemnode = l2.item(z);
								if (hostitemnode != null && ((Node) hostitemnode).toString().trim().length() > 1)
								{
									NamedNodeMap storageAttr4 = ((Node) hostitemnode).getAttributes();

									// A host entry is removed only when its parent's name starts
									// with the localized prefix, so same-id entries elsewhere
									// stay.
									if (storageAttr4.getNamedItem("id").getNodeValue() != null
											&& storageAttr4.getNamedItem("id").getNodeValue().equalsIgnoreCase(removeId)
											&& name.trim().startsWith(NAV.getProperty("Navisphere.NAV1300")))
									{
										storageNode.removeChild((Node) hostitemnode);
										break;
									}

								}
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}

		// Any exception during the scan is swallowed, and the root comes back with whatever
		// removals happened before it.
		returnValue = rootNode;
		return returnValue;
	}

	/**
	 * This method will remove host from the tree.
	 * 
	 * @param system
	 *            The vector containing the system to be removed
	 */
	public void removeFromTree(Vector system)
	{
		NavTableDAO nvTdao = (NavTableDAO) system.elementAt(0);
		String systemName = nvTdao.getDisplayString();
		NavTreeXmlDAO child = null;
		JInternalFrame[] iFrame = null;
		iFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");

		Enumeration e = selected_group.depthFirstEnumeration();
		while (e.hasMoreElements())
		{
			NavTreeXmlDAO testNode = (NavTreeXmlDAO) e.nextElement();
			if (testNode.getObjectId().trim().equalsIgnoreCase(systemName) && iFrame != null)
			{
				DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) iFrame[0]).nttp.storageTree.getModel();
				// Stripping ";name" with an empty replacement takes the host out of LUN names, so
				// "a[b;H]" becomes "a[b]".
				String find = ";" + testNode.getName();
				resetLUNStatus(daoStorage, daoStorage.getStorageId(), find, "");

				model.removeNodeFromParent(testNode);
				CommonUtility.removeNode(testNode);
				for (int k = 0; k < iFrame.length; k++)
				{
					((NavInternalFrame) iFrame[k]).nttp.storageTree.updateUI();
					((NavInternalFrame) iFrame[k]).nttp.storageTree.repaint();
				}
			}
		}
		// end removeFromTree
	}

	/**
	 * This method will reset the LUN Status if we change the Host.
	 * 
	 * @param dao
	 *            The current Dao Object
	 * @param storageId
	 *            The Storage Id Of the Current Dao Object
	 * @param oldChar
	 *            The Old String To be Checked
	 * @param newChar
	 *            The New String To be Replaced In Tree
	 */
	public void resetLUNStatus(NavTreeXmlDAO dao, String storageId, String oldChar, String newChar)
	{
		if (dao != null)
		{
			Enumeration e = dao.children();
			while (e.hasMoreElements())
			{
				NavTreeXmlDAO child = (NavTreeXmlDAO) e.nextElement();
				// Only nodes under the given storage whose object id contains "LUN_" and which are
				// listed under the group's second child are renamed. The search recurses into
				// every child either way.
				if (child != null && child.getStorageId() != null && child.getStorageId().equalsIgnoreCase(storageId)
						&& child.getObjectId() != null && child.getObjectId().indexOf("LUN_") != -1
						&& this.foundUnderStoragePool(child))
				{
					child.setName(replaceWord(child.getName(), oldChar, newChar));

					String id = selected_group.getObjectId();

					// Each renamed LUN triggers its own parse and rewrite of the tree XML file.
					updateLUNValues(child);
				}

				if (child.getChildCount() > 0)
				{
					resetLUNStatus(child, storageId, oldChar, newChar);
				}
			}
		}
	}

	/**
	 * This updates LUN status in xml file.
	 * 
	 * @param selectedDAO
	 *            The DAO For Which Properties to be set
	 */
	private void updateLUNValues(NavTreeXmlDAO selectedDAO)
	{

		try
		{
			// Despite its name, this holds the node's display name, which is written into the
			// matching item's name attribute.
			String objectId = selectedDAO.getName();
			if (objectId.indexOf("[") != -1)
			{
			}

			// Read the xml file
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true); // Convert CDATA nodes to Text nodes
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);

			DocumentBuilder domBuilder = factory.newDocumentBuilder();

			Document doc = domBuilder.parse(new File(CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"))));

			NodeList storageList = doc.getElementsByTagName("item");
			NodeList topRoots = doc.getElementsByTagName("navisphere");

			for (int count = 0; count < storageList.getLength(); count++)
			{
				Node storageNode = storageList.item(count);
				Node idItem;

				if (storageNode == null)
				{
					continue;
				}

				NamedNodeMap storageAttr = storageNode.getAttributes();
				storageAttr.getNamedItem("name");
				idItem = storageAttr.getNamedItem("id");

				// Items match on both storageId and id, ignoring case. Every matching item in the
				// file is renamed, not just the first.
				if (storageAttr.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(selectedDAO.getStorageId())
						&& selectedDAO.getObjectId().equalsIgnoreCase(idItem.getNodeValue()))
				{
					storageAttr.getNamedItem("name").setNodeValue(objectId);
				}
			}

			CommonUtility.updateXML(topRoots, CommonUtility
					.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to add a lun to xml file.
	 * 
	 * @param parent
	 *            The parent DAO in which the LUN to be added
	 * @param addLunDao
	 *            The LUN to be added
	 * @param id
	 *            The id of the node under which the LUN is inserted
	 * @param name
	 *            The id of the node to be removed first, if not empty
	 */
	public void addLunNodeToXmlFile(String parent, NavTreeXmlDAO addLunDao, String id, String name)
	{
		// Reparses the file on every call, so it sees writes made by earlier calls in this class.
		try
		{

			File f = null;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			m_docBuilder = factory.newDocumentBuilder();

			f = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
			m_document = m_docBuilder.parse(f);

			NodeList listOfTopNodes = m_document.getElementsByTagName("navisphere");

			Node selectedRoot = CommonUtility.getSelectedRoot(listOfTopNodes, parent);

			if (selectedRoot != null)
			{
				if (name.trim().length() > 0)
				{
					selectedRoot = removeNodeforLun(selectedRoot, id, addLunDao, name);
				}

				addNodeforLun(selectedRoot, id, addLunDao, name);
			}

			CommonUtility.updateXML(listOfTopNodes, CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same search as addNode, three levels deep with the same early return at the top level, but
	 * it inserts through insertXmlNodeforLun.
	 */
	public Node addNodeforLun(Node rootNode, String id, NavTreeXmlDAO lunDAO, String name)
	{
		Node returnValue = null;

		if (rootNode == null)
		{
			return returnValue;
		}
		NodeList list1 = rootNode.getChildNodes();

		for (int y = 0; y <= list1.getLength(); y++)
		{
			Node n = null;
			n = list1.item(y);

			if (n != null)
			{
				NamedNodeMap storageAttr = n.getAttributes();

				if (storageAttr != null && storageAttr.getNamedItem("id") != null
						&& storageAttr.getNamedItem("id").getNodeValue() != null
						&& storageAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
				{
					insertXmlNodeforLun(n, lunDAO);
					returnValue = rootNode;
					return returnValue;
				}

				NodeList l2 = n.getChildNodes();

				for (int x = 0; x <= l2.getLength(); x++)

				{
					Node childNode = l2.item(x);

					if (childNode != null && childNode.toString().trim().length() > 1)
					{
						NamedNodeMap storageAttr1 = childNode.getAttributes();

						if (storageAttr1 != null && storageAttr1.getNamedItem("id") != null
								&& storageAttr1.getNamedItem("id").getNodeValue() != null
								&& storageAttr1.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
						{
							insertXmlNodeforLun(childNode, lunDAO);
							break;
						}

						NodeList l3 = childNode.getChildNodes();
						NamedNodeMap storageAttr3 = childNode.getAttributes();
						String name2 = "";

						if (storageAttr3 != null && storageAttr3.getNamedItem("name") != null
								&& storageAttr3.getNamedItem("name").getNodeValue() != null)
						{
							name2 = storageAttr3.getNamedItem("name").getNodeValue();
						}

						for (int z = 0; z <= l3.getLength(); z++)
						{
							Object grandChildNode = l3.item(z);

							if (grandChildNode != null && ((Node) grandChildNode).toString().trim().length() > 1)
							{
								NamedNodeMap storageAttr4 = ((Node) grandChildNode).getAttributes();

								if (storageAttr4 != null && storageAttr4.getNamedItem("id") != null
										&& storageAttr4.getNamedItem("id").getNodeValue() != null
										&& storageAttr4.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
								{
									insertXmlNodeforLun(((Node) grandChildNode), lunDAO);
									break;
								}
							}
						}
					}
				}
			}
		}

		returnValue = rootNode;
		return returnValue;
	}

	/**
	 * Same as insertXmlNode, except the clone goes under the last child with id "STORAGELUN" and
	 * gets the disk icon unless its name contains "Hot Spare".
	 */
	private Node insertXmlNodeforLun(Node node, NavTreeXmlDAO dao)
	{
		String storageName = "";
		Node cloNod = node.cloneNode(false);

		NodeList list1 = node.getChildNodes();

		for (int x = 0; x < list1.getLength(); x++)
		{
			Node subnode = list1.item(x);
			NamedNodeMap nodeAttr = subnode.getAttributes();

			if (nodeAttr != null && nodeAttr.getNamedItem("id") != null && nodeAttr.getNamedItem("id").getNodeValue() != null
					&& nodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("STORAGELUN"))
			{
				node = subnode;
			}
		}

		NamedNodeMap nodemap = cloNod.getAttributes();

		if (nodemap.getNamedItem("id") != null)
		{
			nodemap.getNamedItem("id").setNodeValue(dao.getObjectId());
		}

		if (nodemap.getNamedItem("name") != null)
		{
			nodemap.getNamedItem("name").setNodeValue(dao.getName());
		}
		if (nodemap.getNamedItem("name") != null && nodemap.getNamedItem("name").getNodeValue() != null)
		{
			if (nodemap.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1)
			{
				storageName = "images\\tree\\nv_hotspare1.gif";
			}
			else
			{
				storageName = "images\\tree\\nv_disk.gif";
			}

			nodemap.getNamedItem("name").setNodeValue(dao.getName());
		}

		if (nodemap.getNamedItem("icon") != null)
		{
			nodemap.getNamedItem("icon").setNodeValue(storageName);
		}
		if (nodemap.getNamedItem("openIcon") != null)
		{
			nodemap.getNamedItem("openIcon").setNodeValue(storageName);
		}

		if (nodemap.getNamedItem("closeIcon") != null)
		{
			nodemap.getNamedItem("closeIcon").setNodeValue(storageName);
		}

		if (nodemap.getNamedItem("popupid") != null)
		{
			nodemap.getNamedItem("popupid").setNodeValue("3");
		}
		if (nodemap.getNamedItem("parent_id") != null)
		{
			nodemap.getNamedItem("parent_id").setNodeValue(dao.getStorageId());
		}

		node.appendChild(cloNod);
		return node;
	}

	/**
	 * Same two-level removal as removeNode, with the same prefix rule for inner entries and the
	 * same swallowed exceptions.
	 */
	public Node removeNodeforLun(Node rootNode, String id, NavTreeXmlDAO dao, String removeId)
	{
		String name1 = "";
		Node returnValue = null;

		if (rootNode == null)
		{
			return returnValue;
		}

		NodeList categoryList = rootNode.getChildNodes();

		try
		{
			for (int x = 0; x < categoryList.getLength(); x++)
			{
				Node categoryNode = null;
				categoryNode = categoryList.item(x);

				if (categoryNode != null)
				{
					NodeList storageList = categoryNode.getChildNodes();

					for (int y = 0; y < storageList.getLength(); y++)
					{
						Node storageNode = null;
						storageNode = storageList.item(y);

						if (storageNode != null && storageNode.toString().trim().length() > 1)
						{
							NamedNodeMap storageAttr = storageNode.getAttributes();

							if (storageAttr.getNamedItem("id").getNodeValue() != null
									&& storageAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(removeId))
							{
								categoryNode.removeChild(storageNode);
								break;
							}

							NodeList l2 = storageNode.getChildNodes();
							NamedNodeMap storageAttr1 = storageNode.getAttributes();
							String name = "";

							if (storageAttr1.getNamedItem("name").getNodeValue() != null)
							{
								name = storageAttr1.getNamedItem("name").getNodeValue();
							}

							for (int z = 0; z < l2.getLength(); z++)
							{
								Object hostitemnode = null;
								hostitemnode = l2.item(z);
								if (hostitemnode != null && ((Node) hostitemnode).toString().trim().length() > 1)
								{
									NamedNodeMap storageAttr4 = ((Node) hostitemnode).getAttributes();

									if (storageAttr4.getNamedItem("id").getNodeValue() != null
											&& storageAttr4.getNamedItem("id").getNodeValue().equalsIgnoreCase(removeId)
											&& name.trim().startsWith(NAV.getProperty("Navisphere.NAV1300")))
									{
										storageNode.removeChild((Node) hostitemnode);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}

		returnValue = rootNode;
		return returnValue;
	}

	static String replaceWord(String original, String find, String replacement)
	{
		// Only the first occurrence of find is replaced.
		int i = original.indexOf(find);

		if (i < 0)
		{
			return original; // return original if 'find' is not in
		} // it.

		String partBefore = "";

		partBefore = original.substring(0, i);
		System.out.println("Find ......... " + find);

		// A single ";" right before the match is dropped, so a replacement that starts with ";"
		// does not double the separator.
		if (partBefore.endsWith(";"))
		{
			System.out.println("Matched........  " + partBefore);

			partBefore = partBefore.substring(0, partBefore.length() - 1);

			System.out.println("Matched........  2 " + partBefore);
		}

		String partAfter = original.substring(i + find.length());

		return partBefore + replacement + partAfter;
	}

	/**
	 * This method will check for existence in storage pool.
	 * 
	 * @param lunItemDAO
	 *            The DAO Object
	 * @return True if present in storage pool else False
	 */
	private boolean foundUnderStoragePool(NavTreeXmlDAO lunItemDAO)
	{
		boolean status = false;

		// The storage pool is taken as the group's child at index 1, so the group needs at least
		// two children.
		NavTreeXmlDAO dao = (NavTreeXmlDAO) this.selected_group.getChildAt(1);

		for (int i = 0; i < dao.getChildCount(); i++)
		{
			NavTreeXmlDAO child = (NavTreeXmlDAO) dao.getChildAt(i);
			if (child.getObjectId().equalsIgnoreCase(lunItemDAO.getObjectId()))
			{
				status = true;
				break;
			}
		}

		return status;
	}

	/**
	 * This method is used for the call in action of OK button of the frame.
	 */
	public void okAction()
	{
		String msg = "";

		// The message follows the last move made. With no move, an empty message is passed to the
		// dialog.
		if (action.equals("add"))
		{
			msg = NAV.getProperty("Navisphere.NAV0731");
		}
		else if (action.equals("remove"))
		{
			msg = NAV.getProperty("Navisphere.NAV0737");
		}

		JFrame jFrame = new JFrame();
		String storageName = CommonUtility.getStorageName(selected_group.getStorageId());
		String selected_group_name = NAV.getProperty("Navisphere.NAV0687") + storageName + NAV.getProperty("Navisphere.NAV0770");
		String windows = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
		String id = "sgHostPanel";
		String confirm = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
		NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(jFrame, (JPanel) frame.getContentPane(),
				selected_group_name, windows, confirm, msg, id, frame);
		NavMainApplet.desktop.add(dialog);

		// The result dialog is added to the desktop before the frame is disposed.
		frame.dispose();

	}

	/**
	 * This method will perform action for yes button.
	 */
	public void actionYes()
	{
		// add the hosts in the add vector
		if (!add_vector.isEmpty())
		{
			// Additions are applied before removals, then the confirmation dialog is shown and the
			// frame closed, and only then are the pending vectors cleared.
			for (int i = 0; i < add_vector.size(); i++)
			{
				int match = 0;
				// Rows are shared Vector objects moved between the lists, so == tests whether a
				// row is one of those loaded at start.
				for (int j = 0; j < initial_hosts.size(); j++)
				{
					// if match is found, break the for loop
					if (add_vector.elementAt(0) == initial_hosts.elementAt(j))
					{
						match = 1;
						break;
					}
				}

				if (match == 0)
				{
					addToTree((Vector) add_vector.elementAt(0));
				}

			}

		}

		// remove the hosts in the remove vector
		if (!remove_vector.isEmpty())
		{
			for (int i = 0; i < remove_vector.size(); i++)
			{
				removeFromTree((Vector) remove_vector.elementAt(i));
			}

		}
		// okAction disposes the frame, so nothing after it may rely on the frame being shown.
		okAction();
		refreshData();
	}

	/**
	 * This method is used to reset the add and remove vectors.
	 */
	public void refreshData()
	{
		// New empty vectors replace the old ones, so anyone still holding the old references keeps
		// the old contents.
		add_vector = new Vector();
		remove_vector = new Vector();
	}

	/**
	 * This method is used to stop the thread.
	 */
	public void stop()
	{
		// try stop the thread if it is a running state
		if (runner.isAlive())
		{
			try
			{
				runner = null;
			}
			catch (Exception e)
			{
				// ignore exceptions if unable to stop
			}
		}
	}

	/**
	 * This method is used to run the thread.
	 */
	public void run()
	{

		String ip = "ok";
		int i = 0;

		try
		{

			// call a method to change the cursor
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// wait for 3.5 seconds
			while (i < 1)
			{
				i++;
				// The loop runs once, giving a single 3.5 second pause under the wait cursor
				// before the changes are applied.
				Thread.sleep(3500);
			}

			// call a method to change the cursor
			setCursor(Cursor.getDefaultCursor());

			// change system status
			actionYes();
			stop();
		}
		catch (Exception e)
		{
			stop();
		}
	}

	/**
	 * This method is used for the apply action of the frame.
	 */
	public void applyAction()
	{
		String msg = "";
		if (action.equals("add"))
		{
			msg = NAV.getProperty("Navisphere.NAV0822"); //$NON-NLS-1$
		}
		else if (action.equals("remove"))
		{
			msg = NAV.getProperty("Navisphere.NAV0830"); //$NON-NLS-1$
		}

		JFrame jFrame = new JFrame();
		String data = "";
		String str = NAV.getProperty("Navisphere.NAV0644") ; //$NON-NLS-1$
		String message = NAV.getProperty("Navisphere.NAV0655"); //$NON-NLS-1$
		String id = "sgHostPanel";
		String group_name = selected_group.getName();
		String windows = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
		String question = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
		NavConfirmDialog dialog = new NavConfirmDialog(jFrame, (JPanel) frame.getContentPane(), str, windows, question,
				msg, message, id, group_name, selected_group, str, frame);
		NavMainApplet.desktop.add(dialog);

		// end applyAction
	}

	// End Of The Class NavStorageGroupHostPanel
}
