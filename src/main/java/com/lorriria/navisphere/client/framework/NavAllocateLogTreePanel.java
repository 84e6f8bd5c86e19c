package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckRenderer;
import com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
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

/**
 * Internal frame that also implements Runnable, but run is called directly from the confirm
 * dialog's Yes listener rather than through the runner thread. Most of its state lives in fields
 * that several methods read and write in a fixed order, so change those methods together.
 */
public class NavAllocateLogTreePanel extends NavStandardInternalFrame implements Runnable
{
    // Variable declaration
    private JPanel m_jpanlMain = new JPanel();
    private GridBagLayout m_gblayoutMain = new GridBagLayout();

    private JPanel m_jpnlLunMain = new JPanel();
    private JPanel m_jpnlLunCloneMain = new JPanel();
    private JPanel m_jpnlRestore = new JPanel();
    private JPanel m_jpnlButtons = new JPanel();
    private JPanel m_jpnlRemBtn = new JPanel();

        /**
         * One GridBagLayout is shared by both titled LUN panels. This works because GridBagLayout
         * stores constraints per component, and each panel holds its own single child.
         */
        private GridBagLayout m_gblayoutLunMain = new GridBagLayout();
        private Border m_bdrClone;
        private TitledBorder m_tbdrClone;

        private GridBagLayout m_gblayoutRestore = new GridBagLayout();
        private GridBagLayout m_gblayoutButtons = new GridBagLayout();

        private JPanel m_jpnlAvailable = new JPanel();
        private JPanel m_jpnlAvailButtons = new JPanel();
        private JPanel m_jpnlCloneLuns = new JPanel();

        private GridBagLayout m_gblayoutAvailable = new GridBagLayout();
        private GridBagLayout m_gblayoutAvailBut = new GridBagLayout();
        private GridBagLayout m_gblayoutClone = new GridBagLayout();

        /**
         * Set as the restore panel's border in jbInit, but no value is assigned to it anywhere in
         * this class, so that panel gets a null border.
         */
        private TitledBorder m_tbdrRestore;
        private TitledBorder m_tbdrClonePrivate;
        private TitledBorder m_tbdrAvailablelun;

    private JCheckBox m_jchkRestore = new JCheckBox();

    private JLabel m_jlblAvailable = new JLabel();
    private JScrollPane m_jscrlAvailable = null;
    private JScrollPane m_jscrlCloneLuns  = null;

    protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();


    //for Available LUNs Table
    private Vector m_vecAvailableLunsCol = new Vector();
    /**
     * Rows of the available LUN list, built by getAvailableLuns. Each row is a Vector of three
     * NavTableDAO cells: name, capacity text and drive type. moveRight searches it by the first
     * cell's display string.
     */
    private Vector m_vecAvailableLunsData = new Vector();
    private JTable m_jtblAvailableLuns = null;
    //for Clone Private LUN Table
    private Vector m_vecCloneLunsCol = new Vector();
    /**
     * Rows of the second table. The Ok handler, updatePanel and actionYes read LUN names from cell
     * 0 of each row. The Ok handler will not proceed unless it holds exactly two rows.
     */
    private Vector m_vecCloneLunsData = new Vector();
    private JTable m_jtblCloneLuns = null;

    private NavTableModel m_availaLunsNavTableModel = null;
    private NavTableModel m_cloneNavTableModel      = null;
    URL m_url = null;

    private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;

    /**
     * Check tree built by getTree. It is used as the row header of the available table, so its row
     * i sits beside table row i. The expand, collapse and selection listeners depend on that
     * alignment.
     */
    protected JTree CheckTree;
    /**
     * Static field set by getTree to the same tree that becomes CheckTree. removeChilds reads its
     * row count for logging.
     */
    static JTree tree;
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();
    Vector userRawVector = new Vector();
    private String m_strStorageName = null;
    private JLabel m_jlblCloneLuns = new JLabel();

    public JButton m_jbtnCancel = new JButton();
    public JButton m_jbtnOk = new JButton();
    private JButton m_jbtnRemove = new JButton();

    private JPanel m_jpnlButtonChild = new JPanel();
    private Vector m_vecFreeLuns = null;
    private String m_strCapacity = "";
    private Vector m_vecLunIdAvailble = null;
    private Vector m_vecLunIdDropDownLun =null;
    /**
     * Tree node selected in the main window when getFreeLuns or getClonePrivateLuns last ran.
     * NavGetLunSize reads capacities from it, so one of those two methods must run before any
     * capacity lookup.
     */
    private NavTreeXmlDAO l_rootNavTreeXmlDAO = null;
    private Vector m_vecDriveType = null;
    NAVLanguage NAV = new NAVLanguage();
    NavTreeXmlDAO storageDAO = null;
    Font f;
    boolean mirrored;

    /**
     * Thread reference checked and cleared by stop. No code in this class starts a thread with it.
     */
    public Thread runner = null;
    /**
     * Confirm dialog created by promoteMiror. run changes its cursor, so run must follow
     * promoteMiror.
     */
    NavConfirmDialog dialog = null;
    /**
     * Cleared by promoteMiror and set by updatePanel when adding a LUN throws. promoteMiror shows
     * the success dialog only while it is still false.
     */
    private boolean m_bUpdateFailed = false;
    /**
     * LUN names gathered from the second table. The Ok handler clears it and refills it to build
     * the confirmation text. updatePanel appends to it again without clearing.
     */
    Vector display_luns = new Vector();
    String[] ss = new String[2];
    /**
     * Working tree node shared by updatePanel, constructTreeNodeForClone and addToSPABPrivateLuns.
     * updatePanel replaces it with a fresh node for each LUN, constructTreeNodeForClone fills it,
     * and the add step receives a clone of it.
     */
    NavTreeXmlDAO LunDAO =  null;
    /**
     * Object id of the LUN being processed, such as "LUN_12". updatePanel sets it;
     * constructTreeNodeForClone and addToSPABPrivateLuns read it.
     */
    String lunId = "";
    /**
     * RAID type text of the LUN being processed. updatePanel and RemoveSPABPrivateLuns set it from
     * the tree node, and constructTreeNodeForClone maps it to an icon.
     */
    String raidType = "";
    NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();
    NavTreeXmlDAO i_navTreeXmlDAO = new NavTreeXmlDAO();
    CommonUtility m_commonUtility = new CommonUtility();
    private JButton m_jbtnHelp = new JButton();
    private String m_strSeriesID = "";
    private int flagforlun = 0;

    DocumentBuilderFactory dbf = null;
    DocumentBuilder db = null;
    Document doc = null;
    NavConfigReservedLUNPanel navConfigReservedLunPanel = new NavConfigReservedLUNPanel();
    /**
     * Drop-down ids appended by getFreeLuns in the same order as the names it returns.
     * getAvailableLuns reads both by the same index to pair a name with its id.
     */
    Vector availableId = new Vector();
    /**
     * Counterpart of availableId for getClonePrivateLuns. getAvailableCloneLuns reads it by index
     * alongside the returned names.
     */
    Vector availableCloneId = new Vector();

    /**
     * Set to true by removeSelectedClonePrivateLuns once rows have been taken out of the second
     * table.
     */
    boolean state_changed = false;
    /**
     * Gets one Vector per row removed by removeSelectedClonePrivateLuns.
     */
    Vector remove_vector = new Vector();
    Vector CloneAvailableVec = new Vector();
    /**
     * Clone of the tree child that getLunPosition last chose as the neighbour of a new node: the
     * first child with a larger LUN number, or else the last child.
     */
    NavTreeXmlDAO lunIdPosDAO = null;
    /**
     * Counterpart of lunIdPosDAO that getPositionForSAPB fills when positioning a node under SP B.
     */
    NavTreeXmlDAO lunSPBPosDAO = null;
    /**
     * Counterpart of lunIdPosDAO that getPositionForSAPB fills when positioning a node under SP A.
     */
    NavTreeXmlDAO lunSPAPosDAO = null;


    
    
    /**
     * Builds the full frame. The resources and the font f must exist before jbInit because jbInit
     * applies f to every titled border, label and button. jbInit builds the tables from the main
     * tree's current selection, not from selectedNavTreeXmlDAO, which is stored only afterwards
     * for the event handlers.
     */
    public NavAllocateLogTreePanel(String strTitle,NavTreeXmlDAO selectedNavTreeXmlDAO,String strIconPath)
    {
        // Initializes the resource bundle to be used through out the class
        NAV.initResources();
        f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
        try
        {
            // Exceptions from jbInit or later steps are only printed, so a failure can leave the
            // frame partly built.
            jbInit();
            m_url = this.getClass().getResource(
                        "NavAllocateLogTreePanel.class");
            this.setTitle(strTitle);
            m_selectedNavTreeXmlDAO = selectedNavTreeXmlDAO;
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif")));

            m_strStorageName = m_selectedNavTreeXmlDAO.getName();
            m_strSeriesID    = m_selectedNavTreeXmlDAO.getStorageId();
            // Replaces the title set a few lines above with the storage system name followed by
            // strTitle.
            this.setTitle(m_strStorageName+strTitle);
            // The preferred size is 40 pixels taller than the initial size, and the minimum is set
            // equal to the preferred size.
            this.setSize(500,420);
            this.setPreferredSize(new Dimension(500,460));
            this.setMinimumSize(getPreferredSize());
            this.setIconifiable(true);
            this.setMaximizable(true);
            this.setClosable(true);
            this.setResizable(true);
         }
         catch (Exception ex)
         {
        	 ex.printStackTrace();
         }
    }
    /**
     * Stores the node and resource URL but builds no components. Methods that touch the tables or
     * CheckTree will fail on an object made this way.
     */
    public NavAllocateLogTreePanel(NavTreeXmlDAO m_objSelectedNavTreeXmlDAO)
    {
        m_selectedNavTreeXmlDAO = m_objSelectedNavTreeXmlDAO;

        m_url = this.getClass().getResource(
                    "NavAllocateLogTreePanel.class");
    }
    /**
     * Builds nothing; only the static checkWriteIntentLogLUNs and methods that avoid the UI fields
     * can be used from such an object.
     */
    public NavAllocateLogTreePanel()
    {
    }

