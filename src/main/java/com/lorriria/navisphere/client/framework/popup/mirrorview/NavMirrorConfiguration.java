/*
 * Builds one step panel of a mirror wizard: a heading, a ruled line, a description label, a
 * caption panel and a one-row table naming a primary LUN, its mirror and its secondary image. The
 * constructor loads language resources, the font and this class's own URL, then setLayout places
 * the pieces and calls pnlInstalledSoftware. That method reads the current choice from the static
 * tables of NavMirrorViewStorageLUNPanel and NavMirrorViewServerPanel, so those tables must
 * already exist when this panel is built. The row goes into the shared static tblstoragesystem,
 * and the inner TableSelection listener turns the wizard's static Next button on or off from a
 * table's selection.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * <p>Title: NavMirrorConfiguration</p>
 */

public class  NavMirrorConfiguration   extends JPanel
{
  /*Table Vector headerVector and dataVector*/

    public static NavJTable tblstoragesystem = new NavJTable();
    public static JTable tblInstalledSoftware;
    /**
     * Column titles for NavTableModel; pnlInstalledSoftware inserts three of them.
     */
    Vector headerVector = new Vector();
    /**
     * Rows for NavTableModel, each a Vector of NavTableDAO cells, one per header.
     */
    Vector dataVector = new Vector();
    /**
     * Holds the result of parsing the "software" section of the table XML file.
     */
    Vector userRawVector = new Vector();
    JScrollPane scrollPane = new JScrollPane();

    /**
     * Location of this class file, used by CommonUtility.getBaseFilePath as the base for finding
     * the table XML file.
     */
    protected URL url;
    protected Font font;
    protected JButton btnBrowse;
    protected JButton btnRemove;
    protected JButton btnClear;
    protected NavJTable tblToInstall;
    protected Vector vecHeader;
    protected Vector vecData;
    protected Vector vecRawData;
    protected JScrollPane scrollSelectedFiles;
    protected JTable tblSelectedFiles;
    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;
    protected NavTableModel m_installNavTableModel = null;
    private Vector m_vecExistData = null;
    NAVLanguage NAV = new NAVLanguage();

    /*
      Constructor has been loaded here.
    */

    public NavMirrorConfiguration()
    {
        // Resources must be loaded before any getProperty call, including the font name on the
        // next line and every label text in setLayout.
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // Must be set before setLayout, because pnlInstalledSoftware resolves the XML file path
        // from it.
        url = this.getClass().getResource("NavMirrorConfiguration.class");
        // Calls the no-argument overload below, not Container.setLayout(LayoutManager).
        setLayout();
    }

