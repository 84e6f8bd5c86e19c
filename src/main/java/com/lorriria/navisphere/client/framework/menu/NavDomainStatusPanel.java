/*
 * Builds a panel with a scrolling table of two fixed rows, where every header and cell string
 * comes from a NAVLanguage resource key. The constructor loads the language resources first.
 * getTableData then fills the shared headerVector and dataVector, using rows built by
 * getDataVector, wraps both in a NavTableModel and puts the table in a JScrollPane inside this
 * panel. The header and each row are built in the same column order, so the eight titles and the
 * eight cells of each row line up by index.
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

public class NavDomainStatusPanel extends JPanel {

    /**
     * Column titles in display order. The model reads it and the renderer loop uses its size, so
     * its length sets how many columns get a NavTableCellRenderer.
     */
    protected Vector headerVector = new Vector();
    /**
     * Rows for the model, each one a Vector of NavTableDAO cells. It is filled only by copying the
     * rows that getDataVector returns.
     */
    protected Vector dataVector = new Vector();
    protected NavJTable tblMaster;
    protected NavTableModel tblModel;
    protected JScrollPane scrollPane;
    NAVLanguage NAV = new NAVLanguage();

    public NavDomainStatusPanel(NavDomainStatusFrame navSoftwareDialog) {


        // Resources must load before getTableData, because every header title and cell string is
        // looked up through NAV.
        NAV.initResources();
        getTableData();
    }

    public void getTableData() {
        tblMaster = new NavJTable();
        tblMaster.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // Eight titles at indexes 0 to 7. These are the same indexes that the width calls below
        // and each row's cells use.
        headerVector.add(NAV.getProperty("Navisphere.NAV1949"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1878"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1877"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1888"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1887"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1931"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1939"));
        headerVector.add(NAV.getProperty("Navisphere.NAV1932"));


        // Each pass calls getDataVector again, and each call builds a fresh two-row Vector, so the
        // loop copies two rows. Because both vectors are fields, a second getTableData call would
        // append eight more titles and two more rows to them.
        for (int i = 0; i < getDataVector().size(); i++)
            dataVector.addElement(getDataVector().elementAt(i));

        tblMaster = new NavJTable();
        tblMaster.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // With auto-resize off, the columns keep their set widths, and the scroll pane scrolls
        // sideways when the columns are wider than the view.
        tblMaster.setAutoResizeMode(NavJTable.AUTO_RESIZE_OFF);
        tblMaster.setShowHorizontalLines(false);
        tblMaster.setShowVerticalLines(false);
        tblMaster.setCellSelectionEnabled(false);
        // The model is built straight from dataVector and headerVector. Its cell values stay
        // NavTableDAO objects, which the loop below hands to a NavTableCellRenderer on every
        // column.
        tblModel = new NavTableModel(dataVector, headerVector);
        tblMaster.setModel(tblModel);
        for (int i = 0; i < headerVector.size(); i++) {
            tblMaster.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        // Columns are found by their header title, and each gets 100 pixels, so the eight columns
        // ask for 800 pixels in total. If two titles ever resolved to the same text, getColumn
        // would return the first match for both.
        tblMaster.getColumn(tblMaster.getColumnName(0)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(1)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(2)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(3)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(4)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(5)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(6)).setPreferredWidth(100);
        tblMaster.getColumn(tblMaster.getColumnName(7)).setPreferredWidth(100);

        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(tblMaster);
        // A white viewport makes the empty area below the two rows white instead of the default
        // background.
        scrollPane.getViewport().setBackground(Color.white);
        new Layouter(this).add(scrollPane, 5, 5, 995, 995,
            true, 0, 0,
            0, 0, 0);

    }

    /**
     * Builds two parallel rows and adds one cell to each row per column, in the same order as
     * headerVector. Only column 0 has an image path. For example, row 0 starts with the NAV0986
     * text plus the image, and row 1 starts with the NAV0990 text plus the same image.
     */
    public Vector getDataVector() {
        Vector rows = new Vector();
        Vector row0 = new Vector();
        Vector row1 = new Vector();

        NavTableDAO row1Cell = new NavTableDAO();

        NavTableDAO row0Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0986"));
        row0Cell.setImageUrl("/images/tree/nv_fc.gif");
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0990"));
        row1Cell.setImageUrl("/images/tree/nv_fc.gif");
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        // Each column gets new cell objects, so no NavTableDAO is shared between two cells or
        // between the rows.
        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0988"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0993"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        // Column 2 reuses the keys of column 0 but has no image.
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0986"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0990"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        // From column 3 on, both rows show the text of the same key.
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0390"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0390"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0422"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0422"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0141"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0141"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0248"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0248"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        row0Cell = new NavTableDAO();
        row1Cell = new NavTableDAO();
        row0Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0051"));
        row1Cell.setDisplayString(NAV.getProperty("Navisphere.NAV0051"));
        row0.addElement(row0Cell);
        row1.addElement(row1Cell);

        // row0 becomes rows 0 and row1 becomes rows 1; each must keep exactly eight cells to match
        // the headers.
        rows.addElement(row0);
        rows.addElement(row1);
        return rows;
    }
}
