/*
 * Swing panel for adding a LUN as a clone to an existing clone group: the user picks a LUN, sets a
 * recovery policy, a sync rate and two flags, and submits the request. The constructor computes
 * the source LUN's capacity first, because getTree keeps only candidate LUNs of that GB capacity.
 * That tree is the row header of a table, and table rows are inserted and removed as tree nodes
 * expand and collapse. Selecting a node records the matching LUN in LunSelID and LunSelName, Apply
 * copies the options into static fields and opens a confirmation dialog, and run() sends the
 * request through CommonUtility.addCloneNode using lunId. On success a background thread steps the
 * clone group's nodes through out-of-sync, synchronizing and synchronized names in the RAID group,
 * SP, storage group and MetaLUN views, writes the changes to storeTree.xml, and then drops the
 * chosen LUN from the candidate tree.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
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
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements Runnable because run() calls addCloneNode, sleeps four seconds and may open dialogs;
 * run on the event thread, that would freeze the UI for the whole call.
 */
public class NavAddClonePanel extends JPanel implements Runnable
{

  JLabel jNameLabel = new JLabel();
  JPanel jCloneInformationPanel = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JPanel jSelectClonePanel = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JPanel jAdvanceParametersPanel = new JPanel();
  Border border3;
  TitledBorder titledBorder3;
  JPanel jRecoveryPolicyPanel = new JPanel();
  Border border4;
  TitledBorder titledBorder4;
  /**
   * These four static strings are shared by every instance. jApplyButton_actionPerformed is the
   * only code in this class that writes them, using "Automatic"/"Manual", "High"/"Medium"/"Low"
   * and "True"/"False" taken from the radio buttons and check boxes.
   */
  public static String m_sRecoverPolicy = "";
  public static String m_sSyncRate = "";
  public static String m_sRequired = "";
  public static String m_sProtected = "";
  JRadioButton jAutomaticRadioButton = new JRadioButton();
  JRadioButton jManualRadioButton = new JRadioButton();
  JPanel jSynRatePanel = new JPanel();
  Border border5;
  TitledBorder titledBorder5;
  JRadioButton jHighRadioButton = new JRadioButton();
  JRadioButton jMediumRadioButton = new JRadioButton();
  JRadioButton jLowRadioButton = new JRadioButton();
  JPanel jButtonPanel = new JPanel();
  JButton jApplyButton = new JButton();
  JButton jCancelButton = new JButton();
  JButton jHelpButton = new JButton();
  JScrollPane jTableScrollPane = new JScrollPane();
  NavJTable lunTable = new NavJTable();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  NavAddCloneFrame frame = null;
  JPanel jCheckBoxPanel = new JPanel();
  JCheckBox jInitialSyncCheckBox = new JCheckBox();
  JCheckBox jUseProtectedCheckBox = new JCheckBox();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  /**
   * Each button group keeps its radio buttons mutually exclusive, so Apply always finds exactly
   * one policy and one sync rate selected.
   */
  ButtonGroup policyGroup = new ButtonGroup();
  ButtonGroup rateGroup = new ButtonGroup();
  /**
   * getTree fills headerVector and dataVector from the parsed LUN table; it adds an extra header
   * column and adds one cell to a row for each LUN that passes the capacity filter.
   */
  Vector dataVector = new Vector();
  Vector rawVector = new Vector();
  Vector headerVector = new Vector();
  /**
   * Set from this class's own resource location in jbInit before any XML or image lookup;
   * CommonUtility.getBaseFilePath resolves every data file and icon path against it, so it must be
   * non-null before createAvailableLunsTable runs.
   */
  URL url = null;
  NavTableModel tableModel = null;
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Holds the lead selected row as a decimal string, or an empty string when nothing is selected;
   * only TableSelection writes it.
   */
  String tableSelectedIndex = "";
  /**
   * Object id of the clone group receiving the new clone; it is passed to addCloneNode and
   * filterDAO, and the sync thread uses it to find the group's nodes.
   */
  String cloneGroupId = "";
  String groupName = "";
  String storageName = "";
  /**
   * Single-element array holding the id of the chosen LUN, built by getIdFromTable on Apply and
   * read by beforePopulateTree and updateTree; run() resets it to null after a successful add.
   */
  String[] lunId = null;
  NavTreeXmlDAO rootDAO = null;
  /**
   * stop() calls runner.isAlive(), so runner must reference a thread before run() reaches stop().
   */
  public Thread runner = null;
  /**
   * The node the dialog was opened for; its source LUN gives the capacity filter, its storage id
   * decides which storage system's nodes the sync thread updates, and its tree root is where that
   * thread searches.
   */
  protected NavTreeXmlDAO selectedDAO;
  protected NavGetLunSize lunSize;
  protected String selectedID; //The id part of the source LUN of the selected clone group.
  protected String lunCap; //The capacity of the source LUN, in GB.
  protected JScrollPane treeView;
  /**
   * getTree returns tree, and createAvailableLunsTable stores that same object here, so CheckTree
   * and tree refer to one JTree.
   */
  protected JTree CheckTree;
  protected JTree tree;
  /**
   * Four header names for the candidate table, matching the four values treeWillExpand puts into
   * each inserted row: LUN id, storage group, capacity and type.
   */
  protected Vector available_luns_columns = new Vector();
  /**
   * Rows from getAvailableData, each a Vector of three NavTableDAO cells reordered so index 0
   * holds the id column, index 1 the name column and index 2 the capacity; moveRight matches tree
   * nodes against them.
   */
  protected Vector available_luns_data = new Vector();
  protected JTable available_luns_table;
  /**
   * Localized string source; every NAV.getProperty call depends on initResources having run in the
   * constructor.
   */
  NAVLanguage NAV = new NAVLanguage();
  String LunIDClone = "";
  /**
   * moveRight appends every matched id cell here and never clears it, unlike LunSelID.
   */
  Vector LunVec = new Vector();
  /**
   * Holds at most one entry, the id column of the LUN matched by the latest moveRight() call, or
   * nothing when that call matched none.
   */
  Vector LunSelID = new Vector();
  /**
   * Parallel to LunSelID: holds the trimmed text of the tree node that produced the current match,
   * used by Apply to word the confirmation message.
   */
  Vector LunSelName = new Vector();
  /**
   * Model behind tree; removeSelectedNode edits it directly, so the JTree sees removals without
   * being rebuilt.
   */
  DefaultTreeModel treeModel;
  /**
   * Names of MetaLUNs (the text before "[" in a node name). getTree fills it, and moveRight and
   * treeWillExpand check it to decide whether a node's id must be read from a MetaLUN entry
   * instead of the name lists.
   */
  Vector metaLUNVector = new Vector();

  /**
   * Constructor
   *
   * @param groupName String
   * @param frame     NavAddCloneFrame
   */
  public NavAddClonePanel(NavTreeXmlDAO rootDAO, NavAddCloneFrame frame,
      String cloneGroupId, String groupName, String storageName,
      NavTreeXmlDAO selectedDAO) {
    // The order matters: the fields must be set before getLunCapacity reads selectedDAO and
    // rootDAO, lunCap must exist before jbInit builds the capacity-filtered tree, and NAV must be
    // loaded before jbInit reads labels.
    try {
      this.frame = frame;
      this.cloneGroupId = cloneGroupId;
      this.groupName = groupName;
      this.storageName = storageName;
      this.rootDAO = rootDAO;
      // Dereferences rootDAO, so a null rootDAO throws here and the catch below skips the rest of
      // construction.
      System.out.println(
          "ROOT DAO IN STOARGE S" + rootDAO.getName());
      this.selectedDAO = selectedDAO;
      // Sets selectedID and lunCap; getTree later keeps only LUNs whose GB capacity equals lunCap.
      getLunCapacity();
      NAV.initResources();

      jbInit();
    }
    catch (Exception ex) {
      // Any failure is only printed, so the panel can end up partly built; callers get no signal.
      ex.printStackTrace();
    }
  }

