/*
 * A Swing panel for building a RAID group: the user picks a free group id, a disk count, a RAID
 * type, an expansion choice and a destroy flag, and selects disks either automatically or manually
 * from a table. The disk rows come from a table XML file, filtered by the root DAO's series id and
 * by a status value in column 2. dataVector holds every free row and displayDataVector holds the
 * rows shown, which are also the rows that get used. The clickSelect flag decides whether
 * setTableData keeps the rows a caller has just set or reloads them from the file. Apply stores
 * the choices in static fields that addNode later writes into tree XML. updateThisPanel then
 * commits the group to the storage tree and reloads every list.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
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
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Panel for the creation of Raid Groups. It is used both by the Create Raid Group
 * frame and by the Select RAID wizard panel.
 */

public class NavCreateRaidGroup extends JPanel implements Runnable{
    //Class Level Variable Declarations
    URL url=null;
    /**
     * Each row is a Vector of NavTableDAO cells. Column 0 is read as the disk number, column 1 as
     * the disk name and column 6 as the drive type. Rows are replaced, not edited, on every
     * reload.
     */
    Vector dataVector=null;          //Contains the Disk rows
    JPanel jParameterPanel = new JPanel();
    Border border1;
    Border border2;
    TitledBorder titledBorder1;
    Border border3;
    TitledBorder titledBorder2;
    Border border4;
    JPanel jPanel2 = new JPanel();
    Border border5;
    TitledBorder titledBorder3;
    JLabel jIDLabel = new JLabel();
    JComboBox jGroupIdComboBox = new JComboBox();
    JLabel jnoOfDiskLabel = new JLabel();
    JComboBox jNumberComboBox = new JComboBox();
    JLabel jRaidTypeLabel = new JLabel();
    JComboBox jRaidTypeComboBox = new JComboBox();
    JLabel jSupportedLabel = new JLabel();
    JCheckBox jDestroyCheckBox1 = new JCheckBox();
    JLabel jExpansionLabel = new JLabel();
    public JComboBox jExpansionComboBox = new JComboBox();
    JPanel jDiskPanel = new JPanel();
    Border border6;
    TitledBorder titledBorder4;
    JPanel jDiskSelectionPanel = new JPanel();
    Border border7;
    TitledBorder titledBorder5;
    JRadioButton jAutomaticRadioButton = new JRadioButton();
    JRadioButton jManualRadioButton = new JRadioButton();
    /**
     * Stays null until jbInit calls setTableData(true). Every later method dereferences it without
     * a check.
     */
    NavJTable jDiskTable=null;           //Table containing all the Disk Information
    JScrollPane jDiskScrollPane = new JScrollPane(); //ScrollPane for JTable
    JButton jSelectButton = new JButton(); //This Button opens the Disk Selection Window
    JButton jApplyButton = new JButton();     //Applies all the attributes of Main Disk group Panel
    JButton jCancelButton = new JButton();    //Calls the cancel button click event
    JButton jHelpButton = new JButton();      //Calls the Help Frame
    Border border8;
    TitledBorder titledBorder6;
    Border border9;
    TitledBorder titledBorder7;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel jBottonPanel = new JPanel();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    /**
     * When true, setTableData shows displayDataVector as it stands. When false, it reloads the
     * rows from the file. setDataForAutomatic sets it to true. The radio handlers, both dialogs
     * and updateThisPanel set it back to false.
     */
    public boolean clickSelect = false;
    Vector dataGroupId=null;
    /**
     * This is the list that beforePopulateTree reads as the disks of the new group. It is also
     * passed as is to the manual selection frame.
     */
    Vector displayDataVector =null;  //Contains the Disk Information to be
                                     //displayed in that Table
    Vector headerVector=null;        //contains the Header Information
    public Thread runner = null;
    private NavTableModel model = null;
    NavCreateRaidGroupFrame raidFrame = null;
    /**
     * Both arrays are sized to the table's row count and filled index by index in
     * beforePopulateTree, so disk id i and disk name i come from the same row.
     */
    String[] selectedDisksID =null;
    String[] selectedDiskNames =null;
    public String storageName = "";
    /**
     * Holds only the leading number of the selected count entry, for example "3" from "3 (Supports
     * RAID Types:RAID 5,RAID 0)". setTableData reads it with Integer.parseInt.
     */
    String numberOfDiskQty = "1";
    /**
     * Supplies the series id used for every disk and group-id lookup, and the storage id that
     * addNode matches against.
     */
    public NavTreeXmlDAO rootDAO=null; //Root DAO to be selected from the Tree
    NavBindLunPanel bindLunPanel=null; //Object for  NavBindLunPanel.java
    /**
     * Overwritten once per row in beforePopulateTree, so it ends up holding the drive type of the
     * last row in the table.
     */
    public String selectedDriveType = "";
    /**
     * These static fields are shared by every instance of the panel. jApplyButton_actionPerformed
     * writes them and addNode reads them, so a second open panel that applies would change what
     * the first one writes.
     */
    public static  String m_sPriority ="";
    public static String m_sRaidType ="";
    public static String m_sDiskSize ="";
    public static boolean m_sDestroy =false;
    public static String m_sType ="";
    NavSelectRaidGrpPanel m_selectRAIDpanel=null;  //Select Raid Group wizard panel
    /**
     * Set only by the constructor that takes a NavSelectRaidGrpPanel. In that case updateThisPanel
     * also calls back into that panel.
     */
    public boolean RaidWizard=false;   //Identifier

    //Creation of NAVLanguage object
    NAVLanguage NAV = new NAVLanguage();

    int startingIndex=-1;

