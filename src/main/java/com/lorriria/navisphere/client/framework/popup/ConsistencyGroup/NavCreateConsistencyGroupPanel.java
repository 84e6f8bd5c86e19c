/*
 * Builds the body of a dialog that creates a consistency group from remote mirrors of one
 * subsystem, and records the result both in the shared storage tree and in an XML file named by a
 * language property. Construction lays out a type selector, name and description fields, a pair of
 * available and selected mirror tables with move buttons, and radio groups for advanced options.
 * It then fills the available table from the tree, filtered by the chosen type. Ok and Apply run
 * checkValidate, which shows either an error or a confirmation dialog. okAction then checks for
 * fractured mirrors, renames the chosen mirrors, and inserts the group node, its member nodes and
 * copies of their details under the selected subsystem and its peer. Each tree insertion is paired
 * with an XML write that reparses and rewrites the whole file, so tree and file are kept in step
 * one node at a time.
 */
package com.lorriria.navisphere.client.framework.popup.ConsistencyGroup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Uses absolute positioning throughout, so every component carries its own bounds. Several methods
 * walk the same tree path: child 0 of the root, then the subsystem node whose object id matches a
 * storage id, then its child with object id REM01, whose children are mirrors named like
 * name[type;...].
 */
public class NavCreateConsistencyGroupPanel extends JPanel {

  /**
   * Supplies the property that names the XML file. The constructor calls initResources before any
   * getProperty call.
   */
  NAVLanguage NAV = new NAVLanguage();

  Font font;

  /**
   * Owning frame. It is disposed after success and on Cancel.
   */
  NavCreateConsistencyGroupFrame NavCGframe;

  /**
   * Tree node the dialog was opened on. Its storage id picks the subsystem to scan and its parent
   * holds the existing groups. New group nodes are inserted as its children, and its object id
   * names the parent element in the XML file.
   */
  public NavTreeXmlDAO NavCGselectedgroup;

  // ===========================COMPONENT PART=========================//
  // ////////////***********GENERAL PANEL*******//////////////////////

  JLabel m_lblmirrortype;

  JComboBox m_jcbmirrortype;

  JLabel m_lblmirrorName;

  JTextField m_jtxtmirrorName;

  private boolean m_bLunRepeat = false;

  JLabel m_lblmirrorDesc;

  JTextField m_jtxtmirrorDesc;

  // //////////////////////PARAMETER PANEL ////////////////

  JPanel l_jpnlparameter;

  JScrollPane l_jspavailableRM;

  JTable m_jtblavailableRM;

  JTable m_jtblselectedRM;

  /**
   * Subsystem node looked up by the parent folder's storage id. Only its name is used, through
   * storageName, for dialog titles.
   */
  public NavTreeXmlDAO daoStorage;

  JButton m_btnOk = new JButton("Ok");

  JButton m_btnApply = new JButton("Apply");

  JButton m_btnCancel = new JButton("Cancel");

  JButton m_btnHelp = new JButton("Help");

  /**
   * Radio buttons shared by index across the three option panels: 0 and 1 for recover policy, 2 to
   * 4 for synchronization rate, 5 to 7 for update type. insertXmlNode reads indexes 0, 2, 3, 5 and
   * 6 by position, so the index layout must stay as the panel builders set it.
   */
  JRadioButton m_jradbtn[] = new JRadioButton[8];

  /**
   * Set by okAction to Async or Sync before setsecondarysystem reads it to build member names on
   * the peer.
   */
  String l_strmirrortype = "";

  JCheckBox m_chkforce = new JCheckBox("Force Mirror Removal");

  // ////////VARIABLE PART/////

  URL m_url;

  private NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();

  /**
   * Rows of the available table, each a two-element Vector holding a mirror name and a remote
   * subsystem label, as built by getRemoteMirrors.
   */
  Vector m_vecavailRows;

  /**
   * Rows of the selected table, in the same two-element form. Every rebuild of the mirrors panel
   * replaces it with an empty Vector.
   */
  Vector m_vecselRows;

  Vector m_vecselcolumns;

  Vector m_vecavailcolumns;

  JButton m_btnleft;

  JButton m_btnright;

  NavTableModel m_AvailMirrorsTableModel;

  JPanel l_jpnlSynRate;

  JPanel l_jpnlUpdateType;

  /**
   * Remote subsystem label last assigned in getRemoteMirrors. okAction builds the group name from
   * it, so it reflects the last mirror the scan added to the table, and stays empty when none was
   * added.
   */
  String m_strStorageName = "";

  NavTreeXmlDAO m_navTreeXmlDAORoot = null;

  /**
   * Aliases of the groups already under this subsystem. loadExistingGroups fills it once in the
   * constructor, and isExistingGroup compares against it ignoring case.
   */
  private Vector m_vecExistingGroups = new Vector();

  /**
   * Display name of the subsystem, shown in the confirmation and success titles.
   */
  private String storageName = "";

  /**
   * Comma-separated names of the fractured mirrors found by checkFractureMirror; it is cleared at
   * the start of each check.
   */
  public String l_strMirrorName = "";

  /**
   * The steps run in a fixed order. Init builds the combo box and the tables that
   * setcomboboxValueTable reads, and m_navTreeXmlDAORoot must be set before loadExistingGroups
   * walks it. A parent that is not a NavTreeXmlDAO makes the cast fail and construction stops.
   */
  public NavCreateConsistencyGroupPanel(
      NavCreateConsistencyGroupFrame navCreateConsistencyGroupFrame,
      NavTreeXmlDAO NavCGselectedgroup) {
    NAV.initResources();
    NavCGframe = navCreateConsistencyGroupFrame;
    this.NavCGselectedgroup = NavCGselectedgroup;
    System.out.println("***************** " + NavCGselectedgroup);
    // The location of this class file is the base that CommonUtility resolves every image and XML
    // path against in this class.
    m_url = getClass().getResource("NavCreateConsistencyGroupPanel.class");
    Init();
    // Applies the type filter to the rows that getMirrorPanel loaded unfiltered.
    setcomboboxValueTable();
    // The selected node's parent is treated as the subsystem folder. It supplies both the existing
    // group names and the storage id used to find the subsystem's name.
    m_navTreeXmlDAORoot = (NavTreeXmlDAO) NavCGselectedgroup.getParent();
    loadExistingGroups();
    String i_strStorageId = "";
    i_strStorageId = m_navTreeXmlDAORoot.getStorageId();
    System.out.println("The Object id:....." + i_strStorageId);
    daoStorage = CommonUtility.getObjectById(i_strStorageId);
    storageName = daoStorage.getName();
  }

  /**
   * Looks for children of the subsystem folder whose alias is Consistency Groups, ignoring case,
   * and records the alias of each of their children. When no such child exists the list stays
   * empty and every name passes the duplicate check.
   */
  private void loadExistingGroups() {
    NavTreeXmlDAO ChildNavTreeXmlDao = null;
    Enumeration ChildEnum = m_navTreeXmlDAORoot.children();
    while (ChildEnum.hasMoreElements()) {
      ChildNavTreeXmlDao = (NavTreeXmlDAO) ChildEnum.nextElement();
      if (ChildNavTreeXmlDao.getAliasName().equalsIgnoreCase(
          "Consistency Groups")) {
        System.out.println("The ChildNavTreeXmlDao :" + ChildNavTreeXmlDao);
        if (ChildNavTreeXmlDao.getChildCount() > 0) {
          Enumeration grouparry = ChildNavTreeXmlDao.children();
          while (grouparry.hasMoreElements()) {
            m_vecExistingGroups
                .add(((NavTreeXmlDAO) grouparry.nextElement()).getAliasName());
          }
        } // end of if
      }// end of if
    }// end of while
  }

  /**
   * Linear scan with a case-insensitive comparison, so cg1 is rejected when CG1 exists. The caller
   * trims the typed name first, while stored aliases are compared as they are.
   */
  private boolean isExistingGroup(String name) {
    for (int i = 0; i < m_vecExistingGroups.size(); i++) {
      if (name.equalsIgnoreCase((String) m_vecExistingGroups.get(i))) {
        return true;
      }
    }
    return false;
  }

  private Vector LoadAvailableTableData() {
    return getRemoteMirrors();
  }

  /**
   * Keeps only the available rows whose first column is in the list for the chosen type, ignoring
   * case. Index 0 (Asynchronous) asks for Async names and index 1 for Sync names. Example: rows
   * RM1 and RM2 with Async names [RM2] leave only RM2.
   */
  private void setcomboboxValueTable() {
    Vector m_vecMirror = null;

    if (m_jcbmirrortype.getSelectedIndex() == 0) {
      m_vecMirror = this.getSyncMirrorNames(false);
    } else if (m_jcbmirrortype.getSelectedIndex() == 1) {
      m_vecMirror = this.getSyncMirrorNames(true);
    }
    System.out.println("COLLECTED DATA VECTOR ............ " + m_vecMirror);
    boolean avail = false;
    // Row count is read on every pass, so it shrinks as rows are removed.
    for (int outer = 0; outer < m_jtblavailableRM.getRowCount(); outer++) {
      avail = false;
      for (int inner = 0; inner < m_vecMirror.size(); inner++) {
        if (m_jtblavailableRM.getValueAt(outer, 0).toString()
            .equalsIgnoreCase(m_vecMirror.get(inner).toString())) {
          avail = true;
        }
      }
      if (avail == false) {
        // After removeRow the following row slides into the current index, so outer is stepped
        // back to test that row too. Without the step back, of two adjacent rows to drop only the
        // first would go.
        m_AvailMirrorsTableModel.removeRow(outer);
        outer = outer - 1;
      }
    }

  }

