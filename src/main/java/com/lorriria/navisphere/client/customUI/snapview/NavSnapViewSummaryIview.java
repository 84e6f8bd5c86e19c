/*
 * Builds a read-only internal frame that summarises snapshot data for the storage system selected
 * in the main tree, in three tabs: source LUNs, snapshots and snapshot sessions. The constructor
 * calls jbInit, which adds each tab by calling a create…Table method; each of those fills a header
 * vector from language resources, gets its rows from a matching get…RowData method, and wraps the
 * table in a scroll pane. The row builders query the storage tree of the first NavInternalFrame on
 * the desktop with filterDAO, and flatten one level under nodes whose alias starts with
 * "Reserved". Each query also resets m_rootNavTreeXmlDAO from the tree's current selection, and
 * that node's alias fills every table's last column. The OK button closes every frame of this
 * class and Help opens the help navigator.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class NavSnapViewSummaryIview extends NavStandardInternalFrame
	implements ActionListener {

	//Field to hold the URL path
	private URL m_url = null;
	/**
	 * Node passed to the constructor; it is assigned only after jbInit has built the tables, so
	 * the tables use the tree selection instead.
	 */
	private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
	//Field to hold Storage System Name
	private String m_strStorageName = null;
	// ScrollPanes to use JTable inside them

	private JScrollPane m_jscrlSource = null;
	private JScrollPane m_jscrlSnapshot = null;
	private JScrollPane m_jscrlSessions = null;
	/**
	 * One renderer instance is shared by every column of all three tables.
	 */
	protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

	//String Vector - Column and row data
	private Vector m_vecSourceLUNCol = new Vector();
	private Vector m_vecSourceLUNData = new Vector();

	//Table models and tables
	private NavTableModel m_sourceNavTableModel = null;
	private JTable m_jtblSourceLUN = null;
    
	//String Vector - Column and row data
	private Vector m_vecSnapshotCol = new Vector();
	private Vector m_vecSnapshotData = new Vector();

	//Table models and tables
	private NavTableModel m_snapshotNavTableModel = null;
	private JTable m_jtblSnapshot = null;
  
    //String Vector - Column and row data
    private Vector m_vecSessionsCol = new Vector();
    private Vector m_vecSessionsData = new Vector();

    //Table models and tables
    private NavTableModel m_sessionsNavTableModel = null;
    private JTable m_jtblSessions = null;

	/**
	 * Scratch list that each row builder overwrites with its query result; after construction it
	 * holds the session nodes from getSessionsRowData.
	 */
	private Vector m_vecSnapshotNames = null;

	//Main panel and its tabs
	private JPanel m_jpnlMain = new JPanel();
	private GridBagLayout m_gbLayoutMain = new GridBagLayout();
	private JTabbedPane m_jtpSnapview = new JTabbedPane();

	//Buttons Panel and its components
	private JPanel m_jpnlButtons = new JPanel();
    private JPanel m_jpnlSourceLun = new JPanel();
    private JPanel m_jpnlSnapshot = new JPanel();
    private JPanel m_jpnlSessions = new JPanel();
	private JButton m_jbtnOk = new JButton();
	private JButton m_jbtnHelp = new JButton();
	private JPanel m_jpnlEmpty = new JPanel();
	private GridBagLayout m_gbLayoutButtons = new GridBagLayout();
    private GridBagLayout m_gbLayoutSource =	new GridBagLayout();
    private GridBagLayout m_gbLayoutSnapshot =	new GridBagLayout();
    private GridBagLayout m_gbLayoutSession = new GridBagLayout();
	/**
	 * Reassigned from the tree selection by every query method; read for the storage-system column
	 * of each row.
	 */
	private NavTreeXmlDAO m_rootNavTreeXmlDAO = null;
    /**
     * Rebuilt by getSessionsRowData with one source LUN per session row, in the same order as the
     * rows.
     */
    private Vector m_vecSessionSourceLuns = null;
    /**
     * Resource lookup for all visible text; initResources must run before any getProperty call.
     */
    NAVLanguage NAV = new NAVLanguage();
