/*
 * Builds the panel for migrating a LUN. The top section shows the source LUN's name, number, RAID
 * group, capacity and a migration rate choice. The lower section lists candidate destination LUNs
 * as a JTree row header beside a JTable, and its rows are added when a tree folder expands and
 * removed when it collapses, so they stay aligned with the tree's visible rows. OK compares the
 * chosen destination's capacity with the source's and raises a confirmation or error dialog.
 * showSuccesDialog then moves the destination LUN under the private LUN folders, detaches it from
 * its RAID group and SP folders, marks the source nodes as migrating, records the migration and
 * opens the progress panel. These steps pass state through instance fields such as rootDAO,
 * destlun, tempDAO and the source and destination node fields, and through public static fields
 * shared by every instance.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneRenderer;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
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

public class NavMigrationPanel extends JPanel implements Runnable{

    //***********************************global variable declarations****************************************
    NAVLanguage NAV  = new NAVLanguage(); // lang property file
    /**
     * Only the stand-alone main method assigns this frame.
     */
    static JFrame frame;
    String raidId="";
    /**
     * Public static, so the RAID group id recorded by getSrcLUNValues is shared by every panel;
     * getSourceLun picks RAID group folders whose names contain it.
     */
    public static String sourceRaidId = "";
    /**
     * Name of the chosen destination LUN, copied from destlun by btnOk_actionPerformed; getRAID(),
     * getDestLun and showSuccesDialog find the LUN by it. Being static, a second open panel
     * overwrites it.
     */
    public static String destLunName="";
    /**
     * Set from the destination node's text by addLunFoldertoPrivate and addRaidLuntoPrivate and
     * used as alias and name of the node they insert.
     */
    public static String LunName="";
    
    /**
     * Type of the destination LUN node, read by removeDestLunFromTree before the node is detached
     * and later stored in DesLUNValues.
     */
    String destdisktype="";
    
    /**
     * Migration details passed to the storage tree through setDesLUNValues; removeDestLunFromTree
     * puts the RAID group at index 0 and showSuccesDialog appends the rest.
     */
    Vector DesLUNValues = new Vector();
    /**
     * Destination LUN node found by removeDestLunFromTree with flag "dest"; it is the node unbound
     * there and the one stored in DesLUNValues.
     */
    NavTreeXmlDAO tempDAO = null;
    /**
     * Parent of the destination LUN under "LUN Folders", captured before the node is removed,
     * since a detached node no longer has a parent.
     */
    NavTreeXmlDAO destSPDAOParent = null;
    /**
     * Destination LUN node under "LUN Folders", kept for DesLUNValues after it is removed from the
     * tree.
     */
    NavTreeXmlDAO destSPDAO = null;
    /**
     * Parent of the source LUN's node under an "SP " folder, filled by getSourceLun with flag
     * "dest".
     */
    NavTreeXmlDAO sourceSPDAOParent = null;
    /**
     * Source LUN node under an "SP " folder; showSuccesDialog renames it to mark the LUN as
     * migrating.
     */
    NavTreeXmlDAO sourceSPDAO = null;
    /**
     * Text of the node last selected in the destination tree, set by the tree selection listener;
     * btnOk_actionPerformed copies it into destLunName.
     */
    String destlun="";
    /**
     * Source LUN node inside its RAID group, found by getSourceLun; it is renamed, reloaded and
     * handed to the migration progress panel.
     */
    NavTreeXmlDAO sourceDAO=null;
    NavTreeXmlDAO sourceDAOParent=null;
    
    NavTreeXmlDAO storageSPADAO= null;
    NavTreeXmlDAO StorageDAOParent=null;
    
    /**
     * Last source capacity in GB worked out by getLunCapacity().
     */
    String Luncap = "";

    //**************************************Thread declarations*********************************************
    public Thread m_lunThread = null;


    //************************************************Frames**************************************************
    NavMigrationFrame mframe;

    //********************************source LUN details swing components**********************************
    JPanel pnlSource = new JPanel();
    JLabel lblSourceLUNName = new JLabel();
    JLabel lblSourceLUNNameVal = new JLabel();
    JLabel lblSourceLUNId = new JLabel();
    JLabel lblSourceLUNIdVal = new JLabel();
    JLabel lblSourceLUNRaidGroup = new JLabel();

    JLabel lblSourceLUNCapacity = new JLabel();

    /**
     * Static label holding "<GB> GB (<bytes> bytes)" for the source LUN; getTree and
     * btnOk_actionPerformed parse the number at its start, so labelParameters must fill it first.
     */
    public static JLabel lblSourceLUNCapVal = new JLabel();
    public static JLabel lblSourceLUNRaidGroupVal = new JLabel();
    JLabel lblMigrationRate = new JLabel();
    JLabel lblSourceLUNVal = new JLabel();

    //********************************avaliable destination LUN details swing components********************

    JComboBox cmbMigration = new JComboBox();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    public JPanel panellabelParameters;
    JPanel jButtonPanel = new JPanel(new GridBagLayout());

    //******************************destination panel swing components*************************************
    JPanel pnlAvailable = new JPanel(new GridBagLayout());
    JScrollPane scrollPane = new JScrollPane();
    /**
     * Destination capacity text from the chosen row, trimmed by btnOk_actionPerformed to the part
     * parsed as a number.
     */
    public static String DesCapVal = "";
    JScrollPane scrollLUN;
    /**
     * Destination LUN details; its rows must stay level with CheckTree's visible rows, because
     * both selection listeners use one index for table row and tree row.
     */
    JTable tblLUNs;
    NavTableModel model;
    String lunid = "";
    //lun clone declarations
    protected JTree CheckTree;
    /**
     * Column headers parsed by getTree, which appends one extra heading.
     */
    Vector headerVector = new Vector();
    //*******************************Selected Distination table
    public static JTable selectedTable;
    //****************************available destination table
    public static JTable avalTable;


    //************************************************buttons*****************************************************
    public JButton btnOk;
    public JButton btnCancel;
    public JButton btnHelp;
    public JPanel panelLun;
    URL url = null;

    //*************************************Lun clone *****************************************************
    protected Vector available_luns_columns = new Vector();
    protected Vector available_luns_data = new Vector();


    //*******************************DESTINATION lun details SWING component*************************************
    protected Vector dataVector;
    /**
     * Static tree built by getTree; createAvailableLunsTable keeps it as CheckTree and uses it as
     * the table's row header.
     */
    static JTree tree;
    NavTreeXmlDAO RaidTree = new NavTreeXmlDAO();
    NavTreeXmlDAO LUNIdDAO = new NavTreeXmlDAO();
    DefaultTreeModel treeModel;
    /**
     * Source LUN node chosen in the storage tree; its name and object id supply the source LUN's
     * name, number and capacity.
     */
    NavTreeXmlDAO selectedDAO;
    /**
     * Storage system node. getTree, getDriveTypeSPA and getDriveTypeSPB replace it with the node
     * whose id is "F3" or "F4", so every later lookup through rootDAO sees that replacement.
     */
    NavTreeXmlDAO rootDAO;
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;
    /**
     * Last clone made by getRAID or getDestLun for a matching LUN; getDestLun returns it, so a
     * search with no match yields whatever an earlier search left here.
     */
    NavTreeXmlDAO LunCloneDAO= new NavTreeXmlDAO();
    Font font;
    Vector row = new Vector();
    Vector LUNColumns = new Vector();
    //**************************************************************************************************
