/*
 * Builds a Swing panel that lets the user move LUNs between a table of free LUNs and a table of
 * the LUNs under the storage tree's RLP node, then applies those moves to the shared storage tree.
 * The constructor takes the series node as the parent of the selected tree node. init then lays
 * the tables and buttons onto the host frame's content pane. Add and Remove only shuffle rows
 * between table models; the tree is untouched until updateThisPanel runs, which showSuccesDialog
 * calls. updateThisPanel returns LUNs that left the pool to their RAID group and LUN folders,
 * moves pool rows out of RAID groups into RLP through the addToTree overloads, passes tree edits
 * and status updates to NavReservedLunUpdateXML, repaints the NavInternalFrame storage trees and
 * closes the NavConfigReservedLunIview frames. Shared working fields tie these steps together,
 * above all l_reservedLunDAO (filled by constructTreeNode) and the m_jiFrame scratch array, so
 * their call order matters.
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Reserved LUN Pool configuration panel
 */
public class NavConfigReservedLUNPanel extends JPanel implements Runnable {
  /**
   * Location of this class file, used as the base that CommonUtility.getBaseFilePath resolves icon
   * paths and the FILE11 and FILE25 XML paths against; init and getPrivateLuns both set it.
   */
  private URL m_url = null;
  /**
   * Column headers and rows of the left-hand table of free LUNs; each row is a Vector of
   * NavTableDAO cells holding name, capacity and RAID type.
   */
  private Vector m_vecAvailableLUNCol = new Vector();
  private Vector m_vecAvailableLUNData = new Vector();
  /**
   * addDatatoSPALuns removes rows from this model, and addDatatoAvailableLuns appends rows
   * straight into its data vector.
   */
  private JTable m_jtblAvailableLUN = null;
  private NavTableModel m_availableNavTableModel = null;

  /**
   * Column headers and rows of the SP A pool table, filled by getSpaLunsData from the RLP node's
   * children when that node exists.
   */
  private Vector m_vecSPALUNCol = new Vector();
  private Vector m_vecSPALUNData = new Vector();
  private JTable m_jtblSPALUN = null;
  private NavTableModel m_spaNavTableModel = null;

  /**
   * SP B counterparts, built only by createSPBLunsTable; until it runs, m_jtblSPBLUN and
   * m_spBModel stay null, which updateThisPanel checks before its SP B pass.
   */
  private Vector m_vecSPBLUNCol = new Vector();
  private Vector m_vecSPBLUNData = new Vector();
  private JTable m_jtblSPBLUN = null;
  private NavTableModel m_spBModel = null;

  /**
   * Bordered panel holding the SP B table, placed on the host frame by createSPBLunsTable.
   */
  private JPanel m_jpnlSPB = new JPanel();
  protected NavTableCellRenderer m_navTableCellRenderer =
    new NavTableCellRenderer();

  /**
   * Host internal frame; init lays every component onto its content pane rather than onto this
   * panel, and the two-argument addToTree disposes it before rewriting the tree.
   */
  private NavConfigReservedLunIview m_jifrmReservedLun = null;
  /**
   * Thread handle read by stop(); run() itself only toggles the wait cursor.
   */
  public Thread m_lunThread = null;
  private Layouter m_layouter = null;
  /**
   * Last reserved LUN id built by constructTreeNode: the NAV1317 text, "LUN " and the text between
   * '[' and the first ';' of the tree name. constructTreeNodeForClone reuses it as its source LUN.
   */
  protected String m_strReservedLunId = "";
  /**
   * Tree node the dialog was opened on; its parent becomes the series node, and its storage id
   * picks the storage node that getFreeLuns checks for storage-group membership.
   */
  private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
  private NavTreeXmlDAO m_rootNavTreeXmlDAO = null;
  /**
   * Series node that nearly every lookup starts from (children with ids RLP, RLP_2, RAID,
   * LunFolders, SPA01, SPB01 and the private LUN folders); it must be set before init, since most
   * methods dereference it.
   */
  private NavTreeXmlDAO m_seriesNavTreeXmlDAO = null;
  /**
   * Storage id of the series node, stamped on each node built by constructTreeNode and
   * constructTreeNodeForClone.
   */
  private String m_strSeriesID = "";
  /**
   * Scratch array of internal frames that many methods overwrite, usually with the
   * NavInternalFrame list from CommonUtility.getInternalFrame and sometimes with every desktop
   * frame. Methods that read m_jiFrame[0] as a NavInternalFrame depend on the last writer having
   * been one of the former.
   */
  private JInternalFrame[] m_jiFrame = null;
  /**
   * Collects tree nodes matched by getLunDriveType and isInReservedLunPool; entries are only
   * appended.
   */
  private Vector m_vecReservedLuns = new Vector();
  /**
   * Name of the LUN last moved back to the free table. The four-argument addToTree also reuses it
   * to hold the entry it is matching, and resets it to an empty string after inserting into the
   * target node.
   */
  private String m_strlastremoved = "";
  private boolean m_boolremove = false;
  /**
   * Working nodes shared by constructTreeNode and its callers. Each caller creates a fresh
   * l_reservedLunDAO, has constructTreeNode fill it, then inserts it or clones of it into the
   * tree.
   */
  private NavTableDAO l_lunNavTableDAO = null;
  private NavTreeXmlDAO l_reservedLunDAO = null;
  /**
   * Free LUN names returned by getFreeLuns; getAvailableData reads availableId by the same index.
   */
  private Vector m_vecFreeLuns = null;
  private Vector m_vecSpaLuns = null;
  /**
   * Capacity string of the last LUN sized in getAvailableData.
   */
  private String m_strCapacity = null;
  /**
   * Receives the addNodeToXmlFile and updateLunStatusXML calls that accompany the in-memory tree
   * changes.
   */
  private NavReservedLunUpdateXML m_navReservedLunUpdateXML =
    new NavReservedLunUpdateXML();
  /**
   * Running totals that getRemoveSpaModifiedSize and getRemoveSpbModifiedSize subtract from. They
   * start at zero, so the constructor's size labels begin as "0.0" plus the NAV0329 text.
   */
  private double m_dSPAmodifiedSize = 0;
  private double m_dSPBmodifiedSize = 0;
  /**
   * Chooses the status text that the two-argument addToTree writes: NAV1288 while true (SP A pass)
   * and NAV1397 while false (SP B pass). updateThisPanel sets it before each pass.
   */
  private boolean m_isSPA = true;
  /**
   * Replaced by a new empty vector on each getLunDriveType call.
   */
  private Vector m_vecDriveType = new Vector();
  private CommonUtility m_commonUtility = new CommonUtility();
  /**
   * Dropdown entries read by getFreeLuns, and the NavTableDAO names it keeps as free; the second
   * vector is rebuilt on each call.
   */
  private Vector m_vecLunIdDropDownLun = null;
  private Vector m_vecLunIdAvailble = null;
  /**
   * Apply and OK start disabled; the first row moved between tables enables both, and both open
   * the same confirm dialog.
   */
  public JButton m_jbtnApply = null;
  public JButton m_jbtnCancel = null;
  private JButton m_jbtnHelp = null;
  public JButton m_jbtnOk = null;
  private JButton m_jbtnRemove = null;
  private JButton m_jbtnSPA = null;
  private JButton m_jbtnSPB = null;

  /**
   * Chunk-size label and combo, built by getChunkSizeLabel and getChunkSizeCombo.
   */
  private JLabel m_jlblChunkSize = null;
  private JComboBox m_jcmbChunkSize = null;
  private JScrollPane m_jscrlAvailableLun = null;
  private JPanel m_jpnlSPA = new JPanel();
  private Border etchedBorder;
  private TitledBorder titleBorder;
  /**
   * Static, so one value is shared by every instance. The four-argument addToTree sets it by which
   * SP folder holds the LUN's private entry; the SPA/SPB insert helpers read it only when neither
   * SP folder matched.
   */
  public static boolean SPAprivate = false;
  Font font;
  /**
   * Each LUN node that isInReservedLunPool walks over is appended here.
   */
  private Vector l_spaspbvectorluns = new Vector();
  private boolean l_spaspbvector = false;
  /**
   * Set by ChkRLPLunChilds when any LUN/row pair fails to match; updateThisPanel then runs one
   * more addToTree pass and clears it.
   */
  public boolean l_lunSpa = false;
  /**
   * LUN ids parallel to the free LUN names. getFreeLuns appends one NavTableDAO per kept LUN, and
   * getAvailableData reads entry i for free LUN i, so the indexes line up only while this vector
   * is empty when that getFreeLuns call begins.
   */
  Vector availableId = new Vector();
  /**
   * Capacity labels of the SP A and SP B pools. They are created in the constructor before init
   * because getSpaLunsData and the add and remove handlers set their text.
   */
  JLabel l_jlblSize;
  JLabel l_jlblSpbSize;
  /**
   * Localized text source; the three-argument constructor calls initResources before any property
   * is read.
   */
  NAVLanguage NAV = new NAVLanguage();


  /**
   * Constructor of this class
   */
  public NavConfigReservedLUNPanel(NavConfigReservedLunIview jifrmReservedLun,
                              String strTitle, NavTreeXmlDAO selectedNavTreeXmlDAO ) {
    m_jifrmReservedLun = jifrmReservedLun;
    m_selectedNavTreeXmlDAO = selectedNavTreeXmlDAO;
    System.out.println("The Selected oarent sis"+m_selectedNavTreeXmlDAO);
    try {
        // Resources load first, because the two size labels and everything init builds take their
        // text from NAV.
        NAV.initResources();
        l_jlblSize = new JLabel("" + m_dSPAmodifiedSize + " " + NAV.getProperty("Navisphere.NAV0329"));
        l_jlblSpbSize = new JLabel("" + m_dSPBmodifiedSize + " " + NAV.getProperty("Navisphere.NAV0329"));
        // The series node is the selected node's parent. A null parent fails on the next line, and
        // a parent of another class fails this cast; both land in the catch before init runs.
        m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent();

        m_strSeriesID = m_seriesNavTreeXmlDAO.getStorageId();
        // init needs the series node and both labels set above.
        init();
    } catch (Exception e) {
        // Any failure, from here or from inside init, is only printed, leaving the panel partly
        // built with later fields still null.
        e.printStackTrace();
    }
  }

/**
 * Constructor of this class
 */
public NavConfigReservedLUNPanel() {

}

  /**
 * Create the Screen UI
 */
  public void init() throws Exception {
    // Resource URL of this class, the base for every relative icon and XML path resolved later.
    m_url = getClass().getResource("NavConfigReservedLUNPanel.class");
    // Components go into the host frame's content pane through this layouter. createSPALunsTable
    // and createSPBLunsTable also add their panels through it, so it must exist before they run.
    m_layouter = new Layouter(m_jifrmReservedLun.getContentPane());
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 9);

    // Create the Tables
    m_layouter.add(this.createAvailableLUNsTable(), 15,70,350 , 820, true, 0, 0, 0, 0, 0);
    // Builds the SP A pool table and adds its panel to the frame; rows come from getSpaLunsData
    // only when the RLP node exists, otherwise the model is given null data.
    createSPALunsTable();
    // The label text set inside getSpaLunsData is replaced by the live RLP total when the table
    // has rows; for example, LUNs of 20 GB and 512 MB give "20.5" followed by the NAV0329 text.
    if (m_spaNavTableModel.getRowCount() > 0)
    {
      String setSize = getSPABNewSize();
      l_jlblSize.setText(setSize + " " + NAV.getProperty("Navisphere.NAV0329"));
    }

