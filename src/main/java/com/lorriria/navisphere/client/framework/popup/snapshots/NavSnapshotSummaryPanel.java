/*
 * Final summary page of a snapshot-creation wizard. It shows the choices read from earlier wizard
 * pages' static tables and, on Finish, records the new snapshot both in the Swing storage tree and
 * in the XML file behind that tree. The constructor picks the storage-system node by the selected
 * storage name and builds the summary text and the button bar. Finish runs addTreeToMetaLUN, then
 * addSnapShotStorageGroupToTree, then addToTree, and the later steps read fields the earlier ones
 * set, such as rootDAO, hostinSGGrp, newhostinSGGrp, AvailLunID, RAIDType and lunIDname. Tree
 * inserts go through the first NavInternalFrame's DefaultTreeModel. The matching XML edits
 * re-parse the file, add or change elements and write it back, after which the trees are
 * repainted.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public
class NavSnapshotSummaryPanel extends JPanel
{
    /**
     * Resource lookup for the labels, file paths and status texts used here. The constructor calls
     * initResources before the first getProperty.
     */
    NAVLanguage  NAV           = new NAVLanguage();
    protected Font font, genFont;

    protected TitledBorder titleBorder;
    protected JButton      btnBack, btnNext, btnFinish, btnCancel;
    /**
     * Location of this class's own .class resource. CommonUtility.getBaseFilePath resolves image
     * and XML paths relative to it, so it must be set before any panel or XML helper runs.
     */
    protected URL          url;
    protected String       strText;
    protected String status = "";
    protected Icon      imgIcon;
    /**
     * Passed through unchanged to the Back frame and the result frame; this class does not read
     * its contents.
     */
    protected NavTreeXmlDAO    selectedLun_DAO = null;

    protected NavSnapshotSummaryFrame frame;
     JScrollPane scrollpaneLun;
    /**
     * Rebuilt on each panelSummary call; holds the summary text that the read-only area shows.
     */
    protected StringBuffer buffer = null;
    protected JScrollPane scrollLun;
     /**
      * Shared text fields rewritten by panelSummary, addTreeToMetaLUN and addToTree, each in its
      * own format. The value left by the last writer is what the next step sees; addToTree reads
      * SourceLUN right after setting it.
      */
     public String SnapName ="";
     /**
      * Full bracketed labels of the two reserved LUN nodes, written by addTreeToRLP,
      * addLUNFolderToRLP and addRaidPvtLUN. Each of those cuts its node alias from the text before
      * '['.
      */
     public String SourceRLPLUN1="";
     public String SourceLUN="";
     public String SourceRLPLUN2="";
     /**
      * Object id of the tree node found for the source LUN in addToTree. It is assigned only on a
      * match, so a failed search leaves the previous value, which is empty at first.
      */
     public String sorceLunID="";
     /**
      * Storage-system node for the selected storage name, chosen between the nodes with ids F3 and
      * F4. It is set in the constructor and again in addSnapShotStorageGroupToTree, and it is the
      * search root for the RAID, STOREGROUPS and storage-group lookups.
      */
     public NavTreeXmlDAO rootDAO = null;
     /**
      * Parser and parsed document used by addHostNodeToXmlFile; the other XML helpers keep their
      * parser and document in local variables.
      */
     DocumentBuilder    m_docBuilder = null;
        private Document           m_document = null;
        /**
         * Object id of a storage group that already holds the chosen host, set by
         * isHostAlreadyinSG. addToTree uses it in preference to newhostinSGGrp whenever it is not
         * null.
         */
        public String                hostinSGGrp              = null;
        /**
         * Object id of the storage group created by addSnapShotStorageGroupToTree. addToTree falls
         * back to it when hostinSGGrp is null.
         */
        public String                newhostinSGGrp           = null;
        /**
         * RAID type of the last node matched by getRAIDType, or of the first RAID child in the
         * fallback. The reserved-LUN methods pick the LUN icon from it and stamp it on their new
         * nodes.
         */
        String RAIDType="";
         String image_url        = "";
         /**
          * Count from getAvailableLUNId, stored by addTreeToRLP. addTreeToMetaLUN then passes it
          * to addRaidPvtLUN, so addTreeToRLP must run first.
          */
         public int AvailLunID=0;
         /**
          * Ids of LUN entries whose status matched in getAvailableLUNId. Each call appends and
          * nothing here clears the list, so elementAt(0) and elementAt(1) keep the first two ids
          * ever found; with fewer than two, those reads throw.
          */
         public Vector lunIDname = new Vector();

        /**
         * Stores the owning frame and the DAO, selects the storage node and builds the UI. A row
         * must be selected in NavStoragesystemSnapshotPanel's static table, because its
         * first-column text decides the node: a name ending in Bott-92 after trimming gives F3,
         * anything else gives F4.
         */
        public NavSnapshotSummaryPanel(NavSnapshotSummaryFrame frame ,NavTreeXmlDAO selectedLun_DAO)
        {
            // Resources must be loaded before the fonts below read the FONT1 property.
            NAV.initResources();
            this.font  = new java.awt.Font( NAV.getProperty( "Navisphere.FONT1" ), Font.PLAIN, 11 );

            this.genFont  = new java.awt.Font( NAV.getProperty( "Navisphere.FONT1" ), Font.PLAIN, 11 );
            this.url = getClass().getResource( "NavSnapshotSummaryPanel.class" );

            this.frame = frame;
            this.selectedLun_DAO = selectedLun_DAO;
            // This placeholder is replaced a few lines below by the F3 or F4 node.
            this.rootDAO = new NavTreeXmlDAO();
            int s=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            Object storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(s,0);

            if ( storageName.toString().trim().endsWith("Bott-92") ) {
            this.rootDAO = CommonUtility.getObjectById("F3");
            } else {
                this.rootDAO = CommonUtility.getObjectById("F4");
            }

            // The layout is built last, once fonts, url and rootDAO are set, because the summary
            // panel resolves its image path from url.
            getPanels();
        }

        /**
         * Places the summary panel and then the button bar on this panel through Layouter, at the
         * coordinates passed in.
         */
        public void getPanels()
        {
            JPanel mainPanel = new JPanel();
            Layouter layouter   = new Layouter(this);
            layouter.add(panelSummary(),     5,  5, 995, 895, true, 0, 0, 0, 0, 0);
            layouter.add(btnPanel(),           5, 900, 995, 995, true, 0, 0, 0, 0, 0);

        }

        /**
         * Reads the current selections of four earlier wizard tables, formats them into the
         * summary text, and lays out the side image, the title labels, the text area and a
         * disabled source button. Only the snapshot-name lookup has a fallback when no row is
         * selected.
         */
        public JPanel panelSummary()
        {
            JPanel mainPanel = new JPanel();

            JPanel srcLunPanel = new JPanel();
            JPanel rPanel = new JPanel();
            JLabel lblcreatesnap = new JLabel();
            JLabel lblCreatefsnapName = new JLabel();
            JLabel lblCreatelabel = new JLabel();
             JTextArea jpSanDiegoarea = new JTextArea();

              JLabel lblText = new JLabel();
              buffer = new StringBuffer();
             JButton btnSource = new JButton();

           // Only a selection of row 0 shows the table's own text as the production server. Any
           // other index, -1 included, shows the NAV2562 property text.
           int   rowNum = NavProductionstoragePanel.tblInstalledSoftware.getSelectedRow();
           String stor= (NavProductionstoragePanel.tblInstalledSoftware.getValueAt(rowNum,0)).toString();

          String productionServer="";
           if( rowNum == 0){

              productionServer=(NavProductionstoragePanel.tblInstalledSoftware.getValueAt(rowNum,0)).toString();
           }else{
               productionServer=NAV.getProperty("Navisphere.NAV2562");
           }

             // When the assign table's selected index is 0, the secondary server text is read from
             // NavProductionstoragePanel's table at that same index. Any other index uses the
             // NAV2562 text.
             int   rowNum1 = NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
            String stor1= (NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();

            String secondaryServer="";
            if( rowNum1 == 0){
                secondaryServer=(NavProductionstoragePanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();
            }else{
                secondaryServer=NAV.getProperty("Navisphere.NAV2562");
            }
            // The storage line shows the selected storage's own name only when it ends in Bott-92.
            // Every other selection shows a fixed storage name.
            int row = NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            Object storageNames =NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(row, 0);
            String storageName="";

            if ( storageNames.toString().trim().endsWith("Bott-92") ) {
            storageName =NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(row, 0).toString();
            } else {
                storageName ="cx4-Top-90";
            }

            // With a selected snapshot-name row, column 0 gives the source LUN and column 1 the
            // snapshot name. With none, the loop visits every row and keeps the last row's values,
            // and an empty table leaves both fields as they were.
            int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            if (selectRow != -1){
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                SourceLUN=table0.getDisplayString();
                NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 1);
                SnapName=table1.getDisplayString();
            }else{
                for( int i=0; i<rCount;i++ ){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                    SourceLUN=table0.getDisplayString();
                    NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 1);
                    SnapName=table1.getDisplayString();
                 }
            }

            // The summary is a fixed layout of labelled lines. The session count, change
            // percentage and overhead figures are constants and are not computed from the
            // selection.
            buffer.append("Production Server    :"+productionServer+"\n\n");
            buffer.append("Secondary  Server    :"+secondaryServer+"\n\n");
            buffer.append("Storage System       :"+storageName+"\n\n");
            buffer.append("Planned no of Sessions: 1\n\n");
            buffer.append("Percentage of data that will Change  :30\n\n");
            buffer.append("Total storage overhead for snapshots :1887437\n\n");
            buffer.append("Source LUN(s)        Snapshot LUN Name\n");
            buffer.append("______________________________________\n");
            // Example: source LUN LUN 5 and snapshot name snapA give a last line of LUN 5, a run
            // of spaces, then snapA.
            buffer.append(SourceLUN+"                "+SnapName+"\n");

             // The side image path is resolved relative to url, so it follows wherever this class
             // was loaded from.
             imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif"));
            lblcreatesnap.setIcon(imgIcon);
            rPanel.add(lblcreatesnap);

            JPanel radioPanel1 = new JPanel();
            titleBorder=new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);


            JLabel text = new JLabel();
           strText = NAV.getProperty( "Navisphere.NAV0589" );
            text.setText(strText);
            text.setFont(genFont);
            radioPanel1.add( text );

            // lblText has no text. Its one-pixel dark top matte border draws a rule across the
            // region it is given in the layout.
            lblText.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

            radioPanel1.setFont( font );

           btnSource.setFont(new java.awt.Font( NAV.getProperty( "Navisphere.FONT1" ), Font.PLAIN, 11 ));
           btnSource.setText(NAV.getProperty( "Navisphere.NAV2512" ));
           btnSource.setMnemonic( 'S' );
           // The source button is shown disabled, and no listener is attached to it here.
           btnSource.setEnabled(false);


           lblCreatefsnapName.setText(NAV.getProperty( "Navisphere.NAV1761"));
           lblCreatelabel.setText(NAV.getProperty( "Navisphere.NAV2518"));
           jpSanDiegoarea.setOpaque(false);

            scrollLun = new JScrollPane(jpSanDiegoarea,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
             // This is the pane that gets laid out. It has no view until the text area is added to
             // its viewport below.
             scrollLun = new JScrollPane();
             scrollLun.getViewport().setOpaque(true);

             // setText copies the buffer's current contents, so later changes to buffer do not
             // reach the area.
             jpSanDiegoarea.setText(buffer.toString());

             // Read-only, so the summary cannot be edited; the setOpaque(false) above lets the
             // viewport background show through.
             jpSanDiegoarea.setEditable(false);

             scrollLun.getViewport().add(jpSanDiegoarea);

            // The Layouter coordinates put the image on the left and the labels, rule, text area
            // and source button in the column to its right; the trailing notes mark each slot.
            Layouter layouter = new Layouter(mainPanel);
            layouter.add(rPanel, 5,20, 310, 970, true, 0, 0, 0, 0, 0); //icon
            layouter.add(lblCreatelabel, 325,925, 750, 999, true, 0, 0, 0, 0, 0);
            layouter.add(lblCreatefsnapName, 325,30, 999, 110, true, 0, 0, 0, 0, 0);
             layouter.add(lblText,325,120, 999,920 ,true, 0, 0, 0, 0, 0); //border
             layouter.add( text,325,130,990,225,true, 0, 0, 0, 0, 0 );  // label
             layouter.add(scrollLun, 325, 260, 978, 920, true, 0, 0, 0, 0, 0);
             layouter.add( btnSource, 844,925,980,999,true, 0, 0, 0, 0, 0 );

            return mainPanel;
        }

        /**
         * Builds the Back, Next, Finish and Cancel buttons with localized texts and wires each one
         * to its handler. Next starts disabled and its handler is empty, so Back, Finish and
         * Cancel are the buttons that act.
         */
        public JPanel btnPanel()
        {
            JPanel butPanel = new JPanel();
            butPanel.setBorder(new EtchedBorder());

            btnBack = new JButton();
            btnBack.setText( NAV.getProperty( "Navisphere.NAV0006" ) );
            btnBack.setFont(genFont);

            btnNext = new JButton();
            btnNext.setText(NAV.getProperty( "Navisphere.NAV0050" ));
            btnNext.setFont(genFont);
            btnNext.setEnabled(false);

            btnFinish = new JButton();
            btnFinish.setText(NAV.getProperty("Navisphere.NAV0037" ));
            btnFinish.setFont(genFont);
             btnFinish.setEnabled(true);

            btnCancel = new JButton();
            btnCancel.setText(NAV.getProperty( "Navisphere.NAV0020" ));
            btnCancel.setFont(genFont);

            Layouter  layouter = new Layouter(butPanel);
            // el is the shared top coordinate of the four buttons, so they sit in one row, left to
            // right.
            int el =150;
            layouter.add(btnBack,   414, el, 550, 850, true, 0, 0, 0, 0, 0);
            layouter.add(btnNext,  560,  el, 696, 850, true, 0, 0, 0, 0, 0);
            layouter.add(btnFinish, 706, el, 842, 850, true, 0, 0, 0, 0, 0);
            layouter.add(btnCancel,844,  el, 1002, 850, true, 0, 0, 0, 0, 0);

            // Each listener only forwards the event to the matching *_actionPerformed method,
            // which holds the behaviour.
            btnNext.addActionListener(new ActionListener()
                                     {
                                         public void actionPerformed(ActionEvent ae)
                                         {
                                             btnNext_actionPerformed( ae);
                                         }
                                     });

            btnBack.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    btnBack_actionPerformed( ae);
                }
            });
            btnFinish.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    btnFinish_actionPerformed( ae);
                }
            });
            btnCancel.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    btnCancel_actionPerformed( ae);
                }
            });
            return butPanel;
        }


        /**
         * Empty; Next is disabled on this page.
         */
        void btnNext_actionPerformed(ActionEvent ae) {
        }
        /**
         * Opens the assign frame again with the same DAO before disposing this one, so the new
         * frame exists by the time this one closes.
         */
        void btnBack_actionPerformed(ActionEvent ae) {

            new NavSnapshotAssignFrame(selectedLun_DAO);
            frame.dispose();
        }
        /**
         * Opens the result frame, then updates the tree in a fixed order. addTreeToMetaLUN first
         * sets AvailLunID and may create the reserved LUN nodes. addSnapShotStorageGroupToTree
         * then points rootDAO at the storage node and sets hostinSGGrp or newhostinSGGrp.
         * addToTree reads all of these, so reordering the calls leaves it without a storage group
         * id.
         */
        void btnFinish_actionPerformed(ActionEvent ae) {

          NavTreeXmlDAO ntDao =  new NavTreeXmlDAO();
            new NavSnapshotResultFrame(selectedLun_DAO);
            addTreeToMetaLUN();
            addSnapShotStorageGroupToTree();
            addToTree();
            // Disposal comes after the tree updates; the three update methods catch and print
            // exceptions inside their own try blocks.
            frame.dispose();
        }


        /**
         * Closes the frame without touching the tree or the XML.
         */
        void btnCancel_actionPerformed(ActionEvent ae) {

           frame.dispose();
        }

        /**
         * Counts the LUN entries in the FILE11 drop-down data whose status equals the NAV1457
         * property text, ignoring case, and appends each one's id to lunIDname as a side effect.
         * The group key passed to getDropDown is CX1 when the selected storage name ends in BOTTOM
         * and CX2 otherwise. Example: five entries, three of them with a matching status, return 3
         * and add three ids.
         */
        public int getAvailableLUNId(){

            int c =0;
            String lunId = "";
            int row =  NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            Object os = NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(row, 0);
            System.out.println("Teh selectedRow is selectedRow selectedRow selectedRow vvselectedRow  "+row);

            String pass = "";
            if ( os.toString().endsWith("BOTTOM") ) {
                pass = "CX1";
            } else {
                pass = "CX2";
            }
            Vector lunFC   = new Vector();
            Vector  lunIdAvailbleVec = new Vector();
            DropDownXML dropDownXML = new DropDownXML( CommonUtility.getBaseFilePath( url,NAV.getProperty("Navisphere.FILE11") ) );
            lunFC = dropDownXML.getDropDown( "lun","groupLun",pass);

            for ( int i=0; i<lunFC.size(); i++ ) {

                NavDropDownDAO lunDao = null;

                lunDao = (NavDropDownDAO)lunFC.elementAt( i );
                String status = lunDao.getStatus();

                // A null status is skipped before the comparison, so entries without a status are
                // neither counted nor recorded.
                if (lunDao.getStatus() != null && lunDao.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457"))){
                    lunIdAvailbleVec .addElement(lunDao);

                    lunIDname.addElement(lunDao.getId());
                }
            }
            System.out.println("lunIdAvailbleVec lunIdAvailbleVec size : + "+lunIdAvailbleVec .size());
            // The result is a count, not an id; callers read the actual ids from lunIDname.
            return lunIdAvailbleVec.size();
        }


        /**
         * Adds the new snapshot under the storage's SNAPSHOTS/SNAPNAMES folder and under the
         * SNAPNAMES folder of the chosen storage group, in both the tree and the XML, and marks
         * the source LUN's entries as snapshot inactive. It looks for the source LUN's object id
         * among the meta LUNs or the RAID-group children, derives the labels from that id, then
         * writes. Any exception is printed and skips the rest of the method.
         */
        public void addToTree() {

            try {
                // Blocks the calling thread for three seconds before any tree work. When reached
                // from the Finish button, that thread is the Swing event thread, so the UI does
                // not respond during the pause.
                Thread.sleep(3000);
              new NavTreeXmlDAO();
                NavTreeXmlDAO metaLunTempDAO;
                String rLPDisk="";
                // Selects F3 or F4 by the same Bott-92 suffix rule as the constructor;
                // metaLunTempDAO supplies the storage id stamped on the new nodes.
                int r=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
                String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(r, 0).toString();
                if (storageName.trim().endsWith("Bott-92")) {
                    metaLunTempDAO = CommonUtility.getObjectById("F3");
                  }else{
                    metaLunTempDAO = CommonUtility.getObjectById("F4");
                  }

                int   rowNum1 = NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
                String stor1= (NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();



                // The secondary server follows the panelSummary rule: the production table's text
                // at index 0, the NAV2562 text otherwise.
                String secondaryServer="";
                if( rowNum1 == 0){
                    secondaryServer=(NavProductionstoragePanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();
                }else{
                    secondaryServer=NAV.getProperty("Navisphere.NAV2562");
                }

            int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            if (selectRow != -1){
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                // Example: display text LUN 5 and server S give LUN 5_Snapshot_1[N/A;S;LUN
                // 5;Inactive ]. The text before '[' later becomes the snapshot node's alias.
                SourceLUN=table0.getDisplayString() + "_Snapshot_1" + "[" +"N/A" + ";"+  secondaryServer +";"+  table0.getDisplayString() +";"+ "Inactive ]";

                NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 1);
                SnapName=table1.getDisplayString();
            }else{
                for( int i=0; i<rCount;i++ ){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                    SourceLUN=table0.getDisplayString() + "_Snapshot_1" +"[" +"N/A" + ";"+  secondaryServer +";"+  table0.getDisplayString() +";"+ "Inactive ]";
                    NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 1);
                    SnapName=table1.getDisplayString();
                 }
            }
            String RLPDiskNames="";
            String rlp="";
            int setRowGroupLun =0;
            // The source LUN name comes from row 0 of NavSnapSourceLunPanel's selected table,
            // whatever row is selected there, so that table needs at least one row.
            Object  getRowGroupLun=NavSnapSourceLunPanel.selectedTable.getValueAt(setRowGroupLun, 0);
            String sourcelun = getRowGroupLun.toString();
            Vector metalunVec = new Vector();

            new NavTreeXmlDAO();
            // The RAID and LUN_Metal nodes are looked up under rootDAO; their children are
            // searched for the source LUN's object id.
            NavTreeXmlDAO navRaidDAO = CommonUtility.getObjectById( rootDAO, "RAID" );
            String RaidGrpName="";
            Vector listGroupLunVec = new Vector();
            NavTreeXmlDAO metaLUN_navRaidDAO = CommonUtility.getObjectById( rootDAO, "LUN_Metal" );
            System.out.println("metalundao metalundao metalundao"+metaLUN_navRaidDAO.getName());

            // Collects the meta LUN names as the text before '[' in each child name. A child name
            // without '[' makes substring throw, which ends the method through the catch.
            Enumeration metaLUNenu = metaLUN_navRaidDAO.children();
                 while (metaLUNenu.hasMoreElements()) {
                     String s = ((NavTreeXmlDAO) metaLUNenu.nextElement()).getName();
                     metalunVec.add(s.substring(0, s.indexOf("[")));
                 }

            String lunIdOfTreeMeta = "";
            boolean from_metaLun = false;
            // Example: a child named META1[7;...] whose prefix equals the source LUN gives
            // lunIdOfTreeMeta LUN_7. The text between '[' and the first ';' in the name is taken,
            // so the name needs a ';' after its '['.
            if (metalunVec.contains(sourcelun) ) {
                System.out.println("Selected lun is metaLUn");
                 Enumeration metaLUNChildeEnum = metaLUN_navRaidDAO.children();
                 while (metaLUNChildeEnum.hasMoreElements()) {
                     String s = ((NavTreeXmlDAO) metaLUNChildeEnum.nextElement()).getName();
                     String getAllName ="";
                     if(s.indexOf("[") != -1)
                     getAllName = s.substring(0, s.indexOf("["));

                     if (sourcelun.equals(getAllName) )  {
                         String metaLUnName = s.substring(s.indexOf("[") + 1, s.indexOf(";"));
                         lunIdOfTreeMeta = "LUN_" + metaLUnName;
                         System.out.println("TREE META LUN IS " + lunIdOfTreeMeta);
                         from_metaLun = true;
                     }

                 }
            }
            // For a meta LUN, the matching child is found by alias or by the derived LUN_ id.
            // Otherwise each RAID group's children are searched by alias. In both loops the last
            // match wins, and rLPDisk keeps the text after the first '_', so LUN_12 gives 12.
            if (from_metaLun) {
                 Enumeration metaLUNChildEnum = metaLUN_navRaidDAO.children();
                 while (metaLUNChildEnum.hasMoreElements()) {
                     NavTreeXmlDAO ntdao = (NavTreeXmlDAO) metaLUNChildEnum.nextElement();
                     if (ntdao.getAliasName().equals(sourcelun) || ntdao.getObjectId().equals(lunIdOfTreeMeta)) {
                         sorceLunID = ntdao.getObjectId();
                         rLPDisk = sorceLunID.substring(sorceLunID.indexOf("_")+1,sorceLunID.length()).trim();
                     }
                 }
            } else {
                 Enumeration RaidChiledEnum = navRaidDAO.children();
                 while (RaidChiledEnum.hasMoreElements()) {
                     NavTreeXmlDAO RaidChildDAO = (NavTreeXmlDAO) RaidChiledEnum.nextElement();
                     Enumeration RAID1Ener = RaidChildDAO.children();
                     while (RAID1Ener.hasMoreElements()) {
                         NavTreeXmlDAO RAID1DAO = (NavTreeXmlDAO) RAID1Ener.nextElement();
                         if (RAID1DAO.getName() != "DISKS" || RAID1DAO.getName() != "Private LUNs") {

                         }

                          if (RAID1DAO.getAliasName().equals(sourcelun) || RAID1DAO.getObjectId().equals(lunIdOfTreeMeta)) {

                             sorceLunID = RAID1DAO.getObjectId();

                             rLPDisk = sorceLunID.substring(sorceLunID.indexOf("_")+1,sorceLunID.length()).trim();

                         }

                     }
                 }


            }


        // From sorceLunID LUN_12 this gives nodeId LUN_12_snap and the label LUN 12. If sorceLunID
        // is still empty, the label is just LUN followed by a space.
        String nodeId=sorceLunID+"_snap";
        String SnapShotNameLabel=("LUN "+sorceLunID.substring(sorceLunID.indexOf("_")+1,sorceLunID.length()).trim());
        NavTreeXmlDAO keeper = new NavTreeXmlDAO();
        NavTreeXmlDAO sourcelunLabel = new NavTreeXmlDAO();

            keeper.setAliasName(SnapName);
            keeper.setName(SnapName);
            keeper.setObjectId(sorceLunID );
            keeper.setIcon( CommonUtility.getBaseFilePath(url, "images/tree/nv_metalun.gif") );
            keeper.setOpenIcon("images/tree/nv_metalun.gif");
            keeper.setCloseIcon("images/tree/nv_metalun.gif");
            keeper.setStorageId( metaLunTempDAO.getObjectId() );
            keeper.setRawIcon("images/tree/nv_metalun.gif");
            keeper.setRawCloseIcon("images/tree/nv_metalun.gif");
            keeper.setRawOpenIcon("images/tree/nv_metalun.gif");
            keeper.setSourceLun(SnapShotNameLabel);

            // serLun is SourceLUN up to '[', e.g. LUN 5_Snapshot_1. It becomes the snapshot node's
            // alias, while the full bracketed text is the node's name.
            String serLun= SourceLUN.substring(0,SourceLUN.indexOf("["));

            sourcelunLabel.setAliasName(serLun);
            sourcelunLabel.setName(SourceLUN);
            sourcelunLabel.setObjectId(nodeId);
            String icon = CommonUtility.getBaseFilePath(url, "images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setIcon( icon );
            sourcelunLabel.setOpenIcon("images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setCloseIcon("images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setPopupId("13");
            sourcelunLabel.setStorageId( metaLunTempDAO.getObjectId() );
            sourcelunLabel.setRawIcon("images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setRawCloseIcon("images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setRawOpenIcon("images/tree/nv_snapshot_title.gif");
            sourcelunLabel.setSourceLun(SnapShotNameLabel);
            // The status snapInactive is written into the XML as the status attribute when
            // addNodeToXmlFile is called with SnapShot.
            sourcelunLabel.setStatus("snapInactive");

            // The new snapshot goes into the SNAPNAMES node found inside the storage's SNAPSHOTS
            // node.
            NavTreeXmlDAO snapShotStorageGrp = CommonUtility.getObjectById( CommonUtility.getObjectById( metaLunTempDAO, "SNAPSHOTS" ), "SNAPNAMES" );
            NavTreeXmlDAO sanCopyStorageGrp = new NavTreeXmlDAO();

            // The group id set by isHostAlreadyinSG wins; otherwise the id of the group just
            // created is used. addSnapShotStorageGroupToTree must run first so that one of them
            // can be set.
            if (hostinSGGrp != (null)) {
                sanCopyStorageGrp = CommonUtility.getObjectById( this.rootDAO, hostinSGGrp );
            }else{
                sanCopyStorageGrp = CommonUtility.getObjectById( this.rootDAO, newhostinSGGrp );
            }

            // snapNamesFolder is the storage group's own SNAPNAMES folder, the one built by
            // daoSnapshot when the group was added.
            NavTreeXmlDAO snapNamesFolder = CommonUtility.getObjectById(sanCopyStorageGrp, "SNAPNAMES");
            Enumeration chil_element = snapShotStorageGrp.depthFirstEnumeration();

            NavTreeXmlDAO navTreeDaoInArryList = null;
            JInternalFrame ob[] = null;
            // getInternalFrame returns the desktop's frames of that class, as the casts assume.
            // The first frame's tree model does the inserts, and the loops below repaint the trees
            // of all of them.
            ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
            if ( ob != null ) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
                DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();

                // The node is inserted only when the snapshot folder already has children, at
                // index childCount minus one, which is before its last child: with three children
                // it lands at index 2. An empty folder gets neither the tree node nor the XML
                // element.
                if (snapShotStorageGrp.getChildCount() != 0) {
                    treeModel.insertNodeInto(sourcelunLabel, snapShotStorageGrp, snapShotStorageGrp.getChildCount() -1);
                    addNodeToXmlFile(sourcelunLabel, snapShotStorageGrp.getObjectId(), "SnapShot");
                }

                // RaidType repeats the CX1/CX2 choice by the Bott-92 suffix. It goes, together
                // with rLPDisk and the NAV1052 text, to NavUpdateLunXML.
                String RaidType="CX1";
                if(storageName.endsWith("Bott-92")){
                    RaidType="CX1";
                }else{
                    RaidType="CX2";
                }
                NavUpdateLunXML lunXML = new NavUpdateLunXML( RaidType,rLPDisk,NAV.getProperty("Navisphere.NAV1052") );

            }
         for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.updateUI();
                intsFrame.nttp.storageTree.repaint();
                }




            // Each Update method cuts the name at its first ']' and appends this text, so LUN 5
            // [7; RAID 5; FC] becomes LUN 5 [7; RAID 5; FC;Snapshot Inactive]. The raid-group,
            // SP-folder and storage-group entries of the source LUN are updated in that order.
            String lunStatues=";Snapshot Inactive]";
            UpdateRaidGroupLun(sourcelun,metaLunTempDAO,lunStatues);
            UpdateSPLun(sourcelun,metaLunTempDAO,lunStatues);
            UpdateStorageGroupLun(sourcelun,metaLunTempDAO,lunStatues);

            // makeClone gives a second node because a Swing tree node can have only one parent.
            // The setters below then fill the clone with the same labels, icons and ids.
            NavTreeXmlDAO snapName = sourcelunLabel.makeClone(true);

            String slun= SourceLUN.substring(0,SourceLUN.indexOf("["));
            snapName.setAliasName(slun);
            snapName.setName(SourceLUN);
            snapName.setObjectId(sorceLunID +"_snap");
            snapName.setIcon( CommonUtility.getBaseFilePath(url, "images/tree/nv_snapshot_title.gif") );
            snapName.setOpenIcon("images/tree/nv_snapshot_title.gif");
            snapName.setCloseIcon("images/tree/nv_snapshot_title.gif");
            snapName.setPopupId("13");
            snapName.setStorageId( metaLunTempDAO.getObjectId() );
            snapName.setRawIcon("images/tree/nv_snapshot_title.gif");
            snapName.setRawCloseIcon("images/tree/nv_snapshot_title.gif");
            snapName.setRawOpenIcon("images/tree/nv_snapshot_title.gif");
            snapName.setSourceLun(SnapShotNameLabel );

            if ( ob != null ) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
                DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();
                // Appended at the end of the group's folder, unlike the insert into the storage's
                // snapshot folder above.
                treeModel.insertNodeInto(snapName, snapNamesFolder, snapNamesFolder.getChildCount());
            }

            CommonUtility com = new CommonUtility();
            // The storage-group entry is written to the XML through CommonUtility, using the
            // folder id, the group id and rootDAO.
            com.addStoargeLunNodeToXmlFile(sourcelunLabel, snapNamesFolder.getObjectId(), "Storage",  sanCopyStorageGrp.getObjectId(), rootDAO);

         for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.updateUI();
                intsFrame.nttp.storageTree.repaint();
                }

            }catch ( Exception e ) {
                // Printing ends the method; nodes already inserted and XML already written stay as
                // they are.
                e.printStackTrace();
        }
        }


   /**
    * Searches every RAID group under rootDAO for children whose name starts with the column 0 text
    * of the selected snapshot-name row, and returns a clone of the last such child. The argument
    * RLP asks for makeClone(false), any other argument for makeClone(true), and RAIDType is set
    * from the clone's type. With no match it returns a new empty DAO and leaves RAIDType
    * unchanged. The selected row is read without a fallback.
    */
   public NavTreeXmlDAO getRAIDType(String RAIDTYPE) {

        new NavTreeXmlDAO();
        NavTreeXmlDAO raidNTdao = new NavTreeXmlDAO();

        int row =  NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
        int rowcount =  NavSnapshotNamePanel.tblstoragesystem.getRowCount();
        NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(row, 0);

        NavTreeXmlDAO navRaidDAO1 = CommonUtility.getObjectById( rootDAO, "RAID" );
        Enumeration RaidChiledEnum = navRaidDAO1.children();
        while( RaidChiledEnum.hasMoreElements() ) {
            NavTreeXmlDAO RaidChildDAO = (NavTreeXmlDAO)RaidChiledEnum.nextElement();
            System.out.println("THe RaidChildDAORaidChildDAORaidChildDAORaidChildDAORaidChildDAOO "+RaidChildDAO);

            Enumeration RAID1Ener = RaidChildDAO.children();
              while( RAID1Ener.hasMoreElements() ) {
                  NavTreeXmlDAO RAID1DAO = (NavTreeXmlDAO)RAID1Ener.nextElement();

                    if( RAID1DAO.getName().startsWith(table0.getDisplayString())){
                            if (RAIDTYPE.trim().equalsIgnoreCase("RLP")) {
                                 raidNTdao = RAID1DAO.makeClone(false);
                                 RAIDType = raidNTdao.getType() ;
                            }else{
                                 raidNTdao = RAID1DAO.makeClone(true);
                                 RAIDType = raidNTdao.getType();
                            }
                    }

                }
          }
    return raidNTdao;

}

    /**
     * Resolves the storage node, rewrites SourceLUN and SnapName in a bracketed form, and builds a
     * meta LUN node template. Its tree work is creating the reserved LUN nodes: only when the
     * storage's RLP folder has no children does it call addTreeToRLP, addRaidPvtLUN(AvailLunID)
     * and addLUNFolderToRLP, in that order. Exceptions are printed and end the method.
     */
    private void addTreeToMetaLUN() {

        try {

            new NavTreeXmlDAO();
            NavTreeXmlDAO metaLunTempDAO;
            int row=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(row, 0).toString();
            if (storageName.trim().endsWith("Bott-92")) {
                metaLunTempDAO = CommonUtility.getObjectById("F3");
            }else{
                metaLunTempDAO = CommonUtility.getObjectById("F4");
            }

            int   rowNum1 = NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
            String stor1= (NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();

            String secondaryServer="";
            if( rowNum1 == 0){
                secondaryServer=(NavProductionstoragePanel.tblInstalledSoftware.getValueAt(rowNum1,0)).toString();

            }else{
                secondaryServer="host-240.example";
            }

            int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            if (selectRow != -1){
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                // Example: display text LUN 5 and server S give LUN 5[S;FC; Snapshot Inactive].
                // addToTree later replaces this value with its own format.
                SourceLUN= table0.getDisplayString()+"[" +secondaryServer+";"+ "FC; Snapshot Inactive]";
                NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 1);
                SnapName=table1.getDisplayString()+"["  +secondaryServer+ SourceLUN+"FC; Snapshot Inactive]";
            }else{
                for( int i=0; i<rCount;i++ ){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                    SourceLUN=table0.getDisplayString()+ "["  +secondaryServer+";"+ "FC; Snapshot Inactive]";
                    NavTableDAO table1 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 1);
                    SnapName=table1.getDisplayString()+"["  +secondaryServer+ SourceLUN+"FC; Snapshot Inactive]";
                }
            }
            String lunStatues="; Snapshot Inactive]";
            // The template node uses the fixed id LUN_0_mirror and the source LUN LUN_0.
            String metalunId = "LUN_0";

            NavTreeXmlDAO metaLUN = new NavTreeXmlDAO();
            NavTreeXmlDAO lunMetaTempDAO = new NavTreeXmlDAO();

            metaLUN.setAliasName(this.SourceLUN);
            metaLUN.setName(this.SourceLUN);
            metaLUN.setObjectId(metalunId+"_mirror");
            metaLUN.setIcon( CommonUtility.getBaseFilePath(url, "images/metalun/nv_metalun.gif") );
            metaLUN.setOpenIcon("images/metalun/nv_metalun.gif");
            metaLUN.setCloseIcon("images/metalun/nv_metalun.gif");
            metaLUN.setPopupId("13");
            metaLUN.setStorageId( metaLunTempDAO.getObjectId() );
            metaLUN.setRawIcon("images/metalun/nv_metalun.gif");
            metaLUN.setRawCloseIcon("images/metalun/nv_metalun.gif");
            metaLUN.setRawOpenIcon("images/metalun/nv_metalun.gif");
            metaLUN.setSourceLun(metalunId);

            lunMetaTempDAO = CommonUtility.getObjectById( metaLunTempDAO, "LUN_Metal" );

            // The RLP folder's child count decides below whether the reserved LUN nodes still need
            // to be created.
            NavTreeXmlDAO navTreeDaoInArryList_metalun = CommonUtility.getObjectById( metaLunTempDAO, "RLP" );

            Enumeration enm = lunMetaTempDAO.depthFirstEnumeration();

            NavTreeXmlDAO navTreeDaoInArryList = null;
            JInternalFrame ob[] = null;
            ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
            if ( ob != null ) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
                DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();
            }
         for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.repaint();
                }

            // addTreeToRLP runs first because it stores AvailLunID, which the next call receives
            // as its argument.
            if(navTreeDaoInArryList_metalun.getChildCount() == 0){
                addTreeToRLP();
             addRaidPvtLUN(AvailLunID);

            addLUNFolderToRLP();
            }
            }catch ( Exception e ) {
                e.printStackTrace();
        }
        }

    /**
     * Creates two reserved LUN nodes under the storage's RLP folder, in both the tree and the XML.
     * Their ids are the first two entries of lunIDname after getAvailableLUNId runs, and their
     * labels come from the selected snapshot-name row. Their RAID type comes from getRAIDType(RLP)
     * or from the first RAID group. Exceptions are printed and end the method.
     */
    public void addTreeToRLP() {

        try {

            NavTreeXmlDAO navTreeDaoInArryList;
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();

            String lun1RLPG= "";
            String lun2RLPG = "";

            int a=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(a, 0).toString();
             NavTreeXmlDAO LunMetaTempDAO;

             if (storageName.trim().endsWith("Bott-92")) {
           LunMetaTempDAO = CommonUtility.getObjectById("F3");
             }else{
                LunMetaTempDAO = CommonUtility.getObjectById("F4");
             }
             // Refreshes lunIDname and the count, and AvailLunID is stored from that count for
             // addRaidPvtLUN. The two elementAt reads need at least two available ids.
             int  LUNId =getAvailableLUNId();
             System.out.println("The LUNId LUNId LUNId LUNId LUNIdv LUNId LUNId LUNIdLUNId + "+LUNId);
              String lun1 =(String) lunIDname.elementAt(0);
              String lun2 =(String) lunIDname.elementAt(1);
              AvailLunID=LUNId;
             String[] lun1RLPG1 = new String[] { lun1 };
                        String capcity="1 GB";
                        String[] lun2RLPG1 = new String[] { lun2 };
              // Two separate clones are requested so that each new node is its own object.
              // getRAIDType also sets RAIDType, which chooses the icon below.
              NavTreeXmlDAO rLPChildDAO= getRAIDType("RLP");
              NavTreeXmlDAO rLPChildDAO2 = getRAIDType("RLP");

              String RLP2Type=rLPChildDAO.getType();

              // An empty type falls back to the first child of the RAID node, which then sets both
              // the label type and RAIDType.
              if(RLP2Type == ""){
                NavTreeXmlDAO navTreeDaoInArryList1 = new NavTreeXmlDAO();
                NavTreeXmlDAO navTreeDaoInArryList_RaidChanged = new NavTreeXmlDAO();
                int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
                int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                table0.getDisplayString();

                NavTreeXmlDAO child = (NavTreeXmlDAO) CommonUtility.getObjectById( rootDAO, "RAID" ).getChildAt( 0 );
                RLP2Type = child.getType();
                RAIDType = child.getType();

                System.out.println("GET RLP TYPE:"+RLP2Type);
             }

            int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            if (selectRow != -1){
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                // Example: display text LUN 5, id 20 and type RAID 5 give LUN 5_RLP1 [20; RAID
                // 5;FC followed by the NAV0954 text. Both ids are also passed to
                // updateLunGroupIdXML with the NAV1288 text and a fixed 1 GB capacity.
                SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + RLP2Type + ";" + "FC" + NAV.getProperty("Navisphere.NAV0954");
                CommonUtility.updateLunGroupIdXML( lun1RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + RLP2Type + ";" + "FC" + NAV.getProperty("Navisphere.NAV0954");
                CommonUtility.updateLunGroupIdXML( lun2RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
            }else{
                for( int i=0; i<rCount;i++ ){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                    SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + RLP2Type + ";" + "FC" + NAV.getProperty("Navisphere.NAV0954");
                    CommonUtility.updateLunGroupIdXML( lun1RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                    SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + RLP2Type + ";" + "FC" + NAV.getProperty("Navisphere.NAV0954");
                    CommonUtility.updateLunGroupIdXML( lun2RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                }
            }

                 String image = "";
        // The icon follows RAIDType, compared after trimming and ignoring case. Any unlisted
        // value, empty included, gets the hot spare image.
        if( this.RAIDType.trim().equalsIgnoreCase("RAID 0")) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1/0") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 3") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 5") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 6") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_raid6.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("DISK") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
        }else{
            image = CommonUtility.getBaseFilePath( url, "images/tree/nv_hotspare.gif" );
        }

         String rLPLabel = "";
        String rLPLabel2 = "";

        // Ids here have a space after LUN, e.g. LUN _20, whereas addLUNFolderToRLP and
        // addRaidPvtLUN use the form LUN_20.
        String lunid1 = "LUN _" + lun1;
        String lunid2 = "LUN _" + lun2;

        // Aliases are the label text before '[', e.g. LUN 5_RLP1 with its trailing space;
        // NavUpdateLunXML receives the trimmed form.
        rLPLabel = SourceRLPLUN1.substring( 0, SourceRLPLUN1.indexOf("[") );
        rLPLabel2 = SourceRLPLUN2.substring( 0, SourceRLPLUN2.indexOf("[") );

        rLPChildDAO.setAliasName( rLPLabel );
        rLPChildDAO.setName(SourceRLPLUN1);
        rLPChildDAO.setObjectId(lunid1);
        rLPChildDAO.setIcon( image );
        rLPChildDAO.setType(this.RAIDType);
        rLPChildDAO.setPopupId("3");
        rLPChildDAO.setStorageId(LunMetaTempDAO.getObjectId());
        rLPChildDAO.setOpenIcon( image );
        rLPChildDAO.setCloseIcon(image );
        rLPChildDAO.setDriveType("FC");

        rLPChildDAO2.setAliasName(rLPLabel2);
        rLPChildDAO2.setName(SourceRLPLUN2);
        rLPChildDAO2.setObjectId(lunid2);
        rLPChildDAO2.setIcon( image );
        rLPChildDAO2.setType(this.RAIDType);
        rLPChildDAO2.setPopupId("3");
        rLPChildDAO2.setStorageId(LunMetaTempDAO.getObjectId());
        rLPChildDAO2.setDriveType("FC");

        rLPChildDAO2.setOpenIcon( image );
        rLPChildDAO2.setCloseIcon(image );

        String strLUN1 = lun1;
        String strLUN2 = lun2;
        // Each reserved LUN id is passed to NavUpdateLunXML with the series id, its trimmed alias
        // and a 1 GB size.
        new NavUpdateLunXML( rootDAO.getSeriesId(), strLUN1, rLPLabel.trim(),  "1 GB", "" );
        new NavUpdateLunXML( rootDAO.getSeriesId(), strLUN2, rLPLabel2.trim(),"1 GB", "" );

        NavTreeXmlDAO rlpFolder = CommonUtility.getObjectById(LunMetaTempDAO, "RLP");
        Enumeration enm = rlpFolder.depthFirstEnumeration();

        JInternalFrame ob[] = null;
        ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
        if ( ob != null ) {
            NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
            DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();
            // Both nodes are appended at the end of the RLP folder. Their XML elements go under
            // the folder's id, with RLP1 and RLP2 as the pId marker.
            treeModel.insertNodeInto(rLPChildDAO, rlpFolder, rlpFolder.getChildCount());
            treeModel.insertNodeInto(rLPChildDAO2, rlpFolder, rlpFolder.getChildCount());
            addNodeToXmlFile(rLPChildDAO, rlpFolder.getObjectId(), "RLP1");
            addNodeToXmlFile(rLPChildDAO2, rlpFolder.getObjectId(), "RLP2");
        }

      for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.repaint();

                }
         }catch ( Exception e ) {
                e.printStackTrace();
        }
        }

    /**
     * Creates the two reserved LUN nodes again, this time with the Private argument to getRAIDType
     * and ids in the LUN_ form. It appends them to the storage's LUN_PV_Lun01 folder in both the
     * tree and the XML. It calls getAvailableLUNId once more, which appends to lunIDname, yet
     * still reads elements 0 and 1. Exceptions are printed and end the method.
     */
    public void addLUNFolderToRLP() {

        try {

            new NavTreeXmlDAO();
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();

            String sourceRLP1lun= "";
            String sourceRLP2lun = "";

            int a=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(a, 0).toString();
             NavTreeXmlDAO LunMetaTempDAO;

          if (storageName.trim().endsWith("Bott-92")) {
           LunMetaTempDAO = CommonUtility.getObjectById("F3");
             }else{
                LunMetaTempDAO = CommonUtility.getObjectById("F4");
             }
             int  LUNId =getAvailableLUNId();
             System.out.println("The LUNId LUNId LUNId LUNId LUNIdv LUNId LUNId LUNIdLUNId + "+LUNId);
              String lun1 =(String) lunIDname.elementAt(0);
              String lun2 =(String) lunIDname.elementAt(1);

             String[] lun1RLPG1 = new String[] { lun1 };
                        String capcity="1 GB";
                        String[] lun2RLPG1 = new String[] { lun2 };

              NavTreeXmlDAO rLPChildDAO= getRAIDType("Private");
              NavTreeXmlDAO rLPChildDAO2 = getRAIDType("Private");

              String RLP2Type=rLPChildDAO.getType();

              if(RLP2Type == ""){
                NavTreeXmlDAO navTreeDaoInArryList1 = new NavTreeXmlDAO();
                NavTreeXmlDAO navTreeDaoInArryList_RaidChanged = new NavTreeXmlDAO();
                int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
                int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                table0.getDisplayString();

                NavTreeXmlDAO child = (NavTreeXmlDAO) CommonUtility.getObjectById( rootDAO, "RAID" ).getChildAt( 0 );
                RLP2Type = child.getType();
                RAIDType = child.getType();

                System.out.println("GET RLP TYPE:"+RLP2Type);
             }
        String image = "";
        if( this.RAIDType.trim().equalsIgnoreCase("RAID 0")) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1/0") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 3") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 5") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 6") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_raid6.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("DISK") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
        }else{
            image = CommonUtility.getBaseFilePath( url, "images/tree/nv_hotspare.gif" );
        }
            int  selectRow1= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            // With a selected row, only the labels are built. The loop branch, used when nothing
            // is selected, also calls updateLunGroupIdXML for both ids and takes the type from
            // each clone's getType.
            if (selectRow1 != -1){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow1, 0);
                    SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + RLP2Type + ";"+"FC" + NAV.getProperty("Navisphere.NAV0954");
                    SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + RLP2Type + ";"+"FC" + NAV.getProperty("Navisphere.NAV0954");
              }else{
                    for( int i=0; i<rCount;i++ ){
                        NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                        SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + rLPChildDAO.getType() + ";"+"FC" + NAV.getProperty("Navisphere.NAV0954");
                        CommonUtility.updateLunGroupIdXML( lun1RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                        SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + rLPChildDAO2.getType() + ";"+"FC" + NAV.getProperty("Navisphere.NAV0954");
                 CommonUtility.updateLunGroupIdXML( lun2RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                    }
              }

           String rLPLabel = "";
        String rLPLabel2 = "";

        String lunid1 = "LUN_" + lun1;
        String lunid2 = "LUN_" + lun2;

        rLPLabel = SourceRLPLUN1.substring( 0, SourceRLPLUN1.indexOf("[") );
        rLPLabel2 = SourceRLPLUN2.substring( 0, SourceRLPLUN2.indexOf("[") );

        // The later setAliasName call wins, so the first node's alias is the whole bracketed
        // label, while the second node's alias stops before '['.
        rLPChildDAO.setAliasName( rLPLabel );
        rLPChildDAO.setName(SourceRLPLUN1);

        rLPChildDAO.setAliasName(SourceRLPLUN1);
        rLPChildDAO.setName(SourceRLPLUN1);

        rLPChildDAO.setObjectId(lunid1);
        rLPChildDAO.setIcon(image);
        rLPChildDAO.setOpenIcon( image );
        rLPChildDAO.setCloseIcon(image);
        rLPChildDAO.setPopupId("3");
        rLPChildDAO.setType(this.RAIDType);
        rLPChildDAO.setDriveType("FC");

        rLPChildDAO.setStorageId(LunMetaTempDAO.getObjectId());

        rLPChildDAO2.setAliasName(rLPLabel2);
        rLPChildDAO2.setName(SourceRLPLUN2);
        rLPChildDAO2.setObjectId(lunid2);
        rLPChildDAO2.setIcon( image );
        rLPChildDAO2.setOpenIcon( image );
        rLPChildDAO2.setCloseIcon(image );
        rLPChildDAO2.setPopupId("3");
        rLPChildDAO2.setType(this.RAIDType);
        rLPChildDAO2.setStorageId(LunMetaTempDAO.getObjectId());
        rLPChildDAO2.setDriveType("FC");

        // The target folder is found under the storage node by the fixed id LUN_PV_Lun01.
        NavTreeXmlDAO privateLunFolder = CommonUtility.getObjectById(LunMetaTempDAO, "LUN_PV_Lun01");
        Enumeration enm = privateLunFolder.depthFirstEnumeration();
        JInternalFrame ob[] = null;
        ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );

        if ( ob != null ) {
            NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
            DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();
            treeModel.insertNodeInto(rLPChildDAO, privateLunFolder, privateLunFolder.getChildCount());
            treeModel.insertNodeInto(rLPChildDAO2, privateLunFolder, privateLunFolder.getChildCount());
            addNodeToXmlFile(rLPChildDAO, privateLunFolder.getObjectId(), "RLP1");
            addNodeToXmlFile(rLPChildDAO2, privateLunFolder.getObjectId(), "RLP2");
        }

     for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.repaint();
                }
         }catch ( Exception e ) {
                e.printStackTrace();
        }
        }

    /**
     * Makes sure a storage group exists for the host chosen on the assign page and that the host
     * is listed in it. If no group lists the host, it builds a group node with folders from
     * daoHosts, daoLUNs, daoSanCopy and daoSnapshot. It inserts that group into the tree and the
     * XML when no group of that name exists, then adds the host when the group does not list it
     * yet.
     */
    public void addSnapShotStorageGroupToTree() {

        int a=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
        String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(a, 0).toString();

        if (storageName.trim().endsWith("Bott-92")) {
           // rootDAO is reassigned here, so this method and addToTree after it work against the
           // storage node chosen by the Bott-92 rule.
           rootDAO = CommonUtility.getObjectById("F3");
        }else{
           rootDAO = CommonUtility.getObjectById("F4");
        }

        int   rowNum1 = NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
        // Column 1 of the assign table is the host text; the bracketed suffix added below depends
        // on whether that text ends in 240.
        String stor1= (NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(rowNum1,1)).toString();
         try{
           int mirrorid=0;
           int storagegrpid=0;
           boolean storage_Grp_Already_exists=false;

           // nTDAO is the storage's STOREGROUPS folder. It is the parent of a new group in the
           // tree and, through its id, in the XML.
           NavTreeXmlDAO nTDAO = CommonUtility.getObjectById( rootDAO, "STOREGROUPS" );
           String hostName="";
           // Host names ending in 240 get one fixed bracketed suffix and all others get another.
           // isHostAlreadyinSG compares whole names, suffix included.
           if (stor1.trim().endsWith("240")) {
               hostName=stor1+"[10.127.55.240;Fibre]";
           }else{
               hostName=stor1+"[10.127.55.241;Fibre]";
           }
           // When isHostAlreadyinSG finds the host, it also stores the owning group's id in
           // hostinSGGrp.
           boolean host_already_exist= isHostAlreadyinSG(hostName.trim());

           if(host_already_exist != true){

            // The group and folder nodes are built only when no group lists the host. Their
            // storage ids come from rootDAO, which must already be the storage node.
            NavTreeXmlDAO newStorageGroupDAO = daoStorageGroup();

            NavTreeXmlDAO newHostDAO = daoHosts();
            NavTreeXmlDAO newLunDAO = daoLUNs();
            NavTreeXmlDAO newSanCopyDAO = daoSanCopy();
            NavTreeXmlDAO newSnapshotDAO = daoSnapshot();

            // Compared by name, ignoring case, e.g. SG_alpha. If a group of that name already
            // exists, nothing is inserted and newhostinSGGrp keeps its previous value.
            storage_Grp_Already_exists = isStorageAlreadyExists(newStorageGroupDAO);
            System.out.println("sgrpAlreadyExists sgrpAlreadyExists sgrpAlreadyExists +"+storage_Grp_Already_exists);

            Object storeGrpId="";
            JInternalFrame ob[] = null;
            ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
            if ( ob != null ) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
                DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();

            if(storage_Grp_Already_exists != true){

                // Folders go under the new group in a fixed order: STOREHOST, STORAGELUN, SCC,
                // then SNAPNAMES.
                treeModel.insertNodeInto(newStorageGroupDAO, nTDAO, nTDAO.getChildCount());
                treeModel.insertNodeInto(newHostDAO, newStorageGroupDAO, newStorageGroupDAO.getChildCount());
                treeModel.insertNodeInto(newLunDAO, newStorageGroupDAO, newStorageGroupDAO.getChildCount());
                treeModel.insertNodeInto(newSanCopyDAO, newStorageGroupDAO, newStorageGroupDAO.getChildCount());
                treeModel.insertNodeInto(newSnapshotDAO, newStorageGroupDAO, newStorageGroupDAO.getChildCount());

                newhostinSGGrp = newStorageGroupDAO.getObjectId();
                storeGrpId=newhostinSGGrp;
                // The group element is written before its folders. Each addNodeToXmlFile call
                // re-reads the file and finds the parent element by id, so a folder written first
                // would find no group to go under.
                addNodeToXmlFile(newStorageGroupDAO, nTDAO.getObjectId(), "StorageGroup");
                addNodeToXmlFile(newHostDAO, newStorageGroupDAO.getObjectId(), "Host");
                addNodeToXmlFile(newLunDAO, newStorageGroupDAO.getObjectId(), "Luns");
                addNodeToXmlFile(newSanCopyDAO, newStorageGroupDAO.getObjectId(), "Sancopy");
                addNodeToXmlFile(newSnapshotDAO, newStorageGroupDAO.getObjectId(), "Snapshot");
            } // if storage group not already exist
            }


            for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.updateUI();
                intsFrame.nttp.storageTree.repaint();
                }

            boolean newHostDAO_already_exist=false;

                // Checks the group named like the new template, comparing its host names against
                // the bare column-1 text.
                newHostDAO_already_exist = isHostAlreadyExists(newStorageGroupDAO);
                System.out.println("newHostDAO newHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAO "+newHostDAO_already_exist );

             if( newHostDAO_already_exist  != true){
             // addHostToTree receives the template node and looks the group up again under rootDAO
             // by that template's id.
             addHostToTree(newStorageGroupDAO);
             }

             }
          }catch(Exception ex){
            System.out.println("Error in storage additoin");
            ex.printStackTrace();
           }

        }

    /**
     * Returns true when any child of the storage node's STOREGROUPS folder has the same name as
     * sgrpNode, ignoring case. The storage node is chosen here by the Bott-92 rule rather than
     * taken from rootDAO.
     */
    public boolean isStorageAlreadyExists(NavTreeXmlDAO sgrpNode){

            boolean sgrpAlreadyExists=false;

            NavTreeXmlDAO cDao =  new NavTreeXmlDAO();
            NavTreeXmlDAO storegrpDAO;

            int r=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(r, 0).toString();
            if (storageName.trim().endsWith("Bott-92")) {
            storegrpDAO = CommonUtility.getObjectById("F3");
             } else {
             storegrpDAO = CommonUtility.getObjectById("F4");
                }

             for (Enumeration enumStorageGrp = CommonUtility.getObjectById( storegrpDAO, "STOREGROUPS" ).children(); enumStorageGrp.hasMoreElements(); ) {
                NavTreeXmlDAO navStorageGroupDAO = (NavTreeXmlDAO)enumStorageGrp.nextElement();
                String storeGrpName = navStorageGroupDAO.getName();
                if(storeGrpName.equalsIgnoreCase(sgrpNode.getName())){
                    sgrpAlreadyExists = true;

                }

             }
            return sgrpAlreadyExists ;
        }

    /**
     * Scans every storage group under rootDAO for a Hosts child holding a host whose trimmed name
     * equals hosNameS, ignoring case. Each match sets hostinSGGrp to that group's id, so with
     * several matches the last group wins; with none, hostinSGGrp is left unchanged.
     */
    public boolean isHostAlreadyinSG(String hosNameS){

            boolean sGrp_Aready_withSelectedHost=false;

            Object obj = null;

            for( Enumeration storegrpEnum = CommonUtility.getObjectById( rootDAO, "STOREGROUPS" ).children(); storegrpEnum.hasMoreElements(); ) {
                NavTreeXmlDAO storeGRPDAO = (NavTreeXmlDAO)storegrpEnum.nextElement();

                for (Enumeration enumHost = storeGRPDAO.children(); enumHost.hasMoreElements(); ) {
                     NavTreeXmlDAO navStorageGrpChildDAO = (NavTreeXmlDAO)enumHost.nextElement();

                     // The hosts folder is matched by the name Hosts, ignoring case.
                     if ( navStorageGrpChildDAO.getName().equalsIgnoreCase("Hosts") ){

                             for ( Enumeration e5 = ( navStorageGrpChildDAO ).children() ; e5.hasMoreElements() ; ) {

                                  NavTreeXmlDAO cd = (NavTreeXmlDAO)e5.nextElement();
                                  String hostNameinTree = cd.getName().trim();

                               if(hostNameinTree.equalsIgnoreCase(hosNameS)){

                                   sGrp_Aready_withSelectedHost = true;
                                   hostinSGGrp = storeGRPDAO.getObjectId();

                               }
                              }
                         }
                     }
                }

                return sGrp_Aready_withSelectedHost ;
          }

        /**
         * Makes the host chosen on the assign page the only other-named host of the given storage
         * group. Existing hosts with different names are removed from the tree and through
         * CommonUtility.removeNode. The new host node is then appended to the group's hosts folder
         * and written to the XML. Example: host text alpha240 gets object id and alias alpha240
         * and a name with the suffix chosen for names ending in 240.
         */
        public void addHostToTree(NavTreeXmlDAO storageGroupDAO) {

    String selectedOption = "updatehost";
    String downPathsAmt = "";
    int sRow=NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
    String nm=NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(sRow, 1).toString();
    String tempSGId = storageGroupDAO.getObjectId();

    NavTreeXmlDAO newHostDAO = new NavTreeXmlDAO();
    String tempStr = "";
    String hostsas = "";

    String host_name=nm.trim();
    if (host_name.trim().endsWith("240")) {
         host_name=host_name+"[10.127.55.240;Fibre]";
       }else{
         host_name=host_name+"[10.127.55.241;Fibre]";
        }
    // The object id and the alias are the bare host text. Only the name carries the bracketed
    // suffix, and the name is what hosts are compared by below.
    newHostDAO.setObjectId(nm);
    newHostDAO.setName(host_name);
    newHostDAO.setAliasName(nm);
    String iconPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_mon172.gif");
    newHostDAO.setIcon(iconPath);
    newHostDAO.setOpenIcon(iconPath);
    newHostDAO.setCloseIcon(iconPath);
    newHostDAO.setPopupId("21");

    // The group is looked up again by id under rootDAO, so the hosts folder searched below belongs
    // to the node in rootDAO's tree rather than to the argument.
    NavTreeXmlDAO stgGrpDAO =CommonUtility.getObjectById( rootDAO, tempSGId );

    Enumeration storeGrpEnum = stgGrpDAO.children();
    NavTreeXmlDAO hostsFolder = null;

      while( storeGrpEnum.hasMoreElements() ) {
     String hostNode ="";
     NavTreeXmlDAO cDAO = (NavTreeXmlDAO)storeGrpEnum.nextElement();
     hostNode = cDAO.toString();
    if(hostNode != null ) {
      // The host folder is the group child whose text contains NAV1164. The last such child wins.
      // With none, hostsFolder stays null and the next use throws.
      int j1 = hostNode.trim().indexOf( NAV.getProperty( "Navisphere.NAV1164" ) );
      if(j1 != -1) {
        hostsFolder = cDAO;
      }
     }
    }

    // The new host takes its storage id from the hosts folder found above.
    newHostDAO.setStorageId(hostsFolder.getStorageId());

    JInternalFrame ob[] = null;
    NavInternalFrame intsFrame=null;

    ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );

    // walk backwards so removing a host does not skip the next one
    for (int i = hostsFolder.getChildCount() - 1; i >= 0; i--) {
         NavTreeXmlDAO existingHost = (NavTreeXmlDAO) hostsFolder.getChildAt(i);

        // A host with the same name is left in place, and the new node is still appended below.
        if (!newHostDAO.getName().equalsIgnoreCase(existingHost.getName())) {
            tempStr = ";"+ existingHost.getName();
            downPathsAmt = ";" ;
            existingHost.removeFromParent();
           CommonUtility.removeNode(existingHost);
        } else if (newHostDAO.getName().equalsIgnoreCase(existingHost.getName())) {
                tempStr = ";"+ existingHost.getName();
                downPathsAmt = ";" ;
           }
        }

    if ( ob != null ) {
    intsFrame = (NavInternalFrame)ob[0];
    DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();

    // Appended as the last child of the hosts folder through the first frame's model; the trees of
    // all frames are refreshed afterwards.
    treeModel.insertNodeInto(newHostDAO, hostsFolder, hostsFolder.getChildCount());
    String sgrpObjectId = stgGrpDAO.getObjectId();

    // The storage group's id is the insert target, with no id to remove, and the storage system's
    // id selects the root element.
    addHostNodeToXmlFile(rootDAO.getObjectId(), newHostDAO, sgrpObjectId, "");

    tempStr = "]";
    downPathsAmt = ";"+ newHostDAO.getName() +"]";

for (int i = 0; i < ob.length; i++) {
    NavInternalFrame intsFrame1 = (NavInternalFrame)ob[i];
    intsFrame1.nttp.storageTree.updateUI();
    intsFrame1.nttp.storageTree.repaint();
    }
   }
      }

          /**
           * Re-parses the FILE25 XML and picks the navisphere element for storeGrpId through
           * getSelectedRoot. It removes elements whose id is pId when pId is not blank, adds the
           * host element through addHostNode, then writes all navisphere elements back. Exceptions
           * are printed and leave the file unwritten.
           */
          public void addHostNodeToXmlFile(String storeGrpId, NavTreeXmlDAO ntdao, String ntdaoObjectId, String pId) {

        try {

    Node         navisphereNode = null;
    String       loadTime       = "";

    Object m_doc = null;
    String xmlFileName      = "";
    String nodeId           = storeGrpId;
    String navNode          = "navisphere";
    NavTreeXmlDAO ntd            = ntdao;
    String tNodeid          = ntdaoObjectId;
    String rmvNodeId        = pId;

    DocumentBuilderFactory dfactory = null;

    // create DocBuilderFactory and Builer
    dfactory = DocumentBuilderFactory.newInstance();
    dfactory.setIgnoringComments( true );
    dfactory.setCoalescing( true ); // Convert CDATA nodes to Text nodes
    dfactory.setIgnoringElementContentWhitespace( true );
    dfactory.setValidating( false );
    m_docBuilder = dfactory.newDocumentBuilder();

    // Every helper here that writes this file re-reads it first, so each write builds on the
    // previous one.
    File file = new File( CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );
    m_document = m_docBuilder.parse(file);

            NodeList dataset = m_document.getElementsByTagName( navNode );

             Node selectedNode = null;
             selectedNode = CommonUtility.getSelectedRoot( dataset, nodeId );

            // With no matching root nothing is changed, but the file is still rewritten from
            // dataset.
            if ( selectedNode != null ) {
            if ( (rmvNodeId.trim()).length() > 0 ) {
            selectedNode = removeNode(selectedNode, tNodeid, ntd, rmvNodeId);
            }
                addHostNode(selectedNode, tNodeid, ntd, rmvNodeId);
            }
            CommonUtility.updateXML( dataset, CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );
        } catch(Exception e) {
        e.printStackTrace();
        } }

        /**
         * Looks up to three levels below node for an element whose id equals expName, ignoring
         * case, and hands each hit to insertHostXmlNode. A break leaves only the loop it sits in,
         * so the outer scans continue and several matches can each receive a host element. Returns
         * node itself, or null when node is null.
         */
        public Node addHostNode(Node node, String expName, NavTreeXmlDAO ntDAO, String nodeId) {

        Node delNode     = null;
        Object matchId = null;
        int ntt=0;
        NamedNodeMap curAttrs = null;

    if (node == null)
    return delNode;
        NodeList nchilds = node.getChildNodes();

    for (int k=0; k<=(nchilds.getLength()); k++) {
    Object objOwn = null;
    Node child = nchilds.item(k);
    if (child != null) {
    curAttrs = child.getAttributes();

     if ((curAttrs != null) && (curAttrs.getNamedItem("id") != null) && (curAttrs.getNamedItem("id").getNodeValue()) != null) {
    matchId = curAttrs.getNamedItem("id").getNodeValue();
             if ( ((String)matchId).equalsIgnoreCase( expName ) ) {
    Node newNode = insertHostXmlNode(child, ntDAO);
                    break;
            }
     }
    NodeList gcNodes = child.getChildNodes();
    for (int j=0; j<=(gcNodes.getLength()); j++) {
    Object objOwn1 = null;
    Node gchild = gcNodes.item(j);
    if (gchild != null && gchild.toString().trim().length() > 1) {
    NamedNodeMap attrs = gchild.getAttributes();
    if ((attrs != null) && (attrs.getNamedItem("id") != null) && (attrs.getNamedItem("id").getNodeValue()) != null) {
    String matchId1 = attrs.getNamedItem("id").getNodeValue();
             if ( matchId1.equalsIgnoreCase( expName ) ) {
              Node newNode = insertHostXmlNode(gchild, ntDAO);
             break;
                        }
                    }

    NodeList gchilds = gchild.getChildNodes();
        NamedNodeMap attrs1 = gchild.getAttributes();
        String hst = "";
        if ((attrs1 != null) && (attrs1.getNamedItem("name") != null) && (attrs1.getNamedItem("name").getNodeValue()) != null) {
            hst = attrs1.getNamedItem("name").getNodeValue();
            }
        for (int i=0; i<=(gchilds.getLength()); i++) {
        Object objOwn2 = null;
        Node gchildNode = gchilds.item(i);
        if (gchildNode != null && gchildNode.toString().trim().length() > 1) {
        NamedNodeMap addrs = gchildNode.getAttributes();
        if ((addrs != null) && (addrs.getNamedItem("id") != null) && (addrs.getNamedItem("id").getNodeValue()) != null) {
        String matchId2 = addrs.getNamedItem("id").getNodeValue();
        if ( matchId2.equalsIgnoreCase( expName ) ) {
                        Node newNode = insertHostXmlNode(gchildNode, ntDAO);
                        break;
                    }
                }

    }
                }
            }
        }
    }
    }

    return node;
    }

    /**
     * Builds the host element as an attribute-only copy of the storage-group element and rewrites
     * its id, name, icons, popupid and parent_id from ntDao. It appends the copy to the group's
     * child with id STOREHOST, or to the group element itself when no such child exists. Returns
     * the element that received the copy.
     */
    private Node insertHostXmlNode(Node srcNode, NavTreeXmlDAO ntDao) {

        String fileName = "";
        String filePath = "";
        Node dupNode = srcNode.cloneNode(false);

        NodeList nodeList = srcNode.getChildNodes();
        // Each child's attributes are read without a null check, so every child must be an
        // element. The last child with id STOREHOST becomes the parent.
        for(int s = 0; s < nodeList.getLength(); s++) {
            Node node = nodeList.item(s);
            NamedNodeMap curAttrs = node.getAttributes();
            if ( (curAttrs.getNamedItem("id") != null) && (curAttrs.getNamedItem("id").getNodeValue()) != null &&
            curAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase("STOREHOST") )
            srcNode = node;
        }

        NamedNodeMap curAttrs = dupNode.getAttributes();
        if (curAttrs.getNamedItem("id") != null)
            curAttrs.getNamedItem("id").setNodeValue( ntDao.getObjectId() );
        if (curAttrs.getNamedItem("name") != null)
            curAttrs.getNamedItem("name").setNodeValue( ntDao.getName() );

        // The name is tested after it has been replaced, so the icon follows the new host name: a
        // name containing Hot Spare gets the hot spare image, any other name the monitor image.
        // Without a name attribute, the icon attributes are set to the still-empty fileName.
        if ( (curAttrs.getNamedItem("name") != null) && ((curAttrs.getNamedItem("name")).getNodeValue()) != null) {
            if (((curAttrs.getNamedItem("name")).getNodeValue()).indexOf("Hot Spare")!=-1)
                fileName = "images\\tree\\nv_hotspare1.gif";
            else
                 fileName = "images\\tree\\nv_monitor.gif";
            curAttrs.getNamedItem("name").setNodeValue( ntDao.getName() );
        }

        if (curAttrs.getNamedItem("icon") != null)
            curAttrs.getNamedItem("icon").setNodeValue( fileName );
        if (curAttrs.getNamedItem("openIcon") != null)
            curAttrs.getNamedItem("openIcon").setNodeValue( fileName );
        if (curAttrs.getNamedItem("closeIcon") != null)
            curAttrs.getNamedItem("closeIcon").setNodeValue( fileName );
        // popupid is fixed at 3, and parent_id comes from the host node's storage id.
        if (curAttrs.getNamedItem("popupid") != null)
            curAttrs.getNamedItem("popupid").setNodeValue( "3" );
        if (curAttrs.getNamedItem("parent_id") != null)
            curAttrs.getNamedItem("parent_id").setNodeValue( ntDao.getStorageId() );

        srcNode.appendChild(dupNode);

        return srcNode;
    }

      /**
       * Walks depth-first from the first child of the tree root over nodes that have source_DAO's
       * storage id and whose name before '[' equals source, ignoring case. It renames a node when
       * its great-grandparent's name starts with Storage Group. The XML is updated first, with the
       * old name as the match key, then the tree node, then every tree is refreshed.
       */
      private void UpdateStorageGroupLun(String source,NavTreeXmlDAO source_DAO,String LunStatus) {

            Enumeration e = ( (DefaultMutableTreeNode)source_DAO.getRoot().getChildAt(0) ).depthFirstEnumeration();
            while( e.hasMoreElements() ) {
                NavTreeXmlDAO ntDao = (NavTreeXmlDAO)e.nextElement();

                if(ntDao.getStorageId().equalsIgnoreCase(source_DAO.getStorageId()))
                    if(ntDao.getName().indexOf("[") != -1){
                        if(ntDao.getName().substring(0,ntDao.getName().indexOf("[")).trim().equalsIgnoreCase(source.trim())){

                            if(((NavTreeXmlDAO)ntDao.getParent().getParent().getParent()).getName().startsWith("Storage Group")){
                              System.out.println("Success in Lun tracing ......... SPA ");
                                    String nm = ntDao.getName();
                                    // Text up to the first ']' is kept and LunStatus replaces
                                    // everything after it; a name without ']' makes substring
                                    // throw.
                                    String newNm = nm.substring(0,nm.indexOf("]"));
                                    // updateNode must run before setName because it finds the XML
                                    // item by the node's current name; with the order swapped, no
                                    // XML item would match.
                                    updateNode(ntDao, newNm+LunStatus,"false");
                                    ntDao.setName(newNm+LunStatus);
                                    refreshTree();
                                }
                            }
                        }
                }
        }

       /**
        * Applies the same rename over the storage's LunFolders subtree, skipping nodes whose
        * parent is named Private LUNs or starts with Component; every other matching node is
        * renamed.
        */
       private void UpdateSPLun(String source,NavTreeXmlDAO source_DAO,String LunStatus) {

            NavTreeXmlDAO navTreeDAO_SourceRLP = CommonUtility.getObjectById( source_DAO, "LunFolders" );
            Enumeration rLPEnumS = navTreeDAO_SourceRLP.depthFirstEnumeration();

            while( rLPEnumS.hasMoreElements() ) {
                NavTreeXmlDAO ntDao = (NavTreeXmlDAO)rLPEnumS.nextElement();

                if(ntDao.getStorageId().equalsIgnoreCase(source_DAO.getStorageId()))
                    if(ntDao.getName().indexOf("[") != -1){
                        if(ntDao.getName().substring(0,ntDao.getName().indexOf("[")).trim().equalsIgnoreCase(source.trim())){

                            if(((NavTreeXmlDAO)ntDao.getParent()).getName().startsWith("Component") || ((NavTreeXmlDAO)ntDao.getParent()).getName().equals("Private LUNs")){

                            }else{
                               System.out.println("Success in Lun tracing ......... SPA /SPB/ Metalun");
                                    String nm = ntDao.getName();
                                    String newNm = nm.substring(0,nm.indexOf("]"));

                                    updateNode(ntDao, newNm+LunStatus,"false");
                                    ntDao.setName(newNm+LunStatus);
                                    refreshTree();
                            }
                        }
                    }
                }
        }

     /**
      * Applies the same rename as UpdateStorageGroupLun to nodes whose grandparent's name starts
      * with RAID Gro.
      */
     private void UpdateRaidGroupLun(String source,NavTreeXmlDAO source_DAO,String LunStatus) {

            Enumeration e = ( (DefaultMutableTreeNode)source_DAO.getRoot().getChildAt(0) ).depthFirstEnumeration();
            while( e.hasMoreElements() ) {
                NavTreeXmlDAO ntDao = (NavTreeXmlDAO)e.nextElement();
                if(ntDao.getStorageId().equalsIgnoreCase(source_DAO.getStorageId()))
                    if(ntDao.getName().indexOf("[") != -1){
                        if(ntDao.getName().substring(0,ntDao.getName().indexOf("[")).trim().equalsIgnoreCase(source.trim())){

                            if(((NavTreeXmlDAO)ntDao.getParent().getParent()).getName().startsWith("RAID Gro")){
                            System.out.println("Success in Lun tracing .........Raid  ");
                            String nm = ntDao.getName();
                            String newNm = nm.substring(0,nm.indexOf("]"));
                            updateNode(ntDao, newNm+LunStatus,"false");
                            ntDao.setName(newNm+LunStatus);
                            refreshTree();

                            }
                        }
                    }
                }
        }

        /**
         * Adds the two reserved LUN nodes to the Private LUNs folder of the RAID group that holds
         * the selected source LUN. The group comes from getRAID, or from the first RAID child when
         * both the type and that group's id are missing. Ids come from lunIDname, and exceptions
         * are printed and end the method.
         */
        public void addRaidPvtLUN(int  LUNId) {

         try {

            String rLPDisk="";
            String priFolder="";
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();
            new NavTreeXmlDAO();
            NavTreeXmlDAO LunMetaTempDAO;

            int a=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(a, 0).toString().trim();

          if (storageName.endsWith("Bott-92")) {
           LunMetaTempDAO = CommonUtility.getObjectById("F3");
         }else{
           LunMetaTempDAO = CommonUtility.getObjectById("F4");
          }

            // Runs again so that lunIDname is filled even if this is the first call; elements 0
            // and 1 are read right after.
            int  r = getAvailableLUNId();
              String lun1 =(String) lunIDname.elementAt(0);
              String lun2 =(String) lunIDname.elementAt(1);
             String[] lun1RLPG1 = new String[] { lun1 };
                        String capcity="1 GB";
                        String[] lun2RLPG1 = new String[] { lun2 };

              NavTreeXmlDAO rLPChildDAO= getRAIDType("Private");
              NavTreeXmlDAO rLPChildDAO2 = getRAIDType("Private");

              String RLP2Type=rLPChildDAO.getType();

        // getRAID returns the parent RAID group of the last child matching the selected
        // snapshot-name row, or a new DAO when nothing matches.
        NavTreeXmlDAO m = getRAID();

        // The fallback runs only when the type is the empty literal and getRAID's result has no
        // object id. The first RAID child then serves both as the type source and as the target
        // group.
        if ( RLP2Type == "" && m.getObjectId() == null ) {

                NavTreeXmlDAO navTreeDaoInArryList1 = new NavTreeXmlDAO();
                NavTreeXmlDAO navTreeDaoInArryList_RaidChanged = new NavTreeXmlDAO();
                int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
                int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                table0.getDisplayString();

                NavTreeXmlDAO child = (NavTreeXmlDAO) CommonUtility.getObjectById( rootDAO, "RAID" ).getChildAt( 0 );
                RLP2Type = child.getType();
                RAIDType = child.getType();
                m = child;

        }

        String image = "";
        if( this.RAIDType.trim().equalsIgnoreCase("RAID 0")) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 1/0") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 3") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 5") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("RAID 6") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_raid6.gif");
        }else if( this.RAIDType.trim().equalsIgnoreCase("DISK") ) {
            image = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
        }else{
            image = CommonUtility.getBaseFilePath( url, "images/tree/nv_hotspare.gif" );
        }

        // The group found above is located again under the storage node by its id. Its children
        // are scanned for a folder whose name starts with Private LUNs and whose storage id equals
        // the group's.
        NavTreeXmlDAO privateTreeDaoInArryList = CommonUtility.getObjectById( LunMetaTempDAO, m.getObjectId() );
        Enumeration rLPChildEnum = privateTreeDaoInArryList.children();


        while( rLPChildEnum.hasMoreElements() ) {
            NavTreeXmlDAO rLPChildDAO1 = (NavTreeXmlDAO)rLPChildEnum.nextElement();
            if ( rLPChildDAO1.getStorageId().equalsIgnoreCase(privateTreeDaoInArryList.getStorageId()) ){
              if (rLPChildDAO1.getName().startsWith("Private LUNs")) {

                int  selectRow= NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
            int rCount = NavSnapshotNamePanel.tblstoragesystem.getRowCount();

            // Only the selected-row branch calls updateLunGroupIdXML. The loop branch builds the
            // labels alone, with ';FC' in place of '; FC'.
            if (selectRow != -1){
                NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectRow, 0);
                SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + RLP2Type +  "; FC"+ NAV.getProperty("Navisphere.NAV0954");
                CommonUtility.updateLunGroupIdXML( lun1RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
                SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + RLP2Type + "; FC" + NAV.getProperty("Navisphere.NAV0954");
               CommonUtility.updateLunGroupIdXML( lun2RLPG1, NAV.getProperty("Navisphere.NAV1288"), capcity, rootDAO.getSeriesId() );
            }else{
                for( int i=0; i<rCount;i++ ){
                    NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i, 0);
                    SourceRLPLUN1 = table0.getDisplayString() + "_RLP1" +" [" + lun1RLPG1[0] + "; "  + RLP2Type + ";FC"+ NAV.getProperty("Navisphere.NAV0954");
                SourceRLPLUN2 = table0.getDisplayString() + "_RLP2"+" [" + lun2RLPG1[0] + "; "  + RLP2Type + ";FC"+ NAV.getProperty("Navisphere.NAV0954");
                }
            }
            String rLPLabel = "";
            String rLPLabel2 = "";
            String lunid1 = "LUN_" + lun1;
            String lunid2 = "LUN_" + lun2;

            rLPLabel = SourceRLPLUN1.substring( 0, SourceRLPLUN1.indexOf("[") );
            rLPLabel2 = SourceRLPLUN2.substring( 0, SourceRLPLUN2.indexOf("[") );

             rLPChildDAO.setAliasName( rLPLabel );
        rLPChildDAO.setName(SourceRLPLUN1);
        rLPChildDAO.setObjectId(lunid1);
        rLPChildDAO.setIcon(image);
        rLPChildDAO.setOpenIcon( image );
        rLPChildDAO.setCloseIcon( image );
        rLPChildDAO.setPopupId("3");
        rLPChildDAO.setStorageId(LunMetaTempDAO.getObjectId());
        rLPChildDAO.setType(this.RAIDType);
        rLPChildDAO.setDriveType("FC");

        rLPChildDAO2.setAliasName(rLPLabel2);
        rLPChildDAO2.setName(SourceRLPLUN2);
        rLPChildDAO2.setObjectId(lunid2);
        rLPChildDAO2.setIcon( image );
        rLPChildDAO2.setOpenIcon( image );
        rLPChildDAO2.setCloseIcon(image );
        rLPChildDAO2.setPopupId("3");
        rLPChildDAO2.setStorageId(LunMetaTempDAO.getObjectId());
        rLPChildDAO2.setType(this.RAIDType);
         rLPChildDAO2.setDriveType("FC");
        NavTreeXmlDAO pvtNode = CommonUtility.getObjectById(LunMetaTempDAO, "RAID");
        Enumeration enm = pvtNode.depthFirstEnumeration();
        JInternalFrame ob[] = null;
       ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
        boolean Pvt_SourceRLP1_exist = false;
        // An empty Private LUNs folder gets both nodes in the tree and in the XML, marked RaidRLP1
        // and RaidRLP2. Otherwise the flag is reassigned on every child, so only the last child's
        // name decides: if it lacks _RLP, both nodes are inserted into the tree only, with no XML
        // write.
        if(rLPChildDAO1.getChildCount() == 0){
            if ( ob != null ) {
            NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
            DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();
            treeModel.insertNodeInto(rLPChildDAO, rLPChildDAO1, rLPChildDAO1.getChildCount());
            treeModel.insertNodeInto(rLPChildDAO2, rLPChildDAO1, rLPChildDAO1.getChildCount());
            addNodeToXmlFile(rLPChildDAO, rLPChildDAO1.getObjectId(), "RaidRLP1");
            addNodeToXmlFile(rLPChildDAO2, rLPChildDAO1.getObjectId(), "RaidRLP2");
                   }
        }else{

            Enumeration enumPvt = rLPChildDAO1.children();
            while (enumPvt.hasMoreElements()) {
                NavTreeXmlDAO pvtDAO = (NavTreeXmlDAO) enumPvt.nextElement();
               if(pvtDAO.getName().indexOf("_RLP") != -1){
                   Pvt_SourceRLP1_exist = true;
               }else{
                   Pvt_SourceRLP1_exist = false;
               }
            }

            if (Pvt_SourceRLP1_exist) {
                 System.out.println("Add nothing in RLP and private");
            } else {
                if (ob != null) {
                    NavInternalFrame intsFrame = (NavInternalFrame)ob[0];
                    DefaultTreeModel treeModel = (DefaultTreeModel) intsFrame.nttp.storageTree.getModel();

                    treeModel.insertNodeInto(rLPChildDAO, rLPChildDAO1, rLPChildDAO1.getChildCount());
                    treeModel.insertNodeInto(rLPChildDAO2, rLPChildDAO1, rLPChildDAO1.getChildCount());
                }
            }
        }

     for (int k = 0; k < ob.length; k++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[k];
                intsFrame.nttp.storageTree.repaint();
              }
           }
        }
      }
      }catch ( Exception e ) {
                e.printStackTrace();
        }
        }



    /**
     * Walks every RAID group under rootDAO and returns the parent of the last child whose name
     * starts with the column 0 text of the selected snapshot-name row, which is that RAID group
     * node. With no match it returns a new empty DAO, and addRaidPvtLUN then checks that result's
     * object id.
     */
    public NavTreeXmlDAO getRAID() {

        new NavTreeXmlDAO();
        NavTreeXmlDAO navTreeDAO_RAIDUnderStroage = new NavTreeXmlDAO();
        NavTreeXmlDAO raidNTdao = new NavTreeXmlDAO();

        int row =  NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
        int rowcount =  NavSnapshotNamePanel.tblstoragesystem.getRowCount();
        NavTableDAO table0 = (NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(row, 0);

        NavTreeXmlDAO navRaidDAO1 = CommonUtility.getObjectById( rootDAO, "RAID" );
        Enumeration RaidChiledEnum = navRaidDAO1.children();
        while( RaidChiledEnum.hasMoreElements() ) {
            NavTreeXmlDAO RaidChildDAO = (NavTreeXmlDAO)RaidChiledEnum.nextElement();
            System.out.println(" The List Of Child Raid Child DAo Name is "+RaidChildDAO.getObjectId());
              Enumeration RAID1Ener = RaidChildDAO.children();
              while( RAID1Ener.hasMoreElements() ) {
                  NavTreeXmlDAO RAID1DAO = (NavTreeXmlDAO)RAID1Ener.nextElement();

                    if( RAID1DAO.getName().startsWith(table0.getDisplayString())){
                        navTreeDAO_RAIDUnderStroage = (NavTreeXmlDAO) RAID1DAO.getParent();
                       raidNTdao = RAID1DAO.makeClone(true);
                       }
                }
            }
     return navTreeDAO_RAIDUnderStroage;
    }

    /**
     * Calls updateUI and repaint on the storage tree of each NavInternalFrame found on the
     * desktop. The Update methods call it after each rename.
     */
    private void refreshTree(){

            JInternalFrame ob[] = null;
            ob = com.lorriria.navisphere.client.common.CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame" );
            if ( ob != null ) {

            for (int i = 0; i < ob.length; i++) {
                NavInternalFrame intsFrame = (NavInternalFrame)ob[i];
                intsFrame.nttp.storageTree.updateUI();
                intsFrame.nttp.storageTree.repaint();
                }
            }


    }

    /**
     * Re-parses the fixed storeTree.xml path. For every item element whose storageId, id and name
     * equal ntDAO's, ignoring case, it sets one attribute to newPopupId: popupid when source is
     * true, name when false, icon when icon; any other source changes nothing. All navisphere
     * elements are then written back. Exceptions, including an item missing one of the three
     * attributes, are printed and leave the file unwritten.
     */
    private void updateNode(NavTreeXmlDAO ntDAO, String newPopupId, String source) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringComments( true );
            factory.setCoalescing( true ); // Convert CDATA nodes to Text nodes
            factory.setIgnoringElementContentWhitespace( true );
            factory.setValidating( false );
            DocumentBuilder parser = factory.newDocumentBuilder();
            Document m_doc = null;
            String xmlFileName = "/xmlfiles/storeTree/storeTree.xml";
            File file = new File( CommonUtility.getBaseFilePath( url, xmlFileName ) );
            m_doc = parser.parse( file );

        Node node;
        NodeList childData = m_doc.getElementsByTagName("item");
        NodeList dataset = m_doc.getElementsByTagName("navisphere");

    for( int i = 0; i < childData.getLength(); i++ ) {
        node = childData.item(i);
        if( node != null ) {
        NamedNodeMap curAttrs = node.getAttributes();
        Node attr = curAttrs.getNamedItem("name");
        Node attr1 = curAttrs.getNamedItem("id");
        Node attr2 = curAttrs.getNamedItem("storageId");

        if( (attr2.getNodeValue()).equalsIgnoreCase(ntDAO.getStorageId()) ) {

        if( (ntDAO.getObjectId()).equalsIgnoreCase(attr1.getNodeValue()) ) {
         if( (ntDAO.getName()).equalsIgnoreCase(attr.getNodeValue()) ) {

        if(source.equalsIgnoreCase("true")){
            curAttrs.getNamedItem("popupid").setNodeValue( newPopupId );
        }else if(source.equalsIgnoreCase("false")){
            curAttrs.getNamedItem("name").setNodeValue( newPopupId );
         }else if(source.equalsIgnoreCase("icon")){
            curAttrs.getNamedItem("icon").setNodeValue( newPopupId );
         }
         }
            }
        }
      }
    }

        CommonUtility.updateXML( dataset, CommonUtility.getBaseFilePath( url, "/xmlfiles/storeTree/storeTree.xml" ) );
        } catch(Exception e) {
         e.printStackTrace();
        }

    }

    /**
     * Builds, without inserting it, a storage group node named SG_ plus the trimmed column-1 text
     * of the selected assign row, e.g. SG_alpha. Its id is SGW1 when that row index is 0 and SGW2
     * otherwise; its popup id is 5 and its storage id is rootDAO's.
     */
    public NavTreeXmlDAO daoStorageGroup(){
            int rowNumber=NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
            String nm=NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(rowNumber,1).toString();
            String pop_Id="";
            String storagrp_ID="";

            if (rowNumber == 0) {
                storagrp_ID="SGW1";
            }else{
                storagrp_ID="SGW2";
            }

            String nm1=" ";
            String SGObjectName = "";
            if ( nm != null ) {
                    SGObjectName = "SG_" +nm.trim();
                } else {
                SGObjectName = "SG_host-240";
               }

            NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();

                cloneDAO.setObjectId( storagrp_ID );
                cloneDAO.setAliasName( SGObjectName );
                cloneDAO.setName( SGObjectName );
                cloneDAO.setIcon( CommonUtility.getBaseFilePath(url, "images/tree/nv_storagegroup.gif") );
                cloneDAO.setOpenIcon("images/tree/nv_storagegroup.gif");
                cloneDAO.setCloseIcon("images/tree/nv_storagegroup.gif");
                cloneDAO.setPopupId("5");
                cloneDAO.setStorageId( this.rootDAO.getStorageId() );
                cloneDAO.setRawIcon("images/tree/nv_storagegroup.gif");
                cloneDAO.setRawCloseIcon("images/tree/nv_storagegroup.gif");
                cloneDAO.setRawOpenIcon("images/tree/nv_storagegroup.gif");
            return cloneDAO;
        }

        /**
         * Template for the group's hosts folder: id STOREHOST, alias Hosts, and the NAV1166 text
         * as its name. insertHostXmlNode finds this folder in the XML by that id.
         */
        public NavTreeXmlDAO daoHosts(){
            NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();
                String nodeId = "STOREHOST";

                cloneDAO.setObjectId(nodeId);
                cloneDAO.setAliasName("Hosts");
                cloneDAO.setName(NAV.getProperty("Navisphere.NAV1166"));
                cloneDAO.setIcon( CommonUtility.getBaseFilePath(url, "images/tree/nv_hosts.gif") );
                cloneDAO.setOpenIcon("images/tree/nv_hosts.gif");
                cloneDAO.setCloseIcon("images/tree/nv_hosts.gif");
                cloneDAO.setPopupId("");
                cloneDAO.setStorageId(this.rootDAO.getStorageId());
                cloneDAO.setRawIcon("images/tree/nv_hosts.gif");
                cloneDAO.setRawCloseIcon("images/tree/nv_hosts.gif");
                cloneDAO.setRawOpenIcon("images/tree/nv_hosts.gif");

            return cloneDAO;
        }
        /**
         * Template for the group's LUN folder, with id STORAGELUN, alias LUN, the NAV0366 text as
         * its name and popup id 3.
         */
        public NavTreeXmlDAO daoLUNs(){

            NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();
                String nodeId = "STORAGELUN";

                cloneDAO.setObjectId(nodeId);
                cloneDAO.setAliasName("LUN");
                cloneDAO.setName(NAV.getProperty("Navisphere.NAV0366"));
                cloneDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_lun.gif") );
                cloneDAO.setOpenIcon("images/tree/nv_lun.gif");
                cloneDAO.setCloseIcon("images/tree/nv_lun.gif");
                cloneDAO.setPopupId("3");
                cloneDAO.setStorageId(this.rootDAO.getStorageId());
                cloneDAO.setRawIcon("images/tree/nv_lun.gif");
                cloneDAO.setRawCloseIcon("images/tree/nv_lun.gif");
                cloneDAO.setRawOpenIcon("images/tree/nv_lun.gif");

                return cloneDAO;
        }

        /**
         * Template for the group's connection folder, with id SCC, the NAV1327 text as its name
         * and an empty popup id.
         */
        public NavTreeXmlDAO daoSanCopy(){

            NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();
                String nodeId = "SCC";

                cloneDAO.setObjectId(nodeId);
                cloneDAO.setAliasName("SAN Copy Connection");
                cloneDAO.setName(NAV.getProperty("Navisphere.NAV1327"));
                cloneDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_scconnection.gif") );
                cloneDAO.setOpenIcon("images/tree/nv_scconnection.gif");
                cloneDAO.setCloseIcon("images/tree/nv_scconnection.gif");
                cloneDAO.setPopupId("");
                cloneDAO.setStorageId(this.rootDAO.getStorageId());
                cloneDAO.setRawIcon("images/tree/nv_scconnection.gif");
                cloneDAO.setRawCloseIcon("images/tree/nv_scconnection.gif");
                cloneDAO.setRawOpenIcon("images/tree/nv_scconnection.gif");
                return cloneDAO;
        }

        /**
         * Template for the group's snapshot folder, with id SNAPNAMES. addToTree later finds it by
         * that id and places the snapshot entry in it.
         */
        public NavTreeXmlDAO daoSnapshot(){

            NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();
                String nodeId = "SNAPNAMES";

                cloneDAO.setObjectId(nodeId);
                cloneDAO.setAliasName("Snapshots");
                cloneDAO.setName(NAV.getProperty("Navisphere.NAV1375"));
                cloneDAO.setIcon( CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif") );
                cloneDAO.setOpenIcon("images/tree/nv_sv.gif");
                cloneDAO.setCloseIcon("images/tree/nv_sv.gif");
                cloneDAO.setPopupId("");
                cloneDAO.setStorageId(this.rootDAO.getStorageId());
                cloneDAO.setRawIcon("images/tree/nv_sv.gif");
                cloneDAO.setRawCloseIcon("images/tree/nv_sv.gif");
                cloneDAO.setRawOpenIcon("images/tree/nv_sv.gif");
                return cloneDAO;
        }

        /**
         * Returns true when the storage group named like sgrpNode has, in a child named Hosts, a
         * host whose trimmed name equals the selected assign row's column-1 text, ignoring case.
         * That text carries no bracketed suffix, while addHostToTree gives host names one.
         */
        public boolean isHostAlreadyExists(NavTreeXmlDAO sgrpNode){

                boolean hostAlreadyExists = false;

            int a = NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
            String nm = NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(a,1).toString();
            System.out.println("Select server  row  server  row  - "+nm+"KKKKKKKKKKK : "+a);

        Enumeration e2 = CommonUtility.getObjectById( rootDAO, "STOREGROUPS" ).children();
        while( e2.hasMoreElements() ) {
            NavTreeXmlDAO navStorageGroupDAO = (NavTreeXmlDAO)e2.nextElement();
            String storeGrpName = navStorageGroupDAO.getName();
            if(storeGrpName.equalsIgnoreCase(sgrpNode.getName())){

                for (Enumeration enumHost = navStorageGroupDAO.children(); enumHost.hasMoreElements(); ) {
                     NavTreeXmlDAO navStorageGrpChildDAO = (NavTreeXmlDAO)enumHost.nextElement();
                     if ( navStorageGrpChildDAO.getName().equalsIgnoreCase("Hosts") ){
                                 for ( Enumeration e5 = ( navStorageGrpChildDAO ).children() ; e5.hasMoreElements() ; ) {
                                      NavTreeXmlDAO cd = (NavTreeXmlDAO)e5.nextElement();
                                      String hostNameinTree = cd.getName().trim();
                                   if(hostNameinTree.equalsIgnoreCase(nm)){
                                       hostAlreadyExists   = true;
                                    }
                                    }
                             }
                         }
                    }
                }


        return hostAlreadyExists ;
        }


        /**
         * Re-parses the FILE25 XML. For each navisphere element with children, it asks addNode to
         * append a copy under the element whose id is ntdaoObjectId. pId is only a marker here:
         * SnapShot switches the search root and sets the status attribute, and other values such
         * as RLP1 or Host change nothing. The whole document is written back once; exceptions
         * print a message and leave the file unwritten.
         */
        public void addNodeToXmlFile(NavTreeXmlDAO ntdao, String ntdaoObjectId, String pId) {

        Object sgdao=null;
        NavTreeXmlDAO cDao1 =  new NavTreeXmlDAO();
        NavTreeXmlDAO storegrpDAO;

        int r=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
        String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(r, 0).toString();
        if (storageName.trim().endsWith("Bott-92")) {
            storegrpDAO = CommonUtility.getObjectById("F3");
        } else {
            storegrpDAO= CommonUtility.getObjectById("F4");
        }

    try {

        Node         navisphereNode = null;
        String       loadTime       = "";

        Object m_doc = null;
        String xmlFileName      = "";
        String nodeId           = "";
        String navNode          = "navisphere";
        NavTreeXmlDAO ntd            = ntdao;
        String tNodeid          = ntdaoObjectId;
        String rmvNodeId        = pId;

        DocumentBuilderFactory dfactory = null;

        // create DocBuilderFactory and Builer
        dfactory = DocumentBuilderFactory.newInstance();
        dfactory.setIgnoringComments( true );
        dfactory.setCoalescing( true ); // Convert CDATA nodes to Text nodes
        dfactory.setIgnoringElementContentWhitespace( true );
        dfactory.setValidating( false );
        DocumentBuilder docBuilder = dfactory.newDocumentBuilder();
        File file1 = new File( CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );

             m_doc = docBuilder.parse( file1 );
             NodeList childNodes = ( (Document)m_doc ).getElementsByTagName( navNode );
            // Every navisphere element is searched, not only the one for this storage; addNode's
            // storage id check keeps the insert to the selected storage.
            for (int i1=0; i1<(childNodes.getLength()); i1++) {
            Object ob = null;
            Node cchild = childNodes.item(i1);
            if (cchild.hasChildNodes()) {
            // The snapshot list shares its id with the LUN copies' and storage groups' Snapshots
            // folders, so only the storage's SnapView snapshots container is searched for it.
            if (rmvNodeId.equals("SnapShot")) {
                CommonUtility.getNodeById(CommonUtility.getSelectedRoot(childNodes, ntd.getStorageId()), "SNAPSHOTS");
                // CommonUtility.resultNode is read right after getNodeById, so the search result
                // is expected in that static field. The search runs under the root selected by the
                // node's storage id.
                cchild = CommonUtility.resultNode;
            }
            Node newNode = addNode( cchild, tNodeid, ntd, rmvNodeId);
            // status is set only when addNode returned the new element; for the snapshot node the
            // value is snapInactive.
            if (newNode != null && rmvNodeId.equals("SnapShot"))
                ((org.w3c.dom.Element) newNode).setAttribute("status", ntd.getStatus());
            }
            }

        CommonUtility.updateXML( childNodes, CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );
        } catch(Exception e) {
        System.out.println( "Error in method addNodeToXmlFile " + e.getMessage() );
    }
        }


        /**
         * Recursively looks for an element whose id equals expName and whose storageId equals the
         * selected storage node's storage id, both trimmed and ignoring case. On a match it
         * appends an attribute-only copy of that element, with id, name, alias, icons, popupid and
         * storageId taken from ntDAO. When the matched element lacks them, it adds a session
         * attribute with an empty value and a sourceLun attribute taken from ntDAO. It returns the
         * first new element found in document order, or null; an element with an id but no
         * storageId attribute throws.
         */
        public Node addNode(Node node, String expName, NavTreeXmlDAO  ntDAO, String nodeId) {

        Node delNode = null;

        Object name = null;
        String matchId1 = null;
        String pidd = null;
        NodeList nchilds = null;
        int ntt = 0;
        NamedNodeMap curAttrs = null;

        NavTreeXmlDAO storageSystemDAO =  new NavTreeXmlDAO();
            // The storage node is picked by the Bott-92 rule on every call, so each recursion step
            // reads the table again.
            int b=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(b, 0).toString();
            if (storageName.trim().endsWith("Bott-92")) {
                storageSystemDAO = CommonUtility.getObjectById("F3");
            } else {
                storageSystemDAO= CommonUtility.getObjectById("F4");
            }
         if(node != null) {
        curAttrs = node.getAttributes();

        if( node.getNodeType() == Node.ELEMENT_NODE && (curAttrs.getNamedItem("id") != null) &&
                (curAttrs.getNamedItem("storageId")).getNodeValue().trim().equalsIgnoreCase( storageSystemDAO.getStorageId()) &&
                (curAttrs.getNamedItem("id")).getNodeValue().trim().equalsIgnoreCase( expName ) ) {

        int childLength = node.getChildNodes().getLength();
        Object stChild = null;
        String pidd1 = "";
        // cloneNode(false) copies the element and its attributes but no children, so the new
        // element starts without children.
        Node clone = node.cloneNode(false);
        NamedNodeMap curAttr = clone.getAttributes();

        NodeList nList = node.getChildNodes();
        Node delNodes = null;
        boolean removeChild = true;

        {
                delNode = clone.cloneNode(false);
                NamedNodeMap newNode = delNode.getAttributes();

        if (newNode.getNamedItem("id") != null)
            newNode.getNamedItem("id").setNodeValue( ntDAO.getObjectId() );
        if(newNode.getNamedItem("name") != null)
            newNode.getNamedItem("name").setNodeValue( ntDAO.getName() );
        if(newNode.getNamedItem("alias") != null)
            newNode.getNamedItem("alias").setNodeValue( ntDAO.getAliasName() );
        if(newNode.getNamedItem("icon") != null)
            newNode.getNamedItem("icon").setNodeValue( ntDAO.getRawIcon() );
        if(newNode.getNamedItem("openIcon") != null)
            newNode.getNamedItem("openIcon").setNodeValue( ntDAO.getRawOpenIcon() );
        if(newNode.getNamedItem("closeIcon") != null)
            newNode.getNamedItem("closeIcon").setNodeValue( ntDAO.getRawCloseIcon() );
        if(newNode.getNamedItem("popupid") != null)
            newNode.getNamedItem("popupid").setNodeValue( ntDAO.getPopupId() );
        if(newNode.getNamedItem("storageId") != null)
            newNode.getNamedItem("storageId").setNodeValue( ntDAO.getStorageId() );
         if((newNode.getNamedItem("session")== null)){
                    Attr newAttribute1 = delNode.getOwnerDocument().createAttribute("session");
                    newAttribute1.setValue("");
                    delNode.getAttributes().setNamedItem(newAttribute1);
                 }
         if((newNode.getNamedItem("sourceLun")== null)){
                    Attr newAttribute1 = delNode.getOwnerDocument().createAttribute("sourceLun");
                    newAttribute1.setValue( ntDAO.getSourceLun() );
                    delNode.getAttributes().setNamedItem(newAttribute1);
                 }
        // The new element becomes the last child of the match. The loop below also visits it,
        // because the child list it reads is live.
        node.appendChild(delNode);
        }
    }
    if(node.hasChildNodes()) {
            NodeList nList = node.getChildNodes();
            for(int i=0; i<nList.getLength(); i++) {
                // The first non-null result from a child ends the search, even when this node
                // itself matched. A match here with no hit among the children is returned after
                // the loop.
                Node delNode1 = addNode(nList.item(i), expName, ntDAO, nodeId);
                if(delNode1 != null) {
                    delNode = delNode1;
                    System.out.println("the New Node is " + delNode );

                    return delNode;
                }
            }
        }
    }
    return delNode;
    }

        /**
         * Removes, below node's children, grandchildren whose id equals nodeId, and
         * great-grandchildren whose id equals nodeId when their parent's name starts with the
         * NAV1300 text. Each break ends the scan of that level, so at most one grandchild per
         * child and one great-grandchild per grandchild is removed. Returns node itself.
         */
        public Node removeNode(Node node, String expName, NavTreeXmlDAO ntDAO, String nodeId) {

    Node delNode     = null;
    Object matchId = null;

    if (node == null)
    return delNode;
    NodeList nchilds = node.getChildNodes();
    // Nodes without attributes, or without an id or name attribute, are skipped. Any other
    // exception silently ends the scan. Removals done so far are kept.
    try {
        for (int k=0; k<(nchilds.getLength()); k++) {
            Object objOwn = null;
            Node child = nchilds.item(k);
            if (child != null) {
                NodeList gchilds = child.getChildNodes();
                for (int j=0; j<(gchilds.getLength()); j++) {
                    Object objOwn1 = null;
                    Node gchildNode = gchilds.item(j);
                    if (gchildNode != null && gchildNode.toString().trim().length() > 1) {
                        NamedNodeMap addrs = gchildNode.getAttributes();
                        if (addrs != null && addrs.getNamedItem("id") != null && ((addrs.getNamedItem("id")).getNodeValue()) != null) {
                            String matchId2 = (addrs.getNamedItem("id")).getNodeValue();

                            if ( matchId2.equalsIgnoreCase( nodeId ) ) {
                                child.removeChild(gchildNode);
                                break;
                            }
                        }

                        NodeList ggchilds = gchildNode.getChildNodes();

                        NamedNodeMap attrs1 = gchildNode.getAttributes();
                        String hst = "";

                        if (attrs1 != null && attrs1.getNamedItem("name") != null && ((attrs1.getNamedItem("name")).getNodeValue()) != null)
                            hst = (attrs1.getNamedItem("name")).getNodeValue();

                        for (int i=0; i<(ggchilds.getLength()); i++) {
                            Object objOwn2 = null;
                            Node ggchildNode = ggchilds.item(i);
                            if (ggchildNode != null && ggchildNode.toString().trim().length() > 1) {
                                NamedNodeMap attrs = ggchildNode.getAttributes();
                                if (attrs != null && attrs.getNamedItem("id") != null && ((attrs.getNamedItem("id")).getNodeValue()) != null) {
                                    String matchId3 = (attrs.getNamedItem("id")).getNodeValue();
                                    if ( matchId3.equalsIgnoreCase( nodeId ) &&
                                    (hst.trim()).startsWith( NAV.getProperty("Navisphere.NAV1300") ) ) {
                                        gchildNode.removeChild(ggchildNode);

                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } catch(Exception e) {}
    return node;
    }


        /**
         * Performs the same re-parse, insert and rewrite as addNodeToXmlFile, but through
         * addStorageNode and without the SnapShot handling.
         */
        public void addNodestorageToXmlFile(NavTreeXmlDAO ntdao, String ntdaoObjectId, String pId) {

        Object sgdao=null;
        NavTreeXmlDAO cDao1 =  new NavTreeXmlDAO();
        NavTreeXmlDAO storegrpDAO;

        int r=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
        String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(r, 0).toString();
        if (storageName.trim().endsWith("Bott-92")) {
            storegrpDAO = CommonUtility.getObjectById("F3");
        } else {
            storegrpDAO= CommonUtility.getObjectById("F4");
        }

    try {

        Node         navisphereNode = null;
        String       loadTime       = "";

        Object m_doc = null;
        String xmlFileName      = "";
        String nodeId           = "";
        String navNode          = "navisphere";
        NavTreeXmlDAO ntd            = ntdao;
        String tNodeid          = ntdaoObjectId;
        String rmvNodeId        = pId;

        DocumentBuilderFactory dfactory = null;

        // create DocBuilderFactory and Builer
        dfactory = DocumentBuilderFactory.newInstance();
        dfactory.setIgnoringComments( true );
        dfactory.setCoalescing( true ); // Convert CDATA nodes to Text nodes
        dfactory.setIgnoringElementContentWhitespace( true );
        dfactory.setValidating( false );
        DocumentBuilder docBuilder = dfactory.newDocumentBuilder();
        File file1 = new File( CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );

             m_doc = docBuilder.parse( file1 );
             NodeList childNodes = ( (Document)m_doc ).getElementsByTagName( navNode );
            for (int i1=0; i1<(childNodes.getLength()); i1++) {
            Object ob = null;
            Node cchild = childNodes.item(i1);
            if (cchild.hasChildNodes()) {
            Node newNode = addStorageNode( cchild, tNodeid, ntd, rmvNodeId);
            }
            }

        CommonUtility.updateXML( childNodes, CommonUtility.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE25") ) );
        } catch(Exception e) {
        System.out.println( "Error in method addNodeToXmlFile " + e.getMessage() );
    }
        }


    /**
     * Behaves like addNode at the level it is called on, but without adding the session and
     * sourceLun attributes. Its recursion calls addNode, so matches further down do get those
     * attributes.
     */
    public Node addStorageNode(Node node, String expName, NavTreeXmlDAO  ntDAO, String nodeId) {

        Node delNode = null;

        Object name = null;
        String matchId1 = null;
        String pidd = null;
        NodeList nchilds = null;
        int ntt = 0;
        NamedNodeMap curAttrs = null;

        NavTreeXmlDAO storageSystemDAO =  new NavTreeXmlDAO();
            int b=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getSelectedRow();
            String storageName=NavStoragesystemSnapshotPanel.tblInstalledSoftware.getValueAt(b, 0).toString();
            if (storageName.trim().endsWith("Bott-92")) {
                storageSystemDAO = CommonUtility.getObjectById("F3");
            } else {
                storageSystemDAO= CommonUtility.getObjectById("F4");
            }
         if(node != null) {
        curAttrs = node.getAttributes();

        if( node.getNodeType() == Node.ELEMENT_NODE && (curAttrs.getNamedItem("id") != null) &&
                (curAttrs.getNamedItem("storageId")).getNodeValue().trim().equalsIgnoreCase( storageSystemDAO.getStorageId()) &&
                (curAttrs.getNamedItem("id")).getNodeValue().trim().equalsIgnoreCase( expName ) ) {

        int childLength = node.getChildNodes().getLength();
        Object stChild = null;
        String pidd1 = "";
        Node clone = node.cloneNode(false);
        NamedNodeMap curAttr = clone.getAttributes();

        NodeList nList = node.getChildNodes();
        Node delNodes = null;
        boolean removeChild = true;

        {
                delNode = clone.cloneNode(false);
                NamedNodeMap newNode = delNode.getAttributes();

        if (newNode.getNamedItem("id") != null)
            newNode.getNamedItem("id").setNodeValue( ntDAO.getObjectId() );
        if(newNode.getNamedItem("name") != null)
            newNode.getNamedItem("name").setNodeValue( ntDAO.getName() );
        if(newNode.getNamedItem("name") != null)
            newNode.getNamedItem("alias").setNodeValue( ntDAO.getAliasName() );
        if(newNode.getNamedItem("icon") != null)
            newNode.getNamedItem("icon").setNodeValue( ntDAO.getRawIcon() );
        if(newNode.getNamedItem("openIcon") != null)
            newNode.getNamedItem("openIcon").setNodeValue( ntDAO.getRawOpenIcon() );
        if(newNode.getNamedItem("closeIcon") != null)
            newNode.getNamedItem("closeIcon").setNodeValue( ntDAO.getRawCloseIcon() );
        if(newNode.getNamedItem("popupid") != null)
            newNode.getNamedItem("popupid").setNodeValue( ntDAO.getPopupId() );
        if(newNode.getNamedItem("storageId") != null)
            newNode.getNamedItem("storageId").setNodeValue( ntDAO.getStorageId() );

        node.appendChild(delNode);
        }
    }
    if(node.hasChildNodes()) {
            NodeList nList = node.getChildNodes();
            for(int i=0; i<nList.getLength(); i++) {
                Node delNode1 = addNode(nList.item(i), expName, ntDAO, nodeId);
                if(delNode1 != null) {
                    delNode = delNode1;
                    System.out.println("the New Node is " + delNode );

                    return delNode;
                }
            }
        }
    }
    return delNode;
    }

}