  /**
   * Walks the same path as getRemoteMirrors and splits each bracketed mirror name. The name is the
   * text before the first [, and the type is the text from just after [ up to the first semicolon.
   * isSync false keeps names whose type starts with Async, and true keeps those starting with
   * Sync. Example: RM2[Async;... yields name RM2 and type Async. Mirror names without [ are
   * ignored.
   */
  private Vector getSyncMirrorNames(boolean isSync) {
    Vector syncNames = new Vector();
    String syncType = "";
    String syncname = "";
    NavTreeXmlDAO MgmtXmlDao = null;
    NavTreeXmlDAO RemXmlDao = null;
    NavTreeXmlDAO RemMirrorXmlDao = null;

    // Child 0 of the root is taken as the level that holds one node per subsystem. Every tree scan
    // in this class starts there.
    Enumeration enumStorage = ((NavTreeXmlDAO) NavCGselectedgroup.getRoot()
        .getChildAt(0)).children();
    while (enumStorage.hasMoreElements()) {
      MgmtXmlDao = (NavTreeXmlDAO) enumStorage.nextElement();
      // Only the subsystem whose object id equals the selected node's storage id is searched,
      // ignoring case.
      if (MgmtXmlDao.getObjectId().equalsIgnoreCase(
          NavCGselectedgroup.getStorageId())) {
        Enumeration enumMgnt = MgmtXmlDao.children();
        System.out.println("**************     *******     ******* ");
        while (enumMgnt.hasMoreElements()) {
          RemXmlDao = (NavTreeXmlDAO) enumMgnt.nextElement();
          System.out.println("**************     *******     ******* "
              + RemXmlDao.getObjectId());
          // The child with object id REM01 holds the subsystem's remote mirrors. It is entered
          // only when it has children.
          if (RemXmlDao.getObjectId().equalsIgnoreCase("REM01")
              && RemXmlDao.getChildCount() > 0) {
            Enumeration enumRemMirror = RemXmlDao.children();

            while (enumRemMirror.hasMoreElements()) {
              RemMirrorXmlDao = (NavTreeXmlDAO) enumRemMirror.nextElement();
              // Only names containing [ have the name;type layout this method parses.
              if (RemMirrorXmlDao.getName().indexOf("[") != -1) {
                syncname = RemMirrorXmlDao.getName().substring(0,
                    RemMirrorXmlDao.getName().indexOf("["));
                syncType = RemMirrorXmlDao.getName().substring(
                    (RemMirrorXmlDao.getName().indexOf("[") + 1),
                    RemMirrorXmlDao.getName().indexOf(";"));
                System.out.println("MIRROR TYPE CORRECTION ........ " + syncType + "&&&&&&&&&& " + isSync);

                if (isSync == false) {
                  if (syncType.startsWith("Async"))
                    syncNames.add(syncname);
                } else {
                  if (syncType.startsWith("Sync")) {
                    syncNames.add(syncname);
                  }
                }
              }// end of if
            }// end of while
          }// end of if
        }// end of while
      }// end of if
    }// end of while

    System.out.println("DATE ^^^^  ^^^^^^^^^^^^^^^^^ " + syncNames);
    return syncNames;
  }

  /**
   * This Method returns the data of Remote Mirrors from the Node Tree<br>
   * This returns only the primary remote Mirrors that are not yet part of a
   * group
   * 
   * @return Vector for the Avilable table Data
   */
  private Vector getRemoteMirrors() {
    Vector l_vecPrimaryRM = null;
    Vector l_vecInnerVec;
    String l_strsystemname;

    NavTreeXmlDAO MgmtXmlDao = null;
    NavTreeXmlDAO RemXmlDao = null;
    NavTreeXmlDAO RemMirrorXmlDao = null;

    l_vecPrimaryRM = new Vector();

    // Starts at child 0 of the root, the level with one node per subsystem, and enters only the
    // subsystem whose object id matches the selected node's storage id.
    Enumeration enumStorage = ((NavTreeXmlDAO) NavCGselectedgroup.getRoot()
        .getChildAt(0)).children();
    while (enumStorage.hasMoreElements()) {
      MgmtXmlDao = (NavTreeXmlDAO) enumStorage.nextElement();
      System.out.println("FIRST SET CHILD %^%%%%%%%%%%%%   "
          + MgmtXmlDao.getObjectId() + "*********** "
          + NavCGselectedgroup.getStorageId());
      if (MgmtXmlDao.getObjectId().equalsIgnoreCase(
          NavCGselectedgroup.getStorageId())) {
        Enumeration enumMgnt = MgmtXmlDao.children();
        System.out.println("**************     *******     ******* ");
        while (enumMgnt.hasMoreElements()) {
          RemXmlDao = (NavTreeXmlDAO) enumMgnt.nextElement();
          System.out.println("**************     *******     ******* "
              + RemXmlDao.getObjectId());
          if (RemXmlDao.getObjectId().equalsIgnoreCase("REM01")
              && RemXmlDao.getChildCount() > 0) {
            Enumeration enumRemMirror = RemXmlDao.children();

            while (enumRemMirror.hasMoreElements()) {
              RemMirrorXmlDao = (NavTreeXmlDAO) enumRemMirror.nextElement();
              if (RemMirrorXmlDao.getName().indexOf("[") != -1) {
                // A fresh row Vector is created for each bracketed mirror. It is added to the
                // result only when both checks below pass.
                l_vecInnerVec = new Vector();
                l_strsystemname = RemMirrorXmlDao.getName().substring(0,
                    RemMirrorXmlDao.getName().indexOf("["));
                // Two tests must both pass: the mirror has a Primary node below it whose
                // eight-character prefix begins this subsystem's name, and no node two levels
                // below the selected folder already lists the mirror.
                if (checkPrimaryMirror(MgmtXmlDao.getName(), RemMirrorXmlDao)) {
                  if (!(checkAlreadyExistingMirror(l_strsystemname,
                      NavCGselectedgroup))) {
                    /*
                     * If it is already exists in the Remote Mirror Folder dont
                     * add into the Available table Remote Mirrors list
                     */
                    l_vecInnerVec.addElement(l_strsystemname);
                    // The Remote Subsystem column holds one of two fixed labels. When the local
                    // subsystem's name contains Bott the first label is used, otherwise the
                    // second. The same value is kept in m_strStorageName for okAction.
                    if (MgmtXmlDao.getName().indexOf("Bott") != -1) {
                      m_strStorageName = "cx4-Top-90";
                    } else {
                      m_strStorageName = "cx4-Bott-92";
                    }
                    l_vecInnerVec.addElement(m_strStorageName);
                    l_vecPrimaryRM.addElement(l_vecInnerVec);
                  }// end of if
                }// end of if
              }// end of if
            }// end of while
          }// end of if
        }// end of while
      }// end of if
    }// end of while
    return l_vecPrimaryRM;
  }// end of Method

  /**
   * This method to check the Mirror is already exists in to the Remote Mirror
   * list<br>
   * for this equipment
   */
  private boolean checkAlreadyExistingMirror(String l_strRootName,
      NavTreeXmlDAO l_RemMirrorXmlDao) {
    Enumeration remenum = null;
    NavTreeXmlDAO m_remxmlchild = null;
    Enumeration innerenum = null;
    NavTreeXmlDAO m_intremxmlchild = null;

    // Searches only two levels below the passed node, its children and their children. A
    // grandchild counts when its name starts with the mirror name followed by [, so RM1 does not
    // match RM10[Async;...].
    remenum = l_RemMirrorXmlDao.children();
    while (remenum.hasMoreElements()) {
      m_remxmlchild = (NavTreeXmlDAO) remenum.nextElement();
      innerenum = m_remxmlchild.children();
      while (innerenum.hasMoreElements()) {
        m_intremxmlchild = (NavTreeXmlDAO) innerenum.nextElement();
        System.out.println(l_strRootName
            + " *&**&*&*&*&*&*&*&  REMOITE ......................................"
            + m_intremxmlchild.getName());
        if (m_intremxmlchild.getName().startsWith(l_strRootName + "[")) {
          /*
           * if Mirror is already exists return true
           */
          return true;
        }// end of if
      }// end of remote enum
    }// end of Re enum
    /*
     * If Mirror in not found under Remote Mirrors return false
     */
    return false;
  }// end of Method

  /**
   * This method to check the Mirror is a Primary mirror or not
   * 
   * @param l_RemMirrorXmlDao :
   *          Check this Passed parent is a Primary Mirror or not
   * @return boolean :true if Primary else returns false
   */
  private boolean checkPrimaryMirror(String Parentname,
      NavTreeXmlDAO l_RemMirrorXmlDao) {
    String l_strprimaryname = "";
    // Mirrors with one child or none are never treated as primary.
    if (l_RemMirrorXmlDao.getChildCount() > 1) {
      // Depth-first enumeration covers the whole subtree, the mirror node itself included, last.
      // The method returns true at the first node whose name contains Primary and whose first
      // eight characters begin the parent name. Example: a node named SubsysAB Primary gives
      // SubsysAB, which matches a subsystem named SubsysAB-Top.
      Enumeration PrimaryEnum = l_RemMirrorXmlDao.depthFirstEnumeration();
      while (PrimaryEnum.hasMoreElements()) {
        l_RemMirrorXmlDao = (NavTreeXmlDAO) PrimaryEnum.nextElement();
        if (l_RemMirrorXmlDao.getName().indexOf("Primary") != -1) {
          l_strprimaryname = l_RemMirrorXmlDao.getName().substring(0, 8);
          System.out
              .println(Parentname + "    ....... Primary  &&&&&&&&&&&&&&&&&&&&&777    " + l_strprimaryname);
          if (Parentname.startsWith(l_strprimaryname)) {
            return true;
          }
        }// end of if
      }// enof of while
    }// end of if
    return false;
  }// end of method

