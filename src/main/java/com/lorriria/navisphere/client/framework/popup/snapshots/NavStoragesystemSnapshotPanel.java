/*
 * Builds the content of the storage-system step: a side icon, description labels, a read-only
 * table of one or two storage systems, and a Back/Next/Finish/Cancel button bar. The static flags
 * snap_Cx1Hostvalue and snap_Cx2Hostvalue of NavProductionstoragePanel decide which rows appear,
 * both in the table model and in getStorage. The table lives in the static field
 * tblInstalledSoftware, which pnlStorageSystem fills and btnPanel then reads, so the table must be
 * built before the buttons. Next opens NavSnapSourceLunFrame and Back opens
 * NavProductionstorageFrame with the same DAO, and each then disposes the owning frame, as Cancel
 * does.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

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
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class NavStoragesystemSnapshotPanel extends JPanel{

    // Declarations
    NAVLanguage          NAV = new NAVLanguage();
    protected Font       font;
    /**
     * This field is static and shared by all instances; each pnlStorageSystem call replaces it,
     * and btnPanel reads whichever table was set last.
     */
    public static JTable tblInstalledSoftware;
    protected Font       fontTlBorder;
    protected TitledBorder titleBorder;
    protected JButton    btnBack;
    protected JButton    btnNext;
    protected JButton    btnFinish;
    protected JButton    btnCancel;
    protected URL        url;
    protected String     strText;
    protected String     status = "";
    protected Icon       imgIcon;
    protected NavTreeXmlDAO  selectedLun_DAO;
    /**
     * This is the owning window; the Back, Next and Cancel handlers dispose it.
     */
    protected NavstoragesystemSnapshotFrame frame;
    protected JRadioButton radioStripe;
    protected JRadioButton radioConcatenate;
    protected String     selectType;
    protected String     flagExpandType;
    /**
     * It stays null until getStorage is called, and each call replaces it with a new array.
     */
    private Object storage[][]=null;
    NavJTable      tblstoragesystem  = new NavJTable();
    Vector headerVector=new Vector();
    Vector dataVector=new Vector();
    Vector userRawVector=new Vector();
    JScrollPane scrollPane=new JScrollPane();
    /**
     * This is the model behind tblInstalledSoftware; each pnlStorageSystem call replaces it with a
     * model whose cells cannot be edited.
     */
    private DefaultTableModel m_storageSourceModel;

   // Constructor
    public NavStoragesystemSnapshotPanel(NavstoragesystemSnapshotFrame frame,NavTreeXmlDAO selectedLun_DAO){
    	NAV.initResources();

        font           = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        fontTlBorder   = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        url  = this.getClass().getResource("NavStoragesystemSnapshotPanel.class");
        this.selectedLun_DAO=selectedLun_DAO;
        System.out.println("The Selected DAO      :"+this.selectedLun_DAO);
        this.frame=frame;
        getPanels();
    }

    //Determines the config Panel, the button Panel and then adds them to the main panel.
    public void getPanels(){
        Layouter layouter = new Layouter(this);
        // setLayout is called before btnPanel, and the order matters: setLayout reaches
        // pnlStorageSystem, which assigns tblInstalledSoftware, and btnPanel reads that table's
        // selection model, so on first construction the reverse order would meet a null table.
        layouter.add(setLayout(),5,5,995,895,true,0,0,0,0,0);
        layouter.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
    }

