/*
 * Builds a Swing panel for binding new LUNs into a RAID group of one storage system, and carries
 * out the bind. Choosing a RAID type runs getRaidGroupForLUN, which fills the group list from an
 * XML drop-down file and then picks one of four modes (setRaid5Mode, setHotspareMode,
 * setIndividualDiskMode, setDisableMode) from the type and the group's disk count. Choosing a
 * group reads that group's disk and LUN sizes and shows its free capacity. Apply checks the
 * requested size against that free capacity and opens an error or a confirmation dialog.
 * updateThisPanel adds the LUNs to the storage tree, and run, as a thread body, later sets tree
 * icons. Listeners write shared fields such as jRaidTypeComboBoxIndex, jLunComboBoxIndex,
 * jLunComboBoxItem, spOwner and freeDiskCapacity, which the later steps read.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;

/**
 * The panel is its own Runnable: the public runner field holds the thread that runs run(), which
 * waits and then refreshes tree icons after a bind.
 */
public class NavBindLunPanel extends JPanel implements Runnable {

  //Variable Declaration
  JPanel jRaidGroupPanel = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JLabel jRaidTypeLabel = new JLabel();
  JComboBox jRaidTypeComboBox = new JComboBox();
  JLabel jForNewLunLabel = new JLabel();
  JComboBox jNewLunComboBox = new JComboBox();
  JButton jNewButton = new JButton();
  JPanel jLunPropertiesPanel = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JLabel jLunIdLabel = new JLabel();
  JComboBox jLunIdComboBox = new JComboBox();
  JCheckBox jReadCacheCheckBox = new JCheckBox();
  JLabel jElementSizeLabel = new JLabel();
  JComboBox jElementSizeComboBox = new JComboBox();
  JCheckBox jEnableWriteCheckBox = new JCheckBox();
  JLabel jRebuildLabel = new JLabel();
  JComboBox jRebuildComboBox = new JComboBox();
  JCheckBox jEnableAutoCheckBox = new JCheckBox();
  JLabel jVerifyLabel = new JLabel();
  JComboBox jVerifyComboBox = new JComboBox();
  JComboBox jNumberOfLunComboBox = new JComboBox();
  JPanel jDefalutPanel = new JPanel();
  Border border3;
  TitledBorder titledBorder3;
  JRadioButton jSP_ARadioButton = new JRadioButton();
  JRadioButton jSP_BRadioButton = new JRadioButton();
  JRadioButton jAutoRadioButton = new JRadioButton();
  JLabel jAlignmentLabel = new JLabel();
  JLabel jNumberOfLunsLabel = new JLabel();
  JTextField jOffsetTextField = new JTextField();
  JLabel jLBALabel = new JLabel();
  Border border4;
  JLabel jLUNSizeLabel = new JLabel();
  JComboBox jLunSizeComboBox = new JComboBox();
  JRadioButton jMBRadioButton = new JRadioButton();
  JRadioButton jGBRadioButton = new JRadioButton();
  JRadioButton jTBRadioButton = new JRadioButton();
  JRadioButton jBlockRadioButton = new JRadioButton();
  JPanel jButtonPanel = new JPanel();
  JButton jApplyButton = new JButton();
  JButton jCancelButton = new JButton();
  JButton jHelpButton = new JButton();
  /**
   * Owning frame handed in by the constructor; kept for reference and not read again in this
   * class.
   */
  NavBindLunFrame frame;
  /**
   * RAID types loaded from raidTypeDropDown.xml, in the same order as the items of
   * jRaidTypeComboBox, so a combo index is also an index into this vector.
   */
  Vector raidTypeVec = null;
  /**
   * Groups returned for the current RAID type and series; rebuilt by setSelected and
   * getRaidGroupForLUN, and its size gates whether Apply is enabled.
   */
  Vector groupIdForLUNVec = null;
  /**
   * Every LUN entry read from lun.xml for this series, before the status filter is applied.
   */
  Vector lunIdDropDownLunVec = null;
  /**
   * LUN IDs whose status passed the filter, kept in the same order as the items of jLunIdComboBox,
   * so jLunComboBoxIndex indexes it directly.
   */
  Vector lunIdAvailbleVec = null;
  /**
   * Location of this class file; every XML and image path is resolved against it with
   * CommonUtility.getBaseFilePath.
   */
  URL url = null;
  /**
   * Confirmation text built by getConfirmMsg from the cache check boxes and handed to the confirm
   * dialog.
   */
  String confirmMsg = "";
  /**
   * Selected index in jLunIdComboBox; getLunIds uses it as the start of the run of LUN IDs to
   * bind.
   */
  int jLunComboBoxIndex = 0;
  /**
   * Selected index in jRaidTypeComboBox; it picks the entry of raidTypeVec whose id and image URL
   * are used for the bind.
   */
  int jRaidTypeComboBoxIndex = 0;
  /**
   * Name of the selected RAID group, which is also the object id looked up in the tree; it is null
   * while the group combo is empty.
   */
  String jLunComboBoxItem = "";
  /**
   * Owner string passed to the tree and to addNewLuns; it starts with the same key as the Auto
   * radio button, and the SP radio listeners replace it.
   */
  String spOwner = "";
  String storageName = "";
  /**
   * IDs from the last getLunIds call; showSuccesDialog lists them, so getLunIds must have run
   * first.
   */
  String[] selectedLunIds = null;
  /**
   * Thread that runs run(); stop() only clears this reference.
   */
  public Thread runner = null;

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Storage-system node of the tree; all lookups of series id, status and child nodes start here.
   */
  NavTreeXmlDAO rootDAO = null;

  JLabel jFreeCapacityLabel = new JLabel();
  JLabel jFreeCapacityData = new JLabel();
  JLabel jFreeCapacityLabel1 = new JLabel();
  JLabel jFreeCapacityData1 = new JLabel();

  JCheckBox jCheckNoInitialVerify = new JCheckBox();
  /**
   * Display name of the current RAID type, set in setSelected and getRaidGroupForLUN.
   */
  protected String raidNme;
  /**
   * Id of the last group that matched in the group loops; each loop overwrites it, so it ends up
   * holding the last match.
   */
  protected String dao1ID;
  /**
   * Disk size strings for the selected group, as returned by getDisksSizeForRaidGroup and added up
   * in diskMode.
   */
  protected Vector diskSizeVec = new Vector();
  /**
   * Capacity strings of the LUNs already in the selected group, added up in lunMode.
   */
  Vector lunSizeVec = new Vector();
  /**
   * Running totals in whole GB. calculateCapacity adds to them, so
   * jNewLunComboBox_itemStateChanged resets them to zero before each recount.
   */
  int totalDiskCapacity = 0;
  int totalLunCapacity = 0;
  /**
   * Disk total minus LUN total, in GB; Apply compares the requested size against it, and it feeds
   * the all-capacity case in beforePopulateTree.
   */
  int freeDiskCapacity = 0;
  /**
   * LUN image of the chosen RAID type, saved by updateTree; transformTree applies it to the new
   * LUN nodes.
   */
  protected String imageLunURL = null;
  /**
   * Group node found by the tree filter in updateTree; transformTree reads it later, so updateTree
   * must run first.
   */
  protected NavTreeXmlDAO resultRGDAO = new NavTreeXmlDAO();
  /**
   * Node that was selected when the panel opened; its name and object id steer which type and
   * group are preselected.
   */
  protected NavTreeXmlDAO selectedDAO;
  /**
   * Zero unless getRaidGroupForLUN chose individual-disk mode; setRaid5Mode does nothing while it
   * is non-zero.
   */
  public int flag = 0;
  /**
   * Raw id of the current RAID type, kept before the "Disk" id is swapped for its localized name.
   */
  private String raidType = "";
  Vector lunVec = new Vector();
  /**
   * Shared localized strings; the constructor calls initResources before any getProperty lookup.
   */
  static NAVLanguage NAV = new NAVLanguage();
  /**
   * Result of the size check in Apply. Being a field, it keeps the previous click's value when
   * neither unit branch sets it.
   */
  boolean isOktoBind = false;
  //Enf of Variable Declaration

