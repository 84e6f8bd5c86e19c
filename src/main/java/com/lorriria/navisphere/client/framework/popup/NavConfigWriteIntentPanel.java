/*
 * A Swing panel that lets the user move free LUNs of one storage series into the SP A and SP B
 * reserved LUN pools, and back out again. It is laid out on the content pane of the owning
 * NavConfigReservedLunIview frame. At start it fills three tables: free LUNs read from a drop-down
 * XML file, and the current pool members found under the RLP_1 and RLP_2 tree nodes, with running
 * GB totals shown in two labels. The add and remove buttons only move rows between the tables.
 * showSuccesDialog then calls updateThisPanel, which edits the storage tree and the XML files to
 * match the tables. Tree lookups use the first NavInternalFrame's storage tree through the shared
 * m_jiFrame array, which several methods read without refreshing, so an earlier lookup must
 * already have set it.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavConfigWriteIntentPanel extends JPanel implements Runnable
{
	/**
	 * Location of this class file, passed with a relative path to CommonUtility.getBaseFilePath
	 * whenever an icon or XML file path is needed.
	 */
	private URL m_url = null;
	/**
	 * Three column titles for the available table (name, capacity, drive type), taken from
	 * properties NAV1247, NAV1361 and NAV1112.
	 */
	private Vector m_vecAvailableLUNCol = new Vector();
	/**
	 * Rows of three NavTableDAO cells in column order name, capacity, drive type, built by
	 * getAvailableData; rows moved back by Remove keep the same three-cell layout.
	 */
	private Vector m_vecAvailableLUNData = new Vector();
	private JTable m_jtblAvailableLUN = null;
	/**
	 * Rows leave the available table through removeRow on this model, but rows arriving from the
	 * SP tables are appended straight to its data vector.
	 */
	private NavTableModel m_availableNavTableModel = null;
	
	/**
	 * Four column titles for the SP A table: name, capacity, policy, drive type; updateThisPanel
	 * reads row cells by these positions.
	 */
	private Vector m_vecSPALUNCol = new Vector();
	/**
	 * Left null when no RLP_1 node exists, otherwise filled by getSpaLunsData.
	 */
	private Vector m_vecSPALUNData = new Vector();
	private JTable m_jtblSPALUN = null;
	private NavTableModel m_spaNavTableModel = null;
	
	private Vector m_vecSPBLUNCol = new Vector();
	private Vector m_vecSPBLUNData = new Vector();
	private JTable m_jtblSPBLUN = null;
	/**
	 * Model of the SP B table; Remove deletes rows through it.
	 */
	private NavTableModel m_spBModel = null;
	/**
	 * Holds the SP B label, size label and table under its own Layouter, and is then placed on the
	 * owning frame.
	 */
	private JPanel m_jpnlSPB = new JPanel();
	
	protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
	private NavConfigReservedLunIview m_jifrmReservedLun = null;
	public Thread m_lunThread = null;
	private Layouter m_layouter = null;
	
	/**
	 * Set by constructTreeNode to the property NAV1317 text followed by the LUN display name;
	 * constructTreeNodeForClone copies it as the source LUN.
	 */
	protected String m_strReservedLunId = "";
	/**
	 * Node passed to the constructor; the series node is always looked up as its grandparent.
	 */
	private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
	/**
	 * Reassigned on every SP row load to the same grandparent of the selected node, and used as
	 * the root for capacity lookups.
	 */
	private NavTreeXmlDAO m_rootNavTreeXmlDAO = null;
	private NavTreeXmlDAO m_seriesNavTreeXmlDAO = null;
	/**
	 * Storage id of the series node, stamped on new tree nodes and passed to
	 * CommonUtility.addNewLuns.
	 */
	private String m_strSeriesID = "";
	
	/**
	 * Shared frame array. getRaidLuns, getSpaLuns, getSpbLuns, getLunDriveType and both
	 * addToRaidPrivateLuns overloads refresh it from the desktop. setSPABNewSize,
	 * isInReservedLunPool, getTypeFromPrivateLuns, updateThisPanel and the start of
	 * addToSPABPrivateLuns read m_jiFrame[0] without refreshing. cancelActionPerformed replaces it
	 * with every desktop frame.
	 */
	private JInternalFrame[] m_jiFrame = null;
	/**
	 * Collects pool LUN nodes met by isInReservedLunPool and getLunDriveType; it is only ever
	 * appended to.
	 */
	private Vector m_vecReservedLuns = new Vector();
	
	/**
	 * Scratch holder for the current row's LUN name; addToTree replaces it for each row, and
	 * constructTreeNode reads it.
	 */
	private NavTableDAO l_lunNavTableDAO = null;
	/**
	 * Pool node under construction; addToTree creates a fresh one per row, constructTreeNode fills
	 * it, and addToTree clones it for each destination.
	 */
	private NavTreeXmlDAO l_reservedLunDAO = null;
	private Vector m_vecFreeLuns = null;
	/**
	 * Last capacity string returned by NavGetLunSize. The size methods expect it to end in "MB" or
	 * to contain "G".
	 */
	private String m_strCapacity = null;
	/**
	 * Writes each node insertion into the XML file for the series or storage root.
	 */
	private NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();
	/**
	 * Running SP A total in GB. It starts at 0, getSpaModifiedSize adds to it and
	 * getRemoveSpaModifiedSize subtracts from it.
	 */
	private double m_dSPAmodifiedSize;
	private double m_dSPBmodifiedSize;
	/**
	 * Chooses the destination pool for addToTree and addToSPABPrivateLuns. updateThisPanel sets it
	 * to true before the SP A pass and to false before the SP B pass.
	 */
	private boolean m_isSPA = true;
	private Vector m_vecDriveType = new Vector();
	private CommonUtility m_commonUtility = new CommonUtility();
	/**
	 * Every "lun" entry of the drop-down file for this series, before the status filter.
	 */
	private Vector m_vecLunIdDropDownLun = null;
	private Vector m_vecLunIdAvailble = null;
	
	/**
	 * Apply and OK start disabled. Any move between tables enables them.
	 */
	public JButton m_jbtnApply = null;
	public JButton m_jbtnCancel = null;
	private JButton m_jbtnHelp = null;
	public JButton m_jbtnOk = null;
	private JButton m_jbtnRemove = null;
	/**
	 * The SP A and SP B buttons start disabled. NavSelectionListener enables them, and each add
	 * disables both again.
	 */
	private JButton m_jbtnSPA = null;
	private JButton m_jbtnSPB = null;
	private JLabel m_jlblChunkSize = null;
	private JComboBox m_jcmbChunkSize = null;
	/**
	 * Reassigned by each table builder, so after init it holds the SP B table's scroll pane rather
	 * than the available one.
	 */
	private JScrollPane m_jscrlAvailableLun = null;

	private JPanel m_jpnlSPA = new JPanel();
	
    /**
     * The border, title border and font fields are overwritten by each table builder and only keep
     * the last one built.
     */
    private javax.swing.border.Border border1;
    private javax.swing.border.TitledBorder titleBorder;

    Font f;

	/**
	 * Size labels for SP A and SP B. The constructor creates them before init because the SP table
	 * builders lay them out and write into them.
	 */
	JLabel l_jlblSize;
	JLabel l_jlblSpbSize;
	/**
	 * Text source for labels, titles, XML paths and node name fragments; the constructor calls
	 * initResources before any lookup.
	 */
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * The series node is the grandparent of the selected node. The size labels are created before
	 * init() because the SP table builders lay them out and write into them. Any exception is
	 * printed and rethrown, so a partly built panel is not returned.
	 */
	public NavConfigWriteIntentPanel(NavConfigReservedLunIview p_jifrmReservedLun,String p_strSeriesID, NavTreeXmlDAO p_selectedNavTreeXmlDAO)
	{
		m_jifrmReservedLun = p_jifrmReservedLun;
		m_selectedNavTreeXmlDAO = p_selectedNavTreeXmlDAO;
		try
		{
			NAV.initResources();
			 // Both totals are still 0.0 here, so the labels show 0.0 and the unit text until
			 // getSpaLunsData and getSpbLunsData overwrite them during init.
			 l_jlblSize = new JLabel("" + m_dSPAmodifiedSize + " " + NAV.getProperty("Navisphere.NAV0329"));
			 l_jlblSpbSize = new JLabel("" + m_dSPBmodifiedSize + " " +  NAV.getProperty("Navisphere.NAV0329"));
			// The series node must be exactly two levels above the selected node; a missing parent
			// or a node of another type fails here.
			m_seriesNavTreeXmlDAO = (NavTreeXmlDAO)m_selectedNavTreeXmlDAO.getParent().getParent();
			m_strSeriesID = m_seriesNavTreeXmlDAO.getStorageId();
			// init needs the series node, the series id and both labels, so it runs last.
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates an empty panel: resources aren't loaded, and the tables, buttons and owning frame
	 * all stay null.
	 */
	public NavConfigWriteIntentPanel()
	{
	}	 

	public void init() throws java.lang.Exception
	{
		m_url = getClass().getResource("NavConfigWriteIntentPanel.class");
		// Components go onto the owning frame's content pane, not onto this panel.
		m_layouter = new Layouter(m_jifrmReservedLun.getContentPane());
		Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 9);
		m_layouter.add(getChunkSizeLabel(), 5, 5, 200, 70, true, 0, 0, 0, 0, 0);
		m_layouter.add(getChunkSizeCombo(), 215, 20, 350, 60, true, 0, 0, 0, 0, 0);
		// The available table is built first. Loading its rows goes through getLunDriveType, which
		// sets m_jiFrame, and the SP table loaders depend on m_jiFrame being set.
		m_layouter.add(createAvailableLUNsTable(), 10, 80, 350, 820, true, 0, 0, 0, 0, 0);
		// Both SP builders add their own panels to m_layouter, so they need no add call here.
		createSPALunsTable();
		createSPBLunsTable();
		// The buttons are created after the tables; NavSelectionListener uses them, so a selection
		// event must not reach it before this point.
		m_layouter.add(getAddSPAButton(), 370, 360, 620, 410, true, 0, 0, 0, 0, 0);
		m_layouter.add(getAddSPBButton(), 370, 430, 620, 480, true, 0, 0, 0, 0, 0);
		m_layouter.add(getRemoveLUNButton(), 390, 500, 560, 550, true, 0, 0, 0, 0, 0);
		m_layouter.add(getOKButton(), 540, 920, 640, 980, true, 0, 0, 0, 0, 0);
		m_layouter.add(getApplyButton(), 640, 920, 755, 980, true, 0, 0, 0, 0, 0);
		m_layouter.add(getCancelButton(), 755, 920, 890, 980, true, 0, 0, 0, 0, 0);
		m_layouter.add(getHelpButton(), 890, 920, 990, 980, true, 0, 0, 0, 0, 0);
		SwingUtilities.updateComponentTreeUI(this);
	}

	/**
	 * Shows the wait cursor on this panel for two seconds and then restores the default; an
	 * interrupt or any other exception calls stop and prints the error instead.
	 */
	public void run()
	{
		int i = 0;
		try
		{
		  setCursor(new Cursor(Cursor.WAIT_CURSOR));
		  Thread.sleep(2000);
		  setCursor(Cursor.getDefaultCursor());
		}
		catch (Exception e)
		{
		  stop();
		  System.out.println("error in thread is: " + e);
		}
	}

	/**
	 * Clears the m_lunThread reference only when that thread is alive; the thread itself is not
	 * interrupted and runs on to the end of run().
	 */
	public void stop()
	{
		if (m_lunThread.isAlive())
		{
		  try
		  {
			 m_lunThread = null;
		  }
		  catch (Exception e)
		  {
			 e.printStackTrace();
		  }
		}
	}

	/**
	 * Deletes, from the XML file named by property FILE25, every element whose id equals the
	 * pool-node id for p_strNodeId. It searches three levels below this series' root element and
	 * also one level inside LUN_PV_RG_00 or LUN_PV_0_0 elements. The whole document is then
	 * written back.
	 */
	public void removeNode(String p_strNodeId) 
	{
		// Same id format that constructTreeNode gives a pool node: property NAV1317 text, the LUN
		// name, then property NAV0973 text. Ids are matched case-insensitively.
		String l_nodeID=NAV.getProperty("Navisphere.NAV1317") + p_strNodeId + NAV.getProperty("Navisphere.NAV0973"); 
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// External general and parameter entities are switched off, so the parser won't load
			// outside content referenced by the file.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder tempBuilder = dbf.newDocumentBuilder();
			Document l_storageTree = tempBuilder.parse(new File(CommonUtility.
					getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE25"))));

			NodeList l_nlist = l_storageTree.getElementsByTagName("navisphere");

			// The series object id picks which root-tag element's subtree is searched.
			NodeList l_nl =
			  CommonUtility.getSelectedRoot(l_nlist, m_seriesNavTreeXmlDAO.getObjectId())
			  .getChildNodes();

			for (int i = 0; i < l_nl.getLength(); i++)
			{
				NamedNodeMap n = null;
				Node node = l_nl.item(i);

				if (node != null)
				{
					NodeList l_nl2 = node.getChildNodes();

					for (int j = 0; j < l_nl2.getLength(); j++)
					{
						NamedNodeMap nmap = null;
						Node child = l_nl2.item(j);
						NodeList l_nl3 = child.getChildNodes();

						for (int l_k = 0; l_k < l_nl3.getLength(); l_k++)
						{
							Node l_ch = l_nl3.item(l_k);
							
							// Only element nodes carry the id attribute; text and comment nodes
							// are skipped.
							if (l_ch==null || l_ch.getNodeType()!=Node.ELEMENT_NODE){
								continue;
							}
							
							NamedNodeMap l_nNode=l_ch.getAttributes();
							
							// An element with no id attribute throws inside the try; the exception
							// is printed and the file is not written.
							if ((l_nNode.getNamedItem("id").getNodeValue()!=null) && 
								(l_nNode.getNamedItem("id").getNodeValue().equalsIgnoreCase(l_nodeID))){
								child.removeChild(l_ch);
							}
							
							// Runs on the same element even after the first test removed it. Here
							// the matching children inside the two fixed container ids are
							// removed.
							if ((l_nNode.getNamedItem("id").getNodeValue() != null)
							&& ((l_nNode.getNamedItem("id").getNodeValue()).
							equalsIgnoreCase("LUN_PV_RG_00") ||
							(l_nNode.getNamedItem("id").getNodeValue()).
							equalsIgnoreCase("LUN_PV_0_0")) && l_ch.hasChildNodes())
							{
								NodeList l_nmp = l_ch.getChildNodes();
						   
								for (int l_p = 0; l_p < l_nmp.getLength(); l_p++)
								{
									Node node2 = l_nmp.item(l_p);
									
									if (node2.getNodeType()==Node.ELEMENT_NODE) {
										NamedNodeMap l_n=node2.getAttributes();
										if (l_n.getNamedItem("id").getNodeValue()!=null) 
										{
											if (((l_n.getNamedItem("id")).getNodeValue()).
											  equalsIgnoreCase(l_nodeID))
											{
											  l_ch.removeChild(node2);
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// Writes the edited document back to the file it was read from, through the root-tag
			// node list; this happens only if the whole walk finished.
			CommonUtility.updateXML(l_nlist, 
				CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Makes the storage tree and XML files match the three tables, in three passes. Rows in the
	 * available table that the drop-down file no longer lists as free are taken out of the pool
	 * and put back as ordinary LUNs. Then the SP A rows and the SP B rows are each passed to
	 * addToTree, with m_isSPA set for each pass.
	 */
	public void updateThisPanel()
	{
		if (m_jtblAvailableLUN.getRowCount() > 0)
		{
			Vector l_vecData = ((NavTableModel)m_jtblAvailableLUN.getModel()).getDataVector();
			// Rereads the drop-down file, so the free list reflects its current contents, not the
			// one loaded at start.
			Vector l_vecFree = getFreeLuns();
			Vector l_vecAvLuns = new Vector();
			for (int k = 0; k < l_vecFree.size(); k++)
			{
				l_vecAvLuns.add(((NavTableDAO)l_vecFree.get(k)).getDisplayString());
			}

			for (int i = 0; i < l_vecData.size(); i++)
			{
				Vector tmpVec = (Vector)l_vecData.get(i);

				// A row whose LUN is not listed as free, such as a pool LUN moved back with
				// Remove, is taken out of the pool.
				if (!l_vecAvLuns.contains(((NavTableDAO)tmpVec.get(0)).getDisplayString()))
				{
					String l_strLun = ((NavTableDAO)tmpVec.get(0)).getDisplayString();
					// Text after the first "N" of the name; for "LUN 5" the first "N" is at index
					// 2, giving " 5", which is trimmed to "5" where it is used.
					String l_strId = l_strLun.substring(l_strLun.indexOf("N")+1,
					l_strLun.length());
					((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO
					(m_seriesNavTreeXmlDAO,"RLP");
					NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
						0]).nttp.storageTree.getResultDAO();
					NavTreeXmlDAO l_reservedLunRoot = null;
					NavTreeXmlDAO l_reservedSPARoot  = null;
					NavTreeXmlDAO l_reservedSPBRoot = null;
					NavTreeXmlDAO l_copyToLunRoot = null;
					boolean l_isSPA = false;
					boolean l_isSPB = false;
					Enumeration e = l_resultDAO.children();

					while (e.hasMoreElements())
					{
						NavTreeXmlDAO l_resLun = (NavTreeXmlDAO)e.nextElement();
						Enumeration objEnume = l_resLun.children();

						while (objEnume.hasMoreElements())
						{
							NavTreeXmlDAO l_nodeToRemove = (NavTreeXmlDAO)objEnume.nextElement();

							// A substring test, so a name like "LUN 1" also matches an alias
							// containing "LUN 12".
							if (l_nodeToRemove.getAliasName().indexOf(((NavTableDAO)
							 tmpVec.get(0)).getDisplayString()) != -1)
							{
								l_nodeToRemove.removeFromParent();
								// Removes the same LUN's element from the XML file as well.
								removeNode(((NavTableDAO)tmpVec.get(0)).
									getDisplayString().trim());

								boolean l_removeUnWantedNode = true;
								// val moves forward before its first test, so the first node
								// examined is the second sibling after the RLP result. The walk
								// continues until the node named by property NAV2051 has been
								// handled.
								NavTreeXmlDAO val = (NavTreeXmlDAO)l_resultDAO.
									getNextSibling();

								while (l_removeUnWantedNode)
								{
									val = (NavTreeXmlDAO)val.getNextSibling();

									if (val.getName().trim().
										equalsIgnoreCase("SP A"))
									{
										// Remembers the SP A root for the mirror insert below,
										// detaches matching LUNs under it and flags that the LUN
										// was found there.
										l_reservedSPARoot = val;
										Enumeration enume2 = val.children();

										while (enume2.hasMoreElements())
										{
											NavTreeXmlDAO obj = (NavTreeXmlDAO)enume2.nextElement();
											Enumeration enum2a = obj.children();

											while (enum2a.hasMoreElements())
											{
												NavTreeXmlDAO l_nodeToremove = (NavTreeXmlDAO)enum2a.nextElement();
												
												if (l_nodeToremove.getName().indexOf(((NavTableDAO)tmpVec.
														get(0)).getDisplayString()) != -1)
												{
												  l_isSPA = true;
												  l_nodeToremove.removeFromParent();
												}
											}
										}
									}

									if (val.getName().trim().
										equalsIgnoreCase("SP B"))
									{
										l_reservedSPBRoot = val;
										Enumeration enume2 = val.children();

										while (enume2.hasMoreElements())
										{
											NavTreeXmlDAO obj = (NavTreeXmlDAO)enume2.nextElement();
											Enumeration enum2a = obj.children();

											while (enum2a.hasMoreElements())
											{
												NavTreeXmlDAO l_nodeToremove = (NavTreeXmlDAO)enum2a.nextElement();
												
												if (l_nodeToremove.getName().indexOf(((NavTableDAO)
														tmpVec.get(0)).getDisplayString()) != -1)
												{
												  l_isSPB = true;
												  l_nodeToremove.removeFromParent();
												}
											}
										}
									}

									if (val.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
									{
										// Cleared for each NAV2051 node, so a template has to be
										// found again below it.
										l_reservedLunRoot = null;
										l_copyToLunRoot = val;
										NavTreeXmlDAO l_tempDAO = l_copyToLunRoot;
										Enumeration enume2 = val.children();

										while (enume2.hasMoreElements())
										{
											NavTreeXmlDAO obj = (NavTreeXmlDAO)enume2.nextElement();
											l_tempDAO = obj;
											Enumeration enum2 = l_tempDAO.children();

											while (enum2.hasMoreElements())
											{
												NavTreeXmlDAO l_lunsList = (NavTreeXmlDAO)enum2.nextElement();

												// The template for the new nodes is the grandchild
												// named by property NAV1484. It has to be visited
												// before a matching LUN under the same child,
												// because makeClone is called on it.
												if (l_lunsList.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1484")))
												{
												  l_reservedLunRoot = l_lunsList;
												}

												Enumeration enum3 = l_lunsList.children();

												while (enum3.hasMoreElements())
												{
													NavTreeXmlDAO l_nodeToremove = (NavTreeXmlDAO)enum3.nextElement();
													
													if (l_nodeToremove.getName().indexOf(((NavTableDAO)tmpVec.
															get(0)).getDisplayString()) != -1)
													{
														NavTreeXmlDAO l_clonedLunDAO =
														   l_reservedLunRoot.
														   makeClone(true);																
														// Cuts the name two characters before the property
														// NAV2010 text and closes it with "]". If that text
														// starts at index 12 of "LUN 5 [2GB; ...", the
														// result is "LUN 5 [2GB]", which drops the "; "
														// before it.
														l_clonedLunDAO.setName(
														l_nodeToremove.getName().substring(0,
														l_nodeToremove.getName().indexOf(
														NAV.getProperty("Navisphere.NAV2010"))-2) + "]");
														l_clonedLunDAO.setAliasName(
														l_nodeToremove.getAliasName());
														l_clonedLunDAO.setIcon(
														CommonUtility.getBaseFilePath(
														m_url,"images/tree/nv_disk.gif"));
														l_clonedLunDAO.setOpenIcon(
														"images/tree/nv_disk.gif");
														l_clonedLunDAO.setCloseIcon(
														"images/tree/nv_disk.gif");
														l_clonedLunDAO.setObjectId(
														l_nodeToremove.getObjectId());
														l_clonedLunDAO.setPopupId("3");
														l_clonedLunDAO.setStorageId(
														l_nodeToremove.getStorageId());
														l_clonedLunDAO.setRawIcon(
														"images/tree/nv_disk.gif");
														l_clonedLunDAO.setRawCloseIcon(
														"images/tree/nv_disk.gif");
														l_clonedLunDAO.setRawOpenIcon(
														"images/tree/nv_disk.gif");
														NavTreeXmlDAO l_mirrorDAO = 
														// created to be added at SPA or SPB 
														l_reservedLunRoot.
														makeClone(true);																
														l_mirrorDAO.setName(
														l_nodeToremove.getName().substring(0,
														l_nodeToremove.getName().indexOf(
														NAV.getProperty("Navisphere.NAV2010"))-2) + "]");
														l_mirrorDAO.setAliasName(
														l_nodeToremove.getAliasName());
														l_mirrorDAO.setObjectId(
														l_nodeToremove.getObjectId());
														l_mirrorDAO.setIcon(
														CommonUtility.getBaseFilePath(
														m_url,"images/tree/nv_disk.gif"));
														l_mirrorDAO.setOpenIcon(
														"images/tree/nv_disk.gif");
														l_mirrorDAO.setCloseIcon(
														"images/tree/nv_disk.gif");
														l_mirrorDAO.setPopupId("3");
														l_mirrorDAO.setStorageId(
														l_nodeToremove.getStorageId());
														l_mirrorDAO.setRawIcon(
														"images/tree/nv_disk.gif");
														l_mirrorDAO.setRawCloseIcon(
														"images/tree/nv_disk.gif");
														l_mirrorDAO.setRawOpenIcon(
														"images/tree/nv_disk.gif");
														// Snapshot node
														NavTreeXmlDAO l_snapLunDAO = new 
														NavTreeXmlDAO();
														l_snapLunDAO.setName(
														"Snapshot");
														l_snapLunDAO.setAliasName(
														"Snapshot");
														l_snapLunDAO.setIcon(
														CommonUtility.getBaseFilePath(m_url,
														"images/tree/nv_sv.gif"));
														l_snapLunDAO.setOpenIcon(
														"images/tree/nv_sv.gif");
														l_snapLunDAO.setCloseIcon(
														"images/tree/nv_sv.gif");
														l_snapLunDAO.setPopupId("3");
														l_snapLunDAO.setRawIcon(
														"images/tree/nv_sv.gif");
														l_snapLunDAO.setRawCloseIcon(
														"images/tree/nv_sv.gif");
														l_snapLunDAO.setRawOpenIcon(
														"images/tree/nv_sv.gif");
														// The node-name argument for addNewLuns: the
														// property NAV0887 text by default, "SPA01" if the
														// LUN was found under SP A, and "SPB01" if found
														// under SP B, which wins when both flags are set.
														String l_nodeName =
														NAV.getProperty("Navisphere.NAV0887");
														if (l_isSPA && l_reservedSPARoot != null)
														{
														  l_nodeName="SPA01";
														  //inserting Mirror Lun to  SPA
														  l_reservedSPARoot.insert(l_mirrorDAO, 
														  l_reservedSPARoot.getChildCount()-1);
														}
														if (l_isSPB && l_reservedSPBRoot != null)
														{
														  l_nodeName="SPB01";
														  //inserting Mirror Lun to  SPB
														  l_reservedSPBRoot.insert(
														  l_mirrorDAO, 
														  l_reservedSPBRoot.
														  getChildCount()-1);
														}

														//inserting the cloned Lun
														l_tempDAO.insert(l_clonedLunDAO, 
														l_tempDAO.getChildCount()-1);
														//removing the original node
														l_nodeToremove.removeFromParent();
														
														String l_strArry[] = 
														  {l_strId.trim()};
														  System.out.println(l_strId.trim());														
														if (l_tempDAO != null)
														{			
															// The capacity is fetched for the id parsed from the
															// row name and passed to addNewLuns along with fixed
															// pool ids, the icon and the drive type.
															NavGetLunSize l_navGetLunSize=new NavGetLunSize(m_seriesNavTreeXmlDAO,l_strId.trim(), l_strId.trim());
															m_strCapacity = l_navGetLunSize.getCapacity();
														  m_commonUtility.addNewLuns(
														  m_strSeriesID,
														  l_tempDAO.getType(),
														  l_tempDAO.getObjectId(), 
														  l_strArry, 
														  l_nodeName.trim(), 
														  "images/tree/nv_ln_type_five.gif",
														  m_strCapacity, 
														  m_seriesNavTreeXmlDAO.getAliasName(), 
														  "LUN_PV_RG_00", 
														  "LUN_PV_SPA_00","LUN_PV_SPB_00",
														  "Fiber Channel");
														}
														// Pool labels are recomputed now that the LUN has
														// left its pool.
														setSPABNewSize();

                              for (int k = 0; k < m_jiFrame.length; k++)
                              {
                                ((NavInternalFrame)m_jiFrame[
                                  k]).nttp.storageTree.updateUI();
                                ((NavInternalFrame)m_jiFrame[
                                  k]).nttp.storageTree.repaint();
                              }
													}
												}
											}
										}

										// Ends the sibling walk once the NAV2051 node has been
										// handled.
										l_removeUnWantedNode = false;
									}
								}
							}
						}
					}
				}
			}
			m_jbtnCancel.setEnabled(true);
		}

		if (m_jtblSPALUN.getRowCount() > 0)
		{
			// Set before addToTree runs, because addToTree and addToSPABPrivateLuns read it to
			// choose SP A.
			m_isSPA = true;
			Vector l_vecPvtLunFrETree = getSpaLuns();
			Vector l_vecData = ((NavTableModel)m_jtblSPALUN.getModel()).getDataVector();
			// Rows are copied as plain strings in the column order addToTree expects.
			Vector l_vecDataDll = new Vector();
			for (int i = 0; i < l_vecData.size(); i++)
			{
				Vector tmpVec = (Vector)l_vecData.get(i);
				Vector tmpDataVec = new Vector();
				tmpDataVec.add(((NavTableDAO)tmpVec.get(0)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(1)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(2)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(3)).getDisplayString());
				l_vecDataDll.add(tmpDataVec);
			}

			if (l_vecPvtLunFrETree.size() > 0)
			{
				// With pool LUNs present, addToTree runs once per pool LUN, each time leaving out
				// only the row whose name matches that LUN. For table rows LUN 1, LUN 2, LUN 3 and
				// pool members LUN 1 and LUN 2, the calls get [LUN 2, LUN 3] and then [LUN 1, LUN
				// 3]. getRaidLuns is rebuilt for each call and skips LUNs already found in the
				// pool.
				for (int i = 0; i < l_vecPvtLunFrETree.size(); i++)
				{
					String l_strLun = l_vecPvtLunFrETree.get(i).toString();
					// Pool label up to "[" and trimmed; "LUN 4 [..." gives "LUN 4". A label
					// without "[" throws.
					String l_strLunNo = l_strLun.substring(0,
					l_strLun.indexOf("[")).trim();
					Vector l_vecDataClone = new Vector();

					for (int j = 0; j < l_vecDataDll.size(); j++)
					{
						if (((Vector)l_vecDataDll.get(j)).get(0).toString().
							equalsIgnoreCase(l_strLunNo)){
								continue;								
						}
						l_vecDataClone.add((Vector)l_vecDataDll.get(j));
					}

					addToTree(l_vecDataClone, getRaidLuns());
				}
			}
			else
			{
				addToTree(l_vecDataDll, getRaidLuns());
			}
		}

		if (m_jtblSPBLUN.getRowCount() > 0)
		{
			// The SP A pass must finish before this, because both passes share m_isSPA.
			m_isSPA = false;
			Vector l_vecPvtLunFrETree = getSpbLuns();
			Vector l_vecData = ((NavTableModel)m_jtblSPBLUN.getModel()).getDataVector();
			Vector l_vecDataDll = new Vector();
			for (int i = 0; i < l_vecData.size(); i++)
			{
				Vector tmpVec = (Vector)l_vecData.get(i);
				Vector tmpDataVec = new Vector();
				tmpDataVec.add(((NavTableDAO)tmpVec.get(0)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(1)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(2)).getDisplayString());
				tmpDataVec.add(((NavTableDAO)tmpVec.get(3)).getDisplayString());
				l_vecDataDll.add(tmpDataVec);
			}

			if (l_vecPvtLunFrETree.size() > 0)
			{
				for (int i = 0; i < l_vecPvtLunFrETree.size(); i++)
				{
					String l_strLun = l_vecPvtLunFrETree.get(i).toString();
					String l_strLunNo = l_strLun.substring(0,
					l_strLun.indexOf("[")).trim();
					Vector l_vecDataClone = new Vector();

					for (int j = 0; j < l_vecDataDll.size(); j++)
					{
						if (((Vector)l_vecDataDll.get(j)).get(0).toString().
							equalsIgnoreCase(l_strLunNo))
						{
						 continue;
						}
						
						l_vecDataClone.add((Vector)l_vecDataDll.get(j));
					}

					addToTree(l_vecDataClone, getRaidLuns());
				}
			}
			else
			{
				addToTree(l_vecDataDll, getRaidLuns());
			}

		} 
	}

	/**
	 * Shows the success dialog on the desktop and then applies the table contents through
	 * updateThisPanel.
	 */
	public void showSuccesDialog()
	{
			JFrame l_jfrm = new JFrame();
			String l_strMessage = NAV.getProperty("Navisphere.NAV0774");
			String l_strTitle = NAV.getProperty("Navisphere.NAV0688");
			String l_strIconFilepath = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
			NavSuccessErrorDialog l_jiNavSuccessErrorDialog = 
				new NavSuccessErrorDialog(l_jfrm, this, l_strTitle, l_strIconFilepath, null, l_strMessage);
			NavMainApplet.desktop.add(l_jiNavSuccessErrorDialog);
			updateThisPanel();
	}

	/**
	 * Closes the dialog first, then handles each row in p_vecData, which holds plain strings in
	 * the order name, capacity, policy, drive type. Every RAID LUN whose label, up to "[" and
	 * trimmed, equals the trimmed row name is detached from its RAID group. The last match
	 * supplies the label and the removed object id. A new pool node is
	 * then built and added under LUN_PV_SPA_00 or LUN_PV_SPB_00, and a copy goes under RLP_1 or
	 * RLP_2, as chosen by m_isSPA.
	 */
	public void addToTree(Vector p_vecData, Vector p_vecRaidLuns)
	{
		Vector l_vecLun = null;
		Vector l_vecLunClone = null;
		NavTableDAO l_navTblDAO = null;		
		String l_strLunName = "";
		NavTreeXmlDAO l_navTreeXmlDAO = null;
		NavTreeXmlDAO l_clonedDAO = null;
		NavTreeXmlDAO l_RaidLunDAO = null;
		String l_strLun = "";
		String l_strRemoveLunID = "";
		String l_strResLunId = "";
		String l_strLunId = "";
		// The owning frame is disposed before any tree work starts.
		m_jifrmReservedLun.dispose();
		
		for (int i = 0; i < p_vecData.size(); i++)
		{

			boolean l_isRemove = false;
			l_vecLun = (Vector)p_vecData.get(i);
			// Fresh holders for each row; constructTreeNode fills l_reservedLunDAO from
			// l_lunNavTableDAO's name.
			l_reservedLunDAO = new NavTreeXmlDAO();
			l_lunNavTableDAO = new NavTableDAO();
			l_strLunName = String.valueOf(l_vecLun.get(0));
			
			System.out.println("NavConfigWriteIntentPanel l_strLunName :" + l_strLunName);			
			l_lunNavTableDAO.setDisplayString(l_strLunName);						
			System.out.println("NavConfigWriteIntentPanel  l_lunNavTableDAO :" + l_lunNavTableDAO) ;

		 int l_vecSize =0;
		 // An empty RAID list leaves l_vecSize at 0, so no row matches and nothing changes.
		 if((p_vecRaidLuns.size()>0)){
			 l_vecSize = p_vecRaidLuns.size();
		 }
			
			for (int j = 0; j < l_vecSize; j++){
				String l_strLun1 = p_vecRaidLuns.get(j).toString();				
				System.out.println("NavConfigWriteIntentPanel  l_strLun :" + l_strLun1);						
				// RAID label up to "[" and trimmed, e.g. "LUN 7 [..." gives "LUN 7". It is
				// compared case-sensitively with the trimmed row name.
				String l_stdLun = l_strLun1.substring(0,
				l_strLun1.indexOf("[")).trim();
				
				if (l_stdLun.equals(l_strLunName.trim())){
					l_isRemove = true;
					l_strLun = l_strLun1;
					l_strRemoveLunID = ((NavTreeXmlDAO)p_vecRaidLuns.get(j)).getObjectId();
					System.out.println("NavConfigWriteIntentPanel  l_strRemoveLunID :" + l_strRemoveLunID);										
					((NavTreeXmlDAO)p_vecRaidLuns.get(j)).removeFromParent();
					
				}				
			}

			if (l_isRemove)
			{
			  // Uses the label of the last matching RAID LUN; rows with no match are skipped
			  // entirely.
			  constructTreeNode(l_strLun);
			 
			   System.out.println("**************>>>>>" + m_isSPA) ;
			  if (m_isSPA)
			  {
				System.out.println("****Adding in SPA    **********>>>>>" + m_isSPA) ;
				NavTreeXmlDAO l_RLP_1DAO = CommonUtility.getObjectById(
				  m_seriesNavTreeXmlDAO, "RLP_1");
				// adding cloned luns to spa 
				l_clonedDAO = (NavTreeXmlDAO)l_reservedLunDAO.clone();
				addToSPABPrivateLuns(l_clonedDAO, "");
				// adding Mirror Luns to RAID
				l_clonedDAO = (NavTreeXmlDAO)l_reservedLunDAO.clone();
				l_strResLunId = l_clonedDAO.getObjectId();
				System.out.println(" l_strResLunId = " + l_strResLunId);
				int l_strIndex1 = l_strResLunId.lastIndexOf("N") + 1;
				int l_strIndex2 = l_strResLunId.lastIndexOf("_");
				System.out.println("indedx1 = " + l_strIndex1);
				System.out.println("indedx2 = " + l_strIndex2);
				l_strLunId = l_strResLunId.substring(l_strIndex1,
				l_strIndex2);				
				// The third argument is a String, so this calls the private overload that looks up
				// RLP_1 by id.
				addToRaidPrivateLuns(l_clonedDAO, l_strRemoveLunID, "RLP_1");

			  }
			  else
			  {
			  System.out.println("****Adding in SP B   **********>>>>>" + m_isSPA) ;				
				NavTreeXmlDAO l_RLP_2DAO = CommonUtility.getObjectById(
				  m_seriesNavTreeXmlDAO,  "RLP_2");
				l_clonedDAO = (NavTreeXmlDAO)l_reservedLunDAO.
				clone();
				addToSPABPrivateLuns( l_clonedDAO, "");			
				//setting ids for adding Mirror Luns
				l_clonedDAO = (NavTreeXmlDAO)l_reservedLunDAO.clone();
				l_strResLunId = l_clonedDAO.getObjectId();
				int l_strIndex1 = l_strResLunId.lastIndexOf("N") + 1;
				int l_strIndex2 = l_strResLunId.lastIndexOf("_");				
				l_strLunId = l_strResLunId.substring(l_strIndex1,
				l_strIndex2);
				
				addToRaidPrivateLuns(l_clonedDAO, l_strRemoveLunID, "RLP_2");

			  }
			}
		}
	}

	/**
	 * For each pool under the RLP result, totals in GB the capacities of its LUN children and
	 * writes a new label of the form "prefix[total unit-text remaining text]" to the tree node and
	 * to the XML file. remaining is 100 minus total.
	 */
	private void setSPABNewSize()
	{
		String l_strNewSize = "";
		String l_strTotSize = "";
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
		  m_seriesNavTreeXmlDAO,"RLP");
		NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
			0]).nttp.storageTree.getResultDAO();

		for (int i = 0; i < l_resultDAO.getChildCount(); i++)
		{
			NavTreeXmlDAO l_RLP_X_DAO = (NavTreeXmlDAO)l_resultDAO.getChildAt(
				i);

			if (l_RLP_X_DAO.getChildCount() > 0)
			{
				Enumeration l_enumRlpChildren = l_RLP_X_DAO.children();
				double l_totalPlus = 0.0;
				double l_totalMinus = 0.0;
				NavTreeXmlDAO l_innerDAO = null;

				while (l_enumRlpChildren.hasMoreElements())
				{
					l_innerDAO = (NavTreeXmlDAO)l_enumRlpChildren.nextElement();

					if (l_innerDAO.getName().startsWith("LUN"))
					{
						// "LUN 12 [..." becomes "LUN 12", then "LUN_12" (the fourth character is
						// replaced with "_"), and the id "12" is what follows the underscore.
						String l_lunName = l_innerDAO.getName().substring(0,
							l_innerDAO.getName().indexOf("[")).trim();
						l_lunName = l_lunName.substring(0, 3) 
									+ "_" 
									+ l_lunName.substring(
									4, l_lunName.length());
						String l_strLunId = 
								l_lunName.substring(l_lunName.indexOf("_") + 1, 
								l_lunName.length());
						NavGetLunSize l_navGetLunSize=new NavGetLunSize(m_seriesNavTreeXmlDAO,l_strLunId.trim(), l_strLunId.trim());
						String l_strCapacity = l_navGetLunSize.getCapacity();

						String l_strSize = "";

						// MB values are converted to GB: "512MB" gives 0.5. Any other value is cut
						// before "G", so "2GB" gives 2.
						if (l_strCapacity.trim().endsWith("MB"))
						{
							double l_dCapacity = Double.
								parseDouble(l_strCapacity.substring(0,
								l_strCapacity.indexOf("M"))) / (double)1024;
							l_strSize = String.valueOf(l_dCapacity);
						}
						else
						{
							l_strSize = l_strCapacity.substring(0, l_strCapacity.indexOf("G"));
						}

						l_totalPlus += Double.parseDouble(l_strSize);
						// The remaining value is 100 minus the running total. Pool LUNs of 512MB
						// and 2GB give a total of 2.5 and a remaining value of 97.5.
						String l_strTotalSize = "100";
						l_totalMinus = Double.parseDouble(l_strTotalSize) 
						- l_totalPlus;
						l_strNewSize = Double.toString(l_totalMinus);
						l_strTotSize = Double.toString(l_totalPlus);

						// Strings longer than six characters are cut to three decimals, e.g.
						// "97.66796875" becomes "97.667".
						if (l_strTotSize.length() > 6)
						{
							l_strTotSize = l_strTotSize.substring(0,
								l_strTotSize.indexOf(".") + 4);
						}

						if (l_strNewSize.length() > 6)
						{
							l_strNewSize = l_strNewSize.substring(0,
								l_strNewSize.indexOf(".") + 4);
						}
					}
				}

				// The parent of the last child visited is the pool node itself, so this reads the
				// pool's current label.
				String l_oldName = l_innerDAO.getParent().toString();
				String l_newName = "";
				l_newName = l_oldName.substring(0,
					l_oldName.indexOf("[")) 
						+ "[" + l_strTotSize + " " + NAV.getProperty("Navisphere.NAV2107")
						+ l_strNewSize + NAV.getProperty("Navisphere.NAV0948");
				l_RLP_X_DAO.setName(l_newName);
				updateXml(l_newName);
			}
			else
			{
				// A pool with no children keeps its label up to "[" and gets the property NAV1955
				// text appended.
				String l_newName = l_RLP_X_DAO.getName().substring(0,
					l_RLP_X_DAO.getName().indexOf("["));
				l_RLP_X_DAO.setName(l_newName 
					+ NAV.getProperty("Navisphere.NAV1955"));
				updateXml(l_newName + NAV.getProperty("Navisphere.NAV1955"));
			}
		}
	}

	/**
	 * Renames matching elements in the FILE25 XML file to p_strNodeName and writes the file back.
	 */
	public void updateXml(String p_strNodeName)
	{
		System.out.println("NavConfigWriteIntentPanel updateXml::: " + p_strNodeName);		
		// Only the first four characters are matched; a name shorter than four characters throws
		// here, before the try block.
		String l_rlpName = p_strNodeName.substring(0, 4);
		
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder tempBuilder = dbf.newDocumentBuilder();
			Document l_storageTree = tempBuilder.parse(new File(CommonUtility.
					getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE25"))));

			NodeList l_nlist = l_storageTree.getElementsByTagName("navisphere");

			NodeList l_nl =
			  CommonUtility.getSelectedRoot(l_nlist, m_seriesNavTreeXmlDAO.getObjectId())
			  .getChildNodes();

			for (int i = 0; i < l_nl.getLength(); i++)
			{
				NamedNodeMap n = null;
				Node node = l_nl.item(i);

				if (node != null)
				{
					NodeList l_nl2 = node.getChildNodes();

					for (int j = 0; j < l_nl2.getLength(); j++)
					{
						NamedNodeMap nmap = null;
						Node child = l_nl2.item(j);
						if (child==null || child.getNodeType()!=Node.ELEMENT_NODE){
							continue;
						}
						
						NamedNodeMap l_nNode=child.getAttributes();
						// Every element two levels under the series root whose trimmed name
						// attribute starts with the prefix is renamed, so more than one element
						// can change. An element missing its id or name attribute throws; the
						// exception is printed and the file is left unwritten.
						if ((l_nNode.getNamedItem("id").getNodeValue()!=null) && 
							(l_nNode.getNamedItem("name").getNodeValue().trim().
								startsWith(l_rlpName.trim()))){
							(l_nNode.getNamedItem("name")).setNodeValue(p_strNodeName);
						}
					}
				}
			}

			CommonUtility.updateXML(l_nlist, 
				CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Appends the node at the end of the RLP node with id p_strID, records the insertion in the
	 * series XML file, recomputes the pool labels and refreshes every storage tree.
	 */
	private void addToRaidPrivateLuns(NavTreeXmlDAO p_navTreeXmlDAO, String p_strRemoveLunID, 
									  String p_strID)
	{

		NavTreeXmlDAO l_srcLunDAO = p_navTreeXmlDAO;
		NavTreeXmlDAO l_destLunDAO = null;
		NavTreeXmlDAO l_RLP_1_2DAO = null;
		NavTreeXmlDAO l_RaidDAO = null;
		NavTreeXmlDAO l_sourceLunDAO = null;
		l_RLP_1_2DAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
		  p_strID);
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");

       	if( null != m_jiFrame )
		    {
		    	((DefaultTreeModel)((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.getModel())
		      			.insertNodeInto(l_srcLunDAO, l_RLP_1_2DAO, l_RLP_1_2DAO.getChildCount());
		    
		    	m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.getObjectId(), 
							l_srcLunDAO,
							l_RLP_1_2DAO.getObjectId(),
							p_strRemoveLunID);	
					// setSPABNewSize reads m_jiFrame[0], which was refreshed just above.
					setSPABNewSize();
		    }
        // refresh all storage trees
		for (int i = 0; i < m_jiFrame.length; i++)
		{
			((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.updateUI();
			((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.repaint();
		}

	}

	/**
	 * Moves a LUN node into the partition node of the RAID group that currently holds a node with
	 * the same object id. Matching entries in the filtered RAID view are removed first. The
	 * insertion is recorded in the XML file for p_navTreeXmlDAORaidLun.
	 */
	public void addToRaidPrivateLuns(NavTreeXmlDAO p_navTreeXmlDAO, String p_strRemoveLunID, 
									  NavTreeXmlDAO p_navTreeXmlDAORaidLun)
	{
		System.out.println("NavConfigWriteIntentPanel 11111111111111111111111111111111111111111");
		NavTreeXmlDAO l_srcLunDAO = p_navTreeXmlDAO;
		NavTreeXmlDAO l_destLunDAO = null;
		NavTreeXmlDAO l_RLP_1_2DAO = null;
		NavTreeXmlDAO l_RaidDAO = null;
		NavTreeXmlDAO l_sourceLunDAO = null;
		String l_strRaidName="";
		NavTreeXmlDAO l_root=l_srcLunDAO;
		NavTreeXmlDAO l_navXML=new NavTreeXmlDAO();
		String l_strRaidName1 = "";
		l_navXML =l_root;
		// The search root becomes the storage root found by the node's storage id.
		l_root=CommonUtility.getObjectById(l_root.getStorageId());
		String l_string="";
		l_navXML =null;
		// Searches depth-first for the node with id "RAID", then for a node with the source's
		// object id under it. The last match sets the group label l_string and the group node.
		for(Enumeration Enu_var = l_root.depthFirstEnumeration();Enu_var.hasMoreElements();)
		{
			l_navXML =(NavTreeXmlDAO)Enu_var.nextElement();
			if(null !=l_navXML.getObjectId() && l_navXML.getObjectId().equalsIgnoreCase("RAID"))
			{
					for(Enumeration Enu_var1 = l_navXML.depthFirstEnumeration();Enu_var1.hasMoreElements();)
					{	
						l_navXML =(NavTreeXmlDAO)Enu_var1.nextElement();
						if(null != l_navXML.getObjectId() && l_navXML.getObjectId().equalsIgnoreCase(l_srcLunDAO.getObjectId()))
						{
							
							l_string = l_navXML.getParent().toString();
							l_strRaidName1 = l_string.substring(0,l_string.indexOf("["));
							
							l_RaidDAO = (NavTreeXmlDAO)l_navXML.getParent();
						
						}
					}
			}
		}
		
		String l_strLunId="";
		 l_strLunId = l_string;
		int l_index1=l_strLunId.indexOf("[");
		// The two characters before "[" of the group label, trimmed: "Group 12 [" gives "12", and
		// "Group 3 [" gives "3 " trimmed to "3".
		String l_rValue = l_strLunId.substring(l_strLunId.indexOf("[")-2,l_index1).trim();
		NavTreeXmlDAO l_LunId=new NavTreeXmlDAO();
		NavTreeXmlDAO l_partitionDAO=new NavTreeXmlDAO();
		l_LunId = CommonUtility.getObjectById(p_navTreeXmlDAORaidLun,"RAID");
		l_LunId = CommonUtility.getObjectById(l_LunId,l_rValue);
		// The partition id repeats the group number, e.g. "LUN_PV_12_12".
		l_partitionDAO=CommonUtility.getObjectById(l_LunId,"LUN_PV_"+l_rValue+"_"+l_rValue);
		
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO l_serCloneSourceLUNDAO= CommonUtility.getObjectById(p_navTreeXmlDAORaidLun,l_srcLunDAO.getObjectId());
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      p_navTreeXmlDAORaidLun,"RAID");
        NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO();
        	for (int i = 0; i < l_resultDAO.getChildCount(); i++)
        	{
          	Enumeration e = l_resultDAO.children();
          	NavTreeXmlDAO l_updated = null;
          	while (e.hasMoreElements())
          	{
            	NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO) e.nextElement();
            	String l_name = l_nodeDAO.getAliasName().toString();
            	String l_RAIDName =l_string.substring(0,l_string.indexOf("["));
            	if(l_RAIDName.trim().equalsIgnoreCase(l_strRaidName1.trim())){
            		// uses its own counter, separate from the outer loop
            		for (int l_j=0;l_j<l_nodeDAO.getChildCount();l_j++){
            		Enumeration enum1 = l_nodeDAO.children();
            		NavTreeXmlDAO l_serDAO=null;
            		while(enum1.hasMoreElements()){
            			NavTreeXmlDAO l_serLUNDAO=(NavTreeXmlDAO)enum1.nextElement();
            			// Prefix rule: an existing node is removed when its alias is a prefix of
            			// the source LUN's alias in this RAID view.
            			if(l_serCloneSourceLUNDAO.getAliasName().startsWith(l_serLUNDAO.getAliasName())){
            			l_serLUNDAO.removeFromParent();
            		    }
            		}
            	}
          	}
          		if(l_serCloneSourceLUNDAO.getAliasName().startsWith(l_nodeDAO.getAliasName())) 
          		l_nodeDAO.removeFromParent();
      		}
    	}
		if( null != m_jiFrame )		
		{	
	 			
	 			((DefaultTreeModel)((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.getModel())
	      			.insertNodeInto(l_srcLunDAO, l_partitionDAO, l_partitionDAO.getChildCount());
	   
	    		m_navReservedLunUpdateXML.addNodeToXmlFile(p_navTreeXmlDAORaidLun.getObjectId(),l_srcLunDAO,l_partitionDAO.getObjectId(),
							p_strRemoveLunID);	
					for (int i = 0; i < m_jiFrame.length; i++)
   				  	{
			  
            		  ((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.updateUI();
           			  ((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.repaint();
		   			}
	 	}
	}

	/**
	 * Adds the node to LUN_PV_SPA_00 or LUN_PV_SPB_00, chosen by m_isSPA. It first prunes matching
	 * entries from the SPA01 and SPB01 filtered views, so the LUN isn't left listed under the
	 * other SP.
	 */
	private void addToSPABPrivateLuns(NavTreeXmlDAO p_navTreeXmlDAO, String p_strRemoveLunID)
	{
		NavTreeXmlDAO l_srcLunDAO = p_navTreeXmlDAO;
		NavTreeXmlDAO l_destLunDAO = null;
		NavTreeXmlDAO l_spDAO = null;
		NavTreeXmlDAO l_navTreeDAO=null;
		String l_strCloneSourceLUN="";
		String l_strRemoveLun="";
		boolean l_boo;
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"SPA01");
        l_boo=isInSpaSpb(l_srcLunDAO,((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO());
      ((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"SPB01");
        // The first result is overwritten; both calls run for their pruning, whatever they return.
        l_boo=isInSpaSpb(l_srcLunDAO,((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO());  
      if (m_isSPA)
      {
        l_destLunDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
        "LUN_PV_SPA_00");
        // The XML file is written before the tree node is inserted.
        m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.getObjectId(),
        l_srcLunDAO,
        l_destLunDAO.getObjectId(),
        p_strRemoveLunID);

      }
      else
      {
        l_destLunDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
        "LUN_PV_SPB_00");
        m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.getObjectId(),
        l_srcLunDAO,
        l_destLunDAO.getObjectId(),
        p_strRemoveLunID);


      }
      m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
      "com.lorriria.navisphere.client.framework.NavInternalFrame");

       if( null != m_jiFrame )
        {
        
        ((DefaultTreeModel)((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.getModel())
            .insertNodeInto(l_srcLunDAO, l_destLunDAO, l_destLunDAO.getChildCount());
        }
		
		for (int i = 0; i < m_jiFrame.length; i++)
		{
			((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.updateUI();
			((NavInternalFrame)m_jiFrame[i]).nttp.storageTree.repaint();
		}
	}
	/**
	 * Returns true if any child of the result has an alias that prefixes the source alias, and
	 * removes such children. Each outer pass restarts the enumeration and removes at most one. As
	 * a prefix test, an alias "LUN 1" also matches a source alias "LUN 12".
	 */
	private boolean isInSpaSpb(NavTreeXmlDAO l_srcLunDAO,NavTreeXmlDAO l_resultDAO){
		boolean l_boo=false;
		for (int i = 0; i < l_resultDAO.getChildCount(); i++)
        {
          Enumeration e = l_resultDAO.children();
          NavTreeXmlDAO l_updated = null;
          while (e.hasMoreElements())
          {
            NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO) e.nextElement();
            if (l_srcLunDAO.getAliasName().startsWith(l_nodeDAO.getAliasName()))
            {
              l_boo=true;
              l_nodeDAO.removeFromParent();
              break;
            }
          }
        }
        return l_boo;
    }
	/**
	 * Fills l_reservedLunDAO from a RAID LUN label. "LUN 7 [a; b]" is cut before "]" and the
	 * property NAV0954 text is appended as the name. The alias is "LUN 7 " (untrimmed). The object
	 * id is the property NAV1317 text, the row name, then the property NAV0973 text, which is the
	 * id removeNode searches for.
	 */
	private void constructTreeNode(String p_strLun)
	{
		System.out.println("Construct Tree Node ;NavConfigWriteIntentPanel:" + p_strLun);
		String l_strNodeName = p_strLun.substring(0, p_strLun.indexOf("]"))
			.concat(NAV.getProperty("Navisphere.NAV0954"));
		l_reservedLunDAO.setAliasName(l_strNodeName.substring(0, 
			l_strNodeName.indexOf("[")));
		l_reservedLunDAO.setName(l_strNodeName);
		m_strReservedLunId = NAV.getProperty("Navisphere.NAV1317") 
							 + l_lunNavTableDAO.getDisplayString();
		System.out.println("Construct Tree Node ;NavConfigWriteIntentPanel: " + l_reservedLunDAO.toString());
		l_reservedLunDAO.setObjectId(m_strReservedLunId 
			+ NAV.getProperty("Navisphere.NAV0973"));
		String iconPath = "images/tree/nv_disk.gif";
		String l_strIconLoc = CommonUtility.getBaseFilePath(m_url,iconPath);
		l_reservedLunDAO.setIcon(l_strIconLoc);
		l_reservedLunDAO.setOpenIcon("images/tree/nv_disk.gif");
		l_reservedLunDAO.setCloseIcon("images/tree/nv_disk.gif");
		l_reservedLunDAO.setPopupId("3");		
		l_reservedLunDAO.setStorageId(m_strSeriesID);
		l_reservedLunDAO.setRawIcon("images/tree/nv_disk.gif");
		l_reservedLunDAO.setRawCloseIcon("images/tree/nv_disk.gif");
		l_reservedLunDAO.setRawOpenIcon("images/tree/nv_disk.gif");
		l_reservedLunDAO.setSourceLun(m_strReservedLunId);
	}

	/**
	 * Builds a clone-pool node like constructTreeNode, with a literal suffix and no object id. Its
	 * source LUN is whatever the last constructTreeNode call put in m_strReservedLunId, or empty
	 * before any call.
	 */
	public void constructTreeNodeForClone(String p_strLun)
	{
		NavTreeXmlDAO l_cloneLunDAO = new NavTreeXmlDAO();
		System.out.println("Construct Tree Node ;NavConfigWriteIntentPanel:" + p_strLun);
		String l_strNodeName = p_strLun.substring(0, p_strLun.indexOf("]"))
			.concat("; Clone Private Lun]");
		l_cloneLunDAO.setAliasName(l_strNodeName.substring(0, 
			l_strNodeName.indexOf("[")));
		l_cloneLunDAO.setName(l_strNodeName);
		String iconPath = "images/tree/nv_disk.gif";
		String l_strIconLoc = CommonUtility.getBaseFilePath(m_url,iconPath);
		l_cloneLunDAO.setIcon(l_strIconLoc);
		l_cloneLunDAO.setOpenIcon("images/tree/nv_disk.gif");
		l_cloneLunDAO.setCloseIcon("images/tree/nv_disk.gif");
		l_cloneLunDAO.setPopupId("3");		
		l_cloneLunDAO.setStorageId(m_strSeriesID);
		l_cloneLunDAO.setRawIcon("images/tree/nv_disk.gif");
		l_cloneLunDAO.setRawCloseIcon("images/tree/nv_disk.gif");
		l_cloneLunDAO.setRawOpenIcon("images/tree/nv_disk.gif");
		l_cloneLunDAO.setSourceLun(m_strReservedLunId);
		 
	}

	/**
	 * Apply and OK share one handler; both stay disabled until a row is moved.
	 */
	public JButton getApplyButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		m_jbtnApply = new JButton(NAV.getProperty("Navisphere.NAV0015"));
    m_jbtnApply.setFont(font);		
		m_jbtnApply.setName("Apply_button");
		m_jbtnApply.setMnemonic('a');
		m_jbtnApply.setEnabled(false);
		m_jbtnApply.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				applyActionPerformed(e);
			 }
		});

		return m_jbtnApply;
	}
	
	public JButton getOKButton()
	{
		m_jbtnOk = new JButton(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.setName("ok_button");
		m_jbtnOk.setMnemonic('o');
		m_jbtnOk.setEnabled(false);
		m_jbtnOk.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				applyActionPerformed(e);
			 }
		});

		return m_jbtnOk;
	}
	/**
	 * Cancel is enabled from the start; updateThisPanel enables it again.
	 */
	public JButton getCancelButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		m_jbtnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
    m_jbtnCancel.setFont(font);		
		m_jbtnCancel.setName("Cancel_button");
		m_jbtnCancel.setMnemonic('c');
		m_jbtnCancel.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				cancelActionPerformed(e);
			 }
		});

		return m_jbtnCancel;
	}


	/**
	 * Opens a confirmation dialog on the desktop and passes it this panel; nothing is changed
	 * here.
	 */
	public void applyActionPerformed(ActionEvent e)
	{
		JFrame l_jfrm = new JFrame();
		String l_strMessage = NAV.getProperty("Navisphere.NAV0828");
		String l_strTitle = NAV.getProperty("Navisphere.NAV0655");
		String l_strDialogTitle = NAV.getProperty("Navisphere.NAV2108");
		String l_strIconFilepath = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
		NavConfirmDialog jiNavConfirmDialog = new NavConfirmDialog(l_jfrm, 
			this, l_strDialogTitle, l_strIconFilepath, null, l_strMessage, 
			l_strTitle);
		NavMainApplet.desktop.add(jiNavConfirmDialog);
	}

	/**
	 * Closes every desktop frame whose exact class name is NavConfigReservedLunIview, disposing it
	 * first when it is a NavStandardInternalFrame. It replaces the shared m_jiFrame with all
	 * desktop frames.
	 */
	public void cancelActionPerformed(ActionEvent e)
	{
		m_jiFrame = NavMainApplet.desktop.getAllFrames();

		for (int i = 0; i < m_jiFrame.length; i++)
		{
			String l_class = m_jiFrame[i].getClass().getName();

			if (l_class.equals("com.lorriria.navisphere.client.framework.popup.NavConfigReservedLunIview"))
			{
				JInternalFrame jframe = m_jiFrame[i];

				if (jframe instanceof NavStandardInternalFrame)
				{
				  ((NavStandardInternalFrame)jframe).dispose();
				}

				NavMainApplet.desktop.remove(m_jiFrame[i]);
				NavMainApplet.desktop.revalidate();
				NavMainApplet.desktop.repaint();
			}
		}
	}

	private JButton getHelpButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		m_jbtnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
    m_jbtnHelp.setFont(font);		
		m_jbtnHelp.setName("help_button");
		m_jbtnHelp.setMnemonic('h');
		m_jbtnHelp.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
			  // Help is whatever the NavHelpNavigator constructor does; the instance isn't kept.
			  NavHelpNavigator l_navHelpNavigator=new NavHelpNavigator();
			 }
		});
		return m_jbtnHelp;
	}

	private JButton getAddSPAButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		m_jbtnSPA = new JButton(NAV.getProperty("Navisphere.NAV0009"));
    m_jbtnSPA.setFont(font);		
		m_jbtnSPA.setName("SPA_button");
		m_jbtnSPA.setMnemonic('s');
		m_jbtnSPA.setEnabled(false);
		m_jbtnSPA.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				addDatatoSPALuns(e);
			 }
		});
		return m_jbtnSPA;
	}
	/**
	 * Moves the selected available rows into the SP A table as name, capacity, policy and drive
	 * type. The capacity is added to the SP A total label.
	 */
	public void addDatatoSPALuns(ActionEvent p_e){
		int[] l_selectedRows = m_jtblAvailableLUN.getSelectedRows();
		int l_selectedSize = l_selectedRows.length;
		int c = 0;
		Vector l_vecSPALuns = ((NavTableModel)m_jtblSPALUN.getModel()).getDataVector();
		String l_strLunID="";
			for (int i = 0; i < l_selectedSize; i++)
			{
			  l_strLunID = ((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
			  l_selectedRows[i] - c, 1)).getDisplayString();
			  // Column 1 holds the capacity, so the running SP A total grows by that LUN's size.
			  l_jlblSize.setText(getSpaModifiedSize(l_strLunID) + " " +  NAV.getProperty("Navisphere.NAV0329"));			  			  
			  Vector newRow = new Vector();
			  // Add lun name,lun size ,policy and drive type to spalun table
			  newRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
				  l_selectedRows[i] - c, 0));
			  newRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
				  l_selectedRows[i] - c, 1));

				  // Every new pool row gets the same policy text, from property NAV0325.
				  String l_strPolicy=NAV.getProperty("Navisphere.NAV0325");
				  NavTableDAO l_navTblDAO = new NavTableDAO();
				  l_navTblDAO.setDisplayString(l_strPolicy);
				  newRow.add(l_navTblDAO);
				  newRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
				  l_selectedRows[i] - c, 2));
			  // Appended straight to the model's data vector, then shown through revalidate.
			  l_vecSPALuns.add(newRow);
			  m_availableNavTableModel.removeRow(l_selectedRows[i] - c);
			  c++;
			}
			m_jtblSPALUN.revalidate();
			m_jbtnApply.setEnabled(true);
			m_jbtnOk.setEnabled(true);
			// Both add buttons are disabled until NavSelectionListener sees a new selection in the
			// available table.
			m_jbtnSPA.setEnabled(false);
			m_jbtnSPB.setEnabled(false);
	}

	private JButton getAddSPBButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		m_jbtnSPB = new JButton(NAV.getProperty("Navisphere.NAV0010"));
    m_jbtnSPB.setFont(font);		
		m_jbtnSPB.setName("SPB_button");
		m_jbtnSPB.setMnemonic('b');
		m_jbtnSPB.setEnabled(false);
		m_jbtnSPB.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
			   addDatatoSPBLuns(e);
			 }
		});
		return m_jbtnSPB;
	}

	/**
	 * Same as addDatatoSPALuns but for SP B, updating the SP B total and label.
	 */
	public void addDatatoSPBLuns(ActionEvent p_e){
			int[] l_selectedRows = m_jtblAvailableLUN.getSelectedRows();
			int l_selectedSize = l_selectedRows.length;
			int c = 0;
			Vector l_vecSPBLuns = ((NavTableModel)m_jtblSPBLUN.getModel()).getDataVector();
			String l_strLunID="";
				for (int i = 0; i < l_selectedSize; i++)
				{
				  l_strLunID = ((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
				  l_selectedRows[i] - c, 1)).getDisplayString();
				  l_jlblSpbSize.setText(getSpbModifiedSize(l_strLunID) + " " +  NAV.getProperty("Navisphere.NAV0329"));
			  
				  Vector l_vecNewRow = new Vector();
				  // Add lun name,lun size ,policy and drive type to SPBlun table
				  l_vecNewRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
					  l_selectedRows[i] - c, 0));
				  l_vecNewRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
					  l_selectedRows[i] - c, 1));
					  String l_strPolicy=NAV.getProperty("Navisphere.NAV0325");
					  NavTableDAO l_NavTblDAO = new NavTableDAO();
					  l_NavTblDAO.setDisplayString(l_strPolicy);
					  l_vecNewRow.add(l_NavTblDAO);				
					  l_vecNewRow.add((NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
					  l_selectedRows[i] - c, 2));
				  l_vecSPBLuns.add(l_vecNewRow);
				  m_availableNavTableModel.removeRow(l_selectedRows[i] - c);
				  c++;
				}
				m_jtblSPBLUN.revalidate();
				m_jbtnApply.setEnabled(true);
				m_jbtnOk.setEnabled(true);
			  	m_jbtnSPB.setEnabled(false);
				m_jbtnSPA.setEnabled(false);
	}

	private JButton getRemoveLUNButton()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		m_jbtnRemove = new JButton(NAV.getProperty("Navisphere.NAV0059"));
    m_jbtnRemove.setFont(font);		
		m_jbtnRemove.setName("Remove_button");
		m_jbtnRemove.setMnemonic('r');
		m_jbtnRemove.setEnabled(false);
		m_jbtnRemove.addActionListener(new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				  addDatatoAvailableLuns(e);
			 }
		});
		return m_jbtnRemove;
	}
	
	/**
	 * Moves the selected rows of both SP tables back to the available table and subtracts their
	 * capacities from the matching totals.
	 */
	public void addDatatoAvailableLuns(ActionEvent p_e)
	{
	//Getting the Lun data  from SPALUN and moving it to Available Lun
 	int[] l_selectedRows = m_jtblSPALUN.getSelectedRows();
 	int[] l_selectedRowsSPB = m_jtblSPBLUN.getSelectedRows();
      // An array length is never -1, so both blocks always run; an empty selection just skips the
      // loop.
      if(l_selectedRows.length!=-1) 
      {
      				int l_selectedSize = l_selectedRows.length;
      				int c = 0;
      				Vector l_vecAvlLuns = ((NavTableModel)m_jtblAvailableLUN.getModel()).getDataVector();
      				String l_strLunId="";
          			for (int i = 0; i < l_selectedSize; i++)
          			{
          			  l_strLunId= ((NavTableDAO) m_jtblSPALUN.getModel().getValueAt(
          			  l_selectedRows[i] - c, 1)).getDisplayString();
          			  l_jlblSize.setText(getRemoveSpaModifiedSize(l_strLunId) + " " +  NAV.getProperty("Navisphere.NAV0329"));           			  
          			  Vector newRow = new Vector();
          			  // Add lun name,lun size and drive type to Available Lun table
          			  newRow.add(m_jtblSPALUN.getModel().getValueAt(
          				  l_selectedRows[i] - c, 0));
          			  newRow.add(m_jtblSPALUN.getModel().getValueAt(
          				  l_selectedRows[i] - c, 1));
          			  // Column 3 (drive type) is copied and the policy column is dropped, keeping
          			  // the available table's three-column layout.
          			  newRow.add(m_jtblSPALUN.getModel().getValueAt(
          				  l_selectedRows[i] - c, 3));
          			  l_vecAvlLuns.add(newRow);
          			  m_spaNavTableModel.removeRow(l_selectedRows[i] - c);
          			  c++;
          			}
            }
             //Getting the Lun data  from SPBLUN and moving it to Available Lun
              if(l_selectedRowsSPB.length!=-1)
              {
                    int l_selectedSize = l_selectedRowsSPB.length;
                    int c = 0;
                    Vector l_vecAvlLuns = ((NavTableModel)m_jtblAvailableLUN.getModel()).getDataVector();
                    String l_strLunId="";
                    for (int i = 0; i < l_selectedSize; i++)
                    {
                      l_strLunId = ((NavTableDAO) m_jtblSPBLUN.getModel().getValueAt(
                      l_selectedRowsSPB[i] - c, 1)).getDisplayString();
                      l_jlblSpbSize.setText(getRemoveSpbModifiedSize(l_strLunId) + " " +  NAV.getProperty("Navisphere.NAV0329")); 
                      Vector l_vecNewRow = new Vector();
                      // Add lun name,lun size and drive type to Available Lun table
                      l_vecNewRow.add((NavTableDAO) m_jtblSPBLUN.getModel().getValueAt(
                          l_selectedRowsSPB[i] - c, 0));
                      l_vecNewRow.add((NavTableDAO) m_jtblSPBLUN.getModel().getValueAt(
                          l_selectedRowsSPB[i] - c, 1));
                      l_vecNewRow.add((NavTableDAO) m_jtblSPBLUN.getModel().getValueAt(
                          l_selectedRowsSPB[i] - c, 3));
                      l_vecAvlLuns.add(l_vecNewRow);
                      m_spBModel.removeRow(l_selectedRowsSPB[i] - c);
                      c++;
                    }
            }

			m_jtblAvailableLUN.revalidate();
			m_jbtnApply.setEnabled(true);
			m_jbtnOk.setEnabled(true);
			m_jbtnRemove.setEnabled(false);
	}
	/**
	 * Subtracts a capacity string from the SP A total. "512MB" subtracts 0.5 and "2GB" subtracts
	 * 2. The new total is returned as text cut to three decimals when longer than six characters.
	 */
	public String getRemoveSpaModifiedSize(String p_strLunId){
	 						String l_strSize="";
	 						String l_strLunSize="";
	 						String l_strCapacity= p_strLunId;
	 						
	 						if (l_strCapacity.trim().
              endsWith("MB"))
	                        {
	                          double l_dCapacity = Double.parseDouble(l_strCapacity.
	                          substring(0, l_strCapacity.indexOf("M"))) 
	                          / (double)1024;
	                          l_strLunSize = String.valueOf(l_dCapacity);
	                        }
	                        else
	                        {
	                          l_strLunSize = l_strCapacity.substring(0, 
	                          l_strCapacity.indexOf("G"));
	                        }
	 						 m_dSPAmodifiedSize = m_dSPAmodifiedSize - Double.parseDouble(l_strLunSize);
	 						 l_strSize =Double.toString(m_dSPAmodifiedSize);
	 						 if(l_strSize.length()>6){
	 							  // Math.min keeps the cut inside the string when fewer than three
	 							  // decimals follow the point.
	 							  l_strSize = l_strSize.substring(0,Math.min(l_strSize.length(),l_strSize.indexOf(".")+4));
	 						  }
	 						 return l_strSize;
	}
	/**
	 * Same as getRemoveSpaModifiedSize, but on the SP B total.
	 */
	public String getRemoveSpbModifiedSize(String p_strLunId){
											String l_strSize="";
											String l_strLunSize="";
											String l_strCapacity= p_strLunId;
											if (l_strCapacity.trim().
											  endsWith("MB"))
											{
											  double l_dCapacity = Double.parseDouble(l_strCapacity.
											  substring(0, l_strCapacity.indexOf("M"))) 
											  / (double)1024;
											  l_strLunSize = String.valueOf(l_dCapacity);
											}
											else
											{
											  l_strLunSize = l_strCapacity.substring(0, 
											  l_strCapacity.indexOf("G"));
											}
											 m_dSPBmodifiedSize = m_dSPBmodifiedSize - Double.parseDouble(l_strLunSize);
											 l_strSize =Double.toString(m_dSPBmodifiedSize);
											 if(l_strSize.length()>6){
												  l_strSize = l_strSize.substring(0,Math.min(l_strSize.length(),l_strSize.indexOf(".")+4));
											  }
											 return l_strSize;
	 }

	/**
	 * Adds a capacity string to the SP A total and returns it as text. From 0, "100MB" adds
	 * 0.09765625, and "0.09765625" is longer than six characters, so it becomes "0.097".
	 */
	public String getSpaModifiedSize(String p_strLunId){

	 						String l_strSize="";
	 						String l_strLunSize="";
	 						String l_strCapacity= p_strLunId;
	 						
	 						if (l_strCapacity.trim().
              endsWith("MB"))
	                        {
	                          double l_dCapacity = Double.parseDouble(l_strCapacity.
	                          substring(0, l_strCapacity.indexOf("M"))) 
	                          / (double)1024;
	                          l_strLunSize = String.valueOf(l_dCapacity);
	                        }
	                        else
	                        {
	                          l_strLunSize = l_strCapacity.substring(0, 
	                          l_strCapacity.indexOf("G"));
	                        }
	 						 m_dSPAmodifiedSize = m_dSPAmodifiedSize + Double.parseDouble(l_strLunSize);
	 						 l_strSize =Double.toString(m_dSPAmodifiedSize);
	 						  if(l_strSize.length()>6){
	 							  l_strSize = l_strSize.substring(0,Math.min(l_strSize.length(),l_strSize.indexOf(".")+4));
	 						  }
	 						 return l_strSize;
	}
	/**
	 * Same as getSpaModifiedSize, but on the SP B total.
	 */
	public String getSpbModifiedSize(String p_strLunId){
											String l_strSize="";
											String l_strLunSize="";
											String l_strCapacity= p_strLunId;
											if (l_strCapacity.trim().
											  endsWith("MB"))
											{
											  double l_dCapacity = Double.parseDouble(l_strCapacity.
											  substring(0, l_strCapacity.indexOf("M"))) 
											  / (double)1024;
											  l_strLunSize = String.valueOf(l_dCapacity);
											}
											else
											{
											  l_strLunSize = l_strCapacity.substring(0, 
											  l_strCapacity.indexOf("G"));
											}
											 m_dSPBmodifiedSize = m_dSPBmodifiedSize + Double.parseDouble(l_strLunSize);
											 l_strSize =Double.toString(m_dSPBmodifiedSize);
											 if(l_strSize.length()>6){
												  l_strSize = l_strSize.substring(0,Math.min(l_strSize.length(),l_strSize.indexOf(".")+4));
											  }
											 return l_strSize;
	 }
	


	private JLabel getChunkSizeLabel()
	{
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		m_jlblChunkSize = new JLabel();
        m_jlblChunkSize.setName("Chunk Size");
		m_jlblChunkSize.setText(NAV.getProperty("Navisphere.NAV2109"));
    m_jlblChunkSize.setFont(font);		
		return m_jlblChunkSize;
	}

	private JComboBox getChunkSizeCombo()
	{
		// Three choices, all from properties; no shown code reads the selected value.
		String[] dynaChunkStr = {NAV.getProperty("Navisphere.NAV0171"), NAV.getProperty("Navisphere.NAV0173"), NAV.getProperty("Navisphere.NAV2110")};
    Font font=new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		m_jcmbChunkSize = new JComboBox(dynaChunkStr);
        m_jcmbChunkSize.setName("Chunk Size");
        // The second setName replaces the first.
        m_jcmbChunkSize.setName(NAV.getProperty("Navisphere.NAV2225"));
    m_jcmbChunkSize.setFont(font);		

		return m_jcmbChunkSize;
	}

	/**
	 * Builds the available table from getAvailableData, with a fixed layout, a shared renderer and
	 * NavSelectionListener, inside a titled scroll pane.
	 */
	public JScrollPane createAvailableLUNsTable()
	{
		m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
		m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
		m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));
		// This load calls getLunDriveType for each row, which sets m_jiFrame for the SP table
		// loaders that follow.
		m_vecAvailableLUNData = getAvailableData();
		m_availableNavTableModel = new NavTableModel(m_vecAvailableLUNData, 
			m_vecAvailableLUNCol);		
		m_jtblAvailableLUN = new JTable(m_availableNavTableModel);
		m_jtblAvailableLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		m_jtblAvailableLUN.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));		
		m_jtblAvailableLUN.setRowSelectionAllowed(true);
    m_jtblAvailableLUN.setShowHorizontalLines(false);
    m_jtblAvailableLUN.setShowVerticalLines(false);
		m_jtblAvailableLUN.getColumnModel().getColumn(0).setPreferredWidth(80);
		m_jtblAvailableLUN.getColumnModel().getColumn(1).setPreferredWidth(80);
		m_jtblAvailableLUN.getColumnModel().getColumn(2).setPreferredWidth(110);
    m_jtblAvailableLUN.getSelectionModel().addListSelectionListener(new NavSelectionListener());
		for (int i = 0; i < m_jtblAvailableLUN.getColumnCount(); i++)
		{
          m_jtblAvailableLUN.getColumnModel().getColumn(i).setCellRenderer(
            	m_navTableCellRenderer);
		}
		m_jscrlAvailableLun = new JScrollPane(m_jtblAvailableLUN);
		m_jscrlAvailableLun.getViewport().setBackground(Color.white);
		m_jtblAvailableLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    m_jtblAvailableLUN.getTableHeader().setReorderingAllowed(false);
    m_jtblAvailableLUN.getTableHeader().setResizingAllowed(false);
		m_jtblAvailableLUN.setAutoscrolls(false);
    f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    border1 = new javax.swing.border.EtchedBorder();
    titleBorder = new javax.swing.border.TitledBorder(border1, NAV.getProperty("Navisphere.NAV0266"));
    titleBorder.setTitleFont(f);
    m_jscrlAvailableLun.setBorder(titleBorder);
		m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return m_jscrlAvailableLun;
	}

	/**
	 * One row per free LUN: the LUN's own cell, its capacity from NavGetLunSize and its drive
	 * type.
	 */
	public Vector getAvailableData()
	{
		NavTableDAO l_tableDAO = null;
		NavTableDAO l_navTblDAO = null;
    
		Vector l_vecData = new Vector();
		// One node is reused for all rows; only its name is set, to pass the LUN name to
		// getLunDriveType.
		NavTreeXmlDAO l_tDAO = new NavTreeXmlDAO();
		m_vecFreeLuns = getFreeLuns();

		for (int i = 0; i < m_vecFreeLuns.size(); i++)
		{
		  Vector tmpVec = new Vector();
		  tmpVec.add(m_vecFreeLuns.get(i));
		  l_tDAO.setName(((NavTableDAO)m_vecFreeLuns.get(i)).getDisplayString());
		  String l_strLunName = ((NavTableDAO)m_vecFreeLuns.get(i)).getDisplayString();
		  // "LUN 12" becomes "LUN_12" by replacing the fourth character, and the id "12" is what
		  // follows the underscore.
		  l_strLunName =  l_strLunName.substring(0, 3)
							+ "_" + 
							l_strLunName.subSequence(
							4, l_strLunName.length());
		  String l_strLunId = 
					l_strLunName.substring(l_strLunName.indexOf("_") + 1, 
					l_strLunName.length());
		  NavGetLunSize l_navGetLunSize=new NavGetLunSize(m_seriesNavTreeXmlDAO,l_strLunId, l_strLunId);
		  m_strCapacity = l_navGetLunSize.getCapacity();
		  l_navTblDAO = new NavTableDAO();
		  l_navTblDAO.setDisplayString(m_strCapacity);
		  tmpVec.add(l_navTblDAO);
		  l_navTblDAO = new NavTableDAO();
		  l_navTblDAO.setDisplayString(getLunDriveType(l_tDAO));
		  tmpVec.add(l_navTblDAO);
		  l_vecData.add(tmpVec);

		}

		return l_vecData;
	}

	/**
	 * Returns the drop-down entries for this series whose status equals the property NAV1037 text,
	 * ignoring case, each wrapped in a NavTableDAO holding its name. It rereads the file on every
	 * call.
	 */
	public Vector getFreeLuns()
	{				
		//getting Available luns from DropDown lun.
		NavDropDownDAO l_navDropDownDAO = null;
		m_vecLunIdAvailble = new Vector();				    

		DropDownXML l_dropDownXML = new DropDownXML(CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE11")));
		m_vecLunIdDropDownLun = l_dropDownXML.getDropDown("lun", "groupLun",
								  m_seriesNavTreeXmlDAO.getSeriesId());

		for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++){
			l_navDropDownDAO = null;
			l_navDropDownDAO = (NavDropDownDAO)m_vecLunIdDropDownLun.elementAt(i);
			if (l_navDropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037"))){
						NavTableDAO l_navTblDAO = new NavTableDAO();
						l_navTblDAO.setDisplayString(l_navDropDownDAO.getName());
						m_vecLunIdAvailble.add(l_navTblDAO);
			}
		}			   		
		return m_vecLunIdAvailble;
	}

	/**
	 * Finds the drive type for a LUN by name within the RAID view. The text between the last ";"
	 * and the last "]" of its group label is used, so "G [a; b; Fiber Channel]" gives " Fiber
	 * Channel" with its leading space. The last match wins, and no match gives "".
	 */
	public String getLunDriveType(NavTreeXmlDAO p_navLunDAO)
	{
		String l_strBusName = "";
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		// The root here is the grandparent of the node currently selected in the tree, not
		// m_seriesNavTreeXmlDAO.
		NavTreeXmlDAO l_navTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
		l_navTreeXmlDAO = (NavTreeXmlDAO)l_navTreeXmlDAO.getParent().getParent();

		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      l_navTreeXmlDAO,"RAID");
    NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
			0]).nttp.storageTree.getResultDAO();
		
    m_vecDriveType = new Vector();
    for (int i = 0; i < l_resultDAO.getChildCount(); i++)
    {
		NavTreeXmlDAO childNode = (NavTreeXmlDAO)l_resultDAO.getChildAt(i);
		Enumeration e = childNode.children();
		NavTreeXmlDAO l_Lun = null;

		while (e.hasMoreElements())
		{
			NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)e.nextElement();

			if (l_nodeDAO.getName().startsWith("LUN"))
			{
				l_Lun = l_nodeDAO;

					// Prefix test: a LUN directly under a group matches when its alias starts with
					// the given name.
					if (l_Lun.getAliasName().startsWith(p_navLunDAO.getName()))
					{
						m_vecReservedLuns.addElement(l_Lun);
						l_strBusName = ((NavTreeXmlDAO)l_Lun.getParent()).toString();
						l_strBusName = l_strBusName.substring(l_strBusName.lastIndexOf(";") + 1, 
						l_strBusName.lastIndexOf("]"));
					}
			}
			else if (l_nodeDAO.getName().trim().startsWith(NAV.getProperty("Navisphere.NAV1284")))
			{
					Enumeration e1 = l_nodeDAO.children();

   				
					while (e1.hasMoreElements())
					{
						l_Lun = (NavTreeXmlDAO)e1.nextElement();
						if (l_Lun.getAliasName().startsWith(p_navLunDAO.getName()))
						{
							l_strBusName = ((NavTreeXmlDAO)l_Lun.getParent().getParent()).toString();
							l_strBusName = l_strBusName.substring(l_strBusName.lastIndexOf(";") + 1, 
									   l_strBusName.lastIndexOf("]"));
            		   }
					}
			}
		}
	}
	return l_strBusName;
}

	/**
	 * Collects the LUN nodes that sit directly under each RAID group and are not already in the
	 * pool. It refreshes m_jiFrame first.
	 */
	private Vector getRaidLuns()
	{
		NavTreeXmlDAO l_navTreeDAO = null;
        Vector l_vecLuns = new Vector();
		NavTreeXmlDAO l_LunDAO = null;
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"RAID");
        NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO();

        for (int i = 0; i < l_resultDAO.getChildCount(); i++)
        {
          NavTreeXmlDAO l_raidDAO = (NavTreeXmlDAO)l_resultDAO.getChildAt(
              i);
          Enumeration e = l_raidDAO.children();
          l_navTreeDAO = null;

          while (e.hasMoreElements())
          {
            NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)e.nextElement();

            if (l_nodeDAO.getName().startsWith("LUN"))
            {
              l_navTreeDAO = l_nodeDAO;
              if (isInReservedLunPool(l_navTreeDAO))
              {
                l_vecLuns.add(l_navTreeDAO);
              }
            }
          }
        }
        return l_vecLuns;
	}

	/**
	 * Returns false as soon as a pool LUN's alias starts with the given LUN's alias, and true
	 * otherwise, so true means the LUN was not found in the pool.
	 */
	private boolean isInReservedLunPool(NavTreeXmlDAO l_LunDAO)
	{
		NavTreeXmlDAO l_rootDAO = null;
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"RLP");
      NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
      0]).nttp.storageTree.getResultDAO();

      for (int i = 0; i < l_resultDAO.getChildCount(); i++)
      {
        NavTreeXmlDAO childNode = (NavTreeXmlDAO)l_resultDAO.getChildAt(
            i);
        Enumeration e = childNode.children();

        while (e.hasMoreElements())
        {
          NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)e.nextElement();

          if (l_nodeDAO.getName().startsWith("LUN"))
          {
            l_rootDAO = l_nodeDAO;

            if (l_rootDAO.getAliasName().startsWith(l_LunDAO.getAliasName()))
            {
              m_vecReservedLuns.addElement(l_rootDAO);
              return false;
            }
          }
        }
      }

      	return true;
	}
	public void  createSPALunsTable(){
		Layouter l_layouter=new Layouter(m_jpnlSPA); 
		f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    	border1 = new javax.swing.border.EtchedBorder();
    	titleBorder = new javax.swing.border.TitledBorder(border1, NAV.getProperty("Navisphere.NAV0004"));
	    titleBorder.setTitleFont(f);
	    m_jpnlSPA.setBorder(titleBorder);
	    m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
		m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
		m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1024"));
		m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));
		
	    // getting SPA luns
	   NavTreeXmlDAO l_rlp1DAO=CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,"RLP_1");
		// With no RLP_1 node, the model gets null data.
		if(l_rlp1DAO!=null){
			m_vecSPALUNData = getSpaLunsData();			
			System.out.println("data of vector falls Here :" + m_vecSPALUNData);
			
		}else{
			m_vecSPALUNData=null;
		}
		
		// The SP A size label is already set by getSpaLunsData before it is placed in the panel.
		m_spaNavTableModel	= new NavTableModel(m_vecSPALUNData, m_vecSPALUNCol);
		JLabel jlabel1=new JLabel(NAV.getProperty("Navisphere.NAV0383"));
		jlabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));

		m_jtblSPALUN = new JTable(m_spaNavTableModel);	
		m_jtblSPALUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));	
		m_jtblSPALUN.setCellSelectionEnabled(false);
		m_jtblSPALUN.setShowHorizontalLines(false);
      	m_jtblSPALUN.setShowVerticalLines(false);
      	m_jtblSPALUN.getColumnModel().getColumn(0).setPreferredWidth(80);
      	m_jtblSPALUN.getColumnModel().getColumn(1).setPreferredWidth(80);
      	m_jtblSPALUN.getColumnModel().getColumn(2).setPreferredWidth(80);
		m_jtblSPALUN.getColumnModel().getColumn(3).setPreferredWidth(100);
      	m_jtblSPALUN.getSelectionModel().addListSelectionListener(new NavSelectionListener());
	  	m_jtblSPALUN.setRowSelectionAllowed(true);
		for (int i = 0; i < m_jtblSPALUN.getColumnCount(); i++)
		{
	      m_jtblSPALUN.getColumnModel().getColumn(i).setCellRenderer(
            	m_navTableCellRenderer);
		}
		m_jscrlAvailableLun = new JScrollPane(m_jtblSPALUN);
		m_jscrlAvailableLun.getViewport().setBackground(Color.white);
		m_jtblSPALUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	m_jtblSPALUN.getTableHeader().setReorderingAllowed(false);
    	m_jtblSPALUN.getTableHeader().setResizingAllowed(false);
		m_jtblSPALUN.setAutoscrolls(false);
    	m_jtblSPALUN.setBorder(null);
		m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		l_layouter.add(jlabel1,10,2,400,100,true, 0, 0, 0, 0, 0);
		l_layouter.add(l_jlblSize,405, 2, 750, 100, true, 0, 0, 0, 0, 0);		
		l_layouter.add(m_jscrlAvailableLun,10, 120, 980, 970, true, 0, 0, 0, 0, 0);
		m_layouter.add(m_jpnlSPA, 630, 20, 980, 400, true, 0, 0, 0, 0, 0);
	}
	/**
	 * One row per SP A pool LUN: the label before "[", its capacity, the policy text and its drive
	 * type. Each capacity is also added to the SP A total, so the label shows the pool's starting
	 * size.
	 */
	public Vector getSpaLunsData(){
		NavTableDAO l_navTblDAO = null;
		Vector  l_vecData=new Vector();
		NavTreeXmlDAO l_navTreeXmlDAO=null;
			String l_strCapacity="";
		Vector l_vecPrivateLunsSPA=getSpaLuns();
			for (int i=0;i<l_vecPrivateLunsSPA.size();i++)
			{
			 Vector l_vecTempData=new Vector();
			 String l_strLunName=((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i)).getName();
			 String l_strTempLun=l_strLunName.substring(0,l_strLunName.indexOf("["));
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strTempLun);
			 l_vecTempData.add(l_navTblDAO);
			 //getting lun size
			 String l_strLunID=l_strTempLun.substring(l_strTempLun.indexOf("N")+1,l_strTempLun.length());
			 String l_rootName=((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i)).getStorageId();
			 m_rootNavTreeXmlDAO=(NavTreeXmlDAO)m_selectedNavTreeXmlDAO.getParent().getParent();
			 NavGetLunSize l_navGetLunSize=new NavGetLunSize(m_rootNavTreeXmlDAO,l_strLunID.trim(), l_strLunID.trim());
			 l_strCapacity = l_navGetLunSize.getCapacity();
			 String l_lunSize=getSpaModifiedSize(l_strCapacity);
  			 l_jlblSize.setText(l_lunSize + " " +  NAV.getProperty("Navisphere.NAV0329"));
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strCapacity);
			 l_vecTempData.add(l_navTblDAO);
			 String l_strPolicy=NAV.getProperty("Navisphere.NAV0325");
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strPolicy);
			 l_vecTempData.add(l_navTblDAO);
			 String l_strDriveType=getTypeFromPrivateLuns((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i));
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strDriveType);
			 
			 l_vecTempData.add(l_navTblDAO);
			 l_vecData.add(l_vecTempData);			 
			}	
	return l_vecData;
	}
	/**
	 * Direct children of the RLP_1 view whose names start with "LUN". It refreshes m_jiFrame,
	 * which getTypeFromPrivateLuns then relies on.
	 */
	private Vector getSpaLuns()
	{
        Vector l_vecLuns = new Vector();
		NavTreeXmlDAO l_LunDAO = null;
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"RLP_1");
      NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO();

        for (int i = 0; i < l_resultDAO.getChildCount(); i++)
        {
          NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)l_resultDAO.getChildAt(
              i);
          if (l_nodeDAO.getName().startsWith("LUN"))
          {
            l_vecLuns.addElement(l_nodeDAO);
          }
        }

      	return l_vecLuns;
	}
	
	/**
	 * Same as getSpaLunsData, but for the RLP_2 pool, updating the SP B total and label.
	 */
	public Vector getSpbLunsData(){
		NavTableDAO l_navTblDAO = null;
		Vector  l_vecData=new Vector();
		NavTreeXmlDAO l_navTreeXmlDAO=null;
			String l_strCapacity="";
		Vector l_vecPrivateLunsSPA=getSpbLuns();
			for (int i=0;i<l_vecPrivateLunsSPA.size();i++)
			{
			 Vector l_vecTempData=new Vector();
			 String l_strLunName=((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i)).getName();
			 String l_strTempLun=l_strLunName.substring(0,l_strLunName.indexOf("["));
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strTempLun);
			 l_vecTempData.add(l_navTblDAO);

			 //getting lun size
			   String l_strLunID=l_strTempLun.substring(l_strTempLun.indexOf("N")+1,l_strTempLun.length());
			 String l_rootName=((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i)).getStorageId();
			 m_rootNavTreeXmlDAO=(NavTreeXmlDAO)m_selectedNavTreeXmlDAO.getParent().getParent();
			 NavGetLunSize l_navGetLunSize=new NavGetLunSize(m_rootNavTreeXmlDAO,l_strLunID.trim(), l_strLunID.trim());
			 l_strCapacity = l_navGetLunSize.getCapacity();
			 String l_lunSize=getSpbModifiedSize(l_strCapacity);
  			 l_jlblSpbSize.setText(l_lunSize + " " +  NAV.getProperty("Navisphere.NAV0329"));

			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strCapacity);
			 l_vecTempData.add(l_navTblDAO);
			 String l_strPolicy=NAV.getProperty("Navisphere.NAV0325");
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strPolicy);
			 l_vecTempData.add(l_navTblDAO);
			 String l_strDriveType=getTypeFromPrivateLuns((NavTreeXmlDAO)l_vecPrivateLunsSPA.get(i));
			 l_navTblDAO=new NavTableDAO();
			 l_navTblDAO.setDisplayString(l_strDriveType);
			 l_vecTempData.add(l_navTblDAO);
			 l_vecData.add(l_vecTempData);	
		}	
	return l_vecData;
	}
	/**
	 * Direct children of the RLP_2 view whose names start with "LUN"; refreshes m_jiFrame.
	 */
	private Vector getSpbLuns()
	{
        Vector l_vecLuns = new Vector();
		NavTreeXmlDAO l_LunDAO = null;
		m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"RLP_2");
      NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
        0]).nttp.storageTree.getResultDAO();

        for (int i = 0; i < l_resultDAO.getChildCount(); i++)
        {
          NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)l_resultDAO.getChildAt(
              i);
          if (l_nodeDAO.getName().startsWith("LUN"))
          {
            l_vecLuns.addElement(l_nodeDAO);

          }
        }

      	return l_vecLuns;
	}
	/**
	 * Looks for a child of a node named by property NAV1284 whose trimmed name equals the pool
	 * LUN's name, ignoring case. It returns the text between the last ";" and the last "]" of that
	 * child's grandparent label, or "" when there is no match.
	 */
	public String getTypeFromPrivateLuns(NavTreeXmlDAO l_pvtLns)
	{
		String l_strDrivetype="";		
		((NavInternalFrame)m_jiFrame[0]).nttp.storageTree.filterDAO(
      m_seriesNavTreeXmlDAO,"RAID");
        NavTreeXmlDAO l_resultDAO = ((NavInternalFrame)m_jiFrame[
       0]).nttp.storageTree.getResultDAO();

	   for (int i = 0; i < l_resultDAO.getChildCount(); i++)
		{
		  NavTreeXmlDAO childNode = (NavTreeXmlDAO)l_resultDAO.getChildAt(
		    i);
		  Enumeration e = childNode.children();
		  NavTreeXmlDAO l_Lun = null;

		  while (e.hasMoreElements())
		  {
			NavTreeXmlDAO l_nodeDAO = (NavTreeXmlDAO)e.nextElement();

			if (l_nodeDAO.getName().startsWith(NAV.getProperty("Navisphere.NAV1284")))
			{
				Enumeration e1 = l_nodeDAO.children();
				while (e1.hasMoreElements())
				{
					NavTreeXmlDAO l_chNodeDAO = (NavTreeXmlDAO)e1.nextElement();
				    if (l_chNodeDAO.getName().trim().equalsIgnoreCase(l_pvtLns.getName()))
				    {
					   l_strDrivetype=l_chNodeDAO.getParent().getParent().toString();
						l_strDrivetype=l_strDrivetype.substring(l_strDrivetype.lastIndexOf(";")+1,
							l_strDrivetype.lastIndexOf("]"));
				    }
				}
			}
		  }
		}
		return l_strDrivetype;
	}
   
	public void  createSPBLunsTable(){
		Layouter l_layouter=new Layouter(m_jpnlSPB);
		f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    	border1 = new javax.swing.border.EtchedBorder();
    	titleBorder = new javax.swing.border.TitledBorder(border1, NAV.getProperty("Navisphere.NAV0005"));
	    titleBorder.setTitleFont(f);
		m_jpnlSPB.setBorder(titleBorder);
		JLabel jlabel1=new JLabel(NAV.getProperty("Navisphere.NAV0383"));
		jlabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
		m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
		m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
		m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1024"));
		m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));
		
		NavTreeXmlDAO l_argsDAO=CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,"RLP_2");
		// Unlike SP A, RLP_2 also needs at least one child before its rows are loaded.
		if(l_argsDAO!=null && l_argsDAO.getChildCount()>0){
				m_vecSPBLUNData = getSpbLunsData();
		}else{
				 m_vecSPBLUNData=null;
			}
		
		m_spBModel	= new NavTableModel(m_vecSPBLUNData, m_vecSPBLUNCol);
		f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		m_jtblSPBLUN = new JTable(m_spBModel);
		m_jtblSPBLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		m_jtblSPBLUN.setFont(f);
		m_jtblSPBLUN.setCellSelectionEnabled(false);
		m_jtblSPBLUN.setShowHorizontalLines(false);
      	m_jtblSPBLUN.setShowVerticalLines(false);
      	m_jtblSPBLUN.getColumnModel().getColumn(0).setPreferredWidth(80);
      	m_jtblSPBLUN.getColumnModel().getColumn(1).setPreferredWidth(80);
      	m_jtblSPBLUN.getColumnModel().getColumn(2).setPreferredWidth(80);
		m_jtblSPBLUN.getColumnModel().getColumn(3).setPreferredWidth(100);
		
      	m_jtblSPBLUN.getSelectionModel().addListSelectionListener(new NavSelectionListener());
	  	m_jtblSPBLUN.setRowSelectionAllowed(true);
		for (int i = 0; i < m_jtblSPBLUN.getColumnCount(); i++)
		{
	      m_jtblSPBLUN.getColumnModel().getColumn(i).setCellRenderer(
		  m_navTableCellRenderer);
		}
		m_jscrlAvailableLun = new JScrollPane(m_jtblSPBLUN);
		m_jscrlAvailableLun.getViewport().setBackground(Color.white);
		m_jtblSPBLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	m_jtblSPBLUN.getTableHeader().setReorderingAllowed(false);
    	m_jtblSPBLUN.getTableHeader().setResizingAllowed(false);
		m_jtblSPBLUN.setAutoscrolls(false);
    	m_jtblSPBLUN.setBorder(null);
		m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		l_layouter.add(jlabel1,10,2,400,100,true, 0, 0, 0, 0, 0);
		l_layouter.add(l_jlblSpbSize,405, 2, 750, 100, true, 0, 0, 0, 0, 0);
		l_layouter.add(m_jscrlAvailableLun,10, 120, 980, 970, true, 0, 0, 0, 0, 0);
		m_layouter.add(m_jpnlSPB,630, 420, 980, 800, true, 0, 0, 0, 0, 0);
	}


	/**
	 * Shared by all three tables; every event reads all three selections, whichever table fired
	 * it. A selection in the available table enables the SP A and SP B buttons, and a selection in
	 * either SP table enables Remove.
	 */
	class NavSelectionListener implements ListSelectionListener
	{
    /**
     * Buttons are only ever enabled here; clearing a selection doesn't disable them, and they stay
     * on until an add or Remove turns them off.
     */
    public void valueChanged(ListSelectionEvent evt)
		{
      if(m_jtblAvailableLUN.getSelectedRow()!=-1)
      {
        
    		m_jbtnSPA.setEnabled(true);
    		m_jbtnSPB.setEnabled(true);
      }
      if(m_jtblSPALUN.getSelectedRow()!=-1)
      {

          m_jbtnRemove.setEnabled(true);
      }
      if(m_jtblSPBLUN.getSelectedRow()!=-1)
      {

          m_jbtnRemove.setEnabled(true);
      }

    }
	}

}