/**
 * Default constructor
 */
    public NavMigrationPanel()
    {
        // Resources must be loaded before the font name below is read from them.
        NAV.initResources();

        try
        {
            font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    } // end of Constructor

    /**
     * Shows the panel in its own frame with the system look and feel; a failure to set the look
     * and feel is ignored.
     */
    public static void main(String[] args)
     {
         new NavMigrationPanel();

         try {
                 UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
             }
             catch(Exception err)
             {}

             frame = new JFrame();
             frame.getContentPane().add(new NavMigrationPanel());
             frame.pack();
             frame.setLocation(400, 200);
             frame.setResizable(true);
             frame.show();
     }

    /**
     * The nodes are stored before jbInit, because labelParameters reads selectedDAO and getTree
     * reads rootDAO while the panel is built; any exception during the build is printed and leaves
     * the panel partly filled.
     */
    public NavMigrationPanel(NavTreeXmlDAO rootDAO,  NavMigrationFrame mframe,String title,NavTreeXmlDAO selectedDAO )
    {
        NAV.initResources();

        try
            {

                this.mframe = mframe;
                this.selectedDAO = selectedDAO;
                this.rootDAO = rootDAO;

                jbInit();
      }
      catch(Exception e)
      {
            e.printStackTrace();
      }

    } // end of Constructor
    /**
    *  Function used to initialize the migration panel and its component elements.
    *  @exception throws Exception if any
    */
    void jbInit() throws Exception
    {
        panelLun = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        btnHelp = new JButton();
        //initialize the buttons.
        btnOk.setFont(new Font("Arial", Font.PLAIN, 12));
        btnOk.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOk.setMnemonic('O');
        btnOk.setPreferredSize(new Dimension(73, 26));
        // OK stays disabled until the table selection listener sees a selected row.
        btnOk.setEnabled(false);
        btnOk.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOk_actionPerformed(e);
            }
        });
        btnCancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setMnemonic('C');
        btnCancel.setPreferredSize(new Dimension(73, 26));
        btnCancel.addActionListener(new NavMigrationPanel_btnCancel_actionAdapter(this));
        btnHelp.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setMnemonic('H');
        btnHelp.setPreferredSize(new Dimension(73, 26));
        btnHelp.addActionListener(new NavMigrationPanel_btnHelp_actionAdapter(this));

        //**************************laying out the components for Migration panel**************************************
        Layouter layouter = new Layouter(this);

        // labelParameters has to run before pnlStorageSystem: building the destination tree parses
        // the source capacity from lblSourceLUNCapVal, which labelParameters fills.
        layouter.add(labelParameters(),  10, 10, 990, 350, true, 0, 0, 0, 0, 0);
        layouter.add(pnlStorageSystem(),  10, 360, 990,850 , true, 0, 0, 0, 0, 0);
        layouter.add(btnOk,        380, 890,	570, 950, true, 0, 0, 0, 0, 0);
        layouter.add(btnCancel,    580, 890,	790, 950, true, 0, 0, 0, 0, 0);
        layouter.add(btnHelp,  	   800, 890,	990, 950, true, 0, 0, 0, 0, 0);
     }// end of jbInit()



    /*************************************************************************************************
    *  labelParameters function used add all the swing components in panellabelParameters
    *  and return that panel
    *************************************************************************************************/


     public JPanel labelParameters()
     {
        panellabelParameters = new JPanel();
        lblSourceLUNName.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblSourceLUNName.setText(NAV.getProperty("Navisphere.NAV0471")); //Source LUN Name
        lblSourceLUNId.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));
        lblSourceLUNId.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblSourceLUNId.setText(NAV.getProperty("Navisphere.NAV0470")); //Lun number
        lblSourceLUNRaidGroup.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblSourceLUNRaidGroup.setText(NAV.getProperty("Navisphere.NAV0472")); //RAID GROUP
        lblSourceLUNCapacity.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblSourceLUNCapacity.setText(NAV.getProperty("Navisphere.NAV0469")); //Lun cpacity
        lblMigrationRate.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblMigrationRate.setText(NAV.getProperty("Navisphere.NAV0379")); //Migration rate:
        String name = selectedDAO.getName();
        // The display name is cut before its first "["; a name with no "[" makes substring throw,
        // and the exception ends up in the constructor's catch.
        String lunName = name.substring(0, name.indexOf("["));

        String objectId = selectedDAO.getObjectId();
        // The LUN number is the object id text after the first "_": an id such as "L_12" gives
        // "12", and an id without "_" is shown whole because indexOf gives -1 and the cut starts
        // at 0.
        String _tempLunNo=objectId.substring(objectId.indexOf("_")+1,objectId.length());

        lblSourceLUNIdVal.setText(_tempLunNo);
        lblSourceLUNNameVal.setText(lunName);
        // Converts GB to bytes: a capacity of "2" gives 2 × 1024 × 1024 × 1024 = 2147483648. Each
        // getLunCapacity call queries the size again, and an empty result makes Double.valueOf
        // throw.
        long bytes= (long)Math.abs(Double.valueOf(getLunCapacity()).doubleValue()*1024*1024*1024);
        // For the capacity above the label reads "2 GB (2147483648 bytes)".
        lblSourceLUNCapVal.setText(getLunCapacity()+" GB"+" ("+bytes+" bytes)");
        // The RAID group is found by matching the cut name against LUN aliases and name prefixes;
        // with no match getRAID returns an empty node, whose object id is shown as is.
        NavTreeXmlDAO raidDAO = getRAID(lunName);
        lblSourceLUNRaidGroupVal.setText(raidDAO.getObjectId());
        cmbMigration.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // The first item added, ASAP, is selected by default; startThread compares the selected
        // text with language texts to set the progress timer.
        cmbMigration.addItem("ASAP");
        cmbMigration.addItem("Low");
        cmbMigration.addItem("Medium");
        cmbMigration.addItem("High");

        Layouter layouter = new Layouter(panellabelParameters);
        layouter.add(lblSourceLUNName,  3, 100, 300, 250, true, 0, 0, 0, 0, 0);
        layouter.add(lblSourceLUNNameVal,  370, 100, 900, 250, true, 0, 0, 0, 0, 0);

        layouter.add(lblSourceLUNId,    3, 260, 300, 410, true, 0, 0, 0, 0, 0);
        layouter.add(lblSourceLUNIdVal, 370, 260, 900, 410, true, 0, 0, 0, 0, 0);

        layouter.add(lblSourceLUNRaidGroup,       3, 420, 350, 570, true, 0, 0, 0, 0, 0);
        layouter.add(lblSourceLUNRaidGroupVal,       370, 420, 700, 570, true, 0, 0, 0, 0, 0);

        layouter.add(lblSourceLUNCapacity,   3, 580, 300, 730, true, 0, 0, 0, 0, 0);
        layouter.add(lblSourceLUNCapVal,    370, 580, 700, 730, true, 0, 0, 0, 0, 0);

        layouter.add(lblMigrationRate,          3, 740, 300, 890, true, 0, 0, 0, 0, 0);
        layouter.add(cmbMigration,     370, 740, 700, 890, true, 0, 0, 0, 0, 0);

        return panellabelParameters;

    } //end of labelParamaeters()
    /*************************************************************************************************
    *  pnlStorageSystem function used to display the available destination LUNs in tabular form,
    *  with the LUN tree as row header of the table.
    *************************************************************************************************/
    private JPanel pnlStorageSystem()
    {
        JPanel pnlUsers = new JPanel();

        scrollPane = new JScrollPane();

        URL url = getClass().getResource("NavMigrationPanel.class");
        new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28")));
        // createAvailableLunsTable also builds CheckTree, so the row header can only be set after
        // this call.
        scrollPane = new JScrollPane(createAvailableLunsTable());
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        // As the row header the tree scrolls vertically with the table, and with equal row heights
        // each tree row sits beside its table row.
        scrollPane.setRowHeaderView(CheckTree);

        JButton b = new JButton();
        JLabel label = new JLabel("Name");
        label.setAlignmentX( 0.5f );
        b.add(label);
        // A button holding a "Name" label fills the corner above the tree and serves as the tree
        // column's heading.
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, b);

        JPanel pnlInnerAvailable = new JPanel();
        pnlInnerAvailable.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Available Destination LUN(s)" , TitledBorder.DEFAULT_JUSTIFICATION ,TitledBorder.DEFAULT_JUSTIFICATION ,  new Font("Arial", Font.PLAIN, 12)));

        Layouter layouter_inner = new Layouter(pnlInnerAvailable);

        layouter_inner.add(scrollPane, 3, 3, 999, 980, true, 0, 0, 0, 0, 0);
        scrollPane.revalidate();
        scrollPane.repaint();
        pnlInnerAvailable.revalidate();
        pnlInnerAvailable.repaint();

        Layouter layouter = new Layouter(pnlUsers);
        layouter.add(pnlInnerAvailable,    3,  3, 970, 950, true, 0, 0, 0, 0, 0);

        return pnlUsers;
    } // end of pnlStorageSystem()

    /*************************************************************************************************
    *  createAvailableLunsTable function creates the table of available destination LUNs; its rows
    *  are kept in line with the rows of the LUN tree
    *************************************************************************************************/


    public JTable createAvailableLunsTable()
    {
        try
        {

            available_luns_columns.addElement("Id");
            available_luns_columns.addElement("Raid Group");
            available_luns_columns.addElement("Capacity");
            available_luns_columns.addElement("Drive Type");

            // getTree builds the tree and reads the source capacity label, so labelParameters must
            // already have run.
            CheckTree =  getTree();
            // Only the root's direct children are counted here, because the tree starts with just
            // the top level showing.
            Enumeration e1 = ((DefaultMutableTreeNode)CheckTree.getModel().getRoot()).children();

            Vector data1 = new Vector();
            DefaultMutableTreeNode Nodenew =null;
            DefaultMutableTreeNode NodeRoot=null;
            int row = 0;

            // One blank row per visible tree row: the first pass counts the root without taking a
            // child and each later pass takes one child, so n children give n + 1 rows; with the
            // four folders from getTree that is five rows.
            while (e1.hasMoreElements())
            {
                if(row==0)
                {
                    NodeRoot = (DefaultMutableTreeNode)CheckTree.getModel().getRoot();
                }
                else
                {
                    Nodenew = (DefaultMutableTreeNode)e1.nextElement();
                }

                row++;
                Vector InnerData = new Vector();
                // Each row holds two blank strings; DefaultTableModel pads every row to the four
                // headings with nulls.
                InnerData.add("");
                InnerData.add("");
                data1.add(InnerData);
            }

            Vector LUNHeading=new  Vector();
            LUNHeading.add("ID");
            LUNHeading.add("RAID Group");

            LUNHeading.add("Capacity");
            LUNHeading.add("Drive Type");

            DefaultTableModel TableLUN = new DefaultTableModel(data1,LUNHeading)
              {
                    //  Returning the Class of each column will allow different
                    //  renderers to be used based on Class
                    public Class getColumnClass(int column)
                    {
                            // Column class comes from row 0, the root row, which always exists
                            // here: the blank strings give String for the first two columns and
                            // the null padding gives Object for the other two.
                            Object o = getValueAt(0, column);
                            if(o == null)
                                return Object.class;
                            return getValueAt(0, column).getClass();
                    }
              };

            tblLUNs = new JTable(TableLUN);
            tblLUNs.setShowHorizontalLines(false);
            tblLUNs.setShowVerticalLines(false);
            tblLUNs.setShowGrid(false);
            tblLUNs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tblLUNs.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
              public void valueChanged(ListSelectionEvent e)
              {
			    // Intermediate events while the selection is still changing are ignored.
			    if (e.getValueIsAdjusting()) return;

			    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			    if (lsm.isSelectionEmpty())
			    {
				    // With nothing selected there is no destination, so OK is disabled.
				    btnOk.setEnabled(false);
			    }
    			else
		    	{
                    int selectedRow = lsm.getMinSelectionIndex();
                    // Selecting the same row in the tree fires the tree listener, which sets
                    // destlun and selects this table row again; that second selection is
                    // unchanged, so the exchange stops there.
                    CheckTree.setSelectionRow(selectedRow);
				    btnOk.setEnabled(true);
			    }
              }
            });
            tblLUNs.setRowHeight(16);
            // Equal heights keep the row header tree aligned with the table rows.
            CheckTree.setRowHeight(tblLUNs.getRowHeight());
            CheckTree.addTreeSelectionListener (new TreeSelectionListener()
            {
              public void valueChanged (TreeSelectionEvent e)
              {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)CheckTree.getLastSelectedPathComponent();
                if (node == null) return;
                // For LUN nodes this is the alias getTree listed; selecting a folder row also sets
                // destlun, to the folder's label.
                destlun=node.toString();
                // The node's visible row index doubles as its table row index, which holds only
                // while rows are kept aligned by the expand and collapse listeners.
                int index = CheckTree.getRowForPath(new TreePath(node.getPath()));
                tblLUNs.setRowSelectionInterval(index,index);
              }

            });


        // Adds table rows for a folder's children as it opens and removes them as it closes, so
        // table rows track the tree's visible rows.
        CheckTree.addTreeWillExpandListener(new TreeWillExpandListener(){
                    public void treeWillExpand(TreeExpansionEvent treeExpansionEvent)
                    {
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode)treeExpansionEvent.getPath().getLastPathComponent();
                        String capacity = "";
                        // This runs before the folder opens, so the row found is the folder's own
                        // row and its children will take the rows right after it.
                        int treeIndex = CheckTree.getRowForPath( treeExpansionEvent.getPath());

                            DefaultMutableTreeNode Node1=null;
                            Enumeration enum2 = node.children();

                            // One table row per child, inserted at folder row + 1, + 2 and so on:
                            // for a folder at row 3 with two children, rows go in at 4 and 5.
                            while (enum2.hasMoreElements())
                            {
                                Node1 = (DefaultMutableTreeNode)enum2.nextElement();
                                Vector InnerData1 = new Vector();
                                String Displayname= Node1.toString();
                                String captive = Node1.toString();
                                String Parentname= node.toString();
                                // Both the LUN number and the RAID group come from lookups by the
                                // child's text; an unmatched name gives an empty id and therefore
                                // an empty number.
                                String LunId= getLunId(Displayname);
                                String LunNumber = LunId.substring(LunId.indexOf("_")+1,LunId.length());
                                RaidTree = getRAID(Displayname);
                                String RaidId= RaidTree.getObjectId();


                                    String capacityD="";
                                    // Rows for storage groups stay empty and are padded with nulls
                                    // by the model, since those children are storage group nodes.
                                    if(Parentname.startsWith("SG") || Parentname.indexOf("Storage Group") !=-1 )
                                    {
                                        capacityD="";
                                    }

                                    else
                                    {
                                        // Capacity is read from the matching SP folder of the
                                        // storage tree: children of SPB from SPB01, any other
                                        // folder's children from SPA01.
                                        if (node.toString().equalsIgnoreCase("SPB"))
                                        {
                                             capacityD=getDriveTypeSPB(Node1.toString());
                                        }
                                        else
                                        {
                                            capacityD=getDriveTypeSPA(Node1.toString());
                                        }
                                        InnerData1.add(LunNumber);
                                        InnerData1.add(RaidId);

                                        InnerData1.add(capacityD);
                                        // The drive type column holds the fixed text "FC" for
                                        // every LUN row.
                                        InnerData1.add("FC");

                                    }

                                DefaultTableModel model1 =(DefaultTableModel) tblLUNs.getModel();

                                // Incremented before the insert so the first child lands directly
                                // below the folder.
                                treeIndex++;
                                model1.insertRow(treeIndex,InnerData1);
                            }
                        }
                        public void treeWillCollapse(TreeExpansionEvent treeExpansionEvent)
                        {
                            // This runs before the rows disappear, so removeChilds can still find
                            // the node's row index.
                            DefaultMutableTreeNode collapsednode = (DefaultMutableTreeNode)treeExpansionEvent.getPath().getLastPathComponent();
                            removeChilds(collapsednode);
                        }
                    });

            tblLUNs.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tblLUNs.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
              public void valueChanged(ListSelectionEvent e)
              {
                if (e.getValueIsAdjusting()) return;

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (lsm.isSelectionEmpty())
		{
		}
    	else
		{
			int selectedRow = lsm.getMinSelectionIndex();
                    }
               }
            });
        }catch(Exception e){System.out.println("ERROR IN TABLE CREATUIOM                "+"GGGGGGGGGGGGGGGGGGGGGG "); e.printStackTrace();}
        return tblLUNs;

    } // end of createAvailableLunsTable()

    /**
     * Removes the table rows of a collapsing node's children; the node's own row and any rows
     * above it are left as they are.
     */
    public void removeChilds(DefaultMutableTreeNode collapsedNode)
    {
        Enumeration childs = collapsedNode.children();
        DefaultTableModel TableLunData = null;
        while (childs.hasMoreElements())
        {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) childs.nextElement();

            // The model is fetched only inside this loop, so a node without children leaves it
            // null, and the removal loop below then runs zero times.
            TableLunData = (DefaultTableModel)tblLUNs.getModel();
            //if child node is expanded then must collapse it
            if (CheckTree.isExpanded(new TreePath(child.getPath())))
            {
                // Collapsing an expanded child fires treeWillCollapse for it, which removes its
                // own children's rows first; only the direct children's rows then follow this
                // node.
                CheckTree.collapseRow( CheckTree.getRowForPath(new TreePath(child.getPath())));
            }

        }

        // Row index of the collapsing node, still valid because the tree has not closed yet.
        int childCount = collapsedNode.getChildCount();
        int start =  CheckTree.getRowForPath(new TreePath(collapsedNode.getPath()) );
        for ( int i = 0; i < childCount; i++)
        {
            // Each removal shifts the next child row up into start + 1: for a node at row 2 with
            // three children, rows 3, 4 and 5 go in turn, each removed from row 3.
            TableLunData.removeRow(start + 1);
        }
    }
    /**
     * Returns the capacity in GB of the SPB01 child whose alias equals lunName ignoring case, or
     * null with no match; when several match, the last wins. It first replaces rootDAO by the "F3"
     * or "F4" node depending on the current root's name prefix, and that replacement remains for
     * later callers.
     */
    public String getDriveTypeSPB(String lunName)
    {
        String capOfLun=null;
        Vector DisplayNamesDes = new Vector();
        Vector DisplayNamesBin = new Vector();
        if(rootDAO.getName().startsWith("cx4-Bott-92"))
            rootDAO=CommonUtility.getObjectById("F3");
        else
            rootDAO=CommonUtility.getObjectById("F4");
        
        DefaultMutableTreeNode SPBFolder = CommonUtility.getObjectById(rootDAO, "SPB01");
        Enumeration SPBENUM = SPBFolder.children();
        String SPBNodeName="";
        while (SPBENUM.hasMoreElements())
        {
            NavTreeXmlDAO DAOLun = (NavTreeXmlDAO)SPBENUM.nextElement();
            SPBNodeName= DAOLun.getAliasName();

            if(SPBNodeName.equalsIgnoreCase(lunName))
            {
                capOfLun=getLunCapacity(DAOLun);
            }

        }
        // Null means no alias matched, and the caller puts that null into the table row.
        return capOfLun;
    }


    /**
     * Same lookup and same replacement of rootDAO as getDriveTypeSPB, but over the children of the
     * SPA01 folder.
     */
    public String getDriveTypeSPA(String lunName)
    {
        String capOfLun=null;
        
        if(rootDAO.getName().startsWith("cx4-Bott-92"))
            rootDAO=CommonUtility.getObjectById("F3");
        else
            rootDAO=CommonUtility.getObjectById("F4");
        DefaultMutableTreeNode SPAFolder = CommonUtility.getObjectById(rootDAO, "SPA01");
        Enumeration SPAENUM = SPAFolder.children();
        String SPANodeName="";
        while (SPAENUM.hasMoreElements())
        {
            NavTreeXmlDAO DAOLun = (NavTreeXmlDAO)SPAENUM.nextElement();
            SPANodeName= DAOLun.getAliasName();

            if(SPANodeName.equalsIgnoreCase(lunName))
            {
                capOfLun=getLunCapacity(DAOLun);
            }

        }
        return capOfLun;
    }
