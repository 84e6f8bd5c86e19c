/*
 * Drives the running client through its storage-tree popups, menus and wizard pages to create,
 * destroy, activate and inspect snapshots, to start, stop and roll back sessions, and to move a
 * LUN into and out of the reserved LUN pool. Each test starts through Ui.startAndLogin, directly
 * or from a helper, and then acts through Ui.treePopup, Ui.shown and the static helpers type,
 * press and page, which reach panel fields by name. Results are checked in the storage tree's
 * nodes and in the data files read through Ui.data, chiefly the tree file and lunGroup/lun.xml.
 * Waits hand Ui.waitFor lambdas that give null until their condition holds; where a test checks
 * that nothing changed, it sleeps a second instead, since an absence can't be waited for. Many
 * tests use Snap1, Session1 and LUN 4 of cx4-Bott-92 without creating them, so they rely on the
 * starting data, and the program is stopped once after the class.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import org.junit.AfterClass;
import org.junit.Test;

/** Snapshots, SnapView sessions and the reserved LUN pool, driven through the running program. */
public class SnapshotTest {
    /**
     * Tree data file, as the path handed to Ui.data; most checks search its text for alias, name
     * and status attributes.
     */
    static final String TREE = "storeTree/storeTree.xml";

    @AfterClass
    public static void close() throws Exception {
        // Runs once, after every test of the class.
        Ui.stop();
    }

