/*
 * Runs end-to-end checks against the live Swing client: each test starts and logs in through Ui,
 * drives tree popup commands, dialogs and the allocation wizard, then checks both the widgets on
 * screen and the XML data the client keeps (RAID group list, disk list, store tree). The static
 * helpers cut fragments out of that XML with indexOf and regular expressions, read the shown
 * message dialog as "title|text", and look up language strings so expected texts follow the
 * resources. The tests pair cx4-Bott-92 with series CX1 and cx4-Top-90 with CX2, and their
 * expected counts and ids depend on the starting data. Ui.stop runs once, after the last test of
 * the class.
 */
package com.lorriria.navisphere.client.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Component;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.Test;

/** RAID groups and disks: create, properties, destroy and its refusals, disk properties and summary, software on disks. */
public class RaidGroupTest {

    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /** The FILE19 entry of a group of a series, e.g. group("CX1", 3). */
    static String group(String series, int id) throws Exception {
        // If the series is absent, indexOf gives -1 and substring(-1) throws. Otherwise the search
        // starts at that series' tag. The \b before id keeps an attribute such as groupid from
        // matching, and a miss returns "" so the callers' contains checks fail and show the empty
        // text.
        String xml = Ui.data("RaidGroup/raidGroupDropDown.xml");
        xml = xml.substring(xml.indexOf("<series id=\"" + series + "\""));
        Matcher m = Pattern.compile("<group [^>]*\\bid=\"" + id + "\"[^>]*>").matcher(xml);
        return m.find() ? m.group() : "";
    }

    /** The FILE1 status of a disk of a series. */
    static String diskStatus(String series, int id) throws Exception {
        String xml = Ui.data("disk/disk.xml");
        xml = xml.substring(xml.indexOf("seriesId=\"" + series + "\""));
        // The disk number is padded to two digits, so 3 becomes Bus03 and 14 becomes Bus14. The
        // lazy group stops at the first closing tag, and without DOTALL the whole element has to
        // sit on one line.
        Matcher d = Pattern.compile("<d [^>]*\\bvalue=\"Bus" + String.format("%02d", id) + "\"[^>]*>(.*?)</d>").matcher(xml);
        assertTrue(d.find());
        // Only the status child of the matched disk is searched, and its value attribute is
        // returned. Missing disks or status tags fail the asserts here rather than returning "".
        Matcher c = Pattern.compile("<c [^>]*name=\"status\"[^>]*>").matcher(d.group(1));
        assertTrue(c.find());
        Matcher v = Pattern.compile("value=\"([^\"]*)\"").matcher(c.group());
        return v.find() ? v.group(1) : "";
    }

    /** Title and text of the message dialog shown. */
    static String message() throws Exception {
        JInternalFrame d = (JInternalFrame) Ui.shown("NavSuccessErrorDialog");
        // The "|" separator lets tests compare the whole dialog against nav(title) + "|" +
        // nav(text) in one assertEquals.
        return Ui.onEdt(() -> d.getTitle() + "|" + ((JTextComponent) Ui.field(d, "jTextArea")).getText());
    }

    /** The first node named exactly so below the node given (the tree's root when null). */
    static DefaultMutableTreeNode node(DefaultMutableTreeNode under, String name) {
        // The preorder walk visits the start node first and then searches depth first, so the
        // first node whose full label matches wins. Labels such as "RAID Group 0 [RAID 5; FC]"
        // have to be given whole, and the method returns null when nothing matches.
        if (under == null) under = (DefaultMutableTreeNode) Ui.storageTree().getModel().getRoot();
        for (Enumeration<?> e = under.preorderEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (name.equals(n.toString())) return n;
        }
        return null;
    }

    static void popup(DefaultMutableTreeNode n, String command) throws Exception {
        Ui.treePopup(Ui.storageTree(), n, command);
    }

    static String nav(String key) {
        // A new NAVLanguage is loaded on every call, and the key gets the "Navisphere." prefix
        // before lookup.
        NAVLanguage nav = new NAVLanguage();
        nav.initResources();
        return nav.getProperty("Navisphere." + key);
    }