    // Buttons are created only here, after both table setups; until then their fields are null,
    // and NavSelectionListener and the move handlers dereference them.
    m_layouter.add(this.getAddSPAButton(), 380, 360, 510, 420, true, 0, 0, 0, 0, 0);
    m_layouter.add(this.getRemoveLUNButton(), 360, 440, 530, 500, true, 0, 0, 0, 0, 0);
    m_layouter.add(this.getOKButton(), 440, 860, 570,  930, true, 0, 0, 0, 0, 0);
    m_layouter.add(this.getApplyButton(), 580, 860, 710, 930, true, 0, 0, 0, 0, 0);
    m_layouter.add(this.getCancelButton(), 720, 860, 845, 930, true, 0, 0, 0, 0, 0);
    m_layouter.add(this.getHelpButton(), 855, 860, 980,  930, true, 0, 0, 0, 0, 0);
    // Re-applies the current look and feel to this panel's component tree.
    SwingUtilities.updateComponentTreeUI(this);
  }

  // Sums the capacities (in GB) of the LUNs in the reserved LUN pool
  private String getSPABNewSize(){
    // Returns an empty string when RLP has no children named LUN..., so the caller's label then
    // shows only the NAV0329 text.
    String l_getNewSize = "";
    // Walks only the direct children of the node with id RLP.
    Enumeration enumeration = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP").children();
    NavTreeXmlDAO l_storageID = null;
    double l_dTotal = 0;
    String NewLunId = null;
    while (enumeration.hasMoreElements()) {
      NavTreeXmlDAO l_treeData = (NavTreeXmlDAO) enumeration.nextElement();
      String l_keyId = "";
      String l_colName = "";
      if (l_treeData.getName().startsWith("LUN")){
        // Names containing RLP take the text before the first ';' and keep what follows '[' as the
        // id. Other names take the text before '[' and keep what follows the fourth character; for
        // example, "LUN 17 [20 GB; RAID 5]" gives "LUN 17", then "LUN_17".
        if (l_treeData.getName().indexOf("RLP") != -1) {
          String LunId = l_treeData.getName().substring(0, l_treeData.getName().indexOf(";")).trim();
          NewLunId = LunId.substring(0, 3) + "_" + LunId.substring(LunId.indexOf("[") + 1, LunId.length());
        }else {
          String LunId = l_treeData.getName().substring(0, l_treeData.getName().indexOf("[")).trim();
          NewLunId = LunId.substring(0, 3) + "_" + LunId.substring(4,
              LunId.length());}
        // Everything after the underscore is the array id passed to NavGetLunSize as both
        // arguments; "LUN_17" gives "17".
        String sendArrayId = NewLunId.substring(NewLunId.indexOf("_") + 1, NewLunId.length());
        NavGetLunSize l_lunSize = null;
        l_lunSize = new NavGetLunSize(m_seriesNavTreeXmlDAO, sendArrayId.trim(), sendArrayId.trim());
        String l_strCapacity = l_lunSize.getCapacity();
        String lunData = "";

        // Capacities ending in MB are converted to GB by dividing by 1024, so "512 MB" gives 0.5.
        // Anything else is cut at the first 'G', so a value with neither unit throws
        // StringIndexOutOfBoundsException.
        if (l_strCapacity.trim().endsWith("MB")) {
          lunData =(String.valueOf( Double.parseDouble(l_strCapacity.substring(0,l_strCapacity.indexOf("M"))) / 1024));
        }else {
          lunData = l_strCapacity.substring(0, l_strCapacity.indexOf("G"));
        }
        l_dTotal = l_dTotal + Double.parseDouble(lunData);
        l_getNewSize = Double.toString(l_dTotal);
        // Totals longer than six characters are cut to three decimals without rounding, so
        // 12.3456789 becomes "12.345". Math.min keeps the end index in range for large whole
        // numbers such as "1234567.0".
        if (l_getNewSize.length() > 6) {
          l_getNewSize = l_getNewSize.substring(0, Math.min(l_getNewSize.length(), l_getNewSize.indexOf(".") + 4));
        }
      }
    }
    return l_getNewSize;
  }

  /**
 * The Thread run
 */
  public void run() {
    // Shows the wait cursor over this panel for two seconds, then restores the default; it does no
    // other work.
    int i = 0;
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      Thread.sleep(2000);
      setCursor(Cursor.getDefaultCursor());
    }
    catch (Exception e) {
      // An interrupt or other exception calls stop(), which reads m_lunThread, so the thread must
      // have been stored there.
      stop();
      System.out.println("error in thread is: " + e);
    }
  }
  /**
 * Stops the Thread
 */
  public void stop() {
    // Only drops this panel's reference to the thread; m_lunThread must be non-null, since isAlive
    // is called on it first.
    if (m_lunThread.isAlive()) {
      try {
        m_lunThread = null;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Applies the table contents to the storage tree in three passes. First, free-table rows that
   * are no longer free in the XML are taken out of RLP and rebuilt under their RAID group and SP
   * folder. Second, SP A pool rows are moved from their RAID group into RLP. Third, when the SP B
   * table exists, its rows get the same treatment. The method ends by closing the
   * NavConfigReservedLunIview frames on the desktop.
   */
  public void updateThisPanel() {
    // Update the Available LUNs
    if (m_jtblAvailableLUN.getRowCount() >= 0) {
      // Works on the free table's live data vector; rows are read, not removed.
      Vector l_vecTemp = ( (NavTableModel) m_jtblAvailableLUN.getModel()).
          getDataVector();
      // Fresh list from the dropdown XML; this call also appends to availableId.
      Vector freeluns = getFreeLuns();

      for (int x = 0; x < l_vecTemp.size(); x++) {
        Vector l_vecInner = (Vector) l_vecTemp.get(x);
        // Rows still listed as free in the XML never left the free state and need no tree change;
        // the rest came back from the pool through Remove.
        if (containsDisplayString(freeluns, ( (NavTableDAO) l_vecInner.get(0)).getDisplayString())) {
          continue;
        }
        String l_strLunString = ( (NavTableDAO) l_vecInner.get(0)).
            getDisplayString();
        // Text after the first 'N' of the name; "LUN 42" gives " 42".
        String l_strLunId = l_strLunString.substring(l_strLunString.indexOf("N") +
            1,
            l_strLunString.length());

        // The RLP node is looked up once per row, and its children are scanned for the row's LUN.
        NavTreeXmlDAO l_lunDAO = CommonUtility.getObjectById(
            m_seriesNavTreeXmlDAO,
            "RLP");
        NavTreeXmlDAO l_lunSPAFDAO = null;
        NavTreeXmlDAO l_lunSPBFDAO = null;
        NavTreeXmlDAO l_privateDAO = null;
        boolean l_boolIsSPA = false;
        boolean l_boolIsSPB = false;
        String l_strRaidTypeforSpa = "";
        Enumeration enumeration = l_lunDAO.children();
        NavTreeXmlDAO l_privateNavDAO = null;
        while (enumeration.hasMoreElements()) {
          NavTreeXmlDAO l_lunDndDAO = (NavTreeXmlDAO) enumeration.nextElement();
          // Matching is by substring, so the row "LUN 4" also matches a node named "LUN 40 [...]".
          if (l_lunDndDAO.getName().indexOf( ( (NavTableDAO) l_vecInner.get(0)).
              getDisplayString()) ==
              -1) {
            continue;
          }
          // The pool node's open icon is kept before removal and reused for every node rebuilt
          // below.
          String l_strRaidImage = l_lunDndDAO.getOpenIcon();
          // Detaches the pool node, passes it to CommonUtility.removeNode and repaints the storage
          // trees before the rebuild starts.
          l_lunDndDAO.removeFromParent();
          CommonUtility.removeNode(l_lunDndDAO);
          refreshTree();
          // update Private Luns Objects as well...
          int l_intcount = 1;
          NavTreeXmlDAO l_rlpDAO = (NavTreeXmlDAO) l_lunDAO.getNextSibling();
          // First Remove the LUNs from LUNFolder
          NavTreeXmlDAO l_lunFolderDAO = CommonUtility.getObjectById(
              m_seriesNavTreeXmlDAO,
              "LunFolders");
          if (l_lunFolderDAO.getName().trim().equalsIgnoreCase("LUN Folders")) {
            Enumeration enumFolders = l_lunFolderDAO.children();
            while (enumFolders.hasMoreElements()) {
              NavTreeXmlDAO l_folderDAO = (NavTreeXmlDAO) enumFolders.
              nextElement();
              Enumeration enumLunFolder = l_folderDAO.children();
              while (enumLunFolder.hasMoreElements()) {
                NavTreeXmlDAO l_navTreeXmlDAO = (NavTreeXmlDAO) enumLunFolder.
                    nextElement();
                if (l_navTreeXmlDAO.getName().indexOf( ( (NavTableDAO)
                    l_vecInner.get(0)).getDisplayString()) != -1) {
                  l_navTreeXmlDAO.removeFromParent();
                  CommonUtility.removeNode(l_navTreeXmlDAO);
                  continue;
                }
              }
            }
          }

          // Depth-first search under RAID for the node named by the NAV2051 text; its children are
          // the RAID groups scanned next.
          NavTreeXmlDAO l_navRaidDAO = CommonUtility.getObjectById(
              m_seriesNavTreeXmlDAO,
              "RAID");
          for (Enumeration tenum = l_navRaidDAO.depthFirstEnumeration();
               tenum.hasMoreElements(); ) {
            NavTreeXmlDAO DAO = (NavTreeXmlDAO) tenum.nextElement();
            if (DAO.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051"))) {
              NavTreeXmlDAO l_raidGrpDAO = null;
              NavTreeXmlDAO l_newPrivateLunDAO = null;
              NavTreeXmlDAO l_newPrivateLunDAO1 = null;
              NavTreeXmlDAO l_newPrivateLunDAO2 = null;
              Enumeration enums = DAO.children();
              while (enums.hasMoreElements()) {
                l_raidGrpDAO = (NavTreeXmlDAO) enums.nextElement();
                Enumeration enumstor = l_raidGrpDAO.children();
                while (enumstor.hasMoreElements()) {
                  NavTreeXmlDAO l_raidGrpDAO1 = (NavTreeXmlDAO) enumstor.
                      nextElement();
                  // The first child of a group's Disks folder is the template cloned for the
                  // rebuilt nodes. The variable is kept across groups, so the Disks folder must
                  // come before the Private folder in the same group for that group's own template
                  // to be used.
                  if (l_raidGrpDAO1.getName().equalsIgnoreCase("Disks")) {
                    if (l_raidGrpDAO1.getChildCount() > 0) {
                      l_newPrivateLunDAO2 = (NavTreeXmlDAO)
                          l_raidGrpDAO1.
                          getChildAt(0);
                    }

                  }

                  // Private folders hold the LUN's private entry; only entries whose names contain
                  // the row's LUN name are processed.
                  if (l_raidGrpDAO1.getName().startsWith("Private")) {
                    Enumeration enumStorage = l_raidGrpDAO1.children();
                    while (enumStorage.hasMoreElements()) {
                      NavTreeXmlDAO l_privateLunDAO = (NavTreeXmlDAO)
                          enumStorage.
                          nextElement();
                      if (l_privateLunDAO.getName().indexOf( ( (NavTableDAO)
                          l_vecInner.get(0)).getDisplayString()) == -1) {
                        continue;
                      }

                      l_privateNavDAO = (NavTreeXmlDAO)
                          l_privateLunDAO.getParent();
                      // The trailing number of a parent id containing LUN_PV_ picks the side:
                      // "LUN_PV_3" is odd, so SP A; "LUN_PV_4" is even, so SP B. Other ids set
                      // neither flag, and the SP folder inserts below are skipped.
                      if (l_privateNavDAO.getObjectId().indexOf("LUN_PV_") !=
                          -1) {
                        String l_keyId = l_privateNavDAO.getObjectId();
                        int l_intCount = Integer.parseInt(l_keyId.substring(
                            l_keyId.lastIndexOf("_") + 1,
                            l_keyId.length()).trim());
                        if ( (l_intCount % 2) == 0) {
                          l_boolIsSPB = true;
                        }
                        else {
                          l_boolIsSPA = true;
                        }

                      }

                      // Finds the "SP A" or "SP B" folder under LUN Folders, only for the side
                      // flagged above.
                      NavTreeXmlDAO l_DAO = CommonUtility.getObjectById(
                          m_seriesNavTreeXmlDAO,
                          "LunFolders");
                      if (l_DAO.getName().trim().equalsIgnoreCase(
                          "LUN Folders")) {
                        Enumeration enum2 = l_DAO.children();
                        while (enum2.hasMoreElements()) {
                          NavTreeXmlDAO l_myDAO = (NavTreeXmlDAO) enum2.
                              nextElement();
                          if (l_myDAO.getName().equals("SP A") &&
                              l_boolIsSPA == true) {
                            l_lunSPAFDAO = l_myDAO;
                          }
                          if (l_myDAO.getName().equals("SP B") &&
                              l_boolIsSPB == true) {
                            l_lunSPBFDAO = l_myDAO;
                          }
                        }
                      }

                      // Names are read as "LUN n [...": the alias ends one character before '[',
                      // and the id is "LUN_" plus the characters from index 4 up to that point.
                      // "LUN 7 [...]" gives alias "LUN 7" and id "LUN_7". The alias is cut before
                      // the '[' check, so a name without '[' throws.
                      String l_strId = l_privateLunDAO.getName();
                      String l_strAliasName = l_privateLunDAO.getName().
                          substring(0,
                                    l_privateLunDAO.getName().indexOf("[") -
                                    1);

                      if (l_privateLunDAO.getName().indexOf("[") != -1) {
                        l_strId = "LUN_" + l_privateLunDAO.getName().substring(
                            4, l_privateLunDAO.getName().indexOf("[") - 1);
                      }
                      // The template id's part after its last underscore is appended; template id
                      // "X_1" with "LUN_7" gives "LUN_7_1". This becomes the id of the child nodes
                      // added under the SP-folder copy.
                      String l_strNewId = l_newPrivateLunDAO2.getObjectId();
                      if (l_strNewId.indexOf("_") != -1) {
                        l_strNewId = l_strNewId.substring(l_strNewId.
                            lastIndexOf(
                                "_") + 1, l_strNewId.length());
                      }
                      l_strNewId = l_strId + "_" + l_strNewId;
                      // Two copies of the template are dressed as the rebuilt LUN: l_treeDAO goes
                      // back under the RAID group and l_treeDAO1 under the SP folder.
                      NavTreeXmlDAO l_treeDAO =
                          l_newPrivateLunDAO2.makeClone(true);
                      // The display name keeps the private entry's name up to two characters
                      // before the NAV2010 text and closes it with ']'.
                      l_treeDAO.setName(l_privateLunDAO.getName().substring(
                                        0,
                                        l_privateLunDAO.getName().indexOf(
                                            NAV.getProperty("Navisphere.NAV2010"))
                                        - 2) + "]");
                      l_treeDAO.setAliasName(l_strAliasName);
                      CommonUtility.getBaseFilePath(m_url,
                          "images/tree/nv_disk.gif");
                      l_treeDAO.setIcon(l_strRaidImage);
                      l_treeDAO.setOpenIcon(l_strRaidImage);
                      l_treeDAO.setCloseIcon(l_strRaidImage);
                      l_treeDAO.setObjectId(l_strId);
                      l_treeDAO.setPopupId("3");
                      l_treeDAO.setStorageId(l_privateLunDAO.getStorageId());
                      l_treeDAO.setRawIcon(l_strRaidImage);
                      l_treeDAO.setRawCloseIcon(l_strRaidImage);
                      l_treeDAO.setRawOpenIcon(l_strRaidImage);

                      NavTreeXmlDAO l_treeDAO1 =
                          l_newPrivateLunDAO2.makeClone(true);
                      l_treeDAO1.setName(l_privateLunDAO.getName().substring(
                                         0,
                                         l_privateLunDAO.getName().indexOf(
                                             NAV.getProperty("Navisphere.NAV2010"))
                                         - 2) + "]");

                      l_treeDAO1.setAliasName(l_strAliasName);
                      l_treeDAO1.setObjectId(l_strId);
                      CommonUtility.getBaseFilePath(m_url,
                          "images/tree/nv_disk.gif");
                      l_treeDAO1.setIcon(l_strRaidImage);
                      l_treeDAO1.setOpenIcon(l_strRaidImage);
                      l_treeDAO1.setCloseIcon(l_strRaidImage);
                      l_treeDAO1.setPopupId("3");
                      l_treeDAO1.setStorageId(l_privateLunDAO.getStorageId());
                      l_treeDAO1.setRawIcon(l_strRaidImage);
                      l_treeDAO1.setRawCloseIcon(l_strRaidImage);
                      l_treeDAO1.setRawOpenIcon(l_strRaidImage);
                      // The status key is the id after its first underscore, so "LUN_7" gives "7".
                      // NAV1037 is also the status getFreeLuns keeps as free.
                      String l_strSPALun_status = l_treeDAO1.getObjectId();
                      l_strSPALun_status = l_strSPALun_status.substring(
                          l_strSPALun_status.indexOf("_") + 1, l_strSPALun_status.length());
                      m_navReservedLunUpdateXML.updateLunStatusXML(
                          m_seriesNavTreeXmlDAO.getAliasName(),
                          l_strSPALun_status.trim(),
                          NAV.getProperty("Navisphere.NAV1037"));


                      // Child nodes for the rebuilt LUN: l_newTreeDAO goes under the RAID-group
                      // copy, while l_newTreeDAO1 (with the new id) and the Snapshots node
                      // l_snapshotDAO2 go under the SP-folder copy.
                      NavTreeXmlDAO l_newTreeDAO =
                          l_newPrivateLunDAO2.makeClone(true);
                      NavTreeXmlDAO l_newTreeDAO1 =
                          l_newPrivateLunDAO2.makeClone(true);
                      l_newTreeDAO1.setObjectId(l_strNewId);
                      NavTreeXmlDAO l_snapshotDAO =
                          l_newPrivateLunDAO2.makeClone(true);
                      NavTreeXmlDAO l_snapshotDAO2 =
                          l_newPrivateLunDAO2.makeClone(true);
                      l_snapshotDAO2.setObjectId(l_strNewId);
                      l_snapshotDAO.setName("Snapshots");
                      l_snapshotDAO2.setName("Snapshots");
                      l_snapshotDAO.setAliasName("Snapshot");
                      l_snapshotDAO2.setAliasName("Snapshot");

                      // Snapshot icons
                      String l_strSVImageUrl = CommonUtility.getBaseFilePath(m_url,
                          "images/tree/nv_sv.gif");
                      l_snapshotDAO.setIcon(l_strSVImageUrl);
                      l_snapshotDAO2.setIcon(l_strSVImageUrl);
                      l_snapshotDAO.setOpenIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO2.setOpenIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO.setCloseIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO2.setCloseIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO.setPopupId("3");
                      l_snapshotDAO2.setPopupId("3");
                      l_snapshotDAO.setRawIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO2.setRawIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO.setRawCloseIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO2.setRawCloseIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO.setRawOpenIcon("images/tree/nv_sv.gif");
                      l_snapshotDAO2.setRawOpenIcon("images/tree/nv_sv.gif");

                      // The private entry is removed only after its name and storage id have been
                      // copied above.
                      l_privateLunDAO.removeFromParent();
                      CommonUtility.removeNode(l_privateLunDAO);
                      refreshTree();

                      String l_strBoStorageName = NAV.getProperty(
                          "Navisphere.NAV0887");
                      // We need to check for the current Storage Processor.
                      if (l_boolIsSPA && l_lunSPAFDAO != null) {
                        l_boolIsSPA = false;
                        l_strBoStorageName = "SPA01";
                        l_lunSPAFDAO.insert(l_treeDAO1,
                                            l_lunSPAFDAO.getChildCount());
                        m_navReservedLunUpdateXML.addNodeToXmlFile(
                            m_seriesNavTreeXmlDAO.getObjectId(), l_treeDAO1,
                            l_lunSPAFDAO.getObjectId(), "");
                        // The key has no underscore by now, so indexOf returns -1 and substring(0)
                        // leaves "7" unchanged; the status is written again.
                        l_strSPALun_status = l_strSPALun_status.substring(
                            l_strSPALun_status.indexOf("_") + 1, l_strSPALun_status.length());
                        m_navReservedLunUpdateXML.updateLunStatusXML(
                            m_seriesNavTreeXmlDAO.getAliasName(),
                            l_strSPALun_status.trim(),
                            NAV.getProperty("Navisphere.NAV1037"));
                        AddChildNode(l_treeDAO1, l_newTreeDAO1, l_lunSPAFDAO);
                        AddChildNode(l_treeDAO1, l_snapshotDAO2, l_lunSPAFDAO);
                      }

                      if (l_boolIsSPB && l_lunSPBFDAO != null) {
                        l_boolIsSPB = false;
                        l_strBoStorageName = "SPB01";
                        l_lunSPBFDAO.insert(l_treeDAO1,
                                            l_lunSPBFDAO.getChildCount());
                        m_navReservedLunUpdateXML.addNodeToXmlFile(
                            m_seriesNavTreeXmlDAO.getObjectId(), l_treeDAO1,
                            l_lunSPBFDAO.getObjectId(), "");
                        l_strSPALun_status = l_strSPALun_status.substring(
                            l_strSPALun_status.indexOf("_") + 1, l_strSPALun_status.length());
                        m_navReservedLunUpdateXML.updateLunStatusXML(
                            m_seriesNavTreeXmlDAO.getAliasName(),
                            l_strSPALun_status.trim(),
                            NAV.getProperty("Navisphere.NAV1037"));
                        AddChildNode(l_treeDAO1, l_newTreeDAO1, l_lunSPBFDAO);
                        AddChildNode(l_treeDAO1, l_snapshotDAO2, l_lunSPBFDAO);
                      }
                      // Inserted just before the group's last child; the group has at least the
                      // folders iterated above, so the index is not negative.
                      l_raidGrpDAO.insert(l_treeDAO,
                                          l_raidGrpDAO.getChildCount() - 1);
                      m_navReservedLunUpdateXML.addNodeToXmlFile(
                          m_seriesNavTreeXmlDAO.getObjectId(), l_treeDAO,
                          l_raidGrpDAO.getObjectId(), "");
                      // AddRaidChildNode reassigns m_jiFrame to the NavInternalFrame list, which
                      // the repaint loop below relies on.
                      AddRaidChildNode(l_treeDAO, l_newTreeDAO, l_raidGrpDAO);
                      // When an underscore remains, the key is cut to the text between the last
                      // 'N' and the last '_'; otherwise it is written unchanged.
                      if (l_strSPALun_status.indexOf("_") != -1) {
                        l_strSPALun_status = l_strSPALun_status.substring(l_strSPALun_status.
                            lastIndexOf("N") + 1, l_strSPALun_status.lastIndexOf("_"));
                      }
                      m_navReservedLunUpdateXML.updateLunStatusXML(
                          m_seriesNavTreeXmlDAO.getAliasName(),
                          l_strSPALun_status.trim(), NAV.getProperty("Navisphere.NAV1037"));

                      String l_strTemp[] = {l_strLunId.trim()};
                      // Refresh the trees in all frames
                      for (int i = 0; i < m_jiFrame.length; i++) {
                        ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.
                            updateUI();
                        ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.
                            repaint();
                      }

                    }

                  }

                }

              }
              int i = 0;

            }

          }

        }


      }
      // Cancel is enabled again whenever the free table has rows.
      if (l_vecTemp.size() > 0) {
        m_jbtnCancel.setEnabled(true);
      }
    }
    // SP A pass: m_isSPA set to true makes addToTree write the NAV1288 status.
    if (m_jtblSPALUN.getRowCount() >= 0) {
      m_isSPA = true;
      this.getSpaLuns();
      Vector l_vecTemp = ( (NavTableModel) m_jtblSPALUN.getModel()).
          getDataVector();
      Vector seldata = new Vector();
      // Copies each pool row's four display strings; addToTree matches only the first, the LUN
      // name.
      for (int x = 0; x < l_vecTemp.size(); x++) {
        Vector l_vecInner = (Vector) l_vecTemp.get(x);
        Vector raiddata = new Vector();
        raiddata.add( ( (NavTableDAO) l_vecInner.get(0)).getDisplayString());
        raiddata.add( ( (NavTableDAO) l_vecInner.get(1)).getDisplayString());
        raiddata.add( ( (NavTableDAO) l_vecInner.get(2)).getDisplayString());
        raiddata.add( ( (NavTableDAO) l_vecInner.get(3)).getDisplayString());
        seldata.add(raiddata);

      }
      // RAID-group LUN nodes outside the Private LUNs and Disks folders; each one whose name
      // before '[' equals a row's LUN name is moved into RLP.
      Vector freeluns = this.getRaidLuns();
      addToTree(seldata, freeluns);

    }

    // Runs only once createSPBLunsTable has built the SP B table.
    if (m_jtblSPBLUN != null && m_jtblSPBLUN.getRowCount() >= 0) {
      // Get the SPB luns from the tree
      m_isSPA = false;
      // Children of every node under RLP, used here only for their names.
      Vector spbDataLuns = this.getSpbLuns();
      // Get the elements from the SPB LUN table
      Vector jtableLuns = ( (NavTableModel) m_jtblSPBLUN.getModel()).
          getDataVector();

      // Each SP B row flattened to its display strings.
      Vector seldata = new Vector(), seldata1 = new Vector();
      for (int x = 0; x < jtableLuns.size(); x++) {
        Vector tableData = (Vector) jtableLuns.get(x);
        Vector raidData = new Vector();
        for (int z = 0; z < tableData.size(); z++) {
          raidData.add( ( (NavTableDAO) tableData.get(z)).getDisplayString());
        }
        seldata.add(raidData);
      }

      if (spbDataLuns.size() >= 0) {
        for (int x = 0; x < spbDataLuns.size(); x++) {
          String l_strLunName = spbDataLuns.get(x).
              toString();

          // Name before '[' of each SP B node, compared with every row below.
          String l_strRaidName = l_strLunName.substring(0,
              l_strLunName.indexOf("[")).trim();
          for (int z = 0; z < seldata.size(); z++)
          {
            if (!( (Vector)seldata.get(z)).get(0).toString().equalsIgnoreCase(l_strRaidName)) {
              seldata1.add(seldata.get(z)); // We got the elements that are to be moved from tree to data
            }
          }
        }

        // First moves the rows' RAID LUNs into RLP as in the SP A pass. Then the four-argument
        // overload handles the rows matched by ChkRLPLunChilds, with the RAID LUNs as the folder
        // list and the rows as the fallback set.
        addToTree(seldata, this.getRaidLuns());
        addToTree(this.getRaidLuns(), this.ChkRLPLunChilds(this.getSpaLuns(),
                                                 ( (NavTableModel) m_jtblSPBLUN.
                                                  getModel()).getDataVector()),
                  false, seldata);
        // ChkRLPLunChilds sets l_lunSpa when any pair failed to match; one more move pass then
        // runs and the flag is cleared.
        if(l_lunSpa)
        {
          addToTree(seldata, this.getRaidLuns());
          l_lunSpa =false;
        }

      }
      else {
        addToTree(seldata, this.getRaidLuns());
      }
    }
    // Closes the configuration frames. The class name is compared as a string, so subclasses of
    // NavConfigReservedLunIview are left open; NavStandardInternalFrame instances are disposed
    // before removal.
    m_jiFrame = NavMainApplet.desktop.getAllFrames();
    if (m_jiFrame != null) {
      for (int i = 0; i < m_jiFrame.length; i++) {
        if (m_jiFrame[i].getClass().getName().equals(
            "com.lorriria.navisphere.client.framework.popup.NavConfigReservedLunIview")) {
          JInternalFrame l_jiFrafor = m_jiFrame[i];
          if (l_jiFrafor instanceof NavStandardInternalFrame) {
            ( (NavStandardInternalFrame) l_jiFrafor).dispose();
          }
          NavMainApplet.desktop.remove(m_jiFrame[i]);
          NavMainApplet.desktop.revalidate();
          NavMainApplet.desktop.repaint();
        }
      }
    }
  }

  /**
   * Inserts LunNode under the rebuilt RAID-group LUN node as it appears in the storage tree.
   * filterDAO narrows in steps from the series node to RAID, then the group id, then the new LUN
   * id, and each result is read through getResultDAO before the next filter call.
   */
  private void AddRaidChildNode(NavTreeXmlDAO NewRaidId, NavTreeXmlDAO LunNode,
                                    NavTreeXmlDAO RaidRoot) {
      m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.
                                                 getAllFrames(),
                                                 "com.lorriria.navisphere.client.framework.NavInternalFrame");
      ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
          m_seriesNavTreeXmlDAO, "RAID");
      NavTreeXmlDAO deviceNode = ((NavInternalFrame) m_jiFrame[0]).nttp.
          storageTree.getResultDAO();
      ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
          deviceNode,
          RaidRoot.getObjectId());
      NavTreeXmlDAO FilteredNode = ((NavInternalFrame) m_jiFrame[0]).nttp.
          storageTree.getResultDAO();
      ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
          FilteredNode,
          NewRaidId.getObjectId());
      NavTreeXmlDAO NewRaidNodeDao = ((NavInternalFrame) m_jiFrame[0]).nttp.
          storageTree.getResultDAO();

    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();

      // With no children getDepth() is 0, so the node goes in at index 0; otherwise it goes before
      // the last child, for example at index 2 of 3.
      if (NewRaidNodeDao.getChildCount() == 0){
         dftm.insertNodeInto(LunNode, NewRaidNodeDao, NewRaidNodeDao.getDepth());
      }else{
      dftm.insertNodeInto(LunNode, NewRaidNodeDao, NewRaidNodeDao.getChildCount()-1);
      }
      // The XML write records LunNode under the found node, with LunNode's own id as the last
      // argument.
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), LunNode,
                                                     NewRaidNodeDao.getObjectId(),
                                                     LunNode.getObjectId());
    }
  }



  /**
   * Same pattern as AddRaidChildNode, but starting from the SP folder (RaidRoot) instead of RAID,
   * with one filter step fewer.
   */
  private void AddChildNode(NavTreeXmlDAO NewRaidId,NavTreeXmlDAO LunNode,
                                    NavTreeXmlDAO RaidRoot) {
      m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.
                                                 getAllFrames(),
                                                 "com.lorriria.navisphere.client.framework.NavInternalFrame");
      ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
          m_seriesNavTreeXmlDAO, RaidRoot.getObjectId());
      NavTreeXmlDAO deviceNode = ((NavInternalFrame) m_jiFrame[0]).nttp.
          storageTree.getResultDAO();
      ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
          deviceNode,
          NewRaidId.getObjectId());
      NavTreeXmlDAO FilteredNode = ((NavInternalFrame) m_jiFrame[0]).nttp.
          storageTree.getResultDAO();
      NavTreeXmlDAO RaidNode=FilteredNode;

    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();
      // With no children the index is LunNode.getDepth(), which is 0 when LunNode itself has no
      // children; otherwise LunNode goes just before RaidNode's last child.
      if (RaidNode.getChildCount() == 0){
         dftm.insertNodeInto(LunNode, RaidNode, LunNode.getDepth());
      }else{
      dftm.insertNodeInto(LunNode, RaidNode, RaidNode.getChildCount()-1);
      }
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), LunNode,
                                                     RaidNode.getObjectId(),
                                                     LunNode.getObjectId());
    }
  }

  /**
   * Returns the id of the last child whose name starts with "Private", or an empty string when
   * there is none.
   */
  private String getPrivateLunId(NavTreeXmlDAO navtreedao) {
    String l_privateId = "";
    Enumeration enumration = navtreedao.children();
    while (enumration.hasMoreElements()) {
      NavTreeXmlDAO l_navTreeXmlDAO = (NavTreeXmlDAO) enumration.nextElement();
      if (l_navTreeXmlDAO.getName().startsWith("Private")) {
        l_privateId = l_navTreeXmlDAO.getObjectId();
      }
    }
    return l_privateId;
  }

  /**
   * Compares str exactly and case-sensitively with each element's display string; every element
   * must be a NavTableDAO.
   */
  private boolean containsDisplayString(Vector vec, String str) {
    for (int i = 0; i < vec.size(); i++) {
      if (str.equals( ( (NavTableDAO) vec.get(i)).getDisplayString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Collects the first-column names of rows that match a LUN node by its full name or its name
   * before '[', trimmed and ignoring case; a LUN matching several rows adds each. Nodes ["LUN 3
   * [..]"] with rows "LUN 3" and "LUN 9" return ["LUN 3"] and set l_lunSpa because of the LUN 9
   * pair.
   */
  private Vector ChkRLPLunChilds(Vector luns, Vector rlpluns) {

    Vector addedlunsdata = new Vector();
    Vector l_vecLUNFolderNames = new Vector();
    for (int x = 0; x < luns.size(); x++) {
      for (int j = 0; j < rlpluns.size(); j++) {
        Vector rlpLuns = (Vector) rlpluns.get(j);
        String l_reservedLUN = ( (NavTableDAO) rlpLuns.get(0)).getDisplayString();

        // Each LUN entry's text must contain '['.
        String getRaid = luns.get(x).toString().substring(0,
            luns.get(x).toString().indexOf("["));
        if (luns.get(x).toString().trim().equalsIgnoreCase(l_reservedLUN.trim()) ||
            l_reservedLUN.trim().equalsIgnoreCase(getRaid.trim())) {

          addedlunsdata.add( ( (NavTableDAO) rlpLuns.get(0)).getDisplayString().
                            trim());
        }
        else{
          // Any single non-matching pair sets the flag.
          l_lunSpa =true;
        }
      }
    }

    return addedlunsdata;
  }

  /**
   * Moves each named LUN between pool sides. The name is looked up among RLP's direct children
   * (flag 2, target RLP_2) and among children of every node under RLP (flag 3, target RLP). The
   * node is then rebuilt by constructTreeNode, added to the private lists, inserted under the
   * target, and the configuration frames are closed. A null or empty seldata falls back to the
   * two-argument overload.
   */
  private void addToTree(Vector l_vecLUNFolderNames, Vector seldata,
                         boolean flag, Vector allRaidLuns) {

    if (seldata != null && seldata.size() > 0) {
      // Both lists are snapshots taken once, and nodes removed in the loops below stay in them; a
      // name found in both lists ends with flag 3 because the second scan runs later.
      Vector freeluns1 = this.getSpaLuns();
      Vector freeluns2 = this.getSpbLuns();
      for (int x = 0; x < seldata.size(); x++) {
        NavTreeXmlDAO nav = new NavTreeXmlDAO();
        NavTreeXmlDAO raiddao = null;
        NavTreeXmlDAO lunDAO = null;
        String raidId = "";
        // Entries are compared through toString(), so seldata may hold strings or nodes.
        m_strlastremoved = seldata.get(x).toString().trim();
        String flagString = "1";
        for (int y = 0; y < freeluns1.size(); y++) {
          String LunList = freeluns1.get(y).toString();
          // Node names are compared by the part before '[', trimmed and ignoring case; a name
          // without '[' throws.
          LunList = LunList.substring(0, LunList.indexOf("[")).trim().trim();
          if (LunList.trim().
              equalsIgnoreCase(m_strlastremoved.trim())) {
            nav = (NavTreeXmlDAO) freeluns1.get(y);
            raiddao = (NavTreeXmlDAO) freeluns1.get(y);
            raidId = ( (NavTreeXmlDAO) freeluns1.get(y)).getObjectId();
            ( (NavTreeXmlDAO) freeluns1.get(y)).removeFromParent();
            CommonUtility.removeNode( (NavTreeXmlDAO) freeluns1.get(y));
            flagString = "2";
          }
        }
        for (int y = 0; y < freeluns2.size(); y++) {
          String LunList = freeluns2.get(y).toString();
          LunList = LunList.substring(0, LunList.indexOf("[")).trim().trim();
          if (LunList.trim().
              equalsIgnoreCase(m_strlastremoved.trim())) {
            nav = (NavTreeXmlDAO) freeluns2.get(y);
            raidId = ( (NavTreeXmlDAO) freeluns2.get(y)).getObjectId();
            ( (NavTreeXmlDAO) freeluns2.get(y)).removeFromParent();
            CommonUtility.removeNode( (NavTreeXmlDAO) freeluns2.get(y));
            flagString = "3";
          }
        }
        // An unmatched name leaves flagString at "1", so neither branch below does anything for
        // it.
        if (nav == null) {
          addToTree(allRaidLuns, l_vecLUNFolderNames);
        }
        else if (flagString.equalsIgnoreCase("3") || flagString.equalsIgnoreCase("2")) {
          // Flag 3: the LUN is placed under RLP.
          if (flagString.equalsIgnoreCase("3")) {
            l_lunNavTableDAO = new NavTableDAO();
            l_reservedLunDAO = new NavTreeXmlDAO();
            // The table name is the node's name before '['; constructTreeNode fills
            // l_reservedLunDAO from the full name.
            String l_strNewRLPLUNName = nav.getName().substring(0,
                nav.getName().indexOf("["));
            l_lunNavTableDAO.setDisplayString(l_strNewRLPLUNName);
            constructTreeNode(nav.getName());
            lunDAO = CommonUtility.getObjectById(
                m_seriesNavTreeXmlDAO,
                "RLP");
            String l_strObjectId = l_reservedLunDAO.getObjectId();
            // Text between the first and last underscore of the id that constructTreeNode
            // produced, used to find the LUN in an SP folder's private list.
            String l_strIdPart = l_strObjectId.substring(l_strObjectId.indexOf("_") + 1, l_strObjectId.lastIndexOf("_"));
            // Either side records the node in the XML under LUN_PV_Lun01; SPAprivate remembers
            // which side matched, and SP B wins when both do.
            if (isInPrivateSpaSpb("SP A", l_strIdPart)) {
              this.SPAprivate = true;
              nav = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                "LUN_PV_Lun01");
              m_navReservedLunUpdateXML.addNodeToXmlFile(
                  m_seriesNavTreeXmlDAO.getObjectId(),
                  l_reservedLunDAO, nav.getObjectId(), l_strIdPart);
            }
            if (isInPrivateSpaSpb("SP B", l_strIdPart)) {
              this.SPAprivate = false;
              nav = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                "LUN_PV_Lun01");
              m_navReservedLunUpdateXML.addNodeToXmlFile(
                  m_seriesNavTreeXmlDAO.getObjectId(),
                  l_reservedLunDAO, nav.getObjectId(), l_strIdPart);
            }
            // Number between the last 'N' and the last '_' of the id, marked with NAV1288, the
            // status getPrivateLuns lists.
            String l_strCloneId = ( (NavTreeXmlDAO) l_reservedLunDAO.clone()).getObjectId();
            String l_strLunNo = l_strCloneId.substring(l_strCloneId.lastIndexOf("N") + 1,
                                                 l_strCloneId.lastIndexOf("_"));
            m_navReservedLunUpdateXML.updateLunStatusXML(
                m_seriesNavTreeXmlDAO.getAliasName(),
                l_strLunNo.trim(), NAV.getProperty("Navisphere.NAV1288"));
          }
          else if (flagString.equalsIgnoreCase("2")) {
            // Flag 2: same steps as above, but the target is RLP_2.
            l_lunNavTableDAO = new NavTableDAO();
            l_reservedLunDAO = new NavTreeXmlDAO();
            String l_strNewRLPLUNName = nav.getName().substring(0,
                nav.getName().indexOf("["));
            l_lunNavTableDAO.setDisplayString(l_strNewRLPLUNName);
            constructTreeNode(nav.getName());
            lunDAO = CommonUtility.getObjectById(
                m_seriesNavTreeXmlDAO,
                "RLP_2");
            String l_strObjectId = l_reservedLunDAO.getObjectId();
            String l_strIdPart = l_strObjectId.substring(l_strObjectId.indexOf("_") + 1, l_strObjectId.lastIndexOf("_"));
            if (isInPrivateSpaSpb("SP A", l_strIdPart)) {
              nav = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                "LUN_PV_Lun01");
              this.SPAprivate = true;
              m_navReservedLunUpdateXML.addNodeToXmlFile(
                  m_seriesNavTreeXmlDAO.getObjectId(),
                  l_reservedLunDAO, nav.getObjectId(), l_strIdPart);
            }
            if (isInPrivateSpaSpb("SP B", l_strIdPart)) {
              this.SPAprivate = false;
              nav = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                "LUN_PV_Lun01");
              m_navReservedLunUpdateXML.addNodeToXmlFile(
                  m_seriesNavTreeXmlDAO.getObjectId(),
                  l_reservedLunDAO, nav.getObjectId(), l_strIdPart);
            }
            String l_strCloneId = ( (NavTreeXmlDAO) l_reservedLunDAO.clone()).getObjectId();
            String l_strLunNo = l_strCloneId.substring(l_strCloneId.lastIndexOf("N") + 1,
                                                 l_strCloneId.lastIndexOf("_"));
            m_navReservedLunUpdateXML.updateLunStatusXML(
                m_seriesNavTreeXmlDAO.getAliasName(),
                l_strLunNo.trim(), NAV.getProperty("Navisphere.NAV1288"));
          }

          // getRaidId detaches the matching private entry and returns the name of the RAID group
          // holding it, which addToRaidPrivateLuns then uses to find that group's Private folder.
          String parentRaidId = this.getRaidId(raidId);

          // Clones go to the private lists so that l_reservedLunDAO itself can be inserted under
          // the target below.
          this.addToRaidPrivateLuns( (NavTreeXmlDAO) l_reservedLunDAO.clone(),
                                    raidId, parentRaidId);
          if (flagString.equalsIgnoreCase("2") ||
              flagString.equalsIgnoreCase("3")) {
            this.addToRLPLuns( (NavTreeXmlDAO) l_reservedLunDAO.clone(), "");
          }
          // The frames are read once and used both to find the storage tree and to close the
          // configuration frames.
          JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
          m_jiFrame = null;
          m_jiFrame = CommonUtility.getInternalFrame(frames,
              "com.lorriria.navisphere.client.framework.NavInternalFrame");

          if (m_jiFrame != null) {
            DefaultTreeModel dftm = (DefaultTreeModel)
                ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();
            // Appended as the target's last child, then written to XML under the target id
            // together with the RAID LUN id.
            dftm.insertNodeInto(l_reservedLunDAO, lunDAO,
                                lunDAO.getChildCount());

            m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                getObjectId(), l_reservedLunDAO,
                lunDAO.getObjectId(), raidId);
            // Cleared only after the insert has been made.
            m_strlastremoved = "";
          }

          for (int i = 0; i < m_jiFrame.length; i++) {
            ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
            ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
          }

          m_jiFrame = null;
          m_jiFrame = CommonUtility.getInternalFrame(frames,
              "com.lorriria.navisphere.client.framework.NavInternalFrame");

          // From here m_jiFrame holds every desktop frame, not only NavInternalFrame ones, until
          // the next lookup.
          m_jiFrame = NavMainApplet.desktop.getAllFrames();
          if (m_jiFrame != null) {

            for (int i = 0; i < m_jiFrame.length; i++) {
              if (m_jiFrame[i].getClass().getName().equals(
                  "com.lorriria.navisphere.client.framework.popup.NavConfigReservedLunIview")) {
                JInternalFrame l_jiFrafor = m_jiFrame[i];
                if (l_jiFrafor instanceof NavStandardInternalFrame) {
                  ( (NavStandardInternalFrame) l_jiFrafor).dispose();
                }
                NavMainApplet.desktop.remove(m_jiFrame[i]);
                NavMainApplet.desktop.revalidate();
                NavMainApplet.desktop.repaint();
              }
            }
          }
        }
      }

    }
    else {
        // With no entries to match, the roles swap: allRaidLuns become the rows and
        // l_vecLUNFolderNames the candidate nodes. updateThisPanel passes table rows and RAID
        // LUNs, so this moves the rows' RAID LUNs into RLP.
        addToTree(allRaidLuns, l_vecLUNFolderNames);
    }

  }

  /**
   * Finds the private entry of the LUN whose id is given, detaches it, and returns the name of the
   * RAID group holding it, or an empty string when none matches.
   */
  private String getRaidId(String str) {
    Enumeration enumeration;
    String raidName = "";
    // Takes the part between the first and last underscore, so "a_b_c" gives "b"; the id needs at
    // least two underscores or substring throws.
    String rName = str.substring(str.indexOf("_") + 1, str.lastIndexOf("_"));
    for (enumeration = m_seriesNavTreeXmlDAO.depthFirstEnumeration();
             enumeration.hasMoreElements(); ) {
      NavTreeXmlDAO storageNode = (NavTreeXmlDAO) enumeration.nextElement();
      if (storageNode.getChildCount() > 0) {
        if (storageNode.getName().startsWith("Private")) {
          Enumeration storageEnum = storageNode.children();
          while (storageEnum.hasMoreElements()) {
            NavTreeXmlDAO storageChildNode = (NavTreeXmlDAO) storageEnum.
                nextElement();
            // Prefix match, so "LUN 1" also detaches "LUN 10 [...]"; when several entries match,
            // the last group found wins.
            if (storageChildNode.getName().startsWith(rName)) {
              storageChildNode.removeFromParent();
              raidName = ( (NavTreeXmlDAO) storageNode.getParent()).getName();
            }

          }

        }

      }

    }

    return raidName;
  }

  /**
   * Adds a success dialog to the desktop and then runs updateThisPanel at once; the tree changes
   * do not wait for the dialog to be dismissed.
   */
  public void showSuccesDialog() {
    // A new JFrame that is never shown serves as the dialog owner.
    JFrame owner = new JFrame();
    String lowerBtnName = NAV.getProperty("Navisphere.NAV0774");
    String message = NAV.getProperty("Navisphere.NAV0688");
    String lowerIcon = CommonUtility.getBaseFilePath(m_url,
        "/images/tree/nv_window.gif");
    NavSuccessErrorDialog successDialog = new NavSuccessErrorDialog(owner, this,
        message, lowerIcon, null,lowerBtnName);
    NavMainApplet.desktop.add(successDialog);
    this.updateThisPanel();

  }

  /* Moves the matching RAID group LUNs of the given rows into the
     reserved LUN pool and constructs their tree nodes
   */
  public void addToTree(Vector rows, Vector treeNodeDAOS) {
    // Each row's first element, as a string, is matched ignoring case against each node's name
    // before '['. Matched nodes are detached and removed, and the last match supplies the full
    // name, id and parent name. These are used to rebuild the LUN under RLP, the SP private folder
    // and the RAID group's Private folder. Rows without a match are skipped.
    Enumeration l_enumAvailableLun = null;
    NavTreeXmlDAO dao = null;
    String l_SPA = "SPA01";
    String listString = "";
    NavTreeXmlDAO parent=null;
    NavTreeXmlDAO m_dndStorageTreeXmlDAO = null;
    String l_ParentID = "";
    DocumentBuilderFactory dbf1 = DocumentBuilderFactory.newInstance();
    dbf1.setIgnoringComments(true);
    dbf1.setCoalescing(true);
    dbf1.setIgnoringElementContentWhitespace(true);
    dbf1.setValidating(false);
    // The host frame is disposed before any row is processed, so it is gone even when no row
    // matches.
    m_jifrmReservedLun.dispose();
    for (int x = 0; x < rows.size(); x++) {

      Vector l_reservedLunVector = new Vector();
      Vector l_innerVector = (Vector) rows.get(x);
      l_reservedLunDAO = new NavTreeXmlDAO();
      l_lunNavTableDAO = new NavTableDAO();
      String raidid = "";
      String l_strlunRlp = "";
      String raidparent = "";
      // Rows from updateThisPanel hold display strings, so String.valueOf gives the LUN name
      // directly.
      String raidelement = String.valueOf(l_innerVector.get(0));
      l_lunNavTableDAO.setDisplayString(raidelement);
      boolean l_boolValue = false;

      if (treeNodeDAOS.size() > 0) {
        for (int y = 0; y < treeNodeDAOS.size(); y++) {

          String navTreeList = treeNodeDAOS.get(y).toString();
          String navTreeList2 = "";
          // Nodes without '[' leave navTreeList2 empty and so match no non-empty row.
          if (navTreeList != null && navTreeList.indexOf("[") != -1) {
            navTreeList2 = navTreeList.substring(0,
                navTreeList.indexOf("[")).trim();
          }

          String newList = raidelement;

          if (raidelement.equalsIgnoreCase(navTreeList2) &&
              (raidelement != null && navTreeList2 != null)) {
            l_boolValue = true;
            listString = navTreeList;
            raidid = ( (NavTreeXmlDAO) treeNodeDAOS.get(y)).getObjectId();
            // The parent name is read before the node is detached; addToRaidPrivateLuns later
            // finds the group by this name.
            raidparent = ( (NavTreeXmlDAO) ( (NavTreeXmlDAO)
                                            treeNodeDAOS.get(y)).getParent()).
                getName();
            ( (NavTreeXmlDAO) treeNodeDAOS.get(y)).removeFromParent();
            CommonUtility.removeNode( (NavTreeXmlDAO) treeNodeDAOS.get(y));
          }
        }
      }
      if(!l_boolValue)
      {
        continue;
      }
      if (l_boolValue) {
        // Fills the shared l_reservedLunDAO from the node's full name.
        constructTreeNode(listString);
        NavTreeXmlDAO lunDAO;
        // Both branches insert under RLP and differ only in the status written: NAV1397 for the SP
        // B pass, NAV1288 for the SP A pass.
        if (!m_isSPA){
              lunDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,"RLP");
              this.addToSPABPrivateLuns( (NavTreeXmlDAO) l_reservedLunDAO.
                                        clone(), "");
              String l_strCloneId = ( (NavTreeXmlDAO) l_reservedLunDAO.clone()).getObjectId();
              String l_strLunNo = l_strCloneId.substring(l_strCloneId.lastIndexOf("N") + 1,
                                                   l_strCloneId.lastIndexOf("_"));
              m_navReservedLunUpdateXML.updateLunStatusXML(
                  m_seriesNavTreeXmlDAO.getAliasName(),
                  l_strLunNo.trim(), NAV.getProperty("Navisphere.NAV1397"));
        }
        else {
          lunDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                               "RLP");
          this.addToSPABPrivateLuns( (NavTreeXmlDAO) l_reservedLunDAO.clone(), "");
          String l_strCloneId = ( (NavTreeXmlDAO) l_reservedLunDAO.clone()).getObjectId();
          String l_strLunNo = l_strCloneId.substring(l_strCloneId.lastIndexOf("N") + 1,
                                                   l_strCloneId.lastIndexOf("_"));
          m_navReservedLunUpdateXML.updateLunStatusXML(
              m_seriesNavTreeXmlDAO.getAliasName(),
              l_strLunNo.trim(), NAV.getProperty("Navisphere.NAV1288"));

        }
        // raidid and raidparent come from the last matching node.
        this.addToRaidPrivateLuns( (NavTreeXmlDAO) l_reservedLunDAO.clone(),
                                  raidid, raidparent);
        // To show in the interfaces
        JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
        m_jiFrame = null;
        m_jiFrame = CommonUtility.getInternalFrame(frames,
            "com.lorriria.navisphere.client.framework.NavInternalFrame");

        if (m_jiFrame != null) {
          // Needs at least one NavInternalFrame; inserting through its model makes the model
          // notify its listeners.
          DefaultTreeModel dftm = (DefaultTreeModel)((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();
          dftm.insertNodeInto(l_reservedLunDAO, lunDAO,
                                  lunDAO.getChildCount());

          m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                getObjectId(), l_reservedLunDAO,
                lunDAO.getObjectId(), raidid);
        }
        // Refresh the trees
        for (int i = 0; i < m_jiFrame.length; i++) {
          ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
          ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
        }
      }
    }
  }

  /**
   * Renames each child of RLP to show the summed capacity of its LUN children and writes the new
   * name to the FILE25 XML; children with no children get the NAV1955 text instead. m_jiFrame[0]
   * must already be a NavInternalFrame.
   */
  private void setSPABNewSize() {
    String l_getNewSize = "";
    String l_getRaidGroupID = "";
    ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
        m_seriesNavTreeXmlDAO, "RLP");
    NavTreeXmlDAO l_groupNavTreeXmlDAO = ((NavInternalFrame) m_jiFrame[0]).
        nttp.storageTree.
        getResultDAO();
    for (int i = 0; i < l_groupNavTreeXmlDAO.getChildCount(); i++) {
      NavTreeXmlDAO l_storageID = (NavTreeXmlDAO) l_groupNavTreeXmlDAO.getChildAt(
          i);
      if (l_storageID.getChildCount() > 0) {
        String LunId = "";
        Enumeration enumeration = l_storageID.children();
        NavTreeXmlDAO l_luns = null;
        double l_dTotal = 0;
        double l_dPercent = 0;
        while (enumeration.hasMoreElements()) {
          l_luns = (NavTreeXmlDAO) enumeration.nextElement();
          String l_keyId = "";
          String l_colName = "";
          if (l_luns.getName().startsWith("LUN")) {
            LunId = l_luns.getName().substring(0, l_luns.getName().indexOf("[")).trim();
            // "LUN 17" becomes "LUN_17" and then the id "17" for NavGetLunSize.
            String NewLunId = LunId.substring(0, 3) + "_" +
                LunId.subSequence(4, LunId.length());
            String sendArrayId = NewLunId.substring(NewLunId.indexOf("_") + 1, NewLunId.length());
            NavGetLunSize l_lunSize = null;
            l_lunSize = new NavGetLunSize(m_seriesNavTreeXmlDAO, sendArrayId.trim(),
                                          sendArrayId.trim());
            String l_strCapacity = l_lunSize.getCapacity();
            String lunData = "";
            // MB values are divided by 1024, so 10 GB and 512 MB sum to 10.5.
            if (l_strCapacity.trim().endsWith("MB")) {
              lunData = (String.valueOf(Double.parseDouble(l_strCapacity.substring(0,
                  l_strCapacity.indexOf("M"))) / 1024));
            }
            else {
              lunData = l_strCapacity.substring(0, l_strCapacity.indexOf("G"));
            }
            l_dTotal = l_dTotal + Double.parseDouble(lunData);
            double l_totalSize = 100;

            l_dPercent = Double.parseDouble("100") - l_dTotal;

            String l_newPert = Double.toString(l_dPercent);
            l_getNewSize = Double.toString(l_dTotal);
            int l_length = l_getNewSize.length();
            // Cut to three decimals without rounding when longer than six characters.
            if (l_getNewSize.length() > 6) {
              l_getNewSize = l_getNewSize.substring(0,
                  l_getNewSize.indexOf(".") + 4);
            }
            if (l_newPert.length() > 6) {
              String l_getRaidName = l_newPert.substring(0,
                  l_newPert.indexOf(".") + 4);
            }

          }

        }
        // Uses the parent of the last child visited, which is l_storageID itself; l_luns is
        // non-null because this branch requires at least one child.
        String l_strParentName = l_luns.getParent().toString();
        String l_strBaseName = l_strParentName.substring(0, l_strParentName.indexOf("["));
        String JustOneName = "99";
        String l_strAllStorageName = l_storageID.getName();
        // New name: the base before '[', then '[', the total, the NAV2107 text, "99" and the
        // NAV0948 text.
        String l_strNewName = l_strBaseName.concat("[" + l_getNewSize + " "
                                          + NAV.getProperty("Navisphere.NAV2107")+ JustOneName
                                          + NAV.getProperty("Navisphere.NAV0948") );
        l_storageID.setName(l_strNewName);
        // The old full name is passed so the XML item can be found by its former alias or name.
        this.updateSPABRLPValues(l_strAllStorageName,
                                 l_storageID.getStorageId(), l_strNewName);
      }

      else {
        // A child with no LUNs keeps its base name followed by the NAV1955 text; its name must
        // contain '['.
        String l_strBaseName = l_storageID.getName().substring(0, l_storageID.getName().
            indexOf("["));
        String l_strAllStorageName = l_storageID.getName();
        String l_strNewName = l_strBaseName.concat(NAV.getProperty("Navisphere.NAV1955"));
        l_storageID.setName(l_strNewName);
        this.updateSPABRLPValues(l_strAllStorageName,
                                 l_storageID.getStorageId(), l_strNewName);
      }
    }

  }

  /**
   * Renames items in the FILE25 XML. Every item element whose storageId matches (ignoring case),
   * and whose trimmed alias or name equals oldValue ignoring case, gets newValue as its name
   * attribute. The document is then saved through CommonUtility.updateXML.
   */
  public void updateSPABRLPValues(String oldValue, String storageID,
                                  String newValue) {
    try {
      DocumentBuilderFactory dbf1 = DocumentBuilderFactory.newInstance();
      dbf1.setIgnoringComments(true);
      dbf1.setCoalescing(true);
      dbf1.setIgnoringElementContentWhitespace(true);
      dbf1.setValidating(false);
      // External general and parameter entities are turned off for this parse.
      dbf1.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf1.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder db1 = dbf1.newDocumentBuilder();
      String l_strPath = CommonUtility.getBaseFilePath(m_url,
          NAV.getProperty("Navisphere.FILE25"));
      Document doc1 = db1.parse(new File(l_strPath));
      // The second tag list is what CommonUtility.updateXML receives to save the edited document.
      NodeList orderItem = doc1.getElementsByTagName("item");
      NodeList list1 = doc1.getElementsByTagName("navisphere");

      for (int i = 0; i < orderItem.getLength(); i++) {
        Node xmlNodeDAO = orderItem.item(i);
        if (xmlNodeDAO != null) {
          NamedNodeMap namedNodeMapDAO = xmlNodeDAO.getAttributes();
          Node aNodeDAO = namedNodeMapDAO.getNamedItem("alias");
          Node nNodeDAO = namedNodeMapDAO.getNamedItem("name");
          Node idNodeDAO = namedNodeMapDAO.getNamedItem("id");
          Node sIdNodeDAO = namedNodeMapDAO.getNamedItem("storageId");
          // A missing attribute that gets read throws inside the try; the empty catch discards the
          // exception and the file is not saved.
          if ( ( (sIdNodeDAO.getNodeValue().equalsIgnoreCase(storageID))) &&
              ( (aNodeDAO.getNodeValue().trim().equalsIgnoreCase(oldValue) ||
                 nNodeDAO.getNodeValue().trim().equalsIgnoreCase(oldValue)))) {
            nNodeDAO.setNodeValue(newValue);
          }
        }
      }
      CommonUtility.updateXML(list1, l_strPath);
    }
    catch (Exception e) {}
  }

