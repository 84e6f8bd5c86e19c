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

public class NavLUNPropertyPanel extends JPanel {
  /**
   * Static, so every panel shares one language object, and each constructor and main call
   * initResources on it before any property is read.
   */
  static NAVLanguage NAV = new NAVLanguage();
  /**
   * Field initializers run before the constructor body, so every component created here exists
   * before jbInit runs.
   */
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
   * The titled borders stay null until they are assigned, and must be set before any panel uses
   * them.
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
 * The tables stay null until they are created, unlike the scroll panes above.
 */
NavJTable tblDisk;
NavJTable tblFolder;
NavJTable tblHost;
NavLUNPropertyFrame frame;
NavTreeXmlDAO selectedDAO;
NavTreeXmlDAO rootDAO;
String raidID = "";
String raidType = "";
String driveType = "";
  private DocumentBuilderFactory dbf;
  private DocumentBuilder db;
  private Document doc;
  /**
   * Resolves this class file through the class loader and is null if the resource cannot be found.
   */
  java.net.URL url = getClass().getResource("NavLUNPropertyPanel.class");
  public String capacity_val;
	  public String status_val = "";
  protected String diskDrive = "";
	  String raidId = "";
  String sourceRaidId = "";
  Font f;
  NavTreeXmlDAO tempDAO = null; 
  NavTreeXmlDAO destSPDAOParent= null;
  NavTreeXmlDAO destSPDAO= null;
  NavTreeXmlDAO sourceSPDAOParent= null;
   NavTreeXmlDAO sourceSPDAO= null;
  	  String destdisktype="";
Vector DesLUNValues=new Vector();
Vector dataVector=new Vector();
public String LunName="";
public String SelectedLun="";
NavTreeXmlDAO LunDAO=null;
String destDiskType="";
NavTreeXmlDAO sourceParent=null;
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
  boolean showMigration=false;
  String process_id="";
String timeremain="";
String processstatus="";
String migrationrate="";
String storageId="";
String storageName="";
/**
 * Static and public, so one value is shared by every panel instance and can be changed from
 * outside the class.
 */
public static int sec=300;
public static int percent=0;
NavTreeXmlDAO migSelectedDAO=null;
NavTreeXmlDAO migSelectedDAOSP=null;
NavTreeXmlDAO migSelectedDAOParent=null;
NavTreeXmlDAO migSelectedDAOSPParent=null;
NavTreeXmlDAO migdestDAO=null;
NavTreeXmlDAO migdestDAOSP=null;
NavTreeXmlDAO migdestDAOParent=null;
NavTreeXmlDAO migdestDAOSPParent=null;
/**
 * Static, so one panel changing the flag is seen by all other instances.
 */
public static boolean migrationRateChanged=false;
String lastMigrationRate="";
int percentInc=5;


boolean bmigcanceled=false;
protected String diskId="";

  // Construct the panel

  public NavLUNPropertyPanel( NavTreeXmlDAO rootDAO, NavLUNPropertyFrame frame,String lunName, NavTreeXmlDAO selectedDAO) {
    // Resources must be loaded before the font name is looked up below.
    NAV.initResources();
    // The font is built before jbInit, so it is ready when the layout code runs.
    f=new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
    // An exception from jbInit is only printed, so the constructor still returns a panel that may
    // be only partly laid out.
    try {
		// The references are assigned before jbInit, so they are already set while it runs.
		this.frame = frame;
		this.selectedDAO = selectedDAO;
		this.rootDAO = rootDAO;
		jbInit();
    } catch (Exception e) {
		e.printStackTrace();
    }
  }
  /**
   * This constructor leaves frame, selectedDAO and rootDAO null, so any code that reads them must
   * allow for null.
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
  public static void main(String argv[])
   { 
        NAV.initResources();
     try { 
     // The look and feel must be set before any component is created, because Swing installs UI
     // delegates when a component is constructed. If it fails, the exception is ignored and the
     // default look and feel stays in place.
     javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	    } catch (Exception e) { }
       JFrame frame=new JFrame(); 
	   // Uses the no-argument constructor, so the panel has no frame and no tree data.
	   frame.getContentPane().add(new NavLUNPropertyPanel()); 
	   frame.setSize(680,650); 
	   frame.show();     
   }
  
}
