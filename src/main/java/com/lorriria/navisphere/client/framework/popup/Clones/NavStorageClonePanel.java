/*
 * Builds the storage-system step of the clone wizard: a side image, a header, a read-only table of
 * storage systems and a row of Back, Next, Finish and Cancel buttons. The constructor calls
 * getPanels, which must build the content through setLayout before the button row, because
 * btnPanel reads the static table that pnlStorageSystem creates. Both the rows shown and whether
 * Next starts enabled depend on the static host flags of NavProductionClonePanel. The Next and
 * Back handlers open the neighbouring wizard frame with the same LUN DAO, then dispose the owning
 * frame.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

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
import java.awt.event.ActionListener;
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
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Panel placed in the content pane of NavStorageCloneFrame; it keeps a reference to that frame so
 * the button handlers can close it.
 */
public class NavStorageClonePanel extends JPanel{

    /** Holds global instance of language NAVLanguage */
    NAVLanguage NAV = new NAVLanguage();
    
    /** Holds global font */
    protected Font font;
    
    /** Holds global fontBorder */
    protected Font fontTlBorder;
    
    /** Holds titleBorder */
    protected TitledBorder titleBorder;

   protected JButton btnBack;
   protected JButton btnNext;
   protected JButton btnFinish;
   protected JButton btnCancel;
    
    /** Holds url */
    protected URL url;
    
    /** Holds the value for heading */
    protected String strText;
    
    /** Holds the status string. */
    protected String status = "";
    
    protected Icon imgIcon;

    /** Holds the current selected LUN DAO */
    protected  NavTreeXmlDAO selectedLun_DAO;
    
    /** Holds Instance for StorageCloneFrame*/
    protected NavStorageCloneFrame frame;

    /**
     * The radio buttons and the two string fields below are declared but not assigned anywhere in
     * this panel.
     */
    protected JRadioButton radioStripe;
    protected JRadioButton radioConcatenate;
    protected String selectType;
    protected String flagExpandType;
    private Object[][] storage = null;
    /**
     * Static, so one table object is shared by every instance of this panel.
     */
    public static NavJTable tblstoragesystem = new NavJTable();
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();
    Vector userRawVector = new Vector();
    JScrollPane scrollPane = new JScrollPane();
    
    /**
     * Static and reassigned by each call to pnlStorageSystem, so the newest panel's table replaces
     * any earlier one; btnPanel reads it and fails with a NullPointerException if it has not been
     * built yet.
     */
    public static JTable tblInstalledSoftware;
    private DefaultTableModel m_storageSourceModel;

/** Constructor Constructs a NavStorageClonePanel*/ 
    
    public NavStorageClonePanel(NavStorageCloneFrame frame,NavTreeXmlDAO selectedLun_DAO){
     NAV.initResources();
    // The 12-point font is used for content text and the table, and the 11-point font is kept for
    // border titles.
    font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);  
    fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    // The URL of this class file serves as the base location that CommonUtility.getBaseFilePath
    // resolves image and XML paths against.
    url = this.getClass().getResource("NavStorageClonePanel.class"); 
    this.selectedLun_DAO = selectedLun_DAO;
    System.out.println("The Selected DAO      :"+this.selectedLun_DAO);
    // The frame must be stored before getPanels runs, since the listeners created there dispose
    // it.
    this.frame = frame;
    getPanels();
    }


 public void getPanels(){
  
   Layouter layouter = new Layouter(this);
   // The content area is added first; btnPanel depends on the table it creates.
   layouter.add(setLayout(),5,5,995,895,true,0,0,0,0,0);
   layouter.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
   
}