// Adding LUNs to the private LUNs of the given RAID group
   private void addToRaidPrivateLuns(NavTreeXmlDAO navdata, String raidId,
                                    String parentRaid) {
    // Searches the whole series subtree for a node named parentRaid that has children. The id of
    // its last child starting with "Private" becomes the insert target, and when several nodes
    // share the name, the last one found wins.
    NavTreeXmlDAO deviceNode = new NavTreeXmlDAO();
    String l_privateId = "";
    NavTreeXmlDAO l_navTreeXmlDAO1 = new NavTreeXmlDAO();
    for (Enumeration enum2 = m_seriesNavTreeXmlDAO.depthFirstEnumeration();
         enum2.hasMoreElements(); ) {
      NavTreeXmlDAO tempDAO = (NavTreeXmlDAO) enum2.nextElement();
      if (tempDAO.getName().equalsIgnoreCase(parentRaid.trim()) &&
          tempDAO.getChildCount() > 0) {
        Enumeration d = tempDAO.children();
        while (d.hasMoreElements()) {
          NavTreeXmlDAO l_navTreeXmlDAO = (NavTreeXmlDAO) d.nextElement();
          if (l_navTreeXmlDAO.getName().equalsIgnoreCase("Disks")) {
            l_navTreeXmlDAO1 = (NavTreeXmlDAO) l_navTreeXmlDAO.getChildAt(0);
          }
          if (l_navTreeXmlDAO.getName().startsWith("Private")) {
            l_privateId = l_navTreeXmlDAO.getObjectId();
          }
        }
      }
    }

    NavTreeXmlDAO newpri = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
        l_privateId);
    JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
    m_jiFrame = null;
    m_jiFrame = CommonUtility.getInternalFrame(frames,
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();
      // navdata is appended as the Private folder's last child and recorded in the XML with
      // raidId.
      dftm.insertNodeInto(navdata, newpri, newpri.getChildCount());
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), navdata,
                                                     newpri.getObjectId(),
                                                     raidId);
    }
    // Refresh the trees in all frames
    for (int i = 0; i < m_jiFrame.length; i++) {
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
    }
  }

  /**
   * Moves navdata into the matching RAID group's private LUN folder under newParent. The group is
   * found from navdata's location under RAID in its own storage node, nodes with navdata's alias
   * are removed from newParent's RAID groups, and navdata is then inserted and written to XML.
   */
  public void addToRaidPrivateLuns(NavTreeXmlDAO navdata, String raidId,
                                   NavTreeXmlDAO newParent) {
    NavTreeXmlDAO deviceNode = new NavTreeXmlDAO();
    String l_luns = "";
    NavTreeXmlDAO l_navTreeXmlDAO1 = new NavTreeXmlDAO();
    NavTreeXmlDAO parent1 = new NavTreeXmlDAO();
    NavTreeXmlDAO parent2 = new NavTreeXmlDAO();
    NavTreeXmlDAO pl = new NavTreeXmlDAO();
    NavTreeXmlDAO nv1 = new NavTreeXmlDAO();
    NavTreeXmlDAO l_navTreeXmlDAO2 = navdata;
    NavTreeXmlDAO nv2 = new NavTreeXmlDAO();

    String storageId = l_navTreeXmlDAO2.getStorageId();
    String l_navTreeXmlDAOj = "";
    // navdata's storage id names the storage node whose RAID subtree is searched for a node with
    // navdata's id.
    NavTreeXmlDAO ld = CommonUtility.getObjectById(storageId);

    for (Enumeration enum2 = ld.depthFirstEnumeration();
         enum2.hasMoreElements(); ) {

      NavTreeXmlDAO tempDAO = (NavTreeXmlDAO) enum2.nextElement();
      if (tempDAO.getObjectId() != null &&
          tempDAO.getObjectId().equalsIgnoreCase("RAID")) {
        for (Enumeration enum3 = tempDAO.depthFirstEnumeration();
                 enum3.hasMoreElements(); ) {
          NavTreeXmlDAO tempDAO1 = (NavTreeXmlDAO) enum3.nextElement();
          if (tempDAO1.getObjectId() != null && tempDAO1.getObjectId().
              equalsIgnoreCase(l_navTreeXmlDAO2.getObjectId())) {
            // The parent is the RAID group; its name string and the part before '[' are kept.
            l_navTreeXmlDAOj = tempDAO1.getParent().toString();
            l_luns = l_navTreeXmlDAOj.substring(0, l_navTreeXmlDAOj.indexOf("["));
            parent1 = (NavTreeXmlDAO) tempDAO1.getParent();
          }
        }
      }
    }
    String gh = l_navTreeXmlDAOj;
    int d = gh.indexOf("[");
    // The group number is the two characters just before '[', trimmed: "RAID Group 5 [...]" gives
    // "5".
    String h = gh.substring(gh.indexOf("[") - 2, d).trim();
    nv2 = null;
    pl = null;
    nv1 = CommonUtility.getObjectById(newParent, "RAID");
    NavTreeXmlDAO raidGroupNode = CommonUtility.getObjectById(nv1, h);
    // The private folder id follows the pattern LUN_PV_n_n, so group 5 gives LUN_PV_5_5.
    NavTreeXmlDAO privateLunFolder = CommonUtility.getObjectById(raidGroupNode, "LUN_PV" + "_" + h + "_" + h);

    m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    // Node with navdata's id inside newParent; its alias drives the removals below.
    NavTreeXmlDAO navd = CommonUtility.getObjectById(newParent,
      l_navTreeXmlDAO2.getObjectId());
    ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
      newParent, "RAID");
    NavTreeXmlDAO deviceNode1 = ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getResultDAO();
    for (int i = 0; i < deviceNode1.getChildCount(); i++) {
      Enumeration enum_1 = deviceNode1.children();
      NavTreeXmlDAO l_raidDAO = null;
      while(enum_1.hasMoreElements())
      {
        l_raidDAO = (NavTreeXmlDAO) enum_1.nextElement();
        String cc = l_raidDAO.getAliasName().toString();
        // Children of any RAID group whose alias equals navd's are detached, as is any RAID group
        // with that alias.
        if (l_navTreeXmlDAOj.substring(0, l_navTreeXmlDAOj.indexOf("[")).trim().equalsIgnoreCase(l_luns.trim())) {
          // the inner loop has its own index
          for (int j = 0; j < l_raidDAO.getChildCount(); j++) {
            Enumeration enum_2 = l_raidDAO.children();
            NavTreeXmlDAO l_storageDAO = null;
            while(enum_2.hasMoreElements()){
              l_storageDAO = (NavTreeXmlDAO) enum_2.nextElement();
              if (navd.getAliasName().trim().equalsIgnoreCase(l_storageDAO.
                  getAliasName().trim())) {
                l_storageDAO.removeFromParent();
              }
            }
          }
        }
        if (navd.getAliasName().trim().equalsIgnoreCase(l_raidDAO.
          getAliasName().trim())) {
          l_raidDAO.removeFromParent();
        }
      }
    }

    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();
      // Inserted at the end of the private folder and written under newParent's id with raidId.
      dftm.insertNodeInto(navdata, privateLunFolder, privateLunFolder.getChildCount());
      m_navReservedLunUpdateXML.addNodeToXmlFile(newParent.
                                                     getObjectId(), navdata,
                                                     privateLunFolder.getObjectId(),
                                                     raidId);

      // Refresh the trees in all frames
      for (int i = 0; i < m_jiFrame.length; i++) {
        ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
        ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
      }
    }
  }