    static void type(Component panel, String field, String text) throws Exception {
        // The text is set inside Ui.onEdt, whose callable form needs a value, hence the return
        // null; the named field must be a JTextComponent or the cast fails.
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, field)).setText(text); return null; });
    }

    static void press(Component panel, String field) throws Exception {
        Ui.click((AbstractButton) Ui.field(panel, field));
    }

    static int count(String text, String part) {
        // Counts non-overlapping occurrences: count("xAyAzA", "A") splits into x, y, z and a
        // trailing empty string, four parts, so 3; without the -1 limit the trailing empty string
        // is dropped and the last A is lost, giving 2. Empty text splits into one empty part,
        // giving 0, and Pattern.quote keeps brackets and quotes in part literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Creates a snapshot of the LUN through its popup; group index 0 = none. */
    static void createSnapshot(String lun, String name, int group) throws Exception {
        Ui.treePopup(lun, "Create Snapshot...");
        Component panel = Ui.shown("NavCreateSnapShotPanel");
        type(panel, "jSNameTextField", name);
        // Index 1 is SG_w3k-240 and index 2 Storage Group 2, as the property and listing tests
        // below expect; the combo box is set on the event thread like the text.
        Ui.onEdt(() -> { ((JComboBox<?>) Ui.field(panel, "jStorageGroupComboBox")).setSelectedIndex(group); return null; });
        press(panel, "jOkButton");
    }

    /** Creates a snapshot of LUN 4 and answers its confirm and success. */
    static void snapshotOfLun4(String name, int group) throws Exception {
        // LUN 4 is named with a space after each semicolon here, while the plain LUN names in the
        // tree file have none, as destroyOnlySnapshotGivesLunItsName checks.
        createSnapshot("LUN 4 [4; RAID 5; FC]", name, group);
        Ui.click("Yes");
        Ui.click("OK");
    }

    @Test
    public void createSnapshot() throws Exception {
        Ui.startAndLogin();
        snapshotOfLun4("SnapT", 0);
        // The node is looked up by a partial name because its status part follows; tree and file
        // are waited for separately, since one may change before the other.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "SnapT[N/A;LUN 4;"));
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"SnapT\"") ? true : null);
        String xml = Ui.data(TREE);
        assertTrue(xml.contains("name=\"SnapT[N/A;LUN 4;Inactive]\""));
        assertTrue(xml.contains("name=\"SANCopy1 [Inactive]\"")); // the LUN's copy session keeps its name
        // Once a snapshot exists, lun.xml must hold a SnapShotGroup value.
        assertTrue(Ui.data("lunGroup/lun.xml").contains("value=\"SnapShotGroup\""));
    }

    @Test
    public void createSnapshotNameInUseRefused() throws Exception {
        Ui.startAndLogin();
        // Snap1 already exists in the starting data, so this name is refused; createSnapshot is
        // called alone because the refusal ends in NavSuccessErrorDialog rather than a success
        // message to answer with OK.
        createSnapshot("LUN 4 [4; RAID 5; FC]", "Snap1", 0);
        Ui.click("Yes");
        Ui.shown("NavSuccessErrorDialog");
        // A refused write can't be waited for, so the program gets a second, and then Snap1 must
        // still be counted once and no SnapShotGroup value may have appeared.
        Thread.sleep(1000);
        assertEquals(1, count(Ui.data(TREE), "alias=\"Snap1\""));
        assertFalse(Ui.data("lunGroup/lun.xml").contains("SnapShotGroup"));
    }

    @Test
    public void destroySnapshot() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Snap1[", "tree_13_2");
        Ui.click("Yes");
        Ui.click("Yes");
        Ui.click("OK");
        // The lambda inverts the lookup, giving true only once no node matches Snap1[, so the wait
        // ends when the node is gone.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Snap1[") == null ? true : null);
        Ui.waitFor(() -> !Ui.data(TREE).contains("alias=\"Snap1\"") ? true : null);
        assertTrue(Ui.data("lunGroup/lun.xml").contains("value=\"Snapshot Source\""));
    }

    @Test
    public void destroySnapshotNoKeepsIt() throws Exception {
        Ui.startAndLogin();
        // Taken before the popup, so that the whole lun.xml text can be compared after No; any
        // change at all fails the test.
        String lun = Ui.data("lunGroup/lun.xml");
        Ui.treePopup("Snap1[", "tree_13_2");
        Ui.click("No");
        // As in the refused create, a one-second pause is given before checking that nothing
        // changed.
        Thread.sleep(1000);
        assertNotNull(Ui.node(Ui.storageTree(), "Snap1["));
        assertTrue(Ui.data(TREE).contains("alias=\"Snap1\""));
        assertEquals(lun, Ui.data("lunGroup/lun.xml"));
    }

    @Test
    public void destroySnapshotInStorageGroupRefused() throws Exception {
        Ui.startAndLogin();
        // Group index 1 puts SnapG into SG_w3k-240; destroying it must be refused with
        // NavSuccessErrorDialog while no NavWarningDialog is showing.
        snapshotOfLun4("SnapG", 1);
        // The alias must be in the file before the destroy is tried, so the final check compares
        // against a written alias.
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"SnapG\"") ? true : null);
        Ui.treePopup("SnapG[", "tree_13_2");
        Ui.shown("NavSuccessErrorDialog");
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavWarningDialog")));
        assertTrue(Ui.data(TREE).contains("alias=\"SnapG\""));
    }

    @Test
    public void snapshotProperties() throws Exception {
        Ui.startAndLogin();
        snapshotOfLun4("SnapG", 1);
        Ui.treePopup("SnapG[", "tree_13_4");
        Component panel = Ui.shown("NavSnapshotPropertiesPanel");
        // Row 0, column 0 of some showing table must hold SG_w3k-240, the group picked by index 1;
        // any JTable found with that cell passes.
        assertNotNull(Ui.find(c -> c instanceof JTable && ((JTable) c).getRowCount() > 0
                && "SG_w3k-240".equals(((JTable) c).getValueAt(0, 0))));
    }

    @Test
    public void propertiesOfSnapshotInGroupNamedWithoutServer() throws Exception {
        Ui.startAndLogin();
        // Group index 2 is Storage Group 2, whose name carries no server, and the table must show
        // that name as it stands.
        snapshotOfLun4("SnapH", 2);
        Ui.treePopup("SnapH[", "tree_13_4");
        Ui.shown("NavSnapshotPropertiesPanel");
        assertNotNull(Ui.find(c -> c instanceof JTable && ((JTable) c).getRowCount() > 0
                && "Storage Group 2".equals(((JTable) c).getValueAt(0, 0))));
    }

    @Test
    public void activateAndDeactivateSnapshot() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Snap1[", "tree_13_3");
        Component panel = Ui.shown("NavActivateSnapshotPanel");
        // setSelectedValue with false selects Session1 without scrolling the list; the value must
        // equal a list element or nothing is selected.
        Ui.onEdt(() -> { ((JList<?>) Ui.field(panel, "lstSessions")).setSelectedValue("Session1", false); return null; });
        press(panel, "jOKButton");
        Ui.click("Yes");
        Ui.click("OK");
        // The status part of the snapshot's name turns from Inactive to Active; the file also
        // records the session, source LUN and snapActive status checked next.
        Ui.waitFor(() -> Ui.data(TREE).contains("Snap1[N/A;LUN 0;Active]") ? true : null);
        assertTrue(Ui.data(TREE).contains("sessionName=\"Session1\" sourceLun=\"LUN 0\" status=\"snapActive\""));
        assertNotNull(Ui.node(Ui.storageTree(), "Snap1[N/A;LUN 0;Active]"));
        // Deactivating needs only the Yes, no success message; afterwards no snapActive status may
        // be left anywhere in the file.
        Ui.treePopup("Snap1[", "tree_13_5");
        Ui.click("Yes");
        Ui.waitFor(() -> Ui.data(TREE).contains("Snap1[N/A;LUN 0;Inactive]") ? true : null);
        assertNotNull(Ui.node(Ui.storageTree(), "Snap1[N/A;LUN 0;Inactive]"));
        assertFalse(Ui.data(TREE).contains("snapActive"));
    }

    @Test
    public void propertiesAndSummaryWindows() throws Exception {
        Ui.startAndLogin();
        // Each popup item must open its window, checked by class name only; the test closes none
        // of them.
        Ui.treePopup("Session1", "tree_19_3");
        Ui.shown("NavSnapProperties");
        Ui.treePopup("cx4-Bott-92", "tree_0_29");
        Ui.shown("NavRollBackUpdate");
        Ui.treePopup("cx4-Bott-92", "SnapView Summary...");
        Ui.shown("NavSnapViewSummaryIview");
        Ui.treePopup("Reserved LUN Pool", "tree_7_2");
        Ui.shown("NavReservedLUNPropertiesIview");
    }

    @Test
    public void startSession() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [0; RAID 5; FC]", "Start SnapView Session...");
        Component panel = Ui.shown("NavCreateSanCopyPanel");
        type(panel, "txtFieldName", "SessT");
        // The table is reached through a static field of the panel class, not through Ui.field;
        // row 0 must exist or the selection throws.
        Ui.onEdt(() -> { com.lorriria.navisphere.client.framework.NavCreateSanCopyPanel.selectedTable.setRowSelectionInterval(0, 0); return null; });
        press(panel, "btnOK");
        Ui.click("Yes");
        Ui.click("OK");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "SessT"));
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"SessT\"") ? true : null);
        assertTrue(Ui.data("lunGroup/lun.xml").contains("value=\"SnapSession\""));
    }

    @Test
    public void sessionTreeListsEachGroupsOwnLunsRowForRow() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [0; RAID 5; FC]", "Start SnapView Session...");
        Component panel = Ui.shown("NavCreateSanCopyPanel");
        JTree tree = (JTree) Ui.field(panel, "CheckTree");
        JTable table = (JTable) Ui.field(panel, "available_luns_table");
        // Row 1 must be the Storage Groups folder; it is expanded and its node returned from the
        // event thread in one call.
        TreeNode groups = Ui.onEdt(() -> { tree.expandRow(1); return (TreeNode) tree.getPathForRow(1).getLastPathComponent(); });
        assertEquals("Storage Groups", groups.toString());
        assertEquals(1, groups.getChildAt(0).getChildCount()); // SG_w3k-240 holds LUN 0
        assertEquals(0, groups.getChildAt(1).getChildCount()); // Storage Group 2 holds none
        // The LUN table must keep one row per visible tree row, so the counts have to match with
        // the folder expanded and again, below, with it collapsed.
        assertEquals(tree.getRowCount(), table.getRowCount());
        Ui.onEdt(() -> { tree.collapseRow(1); return null; });
        assertEquals(tree.getRowCount(), table.getRowCount());
    }

    @Test
    public void rollBackSession() throws Exception {
        rollBackSession1();
    }

    /** Starts, logs in and rolls Session1 back, until the tree file marks it done. */
    static void rollBackSession1() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Session1", "tree_19_1");
        Component panel = Ui.shown("NavRollBack");
        // OK is pressed only once it is enabled, and rollBackdone in the tree file marks the
        // roll-back as finished, the state the mirror test below starts from.
        Ui.waitFor(() -> ((AbstractButton) Ui.field(panel, "m_jbutOK")).isEnabled() ? true : null);
        press(panel, "m_jbutOK");
        Ui.click("Yes");
        Ui.waitFor(() -> Ui.data(TREE).contains("rollBack=\"rollBackdone\"") ? true : null);
    }

    @Test
    public void updateNowResetsTheRollBackAfterAMirrorLosesItsSecondary() throws Exception {
        rollBackSession1();
        // The mirror's secondary image is destroyed, Yes confirming, and the wait below ends once
        // its node is gone.
        Ui.treePopup("cx4-Top-90 Secondary Image", "tree_16_3");
        Ui.click("Yes");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "cx4-Top-90 Secondary Image") == null ? true : null);
        Ui.treePopup("cx4-Bott-92", "tree_0_29");
        // Inverted lambda: null while rollBackdone is still in the file and true once it is gone,
        // after the popup item that opens NavRollBackUpdate, as propertiesAndSummaryWindows shows.
        Ui.waitFor(() -> Ui.data(TREE).contains("rollBack=\"rollBackdone\"") ? null : true);
    }

    @Test
    public void stopSession() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Session1", "tree_19_2");
        Ui.click("Yes");
        // Stopping must remove both the tree node and the file's alias, each awaited with an
        // inverted check.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Session1") == null ? true : null);
        Ui.waitFor(() -> !Ui.data(TREE).contains("alias=\"Session1\"") ? true : null);
    }

    @Test
    public void stopSessionNoKeepsIt() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Session1", "tree_19_2");
        Ui.click("No");
        Thread.sleep(1000);
        assertNotNull(Ui.node(Ui.storageTree(), "Session1"));
        assertTrue(Ui.data(TREE).contains("alias=\"Session1\""));
    }

    /** The FILE11 status of this CX1 LUN. */
    static String lunStatus(int n) throws Exception {
        // For n = 19, the pattern needs name="id" value="19"/> and then, lazily, the first
        // name="status" value="..." after it, capturing that value; n = 1 can't match value="19"
        // because a quote must follow the 1. Without the DOTALL flag .*? stops at line ends, so id
        // and status must share a line.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"id\" value=\"" + n + "\"/>.*?name=\"status\" value=\"([^\"]*)\"")
                .matcher(Ui.data("lunGroup/lun.xml"));
        // Only the first match counts; null when the LUN or its status is not found, which callers
        // comparing with equals treat as not yet.
        return m.find() ? m.group(1) : null;
    }

    /** Opens the pool's configure window (tree_7_1) and returns its panel. */
    static Object poolPanel() throws Exception {
        Ui.treePopup("Reserved LUN Pool", "tree_7_1");
        // The inner panel of the configure window is returned as an Object; callers cast it to
        // Component to press its buttons by field name.
        return Ui.field(Ui.shown("NavConfigReservedLunIview"), "m_navConfigReservedLUNPanel");
    }

    /** Selects the row of the panel's table whose first column is the LUN name. */
    static void selectLun(Object panel, String table, String lun) throws Exception {
        JTable t = (JTable) Ui.field(panel, table);
        // The row is searched and selected inside the wait, which gives null until a row with that
        // name appears; each first-column value must be a NavTableDAO, and its display string is
        // trimmed before comparing.
        Ui.waitFor(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                if (((NavTableDAO) t.getValueAt(r, 0)).getDisplayString().trim().equals(lun)) { t.setRowSelectionInterval(r, r); return true; }
            }
            return null;
        });
    }

    /** Moves LUN 19 into the pool through configure; OK and Yes write it. */
    static void addLun19ToPool() throws Exception {
        Thread.sleep(5000); // background writers of an earlier test's windows (e.g. tree_0_29) finish first
        Object panel = poolPanel();
        selectLun(panel, "m_jtblAvailableLUN", "LUN 19");
        press((Component) panel, "m_jbtnSPA");
        press((Component) panel, "m_jbtnOk");
        Ui.click("Yes");
        // The success dialog is closed through its jOKButton field, and the add counts as done
        // once the tree file holds the RLP_LUN 19_RLP id.
        press(Ui.shown("NavSuccessErrorDialog"), "jOKButton");
        Ui.waitFor(() -> Ui.data(TREE).contains("id=\"RLP_LUN 19_RLP\"") ? true : null);
    }

    @Test
    public void configureReservedLunPool() throws Exception {
        Ui.startAndLogin();
        addLun19ToPool();
        // (?s) lets .* span the file's lines, and [^\"]* keeps the RAID and type text inside the
        // one name attribute, which must end with Reserved LUN Pool; Free.
        Ui.waitFor(() -> Ui.data(TREE).matches("(?s).*name=\"LUN 19 \\[19; [^\"]*; Reserved LUN Pool; Free\\]\".*") ? true : null);
        // lun.xml must then give LUN 19 the status Reserved; after the removal below it must go
        // back to Bound.
        Ui.waitFor(() -> "Reserved".equals(lunStatus(19)) ? true : null);
        Object panel = poolPanel();
        // Removal works on the m_jtblSPALUN table, where the added LUN now lies, and takes the
        // same OK, Yes and message steps as the add.
        selectLun(panel, "m_jtblSPALUN", "LUN 19");
        press((Component) panel, "m_jbtnRemove");
        press((Component) panel, "m_jbtnOk");
        Ui.click("Yes");
        press(Ui.shown("NavSuccessErrorDialog"), "jOKButton");
        Ui.waitFor(() -> !Ui.data(TREE).contains("id=\"RLP_LUN 19_RLP\"") ? true : null);
        Ui.waitFor(() -> "Bound".equals(lunStatus(19)) ? true : null);
    }

    @Test
    public void propertiesOfSnapshotOutsideStorageGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Snap1[", "tree_13_4");
        Component panel = Ui.shown("NavSnapshotPropertiesPanel");
        // With no storage group, the name field must hold the alias without its status part and
        // the label the source LUN.
        assertEquals("Snap1", ((JTextComponent) Ui.field(panel, "txtFieldSnapshot")).getText());
        assertEquals("LUN 0", ((javax.swing.JLabel) Ui.field(panel, "lblSourceLUNValue")).getText());
    }

    @Test
    public void activatePrivateLunRefused() throws Exception {
        Ui.startAndLogin();
        // Only the tree node is renamed, on the event thread, so that its name shows a LUN 8
        // source in the Reserved LUN Pool; the data file is not written here.
        Ui.onEdt(() -> { ((com.lorriria.navisphere.client.xml.NavTreeXmlDAO) Ui.node(Ui.storageTree(), "Snap1["))
                .setName("Snap1[N/A;LUN 8;Reserved LUN Pool;Inactive]"); return null; });
        Ui.treePopup("Snap1[", "tree_13_3");
        // Activation must be refused with NavSuccessErrorDialog, the activate panel must not open,
        // and no snapActive status may be written.
        Ui.shown("NavSuccessErrorDialog");
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavActivateSnapshotPanel")));
        assertFalse(Ui.data(TREE).contains("snapActive"));
    }

    /** Waits until the named button of the showing wizard page of this class is enabled and presses it. */
    static void page(String panel, String button) throws Exception {
        Component p = Ui.shown(panel);
        Ui.waitFor(() -> ((AbstractButton) Ui.field(p, button)).isEnabled() ? true : null);
        press(p, button);
    }

    /** The snapshot wizard from the menu: LUN 4 of host w3k-240 on cx4-Bott-92, assigned to w3k-240, on to Finish. */
    static void snapshotWizardLun4OfW3k240() throws Exception {
        Ui.menu("menu_6_3_1");
        page("NavSnapshotStartPanel", "btnNext");
        Ui.shown("NavProductionstoragePanel");
        // Wizard pages are found by class through Ui.shown, while this table and the assign page's
        // are reached through static fields and set on the event thread.
        Ui.onEdt(() -> { NavProductionstoragePanel.tblInstalledSoftware.setRowSelectionInterval(1, 1); return null; }); // w3k-240
        page("NavProductionstoragePanel", "btnNext");
        page("NavStoragesystemSnapshotPanel", "btnNext"); // cx4-Bott-92, the host's system
        Component src = Ui.shown("NavSnapSourceLunPanel");
        Ui.onEdt(() -> {
            JTable t = (JTable) Ui.field(src, "availableTable");
            // Each row whose first column is LUN 4 is selected in turn, so the last such row stays
            // selected; when there is none, nothing is selected here before btnAdd.
            for (int r = 0; r < t.getRowCount(); r++) if ("LUN 4".equals(t.getValueAt(r, 0))) t.setRowSelectionInterval(r, r);
            return null;
        });
        press(src, "btnAdd");
        page("NavSnapSourceLunPanel", "btnNext");
        page("NavSnapConfigurePanel", "btnNext");
        page("NavSnapshotNamePanel", "btnNext");
        Ui.shown("NavSnapshotAssignPanel");
        // Column 0 of the assign table holds a Boolean tick, and row 1 must be ticked for the
        // result page to name w3k-240 and SG_w3k-240.
        Ui.onEdt(() -> { NavSnapshotAssignPanel.tblInstalledSoftware.setValueAt(Boolean.TRUE, 1, 0); return null; }); // w3k-240
        page("NavSnapshotAssignPanel", "btnNext");
        page("NavSnapshotSummaryPanel", "btnFinish");
    }

    @Test
    public void snapshotWizard() throws Exception {
        Ui.startAndLogin();
        snapshotWizardLun4OfW3k240();
        // The name keeps a space before the closing bracket, and both waits need it exactly.
        String name = "LUN 4_Snapshot_1[N/A;w3k-240;LUN 4;Inactive ]";
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), name));
        // The pattern allows any number of item elements under Snapshot Names before the one with
        // this name, which must carry status snapInactive; Pattern.quote keeps the brackets and
        // semicolons literal.
        Ui.waitFor(() -> Ui.data(TREE).matches("(?s).*name=\"Snapshot Names\"[^>]*>\\s*(<item [^>]*/>\\s*)*<item [^>]*name=\""
                + java.util.regex.Pattern.quote(name) + "\"[^>]*status=\"snapInactive\".*") ? true : null);
        // Creating through the wizard must mark source LUN 4 Busy in lun.xml.
        assertEquals("Busy", lunStatus(4));
        Ui.click("Replication"); // the side bar's Snapshots opens the same wizard
        // The side-bar entry is a JLabel found by the text form of its icon containing
        // RP_SV_snapshots, and is clicked by dispatching a single mouse click at (5, 5) on the
        // event thread.
        Component icon = Ui.waitFor(() -> Ui.find(c -> c instanceof javax.swing.JLabel && String.valueOf(((javax.swing.JLabel) c).getIcon()).contains("RP_SV_snapshots")));
        Ui.onEdt(() -> { icon.dispatchEvent(new java.awt.event.MouseEvent(icon, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)); return null; });
        Ui.shown("NavSnapshotStartPanel");
    }

    /** The result page names the server of the row checked on the assign page, here the second one. */
    @Test
    public void snapshotWizardResultNamesTheAssignedServer() throws Exception {
        Ui.startAndLogin();
        snapshotWizardLun4OfW3k240();
        Component result = Ui.shown("NavSnapshotResultPanel");
        // The text is read on the event thread and used as the assertion message, so a failure
        // prints the whole result.
        String text = Ui.onEdt(() -> ((JTextComponent) Ui.field(result, "resultPane")).getText());
        assertTrue(text, text.contains("storage group SG_w3k-240") && text.contains("Server w3k-240 will have access"));
    }

    /** No in the Cancel confirmation keeps the wizard open; Yes closes it. */
    @Test
    public void snapshotWizardCancelAnsweredNoKeepsIt() throws Exception {
        Ui.startAndLogin();
        Ui.menu("menu_6_3_1");
        // page waits for Cancel to be enabled before pressing it; after No the start panel must
        // still be showing, and after Yes it must go.
        page("NavSnapshotStartPanel", "btnCancel");
        Ui.click("No");
        assertNotNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavSnapshotStartPanel")));
        page("NavSnapshotStartPanel", "btnCancel");
        Ui.click("Yes");
        Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals("NavSnapshotStartPanel")) == null ? true : null);
    }

    @Test
    public void sessionAllocatesAndFreesPoolLun() throws Exception {
        Ui.startAndLogin();
        addLun19ToPool();
        // Prefix of the pool LUN's name: a session marks it ;Allocated] with no space, and
        // stopping the session frees it as ; Free] with a space, so each check spells its own
        // form.
        String pool = "LUN 19 [19; RAID 1/0; FC; Reserved LUN Pool";
        Ui.treePopup("LUN 0 [0; RAID 5; FC]", "Start SnapView Session...");
        Component panel = Ui.shown("NavCreateSanCopyPanel");
        type(panel, "txtFieldName", "SessR");
        Ui.onEdt(() -> { com.lorriria.navisphere.client.framework.NavCreateSanCopyPanel.selectedTable.setRowSelectionInterval(0, 0); return null; });
        press(panel, "btnOK");
        Ui.click("Yes");
        Ui.click("OK");
        Ui.waitFor(() -> Ui.data(TREE).contains("name=\"" + pool + ";Allocated]\"") ? true : null);
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), pool + ";Allocated]"));
        Ui.treePopup("SessR", "tree_19_2");
        Ui.click("Yes");
        // Stopping SessR must leave no Allocated pool LUN anywhere in the file, not only LUN 19.
        Ui.waitFor(() -> !Ui.data(TREE).contains("Allocated]") ? true : null);
        assertTrue(Ui.data(TREE).contains("name=\"" + pool + "; Free]\""));
        assertNotNull(Ui.node(Ui.storageTree(), pool + "; Free]"));
    }

    @Test
    public void createSnapshotListedOnce() throws Exception {
        Ui.startAndLogin();
        snapshotOfLun4("SnapO", 1);
        // The file must hold the alias twice, while the tree must list the snapshot only once
        // under Snapshot Names, before the restart and after it.
        Ui.waitFor(() -> count(Ui.data(TREE), "alias=\"SnapO\"") == 2 ? true : null);
        assertEquals(1, listed("Snapshot Names", "SnapO["));
        Ui.restart();
        Ui.login(Ui.ADMIN, Ui.ADMIN_PW);
        // After restart and login the test waits for the storage frame before counting again, and
        // SG_w3k-240 must also list the snapshot once.
        Ui.waitFor(() -> Ui.storageFrame());
        assertEquals(1, listed("Snapshot Names", "SnapO["));
        assertEquals(1, listed("SG_w3k-240", "SnapO["));
    }

    /** How many nodes in and under the storage-tree node named like the folder are named like the text given. */
    static int listed(String folder, String name) throws Exception {
        // preorderEnumeration includes the folder itself, and the list's text joins each node's
        // toString, so for a folder holding SnapO[N/A;LUN 4;Inactive] and Snap1[...] the text is
        // [Snapshot Names, SnapO[N/A;LUN 4;Inactive], Snap1[...]] and SnapO[ counts 1; a node
        // whose name merely contains the text counts too.
        return count(String.valueOf(java.util.Collections.list(Ui.waitFor(() -> Ui.node(Ui.storageTree(), folder)).preorderEnumeration())), name);
    }

    @Test
    public void createSnapshotIntoGroupWithoutHosts() throws Exception {
        Ui.startAndLogin();
        snapshotOfLun4("SnapH", 2);
        // Group index 2 has no hosts; the test passes as soon as the snapshot's alias is written.
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"SnapH\"") ? true : null);
    }

    @Test
    public void destroySnapshotWhoseNameStartsAnotherInGroup() throws Exception {
        Ui.startAndLogin();
        createSnapshot("LUN 0 [", "Snap1B", 1); // of Snap1's LUN, in its storage group, so with Snap1's id
        Ui.click("Yes");
        Ui.click("OK");
        Ui.treePopup("Snap1[", "tree_13_2");
        Ui.click("Yes");
        Ui.click("Yes");
        Ui.click("OK");
        // alias="Snap1" with its closing quote doesn't match alias="Snap1B", so this waits for
        // Snap1 alone to go; likewise the popup's Snap1[ differs from Snap1B[ at the bracket.
        Ui.waitFor(() -> !Ui.data(TREE).contains("alias=\"Snap1\"") ? true : null);
        // Snap1B must keep both its aliases and a single listing.
        assertEquals(2, count(Ui.data(TREE), "alias=\"Snap1B\""));
        assertEquals(1, listed("Snapshot Names", "Snap1B["));
        assertEquals(2, count(Ui.data(TREE), "name=\"LUN 0 [0;RAID 5;FC;Inactive]\"")); // its RAID group and SP copies, as the tree
    }

    @Test
    public void destroyOnlySnapshotGivesLunItsName() throws Exception {
        Ui.startAndLogin();
        snapshotOfLun4("verA", 0);
        Ui.treePopup("verA[", "tree_13_2");
        Ui.click("Yes");
        Ui.click("Yes");
        Ui.click("OK");
        // The restored name has no spaces after its semicolons, unlike the name the popups use,
        // and must appear twice in the file and twice under cx4-Bott-92.
        Ui.waitFor(() -> count(Ui.data(TREE), "name=\"LUN 4 [4;RAID 5;FC]\"") == 2 ? true : null); // its RAID group and SP copies
        assertFalse(Ui.data(TREE).contains("alias=\"verA\""));
        assertEquals(2, listed("cx4-Bott-92", "LUN 4 [4;RAID 5;FC]"));
    }

    /** Opens Session1's roll-back, ticks Start and types SessN, unticks Start again when told, and presses OK and Yes. */
    static void rollBack(boolean untick) throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Session1", "tree_19_1");
        Component panel = Ui.shown("NavRollBack");
        Ui.waitFor(() -> ((AbstractButton) Ui.field(panel, "m_jbutOK")).isEnabled() ? true : null);
        // Start is pressed before the name is typed and, when untick is true, pressed again after
        // it, so the typed name stays while Start ends unticked.
        press(panel, "m_jchkStartSession");
        type(panel, "m_jtxtSessionName", "SessN");
        if (untick) press(panel, "m_jchkStartSession");
        press(panel, "m_jbutOK");
        // Only the confirmation is answered here; each caller waits for its own result.
        Ui.click("Yes");
    }

    @Test
    public void rollBackWithNewSession() throws Exception {
        rollBack(false);
        Ui.waitFor(() -> Ui.data(TREE).contains("name=\"SessN\"") ? true : null);
        assertTrue(Ui.data(TREE).contains("alias=\"SessN\""));
        // The new session's tree node, awaited first, must carry SessN as its alias.
        assertEquals("SessN", ((com.lorriria.navisphere.client.xml.NavTreeXmlDAO) Ui.waitFor(() -> Ui.node(Ui.storageTree(), "SessN"))).getAliasName());
    }

    /** A session name typed and then unchecked starts no session with the roll-back. */
    @Test
    public void rollBackWithSessionUncheckedStartsNone() throws Exception {
        rollBack(true);
        Ui.waitFor(() -> Ui.data(TREE).contains("rollBack=\"rollBackdone\"") ? true : null);
        // Once the roll-back is done, SessN must be absent from both the file and the tree.
        assertFalse(Ui.data(TREE).contains("SessN"));
        assertNull(Ui.node(Ui.storageTree(), "SessN"));
    }
}
