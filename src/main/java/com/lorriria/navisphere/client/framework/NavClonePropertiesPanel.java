/*
 * Builds and shows a read-only property sheet for one selected clone, with a table of the LUN it
 * was cloned from. The constructor stores the clone's DAO and storage name, looks up the storage
 * DAO, loads language resources and then calls jbInit. jbInit builds three tabs, of which only the
 * clone tab can be reached, takes every label, font name and file key from NAV, and lays out the
 * components with GridBagLayout. Its last step, getLunData, reads a table XML file and keeps only
 * the rows for this storage's series and the clone's source LUN, then hands them to setTableStyle.
 * OK and Cancel both go through closeThisPanel, which removes every clone properties frame from
 * the shared desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavClonePropertiesPanel extends JTabbedPane {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jGeneralPanel = new JPanel();
  JPanel jSourcePanel = new JPanel();
  JPanel jClonePanel = new JPanel();
  /**
   * Set in the constructor to this class's own .class resource; getLunData passes it to
   * CommonUtility.getBaseFilePath to find the data file, so it must be set before jbInit runs.
   */
  URL url = null;
  JLabel jStorageLabel = new JLabel();
  JLabel jIsFracturedLabel = new JLabel();
  JLabel jCloneIdLabel = new JLabel();
  JLabel jConditionLabel = new JLabel();
  JLabel jStateLabel = new JLabel();
  JLabel jLabel = new JLabel();
  JLabel jLabel1 = new JLabel();
  JLabel jSynchronizedLabel = new JLabel();
  JPanel jComponentPanel = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JPanel jAdvancedPanel = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JPanel jRecoveryPanel = new JPanel();
  JPanel jSynchronizedPanel = new JPanel();
  JPanel jProtectedRestorePanel = new JPanel();
  Border border3;
  TitledBorder titledBorder3;
  Border border4;
  TitledBorder titledBorder4;
  Border border5;
  TitledBorder titledBorder5;
  JRadioButton jAutomaticRadioButton = new JRadioButton();
  JRadioButton jManualRadioButton = new JRadioButton();
  JRadioButton jHighRadioButton = new JRadioButton();
  JRadioButton jMediumRadioButton = new JRadioButton();
  JRadioButton jLowRadioButton = new JRadioButton();

  JCheckBox jProtectedCheckBox = new JCheckBox();
  JPanel jButtonPanel = new JPanel();
  JButton jApplyButton = new JButton();
  JButton jCancelButton = new JButton();
  JButton jHelpButton = new JButton();
  JButton jOKButton = new JButton();
  /**
   * Each group makes its radio buttons exclusive: recovery_group holds Automatic and Manual, and
   * sync_group holds High, Medium and Low.
   */
  ButtonGroup recovery_group = new ButtonGroup();
  ButtonGroup sync_group = new ButtonGroup();
  JScrollPane jTableScrollPane = new JScrollPane();
  NavJTable jLunTable = new NavJTable();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();

  NavClonePropertiesFrame frame = null;
  /**
   * Appended to the storage label's localized prefix in jbInit.
   */
  String storageName = "";

  // DAO of Clone selected
  NavTreeXmlDAO selectedDAO = null;
  /**
   * Holds the result of filterTableById: element 0 is the header vector and element 1 is the data
   * row vector. getLunData splits it into the two fields below.
   */
  Vector rawVector = new Vector();
  Vector headerVector = new Vector();
  Vector dataVector = new Vector();

  NavTableModel tableModel = null;
  // Storage DAO
  NavTreeXmlDAO rootDAO = null;
  /**
   * Source of every visible string, font name and file-path key in this panel; initResources must
   * be called before any getProperty lookup.
   */
  NAVLanguage NAV = new NAVLanguage();

  GridBagLayout gridBagLayout7 = new GridBagLayout();

  /**
   * Constructor
   */
  public NavClonePropertiesPanel(NavClonePropertiesFrame frame, NavTreeXmlDAO selectedClone, String storageName) {
    // Any exception from the lookups or from jbInit is only printed to standard output, so the
    // panel can be left partly built with no error passed to the caller.
    try {
      this.frame = frame;
      this.selectedDAO = selectedClone;
      this.storageName = storageName;
      // Resolved before jbInit because jbInit ends in getLunData, which needs the storage DAO's
      // series id.
      rootDAO = CommonUtility.getObjectById(this.selectedDAO.getStorageId());
      url = this.getClass().getResource("NavClonePropertiesPanel.class");
      // Must run before jbInit, since jbInit reads all its texts and fonts through
      // NAV.getProperty.
      NAV.initResources();
      jbInit();
    } catch (Exception e) {
      System.out.println("exception " + e);
    }
  }

  /**
   * Component initialization
   */
  void jbInit() throws Exception {
    jLunTable.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    // All five etched borders use the same white highlight and grey shadow; each is wrapped in a
    // TitledBorder with a localized caption for one group box.
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,NAV.getProperty("Navisphere.NAV1567"));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,NAV.getProperty("Navisphere.NAV1732"));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border3,NAV.getProperty("Navisphere.NAV1311"));
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    // Unlike the others, this titled border wraps a new EtchedBorder built inline with the same
    // colours rather than the border built just above it.
    titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
        Color.white,new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1762"));
    border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder5 = new TitledBorder(border5,NAV.getProperty("Navisphere.NAV0120"));
    jStorageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jStorageLabel.setForeground(Color.black);
    jStorageLabel.setText(NAV.getProperty("Navisphere.NAV0488") + storageName);
    // Every panel, button and radio button takes NavMainApplet.systemBGColor so the sheet matches
    // the main applet's background.
    this.setBackground(NavMainApplet.systemBGColor);
    this.setMinimumSize(new Dimension(525, 500));
    this.setPreferredSize(new Dimension(525, 500));
    jGeneralPanel.setMinimumSize(new Dimension(400, 450));
    jGeneralPanel.setPreferredSize(new Dimension(400, 450));
    jSourcePanel.setMinimumSize(new Dimension(400, 450));
    jSourcePanel.setPreferredSize(new Dimension(400, 450));
    jClonePanel.setBackground(NavMainApplet.systemBGColor);
    jClonePanel.setMinimumSize(new Dimension(400, 450));
    jClonePanel.setPreferredSize(new Dimension(400, 450));
    jClonePanel.setLayout(gridBagLayout7);
    // Tabs are added in the order general, source, clone, so index 0 is general, 1 is source and 2
    // is clone.
    this.addTab(NAV.getProperty("Navisphere.NAV0900"), jGeneralPanel);
    this.addTab(NAV.getProperty("Navisphere.NAV1388"), jSourcePanel);
    this.addTab(NAV.getProperty("Navisphere.NAV1051"), jClonePanel);
    // Disabling tabs 0 and 1 and selecting index 2 leaves the clone tab as the only one the user
    // can open.
    this.setEnabledAt(0, false);
    this.setEnabledAt(1, false);
    this.setSelectedIndex(2);
    jIsFracturedLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jIsFracturedLabel.setForeground(Color.black);
    jIsFracturedLabel.setText(NAV.getProperty("Navisphere.NAV0354"));
    jCloneIdLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jCloneIdLabel.setForeground(Color.black);
    // The clone id line is the localized prefix followed by the selected clone DAO's name.
    jCloneIdLabel.setText(NAV.getProperty("Navisphere.NAV0281")+selectedDAO.getName());
    jConditionLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jConditionLabel.setForeground(Color.black);
    jConditionLabel.setText(NAV.getProperty("Navisphere.NAV0286"));
    jStateLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jStateLabel.setForeground(Color.black);
    jStateLabel.setText(NAV.getProperty("Navisphere.NAV0480"));
    jLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jLabel.setForeground(Color.black);
    jLabel.setText(NAV.getProperty("Navisphere.NAV0352"));
    jLabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jLabel1.setForeground(Color.black);
    jLabel1.setText(NAV.getProperty("Navisphere.NAV0263"));
    jSynchronizedLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jSynchronizedLabel.setForeground(Color.black);
    jSynchronizedLabel.setText(NAV.getProperty("Navisphere.NAV0501"));
    jComponentPanel.setLayout(gridBagLayout6);
    jComponentPanel.setBackground(NavMainApplet.systemBGColor);
    jComponentPanel.setBorder(titledBorder1);
    jAdvancedPanel.setBackground(NavMainApplet.systemBGColor);
    jAdvancedPanel.setBorder(titledBorder2);
    jAdvancedPanel.setLayout(gridBagLayout5);
    jRecoveryPanel.setLayout(gridBagLayout2);
    jRecoveryPanel.setBackground(NavMainApplet.systemBGColor);
    jRecoveryPanel.setBorder(titledBorder3);
    jSynchronizedPanel.setLayout(gridBagLayout3);
    jSynchronizedPanel.setBackground(NavMainApplet.systemBGColor);
    jSynchronizedPanel.setBorder(titledBorder4);
    jProtectedRestorePanel.setLayout(gridBagLayout4);
    jProtectedRestorePanel.setBackground(NavMainApplet.systemBGColor);
    jProtectedRestorePanel.setBorder(titledBorder5);
    jAutomaticRadioButton.setBackground(NavMainApplet.systemBGColor);
    jAutomaticRadioButton.setMnemonic('A');
    jAutomaticRadioButton.setText(NAV.getProperty("Navisphere.NAV0888"));
    // Automatic is the preselected choice in recovery_group, and Medium is the preselected choice
    // in sync_group.
    jAutomaticRadioButton.setSelected(true);
    jAutomaticRadioButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    recovery_group.add(jAutomaticRadioButton);
    jManualRadioButton.setBackground(NavMainApplet.systemBGColor);
    jManualRadioButton.setMnemonic('M');
    jManualRadioButton.setText(NAV.getProperty("Navisphere.NAV0902"));
    jManualRadioButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    recovery_group.add(jManualRadioButton);
    jHighRadioButton.setBackground(NavMainApplet.systemBGColor);
    jHighRadioButton.setMnemonic('H');
    jHighRadioButton.setText(NAV.getProperty("Navisphere.NAV0186"));
    sync_group.add(jHighRadioButton);
    jHighRadioButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jMediumRadioButton.setBackground(NavMainApplet.systemBGColor);
    jMediumRadioButton.setMnemonic('D');
    jMediumRadioButton.setText(NAV.getProperty("Navisphere.NAV0194"));
    jMediumRadioButton.setSelected(true);
    jMediumRadioButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    sync_group.add(jMediumRadioButton);
    jLowRadioButton.setBackground(NavMainApplet.systemBGColor);
    jLowRadioButton.setMnemonic('W');
    jLowRadioButton.setText(NAV.getProperty("Navisphere.NAV0190"));
    jLowRadioButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    sync_group.add(jLowRadioButton);
    jProtectedCheckBox.setBackground(NavMainApplet.systemBGColor);
    jProtectedCheckBox.setMnemonic('P');
    jProtectedCheckBox.setText(NAV.getProperty("Navisphere.NAV0120"));
    jProtectedCheckBox.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jButtonPanel.setLayout(gridBagLayout1);
    jButtonPanel.setBackground(NavMainApplet.systemBGColor);
    jApplyButton.setBackground(NavMainApplet.systemBGColor);
    jApplyButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jApplyButton.setMnemonic('A');
    jApplyButton.setText(NAV.getProperty("Navisphere.NAV0015"));
    // Apply and OK both start disabled, so only Cancel and Help can be clicked when the panel
    // opens.
    jApplyButton.setEnabled(false);
    jCancelButton.setBackground(NavMainApplet.systemBGColor);
    jCancelButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jCancelButton.setMnemonic('C');
    jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
    jCancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCancelButton_actionPerformed(e);
      }
    });
    jHelpButton.setBackground(NavMainApplet.systemBGColor);
    jHelpButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jHelpButton.setMnemonic('H');
    jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
    jOKButton.setBackground(NavMainApplet.systemBGColor);
    jOKButton.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jOKButton.setMnemonic('O');
    jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
    jOKButton.setEnabled(false);
    jOKButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jOKButton_actionPerformed(e);
      }
    });
    jHelpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Each click creates a new NavHelpNavigator.
        new NavHelpNavigator();
      }
    });

    // Lay out the components of the clone tab.
    jClonePanel.add(jAdvancedPanel, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0
                                                           ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                           new Insets(157, 17, 6, 13), 0, 3));
    // Inside jAdvancedPanel the three group boxes sit in one row: recovery at gridx 0,
    // synchronization at 1 and protected restore at 2.
    jAdvancedPanel.add(jSynchronizedPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                  new Insets(6, 0, 9, 0), 0, 0));
    // The sync radio buttons are stacked by gridy, with High at 0, Medium at 1 and Low at 2,
    // whatever order they are added in; negative ipady values shrink each button's height.
    jSynchronizedPanel.add(jHighRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                    new Insets(0, 8, 0, 15), 56, -7));
    jSynchronizedPanel.add(jLowRadioButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                                   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                   new Insets(9, 8, 10, 15), 54, -11));
    jSynchronizedPanel.add(jMediumRadioButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                      new Insets(7, 8, 0, 15), 33, -14));
    jAdvancedPanel.add(jRecoveryPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                              ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                              new Insets(21, 52, 17, 2), 0, 3));
    jRecoveryPanel.add(jManualRadioButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                  new Insets(0, 6, 7, 5), 27, -8));
    // Automatic is placed in row 0 above Manual in row 1 of the recovery box.
    jRecoveryPanel.add(jAutomaticRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                                     ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                     new Insets(2, 6, 0, 5), 15, -8));
    jAdvancedPanel.add(jProtectedRestorePanel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                      new Insets(24, 3, 29, 18), 0, 0));
    jProtectedRestorePanel.add(jProtectedCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                                          ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                          new Insets(0, 5, 7, 7), -8, -1));
    // The table box and the advanced box are both placed in cell (0,4), spanning two columns. The
    // advanced box's 157-pixel top inset and the scroll pane's 145-pixel bottom inset keep the
    // table above the option groups within that shared cell.
    jClonePanel.add(jComponentPanel, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0
                                                            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                            new Insets(0, 9, 0, 4), 0, 4));
    // The ipady of -274 takes 274 pixels off the scroll pane's minimum height, so the fill and the
    // insets decide how tall the table appears.
    jComponentPanel.add(jTableScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                                 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                                 new Insets(0, 3, 145, 4), 31, -274));
    // The table goes into the scroll pane's viewport so its header and scrolling work.
    jTableScrollPane.getViewport().add(jLunTable, null);
    // The left column holds, by gridy, the storage label (0), clone id (1), state (2) and jLabel1
    // (3). The right column holds fractured (0), condition (1), jLabel (2) and synchronized (3).
    jClonePanel.add(jLabel1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 9, 0, 10), 0, 2));
    jClonePanel.add(jStateLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 9, 0, 5), 0, 4));
    jClonePanel.add(jCloneIdLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 9, 0, 10), 0, 4));
    // The buttons fill row 5, below the shared table and options cell.
    jClonePanel.add(jButtonPanel, new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                         new Insets(0, 9, 6, 4), 0, 0));
    // The button order follows gridx: OK at 0, Apply at 1, Cancel at 2 and Help at 3. OK's
    // 165-pixel left inset pushes the whole row toward the right edge.
    jButtonPanel.add(jApplyButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                          ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                          new Insets(32, 6, 1, 0), 15, -3));
    jButtonPanel.add(jOKButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                       new Insets(32, 165, 1, 0), 27, -3));
    jButtonPanel.add(jHelpButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                         new Insets(32, 6, 1, 4), 16, -4));
    jButtonPanel.add(jCancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                           new Insets(32, 7, 1, 0), 5, -3));
    jClonePanel.add(jSynchronizedLabel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 10), 14, 7));
    jClonePanel.add(jLabel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 10), 17, 7));
    jClonePanel.add(jConditionLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 10), 10, 8));
    jClonePanel.add(jIsFracturedLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 12, 0, 10), 0, 9));
    jClonePanel.add(jStorageLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 9, 0, 5), 65, 7));
    this.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    // Called last, after the table is already inside its scroll pane, so the new model and column
    // styling apply to the displayed table.
    getLunData();
  }

  // Get sourceId of selected clone
  private String getLunId() {
    // Reads the object id of the clone DAO's first child and keeps the text after its first
    // underscore; for example "x_12" gives "12". If there is no underscore, indexOf returns -1 and
    // substring(0) returns the whole id. A clone with no children makes getChildAt fail.
    String id = ((NavTreeXmlDAO) (selectedDAO.getChildAt(0))).getObjectId();
    id = id.substring(id.indexOf("_") + 1, id.length());
    return id;
  }

  // Get data of LUN by series Id and LUN id, then fill it into the table.
  private void getLunData() {
    // The file path comes from the FILE11 key, resolved against the class resource URL. Rows are
    // filtered by the storage's series id, the LUN id from getLunId and the type "lun".
    rawVector = (new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11"))))
        .filterTableById(rootDAO.getSeriesId(), getLunId(), "lun");
    // Expects the filtered result to have at least two elements, headers then data; a shorter
    // result throws here, and the constructor's catch only prints it.
    headerVector = (Vector) rawVector.elementAt(0);
    dataVector = (Vector) rawVector.elementAt(1);
    // The model is built from the same header and data vectors that are later passed to
    // setTableStyle, so the column count seen there matches the model.
    tableModel = new NavTableModel(dataVector, headerVector);
    jLunTable.setModel(tableModel);
    setTableStyle(jLunTable, jTableScrollPane, dataVector, headerVector);
  }

  // Sets the table column, header and row style.
  private void setTableStyle(NavJTable table, JScrollPane scrollPane, Vector dataVector, Vector headerVector) {
    // Column reordering is turned off, so the view indexes used below for the renderers and for
    // the column removals stay in model order.
    table.getTableHeader().setReorderingAllowed(false);
    table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    table.setBackground(Color.white);
    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    // hide the grid lines between cells
    table.setShowGrid(false);
    // sets the table cell renderer for each column of the table.
    for (int i = 0; i < headerVector.size(); i++) {
      table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
    }
    // removeColumn takes a column out of the view only, and the data stays in the model. After the
    // first call the old view column 4 moves to index 3, so these two calls hide model columns 3
    // and 4. The table needs at least five columns for this to work.
    table.removeColumn(table.getColumn(table.getColumnName(3)));
    table.removeColumn(table.getColumn(table.getColumnName(3)));
    scrollPane.getViewport().setSize(new Dimension(77, 75));
    // The table is revalidated and repainted after the model and columns change so the hidden
    // columns and new renderers show at once.
    table.revalidate();
    table.repaint();
  }

  // OK button clicked, close this panel
  void jOKButton_actionPerformed(ActionEvent e) {
    // OK and Cancel both close the sheet the same way; no option values are read or saved.
    closeThisPanel();
  }

  // Cancel button clicked, close this panel
  void jCancelButton_actionPerformed(ActionEvent e) {
    closeThisPanel();
  }

  // Removes every clone properties frame from the desktop
  private void closeThisPanel() {
    Object tempObj = null;
    // Every internal frame on the shared desktop is compared by fully qualified class name. Each
    // NavClonePropertiesFrame found is removed, not only the one that holds this panel.
    JInternalFrame[] jf = NavMainApplet.desktop.getAllFrames();
    for (int i = 0; i < jf.length; i++) {
      if (jf[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavClonePropertiesFrame")) {
        NavMainApplet.desktop.remove(jf[i]);
        // The desktop is revalidated and repainted after each removal so the freed area is
        // redrawn.
        NavMainApplet.desktop.revalidate();
        NavMainApplet.desktop.repaint();
      }
    }
  }
}
