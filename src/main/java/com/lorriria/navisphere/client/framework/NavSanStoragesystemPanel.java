/*
 * Builds the wizard's storage-system step. The panel holds a heading label, a separator line, an
 * instruction label and a scrollable table with Storage System, Type and IP Addresses columns.
 * pnlStorageSystem builds the rows as NavTableDAO cells grouped in row vectors and hands them,
 * with the header vector, to a NavTableModel. Selecting or clearing rows enables or disables the
 * Next button held statically by NavSanWizard. Because the table is a static field, building
 * another instance replaces the table that the static reference points to.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NavSanStoragesystemPanel extends JPanel{

    /**
     * The table is static, so every instance shares it. Each call of pnlStorageSystem replaces it,
     * and each selection listener reads the selection model of the table it was added to.
     */
    public static NavJTable tblstoragesystem;

    /**
     * Column titles, one per column; setTableStyle uses its size to give each column a renderer.
     */
    protected Vector headerVector;
    /**
     * Table rows, each a Vector of NavTableDAO cells in header order.
     */
    protected Vector dataVector;
    /**
     * Result of parsing the "software" table from the XML file loaded in pnlStorageSystem.
     */
    protected Vector userRawVector;
    protected URL url;
    protected Font font;
    protected JScrollPane scrollPane;

    protected NavTableModel tblModel;

    protected JButton btnBrowse;
    protected JButton btnRemove;
    protected JButton btnClear;

    protected NavJTable tblToInstall;
    protected Vector vecHeader;
    protected Vector vecData;
    protected Vector vecRawData;

    protected JScrollPane scrollSelectedFiles;
    protected JTable tblSelectedFiles;
    protected NavTableModel m_installNavTableModel            = null;
    private   Vector        m_vecExistData                    = null;

    NAVLanguage NAV = new NAVLanguage();
    public NavSanStoragesystemPanel() {

        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        url = this.getClass().getResource("NavSanStoragesystemPanel.class");
        setLayout();
    }

    /**
     * No-argument overload, separate from JPanel.setLayout(LayoutManager); the constructor calls
     * it after loading the language resources and the class URL, both of which this method and
     * pnlStorageSystem need.
     */
    public void setLayout(){

        JLabel lblSelectedFiles = new JLabel();
        lblSelectedFiles.setText(NAV.getProperty("Navisphere.NAV2542"));
        lblSelectedFiles.setFont(font);

        JLabel lblLabel = new JLabel();
        JLabel lblLabelline = new JLabel();
        // A one-pixel gray top border on an otherwise empty label draws the separator line under
        // the heading.
        lblLabelline.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        lblLabel.setText(NAV.getProperty("Navisphere.NAV2353"));

        Layouter lm = new Layouter(this);
         lm.add(lblLabel, 10, 5, 995, 100, true, 0, 0, 0, 0, 0);
        lm.add(lblLabelline, 10, 110, 995, 130, true, 0, 0, 0, 0, 0);

        lm.add(lblSelectedFiles, 10, 135, 990, 340, true, 0, 0, 0, 0, 0);
        lm.add(pnlStorageSystem(), 10, 360, 990, 970, true, 0, 0, 0, 0, 0);
    }

    public  JPanel pnlStorageSystem() {

        JPanel pnlBrowser = new JPanel();

        // Each call replaces the static table, and the listener added below is attached to this
        // new table's selection model.
        tblstoragesystem = new NavJTable();
        headerVector = new Vector();
        dataVector = new Vector();
        userRawVector = new Vector();
        scrollPane = new JScrollPane();

        // The file path comes from the Navisphere.FILE28 property, resolved against this class's
        // location.
        NavParseTableXML navParseTable =
            new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28")));

        userRawVector = navParseTable.parseTableXML("software");


        // Each row vector must hold one cell per header entry in the same order; the third header
        // is added after the rows but before the model is built, so all three columns exist when
        // NavTableModel reads them.
        headerVector.add("Storage System");
        headerVector.add("Type");
        Vector vec_ip = new Vector();
        NavTableDAO sc = new NavTableDAO();
         sc.setDisplayString("cx4-Bott-92");
         vec_ip.addElement(sc);
        sc = new NavTableDAO();

        sc.setDisplayString("CX4-480");
        vec_ip.addElement(sc);
        sc = new NavTableDAO();
        sc.setDisplayString("10.127.56.86,10.127.56.88");
        vec_ip.addElement(sc);
        dataVector.add(vec_ip);

        sc=new NavTableDAO();
         vec_ip = new Vector();
        sc.setDisplayString("cx4-Top-90");
         vec_ip.add(sc);
         sc = new NavTableDAO();
        sc.setDisplayString("CX4-480");
         vec_ip.add(sc);
         sc = new NavTableDAO();
         sc.setDisplayString("10.127.56.66,10.127.56.68");
         vec_ip.add(sc);
         dataVector.add(vec_ip);
        headerVector.add("IP Addresses");
        NavSanStoragesystemPanel.tblstoragesystem.setShowHorizontalLines(false);
        NavSanStoragesystemPanel.tblstoragesystem.setShowVerticalLines(false);
        NavSanStoragesystemPanel.tblstoragesystem.setShowGrid(false);
        NavSanStoragesystemPanel.tblstoragesystem.setGridColor(Color.white);

        NavSanStoragesystemPanel.tblstoragesystem.setFont(font);
        NavSanStoragesystemPanel.tblstoragesystem.setBackground(Color.white);
        // Whole rows are selected, never single cells; SINGLE_INTERVAL_SELECTION still allows a
        // contiguous run of rows.
        NavSanStoragesystemPanel.tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        NavSanStoragesystemPanel.tblstoragesystem.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        NavSanStoragesystemPanel.tblstoragesystem.setCellSelectionEnabled(false);
        NavSanStoragesystemPanel.tblstoragesystem.setRowSelectionAllowed(true);
        NavSanStoragesystemPanel.tblstoragesystem.setColumnSelectionAllowed(false);
        // The model must be set before setTableStyle, which looks up columns 0 to 2 by index.
        tblModel = new NavTableModel(dataVector, headerVector);
        NavSanStoragesystemPanel.tblstoragesystem.setModel(tblModel);
        NavSanStoragesystemPanel.tblstoragesystem.revalidate();
        NavSanStoragesystemPanel.tblstoragesystem.repaint();
        // Adding the table to the viewport makes it the scroll pane's view.
        scrollPane.getViewport().add(NavSanStoragesystemPanel.tblstoragesystem);
        setTableStyle(NavSanStoragesystemPanel.tblstoragesystem, dataVector, headerVector);

          // The wizard's Next button is enabled only while a storage system is selected
          NavSanStoragesystemPanel.tblstoragesystem.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {

                // The event's selection model is empty when no row is selected. The button toggled is
                // NavSanWizard's static m_jbutNext, not a button of this panel, so that field must
                // be set before the first selection event.
                if(((ListSelectionModel) e.getSource()).isSelectionEmpty())
                {
                 NavSanWizard.m_jbutNext.setEnabled(false);
                }
                else
                {
                 NavSanWizard.m_jbutNext.setEnabled(true);
                }

            }
        });

        Layouter lm = new Layouter(pnlBrowser);
         lm.add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);
        return pnlBrowser;
    }

    /**
     * Gives every column a NavTableCellRenderer and sets preferred widths for the first and third
     * columns; headerVector must match the model's column count and have at least three entries,
     * or the column lookups fail.
     */
    public void setTableStyle(NavJTable tbl, Vector dataVector, Vector headerVector) {

        tbl.getTableHeader().setReorderingAllowed(false);
        tbl.setBackground(Color.white);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        tbl.setShowGrid(false);

        for (int i = 0; i < headerVector.size(); i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        tbl.getColumn(tbl.getColumnName(0)).setPreferredWidth(160);

        tbl.getColumn(tbl.getColumnName(2)).setPreferredWidth(140);
        tbl.revalidate();
        tbl.repaint();
    }

    /**
     * Removes the rows selected in tblSelectedFiles from the install table model.
     */
    private void removeRows() {
        int int_rowCount = 0;
        int[] intArr_rows = tblSelectedFiles.getSelectedRows();
        for (int i = 0; i < intArr_rows.length; i++) {
            // Each removal shifts later rows up by one, so the index is reduced by the number
            // already removed. Example: getSelectedRows returns ascending rows 2 and 5, so model
            // row 2 is removed, then 5 - 1 = 4, which is the row that was 5.
            m_installNavTableModel.removeRow(intArr_rows[i] - int_rowCount);
            int_rowCount++;
        }
    }

    public Vector getTableDataVector() {
        return m_vecExistData;
    }

    /**
     * Builds a NavSuccessErrorDialog whose title, icon path and message come from the language
     * resources, passing a new JFrame as its owner, and adds it to NavMainApplet's desktop.
     */
    private void showConfirmDialog() {
        JFrame navMainApplet = new JFrame();
        StringBuffer msg = new StringBuffer();
        msg.append(NAV.getProperty("Navisphere.NAV0673"));
        String title = NAV.getProperty("Navisphere.NAV0695");
        String iconFilePath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(navMainApplet, null, title,
                                                                 iconFilePath, null, msg.toString(), true);
        NavMainApplet.desktop.add(dialog);

    }
}
