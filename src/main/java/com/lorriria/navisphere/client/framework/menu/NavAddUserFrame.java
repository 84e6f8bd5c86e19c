/*
 * Builds the internal window that hosts the user entry form for adding or modifying a user in the
 * user-management table. The constructor keeps the caller's column and row vectors, table, mode,
 * selected row and anchor panel. It then creates a NavAddUserPanel from the same values, with this
 * frame as its parent. addUser titles the frame, places that panel in the center and adds the
 * frame to the shared applet desktop.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class NavAddUserFrame extends NavStandardInternalFrame
{
    /**
     * Mode codes compared against this frame's mode and by NavAddUserPanel; only ADD_MODE and
     * MODIFY_MODE select a branch in the shown code.
     */
    public static final int ADD_MODE = 0;
    public static final int MODIFY_MODE = 1;
    public static final int DELETE_MODE = 2;
    URL url;
    BorderLayout borderLayout = new BorderLayout();
    NavAddUserPanel userPanel;
    Vector rowData;
    Vector col;
    NavJTable table;
    NavMainApplet applet;
    int mode;
    int selectedRow;
    JPanel panel;
    NAVLanguage NAV = new NAVLanguage();

    public NavAddUserFrame(Vector col, Vector rowData, NavJTable table, int mode, int row, JPanel panel)
    {
        NAV.initResources();
        this.setSize(380, 240);
        this.setMinimumSize(new Dimension(365, 240));
        this.setPreferredSize(new Dimension(365, 240));
        this.setMaximizable(false);
        this.setClosable(true);
        this.setIconifiable(false);
        this.setResizable(false);
        this.setVisible(true);
        this.rowData = rowData;
        this.col = col;
        this.table = table;
        this.mode = mode;
        this.selectedRow = row;
        this.panel = panel;
        this.table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 14));
        // getLocationOnScreen throws IllegalComponentStateException unless the panel is showing,
        // so the caller's panel must be on screen; addUser then moves the frame to 100,150.
        this.setLocation(panel.getLocationOnScreen());
        this.setBackground(NavMainApplet.systemBGColor);
        // The panel has to exist before addUser runs, because addUser adds it to the content pane.
        this.userPanel = new NavAddUserPanel(col, this.rowData, table, mode, row, this, panel);
        this.addUser();
    }

    public void addUser()
    {
        Class thisClass = this.getClass();
        URL url = thisClass.getResource("NavAddUserFrame.class");
        // DELETE_MODE or any other value leaves the title unset.
        if (this.mode == ADD_MODE)
        {
            this.setTitle(NAV.getProperty("Navisphere.NAV1608"));
        }
        else if (this.mode == MODIFY_MODE)
        {
            this.setTitle(NAV.getProperty("Navisphere.NAV1696"));
        }
        this.setLocation(100, 150);
        getContentPane().setLayout(this.borderLayout);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/login/nv_keyLogin.gif")));
        getContentPane().add(this.userPanel, BorderLayout.CENTER);
        NavMainApplet.desktop.add(this);
    } // end of addUser()
}
