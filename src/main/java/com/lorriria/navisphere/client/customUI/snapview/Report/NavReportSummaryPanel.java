/*
 * Builds the summary step of a report wizard: a panel with a logo, a read-only text area listing
 * the chosen storage system and a fixed set of report names, and a Back/Next/Finish/Cancel button
 * bar. The system name comes from the selected row of the static table in
 * NavStoragesystemReportPanel, so a panel of that type must have been built, and a row chosen in
 * it, before this constructor runs. Back and Next create another wizard frame from the same
 * NavTreeXmlDAO, and every button handler then disposes the owning NavReportSummaryFrame.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavReportSummaryPanel extends JPanel
{
  /**
   * Loaded by initResources in the constructor before any getProperty lookup; the font family and
   * the localized label, border and button texts all come from it.
   */
  NAVLanguage NAV = new NAVLanguage();
  protected java.awt.Font font;
  protected java.awt.Font genFont;

  protected TitledBorder titleBorder;
  protected JButton btnBack;
  protected JButton btnNext;
  protected JButton btnFinish;
  protected JButton btnCancel;
  /**
   * Location of this class file, used as the base that CommonUtility.getBaseFilePath resolves the
   * logo image against.
   */
  protected URL url;
  protected String strText;
  protected String status="";
  protected Icon imgIcon ;
   protected NavTreeXmlDAO selectedLun_DAO = null ;
   protected  NavReportSummaryFrame frame ;
	 JScrollPane scrollpaneLun;
	 /**
	  * Rebuilt on each panelSummary call and holds the text shown in the summary area.
	  */
	 protected StringBuffer buffer = null;
	 protected JScrollPane scrollLun;

   public String SnapName ="" ;
   public String SourceLUN ="" ;
   public java.util.Vector resultMsgVector = new java.util.Vector();
   public javax.swing.text.Document doc;
   public javax.swing.JTextPane resultPane = new javax.swing.JTextPane();


  /**
   * The fonts and url must be set before getPanels, because panelSummary and btnPanel read them
   * while building components; the frame is kept so the button handlers can dispose it.
   */
  public NavReportSummaryPanel(NavReportSummaryFrame frame , NavTreeXmlDAO selectedLun_DAO )
  {
    NAV.initResources();
    this.font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    this.genFont = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

    this.url = this.getClass().getResource("NavReportSummaryPanel.class");
    this.frame = frame   ;
    this.selectedLun_DAO = selectedLun_DAO   ;
    getPanels();
  }

  /**
   * Lays the summary area over the button bar; both are built fresh on each call.
   */
  public void getPanels()
   {
	     JPanel JPMain=  new JPanel();
	     Layouter layMain = new Layouter(this);
	     layMain.add(panelSummary(),5,5,995,895, true,0,0,0,0,0);
	     layMain.add(btnPanel(),5,900,995,995, true,0,0,0,0,0);
   }

   /**
    * The summary text is assembled once here, so a later change of selection in the storage table
    * does not update it.
    */
   public JPanel panelSummary(){
    JPanel panel = new JPanel();
    JPanel jPSymmdatalogo = new JPanel();
    JPanel jPSymmdatapanel = new JPanel();
	JLabel jLblReportSummary =  new JLabel();
	JLabel jLblLun = new JLabel();

	JLabel jLblLunText = new JLabel();
	JTextArea jScrollLunText = new JTextArea();
	JLabel jLblMetaName = new JLabel();
	buffer=new StringBuffer();
	JButton jBtnSourceLUN = new JButton();
	imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/RP_SV_Report.gif"));
	jLblReportSummary.setIcon(imgIcon);
	jPSymmdatalogo.add(jLblReportSummary);
	JPanel jPLunpanelReport = new JPanel();
	titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1761"),TitledBorder.DEFAULT_JUSTIFICATION ,TitledBorder.DEFAULT_POSITION, genFont);
	JLabel jLblLunTextReport = new JLabel();
	strText =NAV.getProperty("Navisphere.NAV2552");
	jLblLunTextReport.setText(strText);
	jLblLunTextReport.setFont(genFont);
	jPLunpanelReport.add(jLblLunTextReport);

	jLblMetaName.setBorder(BorderFactory.createMatteBorder(1,0,0,0,java.awt.Color.darkGray));
	jPLunpanelReport.setFont(font);

	jBtnSourceLUN.setFont( new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
	jBtnSourceLUN.setText(NAV.getProperty("Navisphere.NAV2512"));
	jBtnSourceLUN.setMnemonic('S');
	jBtnSourceLUN.setEnabled(false);
    int rowCount=0;

	//select rows
 	rowCount = NavStoragesystemReportPanel.tblInstalledSoftware.getSelectedRow();
 	// Column 0 of the selected row, the first of the three table columns and not the
 	// comma-separated last one, is what gets reported as the selected system; with no row selected
 	// getSelectedRow returns -1 and this getValueAt call throws.
 	String strIpaddress = NavStoragesystemReportPanel.tblInstalledSoftware.getValueAt(rowCount,0).toString();
   	this.buffer.append("Selected Storage Systems:  " + strIpaddress + " \n\n\n" );
    this.buffer.append("Selected Reports      :" + "\n\n");

   // The report list is fixed text and does not depend on any selection made in the wizard.
   this.buffer.append("      System Fault Sumamry     " + "\n");
   this.buffer.append("      System Software Summary " + "\n");
   this.buffer.append("      Stoarge Processor Summary" + "\n");
   this.buffer.append("      Stoarge Processor Port Details" + "\n");
   this.buffer.append("      Stoarge Processor Cache Details" + "\n");
   this.buffer.append("      Physical Disc Details" + "\n");
   this.buffer.append("      Available Stoarge" + "\n");
   this.buffer.append("      Raid Groups" + "\n");
   this.buffer.append("      Attached Server" + "\n");
   this.buffer.append("      Stoarge Groups" + "\n");
   this.buffer.append("      Reserved Lun Pool" + "\n");
   this.buffer.append("      Snapview Snapshots" + "\n");
   this.buffer.append("      Snapview Clones" + "\n");
   this.buffer.append("      Synchronous Mirror" + "\n");
   this.buffer.append("      Asynchronous Mirror" + "\n");
   this.buffer.append("      SAN Copy Sessions" + "\n");
   this.buffer.append("      QoS Manager" + "\n");
   this.buffer.append("      LUns" + "\n");
   this.buffer.append("      MetaLUNs" + "\n\n");

	// Fixed text; this panel offers no control that changes it.
	this.buffer.append("Launch browser to display reports: No" + "\n");
   jLblLunText.setText(NAV.getProperty("Navisphere.NAV2534"));

	scrollLun = new JScrollPane(jScrollLunText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

	scrollLun = new JScrollPane();
	scrollLun.getViewport().setOpaque(true);
	jScrollLunText.setOpaque(false);
	// The text area is filled only after the buffer is complete, and made read-only so the summary
	// cannot be edited.
	jScrollLunText.setText(buffer.toString());
	jScrollLunText.setEditable(false);

     // The text area becomes the view of scrollLun, the pane that is actually laid out below.
     scrollLun.getViewport().add(jScrollLunText);

	Layouter laySummaryReport = new Layouter(panel);
	laySummaryReport.add(jPSymmdatalogo,5,20,310,970, true,0,0,0,0,0);
	laySummaryReport.add(jLblLunTextReport,325,30,999,170, true,0,0,0,0,0);
	laySummaryReport.add(jLblMetaName,325,180,999,920, true,0,0,0,0,0);
	laySummaryReport.add(scrollLun,325,250,970,920, true,0,0,0,0,0);
	laySummaryReport.add(jBtnSourceLUN,844,925,990,999, true,0,0,0,0,0);
    return panel;
   }

  /**
   * Next starts enabled and Finish disabled; each button's listener only forwards to the matching
   * handler below.
   */
  public JPanel btnPanel()
   {
    JPanel JPMain=  new JPanel();
    JPMain.setBorder(new EtchedBorder());

	btnBack = new JButton();
    btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
    btnBack.setFont(genFont);
    btnNext = new JButton();
    btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
    btnNext.setFont(genFont);
    btnNext.setEnabled(true);
    btnFinish = new JButton();
    btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
    btnFinish.setFont(genFont);
    btnFinish.setEnabled(false);
    btnCancel = new JButton();
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setFont(genFont);

	Layouter layMain = new Layouter(JPMain);
    layMain.add(btnBack,400,150,536,850, true,0,0,0,0,0);
    layMain.add(btnNext,546,150,682,850, true,0,0,0,0,0);
    layMain.add(btnFinish,692,150,828,850, true,0,0,0,0,0);
    layMain.add(btnCancel,838,150,974,850, true,0,0,0,0,0);
	btnNext.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
     btnNext_actionPerformed(e);
	}
   });

    btnBack.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
     btnBack_actionPerformed(e);
	}
   });

   btnFinish.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
     btnFinish_actionPerformed(e);
	}
   });

   btnCancel.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
     btnCancel_actionPerformed(e);
	}
   });


  return JPMain;
 }

 /**
  * Opens the result frame with the same DAO and then disposes this wizard frame; the new frame
  * object is not kept here.
  */
 void btnNext_actionPerformed(ActionEvent e) {
	  NavReportResultFrame objNavReportResultFrame    = new NavReportResultFrame(selectedLun_DAO );
	  frame.dispose();
        }

  /**
   * Goes back by creating a new source LUN frame with the same DAO rather than reshowing an
   * earlier one, then disposes this frame.
   */
  void btnBack_actionPerformed(ActionEvent e){
	 NavReportSourceLunFrame objNavReportSourceLunFrame = new NavReportSourceLunFrame(selectedLun_DAO );
	 frame.dispose();

 }
 /**
  * Finish and Cancel both only dispose the frame; no report is started from here.
  */
 void btnFinish_actionPerformed(ActionEvent e) {
	frame.dispose();
 }

 void btnCancel_actionPerformed(ActionEvent e) {

 frame.dispose();
 }

}