    static void yes() throws Exception {
        // Answers Yes on the confirmation dialog that follows each Apply, destroy or bind step.
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavConfirmDialog"), "jYesButton"));
    }

    @Test
    public void createRaidGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_4");
        Object panel = Ui.shown("NavCreateRaidGroup");
        Ui.onEdt(() -> {
            // The proposed group id must be the next free one, 3. Number index i means i+1 disks
            // (index 2 gives the three disks checked below), so disks 10 to 12 are bound and 13
            // stays free.
            assertEquals("3", ((JComboBox) Ui.field(panel, "jGroupIdComboBox")).getSelectedItem());
            ((JComboBox) Ui.field(panel, "jNumberComboBox")).setSelectedIndex(2);
            ((JComboBox) Ui.field(panel, "jRaidTypeComboBox")).setSelectedItem("RAID 5");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        yes();
        assertTrue(message(), message().startsWith(nav("NAV0778")));
        assertNotNull(Ui.node(Ui.storageTree(), "RAID Group 3"));
        String g = group("CX1", 3);
        assertTrue(g, g.contains("status=\"Bound\"") && g.contains("diskQty=\"3\"") && g.contains("type=\"RAID 5\""));
        for (int d = 10; d <= 12; d++) assertEquals("Bound", diskStatus("CX1", d));
        assertEquals("Unbound", diskStatus("CX1", 13));
        String store = Ui.data("storeTree/storeTree.xml");
        // The new group also has to appear in the store tree, tagged with its id, a disk and the
        // chosen RAID type.
        assertTrue(store.contains("id=\"RAID_3_Bus10\"") && store.contains("RaidType=\"RAID 5\""));
    }

    @Test
    public void createRefusedWithoutFreeDisks() throws Exception {
        Ui.startAndLogin();
        popup(node(null, "cx4-Top-90"), "tree_0_4");
        Object panel = Ui.shown("NavCreateRaidGroup");
        Ui.onEdt(() -> {
            JComboBox number = (JComboBox) Ui.field(panel, "jNumberComboBox");
            // Only two items are offered, for one or two disks. Index 1 takes both disks for RAID
            // 1.
            assertEquals(2, number.getItemCount()); // two free disks: RAID 5 is not offered
            number.setSelectedIndex(1);
            ((JComboBox) Ui.field(panel, "jRaidTypeComboBox")).setSelectedItem("RAID 1");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        yes();
        // Waits until group 1 of CX2 reads Bound. Each condition hands back true or null, the same
        // shape as the Ui.find results passed to waitFor elsewhere.
        Ui.waitFor(() -> group("CX2", 1).contains("Bound\"") && !group("CX2", 1).contains("Unbound") ? true : null);
        // Once the request is done and Cancel is usable again, no free disk remains. Apply must
        // therefore be off, and the proposed id moves on to 2.
        Ui.waitFor(() -> ((AbstractButton) Ui.field(panel, "jCancelButton")).isEnabled() ? true : null);
        Ui.onEdt(() -> {
            assertFalse(((AbstractButton) Ui.field(panel, "jApplyButton")).isEnabled());
            assertEquals("2", ((JComboBox) Ui.field(panel, "jGroupIdComboBox")).getSelectedItem());
            return null;
        });
    }

    @Test
    public void createHotSpareFromBindLunIsOfferedToBind() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_5");
        Object bind = Ui.shown("NavBindLunPanel");
        JComboBox groups = (JComboBox) Ui.field(bind, "jNewLunComboBox");
        // The type chosen in the bind panel carries over to the group made through New, and the
        // title check confirms which system it belongs to.
        Ui.onEdt(() -> { ((JComboBox) Ui.field(bind, "jRaidTypeComboBox")).setSelectedItem(nav("NAV11691")); return null; });
        Ui.click((AbstractButton) Ui.field(bind, "jNewButton"));
        Object panel = Ui.shown("NavCreateRaidGroup");
        assertEquals("cx4-Bott-92 - Create RAID Group", ((JInternalFrame) Ui.shown("NavCreateRaidGroupFrame")).getTitle());
        Ui.onEdt(() -> {
            ((JComboBox) Ui.field(panel, "jNumberComboBox")).setSelectedIndex(0);
            ((JComboBox) Ui.field(panel, "jRaidTypeComboBox")).setSelectedItem(nav("NAV1169"));
            // Before Apply, the bind panel's group list is empty. After it, the new group 3 must
            // show up there without reopening the panel.
            assertEquals(0, groups.getItemCount());
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        yes();
        Ui.waitFor(() -> groups.getItemCount() > 0 ? true : null);
        assertEquals("3", groups.getItemAt(0));
    }

    @Test
    public void raidGroupProperties() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 0", "tree_4_2");
        NavRaidGroupPropertiesFrame f = (NavRaidGroupPropertiesFrame) Ui.shown("NavRaidGroupPropertiesFrame");
        // The values array is read by position: index 1 holds the RAID type and index 4 the
        // capacity, checked only by its leading digits.
        JLabel[] v = (JLabel[]) Ui.field(f, "values");
        assertEquals("RAID 5", v[1].getText());
        assertTrue(v[4].getText(), v[4].getText().startsWith("805.2"));
        assertEquals(3, ((TableModel) Ui.field(f, "diskModel")).getRowCount());
        assertEquals(5, ((TableModel) Ui.field(f, "lunModel")).getRowCount());
        assertEquals("cx4-Bott-92 - RAID 5 - Properties", f.getTitle());
        // A second properties request reuses the same frame object f, so its title must change to
        // the other group's type.
        Ui.treePopup("RAID Group 1", "tree_4_2");
        assertEquals("cx4-Bott-92 - RAID 1/0 - Properties", Ui.onEdt(f::getTitle));
        // Searching below cx4-Top-90 reaches that system's group 0, not the one of cx4-Bott-92
        // found first by name.
        popup(node(node(null, "cx4-Top-90"), "RAID Group 0 [RAID 5; FC]"), "tree_4_2");
        assertEquals("cx4-Top-90 - RAID 5 - Properties", Ui.onEdt(f::getTitle));
    }

    @Test
    public void destroyRaidGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_1");
        yes();
        assertTrue(message(), message().startsWith("Success: Destroy RAID Group RAID Group 2"));
        assertNull(Ui.node(Ui.storageTree(), "RAID Group 2"));
        // After the destroy, the group entry is kept but marked Unbound, and its disks 7 to 9 are
        // freed.
        assertTrue(group("CX1", 2).contains("status=\"Unbound\""));
        for (int d = 7; d <= 9; d++) assertEquals("Unbound", diskStatus("CX1", d));
        assertFalse(Ui.data("storeTree/storeTree.xml").contains("id=\"RAID_2_bus\""));
    }

    @Test
    public void destroyRefusedWhileGroupHoldsLuns() throws Exception {
        Ui.startAndLogin();
        // Group 0 holds LUNs (five in the properties test), so the destroy is refused with a
        // message and the node stays.
        Ui.treePopup("RAID Group 0", "tree_4_1");
        assertEquals(nav("NAV1657") + "|" + nav("NAV0617"), message());
        assertNotNull(Ui.node(Ui.storageTree(), "RAID Group 0"));
    }

    @Test
    public void destroyRefusedForLastGroup() throws Exception {
        Ui.startAndLogin();
        DefaultMutableTreeNode rg = node(node(null, "cx4-Top-90"), "RAID Group 0 [RAID 5; FC]");
        popup(rg, "tree_4_1");
        assertEquals(nav("NAV1680") + "|" + nav("NAV0616"), message());
        // A non-null parent shows the node is still attached to the tree after the refusal.
        assertNotNull(rg.getParent());
    }

    @Test
    public void diskProperties() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Bus 0 Enclosure 0 Disk 1", "tree_6_3");
        Object tabs = Ui.shown("NavDiscPropTabbedPanel");
        // These fields hold plain strings, compared exactly, including the two decimals of the
        // capacity.
        assertEquals("268.40 GB", Ui.field(tabs, "capacity_val"));
        assertEquals("0", Ui.field(tabs, "raidID"));
        assertEquals("RAID 5", Ui.field(tabs, "raidType"));
        assertEquals("Bound", Ui.field(tabs, "status_val"));
    }

    @Test
    public void diskSummary() throws Exception {
        Ui.startAndLogin();
        popup(node(null, "cx4-Top-90"), "tree_0_9");
        Component c = Ui.shown("NavDiskSummaryIview");
        assertEquals("cx4-Top-90 - Disk Summary", ((JInternalFrame) c).getTitle());
        // The row count picks out the summary table: five disks on cx4-Top-90, against fifteen on
        // cx4-Bott-92 in the later test. Cells hold NavTableDAO objects, so the display string is
        // compared.
        JTable t = (JTable) Ui.waitFor(() -> Ui.find(k -> k instanceof JTable && ((JTable) k).getRowCount() == 5));
        assertNotNull(c);
        assertEquals("Bus 0 Enclosure 0 Disk 0", ((NavTableDAO) t.getModel().getValueAt(0, 0)).getDisplayString());
        assertEquals("Unbound", ((NavTableDAO) t.getModel().getValueAt(4, 1)).getDisplayString());
    }

    @Test
    public void installSoftwareOnDisks() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Bus 0 Enclosure 0 Disk 0", "tree_6_1");
        Object panel = Ui.shown("NavDiskInstSoftWarePanel");
        assertEquals("Storage Systems", ((TitledBorder) ((JComponent) Ui.field(panel, "panelStorage")).getBorder()).getTitle());
        assertEquals(2, ((JTable) Ui.field(panel, "tableStorage")).getRowCount());
        assertEquals(1, ((JTable) Ui.field(panel, "tableDisks")).getRowCount());
        Ui.click((AbstractButton) Ui.field(panel, "btnStorageSelect"));
        assertNotNull(Ui.shown("NavStorageSelectionPanel"));
        Ui.click((AbstractButton) Ui.field(panel, "btnDiskSelect"));
        assertNotNull(Ui.shown("NavSWDiskSelectionPanel"));
    }

