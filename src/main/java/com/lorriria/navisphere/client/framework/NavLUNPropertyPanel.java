/*
 * Shows and edits the properties of one LUN node from the storage tree in a tabbed Swing panel,
 * and runs the timed progress and completion of a LUN migration that involves it. The constructor
 * stores the root and selected tree nodes. jbInit then fills the tabs from tree lookups and from
 * XML files resolved from the class location, and adds a migration tab only when FILE11 marks this
 * LUN as migrating. A named worker thread moves the static sec and percent counters and saves them
 * to FILE12; when it is done, it rebuilds tree nodes and FILE25 entries through migrationProcess,
 * addRaidLunToDest and the removal helpers. Most migration state is read by fixed index from the
 * vector that the first NavInternalFrame's storage tree returns from getDesLUNValues, so those
 * indexes must match what that tree stores. The button handlers open confirmation dialogs that
 * receive this panel, and showSuccesDialog, showCancelMigrationSuccesDialog and
 * insertDestLunToTree finish a rename, a rate change or a cancel.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import java.io.File;
import java.util.Enumeration;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.NavUpdateStoreTreeXML;
import java.awt.Dimension;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The panel and most of its inner panels use a null layout, so each component is placed only by
 * the setBounds calls in jbInit. The fields hold those components plus the migration state that
 * the constructor, the worker thread and the button handlers share.
 */
public class NavLUNPropertyPanel extends JPanel {
  /**
   * Shared by every instance and by the static main method. Each constructor calls initResources
   * before its first getProperty lookup.
   */
  static NAVLanguage NAV = new NAVLanguage();
  JTabbedPane tabPanel = new JTabbedPane();  
  JPanel pnlGeneral = new JPanel();
  JPanel pnlCache = new JPanel();
  JPanel pnlPrefetch=new JPanel();
  JPanel pnlStatics=new JPanel();
  JPanel pnlHosts=new JPanel();
  JPanel pnlDisks=new JPanel();
  JPanel pnlFolders=new JPanel();

  JPanel pnlIdentity = new JPanel();
  JPanel pnlMisc = new JPanel();
  JPanel pnlConstant = new JPanel();
  JPanel pnlCapicity = new JPanel();
  JPanel pnlAdvanced = new JPanel();
  JPanel pnlOwnership = new JPanel();
  JPanel pnlPrefetchType=new JPanel();
  JPanel pnlVarialeParameters=new JPanel();
  JPanel pnlParameters=new JPanel();
  JPanel pnlRetention=new JPanel();
  JPanel pnlDefaultOwner=new JPanel();
  JPanel pnlHostInfo=new JPanel();
  JPanel pnlDriveMapping=new JPanel();
  JPanel pnlLogicalDevice=new JPanel();
  /**
   * Borders 1 to 18 are built at the start of jbInit. Borders 19 and 20 are built later, together
   * with the migration tab.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  TitledBorder titledBorder8;
  TitledBorder titledBorder7;
  TitledBorder titledBorder9;
  TitledBorder titledBorder10;
  TitledBorder titledBorder11;
  TitledBorder titledBorder12;
  TitledBorder titledBorder13;
  TitledBorder titledBorder14;
  TitledBorder titledBorder15;
	TitledBorder titledBorder16;
	TitledBorder titledBorder17;
  TitledBorder titledBorder18;
  JLabel lblPrefetchSize=new JLabel();
  JLabel lblSegmentSize=new JLabel();
  JLabel lblPrefetchMulti=new JLabel();
  JLabel lblSegmentMulti=new JLabel();
  JLabel lblMaxiPrefetch=new JLabel();
  JLabel lblIdleCount=new JLabel();
  JLabel lblDisableSize=new JLabel();
  JLabel lblLunName=new JLabel();
  JLabel lblLunID=new JLabel();
  JLabel lblCurrentState=new JLabel();
  JLabel lblUniqueID=new JLabel();
  JLabel lblLUNIDVal=new JLabel();
  JLabel lblUniqueIDVal=new JLabel();
  JLabel lblCurrentStateVal=new JLabel();
  JLabel lblRaidGroup=new JLabel();
  JLabel lblDriveType=new JLabel();
  JLabel lblRaidType=new JLabel();
  JLabel lblRaidGroupVal=new JLabel();
  JLabel lblDriveTypeVal=new JLabel();
  JLabel lblRaidTypeVal=new JLabel();
  JLabel lblUserBlocksVal=new JLabel();
  JLabel lblUserCapacity=new JLabel();
  JLabel lblRawCapVal=new JLabel();
  JLabel lblUserCapVal=new JLabel();
  JLabel lblRawCap=new JLabel();
  JLabel lblUserBlocks=new JLabel();
  JLabel lblPercentBoundVal=new JLabel();
  JLabel lblPercentRebuilt=new JLabel();
  JLabel lblPercentRebuiltVal=new JLabel();
  JLabel lblPercentBound=new JLabel();
  JLabel lblAlignmentOffset=new JLabel();
  JLabel lblPercentRebuiltVal1=new JLabel();
  JLabel lblElementSizeVal=new JLabel();
  JLabel lblElementSize=new JLabel();
  JLabel lblVerifyPriority=new JLabel();
  JLabel lblRebuildPriority=new JLabel();
  JLabel lblCurrentOwner=new JLabel();
  JLabel lblCurrentOwnerVal=new JLabel();
 JLabel lblPhysicalDeviceName=new JLabel();
 JTextField txtSegmentSize=new JTextField();
 JTextField txtPrefetchSize=new JTextField();
 JTextField txtSegmentMulti=new JTextField();
 JTextField txtMulti=new JTextField();
 JTextField txtMaxPrefetchSize=new JTextField();
 JTextField txtIdleCount=new JTextField();
 JTextField txtDisableSize=new JTextField();
 JTextField txtLUNName=new JTextField();
 JTextField txtLogical=new JTextField();
 JComboBox cmbRebuild=new JComboBox();
 JComboBox cmbVerify=new JComboBox();
 JCheckBox chkAutoAssign=new JCheckBox();
 JCheckBox chkReadCache=new JCheckBox();
 JCheckBox chkWriteCache=new JCheckBox();
 JCheckBox chkDefault=new JCheckBox();
  public JButton btnOK = new JButton();
  public JButton btnApply = new JButton();
  public JButton btnHelp = new JButton();
  public JButton btnCancel = new JButton();
  JButton btnUpdatehost = new JButton();
JRadioButton radioNone=new JRadioButton();
JRadioButton radioConstant=new JRadioButton();
JRadioButton radioVariable=new JRadioButton();
JRadioButton radioEqualPriority=new JRadioButton();
JRadioButton radioFavor=new JRadioButton();
JRadioButton radioSPA=new JRadioButton();
JRadioButton radioSPB=new JRadioButton();
JScrollPane scrollHost=new JScrollPane();
JScrollPane scrollDisk=new JScrollPane();
JScrollPane scrollFolder=new JScrollPane();
/**
 * Created in jbInit once the column headings and the row data are ready.
 */
NavJTable tblDisk;
NavJTable tblFolder;
NavJTable tblHost;
/**
 * Owning frame. Cancel, OK, migrationProcess, closeLunPropertyView and the success dialogs dispose
 * it, and dialog messages read its title field.
 */
NavLUNPropertyFrame frame;
/**
 * Tree node of the LUN being shown. Its object id, for example "LUN_5", yields the LUN number
 * after the first underscore, and its name up to "[" is the display name.
 */
NavTreeXmlDAO selectedDAO;
/**
 * Storage system node. An object or storage id of "F3" selects the CX1 branch in several methods;
 * any other id selects CX2 and node F4.
 */
NavTreeXmlDAO rootDAO;
/**
 * Filled by getDiskRaidValues, which jbInit calls before these strings are copied into the General
 * tab labels. They stay empty when the LUN is not found under a RAID node.
 */
String raidID = "";
String raidType = "";
String driveType = "";
  /**
   * Parser state shared by parseXml and getDisksStatus. parentNode reads doc rather than its own
   * argument, so a parseXml call must come first.
   */
  private DocumentBuilderFactory dbf;
  private DocumentBuilder db;
  private Document doc;
  java.net.URL url = getClass().getResource("NavLUNPropertyPanel.class");
  /**
   * Per-row scratch values written by getDiskDataVector. When a lookup returns nothing, the value
   * left by the previous disk row is reused.
   */
  public String capacity_val;
	  public String status_val = "";
  protected String diskDrive = "";
	  String raidId = "";
  String sourceRaidId = "";
  Font f;
  /**
   * Last tree node matched by the removal helpers. removeDestLunFromTree stores it on the "dest"
   * pass; removeDestLunFromTree1 stores it on the "source" pass and then passes it to
   * unbindDestLUN.
   */
  NavTreeXmlDAO tempDAO = null; 
  /**
   * Parent and node of the last LUN Folders match that the removal helpers recorded.
   */
  NavTreeXmlDAO destSPDAOParent= null;
  NavTreeXmlDAO destSPDAO= null;
  NavTreeXmlDAO sourceSPDAOParent= null;
   NavTreeXmlDAO sourceSPDAO= null;
  	  String destdisktype="";
/**
 * removeDestLunFromTree1 inserts the parent of each matched RAID-side node at index 0, so the
 * newest parent comes first.
 */
Vector DesLUNValues=new Vector();
Vector dataVector=new Vector();
/**
 * Set by getSelectedLunParentName to the object id it searches for. updateStorageXML derives the
 * LUN number from it right after that call.
 */
public String LunName="";
public String SelectedLun="";
NavTreeXmlDAO LunDAO=null;
String destDiskType="";
NavTreeXmlDAO sourceParent=null;
/**
 * Worker that advances migration progress. getThread creates it once per panel under the name
 * "LUNMigration", and checkThreadisRunning looks threads up by that name.
 */
public  Thread MigrationThread=null;

JPanel pnlMigration=new JPanel();
JPanel pnlMigrateDes=new JPanel();
JPanel pnlMigrateStatus=new JPanel();
TitledBorder titledBorder19;
TitledBorder titledBorder20;
JLabel lblDesLUNName=new JLabel();
JLabel lblDesLUNId=new JLabel();
JLabel lblDesLUNIdVal=new JLabel();
JLabel lblState=new JLabel();
JLabel lblCompletion=new JLabel();
JLabel lblRemain=new JLabel();
JLabel lblRate=new JLabel();
JLabel lblDesLunNameVal=new JLabel();
public JLabel lblPercentVal=new JLabel();
public JLabel lblRemainVal=new JLabel();
JLabel lblStateVal=new JLabel();
JButton btnCancelMigrate=new JButton();
JComboBox cmbMigrationRate=new JComboBox();
  /**
   * Result of getAvailableData. jbInit resets it to false after it builds the migration tab.
   */
  boolean showMigration=false;
  String process_id="";
String timeremain="";
String processstatus="";
String migrationrate="";
String storageId="";
String storageName="";
/**
 * Starts at 300. The worker removes 15 per pass, assignDesValues can set it to 540 or 420 at zero
 * percent, and showSuccesDialog moves it by 120 or 240 when the rate changes.
 */
public static int sec=300;
/**
 * Runs from 0 to 100. The worker loop continues while it is at most 100 and forces it to 100 once
 * sec reaches 0.
 */
public static int percent=0;
/**
 * Nodes copied from the storage tree's getDesLUNValues vector by assignDesValues. The selected
 * group comes from indexes 15, 13, 14 and 12, and the dest group from 0, 10, 8 and 11.
 */
NavTreeXmlDAO migSelectedDAO=null;
NavTreeXmlDAO migSelectedDAOSP=null;
NavTreeXmlDAO migSelectedDAOParent=null;
NavTreeXmlDAO migSelectedDAOSPParent=null;
NavTreeXmlDAO migdestDAO=null;
NavTreeXmlDAO migdestDAOSP=null;
NavTreeXmlDAO migdestDAOParent=null;
NavTreeXmlDAO migdestDAOSPParent=null;
/**
 * Set by cmbMigrationRate_itemstatechanged. btnApply opens the rate confirmation only while it is
 * true, and btnOK and showSuccesDialog clear it.
 */
public static boolean migrationRateChanged=false;
/**
 * Rate text loaded from entry 6 by setLUNDestLabel. The worker compares it with the NAV0191 and
 * NAV0195 texts to choose a 5, 4 or 3 second pause, and showSuccesDialog compares it with the
 * newly selected rate.
 */
String lastMigrationRate="";
/**
 * Percent added per worker pass. assignDesValues recomputes it as (100 - percent) / (sec / 15), so
 * sec 300 at 0% gives 100 / 20 = 5, the same as this start value.
 */
int percentInc=5;


/**
 * Set when cancel-migration is pressed. showSuccesDialog then takes the cancel path instead of the
 * rename and rate path.
 */
boolean bmigcanceled=false;
/**
 * Disk number written by parseDiskID and read by getDiskDataVector straight after.
 */
protected String diskId="";

  // Construct the panel

  public NavLUNPropertyPanel( NavTreeXmlDAO rootDAO, NavLUNPropertyFrame frame,String lunName, NavTreeXmlDAO selectedDAO) {
    // Resources load before the font so that FONT4 can be looked up. The fields are set before
    // jbInit because jbInit reads selectedDAO and rootDAO at once.
    NAV.initResources();
    f=new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
    try {
		this.frame = frame;
		this.selectedDAO = selectedDAO;
		this.rootDAO = rootDAO;
		// Any exception from jbInit is printed, and the panel keeps whatever was built up to that
		// point.
		jbInit();
    } catch (Exception e) {
		e.printStackTrace();
    }
  }
  /**
   * Leaves frame, selectedDAO and rootDAO unset. main uses this constructor to show the panel on
   * its own.
   */
  public NavLUNPropertyPanel() {
    NAV.initResources();
	f=new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
	 try {
		jbInit();
	 } catch (Exception e) {
		e.printStackTrace();
	 }
  }
  /**
   * Shows the panel alone in a 680 by 650 frame under the system look and feel. Failures to set
   * the look and feel are ignored.
   */
  public static void main(String argv[])
   { 
        NAV.initResources();
     try { 
     javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
	    } catch (Exception e) { }
       JFrame frame=new JFrame(); 
	   frame.getContentPane().add(new NavLUNPropertyPanel()); 
	   frame.setSize(680,650); 
	   frame.show();     
   }
  









