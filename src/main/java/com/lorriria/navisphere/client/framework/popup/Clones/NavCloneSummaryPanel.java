package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.NavUpdateSGXml;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Summary page of the clone wizard. On Finish it adds the clone, its private LUNs
 * and its storage group entries to the storage tree and the tree XML.
 */
public class NavCloneSummaryPanel extends JPanel{
    NAVLanguage NAV =  new NAVLanguage();
    protected Font          font;
    protected Font          genFont;
    protected TitledBorder  titleBorder;
    protected JButton       btnBack;
    protected JButton       btnNext;
    protected JButton       btnFinish;
    protected JButton       btnCancel;
    /**
     * Location of this class file, set in the constructor; every image and XML file path in this
     * panel is resolved against it through CommonUtility.getBaseFilePath.
     */
    protected URL           url;
    protected String        strText;
    protected String        status="";
    protected Icon          imgIcon;
    /**
     * LUN node handed in by the caller; it is passed on unchanged to the Back and Finish frames.
     */
    protected NavTreeXmlDAO selectedLun_DAO = null;
    protected NavCloneSummaryFrame  frame;
    /**
     * Last RAID group or clone group node found through the tree. daoPrivateSPALUN,
     * AddNewupdateTree and updateTree(String) each overwrite it, and its RAID type and drive type
     * feed the LUN labels.
     */
    protected NavTreeXmlDAO resultRGDAO = null;
    JScrollPane scrollpaneLun;
    /**
     * Clone name shown in the summary. mlSummaryPanel sets it while the panel is built, and later
     * steps use it for the clone LUN label and for the clone group name, which needs an underscore
     * in it (see addToTree).
     */
    public String  CloneName = "";
    public String SourceLUN = "";
    /**
     * Object id of the source LUN. It is empty until addToTree sets it, and AddNewupdateTree,
     * getLunCapacity and beforePopulateTree read it, so Finish runs addToTree first.
     */
    public String sorceLunID = "";
     /**
      * Replaced in the constructor by the container chosen from the selected storage system. The
      * host and storage-group checks and the new folder nodes take their storage id from it.
      */
     public NavTreeXmlDAO rootDAO = new NavTreeXmlDAO();
      /**
       * Parser and document used only by addHostNodeToXmlFile; updateNode declares locals of the
       * same names, which hide these fields.
       */
      DocumentBuilder m_docBuilder = null;
    private Document m_document = null;
   /**
    * Source LUN label from NavCloneSourceLunPanel, set by addToTree; SourceLUN, the one shown in
    * the summary, comes from the name table instead.
    */
   public String sourceLUN = "";
    /**
     * RAID type of the group last read by daoPrivateSPALUN, starting as DISK. addNode1, addNode
     * and addNodeCloneStorageLun map it to the icon path written into the XML, so it must be set
     * before those run.
     */
    public String xml_RAIDType = "DISK";
    /**
     * Id of the storage group that addNodeCloneStorageLun searches the XML for;
     * addCloneStorageGroupToTree sets it just before the LUN is added.
     */
    public String SG_ID = "";
    /**
     * RAID group number parsed from the combo box by AddNewupdateTree; beforePopulateLUNTree
     * passes it on as the group id for the new LUN.
     */
    public String DestRAIDGroupID = "";
    /**
     * Stays null until isHostAlreadyinSG finds the secondary host in a storage group, and then
     * holds that group's object id. AddLUNForStorageTree and addCloneStorageGroupToTree prefer it
     * over a newly built group.
     */
    public String hostinSGGrp = null;
     boolean newRaid = false;
     /**
      * Ids, as strings, of LUNs whose status marks them free. getAvailableLUNId only appends to
      * it, so index 0 keeps the first free id of the first call, and daoPrivateSPALUN relies on
      * indexes 1 and 2.
      */
     public Vector lunIDname = new Vector();
     /**
      * Static, so it is shared by all instances; the constructor clears it, and
      * AddNewPrivateLUNupdateTree sets it when a clone private LUN is already in the private LUN
      * folder.
      */
     public static boolean  privateExists = false;
     /**
      * Holds at most the first three bus rows left by getDiskIDs.
      */
     Vector displayDataVector = null;
     /**
      * Rows from the disk table that getDiskIDs filters; filterAutomaticDataVector removes rows
      * from this same Vector in place.
      */
     Vector dataVector = null;
     /**
      * Id of the RaididVector entry chosen by the group's RAID type in AddNewupdateTree. It is
      * null before that, and beforePopulateLUNTree calls trim on it, so it must be set first.
      */
     public String RAIDTypeupdate = null;
     /**
      * Object id of the clone group for the source LUN. addToTree sets it either to an existing
      * group's id or to sorceLunID plus _clone, and updateTree(String) and setLUNstatus look the
      * group up by it.
      */
     String CloneObjID = "";

