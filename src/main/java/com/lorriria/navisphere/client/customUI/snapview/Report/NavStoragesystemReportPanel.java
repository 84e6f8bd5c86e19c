/*
 * Builds the storage system step of the same report wizard: a logo, header labels and a read-only
 * single-selection table of storage systems, above a Back/Next/Finish/Cancel button bar. The table
 * rows are a fixed two-row array under three localized headings, and the table is stored in the
 * static field tblInstalledSoftware so NavReportSummaryPanel can later read the chosen row. A
 * TableSelection listener keeps Next enabled only while a row is selected and mirrors the row
 * index into the static tableSelectedStorageIndex. Next and Back open other wizard frames with the
 * same NavTreeXmlDAO and dispose the owning NavstoragesystemResultFrame.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class NavStoragesystemReportPanel extends JPanel
{
  NAVLanguage NAV = new NAVLanguage();
  protected java.awt.Font font;
  /**
   * Static, so every new panel replaces it; readers in other classes see the table of the most
   * recently built panel and its current selection.
   */
  public static JTable tblInstalledSoftware;
  protected java.awt.Font fontTlBorder;
  protected TitledBorder titleBorder;
  protected JButton btnBack;
  protected JButton btnNext;
  protected JButton btnFinish;
  protected JButton btnCancel;

  protected URL url;
  protected String strText;
  protected String status="";
  protected Icon imgIcon ;
   protected NavTreeXmlDAO selectedLun_DAO = null ;
  protected NavstoragesystemResultFrame frame ;
  protected JRadioButton radioStripe ;
  /**
   * Lead row index of the current selection as a decimal string, or an empty string after the
   * selection is cleared; null until the first selection event, and shared across instances.
   */
  protected static String tableSelectedStorageIndex;
  protected JRadioButton radioConcatenate ;
  protected String selectType;
  protected String flagExpandType;

 private Object[][] storage = null;


    NavJTable tblstoragesystem = new NavJTable();
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();
    Vector userRawVector = new Vector();
	JScrollPane scrollPane = new JScrollPane();
    String tableSelectedIndex= "";
	protected static boolean flagstorage = false;



/**
 * Backs tblInstalledSoftware; its isCellEditable always returns false, so cells cannot be edited
 * in place.
 */
private DefaultTableModel m_storageSourceModel;

  /**
   * url must be assigned before getPanels, since pnlStorageSystem resolves both the logo and the
   * XML file path against it.
   */
  public NavStoragesystemReportPanel(NavstoragesystemResultFrame frame , NavTreeXmlDAO selectedLun_DAO )
  {
    NAV.initResources();
    this.font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    this.fontTlBorder = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    this.url = this.getClass().getResource("NavStoragesystemReportPanel.class");
    this.selectedLun_DAO = selectedLun_DAO   ;
    System.out.println("The Selected DAO      :" + selectedLun_DAO );
    this.frame = frame ;
    getPanels();
  }

  /**
   * Places the content built by setLayout above the button bar.
   */
  public void getPanels()
   {
	     JPanel JPMain=  new JPanel();
	     Layouter layMain = new Layouter(this);
	     layMain.add(setLayout(),5,5,995,895, true,0,0,0,0,0);
	     layMain.add(btnPanel(),5,900,995,995, true,0,0,0,0,0);
   }



   /**
    * A no-argument overload that returns a new panel and leaves this panel's layout manager alone,
    * unlike Container.setLayout(LayoutManager); the logo sits beside a header label and a divided
    * panel holding the second header above the storage table.
    */
   public JPanel setLayout()
    {
            JPanel panelTarget = new JPanel();

            JPanel jPStorageLogo = new JPanel();
            JLabel lblStorageLogo = new JLabel();
            lblStorageLogo.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/RP_SV_Report.gif")));
            jPStorageLogo.add(lblStorageLogo);


            JPanel panelTargSystemHeader  = new JPanel();
            JLabel lblTargSystemHeader = new JLabel();
            lblTargSystemHeader.setText(NAV.getProperty("Navisphere.NAV2551"));
            lblTargSystemHeader.setFont(font);

               /****** Lines on panel  ***/
            JPanel jPStorageLunpanel = new JPanel();
              // A one-pixel dark gray line on the top edge only, drawn as a divider above the
              // table.
              jPStorageLunpanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0,java.awt.Color.darkGray));

            Layouter layTargSystemHeader = new Layouter(jPStorageLunpanel);
            Layouter layTarget = new Layouter(panelTarget);
				layTarget.add(jPStorageLogo,20,30,310,970, true,0,0,0,0,0);
            JLabel lblTargSystemHeaderReport = new JLabel();
                lblTargSystemHeaderReport.setText(NAV.getProperty("Navisphere.NAV2400"));
				layTarget.add(lblTargSystemHeaderReport,325,30,999,110, true,0,0,0,0,0);
                layTarget.add(jPStorageLunpanel,325,120,999,999, true,0,0,0,0,0);

			layTargSystemHeader.add(lblTargSystemHeader,5,10,990,225, true,0,0,0,0,0);

            //and add the storage system table

            layTargSystemHeader.add(pnlStorageSystem(),10,235,990,990, true,0,0,0,0,0);

        return panelTarget;
   }

 private JPanel pnlStorageSystem()
 {
   JPanel panelStorageSystem = new JPanel();


   // Reads the software table from the file named by property FILE28, resolved against url;
   // element 0 of the result is taken as the header vector and element 1 as the row vector, so the
   // parse must return at least two elements.
   userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
   headerVector =(Vector)userRawVector.elementAt(0);
   dataVector =  (Vector)userRawVector.elementAt(1);


String[] volumeNames = {NAV.getProperty("Navisphere.NAV1948"), NAV.getProperty("Navisphere.NAV1547"),NAV.getProperty("Navisphere.NAV2386")};
 System.out.println("Both Storage is available ") ;
// The rows shown are this fixed array of two systems, each with three values matching the three
// headings in volumeNames.
Object[][] storage = new Object[][]{ {"cx4-Bott-92", "CX4-480", "10.127.56.86,10.127.56.87"},{"cx4-Top-90", "CX4-480", "10.127.56.66,10.127.56.67"}} ;
 m_storageSourceModel = new DefaultTableModel(storage,volumeNames)
       {
         public boolean isCellEditable(int rowIndex,int columnIndex)
          {
            return false;
          }
       };

   // Assigns the static field through this; a new JTable replaces the shared one each time this
   // method runs.
   this.tblInstalledSoftware=  new JTable(m_storageSourceModel);
tblInstalledSoftware.setShowHorizontalLines(false);
tblInstalledSoftware.setShowVerticalLines(false);
tblInstalledSoftware.setShowGrid(false);
tblInstalledSoftware.setGridColor(Color.white);
tblInstalledSoftware.setFont(font);
tblInstalledSoftware.setBackground(Color.white);
tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
// With auto-resize off, the preferred widths set below (140, 110 and 110 pixels, 360 in all) are
// kept, and the scroll pane scrolls sideways when its viewport is narrower.
tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
tblInstalledSoftware.setCellSelectionEnabled(false);
tblInstalledSoftware.setRowSelectionAllowed(true);
tblInstalledSoftware.setColumnSelectionAllowed(false);

        this.scrollPane.getViewport().add(tblInstalledSoftware);
        tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(140);
        tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
        tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(2)).setPreferredWidth(110);

  ListSelectionModel dLsModel = tblInstalledSoftware.getSelectionModel();