    @Test
    public void installSoftwareDiskSelectionOfEnclosureWithoutFreeDisks() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_4");
        Object create = Ui.shown("NavCreateRaidGroup");
        Ui.onEdt(() -> {
            JComboBox number = (JComboBox) Ui.field(create, "jNumberComboBox");
            // The last item of the number list binds every free disk of CX1, so the enclosure has
            // none left for the software selection.
            number.setSelectedIndex(number.getItemCount() - 1); // all five free disks of CX1
            ((JComboBox) Ui.field(create, "jRaidTypeComboBox")).setSelectedItem("RAID 5");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(create, "jApplyButton"));
        yes();
        // Closes the result message by its button label before the next popup.
        Ui.click("OK");
        assertEquals("Bound", diskStatus("CX1", 14));
        Ui.treePopup("Bus 0 Enclosure 0 Disk 0", "tree_6_1");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavDiskInstSoftWarePanel"), "btnDiskSelect"));
        Object sel = Ui.shown("NavSWDiskSelectionPanel");
        // Picking CX1's enclosure must leave both the free and the chosen table empty.
        Ui.onEdt(() -> { ((JComboBox) Ui.field(sel, "jSelectComboBox1")).setSelectedIndex(1); return null; }); // CX1's enclosure
        assertEquals(0, ((JTable) Ui.field(sel, "jSelectTable")).getRowCount());
        assertEquals(0, ((JTable) Ui.field(sel, "jSelectedTable")).getRowCount());
    }

