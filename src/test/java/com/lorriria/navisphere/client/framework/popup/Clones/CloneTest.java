/*
 * These tests drive the running program through tree popups, panels, dialogs and the clone wizard,
 * then check what it wrote to two data files: the storage-tree file and the LUN file. Action
 * helpers work on the shown panels by field name: text, press, pickLun and pickRow. Larger helpers
 * such as addClone, groupCG2, cloneWizard and swapClonePrivateLunsForLun4And19 chain those actions
 * in the order the screens appear. Reading helpers (store, count, below, lunStatus) take the files
 * afresh on each call, because the program keeps rewriting them. Most tests begin with
 * Ui.startAndLogin, and one Ui.stop call follows the whole class.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.Test;

/** Clone groups, clones, clone private LUNs, write-intent logs and the clone wizard, driven through the program. */
public class CloneTest {

    /**
     * JUnit runs this once, after the last test of the class, and the class has no per-test
     * teardown.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /**
     * Tests call this after each step instead of keeping the text, since the program changes the
     * storage-tree file between steps.
     */
    static String store() throws Exception {
        return Ui.data("storeTree/storeTree.xml");
    }

    /** The status cell of LUN n of the series in the LUN file (FILE11). */
    static String lunStatus(String series, int n) throws Exception {
        String xml = Ui.data("lunGroup/lun.xml");
        // This cuts the text at the first element with this seriesId, so the row search starts in
        // that series. If the series is missing, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        xml = xml.substring(xml.indexOf("seriesId=\"" + series + "\""));
        // The lazy (.*?) stops at the first </r> after value="n", so group 1 is that row's cells.
        // value="1" cannot match value="10", because the quote and > must follow the digits.
        // Without DOTALL, . does not cross line ends, so the row must sit on one line.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("value=\"" + n + "\">(.*?)</r>").matcher(xml);
        // The test fails here when no row with this value follows the series start.
        assertTrue(m.find());
        // [^>]* on both sides lets name="status" stand anywhere among the cell tag's attributes.
        java.util.regex.Matcher st = java.util.regex.Pattern.compile("<c [^>]*name=\"status\"[^>]*>").matcher(m.group(1));
        assertTrue(st.find());
        // The greedy .* before value= takes the last value attribute in the tag. For example, <c
        // name="status" value="Bound"> yields Bound.
        return st.group().replaceAll(".*value=\"([^\"]*)\".*", "$1");
    }

    static void text(Object panel, String field, String value) throws Exception {
        // The setText runs inside the lambda handed to Ui.onEdt, the route every Swing change in
        // this class takes. The cast throws ClassCastException if the named field is not a
        // JTextField.
        Ui.onEdt(() -> { ((JTextField) Ui.field(panel, field)).setText(value); return null; });
    }

    static void press(Object panel, String button) throws Exception {
        // The button is named by the panel's field, such as btnApply or jApplyButton, not by its
        // label. The field must hold an AbstractButton.
        Ui.click((AbstractButton) Ui.field(panel, button));
    }

    @Test
    public void createCloneGroup() throws Exception {
        groupCG2();
        // The test waits for the CG2 node rather than reading the tree at once, because the node
        // may appear after groupCG2 returns.
        assertNotNull(Ui.waitFor(() -> Ui.node(Ui.storageTree(), "CG2")));
        String xml = store();
        assertTrue(xml, xml.contains("name=\"CG2\""));
        // The LUN 0 label gains ;Clone Source with no space before it, unlike the "; Clone Private
        // LU" suffix used for private LUNs.
        assertTrue(xml.contains("LUN 0 [0; RAID 5; FC;Clone Source]"));
        // The LUN file must agree with the tree file about the new source.
        assertEquals("Clone Source", lunStatus("CX1", 0));
    }

    /** Text of the showing success/error dialog's message. */
    static String message() throws Exception {
        Object d = Ui.shown("NavSuccessErrorDialog");
        // The dialog must already be showing, and callers close it with OK afterwards.
        return Ui.onEdt(() -> ((javax.swing.JTextArea) Ui.field(d, "jTextArea")).getText());
    }

    @Test
    public void createCloneGroupRefusesEmptyAndUsedNames() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [", "Create Clone Group...");
        Object panel = Ui.shown("NavCreateCloneGroupPanel");
        // Apply with the name field left as the panel opened it gives the empty-name message.
        press(panel, "btnApply");
        assertEquals("Enter a name for the clone group.", message());
        Ui.click("OK");
        // CloneGroup1 is a group the starting data already holds, so this name is refused too.
        text(panel, "txtFieldName", "CloneGroup1");
        press(panel, "btnApply");
        assertEquals("Clone Group name Already Exists", message());
        Ui.click("OK");
        // split leaves one more piece than there are matches, so length - 1 counts the _clone"
        // ids. One means neither refused name added a group id such as LUN_4_clone.
        assertEquals(1, store().split("_clone\"").length - 1);
    }

