/*
 * Shows a read-only text summary of the choices made in a LUN allocation wizard. It reads those
 * choices directly from static tables and combo boxes on the server, storage system, RAID group
 * and LUN pages. The constructor loads language resources and fonts, and getPanels then lays out
 * the panel returned by panelStart. panelStart collects the summary text in the bf buffer and puts
 * it in a non-editable text area inside a scroll pane. Selections are read only when panelStart
 * runs, so the other pages must already hold a selected row and item.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSummaryAllocatePanel extends JPanel {
    NAVLanguage NAV = new NAVLanguage();

    protected Font font;
    protected TitledBorder titleBorder;
    protected JButton btnBack, btnNext;
    protected JButton btnFinish, btnCancel;
    protected URL url;
    protected String strText, selectType;
    protected Icon imgIcon;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected Font fontTlBorder;
    protected String flagExpandType;
    protected JScrollPane scrollLun;
    /**
     * Rebuilt from scratch on every panelStart call, so it only ever holds the latest summary.
     */
    protected StringBuffer bf = null;

    public NavSummaryAllocatePanel() {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // The location of this class file is the base that CommonUtility.getBaseFilePath uses to
        // resolve the image path in panelStart.
        url = this.getClass().getResource("NavSummaryAllocatePanel.class");
        // Because the panel is built in the constructor, the summary shows the selections as they
        // were when this object was created; later changes on other pages are not picked up.
        getPanels();
    }

    /**
     *  Set all the root panels
     */
    public void getPanels() {
        JPanel panel = new JPanel();
        Layouter l = new Layouter(this);
        l.add(panelStart(), 5, 5, 995, 999, true, 0, 0, 0, 0, 0);
    }

    /**
     * Builds the summary panel listing the chosen server, storage system and LUN settings.
     */
    public JPanel panelStart() {
        JPanel panel = new JPanel();
        JPanel panelIcon = new JPanel();
        JPanel panelText = new JPanel();
        JLabel labelIcon = new JLabel();
        JPanel txaPanel = new JPanel();
        JTextArea txaDescription = new JTextArea();
        JLabel labelLine = new JLabel();
        JButton btnScrollDown = new JButton();
        bf = new StringBuffer();
        String str_servers = "";
        // The server line appears only when rbtBtn1 is selected, and its text is column 1 of the
        // selected row in the server table.
        if (NavSelectServerPanel.rbtBtn1.isSelected()) {
            int serverselect = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();

            String rowSelectServer = NavSelectServerPanel.tblInstalledSoftware.getValueAt(serverselect, 1).toString();
            if (rowSelectServer != null) {
                str_servers = rowSelectServer + "";
            } else {
                str_servers = "";
            }
        }
        // Storage system and RAID group names come from column 0 of the selected row in each
        // page's table.
        int rowSelect = NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
        String str_storagename = NavSelectStorageSystemPanel.tblInstalledSoftware.getValueAt(rowSelect, 0).toString();
        int rowSelect1 = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
        String str_raidgroupname = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowSelect1, 0).toString();
        String str_capacity = NavLunsAllocatePanel.cmbcap.getSelectedItem().toString();
        String str_raidtype = NavLunsAllocatePanel.cmbraidtype.getSelectedItem().toString();

        if (NavSelectServerPanel.rbtBtn1.isSelected()) {
            bf.append("Server(s):                                                   \n");
            bf.append(str_servers + " \n\n");
        }
        bf.append("Storage System: " + str_storagename + " \n \n");
        // The LUN-count combo item must be integer text, or parseInt throws NumberFormatException.
        int lunNoSel = Integer.parseInt(NavLunsAllocatePanel.cmblunno.getSelectedItem().toString());
        int lunCount = 0, temp = 0;
        // lunIdAvailbleVec needs at least lunNoSel entries. For example, with a count of 2 and ids
        // "5" and "7", the lines are "LUN Name 1: LUN5" and "LUN Name 2: LUN7".
        for (lunCount = 0; lunCount < lunNoSel; lunCount++) {
            // The LUNs bound are the first free ids offered on the LUN page.
            String lunNo = ((NavDropDownDAO) NavLunsAllocatePanel.lunIdAvailbleVec.elementAt(lunCount)).getId();
            bf.append("LUN Name " + (lunCount + 1) + ": " + "LUN" + lunNo + "\n\n");
        }
        bf.append("RAID Type: " + str_raidtype + " \n\n");
        bf.append("Capacity for each LUN: " + str_capacity + " GB\n\n");
        // After the loop, lunCount equals lunNoSel, so the count shown matches the number of LUN
        // lines above it.
        bf.append("Number of LUNs:" + lunCount + " \n\n");
        bf.append("RAID Group:  " + str_raidgroupname + "\n\n");

        // The icon path is resolved against the class location stored in url by the constructor.
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_luns.gif"));
        labelIcon.setIcon(imgIcon);
        panelIcon.add(labelIcon);

        titleBorder = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV2328"),
                                       TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, fontTlBorder);

        //add description
        JLabel labelDescription = new JLabel();
        strText = NAV.getProperty("Navisphere.NAV2511");
        labelDescription.setText(strText);
        labelDescription.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        txaPanel.add(labelDescription);

        //add label line
        labelLine.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

        txaPanel.setFont(font);

        //add button scroll down
        btnScrollDown.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        btnScrollDown.setText(NAV.getProperty("Navisphere.NAV2512"));
        btnScrollDown.setMnemonic('S');

        JLabel labelDescriptionClient = new JLabel();
        labelDescriptionClient.setText(NAV.getProperty("Navisphere.NAV2510"));

        scrollLun = new JScrollPane(txaDescription,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollLun = new JScrollPane();
        // The viewport is opaque and the text area below is set transparent, so the viewport's
        // background shows behind the summary text.
        scrollLun.getViewport().setOpaque(true);
        // The buffer is complete at this point, so the text area receives the whole summary in one
        // call.
        txaDescription.setText(bf.toString());
        txaDescription.setEditable(false);
        scrollLun.getViewport().add(txaDescription);
        txaDescription.setOpaque(false);

        // Top to bottom: heading label, one-pixel separator line, description, scrolling summary,
        // and the scroll button in the lower right.
        Layouter layoutr = new Layouter(panel);
        layoutr.add(labelDescriptionClient, 5,5,999,40, true, 0, 0, 0, 0, 0);
        layoutr.add(labelLine, 5,45,999,60, true, 0, 0, 0, 0, 0);
        layoutr.add(labelDescription, 5,70,999,250,true, 0, 0, 0, 0, 0);
        layoutr.add(scrollLun, 5,260,980,920,true, 0, 0, 0, 0, 0);
        layoutr.add(btnScrollDown, 760,925,980,999,true, 0, 0, 0, 0, 0);
        return panel;
    }
}