// When we add luns to sp from RLP luns
  private void addToSPABPrivateLuns(NavTreeXmlDAO navdata, String lunid) {
    // Detaches a same-alias entry from SPA01 or SPB01 (isInSpaSpb removes as it checks) and puts
    // navdata under LUN_PV_Lun01; an XML write happens for each side that matched.
    NavTreeXmlDAO spDAO = new NavTreeXmlDAO();
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        m_seriesNavTreeXmlDAO,
                        "SPA01"))) {
      spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "LUN_PV_Lun01");
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), navdata,
                                                     spDAO.getObjectId(),
                                                     lunid);

    }
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        m_seriesNavTreeXmlDAO,
                        "SPB01"))) {
      spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "LUN_PV_Lun01");
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), navdata,
                                                     spDAO.getObjectId(),
                                                     lunid);
    }

    m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
     "com.lorriria.navisphere.client.framework.NavInternalFrame");

    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();

      // With neither side matched, spDAO is still the fresh node with no name, so LUN_PV_Lun01 is
      // used either way.
      if(spDAO.getName() == null) {
        if(this.SPAprivate) {
          spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                          "LUN_PV_Lun01");
        } else {
          spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                                          "LUN_PV_Lun01");
        }
      }
      // Appended as the last child through the model, so the tree views are notified.
      dftm.insertNodeInto(navdata, spDAO, spDAO.getChildCount());
    }

    for (int i = 0; i < m_jiFrame.length; i++) {
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
    }
  }