    /**
     * Default Constructor.
     */
    public NavCloneSummaryPanel(NavCloneSummaryFrame frame,NavTreeXmlDAO daoObj) {
        // Resources must be loaded before the font names and labels below are read through
        // getProperty.
        NAV.initResources();
        // The flag is static, so a value left by an earlier wizard run is cleared here.
        privateExists= false;
     font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
     genFont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        url             = this.getClass().getResource("NavCloneSummaryPanel.class");
        this.frame      = frame;
        selectedLun_DAO = daoObj;

        // getPanels builds the summary, which reads the current selections of the other wizard
        // panels' static tables and sets CloneName and SourceLUN, so those panels must hold their
        // selections when this panel is created.
        getPanels();
        // A row must be selected in the storage system table. A value ending in Bott-92 picks
        // container F3 and any other value picks F4. rootDAO is fixed here, while later methods
        // repeat the test on the current selection, so the two agree only while that selection is
        // unchanged.
        int SNAPROW = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
      if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(SNAPROW,0).toString().endsWith("Bott-92"))
         rootDAO =      CommonUtility.getObjectById("F3");
         else
       rootDAO =      CommonUtility.getObjectById("F4");
    }

    /**
     * get panels.
     */
    public void getPanels() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(this);
        layouter.add(panelSummary(), 5, 5, 995, 895,true, 0, 0, 0, 0,0);
        layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0,0);
    }

    /**
     * This method will return the summary panel.
     */
     public JPanel panelSummary() {
     JPanel tmpObj = new JPanel();
     JPanel topPanel = new JPanel();

     JPanel panelSide = new JPanel();
     JLabel welLabel;
     welLabel = new JLabel();
     // The side image path is resolved against url, like every other file this panel loads.
     imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif"));
     welLabel.setIcon(imgIcon);
     panelSide.add(welLabel);

     JPanel rightPanel = new JPanel();
     titleBorder = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);
     rightPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

     JLabel topLabel = new JLabel();
     strText = NAV.getProperty("Navisphere.NAV2515");
     topLabel.setText(strText);
     topLabel.setFont(genFont);
     rightPanel.setFont(font);

     scrollpaneLun = new JScrollPane(mlSummaryPanel());
     Layouter layouter1 = new Layouter(rightPanel);
     layouter1.add(topLabel, 10, 5, 998, 150,true, 0, 0, 0, 0,0);
     layouter1.add(scrollpaneLun, 10, 151, 998, 998, true, 0, 0, 0, 0,0);

     Layouter layouter = new Layouter(tmpObj);
     layouter.add(panelSide, 20, 30, 310, 970, true, 0, 0, 0, 0,0);

     JLabel lblStatus = new JLabel();
     JButton b = new JButton();
     // The Save As button is added disabled, and no listener is attached to it here.
     b.setText("Save As...");
     b.setEnabled(false);

     // The status line reuses the NAV1761 text that also titles titleBorder.
     lblStatus.setText(NAV.getProperty("Navisphere.NAV1761"));
     JLabel lblDescription = new JLabel(NAV.getProperty("Navisphere.NAV2516"));

     layouter.add(lblStatus, 325, 30, 999, 110, true, 0, 0, 0, 0,0);
     layouter.add(rightPanel, 325, 120, 990, 900,true, 0, 0, 0, 0,0);
     layouter.add(lblDescription, 325, 905, 750, 999,true, 0, 0, 0, 0,0);
     layouter.add(b, 845, 920, 990, 980,true, 0, 0, 0, 0,0);

     return tmpObj;
 }

    /**
     * This method will return the panel listing the chosen servers, storage system and LUNs.
     */
    private JPanel mlSummaryPanel() {
        JPanel intPanel = new JPanel();
       String server = "";

      // Only row 0 of the production table is shown by name; any other row, and no selection (-1),
      // shows the NAV2562 text instead. For example, selecting row 2 prints NAV2562 even though a
      // row is selected.
      int SNAPROWCNT = NavProductionClonePanel.tblInstalledSoftware.getSelectedRow();

         if (SNAPROWCNT == 0) {
         server = NavProductionClonePanel.tblInstalledSoftware.getValueAt(SNAPROWCNT,0).toString();
            } else {
         server = NAV.getProperty("Navisphere.NAV2562");
            }

           int SNAPROWSEC = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();

           String SSserver = "";
         // The secondary server name is shown for any selected row; no selection shows the NAV2562 text.
         if (SNAPROWSEC != -1) {
            SSserver = NavCloneAssignPanel.tblstoragesystem.getValueAt(SNAPROWSEC,1).toString();
        } else {
            SSserver = NAV.getProperty("Navisphere.NAV2562");
        }
          // The storage system label is column 0 of the row selected in NavStorageClonePanel, the
          // same cell that decides the container.
          int SNAPROW = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
          String AccessType = NavStorageClonePanel.tblInstalledSoftware.getValueAt(SNAPROW,0).toString();

             JLabel lblProductionServer = new JLabel("Production Server:");
             JLabel lblProductionServerval = new JLabel(server);
             JLabel lblSecondaryServer = new JLabel("Secondary Server:");
             JLabel lblSecondaryServerval = new JLabel(SSserver);
             JLabel lblStorageSystem = new JLabel("Storage System:");
             JLabel lblStorageSystemval = new JLabel(AccessType);

             JLabel SourceLun = new JLabel("Source LUN(s)");
             JLabel Clonema = new JLabel("Clone LUN Name");
             JLabel lbl = new JLabel();
             lbl.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK));
             int SNAPROW2 = NavCloneNamePanel.tblstoragesystem.getSelectedRow();
              int ROWCNT = NavCloneNamePanel.tblstoragesystem.getRowCount();
            // With a selected row, that row's source and clone names are used. With no selection
            // the loop visits every row and keeps the last one, so a three-row table gives the
            // names from row 2, and an empty table leaves both fields as they were.
            if (SNAPROW2 != -1) {
           // Cells of this table are cast to NavTableDAO, and the label text comes from
           // getDisplayString.
           SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SNAPROW2,0)).getDisplayString();
           CloneName = ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SNAPROW2,1)).getDisplayString();
        }else {
    	  for (int i = 0; i<ROWCNT; i++) {

              SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(i,0)).getDisplayString();
           CloneName = ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(i,1)).getDisplayString();
    	  }
   }
      	  System.out.println("Robin ----------->>>>>>>>>>>>>>>>>>> Clone NAMe ::: " + CloneName);
              JLabel SourceLunt = new JLabel(SourceLUN);
              // The clone label shows the RAID combo selection in parentheses; for example, a
              // clone name X with the item RAID Group 3 gives X(RAID Group 3).
              String noofselun = NavCloneRAIDPanel.comboBox.getSelectedItem().toString();
              JLabel Clonemat = new JLabel(CloneName+"("+noofselun+")" );
              Layouter layouter  = new Layouter(intPanel);
              layouter.add(lblProductionServer, 5, 10, 320, 80, true, 0, 0, 0, 0,0);
              layouter.add(lblProductionServerval, 330, 10, 900, 80, true, 0, 0, 0, 0,0);
              layouter.add(lblSecondaryServer, 5, 110, 320, 150, true, 0, 0, 0, 0,0);
              layouter.add(lblSecondaryServerval, 330, 110, 900, 150, true, 0, 0, 0, 0,0);
              layouter.add(lblStorageSystem, 5, 180, 320, 280, true, 0, 0, 0, 0,0);
              layouter.add(lblStorageSystemval, 330, 180, 900, 280, true, 0, 0, 0, 0,0);
              layouter.add(SourceLun, 5, 310, 320, 380, true, 0, 0, 0, 0,0);
              layouter.add(Clonema, 330, 310, 900, 380, true, 0, 0, 0, 0,0);
              layouter.add(lbl, 5, 400, 650, 420, true, 0, 0, 0, 0,0);
              layouter.add(SourceLunt, 5, 440, 320, 520, true, 0, 0, 0, 0,0);
              layouter.add(Clonemat, 330, 440, 900, 520, true, 0, 0, 0, 0,0);
              intPanel.revalidate();

        return intPanel;
    }
    /**
     * This method will return button panel.
     */
    public JPanel btnPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(new EtchedBorder());
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(genFont);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(genFont);
        // Next starts disabled, and btnNext_actionPerformed does nothing, so enabling the button
        // would have no effect.
        btnNext.setEnabled(false);
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(genFont);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(genFont);
        Layouter layouter = new Layouter(buttonPanel);
        layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0,0);
        layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0,0);

        layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0,0);
        layouter.add(btnCancel, 844, 150, 1002, 850,true, 0, 0, 0, 0,0);

        // Each listener only forwards the event to the matching handler method below.
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnNext_actionPerformed(ae);
            }
        });

        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnBack_actionPerformed(ae);
            }
        });

        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnFinish_actionPerformed(ae);
            }
        });

        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnCancel_actionPerformed(ae);
            }
        });

        return buttonPanel;
    }

    /**
     * this function will be called when Next button clicked.
     * @param ae ActionEvent
     */
    void btnNext_actionPerformed(ActionEvent ae) {
    }

    /**
     * this function will be called when Back button clicked.
     * @param ae ActionEvent
     */
    void btnBack_actionPerformed(ActionEvent ae) {
   // Creates the assign step's frame with the same LUN node before this frame is disposed. No tree
   // or XML change has been made at this point, so going back leaves nothing to undo.
   NavAssignCloneFrame assignframe = new NavAssignCloneFrame(selectedLun_DAO);
        frame.dispose();
    }
    /**
     * this function will be called when Finish button clicked.
     * @param ae ActionEvent
     */
    void btnFinish_actionPerformed(ActionEvent ae) {
         // The result frame is created and this frame disposed before the tree work; dispose only
         // releases the window, so the panel's fields stay usable.
         NavCloneResultFrame assignframe = new NavCloneResultFrame(selectedLun_DAO);
        frame.dispose();
           // Order matters: addToTree sets sorceLunID and CloneObjID, AddNewupdateTree reads both
           // and adds the LUNs, and setLUNstatus then renames the newest child of the clone group.
           addToTree();
           AddNewupdateTree();
           setLUNstatus();
    }
    /**
     * this function will be called when Cancel button clicked.
     * @param ae ActionEvent
     */
    void btnCancel_actionPerformed(ActionEvent ae) {
        // Closes the wizard without touching the tree or any XML file.
        frame.dispose();
    }

  /**
   * This method will be used to add cloned to StorageGroup tree
   * @param newLunID int
   */
  public void addCloneStorageGroupToTree(int newLunID) {
       NavTreeXmlDAO containerDAO = new NavTreeXmlDAO();
      int SNAPROW = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        // Picks the container the same way as the constructor, from the storage system currently
        // selected.
        if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(SNAPROW,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
        System.out.println("STOARGE GROUP ID "+containerDAO.getObjectId());
      try {
          int raidCount = 0;
          int diskCount = 0;
          int raidGroupCount = 0;
          NavTreeXmlDAO zeroDAO = new NavTreeXmlDAO();
          // STOREGROUPS is the folder under the container that holds one node per storage group;
          // new groups are inserted at its end.
          NavTreeXmlDAO raidFolderDAO = CommonUtility.getObjectById(containerDAO, "STOREGROUPS");
          int SNAPROWSEC = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();

          // The secondary host comes from column 1 of the assign table. With no selection,
          // getSelectedRow returns -1 and getValueAt fails, and the catch below prints the error.
          String SSserver = NavCloneAssignPanel.tblstoragesystem.getValueAt(SNAPROWSEC,1).toString();
          String hostWF = "";
          // The host label is the name followed by one of two fixed bracket suffixes, chosen by
          // whether the trimmed name ends in 240. isHostAlreadyinSG compares whole labels, so this
          // form must match the label addHostToTree writes.
          if (SSserver.trim().endsWith("240"))
             hostWF = SSserver+"[10.127.55.240;Fibre]";
          else
              hostWF = SSserver+"[10.127.55.241;Fibre]";

            // If the host is already listed in some group, hostinSGGrp now holds that group's id
            // and no group, folders or host are created; zeroDAO stays an empty node.
            if (!isHostAlreadyinSG(hostWF)) {
 // The group node and its four folders are fresh nodes; the folders have the fixed object ids
 // STOREHOST, STORAGELUN, SCC and SNAPNAMES.
 zeroDAO = daoStorageGroup();
        NavTreeXmlDAO HostDAO = daoHosts();
   NavTreeXmlDAO LUNDAO = daoLUNs();
        NavTreeXmlDAO SANCopyDAO = daoSanCopy();
 NavTreeXmlDAO SNUPDAO = daoSnapshot();

        // A group with the same name, compared ignoring case, is reused as it stands, so none of
        // the five nodes is inserted or written.
        boolean isDiskExist = isStorageAlreadyExists(zeroDAO);
         NavTreeXmlDAO existingDAO = null;
          // Only internal frames of class NavInternalFrame are returned; the first one's tree
          // model receives the inserts and all of them are redrawn.
          JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null) {
              DefaultTreeModel treemodel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).
                      nttp.storageTree.getModel();
            if (!isDiskExist) {

                // The group goes at the end of STOREGROUPS, and the four folders go at the end of
                // the group in the order Hosts, LUNs, SAN Copy, Snapshots. Inserting through
                // DefaultTreeModel rather than the node fires the insert events the JTree needs to
                // show the change.
                treemodel.insertNodeInto(zeroDAO, raidFolderDAO,raidFolderDAO.getChildCount());
             treemodel.insertNodeInto(HostDAO, zeroDAO,zeroDAO.getChildCount());
             treemodel.insertNodeInto(LUNDAO, zeroDAO,zeroDAO.getChildCount());
             treemodel.insertNodeInto(SANCopyDAO, zeroDAO,zeroDAO.getChildCount());
             treemodel.insertNodeInto(SNUPDAO, zeroDAO,zeroDAO.getChildCount());

             // The XML gets the same entries, parent first. addNode looks the parent up by id in
             // the file, so a folder written before its group would find no parent and nothing
             // would be appended.
             addNodeToXmlFile(zeroDAO, raidFolderDAO.getObjectId(), "sgroup");
             addNodeToXmlFile(HostDAO, zeroDAO.getObjectId(), "host");
             addNodeToXmlFile(LUNDAO, zeroDAO.getObjectId(), "luns");
             addNodeToXmlFile(SANCopyDAO, zeroDAO.getObjectId(), "sancopy");
             addNodeToXmlFile(SNUPDAO, zeroDAO.getObjectId(), "snapnames");

            // NavUpdateSGXml also receives the new group, together with its folder and the
            // container's series id.
            NavUpdateSGXml xmlobj = new NavUpdateSGXml(zeroDAO,raidFolderDAO, containerDAO.getSeriesId(), "sgroup");

            }
}
                for (int i = 0; i < frames.length; i++) {
                    ( (NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
                    ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
                }

            // Checks the host list of the group whose name matches zeroDAO, and adds the host when
            // it is missing.
            boolean isHostExist = isHostAlreadyExists(zeroDAO);
                    System.out.println("newHostDAO newHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAO "+isHostExist);

               if (!isHostExist) {
                 addHostToTree(zeroDAO);
          }

 }
 // SG_ID must be set before AddLUNForStorageTree runs, because addNodeCloneStorageLun looks up the
 // group element by SG_ID. If the host was already in a group, zeroDAO is still a fresh empty DAO
 // here, and the LUN goes to that group, hostinSGGrp, as in AddLUNForStorageTree.
 SG_ID = hostinSGGrp != null ? hostinSGGrp : zeroDAO.getObjectId();
          // Adds the clone LUN under the LUNs folder of the chosen group, both in the tree and in
          // the XML.
          AddLUNForStorageTree(newLunID, zeroDAO);
    } catch (Exception e) {
      // Any failure in this method is printed and swallowed, so Finish continues and the tree or
      // XML may hold only part of the new entries.
      System.out.println("Error in storage additoin");
     e.printStackTrace();
    }
    }


    private void AddLUNForStorageTree(int newLunID, NavTreeXmlDAO zeroDAO) {
        NavTreeXmlDAO selDAO = new NavTreeXmlDAO();
         NavTreeXmlDAO raidDAO = new NavTreeXmlDAO();
    int SNAPROW = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
         NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(SNAPROW,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
         // The LUN goes to the group that already lists the host when there is one; otherwise it
         // goes to the group built by the caller.
         if (hostinSGGrp != null)
       raidDAO = CommonUtility.getObjectById(containerDAO,hostinSGGrp);
         else
        raidDAO =   CommonUtility.getObjectById(containerDAO,zeroDAO.getObjectId());
        int i = 0;
       // Builds the clone LUN node; daoPrivateSPALUN also refreshes xml_RAIDType, which
       // addNodeCloneStorageLun later turns into the icon path.
       NavTreeXmlDAO lunNode = daoPrivateSPALUN("Clone",newLunID);

         JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
         if (frames != null) {
                   ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(raidDAO, "STORAGELUN");
             NavTreeXmlDAO selectedDAO =null;
             selectedDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
            DefaultTreeModel treeM = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
            // The node is inserted at the end of the folder. The StorageGroupLuns tag makes
            // addNodeToXmlFile use addNodeCloneStorageLun, which places the entry inside the SG_ID
            // group.
            treeM.insertNodeInto(lunNode,selectedDAO,selectedDAO.getChildCount());
            addNodeToXmlFile(lunNode,selectedDAO.getObjectId(), "StorageGroupLuns");
          }

           for (int i1 = 0; i1 < frames.length; i1++) {
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }
    }

 public boolean isHostAlreadyinSG(String hostNames) {
   boolean isHostAlreadyExists = false;
    Enumeration enum1 = null;
    // Searches rootDAO, so it reads the container chosen in the constructor, not the current
    // selection.
    NavTreeXmlDAO stotreDAO  = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
     System.out.println("%%%%%%%%%%%%%%%%%%"+rootDAO.getStorageId());
    enum1 = stotreDAO.children();

    // Every group under STOREGROUPS is visited. In each one, the child named Hosts (any case) is
    // scanned for a trimmed label equal to hostNames, ignoring case.
    while(enum1.hasMoreElements()) {
       NavTreeXmlDAO  childDAO = (NavTreeXmlDAO) enum1.nextElement();
        Enumeration enum2 ;
        enum2 = childDAO.children();
       while(enum2.hasMoreElements()) {
         NavTreeXmlDAO  HostDAO = (NavTreeXmlDAO) enum2.nextElement();
         if (HostDAO.getName().equalsIgnoreCase("Hosts")) {
             Enumeration enum3 = HostDAO.children();
             while(enum3.hasMoreElements()) {
               NavTreeXmlDAO  HostDAO1 = (NavTreeXmlDAO) enum3.nextElement();
              if ((HostDAO1.getName().trim().equalsIgnoreCase(hostNames))) {

                   // The scan does not stop at a match, so with the host in two groups hostinSGGrp
                   // ends up as the later one. A miss leaves hostinSGGrp as it was rather than
                   // resetting it to null.
                   isHostAlreadyExists = true;
                   hostinSGGrp = childDAO.getObjectId();
             }

             }

            }

          }
        }

    return isHostAlreadyExists;
  }

public boolean isHostAlreadyExists(NavTreeXmlDAO zeroDAO) {
    boolean isHostAlreadyExists = false;

    Enumeration enum5 = null;
        int SNAPROW = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
        // Compares against the trimmed plain host name from the assign table, without the bracket
        // suffix used in isHostAlreadyinSG.
        String STORAG = NavCloneAssignPanel.tblstoragesystem.getValueAt(SNAPROW,1).toString();
         STORAG = STORAG.trim();
    NavTreeXmlDAO containerDAO  = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
         enum5 = containerDAO.children();
        while(enum5.hasMoreElements()) {
          NavTreeXmlDAO  childDAO = (NavTreeXmlDAO) enum5.nextElement();
          System.out.println("childDAO childDAO childDAO childDAO childDAO"+childDAO.getName());
          // Only groups whose name equals zeroDAO's name, ignoring case, are searched; if several
          // share that name, a match in any of them counts.
          if (childDAO.getName().equalsIgnoreCase(zeroDAO.getName())){
         Enumeration enum2  = childDAO.children();
        while(enum2.hasMoreElements()) {
          NavTreeXmlDAO  DAO = (NavTreeXmlDAO) enum2.nextElement();
         if (DAO.getName().equalsIgnoreCase("Hosts")){
            Enumeration  enum3  = DAO.children();
           while(enum3.hasMoreElements()) {
              NavTreeXmlDAO  childDAO1 = (NavTreeXmlDAO) enum3.nextElement();

             if ((childDAO1.getName().trim().equalsIgnoreCase(STORAG))) {
                  isHostAlreadyExists = true;
                }
            }

            }
          }
        }

       }
       return isHostAlreadyExists;
   }

public boolean isStorageAlreadyExists(NavTreeXmlDAO zeroDAO) {
    boolean isHostAlreadyExists = false;
    Enumeration enum5 = null;
    NavTreeXmlDAO containerDAO  = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");

         enum5 = containerDAO.children();
        // Any group under STOREGROUPS with zeroDAO's name, ignoring case, makes the result true;
        // the loop keeps running but never turns it back to false.
        while(enum5.hasMoreElements()) {
          NavTreeXmlDAO  childDAO = (NavTreeXmlDAO) enum5.nextElement();
          if (childDAO.getName().equalsIgnoreCase(zeroDAO.getName())){
                 isHostAlreadyExists = true;
          }
    }
         return isHostAlreadyExists;
     }

    // Collects the free LUN ids into lunIDname and returns how many are free.
    public int getAvailableLUNId() {
        int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
    String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
    // CX1 or CX2 is the storage system key used to filter the drop-down file, picked by the same
    // Bott-92 test as the container.
    String storageSystem = "CX1";
    if (serverName.endsWith("Bott-92") )
    storageSystem = "CX1";
    else
    storageSystem = "CX2";
      Vector LunidVector = new Vector();
          Vector  availableVector = new Vector();
           // Reads the lun/groupLun entries for that storage system from the file named by FILE11
           // on every call.
           DropDownXML xml = new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
          LunidVector = xml.getDropDown("lun", "groupLun", storageSystem);

      for(int i=0;i<LunidVector.size();i++) {
               NavDropDownDAO dropDownDAO = null;
              dropDownDAO = (NavDropDownDAO)LunidVector.elementAt(i);
                 // An entry counts as free when its status equals the NAV1457 text ignoring case;
                 // a null status counts as not free.
                 if (dropDownDAO.getStatus() != null && dropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")) ){
                   availableVector.addElement(dropDownDAO);
                  // Ids are appended without clearing, so repeated calls add duplicates. With free
                  // ids 7, 8 and 9, the first call leaves lunIDname as [7, 8, 9] and returns 3; a
                  // second call makes it [7, 8, 9, 7, 8, 9] and still returns 3.
                  lunIDname.addElement(dropDownDAO.getId());
                 }
       }

        return availableVector.size() ;
    }

        /**
         * Builds one LUN tree node for the group chosen in the RAID combo box. PrivateLun Clone
         * gives the clone LUN with id LUN_ plus newLunID. SPA or SPB gives a clone private LUN and
         * also records it in the LUN XML through CommonUtility and NavUpdateLunXML.
         */
        public NavTreeXmlDAO daoPrivateSPALUN(String PrivateLun, int newLunID) {
        NavTreeXmlDAO containerDAO = null;
          int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
    String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();

    if (serverName.endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
        NavTreeXmlDAO LUNDao = new NavTreeXmlDAO();
        String RaidType = "";
        String RaidIconName = "";
        String RaidIconID = "";
        int RIDNUM = 0;
          CommonUtility utility = new CommonUtility();
         String  y = CloneName;
        Vector alreadyAddedLUNs = new Vector();
        int LUNID = 0;
         String LunLabel ="";
         int rows = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
        // Destination host name, used only in the clone label; the cast needs the cell to hold a
        // String.
        String STmONE = (String) NavCloneAssignPanel.tblstoragesystem.getValueAt(rows,1);
         System.out.println("DSTINATION STORAGE NAME FOR NEW LUN IS :"+STmONE);
         String NoofLun = NavCloneRAIDPanel.comboBox.getSelectedItem().toString();
          // The group number is the text starting two characters after the first p. For the item
          // RAID Group 3, p is at index 9, so substring(11) gives 3. An item with no p makes
          // indexOf return -1, and the number then starts at index 1.
          String gId = NoofLun.substring(NoofLun.indexOf("p")+2, NoofLun.length()).trim();
           // When RAIDGroupName is N/A, group 0 is used whatever the combo box shows.
           if (NavCloneRAIDPanel.RAIDGroupName.equalsIgnoreCase("N/A") )
                gId = "0";
          DropDownXML ddl = new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE20")));
           Vector RaididVector = ddl.getDropDown("0");
        NavDropDownDAO tdao = null;
           JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null){
         ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO( containerDAO,gId);
         resultRGDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
         RaidType  = resultRGDAO.getType();
       // Saved for the XML writers, which choose the entry icon from it.
       xml_RAIDType = RaidType.trim();
         // Maps the RAID type label to a tree icon. RaidIconName is the resolved path for the node
         // and RaidIconID the relative path written to XML; any label not listed, such as Hot
         // Spare, gets the hot spare icon.
         if (RaidType.trim().equalsIgnoreCase("RAID 0")) {
         RIDNUM = 0;
         RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
         RaidIconID = "images/tree/nv_ln_type_zero.gif";
          } else if (RaidType.trim().equalsIgnoreCase("RAID 1")) {
            RIDNUM = 1;
          RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
          RaidIconID = "images/tree/nv_ln_type_one.gif";
         } else if (RaidType.trim().equalsIgnoreCase("RAID 1/0")) {
                  RIDNUM = 2;
          RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
          RaidIconID = "images/tree/nv_ln_type_onebyzero.gif";
         } else if (RaidType.trim().equalsIgnoreCase("RAID 3")) {
                  RIDNUM = 3;
          RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
          RaidIconID = "images/tree/nv_ln_type_three.gif";
         } else if (RaidType.trim().equalsIgnoreCase("RAID 5")) {
                  RIDNUM = 4;
          RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
          RaidIconID = "images/tree/nv_ln_type_five.gif";
          }else if (RaidType.trim().equalsIgnoreCase("RAID 6")) {
                   RIDNUM = 6;
           RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_raid6.gif");
           RaidIconID = "images/tree/nv_raid6.gif";
         } else if (RaidType.trim().equalsIgnoreCase("DISK")) {
                   RIDNUM = 5;
            RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
          RaidIconID = "images/tree/nv_disk.gif";
         } else  {
                      RIDNUM = 7;
          RaidIconName = CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare.gif");
        RaidIconID = "images/tree/nv_hotspare.gif";
         }
          String driveType = "";

          driveType = resultRGDAO.getDriveType();

          // getAvailableLUNId is called to fill lunIDname. SPA takes entry 1 and SPB entry 2, so
          // with lunIDname [7, 8, 9] SPA gets 8 and SPB gets 9. Fewer than three entries makes
          // elementAt throw. The Clone case leaves LUNID at 0.
          int AVALID = getAvailableLUNId();
          if (PrivateLun.equals("SPA"))
              LUNID = Integer.parseInt((String)lunIDname.elementAt(1));
          else if (PrivateLun.equals("SPB"))
              LUNID = Integer.parseInt((String)lunIDname.elementAt(2));

           System.out.println("AVAIL LU ID IS"+AVALID+"LUN ID IS "+LUNID);
        }


        NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(containerDAO,gId);
        // The new node copies the group's second child. With one child or none, LUNDao stays a
        // blank node and only the fields set below are filled. Clone passes false to makeClone and
        // the private LUNs pass true.
        if (raidDAO.getChildCount() > 1) {
          NavTreeXmlDAO dao = (NavTreeXmlDAO)(raidDAO.getChildAt(1));
             if (PrivateLun.equals("Clone"))
            LUNDao = dao.makeClone(false);
              else
                LUNDao = dao.makeClone(true);
                     }

            String[] PrivateLuns = new String[1];
             PrivateLuns[0] = Integer.toString(LUNID);
        // Private LUNs are recorded with this fixed capacity.
        String LUNCAPACITY =  "0.119 GB";

           // Private LUNs keep this id; the clone case overwrites it with newLunID below.
           LUNDao.setObjectId("LUN_"+LUNID);
         String privateName ="";
         String storageAlias = "CX1";
         if (serverName.endsWith("Bott-92"))
          storageAlias = "CX1";
          else
        storageAlias = "CX2";
         System.out.println("***********************************"+newRaid);
              if (PrivateLun.equalsIgnoreCase("SPA")) {
                  // The label ends in Clone Private LU, the text AddNewPrivateLUNupdateTree
                  // searches for to decide whether private LUNs already exist. With LUNID 8 and
                  // RAID 5 it reads Clone_Private_LUN_SPA [8; RAID 5; FC; Clone Private LU].
                  privateName = "Clone_Private_LUN_SPA" + " [" + LUNID + "; "+RaidType+"; FC; Clone Private LU]";
                  LUNDao.setName(privateName);
                  LUNDao.setAliasName("Clone_Private_LUN_SPA");
                  // In this order, the private LUN is written to the private LUN folder
                  // LUN_PV_Lun01, its group id and the NAV2237 status are updated, and
                  // NavUpdateLunXML records its alias.
                  utility.addPrivateCloneNewLuns(containerDAO.getObjectId(), RaidType, gId, PrivateLuns, privateName, "LUN_PV_Lun01", RaidIconID, storageAlias, "FC");
          CommonUtility.updateLunGroupIdXML(PrivateLuns, NAV.getProperty("Navisphere.NAV2237"), LUNCAPACITY, containerDAO.getSeriesId());
          NavUpdateLunXML obj = new NavUpdateLunXML(storageAlias,Integer.toString(LUNID),"Clone_Private_LUN_SPA","0","0");
      }else if (PrivateLun.equalsIgnoreCase("SPB")) {
              privateName = "Clone_Private_LUN_SPB" + " [" + LUNID + "; "+RaidType+"; FC; Clone Private LU]";
               LUNDao.setName(privateName);
              LUNDao.setAliasName("Clone_Private_LUN_SPB");
            utility.addPrivateCloneNewLuns(containerDAO.getObjectId(), RaidType, gId, PrivateLuns, privateName, "LUN_PV_Lun01", RaidIconID, storageAlias, "FC");
            CommonUtility.updateLunGroupIdXML(PrivateLuns, NAV.getProperty("Navisphere.NAV2237"), LUNCAPACITY, containerDAO.getSeriesId());
           System.out.println("Storage Lun Value is ########### " + storageAlias);
          System.out.println("Integer.toString(LUNID) is ########### " + Integer.toString(LUNID));
         NavUpdateLunXML obj = new NavUpdateLunXML(storageAlias,Integer.toString(LUNID),"Clone_Private_LUN_SPB2","0","0");
     }
     else {
               // Clone label: with CloneName Src_C1, newLunID 12, RAID 5 and host hostA it reads
               // Src_C1 [12; RAID 5;hostA;FC]. Nothing is written to XML in this branch; the
               // caller persists the node.
               LUNDao.setName(y +" [" + newLunID + "; "+RaidType+";"+STmONE+";FC]");
              LUNDao.setAliasName(y.trim());
            LUNDao.setObjectId("LUN_"+newLunID);
    }
        // The same resolved icon is used for the open, closed and leaf states. The raw icon fields
        // get the resolved path too, and addNode copies the raw values into the XML.
        LUNDao.setIcon(RaidIconName);
        LUNDao.setOpenIcon(RaidIconName);
        LUNDao.setCloseIcon(RaidIconName);
        LUNDao.setStorageId(containerDAO.getStorageId());
        // Popup id 3 is copied into the XML as popupid when the node is written.
        LUNDao.setPopupId("3");

         LUNDao.setRawIcon(RaidIconName);
         LUNDao.setRawCloseIcon(RaidIconName);
         LUNDao.setRawOpenIcon(RaidIconName);
       return LUNDao;
    }

    // Adds the SP A and SP B clone private LUNs to the tree when they do not exist yet.
    private void AddNewPrivateLUNupdateTree( int newLunID) {
        NavTreeXmlDAO selDAO = null;
         NavTreeXmlDAO raidDAO = new NavTreeXmlDAO();
     NavTreeXmlDAO SPADSAO = new NavTreeXmlDAO();
          int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
                 NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");

        String LUNCAPACITY =  "0";
        String[] PrivateLuns = {Integer.toString(newLunID)};
          int i = 0;
           CommonUtility utility = new CommonUtility();
       NavTreeXmlDAO newDao  = null;


        JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null){
                   ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(containerDAO, "LUN_PV_Lun01");
             NavTreeXmlDAO selectedDAO =null;
             selectedDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
           // A non-empty folder is scanned for a label containing Clone Private LU; the first one
           // found stops the scan, and then nothing is added.
           if (selectedDAO.getChildCount() != 0 ) {
                   Enumeration e = selectedDAO.children();
                   privateExists = false;
                   while (e.hasMoreElements() ) {
                        NavTreeXmlDAO DAO2 = (NavTreeXmlDAO)  e.nextElement();
                     if(DAO2.getName().indexOf("Clone Private LU") != -1) {
                             privateExists=true;
                         break;
                       }
                       else {
                           privateExists = false;
                          }
                   }

                     if ( privateExists){
                     System.out.println("Add nothing Clone private already exists"+privateExists);
                   }
                   else {
                   // Each daoPrivateSPALUN call also writes LUN XML, so SP A and SP B are recorded
                   // before they are inserted at the end of the folder.
                   NavTreeXmlDAO SPADAO1 = daoPrivateSPALUN("SPA",newLunID);
                   NavTreeXmlDAO SPBDAO1 = daoPrivateSPALUN("SPB",newLunID);
                   DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                 treeModel.insertNodeInto(SPADAO1, selectedDAO, selectedDAO.getChildCount());
                 treeModel.insertNodeInto(SPBDAO1, selectedDAO, selectedDAO.getChildCount());
                   // updateTree also places the pair under a RAID group. It gets copies because a
                   // Swing tree node has only one parent, and inserting the same node elsewhere
                   // would take it out of this folder.
                   updateTree(newLunID,SPADAO1.makeClone(true),SPBDAO1.makeClone(true));
                   }
                     System.out.println("Private LUNS already exists");
               } else {
                       // An empty folder gets both private LUNs without any label check.
                       NavTreeXmlDAO SPADAO1 = daoPrivateSPALUN("SPA",newLunID);
                     NavTreeXmlDAO SPBDAO1 = daoPrivateSPALUN("SPB",newLunID);
                 DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                treeModel.insertNodeInto(SPADAO1, selectedDAO, selectedDAO.getChildCount());
                treeModel.insertNodeInto(SPBDAO1, selectedDAO, selectedDAO.getChildCount());
                updateTree(newLunID,SPADAO1.makeClone(true),SPBDAO1.makeClone(true));
                 }

             for (int i1 = 0; i1 < frames.length; i1++) {
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }
         }
    }
        public void getDiskIDs() {
              // Parses the table file named by FILE1 and keeps the bus table rows for rootDAO's
              // series; element 0 of the result is the header row and element 1 the data rows.
              NavParseTableXML xmlObj = new NavParseTableXML(CommonUtility.getBaseFilePath(
                      url, NAV.getProperty("Navisphere.FILE1")));

            Vector lunDataVector = xmlObj.filterTableById(rootDAO.getSeriesId(), "ALL","bus");

             displayDataVector = null;
             dataVector = null;
            Vector bindedHeaderVector = null;
             displayDataVector = new Vector();
            // get header vector
            bindedHeaderVector = (Vector) lunDataVector.elementAt(0);
            // get data vector
            dataVector = (Vector) lunDataVector.elementAt(1);
            String[] SSName = new String[1];
            SSName[0] = NAV.getProperty("Navisphere.NAV1037");
            // filterDataVector is given column 2 and the NAV1037 text, and its result replaces
            // dataVector. filterAutomaticDataVector then works on that field, so this assignment
            // must come first.
            dataVector = xmlObj.filterDataVector(dataVector, 2,SSName) ;
            // Removes the rows for buses Bus00 to Bus04.
            dataVector = filterAutomaticDataVector();
           for(int i=0;i<dataVector.size();i++) {
              Vector DisplayVector = (Vector) dataVector.elementAt(i);
              NavTableDAO tableDAO = (NavTableDAO)DisplayVector.elementAt(0);

             }
                 // keep at most the first three rows
                 for(int i=0;i<3;i++) {

                         if (dataVector.size() > i)
                          displayDataVector.addElement((Vector) dataVector.elementAt(i));
                     }

        }

         public Vector filterAutomaticDataVector() {
          int rowCount = dataVector.size();
          NavTableDAO tablebusDAO = null;
          if (dataVector != null) {
              for (int counter = 0; counter < rowCount; counter++) {
                  // When a row is removed, the next row moves into its index, so counter and
                  // rowCount both drop by one and the same index is checked again. For rows Bus00,
                  // Bus01, Bus07: Bus00 goes, Bus01 moves to index 0 and goes, and Bus07 moves to
                  // index 0 and stays.
                  Vector bodyVector = (Vector) dataVector.elementAt(counter);
                 tablebusDAO = (NavTableDAO) bodyVector.elementAt(0);
                   if (tablebusDAO.getDisplayString().equalsIgnoreCase("Bus00") ||
                      tablebusDAO.getDisplayString().equalsIgnoreCase("Bus01") ||
                     tablebusDAO.getDisplayString().equalsIgnoreCase("Bus02") ||
                    tablebusDAO.getDisplayString().equalsIgnoreCase("Bus03") ||
                    tablebusDAO.getDisplayString().equalsIgnoreCase("Bus04")) {

                    dataVector.removeElementAt(counter);
                     rowCount--;
                    counter--;

                }


              }
          }
          // Returns the same Vector it edited, now without the removed rows.
          return dataVector;
      }


 private void AddNewRAIDGroupToTree(int newLunID) {
        NavTreeXmlDAO selDAO = null;
        NavTreeXmlDAO containerDAO ;
         int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");

        String LUNCAPACITY =  "0";
           String[] PrivateLuns = {Integer.toString(newLunID)};
         int i = 0;
           CommonUtility utility = new CommonUtility();


        JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null){
                   ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(containerDAO, "LUN_PV_Lun01");
             NavTreeXmlDAO selectedDAO =null;
             selectedDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
           // Adds the SP A and SP B private LUNs only when the private LUN folder is empty. Unlike
           // AddNewPrivateLUNupdateTree, it does not look at labels and adds nothing under a RAID
           // group.
           if (selectedDAO.getChildCount() == 0 ) {
                   NavTreeXmlDAO SPADAO1 = daoPrivateSPALUN("SPA",newLunID);
                   NavTreeXmlDAO SPBDAO1 = daoPrivateSPALUN("SPB",newLunID);
                 DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                treeModel.insertNodeInto(SPADAO1, selectedDAO, selectedDAO.getChildCount());
                treeModel.insertNodeInto(SPBDAO1, selectedDAO, selectedDAO.getChildCount());
                 } else {
                System.out.println("Private LUNS already exists");
               }

             for (int i1 = 0; i1 < frames.length; i1++) {
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }
         }
    }


    // Picks the target RAID group and adds the private SP A / SP B LUNs under its private LUN folder.
    private void updateTree(int newLunID,NavTreeXmlDAO SPADAO,NavTreeXmlDAO SPBDAO) {
        int i = 0;
        String selRGID = "";
        Vector RaidVector = new Vector();
        NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(rootDAO, "RAID");
        // With exactly one child under RAID, the first free RAID id from the drop-down file is
        // used, which needs at least one free id.
        int raidChildCnt = raidDAO.getChildCount();
        if (raidChildCnt != -1 && raidChildCnt == 1)
            selRGID = (String) getAvailbleRaidIDs().elementAt(0);
        else {
            // Otherwise the selected combo item decides, unless it equals RAIDGroupName.
            String RGName = NavCloneRAIDPanel.RAIDGroupName;
            String selctedItem = (String)NavCloneRAIDPanel.comboBox.getSelectedItem();
            if (RGName.equals(selctedItem)) {
                // take the first RAID group other than the selected one
                Enumeration enume = raidDAO.children();
                while (enume.hasMoreElements()) {
                    String label = ((NavTreeXmlDAO) enume.nextElement()).getName();
                    if (label.indexOf("[") != -1) {
                        // Label parsing: RAID Group 4 [RAID 5] is cut at [ to RAID Group 4, and
                        // the text two places past p, trimmed, gives 4. If no group label differs
                        // from RAIDGroupName, selRGID stays empty.
                        label = label.substring(0, label.indexOf("["));
                    }
                    if (!label.equals(RGName)) {
                        selRGID = label.substring(label.indexOf("p")+2, label.length()).trim();
                        break;
                    }
                }
            } else {
                System.out.println(selctedItem);
                // Parses the combo item the same way as daoPrivateSPALUN.
                selRGID = selctedItem.substring(selctedItem.indexOf("p")+2, selctedItem.length()).trim();
                System.out.println(selRGID);
            }
        }
        NavTreeXmlDAO LUNdao = null;
        int rowcount = 3;
        String Drivetype = "Fiber Channel";
        String Grptype = "RAID 6";
        // Refreshes displayDataVector and dataVector from the disk table.
        getDiskIDs();
        String[] LUNIDS = new String[rowcount];
        String[] LUNNAME = new String[rowcount];
        for (int i1 = 0; i1 < rowcount; i1++) {
        }

        JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (frames != null) {
            ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(rootDAO, "RAID");
            NavTreeXmlDAO RGSRT = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
            if (RGSRT != null) {
                ( (NavInternalFrame) frames[0]).nttp.storageTree.getRaidGroupPosition(RGSRT, selRGID);
                RGSRT.setDriveType(Drivetype);
                for (int i1 = 0; i1 < LUNIDS.length; i1++) {
                }
                for (int i1 = 0; i1 < LUNNAME.length; i1++) {
                }
                CommonUtility utility1 = new CommonUtility();
                // Only when the RAID folder had a single child is a clone RAID group of type RAID
                // 6 added, with its group and disk status written through setGoupIDAndDiskStatus.
                if (raidChildCnt != -1 && raidChildCnt == 1) {
                    ( (NavInternalFrame) frames[0]).nttp.storageTree.addCloneRaidToTree(RGSRT, selRGID, LUNIDS, LUNNAME, Drivetype, Grptype);
                    utility1.setGoupIDAndDiskStatus("update", LUNIDS, selRGID, Grptype, rootDAO.getSeriesId());
                }
            }
            if (frames != null) {
                NavTreeXmlDAO newDAO = CommonUtility.getObjectById(rootDAO, selRGID);
                // The id of the group's private LUN folder repeats the group number, so group 4
                // gives LUN_PV_4_4.
                String RAID_LUNs = "LUN_PV_"+selRGID+"_"+selRGID;
                ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(newDAO, RAID_LUNs);
                NavTreeXmlDAO RaidDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
                DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                // SP A goes in before SP B, each at the end of the folder. Both are written with
                // addNodeToXmlFile1, which takes its icon from xml_RAIDType.
                treeModel.insertNodeInto(SPADAO, RaidDAO, RaidDAO.getChildCount());
                treeModel.insertNodeInto(SPBDAO, RaidDAO, RaidDAO.getChildCount());
                addNodeToXmlFile1(SPADAO, RaidDAO.getObjectId(), "pvtLunsSPA");
                addNodeToXmlFile1(SPBDAO, RaidDAO.getObjectId(), "PvtLunsSPB");
            }

            for (int i1 = 0; i1 < frames.length; i1++) {
                ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }
        }
    }

      public Vector getAvailbleRaidIDs() {
          Vector RaidIdsDropDownVector = new Vector();
        Vector  RIVECTOR = new Vector();
         String storageAlias = "";
         int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
        if (serverName.endsWith("Bott-92"))
          storageAlias = "CX1";
          else
        storageAlias = "CX2";
         System.out.println("STORAG ID IS "+storageAlias);
         DropDownXML ddl = new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE19")));
         // Reads the RAID id drop-down for CX1 or CX2 from the file named by FILE19; unlike
         // lunIDname, a new Vector is built on each call.
         RIVECTOR = ddl.getRaidIdDropDown("navdropdown", storageAlias);
             for(int i=0;i<RIVECTOR.size();i++) {
             NavDropDownDAO dropDownDAO = null;
             dropDownDAO = (NavDropDownDAO)RIVECTOR.elementAt(i);
             // Uses the same free test as getAvailableLUNId: a status equal to the NAV1457 text,
             // ignoring case.
             if (dropDownDAO.getStatus() != null && dropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")) ){
                   RaidIdsDropDownVector.addElement(dropDownDAO.getId());

                  }
         }
   return RaidIdsDropDownVector;
      }

