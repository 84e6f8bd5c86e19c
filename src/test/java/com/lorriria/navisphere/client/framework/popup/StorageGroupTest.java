/*
 * End-to-end Swing tests that open storage-tree popup items, fill in the frames and panels that
 * appear, answer the NavConfirmDialog and NavSuccessErrorDialog that follow, and then check both
 * the live tree and the XML data files. Each test calls Ui.startAndLogin and reaches a node either
 * by its name through Ui.treePopup or by its object and storage ids through popupById. The static
 * helpers walk component hierarchies depth-first to collect texts or find buttons. Several tests
 * assert starting values, such as the default name "Storage Group 3" and the next id SGW3, so each
 * depends on startAndLogin beginning from the same data.
 */
package com.lorriria.navisphere.client.framework.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Test;

/** Storage groups, LUN folders, storage-system and SP properties, faults and port messages, run from the tree popups. */
public class StorageGroupTest {

    /**
     * JUnit runs this once after every test in the class has finished, so the UI that each test
     * starts stays up between tests until this point.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /** Waits for a showing internal frame of this class whose texts contain the words, and returns all its texts. */
    static String dialog(String simpleName, String words) throws Exception {
        // A frame matches only if its class name and its collected texts both fit. Each piece of
        // text is followed by a newline, so a phrase matches only when it lies within one title,
        // label or text component.
        Component f = Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals(simpleName) && texts(c).contains(words)));
        return texts(f);
    }

    /**
     * Depth-first, this collects an internal frame's title, a label's text and a text component's
     * text, each followed by a newline, then recurses into any container. Button texts are not
     * collected because AbstractButton is not one of the handled types. A null title or text is
     * appended as the word "null" by StringBuilder.
     */
    static String texts(Component c) {
        StringBuilder b = new StringBuilder();
        if (c instanceof JInternalFrame) b.append(((JInternalFrame) c).getTitle()).append('\n');
        if (c instanceof JLabel) b.append(((JLabel) c).getText()).append('\n');
        if (c instanceof JTextComponent) b.append(((JTextComponent) c).getText()).append('\n');
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) b.append(texts(k));
        return b.toString();
    }

    /** Presses the button with this text inside the showing internal frame of this class. */
    static void press(String simpleName, String text) throws Exception {
        // The frame is located first. The wait then covers a button that is added or shown after
        // the frame itself appears.
        Component f = Ui.shown(simpleName);
        AbstractButton b = (AbstractButton) Ui.waitFor(() -> find(f, text));
        Ui.click(b);
    }

    static Component find(Component c, String text) {
        // The isShowing check skips buttons that exist but are hidden. The search is depth-first
        // and returns the first button whose text equals this one exactly, or null, which the
        // waiting caller treats as not found yet.
        if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) return c;
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) {
            Component r = find(k, text);
            if (r != null) return r;
        }
        return null;
    }

    static void setText(Object panel, String field, String text) throws Exception {
        // The edit goes through Ui.onEdt. The lambda returns null only because onEdt takes a
        // value-returning lambda.
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, field)).setText(text); return null; });
    }

    static NavTreeXmlDAO node(String name) throws Exception {
        // Tests use a null result here to assert that a node is gone, as in destroyStorageGroup
        // and createFolderAndRefusals.
        return Ui.onEdt(() -> (NavTreeXmlDAO) Ui.node(Ui.storageTree(), name));
    }

    @Test
    public void createStorageGroup() throws Exception {
        Ui.startAndLogin();
        // The tree_0_6 item on the storage system node opens the create panel. Its default name,
        // "Storage Group 3", is the next free number in the starting data.
        Ui.treePopup("cx4-Bott-92", "tree_0_6");
        Component panel = Ui.shown("NavCreateStorageGroupPanel");
        assertEquals("Storage Group 3", ((JTextComponent) Ui.field(panel, "txtFieldSGName")).getText());
        setText(panel, "txtFieldSGName", "SG_new");
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        dialog("NavConfirmDialog", "SG_new");
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Create Storage Group");
        // The new node is waited for rather than read at once, because the tree may update after
        // the success dialog appears.
        NavTreeXmlDAO sg = Ui.waitFor(() -> (NavTreeXmlDAO) Ui.node(Ui.storageTree(), "SG_new"));
        assertEquals("SGW3", sg.getObjectId());
        // Four children are expected under a freshly created group.
        assertEquals(4, sg.getChildCount());
        String tree = Ui.data("storeTree/storeTree.xml");
        assertTrue(tree.contains("id=\"SGW3\"") && tree.contains("name=\"SG_new\""));
        String sgx = Ui.data("storageGroup/sgGroup.xml");
        // Passing sgx as the message prints the whole file if either value is missing.
        assertTrue(sgx, sgx.contains("value=\"SGW3\"") && sgx.contains("value=\"SG_new\""));
    }

    @Test
    public void createStorageGroupRefusesEmptyAndUsedName() throws Exception {
        Ui.startAndLogin();
        // The same create panel is opened from the "Storage Groups" folder node through its own
        // popup item, tree_27_1.
        Ui.treePopup("Storage Groups", "tree_27_1");
        Component panel = Ui.shown("NavCreateStorageGroupPanel");
        // A name of only spaces is refused before any confirm dialog, so blank input is checked
        // after trimming.
        setText(panel, "txtFieldSGName", "   ");
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        dialog("NavSuccessErrorDialog", "Enter a name for the storage group.");
        press("NavSuccessErrorDialog", "OK");
        setText(panel, "txtFieldSGName", "Storage Group 2");
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        // A name already in use passes the first check and fails only after Yes is pressed. The
        // check on storeTree.xml then shows that no SGW3 id was used up by the failed attempt.
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "The operation could not be completed.");
        assertFalse(Ui.data("storeTree/storeTree.xml").contains("SGW3"));
    }

    /**
     * Runs the full create flow and dismisses both dialogs without checking them. It returns the
     * new node once it appears in the tree.
     */
    static NavTreeXmlDAO createGroup(String name) throws Exception {
        Ui.treePopup("cx4-Bott-92", "tree_0_6");
        Component panel = Ui.shown("NavCreateStorageGroupPanel");
        setText(panel, "txtFieldSGName", name);
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        return Ui.waitFor(() -> node(name));
    }

    @Test
    public void createStorageGroupAfterDestroyTakesAFreeId() throws Exception {
        Ui.startAndLogin();
        // Worked trace: the start holds SGW2 (Storage Group 2), so SG_a takes SGW3. Destroying
        // Storage Group 2 frees SGW2, which SG_b then takes. With 2 and 3 both in use, SG_c gets
        // SGW4, so ids are reused from the lowest free number.
        assertEquals("SGW3", createGroup("SG_a").getObjectId());
        Ui.treePopup("Storage Group 2", "tree_5_1");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        assertEquals("SGW2", createGroup("SG_b").getObjectId());
        assertEquals("SGW4", createGroup("SG_c").getObjectId());
    }

    /** In the group's properties, moves the first available host to the group and presses Apply. */
    static void addFirstAvailableHost(String group) throws Exception {
        // tree_5_3 opens the group's hosts tab. Row 0 is selected below, so the group must have at
        // least one available host. No dialog is answered here; each caller handles the confirm.
        Ui.treePopup(group, "tree_5_3");
        NavStorageGroupFrame f = (NavStorageGroupFrame) Ui.shown("NavStorageGroupFrame");
        Ui.onEdt(() -> { ((javax.swing.JTable) Ui.field(f.hosts, "available_hosts_table")).setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(f.hosts, "move_right_button"));
        Ui.click(f.btnApply);
    }

    @Test
    public void storageGroupHostSwapAsksToConnect() throws Exception {
        Ui.startAndLogin();
        // SG_w3k-240 already has hosts attached, per destroyStorageGroup. The test ends once the
        // connect confirm is shown and does not answer it.
        addFirstAvailableHost("SG_w3k-240");
        dialog("NavConfirmDialog", "The selected hosts will be connected to the storage group.");
    }

    @Test
    public void destroyStorageGroup() throws Exception {
        Ui.startAndLogin();
        // A group with hosts or LUNs is refused before any confirm dialog. The empty Storage Group
        // 2 then goes through confirm and success.
        Ui.treePopup("SG_w3k-240", "tree_5_1");
        dialog("NavSuccessErrorDialog", "Cannot destroy Storage \"SG_w3k-240\" with Hosts or Luns attached");
        press("NavSuccessErrorDialog", "OK");
        Ui.treePopup("Storage Group 2", "tree_5_1");
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Destroy Storage Group");
        assertNull(node("Storage Group 2"));
        assertFalse(Ui.data("storeTree/storeTree.xml").contains("Storage Group 2"));
        assertNotNull(node("SG_w3k-240"));
        String sgx = Ui.data("storageGroup/sgGroup.xml");
        // The removal must be selective: SGW2 is gone from sgGroup.xml, while both SG_w3k-240 and
        // SG_w3k-241 remain.
        assertTrue(sgx, !sgx.contains("SGW2") && sgx.contains("value=\"SG_w3k-240\"") && sgx.contains("value=\"SG_w3k-241\""));
    }

    /** The ids of all elements below the storage-tree element named like this, in the working storage tree file. */
    static String section(String xml, String name) throws Exception {
        // The XML string is parsed with DOM. getElementsByTagName on an element returns every
        // descendant item, not only its direct children, and every item with the matching name
        // contributes. Each id is written as id="X" followed by a space. This lets callers use the
        // same contains checks as on the raw file while ignoring the same id elsewhere in it. If
        // no element matches, the result is empty.
        org.w3c.dom.Document d = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
        org.w3c.dom.NodeList all = d.getElementsByTagName("item");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < all.getLength(); i++) {
            org.w3c.dom.Element e = (org.w3c.dom.Element) all.item(i);
            if (!name.equals(e.getAttribute("name"))) continue;
            org.w3c.dom.NodeList in = e.getElementsByTagName("item");
            for (int k = 0; k < in.getLength(); k++) b.append("id=\"").append(((org.w3c.dom.Element) in.item(k)).getAttribute("id")).append("\" ");
        }
        return b.toString();
    }

    @Test
    public void storageGroupLuns() throws Exception {
        Ui.startAndLogin();
        // tree_5_2 opens the group's LUNs tab.
        Ui.treePopup("Storage Group 2", "tree_5_2");
        NavStorageGroupFrame f = (NavStorageGroupFrame) Ui.shown("NavStorageGroupFrame");
        javax.swing.JTree t = (javax.swing.JTree) Ui.field(f.luns_panel, "CheckTree");
        javax.swing.JTable table = (javax.swing.JTable) Ui.field(f.luns_panel, "available_luns_table");
        int row = Ui.onEdt(() -> {
            // getRowCount is read again on each pass, so rows revealed by expanding a node are
            // themselves expanded later in the same loop.
            for (int r = 0; r < t.getRowCount(); r++) t.expandRow(r);
            for (int r = 0; r < t.getRowCount(); r++) {
                System.out.println("row " + r + " " + t.getPathForRow(r).getLastPathComponent());
                if (t.getPathForRow(r).getLastPathComponent().toString().startsWith("LUN 4")) return r;
            }
            return -1;
        });
        // This rejects both -1, meaning not found, and row 0.
        assertTrue(row > 0);
        // The tree's row index for LUN 4 is used as the row to select in the available LUNs table.
        Ui.onEdt(() -> { table.setRowSelectionInterval(row, row); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "The LUNs have been added.");
        press("NavSuccessErrorDialog", "OK");
        assertTrue(section(Ui.data("storeTree/storeTree.xml"), "Storage Group 2").contains("id=\"LUN_4\""));
        String lun = Ui.data("lunGroup/lun.xml");
        // The slice runs from the LUN 4 record to its first closing r tag, so only that record is
        // checked for the STORAGEGROUP value. If either marker is missing, substring throws and
        // the test fails with an exception rather than an assertion.
        lun = lun.substring(lun.indexOf("value=\"LUN 4\""));
        assertTrue(lun.substring(0, lun.indexOf("</r>")).contains("value=\"STORAGEGROUP\""));
        Ui.treePopup("SG_w3k-240", "tree_5_2");
        // Frame f stays open, so the second properties frame is found as any NavStorageGroupFrame
        // other than f.
        NavStorageGroupFrame g = (NavStorageGroupFrame) Ui.waitFor(() -> Ui.find(c -> c instanceof NavStorageGroupFrame && c != f));
        javax.swing.JTable sel = (javax.swing.JTable) Ui.field(g.luns_panel, "selected_luns_table");
        Ui.onEdt(() -> { sel.setRowSelectionInterval(0, 0); return null; });
        Ui.click(g.luns_panel.btn_remove);
        Ui.click(g.btnApply);
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "The LUNs have been removed.");
        // Removing the first selected LUN of SG_w3k-240 must drop LUN_0 from that group's section
        // and clear STORAGEGROUP from LUN 0's record in lun.xml.
        assertFalse(section(Ui.data("storeTree/storeTree.xml"), "SG_w3k-240").contains("id=\"LUN_0\""));
        String lun0 = Ui.data("lunGroup/lun.xml");
        lun0 = lun0.substring(lun0.indexOf("value=\"LUN 0\""));
        assertFalse(lun0.substring(0, lun0.indexOf("</r>")).contains("value=\"STORAGEGROUP\""));
    }

    @Test
    public void storageGroupHostsAndRename() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Storage Group 2", "tree_5_3");
        NavStorageGroupFrame f = (NavStorageGroupFrame) Ui.shown("NavStorageGroupFrame");
        javax.swing.JTable avail = (javax.swing.JTable) Ui.field(f.hosts, "available_hosts_table");
        // Storage Group 2 starts with exactly one host available to add. The cast unboxes the
        // Integer that onEdt returns.
        assertEquals(1, (int) Ui.onEdt(() -> avail.getRowCount()));
        Ui.onEdt(() -> { avail.setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(f.hosts, "move_right_button"));
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        // The host node's full name carries its address in brackets;
        // storageGroupHostTakesItsAddress checks that form. The data file is checked before the
        // success dialog is dismissed.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "w3k-242["));
        assertTrue(section(Ui.data("storeTree/storeTree.xml"), "Storage Group 2").contains("id=\"w3k-242\""));
        press("NavSuccessErrorDialog", "OK");
        // tree_5_5 opens the general tab, where the group can be renamed. The same frame g is then
        // reused below for the sharing change, with a second Apply.
        Ui.treePopup("Storage Group 2", "tree_5_5");
        NavStorageGroupFrame g = (NavStorageGroupFrame) Ui.shown("NavStorageGroupFrame");
        Ui.onEdt(() -> { g.general.txtFieldStorageGroup.setText("SG_w3k-242"); return null; });
        Ui.click(g.btnApply);
        // The confirm text must quote the new name.
        dialog("NavConfirmDialog", "Storage group \"SG_w3k-242\"");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "SG_w3k-242"));
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("name=\"SG_w3k-242\""));
        assertTrue(Ui.data("storageGroup/sgGroup.xml").contains("value=\"SG_w3k-242\""));
        Ui.onEdt(() -> { g.general.cmbsharingState.setSelectedItem("Sharable"); return null; });
        Ui.click(g.btnApply);
        dialog("NavConfirmDialog", "\"Sharable\"");
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "The properties have been updated.");
    }

    @Test
    public void createFolderAndRefusals() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN Folders", "tree_29_1");
        Component panel = Ui.shown("NavCreateFolderPanel");
        String before = Ui.data("storeTree/storeTree.xml");
        // Whitespace-only input is refused without a confirm dialog. Comparing the whole file
        // before and after shows that nothing was written.
        setText(panel, "txtFieldSGName", "   ");
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        dialog("NavSuccessErrorDialog", "The Folder name must contain atleast one character");
        press("NavSuccessErrorDialog", "OK");
        assertEquals(before, Ui.data("storeTree/storeTree.xml"));
        setText(panel, "txtFieldSGName", "Folder2");
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Create Folder");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Folder2"));
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("id=\"Folder2\""));
        // tree_30_2 opens the folder's properties and tree_30_1 destroys it.
        Ui.treePopup("Folder2", "tree_30_2");
        dialog("NavFolderPropertyFrame", "Folder Property");
        Ui.treePopup("Folder2", "tree_30_1");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        assertNull(node("Folder2"));
        assertFalse(Ui.data("storeTree/storeTree.xml").contains("id=\"Folder2\""));
        Ui.treePopup("LUN Folders", "tree_29_1");
        // A new create panel is opened. It is told apart from the first one by identity, because
        // the first may still exist.
        Component again = Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals("NavCreateFolderPanel") && c != panel));
        setText(again, "txtFieldSGName", "Folder1");
        Ui.click((AbstractButton) Ui.field(again, "btnOK"));
        // Unlike a storage group name that is already used, a folder name that is already in use
        // is refused at once, with no confirm dialog first.
        dialog("NavSuccessErrorDialog", "already in use");
    }

    @Test
    public void folderLunsAndDestroy() throws Exception {
        Ui.startAndLogin();
        // tree_30_3 opens the LUNs view of Folder1, where the same search for LUN 4 is done as in
        // storageGroupLuns.
        Ui.treePopup("Folder1", "tree_30_3");
        NavFolderPropertyFrame f = (NavFolderPropertyFrame) Ui.shown("NavFolderPropertyFrame");
        javax.swing.JTree t = (javax.swing.JTree) Ui.field(f.luns_panel, "CheckTree");
        javax.swing.JTable table = (javax.swing.JTable) Ui.field(f.luns_panel, "available_luns_table");
        int row = Ui.onEdt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) t.expandRow(r);
            for (int r = 0; r < t.getRowCount(); r++) {
                System.out.println("row " + r + " " + t.getPathForRow(r).getLastPathComponent());
                if (t.getPathForRow(r).getLastPathComponent().toString().startsWith("LUN 4")) return r;
            }
            return -1;
        });
        assertTrue(row > 0);
        // Unlike storageGroupLuns, the matching tree row is selected here as well as the table
        // row.
        Ui.onEdt(() -> { table.setRowSelectionInterval(row, row); t.setSelectionRow(row); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        assertTrue(section(Ui.data("storeTree/storeTree.xml"), "Folder1").contains("id=\"LUN_4\""));
        Ui.treePopup("Folder1", "tree_30_1");
        // Folder1 now holds LUN_4, so destroying it is refused.
        dialog("NavSuccessErrorDialog", "Cannot destroy Folder \"Folder1\"");
        press("NavSuccessErrorDialog", "OK");
    }

    @Test
    public void storageSystemProperties() throws Exception {
        Ui.startAndLogin();
        // tree_0_13 opens the storage system's properties frame.
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        Ui.onEdt(() -> {
            f.panelGeneral.txtFieldName.setText("cx4-Lab-92");
            f.access_panel.chkAccess.setSelected(true);
            return null;
        });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        // OK is pressed twice because this Apply, with a rename plus an access change, shows two
        // success dialogs in turn.
        press("NavSuccessErrorDialog", "OK");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "cx4-Lab-92"));
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("name=\"cx4-Lab-92\""));
        assertTrue(Ui.data("storageSystems/series.xml").contains("value=\"cx4-Lab-92\""));
        assertTrue(Ui.data("dropdown/navdropdown.xml").contains("name=\"cx4-Lab-92\""));
        // The access flag is keyed by F3, the storage id the tests use with this system's SP
        // nodes.
        assertEquals(Boolean.TRUE, NavStorageAccessPanel.accessEnabled.get("F3"));
        assertNotNull(((java.util.Hashtable) com.lorriria.navisphere.client.framework.NavMainApplet.mainHashData.get("CX1")).get("cacheChart"));
    }

    @Test
    public void storageSystemMemoryConfirmNamesTheSizes() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        Ui.onEdt(() -> { f.panelMemory.slider_spa.setValue(50); return null; });
        Ui.click(f.btnApply);
        // Waiting on " MB" catches the memory confirm. The slider value of 50 must then appear as
        // "SP A Memory: 50 MB", alongside SP B and write cache lines.
        String text = dialog("NavConfirmDialog", " MB");
        assertTrue(text, text.contains("SP A Memory: 50 MB") && text.contains("SP B Memory: ") && text.contains("Write Cache Memory: "));
    }

    @Test
    public void storageSystemCacheConfirmNamesTheSpChange() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        // Toggling the SP B cache checkbox is enough to add an SP cache section to the confirm.
        Ui.click(f.panelCache.chk_spb);
        Ui.click(f.btnApply);
        dialog("NavConfirmDialog", "SP Cache Settings:");
    }

    @Test
    public void storageSystemCacheKeepsTheSavedWatermarks() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        // High is set before low. After Cancel closes f, a freshly opened frame must show the
        // saved 90 and 85. assertEquals compares objects here, so the spinner values must be
        // Integers.
        Ui.onEdt(() -> { f.panelCache.spin_highWatermarks.setValue(90); f.panelCache.spin_lowWatermarks.setValue(85); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        Ui.click(f.btnCancel);
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame g = (NavStoragePropertiesFrame) Ui.waitFor(() -> Ui.find(c -> c instanceof NavStoragePropertiesFrame && c != f));
        assertEquals(85, g.panelCache.spin_lowWatermarks.getValue());
        assertEquals(90, g.panelCache.spin_highWatermarks.getValue());
    }

    @Test
    public void storageSystemMemoryTableKeepsItsColumns() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        Ui.click(f.panelCache.chk_writeCache);
        // Both SP sliders go to zero and write cache to 3072 after the write-cache checkbox is
        // toggled. The memory table must still have three columns after the confirm is built.
        Ui.onEdt(() -> { f.panelMemory.slider_spa.setValue(0); f.panelMemory.slider_spb.setValue(0); f.panelMemory.slider_writeCache.setValue(3072); return null; });
        Ui.click(f.btnApply);
        dialog("NavConfirmDialog", "Write Cache Memory: 3072");
        assertEquals(3, f.panelMemory.tbl_spProperties.getColumnCount());
    }

    /** Fires a popup item of the storage-tree node with this id under the storage system with this id. */
    static void popupById(String storageId, String id, String command) throws Exception {
        javax.swing.JTree tree = Ui.storageTree();
        NavTreeXmlDAO n = Ui.onEdt(() -> {
            // Nodes are visited in preorder from the root. The first one whose object id and
            // storage id both match, and whose popup id is not empty, wins. Nodes that share the
            // ids but have no popup are skipped. If nothing matches, n stays null and the next
            // step throws.
            for (java.util.Enumeration<?> e = ((NavTreeXmlDAO) tree.getModel().getRoot()).preorderEnumeration(); e.hasMoreElements();) {
                NavTreeXmlDAO d = (NavTreeXmlDAO) e.nextElement();
                if (id.equals(d.getObjectId()) && storageId.equals(d.getStorageId()) && !"".equals(d.getPopupId())) return d;
            }
            return null;
        });
        javax.swing.JPopupMenu popup = Ui.onEdt(() -> {
            javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(n.getPath());
            // The parent is expanded and the row scrolled into view so that getPathBounds returns
            // a rectangle for it rather than null.
            tree.expandPath(path.getParentPath());
            tree.scrollPathToVisible(path);
            tree.setSelectionPath(path);
            // The storage frame is selected before the click so that the popup opens for this
            // tree.
            Ui.storageFrame().setSelected(true);
            java.awt.Rectangle r = tree.getPathBounds(path);
            // A right-button release flagged as a popup trigger is sent at 5 pixels in from the
            // row's left edge and at its vertical middle. For bounds x=20, y=36, height=18, that
            // is the point (25, 45).
            tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                    java.awt.event.MouseEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
            // The open popup is read as the first element of the current menu selection path, or
            // null if nothing opened.
            javax.swing.MenuElement[] sel = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
            return sel.length > 0 ? (javax.swing.JPopupMenu) sel[0] : null;
        });
        javax.swing.JMenuItem item = null;
        for (Component c : popup.getComponents()) {
            // Items are matched by action command, not by label. With no break, the last matching
            // item wins.
            if (c instanceof javax.swing.JMenuItem && command.equals(((javax.swing.JMenuItem) c).getActionCommand())) item = (javax.swing.JMenuItem) c;
        }
        assertNotNull(command, item);
        // The popup is hidden before the item is clicked.
        Ui.onEdt(() -> { popup.setVisible(false); return null; });
        Ui.click(item);
    }

    /** The threads running an SP general tab's date-and-time clock. */
    static java.util.Set<Thread> clocks() {
        java.util.Set<Thread> s = new java.util.HashSet<>();
        // Thread.getAllStackTraces is a snapshot. startsWith also matches nested classes of
        // NavSpgeneraltab, whose names extend its name with a dollar sign.
        Thread.getAllStackTraces().forEach((t, st) -> {
            for (StackTraceElement e : st) if (e.getClassName().startsWith(NavSpgeneraltab.class.getName())) s.add(t);
        });
        return s;
    }

    @Test
    public void spPropertiesClockStopsWhenTheFrameCloses() throws Exception {
        Ui.startAndLogin();
        java.util.Set<Thread> before = clocks();
        popupById("F3", "SPA", "tree_1_4");
        Component frame = Ui.shown("NavSppropertiesframe");
        // Opening the frame must start at least one clock thread that was not running before.
        assertFalse(before.containsAll(clocks()));
        Ui.click((AbstractButton) Ui.field(frame, "btnCancel"));
        // false is mapped to null so the wait lasts until every remaining clock thread was already
        // present before the frame opened.
        Ui.waitFor(() -> before.containsAll(clocks()) ? true : null);
    }

    @Test
    public void spPropertiesFaultsHistoryAndPortMessages() throws Exception {
        Ui.startAndLogin();
        popupById("F3", "SPA", "tree_1_4");
        assertTrue(dialog("NavSppropertiesframe", "SP Properties").contains("SP A"));
        popupById("F3", "SPB", "tree_1_5");
        dialog("NavSppropertiesframe", "SP B");
        Ui.treePopup("cx4-Bott-92", "tree_0_8");
        dialog("NavFaultsIview", "cx4-Bott-92No faults were found on the storage system.");
        // Here the popup item is named by its label, "Progress History", instead of a tree_x_y
        // command.
        Ui.treePopup("cx4-Bott-92", "Progress History");
        Ui.shown("NavSoftwareProgressHistoryIview");
        // Each row gives the storage id, the node id, the popup command, and the word expected in
        // the status message.
        String[][] ports = { {"F3", "ENC_0_0", "tree_2_1", "component"}, {"F3", "ENC_0_0", "tree_2_2", "enclosure"},
            {"F3", "PORTA0", "tree_33_1", "component"}, {"F3", "PORTA0", "tree_33_2", "enclosure"},
            {"F3", "SLOTA0", "tree_34_1", "component"}, {"F3", "SLOTA0", "tree_34_2", "enclosure"},
            {"F4", "PORTA2", "tree_35_1", "component"}, {"F4", "PORTA2", "tree_35_2", "enclosure"} };
        for (String[] p : ports) {
            popupById(p[0], p[1], p[2]);
            dialog("NavSuccessErrorDialog", "The " + p[3] + " is operating normally.");
            // Each message is dismissed before the next popup. Otherwise the same text from an
            // earlier row, such as "component" for ENC_0_0 and PORTA0, could satisfy dialog() with
            // a stale dialog.
            press("NavSuccessErrorDialog", "OK");
        }
    }

    @Test
    public void storageGroupHostTakesItsAddress() throws Exception {
        Ui.startAndLogin();
        addFirstAvailableHost("Storage Group 2");
        press("NavConfirmDialog", "Yes");
        // This shows the node name form "host[address;Fibre]" built for a newly added host.
        assertNotNull(Ui.waitFor(() -> Ui.node(Ui.storageTree(), "w3k-242[10.127.55.242;Fibre]")));
        // The check matches the exact attribute order and spelling, including the backslashes in
        // the icon path and popupid 21.
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("id=\"w3k-242\" name=\"w3k-242[10.127.55.242;Fibre]\" openIcon=\"images\\tree\\nv_hosts.gif\" popupid=\"21\""));
    }

    @Test
    public void storageSystemPropertiesKeepBaseUuid() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "tree_0_13");
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        // The base UID is read from the starting data and must still be in storeTree.xml after a
        // rename.
        assertEquals("50:06:01:60:B0:60:00:92", f.panelGeneral.txtFieldBaseUID.getText());
        Ui.onEdt(() -> { f.panelGeneral.txtFieldName.setText("cx4-Lab-92"); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        // false is mapped to null so the wait lasts until the rename has reached the file.
        Ui.waitFor(() -> Ui.data("storeTree/storeTree.xml").contains("name=\"cx4-Lab-92\"") ? true : null);
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("BaseUUID=\"50:06:01:60:B0:60:00:92\""));
    }

    @Test
    public void storageSystemRenameWithBlankBaseUuid() throws Exception {
        Ui.startAndLogin();
        popupById("F4", "F4", "tree_0_13"); // cx4-Top-90
        NavStoragePropertiesFrame f = (NavStoragePropertiesFrame) Ui.shown("NavStoragePropertiesFrame");
        // Clearing the base UID must not block a rename. Both the name and the alias name of the
        // system object must take the new value.
        Ui.onEdt(() -> { f.panelGeneral.txtFieldBaseUID.setText(""); f.panelGeneral.txtFieldName.setText("ArraySouth"); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        Ui.waitFor(() -> Ui.data("storageSystems/series.xml").contains("value=\"ArraySouth\"") ? true : null);
        NavTreeXmlDAO system = Ui.onEdt(() -> com.lorriria.navisphere.client.common.CommonUtility.getObjectById("F4"));
        assertEquals("ArraySouth", system.getName());
        assertEquals("ArraySouth", system.getAliasName());
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("name=\"ArraySouth\""));
    }

    @Test
    public void storageGroupSharingIsKept() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Storage Group 2", "tree_5_5");
        NavStorageGroupFrame f = (NavStorageGroupFrame) Ui.shown("NavStorageGroupFrame");
        // Choosing Dedicated first makes the final choice of Sharable a change from another value,
        // whatever the starting state.
        Ui.onEdt(() -> { f.general.cmbsharingState.setSelectedItem("Dedicated"); f.general.cmbsharingState.setSelectedItem("Sharable"); return null; });
        Ui.click(f.btnApply);
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        // The saved status is checked inside the group's full storeTree.xml entry, including its
        // icon and popupid attributes.
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("name=\"Storage Group 2\" openIcon=\"images/tree/nv_storagegroup.gif\" popupid=\"5\" status=\"Sharable\""));
        // f is disposed, then a new frame is found by identity, so the combo value must come from
        // the saved data and not from the old frame.
        Ui.onEdt(() -> { f.dispose(); return null; });
        Ui.treePopup("Storage Group 2", "tree_5_5");
        NavStorageGroupFrame g = (NavStorageGroupFrame) Ui.waitFor(() -> Ui.find(c -> c instanceof NavStorageGroupFrame && c != f));
        assertEquals("Sharable", g.general.cmbsharingState.getSelectedItem());
    }
}
