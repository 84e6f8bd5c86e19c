/*
 * Builds a panel showing a fixed three-column table of four rows, with every header and cell text
 * taken from localized resource keys. The constructor loads the resources and then calls
 * getTableData. That method reads the headers, copies the rows built by getDataValues into
 * dataVector, configures a NavJTable, wraps both vectors in a NavTableModel and places the table
 * in a scroll pane that fills the panel. The row contents are fixed in code and change only with
 * the resource text behind their keys.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** The select master panel design.*/

public class NavSelectMasterPanel extends JPanel{
    
    /** The selectMaster table header.*/
    protected Vector headerVector = new Vector();
    
    /** The selectMaster table data.*/
    protected Vector dataVector = new Vector();
    
    /** The select master table.*/
    protected NavJTable tblMaster;
    
    /** The select master table model.*/
    protected NavTableModel tblModel;
    
    /** The select master scroll pane.*/
    protected JScrollPane scrollPane;
        
    //Variable Declaration
    /** The Navilanguage.*/
    NAVLanguage NAV = new NAVLanguage();
    
    /** The class constructor.*/    
    public NavSelectMasterPanel()
    {
        // Resources must be loaded before getTableData runs, because every header, cell text and
        // font name below is read through NAV.getProperty.
        NAV.initResources();
        getTableData();
    }
        
    /** The panel design desigining method.*/