    /*
     Inside setLayout method layout has been built with Label and panel.
    */
    public void setLayout()
    {
        JLabel lblDesc = new JLabel();
        lbl_Line = new JLabel();
        lbl_Heading = new JLabel();
        lbl_Line.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.GRAY));
        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2438"));
        String  strDesc = "<html><br><br><u><a href>"+NAV.getProperty("Navisphere.NAV2381")+"</a></u></html>";
        lblDesc.setText(NAV.getProperty("Navisphere.NAV2439"));
        lblDesc.setFont(font);
        JPanel strPanelLabel=new JPanel();
        strPanelLabel.add(new JLabel(NAV.getProperty("Navisphere.NAV2428")));

        Layouter layouterWizard=new Layouter(this);
        layouterWizard.add(lbl_Heading,10,5,995,100,true,0,0,0,0,0);
        layouterWizard.add(lbl_Line,10,110,995,130,true,0,0,0,0,0);
        layouterWizard.add(lblDesc,10,140,990,300,true,0,0,0,0,0);
        layouterWizard.add(strPanelLabel,10,310,990,380,true,0,0,0,0,0);
        // Building the table panel here means the storage and server selections are read once, at
        // construction time.
        layouterWizard.add(pnlInstalledSoftware(),10,390,990,990,true,0,0,0,0,0);

    }

    /**
     * Call once per instance: each call inserts the three headers again and appends another row,
     * while every instance shares the same static table.
     */
    public JPanel pnlInstalledSoftware()
    {
        JPanel pnlBtnPanel = new JPanel();
        userRawVector = (new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28")))).parseTableXML("software");
        headerVector.add(0, "Primary LUN Name");
        headerVector.add(1, "Mirror Name");
        headerVector.add(2, "Secondary LUN Name");
        int row;
        int rowCount;
        String storage = "";
        // Returns -1 when no row is selected.
        row = NavMirrorViewStorageLUNPanel.selectedTable.getSelectedRow();
        rowCount = NavMirrorViewStorageLUNPanel.selectedTable.getRowCount();
        // With no selection, the loop leaves storage holding column 0 of the last row, e.g. rows
        // "A", "B", "C" give "C". With zero rows, storage stays "". Column 0 cells must be
        // non-null, or toString throws.
        if(row != -1){
            storage= NavMirrorViewStorageLUNPanel.selectedTable.getValueAt(row,0).toString();
       }
      else{
            for(int i = 0; i < rowCount; i++){
                storage= NavMirrorViewStorageLUNPanel.selectedTable.getValueAt(i,0).toString();
            }
        }
        String server = "";
        int serverRow;
        int serverRowCount;
        // The same rule is applied to the server table: the selected row wins, otherwise the last
        // row, otherwise "".
        serverRow = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();
        serverRowCount = NavMirrorViewServerPanel.tblInstalledSoftware.getRowCount();
        if(serverRow != -1){
            server= NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(serverRow,0).toString();
       }
      else{
            for(int i = 0; i < serverRowCount; i++){
                server= NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(i,0).toString();
            }

        }
        // Three cells, in the same order as the three headers.
        Vector dao_Vec = new Vector();
        //Column 0
        NavTableDAO dao = new NavTableDAO();
        dao.setDisplayString(storage);
        dao_Vec.addElement(dao);
        //Column 1
        NavTableDAO dao1 = new NavTableDAO();
        // For server "srv1" and storage "LUN5" this reads "Mirror of srv1 LUN5".
        dao1.setDisplayString("Mirror of "+server+" "+storage.toString());
        dao_Vec.addElement(dao1);
        NavTableDAO dao2 = new NavTableDAO();
         // For the same inputs this reads "Image of srv1 LUN5".
         dao2.setDisplayString("Image of "+server+" "+storage.toString());
        dao_Vec.addElement(dao2);

        dataVector.addElement(dao_Vec);
        tblstoragesystem.setShowHorizontalLines(false);
        tblstoragesystem.setShowVerticalLines(false);
        tblstoragesystem.setShowGrid(false);
        tblstoragesystem.setGridColor(Color.white);
        tblstoragesystem.setFont(font);
        tblstoragesystem.setBackground(Color.white);
        // Allows one contiguous range of rows. Cell and column selection are turned off below, so
        // clicks select whole rows.
        tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tblstoragesystem.setCellSelectionEnabled(false);
        tblstoragesystem.setRowSelectionAllowed(true);
        tblstoragesystem.setColumnSelectionAllowed(false);
        // Replacing the model on the static table means the most recently built instance decides
        // what every holder of tblstoragesystem shows.
        NavTableModel model = new NavTableModel( dataVector, headerVector );
        tblstoragesystem.setModel( model );
        tblstoragesystem.revalidate();
        tblstoragesystem.repaint();
        scrollPane.getViewport().add(tblstoragesystem);
        // Must follow setModel, because setTableStyle looks up columns by index in the column
        // model built from the new model.
        setTableStyle(tblstoragesystem, scrollPane, dataVector, headerVector);
        Layouter layouter = new Layouter(pnlBtnPanel);
        layouter.add(scrollPane,3,50,950,950,true,0,0,0,0,0);
        return pnlBtnPanel;
    }

    /*
    Following method sets the table style
    */
    private void setTableStyle(NavJTable table, JScrollPane tableSheet, Vector data, Vector header)
    {
        try
        {
            table.getTableHeader().setReorderingAllowed(false);

            table.setBackground(Color.white);
            tableSheet.setBackground(Color.white);
            tableSheet.getViewport().setBackground(Color.white);
            table.setShowGrid(false);
            // Loops over the header size, so the column model needs at least that many columns, or
            // getColumn throws.
            for(int i =0;i<header.size();i++){
            TableColumn col1 = table.getColumnModel().getColumn(i);
            col1.setCellRenderer(new NavTableCellRenderer());
            }
            // The widths are 120, 160 and 160 pixels for the primary, mirror and secondary
            // columns. Each column is found by its displayed name.
            table.getColumn(table.getColumnName(0)).setPreferredWidth(120);
            table.getColumn(table.getColumnName(1)).setPreferredWidth(160);
            table.getColumn(table.getColumnName(2)).setPreferredWidth(160);
            table.revalidate();
            table.repaint();
        }
        catch(Exception ex)
        {
             ex.printStackTrace();
            }
    }

   /**
    * Reacts to selection changes. An empty selection disables Next and clears tableSelectedIndex.
    * Otherwise it stores the lead row index as text, sets flagstorage and enables Next.
    */
   class TableSelection implements ListSelectionListener {

    @Override
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm =  (ListSelectionModel)e.getSource();
       if (lsm.isSelectionEmpty()) {
            //no rows are selected
            lsm.getLeadSelectionIndex();
            NavMirrorViewWizard.btnNext.setEnabled(false);
            tableSelectedIndex = "";
        } else {
            // A lead row of 2 is stored as "2".
            tableSelectedIndex = String.valueOf(lsm.getLeadSelectionIndex());
            flagstorage = true;
            NavMirrorViewWizard.btnNext.setEnabled(true);
        }
    }
  }

  /**
   * Static, so shared by all instances. TableSelection sets it to true, and nothing in this class
   * sets it back to false.
   */
  protected static boolean flagstorage = false;
  /**
   * Lead selected row as text; "" means nothing is selected.
   */
  String tableSelectedIndex = "";

}