    /** Picks the LUN of this name in a panel's check tree of candidate LUNs, opening only its branch. */
    static void pickLun(Object panel, String lun) throws Exception {
        JTree tree = (JTree) Ui.field(panel, "CheckTree");
        Ui.onEdt(() -> {
            javax.swing.tree.DefaultMutableTreeNode root = (javax.swing.tree.DefaultMutableTreeNode) tree.getModel().getRoot();
            // A preorder walk visits parents before children, so the first node whose trimmed text
            // matches wins. A LUN that appears under several branches is picked where it first
            // appears.
            for (java.util.Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
                javax.swing.tree.DefaultMutableTreeNode n = (javax.swing.tree.DefaultMutableTreeNode) e.nextElement();
                // Apart from trim, the match is exact, so "LUN 4" does not pick "LUN 40".
                if (n.toString().trim().equals(lun)) {
                    javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(n.getPath());
                    // Only the matched node's parent path is expanded, so other branches keep
                    // their state and the tree's row count changes by this branch alone.
                    tree.expandPath(path.getParentPath());
                    tree.setSelectionPath(path);
                    return null;
                }
            }
            // This is reached only when the walk ends with no match.
            throw new AssertionError("no " + lun + " in the tree");
        });
    }

    /** Adds a clone of this LUN to the clone group through its popup's Add Clone, answering Yes and OK. */
    static void addClone(String group, String lun) throws Exception {
        // tree_12_1 is the action command of the group popup's item. The same command opens
        // NavAddClonePanel in candidateTablesFollowTheirTrees.
        Ui.treePopup(group, "tree_12_1");
        Object panel = Ui.shown("NavAddClonePanel");
        pickLun(panel, lun);
        press(panel, "jApplyButton");
        // Yes answers the confirm and OK closes the result dialog, clicked in the order they
        // appear.
        Ui.click("Yes");
        Ui.click("OK");
    }

    @Test
    public void addCloneSynchronizes() throws Exception {
        Ui.startAndLogin();
        addClone("CloneGroup1", "LUN 4");
        // The panel goes on rewriting the file, and a read during a write sees only part of it: wait for a whole one.
        String xml = Ui.waitFor(() -> {
            String s = store();
            // Returning null keeps the wait going. The file is returned only when it has the new
            // label and ends with the closing root tag.
            return s.contains("LUN 4 [4; RAID 5; FC;Clone Synchronized]") && s.endsWith("</navisphere>") ? s : null;
        });
        // The new clone's node carries id 0200000000000000, next after the existing clone's
        // 0100000000000000, with its state and condition in brackets.
        assertTrue(xml.contains("name=\"0200000000000000[Clone Synchronized;Normal]\""));
        // getChildCount counts direct children only. Two means the group gained one node beside
        // the one it had.
        assertTrue(Ui.node(Ui.storageTree(), "CloneGroup1").getChildCount() == 2);
    }

    @Test
    public void addCloneTagsEachCopyOfItsLunAndRemoveGivesThemBack() throws Exception {
        Ui.startAndLogin();
        addClone("CloneGroup1", "LUN 0");
        Ui.waitFor(() -> count("name=\"LUN 0 [0; RAID 5; FC; w3k-240;Clone Synchronized]\"") == 1 ? true : null); // its storage group's copy
        Ui.idle();
        assertEquals(3, count("name=\"LUN 0 [0; RAID 5; FC;Clone Synchronized]\"")); // its RAID group, SP and clone copies
        // Session1 must appear exactly once after the add.
        assertEquals(1, count("name=\"Session1\""));
        // tree_14_4 is the clone popup command that removeCloneAndDestroyGroup uses to remove a
        // clone. Here it targets the new clone by its id.
        Ui.treePopup("0200000000000000", "tree_14_4");
        Ui.click("Yes");
        // Of the three suffixed copies, the clone's own copy goes with the clone, so two plain
        // copies remain.
        assertEquals(2, count("name=\"LUN 0 [0; RAID 5; FC]\""));
        // The storage group's copy keeps its host part and loses only the clone suffix.
        assertEquals(1, count("name=\"LUN 0 [0; RAID 5; FC; w3k-240]\""));
    }

    @Test
    public void fractureThenSynchronizeClone() throws Exception {
        Ui.startAndLogin();
        // tree_14_3 fractures the clone. Its node name then reads Clone
        // Consistent;Administratively Fractured.
        Ui.treePopup("0100000000000000", "tree_14_3");
        Ui.click("Yes");
        assertTrue(store().contains("0100000000000000[Clone Consistent;Administratively Fractured]"));
        // tree_14_1 brings the fractured clone back to Clone Synchronized;Normal.
        Ui.treePopup("0100000000000000", "tree_14_1");
        Ui.click("Yes");
        assertTrue(store().contains("0100000000000000[Clone Synchronized;Normal]"));
    }