// When we add luns to RLP from SPA/SPB luns
  private void addToRLPLuns(NavTreeXmlDAO navdata, String lunid) {
    // Like addToSPABPrivateLuns but for the pool side: an SPA01 match targets LUN_PV_SPA_00 and an
    // SPB01 match targets RLP, with SPB winning when both match. With no match the node goes under
    // RLP without an XML write.
    NavTreeXmlDAO spDAO = new NavTreeXmlDAO();
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        m_seriesNavTreeXmlDAO,
                        "SPA01"))) {
      spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "LUN_PV_SPA_00");
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), navdata,
                                                     spDAO.getObjectId(),
                                                     lunid);

    }
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        m_seriesNavTreeXmlDAO,
                        "SPB01"))) {
      spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP");
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
                                                     getObjectId(), navdata,
                                                     spDAO.getObjectId(),
                                                     lunid);
    }

    m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");

    if (m_jiFrame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getModel();

    if(spDAO.getName() == null) {
      if(this.SPAprivate) {
         spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                          "RLP");
      } else {
       spDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
                                        "RLP");
      }
    }
      dftm.insertNodeInto(navdata, spDAO, spDAO.getChildCount());
    }

    // Refresh the trees in all frames
    for (int i = 0; i < m_jiFrame.length; i++) {
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.updateUI();
      ( (NavInternalFrame) m_jiFrame[i]).nttp.storageTree.repaint();
    }
  }

  /**
   * Returns true when any node named spaspb (ignoring case) has a Private... child whose own
   * child's name starts with id. The whole series tree is walked with no early exit, and the
   * prefix match lets "LUN 1" also match "LUN 12".
   */
  private boolean isInPrivateSpaSpb(String spaspb, String id) {
    boolean l_boolvalue = false;
    Enumeration enumeration = m_seriesNavTreeXmlDAO.depthFirstEnumeration();
    while (enumeration.hasMoreElements()) {
      NavTreeXmlDAO storageNode = (NavTreeXmlDAO) enumeration.nextElement();
      if (storageNode.getChildCount() > 0) {
        if (storageNode.getName().equalsIgnoreCase(spaspb)) {
          Enumeration storageEnum = storageNode.children();
          while (storageEnum.hasMoreElements()) {
            NavTreeXmlDAO storageChildNode = (NavTreeXmlDAO) storageEnum.
                nextElement();
            if (storageChildNode.getName().startsWith("Private")) {
              Enumeration storageEnum1 = storageChildNode.children();
              while (storageEnum1.hasMoreElements()) {
                NavTreeXmlDAO storageChildNode1 = (NavTreeXmlDAO) storageEnum1.
                    nextElement();
                if (storageChildNode1.getName().startsWith(id)) {
                  l_boolvalue = true;
                }
              }
            }
          }
        }
      }
    }
    return l_boolvalue;
  }

  /**
   * Public variant that takes the storage node explicitly; its steps match the private overload,
   * except there is no fallback target when neither side matches.
   */
  public void addToSPABPrivateLuns(NavTreeXmlDAO navdata, String lunid,NavTreeXmlDAO storageNodeDAO) {
    JInternalFrame[] frame=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO newpri = new NavTreeXmlDAO();
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        storageNodeDAO,
                        "SPA01"))) {
      newpri = CommonUtility.getObjectById(storageNodeDAO,"LUN_PV_Lun01");
      m_navReservedLunUpdateXML.addNodeToXmlFile(storageNodeDAO.getObjectId(),
          navdata,newpri.getObjectId(),lunid);

    }
    if (this.isInSpaSpb(navdata, CommonUtility.getObjectById(
                        storageNodeDAO,"SPB01"))) {
      newpri = CommonUtility.getObjectById(storageNodeDAO, "LUN_PV_Lun01");
      m_navReservedLunUpdateXML.addNodeToXmlFile(m_seriesNavTreeXmlDAO.
          getObjectId(), navdata,newpri.getObjectId(),lunid);
    }

    if (frame != null) {
      DefaultTreeModel dftm = (DefaultTreeModel)
          ( (NavInternalFrame)frame[0]).nttp.storageTree.getModel();
      dftm.insertNodeInto(navdata, newpri, newpri.getChildCount());
    }

    for (int i = 0; i < frame.length; i++) {
      ( (NavInternalFrame)frame[i]).nttp.storageTree.updateUI();
      ( (NavInternalFrame)frame[i]).nttp.storageTree.repaint();
    }
  }

  /**
   * Not a pure check: every child of lunId whose alias equals navdata's (trimmed, ignoring case)
   * is detached, and true means at least one was. Calling it again with the same arguments returns
   * false.
   */
  private boolean isInSpaSpb(NavTreeXmlDAO navdata, NavTreeXmlDAO lunId) {
    NavTreeXmlDAO spaParent = lunId;
    boolean spaLunId = false;
    // The outer count is re-read on each pass as children are removed; the inner enumeration does
    // the work.
    for (int i = 0; i < spaParent.getChildCount(); i++) {
      Enumeration enum1 = spaParent.children();
      String aliasName = null;
      while (enum1.hasMoreElements()) {
        NavTreeXmlDAO spaChild = (NavTreeXmlDAO) enum1.nextElement();
        if (navdata.getAliasName().trim().equalsIgnoreCase(spaChild.getAliasName().
            trim())) {
          spaChild.removeFromParent();
          spaLunId = true;
        }
      }
    }
    return spaLunId;
  }

  /**
   * Fills l_reservedLunDAO, which the caller must have created, from a tree name of the form "name
   * [id; type]". "LUN 9 [9; RAID 5]" gives alias "LUN 9 ", RAID type "RAID 5", icon
   * nv_ln_type_five.gif and an id built from "9".
   */
  private void constructTreeNode(String l_strtreename) {

    String l_strtreename1 = l_strtreename;

    String l_strRaidType = "DISK";
    String l_strRaidName = l_strtreename1.substring(0,
        l_strtreename1.indexOf("]"));
    // Needs '[' before the first ';', or substring throws; the ';' check below therefore only sees
    // names that have one.
    String LunId = l_strtreename1.substring(l_strtreename1.indexOf("[") + 1,
                                            l_strtreename1.indexOf(";"));

    // The type is the text between the first ';' and the first ']', trimmed and cut again at any
    // further ';': "[9; RAID 5; x]" gives "RAID 5".
    if (l_strtreename1.indexOf(";") != -1) {
      l_strRaidType = l_strtreename1.substring(l_strtreename1.indexOf(";") + 1,
                                               l_strtreename1.indexOf("]")).trim();
      if (l_strRaidType.indexOf(";") != -1) {
        l_strRaidType = l_strRaidType.substring(0, l_strRaidType.indexOf(";"));
      }
    }
    // Names without the "; Reserved LUN Pool; Free" marker are rebuilt as everything before ']'
    // plus the NAV0954 text; names with the marker are kept whole.
    if (l_strRaidName.indexOf("; Reserved LUN Pool; Free") < 0) {
      l_strtreename1 = l_strRaidName.concat(NAV.getProperty("Navisphere.NAV0954"));
    }
    l_reservedLunDAO.setAliasName(l_strtreename1.substring(0,
                                                           l_strtreename1.
                                                           indexOf("[")));
    l_reservedLunDAO.setName(l_strtreename1);
    // Reserved id: the NAV1317 text, "LUN " and the trimmed id; the object id adds the NAV0973
    // text, while the source LUN keeps the id without it.
    m_strReservedLunId = NAV.getProperty("Navisphere.NAV1317") + "LUN " + LunId.trim();
    l_reservedLunDAO.setObjectId(m_strReservedLunId + NAV.getProperty("Navisphere.NAV0973"));
    String l_strLunIcon = "";
    // RAID 2 maps to the disk-type LUN icon; DISK and any unlisted type use nv_disk.gif.
    if (l_strRaidType.trim().equalsIgnoreCase("DISK")) {
      l_strLunIcon = "/images/tree/nv_disk.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 1")) {
      l_strLunIcon = "/images/tree/nv_ln_type_one.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 5")) {
      l_strLunIcon = "/images/tree/nv_ln_type_five.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 2")) {
      l_strLunIcon = "/images/tree/nv_ln_type_disk.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 3")) {
      l_strLunIcon = "/images/tree/nv_ln_type_three.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 0")) {
      l_strLunIcon = "/images/tree/nv_ln_type_zero.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 1/0")) {
      l_strLunIcon = "/images/tree/nv_ln_type_onebyzero.gif";
    }
    else if (l_strRaidType.trim().equalsIgnoreCase("RAID 6")) {
      l_strLunIcon = "/images/tree/nv_raid6.gif";
    }
    else {
      l_strLunIcon = "/images/tree/nv_disk.gif";
    }
    l_strLunIcon = CommonUtility.getBaseFilePath(m_url, l_strLunIcon);

    l_reservedLunDAO.setIcon(l_strLunIcon);
    l_reservedLunDAO.setOpenIcon(l_strLunIcon);
    l_reservedLunDAO.setCloseIcon(l_strLunIcon);
    l_reservedLunDAO.setPopupId("3");
    l_reservedLunDAO.setStorageId(m_strSeriesID);
    l_reservedLunDAO.setRawIcon(l_strLunIcon);
    l_reservedLunDAO.setRawCloseIcon(l_strLunIcon);
    l_reservedLunDAO.setRawOpenIcon(l_strLunIcon);
    l_reservedLunDAO.setSourceLun(m_strReservedLunId);
  }

  private String checkRaidType(String raidid, NavTreeXmlDAO createDAO) {
    String name = "";
    if (createDAO != null) {
      Enumeration enumn = createDAO.children();
      while (enumn.hasMoreElements()) {
        NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO) enumn.nextElement();
        if (navTreeXmlDAO != null && navTreeXmlDAO.getStorageId() != null &&
            navTreeXmlDAO.getStorageId().equalsIgnoreCase(createDAO.getStorageId())
            && navTreeXmlDAO.getObjectId().equalsIgnoreCase("RAID Groups")) {
          for (int i = 0; i < navTreeXmlDAO.getChildCount(); i++) {
            NavTreeXmlDAO navTreeXmlDAO1 = (NavTreeXmlDAO) navTreeXmlDAO.children();
            for (int j = 0; j < navTreeXmlDAO1.getChildCount(); j++) {
              NavTreeXmlDAO navTreeXmlDAO2 = (NavTreeXmlDAO) navTreeXmlDAO1.
                  getChildAt(j);
              if (navTreeXmlDAO2.getObjectId() != null &&
                  navTreeXmlDAO2.getObjectId().equalsIgnoreCase("STORAGELUN")) {
                for (int k = 0; k < navTreeXmlDAO2.getChildCount(); k++) {
                  NavTreeXmlDAO navTreeXmlDAO3 = (NavTreeXmlDAO) navTreeXmlDAO2.
                      getChildAt(k);
                  if (navTreeXmlDAO3.getName().indexOf("[") != -1) {
                    String l_strLunTreeid = navTreeXmlDAO3.getName().substring(0,
                        navTreeXmlDAO3.getName().indexOf("["));

                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Builds a node named as the input up to ']' plus "; Clone Private Lun]", with icons chosen by
   * the text between its first ';' and ']' and the source LUN taken from the last
   * constructTreeNode call.
   */
  public void constructTreeNodeForClone(String l_strtreename){
    NavTreeXmlDAO cloneDAO = new NavTreeXmlDAO();
    String raidarray=l_strtreename.substring(0,l_strtreename.indexOf("]")).concat("; Clone Private Lun]");
    cloneDAO.setAliasName(raidarray.substring(0,raidarray.indexOf("[")));
    cloneDAO.setName(raidarray);

    String l_strRaidType="DISK";
    if(raidarray.indexOf(";")!=-1)
    {
         l_strRaidType=raidarray.substring(raidarray.indexOf(";")+1,raidarray.indexOf("]")).trim();
    }

    String l_strLunIcon="";
      if(l_strRaidType.trim().equalsIgnoreCase("DISK"))
    {
          l_strLunIcon="/images/tree/nv_disk.gif";
    }else if(l_strRaidType.trim().equalsIgnoreCase("RAID 1"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_one.gif";
    } else if(l_strRaidType.trim().equalsIgnoreCase("RAID 5"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_five.gif";
    } else if(l_strRaidType.trim().equalsIgnoreCase("RAID 2"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_disk.gif";
    }else if(l_strRaidType.trim().equalsIgnoreCase("RAID 3"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_three.gif";
    } else if(l_strRaidType.trim().equalsIgnoreCase("RAID 0"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_zero.gif";
    } else if(l_strRaidType.trim().equalsIgnoreCase("RAID 1/0"))
    {
          l_strLunIcon="/images/tree/nv_ln_type_onebyzero.gif";
     }else if(l_strRaidType.trim().equalsIgnoreCase("RAID 6"))
    {
          l_strLunIcon="/images/tree/nv_raid6.gif";
     } else
    {
          l_strLunIcon="/images/tree/nv_disk.gif";
    }
    l_strLunIcon=CommonUtility.getBaseFilePath(m_url, l_strLunIcon);

    cloneDAO.setIcon(l_strLunIcon);
    cloneDAO.setOpenIcon(l_strLunIcon);
    cloneDAO.setCloseIcon(l_strLunIcon);
    cloneDAO.setPopupId("3");
    cloneDAO.setStorageId(m_strSeriesID);
    cloneDAO.setRawIcon(l_strLunIcon);
    cloneDAO.setRawCloseIcon(l_strLunIcon);
    cloneDAO.setRawOpenIcon(l_strLunIcon);
    cloneDAO.setSourceLun(m_strReservedLunId);
  }

  /**
 * Create the Apply Button
 */
  public JButton getApplyButton() {
    // Apply starts disabled; moving a row between tables enables it.
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    m_jbtnApply = new JButton(NAV.getProperty("Navisphere.NAV0015"));
    m_jbtnApply.setFont(font);
    m_jbtnApply.setName("Apply_button");
    m_jbtnApply.setMnemonic('a');
    m_jbtnApply.setEnabled(false);
    // Apply and OK share applyActionPerformed, so both only open the confirm dialog.
    m_jbtnApply.addActionListener(new ActionListener() {
      /**
* The Action Event
*/
      public void actionPerformed(ActionEvent e) {
        applyActionPerformed(e);
      }
    });
    return m_jbtnApply;
  }

  /**
 * Create the Ok Button
 */
  public JButton getOKButton() {

    m_jbtnOk = new JButton(NAV.getProperty("Navisphere.NAV0052"));
    m_jbtnOk.setName("ok_button");
    m_jbtnOk.setMnemonic('o');
    m_jbtnOk.setEnabled(false);
    m_jbtnOk.addActionListener(new ActionListener() {
      /**
* The Action Event
*/
      public void actionPerformed(ActionEvent e) {
        applyActionPerformed(e);
      }
    });
    return m_jbtnOk;
  }

  /**
 * Create the Cancel Button
 */
  public JButton getCancelButton() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    m_jbtnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
    m_jbtnCancel.setFont(font);
    m_jbtnCancel.setName("Cancel_button");
    m_jbtnCancel.setMnemonic('c');
    // Cancel closes the configuration frames without touching the tree.
    m_jbtnCancel.addActionListener(new ActionListener() {
      /**
* The Action Event
*/
      public void actionPerformed(ActionEvent e) {
        cancelActionPerformed(e);
      }
    });
    return m_jbtnCancel;
  }


  /**
   * Opens a confirm dialog with this panel passed in; nothing is applied here.
   */
  public void applyActionPerformed(ActionEvent e)
 {
    JFrame owner = new JFrame();
    String buttonNameOne = NAV.getProperty("Navisphere.NAV0828");
    String buttonNameTwo = NAV.getProperty("Navisphere.NAV0655");
    String message = NAV.getProperty("Navisphere.NAV2108");
    String upperIcon = CommonUtility.getBaseFilePath(m_url,
        "/images/tree/nv_window.gif");
    NavConfirmDialog newPromptDialog = new NavConfirmDialog(owner, this, message,
        upperIcon, null,
        buttonNameOne,
        buttonNameTwo);
    NavMainApplet.desktop.add(newPromptDialog);

  }

  /**
   * Closes every NavConfigReservedLunIview frame on the desktop, disposing
   * NavStandardInternalFrame ones first, then passes focus on from the desktop.
   */
  public void cancelActionPerformed(ActionEvent e) {

    m_jiFrame = NavMainApplet.desktop.getAllFrames();
    for (int i = 0; i < m_jiFrame.length; i++) {
      if (m_jiFrame[i].getClass().getName().equals(
          "com.lorriria.navisphere.client.framework.popup.NavConfigReservedLunIview")) {
        JInternalFrame l_jiFrafor = m_jiFrame[i];
        if (l_jiFrafor instanceof NavStandardInternalFrame) {
          ( (NavStandardInternalFrame) l_jiFrafor).dispose();
        }
        NavMainApplet.desktop.remove(m_jiFrame[i]);
        NavMainApplet.desktop.revalidate();
        NavMainApplet.desktop.repaint();
        NavMainApplet.desktop.transferFocus();
      }
    }
  }

  private JButton getHelpButton() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    m_jbtnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
    m_jbtnHelp.setFont(font);
    m_jbtnHelp.setName("help_button");
    m_jbtnHelp.setMnemonic('h');
    m_jbtnHelp.addActionListener(new ActionListener(){
      /**
* The Action Event
*/
     public void actionPerformed(ActionEvent e){
        // The button only constructs a NavHelpNavigator and keeps no reference to it.
        NavHelpNavigator l_navHelpNav = new NavHelpNavigator();
     }
    });
    return m_jbtnHelp;
  }

// button to add to SPA
  private JButton getAddSPAButton() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    // The label is a literal, unlike the other buttons' localized text; NavSelectionListener
    // enables the button when a free row is selected.
    m_jbtnSPA = new JButton("Add LUN");
    m_jbtnSPA.setFont(font);
    m_jbtnSPA.setName("SPA_button");
    m_jbtnSPA.setMnemonic('A');
    m_jbtnSPA.setEnabled(false);
    m_jbtnSPA.addActionListener(new ActionListener() {
      /**
* The Action Event
*/
     public void actionPerformed(ActionEvent e) {
        addDatatoSPALuns(e);
      }
    });
    return m_jbtnSPA;
  }

// For adding the luns from available to SPA LUNS
  public void addDatatoSPALuns(ActionEvent e) {
    // Moves the selected free rows to the SP A pool table. addOn counts rows already removed, so
    // later indexes shift down: with rows 2 and 5 selected, row 2 is removed first and row 5 is
    // then read at index 4.
    int[] selRows = m_jtblAvailableLUN.getSelectedRows();
    int addOn = 0;
    Vector l_newRow1 = ( (NavTableModel) m_jtblSPALUN.getModel()).getDataVector();
    for (int i = 0; i < selRows.length; i++) {
      String rowValue = ( (NavTableDAO) m_jtblAvailableLUN.getModel().
                         getValueAt(selRows[i] - addOn, 1)).getDisplayString();
      String l_LunId = ( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 0)).getDisplayString();
      if (m_strlastremoved.length() > 0 &&
          m_strlastremoved.trim().equalsIgnoreCase(l_LunId.trim())) {
        m_boolremove = true;
      }
      else {
        m_boolremove = false;
      }
      // New pool row: name, capacity, the NAV0325 status text and the RAID type, in the pool
      // table's column order.
      Vector l_newRow = new Vector();
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 0));
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 1));
      String l_str9 = NAV.getProperty("Navisphere.NAV0325");
      NavTableDAO l_myDAO = new NavTableDAO();
      l_myDAO.setDisplayString(l_str9);
      l_newRow.add(l_myDAO);
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 2));

      // Appended straight into the SP A model's data vector, so that model fires no row event; the
      // revalidate call below follows.
      l_newRow1.add(l_newRow);
      m_availableNavTableModel.removeRow(selRows[i] - addOn);
      addOn++;
    }
    // The label is recomputed from every row of the SP A model rather than adjusted by the moved
    // size.
    String x = getRemoveSpModifiedSize(m_spaNavTableModel);
    l_jlblSize.setText(x + " " + NAV.getProperty("Navisphere.NAV0329"));
    m_jtblSPALUN.revalidate();

    // Apply and OK become usable; Add turns off until the next selection.
    m_jbtnApply.setEnabled(true);
    m_jbtnOk.setEnabled(true);
    m_jbtnSPA.setEnabled(false);
    // init builds one pool table only; the SP B button and table are never made.
    if (m_jbtnSPB != null) m_jbtnSPB.setEnabled(false);
  }

// SPB button to add
  private JButton getAddSPBButton() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

    m_jbtnSPB = new JButton(NAV.getProperty("Navisphere.NAV0010"));
    m_jbtnSPB.setFont(font);
    m_jbtnSPB.setName("SPB_button");
    m_jbtnSPB.setMnemonic('b');
    m_jbtnSPB.setEnabled(false);

    m_jbtnSPB.addActionListener(new ActionListener() {
      /**
    * The Action Event
    */
     public void actionPerformed(ActionEvent e) {
        addDatatoSPBLuns(e);
      }
    });
    return m_jbtnSPB;
  }

// For adding the available luns to SPB luns
  public void addDatatoSPBLuns(ActionEvent e) {
    // SP B twin of addDatatoSPALuns; it needs createSPBLunsTable to have built m_jtblSPBLUN and
    // m_spBModel.
    int[] selRows = m_jtblAvailableLUN.getSelectedRows();
    int addOn = 0;
    Vector l_newRow1 = ( (NavTableModel) m_jtblSPBLUN.getModel()).getDataVector();
    for (int i = 0; i < selRows.length; i++) {
      String rowValue = ( (NavTableDAO) m_jtblAvailableLUN.getModel().
                         getValueAt(selRows[i] - addOn, 1)).getDisplayString();
      String l_LunId = ( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 0)).getDisplayString();
      if (m_strlastremoved.length() > 0 &&
          m_strlastremoved.trim().equalsIgnoreCase(l_LunId.trim())) {
        m_boolremove = true;
      }
      else {
        m_boolremove = false;
      }
      Vector l_newRow = new Vector();
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 0));
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 1));
      String l_str9 = NAV.getProperty("Navisphere.NAV0325");
      NavTableDAO l_myDAO = new NavTableDAO();
      l_myDAO.setDisplayString(l_str9);
      l_newRow.add(l_myDAO);
      l_newRow.add( (NavTableDAO) m_jtblAvailableLUN.getModel().getValueAt(
          selRows[i] - addOn, 2));

      l_newRow1.add(l_newRow);
      m_availableNavTableModel.removeRow(selRows[i] - addOn);
      addOn++;
    }

    String x = getRemoveSpModifiedSize(m_spBModel);
    l_jlblSpbSize.setText(x + " " + NAV.getProperty("Navisphere.NAV0329"));
    m_jtblSPBLUN.revalidate();

    m_jbtnApply.setEnabled(true);
    m_jbtnOk.setEnabled(true);
    m_jbtnSPB.setEnabled(false);
    m_jbtnSPA.setEnabled(false);
  }

