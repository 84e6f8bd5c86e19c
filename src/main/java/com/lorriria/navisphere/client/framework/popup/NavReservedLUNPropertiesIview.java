/*
 * Builds a Swing internal frame that shows LUN tables for the storage tree node passed to the
 * constructor. The constructor stores that node, and jbInit lays out an SP A allocated table, an
 * SP A free table and OK and Help buttons. Each table builder walks the NavTreeXmlDAO tree, turns
 * matching nodes into rows of NavTableDAO cells, and asks NavGetLunSize for a capacity. The
 * free-LUN builders first find the NavInternalFrame on the desktop and filter its storage tree;
 * this leaves m_jifrmFrame and m_seriesNavTreeXmlDAO set for the RAID-type lookup that runs next.
 * The SP B allocated builder lists primary asynchronous mirror LUNs and then removes any row whose
 * LUN is listed under SP A.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class NavReservedLUNPropertiesIview extends NavStandardInternalFrame {

	/**
	 * Class-file URL, passed with the icon path to CommonUtility.getBaseFilePath when the frame
	 * icon is set.
	 */
	private URL m_url = null;
	private GridBagLayout m_gbLayout1 = new GridBagLayout();
	private JTabbedPane m_jtpLunPool = new JTabbedPane();
	private JPanel m_jpnlSpb = new JPanel();
	private JPanel m_jpnlSpa = new JPanel();
	private JPanel m_jpnlButtons = new JPanel();
	private GridBagLayout m_gbLayout2 = new GridBagLayout();
	private JButton m_jbutOk = new JButton();
	private JButton m_jbutHelp = new JButton();
	private JPanel m_jpnlButonsChild = new JPanel();
	private GridBagLayout m_gbLayout4 = new GridBagLayout();
	private TitledBorder m_titledBorder1;
	private TitledBorder m_titledBorder2;
	private Border m_border1;
	private Border m_border2;

	private GridBagLayout m_gbLayout3 = new GridBagLayout();
	private JPanel m_jpnlSpaAloctd = new JPanel();
	private JPanel m_jpnlSpaFree = new JPanel();
	private TitledBorder m_titledBorder3;
	private TitledBorder m_titledBorder4;
	private GridBagLayout m_gbLayout5 = new GridBagLayout();
	private GridBagLayout m_gbLayout6 = new GridBagLayout();

	private JScrollPane m_jscrlSpaAlctd = null;
	private JScrollPane m_jscrlSpaFree = null;

	private JPanel m_jpnlSpbAlctd = new JPanel();

	private GridBagLayout m_gbLayout7 = new GridBagLayout();
	private JPanel m_jpnlSpbFree = new JPanel();
	private GridBagLayout m_gbLayout8 = new GridBagLayout();
	private Border m_border3;
	private TitledBorder m_titledBorder5;
	private JScrollPane m_jscrlSpbAlctd = null;
	private JScrollPane m_jscrlSpbFree = null;

	/**
	 * The column vectors are appended to by the create methods and never cleared, so a second call
	 * to a create method adds its headers again.
	 */
	private Vector m_vecSpaAllocLUNCol = new Vector();
	private Vector m_vecSpaAllocLUNData = new Vector();
	private JTable m_tblSpaAllocLUN = null;

	private Vector m_vecSpaFreeLUNCol = new Vector();
	private Vector m_vecSpaFreeLUNData = new Vector();
	private JTable m_tblSpaFreeLUN = null;

	private Vector m_vecSpbAllocLUNCol = new Vector();
	private Vector m_vecSpbAllocLUNData = new Vector();
	private JTable m_tblSpbAllocLUN = null;

	private Vector m_vecSpbFreeLUNCol = new Vector();
	private Vector m_vecSpbFreeLUNData = new Vector();
	private JTable m_tblSpbFreeLUN = null;

	private Vector m_vecLuns = null;
	private NavTableModel m_spaAllocModel = null;
	private NavTableModel m_spbAllocModel = null;

	private NavTableModel m_spaFreeModel = null;
	private NavTableModel m_spbFreeModel = null;
	/**
	 * One renderer instance is set on every column of every table built here.
	 */
	protected NavTableCellRenderer m_cellRenderer = new NavTableCellRenderer();

	/**
	 * Shared array: getSpaLuns and getSpbLuns fill it from the desktop, getTypeFromPrivateLuns
	 * reads its first element, and cancelActionPerformed replaces it with all desktop frames.
	 */
	private JInternalFrame[] m_jifrmFrame = null;

	//============================================================
	// Entry point in to the XML to get the data for the reserved
	// LUNs is the NavTreeXmlDAO... which is available in the
	// m_selectedNavTreeXmlDAO variable...
	//============================================================
	private NavTreeXmlDAO m_rootNavTreeXmlDAO = null;
	/**
	 * Set by getSpaLuns and getSpbLuns; getTypeFromPrivateLuns filters on it, so one of those must
	 * run first.
	 */
	private NavTreeXmlDAO m_seriesNavTreeXmlDAO = null;
	/**
	 * Assigned once in the constructor before jbInit; every table builder and tree walk starts
	 * from this node or its parent.
	 */
	private NavTreeXmlDAO m_selectedNavTreeXmlDAO;
	
	/**
	 * Name of the parent of the given node; it becomes the first part of the frame title.
	 */
	private String m_strStorageName = null;

	/**
	 * Font field reused by jbInit: first size 12 for the titled borders, then replaced by a size
	 * 11 font for the Help button and the tab pane.
	 */
	Font f = null;

	private Border border1;

	private TitledBorder titleBorder;

	// National Language Support
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * constructor initialize variables and set some properties of
	 * Internal frame.
	 */
	public NavReservedLUNPropertiesIview(
		NavTreeXmlDAO p_navTreeXmlDAO,
		String p_strTitle) {
		
		// Everything, including the table building inside jbInit, runs in this one try block.
		try {
			// Must run before jbInit, because every header, border title and button label is read
			// from NAV.
			NAV.initResources();
			//
			//============================================
			// Code to get the image for the internal
			// frame is here.
			//============================================
			m_url = this.getClass().getResource("NavReservedLUNPropertiesIview.class");

			//============================================================
			// Assign the property to a local member.
			//============================================================
			m_selectedNavTreeXmlDAO = p_navTreeXmlDAO;
			System.out.println("SELCTED DAO IN TAB "+m_selectedNavTreeXmlDAO.getName() );
			// The node must already be stored above, since jbInit builds the tables from it. An
			// exception in jbInit skips the title, size, closable settings and setVisible below.
			jbInit();
			//============================================================
			// Take identifier for this object and fill it to the title.
			//============================================================
			m_strStorageName = 
				( (NavTreeXmlDAO) p_navTreeXmlDAO.getParent()).getName();
			// The parent name and p_strTitle are joined with no separator in between.
			setTitle(m_strStorageName + p_strTitle);
			// Set the Image Icon as well...
			setFrameIcon(new ImageIcon(CommonUtility.
				getBaseFilePath(m_url,"/images/tree/nv_reservedLun.gif")));
			setSize(500,500);
			setPreferredSize(new Dimension(500,500));
			// The minimum size is set to the 500 by 500 preferred size set just above.
			setMinimumSize(this.getPreferredSize());
			setIconifiable(true);
			setMaximizable(true);
			setClosable(true);
			setResizable(true);
			setVisible(true);
		} 
		catch (Exception ex) {
			// Failures are only printed; the caller still gets the frame object, possibly without
			// its title or visibility set.
			ex.printStackTrace();
		}
	}

	// component initialization
	void jbInit() throws Exception {
		
		// Size 12 font; the titled borders built next keep this Font object even after f is
		// replaced.
		f = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
		
		border1 = new EtchedBorder();
		titleBorder = new TitledBorder(border1,NAV.getProperty("Navisphere.NAV1769"));
		titleBorder.setTitleFont(f);
		m_titledBorder2 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1795"));
					
		m_titledBorder2.setTitleFont(f);			
		m_border1 =
			BorderFactory.createCompoundBorder(
				new TitledBorder(BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1769")),
				BorderFactory.createEmptyBorder(75, 175, 75, 175));
		m_border2 =
			BorderFactory.createCompoundBorder(
				m_titledBorder1,
				BorderFactory.createEmptyBorder(75, 175, 75, 175));
		m_titledBorder3 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1769"));
					
		// m_titledBorder3 is later set on both the SP A and SP B allocated panels, so changing it
		// changes both.
		m_titledBorder3.setTitleFont(f);
		m_titledBorder4 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1795"));

		m_border3 = BorderFactory.createEmptyBorder();
		m_titledBorder4.setTitleFont(f);
		m_titledBorder5 = new TitledBorder(m_border3,NAV.getProperty("Navisphere.NAV1769"));
		m_titledBorder5.setTitleFont(f);
		getContentPane().setLayout(m_gbLayout1);
		m_jpnlButtons.setLayout(m_gbLayout2);
		m_jbutOk.setAlignmentX( 0.0f );
		m_jbutOk.setMnemonic('O');
		m_jbutOk.setRolloverEnabled( false );
		m_jbutOk.setText(NAV.getProperty("Navisphere.NAV0052"));

		m_jbutHelp.setMnemonic('H');
		m_jbutHelp.setSelected( false );
		m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		
		// From here f is size 11; only components set after this point get the smaller font.
		f = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		m_jbutHelp.setFont(f);
		
		// The Help button's action goes through a separate adapter object that is given this
		// frame.
		m_jbutHelp.addActionListener(new NavReservedLUNPropertiesIview_m_jbutHelp_actionAdapter(this));
		m_jpnlSpb.setLayout(m_gbLayout3);
		m_jpnlSpa.setLayout(m_gbLayout4);
		m_jpnlSpaAloctd.setBorder(m_titledBorder3);
		m_jpnlSpaAloctd.setDebugGraphicsOptions(0);
		m_jpnlSpaAloctd.setLayout(m_gbLayout5);
		m_jpnlSpaFree.setBorder(m_titledBorder4);
		m_jpnlSpaFree.setLayout(m_gbLayout6);
		m_jpnlSpb.setAlignmentX((float) 0.5);
		m_jpnlSpbAlctd.setLayout(m_gbLayout7);
		m_jpnlSpbFree.setBorder(m_titledBorder2);
		m_jpnlSpbFree.setLayout(m_gbLayout8);
		m_jpnlSpbAlctd.setBorder(m_titledBorder3);
		// SP A panel sits in row 0 with weighty 1.0; the buttons panel in row 1 has weighty 0.2,
		// so extra height splits 1.0 to 0.2, about five sixths to the tables.
		getContentPane().add(
			m_jpnlSpa,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5),
				0,
				0));
				
		f = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);		
		m_jtpLunPool.setFont(f);
		m_jpnlSpb.add(
			m_jpnlSpbAlctd,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(10, 5, 5, 5),
				0,
				0));

		// A negative ipady (last but one argument) lowers the height this panel asks for in the
		// grid.
		getContentPane().add(
			m_jpnlButtons,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				0.0,
				0.2,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				-1000));

		// Empty filler panel in column 0 with weightx 1.0 takes the spare width, pushing OK and
		// Help to the right edge.
		m_jpnlButtons.add(
			m_jpnlButonsChild,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
		// getOkButton registers the close listener as a side effect of being called here.
		m_jpnlButtons.add(
			getOkButton(),
			new GridBagConstraints(
				1,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0, 1, 0, 4),
				0,
				0));
		// Help is anchored east with a 13-pixel right inset, keeping it off the frame edge.
		m_jpnlButtons.add(
			m_jbutHelp,
			new GridBagConstraints(
				2,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				new Insets(0, 1, 0, 13),
				0,
				0));
		// Allocated panel in row 0 and free panel in row 1 both have weighty 1.0, so they share
		// the SP A panel's extra height equally.
		m_jpnlSpa.add(
			m_jpnlSpaAloctd,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(10, 5, 5, 5),
				0,
				0));
		// Building the table here runs its tree walk and capacity lookups during construction.
		m_jpnlSpaAloctd.add(
			createSpaAllocatedLUNsTable(),
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5),
				0,
				0));
		m_jpnlSpa.add(
			m_jpnlSpaFree,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5),
				0,
				0));
		// createSpaFreeLUNsTable reaches into the desktop's NavInternalFrame, so that frame must
		// be open when this view is built.
		m_jpnlSpaFree.add(
			createSpaFreeLUNsTable(),
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5),
				0,
				0));
	}
	/**
	 * This method loads SPA allocated luns table profile
	 * into table and create the table.
	 * @return JScrollPane
	 */
	public JScrollPane createSpaAllocatedLUNsTable() {
		//====================================================================
		// This panel shows data about the various reserved LUNS...
		//====================================================================
		m_vecSpaAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1389"));
		// Four headers are appended; the row vectors built below have four cells in the same
		// order.
		m_vecSpaAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1194"));
		m_vecSpaAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1195"));

		
		m_vecSpaAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1196"));
		
		//====================================================================
		// Assigning default values for the table...
		//====================================================================
		m_vecSpaAllocLUNData = null;
		Vector l_vecSpaAllocLUNData = null;
		Vector l_vecTableData = new Vector();
		// Session LUN names are fetched once and reused for every row.
		Vector existingLunData = getSessionsLuns();
		// With no children, the model gets no rows and the table shows only headers.
		if (m_selectedNavTreeXmlDAO.getChildCount() > 0) 
		{
			NavTableDAO navTableDAO = 	new NavTableDAO();
			for (int i = 0; i < m_selectedNavTreeXmlDAO.getChildCount(); i++) 
			{

				String l_strChildName =
					((NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getChildAt(i))
						.getName();
				// Only children whose name contains "Allocated" (case-sensitive) become rows.
				if (l_strChildName.indexOf("Allocated") != -1) 
				{

					String l_strLunList ="";
					l_vecSpaAllocLUNData = new Vector();
					// The name must contain "["; the text before it, e.g. "LUN 7 " from "LUN 7
					// [...]", is kept with its trailing space.
					String l_strSpaName =
						l_strChildName.substring(0, l_strChildName.indexOf("["));
					System.out.println("&&&&&&&&&&&&&&.........................."
									+ "         " + l_strSpaName);
					// Each name is put in front of the list, so ["LUN 5", "LUN 7"] gives "LUN 5,"
					// and then "LUN 7,LUN 5,". The same list fills the first cell of every row.
					for(int i1 = 0;i1<existingLunData.size();i1++)
					{
						l_strLunList = existingLunData.get(i1).toString()+","+ l_strLunList;
						System.out.println("&&&&&&&&&&&77   >>>>>>>>>>>>>>.  "
									+ l_strLunList);
					}
					// Drop the trailing comma of the session LUN list
					navTableDAO = 	new NavTableDAO();
					navTableDAO.setDisplayString(l_strLunList.length() > 0 ? l_strLunList.substring(0,l_strLunList.length()-1) : l_strLunList);
					l_vecSpaAllocLUNData.add(navTableDAO);				
					
					
					NavTableDAO navTableDAO1 = 	new NavTableDAO();
					navTableDAO1.setDisplayString(l_strSpaName);
					System.out.println("&&&&&&&&&&&77   >>>>>>>>>>>>>>.  "
									+ l_strSpaName);
					l_vecSpaAllocLUNData.add(navTableDAO1);	
					System.out.println(
						"@@@@@@@@@   " + "l_strSpaName = " + l_strSpaName);

					// Text after the first "N" is the id, so "LUN 7 " gives "7".
					String l_strLunId =
						l_strSpaName
							.substring(
								l_strSpaName.indexOf("N") + 1,
								l_strSpaName.length())
							.trim();
					System.out.println("@@@@@@@@@@   " + "l_strLunId = " + l_strLunId);

					String l_strSeriesId =
						m_selectedNavTreeXmlDAO.getStorageId();
					System.out.println("@@@@@@@@@  " + "l_strSeriesId = " + l_strSeriesId);

					// Here the root for the size lookup is the parent of the selected node; the SP
					// B builders use the grandparent.
					m_rootNavTreeXmlDAO =
						(NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent();
					// The same id is given as both arguments, so the lookup covers one LUN.
					NavGetLunSize l_navLunSize =
					new NavGetLunSize(
						m_rootNavTreeXmlDAO,
						l_strLunId.trim(),
						l_strLunId.trim());
					String l_strSpaCapacity = l_navLunSize.getCapacity();
					System.out.println(
						"@@@@@@@@@@@   " + "l_strSpaCapacity = " + l_strSpaCapacity);
					NavTableDAO navTableDAO2 = 	new NavTableDAO();
					navTableDAO2.setDisplayString(l_strSpaCapacity);
					l_vecSpaAllocLUNData.add(navTableDAO2);
					// The fourth column is filled with an empty cell so each row matches the four
					// headers.
					navTableDAO = 	new NavTableDAO();
					navTableDAO.setDisplayString(new String(""));
					l_vecSpaAllocLUNData.add(navTableDAO);
					l_vecTableData.add(l_vecSpaAllocLUNData);
				}
			}
			System.out.println("Process Over ............. ");
		}
		//===============================================================
		// Setting the Table Data Into the Table...
		//===============================================================
		m_spaAllocModel =
			new NavTableModel(l_vecTableData, m_vecSpaAllocLUNCol);
		m_tblSpaAllocLUN = new JTable(m_spaAllocModel);
		m_tblSpaAllocLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		m_tblSpaAllocLUN.setRowSelectionAllowed(true);
		m_tblSpaAllocLUN.setShowHorizontalLines(false);
		m_tblSpaAllocLUN.setShowVerticalLines(false);
		// Preferred widths add up to 460 pixels; with AUTO_RESIZE_OFF below they are kept, and the
		// horizontal bar scrolls anything wider than the view.
		m_tblSpaAllocLUN.getColumnModel().getColumn(0).setPreferredWidth(110);
		m_tblSpaAllocLUN.getColumnModel().getColumn(1).setPreferredWidth(110);
		m_tblSpaAllocLUN.getColumnModel().getColumn(2).setPreferredWidth(110);
		m_tblSpaAllocLUN.getColumnModel().getColumn(3).setPreferredWidth(130);
		//====================================================================
		// Setting the cell renderer for every column of the table...
		//====================================================================
		for (int iCtr = 0;
			iCtr < m_tblSpaAllocLUN.getColumnCount();
			iCtr++) {
			m_tblSpaAllocLUN.getColumnModel().getColumn(iCtr).setCellRenderer(
				m_cellRenderer);
		}
		// Adding the table to the viewport makes it the scroll pane's view; the white viewport
		// colors the area below the last row.
		m_jscrlSpaAlctd = new JScrollPane();
		m_jscrlSpaAlctd.getViewport().add(m_tblSpaAllocLUN);
		m_jscrlSpaAlctd.getViewport().setBackground(Color.white);
		m_tblSpaAllocLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tblSpaAllocLUN.getTableHeader().setReorderingAllowed(false);
		m_tblSpaAllocLUN.getTableHeader().setResizingAllowed(true);
		m_tblSpaAllocLUN.setAutoscrolls(false);
		m_jscrlSpaAlctd.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSpaAlctd.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		m_jscrlSpaAlctd.setAutoscrolls(false);
		return m_jscrlSpaAlctd;
	}

	/**
	 * Collects "LUN n" names for SnapView sessions under the selected node's parent, in
	 * depth-first order, with each name kept once.
	 */
	private Vector getSessionsLuns()
	{
				Vector results = new Vector();
			
			String seriesType = "";
			if(((NavTreeXmlDAO)m_selectedNavTreeXmlDAO.getParent()).getStorageId().equalsIgnoreCase("F3"))
			{
				seriesType = "CX1";
			}
			else
			{
				seriesType = "CX2";
			}
			// Only direct children of the selected node's parent are checked for the SnapView
			// node.
			Enumeration deFirst = ((DefaultMutableTreeNode)m_selectedNavTreeXmlDAO.getParent()).children();
			while(deFirst.hasMoreElements())
			{
				NavTreeXmlDAO dao = (NavTreeXmlDAO) deFirst.nextElement();
				if(dao.getName().equalsIgnoreCase("SnapView"))
				{
					// Depth-first, so "Sessions" nodes nested at any depth under SnapView are
					// found.
					Enumeration innerDao = dao.depthFirstEnumeration();
					while(innerDao.hasMoreElements())
					{
						NavTreeXmlDAO session = (NavTreeXmlDAO) innerDao.nextElement();

						// The match on "Sessions" is exact and case-sensitive, unlike the SnapView
						// match above.
						if(session.getName().equals("Sessions"))
						{
							Enumeration dd = session.children();
							while(dd.hasMoreElements())
							{
								NavTreeXmlDAO ll = (NavTreeXmlDAO) dd.nextElement();
								// Children named "Reserved Sessions" are passed over; every other
								// child's object id is used.
								if(!ll.getName().equals("Reserved Sessions"))
								{
									String lunName = ll.getObjectId();
									// The text after the first "_" becomes the number, so an id
									// ending in "_12" gives "LUN 12". An id with no "_" is used
									// whole, since indexOf gives -1 and the start becomes 0.
									String lunNumber = "LUN "+lunName.substring(lunName.indexOf("_") + 1,lunName.length()).trim();
									System.out.println("Using the session LUN "+ lunNumber);
									// Vector.contains compares with equals, so the same LUN
									// reached from two sessions is added once.
									if(results.contains(lunNumber))
										continue;
									else
									{
										results.add(lunNumber);
									}
								}

							}
						}
						
					}
				}
			}
		

		return results;
	}


	/**
	 * Removes each row whose first-column LUN name is also a child of an "SP B" node with the
	 * selected node's storage id; the other rows stay.
	 */
	private void RemoveSPBLuns(JTable table)
	{
		for(int i = 0; i < table.getRowCount();i++)
		{
			String table_lun = ((NavTableDAO)table.getValueAt(i, 0)).getDisplayString();
			boolean result = true;
			System.out.println("Lun Name Going To Search in......... " +table_lun);

			// The whole subtree under the selected node's parent, including the parent itself, is
			// walked again for every row.
			Enumeration fullTree = ((DefaultMutableTreeNode)m_selectedNavTreeXmlDAO.getParent()).depthFirstEnumeration();
			while(fullTree.hasMoreElements())
			{
				NavTreeXmlDAO rootDao =  (NavTreeXmlDAO) fullTree.nextElement();
				// "SP B" matches ignoring case, and the node's storage id must equal the selected
				// node's.
				if(rootDao.getName().equalsIgnoreCase("SP B") && rootDao.getStorageId().equalsIgnoreCase(m_selectedNavTreeXmlDAO.getStorageId()))
				{
					System.out.println("Luns *****************************   "+ rootDao.getName());

					if(rootDao.getChildCount() > 0)
					{
						for(int j =0; j < rootDao.getChildCount(); j++)
						{
							String tree_Lun = ((NavTreeXmlDAO)rootDao.getChildAt(j)).getName();
							System.out.println(table_lun +"RARARARARA...................  "+ tree_Lun);
							// Child names without "[" can't match; for the rest, the text before
							// "[" is compared to the cell, both trimmed and ignoring case.
							if(tree_Lun.indexOf("[") != -1)
							{
								if(tree_Lun.substring(0,tree_Lun.indexOf("[")).trim().equalsIgnoreCase(table_lun.trim()))
								{
									result = false;
									continue;
								}
							}
						}
					}
				}
			}
			System.out.println("Removing Row .......... "+ i);
			// After removeRow the next row moves into index i, so i is stepped back to test it.
			// With rows A, B, C and A removed, B moves to 0 and is tested next.
			if(result == false)
			{
				((NavTableModel)table.getModel()).removeRow(i);
				i--;
			}
		}
		
	}
	
	
/**
 * Same row removal as RemoveSPBLuns, but for "SP A" nodes, and only among the direct children of
 * the selected node's parent rather than the whole subtree.
 */
private void RemoveSPALuns(JTable table)
{
	for(int i = 0; i < table.getRowCount();i++)
	{
		String table_lun = ((NavTableDAO)table.getValueAt(i, 0)).getDisplayString();
		boolean result = true;
	System.out.println("Lun Name Going To Search ......... " +table_lun);

		// children() gives only the first level, so an "SP A" node deeper in the tree is not
		// checked.
		Enumeration fullTree = ((DefaultMutableTreeNode)m_selectedNavTreeXmlDAO.getParent()).children();
			while(fullTree.hasMoreElements())
			{
				NavTreeXmlDAO rootDao =  (NavTreeXmlDAO) fullTree.nextElement();
				if(rootDao.getName().equalsIgnoreCase("SP A") && rootDao.getStorageId().equalsIgnoreCase(m_selectedNavTreeXmlDAO.getStorageId()))
				{
					System.out.println("Luns *****************************   "+ rootDao.getName());

					if(rootDao.getChildCount() > 0)
					{
						for(int j =0; j < rootDao.getChildCount(); j++)
						{
							String tree_Lun = ((NavTreeXmlDAO)rootDao.getChildAt(j)).getName();
							if(tree_Lun.indexOf("[") != -1)
							{
								if(tree_Lun.substring(0,tree_Lun.indexOf("[")).trim().equalsIgnoreCase(table_lun.trim()))
								{
									result = false;
									continue;
								}
							}
						}
					}
				}
			}
			// Stepping i back after removeRow keeps the row that moved up from being skipped.
			if(result == false)
			{
				System.out.println("Removing Row .......... "+ i);

				((NavTableModel)table.getModel()).removeRow(i);
				i--;
			}
		}
		
	}
	/**
	 * Returns the LUN names of primary asynchronous mirrors found under a "Remote Mirrors" node
	 * among the children of the selected node's grandparent.
	 */
	private Vector getRemoteMirrorLuns()
{
	
		Vector results = new Vector();
		String seriesType;
		// Series "CX1" if the parent's storage id is "F3" ignoring case, else "CX2";
		// checkPrimaryMirror compares against this value.
		if(((NavTreeXmlDAO)m_selectedNavTreeXmlDAO.getParent()).getStorageId().equalsIgnoreCase("F3"))
		{
			seriesType= "CX1";
		}
		else
		{
			seriesType = "CX2";
		}
		Enumeration fullTree = ((DefaultMutableTreeNode)m_selectedNavTreeXmlDAO.getParent().getParent()).children();
		while(fullTree.hasMoreElements())
		{
			NavTreeXmlDAO rootDao =  (NavTreeXmlDAO) fullTree.nextElement();
			if(rootDao.getName().equalsIgnoreCase("Remote Mirrors"))
			{
				if(rootDao.getChildCount() > 0)
				{
					for(int j =0; j < rootDao.getChildCount(); j++)
					{
						NavTreeXmlDAO navTree = (NavTreeXmlDAO)rootDao.getChildAt(j);
						// Only mirror names containing "[Async" (case-sensitive) are checked.
						if(navTree.getName().indexOf("[Async") != -1)
						{
							if(checkPrimaryMirror(seriesType  , navTree))
							{
								System.out.println("Its an Primary Mirrror .......... ");
								// The LUN name is read from the first child of the mirror's second
								// child, so that child and grandchild must exist.
								String spaName = ((NavTreeXmlDAO)navTree.getChildAt(1).getChildAt(0)).getName();
								System.out.println(" Primary Mirrror Lun .......... "+ spaName );
								// Text before "[" is kept untrimmed; RemoveSPALuns trims both
								// sides when it compares.
								results.add(spaName.substring(0,spaName.indexOf("[")));
							}
						}
					}
				}
			}
		}
		return results;	
	}

/**
 * Returns true when any node in the mirror's subtree has "Primary" in its name and a
 * three-character prefix matching the series type.
 */
private boolean checkPrimaryMirror(String seriesType , NavTreeXmlDAO navTree)
{
		if(navTree.getChildCount() > 0)
		{
			// depthFirstEnumeration also yields navTree itself, as its last element.
			Enumeration mirror = navTree.depthFirstEnumeration();
			while(mirror.hasMoreElements())
			{
				NavTreeXmlDAO primaryMirror = (NavTreeXmlDAO)mirror.nextElement();
				if(primaryMirror.getName().indexOf("Primary") != -1)
				{	
					// The name must be at least three characters long. "CX2 Primary" gives "CX2".
					String mirrorSeries = primaryMirror.getName().substring(0,3);
					System.out.println( seriesType+"    ....... Primary  &&&&&&&&&&&&&&&&&&&&&777    " +mirrorSeries);
					// Since the series type has three characters, startsWith here acts as a
					// case-sensitive equals; the second test adds a case-insensitive match. So
					// "cx2" matches "CX2", but "CX1" does not.
					if(seriesType.startsWith(mirrorSeries) || seriesType.equalsIgnoreCase(mirrorSeries))
					return true;
				}
			}
		}
	
	return false;
}
	/**
	 * This method loads SPA free luns table profile
	 * into table and create the table.
	 * @return JScrollPane
	 */
	public JScrollPane createSpaFreeLUNsTable() {
		// Three headers, matching the name, capacity and RAID-type cells built by
		// getSpaFreeLunsData.
		m_vecSpaFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
		m_vecSpaFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
		m_vecSpaFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1894"));

		//============================================================
		// Assigning default values for the table...
		//============================================================
		m_vecSpaFreeLUNData = getSpaFreeLunsData();
		//============================================================
		// Setting the Table Data into the Table...
		//============================================================
		m_spaFreeModel = new NavTableModel(m_vecSpaFreeLUNData, m_vecSpaFreeLUNCol);
		m_tblSpaFreeLUN = new JTable(m_spaFreeModel);
		m_tblSpaFreeLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		m_tblSpaFreeLUN.getColumnModel().getColumn(0).setPreferredWidth(135);
		m_tblSpaFreeLUN.getColumnModel().getColumn(1).setPreferredWidth(135);
		m_tblSpaFreeLUN.getColumnModel().getColumn(2).setPreferredWidth(135);
		// setCellSelectionEnabled(false) turns off both row and column selection, so clicks don't
		// highlight anything.
		m_tblSpaFreeLUN.setCellSelectionEnabled(false);
		m_tblSpaFreeLUN.setShowHorizontalLines(false);
		m_tblSpaFreeLUN.setShowVerticalLines(false);
		//============================================================
		// Adding the cell renderer to the columns of the table...
		//============================================================
		for (int iCtr = 0;
			iCtr < m_tblSpaFreeLUN.getColumnCount();
			iCtr++) {
			m_tblSpaFreeLUN.getColumnModel().getColumn(iCtr).setCellRenderer(
				m_cellRenderer);
		}
		m_jscrlSpaFree = new JScrollPane();
		m_jscrlSpaFree.getViewport().add(m_tblSpaFreeLUN);
		m_jscrlSpaFree.getViewport().setBackground(Color.white);
		m_tblSpaFreeLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tblSpaFreeLUN.getTableHeader().setReorderingAllowed(false);
		// Unlike the allocated table, users can't drag the column widths here.
		m_tblSpaFreeLUN.getTableHeader().setResizingAllowed(false);
		m_tblSpaFreeLUN.setAutoscrolls(false);
		m_jscrlSpaFree.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSpaFree.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		return m_jscrlSpaFree;
	}

	/**
	 * This method loads SPB allocated luns table profile
	 * into table and create the table.
	 * @return JScrollPane
	 */
	public JScrollPane createSpbAllocatedLUNsTable() {
		// Same four headers as the SP A allocated table.
		m_vecSpbAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1389"));
		m_vecSpbAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1194"));
		m_vecSpbAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1195"));
		m_vecSpbAllocLUNCol.addElement(NAV.getProperty("Navisphere.NAV1196"));
		//====================================================================
		// Assigning Default values for the table...
		//====================================================================
		Vector l_vecSpbAllocLUNData = null;
		Vector l_vecTableData = new Vector();
		// Each primary asynchronous mirror LUN becomes one row.
		Vector existingLunData = getRemoteMirrorLuns();
		System.out.println(m_selectedNavTreeXmlDAO.getChildCount() + "    SPA LUN POOL     Remote Mirro .............................................................................................................. "+ existingLunData);
		// The test is on the selected node, but the name is read from the first child of the last
		// child of the selected node's parent, so that node must have a child.
		if(m_selectedNavTreeXmlDAO.getChildCount() > 0) 
		{
			String l_strChildName =((NavTreeXmlDAO) ((DefaultMutableTreeNode)m_selectedNavTreeXmlDAO.getParent()).getLastChild().getChildAt(0)).getName();

			if(l_strChildName.indexOf("Allocated") != -1) 
			{
				String l_strSpaName =  l_strChildName.substring(0, l_strChildName.indexOf("["));
				System.out.println("&&&&&&&&&&&&&&.........................."
								+ "         " + l_strSpaName);
				// Every row gets the same second cell and the same capacity, both taken from the
				// one name read above.
				for(int i = 0;i<existingLunData.size();i++)
				{
					l_vecSpbAllocLUNData = new Vector();
					String l_strLun = existingLunData.get(i).toString();
					NavTableDAO navTableDAO = 	new NavTableDAO();
					navTableDAO.setDisplayString(l_strLun);
					l_vecSpbAllocLUNData.add(navTableDAO);				
					System.out.println("&&&&&&&&&&&77   >>>>>>>>>>>>>>.  "
									+ l_strLun);
					NavTableDAO navTableDAO1 = 	new NavTableDAO();
					navTableDAO1.setDisplayString(l_strSpaName);
					System.out.println("&&&&&&&&&&&77   >>>>>>>>>>>>>>.  "
									+ l_strSpaName);
					l_vecSpbAllocLUNData.add(navTableDAO1);
					System.out.println("@@@@@@@@@   " + "l_strSpaName = " + l_strLun);
					//fetch the lun id from spa name like "N" 
					String l_strLunId =
						l_strSpaName
							.substring(
								l_strSpaName.indexOf("N") + 1,
								l_strSpaName.length())
							.trim();
					System.out.println("@@@@@@@@@@   " + "l_strLunId = " + l_strLunId);
					String l_strSeriesId =
						m_selectedNavTreeXmlDAO.getStorageId();
					System.out.println("@@@@@@@@@  " + "l_strSeriesId = " + l_strSeriesId);
					// Here the size lookup uses the selected node's grandparent, not its parent.
					m_rootNavTreeXmlDAO =
						(NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent().getParent();
					NavGetLunSize l_navLunSize =
						new NavGetLunSize(
							m_rootNavTreeXmlDAO,
							l_strLunId.trim(),
							l_strLunId.trim());
					String l_strSpaCapacity = l_navLunSize.getCapacity();
					System.out.println(
						"@@@@@@@@@@@   " + "l_strSpaCapacity = " + l_strSpaCapacity);
					NavTableDAO navTableDAO2 = 	new NavTableDAO();
					navTableDAO2.setDisplayString(l_strSpaCapacity);
					l_vecSpbAllocLUNData.add(navTableDAO2);
					// Empty fourth cell to fill the four columns.
					NavTableDAO navTableDAO3 = 	new NavTableDAO();
					navTableDAO3.setDisplayString(new String(""));
					l_vecSpbAllocLUNData.add(navTableDAO3);
					l_vecTableData.add(l_vecSpbAllocLUNData);
				}
			}
			System.out.println("Process Over ............. SPB   ..................   ");
		}
		//===============================================================
		// Setting the Table Data into the Table...
		//===============================================================
		m_spbAllocModel =
			new NavTableModel(l_vecTableData, m_vecSpbAllocLUNCol);
		m_tblSpbAllocLUN = new JTable(m_spbAllocModel);
		m_tblSpbAllocLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		m_tblSpbAllocLUN.setRowSelectionAllowed(true);
		m_tblSpbAllocLUN.setShowHorizontalLines(false);
		m_tblSpbAllocLUN.setShowVerticalLines(false);
		//===============================================================
		// Setting the column width of the different columns of the table
		//===============================================================
		m_tblSpbAllocLUN.getColumnModel().getColumn(0).setPreferredWidth(110);
		m_tblSpbAllocLUN.getColumnModel().getColumn(1).setPreferredWidth(110);
		m_tblSpbAllocLUN.getColumnModel().getColumn(2).setPreferredWidth(110);
		m_tblSpbAllocLUN.getColumnModel().getColumn(3).setPreferredWidth(130);
		// Runs on the finished model, removing rows whose mirror LUN is also listed directly under
		// SP A.
		RemoveSPALuns(m_tblSpbAllocLUN);
		//===============================================================
		// Setting the cell renderer for the cells of the columns of the table.
		//===============================================================
		for(int iCtr = 0;iCtr < m_tblSpbAllocLUN.getColumnCount();iCtr++)
		{
				m_tblSpbAllocLUN.getColumnModel().getColumn(iCtr).setCellRenderer(m_cellRenderer);
		}
		m_jscrlSpbAlctd = new JScrollPane();
		m_jscrlSpbAlctd.getViewport().add(m_tblSpbAllocLUN);
		m_jscrlSpbAlctd.getViewport().setBackground(Color.white);
		m_tblSpbAllocLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tblSpbAllocLUN.getTableHeader().setReorderingAllowed(false);
		m_tblSpbAllocLUN.getTableHeader().setResizingAllowed(false);
		m_tblSpbAllocLUN.setAutoscrolls(false);
		m_jscrlSpbAlctd.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSpbAlctd.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		m_jscrlSpbAlctd.setAutoscrolls(false);
		return m_jscrlSpbAlctd;
	}
	/**
	 * This method loads SPB free luns table profile
	 * into table and create the table.
	 * @return JScrollPane
	 */
	public JScrollPane createSpbFreeLUNsTable() {
		// Same three headers as the SP A free table.
		m_vecSpbFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
		m_vecSpbFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
		m_vecSpbFreeLUNCol.addElement(NAV.getProperty("Navisphere.NAV1894"));
		//====================================================================
		// Assigning default values for the table...
		//====================================================================
		m_vecSpbFreeLUNData = null;
		m_vecSpbFreeLUNData = getSpbFreeLunsData();
		//====================================================================
		// Setting the Table Data into the Table...
		//====================================================================
		m_spbFreeModel =
			new NavTableModel(m_vecSpbFreeLUNData, m_vecSpbFreeLUNCol);
		m_tblSpbFreeLUN = new JTable(m_spbFreeModel);
		m_tblSpbFreeLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		// Only row selection is turned off; column selection keeps the JTable setting.
		m_tblSpbFreeLUN.setRowSelectionAllowed(false);
		m_tblSpbFreeLUN.setShowHorizontalLines(false);
		m_tblSpbFreeLUN.setShowVerticalLines(false);
		//====================================================================
		// Setting the Column width for each columns of the table...
		//====================================================================
		m_tblSpbFreeLUN.getColumnModel().getColumn(0).setPreferredWidth(135);
		m_tblSpbFreeLUN.getColumnModel().getColumn(1).setPreferredWidth(135);
		m_tblSpbFreeLUN.getColumnModel().getColumn(2).setPreferredWidth(135);
		//====================================================================
		// Add the cell renderer for all the cells of 
		// all the columns of this JTable
		//====================================================================
		for (int iCtr = 0;iCtr < m_tblSpbFreeLUN.getColumnCount();iCtr++)
		{
			m_tblSpbFreeLUN.getColumnModel().getColumn(iCtr).setCellRenderer(m_cellRenderer);
		}
		m_jscrlSpbFree = new JScrollPane();
		m_jscrlSpbFree.getViewport().add(m_tblSpbFreeLUN);
		m_jscrlSpbFree.getViewport().setBackground(Color.white);
		m_tblSpbFreeLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tblSpbFreeLUN.getTableHeader().setReorderingAllowed(false);
		m_tblSpbFreeLUN.getTableHeader().setResizingAllowed(false);
		m_tblSpbFreeLUN.setAutoscrolls(false);
		m_jscrlSpbFree.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSpbFree.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		m_jscrlSpbFree.setAutoscrolls(false);
		return m_jscrlSpbFree;
	}
	/**
	 * This method gets SPA free Luns
	 * @return Vector Containing information about SPA free luns.
	 */
	public Vector getSpaFreeLunsData() {
		Vector l_vecSpaFreeLUNData = null;
		Object l_objLunSet = null;
		Vector l_vecSPData = new Vector();
		Object l_objChildNode = null;
		// getSpaLuns must run first: it sets m_jifrmFrame and m_seriesNavTreeXmlDAO, which
		// getTypeFromPrivateLuns reads below.
		Vector l_vecSPAData = getSpaLuns();
		for (int iCtr = 0; iCtr < l_vecSPAData.size(); iCtr++) {
			l_vecSpaFreeLUNData = new Vector();
			String l_strChildName = ((NavTreeXmlDAO) l_vecSPAData.get(iCtr)).getName();
			// Only LUN nodes whose name contains "Free" become rows; the new row vector made above
			// is dropped for the rest.
			if (l_strChildName.indexOf("Free") != -1) 
			{
				String l_strSpaName =l_strChildName.substring(0, l_strChildName.indexOf("["));
				NavTableDAO navTableDAO = 	new NavTableDAO();
				navTableDAO.setDisplayString(l_strSpaName);
				l_vecSpaFreeLUNData.add(navTableDAO);
				System.out.println("l_strSpaName = " + l_strSpaName);
				// Everything after the first "N" is taken. "LUN 12 " gives " 12 ",
				// which trims to "12".
				String l_strLunId =
					l_strSpaName
						.substring(
							l_strSpaName.indexOf("N") + 1,
							l_strSpaName.length());
				System.out.println("l_strLunId = " + l_strLunId);
				String l_strSeriesId =
					((NavTreeXmlDAO) l_vecSPAData.get(iCtr)).getStorageId();
				System.out.println("l_strSeriesId = " + l_strSeriesId);
				// Size lookups here use the selected node's parent as root.
				m_rootNavTreeXmlDAO =
					(NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent();
				NavGetLunSize l_navLunSize =
					new NavGetLunSize(
						m_rootNavTreeXmlDAO,
						l_strLunId.trim(),
						l_strLunId.trim());
				String l_strSpaCapacity = l_navLunSize.getCapacity();
				System.out.println("l_strSpaCapacity = " + l_strSpaCapacity);
				NavTableDAO navTableDAO1 = 	new NavTableDAO();
				navTableDAO1.setDisplayString(l_strSpaCapacity);
				l_vecSpaFreeLUNData.add(navTableDAO1);
				// RAID type is found by name in the storage tree's RAID filter result; it stays
				// empty if no node matches.
				String l_strDriveType =
					this.getTypeFromPrivateLuns(
						(NavTreeXmlDAO) l_vecSPAData.get(iCtr));
				System.out.println("l_strDriveType = " + l_strDriveType);
				NavTableDAO navTableDAO2 = 	new NavTableDAO();
				navTableDAO2.setDisplayString(l_strDriveType);
				l_vecSpaFreeLUNData.add(navTableDAO2);
				l_vecSPData.add(l_vecSpaFreeLUNData);
			}
		}
		return l_vecSPData;
	}
	/**
	 * This method gets SPB free luns information.
	 * @return Vector SPB free luns.
	 */
	public Vector getSpbFreeLunsData() {
		Vector l_vecSpbFreeLUNData = null;
		Object l_objLunSet = null;
		Vector l_vecSPData = new Vector();
		Object l_objChildNode = null;
		// getSpbLuns runs first for the same reason as in getSpaFreeLunsData: it sets the frame
		// and series node the RAID lookup uses.
		Vector l_vecSPAData = getSpbLuns();
		// Unlike the SP A version, there is no "Free" test: every LUN node returned gets a row.
		for (int iCtr = 0; iCtr < l_vecSPAData.size(); iCtr++) {
			l_vecSpbFreeLUNData = new Vector();
			String l_strSpbName = ((NavTreeXmlDAO) l_vecSPAData.get(iCtr)).getName();
			l_strSpbName = l_strSpbName.substring(0, l_strSpbName.indexOf("["));
			NavTableDAO navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(l_strSpbName);
			l_vecSpbFreeLUNData.add(navTableDAO);
			l_objChildNode = ((NavTreeXmlDAO) l_vecSPAData.get(iCtr)).getObjectId();
			// This takes the id the same way as the SP A free table. The name must also
			// contain "[" (see line 997), or the substring there throws.
			String l_strLunId =l_strSpbName.substring(l_strSpbName.indexOf("N")+ 1,l_strSpbName.length());
			String l_strSeriesId =                    ((NavTreeXmlDAO) l_vecSPAData.get(iCtr)).getStorageId();
			// Root for the size lookup is the selected node's grandparent.
			m_rootNavTreeXmlDAO = (NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent().getParent();
			NavGetLunSize l_navLunSize = new NavGetLunSize(m_rootNavTreeXmlDAO,l_strLunId.trim(),l_strLunId.trim());
			String l_strSpbCapacity = l_navLunSize.getCapacity();
			NavTableDAO navTableDAO1 = 	new NavTableDAO();
			navTableDAO1.setDisplayString(l_strSpbCapacity);
			l_vecSpbFreeLUNData.add(navTableDAO1);
			String l_strDriveType =this.getTypeFromPrivateLuns((NavTreeXmlDAO) l_vecSPAData.get(iCtr));
			NavTableDAO navTableDAO2 = 	new NavTableDAO();
			navTableDAO2.setDisplayString(l_strDriveType);
			l_vecSpbFreeLUNData.add(navTableDAO2);
			l_vecSPData.add(l_vecSpbFreeLUNData);
		}
		return l_vecSPData;
	}

	/**
	 * Method invoked to get RAID type from the xml tree depending of
	 * selected LUN.
	 * @param p_navTreeXmlDAO NavTreeXmlDAO.
	 * @return String returns the RAID Type.
	 */
	public String getTypeFromPrivateLuns(NavTreeXmlDAO p_navTreeXmlDAO) {
		// Empty when no LUN node in the RAID filter result has the same name.
		String l_strTypeOFRaid = "";
		((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.filterDAO(m_seriesNavTreeXmlDAO,"RAID");
		// Uses the first frame found by getSpaLuns or getSpbLuns and the series node they set;
		// calling this after cancelActionPerformed would use the first desktop frame instead.
		NavTreeXmlDAO l_navTreeXmlDAO =	((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.getResultDAO();
		System.out.println("Bef Loop " + m_jifrmFrame);
		for (int i = 0; i < l_navTreeXmlDAO.getChildCount(); i++) {
			Enumeration l_enumRaidTree =
				l_navTreeXmlDAO.getChildAt(i).children();
			Object l_objNavTreeXmlDAO = null;
			while (l_enumRaidTree.hasMoreElements()) {
				l_objNavTreeXmlDAO = (NavTreeXmlDAO) l_enumRaidTree.nextElement();
				// Only second-level nodes whose name starts with the localized NAV2000 text are
				// searched.
				if (((NavTreeXmlDAO) l_objNavTreeXmlDAO).getName().startsWith(NAV.getProperty("Navisphere.NAV2000"))) {
					Enumeration l_enumLunTree = ((NavTreeXmlDAO) l_objNavTreeXmlDAO).children();
					Object l_objLunObject = null;
					while (l_enumLunTree.hasMoreElements()) {
						l_objLunObject =                            l_enumLunTree.nextElement();
						String l_strLunName =
							((NavTreeXmlDAO) l_objLunObject)
								.getName()
								.trim();
						// The tree name is trimmed but the given node's name is not, and the match
						// ignores case. The loop keeps going, so the last match wins.
						if (l_strLunName.equalsIgnoreCase(
							p_navTreeXmlDAO.getName())) {
							l_strTypeOFRaid =
								((NavTreeXmlDAO) l_objLunObject).getParent().getParent().toString();
							// Text between the last ";" and the last "]" of the grandparent's
							// text, e.g. "[a;b]" gives "b". With no ";" the cut starts at 0; a
							// missing "]" makes substring throw.
							l_strTypeOFRaid =
								l_strTypeOFRaid.substring(
								l_strTypeOFRaid.lastIndexOf(";") + 1,
								l_strTypeOFRaid.lastIndexOf("]"));
						}
					}
				}
			}
		}
		return l_strTypeOFRaid;
	}



	/**
	 * This method gets SPA Luns info from xml tree and return as a Vector 
	 * @return Vector
	 */
	private Vector getSpaLuns() {
		Vector l_vecSPAData = new Vector();
		Object l_objLunNode = null;
		// Looks up the main NavInternalFrame among all desktop frames; only element 0 of the
		// result is used.
		JInternalFrame[] l_jifrmAllFrames = NavMainApplet.desktop.getAllFrames();
		m_jifrmFrame = CommonUtility.getInternalFrame(l_jifrmAllFrames,"com.lorriria.navisphere.client.framework.NavInternalFrame");
		System.out.println("The CommonUtil return value : "
						+ CommonUtility.getInternalFrame(
							l_jifrmAllFrames,
							"com.lorriria.navisphere.client.framework.NavInternalFrame"));
		// Starts from the node selected in the storage tree, which need not be the node this frame
		// was built for.
		m_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent().getParent().getParent().getParent();
		if(m_seriesNavTreeXmlDAO == null)
		{
			m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent().getParent();
		}
		// filterDAO gets the value set on this line: the parent of the selected tree node.
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent();
		System.out.println("The Parent Element Value is: "+m_seriesNavTreeXmlDAO);
		((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.filterDAO(m_seriesNavTreeXmlDAO,"RLP");
		NavTreeXmlDAO l_navTreeXmlDAO =((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.getResultDAO();
		// A null filter result gives an empty list, and so an empty free table.
		if (l_navTreeXmlDAO != null) {
			for (int i = 0; i < l_navTreeXmlDAO.getChildCount(); i++) {
				l_objLunNode =  (NavTreeXmlDAO) l_navTreeXmlDAO.getChildAt(i);
				// Only children whose name starts with "LUN" (case-sensitive) are kept; the Vector
				// holds the nodes gathered before any RAID filter call.
				if (((NavTreeXmlDAO) l_objLunNode).getName().startsWith("LUN")) {
					l_vecSPAData.add(l_objLunNode);
				}
			}
		}
		return l_vecSPAData;
	}
	/**
	 * This method gets SPB Luns info from xml tree and return as a Vector 
	 * @return Vector
	 */
	private Vector getSpbLuns() {
		// Refreshes the frame array on each call, as getSpaLuns does.
		m_jifrmFrame =                CommonUtility.getInternalFrame(
			NavMainApplet.desktop.getAllFrames(),
			"com.lorriria.navisphere.client.framework.NavInternalFrame");
		Vector l_vecSPBData = new Vector();
		Object l_objLunNode = null;
		m_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent().getParent().getParent().getParent();
		if(m_seriesNavTreeXmlDAO == null)
		{
			m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent().getParent();
		}
		// As in getSpaLuns, the parent of the selected tree node is passed to the filter.
		m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_rootNavTreeXmlDAO.getParent();
		((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.filterDAO(m_seriesNavTreeXmlDAO,"RLP_2");
		// Result of the "RLP_2" filter; its children whose names start with "LUN" are collected
		// below.
		NavTreeXmlDAO l_navTreeXmlDAO =	((NavInternalFrame) m_jifrmFrame[0]).nttp.storageTree.getResultDAO();
            for (int i = 0; i < l_navTreeXmlDAO.getChildCount(); i++) {
                l_objLunNode = (NavTreeXmlDAO) l_navTreeXmlDAO.getChildAt(i);
                if (((NavTreeXmlDAO) l_objLunNode).getName().startsWith("LUN"))
                    l_vecSPBData.add(l_objLunNode);
            }
     	return l_vecSPBData;
	}
	/**
	 * This method gets the type of the drive from the text of the
	 * parent node of the given node.
	 * @param p_navTreeXmlDAO
	 * @return String
	 */
	public String getDriveType(NavTreeXmlDAO p_navTreeXmlDAO) {
		Object l_objRaidNode = null;
		// Text between the last ";" and the last "]" of the parent node's text; "[x;y]" gives "y".
		String l_strTmpRaidType =
			((NavTreeXmlDAO) p_navTreeXmlDAO
				.getParent())
				.toString();
		l_strTmpRaidType =
			l_strTmpRaidType.substring(
				l_strTmpRaidType.lastIndexOf(";") + 1,
				l_strTmpRaidType.lastIndexOf("]"));
		return l_strTmpRaidType;
	}

	/**
	 * This method registers the close action on the OK button and returns it.
	 * @return JButton
	 */
	public JButton getOkButton() {
		// Each call registers another listener, so the button should be fetched through this
		// method only once.
		m_jbutOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// OK runs the same close routine as a cancel.
				cancelActionPerformed(e);
			}
		});
		return m_jbutOk;
	}
	/**
	 * This method release the resources used by the tab and thus
	 * the tab is finally removed from the container.
	 * @param e
	 */
	public void cancelActionPerformed(ActionEvent e) {
		//Make a call to desktop to get all the internal frames present
		m_jifrmFrame = NavMainApplet.desktop.getAllFrames();
		//The return value for this call is an array of JInternalFrame
		for (int l_iCtr = 0; l_iCtr < m_jifrmFrame.length; l_iCtr++) {
			// Matches the exact class name, so every open frame of this class closes, not only
			// this one, while subclasses are left open. The loop also overwrites m_jifrmFrame with
			// all desktop frames.
			if (m_jifrmFrame[l_iCtr].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavReservedLUNPropertiesIview")) {
				JInternalFrame l_jifrmFrame = m_jifrmFrame[l_iCtr];
				if(l_jifrmFrame instanceof NavStandardInternalFrame)
				{
					 ((NavStandardInternalFrame)l_jifrmFrame).dispose();
				}
				// After removal the desktop is revalidated and repainted so the closed frame stops
				// being drawn.
				NavMainApplet.desktop.remove(m_jifrmFrame[l_iCtr]);
				NavMainApplet.desktop.revalidate();
				NavMainApplet.desktop.repaint();
			}
		}
	}


	private void m_jbutHelp_actionPerformed(ActionEvent e) 
	{
	}
}