/**
 * Size-11 plain font from the FONT1 property, used for the Help button and the tab titles.
 */
Font f;
    
	/**
	 * Creates a new instance of NavSnapViewSummaryIview
	 */

	public NavSnapViewSummaryIview(String frameName, NavTreeXmlDAO navTreeXmlDAO) {
		// Resources are loaded first because the font below and every label built in jbInit read
		// properties from NAV.
		NAV.initResources();
        // Set before jbInit because jbInit applies f to the Help button and the tabs; doing it
        // later would pass a null font.
        f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		try {
			// Building the tables here queries the desktop tree, so at least one NavInternalFrame
			// must already be open.
			jbInit();
			// Location of this class file, used by CommonUtility to resolve the title-bar icon
			// path.
			m_url = this.getClass().getResource("NavSnapViewSummaryIview.class");
			setTitle(frameName);
			m_selectedNavTreeXmlDAO = navTreeXmlDAO;
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_snapshot_title.gif")));
			m_strStorageName = m_selectedNavTreeXmlDAO.getAliasName();
			// Initial size is 600x350, but the minimum is the 650x350 preferred size, so the first
			// resize snaps it wider.
			this.setSize(600,350);
			this.setPreferredSize(new java.awt.Dimension(650,350));
			this.setMinimumSize(this.getPreferredSize());
			this.setIconifiable(true);
			this.setMaximizable(true);
			this.setClosable(true);
			this.setResizable(true);
		} catch (Exception ex) {
			// If jbInit throws, the title, icon, size and window controls below are skipped and
			// the frame stays partly built.
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		m_jpnlMain.setDebugGraphicsOptions(0);
		m_jpnlMain.setLayout(m_gbLayoutMain);
		m_jbtnOk.setMnemonic('O');

		m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.addActionListener(this);
		m_jbtnHelp.setMnemonic('H');
		m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setFont(f);	
		m_jbtnHelp.addActionListener(this);

		m_jpnlButtons.setDebugGraphicsOptions(0);
		m_jpnlButtons.setLayout(m_gbLayoutButtons);

		m_jpnlSourceLun.setLayout(m_gbLayoutSource);
		m_jpnlSnapshot.setLayout(m_gbLayoutSnapshot);
        m_jpnlSessions.setLayout(m_gbLayoutSession);
		
		getContentPane().add(m_jpnlMain, BorderLayout.CENTER);
       
		 
		 // The tabbed pane is in grid row 0 with both weights 1.0, so it takes all extra space,
		 // below a 30-pixel top inset.
		 m_jpnlMain.add(m_jtpSnapview, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(30, 5, 0, 5), 0, 0));

		//Source Lun Table
		m_jtpSnapview.add(m_jpnlSourceLun, NAV.getProperty("Navisphere.NAV1496"));
        
        m_jtpSnapview.setFont(f);

		// Each tab panel holds a single scroll pane that fills it; the tabs are added source LUNs,
		// snapshots, sessions, and each create call runs its own tree queries.
		m_jpnlSourceLun.add(createSourceLUNsTable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       

		//Snapshots table
		m_jtpSnapview.add(m_jpnlSnapshot, NAV.getProperty("Navisphere.NAV1375"));
        m_jpnlSourceLun.setFont(f);
		m_jpnlSnapshot.add(createSnapshotsTable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

          //Snapshot-Sessions table
        m_jtpSnapview.add(m_jpnlSessions, NAV.getProperty("Navisphere.NAV1493"));
        m_jtpSnapview.setFont(f);
        m_jpnlSessions.add(createSessionsTable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// The button strip is grid row 1 with weighty 0, so it keeps its own height while the tabs
		// grow.
		m_jpnlMain.add(m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		m_jpnlButtons.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 0, 7, 5), 0, 0));

		m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 0, 7, 5), 0, 0));

		// The empty panel in column 0 has weightx 1.0 and absorbs the free width, pushing OK and
		// Help in columns 1 and 2 to the right edge.
		m_jpnlButtons.add(m_jpnlEmpty, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

	}

	/**
	 * Builds the source-LUN tab; the header vector is a field that is only appended to, so correct
	 * headers need this to run once per frame.
	 */
	public JScrollPane createSourceLUNsTable() {

       // Four headers, matching the four cells each row from getSourceLunRowData holds.
       m_vecSourceLUNCol.addElement(NAV.getProperty("Navisphere.NAV1537"));
       m_vecSourceLUNCol.addElement(NAV.getProperty("Navisphere.NAV1529"));
       m_vecSourceLUNCol.addElement(NAV.getProperty("Navisphere.NAV1528"));
       m_vecSourceLUNCol.addElement(NAV.getProperty("Navisphere.NAV0771"));

       m_vecSourceLUNData = getSourceLunRowData();
 

		m_sourceNavTableModel = new NavTableModel(m_vecSourceLUNData, m_vecSourceLUNCol);
		m_jtblSourceLUN = new JTable(m_sourceNavTableModel);

		m_jtblSourceLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
		m_jtblSourceLUN.setRowSelectionAllowed(false);
		m_jtblSourceLUN.setShowHorizontalLines(false);
		m_jtblSourceLUN.setShowVerticalLines(false);

        
		// Widths total 160+155+155+160 = 630 pixels; with auto-resize off these widths stay fixed
		// and the always-shown horizontal scrollbar covers any overflow.
		m_jtblSourceLUN.getColumnModel().getColumn(0).setPreferredWidth(160);
		m_jtblSourceLUN.getColumnModel().getColumn(1).setPreferredWidth(155);
		m_jtblSourceLUN.getColumnModel().getColumn(2).setPreferredWidth(155);
		m_jtblSourceLUN.getColumnModel().getColumn(3).setPreferredWidth(160);

		// Every column gets the shared renderer, which is given the NavTableDAO cell objects.
		for (int col = 0; col < m_jtblSourceLUN.getColumnCount(); col++) {
			m_jtblSourceLUN.getColumnModel().getColumn(col).setCellRenderer(m_navTableCellRenderer);
		}

		m_jscrlSource = new JScrollPane();
		m_jscrlSource.getViewport().add(m_jtblSourceLUN);
		m_jscrlSource.getViewport().setBackground(Color.white);
		// AUTO_RESIZE_OFF keeps the preferred widths set above instead of squeezing columns to the
		// viewport.
		m_jtblSourceLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_jtblSourceLUN.getTableHeader().setReorderingAllowed(false);
		m_jtblSourceLUN.getTableHeader().setResizingAllowed(true);
		m_jtblSourceLUN.setAutoscrolls(true);
		m_jscrlSource.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSource.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_jscrlSource.setAutoscrolls(false);
		return m_jscrlSource;
    }

        /**
         * Makes one row per distinct trimmed source LUN found among the snapshots: LUN with icon,
         * snapshot count, session count, storage alias.
         */
        public Vector getSourceLunRowData() {

        Vector rows = new Vector();
        Vector cell = null;
        NavTableDAO navTableDAO = null;
        Vector TestSnapshotNames = new Vector();
        int count = 1;
        // This query also resets m_rootNavTreeXmlDAO, which the last column reads.
        m_vecSnapshotNames = getSnapshotNames();
        for (int i = 0; i < m_vecSnapshotNames.size(); i++) {
            cell= new Vector();
            NavTreeXmlDAO snap = (NavTreeXmlDAO) m_vecSnapshotNames.get(i);
            // TestSnapshotNames gains an entry only when a row is added, so a key's index is also
            // its row index in rows.
            if(TestSnapshotNames.contains(snap.getSourceLun().trim())){
                // Source LUN already listed: increment its snapshot count
                int indexobj = TestSnapshotNames.indexOf(snap.getSourceLun().trim());
                // Reads the count cell of the existing row, adds one and writes it back; for
                // snapshots A and B on LUN 5 and C on LUN 7 the LUN 5 row goes from 1 to 2 and LUN
                // 7 stays 1.
                int value = Integer.parseInt(((NavTableDAO)((Vector) rows.get(indexobj)).get(1)).getDisplayString());
                ++value;
                navTableDAO = new NavTableDAO();
                ((NavTableDAO) ((Vector) rows.get(indexobj)).get(1)).setDisplayString(String.valueOf(value));
            }else{
                navTableDAO = new NavTableDAO();
                navTableDAO.setDisplayString(snap.getSourceLun());
                navTableDAO.setImageUrl("images/tree/nv_ln_type_five.gif");
                cell.add(navTableDAO);
                TestSnapshotNames.add(snap.getSourceLun().trim());

                navTableDAO = new NavTableDAO();
                // count is never changed, so every new row starts with one snapshot.
                navTableDAO.setDisplayString(String.valueOf(count));
                cell.add(navTableDAO);

                // The session list is queried again for each new source LUN, one tree filter per
                // distinct LUN.
                Vector SessionLUNs = getSessionLunNames();
                int actSessionCount = 0;
                for(int k = 0; k<SessionLUNs.size(); k++){
                    // Case-insensitive and untrimmed, unlike the trimmed key above; session LUNs
                    // "5", "5", "7" give 2 for LUN "5".
                    if(((SessionLUNs.get(k).toString()).equalsIgnoreCase(snap.getSourceLun()))){
                        actSessionCount++;
                    }
                }
                //actSessionCount is the session count for this source lun
                navTableDAO = new NavTableDAO();
                // Only the first snapshot seen for the LUN is checked; if its session name is
                // empty the column shows 0 whatever the match count was.
                if(snap.getSessionName().length()>0){
                    navTableDAO.setDisplayString(actSessionCount+"");
                }else{
                    navTableDAO.setDisplayString("0");
                }
                cell.add(navTableDAO);
                navTableDAO = new NavTableDAO();
                // Storage alias comes from the root that the most recent query set.
                navTableDAO.setDisplayString(m_rootNavTreeXmlDAO.getAliasName());
                cell.add(navTableDAO);
                rows.add(cell);
            }
        }
        return rows;
    }
    
        //this method returns the source LUNs of all snapshot sessions
    public Vector getSessionLunNames() {
        Vector SessionNames = new Vector();
        Enumeration sessionNames = null;
        JInternalFrame navInt[] = null;
        // Only the first matching frame is used below, so this fails unless one NavInternalFrame
        // is on the desktop.
        navInt = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
            m_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
           
        //Get all Sessions
        ((NavInternalFrame) navInt[0]).nttp.storageTree.filterDAO(m_rootNavTreeXmlDAO,"SNAPSESSION");
        // getResultDAO returns what the filterDAO call just before it stored, so the filter must
        // run first and each later filter replaces it.
        sessionNames = ((NavInternalFrame) navInt[0]).nttp.storageTree.getResultDAO().children();
        while(sessionNames.hasMoreElements()){
            NavTreeXmlDAO lunObj = (NavTreeXmlDAO) sessionNames.nextElement();
            // A "Reserved" node is a container: its children are listed one level down instead of
            // the node itself.
            if(lunObj.getAliasName().startsWith("Reserved")){
                Enumeration sessions = lunObj.children();
                while(sessions.hasMoreElements()){
                    SessionNames.add(((NavTreeXmlDAO) sessions.nextElement()).getSourceLun());
                }
            }else{
                SessionNames.add(lunObj.getSourceLun());
            }
        }
       return SessionNames;
    }

	

	/**
	 * Same tree walk as getSessionLunNames but with the "SNAPNAMES" filter, returning the snapshot
	 * nodes themselves.
	 */
	public Vector getSnapshotNames() {
		Vector SnapshotNames = new Vector();
		Enumeration snapshotNames = null;
		JInternalFrame navInt[] = null;

		navInt = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
						"com.lorriria.navisphere.client.framework.NavInternalFrame");
			m_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
      //Get All snapshotNames
		((NavInternalFrame) navInt[0]).nttp.storageTree.filterDAO(m_rootNavTreeXmlDAO,"SNAPNAMES");
		snapshotNames = ((NavInternalFrame) navInt[0]).nttp.storageTree.getResultDAO().children();
		while(snapshotNames.hasMoreElements()) {
			NavTreeXmlDAO snameObj = (NavTreeXmlDAO) snapshotNames.nextElement();
			// Children of "Reserved" containers are flattened into the list; other nodes are added
			// as they are.
			if(snameObj.getAliasName().startsWith("Reserved")){
				Enumeration snaps = snameObj.children();
				while(snaps.hasMoreElements()){
					NavTreeXmlDAO snap = (NavTreeXmlDAO) snaps.nextElement();
					SnapshotNames.add(snap);
				}
			}else{
				SnapshotNames.add(snameObj);
			}
		}
		return SnapshotNames;
	}


	/**
	 * Builds the snapshot tab with four columns: snapshot, status, source LUN, storage system.
	 */
	public JScrollPane createSnapshotsTable() {

       m_vecSnapshotCol.addElement(NAV.getProperty("Navisphere.NAV1535"));
       m_vecSnapshotCol.addElement(NAV.getProperty("Navisphere.NAV1411"));
       m_vecSnapshotCol.addElement(NAV.getProperty("Navisphere.NAV1537"));
       m_vecSnapshotCol.addElement(NAV.getProperty("Navisphere.NAV0771"));

       m_vecSnapshotData = getSnapshotsRowData();
       m_snapshotNavTableModel = new NavTableModel(m_vecSnapshotData, m_vecSnapshotCol);
		m_jtblSnapshot = new JTable(m_snapshotNavTableModel);

		m_jtblSnapshot.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
		m_jtblSnapshot.setRowSelectionAllowed(false);
		m_jtblSnapshot.setShowHorizontalLines(false);
		m_jtblSnapshot.setShowVerticalLines(false);


		// Same 630-pixel width layout as the source-LUN table.
		m_jtblSnapshot.getColumnModel().getColumn(0).setPreferredWidth(160);
		m_jtblSnapshot.getColumnModel().getColumn(1).setPreferredWidth(155);
		m_jtblSnapshot.getColumnModel().getColumn(2).setPreferredWidth(155);
		m_jtblSnapshot.getColumnModel().getColumn(3).setPreferredWidth(160);
		for (int col = 0; col < m_jtblSnapshot.getColumnCount(); col++) {
			m_jtblSnapshot.getColumnModel().getColumn(col).setCellRenderer(m_navTableCellRenderer);
		}

		m_jscrlSnapshot = new JScrollPane();
		m_jscrlSnapshot.getViewport().add(m_jtblSnapshot);
		m_jscrlSnapshot.getViewport().setBackground(Color.white);
		m_jtblSnapshot.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_jtblSnapshot.getTableHeader().setReorderingAllowed(false);
		m_jtblSnapshot.getTableHeader().setResizingAllowed(true);
		m_jtblSnapshot.setAutoscrolls(true);
		m_jscrlSnapshot.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSnapshot.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_jscrlSnapshot.setAutoscrolls(false);
		return m_jscrlSnapshot;
    }

        /**
         * Makes one row per snapshot node, in query order, with no merging.
         */
        public Vector getSnapshotsRowData() {

        Vector rows = new Vector();
        Vector cell = null;
        NavTableDAO navTableDAO = null;
        m_vecSnapshotNames = getSnapshotNames();
        for (int i = 0; i < m_vecSnapshotNames.size(); i++) {
            cell= new Vector();
            NavTreeXmlDAO snap = (NavTreeXmlDAO) m_vecSnapshotNames.get(i);

            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(snap.getAliasName());
            // Icon path here starts with a slash, unlike the other row builders.
            navTableDAO.setImageUrl("/images/tree/nv_snapshot_title.gif");
            cell.add(navTableDAO);

            navTableDAO = new NavTableDAO();
            String snapStatus = snap.getStatus();
            // Case-insensitive check: "snapInactive" shows NAV1174, any other status, including an
            // empty one, shows NAV1876.
            if(snapStatus.equalsIgnoreCase("snapInactive")){
                snapStatus = NAV.getProperty("Navisphere.NAV1174");
            }else{
                snapStatus = NAV.getProperty("Navisphere.NAV1876");
            }
            navTableDAO.setDisplayString(snapStatus);
            cell.add(navTableDAO);


            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(snap.getSourceLun());
            cell.add(navTableDAO);

            navTableDAO = new NavTableDAO();
            // Alias of the root set by the getSnapshotNames call above.
            navTableDAO.setDisplayString(m_rootNavTreeXmlDAO.getAliasName());
            cell.add(navTableDAO);
            rows.add(cell);
        }
         return rows;
    }
      
    /**
     * Builds the session tab with five columns, one per cell from getSessionsRowData.
     */
    public JScrollPane createSessionsTable() {

       m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1533"));
       m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1536"));
       m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1535"));
       m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1526"));
       m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV0771"));

       m_vecSessionsData = getSessionsRowData();
       m_sessionsNavTableModel = new NavTableModel(m_vecSessionsData, m_vecSessionsCol);
        m_jtblSessions = new JTable(m_sessionsNavTableModel);

        m_jtblSessions.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
        m_jtblSessions.setRowSelectionAllowed(false);
        m_jtblSessions.setShowHorizontalLines(false);
        m_jtblSessions.setShowVerticalLines(false);
        // Five columns of 130 pixels total 650, the frame's preferred width.
        m_jtblSessions.getColumnModel().getColumn(0).setPreferredWidth(130);
        m_jtblSessions.getColumnModel().getColumn(1).setPreferredWidth(130);
        m_jtblSessions.getColumnModel().getColumn(2).setPreferredWidth(130);
        m_jtblSessions.getColumnModel().getColumn(3).setPreferredWidth(130);
        m_jtblSessions.getColumnModel().getColumn(4).setPreferredWidth(130);

        for (int col = 0; col < m_jtblSessions.getColumnCount(); col++) {
            m_jtblSessions.getColumnModel().getColumn(col).setCellRenderer(m_navTableCellRenderer);
        }

        m_jscrlSessions = new JScrollPane();
        m_jscrlSessions.getViewport().add(m_jtblSessions);
        m_jscrlSessions.getViewport().setBackground(Color.white);
        m_jtblSessions.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        m_jtblSessions.getTableHeader().setReorderingAllowed(false);
        m_jtblSessions.getTableHeader().setResizingAllowed(true);
        m_jtblSessions.setAutoscrolls(true);
        m_jscrlSessions.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        m_jscrlSessions.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_jscrlSessions.setAutoscrolls(false);
        return m_jscrlSessions;
    }

        /**
         * Makes one row per session node: name with icon, source LUN, snapshot alias when active,
         * a fixed resource label, storage alias.
         */
        public Vector getSessionsRowData() {

        Vector rows = new Vector();
        // Reset on each call so it lines up one-to-one with the rows built here.
        m_vecSessionSourceLuns = new Vector();
        Vector cell = null;
        NavTableDAO navTableDAO = null;
        m_vecSnapshotNames = getSessionNames();
        for (int i = 0; i < m_vecSnapshotNames.size(); i++) {
            cell= new Vector();
            NavTreeXmlDAO snap = (NavTreeXmlDAO) m_vecSnapshotNames.get(i);
            navTableDAO = new NavTableDAO();
            // Uses the node's name for the first column; the alias is kept for the third.
            navTableDAO.setDisplayString(snap.getName());
            navTableDAO.setImageUrl("images/tree/nv_sssessios.gif");
            cell.add(navTableDAO);
            //Keep this Session Name Source Lun
            m_vecSessionSourceLuns.add(snap.getSourceLun());
            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(snap.getSourceLun());
            cell.add(navTableDAO);

            navTableDAO = new NavTableDAO();
            String snapStatus = snap.getStatus();
            // Inactive sessions leave the third column empty; otherwise the node's alias is shown
            // there.
            if(snapStatus.equalsIgnoreCase("snapInactive")){
                snapStatus = "";
            }else{
                snapStatus = snap.getAliasName();
            }
            navTableDAO.setDisplayString(snapStatus);
            cell.add(navTableDAO);

            navTableDAO = new NavTableDAO();
            // The same resource text goes into every row's fourth column.
            navTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0883"));
            cell.add(navTableDAO);

            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(m_rootNavTreeXmlDAO.getAliasName());
            cell.add(navTableDAO);
            rows.add(cell);
        }
         return rows;
    }

        /**
         * Same walk as getSessionLunNames with the "SNAPSESSION" filter, but returns the session
         * nodes instead of their source LUNs.
         */
        public Vector getSessionNames() {
		Vector SnapshotNames = new Vector();
		Enumeration snapshotNames = null;
		JInternalFrame navInt[] = null;

		navInt = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
						"com.lorriria.navisphere.client.framework.NavInternalFrame");
			m_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
      //Get All sessions
		((NavInternalFrame) navInt[0]).nttp.storageTree.filterDAO(m_rootNavTreeXmlDAO,"SNAPSESSION");
		snapshotNames = ((NavInternalFrame) navInt[0]).nttp.storageTree.getResultDAO().children();
		while(snapshotNames.hasMoreElements()) {
			NavTreeXmlDAO snameObj = (NavTreeXmlDAO) snapshotNames.nextElement();
			if(snameObj.getAliasName().startsWith("Reserved")){
				Enumeration snaps = snameObj.children();
				while(snaps.hasMoreElements()){
					NavTreeXmlDAO snap = (NavTreeXmlDAO) snaps.nextElement();
					SnapshotNames.add(snap);
				}
			}else{
				SnapshotNames.add(snameObj);
			}
		}
		return SnapshotNames;
	}


	/**
	 * OK closes every summary frame on the desktop, not only this one; Help opens a new help
	 * navigator each time.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == m_jbtnOk) {
			JInternalFrame frame1 = null;
			JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
			for (int i = 0; i < frames.length; i++) {
				// Exact class-name match, so subclasses of this frame are not closed here.
				if (frames[i].getClass().getName().equals("com.lorriria.navisphere.client.customUI.snapview.NavSnapViewSummaryIview")) {
					frame1 = frames[i];

					if (frame1 instanceof NavStandardInternalFrame)
						((NavStandardInternalFrame) frame1).dispose();

					// Each matching frame is removed from the desktop, then the desktop is
					// revalidated and repainted so the gap is redrawn.
					NavMainApplet.desktop.remove(frames[i]);
					NavMainApplet.desktop.revalidate();
					NavMainApplet.desktop.repaint();
					NavMainApplet.desktop.transferFocus();

				}
			}
			// Disposes this frame too, which covers the case where it was not found among the
			// desktop frames.
			this.dispose();
		}
		else if (event.getSource() == m_jbtnHelp) {
			// Constructed with no arguments, so the help shown does not depend on this frame.
			new NavHelpNavigator();
		}

	}

}