private void AddNewupdateTree() {
        String[] rowCount = null;
        String y = CloneName;
    Vector RaidVector = new Vector();
             int NEWLUnID = 0;
           int rid = 0;
           String[] LUNIDS = new String[10];
        int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
           NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");

            String NoofLun = NavCloneRAIDPanel.comboBox.getSelectedItem().toString();
          // Group number parsed from the combo item as in daoPrivateSPALUN, for example 3 from
          // RAID Group 3.
          String gId = NoofLun.substring(NoofLun.indexOf("p")+2, NoofLun.length()).trim();
         String RAdiname = NavCloneRAIDPanel.RAIDGroupName;
         // RAdiname keeps N/A as it is; otherwise it becomes the number after p, which is used
         // below to pick the SP folder.
         if (!RAdiname.equals("N/A"))
        RAdiname = RAdiname.substring(RAdiname.indexOf("p")+2, RAdiname.length()).trim();
          DropDownXML ddl = new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE20")));
          // Entries of this list are indexed by rid below, so their order must follow the rid
          // numbers: 0 RAID 0, 1 RAID 1, 2 RAID 1/0, 3 RAID 3, 4 RAID 5, 5 Disk, 6 RAID 6, 7 Hot
          // Spare.
          Vector RaididVector = ddl.getDropDown("0");
        NavDropDownDAO tdao = null;
           JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null){
         NavTreeXmlDAO SRAID  = CommonUtility.getObjectById(containerDAO, gId);
           String chkRAd = SRAID.getName();
        // The RAID type is read from the group label. For RAID Group 3 [RAID 5; 4 disks], the part
        // from [ is taken, and the text between [ and the first comma, or else the first
        // semicolon, gives RAID 5. A label with no [ makes substring throw.
        String RAIDVAV = chkRAd.substring(chkRAd.indexOf("["), chkRAd.length());
         resultRGDAO = SRAID;
             if (RAIDVAV.indexOf(",") != -1)
             chkRAd=  RAIDVAV.substring(1, RAIDVAV.indexOf(","));
            else
              chkRAd=  RAIDVAV.substring(1, RAIDVAV.indexOf(";"));

        // The comparisons are exact and case-sensitive. DISK, Disk and Unbound all map to 5, and a
        // type not listed leaves rid at 0.
        if (chkRAd.trim().equals("RAID 0"))
            rid = 0;
         else if (chkRAd.trim().equals("RAID 1"))
           rid = 1;
         else if (chkRAd.trim().equals("RAID 1/0"))
            rid = 2;
         else if (chkRAd.trim().equals("RAID 3"))
            rid = 3;
         else if (chkRAd.trim().equals("RAID 5"))
            rid = 4;
         else if (chkRAd.trim().equals("DISK") || chkRAd.trim().equals("Disk") )
            rid = 5;
        else if (chkRAd.trim().equals("Hot Spare"))
            rid = 7;
          else if (chkRAd.trim().equals("RAID 6"))
            rid = 6;
           else if (chkRAd.trim().equals("Unbound"))
           rid = 5;

         String driveType = resultRGDAO.getDriveType();

         int AVALID = getAvailableLUNId();
          // The new LUN takes the first id in lunIDname.
          NEWLUnID = Integer.parseInt((String)lunIDname.elementAt(0));
          System.out.println("LUN ID IN NEW CLONE ID*************"+NEWLUnID);
             String PARENTLabelName = "";
              if (SRAID != null) {
         LUNIDS[0] = Integer.toString(NEWLUnID);
         NavDropDownDAO tdao1 = (NavDropDownDAO) RaididVector.elementAt(rid);
                RAIDTypeupdate = tdao1.getId();
                // With no RAID group name, the parent is whichever SP A or SP B folder under
                // LunFolders holds the source LUN; if neither does, PARENTLabelName stays empty.
                if (RAdiname.equals("N/A")){
                Enumeration enumm = CommonUtility.getObjectById(containerDAO, "LunFolders").children();
                   while (enumm.hasMoreElements()) {
                    NavTreeXmlDAO dao21 = (NavTreeXmlDAO) enumm.nextElement();
                         if (!"SP A".equals(dao21.getName()) && !"SP B".equals(dao21.getName()) ) {
                             continue;
                         }
                              Enumeration enum2  = dao21.children();
                           while(enum2.hasMoreElements()) {
                             NavTreeXmlDAO  childDAO = (NavTreeXmlDAO) enum2.nextElement();
                             if(childDAO.getObjectId().equals(sorceLunID))
                                  PARENTLabelName = dao21.getObjectId();
                                  }
                   }
                }

                   else {
                       // With a group number, even numbers go under SPB01 and odd ones under
                       // SPA01, so group 4 gives SPB01 and group 3 gives SPA01. A non-numeric name
                       // makes parseInt throw.
                       if (Integer.parseInt(RAdiname)%2 == 0)
                           PARENTLabelName =  "SPB01";
                       else
                           PARENTLabelName = "SPA01";
                    }

                  // Kept for beforePopulateLUNTree, which passes it on as the group id.
                  DestRAIDGroupID=gId.trim();
                ( (NavInternalFrame) frames[0]).nttp.storageTree.addLunsToTreeFromWizard(SRAID, tdao1.getId(), gId,LUNIDS, PARENTLabelName,tdao1.getImageURL(),y);
                int row1 = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
     String DSTAROGE = (String) NavCloneAssignPanel.tblstoragesystem.getValueAt(row1,1);
                // Writes the new LUN into XML. The method returns ok or the text of the exception
                // it caught, and here that text is only printed.
                String lunResult = beforePopulateLUNTree(((NavInternalFrame) frames[0]).nttp.storageTree,driveType,y,DSTAROGE);
                if (!"ok".equals(lunResult))
                    System.out.println("Error in LUN XML update " + lunResult);

               }

           for (int i = 0; i < frames.length; i++) {
               ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
            }
        }
         // These calls run after the frame block and need sorceLunID and CloneObjID from
         // addToTree. The clone goes under its clone group, private LUNs are added if missing, and
         // the storage group entries come last; all three calls get the same new id.
         updateTree(Integer.toString(NEWLUnID));
         AddNewPrivateLUNupdateTree(NEWLUnID);
         addCloneStorageGroupToTree(NEWLUnID);

    }

        private String beforePopulateLUNTree(NavTree tree, String driveType,String y,String DSTAROGE) {
 String sucess = "ok";
    String[]  lunNames = null;
    String[] lunIds = null;
    String SPAOID = "";
    String SPBOID = "";
    String raid_Group_ID = "";
    String type = "";
    String StorageGroupid = DestRAIDGroupID;
    int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
           NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
          // An empty drive type is replaced by the NAV0217 text.
          if (driveType.equals(""))
      driveType = NAV.getProperty("Navisphere.NAV0217");
    try {

  int numberOfLuns = 1;
  String iconName = "";
  CommonUtility utility = new CommonUtility();
  int rowCount = 0;

      // The count is overwritten with the first free id, the same one AddNewupdateTree used,
      // because lunIDname only grows.
      int LUNID = getAvailableLUNId();
         LUNID = Integer.parseInt((String)lunIDname.elementAt(0));
  lunIds = new String[] {Integer.toString(LUNID)};

     // Capacity is taken from the source LUN, converted to GB when the size was given in MB.
     String LUNCAPACITY =  getLunCapacity();
     // The icon is chosen by comparing RAIDTypeupdate, the id of the RaididVector entry, with the
     // RAID labels ignoring case; anything else gets the hot spare icon.
     if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 0")) {
         iconName = "images/tree/nv_ln_type_zero.gif";
     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 1")) {
         iconName = "images/tree/nv_ln_type_one.gif";
     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 1/0")) {
         iconName = "images/tree/nv_ln_type_onebyzero.gif";
     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 3")) {
         iconName = "images/tree/nv_ln_type_three.gif";
     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 5")) {
         iconName = "images/tree/nv_ln_type_five.gif";
     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("DISK")) {
         iconName = "images/tree/nv_disk.gif";

     } else if (RAIDTypeupdate.trim().equalsIgnoreCase("RAID 6")) {
         iconName = "images/tree/nv_raid6.gif";
     } else {
         iconName = "images/tree/nv_hotspare.gif";
     }

    String storageSeriesId = containerDAO.getSeriesId();
    // These position nodes are read from the tree after addLunsToTreeFromWizard ran in
    // AddNewupdateTree. SPAOID and SPBOID stay empty when the tree has no such node, while a
    // missing LUN id position throws and the error is returned as text.
    String selStoreId = tree.getLunIdPosDAO().getObjectId();

     NavTreeXmlDAO LUNSPADAO = tree.getLunSPAPosDAO();

     NavTreeXmlDAO LUNSPBDAO= tree.getLunSPBPosDAO();

    if (LUNSPADAO != null)
         SPAOID = LUNSPADAO.getObjectId();

      if (LUNSPBDAO != null)
          SPBOID = LUNSPBDAO.getObjectId();

    // A single call records the LUN with the fixed parent SPB01, the group in StorageGroupid, the
    // capacity, the clone name and the destination.
    utility.addCloneNewLuns(containerDAO.getObjectId(), RAIDTypeupdate, StorageGroupid, lunIds, "SPB01", iconName,LUNCAPACITY,storageSeriesId, selStoreId, SPAOID, SPBOID,  driveType,y,DSTAROGE);

    } catch (Exception e) {
     // Any exception becomes the return value in place of ok.
     sucess = e.toString();

       }

        return sucess;
    }

  public String getLunCapacity() {

  int POBJ = sorceLunID.indexOf("_");
  int POBJ1 = sorceLunID.length();
  // The LUN number is the text after the first underscore, cut before any _P part: LUN_12 gives
  // 12, and LUN_12_P3 gives 12_P3 and then 12. An id without an underscore is used whole.
  String Lunid = sorceLunID.substring(POBJ+1) ;
    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%55555"+Lunid);
        // The container is found by rootDAO's storage id.
        NavTreeXmlDAO containerDAO = CommonUtility.getObjectById(rootDAO.getStorageId());
         if (Lunid.indexOf("_P") != -1)
           Lunid = Lunid.substring(0, Lunid.indexOf("_P"));
        // NavGetLunSize gets both the number and the full id. getCapacity is called twice, once
        // for the log line and once for the result.
        NavGetLunSize capcityobj = new NavGetLunSize(containerDAO, Lunid,sorceLunID);
        System.out.println("LUN CAPACITY VALUE IS$$$$$$$$$$$$$$$$$$$$$$$$$ "+getGBValue(capcityobj.getCapacity()));

    return getGBValue(capcityobj.getCapacity());
}

  public String getGBValue(String capValue) {
        String returnValue = null;
       // null gives an empty string. A value containing G is returned unchanged. A value
       // containing M is divided by 1024 and given the NAV0329 suffix, so 2048 MB becomes 2.0 plus
       // that suffix. Anything else is returned unchanged.
       if ( capValue == null )
           return "";
        if (capValue.indexOf("G") != -1)
        returnValue = capValue;
         else if (capValue.indexOf("M") != -1) {
        capValue = capValue.substring(0,capValue.indexOf("M"));
        // Double.valueOf ignores the space before M but throws NumberFormatException on other
        // text, which this method does not catch.
        Double gbValue = new Double(Double.valueOf(capValue).doubleValue()/1024);

        returnValue =String.valueOf(gbValue.doubleValue())+NAV.getProperty("Navisphere.NAV0329");
        } else {
        returnValue = capValue;

    }

        return returnValue;
    }

   // Adds the new clone LUN under the clone group of the source LUN.