// button to remove the luns from SPA luns to available
  private JButton getRemoveLUNButton() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

    m_jbtnRemove = new JButton(NAV.getProperty("Navisphere.NAV0059"));
    m_jbtnRemove.setFont(font);
    m_jbtnRemove.setName("Remove_button");
    m_jbtnRemove.setMnemonic('r');
    m_jbtnRemove.setEnabled(false);
    m_jbtnRemove.addActionListener(new ActionListener() {
      /**
* The Action Event
*/
     public void actionPerformed(ActionEvent e) {
        addDatatoAvailableLuns(e);
      }
    });
    return m_jbtnRemove;
  }
// remove data from spa luns to available lun table
  public void addDatatoAvailableLuns(ActionEvent e){
    // Moves the selected pool rows back to the free table, with the same addOn index shift as the
    // add handlers.
    int[] selRows = m_jtblSPALUN.getSelectedRows();
    int addOn = 0;
    Vector l_availableVector = ( (NavTableModel) m_jtblAvailableLUN.getModel()).
        getDataVector();
    for (int i = 0; i < selRows.length; i++) {
      String rowValue = ( (NavTableDAO) m_jtblSPALUN.getModel().getValueAt(
          selRows[i] - addOn, 1)).getDisplayString();
      String l_LunId = ( (NavTableDAO) m_jtblSPALUN.getModel().getValueAt(
          selRows[i] - addOn, 0)).getDisplayString();
      // Remembers the LUN moved back; the four-argument addToTree and the add handlers compare
      // against it.
      m_strlastremoved = l_LunId;

      if (m_strlastremoved.length() > 0 &&
          m_strlastremoved.trim().equalsIgnoreCase(l_LunId.trim())) {
        m_boolremove = true;
      }
      else {
        m_boolremove = false;
      }
      // The row is built as name, capacity, " FC" and the RAID type from pool column 3.
      Vector l_newRow = new Vector();
      l_newRow.add(m_jtblSPALUN.getModel().getValueAt(selRows[i] - addOn, 0));
      l_newRow.add(m_jtblSPALUN.getModel().getValueAt(selRows[i] - addOn, 1));
      String l_str9 = " FC";
      NavTableDAO l_myDAO = new NavTableDAO();
      l_myDAO.setDisplayString(l_str9);
      l_newRow.add(l_myDAO);
      // For Adding Raid Type
      l_newRow.add( (NavTableDAO) m_jtblSPALUN.getModel().getValueAt(
          selRows[i] - addOn, 3));

      l_availableVector.add(l_newRow);
      m_spaNavTableModel.removeRow(selRows[i] - addOn);
      addOn++;
    }
    String l_spaSize = "0";
    // The SP A label is recomputed from the rows left in the model.
    String l_strModified = getRemoveSpModifiedSize(this.m_spaNavTableModel);
    l_jlblSize.setText(l_strModified + " " + NAV.getProperty("Navisphere.NAV0329"));
    m_jtblAvailableLUN.revalidate();
    m_jbtnApply.setEnabled(true);
    m_jbtnOk.setEnabled(true);
    m_jbtnRemove.setEnabled(false);
  }

  // Sums the sizes (in GB) in column 1 of the given table model
  private String getRemoveSpModifiedSize(NavTableModel l_model) {
    // Returns an empty string when the model has no rows, so the label then shows only the NAV0329
    // text. "20 GB" and "512 MB" give "20.5"; a value with neither MB nor a 'G' throws.
    String l_newSize = "";
    double l_dmodifiedSize = 0;
    for(int i=0;i<l_model.getRowCount();i++)
    {
        String l_Lunsize = "";
        String raidStatus = "";
        String spSize = "0";

        // Column 1 holds the capacity string as NavGetLunSize returned it.
        NavTableDAO ndao =(NavTableDAO) l_model.getValueAt(i , 1);
        spSize = ndao.getDisplayString();

        if (spSize.trim().endsWith("MB")) {
          l_Lunsize = (String.valueOf(Double.parseDouble(spSize.substring(0,
              spSize.indexOf("M"))) / 1024));
        }
        else {
          l_Lunsize = spSize.substring(0, spSize.indexOf("G"));
        }
        l_dmodifiedSize = l_dmodifiedSize + Double.parseDouble(l_Lunsize);
        l_newSize = Double.toString( l_dmodifiedSize);
        if (l_newSize.length() > 6) {
          l_newSize = l_newSize.substring(0, Math.min(l_newSize.length(), l_newSize.indexOf(".") + 4));
        }
    }
    return l_newSize;
  }

  private boolean duplicateluninSpaSpb(NavTreeXmlDAO navdata,
                                            NavTreeXmlDAO lunId) {
    NavTreeXmlDAO spaParent = lunId;
    String aliId = "";
    boolean spaLunId = false;
    for (int i = 0; i < spaParent.getChildCount(); i++) {
      Enumeration enum1 = spaParent.children();
      String aliasName = null;
      while (enum1.hasMoreElements()) {
        NavTreeXmlDAO spaChild = (NavTreeXmlDAO) enum1.nextElement();

        if (navdata.getAliasName().startsWith(aliasName)) {
          spaChild.removeFromParent();
          spaLunId = true;
        }
      }
    }

    return spaLunId;
  }

  // Subtracts the given LUN size from the SPA total and returns the new total
  public String getRemoveSpaModifiedSize(String dLunSize) {
    // Null returns an empty string and leaves the running total unchanged.
    if (dLunSize == null) {
      return "";
    }
    String LunSize = "";
    if (dLunSize.trim().endsWith("MB")) {
      LunSize = String.valueOf( (Double.parseDouble(dLunSize.substring(0,
          dLunSize.indexOf("M"))) / 1024));
    }
    else {
      LunSize = dLunSize.substring(0, dLunSize.indexOf("G"));
    }
    // The field keeps the total across calls: starting from 30.0, "2 GB" gives "28.0" and a
    // further "512 MB" gives "27.5".
    m_dSPAmodifiedSize = m_dSPAmodifiedSize - Double.parseDouble(LunSize);
    String l_newSize = Double.toString(m_dSPAmodifiedSize);
    if (l_newSize.length() > 6) {
          l_newSize = l_newSize.substring(0, Math.min(l_newSize.length(), l_newSize.indexOf(".") + 4));
    }
    return l_newSize;
  }

  public String getRemoveSpbModifiedSize(String dLunSize) {
    if (dLunSize == null) {
      return "";
    }

    String LunSize = "";
    if (dLunSize.trim().endsWith("MB")) {
      LunSize = String.valueOf( (Double.parseDouble(dLunSize.substring(0,
          dLunSize.indexOf("M"))) / 1024));
    }
    else {
      LunSize = dLunSize.substring(0, dLunSize.indexOf("G"));
    }
    // Same as the SP A variant, applied to m_dSPBmodifiedSize.
    m_dSPBmodifiedSize = m_dSPBmodifiedSize - Double.parseDouble(LunSize);
    String l_newSize = Double.toString(m_dSPBmodifiedSize);
    if (l_newSize.length() > 6) {
          l_newSize = l_newSize.substring(0, Math.min(l_newSize.length(), l_newSize.indexOf(".") + 4));
    }

    return l_newSize;
  }

// Converts the given LUN size to a GB value string
  public String getSpaModifiedSize(String spaLunSize) {
    // Null returns an empty string; the result describes this one size only, so "1536 MB" gives
    // "1.5".
    if (spaLunSize == null) {
      return "";
    }

    double SpaLunSize = 0;
    String LunSize = "";
    // Unlike the Remove variants, the suffix test has no trim, so a trailing space after MB sends
    // the value to the 'G' branch, which throws when there is no 'G'.
    if (spaLunSize.endsWith("MB")) {
      LunSize = String.valueOf( (Double.parseDouble(spaLunSize.substring(0,
          spaLunSize.indexOf("M"))) / 1024));
    }
    else {
      LunSize = spaLunSize.substring(0, spaLunSize.indexOf("G"));
    }
    SpaLunSize = SpaLunSize + Double.parseDouble(LunSize);
    String l_newSize = Double.toString(SpaLunSize);
       if (l_newSize.length() > 6) {
          l_newSize = l_newSize.substring(0, Math.min(l_newSize.length(), l_newSize.indexOf(".") + 4));
    }
    return l_newSize;
  }
