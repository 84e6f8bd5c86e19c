/*
 * Shows the CHAP entries for the selected tree object in a table and lets the user open add or
 * modify frames, confirm a delete, get help, or close the frame. Rows come from an XML file found
 * through a property path next to this class: each element at the grandchild level under a
 * "navitarget" element whose seriesId matches the selected object becomes one row of cells. A
 * delete removes the element with the row's id from that file, rewrites the file, and drops the
 * row from the shared row vector. Static fields hold the parser, document, node list, class URL
 * and selected object, so a panel must be constructed before the static helpers that read the URL
 * are used.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavChapmanagementPanel extends JPanel implements ActionListener
{
	JScrollPane m_jscrlChapPane = new JScrollPane();
	JTable m_jtblChap = new JTable();
	JButton btnAdd = new JButton();
	JButton btnModify = new JButton();
	JButton btnDelete = new JButton();
	JButton btnOk = new JButton();
	JButton btnHelp = new JButton();
	/**
	 * Location of this class file, set by the constructor and used as the base for resolving the
	 * XML file and image paths. The static isSameSecret also reads it, so it needs a panel to have
	 * been built first.
	 */
	private static URL m_url=null;
	/**
	 * One Vector of NavTableDAO cells per row. The same instance is handed to the table model and
	 * to NavAddChapFrame, so those frames work on this table's rows.
	 */
	Vector m_vecRowData = new Vector();
	Vector m_vecColumns = new Vector();
	NavChapManagementFrame m_navChapManagementFrame = null;
	JInternalFrame m_jifrmContainer = null;

	public Thread m_connectivityThread = null;

	/** Model to use with the table*/
	private NavTableModel m_navTableModel = null;

	/** Cell renderer to use in the tables*/
	private NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
	/**
	 * Static, so each construction overwrites it. getMessageFromXML reads its seriesId to choose
	 * which rows to show.
	 */
	static NavTreeXmlDAO seelctedObject;
	NavTreeXmlDAO m_treeObject = null;
	NavTreeXmlDAO resultDAO=null;
	/**
	 * Model row of the current single selection, kept by SelectionListener. A value of -1 means
	 * none, which blocks the delete branch in actionPerformed and the file removal in
	 * showSuccesDialog.
	 */
	int selectedRow =  -1;
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Parser state shared by the static helpers. getDocumentBuilder fills dbf and db, and
	 * getMessageFromXML, isSameSecret and parseXml overwrite doc and nList, so each call replaces
	 * what the previous one parsed.
	 */
	static DocumentBuilderFactory dbf;
	static DocumentBuilder db;
	static Document doc;
	static org.w3c.dom.NodeList nList=null;

	/**
	 * Constructor
	 */
	public NavChapmanagementPanel(NavChapManagementFrame mNavChapManagementFrame,NavTreeXmlDAO treeObject)
	{
		// Resources must be loaded before jbInit, since every label, command and font name there
		// comes from NAV. Any exception is printed, and the panel is left as far as it got.
		try
		{
			m_navChapManagementFrame = mNavChapManagementFrame;
			seelctedObject = treeObject;
			m_treeObject = treeObject;
			m_jifrmContainer = m_navChapManagementFrame;
			m_url = this.getClass().getResource("NavChapmanagementPanel.class");
			NAV.initResources();
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Some initializations of the GUI components are done here
	 *
	 * @exception Exception  In case layout fails
	 */
	public void jbInit() throws Exception
	{
		m_jtblChap.setForeground(Color.white);
		m_jtblChap.setGridColor(Color.white);
		m_jscrlChapPane.getViewport().setBackground(Color.white);
		m_jscrlChapPane.setEnabled(true);
		m_jscrlChapPane.setForeground(Color.white);
		m_jscrlChapPane.setDoubleBuffered(false);
		// Each button's action command is the same property text as its label, and actionPerformed
		// matches on that text.
		btnAdd.setMnemonic('A');
		btnAdd.setActionCommand(NAV.getProperty("Navisphere.NAV0007"));
		btnAdd.addActionListener(this);
		btnAdd.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnAdd.setText(NAV.getProperty("Navisphere.NAV0007"));
		// Modify and Delete start disabled; SelectionListener enables them once a row is selected.
		btnModify.setEnabled(false);
		btnModify.setMnemonic('M');
		btnModify.setActionCommand(NAV.getProperty("Navisphere.NAV0045"));
		btnModify.addActionListener(this);
		btnModify.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnModify.setText(NAV.getProperty("Navisphere.NAV0045"));
		btnDelete.setMnemonic('D');
		btnDelete.setActionCommand(NAV.getProperty("Navisphere.NAV0029"));
		btnDelete.addActionListener(this);
		btnDelete.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnDelete.setText(NAV.getProperty("Navisphere.NAV0029"));
		btnDelete.setEnabled(false);
		btnOk.setMnemonic('O');
		btnOk.setActionCommand(NAV.getProperty("Navisphere.NAV0398"));
		btnOk.addActionListener(this);
		btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnOk.setText(NAV.getProperty("Navisphere.NAV0398"));
		btnHelp.setMnemonic('H');
		btnHelp.setActionCommand(NAV.getProperty("Navisphere.NAV0334"));
		btnHelp.addActionListener(this);
		btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		btnHelp.setText(NAV.getProperty("Navisphere.NAV0334"));
		setPreferredSize(new Dimension(475, 300));

		Layouter layouter = new Layouter(this);
		layouter.add(m_jscrlChapPane, 25, 25, 1000, 860, true, 0, 0, 0, 0, 0);
		layouter.add(btnAdd, 75, 875, 225, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnModify, 250, 875, 400, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnDelete, 425, 875, 575, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnOk, 600, 875, 775, 970, true, 0, 0, 0, 0, 0);
		layouter.add(btnHelp, 800, 875, 970, 970, true, 0, 0, 0, 0, 0);
		m_jscrlChapPane.getViewport().setBackground(Color.white);
		// The table built here replaces the one created with the field, and its rows are read from
		// the XML file during this call.
		m_jscrlChapPane.getViewport().add(createInitiatorsTable());
	}

	/** Creates the CHAP table. The rows are read from the XML file, every column uses
		the custom cell renderer, automatic resizing is switched off and only a single row
		can be selected at a time.
		@return JTable --> already configured JTable is returned back.

	*/
	public JTable createInitiatorsTable()
	{
		// The delete dialog and showSuccesDialog read cells by these column indexes 0, 1 and 2, so
		// the header order must match the cell order of the row vectors.
		m_vecColumns.add(NAV.getProperty("Navisphere.NAV2166"));
		m_vecColumns.add(NAV.getProperty("Navisphere.NAV2167"));
		m_vecColumns.add(NAV.getProperty("Navisphere.NAV2168"));
		getMessageFromXML();
		m_navTableModel = new NavTableModel(m_vecRowData, m_vecColumns);
		m_jtblChap = new JTable(m_navTableModel);
		for (int i = 0; i < m_jtblChap.getColumnCount(); i++)
		{
			m_jtblChap.getColumnModel().getColumn(i)
				.setCellRenderer(m_navTableCellRenderer);
		}
		m_jtblChap.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// allow reordering and resizing of the header columns
		m_jtblChap.getTableHeader().setReorderingAllowed(true);
		m_jtblChap.getTableHeader().setResizingAllowed(true);

		m_jtblChap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		m_jtblChap.setAutoscrolls(false);
		m_jtblChap.setShowHorizontalLines(false);
		m_jtblChap.setShowVerticalLines(false);
		m_jtblChap.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		m_jtblChap.getColumnModel().getColumn(0).setPreferredWidth(140);
		m_jtblChap.getColumnModel().getColumn(1).setPreferredWidth(140);
		m_jtblChap.getColumnModel().getColumn(2).setPreferredWidth(140);
		// add listener to the model of the selection
		m_jtblChap.getSelectionModel().setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);
		// One listener instance serves both the row and the column selection models. It reads the
		// row from the table it holds, not from the event.
		SelectionListener listener = new SelectionListener(m_jtblChap);
		m_jtblChap.getSelectionModel().addListSelectionListener(listener);
		m_jtblChap.getColumnModel().getSelectionModel()
			.addListSelectionListener(listener);
		return m_jtblChap;
	}

	/**
	* Event handler for the button click. The necessary action is performed while the button is pressed
	*
	* @param e the action event
	*/
	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();
		// Commands are compared, ignoring case, with the same property text the buttons were
		// given, so each branch fires for the button that carries that text.
		if (e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0398")))
		{
			//OK
			m_jifrmContainer.dispose();
		} else if (e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334")))
		{
		// HELP
			NavHelpNavigator helpNavigator = new NavHelpNavigator();
		}else if (e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0007"))) {
				// Add and Modify open the same frame type on the shared table, model, row and
				// column vectors. The final flag is false for Add and true for Modify.
				NavMainApplet.desktop.add(new NavAddChapFrame(m_jtblChap,m_navTableModel,m_treeObject,m_vecRowData,m_vecColumns,false));
			}else if (e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0045"))) {
				NavMainApplet.desktop.add(new NavAddChapFrame(m_jtblChap,m_navTableModel,m_treeObject,m_vecRowData,m_vecColumns,true));
			}else if(e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0029")) && selectedRow != -1) {
				// Delete only builds and shows a confirmation here; with no row selected the click
				// does nothing. The message lists columns 2, 0 and then 1 of the selected row,
				// each cell read as a NavTableDAO.
				StringBuffer message = new StringBuffer();
				message.append(NAV.getProperty("Navisphere.NAV2208")+"\n");
				message.append(NAV.getProperty("Navisphere.NAV2209"));
				NavTableDAO navTable1 = (NavTableDAO)m_jtblChap.getModel().getValueAt(selectedRow, 2);
				message.append(NAV.getProperty("Navisphere.NAV2168")+":"+navTable1.getDisplayString()+"\n");
				NavTableDAO navTable2 = (NavTableDAO)m_jtblChap.getModel().getValueAt(selectedRow, 0);
				message.append(NAV.getProperty("Navisphere.NAV2166")+":"+navTable2.getDisplayString()+"\n");
				NavTableDAO navTable3 = (NavTableDAO)m_jtblChap.getModel().getValueAt(selectedRow, 1);
				message.append(NAV.getProperty("Navisphere.NAV2174")+":"+navTable3.getDisplayString()+"\n");
				// The dialog receives this panel and is added to the shared desktop. Removal from
				// the file happens in showSuccesDialog, not here.
				NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV2219"), CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, message.toString(), NAV.getProperty("Navisphere.NAV0655"));
				dialog.setSize(new Dimension(420, 225));
				dialog.setTextAreaReSize(20, 100);
				NavMainApplet.desktop.add(dialog);
		}
	}

	/**
	 * Shows the success dialog, then deletes from the XML file the element named by the parentID
	 * stored in the column-0 cell, but only if a row is still selected. It then drops that row
	 * from the shared row vector. In every case the model is reset from the vectors and the column
	 * widths are recalculated.
	 */
	public void showSuccesDialog(){
		NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV2220"), CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif"), null,NAV.getProperty("Navisphere.NAV1273"));
		dialog.setSize(new Dimension(420,225));
		dialog.setTextAreaReSize(390,130);
		NavMainApplet.desktop.add(dialog);
		if(selectedRow != -1)	{
			NavTableDAO navTableDAO = (NavTableDAO)(m_jtblChap.getValueAt(selectedRow, 0));
			// The path is resolved the same way as in getMessageFromXML, so the delete rewrites
			// the file the rows were read from.
			String currentVersionPath = CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE8"));
			removeNodefromFile(navTableDAO.getParentID(), currentVersionPath);
			// The vector index equals the table row here because no sorter is set on this table.
			m_vecRowData.remove(m_jtblChap.getSelectedRow());
		}

		m_navTableModel.setDataVector(m_vecRowData, m_vecColumns);
		// Every column gets a fresh renderer after the data reset, as in createInitiatorsTable.
		for (int i = 0; i < m_jtblChap.getColumnCount(); i++)
		{
			m_jtblChap.getColumnModel().getColumn(i)
				.setCellRenderer(new NavTableCellRenderer());
		}
		CommonUtility.calcColumnWidths(m_jtblChap);
	}

	/**
	 * Parses the file with comments dropped, text coalesced, whitespace between elements ignored,
	 * validation off, and external entities and DTDs off. It removes the element whose id matches
	 * currentNodeId and writes the result back to strPath. Any failure in parsing or writing is
	 * printed and not rethrown.
	 */
	public static void removeNodefromFile(String currentNodeId, String strPath)
	{
		try
		{
			java.io.File f = new java.io.File(strPath);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// do not resolve external entities or load external DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = dbf.newDocumentBuilder();
			org.w3c.dom.Document doc = builder.parse(f);
			Node nRoot = doc.getDocumentElement();
			// The list is taken before the delete. A DOM NodeList from getElementsByTagName is
			// live, so updateXML sees the tree after the removal.
			org.w3c.dom.NodeList nList = doc.getElementsByTagName("navitarget");
			deleteNode(nRoot, currentNodeId);
			updateXML(nList, strPath);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
/*Writes the first node of the list back to the XML file*/
	private static void updateXML(NodeList nlist, String strPath)
		throws TransformerException
	{
		if (nlist != null)
		{
			// Only the first navitarget element and its subtree are serialized, and the
			// StreamResult replaces the whole file at strPath. A null list writes nothing.
			org.w3c.dom.Node newNode = nlist.item(0);

			TransformerFactory serFactory = TransformerFactory.newInstance();
			Transformer transformer = serFactory.newTransformer();
			DOMSource source = new DOMSource(newNode);
			StreamResult result = new StreamResult(new java.io.File(strPath));
			transformer.transform(source, result);
		}
	}
	/* This is Recursive method used to search Node and delete it */
	public static void deleteNode(org.w3c.dom.Node node, String nodeId) throws Exception
	{
		// Depth-first search. The node-type test comes first so that getAttributes, which is null
		// for text nodes, is only read on elements. The id is compared after trimming and ignoring
		// case, and a null nodeId never matches.
		if(node != null && node.hasChildNodes()){
			NodeList childNodes = node.getChildNodes();
			int len = childNodes.getLength();
			for(int i=0; i<len; i++){
				Node childNode = childNodes.item(i);
				NamedNodeMap attributes = childNode.getAttributes();
				if((childNode.getNodeType() == Node.ELEMENT_NODE) && (attributes.getNamedItem("id") != null) && (attributes.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(nodeId))){
					Node parent = childNode.getParentNode();
					parent.removeChild(childNode);
					// The return right after removeChild ends only this level of the recursion.
					// Callers above keep looping over their later siblings, so an element with the
					// same id in another branch is removed as well.
					return;
				}else if(childNode.hasChildNodes()){
					deleteNode(childNode, nodeId);
				}
			}
		}
	}

	/**
	 * Uses the same factory settings as removeNodefromFile but keeps both factory and builder in
	 * the static fields, which parseXml relies on. A new builder is made on every call.
	 */
	public static DocumentBuilder getDocumentBuilder()throws Exception{
		dbf = DocumentBuilderFactory.newInstance();
		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setValidating(false);
		// do not resolve external entities or load external DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		db = dbf.newDocumentBuilder();
		return db;
	}

	/**
	 * Depth-first search of treeObject's descendants for an alias equal to nDisplayName, ignoring
	 * case. A match stops the scan of its own sibling list only; the traversal goes on elsewhere,
	 * so the last match reached is what getResultDAO returns. With no match, resultDAO keeps its
	 * previous value.
	 */
	public void filtercxDAO(NavTreeXmlDAO treeObject,String nDisplayName){
		NavTreeXmlDAO resultset=null;
		Enumeration treeNodes = treeObject.children();
		while (treeNodes.hasMoreElements()){
			NavTreeXmlDAO nextAllowToDraw = (NavTreeXmlDAO)treeNodes.nextElement();
			if(nextAllowToDraw.getAliasName().equalsIgnoreCase(nDisplayName)){
				setResultDAO(nextAllowToDraw) ;
				break;
			}else{
				filtercxDAO(nextAllowToDraw,nDisplayName);
			}
		}
	}

	/** Returns the result DAO
	 * * @return NavTreeXmlDAO the result
	 * */
		public NavTreeXmlDAO getResultDAO() {
			return resultDAO;
		}

	/** Sets the result DAO
	 * * @param Sets the result DAO
	 * * */
		public void setResultDAO(NavTreeXmlDAO resultDAO) {
			this.resultDAO = resultDAO;
		}

	/**
	 * Fills m_vecRowData from the XML file and returns an empty string on success, or null if
	 * reading the file fails. The first block only walks the storage tree of the first
	 * NavInternalFrame on the desktop and prints what it finds. An exception there is printed, and
	 * the file reading still runs.
	 */
	public String getMessageFromXML(){

		String aliasName = seelctedObject.getAliasName();
		String parentName=seelctedObject.getName();
		String host="";
		String hostParent="";
		System.out.println("	(Alllllllllllteeeeeeer) Alias Name  "+aliasName);
		System.out.println("	(Alllllllllllteeeeeeer) Name  "+parentName);
		try
		{
			// An empty result from getInternalFrame throws at index 0, and control goes to the
			// catch below.
			JInternalFrame[] internalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

			((NavInternalFrame)internalFrames[0]).nttp.storageTree.filterDAO(seelctedObject,"STOREGROUPS");
			NavTreeXmlDAO storageGroup = ((NavInternalFrame)internalFrames[0]).nttp.storageTree.getResultDAO();
			System.out.println("	(Alllllllllllteeeeeeer) StoreGroup "+storageGroup.toString());
			((NavInternalFrame)internalFrames[0]).nttp.storageTree.filterDAO(storageGroup,"SGW1");
			NavTreeXmlDAO storageGroupName = ((NavInternalFrame)internalFrames[0]).nttp.storageTree.getResultDAO();
			System.out.println("	(Alllllllllllteeeeeeer) StoreGroupName  "+storageGroupName.toString());
			// The host comes from the first child of the first child of the node found for SGW1;
			// getChildAt throws if either level is empty.
			hostParent = ((NavTreeXmlDAO)storageGroupName.getChildAt(0)).getName();
			System.out.println("	(Alllllllllllteeeeeeer) Host "+hostParent);
			host = ((NavTreeXmlDAO)storageGroupName.getChildAt(0).getChildAt(0)).getName();
			System.out.println("	(Alllllllllllteeeeeeer) HostName  "+host);
			// The host name must contain "["; otherwise substring throws, and the exception is
			// caught below. Example: "h1[0]" gives "h1".
			String subString = host.substring(0,host.indexOf("["));
			System.out.println("	(Alllllllllllteeeeeeer) SubString "+subString);
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		String result = "";
		try
		{
			db = getDocumentBuilder();
			// The path comes from a property resolved against the class location, and
			// DocumentBuilder.parse(String) treats it as a URI.
			String filePath = CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE8"));
			File f = new File(filePath);
			doc = db.parse(filePath);
			Node nRoot = doc.getDocumentElement();
			nList = doc.getElementsByTagName("navitarget");
			NodeList nl = null;
			Node navTarget = null;
			String seriesId = "";
			// Rows sit three levels down: navitarget, then any child, then a grandchild whose
			// trimmed seriesId equals the selected object's seriesId. Text grandchildren have null
			// attributes and are skipped.
			for (int count = 0; count < nList.getLength(); count++)
			{
				navTarget = nList.item(count);
				if (navTarget.hasChildNodes())
				{
					nl = navTarget.getChildNodes();
					for (int ichild = 0; ichild < nl.getLength(); ichild++)
					{

						Node nChild = nl.item(ichild);
						if (nChild.hasChildNodes())
						{

							NodeList nlGrandchild  = nChild.getChildNodes();
							for (int igrandchild = 0; igrandchild < nlGrandchild.getLength(); igrandchild++)
							{

								Node nGrandchild = nlGrandchild.item(igrandchild);
								NamedNodeMap attributes = nGrandchild.getAttributes();
								if((attributes != null) && (attributes.getNamedItem ("seriesId") != null) && (attributes.getNamedItem ("seriesId").getNodeValue().trim().equals(seelctedObject.getSeriesId()))){
									// The grandchild's id, or an empty string if it has none, is
									// stored in every cell as parentID. showSuccesDialog uses it
									// to find the element to delete.
									String nodeId="";
									if((attributes != null) && (attributes.getNamedItem ("id") != null))
										nodeId = attributes.getNamedItem("id").getNodeValue();
									Vector vec = new Vector();
									// A matching grandchild with no children adds no row. One
									// whose children match none of the four names adds an empty
									// row.
									if (nGrandchild.hasChildNodes())
									{
										for (int i = 0; i < (nGrandchild.getChildNodes()).getLength(); i++)
										{
											Node nGreatchild = nGrandchild.getChildNodes().item(i);
											NamedNodeMap attributes1 = nGreatchild.getAttributes();

											// Cells follow the children's document order, not a
											// fixed column order. For example, children
											// chapusername then initiatorname give cell 0 the user
											// name and cell 1 the initiator. If secret comes after
											// the other three, it lands in a fourth cell beyond
											// the three columns.
											if(attributes1 != null && attributes1.getNamedItem("name") != null && attributes1.getNamedItem("name").getNodeValue().equals("initiatorname"))
											{
												NavTableDAO navTable = new NavTableDAO();
												navTable.setParentID(nodeId);
												// Values are shown as stored, so Modify and the
												// duplicate check compare the stored text.
												navTable.setDisplayString(attributes1.getNamedItem("value").getNodeValue());
												vec.add(navTable);
											}
											if(attributes1 != null && attributes1.getNamedItem("name") != null && attributes1.getNamedItem("name").getNodeValue().equals("chapusername"))
											{
												NavTableDAO navTable = new NavTableDAO();
												navTable.setParentID(nodeId);
												navTable.setDisplayString(attributes1.getNamedItem("value").getNodeValue());

												vec.add(navTable);
											}
											if(attributes1 != null && attributes1.getNamedItem("name") != null && attributes1.getNamedItem("name").getNodeValue().equals("definedfor"))
											{
												NavTableDAO navTable = new NavTableDAO();
												navTable.setParentID(nodeId);
												navTable.setDisplayString(attributes1.getNamedItem("value").getNodeValue());

												vec.add(navTable);
											}
											if(attributes1 != null && attributes1.getNamedItem("name") != null && attributes1.getNamedItem("name").getNodeValue().equals("secret"))
											{
												NavTableDAO navTable = new NavTableDAO();
												navTable.setParentID(nodeId);
												navTable.setDisplayString(attributes1.getNamedItem("value").getNodeValue());

												vec.add(navTable);
											}

										}
										m_vecRowData.add(vec);
									}
								}
							}
						}

					}
				}

			}
			return result;
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true when, under any navitarget grandchild whose trimmed seriesId equals
	 * seriesIdValue, the first child named secret has a value equal to initiatorValue, ignoring
	 * case. It loads its own language resources because it is static, but resolves the path with
	 * the static m_url set by a constructor. It returns false on no match or on any exception.
	 */
	public static boolean isSameSecret(String seriesIdValue, String initiatorValue)
	{
		NAVLanguage NAVTemp = new NAVLanguage();
		NAVTemp.initResources();
		boolean isSame = false;
		try
		{
			db = getDocumentBuilder();
			String filePath = CommonUtility.getBaseFilePath(m_url, NAVTemp.getProperty("Navisphere.FILE8"));
			File f = new File(filePath);
			doc = db.parse(filePath);
			Node nRoot = doc.getDocumentElement();
			nList = doc.getElementsByTagName("navitarget");
			NodeList chapUserNameNodeList = null;
			NodeList initiatorNameList = null;
			org.w3c.dom.Node navTarget = null;
			for(int count = 0 ; count < nList.getLength() ; count++ )
			{
				navTarget = nList.item(count);
				if(navTarget.hasChildNodes())
				{
					chapUserNameNodeList = navTarget.getChildNodes();
					for(int ichild = 0 ; ichild < chapUserNameNodeList.getLength();ichild++)
					{
						org.w3c.dom.Node nChild = chapUserNameNodeList.item(ichild);
						if(nChild.hasChildNodes())
						{
							initiatorNameList = nChild.getChildNodes();
							for(int i = 0 ; i < initiatorNameList.getLength();i++)
							{
								org.w3c.dom.Node nGrandChild = initiatorNameList.item(i);
								NamedNodeMap attributes = nGrandChild.getAttributes();
								if((attributes != null)
									&&
									(attributes.getNamedItem("seriesId") != null)
										&&
								(attributes.getNamedItem("seriesId").getNodeValue().trim().equals(seriesIdValue))
									)
								{
									// Now get its child
									if(nGrandChild.hasChildNodes())
									{
									NodeList nGClist = nGrandChild.getChildNodes();
									for(int j = 0 ; j < nGClist.getLength();j++)
										{
											org.w3c.dom.Node nGreatchild = nGrandChild.getChildNodes().item(j);
											NamedNodeMap attributes1 = nGreatchild.getAttributes();
											// Only the first secret child of each grandchild is
											// compared. On a mismatch, the break moves on to the
											// next grandchild rather than ending the search. For
											// example, with two entries of seriesId S holding
											// secrets b and a, checking a fails on the first and
											// returns true on the second.
											if(attributes1 != null && attributes1.getNamedItem("name") != null && attributes1.getNamedItem("name").getNodeValue().equals("secret"))
												{
													// return true if it matches, otherwise stop checking this node
													String matchString = attributes1.getNamedItem("value").getNodeValue();
													if(matchString.equalsIgnoreCase(initiatorValue))
													{
														return true;
													}
													else // if it doesnt matches break from this and continue
													{
														break;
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
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return isSame;
	}
	    /**
	     * Reuses the static db, so getDocumentBuilder must have run first. If parsing fails, the
	     * exception is printed and the root of whatever document doc last held is returned.
	     */
	    public static Node parseXml(String xmlFile){
		try{
			File file = new File(xmlFile);

			doc = db.parse(file);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return doc.getDocumentElement();
	 }

	/** This handles the selection for the table rows. Use this listener only
	 *	for row selection.
	 */
	public class SelectionListener implements ListSelectionListener
	{
		JTable table;

		// It is necessary to keep the table since it is not possible
		// to determine the table from the event's source
		SelectionListener(JTable table)
		{
			this.table = table;
		}

		public void valueChanged(ListSelectionEvent e)
		{
			// Events fired while the selection is still adjusting are skipped, so selectedRow and
			// the buttons change once per settled selection.
			if (e.getValueIsAdjusting())
			{
				return;
			}
			// The source is whichever model fired, row or column, since this listener is
			// registered on both. An empty selection in that model disables Modify and Delete and
			// clears selectedRow.
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (lsm.isSelectionEmpty())
			{
				btnModify.setEnabled(false);
				btnDelete.setEnabled(false);
				selectedRow = -1;
			} else
			{
				selectedRow = table.getSelectedRow();
				btnModify.setEnabled(true);
				btnDelete.setEnabled(true);
			}
		}
	}
}
