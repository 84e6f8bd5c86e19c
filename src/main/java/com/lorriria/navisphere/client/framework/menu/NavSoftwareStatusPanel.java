/*
 * Builds the software status panel: a table loaded from an XML file whose path comes from a
 * resource key and is resolved relative to this class's location. getSoftwarePanel parses the
 * file, takes the header and row vectors and configures the table over a NavTableModel.
 * setTableStyle then applies renderers, hides two columns from view and sets widths.
 * NavSoftwareStatusFrame reads tblstatus and dataVector directly through package access, to listen
 * for selections and to remove rows.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/** The SoftwareStatus Panel class.*/

public class NavSoftwareStatusPanel extends JPanel {
    
    /** Reference variable for table.*/
    NavJTable tblstatus;
    
    /** Reference variable for headervector.*/
    public Vector headerVector = new Vector();
    
    /** Reference variable for storageRawVector.*/
    public Vector storageRawVector = new Vector(); 
    
    /** Reference variable for dataVector.*/
    public Vector dataVector = new Vector();
    
    /**
     * The location of this class file, used as the base for resolving the XML path.
     */
    protected URL url;
    
    private NavTableModel tblModel = null;
    
    private JScrollPane scrollPane = new JScrollPane();
    NavSoftwareStatusFrame frame;
    
    NAVLanguage NAV = new NAVLanguage();
    
    public NavSoftwareStatusPanel(NavSoftwareStatusFrame frame) {
        url = getClass().getResource("NavSoftwareStatusPanel.class");
        this.frame = frame;
        // Resources load before getSoftwarePanel, which reads the border title, font and file path
        // keys through NAV.
        NAV.initResources();
        getSoftwarePanel();
    }
    
    /** This is used to create the Panel with the status table loaded from XML.*/
    public void getSoftwarePanel()
    {
        TitledBorder titleBorder = new TitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV1781"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        Font fontName = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.setBorder(titleBorder);        
        tblstatus = new NavJTable();
        tblstatus.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // parseTableXML("series") must return at least two elements: element 0 is the header
        // vector and element 1 the row vector. Fewer elements would throw on the index, and other
        // types would throw on the casts below.
        storageRawVector = (new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE23")))).parseTableXML("series");
        headerVector = (Vector) (storageRawVector.elementAt(0));
        dataVector = (Vector) (storageRawVector.elementAt(1));
        tblstatus.setShowHorizontalLines(false); 
        tblstatus.setShowVerticalLines(false);
        tblstatus.setShowGrid(false);
        tblstatus.setGridColor(Color.white); 
        tblstatus.setFont(fontName);
        tblstatus.setBackground(Color.white);
        // Only one contiguous block of whole rows can be selected, and that block is what the
        // frame's Clear button removes.
        tblstatus.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tblstatus.setAutoResizeMode(tblstatus.AUTO_RESIZE_OFF);
        tblstatus.setCellSelectionEnabled(false);
        tblstatus.setRowSelectionAllowed(true);
        tblstatus.setColumnSelectionAllowed(false);
        // The model wraps the parsed vectors, and the frame later removes rows from this same
        // dataVector field.
        tblModel = new NavTableModel(dataVector,headerVector);
        tblstatus.setModel(tblModel);
        tblstatus.revalidate();
        tblstatus.repaint();
        scrollPane.getViewport().add(tblstatus);
        // Styling runs after setModel so that the columns it renders, hides and sizes already
        // exist.
        setTableStyle(tblstatus,dataVector,headerVector);
        Layouter layouterStatusPanel = new Layouter(this);
        layouterStatusPanel.add(scrollPane,3,3,999,999,true,0,0,0,0,0);
    } 
    
    /** used to design the selected tablePanel. */
    public void setTableStyle(NavJTable selectedCatergoryTable, Vector selectedCategoryRawVector, Vector selectedCategoryHeaderVector)
    {
        // Styles the given table. The header vector must have at least five entries, since two
        // columns are hidden and three more are then sized.
        selectedCatergoryTable.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        selectedCatergoryTable.getTableHeader().setReorderingAllowed(false);
        selectedCatergoryTable.setBackground(Color.white); 
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        selectedCatergoryTable.setShowGrid(false);
        // Renderers are set on every model column before any are removed from view, so each column
        // gets one, including the two that are later hidden.
        for (int k = 0; k < selectedCategoryHeaderVector.size(); k++)
        {
            selectedCatergoryTable.getColumnModel().getColumn(k).setCellRenderer(new NavTableCellRenderer());
        }
        // Removing view column 1 twice hides the second and third columns, because after the first
        // removal the third shifts into index 1. With headers A, B, C, D, E the view shows A, D,
        // E. removeColumn only drops them from the column model; the data stays in the table
        // model.
        selectedCatergoryTable.removeColumn(selectedCatergoryTable.getColumn(selectedCatergoryTable.getColumnName(1)));
        selectedCatergoryTable.removeColumn(selectedCatergoryTable.getColumn(selectedCatergoryTable.getColumnName(1)));
        // These widths apply to the columns still visible after removal; in the example, A gets
        // 200, D 100 and E 250.
        selectedCatergoryTable.getColumn(selectedCatergoryTable.getColumnName(0)).setPreferredWidth(200);
        selectedCatergoryTable.getColumn(selectedCatergoryTable.getColumnName(1)).setPreferredWidth(100);
        selectedCatergoryTable.getColumn(selectedCatergoryTable.getColumnName(2)).setPreferredWidth(250);
        selectedCatergoryTable.getColumnModel();
        selectedCatergoryTable.revalidate();
        selectedCatergoryTable.repaint();
    }
    
}