    //Constructor
    public NavCreateRaidGroup(NavTreeXmlDAO navDAO, boolean selected,
                              NavCreateRaidGroupFrame groupFrame,String name,
                              NavBindLunPanel bindLun) {
        // Any exception during setup is printed and swallowed, which can leave the panel half
        // built. jbInit reads every label through NAV, so initResources has to run before it.
        try {
            clickSelect = selected;
            raidFrame = groupFrame;
            storageName = name;
            rootDAO = navDAO;
            // A null navDAO fails on the next line with a NullPointerException, which the catch
            // below prints, so the panel is never built.
            System.out.println("The Root DAO ------->"+navDAO);
            System.out.println("The Root DAO Seried ID ------->"+navDAO.getSeriesId());
            bindLunPanel=bindLun;
            NAV.initResources(); //Initializes the NAVLanguage object
            jbInit();        //Draws the UI
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Constructor
    public NavCreateRaidGroup(NavTreeXmlDAO navDAO, boolean selected,
            NavCreateRaidGroupFrame groupFrame,String name,
            NavSelectRaidGrpPanel selRaid ) {
try {
  // This wizard constructor does not set bindLunPanel, so run skips the LUN refresh for panels
  // built this way.
  RaidWizard=true;
  clickSelect = selected;
  raidFrame = groupFrame;
  storageName = name;
  rootDAO = navDAO;
  m_selectRAIDpanel = selRaid;
NAV.initResources();
  jbInit();
} catch (Exception ex) {
  ex.printStackTrace();
}
}

    //Constructor
    public NavCreateRaidGroup(NavTreeXmlDAO navDAO, boolean selected,
            NavCreateRaidGroupFrame groupFrame,String name) {
try {
  clickSelect = selected;
  raidFrame = groupFrame;
  storageName = name;
  rootDAO = navDAO;
  NAV.initResources(); //Initializes the NAVLanguage object
  jbInit();
} catch (Exception ex) {
  ex.printStackTrace();
}
}

    /**
     * clickSelect stays false here, so the first setTableData reads the disks from the file.
     */
    public NavCreateRaidGroup(NavTreeXmlDAO navDAO,
            String name) {
try {
  storageName = name;
  rootDAO = navDAO;
  NAV.initResources(); //Initializes the NAVLanguage object
  jbInit();
} catch (Exception ex) {
  ex.printStackTrace();
}
}
    /**
     *  Component initialization.
     *  All the necessary components are instantiated and added.
     */
    void jbInit() throws Exception {
        // The class file's own URL is the base that CommonUtility.getBaseFilePath uses to resolve
        // every image and XML path in this panel.
        url = this.getClass().getResource("NavCreateRaidGroup.class");
        Font f=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        border1 = new TitledBorder(BorderFactory.createLineBorder(Color.lightGray,2),NAV.getProperty("Navisphere.NAV1822"));
        border2 = BorderFactory.createMatteBorder(4, 4, 4, 4, Color.lightGray);
        titledBorder1 = new TitledBorder(border2,NAV.getProperty("Navisphere.NAV1822"));
        border3 = BorderFactory.createLineBorder(Color.white,1);
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142)),NAV.getProperty("Navisphere.NAV1822"));
        titledBorder2.setTitleFont(f);
        border4 = BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1822")),BorderFactory.createEmptyBorder(2,2,2,2));
        border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142)),NAV.getProperty("Navisphere.NAV0012"));
        titledBorder3.setTitleFont(f);
        border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        titledBorder4 = new TitledBorder(border6,NAV.getProperty("Navisphere.NAV1107"));
        titledBorder4.setTitleFont(f);
        border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        titledBorder5 = new TitledBorder(border7,NAV.getProperty("Navisphere.NAV1788"));
        border8 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        titledBorder6 = new TitledBorder(border8,NAV.getProperty("Navisphere.NAV1788"));
        border9 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        titledBorder7 = new TitledBorder(border9,NAV.getProperty("Navisphere.NAV1788"));
        titledBorder7.setTitleFont(f);
        // The outer panel stacks three rows with GridBagLayout: parameters at row 0, options and
        // disks at row 1, buttons at row 2.
        this.setLayout(gridBagLayout5);
        jParameterPanel.setLayout(gridBagLayout1);
        jParameterPanel.setBackground(NavMainApplet.systemBGColor);
        jParameterPanel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jParameterPanel.setBorder(titledBorder2);
        jPanel2.setBackground(NavMainApplet.systemBGColor);
        jPanel2.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jPanel2.setBorder(titledBorder3);
        jPanel2.setLayout(gridBagLayout3);
        this.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        this.setMinimumSize(new Dimension(425, 500));
        this.setPreferredSize(new Dimension(425, 500));
        jIDLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jIDLabel.setForeground(Color.black);
        jIDLabel.setText(NAV.getProperty("Navisphere.NAV0432"));
        jnoOfDiskLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jnoOfDiskLabel.setForeground(Color.black);
        jnoOfDiskLabel.setText(NAV.getProperty("Navisphere.NAV0396"));
        jGroupIdComboBox.setBackground(Color.white);
        jNumberComboBox.setBackground(Color.white);
        jNumberComboBox.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jNumberComboBox_actionPerformed(e);
}});
        jRaidTypeLabel.setForeground(Color.BLACK);
        jRaidTypeLabel.setText("RAID Type: ");
        jRaidTypeComboBox.setBackground(Color.white);
        jSupportedLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jSupportedLabel.setForeground(Color.black);
        jSupportedLabel.setText(NAV.getProperty("Navisphere.NAV0493"));
        jDestroyCheckBox1.setBackground(NavMainApplet.systemBGColor);
        jDestroyCheckBox1.setMnemonic('D');
        jDestroyCheckBox1.setText(NAV.getProperty("Navisphere.NAV0094"));
        jDestroyCheckBox1.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jExpansionLabel.setBackground(NavMainApplet.systemBGColor);
        jExpansionLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jExpansionLabel.setForeground(Color.black);
        jExpansionLabel.setOpaque(true);
        jExpansionLabel.setText(NAV.getProperty("Navisphere.NAV0317"));
        jExpansionComboBox.setBackground(Color.white);
        jExpansionComboBox.setMinimumSize(new Dimension(100, 26));
        jExpansionComboBox.setPreferredSize(new Dimension(100, 26));
        jDiskPanel.setBackground(NavMainApplet.systemBGColor);
        jDiskPanel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jDiskPanel.setBorder(titledBorder4);
        jDiskPanel.setLayout(gridBagLayout2);
        // This panel uses no layout manager, so the two radio buttons are placed by their
        // setBounds rectangles.
        jDiskSelectionPanel.setLayout(null);
        jDiskSelectionPanel.setBackground(NavMainApplet.systemBGColor);
        jDiskSelectionPanel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jDiskSelectionPanel.setBorder(titledBorder7);
        jAutomaticRadioButton.setSelected(true);
        jAutomaticRadioButton.setBackground(NavMainApplet.systemBGColor);
        jAutomaticRadioButton.setMnemonic('U');
        jAutomaticRadioButton.setText(NAV.getProperty("Navisphere.NAV0888"));
        jAutomaticRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jAutomaticRadioButton.setBounds(new Rectangle(11, 33, 80, 15));
        jAutomaticRadioButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jAutomaticRadioButton_actionPerformed(e);
}});
        jManualRadioButton.setBackground(NavMainApplet.systemBGColor);
        jManualRadioButton.setText(NAV.getProperty("Navisphere.NAV0902"));
        jManualRadioButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jManualRadioButton.setBounds(new Rectangle(104, 32, 65, 16));
        jManualRadioButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jManualRadioButton_actionPerformed(e);
}});
        jSelectButton.setBackground(NavMainApplet.systemBGColor);
        // Select stays disabled while automatic selection is active. Only the manual handler
        // enables it.
        jSelectButton.setEnabled(false);
        jSelectButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jSelectButton.setMnemonic('S');
        jSelectButton.setText(NAV.getProperty("Navisphere.NAV0072"));
        jSelectButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jSelectButton_actionPerformed(e);
}});
        jApplyButton.setBackground(NavMainApplet.systemBGColor);
        jApplyButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jApplyButton.setMnemonic('A');
        jApplyButton.setText(NAV.getProperty("Navisphere.NAV0015"));
        // Putting both radio buttons in one group makes choosing one deselect the other.
        ButtonGroup bgCallbackSettings= new ButtonGroup();
        jDiskScrollPane.getViewport().setBackground(Color.white);
        jDiskScrollPane.setMinimumSize(new Dimension(250, 75));
        jDiskScrollPane.setOpaque(true);
        jDiskScrollPane.setPreferredSize(new Dimension(250, 75));
        jCancelButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jCancelButton_actionPerformed(e);
}});
        bgCallbackSettings.add(jAutomaticRadioButton);
        bgCallbackSettings.add(jManualRadioButton);
        jApplyButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  jApplyButton_actionPerformed(e);
}});
        jHelpButton.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(ActionEvent e) {
  NavHelpNavigator nn = new NavHelpNavigator();
}});
        jCancelButton.setBackground(NavMainApplet.systemBGColor);
        jCancelButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jCancelButton.setMnemonic('C');
        jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
        jHelpButton.setBackground(NavMainApplet.systemBGColor);
        jHelpButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
        jHelpButton.setMnemonic('H');
        jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
        jBottonPanel.setLayout(gridBagLayout4);
        jBottonPanel.setBackground(NavMainApplet.systemBGColor);
        // The group ids are loaded before setTableData runs, because setTableData enables Apply
        // only when a group id is selected.
        this.setGroupIdComboBoxData();
        jExpansionComboBox.setFont(f);
        if (jExpansionComboBox.getItemCount()>0)
