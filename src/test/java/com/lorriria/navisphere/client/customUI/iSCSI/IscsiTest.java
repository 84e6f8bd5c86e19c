/*
 * Drives the running client through the Ui helper and checks the iSCSI screens from the outside.
 * Most tests first open a screen through a storage-tree popup, using onTop, on, portManagement,
 * chap or ping; the latter three call Ui.startAndLogin. Each test then finds the shown panel by
 * its simple class name and reads or sets its private fields through Ui.field. Clicks and text
 * changes run on the event dispatch thread through Ui.onEdt. Results are checked in three places:
 * in the panels' tables and texts, in the dialogs that dialog and press wait for, and in the data
 * files iSCSI/ports.xml and iSCSI/chap.xml that the program writes. The program the tests drive is
 * stopped once, after the whole class.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Test;

/** iSCSI port management, port properties, ping and trace route, CHAP users and the port, SP and slot views. */
public class IscsiTest {

    /**
     * Runs once after every test of the class and stops the program the tests drove through Ui.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /** All texts (titles, labels, text fields) inside a component. */
    public static String texts(Component c) {
        // Walks the component tree depth first, appending each title, label text and text-field
        // text followed by a newline. For example, a frame titled "X" holding a label "IP
        // Address:" gives "X\nIP Address:\n". A null text is appended as "null" by StringBuilder.
        StringBuilder b = new StringBuilder();
        if (c instanceof JInternalFrame) b.append(((JInternalFrame) c).getTitle()).append('\n');
        if (c instanceof JLabel) b.append(((JLabel) c).getText()).append('\n');
        if (c instanceof JTextComponent) b.append(((JTextComponent) c).getText()).append('\n');
        // Recurses into each child, so a frame's own title comes before everything it contains.
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) b.append(texts(k));
        return b.toString();
    }

    /** Waits for a showing component of this class whose texts contain the words. */
    public static Component dialog(String simpleName, String words) throws Exception {
        // Matches the exact simple class name, not subclasses, and a substring of the joined
        // texts, so words may be any part of one title, label or field.
        return Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals(simpleName) && texts(c).contains(words)));
    }

    /** Presses the button with this text inside the showing component of this class. */
    public static void press(String simpleName, String text) throws Exception {
        // The outer component is looked up once; only the button search inside it is repeated
        // while waiting, so a button that appears in that component later is still found.
        Component f = Ui.shown(simpleName);
        Ui.click((AbstractButton) Ui.waitFor(() -> button(f, text)));
    }

    static Component button(Component c, String text) {
        // Only a showing button whose text equals the given one exactly counts; the first such
        // button in depth-first order wins and null means none was found.
        if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) return c;
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) {
            Component r = button(k, text);
            if (r != null) return r;
        }
        return null;
    }

    /** Selects a table row and clicks it, as the mouse does. */
    public static void clickRow(JTable t, int row) throws Exception {
        // The row is selected before the click is sent, so click listeners that read the selection
        // see this row. The click lands 2 pixels inside the row's first cell; with 16-pixel rows,
        // row 1 starts at y 16 and is clicked at y 18.
        Ui.onEdt(() -> {
            t.setRowSelectionInterval(row, row);
            Rectangle r = t.getCellRect(row, 0, true);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false));
            return null;
        });
    }

    public static void setText(Object o, String field, String text) throws Exception {
        // Replaces the whole text through setText, which sends no key events; typeAddress is used
        // where key listeners must run.
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(o, field)).setText(text); return null; });
    }

    static Object cell(JTable t, int row, int col) throws Exception {
        // Every cell is expected to hold a NavTableDAO whose display string is compared.
        // String.valueOf turns a null display string into "null".
        return Ui.onEdt(() -> String.valueOf(((com.lorriria.navisphere.client.xml.NavTableDAO) t.getValueAt(row, col)).getDisplayString()));
    }

    /** Fires this popup item of the iSCSI storage system's node (the node named exactly cx4-Top-90). */
    static void onTop(String command) throws Exception {
        on("cx4-Top-90", command);
    }

    /** Fires this popup item of the storage-tree node named exactly so. */
    static void on(String name, String command) throws Exception {
        // Searches the whole storage tree in preorder for the first node whose string form equals
        // the name, reading the model on the event thread.
        javax.swing.tree.DefaultMutableTreeNode top = Ui.onEdt(() -> {
            for (java.util.Enumeration<?> e = ((javax.swing.tree.DefaultMutableTreeNode) Ui.storageTree().getModel().getRoot()).preorderEnumeration(); e.hasMoreElements();) {
                Object n = e.nextElement();
                if (name.equals(String.valueOf(n))) return (javax.swing.tree.DefaultMutableTreeNode) n;
            }
            return null;
        });
        Ui.treePopup(Ui.storageTree(), top, command);
    }

    /** Opens port management of the iSCSI system and returns its panel. */
    static Component portManagement() throws Exception {
        // Logs in, fires Port Management on cx4-Top-90 and waits for its panel, so every port test
        // starts from the same screen.
        Ui.startAndLogin();
        onTop("Port Management");
        return Ui.shown("NavPortManagementPanel");
    }

    @Test
    public void portManagementListsAndFiltersThePorts() throws Exception {
        Component panel = portManagement();
        JTable table = (JTable) Ui.field(panel, "m_jtblDiskView");
        // The unfiltered view lists both ports: row 0 names the slot and port, and column 4 of row
        // 1 holds its address.
        assertEquals(2, table.getRowCount());
        assertEquals("Slot A1,Port 2", cell(table, 0, 0));
        assertEquals("127.0.0.3", cell(table, 1, 4));
        // Index 2 of the SP filter leaves one row, the SP B port "B-2".
        Ui.onEdt(() -> { ((JComboBox<?>) Ui.field(panel, "combo_SP_Type")).setSelectedIndex(2); return null; });
        // The table field is read again after each change, since Refresh puts a new JTable in the
        // field, as the last assertion checks.
        JTable spb = (JTable) Ui.field(panel, "m_jtblDiskView");
        assertEquals(1, spb.getRowCount());
        assertEquals("B-2", cell(spb, 0, 1));
        Ui.click((AbstractButton) Ui.field(panel, "btnRefresh"));
        // Refresh keeps the SP B filter, so one row remains.
        assertEquals(1, ((JTable) Ui.field(panel, "m_jtblDiskView")).getRowCount());
        assertTrue(spb != Ui.field(panel, "m_jtblDiskView"));
    }

    @Test
    public void portPropertiesKeepTheNewAddress() throws Exception {
        Component mgmt = portManagement();
        // Row 1 is the port at 127.0.0.3.
        clickRow((JTable) Ui.field(mgmt, "m_jtblDiskView"), 1);
        Ui.click((AbstractButton) Ui.field(mgmt, "btnProperties"));
        Component panel = Ui.shown("NavPortPropertiesPanel");
        // The address field shows each octet padded to three characters, hence the spaces.
        assertTrue(texts(panel).contains("127.  0.  0.  3"));
        // An empty address must be refused on Apply before the valid one is tried.
        setText(panel, "txtFieldIPAddress", "");
        Ui.click((AbstractButton) Ui.field(panel, "btnApply"));
        dialog("NavSuccessErrorDialog", "Invalid IP address");
        press("NavSuccessErrorDialog", "OK");
        typeAddress(panel, "txtFieldIPAddress", "127.0.0.9");
        Ui.click((AbstractButton) Ui.field(panel, "btnOk"));
        dialog("NavConfirmDialog", "iSCSI port");
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Success");
        String ports = Ui.data("iSCSI/ports.xml");
        // Splitting around the new value gives 3 pieces exactly when the file holds that value
        // twice.
        assertEquals(3, ports.split("value=\"127.0.0.9\"").length);
    }

    /** With a second iSCSI system's port management open, the first one's Properties still store on its own system. */
    @Test
    public void portPropertiesStoreOnTheSystemOfTheirPanel() throws Exception {
        Ui.startAndLogin();
        java.nio.file.Path tree = Ui.dataFile("storeTree/storeTree.xml").toPath();
        // On the first element with id F3, popupid 0 becomes 22; the lazy match keeps the edit
        // inside that one tag. The restart that follows makes the program read the edited tree.
        java.nio.file.Files.write(tree, Ui.read(tree).replaceFirst("(id=\"F3\"[^>]*?)popupid=\"0\"", "$1popupid=\"22\"").getBytes("UTF-8"));
        Ui.restart();
        Ui.login(Ui.ADMIN, Ui.ADMIN_PW);
        // Waits for the storage frame after login, because the tree popups below need it.
        Ui.waitFor(() -> Ui.storageFrame());
        onTop("Port Management");
        Component mgmt = Ui.shown("NavPortManagementPanel");
        on("cx4-Bott-92", "Port Management");
        // Waits for a second port-management panel, distinct from the first, so both are open
        // before the first one's Properties is used.
        Ui.waitFor(() -> Ui.find(c -> c instanceof NavPortManagementPanel && c != mgmt));
        clickRow((JTable) Ui.field(mgmt, "m_jtblDiskView"), 1);
        Ui.click((AbstractButton) Ui.field(mgmt, "btnProperties"));
        Component panel = Ui.shown("NavPortPropertiesPanel");
        typeAddress(panel, "txtFieldIPAddress", "127.0.0.9");
        Ui.click((AbstractButton) Ui.field(panel, "btnOk"));
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Success");
        // The new address must appear twice in the ports file, the same result as when only one
        // panel is open.
        assertEquals(3, Ui.data("iSCSI/ports.xml").split("value=\"127.0.0.9\"").length);
    }

    /** Clicks the SP A port and opens Ping (or Trace Route) for it. */
    static Component ping(String button) throws Exception {
        // Row 0 is the SP A port (Slot A1, Port 2). Selecting it must enable the requested button
        // before that button is clicked.
        Component mgmt = portManagement();
        clickRow((JTable) Ui.field(mgmt, "m_jtblDiskView"), 0);
        AbstractButton b = (AbstractButton) Ui.field(mgmt, button);
        assertTrue(b.isEnabled());
        Ui.click(b);
        return Ui.shown("NavPingPanel");
    }

    /** Clears an address field and types the address into it key by key (a dot moves to the next octet). */
    static void typeAddress(Object panel, String field, String ip) throws Exception {
        Ui.onEdt(() -> {
            JTextComponent f = (JTextComponent) Ui.field(panel, field);
            f.setText("");
            int pos = 0;
            for (char c : ip.toCharArray()) {
                if (c == '.') pos = (pos / 4 + 1) * 4;
                else f.getDocument().insertString(pos++, String.valueOf(c), null);
            }
            // A final key release lets key listeners check the typed address again; the ping test
            // relies on this to enable Start.
            f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_1, '1'));
            return null;
        });
    }

    static void typeAddress(Component panel, String ip) throws Exception {
        // Types into the destination field of a ping or trace-route panel.
        typeAddress(panel, "txtDestIPAddress", ip);
    }

    @Test
    public void pingShowsItsLinesAndEnds() throws Exception {
        Component panel = ping("btnPing");
        AbstractButton start = (AbstractButton) Ui.field(panel, "btnStart");
        // Three octets must leave Start disabled, and four must enable it.
        typeAddress(panel, "127.0.0");
        assertFalse(start.isEnabled());
        typeAddress(panel, "127.0.0.1");
        assertTrue(start.isEnabled());
        Ui.click(start);
        // While the ping runs, the Start button reads Stop.
        assertEquals("Stop", start.getText());
        JTextComponent result = (JTextComponent) Ui.field(panel, "taPingResult");
        // Polls the button text on the event thread every 200 ms for up to 40 s, until the run has
        // ended.
        long end = System.currentTimeMillis() + 40000;
        while (!"Start".equals(Ui.onEdt(start::getText)) && System.currentTimeMillis() < end) Thread.sleep(200);
        assertEquals("Start", start.getText());
        assertTrue(result.getText(), result.getText().contains("127.0.0.1"));
        // The result must name the target and hold at least three lines.
        assertTrue(result.getText().split("\n").length >= 3);
    }

    @Test
    public void stopEndsTheRun() throws Exception {
        Component panel = ping("btnPing");
        AbstractButton start = (AbstractButton) Ui.field(panel, "btnStart");
        typeAddress(panel, "127.0.0.1");
        Ui.click(start);
        // A second click on the same button stops the run.
        Ui.click(start);
        assertEquals("Start", start.getText());
        assertTrue(((NavLongTask) Ui.field(panel, "task")).done());
        // Waits 1.5 s so that any output written after Stop would have reached the result area;
        // the area must still be empty.
        Thread.sleep(1500);
        assertEquals("", ((JTextComponent) Ui.field(panel, "taPingResult")).getText());
    }

    @Test
    public void traceRouteToAnotherNetworkIsRefused() throws Exception {
        Component panel = ping("btnTraceRoute");
        // The trace-route panel has no count field.
        assertNull(Ui.field(panel, "txtCount"));
        typeAddress(panel, "127.0.1.1");
        Ui.click((AbstractButton) Ui.field(panel, "btnStart"));
        dialog("NavSuccessErrorDialog", "is not permitted");
        assertEquals("", ((JTextComponent) Ui.field(panel, "taPingResult")).getText());
    }

    /** Opens CHAP management of the iSCSI system and returns its panel. */
    static Component chap() throws Exception {
        Ui.startAndLogin();
        onTop("CHAP Management");
        Component panel = Ui.shown("NavChapmanagementPanel");
        // Checks that the list starts with w3k241 in column 1, the row the modify and delete tests
        // select as row 0.
        assertEquals("w3k241", cell((JTable) Ui.field(panel, "m_jtblChap"), 0, 1));
        return panel;
    }

    static void fillSecret(Component add, String secret, String confirm) throws Exception {
        setText(add, "txtSecret", secret);
        setText(add, "txtConfirmSecret", confirm);
    }

    @Test
    public void chapAddChecksAndWritesTheUser() throws Exception {
        Component panel = chap();
        Ui.click((AbstractButton) Ui.field(panel, "btnAdd"));
        Component add = Ui.shown("NavAddChapPanel");
        setText(add, "txtUserName", "newuser1");
        // The two secrets differ only in their last character, which must be reported as a
        // mismatch.
        fillSecret(add, "abcdefghijkl12", "abcdefghijkl13");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        dialog("NavSuccessErrorDialog", "The secrets do not match.");
        press("NavSuccessErrorDialog", "OK");
        // "short" has five characters, below the 12 to 16 that the error names.
        fillSecret(add, "short", "short");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        dialog("NavSuccessErrorDialog", "12 to 16");
        press("NavSuccessErrorDialog", "OK");
        fillSecret(add, "abcdefghijkl12", "abcdefghijkl12");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        // The confirmation must name the user being added.
        dialog("NavConfirmDialog", "newuser1");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        JTable table = (JTable) Ui.field(panel, "m_jtblChap");
        Ui.waitFor(() -> table.getRowCount() == 2 ? true : null);
        // The new row appears below the shipped user, in a table of three columns.
        assertEquals(3, table.getColumnCount());
        assertEquals("newuser1", cell(table, 1, 1));
        String chap = Ui.data("iSCSI/chap.xml");
        // The added user gets the next id after the shipped one.
        assertTrue(chap.contains("id=\"chap_2\""));
        assertTrue(chap.contains("value=\"newuser1\""));
        assertTrue(chap.contains("value=\"abcdefghijkl12\""));
    }

    @Test
    public void chapModifyChangesTheSelectedUser() throws Exception {
        Component panel = chap();
        JTable table = (JTable) Ui.field(panel, "m_jtblChap");
        clickRow(table, 0);
        Ui.click((AbstractButton) Ui.field(panel, "btnModify"));
        Component add = Ui.shown("NavAddChapPanel");
        fillSecret(add, "changedsecret1", "changedsecret1");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        dialog("NavConfirmDialog", "w3k241");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        // Waits until the file shows the new secret before reading it.
        Ui.waitFor(() -> Ui.data("iSCSI/chap.xml").contains("changedsecret1") ? true : null);
        String chap = Ui.data("iSCSI/chap.xml");
        // The old secret is gone while the user name and the single row stay, so Modify replaces
        // the user in place.
        assertFalse(chap.contains("w3k241secret01"));
        assertTrue(chap.contains("value=\"w3k241\""));
        assertEquals(1, table.getRowCount());
    }

    @Test
    public void chapModifyKeepsTheSameUserOfAnotherSystem() throws Exception {
        Component panel = chap();
        java.nio.file.Path file = Ui.dataFile("iSCSI/chap.xml").toPath();
        // Puts a second w3k241 user into the file before the closing tag, under seriesId CX1,
        // after the panel has already opened. Modifying the panel's user must leave this user's
        // secret as it is.
        java.nio.file.Files.write(file, Ui.read(file).replace(" </chap>", "  <user id=\"chap_2\" type=\"data\" seriesId=\"CX1\">"
                + "<p name=\"initiatorname\" value=\"iqn.1991-05.com.microsoft:w3k-241\" imgUrl=\"\"/><p name=\"chapusername\" value=\"w3k241\" imgUrl=\"\"/>"
                + "<p name=\"definedfor\" value=\"Initiator\" imgUrl=\"\"/><p name=\"secret\" value=\"cx1secret0001\" imgUrl=\"\"/></user>\n </chap>").getBytes("UTF-8"));
        clickRow((JTable) Ui.field(panel, "m_jtblChap"), 0);
        Ui.click((AbstractButton) Ui.field(panel, "btnModify"));
        Component add = Ui.shown("NavAddChapPanel");
        fillSecret(add, "changedsecret1", "changedsecret1");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> Ui.data("iSCSI/chap.xml").contains("changedsecret1") ? true : null);
        String chap = Ui.data("iSCSI/chap.xml");
        assertTrue(chap, chap.contains("value=\"cx1secret0001\""));
    }

    /** Deletes the one shipped user, w3k241, through Delete and its confirmation; returns the emptied table. */
    static JTable deleteTheUser(Component panel) throws Exception {
        JTable table = (JTable) Ui.field(panel, "m_jtblChap");
        clickRow(table, 0);
        Ui.click((AbstractButton) Ui.field(panel, "btnDelete"));
        dialog("NavConfirmDialog", "w3k241");
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        // Waits until the table is empty, which callers take as the end of the deletion.
        Ui.waitFor(() -> table.getRowCount() == 0 ? true : null);
        return table;
    }

    @Test
    public void chapDeleteRemovesTheUserAfterConfirmation() throws Exception {
        deleteTheUser(chap());
        // Neither the user name nor the initiator name that contains it may remain in the file.
        assertFalse(Ui.data("iSCSI/chap.xml").contains("w3k241"));
    }

    @Test
    public void chapAddAfterTheLastUserIsDeletedWritesTheUser() throws Exception {
        Component panel = chap();
        JTable table = deleteTheUser(panel);
        Ui.click((AbstractButton) Ui.field(panel, "btnAdd"));
        Component add = Ui.shown("NavAddChapPanel");
        setText(add, "txtUserName", "newuser1");
        fillSecret(add, "abcdefghijkl12", "abcdefghijkl12");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> table.getRowCount() == 1 ? true : null);
        assertEquals("newuser1", cell(table, 0, 1));
        String chap = Ui.data("iSCSI/chap.xml");
        // With no user left, the new one is numbered chap_1 and stored under seriesId CX2.
        assertTrue(chap, chap.contains("id=\"chap_1\"") && chap.contains("seriesId=\"CX2\""));
        assertTrue(chap, chap.contains("value=\"newuser1\"") && chap.contains("value=\"abcdefghijkl12\""));
    }

    @Test
    public void portSpAndSlotViewsOpenWithTheirValues() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Port 0 [FC-Port 0", "tree_33_3");
        dialog("NavFCPropertiesFrame", "SP A:Port 0  [FC-Port 0]- FC Port Properties");
        Ui.treePopup("Port 1 [BE-Bus 0", "tree_33_3");
        dialog("NavPropertiesSPAFrame", "The copper SFP on SP A:Port 1  [BE-Bus 0] is functioning normally");
        Ui.treePopup("Slot A0", "tree_34_3");
        dialog("NavSlotResumeFrame", "cx4-Bott-92 - SP A");
        Ui.treePopup("Slot A1", "tree_34_4");
        dialog("NavPropertiesSPAFrame", "I/O Modules is functioning normally");
        Ui.treePopup("Port 2 [iSCSI", "tree_35_3");
        Component port = dialog("NavPortPropertiesFrame", "iSCSI Port Properties");
        String t = texts(port);
        // The port's frame shows its padded address and mask and its iSCSI name.
        assertTrue(t, t.contains("127.  0.  0.  2") && t.contains("255.255.255.  0") && t.contains("iqn.1992-04.example.cx.apm00070300090.a2"));
    }

    @Test
    public void pingShowsEachLineUpToTheCount() throws Exception {
        Component panel = ping("btnPing");
        // Sets the count to 3 on the event thread before typing the address.
        Ui.onEdt(() -> { ((javax.swing.JSpinner) Ui.field(panel, "txtCount")).setValue(3); return null; });
        typeAddress(panel, "127.0.0.1");
        AbstractButton start = (AbstractButton) Ui.field(panel, "btnStart");
        Ui.click(start);
        Ui.waitFor(() -> "Start".equals(start.getText()) ? true : null);
        String[] lines = ((JTextComponent) Ui.field(panel, "taPingResult")).getText().trim().split("\n");
        assertEquals(3, lines.length);
        // Each line starts with its sequence number and a tab, followed by the target address.
        assertTrue(lines[1], lines[1].startsWith("2 \t127.0.0.1"));
    }

    @Test
    public void portManagementAndTraceRouteAreTitledWithTheSystem() throws Exception {
        ping("btnTraceRoute");
        // Both frame titles must carry the system name cx4-Top-90; the ping frame's title also
        // names the SP and port.
        dialog("NavPortManagementFrame", "cx4-Top-90 - Port Management");
        dialog("NavPingFrame", "cx4-Top-90- SP A:Slot A1,Port 2 - Port");
    }

    @Test
    public void chapUsersAddedOrModifiedCanBeDeleted() throws Exception {
        Component panel = chap();
        JTable table = (JTable) Ui.field(panel, "m_jtblChap");
        Ui.click((AbstractButton) Ui.field(panel, "btnAdd"));
        Component add = Ui.shown("NavAddChapPanel");
        setText(add, "txtUserName", "newuser1");
        fillSecret(add, "abcdefghijkl12", "abcdefghijkl12");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        // Modifies row 0 after the add, and then deletes row 0 twice, so both users are removed by
        // Delete.
        clickRow(table, 0);
        Ui.click((AbstractButton) Ui.field(panel, "btnModify"));
        fillSecret(Ui.shown("NavAddChapPanel"), "changedsecret1", "changedsecret1");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavAddChapPanel"), "btnOk"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        for (int i = 0; i < 2; i++) {
            clickRow(table, 0);
            Ui.click((AbstractButton) Ui.field(panel, "btnDelete"));
            press("NavConfirmDialog", "Yes");
            press("NavSuccessErrorDialog", "OK");
        }
        Ui.waitFor(() -> table.getRowCount() == 0 ? true : null);
        String chap = Ui.data("iSCSI/chap.xml");
        // Neither the added user nor the shipped one may remain in the file.
        assertFalse(chap, chap.contains("newuser1") || chap.contains("w3k241"));
    }

    @Test
    public void slotPropertiesOnSpBNameSpB() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("Slot B1", "tree_34_4");
        // Slot B1's properties must name SP B in their status text.
        dialog("NavPropertiesSPAFrame", "Enclosure SPE SP B  I/O Modules is functioning normally");
    }

    @Test
    public void eachPingFrameClosesByItsOwnOk() throws Exception {
        Component first = ping("btnPing");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavPortManagementPanel"), "btnPing"));
        // Opens a second ping frame for the same port and waits for the panel that differs from
        // the first.
        Component second = Ui.waitFor(() -> Ui.find(c -> c instanceof NavPingPanel && c != first));
        Ui.click((AbstractButton) Ui.field(second, "btnOk"));
        assertFalse(second.isShowing());
        // Only the second frame closes; the first stays shown with its own OK button.
        assertTrue(first.isShowing() && button(first, "OK") != null);
    }

    /** The result area is held as a long repaint holds it, so the last line is written while a timer tick shows the lines. */
    @Test
    public void pingEndsWithAllItsLinesWhenTheResultAreaIsBusy() throws Exception {
        Component panel = ping("btnPing");
        typeAddress(panel, "127.0.0.1");
        AbstractButton start = (AbstractButton) Ui.field(panel, "btnStart");
        JTextComponent result = (JTextComponent) Ui.field(panel, "taPingResult");
        AbstractDocument document = (AbstractDocument) result.getDocument();
        NavLongTask task = (NavLongTask) Ui.field(panel, "task");
        Ui.click(start);
        // While this thread holds the document's read lock, AbstractDocument makes every writer
        // wait. The ping's output therefore cannot be written until the task reports done.
        document.readLock();
        try {
            while (!task.done()) Thread.sleep(100);
        } finally {
            document.readUnlock();
        }
        Ui.waitFor(() -> "Start".equals(start.getText()) ? true : null);
        // Once the lock is released, all four lines must appear; none may be lost while the area
        // was held.
        assertEquals(result.getText(), 4, result.getText().trim().split("\n").length);
    }

    @Test
    public void portPropertiesFromTheTreeShowTheSpeedAndOneColonPerLabel() throws Exception {
        Ui.startAndLogin();
        javax.swing.tree.DefaultMutableTreeNode slot = Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Slot B1"));
        // The first child of Slot B1 is the port whose properties are opened.
        Ui.treePopup(Ui.storageTree(), (javax.swing.tree.DefaultMutableTreeNode) slot.getFirstChild(), "tree_35_3");
        Component panel = Ui.shown("NavPortPropertiesPanel");
        assertEquals("1 Gbps", ((JTextComponent) Ui.field(panel, "txtSpeed")).getText());
        String t = texts(panel);
        // Each label ends with a single colon followed by the newline that texts adds, and no
        // double colon appears anywhere.
        assertTrue(t, t.contains("IP Address:\n") && t.contains("Subnet Mask:\n") && t.contains("Gateway:\n") && !t.contains("::"));
    }

    /** The titles of the open ping frames. */
    static java.util.List<String> pingTitles() throws Exception {
        // Collects the titles of the showing ping frames on the static desktop, on the event
        // thread.
        return Ui.onEdt(() -> {
            java.util.List<String> titles = new java.util.ArrayList<>();
            for (JInternalFrame f : com.lorriria.navisphere.client.framework.NavMainApplet.desktop.getAllFrames())
                if (f instanceof NavPingFrame && f.isShowing()) titles.add(f.getTitle());
            return titles;
        });
    }

    @Test
    public void pingTitlesNameTheClickedPortOnceWhateverTheColumnOrder() throws Exception {
        Component mgmt = portManagement();
        JTable table = (JTable) Ui.field(mgmt, "m_jtblDiskView");
        // Moves view column 0 to position 5, so a title built from view column 0 would name a
        // different column.
        Ui.onEdt(() -> { table.moveColumn(0, 5); return null; });
        clickRow(table, 0);
        AbstractButton ping = (AbstractButton) Ui.field(mgmt, "btnPing");
        Ui.click(ping);
        Ui.click(ping);
        // Two clicks on Ping open two frames, and each title must name the clicked port.
        Ui.waitFor(() -> pingTitles().size() == 2 ? true : null);
        for (String t : pingTitles()) assertTrue(t, t.startsWith("cx4-Top-90- SP A:Slot A1,Port 2 "));
    }

    @Test
    public void chapModifyWritesTheNewInitiatorName() throws Exception {
        Component panel = chap();
        clickRow((JTable) Ui.field(panel, "m_jtblChap"), 0);
        Ui.click((AbstractButton) Ui.field(panel, "btnModify"));
        Component add = Ui.shown("NavAddChapPanel");
        // Selecting allow-any must write the initiator name iqn.2008-01.local:host2 and remove the
        // shipped w3k-241 name.
        Ui.onEdt(() -> { ((AbstractButton) Ui.field(add, "chkAllowAny")).setSelected(true); return null; });
        fillSecret(add, "changedsecret1", "changedsecret1");
        Ui.click((AbstractButton) Ui.field(add, "btnOk"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        Ui.waitFor(() -> Ui.data("iSCSI/chap.xml").contains("changedsecret1") ? true : null);
        String chap = Ui.data("iSCSI/chap.xml");
        assertTrue(chap, chap.contains("value=\"iqn.2008-01.local:host2\"") && !chap.contains("w3k-241"));
    }

    @Test
    public void chapManagementListsTheUsersAfterTheStorageGroupLostItsHost() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("SG_w3k-241", "tree_5_3");
        Component f = Ui.shown("NavStorageGroupFrame");
        Object hosts = Ui.field(f, "hosts");
        JTable selected = (JTable) Ui.field(hosts, "selected_hosts_table");
        // Selects the storage group's only listed host and moves it out, then applies and
        // confirms.
        Ui.onEdt(() -> { selected.setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(hosts, "move_left_button"));
        Ui.click((AbstractButton) Ui.field(f, "btnApply"));
        press("NavConfirmDialog", "Yes");
        press("NavSuccessErrorDialog", "OK");
        // Waits until the host's node has left the tree before opening CHAP management.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "w3k-241[") == null ? true : null);
        onTop("CHAP Management");
        Component panel = Ui.shown("NavChapmanagementPanel");
        // The CHAP list still shows w3k241 after the host is gone.
        assertEquals("w3k241", cell((JTable) Ui.field(panel, "m_jtblChap"), 0, 1));
    }
}