    /** Text of the showing confirm (NavWarningDialog). */
    static String warning() throws Exception {
        Object d = Ui.shown("NavWarningDialog");
        return Ui.onEdt(() -> ((javax.swing.JTextArea) Ui.field(d, "jTextArea")).getText());
    }

    @Test
    public void fractureAndSynchronizeConfirmsTellTheJob() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("0100000000000000", "tree_14_3");
        String fracture = warning();
        // The fracture text names the group and system across a line break, and spells the source
        // as "Lun 1".
        assertTrue(fracture, fracture.contains("will be fractured in clone group\nCloneGroup1 on cx4-Bott-92 ( source lun is Lun 1 )"));
        Ui.click("Yes");
        Ui.treePopup("0100000000000000", "tree_14_1");
        String synchronize = warning();
        // The synchronize text ends with the group and system, then a newline.
        assertTrue(synchronize, synchronize.endsWith("CloneGroup1 on cx4-Bott-92\n"));
        Ui.click("Yes");
    }

    @Test
    public void removeCloneAndDestroyGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("0100000000000000", "tree_14_4");
        Ui.click("Yes");
        assertFalse(store().contains("0100000000000000"));
        assertNull(Ui.node(Ui.storageTree(), "0100000000000000"));
        assertFalse(store().contains("Clone Synchronized"));
        // LUN 2 is CloneGroup1's clone, so removing it makes LUN 2 Bound in the LUN file.
        assertEquals("Bound", lunStatus("CX1", 2));
        // tree_12_2 destroys the group. Its source, LUN 1, then loses Clone Source and reads
        // Bound.
        Ui.treePopup("CloneGroup1", "tree_12_2");
        Ui.click("Yes");
        assertFalse(store().contains("CloneGroup1"));
        assertNull(Ui.node(Ui.storageTree(), "CloneGroup1"));
        assertFalse(store().contains("Clone Source"));
        assertEquals("Bound", lunStatus("CX1", 1));
    }

    @Test
    public void cloneGroupAndCloneProperties() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("CloneGroup1", "tree_12_3");
        javax.swing.JInternalFrame f = (javax.swing.JInternalFrame) Ui.shown("NavClonePropertiesFrame");
        assertTrue(f.getTitle(), f.getTitle().startsWith("CloneGroup1"));
        javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) Ui.field(f, "jTabbedPaneCloneProperties");
        // The test selects the last tab before searching for the Medium radio button.
        Ui.onEdt(() -> { tabs.setSelectedIndex(tabs.getTabCount() - 1); return null; });
        // The first JRadioButton labelled Medium found must be the selected one.
        assertTrue(((AbstractButton) Ui.find(c -> c instanceof javax.swing.JRadioButton && "Medium".equals(((AbstractButton) c).getText()))).isSelected());
        // tree_14_5 on the clone opens the same properties frame class as the group's tree_12_3.
        Ui.treePopup("0100000000000000", "tree_14_5");
        assertNotNull(Ui.shown("NavClonePropertiesFrame"));
    }

    @Test
    public void clonePrivateLunsNeedExactlyTwoFreeLuns() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Clone Feature Properties...");
        Object view = Ui.shown("NavCloneFeaturePropertiesTreeView");
        // Pressing OK with nothing picked gives the exactly-two message.
        press(view, "m_jbtnOk");
        assertEquals("Select exactly two LUNs.", message());
        Ui.click("OK");
        // With only LUN 4 picked, the refusal text differs. Neither file then records LUN 4 as
        // clone private.
        pickLun(view, "LUN 4");
        press(view, "m_jbtnOk");
        assertEquals("The following LUNs are allocated:", message());
        Ui.click("OK");
        assertFalse(store().contains("LUN 4 [4; RAID 5; FC; Clone Private LU]"));
        assertEquals("Bound", lunStatus("CX1", 4));
    }

    @Test
    public void createCloneGroupFromStorageSystem() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Create Clone Group...");
        Object panel = Ui.shown("NavCreateCloneGroupTreePanel");
        text(panel, "txtFieldName", "CG3");
        // Both LUN 19 and LUN 4 are picked, LUN 4 last. The asserts below expect a group id only
        // for LUN 4.
        pickLun(panel, "LUN 19");
        pickLun(panel, "LUN 4");
        press(panel, "btnApply");
        Ui.click("Yes");
        Ui.click("OK");
        assertNotNull(Ui.waitFor(() -> Ui.node(Ui.storageTree(), "CG3")));
        String xml = store();
        assertTrue(xml, xml.contains("id=\"LUN_4_clone\""));
        assertFalse(xml.contains("id=\"LUN_19_clone\""));
        assertTrue(xml.contains("LUN 4 [4; RAID 5; FC;Clone Source]"));
        assertEquals("Clone Source", lunStatus("CX1", 4));
    }

    @Test
    public void reverseSynchronizeFracturedClone() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("0100000000000000", "tree_14_3");
        Ui.click("Yes");
        // tree_14_2 acts on the fractured clone and returns it to Clone Synchronized;Normal in
        // both the file and the tree.
        Ui.treePopup("0100000000000000", "tree_14_2");
        Ui.click("Yes");
        assertTrue(store().contains("0100000000000000[Clone Synchronized;Normal]"));
        assertNotNull(Ui.node(Ui.storageTree(), "0100000000000000[Clone Synchronized;Normal]"));
    }

    /** Selects the row whose first cell is this text in the table held by the field given. */
    static void pickRow(Object owner, String table, String text) throws Exception {
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(owner, table);
        Ui.onEdt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                Object v = t.getValueAt(i, 0);
                // NavTableDAO cells compare by getDisplayString and other cells by String.valueOf,
                // so a null cell reads "null". Rows are tried from the top.
                if ((v instanceof NavTableDAO ? ((NavTableDAO) v).getDisplayString() : String.valueOf(v)).trim().equals(text)) {
                    // setRowSelectionInterval(i, i) leaves row i as the only selected row.
                    t.setRowSelectionInterval(i, i);
                    return null;
                }
            }
            throw new AssertionError("no row " + text);
        });
    }

    /** Starts, logs in and, in Clone Feature Properties, swaps the SP A clone private LUN for LUNs 4 and 19, up to the confirm. */
    static void swapClonePrivateLunsForLun4And19() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Clone Feature Properties...");
        Object view = Ui.shown("NavCloneFeaturePropertiesTreeView");
        // The SP A clone private LUN leaves the table before LUNs 4 and 19 are picked from the
        // tree.
        pickRow(view, "m_jtblCloneLuns", "Clone_Private_LUN_SPA");
        press(view, "m_jbtnRemove");
        pickLun(view, "LUN 4");
        pickLun(view, "LUN 19");
        // Callers answer the confirm that OK leaves open, with Yes or No.
        press(view, "m_jbtnOk");
    }

    @Test
    public void allocateAndRemoveClonePrivateLuns() throws Exception {
        swapClonePrivateLunsForLun4And19();
        Ui.click("Yes");
        Ui.click("OK");
        // The test waits on LUN 19's new label, then reads the file once more to check LUN 4.
        Ui.waitFor(() -> store().contains("LUN 19 [19; RAID 1/0; FC; Clone Private LU]") ? true : null);
        String xml = store();
        assertTrue(xml, xml.contains("LUN 4 [4; RAID 5; FC; Clone Private LU]"));
        assertEquals("Clone Private", lunStatus("CX1", 4));
        // LUN 9 is the LUN that allocateAndReturnWriteIntentLog finds Clone Private in the
        // starting data. After the swap it must read Bound.
        assertEquals("Bound", lunStatus("CX1", 9));
        // CloneGroup1 is destroyed before the clone private LUNs are removed.
        Ui.treePopup("CloneGroup1", "tree_12_2");
        Ui.click("Yes");
        Ui.treePopup("cx4-Bott-92", "Clone Feature Properties...");
        Object view = Ui.shown("NavCloneFeaturePropertiesTreeView");
        pickRow(view, "m_jtblCloneLuns", "LUN 4");
        press(view, "m_jbtnRemove");
        pickRow(view, "m_jtblCloneLuns", "LUN 19");
        press(view, "m_jbtnRemove");
        press(view, "m_jbtnOk");
        Ui.click("Yes");
        Ui.click("OK");
        // LUN 19 turning Bound in the LUN file marks the removal as written.
        Ui.waitFor(() -> lunStatus("CX1", 19).equals("Bound") ? true : null);
        assertFalse(store().contains("Clone Private LU]"));
    }

    /** Answering No to the clone private LUN confirm changes nothing and reports no success. */
    @Test
    public void clonePrivateLunsNoChangesNothing() throws Exception {
        swapClonePrivateLunsForLun4And19();
        Ui.click("No");
        // No success or error dialog may show after No.
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavSuccessErrorDialog")));
        // Both clone private labels of the starting data are still there.
        assertEquals(2, count("Clone Private LU]"));
        assertEquals("Bound", lunStatus("CX1", 4));
    }

    /** Expanding and collapsing the storage groups folder keeps the LUN table's rows in step with the tree's. */
    @Test
    public void clonePrivateLunsTableFollowsTheTree() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Clone Feature Properties...");
        Object view = Ui.shown("NavCloneFeaturePropertiesTreeView");
        JTree tree = (JTree) Ui.field(view, "CheckTree");
        javax.swing.JTable table = (javax.swing.JTable) Ui.field(view, "m_jtblAvailableLuns");
        // Row 1 is the first row below the root row, expected to be the Storage Groups folder.
        javax.swing.tree.TreePath groups = Ui.onEdt(() -> tree.getPathForRow(1));
        assertEquals("Storage Groups", groups.getLastPathComponent().toString());
        Ui.onEdt(() -> { tree.expandPath(groups); return null; });
        // Both counts are read after the change. Equal counts when expanded and when collapsed
        // mean the table follows expansion.
        assertEquals(Ui.onEdt(() -> tree.getRowCount()), Ui.onEdt(() -> table.getRowCount()));
        Ui.onEdt(() -> { tree.collapsePath(groups); return null; });
        assertEquals(Ui.onEdt(() -> tree.getRowCount()), Ui.onEdt(() -> table.getRowCount()));
    }

    /** Allocates LUNs 4 and 19 of cx4-Bott-92 as the write intent log, up to LUN 19 in the tree file. */
    static void allocateWriteIntentLogOnLun4And19() throws Exception {
        Ui.treePopup("cx4-Bott-92", "Allocate Write Intent Log...");
        Object view = Ui.shown("NavAllocateLogTreePanel");
        pickLun(view, "LUN 4");
        pickLun(view, "LUN 19");
        press(view, "m_jbtnOk");
        Ui.click("Yes");
        Ui.click("OK");
        // The test waits on LUN 19's label, and callers check LUN 4 and the LUN file after.
        Ui.waitFor(() -> store().contains("LUN 19 [19; RAID 1/0; FC; Write Intent Log]") ? true : null);
    }

    @Test
    public void allocateAndReturnWriteIntentLog() throws Exception {
        Ui.startAndLogin();
        allocateWriteIntentLogOnLun4And19();
        assertTrue(store().contains("LUN 4 [4; RAID 5; FC; Write Intent Log]"));
        // LUN 4 as a write intent log reads Reserved in the LUN file.
        assertEquals("Reserved", lunStatus("CX1", 4));
        assertEquals("Clone Private", lunStatus("CX1", 9));
        Ui.treePopup("cx4-Bott-92", "Deallocate Write Intent Log...");
        Ui.click("Yes");
        // This wait is inverted: it returns null while any Write Intent Log label remains, and
        // true once none does.
        Ui.waitFor(() -> store().contains("Write Intent Log]") ? null : true);
        // equalsIgnoreCase accepts Bound written in any letter case.
        assertTrue(lunStatus("CX1", 19).equalsIgnoreCase("Bound"));
    }

    @Test
    public void allocateWriteIntentLogAfterCreatingARaidGroup() throws Exception {
        Ui.startAndLogin();
        // tree_0_4 on the system opens NavCreateRaidGroup.
        Ui.treePopup("cx4-Bott-92", "tree_0_4");
        Object raid = Ui.shown("NavCreateRaidGroup");
        // This picks the third entry of jNumberComboBox before applying.
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(raid, "jNumberComboBox")).setSelectedIndex(2); return null; });
        press(raid, "jApplyButton");
        press(Ui.shown("NavConfirmDialog"), "jYesButton");
        // The test waits for RAID Group 3 before closing the success dialog, so the log allocation
        // starts on the changed tree.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "RAID Group 3"));
        press(Ui.shown("NavSuccessErrorDialog"), "jOKButton");
        allocateWriteIntentLogOnLun4And19();
    }

    @Test
    public void writeIntentLogNeedsExactlyTwoLunsAndItsDeallocateConfirmSaysSo() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Allocate Write Intent Log...");
        Object view = Ui.shown("NavAllocateLogTreePanel");
        pickLun(view, "LUN 4");
        press(view, "m_jbtnOk");
        assertEquals("Select exactly two LUNs.", message());
        // The refusal dialog's title speaks of private LUNs even for the write intent log.
        assertEquals("Error: Private LUNs", ((javax.swing.JInternalFrame) Ui.shown("NavSuccessErrorDialog")).getTitle());
        // With one LUN picked, no confirm is shown and nothing is written.
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavConfirmDialog")));
        assertFalse(store().contains("Write Intent Log]"));
        press(Ui.shown("NavSuccessErrorDialog"), "jOKButton");
        // LUN 4 is not picked again. After the refusal, adding LUN 19 is enough for the allocation
        // to go on.
        pickLun(view, "LUN 19");
        press(view, "m_jbtnOk");
        Ui.click("Yes");
        Ui.click("OK");
        Ui.waitFor(() -> store().contains("LUN 19 [19; RAID 1/0; FC; Write Intent Log]") ? true : null);
        Ui.treePopup("cx4-Bott-92", "Deallocate Write Intent Log...");
        Object dialog = Ui.shown("NavWarningDialog");
        // trim drops surrounding whitespace, such as the newline other warnings end with.
        assertEquals("The write intent log LUNs will be deallocated.", Ui.onEdt(() -> ((javax.swing.JTextArea) Ui.field(dialog, "jTextArea")).getText().trim()));
    }

    /** Walks the clone wizard (this host, its system, this LUN, the same host, in this row, assigned) to the same-host warning; returns the assignment page. */
    static Object cloneWizardToWarning(String host, String lun, int hostRow) throws Exception {
        // menu_6_3_2 opens the wizard's NavClonesStartPanel.
        Ui.menu("menu_6_3_2");
        press(Ui.shown("NavClonesStartPanel"), "btnNext");
        Object p = Ui.shown("NavProductionClonePanel");
        pickRow(p, "tblInstalledSoftware", host);
        press(p, "btnNext");
        // The storage system, name and RAID pages are passed with what they preselect.
        press(Ui.shown("NavStorageClonePanel"), "btnNext");
        p = Ui.shown("NavCloneSourceLunPanel");
        pickLun(p, lun);
        press(p, "btnNext");
        press(Ui.shown("NavCloneNamePanel"), "btnNext");
        press(Ui.shown("NavCloneRAIDPanel"), "btnNext");
        p = Ui.shown("NavCloneAssignPanel");
        javax.swing.JTable hosts = (javax.swing.JTable) Ui.field(p, "tblstoragesystem");
        // setValueAt puts TRUE into column 0 of hostRow, as ticking its box would. The callers use
        // row 1 for w3k-240 and row 0 for w3k-241.
        Ui.onEdt(() -> { hosts.setValueAt(Boolean.TRUE, hostRow, 0); return null; });
        press(p, "btnNext");
        // The assignment page is returned because a caller presses its Next again after answering
        // the warning.
        return p;
    }

    /** Walks the clone wizard as cloneWizardToWarning does, answers Yes and presses Finish. */
    static void cloneWizard(String host, String lun, int hostRow) throws Exception {
        Object p = cloneWizardToWarning(host, lun, hostRow);
        Ui.click("Yes");
        // A second Next is needed because the warning leaves the wizard on the assignment page.
        press(p, "btnNext");
        press(Ui.shown("NavCloneSummaryPanel"), "btnFinish");
    }

    /** The clone wizard on host w3k-240, cx4-Bott-92 and LUN 0. */
    @Test
    public void cloneWizardCreatesCloneLunGroupAndClone() throws Exception {
        Ui.startAndLogin();
        cloneWizard("w3k-240", "LUN 0", 1);
        assertNotNull(Ui.shown("NavCloneResultPanel"));
        // The test waits until the new group's subtree holds LUN_10, the LUN the wizard made for
        // the clone.
        Ui.waitFor(() -> below("LUN 0_CloneGroup").contains("LUN_10") ? true : null);
        String xml = store();
        assertTrue(xml, xml.contains("name=\"LUN 0_Clone_1 [10; RAID 1/0;w3k-240;FC;Clone Synchronized]\""));
        assertTrue(xml.contains("LUN 0 [0; RAID 5; FC;Clone Source]"));
        assertEquals("Clone", lunStatus("CX1", 10));
        // The clone is listed below the host's storage group but not below CloneGroup1.
        assertTrue(below("SG_w3k-240").contains("LUN_10"));
        assertFalse(below("CloneGroup1").contains("LUN_10"));
        // The clone node is the first grandchild of the new group's node.
        assertTrue(Ui.onEdt(() -> Ui.node(Ui.storageTree(), "LUN 0_CloneGroup").getChildAt(0).getChildAt(0).toString().startsWith("LUN 0_Clone_1")));
    }

    /** No to the same-host warning keeps the wizard on the assignment: the next Next warns again, and only after Yes goes on. */
    @Test
    public void cloneWizardSameHostWarningNoAsksAgain() throws Exception {
        Ui.startAndLogin();
        Object p = cloneWizardToWarning("w3k-240", "LUN 0", 1);
        Ui.click("No");
        press(p, "btnNext");
        // Matching both names lets the check fail on the summary panel, instead of only waiting
        // for the confirm.
        java.awt.Component next = Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().matches("NavPopConfirmDialog|NavCloneSummaryPanel")));
        assertEquals("NavPopConfirmDialog", next.getClass().getSimpleName());
        Ui.click("Yes");
        press(p, "btnNext");
        assertNotNull(Ui.shown("NavCloneSummaryPanel"));
    }

    /** On cx4-Top-90, which has no clone private LUNs yet, the wizard writes them with their disks, as the tree shows them. */
    @Test
    public void cloneWizardWritesNewClonePrivateLunsWithTheirDisks() throws Exception {
        Ui.startAndLogin();
        cloneWizard("w3k-241", "LUN 21", 0);
        String xml = Ui.waitFor(() -> { // a whole read, not one taken while the file is rewritten
            String s = store();
            return s.contains("Clone_Private_LUN_SPB [25; RAID 5; FC; Clone Private LU]") && s.endsWith("</navisphere>") ? s : null;
        });
        // (?s) lets .* cross line ends. [^>]*> closes the private LUN's own tag, so the very next
        // item must be its disk LUN_24_Bus00.
        assertTrue(xml, xml.matches("(?s).*Clone_Private_LUN_SPA \\[24; RAID 5; FC; Clone Private LU\\]\"[^>]*><item [^>]*id=\"LUN_24_Bus00\".*"));
        assertTrue(xml.matches("(?s).*Clone_Private_LUN_SPB \\[25; RAID 5; FC; Clone Private LU\\]\"[^>]*><item [^>]*id=\"LUN_25_Bus00\".*"));
    }

    /** Clone 2 of LUN 0 takes the freed LUN 4 and so sorts before clone 1; the third proposal must still follow both. */
    @Test
    public void cloneWizardNumbersPastEveryClone() throws Exception {
        Ui.startAndLogin();
        for (int run = 1; run <= 3; run++) {
            if (run == 2) {
                // Before run 2, tree_3_1 on LUN 4 and Yes take LUN 4 out of the tree file, so the
                // wizard can use it for clone 2.
                Ui.treePopup("LUN 4 [", "tree_3_1");
                Ui.click(Ui.button("Yes"));
                // This wait is inverted: it returns null while a LUN 4 label remains.
                Ui.waitFor(() -> store().contains("name=\"LUN 4 [") ? null : true);
            }
            Ui.menu("menu_6_3_2");
            press(Ui.shown("NavClonesStartPanel"), "btnNext");
            Object p = Ui.shown("NavProductionClonePanel");
            pickRow(p, "tblInstalledSoftware", "w3k-240");
            press(p, "btnNext");
            press(Ui.shown("NavStorageClonePanel"), "btnNext");
            p = Ui.shown("NavCloneSourceLunPanel");
            pickLun(p, "LUN 0");
            press(p, "btnNext");
            Object names = Ui.shown("NavCloneNamePanel");
            // The proposed name is cell (0, 1) of NavCloneNamePanel's static tblstoragesystem. Run
            // n expects LUN 0_Clone_n, so run 3 expects LUN 0_Clone_3 even though clone 2 sorts
            // first.
            assertEquals("LUN 0_Clone_" + run, ((NavTableDAO) NavCloneNamePanel.tblstoragesystem.getValueAt(0, 1)).getDisplayString());
            // Run 3 only checks the proposal and ends the test there.
            if (run == 3) return;
            press(names, "btnNext");
            press(Ui.shown("NavCloneRAIDPanel"), "btnNext");
            p = Ui.shown("NavCloneAssignPanel");
            javax.swing.JTable hosts = (javax.swing.JTable) Ui.field(p, "tblstoragesystem");
            // Row 1 is w3k-240, as in cloneWizardCreatesCloneLunGroupAndClone.
            Ui.onEdt(() -> { hosts.setValueAt(Boolean.TRUE, 1, 0); return null; });
            press(p, "btnNext");
            Ui.click("Yes");
            press(p, "btnNext");
            press(Ui.shown("NavCloneSummaryPanel"), "btnFinish");
            // The result panel is closed with its Finish so the next run opens the wizard again
            // from the menu.
            press(Ui.shown("NavCloneResultPanel"), "btnFinish");
        }
    }

    /** The ids of the items below the storage-tree item with this name, in the working storage-tree file. */
    static String below(String name) throws Exception {
        org.w3c.dom.NodeList all = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Ui.dataFile("storeTree/storeTree.xml")).getElementsByTagName("item");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < all.getLength(); i++) {
            org.w3c.dom.Element e = (org.w3c.dom.Element) all.item(i);
            // Every item with this name counts, not only the first.
            if (!name.equals(e.getAttribute("name"))) continue;
            // getElementsByTagName walks all descendants, not only children, so nested ids follow
            // in document order, each followed by a space. An empty string means no match or
            // nothing below.
            org.w3c.dom.NodeList in = e.getElementsByTagName("item");
            for (int k = 0; k < in.getLength(); k++) b.append(((org.w3c.dom.Element) in.item(k)).getAttribute("id")).append(' ');
        }
        return b.toString();
    }

    /** Starts the program and creates clone group CG2 on LUN 0 from the LUN's popup. */
    static void groupCG2() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [", "Create Clone Group...");
        Object panel = Ui.shown("NavCreateCloneGroupPanel");
        text(panel, "txtFieldName", "CG2");
        press(panel, "btnApply");
        Ui.click("Yes");
        Ui.click("OK");
    }

    /** Group CG2 on LUN 0 with a clone of LUN 4: its id 0100000000000000 is also CloneGroup1's clone's. */
    static void secondGroupWithClone() throws Exception {
        groupCG2();
        addClone("CG2", "LUN 4");
        // The test waits for LUN 4's synchronized label so the second clone exists in the file
        // before callers fracture it.
        Ui.waitFor(() -> store().contains("LUN 4 [4; RAID 5; FC;Clone Synchronized]") ? true : null);
        Ui.idle(); // the synchronisation's last tree redraws
    }

    static int count(String text) throws Exception {
        // Pattern.quote makes the brackets literal, and limit -1 keeps trailing empty pieces so a
        // match at the very end still counts. For example, "a[x]b[x]" split on [x] gives a, b and
        // "", so the count is 2.
        return store().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    public void fractureChangesOnlyTheClonesGroup() throws Exception {
        secondGroupWithClone();
        // Both groups' clones carry id 0100000000000000, and the popup acts on one node of that
        // id.
        Ui.treePopup("0100000000000000", "tree_14_3");
        Ui.click("Yes");
        // Exactly one label is fractured and one is still synchronized.
        assertEquals(1, count("0100000000000000[Clone Consistent;Administratively Fractured]"));
        assertEquals(1, count("0100000000000000[Clone Synchronized;Normal]"));
    }

    @Test
    public void fractureSeveralClones() throws Exception {
        secondGroupWithClone();
        JTree tree = Ui.storageTree();
        javax.swing.JPopupMenu popup = Ui.onEdt(() -> { // as Ctrl+click on the first clone, then a right click on CG2's
            // other is CG2's first child: the second clone with the same id.
            javax.swing.tree.TreePath other = new javax.swing.tree.TreePath(((javax.swing.tree.DefaultMutableTreeNode) Ui.node(tree, "CG2").getChildAt(0)).getPath());
            tree.setSelectionPath(new javax.swing.tree.TreePath(Ui.node(tree, "0100000000000000").getPath()));
            tree.addSelectionPath(other);
            tree.scrollPathToVisible(other);
            Ui.storageFrame().setSelected(true);
            java.awt.Rectangle r = tree.getPathBounds(other);
            // A MOUSE_RELEASED with popupTrigger true and BUTTON3, five pixels into the row's
            // bounds, dispatched straight to the tree.
            tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 5, r.y + 5, 1, true,
                    java.awt.event.MouseEvent.BUTTON3));
            // The first element of MenuSelectionManager's selected path is the menu that was just
            // shown.
            return (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
        });
        for (javax.swing.MenuElement e : popup.getSubElements()) {
            // Only the item with fracture command tree_14_3 is clicked, and the other items are
            // skipped.
            if ("tree_14_3".equals(((javax.swing.JMenuItem) e).getActionCommand())) Ui.click((AbstractButton) e);
        }
        Ui.click("Yes");
        // Both same-id clones are fractured by the one command.
        assertEquals(2, count("0100000000000000[Clone Consistent;Administratively Fractured]"));
    }

    /** Collapses and expands again a node of a panel's candidate tree; its table keeps one row per tree row. */
    static void collapseAndExpand(Object panel, String table, int row) throws Exception {
        JTree tree = (JTree) Ui.field(panel, "CheckTree");
        javax.swing.JTable rows = (javax.swing.JTable) Ui.field(panel, table);
        // Expand, collapse and expand run in one lambda, so the tree ends expanded at this row.
        Ui.onEdt(() -> { tree.expandRow(row); tree.collapseRow(row); tree.expandRow(row); return null; });
        assertEquals(tree.getRowCount(), (int) Ui.onEdt(() -> rows.getRowCount()));
    }

    @Test
    public void candidateTablesFollowTheirTrees() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("CloneGroup1", "tree_12_1");
        // Row 0 is used for the clone panels' trees and row 1 for the log panel's.
        collapseAndExpand(Ui.shown("NavAddClonePanel"), "available_luns_table", 0);
        Ui.treePopup("cx4-Bott-92", "Allocate Write Intent Log...");
        collapseAndExpand(Ui.shown("NavAllocateLogTreePanel"), "m_jtblAvailableLuns", 1);
        Ui.treePopup("cx4-Bott-92", "Create Clone Group...");
        collapseAndExpand(Ui.shown("NavCreateCloneGroupTreePanel"), "available_luns_table", 0);
    }

    /** True if the panel's check tree of candidate LUNs offers this LUN. */
    static boolean offers(Object panel, String lun) throws Exception {
        try {
            pickLun(panel, lun);
            return true;
        } catch (Exception e) {
            // Any Exception out of pickLun counts as not offered.
            return false;
        }
    }

    @Test
    public void cloneLunsAreNoSourceOrTarget() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Create Clone Group...");
        // LUN 2, CloneGroup1's clone, must not be offered as a source for a new group.
        assertFalse(offers(Ui.shown("NavCreateCloneGroupTreePanel"), "LUN 2"));
        Ui.treePopup("CloneGroup1", "tree_12_1");
        // LUN 2 must not be offered as a clone to add either.
        assertFalse(offers(Ui.shown("NavAddClonePanel"), "LUN 2"));
    }
}