// Converts the given LUN size to a GB value string
  public String getSpbModifiedSize(String spbLunSize) {
    // SP B twin of getSpaModifiedSize.
    double spbLunSizeDouble = 0;
    if (spbLunSize == null) {
      return "";
    }
    String LunSize = "";
    if (spbLunSize.endsWith("MB")) {
      LunSize = String.valueOf( (Double.parseDouble(spbLunSize.substring(0,
          spbLunSize.indexOf("M"))) / 1024));
    }
    else {
      LunSize = spbLunSize.substring(0, spbLunSize.indexOf("G"));
    }
    spbLunSizeDouble = spbLunSizeDouble + Double.parseDouble(LunSize);
    String l_newSize = Double.toString(spbLunSizeDouble);
       if (l_newSize.length() > 6) {
          l_newSize = l_newSize.substring(0, Math.min(l_newSize.length(), l_newSize.indexOf(".") + 4));
    }
    return l_newSize;
  }

  /**
 * Create the Chunk Size Label
 */
  private JLabel getChunkSizeLabel() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    m_jlblChunkSize = new JLabel();
    m_jlblChunkSize.setName("Chunk Size");
    m_jlblChunkSize.setText(NAV.getProperty("Navisphere.NAV2109"));
    m_jlblChunkSize.setFont(font);


    return m_jlblChunkSize;
  }

  /**
 * Create the Chunk Size ComboBox
 */
  private JComboBox getChunkSizeCombo() {
    // Three localized chunk-size choices.
    String[] value = {NAV.getProperty("Navisphere.NAV0171"),
        NAV.getProperty("Navisphere.NAV0173"),
        NAV.getProperty("Navisphere.NAV2110")};
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    m_jcmbChunkSize = new JComboBox(value);
    m_jcmbChunkSize.setName("Chunk Size");
    // The second setName replaces the first, so the component's name is the NAV2225 text.
    m_jcmbChunkSize.setName(NAV.getProperty("Navisphere.NAV2225"));
    m_jcmbChunkSize.setFont(font);


    return m_jcmbChunkSize;
  }



  /**
 * Create the Available LUNs Table
 */

  public JScrollPane createAvailableLUNsTable() {
    // Headers are appended to a field vector, so a second call would double the columns.
    m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
    m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
    m_vecAvailableLUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));
    // Also fills m_vecFreeLuns and availableId through getFreeLuns.
    m_vecAvailableLUNData = getAvailableData();

    m_availableNavTableModel = new NavTableModel(m_vecAvailableLUNData, m_vecAvailableLUNCol);
    m_jtblAvailableLUN = new JTable(m_availableNavTableModel);
    m_jtblAvailableLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    m_jtblAvailableLUN.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

    m_jtblAvailableLUN.setRowSelectionAllowed(true);
    m_jtblAvailableLUN.setShowHorizontalLines(false);
    m_jtblAvailableLUN.setShowVerticalLines(false);
    m_jtblAvailableLUN.getColumnModel().getColumn(0).setPreferredWidth(80);
    m_jtblAvailableLUN.getColumnModel().getColumn(1).setPreferredWidth(50);
    m_jtblAvailableLUN.getColumnModel().getColumn(2).setPreferredWidth(80);


    ListSelectionModel l_lunModel = m_jtblAvailableLUN.getSelectionModel();
    // Single selection, so the add handlers move at most one row at a time.
    m_jtblAvailableLUN.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    l_lunModel.addListSelectionListener(new NavSelectionListener());

    for (int x = 0; x < m_jtblAvailableLUN.getColumnCount(); x++) {
      m_jtblAvailableLUN.getColumnModel().getColumn(x).setCellRenderer(m_navTableCellRenderer);
    }

    // The title border carries the NAV0266 text, and the horizontal scroll bar is always shown.
    m_jscrlAvailableLun = new JScrollPane(m_jtblAvailableLUN);
    m_jscrlAvailableLun.getViewport().setBackground(Color.white);
    m_jtblAvailableLUN.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    m_jtblAvailableLUN.getTableHeader().setReorderingAllowed(false);
    m_jtblAvailableLUN.getTableHeader().setResizingAllowed(true);

    m_jtblAvailableLUN.setAutoscrolls(false);
    font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    etchedBorder = new EtchedBorder();
    titleBorder = new TitledBorder(etchedBorder, NAV.getProperty("Navisphere.NAV0266"));
    titleBorder.setTitleFont(font);
    m_jscrlAvailableLun.setBorder(titleBorder);
    m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    return m_jscrlAvailableLun;
  }

  /**
   * Used by the free, SP A and SP B tables: any selection change re-checks the free table for Add
   * and the SP A table for Remove. m_jtblSPALUN and both buttons must exist when it fires.
   */
  class NavSelectionListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      if (m_jtblAvailableLUN.getSelectedRow() != -1) {
        m_jbtnSPA.setEnabled(true);
      }
      else {
        m_jbtnSPA.setEnabled(false);
      }
      if (m_jtblSPALUN.getSelectedRow() != -1) {
        m_jbtnRemove.setEnabled(true);
      }
      else {
        m_jbtnRemove.setEnabled(false);
      }
    }
  }

  public Vector getAvailableData() {
    Enumeration enumRaid = null;
    NavTreeXmlDAO raidCTX = null;
    Vector dataVector = new Vector();
    // One scratch node reused for every row; only its name is set, for getLunDriveType to match by
    // alias.
    NavTreeXmlDAO l_navTreeXmlDAO = new NavTreeXmlDAO();

    // Free LUN names; availableId holds their ids at the same indexes.
    m_vecFreeLuns = getFreeLuns();
    for (int i = 0; i < m_vecFreeLuns.size(); i++) {
      Vector row = new Vector();
      row.add(m_vecFreeLuns.get(i));

      l_navTreeXmlDAO.setName( ( (NavTableDAO) m_vecFreeLuns.get(i)).getDisplayString());
      String myLunName = ( (NavTableDAO) m_vecFreeLuns.get(i)).getDisplayString();
      String arrayid=( (NavTableDAO)availableId.get(i)).getDisplayString();
      NavGetLunSize l_lunSize = null;
      // The same id is passed as both NavGetLunSize arguments, and the capacity string is stored
      // as returned.
      l_lunSize = new NavGetLunSize(m_seriesNavTreeXmlDAO, arrayid, arrayid);
      m_strCapacity = l_lunSize.getCapacity();
      NavTableDAO navDAO = new NavTableDAO();
      navDAO.setDisplayString(m_strCapacity);
      row.add(navDAO);

      // Putting the raid type to Row Vector
      NavTableDAO raidDAO = new NavTableDAO();
      // The RAID type is read relative to the tree's current selection, through getLunDriveType.
      String strRaidName = getLunDriveType(l_navTreeXmlDAO);
      raidDAO.setDisplayString(strRaidName);
      row.add(raidDAO);
      dataVector.add(row);
    }
    return dataVector;
  }

  // Returns the free LUNs from the dropdown data that are not in a storage group
  public Vector getFreeLuns() {
    // A fresh list is built on each call, while availableId keeps growing.
    m_vecLunIdAvailble = new Vector();
    // Dropdown data comes from the XML file named by FILE11, filtered to the series id.
    DropDownXML dObj = new DropDownXML(CommonUtility.getBaseFilePath(m_url,
        NAV.getProperty("Navisphere.FILE11")));
    m_vecLunIdDropDownLun = dObj.getDropDown("lun", "groupLun", m_seriesNavTreeXmlDAO.getSeriesId());
    for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++) {
      NavDropDownDAO dropDownDAO = null;
      dropDownDAO = (NavDropDownDAO) m_vecLunIdDropDownLun.elementAt(i);
      // Only entries whose status equals the NAV1037 text count as free, and those are then
      // dropped when a storage group lists the same LUN name.
      if (dropDownDAO.getStatus().equalsIgnoreCase( NAV.getProperty("Navisphere.NAV1037")))
      {
        NavTableDAO lunNavTableDAO = new NavTableDAO();
        NavTableDAO lunIdTableDAO = new NavTableDAO();
        // The storage node is looked up by the selected node's storage id, not through the series
        // node.
        if(isNotLunUnderSG(CommonUtility.getObjectById(m_selectedNavTreeXmlDAO.getStorageId()),dropDownDAO.getName()))
        {
          lunNavTableDAO.setDisplayString(dropDownDAO.getName());
          m_vecLunIdAvailble.add(lunNavTableDAO);
          lunIdTableDAO.setDisplayString(dropDownDAO.getId());
          availableId.add(lunIdTableDAO);
        }
      }
    }
    return m_vecLunIdAvailble;
  }

  /**
   * Returns true unless a child of storageNodeDAO with the same storage id and object id
   * STOREGROUPS has, under a STORAGELUN node of one of its groups, an entry whose name before '['
   * equals lunName (trimmed, ignoring case). A null node gives true.
   */
  private boolean isNotLunUnderSG(NavTreeXmlDAO storageNodeDAO,String lunName)
  {
    boolean notexists=true;
    if(storageNodeDAO != null)
    {
      Enumeration enum1=storageNodeDAO.children();
      while(enum1.hasMoreElements())
      {
        NavTreeXmlDAO storageNode=(NavTreeXmlDAO)enum1.nextElement();
        if(storageNode != null && storageNode.getStorageId() != null && storageNode.getStorageId().equalsIgnoreCase(storageNodeDAO.getStorageId()) && storageNode.getObjectId().equalsIgnoreCase("STOREGROUPS"))
        {
          for(int i=0;i<storageNode.getChildCount();i++)
          {
            NavTreeXmlDAO dao=(NavTreeXmlDAO)storageNode.getChildAt(i);
            for(int j=0;j<dao.getChildCount();j++)
            {

              NavTreeXmlDAO dao1 = (NavTreeXmlDAO)dao.getChildAt(j);
              if(dao1.getObjectId() != null && dao1.getObjectId().equalsIgnoreCase("STORAGELUN"))
              {
                for(int k=0;k<dao1.getChildCount();k++)
                {
                  NavTreeXmlDAO dao2 = (NavTreeXmlDAO)dao1.getChildAt(k);
                  if(dao2.getName().indexOf("[") != -1 && dao2.getName().substring(0,dao2.getName().indexOf("[")).trim().equalsIgnoreCase(lunName.trim()))
                  {
                    notexists=false;
                  }
                }
              }
            }
          }
        }
      }
    }
    return notexists;
  }

  /**
   * Returns the RAID type of the LUN named by lunDAO's name. The RAID group containing a matching
   * LUN node, or holding a private entry with a matching alias, supplies the text between the last
   * ';' and the last ']' of its name; "Group 3 [50 GB; RAID 5]" gives " RAID 5" with its leading
   * space. Returns an empty string when nothing matches; the last match wins.
   */
  public String getLunDriveType(NavTreeXmlDAO lunDAO) {
    Object element = null;
    m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    // Starts from the tree's current selection and its parent, so the result depends on what the
    // user has selected, not on m_selectedNavTreeXmlDAO.
    NavTreeXmlDAO l_xmlDAO = CommonUtility.getSelectedObjFromTree();
    NavTreeXmlDAO parent = (NavTreeXmlDAO)l_xmlDAO.getParent();
    ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
      parent, "RAID", false);
    NavTreeXmlDAO RaidNodeDao = ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.getResultDAO();
    String disk = "";
    m_vecDriveType = new Vector();
    for (int i = 0; i < RaidNodeDao.getChildCount(); i++) {
      NavTreeXmlDAO nodeTest = (NavTreeXmlDAO) RaidNodeDao.getChildAt(i);
      Enumeration discEnum = nodeTest.children();
      for (Object[] treeNodeDAOS = null;
           discEnum.hasMoreElements(); ) {
        NavTreeXmlDAO RaidDevice = (NavTreeXmlDAO) discEnum.nextElement();
        if (RaidDevice.getName().startsWith("LUN")) {
          NavTreeXmlDAO raidDao = RaidDevice;
          // Matches are also appended to m_vecReservedLuns.
          if (raidDao.getAliasName().trim().equalsIgnoreCase(lunDAO.getName().trim())) {
            m_vecReservedLuns.addElement(raidDao);
            String l_strRaidName=( (NavTreeXmlDAO) raidDao.getParent()).
              toString();
            disk = l_strRaidName.substring(l_strRaidName.lastIndexOf(";") + 1,l_strRaidName.lastIndexOf("]"));

          }
         }
        else if(RaidDevice.getName().trim().startsWith( NAV.getProperty("Navisphere.NAV1284")))
        {
           // Children of a private folder (name starting with the NAV1284 text) are matched by
           // alias; the RAID group is the folder's parent.
           Enumeration disks = RaidDevice.children();
           while(disks.hasMoreElements())
           {
              NavTreeXmlDAO RaidDisks = (NavTreeXmlDAO)disks.nextElement();
              if(RaidDisks.getAliasName().trim().equalsIgnoreCase(lunDAO.getName().trim()))
              {
                String l_strRaidName=( (NavTreeXmlDAO) RaidDisks.getParent().getParent()).
                   toString();
                disk = l_strRaidName.substring(l_strRaidName.lastIndexOf(";") + 1,l_strRaidName.lastIndexOf("]"));

              }
            }
         }
      }
    }

    return disk;
  }

  /**
   * Returns every child of every RAID group except folders whose names start with "Private LUNs"
   * or "Disks", in group order; these are the candidates addToTree moves into RLP.
   */
  private Vector getRaidLuns() {
    String raidType = null;
    Vector RaidGroups = new Vector();
    Vector freeLun = new Vector();

    NavTreeXmlDAO raidCTX = null;

    m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                               "com.lorriria.navisphere.client.framework.NavInternalFrame");
    ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
        m_seriesNavTreeXmlDAO, "RAID");
    NavTreeXmlDAO deviceNode = ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.
        getResultDAO();
    for (int i = 0; i < deviceNode.getChildCount(); i++) {
      NavTreeXmlDAO nodeTest = (NavTreeXmlDAO) deviceNode.getChildAt(i);
      Enumeration discEnum = nodeTest.children();
      Object[] treeNodeDAOS = null;
      while (discEnum.hasMoreElements()) {
        NavTreeXmlDAO freeLunNode = null;

        freeLunNode = (NavTreeXmlDAO) discEnum.nextElement();
        if (freeLunNode.getName().startsWith("Private LUNs") ||
            freeLunNode.getName().startsWith("Disks")) {
          continue;
        }
        else {
          freeLun.add(freeLunNode);
        }

      }
    }
    return freeLun;
  }

  private boolean isInReservedLunPool(NavTreeXmlDAO lunDAO) {
    boolean myvalue1 = false;

    Enumeration enumflags = null;
    int k = 0;
    ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
        m_seriesNavTreeXmlDAO, "RLP");
    NavTreeXmlDAO groupNode = ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.
        getResultDAO();
    for (int i = 0; i < groupNode.getChildCount(); i++) {
      NavTreeXmlDAO nodeTest = (NavTreeXmlDAO) groupNode.getChildAt(i);
      Enumeration discEnum = nodeTest.children();
      while (discEnum.hasMoreElements()) {

        NavTreeXmlDAO navDAO = (NavTreeXmlDAO) discEnum.nextElement();

        if (!navDAO.getName().startsWith("LUN")) {
          continue;
        }
        else {
          NavTreeXmlDAO dao = navDAO;

          l_spaspbvectorluns.add(navDAO);
          if (dao.getAliasName().startsWith(lunDAO.getAliasName())) {
            myvalue1 = true;
            this.m_vecReservedLuns.addElement(dao);
          }
          else {
            break;
          }
        }
      }
    }
    return true;
  }

  /**
   * Returns true on the first LUN node two levels under RLP whose alias starts with lunDAO's
   * alias; m_jiFrame[0] must already be a NavInternalFrame.
   */
  private boolean isAlreadyExistInReservedLunPool(NavTreeXmlDAO lunDAO) {

    Enumeration enumflags = null;
    int k = 0;
    ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
        m_seriesNavTreeXmlDAO, "RLP");
    NavTreeXmlDAO groupNode = ((NavInternalFrame) m_jiFrame[0]).nttp.storageTree.
        getResultDAO();
    for (int i = 0; i < groupNode.getChildCount(); i++) {
      NavTreeXmlDAO nodeTest = (NavTreeXmlDAO) groupNode.getChildAt(i);
      Enumeration discEnum = nodeTest.children();
      while (discEnum.hasMoreElements()) {
        NavTreeXmlDAO navDAO = (NavTreeXmlDAO) discEnum.nextElement();
        if ( (navDAO.getName().startsWith("LUN")) &&
            (navDAO.getAliasName().startsWith(lunDAO.getAliasName()))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
 * Create the SPA Luns Table
 */
  public void createSPALunsTable() {
    // Builds the SP A pool panel (titled with the NAV0184 text) with a capacity caption, the size
    // label and the table, and adds it to the host frame through m_layouter.
    Layouter layouter = new Layouter(m_jpnlSPA);
    font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    etchedBorder = new EtchedBorder();
    titleBorder= new TitledBorder(etchedBorder,NAV.getProperty("Navisphere.NAV0184"));
    titleBorder.setTitleFont(font);

    m_jpnlSPA.setBorder(titleBorder);

    // Create the Tables
    m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
    m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
    m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1024"));
    m_vecSPALUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));

    // Rows exist only when the series has an RLP node; otherwise the model gets null data.
    if (CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP") != null) {
      m_vecSPALUNData = getSpaLunsData();
    }
    else {
      m_vecSPALUNData = null;
    }

    m_spaNavTableModel = new NavTableModel(m_vecSPALUNData, this.m_vecSPALUNCol);

    JLabel l_jlblCapSize = new JLabel(NAV.getProperty("Navisphere.NAV0383"));
    l_jlblCapSize.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,
                                     12));

    // Cell selection is off and row selection on, so whole rows are picked for Remove.
    m_jtblSPALUN = new JTable(m_spaNavTableModel);
    m_jtblSPALUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    m_jtblSPALUN.setCellSelectionEnabled(false);


    m_jtblSPALUN.setShowHorizontalLines(false);
    m_jtblSPALUN.setShowVerticalLines(false);
    m_jtblSPALUN.getColumnModel().getColumn(0).setPreferredWidth(80);
    m_jtblSPALUN.getColumnModel().getColumn(1).setPreferredWidth(50);
    m_jtblSPALUN.getColumnModel().getColumn(2).setPreferredWidth(80);
    m_jtblSPALUN.getColumnModel().getColumn(3).setPreferredWidth(100);
    m_jtblSPALUN.getSelectionModel().addListSelectionListener(new
        NavSelectionListener());
    m_jtblSPALUN.setRowSelectionAllowed(true);

    for (int x = 0; x < m_jtblSPALUN.getColumnCount(); x++) {
      m_jtblSPALUN.getColumnModel().getColumn(x).setCellRenderer(m_navTableCellRenderer);
    }

    // Reuses m_jscrlAvailableLun, which from here on refers to the pool table's scroll pane rather
    // than the free table's.
    m_jscrlAvailableLun = new JScrollPane(m_jtblSPALUN);
    m_jscrlAvailableLun.getViewport().setBackground(Color.white);
    m_jtblSPALUN.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    m_jtblSPALUN.getTableHeader().setReorderingAllowed(false);
    m_jtblSPALUN.getTableHeader().setResizingAllowed(true);

    m_jtblSPALUN.setAutoscrolls(false);
    m_jtblSPALUN.setBorder(null);
    m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    layouter.add(l_jlblCapSize, 10,2,400 , 100, true, 0,0,0,0,0 );
    layouter.add(l_jlblSize, 405,2,750 , 100, true, 0,0,0,0,0 );

    layouter.add(m_jscrlAvailableLun, 10,120,980 , 970, true, 0,0,0,0,0 );
    m_layouter.add(m_jpnlSPA, 540,20,980 , 820, true, 0,0,0,0,0 );
  }

  public Vector getSpaLunsData() {
    Enumeration enumXml = null;
    NavTreeXmlDAO lnData = null;
    int size = 0;
    String lunCapacity = "";
    int IntSpaSize = 0;
    Enumeration enumRlp = null;
    Vector row = new Vector();
    Vector dataVector = new Vector();
    Vector freeRLPLuns = null;
    Vector innerVector = null;
    NavTreeXmlDAO l_navTreeXmlDAO = null;
    // RLP's direct children give the rows, and getPrivateLuns gives name and id pairs used to find
    // each LUN's id by exact trimmed name.
    Vector data = this.getSpaLuns();
    Vector dataTable = this.getPrivateLuns();
    for (int w = 0; w < data.size(); w++) {
      Vector row1 = new Vector();
      String listString = ( (NavTreeXmlDAO) data.get(w)).getName();
      String l_aliasName = listString;
      // Each child's name must contain '['; the table shows the text before it.
      listString = listString.substring(0, listString.indexOf("["));
      NavTableDAO navDAO1 = new NavTableDAO();
      navDAO1.setDisplayString(listString);
      row1.add(navDAO1);
      String lunID = "";

      for (int j = 0; j < dataTable.size(); j++) {
        Vector searchVector = (Vector) dataTable.get(j);
        if ( (String.valueOf( ( (NavTableDAO) searchVector.elementAt(0)).
                             getDisplayString())).trim().equals(listString.
            trim())) {
          lunID = ( (NavTableDAO) searchVector.elementAt(1)).getDisplayString();
          break;
        }
      }
      // Sizes are looked up against the selected node's parent, the series node.
      m_rootNavTreeXmlDAO = (NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent();
      NavGetLunSize l_lunSize = new NavGetLunSize(m_rootNavTreeXmlDAO, lunID.trim(),
                                                  lunID.trim());
      String capacity = l_lunSize.getCapacity();
      String SPASize = getSpaModifiedSize(capacity);
      // We need to set the text for the Size...
      l_jlblSize.setText(size + " " + NAV.getProperty("Navisphere.NAV0329"));

      NavTableDAO navDAO = new NavTableDAO();

      navDAO.setDisplayString(capacity);
      row1.add(navDAO);
      // Status column: the NAV0325 text for names containing "Free", otherwise "Allocated".
      if (l_aliasName.indexOf("Free") != -1) {
        String l_FreeSt = NAV.getProperty("Navisphere.NAV0325");
        NavTableDAO l_navDAO = new NavTableDAO();
        l_navDAO.setDisplayString(l_FreeSt);
        row1.add(l_navDAO);
      }
      else {
        String l_FreeSt = "Allocated";
        NavTableDAO l_navDAO = new NavTableDAO();
        l_navDAO.setDisplayString(l_FreeSt);
        row1.add(l_navDAO);
      }
      // A fixed "FC" cell follows, then the RAID type from getTypeFromPrivateLuns.
      String l_strBusType = "FC";
      NavTableDAO l_navDAO = new NavTableDAO();
      l_navDAO.setDisplayString(l_strBusType);
      row1.add(l_navDAO);
      String l_strRaid = this.getTypeFromPrivateLuns( (NavTreeXmlDAO)data.get(w));
      l_navDAO = new NavTableDAO();
      l_navDAO.setDisplayString(l_strRaid);
      row1.add(l_navDAO);
      dataVector.add(row1);
    }
    return dataVector;
  }

  /**
   * Returns the LUNs whose dropdown status equals the NAV1288 text, as rows of two NavTableDAO
   * cells (name, id); NAV1288 is the status the SP A pool moves write.
   */
  private Vector getPrivateLuns() {
    Vector l_vecLunIdAvailble = new Vector();
    m_url = getClass().getResource("NavConfigReservedLUNPanel.class");
    DropDownXML dObj = new DropDownXML(CommonUtility.getBaseFilePath(m_url,
        NAV.getProperty("Navisphere.FILE11")));
    Vector m_vecLunIdDropDownLun = dObj.getDropDown("lun", "groupLun", m_seriesNavTreeXmlDAO.getSeriesId());
    for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++) {
      NavDropDownDAO navDropDownDAO = (NavDropDownDAO) m_vecLunIdDropDownLun.elementAt(i);
      if (navDropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1288"))) {
        Vector l_vecRow = new Vector();
        NavTableDAO lunDAO = new NavTableDAO();
        NavTableDAO lunFileId = new NavTableDAO();
        lunDAO.setDisplayString(navDropDownDAO.getName());
        lunFileId.setDisplayString(navDropDownDAO.getId());
        l_vecRow.add(lunDAO);
        l_vecRow.add(lunFileId);
        l_vecLunIdAvailble.add(l_vecRow);
      }
    }
    return l_vecLunIdAvailble;
  }


  /**
   * Returns the direct children of the RLP node; the loop body returns on its first pass, so the
   * enumeration is read once and an RLP with no children gives an empty list.
   */
  private Vector getSpaLuns() {
    NavTreeXmlDAO lnData = null;
    int size = 0;
    int IntSpaSize = 0;
    Vector innerVector = null;
    Vector luns = new Vector();
    Vector row = new Vector();
    Vector dataVector = new Vector();
    NavTreeXmlDAO rootNode1;

    rootNode1 = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP");

      for (Enumeration enum1 = rootNode1.children();
           enum1 != null; ) {

        if (enum1 != null && enum1.hasMoreElements()) {
          NavTreeXmlDAO l_navNataClass = null;
          while (enum1.hasMoreElements()) {
            l_navNataClass = (NavTreeXmlDAO) enum1.nextElement();
            luns.add(l_navNataClass);
          }
        }

        return luns;
      }

  return luns;
  }

  /**
   * Counts the children of the filtered RLP node whose names start with "LUN".
   */
  private int getCountSPAluns()
  {
   int i = 0;
   m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                              "com.lorriria.navisphere.client.framework.NavInternalFrame");
   ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
       m_seriesNavTreeXmlDAO, "RLP");
   NavTreeXmlDAO l_groupNavTreeXmlDAO = ((NavInternalFrame) m_jiFrame[0]).nttp.
       storageTree.
       getResultDAO();
   for (int k = 0; k < l_groupNavTreeXmlDAO.getChildCount();
        k++) {
     NavTreeXmlDAO l_luns = (NavTreeXmlDAO) l_groupNavTreeXmlDAO.
         getChildAt(k);
     if (l_luns.getName().startsWith("LUN")) {
       NavTreeXmlDAO lnData = l_luns;
       i++;
     }
   }
   return i;
  }

  /**
   * Same count for the children of the RLP_2 node.
   */
  private int getCountSPBluns()
   {
   int i = 0;
   m_jiFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                              "com.lorriria.navisphere.client.framework.NavInternalFrame");
   ( (NavInternalFrame) m_jiFrame[0]).nttp.storageTree.filterDAO(
       m_seriesNavTreeXmlDAO, "RLP_2");
   NavTreeXmlDAO l_groupNavTreeXmlDAO = ((NavInternalFrame) m_jiFrame[0]).nttp.
       storageTree.
       getResultDAO();
   for (int k = 0; k < l_groupNavTreeXmlDAO.getChildCount();
        k++) {
     NavTreeXmlDAO l_luns = (NavTreeXmlDAO) l_groupNavTreeXmlDAO.
         getChildAt(k);
     if (l_luns.getName().startsWith("LUN")) {
       NavTreeXmlDAO lnData = l_luns;
       i++;
     }
   }
   return i;
  }

  /**
 * Builds the rows of the SPB Luns Table
 */
  public Vector getSpbLunsData() {
    NavTreeXmlDAO lnData = null;
    int size = 0;
    String lunCapacity = "";
    int IntSpaSize = 0;
    Enumeration enumRlp = null;
    Vector row = new Vector();
    Vector dataVector = new Vector();
    Vector freeRLPLuns = new Vector();
    Vector innerVector = null;
    // Rows for the getSpbLuns nodes: name before '[', capacity, the NAV0325 status and the RAID
    // type.
    Vector data = this.getSpbLuns();
    for (int w = 0; w < data.size(); w++) {
      Vector row1 = new Vector();
      String listString = ( (NavTreeXmlDAO) data.get(w)).getName();
      listString = listString.substring(0, listString.indexOf("["));
      NavTableDAO navDAO1 = new NavTableDAO();
      navDAO1.setDisplayString(listString);
      row1.add(navDAO1);
      // The id is taken from the name: "LUN 17" gives "LUN_17" and then "17".
      String l_strLunId = listString.substring(0, 3) + "_" +
          listString.subSequence(4, listString.length());
      l_strLunId = l_strLunId.substring(l_strLunId.indexOf("_") + 1, l_strLunId.length());
      // Sizes here are looked up against the selected node's grandparent, one level above the SP A
      // lookup.
      m_rootNavTreeXmlDAO = (NavTreeXmlDAO) m_selectedNavTreeXmlDAO.getParent().getParent();
      NavGetLunSize l_lunSize = new NavGetLunSize(m_rootNavTreeXmlDAO, l_strLunId.trim(),
                                                    l_strLunId.trim());
      String capacity = l_lunSize.getCapacity();
      String SPBSize = getSpbModifiedSize(capacity);
      // We need to set the text for the Size...
      l_jlblSpbSize.setText(size + NAV.getProperty("Navisphere.NAV0329"));
      NavTableDAO navDAO = new NavTableDAO();

      navDAO.setDisplayString(capacity);
      row1.add(navDAO);
      String l_FreeSt = NAV.getProperty("Navisphere.NAV0325");
      NavTableDAO l_navDAO = new NavTableDAO();
      l_navDAO.setDisplayString(l_FreeSt);
      row1.add(l_navDAO);
      String l_strRaid = this.getTypeFromPrivateLuns( (NavTreeXmlDAO)data.get(w));
      l_navDAO = new NavTableDAO();
      l_navDAO.setDisplayString(l_strRaid);
      row1.add(l_navDAO);
      dataVector.add(row1);
    }
    return dataVector;
  }

  /**
   * Returns the children of every node in RLP's depth-first enumeration, RLP itself included, so
   * for RLP with child A that has child B the list holds both A and B.
   */
  private Vector getSpbLuns() {
    NavTreeXmlDAO lnData = null;
    int size = 0;
    int IntSpaSize = 0;
    Vector innerVector = null;
    Vector luns = new Vector();
    Vector row = new Vector();
    Vector dataVector = new Vector();
    NavTreeXmlDAO rootNode1;

    rootNode1 = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP");

      for (Enumeration enum1 = rootNode1.depthFirstEnumeration();
           enum1 != null; ) {

        if (enum1 != null && enum1.hasMoreElements()) {
          while (enum1.hasMoreElements()) {
            NavTreeXmlDAO storageNode = (NavTreeXmlDAO) enum1.nextElement();
            Enumeration enum2=storageNode.children();
            while(enum2.hasMoreElements())
            {
              NavTreeXmlDAO luns1=(NavTreeXmlDAO)enum2.nextElement();
              luns.add(luns1);
            }
          }
        }

        return luns;
      }

  return luns;
  }

  /**
   * Returns the RAID type of l_treeDAO, found by an exact name match (trimmed on the private side,
   * ignoring case) among private-folder entries under RAID. The type is the group name's text
   * between its last ';' and last ']'; the result is empty when nothing matches.
   */
  public String getTypeFromPrivateLuns(NavTreeXmlDAO l_treeDAO) {
    NavTreeXmlDAO raidGroupCTX = null;
    NavTreeXmlDAO raidCTX = null;
    NavTreeXmlDAO l_raidDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO,
        "RAID");
    String l_getRaidGroupID = "";
    for (int i = 0; i < l_raidDAO.getChildCount(); i++) {
      Enumeration enumRaid = l_raidDAO.getChildAt(i).children();
      while (enumRaid.hasMoreElements()) {
        raidCTX = (NavTreeXmlDAO) enumRaid.nextElement();
        if (raidCTX.getName().startsWith( NAV.getProperty("Navisphere.NAV1284"))) {
          Enumeration enumPrivateLuns = raidCTX.children();
          NavTreeXmlDAO temp = null;
          while (enumPrivateLuns.hasMoreElements()) {
            NavTreeXmlDAO l_privateLunsDAO = null;
            l_privateLunsDAO = (NavTreeXmlDAO) enumPrivateLuns.nextElement();
            if (l_privateLunsDAO.getName().trim().equalsIgnoreCase(l_treeDAO.getName())) {
              // The RAID group is the private folder's parent.
              String l_strRaidGroupName = l_privateLunsDAO.getParent().getParent().toString();
              // here get the index of raid groups
              l_getRaidGroupID = l_strRaidGroupName.substring(l_strRaidGroupName.lastIndexOf(";") + 1, l_strRaidGroupName.lastIndexOf("]"));
            }
          }
        }
      }
    }
    return l_getRaidGroupID;
  }





  /**
   * Create the SPB Luns Table
   */
   public void createSPBLunsTable() {
     // Builds the SP B pool panel like the SP A one, but titled with the NAV0005 text, with no
     // column auto-resize and no header resizing; it has rows only when RLP_2 has children.
     Layouter layouter = new Layouter(m_jpnlSPB);
     font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
     etchedBorder = new EtchedBorder();
     titleBorder= new TitledBorder(etchedBorder, NAV.getProperty("Navisphere.NAV0005"));
     titleBorder.setTitleFont(font);

     m_jpnlSPB.setBorder(titleBorder);
     JLabel l_jlblCapacitySize = new JLabel(NAV.getProperty("Navisphere.NAV0383"));
     l_jlblCapacitySize.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));

     // Create the Tables
     m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
     m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1361"));
     m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1024"));
     m_vecSPBLUNCol.addElement(NAV.getProperty("Navisphere.NAV1112"));
       NavTreeXmlDAO l_rlp2NavDAO = CommonUtility.getObjectById(m_seriesNavTreeXmlDAO, "RLP_2");
       if(l_rlp2NavDAO != null && l_rlp2NavDAO.getChildCount() > 0)
       {
         m_vecSPBLUNData = getSpbLunsData();
       }else{
         m_vecSPBLUNData = null;
       }


     m_spBModel = new NavTableModel(m_vecSPBLUNData, m_vecSPBLUNCol);
     font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

     m_jtblSPBLUN = new JTable(m_spBModel);
     m_jtblSPBLUN.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
     m_jtblSPBLUN.setFont(font);
     m_jtblSPBLUN.setCellSelectionEnabled(false);
     m_jtblSPBLUN.setShowHorizontalLines(false);
     m_jtblSPBLUN.setShowVerticalLines(false);
     m_jtblSPBLUN.getColumnModel().getColumn(0).setPreferredWidth(80);
     m_jtblSPBLUN.getColumnModel().getColumn(1).setPreferredWidth(80);
     m_jtblSPBLUN.getColumnModel().getColumn(2).setPreferredWidth(80);
     m_jtblSPBLUN.getColumnModel().getColumn(3).setPreferredWidth(100);

     m_jtblSPBLUN.getSelectionModel().addListSelectionListener(new
         NavSelectionListener());
     m_jtblSPBLUN.setRowSelectionAllowed(true);

     for (int x = 0; x < m_jtblSPBLUN.getColumnCount(); x++) {
       m_jtblSPBLUN.getColumnModel().getColumn(x).setCellRenderer(m_navTableCellRenderer);
     }

     // m_jscrlAvailableLun is reassigned again, now to the SP B scroll pane.
     m_jscrlAvailableLun = new JScrollPane(m_jtblSPBLUN);
     m_jscrlAvailableLun.getViewport().setBackground(Color.white);
     m_jtblSPBLUN.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     m_jtblSPBLUN.getTableHeader().setReorderingAllowed(false);
     m_jtblSPBLUN.getTableHeader().setResizingAllowed(false);

     m_jtblSPBLUN.setAutoscrolls(false);
     m_jtblSPBLUN.setBorder(null);
     m_jscrlAvailableLun.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
     m_jscrlAvailableLun.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

     layouter.add(l_jlblCapacitySize, 10,2,400 , 100, true, 0,0,0,0,0 );
     layouter.add(l_jlblSpbSize, 405,2,750 , 100, true, 0,0,0,0,0 );

     layouter.add(m_jscrlAvailableLun, 10,120,980 , 970, true, 0,0,0,0,0 );

     m_layouter.add(m_jpnlSPB, 630,420,980 , 800, true, 0,0,0,0,0 );
   }

   // Repaints the storage trees of all internal frames
   private void refreshTree()
   {
     // Repaints only frames that are NavInternalFrame instances, and skips the loop when
     // getInternalFrame returns null.
     JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                                "com.lorriria.navisphere.client.framework.NavInternalFrame");
     if (frames != null) {
       for (int i = 0; i < frames.length; i++) {
         ( (NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
         ( (NavInternalFrame) frames[i]).nttp.storageTree.repaint();
       }
     }
   }

}