    /** Walks the allocation wizard on cx4-Bott-92 for the host of this row (0 w3k-241, 1 w3k-240), one LUN on RAID Group 0, to Finish. */
    static String allocate(int hostRow) throws Exception {
        Ui.startAndLogin();
        Ui.menu("menu_6_1_1");
        Object wizard = Ui.shown("NavRaidGroupWizardPanel");
        next();
        // The wizard's tables are static fields of their panel classes, so rows are set there
        // directly, on the event thread.
        Ui.onEdt(() -> { NavSelectServerPanel.tblInstalledSoftware.setValueAt(Boolean.TRUE, hostRow, 0); return null; });
        next();
        Ui.onEdt(() -> { NavSelectStorageSystemPanel.tblInstalledSoftware.setRowSelectionInterval(0, 0); return null; });
        next();
        Ui.onEdt(() -> { NavSelectRaidGrpPanel.tblInstalledSoftware.setRowSelectionInterval(0, 0); return null; });
        // These two cards are passed with their defaults.
        next();
        next();
        Ui.click((AbstractButton) Ui.field(wizard, "btnFinish"));
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "LUN 10 [10; RAID 5") != null ? true : null);
        String store = Ui.data("storeTree/storeTree.xml");
        assertTrue(store, store.contains("name=\"RAID Group 0 [RAID 5; Fibre Channel]\"")); // its disks' type, as FILE1 has it
        String sg1 = storageGroup(store, "SGW1");
        // SGW1 must still hold w3k-240 and LUN_0, so the later checks on LUN_10 start from a known
        // group.
        assertTrue(sg1, sg1.contains("name=\"SG_w3k-240\"") && sg1.contains("id=\"w3k-240\"") && sg1.contains("id=\"LUN_0\""));
        return store;
    }

    /** FILE25 from the first item with this id up to its SAN Copy folder: a storage group's name, hosts and LUNs. */
    static String storageGroup(String store, String id) {
        // Both indexOf calls must succeed. A missing id gives substring(-1), and no later SCC id
        // gives substring(0, -1), and either throws.
        String s = store.substring(store.indexOf("id=\"" + id + "\""));
        return s.substring(0, s.indexOf("id=\"SCC\""));
    }

    @Test
    public void allocationWizard() throws Exception {
        // System.out is captured while the wizard runs and restored in finally, and the output is
        // printed afterwards so it still shows when allocate throws. It is captured so the log can
        // be checked for the getLunSerialNumber error.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        String store;
        try {
            store = allocate(0); // w3k-241 has no storage group on cx4-Bott-92: one is made, with the next free id
        } finally {
            System.setOut(out);
            out.print(log);
        }
        assertFalse(log.toString().contains("error in getLunSerialNumber"));
        // Waits for the result pane, whose text is matched with its exact spacing.
        Ui.waitFor(() -> Ui.find(c -> c instanceof javax.swing.JTextPane && ((javax.swing.JTextPane) c).getText().contains("LUN10   was successfully added")));
        assertFalse(storageGroup(store, "SGW1").contains("LUN_10"));
        String sg3 = storageGroup(store, "SGW3");
        // DOTALL lets .* span lines, so the pattern checks order: group name, then host folder and
        // host, popupid 21, then the LUN folder. The alias and LUN_10 id must share one tag.
        assertTrue(sg3, sg3.matches("(?s).*name=\"SG_w3k-241\".*id=\"STOREHOST\".*id=\"w3k-241\".*popupid=\"21\".*id=\"STORAGELUN\".*alias=\"LUN 10\"[^>]*id=\"LUN_10\".*"));
        assertNotNull(node(node(null, "cx4-Bott-92"), "SG_w3k-241"));
    }

    @Test
    public void allocationWizardUsesHostsStorageGroup() throws Exception {
        String store = allocate(1); // w3k-240 is already in SG_w3k-240
        assertTrue(storageGroup(store, "SGW1").contains("id=\"LUN_10\""));
        // A host that already has a group gets the LUN there, and no SGW3 group is made.
        assertFalse(store.contains("id=\"SGW3\""));
    }

    @Test
    public void cancelOnRaidGroupCardClosesTheWizardOnlyOnYes() throws Exception {
        Ui.startAndLogin();
        Ui.menu("menu_6_1_1");
        Object wizard = Ui.shown("NavRaidGroupWizardPanel");
        next();
        Ui.onEdt(() -> { NavSelectServerPanel.tblInstalledSoftware.setValueAt(Boolean.TRUE, 0, 0); return null; });
        next();
        Ui.onEdt(() -> { NavSelectStorageSystemPanel.tblInstalledSoftware.setRowSelectionInterval(0, 0); return null; });
        next();
        // Cancel on the RAID group card asks first. No keeps the wizard showing, and a second
        // Cancel answered Yes closes it.
        Ui.click((AbstractButton) Ui.field(wizard, "btnCancel"));
        Ui.click(Ui.button("No"));
        assertTrue(((JInternalFrame) wizard).isShowing());
        Ui.click((AbstractButton) Ui.field(wizard, "btnCancel"));
        Ui.click(Ui.button("Yes"));
        assertFalse(((JInternalFrame) wizard).isShowing());
    }

    @Test
    public void createRaidGroupWithDisksChosenByHand() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_4");
        Object panel = Ui.shown("NavCreateRaidGroup");
        Ui.click((AbstractButton) Ui.field(panel, "jManualRadioButton"));
        Ui.click((AbstractButton) Ui.field(panel, "jSelectButton"));
        Object sel = Ui.shown("NavDiskSelectionPanel");
        // The interval is inclusive, so rows 1 to 3 move three disks. By the checks below these
        // are disks 11 to 13, and disk 10 stays unbound.
        Ui.onEdt(() -> { ((JTable) Ui.field(sel, "jSelectTable")).setRowSelectionInterval(1, 3); return null; });
        Ui.click((AbstractButton) Ui.field(sel, "jForwardButton"));
        assertEquals(3, ((JTable) Ui.field(sel, "jSelectedTable")).getRowCount());
        Ui.click((AbstractButton) Ui.field(sel, "jOKButton"));
        Ui.onEdt(() -> { ((JComboBox) Ui.field(panel, "jRaidTypeComboBox")).setSelectedItem("RAID 5"); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        yes();
        assertTrue(message(), message().startsWith(nav("NAV0778")));
        assertEquals("Unbound", diskStatus("CX1", 10));
        for (int d = 11; d <= 13; d++) assertEquals("Bound", diskStatus("CX1", d));
        // The store tree id for the group is built with disk 13 here, against Bus10 in the
        // automatic case.
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("id=\"RAID_3_Bus13\""));
    }

    @Test
    public void installSoftwareChoosesStorageSystems() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Bus 0 Enclosure 0 Disk 0", "tree_6_1");
        Object panel = Ui.shown("NavDiskInstSoftWarePanel");
        Ui.click((AbstractButton) Ui.field(panel, "btnStorageSelect"));
        Object sel = Ui.shown("NavStorageSelectionPanel");
        JTable avail = (JTable) Ui.field(sel, "tblAvailableStorage");
        // The available table lists cx4-Top-90 first. Moving it over and confirming still leaves
        // two storage rows, as shown when the panel opened.
        assertEquals("cx4-Top-90", ((NavTableDAO) avail.getValueAt(0, 0)).getDisplayString());
        Ui.onEdt(() -> { avail.setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(sel, "jForwardButton"));
        Ui.click((AbstractButton) Ui.field(sel, "btnOK"));
        assertEquals(2, ((JTable) Ui.field(panel, "tableStorage")).getRowCount());
    }

    @Test
    public void diskSummaryShowsWholeRaidType() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_9");
        // Fifteen rows identify cx4-Bott-92's table, and column 5 must show the whole type "RAID
        // 1/0", not a shortened form.
        JTable t = (JTable) Ui.waitFor(() -> Ui.find(k -> k instanceof JTable && ((JTable) k).getRowCount() == 15));
        assertEquals("Bus 0 Enclosure 0 Disk 3", ((NavTableDAO) t.getModel().getValueAt(3, 0)).getDisplayString());
        assertEquals("RAID 1/0", ((NavTableDAO) t.getModel().getValueAt(3, 5)).getDisplayString());
    }

    static void next() throws Exception {
        // Each card enables Next only when it is ready, so clicking without this wait could be
        // ignored.
        Ui.waitFor(() -> NavRaidGroupWizardPanel.btnNext.isEnabled() ? true : null);
        Ui.click(NavRaidGroupWizardPanel.btnNext);
    }
}