jExpansionComboBox.removeAllItems();
        jExpansionComboBox.addItem(NAV.getProperty("Navisphere.NAV0190"));
        jExpansionComboBox.addItem(NAV.getProperty("Navisphere.NAV0194"));
        jExpansionComboBox.addItem(NAV.getProperty("Navisphere.NAV0187"));
        // Index 1 makes the second of the three entries added above the default.
        jExpansionComboBox.setSelectedIndex(1);
        // This listener has an empty body. The expansion choice is read only when Apply is
        // pressed.
        jExpansionComboBox.addItemListener(new ItemListener() {
public void itemStateChanged(ItemEvent e) {
}
});

        //setting the table for display  setTableData(boolean)
        setTableData(true);

        //adding the data to the number combo box
        addDataToNumberComboBox();
        // jDiskTable exists only after the setTableData(true) call above, so that call must stay
        // before this line and before the scroll pane wiring. It must also precede
        // addDataToNumberComboBox, whose refreshData calls setTableData(false), which uses the
        // model created there.
        jDiskTable.setBorder(BorderFactory.createLineBorder(Color.white,0));
        this.add(jParameterPanel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 7, 0, 7), -28, -7));
        jParameterPanel.add(jIDLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 11), 9, 6));
        jParameterPanel.add(jnoOfDiskLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 0, 0, 0), 7, 5));
        jParameterPanel.add(jRaidTypeLabel,  new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 2, 5), 12, 3));
        jParameterPanel.add(jGroupIdComboBox,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 148, -1));
        jParameterPanel.add(jNumberComboBox,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 1, 0), 148, -1));
        jParameterPanel.add(jRaidTypeComboBox,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 2, 0), 148, -1));
        this.add(jPanel2,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 7, 0, 7), -29, 14));
        jPanel2.add(jDestroyCheckBox1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 5), 2, -6));
        jPanel2.add(jExpansionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 7, 7));
        jPanel2.add(jDiskPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 3, 1, 0), 0, 0));
        jDiskPanel.add(jDiskSelectionPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 22), 209, 61));
        jDiskSelectionPanel.add(jAutomaticRadioButton, null);
        jDiskSelectionPanel.add(jManualRadioButton, null);
        jDiskScrollPane.getViewport().add(jDiskTable, null);
        jDiskPanel.add(jDiskScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20, 6, 16, 6), 0, 0));
        jDiskPanel.add(jSelectButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(20, 9, 0, 4), 11, 0));
        jPanel2.add(jExpansionComboBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 2), 4, -3));
        this.add(jBottonPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
               ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 4, 2), 0, 0));
        jBottonPanel.add(jApplyButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 142, 2, 0), 10, 0));
        jBottonPanel.add(jHelpButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 4, 2, 7), 1, -1));
        jBottonPanel.add(jCancelButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 8, 2, 4), 2, 0));
    }

    /**
     * Stores the current choices in the static fields and opens a confirmation dialog. Nothing is
     * written to the tree here. Apply and Cancel stay disabled until updateThisPanel enables them
     * again.
     */
    void jApplyButton_actionPerformed(ActionEvent e)
    {
      jApplyButton.setEnabled(false);
      jCancelButton.setEnabled(false);
      // getSelectedItem().toString() throws a NullPointerException if a combo has no selection.
      // Apply is enabled only while a group id and at least one disk are present.
      m_sPriority = jExpansionComboBox.getSelectedItem().toString();
      m_sRaidType = jRaidTypeComboBox.getSelectedItem().toString();
      m_sDiskSize = jNumberComboBox.getSelectedItem().toString();
      m_sDestroy = jDestroyCheckBox1.isSelected();
      m_sType = jRaidTypeComboBox.getSelectedItem().toString();
     // The combo is filled with the literal "Unbound", and Java interns string literals, so this
     // identity comparison matches that entry. An Unbound choice is therefore stored as an empty
     // type.
     if(m_sType =="Unbound") m_sType="";
        System.out.println(m_sRaidType+"___"+ m_sPriority+"   Apply Buttton Performed ......... "+ m_sDestroy );
      JFrame jf=new JFrame();
      String okButtonLabel="";
      String msgSuccess="";
      String iconPath="";
      String questionIcon="";
      okButtonLabel = NAV.getProperty("Navisphere.NAV0672");
      String confirmMsgTitle=NAV.getProperty("Navisphere.NAV0655");
      msgSuccess = NAV.getProperty("Navisphere.NAV0637");
      iconPath=  CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
      questionIcon=  CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
          NavConfirmDialog settingsDialog;
           // The dialog receives this panel and is added to the applet's shared desktop rather
           // than shown through the new JFrame.
           settingsDialog= new NavConfirmDialog(jf,this,msgSuccess,iconPath,
                  questionIcon,okButtonLabel,confirmMsgTitle);
           NavMainApplet.desktop.add(settingsDialog);

    }
    //Event Handling for the jManualRadioButton
    void jManualRadioButton_actionPerformed(ActionEvent e)
 {
     // In manual mode the count combo is disabled and Select is enabled when a group id exists.
     // The setTableData(false) call below runs with clickSelect false and the automatic button
     // off, so it reloads the file but shows no rows. That empty table makes setTableData disable
     // Apply again until disks are chosen.
     System.out.println("came inside the Manual Radio Button");
     if(jGroupIdComboBox.getSelectedItem()!= null)
     {
         jApplyButton.setEnabled(true);
         jSelectButton.setEnabled(true);
     }
     else
     {
         jApplyButton.setEnabled(false);
         jSelectButton.setEnabled(false);
     }

//disabling the Number Combo Box
     jNumberComboBox.setEnabled(false);
     clickSelect=false;

    //setting the table for the display purpose
    setTableData(false);
 }

    //if Automatic Radio Button clicked Event
 void jAutomaticRadioButton_actionPerformed(ActionEvent e)
 {
     // With a group id selected, callNumberComboEvent first shows the first N free disks for the
     // current count. clickSelect is then cleared and setTableData(false) reloads from the file,
     // again showing the first numberOfDiskQty rows. Without a group id, only Apply and Select are
     // disabled before the reload.
     System.out.println("Came inside Automatic Radio Button");

     if(jGroupIdComboBox.getSelectedItem()== null)
     {
         jApplyButton.setEnabled(false);
     }
     else
     {
         jApplyButton.setEnabled(true);
     jNumberComboBox.setEnabled(true);
     jSelectButton.setEnabled(false);
     //calling the number combo events
     callNumberComboEvent();
     }
     jSelectButton.setEnabled(false);
     clickSelect=false;

     //seting the Data for  the Table
      setTableData(false);

 }

    /**
     * Only drops the runner reference. The thread is not interrupted and runs to the end of run on
     * its own.
     */
    public void stop()
    {
          if (runner != null && runner.isAlive()) // check the thread is running or not
           {
            try{
                runner = null;
                 }
            catch(Exception te1){}
}
    }

    /**
     * Shows a wait cursor and sleeps once for 2.5 seconds, since the loop body runs exactly once
     * as iSec goes from 0 to 1. It then restores the cursor and asks the bind LUN panel, if there
     * is one, to reload its RAID groups. Any exception is reported in the error dialog.
     */
    public void run()
    {
        String sError = "ok";
        int iSec = 0;
        try {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
            while(iSec < 1 )
            {
                iSec++;
                Thread.sleep( 2500 );
            }
    setCursor(Cursor.getDefaultCursor());
            stop();
            // bindLunPanel is null for every constructor except the first, and in that case the
            // refresh is skipped.
            if(bindLunPanel != null)
                bindLunPanel.getRaidGroupForLUN();
        }

        catch (Exception ex) {
            stop();
            String error = ex.toString();
            showErrorDialog(error);
            System.out.println("error in thread is " + ex);
            return;
        }
    }



    //Called from updateTree
    private String beforePopulateTree(NavTree tree){
        // Collects the disk ids, names and drive type from every row in the table, then asks
        // CommonUtility to mark those disks with the selected group id and RAID type. It returns
        // that call's result or the text of any exception. updateTree treats anything other than
        // "ok" (case ignored) as an error message to show.
        String sResult ="ok";
        try{
            jApplyButton.setEnabled(false);
            int rows = jDiskTable.getRowCount();
            selectedDisksID = new String[rows];
            selectedDiskNames = new String[rows];
            //Getting the Selected Raid Id's position from the tree
            NavTreeXmlDAO raidIdPos = tree.getRaidIdPosDAO();
            String removalCharacter = "";
            if(raidIdPos !=null && raidIdPos.getObjectId()!=null)
                removalCharacter = raidIdPos.getObjectId();
            Vector seledtedRow=null;
            NavTableDAO selectedDisk=null;
            NavTableDAO diskNames=null;
            //Get the SelectedRaid Group Row from the Manual Selection table 
            for(int i=0;i<rows;i++)
            {
                seledtedRow = (Vector)displayDataVector.elementAt(i);
                //getting the Disk Number
                selectedDisk = (NavTableDAO)seledtedRow.elementAt(0);
                // getting the Dis Names
                diskNames=(NavTableDAO)seledtedRow.elementAt(1);
                selectedDisksID[i] = selectedDisk.getDisplayString();
                selectedDiskNames[i] = diskNames.getDisplayString();
                NavTableDAO driveType = (NavTableDAO)seledtedRow.elementAt(6);
                // The drive type is overwritten on each pass. With rows of type A then B,
                // selectedDriveType ends as B.
                selectedDriveType = driveType.getDisplayString();
            }

            //Update the RAID Group Status ofthe Selected Disks
            sResult = new CommonUtility().setGoupIDAndDiskStatus("update",selectedDisksID,(String)jGroupIdComboBox.getSelectedItem(),m_sRaidType,this.rootDAO.getSeriesId());
        }
        catch (Exception e) {
            sResult = e.toString();
            System.out.println("before populate tree : Nav Create Raid Group : " + sResult);
        }
        return sResult;
    }

    /**
     * This is to add the node in the xml file
     */
    public void addNodeToXmlFile(NavTreeXmlDAO parseDAO,String popupid,String objectid){
        // Parses the tree XML file named by property FILE25 and calls addNode on every
        // "navisphere" element that has children. It then writes the whole element list back to
        // the same path. popupid is used as the id to match, and objectid is only passed down.
        // Errors are printed and the file is left unwritten.
        DocumentBuilder docb=null;
        String genericId="";
        try{
            NavTreeXmlDAO navDAO = parseDAO;
            genericId = popupid;
            String nodeType = "";
            String objectTypeDAO = objectid;
            DocumentBuilderFactory doc = DocumentBuilderFactory.newInstance();
            doc.setIgnoringComments(true);
            doc.setCoalescing(true);
            doc.setIgnoringElementContentWhitespace(true);
            doc.setValidating(false);
            // Turning off external general and parameter entities stops the parser from loading
            // content referenced outside the file.
            doc.setFeature("http://xml.org/sax/features/external-general-entities", false);
            doc.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docb = doc.newDocumentBuilder();
            File file = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))) ;
            Document doc1 = docb.parse(file);
            NodeList nl = doc1.getElementsByTagName("navisphere");
            Node node, node1;
            for (int i = 0; i < nl.getLength(); i++) {
                node = nl.item(i);
                if (node.hasChildNodes()) {
                    node1 = addNode(node,genericId,navDAO,objectTypeDAO);
                }
            }
            CommonUtility.updateXML(nl,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
        }catch(Exception e){
            System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * A depth-first search for elements whose "id" equals genericId and whose "storageId" equals
     * the root DAO's storage id, both trimmed and compared ignoring case. For each match, a
     * shallow copy is stamped with the static Apply values and navDAO's identity and appended
     * under the matched element. The method returns the first non-null result found among the
     * children, otherwise this level's copy or null. An element with an id must also carry
     * storageId, because that value is read without a check.
     */
    public Node addNode(Node node1,String genericId,NavTreeXmlDAO navDAO,String objectid){
        Node node=null;
        int count = 0;
        if(node1 != null) {
            NamedNodeMap nodeAttr = node1.getAttributes();
            if (node1.getNodeType() == Node.ELEMENT_NODE && nodeAttr.getNamedItem("id")!=null) {
                if(nodeAttr.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(rootDAO.getStorageId()) && nodeAttr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(genericId) ) {
                    NodeList insertNodeLst = node1.getChildNodes();
                    int insertNodeLength = insertNodeLst.getLength();
                    Node childNode= null;
                    // cloneNode(false) on an element copies its attributes but none of its
                    // children, so the new node starts with the template's attribute set.
                    childNode = node1.cloneNode(false);
                    node = childNode;
                    NamedNodeMap nodeAttrEL = childNode.getAttributes();
                    System.out.println("\n m_sPriority m_sDestroy m_sPriority m_sDestroy m_sPriority m_sDestroy ::: "+m_sPriority+"   ,   "+m_sDestroy+"   ,  "+ m_sRaidType);
                    System.out.println("\n m_sPriority m_sDestroy Direct ::: "+jExpansionComboBox.getSelectedItem().toString()+"   ,   "+jDestroyCheckBox1.isSelected());

                    // The copy belongs to the same document. setNamedItem replaces an attribute of
                    // the same name or adds a new one, so these five attributes are always present
                    // on the new node.
                    Document docu = childNode.getOwnerDocument();
                    Attr attrdestroy = docu.createAttribute("Destroy");
                    attrdestroy.setValue(""+m_sDestroy);
                    childNode.getAttributes().setNamedItem(attrdestroy);
                    Attr attrpriority = docu.createAttribute("Priority");
                    attrpriority.setValue(m_sPriority);
                    childNode.getAttributes().setNamedItem(attrpriority);
                    Attr attrraid = docu.createAttribute("RaidType");
                    attrraid.setValue(m_sRaidType);
                    childNode.getAttributes().setNamedItem(attrraid);
                    Attr attrdisk = docu.createAttribute("DiskSize");
                    attrdisk.setValue(m_sDiskSize);
                    childNode.getAttributes().setNamedItem(attrdisk);
                          Attr attrtype = docu.createAttribute("type");
                          attrtype.setValue(m_sType);
                          childNode.getAttributes().setNamedItem(attrtype);
                    // Unlike the five attributes above, identity attributes are only overwritten
                    // when the template already has them and are never added.
                    if(nodeAttrEL.getNamedItem("id")!=null)
                        nodeAttrEL.getNamedItem("id").setNodeValue(navDAO.getObjectId());
                    if(nodeAttrEL.getNamedItem("name")!=null)
                        nodeAttrEL.getNamedItem("name").setNodeValue(navDAO.getName());
                    System.out.println("NavCreateRaidGroup in Name "+navDAO.getName().toString());
                    if(nodeAttrEL.getNamedItem("alias")!=null)
                        nodeAttrEL.getNamedItem("alias").setNodeValue(navDAO.getAliasName());
                    System.out.println("NavCreateRaidGroup in AliasName "+navDAO.getAliasName().toString());
                    if(nodeAttrEL.getNamedItem("icon")!=null)
                    {
                        //keep the icon path relative from the "images" folder
                        String img_path="";
                        String currentPath=navDAO.getRawIcon();
                        // Keeps the path from the first "images" onward, so
                        // "file:/app/images/tree/x.gif" becomes "images/tree/x.gif". When "images"
                        // is at index 0 or absent, both other branches keep the whole path.
                        int diff = currentPath.indexOf("images",0);
                        int fullLength = currentPath.length();
                        if(diff>0){
                          img_path = currentPath.substring(diff,fullLength);
                        }else if(diff==0){
                          img_path=navDAO.getRawIcon();
                        }else{
                          img_path=navDAO.getRawIcon();
                        }
                        nodeAttrEL.getNamedItem("icon").setNodeValue(img_path);
                        System.out.println("NavCreateRaidGroup in Raw Icon  raq"+diff+"full"+fullLength+" IMAGE PATH" +img_path);
                    }
                    if(nodeAttrEL.getNamedItem("openIcon")!=null){
                        String img_path="";
                        String currentPath=navDAO.getOpenIcon();
                        // Same trimming as for icon, applied to the open icon path.
                        int diff = currentPath.indexOf("images",0);
                        int fullLength = currentPath.length();
                        if(diff>0){
                          img_path = currentPath.substring(diff,fullLength);
                        }else if(diff==0){
                          img_path=navDAO.getOpenIcon();
                        }else{
                          img_path=navDAO.getOpenIcon();
                        }
                        nodeAttrEL.getNamedItem("openIcon").setNodeValue(img_path);
                        System.out.println("NavCreateRaidGroup in Open Icon "+img_path);
                    }
                    if(nodeAttrEL.getNamedItem("closeIcon")!=null)
                    {
                        String img_path="";
                        String currentPath=navDAO.getCloseIcon();
                        int diff = currentPath.indexOf("images",0);
                        int fullLength = currentPath.length();
                        if(diff>0){
                          img_path = currentPath.substring(diff,fullLength);
                        }else if(diff==0){
                          img_path=navDAO.getCloseIcon();
                        }else{
                          img_path=navDAO.getCloseIcon();
                        }
                        nodeAttrEL.getNamedItem("closeIcon").setNodeValue(img_path);
                        System.out.println("NavCreateRaidGroup in Close Icon "+img_path);
                    }
                    if(nodeAttrEL.getNamedItem("popupid")!=null)
                        nodeAttrEL.getNamedItem("popupid").setNodeValue(navDAO.getPopupId());
                    if(nodeAttrEL.getNamedItem("storageId")!=null)
                        nodeAttrEL.getNamedItem("storageId").setNodeValue(navDAO.getStorageId());
                    // The copy becomes the last child of the matched element itself, not a sibling
                    // of it.
                    node1.appendChild(childNode);
                }
            }
            // getChildNodes returns a live list, so the length is read on each pass and the copy
            // just appended is visited as well.
            if(node1.hasChildNodes()) {
                NodeList nl = node1.getChildNodes();
                for (int i1 = 0; i1 < nl.getLength(); i1++) {
                    Node found=addNode(nl.item(i1),genericId,navDAO,objectid);
                    // Returning the first non-null result stops the scan of the remaining siblings
                    // at this level.
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return node;
    }


    /**
     * This method is used to update the tree after the raid group creation
     */

    private void updateTree(){

          // Updates the storage tree of the first internal frame found, then repaints the trees in
          // all of them. The RAID group position is looked up before beforePopulateTree runs,
          // because that method reads the position back from the tree.
          int row = 0;
          Object obDTO = null;
      // Frames are matched by the fully qualified class name passed here.
      JInternalFrame[] jInternalFrm=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
      if(jInternalFrm != null){
        ((NavInternalFrame)jInternalFrm[0]).nttp.storageTree.filterDAO(rootDAO,"RAID");
        // filterDAO runs first with the root DAO and "RAID", and getResultDAO returns its result.
        // If the result is null, the tree is repainted without any change.
        NavTreeXmlDAO updateDAO = ((NavInternalFrame)jInternalFrm[0]).nttp.storageTree.getResultDAO();
        if(updateDAO != null){
            ((NavInternalFrame)jInternalFrm[0]).nttp.storageTree.getRaidGroupPosition(updateDAO,(String)jGroupIdComboBox.getSelectedItem());

            //Calls the method beforePopulateTree
            String sStatus = beforePopulateTree(((NavInternalFrame)jInternalFrm[0]).nttp.storageTree);
            // On failure the method returns before addRaidToTree and before the repaint loop, so
            // the tree is left unchanged.
            if(!"ok".equalsIgnoreCase(sStatus)){
                showErrorDialog(sStatus);
                return;
            }
// selectedDriveType and m_sType are set by beforePopulateTree and Apply, so they must be filled
// before these lines run.
updateDAO.setDriveType(selectedDriveType);
updateDAO.setType(m_sType);
System.out.println("The SeledtedDisksId  From @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + selectedDisksID);
System.out.println("The SeledtedDisksId  From ###################################" + selectedDiskNames);
            //adding the raid group to the tree
            ((NavInternalFrame)jInternalFrm[0]).nttp.storageTree.addRaidToTree(updateDAO,(String)jGroupIdComboBox.getSelectedItem(),selectedDisksID,selectedDiskNames,selectedDriveType);
        }
        // Every internal frame has its own tree, so each one is repainted to show the new group.
        for(int frr=0;frr<jInternalFrm.length;frr++){
        ((NavInternalFrame)jInternalFrm[frr]).nttp.storageTree.repaint();
        }
      }
    }
    /**
     * Loads the disk rows into the disk table; on the first call the table is created.
     * @param firstTime boolean
     */
        public void setTableData(boolean firstTime){
          // When clickSelect is false, the rows are reloaded from FILE1: element 0 of the parsed
          // result is the header and element 1 the data, which is then filtered on column 2
          // against one localized value. When clickSelect is true, the displayDataVector set by
          // the caller is used unchanged. The rest rebuilds the view and sets Apply.
          try{



              if(!clickSelect){
                   NavParseTableXML tableXMl = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
                   Vector data = null;
                   data =tableXMl.filterTableById(rootDAO.getSeriesId(),"ALL","bus");

                  displayDataVector =null;
                  dataVector = null;
                  displayDataVector = new Vector();
                  headerVector = (Vector)data.elementAt(0); //Seting the Header Information
                  dataVector = (Vector)data.elementAt(1);   //Setting the Data with in this Vector
                  String val[];
                  val = new String[1];
                  val[0] = NAV.getProperty("Navisphere.NAV1037");
                  dataVector = tableXMl.filterDataVector(dataVector,2,val);


                    System.out.println("the Selected Value From Automatic radio button is"+numberOfDiskQty);
                  // In automatic mode the table shows the first numberOfDiskQty free rows. In
                  // manual mode displayDataVector stays empty here.
                  if(this.jAutomaticRadioButton.isSelected() && dataVector.size()>0){
                  System.out.println("came inside the Data Vector"+dataVector.size());

                  for(int inc=0;inc<dataVector.size();inc++){
                             NavTableDAO diskNo = (NavTableDAO)((Vector)dataVector.elementAt(inc)).elementAt(0);
                   }

                   for(int j=0;j<Integer.parseInt(numberOfDiskQty);j++){
                            displayDataVector.addElement((Vector)dataVector.elementAt(j));
                   }

                  }
             }





              // The table is built only once, by jbInit. Later calls push new rows into the same
              // model, so the table already in the scroll pane keeps showing them.
              if(firstTime){
                System.out.println("First time");
                 model = new NavTableModel(displayDataVector,headerVector);
                 jDiskTable = new NavJTable(model);
                 jDiskTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));

              }else{
                System.out.println("Second time");
                   model.setDataVector(displayDataVector,headerVector);
              }
              // A placeholder only. It is replaced by the column removed at the fourth step below
              // and re-added at the end.
              TableColumn devicemodel = new TableColumn();
              for(int i=0;i<headerVector.size();i++)
              jDiskTable.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
              // Columns are removed by view position, and each removal shifts the later columns
              // left. With model columns 0 to 7, the view goes to 1,2..7, then 1,3..7, then
              // 1,4..7, then 1,5,6,7 with 4 held, then 1,5,7. Column 4 is then added back last
              // under the header Model.
              if(jDiskTable.getColumn(jDiskTable.getColumnName(0))!=null){
                TableColumn sb = jDiskTable.getColumn(jDiskTable.getColumnName(0));
                  jDiskTable.removeColumn(sb);
              }
              if(jDiskTable.getColumn(jDiskTable.getColumnName(1))!=null){
               TableColumn speed = jDiskTable.getColumn(jDiskTable.getColumnName(1));
                 jDiskTable.removeColumn(speed);
              }
              if(jDiskTable.getColumn(jDiskTable.getColumnName(1))!=null){
                TableColumn speed = jDiskTable.getColumn(jDiskTable.getColumnName(1));
                 jDiskTable.removeColumn(speed);
              }
              if(jDiskTable.getColumn(jDiskTable.getColumnName(1))!=null){
                devicemodel = jDiskTable.getColumn(jDiskTable.getColumnName(1));
                 jDiskTable.removeColumn(devicemodel);
              }
              if(jDiskTable.getColumn(jDiskTable.getColumnName(2))!=null){
                TableColumn revision = jDiskTable.getColumn(jDiskTable.getColumnName(2));
                 jDiskTable.removeColumn(revision);
              }
              devicemodel.setHeaderValue("Model");
              jDiskTable.addColumn(devicemodel);
              jDiskTable.getColumn(jDiskTable.getColumnName(0)).setPreferredWidth(150);

              jDiskTable.setMinimumSize(new Dimension(250, 75));
              jDiskTable.setPreferredScrollableViewportSize(new Dimension(250, 75));
              jDiskTable.setShowGrid(false);
              jDiskTable.revalidate();
              jDiskTable.repaint();
              jNumberComboBox.setSelectedItem(String.valueOf(displayDataVector.size()));
              // Apply is enabled only when a group id is selected and at least one row is shown.
              // The radio buttons are enabled whenever a group id exists.
              if(jGroupIdComboBox.getSelectedItem()!=null){
                  if(displayDataVector.size()<1){
                      System.out.println("gffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
                      jApplyButton.setEnabled(false);
                      jNumberComboBox.setEnabled(false);
                      jAutomaticRadioButton.setEnabled(true);
                      jManualRadioButton.setEnabled(true);

                  }
                  else{
                      jApplyButton.setEnabled(true);
                      jAutomaticRadioButton.setEnabled(true);
                      jManualRadioButton.setEnabled(true);

                  }

              }else{
                jApplyButton.setEnabled(false);
              }


          }catch(Exception w){
                System.out.println("table errror "+w);
                w.printStackTrace();
          }
        }
  /**
   * Loads group ids for the root DAO's series from the RAID group drop-down file. Only entries
   * whose status equals one localized value (case ignored) are added, and entries with a null
   * status are skipped. When no id is left, both Apply and Select are disabled.
   */
  public void setGroupIdComboBoxData(){
        jGroupIdComboBox.removeAllItems();
        DropDownXML dropDownXML= new DropDownXML(CommonUtility.getBaseFilePath(url,"/xmlfiles/RaidGroup/raidGroupDropDown.xml"));

        System.out.println("The dropdownXML -------->"+dropDownXML);
        System.out.println("The this.rootDAO.getSeriesId()"+this.rootDAO.getSeriesId());

        dataGroupId=dropDownXML.getRaidIdDropDown("navdropdown",this.rootDAO.getSeriesId());
        NavDropDownDAO dropDownDAO=null;
        for(int i=0;i<dataGroupId.size();i++){
        dropDownDAO = (NavDropDownDAO)dataGroupId.elementAt(i);
        if(dropDownDAO.getStatus() != null && dropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")))
               jGroupIdComboBox.addItem(dropDownDAO.getName());
        }
       // The first id is selected only when the combo is non-empty, because setSelectedIndex(0) on
       // an empty combo would throw.
       if(jGroupIdComboBox.getSelectedItem()!=null)
           jGroupIdComboBox.setSelectedIndex(0);
        jGroupIdComboBox.revalidate();
        if(jGroupIdComboBox.getSelectedItem()!=null)
           jApplyButton.setEnabled(true);
        else
        {
          jApplyButton.setEnabled(false);
          jSelectButton.setEnabled(false);
        }

    }

    //Updates the tree, reloads the table and the group id combo box
    public void updateThisPanel(){
      // updateTree reads the rows still in the table and the group id still selected. It therefore
      // has to run before the reloads below replace both.
      updateTree();
      // The disks just used are no longer free: reload the disk list and counts from the file.
      clickSelect=false;
      addDataToNumberComboBox();
      setGroupIdComboBoxData();
       // Apply comes back only when a free id and at least one free disk are left.
       this.jApplyButton.setEnabled(jGroupIdComboBox.getSelectedItem()!=null && displayDataVector.size()>0);
       this.jCancelButton.setEnabled(true);

       // Only the wizard constructor sets a NavSelectRaidGrpPanel, so this callback runs only for
       // wizard panels.
       if(RaidWizard){
        m_selectRAIDpanel.addToRAIDGroupTable();
       }

    }

    /**
     * Removes from dataVector, in place, every row whose disk number is Bus00 through Bus04 (case
     * ignored), and returns that same vector.
     */
    public Vector filterAutomaticDataVector(){
      int size = dataVector.size();
      if(dataVector != null){
        for(int i=0; i < size ; i++){
            NavTableDAO diskNo = (NavTableDAO)((Vector)dataVector.elementAt(i)).elementAt(0);
            if(diskNo.getDisplayString().equalsIgnoreCase("Bus00")|| diskNo.getDisplayString().equalsIgnoreCase("Bus01")|| diskNo.getDisplayString().equalsIgnoreCase("Bus02") || diskNo.getDisplayString().equalsIgnoreCase("Bus03") || diskNo.getDisplayString().equalsIgnoreCase("Bus04")){
                dataVector.removeElementAt(i);
                // Stepping the index back after a removal keeps the row that slid into slot i from
                // being skipped. For example, [Bus00, Bus01, Bus10] becomes [Bus01, Bus10] and
                // then [Bus10], and Bus10 is kept.
                size--;
                i--;
            }
        }
    }
        return dataVector;
    }


    /**
     * The title is a localized prefix followed by the raw error text. The extra true argument is
     * what separates this call from the success dialog's constructor call.
     */
    private void showErrorDialog(String error){
    JFrame jf=new JFrame();
    String messageTitle=NAV.getProperty("Navisphere.NAV2068")+error;
    String msgSuccess = NAV.getProperty("Navisphere.NAV1655");

    String iconPath=CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String stopIcon=CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
    NavSuccessErrorDialog settingsDialog;
        settingsDialog= new NavSuccessErrorDialog(jf,this,msgSuccess,iconPath,
                    stopIcon,messageTitle,true);
 NavMainApplet.desktop.add(settingsDialog);
 // Clearing clickSelect makes the next setTableData reload from the file instead of reusing the
 // current rows.
 clickSelect=false;
    }

    /**
     * Built like the error dialog but with the confirm icon and no extra flag. It also clears
     * clickSelect.
     */
    public void showSuccesDialog(){

    JFrame jf=new JFrame();
    String messageTitle=NAV.getProperty("Navisphere.NAV0774");
    String msgSuccess = NAV.getProperty("Navisphere.NAV0778");

    String iconPath=CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String stopIcon=CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
    NavSuccessErrorDialog settingsDialog;
        settingsDialog= new NavSuccessErrorDialog(jf,this,msgSuccess,iconPath,
                    stopIcon,messageTitle);
 NavMainApplet.desktop.add(settingsDialog);
 clickSelect=false;
    }
//Event Handling for Select Button
    void jSelectButton_actionPerformed(ActionEvent e) {

        // The selection frame receives this panel and the same displayDataVector object that the
        // table shows.
        NavMainApplet.desktop.add(new NavDiskSelectionFrame(this.storageName+NAV.getProperty("Navisphere.NAV0941"),this,this.displayDataVector));
    }
//Close the Current Internal Frame
    void jCancelButton_actionPerformed(ActionEvent e) {
          // Closes every internal frame whose exact class is NavCreateRaidGroupFrame, not only the
          // one that holds this panel. Subclasses do not match the name comparison.
          JInternalFrame[] jInternalFrm=null;
          jInternalFrm=NavMainApplet.desktop.getAllFrames();
          for(int i=0;i<jInternalFrm.length;i++){
               if(jInternalFrm[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame")){
                   NavMainApplet.desktop.remove(jInternalFrm[i]);
                 NavMainApplet.desktop.revalidate();
                 NavMainApplet.desktop.repaint();
               }
        }
    }



//Event Handling of Disk Combo
    void jNumberComboBox_actionPerformed(ActionEvent e) {
      // Chooses the RAID types for the selected count by comparing the full item text. Each branch
      // clears the type combo and puts "Unbound" first. Text that matches no branch leaves the
      // type list as it was.
      if((jNumberComboBox.getSelectedItem()!=null) )
        {
        System.out.println("The Seledted Combo value is"+jNumberComboBox.getSelectedItem());
         if(((String)jNumberComboBox.getSelectedItem()).equals("1 (Supports RAID Types:Disk,Hot Spare)"))
         {
             System.out.println("came inside");
          jRaidTypeComboBox.removeAllItems();
          jRaidTypeComboBox.addItem("Unbound");
          jRaidTypeComboBox.addItem("DISK");
          jRaidTypeComboBox.addItem(NAV.getProperty("Navisphere.NAV1169"));


         }
         else if (((String)jNumberComboBox.getSelectedItem()).equals("2 (Supports RAID Types:RAID 1/0,RAID 1)"))
         {
           // This is the only branch that also changes the supported-types label.
           jSupportedLabel.setText(NAV.getProperty("Navisphere.NAV0498"));
           jRaidTypeComboBox.removeAllItems();
           jRaidTypeComboBox.addItem("Unbound");
           jRaidTypeComboBox.addItem("Raid 1/0");
           jRaidTypeComboBox.addItem("RAID 1");
         }
         else if (((String)jNumberComboBox.getSelectedItem()).equals("3 (Supports RAID Types:RAID 5,RAID 0)")
               || ((String)jNumberComboBox.getSelectedItem()).equals("7 (Supports RAID Types:RAID 5,RAID 0)"))
         {
           jRaidTypeComboBox.removeAllItems();
           jRaidTypeComboBox.addItem("Unbound");
           jRaidTypeComboBox.addItem("RAID 0");
           jRaidTypeComboBox.addItem("RAID 5");
         }
         else if (((String)jNumberComboBox.getSelectedItem()).equals("4 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)")
               || ((String)jNumberComboBox.getSelectedItem()).equals("6 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)")
               || ((String)jNumberComboBox.getSelectedItem()).equals("8 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)"))
         {
           jRaidTypeComboBox.removeAllItems();
           jRaidTypeComboBox.addItem("Unbound");
           jRaidTypeComboBox.addItem("RAID 0");
           jRaidTypeComboBox.addItem("RAID 5");
           jRaidTypeComboBox.addItem("RAID 1/0");
           jRaidTypeComboBox.addItem("RAID 6");
         }
      else if (((String)jNumberComboBox.getSelectedItem()).equals("5 (Supports RAID Types:RAID 5,RAID 0,RAID 3)")
             || ((String)jNumberComboBox.getSelectedItem()).equals("9 (Supports RAID Types:RAID 5,RAID 0,RAID 3)"))
{
  jRaidTypeComboBox.removeAllItems();
  jRaidTypeComboBox.addItem("Unbound");
  jRaidTypeComboBox.addItem("RAID 0");
  jRaidTypeComboBox.addItem("RAID 5");
  jRaidTypeComboBox.addItem("RAID 3");
}
      else if(((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV0162"))
                   || ((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV2069"))
                   || ((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV2048"))
                   || ((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV0163")))
         {
             // These four counts are matched through localized property strings rather than
             // literal text.
             jRaidTypeComboBox.removeAllItems();
             jRaidTypeComboBox.addItem("Unbound");
             jRaidTypeComboBox.addItem("RAID 0");
             jRaidTypeComboBox.addItem("RAID 5");
             jRaidTypeComboBox.addItem("RAID 1/0");
             jRaidTypeComboBox.addItem("RAID 6");
         }

      else if(((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV2070"))
                   || ((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV2050"))
                   || ((String)this.jNumberComboBox.getSelectedItem()).equals(NAV.getProperty("Navisphere.NAV2071")))
         {
            jRaidTypeComboBox.removeAllItems();
            jRaidTypeComboBox.addItem("Unbound");
            jRaidTypeComboBox.addItem("RAID 0");
            jRaidTypeComboBox.addItem("RAID 5");

         }


// In automatic mode the count is the text before the first space, so "4 (Supports RAID Types:RAID
// 5,RAID 6,RAID 1/0,RAID 0)" gives 4. The first four free disks are then shown.
if(this.jAutomaticRadioButton.isSelected() && jNumberComboBox.getSelectedItem()!=null && !this.numberOfDiskQty.equalsIgnoreCase((String)jNumberComboBox.getSelectedItem()))
{
   numberOfDiskQty = (String)jNumberComboBox.getSelectedItem();
   numberOfDiskQty = numberOfDiskQty.substring(0,numberOfDiskQty.indexOf(" "));
   setDataForAutomatic(Integer.parseInt(numberOfDiskQty));

}
    }

    }


    //Adds the data to NumberCombo Box
    public void addDataToNumberComboBox()
    {
      // Reset to "1" to match the single default disk that refreshData shows.
      numberOfDiskQty = "1";
      //removing the previous data if it have

     jNumberComboBox.removeAllItems();

     // refreshData must run first, because the loop below sizes the list from the dataVector that
     // it reloads.
     refreshData();

     // One entry per free disk, from 1 up to dataVector.size(). Only counts 1 to 16 have a branch,
     // so at most 16 entries are added. In the default model, adding the first item to the emptied
     // combo selects it and fires jNumberComboBox_actionPerformed, which loads the RAID types for
     // one disk.
     for(int i=1;i<=dataVector.size();i++)
     {
         if (i==1)
         {
            jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:Disk,Hot Spare)");
         }
            else if (i==2)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 1/0,RAID 1)");
         }
         else if (i==3)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0)");
         }
         else if (i==4)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==5)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0,RAID 3)");
         }
         else if (i==6)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==7)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0)");
         }
         else if (i==8)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==9)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0,RAID 3)");
         }
         else if (i==10)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==11)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0)");
         }
         else if (i==12)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==13)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0)");
         }
         else if (i==14)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
         else if (i==15)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 0)");
         }
         else if (i==16)
         {
           jNumberComboBox.addItem(String.valueOf(i)+" (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)");
         }
     }
    }