//Defines the layout of the panel.
    public JPanel setLayout(){
        // Unlike Container.setLayout(LayoutManager), this no-argument overload does not change the
        // panel's layout manager; it builds and returns the upper content: the side icon, a
        // description label, and a top-ruled panel with an info label above the storage table.
        JPanel  innerPanel    = new JPanel();
        JPanel  snapPanel     = new JPanel();
        JLabel  iconLabel     = new JLabel();
        iconLabel.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif")));
        snapPanel.add(iconLabel);
        JLabel  sanCopyInfoLabel          = new JLabel();
        sanCopyInfoLabel.setText(NAV.getProperty("Navisphere.NAV2401"));
        sanCopyInfoLabel.setFont(font);
        JPanel lunPanel       = new JPanel();
        lunPanel.setBorder(BorderFactory.createMatteBorder( 1,0,0,0,Color.darkGray));
        Layouter layouterLun=new Layouter(lunPanel);
        layouterLun.add(sanCopyInfoLabel,5,10,990,225,true,0,0,0,0,0);
        // Calling pnlStorageSystem here also creates the shared table that btnPanel needs later.
        layouterLun.add(pnlStorageSystem(),10,235,990,990,true,0,0,0,0,0);
        Layouter layouter=new Layouter(innerPanel);
        layouter.add(snapPanel,20,30,310,970,true,0,0,0,0,0);
        JLabel metaLunDesc=new JLabel();
        metaLunDesc.setText(NAV.getProperty("Navisphere.NAV2400"));
        layouter.add(metaLunDesc,325,30,999,110,true,0,0,0,0,0);
        layouter.add(lunPanel,325,120,999,999,true,0,0,0,0,0);
    return innerPanel;
    }

  /**
   * -------------- Builds the panel holding the storage system table ------------
   */
    private JPanel pnlStorageSystem(){

        JPanel pnlSoftwareTable=new JPanel();
        // Parses the table XML whose file name NAV.getProperty gives for the FILE28 key, resolved
        // against this class's location; the result must hold at least two vectors, headers at
        // index 0 and data at index 1, or elementAt throws ArrayIndexOutOfBoundsException.
        userRawVector=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
        headerVector=(Vector)userRawVector.elementAt(0);
        dataVector=(Vector)userRawVector.elementAt(1);

        String columnNames[] = {NAV.getProperty("Navisphere.NAV1948"),NAV.getProperty("Navisphere.NAV1547"),NAV.getProperty("Navisphere.NAV2386")};
        // When both flags are true the table gets two rows; when only snap_Cx1Hostvalue is true it
        // gets that system's single row; in any other case, including both flags false, the else
        // branch gives the other single row. For example, with the flags false and true, the first
        // two tests fail and the else branch yields one row.
        if(NavProductionstoragePanel.snap_Cx1Hostvalue && NavProductionstoragePanel.snap_Cx2Hostvalue)
        {
              System.out.println("Both Storage is available ");
              Object rowData[][] = {{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"},{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};

                m_storageSourceModel  = new DefaultTableModel(rowData,columnNames)
    			  {
    		    	   // Every cell is read-only, so the table is used only to pick a row.
    		    	   public boolean isCellEditable(int row, int col){
    		    		   return false;
    		    	   }
    			  };
        }
        else if(NavProductionstoragePanel.snap_Cx1Hostvalue)
        {
              System.out.println("CX1 Storage is available ");
              Object rowData[][] = {{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"}};

              m_storageSourceModel  = new DefaultTableModel(rowData,columnNames)
  			  {
  		    	   public boolean isCellEditable(int row, int col){
  		    		   return false;
  		    	   }
  			  };

        }

        else{
            System.out.println("CX2 Storage is available ");
            Object rowData[][] = {{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};

            m_storageSourceModel  = new DefaultTableModel(rowData,columnNames)
			  {
		    	   public boolean isCellEditable(int row, int col){
		    		   return false;
		    	   }
			  };

         }


        tblInstalledSoftware = new JTable(m_storageSourceModel);
        tblInstalledSoftware.setShowHorizontalLines(false);
        tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);
        tblInstalledSoftware.setGridColor(Color.white);
        tblInstalledSoftware.setFont(font);
        tblInstalledSoftware.setBackground(Color.white);


        // btnPanel later narrows this to SINGLE_SELECTION on the same selection model.
        tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // With auto-resize off, the widths set below (140 + 110 + 110 = 360 pixels) are kept as
        // they are, and the scroll pane scrolls sideways when its viewport is narrower.
        tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
        tblInstalledSoftware.setCellSelectionEnabled(false);
        tblInstalledSoftware.setRowSelectionAllowed(true);
        tblInstalledSoftware.setColumnSelectionAllowed(false);

        scrollPane.getViewport().add(tblInstalledSoftware);

        // getColumn finds a column by its identifier, which for a DefaultTableModel built from
        // columnNames is the header text; two equal header strings would both resolve to the first
        // matching column.
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(140);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(110);

        tblInstalledSoftware.revalidate();
        tblInstalledSoftware.repaint();

        scrollPane.getViewport().add(tblInstalledSoftware);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        Layouter serySourceTable=new Layouter(pnlSoftwareTable);
        serySourceTable.add(scrollPane,3,3,950,950,true,0,0,0,0,0);
        return pnlSoftwareTable;
    }

    /**
     * -------Set Table Style (alignment,width,color) ------------------------
     * @param tbl
     * @param userdata
     * @param userColumn
     */
    public void setTableStyle(NavJTable tbl,Vector userdata,Vector userColumn){

        // Styles a table built elsewhere: it stops column reordering, sets a white background on
        // the table and on this panel's shared scrollPane, installs NavTableCellRenderer on the
        // first userColumn.size() columns, and sets column 0 to 160 pixels wide. userColumn must
        // not have more entries than the table has columns, or getColumn throws
        // ArrayIndexOutOfBoundsException.
        tbl.getTableHeader().setReorderingAllowed(false);
        tbl.setBackground(Color.white);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        tbl.setShowGrid(false);
        for(int i =0; i < userColumn.size(); i++){
            TableColumn tc =  tbl.getColumnModel().getColumn(i);
            tc.setCellRenderer(new NavTableCellRenderer());
        }

        tbl.getColumn(tbl.getColumnName(0)).setPreferredWidth(160);
        tbl.revalidate();
        tbl.repaint();
    }

  /**
   * ---------- Method to create the button panel 'btnPanel' --------
   * @return JPanel
   */
    public JPanel btnPanel(){
        JPanel buttonPanel=new JPanel();
        buttonPanel.setBorder(new EtchedBorder());
        Font buttonFont=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        //-- Initializing the Buttons----
        btnBack          = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(buttonFont);

        btnNext          = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(buttonFont);
        // This reads the static table set by pnlStorageSystem, so that method must run first; the
        // mode set here replaces the SINGLE_INTERVAL_SELECTION set there.
        ListSelectionModel rowSM =tblInstalledSoftware.getSelectionModel();
        rowSM.setSelectionMode(rowSM.SINGLE_SELECTION);
        // With two rows the user must pick one, so Next starts disabled and TableSelection enables
        // it once a row is selected. With one row, that row is preselected and Next is enabled.
        // When neither flag is set, no branch runs: no row is preselected, no listener is added,
        // and Next keeps the enabled state a new JButton starts with.
        if(NavProductionstoragePanel.snap_Cx1Hostvalue && NavProductionstoragePanel.snap_Cx2Hostvalue)
        {
            System.out.println("Both Storage is available ");
            rowSM.addListSelectionListener((ListSelectionListener) new TableSelection());
            btnNext.setEnabled(false);

        }
        else if(NavProductionstoragePanel.snap_Cx1Hostvalue)
        {
            rowSM.setSelectionInterval(0, 0);
            btnNext.setEnabled(true);
        }
        else if(NavProductionstoragePanel.snap_Cx2Hostvalue)
        {
            rowSM.setSelectionInterval(0, 0);
            btnNext.setEnabled(true);
        }

        btnFinish          = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setEnabled(false);
        btnFinish.setFont(buttonFont);

        btnCancel          = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(buttonFont);

        //-- Setting the absolute Layout for the buttons---
        Layouter buttonLayouter=new Layouter(buttonPanel);
        buttonLayouter.add(btnBack,414,150,550,850,true,0,0,0,0,0);
        buttonLayouter.add(btnNext,560,150,696,850,true,0,0,0,0,0);
        buttonLayouter.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
        buttonLayouter.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);

        // -- Adding the Action Listeners for the buttons ---
        btnNext.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnNext_actionPerformed(e);
            }
        });
        btnBack.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnBack_actionPerformed(e);
            }
        });
        btnFinish.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e) {
            }
        });
        btnCancel.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
       return buttonPanel;
    }
  //------Action performed when the 'Next' button is pressed ------------
    void btnNext_actionPerformed(java.awt.event.ActionEvent e) {

        // The next step opens with the same DAO before the current frame is disposed, so the DAO
        // reference carries over.
        new NavSnapSourceLunFrame(selectedLun_DAO);
        frame.dispose();

    }
  //-----Action performed when the 'Back' button is pressed ----------------
    void btnBack_actionPerformed(java.awt.event.ActionEvent e) {

    	// The production-storage step reopens with the same DAO, and then this window closes.
    	new NavProductionstorageFrame(selectedLun_DAO);
        frame.dispose();
    }
  //-----Action performed when the 'Cancel' button is pressed ---------------
    void btnCancel_actionPerformed(java.awt.event.ActionEvent e) {

           // Cancel closes the window without opening another step.
           frame.dispose();

    }

    public Object[][] getStorage() {
        // Repeats the row choice used for the table model: two rows when both flags are set, the
        // first single row when only snap_Cx1Hostvalue is set, and otherwise the other single row.
        // Each call builds a new array from the flags as they stand at that moment, stores it in
        // storage and returns it.
        if(NavProductionstoragePanel.snap_Cx1Hostvalue && NavProductionstoragePanel.snap_Cx2Hostvalue)
        {
            System.out.println("Both Storage is available ");
            storage = new Object[][] {{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"},{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};
        }
        else if(NavProductionstoragePanel.snap_Cx1Hostvalue)
        {
            storage = new Object[][] {{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"}};
            System.out.println("CX1 Storage is available ");
        }
        else
        {
            storage = new Object[][] {{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};
            System.out.println("CX2 Storage is available ");
        }
        System.out.println(storage.toString());
        return storage;
    }


  //-------Enables the 'Next' button only while a storage system row is selected -----------
  class TableSelection  implements ListSelectionListener  {

        /**
         * This runs on every selection change, including intermediate ones while the user drags.
         * Under SINGLE_SELECTION an empty model means no storage system is chosen, so Next is
         * disabled, and any selected row enables it. The model comes from the event source, so the
         * listener works with whichever table it is attached to.
         */
        public void valueChanged(ListSelectionEvent e){
            ListSelectionModel rowsm = (ListSelectionModel)e.getSource();
            if (rowsm.isSelectionEmpty()) {
                int rowsmLeadIndex = rowsm.getLeadSelectionIndex();
                btnNext.setEnabled(false);
            }
            else {
            	btnNext.setEnabled(true);
            }
        }
    }
}
