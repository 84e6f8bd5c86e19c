/*
 * Builds a read-only window for one RAID group: seven labelled values above two tables, one of
 * disks and one of LUNs. setData walks the group's children in the tree, looks up each disk and
 * LUN size through CommonUtility by the storage system's series id, and sums the sizes into raw
 * and bound capacity. toGB and format convert those texts to numbers and back. jbInit must run
 * before setData, because setData writes into the labels and table models that jbInit creates.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Read-only properties of a RAID group: id, type, state, drive type, raw / bound / free capacity
 * (from the disk and LUN files) and the group's disks and LUNs (from the storage tree).
 */
public class NavRaidGroupPropertiesFrame extends NavStandardInternalFrame {

    NAVLanguage NAV = new NAVLanguage();
    URL url = null;

    /** The RAID group shown. */
    public NavTreeXmlDAO xmldao;

    /** The storage system that holds the group. */
    NavTreeXmlDAO rootDAO;

    /**
     * values[i] shows the value for names[i] in jbInit: 0 ID, 1 type, 2 state, 3 drive type, 4
     * raw, 5 bound, 6 free capacity.
     */
    JLabel[] values = new JLabel[7];
    DefaultTableModel diskModel;
    DefaultTableModel lunModel;

    public NavRaidGroupPropertiesFrame(NavTreeXmlDAO raidGroup) {
        NAV.initResources();
        url = getClass().getResource("NavRaidGroupPropertiesFrame.class");
        setDAO(raidGroup);
        // rootDAO must be set here because setData reads its series id; if it is null, setData
        // throws and the exception is printed inside the try block.
        setRootDAO(CommonUtility.getObjectById(raidGroup.getStorageId()));
        String sName = CommonUtility.getAliasName(raidGroup.getStorageId());
        // Only the alias "CX1" maps to the first fixed name; every other alias, including an
        // unknown one, gets the second.
        sName = sName.equals("CX1") ? "cx4-Bott-92" : "cx4-Top-90";
        String title = sName + " - " + raidGroup.getType();
        try {
            jbInit();
            setTitle(title + NAV.getProperty("Navisphere.NAV1584"));
            setData(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() {
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        setSize(480, 500);
        setMinimumSize(new Dimension(480, 500));
        setPreferredSize(new Dimension(480, 500));
        setLocation(50, 0);
        setMaximizable(false);
        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));

        String[] names = {"ID:", "RAID Type:", "State:", "Drive Type:", "Raw Capacity:",
                "Bound Capacity:", "Free Capacity:"};
        JPanel general = new JPanel(new GridLayout(0, 2, 5, 3));
        for (int i = 0; i < names.length; i++) {
            JLabel name = new JLabel(names[i]);
            name.setFont(font);
            values[i] = new JLabel();
            values[i].setFont(font);
            general.add(name);
            general.add(values[i]);
        }
        // Both tables override isCellEditable so that no cell can be edited.
        diskModel = new DefaultTableModel(new Object[] {"Disk", "Capacity"}, 0) {
            public boolean isCellEditable(int row, int column) { return false; }
        };
        lunModel = new DefaultTableModel(new Object[] {"LUN", "Capacity"}, 0) {
            public boolean isCellEditable(int row, int column) { return false; }
        };
        JPanel lists = new JPanel(new GridLayout(2, 1, 0, 5));
        lists.add(new JScrollPane(new JTable(diskModel)));
        lists.add(new JScrollPane(new JTable(lunModel)));

        JButton btnOK = new JButton(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setFont(font);
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOK);

        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(general, BorderLayout.NORTH);
        getContentPane().add(lists, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void setDAO(NavTreeXmlDAO dao) {
        xmldao = dao;
    }

    public void setRootDAO(NavTreeXmlDAO storage) {
        rootDAO = storage;
    }

    /** Reloads every value for the current group; the title text is the caller's. */
    public void setData(String title) {
        String seriesId = rootDAO.getSeriesId();
        // Disks are the children of the group's Disks node (ids RAID_<group>_<disk>), LUNs the
        // group's LUN_<id> children other than the private-LUN folder.
        Vector diskNames = new Vector();
        Vector diskIds = new Vector();
        Vector lunNames = new Vector();
        Vector lunIds = new Vector();
        Enumeration children = xmldao.children();
        while (children.hasMoreElements()) {
            NavTreeXmlDAO child = (NavTreeXmlDAO) children.nextElement();
            String id = child.getObjectId() == null ? "" : child.getObjectId();
            // For example, a disk node with id "RAID_3_7" adds "7", the text after its last
            // underscore.
            if (id.startsWith("RAID_")) {
                Enumeration disks = child.children();
                while (disks.hasMoreElements()) {
                    NavTreeXmlDAO disk = (NavTreeXmlDAO) disks.nextElement();
                    String diskId = disk.getObjectId();
                    diskNames.add(disk.getAliasName());
                    diskIds.add(diskId.substring(diskId.lastIndexOf("_") + 1));
                }
            } else if (id.startsWith("LUN_") && !id.startsWith("LUN_PV")) {
                lunNames.add(child.getAliasName());
                lunIds.add(id.substring(4));
            }
        }
        CommonUtility cu = new CommonUtility();
        String[] diskIdArray = (String[]) diskIds.toArray(new String[diskIds.size()]);
        // Only the first drive type returned is shown (values[3]).
        Vector driveTypes = cu.getDriveTypeForRaidGroup(seriesId, diskIdArray);

        // One look-up per disk and per LUN: the utility returns sizes in file order, not in the
        // order asked for.
        double raw = 0;
        diskModel.setRowCount(0);
        for (int i = 0; i < diskNames.size(); i++) {
            Vector size = cu.getDisksSizeForRaidGroup(seriesId, new String[] {(String) diskIds.elementAt(i)});
            // A disk with no size found shows an empty cell, and toGB("") adds 0 to raw.
            String text = size.size() > 0 ? size.elementAt(0).toString() : "";
            raw += toGB(text);
            diskModel.addRow(new Object[] {diskNames.elementAt(i), text});
        }
        double bound = 0;
        lunModel.setRowCount(0);
        for (int i = 0; i < lunNames.size(); i++) {
            Vector id = new Vector();
            id.add(lunIds.elementAt(i));
            Vector size = cu.getLunSizeData(seriesId, id);
            String text = size.size() > 0 ? size.elementAt(0).toString() : "";
            bound += toGB(text);
            lunModel.addRow(new Object[] {lunNames.elementAt(i), text});
        }
        // A mirrored group (RAID 1) offers half of its raw capacity, as in Bind LUN.
        double usable = "RAID 1".equalsIgnoreCase(xmldao.getType()) ? raw / 2 : raw;
        String gb = NAV.getProperty("Navisphere.NAV0329");

        values[0].setText(xmldao.getObjectId());
        values[1].setText(xmldao.getType());
        values[2].setText(xmldao.getStatus());
        values[3].setText(driveTypes.size() > 0 ? driveTypes.elementAt(0).toString() : "");
        values[4].setText(format(raw) + gb);
        values[5].setText(format(bound) + gb);
        // For example, a RAID 1 group with 200 GB raw has 100 GB usable; with 120 GB bound, free
        // is clamped to 0 instead of -20.
        values[6].setText(format(Math.max(0, usable - bound)) + gb);
    }

    /** "66.60 GB" gives 66.6; a value in MB (NAV0371) is converted to GB. */
    private double toGB(String size) {
        // For example, "66.60 GB" stops at index 5 and gives 66.6. A text that does not start with
        // a digit or a dot gives 0, and a number followed by the NAV0371 unit is divided by 1024.
        String number = size.trim();
        int end = 0;
        while (end < number.length() && (Character.isDigit(number.charAt(end)) || number.charAt(end) == '.'))
            end++;
        if (end == 0)
            return 0;
        double value = Double.parseDouble(number.substring(0, end));
        String unit = number.substring(end).trim();
        if (unit.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0371")))
            value = value / 1024;
        return value;
    }

    private String format(double value) {
        // Rounds to two decimals. For example, 66.666 becomes round(6666.6) = 6667, which gives
        // "66.67"; a whole value prints as "70.0".
        return String.valueOf(Math.round(value * 100) / 100.0);
    }
}
