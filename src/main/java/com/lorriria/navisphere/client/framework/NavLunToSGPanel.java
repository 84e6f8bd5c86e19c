/*
 * Lists the storage groups found under the storage system's STOREGROUPS node and enables OK once
 * one is picked. After a confirmation dialog, addLun turns the LUN into a one-cell row for the
 * inherited addToTree, after first pointing the inherited group, series and storage fields at the
 * chosen group. Each outcome is reported by showResult in a success or error dialog whose header
 * names the storage system. The hosting frame is disposed on Cancel and after a successful add,
 * but not after an error.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.popup.NavStorageLunsPanel;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Adds one LUN to a storage group chosen from the storage system's groups. After confirmation the
 * LUN is added the way the storage group's LUNs tab adds it (NavStorageLunsPanel.addToTree: copy
 * under STORAGELUN in the tree and the tree file, LUN file status STORAGEGROUP).
 */
public class NavLunToSGPanel extends NavStorageLunsPanel {

    NAVLanguage NAV = new NAVLanguage();
    public JButton jOKButton = new JButton();
    JButton jCancelButton = new JButton();

    NavLunToSGFrame lunFrame;
    NavTreeXmlDAO selectedLun;
    /** The storage groups listed, in list order. */
    Vector groups = new Vector();
    JList groupList;

    public NavLunToSGPanel(NavLunToSGFrame lunFrame, NavTreeXmlDAO storageDAO, NavTreeXmlDAO selectedLun) {
        NAV.initResources();
        this.lunFrame = lunFrame;
        // frame, rootDAO and url are not declared here, so they are the superclass's fields; they
        // are set before jbInit, which reads rootDAO.
        this.frame = lunFrame;
        this.selectedLun = selectedLun;
        this.rootDAO = storageDAO;
        url = getClass().getResource("NavLunToSGPanel.class");
        jbInit();
    }

    /** The storage-group LUN tables of the superclass are not used here. */
    public void init() {
    }

    private void jbInit() {
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        Vector names = new Vector();
        // When the storage system has no STOREGROUPS node, the list stays empty and OK can never
        // be enabled.
        NavTreeXmlDAO storeGroups = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
        if (storeGroups != null) {
            Enumeration e = storeGroups.children();
            while (e.hasMoreElements()) {
                NavTreeXmlDAO group = (NavTreeXmlDAO) e.nextElement();
                // groups and names are filled in step, so list index i always matches groups
                // element i; confirmAdd depends on this.
                groups.add(group);
                names.add(group.getAliasName());
            }
        }
        groupList = new JList(names);
        groupList.setFont(font);
        groupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        groupList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // OK is enabled only while a row is selected, so confirmAdd is never reached with
                // selection index -1.
                jOKButton.setEnabled(groupList.getSelectedIndex() != -1);
            }
        });
        JScrollPane scroll = new JScrollPane(groupList);
        scroll.setBorder(BorderFactory.createTitledBorder(NAV.getProperty("Navisphere.NAV1417")));

        jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
        jOKButton.setFont(font);
        jOKButton.setEnabled(false);
        jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
        jCancelButton.setFont(font);
        jOKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                confirmAdd();
            }
        });
        jCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                lunFrame.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jOKButton);
        buttons.add(jCancelButton);

        JLabel lblLun = new JLabel(selectedLun.getAliasName());
        lblLun.setFont(font);
        setLayout(new BorderLayout(5, 5));
        add(lblLun, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Asks for confirmation; on Yes the LUN is added to the selected group. */
    void confirmAdd() {
        String imgPath = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
        String imgPath1 = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        final NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV0644"),
                imgPath, imgPath1, NAV.getProperty("Navisphere.NAV0820"), NAV.getProperty("Navisphere.NAV0655"));
        dialog.addYes_No_actionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (ae.getSource() == dialog.jYesButton) {
                    // The selection is read when Yes is clicked, not when OK was pressed.
                    addLun((NavTreeXmlDAO) groups.elementAt(groupList.getSelectedIndex()));
                }
            }
        });
        NavMainApplet.desktop.add(dialog);
    }

    /** Adds the LUN to the group unless it is already there, then reports the result. */
    void addLun(NavTreeXmlDAO group) {
        // For example, "LUN_7" gives number "7" and uses the STORAGELUN folder. "LUN_7_snap" gives
        // "7_snap" and uses the SNAPNAMES folder with the snapshot icon.
        String lunId = selectedLun.getObjectId();
        String number = lunId.startsWith("LUN_") ? lunId.substring(4) : lunId;
        NavTreeXmlDAO storageLuns = CommonUtility.getObjectById(group, lunId.endsWith("_snap") ? "SNAPNAMES" : "STORAGELUN");
        // If the group has no such folder, or the folder already holds a node with this id, an
        // error dialog is shown and nothing is added.
        if (storageLuns == null || CommonUtility.getObjectById(storageLuns, lunId) != null) {
            showResult(selectedLun.getAliasName() + " is already in " + group.getAliasName(), true);
            return;
        }
        // These inherited fields are set before addToTree is called: the group, the node two
        // levels above it, and the storage system found by the group's storage id.
        selected_group = group;
        m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) group.getParent().getParent();
        rootDAO = CommonUtility.getObjectById(group.getStorageId());
        NavTableDAO cell = new NavTableDAO();
        cell.setDisplayString(number);
        cell.setImageUrl(lunId.endsWith("_snap") ? "/images/tree/nv_sv.gif" : selectedLun.getRawIcon());
        Vector row = new Vector();
        row.add(cell);
        try {
            // Any exception from addToTree leaves the frame open and shows an error dialog in
            // place of the success one.
            addToTree(row);
        } catch (Exception e) {
            e.printStackTrace();
            showResult("The LUN could not be added to " + group.getAliasName(), true);
            return;
        }
        showResult(NAV.getProperty("Navisphere.NAV0732"), false);
        lunFrame.dispose();
    }

    private void showResult(String message, boolean error) {
        // The header uses rootDAO, which addLun has already pointed at the group's storage system
        // by this time.
        String header = NAV.getProperty("Navisphere.NAV1224") + CommonUtility.getStorageName(rootDAO.getObjectId())
                + NAV.getProperty("Navisphere.NAV0770");
        String imgPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String imgPath1 = CommonUtility.getBaseFilePath(url, error ? "/images/general/nv_stop.gif" : "/images/general/nv_confirm.gif");
        NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), this, header, imgPath, imgPath1, message, error));
    }
}