  /* ********************************************
  * bindLun Constructor.
  * @param root - The XML Tree Node.
  * @param aFrame - Bind Lun Frame.
  * @param storageName.
  * **************************************** */
  public NavBindLunPanel(NavTreeXmlDAO root, NavBindLunFrame aFrame,
                         String storageName, NavTreeXmlDAO selectedDAO) {
    // Resources are loaded before spOwner and jbInit read properties. An exception is printed and
    // swallowed, which can leave the panel only partly built.
    try {

      frame = aFrame;
      this.storageName = storageName;
      rootDAO = root;
      this.selectedDAO = selectedDAO;
      NAV.initResources();
      spOwner = NAV.getProperty("Navisphere.NAV1032");
      jbInit();

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /* **************************************
  * getDisksData
  * will return Disks Information
  * *************************************** */
  protected Vector getDisksData() {
    // Collects the disk nodes of the selected group. It walks the whole tree below rootDAO, and
    // for each node whose parent's name equals the NAV2051 property it searches that node's
    // subtree for the node whose object id matches jLunComboBoxItem. Under that node, every node
    // whose parent's name equals the NAV1484 property counts as a disk. The result is empty when
    // no group is selected or none matches.
    Enumeration breadthEnum = null;
    Enumeration subTreeEnum = rootDAO.depthFirstEnumeration();
    Vector disksVec = new Vector();
    NavTreeXmlDAO subTreeDAO = null;
    NavTreeXmlDAO deepDAO = null;
    while (subTreeEnum.hasMoreElements()) {
      //get the subTree Enumeration Elements
      subTreeDAO = (NavTreeXmlDAO) subTreeEnum.nextElement();
      NavTreeXmlDAO parent = (NavTreeXmlDAO) subTreeDAO.getParent();
      // Only children of the node with this localized name are searched, which keeps the lookup
      // inside the RAID-group branch.
      if (parent.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051"))) {
        breadthEnum = subTreeDAO.depthFirstEnumeration();
        while (breadthEnum.hasMoreElements()) {
          deepDAO = (NavTreeXmlDAO) breadthEnum.nextElement();
          if (deepDAO.getObjectId().equalsIgnoreCase(jLunComboBoxItem)) {
            Enumeration diskEnum = deepDAO.breadthFirstEnumeration();

            while (diskEnum.hasMoreElements()) {
              NavTreeXmlDAO diskDAO = (NavTreeXmlDAO) diskEnum.nextElement();

              NavTreeXmlDAO parentOfDisk = (NavTreeXmlDAO) diskDAO.getParent();
              // Unlike the test above, this name comparison is case-sensitive.
              if (parentOfDisk.getName().equals(NAV.getProperty("Navisphere.NAV1484"))) {
                disksVec.add(diskDAO);
              }
            }
          }

        }
      }
    }
    return disksVec;
  }
  //End of getDisksData Method

  /* **********************************************************
  * jbInit.
  *************************************************************/
  void jbInit() throws Exception {
    // Every later resource path is resolved against this URL, so it must be set before the combos
    // load their XML.
    url = this.getClass().getResource("NavBindLunPanel.class");
    border1 = BorderFactory.createEmptyBorder();
    Font TFont1 = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12);
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142)), NAV.getProperty("Navisphere.NAV1934"));
    titledBorder1.setTitleFont(TFont1);
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142));
    titledBorder2 = new TitledBorder(border2, NAV.getProperty("Navisphere.NAV1678"));
    titledBorder2.setTitleFont(TFont1);
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142));
    titledBorder3 = new TitledBorder(border3, NAV.getProperty("Navisphere.NAV1784"));
    titledBorder3.setTitleFont(TFont1);
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(178, 178, 178));
    // The panel stacks three sections in one GridBag column: the group panel, the LUN properties
    // panel and the button row.
    this.setLayout(gridBagLayout5);
    jRaidGroupPanel.setLayout(gridBagLayout4);
    jRaidGroupPanel.setBackground(NavMainApplet.systemBGColor);
    jRaidGroupPanel.setBorder(titledBorder1);
    jRaidGroupPanel.setMinimumSize(new Dimension(420, 94));
    jRaidGroupPanel.setPreferredSize(new Dimension(420, 94));
    jOffsetTextField.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jRaidTypeLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jRaidTypeLabel.setForeground(Color.black);
    jRaidTypeLabel.setText(NAV.getProperty("Navisphere.NAV0433"));
    jRaidTypeComboBox.setBackground(Color.white);
    jRaidTypeComboBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), java.awt.Font.PLAIN, 12));
    // The listener is attached before setRaidTypeComboBoxData fills the combo, so filling it
    // already triggers the group lookup.
    jRaidTypeComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {

        jRaidTypeComboBox_itemStateChanged(e);
      }
    });
    jForNewLunLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jForNewLunLabel.setForeground(Color.black);
    jForNewLunLabel.setText(NAV.getProperty("Navisphere.NAV0431"));
    jNewLunComboBox.setBackground(Color.white);
    jNewLunComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jNewLunComboBox_itemStateChanged(e);
      }
    });
    jNewButton.setBackground(NavMainApplet.systemBGColor);
    jNewButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jNewButton.setMnemonic('N');
    jNewButton.setText(NAV.getProperty("Navisphere.NAV0047"));
    jNewButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jNewButton_actionPerformed(e);
      }
    });
    jLunPropertiesPanel.setLayout(gridBagLayout2);
    jLunPropertiesPanel.setBackground(NavMainApplet.systemBGColor);
    jLunPropertiesPanel.setBorder(titledBorder2);
    jLunPropertiesPanel.setMinimumSize(new Dimension(420, 258));
    jLunPropertiesPanel.setPreferredSize(new Dimension(420, 258));
    jLunIdLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jLunIdLabel.setForeground(Color.black);
    jLunIdLabel.setToolTipText("");
    jLunIdLabel.setText(NAV.getProperty("Navisphere.NAV0363"));
    jLunIdComboBox.setBackground(Color.white);
    jLunIdComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jLunIdComboBox_itemStateChanged(e);
      }
    });
    jReadCacheCheckBox.setSelected(true);
    jReadCacheCheckBox.setBackground(NavMainApplet.systemBGColor);
    jReadCacheCheckBox.setMnemonic('R');
    jReadCacheCheckBox.setText(NAV.getProperty("Navisphere.NAV0104"));
    jReadCacheCheckBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jElementSizeLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jElementSizeLabel.setForeground(Color.black);
    jElementSizeLabel.setText(NAV.getProperty("Navisphere.NAV0311"));
    jElementSizeComboBox.setBackground(Color.white);
    jEnableWriteCheckBox.setSelected(true);
    jEnableWriteCheckBox.setBackground(NavMainApplet.systemBGColor);
    jEnableWriteCheckBox.setMnemonic('W');
    jEnableWriteCheckBox.setText(NAV.getProperty("Navisphere.NAV0106"));
    jEnableWriteCheckBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jRebuildLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jRebuildLabel.setForeground(Color.black);
    jRebuildLabel.setText(NAV.getProperty("Navisphere.NAV0436"));
    jRebuildComboBox.setBackground(Color.white);
    jRebuildComboBox.setFont(TFont1);
    jEnableAutoCheckBox.setBackground(NavMainApplet.systemBGColor);
    jEnableAutoCheckBox.setMnemonic('U');
    jEnableAutoCheckBox.setText(NAV.getProperty("Navisphere.NAV0102"));
    jEnableAutoCheckBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jVerifyLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), java.awt.Font.PLAIN, 12));
    jVerifyLabel.setForeground(Color.black);
    jVerifyLabel.setText(NAV.getProperty("Navisphere.NAV0521"));
    jVerifyComboBox.setBackground(Color.white);
    jVerifyComboBox.setFont(TFont1);
    jNumberOfLunComboBox.setBackground(Color.white);
    jDefalutPanel.setBackground(NavMainApplet.systemBGColor);
    jDefalutPanel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jDefalutPanel.setBorder(titledBorder3);
    jDefalutPanel.setLayout(gridBagLayout1);
    jSP_ARadioButton.setToolTipText("");
    jSP_ARadioButton.setBackground(NavMainApplet.systemBGColor);
    jSP_ARadioButton.setMnemonic('A');
    jSP_ARadioButton.setText(NAV.getProperty("Navisphere.NAV0003"));
    jSP_ARadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    // Each SP radio listener reacts only to SELECTED and sets spOwner to its own owner string.
    jSP_ARadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jSP_ARadioButton_itemStateChanged(e);
      }
    });

    jSP_BRadioButton.setBackground(NavMainApplet.systemBGColor);
    jSP_BRadioButton.setMnemonic('B');
    jSP_BRadioButton.setText(NAV.getProperty("Navisphere.NAV0476"));
    jSP_BRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jSP_BRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jSP_BRadioButton_itemStateChanged(e);
      }
    });
    jAutoRadioButton.setSelected(true);
    jAutoRadioButton.setBackground(NavMainApplet.systemBGColor);
    jAutoRadioButton.setMnemonic('T');
    jAutoRadioButton.setText(NAV.getProperty("Navisphere.NAV0887"));
    jAutoRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jAutoRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jAutoRadioButton_itemStateChanged(e);
      }
    });
    jAlignmentLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jAlignmentLabel.setForeground(Color.black);
    jAlignmentLabel.setText(NAV.getProperty("Navisphere.NAV0257"));
    jNumberOfLunsLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jNumberOfLunsLabel.setForeground(Color.black);
    jNumberOfLunsLabel.setText(NAV.getProperty("Navisphere.NAV0397"));
    jOffsetTextField.setBorder(border4);
    jOffsetTextField.setPreferredSize(new Dimension(10, 19));
    jOffsetTextField.setText("0");
    jLBALabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jLBALabel.setForeground(Color.black);
    jLBALabel.setText(NAV.getProperty("Navisphere.NAV0237"));
    jLUNSizeLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jLUNSizeLabel.setForeground(Color.black);
    jLUNSizeLabel.setText(NAV.getProperty("Navisphere.NAV0365"));
    jLunSizeComboBox.setBackground(Color.white);
    jLunSizeComboBox.setMinimumSize(new Dimension(140, 26));
    jLunSizeComboBox.setPreferredSize(new Dimension(140, 26));
    jMBRadioButton.setBackground(NavMainApplet.systemBGColor);
    jMBRadioButton.setMnemonic('M');
    jMBRadioButton.setText(NAV.getProperty("Navisphere.NAV0371"));
    jMBRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    // The unit radio buttons reload jLunSizeComboBox with the size list for their unit.
    jMBRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jMBRadioButton_itemStateChanged(e);
      }
    });
    jGBRadioButton.setSelected(true);
    jGBRadioButton.setBackground(NavMainApplet.systemBGColor);
    jGBRadioButton.setMnemonic('B');
    jGBRadioButton.setText(NAV.getProperty("Navisphere.NAV0329"));
    jGBRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jGBRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jGBRadioButton_itemStateChanged(e);
      }
    });
    jTBRadioButton.setBackground(NavMainApplet.systemBGColor);
    // The TB option stays disabled, and its listener does nothing.
    jTBRadioButton.setEnabled(false);
    jTBRadioButton.setMnemonic('T');
    jTBRadioButton.setText(NAV.getProperty("Navisphere.NAV0914"));
    jTBRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jTBRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      }
    });
    jBlockRadioButton.setBackground(NavMainApplet.systemBGColor);
    jBlockRadioButton.setMnemonic('L');
    jBlockRadioButton.setText(NAV.getProperty("Navisphere.NAV0889"));
    jBlockRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jBlockRadioButton.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jBlockRadioButton_itemStateChanged(e);
      }
    });
    jApplyButton.setBackground(NavMainApplet.systemBGColor);
    jApplyButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jApplyButton.setMnemonic('A');
    jApplyButton.setText(NAV.getProperty("Navisphere.NAV0015"));
    jApplyButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jApplyButton_actionPerformed(e);
      }
    });
    jButtonPanel.setLayout(gridBagLayout3);
    jCancelButton.setBackground(NavMainApplet.systemBGColor);
    jCancelButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jCancelButton.setMnemonic('C');
    jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
    jCancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCancelButton_actionPerformed(e);
      }
    });
    jHelpButton.setBackground(NavMainApplet.systemBGColor);
    jHelpButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
    jHelpButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jHelpButton_actionPerformed(e);
      }
    });
    jButtonPanel.setBackground(NavMainApplet.systemBGColor);
    jButtonPanel.setMinimumSize(new Dimension(470, 47));
    jButtonPanel.setPreferredSize(new Dimension(470, 47));
    jFreeCapacityLabel.setText(NAV.getProperty("Navisphere.NAV0326"));
    jFreeCapacityLabel.setForeground(Color.black);
    jFreeCapacityLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    // freeDiskCapacity is still 0 here, so the labels show zero until a group is chosen and
    // calculateCapacity rewrites them.
    String freeDisk = "";
    freeDisk = freeDiskCapacity + NAV.getProperty("Navisphere.NAV0329");

    // 1024L forces long arithmetic for the byte count, so 3 GB becomes 3221225472 and does not
    // overflow int.
    freeDisk = freeDisk + " (" + freeDiskCapacity * 1024L * 1024 * 1024 + " " + NAV.getProperty("Navisphere.NAV2191") + ")";
    jFreeCapacityData.setText(freeDisk);
    jFreeCapacityLabel1.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jFreeCapacityLabel1.setForeground(Color.black);
    jFreeCapacityLabel1.setText(NAV.getProperty("Navisphere.NAV0357"));
    String freeDisk1 = "";
    freeDisk1 = freeDiskCapacity + NAV.getProperty("Navisphere.NAV0329");

    freeDisk1 = freeDisk1 + " (" + freeDiskCapacity * 1024L * 1024 * 1024 + " " + NAV.getProperty("Navisphere.NAV2191") + ")";
    jFreeCapacityData1.setText(freeDisk1);
    jCheckNoInitialVerify.setEnabled(false);
    jCheckNoInitialVerify.setText(NAV.getProperty("Navisphere.NAV1261"));
    jCheckNoInitialVerify.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jTBRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jTBRadioButton.setMnemonic('T');
    jTBRadioButton.setSelected(false);
    jTBRadioButton.setText(NAV.getProperty("Navisphere.NAV0914"));

    // GridBag constraints are (gridx, gridy, width, height, weightx, weighty, anchor, fill,
    // insets, ipadx, ipady).
    this.add(jRaidGroupPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 4, 3), 1, 55));
    jRaidGroupPanel.add(jRaidTypeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 4, 6));
    jRaidGroupPanel.add(jRaidTypeComboBox, new GridBagConstraints(0, 0, 10, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 65, 0, 0), 0, 0));
    jRaidGroupPanel.add(jForNewLunLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 1, 1, 0), 8, 4));
    jRaidGroupPanel.add(jNewLunComboBox, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 1, 4), 100, 0));
    jRaidGroupPanel.add(jNewButton, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 0, 2, 3), 4, -3));
    jRaidGroupPanel.add(jFreeCapacityLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 54, 5));
    this.add(jLunPropertiesPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 3, 4), 0, 8));
    jLunPropertiesPanel.add(jRebuildLabel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 4, 0, 7), 10, 4));
    jLunPropertiesPanel.add(jRebuildComboBox, new GridBagConstraints(2, 1, 3, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 0), 25, -1));
    jLunPropertiesPanel.add(jVerifyComboBox, new GridBagConstraints(2, 2, 3, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 0), 25, -1));
    jLunPropertiesPanel.add(jVerifyLabel, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 4, 0, 0), 6, 5));
    jLunPropertiesPanel.add(jLunIdLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 6, 0), 12, 2));
    jLunPropertiesPanel.add(jDefalutPanel, new GridBagConstraints(0, 4, 3, 3, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 2, 4, 0), 0, 0));
    jDefalutPanel.add(jSP_ARadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 5, 0));
    jDefalutPanel.add(jSP_BRadioButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 2, 0));
    jDefalutPanel.add(jAutoRadioButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 7, -2));
    jLunPropertiesPanel.add(jLunIdComboBox, new GridBagConstraints(2, 0, 3, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 0), 20, -1));
    jLunPropertiesPanel.add(jLunSizeComboBox, new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 8, 4, 0), 10, -2));
    jLunPropertiesPanel.add(jLUNSizeLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 2, 4, 0), 5, 4));
    jLunPropertiesPanel.add(jNumberOfLunsLabel, new GridBagConstraints(5, 3, 5, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 10, 0, 12), 0, 0));
    jLunPropertiesPanel.add(jEnableAutoCheckBox, new GridBagConstraints(5, 2, 8, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 10, 0, 12), 5, -7));
    jLunPropertiesPanel.add(jEnableWriteCheckBox, new GridBagConstraints(5, 1, 6, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 10, 0, 0), 7, -1));
    jLunPropertiesPanel.add(jReadCacheCheckBox, new GridBagConstraints(5, 0, 6, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 10, 0, 4), 26, 0));
    jLunPropertiesPanel.add(jNumberOfLunComboBox, new GridBagConstraints(9, 3, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 65, 0, 0), 0, -1));
    this.add(jButtonPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 28, 4, 4), 0, -2));
    jButtonPanel.add(jApplyButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 150, 0, 0), 14, 4));
    jButtonPanel.add(jCancelButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 7, 0, 0), 4, 3));
    jButtonPanel.add(jHelpButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 6, 0, 2), 14, 3));
    // The button groups keep exactly one owner option and one unit option selected. Selecting one
    // fires DESELECTED on the other, which is why the listeners check for SELECTED.
    ButtonGroup SPGroup = new ButtonGroup();
    SPGroup.add(jSP_ARadioButton);
    SPGroup.add(jAutoRadioButton);
    SPGroup.add(jSP_BRadioButton);
    ButtonGroup LunGroup = new ButtonGroup();
    LunGroup.add(jMBRadioButton);
    LunGroup.add(jGBRadioButton);
    LunGroup.add(jTBRadioButton);
    LunGroup.add(jBlockRadioButton);

    //RaidGroupPanel
    jRaidGroupPanel.add(jFreeCapacityLabel1, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            , GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 10, 6));
    jRaidGroupPanel.add(jFreeCapacityData, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(3, 15, 1, 25), 267, 6));
    jRaidGroupPanel.add(jFreeCapacityData1, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 6, 50), 67, 3));

    //LunPropertiesPanel
    jLunPropertiesPanel.add(jAlignmentLabel, new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
            , GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(19, 5, 3, 0), 16, 6));
    jLunPropertiesPanel.add(jCheckNoInitialVerify, new GridBagConstraints(3, 5, 4, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 4, 7), 59, 0));
    jLunPropertiesPanel.add(jLBALabel, new GridBagConstraints(7, 4, 3, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 5, 3), 4, 4));
    jLunPropertiesPanel.add(jGBRadioButton, new GridBagConstraints(5, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, -22, 6, 0), 0, -8));
    jLunPropertiesPanel.add(jOffsetTextField, new GridBagConstraints(6, 4, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 7, 0, 3), 39, 3));
    jLunPropertiesPanel.add(jMBRadioButton, new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(9, 13, 6, 0), 26, -10));
    jLunPropertiesPanel.add(jBlockRadioButton, new GridBagConstraints(9, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 0, 6, 18), 4, -5));
    jLunPropertiesPanel.add(jTBRadioButton, new GridBagConstraints(6, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 5, -7));

    // Adding the first type to the empty combo selects it and fires
    // jRaidTypeComboBox_itemStateChanged. By then raidTypeVec is set, so group loading works
    // during setup.
    setRaidTypeComboBoxData(); //load Content
    // If the group lookup just chose individual-disk mode, flag is 1 and this call does nothing.
    setRaid5Mode(); //set the Default Mode To RAID 5.
  } // End of init

  /* **************************************
  * beforePopulateTree
  * @param tree - The Storage Tree.
  * @param String driveType
  * **************************************** */
  private String beforePopulateTree(NavTree tree, String driveType) {
    // Turns the current selections into arguments for CommonUtility.addNewLuns. It returns "ok" on
    // success, or the text of any exception, which updateTree shows in an error dialog.
    String result = "ok";
    StringBuffer lunPath = null;
    StringBuffer temp = null;
    String spAObjId = "";
    String spBObjId = "";
    String drvType = "";

    // An empty drive type, e.g. when updateTree found no group node, falls back to the NAV0217
    // property.
    if (driveType.equals("")) {
      drvType = NAV.getProperty("Navisphere.NAV0217");
    }
    else {
      drvType = driveType;
    }

    try {
      String capa = "";
      String status = "";
      CommonUtility utility = new CommonUtility();
      // This recomputes the same IDs that updateTree already passed to the tree, and overwrites
      // selectedLunIds with them.
      String[] lunIds = getLunIds();
      NavTreeXmlDAO childDAO = null;
      NavDropDownDAO raidType = (NavDropDownDAO) raidTypeVec.elementAt(
              jRaidTypeComboBoxIndex);
      // The size gets the label of the selected unit, e.g. "10" with GB becomes "10 " plus the GB
      // button's label. Block mode replaces the size entirely with the NAV0995 text.
      String capacity = (String) jLunSizeComboBox.getSelectedItem();
      if (jMBRadioButton.isSelected()) {
        capacity = capacity + " " + NAV.getProperty("Navisphere.NAV0371");
      }
      if (jGBRadioButton.isSelected()) {
        capacity = capacity + " " + NAV.getProperty("Navisphere.NAV0329");
      }
      if (jBlockRadioButton.isSelected()) {
        capacity = NAV.getProperty("Navisphere.NAV0995");
      }
      if ( (jLunSizeComboBox.getSelectedItem().toString().equalsIgnoreCase(
              NAV.getProperty("Navisphere.NAV0193")))
              && (jNumberOfLunComboBox.getSelectedItem().toString().equalsIgnoreCase(
              NAV.getProperty("Navisphere.NAV0155")))) { //all for capacity.
        // When both size and count match the entries checked above, the free capacity is used with
        // a space and the NAV0329 label, e.g. "120 GB".
        capacity = freeDiskCapacity + " " +
                   NAV.getProperty("Navisphere.NAV0329");
      }
      // The tree supplies the parent LUN position and, if present, the SP A and SP B folder nodes.
      // A missing SP folder leaves its id as an empty string.
      String rootId = rootDAO.getSeriesId();
      String parentLunObjId = tree.getLunIdPosDAO().getObjectId();
      NavTreeXmlDAO tempDAO = tree.getLunSPAPosDAO();
      NavTreeXmlDAO lunSPBDAO = tree.getLunSPBPosDAO();
      if (tempDAO != null) {
        spAObjId = tempDAO.getObjectId();
      }

      if (lunSPBDAO != null) {
        spBObjId = lunSPBDAO.getObjectId();
      }
      // The tree nodes were already added by updateTree, so this call only mirrors the same bind
      // through CommonUtility.
      utility.addNewLuns(rootDAO.getObjectId(), raidType.getId(),
                         jLunComboBoxItem,
                         lunIds, spOwner, raidType.getImageURL(), capacity, rootId,
                         parentLunObjId, spAObjId, spBObjId, drvType);
    }
    catch (Exception e) {
      result = e.toString();
    }

    return result;
  } //End of Before PopulateTree

  /* **************************************
  * getLunIds
  * @return String - Lun Id
  * **************************************** */
  private String[] getLunIds() {
    // Returns the IDs of the LUNs to bind, as many as jNumberOfLunComboBox asks for, drawn from
    // lunIdAvailbleVec. The count is parsed from the combo text. It cannot exceed the list size,
    // because setNoOfLunsToBind offers only 1 to that size, so the start index worked out below is
    // never negative.
    int equalIndex = 0;
    int numberOfLuns = Integer.parseInt( (String)
                                        jNumberOfLunComboBox.
                                        getSelectedItem());
    String[] lunIds = new String[numberOfLuns];

    String lunId = "";
    NavDropDownDAO navDropDownDAO = null;
    // The selected ID is read before the loop so that the run can be checked to contain it.
    String selectedLunId = ( (NavDropDownDAO) lunIdAvailbleVec.elementAt(
            jLunComboBoxIndex)).getId();

    if (numberOfLuns > 1) {
      // Takes numberOfLuns entries of lunIdAvailbleVec in a row, starting at the selected index,
      // so the IDs follow list order. Example: selected index 2 and a count of 3 give the IDs at
      // positions 2, 3 and 4. When the selected index plus the count would pass the end of the
      // vector, the run starts earlier so it ends at the last entry and still holds the selected ID.
      int startIndex = Math.min(jLunComboBoxIndex, lunIdAvailbleVec.size() - numberOfLuns);
      for (int i = 0; i < numberOfLuns; i++) {
        navDropDownDAO = (
                NavDropDownDAO) lunIdAvailbleVec.elementAt(startIndex + i);
        lunId = navDropDownDAO.getId();
        lunIds[i] = lunId;
        if (selectedLunId.equals(navDropDownDAO.getId())) {
          equalIndex = 1;
        }
        if (selectedLunId.equals(navDropDownDAO.getId())) {
          if (jLunComboBoxIndex < numberOfLuns) {
          }
        }

      }

      // If the selected ID did not appear in the run, it overwrites the last slot, so the result
      // always contains it.
      if (equalIndex == 0) {
        navDropDownDAO = (
                NavDropDownDAO) lunIdAvailbleVec.elementAt(jLunComboBoxIndex);
        lunIds[numberOfLuns - 1] = navDropDownDAO.getId();
      }
    }
    else {
      // A count of 1 binds only the selected ID.
      navDropDownDAO = (
              NavDropDownDAO) lunIdAvailbleVec.elementAt(jLunComboBoxIndex);
      lunId = navDropDownDAO.getId();
      lunIds[0] = navDropDownDAO.getId();

    }
    // Stored for showSuccesDialog, which lists these IDs.
    selectedLunIds = lunIds;
    return lunIds;
  } // End getLunIds

  /* ****************************************************
  * updateTree   Updates the Storage Tree
  ********************************************************/
  private void updateTree() {
    // Adds the new LUNs to the displayed storage tree. It filters the first NavInternalFrame's
    // tree for the selected group, adds the LUN nodes under the group it finds, then calls
    // beforePopulateTree to record the bind. It saves the group node and LUN image for
    // transformTree, and finally repaints every such frame's tree.
    int counter = 0;
    NavTreeXmlDAO resultDAO = null;
    JInternalFrame oArrayOfNavInternalFrames[] = null;
    oArrayOfNavInternalFrames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if (oArrayOfNavInternalFrames !=
        null) {
      NavInternalFrame frame = (NavInternalFrame)
                               oArrayOfNavInternalFrames[0];
      // filterDAO looks up the node for jLunComboBoxItem, and getResultDAO returns it; the result
      // can be null.
      frame.nttp.storageTree.filterDAO(rootDAO, jLunComboBoxItem);
      resultDAO = null;
      System.out.println("TEH DDDDDDDDDDDDDDDDDD : "+jLunComboBoxItem);
      resultDAO = frame.nttp.storageTree.getResultDAO();
      System.out.println("TEH Result dAO DDDDDDDDDDDDDDD : "+resultDAO);
      resultRGDAO = resultDAO;
      // The drive type comes from the found group node. With no node it is empty, and
      // beforePopulateTree then uses its default.
      String driveType = resultRGDAO != null ? resultRGDAO.getDriveType() : "";
      if (resultDAO !=
          null) {
        String lunIds[] = getLunIds();
        NavDropDownDAO dropDownDAO = null;
        dropDownDAO = (NavDropDownDAO) raidTypeVec.elementAt(
                jRaidTypeComboBoxIndex);
        // The tree nodes are added first and the record second; an error from the record step is
        // shown but does not remove the nodes.
        frame.nttp.storageTree.
                addLunsToTree(resultDAO, dropDownDAO.getId(),
                              jLunComboBoxItem, lunIds, spOwner, dropDownDAO.getImageURL());
        String populateResult = beforePopulateTree(frame.nttp.storageTree, driveType);
        if (!populateResult.equals("ok")) {
          showErrorDialog(populateResult);
        }
        imageLunURL = dropDownDAO.getImageURL();
      }
      // All open tree frames are repainted, not only the one that was changed.
      for (int i = 0; i < oArrayOfNavInternalFrames.length; i++) {
        ((NavInternalFrame) oArrayOfNavInternalFrames[i]).nttp.storageTree.repaint();
      }
    }
  } //End of UpDate Tree

  //***************************************************
  // Add a new node Raid Private Luns
  //****************************************************

  public static void addToRaidPrivateLuns(NavTreeXmlDAO dao, String treeName,
                                          NavTreeXmlDAO root, String raidGrpId) {
    // Inserts dao as the last child of the private-LUN node of one RAID group. The lookup goes
    // from the "RAID" node to the group id, then to "LUN_PV_<id>_<id>", so group "5" gives
    // "LUN_PV_5_5".
    NavReservedLunUpdateXML reservedXML = new
            NavReservedLunUpdateXML();
    NavTreeXmlDAO privliegedDAO = new NavTreeXmlDAO();
    NavTreeXmlDAO raidLunDAO = new NavTreeXmlDAO();
    NavTreeXmlDAO paretDAO = new NavTreeXmlDAO();
    paretDAO = CommonUtility.getObjectById(root, "RAID");
    paretDAO = CommonUtility.getObjectById(paretDAO, raidGrpId);
    raidLunDAO = CommonUtility.
                 getObjectById(paretDAO, "LUN_PV_" + raidGrpId + "_" + raidGrpId);

    NavTreeXmlDAO unOwnedLunDAO = new NavTreeXmlDAO();
    unOwnedLunDAO = CommonUtility.getObjectById(root, "UNO01");

    // Takes the text from position 4 up to the first '['; the text must contain '[' after position
    // 4, or substring throws.
    String lunId = dao.toString().substring(4, dao.toString().indexOf("["));

    JInternalFrame oArrayOfNavInternalFrames[] = null;

    oArrayOfNavInternalFrames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if (oArrayOfNavInternalFrames !=
        null) {
      NavInternalFrame frame = (NavInternalFrame)
                               oArrayOfNavInternalFrames[0];
      ( (DefaultTreeModel) frame.nttp.storageTree.getModel()).insertNodeInto(dao,
              raidLunDAO,
              raidLunDAO.getChildCount());
    }
  }

  //***************************************************
  // Add a new node UnOwned Luns
  //****************************************************
  public static void addToUnownedLuns(NavTreeXmlDAO dao, String treeName,
                                      NavTreeXmlDAO root, String raidGrpId) {
    // Inserts dao as the last child of the "UNO01" node in the first NavInternalFrame's tree.
    NavReservedLunUpdateXML reservedXML = new
            NavReservedLunUpdateXML();
    NavTreeXmlDAO privliegedDAO = new NavTreeXmlDAO();

    NavTreeXmlDAO unOwnedLunDAO = CommonUtility.getObjectById(root, "UNO01");

    JInternalFrame oArrayOfNavInternalFrames[] = null;

    oArrayOfNavInternalFrames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if (oArrayOfNavInternalFrames !=
        null) {
      NavInternalFrame frame = (NavInternalFrame)
                               oArrayOfNavInternalFrames[0];
      ( (DefaultTreeModel) frame.nttp.storageTree.getModel()).insertNodeInto(dao,
              unOwnedLunDAO,
              unOwnedLunDAO.getChildCount());
      String lunId = dao.toString().substring(4, dao.toString().indexOf("["));
    }
  }

  //***************************************************
  // Stop The Thread
  //****************************************************
  public void stop() {
    // Only drops the reference held in runner. The thread keeps running until run() returns, and
    // isAlive needs runner to be set.
    if (runner.isAlive()) {
      try {
        runner = null;

      }
      catch (Exception e) {
      }

    }
  }

  //***************************************************
  // Start the Thread
  //****************************************************
  public void run() {

    // Thread body. It shows a wait cursor, sleeps longer the more LUNs were requested, then waits
    // 20 more seconds and updates the tree icons. Any exception ends the wait, clears runner and
    // shows an error dialog.
    String result = "ok";
    int count = 0;
    int sleepTime = 0;

    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      //Making the Thread To Sleep
      while (count < 1) {
        count++;
        sleepTime = 1000;
        for (int i = 0;
                   i < Integer.parseInt(jNumberOfLunComboBox.getSelectedItem().toString());
                   i++) {
          Thread.sleep(sleepTime);
          sleepTime = sleepTime + 1000;
        }
      }
      setCursor(Cursor.getDefaultCursor());
      // The count is read from the combo on each pass of the loop, so changing it while waiting
      // changes how long the wait lasts.
      Thread.sleep(20000);
      //Setting the updated icons on the Storage Tree.
      transformTree();
    }
    catch (Exception e) {
      stop();
      showErrorDialog(e.toString());
      System.out.println("error in thread is " + e);
    }
  } //End of Thread

  /* **************************************************
  * setRaidTypeComboBoxData
  ************************************************** */
  public void setRaidTypeComboBoxData() {
    // Loads the RAID types into the type combo, tries to preselect the type named by selectedDAO,
    // then calls setSelected to pick a type that has a usable group.
    String lunStr = null;
    int idx = 0;
    jRaidTypeComboBox.removeAllItems();
    raidTypeVec = new DropDownXML(CommonUtility.getBaseFilePath(url,
            "/xmlfiles/RaidGroup/raidTypeDropDown.xml")).getDropDown("0");
    NavDropDownDAO dao = null;
    for (int i = 0; i < raidTypeVec.size(); i++) {
      dao = (NavDropDownDAO) raidTypeVec.elementAt(i);
      jRaidTypeComboBox.addItem(dao.getName());
    }
    jRaidTypeComboBox.revalidate();
    //To Set the Raid Information
    lunStr = selectedDAO.getName();
    for (int i1 = 0; i1 < jRaidTypeComboBox.getItemCount(); i1++) {
      if (lunStr.indexOf(";") != -1) {
        if (lunStr.indexOf("[") != -1) {
          lunStr = lunStr.substring(lunStr.indexOf("[") + 1, lunStr.indexOf(";"));
        }
        if (jRaidTypeComboBox.getItemAt(i1).toString().indexOf(lunStr) !=
            -1) {
          idx = 1;
          jRaidTypeComboBox.setSelectedIndex(i1);
        }
      }

    }

    setSelected();

  } // End Raid Type ComboBox Data.

  /* **************************************************
  * setSelected
  ************************************************** */
  public void setSelected() {
    // Picks the first RAID type, in raidTypeVec order, that has a group accepted by checkValidID,
    // and selects it in the type combo. "Disk" is looked up by its localized NAV1106 name. Groups
    // of matching type, blank type or "Unbound" type all count as options.
    NavDropDownDAO typeDAO = null;
    NavDropDownDAO dao = null;
    DropDownXML xml = new DropDownXML(CommonUtility.getBaseFilePath(url,
            "/xmlfiles/RaidGroup/raidGroupDropDown.xml"));
    // Declared outside the loop, so once any type has an option the flag stays true for every
    // later type.
    boolean optionExits = false;
    String raidType = "";
    for (int i = 0; i < raidTypeVec.size(); i++) {
      typeDAO = (NavDropDownDAO) raidTypeVec.elementAt(i);
      raidType = typeDAO.getId();
      String unBoundOptio = "";
      // unBoundOptio is "yes" only for the Disk type. It changes to "no" when a blank or "Unbound"
      // group is seen.
      if (raidType.equalsIgnoreCase("Disk")) { //is the disk raid type.
        raidType = NAV.getProperty("Navisphere.NAV1106");
        raidNme = typeDAO.getName();
        unBoundOptio = "yes";
      }

      groupIdForLUNVec = xml.getGroupIdDropDownForLUN("navdropdown", raidType,
              rootDAO.getSeriesId());

      for (int u = 0; u < groupIdForLUNVec.size(); u++) {
        dao = null;
        dao = (NavDropDownDAO) groupIdForLUNVec.elementAt(u);
        if (dao.getType().equalsIgnoreCase(raidType)) {
          optionExits = true;
          dao1ID = dao.getId();
        }
        else if ( (dao.getType().equals(""))
                 || (dao.getType().equals("Unbound"))) {

          System.out.println("****************" + dao.getType());
          dao1ID = dao.getId();
          optionExits = true;
          unBoundOptio = "no";

        }

      }
      // When an unbound group was seen for RAID 0, 1/0, 3 or 5, the index is forced to 4 rather
      // than i. The break keeps the first type that passes.
      if (optionExits == true) {
        if (checkValidID(i, raidType, groupIdForLUNVec)) {
          jRaidTypeComboBoxIndex = i;
          if ( (unBoundOptio.equalsIgnoreCase("no"))
              &&
              ( (raidType.equalsIgnoreCase("RAID 0"))
               ||
               (raidType.equalsIgnoreCase("RAID 1/0"))
               ||
               (raidType.equalsIgnoreCase("RAID 3"))
               ||
               (raidType.equalsIgnoreCase("RAID 5")))) {
            jRaidTypeComboBoxIndex = 4;
          }

          jRaidTypeComboBox.revalidate();
          jRaidTypeComboBox.setSelectedIndex(jRaidTypeComboBoxIndex);

          break;
        }

      }

    }
  }

  /* **************************************************
  * checkValidID
  ************************************************** */
  public boolean checkValidID(int i, String raidType, Vector groupIdForLUNVec) {
    // Returns true when any single character of selectedDAO's name equals, ignoring case, the name
    // of a group that has this type or a blank or "Unbound" type. For example, "RAID Group 2"
    // matches a group named "2", but a group named "12" can never match a single character. It
    // also leaves dao1ID set to the last such group's id.
    boolean val = false;
    NavDropDownDAO typeDAO = null;
    Vector ids = new Vector();
    for (int j = 0; j < groupIdForLUNVec.size(); j++) {
      typeDAO = (NavDropDownDAO) groupIdForLUNVec.elementAt(j);
      if (typeDAO.getType().equalsIgnoreCase(raidType)) {
        ids.add(typeDAO.getName());
        dao1ID = typeDAO.getId();
      }
      else if ( (typeDAO.getType().equals(""))
               || (typeDAO.getType().equals("Unbound"))) {

        System.out.println("&&&&&&&&&&&&&" + typeDAO.getType());
        ids.add(typeDAO.getName());
        dao1ID = typeDAO.getId();

      }
    }
    for (int x = 0; x < ids.size(); x++) {
      char[] dest = selectedDAO.getName().toCharArray();
      for (int p = 0; p < dest.length; p++) {
        if (String.valueOf(dest[p]).
            equalsIgnoreCase(ids.
                             elementAt(x).toString())) {
          val = true;
        }
      }
    }

    return val;
  }

  /* *******************************************************************
  * jRaidTypeComboBox_itemStateChanged
  ******************************************************************** */
  void jRaidTypeComboBox_itemStateChanged(ItemEvent e) {
    // The combo fires both the deselect and the select event for one change, and the selected
    // index already points at the new type for both, so the group list is rebuilt twice. An index
    // of -1 would fail in raidTypeVec.elementAt.
    jRaidTypeComboBoxIndex = jRaidTypeComboBox.getSelectedIndex();
    getRaidGroupForLUN(); //Loading Combo Box on selection.
  }

  /* **************************************************
  * getRaidGroupForLUN
  ************************************************** */
  public void getRaidGroupForLUN() {
    // Rebuilds the group list for the current type, preselects a group, then sets the form mode
    // from the type and the group's disk count. flag is reset first, so only the individual-disk
    // branch leaves it at 1. Every clear and add on jNewLunComboBox fires its listener, which
    // recounts capacity for whichever group is selected at that moment.
    flag = 0;
    System.out.println("Came inside Raid Group For LUN");
    NavDropDownDAO dao1 = null;
    jNewLunComboBox.removeAllItems();
    jNewLunComboBox.setEnabled(true);
    NavDropDownDAO dao = (NavDropDownDAO) raidTypeVec.elementAt(
            jRaidTypeComboBoxIndex);
    String raidType = dao.getId();
    System.out.println("Came inside raid group Lun for Type is" + raidType);
    // The field keeps the raw type id; the local copy is swapped for the localized Disk name when
    // needed, and that form is used in the lookups below.
    this.raidType = raidType;
    if (raidType.equalsIgnoreCase("Disk")) { //is the disk raid type.
      raidType = NAV.getProperty("Navisphere.NAV1106");

    }
    raidNme = dao.getName();
    groupIdForLUNVec = new DropDownXML(CommonUtility.getBaseFilePath(url,
            "/xmlfiles/RaidGroup/raidGroupDropDown.xml")).
                       getGroupIdDropDownForLUN("navdropdown", raidType,
            rootDAO.getSeriesId());
    for (int i = 0; i < groupIdForLUNVec.size(); i++) {
      dao1 = null;
      dao1 = (NavDropDownDAO) groupIdForLUNVec.elementAt(i);
      System.out.println("DAO1 Value is @@@@@@@@@@@@@@" + dao1.getType());
      System.out.println("DAO1 Value is @@@@@@@@@@@@@@" + raidType);
      // A group is listed if its type matches, or is blank or "Unbound"; dao1ID ends up as the
      // last listed group's id.
      if (dao1.getType().equalsIgnoreCase(raidType)) {
        jNewLunComboBox.addItem(dao1.getName());
        dao1ID = dao1.getId();
      }
      else if ( (dao1.getType().equals(""))
               || (dao1.getType().equals("Unbound"))) {
        System.out.println("&&&&&&&&&&HH" + dao1.getId());
        System.out.println("&&&&&&&&&&HH" + dao1.getName());
        jNewLunComboBox.addItem(dao1.getName());
        dao1ID = dao1.getId();

      }

    }
    System.out.println("The Selected Item Count is" +
                       jNewLunComboBox.getItemCount());

    jNewLunComboBox.revalidate();
    // For each listed group and each character of selectedDAO's name, a character equal to the
    // group's name selects that group, e.g. "RAID Group 3" selects group "3". An object id of "0"
    // selects the first group instead, and later matches override earlier ones.
    for (int i1 = 0; i1 < jNewLunComboBox.getItemCount(); i1++) {

      char[] dest = selectedDAO.getName().toCharArray();
      System.out.println("Loop came inside" +
                         selectedDAO.getName().toCharArray());
      System.out.println("came inside the for Loop" + dest.length);
      for (int p = 0; p < dest.length; p++) {
        String oString = String.valueOf(dest[p]);

        System.out.println("The Seeldted DAo getObjetct id is ::::::::" +
                           selectedDAO.getObjectId());
        if (selectedDAO.getObjectId().equalsIgnoreCase("0")) {
          jNewLunComboBox.setSelectedIndex(0);

          System.out.println("came inside 1");
        }
        else if (oString.equalsIgnoreCase(jNewLunComboBox.getItemAt(i1).
                                          toString())) {
          jNewLunComboBox.setSelectedIndex(i1);
          System.out.println("came inside 2");
        }
      }
    }

    System.out.println("The Selectd Lun Box value is" +
                       jNewLunComboBox.getItemAt(0));
    // An empty list means no group fits this type, so the whole form is cleared and disabled.
    if (jNewLunComboBox.getItemAt(0) == null) {
      System.out.println("came inside the disable mode");
      setDisableMode();
    }
    else {
      // A selected node whose name contains "CX" always gets the first group.
      if (selectedDAO.getName().indexOf("CX") != -1) {
        jNewLunComboBox.setSelectedIndex(0);
        jNewLunComboBox.revalidate();
      }
      // Size is the number of disk sizes reported for the selected group. The tests below accept:
      // RAID 5 with any count; RAID 0 with 3 to 16; RAID 1 with exactly 2; RAID 1/0 with an even
      // count from 2 to 16; RAID 6 with an even count from 4 to 16; RAID 3 with 5 or 9. For
      // example, RAID 1/0 with 6 disks gets the normal form, but with 5 disks the form is
      // disabled.
      int size = getDiskSizeData().size();
      System.out.println("The Select Type values are################## " +
                         raidType);

      if (raidType.equalsIgnoreCase("RAID 5") ||
          ( (raidType.equalsIgnoreCase("RAID 0")) && (size >= 3) && (size <= 16))) {
        setRaid5Mode();
      }
      else if (raidType.equalsIgnoreCase("RAID 1") && size == 2) {
        setRaid5Mode();
      }
      else if (raidType.equalsIgnoreCase("RAID 1/0") &&
               (size == 2 || size == 4 || size == 6 || size == 8 || size == 10 ||
                size == 12 || size == 14 || size == 16)) {
        setRaid5Mode();
      }
      else if (raidType.equalsIgnoreCase("RAID 6") &&
               (size == 4 || size == 6 || size == 8 || size == 10 || size == 12 ||
                size == 14 || size == 16)) {
        setRaid5Mode();
      }
      else if (raidType.equalsIgnoreCase("RAID 3") && (size == 5 || size == 9)) {
        setRaid5Mode();
      }
      else if (raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169")) &&
               size == 1) {
        setHotspareMode();
      }
      else if (raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1106")) &&
               size == 1) {
        flag = 1;
        setIndividualDiskMode();
      }
      else {
        setDisableMode();
      }
    }
  } // End  Method

  /* **************************************************
  * setLunIdComboBoxData
  ************************************************** */
  public void setLunIdComboBoxData() {
    // Fills the LUN ID combo with the IDs from lun.xml whose status equals the NAV1457 property.
    // The IDs go into lunIdAvailbleVec in the same order, so combo index and vector index stay
    // aligned. Adding the first ID selects it, which sets jLunComboBoxIndex to 0 through the
    // listener.
    NavDropDownDAO tpNavDropDownDAO = null;
    lunIdAvailbleVec = null;
    lunIdAvailbleVec = new Vector();
    jLunIdComboBox.removeAllItems();
    jLunIdComboBox.setEnabled(true);
    jLunIdComboBox.setEditable(true);
    lunIdDropDownLunVec = new DropDownXML(CommonUtility.getBaseFilePath(url,
            "/xmlfiles/lunGroup/lun.xml")).
                          getDropDown("lun", "groupLun", rootDAO.getSeriesId());

    // The last 18 entries of the list are never examined, e.g. 50 entries give 32 candidates. With
    // 18 or fewer entries the combo stays empty.
    for (int i = 0; i < lunIdDropDownLunVec.size() - 18; i++) {
      tpNavDropDownDAO = (NavDropDownDAO) lunIdDropDownLunVec.elementAt(i);

      // Entries with no status are skipped rather than compared.
      if ( (tpNavDropDownDAO.getStatus() != null) &&
          (tpNavDropDownDAO.getStatus().equalsIgnoreCase(NAV.
              getProperty("Navisphere.NAV1457")))) {
        lunIdAvailbleVec.addElement(tpNavDropDownDAO);
        jLunIdComboBox.addItem(tpNavDropDownDAO.getId());
      }
    }
    if (lunIdAvailbleVec.size() > 0) {
      jLunIdComboBox.setSelectedIndex(0);
    }
    jLunIdComboBox.revalidate();
  }

  /* **************************************************
  * addDataToRebuildComboBox
  ************************************************** */
  private void addDataToRebuildComboBox() {
    // Rebuild and verify share the same four choices and both default to the first.
    jRebuildComboBox.removeAllItems();
    jRebuildComboBox.setEnabled(true);
    jRebuildComboBox.addItem(NAV.getProperty("Navisphere.NAV0181"));
    jRebuildComboBox.addItem(NAV.getProperty("Navisphere.NAV0186"));
    jRebuildComboBox.addItem(NAV.getProperty("Navisphere.NAV0195"));
    jRebuildComboBox.addItem(NAV.getProperty("Navisphere.NAV0191"));
    jRebuildComboBox.setSelectedIndex(0);
  }

  /* **************************************************
  * addVerifyComboBox
  ************************************************** */
  private void addVerifyComboBox() {
    jVerifyComboBox.removeAllItems();
    jVerifyComboBox.setEnabled(true);
    jVerifyComboBox.addItem(NAV.getProperty("Navisphere.NAV0181"));
    jVerifyComboBox.addItem(NAV.getProperty("Navisphere.NAV0186"));
    jVerifyComboBox.addItem(NAV.getProperty("Navisphere.NAV0195"));
    jVerifyComboBox.addItem(NAV.getProperty("Navisphere.NAV0191"));

    jVerifyComboBox.setSelectedIndex(0);

  }

  /* **************************************************
  * addLunGBSizeComboBox
  ************************************************** */
  private void addLunGBSizeComboBox() {
    // GB sizes. The last entry, NAV0193, is the one Apply and beforePopulateTree treat as a
    // special case rather than as a number. The other entries must parse as numbers, because Apply
    // multiplies them.
    jLunSizeComboBox.removeAllItems();
    jLunSizeComboBox.setEnabled(true);
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0155"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0156"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0157"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0158"));


    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0160"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV2572"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0164"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0165"));
    jLunSizeComboBox.addItem("40");
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0168"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0193"));
    jLunSizeComboBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));

  }

  /* **************************************************
  * addLunMBSizeComboBox
  ************************************************** */
  private void addLunMBSizeComboBox() {
    // MB sizes, also ending with the special NAV0193 entry; Apply divides the other entries by
    // 1024 to compare them in GB.
    jLunSizeComboBox.removeAllItems();
    jLunSizeComboBox.setEnabled(true);
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0170"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0172"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0174"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0175"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0176"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0177"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0178"));
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0193"));

  }

  /* **************************************************
  * setRootDAO ,getRootDAO.
  **************************************************** */
  public void setRootDAO(NavTreeXmlDAO dao) {

    // Replacing the root affects every later tree lookup, series id and capacity status read.
    rootDAO = dao;

  }

  public NavTreeXmlDAO getRootDAO() {
    return rootDAO;
  }

  /* **************************************************
  * addBlockCountSizeComboBox
  **************************************************** */
  private void addBlockCountSizeComboBox() {
    // Block mode offers a single fixed entry. Apply refuses block mode, and beforePopulateTree
    // replaces the size text when it is selected.
    jLunSizeComboBox.removeAllItems();
    jLunSizeComboBox.setEnabled(true);
    jLunSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0179"));

  }

  /* **************************************************
  * setNoOfLunsToBind
  **************************************************** */
  private void setNoOfLunsToBind() {
    // Offers counts 1 to the number of available IDs, e.g. 4 free IDs give "1" to "4", so
    // getLunIds can always fit its run. With no free IDs the combo is empty, and reading its
    // selection gives null.
    jNumberOfLunComboBox.removeAllItems();
    jNumberOfLunComboBox.setEnabled(true);
    for (int i = 1; i <= lunIdAvailbleVec.size(); i++) {
      jNumberOfLunComboBox.addItem(String.valueOf(i));
    }
    jNumberOfLunComboBox.revalidate();
  }

  /* ***********************************************************************
  * jMBRadioButton_itemStateChanged
  *********************************************************************** */
  void jMBRadioButton_itemStateChanged(ItemEvent e) {
    // Only the SELECTED event reloads the list, because the ButtonGroup also fires DESELECTED on
    // the button that was switched off.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      addLunMBSizeComboBox();
    }
  }

  /* ***********************************************************************
    * jGBRadioButton_itemStateChanged
    *********************************************************************** */
  void jGBRadioButton_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      addLunGBSizeComboBox();
    }

  }


  /* ***********************************************************************
    * jBlockRadioButton_itemStateChanged
    *********************************************************************** */
  void jBlockRadioButton_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      addBlockCountSizeComboBox();
    }

  }

  /* **************************************************
  * setElementSizeData.
  **************************************************** */
  void setElementSizeData() {
    // Seven element sizes, with NAV0171 preselected.
    jElementSizeComboBox.removeAllItems();
    jElementSizeComboBox.setEnabled(true);
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0158"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0161"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0163"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0166"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0169"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0171"));
    jElementSizeComboBox.addItem(NAV.getProperty("Navisphere.NAV0173"));
    jElementSizeComboBox.setSelectedItem(NAV.getProperty("Navisphere.NAV0171"));

  }

  /* ***********************************************************************
  * jApplyButton_actionPerformed
  *********************************************************************** */
  void jApplyButton_actionPerformed(ActionEvent e) {
    // Apply is disabled first. The error branches below turn it back on, except the block-mode
    // one. The confirm branch leaves it off, and updateThisPanel turns it back on.
    jApplyButton.setEnabled(false);
    NavSuccessErrorDialog error;
    StringBuffer confirmMsg = null;
    // Block mode is always refused here.
    if (jBlockRadioButton.isSelected()) {
      confirmMsg = new StringBuffer();
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0794"));
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0674"));
      this.jApplyButton.setEnabled(false);
      JFrame nullFrame = new JFrame();
      String title = NAV.getProperty("Navisphere.NAV1646") + storageName +
                     NAV.getProperty("Navisphere.NAV1603");
      String windowIcon = CommonUtility.getBaseFilePath(url,
              "/images/tree/nv_window.gif");
      String Icon = CommonUtility.getBaseFilePath(url,
              "/images/general/nv_stop.gif");
      error = new NavSuccessErrorDialog(
              nullFrame, // Parent frame(owner).
              this, // Parent Panel
              title, // Title
              windowIcon, // Window Icon
              Icon, // Icon
              confirmMsg.toString(), // Message
              true);
      // Attach it to the desktop pane
      NavMainApplet.desktop.add(error);
      //--- End Dialog ---//

    }
    else if ( (jLunSizeComboBox.getSelectedItem().toString().equalsIgnoreCase(
            NAV.getProperty("Navisphere.NAV0193"))) &&
             (!jNumberOfLunComboBox.getSelectedItem().toString().
              equalsIgnoreCase(
                      NAV.getProperty("Navisphere.NAV0230")))) {

      JFrame nullFrame = new JFrame();
      String confirmMsg1 = "";
      confirmMsg1 = NAV.getProperty("Navisphere.NAV0710");
      String title = NAV.getProperty("Navisphere.NAV1646") + storageName +
                     NAV.getProperty("Navisphere.NAV1603");
      String windowIcon = CommonUtility.getBaseFilePath(url,
              "/images/tree/nv_window.gif");
      String Icon = CommonUtility.getBaseFilePath(url,
              "/images/general/nv_stop.gif");
      error = new NavSuccessErrorDialog(
              nullFrame, // Parent frame(owner).
              this, // Parent Panel
              title, // Title
              windowIcon, // Window Icon
              Icon, // Icon
              confirmMsg1, // Message
              true);
      // Attach it to the desktop pane
      NavMainApplet.desktop.add(error);
      jApplyButton.setEnabled(true);
      //--- End Dialog ---//
    }
    else {

      if (jMBRadioButton.isSelected()) {
        if (jLunSizeComboBox.getSelectedItem().toString().equalsIgnoreCase(
                NAV.getProperty("Navisphere.NAV0193"))) {
          isOktoBind = true;
        }
        else {
          // MB sizes are turned into GB and multiplied by the count. For example, 512 MB × 4 gives
          // 0.5 × 4 = 2.0, which must not exceed freeDiskCapacity.
          double totalSize = ( (Double.valueOf(jLunSizeComboBox.getSelectedItem().
                                               toString()).doubleValue()) / 1024) *
                             Integer.parseInt(
                                     jNumberOfLunComboBox.getSelectedItem().toString());

          if (totalSize > freeDiskCapacity) {
            isOktoBind = false;
          }
          else {
            isOktoBind = true;
          }
        }
      }
      else if (jGBRadioButton.isSelected()) {
        if (jLunSizeComboBox.getSelectedItem().toString().equalsIgnoreCase(
                NAV.getProperty("Navisphere.NAV0193"))) {
          isOktoBind = true;
        }
        else {
          // GB example: 10 × 3 gives 30, so with 25 GB free isOktoBind becomes false and the error
          // branch runs.
          double totalSize = (Double.valueOf(jLunSizeComboBox.getSelectedItem().
                                             toString()).doubleValue()) *
                             Integer.parseInt(
                                     jNumberOfLunComboBox.getSelectedItem().toString());

          if (totalSize > freeDiskCapacity) {
            isOktoBind = false;
          }
          else {
            isOktoBind = true;
          }
        }
      }
      if (isOktoBind) { //if OK to bind the luns
        JFrame nullFrame = new JFrame();
        String confirmMsg1 = NAV.getProperty("Navisphere.NAV0655");
        String title = NAV.getProperty("Navisphere.NAV0630") + storageName +
                       NAV.getProperty("Navisphere.NAV1603");

        // Which confirmation text is used depends on the two cache check boxes; the confirm dialog
        // gets this panel as its parent, and the dialog decides what follows.
        this.confirmMsg = getConfirmMsg(jEnableWriteCheckBox,
                jReadCacheCheckBox, jEnableAutoCheckBox);
        String windowIcon = CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_window.gif");

        String botIconPath = CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_ywquestion.gif");
        NavConfirmDialog dialog = new NavConfirmDialog(
                nullFrame, // Parent frame(owner).
                this, // Parent Panel
                title, // Title
                windowIcon, // Window Icon
                botIconPath, // Icon
                this.confirmMsg, confirmMsg1);
        NavMainApplet.desktop.add(dialog);
      }
      else {
        confirmMsg = new StringBuffer();
        confirmMsg.append(NAV.getProperty("Navisphere.NAV0785"));
        JFrame nullFrame = new JFrame();

        String title1 = NAV.getProperty("Navisphere.NAV1077") + storageName +
                        NAV.getProperty("Navisphere.NAV1603");
        String confirmMsg1 = NAV.getProperty("Navisphere.NAV0655");

        String windowIcon = "";
        String botIconPath = "";
        windowIcon = CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_window.gif");
        botIconPath = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
        // The size exceeds the free capacity: an error, not a confirmation whose Yes would bind.
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(
                nullFrame, // Parent frame(owner).
                this, // Parent Panel
                title1, // Title
                windowIcon, // Window Icon
                botIconPath, // Icon
                confirmMsg.toString(), false);
        NavMainApplet.desktop.add(dialog);
        jApplyButton.setEnabled(true);
      }
    }

  } //End of jApply Button Action Performed

  /* ***********************************************************************
   * getConfirmMsg
   *********************************************************************** */
  private String getConfirmMsg(JCheckBox mWriteCacheCheckBox,
                               JCheckBox mReadCacheCheckBox,
                               JCheckBox mAutoAssignCheckBox) {
    // Builds the confirmation text from the write and read cache check boxes; the four branches
    // cover every combination, so exactly one of them appends text. Only the both-on case uses
    // fixed English text instead of a property.
    StringBuffer confirmMsg = null;
    confirmMsg = new StringBuffer();
    if ( (mWriteCacheCheckBox.isSelected()) &&
        (mReadCacheCheckBox.isSelected())) {
      confirmMsg.append("You are about to initiate a Bind LUN Operation");
    }
    else if ( (mWriteCacheCheckBox.isSelected())
              && (!mReadCacheCheckBox.isSelected())) {
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0854"));
    }
    else if ( (!mWriteCacheCheckBox.isSelected())
              && (mReadCacheCheckBox.isSelected())) {
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0728"));
    }
    else if ( (!mWriteCacheCheckBox.isSelected())
              && (!mReadCacheCheckBox.isSelected())) {
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0858"));
    }

    return confirmMsg.toString();
  }

  /* ***********************************************************************
   * setRaid5Mode
   *********************************************************************** */
  public void setRaid5Mode() {
    // Sets up the full form used for every accepted striped type. setNoOfLunsToBind must follow
    // setLunIdComboBoxData, because it counts lunIdAvailbleVec. Apply is enabled only when a group
    // and at least one free ID exist.
    if (flag == 0) {
      System.out.println("came inside RAID 5");

      setLunIdComboBoxData();
      addDataToRebuildComboBox();
      setElementSizeData();
      addVerifyComboBox();
      addLunGBSizeComboBox();
      setNoOfLunsToBind();
      jOffsetTextField.setEnabled(true);
      jSP_ARadioButton.setEnabled(true);
      jSP_BRadioButton.setEnabled(true);
      jAutoRadioButton.setEnabled(true);
      // If MB was selected, this selection fires the GB listener, which reloads the GB sizes that
      // were just loaded.
      jGBRadioButton.setSelected(true);
      jGBRadioButton.setEnabled(true);
      jMBRadioButton.setEnabled(true);
      jBlockRadioButton.setEnabled(false);

      jReadCacheCheckBox.setEnabled(true);
      jEnableWriteCheckBox.setEnabled(true);
      jEnableAutoCheckBox.setEnabled(true);
      if (groupIdForLUNVec.size() > 0 && lunIdAvailbleVec.size() > 0) {
        jApplyButton.setEnabled(true);
      }
      else {
        jApplyButton.setEnabled(false);
      }
    }
  } // End of setRaid5Mode Method

  /* ***********************************************************************
    * Using Disk as Raid Type  INDIVIDUAL_DISK
    *********************************************************************** */
  private void setIndividualDiskMode() {

    // Starts like setRaid5Mode but skips the element, rebuild and verify lists, then clears and
    // disables those and the offset field. This does not depend on flag, which getRaidGroupForLUN
    // sets to 1 just before calling it.
    System.out.println("setIndividualDiskMode");
    setLunIdComboBoxData();
    addLunGBSizeComboBox();
    setNoOfLunsToBind();
    jOffsetTextField.setEnabled(true);
    jSP_ARadioButton.setEnabled(true);
    jSP_BRadioButton.setEnabled(true);
    jAutoRadioButton.setEnabled(true);
    jGBRadioButton.setSelected(true);
    jGBRadioButton.setEnabled(true);
    jMBRadioButton.setEnabled(true);
    jBlockRadioButton.setEnabled(false);

    jReadCacheCheckBox.setEnabled(true);
    jEnableWriteCheckBox.setEnabled(true);
    jEnableAutoCheckBox.setEnabled(true);
    if (groupIdForLUNVec.size() > 0 && lunIdAvailbleVec.size() > 0) {
      jApplyButton.setEnabled(true);
    }
    else {
      jApplyButton.setEnabled(false);
    }

    jElementSizeComboBox.removeAllItems();
    jElementSizeComboBox.setEnabled(false);
    jRebuildComboBox.removeAllItems();
    jRebuildComboBox.setEnabled(false);
    jVerifyComboBox.removeAllItems();
    jVerifyComboBox.setEnabled(false);
    jOffsetTextField.setEnabled(false);

  }

  /* ***********************************************************************
  * setHotspareMode
  *********************************************************************** */
  private void setHotspareMode() {
    // Hot-spare mode keeps only the group and LUN ID combos and Apply usable; every size, count,
    // owner and cache control is disabled.
    jNewLunComboBox.setEnabled(true);
    jLunIdComboBox.setEnabled(true);
    jElementSizeComboBox.setEnabled(false);
    jRebuildComboBox.setEnabled(false);
    jVerifyComboBox.setEnabled(false);
    jNumberOfLunComboBox.setEnabled(false);
    jLunSizeComboBox.setEnabled(false);
    jOffsetTextField.setEnabled(false);
    jSP_ARadioButton.setEnabled(false);
    jSP_BRadioButton.setEnabled(false);
    jAutoRadioButton.setEnabled(false);
    jGBRadioButton.setEnabled(false);
    jMBRadioButton.setEnabled(false);
    jBlockRadioButton.setEnabled(false);
    jReadCacheCheckBox.setEnabled(false);
    jEnableWriteCheckBox.setEnabled(false);
    jEnableAutoCheckBox.setEnabled(false);
    jApplyButton.setEnabled(true);
  }

  /* **************************************************
  * setDisableMode
  **************************************************** */
  private void setDisableMode() {
    // Clearing jNewLunComboBox fires its listener with no selection, so jLunComboBoxItem becomes
    // null and the capacity is recounted for no group. Some emptied combos stay enabled, while
    // Apply, the owner options and the cache boxes are turned off.
    jNewLunComboBox.removeAllItems();
    jNewLunComboBox.setEnabled(false);
    jLunIdComboBox.removeAllItems();
    jLunIdComboBox.setEnabled(false);
    jElementSizeComboBox.removeAllItems();
    jElementSizeComboBox.setEnabled(true);
    jLunIdComboBox.removeAllItems();
    jLunIdComboBox.setEnabled(true);
    jRebuildComboBox.removeAllItems();
    jRebuildComboBox.setEnabled(true);
    jVerifyComboBox.removeAllItems();
    jVerifyComboBox.setEnabled(true);
    jNumberOfLunComboBox.removeAllItems();
    jNumberOfLunComboBox.setEnabled(true);
    jLunSizeComboBox.removeAllItems();
    jLunSizeComboBox.setEnabled(true);
    jOffsetTextField.setEnabled(false);
    jSP_ARadioButton.setEnabled(false);
    jSP_BRadioButton.setEnabled(false);
    jAutoRadioButton.setEnabled(false);
    jGBRadioButton.setEnabled(false);
    jMBRadioButton.setEnabled(false);
    jBlockRadioButton.setEnabled(false);

    jReadCacheCheckBox.setEnabled(false);
    jEnableWriteCheckBox.setEnabled(false);
    jEnableAutoCheckBox.setEnabled(false);
    jApplyButton.setEnabled(false);
  } //End of set Disable Mode Method.

  /* ***********************************************************************
  * showSuccesDialog
  *********************************************************************** */
  public void showSuccesDialog() {
    // Lists each ID from the last getLunIds call, one line each between the NAV0153 and NAV0677
    // texts; for example, IDs "3" and "4" give two lines. selectedLunIds must be set first.
    JFrame nullFrame = new JFrame();
    NavSuccessErrorDialog error;
    String title = "";
    int j;
    StringBuffer confirmMsg = new StringBuffer();
    confirmMsg.append(NAV.getProperty("Navisphere.NAV0786"));
    confirmMsg.append("\n");

    for (int i = 0; i < selectedLunIds.length; i++) {
      String lunId = selectedLunIds[i];
      j = selectedLunIds[i].lastIndexOf("_");
      confirmMsg.append(NAV.getProperty("Navisphere.NAV0153") + lunId +
                        NAV.getProperty("Navisphere.NAV0677"));
    }
    String confirmMsg1 = confirmMsg.toString();
    title = NAV.getProperty("Navisphere.NAV0687") + storageName +
            NAV.getProperty("Navisphere.NAV1603");
    String windowIcon = CommonUtility.getBaseFilePath(url,
            "/images/tree/nv_window.gif");
    String Icon = CommonUtility.getBaseFilePath(url,
            "/images/general/nv_confirm.gif");
    error = new NavSuccessErrorDialog(
            nullFrame, // Parent frame(owner).
            this, // Parent Panel
            title, // Title
            windowIcon, // Window Icon
            Icon, // Icon
            confirmMsg1); // Message
    // Attach it to the desktop pane
    NavMainApplet.desktop.add(error);
    //--- End Dialog ---//
  } // End of Success Dialog Method.

  /* ***********************************************************************
  * showErrorDialog
  *********************************************************************** */
  private void showErrorDialog(String error) {
    JFrame nullFrame = new JFrame();
    NavSuccessErrorDialog e;
    // The message is the NAV0661 prefix followed by the given error text, usually an exception's
    // toString.
    String confirmMsg = NAV.getProperty("Navisphere.NAV0661") + error;
    String title = NAV.getProperty("Navisphere.NAV1652");
    String windowIcon = CommonUtility.getBaseFilePath(url,
            "/images/tree/nv_window.gif");
    String Icon = CommonUtility.getBaseFilePath(url,
            "/images/general/nv_stop.gif");
    e = new NavSuccessErrorDialog(
            nullFrame, // Parent frame(owner).
            this, // Parent Panel
            title, // Title
            windowIcon, // Window Icon
            Icon, // Icon
            confirmMsg, // Message
            true);
    // Attach it to the desktop pane
    NavMainApplet.desktop.add(e);
    //--- End Dialog ---//
  } //End of ShowError Dialog

  /* ***********************************************************************
  * updateThisPanel
  *********************************************************************** */
  public void updateThisPanel() {

    // The tree update runs first, while the group and LUN ID selections still describe the bind;
    // after that, the group list, free IDs and counts are reloaded and Apply is turned back on.
    updateTree();
    getRaidGroupForLUN();
    setLunIdComboBoxData();
    setNoOfLunsToBind();
    jApplyButton.setEnabled(true);

  }

  /* ***********************************************************************
  * processHelp
  *********************************************************************** */
  private void processHelp() {
    // Keeps one help window: an open help frame is brought to the front, otherwise a new one is
    // added to the desktop.
    boolean availbleFrame = false;
    JInternalFrame frame = null;
    JInternalFrame allFrames[] = NavMainApplet.desktop.getAllFrames();
    for (int i = 0; i < allFrames.length; i++) {
      frame = allFrames[i];
      if (frame.getClass().getName().equals(
              "com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
        availbleFrame = true;
        ( (NavHelpNavigatorFrame) frame).toFront();
      }
    }
    if (!availbleFrame) {
      NavHelpNavigatorFrame frm = new NavHelpNavigatorFrame(
              NAV.getProperty("Navisphere.NAV1159"));
      NavMainApplet.desktop.add(frm);
    }

  }

  /* ***********************************************************************
  * jLunIdComboBox_itemStateChanged
  *********************************************************************** */
  void jLunIdComboBox_itemStateChanged(ItemEvent e) {
    // Runs on every selection change, and on clearing it stores -1.
    jLunComboBoxIndex = jLunIdComboBox.getSelectedIndex();

  }

  /* ***********************************************************************
  * jNewLunComboBox_itemStateChanged
  *********************************************************************** */
  void jNewLunComboBox_itemStateChanged(ItemEvent e) {
    // The group name is parsed as an integer to pick a default owner: even groups select SP B, odd
    // ones SP A, e.g. 4 gives B and 7 gives A. That radio's listener then updates spOwner. A name
    // that is not a number throws NumberFormatException.
    jLunComboBoxItem = (String) jNewLunComboBox.getSelectedItem();
    if (jLunComboBoxItem != null) {
      if (Integer.parseInt(jLunComboBoxItem) % 2 == 0) {
        jSP_BRadioButton.setSelected(true);
      }
      else {
        jSP_ARadioButton.setSelected(true);
      }
    }
    // Disk sizes are read before LUN sizes, and the totals are zeroed because calculateCapacity
    // only adds to them. After the second call freeDiskCapacity is disk total minus LUN total.
    getDiskSizeData();
    generateLUNData();
    this.totalDiskCapacity = 0;
    this.totalLunCapacity = 0;
    calculateCapacity(diskSizeVec, "diskMode");
    calculateCapacity(lunSizeVec, "lunMode");
  }

  /* ***********************************************************************
  * jSP_ARadioButton_itemStateChanged

  *********************************************************************** */
  void jSP_ARadioButton_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      // Each owner option stores its own localized owner string for the tree and for addNewLuns.
      spOwner = NAV.getProperty("Navisphere.NAV0226");
    }
  }

  /* ***********************************************************************
  * jSP_BRadioButton_itemStateChanged

 *********************************************************************** */
  void jSP_BRadioButton_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      spOwner = NAV.getProperty("Navisphere.NAV0214");
    }

  }

  /* ***********************************************************************
  * jAutoRadioButton_itemStateChanged
  *********************************************************************** */
  void jAutoRadioButton_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      spOwner = NAV.getProperty("Navisphere.NAV1032");
    }

  }

  /* ***********************************************************************
  * jNewButton_actionPerformed

 *********************************************************************** */
  void jNewButton_actionPerformed(ActionEvent e) {
    // Only one create-RAID-group frame is kept: an open one is restored and brought forward,
    // otherwise a new one is created with this panel, so it can refer back to this bind form.
    JInternalFrame frame = null;
    JInternalFrame allFrames[] = NavMainApplet.desktop.getAllFrames();
    boolean availbleFrame = false;
    for (int i = 0; i < allFrames.length; i++) {
      frame = allFrames[i];
      if (frame.getClass().getName().equals(
              "com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame")) {
        availbleFrame = true;
        NavMainApplet.desktop.getDesktopManager().deactivateFrame(frame);
        NavMainApplet.desktop.getDesktopManager().deiconifyFrame(frame);
        ( (JInternalFrame) NavMainApplet.desktop.getComponent(i)).toFront();
      }
    }
    if (!availbleFrame) {
      NavMainApplet.desktop.add(new NavCreateRaidGroupFrame(rootDAO,
              storageName + NAV.getProperty("Navisphere.NAV0940"),false,storageName,this));
    }
  }

  /* ***********************************************************************
  * jCancelButton_actionPerformed

  *********************************************************************** */
  void jCancelButton_actionPerformed(ActionEvent e) {

    // Closes every open bind frame, disposing those that are NavStandardInternalFrame, then
    // refreshes the desktop.
    JInternalFrame frame1 = null;
    JInternalFrame allFrames[] = NavMainApplet.desktop.getAllFrames();

    for (int i = 0; i < allFrames.length; i++) {
      frame1 = allFrames[i];
      if (frame1.getClass().getName().equals(
              "com.lorriria.navisphere.client.framework.NavBindLunFrame")) {
        JInternalFrame frame2 = frame1;

        if (frame2 instanceof NavStandardInternalFrame) {
          ( (NavStandardInternalFrame) frame2).dispose();
        }

        NavMainApplet.desktop.remove(allFrames[i]);
        NavMainApplet.desktop.revalidate();
        NavMainApplet.desktop.repaint();
        NavMainApplet.desktop.transferFocus();

      }
    }

  }

  /* ***********************************************************************
  * jHelpButton_actionPerformed

  *********************************************************************** */
  void jHelpButton_actionPerformed(ActionEvent e) {
    processHelp();
  }

  /* ***********************************************************************
  * calculateCapacity
  *********************************************************************** */
  protected void calculateCapacity(Vector vec, String mode) {
    // Adds up a list of capacity strings into whole GB. In lunMode the value and unit are split at
    // the last space, in diskMode at the last '.'. A value in the MB unit (the NAV0371 label) is
    // rounded up to GB, and any other unit is taken as GB. With no separator, capa keeps the
    // previous entry's value.
    String capa = "";
    String status = "";
    String raid = "";

    int count = 0;
    int intCapacity = 0;
    Vector capacityVector = vec;
    int index = 0;
    for (int i = 0; i < capacityVector.size(); i++) {
      String capacity = (String) capacityVector.elementAt(i);
      String val = capacity;
      if (capacity != null && !capacity.equalsIgnoreCase("")) {
        if (mode.equalsIgnoreCase("lunMode")) {
          index = capacity.lastIndexOf(" ");
        }
        else if (mode.equalsIgnoreCase("diskMode")) {
          index = capacity.lastIndexOf(".");
        }
        if (index != -1) {
          capa = capacity.substring(0, index);
        }

        // For example, "3072 " followed by the MB label in lunMode gives capa "3072" and adds
        // (3072 + 1023) / 1024 = 4 to the LUN total.
        String type = val.substring(index + 1, val.length()).trim();
        if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0371"))) {
          // Rounded up to whole GB, so 2048 gives 2, 1536 gives 2, and anything under 1024 gives
          // 1.
          intCapacity = ((Integer.parseInt(capa) + 1023) /
                         1024);

          if (mode.equalsIgnoreCase("lunMode")) {
            totalLunCapacity += intCapacity;
          }
          else if (mode.equalsIgnoreCase("diskMode")) {
            totalDiskCapacity += intCapacity;
          }
        }
        else {
          intCapacity = Integer.parseInt(capa);

          if (mode.equalsIgnoreCase("lunMode")) {
            totalLunCapacity += intCapacity;
          }
          else if (mode.equalsIgnoreCase("diskMode")) {
            totalDiskCapacity += intCapacity;
          }

        }

      }

    }
    // When the root's status is "RAID 1", the disk total is halved in diskMode, e.g. 4 disks of
    // 100 give 400 and then 200. The free value changes only while the disk total is positive.
    if (totalDiskCapacity > 0) {
      status = rootDAO.getStatus();
      if (!status.equalsIgnoreCase("")) {
        if (status.equalsIgnoreCase("RAID 1") && mode.equalsIgnoreCase("diskMode")) {
          totalDiskCapacity = totalDiskCapacity / 2;
        }
      }
      freeDiskCapacity = totalDiskCapacity - totalLunCapacity;
    }
    String freeDisk = "";
    freeDisk = freeDiskCapacity + NAV.getProperty("Navisphere.NAV0329");

    // The same text goes to both labels: the GB count, then the byte count in brackets, computed
    // in long arithmetic.
    freeDisk = freeDisk + " (" + freeDiskCapacity * 1024L * 1024 * 1024 + " " + NAV.getProperty("Navisphere.NAV2191") + ")";
    jFreeCapacityData.setText(freeDisk);
    jFreeCapacityData1.setText(freeDisk);
  } //End of calculate Capacity

  /* ***********************************************************************
  * getDiskSizeData
  *********************************************************************** */
  protected Vector getDiskSizeData() {
    // Turns each disk node's object id into the text after its last '_', e.g. an id ending "_0_7"
    // gives "7". These are passed with the series id to getDisksSizeForRaidGroup, and the result
    // is stored in diskSizeVec as well as returned.
    NavTreeXmlDAO diskDAO = null;
    Vector disksVec = new Vector();
    disksVec = getDisksData();
    String[] diskId = new String[disksVec.size()];
    String label = null;
    for (int i = 0; i < disksVec.size(); i++) {
      diskDAO = (NavTreeXmlDAO) disksVec.elementAt(i);
      label = diskDAO.getObjectId();
      label = label.substring(label.lastIndexOf("_") + 1, label.length());
      diskId[i] = label;

    }

    CommonUtility util = new CommonUtility();
    diskSizeVec = util.getDisksSizeForRaidGroup(rootDAO.getSeriesId(), diskId);
    return diskSizeVec;
  }

  /* ***********************************************************************
  * generateLUNData
  *********************************************************************** */
  protected void generateLUNData() {
    // Finds the LUNs already in the selected group the same way getDisksData finds disks: it
    // starts at nodes under the NAV2051 node and takes the one whose object id is
    // jLunComboBoxItem. Each descendant whose alias starts with "LUN" adds the part of its object
    // id after the first '_', e.g. "LUN_12" gives "12". The sizes for those numbers go into
    // lunSizeVec.
    String storageName = CommonUtility.getAliasName(rootDAO.getStorageId());
    NavTreeXmlDAO lunXmlDAO = null;
    StringBuffer status = new StringBuffer();
    Vector lunVec = new Vector();
    Vector lunId = new Vector();
    Enumeration enum1 = rootDAO.depthFirstEnumeration();
    String statusString = "";
    float foundCapacity = 0.0f;
    NavDropDownDAO dao = null;
    while (enum1.hasMoreElements()) {
      lunXmlDAO = (NavTreeXmlDAO) enum1.nextElement();

      NavTreeXmlDAO parent = (NavTreeXmlDAO) lunXmlDAO.getParent();
      // Nodes whose parent has no name are skipped before the name is compared.
      if (parent.getName() != null) {
        if (parent.getName().
            equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051"))) { //if the node is under raid Group  node
          // get depthtree underneath the above node and get the details of the LUN
          Enumeration subtree = lunXmlDAO.depthFirstEnumeration();

          while (subtree.hasMoreElements()) {
            lunXmlDAO = (NavTreeXmlDAO) subtree.nextElement();
            if (lunXmlDAO.getObjectId() != null &&
                lunXmlDAO.getObjectId().equalsIgnoreCase(jLunComboBoxItem)) {

              Enumeration lunEnum = lunXmlDAO.depthFirstEnumeration();
              while (lunEnum.hasMoreElements()) {
                lunXmlDAO = (NavTreeXmlDAO) lunEnum.nextElement();
                if (lunXmlDAO.getAliasName() != null &&
                    lunXmlDAO.getAliasName().startsWith("LUN")) {
                  dao = null;
                  String lunValue = lunXmlDAO.getObjectId();
                  String lunNumber = lunValue.substring(lunValue.indexOf("_") + 1,
                          lunValue.length());
                  lunVec.addElement(null);
                  lunId.addElement(lunNumber);
                }
              }
            }
          }

        }

      }

    }
    CommonUtility commonutil = new CommonUtility();
    lunSizeVec = commonutil.getLunSizeData(rootDAO.getSeriesId(), lunId);
  } // End of generateLUNData

  /* ***********************************************************************
  * transformTree Method
  *********************************************************************** */
  private void transformTree() {
    // Runs from run() after the wait. It gives the group node found by updateTree, and its parent,
    // the RAID icon; gives the root the FC icon and the root's parent the storage icon. It then
    // sets LUN icons and repaints every tree frame. resultRGDAO and imageLunURL come from
    // updateTree, which must have run first.
    JInternalFrame oArrayOfNavInternalFrames[] = null;
    int counter = 0;
    oArrayOfNavInternalFrames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if (oArrayOfNavInternalFrames != null) {
      NavTreeXmlDAO rootParentTree = (NavTreeXmlDAO) resultRGDAO.getParent();
      NavTreeXmlDAO unHoldedDAO = (NavTreeXmlDAO) rootDAO.getParent();
      String raidIcon = CommonUtility.getBaseFilePath(url,
              "/images/tree/nv_raid.gif");
      String fcIcon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif");
      String storIcon = CommonUtility.getBaseFilePath(url,
              "/images/tree/nv_storage.gif");
      resultRGDAO.setIcon(raidIcon);
      rootParentTree.setIcon(raidIcon);
      rootDAO.setIcon(fcIcon);
      unHoldedDAO.setIcon(storIcon);
      // Direct children of the group whose names start with "LUN" get the RAID type's LUN image.
      if (resultRGDAO != null) {
        Enumeration childs = resultRGDAO.children();
        NavTreeXmlDAO childDAO = null;
        while (childs.hasMoreElements()) {
          childDAO = null;
          childDAO = (NavTreeXmlDAO) childs.nextElement();
          if (childDAO.getName() != null &&
              childDAO.getName().startsWith("LUN")) {

            System.out.println(imageLunURL +
                               "    ************* Tomas Refer *************   " +
                               childDAO.getIcon());
            childDAO.setIcon(CommonUtility.getBaseFilePath(url, imageLunURL));
          }

        }

      }
      // Under the root's "LunFolders" child, only the SPA01 and SPB01 folders are checked.
      Enumeration childs = rootDAO.children();
      NavTreeXmlDAO childDAO = null;
      while (childs.hasMoreElements()) {
        childDAO = null;
        childDAO = (NavTreeXmlDAO) childs.nextElement();
        if (childDAO.getObjectId() != null &&
            childDAO.getObjectId().trim().equalsIgnoreCase("LunFolders")) {
          final Enumeration details = (Enumeration) childDAO.
                                      children();
          while (details.hasMoreElements()) {
            NavTreeXmlDAO lunsDAO = null;
            lunsDAO = (NavTreeXmlDAO) details.nextElement();
            if (lunsDAO.getObjectId() != null &&
                (lunsDAO.getObjectId().equalsIgnoreCase("SPA01") ||
                lunsDAO.getObjectId().equalsIgnoreCase("SPB01"))) {

              NavTreeXmlDAO lunDetilsDAO = null;
              Enumeration lunDetails = lunsDAO.children();
              while (lunDetails.hasMoreElements()) {
                lunDetilsDAO = (NavTreeXmlDAO) lunDetails.nextElement();
                System.out.println("Came inside SPAB DAO " +
                                   lunDetilsDAO.getName());

                if (lunDetilsDAO.getName() != null &&
                    lunDetilsDAO.getName().startsWith("LUN")) {
                  // Only LUNs still showing nv_lunT.gif get the new image, which leaves LUNs with
                  // other icons unchanged.
                  if (lunDetilsDAO.getIcon().endsWith("nv_lunT.gif")) {
                    System.out.println(imageLunURL +
                                       "    ************* Tomas Refer Chk 2 3 3 6  4*************   " +
                                       lunDetilsDAO.getIcon());
                    lunDetilsDAO.setIcon(CommonUtility.getBaseFilePath(url,imageLunURL));
                  }
                }
                // Object ids ending in "meta" get the meta-LUN icon, whatever their name.
                if (lunDetilsDAO.getObjectId() != null &&
                    lunDetilsDAO.getObjectId().endsWith("meta")) {

                  lunDetilsDAO.setIcon(CommonUtility.getBaseFilePath(url,
                          "/images/metalun/nv_metalun.gif"));
                }
              }
            }
          }
        }
      }
      for (int i = 0; i < oArrayOfNavInternalFrames.length; i++) {
        ((NavInternalFrame) oArrayOfNavInternalFrames[i]).nttp.storageTree.repaint();
      } //   Tree Reapting	   ends here
    }
  }
}