    /**
     * Builds the panel in a fixed order: borders, RAID values, component texts and listeners,
     * owner and capacity lookups, panel and tab nesting, the disk, host and folder tables,
     * absolute bounds, and last the migration tab. The migration tab is added only when
     * getAvailableData reports a migration for this LUN.
     */
    private void jbInit() throws Exception {

    // Eighteen borders share one etched style and font f. Borders 8 and 11 have empty titles, and
    // border 13 has an empty border.
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1881"));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1798"));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1774"));
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1817"));
    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1780"));
    titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1816"));
    titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1826"));
    titledBorder8 = new TitledBorder("");
    titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1811"));
    titledBorder10 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1814"));
    titledBorder11 = new TitledBorder("");
    titledBorder12 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1767"));
    titledBorder13 = new TitledBorder(BorderFactory.createEmptyBorder(),NAV.getProperty("Navisphere.NAV0298"));
    titledBorder14 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV0298"));
    titledBorder15 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1797"));
    titledBorder16 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1801"));
    titledBorder17 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1800"));
    titledBorder18 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1863"));

    titledBorder1.setTitleFont(f);
    titledBorder2.setTitleFont(f);
    titledBorder3.setTitleFont(f);
    titledBorder4.setTitleFont(f);
    titledBorder5.setTitleFont(f);
    titledBorder6.setTitleFont(f);
    titledBorder7.setTitleFont(f);
    titledBorder8.setTitleFont(f);
    titledBorder9.setTitleFont(f);
    titledBorder10.setTitleFont(f);
    titledBorder11.setTitleFont(f);
    titledBorder12.setTitleFont(f);
    titledBorder13.setTitleFont(f);
    titledBorder14.setTitleFont(f);
    titledBorder15.setTitleFont(f);
    titledBorder16.setTitleFont(f);
    titledBorder17.setTitleFont(f);
    titledBorder18.setTitleFont(f);
    // With a null layout, the children of this panel are placed only by their setBounds calls
    // further down.
    this.setLayout(null);
	// Must come before the RAID labels are filled, because it sets raidID, raidType and driveType.
	this.getDiskRaidValues();
	pnlGeneral.setLayout(null);

    pnlIdentity.setBorder(titledBorder2);
    pnlIdentity.setLayout(null);
    pnlMisc.setBorder(titledBorder9);
    pnlMisc.setDebugGraphicsOptions(0);
    pnlMisc.setLayout(null);
    pnlCapicity.setBorder(titledBorder1);
    pnlCapicity.setLayout(null);
    pnlAdvanced.setLayout(null);
    pnlAdvanced.setBorder(titledBorder12);
    pnlOwnership.setBorder(titledBorder10);
    pnlOwnership.setLayout(null);
    pnlCache.setLayout(null);

    chkReadCache.setText(NAV.getProperty("Navisphere.NAV0122"));

    chkReadCache.setSelected(true);
    chkReadCache.setFont(f);
    // Any change to either cache box enables Apply, which starts disabled.
    chkReadCache.addItemListener(new ItemListener()
    {
    	public void itemStateChanged(ItemEvent e)
    	{
    		btnApply.setEnabled(true);
    	}
    });
    chkWriteCache.setText(NAV.getProperty("Navisphere.NAV0139"));
    chkWriteCache.setSelected(true);
    chkWriteCache.setFont(f);
    chkWriteCache.addItemListener(new ItemListener()
    {
    	public void itemStateChanged(ItemEvent e)
    	{
    		btnApply.setEnabled(true);
    	}
    });
    btnOK.setMnemonic('O');
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));

    btnOK.setFont(f);
    // Each button hands its event to an adapter built with this panel.
    btnOK.addActionListener(new NavLUNPropertyPanel_btnOK_actionAdapter(this));
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
    btnApply.setFont(f);
    // Apply stays disabled until an edit happens. The cache boxes, a key in the name field or a
    // rate change enable it.
    btnApply.setEnabled(false);
    btnApply.setMnemonic('A');
    btnApply.addActionListener(new NavLUNPropertyPanel_btnApply_actionAdapter(this));
    btnHelp.setMnemonic('H');
    btnHelp.setFont(f);
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.addActionListener(new NavLUNPropertyPanel_btnHelp_actionAdapter(this));
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setFont(f);
    btnCancel.addActionListener(new NavLUNPropertyPanel_btnCancel_actionAdapter(this));
    pnlPrefetch.setLayout(null);
    chkDefault.setMnemonic('U');
    chkDefault.setText(NAV.getProperty("Navisphere.NAV0101"));
    chkDefault.setFont(f);
    chkDefault.addActionListener(new CheckDefaultAction(this));
    pnlPrefetchType.setBorder(titledBorder4);
    pnlPrefetchType.setLayout(null);
    radioNone.setMnemonic('N');
    radioNone.setText(NAV.getProperty("Navisphere.NAV0883"));
    radioNone.setFont(f);
    radioConstant.setMnemonic('C');
    radioConstant.setText(NAV.getProperty("Navisphere.NAV0875"));
    radioConstant.setFont(f);
    radioVariable.setMnemonic('V');
    radioVariable.setText(NAV.getProperty("Navisphere.NAV0884"));
    radioVariable.setFont(f);

    // Grouping makes the three prefetch types exclusive. None of them is selected at the start.
    ButtonGroup radioGroup = new ButtonGroup();
	radioGroup.add(radioConstant);
	radioGroup.add(radioNone);
	radioGroup.add(radioVariable);

    pnlConstant.setBorder(titledBorder5);
    pnlConstant.setLayout(null);
    lblPrefetchSize.setText(NAV.getProperty("Navisphere.NAV0424"));
    lblPrefetchSize.setFont(f);
    txtPrefetchSize.setText(NAV.getProperty("Navisphere.NAV0229"));
    txtPrefetchSize.setFont(f);
    lblSegmentSize.setText(NAV.getProperty("Navisphere.NAV0445"));
    lblSegmentSize.setFont(f);
    txtSegmentSize.setText(NAV.getProperty("Navisphere.NAV0229"));
    txtSegmentSize.setFont(f);
    pnlVarialeParameters.setBorder(titledBorder18);
    pnlVarialeParameters.setLayout(null);
    txtSegmentMulti.setText(NAV.getProperty("Navisphere.NAV0158"));
    txtSegmentMulti.setFont(f);
    lblPrefetchMulti.setText(NAV.getProperty("Navisphere.NAV0423"));
    lblPrefetchMulti.setFont(f);
    txtMulti.setText(NAV.getProperty("Navisphere.NAV0158"));
    txtMulti.setFont(f);
    lblSegmentMulti.setText(NAV.getProperty("Navisphere.NAV0444"));
    lblSegmentMulti.setFont(f);
    txtMaxPrefetchSize.setText(NAV.getProperty("Navisphere.NAV1577"));
    txtMaxPrefetchSize.setFont(f);
    lblMaxiPrefetch.setToolTipText("");
    lblMaxiPrefetch.setText(NAV.getProperty("Navisphere.NAV0369"));
    lblMaxiPrefetch.setFont(f);
    txtIdleCount.setSelectionStart(40);
    txtIdleCount.setText(NAV.getProperty("Navisphere.NAV0167"));
    txtIdleCount.setFont(f);
    pnlParameters.setLayout(null);
    pnlParameters.setBorder(titledBorder6);
    lblIdleCount.setToolTipText("");
    lblIdleCount.setText(NAV.getProperty("Navisphere.NAV0345"));
    lblIdleCount.setFont(f);
    txtDisableSize.setText(NAV.getProperty("Navisphere.NAV1578"));
    txtDisableSize.setFont(f);
    lblDisableSize.setText(NAV.getProperty("Navisphere.NAV0302"));
    lblDisableSize.setFont(f);
    pnlRetention.setLayout(null);
    radioEqualPriority.setMnemonic('E');
    radioEqualPriority.setText(NAV.getProperty("Navisphere.NAV0876"));
    radioEqualPriority.setFont(f);
    pnlRetention.setBorder(titledBorder7);
    radioFavor.setMnemonic('F');
    radioFavor.setText(NAV.getProperty("Navisphere.NAV0878"));
    radioFavor.setFont(f);

    // A separate group makes the two retention choices exclusive of each other but not of the
    // prefetch types.
    ButtonGroup RadioGroup = new ButtonGroup();
	RadioGroup.add(radioFavor);
	RadioGroup.add(radioEqualPriority);

    lblLunName.setText(NAV.getProperty("Navisphere.NAV0364"));
    lblLunName.setFont(f);
    lblLunID.setText(NAV.getProperty("Navisphere.NAV0363"));
    lblLunID.setFont(f);
    lblCurrentState.setText(NAV.getProperty("Navisphere.NAV0295"));
    lblCurrentState.setFont(f);
    lblUniqueID.setText(NAV.getProperty("Navisphere.NAV0512"));
    lblUniqueID.setFont(f);
    txtLUNName.setFont(f);
    txtLUNName.requestFocus();

	// When the object id has an underscore, the name field shows the node name up to "[", trimmed:
	// "LUN 5 [5; RAID 5]" gives "LUN 5". A name without "[" makes indexOf return -1, and substring
	// throws.
	if(selectedDAO.getObjectId().indexOf("_") != -1)
		txtLUNName.setText(selectedDAO.getName().substring(0,(selectedDAO.getName().indexOf("["))).trim());
	// Clone names are cut the same way, even when the object id has no underscore.
	if(selectedDAO.getName().indexOf("Clone_") != -1)
	txtLUNName.setText(selectedDAO.getName().substring(0,(selectedDAO.getName().indexOf("["))).trim());
	// The ID label takes everything after the first underscore: "LUN_5" gives "5".
	if(selectedDAO.getObjectId().indexOf("_") != -1)
		lblLUNIDVal.setText(selectedDAO.getObjectId().substring(selectedDAO.getObjectId().indexOf("_")+1,selectedDAO.getObjectId().length()));

	// keyPressed fires for every key, arrows and Shift included, so any key pressed in the name
	// field enables Apply.
	txtLUNName.addKeyListener( new KeyListener()
	{
		public void keyPressed(KeyEvent e)
		{
			btnApply.setEnabled(true);
		}
		public void keyReleased(KeyEvent e){}
		public void keyTyped(KeyEvent e){}

	});
    lblUniqueIDVal.setText(NAV.getProperty("Navisphere.NAV0251"));
    lblUniqueIDVal.setFont(f);
    lblCurrentStateVal.setText(NAV.getProperty("Navisphere.NAV0390"));
    lblCurrentStateVal.setFont(f);
    lblRaidGroup.setText(NAV.getProperty("Navisphere.NAV0430"));
    lblRaidGroup.setFont(f);
    lblDriveType.setText(NAV.getProperty("Navisphere.NAV0305"));
    lblDriveType.setFont(f);
    lblRaidType.setText(NAV.getProperty("Navisphere.NAV0433"));
    lblRaidType.setFont(f);

    // Empty when getDiskRaidValues found no RAID node holding this LUN.
    lblRaidGroupVal.setText(raidID);
    lblRaidGroupVal.setFont(f);
    lblDriveTypeVal.setText(driveType);
    lblDriveTypeVal.setFont(f);
    lblRaidTypeVal.setText(raidType);
    lblRaidTypeVal.setFont(f);
    lblUserBlocksVal.setText(NAV.getProperty("Navisphere.NAV0235"));

    lblUserBlocksVal.setFont(f);
    lblUserCapacity.setText(NAV.getProperty("Navisphere.NAV0518"));
    lblUserCapacity.setFont(f);
    // The plain capacity text is set first because the byte conversions below parse the label
    // text, not the lookup result.
    lblRawCapVal.setText(getLunCapacity());
    lblRawCapVal.setFont(f);
    lblUserCapVal.setText(getLunCapacity());

    lblUserCapVal.setFont(f);
    // Both labels hold the same capacity text here, so the raw and user byte counts come out
    // equal. Each label is then rewritten as the capacity followed by the byte count in brackets.
    String rcb = getrawByteConversion();
    String rc = "("+rcb+" bytes"+")";
    System.out.println("The Raw Value is"+rc);
    lblRawCapVal.setText(getLunCapacity()+" "+rc);
    String ucb= getuserByteConversion();
    String uc = "("+ucb+" bytes"+")";
    lblUserCapVal.setText(getLunCapacity()+" "+uc);
    lblRawCap.setText(NAV.getProperty("Navisphere.NAV0434"));
    lblRawCap.setFont(f);
    lblUserBlocks.setText(NAV.getProperty("Navisphere.NAV0517"));
    lblUserBlocks.setFont(f);
    lblPercentBoundVal.setText(NAV.getProperty("Navisphere.NAV0170"));
    lblPercentBoundVal.setFont(f);
    lblPercentRebuilt.setText(NAV.getProperty("Navisphere.NAV0411"));
    lblPercentRebuilt.setFont(f);
    lblPercentRebuiltVal.setText(NAV.getProperty("Navisphere.NAV0170"));
    lblPercentRebuiltVal.setFont(f);
    lblPercentBound.setText(NAV.getProperty("Navisphere.NAV0407"));
    lblPercentBound.setFont(f);
    lblAlignmentOffset.setText(NAV.getProperty("Navisphere.NAV0257"));
    lblAlignmentOffset.setFont(f);
    lblPercentRebuiltVal1.setText(NAV.getProperty("Navisphere.NAV0229"));
    lblPercentRebuiltVal1.setFont(f);
    lblElementSizeVal.setText(NAV.getProperty("Navisphere.NAV0171"));
    lblElementSizeVal.setFont(f);
    lblElementSize.setText(NAV.getProperty("Navisphere.NAV0311"));
    lblElementSize.setFont(f);
    lblVerifyPriority.setText(NAV.getProperty("Navisphere.NAV0521"));
    lblVerifyPriority.setFont(f);
    lblRebuildPriority.setText(NAV.getProperty("Navisphere.NAV0436"));
    lblRebuildPriority.setFont(f);
    // Both priority lists get the same four items in the same order.
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0181"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0190"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0194"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0187"));
    cmbRebuild.setFont(f);

    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0181"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0190"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0194"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0187"));
    cmbVerify.setFont(f);

    chkAutoAssign.setMnemonic('U');
    chkAutoAssign.setText(NAV.getProperty("Navisphere.NAV0091"));
    chkAutoAssign.setFont(f);
    lblCurrentOwner.setText(NAV.getProperty("Navisphere.NAV0294"));
    lblCurrentOwner.setFont(f);
    // The owner label follows getLunOwner, and SPB01 shows the NAV0476 text. Otherwise a name
    // containing Private_LUN_SPA or Private_LUN_SPB picks a side and disables the other SP's radio
    // button. Every remaining case shows the NAV0003 text.
    if(getLunOwner().equalsIgnoreCase("SPB01"))
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0476"));
    else if(selectedDAO.getName().indexOf("Private_LUN_SPA") != -1)
    {
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0003"));
 		radioSPB.setEnabled(false);
 		radioSPB.setEnabled(false);
 	} else if(selectedDAO.getName().indexOf("Private_LUN_SPB") != -1)
    	{
    		lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0476"));
    		radioSPA.setEnabled(false);
    		radioSPA.setEnabled(false);
    	}
    else
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0003"));
    pnlDefaultOwner.setBorder(titledBorder14);
    pnlDefaultOwner.setLayout(null);
    radioSPA.setMnemonic('S');
    radioSPA.setText(NAV.getProperty("Navisphere.NAV0003"));
    radioSPA.setFont(f);
    radioSPB.setMnemonic('P');
    radioSPB.setText(NAV.getProperty("Navisphere.NAV0476"));
    radioSPB.setFont(f);


    // An empty owner id is replaced by "0" before parseInt. A RAID child id that is not a number
    // throws here, and the constructor's catch ends jbInit.
    String oSP = getDefaultLunOwner();
    if(oSP == "") oSP = "0";
    int ot = Integer.parseInt(oSP);

    // The default owner radio mirrors the current owner. SPB01 selects SP B; anything else, the
    // empty result included, selects SP A.
    if(getLunOwner().equalsIgnoreCase("SPB01"))
    	radioSPB.setSelected(true);
    else
    	radioSPA.setSelected(true);

    ButtonGroup ownerGroup = new ButtonGroup();
    ownerGroup.add(radioSPA);
    ownerGroup.add(radioSPB);

    pnlStatics.setLayout(null);
    pnlHosts.setLayout(null);
    pnlHostInfo.setBorder(titledBorder15);
    pnlHostInfo.setLayout(null);
    pnlDriveMapping.setBorder(titledBorder16);
    pnlDriveMapping.setLayout(null);
    lblPhysicalDeviceName.setText(NAV.getProperty("Navisphere.NAV0414"));
    lblPhysicalDeviceName.setFont(f);
    pnlLogicalDevice.setBorder(titledBorder17);
    pnlLogicalDevice.setLayout(null);
    txtLogical.setText("");

    btnUpdatehost.setEnabled(false);
    btnUpdatehost.setMnemonic('U');
    btnUpdatehost.setText(NAV.getProperty("Navisphere.NAV0080"));

    btnUpdatehost.setFont(f);
    pnlDisks.setLayout(null);
    pnlFolders.setLayout(null);
    pnlAdvanced.add(lblPercentBound, null);
    pnlAdvanced.add(lblPercentRebuilt, null);
    pnlAdvanced.add(lblPercentBoundVal, null);
	pnlAdvanced.add(lblElementSize, null);
    pnlAdvanced.add(lblAlignmentOffset, null);
    pnlAdvanced.add(lblElementSizeVal, null);
    pnlAdvanced.add(lblRebuildPriority, null);
    pnlAdvanced.add(cmbRebuild, null);
	pnlAdvanced.add(lblVerifyPriority, null);
    pnlAdvanced.add(cmbVerify, null);
    pnlAdvanced.add(lblPercentRebuiltVal, null);
    pnlAdvanced.add(lblPercentRebuiltVal1, null);
	pnlGeneral.add(pnlOwnership, null);
	pnlGeneral.add(pnlIdentity, null);
	 pnlConstant.add(lblPrefetchSize, null);
    pnlConstant.add(txtPrefetchSize, null);
    pnlConstant.add(lblSegmentSize, null);
    pnlConstant.add(txtSegmentSize, null);
    pnlPrefetchType.add(pnlParameters, null);
    tabPanel.setFont(f);
    // The tab pane is added before the buttons; both sit directly on this null-layout panel.
    this.add(tabPanel, null);
    tabPanel.add(pnlGeneral,NAV.getProperty("Navisphere.NAV0900"));
    pnlCapicity.add(lblUserBlocks, null);
    pnlCapicity.add(lblUserCapacity, null);
    pnlCapicity.add(lblRawCap, null);
    pnlCapicity.add(lblUserBlocksVal, null);
    pnlCapicity.add(lblUserCapVal, null);
    pnlCapicity.add(lblRawCapVal, null);
    pnlGeneral.add(pnlAdvanced, null);
    tabPanel.add(pnlCache, NAV.getProperty("Navisphere.NAV1039"));
    tabPanel.add(pnlPrefetch, NAV.getProperty("Navisphere.NAV1491"));
    // Both statistics panels read their label and value pairs from FILE13 through
    // getStatisticsData.
    tabPanel.add(getStaticisPanel(), NAV.getProperty("Navisphere.NAV1409"));
    tabPanel.add(pnlHosts, NAV.getProperty("Navisphere.NAV1166"));
    tabPanel.add(pnlDisks, NAV.getProperty("Navisphere.NAV1484"));
    tabPanel.add(pnlFolders, NAV.getProperty("Navisphere.NAV2536"));
    pnlDisks.add(scrollDisk, null);
    pnlFolders.add(scrollFolder, null);
    pnlCache.add(chkReadCache, null);
    pnlCache.add(chkWriteCache, null);
    pnlCache.add(getCacheStaticisPanel(), null);
    this.add(btnCancel, null);
    this.add(btnHelp, null);
    this.add(btnOK, null);
    this.add(btnApply, null);
    tabPanel.setSelectedComponent(pnlGeneral);
    pnlVarialeParameters.add(lblPrefetchMulti, null);
    pnlVarialeParameters.add(lblSegmentMulti, null);
    pnlVarialeParameters.add(lblMaxiPrefetch, null);
    pnlVarialeParameters.add(txtMulti, null);
    pnlVarialeParameters.add(txtSegmentMulti, null);
    pnlVarialeParameters.add(txtMaxPrefetchSize, null);
    pnlPrefetchType.add(radioNone, null);
    pnlPrefetchType.add(radioVariable, null);
    pnlPrefetchType.add(radioConstant, null);
    pnlPrefetchType.add(pnlConstant, null);
    pnlPrefetchType.add(pnlVarialeParameters, null);
    pnlParameters.add(lblIdleCount, null);
    pnlParameters.add(txtIdleCount, null);
    pnlParameters.add(lblDisableSize, null);
    pnlParameters.add(txtDisableSize, null);
    pnlParameters.add(pnlRetention, null);
    pnlRetention.add(radioEqualPriority, null);
    pnlRetention.add(radioFavor, null);
    pnlPrefetch.add(chkDefault, null);
    pnlPrefetch.add(pnlPrefetchType, null);
    pnlIdentity.add(txtLUNName, null);
    pnlIdentity.add(lblLunName, null);
    pnlIdentity.add(lblLunID, null);
    pnlIdentity.add(lblUniqueID, null);
    pnlIdentity.add(lblCurrentState, null);
    pnlIdentity.add(lblLUNIDVal, null);
    pnlIdentity.add(lblUniqueIDVal, null);
    pnlIdentity.add(lblCurrentStateVal, null);
    pnlGeneral.add(pnlMisc, null);
    pnlMisc.add(lblRaidType, null);
    pnlMisc.add(lblRaidTypeVal, null);
    pnlMisc.add(lblDriveType, null);
    pnlMisc.add(lblDriveTypeVal, null);
    pnlMisc.add(lblRaidGroup, null);
    pnlMisc.add(lblRaidGroupVal, null);
    pnlGeneral.add(pnlCapicity, null);
    pnlOwnership.add(chkAutoAssign, null);
    pnlOwnership.add(lblCurrentOwner, null);
    pnlOwnership.add(pnlDefaultOwner,null);
    pnlDefaultOwner.add(radioSPA,null);
    pnlDefaultOwner.add(radioSPB,null);
    pnlOwnership.add(lblCurrentOwnerVal,null);
    pnlHosts.add(pnlHostInfo, null);
    pnlHostInfo.add(scrollHost,null);

    pnlHostInfo.add(pnlDriveMapping, null);

    // The host table starts with a single empty row, and each of its three columns has a capped
    // width.
    Vector hostColumns = new Vector();
    hostColumns.add(NAV.getProperty("Navisphere.NAV1164"));
    hostColumns.add(NAV.getProperty("Navisphere.NAV1183"));
    hostColumns.add(NAV.getProperty("Navisphere.NAV1927"));
    Vector rowData = new Vector();
    rowData.add(new Vector());
    tblHost = new NavJTable(rowData, hostColumns);
    tblHost.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    tblHost.setFont(f);
    tblHost.setBackground(Color.white);
    tblHost.setShowGrid(false);
    tblHost.getColumnModel().getColumn(0).setMaxWidth(80);
    tblHost.getColumnModel().getColumn(1).setMaxWidth(120);
    tblHost.getColumnModel().getColumn(2).setMaxWidth(180);

	scrollHost.getViewport().add(tblHost, null);
	scrollHost.getViewport().setBackground(Color.white);

    pnlDriveMapping.add(lblPhysicalDeviceName, null);
    pnlDriveMapping.add(pnlLogicalDevice, null);
    pnlLogicalDevice.add(txtLogical, null);
    pnlDriveMapping.add(btnUpdatehost, null);
    Vector diskColumns = new Vector();
    diskColumns.add(NAV.getProperty("Navisphere.NAV1247"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1408"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1307"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1903"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1112"));
    // Disk rows come from getDiskDataVector. Column 0 holds a NavTableDAO carrying the disk's name
    // and icon, drawn by NavTableCellRenderer.
    NavTableModel disktblModel = new NavTableModel(getDiskDataVector(),diskColumns);
    tblDisk = new NavJTable(disktblModel);
    tblDisk.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    tblDisk.setFont(f);
    tblDisk.getColumnModel().getColumn(0).setCellRenderer(new NavTableCellRenderer());
	tblDisk.getColumnModel().getColumn(0).setMaxWidth(180);
	tblDisk.getColumnModel().getColumn(1).setMaxWidth(70);
	tblDisk.getColumnModel().getColumn(2).setMaxWidth(80);
	tblDisk.getColumnModel().getColumn(3).setMaxWidth(100);
   	tblDisk.getColumnModel().getColumn(4).setMaxWidth(100);
	tblDisk.setBackground(Color.white);
	tblDisk.setCellSelectionEnabled(false);
	tblDisk.setShowGrid(false);
	scrollDisk.getViewport().add(tblDisk, null);
	scrollDisk.getViewport().setBackground(Color.white);
	tabPanel.setBounds(new Rectangle(0, 1, 590, 470));
		// Folder table: a fixed heading row and the owning SP of this LUN
		Vector folderData 	   = new Vector();
		Vector folderColumns   = new Vector();
		folderColumns.add(NAV.getProperty("Navisphere.NAV1247"));
		// SPB01 shows SPB. Any other owner, the empty result included, shows SPA.
		String lunOwner = this.getLunOwner();
		String Lun = "";
		if (lunOwner.equals("SPB01"))
			Lun =  "SPB";
		else
			Lun =  "SPA";

		Vector falseD = new Vector();
		falseD.add("Lun Migration Sources");

		Vector falseD1 = new Vector();
		falseD1.add(Lun);

		folderData.add(falseD);
		folderData.add(falseD1);

	// Every cell of the folder table reports itself read-only, so it cannot be edited.
	JTable folTable = new JTable(folderData, folderColumns){

 		public boolean isCellEditable(int x, int y)
 		{
   			return false;
  		}
 	};
	folTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    folTable.setFont(f);
    folTable.getColumnModel().getColumn(0).setMaxWidth(400);
	folTable.setBackground(Color.white);
	folTable.setCellSelectionEnabled(false);
	folTable.setShowGrid(false);
	scrollFolder.getViewport().add(folTable);
	scrollFolder.getViewport().setBackground(Color.white);

	// From here on every component gets absolute bounds. Because the layouts are null, resizing
	// one component means moving its neighbours by hand.
	tabPanel.setBounds(new Rectangle(0, 1, 590, 470));
	pnlIdentity.setBounds(new Rectangle(5, 0, 575, 110));
	pnlMisc.setBounds(new Rectangle(7, 113, 170, 100));
	pnlCapicity.setBounds(new Rectangle(182, 113, 398, 100));
	pnlAdvanced.setBounds(new Rectangle(7, 215, 572, 116));
	pnlOwnership.setBounds(new Rectangle(9, 330, 572, 90));
	chkReadCache.setBounds(new Rectangle(17, 12, 242, 24));
	chkWriteCache.setBounds(new Rectangle(18, 37, 282, 24));
    btnOK.setBounds(new Rectangle(236, 482, 73, 25));
	btnApply.setBounds(new Rectangle(312, 482, 93, 25));
    btnCancel.setBounds(new Rectangle(410, 482, 93, 25));
    btnHelp.setBounds(new Rectangle(510, 482, 73, 25));
	chkDefault.setBounds(new Rectangle(26, 6, 125, 21));
    pnlPrefetchType.setBounds(new Rectangle(21, 29, 602, 337));
    radioNone.setBounds(new Rectangle(18, 23, 57, 19));
    radioConstant.setBounds(new Rectangle(86, 24, 69, 19));
    radioVariable.setBounds(new Rectangle(165, 25, 69, 19));
	pnlConstant.setBounds(new Rectangle(13, 45, 569, 76));
    lblPrefetchSize.setBounds(new Rectangle(8, 26, 135, 25));
    txtPrefetchSize.setBounds(new Rectangle(96, 25, 95, 29));
	lblSegmentSize.setBounds(new Rectangle(213, 24, 86, 26));
   	txtSegmentSize.setBounds(new Rectangle(315, 22, 224, 29));
    pnlVarialeParameters.setBounds(new Rectangle(13, 127, 569, 94));
	txtSegmentMulti.setBounds(new Rectangle(142, 54, 210, 29));
	lblPrefetchMulti.setBounds(new Rectangle(19, 21, 132, 25));
    txtMulti.setBounds(new Rectangle(144, 18, 167, 29));
	lblSegmentMulti.setBounds(new Rectangle(18, 53, 132, 26));
    txtMaxPrefetchSize.setBounds(new Rectangle(456, 15, 87, 29));
    lblMaxiPrefetch.setBounds(new Rectangle(333, 14, 111, 25));
	txtIdleCount.setBounds(new Rectangle(417, 19, 133, 27));
    pnlParameters.setBounds(new Rectangle(13, 220, 569, 101));
    lblIdleCount.setBounds(new Rectangle(304, 20, 113, 25));
	txtDisableSize.setBounds(new Rectangle(417, 53, 133, 28));
    lblDisableSize.setBounds(new Rectangle(301, 52, 98, 25));
    pnlRetention.setBounds(new Rectangle(10, 21, 291, 62));
    radioEqualPriority.setBounds(new Rectangle(10, 27, 91, 23));
	radioFavor.setBounds(new Rectangle(133, 25, 152, 23));
    lblLunName.setBounds(new Rectangle(13, 19, 90, 23));
    lblLunID.setBounds(new Rectangle(13, 46, 82, 23));
    lblCurrentState.setBounds(new Rectangle(12, 87, 121, 23));
    lblUniqueID.setBounds(new Rectangle(12, 67, 90, 23));
    txtLUNName.setBounds(new Rectangle(122, 17, 430, 27));
    lblLUNIDVal.setBounds(new Rectangle(123, 49, 172, 20));
    lblUniqueIDVal.setBounds(new Rectangle(122, 72, 483, 15));
	lblCurrentStateVal.setBounds(new Rectangle(123, 91, 34, 15));
	lblRaidGroup.setBounds(new Rectangle(13, 76, 90, 23));
    lblDriveType.setBounds(new Rectangle(14, 49, 90, 23));
    lblRaidType.setBounds(new Rectangle(14, 22, 90, 23));
	lblRaidGroupVal.setBounds(new Rectangle(124, 74, 65, 23));
    lblDriveTypeVal.setBounds(new Rectangle(123, 46, 108, 23));
    lblRaidTypeVal.setBounds(new Rectangle(124, 22, 65, 23));
    lblUserBlocksVal.setBounds(new Rectangle(126, 20, 65, 23));
    lblUserCapacity.setBounds(new Rectangle(12, 45, 104, 23));
	lblRawCapVal.setBounds(new Rectangle(129, 68, 140, 23));
    lblUserCapVal.setBounds(new Rectangle(129, 44, 140, 23));
    lblRawCap.setBounds(new Rectangle(11, 68, 90, 23));
    lblUserBlocks.setBounds(new Rectangle(12, 20, 110, 23));
    lblPercentBoundVal.setBounds(new Rectangle(136, 17, 65, 23));
    lblPercentRebuilt.setBounds(new Rectangle(15, 40, 108, 23));
    lblPercentRebuiltVal.setBounds(new Rectangle(135, 37, 44, 23));
    lblPercentBound.setBounds(new Rectangle(17, 18, 109, 23));
    lblAlignmentOffset.setBounds(new Rectangle(230, 45, 90, 23));
    lblPercentRebuiltVal1.setBounds(new Rectangle(330, 45, 44, 23));
    lblElementSizeVal.setBounds(new Rectangle(330, 18, 65, 23));
    lblElementSize.setBounds(new Rectangle(230, 18, 84, 23));
    lblVerifyPriority.setBounds(new Rectangle(15, 87, 132, 23));
    lblRebuildPriority.setBounds(new Rectangle(15, 60, 132, 23));
	cmbRebuild.setBounds(new Rectangle (133, 58, 90, 23));
	cmbVerify.setBounds(new Rectangle (133, 86, 90, 23));
	chkAutoAssign.setBounds(new Rectangle(15, 25, 187, 21));
	lblCurrentOwner.setBounds(new Rectangle(23, 54, 83, 19));
    lblCurrentOwnerVal.setBounds(new Rectangle(110, 54, 78, 19));
    pnlDefaultOwner.setBounds(new Rectangle(200, 20, 170, 53));
    radioSPA.setBounds(new Rectangle(10, 20, 70, 23));
    radioSPB.setBounds(new Rectangle(92, 19, 50, 23));

    pnlHostInfo.setBounds(new Rectangle(3, 5, 634, 407));
    scrollHost.setBounds(new Rectangle(15, 21, 610, 200));
    pnlDriveMapping.setBounds(new Rectangle(11, 226, 619, 169));
    lblPhysicalDeviceName.setBounds(new Rectangle(10, 11, 152, 26));
    pnlLogicalDevice.setBounds(new Rectangle(9, 39, 600, 76));
    txtLogical.setBounds(new Rectangle(12, 22, 580, 35));
    btnUpdatehost.setBounds(new Rectangle(381, 124, 223, 31));
    scrollDisk.setBounds(new Rectangle(15, 28, 614, 337));
	scrollFolder.setBounds(new Rectangle(15, 28, 614, 337));
	// Column dragging is allowed in all three tables. setTableStyle turns it off for any table
	// passed to it.
	tblDisk.getTableHeader().setReorderingAllowed(true);
	folTable.getTableHeader().setReorderingAllowed(true);
	tblHost.getTableHeader().setReorderingAllowed(true);

		 // The migration tab is built in full every time, but it is added to the tab pane only
		 // when showMigration is true.
		 titledBorder19 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1808"));
		 titledBorder19.setTitleFont(f);
		 titledBorder20 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1809"));
		 titledBorder20.setTitleFont(f);
		 pnlMigration.setLayout(null);
		 pnlMigrateDes.setLayout(null);
		 pnlMigrateDes.setBorder(titledBorder19);
		 pnlMigrateDes.setBounds(new Rectangle(5, 0, 621, 70));
		 lblDesLUNName.setBounds(new Rectangle(13, 19, 65, 23));
		 lblDesLUNName.setText(NAV.getProperty("Navisphere.NAV0364"));
		 lblDesLUNName.setFont(f);
		 lblDesLunNameVal.setBounds(new Rectangle(86, 19, 170, 23));

		 lblDesLUNId.setBounds(new Rectangle(13, 46, 57, 23));
		 lblDesLUNId.setText(NAV.getProperty("Navisphere.NAV0363"));
		 lblDesLUNId.setFont(f);
		 lblDesLUNIdVal.setBounds(new Rectangle(86, 46, 57, 23));
		 pnlMigrateDes.add(lblDesLUNName, null);
		 pnlMigrateDes.add(lblDesLunNameVal, null);
    	 pnlMigrateDes.add(lblDesLUNId, null);
		 pnlMigrateDes.add(lblDesLUNIdVal, null);
		 pnlMigration.add(pnlMigrateDes, null);
		 pnlMigrateStatus.setLayout(null);
		 pnlMigrateStatus.setBorder(titledBorder20);
		 pnlMigrateStatus.setBounds(new Rectangle(7, 85, 621, 150));
		 lblState.setText(NAV.getProperty("Navisphere.NAV1408"));
		 lblState.setFont(f);
		 lblState.setBounds(new Rectangle(10, 20, 65, 23));
		 lblStateVal.setText(NAV.getProperty("Navisphere.NAV0378"));
		 lblStateVal.setFont(f);
		 lblStateVal.setBounds(new Rectangle(120, 20, 85, 23));
		 lblCompletion.setText(NAV.getProperty("Navisphere.NAV0408"));
		 lblCompletion.setFont(f);
		 lblCompletion.setBounds(new Rectangle(10, 48, 100, 23));
		 lblRemain.setText(NAV.getProperty("Navisphere.NAV0508"));
		 lblRemain.setFont(f);
		 lblRemain.setBounds(new Rectangle(10, 76, 100, 23));
		 lblRate.setText(NAV.getProperty("Navisphere.NAV0379"));
		 lblRate.setFont(f);
		 lblRate.setBounds(new Rectangle(10, 104, 100, 23));
		 cmbMigrationRate.setFont(f);

		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0181"));
		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0190"));
		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0194"));
    	 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0186"));
    	 cmbMigrationRate.setBounds(new Rectangle(120, 104, 250, 23));
    	 // The rate combo's item events go to an adapter built with this panel.
    	 cmbMigrationRate.addItemListener(new com.lorriria.navisphere.client.framework.NavLUNMigrationRate_cmbMigrationRateAdapter(this));
    	 btnCancelMigrate.setText(NAV.getProperty("Navisphere.NAV0021"));
    	 btnCancelMigrate.setFont(f);
    	 btnCancelMigrate.addActionListener(new NavLUNMigration_btnCancelMigrationAdapter(this));
    	 btnCancelMigrate.setBounds(new Rectangle(10, 240, 130, 30));
    	 // Cancel migration starts disabled; it is enabled below when this LUN is migrating.
    	 btnCancelMigrate.setEnabled(false);

		 pnlMigrateStatus.add(lblState, null);
		 pnlMigrateStatus.add(lblStateVal, null);
    	 pnlMigrateStatus.add(lblCompletion, null);
    	 pnlMigrateStatus.add(lblRemain, null);
    	 pnlMigrateStatus.add(lblRate, null);
    	 pnlMigrateStatus.add(cmbMigrationRate, null);
		 pnlMigration.add(pnlMigrateStatus, null);
		 pnlMigration.add(btnCancelMigrate, null);

		 // assignDesValues runs first: it fills the mig* fields from the shared vector and
		 // recomputes sec and percentInc. setLUNDestLabel below reads migSelectedDAOSP. At this
		 // point lastMigrationRate still holds its empty start value, because setLUNDestLabel
		 // loads it afterwards.
		 this.assignDesValues();
	// True when the FILE11 record for this LUN has a migration entry set to true.
	showMigration = getAvailableData();
	System.out.println("the Boolean value is"+showMigration);
	if(showMigration)
		this.setLUNDestLabel();
		Date d = new Date();
    	long Time1 = d.getTime();
    if(showMigration)
       	{
       		tabPanel.add(pnlMigration, NAV.getProperty("Navisphere.NAV2076"));
       		btnCancelMigrate.setEnabled(true);
       		// Only the first NavInternalFrame found is consulted.
       		JInternalFrame[] intframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(intframe!= null)
			{
				NavInternalFrame iframe  = (NavInternalFrame)intframe[0];
				// A halted tree shows the last known progress; otherwise a polling thread is started
				if(iframe.nttp.storageTree.IsHalted)
				{
					// Remaining time is shown three ways. Above 119 seconds it shows whole minutes
					// with the NAV2160 unit, at 60 seconds or less it shows seconds, and from 61
					// to 119 it shows 2 with the NAV2160 unit. For example, sec 300 shows 5 and
					// sec 90 shows 2.
					int se = 0;
					String unitText = "";
					lblPercentVal.setText(percent + NAV.getProperty("Navisphere.NAV2159")+"");
					if(sec/60 > 1)
					{
				 		se = (sec/60);
				 		unitText = NAV.getProperty("Navisphere.NAV2160");
					}
					else if(sec <= 60)
					{
						se = sec;
						unitText = NAV.getProperty("Navisphere.NAV0443");
					}
					else
					{
						se = 2;
						unitText = NAV.getProperty("Navisphere.NAV2160");
					}
				 		lblRemainVal.setText(se + " " + unitText);
					 lblStateVal.setText(NAV.getProperty("Navisphere.NAV0331"));
				}
				else
				{
					try
					{
 						// checkThreadisRunning stops a LUNMigration thread left by an earlier
 						// panel before this panel starts its own. getThread builds a new thread
 						// because MigrationThread is still null in a new panel. A start failure is
 						// printed, and no progress updates follow.
 						System.out.print("thread not running");
						checkThreadisRunning();
						MigrationThread = getThread();
   						System.out.println("before thread");
       					MigrationThread.start();
   						System.out.println("after thread");
   					}
   					catch(Exception e)
   					{
   						System.out.println("Error in NavLunPropertyPanel = "+e);
					}
				}
			}
			 // The progress labels are placed in both the halted and the running case.
			 lblPercentVal.setBounds(new Rectangle(120, 48, 100, 23));
			 lblRemainVal.setBounds(new Rectangle(120, 76, 100, 23));
			 pnlMigrateStatus.add(lblPercentVal, null);
			 pnlMigrateStatus.add(lblRemainVal, null);
    		showMigration = false;
    }
   	}

	//Navi properties

    
	
	// Variable to make the time as 5 minutes initialy 300 seconds 
    // Varible used to mark the percentage for the every Migration done : 
    

   
	  public void setTableStyle(NavJTable table, Vector rowData, Vector columnNames){
		  table.getTableHeader().setReorderingAllowed(false);
		  table.setBackground(Color.white);
		  table.setShowGrid(false);
		  for(int i=0;i<columnNames.size();i++){
			  table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		  }
		  table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
		  table.revalidate();
		  table.repaint();
	  }

	  /**
	   * Builds the worker once per panel and returns the same Thread afterwards. Each pass shows
	   * the current values through invokeLater, pauses, saves progress to FILE12, then adds
	   * percentInc and removes 15 seconds. When sec reaches 0 or percent reaches 100, it forces
	   * 100% and 0 seconds, clears the FILE12 record and leaves the loop. It then resets the
	   * statics, closes NavConfirmDialog frames and runs migrationProcess.
	   */
	  public Thread getThread(){
		 if(MigrationThread == null)
		{
			
		 
			MigrationThread = new Thread(new Runnable(){
				public void run() {
					String tempTime ="";
					int val =0;
						// With sec 300 and a step of 5, twenty passes bring percent to 100 and sec
						// to 0, and a twenty-first pass takes the finishing branch. With sec 540
						// the step is 100 / 36 = 2, so sec hits 0 at 72%, and the finishing branch
						// jumps to 100.
						while(percent<=100)
						{
							
							if(sec/60>1){
								tempTime = NAV.getProperty("Navisphere.NAV2160");
								val= sec/60;
							}
							else if (sec<=60){
								tempTime = NAV.getProperty("Navisphere.NAV0443");
								val=sec;
							}						
							else{
								tempTime = NAV.getProperty("Navisphere.NAV2160");
								val=2;
							}
							
							try{
								
								// Copied into final locals so that the task queued on the event
								// thread shows this pass's values, even if the statics change
								// before it runs.
								final String percentText = percent+NAV.getProperty("Navisphere.NAV2159") +"";
								final String remainText = val+" "+tempTime;
								javax.swing.SwingUtilities.invokeLater(new Runnable(){
									public void run(){
										lblPercentVal.setText(percentText);
										lblPercentVal.setFont(f);
										lblRemainVal.setText(remainText);
										lblRemainVal.setFont(f);
									}
								});
								
								// Locks on the class object, the same lock showSuccesDialog takes
								// while it shifts sec and rereads lastMigrationRate.
								synchronized(NavLUNPropertyPanel.class){
								lastMigrationRate =lastMigrationRate.trim().toUpperCase();
								}
								// At the NAV0191 rate, progress is saved and then the worker
								// pauses 5 seconds. At NAV0195 the pause is 4 seconds, at any
								// other rate 3 seconds, and the save follows the pause.
								if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
									storeMigrationStatus("store");
									MigrationThread.sleep(5000);
								}
								else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
									MigrationThread.sleep(4000);
									storeMigrationStatus("store");
								}
								else{
									MigrationThread.sleep(3000);
									storeMigrationStatus("store");
								}
								// Repaint only the area holding the value
								lblPercentVal.repaint(0,0,30,40);
								lblRemainVal.repaint(0,0,30,43);
								
								
								
							}catch(InterruptedException ie){}
	
							// The step is taken only while time remains and percent is below 100.
							// Reaching either limit sends the pass to the finishing branch.
							if(sec>0 && percent<100)
							{
							// Increment the percent and decrease the remaining seconds on every pass
							 synchronized(NavLUNPropertyPanel.class){
							 percent+=percentInc;
							 sec-=15;
							 }
						}
							else
							{
								synchronized(NavLUNPropertyPanel.class){
								percent=100;
								sec=0;
								}
								System.out.println("inside thread ");
								System.out.println("cAME INSIDE THE eMPTY sESSION"); 
								// Blanks the migration attributes in FILE12 before the loop ends.
								storeMigrationStatus("empty");
								break;
								
							}
						}
						// Reset so that the next migration starts from 300 seconds and 0%.
						synchronized(NavLUNPropertyPanel.class){
						sec = 300;
						percent = 0;
						}
						disablebtnCancelMigrate();
						JInternalFrame f = null;
						JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
						int count = 0;
						boolean br = false;
						// Closes every open NavConfirmDialog, the dialog type this panel opens for
						// cancel and rate confirmations.
						for (int i = 0; i < internalFrames.length; i++) {
							if (internalFrames[i].getClass().getName().equals(
									"com.lorriria.navisphere.client.framework.NavConfirmDialog")) {
								br = true;
								internalFrames[i].dispose();
							}
						}
						// migrationProcess disposes the frame in its finally block, and
						// closeLunPropertyView disposes it again.
						migrationProcess();							
						closeLunPropertyView();
					
			
				}
			},"LUNMigration"); 
			}
	    return MigrationThread;
		}
	  
	  
	  /**
	   * Keeps the text after the last underscore when the id is longer than five characters:
	   * "D_0_0_12" gives "12". A shorter id is kept whole and only logged, and a null id leaves
	   * diskId null.
	   */
	  public void parseDiskID(NavTreeXmlDAO diskDao) {
			
			diskId = diskDao.getObjectId();
			if (diskId != null) {
				if (diskId.length() > 5) {
					int lastindex = diskId.lastIndexOf("_");
					int length = diskId.length();
					diskId = diskId.substring(lastindex + 1, length);

				} else {
					System.out.println(" diskId=physical=>" + diskId);
				}
			}
		}
	
	
	  
	  /**
	   * The lookup id is the text after the first underscore, cut before any "_P": "LUN_12_P"
	   * becomes "12". The full object id is passed as well, and the result goes through
	   * getGBValue.
	   */
	  public String getLunCapacity(){
		  
		  // Reads the capacity of the selected LUN and returns it in GB
		  String lunId =selectedDAO.getObjectId();
		  
			int un	=	lunId.indexOf("_");
			
			int lst	=	lunId.length();
			String valLunId	=	lunId.substring(un+1,lst);
			NavTreeXmlDAO Ssid =CommonUtility.getObjectById(selectedDAO.getStorageId());
			if(valLunId.indexOf("_P") !=-1)
			{
				valLunId = valLunId.substring(0,valLunId.indexOf("_P"));	
			}
			NavGetLunSize pVal = new NavGetLunSize(Ssid, valLunId, lunId);
			
			return  getGBValue(pVal.getCapacity());
	  }
	  
	
	  /**
	   * Any "G" wins before "M" is checked. "2048 MB" gives 2048 / 1024 = 2.0 followed by the
	   * NAV0329 text. null gives the empty string, and a non-number before "M" throws
	   * NumberFormatException to the caller.
	   */
	  public String getGBValue(String pVal){
		  
		  // MB values are converted to GB, other values are returned as they are
		   
		  if(pVal ==null)
			  return "";
		  
		  if(pVal.indexOf("G")!=-1)
			  return pVal;
		  
		  else if(pVal.indexOf("M")!=-1){
			  
			 // Double.valueOf ignores the space left before "M".
			 double gbVAl = Double.valueOf(pVal.substring(0, pVal.indexOf("M")))/1024 ;
			 return  String.valueOf(gbVAl) + NAV.getProperty("Navisphere.NAV0329");
			  
		  }
		  else
		  return pVal;
	  }
	   
	/**
	 * Parses the raw capacity label: "1.5 GB" gives 1.5 × 1024³ = 1610612736, and "512 MB" gives
	 * 536870912. The cast to long drops any fraction, and text with neither letter comes back
	 * unchanged.
	 */
	public String getrawByteConversion(){
		  
//       Lun Raw Cap value is converted into  long Bytes values i.e split the number and the 'GB/MB' 
		   
		String rawVal = lblRawCapVal.getText();
		  
		if(rawVal.indexOf("G")!=-1){
			  double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("G"))) * 1024 ;
			  d*=1024 ;
			  d*=1024 ;
			  return String.valueOf((long)Math.abs(d));  
		}
		else if(rawVal.indexOf("M")!=-1){
			  
			 double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("M"))) ;
			 d*=1024;
			 d*=1024;
			 return String.valueOf((long)d) ;
		 
		}
		else
		return rawVal;
	}
	  
	/**
	 * Same conversion as getrawByteConversion, applied to the user capacity label.
	 */
	public String getuserByteConversion(){
		  
		 String rawVal = lblUserCapVal.getText();
		  
		 if(rawVal.indexOf("G")!=-1){
			  double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("G"))) * 1024 ;
			  d*=1024 ;
			  d*=1024 ;
			  return String.valueOf((long)Math.abs(d));  
		 }
		 else if(rawVal.indexOf("M")!=-1){
			  
			 double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("M"))) ;
			 d*=1024;
			 d*=1024;
			 return String.valueOf((long)d) ;
		  
		 }
		 else
		  return rawVal;
	  }
	  
	
	
	  /**
	   * Collects the status value of each requested disk from FILE1. It walks the cabinents
	   * elements down to the series element whose seriesId matches ssId, ignoring case. Errors are
	   * printed, and whatever was collected so far is returned.
	   */
	  public Vector getDisksStatus(String ssId, String[] DiskIds) {
		  
		  	Vector s = new Vector();
			try {
				// This builder is replaced at once: parseXml builds its own factory and sets doc,
				// which the lookup below reads.
				dbf = DocumentBuilderFactory.newInstance();
			    dbf.setIgnoringComments(true);
			    dbf.setCoalescing(true);
			    dbf.setIgnoringElementContentWhitespace(true);
			    dbf.setValidating(false);
			    db = dbf.newDocumentBuilder();
			    parseXml(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1"))));
		        NodeList cabinetProper = doc.getElementsByTagName("cabinents");
		        Node Cabinet;
		        for(int m=0;m<cabinetProper.getLength();m++)
				{	       
					Cabinet	=	cabinetProper.item(m);
					if(Cabinet.hasChildNodes())
					{	
						NodeList enclProps = Cabinet.getChildNodes();
						for(int j=0;j<enclProps.getLength();j++)
						{
							Node enclPro = Cabinet.getChildNodes().item(j);	
							if(enclPro.hasChildNodes())
							{	
								NodeList dePro   =	 enclPro.getChildNodes();	 
								for (int k = 0; k < dePro.getLength(); k++) {
									Node deNode = dePro.item(k);
									NamedNodeMap map = deNode.getAttributes();
									// The node type is tested first, so text nodes, whose
									// attribute map is null, never reach getNamedItem.
									if( deNode.getNodeType()==Node.ELEMENT_NODE && map.getNamedItem("seriesId")!=null && map.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(ssId)){
									getDiskState(ssId,deNode,DiskIds,s);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Error in getDiskSizeForRiadGroup" + e);
			}
			
			return s;
		}
	  /**
	   * Appends to s the value of each status element under every diskid element that matches one
	   * of the requested ids, ignoring case. The returned string is "ok" on every path, so results
	   * travel only through s.
	   */
	  private static String getDiskState(String ssid,Node deNode,String []diskId,Vector s) {
			
			String ret = "ok";

			try {
				if (deNode == null) {
					return ret;
				}
				if (!deNode.hasChildNodes()) {
					return ret;
				}
				NodeList propChild = deNode.getChildNodes();

				int length = propChild.getLength();

				for (int present = 0; present < length; present++) {
					Node itemsProper = propChild.item(present);
					NamedNodeMap diskMaps = itemsProper.getAttributes();
					if (itemsProper.getNodeType() == Node.ELEMENT_NODE){
						if(diskMaps.getNamedItem("id")!=null){
							if (diskMaps.getNamedItem("id").getNodeValue().equals("diskid")) {
								for(int i=0;i<diskId.length;i++){
									if(diskId[i].equalsIgnoreCase(diskMaps.getNamedItem("value").getNodeValue())){
										NodeList fullTest = itemsProper.getChildNodes();
										// Collect the status of the matching disk
										for (int j = 0; j < fullTest.getLength(); j++) {
											Node deSizeNode = fullTest.item(j);
											if ((deSizeNode.getNodeType() == Node.ELEMENT_NODE)) {
												NamedNodeMap sizeMap = deSizeNode.getAttributes();
												// Every element child of a matching disk needs a
												// name attribute. One without it throws, and the
												// catch ends the scan but keeps the entries already
												// added.
												if(sizeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("status")){
													s.addElement(sizeMap.getNamedItem("value").getNodeValue());
												}
												
												
												
											}
										}
									}
								}
							}
						} 
					}
				}
			} catch (Exception e) {
				ret.toString();
			}
			return ret;

		}
	
	/**
	 * Builds one row per child of the selected node whose alias contains "Bus". The row starts
	 * with a NavTableDAO holding the disk's name and icon, followed by one cell per matching label
	 * from NavParseDiscProp, in that list's order. Size, status and drive type are looked up for
	 * each disk by series id.
	 */
	public Vector getDiskDataVector(){
		
		
		Vector DiskInfo = new Vector();
				NavParseDiscProp discProp = new NavParseDiscProp();
			Vector nameVect = discProp.getGVectorNme();
			Vector valueVect = discProp.getGVectorVal();
		// To get the childs of the selected node.
		Enumeration rDAO = selectedDAO.children();
		while(rDAO.hasMoreElements())
		{	
			NavTreeXmlDAO colChild = (NavTreeXmlDAO)rDAO.nextElement();
			NavTableDAO navTableDAO = new NavTableDAO();
			
			// Checking if it contains any disks
			if(colChild.getAliasName().indexOf("Bus") != -1)
			{
				// Add the disk name
				Vector sysDetails = new Vector();
				navTableDAO.setDisplayString(colChild.getAliasName());
				navTableDAO.setImageUrl(colChild.getRawIcon());
				sysDetails.add(navTableDAO);
			parseDiskID(colChild);
			// The lookups take an array of ids; here it holds only the disk just parsed.
			String[] DiskIDs = {diskId};
				// Receive the disk size, status and drive type
				CommonUtility cu = new CommonUtility();

				Vector  diskName = cu.getDisksSizeForRaidGroup(rootDAO.getSeriesId(),DiskIDs);
				Vector  stsName = getDisksStatus(rootDAO.getSeriesId(),DiskIDs);
				Vector  diskType = cu.getDriveTypeForRaidGroup(rootDAO.getSeriesId(),DiskIDs);
				// A lookup that returns nothing leaves the field from the previous row in place.
				if(diskName.size() > 0)
				capacity_val = diskName.elementAt(0).toString();
				if(stsName.size() > 0)
				status_val = stsName.elementAt(0).toString();
				if(diskType.size() > 0)
				diskDrive= diskType.elementAt(0).toString();
				
				for(int i=0;i < nameVect.size();i++)
				{
					Object disName = null;
					Object disNameVal = null;
					String v = (String)nameVect.elementAt(i);
					String vul = (String )valueVect.elementAt(i);
					if(v.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1090")))
					{
						// Only the NAV1457 status text is shown as it is; every other status shows
						// the NAV0149 text.
						String imgsts ="";
						if(!status_val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")))
							imgsts = NAV.getProperty("Navisphere.NAV0149");
						else
							imgsts = status_val;
							
						sysDetails.add(imgsts);
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1307"))){
						sysDetails.add(capacity_val);
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1304"))){
						sysDetails.add(NAV.getProperty("Navisphere.NAV0384"));
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1305"))){
						sysDetails.add(diskDrive);
					}

				}
				
				DiskInfo.add(sysDetails);
			}
		}
		
		
		return DiskInfo; 
		
	}
	  
	  
	  /**
	   * Searches every child of the storage node whose id contains "RAID", then its groups and
	   * their members, for the selected LUN's object id. On a match it records the group's id,
	   * type and drive type. A member of a group named "Private LUNs" reports the group one level
	   * up. The last match wins, and an empty drive type becomes the NAV0203 text.
	   */
	  public void getDiskRaidValues(){
		   			 
				NavTreeXmlDAO spA =  CommonUtility.getObjectById(rootDAO.getObjectId());
				Enumeration Raidchild = spA.children();
		         NavTreeXmlDAO raidParent;	         
		         while(Raidchild.hasMoreElements()){
		        	  raidParent = (NavTreeXmlDAO)Raidchild.nextElement();	        	
		        	  if(raidParent.getObjectId().indexOf("RAID")!=-1){
		        		  
		        		  Enumeration RaidItems = raidParent.children();
		        		  NavTreeXmlDAO raidItemsNode;
		        		  String nodeName;
		        		  String dID;
		        		  while(RaidItems.hasMoreElements()){
		        			  raidItemsNode=(NavTreeXmlDAO)RaidItems.nextElement();
		        			  nodeName = raidItemsNode.getName();
		        			
		        			  Enumeration diskNodes = raidItemsNode.children();
		        			  NavTreeXmlDAO diskNode;
		        			  
		        			  while(diskNodes.hasMoreElements()){
		        				  
		        				  diskNode = (NavTreeXmlDAO)diskNodes.nextElement();
		        				  dID =  diskNode.getObjectId();
		        				  int len = dID.length();
		        				  dID = dID.substring(dID.lastIndexOf("_")+1, len);
		        				  NavTreeXmlDAO rgParent = (NavTreeXmlDAO)diskNode.getParent();			        				  
		        				  String diskNodeId = diskNode.getObjectId();
		        				  String rType      = rgParent.getType();
		        				  if(diskNodeId.equalsIgnoreCase(selectedDAO.getObjectId())){
		        					  
		        					  if(rgParent.getAliasName().equalsIgnoreCase("Private LUNs")){		        						 
		        						  rgParent = (NavTreeXmlDAO)rgParent.getParent();
		        						  rType = rgParent.getType();		        						 
		        					  }		        					  
				        				raidID  = rgParent.getObjectId();
				        				raidType = rType;
				        				driveType = rgParent.getDriveType();
				        				if("".equals(driveType))
				        					driveType = NAV.getProperty("Navisphere.NAV0203");
		        				  }
		        			  }
		        		  }
		        	  }
		         }
	  }
	  

	
/**
 * Returns the id of the child under the "RAID" node whose subtree holds the selected LUN, or the
 * empty string if there is none. depthFirstEnumeration includes the child itself, and the last
 * match in child order wins.
 */
public String getDefaultLunOwner(){
	
	String raidIdArray ="";
	NavTreeXmlDAO slctdDao=selectedDAO;
	System.out.println("Get teh selected DAO"+slctdDao);
	 NavTreeXmlDAO ssDao = CommonUtility.getObjectById(slctdDao.getStorageId());
	 NavTreeXmlDAO ssIdObj;
	 Enumeration sicChild = ssDao.children();
		while(sicChild.hasMoreElements()){
			ssIdObj = null;
			ssIdObj =(NavTreeXmlDAO) sicChild.nextElement();
		
			// Here the id must equal "RAID", ignoring case, whereas getDiskRaidValues accepts any
			// id containing it.
			if(ssIdObj.getObjectId()!=null && ssIdObj.getObjectId().equalsIgnoreCase("RAID")){
			Enumeration spA = ssIdObj.children();
			NavTreeXmlDAO spNodePar;
			
				while(spA.hasMoreElements()){
					spNodePar= (NavTreeXmlDAO)spA.nextElement();
				
					Enumeration allspNodes = spNodePar.depthFirstEnumeration();
					NavTreeXmlDAO spNode;
					while(allspNodes.hasMoreElements()){
						spNode = null;
		                spNode = (NavTreeXmlDAO) (allspNodes.nextElement()); 
		                if(spNode.getObjectId()!=null && spNode.getObjectId().equalsIgnoreCase(slctdDao.getObjectId())){
		                	raidIdArray = spNodePar.getObjectId();
		                }
					}
				 }
		 }
	}
	System.out.println("the selected Lum Valu is"+raidIdArray );
	 return raidIdArray;
}
/**
 * Returns "SPA01" or "SPB01", whichever LunFolders child has a subtree holding the selected LUN,
 * comparing trimmed ids. Other folders are skipped, and no match gives the empty string.
 */
public String getLunOwner(){
	
	String owner ="";
	NavTreeXmlDAO slctdDao=selectedDAO;
	System.out.println("Get teh selected DAO"+slctdDao);
	 NavTreeXmlDAO ssDao = CommonUtility.getObjectById(slctdDao.getStorageId());
	 NavTreeXmlDAO ssIdObj;
	 Enumeration sicChild = ssDao.children();
		while(sicChild.hasMoreElements()){
			ssIdObj = null;
			ssIdObj =(NavTreeXmlDAO) sicChild.nextElement();
		
			if(ssIdObj.getObjectId()!=null && ssIdObj.getObjectId().equalsIgnoreCase("LunFolders")){
			Enumeration spA = ssIdObj.children();
			NavTreeXmlDAO spNodePar;
				while(spA.hasMoreElements()){
					spNodePar= (NavTreeXmlDAO)spA.nextElement();
		         if(spNodePar.getObjectId()!=null && (spNodePar.getObjectId().equalsIgnoreCase("SPA01") || spNodePar.getObjectId().equalsIgnoreCase("SPB01"))){
					Enumeration allspNodes = spNodePar.depthFirstEnumeration();
					NavTreeXmlDAO spNode;
					while(allspNodes.hasMoreElements()){
						spNode = null;
		                spNode = (NavTreeXmlDAO) (allspNodes.nextElement()); 
		                if(spNode.getObjectId()!=null && spNode.getObjectId().trim().equalsIgnoreCase(slctdDao.getObjectId().trim())){
		                	owner = spNodePar.getObjectId();
		                }
					}
		         }
				 }
		 }
	}
	 return owner;
}






  /**
   * Stacks three parts: a 5 pixel strut, a two-column grid of label and value pairs from the
   * navlunstatisics element, and a 700 pixel strut that keeps the grid at the top. With no data
   * the grid stays empty.
   */
  private JPanel getStaticisPanel()
  {
    JScrollPane js = null;
    JPanel  strPort = null;
    Vector staticisVector = getStatisticsData("navlunstatisics");
    JPanel panelMain = new JPanel();
    panelMain.setLayout(new BoxLayout(panelMain,BoxLayout.Y_AXIS));
    panelMain.setBorder(BorderFactory.createLoweredBevelBorder());
    JPanel panelLeft = new JPanel();
    JPanel panelRight = null;
    panelLeft.setLayout(new GridLayout(0, 2,5,5));
    // Both vectors come from parseStatics, which fills them together, so they have the same
    // length.
    if(staticisVector != null && staticisVector.size()>1)
    {
      Vector dispLabel = (Vector)staticisVector.elementAt(0);
      Vector dispValue = (Vector)staticisVector.elementAt(1);
      for (int i =0; i<dispLabel.size(); i++)
      {
        String stDesc = (String)dispLabel.elementAt(i);
        String stDispValue = (String)dispValue.elementAt(i);
        String chkStrValue = null;
        JLabel lblStr = new JLabel(stDesc);
        lblStr.setBackground(Color.white);
        lblStr.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        JLabel lblStrValue = new JLabel(stDispValue);
        lblStrValue.setBackground(Color.white);
        lblStrValue.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        js = new  JScrollPane();
        panelLeft.add(lblStr);
        panelLeft.add(lblStrValue);
        panelLeft.setBackground(Color.white);
      }
    }

    JPanel panelLeftTemp = new JPanel();
    panelLeftTemp.setLayout(new BoxLayout(panelLeftTemp,BoxLayout.Y_AXIS));
    panelLeftTemp.add(Box.createVerticalStrut(5));
    panelLeftTemp.setBackground(Color.white);


    panelMain.add(panelLeftTemp);
    panelMain.add(panelLeft);
    panelRight = new JPanel();
    panelRight.setLayout(new BoxLayout(panelRight,BoxLayout.Y_AXIS));
    panelRight.add(Box.createVerticalStrut(700));
    panelRight.setBackground(Color.white);
    panelMain.add(panelRight);
    panelMain.setBackground(Color.white);
    return panelMain;
  }

  /**
   * Puts the navluncachestatisics pairs in the NORTH of a BorderLayout with a tall filler in the
   * CENTER. It then gives the panel fixed bounds and border 3, because the cache tab uses a null
   * layout.
   */
  private JPanel getCacheStaticisPanel()
  {
    Vector staticisVector = getStatisticsData("navluncachestatisics");
    JPanel panelMain = new JPanel();
    panelMain.setLayout(new BorderLayout());
    JPanel panelLeft = new JPanel();
    panelLeft.setLayout(new GridLayout(0, 2,5,5));
    panelLeft.setBounds(new Rectangle(20, 62, 606, 337));
    panelLeft.setBackground(Color.white);

    if(staticisVector != null && staticisVector.size()>1)
    {
      Vector dispLabel = (Vector)staticisVector.elementAt(0);
      Vector dispValue = (Vector)staticisVector.elementAt(1);
      for (int i =0; i<dispLabel.size(); i++)
      {
        String stDesc = (String)dispLabel.elementAt(i);
        String stDispValue = (String)dispValue.elementAt(i);
        String chkStrValue = null;
        JLabel lblStr = new JLabel(stDesc);
        lblStr.setBackground(Color.white);
        lblStr.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        JLabel lblStrValue = new JLabel(stDispValue);
        lblStrValue.setBackground(Color.white);
        lblStrValue.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panelLeft.add(lblStr);
        panelLeft.add(lblStrValue);
      }
    }
    panelMain.add(panelLeft,BorderLayout.NORTH);
    JPanel  panelRight = new JPanel();
    panelRight.setLayout(new BoxLayout(panelRight,BoxLayout.Y_AXIS));
    panelRight.add(Box.createVerticalStrut(700));
    panelRight.setBackground(Color.white);
    panelMain.add(panelRight,BorderLayout.CENTER);

    panelMain.setBounds(new Rectangle(20, 62, 606, 337));
    panelMain.setBorder(titledBorder3);

    return panelMain;
  }

  /**
   * Parses FILE13 and returns the label and value vectors of the named element. Any failure is
   * printed and returns null, which both callers check.
   */
  private Vector getStatisticsData(String visitsParent)
  {
    try
    {
      return parentNode(parseXml(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE13")))),visitsParent);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Builds a new factory on each call, dropping comments, CDATA boundaries and ignorable
   * whitespace, stores the document in doc and returns its root. When parsing fails, doc keeps
   * what an earlier call left; with no earlier call, getDocumentElement throws.
   */
  public Node parseXml(File file)
  {
    try
    {
      this.dbf = DocumentBuilderFactory.newInstance();
      this.dbf.setIgnoringComments(true);
      this.dbf.setCoalescing(true);
      this.dbf.setIgnoringElementContentWhitespace(true);
      this.dbf.setValidating(false);
      // do not resolve external entities
      this.dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      this.dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      this.db = dbf.newDocumentBuilder();
      this.doc = db.parse(file);
    }
    catch (Exception e)
    {
      System.out.println("parseMenuXML"+e);
      e.printStackTrace();
    }
    return doc.getDocumentElement();
  }

  /**
   * Reads the field doc, not elementMain, so it works on the document from the last parseXml. When
   * several elements carry the name, the last one with children wins; if none does, the result is
   * an empty Vector.
   */
  public Vector parentNode(Node elementMain,String parentStr)throws ParserConfigurationException
  {
    Vector returnVector = new Vector();
    try
    {
      String strName = elementMain.getNodeName();
      String strValue = elementMain.getNodeValue();
      NamedNodeMap attri = elementMain.getAttributes();
      NodeList children = doc.getElementsByTagName(parentStr);
      for(int l =0;l<children.getLength();l++)
      {
        Node childNode = children.item(l);
        NamedNodeMap attr = childNode.getAttributes();
        if(childNode.hasChildNodes())
          returnVector = parseStatics(childNode.getChildNodes());
      }
    }
    catch(Exception e)
    {
      System.out.println("Error in createTaskBar"+e.getMessage());
    }
    return returnVector;
  }

  /**
   * Returns a pair of vectors, labels and values, taken from the fifth and sixth entries of each
   * element's attribute map, whichever attributes the parser places there. An element with fewer
   * than six attributes throws, and the catch returns an empty vector, which the callers treat as
   * no data.
   */
  public Vector parseStatics(NodeList taskNodes)
  {
    Vector elementVector = new Vector();
    String idName ="";
    String idValue="";
    Vector dispLabel = new Vector();
    Vector valueLabel = new Vector();
    Vector singlevector = null;

    try
    {
      if(taskNodes != null)
      {
        for (int i = 0; i < taskNodes.getLength(); i++)
        {
          Node taskNode = taskNodes.item(i);
          if(taskNode.getNodeType() == Node.ELEMENT_NODE)
          {
            String eltName = taskNode.getNodeName();
            NamedNodeMap attr = taskNode.getAttributes();
            if(attr != null)
            {
              String nameCode = "",textCode="";
              String dispLabelNode = attr.item(4).getNodeValue();
              String valueNode = attr.item(5).getNodeValue();
              dispLabel.addElement(dispLabelNode);
              valueLabel.addElement(valueNode);
            }
          }
        }
      }
      elementVector.add(dispLabel);
      elementVector.add(valueLabel);
    }
    catch(Exception e)
    {
      System.out.println("Error in parseDiscError"+e.getMessage());
    }
    return elementVector;
  }

  /**
   * Enables or disables the prefetch type, size, multiplier, retention and idle controls as one
   * set. The Default box itself is left alone.
   */
  public void setEnableOrDisable(boolean val)
  {
    radioNone.setEnabled(val);
    radioConstant.setEnabled(val);
    radioVariable.setEnabled(val);
    txtPrefetchSize.setEnabled(val);
    txtSegmentSize.setEnabled(val);
    txtSegmentMulti.setEnabled(val);
    txtMulti.setEnabled(val);
    txtMaxPrefetchSize.setEnabled(val);
    radioEqualPriority.setEnabled(val);
    radioFavor.setEnabled(val);
    txtIdleCount.setEnabled(val);
    txtDisableSize.setEnabled(val);
  }

  /**
   * Closes every NavLUNPropertyFrame on the desktop, not only this panel's. Each one is disposed
   * if it is a NavStandardInternalFrame, then removed, and the desktop is repainted. This panel's
   * own frame is disposed last.
   */
  void btnCancel_actionPerformed(ActionEvent e)
  {
    JInternalFrame[] frames = null;
    frames = NavMainApplet.desktop.getAllFrames();

    for (int i = 0; i< frames.length;i++)
    {
      if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavLUNPropertyFrame"))
      {
        JInternalFrame currentFrame=frames[i];
        if(currentFrame instanceof NavStandardInternalFrame)
        {

            ((NavStandardInternalFrame)currentFrame).dispose();
        }
        NavMainApplet.desktop.remove(frames[i]);
        NavMainApplet.desktop.revalidate();
        NavMainApplet.desktop.repaint();
        NavMainApplet.desktop.transferFocus();
       }
    }

    this.frame.dispose();
  }

  /**
   * Brings each open help frame to the front, or adds a new one when none is open.
   */
  void btnHelp_actionPerformed(ActionEvent e)
  {
    JInternalFrame[] internalFrame = null;
    internalFrame = NavMainApplet.desktop.getAllFrames();
    boolean ifHelpExist = false;
    for (int i = 0; i < internalFrame.length; i++)
    {
      if(internalFrame[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame"))
      {
        ifHelpExist = true;
        ((NavHelpNavigatorFrame)internalFrame[i]).toFront();
      }
    }
    if(!ifHelpExist)
    {
      NavHelpNavigatorFrame helpN = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
      NavMainApplet.desktop.add(helpN);
    }
  }

  public void disablebtnCancelMigrate()
  {
	  btnCancelMigrate.setEnabled(false);
  }
  
  /**
   * Undoes a migration after a cancel. It stops the worker, clears IsMigrating and renames the
   * selected-side tree nodes back to a plain type suffix. It then removes the destination's
   * private copies and puts the destination back in its RAID group and SP folder. Last, it clears
   * the migration flag and the FILE12 record, applies the name field and resets the statics.
   */
  public void insertDestLunToTree(String lunId, String lunState)
  {
    JInternalFrame[] internalFrame = null;
    internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO rootNode = CommonUtility.getObjectById(rootDAO.getObjectId());
    Vector desLUNValues = new Vector();
    desLUNValues = ((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues();
    // getDesLUNValues must hold at least nine entries. Entry 8 is the destination LUN node.
    NavTreeXmlDAO selNode = (NavTreeXmlDAO)desLUNValues.elementAt(8);
    if(MigrationThread!=null && MigrationThread.isAlive())
    {
    	MigrationThread.stop();
    }
    ((NavInternalFrame)internalFrame[0]).nttp.storageTree.IsMigrating=false;
      
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder ;
    Document doc = null;
    try
    {
      factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder = factory.newDocumentBuilder();
      doc = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));

    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // The label runs from "LUN" to two characters before the NAV1232 text, and "]" is appended. If
    // the NAV1232 text is missing, the index is -1 and substring throws.
    String sid = migSelectedDAO.getName();
    String substr = sid.substring(sid.indexOf("LUN"),sid.length());
    String sid1 = substr.indexOf(NAV.getProperty("Navisphere.NAV1232"))+"";
    int sid2 = Integer.valueOf(sid1).intValue();
    String sid3 = substr.substring(0,sid2-2)+"]";
    NavTreeXmlDAO destDAO = migdestDAO;
    String desc = migSelectedDAO.getType();
    // The type keeps the text between "[" and the first ";": a type "[RAID 5;FC]" gives "RAID 5",
    // and pdesc becomes "RAID 5;FC]".
    if(desc.indexOf(";")!=-1)
     desc=desc.substring(desc.indexOf("[")+1,desc.indexOf(";"));
    String pdesc = desc+";FC]";
    // cvs is the label up to and including its first ";", or empty when there is none. Both
    // destDiskType and the new name start with it.
    String cvs = sid3.substring(0,sid3.indexOf(";")+1);
    destDiskType = cvs+pdesc;
    sid3=cvs+" "+pdesc;
    migSelectedDAO.setName(sid3);
    DefaultTreeModel model =  (DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel();
    model.reload(selectedDAO);

    // The SP-side copy is renamed the same way, starting from migSelectedDAOSP's own name.
    String spLunName = migSelectedDAOSP.getName();
    String ssuf = spLunName.substring(spLunName.indexOf("LUN"),spLunName.length());
    String ssufid = ssuf.indexOf(NAV.getProperty("Navisphere.NAV1232"))+"";
    int rootNId = Integer.valueOf(ssufid).intValue();
    String root = ssuf.substring(0,rootNId-2)+"]";
    NavTreeXmlDAO spsrcSPParent = migSelectedDAOSPParent;

    String rootdesc = migSelectedDAO.getType();
    if(rootdesc.indexOf(";")!=-1)
      rootdesc=rootdesc.substring(rootdesc.indexOf("[")+1,rootdesc.indexOf(";"));
    rootdesc = rootdesc+";FC]";
    String strname = root.substring(0,root.indexOf(";")+1);
    destDiskType = strname+rootdesc;
    root=strname+" "+rootdesc;
    migSelectedDAOSP.setName(root);
    DefaultTreeModel rootmodel =  (DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel();
    rootmodel.reload(migSelectedDAOSP);

    CommonUtility lunObj = new CommonUtility();
    // Paths used by this helper resolve from the NavMigrationPanel class location.
    lunObj.url = getClass().getResource("NavMigrationPanel.class");

    // The destination's LUN number is the text after the first underscore of entry 8's object id.
    String srcId1 = new String(selNode.getObjectId().trim());
    srcId1 = srcId1.substring(srcId1.indexOf("_")+1,srcId1.length());
    String []arrObjID = {srcId1};
    String seriesId = CommonUtility.getObjectById(selNode.getStorageId()).getSeriesId();
    // The destination goes back to its RAID group and SP folder in the tree, FILE25 and FILE11
    // (Bound), as addRaidLunToDest puts a finished migration's LUN in place; its copies in the
    // private folders, added at the start, go.
    removeDestLunFromTree(migdestDAO.getName(), "");
    NavTree tree1 = ((NavInternalFrame)internalFrame[0]).nttp.storageTree;
    NavTreeXmlDAO destRaid = (NavTreeXmlDAO)desLUNValues.elementAt(0);
    String destSP = migdestDAOSPParent.getObjectId();
    tree1.addMigrateLunsToTree(destRaid, migdestDAO.getType(), destRaid.getObjectId(), srcId1, destSP, "", migdestDAO.getName(), migdestDAO.getType());
    // The SP position nodes may be missing; an empty id is passed for each one that is.
    String spa = tree1.getLunSPAPosDAO() == null ? "" : tree1.getLunSPAPosDAO().getObjectId();
    String spb = tree1.getLunSPBPosDAO() == null ? "" : tree1.getLunSPBPosDAO().getObjectId();
    lunObj.addMigrateRaidNewLuns(rootDAO.getObjectId(), migdestDAO.getType(), destRaid.getObjectId(), srcId1, migdestDAO.getName(), destSP, "", seriesId, "FC", tree1.getLunIdPosDAO().getObjectId(), spa, spb, "", migdestDAO.getType());
    String srcId = new String(selectedDAO.getObjectId().trim());
    srcId = srcId.substring(srcId.indexOf("_")+1,srcId.length());
    // The source LUN's migration flag is written as "false", using its number after the first
    // underscore.
    lunObj.updateLunMigration(new String[]{srcId},"false","",CommonUtility.getObjectById(selNode.getStorageId()).getSeriesId());
    
    // Clearing FILE12, applying the name field through updateStorageXML and resetting sec and
    // percent return the panel state to that of no migration.
    storeMigrationStatus("empty");
    updateStorageXML();

    sec=300;
    percent = 0;
  }

  public Thread getCurrentThread()
  {
    return MigrationThread;
  }

  /**
   * This method performs task of migration between Source LUN to Destination LUN
   */
  void migrationProcess()
  {
    // Finishes a migration. It clears the destination's migration flag, removes the old nodes,
    // renames the SP-side LUN to "LUN n", moves the destination LUN into place through
    // addRaidLunToDest and writes its capacity. Any exception is printed and skips the remaining
    // steps, and the finally block closes the frame in every case.
    try
    {
      NavTreeXmlDAO destDAO = null;
      Vector desLUNValues = new Vector();
      JInternalFrame[] internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
      if(internalFrame!=null)
      {
        desLUNValues = ((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues();
      }
      // sourceParent is the SPB01 node of the selected LUN's storage; updateStoretree later
      // matches a RAID element by its alias.
      sourceParent = CommonUtility.getObjectById(CommonUtility.getObjectById(migSelectedDAO.getStorageId()),"SPB01");
      System.out.println("This is the sourceParent "+sourceParent);

      // Entry 13 is read outside the null check above. With no NavInternalFrame open, the
      // exception is caught below and the remaining steps are skipped.
      destDAO = (NavTreeXmlDAO)(((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues()).elementAt(13);
      String migDAOVal =  destDAO.getName();
      String destLunName = migdestDAO.getName();
      // Both names are cut before "[" to give the text that the removal helpers match by
      // substring.
      String ssufid = destLunName.substring(0,destLunName.indexOf("["));
      String ufid = migDAOVal.substring(0,migDAOVal.indexOf("["));
      String seriesId = CommonUtility.getObjectById(migSelectedDAO.getStorageId()).getSeriesId();
      String did = new String(destDAO.getObjectId().trim());
      did = did.substring(did.indexOf("_")+1,did.length());
      CommonUtility.updateLunMigration(new String[]{did},"false","",seriesId);

      // The "source" pass runs first: it finds the old LUN only while it is still in the tree, and
      // unbinds it from FILE25; the "dest" pass then removes the destination's copies in the
      // private folders, added at the start, from the tree.
      removeDestLunFromTree1(ufid,"source");
      removeDestLunFromTree(ssufid,"dest");

      String rootId = new String(migSelectedDAOSP.getObjectId().trim());
      rootId = rootId.substring(rootId.indexOf("_")+1,rootId.length());
      String []arrObjID = {rootId};
      // An object id of "LUN_7" gives the name "LUN 7".
      String updatedName = "LUN "+rootId;
      new NavUpdateLunXML(seriesId, rootId, updatedName,"0","0");

      addRaidLunToDest();
      // The capacity comes from NavMigrationPanel's static DesCapVal, with " GB" appended.
      String capLong = NavMigrationPanel.DesCapVal.toString();
      String capTemp = capLong.trim()+" GB";
      new NavUpdateLunXML(seriesId, did, capTemp,"0","0","0");
      System.out.println("The Seledted Dao Value is"+capTemp);
      for(int i=0;i<internalFrame.length;i++)
        ((NavInternalFrame)internalFrame[i]).nttp.storageTree.repaint();

    }
    catch(Exception mig)
    {
      System.out.println("Error in migration Processs"+mig);
    }
    finally{
    	frame.dispose();
    }
  }

  /**
   * This menthod removes the destination Lun from the Basic tree
   * @param destLun
   */
  public void removeDestLunFromTree(String destLun,String node)
  {
    try
    {
      NavTreeXmlDAO parentNode = null;
      NavTreeXmlDAO parentNode1 = null;
      Enumeration basic = null;
      Object rootNode;
      Enumeration child,SPChild;
      JInternalFrame[] internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
      rootNode = CommonUtility.getObjectById(rootDAO.getObjectId());
      child  = ((NavTreeXmlDAO)rootNode).children();
      while(child.hasMoreElements())
      {
        NavTreeXmlDAO xmlDAO = (NavTreeXmlDAO)child.nextElement();
        if(xmlDAO.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
        {
          Enumeration storageChildren = xmlDAO.depthFirstEnumeration();
          while(storageChildren.hasMoreElements())
          {
           NavTreeXmlDAO treeDAO = (NavTreeXmlDAO)storageChildren.nextElement();
           if(treeDAO.getName().indexOf(destLun)!=-1)
           {
             if(node.equals("dest"))
               tempDAO = treeDAO;

             ((DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel()).removeNodeFromParent(treeDAO);
           }
          }
        }
      }


      SPChild  = ((NavTreeXmlDAO)rootNode).children();
      while(SPChild.hasMoreElements())
      {
        NavTreeXmlDAO xmlDAORoot = (NavTreeXmlDAO)SPChild.nextElement();
        if(xmlDAORoot.getName().startsWith("LUN Folders"))
        {
          Enumeration SPChildren = xmlDAORoot.depthFirstEnumeration();
          while(SPChildren.hasMoreElements())
          {
           NavTreeXmlDAO treeDAO = (NavTreeXmlDAO)SPChildren.nextElement();
           if(treeDAO.getName().indexOf(destLun)!=-1)
           {
             if(node.equals("dest"))
             {
                destSPDAOParent =(NavTreeXmlDAO) treeDAO.getParent();
                destSPDAO = treeDAO;
             }
             ((DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel()).removeNodeFromParent(treeDAO);
           }
          }
        }
      }



    }//end of try
    catch(Exception removeError)
    {
      System.out.println("Error in removeDestLunFromTree"+removeError);
      removeError.printStackTrace();
    }
  }



	

	
	
	 /**
	  * Finds LUN nodes by substring in the RAID group whose name contains the raid id shown in
	  * NavMigrationPanel. It removes each one, unbinds it through CommonUtility and, on the
	  * "source" side, marks it Unbound in the XML. A second pass removes matches from the LUN
	  * Folders and Storage Groups subtrees. The side decides whether tempDAO, destSPDAOParent and
	  * destSPDAO are updated.
	  */
	 public void removeDestLunFromTree1(String lunNumber,String side){
	     	
	    	
	    	try{
	        	
	        	JInternalFrame []allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        	NavTreeXmlDAO temp=CommonUtility.getObjectById(rootDAO.getObjectId());
	        	
	      		String raidid=NavMigrationPanel.lblSourceLUNRaidGroupVal.getText();
	      		System.out.println("The Seledted Raid Id Value is==============" + raidid);
	      		
	        	for(Enumeration ens=temp.children();ens.hasMoreElements();){
	    	    	NavTreeXmlDAO n1 = (NavTreeXmlDAO)ens.nextElement();
	    	    	if(n1.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051"))) {
		            		for(Enumeration e2=n1.children();e2.hasMoreElements();){
		            			NavTreeXmlDAO n2 = (NavTreeXmlDAO)e2.nextElement();
	    	    				if(n2.getName().indexOf(raidid)!=-1){
	    	    					for(Enumeration e3=n2.children();e3.hasMoreElements();){
	    	    						NavTreeXmlDAO n3 = (NavTreeXmlDAO)e3.nextElement();
	    	    			    	if(n3.getName().indexOf(lunNumber)!=-1)
	    	    			    	{
	    	    			    		if(side.equals("source")){
	    	    			    			tempDAO=n3;
	    	    			    		}
	    	    			    		// Each match's parent is pushed to the front of
	    	    			    		// DesLUNValues, and its type is kept in destdisktype.
	    	    			    		DesLUNValues.add(0, (NavTreeXmlDAO)n3.getParent());
	    	    			    		destdisktype=n3.getType();
	    	    			    		String storageid=n3.getStorageId();
	    	    			    		NavTreeXmlDAO storageNode=CommonUtility.getObjectById(storageid);
	    	    			    		String clar_id=storageNode.getSeriesId();
	    	    			    		String parentid="";
	    	    			    		
											// parentid is the id of whichever of the parent or
											// grandparent has a string form starting with the
											// NAV2051 text. If neither does, it stays the empty
											// string.
											if(n3.getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051"))){
												
												parentid=((NavTreeXmlDAO)n3.getParent()).getObjectId();
												
										}else if(n3.getParent().getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051")))
										{
											parentid=((NavTreeXmlDAO)n3.getParent().getParent()).getObjectId();
											
										}
	    	    			    		
	    	    			    		((DefaultTreeModel)((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel()).removeNodeFromParent(n3);
	    	    			    		CommonUtility cu=new CommonUtility();
	    	    			    		cu.url = this.getClass().getResource("NavLUNPropertyPanel.class");
	    	    			    		// tempDAO is the node just matched only on the "source"
	    	    			    		// side. On any other side it still holds the node stored
	    	    			    		// by an earlier call.
	    	    			    		cu.unbindDestLUN(tempDAO,parentid);
	    	    			    		String objectid=new String(tempDAO.getObjectId().trim());
	    	    				    	// The LUN number after the first underscore is what
	    	    				    	// updateLunGroupIdXML receives.
	    	    				    	String lunnumber=objectid.substring(objectid.indexOf("_")+1,objectid.length());
	    	    				    	String []lunno={lunnumber};
	    	    				    	if(side.equals("source")){
	    	    				    		CommonUtility.updateLunGroupIdXML(lunno,"Unbound","",clar_id);
	    	    				    	}
	    	    			    	}	    	    				    
	    	    				}
	    	    			}
	    	    			
		        		}
		    	}
	        	}
	    	       	
	    	
			
		   	for(Enumeration e=temp.children();e.hasMoreElements();){
		    	NavTreeXmlDAO n1 = (NavTreeXmlDAO)e.nextElement();
		    	// Storage group copies are matched here by the same substring as the LUN Folders
		    	// entries.
		    	if(n1.getName().startsWith("LUN Folders") || n1.getName().startsWith("Storage Groups")) {
		    		for(Enumeration e2=n1.depthFirstEnumeration();e2.hasMoreElements();){
		    			NavTreeXmlDAO n = (NavTreeXmlDAO)e2.nextElement();
		    	    	if(n.getName().indexOf(lunNumber)!=-1)
		    	    	{
		    	    		if(side.equals("source")){
		    	    			destSPDAOParent=(NavTreeXmlDAO)n.getParent();
		    	    			destSPDAO=n;
		    	    		}
		    	    		((DefaultTreeModel)( ((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel())).removeNodeFromParent(n);
		    	    		
		    	    	}
		    		}
		    	}
			}
	    	
	    	}
	    	catch(Exception ee)
	    	{
	    		System.out.println("Error in removeDestLunFromTree" + ee);
	    	}
	    	
	    }
	    
	    /**
	     * Clears the children of migSelectedDAOSP and prepares a LUN node. The node is named from
	     * the selected node's text before ";" plus the source LUN's text from ";" on, and its
	     * object id is "LUN_" followed by the number. Every storage tree is then refreshed.
	     */
	    public void addSPLuntoDest(){
	    	Vector desLuns=new Vector();
	       	NavTreeXmlDAO srcLunDAO;
	    	JInternalFrame [] allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        if(allFrames!=null) desLuns=((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	          // Entry 7 of the shared vector is the source LUN whose bracketed details are reused.
	          srcLunDAO=(NavTreeXmlDAO)desLuns.elementAt(7);
	          
	          NavTreeXmlDAO newNode=new NavTreeXmlDAO();
	          NavTreeXmlDAO bus=new NavTreeXmlDAO();
	          NavTreeXmlDAO snapNode=new NavTreeXmlDAO();
	          
	        String icon=CommonUtility.getBaseFilePath(url,"images/tree/nv_lccbus0.gif");
    		String iconSnap=CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif");
    		String icon1=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
    		bus.setIcon(icon);
    		
    		bus.setName("Bus 0 Enclosure 0 disk 5");
    		bus.setIcon(icon);
    		
    		snapNode.setName("Snapshots");
    		snapNode.setIcon(iconSnap);
    		migSelectedDAOSP.removeAllChildren();
    		int childCount=migdestDAOSP.getChildCount();
    		for(int i=0;i<childCount;i++)
    		{
    			NavTreeXmlDAO temp=(NavTreeXmlDAO)migdestDAOSP.getChildAt(0);
    		}
	        String srcLunLabel= srcLunDAO.getName();
			String srcLunInfo=srcLunLabel.substring(srcLunLabel.indexOf(";"),srcLunLabel.length());
			
			String destLunLabel= selectedDAO.getName();
			String destLunLabelTrim=destLunLabel.substring(0,destLunLabel.indexOf("["));
			
			// Keeps the text from two characters past the first "N": "LUN 5 " gives "5". A
			// non-number there makes parseInt throw.
			if(destLunLabelTrim.indexOf("N")!=-1)
				destLunLabelTrim=destLunLabelTrim.substring(destLunLabelTrim.indexOf("N")+2,destLunLabelTrim.length());
			
			String destLunLabelFinal=destLunLabelTrim.trim();
			String destLunLabelNum="LUN_"+destLunLabelTrim.trim();
			int lunNum=Integer.parseInt(destLunLabelFinal)+1;
			
			
			String destDiskInfo=selectedDAO.getName();
			String destDiskDisplay=destDiskInfo.substring(0,destDiskInfo.indexOf(";"));
			
			
			newNode.setName(destDiskDisplay+srcLunInfo);
			newNode.setIcon(icon1);
			newNode.setPopupId("3");
	          newNode.setObjectId(destLunLabelNum);
	          newNode.setStorageId(selectedDAO.getStorageId());
	          
	          DefaultTreeModel t1=(DefaultTreeModel)((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel();
	          NavTreeXmlDAO  n1=CommonUtility.getObjectById(rootDAO,migdestDAOSPParent.getObjectId());
	          
	          for(int i=0;i<allFrames.length;i++)
		    	{
		    		((NavInternalFrame)allFrames[i]).nttp.storageTree.updateUI();
	            	((NavInternalFrame)allFrames[i]).nttp.storageTree.repaint();
		    	}
			
	    }
	    // Index of the first LUN child numbered above lunNum; 0 for a single child, 1 on errors.
	    private int getPosition(NavTreeXmlDAO n1,String lunNum){
	   	 	
	    	// Example: children LUN_2, LUN_5 and LUN_9 with lunNum "6" return index 2. When no
	    	// child is larger, the result is the start value 1, or 0 if a parent named "SP..." had
	    	// a child whose id starts with "P".
	    	int flag=1;
	    	int posFlag=0;
	    	int posNonFlag=1;
	    	try{
	    		int lunId=Integer.parseInt(lunNum);
				
				if(n1.getChildCount() == 1){
					return 0;
				}
				
				for(Enumeration en=n1.children();en.hasMoreElements();){
					NavTreeXmlDAO temp  = (NavTreeXmlDAO)en.nextElement();
					
					if(temp.getObjectId().startsWith("LUN")){
					 
						int firstIndex = temp.getObjectId().lastIndexOf("_");
					  
					    if(lunId < Integer.parseInt(temp.getObjectId().substring(firstIndex+1, temp.getObjectId().length()))){
					    	flag=n1.getIndex(temp);
					    	return flag;
					    }
					    
					}
					else if(n1.getName().startsWith("SP"))	{
				        if(temp.getObjectId().startsWith("P")){
				        	posFlag=0;
				        	flag=posFlag;
				        }
					}
				   
				}
				return flag;
	    	}catch(Exception e)
	    	{
	    		System.out.println("LUN position exce " + e);
	    	}
	    	return posNonFlag;
	   }
	   
	    /**
	     * Moves the migrated LUN into its destination RAID group. It builds the new label from
	     * entries 13, 0 and 8 of the shared vector and inserts it with addMigrateLunsToTree and
	     * addMigrateRaidNewLuns. It then relabels every matching LUN node under the storage node,
	     * clears IsMigrating and renames migSelectedDAO to a "Migrate Source" label. Errors are
	     * printed and stop the remaining steps.
	     */
	    public void addRaidLunToDest(){
	    	String value="";
	    	Vector desLuns=new Vector();
	       	NavTreeXmlDAO srcLunDAO;
	      	NavTreeXmlDAO sourceDAO;
	        String seriesId="";
		       	
	        try{
	   
	        	CommonUtility cu=new CommonUtility();
	        NavTreeXmlDAO newNode=new NavTreeXmlDAO();
	          NavTreeXmlDAO bus=new NavTreeXmlDAO();
	          boolean host=false;
	          
	        JInternalFrame [] allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        if(allFrames!=null) ((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	        
	        NavTreeXmlDAO tempDAO=CommonUtility.getObjectById(migSelectedDAO.getStorageId());
	        seriesId=tempDAO.getSeriesId();
	        // The selected LUN's number after the first underscore; an id without an underscore is
	        // used whole.
	        String srcOid=new String(migSelectedDAO.getObjectId().trim());
	        if(srcOid.indexOf("_")!=-1)
	        			srcOid=srcOid.substring(srcOid.indexOf("_")+1,srcOid.length());
			
	        String[] lunNo={srcOid};
	        
	      	// The selected LUN node loses its children before the destination is added.
	      	migSelectedDAO.removeAllChildren();
	        String tempDestName=migdestDAO.getName();
			String temp1Dest=tempDestName.substring(tempDestName.indexOf(";")+1,tempDestName.length());
			String temp2Dest=temp1Dest.substring(0,temp1Dest.indexOf(";"));
			
			System.out.println("The Temp DAO Destination Value is"+temp2Dest);
		    
			int childCount=migdestDAO.getChildCount();
			NavTreeXmlDAO temp=new NavTreeXmlDAO();
			for(int i=0;i<childCount;i++)
    		{
				NavTreeXmlDAO temp1=(NavTreeXmlDAO)migdestDAO.getChildAt(0);
    		}
	        desLuns=((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	          // getDesLUNValues must hold at least 14 entries, since indexes 0, 8 and 13 are read.
	          srcLunDAO=(NavTreeXmlDAO)desLuns.elementAt(13);
	          sourceDAO=(NavTreeXmlDAO)desLuns.elementAt(0);
	          NavTreeXmlDAO sourceDiskDAO=(NavTreeXmlDAO)desLuns.elementAt(8);
	          String icon1=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
	          String orgSourceLuns= srcLunDAO.getName();
	          String destLunObjectId=srcLunDAO.getObjectId();
	          if(destLunObjectId.indexOf("_")!=-1)
	          	destLunObjectId=destLunObjectId.substring(destLunObjectId.indexOf("_")+1,destLunObjectId.length());
				
	          String orgSourceDesks=sourceDiskDAO.getName();
	          if(orgSourceDesks.indexOf(";")!=-1)
	          orgSourceDesks=orgSourceDesks.substring(orgSourceDesks.indexOf(";"),orgSourceDesks.length());
			
	          
				// Keeps the text from the first ";" up to the next ";": "LUN 2 [2; RAID 5; FC]"
				// gives "; RAID 5".
				String diskDisplay=orgSourceDesks.substring(0,orgSourceDesks.indexOf(";",1));
				
				// Worked example: an entry 13 name "LUN 7 [7; RAID 1; FC]" and a disk display ";
				// RAID 5" give "LUN 7 [7; RAID 5;FC]". A name containing "-241" or "-240" gets the
				// matching host text before ";FC]" instead, and host becomes true.
				String change=srcLunDAO.getName();
				String changedValue="";
				
				System.out.println("Host Nme is " + change);
				if(change.indexOf("-241")!=-1){
					changedValue=";w3k-241;"+"FC]";
					host=true;
				}
				else if(change.indexOf("-240")!=-1){
					changedValue=";w3k-240;"+"FC]";
					host=true;
				}
				if(change.indexOf(";")!=-1)
					change=change.substring(0,change.indexOf(";"));
				
				// changedValue is still the shared "" literal unless a host suffix was picked, so
				// this reference test tells the two cases apart.
				if(changedValue!="" && changedValue!=null)
					change=change+diskDisplay+changedValue;
				else
					change=change+diskDisplay+";FC]";
		          
		          newNode.setName(change);
		          newNode.setIcon(icon1);
		          newNode.setPopupId("3");
		          // The new node's object id is the full name of entry 13, not a "LUN_" id.
		          newNode.setObjectId(orgSourceLuns);
		          newNode.setStorageId(srcLunDAO.getStorageId());
		          
		        String lunType=srcLunDAO.getType();
		        String desDiskType=sourceDiskDAO.getType();
		        
	          String icon=CommonUtility.getBaseFilePath(url,"images/tree/nv_lccbus0.gif");
	    		bus.setName("Bus 0 Enclosure 0 disk 5");
	    		bus.setIcon(icon);
	    		
	    		// The capacity label is cut before "(" only when it contains "_"; otherwise it is
	    		// passed whole.
	    		String srcCap=NavMigrationPanel.lblSourceLUNCapVal.getText();
	    		if(srcCap.indexOf("_")!=-1)
	    			srcCap=srcCap.substring(0,srcCap.indexOf("("));
	    		 
		          // The RAID group node is looked up under rootDAO by the id of entry 0.
		          NavTreeXmlDAO raidDAO=CommonUtility.getObjectById(rootDAO,sourceDAO.getObjectId() );
		         
		          String raidClar=rootDAO.getSeriesId();
		          String RaidId=raidDAO.getObjectId();
		          String rgoid=migdestDAOSPParent.getObjectId();
		          String iconImage=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
		      
		        ((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel();
		          
		        System.out.println("The Mig Seledted Dao Alias Name is"+migSelectedDAO.getAliasName())   ;
		        
		          ((NavInternalFrame)allFrames[0]).nttp.storageTree.addMigrateLunsToTree(sourceDAO,lunType,RaidId,destLunObjectId,rgoid,iconImage,change,desDiskType);
		          NavTree tree1=((NavInternalFrame)allFrames[0]).nttp.storageTree;
		          // The tree's LUN and SP position nodes are read right after the tree insert and
		          // passed on to the XML update.
		          String lunno=tree1.getLunIdPosDAO().getObjectId();
		          String LunPosspa="",LunPosspb="";
		          NavTreeXmlDAO spaDAO=tree1.getLunSPAPosDAO();
		          NavTreeXmlDAO spbDAO=tree1.getLunSPBPosDAO();
		          if(spaDAO!=null)LunPosspa=spaDAO.getObjectId();
		          if(spbDAO!=null)LunPosspb=spbDAO.getObjectId();
		          
		          JInternalFrame [] allFrames1=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		          if(allFrames1!=null) {
		        	  cu.addMigrateRaidNewLuns(rootDAO.getObjectId(),lunType,RaidId,destLunObjectId,change,rgoid,iconImage,raidClar,"FC",lunno,LunPosspa,LunPosspb,srcCap, desDiskType);
		          } 
		          
		          
		          NavTreeXmlDAO temp4=new NavTreeXmlDAO();
		          
		          // Storage "F3" sets CX1 and walks node F3; any other storage sets CX2 and walks
		          // F4.
		          if(rootDAO.getObjectId().equals("F3")){
		        	  storageName="CX1";
		        	  temp4=CommonUtility.getObjectById("F3");
		          }
		    	  else{
		    		  storageName="CX2";
		    		  temp4=CommonUtility.getObjectById("F4");
		    	  }
					
				for(Enumeration en=temp4.depthFirstEnumeration();en.hasMoreElements();){
			    	NavTreeXmlDAO n2= (NavTreeXmlDAO)en.nextElement();
		    	// Every LUN node (popup id 3) below temp4 with the selected object id is relabelled,
		    	// not just the first.
		    	if(n2.getObjectId().equals(selectedDAO.getObjectId()) && "3".equals(n2.getPopupId()))
		    	{
			    	n2.setAliasName(selectedDAO.getAliasName());
			    	n2.setObjectId(selectedDAO.getObjectId());
			    	n2.setName(change);
			    	n2.setType(desDiskType);
			    	String iconImage2="";
		    		// The icon follows the destination type; any type not listed gets the hot
		    		// spare icon.
		    		if(desDiskType.trim().equalsIgnoreCase("RAID 0"))
		    			iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_zero.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 1"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_one.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 1/0"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_onebyzero.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 3"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_three.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 5"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("DISK"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 6"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_raid6.gif");
	    			else
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_hotspare.gif");
		    		
		    		n2.setIcon(iconImage2);
	    			
		    		// When a host suffix was used, the storage group entry for this LUN is updated
		    		// through NavUpdateLunXML with the storage alias and the LUN number.
		    		if(host){
		    			NavTreeXmlDAO sp=CommonUtility.getObjectById(n2.getStorageId());
		    			String spSingle=sp.getAliasName();
		    			String lunSingle=selectedDAO.getObjectId();
		    			lunSingle=lunSingle.substring(lunSingle.indexOf("_")+1,lunSingle.length());
		    			NavUpdateLunXML nulx=new NavUpdateLunXML(spSingle, lunSingle.trim(), "STORAGEGROUP");
		    		}
		    				
		    	}
		    }
		          ((NavInternalFrame)allFrames[0]).nttp.storageTree.IsMigrating=false;
		          
		          
		          String migSelectedDAOName=migSelectedDAO.getName();
		          System.out.println("MigSelectedDAO value is @####################### " +migSelectedDAO.getName());
		          // migSelectedDAO gets "Migrate Source", then its own label up to the first ";",
		          // then entry 7's text between "[" and ";", then ";FC]". This rename happens only
		          // when the name contains both "LUN" and the NAV1232 text.
		          if(migSelectedDAOName.indexOf("LUN")!=-1){
		          String migSelNameModified=migSelectedDAOName.substring(migSelectedDAOName.indexOf("LUN"),migSelectedDAOName.length());
		          
		          if(migSelectedDAOName.indexOf(NAV.getProperty("Navisphere.NAV1232"))!=-1){
		        	  int flag=migSelNameModified.indexOf(NAV.getProperty("Navisphere.NAV1232"));
		        	  value=migSelNameModified.substring(0, flag-2);
					  value=value+"]";
					  
					  NavTreeXmlDAO desLun=(NavTreeXmlDAO)desLuns.elementAt(0);
					  String sdisk=desLuns.elementAt(7).toString();
					  if(sdisk.indexOf(";")!=-1)
						  	sdisk=sdisk.substring(sdisk.indexOf("[")+1,sdisk.indexOf(";"));
			    	
					  String sdisktotal=" "+sdisk+";FC]";
					 
					  String temp2=value.substring(0, value.indexOf(";")+1);
					  destDiskType=temp2+sdisktotal;
					  migSelectedDAO.setName("Migrate Source "+temp2+sdisktotal);
					  
		          }
		          
			}
	          
	          for(int i=0;i<allFrames.length;i++)
		    	{
		    		((NavInternalFrame)allFrames1[i]).nttp.storageTree.updateUI();
	            	((NavInternalFrame)allFrames1[i]).nttp.storageTree.repaint();
		    	}
			
	        }
	        catch(Exception e)
	        {
	        	
	        	System.out.println("Exception in adding the tree node ");
	        	e.printStackTrace();
	        }
			
	    }

	
	
	/**
	 * Adds a copy of newNode1 to FILE25 under the element with id parentId on the selected
	 * storage, then writes the navisphere elements back. An exception is printed, and in that case
	 * the file is not written.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO newNode1, String parentId, String type)
	{
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder=null;
		Document doc=null;
		
		NavTreeXmlDAO newNode =null,prevseriesDAO1=null;
		NodeList nlStorage=null;
		Node nodeStorage=null;
		Node appended=null;
		
		System.out.println("new_node = "+newNode1);
		System.out.println("type = "+type);
		System.out.println("parent_id = "+parentId);
		newNode = new NavTreeXmlDAO();
		if(selectedDAO.getStorageId().toString().equals("F3"))
			prevseriesDAO1= CommonUtility.getObjectById("F3");
		else
			prevseriesDAO1= CommonUtility.getObjectById("F4");
				
		try
		{
			newNode = newNode1;
			
			factory=DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder=factory.newDocumentBuilder();
			
			doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
			nlStorage = doc.getElementsByTagName("navisphere");
			for (int s1 = 0; s1 < nlStorage.getLength(); s1++)
			{
	 			nodeStorage = nlStorage.item(s1);
	 			if(nodeStorage.hasChildNodes())
	 			{
	 				appended = addNode(nodeStorage, parentId, newNode, type);
	 			}	         
	 	    	
			}	    
			CommonUtility.updateXML(nlStorage,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch(Exception e)
		{
			System.out.println("Error in method addNodeToXmlFile "+e.getMessage());
		}
	}
		/**
		 * Walks the DOM from parent_node. At an element whose storageId matches the selected
		 * storage's F3 or F4 node and whose id equals parent_id, it appends a shallow clone whose
		 * id, name, alias, icons, popup id and storage id come from new_node1. The recursion
		 * returns the first node appended in a descendant, otherwise the one appended here, or
		 * null.
		 */
		public Node addNode(Node parent_node, String parent_id,NavTreeXmlDAO new_node1,String getType)
		{
			Node new_node =null;
			NodeList childnl=null;
			Node node=null, appendnode=null;
			NavTreeXmlDAO prevseriesDAO = new NavTreeXmlDAO();
			if(selectedDAO.getStorageId().toString().equals("F3"))
				prevseriesDAO = CommonUtility.getObjectById("F3");
			else
				prevseriesDAO= CommonUtility.getObjectById("F4");
			
	    	if(parent_node != null)
			{
	    		NamedNodeMap attrlistOfNode=parent_node.getAttributes();
	    		
				if (parent_node.getNodeType() == Node.ELEMENT_NODE)
				{
					
					
					if(attrlistOfNode.getNamedItem("id")!= null)
					{
						// An element with an id attribute but no storageId attribute throws here,
						// and addNodeToXmlFile's catch ends the whole update.
						if(((attrlistOfNode.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(prevseriesDAO.getStorageId())))&&(((attrlistOfNode.getNamedItem("id").getNodeValue().trim()).equalsIgnoreCase(parent_id))))
						{
							Node clonesubNode=null;
							NamedNodeMap attrclongnode=null;
							parent_node.getChildNodes();
							// cloneNode(false) copies the attributes but not the children, so the
							// new element starts empty.
							clonesubNode = parent_node.cloneNode(false);
							attrlistOfNode=clonesubNode.getAttributes();
			    		
							new_node = clonesubNode.cloneNode(false);
							attrclongnode=new_node.getAttributes();
							if(attrclongnode.getNamedItem("id")!= null)
							{
								attrclongnode.getNamedItem("id").setNodeValue(new_node1.getObjectId());
							}
							
							if(attrclongnode.getNamedItem("name")!= null)
							{
								attrclongnode.getNamedItem("name").setNodeValue(new_node1.getName());
							}
							if(attrclongnode.getNamedItem("alias")!= null)
							{
								attrclongnode.getNamedItem("alias").setNodeValue(new_node1.getAliasName());
							}
							if(attrclongnode.getNamedItem("icon")!= null)
							{
								attrclongnode.getNamedItem("icon").setNodeValue(new_node1.getRawIcon());
							}
							if(attrclongnode.getNamedItem("openIcon")!= null)
							{
								attrclongnode.getNamedItem("openIcon").setNodeValue(new_node1.getRawOpenIcon());
							}
							if(attrclongnode.getNamedItem("closeIcon")!= null)
							{
								attrclongnode.getNamedItem("closeIcon").setNodeValue(new_node1.getRawCloseIcon());
							}
							if(attrclongnode.getNamedItem("popupid")!= null)
							{
								attrclongnode.getNamedItem("popupid").setNodeValue(new_node1.getPopupId());
							}
							if(attrclongnode.getNamedItem("storageId")!= null)
							{
								attrclongnode.getNamedItem("storageId").setNodeValue(new_node1.getStorageId());
							}
			    		
			    		
							parent_node.appendChild(new_node); 
						}
					}
				}
				
				// recurse into the children; the first one that produced a new node wins
				if(parent_node.hasChildNodes())
			    {
					childnl=parent_node.getChildNodes();
					for (int s2 = 0; s2 < childnl.getLength(); s2++)
					{
						node = childnl.item(s2);
						if((node !=null)) 
						{
							// The new child appended above is visited too, but its id is the new
							// node's id, so it matches only if that equals parent_id.
							appendnode =addNode(node, parent_id,new_node1,getType);
							if(appendnode != null)
    						{
								return appendnode;
    						}
						}
					}
			    	return new_node;
		          
			      }
			}
	    	
	    	return new_node;
		}
		
	/**
	 * Looks two and three levels below parent_node for an element whose id equals old_node_id. A
	 * grandchild match is removed at once; a deeper match is removed only when its parent's name
	 * starts with the NAV1300 text. Each removal stops the scan of that level for the current
	 * child. Any exception ends the scan silently, and parent_node is returned.
	 */
	public Node removeNode(Node parent_node,String old_parent_name, NavTreeXmlDAO old_parent,String old_node_id)
	{
		Node new_node =null,sub_new_node =null,new_sub_node =null;
		NodeList new_nodes=null;
		NamedNodeMap attriList=null;
		String node_name="";
		
		Node subnode = null;
		if(parent_node == null)
			return new_node;
		
        NodeList nl=parent_node.getChildNodes();
        
       try
       {
       	for(int i=0;i<nl.getLength();i++)
           {
       		new_node =null;
           	new_node = nl.item(i);
           	if(new_node != null)
           	{
           		new_nodes = new_node.getChildNodes();
           		
           		
           		for(int j=0;j<new_nodes.getLength();j++)
           		{
           			sub_new_node =null;
           			sub_new_node = new_nodes.item(j);
           			if(sub_new_node != null && sub_new_node.toString().trim().length() > 1)
           			{
           			attriList=sub_new_node.getAttributes();
	       			if(attriList.getNamedItem("id").getNodeValue() != null && attriList.getNamedItem("id").getNodeValue().equalsIgnoreCase(old_node_id))
	       			{
	       				new_node.removeChild(sub_new_node);
	       				break;
	       			}
               			subnode=sub_new_node;
               			NodeList new_subnodes = subnode.getChildNodes();
               			attriList=subnode.getAttributes();
               			node_name="";
               			if(attriList.getNamedItem("name").getNodeValue() != null)
               			{
           					node_name=attriList.getNamedItem("name").getNodeValue();    					
               			}
               			for(int k=0;k<new_subnodes.getLength();k++)
               			{
               				new_sub_node=null;
               				new_sub_node = new_subnodes.item(k);
               				if(new_sub_node != null && new_sub_node.toString().trim().length() > 1)
               				{
               				attriList=new_sub_node.getAttributes();
               			
               				if(attriList.getNamedItem("id").getNodeValue() != null
               						&& attriList.getNamedItem("id").getNodeValue().equalsIgnoreCase(old_node_id)
               						&& node_name.trim().startsWith(NAV.getProperty("Navisphere.NAV1300")))
               				{
               					subnode.removeChild(new_sub_node);
               					break;
               				}
               				}
               			}
           			}
           			
           		}
           	}
       	}
       }
       catch (Exception e) 
       {
    	   
       }
		
	
		return parent_node;
	}
	
	/**
	 * Copies eight nodes from the shared vector into the mig* fields, so the vector needs at least
	 * 16 entries. A shorter vector throws at the first read and leaves every mig* field and the
	 * timing values unchanged. At 0%, the NAV0191 rate gives 540 seconds and NAV0195 gives 420.
	 */
	void assignDesValues()
	{
		try
		{
			Vector destDiskInfos =new Vector();
			new NavTreeXmlDAO();
			NavInternalFrame frame = null;
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(allFrames != null)
			{
				frame=(NavInternalFrame)allFrames[0];
			    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
			}
			
		    migSelectedDAO = (NavTreeXmlDAO)destDiskInfos.get(15);
		    System.out.println("The Mig Selected DAO Values are"+migSelectedDAO.getAliasName());
		    migSelectedDAOSP = (NavTreeXmlDAO)destDiskInfos.get(13);
		    migSelectedDAOParent = (NavTreeXmlDAO)destDiskInfos.get(14);
		    migSelectedDAOSPParent = (NavTreeXmlDAO)destDiskInfos.get(12);
		    migdestDAOParent = (NavTreeXmlDAO)destDiskInfos.get(0);
		    migdestDAOSPParent = (NavTreeXmlDAO)destDiskInfos.get(10);
		    migdestDAO = (NavTreeXmlDAO)destDiskInfos.get(8);
			migdestDAOSP	= (NavTreeXmlDAO)destDiskInfos.get(11);
			if(percent == 0)
			{
			if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191")))
				sec = 540;
			else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195")))
				sec = 420;
			}
			// percentInc is spread over the passes left. sec 420 gives 28 passes and a step of 100
			// / 28 = 3; 40% with sec 150 gives 60 / 10 = 6. With fewer than 15 seconds left, x is
			// 0 and the step stays as it was.
			int x = sec/15;
			if(x>0){
			percentInc = (100-percent)/x;
			}
		
		}
		catch(Exception e)
		{
			System.out.println("Error in AssignValues"+e); 
		}
	
	}
	
	/**
	 * Reads FILE11 and returns true when any lun element holds a groupLun child for this storage
	 * (CX1 for F3, otherwise CX2) containing an entry whose value is the selected LUN's number and
	 * whose migration item is "true". If parsing fails, doc stays null, and the lines below throw
	 * to the caller.
	 */
	public boolean getAvailableData()
	{
		Vector destDiskInfos =new Vector();
		NavInternalFrame frame = null;
		JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(allFrames != null)
		{
			frame=(NavInternalFrame)allFrames[0];
		    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
		}
		boolean migStatus = false;
		Document doc=null;
		String storageType="CX2";
		if(rootDAO.getStorageId().equalsIgnoreCase("F3")){
			storageType="CX1";
		}
		rootDAO.getName();
		try
		{
		    DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder=factory.newDocumentBuilder();
		   	doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		doc.getDocumentElement();
		NodeList nl = doc.getElementsByTagName("lun"); 
		
		Node objNode = null;
		NamedNodeMap attrnodenavi=null;
		int len= nl.getLength();
		for(int i=0; i<len; i++) 
		{ 
			objNode = nl.item(i); 
			if(objNode.hasChildNodes())
			{
				NodeList objchdnl = objNode.getChildNodes();
				for(int chdi=0;chdi <objchdnl.getLength();chdi++)
				{
					Node curobjchdNode = objchdnl.item(chdi);
					attrnodenavi=curobjchdNode.getAttributes();
					// The node type test comes first, so text nodes without an attribute map are
					// skipped before getNamedItem.
					if(curobjchdNode.getNodeType() == Node.ELEMENT_NODE && (attrnodenavi.getNamedItem("id")!= null)&& (attrnodenavi.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")))
		    		{
						if((attrnodenavi.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageType)))
						{
							NodeList objchd = curobjchdNode.getChildNodes(); 
							for(int chd=0;chd <objchd.getLength();chd++)
							{
								Node curobjNode = objchd.item(chd);
								NamedNodeMap attrobj=curobjNode.getAttributes();
								if(curobjNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String temp = selectedDAO.getObjectId();
									String sid_name = temp.substring(temp.indexOf("_")+1,temp.length());
									if((attrobj.getNamedItem("value").getNodeValue().equalsIgnoreCase(sid_name)))
									{
										
										selectedDAO.getAliasName();
										NamedNodeMap attrobjlun = null;
										if(curobjNode.hasChildNodes())
										{
											NodeList objchdlun = curobjNode.getChildNodes(); 
											for(int chdilun=0;chdilun <objchdlun.getLength();chdilun++)
											{
												Node curobjlun = objchdlun.item(chdilun);
												attrobjlun =curobjlun.getAttributes();
												if((curobjlun.getNodeType() == Node.ELEMENT_NODE) && (attrobjlun.getNamedItem("name")!= null)&&( attrobjlun.getNamedItem("name").getNodeValue().equalsIgnoreCase("migration")))
												{
													String temp1 =attrobjlun.getNamedItem("value").getNodeValue();
													 if(temp1 != null && temp1.equalsIgnoreCase("true"))
													 {
														migStatus = true;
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
			}
			
		
			
		return migStatus;
	}
	
	
	
		/**
		 * DefaultTreeModel throws IllegalArgumentException when the node has no parent, and it
		 * notifies its listeners of the removal.
		 */
		public void removeSourceLunFromTree(NavTreeXmlDAO lunname, String ParentName)
		{
			NavTreeXmlDAO lun = lunname;
			
			DefaultTreeModel model1;
			NavInternalFrame internalFrame = null;
			
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		    
		    if(allFrames != null)
		    {
		    	internalFrame=(NavInternalFrame)allFrames[0];
		    }
		   
			// Needs at least one NavInternalFrame open; otherwise internalFrame stays null and this
			// throws.
			model1 = (DefaultTreeModel)internalFrame.nttp.storageTree.getModel();
			
			model1.removeNodeFromParent(lun);
		}
	/**
	 * Moves the migrated LUN element in FILE25 from its source RAID group to the destination
	 * group. The destination is the RAID member whose name before "[" contains entry 0's alias
	 * before "[", inside the storage whose name contains rootDAO's alias. The source group matches
	 * sourceParent's alias up to one character before "[". The LUN element is swapped for an
	 * imported copy of CommonUtility.removedNode, which is renamed and placed in the destination
	 * group, and the file is written back.
	 */
	protected void updateStoretree()
	{
		DocumentBuilderFactory factory;
	    DocumentBuilder builder;
	    Document doc=null;
	    NodeList raidTag;
	    NodeList nl = null;
	    
	    try
		{
		    factory=DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder=factory.newDocumentBuilder();
		   	doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			
			Vector destDiskInfos =new Vector();
			new NavTreeXmlDAO();
			NavInternalFrame frame = null;
			
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(allFrames != null)
			{
				frame=(NavInternalFrame)allFrames[0];
			    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
			}
		
		    doc.getDocumentElement();
		    
			raidTag = doc.getElementsByTagName("object");

			Node objNode = null;
			NodeList objchdnl = null;
			Node curobjchdNode = null;
			NodeList objchd = null;
			Node curobjNode = null;
			NodeList objchdlun = null;
			Node curobjlun = null;
			NamedNodeMap attrobj=null,attrobjlun =null,attrobjcsObj=null;
			int len= raidTag.getLength();
			
			for(int i=0; i<len; i++) 
			{
				objNode = raidTag.item(i); 
				if(objNode.hasChildNodes())
				{
					objchdnl = objNode.getChildNodes();
					// RAID group on the destination side that receives the migrated LUN
					Node destRaidNode = null;
					for(int chdi=0;chdi <objchdnl.getLength();chdi++)
					{
						curobjchdNode = objchdnl.item(chdi);
						curobjchdNode.getAttributes();
						
						if(curobjchdNode.hasChildNodes())
						{
							objchd = curobjchdNode.getChildNodes();
							for(int chd=0;chd <objchd.getLength();chd++)
							{
								curobjNode = objchd.item(chd);
								attrobj=curobjNode.getAttributes();
								if(curobjNode.getNodeType() == Node.ELEMENT_NODE && (attrobj.getNamedItem("id")!= null) && attrobj.getNamedItem("id").getNodeValue().equalsIgnoreCase("RAID") && curobjNode.hasChildNodes())
								{
									objchdlun = curobjNode.getChildNodes();
									for(int curid = 0;curid < objchdlun.getLength();curid++)
									{
										curobjlun = objchdlun.item(curid);
										attrobjlun =curobjlun.getAttributes();
										if(curobjlun.getNodeType() == Node.ELEMENT_NODE && (attrobjlun.getNamedItem("id")!= null) && (attrobjlun.getNamedItem("id")!= null))
										{
											String temName = curobjlun.getAttributes().getNamedItem("name").getNodeValue();
											// Member names without "[" make indexOf return -1, and
											// substring throws into the outer catch.
											temName = temName.substring(0, temName.indexOf("["));
											String temRepName = ((NavTreeXmlDAO)destDiskInfos.elementAt(0)).getAliasName();
											temRepName = temRepName.substring(0, temRepName.indexOf("["));											
											
											if((curobjlun.getParentNode().getParentNode().getAttributes().getNamedItem("name").getNodeValue().indexOf(rootDAO.getAliasName()) != -1)&& (temName.indexOf(temRepName) != -1))
											{
												destRaidNode = curobjlun;
											}
										}
									}
									for(int curid = 0;curid < objchdlun.getLength();curid++)
									{
										curobjlun = objchdlun.item(curid);
										attrobjlun =curobjlun.getAttributes();
										if(curobjlun.getNodeType() == Node.ELEMENT_NODE && (attrobjlun.getNamedItem("id")!= null))
										{
											if((curobjlun.getParentNode().getParentNode().getAttributes().getNamedItem("name").getNodeValue().indexOf(rootDAO.getAliasName()) != -1)&&(curobjlun.getAttributes().getNamedItem("name").getNodeValue().trim().indexOf(sourceParent.getAliasName().substring(0,sourceParent.getAliasName().indexOf("[")-1)) != -1))
											{
												if(curobjlun.hasChildNodes())
												{
													NodeList lunList = curobjlun.getChildNodes();
													for(int id = 0;id < lunList.getLength();id++)
													{
														Node lunNode = lunList.item(id);
														NamedNodeMap lunAttrs =lunNode.getAttributes();
														if(lunNode.getNodeType() == Node.ELEMENT_NODE && (lunAttrs.getNamedItem("id")!= null) && (lunAttrs.getNamedItem("status")!= null))
														{
															if((lunAttrs.getNamedItem("alias").getNodeValue().indexOf(migSelectedDAO.getAliasName())) != -1)
															{
																// The number comes from the alias after its fourth
																// character: "LUN 12" gives 12.
																int luntem = Integer.parseInt(migSelectedDAO.getAliasName().substring(4));
																NodeList childnodelist = lunNode.getChildNodes();
																for(int delid = 0;delid < childnodelist.getLength();delid++)
																{
																	lunNode.removeChild(childnodelist.item(delid));
																}
																
																// The imported copy takes the old element's place
																// first and is then detached, so it can be
																// relabelled and inserted elsewhere.
																Node sourceLun = doc.importNode(CommonUtility.removedNode, true);
																
																lunNode.getParentNode().replaceChild(sourceLun,lunNode);
																
																Node movedLun = sourceLun.getParentNode().removeChild(sourceLun);
																
																NamedNodeMap movedAttrs =movedLun.getAttributes();
																movedAttrs.getNamedItem("name").setNodeValue(destDiskType);
																movedAttrs.getNamedItem("id").setNodeValue(migSelectedDAO.getObjectId());
																movedAttrs.getNamedItem("alias").setNodeValue(migSelectedDAO.getAliasName());
																
																if(destRaidNode != null) 
																{
																	destRaidNode.getLastChild();
																	if(destRaidNode.hasChildNodes())
																	{
																		nl = destRaidNode.getChildNodes();
																		for(int s1 = 0; s1 < nl.getLength();s1++ ) 
																		{
																			Node cn = nl.item(s1);
																			attrobjcsObj=cn.getAttributes();
																			if(cn.getNodeType() == Node.ELEMENT_NODE)
																			{
																				// The moved LUN goes before the first LUN with a
																				// larger number, which keeps the group ordered. A
																				// child whose alias starts with "P" does not end the
																				// loop, so the node may move again to a later
																				// position.
																				if(attrobjcsObj.getNamedItem("alias").getNodeValue().startsWith("LUN"))
																				{
																					int numstr = Integer.parseInt(attrobjcsObj.getNamedItem("alias").getNodeValue().substring(4));
																					// keep the LUNs ordered by number
																					if(luntem < numstr)
																					{
																						destRaidNode.insertBefore(movedLun,cn);
																						break;
																					}
																				}
																				else if(attrobjcsObj.getNamedItem("alias").getNodeValue().startsWith("P"))
																				{
																					destRaidNode.insertBefore(movedLun,cn);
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
									}
								}
							}
						}
					}	
				}	
				
			}
			
			// The whole navisphere element list is written back once, after every object element
			// has been processed.
			CommonUtility.updateXML(doc.getElementsByTagName("navisphere"),CommonUtility.getBaseFilePath(getClass().getResource("NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		}
	    	catch(Exception e)
	    	{
	    		System.out.println("Exception in update Raid"+e);
	    	e.printStackTrace();
	    	}
	}
	

	// This location is the base from which the XML file paths are resolved.
	// These statics are shared by all panels. sec and percent are stored as timeremain and
	// processstatus, and percent also decides whether cancelling asks for confirmation.
	// This is reset to false whenever setLUNDestLabel reloads the rate.
	
	
	

	/**
   * Moves the migrated LUN node under its destination parent in the storage tree XML file.
   */
	protected void updateSPStoretree()
	{
		// Performs the same move as updateStoretree, but between SP folders. The destination
		// folder's name must equal migdestDAOSPParent's alias and the source folder's name must
		// equal migSelectedDAOSPParent's alias, ignoring case. The LUN element whose alias
		// contains migSelectedDAOSP's alias is swapped for the removedNode copy, relabelled and
		// placed in number order.
		Document document = null;
		try {
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
			documentbuilderfactory.setIgnoringComments(true);
			documentbuilderfactory.setCoalescing(true);
			documentbuilderfactory.setIgnoringElementContentWhitespace(true);
			documentbuilderfactory.setValidating(false);
			// Do not resolve external entities or DTDs
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentbuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
			document = documentbuilder.parse(new File(
					CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE25"))));
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		try {

			new NavTreeXmlDAO();
			CommonUtility.getInternalFrame(
						    NavMainApplet.desktop.getAllFrames(),
							"com.lorriria.navisphere.client.framework.NavInternalFrame");
			
			
			document.getDocumentElement();

			NodeList listofpools = document.getElementsByTagName("object");
			int totalpools = listofpools.getLength();
			for (int s = 0; s < totalpools; s++) {
				Node node = listofpools.item(s);
				if (node.hasChildNodes()) {
					NodeList nodelistofstorage = node.getChildNodes();
					Node nodedestparent = null;
					for (int storageindex = 0; storageindex < nodelistofstorage.getLength(); storageindex++) {
						Node nodetolist = nodelistofstorage.item(storageindex);
						if (nodetolist.hasChildNodes()) {
							NodeList nllunmigration = nodetolist.getChildNodes();
							for (int luncount = 0; luncount < nllunmigration.getLength(); luncount++) {
								Node nodelun = nllunmigration.item(luncount);
								NamedNodeMap namednodemap = nodelun.getAttributes();
								if (nodelun.getNodeType() == Node.ELEMENT_NODE) {
									if(namednodemap.getNamedItem("id")!= null) {
										if (namednodemap.getNamedItem("name").getNodeValue()
												.equalsIgnoreCase(migdestDAOSPParent.getAliasName())) {
											nodedestparent = nodelun;
										}
									}
								}
							}
							for (int luncount = 0; luncount < nllunmigration.getLength(); luncount++) {
								Node nodelun = nllunmigration.item(luncount);
								NamedNodeMap namednodemap = nodelun.getAttributes();
								if (nodelun.getNodeType() == Node.ELEMENT_NODE) {
									if(namednodemap.getNamedItem("id")!= null) {
										if (namednodemap.getNamedItem("name").getNodeValue()
												.equalsIgnoreCase(migSelectedDAOSPParent.getAliasName())) {
											if (nodelun.hasChildNodes()) {
												NodeList nllunrg = nodelun.getChildNodes();
												for (int lunrgindex = 0; lunrgindex < nllunrg.getLength(); lunrgindex++) {
													Node nodelunrg = nllunrg.item(lunrgindex);
													NamedNodeMap namednodemaprg = nodelunrg.getAttributes();
													if (nodelunrg.getNodeType() == Node.ELEMENT_NODE) {
														if((namednodemaprg.getNamedItem("id")!= null) && (namednodemaprg.getNamedItem("status")!= null)) {
															if(namednodemaprg.getNamedItem("alias").getNodeValue().indexOf(migSelectedDAOSP.getAliasName())!= -1) {
																NodeList nlnodeList = nodelunrg.getChildNodes();
																for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
																	nodelunrg.removeChild(nlnodeList.item(thiscount));
																}
																Node removeNode = document.importNode(CommonUtility.removedNode, true);
																nodelunrg.getParentNode()
																.replaceChild(removeNode,
																		nodelunrg);
																Node removedNode = removeNode.getParentNode()
																		.removeChild(removeNode);
																NamedNodeMap nodenamemapRemoved =removedNode
																	.getAttributes();
																nodenamemapRemoved.getNamedItem("name").
																setNodeValue(destDiskType);
																 nodenamemapRemoved.getNamedItem("id")
																		.setNodeValue(migSelectedDAO.getObjectId());
																 nodenamemapRemoved.getNamedItem("alias")
																		.setNodeValue(migSelectedDAO.getAliasName());																	 
																 if(nodedestparent != null)
																 {																	 
																	 if (nodedestparent.hasChildNodes()) {
																		 NodeList nllunchild = nodedestparent.getChildNodes();
																		 for (int lncount = 0; lncount < nllunchild.getLength(); lncount++) {
																			 Node nodelunChild = nllunchild.item(lncount);
																			 NamedNodeMap namednodemapchild = nodelunChild.getAttributes();
																			 if (nodelunChild.getNodeType() == Node.ELEMENT_NODE) {
																				 if(namednodemapchild.getNamedItem("alias").getNodeValue().startsWith("LUN")){
																					// Destination aliases with an underscore are cut
																					// before the last one: "LUN 12_3" gives 12, and "LUN
																					// 9" gives 9.
																					int removedLun = Integer.parseInt((migSelectedDAO.getAliasName()).substring(4));
																					int lpadLun = 0; 
																					String aliasName = namednodemapchild.getNamedItem("alias").getNodeValue();
																					if (aliasName.lastIndexOf("_") != -1)
																						 lpadLun = Integer.parseInt((namednodemapchild.getNamedItem("alias").getNodeValue()).substring(4,(namednodemapchild.getNamedItem("alias").getNodeValue()).lastIndexOf("_")));
																					else
																						lpadLun = Integer.parseInt((namednodemapchild.getNamedItem("alias").getNodeValue()).substring(4));
																					
																					if(removedLun < lpadLun) {
																						nodedestparent.insertBefore(removedNode, nodelunChild);
																						break;
																					}
																				 }
																				 else if((namednodemapchild.getNamedItem("alias").getNodeValue()).startsWith("P")) {
																					 nodedestparent.insertBefore(removedNode, nodelunChild);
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
									}
								}
							}
						}
					}
				}
			}
			// The file is written after every object element has been processed; an exception
			// earlier skips the write.
			CommonUtility.updateXML(document.getElementsByTagName("navisphere"), 
					CommonUtility.getBaseFilePath(this.getClass().getResource("NavLUNPropertyPanel.class"), NAV.getProperty("Navisphere.FILE25")));

		} catch (Exception ie) {
			System.out.println("Exception in update spppp" + ie);
			ie.printStackTrace();
		}
	}

	/**
   * storeMigrationStatus() for storing the migration information in the
   * migration XML file
   */

	public void storeMigrationStatus(String incomingAction) {
		// With "store", the migration element gets process id 1, sec, percent followed by "%", the
		// rate from entry 6 and the storage name and id, and the Source fields are filled from
		// migSelectedDAO. Any other action blanks the migration attributes and leaves the Source
		// fields as they are. The Destination fields are written from entries 1 to 5 for both
		// actions.
		Document document = null;
		try {
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();

			documentbuilderfactory.setIgnoringComments(true);
			documentbuilderfactory.setCoalescing(true); // Convert CDATA to Text nodes
			documentbuilderfactory.setIgnoringElementContentWhitespace(true);
			documentbuilderfactory.setValidating(false);
			// Do not resolve external entities or DTDs
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentbuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
			document = documentbuilder.parse(new File(CommonUtility.getBaseFilePath( this.url, NAV.getProperty("Navisphere.FILE12"))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		 Vector values = new Vector();
		 JInternalFrame[] desktopPane = CommonUtility.getInternalFrame(
				    NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if (desktopPane != null) {
				values = ((NavInternalFrame) desktopPane[0]).nttp.storageTree
						.getDesLUNValues();
				
		}
		NavTreeXmlDAO xmlDAO = CommonUtility
		.getObjectById(rootDAO.getObjectId());
		// Storage name and id come from the tree node that rootDAO's id resolves to.
		String storagename = xmlDAO.getName();
		String storageid = xmlDAO.getObjectId();
		
		document.getDocumentElement();
		NodeList rootnode = document.getElementsByTagName("lunmigration");
		NodeList removedchildrennode = document.getElementsByTagName("removednode");
		
		// The first child of the first removednode element is dropped whenever it has one. The
		// document must contain a removednode element, or this throws.
		int totalpools = rootnode.getLength();
		String rumovedAction = "store";
		Node nodeRemovedNodes = removedchildrennode.item(0);
		if(rumovedAction.equalsIgnoreCase("store")) {			
			
			if (nodeRemovedNodes.hasChildNodes()) {
				Node removedChild = nodeRemovedNodes.getFirstChild();
				removedChild.getParentNode().removeChild(removedChild);
			}

			
		}
		else {
			Node removedChild = nodeRemovedNodes.getFirstChild();
			removedChild.getParentNode().removeChild(removedChild);
		}
				

		for (int s = 0; s < totalpools; s++) {
			Node node = rootnode.item(s);
			
			if (node.hasChildNodes()) {
				NodeList nodelistuncategories = node.getChildNodes();
				for (int uncategory = 0; uncategory < nodelistuncategories
						.getLength(); uncategory++) {
					Node nodetolist = nodelistuncategories.item(uncategory);
					
					if (nodetolist.getNodeName().equalsIgnoreCase("migration")) {
					NamedNodeMap namednodemap = nodetolist.getAttributes();
							// The == test matches because every call in this file passes the
							// "store" literal. A string equal to it but built at run time would
							// take the clearing branch.
							if(incomingAction=="store") {
								namednodemap.getNamedItem("process_id").setNodeValue("1");
								namednodemap.getNamedItem("timeremain").setNodeValue(
										String.valueOf(sec));
								namednodemap.getNamedItem("processstatus").setNodeValue(String.valueOf(percent)+"%");
								// Entry 6 of the shared vector is the rate that btnApply writes
								// and setLUNDestLabel reads.
								namednodemap.getNamedItem("migrationrate").setNodeValue(values.elementAt(6).toString());
								namednodemap.getNamedItem("storageName").setNodeValue(storagename);
								namednodemap.getNamedItem("storageId").setNodeValue(storageid);
							}
							else {
								namednodemap.getNamedItem("process_id").setNodeValue("");
								namednodemap.getNamedItem("timeremain").setNodeValue("");
								namednodemap.getNamedItem("processstatus").setNodeValue("");
								namednodemap.getNamedItem("migrationrate").setNodeValue("");
								namednodemap.getNamedItem("storageName").setNodeValue("");
								namednodemap.getNamedItem("storageId").setNodeValue("");
							}
						
					}
					if (nodetolist.hasChildNodes()) {
						NodeList nllunmigration = nodetolist.getChildNodes();
						for (int luncount = 0;
							luncount < nllunmigration.getLength();
							luncount++) {
							Node n = nllunmigration.item(luncount);
						    NamedNodeMap namednodemap = n.getAttributes();							
							if (n.getNodeType() == Node.ELEMENT_NODE) {							
								if (namednodemap.getNamedItem("name")
									.getNodeValue()
									.equalsIgnoreCase("Source")) {
								NodeList nlnodeList = n.getChildNodes();
								for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
									Node thisnode = nlnodeList.item(thiscount);
									NamedNodeMap namedNodeMap = thisnode.getAttributes();
									if (thisnode.getNodeType() == Node.ELEMENT_NODE) {
									if(incomingAction=="store") {
										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
											namedNodeMap.getNamedItem("value").setNodeValue(migSelectedDAO.getAliasName());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
											// Only the number after the first underscore is
											// stored: "LUN_7" gives "7".
											namedNodeMap.getNamedItem("value").setNodeValue(migSelectedDAO.getObjectId().substring(migSelectedDAO.getObjectId().indexOf("_") + 1));
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(9).toString());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue("0");
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
											namedNodeMap.getNamedItem("value").setNodeValue("FC");
										}
										if(namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("sp")) {
											namedNodeMap.getNamedItem("value").setNodeValue("parent");
										}
									}
									else {
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}

											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
										
										
									}
								}
							} // end of for loop
						} // end of source if
					// Unlike the Source block, this block runs for both actions, so a clear still
					// writes the destination values.
					if (namednodemap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Destination")) {
								System.out.println("Came to destinations ");
								NodeList nlnodeList = n.getChildNodes();
								for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
									Node thisnode = nlnodeList.item(thiscount);
									NamedNodeMap namedNodeMap = thisnode.getAttributes();
									if (thisnode.getNodeType() == Node.ELEMENT_NODE) {
										// Destination fields from the layout NavTree.startProcess reads
										// back: 2 name, 1 id, 4 capacity, 3 RAID id, 5 RAID type.
										String destVal = (String) values.elementAt(1);
										
										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(2).toString());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(4).toString());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(3).toString());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(5).toString());
										}
										if(namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("sp")) {
											namedNodeMap.getNamedItem("value").setNodeValue("parent");
										}
									}
								}
							} //end of destination
						} // end of elementnode if
					} // end of for loop for lunmigration
				} // end of node has children
			} // end of for loop for lun migration cats.
				// This call sits inside the loop, so the file is written once per lunmigration
				// element that has children.
				CommonUtility.updateXML(
					document.getElementsByTagName("lunmigration"),
					CommonUtility.getBaseFilePath( this.getClass()
									    .getResource(
								    "NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE12")));
			}
		} // end of for each node lun migration
	
	}
	
	public void closeLunPropertyView() {
		System.out.println("Colde the Lun proprty view");
		frame.dispose();
	}
	
	/**
	 * Looks through up to 50 threads of the current thread's group and its subgroups. It stops the
	 * first one named "LUNMigration" in any case and ends the search there, whether that thread
	 * was alive or not. Threads past the fiftieth are not seen.
	 */
	public void checkThreadisRunning() {
		System.out.println("Came inside the Check thred is Running");
		ThreadGroup g = Thread.currentThread().getThreadGroup();
		Thread ts[] = new Thread[50];
		int num =g.enumerate(ts);
		for(int i=0;i<num;i++) {
			if(ts[i].getName().equalsIgnoreCase("LUNMigration")) {				  
			if(ts[i].isAlive())
				ts[i].stop();
			break;
			}
		}
	}
	
	/**
	 * Fills the migration tab from the shared vector: the destination id from entry 1, the name
	 * from migSelectedDAOSP up to "[", and the rate from entry 6, which also becomes
	 * lastMigrationRate.
	 */
	public void setLUNDestLabel() {
		Vector vecpoollunlist = new Vector();
		new NavTreeXmlDAO();
		JInternalFrame[] desktopPane = CommonUtility.getInternalFrame(
			    NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");
	
		if (desktopPane != null) {
			vecpoollunlist = ((NavInternalFrame) desktopPane[0]).nttp.storageTree
	                    .getDesLUNValues();
		}
		String desLunName = migSelectedDAOSP.getName();
		desLunName = desLunName.substring(0, desLunName.indexOf("["));
		lblDesLUNIdVal.setText(vecpoollunlist.elementAt(1).toString());
		lblDesLunNameVal.setText(desLunName);
		// Selecting the item can raise the combo's item event. Clearing the flag afterwards keeps
		// this load from counting as a user change.
		cmbMigrationRate.setSelectedItem((vecpoollunlist).elementAt(6));
		lastMigrationRate = vecpoollunlist.elementAt(6).toString();
		migrationRateChanged = false;
	}
	
	/**
	 * The flag is set before the dialog opens, so it stays set whatever the answer. At 100% no
	 * confirmation is shown, and any exception is ignored.
	 */
	public void btnCancelMigration_actionPerformed(ActionEvent e) {
		 try {
		bmigcanceled=true;
		JFrame frame =new JFrame();
		String title = NAV.getProperty("Navisphere.NAV0856");
		String body = title + selectedDAO.getAliasName();
		String title1 = NAV.getProperty("Navisphere.NAV0655");
		String title2 = NAV.getProperty("Navisphere.NAV0635");
			String imgPath = CommonUtility.getBaseFilePath(this.url,"/images/tree/nv_window.gif");
		if(percent<100)
		{
			NavConfirmDialog navconfirm = new NavConfirmDialog(frame, this, title2,imgPath, null, body, title1);
			navconfirm.setTextAreaReSize(20, 100);
			NavMainApplet.desktop.add(navconfirm);
		}			
		 }catch (Exception ex) {
			 
		 }
	}
		




    /**
     * Any rate selection marks the rate as changed and enables Apply.
     */
    public void cmbMigrationRate_itemstatechanged(ItemEvent ie)
    {
         migrationRateChanged = true;
         btnApply.setEnabled(true);
    }

    /**
     * Closes when the typed name equals the current name before "[". Otherwise, if Apply is
     * enabled, it opens a NavPopConfirmDialog listing the new name; if Apply is disabled, it
     * closes without saving.
     */
    public void btnOK_actionPerformed(ActionEvent e)
    {

System.out.println("The Ok Funmction call Twice");
    URL url= getClass().getResource("NavLUNPropertyPanel.class");
    String selectedLunName = selectedDAO.getName().substring(0, selectedDAO.getName().indexOf("["));
    if(txtLUNName.getText().trim().equals(selectedLunName)){
System.out.println("Else part Worked");

    frame.dispose();
   }else{

    if(btnApply.isEnabled()){
        migrationRateChanged=false;
        JFrame frame1 = new JFrame();
        NavPopConfirmDialog confirm=null;
        StringBuffer strBuff = new StringBuffer();
        String lunName = txtLUNName.getText().trim();
                System.out.println("the Text Lunn Name is"+lunName);
        strBuff.append("Following Changes will be made.\n");
        strBuff.append("-Set LUN Name to "+txtLUNName.getText().trim());
        String strButton1 = NAV.getProperty("Navisphere.NAV0655");
        // The message carries the owning frame's title after "Confirm :".
        String message = "Confirm :" + frame.title;
        String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String propImage = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        confirm = new NavPopConfirmDialog(frame1,this,message,barImage,propImage,strBuff.toString(),strButton1);
        confirm.setSize(new Dimension(360,200));
        NavMainApplet.desktop.add(confirm);
        }else
            frame.dispose();



        }


    }
             /**
              * Disables each cache box that is unchecked, so it cannot be checked again in this
              * panel. When the rate was changed, the new rate is written into entry 6 of the
              * shared vector before the NavConfirmDialog asks, so the vector holds it whatever the
              * answer. Apply stays enabled afterwards.
              */
             public void btnApply_actionPerformed(ActionEvent e){


        if(!chkReadCache.isSelected())
        chkReadCache.setEnabled(false);

        if(!chkWriteCache.isSelected())
        chkWriteCache.setEnabled(false);

        if(migrationRateChanged)
        {
            String imgPath=null;
            String migrationRate = cmbMigrationRate.getSelectedItem().toString();
            JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop
                .getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                                       ((NavInternalFrame) frames[0]).nttp.storageTree.getDesLUNValues().setElementAt(cmbMigrationRate.getSelectedItem(),6);
                                       }
                                       JFrame frame1 = new JFrame();
                                       NavConfirmDialog confirm=null;
                                       String strButton1 =  NAV.getProperty("Navisphere.NAV0666");
                                       strButton1 = strButton1 +
                                       NAV.getProperty("Navisphere.NAV0558")+migrationRate;
                                       String strButton2 = NAV.getProperty("Navisphere.NAV0655");
                                       String message = NAV.getProperty("Navisphere.NAV1224") + frame.title;
                                       String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
                                       confirm = new NavConfirmDialog(frame1,this,message,barImage,imgPath,strButton1,strButton2);
                                       confirm.setTextAreaReSize(20,100);
                                       NavMainApplet.desktop.add(confirm);
                                    }
                                                    btnApply.setEnabled(true);
                              }

  /**
   * Under each node named "SP A" or "SP B", the first child whose name ends with the NAV0952 text
   * gets that text replaced by NAV0951. In the NAV2051 subtree, the same is done for the first
   * such member of each group with more than one child. Each change reloads that node and sets
   * IsHalted on the first storage tree.
   */
  private void changeLUNHalted(){

    NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO.getObjectId());
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
      String strName = localEntityNode.getName();
      if ((strName.equalsIgnoreCase("SP A")) || (strName.equalsIgnoreCase("SP B"))) {

          Enumeration localEnumeration2 = localEntityNode.children();
          while (localEnumeration2.hasMoreElements()) {

            NavTreeXmlDAO localEntityNode1 = (NavTreeXmlDAO)localEnumeration2.nextElement();
            String strLunName1 = localEntityNode1.getName();
            if (strLunName1.trim().endsWith(NAV.getProperty("Navisphere.NAV0952")))
            {
                // The name is cut at the first occurrence of the NAV0952 text, so anything after
                // it is dropped too.
                String lunName = strLunName1.substring(0, strLunName1.indexOf(NAV.getProperty("Navisphere.NAV0952")));
                localEntityNode1.setName(lunName+NAV.getProperty("Navisphere.NAV0951"));
                JInternalFrame[] frames = null;
                frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                    ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode1);
                    ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                }
                break;
            }
          }
      }else
    if(strName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
    {
          Enumeration localEnumeration4  = localEntityNode.children();
          while(localEnumeration4.hasMoreElements())
          {
            NavTreeXmlDAO localEntityNode3 = (NavTreeXmlDAO)localEnumeration4.nextElement();
            if(localEntityNode3.getChildCount() > 1)
            {
              Enumeration localEnumeration5 = localEntityNode3.children();
              while(localEnumeration5.hasMoreElements())
              {
                NavTreeXmlDAO localEntityNode4 = (NavTreeXmlDAO)localEnumeration5.nextElement();
                String strDiskName = localEntityNode4.getName();
                if (strDiskName.trim().endsWith(NAV.getProperty("Navisphere.NAV0952")))
                {
                    String diskName= strDiskName.substring(0, strDiskName.indexOf(NAV.getProperty("Navisphere.NAV0952")));
                    localEntityNode4.setName(diskName+NAV.getProperty("Navisphere.NAV0951"));
                    JInternalFrame[] frames = null;
                    frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                            "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    if (frames != null) {
                        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode4);
                        ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                    }
                     break;
                    }
                }
              }
            }
          }
        }
    }

    /**
     * Renames SP children and group members whose names start with the selected LUN's name before
     * "[" to the typed name plus their own bracketed suffix. For example, typed "Data" and "LUN 5
     * [5; RAID 5]" give "Data [5; RAID 5]". Only the first match per parent is changed; that node
     * is reloaded and IsHalted is set.
     */
    private void changeLunStatustoMigration(){

    NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO.getObjectId());
    String selectedLunName = selectedDAO.getName();
    selectedLunName = selectedLunName.substring(0, selectedLunName.indexOf("["));
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
      String nodeName = localEntityNode.getName();
      String dType ="";
      if ((nodeName.equalsIgnoreCase("SP A")) || (nodeName.equalsIgnoreCase("SP B"))) {

          Enumeration localEnumeration2 = localEntityNode.children();
          while (localEnumeration2.hasMoreElements()) {

            NavTreeXmlDAO localEntityNode1 = (NavTreeXmlDAO)localEnumeration2.nextElement();
            String strLunName1 = localEntityNode1.getName();
            if (strLunName1.trim().startsWith(selectedLunName))
            {
                dType = strLunName1.substring(strLunName1.indexOf("["),strLunName1.length());
                localEntityNode1.setName(txtLUNName.getText().trim()+" "+dType);
                JInternalFrame[] frames = null;
                frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                    ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode1);
                    ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                }
                break;
            }
          }
      }else
    if(nodeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
    {
          Enumeration localEnumeration4  = localEntityNode.children();
          while(localEnumeration4.hasMoreElements())
          {
            NavTreeXmlDAO localEntityNode3 = (NavTreeXmlDAO)localEnumeration4.nextElement();
            if(localEntityNode3.getChildCount() > 1)
            {
              Enumeration localEnumeration5 = localEntityNode3.children();
              while(localEnumeration5.hasMoreElements())
              {
                NavTreeXmlDAO localEntityNode4 = (NavTreeXmlDAO)localEnumeration5.nextElement();
                String strDiskName = localEntityNode4.getName();
                if (strDiskName.trim().startsWith(selectedLunName))
                {
                    String suffixLun= strDiskName.substring(strDiskName.indexOf("["),strDiskName.length());
                    localEntityNode4.setName(txtLUNName.getText().trim()+" "+suffixLun);
                     JInternalFrame[] frames = null;
                     frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                             "com.lorriria.navisphere.client.framework.NavInternalFrame");
                     if (frames != null) {
                         ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode4);
                         ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                     }
                     break;
                    }
                }
              }
            }
          }
        }
    }

       /**
        * Shows the cancel success message, then restores the destination through
        * insertDestLunToTree before closing the frame.
        */
       public void showCancelMigrationSuccesDialog(){
       URL url= getClass().getResource("NavMigrationPanel.class");
       JFrame frame1 = new JFrame();
       NavSuccessErrorDialog sucess=null;
       String strButton1 =  NAV.getProperty("Navisphere.NAV2161")+selectedDAO.getAliasName();
       strButton1 =strButton1+NAV.getProperty("Navisphere.NAV2079");
       String strButton2 = NAV.getProperty("Navisphere.NAV2162");
       String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
       sucess = new NavSuccessErrorDialog(frame1,this,strButton2,barImage,null,strButton1);
       sucess.setTextAreaReSize(400,130);
       NavMainApplet.desktop.add(sucess);
       insertDestLunToTree("","");
       frame.dispose();

        }

    /**
     * After a cancel, it hands over to the cancel dialog. Otherwise it shows the success message,
     * stops the worker, shifts sec by the rate change and closes the frame.
     */
    public void showSuccesDialog(){
        if(bmigcanceled){
            showCancelMigrationSuccesDialog();
        }else{
            URL url= getClass().getResource("NavLUNPropertyPanel.class");
            JFrame frame1 = new JFrame();
            NavSuccessErrorDialog sucess=null;
            String strButton1 = NAV.getProperty("Navisphere.NAV0687")+frame.title;
            String strButton2 = NAV.getProperty("Navisphere.NAV0678");
            String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
            String propImage = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
            migrationRateChanged =false;
            sucess = new NavSuccessErrorDialog(frame1,this,strButton1,barImage,propImage,strButton2);
            NavMainApplet.desktop.add(sucess);
            // MigrationThread is set only while the LUN migrates; a rename alone has none to stop.
            if(MigrationThread!=null) MigrationThread.stop();
            String str= "";
            String rate=cmbMigrationRate.getSelectedItem().toString().trim().toUpperCase();
            synchronized(NavLUNPropertyPanel.class){
            lastMigrationRate = lastMigrationRate.trim().toUpperCase();
            // Shift the remaining migration time according to the change of rate
            if(!lastMigrationRate.equalsIgnoreCase(rate)){
                // Shifts by target rate. To NAV0191: add 120 from NAV0195, or 240 from any other
                // rate. To NAV0195: subtract 120 from NAV0191, or add 120 otherwise. To any other
                // rate: subtract 240 from NAV0191, or 120 from NAV0195. Reaching zero forces 100%:
                // sec 200 going from NAV0191 to another rate gives -40, which is clamped to 0.
                if(rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                        sec=sec+(120);
                    }else{
                        sec=sec+(240);
                    }
                }
                else if (rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                        sec=sec-(120);
                        if(sec<=0){
                            sec=0;
                            percent =100;
                        }
                    }else{
                        sec=sec+(120);
                    }
                }else{
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                        sec=sec-(240);
                    }
                    else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                        sec=sec-(120);
                    }
                    if(sec<=0){
                        sec=0;
                        percent =100;
                    }
                }
            }
            }
        }
        frame.dispose();
    }
    /**
     * Applies the name field to the tree and the XML. It renames the matching LUN nodes under the
     * F3 or F4 storage node. Then, when a storage tree frame is open, it updates the store tree
     * and LUN XML files and the storage group copy, and refreshes every tree.
     */
    public void updateStorageXML(){
    NavTreeXmlDAO tempDAO= new NavTreeXmlDAO();
    String dragged_ID = selectedDAO.getObjectId();
    SelectedLun = selectedDAO.getName();
    // Must run before lunId is derived, because it sets LunName to the selected object id.
    LunDAO= getSelectedLunParentName(dragged_ID);
    String obID= selectedDAO.getObjectId();
    String lunName = txtLUNName.getText().trim();
    // SelectedLun was read before the rename loop below, so its "[" suffix is the original one.
    SelectedLun = SelectedLun.substring(SelectedLun.indexOf("["),SelectedLun.length());
    lunName=lunName.trim()+" "+SelectedLun;
    // The LUN number is taken from two characters after the first "N": "LUN_5" gives "5".
    String lunId = LunName.substring(LunName.indexOf("N")+2,LunName.length());
    String storageId = selectedDAO.getStorageId();
    String LUNS ="";
    String SPName;
    String deviceId;
    NavTreeXmlDAO dao = null;
    if(storageId.equals("F3")){
        SPName="CX1";
        deviceId="F3";
        dao = CommonUtility.getObjectById(deviceId);
    }else{
        SPName="CX2";
        deviceId="F4";
        dao = CommonUtility.getObjectById(deviceId);
    }
    JInternalFrame[] frames = null;
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
        // LUN nodes (popup id 3) are matched by object id, and nodes without an id are skipped. Each match keeps
        // its own bracketed suffix after the new text. For example, "Data" with "LUN 5 [RAID5]"
        // gives "Data [RAID5]", and a storage group's copy keeps its host.
        if((localEntityNode.getObjectId()!=null)&&(localEntityNode.getObjectId().equalsIgnoreCase(selectedDAO.getObjectId()))&&"3".equals(localEntityNode.getPopupId())){
            localEntityNode.setName(txtLUNName.getText().trim()+" "+localEntityNode.getName().substring(localEntityNode.getName().indexOf("[")));
            localEntityNode.setAliasName(txtLUNName.getText().trim());
            localEntityNode.setType(selectedDAO.getType());
        }
    }
    frames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    if(frames!=null){
        NavUpdateStoreTreeXML updateStoreTreeXML = new NavUpdateStoreTreeXML(LunDAO,
                txtLUNName.getText().trim(),LunName,lunName,obID,selectedDAO.getType());
        // The LUN XML gets the storage name CX1 or CX2, the LUN number and the new name.
        NavUpdateLunXML updateLunXML = new NavUpdateLunXML(SPName,lunId,txtLUNName.getText().trim(),"0","0");
        UpdateStorageGroupLun(selectedDAO.getObjectId(),selectedDAO,"sfhsd");

        for(int r=0;r<frames.length;r++){
            ((NavInternalFrame) frames[r]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[r]).nttp.storageTree.repaint();
        }

        }
    }

/**
 * Searches the first subtree under the tree root for nodes of the same storage whose names contain
 * "[" and whose id equals devName. When such a node's great-grandparent name starts with "Storage
 * Group", its FILE25 item name is rewritten and the trees are refreshed. Each match parses and
 * writes the file again.
 */
private void UpdateStorageGroupLun(String devName,NavTreeXmlDAO storGroupLunNode,String sType)
{
   DefaultMutableTreeNode localDefaultMutableTreeNode = (DefaultMutableTreeNode)storGroupLunNode.getRoot();
   DefaultMutableTreeNode localTreeNode = (DefaultMutableTreeNode)localDefaultMutableTreeNode.getChildAt(0);
   Enumeration localEnumeration = localTreeNode.depthFirstEnumeration();
    while (localEnumeration.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration.nextElement();
      if(localEntityNode.getStorageId().equalsIgnoreCase(storGroupLunNode.getStorageId()))
      {
        if(localEntityNode.getName().indexOf("[")!=-1 )
        {
          if(localEntityNode.getObjectId().equalsIgnoreCase(devName.trim()))
          {
   	    NavTreeXmlDAO lunNode = (NavTreeXmlDAO)localEntityNode.getParent().getParent().getParent();
            if(lunNode.getName().startsWith("Storage Group"))
            {
               System.out.println("Success in Lun tracing ......... SPA ");
               // The storage group's item takes the copy's name as the tree shows it, host included.
               updateNode(localEntityNode,localEntityNode.getName(),false);
               refreshTree();
              }
            }
          }

   	}
    }
}

    /**
     * Calls updateUI and repaint on the storage tree of every open NavInternalFrame.
     */
    private  void refreshTree(){

       JInternalFrame[] frames = null;
       frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
       if(frames!=null){
       for(int k=0;k<frames.length;k++){
            ((NavInternalFrame) frames[k]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[k]).nttp.storageTree.repaint();
            }
       }
    }
    /**
     * Rewrites either the "icon" attribute (flag true) or the "name" attribute of every "item"
     * whose storageId, id and parent's id match the node. Each call re-parses and rewrites the whole file.
     */
    private void updateNode(NavTreeXmlDAO node,String strValue,boolean flag){
        // The file is read through the class-resource path to FILE25 and written to the
        // storeTree.xml path resolved from url. The node's parent must be a NavTreeXmlDAO, and
        // each item needs a storageId attribute. Any exception is printed, and then nothing is
        // written.
        try{
               DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
               factory.setIgnoringComments(true);
               factory.setCoalescing(true);
               factory.setIgnoringElementContentWhitespace(true);
               factory.setValidating(false);
               factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
               factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               DocumentBuilder builder = factory.newDocumentBuilder();
               Document document = builder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
               Node itemNode=null;
               NodeList itemNodeList=document.getElementsByTagName("item");
               NodeList navisphereNodes = document.getElementsByTagName("navisphere");
               for(int i=0;i<itemNodeList.getLength();i++){
                  itemNode = itemNodeList.item(i);
                    if(itemNode!=null){
                       NamedNodeMap map = itemNode.getAttributes();
                       Node nodeName = map.getNamedItem("name");
                       Node nodeId = map.getNamedItem("id");
                       Node storageIds = map.getNamedItem("storageId");
                       if((node.getStorageId()!=null) && storageIds.getNodeValue().equalsIgnoreCase(node.getStorageId()))
                       {
                           if(nodeName.getNodeValue() != null && nodeName.getNodeValue().length() > 0)
                           {
                               // An item matches only when its parent element's id equals the tree
                               // node's parent id, so copies of the same LUN under other parents
                               // are left alone.
                               if(node.getObjectId().equalsIgnoreCase(nodeId.getNodeValue())
                                && ((Element) itemNode.getParentNode()).getAttribute("id").equals(((NavTreeXmlDAO) node.getParent()).getObjectId()))
                               {
                                   if(flag){
                                       NamedNodeMap map1 = itemNode.getAttributes();
                                       Node iconType = map1.getNamedItem("icon");
                                       iconType.setNodeValue(strValue);
                                    }else{
                                       NamedNodeMap map2 = itemNode.getAttributes();
                                       Node name = map2.getNamedItem("name");
                                       name.setNodeValue(strValue);
                                    }

                               }
                            }
                        }

                     }
                 }
               CommonUtility.updateXML(navisphereNodes,CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
            }catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Sets LunName to str as a side effect, which updateStorageXML relies on. Returns the parent
     * of the last node, in depth-first order under LunFolders, whose object id starts with str, or
     * null when none does.
     */
    public NavTreeXmlDAO getSelectedLunParentName(String str){
        new NavTreeXmlDAO();
        NavTreeXmlDAO tempDAO= null;
        LunName = str;
        NavTreeXmlDAO tree = CommonUtility.getObjectById(rootDAO,"LunFolders");
        Enumeration localEnumeration1 = tree.depthFirstEnumeration();
        NavTreeXmlDAO localEntityNode = null;
        while (localEnumeration1.hasMoreElements())
        {
          localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
          if(localEntityNode.getObjectId().startsWith(LunName)){
            tempDAO = (NavTreeXmlDAO) localEntityNode.getParent();
          }

        }
        tree=null;
        return tempDAO;
        }

}