    /**
     * Creates borders, labels and buttons, lays out the panels, and builds both tables. The header
     * fonts are set at the end because the table fields are only assigned inside
     * createAvailableLUNsTable and createClonePrivateLUNsTable.
     */
    private void jbInit() throws Exception
    {
        m_bdrClone       = BorderFactory.createEmptyBorder();
        m_tbdrClone      = new TitledBorder(m_bdrClone, "Clone Private LUNs");
        m_tbdrClone.setTitleFont(f);

        // Both etched borders use a white highlight with a gray shadow colour, and each title
        // comes from a language key.
        m_tbdrAvailablelun      = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)), NAV.getProperty("Navisphere.NAV0267"));
        m_tbdrAvailablelun.setTitleFont(f);

        m_tbdrClonePrivate      = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)), NAV.getProperty("Navisphere.NAV2458"));
        m_tbdrClonePrivate.setTitleFont(f);

        m_jpanlMain.setLayout(m_gblayoutMain);

        m_jpnlLunMain.setLayout(m_gblayoutLunMain);
        m_jpnlLunMain.setBorder(m_tbdrAvailablelun);

        m_jpnlLunCloneMain.setLayout(m_gblayoutLunMain);
        m_jpnlLunCloneMain.setBorder(m_tbdrClonePrivate);

        m_jpnlRestore.setLayout(m_gblayoutRestore);
        m_jpnlButtons.setLayout(m_gblayoutButtons);

        m_jpnlAvailable.setLayout(m_gblayoutAvailable);
        m_jpnlAvailButtons.setLayout(m_gblayoutAvailBut);
        m_jpnlCloneLuns.setLayout(m_gblayoutClone);

        m_jpnlRestore.setBorder(m_tbdrRestore);

        m_jchkRestore.setText(NAV.getProperty("Navisphere.NAV0090"));
        m_jchkRestore.setFont(f);
        m_jchkRestore.setSelected(true);


        m_jlblAvailable.setText(NAV.getProperty("Navisphere.NAV0266"));
        m_jlblAvailable.setFont(f);

        m_jlblCloneLuns.setToolTipText("");
        m_jlblCloneLuns.setText(NAV.getProperty("Navisphere.NAV0282"));
        m_jlblCloneLuns.setFont(f);

        m_url = getClass().getResource("NavAllocateLogTreePanel.class");

        // Remove starts disabled. NavCloneSelectionListener enables it when a second-table row is
        // selected, and removeSelectedClonePrivateLuns disables it again.
        m_jbtnRemove.setEnabled(false);
        m_jbtnRemove.setText("Remove");
        m_jbtnRemove.setFont(f);
        m_jbtnRemove.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               removeSelectedClonePrivateLuns();
            }
        });

        m_jbtnHelp.setMnemonic('H');
        m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setFont(f);
        m_jbtnHelp.addActionListener(new java.awt.event.ActionListener()
         {
             public void actionPerformed(ActionEvent f)
             {
                 // Creating NavHelpNavigator is the only step; the new object is not stored.
                 NavHelpNavigator obj = new NavHelpNavigator();
             }
         }
     );

        m_jbtnCancel.setMnemonic('C');
        m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setFont(f);
        m_jbtnCancel.addActionListener(
            new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent f)
                {
                    // Closes the frame without touching the tree or the XML, so the selections
                    // made are simply dropped.
                    dispose();
                    setVisible(false);
                }
            }
        );

        // Ok stays disabled until moveRight copies a row into the second table.
        m_jbtnOk.setEnabled(false);
        m_jbtnOk.setMnemonic('O');
        m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbtnOk.setFont(f);


         m_jbtnOk.addActionListener(
             new java.awt.event.ActionListener()
             {
                 public void actionPerformed(ActionEvent f)
                 {
                        // the clone private LUN table must hold exactly two LUNs, as the clone
                        // feature properties' Ok requires
                        if (m_vecCloneLunsData.size() != 2) {
                            NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), null,
                                    NAV.getProperty("Navisphere.NAV1650"), CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"),
                                    CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif"), NAV.getProperty("Navisphere.NAV0787"), true));
                            return;
                        }

                         Object o1 = null;
                        int Conta=0;
                        String cont="";
                        // Names are gathered afresh each click, so pressing Ok twice does not
                        // duplicate them in the confirmation text.
                        display_luns.removeAllElements();
                        for (int i=0;i<m_vecCloneLunsData.size();i++)
                        {

                            String s1 = ((NavTableDAO)((Vector)m_vecCloneLunsData.elementAt(i)).elementAt(0)).getDisplayString();
                             o1 = null;
                             display_luns.add(s1);
                            System.out.println("Name for  lun in NavCloneFeatureProperties"+s1);
                         }
                        for(int i=0;i<display_luns.size();i++)
                        {
                                String  luns=display_luns.elementAt(i).toString();
                                // Each name gets a leading comma, so rows "A" and "B" give ",A,B".
                                // promoteMiror strips text up to the first comma, leaving "A,B".
                                cont=cont+","+luns;
                               System.out.println("&&&&&&&&& Removal Contains lun" +cont);

                        }

                    // storageDAO is handed on as the second argument; promoteMiror does not read
                    // it in the shown code path.
                    promoteMiror(cont,storageDAO);
                    setVisible(false);
                 }
             }
         );
        this.getContentPane().add(m_jpanlMain, BorderLayout.CENTER);

        // Main grid: available LUNs in row 0 with full vertical weight, the second table in row 1
        // with weight 0.3, and buttons in row 3. An empty row index is harmless because
        // GridBagLayout packs used rows.
        m_jpanlMain.add(m_jpnlLunMain, new GridBagConstraints(0, 0, 1, 1, 0.7, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        m_jpanlMain.add(m_jpnlLunCloneMain,new GridBagConstraints(0, 1, 1, 1, 0.7, 0.3
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        m_jpanlMain.add(m_jpnlButtons,new GridBagConstraints(0, 3, 1, 1, 1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

 //   Buttons


        m_jpnlButtons.add(m_jbtnHelp,     new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 7), 0, 0));
        // Help, Cancel and Ok sit in columns 3, 2 and 1. The filler panel in column 0 has weight
        // 1, which pushes the buttons to the right edge.
        m_jpnlButtons.add(m_jbtnCancel,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));

        m_jpnlButtons.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));

        // m_jpnlRemBtn keeps JPanel's default FlowLayout, which ignores these GridBagConstraints;
        // the button is simply placed in the flow.
        m_jpnlRemBtn.add(m_jbtnRemove, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));

        m_jpnlButtons.add(m_jpnlButtonChild, new GridBagConstraints(0, 0, 1, 1, 1, 1
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

 // Allocatable panels

        m_jpnlLunMain.add(m_jpnlAvailable,  new GridBagConstraints(0, 0, 1, 1, 0.4, 0.4
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlLunCloneMain.add(m_jpnlCloneLuns,  new GridBagConstraints(0, 0, 1, 1, 0.4, 0.4
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // createAvailableLUNsTable also builds CheckTree and its listeners, so it must run before
        // anything that reads CheckTree.
        m_jpnlAvailable.add(createAvailableLUNsTable(),
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlCloneLuns.add(createClonePrivateLUNsTable(),
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // The Remove button sits under the second table, anchored top-right, without stretching.
        m_jpnlCloneLuns.add(m_jpnlRemBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        m_jtblAvailableLuns.getTableHeader().setFont( new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        m_jtblCloneLuns.getTableHeader().setFont( new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    }

    /**
     * Fills the shared LunDAO from lunname plus the lunId, raidType and m_strSeriesID fields, then
     * records the status in the LUN XML. lunname must contain "]" and "[", otherwise substring
     * throws. Text up to the first "]" is kept and the NAV2236 text is appended, so "LUN 5 [12]"
     * becomes "LUN 5 [12" followed by that text.
     */
    public void constructTreeNodeForClone(String lunname)
    {
         int raidTypeInt = 0;
         lunname = lunname.substring(0,lunname.indexOf("]")).concat(NAV.getProperty("Navisphere.NAV2236"));

         System.out.println("THE RAID TYPEVa lue is @@@@@@@@@@@@@@@@@@@@@@ "+ raidType);
         String l_strCapacity = "",l_strStatus = "";
         int    l_iArrayLength = 0 ;
         String l_strIcon = "", l_strOpenIcon = "";

            // The RAID type is compared trimmed and case-insensitively. "RAID 1/0", for example,
            // gives code 2 and the onebyzero icon, and any text not listed falls to the last
            // branch and gets the hot spare icon.
            if (raidType.trim().equalsIgnoreCase("RAID 0"))
            {
                raidTypeInt = 0;
                // The icon path is resolved against the class URL, while the open, close and raw
                // icons keep the plain relative path.
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_ln_type_zero.gif");
                l_strOpenIcon   = "images/tree/nv_ln_type_zero.gif";
            }
            else if (raidType.trim().equalsIgnoreCase("RAID 1"))
            {
                raidTypeInt = 1;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_ln_type_one.gif");
                l_strOpenIcon   = "images/tree/nv_ln_type_one.gif";
            }
            else if (raidType.trim().equalsIgnoreCase("RAID 1/0"))
            {
                raidTypeInt = 2;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_ln_type_onebyzero.gif");
                l_strOpenIcon   = "images/tree/nv_ln_type_onebyzero.gif";

            }
            else if (raidType.trim().equalsIgnoreCase("RAID 3"))
            {
                raidTypeInt = 3;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_ln_type_three.gif");
                l_strOpenIcon   = "images/tree/nv_ln_type_three.gif";
            }
            else if (raidType.trim().equalsIgnoreCase("RAID 5"))
            {
                raidTypeInt = 4;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_ln_type_five.gif");
                l_strOpenIcon   = "images/tree/nv_ln_type_five.gif";
            }
            else if (raidType.trim().equalsIgnoreCase("DISK"))
            {
                raidTypeInt = 5;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_disk.gif");
                l_strOpenIcon   = "images/tree/nv_disk.gif";
            }
            else
            {
                raidTypeInt = 6;
                l_strIcon = CommonUtility.getBaseFilePath(m_url,"images/tree/nv_hotspare.gif");
                l_strOpenIcon   = "images/tree/nv_hotspare.gif";
            }

                     //Updating parameters to LunDAO
                      LunDAO.setAliasName(lunname.substring(0,lunname.indexOf("[")));  //lun alias name
                      LunDAO.setName(lunname);
                      LunDAO.setObjectId(lunId);
                      LunDAO.setIcon(l_strIcon);
                      LunDAO.setOpenIcon(l_strOpenIcon);
                      LunDAO.setCloseIcon(l_strOpenIcon);
                      // Popup id "3" is the same value RemoveSPABPrivateLuns gives its rebuilt LUN
                      // nodes.
                      LunDAO.setPopupId("3");
                      LunDAO.setStorageId(m_strSeriesID);
                      LunDAO.setRawIcon(l_strOpenIcon);
                      LunDAO.setRawCloseIcon(l_strOpenIcon);
                      LunDAO.setRawOpenIcon(l_strOpenIcon);
                      LunDAO.setType(raidType);
                      LunDAO.setStatus(NAV.getProperty("Navisphere.NAV1288"));
                      // Keeps the part of lunId after the first underscore, so "LUN_12" gives
                      // "12".
                      String str_lunId = lunId.substring(lunId.indexOf("_") + 1,lunId.length());

                    // Storage ids F3 and F4 each select a different series code for
                    // NavUpdateLunXML; for any other id the LUN XML is not updated.
                    if (m_strSeriesID.equalsIgnoreCase("F3"))
                      new NavUpdateLunXML("CX1",str_lunId,NAV.getProperty("Navisphere.NAV1288"));

                    if(m_strSeriesID.equalsIgnoreCase("F4"))
                    new NavUpdateLunXML("CX2",str_lunId,NAV.getProperty("Navisphere.NAV1288"));


    }

        /**
         * Moves lunDAO into the private LUN folder of storageDAO. isInSpaSpb removes any child
         * with the same alias from SP A (SPA01) and from SP B (SPB01). For each SP where a match
         * was found, the node is added to the XML under LUN_PV_Lun01 with key as the key, and then
         * inserted into the tree model and handed to the reserved LUN panel.
         */
        @SuppressWarnings("unchecked")
    public void addToSPABPrivateLuns(NavTreeXmlDAO lunDAO,String key,NavTreeXmlDAO storageDAO)
    {

         JInternalFrame[] l_objJInternalFrames = null;

        // Only element 0 of the returned frames is used for filtering and model edits, so at least
        // one NavInternalFrame must be open.
        l_objJInternalFrames =
                                   CommonUtility.getInternalFrame(
                                           NavMainApplet.desktop.getAllFrames(),
                                           "com.lorriria.navisphere.client.framework.NavInternalFrame");
          // Starts as a fresh node and becomes the LUN_PV_Lun01 node only when SP A or SP B held
          // the LUN. The tree insert further down uses whatever value it holds at that point.
          NavTreeXmlDAO l_SPPrivateLunsDAO = new NavTreeXmlDAO();
          NavTreeXmlDAO l_SPLun_NewDAO = null;
          NavTreeXmlDAO l_SPLun_PresenceDAO = null;

        // Looping through each SP for checking the presence of lun in any of the storage processor and its associated  private luns
      System.out.println("Lun Presence in SPs:"+storageDAO.getName());
        ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.filterDAO(storageDAO,"SPA01");
        l_SPLun_PresenceDAO = ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.getResultDAO();
          System.out.println("Lun Presence in SPs in result DAo:"+l_SPLun_PresenceDAO.getName());
        if(isInSpaSpb(lunDAO,l_SPLun_PresenceDAO))
        {
            l_SPPrivateLunsDAO = CommonUtility.getObjectById(storageDAO,"LUN_PV_Lun01");


             m_navReservedLunUpdateXML.addNodeToXmlFile(storageDAO.getObjectId(), lunDAO, l_SPPrivateLunsDAO.getObjectId(),key);

        }
        ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.filterDAO(storageDAO,"SPB01");
         boolean l_bservedLunFlag =isInSpaSpb(lunDAO,((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.getResultDAO());
          System.out.println("Private lun presence"+l_bservedLunFlag);
        if(l_bservedLunFlag)
        {
            l_SPPrivateLunsDAO = CommonUtility.getObjectById(storageDAO,"LUN_PV_Lun01");

            m_navReservedLunUpdateXML.addNodeToXmlFile(storageDAO.getObjectId(), lunDAO, l_SPPrivateLunsDAO.getObjectId(),key);

        }

              JInternalFrame[] l_JInternalFrames = null;
              l_JInternalFrames =
                                         CommonUtility.getInternalFrame(
                                                 NavMainApplet.desktop.getAllFrames(),
                                                 "com.lorriria.navisphere.client.framework.NavInternalFrame");

              if (l_JInternalFrames != null)
              {
                                    DefaultTreeModel l_objDefaultTreeModel =
                                    (DefaultTreeModel)(((NavInternalFrame)l_JInternalFrames[0])
                                                                                    .nttp.storageTree.getModel());

                                    // Inserting through DefaultTreeModel tells the views about the
                                    // new child. Index getChildCount() appends it after the
                                    // existing private LUNs.
                                    l_objDefaultTreeModel.insertNodeInto(lunDAO,l_SPPrivateLunsDAO,
                                    l_SPPrivateLunsDAO.getChildCount());
              }

                    // This passes a clone of the shared LunDAO field, not the lunDAO parameter. It
                    // therefore relies on constructTreeNodeForClone having filled LunDAO first.
                    navConfigReservedLunPanel.addToRaidPrivateLuns((NavTreeXmlDAO)LunDAO.clone(), lunId, m_selectedNavTreeXmlDAO);


                        //The tree gets refreshed after inserting the new node
                         for(int m=0;m<l_JInternalFrames.length;m++)
                           {
                             ((NavInternalFrame)l_JInternalFrames[m]).nttp.storageTree.updateUI();
                             ((NavInternalFrame)l_JInternalFrames[m]).nttp.storageTree.repaint();
                           }

                String spNodeString = lunDAO.getParent().toString();

               String ss[] = new String[2] ;


                for(int j=0;j<=1;j++)
                {
                    ss[j] = lunDAO.toString();
                }
    }

    @SuppressWarnings("unchecked")
		private boolean isInSpaSpb(NavTreeXmlDAO lunDAO, NavTreeXmlDAO spDAO)
    {
           boolean l_bservedLunFlag =false;
           JInternalFrame[] l_objJInternalFrames = null;

        l_objJInternalFrames =
                                   CommonUtility.getInternalFrame(
                                           NavMainApplet.desktop.getAllFrames(),
                                           "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // The outer loop repeats the scan once per original child, and each scan stops at the
        // first match. A second child with the same alias can therefore be removed on a later
        // pass.
        for(int l_iLoop =0; l_iLoop < spDAO.getChildCount(); l_iLoop++)
        {
             Enumeration l_objEnumeration = spDAO.children () ;
             NavTreeXmlDAO l_objRaidDAO = null ;
             while ( l_objEnumeration.hasMoreElements( )  )
             {
                            NavTreeXmlDAO l_objPrivateLunDAO = (NavTreeXmlDAO)l_objEnumeration.nextElement();

                // While checking the presence of lun it will be removed from the SPA/SPB and its associated private luns
                   if(lunDAO.getAliasName().trim().equalsIgnoreCase(l_objPrivateLunDAO.getAliasName().trim()))
                    {
                        System.out.println("REMOVE LUNS FROM SP/SPB/PRIVATE LUNS "+l_objPrivateLunDAO.getAliasName());
                         l_bservedLunFlag =true;
                            CommonUtility  comm = new CommonUtility();
                            // unbindDestLUN runs on its own CommonUtility object, and that object
                            // needs its url set to this class's resource URL first.
                            comm.url = this.getClass().getResource("NavAllocateLogTreePanel.class");
                            boolean vals= comm.unbindDestLUN(l_objPrivateLunDAO ,l_objPrivateLunDAO.getParent().toString());
                            System.out.println(vals);
                            ((DefaultTreeModel)(((NavInternalFrame)l_objJInternalFrames[0])
                                                                                .nttp.storageTree.getModel())).removeNodeFromParent(l_objPrivateLunDAO);

                                                              break;
                    }

                }
             }
        return l_bservedLunFlag;
     }

    /**
     * Moves the selected available rows into the second table, but only when the result would be
     * exactly two rows. With one row already present and one selected, 1 + 1 = 2 passes; 0 + 1 or
     * 2 + 1 shows the NAV0787 stop dialog and changes nothing.
     */
    private void addDataToClonePrivateLuns() {
		int[] selRows = m_jtblAvailableLuns.getSelectedRows();
		int curRows = 0;

		// the clone private LUN table must end up with exactly two LUNs
		int maxdatasize = m_vecCloneLunsData.size() + selRows.length;
		if (maxdatasize > 2 || maxdatasize < 2) {
			JFrame l_frmConfirm = new JFrame();
			NavSuccessErrorDialog l_ConfirmDialog = null;
			StringBuffer l_BufConfirm = new StringBuffer();

			l_BufConfirm.append(NAV.getProperty("Navisphere.NAV0787"));

			String l_strCaption = NAV.getProperty("Navisphere.NAV1650");
			String l_strIconPath = CommonUtility.getBaseFilePath(m_url,
					"/images/tree/nv_window.gif");
			String l_strDlgIconPath = CommonUtility.getBaseFilePath(m_url,
					"/images/general/nv_stop.gif");

			l_ConfirmDialog = new NavSuccessErrorDialog(l_frmConfirm,
					null, l_strCaption, l_strIconPath, l_strDlgIconPath,
					l_BufConfirm.toString(), true);
			NavMainApplet.desktop.add(l_ConfirmDialog);
			return;
		}

		// The selected rows come in ascending order, and each removal shifts later rows up by one.
		// Subtracting the count already moved corrects for that: selections [1, 3] remove index 1
		// and then index 3 - 1 = 2.
		for (int i = 0; i < selRows.length; i++) {
			m_vecCloneLunsData.add(m_vecAvailableLunsData
					.elementAt((selRows[i]) - curRows));
			m_availaLunsNavTableModel.removeRow((selRows[i]) - curRows);
			curRows++;
		}
		((NavTableModel) m_jtblCloneLuns.getModel()).setDataVector(
				m_vecCloneLunsData, m_vecCloneLunsCol);
		// Column 2 needs at least three columns, which m_vecCloneLunsCol has after
		// createClonePrivateLUNsTable.
		m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(100);

		for (int i = 0; i < m_vecCloneLunsCol.size(); i++) {
			// setDataVector can rebuild the table's columns, so the shared renderer is reattached
			// to each column afterwards.
			m_jtblCloneLuns.getColumnModel().getColumn(i).setCellRenderer(
					m_navTableCellRenderer);
		}

		m_jtblCloneLuns.revalidate();
	}

    /**
     * Reverse of addDataToClonePrivateLuns: selected second-table rows go back to the available
     * data using the same shifting index, and there is no count limit.
     */
    private void addDataToAvailableLuns()
    {
        int[] selRows = m_jtblCloneLuns.getSelectedRows();
        int curRows = 0;
        for(int i=0;i<selRows.length;i++)
        {
            m_vecAvailableLunsData.add(m_vecCloneLunsData.elementAt((selRows[i])-curRows));
            m_cloneNavTableModel.removeRow((selRows[i])-curRows);
            curRows++;
        }
        ((NavTableModel)m_jtblAvailableLuns.getModel()).setDataVector(m_vecAvailableLunsData,m_vecAvailableLunsCol);

        for(int i=0;i<m_vecAvailableLunsCol.size();i++)
        {
            m_jtblAvailableLuns.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
        }
        m_jtblAvailableLuns.revalidate();
    }

    /**
     * Builds the available LUN table with CheckTree as its row header. It first adds one blank row
     * per visible tree row, then wires expansion, collapse and selection so the table follows the
     * tree. Errors are printed, and the scroll pane is still returned, possibly null.
     */
    public JScrollPane createAvailableLUNsTable()
    {
        try
        {

            m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1300"));
            m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1362"));
            m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1521"));
            // getAvailableLuns runs before getTree. It sets l_rootNavTreeXmlDAO, which the expand
            // listener later needs for capacity lookups.
            m_vecAvailableLunsData = getAvailableLuns();


             CheckTree = getTree();


           Enumeration e = ((DefaultMutableTreeNode) CheckTree.getModel().getRoot()).children();

            int row = 0;
            Vector rowData = new Vector();
            DefaultMutableTreeNode node = null;

            // The first pass uses the root without advancing the enumeration. With the four root
            // categories that getTree adds, this gives five rows: the root plus one per category,
            // matching the collapsed tree with its root visible.
            while (e.hasMoreElements())
            {
                if(row ==0 )
                    node = ((DefaultMutableTreeNode) CheckTree.getModel().getRoot());
                else
                    node = (DefaultMutableTreeNode) e.nextElement();
                row++;
                Vector l_data = new Vector();
                System.out.println("Node value is WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW "+node.toString());
                if (node.toString().startsWith("LUN"))
                {
                   // Both branches add two blank cells. DefaultTableModel pads each row to the
                   // three columns.
                   l_data.add("");
                   l_data.add("");
                   rowData.add(l_data);
                }
                else
                {
                   l_data.add("");
                   l_data.add("");
                   rowData.add(l_data);

                }
            }
            
            Vector columnNames = new Vector();
            columnNames.add("ID");
            columnNames.add("Capacity");
            columnNames.add("Drive Type");


            final DefaultTableModel l_objDefaultTableModel  =
                    new DefaultTableModel(rowData,m_vecAvailableLunsCol)
                    {
                        // Each column's class is taken from row 0, the root row added above, which
                        // holds empty strings; a null value falls back to Object.
                        public Class getColumnClass(int column)
                        {
                            Object value = getValueAt(0, column);
                            if (value == null)
                                return Object.class;
                            return value.getClass();
                        }
                    };

          m_jtblAvailableLuns = new JTable(l_objDefaultTableModel);
          
          m_jtblAvailableLuns.setShowHorizontalLines(false);
          m_jtblAvailableLuns.setShowVerticalLines(false);
          
           m_jscrlAvailable = new JScrollPane(m_jtblAvailableLuns);

          m_jscrlAvailable.setBackground(Color.white);
          m_jscrlAvailable.getViewport().setBackground(Color.white);
          m_jtblAvailableLuns.setShowGrid(false);
          // Single selection keeps one table row paired with one tree row.
          m_jtblAvailableLuns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          
          m_jtblAvailableLuns.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

              // Copies the table's selected row into the tree. The tree listener then selects the
              // same row in the table, which changes nothing, so the two listeners do not keep
              // firing each other.
              public void valueChanged( ListSelectionEvent e ) {
                //  if selection gets repositioned while on the endpoint
                //  ignore it
                if( e.getValueIsAdjusting( ) )
                   return;

                ListSelectionModel lsm =
                    (ListSelectionModel)e.getSource();
                if (!lsm.isSelectionEmpty() ) {
                    // Find out which node of the tree is selected.

                    int selectedRows = lsm.getMinSelectionIndex();

                    CheckTree.setSelectionRow(selectedRows);
                }
            }
          });
          
          m_jtblAvailableLuns.setRowHeight(18);
          // Equal row heights keep each tree row level with its table row. Without this the row
          // header would drift away from the table rows.
          CheckTree.setRowHeight(m_jtblAvailableLuns.getRowHeight());
          
          CheckTree.addTreeSelectionListener(new TreeSelectionListener()
                  {
                      // Each tree selection runs moveRight, which copies the matching available
                      // LUN into the second table. The table row at the node's tree position is
                      // then selected.
                      public void valueChanged(TreeSelectionEvent e) {

                          NavCheckNode node = (NavCheckNode)CheckTree.getLastSelectedPathComponent();

                          if (node == null) {
                              return;
                          }

                          System.out.println("Selected NODE EEEEEEEEEEEEEEEEEEEEEEEEEE + "+node.toString());
                          
                          System.out.println("NavSelected node the node is selected "+node.isSelected);

                          moveRight();
                          int rowOfElements = CheckTree.getRowForPath(new TreePath(node.getPath()));
                          m_jtblAvailableLuns.setRowSelectionInterval(rowOfElements, rowOfElements);
                  }
                  });


          //Adding a tree expanded listener and removing the childs on collapse
          CheckTree.addTreeWillExpandListener(new TreeWillExpandListener()
          {
              
                public void treeWillExpand(TreeExpansionEvent event) {
                    DefaultMutableTreeNode l_node = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
                    System.out.println("THE SRC VALUE IS " + l_node.toString());

                    String l_strNodeText = "";
                    String lunid = ""; 
                    // treeWillExpand fires before the expansion, so the node's own row is known
                    // and its children have no rows yet. One table row is inserted per child,
                    // directly below the node: a node at row 3 with two children gets rows 4 and
                    // 5. Nodes whose text starts with "SP" get a filled row per child; every other
                    // node gets a blank row per child.
                    int rowOfElements = CheckTree.getRowForPath(event.getPath());
                    // The enumeration is taken before any rows are inserted. Only table rows
                    // change; the tree itself is not modified.
                    Enumeration l_objEnumeration = l_node.children();
                    DefaultMutableTreeNode l_objDefaultNode = null;
                    
                    // Insert a table row for each child below the expanded node
                    if(l_node.toString().startsWith("SP"))
                    {
                        while( l_objEnumeration.hasMoreElements() )
                    	{
                            l_objDefaultNode = null;
                    		l_objDefaultNode = (DefaultMutableTreeNode)l_objEnumeration.nextElement();

                    		Vector m_vecCloneArray = new Vector();
                    		String lunids = "";
                    		String lnDeviceName ="";
                    		String lnCapacity   ="";

                    		lnDeviceName = l_objDefaultNode.toString();
                    		// The child's name is resolved to a RAID object id, and the part after
                    		// the first underscore is used as the LUN number for NavGetLunSize.
                    		lunids = getLunId(lnDeviceName);

                                String sub= (lunids.substring(lunids.indexOf("_")+1, lunids.length()));
                                System.out.println("LUN ID"+sub);

                                if(l_node.toString().equalsIgnoreCase("SPB"))
                                {
                                   // Both branches fetch capacity the same way. The capacity text
                                   // goes through getGBConversion, and the name cell is replaced
                                   // by the RAID group id from getRaidGroupID.
                                   NavGetLunSize navGetLunSize = new NavGetLunSize(l_rootNavTreeXmlDAO,sub,sub);
                                   String gbval =navGetLunSize.getCapacity();
                                   lnCapacity=getGBConversion(gbval);
                                   lnDeviceName = getRaidGroupID(lnDeviceName);
                                }
                                else
                                {
                                    NavGetLunSize navGetLunSize = new NavGetLunSize(l_rootNavTreeXmlDAO,sub,sub);
                                    String gbval =navGetLunSize.getCapacity();
                                    lnCapacity=getGBConversion(gbval);
                                    lnDeviceName=getRaidGroupID(lnDeviceName);
                                }
                            m_vecCloneArray.add(lnDeviceName);
                    		m_vecCloneArray.add(lnCapacity);
                    		// The drive type cell is always the literal "FC" on this path.
                    		m_vecCloneArray.add("FC");

                    		DefaultTableModel l_objDefaultTree =
                    			(DefaultTableModel)m_jtblAvailableLuns.getModel();
                    		rowOfElements++;
                    		// rowOfElements is advanced before each insert, so children land in
                    		// order directly under the expanded node's row.
                    		l_objDefaultTree.insertRow(rowOfElements,m_vecCloneArray);
                    	}
                    }
                    else
                    {
                        System.out.println("Selected node is "+l_node.toString());
                        Vector data = new Vector();
                        data.add("");
                        data.add("");
                        data.add("");
                        
                        DefaultTableModel l_objDefaultTree = (DefaultTableModel)m_jtblAvailableLuns.getModel();
                        while(l_objEnumeration.hasMoreElements())
                        {
                            l_objEnumeration.nextElement();
                            rowOfElements++;
                            // Each blank row is a clone, so no two table rows share one Vector.
                            l_objDefaultTree.insertRow(rowOfElements,(Vector)data.clone());
                        }
                    }
                }

              public void treeWillCollapse(TreeExpansionEvent event)
              {
                  DefaultMutableTreeNode l_objDefaultNode = null;
                  l_objDefaultNode = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
                  // The table rows for this node's children are dropped before the tree hides
                  // them.
                  removeChilds(l_objDefaultNode);
              }
            });
          
          CheckTree.addMouseListener(new NodeSelectionListener(CheckTree));

          // The tree becomes the row header and scrolls vertically with the table.
          m_jscrlAvailable.setRowHeaderView(CheckTree);
          JButton corner = new JButton();


          JLabel name = new JLabel("Name ");
          name.setAlignmentX((float)0.5);
          corner.add(name);
          corner.setFocusable(false);
          // The corner button fills the gap above the tree column and shows "Name " as the tree
          // column's header.
          m_jscrlAvailable.setCorner(JScrollPane.UPPER_LEFT_CORNER, corner);

          m_jtblAvailableLuns.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          m_jtblAvailableLuns.getSelectionModel().addListSelectionListener(new ListSelectionListener()
          {
              public void valueChanged(ListSelectionEvent e)
              {
                  if(e.getValueIsAdjusting())
                      return;
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if(!lsm.isSelectionEmpty())
                {
                    lsm.getMinSelectionIndex();
                }
              }
          }
          );
        }
        catch (Exception ex)
        {
        	
        	System.out.println("ERROR IN TABLE CREATion       ");
        	ex.printStackTrace();
        }
        
        return m_jscrlAvailable;
    }

    private String getGBConversion(String value)
    {
        String convertedValue = "";
       if(value.indexOf("GB")!=-1)
        {
            double newGbCap =  Double.valueOf(value.substring(0,value.indexOf("G"))).doubleValue();
           convertedValue = String.valueOf(newGbCap).trim().concat("00") ;
        }
        else if(value.indexOf("MB")!=-1)
        {
            double newMbCap =  Double.valueOf(value.substring(0,value.indexOf("M"))).doubleValue();
            double  gb = newMbCap/1024;
            String gbText = String.valueOf(gb);
            convertedValue = gbText.substring(0,Math.min(5, gbText.length()));
        }
        
        return convertedValue;
    }
    
   /**
    * Removes the table rows belonging to lunNode's children. Expanded children are collapsed
    * first; each collapse fires treeWillCollapse and removes that child's rows recursively. Then
    * one row per direct child is removed right under lunNode's row. For a node at row 2 with three
    * children, row 3 is removed three times.
    */
   public void removeChilds(DefaultMutableTreeNode lunNode)
   {
       
       Enumeration enum_SubLuns = lunNode.children();
       
       
       DefaultTableModel l_objDefaultTree = null;
       
       while( enum_SubLuns.hasMoreElements())
       {
          
           DefaultMutableTreeNode lun = (DefaultMutableTreeNode)enum_SubLuns.nextElement();
           
           
           // The model is only fetched inside this loop, so it stays null when lunNode has no
           // children. The removal loop then runs zero times and never uses it.
           l_objDefaultTree = (DefaultTableModel)m_jtblAvailableLuns.getModel();
           
           if( CheckTree.isExpanded(new TreePath(lun.getPath())))
           {
               CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(lun.getPath())));
               
               System.out.println("Adding row "+tree.getRowCount());
           }
       }
       
       int treecount = lunNode.getChildCount();
       
       // The node's row is read after the children have collapsed, so the rows below it are
       // exactly its direct children.
       int rowOfElement = CheckTree.getRowForPath(new TreePath(lunNode.getPath()));
       
       for( int i =0; i < treecount; i++)
       {
           l_objDefaultTree.removeRow(rowOfElement+1);
           System.out.println("Removing node "+(rowOfElement+1));
       }
       
   }
    
    /**
     * Returns the object id of the parent of a node whose alias equals lunName (case-insensitive).
     * Only nodes under a node whose alias matches the NAV2051 text are searched. Both searches are
     * breadth-first from m_selectedNavTreeXmlDAO, the last match wins, and the result is "" when
     * nothing matches.
     */
    private String getRaidGroupID(String lunName)
    {
        String raidid = "";
        NavTreeXmlDAO sysObj = m_selectedNavTreeXmlDAO;


        for(Enumeration en = sysObj.breadthFirstEnumeration();en.hasMoreElements();)
        {
            NavTreeXmlDAO systemesDAO = (NavTreeXmlDAO)en.nextElement();

            if(systemesDAO.getAliasName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
            {
                for(Enumeration sn = systemesDAO.breadthFirstEnumeration();sn.hasMoreElements();)
                {
                    NavTreeXmlDAO raidDAO = (NavTreeXmlDAO)sn.nextElement();

                    if(raidDAO.getAliasName().equalsIgnoreCase(lunName))
                    {
                        raidid = ((NavTreeXmlDAO)raidDAO.getParent()).getObjectId();
                    }
                }
            }
        }
        return raidid;
    }
    
    /**
     * Copies the available-data rows whose name matches the selected tree node into the second
     * table as four cells: name, RAID group id, capacity and drive type. Then it enables Ok. The
     * node's check mark is set only when the tree row equals the table row selected at that
     * moment.
     */
    public void moveRight()
    {
        Vector cols = new Vector();
        Vector selRowVec = new Vector();
        NavTreeXmlDAO t = new NavTreeXmlDAO();
        t = m_selectedNavTreeXmlDAO;
        cols.add("Name" );
        cols.add("Logical Device Name" );
        cols.add("Drive Type");

        int selectedTableRow = m_jtblAvailableLuns.getSelectedRow();

        TreePath treePathSel = CheckTree.getSelectionPath();
        int rowFromTree = CheckTree.getRowForPath(treePathSel);

        NavCheckNode selectedNode =
                      (NavCheckNode)CheckTree.getLastSelectedPathComponent();

        Vector Examplerow = new Vector();
        Vector finaldata = new Vector();
        Vector Luns = new Vector();
        Vector testdata = new Vector();
        
        
        if (selectedNode == null)
          return;
        
        
        Object selectedObject = selectedNode.getUserObject();
        
        
        if(rowFromTree == selectedTableRow)
        {
            selectedNode.setSelected(true);
            
        }
        
        
        System.out.println("Selected ROW TREE    PATH       TREE is ::::::::::::::::; "
        		+selectedObject);
        
        System.out.println("Selected ROW PATH       TREE is ::::::::::::::::; "
                           +CheckTree.getPathForRow(rowFromTree));
        System.out.println("Selected ROW FROM TREE is ::::::::::::::::; "
                           +rowFromTree);
        System.out.println("Selected ROW is ::::::::::::::::; "
                           +m_jtblAvailableLuns.getSelectedRow());

        int selectedRow = 0;
        String s = "";
        for (int i=0; i < m_vecAvailableLunsData.size(); i++)
        {
            String names = m_vecAvailableLunsData.elementAt(i).toString();
            Vector LunsDAO  = (Vector) m_vecAvailableLunsData.elementAt(i) ;
            NavTableDAO l_objNavTableDAO = (NavTableDAO)LunsDAO.elementAt(0);
            NavTableDAO l_objNavTableDAO1 = (NavTableDAO)LunsDAO.elementAt(1);

            NavTableDAO l_objNavTableDAO2 = (NavTableDAO)LunsDAO.elementAt(2);


            System.out.println("Get the Selected row objects value 0 "+l_objNavTableDAO.getDisplayString());
            System.out.println("Get the Selected row objects value 1"+l_objNavTableDAO1.getDisplayString());
            System.out.println("Get the Selected row objects value 2 "+l_objNavTableDAO2.getDisplayString());
            
            // The node text is trimmed and compared ignoring case with each row's first cell.
            // Every matching row is copied, not only the first.
            String luns = selectedObject.toString();
            if (luns.trim().equalsIgnoreCase(l_objNavTableDAO.getDisplayString()))
            {
                System.out.println("------EQUALS---------------LunsDAO.toString+ "+i+
                                   " DDDDDDDDDDD");
                {
                  NavTableDAO l_objNavTableDAO11 = (NavTableDAO)LunsDAO.elementAt(0);
                  NavTableDAO l_objNavTableDAO12 = (NavTableDAO)LunsDAO.elementAt(1);
                  NavTableDAO l_objNavTableDAO13 = (NavTableDAO)LunsDAO.elementAt(2);

                  NavTableDAO l_objNavTableDAO14 = new NavTableDAO();
                  String rg = getRaidGroupID(l_objNavTableDAO11.getDisplayString());
                  l_objNavTableDAO14.setDisplayString(rg);

                     String capacity = l_objNavTableDAO12.getDisplayString();
                     // Megabyte capacities are converted to gigabyte text by getGBConversion, and
                     // the result is written back into the shared cell object. Both tables
                     // therefore show the new text afterwards.
                     if(capacity.indexOf("MB") != -1)
                     {
                        capacity = getGBConversion(capacity);
                        l_objNavTableDAO12.setDisplayString(capacity);
                     }

                  Examplerow.add(l_objNavTableDAO11);
                  Examplerow.add(l_objNavTableDAO14);
                  Examplerow.add(l_objNavTableDAO12);
                  Examplerow.add(l_objNavTableDAO13);
                  finaldata.add(Examplerow);
                  Luns.add(LunsDAO);

                  // Rows go straight into the model's data vector. When an equal row is already
                  // there, it is removed and added again, so a repeated selection moves it to the
                  // end instead of adding a copy.
                  if(((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().size()==0)
                  {
                    System.out.println("Came in zero elements ");
                    ((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().add(Examplerow);
                  }
                  else
                  {
                    System.out.println("Came in VALID  elements "+ Examplerow.toString());
                     if(((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().contains(Examplerow))
                      {
                              System.out.println("Came in MName already check  elements "+ Examplerow.toString());

                      ((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().remove(Examplerow);
                      ((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().add(Examplerow);
                      }
                      else
                      ((DefaultTableModel)m_jtblCloneLuns.getModel()).getDataVector().add(Examplerow);
                  }

                  m_jbtnOk.setEnabled(true);
                }
            }
        }

        System.out.println("Came insdie the ADD_Vector check size "+m_vecCloneLunsData.size());
        System.out.println("Get the selected value in the Table *********"+m_jtblCloneLuns.getRowCount());

        if(m_jtblCloneLuns.getRowCount() != -1)
        {
            if(m_jtblCloneLuns.getRowCount() >= 1)
            {
            }
        }



        m_jtblCloneLuns.revalidate();
        m_jtblCloneLuns.validate();
      }

      /**
       * Builds the check tree of storage groups and SP A/SP B LUNs
       * @return javax.swing.JTree
       */

      public JTree getTree()
      {
          NavTreeXmlDAO m_lunDAO = new NavTreeXmlDAO();
          String strLunStatus = "";

          // The tree is built from the main window's current selection, not from
          // m_selectedNavTreeXmlDAO.
          NavTreeXmlDAO selectedDAO = CommonUtility.getSelectedObjFromTree();
          NavParseTableXML navtableXML = new NavParseTableXML(
                                                                  CommonUtility.getBaseFilePath(
                                                                  m_url,
                                                                  NAV.getProperty("Navisphere.FILE11")));
          // parseTableXML returns the header vector at index 0 and the row vectors at index 1.
          Vector v_lun = navtableXML.parseTableXML(selectedDAO.getSeriesId(),"lun");
                    headerVector = new Vector();
                    dataVector = new Vector();
                    headerVector = (Vector)v_lun.elementAt(0);
                    dataVector = (Vector)v_lun.elementAt(1);
                    
                    System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "+dataVector.toString());

                    String ss[] = new String[7] ;

                    //to get the lunids for each luns
                    Vector luns=new Vector();
                    int lunidcolindex=3;
                    // filterDataVector removes rows from dataVector itself and returns that same
                    // Vector. Index j in tem_vec therefore names the same row as index j in
                    // dataVector in the loop below.
                    Vector tem_vec = filterDataVector(dataVector,lunidcolindex,ss);
                    
                   
                    System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 "+tem_vec.toString());
                    System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 "+tem_vec.size());

                    headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
                 

                          for (int j=0 ; j<tem_vec.size() ;j++)

                          {
                    
                             
                            String   l_strLun = (((NavTableDAO)(((Vector)(tem_vec.get(j))).get( 0)))).getDisplayString();
                            System.out.println("THe l_strLun value is   :: "+l_strLun);
                            // The loop keeps each surviving row's name for the SP filters and
                            // appends a copy of that name as a new last cell of the row.
                            luns.add(j , l_strLun);
                             NavTableDAO l_objDao=new NavTableDAO();
                             
                             l_objDao.setDisplayString(l_strLun);
                             (((Vector)dataVector.get( j))).add(l_objDao);
                         }
                        
                    Vector vecSPALuns = new Vector();
                    Vector vecSPAId   = new Vector();
                    Vector vecSPBId   = new Vector();
                    Vector vecSPBLuns = new Vector();

                    NavTreeXmlDAO spADAO = null;
                    NavTreeXmlDAO spBDAO = null;
                    spADAO = CommonUtility.getObjectById(selectedDAO,"SPA01");
                    spBDAO = CommonUtility.getObjectById(selectedDAO,"SPB01");
                      Enumeration l_objEnuChildDAO = spADAO.children();

                    Vector vecLunsSG  = new Vector();
                    Vector vecNavSG   = new Vector();
                    String l_strSelectedStrgGrup = "";
                    Vector vecSpLun = new Vector();

                    while(l_objEnuChildDAO.hasMoreElements())
                      {
                        //getting the childdaos
                          NavTreeXmlDAO l_SPAchildDAO = (NavTreeXmlDAO)l_objEnuChildDAO.nextElement();
                          System.out.println("SPAchildDAO LUNS ARE "+l_SPAchildDAO.getName());
                          System.out.println("THis is Nex tlvevel ))))))))))))) "+l_SPAchildDAO.getAliasName());

                          if(luns.contains(l_SPAchildDAO.getAliasName()))
                          {
                              System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "+l_SPAchildDAO.getAliasName());
                              System.out.println("SPAchildDAO IgetObjectId ARE "+l_SPAchildDAO.getObjectId());

                              // For nodes whose icon path contains "metalun", the name up to "["
                              // is used; for others, the alias is used.
                              if((l_SPAchildDAO.getIcon().trim().indexOf("metalun"))!=-1)
                              {
                                String val = l_SPAchildDAO.getName().trim();
                                vecSPALuns.add(val.substring(0,val.indexOf("[")));
                              }
                              else
                                vecSPALuns.add(l_SPAchildDAO.getAliasName());

                              vecSPAId.add(l_SPAchildDAO.getObjectId());
                          }
                     }

                         l_objEnuChildDAO = spBDAO.children();
                         while(l_objEnuChildDAO.hasMoreElements())
                         {
                            //getting the childdaos
                                  NavTreeXmlDAO l_SPBchildDAO = (NavTreeXmlDAO)l_objEnuChildDAO.nextElement();

                                  System.out.println("SPBchildDAO LUNS ARE "+l_SPBchildDAO.getName());
                                  System.out.println("THis is Nex tlvevel ))))))))))))) "+l_SPBchildDAO.getAliasName());

                                  if(luns.contains(l_SPBchildDAO.getAliasName()))
                                  {
                                      System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "+l_SPBchildDAO.getAliasName());
                                      System.out.println("SPBchildDAO IgetObjectId ARE "+l_SPBchildDAO.getObjectId());

                                      if((l_SPBchildDAO.getIcon().trim().indexOf("metalun"))!=-1)
                                      {
                                         String val =  l_SPBchildDAO.getName().trim();
                                         vecSPBLuns.add(val.substring(0,val.indexOf("[")));
                                      }
                                      else
                                        vecSPBLuns.add(l_SPBchildDAO.getAliasName());

                                      vecSPBId.add(l_SPBchildDAO.getObjectId());
                                  }

                           }


                          NavTreeXmlDAO l_objDAO = new NavTreeXmlDAO();

                            l_objDAO = CommonUtility.getObjectById(selectedDAO, "STOREGROUPS");

                          System.out.println("storageGroupDAO storageGroupDAO "+l_objDAO.getName());
                            Enumeration lun_enuDAO = l_objDAO.children();
                            while( lun_enuDAO.hasMoreElements())
                           {
                                  NavTreeXmlDAO l_sgLunDAO = (NavTreeXmlDAO)lun_enuDAO.nextElement();
                                  System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | "+l_sgLunDAO.getName());
                                  vecNavSG.add(l_sgLunDAO);
                                  Enumeration lun_DAO = l_sgLunDAO.children();
                                  while( lun_DAO.hasMoreElements())
                                  {
                                       NavTreeXmlDAO l_sghostDAO = (NavTreeXmlDAO)lun_DAO.nextElement();
                                        // Only the "Hosts" child is searched. After the loop,
                                        // l_strSelectedStrgGrup holds the name of the last storage
                                        // group that has at least one host.
                                        if(l_sghostDAO.getName().equalsIgnoreCase("Hosts"))
                                       {
                                           Enumeration ing_enuDAO = l_sghostDAO.children();

                                           while(ing_enuDAO.hasMoreElements())
                                           {
                                                NavTreeXmlDAO l_sgHostChildDAO = (NavTreeXmlDAO)ing_enuDAO.nextElement();
                                                String dg = l_sgLunDAO.getObjectId();
                                              l_strSelectedStrgGrup    = l_sgLunDAO.getName();
                                       }

                                    }
                           }
                         }

                  System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "+vecLunsSG.toString());
                           

                    // Ten labels are created, but only indexes 1, 2, 6 and 8 (Storage Groups,
                    // MetaLUNs, SPA, SPB) are attached to the root below.
                    String Categories[] =
                    { "StorageNode", "Storage Groups", "MetaLUNs", "LUN1","Snapshot LUNs",  "LUN2", "SPA", "LUN3", "SPB", "LUN4" };
                    final NavCheckNode[] mainCheckNodes = new NavCheckNode[Categories.length];

                    for(int i=0; i<Categories.length; i++)
                    {
                        mainCheckNodes[i] = new NavCheckNode(Categories[i]);
                        mainCheckNodes[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
                    }

                    //Rootnode
                    NavCheckNode rootNode
                    = new NavCheckNode("");
                    rootNode.setSelectionMode(NavCheckNode.SINGLE_SELECTION);

                    NavCheckNode[] spbNodes = new NavCheckNode[vecSPBLuns.size()];
                      for ( int spblancdl = 0; spblancdl < vecSPBLuns.size(); spblancdl++)
                       {
                             spbNodes[spblancdl] = new NavCheckNode(vecSPBLuns.elementAt(spblancdl));
                             mainCheckNodes[8].add(spbNodes[spblancdl]);
                       }

                      NavCheckNode[] spANodes = new NavCheckNode[vecSPALuns.size()];
                      for ( int spAbancdl = 0; spAbancdl < vecSPALuns.size(); spAbancdl++)
                       {
                             spANodes[spAbancdl] = new NavCheckNode(vecSPALuns.elementAt(spAbancdl));
                             mainCheckNodes[6].add(spANodes[spAbancdl]);
                       }

                      NavCheckNode[] privateNodes = new NavCheckNode[vecSpLun.size()];
                      for ( int lc = 0; lc < vecSpLun.size(); lc++)
                       {
                                privateNodes[lc] = new NavCheckNode(vecSpLun.elementAt(lc));
                                mainCheckNodes[2].add(privateNodes[lc]);
                       }

                      NavCheckNode[] navNodes = new NavCheckNode[vecNavSG.size()];
                      NavCheckNode[] navLunNodes = new NavCheckNode[vecLunsSG.size()];
                      for ( int av = 0; av < vecNavSG.size(); av++)
                       {
                                navNodes[av] = new NavCheckNode(vecNavSG.elementAt(av));
                                for(int avc = 0; avc < vecLunsSG.size(); avc++)
                                {
                                    navLunNodes[avc]  = new NavCheckNode(vecLunsSG.elementAt(avc));
                                    navNodes[av].add(navLunNodes[avc]);
                                    navNodes[av].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
                                }
                                // A group whose text contains the last host-bearing group's name
                                // gets the LUN node list added a second time.
                                if((vecNavSG.elementAt(av).toString().indexOf(l_strSelectedStrgGrup))!=-1)
                                {
                                      for(int avc = 0; avc < vecLunsSG.size(); avc++)
                                {
                                    navLunNodes[avc]  = new NavCheckNode(vecLunsSG.elementAt(avc));

                                    navNodes[av].add(navLunNodes[avc]);


                                    navNodes[av].setSelectionMode(NavCheckNode.SINGLE_SELECTION);

                                   }
                                }

                                mainCheckNodes[1].add(navNodes[av]);

                       }



                      rootNode.add(mainCheckNodes[1]);
                      rootNode.add(mainCheckNodes[2]);
                      rootNode.add(mainCheckNodes[6]);
                      rootNode.add(mainCheckNodes[8]);

                      tree = new JTree(rootNode);

                      // The visible root row is table row 0, which createAvailableLUNsTable
                      // assumes when it seeds the first table row from the root.
                      tree.setRootVisible(true);

                      tree.setCellRenderer(new NavCloneCheckRenderer());
                      tree.putClientProperty("JTree.lineStyle", "Angled");

                      

          return tree;
      }

      /**
       * Builds one three-cell row per free LUN: name, capacity and drive type. A capacity ending
       * in "GB" loses the unit and gains ".000", so "10GB" becomes "10.000"; other units are left
       * as they are.
       */
      public Vector getAvailableLuns()
      {

          Object obj = null;
          Object obj1 = null;
          Vector returnVector = new Vector();
          Vector vec = null;
          NavTreeXmlDAO l_objLUNDAO = new NavTreeXmlDAO();
          // getFreeLuns must run first because it sets l_rootNavTreeXmlDAO and appends the
          // matching ids to availableId.
          m_vecFreeLuns               = getFreeLuns() ;
          
          for(int iLoop = 0; iLoop < m_vecFreeLuns.size(); iLoop++)
          {
              vec = new Vector();
              vec.add((NavTableDAO)m_vecFreeLuns.get(iLoop));
              // A single reusable node carries each LUN's name into getLunDriveType.
              l_objLUNDAO.setName(((NavTableDAO)m_vecFreeLuns.get(iLoop)).getDisplayString());
          String lunname = ((NavTableDAO)m_vecFreeLuns.get(iLoop)).getDisplayString();
          String unbindluns = ((NavTableDAO)availableId.get(iLoop)).getDisplayString();
          
          // The text after the first underscore of the id is used as the LUN number; "LUN_7" gives
          // "7".
          String sub= (unbindluns.substring(unbindluns.indexOf("_")+1, unbindluns.length()));
    
                  NavGetLunSize navGetLunSize = new NavGetLunSize(l_rootNavTreeXmlDAO,sub,sub);
                  m_strCapacity = navGetLunSize.getCapacity();
                  
          //Updating the capacity value
          if (m_strCapacity.endsWith("GB"))
          {
              m_strCapacity = m_strCapacity.substring(0,
                              m_strCapacity.indexOf("G")).trim();
              m_strCapacity = m_strCapacity.concat(".000");
          }
          
          NavTableDAO l_objNavTableDAO = new NavTableDAO();
          l_objNavTableDAO.setDisplayString(m_strCapacity);
          NavTableDAO Fcvalues = new NavTableDAO();
          
          vec.add(l_objNavTableDAO);
          Fcvalues.setDisplayString(getLunDriveType(l_objLUNDAO));
          vec.add(Fcvalues);
                 
                  returnVector.add(vec);

          }

          return returnVector;
      }

      /**
       * Reads the "lun"/"groupLun" drop-down for the selected storage system's series. Only
       * entries whose status equals the NAV1037 text are kept. Names are returned, and ids are
       * appended to availableId in the same order.
       */
      public Vector getFreeLuns()
      {
          m_vecLunIdAvailble = new Vector();
          m_url = this.getClass().getResource("NavAllocateLogTreePanel.class");
          DropDownXML dropdownxml = new DropDownXML(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));
          l_rootNavTreeXmlDAO =
               CommonUtility.getSelectedObjFromTree();
          String strSeriesID =
               l_rootNavTreeXmlDAO.getSeriesId();
          
              m_vecLunIdDropDownLun = dropdownxml.getDropDown("lun",
                                                                "groupLun",
                                                                strSeriesID);
              
              for (int iLoop = 0; iLoop < m_vecLunIdDropDownLun.size(); iLoop++)
              {
                  NavDropDownDAO objDropDAO = null;
                  objDropDAO = (NavDropDownDAO)m_vecLunIdDropDownLun
                                                      .elementAt(iLoop);
                  if(objDropDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
                  {
                    NavTableDAO l_objNtableDAO= new NavTableDAO();
                    NavTableDAO availablids= new NavTableDAO();
                    l_objNtableDAO.setDisplayString(objDropDAO.getName());
                    availablids.setDisplayString(objDropDAO.getId());
                    m_vecLunIdAvailble.add(l_objNtableDAO);
                    availableId.add(availablids);
                   }

              }

          return m_vecLunIdAvailble;
      }

      /**
       * Finds the drive type of a LUN from the RAID folder of the first frame's tree. It scans
       * each RAID group's children named "LUN..." whose alias starts with l_lunDAO's name. The
       * text between the group's last ";" and last "]" is taken, so a group text "G [A; B]" gives
       * " B". The last match wins, and "" means no match.
       */
      public String getLunDriveType(NavTreeXmlDAO l_lunDAO)
      {
          String l_strDriveType = "";
          NavTreeXmlDAO l_RaidNavTreeXmlDAO = null;
          JInternalFrame[] l_objJInternalFrames = null;
          
          l_objJInternalFrames =
              CommonUtility.getInternalFrame(
                      NavMainApplet.desktop.getAllFrames(),
                      "com.lorriria.navisphere.client.framework.NavInternalFrame");
          
          NavTreeXmlDAO m_systemesDAO = CommonUtility.getSelectedObjFromTree();
          ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.filterDAO(
                  m_systemesDAO, "RAID");
          l_RaidNavTreeXmlDAO = ((NavInternalFrame)l_objJInternalFrames[0])
                                            .nttp.storageTree.getResultDAO();
          m_vecDriveType = new Vector(); 
          
          for(int iChildCount = 0; iChildCount < l_RaidNavTreeXmlDAO.getChildCount(); iChildCount++)
          {
              
              Enumeration l_objEnuChildDAO = 
                      l_RaidNavTreeXmlDAO.getChildAt(iChildCount).children();
              NavTreeXmlDAO l_LunChildDAO = null;
              
              while(l_objEnuChildDAO.hasMoreElements())
              {
                  l_LunChildDAO = (NavTreeXmlDAO)l_objEnuChildDAO.nextElement();
                  
                  if(l_LunChildDAO.getName().startsWith("LUN"))
                  {
                      if(l_LunChildDAO.getAliasName().startsWith(l_lunDAO.getName()))
                      {
                          String strLunDalias = ((NavTreeXmlDAO)
                                  l_LunChildDAO.getParent()).toString();
                          l_strDriveType = strLunDalias.substring(
                            strLunDalias.lastIndexOf(";") + 1,
                            strLunDalias.lastIndexOf("]"));
                      }
                  }
              }
          }
          
          return l_strDriveType;
      }

    /**
     * The stop icon and NAV1650 caption are the same ones the Ok and add-row checks use.
     */
    private void showErrorDialog(String l_strMsg)
    {
        URL l_url = this.getClass().getResource("NavAllocateLogTreePanel.class");
        NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), null,
                NAV.getProperty("Navisphere.NAV1650"), CommonUtility.getBaseFilePath(l_url, "/images/tree/nv_window.gif"),
                CommonUtility.getBaseFilePath(l_url, "/images/general/nv_stop.gif"), l_strMsg, true));
    }

    public void showSuccesDialog()
    {
          JFrame l_frmConfirm = new JFrame();

          NavSuccessErrorDialog l_ConfirmDialog;

          String l_strTitle = NAV.getProperty("Navisphere.NAV0774");
          String l_strMsg = NAV.getProperty("Navisphere.NAV0780");

          String l_strIcon = CommonUtility.getBaseFilePath(m_url,
                  "/images/tree/nv_window.gif");
          String l_strConfirmIcon = CommonUtility.getBaseFilePath(m_url,
                  "/images/general/nv_confirm.gif");

          l_ConfirmDialog = new NavSuccessErrorDialog(l_frmConfirm,
                  null, l_strMsg, l_strIcon,
                  l_strConfirmIcon, l_strTitle);

          NavMainApplet.desktop.add(l_ConfirmDialog);
    }

    /**
     * Shows the confirm dialog listing the chosen LUN names. cont is the comma list from the Ok
     * handler, and everything up to its first comma is dropped. A Yes answer, matched by the
     * NAV0085 text, calls run; the NAV1256 answer does nothing.
     */
    public void promoteMiror(String cont,NavTreeXmlDAO comman)
    {
          mirrored = false;
        String s = "";
          JInternalFrame[] l_objJInternalFrames = null;
          l_objJInternalFrames =
              CommonUtility.getInternalFrame(
                      NavMainApplet.desktop.getAllFrames(),
                      "com.lorriria.navisphere.client.framework.NavInternalFrame");

          JFrame frame = new JFrame();
        StringBuffer l_sbConfirm = new StringBuffer();

        String l_strcont = cont.substring(cont.indexOf(",")+1,cont.length());

        s = NAV.getProperty("Navisphere.NAV0648");
        l_sbConfirm.append(s);

        l_sbConfirm.append(l_strcont);
        String l_strCaption = NAV.getProperty("Navisphere.NAV1619");
        String l_strConfirmMsg = NAV.getProperty("Navisphere.NAV1641");
        String l_strIconPath = CommonUtility.getBaseFilePath(m_url,"/images/menu/nv_window.gif");
        String l_strDlgIconPath = CommonUtility.getBaseFilePath(m_url,"/images/general/nv_question.gif");
        // The dialog's parent panel is the selected component of the first frame's tab area, so a
        // NavInternalFrame must be open.
        dialog = new NavConfirmDialog(frame,(JPanel)
                                               ((NavInternalFrame)l_objJInternalFrames[0]).nttp.getSelectedComponent(), l_strCaption,
                                                l_strIconPath,l_strDlgIconPath,l_sbConfirm.toString(),l_strConfirmMsg);

        dialog.addYes_No_actionListener(new ActionListener()
                {   public void actionPerformed(ActionEvent ae)
                    {
                        String l_strActionCommand = ae.getActionCommand();
                        if(l_strActionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
                        {
                            run();
                        }
                        else if(l_strActionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256")))
                        {
                        }
                    }

                });
        // The flag is reset before the dialog is added. Its value is then read right after the
        // dialog is hidden and disposed to decide whether the success dialog appears.
        m_bUpdateFailed = false;
        NavMainApplet.desktop.add(dialog);
        dialog.setVisible(false);
        dialog.dispose();
        if(!m_bUpdateFailed)
            showSuccesDialog();


    }

      /**
       * Sets the wait cursor on the dialog, sleeps once (secToGo goes from 1 to 2, giving one 2500
       * ms pause), restores the cursor and calls actionYes. Since the Yes listener calls it
       * directly, the pause happens on the thread that delivered that action.
       */
      public void run()
        {
            int secToGo = 1;
        try
        {
                dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        while (secToGo<2)
                        {
                                secToGo++;
                                Thread.sleep(2500);
                        }

                 dialog.setCursor(Cursor.getDefaultCursor());
                    actionYes();

        }

        catch(Exception e)
        {
            // An exception sends control to stop and is logged; actionYes is skipped when it
            // fails.
            stop();
            System.out.println("error in thread is "+e);

        }

        }

        public void actionYes()
        {
             // With an empty second table there is nothing to add, so no tree or XML work is done.
             if(!(m_vecCloneLunsData.isEmpty()))
               {
                 updatePanel();
               }
        }

        /**
         * Drops the runner reference when the thread is alive; it does not interrupt the thread.
         */
        public void stop()
        {
            if(runner != null && runner.isAlive())
            {
                try
                {
                    runner = null;
                }
                catch(Exception e)
                {}
            }
        }
        /**
         * For a storage node whose name is one of the two fixed names checked here, collects the
         * children of its LUN_PV_Lun01 folder whose name contains "; Write Intent Log]". Each
         * name, cut before "[", goes to removeFromTree. A child "LUN 7 [12; Write Intent Log]"
         * gives "LUN 7 " with its trailing space.
         */
        public void removeNodeFromTree(NavTreeXmlDAO l_lunDAO)
        {
            System.out.println("&&&&&&&&&&&&&&&&");
            Enumeration l_objEnuChildDAO = null;
            NavTreeXmlDAO l_objNavTreeXmlDAO = null;
            NavTreeXmlDAO l_objNavTreeXmlDAO1 = null;

            Vector lunid_vector=new Vector();

            NavTableDAO l_objRemLunDAO = null;

            if(l_lunDAO!=null)
            {
                    // Any other storage name leaves lunid_vector empty, so nothing is removed.
                    if(l_lunDAO.getName().equals("cx4-Bott-92"))
                    {
                      	l_objNavTreeXmlDAO = CommonUtility.getObjectById(l_lunDAO,"LUN_PV_Lun01");
                      	l_objEnuChildDAO =l_objNavTreeXmlDAO.children();
                      	while(l_objEnuChildDAO.hasMoreElements())
                      	{
                      		String val = ((NavTreeXmlDAO)l_objEnuChildDAO.nextElement()).getName();
                      		l_objRemLunDAO = new NavTableDAO();
                      		if ((val).indexOf("; Write Intent Log]")!=-1)
                      		{
                      			System.out.println("Write Intent Log is availble"+val);
                      			String str = val.substring(0,val.indexOf("["));
                      			l_objRemLunDAO.setDisplayString(str);
                      			lunid_vector.add(l_objRemLunDAO);
                      		}
                      	}

                    }
                    else if(l_lunDAO.getName().equals("cx4-Top-90"))
                    {
                      	l_objNavTreeXmlDAO1 = CommonUtility.getObjectById(l_lunDAO,"LUN_PV_Lun01");

                      	l_objEnuChildDAO =l_objNavTreeXmlDAO1.children();

	                   	while(l_objEnuChildDAO.hasMoreElements())
	                   	{
	                   		String l_strChildName = ((NavTreeXmlDAO)l_objEnuChildDAO.nextElement()).getName();
	                   		if ((l_strChildName).indexOf("; Write Intent Log]")!=-1)
	                   		{
	                   			l_objRemLunDAO = new NavTableDAO();
	                   			Vector logLUn=new Vector();
	                   			System.out.println("Write Intent Log is availble"+l_strChildName);
	                   			String l_strLunName = l_strChildName.substring(0,l_strChildName.indexOf("["));
	                   			l_objRemLunDAO.setDisplayString(l_strLunName);
	                   			logLUn.add(l_strLunName);
	                   			lunid_vector.add(l_objRemLunDAO);
	                   		}
	                    }

	                }
                 if(!(lunid_vector.isEmpty())){
                	for(int n=0;n<lunid_vector.size();n++)
                        {
                            System.out.println("The Vector size isn  Revmove Ever cto Vector is + "+lunid_vector.size());
                            System.out.println("Removal Lun is :"+lunid_vector.elementAt(n).toString());
                            removeFromTree((NavTableDAO)lunid_vector.elementAt(n));
                        }
                    }
            }
        }

        /**
         * Resolves the row's name to an object id with getLunId and hands a clone of that node to
         * RemoveSPABPrivateLuns. Any exception there is shown in an error dialog.
         */
        public void removeFromTree(NavTableDAO removeRow)
        {
                  System.out.println("THe Row value is Remove Vector is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ "+removeRow);
                  String lunName = removeRow.getDisplayString();
                  System.out.println("Lun Name is "+lunName);

                   // getLunId returns "" when no RAID child matches, and the lookup below then
                   // uses that empty id.
                   String objectd = getLunId(lunName);

                   System.out.println("THE object id valyue is @########################## + "+objectd);


                  NavTreeXmlDAO lDAO = new NavTreeXmlDAO();

                  lDAO = CommonUtility.getObjectById(objectd);
                  try
                  {
                  	System.out.println("&&&&&&&&&&&&&&&&&&"+m_selectedNavTreeXmlDAO);
                      RemoveSPABPrivateLuns((NavTreeXmlDAO)lDAO.clone(), objectd,m_selectedNavTreeXmlDAO);
                      }
                  catch(Exception e)
                  {
                      e.printStackTrace();
                      showErrorDialog(e.toString());
                  }
        }

        /**
         * Takes a write intent log LUN out of the private LUN folder and rebuilds it as an
         * ordinary LUN. For each RAID group holding a "Private..." child with the same alias, it
         * builds a LUN node under that group. The node is placed under SP A or SP B depending on
         * the parity of the private folder's id suffix, and disk and snapshot children are added.
         */
        @SuppressWarnings("unchecked")
        private void RemoveSPABPrivateLuns(NavTreeXmlDAO lunDAO,String key,NavTreeXmlDAO storageDAO)
        {
        Object obj = null;
        URL l_urlPath = this.getClass().getResource("NavAllocateLogTreePanel.class");
        boolean l_bflagFormSPA   = false;
        boolean l_bflagFormSPB   = false;
        JInternalFrame[] l_objJInternalFrames = null;
        l_objJInternalFrames =
                               CommonUtility.getInternalFrame(
                                       NavMainApplet.desktop.getAllFrames(),
                                       "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO l_SPPrivateLunsDAO = new NavTreeXmlDAO();

        NavTreeXmlDAO l_RaidNavTreeXmlDAO = null;


    // Looping through each SP for checking the presence of lun in any of the storage processor and its associated  private luns
    ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.filterDAO(storageDAO,"LUN_PV_Lun01");

    l_RaidNavTreeXmlDAO = ((NavInternalFrame)l_objJInternalFrames[0]).nttp.storageTree.getResultDAO();
      System.out.println("Lun Presence in SPs in lunfolder:"+l_RaidNavTreeXmlDAO.getName());

      // The result is ignored; the call matters for its effect of unbinding and removing the
      // matching node from LUN_PV_Lun01.
      if(isInSpaSpb(lunDAO,l_RaidNavTreeXmlDAO))
    {

    }
       
       l_RaidNavTreeXmlDAO = CommonUtility.getObjectById(storageDAO,"RAID");
       NavTreeXmlDAO l_RaidDisk = null;
      
       System.out.println("RAID GROUP $$$$$$$$$$$$$$$$$$$$$$ ");
       
       Enumeration l_objEnuChildDAO= l_RaidNavTreeXmlDAO.children();

       boolean flago= false;
       boolean flage=false;
      System.out.println("RaidGroupChildern"+ l_RaidNavTreeXmlDAO.getChildCount()); 
       for(int l_iLoop =0;l_iLoop < l_RaidNavTreeXmlDAO.getChildCount(); l_iLoop++)
       {
            NavTreeXmlDAO l_RaidChild = (NavTreeXmlDAO)l_RaidNavTreeXmlDAO.getChildAt(l_iLoop);
            System.out.println("*************************** RAID GROUP ID1 2 3  "+l_RaidChild.getName());
            
            
            Enumeration enuNodeEnumerationEnumeration = l_RaidChild.children();
            Vector l_DiskVec= new Vector();
            
            while(enuNodeEnumerationEnumeration.hasMoreElements())
            {
                NavTreeXmlDAO newChildNode = (NavTreeXmlDAO)enuNodeEnumerationEnumeration.nextElement();
               // Each RAID group's disks are cloned for later use, and its first disk becomes the
               // template for the new nodes. l_RaidDisk carries over between groups, so a match
               // must come after some group's Disks child has set it.
               if(newChildNode.getName().equalsIgnoreCase("Disks") && newChildNode.getChildCount()>0 )
               {
                     l_RaidDisk  =(NavTreeXmlDAO)newChildNode.getChildAt(0);
                     for(int diskCou = 0; diskCou < newChildNode.getChildCount();diskCou ++)
                     {
                           NavTreeXmlDAO  newObectClone = ((NavTreeXmlDAO)newChildNode.getChildAt(diskCou)).makeClone(true);
                           l_DiskVec.add(newObectClone);
                     }
               }
                
                if(newChildNode.getName().startsWith("Private"))
                {

                     Enumeration l_enu = newChildNode.children();

                     obj = null;
                     while( l_enu.hasMoreElements( )  )
                     {
                                NavTreeXmlDAO l_objPrivateLunDAO = (NavTreeXmlDAO)l_enu.nextElement();
                    // While checking the presence of lun it will be removed from the SPA/SPB and its associated private luns
                       if(lunDAO.getAliasName().trim().equalsIgnoreCase(l_objPrivateLunDAO.getAliasName().trim()))
                        {
                            System.out.println("LUN ID MATCH IN RAID GROUP"+l_objPrivateLunDAO.getAliasName()+lunDAO.getAliasName());
                             NavTreeXmlDAO l_oldparent= (NavTreeXmlDAO)l_objPrivateLunDAO.getParent();
                             
                             // The trailing number after the folder id's last underscore picks the
                             // SP. An even number such as "_4" sets flage and an odd one sets
                             // flago. addSPABNodeTree takes them in swapped order, so even places
                             // the LUN under SP B and odd under SP A. A non-numeric suffix throws,
                             // and removeFromTree shows the error.
                             if(l_oldparent.getObjectId().indexOf("LUN_PV_")!=-1)
                             {
                                System.out.println("Private Luns id for the Raid group"+l_objPrivateLunDAO.getName());
                            System.out.println("PRIVATE LUN DAP OBLECT ID "+l_oldparent.getObjectId());


                                 String subValue = l_oldparent.getObjectId();
                                 String AppId = subValue.substring(subValue.lastIndexOf("_")+1,subValue.length());
                                 int j = Integer.parseInt(AppId.trim());
                                 System.out.println(AppId.trim());
                                 if((j%2)==0)
                                 {
                                     flage=true;
                                 }
                                 else
                                 {
                                     flago=true;
                                 }
                                 
                             }
                   
                                                     NavTreeXmlDAO pblun= l_objPrivateLunDAO.makeClone(true);
                                                     NavTreeXmlDAO disklun1= l_RaidDisk.makeClone(true);
                                                     NavTreeXmlDAO disklun27= l_RaidDisk.makeClone(true);
                                                     NavTreeXmlDAO disklun2= l_RaidDisk.makeClone(true);
                                                     NavTreeXmlDAO disklun23= l_RaidDisk.makeClone(true);
                                                     
                                                 

                                                    // Name rewrite: "LUN 7 [12; Write Intent Log]" gives
                                                    // alias "LUN 7" (cut one character before "[") and
                                                    // full name "LUN 7 [12]" (cut at the last ";" with
                                                    // "]" appended).
                                                    String initlname = l_objPrivateLunDAO.getName().substring(0,l_objPrivateLunDAO.getName().indexOf("[")-1);
                                                    String fullname =l_objPrivateLunDAO.getName().substring(0,l_objPrivateLunDAO.getName().lastIndexOf(";"));
                                                    String ObjectID= l_objPrivateLunDAO.getObjectId();
                                                    
                                                    fullname=fullname+"]";

                                                    String diskobj = l_RaidDisk.getObjectId();

                                                
                                                    if(diskobj.indexOf("_") != -1)
                                                    {
                                                        diskobj = diskobj.substring(diskobj.lastIndexOf("_")+1,diskobj.length());
                                                    }
                                                     // Snapshot node ids join the LUN id and the disk
                                                     // id's last segment, as in "LUN_7" + "_" + "3"
                                                     // giving "LUN_7_3".
                                                     String objId =ObjectID+'_'+diskobj;
                                                    
                                                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&"+"     "+objId);

                                               // raidType here comes from the clone passed in,
                                               // which copies the type of the node found by
                                               // getLunId.
                                               raidType = lunDAO.getType();


                                               System.out.println("*********RAID TYPE **************"+raidType);
                                               
                                               pblun.setAliasName(initlname);  //lun alias name

                                               pblun.setName(fullname);

                                               

                                                pblun.setPopupId("3");
                                               String l_strIcon = CommonUtility.getBaseFilePath(l_urlPath,"images/tree/nv_disk.gif");
                                               
                                               String m_strOpenIcon   = CommonUtility.getBaseFilePath(l_urlPath,"images/tree/nv_disk.gif");
                                               int m_iNodeType = 0;
                                              pblun.setIcon(l_strIcon);
                                              pblun.setOpenIcon(m_strOpenIcon);
                                              pblun.setCloseIcon(m_strOpenIcon);
                                              pblun.setObjectId(ObjectID);
                                              pblun.setStorageId(l_objPrivateLunDAO.getStorageId());
                                              pblun.setRawIcon(m_strOpenIcon);
                                              pblun.setRawCloseIcon(m_strOpenIcon);
                                              pblun.setRawOpenIcon(m_strOpenIcon);
                                              pblun.setType(raidType);
                                               
                                              

                                              System.out.println("&&&&&&&&&&Add node to SPA/SPB"+pblun.getName());
                                               ((DefaultTreeModel)(((NavInternalFrame)l_objJInternalFrames[0])
                                                                                                .nttp.storageTree.getModel())).removeNodeFromParent(l_objPrivateLunDAO);
                                               
                                                String m_strSnapopenIcon   = CommonUtility.getBaseFilePath(l_urlPath,"images/tree/nv_sv.gif");
                                                disklun23.setObjectId(objId);    
                                                disklun2.setObjectId(objId);
                                                disklun2.setName("Snapshots");    
                                                disklun2.setAliasName("Snapshot");
                                                disklun2.setIcon(m_strSnapopenIcon);
                                                disklun2.setOpenIcon(m_strSnapopenIcon);
                                                disklun2.setCloseIcon(m_strSnapopenIcon);

                                                disklun2.setRawIcon(m_strSnapopenIcon);
                                                disklun2.setRawCloseIcon(m_strSnapopenIcon);
                                                disklun2.setRawOpenIcon(m_strSnapopenIcon);

                                                disklun1.setName("Snapshots");
                                                disklun1.setAliasName("Snapshot");
                                                disklun1.setIcon(m_strSnapopenIcon);
                                                disklun1.setOpenIcon(m_strSnapopenIcon);
                                                disklun1.setCloseIcon(m_strSnapopenIcon);


                                                disklun1.setRawIcon(m_strSnapopenIcon);
                                                disklun1.setRawCloseIcon(m_strSnapopenIcon);
                                                disklun1.setRawOpenIcon(m_strSnapopenIcon);



                                               // RAID group node
                                               NavTreeXmlDAO raidnode= l_objPrivateLunDAO.makeClone(true);
                                               

                                               
                                               raidnode.setName(fullname);
                                               raidnode.setAliasName(initlname); 
                                               raidnode.setObjectId(ObjectID);  
                                               raidnode.setIcon(l_strIcon);
                                               raidnode.setOpenIcon(m_strOpenIcon);
                                               raidnode.setCloseIcon(m_strOpenIcon);
                                               raidnode.setPopupId("3");
                                               pblun.setStorageId(l_objPrivateLunDAO.getStorageId());
                                               raidnode.setRawIcon(m_strOpenIcon);
                                               raidnode.setRawCloseIcon(m_strOpenIcon);
                                               raidnode.setRawOpenIcon(m_strOpenIcon);
                                               raidnode.setType(raidType);

                                               // getLunPosition uses the LUN number to keep the
                                               // group's LUN children in ascending order. The node
                                               // is then inserted straight into l_RaidChild, not
                                               // through the model, so refreshstorageTree and
                                               // refreshTree redraw the tree afterwards.
                                               int targetIndex =  getLunPosition(l_RaidChild,pblun.getObjectId());
                                               System.out.println("the Seledted objedt id is from root dao %%%%%%%%%%%%%%%%%%%%%lll"+pblun.getObjectId()+"potition"+targetIndex);
                                               pblun.setPopupId("3");
                                               l_RaidChild.insert(pblun,targetIndex);
                                                  
                                                // flage is passed into the parameter named flago and
                                                // flago into flage; see the parity note above.
                                                addSPABNodeTree(raidnode,disklun23,disklun2,l_DiskVec,flage,flago);
                                                 refreshstorageTree();
                                                refreshTree();
                                                // The rebuilt LUN is written to the XML under its
                                                // RAID group with an empty key.
                                                m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), pblun, l_RaidChild.getObjectId(),"");
                 
                 
                 
                                                 System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"+l_DiskVec.size());
                 
                                                 for(int dskg=0; dskg<l_DiskVec.size();dskg++)
                                                 {
                                                    NavTreeXmlDAO l_diskDAO = (NavTreeXmlDAO)l_DiskVec.elementAt(dskg);
                                                    disklun27.setIcon(CommonUtility.getBaseFilePath(l_urlPath,"images/tree/nv_disk0.gif"));


                                                                System.out.println("************************** Jordan"+l_diskDAO);
                                                                // Each cloned disk is added under the rebuilt LUN in
                                                                // the tree model and the XML. The LUN is then marked
                                                                // "bound" in the LUN XML, using its number after the
                                                                // first underscore.
                                                                AddRaidChildNode(pblun,l_diskDAO,l_RaidChild);

                                                                String ObjID = pblun.getObjectId();
                                                                String lunnm1 = ObjID.substring(ObjID.indexOf("_")+1,ObjID.length());
                                                                System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                                                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                                                                new NavUpdateLunXML(m_selectedNavTreeXmlDAO.getSeriesId(),lunnm1,"bound");
                                                        }


                        }
                    }
                }
                for(int m=0;m<l_objJInternalFrames.length;m++)
                {
                    ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.updateUI();
                    ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.repaint();
                }
            }
       }

    }

        /**
         * Returns the insert index for a new LUN among parent's children, ordered by the number
         * after the last underscore. Counting starts at 1 and only children with "LUN" ids are
         * compared. For LUN_7 among LUN_2, LUN_5, LUN_9 the result is 3, at LUN_9. A number larger
         * than all gives childCount - 1. A parse failure, or no LUN children at all, gives 1. The
         * chosen neighbour goes into lunIdPosDAO.
         */
        private int getLunPosition(NavTreeXmlDAO parent,String newNodeObjectId)
        {
            int position = 1;
            boolean posflag= false;
            int k = 1;

           try{

              String subValue = newNodeObjectId;
              String lunnamevalue = subValue.substring(subValue.lastIndexOf("_")+1,subValue.length());
              int AppId = Integer.parseInt(lunnamevalue);
              int val= parent.getChildCount();
              Enumeration enumeration = parent.children();

               while(enumeration.hasMoreElements())
                {
                    NavTreeXmlDAO l_Childchild = (NavTreeXmlDAO)enumeration.nextElement();
                   if(l_Childchild.getObjectId().startsWith("LUN"))

                   {
                    String valueset=l_Childchild.getObjectId();
                    int  id1= valueset.lastIndexOf("_");
                    String childvalue = l_Childchild.getObjectId().substring(id1+1,l_Childchild.getObjectId().length());
                    int d = Integer.parseInt(childvalue);

                    if(AppId>d)
                    {
                            posflag = true;
                            position= k;
                            k++;
                    }
                    else
                    {
                        posflag = false;
                        position= k;
                        setLunIdPosDAO(null);
                        setLunIdPosDAO(l_Childchild.makeClone(true));

                        break;
                    }

                }
            }
          // posflag holds the outcome of the last comparison, so it is true only when the new
          // number beat every LUN child it was compared with.
          if(posflag)
            {
                 setLunIdPosDAO(null);
                 setLunIdPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
                 position = parent.getChildCount()-1;
            }
            }
            catch(Exception e)
            {
                System.out.println("LUN position exce "+e);
                position = 1;
                setLunIdPosDAO(null);
                setLunIdPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
            }


         return position;
      }

        public void setLunIdPosDAO(NavTreeXmlDAO navTreeXmlDao)
        {
            this.lunIdPosDAO = navTreeXmlDao;

        }
        private void refreshTree()
        {
           JInternalFrame[] l_objJInternalFrames = null;

              l_objJInternalFrames =
                                         CommonUtility.getInternalFrame(
                                                 NavMainApplet.desktop.getAllFrames(),
                                                 "com.lorriria.navisphere.client.framework.NavInternalFrame");
              if (l_objJInternalFrames != null)
              {
                  //The tree gets refreshed after inserting the new node
                  for (int m=0;m<l_objJInternalFrames.length;m++)
                  {
                    ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.updateUI();
                    ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.repaint();
                  }
              }

        }

        /**
         * Adds lastNode, a cloned disk, under the rebuilt LUN. The RAID folder, then the group
         * with parent's id, then the LUN with selectedobject's id are located in the first frame's
         * tree and the insert goes through that tree's model. The XML is then updated with
         * lastNode's id as the key.
         */
        private void  AddRaidChildNode(NavTreeXmlDAO selectedobject,  NavTreeXmlDAO lastNode,NavTreeXmlDAO parent)
        {
                    System.out.println("FOR RAID ..................... ");
                    System.out.println("THE PARENT NODE ................ "+parent.getName());
                    System.out.println("THE NEW NODE ................ "+selectedobject.getName());
                    System.out.println("THE LAST NODE ................ "+lastNode.getName());

                    JInternalFrame[] l_JInternalFrames = null;
                    l_JInternalFrames =
                                                  CommonUtility.getInternalFrame(
                                                          NavMainApplet.desktop.getAllFrames(),
                                                          "com.lorriria.navisphere.client.framework.NavInternalFrame");

                            ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.filterDAO(m_selectedNavTreeXmlDAO,"RAID");
                            NavTreeXmlDAO parentDao = ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getResultDAO();
                            ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.filterDAO(parentDao,parent.getObjectId());
                            NavTreeXmlDAO l_RaidInTreeDAO = ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getResultDAO();

                            System.out.println("THE NEW NODE ................ l_RaidInTreeDAO "+l_RaidInTreeDAO.getName());
                                ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.filterDAO(l_RaidInTreeDAO,selectedobject.getObjectId());
                                NavTreeXmlDAO l_LunInTreeDAO = ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getResultDAO();



                                System.out.println("Add Raid Child Node ...........    "+l_LunInTreeDAO.getName()+"************************* "+l_LunInTreeDAO.getChildCount()+" **********  "+l_LunInTreeDAO.getParent());

                                if(l_JInternalFrames!= null)
                                {
                                        DefaultTreeModel l_objDefaultTreeModel =(DefaultTreeModel)(((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getModel());


                                        // A LUN with no children takes index getDepth(), which is
                                        // 0 for a leaf. Otherwise the insert goes just before the
                                        // last child, so with three children the index is 2.
                                        if(l_LunInTreeDAO.getChildCount()== 0)
                                        {
                                                    System.out.println("THe l_LunInTreeDAO.getIndex(lastNode) valuse is sssssssssssss"+ l_LunInTreeDAO.getDepth());
                                                    l_objDefaultTreeModel.insertNodeInto(lastNode,l_LunInTreeDAO,(l_LunInTreeDAO.getDepth()));
                                         }

                                         else
                                         {
                                            l_objDefaultTreeModel.insertNodeInto(lastNode,l_LunInTreeDAO,(l_LunInTreeDAO.getChildCount()-1));

                                        }

                                        m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), lastNode, l_LunInTreeDAO.getObjectId(), lastNode.getObjectId());
                                        System.out.println("*****************************************************************   "+l_LunInTreeDAO.getChildCount());
                             }
     }

    /* Adds the LUN node to SP A/SP B under LUN Folders */

    @SuppressWarnings("unchecked")
		private void addSPABNodeTree(NavTreeXmlDAO lunDAO,NavTreeXmlDAO snapDao2,NavTreeXmlDAO snapDao3,Vector disks,boolean flago, boolean flage)
        {
            JInternalFrame[] l_JInternalFrames = null;
            l_JInternalFrames =
                                        CommonUtility.getInternalFrame(
                                                NavMainApplet.desktop.getAllFrames(),
                                                "com.lorriria.navisphere.client.framework.NavInternalFrame");

            NavTreeXmlDAO newNavTreeXmlDao = new NavTreeXmlDAO();
            NavTreeXmlDAO newNavTreeXmlDao1 =null;
            NavTreeXmlDAO sawSp = null;

            NavTreeXmlDAO newNavTreeXmlDao2 = null;


            newNavTreeXmlDao = CommonUtility.getObjectById(m_selectedNavTreeXmlDAO,"LunFolders");

            System.out.println("&&&&&&&NEW LUN DAO&&&&&&&&&"+lunDAO.getName());
            System.out.println("&&&&&&&NEW DISK DAO&&&&&&&&&"+snapDao2.getName());
            System.out.println("&&&&&&&SNAPSHOT DAO&&&&&&&&&"+snapDao3.getName());

            System.out.println("&&&&&&&SPB PRESNECE&&&&&&&&&"+flago);
            System.out.println("&&&&&&&SPA PRSENCE&&&&&&&&&"+flage);

            // The SP children are searched only when this node's name is "LUN Folders" (trimmed,
            // case-insensitive); otherwise neither SP is found and nothing is inserted.
            if(newNavTreeXmlDao.getName().trim().equalsIgnoreCase("LUN Folders"))
            {

            Enumeration node = newNavTreeXmlDao.children();

            while(node.hasMoreElements())
            {

                        sawSp = (NavTreeXmlDAO)node.nextElement();
                       
                        if((sawSp).getName().equals("SP A") && (flage))
                        {
                            newNavTreeXmlDao1 = sawSp;
                        }
                        
                         if((sawSp).getName().equals("SP B") && (flago))
                        {
                            newNavTreeXmlDao2 = sawSp;
                        }
            }
            }
                if(flago && newNavTreeXmlDao2!=null)
                {
                int targetIndex= 0;
                    // The insert uses the node directly rather than the tree model, so refreshing
                    // the views below is what makes it visible.
                    newNavTreeXmlDao2.insert(lunDAO,getPositionForSAPB(newNavTreeXmlDao2, lunDAO.getObjectId(), "SPB01"));

                    System.out.println("LUN ADDED TO THE NODE SPB IS :"+lunDAO.getName());
                    boolean l_blevnFlag = false;
                    String evLunId = lunDAO.getObjectId();
                    String str_raidgroup_number = evLunId.substring(evLunId.indexOf("_")+1, evLunId.length());

                  System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                  System.out.println("the Seledted Lun Id From Write Inteent Log is #$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$###"
                          + m_selectedNavTreeXmlDAO.getStorageId());

                  System.out.println("the Seledted Lun Id From Write Inteent Log is #$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$###"
                                     + str_raidgroup_number);

                    System.out.println("NODE GETTING ADDED IN SPB "+lunDAO.getName());

                    m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), lunDAO, newNavTreeXmlDao2.getObjectId(),"");



                    System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"+disks.size());
                       // Snapshot nodes are added in the order snapDao3 then snapDao2 here, and
                       // the reverse under SP A. Each goes in just before the last child, which
                       // decides their final order.
                       AddChildNode(lunDAO,snapDao3,newNavTreeXmlDao2);  
                       AddChildNode(lunDAO,snapDao2,newNavTreeXmlDao2);
                       refreshstorageTree();
                       refreshTree();
            }


            if(flage && newNavTreeXmlDao1!=null)
                {
                int targetIndex= 0;
                newNavTreeXmlDao1.insert(lunDAO,getPositionForSAPB(newNavTreeXmlDao1, lunDAO.getObjectId(), "SPA01"));

                    System.out.println("LUN ADDED TO THE NODE SPA IS :"+lunDAO.getName());
                    boolean l_blevnFlag = false;
                    String evLunId = lunDAO.getObjectId();
                    String str_raidgroup_number = evLunId.substring(evLunId.indexOf("_")+1, evLunId.length());


                    System.out.println("NODE GETTING ADDED IN SPA "+lunDAO.getName());

                    m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), lunDAO, newNavTreeXmlDao1.getObjectId(),"");



                    System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"+disks.size());
                   {
                        AddChildNode(lunDAO,snapDao2,newNavTreeXmlDao1);
                        AddChildNode(lunDAO,snapDao3,newNavTreeXmlDao1);                        
                     }
            }
            for(int m=0;m<l_JInternalFrames.length;m++)
            {
                ((NavInternalFrame)l_JInternalFrames[m]).nttp.storageTree.updateUI();
                ((NavInternalFrame)l_JInternalFrames[m]).nttp.storageTree.repaint();
            }

        }

        /**
         * Like getLunPosition, but 0-based and counting every child, not only LUN ones. For LUN_7
         * among LUN_2, LUN_5, LUN_9 it returns 2, before LUN_9. A number larger than all gives
         * childCount (append), and a parse failure gives 0. The neighbour clone goes into
         * lunSPAPosDAO when strSP is "SPA01", otherwise into lunSPBPosDAO.
         */
        private int getPositionForSAPB(NavTreeXmlDAO parent,String newNodeObjectId, String strSP)
        {
            int position = 0;
            boolean posflag= false;
            int k = 0;

            try{

              String subValue = newNodeObjectId;
              String lunnamevalue = subValue.substring(subValue.lastIndexOf("_")+1,subValue.length());
              int AppId = Integer.parseInt(lunnamevalue);
              int val= parent.getChildCount();
              Enumeration enumeration = parent.children();

               while(enumeration.hasMoreElements())
                {
                    NavTreeXmlDAO l_Childchild = (NavTreeXmlDAO)enumeration.nextElement();
                   if(l_Childchild.getObjectId().startsWith("LUN"))

                   {

                    String valueset=l_Childchild.getObjectId();
                    int  id1= valueset.lastIndexOf("_");
                    String childvalue = l_Childchild.getObjectId().substring(id1+1,l_Childchild.getObjectId().length());
                    int d = Integer.parseInt(childvalue);

                    if(AppId>d)
                    {
                            posflag = true;
                            position= k;

                    }
                    else
                    {
                        posflag = false;
                        position= k;
                        if(strSP.equalsIgnoreCase("SPA01"))
                        {
                            setLunSPAPosDAO(l_Childchild.makeClone(true));
                            break;
                        }
                        else
                        {
                          setLunSPBPosDAO(l_Childchild.makeClone(true));
                          break;
                        }

                         
                    }

                }
                        // k grows for each child, including ones whose id does not start with
                        // "LUN", so the index matches the child's real position.
                        k++;
            }
          if(posflag)
            {
                    position= parent.getChildCount();
                    if(strSP.equalsIgnoreCase("SPA01"))
                    {
                        setLunSPAPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
                    }
                    else
                    {
                         setLunSPBPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
                    }
                  
            }
            }

                catch(Exception e)
            {
                    System.out.println("LUN position for SPAB exce "+e);
                    position = 0;
                    {
                        if(strSP.equalsIgnoreCase("SPA01"))
                        {
                            setLunSPAPosDAO(null);
                            setLunSPAPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
                        }
                        else
                        {
                            setLunSPBPosDAO(null);
                            setLunSPBPosDAO(((NavTreeXmlDAO)parent.getLastChild()).makeClone(true));
                        }
                    }
             }
            return position;
    }

        public void setLunSPAPosDAO(NavTreeXmlDAO lunIdposDAO)
        {
            this.lunSPAPosDAO = lunIdposDAO;
        }

        public void setLunSPBPosDAO(NavTreeXmlDAO lunIdposDAO)
        {
            this.lunSPBPosDAO = lunIdposDAO;
        }

      /**
       * Builds the four-column table (NAV1247, NAV1300, NAV1362, NAV1521) of the LUNs chosen for
       * the log, empty at first, with single selection and fixed column order.
       */
      public JScrollPane createClonePrivateLUNsTable()
      {
          // Four columns, with the NAV1247 column first and then the same three as the available
          // table. moveRight fills rows in this order.
          m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
          m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1300"));
          m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1362"));
          m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1521"));

          m_vecCloneLunsData = new Vector();

          m_cloneNavTableModel = new NavTableModel(m_vecCloneLunsData,m_vecCloneLunsCol);
          m_jtblCloneLuns = new JTable(m_cloneNavTableModel);
          m_jtblCloneLuns.setRowSelectionAllowed(true);

          m_jtblCloneLuns.setShowHorizontalLines(false);
          m_jtblCloneLuns.setShowVerticalLines(false);
          // All four columns start at 117 pixels and are stretched evenly as the panel resizes.
          m_jtblCloneLuns.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          m_jtblCloneLuns.getColumnModel().getColumn(0).setPreferredWidth(117);
          m_jtblCloneLuns.getColumnModel().getColumn(1).setPreferredWidth(117);
          m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(117);
          m_jtblCloneLuns.getColumnModel().getColumn(3).setPreferredWidth(117);

          for(int i=0;i<m_jtblCloneLuns.getColumnCount();i++)
          {
              m_jtblCloneLuns.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
          }

          m_jscrlCloneLuns  = new JScrollPane();
          m_jscrlCloneLuns.getViewport().add(m_jtblCloneLuns);
          // The selection listener enables Remove whenever a row here is selected.
          m_jtblCloneLuns.getSelectionModel().addListSelectionListener(new NavAllocateLogTreePanel.NavCloneSelectionListener());
          m_jtblCloneLuns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          m_jscrlCloneLuns.getViewport().setBackground(Color.white);
          // Fixed column order keeps cell 0 as the LUN name, which the Ok handler, updatePanel and
          // removal read.
          m_jtblCloneLuns.getTableHeader().setReorderingAllowed(false);
          m_jtblCloneLuns.getTableHeader().setResizingAllowed(true);
          m_jtblCloneLuns.setAutoscrolls(false);
          m_jscrlCloneLuns.setHorizontalScrollBarPolicy
                                (JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          m_jscrlCloneLuns.setVerticalScrollBarPolicy
                                (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
          m_jscrlCloneLuns.setAutoscrolls(false);
          return m_jscrlCloneLuns;
      }
        /**
         * Builds four-cell rows (name, "0", capacity, "FC") for LUNs with the NAV2237 status.
         * Capacities get the same "GB" to ".000" rewrite as getAvailableLuns. getClonePrivateLuns
         * runs first to fill availableCloneId and l_rootNavTreeXmlDAO.
         */
        public Vector getAvailableCloneLuns()
      {
          Object obj = null;
          Object obj1 = null;
          Vector returnVector = new Vector();
          Vector vec = null;
          NavTreeXmlDAO l_objLUNDAO = new NavTreeXmlDAO();
          m_vecFreeLuns               = getClonePrivateLuns() ;
          CloneAvailableVec = m_vecFreeLuns;
          for(int iLoop = 0; iLoop < m_vecFreeLuns.size(); iLoop++)
          {
              vec = new Vector();
              vec.add((NavTableDAO)m_vecFreeLuns.get(iLoop));
              l_objLUNDAO.setName(((NavTableDAO)m_vecFreeLuns.get(iLoop)).getDisplayString());
          String lunname = ((NavTableDAO)m_vecFreeLuns.get(iLoop)).getDisplayString();
          String unbindluns = ((NavTableDAO)availableCloneId.get(iLoop)).getDisplayString();

          String sub= (unbindluns.substring(unbindluns.indexOf("_")+1, unbindluns.length()));

                  NavGetLunSize navGetLunSize = new NavGetLunSize(l_rootNavTreeXmlDAO,sub,sub);
                  m_strCapacity = navGetLunSize.getCapacity();

          //Updating the capacity value
          if (m_strCapacity.endsWith("GB"))
          {
              m_strCapacity = m_strCapacity.substring(0,
                              m_strCapacity.indexOf("G")).trim();
              m_strCapacity = m_strCapacity.concat(".000");
          }
          NavTableDAO cloneID = new NavTableDAO();
          cloneID.setDisplayString("0");
          vec.add(cloneID);
          NavTableDAO l_objNavTableDAO = new NavTableDAO();
          l_objNavTableDAO.setDisplayString(m_strCapacity);

          NavTableDAO Fcvalues = new NavTableDAO();

          vec.add(l_objNavTableDAO);
          Fcvalues.setDisplayString("FC");
          vec.add(Fcvalues);

                  returnVector.add(vec);

          }

          return returnVector;
      }

      /**
       * Same drop-down read as getFreeLuns, but it keeps the NAV2237 status and appends ids to
       * availableCloneId. m_url must already be set, since this method does not set it.
       */
      public Vector getClonePrivateLuns()
      {
          m_vecLunIdAvailble = new Vector();
          DropDownXML dropdownxml = new DropDownXML(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));
          l_rootNavTreeXmlDAO =
               CommonUtility.getSelectedObjFromTree();
          System.out.println("^^^^^^^^^^^^^^^^^^"+ l_rootNavTreeXmlDAO.getName());

          String strSeriesID =
               l_rootNavTreeXmlDAO.getSeriesId();

              m_vecLunIdDropDownLun = dropdownxml.getDropDown("lun",
                                                                "groupLun",
                                                                strSeriesID);

              for (int iLoop = 0; iLoop < m_vecLunIdDropDownLun.size(); iLoop++)
              {
                  NavDropDownDAO objDropDAO = null;
                  objDropDAO = (NavDropDownDAO)m_vecLunIdDropDownLun
                                                      .elementAt(iLoop);
                  if(objDropDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2237")))
                  {
                    NavTableDAO l_objNtableDAO= new NavTableDAO();
                    l_objNtableDAO.setDisplayString(objDropDAO.getName());
                    m_vecLunIdAvailble.add(l_objNtableDAO);
                    NavTableDAO availablids= new NavTableDAO();
                    availablids.setDisplayString(objDropDAO.getId());
                    availableCloneId.add(availablids);
                   }

              }

          return m_vecLunIdAvailble;
      }

      /*
       * Removes from the given vector every row whose status column does not
       * match the available status or whose capacity is below 128 MB.
       */
      public Vector filterDataVector (Vector dataVector,int columnIndex,String ss[] )
      {
             int iSizeofVector = dataVector.size();
              if ( dataVector != null)

              {
                  for (int i=0; i < iSizeofVector ; i++ )
                  {

                      Vector l_objtempVector = (Vector)dataVector.elementAt(i);
                      NavTableDAO l_objNavTableDAO = (NavTableDAO)l_objtempVector.elementAt(columnIndex);

                      NavTableDAO l_objNavTableDAO2 = (NavTableDAO)l_objtempVector.elementAt(2);

                     // Capacity comes from column 2 through getGBValue, so 128 is in megabytes:
                     // "0.5GB" gives 512 and stays, "100MB" gives 100 and is removed.
                     double dcapacity = this.getGBValue(l_objNavTableDAO2.getDisplayString());
                    if (l_objNavTableDAO.getDisplayString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037"))  && (dcapacity >= 128))
                    {
                          //dont delete the vector element
                    }
                    else
                    {
                            dataVector.removeElementAt(i);
                            iSizeofVector--;
                            i--;
                    }
              }

        }

      return  dataVector;

      }

      /**
       * Converts capacity text to megabytes: text with "G" is multiplied by 1024 ("2GB" gives
       * 2048), text with "M" is taken as is, and anything else gives 0.
       */
      private double getGBValue(String gbvalue)
      {
          double dValue = 0;

          if(gbvalue.indexOf("G")!=-1)
          {
              dValue = Double.valueOf(gbvalue.substring(0,gbvalue.indexOf("G"))).doubleValue();
              dValue = dValue * 1024;
              return dValue;
          }
          else if(gbvalue.indexOf("M")!=-1)
          {
             dValue = Double.valueOf(gbvalue.substring(0,gbvalue.indexOf("M"))).doubleValue();
          }
          return dValue;
      }
      
      /**
       * Finds the object id of a LUN by name under the RAID folder of m_selectedNavTreeXmlDAO.
       * Direct children of each group must match the alias exactly. Children of a "Private LUNs"
       * node match trimmed and case-insensitively, so a name with a trailing space still matches
       * there. The last match wins, and "" means none.
       */
      public String getLunId(String l_strlunname)
      {
    	  System.out.println("the Received lun value is"+l_strlunname);
   	
          NavTreeXmlDAO l_objlunDAO = new NavTreeXmlDAO();
          String ObjectID="";
          NavTreeXmlDAO  l_objStoDAO = new NavTreeXmlDAO();
          NavTreeXmlDAO sysObj = m_selectedNavTreeXmlDAO;


          String lunNeme=l_strlunname;
          for(Enumeration en = CommonUtility.getObjectById(sysObj,"RAID").children();en.hasMoreElements();)
          {
              NavTreeXmlDAO systemesDAO = (NavTreeXmlDAO)en.nextElement();
              
              System.out.println(" The List Of Child Raid Child DAo Name is "+systemesDAO.getObjectId());
              
              for(Enumeration sn = systemesDAO.children();sn.hasMoreElements();)
              {
                  NavTreeXmlDAO l_raidChildDAO = (NavTreeXmlDAO)sn.nextElement();
                  
                  if(l_raidChildDAO.getAliasName().equals(lunNeme))
                  {
                      System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh"+l_raidChildDAO.getPreviousNode());
                      System.out.println("llllllllllllllllllllllllllllllllllllll"+l_raidChildDAO.getParent());

                      ObjectID =(l_raidChildDAO).getObjectId();
                  }
                  
                  else if(l_raidChildDAO.getName().equals("Private LUNs"))
                  {
                	  Enumeration l_objEnumeration1 = l_raidChildDAO.children();
                      while(l_objEnumeration1.hasMoreElements())
                      {
                          NavTreeXmlDAO l_objPrivateLUNsDAO = (NavTreeXmlDAO)l_objEnumeration1.nextElement();
                          if(l_objPrivateLUNsDAO.getAliasName().trim().equalsIgnoreCase(lunNeme.trim()))
                          {
                              System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh"+l_raidChildDAO.getPreviousNode());
                              System.out.println("llllllllllllllllllllllllllllllllllllll"+l_raidChildDAO.getParent());
                              ObjectID =l_objPrivateLUNsDAO.getObjectId();
                          }
                      }
                  }
              }

          }
          System.out.println("*************LUNDAO"+ObjectID.toString());

          return  ObjectID;

      }

    /**
     * Removes the selected second-table rows from the model using the same shifting index as the
     * move methods. For each one it records a Vector holding the row's name cell once per
     * remaining row: with two rows, selecting row 1 records row 1's name cell twice. It then marks
     * state_changed and disables Remove.
     */
    public void removeSelectedClonePrivateLuns()
    {
      System.out.println("Removal ");
      Vector selRowVec = new Vector();
      int[] selRows = m_jtblCloneLuns.getSelectedRows();
      int curRows = 0;

      System.out.println("Selected  Lun s date avaluse i s $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ + "+m_vecCloneLunsData.toString());
            for(int j=0;j<selRows.length;j++)
            {
                System.out.println("THe rselected index from the table is RRRRRRRRRRRRRR + "+selRows[j]);
            }

      for(int i=0;i<selRows.length;i++)
      {
            Vector SelRowVec = new Vector();
              for(int l=0;l<m_vecCloneLunsData.size();l++)
              {
                    NavTableDAO l_objNavTableDAO = new NavTableDAO();
                     if(m_vecCloneLunsData.contains(m_vecCloneLunsData.elementAt((selRows[i])-curRows)))
                    {
                         l_objNavTableDAO = (NavTableDAO)((Vector)m_vecCloneLunsData.elementAt(selRows[i]-curRows)).elementAt(0);
                         System.out.println("**********"+l_objNavTableDAO.getDisplayString());
                    }
                      SelRowVec.add(l_objNavTableDAO);
                      System.out.println("THE VECOTRSelRowVec SelRowVecIS "+SelRowVec.toString());
              }
             remove_vector.add(SelRowVec);
            ((DefaultTableModel)m_jtblCloneLuns.getModel()).removeRow((selRows[i])-curRows);
            curRows++;
      }


      m_jtblCloneLuns.revalidate();
      state_changed = true;
      m_jbtnRemove.setEnabled(false);

    }

     /**
      * Returns the drop-down id of the first entry whose name matches Nodename (trimmed,
      * case-insensitive), or "" when none does. The id is also appended to m_vecLunIdAvailble, so
      * getFreeLuns or getClonePrivateLuns must have created that Vector first.
      */
     public String getFreeLuns(String Nodename)
     {

           String index_value = "";
           m_url = this.getClass().getResource("NavAllocateLogTreePanel.class");
           DropDownXML dropdownxml = new DropDownXML(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));
           System.out.println("^^^^^^^^^^^^^^^^^^^");
           System.out.println("^^^^^^^^^^^^^^^^^^^"+m_selectedNavTreeXmlDAO.getName());

           m_vecLunIdDropDownLun = dropdownxml.getDropDown("lun", "groupLun", m_selectedNavTreeXmlDAO.getSeriesId());

           for (int iLoop = 0; iLoop < m_vecLunIdDropDownLun.size(); iLoop++)
           {
               NavDropDownDAO objDropDAO = null;
               objDropDAO = (NavDropDownDAO)m_vecLunIdDropDownLun
                                                   .elementAt(iLoop);

                if(objDropDAO.getName().trim().equalsIgnoreCase(Nodename.trim()))
                {
               NavTableDAO values = new NavTableDAO();
               values.setDisplayString(objDropDAO.getId());
               m_vecLunIdAvailble.add(values);
                index_value =  objDropDAO.getId();
                System.out.println("GET LUN ID FOR SELTED LUN:" + index_value);
                return  index_value;
              }
           }
           return index_value;
     }


    /**
     * Handles each clone-table row in turn. The LUN id is resolved from the name, the matching
     * tree node is loaded, and the shared LunDAO is rebuilt from it. A clone of LunDAO then goes
     * to the SP private LUN folders. constructTreeNodeForClone must come first, because it fills
     * LunDAO from lunId and raidType, and addToSPABPrivateLuns clones that LunDAO. A failure on
     * one LUN is reported and the loop goes on to the next.
     */
    public void updatePanel()
    {
      Object obj1;

      System.out.println("NavCloneFeaturepropertiesIView for size "+m_vecCloneLunsData.size());
      String l_strConfModeName = "";

      for(int iLoop = 0; iLoop < m_vecCloneLunsData.size(); iLoop++)
      {

        String lunname = ((NavTableDAO)((Vector)m_vecCloneLunsData.elementAt(iLoop)).elementAt(0)).getDisplayString();
          obj1 = null;
             display_luns.add(lunname);
              System.out.println("Name for  lun in NavCloneFeatureProperties"+lunname);
                lunId = getFreeLuns(lunname);
                 // The drop-down id gets the "LUN_" prefix used for object ids, so "12" becomes
                 // "LUN_12". An unmatched name gives "LUN_".
                 lunId = "LUN_"+lunId;
                     lunId = lunId.trim();

            System.out.println("****************"+lunId);
             LunDAO = new NavTreeXmlDAO();
                NavTreeXmlDAO l_objLUNDAO = new NavTreeXmlDAO();

                 l_objLUNDAO = CommonUtility.getObjectById(m_selectedNavTreeXmlDAO,lunId);

                 // raidType is read before constructTreeNodeForClone, which uses it to choose the
                 // icon.
                 raidType = l_objLUNDAO.getType();

                System.out.println("*********RAID TYPE **************"+raidType);

          // The node's text must contain "[" and "]"; constructTreeNodeForClone cuts at them.
          constructTreeNodeForClone(l_objLUNDAO.toString());
         try
          {

                    String name= "0";
                    // Any exception is caught per LUN, so one failure sets m_bUpdateFailed, shows
                    // its message and the next row still runs.
                    addToSPABPrivateLuns((NavTreeXmlDAO)LunDAO.clone(),lunId,m_selectedNavTreeXmlDAO);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    m_bUpdateFailed = true;
                    showErrorDialog(e.toString());
                }

    }
    for(int b=0;b<display_luns.size();b++)
    {
        String av = display_luns.elementAt(b).toString();
    }
  }

    @SuppressWarnings("unchecked")
    				private void  AddChildNode(NavTreeXmlDAO selectedobject,  NavTreeXmlDAO lastNode,NavTreeXmlDAO parent)
                    {
                        System.out.println("THE PARENT NODE ................ "+parent.getName());
                        System.out.println("THE NEW NODE ................ "+selectedobject.getName());
                        System.out.println("THE LAST NODE ................ "+lastNode.getName());

                        JInternalFrame[] l_JInternalFrames = null;
                        l_JInternalFrames =
                                                      CommonUtility.getInternalFrame(
                                                              NavMainApplet.desktop.getAllFrames(),
                                                              "com.lorriria.navisphere.client.framework.NavInternalFrame");


                                    ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.filterDAO(m_selectedNavTreeXmlDAO,parent.getObjectId());
                                    NavTreeXmlDAO l_RaidInTreeDAO = ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getResultDAO();

                                 System.out.println("THE NEW NODE ................ l_RaidInTreeDAO "+l_RaidInTreeDAO.getName());
                                    ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.filterDAO(l_RaidInTreeDAO,selectedobject.getObjectId());
                                    NavTreeXmlDAO l_LunInTreeDAO = ((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getResultDAO();

                                    if(l_JInternalFrames!= null)
                                {
                                        DefaultTreeModel l_objDefaultTreeModel =(DefaultTreeModel)(((NavInternalFrame)l_JInternalFrames[0]).nttp.storageTree.getModel());


                                   // A LUN with no children takes index lastNode.getDepth(), 0
                                   // when lastNode has no children; otherwise it goes just before
                                   // the last child.
                                   if(l_LunInTreeDAO.getChildCount()== 0)
                                             {
                                                    System.out.println("THe l_LunInTreeDAO.getIndex(lastNode) valuse is sssssssssssss"+ l_LunInTreeDAO.getDepth());
                                                    l_objDefaultTreeModel.insertNodeInto(lastNode,l_LunInTreeDAO,(lastNode.getDepth()));
                                         }

                                         else
                                         {

                                            l_objDefaultTreeModel.insertNodeInto(lastNode,l_LunInTreeDAO,(l_LunInTreeDAO.getChildCount()-1));

                                        }
                                    m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), lastNode, l_LunInTreeDAO.getObjectId(), lastNode.getObjectId());
                                        System.out.println("*****************************************************************   "+l_LunInTreeDAO.getChildCount());
                             }
     }

      /**
       * Redraws the storage tree in every open NavInternalFrame after nodes were inserted directly
       * into tree nodes.
       */
      private void refreshstorageTree()
              {
                 JInternalFrame[] l_objJInternalFrames = null;

                    l_objJInternalFrames =
                                               CommonUtility.getInternalFrame(
                                                       NavMainApplet.desktop.getAllFrames(),
                                                       "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    if (l_objJInternalFrames != null)
                    {
                        //The tree gets refreshed after inserting the new node
                        for (int m=0;m<l_objJInternalFrames.length;m++)
                        {
                          ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.updateUI();
                          ((NavInternalFrame)l_objJInternalFrames[m]).nttp.storageTree.repaint();
                        }
                    }
		}

    /**
     * Clears the second table's selection whenever an available row is selected, so only one table
     * holds a selection.
     */
    class NavAvailSelectionListener implements ListSelectionListener
    {
      public void valueChanged(ListSelectionEvent lse)
      {
        if(m_jtblAvailableLuns.getSelectedRow() != -1){
          m_jtblCloneLuns.clearSelection();
        }
      }
    }


    /**
     * A second-table selection clears the available table's selection and enables Remove, which
     * removeSelectedClonePrivateLuns acts on.
     */
    class NavCloneSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent lse)
        {

            if(m_jtblCloneLuns.getSelectedRow() != -1){
                m_jtblAvailableLuns.clearSelection();

                m_jbtnRemove.setEnabled(true);
            }
        }
    }
    /**
     * Static check used without a frame. Returns true when the main tree's selected node has one
     * of the two fixed names checked here and its LUN_PV_Lun01 folder holds a child whose name
     * contains "; Write Intent Log]". A null selection or any other name gives false.
     */
    public static boolean checkWriteIntentLogLUNs()
    {
      NavTreeXmlDAO navTreeXmlDao = CommonUtility.getSelectedObjFromTree();

      Enumeration     l_objEnumeration = null;
      NavTreeXmlDAO l_objDAO = null;
      NAVLanguage NAV = new NAVLanguage();
		boolean flag =false;


		if(navTreeXmlDao != null)
		{
		    if(navTreeXmlDao.getName().equals("cx4-Bott-92"))
		   {
		    	l_objDAO = CommonUtility.getObjectById(navTreeXmlDao,"LUN_PV_Lun01");
		    	l_objEnumeration =l_objDAO.children();


		   	while(l_objEnumeration.hasMoreElements())
		   	{
		   		   l_objDAO = (NavTreeXmlDAO)l_objEnumeration.nextElement();
		   		   String val = l_objDAO.getName();

		   		   if ((val).indexOf("; Write Intent Log]")!=-1)
		   		   {
		   			   System.out.println("Write Intent Log is availble");
		   			  flag=true;
		   		   }

		   	}
		   }

		   else if(navTreeXmlDao.getName().equals("cx4-Top-90"))
		   {
		    	l_objDAO = CommonUtility.getObjectById(navTreeXmlDao,"LUN_PV_Lun01");
		    	l_objEnumeration =l_objDAO.children();
		   	while(l_objEnumeration.hasMoreElements())
		   	{
		   		   l_objDAO = (NavTreeXmlDAO)l_objEnumeration.nextElement();
		   		String val = l_objDAO.getName();
		   		if ((val).indexOf("; Write Intent Log]")!=-1)
		   		   {
		   			System.out.println("Write Intent Log is availble");
		   			flag =true;
		   		   }
		    }
		   }
		}

		return flag;
    }

      /**
       * Toggles a NavCheckNode's check mark on each click. The tree field here hides the class's
       * static tree field.
       */
      class NodeSelectionListener extends MouseAdapter {
          JTree tree;

          NodeSelectionListener(JTree tree) {
              this.tree = tree;
          }

          public void mouseClicked(MouseEvent e) {

              int x = e.getX();
              int y = e.getY();
              // A click outside any row gives row -1 and a null path, so nothing changes.
              int row = tree.getRowForLocation(x, y);

              TreePath  path = tree.getPathForRow(row);

              if (path != null) {
                  NavCheckNode node = (NavCheckNode)path.getLastPathComponent();
                  boolean isSelected = ! (node.isSelected());

                  node.setSelected(isSelected);

                  System.out.println("THE selection mode is ::: + "+node.getSelectionMode()+"node selected+ "+node.isSelected+" node.tostring+"+node.toString());
                  // Only nodes in DIG_IN_SELECTION mode expand or collapse with their check mark;
                  // getTree sets SINGLE_SELECTION on the nodes it creates.
                  if (node.getSelectionMode() ==
                      NavCheckNode.DIG_IN_SELECTION) {
                      if ( isSelected) {
                          tree.expandPath(path);
                      }
                      else {
                          tree.collapsePath(path);
                      }
                  }

                      ( (DefaultTreeModel) tree.getModel()).nodeChanged(node);
                      // The root row needs a revalidate to repaint correctly
                      if (row == 0) {
                          tree.revalidate();
                          tree.repaint();
                      }
                      // On a double click the selection at the click point is removed, leaving the
                      // toggled check mark but no selected row.
                      if(e.getClickCount()>1)
                      {
                          TreePath  path1 = tree.getClosestPathForLocation(x,y);
                          tree.removeSelectionPath(path1);
                      }

                  }
             }
      }


    }