//Shows the first val disks in the table for the automatic selection
    private void setDataForAutomatic(int val)
    {
        //setting the data for the automatic case
        displayDataVector = null;
      // Counts come from entries built as 1 to dataVector.size(), which keeps elementAt in range
      // as long as dataVector has not changed since the list was built.
      displayDataVector = new Vector();
       for(int inc=0;inc<val;inc++)
       {
          if(dataVector.size()>0)
              displayDataVector.addElement((Vector)dataVector.elementAt(inc));
       }

       // Setting clickSelect makes setTableData show exactly these rows instead of reloading them
       // from the file.
       clickSelect = true;
       setTableData(false);

    }

    private void callNumberComboEvent()
    {
        // Takes the number before the first space of the selected entry, so "2 (Supports RAID
        // Types:RAID 1/0,RAID 1)" gives "2". It needs an entry to be selected.
        numberOfDiskQty = (String)jNumberComboBox.getSelectedItem();
        numberOfDiskQty = numberOfDiskQty.substring(0,numberOfDiskQty.indexOf(" "));
        setDataForAutomatic(Integer.parseInt(numberOfDiskQty));
    }


    public void refreshData()
    {
       //Selecting automaticRadiobutton
       jAutomaticRadioButton.setSelected(true);
       // Re-reads the free disks with the same filter as setTableData, reselects automatic mode
       // and shows the first disk by default. It uses the existing model, so it must not run
       // before jbInit's setTableData(true).
       this.jSelectButton.setEnabled(false);
       NavParseTableXML tableXMl = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
       Vector data = null;
       data =tableXMl.filterTableById(rootDAO.getSeriesId(),"ALL","bus");
       displayDataVector =null;
          dataVector = null;
          displayDataVector = new Vector();
          headerVector = (Vector)data.elementAt(0); //Seting the Header Information
          dataVector = (Vector)data.elementAt(1);   //Setting the Data with in this Vector
          String val[];
          val = new String[1];
          val[0] = NAV.getProperty("Navisphere.NAV1037");
          // Same filter as in setTableData: rows are checked in column 2 against the single
          // localized value.
          dataVector = tableXMl.filterDataVector(dataVector,2,val);
       //to creating automatic it should select one disk as default one
       if(dataVector.size() > 0)
       displayDataVector.addElement((Vector)dataVector.elementAt(0));
       // If clickSelect is false at this point, setTableData reloads again and shows the first
       // numberOfDiskQty rows in place of the default.
       setTableData(false);
    }


}
