package com.lorriria.navisphere.client.framework.popup.mirrorview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;

import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Test;

/** Remote mirrors and consistency groups, driven from the storage tree and the Wizards menu. */
public class MirrorTest {

    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    private static final String TREE = "storeTree/storeTree.xml";

    /** Waits until the storage file holds the text. */
    static void fileHas(String text) throws Exception {
        Ui.waitFor(() -> Ui.data(TREE).contains(text) ? true : null);
    }

    /** Status of LUN n of a system (seriesId) in the LUN file (FILE11). */
    static String lunStatus(String series, int n) throws Exception {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("seriesId=\"" + series + "\".*?<r [^>]*value=\"" + n
                + "\">.*?name=\"status\" value=\"([^\"]*)\"").matcher(Ui.data("lunGroup/lun.xml"));
        return m.find() ? m.group(1) : null;
    }

    /** Types the mirror name, picks the LUN row the user right-clicked (row 0) and presses OK. */
    static void fillMirror(Object panel, String name) throws Exception {
        Ui.onEdt(() -> {
            ((JTextComponent) Ui.field(panel, "txtFieldName")).setText(name);
            javax.swing.JTable t = (javax.swing.JTable) Ui.field(panel, "tblLun");
            t.clearSelection();
            t.setRowSelectionInterval(0, 0);
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
    }

    /** The value of an attribute of the storage file's item with this storage and id, null if there is none. */
    static String attr(String storage, String id, String name) throws Exception {
        org.w3c.dom.NodeList items = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Ui.dataFile(TREE)).getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            org.w3c.dom.Element e = (org.w3c.dom.Element) items.item(i);
            if (e.getAttribute("storageId").equals(storage) && e.getAttribute("id").equals(id)) return e.getAttribute(name);
        }
        return null;
    }

    /** Waits until that attribute has the value given (null: until the item is gone). */
    static void waitAttr(String storage, String id, String name, String value) throws Exception {
        try {
            Ui.waitFor(() -> java.util.Objects.equals(attr(storage, id, name), value) ? true : null);
        } catch (AssertionError e) {
            throw new AssertionError(storage + "/" + id + " " + name + " = " + attr(storage, id, name) + ", expected " + value);
        }
    }

    static void yes() throws Exception {
        Ui.click(Ui.button("Yes"));
    }

    /** Presses OK on the message dialog that is showing. */
    static void okMessage() throws Exception {
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSuccessErrorDialog"), "jOKButton"));
    }

