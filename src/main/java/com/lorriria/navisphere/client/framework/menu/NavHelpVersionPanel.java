/*
 * Builds a read-only, three-column table of localized text with twelve rows and puts it in a
 * scroll pane that fills the panel. The constructor loads the language resources before
 * userDetails reads any property. Every header and cell string comes from NAVLanguage.getProperty,
 * and so does the font name. The rows and headers are kept in the public Vector fields, and the
 * JTable builds its model from them.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/*
 *
 *
 *
 *                             WHAT CLASS DO
 *
 *   Shows list of Installed Software
 *
 *
 */

public class NavHelpVersionPanel extends JPanel {
    /**
     * Outer vector of row vectors passed to the JTable; each element is a three-element Vector
     * whose order matches the headers in col.
     */
    public Vector row;
    /**
     * Header labels; its three entries set the column count that each row vector must match.
     */
    public Vector col;
    /**
     * Single resource lookup used for all text and font names in this panel; initResources must
     * run before any getProperty call.
     */
    NAVLanguage NAV = new NAVLanguage();
    JTable tblUser;

    public NavHelpVersionPanel() {
        NAV.initResources();
        this.userDetails();
    }

    public void userDetails() {
        Layouter lay = new Layouter(this);
        String str = NAV.getProperty("Navisphere.FONT1");
        Font fontUser = new Font(str, Font.PLAIN, 12);
        
        // The order in which the headers are added sets the column order for every row below.
        this.col = new Vector();
        this.col.add(NAV.getProperty("Navisphere.NAV1274"));        
        this.col.add(NAV.getProperty("Navisphere.NAV1473"));
        this.col.add(NAV.getProperty("Navisphere.NAV0549"));

        this.row = new Vector();
    
        // Each row vector gets its own first key, then NAV1000 and NAV1895, which all twelve rows
        // share, so rows differ only in the first column.
        Vector v1 = new Vector();        
        Vector v2 = new Vector();
        Vector v3 = new Vector();    
        Vector v4 = new Vector();    
        Vector v5 = new Vector();    
        Vector v6 = new Vector(); 
        Vector v7 = new Vector();    
        Vector v8 = new Vector();
        Vector v9 = new Vector();        
        Vector v10 = new Vector();
        Vector v11 = new Vector();
        Vector v12 = new Vector();                

        v1.add(NAV.getProperty("Navisphere.NAV1884"));
        v1.add(NAV.getProperty("Navisphere.NAV1000"));
        v1.add(NAV.getProperty("Navisphere.NAV1895"));

        v2.add(NAV.getProperty("Navisphere.NAV1886"));
        v2.add(NAV.getProperty("Navisphere.NAV1000"));
        v2.add(NAV.getProperty("Navisphere.NAV1895"));

        v3.add(NAV.getProperty("Navisphere.NAV1892"));        
        v3.add(NAV.getProperty("Navisphere.NAV1000"));
        v3.add(NAV.getProperty("Navisphere.NAV1895"));
        
        v4.add(NAV.getProperty("Navisphere.NAV1896"));
        v4.add(NAV.getProperty("Navisphere.NAV1000"));
        v4.add(NAV.getProperty("Navisphere.NAV1895"));
        
        v5.add(NAV.getProperty("Navisphere.NAV1898"));
        v5.add(NAV.getProperty("Navisphere.NAV1000"));
        v5.add(NAV.getProperty("Navisphere.NAV1895"));
        
        v6.add(NAV.getProperty("Navisphere.NAV1899"));               
        v6.add(NAV.getProperty("Navisphere.NAV1000"));
        v6.add(NAV.getProperty("Navisphere.NAV1895"));
        
        v7.add(NAV.getProperty("Navisphere.NAV1908"));
        v7.add(NAV.getProperty("Navisphere.NAV1000"));
        v7.add(NAV.getProperty("Navisphere.NAV1895"));

        v8.add(NAV.getProperty("Navisphere.NAV1917"));
        v8.add(NAV.getProperty("Navisphere.NAV1000"));
        v8.add(NAV.getProperty("Navisphere.NAV1895"));

        v9.add(NAV.getProperty("Navisphere.NAV1918"));
        v9.add(NAV.getProperty("Navisphere.NAV1000"));
        v9.add(NAV.getProperty("Navisphere.NAV1895"));
        
        v10.add(NAV.getProperty("Navisphere.NAV1241"));        
        v10.add(NAV.getProperty("Navisphere.NAV1000"));
        v10.add(NAV.getProperty("Navisphere.NAV1895"));

        v11.add(NAV.getProperty("Navisphere.NAV1937"));        
        v11.add(NAV.getProperty("Navisphere.NAV1000"));
        v11.add(NAV.getProperty("Navisphere.NAV1895"));

        v12.add(NAV.getProperty("Navisphere.NAV1941"));        
        v12.add(NAV.getProperty("Navisphere.NAV1000"));
        v12.add(NAV.getProperty("Navisphere.NAV1895"));
               
        // Rows are shown in the order they are added, so v1 is the top row and v12 the bottom.
        this.row.add(v1);
        this.row.add(v2);
        this.row.add(v3);
        this.row.add(v4);
        this.row.add(v5);
        this.row.add(v6);
        this.row.add(v7);
        this.row.add(v8);
        this.row.add(v9);
        this.row.add(v10);
        this.row.add(v11);
        this.row.add(v12);        

        // The anonymous subclass returns false from isCellEditable for every row and column, so
        // double-clicking a cell never opens an editor.
        tblUser = new JTable(this.row, this.col) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        // for font
        tblUser.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

        // Grid lines are switched off and the grid colour is white to match the background, so
        // rows show as plain text.
        tblUser.setShowHorizontalLines(false);
        tblUser.setShowVerticalLines(false);
        tblUser.setShowGrid(false);
        tblUser.setGridColor(Color.white);
        tblUser.setFont(fontUser);
        tblUser.setBackground(Color.white);
        // Only one contiguous block of rows can be selected at a time.
        tblUser.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // With cell selection off and row selection on, a click highlights whole rows, limited to
        // one contiguous range by the mode set above.
        tblUser.setCellSelectionEnabled(false);
        tblUser.setRowSelectionAllowed(true);
        tblUser.setColumnSelectionAllowed(false);

        // The viewport background is also set to white because the area below the last row shows
        // the viewport rather than the table.
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        scrollPane.getViewport().add(tblUser);
        
        // Adding the table to the viewport makes it the view, and JTable then installs its header
        // in the enclosing scroll pane.
        lay.add(scrollPane, 10,10, 990, 990, true, 0,0,0,0, 0);
    }
}