/**
 * Asks NavGetLunSize for the size of the given LUN on its own storage system and returns it in GB
 * through getGBValue.
 */
public String getLunCapacity(NavTreeXmlDAO DAOLun)
{
        String objectId = DAOLun.getObjectId();

        int z= objectId.indexOf("_");

        int y = objectId.length();
        // The LUN number is the object id text after the first "_": "X_5_P1" gives "5_P1".
        String _tempLunNo=objectId.substring(z+1);

        //to determine in which storage system this lun exists
        NavTreeXmlDAO storageDao=CommonUtility.getObjectById(DAOLun.getStorageId());
        //method to get the size of a specified lun
        if (_tempLunNo.indexOf("_P")!=-1)
        {
           // Any "_P" part is cut off, so "5_P1" becomes "5".
           _tempLunNo = _tempLunNo.substring(0,_tempLunNo.indexOf("_P"));
        }
        NavGetLunSize size=new NavGetLunSize(storageDao, _tempLunNo, objectId);
        // The object id is passed on uncut along with the cut number.
        return getGBValue(size.getCapacity());
}
    /**
     * Shows the wait cursor on the migration frame for six seconds, then restores the default
     * cursor and calls stop.
     */
    public void run()
    {
        try
        {
            mframe.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Thread.sleep(6000);
            mframe.setCursor(Cursor.getDefaultCursor());
            stop();
        }
        catch(Exception e)
        {
            stop();
            System.out.println("error in thread is: "+e);
        }

    }

    /**
     * Drops the reference to m_lunThread when that thread is alive.
     */
    public void stop()
    {
        if ( m_lunThread.isAlive())
        {
            try
            {
                m_lunThread  =null;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the destination candidate rows from getLunDestDataVector minus the source LUN's own
     * row, which is found by comparing its alias with cell 1; that row's cell 2 becomes the shared
     * sourceRaidId. Errors are printed and the rows gathered so far returned.
     */
    private Vector getSrcLUNValues() throws Exception
    {
        Vector lunDataVector = new Vector();
        Vector srcDataVector = new Vector();

        try
        {

            // The local selectedDAO shadows the field; it is read afresh from the storage tree's
            // current selection.
            NavTreeXmlDAO selectedDAO = CommonUtility.getSelectedObjFromTree();
            NavTreeXmlDAO CurrentDAOForClone = CommonUtility.getObjectById(selectedDAO.getStorageId());
            String sizePrivate="";
            double DesCap=0;
            double SrcLUNCap=0;

            lunid=selectedDAO.getAliasName();

            if(CurrentDAOForClone!=null)
                lunid=selectedDAO.getAliasName();

            lunDataVector=getLunDestDataVector();

            Enumeration lunsEnumDest=lunDataVector.elements();
            Vector lun=null;

            while(lunsEnumDest.hasMoreElements())
            {
                lun = (Vector)lunsEnumDest.nextElement();
                // Cells here follow the swapped order left by getLunDestDataVector.
                if (lunid.equals(((NavTableDAO)lun.elementAt(1)).getDisplayString()))
                {
                    //if selected source  lun
                    sourceRaidId= ((NavTableDAO)lun.elementAt(2)).getDisplayString();
                    lunDataVector.remove(lun);
                }
            }

            Enumeration lunsEnumCap=lunDataVector.elements();
            Vector lun1=null;
            String DesLUNCap="";
            while(lunsEnumCap.hasMoreElements())
            {
                lun1 = (Vector)lunsEnumCap.nextElement();

                if(DesCap>getLunCapacityvalue(((NavTableDAO)lun1.elementAt(3)).getDisplayString()))
                {
                    lunDataVector.remove(lun1);
                    lunsEnumCap=lunDataVector.elements();
                }
                DesLUNCap="";
            }

        }catch(Exception e){System.out.println("Eror in getSrcLunValues"+e);
            }

        return lunDataVector;
    }

    //to get dest lun vector information
    public Vector getLunDestDataVector()
    {
        Vector lunDataVector = new Vector();


        NavTreeXmlDAO rootDao=CommonUtility.getObjectById(rootDAO.getObjectId());

        Enumeration rootNames = rootDao.breadthFirstEnumeration() ;

        String storageId=rootDAO.getAliasName();

        // NavLunMigrationData supplies the rows for this storage system; its last row carries
        // extra details for the other rows, grouped in threes.
        lunDataVector = new NavLunMigrationData(storageId);


        try
        {

            Vector lunVector = new Vector();
            Vector tempDataVector = new Vector();
            Vector rData=null;
            int row=lunDataVector.size();

            // With one row or none there is nothing to merge and the result is emptied.
            if(row>1)
            {
                Vector lastRow = (Vector)lunDataVector.elementAt(row-1);
                int counter = 0;
                for(int a=0;a<lunDataVector.size()-1;a++)
                {
                        rData = (Vector)lunDataVector.elementAt(a);

                    // Cells 2, 5, 8 and so on of the last row are keys: when a key's text equals
                    // the text of a row's cell 0, the two cells before the key are appended to
                    // that row and the key's image URL is copied onto the row's cell 1.
                    for(int b=2;b<lastRow.size();b+=3)
                    {
                        NavTableDAO tabledataDao=(NavTableDAO)lastRow.elementAt(b);
                        if(tabledataDao.getDisplayString().equals(((NavTableDAO)rData.elementAt(0)).getDisplayString()))
                        {

                            // With a last row (a, b, k), a row starting with k becomes (k, ..., a,
                            // b).
                            rData.add(lastRow.elementAt(b-2));
                            rData.add(lastRow.elementAt(b-1));

                            ((NavTableDAO)rData.elementAt(1)).setImageUrl(tabledataDao.getImageUrl());

                        }
                    }
                }
            //********
                Object temp;

                NavTableDAO finalDAO = new NavTableDAO();
                // Every row, the last included, then has cells 0 and 1 swapped and cells 2 and 3
                // swapped, so (p, q, r, s, ...) becomes (q, p, s, r, ...).
                for(int a=0;a<lunDataVector.size();a++)
                {
                    rData = (Vector)lunDataVector.elementAt(a);
                    temp = rData.elementAt(0);
                    rData.setElementAt(rData.elementAt(1),0);
                    rData.setElementAt(temp,1);
                    temp = rData.elementAt(2);
                    rData.setElementAt(rData.elementAt(3),2);
                    rData.setElementAt(temp,3);
                }

                // The last row is dropped once its details are merged into the others.
                lunDataVector.remove(row-1);
            }
            else
                lunDataVector.removeAllElements();
        }
        catch(Exception e)
        {
            System.out.println("Error in getLunDestDataVector()"+e);
        }
        return lunDataVector;
    }


    /**
     * Capacity of the source LUN, selectedDAO, in GB; the LUN number is taken as in
     * getLunCapacity(NavTreeXmlDAO).
     */
    public String getLunCapacity()
    {
        NavGetLunSize size=null;

        try
        {
            String objectId = selectedDAO.getObjectId();

            int z= objectId.indexOf("_");

            int y = objectId.length();
            String _tempLunNo=objectId.substring(z+1);

            //to determine in which storage system this lun exists
            NavTreeXmlDAO storageDao=CommonUtility.getObjectById(selectedDAO.getStorageId());
            //method to get the size of a specified lun
            if (_tempLunNo.indexOf("_P")!=-1)
            {
               _tempLunNo = _tempLunNo.substring(0,_tempLunNo.indexOf("_P"));
            }
            size=new NavGetLunSize(storageDao, _tempLunNo, objectId);
            // Luncap keeps the same GB text that is returned.
            Luncap=getGBValue(size.getCapacity());
        }
        catch(Exception e)
        {
            System.out.println("getLunCapacity()"+e);
        }

        // Returns "" when NavGetLunSize could not be built; otherwise getCapacity is queried a
        // second time for the result.
        return size == null ? "" : getGBValue(size.getCapacity());
    }

    /**
     * Normalizes a size string to GB text; "G" is checked before "M", and null gives "".
     */
    public String getGBValue(String inputCap)
    {
        double MBValue=0;
        if(inputCap==null)
        {
            return "";
        }
        else if(inputCap.indexOf("G")!=-1)
        {
            // Text containing "G" is cut before it: "100 GB" gives "100".
            return inputCap.substring(0,inputCap.indexOf("G")).trim();
        }
        else if(inputCap.indexOf("M")!=-1)
        {
            // Megabytes are divided by 1024 and rounded to three decimals: "1536 MB" gives 1.5,
            // "100 MB" gives 0.09765625 × 1000 = 97.66, rounded 98, so 0.098; the NAV0329 text
            // follows. A number that does not parse before "M" throws NumberFormatException.
            MBValue=Math.round(((Double.valueOf(inputCap.substring(0,inputCap.indexOf("M"))).doubleValue())/1024)*1000)/1000.00;
            return (String.valueOf(MBValue))+NAV.getProperty("Navisphere.NAV0329");
        }
        else
        {
            // Text with neither letter comes back unchanged.
            return inputCap;
        }

    }

    /**
     * Multiplies the number before "G" by 1024 × 1024: "2 GB" gives 2097152.
     */
    public double getLunCapacityvalue(String size)
    {
        double _conValue=0;
        try
        {
            int Conversion=0;
            if(size.indexOf("G")!=-1)
            {
                Conversion=size.indexOf("G");
            }

            // Without "G" the cut index stays 0, the empty text fails to parse, the error is
            // printed and 0 is returned.
            _conValue=Double.parseDouble(size.substring(0,Conversion).trim())*1024*1024;

        }catch(Exception e){System.out.println(" getLunCapacityvalue(String gb)"+e);}

        return _conValue;
    }

    /**
     * Same scaling as getLunCapacityvalue, printed with thousands separators: "2 GB" gives
     * "2,097,152".
     */
    public String getLunCapacityInBytes(String size)
    {
        long _conValue=0;
        DecimalFormat myFormatter = new DecimalFormat("###,###,###,###");

        try

        {
            int conversion=size.indexOf("G");
            // Text without "G" makes substring throw; the error is printed and "0" is returned.
            _conValue=((long)(Double.parseDouble(size.substring(0,conversion).trim())*1024*1024));

        }catch(Exception e){System.out.println("Error in getLunCapacityInBytes(String gb)"+e);}

        //Enclude group label with each thousand separator...
        return myFormatter.format(_conValue);
    }

    /**
    *  Function used to close the migration frame.
    *  @param ActionEvent e
    *  @return no return value
    */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        Object obj = null;
        JInternalFrame [] intFrame;
        intFrame = NavMainApplet.desktop.getAllFrames(); //fetches all open frames from NavMainDeskTop
        for ( int i = 0; i < intFrame.length; i++)
        {
            // Frames are matched by their exact class name, so subclasses of NavMigrationFrame
            // stay open.
            if ( intFrame[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavMigrationFrame"))
            {
                obj = intFrame[i];

                // Only frames that are NavStandardInternalFrame instances are disposed, but every
                // matching frame is taken off the desktop.
                if (obj instanceof NavStandardInternalFrame)
                    ((NavStandardInternalFrame)obj).dispose();
                NavMainApplet.desktop.remove(intFrame[i]);
                NavMainApplet.desktop.revalidate();
                NavMainApplet.desktop.repaint();
                NavMainApplet.desktop.transferFocus();
            }
        }
        // mframe is disposed even when no frame on the desktop matched.
        mframe.dispose();
    }
    /**
    *  Function used to open the  Help File of LUN Details(Migration).
    *  @param ActionEvent e
    *  @return no return value
    */
    void btnHelp_actionPerformed(ActionEvent e)
        {
            Object obj = null;
            boolean helpOpenFlag = false;
            JInternalFrame [] intFrame;
            intFrame = NavMainApplet.desktop.getAllFrames(); //fetches all open frames from NavMainDeskTop
            /////////////////// check if same help frame is open inside remote desktop ////////////////

            for ( int i = 0; i < intFrame.length;i++)
            {
                // Every open help frame is brought to the front and marks help as open.
                if ( intFrame[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame"))
                {
                    helpOpenFlag = true;
                    ((NavHelpNavigatorFrame)intFrame[i]).toFront();
                }
            }
            // A new help frame is added only when none was found, so repeated clicks do not stack
            // help windows.
            if ( !helpOpenFlag)
            {
                NavHelpNavigatorFrame filterFrame = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
                NavMainApplet.desktop.add(filterFrame);
            }
        }
    /**
    *  Function used to compare the selected destination lun with the source lun and
    *  ask for confirmation of the migration
    *  @param ActionEvent e
    *  @return no return value
    */

    void btnOk_actionPerformed(ActionEvent e)
    {
        URL url = getClass().getResource("NavMigrationPanel.class");
        try
        {
            // With no rows nothing happens; with rows but no selection the else branch shows an
            // error dialog.
            if( tblLUNs.getRowCount() > 0 )
            {
                if( tblLUNs.getSelectedRow() != -1 )
                {
                    
                    int row=tblLUNs.getSelectedRow(); 
                    ((DefaultTableModel)tblLUNs.getModel()).getValueAt(row,0).toString();
                    
                // Column 1 holds the RAID group id and column 2 the capacity in GB, as filled by
                // the expand listener.
                String RaidGroup=((DefaultTableModel)tblLUNs.getModel()).getValueAt(row,1).toString();
                String Capacity=((DefaultTableModel)tblLUNs.getModel()).getValueAt(row,2).toString();
                    DesCapVal=Capacity + " GB";
                    String destLun=destlun;
                    // The destination name comes from the node last selected in the tree, not from
                    // a table cell.
                    destLunName = destLun;
                    // raidId is read later by removeDestLunFromTree to find the destination's RAID
                    // group.
                    raidId=RaidGroup;
                    int CapIndex =DesCapVal.indexOf((char)71);
                    // DesCapVal is cut at the first character with code 71, and the part before it
                    // is parsed below.
                    DesCapVal=DesCapVal.substring(0,CapIndex);

                String srcCapacity=lblSourceLUNCapVal.getText().trim();
                int CapIndex1=0;
                if(srcCapacity.indexOf((char)71)!=-1)
                {
                CapIndex1= srcCapacity.indexOf((char)71);
                }
                // If the source text lacks that character the cut index stays 0, the empty text
                // fails to parse and the outer catch prints the error.
                String Src_Cap=srcCapacity.substring(0,CapIndex1);
                double destLUNCap= Double.parseDouble(DesCapVal.trim());
                double sourceLUNCap= Double.parseDouble(Src_Cap.trim());
                // Equal capacities give a plain confirmation, a larger destination gives the
                // confirmation plus the NAV0843 text, and a smaller destination gives an error
                // dialog with no confirmation.
                if (sourceLUNCap==destLUNCap)
                {
                    JFrame msgFrame = new JFrame();
                String Msg_Part1 = NAV.getProperty("Navisphere.NAV0859");
                String Msg_Part2 = Msg_Part1 +" "+ lblSourceLUNNameVal.getText()+" "+NAV.getProperty("Navisphere.NAV0680")+" "+destlun+".\n\n";
                String title = NAV.getProperty("Navisphere.NAV0655");
                String button = NAV.getProperty("Navisphere.NAV0643");
                String filePath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
                String img1 =CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
                // The confirmation dialog receives this panel, so it can act on it once the user
                // answers.
                NavPopConfirmDialog confirmationPop = new NavPopConfirmDialog(
                                                       msgFrame, this, button, filePath, img1, Msg_Part2, title);
                confirmationPop.setSize( new Dimension(360, 200) );
                NavMainApplet.desktop.add(confirmationPop);
                confirmationPop.dispose();
                }
                else if(sourceLUNCap<destLUNCap)
                {
                    JFrame msgFrame = new JFrame();
                String Msg_Part1 = NAV.getProperty("Navisphere.NAV0859");
                String Msg_Part2 = Msg_Part1 +" "+ lblSourceLUNNameVal.getText()+" "+NAV.getProperty("Navisphere.NAV0680")+" "+destlun+".\n\n";
                // Same message as for equal sizes, with the NAV0843 text appended for a
                // destination larger than the source.
                String Msg_Part3=        Msg_Part2 + NAV.getProperty("Navisphere.NAV0843");
                String title = NAV.getProperty("Navisphere.NAV0655");
                String button = NAV.getProperty("Navisphere.NAV0643");
                String filePath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
                String img1 =CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
                NavPopConfirmDialog confirmationPop = new NavPopConfirmDialog(
                                                       msgFrame, this, button, filePath, img1, Msg_Part3, title);
                confirmationPop.setSize( new Dimension(360, 200) );
                NavMainApplet.desktop.add(confirmationPop);
                confirmationPop.dispose();
                }
                else
                {
                    //** Code to invoke error dialog
                JFrame msgFrame = new JFrame();
                String title = NAV.getProperty("Navisphere.NAV0652");
                String filePath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
                String title_error = NAV.getProperty("Navisphere.NAV1665");
                String img1 ="";
                // The error dialog here carries the NAV0652 text and no message icon.
                NavSuccessErrorDialog confirmationPop = new NavSuccessErrorDialog(
                                                       msgFrame, this, title_error, filePath, null, title);

                confirmationPop.setTextAreaReSize(400, 130);

                NavMainApplet.desktop.add(confirmationPop);
                confirmationPop.dispose();
            }
        }


        else
        {
                //** Code to invoke error dialog
                JFrame msgFrame = new JFrame();
                // Shown when rows exist but none is selected.
                String title = NAV.getProperty("Navisphere.NAV0721");
                String filePath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
                String title_error = NAV.getProperty("Navisphere.NAV1665");
                String img1 ="";
                NavSuccessErrorDialog confirmationPop = new NavSuccessErrorDialog(
                                                       msgFrame, this, title_error, filePath, null, title);

                confirmationPop.setTextAreaReSize(400, 130);

                NavMainApplet.desktop.add(confirmationPop);
            }
        }
        }
    catch(Exception e1)
    {
    	System.out.println("btnOk_actionPerformed"+e1);
    }
}

/**
 * Adds a node for the destination LUN, found by destLunName through getDestLun, as the last child
 * of the "LUN_PV_Lun01" folder of the current storage system in the first NavInternalFrame's
 * storage tree, then repaints the storage tree of every such frame.
 */
public void  addLunFoldertoPrivate(String lunName)
{
    try
    {
        URL url = getClass().getResource("NavMigrationPanel.class");
        NavTreeXmlDAO addDestLun=null;
        NavTreeXmlDAO RAIDNew=null;

            String filePath = "";

            String FolderRG0="LUN_PV_Lun01";
            // The folder is searched under the node returned for rootDAO's object id.
            NavTreeXmlDAO LUNDAO = CommonUtility.getObjectById(CommonUtility.getObjectById(rootDAO.getObjectId()), FolderRG0);
            RAIDNew = new NavTreeXmlDAO();
            // The clone returned by getDestLun supplies name, type and object id; the inserted
            // node is a new NavTreeXmlDAO that copies them.
            addDestLun  = getDestLun();
            LunName= addDestLun.toString();
            String destRaidType= addDestLun.getType();

            // Icon follows the LUN's type: RAID 0, 1, 1/0, 3, 5, 6 and DISK each have an image,
            // and any other type, an empty one included, gets the hot spare image.
            if (destRaidType.trim().equalsIgnoreCase("RAID 0"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_zero.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("RAID 1"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_one.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("RAID 1/0"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_onebyzero.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("RAID 3"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_three.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("RAID 5"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("RAID 6"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_raid6.gif");
            }
            else if (destRaidType.trim().equalsIgnoreCase("DISK"))
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
            }
            else
            {
                filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_hotspare.gif");
            }

            RAIDNew.setAliasName(LunName);
            RAIDNew.setName(LunName);
            RAIDNew.setIcon(filePath);
            // The new node keeps the destination's object id, so later lookups by id find it too.
            RAIDNew.setObjectId(addDestLun.getObjectId());

            JInternalFrame[] InternalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

            // insertNodeInto goes through the model, which notifies the tree so open views show
            // the new node.
            if(InternalFrames!=null)
            {
                    ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).insertNodeInto( RAIDNew, LUNDAO, LUNDAO.getChildCount() );
            }



        // Every storage tree is refreshed, though only the first frame's model received the node.
        for(int i=0; i<InternalFrames.length;i++)
        {
            ((NavInternalFrame)InternalFrames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame)InternalFrames[i]).nttp.storageTree.repaint();
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
}

/**
 * Adds a copy of the destination LUN under every "Private LUNs" child of its RAID group in the
 * first NavInternalFrame's storage tree; the icon follows the RAID group's type rather than the
 * LUN's.
 */
public void  addRaidLuntoPrivate(String lunName)
{
    try
    {
        NavTreeXmlDAO privateFolderDAO=null;
        URL url = getClass().getResource("NavMigrationPanel.class");
        NavTreeXmlDAO RAIDNew=null;
        
        privateFolderDAO   =  new NavTreeXmlDAO();
        RAIDNew   =  new NavTreeXmlDAO();

        String filePath="";
        NavTreeXmlDAO destNodePath=null;

        NavTreeXmlDAO rootInfo =CommonUtility.getObjectById(rootDAO.getObjectId());

        // getRAID() matches destLunName, so btnOk_actionPerformed must have set it; with no match
        // an empty node comes back.
        RaidTree = getRAID();
        String destRaidType= RaidTree.getType();
        LunName= getDestLun().toString();

        // The same RAID group is looked up again by object id under the node returned for
        // rootDAO's object id, and its children are searched.
        destNodePath = CommonUtility.getObjectById(rootInfo,RaidTree.getObjectId());

        if (destRaidType.trim().equalsIgnoreCase("RAID 0"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_zero.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("RAID 1"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_one.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("RAID 1/0"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_onebyzero.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("RAID 3"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_three.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("RAID 5"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("RAID 6"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_raid6.gif");
        }
        else if (destRaidType.trim().equalsIgnoreCase("DISK"))
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
        }
        else
        {
            filePath = CommonUtility.getBaseFilePath(url,"images/tree/nv_hotspare.gif");
        }


            RAIDNew.setAliasName(LunName);
            RAIDNew.setName(LunName);
            RAIDNew.setIcon(filePath);
            RAIDNew.setObjectId(getDestLun().getObjectId());

            Enumeration privateLunList = destNodePath.children();

            while(privateLunList.hasMoreElements())
            {
                privateFolderDAO = (NavTreeXmlDAO) privateLunList.nextElement();
                // Only children with the group's storage id whose names start with "Private LUNs"
                // receive the node.
                if(privateFolderDAO.getStorageId().equalsIgnoreCase(destNodePath.getStorageId()) && privateFolderDAO.getName().startsWith("Private LUNs"))
                {
                    JInternalFrame[] InternalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
                    // Each insertion uses its own clone, since a Swing tree node has one parent
                    // and inserting the same node twice would move it.
                    if(InternalFrames!=null)
                    {
                        ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).insertNodeInto(RAIDNew.makeClone(true), privateFolderDAO, privateFolderDAO.getChildCount());
                    }
                }
            } //while
    } //try
    catch(Exception e)
    {
        e.printStackTrace();
    }
}
/**
 * Returns the RAID group of the LUN whose alias equals destLunName, or whose name is destLunName
 * followed by "[". LunCloneDAO is set to a clone of that LUN made with makeClone(true). With no match a new
 * empty NavTreeXmlDAO comes back, not null.
 */
public NavTreeXmlDAO getRAID()
{
        NavTreeXmlDAO lunNodeDAO=null;
        NavTreeXmlDAO raidDAO=null;
        NavTreeXmlDAO LUNDAO = CommonUtility.getObjectById(rootDAO,"RAID");
        lunNodeDAO   =  new NavTreeXmlDAO();
        raidDAO   =  new NavTreeXmlDAO();
        String LunName= destLunName;

            Enumeration raidNames = LUNDAO.children() ;

            // There is no break, so with several matching LUNs the last group scanned wins and
            // LunCloneDAO is overwritten on every match.
            while(raidNames.hasMoreElements())
            {
                 LUNDAO = (NavTreeXmlDAO) raidNames.nextElement();

                 Enumeration tempIdNames = LUNDAO.children();

                 while(tempIdNames.hasMoreElements())
                 {
                     lunNodeDAO = (NavTreeXmlDAO) tempIdNames.nextElement();
                     if(lunNodeDAO.getAliasName().equals(LunName) || lunNodeDAO.getName().startsWith(LunName+"["))
                     {
                        raidDAO=(NavTreeXmlDAO)lunNodeDAO.getParent();
                        LunCloneDAO =lunNodeDAO.makeClone(true);

                     }
                 } //while
            } //while
            return raidDAO;
}
/**
 * Same search for the given LUN name; labelParameters and the expand listener read the RAID
 * group id from it.
 */
public NavTreeXmlDAO getRAID(String LunName)
{
        NavTreeXmlDAO lunNodeDAO=null;
        NavTreeXmlDAO raidDAO=null;
        NavTreeXmlDAO LUNDAO = CommonUtility.getObjectById(rootDAO,"RAID");
        lunNodeDAO   =  new NavTreeXmlDAO();
        raidDAO   =  new NavTreeXmlDAO();

            Enumeration raidNames = LUNDAO.children() ;

            // As in getRAID(), the last match wins; this also overwrites LunCloneDAO, which
            // getDestLun may return when its own search finds nothing.
            while(raidNames.hasMoreElements())
            {
                 LUNDAO = (NavTreeXmlDAO) raidNames.nextElement();

                 Enumeration tempIdNames = LUNDAO.children();

                 while(tempIdNames.hasMoreElements())
                 {
                     lunNodeDAO = (NavTreeXmlDAO) tempIdNames.nextElement();
                     // labelParameters passes a name cut before "[", so the prefix test matches
                     // the full display name of that LUN.
                     if(lunNodeDAO.getAliasName().equals(LunName) || lunNodeDAO.getName().startsWith(LunName+"["))
                     {
                        raidDAO=(NavTreeXmlDAO)lunNodeDAO.getParent();
                        LunCloneDAO =lunNodeDAO.makeClone(true);

                     }
                 } //while
            } //while
            return raidDAO;
}

    /**
     * Object id of the LUN whose alias equals LunName exactly, searched across all RAID groups;
     * the last match wins and "" means none matched.
     */
    public String getLunId(String LunName)
    {
        NavTreeXmlDAO lunNodeDAO=null;
        String LunId="";
        NavTreeXmlDAO LUNDAO = CommonUtility.getObjectById(rootDAO,"RAID");
        lunNodeDAO   =  new NavTreeXmlDAO();

            Enumeration raidNames = LUNDAO.children() ;

            while(raidNames.hasMoreElements())
            {
                 LUNDAO = (NavTreeXmlDAO) raidNames.nextElement();

                 Enumeration tempIdNames = LUNDAO.children();

                 while(tempIdNames.hasMoreElements())
                 {
                     lunNodeDAO = (NavTreeXmlDAO) tempIdNames.nextElement();
                     // Unlike getRAID, only the alias is compared, with no prefix test on the
                     // name.
                     if(lunNodeDAO.getAliasName().equals(LunName))
                     {
                        LunId=lunNodeDAO.getObjectId();

                     }
                 } //while
            } //while
            return LunId;
    }

    /**
     * Finds the destination LUN by destLunName like getRAID() and returns a new clone of it, so
     * each call yields a distinct node with the same object id.
     */
    public NavTreeXmlDAO getDestLun()
    {
        NavTreeXmlDAO lunNodeDAO=null;
        NavTreeXmlDAO raidDAO=null;

        lunNodeDAO   =  new NavTreeXmlDAO();
        raidDAO   =  new NavTreeXmlDAO();
        String LunName= destLunName;
        NavTreeXmlDAO LUNDAO = CommonUtility.getObjectById(rootDAO,"RAID");

        Enumeration raidNames = LUNDAO.children() ;

        while(raidNames.hasMoreElements())
        {
             LUNDAO = (NavTreeXmlDAO) raidNames.nextElement();

             Enumeration tempIdNames = LUNDAO.children();

             while(tempIdNames.hasMoreElements())
             {
                 lunNodeDAO = (NavTreeXmlDAO) tempIdNames.nextElement();
                 if(lunNodeDAO.getAliasName().equals(LunName) || lunNodeDAO.getName().startsWith(LunName+"["))
                 {
                     raidDAO=(NavTreeXmlDAO)lunNodeDAO.getParent();
                     LunCloneDAO =lunNodeDAO.makeClone(true);
                 }
             } //while
        } //while
        // With no match this is the clone left by the last search, which may belong to another
        // name.
        return LunCloneDAO;
    }


/**
 * Detaches the destination LUN from the storage tree: first from the RAID group whose object id is
 * raidId, where it is also unbound and, for flag "dest", marked Unbound in the LUN group XML; then
 * from every node under "LUN Folders". Nodes match LunName by alias, so raidId and LunName must
 * already be set.
 */
public void removeDestLunFromTree(String LunName, String flag)
{
    try
    {
        // Removals all go through the first NavInternalFrame's tree model so its views are
        // notified.
        JInternalFrame[] InternalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO temp=CommonUtility.getObjectById(rootDAO.getObjectId());
        Enumeration rootNames = temp.children();
        while(rootNames.hasMoreElements())
        {
            temp = (NavTreeXmlDAO) rootNames.nextElement();
            // The RAID folder is picked by its NAV2051 language label, ignoring case.
            if(temp.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
            {
                Enumeration raids = temp.children();
                while(raids.hasMoreElements())
                {
                    temp = (NavTreeXmlDAO)raids.nextElement();
                    // raidId must hold the destination's RAID group id, as set by
                    // btnOk_actionPerformed.
                    if(temp.getObjectId().equals(raidId))
                    {
                        Enumeration lunNames = temp.children();
                        while(lunNames.hasMoreElements())
                        {
                            temp =  (NavTreeXmlDAO)lunNames.nextElement();
                            if(temp.getAliasName().equals(LunName))
                            {
                                if(flag.equals("dest"))
                                {
                                    tempDAO = temp;
                                }
                                // The RAID group is captured before the node is removed, since a
                                // detached node has no parent; inserting at 0 gives it index 0 of
                                // DesLUNValues.
                                DesLUNValues.add(0,(NavTreeXmlDAO)temp.getParent());
                                // The disk type is also read before removal, for DesLUNValues.
                                destdisktype=temp.getType();
                                String seriesId = CommonUtility.getObjectById(temp.getStorageId()).getSeriesId();
                                String RaidGroupNumber ="";
                                // object id of the RAID group folder holding this lun
                                String parentObjID = temp.getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051"))
                                        ? ((NavTreeXmlDAO)temp.getParent()).getObjectId()
                                        : temp.getParent().getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051"))
                                        ? ((NavTreeXmlDAO)temp.getParent().getParent()).getObjectId() : "";
                                ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).removeNodeFromParent(temp);
                                CommonUtility objSSCommonUtil=new CommonUtility();
                                CommonUtility.url=getClass().getResource("NavMigrationPanel.class");
                                objSSCommonUtil.unbindDestLUN(tempDAO, parentObjID);
                                // The LUN number is the object id text after the first "_", passed
                                // on as a one-element array.
                                String objectId=new String(tempDAO.getObjectId().trim());
                                String lunNumber = objectId.substring(objectId.indexOf("_")+1,objectId.length());
                                String[] LunNumber ={lunNumber};

                                if(flag.equals("dest"))
                                {                                                                                    
                                    // Only for "dest" is the LUN recorded as "Unbound" in the LUN
                                    // group XML for the LUN's series.
                                    CommonUtility.updateLunGroupIdXML(LunNumber,"Unbound","",seriesId);
                                }
                            }
                        }
                    }
                }
            }
        }
        temp=CommonUtility.getObjectById(rootDAO.getObjectId());
        rootNames=temp.children();
        
        while(rootNames.hasMoreElements())
        {
            temp = (NavTreeXmlDAO) rootNames.nextElement();
            
            if(temp.getName().startsWith("LUN Folders"))
            {
                // Every descendant of each node whose name starts with "LUN Folders" is checked,
                // so the LUN is detached wherever it sits in that subtree.
                Enumeration enum3=temp.depthFirstEnumeration();
    
                while(enum3.hasMoreElements())
                {
                    temp =  (NavTreeXmlDAO)enum3.nextElement();
                    
                    if(temp.getAliasName().equals(LunName))
                    {
                        if(flag.equals("dest"))
                        {
                            // Parent and node are kept before the removal clears the parent.
                            destSPDAOParent = (NavTreeXmlDAO)temp.getParent();
                            destSPDAO = temp;
                        }
                        ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).removeNodeFromParent(temp);
                    }
                }
            }
        }
    }catch(Exception e){System.out.println("Error in removeDestLunFromTree"+e);}
}


/**
* Function used to fetch and set the source lun values
* @param srcLunObjId object id of the source lun
* @param flag "dest" to store the found nodes
*/
public void getSourceLun(String srcLunObjId, String flag)
{
    try
    {
        CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO temp=CommonUtility.getObjectById(rootDAO.getObjectId());
        Enumeration rootNames = temp.children();
        while(rootNames.hasMoreElements())
        {
            temp = (NavTreeXmlDAO) rootNames.nextElement();
            if(temp.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
            {
                Enumeration raids = temp.children();
                while(raids.hasMoreElements())
                {
                    temp = (NavTreeXmlDAO)raids.nextElement();
                    // RAID groups are chosen when their name contains sourceRaidId as text; while
                    // sourceRaidId is still "" every group's name contains it, so all groups are
                    // searched.
                    if(temp.getName().indexOf(sourceRaidId)!=-1)
                    {
                        Enumeration lunNames = temp.children();
                        while(lunNames.hasMoreElements())
                        {
                            temp =  (NavTreeXmlDAO)lunNames.nextElement();
                            // Source nodes are matched by object id, not by alias.
                            if(temp.getObjectId().equals(srcLunObjId))
                            {
                                if(flag.equals("dest"))
                                {
                                    sourceDAO = temp;
                                    sourceDAOParent = (NavTreeXmlDAO) temp.getParent();
                                }
                            }
                        }
                    }
                }
            }
        }
        temp=CommonUtility.getObjectById(rootDAO.getObjectId());
        rootNames=temp.children();
        
        while(rootNames.hasMoreElements())
        {
            temp = (NavTreeXmlDAO) rootNames.nextElement();
            
            // Only direct children starting with "SP " of a node named "LUN Folders", ignoring
            // case, are searched here, not the whole subtree.
            if(temp.getName().equalsIgnoreCase("LUN Folders"))
            {
                Enumeration spHolders = temp.children();

                while(spHolders.hasMoreElements())
                {
                    temp = (NavTreeXmlDAO)spHolders.nextElement();
                    if(temp.getName().startsWith("SP "))
                    {
                        Enumeration spLuns = temp.children();
                        while(spLuns.hasMoreElements())
                        {
                            temp =  (NavTreeXmlDAO)spLuns.nextElement();
                            if(temp.getObjectId().equals(srcLunObjId))
                            {
                                if(flag.equals("dest"))
                                {
                                    sourceSPDAOParent = (NavTreeXmlDAO) temp.getParent();
                                    sourceSPDAO = temp;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        
    }catch(Exception e){System.out.println("Error in getSourceLun"+e);}
}
/**
 * Applies the migration to the client tree. The call order matters through shared fields:
 * removeDestLunFromTree fills tempDAO, destdisktype and the destination SP nodes, and getSourceLun
 * fills the source nodes, all packed into DesLUNValues below.
 */
public void showSuccesDialog()
{
    try
    {
    // Both private-folder additions and the removal look the destination up by destLunName, which
    // must already be set.
    addRaidLuntoPrivate(destLunName);
    removeDestLunFromTree(destLunName,"dest");
    getSourceLun(selectedDAO.getObjectId(),"dest");
    addLunFoldertoPrivate(destLunName);
     // Without a selected row DesLUNValues holds only the RAID group inserted by
     // removeDestLunFromTree.
     int row= tblLUNs.getSelectedRow();
    if (row >= 0)
    {
        // With one matched destination LUN, DesLUNValues reads (the layout NavTree.startProcess
        // builds): 0 its RAID group, 1 the id cell, 2 the destination name, 3 to 5 the other table
        // row cells, 6 the migration rate, 7 the disk type, 8 the destination LUN node, 9 the
        // source capacity, 10 and 11 destination SP parent and node, 12 and 13 source SP parent and
        // node, 14 and 15 source RAID parent and node.
        DesLUNValues.add(tblLUNs.getModel().getValueAt(row,0).toString());
        DesLUNValues.add(destLunName);
        DesLUNValues.add(tblLUNs.getModel().getValueAt(row,1).toString());
        DesLUNValues.add(tblLUNs.getModel().getValueAt(row,2).toString());
        DesLUNValues.add(tblLUNs.getModel().getValueAt(row,3).toString());
        DesLUNValues.add(cmbMigration.getSelectedItem());
        DesLUNValues.add(destdisktype);
        DesLUNValues.add(tempDAO);
        // The source capacity is queried again here rather than read from the label.
        DesLUNValues.add(getLunCapacity());
        DesLUNValues.add(destSPDAOParent);
        DesLUNValues.add(destSPDAO);
        DesLUNValues.add(sourceSPDAOParent);
        DesLUNValues.add(sourceSPDAO);
        DesLUNValues.add(sourceDAOParent);
        DesLUNValues.add(sourceDAO);

    }


    // Only the first NavInternalFrame's tree receives the values and the migrating flag.
    JInternalFrame[] InternalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    //****Code to set the source lun status as migrating---***
    if(InternalFrames!=null)
    {
        ((NavInternalFrame)InternalFrames[0]).nttp.storageTree.setDesLUNValues(DesLUNValues);
        String temp1= sourceDAO.getName();
        // The name is cut before its first "]" and the NAV0952 text appended; a name without "]"
        // makes substring throw, which skips the rest of the steps and lands in the catch.
        String lunNumber = temp1.substring(0,temp1.indexOf("]"))+NAV.getProperty("Navisphere.NAV0952");
        sourceDAO.setName(lunNumber);
        ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).reload(sourceDAO);
        ((NavInternalFrame)InternalFrames[0]).nttp.storageTree.IsMigrating = true;
    }
                
    if(InternalFrames!=null)
    {
        // The source node under its SP folder is renamed the same way.
        String temp1= sourceSPDAO.getName();
        String lunNumber = temp1.substring(0,temp1.indexOf("]"))+NAV.getProperty("Navisphere.NAV0952");
        sourceSPDAO.setName(lunNumber);
        ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).reload(sourceSPDAO);
    }    
    
    String srcLunId= selectedDAO.getName();
    String lunlikenames=srcLunId.substring(0,srcLunId.indexOf("["));
    
        // In the storage group LUN lists, every LUN whose name starts with the source name cut
        // before "[" is renamed the same way and reloaded.
        Enumeration storageFolder=CommonUtility.getObjectById(CommonUtility.getObjectById(rootDAO.getObjectId()),"STOREGROUPS").depthFirstEnumeration();
        while(storageFolder.hasMoreElements())
            {
                NavTreeXmlDAO storageHolder=(NavTreeXmlDAO)storageFolder.nextElement();
                if(storageHolder.getName().startsWith("LUNS"))
                {
                    Enumeration spLuns = storageHolder.children();
                    while(spLuns.hasMoreElements())
                    {
                        NavTreeXmlDAO lun =(NavTreeXmlDAO)spLuns.nextElement();
                        // A prefix match, so every name beginning with the cut text is renamed.
                        if(lun.getName().startsWith(lunlikenames))
                        {
                           String temp1 = lun.getName();
                           int i = temp1.indexOf("]");
                           String lunNumber = temp1.substring(0,i)+NAV.getProperty("Navisphere.NAV0952");
                           lun.setName(lunNumber);
                           ((DefaultTreeModel)((NavInternalFrame)InternalFrames[0]).nttp.storageTree.getModel()).reload(lun);
                        }
                    }
                }
            }
            
            
            
    String seriesId = CommonUtility.getObjectById(selectedDAO.getStorageId()).getSeriesId();
    String srcLunObjectId=new String(selectedDAO.getObjectId().trim());
    String srcLunNumber=srcLunObjectId.substring(srcLunObjectId.indexOf("_")+1,srcLunObjectId.length());
    String[] LunNumber ={srcLunNumber};
    
    // The source LUN number is recorded as migrating with the value "true" for its series.
    CommonUtility.updateLunMigration(LunNumber, "true","",seriesId);
    
    
    URL url = getClass().getResource("NavMigrationPanel.class");
    JFrame msgFrame = new JFrame();
    String partMsg1= NAV.getProperty("Navisphere.NAV0810");
    String partMsg2= lunid+" "+NAV.getProperty("Navisphere.NAV2079");
    String msg=partMsg1+partMsg2;
    String title = NAV.getProperty("Navisphere.NAV1692");
    String filePath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String MsgIcon =CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");

    NavSuccessErrorDialog popup = new NavSuccessErrorDialog(msgFrame,this, title, filePath,MsgIcon, msg);
    NavMainApplet.desktop.add(popup);
    // The progress panel is opened after the success dialog is added.
    startThread();
    }
    catch(Exception e)
    {System.out.println("Error in showSuccesDialog"+e);}
    // Runs after the catch as well, so the frame closes even when a step above failed.
    mframe.dispose();
}
/**
 * Sets NavLUNPropertyPanel.sec from the chosen rate, matched against two language texts: 540 for
 * the first, 420 for the second and 300 for anything else, with percent reset to 0, then opens a
 * NavLUNPropertyPanel for the source LUN in a new NavLUNPropertyFrame.
 */
public void startThread()
{
    try
    {
    NavTreeXmlDAO treeDAO =CommonUtility.getObjectById(rootDAO.getObjectId());
    String storageRoot = treeDAO.getName();
    String migrRate  = cmbMigration.getSelectedItem().toString();
    // The combo box holds fixed English texts, so a match here depends on the language texts being
    // equal to them, ignoring case and spaces.
    if (migrRate.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191")))
    {
        NavLUNPropertyPanel.sec = 540;
        NavLUNPropertyPanel.percent =0;
    }
    else if (migrRate.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195")))
    {
        NavLUNPropertyPanel.sec = 420;
        NavLUNPropertyPanel.percent =0;
    }
    else
    {
        NavLUNPropertyPanel.sec = 300;
        NavLUNPropertyPanel.percent =0;
    }
     // sourceDAO must have been filled by getSourceLun, since the progress panel works on that
     // node.
     new NavLUNPropertyPanel(treeDAO, new NavLUNPropertyFrame(treeDAO,NAV.getProperty("Navisphere.NAV1678"), storageRoot , sourceDAO),"",sourceDAO);
    }
    catch(Exception e)
    {
        System.out.println("Error in startThread"+e);
    }
}

/**
 * Builds the destination tree: a blank root holds Storage Groups, MetaLUNs, SPA and SPB.
 * Candidates are rows of the LUN table XML for the series, passed through filterDataVector on
 * column 3 with seven language labels, then kept only when at least as large as the source
 * capacity. A LUN from SPA01 or SPB01 is listed when its alias is a candidate, it is not the
 * source LUN and its name lacks "Meta".
 */
public JTree getTree()
    {
        URL url = null;
        String Title = "";
        Vector DisplayNames = new Vector();
        Vector metaLunNames = new Vector();
        Vector dummyDataNames = new Vector();
        Vector SPADisplayNames = new Vector();
        Vector SPBDisplayNames = new Vector();

       /*******************************************************************
        The filter function crates vector of column headers and its data
        We will be picking up the header and data from respective Vector
       *******************************************************************/

        String xmlLoc = "";

        url = getClass().getResource("NavMigrationPanel.class");
        
        // rootDAO is replaced before seriesId and the SPA01, SPB01 and STOREGROUPS lookups below,
        // which all go through it.
        if (rootDAO.getName().startsWith("cx4-Bott-92"))
            rootDAO = CommonUtility.getObjectById("F3");
        else
            rootDAO = CommonUtility.getObjectById("F4");
       
        xmlLoc = NAV.getProperty("Navisphere.FILE11");
        String filePath = CommonUtility.getBaseFilePath(url,xmlLoc);
        String seriesId = rootDAO.getSeriesId();

        NavParseTableXML parseXML = new NavParseTableXML(filePath);
         // Element 0 of the result is the header vector and element 1 the data rows.
         Vector vectorObject = parseXML.parseTableXML(seriesId,"lun" );

        headerVector = (Vector)vectorObject.elementAt(0);
        dataVector = (Vector)vectorObject.elementAt(1);

            String[] FilterHeader = new String[7];
            FilterHeader[0] = NAV.getProperty("Navisphere.NAV1457"); //default luns
            FilterHeader[1] = NAV.getProperty("Navisphere.NAV1052"); //busy luns
            FilterHeader[2] = NAV.getProperty("Navisphere.NAV1239");
            FilterHeader[3] = NAV.getProperty("Navisphere.NAV1288");
            FilterHeader[4] = NAV.getProperty("Navisphere.NAV1395");
            FilterHeader[5] = NAV.getProperty("Navisphere.NAV1397");
            FilterHeader[6] = NAV.getProperty("Navisphere.NAV0227");

            // Column 3 and the seven language labels are what filterDataVector is given.
            Vector filterData = parseXML.filterDataVector(dataVector,3,FilterHeader);

        String remplacestring=lblSourceLUNCapVal.getText().toString() ;

        // The source capacity is the label text before its first "G": "2 GB (2147483648 bytes)"
        // gives "2 ". An empty label makes indexOf return -1 and substring throw.
        String remplaceSourceCapval= remplacestring.substring(0,remplacestring.indexOf("G"));
        String[] LUNHeader = new String[1];
        LUNHeader[0] = remplaceSourceCapval;
        Vector capacityData = filterCapacityDataVector(filterData,2,LUNHeader);
        headerVector.add (NAV.getProperty("Navisphere.NAV1894"));

        for(int i=0;i<capacityData.size() ;i++)
        {
            Vector DataInFilter = (Vector)capacityData.get(i);
            NavTableDAO tabledataDao=(NavTableDAO)DataInFilter.get(0);
            String Datastring = tabledataDao.getDisplayString();
            DisplayNames.add(i,Datastring);
            dummyDataNames = (Vector)dataVector.get(i);

            NavTableDAO tabledataDao1 = new NavTableDAO();
            tabledataDao1.setDisplayString(Datastring);

            // For each candidate, its cell 0 text is collected, and the same text is appended as a
            // new cell to the dataVector row with the same index.
            dummyDataNames.add(tabledataDao1);
        }

            String SPADisplayName="";

        NavTreeXmlDAO SPAFolder = CommonUtility.getObjectById(rootDAO,"SPA01");
        NavTreeXmlDAO SPBFolder = CommonUtility.getObjectById(rootDAO,"SPB01");
        Enumeration rootNames = SPAFolder.children();

        String name = selectedDAO.getName();
        String lunlikenames = name.substring(0, name.indexOf("["));

        while(rootNames.hasMoreElements())
        {
            // Each match repaints every storage tree through refreshTree.
            NavTreeXmlDAO lun =(NavTreeXmlDAO)rootNames.nextElement();

            // The source LUN itself is left out by its object id.
            if(DisplayNames.contains(lun.getAliasName()) && !lun.getObjectId().equals(selectedDAO.getObjectId()) && lun.getName().indexOf("Meta") ==-1)
            {
               //  Code for SPA folder
                SPADisplayNames.add(lun.getAliasName());
                SPADisplayName=lun.getAliasName();
                refreshTree();

            }

        } //while
        // The capacity looked up here is not used further.
        getDriveTypeSPB(lunlikenames);
            String SPBDiplayName="";

        Enumeration rootNames1 = SPBFolder.children();

        while(rootNames1.hasMoreElements())
        {
            NavTreeXmlDAO lun1 =(NavTreeXmlDAO)rootNames1.nextElement();

            if(DisplayNames.contains(lun1.getAliasName()) && !lun1.getObjectId().equals(selectedDAO.getObjectId()) && lun1.getName().indexOf("Meta") ==-1)
            {
               //  Code for SPB folder
                SPBDisplayNames.add(lun1.getAliasName());
                SPBDiplayName=lun1.getAliasName();
                refreshTree();
            }
        } //while
            // Each child of STOREGROUPS is wrapped in a tree node, so its text appears under
            // Storage Groups.
            Vector SGNames=new Vector();

            NavTreeXmlDAO LunFolder07 = CommonUtility.getObjectById(rootDAO,"STOREGROUPS");
            Enumeration enum8=LunFolder07.children();

            while(enum8.hasMoreElements())
            {
                SGNames.add((NavTreeXmlDAO)enum8.nextElement());
            }

            String row[] = new String[10];

            row[0] = "StorageNode";
            row[1] = "Storage Groups";
            row[2] = "MetaLUNs";
            row[3] = "LUN1";
            row[4] = "Snapshot LUNs";
            row[5] = "LUN2";
            row[6] = "SPA";
            row[7] = "LUN3";
            row[8] = "SPB";
            row[9] = "LUN4";

            // Root children are added in the order Storage Groups, MetaLUNs, SPA, SPB; the expand
            // listener recognizes the SPB and Storage Groups folders by these labels.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
                DefaultMutableTreeNode SPART=null;

                SPART = new DefaultMutableTreeNode("SPB");

            for(int i=0;i<SPBDisplayNames.size() ;i++)
            {
                DefaultMutableTreeNode Disk22 = new DefaultMutableTreeNode(SPBDisplayNames.elementAt(i));
                SPART.add(Disk22);
            }


            DefaultMutableTreeNode SPA=null;
        SPA = new DefaultMutableTreeNode("SPA");
                for(int i=0;i<SPADisplayNames.size() ;i++)
                {
                    DefaultMutableTreeNode Disk11 = new DefaultMutableTreeNode(SPADisplayNames.elementAt(i));
                    SPA.add(Disk11);
                }


            DefaultMutableTreeNode MetaLUN = null;
            MetaLUN=new DefaultMutableTreeNode("MetaLUNs");

            for(int i=0;i<metaLunNames.size() ;i++)
            {
                DefaultMutableTreeNode metaLUN11 = new DefaultMutableTreeNode(metaLunNames.elementAt(i));
                MetaLUN.add(metaLUN11);
            }
            
            DefaultMutableTreeNode Storgegroup1 = new DefaultMutableTreeNode("Storage Groups");

            for(int i=0;i<SGNames.size() ;i++)
            {
                Storgegroup1.add(new DefaultMutableTreeNode(SGNames.elementAt(i)));
            }

            root.add(Storgegroup1);
            root.add(MetaLUN);
            root.add(SPA);
            root.add(SPART);
            treeModel = new DefaultTreeModel(root);
            tree = new JTree(treeModel);
            tree.setCellRenderer( new NavCloneRenderer() );
            tree.putClientProperty("JTree.lineStyle","Angled");
            // Root handles are hidden but the root itself stays visible, which is why
            // createAvailableLunsTable counts one row for it.
            tree.setShowsRootHandles(false);
            tree.setSize(100,100);

            return tree;
} //getTree
/**
 * Removes, in place, rows whose cell compareColumn holds a GB value below any threshold in
 * LUNfilterType, and returns the same vector. With threshold "5", a row at "2" is removed and a
 * row at "10" stays. Text that does not parse throws NumberFormatException to the caller.
 */
public Vector filterCapacityDataVector( Vector Datavector, int compareColumn, String LUNfilterType[])
    {
        Vector modDataVector = Datavector;
        int vectorSize = modDataVector.size();
        String dummyString = "";

        if ( modDataVector != null )
            {

                for( int k=0; k<vectorSize; k++)
                {
                    Vector data = (Vector)modDataVector.elementAt(k);
                    NavTableDAO tableDataDao = (NavTableDAO)data.elementAt(compareColumn);
                    tableDataDao.setDisplayString(getGBValue(tableDataDao.getDisplayString())); //  Convert to GB
                    for ( int m=0; m<LUNfilterType.length; m++)
                    {

                       // The display text, already rewritten by getGBValue above, passes through
                       // getGBValue again before parsing.
                       double colVal = Double.parseDouble(getGBValue(tableDataDao.getDisplayString()).trim());

                        double dummyVal = Double.parseDouble(LUNfilterType[m].trim());

                    if(dummyVal > colVal)
                    {
                        modDataVector.removeElementAt(k);
                        // Size and index step back after a removal, so the row that shifts into
                        // position k is checked next and none is skipped.
                        vectorSize--;
                        k--;
                    }
                }
            }
        }
        return modDataVector;
    }

    /**
     * Repaints the storage tree of every open NavInternalFrame; updateUI resets the tree's look
     * and feel delegate, which recomputes its layout.
     */
    private void refreshTree()
    {

                    JInternalFrame[] InternalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

                    for(int i=0; i<InternalFrames.length;i++)
                    {
                        ((NavInternalFrame)InternalFrames[i]).nttp.storageTree.updateUI();
                        ((NavInternalFrame)InternalFrames[i]).nttp.storageTree.repaint();
                    }
    }
}