    public void getTableData()
    {
        // Fills the header and data vectors, builds and styles the table and lays it out. It
        // appends to the field vectors instead of clearing them, so it expects to run once, as the
        // constructor does; a second call would add the three headers and four rows again.
        int i;
        tblMaster = new NavJTable();
        
        // These three header keys fix the column count at three, which the renderer loop and the
        // three width settings below depend on.
        headerVector.add(NAV.getProperty("Navisphere.NAV1925"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1950"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1933"));
        
        Vector tempVector = new Vector(); 
        
        // Each evaluation of getDataValues builds a fresh vector of four rows, and the loop copies
        // row i from it. The rows land in dataVector in the order getDataValues adds them.
        for(i=0;i<getDataValues().size();i++)
        dataVector.addElement(getDataValues().elementAt(i));
                
        tblMaster = new NavJTable();
        
        tblMaster.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        
        // Grid lines are turned off and the grid and background are set to white, so the rows show
        // as a plain white list.
        tblMaster.setShowHorizontalLines(false);
        tblMaster.setShowVerticalLines(false);
        tblMaster.setShowGrid(false);
        tblMaster.setGridColor(Color.white);
        tblMaster.setBackground(Color.white);
        // Only whole rows in one contiguous block can be selected; single cells and columns
        // cannot.
        tblMaster.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tblMaster.setCellSelectionEnabled(false);
        tblMaster.setRowSelectionAllowed(true);
        tblMaster.setColumnSelectionAllowed(false);
        // With auto-resize off, the preferred widths set below are kept as given (200 + 200 + 400
        // = 800). A narrower viewport then scrolls horizontally rather than squeezing the columns.
        tblMaster.setAutoResizeMode(tblMaster.AUTO_RESIZE_OFF);
        
        
        // The model is built over the two field vectors after they are filled. Each row is a
        // Vector of three NavTableDAO cells, matching the three headers.
        tblModel = new NavTableModel(dataVector,headerVector);
        tblMaster.setModel(tblModel);
        
        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(tblMaster);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        // A NavTableCellRenderer is set on each column, one per header. This runs after the model
        // is set, since the columns come from it.
        for (i = 0; i < headerVector.size(); i++) {
            tblMaster.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        
        // Columns are looked up by their header name, and the third column gets double the width
        // of each of the first two.
        tblMaster.getColumn(tblMaster.getColumnName(0)).setPreferredWidth(200);
        tblMaster.getColumn(tblMaster.getColumnName(1)).setPreferredWidth(200);
        tblMaster.getColumn(tblMaster.getColumnName(2)).setPreferredWidth(400);
        
        Layouter layouter1 = new Layouter(this);
        layouter1.add(scrollPane,5,5,995,995,true,0,0,0,0,0);
        
    }
    
    /** The select master table data design.*/

    public Vector getDataValues()
    {
        // Builds the four table rows, each a Vector of three NavTableDAO objects whose display
        // strings come from resource keys. Every call creates new objects, so each caller gets its
        // own vector. The third cell of every row uses the same key, and the second cell uses the
        // same key in every row except the third, which has its own.
        Vector dataVectors = new Vector();
        Vector vTopDomainTableHeader = new Vector();
        Vector vMasterDomainTableHeader = new Vector();
        Vector vNameBasedDomainTableHeader = new Vector();
        Vector vDomainHostTableHeader = new Vector();
        
        NavTableDAO oTopDomainTableHeader = new NavTableDAO();
        NavTableDAO oMasterDomainTableHeader = new NavTableDAO();
        NavTableDAO oNameBasedDomainTableHeader = new NavTableDAO();
        NavTableDAO oTopDomainTableHeader0 = new NavTableDAO();
        NavTableDAO oTopDomainTableHeader1 = new NavTableDAO();
        NavTableDAO oTopDomainTableHeader2 = new NavTableDAO();
        oTopDomainTableHeader0.setDisplayString(NAV.getProperty("Navisphere.NAV0992"));
        oTopDomainTableHeader1.setDisplayString(NAV.getProperty("Navisphere.NAV1092"));
        oTopDomainTableHeader2.setDisplayString(NAV.getProperty("Navisphere.NAV1001"));
        vTopDomainTableHeader.addElement(oTopDomainTableHeader0);
        vTopDomainTableHeader.addElement(oTopDomainTableHeader1);
        vTopDomainTableHeader.addElement(oTopDomainTableHeader2);
        
        NavTableDAO oMasterDomainTableHeader0 = new NavTableDAO();
        NavTableDAO oMasterDomainTableHeader1 = new NavTableDAO();
        NavTableDAO oMasterDomainTableHeader2 = new NavTableDAO();
        oMasterDomainTableHeader0.setDisplayString(NAV.getProperty("Navisphere.NAV0994"));
        oMasterDomainTableHeader1.setDisplayString(NAV.getProperty("Navisphere.NAV1092"));
        oMasterDomainTableHeader2.setDisplayString(NAV.getProperty("Navisphere.NAV1001"));
        vMasterDomainTableHeader.addElement(oMasterDomainTableHeader0);
        vMasterDomainTableHeader.addElement(oMasterDomainTableHeader1);
        vMasterDomainTableHeader.addElement(oMasterDomainTableHeader2);
        
        NavTableDAO oNameBasedDomainTableHeader0 = new NavTableDAO();
        NavTableDAO oNameBasedDomainTableHeader1 = new NavTableDAO();
        NavTableDAO oNameBasedDomainTableHeader2 = new NavTableDAO();
        oNameBasedDomainTableHeader0.setDisplayString(NAV.getProperty("Navisphere.NAV0989"));
        oNameBasedDomainTableHeader1.setDisplayString(NAV.getProperty("Navisphere.NAV0204"));
        oNameBasedDomainTableHeader2.setDisplayString(NAV.getProperty("Navisphere.NAV1001"));
        vNameBasedDomainTableHeader.addElement(oNameBasedDomainTableHeader0);
        vNameBasedDomainTableHeader.addElement(oNameBasedDomainTableHeader1);
        vNameBasedDomainTableHeader.addElement(oNameBasedDomainTableHeader2);
        
        NavTableDAO oDomainHostTableHeader0 = new NavTableDAO();
        NavTableDAO oDomainHostTableHeader1 = new NavTableDAO();
        NavTableDAO oDomainHostTableHeader2 = new NavTableDAO();
        oDomainHostTableHeader0.setDisplayString(NAV.getProperty("Navisphere.NAV0987"));
        oDomainHostTableHeader1.setDisplayString(NAV.getProperty("Navisphere.NAV1092"));
        oDomainHostTableHeader2.setDisplayString(NAV.getProperty("Navisphere.NAV1001"));
        vDomainHostTableHeader.addElement(oDomainHostTableHeader0);
        vDomainHostTableHeader.addElement(oDomainHostTableHeader1);
        vDomainHostTableHeader.addElement(oDomainHostTableHeader2);
               
        // Rows are added in this order, which is the order they appear in the table: the row
        // starting with the NAV0992 text first, then NAV0994, NAV0989 and NAV0987.
        dataVectors.addElement(vTopDomainTableHeader);
        dataVectors.addElement(vMasterDomainTableHeader);
        dataVectors.addElement(vNameBasedDomainTableHeader);
        dataVectors.addElement(vDomainHostTableHeader);
                        
        return dataVectors;
    }
    
}