public JPanel setLayout(){
   
  JPanel wrappingPanel = new JPanel();
  JPanel pnlImages = new JPanel();
  
    JLabel lblImages = new JLabel();
    lblImages.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif")));
    pnlImages.add(lblImages);
    
    JLabel lblHeader = new JLabel();
    lblHeader.setText(NAV.getProperty("Navisphere.NAV2421"));
    lblHeader.setFont(font);
    
    JPanel pnlRegContent = new JPanel();
    // Matte insets are top, left, bottom, right, so this draws only a one-pixel dark gray line
    // above the content.
    MatteBorder topBorder =  BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray);
    pnlRegContent.setBorder(topBorder);
   
 
    Layouter layouter3 = new Layouter(pnlRegContent);

    
    layouter3.add(lblHeader,5,10,990,225,true,0,0,0,0,0);
    layouter3.add(pnlStorageSystem(),10,235,990, 990,true,0,0,0,0,0);
    
    Layouter layouter1 = new Layouter(wrappingPanel);
    layouter1.add(pnlImages,20,30,310,970,true,0,0,0,0,0);
    
    JLabel lblDescHeader = new JLabel();
    lblDescHeader.setText(NAV.getProperty("Navisphere.NAV2400"));
    
    layouter1.add(lblDescHeader,325,30,999,110,true,0,0,0,0,0);    
    layouter1.add(pnlRegContent,325,120,999,999,true,0,0,0,0,0);    
   
    return wrappingPanel;
  
  }

 /** Builds the table listing the storage systems that are available. */
 private JPanel pnlStorageSystem(){
    JPanel panel = new JPanel();
    
    // The parser's result is indexed so that element 0 holds the header vector and element 1 the
    // data vector; a result with fewer than two elements makes elementAt throw
    // ArrayIndexOutOfBoundsException.
    userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
    headerVector = (Vector)userRawVector.elementAt(0);
    dataVector = (Vector)userRawVector.elementAt(1);
    
    // Three localized column titles; every literal row below must supply exactly three values in
    // this order.
    String[] columns = new String[]{ NAV.getProperty("Navisphere.NAV1948"),NAV.getProperty("Navisphere.NAV1547"),NAV.getProperty("Navisphere.NAV2386") };
       Object[][] data = null;
    // Both flags true gives two rows; only Cx1Hostvalue true gives the first row; any other case,
    // including both flags false, falls to the else branch and shows the second row alone.
    if((NavProductionClonePanel.Cx1Hostvalue)&&(NavProductionClonePanel.Cx2Hostvalue)){
       System.out.println("Both Storage is available ");
       Object[][] data1 = new Object[][]{
       {"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"},
       {"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}
       };
       data = data1;
          
        m_storageSourceModel = new DefaultTableModel(data,columns){
            // Always returning false keeps every cell read-only, so a double click selects a row
            // rather than opening an editor.
            public boolean	isCellEditable(int row, int column){
                return false;
            }
        };
     
      }
    else if(NavProductionClonePanel.Cx1Hostvalue){
       System.out.println("CX1 Storage is available ");
       Object[][] data1 = new Object[][]{{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"}};
       data = data1;
                 
       m_storageSourceModel = new DefaultTableModel(data,columns){
            public boolean	isCellEditable(int row, int column){
                return false;
            }
        };
     }
     else{
        System.out.println("CX2 Storage is available ");
        Object[][] data1 = new Object[][]{{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};
        data = data1;
           
       m_storageSourceModel = new DefaultTableModel(data,columns){
            public boolean	isCellEditable(int row, int column){
                return false;
            }
        };
     }
     // Rebuilding the static table here means the listener and selection set in btnPanel act on
     // this new instance.
     tblInstalledSoftware = new JTable(m_storageSourceModel);
    
    tblInstalledSoftware.setShowHorizontalLines(false);
    tblInstalledSoftware.setShowVerticalLines(false);
    tblInstalledSoftware.setShowGrid(false);
    tblInstalledSoftware.setGridColor(Color.white);
    tblInstalledSoftware.setFont(font);
    tblInstalledSoftware.setBackground(Color.white);
    // This mode is replaced by SINGLE_SELECTION in btnPanel, because both calls change the same
    // selection model.
    tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    tblInstalledSoftware.setCellSelectionEnabled(false);
    tblInstalledSoftware.setRowSelectionAllowed(true);
    tblInstalledSoftware.setColumnSelectionAllowed(false);
    scrollPane.getViewport().add(tblInstalledSoftware);      

    // Each of the three columns gets the same preferred width of 120 pixels.
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(120);
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(120);
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(120);
            
    tblInstalledSoftware.revalidate();
    tblInstalledSoftware.repaint();
      
    
    scrollPane.getViewport().add(tblInstalledSoftware);      
    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    
    Layouter layouter = new Layouter(panel);
    
    layouter.add(scrollPane,3,3,950,950,true,0,0,0,0,0);
    
    return panel;
    }

 /**
  * Gives a table one NavTableCellRenderer per header entry and widths of 140, 100 and 160; the
  * table needs at least as many columns as headerVector has entries and at least three columns, or
  * getColumn throws.
  */
 public void setTableStyle(NavJTable table,Vector dataVector,Vector headerVector){
    table.getTableHeader().setReorderingAllowed(false);
    
    table.setBackground(Color.white);
    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    table.setShowGrid(false);
    
    for(int i=0;i<headerVector.size();i++){
    
    table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
    }
    
    table.getColumn(table.getColumnName(0)).setPreferredWidth(140);
    table.getColumn(table.getColumnName(1)).setPreferredWidth(100);
    table.getColumn(table.getColumnName(2)).setPreferredWidth(160);

    
    table.revalidate();
    table.repaint();
  
}

 public JPanel btnPanel(){
  
   JPanel panel = new JPanel();
   panel.setBorder(new EtchedBorder());
   // This local font shadows the field of the same name so the buttons use 11 points.
   Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
   
   btnBack = new JButton();
   btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));    
   btnBack.setFont(font);
   
   btnNext = new JButton();
   btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
   btnNext.setFont(font);
   
   
  
   ListSelectionModel rowSM =  tblInstalledSoftware.getSelectionModel();
   // Single selection lets the user pick one storage system only.
   rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  
  
  
   // With two storage systems the user must pick one before going on
   if((NavProductionClonePanel.Cx1Hostvalue)&&(NavProductionClonePanel.Cx2Hostvalue)){
      System.out.println("Both Storage is available ");
      // With two rows nothing is selected at first, so Next starts disabled and TableSelection
      // enables it when a row is picked.
      rowSM.addListSelectionListener(new TableSelection());
      btnNext.setEnabled(false);
    }
   else if((NavProductionClonePanel.Cx1Hostvalue)||(NavProductionClonePanel.Cx2Hostvalue)){
        // With a single row, that row (index 0) is selected at once and Next is enabled without a
        // listener; when neither flag is set, neither branch runs and Next keeps the default
        // enabled state of JButton.
        rowSM.setSelectionInterval(0,0);
        btnNext.setEnabled(true);
        }
   
   
   btnFinish = new JButton();
   btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
   // Finish stays disabled at this step.
   btnFinish.setEnabled(false);
   btnFinish.setFont(font);
   
   
   btnCancel = new JButton();
   btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
   btnCancel.setFont(font);
   
   Layouter layouter = new Layouter(panel);
    
   layouter.add(btnBack,414,150,550,850,true,0,0,0,0,0);
   layouter.add(btnNext,560,150,696,850,true,0,0,0,0,0);
   layouter.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
   layouter.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);
  
   btnNext.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
      btnNext_actionPerformed(e);
       }

   });
   
   
   btnBack.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
       btnBack_actionPerformed(e);
     }

   });
   
        btnFinish.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
            
      }
      
   });
   
   
   btnCancel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
       btnCancel_actionPerformed(e);
       
      }
      
   });
 return panel;

  
  }


    /**
     * Opens the source LUN step with the same DAO, then closes this frame; the selected table row
     * is not passed on.
     */
    void btnNext_actionPerformed(ActionEvent e){
        new NavCloneSourceLunFrame(selectedLun_DAO);
        frame.dispose();
        }

    /**
     * Rebuilds the production clone frame from the same DAO before closing this one, so the wizard
     * goes one step back.
     */
    void btnBack_actionPerformed(ActionEvent e){
        new NavProductionCloneFrame(selectedLun_DAO);
        frame.dispose();
        }
   
    /**
     * Closes the wizard frame without opening any other step.
     */
    void btnCancel_actionPerformed(ActionEvent e){
         frame.dispose();
       }
  
   
   /** Enables the Next button only while a storage system is selected. */
   class TableSelection implements ListSelectionListener {

      /**
       * The event source is the table's selection model, since this listener is registered only on
       * that model.
       */
      public void valueChanged(ListSelectionEvent e){
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty()) {
           int minIndex = lsm.getLeadSelectionIndex();
              btnNext.setEnabled(false);
        } 
        else {
           btnNext.setEnabled(true);
        }
        
      }
    
   }
   
 

}