private void updateTree( String newLunID) {

       String RIDNAE = "0";
             NavTreeXmlDAO selDAO = null;
          int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
           NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
         getAvailableLUNId();
         // The id goes through Integer and back, so a stored 007 becomes 7; a non-numeric entry
         // throws.
         String lunId = Integer.toString(Integer.parseInt((String)lunIDname.elementAt(0)));
         String y = CloneName;
         String[] lunIds = {lunId};
         // The parameter becomes the one-element name list passed to addWizardCloneToTree.
         String[] lunNames = {newLunID};
          JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null) {

            ( (NavInternalFrame) frames[0]).nttp.storageTree.filterDAO(containerDAO, CloneObjID);
          NavTreeXmlDAO RaidDAO = ( (NavInternalFrame) frames[0]).nttp.storageTree.getResultDAO();
          resultRGDAO = RaidDAO;
          resultRGDAO.getDriveType();
          // Nothing is added when the clone group is not found.
          if (RaidDAO != null)
         ( (NavInternalFrame) frames[0]).nttp.storageTree.addWizardCloneToTree(RaidDAO, lunNames,y);

            for (int i1 = 0; i1 < frames.length; i1++) {
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }
        }

  }

public void setLUNstatus() {
        int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
           NavTreeXmlDAO containerDAO;
           if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
        // Walks depth first through the subtree under the first child of the container's tree
        // root, looking for the clone group whose id equals CloneObjID in any case.
        Enumeration e = ((DefaultMutableTreeNode) containerDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
  while (e.hasMoreElements()) {
NavTreeXmlDAO dao = (NavTreeXmlDAO) e.nextElement();

if (dao.getObjectId() != null)
                {

                       if (dao.getObjectId().equalsIgnoreCase(CloneObjID)){

                          if (dao.getChildCount() != -1 && dao.getChildCount() >0) {

                        // The last child of the group is the one treated as the new clone.
                        NavTreeXmlDAO  child = (NavTreeXmlDAO)dao.getLastChild();
                        String POI = child.getName();
                        if (child.getStorageId() != null) {
                   if (child.getStorageId().equalsIgnoreCase(containerDAO.getStorageId())){
                       // The clone is updated only when its group's parent node prints as Clones.
                       if (child.getParent().getParent().toString().equals("Clones")) {
                       // The clone's label passes through three states. Out of Sync is appended
                       // first; inside the loop it becomes Synchronizing and then
                       // Synchronized;Normal. For a clone named C1 the final label is C1[Clone
                       // Synchronized;Normal].
                       child.setName(POI+"[Clone Out of Sync;Queued to be Synchronized]");
                        refreshstorageTree();
                       if (child.getChildCount() > 0) {
                             for ( int cnt = 0; cnt < child.getChildCount(); cnt++) {
         String POID =    ((NavTreeXmlDAO)child.getChildAt(cnt)).getName();
        // The base name of each child LUN is the part before [ in the text before the first ],
        // trimmed; the other views are matched on this base name.
        String POID1 =     POID.substring(0, POID.indexOf("]"));
         String POID2 = POID1.substring(0, POID1.indexOf("[")).trim();
         try {
           String NAM = child.getName();
                               NAM = NAM.substring(0, NAM.indexOf("["));
                                child.setName(NAM+"[Clone Synchronizing,Synchronizing]");
                               String poi = ((NavTreeXmlDAO)child.getChildAt(cnt)).getName();
                             String spoID3 = poi.substring(0,poi.lastIndexOf(";"));
                                System.out.println("IS TREE ");
                           String  POIDCH = child.getName();
                        POIDCH = POIDCH.substring(0, POIDCH.indexOf("["));
                        String Spoital = POIDCH+"[Clone Synchronized;Normal]";

                                // updateNode finds the XML item by the node's current name, so it
                                // runs before setName changes that name.
                                updateNode(child, Spoital, "false");
                                child.setName(Spoital);
                              String spoID4 =  ((NavTreeXmlDAO)child.getChildAt(cnt)).getName();
                                // The LUN label keeps everything up to its last semicolon and gets
                                // ;FC;Clone Synchronized]. For X [12; RAID 5;hostA;FC] this gives
                                // X [12; RAID 5;hostA;FC;Clone Synchronized].
                                spoID4 = spoID4.substring(0,spoID4.lastIndexOf(";"));
                                spoID4 = spoID4+";FC"+";Clone Synchronized]";
                               updateNode(((NavTreeXmlDAO)child.getChildAt(cnt)), spoID4, "false");
                               ((NavTreeXmlDAO)child.getChildAt(cnt)).setName(spoID4);

                                       refreshTree();
                                String DK2 = "Clone Synchronized]";
                            String DK3 = ";Clone Synchronized]";
                                       // The same LUN is renamed in the RAID group, SP, MetaLUN
                                       // and storage group views; the RAID and SP calls use the
                                       // marker with a leading semicolon and the other two use it
                                       // without.
                                       UpdateRaidGroupLun(POID2, containerDAO, DK3);
                                      UpdateSPLun(POID2, containerDAO, DK3);
                            UpdateMetaGroupLun(POID2, containerDAO, DK2);
                            UpdateStorageGroupLun(POID2, containerDAO, DK2);
                                      refreshTree();
                                      refreshstorageTree();


                                } catch (Exception e1) {
                                    e1.printStackTrace();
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


private void refreshstorageTree() {

      JInternalFrame frames[] = null;
        frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                              "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // Every open frame's tree gets updateUI as well as repaint, so it lays out its rows again
        // after labels were changed directly on the nodes.
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                 ( (NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
                 ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
            }
        }
  }


private String beforePopulateTree(NavTreeXmlDAO dao, String[] lunNames) {
    String sucess = "ok";

   int rowCount = 0;

     int LIDT = 129 - getAvailableLUNId();
   String[] lunIds = lunNames;

   NavTreeXmlDAO LUNDao = CommonUtility.getObjectById(sorceLunID);
   CommonUtility utility = new CommonUtility();
    String storageId = LUNDao.getSeriesId();
    int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
    String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
    String storageSystem = "CX1";
    if (serverName.endsWith("Bott-92") )
    storageSystem = "CX1";
    else
    storageSystem = "CX2";

        // Returns ok in every case and writes nothing.
        return sucess;
    }


public void addToTree() {
         String y = CloneName;
       NavTreeXmlDAO LUNDao = new NavTreeXmlDAO();
         int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
         String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
             NavTreeXmlDAO containerDAO;
           if (serverName.endsWith("Bott-92"))
          containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
         String  srcLun = "";
 // The source LUN is the selected row of NavCloneSourceLunPanel or, with no selection, the last
 // row, as in mlSummaryPanel.
 int rows = NavCloneSourceLunPanel.selectedTable.getSelectedRow();
   if(rows != -1) {
       srcLun = NavCloneSourceLunPanel.selectedTable.getValueAt(rows,0).toString();
       sourceLUN = NavCloneSourceLunPanel.selectedTable.getValueAt(rows,0).toString();
 }
  else {
  int ROWCNT = NavCloneSourceLunPanel.selectedTable.getRowCount();
   for (int i = 0; i<ROWCNT; i++) {
       srcLun = NavCloneSourceLunPanel.selectedTable.getValueAt(i,0).toString();
        sourceLUN = NavCloneSourceLunPanel.selectedTable.getValueAt(i,0).toString();
   }
       }

  String STORAGEID = "";
  String lunNumber = "";

     // Marker appended to the source LUN's labels in the other views at the end of this method.
     String MeteRanId = ";Clone Source]";
      NavTreeXmlDAO rootNode = null;
      if (serverName.endsWith("Bott-92"))
          rootNode = CommonUtility.getObjectById("F3");
      else
          rootNode = CommonUtility.getObjectById("F4");
        NavTreeXmlDAO poList = new NavTreeXmlDAO();
        NavTreeXmlDAO DAO = CommonUtility.getObjectById(rootNode, "RAID");
         String GRTYPE = "";
         Vector treeVect = new Vector();
          NavTreeXmlDAO DATO = new NavTreeXmlDAO();
          NavTreeXmlDAO RDAO = new NavTreeXmlDAO();
     // Each RAID group's children are searched for an alias equal to the source LUN, trimmed and
     // ignoring case; the last match sets STORAGEID.
     for (int LK = 0;LK<DAO.getChildCount();LK++) {
       DATO = (NavTreeXmlDAO)DAO.getChildAt(LK);
          String data=  DATO.getName();
          if (data.indexOf("[") != -1)
         treeVect.add(data.substring(0, data.indexOf("["))) ;
         Enumeration ENUM = (((NavTreeXmlDAO)DAO.getChildAt(LK)).children());
              while (ENUM.hasMoreElements()) {
           RDAO = (NavTreeXmlDAO)ENUM.nextElement();
           if (RDAO.getAliasName().trim().equalsIgnoreCase(srcLun.trim()))
           STORAGEID = RDAO.getObjectId().trim();
       }

       }
     Vector metaVect = new Vector();
       // MetaLUN base names are the text before [. Every child of LUN_Metal needs a [ in its
       // label, or substring throws.
       NavTreeXmlDAO DAO1 = CommonUtility.getObjectById(rootNode, "LUN_Metal");
       Enumeration ENUM2 = DAO1.children();
         while (ENUM2.hasMoreElements()) {
        NavTreeXmlDAO  TAO = (NavTreeXmlDAO) ENUM2.nextElement();
        String TAO1= TAO.getName();
       metaVect.add(TAO1.substring(0, TAO1.indexOf("[")));
       }

           String MetaLunNum = "";
          int metavalue1 = 0;
         if (metaVect.contains(srcLun)) {
        System.out.println("Selected lun is metaLUn");

           Enumeration enum1 = DAO1.children();
         while (enum1.hasMoreElements()) {
        NavTreeXmlDAO  TAO = (NavTreeXmlDAO) enum1.nextElement();
        String PO1= TAO.getName();
          String PO = "";
     if (PO1.indexOf("[") != -1) {
            PO = PO1.substring(0, PO1.indexOf("["));
              }
     if (srcLun.equals(PO)) {
        // The MetaLUN's number lies between [ and the first semicolon, so Meta1 [20; RAID 5] gives
        // LUN_20.
        MetaLunNum = PO1.substring(PO1.indexOf("[")+1, PO1.indexOf(";"));
         MetaLunNum = "LUN_"+MetaLunNum;
           System.out.println("TREE META LUN IS "+MetaLunNum);
         metavalue1 = 1;

      }

       }
   }



         if (metavalue1 != 0) {

         Enumeration enum5 = DAO1.children();
         while (enum5.hasMoreElements()) {
        NavTreeXmlDAO  TAO1 = (NavTreeXmlDAO) enum5.nextElement();
         // The meta id comes from the child whose alias is the source name or whose id is the
         // built LUN_ number; the last such child wins.
         if (TAO1.getAliasName().equals(srcLun) || TAO1.getObjectId().equals(MetaLunNum))
         sorceLunID = TAO1.getObjectId();

       }

         }
       else

           {
      Enumeration enum5 = DAO.children();
         while (enum5.hasMoreElements()) {
        RDAO = (NavTreeXmlDAO) enum5.nextElement();
           Enumeration enum4 = RDAO.children();
             while (enum4.hasMoreElements()) {
             LUNDao = (NavTreeXmlDAO) enum4.nextElement();
             if (LUNDao.getName() != "DISKS" && LUNDao.getName() != "Private LUNs") {
             }
                String sourcemetaID = STORAGEID;
                 // lunNumber is STORAGEID after its first underscore, so LUN_12 gives 12; the
                 // MetaLUN branch leaves it empty.
                 lunNumber = STORAGEID.substring(STORAGEID.indexOf("_")+1, STORAGEID.length());
                    // A RAID group child counts when its id equals STORAGEID ignoring case, or
                    // equals MetaLunNum exactly.
                    if (LUNDao.getObjectId().equalsIgnoreCase(sourcemetaID)  || LUNDao.getObjectId().equals(MetaLunNum))
                 sorceLunID = LUNDao.getObjectId();

       }

      }

   }
     // SNAPCLONE holds one clone group per source LUN; snapCloneFolder below is the same node
     // looked up again.
     NavTreeXmlDAO sNode = CommonUtility.getObjectById(containerDAO,"SNAPCLONE");
    Enumeration e = sNode.depthFirstEnumeration();
    NavTreeXmlDAO selDAO = null;
   JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (frames != null) {
              DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.
                                           storageTree.getModel();
          NavTreeXmlDAO snapCloneFolder = CommonUtility.getObjectById(containerDAO,"SNAPCLONE");
            int snapCloneCount = snapCloneFolder.getChildCount();
   int rep = 0;
    System.out.println("Get the CHILD COUNT"+snapCloneCount);
    // With no groups yet, a new one is made. Its id is sorceLunID plus _clone, and its name is
    // CloneName up to the last underscore plus Group, so Src_C1 gives SrcGroup. A CloneName
    // without an underscore makes substring throw.
    if ( snapCloneCount == -1 || snapCloneCount == 0) {

         CloneObjID =  sorceLunID+"_clone";
              String name = y.substring(0, y.lastIndexOf("_"));
              String nameN = name +"Group";
            NavTreeXmlDAO LUNSTOECLONE = new NavTreeXmlDAO();

             LUNSTOECLONE.setAliasName(nameN);
            LUNSTOECLONE.setName(nameN);
           LUNSTOECLONE.setObjectId(CloneObjID);
           LUNSTOECLONE.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_clone_group.gif"));
           LUNSTOECLONE.setOpenIcon("images/tree/nv_clone_group.gif");
    LUNSTOECLONE.setCloseIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setPopupId("12");
        LUNSTOECLONE.setStorageId(containerDAO.getObjectId());
       LUNSTOECLONE.setRawIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setRawCloseIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setRawOpenIcon("images/tree/nv_clone_group.gif");
       // The source LUN id stored here is what the search below matches when this group is reused
       // on a later run.
       LUNSTOECLONE.setSourceLun(sorceLunID);

       treeModel.insertNodeInto(LUNSTOECLONE, sNode, sNode.getChildCount());

         // CommonUtility.createCloneGroup is given the new group after the group is in the tree.
         CommonUtility.createCloneGroup(LUNSTOECLONE);

              } else {

    for (int cno = 0;cno <snapCloneCount; cno++){
    Enumeration e2 = snapCloneFolder.children();
    while (e2.hasMoreElements()) {
          NavTreeXmlDAO  RDAO4 = (NavTreeXmlDAO) e2.nextElement();
               // An existing group whose source LUN equals sorceLunID is reused, and its id
               // becomes CloneObjID.
               if (RDAO4.getSourceLun().equals(sorceLunID)) {
                   rep  = 1;
                        CloneObjID = RDAO4.getObjectId();
                    break;
                }
            }

        }

     // With no group for this source LUN, a new one is built exactly as in the empty-folder case.
     if (rep == 0) {
         CloneObjID =  sorceLunID+"_clone";
               String name = y.substring(0, y.lastIndexOf("_"));
              String nameN = name +"Group";

            NavTreeXmlDAO LUNSTOECLONE = new NavTreeXmlDAO();
           LUNSTOECLONE.setAliasName(nameN);
            LUNSTOECLONE.setName(nameN);
           LUNSTOECLONE.setObjectId(CloneObjID);
           LUNSTOECLONE.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_clone_group.gif"));
           LUNSTOECLONE.setOpenIcon("images/tree/nv_clone_group.gif");
    LUNSTOECLONE.setCloseIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setPopupId("12");
        LUNSTOECLONE.setStorageId(containerDAO.getObjectId());
       LUNSTOECLONE.setRawIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setRawCloseIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setRawOpenIcon("images/tree/nv_clone_group.gif");
       LUNSTOECLONE.setSourceLun(sorceLunID);
       treeModel.insertNodeInto(LUNSTOECLONE, sNode, sNode.getChildCount());

          CommonUtility.createCloneGroup(LUNSTOECLONE);
    }

      }
          String lNMD = "CX1"; String storageAlias = "CX1";
          if (serverName.endsWith("Bott-92"))
          storageAlias = "CX1";
          else
        storageAlias = "CX2";
                  // Records the source LUN number with the NAV1054 text in the LUN XML for CX1 or
                  // CX2.
                  new NavUpdateLunXML(storageAlias,lunNumber,NAV.getProperty("Navisphere.NAV1054"));
            }

       for (int i1 = 0; i1 < frames.length; i1++) {
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.updateUI();
               ( (NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
            }

       // Tags the source LUN with Clone Source in every view where it appears.
       UpdateRaidGroupLun(srcLun,containerDAO,MeteRanId);
      UpdateSPLun(srcLun,containerDAO,MeteRanId);
      UpdateStorageGroupLun(srcLun,containerDAO,MeteRanId);
      UpdateMetaGroupLun(srcLun,containerDAO,MeteRanId);

 }
private void UpdateMetaGroupLun(String PO2, NavTreeXmlDAO containerDAO, String MeteRanId) {

     Enumeration e = ((DefaultMutableTreeNode) containerDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
 while (e.hasMoreElements()) {
     NavTreeXmlDAO dao1 = (NavTreeXmlDAO) e.nextElement();
     // A node matches when it belongs to this container, has [ in its label, and its text before
     // [, trimmed, equals PO2 ignoring case. This method changes only matches whose parent is
     // named MetaLUNs; the three sibling methods below repeat this logic, so a change here must be
     // made in all four.
     if ( dao1.getStorageId().equalsIgnoreCase(containerDAO.getStorageId()) && dao1.getName().indexOf("[") !=-1 && (dao1.getName().substring(0,dao1.getName().indexOf("[")).trim()).equalsIgnoreCase(PO2.trim()) ){
          if (((NavTreeXmlDAO)dao1.getParent()).getName().equals("MetaLUNs")) {
             String Pa = dao1.getName();
        // For the Clone Source marker, the bracket text from the first [ to the last ] is split on
        // semicolons, and the marker is added only when no part equals Clone Source exactly. LUN
        // 12 [12; RAID 5; FC] becomes LUN 12 [12; RAID 5; FC;Clone Source], whose parts then
        // include Clone Source, so a second call leaves it alone.
        if (MeteRanId.equals(";Clone Source]")) {
            String PO = dao1.getName();
              PO = PO.substring(PO.indexOf("["), PO.lastIndexOf("]"));
              StringTokenizer parser = new StringTokenizer(PO,";");
           boolean isSource = false;
         while (parser.hasMoreTokens()) {
           if (parser.nextToken().equals("Clone Source")){
           isSource = true;
                    break;
           }
         }
          if (isSource != true) {
               // The label is cut at its first ], and the marker, which ends in ], closes it
               // again.
               String name = Pa.substring(0,Pa.indexOf("]"));
               updateNode(dao1, name+MeteRanId, "false");
               dao1.setName(name+MeteRanId);
             refreshTree();
          }
      }
        else {
            // Other markers are added without that check and replace whatever followed the first
            // ].
            String name = Pa.substring(0,Pa.indexOf("]"));
           updateNode(dao1, name+MeteRanId, "false");
           dao1.setName(name+MeteRanId);
           refreshTree();
        }
      }
  }
     }
    }



private void refreshTree() {
    JInternalFrame frames[] = null;
        frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                              "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                 ( (NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
                 ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
            }
        }
  }
private void UpdateSPLun(String PO2, NavTreeXmlDAO containerDAO, String MeteRanId) {

     Enumeration e = ((DefaultMutableTreeNode) containerDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
 while (e.hasMoreElements()) {
     NavTreeXmlDAO dao1 = (NavTreeXmlDAO) e.nextElement();
     if ( dao1.getStorageId().equalsIgnoreCase(containerDAO.getStorageId()) && dao1.getName().indexOf("[") !=-1 && (dao1.getName().substring(0,dao1.getName().indexOf("[")).trim()).equalsIgnoreCase(PO2.trim()) ){
          // Uses the same matching as UpdateMetaGroupLun, but only for nodes whose parent name
          // starts with SP.
          if (((NavTreeXmlDAO)dao1.getParent()).getName().startsWith("SP") ) {
             String Pa = dao1.getName();
        if (MeteRanId.equals(";Clone Source]")) {
            String PO = dao1.getName();
              PO = PO.substring(PO.indexOf("["), PO.lastIndexOf("]"));
              StringTokenizer parser = new StringTokenizer(PO,";");
           boolean isSource = false;
         while (parser.hasMoreTokens()) {
           if (parser.nextToken().equals("Clone Source")){
           isSource = true;
                    break;
           }
         }
          if (isSource != true) {
              String name = Pa.substring(0,Pa.indexOf("]"));
             updateNode(dao1, name+MeteRanId, "false");
             dao1.setName(name+MeteRanId);
            refreshTree();
          }
      }
        else {
            String name = Pa.substring(0,Pa.indexOf("]"));
           updateNode(dao1, name+MeteRanId, "false");
           dao1.setName(name+MeteRanId);
           refreshTree();
        }
      }
  }
     }
    }

private void UpdateStorageGroupLun(String PO2, NavTreeXmlDAO containerDAO, String MeteRanId) {

     Enumeration e = ((DefaultMutableTreeNode) containerDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
 while (e.hasMoreElements()) {
     NavTreeXmlDAO dao1 = (NavTreeXmlDAO) e.nextElement();
     if ( dao1.getStorageId().equalsIgnoreCase(containerDAO.getStorageId()) && dao1.getName().indexOf("[") !=-1 && (dao1.getName().substring(0,dao1.getName().indexOf("[")).trim()).equalsIgnoreCase(PO2.trim()) ){
          // Here the node's great-grandparent name must start with Storage Group.
          if (((NavTreeXmlDAO)dao1.getParent().getParent().getParent()).getName().startsWith("Storage Group")) {
             String Pa = dao1.getName();
        if (MeteRanId.equals(";Clone Source]")) {
            String PO = dao1.getName();
              PO = PO.substring(PO.indexOf("["), PO.lastIndexOf("]"));
              StringTokenizer parser = new StringTokenizer(PO,";");
           boolean isSource = false;
         while (parser.hasMoreTokens()) {
           if (parser.nextToken().equals("Clone Source")){
           isSource = true;
                    break;
           }
         }
          if (isSource != true) {
              String name = Pa.substring(0,Pa.indexOf("]"));
             updateNode(dao1, name+MeteRanId, "false");
             dao1.setName(name+MeteRanId);
            refreshTree();
          }
      }
        else {
            String name = Pa.substring(0,Pa.indexOf("]"));
           updateNode(dao1, name+MeteRanId, "false");
           dao1.setName(name+MeteRanId);
           refreshTree();
        }
      }
  }
     }
    }

private void UpdateRaidGroupLun(String PO2, NavTreeXmlDAO containerDAO, String MeteRanId) {

     Enumeration e = ((DefaultMutableTreeNode) containerDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
 while (e.hasMoreElements()) {
     NavTreeXmlDAO dao1 = (NavTreeXmlDAO) e.nextElement();
     if ( dao1.getStorageId().equalsIgnoreCase(containerDAO.getStorageId()) && dao1.getName().indexOf("[") !=-1 && (dao1.getName().substring(0,dao1.getName().indexOf("[")).trim()).equalsIgnoreCase(PO2.trim()) ){
          // Here the node's grandparent name must start with RAID Gro.
          if (((NavTreeXmlDAO)dao1.getParent().getParent()).getName().startsWith("RAID Gro")) {
             String Pa = dao1.getName();
        if (MeteRanId.equals(";Clone Source]")) {
            String PO = dao1.getName();
              PO = PO.substring(PO.indexOf("["), PO.lastIndexOf("]"));
              StringTokenizer parser = new StringTokenizer(PO,";");
           boolean isSource = false;
         while (parser.hasMoreTokens()) {
           if (parser.nextToken().equals("Clone Source")){
           isSource = true;
                    break;
           }
         }
          if (isSource != true) {
              String name = Pa.substring(0,Pa.indexOf("]"));
             updateNode(dao1, name+MeteRanId, "false");
             dao1.setName(name+MeteRanId);
            refreshTree();
          }
      }
        else {
            String name = Pa.substring(0,Pa.indexOf("]"));
           updateNode(dao1, name+MeteRanId, "false");
           dao1.setName(name+MeteRanId);
           refreshTree();
        }
      }
  }
     }
    }


      private void updateNode(    NavTreeXmlDAO dao,  String nodeNewName, String attrToSet) {
    try {

        DocumentBuilderFactory m_dbf = null;
        DocumentBuilder m_docBuilder = null;
        Document m_document = null;
        // A new non-validating parser that ignores comments and does not load external entities is
        // built on each call.
        m_dbf = DocumentBuilderFactory.newInstance();
        m_dbf.setIgnoringComments(true);
        m_dbf.setCoalescing(true);
        m_dbf.setIgnoringElementContentWhitespace(true);
        m_dbf.setValidating(false);
        m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        m_docBuilder = m_dbf.newDocumentBuilder();
        File file = new File(CommonUtility.
                             getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
        // storeTree.xml is read in full on each call and written back in full at the end, so
        // successive calls each see the earlier writes.
        m_document = m_docBuilder.parse(file);
       NodeList m_popuplist1 = m_document.getElementsByTagName("item");
         NodeList m_listnav = m_document.getElementsByTagName("navisphere");

       for (int popupi = 0; popupi < m_popuplist1.getLength(); popupi++) {
           Node node = m_popuplist1.item(popupi);
           if (node != null) {
              NamedNodeMap attrs = node.getAttributes();
            Node nm = attrs.getNamedItem("name");
              Node idAttr = attrs.getNamedItem("id");
           String storageId = attrs.getNamedItem("storageId").getNodeValue();
           // An item is changed only when its storageId, id and name all equal the node's values
           // ignoring case; because name is part of the match, callers must call this before
           // renaming the node. An item without a storageId attribute throws, the catch below
           // prints it, and the file is left unwritten.
           if (storageId.equalsIgnoreCase(dao.getStorageId()) && dao.getObjectId().equalsIgnoreCase(idAttr.getNodeValue()) && dao.getName().equalsIgnoreCase(nm.getNodeValue())) {
              // attrToSet picks the attribute that is written: "true" writes popupid, "false" writes
              // name, and "icon" writes icon. Any other value changes nothing.
              if (attrToSet.equalsIgnoreCase("true")) {
               Node nm1 = attrs.getNamedItem("popupid");
               nm1.setNodeValue(nodeNewName);
                } else  if (attrToSet.equalsIgnoreCase("false")) {
               Node nm2 = attrs.getNamedItem("name");
              nm2.setNodeValue(nodeNewName);
               }else if (attrToSet.equalsIgnoreCase("icon")) {

                   Node nm2 = attrs.getNamedItem("icon");

              nm2.setNodeValue(nodeNewName);
              }
           }
           }
      }
       // Every navisphere element is written back through CommonUtility.updateXML.
       CommonUtility.updateXML(m_listnav, CommonUtility.
                                        getBaseFilePath(url,
                "/xmlfiles/storeTree/storeTree.xml"));

    }
    catch (Exception e) {
         System.out.println("SET SRTS S " + e.getMessage());
        e.printStackTrace();
      }
 }


   public void addNodeToXmlFile1(NavTreeXmlDAO RootID, String ParentID, String xmpath) {
     NavTreeXmlDAO containerDAO = null;
      int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
        if (serverName.trim().indexOf("Bott-92") != -1)
           containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
    try {

            DocumentBuilderFactory m_dbf = null;
            DocumentBuilder m_docBuilder = null;
            NavTreeXmlDAO  rootDAO = RootID;
           String parentID = ParentID;
           String  xmlFileName= xmpath;

            m_dbf = DocumentBuilderFactory.newInstance();
            m_dbf.setIgnoringComments(true);
            m_dbf.setCoalescing(true);
            m_dbf.setIgnoringElementContentWhitespace(true);
            m_dbf.setValidating(false);
            m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            m_docBuilder = m_dbf.newDocumentBuilder();

            // Reads the tree file named by FILE25, adds the node under the element with id
            // ParentID through addNode1, and writes the file back.
            File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
            Document m_document1 = m_docBuilder.parse(file);
            NodeList m_listnav = m_document1.getElementsByTagName("navisphere");
            for (int n = 0; n < m_listnav.getLength(); n++) {
                Node node = m_listnav.item(n);
                if (node.hasChildNodes()) {
                   addNode1(node, parentID, rootDAO, xmlFileName);
                }
            }

           CommonUtility.updateXML(m_listnav, CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));

        }
        catch (Exception e) {
            // Errors print only their message; the tree insert made by the caller stays even if
            // the file was not updated.
            System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
      }
    }



    public void addNodeToXmlFile(NavTreeXmlDAO RootID, String ParentID, String xmpath) {
     NavTreeXmlDAO containerDAO = null;
      int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        String serverName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString();
        if (serverName.trim().indexOf("Bott-92") != -1)
           containerDAO = CommonUtility.getObjectById("F3");
          else
        containerDAO = CommonUtility.getObjectById("F4");
    try {

            DocumentBuilderFactory m_dbf = null;
            DocumentBuilder m_docBuilder = null;
            NavTreeXmlDAO  rootDAO = RootID;
           String parentID = ParentID;
           String  xmlFileName= xmpath;

            m_dbf = DocumentBuilderFactory.newInstance();
            m_dbf.setIgnoringComments(true);
            m_dbf.setCoalescing(true);
            m_dbf.setIgnoringElementContentWhitespace(true);
            m_dbf.setValidating(false);
            m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            m_docBuilder = m_dbf.newDocumentBuilder();

            File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
            Document m_document1 = m_docBuilder.parse(file);
            NodeList m_listnav = m_document1.getElementsByTagName("navisphere");
            for (int n = 0; n < m_listnav.getLength(); n++) {
                Node node = m_listnav.item(n);
                if (node.hasChildNodes()) {
                    // StorageGroupLuns entries go through addNodeCloneStorageLun, which places
                    // them inside the SG_ID group; every other tag goes through addNode.
                    if (xmlFileName.trim().equalsIgnoreCase("StorageGroupLuns"))
                  addNodeCloneStorageLun(node, parentID, rootDAO, xmlFileName);
                   else
                 addNode(node, parentID, rootDAO, xmlFileName);
                }
            }

           CommonUtility.updateXML(m_listnav, CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));

        }
        catch (Exception e) {
            System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
      }
    }

        public Node addNode1(Node node, String parentID, NavTreeXmlDAO rootDAO,String xmlFileName) {
        Node resultNode = null;
        int rCtr = 0;
        NavTreeXmlDAO rootNode = new NavTreeXmlDAO();
        String IconPath = "";
           int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().trim().indexOf("Bott-92") != -1)
          rootNode = CommonUtility.getObjectById("F3");
          else
        rootNode = CommonUtility.getObjectById("F4");

             // All three icon attributes of the copy come from xml_RAIDType, not from the node's
             // own icons.
             if (xml_RAIDType.trim().equalsIgnoreCase("RAID 0")) {
         IconPath = "images/tree/nv_ln_type_zero.gif";
          } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1")) {
                IconPath = "images/tree/nv_ln_type_one.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1/0")) {
                IconPath = "images/tree/nv_ln_type_onebyzero.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 3")) {
                  IconPath = "images/tree/nv_ln_type_three.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 5")) {
              IconPath = "images/tree/nv_ln_type_five.gif";
          }else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 6")) {
                  IconPath = "images/tree/nv_raid6.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("DISK")) {
             IconPath = "images/tree/nv_disk.gif";
         } else {
                IconPath = "images/tree/nv_hotspare.gif";
         }

        if (node != null) {
            NamedNodeMap attrs = node.getAttributes();

            // Text nodes have no attributes, so the element-type test comes first and the
            // attribute tests run only on elements. The parent is the element with id parentID
            // whose storageId matches the selected container, both trimmed and ignoring case.
            if ( (node.getNodeType() == Node.ELEMENT_NODE) &&
                (attrs.getNamedItem("id") != null) &&
                (attrs.getNamedItem("storageId").getNodeValue().trim()).equalsIgnoreCase(rootNode.getStorageId()) &&
                attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(parentID)) {
                NodeList nl = node.getChildNodes();
                int len = nl.getLength();
                String Ischkhost = "";


              Node newNode = (node.cloneNode(false));
                    NamedNodeMap nnm = newNode.getAttributes();
                 // The new entry is a shallow copy of the parent element, so it has the same
                 // attribute names and no children; only attributes the parent has are filled in.
                 Node cloneNode = (node.cloneNode(false));
                 NamedNodeMap nnm1 = cloneNode.getAttributes();
               if(nnm1.getNamedItem("id") != null) {
                      nnm1.getNamedItem("id").setNodeValue(rootDAO.getObjectId());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("name").setNodeValue(rootDAO.getName());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("alias").setNodeValue(rootDAO.getAliasName());
               }

                  if(nnm1.getNamedItem("icon") != null) {
                      nnm1.getNamedItem("icon").setNodeValue(IconPath);
               }
                 if(nnm1.getNamedItem("openIcon") != null) {
                      nnm1.getNamedItem("openIcon").setNodeValue(IconPath);
               }
                  if(nnm1.getNamedItem("closeIcon") != null) {
                      nnm1.getNamedItem("closeIcon").setNodeValue(IconPath);
               }
                  if(nnm1.getNamedItem("popupid") != null) {
                      nnm1.getNamedItem("popupid").setNodeValue(rootDAO.getPopupId());
             }
                  if(nnm1.getNamedItem("storageId") != null) {
                      nnm1.getNamedItem("storageId").setNodeValue(rootDAO.getStorageId());
             }

             resultNode = cloneNode;
             // The copy is added as the parent's last child.
             node.appendChild(resultNode);
            } if (node.hasChildNodes()) {
               NodeList nl = node.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    Node tmpNode = addNode1(nl.item(i), parentID, rootDAO, xmlFileName);
                    if (tmpNode != null) {
                        resultNode = tmpNode;
                        return(resultNode);
                    }
                }
            }
        }
        return(resultNode);
    }

        public Node addNode(Node node, String parentID, NavTreeXmlDAO rootDAO,String xmlFileName) {
        Node resultNode = null;
        int rCtr = 0;
        // The icon defaults to the node's raw icon, and the xml_RAIDType icon applies only for
        // StorageGroupLuns. addNodeToXmlFile sends that tag to addNodeCloneStorageLun, so calls
        // from there keep the raw icon.
        String IconPath = rootDAO.getRawIcon();
        NavTreeXmlDAO rootNode = new NavTreeXmlDAO();
        int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().trim().indexOf("Bott-92") != -1)
          rootNode = CommonUtility.getObjectById("F3");
          else
        rootNode = CommonUtility.getObjectById("F4");
          if (xmlFileName.trim().equalsIgnoreCase("StorageGroupLuns")) {
             if (xml_RAIDType.trim().equalsIgnoreCase("RAID 0")) {
         IconPath = "images/tree/nv_ln_type_zero.gif";
          } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1")) {
                IconPath = "images/tree/nv_ln_type_one.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1/0")) {
                IconPath = "images/tree/nv_ln_type_onebyzero.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 3")) {
                  IconPath = "images/tree/nv_ln_type_three.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 5")) {
              IconPath = "images/tree/nv_ln_type_five.gif";
          }else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 6")) {
                  IconPath = "images/tree/nv_raid6.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("DISK")) {
             IconPath = "images/tree/nv_disk.gif";
         }else {
                IconPath = "images/tree/nv_hotspare.gif";
        }
         }
        if (node != null) {
            NamedNodeMap attrs = node.getAttributes();

            // Matching, copying and recursion work as in addNode1.
            if ( (node.getNodeType() == Node.ELEMENT_NODE) &&
                (attrs.getNamedItem("id") != null) &&
                (attrs.getNamedItem("storageId").getNodeValue().trim()).equalsIgnoreCase(rootNode.getStorageId()) &&
                attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(parentID)) {
                NodeList nl = node.getChildNodes();
                int len = nl.getLength();
                String Ischkhost = "";


              Node newNode = (node.cloneNode(false));
                    NamedNodeMap nnm = newNode.getAttributes();
                 Node cloneNode = (node.cloneNode(false));
                 NamedNodeMap nnm1 = cloneNode.getAttributes();
               if(nnm1.getNamedItem("id") != null) {
                      nnm1.getNamedItem("id").setNodeValue(rootDAO.getObjectId());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("name").setNodeValue(rootDAO.getName());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("alias").setNodeValue(rootDAO.getAliasName());
               }

                  if(nnm1.getNamedItem("icon") != null) {
                      nnm1.getNamedItem("icon").setNodeValue(IconPath);
               }
                 if(nnm1.getNamedItem("openIcon") != null) {
                      // The open and closed icons come from the node's raw values.
                      nnm1.getNamedItem("openIcon").setNodeValue(rootDAO.getRawOpenIcon());
               }
                  if(nnm1.getNamedItem("closeIcon") != null) {
                      nnm1.getNamedItem("closeIcon").setNodeValue(rootDAO.getRawCloseIcon());
               }
                  if(nnm1.getNamedItem("popupid") != null) {
                      nnm1.getNamedItem("popupid").setNodeValue(rootDAO.getPopupId());
             }
                  if(nnm1.getNamedItem("storageId") != null) {
                      nnm1.getNamedItem("storageId").setNodeValue(rootDAO.getStorageId());
        }

             resultNode = cloneNode;
             node.appendChild(resultNode);
            } if (node.hasChildNodes()) {
               NodeList nl = node.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    Node tmpNode = addNode(nl.item(i), parentID, rootDAO, xmlFileName);
                    if (tmpNode != null) {
                        resultNode = tmpNode;
                        return(resultNode);
                    }
                }
            }
        }
        return(resultNode);
    }

// Appends the LUN under the child (id parentID) of the storage group SG_ID.
public Node addNodeCloneStorageLun(Node node, String parentID, NavTreeXmlDAO rootDAO,String xmlFileName) {
        Node resultNode = null;
        int rCtr = 0;
        String IconPath = rootDAO.getRawIcon();
        NavTreeXmlDAO rootNode = new NavTreeXmlDAO();
         int row = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        if (NavStorageClonePanel.tblInstalledSoftware.getValueAt(row,0).toString().trim().indexOf("Bott-92") != -1)
          rootNode = CommonUtility.getObjectById("F3");
          else
        rootNode = CommonUtility.getObjectById("F4");
           if (xmlFileName.trim().equalsIgnoreCase("StorageGroupLuns")) {
         if (xml_RAIDType.trim().equalsIgnoreCase("RAID 0")) {
         IconPath = "images/tree/nv_ln_type_zero.gif";
          } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1")) {
                IconPath = "images/tree/nv_ln_type_one.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 1/0")) {
                IconPath = "images/tree/nv_ln_type_onebyzero.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 3")) {
                  IconPath = "images/tree/nv_ln_type_three.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 5")) {
              IconPath = "images/tree/nv_ln_type_five.gif";
          }else if (xml_RAIDType.trim().equalsIgnoreCase("RAID 6")) {
                   IconPath = "images/tree/nv_raid6.gif";
         } else if (xml_RAIDType.trim().equalsIgnoreCase("DISK")) {
            IconPath = "images/tree/nv_disk.gif";
         } else {
                IconPath = "images/tree/nv_hotspare.gif";
         }
     }
        if (node != null) {
            NamedNodeMap attrs = node.getAttributes();

            // SG_ID is matched with the same storageId test as in addNode. Text nodes among the
            // group's children are skipped by the element-type test; for example, STORAGELUN is
            // found among the children of SGW1.
            if ( (node.getNodeType() == Node.ELEMENT_NODE) &&
                (attrs.getNamedItem("id") != null) &&
                (attrs.getNamedItem("storageId").getNodeValue().trim()).equalsIgnoreCase(rootNode.getStorageId()) &&
                attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(SG_ID)) {
                NodeList nl = node.getChildNodes();
                int len = nl.getLength();
            for (int io = 0 ; io < len; io++) {
           Node child = nl.item(io);
           NamedNodeMap attrs1 = child.getAttributes();
            if (child.getNodeType() == Node.ELEMENT_NODE && attrs1.getNamedItem("id") != null  &&  attrs1.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(parentID)) {


              Node newNode = (node.cloneNode(false));
                    NamedNodeMap nnm = newNode.getAttributes();
                 // The copy is made from the group element, so the new entry carries the group's
                 // attribute names; it is appended to the matching child, not to the group.
                 Node cloneNode = (node.cloneNode(false));
                 NamedNodeMap nnm1 = cloneNode.getAttributes();
               if(nnm1.getNamedItem("id") != null) {
                      nnm1.getNamedItem("id").setNodeValue(rootDAO.getObjectId());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("name").setNodeValue(rootDAO.getName());
               }
               if(nnm1.getNamedItem("name") != null) {
                      nnm1.getNamedItem("alias").setNodeValue(rootDAO.getAliasName());
               }

               if(nnm1.getNamedItem("icon") != null) {
                      nnm1.getNamedItem("icon").setNodeValue(IconPath);
               }
                 if(nnm1.getNamedItem("openIcon") != null) {
                      nnm1.getNamedItem("openIcon").setNodeValue(rootDAO.getRawOpenIcon());
               }
                  if(nnm1.getNamedItem("closeIcon") != null) {
                      nnm1.getNamedItem("closeIcon").setNodeValue(rootDAO.getRawCloseIcon());
               }
                  if(nnm1.getNamedItem("popupid") != null) {
                      nnm1.getNamedItem("popupid").setNodeValue(rootDAO.getPopupId());
             }
                  if(nnm1.getNamedItem("storageId") != null) {
                      nnm1.getNamedItem("storageId").setNodeValue(rootDAO.getStorageId());
             }

             resultNode = cloneNode;
             child.appendChild(resultNode);
          }
            }
            } if (node.hasChildNodes()) {
               NodeList nl = node.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    Node tmpNode = addNodeCloneStorageLun(nl.item(i), parentID, rootDAO, xmlFileName);
                    if (tmpNode != null) {
                        resultNode = tmpNode;
                        return(resultNode);
                    }
                }
            }
        }
        return(resultNode);
    }



    public NavTreeXmlDAO daoStorageGroup() {

           int row = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
            String  sg_name = NavCloneAssignPanel.tblstoragesystem.getValueAt(row,1).toString();
             String storagegroupid = "";
         // Row 0 of the assign table gives the id SGW1 and any other row gives SGW2.
         if (row == 0)
           storagegroupid = "SGW1";
           else
          storagegroupid = "SGW2";

         String storagegroupalias = " ";

        // The alias and name are SG_ plus the trimmed host name, so host hostA gives SG_hostA;
        // isStorageAlreadyExists compares groups by this name.
        if (sg_name != null)
        storagegroupalias =  "SG_"+sg_name.trim();
        else
        storagegroupalias =   "SG_w3k-240";
        NavTreeXmlDAO storageGroupDAO = new NavTreeXmlDAO();
             storageGroupDAO.setObjectId(storagegroupid);
            storageGroupDAO.setAliasName(storagegroupalias);
            storageGroupDAO.setName(storagegroupalias);
            storageGroupDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_storagegroup.gif"));
           storageGroupDAO.setOpenIcon("images/tree/nv_storagegroup.gif");
           storageGroupDAO.setCloseIcon("images/tree/nv_storagegroup.gif");
             // Popup id 5, with the container's storage id taken from rootDAO. The icon is
             // resolved for display, while the raw icons keep relative paths for the XML.
             storageGroupDAO.setPopupId("5");
            storageGroupDAO.setStorageId(rootDAO.getStorageId() );
            storageGroupDAO.setRawIcon("images/tree/nv_storagegroup.gif");
            storageGroupDAO.setRawCloseIcon("images/tree/nv_storagegroup.gif");
            storageGroupDAO.setRawOpenIcon("images/tree/nv_storagegroup.gif");

            return storageGroupDAO;

    }
      public NavTreeXmlDAO daoHosts() {

   NavTreeXmlDAO storagegrpDAO = new NavTreeXmlDAO();
           // STOREHOST is also the id insertHostXmlNode looks for when it places a host entry in
           // the XML.
           storagegrpDAO.setObjectId("STOREHOST");
            storagegrpDAO.setAliasName("Hosts");
            storagegrpDAO.setName(NAV.getProperty("Navisphere.NAV1166"));
            storagegrpDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hosts.gif"));
            storagegrpDAO.setOpenIcon("images/tree/nv_hosts.gif");
           storagegrpDAO.setCloseIcon("images/tree/nv_hosts.gif");
            storagegrpDAO.setPopupId("");
             storagegrpDAO.setStorageId(rootDAO.getStorageId() );
            storagegrpDAO.setRawIcon("images/tree/nv_hosts.gif");
            storagegrpDAO.setRawCloseIcon("images/tree/nv_hosts.gif");
            storagegrpDAO.setRawOpenIcon("images/tree/nv_hosts.gif");

            return storagegrpDAO;

    }
  public NavTreeXmlDAO daoLUNs() {

   NavTreeXmlDAO storagegrpDAO = new NavTreeXmlDAO();
           // STORAGELUN is the id AddLUNForStorageTree searches for when it adds the clone LUN to
           // a group.
           storagegrpDAO.setObjectId("STORAGELUN");
            storagegrpDAO.setAliasName("LUN");
            storagegrpDAO.setName(NAV.getProperty("Navisphere.NAV0366"));
            storagegrpDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_lun.gif"));
            storagegrpDAO.setOpenIcon("images/tree/nv_lun.gif");
           storagegrpDAO.setCloseIcon("images/tree/nv_lun.gif");
            storagegrpDAO.setPopupId("");
             storagegrpDAO.setStorageId(rootDAO.getStorageId() );
            storagegrpDAO.setRawIcon("images/tree/nv_lun.gif");
            storagegrpDAO.setRawCloseIcon("images/tree/nv_lun.gif");
            storagegrpDAO.setRawOpenIcon("images/tree/nv_lun.gif");

            return storagegrpDAO;

    }
   public NavTreeXmlDAO daoSanCopy() {

   NavTreeXmlDAO storagegrpDAO = new NavTreeXmlDAO();
           // Fixed id SCC; addCloneStorageGroupToTree writes this node under the tag sancopy.
           storagegrpDAO.setObjectId("SCC");
            storagegrpDAO.setAliasName("SAN Copy Connection");
            storagegrpDAO.setName(NAV.getProperty("Navisphere.NAV1327"));
            storagegrpDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_scconnection.gif"));
            storagegrpDAO.setOpenIcon("images/tree/nv_scconnection.gif");
           storagegrpDAO.setCloseIcon("images/tree/nv_scconnection.gif");
            storagegrpDAO.setPopupId("");
             storagegrpDAO.setStorageId(rootDAO.getStorageId() );
            storagegrpDAO.setRawIcon("images/tree/nv_scconnection.gif");
            storagegrpDAO.setRawCloseIcon("images/tree/nv_scconnection.gif");
            storagegrpDAO.setRawOpenIcon("images/tree/nv_scconnection.gif");

            return storagegrpDAO;

    }
  public NavTreeXmlDAO daoSnapshot() {


           NavTreeXmlDAO storagegrpDAO = new NavTreeXmlDAO();
           // Fixed id SNAPNAMES; addCloneStorageGroupToTree writes this node under the tag
           // snapnames.
           storagegrpDAO.setObjectId("SNAPNAMES");
            storagegrpDAO.setAliasName("Snapshots");
            storagegrpDAO.setName(NAV.getProperty("Navisphere.NAV1375"));
            storagegrpDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
            storagegrpDAO.setOpenIcon("images/tree/nv_sv.gif");
           storagegrpDAO.setCloseIcon("images/tree/nv_sv.gif");
            storagegrpDAO.setPopupId("");
             storagegrpDAO.setStorageId(rootDAO.getStorageId() );
            storagegrpDAO.setRawIcon("images/tree/nv_sv.gif");
            storagegrpDAO.setRawCloseIcon("images/tree/nv_sv.gif");
            storagegrpDAO.setRawOpenIcon("images/tree/nv_sv.gif");

            return storagegrpDAO;

    }

   public void addHostToTree(NavTreeXmlDAO dao1) {


        String  storeTree = "updatehost";
          String sName= "";
           int row = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
        sName = NavCloneAssignPanel.tblstoragesystem.getValueAt(row,1).toString();
          String name = sName.trim();



           String newname = "";
          // The host label uses the untrimmed name with one of the two fixed bracket suffixes,
          // while the id and alias use the trimmed name.
          if (sName.endsWith("240"))
               newname = sName+"[10.127.55.240;Fibre]";
           else
             newname = sName+"[10.127.55.241;Fibre]";

        String parentID = dao1.getObjectId();
         NavTreeXmlDAO newHostDAO =new NavTreeXmlDAO();
        String popupId = "";
       newHostDAO.setObjectId(name);
         newHostDAO.setName(newname);
         newHostDAO.setAliasName(name);
         // Popup id 21 for the host in the tree.
         newHostDAO.setPopupId("21");
        String IconPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_mon172.gif");
       newHostDAO.setIcon(IconPath);
       newHostDAO.setOpenIcon(IconPath);
         newHostDAO.setCloseIcon(IconPath);

         // The group is found under rootDAO by dao1's id. Its Hosts folder is the child whose text
         // contains the NAV1164 text, and the last such child is used.
         NavTreeXmlDAO storageGroupDAO = CommonUtility.getObjectById(rootDAO, parentID);
  Enumeration enum1 = storageGroupDAO.children();
              NavTreeXmlDAO hostsFolder = null;
            while(enum1.hasMoreElements()) {
              NavTreeXmlDAO dao  = (NavTreeXmlDAO) enum1.nextElement();
             String POI = dao.toString();
            // The group must have a child whose label contains the NAV1164 text. Otherwise hostsFolder
            // stays null and getStorageId throws.
            if (POI != null && (POI.trim().indexOf(NAV.getProperty("Navisphere.NAV1164")) != -1))
                 hostsFolder = dao;
               }

              // The host takes the folder's storage id.
              newHostDAO.setStorageId(hostsFolder.getStorageId());
            JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
            NavTreeXmlDAO selNode = null;
            NavTreeXmlDAO tDao = null;
              // The loop runs backwards, so removing a child does not shift the ones still to
              // visit. Every host whose label differs from the new one is removed from the tree
              // and through CommonUtility.removeNode; with hosts A, B, C and a new host B, C and A
              // go and B stays.
              for (int i1 = hostsFolder.getChildCount() - 1; i1 >= 0; i1--) {
                  tDao = (NavTreeXmlDAO) hostsFolder.getChildAt(i1);
                  if (!newHostDAO.getName().equalsIgnoreCase(tDao.getName())) {
                      String hostLabel = ";"+tDao.getName();
          String ST1 = ";";
               tDao.removeFromParent();
                      CommonUtility.removeNode(tDao);
              } else if (newHostDAO.getName().equalsIgnoreCase(tDao.getName())) {
             String hostLabel = ";"+tDao.getName();
        String ST1 = ";";
                    }
            }
        if (frames != null) {
              DefaultTreeModel treeModel = (DefaultTreeModel) ( (NavInternalFrame) frames[0]).nttp.storageTree.getModel();
              // The new host is appended to the folder in the first frame's model even when a host
              // with the same label was kept above.
              treeModel.insertNodeInto(newHostDAO, hostsFolder, hostsFolder.getChildCount());
          String pp=storageGroupDAO.getObjectId();
           // Writes the host into the XML under the group id; the empty last argument means no
           // entry is removed first.
           addHostNodeToXmlFile(rootDAO.getObjectId(), newHostDAO, pp, "");
        String Cmparator= "]";
     String name2 = ";"+newHostDAO.getName()+"]";
        for (int i = 0; i < frames.length; i++) {
           ( (NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
           ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
          }

   }
  public void addHostNodeToXmlFile(String RootID, NavTreeXmlDAO ChildDAO, String ParentID, String xmpath) {

        DocumentBuilderFactory m_dbf = null;
        try {
            m_dbf = DocumentBuilderFactory.newInstance();
            m_dbf.setIgnoringComments(true);
            m_dbf.setCoalescing(true);
            m_dbf.setIgnoringElementContentWhitespace(true);
            m_dbf.setValidating(false);
            m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            m_docBuilder = m_dbf.newDocumentBuilder();
            // Parses the file named by FILE25 into the m_docBuilder and m_document fields;
            // getSelectedRoot picks the navisphere root for RootID.
            File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
            m_document = m_docBuilder.parse(file);
            NodeList m_listnav = m_document.getElementsByTagName("navisphere");
            Node whereNode = CommonUtility.getSelectedRoot(m_listnav, RootID);
            if (whereNode != null) {

                String tmpID = xmpath;
                // A non-blank xmpath names an entry that removeNode takes out before the host is
                // added.
                if (tmpID.trim().length() > 0)
                    whereNode = removeNode(whereNode, ParentID, ChildDAO, tmpID);
                addHostNode(whereNode, ParentID, ChildDAO, tmpID);
            }
            // updateXML is called whether or not a root was found.
            CommonUtility.updateXML(m_listnav, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
        }
        catch (Exception ex) {
            // Errors are printed, and the file may then not be written.
            ex.printStackTrace();
        }
 }

    // Searches up to three levels below node for the element with id RootID and inserts the host there.
    public Node addHostNode(Node node, String  RootID, NavTreeXmlDAO ChildDAO, String xmpath) {
        Node resultNode = null;
        if (node == null) {
            return resultNode;
        }
            NodeList nl = node.getChildNodes();
                // The loops run up to getLength inclusive; NodeList.item returns null past the
                // end, and the null checks skip that item.
                for (int i = 0; i <= (nl.getLength()); i++) {
                    Node rlNode = null;
                    Node tmpNode = nl.item(i);
                    if (tmpNode != null) {
                        NamedNodeMap attrs1 = tmpNode.getAttributes();
                        // A direct child with id RootID gets the host, and the search ends there.
                        if (attrs1 != null && (attrs1.getNamedItem("id") != null) && attrs1.getNamedItem("id").getNodeValue() != null && attrs1.getNamedItem("id").getNodeValue().equalsIgnoreCase(RootID)) {
                            insertHostXmlNode(tmpNode, ChildDAO);

                            return(node);
                        }
                        NodeList nll = tmpNode.getChildNodes();
                        for (int j = 0; j <= nll.getLength(); j++) {
                            Node rlNode1 = nll.item(j);
                            if (rlNode1 != null && rlNode1.toString().trim().length() > 1) {
                                    NamedNodeMap attrs2 = rlNode1.getAttributes();
                                    // A match one or two levels further down gets the host but
                                    // ends only the innermost loop, so the search goes on through
                                    // the other branches and every match found gets a host.
                                    if (attrs2 != null && (attrs2.getNamedItem("id") != null) && attrs2.getNamedItem("id").getNodeValue() != null && attrs2.getNamedItem("id").getNodeValue().equalsIgnoreCase(RootID)) {
                                        insertHostXmlNode(rlNode1, ChildDAO);
                                        break;
                                    }
                                    NodeList nod1 = rlNode1.getChildNodes();
                                    NamedNodeMap tmpAttrs = rlNode1.getAttributes();
                                    String posVal = "";
                                    if (tmpAttrs != null && (tmpAttrs.getNamedItem("name") != null) && tmpAttrs.getNamedItem("name").getNodeValue() != null)
                                        tmpAttrs.getNamedItem("name").getNodeValue();
                                    for (int k = 0; k <= nod1.getLength(); k++) {
                                        Node nod2 = nod1.item(k);
                                        if (nod2 != null && nod2.toString().trim().length() > 1) {
                                                NamedNodeMap nodAttrs = nod2.getAttributes();
                                                if (nodAttrs != null && (nodAttrs.getNamedItem("id") != null) && nodAttrs.getNamedItem("id").getNodeValue() != null
                                                        && nodAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(RootID)) {
                                                        insertHostXmlNode(nod2, ChildDAO);
                                                        break;
                                                }
                                        }
                                    }
                            }
                        }
                    }
                }
            // Returns the node passed in, whether or not a match was found.
            return(node);
    }


 private Node insertHostXmlNode(Node whereNode, NavTreeXmlDAO dao) {
        Node childNode;
        String nodeIcon = "";
        // The copy is taken from the group element before whereNode moves, so it has the group's
        // attribute names.
        childNode = whereNode.cloneNode(false);
        NodeList nl = whereNode.getChildNodes();
        // The entry goes into the group's child with id STOREHOST, the last one if there are
        // several; without such a child it goes into the group itself.
        for (int ui = 0; ui < nl.getLength(); ui++) {
            Node childNodePO = nl.item(ui);
            NamedNodeMap childAttrs = childNodePO.getAttributes();
            if (childAttrs != null && childAttrs.getNamedItem("id") != null && childAttrs.getNamedItem("id").getNodeValue() != null && childAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase("STOREHOST")) {
                whereNode  = childNodePO;
            }
        }

        NamedNodeMap subAttrs = childNode.getAttributes();
        if (subAttrs.getNamedItem("id") != null)
            subAttrs.getNamedItem("id").setNodeValue(dao.getObjectId());
        if (subAttrs.getNamedItem("name") != null)
            subAttrs.getNamedItem("name").setNodeValue(dao.getName());
        if (subAttrs.getNamedItem("name") != null && subAttrs.getNamedItem("name").getNodeValue() != null) {

            // Names containing Hot Spare get the hot spare icon and all others the monitor icon,
            // both written with backslash separators.
            if ((subAttrs.getNamedItem("name").getNodeValue()).indexOf("Hot Spare") != -1) {
                nodeIcon = "images\\tree\\nv_hotspare1.gif";
            } else {
                nodeIcon = "images\\tree\\nv_monitor.gif";
            }
            subAttrs.getNamedItem("name").setNodeValue(dao.getName());

        }
        if (subAttrs.getNamedItem("icon") != null)
            subAttrs.getNamedItem("icon").setNodeValue(nodeIcon);
        if (subAttrs.getNamedItem("openIcon") != null)
            subAttrs.getNamedItem("openIcon").setNodeValue(nodeIcon);
        if (subAttrs.getNamedItem("closeIcon") != null)
            subAttrs.getNamedItem("closeIcon").setNodeValue(nodeIcon);
        // Where those attributes exist, the XML entry gets popup id 3 and a parent_id equal to the
        // host's storage id.
        if (subAttrs.getNamedItem("popupid") != null)
            subAttrs.getNamedItem("popupid").setNodeValue("3");
        if (subAttrs.getNamedItem("parent_id") != null)
            subAttrs.getNamedItem("parent_id").setNodeValue(dao.getStorageId());
        whereNode.appendChild(childNode);
        // Returns the node the entry was appended to.
        return whereNode;
    }

    // Removes the entry with id xmlId found two levels below node, or three levels below a NAV1300 folder.
    public Node removeNode(Node node, String RootID, NavTreeXmlDAO ChildDAO, String xmlId) {
        Node resultNode = null;
        if (node == null) {
            return resultNode;
        }
            NodeList nl = node.getChildNodes();
            try {
                for (int i = 0; i < nl.getLength(); i++) {
                    Node tmpNode = nl.item(i);
                    if (tmpNode != null) {
                        NodeList nod1 = tmpNode.getChildNodes();
                        for (int j = 0; j < nod1.getLength(); j++) {
                            Node nod2 = null;
                            nod2 = (nod1.item(j));
                            if (nod2 != null && nod2.toString().trim().length() > 1) {
                                    NamedNodeMap attrs = nod2.getAttributes();
                                    // After a removal, the loop over that list stops, so the
                                    // shifted indexes of the remaining siblings are never read.
                                    if (attrs.getNamedItem("id").getNodeValue() != null && (attrs.getNamedItem("id").getNodeValue()).equalsIgnoreCase(xmlId)) {
                                        tmpNode.removeChild(nod2);
                                        break;
                                    }
                                    NodeList nod11 = nod2.getChildNodes();
                                    NamedNodeMap attrs1 = nod2.getAttributes();
                                    String nodeVal = "";
                                    // Elements without an id or name attribute throw; the empty
                                    // catch below then ends the whole scan, and the removals made
                                    // so far stay.
                                    if (attrs1.getNamedItem("name").getNodeValue() != null)
                                        nodeVal = attrs1.getNamedItem("name").getNodeValue();
                                    for (int k = 0; k < nod11.getLength(); k++) {
                                        Node nod3 = null;
                                        nod3 = (nod11.item(k));
                                        if (nod3 != null && nod3.toString().trim().length() > 1) {
                                                NamedNodeMap attrs2 = nod3.getAttributes();
                                                if (attrs2.getNamedItem("id").getNodeValue() != null && (attrs2.getNamedItem("id").getNodeValue()).equalsIgnoreCase(xmlId)
                                                        && nodeVal.trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
                                                        nod2.removeChild(nod3);
                                                        break;
                                                 }
                                        }

                                    }
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
            }
        // Returns the node it was given, or null when that was null.
        return node;
    }



}