// Replaces the single-interval mode set on the table above, so at most one row can be selected at
// a time and the lead index read in TableSelection is that row.
dLsModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
dLsModel.addListSelectionListener(new TableSelection());


tblInstalledSoftware.revalidate();
tblInstalledSoftware.repaint();

scrollPane.getViewport().add(tblInstalledSoftware);
scrollPane.setBackground(java.awt.Color.white);
scrollPane.getViewport().setBackground(java.awt.Color.white);

Layouter layStorageSystem= new Layouter(panelStorageSystem);
layStorageSystem.add(scrollPane,3,3,950,950, true,0,0,0,0,0);

   return panelStorageSystem;
}

/**
 * Styles a NavJTable: fixed header order, white background, no grid, a NavTableCellRenderer on
 * columns 0 through columnValue.size() - 1 and width 160 for column 0. The table needs at least
 * columnValue.size() columns or getColumn throws; a three-element vector styles columns 0, 1 and
 * 2.
 */
public void setTableStyle(NavJTable tablevalue, java.util.Vector columnHeader, java.util.Vector columnValue) {

   tablevalue.getTableHeader().setReorderingAllowed(false);
    tablevalue.setBackground(java.awt.Color.white);
    this.scrollPane.setBackground(java.awt.Color.white);
    this.scrollPane.getViewport().setBackground(java.awt.Color.white);
    tablevalue.setShowGrid(false);

    for(int i=0 ; i<columnValue.size() ; i++)
    {
     tablevalue.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
    }
     tablevalue.getColumn(tablevalue.getColumnName(0)).setPreferredWidth(160);
    tablevalue.revalidate();
    tablevalue.repaint();
}

  /**
   * Next starts disabled and only TableSelection enables it once a row is chosen; Finish starts
   * disabled.
   */
  public JPanel btnPanel()
   {
    JPanel JPMain=  new JPanel();
    JPMain.setBorder(new EtchedBorder());

    java.awt.Font _btnFont = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
	btnBack = new JButton();
    btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
    btnBack.setFont(_btnFont);
    btnNext = new JButton();
    btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
    btnNext.setFont(_btnFont);
    btnNext.setEnabled(false);
    btnFinish = new JButton();
    btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
    btnFinish.setEnabled(false);
    btnFinish.setFont(_btnFont);
    btnCancel = new JButton();
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setFont(_btnFont);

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
  * Moves forward by creating the source LUN frame with the same DAO, then disposes this step's
  * frame; the chosen row survives in the static table for the summary step.
  */
 void btnNext_actionPerformed(ActionEvent e) {
	  NavReportSourceLunFrame objNavStartFrame =  new NavReportSourceLunFrame(selectedLun_DAO );

	  frame.dispose();
        }

  /**
   * Goes back to a new start frame with the same DAO and disposes this frame.
   */
  void btnBack_actionPerformed(ActionEvent e){
	 NavReportStartFrame    objNavReportStartFrame    = new NavReportStartFrame(selectedLun_DAO );
	 frame.dispose();
 }

 void btnCancel_actionPerformed(ActionEvent e) {

   frame.dispose();
 }


 /**
  * Listens on the table's selection model and is the only place that enables Next or records the
  * selected index.
  */
 class TableSelection implements ListSelectionListener
 {
    public void valueChanged(ListSelectionEvent e) {
		   ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		   // An empty selection disables Next and clears the stored index.
		   if (lsm.isSelectionEmpty()) {
			   	int selectedRow_Indesx = lsm.getLeadSelectionIndex();
  		 	    btnNext.setEnabled(false);
			   	tableSelectedStorageIndex = "";
		   } else {
			   	// Otherwise the lead index is stored as text; selecting the second row stores "1".
			   	tableSelectedStorageIndex = String.valueOf(lsm.getLeadSelectionIndex());
      			 btnNext.setEnabled(true);

		   }
    }
}

}