  /**
   * ComponentInit
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {

    // The class file's own URL serves as the anchor for CommonUtility.getBaseFilePath, which turns
    // relative names such as the XML data files and icons into paths.
    url = this.getClass().getResource("NavAddClonePanel.class");
    // Five titled etched borders are built the same way, differing only in the localized title;
    // they frame the information, selection, advanced, recovery and sync-rate panels.
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,
                                         NAV.getProperty("Navisphere.NAV1776"));
    titledBorder1.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                        Font.PLAIN, 12));

    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,
                                         NAV.getProperty("Navisphere.NAV1828"));
    titledBorder2.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                        Font.PLAIN, 12));

    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border3,
                                         NAV.getProperty("Navisphere.NAV1732"));
    titledBorder3.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                        Font.PLAIN, 12));

    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    titledBorder4 = new TitledBorder(border4,
                                         NAV.getProperty("Navisphere.NAV1741"));
    titledBorder4.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                        Font.PLAIN, 12));

    border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    titledBorder5 = new TitledBorder(border5,
                                         NAV.getProperty("Navisphere.NAV1762"));
    titledBorder5.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                        Font.PLAIN, 12));

    jNameLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jNameLabel.setForeground(Color.black);

    // The label shows groupName as it is at construction; a later setGroupName call does not
    // change this text.
    jNameLabel.setText(
        NAV.getProperty("Navisphere.NAV0280") + groupName);
    this.setBackground(NavMainApplet.systemBGColor);
    this.setLayout(gridBagLayout6);
    jCloneInformationPanel.setLayout(gridBagLayout7);
    jCloneInformationPanel.setBackground(NavMainApplet.systemBGColor);
    jCloneInformationPanel.setBorder(titledBorder1);
    jSelectClonePanel.setLayout(gridBagLayout3);
    jSelectClonePanel.setBackground(NavMainApplet.systemBGColor);
    jSelectClonePanel.setBorder(titledBorder2);
    jAdvanceParametersPanel.setLayout(gridBagLayout8);
    jAdvanceParametersPanel.setBackground(NavMainApplet.systemBGColor);
    jAdvanceParametersPanel.setBorder(titledBorder3);
    jRecoveryPolicyPanel.setBackground(NavMainApplet.systemBGColor);
    jRecoveryPolicyPanel.setBorder(titledBorder4);
    jRecoveryPolicyPanel.setLayout(gridBagLayout1);
    // Apply starts disabled and is enabled by the second table selection listener once a row is
    // selected.
    jApplyButton.setEnabled(false);
    jApplyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jApplyButton_actionPerformed(e);
      }
    });

    jCancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCancelButton_actionPerformed(e);
      }
    });

    jHelpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Constructing the help navigator is the whole action; the instance is not kept.
        NavHelpNavigator nhn = new NavHelpNavigator();
      }
    });

    policyGroup.add(jAutomaticRadioButton);
    policyGroup.add(jManualRadioButton);
    // Defaults are Automatic recovery, Medium sync rate, initial sync on and protected off, so
    // pressing Apply without changes stores "Automatic", "Medium", "True" and "False".
    jAutomaticRadioButton.setSelected(true);
    jAutomaticRadioButton.setBackground(NavMainApplet.systemBGColor);
    jAutomaticRadioButton.setMnemonic('T');
    jAutomaticRadioButton.setText(
        NAV.getProperty("Navisphere.NAV0888"));
    jAutomaticRadioButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jManualRadioButton.setBackground(NavMainApplet.systemBGColor);
    jManualRadioButton.setMnemonic('M');
    jManualRadioButton.setText(
        NAV.getProperty("Navisphere.NAV0902"));
    jManualRadioButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));

    jSynRatePanel.setLayout(gridBagLayout2);
    jSynRatePanel.setBackground(NavMainApplet.systemBGColor);
    jSynRatePanel.setBorder(titledBorder5);
    rateGroup.add(jHighRadioButton);
    rateGroup.add(jMediumRadioButton);
    rateGroup.add(jLowRadioButton);
    jHighRadioButton.setBackground(NavMainApplet.systemBGColor);
    jHighRadioButton.setMnemonic('I');
    jHighRadioButton.setText(
        NAV.getProperty("Navisphere.NAV0187"));
    jHighRadioButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jMediumRadioButton.setSelected(true);
    jMediumRadioButton.setBackground(NavMainApplet.systemBGColor);
    jMediumRadioButton.setMnemonic('E');
    jMediumRadioButton.setText(
        NAV.getProperty("Navisphere.NAV0194"));
    jMediumRadioButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jLowRadioButton.setBackground(NavMainApplet.systemBGColor);
    jLowRadioButton.setMnemonic('L');
    jLowRadioButton.setText(
        NAV.getProperty("Navisphere.NAV0190"));
    jLowRadioButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jButtonPanel.setLayout(gridBagLayout4);
    jApplyButton.setBackground(NavMainApplet.systemBGColor);
    jApplyButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jApplyButton.setMnemonic('A');
    jApplyButton.setText(
        NAV.getProperty("Navisphere.NAV0015"));
    jCancelButton.setBackground(NavMainApplet.systemBGColor);
    jCancelButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jCancelButton.setMnemonic('C');
    jCancelButton.setText(
        NAV.getProperty("Navisphere.NAV0020"));
    jHelpButton.setBackground(NavMainApplet.systemBGColor);
    jHelpButton.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jHelpButton.setMnemonic('H');
    jHelpButton.setText(
        NAV.getProperty("Navisphere.NAV0040"));
    jButtonPanel.setBackground(NavMainApplet.systemBGColor);
    jTableScrollPane.getViewport().setBackground(Color.white);
    jCheckBoxPanel.setLayout(gridBagLayout5);
    jCheckBoxPanel.setBackground(NavMainApplet.systemBGColor);
    jInitialSyncCheckBox.setBackground(NavMainApplet.systemBGColor);
    jInitialSyncCheckBox.setMnemonic('Y');
    jInitialSyncCheckBox.setText(
        NAV.getProperty("Navisphere.NAV0113"));
    // Initial sync starts checked, giving m_sRequired "True" unless the user clears it.
    jInitialSyncCheckBox.setSelected(true);
    jInitialSyncCheckBox.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));
    jUseProtectedCheckBox.setBackground(NavMainApplet.systemBGColor);
    jUseProtectedCheckBox.setMnemonic('U');
    jUseProtectedCheckBox.setText(
        NAV.getProperty("Navisphere.NAV0134"));
    jUseProtectedCheckBox.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT3"), Font.PLAIN, 12));

    // Must run before the scroll pane below is built, because it creates both available_luns_table
    // and CheckTree; with either still null the table or its row header would be missing.
    createAvailableLunsTable();
    // the LUN tree serves as row header of the table
    jTableScrollPane = new JScrollPane(available_luns_table);
    // The tree supplies the row labels. Alignment depends on both having a 16-pixel row height and
    // on the table gaining or losing exactly one row for each tree row that appears or disappears.
    jTableScrollPane.setRowHeaderView(CheckTree);
    jTableScrollPane.createHorizontalScrollBar();
    jTableScrollPane.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jTableScrollPane.getViewport().setBackground(Color.WHITE);

    // The inner pane never shows a horizontal bar, so this outer pane supplies scroll bars in both
    // directions when the tree-plus-table is wider or taller than the space given.
    JScrollPane sp = new JScrollPane();
    sp.getViewport().add(jTableScrollPane);
    sp.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // Top-level grid: the group name label in row 0, the clone information panel in row 1 taking
    // all spare space, and the button panel in row 2 aligned to the east.
    add(jNameLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(11, 10, 0, 271), 11, 10));
    add(jCloneInformationPanel,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                               GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 6, 0, 5), 1, -1));
    // Inside the information panel the LUN selection area is column 0 and the advanced parameters
    // are column 1; both take weight 1.0, so extra width is shared.
    jCloneInformationPanel.add(jSelectClonePanel,
                               new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST,
        GridBagConstraints.BOTH,
        new Insets(0, 3, 0, 0), -47, 0));

    jSelectClonePanel.add(sp, new GridBagConstraints(0, 0, 2, 1,
        1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH,
        new Insets(0, 2, 1, 4), 303, -138));

    // Advanced parameters stack vertically: the check boxes at gridy 0, recovery policy at gridy
    // 1, sync rate at gridy 2.
    jCloneInformationPanel.add(jAdvanceParametersPanel,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 1), 0, 12));
    jAdvanceParametersPanel.add(jRecoveryPolicyPanel,
                                new GridBagConstraints(0, 1, 5, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE,
        new Insets(0, 1, 0, 0), 0, 2));
    jRecoveryPolicyPanel.add(jAutomaticRadioButton,
                             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(1, 2, 2, 15), 38, -6));
    jRecoveryPolicyPanel.add(jManualRadioButton,
                             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 2, 2, 15), 55, -1));
    jAdvanceParametersPanel.add(jSynRatePanel,
                                new GridBagConstraints(0, 2, 6, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE,
        new Insets(0, 1, 39, 0), 0, -8));
    // Buttons are added out of order, but gridy fixes the visible order as High, Medium, Low from
    // top to bottom.
    jSynRatePanel.add(jMediumRadioButton,
                      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 1, 0, 21), 45, 3));
    jSynRatePanel.add(jLowRadioButton,
                      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 1, 2, 19), 68, -1));
    jSynRatePanel.add(jHighRadioButton,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 1, 0, 11), 73, -2));
    jAdvanceParametersPanel.add(jCheckBoxPanel,
                                new GridBagConstraints(0, 0, 5, 1, 1.0, 0.0,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE,
        new Insets(0, 1, 0, 2), 0, 4));
    jCheckBoxPanel.add(jInitialSyncCheckBox,
                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(1, 0, 0, 0), 5, -2));
    jCheckBoxPanel.add(jUseProtectedCheckBox,
                       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 0, 3, 5), 0, 0));
    // The corner button sits above the tree row header and labels it like a column header; it is
    // not focusable so it never takes keyboard focus.
    JButton corner = new JButton();
    JLabel cornerlabel = new JLabel("Name ");
    cornerlabel.setAlignmentX(.5f);
    corner.add(cornerlabel);
    corner.setFocusable(false);
    jTableScrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, corner);

    // Buttons run Apply, Cancel, Help from gridx 0 to 2; Apply's 200-pixel left inset pushes the
    // group toward the right.
    add(jButtonPanel,
        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                               GridBagConstraints.EAST,
                               GridBagConstraints.NONE,
                               new Insets(8, 6, 3, 5), 0, 0));
    jButtonPanel.add(jHelpButton,
                     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(28, 3, 2, 2), 7, -3));
    jButtonPanel.add(jCancelButton,
                     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(28, 6, 2, 2), 0, -2));
    jButtonPanel.add(jApplyButton,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(28, 200, 2, 0), 9, -3));
  }

  /**
   * Builds the tree and the table and wires them together. The table starts with one blank row per
   * visible tree row, gains rows under a node when it expands, loses them when it collapses, and
   * keeps its selection in step with the tree's.
   */
  public void createAvailableLunsTable() {
    try {
      available_luns_columns.addElement(
          NAV.getProperty("Navisphere.NAV1523"));
      available_luns_columns.addElement("Storage Groups");
      available_luns_columns.addElement(
          NAV.getProperty("Navisphere.NAV1044"));
      available_luns_columns.addElement(
              NAV.getProperty("Navisphere.NAV1894"));
      // getAvailableData appends into available_luns_data and returns that same vector, so this
      // assignment keeps the same object.
      available_luns_data = getAvailableData();

      // getTree must run after getAvailableData has set up url-based parsing and before any
      // listener is attached, since the listeners reference CheckTree.
      CheckTree = getTree();
      Enumeration enum1 = ( (DefaultMutableTreeNode) CheckTree.getModel().
                           getRoot()).children();
      Vector myDataVector = new Vector();
      int count = 0;
      // One row per initially visible tree row. The first pass uses the root without advancing the
      // enumeration and later passes take the children, so the four top-level nodes give five
      // rows: root, Storage Groups, MetaLUNs, SPA, SPB.
      while (enum1.hasMoreElements()) {
        DefaultMutableTreeNode node;
        if (count == 0)
          node = (DefaultMutableTreeNode) CheckTree.getModel().getRoot();
        else
          node = (DefaultMutableTreeNode) enum1.nextElement();
        count++;
        Vector v = new Vector();
        // Both branches add the same two-blank row; DefaultTableModel pads each row with nulls up
        // to the four columns.
        if (node.toString().startsWith("LUN")) {
            v.add("");
            v.add("");
          myDataVector.add(v);
        }
        else {
            v.add("");
            v.add("");
          myDataVector.add(v);
        }
      }

      // The anonymous model reports each column's class from row 0, which always exists here
      // because the root row is added first.
      DefaultTableModel defaultTableModel = new DefaultTableModel(
          myDataVector, available_luns_columns) {
        // Row 0 holds "" in columns 0 and 1 and null in columns 2 and 3, so the first two report
        // String and the last two Object.
        public Class getColumnClass(int column) {
          Object o = getValueAt(0, column);
          if (o == null) {
            return Object.class;
          }
          return o.getClass();
        }
      };
      available_luns_table = new JTable(defaultTableModel);

      available_luns_table.setShowHorizontalLines(false);
      available_luns_table.setShowVerticalLines(false);
      for (int col = 0; col < available_luns_table.getColumnCount(); col++) {
      }
      available_luns_table.setAutoscrolls(true);
      available_luns_table.setShowGrid(false);
      // Single selection keeps the tree and table selections one-to-one, since each listener
      // mirrors one index.
      available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Mirrors table selection onto the tree row with the same index. The tree listener sets the
      // table row back, but re-selecting an already selected row fires no further event, so the
      // round trip stops.
      available_luns_table.getSelectionModel().addListSelectionListener(new
          ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // While the mouse is still dragging, the selection is ignored; only the settled
          // selection is mirrored.
          if (e.getValueIsAdjusting()) { // mouse is down
            return;
          }
          else {
            ListSelectionModel sm = (ListSelectionModel) e.getSource();
            if (!sm.isSelectionEmpty()) {
              int index = sm.getMinSelectionIndex(); // really the only one
              CheckTree.setSelectionRow(index);

            }
          }
        }
      });
      available_luns_table.setRowHeight(16);
      //set the tree to the same size
      CheckTree.setRowHeight(available_luns_table.getRowHeight());
      // Tree selection drives the LUN choice: moveRight updates LunSelID and LunSelName, then the
      // table row with the same index is selected so both views agree.
      CheckTree.addTreeSelectionListener(new TreeSelectionListener() {
        public void valueChanged(TreeSelectionEvent e) {

          DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) CheckTree.
              getLastSelectedPathComponent();
          if (selectedNode == null)
            return;
          // Runs before the table selection is set, because the table listener calls back into the
          // tree and the chosen LUN must already be recorded.
          moveRight();
          int selectedRow = CheckTree.getRowForPath(new TreePath(selectedNode.getPath()));
          available_luns_table.setRowSelectionInterval(selectedRow,selectedRow);
        }

        /** Remembers the LUN of the selected tree node as the clone candidate. */
        public void moveRight() {
          int selectedRow = available_luns_table.getSelectedRow();
          TreePath selectedPath = CheckTree.getSelectionPath();
          int rowCount = CheckTree.getRowForPath(selectedPath);
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)
              CheckTree.getLastSelectedPathComponent();
          String strMetaId = "";
          // Looks up the MetaLUN folder each time; it is read only when the selected node's text
          // is a known MetaLUN name.
          NavTreeXmlDAO mroot = CommonUtility.getObjectById(rootDAO,
              "LUN_Metal");

          // A deselection event arrives with no node; returning here leaves the previous LunSelID
          // and LunSelName intact.
          if (node == null)
            return;
          // Cleared before matching, so a node that matches no LUN (a category such as SPA) leaves
          // LunSelID empty and Apply returns without doing anything.
          LunSelID.removeAllElements();
          LunSelName.removeAllElements();

          Object nodeInfo = node.getUserObject();
          // For a MetaLUN the id comes from its LUN_Metal entry: a child named "M1[12;Normal]" has
          // prefix "M1", and if the node text is "M1" then strMetaId becomes "12".
          if(metaLUNVector.contains(nodeInfo.toString().trim())) {
            Enumeration e = mroot.children();
            while (e.hasMoreElements()) {
              String strtmp = ((NavTreeXmlDAO) e.nextElement()).getName();
              String tmp = "";

              // Names without "[" leave tmp empty and cannot match.
              if (strtmp.indexOf("[") != -1)
                tmp = strtmp.substring(0, strtmp.indexOf("["));
              if (nodeInfo.toString().trim().equals(tmp)) {
                strMetaId = strtmp.substring(strtmp.indexOf("[") + 1,
                                             strtmp.indexOf(";"));
              }
            }
          }
          // A row matches when its name cell equals the node text ignoring case, or its id cell
          // equals the MetaLUN id.
          for (int j = 0; j < available_luns_data.size(); j++) {
            Vector vec = (Vector) available_luns_data.elementAt(j);

            NavTableDAO wwnColumnDAO = (NavTableDAO) vec.elementAt(0);
            NavTableDAO lunColumnDAO = (NavTableDAO) vec.elementAt(1);
            NavTableDAO capColumnDAO = (NavTableDAO) vec.elementAt(2);

            if (nodeInfo.toString().trim().equalsIgnoreCase(lunColumnDAO.getDisplayString())
                || strMetaId.equals(wwnColumnDAO.getDisplayString())) {
              // Clearing before each add makes the last matching row win, so LunSelID and
              // LunSelName each hold at most one entry.
              LunSelID.removeAllElements();
              LunSelName.removeAllElements();
              LunVec.add(wwnColumnDAO);
              LunSelID.add(wwnColumnDAO);
              LunSelName.add(nodeInfo.toString().trim());
            }
          }
        }

      });
      CheckTree.addTreeWillExpandListener(new TreeWillExpandListener() {
        // Inserts a table row for every child of the expanded node.
        public void treeWillExpand(TreeExpansionEvent event) {
          DefaultMutableTreeNode cSelection = (DefaultMutableTreeNode) event.
              getPath().getLastPathComponent();
          DefaultTableModel defaultTableModel2 = ( (DefaultTableModel)
                                                  available_luns_table.getModel());
          // The drop-down XML gives the group LUN names and ids for this storage series; these map
          // a child node's name to its LUN id.
          DropDownXML dropDownXMLObject = new DropDownXML(CommonUtility.
              getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
          Vector finalVector = new Vector();
          Vector groupObjectNodesVector = dropDownXMLObject.getDropDown("lun",
              "groupLun", rootDAO.getSeriesId());
          // Keeps entries that have a status and whose status differs from the localized NAV1457
          // value; entries without a status are dropped.
          for(int i =0;i < groupObjectNodesVector.size();i++) {
            NavDropDownDAO navDropDownDAO = (NavDropDownDAO)
                groupObjectNodesVector.elementAt(i);
            if(navDropDownDAO.getStatus() != null
               && !navDropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457"))) {
              finalVector.addElement(navDropDownDAO);
            }
          }
          // index2 starts at the expanded node's row and is advanced before each insert, so
          // children get consecutive rows right below it. Example: expanding SPA at row 3 inserts
          // rows 4 and 5 for two children.
          int index2 = CheckTree.getRowForPath(event.getPath());
          Enumeration en = cSelection.children();
          while (en.hasMoreElements()) { //Retrieve the children of the selected item and add those.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode )
                                          en.nextElement();
            Vector vec = new Vector();

            String strlun = "";
            String sgName = "";
            // Each child's row depends on the name of the expanded node, so SP nodes and storage
            // group nodes are resolved differently.
            String spname = cSelection.toString();
            String lunType = "";
            String lunCapacity = "";

            // These three lookups are repeated for every child; each must exist under rootDAO, or
            // the SP and storage-group searches below throw.
            NavTreeXmlDAO spbDAO = CommonUtility.getObjectById(rootDAO, "SPB01");
            NavTreeXmlDAO spaDAO = CommonUtility.getObjectById(rootDAO, "SPA01");
            NavTreeXmlDAO raidGroupDAO = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");

            // SPA and SPB take this branch; every other node reaches the storage-group lookup
            // below, so each expansion inserts one row per child.
            if (spname.equalsIgnoreCase("SPA") || spname.equalsIgnoreCase("SPB")) {
              // For an SP child the id comes from the matching drop-down entry, or for a MetaLUN
              // from the SP entry's object id, and the storage group from any group whose LUNS
              // folder lists that id.
              if (cSelection.toString().equalsIgnoreCase("SPB")) {
                Enumeration enBin = spbDAO.children();
                while (enBin.hasMoreElements()) {
                  NavTreeXmlDAO nexLun = (NavTreeXmlDAO) enBin.nextElement();
                  lunType = "FC";
                  lunCapacity = lunCap;
                  // SP entries whose name starts with "Private" are skipped before their name is
                  // parsed.
                  if (nexLun.getName().startsWith("Private")) {
                    continue;
                  }
                  // For a MetaLUN child, the SP entry with the same name prefix supplies the id
                  // from its object id.
                  if(metaLUNVector.contains(node.toString())) {
                    String tmp = nexLun.getName();
                    if(tmp.indexOf("[") != -1)
                      tmp = tmp.substring(0,tmp.indexOf("["));
                    if(node.toString().equals(tmp)) {
                      String strId = nexLun.getObjectId();
                      // Drops the first four characters of the object id, so "LUN_12" yields "12".
                      strlun = strId.substring(4,strId.length()).trim();
                    }
                  }
                  // A drop-down entry with the same name (ignoring case) overrides strlun; strlun
                  // is not reset between SP entries, so the last assignment wins.
                  for (int z = 0; z < finalVector.size(); z++) {
                    NavDropDownDAO navDropDownDAO = (NavDropDownDAO)
                                                    finalVector.elementAt(z);
                    if (navDropDownDAO.getName().equalsIgnoreCase(node.toString())) {
                      strlun = navDropDownDAO.getId();
                    }
                  }
                  // The SP entry's name must contain "[" before ";"; the text between them is
                  // compared to strlun, so "LUN 5[5;Normal]" matches strlun "5".
                  if((nexLun.getName().substring(nexLun.getName().indexOf("[")+1,nexLun.getName().indexOf(";"))).equals(strlun)) {
                    Enumeration en1 = raidGroupDAO.children();
                    while (en1.hasMoreElements()) {
                      NavTreeXmlDAO storageGroupDAO = (NavTreeXmlDAO) en1.
                          nextElement();
                      Enumeration en2 = storageGroupDAO.children();
                      while (en2.hasMoreElements()) {
                        NavTreeXmlDAO lunGroupRootDAO = (NavTreeXmlDAO) en2.nextElement();
                        // Only the LUNS folder of each storage group is searched; Hosts and other
                        // folders are ignored.
                        if (lunGroupRootDAO.getName().equals("LUNS")) {
                          Enumeration en7 = lunGroupRootDAO.children();
                          while (en7.hasMoreElements()) {
                            NavTreeXmlDAO sLun = (NavTreeXmlDAO) en7.nextElement();
                            //to change LUN_3 to 3
                            String tmp = sLun.getName().substring(sLun.getName().indexOf("[")+1,sLun.getName().indexOf(";"));
                            if((tmp.trim()).equals(strlun.trim())){
                              sgName = storageGroupDAO.getName();
                              lunType = "FC";
                              lunCapacity = lunCap;
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Whatever the loop left (id, group name, capacity, "FC") becomes one four-cell
                // row; an SP with no non-Private entries gives all four cells empty.
                vec.add(strlun);
                vec.add(sgName);
                vec.add(lunCapacity);
                vec.add(lunType);
                // Advancing before inserting puts the first child at the row directly under the
                // expanded node.
                index2++;
                defaultTableModel2.insertRow(index2, vec);
                continue;
              }
              if (cSelection.toString().equalsIgnoreCase("SPA")) {
                Enumeration enBin = spaDAO.children();
                while (enBin.hasMoreElements()) {
                  NavTreeXmlDAO nexLun = (NavTreeXmlDAO) enBin.nextElement();
                  lunType = "FC";
                  lunCapacity = lunCap;
                  if (nexLun.getName().startsWith("Private")) {
                    continue;
                  }
                  if(metaLUNVector.contains(node.toString())) {
                    String tmp = nexLun.getName();
                    if(tmp.indexOf("[") != -1)
                      tmp = tmp.substring(0,tmp.indexOf("["));
                    if(node.toString().equals(tmp)) {
                      String strId = nexLun.getObjectId();
                      strlun = strId.substring(4,strId.length()).trim();
                    }
                  }
                  for (int z = 0; z < finalVector.size(); z++) {
                    NavDropDownDAO navDropDownDAO = (NavDropDownDAO)finalVector.elementAt(z);
                    if (navDropDownDAO.getName().equalsIgnoreCase(node.toString())) {
                      strlun = navDropDownDAO.getId();
                    }
                  }
                  if((nexLun.getName().substring(nexLun.getName().indexOf("[")+1,nexLun.getName().indexOf(";"))).equals(strlun)) {
                    Enumeration en1 = raidGroupDAO.children();
                    while (en1.hasMoreElements()) {
                      NavTreeXmlDAO storageGroupDAO = (NavTreeXmlDAO) en1.
                          nextElement();
                      Enumeration en2 = storageGroupDAO.children();
                      while (en2.hasMoreElements()) {
                        NavTreeXmlDAO lunGroupRootDAO = (NavTreeXmlDAO) en2.nextElement();
                        if (lunGroupRootDAO.getName().equals("LUNS")) {
                          Enumeration en7 = lunGroupRootDAO.children();
                          while (en7.hasMoreElements()) {
                            NavTreeXmlDAO sLun = (NavTreeXmlDAO) en7.nextElement();
                            //to change LUN_3 to 3
                            String tmp = sLun.getName().substring(sLun.getName().indexOf("[")+1,sLun.getName().indexOf(";"));
                            if((tmp.trim()).equals(strlun.trim())){
                              sgName = storageGroupDAO.getName();
                              lunType = "FC";
                              lunCapacity = lunCap;
                            }
                          }
                        }
                      }
                    }
                  }
                }
                vec.add(strlun);
                vec.add(sgName);
                vec.add(lunCapacity);
                vec.add(lunType);
                index2++;
                defaultTableModel2.insertRow(index2, vec);
              }
              // After an SP expansion one row per child has been inserted, so the storage-group
              // lookup below is skipped.
              continue;
            }
            // For a storage group node the group with the same name supplies the id, and its LUNS
            // folder confirms membership and sets the group name, capacity and type. Other nodes,
            // such as Storage Groups or MetaLUNs, match no group unless one carries the same name,
            // so their rows stay blank but are still inserted to keep alignment.
            Enumeration en6 = raidGroupDAO.children();
            while (en6.hasMoreElements()) {
              NavTreeXmlDAO storageGroupDAO = (NavTreeXmlDAO) en6.nextElement();
              if (spname.equals(storageGroupDAO.getName())) {
                Enumeration en7 = storageGroupDAO.children();
                // The first drop-down entry whose name equals the trimmed node text gives the id;
                // later duplicates are ignored.
                for (int z = 0; z < finalVector.size(); z++) {
                  NavDropDownDAO navDropDownDAO = (NavDropDownDAO)
                                                  finalVector.elementAt(z);
                  if (navDropDownDAO.getName().equalsIgnoreCase(node.toString().trim())) {
                    strlun = navDropDownDAO.getId();
                    break;
                  }
                }
                while (en7.hasMoreElements()) {
                  NavTreeXmlDAO sLun = (NavTreeXmlDAO) en7.nextElement();
                  if (sLun.getName().equals("LUNS")) {
                    Enumeration en9 = sLun.children();
                    while (en9.hasMoreElements()) {
                      NavTreeXmlDAO nav = (NavTreeXmlDAO) en9.nextElement();
                      // For a MetaLUN, the LUNS entry whose name prefix equals the node text
                      // supplies the id from its object id, minus the first four characters.
                      if(metaLUNVector.contains(node.toString())) {
                        String tmp = nav.getName();
                        if(tmp.indexOf("[") != -1)
                          tmp = tmp.substring(0,tmp.indexOf("["));
                        if(node.toString().equals(tmp)) {
                          String strId = nav.getObjectId();
                          strlun = strId.substring(4,strId.length()).trim();
                        }
                      }
                      String navName = nav.getName();
                      // Each LUNS entry name must contain "[" before ";"; the first entry whose
                      // bracketed id equals strlun fills the row and stops the search in this
                      // folder.
                      if(navName.substring(navName.indexOf("[")+1,navName.indexOf(";")).trim().equals(strlun.trim())){
                        sgName = storageGroupDAO.getName();
                        lunType = "FC";
                        lunCapacity = lunCap;
                        break;
                      }
                    }
                  }
                }
              }
            }
            vec.add(strlun);
            vec.add(sgName);
            vec.add(lunCapacity);
            vec.add(lunType);
            index2++;
            defaultTableModel2.insertRow(index2, vec);
          }
        }

        // Fires before the collapse, while the children's rows are still visible, so removeChilds
        // can find the node's row and delete the rows beneath it.
        public void treeWillCollapse(TreeExpansionEvent event){
            DefaultMutableTreeNode cSelection = (DefaultMutableTreeNode) event.
                getPath().getLastPathComponent();
            removeChilds(cSelection);
        }
      });
      available_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.
          SINGLE_SELECTION);
      // Any settled, non-empty table selection enables Apply; nothing here disables it again when
      // the selection clears.
      available_luns_table.getSelectionModel().addListSelectionListener(new
          ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          if (e.getValueIsAdjusting()) { // mouse is down
            return;
          }
          else {
            ListSelectionModel sm = (ListSelectionModel) e.getSource();
            if (!sm.isSelectionEmpty()) {
              int index = sm.getMinSelectionIndex(); // really the only one
              jApplyButton.setEnabled(true);

            }
          }
        }
      });

    }
    catch (Exception e) {
      System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
      e.printStackTrace();
    }
  }
  /**
   * Deletes the table rows of childNode's children. Expanded children are collapsed first, which
   * fires treeWillCollapse for them and removes their own rows, so after that only one row per
   * direct child remains below childNode.
   */
  public void removeChilds(DefaultMutableTreeNode childNode){
    Enumeration Kids = childNode.children();
    DefaultTableModel dtm = null;
    while (Kids.hasMoreElements()) {
            DefaultMutableTreeNode kid = (DefaultMutableTreeNode) Kids.nextElement();
            dtm = (DefaultTableModel) available_luns_table.getModel();
            // Collapsing while enumerating is allowed because it changes only the tree's expansion
            // state, not childNode's children.
            if (CheckTree.isExpanded(new TreePath(kid.getPath()))) {
                // Collapse expanded children first so their rows are removed too.
                int row = CheckTree.getRowForPath(new TreePath(kid.getPath()));
                CheckTree.collapseRow(row);
            }
        }
        // With no children the loop runs zero times, so the null dtm is never used.
        int nodeCount1 = childNode.getChildCount();
         int currRow = CheckTree.getRowForPath(new TreePath(childNode.getPath()));

        // Each removal shifts the next row up, so the same index is removed repeatedly. Example: a
        // node at row 2 with three children removes row 3 three times, deleting the former rows 3,
        // 4 and 5.
        for (int y = 0; y < nodeCount1; y++) {
          dtm.removeRow(currRow+1);
        }
  }

  /**
   * Loads the candidate LUN rows from the series' LUN table XML, attaches each row's tree icon,
   * and appends the reordered rows to available_luns_data, so calling it twice adds the rows
   * again.
   */
  protected Vector getAvailableData() {
      NavParseTableXML xmlObject = new NavParseTableXML(CommonUtility.
          getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
      // parseTableXML returns the header at index 0 and the data rows at index 1; only the rows
      // are used.
      Vector rowsVector = (Vector) xmlObject.parseTableXML(rootDAO.getSeriesId(), "lun").
          elementAt(1);
      String[] filterValString = {
                                NAV.getProperty("Navisphere.NAV1457"),
                                null,
                                NAV.getProperty("Navisphere.NAV2003"),
                                NAV.getProperty("Navisphere.NAV1230"),
                                NAV.getProperty("Navisphere.NAV1395"),
                                NAV.getProperty("Navisphere.NAV1397")
      };
      // Filters the rows on column 3 against the localized values above, using
      // NavParseTableXML.filterDataVector.
      rowsVector = xmlObject.filterDataVector(rowsVector, 3,
                                              filterValString);

      for (int i = 0; i < rowsVector.size(); i++) {

          Vector currVec = (Vector) rowsVector.elementAt(i);
          Vector mainVec = new Vector();
          NavTableDAO dao2 = new NavTableDAO();
          dao2 = (NavTableDAO) currVec.elementAt(1);
          // Column 1 holds the LUN id; prefixed with "LUN_" it gives the object id to look for
          // under the RAID node, so id "5" looks for "LUN_5".
          String id = dao2.getDisplayString();
          String imgStr = "LUN_" + id;
          // The search covers the whole RAID subtree depth-first; nodes without an object id are
          // skipped, and each node whose id matches ignoring case sets the icon again, so the last
          // match wins.
          NavTreeXmlDAO tmpRootDao = CommonUtility.getObjectById(rootDAO, "RAID");
          Enumeration enumNode = tmpRootDao.depthFirstEnumeration();
          NavTreeXmlDAO temp = null;
          while (enumNode.hasMoreElements()) {
              temp = (NavTreeXmlDAO)enumNode.nextElement();
              if (temp.getObjectId() == null) {
                  continue;
              }
              if (temp.getObjectId().equalsIgnoreCase(imgStr)) {
                  dao2.setImageUrl(temp.getRawIcon());
              }

          }
          // Reorders the cells to id, name, capacity, the order moveRight reads them in.
          mainVec.addElement( (NavTableDAO)currVec.elementAt(1));
          mainVec.addElement( (NavTableDAO)currVec.elementAt(0));
          mainVec.addElement( (NavTableDAO)currVec.elementAt(2));
          available_luns_data.addElement(mainVec);
      }
    return available_luns_data;
  }
    /**
     * Builds the candidate tree with four top-level nodes (Storage Groups, MetaLUNs, SPA, SPB).
     * Only LUNs whose status passes the column-3 filter and whose capacity equals lunCap are kept,
     * and their names are placed under each SP, under the MetaLUN list and under each storage
     * group. It also fills metaLUNVector and the header and data vectors.
     */
    public JTree getTree()
    {
            Vector LUNVector1 = new Vector();
            NavParseTableXML xmlObject = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
            // Same file and series as getAvailableData, parsed again so this method gets its own
            // header and row vectors.
            Vector contents = xmlObject.parseTableXML(rootDAO.getSeriesId(),"lun");

            headerVector = new Vector();
            dataVector = new Vector();
            headerVector = (Vector)contents.elementAt(0);
            dataVector = (Vector)contents.elementAt(1);

        String[] filterValString = {
                                    NAV.getProperty("Navisphere.NAV1457"),
                                    NAV.getProperty("Navisphere.NAV1054"),
                                    NAV.getProperty("Navisphere.NAV1051"),
                                    NAV.getProperty("Navisphere.NAV1288"),
                                    NAV.getProperty("Navisphere.NAV1395"),
                                    NAV.getProperty("Navisphere.NAV1397"),
                                    NAV.getProperty("Navisphere.NAV1506"),
                                    NAV.getProperty("Navisphere.NAV2237"),

        };
        // The column-3 status filter here uses a different localized value list than
        // getAvailableData's.
        Vector hostLunVector = xmlObject.filterDataVector(dataVector, 3,
            filterValString);
        String[] filterValString1 = {
                                     lunCap
        };
        // Keeps only rows whose column-2 capacity, converted by getGBValue, equals lunCap;
        // filterCapacityDataVector edits the vector it is given and also rewrites each capacity
        // cell into the converted form.
        Vector capVector = filterCapacityDataVector(hostLunVector,2,
                                             filterValString1);
        // Adds a header for the extra cell appended to data rows below.
        headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
        for (int i = 0; i < capVector.size(); i++) {
            Vector xxVector = (Vector) capVector.get(i); //get all the vector
            NavTableDAO wwn = (NavTableDAO) xxVector.get(0);
            String column0Value = wwn.getDisplayString();
            LUNVector1.add(i, column0Value);
            NavTableDAO mainDAO = new NavTableDAO();
            mainDAO.setDisplayString(column0Value);
            // The extra cell goes to the dataVector row with the same index i as the filtered row.
            Vector temp1 = (Vector)dataVector.get(i);
            temp1.add(mainDAO);
        }
            Vector SPA_LUN_ID = new Vector();
            Vector SPB_LUN_ID = new Vector();
            Vector SPA_LUN_NAME = new Vector();
            Vector SPB_LUN_NAME = new Vector();
            Vector SPA_MetaName = new Vector();
            Vector SPA_MetaId = new Vector();
            Vector SPB_MetaId = new Vector();
            Vector SPB_MetaName = new Vector();

        // Both SP nodes must exist under rootDAO, or the enumerations below throw.
        NavTreeXmlDAO spaTree = CommonUtility.getObjectById(rootDAO,"SPA01");
        NavTreeXmlDAO spbTree = CommonUtility.getObjectById(rootDAO,"SPB01");
        Enumeration en = spaTree.children();
        Vector vector1 = new Vector();
        Vector vVector = new Vector();
        String tmp2 = "";
        while (en.hasMoreElements()) {
            NavTreeXmlDAO child = (NavTreeXmlDAO) en.nextElement();
            // Only SP children whose alias passed both filters are kept; MetaLUNs are recognised
            // by "metalun" in their icon name and listed by their name before "[", other LUNs by
            // their alias.
            if (LUNVector1.contains(child.getAliasName())) {
                if ( ( (child.getIcon()).trim()).indexOf("metalun") != -1) {

                    tmp2 = child.getName().trim();

                    SPA_MetaName.add(tmp2.substring(0, tmp2.indexOf("[")));
                    SPA_MetaId.add(child.getObjectId());
                    continue;
                }
                SPA_LUN_NAME.add(child.getAliasName());
                SPA_LUN_ID.add(child.getObjectId());
            }
        }
        // Same split for SPB; it is kept in separate vectors so each SP node lists only its own
        // LUNs.
        Enumeration en2 = spbTree.children();
        while (en2.hasMoreElements()) {
            NavTreeXmlDAO child = (NavTreeXmlDAO) en2.nextElement();
            if (LUNVector1.contains(child.getAliasName())) { //If it belongs to the series of LUNs I'm adding add it
                if ( ( (child.getIcon()).trim()).indexOf("metalun") != -1) {

                    tmp2 = child.getName().trim();

                    SPB_MetaName.add(tmp2.substring(0, tmp2.indexOf("[")));
                    SPB_MetaId.add(child.getObjectId());
                    continue;
                }

                SPB_LUN_NAME.add(child.getAliasName());
                SPB_LUN_ID.add(child.getObjectId());
            }
        }
        Enumeration en3 = null;
        Enumeration en4 = null;
        NavTreeXmlDAO root = CommonUtility.getObjectById(rootDAO,
                "STOREGROUPS");
           en3 = root.children();
          NavTreeXmlDAO nav = null;
          // Collects every storage group node into vVector; the storage-group branch of the tree
          // is built from it later.
          while (en3.hasMoreElements()) {
            nav = (NavTreeXmlDAO) en3.nextElement();
            vVector.add(nav);
            en4 = nav.children();
            NavTreeXmlDAO HostRoot = null;
            while (en4.hasMoreElements()) {
                HostRoot = (NavTreeXmlDAO) en4.nextElement();
                if (HostRoot.getName().equalsIgnoreCase("Hosts")) {
                    Enumeration enhost = HostRoot.children();
                    while (enhost.hasMoreElements()) {
                        NavTreeXmlDAO hRoot = (NavTreeXmlDAO) enhost.nextElement();
                        String storageid = nav.getObjectId();
                        String StorageName = nav.getName();
                        }
                    }
                }
            }
            NavTreeXmlDAO mroot = CommonUtility.getObjectById(rootDAO,
                    "LUN_Metal");
            // Every child of the LUN_Metal folder must have a name with "[" and ";" or substring
            // throws; the part before "[" is recorded as a MetaLUN name.
            Enumeration e = mroot.children();
            String tmp1 = "";
            while (e.hasMoreElements()) {
                String strtmp = ((NavTreeXmlDAO) e.nextElement()).getName();
                tmp1 = strtmp.substring(0, strtmp.indexOf("["));
                String strMetaId = strtmp.substring(strtmp.indexOf("[") + 1, strtmp.indexOf(";"));

                metaLUNVector.add(tmp1);
            }

          String[] s = {"StorageNode","Storage Groups","MetaLUNs", "LUN1","Snapshot LUNs", "LUN2", "SPA","LUN3","SPB","LUN4"};
          DefaultMutableTreeNode root1 = new DefaultMutableTreeNode("");
          // Within each SP node, MetaLUN names are added before ordinary LUN aliases.
          DefaultMutableTreeNode SPBNode = new DefaultMutableTreeNode("SPB");
            for(int i =0;i < SPB_MetaName.size(); i++){
                DefaultMutableTreeNode SPBNode1 = new DefaultMutableTreeNode(SPB_MetaName.elementAt(i));
                SPBNode.add(SPBNode1);
            }

            for(int i =0;i < SPB_LUN_NAME.size(); i++){
                DefaultMutableTreeNode SPBNode1 = new DefaultMutableTreeNode(SPB_LUN_NAME.elementAt(i));
                SPBNode.add(SPBNode1);
            }
            DefaultMutableTreeNode SPANode = new DefaultMutableTreeNode("SPA");
            for(int i =0;i < SPA_MetaName.size(); i++){
                DefaultMutableTreeNode SPANode1 = new DefaultMutableTreeNode(SPA_MetaName.elementAt(i));
                SPANode.add(SPANode1);
            }

            for(int i =0;i < SPA_LUN_NAME.size(); i++){
                DefaultMutableTreeNode SPANode1 = new DefaultMutableTreeNode(SPA_LUN_NAME.elementAt(i));
                SPANode.add(SPANode1);
            }

          // The MetaLUNs branch lists only MetaLUN names that passed the status and capacity
          // filters.
          DefaultMutableTreeNode MetaNode = new DefaultMutableTreeNode("MetaLUNs");
          NavCloneRenderer nCloneRenderer = new NavCloneRenderer();
          for(int i =0;i < metaLUNVector.size(); i++){
              if (!LUNVector1.contains(metaLUNVector.elementAt(i).toString().trim()))
                continue;
              DefaultMutableTreeNode MNode = new DefaultMutableTreeNode(metaLUNVector.elementAt(i));
            MetaNode.add(MNode);

          }

            // One child per storage group, named after the group; its children are the group's
            // LUNs that passed the filters.
            DefaultMutableTreeNode StorageNode = new DefaultMutableTreeNode("Storage Groups");
            for(int i =0;i < vVector.size(); i++){
                NavTreeXmlDAO sNav = (NavTreeXmlDAO)vVector.get(i);
                String storageid = sNav.getObjectId();
                String st = sNav.getName();
            DefaultMutableTreeNode StorageNode1 = new DefaultMutableTreeNode(st);
            StorageNode.add(StorageNode1);

            // The group is looked up again by its object id; vector1 is cleared for each group so
            // names do not carry over from the previous group.
            NavTreeXmlDAO SRoot = CommonUtility.getObjectById(rootDAO,storageid);
            vector1.removeAllElements();
             en3 = SRoot.children();
                    while (en3.hasMoreElements()) {
                        NavTreeXmlDAO nav1 = (NavTreeXmlDAO) en3.nextElement();
                        if(nav1.getName().equalsIgnoreCase("LUNS")){
                            en4 = nav1.children();
                            while (en4.hasMoreElements()) {
                                NavTreeXmlDAO luns = (NavTreeXmlDAO) en4.nextElement();
                                String strId1 = luns.getObjectId();
                                strId1 = strId1.substring(strId1.indexOf("_")+1);
                                tmp2 = luns.getName();
                                // Name before "[" (trimmed) is the LUN's display name; an entry is
                                // kept when either its alias or this name passed the filters.
                                tmp2 = tmp2.substring(0,tmp2.indexOf("[")).trim();
                                for(int k = 0;k < LUNVector1.size();k++){
                                }
                                if(LUNVector1.contains(luns.getAliasName()) || LUNVector1.contains(tmp2)) {
                                    if((luns.getIcon()).trim().indexOf("metalun") != -1){
                                        String metaName = luns.getName().trim();
                                        metaName = metaName.substring(0,metaName.indexOf("["));
                                        vector1.add(metaName);
                                    }
                                    else
                                        vector1.add(tmp2);
                                }
                                NavTreeXmlDAO MNode = null;
                                String metaLunName= "";
                                // collect the MetaLUNs below a MetaLUN entry
                                if((luns.getIcon()).trim().indexOf("nv_metalun") != -1){
                                    // The depth-first walk includes the MetaLUN entry itself, so
                                    // it is recorded too when its object id starts with "LUN" and
                                    // its icon is an nv_metalun icon.
                                    Enumeration enum1 = luns.depthFirstEnumeration();

                                    while(enum1.hasMoreElements()) {
                                        MNode =  (NavTreeXmlDAO)enum1.nextElement();
                                    if(MNode.getObjectId().startsWith("LUN")){
                                        if ( (MNode.getIcon().trim()).indexOf("nv_metalun") != -1) {
                                            st = MNode.getName();
                                            metaLunName = st.substring(0,st.indexOf("["));
                                        // These additions happen after the MetaLUNs branch is
                                        // built, so they affect only the later MetaLUN checks in
                                        // moveRight and treeWillExpand, not the tree's MetaLUNs
                                        // list.
                                        metaLUNVector.add(metaLunName);
                                        }
                                          }
                                    }
                                }
                            }
                        }
                        }

        for(int j=0; j<vector1.size(); j++){
          DefaultMutableTreeNode StorageNode2 = new DefaultMutableTreeNode(vector1.elementAt(j));
            StorageNode1.add(StorageNode2);
            // Re-adding StorageNode1 leaves it as the last child, because
            // DefaultMutableTreeNode.add detaches a node from its current parent before appending
            // it.
            StorageNode.add(StorageNode1);
        }
          }

          // This order fixes the initial rows (root at 0, Storage Groups 1, MetaLUNs 2, SPA 3, SPB
          // 4) and puts Storage Groups at child index 0, where removeSelectedNode looks for it.
          root1.add(StorageNode);
          root1.add(MetaNode);
          root1.add(SPANode);
          root1.add(SPBNode);

          treeModel = new DefaultTreeModel(root1);
          tree = new JTree(treeModel);
          tree.setCellRenderer(nCloneRenderer);
          tree.putClientProperty("JTree.lineStyle", "Angled");
          // The root shows without a handle; its children are visible because a new JTree starts
          // with the root expanded, which matches the five initial table rows.
          tree.setShowsRootHandles(false);
          tree.setSize(100,100);
          return tree;
        }
    public void setDAO(NavTreeXmlDAO rootDAO) {
        this.rootDAO = rootDAO;
    }

    /**
     * Only the field changes: the label keeps the old name, while the Apply confirmation message
     * reads the new value.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public NavTreeXmlDAO getDAO(){
        return rootDAO;
    }
    /**
     * Returns the name of the storage group holding the first LUN, in depth-first order, whose
     * name starts with lunName, or an empty string if none does.
     */
    private String getStorageGroupName(String lunName) {
        String strSGName = "";
        CommonUtility.getInternalFrame(NavMainApplet.
            desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO root = null;
        // The search root is the node with id "F3" when selectedDAO's storage id equals "F3"
        // ignoring case, and the node with id "F4" otherwise.
        if(selectedDAO.getStorageId().equalsIgnoreCase("F3"))
            root = CommonUtility.getObjectById("F3");
        else
            root = CommonUtility.getObjectById("F4");
         NavTreeXmlDAO storegroupNode = null;
            // That root must have a child named "Storage Groups" (ignoring case), or the loop
            // below throws on a null node.
            Enumeration enum1 = root.children();
            while (enum1.hasMoreElements()) {
                NavTreeXmlDAO child = (NavTreeXmlDAO) enum1.nextElement();
                if(child.getName().equalsIgnoreCase("Storage Groups"))
                    storegroupNode = child;
            }
           // Matching is by prefix on nodes whose names start with "LUN"; the result is the
           // match's grandparent, the storage group above the LUNS folder.
           for (int k = 0; k < storegroupNode.getChildCount(); k++) {
           Enumeration en3 = ((DefaultMutableTreeNode)storegroupNode.getChildAt(k)).depthFirstEnumeration();
                    while (en3.hasMoreElements()) {
                       NavTreeXmlDAO sg = (NavTreeXmlDAO)en3.nextElement();
                       if(sg.getName().startsWith("LUN")) {
                           NavTreeXmlDAO tempNav = sg;
                           if(tempNav.getName().startsWith(lunName))
                             return ((NavTreeXmlDAO)tempNav.getParent().getParent()).toString();
                       }
      }
  }
  return strSGName;
    }

    /**
     * Asks the first NavInternalFrame's storage tree to find the clone group and add lunId under
     * it, then refreshes every such frame. It relies on lunId still being set, and run() clears it
     * after a successful add.
     */
    public void updateTree() {
            int index = 0;
            Object obj = null;
            JInternalFrame intFrame[] = CommonUtility.getInternalFrame(NavMainApplet.
                desktop.getAllFrames(),
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
            if (intFrame != null) {
                ((NavInternalFrame) intFrame[0]).nttp.storageTree.filterDAO(
            rootDAO, cloneGroupId);
                // addCloneToTree is called only when filterDAO produced a result node.
                NavTreeXmlDAO resultDAO = ((NavInternalFrame) intFrame[0]).nttp.storageTree.
                    getResultDAO();
                if (resultDAO != null)
                    ((NavInternalFrame) intFrame[0]).nttp.storageTree.addCloneToTree(
                        resultDAO, lunId);
                // Every open internal frame of that class is refreshed, not just the first, since
                // each shows its own storage tree.
                for (int j = 0; j < intFrame.length; j++) {
                    ( (NavInternalFrame) intFrame[j]).nttp.storageTree.updateUI();
                ( (NavInternalFrame) intFrame[j]).nttp.storageTree.repaint();
           }
       }

  }
    /**
     * Styles a NavJTable and hides its Migration, State and Capacity columns; JTable.getColumn
     * throws IllegalArgumentException when a named column is missing, so all three must exist.
     */
    private void setTableStyle(NavJTable table, JScrollPane tableScrollPane,
                            Vector columns, Vector data){
    table.getTableHeader().setReorderingAllowed(false);
    table.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    table.setBackground(Color.white);
    tableScrollPane.setBackground(Color.white);
    tableScrollPane.getViewport().setBackground(Color.white);
    table.setShowGrid(false);
    for (int col = 0; col < data.size(); col++) {
      table.getTableHeader().getColumnModel().getColumn(col).setCellRenderer(new
          NavTableCellRenderer());
    }
    // removeColumn hides a column from the view only; the model keeps its data, and view indexes
    // shift left after each removal.
    table.removeColumn(table.getColumn("Migration"));
    table.removeColumn(table.getColumn("State"));
    table.removeColumn(table.getColumn("Capacity"));

        // Widths are set by view position after the removals, for view columns 0 and 2.
        table.getColumn(table.getColumnName(0)).setPreferredWidth(100);
        table.getColumn(table.getColumnName(2)).setPreferredWidth(120);
    table.revalidate();
    table.repaint();

    }
    /**
     * Copies the single matched id into a one-element lunId array; LunSelID must be non-empty,
     * which Apply checks before calling this.
     */
    private void getIdFromTable() {
        NavTableDAO tmpDAO = (NavTableDAO)LunSelID.elementAt(0);
        lunId = new String[1];
            lunId[0] = tmpDAO.getDisplayString();
    }
    /**
     * Returns the status text from addCloneNode; "ok" in any case means success, and anything else
     * is shown to the user by run().
     */
    private String beforePopulateTree() {
        String status = "ok";
        CommonUtility utility = new CommonUtility();
        String ser = rootDAO.getSeriesId();
            // The sync thread is started only when addCloneNode() reports success.
            status = utility.addCloneNode(rootDAO.getObjectId(), cloneGroupId,
                lunId, ser, selectedDAO);
            if ("ok".equalsIgnoreCase(status))
              startSynThread(cloneGroupId);
      return status;
    }

    /**StartSynThread This method starts a thread to alter the state of the icons to synchronizing.*/
    private void startSynThread(String cGId){
    // The sync display runs on its own thread so its one-second pauses do not block the event
    // thread; the Swing parts it touches are handed to runOnEventThread.
    new Thread(new Runnable() {
    public void run() {

          // Searches depth-first from the first child of selectedDAO's tree root for nodes whose
          // object id equals cloneGroupId ignoring case and that have children.
          Enumeration en = ( (DefaultMutableTreeNode) selectedDAO.getRoot().
                            getChildAt(0)).depthFirstEnumeration();

                    while (en.hasMoreElements()) {
                NavTreeXmlDAO cloneNodeDAO = (NavTreeXmlDAO) en.nextElement();
                if(cloneNodeDAO.getObjectId() != null
                   && cloneNodeDAO.getObjectId().equalsIgnoreCase(cloneGroupId)
                   && cloneNodeDAO.getChildCount() != -1
                   && cloneNodeDAO.getChildCount() > 0) {

                    // Only the group's last child is updated, and only when its storage id equals
                    // selectedDAO's.
                    NavTreeXmlDAO leafNode = (NavTreeXmlDAO)cloneNodeDAO.getLastChild();
                    String strLeaf = leafNode.getName();
                    if(leafNode.getStorageId() != null  && leafNode.getStorageId().equalsIgnoreCase(selectedDAO.getStorageId())) {
                        // This renaming and the next one at the synchronizing stage change only
                        // the node in memory; the leaf's name is written to storeTree.xml only at
                        // the synchronized stage.
                        leafNode.setName(strLeaf + "[Clone Out of Sync;Queued to be Synchronized]");
                        if (leafNode.getChildCount() > 0) {
                        for (int x = 0; x <
                             leafNode.getChildCount(); x++) {
                          NavTreeXmlDAO company = (NavTreeXmlDAO)
                              leafNode.getChildAt(x);
                          String compStr1 = company.getName();

                          // Cuts at the first "]" and reopens the bracket, so "LUN 5[5;Normal]"
                          // becomes "LUN 5[5;Normal;Clone Out of Sync]".
                          compStr1 = compStr1.substring(0, compStr1.indexOf(
                              "]"));
                          company.setName(compStr1 + ";Clone Out of Sync]");
                          // The id is the text between "[" and the first ";", so "LUN 5[5;Normal"
                          // yields "5" and Msg1 becomes "LUN_5", the object id used to find the
                          // same LUN in the other views.
                          strLeaf = compStr1.substring(compStr1.indexOf("[") + 1,
                              compStr1.indexOf(";"));

                          String Msg1 = "LUN_" + strLeaf;
                          // Each Update method finds the LUN by object id in one view, writes the
                          // new state to storeTree.xml and renames it in memory.
                          UpdateRaidGroupLun(Msg1, selectedDAO,
                                             ";Clone Out of Sync]");
                          UpdateSPLun(Msg1, selectedDAO,
                                      ";Clone Out of Sync]");
                          UpdateStorageGroupLun(Msg1, selectedDAO,
                                                ";Clone Out of Sync]");
                          UpdateMetaLun(Msg1, selectedDAO, ";Clone Out of Sync]");

                          // Exceptions in this block are swallowed, so a failure for one child
                          // leaves its names at whatever stage was reached and the loop goes on to
                          // the next child.
                          try {
                            Thread.sleep(1000);
                            String strCount = leafNode.getName();
                            String m_strCnt = strCount.substring(0,
                                strCount.indexOf("["));

                            // strCount still holds the leaf's name with the out-of-sync bracket,
                            // so cutting at "[" gives the bare name, e.g. "Clone1", which becomes
                            // "Clone1[Clone Synchronizing,Synchronizing]".
                            leafNode.setName(m_strCnt + "[Clone Synchronizing,Synchronizing]");
                              String strNodeName = company.getName();
                              // Cutting at the last ";" drops the out-of-sync state, so "LUN
                              // 5[5;Normal;Clone Out of Sync]" becomes "LUN 5[5;Normal; Clone
                              // Synchronizing]".
                              String strNodeName1 = strNodeName.substring(0, strNodeName.lastIndexOf(";"));
                              company.setName(strNodeName1 + "; Clone Synchronizing]");

                              UpdateRaidGroupLun(Msg1, selectedDAO,
                                           ";Clone Synchronizing]");
                              UpdateSPLun(Msg1,selectedDAO,";Clone Synchronizing]");
                              UpdateStorageGroupLun(Msg1, selectedDAO,
                                  ";Clone Synchronizing]");
                              UpdateMetaLun(Msg1, selectedDAO, ";Clone Synchronizing]");

                            // Built from the bare name, so the final leaf name is e.g.
                            // "Clone1[Clone Synchronized;Normal]"; updateNode writes it before it
                            // is set in memory.
                            m_strCnt = m_strCnt +
                                "[Clone Synchronized;Normal]";
                            Thread.sleep(1000);
                            // Apply is disabled on the event thread, and runOnEventThread waits,
                            // so the button is off before the next file write.
                            runOnEventThread(new Runnable() { public void run() { jApplyButton.setEnabled(false); } });
                            updateNode(leafNode, m_strCnt, "false");
                            leafNode.setName(m_strCnt);

                              // The child is read again by index; its name still has the
                              // synchronizing suffix, which is replaced by ";Clone Synchronized]"
                              // and written to storeTree.xml before being set in memory.
                              strNodeName = (((NavTreeXmlDAO)leafNode.getChildAt(x)).getName());
                              strNodeName1 = strNodeName.substring(0, strNodeName.lastIndexOf(";"));
                              strNodeName1 = strNodeName1 + ";Clone Synchronized]";
                              runOnEventThread(new Runnable() { public void run() { jApplyButton.setEnabled(false); } });
                              updateNode((NavTreeXmlDAO)leafNode.getChildAt(x),
                                         strNodeName1, "false");
                              ((NavTreeXmlDAO)leafNode.getChildAt(x)).setName(
                                  strNodeName1);
                            runOnEventThread(new Runnable() { public void run() { jApplyButton.setEnabled(false); } });
                                // repaint may be called from any thread in Swing, so refreshTree
                                // is called here directly, unlike the button and structural
                                // changes.
                                refreshTree();
                                //Update Highlevel LUN
                              UpdateRaidGroupLun(Msg1, selectedDAO,
                                             ";Clone Synchronized]");
                              UpdateSPLun(Msg1, selectedDAO,
                                      ";Clone Synchronized]");
                              UpdateStorageGroupLun(Msg1, selectedDAO,
                                                    ";Clone Synchronized]");
                              UpdateMetaLun(Msg1, selectedDAO, ";Clone Synchronized]");
                            refreshTree();
                            // updateUI and the tree edits in removeSelectedNode change component
                            // structure, so they run on the event thread; the chosen LUN then
                            // disappears from the candidate tree and table.
                            runOnEventThread(new Runnable() { public void run() {
                              refreshstorageTree();
                              removeSelectedNode();
                            } });
                            }
                          catch (Exception d) {
                          }
                        }
                      }
                    }
                }
          }

        }
    }).start();
    }

    /** Runs the task on the event dispatch thread and waits until it has finished. */
    private void runOnEventThread(Runnable task) throws Exception {
        // When called off the event thread, an exception thrown by the task comes back wrapped in
        // InvocationTargetException, and an interrupted wait throws InterruptedException; both
        // reach the caller's catch.
        if (SwingUtilities.isEventDispatchThread())
            task.run();
        else
            SwingUtilities.invokeAndWait(task);
    }

    /**UpdateMetaLun This method updates the state of the MetaLUN in the storage views*/
    private void UpdateMetaLun(String Msg2, NavTreeXmlDAO selection,
                               String value) {
        // The search starts at the first child of selection's tree root. A node counts when its
        // storage id equals selection's, its trimmed object id equals Msg2 ignoring case, and its
        // parent's name starts with "MetaLUNs".
        Enumeration ec = ( (DefaultMutableTreeNode) selection.getRoot().
                          getChildAt(0)).depthFirstEnumeration();
           String lunNodeName = "";
           NavTreeXmlDAO lunNode = null;
        while (ec.hasMoreElements()) {
          lunNode = (NavTreeXmlDAO)ec.nextElement();
            if(lunNode.getStorageId().equalsIgnoreCase(selection.getStorageId())
               && lunNode.getObjectId().trim().equalsIgnoreCase(Msg2.trim())
               && ( (NavTreeXmlDAO)lunNode.getParent()).getName().startsWith("MetaLUNs") ){
                      lunNodeName = lunNode.getName();
                      String strName = "";
                       // A name already ending in a synchronizing or out-of-sync state loses that
                       // state from its last ";"; otherwise it is cut before the first "]".
                       // Example: "M1[3;Normal]" plus ";Clone Out of Sync]" gives
                       // "M1[3;Normal;Clone Out of Sync]", and the next stage gives
                       // "M1[3;Normal;Clone Synchronizing]".
                       if (lunNodeName.endsWith("Synchronizing]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                         }
                      else if (lunNodeName.endsWith("Sync]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                      }
                      else{
                        strName = lunNodeName.substring(0,lunNodeName.indexOf("]"));
                      }
                      // The file is written before the in-memory name changes; updateNode locates
                      // the item by storage id, object id and parent id, not by name, so the order
                      // does not affect the match.
                      updateNode(lunNode,strName+value,"false");
                      lunNode.setName(strName+value);
                      refreshTree();
            }
        }
    }
    /**
     * Removes the chosen LUN from the candidate tree and table. When the chosen node sits under an
     * SP, entries with the same name under storage groups are removed too, each with its table
     * row, and the view scrolls to a neighbouring node before the selected node goes.
     */
    public void removeSelectedNode(){
      DefaultMutableTreeNode currNode = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
        // Runs first, while the selected table row is still the chosen node's mirrored row.
        removeNodeTable();
        if (currNode != null) {
            MutableTreeNode parent = (MutableTreeNode)currNode.getParent();
            String currentNodeName = currNode.toString();
            String parentText = currNode.getParent().toString();
              DefaultMutableTreeNode childNode = null;
            DefaultMutableTreeNode root = null;
            // a LUN chosen below an SP is also removed from its storage group
            if(parentText.equals("SPA") || parentText.equals("SPB")) {

              // Child 0 of the root is the Storage Groups node, because getTree adds it first.
              root = (DefaultMutableTreeNode) currNode.getRoot().getChildAt(0);
            if (root != null) {
            // Only nodes whose grandparent is "Storage Groups" are removed, that is, LUN entries
            // inside a group, not groups named like the LUN.
            Enumeration e = root.breadthFirstEnumeration();
              while(e.hasMoreElements()) {
              childNode = (DefaultMutableTreeNode)e.nextElement();
              if (childNode.getUserObject().toString().trim().equalsIgnoreCase(currentNodeName.trim())) {
                  MutableTreeNode tmpSibling = (MutableTreeNode) childNode.
                  getParent();
                  if (childNode.getParent().getParent().toString().equals("Storage Groups")
                      && tmpSibling != null) {
                          MutableTreeNode sibling = getSibling(childNode);
                          if (sibling == null)
                              sibling = tmpSibling;
                          TreeNode[] nodes = treeModel.getPathToRoot(sibling);
                          TreeNode[] childRoot = treeModel.getPathToRoot(childNode);
                          TreePath path = new TreePath(nodes);
                          TreePath childpath = new TreePath(childRoot);
                          // For an entry inside a collapsed group getRowForPath returns -1 and no
                          // table row exists, so removeNodeTable(int) skips it.
                          int ss = tree.getRowForPath(childpath);
                          removeNodeTable(ss);
                        treeModel.removeNodeFromParent(childNode);
                   }
                }
              }
            }
          }
            // The view scrolls to the previous sibling, else the next sibling, else the parent, so
            // a nearby row stays visible after removal.
            if (parent != null) {

                MutableTreeNode sibling = getSibling(currNode);
                if (sibling == null)
                    sibling = parent;
                TreeNode[] nodes = treeModel.getPathToRoot(sibling);
                TreePath path = new TreePath(nodes);
                tree.scrollPathToVisible(path);
                // removeNodeFromParent notifies the tree through treeModel, so the JTree updates
                // without being rebuilt.
                treeModel.removeNodeFromParent(currNode);
        }
      }
    }
    /**
     * Guards against -1, the row getRowForPath returns for a node that is not visible.
     */
    private void removeNodeTable(int row) {
      if (row != -1) {
        ( (DefaultTableModel) available_luns_table.getModel()).removeRow(row);
      }

    }
    /**
     * getSelectedRow returns -1 when nothing is selected, and nothing is removed then.
     */
    private void removeNodeTable() {
      int row1 = available_luns_table.getSelectedRow();

      if (row1 != -1 ) {
        ( (DefaultTableModel) available_luns_table.getModel()).removeRow(row1);
      }

    }
    /**
     * Reparses storeTree.xml and, for the item with the node's storage id and object id under
     * the item of the node's parent, sets "popupid" (flag
     * "true"), "name" ("false") or "icon" ("icon"). Any other flag changes nothing, but the file
     * is still written back. Each item must have storageId, id and name attributes.
     */
    private void updateNode(NavTreeXmlDAO node,String value, String flag) {
    try {
        // Comments are dropped and adjacent text merged so attribute edits and the write-back work
        // on a plain element tree; no DTD validation is done.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setIgnoringComments(true);
        dbf.setCoalescing(true);
        dbf.setIgnoringElementContentWhitespace(true);
        dbf.setValidating(false);
        // With external general and parameter entities off, the parser does not load content from
        // outside the file while reading it.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db1 = dbf.newDocumentBuilder();
        // The file path is resolved against this class's resource location, the same way as the
        // other data files.
        Document doc1 = db1.parse(new File(CommonUtility.getBaseFilePath(this.
            getClass().getResource("NavAddClonePanel.class"),
            "/xmlfiles/storeTree/storeTree.xml")));
        // Every item element is checked, at any depth; the navisphere element list is what gets
        // written back.
        NodeList root1 = doc1.getElementsByTagName("item");
        NodeList rootName3 = doc1.getElementsByTagName("navisphere");
        NamedNodeMap nodeMap = null;
        for (int x = 0; x < root1.getLength(); x++) {
            Node child1 = root1.item(x);
            if (child1 == null) {
                continue;
            }
            // Each item must carry storageId and id attributes, and its parent element an id
            // attribute, or the checks below throw and the exception is only printed.
            nodeMap = child1.getAttributes();
            Node idNode = nodeMap.getNamedItem("id");
            String strStorageid = nodeMap.getNamedItem("storageId").getNodeValue();
            String strStorageid1 = node.getStorageId();
            // Only the copy under the node's own folder: each copy of a LUN has its own name,
            // and the LUN's sessions share its id.
            if(strStorageid.equalsIgnoreCase(strStorageid1) && node.getObjectId().
                                                           equalsIgnoreCase(idNode.
                                                               getNodeValue()) &&
               child1.getParentNode().getAttributes().getNamedItem("id").getNodeValue().equals(((NavTreeXmlDAO) node.getParent()).getObjectId())) {
                // Flags are compared ignoring case; each matching item gets the new value in its
                // popupid, name or icon attribute.
                if (flag.equalsIgnoreCase("true")) {
                    nodeMap.getNamedItem("popupid").setNodeValue(value);
                }
                else if (flag.equalsIgnoreCase("false")) {
                    nodeMap.getNamedItem("name").setNodeValue(value);
                }
                else if(flag.equalsIgnoreCase("icon")){
                  nodeMap.getNamedItem("icon").setNodeValue(value);
                }

            }
        }
        // Writes the document back even when no item matched; an exception anywhere above skips
        // the write.
        CommonUtility.updateXML(rootName3,
                                    CommonUtility.getBaseFilePath(this.
                getClass().getResource("NavAddClonePanel.class"),
                "/xmlfiles/storeTree/storeTree.xml"));
          }
        catch (Exception eMain) {
          eMain.printStackTrace();
        }
    }

    /**
     * Same renaming as UpdateMetaLun, for copies of the LUN whose parent's name starts with "SP"
     * (the SPA and SPB folders); each match is written to storeTree.xml, renamed in memory and
     * repainted.
     */
    private void UpdateSPLun(String Msg,NavTreeXmlDAO selection1,String value) {
        Enumeration ec = ( (DefaultMutableTreeNode) selection1.getRoot().
                          getChildAt(0)).depthFirstEnumeration();
           String lunNodeName = "";
           NavTreeXmlDAO lunNode = null;
        while (ec.hasMoreElements()) {
          lunNode = (NavTreeXmlDAO) ec.nextElement();
          if (lunNode.getStorageId().equalsIgnoreCase(selection1.getStorageId())) {

            if (lunNode.getObjectId().trim().equalsIgnoreCase(Msg.trim())) {
                    // The parent-name test is a prefix check, so any parent whose name begins with
                    // "SP" qualifies.
                    if( ( (NavTreeXmlDAO)lunNode.getParent()).getName().startsWith("SP") ){

                      lunNodeName = lunNode.getName();
                      String strName = "";
                       if (lunNodeName.endsWith("Synchronizing]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                         }
                      else if (lunNodeName.endsWith("Sync]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                      }
                      else{
                        strName = lunNodeName.substring(0,lunNodeName.indexOf("]"));
                      }
                      updateNode(lunNode,strName+value,"false");

                      lunNode.setName(strName+value);
                      refreshTree();
                    }

                }
            }
        }
      }

    /**
     * Same renaming for copies listed in a storage group: the LUN sits in a LUNS folder inside a
     * group, so its great-grandparent must be the folder whose name starts with "Storage Gro".
     */
    private void UpdateStorageGroupLun(String Msg,NavTreeXmlDAO selection1,String value) {
        Enumeration ec = ( (DefaultMutableTreeNode) selection1.getRoot().
                          getChildAt(0)).depthFirstEnumeration();
           String lunNodeName = "";
           NavTreeXmlDAO lunNode = null;
        while (ec.hasMoreElements()) {
          lunNode = (NavTreeXmlDAO) ec.nextElement();
          if (lunNode.getStorageId().equalsIgnoreCase(selection1.
              getStorageId())) {
            if (lunNode.getObjectId().trim().equalsIgnoreCase(Msg.trim())) {
                    if( ( (NavTreeXmlDAO)lunNode.getParent().getParent().
                         getParent()).getName().
                         startsWith("Storage Gro")) {
                      lunNodeName = lunNode.getName();
                      String strName = "";
                       if (lunNodeName.endsWith("Synchronizing]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                         }
                      else if (lunNodeName.endsWith("Sync]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                      }
                      else{
                        strName = lunNodeName.substring(0,lunNodeName.indexOf("]"));
                      }
                      updateNode(lunNode,strName+value,"false");

                      lunNode.setName(strName+value);
                      refreshTree();
                    }

                }
            }
        }
      }
    /**
     * Only repaints each NavInternalFrame's storage tree, so renamed nodes are redrawn without
     * recomputing row sizes.
     */
    private void refreshTree(){
      JInternalFrame intFrame[] = CommonUtility.getInternalFrame(NavMainApplet.
          desktop.
          getAllFrames(),
          "com.lorriria.navisphere.client.framework.NavInternalFrame");
      if (intFrame != null) {
          for (int j = 0; j < intFrame.length; j++) {

            ( (NavInternalFrame) intFrame[j]).nttp.storageTree.repaint();

          }
      }
    }
    /**
     * updateUI reinstalls each storage tree's UI delegate, which recomputes cached row sizes after
     * names have changed length; repaint then redraws.
     */
    private void refreshstorageTree(){
      JInternalFrame intFrame[] = CommonUtility.getInternalFrame(NavMainApplet.
          desktop.
          getAllFrames(),
          "com.lorriria.navisphere.client.framework.NavInternalFrame");
      if (intFrame != null) {
          for (int j = 0; j < intFrame.length; j++) {

            ( (NavInternalFrame) intFrame[j]).nttp.storageTree.updateUI();
                ( (NavInternalFrame) intFrame[j]).nttp.storageTree.repaint();
            }
      }
    }
    /**
     * Same renaming for copies in the RAID group view, where the LUN's grandparent must be named
     * exactly "RAID Groups".
     */
    private void UpdateRaidGroupLun(String Msg,NavTreeXmlDAO selection1,String value) {
        Enumeration ec = ( (DefaultMutableTreeNode) selection1.getRoot().
                          getChildAt(0)).depthFirstEnumeration();
           String lunNodeName = "";
           NavTreeXmlDAO lunNode = null;
        while (ec.hasMoreElements()) {
          lunNode = (NavTreeXmlDAO) ec.nextElement();
          if (lunNode.getStorageId().equalsIgnoreCase(selection1.
              getStorageId())) {
            if (lunNode.getObjectId().trim().equalsIgnoreCase(Msg.trim())) {
                    if( ( (NavTreeXmlDAO)lunNode.getParent().getParent()).getName().
                        equals("RAID Groups") ){
                      lunNodeName = lunNode.getName();
                      String strName = "";
                       if (lunNodeName.endsWith("Synchronizing]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                         }
                      else if (lunNodeName.endsWith("Sync]")) {
                        strName = lunNodeName.substring(0,lunNodeName.lastIndexOf(";"));
                      }
                      else{
                        strName = lunNodeName.substring(0,lunNodeName.indexOf("]"));
                      }
                      updateNode(lunNode,strName+value,"false");

                      lunNode.setName(strName+value);
                      refreshTree();
                    }

                }
            }
        }
      }
      /**
       * Only drops the reference when the thread is alive; it does not interrupt the thread, so
       * the calling run() still runs to its end.
       */
      public void stop(){
        if(runner.isAlive() ) {
          try {
            runner=null;
          }catch (Exception e){
            System.out.println("GET EXceptionxg");
          }
        }
      }
      /**
       * Performs the add once: wait cursor, addCloneNode through beforePopulateTree, a four-second
       * pause, then either clears lunId on "ok" or shows the returned status in an error dialog.
       */
      public void run() {
          String str = "ok";
          int count = 0;
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The loop body runs exactly once because count starts at 0 and the condition is count
            // < 1.
            while(count <1) {
                str = beforePopulateTree();
              count++;
              Thread.sleep(4000);
            }
          setCursor(Cursor.getDefaultCursor());

          // On success lunId is cleared, so a later Apply must select a LUN again before another
          // run.
          if(str.equalsIgnoreCase("ok")) {
              lunId = null;
              stop();
          }
          else {
            showErrorDialog(str);
            stop();
          }
          }catch(Exception e){
            // Any exception, including one from stop(), restores the default cursor and shows its
            // text in an error dialog.
            setCursor(Cursor.getDefaultCursor());
            stop();
            showErrorDialog(e.toString());
            System.out.println("error in thread is "+e);
          }
  }
  /**
   * Closes the dialog by removing every internal frame whose class name equals NavAddCloneFrame
   * exactly, then refreshes the desktop and moves focus away.
   */
  void jCancelButton_actionPerformed(ActionEvent e)
  {
          JInternalFrame intFrame = null;
      JInternalFrame[] allframes = NavMainApplet.desktop.getAllFrames();
      for (int p = 0; p < allframes.length; p++) {
        if (allframes[p].getClass().getName().equals(
            "com.lorriria.navisphere.client.framework.NavAddCloneFrame")) {
          intFrame = allframes[p];
          NavMainApplet.desktop.remove(intFrame);
          NavMainApplet.desktop.revalidate();
          NavMainApplet.desktop.repaint();
          NavMainApplet.desktop.transferFocus();
        }
      }

  }

  /**
   * Shows a confirmation-style success dialog on the desktop with the localized message and title.
   */
  public void showSuccesDialog(){
    JFrame f = new JFrame();
    String strMessage = NAV.getProperty("Navisphere.NAV0774");
    String strTitle = NAV.getProperty("Navisphere.NAV1436");
    String strWindowsIcon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String strConfirmIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");

    NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(f,this,strTitle,strWindowsIcon,strConfirmIcon,strMessage);
      NavMainApplet.desktop.add(dialog);

  }
  /**
   * The localized prefix is followed by msg, which is the status from addCloneNode or an
   * exception's text.
   */
  private void showErrorDialog(String msg){
    JFrame f = new JFrame();
    String strMessage = NAV.getProperty("Navisphere.NAV1129") + msg;
    String strTitle = NAV.getProperty("Navisphere.NAV1131");
    String strWindowsIcon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String strStopIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

    NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(f,this,strTitle,strWindowsIcon,strStopIcon,strMessage,true);
      NavMainApplet.desktop.add(dialog);

  }
    /**
     * Reads the chosen options into the static fields, fixes lunId from the matched LUN and asks
     * for confirmation with a message naming the LUN, the clone group and the storage system.
     */
    void jApplyButton_actionPerformed(ActionEvent e){
        // With no matched LUN, for example after selecting a category node, nothing is stored or
        // shown.
        if (LunSelID.isEmpty())
            return;
        if(jAutomaticRadioButton.isSelected()){
            m_sRecoverPolicy = "Automatic";
        }
        else{
            m_sRecoverPolicy = "Manual";
        }
        if(jHighRadioButton.isSelected()){
            m_sSyncRate =  "High";
        }else if(jMediumRadioButton.isSelected()){
            m_sSyncRate = "Medium";
        }
        else {
            m_sSyncRate = "Low";
        }
        if(jInitialSyncCheckBox.isSelected()){
            m_sRequired = "True";
        }
        else {
            m_sRequired = "False";
        }
        if(jUseProtectedCheckBox.isSelected()){
            m_sProtected = "True";
        }
        else {
            m_sProtected = "False";
        }
      // Must follow the empty check, because getIdFromTable reads LunSelID's first element.
      getIdFromTable();
      StringBuffer buffer1 = new StringBuffer();
      String hmaHost = "";
      // The storage system name in the message is chosen by whether rootDAO's storage id equals
      // "F3" exactly; every other id gets the second name.
      if(rootDAO.getStorageId().equals("F3"))
              hmaHost = "array-one.example";
          else
              hmaHost = "array-two.example";

      // LunSelName is filled whenever LunSelID is, so the non-empty check above also covers this
      // read.
      buffer1.append(LunSelName.elementAt(0).toString() + " will be reserved as a Clone of "+groupName);
      buffer1.append(" on storage system " + hmaHost+".If"+" this operation is selected, the current contents of");
      buffer1.append(LunSelName.elementAt(0).toString() + " will be destroyed.");
        JFrame f = new JFrame();
        String strMessage = buffer1.toString();
        String strHelpId = NAV.getProperty("Navisphere.NAV0655");
        String strTitle = NAV.getProperty("Navisphere.NAV1618");
        String strWindowsIcon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
        String strQuestionIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
        // The dialog receives this panel, the localized title and help id, and the built message;
        // the panel returns after adding it to the desktop.
        NavConfirmDialog dialog = new NavConfirmDialog(f,this,strTitle,strWindowsIcon,strQuestionIcon,strMessage,strHelpId);
        NavMainApplet.desktop.add(dialog);

    }
    /**
     * Keeps only rows whose capacity cell in column col equals a filter value after GB conversion,
     * removing the others from vec itself and rewriting the kept cells' text in place. With the
     * single value passed by getTree, a row of "2048MB" is rewritten to "2.0" plus the NAV0329
     * suffix and kept only if lunCap equals that text.
     */
    public Vector filterCapacityDataVector(Vector vec, int col,
                                   String[] filterValArr) {
      int rowCount = vec.size();
      if (vec != null) {
          for (int i = 0; i < rowCount; i++) {
              NavTableDAO dao = (NavTableDAO) ( (Vector) vec.elementAt(i)).
                                elementAt(col);
              // The cell's displayed text is overwritten with its converted form before comparing,
              // so later readers of the row see the converted capacity.
              dao.setDisplayString(getGBValue(dao.getDisplayString()));
              for (int y = 0; y < filterValArr.length; y++) {
                  // After a removal, rowCount and i step back so the element that moved into slot
                  // i is checked next.
                  if(!getGBValue(dao.getDisplayString()).equalsIgnoreCase(filterValArr[y])){
                      vec.removeElementAt(i);
                  // decrement count and i for the removed element
                  rowCount--;
                  i--;
                  }
              }
          }
      }
    return vec;
}

    /** getLunCapacity This method reads the capacity of the source LUN of the selected clone group.*/
    public void getLunCapacity(){

        // The source LUN id is the text after the first "_", so "LUN_7" gives selectedID "7";
        // without "_" the whole string is used.
        String sl = selectedDAO.getSourceLun();
                int tst = sl.indexOf("_");
                selectedID = sl.substring(tst+1);
                lunSize = new NavGetLunSize(rootDAO, selectedID,sl);
          // The capacity is stored in getGBValue's form so it can be compared as text with the
          // filtered table capacities.
          lunCap = getGBValue(lunSize.getCapacity());
    }
    /**
     * Returns the previous sibling, else the next one, or null when the node has no siblings;
     * callers then fall back to the parent.
     */
    private MutableTreeNode getSibling(DefaultMutableTreeNode node){
        DefaultMutableTreeNode sibling = node.getPreviousSibling();
        if(sibling == null){
            sibling = node.getNextSibling();
        }
        return sibling;
    }
    /**
     * Text containing "G" is returned unchanged, text containing "M" is converted to a GB number
     * plus the localized NAV0329 suffix, and anything else passes through as given.
     */
    public String getGBValue(String strVal) {
        if (strVal.indexOf("G") != -1) {
            return strVal;
        }
        if (strVal.indexOf("M") != -1) {
            // Parses the text before the first "M" and divides by 1024, so "512MB" becomes "0.5"
            // plus the suffix; a non-numeric prefix throws NumberFormatException.
            double tmp1 = Double.valueOf(strVal.substring(0, strVal.indexOf("M"))).
                doubleValue();
            tmp1 = tmp1 / 1024;
            strVal = String.valueOf(tmp1) + NAV.getProperty(
                    "Navisphere.NAV0329");
            return strVal;
        }
        return strVal;
    }
  /**
   * Selection listener that enables Apply for a non-empty selection and disables it when the
   * selection is empty, recording the lead row in tableSelectedIndex.
   */
  class TableSelection implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      ListSelectionModel lsm = (ListSelectionModel) e.getSource();
      if (lsm.isSelectionEmpty()) {
        int anchorIndex = lsm.getLeadSelectionIndex();
        // No rows are selected.

        jApplyButton.setEnabled(false);
        tableSelectedIndex = "";

      }       else {

        // The lead row is stored as a decimal string, so a selection ending on row 3 stores "3".
        tableSelectedIndex = String.valueOf(lsm.getLeadSelectionIndex());
        jApplyButton.setEnabled(true);

      }

    }
  }

}