    @Test
    public void createMirror() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        Object panel = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror");
        fillMirror(panel, "M2");
        yes();
        okMessage();
        fileHas("id=\"M2\"");
        assertNotNull(Ui.node(Ui.storageTree(), "M2 [Async;Active]"));
        assertEquals("Mirrored", lunStatus("CX1", 4));
    }

    /** Opened on a LUN other than its system's first, that LUN's row is the one selected: typing a name and Apply mirror it. */
    @Test
    public void createMirrorOfPreselectedLun() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        Object panel = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror");
        Ui.onEdt(() -> {
            JTextComponent name = (JTextComponent) Ui.field(panel, "txtFieldName");
            name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            name.setText("M2");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "btnApply"));
        yes();
        okMessage();
        fileHas("id=\"M2\"");
        assertEquals("Mirrored", lunStatus("CX1", 4));
    }

    @Test
    public void createMirrorFromSystem() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Create Remote Mirror...");
        Object panel = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateTreeMirror");
        fillMirror(panel, "M3");
        yes();
        okMessage();
        waitAttr("F3", "M3", "popupid", "15");
        assertNotNull(Ui.node(Ui.storageTree(), "M3 [Async;Active]"));
    }

    @Test
    public void createMirrorRefusesNameInUse() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        Object panel = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror");
        fillMirror(panel, "RM1");
        Ui.shown("NavSuccessErrorDialog");
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavPopConfirmDialog")));
    }

    static final String SECONDARY = "cx4-Top-90 Secondary Image";

    @Test
    public void destroyMirror() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RM1 [", "tree_15_2");
        yes();
        Ui.waitFor(() -> Ui.data(TREE).contains("id=\"RM1\"") ? null : true);
        assertNull(Ui.node(Ui.storageTree(), "RM1 ["));
        // its LUN is free to be mirrored again
        assertEquals("Bound", lunStatus("CX1", 3));
        assertNull(Ui.node(Ui.storageTree(), "LUN 3 [3; RAID 5; FC; Mirrored"));
        waitAttr("F3", "LUN_3", "name", "LUN 3 [3; RAID 5; FC]");
    }

    @Test
    public void fractureThenSynchronizeSecondary() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SECONDARY, "tree_16_4");
        yes();
        fileHas("name=\"" + SECONDARY + " [AdminFractured;Consistent]\"");
        Ui.treePopup(SECONDARY, "tree_16_1");
        yes();
        fileHas("name=\"" + SECONDARY + " [Synchronized;Consistent]\"");
        assertNotNull(Ui.node(Ui.storageTree(), SECONDARY + " [Synchronized"));
    }

    @Test
    public void promoteSecondary() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SECONDARY, "tree_16_2");
        yes();
        fileHas("name=\"cx4-Top-90 Primary Image");
        assertNotNull(Ui.node(Ui.storageTree(), "cx4-Top-90 Primary Image"));
    }

    @Test
    public void removeSecondary() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SECONDARY, "tree_16_3");
        yes();
        Ui.waitFor(() -> Ui.data(TREE).contains("id=\"cx4-Top-90_RM1\"") ? null : true);
        assertNull(Ui.node(Ui.storageTree(), SECONDARY));
        waitAttr("F4", "LUN_20", "name", "LUN 20 [20; RAID 5; FC]");
        assertEquals("Bound", lunStatus("CX2", 20));
    }

    /** Presses Yes on the NavConfirmDialog that is showing. */
    static void confirm() throws Exception {
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavConfirmDialog"), "jYesButton"));
    }

    /** Selects row 0 of the table in the field given, then presses the button in the other field. */
    static void pick(Object owner, String table, String button) throws Exception {
        Ui.onEdt(() -> { ((javax.swing.JTable) Ui.field(owner, table)).setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(owner, button));
    }

    @Test
    public void mirrorProperties() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RM1 [", "tree_15_3");
        Object view = Ui.shown("NavMirrorPropertiesIview");
        Ui.onEdt(() -> {
            ((JTextComponent) Ui.field(view, "m_jtxtareaDescription")).setText("offsite copy");
            ((javax.swing.JComboBox<?>) Ui.field(view, "m_jcmbMinReqImages")).setSelectedItem("1");
            ((JTextComponent) Ui.field(view, "m_jtxtUpdateStart")).setText("22:00");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnOk"));
        confirm();
        waitAttr("F3", "RM1", "general_properties", "Asynchronous|offsite copy|1");
        waitAttr("F3", "RM1", "UpdateStart", "22:00");
    }

    /** A mirror created while the properties are open stays in the storage file when they are applied. */
    @Test
    public void mirrorPropertiesKeepMirrorCreatedMeanwhile() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RM1 [", "tree_15_3");
        Object view = Ui.shown("NavMirrorPropertiesIview");
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        fillMirror(Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror"), "M2");
        yes();
        okMessage();
        waitAttr("F3", "M2", "popupid", "15");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(view, "m_jcmbMinReqImages")).setSelectedItem("1"); return null; });
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnOk"));
        confirm();
        waitAttr("F3", "RM1", "general_properties", "Asynchronous|No Desc|1");
        assertEquals("15", attr("F3", "M2", "popupid"));
    }

    @Test
    public void manageConnections() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Manage Mirror Connections...");
        Object view = Ui.shown("NavManageConnectionsIview");
        pick(view, "m_jtblMirrorViewEnabledSys", "m_jbtnDisconnect");
        confirm();
        okMessage();
        waitAttr("F3", "F3", "MirrorConnections", "");
        waitAttr("F4", "F4", "MirrorConnections", "");
        pick(view, "m_jtblMirrorViewUnconnectedSys", "m_jbtnConnect");
        confirm();
        okMessage();
        waitAttr("F3", "F3", "MirrorConnections", "cx4-Top-90");
        waitAttr("F4", "F4", "MirrorConnections", "cx4-Bott-92");
    }

    static Object openCreateGroup(String name) throws Exception {
        Ui.treePopup("Consistency Groups", "tree_24_1");
        Object panel = Ui.field(Ui.shown("NavCreateConsistencyGroupFrame"), "panelCreateMirror");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, "m_jtxtmirrorName")).setText(name); return null; });
        return panel;
    }

    @Test
    public void createConsistencyGroup() throws Exception {
        Ui.startAndLogin();
        Object panel = openCreateGroup("CG2");
        pick(panel, "m_jtblavailableRM", "m_btnleft");
        Ui.click((AbstractButton) Ui.field(panel, "m_btnOk"));
        yes();
        okMessage();
        waitAttr("F3", "CG2", "popupid", "25");
        waitAttr("F4", "CG2", "popupid", "26");
        waitAttr("F3", "CG2_RM1 ", "name", "RM1 [Async;CG2;Active]");
        assertNotNull(Ui.node(Ui.storageTree(), "CG2[Synchronized"));
        Ui.treePopup("CG2[", "tree_25_3");
        yes();
        waitAttr("F3", "RM1", "name", "RM1 [Async;Active]");
    }

    @Test
    public void createConsistencyGroupRefusesNameInUse() throws Exception {
        Ui.startAndLogin();
        Object panel = openCreateGroup("CG1");
        pick(panel, "m_jtblavailableRM", "m_btnleft");
        Ui.click((AbstractButton) Ui.field(panel, "m_btnOk"));
        okMessage();
        assertNull(Ui.find(c -> c.getClass().getSimpleName().equals("NavPopConfirmDialog")));
    }

    @Test
    public void fractureSynchronizeDestroyGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("CG1[", "tree_25_2");
        yes();
        waitAttr("F3", "CG1", "name", "CG1[Admin Fractured;Async]");
        Ui.treePopup("CG1[", "tree_25_1");
        yes();
        waitAttr("F3", "CG1", "name", "CG1[Synchronized;Async]");
        Ui.treePopup("CG1[", "tree_25_3");
        yes();
        waitAttr("F3", "CG1", "name", null);
        waitAttr("F4", "CG1", "name", null);
    }

    @Test
    public void groupPropertiesAddMember() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("CG1[", "tree_25_4");
        Object view = Ui.shown("NavConsistencyGroupPropertyPanel");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(view, "m_txtDescription")).setText("nightly"); return null; });
        pick(view, "m_tblAvailMirrors", "m_btnMirrorSelect");
        Ui.click((AbstractButton) Ui.field(view, "m_btnOk"));
        yes();
        okMessage();
        fileHas("name=\"RM1 [Async;CG1;Active]\"");
        waitAttr("F3", "CG1", "name", "CG1[Synchronized;cx4-Top-90;Async]");
        waitAttr("F4", "CG1", "name", "CG1[Synchronized;cx4-Bott-92;Async]");
        waitAttr("F3", "CG1", "Description", "nightly");
        popupOn(partnerGroup("CG1["), "tree_26_2"); // the partner's own menu
    }

    /** A changed description alone is stored on OK. */
    @Test
    public void groupPropertiesDescriptionOnly() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("CG1[", "tree_25_4");
        Object view = Ui.shown("NavConsistencyGroupPropertyPanel");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(view, "m_txtDescription")).setText("nightly"); return null; });
        Ui.click((AbstractButton) Ui.field(view, "m_btnOk"));
        yes();
        okMessage();
        waitAttr("F3", "CG1", "Description", "nightly");
    }

    /** Right-clicks the storage-tree node given (as Ui.treePopup does) and fires its popup item. */
    static void popupOn(DefaultMutableTreeNode n, String command) throws Exception {
        JTree tree = Ui.storageTree();
        JPopupMenu popup = Ui.onEdt(() -> {
            TreePath path = new TreePath(n.getPath());
            tree.expandPath(path.getParentPath());
            tree.scrollPathToVisible(path);
            tree.setSelectionPath(path);
            Rectangle r = tree.getPathBounds(path);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                    r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
            MenuElement[] sel = MenuSelectionManager.defaultManager().getSelectedPath();
            return sel.length > 0 ? (JPopupMenu) sel[0] : null;
        });
        for (MenuElement e : popup.getSubElements()) {
            if (e instanceof JMenuItem && command.equals(((JMenuItem) e).getActionCommand())) {
                Ui.onEdt(() -> { popup.setVisible(false); return null; });
                Ui.click((JMenuItem) e);
                return;
            }
        }
        throw new AssertionError("no item " + command);
    }

    /** The consistency group on the partner system (cx4-Top-90) whose name starts with the text. */
    static DefaultMutableTreeNode partnerGroup(String name) throws Exception {
        DefaultMutableTreeNode f4 = Ui.node(Ui.storageTree(), "Local Domain").getLastLeaf();
        while (!f4.toString().equals("cx4-Top-90")) f4 = (DefaultMutableTreeNode) f4.getParent();
        for (java.util.Enumeration<?> e = f4.preorderEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.toString().startsWith(name)) return n;
        }
        return null;
    }

    @Test
    public void promoteGroup() throws Exception {
        Ui.startAndLogin();
        Object panel = openCreateGroup("CG2");
        pick(panel, "m_jtblavailableRM", "m_btnleft");
        Ui.click((AbstractButton) Ui.field(panel, "m_btnOk"));
        yes();
        okMessage();
        waitAttr("F4", "CG2", "popupid", "26");
        popupOn(partnerGroup("CG2["), "tree_26_1");
        yes();
        waitAttr("F4", "CG2", "popupid", "25");
        waitAttr("F3", "CG2", "popupid", "26");
    }

    /** Secondary-image node of a mirror (under it) whose name starts with the text. */
    static DefaultMutableTreeNode image(String mirror, String name) throws Exception {
        DefaultMutableTreeNode m = Ui.node(Ui.storageTree(), mirror);
        for (int i = 0; m != null && i < m.getChildCount(); i++) {
            if (m.getChildAt(i).toString().startsWith(name)) return (DefaultMutableTreeNode) m.getChildAt(i);
        }
        return null;
    }

    /** Mirrors LUN 4 as M2 and opens M2's Add Secondary Image frame; returns its panel. */
    static Object addSecondaryImageOfNewMirror() throws Exception {
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        fillMirror(Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror"), "M2");
        yes();
        okMessage();
        Ui.treePopup("M2 [", "tree_15_1");
        return Ui.field(Ui.shown("NavAddSecondaryImageFrame"), "m_navAddSecondaryImagePanel");
    }

    /** Picks LUN 21 in the panel's LUN table, presses OK and answers, until M2 on cx4-Bott-92 has its secondary. */
    static void addLun21AsSecondary(Object panel) throws Exception {
        Ui.onEdt(() -> { // the secondary system's SP B folder holds LUN 21, of equal size
            JTree t = (JTree) Ui.field(panel, "CheckTree");
            t.expandRow(4);
            ((javax.swing.JTable) Ui.field(panel, "available_luns_table")).setRowSelectionInterval(5, 5);
            return null;
        });
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        confirm();
        okMessage();
        waitAttr("F3", "cx4-Top-90_M2", "popupid", "16");
    }

    @Test
    public void addSecondaryImage() throws Exception {
        Ui.startAndLogin();
        addLun21AsSecondary(addSecondaryImageOfNewMirror());
        assertEquals("Mirrored", lunStatus("CX2", 21));
        Ui.waitFor(() -> image("M2 [", SECONDARY + " [Synchronizing]"));
        Ui.waitFor(() -> image("M2 [", SECONDARY + " [Synchronized]"));
        assertFalse(Ui.data(TREE).contains("LUN 8 [8; RAID 1/0; FC; Reserved LUN Pool; Free]"));
    }

    /** Choosing the secondary system in its combo box lays its LUN table anew, from which the image is then added. */
    @Test
    public void addSecondaryImageAfterChoosingTheSystem() throws Exception {
        Ui.startAndLogin();
        Object panel = addSecondaryImageOfNewMirror();
        Object table = Ui.field(panel, "available_luns_table");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(panel, "cmbSec_storage")).setSelectedItem("cx4-Top-90"); return null; });
        assertTrue(Ui.field(panel, "available_luns_table") != table);
        addLun21AsSecondary(panel);
        assertEquals("Mirrored", lunStatus("CX2", 21));
    }

    @Test
    public void addSecondaryImageToMirrorThatHasOne() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("RM1 [", "tree_15_1");
        Object d = Ui.shown("NavSuccessErrorDialog");
        assertFalse(Ui.onEdt(() -> ((javax.swing.JTextArea) Ui.field(d, "jTextArea")).getText()).contains("Reserved  LUN Pool"));
    }

    /** From the system's menu the group goes to its Consistency Groups folder, after the name in use is refused. */
    @Test
    public void createGroupFromSystem() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Create Group...");
        Object panel = Ui.field(Ui.shown("NavCreateConsistencyGroupFrame"), "panelCreateMirror");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, "m_jtxtmirrorName")).setText("CG1"); return null; });
        pick(panel, "m_jtblavailableRM", "m_btnleft");
        Ui.click((AbstractButton) Ui.field(panel, "m_btnOk"));
        okMessage();
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, "m_jtxtmirrorName")).setText("CG3"); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "m_btnOk"));
        yes();
        okMessage();
        waitAttr("F3", "CG3", "popupid", "25");
        assertEquals("Consistency Groups", Ui.node(Ui.storageTree(), "CG3[").getParent().toString());
    }

    /** Presses the wizard's button with this text once it is enabled. */
    static void press(Object wizard, String button) throws Exception {
        AbstractButton b = (AbstractButton) Ui.field(wizard, button);
        Ui.waitFor(() -> b.isEnabled() ? true : null);
        Ui.click(b);
    }

    /** Walks the wizard to its summary and presses Finish twice: the mirror is made and synchronises. */
    static void wizard(int server, String raidGroup) throws Exception {
        Object w = summary(server, raidGroup);
        press(w, "btnFinish");
        press(w, "btnFinish");
    }

    /** Wizards menu: the server in this row (1: w3k-240, 0: w3k-241), its system and LUN, asynchronous, the RAID group on the other system (null: the first), secondary server w3k-241, up to the summary. */
    static Object summary(int server, String raidGroup) throws Exception {
        Object w = secondaryServerPage(server, raidGroup);
        Ui.onEdt(() -> { NavMirrorSelectServer.tblInstalledSoftware.setValueAt(true, 0, 0); return null; }); // w3k-241
        press(w, "btnNext");
        return w;
    }

    /** As summary, up to the page where the secondary server is checked. */
    static Object secondaryServerPage(int server, String raidGroup) throws Exception {
        Ui.menu("menu_6_3_4");
        Object w = Ui.shown("NavMirrorViewWizard");
        press(w, "btnNext");
        Ui.onEdt(() -> { NavMirrorViewServerPanel.tblInstalledSoftware.setRowSelectionInterval(server, server); return null; });
        press(w, "btnNext");
        Ui.onEdt(() -> { NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.setRowSelectionInterval(0, 0); return null; });
        press(w, "btnNext");
        Object luns = Ui.field(w, "StorageLUNPanel");
        Ui.onEdt(() -> { // the host's storage group holds one LUN
            JTree t = (JTree) Ui.field(luns, "CheckTree");
            t.expandRow(1);
            t.expandRow(2);
            t.setSelectionRow(3);
            NavMirrorViewStorageLUNPanel.selectedTable.setRowSelectionInterval(0, 0);
            return null;
        });
        for (int i = 0; i < 5; i++) press(w, "btnNext");
        if (raidGroup != null) Ui.onEdt(() -> { NavMirrorRaidConfiguration.RAIDTable.setValueAt(raidGroup, 0, 1); return null; });
        press(w, "btnNext");
        return w;
    }

    /** Pressing the selected assign button again keeps Next for one checked server, and not for none. */
    @Test
    public void mirrorWizardAssignButtonFollowsTheCheckedServers() throws Exception {
        Ui.startAndLogin();
        AbstractButton next = (AbstractButton) Ui.field(secondaryServerPage(1, null), "btnNext");
        Ui.onEdt(() -> { NavMirrorSelectServer.tblInstalledSoftware.setValueAt(true, 0, 0); return null; });
        Ui.click(NavMirrorSelectServer.rbtBtn2);
        assertTrue(Ui.onEdt(() -> next.isEnabled()));
        Ui.onEdt(() -> { NavMirrorSelectServer.tblInstalledSoftware.setValueAt(false, 0, 0); return null; });
        Ui.click(NavMirrorSelectServer.rbtBtn2);
        assertFalse(Ui.onEdt(() -> next.isEnabled()));
    }

    /** The summary names the LUN the mirror is made with: LUN 21, the free LUN of cx4-Top-90's first RAID group. */
    @Test
    public void mirrorWizardSummaryNamesTheSecondaryLun() throws Exception {
        Ui.startAndLogin();
        summary(1, null);
        Object page = Ui.shown("NavMirrorSummary");
        String text = Ui.onEdt(() -> ((JTextComponent) Ui.field(page, "txtpane")).getText());
        assertTrue(text, text.endsWith(" LUN 0    Mirror of w3k-240 LUN 0    LUN 21"));
    }

    /** A RAID group with no free LUN (RAID Group 2 of cx4-Bott-92): Finish refuses with a message and writes nothing. */
    @Test
    public void mirrorWizardRefusesRaidGroupWithoutFreeLun() throws Exception {
        Ui.startAndLogin();
        String tree = Ui.data(TREE), luns = Ui.data("lunGroup/lun.xml");
        press(summary(0, "RAID Group 2 "), "btnFinish");
        Object d = Ui.shown("NavSuccessErrorDialog");
        assertEquals("The selected RAID group has no free capacity.", Ui.onEdt(() -> ((JTextComponent) Ui.field(d, "jTextArea")).getText()));
        okMessage();
        assertEquals(tree, Ui.data(TREE));
        assertEquals(luns, Ui.data("lunGroup/lun.xml"));
    }

    /** w3k-240's LUN 0 on cx4-Bott-92 mirrored to cx4-Top-90; then w3k-241's LUN on cx4-Top-90 to RAID Group 0 of cx4-Bott-92. */
    @Test
    public void mirrorWizard() throws Exception {
        Ui.startAndLogin();
        wizard(1, null);
        String m = "Mirror of w3k-240 LUN 0";
        waitAttr("F3", m, "popupid", "15");
        waitAttr("F3", "cx4-Top-90_" + m, "name", "cx4-Top-90 Secondary Image [Synchronized]");
        waitAttr("F4", m, "name", m + " [Async;Active]"); // the secondary system holds it too
        assertEquals("Mirrored", lunStatus("CX1", 0));
        assertEquals("Mirrored", lunStatus("CX2", 21)); // RAID Group 0 of the secondary system, as chosen
        assertEquals("LUN 21 [21; RAID 5; FC; Secondary Copy]", image(m, "cx4-Top-90 Secondary Image").getChildAt(0).toString());
        // its RAID group and SP folder read so too, in the tree and the file
        assertFalse(Ui.node(Ui.storageTree(), "LUN 21 [21; RAID 5; FC]") != null || Ui.data(TREE).contains("LUN 21 [21; RAID 5; FC]\""));
        // the primary LUN reads as mirrored in its storage group, in the tree and the file
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 0 [0; RAID 5; FC; w3k-240; Mirrored]"));
        fileHas("\"LUN 0 [0; RAID 5; FC; w3k-240; Mirrored]\"");
        wizard(0, "RAID Group 0 ");
        assertEquals("Mirrored", lunStatus("CX1", 4)); // LUN 0 is mirrored already
        Ui.treePopup(m + " [", "tree_15_2"); // destroying it gives LUN 0 back
        yes();
        waitAttr("F3", "LUN_0", "name", "LUN 0 [0; RAID 5; FC]");
        assertNotNull(Ui.node(Ui.storageTree(), "LUN 0 [0; RAID 5; FC; w3k-240]"));
        assertFalse(Ui.data(TREE).contains("w3k-240; Mirrored"));
    }

    /** In a storage file laid out with line breaks and indents, the wizard still marks the secondary LUN the copy. */
    @Test
    public void mirrorWizardMarksTheSecondaryLunInAnIndentedFile() throws Exception {
        Ui.startAndLogin();
        org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Ui.dataFile(TREE));
        javax.xml.transform.Transformer indent = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        indent.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        indent.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(Ui.dataFile(TREE)));
        wizard(1, null);
        // its RAID group and SP folder items as well as the mirror's two copies of it
        Ui.waitFor(() -> Ui.data(TREE).split("name=\"LUN 21 \\[21; RAID 5; FC; Secondary Copy\\]\"", -1).length - 1 == 4 ? true : null);
    }

    /** A synchronous mirror that uses the write intent log offers it; Yes opens its allocation for the system. */
    @Test
    public void allocateIntentLog() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        Object panel = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(panel, "m_jcmbMirrorType")).setSelectedIndex(1); return null; }); // Synchronous
        fillMirror(panel, "M2");
        yes();
        okMessage();
        yes(); // the mirror requires a write intent log: allocate it?
        Object log = Ui.field(Ui.shown("NavAllocateIntentLogFrame"), "allocatePanel");
        Ui.onEdt(() -> { ((javax.swing.JTable) Ui.field(log, "tblLuns")).setRowSelectionInterval(0, 1); return null; });
        Ui.click((AbstractButton) Ui.field(log, "btnOK"));
        confirm();
        okMessage();
        fileHas("name=\"LUN 0 [0; RAID 5; FC; Write Intent Log]\"");
        assertEquals("Private LUNs", Ui.node(Ui.storageTree(), "LUN 0 [0; RAID 5; FC; Write Intent Log]").getParent().toString());
    }
}
