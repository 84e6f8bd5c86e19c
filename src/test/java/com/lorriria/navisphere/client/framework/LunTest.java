/*
 * GUI tests that drive the storage-management client through its Swing screens and then check the
 * data files the client writes. Each test follows the same pattern. It calls Ui.startAndLogin
 * first. It then opens a popup or menu item by node label and action command, and fills the panel
 * shown through fields reached by name. It confirms the dialogs, then waits until the storage tree
 * XML (store) or the LUN table XML (row) shows the change, and checks those files against the live
 * storage tree. Two pieces of state are shared across tests. The client behind Ui stays up until
 * the class ends. Any thread named LUNMigration is stopped after each test.
 */
package com.lorriria.navisphere.client.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavUnusedLunsPanel;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.AfterClass;
import org.junit.Test;

/** LUNs: bind, unbind, properties and rename, migration, storage groups, MetaLUN expansion and the wizards. */
public class LunTest {

    /**
     * Runs once, after the last test of the class, so the client held by Ui is stopped only at the
     * very end.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /** A migration left running would go on writing FILE12 into the next test's fresh data: end it as the program's own restart does. */
    @org.junit.After
    @SuppressWarnings("deprecation")
    public void stopMigration() throws Exception {
        // Walks every live thread and matches by name only; join then waits up to five seconds, so
        // the thread has ended before the next test rewrites its data.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("LUNMigration")) { t.stop(); t.join(5000); }
        }
    }

    static String store() throws Exception {
        // Reads the whole file again on each call, so the polling lambdas below see what the
        // client wrote since the previous poll.
        return Ui.data("storeTree/storeTree.xml");
    }

    /** The FILE11 row of a LUN id of a series, e.g. row("CX1", 4). */
    static String row(String series, int id) throws Exception {
        String xml = Ui.data("lunGroup/lun.xml");
        // Cutting at the series attribute first means ids of an earlier series are skipped; if the
        // series is absent, indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        xml = xml.substring(xml.indexOf("seriesId=\"" + series + "\""));
        // The trailing "><c" ties the match to the start of a row, where a cell element follows,
        // rather than to some other value attribute with the same digits. For example, row("CX1",
        // 4) searches for value="4"><c.
        int i = xml.indexOf("value=\"" + id + "\"><c");
        // Returns the text from the row's value attribute up to, not including, its closing </r>;
        // only the first matching row after the series is ever returned.
        return xml.substring(i, xml.indexOf("</r>", i));
    }

    /**
     * Depth-first search of the component tree that stops at the first JLabel whose text equals
     * the given text exactly.
     */
    static boolean hasLabel(java.awt.Container c, String text) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof javax.swing.JLabel && text.equals(((javax.swing.JLabel) k).getText())) return true;
            // A JLabel is itself a Container, so a label that does not match is searched for
            // children too; containers that hold nothing add no cost.
            if (k instanceof java.awt.Container && hasLabel((java.awt.Container) k, text)) return true;
        }
        return false;
    }

    static void select(Object panel, String combo, Object item) throws Exception {
        // The selection is made on the event thread, so the combo's listeners react as they would
        // to a user's choice; the item is compared by equals against the combo's entries.
        Ui.onEdt(() -> { ((JComboBox) Ui.field(panel, combo)).setSelectedItem(item); return null; });
    }

    @Test
    public void bindLunIntoEmptyGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object panel = Ui.shown("NavBindLunPanel");
        select(panel, "jLunSizeComboBox", "10");
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        // The lambda yields null until the new LUN is in the store, so the wait ends only once the
        // bind has been written.
        Ui.waitFor(() -> store().contains("id=\"LUN_10\"") ? true : null);
        // Passing the row as the message makes a failure print the LUN's whole record.
        assertTrue(row("CX1", 10), row("CX1", 10).contains("value=\"Bound\""));
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 10"));
    }

    /** The last free id (24) with a count of two binds the run that ends there. */
    @Test
    public void bindTwoLunsFromLastFreeId() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object panel = Ui.shown("NavBindLunPanel");
        // Id 24 is chosen first and the count second, then the size; with two LUNs, the run covers
        // 23 and 24.
        select(panel, "jLunIdComboBox", "24");
        select(panel, "jNumberOfLunComboBox", "2");
        select(panel, "jLunSizeComboBox", "10");
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        // Waiting on the last LUN of the run and then checking LUN 23 covers both ends of the
        // two-LUN run.
        Ui.waitFor(() -> store().contains("id=\"LUN_24\"") ? true : null);
        assertTrue(store().contains("id=\"LUN_23\""));
        assertTrue(row("CX1", 24), row("CX1", 24).contains("value=\"Bound\""));
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 23"));
    }

    @Test
    public void unbindLun() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "tree_3_1");
        Ui.click(Ui.button("Yes"));
        // The ternary is the other way round here: the lambda yields true only once the LUN's name
        // has gone from the store.
        Ui.waitFor(() -> store().contains("name=\"LUN 4 [") ? null : true);
        assertTrue(row("CX1", 4).contains("value=\"Unbound\""));
        assertNull(Ui.node(Ui.storageTree(), "LUN 4 ["));
    }

    /** Types the new name in the LUN properties panel as a key press does (a digit last), then OK and Yes. */
    static void renameAndConfirm(Object panel, String newName) throws Exception {
        // Precondition: newName must not be empty, since its last character is read with
        // charAt(length - 1).
        javax.swing.JTextField name = (javax.swing.JTextField) Ui.field(panel, "txtLUNName");
        char digit = newName.charAt(newName.length() - 1);
        Ui.onEdt(() -> {
            name.setText(newName);
            // setText alone fires no key listener, so a KEY_PRESSED is dispatched as well. The
            // last character serves as both key code and key char, which matches for digits: '0'
            // is 48, the same as KeyEvent.VK_0.
            name.dispatchEvent(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, digit, digit));
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        Ui.click(Ui.button("Yes"));
    }

    @Test
    public void renameLunInEveryCopy() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [", "tree_3_6");
        Object panel = Ui.shown("NavLUNPropertyPanel");
        // The Reads label is present only if the panel loaded its statistics tab.
        assertTrue("statistics tab from FILE13", hasLabel((java.awt.Container) panel, "Reads"));
        renameAndConfirm(panel, "Data0");
        // The alias attribute is written before the tree node names are, so this wait alone does
        // not show that every copy has been renamed.
        Ui.waitFor(() -> store().contains("alias=\"Data0\"") ? true : null);
        // the LUN, migrating none, takes its success and its frame closes
        assertNotNull(Ui.waitFor(() -> Ui.find(c -> c instanceof javax.swing.text.JTextComponent && "The LUN properties have been updated.".equals(((javax.swing.text.JTextComponent) c).getText()))));
        Ui.click(Ui.button("OK"));
        // Waits until the panel object itself can no longer be found, which shows its frame has
        // closed.
        Ui.waitFor(() -> Ui.find(c -> c == panel) == null ? true : null);
        // the storage group's copy keeps its host
        Ui.waitFor(() -> store().contains("name=\"Data0 [0; RAID 5; FC; w3k-240]\"") ? true : null);
        String xml = store();
        // No node may keep the old default name, so every copy must have been renamed.
        assertFalse(xml, xml.contains("name=\"LUN 0 ["));
        assertTrue(xml, xml.contains("name=\"Data0 [0; RAID 5"));
        assertNotNull(Ui.node(Ui.storageTree(), "Data0 [0; RAID 5; FC; w3k-240]"));
        assertTrue(row("CX1", 0), row("CX1", 0).contains("value=\"Data0\""));
    }

    @Test
    public void renamePrivateLunStoresNameAndKeepsIcon() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Clone_Private_LUN_SPA [", "tree_3_6");
        Object panel = Ui.shown("NavLUNPropertyPanel");
        renameAndConfirm(panel, "Data9");
        Ui.waitFor(() -> Ui.find(c -> c instanceof javax.swing.text.JTextComponent && "The LUN properties have been updated.".equals(((javax.swing.text.JTextComponent) c).getText())));
        // both copies, the RAID group's private one and the folder's, leaf elements in the tree file
        String xml = store(), lun = "icon=\"images/tree/nv_ln_type_onebyzero.gif\" id=\"LUN_9\" name=\"Data9 [9; RAID 1/0; FC; Clone Private LU]\"";
        // The quoted pattern treats brackets, dots and slashes literally. The limit -1 keeps an
        // empty trailing piece, so a match at the very end still counts. With two matches, split
        // gives three pieces, and three minus one is 2.
        assertEquals(xml, 2, xml.split(java.util.regex.Pattern.quote(lun), -1).length - 1);
    }

    @Test
    public void addLunToStorageGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "tree_3_4");
        Object panel = Ui.shown("NavLunToSGPanel");
        // Index 1 is the second group in the list; the check below looks in the SGW2 section, so
        // the list order and that section must agree.
        Ui.onEdt(() -> { ((javax.swing.JList) Ui.field(panel, "groupList")).setSelectedIndex(1); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "jOKButton"));
        Ui.click(Ui.button("Yes"));
        Ui.waitFor(() -> row("CX1", 4).contains("STORAGEGROUP") ? true : null);
        String xml = store();
        // The group's section runs from its own id to the next marker, SCC; if either id is
        // missing, substring throws.
        String sg2 = xml.substring(xml.indexOf("id=\"SGW2\""));
        sg2 = sg2.substring(0, sg2.indexOf("id=\"SCC\""));
        assertTrue(sg2, sg2.contains("id=\"LUN_4\""));
    }

    @Test
    public void addPrivateLunToStorageGroupIsRefused() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 8 [", "tree_3_4");
        // The popup answers with an error dialog instead of opening the storage-group panel, which
        // the next line checks is absent.
        assertNotNull(Ui.shown("NavSuccessErrorDialog"));
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavLunToSGPanel")));
    }

    /** The rows of the migration panel's destination tree, all expanded. */
    static java.util.List<String> destinations(javax.swing.JTree tree) throws Exception {
        return Ui.onEdt(() -> {
            // Expanding from the last row to the first keeps each index not yet visited valid,
            // since the rows that open up are inserted below the row being expanded.
            for (int i = tree.getRowCount() - 1; i >= 0; i--) tree.expandRow(i);
            java.util.List<String> rows = new java.util.ArrayList<>();
            // Labels are collected in display order, so an index in this list is also a row index
            // of the tree.
            for (int i = 0; i < tree.getRowCount(); i++) rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
            return rows;
        });
    }

    /** Starts migrating LUN 4 to LUN 2 (ASAP) from the tree popup, up to the running state in FILE12. */
    static void startMigration() throws Exception {
        startMigration("LUN 4 [", "LUN 2");
    }

    static void startMigration(String source, String destination) throws Exception {
        Ui.treePopup(source, "tree_3_35");
        Object panel = Ui.shown("NavMigrationPanel");
        javax.swing.JTree tree = (javax.swing.JTree) Ui.field(panel, "CheckTree");
        // The destination is found by exact label, so "LUN 1" does not match "LUN 19".
        int row = destinations(tree).indexOf(destination);
        Ui.onEdt(() -> { tree.setSelectionRow(row); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "btnOk"));
        // Yes confirms the migration and OK closes the result message that follows; both clicks
        // must happen in this order before the state file is polled.
        Ui.click(Ui.button("Yes"));
        Ui.click(Ui.button("OK"));
        // process_id="1" in the migration file marks a running migration; the cancel and finish
        // tests wait for process_id="" as its ended state.
        Ui.waitFor(() -> Ui.data("lunMigration/lunmigration.xml").contains("process_id=\"1\"") ? true : null);
    }

    @Test
    public void migrateLun() throws Exception {
        Ui.startAndLogin();
        startMigration();
        String mig = Ui.data("lunMigration/lunmigration.xml");
        assertTrue(mig, mig.contains("<p name=\"Source\"><v name=\"Name\" value=\"LUN 4\"/><v name=\"Id\" value=\"4\"/>"));
        assertTrue(mig, mig.contains("<p name=\"Destination\"><v name=\"Name\" value=\"LUN 2\"/>"));
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 4 [4; RAID 5; FC; Migrating]"));
        // a second migration while this one runs is refused
        Ui.treePopup("LUN 0 [", "tree_3_35");
        assertNotNull(Ui.shown("NavSuccessErrorDialog"));
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavMigrationPanel")));
    }

    @Test
    public void migrationTakesOnlyItsDestination() throws Exception {
        Ui.startAndLogin();
        startMigration("LUN 4 [", "LUN 1"); // LUN 19 holds "LUN 1" in its name, its RAID group "RAID 1/0" the id "0" of LUN 1's
        // LUN 19 must stay bound, so it was not taken for LUN 1 by a match on part of its name.
        assertTrue(row("CX1", 19), row("CX1", 19).contains("value=\"Bound\""));
        for (String parent : new String[] {"RAID Group 1 [", "SP B"}) {
            // The children's labels are joined into one string. A check by substring then shows
            // that LUN 1 has left both its RAID group and SP B, while LUN 19 is still there.
            String children = java.util.Collections.list(Ui.node(Ui.storageTree(), parent).children()).toString();
            assertTrue(children, children.contains("LUN 19 [") && !children.contains("LUN 1 ["));
        }
    }

    @Test
    public void migrationEndsWithDestinationInSourcePlace() throws Exception {
        Ui.startAndLogin();
        startMigration("LUN 0 [", "LUN 2"); // LUN 0 is in SG_w3k-240
        NavLUNPropertyPanel.sec = 0; // the running migration's next step is its last
        // its last step rewrites FILE11 and FILE25 several times: read them once the thread has ended
        Ui.waitFor(() -> Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("LUNMigration")) ? null : true);
        assertTrue(Ui.data("lunMigration/lunmigration.xml").contains("process_id=\"\""));
        // After the migration, the label has no space after the semicolon and no Migrating part.
        // The node must sit under RAID Group 0, where the source was.
        assertTrue(Ui.node(Ui.storageTree(), "LUN 0 [0; RAID 5;FC]").getParent().toString().startsWith("RAID Group 0"));
        assertNull(Ui.node(Ui.storageTree(), "LUN 0 [0; RAID 5; FC; Migrating]"));
        String spa = java.util.Collections.list(Ui.node(Ui.storageTree(), "SP A").children()).toString();
        assertTrue(spa, spa.contains("LUN 0 [0; RAID 5;FC]") && !spa.contains("Migrating"));
        // the destination's copies in the private folders, added at the start, go too
        assertTrue(Ui.onEdt(() -> java.util.Collections.list(((javax.swing.tree.DefaultMutableTreeNode) Ui.storageTree().getModel().getRoot()).preorderEnumeration())
                .stream().noneMatch(n -> ("" + n).startsWith("LUN 2 [") && ("" + ((javax.swing.tree.TreeNode) n).getParent()).equals("Private LUNs"))));
        assertTrue(row("CX1", 0), row("CX1", 0).contains("name=\"migration\" value=\"false\""));
        assertTrue(row("CX1", 2), row("CX1", 2).contains("value=\"Unbound\""));
        // the storage group loses it in the tree as in FILE25
        assertTrue(Ui.onEdt(() -> java.util.Collections.list(((javax.swing.tree.DefaultMutableTreeNode) Ui.storageTree().getModel().getRoot()).preorderEnumeration())
                .stream().filter(n -> ("" + n).startsWith("LUN 0 [")).count()) == 2);
        // FILE25: the new LUN 0 alone in the source's place, in its RAID group and its SP
        String xml = store();
        // Each pair marks where a section starts and where the next one starts. The RAID group's
        // section and SP A's section are checked alike.
        for (String[] cut : new String[][] {{"name=\"RAID Group 0 [", "name=\"RAID Group 1 ["}, {"id=\"SPA01\"", "id=\"SPB01\""}}) {
            String part = xml.substring(xml.indexOf(cut[0]), xml.indexOf(cut[1]));
            // Splitting on the id gives two pieces only when the id occurs exactly once in the
            // section, and LUN_2 must be absent from it.
            assertTrue(part, part.contains("name=\"LUN 0 [0; RAID 5;FC]\"") && part.split("id=\"LUN_0\"").length == 2 && !part.contains("LUN_2"));
        }
    }

    @Test
    public void cancelRunningMigration() throws Exception {
        Ui.startAndLogin();
        startMigration("LUN 4 [", "LUN 19"); // RAID 1/0 in RAID Group 1 and SP B
        Ui.treePopup("LUN 4 [4; RAID 5; FC; Migrating]", "tree_3_6");
        AbstractButton cancel = (AbstractButton) Ui.field(Ui.shown("NavLUNPropertyPanel"), "btnCancelMigrate");
        // The cancel button must be enabled while the migration is running.
        assertTrue(cancel.isEnabled());
        Ui.click(cancel);
        Ui.click(Ui.button("Yes"));
        Ui.click(Ui.button("OK"));
        // process_id="" marks the ended state; the check of process_id after the sleep below shows
        // it has stayed so.
        Ui.waitFor(() -> Ui.data("lunMigration/lunmigration.xml").contains("process_id=\"\"") ? true : null);
        assertTrue(row("CX1", 4), row("CX1", 4).contains("name=\"migration\" value=\"false\""));
        assertTrue(Ui.node(Ui.storageTree(), "LUN 4 [").toString(), Ui.node(Ui.storageTree(), "LUN 4 [").toString().equals("LUN 4 [4; RAID 5;FC]"));
        String spa = java.util.Collections.list(Ui.node(Ui.storageTree(), "SP A").children()).toString();
        assertTrue(spa, spa.contains("LUN 4 [4; RAID 5;FC]") && !spa.contains("Migrating"));
        // Four seconds without a write back to a running state shows that no later step of the
        // cancelled migration wrote to the file.
        Thread.sleep(4000); // no migration step writes its state again
        assertTrue(Ui.data("lunMigration/lunmigration.xml").contains("process_id=\"\""));
        // the destination is back in its RAID group and SP folder only, in the tree, FILE25 and FILE11
        assertTrue(Ui.node(Ui.storageTree(), "LUN 19 [").getParent().toString().startsWith("RAID Group 1"));
        // Only two labelled nodes may remain, in RAID Group 1 and in SP B, with none left in a
        // private folder.
        assertTrue(Ui.onEdt(() -> java.util.Collections.list(((javax.swing.tree.DefaultMutableTreeNode) Ui.storageTree().getModel().getRoot())
                .preorderEnumeration()).stream().filter(n -> ("" + n).startsWith("LUN 19 [")).count()) == 2);
        String xml = store();
        assertTrue(xml, xml.contains("name=\"LUN 4 [4; RAID 5;FC]\"") && !xml.contains("Migrating"));
        for (String[] cut : new String[][] {{"name=\"RAID Group 1 [", "name=\"RAID Group 2 ["}, {"id=\"SPB01\"", "id=\"LUN_PV_Lun01\""}}) {
            // [^>]* cannot cross the end of a tag, so alias, id and RAID type must all belong to
            // one element, in that order.
            assertTrue(cut[0], xml.substring(xml.indexOf(cut[0]), xml.indexOf(cut[1])).matches("(?s).*alias=\"LUN 19\"[^>]*id=\"LUN_19\"[^>]*type=\"RAID 1/0\".*"));
        }
        assertTrue(row("CX1", 19), row("CX1", 19).contains("value=\"Bound\""));
        Ui.treePopup("LUN 4 [", "tree_3_35"); // and can be chosen again
        assertTrue(destinations((javax.swing.JTree) Ui.field(Ui.shown("NavMigrationPanel"), "CheckTree")).contains("LUN 19"));
    }

    @Test
    public void applyChangesRateOfRunningMigration() throws Exception {
        Ui.startAndLogin();
        startMigration();
        Ui.treePopup("LUN 4 [4; RAID 5; FC; Migrating]", "tree_3_6");
        Object panel = Ui.shown("NavLUNPropertyPanel");
        select(panel, "cmbMigrationRate", "Low");
        Ui.click((AbstractButton) Ui.field(panel, "btnApply"));
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavConfirmDialog"), "jYesButton"));
        // Reads the entry at index 6 of the tree's destination-LUN values, which the Apply and Yes
        // just set to Low.
        assertEquals("Low", Ui.storageFrame().nttp.storageTree.getDesLUNValues().elementAt(6));
    }

    @Test
    public void migrationOffersNoSmallerDestinationAndNeedsOne() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object bind = Ui.shown("NavBindLunPanel");
        // A 1 GB LUN, bound here as LUN 10, is the candidate that the migration of the larger LUN
        // 4 must not offer.
        select(bind, "jLunSizeComboBox", "1");
        Ui.click((AbstractButton) Ui.field(bind, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        // The wait returns the node itself, which is not null once the bound LUN appears in the
        // tree.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "LUN 10 ["));
        Ui.treePopup("LUN 4 [", "tree_3_35");
        Object panel = Ui.shown("NavMigrationPanel");
        java.util.List<String> rows = destinations((javax.swing.JTree) Ui.field(panel, "CheckTree"));
        assertTrue(rows.toString(), rows.contains("LUN 0") && !rows.contains("LUN 10")); // 1 GB is too small for 10 GB
        // With no row selected yet, OK stays disabled.
        assertFalse("no destination chosen", ((AbstractButton) Ui.field(panel, "btnOk")).isEnabled());
    }

    @Test
    public void unbindPrivateLunIsRefused() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 8 [", "tree_3_1");
        Ui.click(Ui.button("Yes"));
        assertNotNull(Ui.shown("NavSuccessErrorDialog"));
        // Both the store entry and the tree node must survive the refused unbind.
        assertTrue(store().contains("id=\"LUN_8\""));
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 8 ["));
    }

    @Test
    public void expandPrivateLunIsRefused() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 5 [", "tree_3_15");
        assertNotNull(Ui.shown("NavSuccessErrorDialog"));
        // No panel whose class name starts with NavStartExpand may open.
        assertNull(Ui.find(c -> c.getClass().getSimpleName().startsWith("NavStartExpand")));
    }

    @Test
    public void bindAllCapacityThenOverFreeCapacityIsRefused() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object panel = Ui.shown("NavBindLunPanel");
        // Max binds the group's whole free capacity in one LUN; the row then shows 804 GB.
        select(panel, "jLunSizeComboBox", "Max");
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        Ui.click(Ui.button("OK"));
        Ui.waitFor(() -> store().contains("id=\"LUN_10\"") ? true : null);
        assertTrue(row("CX1", 10), row("CX1", 10).contains("value=\"804 GB\""));
        // the second bind on the group finds no free capacity left
        javax.swing.JLabel free = (javax.swing.JLabel) Ui.field(panel, "jFreeCapacityData");
        // The label is polled, since it is updated after the bind is written.
        Ui.waitFor(() -> free.getText().startsWith("0") ? true : null);
        select(panel, "jLunSizeComboBox", "1");
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        // A 1 GB bind into a group with no free space left gives the error dialog, and the store
        // gains no LUN_11.
        assertNotNull(Ui.shown("NavSuccessErrorDialog"));
        Ui.click(Ui.button("OK"));
        assertFalse(store().contains("id=\"LUN_11\""));
    }

    /**
     * Waits for the named panel, clicks its button and returns the panel so a caller can still
     * read its fields.
     */
    static Object next(String panel, String button) throws Exception {
        Object p = Ui.shown(panel);
        Ui.click((AbstractButton) Ui.field(p, button));
        return p;
    }

    @Test
    public void expandLunIntoStripedMetaLun() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "tree_3_15");
        next("NavStartExpandPanel", "btnNext");
        // The default type is kept, since no radio button is clicked here.
        next("NavTypeExpandPanel", "btnNext");
        Object luns = Ui.shown("NavUnusedLunsPanel");
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(luns, "tblLun");
        // LUN 4 and LUN 0 are both 10 GB, so the MetaLUN made from them comes out at 20 GB.
        Ui.onEdt(() -> { t.setRowSelectionInterval(0, 0); return null; }); // LUN 0, same size and RAID type
        next("NavUnusedLunsPanel", "btnNext");
        next("NavMLCapacityPanel", "btnNext");
        next("NavMLSettingsPanel", "btnNext");
        next("NavMetaFromTreeSummaryPanel", "btnFinish");
        Ui.waitFor(() -> store().contains("id=\"LUN_4_meta\"") ? true : null);
        // The section runs from the MetaLUNs folder to the existing MetaLUN_6, so the new MetaLUN
        // must have been written before it.
        String metas = store().substring(store().indexOf("id=\"LUN_Metal\""));
        metas = metas.substring(0, metas.indexOf("id=\"LUN_6_meta\""));
        // Both components must appear after the MetaLUN's id and in this order: LUN_4092, then
        // LUN_4093.
        assertTrue(metas, metas.matches("(?s).*LUN_4_meta.*Component 0.*id=\"LUN_4092\".*id=\"LUN_4093\".*"));
        assertTrue(row("CX1", 4), row("CX1", 4).contains("value=\"Meta_LUN_4\"") && row("CX1", 4).contains("20 GB"));
        javax.swing.tree.TreeNode meta = Ui.node(Ui.storageTree(), "MetaLUNs").getChildAt(0);
        // Child 0 of the MetaLUN is its first component; that component's second child must be LUN
        // 0, relabelled with its new number 4093.
        assertTrue(meta.getChildAt(0).toString() + meta.getChildAt(0).getChildAt(1), meta.getChildAt(0).getChildAt(1).toString().startsWith("LUN 0 [4093"));
        assertNull(Ui.node(Ui.storageTree(), "LUN 4 [4;"));
        // The MetaLUN's label must be exactly this, and no OracleDB text may have reached the
        // store.
        assertTrue(meta.toString(), meta.toString().equals("Meta_LUN_4[4; FC]") && !store().contains("OracleDB"));
    }

    /** The expand wizard from the chosen LUNs on to Finish. */
    static void finishExpand() throws Exception {
        next("NavUnusedLunsPanel", "btnNext");
        next("NavMLCapacityPanel", "btnNext");
        next("NavMLSettingsPanel", "btnNext");
        next("NavMetaFromTreeSummaryPanel", "btnFinish");
    }

    @Test
    public void expandMetaLunBesideMetaRowTakesChosenLun() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "tree_3_15"); // makes Meta_LUN_4, a row the next LUN table hides
        next("NavStartExpandPanel", "btnNext");
        next("NavTypeExpandPanel", "btnNext");
        javax.swing.JTable first = (javax.swing.JTable) Ui.field(Ui.shown("NavUnusedLunsPanel"), "tblLun");
        Ui.onEdt(() -> { first.setRowSelectionInterval(0, 0); return null; });
        finishExpand();
        Ui.waitFor(() -> row("CX1", 4).contains("Meta_LUN_4") ? true : null);
        // tree_20_1 on a component of MetaLUN_6 asks first; the Yes below confirms.
        Ui.treePopup(Ui.storageTree(), (javax.swing.tree.DefaultMutableTreeNode) Ui.node(Ui.storageTree(), "MetaLUN_6").getChildAt(0), "tree_20_1");
        Ui.click(Ui.button("Yes"));
        next("NavStartExpandPanel", "btnNext");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavTypeExpandPanel"), "radioConcatenate"));
        next("NavTypeExpandPanel", "btnNext");
        // The first LUN panel can still be found, so the wait asks for one whose table is a
        // different object.
        Object luns = Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals("NavUnusedLunsPanel") && Ui.field(c, "tblLun") != first));
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(luns, "tblLun");
        Ui.onEdt(() -> {
            // Column 1 holds NavTableDAO objects, and rows are picked by display text rather than
            // by position, because rows may be hidden.
            for (int i = 0; i < t.getRowCount(); i++) if (((NavTableDAO) t.getValueAt(i, 1)).getDisplayString().equals("LUN 19")) t.setRowSelectionInterval(i, i);
            return null;
        });
        // MetaLUN_6 and LUN 19 are 10 GB each, so the user capacity label shows 20.000.
        assertEquals("20.000", NavUnusedLunsPanel.lblcapacityUserValue.getText()); // MetaLUN_6 and LUN 19, 10 GB each
        finishExpand();
        Ui.waitFor(() -> row("CX1", 19).contains("value=\"MetaLun\"") ? true : null);
        // LUN 9 must keep its Clone Private type, so the wizard took LUN 19 and not whatever LUN
        // sat at the same row.
        assertTrue(row("CX1", 9), row("CX1", 9).contains("value=\"Clone Private\""));
    }

    /** Concatenates a LUN with the LUN given from the first tree node named so, on to Finish. */
    static void concatenateFromTree(String node, String added) throws Exception {
        Ui.treePopup(node, "tree_3_15");
        next("NavStartExpandPanel", "btnNext");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavTypeExpandPanel"), "radioConcatenate"));
        next("NavTypeExpandPanel", "btnNext");
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(Ui.shown("NavUnusedLunsPanel"), "tblLun");
        Ui.onEdt(() -> {
            // Each row whose display string equals added is selected in turn, so the last matching
            // row is the one kept.
            for (int i = 0; i < t.getRowCount(); i++) if (((NavTableDAO) t.getValueAt(i, 1)).getDisplayString().equals(added)) t.setRowSelectionInterval(i, i);
            return null;
        });
        finishExpand();
    }

    /** Concatenates LUN 4 with LUN 19 from LUN 4's tree popup, until FILE25 holds the MetaLUN LUN_4_meta. */
    static void concatenateLun4WithLun19() throws Exception {
        concatenateFromTree("LUN 4 [", "LUN 19");
        Ui.waitFor(() -> store().contains("id=\"LUN_4_meta\"") ? true : null);
    }

    /** Concatenating LUN 4 (SP A) with LUN 19 (SP B) from the tree: FILE25 holds LUN 19 in Component 1 of the MetaLUN in SP A and MetaLUNs, as the tree does, and no longer in SP B. */
    @Test
    public void expandLunConcatenatesLunOfOtherSp() throws Exception {
        Ui.startAndLogin();
        concatenateLun4WithLun19();
        String xml = store();
        for (String[] cut : new String[][] {{"id=\"SPA01\"", "id=\"SPB01\""}, {"id=\"LUN_Metal\"", "id=\"LUN_6_meta\""}}) {
            String part = xml.substring(xml.indexOf(cut[0]), xml.indexOf(cut[1]));
            // In both sections, the Component 1 element must be followed directly by an item with
            // id LUN_4093, the number LUN 19 takes as a component.
            assertTrue(part, part.matches("(?s).*name=\"Component 1\"[^>]*><item[^>]*id=\"LUN_4093\".*"));
        }
        // SP B's section runs up to the private LUN folder; LUN 19 must be gone from it.
        String spb = xml.substring(xml.indexOf("id=\"SPB01\""), xml.indexOf("id=\"LUN_PV_Lun01\""));
        assertFalse(spb, spb.contains("id=\"LUN_19\""));
    }

    /** Starts, logs in and runs the assign wizard: the host of the given row, cx4-Bott-92 and LUN 4, until FILE11 shows it in a storage group. */
    static void assignLun4(int hostRow) throws Exception {
        Ui.startAndLogin();
        Ui.menu("menu_6_1_2");
        next("NavStartAssignPanel", "btnNext");
        javax.swing.JTable ht = (javax.swing.JTable) Ui.field(Ui.shown("NavTypeStorageAssignPanel"), "tblInstalledSoftware");
        // Column 0 of the host table holds the check box, so a host is chosen by setting TRUE
        // there rather than by selecting the row.
        Ui.onEdt(() -> { ht.setValueAt(Boolean.TRUE, hostRow, 0); return null; });
        next("NavTypeStorageAssignPanel", "btnNext");
        javax.swing.JTable st = (javax.swing.JTable) Ui.field(Ui.shown("NavStoragesystemAssignPanel"), "tblInstalledSoftware");
        Ui.onEdt(() -> { st.setRowSelectionInterval(0, 0); return null; }); // cx4-Bott-92
        next("NavStoragesystemAssignPanel", "btnNext");
        javax.swing.JTree tree = (javax.swing.JTree) Ui.field(Ui.shown("NavAssignSourceLunPanel"), "CheckTree");
        // Row 4 must be SP A for the search below to find LUN 4. The search runs in a separate
        // event-thread task, after Ui.idle has been called.
        Ui.onEdt(() -> { tree.expandRow(4); return null; }); // SPA
        Ui.idle();
        Ui.onEdt(() -> {
            // LUN 4 is picked by its exact label; the last matching row stays selected.
            for (int i = 0; i < tree.getRowCount(); i++) if (tree.getPathForRow(i).getLastPathComponent().toString().equals("LUN 4")) tree.setSelectionRow(i);
            return null;
        });
        next("NavAssignSourceLunPanel", "btnNext");
        next("NavSummaryAssignPanel", "btnFinish");
        Ui.waitFor(() -> row("CX1", 4).contains("STORAGEGROUP") ? true : null);
    }

    @Test
    public void assignWizardPutsLunIntoHostsStorageGroup() throws Exception {
        assignLun4(1); // host w3k-240
        String xml = store();
        // SG_w3k-240's group runs from SGW1 to SGW2 in the store.
        String sg1 = xml.substring(xml.indexOf("id=\"SGW1\""), xml.indexOf("id=\"SGW2\""));
        assertTrue(sg1, sg1.contains("id=\"LUN_4\""));
        // Child 1 of the group node holds its LUNs; the newly assigned LUN must be the last of
        // them.
        javax.swing.tree.TreeNode lunsOfSg = Ui.node(Ui.storageTree(), "SG_w3k-240").getChildAt(1);
        assertTrue(lunsOfSg.getChildAt(lunsOfSg.getChildCount() - 1).toString().startsWith("LUN 4 ["));
    }

    @Test
    public void assignWizardForHostWithoutStorageGroupKeepsTheOtherGroups() throws Exception {
        assignLun4(0); // host w3k-241, in no storage group of cx4-Bott-92
        // writing the new group's host removes no group from FILE25
        String xml = store();
        // Both of the groups already in the file must survive the write of the new group's host.
        assertTrue(xml, xml.contains("name=\"SG_w3k-240\"") && xml.contains("name=\"Storage Group 2\""));
    }

    @Test
    public void updateHostInformation() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "tree_3_3");
        Ui.shown("NavConfirmDialog");
        Ui.click(Ui.button("Yes"));
        javax.swing.JInternalFrame done = (javax.swing.JInternalFrame) Ui.shown("NavSuccessErrorDialog");
        // Only the start of the title is checked, so whatever follows it is not part of the test.
        assertTrue(done.getTitle(), done.getTitle().startsWith("Success: Update Host Information"));
    }

    @Test
    public void metaLunProperties() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("MetaLUN_6 [", "tree_3_6");
        Object p = Ui.shown("NavMetaLunGeneralPropertiesPanel");
        // The frame title starts with the storage system's name and the MetaLUN's name.
        assertTrue(((javax.swing.JInternalFrame) Ui.shown("NavMetaLunPropertiesFrame")).getTitle().startsWith("cx4-Bott-92:MetaLUN_6"));
        assertTrue(((javax.swing.JTextField) Ui.field(p, "txtMetaLUNValue")).getText().equals("MetaLUN_6"));
        assertTrue(((javax.swing.JLabel) Ui.field(p, "lblCurrentVal")).getText().equals("10 GB")); // FILE11 row 6
    }

    static void selectRow(String panel, int row) throws Exception {
        // Each page of the menu wizard keeps its list in a table field with this same name.
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(Ui.shown(panel), "tblInstalledSoftware");
        Ui.onEdt(() -> { t.setRowSelectionInterval(row, row); return null; });
    }

    /** The expand wizard from the menu: LUN 0 of host w3k-240 on cx4-Bott-92 concatenated with the LUN given, on to Finish. */
    static void concatenateLun0FromMenu(String added) throws Exception {
        Ui.menu("menu_6_1_3");
        next("NavStartExpandPanel", "btnNext");
        selectRow("NavTypeStorageExpandPanel", 1); // host w3k-240
        next("NavTypeStorageExpandPanel", "btnNext");
        selectRow("NavStoragesystemExpandPanel", 0); // cx4-Bott-92
        next("NavStoragesystemExpandPanel", "btnNext");
        selectRow("NavSanLunExpandPanel", 0); // LUN 0, the host's LUN
        next("NavSanLunExpandPanel", "btnNext");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavTypeExpandPanel"), "radioConcatenate"));
        next("NavTypeExpandPanel", "btnNext");
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(Ui.shown("NavUnusedLunsPanel"), "tblLun");
        Ui.onEdt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) if (((NavTableDAO) t.getValueAt(i, 1)).getDisplayString().equals(added)) t.setRowSelectionInterval(i, i);
            return null;
        });
        next("NavUnusedLunsPanel", "btnNext");
        next("NavMLCapacityPanel", "btnNext");
        next("NavMLSettingsPanel", "btnNext");
        // The menu path ends on NavSummaryPanel, not on the tree path's summary panel, so
        // finishExpand cannot be reused here.
        next("NavSummaryPanel", "btnFinish");
    }

    @Test
    public void expandWizardConcatenatesFromMenu() throws Exception {
        Ui.startAndLogin();
        concatenateLun0FromMenu("LUN 4");
        // The row keeps id 0 but takes the MetaLUN's name, and the test waits until it has.
        Ui.waitFor(() -> row("CX1", 0).contains("value=\"Meta_LUN_0\"") ? true : null);
        // LUN 0 and LUN 4 are 10 GB each and are concatenated, so the row shows 20 GB.
        assertTrue(row("CX1", 0), row("CX1", 0).contains("20 GB"));
        javax.swing.tree.TreeNode meta = Ui.node(Ui.storageTree(), "MetaLUNs").getChildAt(0);
        assertTrue(meta.toString(), meta.toString().startsWith("Meta_LUN_0[0;"));
        // concatenated: each LUN is a component of its own
        assertTrue(meta.getChildAt(0).getChildAt(0).toString().startsWith("LUN 0 [4092") && meta.getChildAt(1).getChildAt(0).toString().startsWith("LUN 4 [4093"));
        // FILE25 as the tree: the MetaLUN under its own id, the old LUN 0 gone from its RAID group,
        // SP A and storage group; its components in SP A, the MetaLUNs folder and the storage group
        String xml = store();
        assertTrue(xml, xml.contains("name=\"Meta_LUN_0[0; FC; w3k-240]\""));
        String rg0 = xml.substring(xml.indexOf("name=\"RAID Group 0 ["), xml.indexOf("name=\"RAID Group 1 ["));
        // Neither the old LUN 0 nor any component may remain in RAID Group 0's section.
        assertFalse(rg0, rg0.contains("id=\"LUN_0\"") || rg0.contains("Component"));
        // The brackets are escaped for the regex. Component 0 must hold LUN 0 as 4092 and
        // Component 1 must hold LUN 4 as 4093, in that order.
        String comps = "(?s).*id=\"LUN_0_meta\".*Component 0.*LUN 0 \\[4092\\].*Component 1.*LUN 4 \\[4093\\].*";
        // SP A, the MetaLUNs folder and the storage group's section are checked alike.
        for (String[] cut : new String[][] {{"id=\"SPA01\"", "id=\"SPB01\""}, {"id=\"LUN_Metal\"", "id=\"LUN_6_meta\""}, {"id=\"SGW1\"", "id=\"SGW2\""}}) {
            String part = xml.substring(xml.indexOf(cut[0]), xml.indexOf(cut[1]));
            // No section may still hold the old LUN 0 id.
            assertTrue(part, part.matches(comps) && !part.contains("id=\"LUN_0\""));
        }
    }

    /** Binds LUN 10, 10 GB, in RAID Group 2 from its tree popup. */
    static void bindLun10() throws Exception {
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object bind = Ui.shown("NavBindLunPanel");
        select(bind, "jLunSizeComboBox", "10");
        Ui.click((AbstractButton) Ui.field(bind, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        Ui.waitFor(() -> store().contains("id=\"LUN_10\"") ? true : null);
    }

    /** A MetaLUN from the menu beside an older one from the tree: its LUNs go into its own components, not the older one's in SP A. */
    @Test
    public void expandWizardBesideOlderMetaLunFillsItsOwnComponents() throws Exception {
        Ui.startAndLogin();
        concatenateLun4WithLun19();
        bindLun10();
        concatenateLun0FromMenu("LUN 10");
        Ui.waitFor(() -> row("CX1", 0).contains("value=\"Meta_LUN_0\"") ? true : null);
        // The older MetaLUN's section inside SP A runs from its id to SP B.
        String xml = store(), older = xml.substring(xml.indexOf("id=\"LUN_4_meta\""), xml.indexOf("id=\"SPB01\""));
        assertFalse(older, older.contains("LUN 0 [") || older.contains("LUN 10 ["));
        String metas = xml.substring(xml.indexOf("id=\"LUN_Metal\""), xml.indexOf("id=\"LUN_6_meta\""));
        // The new MetaLUN is written before the older one, with its own two components, whose
        // numbers are not checked.
        assertTrue(metas, metas.matches("(?s).*id=\"LUN_0_meta\".*Component 0.*LUN 0 \\[\\d+\\].*Component 1.*LUN 10 \\[\\d+\\].*id=\"LUN_4_meta\".*"));
    }

    /** A MetaLUN from the tree beside an older one: its LUNs go into its own components, not the older one's in SP A. */
    @Test
    public void expandLunBesideOlderMetaLunFillsItsOwnComponents() throws Exception {
        Ui.startAndLogin();
        concatenateLun4WithLun19();
        bindLun10();
        concatenateFromTree("LUN 0 [", "LUN 10");
        Ui.waitFor(() -> store().contains("id=\"LUN_0_meta\"") ? true : null);
        String xml = store(), older = xml.substring(xml.indexOf("id=\"LUN_4_meta\""), xml.indexOf("id=\"SPB01\""));
        assertFalse(older, older.contains("LUN 0 [") || older.contains("LUN 10 ["));
        String metas = xml.substring(xml.indexOf("id=\"LUN_Metal\""), xml.indexOf("id=\"LUN_6_meta\""));
        // Cuts only the new MetaLUN's part, between its own id and the older one's, so the older
        // MetaLUN's components cannot satisfy the match.
        String mine = metas.substring(metas.indexOf("id=\"LUN_0_meta\""), metas.indexOf("id=\"LUN_4_meta\""));
        // Each component element must be followed directly by an item naming the chosen LUN.
        assertTrue(mine, mine.matches("(?s).*name=\"Component 0\"[^>]*><item[^>]*name=\"LUN 0 \\[\\d+\\]\".*") && mine.matches("(?s).*name=\"Component 1\"[^>]*><item[^>]*name=\"LUN 10 \\[\\d+\\]\".*"));
    }

    @Test
    public void addSnapshotToStorageGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Snap1[", "tree_13_1");
        Object panel = Ui.shown("NavLunToSGPanel");
        Ui.onEdt(() -> { ((javax.swing.JList) Ui.field(panel, "groupList")).setSelectedIndex(1); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "jOKButton"));
        Ui.click(Ui.button("Yes"));
        // The lambda yields the store text once its condition holds, and the asserts below read
        // that same text.
        String xml = Ui.waitFor(() -> store().indexOf("LUN_0_snap", store().indexOf("SGW2")) < store().indexOf("id=\"CGS\"") ? store() : null);
        String sg2 = xml.substring(xml.indexOf("id=\"SGW2\""), xml.indexOf("id=\"CGS\""));
        // The snapshot must be under the group's SNAPNAMES part with this exact element: id, name
        // with its bracketed details, icon and popup id.
        assertTrue(sg2, sg2.substring(sg2.indexOf("id=\"SNAPNAMES\"")).contains("id=\"LUN_0_snap\" name=\"Snap1[N/A;LUN 0;w3k-240;Inactive]\" openIcon=\"images/tree/nv_snapname.gif\" popupid=\"13\""));
        // Child 3 of Storage Group 2 holds the group's snapshots, and the snapshot must be the
        // first of them.
        assertTrue(Ui.node(Ui.storageTree(), "Storage Group 2").getChildAt(3).getChildAt(0).toString().startsWith("Snap1["));
        // a second time the group refuses it
        Ui.click(Ui.button("OK"));
        // A second add of the same snapshot to the same group must give the refusal message
        // checked below.
        Ui.treePopup("Snap1[", "tree_13_1");
        Object again = Ui.shown("NavLunToSGPanel");
        Ui.onEdt(() -> { ((javax.swing.JList) Ui.field(again, "groupList")).setSelectedIndex(1); return null; });
        Ui.click((AbstractButton) Ui.field(again, "jOKButton"));
        Ui.click(Ui.button("Yes"));
        assertNotNull(Ui.waitFor(() -> Ui.find(c -> c instanceof javax.swing.text.JTextComponent && "Snap1 is already in Storage Group 2".equals(((javax.swing.text.JTextComponent) c).getText()))));
        // Three pieces means two occurrences, the snapshot's own entry and the one in Storage
        // Group 2, so the refused add wrote nothing.
        assertTrue(store().split("id=\"LUN_0_snap\"").length == 3); // in SnapView and Storage Group 2 only
    }

    @Test
    public void bindMbLunCountsItsCapacity() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RAID Group 2", "tree_4_3");
        Object panel = Ui.shown("NavBindLunPanel");
        // Switching to MB before choosing the size makes 512 mean 512 MB.
        Ui.click((AbstractButton) Ui.field(panel, "jMBRadioButton"));
        select(panel, "jLunSizeComboBox", "512");
        Ui.click((AbstractButton) Ui.field(panel, "jApplyButton"));
        Ui.click(Ui.button("Yes"));
        Ui.waitFor(() -> store().contains("id=\"LUN_10\"") ? true : null);
        javax.swing.JLabel free = (javax.swing.JLabel) Ui.field(panel, "jFreeCapacityData");
        // The group's whole capacity binds as 804 GB (see the Max test); after a 512 MB bind, the
        // free label starts with 803GB, so the MB LUN has been counted.
        Ui.waitFor(() -> free.getText().startsWith("803GB") ? true : null);
    }

    @Test
    public void lunPropertiesShowBytesOfLargeLun() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 0 [", "tree_3_6");
        javax.swing.JLabel raw = (javax.swing.JLabel) Ui.field(Ui.shown("NavLUNPropertyPanel"), "lblRawCapVal");
        // LUN 0 is 10 GB, and 10 × 1024 × 1024 × 1024 gives the 10737418240 bytes shown.
        assertTrue(raw.getText(), raw.getText().endsWith("(10737418240 bytes)"));
    }

    @Test
    public void migrationStoresWholeSourceId() throws Exception {
        Ui.startAndLogin();
        startMigration("LUN 19 [", "LUN 2");
        String mig = Ui.data("lunMigration/lunmigration.xml");
        // The two-digit id must appear whole as 19 in the migration file.
        assertTrue(mig, mig.contains("<p name=\"Source\"><v name=\"Name\" value=\"LUN 19\"/><v name=\"Id\" value=\"19\"/>"));
    }

    @Test
    public void expandFromMetaLunComponentAsks() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Component 0", "tree_20_1");
        Ui.shown("NavConfirmDialog");
        // No must close the question without opening the expand wizard.
        Ui.click(Ui.button("No"));
        assertNull(Ui.find(c -> c.getClass().getSimpleName().startsWith("NavStartExpand")));
        // Yes runs the wizard: LUN 19 (RAID 1/0, 10 GB) joins Component 0 of MetaLUN_6
        Ui.treePopup("Component 0", "tree_20_1");
        Ui.click(Ui.button("Yes"));
        next("NavStartExpandPanel", "btnNext");
        next("NavTypeExpandPanel", "btnNext");
        javax.swing.JTable t = (javax.swing.JTable) Ui.field(Ui.shown("NavUnusedLunsPanel"), "tblLun");
        Ui.onEdt(() -> { t.setRowSelectionInterval(0, 0); return null; });
        next("NavUnusedLunsPanel", "btnNext");
        next("NavMLCapacityPanel", "btnNext");
        next("NavMLSettingsPanel", "btnNext");
        next("NavMetaFromTreeSummaryPanel", "btnFinish");
        // MetaLUN_6 and LUN 19 are 10 GB each, so the row for id 6 shows 20 GB.
        Ui.waitFor(() -> row("CX1", 6).contains("20 GB") ? true : null);
        assertTrue(row("CX1", 19), row("CX1", 19).contains("value=\"MetaLun\""));
        assertNotNull(Ui.shown("NavResultExpandSummaryPanel"));
        // The section runs from the first Component 0 to the next SnapshotsMeta marker.
        String xml = store(), comp = xml.substring(xml.indexOf("Component 0"), xml.indexOf("id=\"SnapshotsMeta\"", xml.indexOf("Component 0")));
        assertTrue(comp, comp.contains("id=\"LUN_19\" name=\"LUN 19 [19; RAID 1/0; FC; Meta Component]\""));
        String rg1 = xml.substring(xml.indexOf("name=\"RAID Group 1 ["), xml.indexOf("name=\"RAID Group 2 ["));
        // LUN 19 must have left RAID Group 1 in the store, as it has in the tree.
        assertFalse(rg1, rg1.contains("id=\"LUN_19\""));
        assertTrue(Ui.node(Ui.storageTree(), "LUN 19 [19; RAID 1/0; FC; Meta").getParent().toString().equals("Component 0"));
    }

    /** Unbind is enabled on a MetaLUN only beside another selected node; its component LUNs then leave the tree as they leave FILE25. */
    @Test
    public void unbindMetaLunTakesItsComponentsFromTheTree() throws Exception {
        Ui.startAndLogin();
        javax.swing.JTree tree = Ui.storageTree();
        javax.swing.tree.TreePath meta = new javax.swing.tree.TreePath(Ui.node(tree, "MetaLUN_6 [").getPath());
        javax.swing.JPopupMenu popup = Ui.onEdt(() -> {
            // Scrolling first makes the node's row visible, so getPathBounds gives a rectangle to
            // aim at.
            tree.scrollPathToVisible(meta);
            tree.setSelectionPath(meta);
            // The second node is added to the selection, not put in its place, so both are
            // selected.
            tree.addSelectionPath(new javax.swing.tree.TreePath(Ui.node(tree, "RAID Group 2").getPath())); // Ctrl-click
            Ui.storageFrame().setSelected(true);
            java.awt.Rectangle r = tree.getPathBounds(meta);
            // A right-button release flagged as popup trigger, five pixels into the MetaLUN's row,
            // opens the popup as a user's click would.
            tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
            // The first element of the menu selection path is the popup that has just opened.
            return (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
        });
        // The popup is hidden first; its buttons are still reachable through the reference kept.
        Ui.onEdt(() -> { popup.setVisible(false); return null; });
        // tree_3_1 is the action command that unbinds in the unbindLun test.
        Ui.click((AbstractButton) java.util.Arrays.stream(popup.getComponents())
                .filter(c -> c instanceof AbstractButton && "tree_3_1".equals(((AbstractButton) c).getActionCommand())).findFirst().get());
        Ui.click(Ui.button("Yes"));
        Ui.click(Ui.button("OK"));
        // The wait lasts until the MetaLUN's node has left the tree.
        Ui.waitFor(() -> Ui.node(tree, "MetaLUN_6 [") == null ? true : null);
        // Neither of MetaLUN_6's component LUNs, 5 and 7, may remain in the store.
        assertFalse(store().contains("id=\"LUN_5\"") || store().contains("id=\"LUN_7\""));
        // also their copies in RAID Group 1's Private LUNs
        assertNull(Ui.node(tree, "LUN 5 ["));
        assertNull(Ui.node(tree, "LUN 7 ["));
    }
}