  /**
   * Lays out the general fields, then adds the parameter, mirrors and button panels.
   * getParameterPanel runs before getMirrorPanel and creates the radio buttons and the two panels
   * that the combo listener shows and hides.
   */
  private void Init() {
    m_lblmirrortype = new JLabel("Mirror Type :");
    m_lblmirrortype.setBounds(5, 8, 65, 20);
    m_jcbmirrortype = new JComboBox();
    m_jcbmirrortype.setBounds(70, 8, 415, 20);
    m_jcbmirrortype.addItem("Asynchronous");
    m_jcbmirrortype.addItem("Synchronous");
    // The listener is attached after both items are added, so the first item becoming selected
    // during addItem triggers no rebuild. Swing sends one deselect and one select event per
    // change, so each type switch rebuilds the mirrors panel twice.
    m_jcbmirrortype.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        setcomboboxTable();
        // Synchronization rate and update type are shown only for Asynchronous, index 0, and
        // hidden for Synchronous.
        if (m_jcbmirrortype.getSelectedIndex() == 0) {
          l_jpnlSynRate.setVisible(true);
          l_jpnlUpdateType.setVisible(true);
        } else {
          l_jpnlSynRate.setVisible(false);
          l_jpnlUpdateType.setVisible(false);
        }

      }
    });

    m_lblmirrorName = new JLabel("Name :");
    m_lblmirrorName.setBounds(5, 38, 65, 20);
    m_jtxtmirrorName = new JTextField();
    m_jtxtmirrorName.setBounds(70, 38, 415, 20);

    m_lblmirrorDesc = new JLabel("Description :");
    m_lblmirrorDesc.setBounds(5, 65, 65, 20);
    m_jtxtmirrorDesc = new JTextField();
    m_jtxtmirrorDesc.setBounds(70, 65, 415, 35);

    this.setLayout(null);
    this.setSize(275, 500);
    this.add(m_lblmirrortype);
    this.add(m_jcbmirrortype);
    this.add(m_lblmirrorName);
    this.add(m_jtxtmirrorName);
    this.add(m_lblmirrorDesc);
    this.add(m_jtxtmirrorDesc);

    this.add(getParameterPanel());
    this.add(getMirrorPanel());
    this.add(getBottomPanel());
  }

  /**
   * Rebuilds the whole mirrors panel for the newly chosen type: check box, move buttons, labels,
   * an empty selected table and a freshly loaded, type-filtered available table. Anything moved to
   * the selected table before the switch is dropped, because m_vecselRows is replaced.
   */
  protected void setcomboboxTable() {
    // The l_jspavailableRM field is assigned only further down in this method, since
    // getMirrorPanel uses a local of the same name. The old components are therefore removed only
    // from the second rebuild on.
    if (l_jspavailableRM != null) {
      l_jpnlparameter.removeAll();
      l_jpnlparameter.repaint();
    }

    m_chkforce.setBounds(15, 15, 155, 15);
    l_jpnlparameter.add(m_chkforce);

    // New button objects replace the fields, so listeners on the old ones no longer drive the
    // tables. They start disabled until a row is selected.
    m_btnleft = new JButton();
    m_btnleft.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(
        m_url, "/images/general/nv_forwardoff.gif")));
    m_btnleft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
        "/images/general/nv_forwardon.gif")));
    m_btnleft.setBounds(210, 55, 70, 25);
    m_btnleft.setEnabled(false);
    m_btnleft.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        moveLeft();
      }
    });

    m_btnright = new JButton();
    m_btnright.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(
        m_url, "/images/general/nv_backwardoff.gif")));
    m_btnright.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
        "/images/general/nv_backwardon.gif")));
    m_btnright.setBounds(210, 90, 70, 25);
    m_btnright.setEnabled(false);
    m_btnright.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        moveRight();
      }
    });

    l_jpnlparameter.add(m_btnleft);
    l_jpnlparameter.add(m_btnright);

    JLabel lblAvailableRM = new JLabel("Available Remote Mirrors ");
    lblAvailableRM.setBounds(15, 35, 155, 18);
    l_jpnlparameter.add(lblAvailableRM);
    JLabel lblSelectedRM = new JLabel("Selected Remote Mirrors ");
    lblSelectedRM.setBounds(290, 35, 155, 18);
    l_jpnlparameter.add(lblSelectedRM);

    m_vecselcolumns = new Vector();
    m_vecselcolumns.add("Name");
    m_vecselcolumns.add("Remote Subsystem");
    // Fresh empty row Vector, shared with the new selected-table model and later filled by
    // moveLeft.
    m_vecselRows = new Vector();

    NavTableModel SelectedTableMirrorsModel = new NavTableModel(m_vecselRows,
        m_vecselcolumns);

    m_jtblselectedRM = new JTable(SelectedTableMirrorsModel);
    m_jtblselectedRM.setShowHorizontalLines(false);
    m_jtblselectedRM.setShowVerticalLines(false);

    JScrollPane l_jspselectedRM = new JScrollPane();
    l_jspselectedRM.getViewport().add(m_jtblselectedRM);
    l_jspselectedRM.getViewport().setBackground(Color.white);
    l_jspselectedRM.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    l_jspselectedRM.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    l_jspselectedRM.setAutoscrolls(false);
    l_jspselectedRM.setBounds(290, 55, 185, 100);

    m_jtblselectedRM.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // The backward button is enabled only while the selected table has a highlighted row.
            if (lsm.isSelectionEmpty()) {
              m_btnright.setEnabled(false);
            } else {
              lsm.getMinSelectionIndex();
              m_btnright.setEnabled(true);
            }
          }
        });

    l_jpnlparameter.add(l_jspselectedRM);

    m_vecavailcolumns = new Vector();
    m_vecavailcolumns.add("Name");
    m_vecavailcolumns.add("Remote Subsystem");

    // Reloads all eligible mirrors from the tree. Filtering by type happens at the end of this
    // method.
    m_vecavailRows = LoadAvailableTableData();

    m_AvailMirrorsTableModel = new NavTableModel(m_vecavailRows,
        m_vecavailcolumns);

    m_jtblavailableRM = new JTable(m_AvailMirrorsTableModel);
    m_jtblavailableRM.setShowHorizontalLines(false);
    m_jtblavailableRM.setShowVerticalLines(false);

    l_jspavailableRM = new JScrollPane();
    l_jspavailableRM.getViewport().add(m_jtblavailableRM);
    l_jspavailableRM.getViewport().setBackground(Color.white);
    l_jspavailableRM.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    l_jspavailableRM.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    l_jspavailableRM.setAutoscrolls(false);

    m_jtblavailableRM.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting())
              return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // The forward button is enabled only while the available table has a highlighted row.
            if (lsm.isSelectionEmpty()) {
              m_btnleft.setEnabled(false);
            } else {
              lsm.getMinSelectionIndex();
              m_btnleft.setEnabled(true);
            }
          }
        });

    l_jspavailableRM.setBounds(15, 55, 185, 100);
    l_jpnlparameter.add(l_jspavailableRM);
    l_jspavailableRM.revalidate();
    l_jspavailableRM.repaint();
    // Filtering has to follow the creation of the new model, since setcomboboxValueTable removes
    // rows from m_AvailMirrorsTableModel and reads m_jtblavailableRM.
    setcomboboxValueTable();
    this.revalidate();
    this.repaint();
  }

  /**
   * Checks run in order and only the first failure is shown: an empty name, then a name already
   * used by a group under this subsystem, then no selected mirrors. The duplicate test compares
   * the trimmed text ignoring case. Only when all checks pass is the confirmation
   * dialog opened; this method creates nothing itself.
   */
  protected void checkValidate() {
    System.out.println("m_jtblselectedRM.getSelectedRowCount() " +
        "m_jtblselectedRM.getSelectedRowCount() ::: " +
        m_jtblselectedRM.getRowCount());
    // Tests the raw text length, while the next branch compares the trimmed text.
    if (m_jtxtmirrorName.getText().length() <= 0) {
      JFrame l_frmframe = new JFrame();
      String l_strmesg = "The specified name is not valid. Please enter a valid name consisting of 1 to 32 characters.";
      String l_strtitle = "Error: Create Consistency Groups";
      String l_strtitleicon = CommonUtility.getBaseFilePath(m_url,
          "/images/tree/nv_window.gif");
      String l_strimageicon = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_stop.gif");
      NavSuccessErrorDialog l_obj = new NavSuccessErrorDialog(l_frmframe, this,
          l_strtitle, l_strtitleicon, l_strimageicon, l_strmesg);
      NavMainApplet.desktop.add(l_obj);
    } else if (isExistingGroup(m_jtxtmirrorName.getText().trim())) {
      JFrame l_frmframe = new JFrame();
      String l_strmesg = "The specified name already exists. Please enter a valid name consisting of 1 to 32 characters.";
      String l_strtitle = "Error: Create Consistency Groups";
      String l_strtitleicon = CommonUtility.getBaseFilePath(m_url,
          "/images/tree/nv_window.gif");
      String l_strimageicon = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_stop.gif");
      NavSuccessErrorDialog l_obj = new NavSuccessErrorDialog(l_frmframe, this,
          l_strtitle, l_strtitleicon, l_strimageicon, l_strmesg);
      NavMainApplet.desktop.add(l_obj);

    } else if (m_jtblselectedRM.getRowCount() <= 0) {
      JFrame l_frmframe = new JFrame();
      String l_strmesg = "A Group must be selected ";

      String l_strtitle = "Error: Create Consistency Groups";
      String l_strtitleicon = CommonUtility.getBaseFilePath(m_url,
          "/images/tree/nv_window.gif");
      String l_strimageicon = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_stop.gif");
      NavSuccessErrorDialog l_obj = new NavSuccessErrorDialog(l_frmframe, this,
          l_strtitle, l_strtitleicon, l_strimageicon, l_strmesg);
      NavMainApplet.desktop.add(l_obj);
    } else {
      JFrame l_frmframe = new JFrame();
      StringBuffer msg = new StringBuffer();
      msg.append("Create Group  " + m_jtxtmirrorName.getText().trim() +
          " on subsystem " + storageName
          + "\n");
      msg.append("The following mirrors will not accepted the Synchronize, \n");
      msg.append("Fracture,Promote or Remove image once they are part of the \n ");
      msg.append("Group \n");
      String str = "";
      // Builds one line per selected mirror from column 0, each indented by five spaces and joined
      // by newlines, with no newline before the first. Example: RM1 and RM2 give five spaces, RM1,
      // a newline, five spaces, RM2.
      for (int i = 0; i < m_jtblselectedRM.getRowCount(); i++) {
        if (str.length() < 1) {
          str = "     " + m_jtblselectedRM.getValueAt(i, 0).toString();
        } else {
          str = str + "\n     " + m_jtblselectedRM.getValueAt(i, 0).toString();
        }
      }
      msg.append(str);
      String l_strtitle = "Confirm: " + storageName + " - Create Group";
      String l_strquestion = "Do you wish to continue?";

      String l_strtitleicon = CommonUtility.getBaseFilePath(m_url,
          "/images/menu/nv_window.gif");
      String l_strimageicon = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_question.gif");
      NavPopConfirmDialog confirmdialog = new NavPopConfirmDialog(l_frmframe,
          this, l_strtitle, l_strtitleicon, l_strimageicon, msg.toString(),
          l_strquestion);
      // Fixed size for the confirmation dialog before it is added to the desktop.
      confirmdialog.setSize(new Dimension(360, 200));
      NavMainApplet.desktop.add(confirmdialog);
    }
  }

  /**
   * Shows the success message under a title with the subsystem name, then disposes the owning
   * frame, which closes the dialog.
   */
  public void showSuccesDialog() {
    System.out.println("In showSuccesDialog() showSuccesDialog() showSuccesDialog() showSuccesDialog() showSuccesDialog()");
    JFrame l_frmframe = new JFrame();
    String l_strmesg = "Success";
    String l_strtitle = "Success: " + storageName + " - Create Group";
    String l_strtitleicon = CommonUtility.getBaseFilePath(m_url,
        "/images/tree/nv_window.gif");
    String l_strimageicon = CommonUtility.getBaseFilePath(m_url,
        "/images/general/nv_confirm.gif");
    NavSuccessErrorDialog l_obj = new NavSuccessErrorDialog(l_frmframe, this,
        l_strtitle, l_strtitleicon, l_strimageicon, l_strmesg);
    NavMainApplet.desktop.add(l_obj);
    NavCGframe.dispose();
  }// end of Method

  /**
   * JTable returns selected indexes in ascending order, and each removal shifts later rows up by
   * one, so iRowCount is subtracted. Example: selection [1,3] takes row 1, then row 3-1=2, which
   * was originally row 3. The same adjusted index is read from m_vecavailRows, so that vector must
   * list rows in the model's order. The selected model is then reset from m_vecselRows.
   */
  protected void moveLeft() {
    int selectedrows[] = m_jtblavailableRM.getSelectedRows();
    int iRowCount = 0;

    for (int i = 0; i < selectedrows.length; i++) {
      m_vecselRows.add(m_vecavailRows.elementAt(selectedrows[i] - iRowCount));
      // To remove from the Available Mirrors Table
      ((NavTableModel) m_jtblavailableRM.getModel()).removeRow(selectedrows[i]
          - iRowCount);
      iRowCount++;
    }
    m_jtblavailableRM.revalidate();
    System.out.println("m_vecAvialMirror m_vecAvialMirror m_vecAvialMirror " +
        " ::: " + m_vecselRows.toString());
    ((NavTableModel) m_jtblselectedRM.getModel()).setDataVector(m_vecselRows,
        m_vecselcolumns);
  }

  /**
   * Works like moveLeft in the other direction. Adjusted indexes read rows from m_vecselRows and
   * remove them from the selected model, and the available model is then reset from m_vecavailRows
   * with the returned rows appended at the end.
   */
  protected void moveRight() {
    int selectedrows[] = m_jtblselectedRM.getSelectedRows();
    int iRowCount = 0;

    for (int i = 0; i < selectedrows.length; i++) {
      m_vecavailRows.add(m_vecselRows.elementAt(selectedrows[i] - iRowCount));
      // To remove from the Selected Mirrors Table
      ((NavTableModel) m_jtblselectedRM.getModel()).removeRow(selectedrows[i]
          - iRowCount);
      iRowCount++;
    }
    m_jtblselectedRM.revalidate();
    System.out.println("m_vecSelectedMirror m_vecSelectedMirror m_vecSelectedMirror " +
        "::: " + m_vecavailRows.toString());
    ((NavTableModel) m_jtblavailableRM.getModel()).setDataVector(m_vecavailRows,
        m_vecavailcolumns);
  }

  /**
   * Right-aligned button row. Ok and Apply run the same validation.
   */
  private JPanel getBottomPanel() {
    JPanel l_jpnlBottom = new JPanel();
    l_jpnlBottom.setBounds(120, 425, 370, 60);
    l_jpnlBottom.setLayout(new FlowLayout(FlowLayout.RIGHT));

    l_jpnlBottom.add(m_btnOk);
    m_btnOk.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        checkValidate();
      }
    });

    l_jpnlBottom.add(m_btnApply);
    m_btnApply.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        checkValidate();
      }
    });

    // Removes every internal frame whose class name is that of the create frame, not only this
    // one, then disposes the owner.
    m_btnCancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        JInternalFrame[] l_intframe = null;
        l_intframe = NavMainApplet.desktop.getAllFrames();
        for (int i = 0; i < l_intframe.length; i++) {
          if (l_intframe[i]
              .getClass()
              .getName()
              .equals(
                  "com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupFrame")) {
            NavMainApplet.desktop.remove(l_intframe[i]);
            NavMainApplet.desktop.revalidate();
            NavMainApplet.desktop.repaint();
            NavMainApplet.desktop.transferFocus();
          }
        }
        NavCGframe.dispose();
      }
    });

    l_jpnlBottom.add(m_btnCancel);
    l_jpnlBottom.add(m_btnHelp);
    return l_jpnlBottom;
  }

  /**
   * Creates the group from the selected rows. Renaming, tree insertion, XML writes and detail
   * copying happen in sequence, and the success dialog follows. A fractured member stops
   * everything before any change.
   */
  public void okAction() {
    Vector strSelect = new Vector();
    // Member names come from column 0 of every row in the selected table, not only highlighted
    // ones.
    for (int i = 0; i < m_jtblselectedRM.getRowCount(); i++) {
      strSelect.add(m_jtblselectedRM.getValueAt(i, 0));
    }
    // A selected mirror with an AdminFractured child on any subsystem blocks the whole creation,
    // and then nothing in the tree or file is changed.
    if (!(checkFractureMirror(strSelect))) {
      // Add the group name to the selected Remote Mirrors
      AlterRemoteMirror(strSelect, m_jtxtmirrorName.getText());

      if (m_jcbmirrortype.getSelectedIndex() == 0) {
        l_strmirrortype = "Async";
      } else {
        l_strmirrortype = "Sync";
      }
      NavTreeXmlDAO currentDAO = new NavTreeXmlDAO();
      // Example: group CG1, Asynchronous, label L gives CG1[Synchronized;L;Async]. Object id and
      // alias are the typed name as entered, untrimmed. Later XML inserts find their parent
      // element by that id.
      currentDAO.setName(m_jtxtmirrorName.getText() +
          "[Synchronized;" + m_strStorageName + ";" + l_strmirrortype + "]");
      currentDAO.setIcon(CommonUtility.getBaseFilePath(m_url,
          "/images/tree/nv_rm1.gif"));
      currentDAO.setAliasName(m_jtxtmirrorName.getText());
      currentDAO.setPopupId("25");
      currentDAO.setObjectId(m_jtxtmirrorName.getText());
      currentDAO.setStorageId(NavCGselectedgroup.getStorageId());

      // Tree and file changes happen only when a main internal frame is open. Its storage tree
      // model receives every insert so the view is notified.
      JInternalFrame[] m_internalframe = CommonUtility.getInternalFrame(
          NavMainApplet.desktop.getAllFrames(),
          "com.lorriria.navisphere.client.framework.NavInternalFrame");
      if (m_internalframe != null) {
        DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) m_internalframe[0]).nttp.storageTree.getModel();
        // Appended as the last child of the selected node. That node's object id names the parent
        // element in the XML file, and its storage id selects the root.
        model.insertNodeInto(currentDAO, NavCGselectedgroup,
            (NavCGselectedgroup.getChildCount()));
        addNodeToXmlFile(NavCGselectedgroup.getStorageId(),
            currentDAO, NavCGselectedgroup.getObjectId(), "");
        // The peer copy carries the other of the two labels, written with a space after the
        // semicolon. setsecondarysystem places it and needs l_strmirrortype set above.
        NavTreeXmlDAO DAO1 = currentDAO.makeClone(true);
        if (m_strStorageName.startsWith("cx4-Bott-92")) {
          DAO1.setName(m_jtxtmirrorName.getText() +
              "[Synchronized; cx4-Top-90;" + l_strmirrortype + "]");
        } else {
          DAO1.setName(m_jtxtmirrorName.getText() +
              "[Synchronized; cx4-Bott-92;" + l_strmirrortype + "]");
        }
        this.setsecondarysystem(DAO1, NavCGselectedgroup, strSelect);
        if (strSelect != null) {
          NavTreeXmlDAO dao[] = new NavTreeXmlDAO[strSelect.size()];
          for (int i = 0; i < strSelect.size(); i++) {
            dao[i] = new NavTreeXmlDAO();
            // Example: RM5 in group CG1 as Async gives RM5[Async;CG1;Active] with object id
            // CG1_RM5. Member nodes get popup id 15, while the group node has 25 and the peer
            // group 26.
            dao[i].setName(strSelect.get(i).toString() + "[" + l_strmirrortype +
                ";" + m_jtxtmirrorName.getText() + ";Active]");
            dao[i].setIcon(CommonUtility.getBaseFilePath(m_url,
                "/images/tree/nv_rm1.gif"));
            dao[i].setObjectId(m_jtxtmirrorName.getText() +
                "_" + strSelect.get(i).toString());
            dao[i].setStorageId(NavCGselectedgroup.getStorageId());
            dao[i].setPopupId("15");
            model.insertNodeInto(dao[i], currentDAO, currentDAO.getChildCount());
            addNodeToXmlFile(NavCGselectedgroup.getStorageId(),
                dao[i], currentDAO.getObjectId(), "");
            // Copies the existing mirror's children under the new member, both in the tree and in
            // the file.
            AddchildDetails(strSelect.get(i).toString(), dao[i]);
          }

        }
      }
      // Shown whether or not a main internal frame was found.
      showSuccesDialog();
    } else {
      System.out.println("EROROR ............ " + this.l_strMirrorName);
      JFrame frame = new JFrame();

      // The message lists every fractured name collected by checkFractureMirror, comma-separated.
      String l_strerrormsg = "" +
          "\n" + this.l_strMirrorName +
          " could not be added - A member cannot be added to a consistency group" +
          "while its secondary image condition is not in the normal condition .(0x71058965)";
      String l_strIconpath = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_Title.gif");

      String l_strnormalicon = CommonUtility.getBaseFilePath(m_url,
          "/images/general/nv_warning.gif");

      NavSuccessErrorDialog errorDialog = new NavSuccessErrorDialog(frame, null,
          "Error:Navisphere Manager", l_strIconpath, l_strnormalicon,
          l_strerrormsg);
      NavMainApplet.desktop.add(errorDialog);
    }
  }

  /**
   * Walks the remote mirror folders of every subsystem, not only the selected one. A mirror counts
   * when its name starts with a selected name and "[", and any direct child's name contains AdminFractured.
   * l_strMirrorName is cleared first, then each matching name is added to it once, comma-separated,
   * and the scan goes on so all such names are collected.
   */
  private boolean checkFractureMirror(Vector strSelect) {

    NavTreeXmlDAO RemXmlDao;
    NavTreeXmlDAO MgmtXmlDao;
    NavTreeXmlDAO RemMirrorXmlDao;
    boolean result = false;
    // Cleared here so names from an earlier attempt do not carry over into the error text.
    l_strMirrorName = "";
    Enumeration enumStorage = ((NavTreeXmlDAO) NavCGselectedgroup.getRoot()
        .getChildAt(0)).children();
    while (enumStorage.hasMoreElements()) {
      MgmtXmlDao = (NavTreeXmlDAO) enumStorage.nextElement();
      // Unlike the table scans, no subsystem filter is applied here.
      Enumeration enumMgnt = MgmtXmlDao.children();
      while (enumMgnt.hasMoreElements()) {
        RemXmlDao = (NavTreeXmlDAO) enumMgnt.nextElement();
        if (RemXmlDao.getObjectId().equalsIgnoreCase("REM01")
            && RemXmlDao.getChildCount() > 0) {
          Enumeration enumRemMirror = RemXmlDao.children();
          while (enumRemMirror.hasMoreElements()) {
            RemMirrorXmlDao = (NavTreeXmlDAO) enumRemMirror.nextElement();
            for (int j = 0; j < strSelect.size(); j++) {
              if (RemMirrorXmlDao.getName().startsWith(
                  strSelect.get(j).toString() + "[")) {
                if (RemMirrorXmlDao.getChildCount() > 0) {
                  Enumeration enumChildMirror = RemMirrorXmlDao.children();
                  while (enumChildMirror.hasMoreElements()) {
                    if (((NavTreeXmlDAO) enumChildMirror.nextElement()).getName().indexOf(
                        "AdminFractured") != -1) {
                      System.out.println("Checking Over .................   " +
                          strSelect.get(j).toString());
                      // Wrapping both the list and the name in commas makes the test match whole
                      // entries only. Example: with the list RM10, checking RM1 searches ,RM10,
                      // for ,RM1, and finds nothing, so RM1 is appended.
                      if (("," + l_strMirrorName + ",").indexOf(
                          "," + strSelect.get(j).toString() + ",") != -1) {
                        // Listed already from another subsystem's copy.
                      } else if (this.l_strMirrorName.length() > 0) {
                        l_strMirrorName = l_strMirrorName + "," +
                            strSelect.get(j).toString();
                      } else {
                        l_strMirrorName = strSelect.get(j).toString();
                      }
                      result = true;
                    }
                  } // end of while
                } // end of if
              } // end of if
            } // end of for
          }// end of while
        }// end of tree while
      }// end of tree while
    }// end of tree while
    return result;
  }

  /**
   * This method inserts the Group Name into the names of the selected Remote
   * Mirrors, in the tree and in the XML file.
   */
  private void AlterRemoteMirror(Vector strSelect, String l_strconsistentname) {
    NavTreeXmlDAO RemXmlDao = null;
    NavTreeXmlDAO MgmtXmlDao = null;
    NavTreeXmlDAO RemMirrorXmlDao = null;
    System.out.println(l_strconsistentname + "       ARGUEMENTS IN REMOTE  IMRRRO .......... " +
        strSelect);
    // Every subsystem is scanned, so a mirror of the same name on the peer subsystem is renamed
    // too.
    Enumeration enumStorage = ((NavTreeXmlDAO) NavCGselectedgroup.getRoot()
        .getChildAt(0)).children();
    while (enumStorage.hasMoreElements()) {
      MgmtXmlDao = (NavTreeXmlDAO) enumStorage.nextElement();
      Enumeration enumMgnt = MgmtXmlDao.children();
      while (enumMgnt.hasMoreElements()) {
        RemXmlDao = (NavTreeXmlDAO) enumMgnt.nextElement();
        if (RemXmlDao.getObjectId().equalsIgnoreCase("REM01")
            && RemXmlDao.getChildCount() > 0) {
          Enumeration enumRemMirror = RemXmlDao.children();
          while (enumRemMirror.hasMoreElements()) {
            RemMirrorXmlDao = (NavTreeXmlDAO) enumRemMirror.nextElement();
            for (int j = 0; j < strSelect.size(); j++) {
              if (RemMirrorXmlDao.getName().startsWith(
                  strSelect.get(j).toString() + "[")) {
                String l_strRMName = RemMirrorXmlDao.getName();
                // The group name is inserted after the first semicolon. Example: RM5[Async;Peer]
                // with group CG1 becomes RM5[Async;CG1;Peer]. A name with no semicolon gets the
                // group name and a semicolon put in front of the whole name.
                String l_strnameTag = l_strRMName.substring((l_strRMName.indexOf(";") + 1),
                    l_strRMName.length());
                l_strRMName = l_strRMName.substring(0, l_strRMName.indexOf(";") +
                    1) + l_strconsistentname + ";" + l_strnameTag;
                System.out.println(l_strRMName + "NAME CHANGE ........ " +
                    RemMirrorXmlDao.getName());
                // The file is updated before the tree node. Each call reparses and rewrites the
                // whole file.
                updateNode(RemMirrorXmlDao, l_strRMName);
                RemMirrorXmlDao.setName(l_strRMName);
              }// end of if
            } // end of for
          }// end of while
        }// end of if
      } // end of while
    } // end of while
  }// end of method

  /**
   * This method Update only the Named attribute in the XML file using Node To
   * change the Remote Mirror Name
   * 
   */
  private void updateNode(NavTreeXmlDAO RemMirrorXmlDao, String l_strRMName) {

    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      // External general and parameter entities are switched off, so the parser resolves no
      // outside entity references.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // The file path comes from the Navisphere.FILE25 property, resolved against this class
      // file's location.
      Document document = factory.newDocumentBuilder().parse(
          new File((CommonUtility.getBaseFilePath(this.getClass()
              .getResource("NavCreateConsistencyGroupPanel.class"), (NAV
              .getProperty("Navisphere.FILE25"))))));
      NodeList itemNodeList = document.getElementsByTagName("item");
      NodeList rootNodeList = document.getElementsByTagName("navisphere");

      Node storageNode = null;
      Node xmlNode = null;
      for (int m = 0; m < itemNodeList.getLength(); m++) {
        storageNode = itemNodeList.item(m);
        if (storageNode == null) {
          continue;
        }
        NamedNodeMap attributes = storageNode.getAttributes();
        xmlNode = attributes.getNamedItem("name");
        xmlNode = attributes.getNamedItem("id");
        // An item without an id attribute makes this throw. The exception is caught below, and
        // nothing is written for that call.
        String objid = xmlNode.getNodeValue();
        xmlNode = attributes.getNamedItem("storageId");
        // Every item whose id matches, ignoring case, is renamed, across all subsystems in the
        // file.
        if (RemMirrorXmlDao.getObjectId().equalsIgnoreCase(objid)) {
          xmlNode = attributes.getNamedItem("name");
          xmlNode.setNodeValue(l_strRMName);
        }
      } // end of for
      // Writes the whole document back to the same path.
      CommonUtility.updateXML(rootNodeList,
          (CommonUtility.getBaseFilePath(this.getClass()
              .getResource("NavCreateConsistencyGroupPanel.class"), (NAV
              .getProperty("Navisphere.FILE25")))));
    } // end of try
    catch (Exception ex) {
      // Failures are only printed, so the tree may already hold the new name while the file keeps
      // the old one.
      ex.printStackTrace();
    } // end of catch

  }// end of method

  /**
   * This Method after creating a group to get the details of the existing
   * Mirror and
   * Duplicating the same in the newly formed Group.
   * Remote Mirror
   * LUN List
   */
  private void AddchildDetails(String l_strRootName, NavTreeXmlDAO CGselectedgroup) {
    System.out.println("Add Child Details Method Calling ........... ");
    // Depth-first over the whole subsystem level. Only nodes that belong to the selected subsystem
    // and are named Remote Mirrors are used as the source.
    Enumeration Detailsenum = ((DefaultMutableTreeNode) NavCGselectedgroup.getRoot()
        .getChildAt(0)).depthFirstEnumeration();
    while (Detailsenum.hasMoreElements()) {
      NavTreeXmlDAO TXD = (NavTreeXmlDAO) Detailsenum.nextElement();
      // The source is always the selected subsystem's folder, also when setsecondarysystem calls
      // this for the peer's member nodes. Only the target node, and so the storage id of the
      // copies, differs.
      if (TXD.getStorageId().equalsIgnoreCase(
          NavCGselectedgroup.getStorageId())
          && TXD.getName().equalsIgnoreCase("Remote Mirrors")) {

        for (int count = 0; count < TXD.getChildCount(); count++) {
          NavTreeXmlDAO m_rootxmlchild = (NavTreeXmlDAO) TXD.getChildAt(count);
          // The bracket suffix keeps RM1 from matching RM10[...].
          if (m_rootxmlchild.getName().startsWith(l_strRootName + "[")) {
            if (m_rootxmlchild.getChildCount() > 0) {
              System.out.println("::::::::::::::  REMOTE CHILDS ::::::::");
              Enumeration innerDetailsenum = m_rootxmlchild.children();
              while (innerDetailsenum.hasMoreElements()) {
                NavTreeXmlDAO innerDAO = (NavTreeXmlDAO) innerDetailsenum.nextElement();
                NavTreeXmlDAO TXDClone = innerDAO.makeClone(true);
                // The prefix gives the copy an id different from its source. Example: LUN7 becomes
                // CG_LUN7. The copy takes the target's storage id and an empty popup id.
                TXDClone.setObjectId("CG_" + TXDClone.getObjectId());
                TXDClone.setStorageId(CGselectedgroup.getStorageId());
                TXDClone.setPopupId("");

                System.out.println(TXDClone.getStorageId() + "::::::   NEW REMOTE ...... CHILDS ......... " +
                    TXDClone.getName());
                JInternalFrame[] m_internalframe = CommonUtility.getInternalFrame(
                    NavMainApplet.desktop.getAllFrames(),
                    "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (m_internalframe != null) {
                  DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) m_internalframe[0]).nttp.storageTree.getModel();
                  model.insertNodeInto(TXDClone, CGselectedgroup,
                      CGselectedgroup.getChildCount());
                  // Written under the target member's id in the XML file, inside the root for the
                  // target's storage id.
                  addNodeToXmlFile(CGselectedgroup.getStorageId(),
                      TXDClone, CGselectedgroup.getObjectId(), "");
                  // SetLunDetails then replaces the copy's children with fresh copies of the
                  // source's children and writes each one under the copy in the file.
                  this.SetLunDetails(TXDClone, innerDAO);
                }
              }
            }
          } // end of if
        }// end of for
      } // end of if
    }// end of while

  }// end of Mehtod

  /**
   * This Method to get the LUN details of the Each Remote Mirror and add the
   * Data to the Corresponding Remote Mirror.
   * <br>Parameters:-
   * <Br>NavTreeXmlDAO NewRmXmlDao,This Dao will be the newly created Remote
   * Mirror(now only the name is added into the DAO)
   * <br>NavTreeXmlDAO OldRmXmlDao,This Dao will be the old Remote Mirror which
   * is already created for this Subsystem.
   */
  private void SetLunDetails(NavTreeXmlDAO NewRmXmlDao, NavTreeXmlDAO OldRmXmlDao) {
    System.out.println("NEW REMOTE MIRRROR .... " + NewRmXmlDao.getObjectId());
    System.out.println("NEW REMOTE MIRRROR .... " + NewRmXmlDao.getChildCount());
    // Children the copy already carries are removed first, so only the copies added below remain
    // under it.
    if (NewRmXmlDao.getChildCount() > 0) {
      NewRmXmlDao.removeAllChildren();
    } // end of if

    System.out.println("OLD REMOTE MIRRROR .... " + OldRmXmlDao);
    System.out.println("OLD REMOTE MIRRROR ID .... " + OldRmXmlDao.getStorageId());
    System.out.println("OLD REMOTE MIRRROR PARENT .... " +
        OldRmXmlDao.getChildCount());
    NavTreeXmlDAO RootChild = null;
    Enumeration rootenum = OldRmXmlDao.children();
    while (rootenum.hasMoreElements()) {
      RootChild = (NavTreeXmlDAO) rootenum.nextElement();
      // Each child copy keeps its source's id and storage id. Only the popup id is blanked.
      NavTreeXmlDAO InnerTreeXmlDAO = RootChild.makeClone(true);
      InnerTreeXmlDAO.setPopupId("");
      System.out.println("THE CHILDS ARE IN OLD RM .....   " +
          RootChild.getName());
      JInternalFrame[] m_internalframe = CommonUtility.getInternalFrame(
          NavMainApplet.desktop.getAllFrames(),
          "com.lorriria.navisphere.client.framework.NavInternalFrame");
      DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) m_internalframe[0]).nttp.storageTree.getModel();
      model.insertNodeInto(InnerTreeXmlDAO, NewRmXmlDao,
          NewRmXmlDao.getChildCount());

      System.out.println("   >>>>>>>>>      LUN DETAILS XML DOCUMENT ...........    ");
      // Add the details to the xml file
      AddlunNode(NewRmXmlDao, InnerTreeXmlDAO);
    }// end of while
  }// end of Mehtod

  /**
   * Reparses the file and appends a copy of newLunXmlDao under every item whose storageId and id
   * both match the new mirror node, ignoring case. It then rewrites the file. An item lacking
   * either attribute raises an exception that is printed, and the file is then left unwritten.
   */
  private void AddlunNode(NavTreeXmlDAO NewRmXmlDao, NavTreeXmlDAO newLunXmlDao) {

    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      Document document = factory.newDocumentBuilder().parse(
          new File((CommonUtility.getBaseFilePath(this.getClass()
              .getResource("NavCreateConsistencyGroupPanel.class"), (NAV
              .getProperty("Navisphere.FILE25"))))));
      NodeList itemNodeList = document.getElementsByTagName("item");
      NodeList rootNodeList = document.getElementsByTagName("navisphere");

      Node storageNode = null;
      Node xmlNode = null;
      for (int m = 0; m < itemNodeList.getLength(); m++) {
        storageNode = itemNodeList.item(m);
        if (storageNode == null) {
          continue;
        }
        NamedNodeMap attributes = storageNode.getAttributes();
        xmlNode = attributes.getNamedItem("name");
        xmlNode = attributes.getNamedItem("id");
        String objid = xmlNode.getNodeValue();
        xmlNode = attributes.getNamedItem("storageId");
        System.out.println(NewRmXmlDao.getObjectId() +
            " ************))))))))))))  >>>>>>>   " + objid);
        if (xmlNode.getNodeValue().equalsIgnoreCase(
            NewRmXmlDao.getStorageId())
            && NewRmXmlDao.getObjectId().equalsIgnoreCase(objid)) {
          insertXmlNode(storageNode, newLunXmlDao);
          System.out.println("NODE ADDED ............ ");
        }
      }// end of for
      CommonUtility.updateXML(rootNodeList,
          (CommonUtility.getBaseFilePath(this.getClass()
              .getResource("NavCreateConsistencyGroupPanel.class"), (NAV
              .getProperty("Navisphere.FILE25")))));
    }// end of try
    catch (Exception ex) {
      ex.printStackTrace();
    } // end of catch
  }// end of Method

  /**
   * This method adds the group to the Secondary System which holds the same
   * object as the Primary
   * <Br>parameters:-
   * <br>1.DAO to set the System name which is running as Secondary System
   * <br>2.Equipment DAO which is in Primary State
   */
  private void setsecondarysystem(NavTreeXmlDAO isecond, NavTreeXmlDAO iPrimary,
      Vector strSelect) {
    NavTreeXmlDAO l_isSecondaryDao = new NavTreeXmlDAO();
    // Depth-first over the whole subsystem level, looking for peer folders of the selected node.
    Enumeration setsecondaryenum = ((DefaultMutableTreeNode) iPrimary.getRoot()
        .getChildAt(0)).depthFirstEnumeration();
    while (setsecondaryenum.hasMoreElements()) {
      l_isSecondaryDao = (NavTreeXmlDAO) setsecondaryenum.nextElement();
      // A node counts as the peer folder when it has a non-empty storage id different from the
      // primary's and the same object id as the primary. Each node that qualifies receives the
      // group.
      if (l_isSecondaryDao.getStorageId() != null &&
          l_isSecondaryDao.getStorageId().length() > 0 &&
          iPrimary.getStorageId() != null &&
          !l_isSecondaryDao.getStorageId().equalsIgnoreCase(
              iPrimary.getStorageId()) &&
          l_isSecondaryDao.getObjectId().equalsIgnoreCase(
              iPrimary.getObjectId())) {
        JInternalFrame[] m_internalframe = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (m_internalframe != null) {
          DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) m_internalframe[0]).nttp.storageTree.getModel();
          // The peer group takes the peer's storage id and popup id 26 before it is inserted and
          // written to the file.
          isecond.setStorageId(l_isSecondaryDao.getStorageId());
          isecond.setPopupId("26");
          isecond.setIcon(CommonUtility.getBaseFilePath(m_url,
              "/images/tree/nv_rm1.gif"));
          model.insertNodeInto(isecond, l_isSecondaryDao,
              l_isSecondaryDao.getChildCount());
          addNodeToXmlFile(l_isSecondaryDao.getStorageId(),
              isecond, l_isSecondaryDao.getObjectId(), "");
          // Members are built as in okAction but carry the peer's storage id. AddchildDetails
          // still copies details from the selected subsystem's mirrors.
          NavTreeXmlDAO dao[] = new NavTreeXmlDAO[strSelect.size()];
          for (int i = 0; i < strSelect.size(); i++) {
            dao[i] = new NavTreeXmlDAO();
            dao[i].setName(strSelect.get(i).toString() + "[" + l_strmirrortype +
                ";" + m_jtxtmirrorName.getText() + ";Active]");
            dao[i].setIcon(CommonUtility.getBaseFilePath(m_url,
                "/images/tree/nv_rm1.gif"));
            dao[i].setObjectId(m_jtxtmirrorName.getText() +
                "_" + strSelect.get(i).toString());
            dao[i].setStorageId(l_isSecondaryDao.getStorageId());
            dao[i].setPopupId("15");
            model.insertNodeInto(dao[i], isecond, isecond.getChildCount());
            addNodeToXmlFile(isecond.getStorageId(),
                dao[i], isecond.getObjectId(), "");
            AddchildDetails(strSelect.get(i).toString(), dao[i]);
          }
        } // end of if
      } // end of if
    }// the of while
  }// end of Method

  /**
   * Reparses the XML file, finds the navisphere root for i_strRootId through
   * CommonUtility.getSelectedRoot, and passes it to addNode to append currentDAO under the element
   * whose id is i_strObjectId. When no root matches nothing is inserted, but the file is still
   * rewritten. Exceptions are printed and end the call.
   */
  public void addNodeToXmlFile(String i_strRootId, NavTreeXmlDAO currentDAO,
      String i_strObjectId, String i_strPopUpId) {
    Document document = null;
    NodeList nodeList = null;
    DocumentBuilderFactory builderFactory = null;
    DocumentBuilder documentBuilder = null;
    try {
      /* Retrieve the Root Elements of the XML Document */
      builderFactory = DocumentBuilderFactory.newInstance();
      builderFactory.setIgnoringComments(true);
      builderFactory.setCoalescing(true);
      builderFactory.setIgnoringElementContentWhitespace(true);
      builderFactory.setValidating(false);
      builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      documentBuilder = builderFactory.newDocumentBuilder();
      document = documentBuilder.parse(new File(CommonUtility.getBaseFilePath(
          m_url, NAV.getProperty("Navisphere.FILE25"))));
      /* Get the root <navisphere> Node List */
      nodeList = document.getElementsByTagName("navisphere");
      System.out.println("  ::::::::::::::     i_strRootId   :::::::::      " +
          i_strRootId);
      Node l_matchRootNode = CommonUtility.getSelectedRoot(nodeList,
          i_strRootId);
      System.out.println("  ::::::::::::::     l_matchRootNode   :::::::::      " +
          l_matchRootNode);
      if (l_matchRootNode != null) {
        System.out.println("ADD Node >>>>>>>>>>>>> IN ADD NODE XML FILE  ");
        addNode(l_matchRootNode, i_strObjectId, currentDAO, i_strPopUpId);
      }
      /* Update the Modifications in the XML File */
      CommonUtility.updateXML(nodeList,
          CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
    } catch (Exception l_exception) {
      l_exception.printStackTrace();
    }
  }

  /**
   * This method to insert Node into the XML file
   * 
   * @param Node
   *          itab - This node - Update its Children
   */
  private Node insertXmlNode(Node itab, NavTreeXmlDAO currentDAO) {
    System.out.println(currentDAO.getStorageId() + "Insert node Xml .... " +
        itab.getNodeValue());
    // A shallow clone copies the element's attributes but none of its children. The new entry
    // starts empty and keeps any attribute of the matched element that is not overwritten below.
    Node cloneNode = itab.cloneNode(false);
    // Taken from the clone, so the edits below change only the new element.
    NamedNodeMap attributes = cloneNode.getAttributes();
    Document xmlDocument = cloneNode.getOwnerDocument();
    // Form values are stored as attributes. RecoverPolicy true means Automatic. SyncRateHigh and
    // SyncRateMedium both false means Low. UpdateManual and StartUpdate both false means End of
    // Last Update, since each button group always has one button selected.
    Attr attribute_a = xmlDocument.createAttribute("Description");
    attribute_a.setValue(this.m_jtxtmirrorDesc.getText().toString());
    cloneNode.getAttributes().setNamedItem(attribute_a);

    attribute_a = xmlDocument.createAttribute("RecoverPolicy");
    attribute_a.setValue(String.valueOf((this.m_jradbtn[0].isSelected())));
    cloneNode.getAttributes().setNamedItem(attribute_a);

    attribute_a = xmlDocument.createAttribute("SyncRateHigh");
    attribute_a.setValue(String.valueOf((this.m_jradbtn[2].isSelected())));
    cloneNode.getAttributes().setNamedItem(attribute_a);

    attribute_a = xmlDocument.createAttribute("SyncRateMedium");
    attribute_a.setValue(String.valueOf((this.m_jradbtn[3].isSelected())));
    cloneNode.getAttributes().setNamedItem(attribute_a);

    attribute_a = xmlDocument.createAttribute("UpdateManual");
    attribute_a.setValue(String.valueOf((this.m_jradbtn[5].isSelected())));
    cloneNode.getAttributes().setNamedItem(attribute_a);

    attribute_a = xmlDocument.createAttribute("StartUpdate");
    attribute_a.setValue(String.valueOf((this.m_jradbtn[6].isSelected())));
    cloneNode.getAttributes().setNamedItem(attribute_a);
    // Each attribute is overwritten only when the matched element already has it. Attributes it
    // lacks are not added.
    if (attributes.getNamedItem("id") != null) {
      attributes.getNamedItem("id").setNodeValue(currentDAO.getObjectId());
    }
    if (attributes.getNamedItem("alias") != null &&
        currentDAO.getAliasName() != null) {
      attributes.getNamedItem("alias").setNodeValue(currentDAO.getAliasName());
    }
    if (attributes.getNamedItem("name") != null) {
      attributes.getNamedItem("name").setNodeValue(currentDAO.getName());
    }
    if (attributes.getNamedItem("name") != null &&
        attributes.getNamedItem("name").getNodeValue() != null) {
      attributes.getNamedItem("name").setNodeValue(currentDAO.getName());
    } // end of if

    // The icon attribute gets a fixed relative path chosen by the file name the DAO's icon ends
    // with. An unrecognised name leaves it empty. openIcon and closeIcon get the DAO's full icon
    // value unchanged.
    if (attributes.getNamedItem("icon") != null) {
      String icon = "";
      if ((currentDAO.getIcon()).endsWith("nv_rm.gif")) {
        icon = "/images/tree/nv_rm.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_rm1.gif")) {
        icon = "/images/tree/nv_rm1.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_rmp.gif")) {
        icon = "/images/popup/nv_rmp.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_disk.gif")) {
        icon = "/images/tree/nv_disk.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_ln_type_one.gif")) {
        icon = "/images/tree/nv_ln_type_one.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_ln_type_five.gif")) {
        icon = "/images/tree/nv_ln_type_five.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_ln_type_disk.gif")) {
        icon = "/images/tree/nv_ln_type_disk.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_ln_type_three.gif")) {
        icon = "/images/tree/nv_ln_type_three.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_ln_type_onebyzero.gif")) {
        icon = "/images/tree/nv_ln_type_onebyzero.gif";
      } else if ((currentDAO.getIcon()).endsWith("nv_rm_pi.gif")) {
        icon = "/images/tree/nv_rm_pi.gif";
      }
      attributes.getNamedItem("icon").setNodeValue(icon);
    } // end if
    if (attributes.getNamedItem("openIcon") != null) {
      attributes.getNamedItem("openIcon").setNodeValue(currentDAO.getIcon());
    }
    if (attributes.getNamedItem("closeIcon") != null) {
      attributes.getNamedItem("closeIcon").setNodeValue(currentDAO.getIcon());
    }
    if (attributes.getNamedItem("popupid") != null) {
      attributes.getNamedItem("popupid").setNodeValue(currentDAO.getPopupId());
    }
    if (attributes.getNamedItem("parent_id") != null) {
      attributes.getNamedItem("parent_id").setNodeValue(
          currentDAO.getStorageId());
    } // end of if

    if (attributes.getNamedItem("storageId") != null) {
      System.out.println("ID VALUE :::::::::::   " + currentDAO.getStorageId());
      attributes.getNamedItem("storageId").setNodeValue(
          currentDAO.getStorageId());
    }
    // The clone is appended as the last child of the matched element. The matched element is
    // returned, not the clone.
    itab.appendChild(cloneNode);
    return itab;
  }

  /**
   * Searches up to three levels below the given root node for the node whose
   * id matches iXmlId and inserts the new node under it.
   * 
   * @return the root node, or null when it is null
   */
  public Node addNode(Node itab, String iXmlId, NavTreeXmlDAO currentDAO, String iPopupId) {

    Node parentNode = null;
    if (itab == null) {
      return parentNode;
    }
    NodeList childNodes = itab.getChildNodes();
    NamedNodeMap attributes = null;
    Node xmlNode = null;
    // The loop runs to the list length inclusive. NodeList.item returns null for an out-of-range
    // index, and that null is skipped.
    for (int i = 0; i <= childNodes.getLength(); i++) {
      parentNode = null;
      xmlNode = childNodes.item(i);
      if (xmlNode == null) {
        continue;
      }
      attributes = xmlNode.getAttributes();
      if (attributes != null && attributes.getNamedItem("id") != null &&
          attributes.getNamedItem("id").getNodeValue() != null &&
          attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(iXmlId)) {
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&   INSERT XML NODE ");
        // A match among direct children inserts the new element and returns at once.
        insertXmlNode(xmlNode, currentDAO);
        return itab;
      }
      // /////////////////////////Inner Nodes///////////////////////
      NodeList innerChild = xmlNode.getChildNodes();
      for (int j = 0; j <= innerChild.getLength(); j++) {
        Node innerNode = innerChild.item(j);
        // Null nodes and nodes whose trimmed text form is at most one character long are skipped.
        if (innerNode == null || innerNode.toString().trim().length() <= 1) {
          continue;
        }
        attributes = innerNode.getAttributes();
        if (attributes != null && attributes.getNamedItem("id") != null &&
            attributes.getNamedItem("id").getNodeValue() != null &&
            attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(
                iXmlId)) {
          System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&   INSERT XML NODE 1234154678 &&&&&&&&&&&&");
          insertXmlNode(innerNode, currentDAO);
          // Matches at the second and third levels break only their own loop, so the search goes
          // on, and each further matching element gets its own copy.
          break;
        }
        // insideNodes////
        NodeList insideNodes = innerNode.getChildNodes();
        parentNode = innerNode;
        attributes = parentNode.getAttributes();
        if (attributes != null &&
            attributes.getNamedItem("name") != null &&
            attributes.getNamedItem("name").getNodeValue() != null) {
          attributes.getNamedItem("name").getNodeValue();
        }
        for (int k = 0; k <= insideNodes.getLength(); k++) {
          Node insideNode = insideNodes.item(k);
          if (insideNode == null || insideNode.toString().trim().length() <= 1) {
            continue;
          }
          attributes = insideNode.getAttributes();
          if (attributes != null &&
              attributes.getNamedItem("id") != null) {
            System.out.println(" CHECK 3 3 3 3 3 3 " +
                attributes.getNamedItem("id").getNodeValue());
          }
          if (attributes != null &&
              attributes.getNamedItem("id") != null &&
              attributes.getNamedItem("id").getNodeValue() != null &&
              attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(
                  iXmlId)) {

            insertXmlNode(insideNode, currentDAO);
            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&   INSERT XML NODE &&&&&&&&&&&&");
            break;
          }// end of if
        }// end of for
      }// end of for
    }// end of for
    return itab;
  }

  /**
   * Builds the first mirrors panel with the same parts as setcomboboxTable, but the available
   * scroll pane is a local, so the field of the same name stays null. The rows loaded here are
   * unfiltered, and the constructor applies the type filter afterwards.
   */
  private JPanel getMirrorPanel() {
    l_jpnlparameter = new JPanel();
    l_jpnlparameter.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), "Mirrors"));
    l_jpnlparameter.setBounds(5, 100, 485, 160);
    l_jpnlparameter.setLayout(null);

    m_vecavailcolumns = new Vector();
    m_vecavailcolumns.add("Name");
    m_vecavailcolumns.add("Remote Subsystem");

    // Unfiltered at this point. setcomboboxValueTable in the constructor narrows the list to the
    // default type.
    m_vecavailRows = LoadAvailableTableData();

    m_AvailMirrorsTableModel = new NavTableModel(m_vecavailRows,
        m_vecavailcolumns);

    m_jtblavailableRM = new JTable(m_AvailMirrorsTableModel);
    m_jtblavailableRM.setShowHorizontalLines(false);
    m_jtblavailableRM.setShowVerticalLines(false);

    JScrollPane l_jspavailableRM = new JScrollPane();
    l_jspavailableRM.getViewport().add(m_jtblavailableRM);
    l_jspavailableRM.getViewport().setBackground(Color.white);
    l_jspavailableRM.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    l_jspavailableRM.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    l_jspavailableRM.setAutoscrolls(false);

    m_jtblavailableRM.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            System.out.println("OK .......... ");
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              m_btnleft.setEnabled(false);
            } else {
              lsm.getMinSelectionIndex();
              m_btnleft.setEnabled(true);
            }
          }
        });

    l_jspavailableRM.setBounds(15, 55, 185, 100);
    l_jpnlparameter.add(l_jspavailableRM);

    m_chkforce.setBounds(15, 15, 155, 15);
    l_jpnlparameter.add(m_chkforce);

    JLabel lblAvailableRM = new JLabel("Available Remote Mirrors ");
    lblAvailableRM.setBounds(15, 35, 155, 18);
    l_jpnlparameter.add(lblAvailableRM);
    JLabel lblSelectedRM = new JLabel("Selected Remote Mirrors ");
    lblSelectedRM.setBounds(290, 35, 155, 18);
    l_jpnlparameter.add(lblSelectedRM);

    m_btnleft = new JButton();
    m_btnleft.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(
        m_url, "/images/general/nv_forwardoff.gif")));
    m_btnleft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
        "/images/general/nv_forwardon.gif")));
    m_btnleft.setBounds(210, 60, 70, 25);
    m_btnleft.setEnabled(false);
    m_btnleft.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        moveLeft();
      }
    });

    m_btnright = new JButton();
    m_btnright.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(
        m_url, "/images/general/nv_backwardoff.gif")));
    m_btnright.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
        "/images/general/nv_backwardon.gif")));
    m_btnright.setBounds(210, 95, 70, 25);
    m_btnright.setEnabled(false);
    m_btnright.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        moveRight();
      }
    });

    l_jpnlparameter.add(m_btnleft);
    l_jpnlparameter.add(m_btnright);

    m_vecselcolumns = new Vector();
    m_vecselcolumns.add("Name");
    m_vecselcolumns.add("Remote Subsystem");
    m_vecselRows = new Vector();

    NavTableModel SelectedTableMirrorsModel = new NavTableModel(m_vecselRows,
        m_vecselcolumns);

    m_jtblselectedRM = new JTable(SelectedTableMirrorsModel);
    m_jtblselectedRM.setShowHorizontalLines(false);
    m_jtblselectedRM.setShowVerticalLines(false);

    JScrollPane l_jspselectedRM = new JScrollPane();
    l_jspselectedRM.getViewport().add(m_jtblselectedRM);
    l_jspselectedRM.getViewport().setBackground(Color.white);
    l_jspselectedRM.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    l_jspselectedRM.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    l_jspselectedRM.setAutoscrolls(false);
    l_jspselectedRM.setBounds(290, 55, 185, 100);

    m_jtblselectedRM.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              m_btnright.setEnabled(false);
            } else {
              lsm.getMinSelectionIndex();
              m_btnright.setEnabled(true);
            }
          }
        });

    l_jpnlparameter.add(l_jspselectedRM);

    return l_jpnlparameter;
  }

  /**
   * Automatic is preselected, so RecoverPolicy is saved as true unless Manual is chosen.
   */
  private JPanel getRecoverPolicyPanel() {
    JPanel l_jpnlRecoverPolicy = new JPanel();
    l_jpnlRecoverPolicy.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), "Recover Policy"));
    l_jpnlRecoverPolicy.setBounds(5, 15, 100, 100);
    l_jpnlRecoverPolicy.setLayout(null);

    ButtonGroup bg = new ButtonGroup();
    m_jradbtn[0] = new JRadioButton("Automatic", true);
    m_jradbtn[0].setBounds(5, 25, 85, 25);
    m_jradbtn[1] = new JRadioButton("Manual");
    m_jradbtn[1].setBounds(5, 60, 65, 25);
    bg.add(m_jradbtn[0]);
    bg.add(m_jradbtn[1]);

    l_jpnlRecoverPolicy.add(m_jradbtn[0]);
    l_jpnlRecoverPolicy.add(m_jradbtn[1]);

    return l_jpnlRecoverPolicy;
  }

  /**
   * Kept in a field so the combo listener can hide it for Synchronous. Medium is preselected.
   */
  private JPanel getSynRatePanel() {
    l_jpnlSynRate = new JPanel();
    l_jpnlSynRate.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), "Synchronization Rate"));
    l_jpnlSynRate.setBounds(105, 15, 125, 100);
    l_jpnlSynRate.setLayout(null);

    ButtonGroup bg1 = new ButtonGroup();
    m_jradbtn[2] = new JRadioButton("High");
    m_jradbtn[3] = new JRadioButton("Medium", true);
    m_jradbtn[4] = new JRadioButton("Low");
    bg1.add(m_jradbtn[2]);
    bg1.add(m_jradbtn[3]);
    bg1.add(m_jradbtn[4]);
    m_jradbtn[2].setBounds(5, 15, 65, 20);
    m_jradbtn[3].setBounds(5, 45, 65, 20);
    m_jradbtn[4].setBounds(5, 75, 65, 20);

    l_jpnlSynRate.add(m_jradbtn[2]);
    l_jpnlSynRate.add(m_jradbtn[3]);
    l_jpnlSynRate.add(m_jradbtn[4]);
    return l_jpnlSynRate;
  }

  /**
   * Kept in a field so the combo listener can hide it. Manual Update is preselected.
   */
  private JPanel getUpdateTypePanel() {
    l_jpnlUpdateType = new JPanel();
    l_jpnlUpdateType.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), "Update Type"));
    l_jpnlUpdateType.setBounds(230, 15, 250, 100);
    l_jpnlUpdateType.setLayout(null);

    ButtonGroup bg1 = new ButtonGroup();
    m_jradbtn[5] = new JRadioButton("Manual Update", true);
    m_jradbtn[6] = new JRadioButton("Start of Last Update ");
    m_jradbtn[7] = new JRadioButton("End of Last Update");
    JTextField startText = new JTextField(40);
    JTextField endText = new JTextField(40);
    m_jradbtn[5].setBounds(5, 15, 115, 20);
    m_jradbtn[6].setBounds(5, 45, 135, 20);
    startText.setBounds(145, 45, 65, 20);
    m_jradbtn[7].setBounds(5, 75, 135, 20);
    endText.setBounds(145, 75, 65, 20);
    bg1.add(m_jradbtn[5]);
    bg1.add(m_jradbtn[6]);
    bg1.add(m_jradbtn[7]);

    l_jpnlUpdateType.add(m_jradbtn[5]);
    l_jpnlUpdateType.add(m_jradbtn[6]);
    l_jpnlUpdateType.add(startText);
    l_jpnlUpdateType.add(m_jradbtn[7]);
    l_jpnlUpdateType.add(endText);

    return l_jpnlUpdateType;
  }

  /**
   * Must run before any code reads m_jradbtn, because its three sub-panels create all eight
   * buttons.
   */
  private JPanel getParameterPanel() {
    JPanel l_jpnlParameter = new JPanel();
    l_jpnlParameter.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), "Advanced Parameters"));
    l_jpnlParameter.setBounds(5, 280, 485, 120);
    l_jpnlParameter.setLayout(null);

    l_jpnlParameter.add(this.getRecoverPolicyPanel());
    l_jpnlParameter.add(this.getSynRatePanel());
    l_jpnlParameter.add(this.getUpdateTypePanel());
    return l_jpnlParameter;
  }

}// end of class
