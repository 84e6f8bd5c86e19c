/*
 * Drives the SAN Copy screens of the running client through Ui. The tests fire tree popups and
 * menu ids, fill panels through their private fields and answer dialogs by button text. They then
 * check the storage tree, the data files storeTree.xml and treepopup/navipopupmenu.xml, and the
 * status panel that CommonUtility keeps for the session SANCopy1. createSession, wizardToSummary
 * and wizardEdit bring a screen up to the point a test examines and leave the confirmation to the
 * caller; confirmed and answeredNo answer a session command. Some tests remove SANCopy1's status
 * panel from the CommonUtility map, so the next Status opens a new window.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Test;

/** SAN Copy sessions and the report wizard, driven through the running program. */
public class SanCopyTest {
    /**
     * The tree data file whose item tags the tests search for session attributes.
     */
    static final String TREE = "storeTree/storeTree.xml";
    /**
     * The start of the shipped session's node label; the state in brackets follows, as in
     * "SANCopy1 [Stopped]".
     */
    static final String SESSION = "SANCopy1 [";

    @AfterClass
    public static void close() throws Exception {
        // Stops the program once, after every test of the class.
        Ui.stop();
    }

    /** Fires a popup item that sits in a submenu: its command is its id or its label, by JDK. */
    static void popup(String node, String id, String label) throws Exception {
        // The id is tried first. An AssertionError from that attempt is taken to mean the item is
        // absent, and the label is tried instead; any other exception passes through.
        try {
            Ui.treePopup(node, id);
        } catch (AssertionError e) {
            Ui.treePopup(node, label);
        }
    }

    /** Opens the create-session frame of LUN 0, names the session and picks LUN 20 of the other system. */
    static Component createSession(String name) throws Exception {
        // Opens the create frame on LUN 0 and names the session. In the destination list it
        // selects the row of CX2 and LUN 21; when several rows match, the last one stays selected.
        // Only OK is clicked, so the caller must answer the confirmation or the error that
        // follows.
        popup("LUN 0 [0; RAID 5; FC]", "tree_3_26", "Create SAN Copy Session...");
        Component panel = Ui.shown("NavSanCreateSessionPanel");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(panel, "txtFieldSanName")).setText(name); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "btnDestStorage"));
        Component dest = Ui.shown("NavSanDestination");
        Ui.onEdt(() -> {
            JTable t = (JTable) Ui.field(dest, "m_jtblLuns");
            for (int r = 0; r < t.getRowCount(); r++)
                if ("CX2".equals(t.getValueAt(r, 0)) && "LUN 21".equals(t.getValueAt(r, 1))) t.setRowSelectionInterval(r, r);
            return null;
        });
        Ui.click((AbstractButton) Ui.field(dest, "m_jbutOK"));
        Ui.click((AbstractButton) Ui.field(panel, "btnOK"));
        return panel;
    }

    @Test
    public void createSession() throws Exception {
        Ui.startAndLogin();
        createSession("Copy2");
        Ui.click("Yes");
        Ui.click("OK");
        // The new node's label starts with "Copy2 ", followed by its state.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Copy2 "));
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"Copy2\"") ? true : null);
        // The stored session must point at LUN 21 on the store with id F4.
        assertTrue(Ui.data(TREE).contains("DestinationLunID=\"21\" DestinationStoreID=\"F4\""));
    }

    @Test
    public void createSessionOnMirroredLunRefused() throws Exception {
        Ui.startAndLogin();
        popup("LUN 3 [", "tree_3_26", "Create SAN Copy Session...");
        Ui.shown("NavSuccessErrorDialog");
        // The refusal must come before the create panel is ever shown.
        assertTrue(Ui.find(c -> c.getClass().getSimpleName().equals("NavSanCreateSessionPanel")) == null);
    }

    static Object statusPanel() {
        // Returns the status panel that CommonUtility keeps for SANCopy1, or nothing while none is
        // registered.
        return com.lorriria.navisphere.client.common.CommonUtility.getStatusPanel("SANCopy1");
    }

    static String statusText() throws Exception {
        return Ui.onEdt(() -> ((javax.swing.JLabel) Ui.field(statusPanel(), "m_lblSessionStatusValue")).getText());
    }

    /** Fires the session's popup item and answers its confirmation with Yes and the result with OK. */
    static void confirmed(String command) throws Exception {
        Ui.treePopup(SESSION, command);
        Ui.click("Yes");
        // Only an OK button inside a NavSanMessageDialog is pressed, so the OK of another open
        // dialog is never taken by mistake.
        Ui.click(Ui.waitFor(() -> (AbstractButton) Ui.find(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())
                && javax.swing.SwingUtilities.getAncestorOfClass(NavSanMessageDialog.class, c) != null)));
    }

    @Test
    public void startPauseResumeStopSession() throws Exception {
        Ui.startAndLogin();
        // As the states show, tree_17_1, _3, _4 and _2 start, pause, resume and stop the session.
        confirmed("tree_17_1");
        Ui.waitFor(() -> statusPanel());
        assertEquals("Active", statusText());
        confirmed("tree_17_3");
        // Pausing clears the panel's inner flag.
        assertEquals(false, Ui.field(statusPanel(), "inner"));
        assertEquals("Paused", statusText());
        confirmed("tree_17_4");
        assertEquals("Active", statusText());
        confirmed("tree_17_2");
        // Stopping clears the panel's outer flag.
        assertEquals(false, Ui.field(statusPanel(), "outer"));
        assertEquals("Stopped", statusText());
    }

    @Test
    public void createSessionNameInUseRefused() throws Exception {
        Ui.startAndLogin();
        createSession("SANCopy1");
        Ui.shown("NavSuccessErrorDialog");
        // Gives a refused write time to happen before the file is counted.
        Thread.sleep(500);
        // The limit of -1 keeps trailing empty pieces, so the piece count minus one is exactly the
        // number of SANCopy1 aliases, which must stay 1.
        assertEquals(1, Ui.data(TREE).split("alias=\"SANCopy1\"", -1).length - 1);
    }

    @Test
    public void statusWindowControlsTheStartedSession() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        Object running = Ui.waitFor(() -> statusPanel());
        Ui.treePopup(SESSION, "tree_17_6");
        Component frame = Ui.shown("NavSanSessionStatusFrame");
        // The Status frame must hold the panel that was registered when the session started, not a
        // second one.
        assertTrue(Ui.onEdt(() -> ((java.awt.Container) frame).isAncestorOf((Component) running)));
        Ui.click((AbstractButton) Ui.field(running, "m_btnPause"));
        Ui.click("Yes");
        // Pause in that window must clear the same panel's inner flag.
        Ui.waitFor(() -> Boolean.FALSE.equals(Ui.field(running, "inner")) ? true : null);
        assertEquals("Paused", statusText());
    }

    @Test
    public void markSession() throws Exception {
        Ui.startAndLogin();
        popup(SESSION, "tree_17_5_1", "Mark");
        Ui.click("Yes");
        Ui.shown("NavSanMessageDialog");
        String popups = Ui.data("treepopup/navipopupmenu.xml");
        // Marking swaps the popup entry to Unmark in the stored popup file.
        assertTrue(popups.contains("Unmark"));
        // Reads the mark flag of the status panel on the event thread; after Mark it must be 1.
        assertEquals(1, Ui.onEdt(() -> ((Integer) Ui.field(statusPanel(), "g_flag")).intValue()).intValue());
    }

    @Test
    public void removeSession() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_7");
        Ui.click("Yes");
        Ui.click("OK");
        // The node must leave the tree, and the session name must then vanish from the file
        // entirely.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), SESSION) == null ? true : null);
        Ui.waitFor(() -> Ui.data(TREE).contains("SANCopy1") ? null : true);
    }

    @Test
    public void wizardCreatesSession() throws Exception {
        Ui.startAndLogin();
        Component wizard = wizardToSummary();
        // Back followed by Next must return to the summary with its Edit button still working.
        Ui.click("< Back");
        Ui.click("Next >");
        Ui.click((AbstractButton) Ui.field(wizard, "m_jbutEdit"));
        Component edit = Ui.shown("NavSessionEdit");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(edit, "m_jtxtLabel")).setText("WizCopy"); return null; });
        // Sets the throttle to 8 in the session editor before OK.
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(edit, "m_jcmbThrottle")).setSelectedItem("8"); return null; });
        Ui.click((AbstractButton) Ui.field(edit, "m_jbutOk"));
        Ui.click("Finish");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "WizCopy "));
        // The item tag for LUN_0 with alias WizCopy must carry the throttle chosen in the editor.
        Ui.waitFor(() -> item("LUN_0", "WizCopy").contains("SessionThrottle=\"8\"") ? true : null);
    }

    /** Runs the wizard up to its summary on LUN 0 and LUN 21 of CX2. */
    static Component wizardToSummary() throws Exception {
        // Picks the first storage system, a full session, source LUN 0 and destination LUN 21 of
        // CX2. The system table and the full-session radio are reached through static fields.
        Ui.menu("menu_6_3_3");
        Component wizard = Ui.shown("NavSanWizard");
        Ui.onEdt(() -> { com.lorriria.navisphere.client.framework.NavSanStoragesystemPanel.tblstoragesystem.setRowSelectionInterval(0, 0); return null; });
        Ui.click("Next >");
        Ui.onEdt(() -> { NavSanSessionTypePanel.radioFull.doClick(); return null; });
        Ui.click("Next >");
        select(wizard, "m_jtblSource", "LUN 0");
        Ui.click("Next >");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(wizard, "m_jcmbStorageSource")).setSelectedItem("CX2"); return null; });
        select(wizard, "m_jtblDestination", "LUN 21");
        Ui.click("Next >");
        return wizard;
    }

    /** Runs the wizard up to its summary and opens the session editor. */
    static Component wizardEdit() throws Exception {
        Component wizard = wizardToSummary();
        Ui.click((AbstractButton) Ui.field(wizard, "m_jbutEdit"));
        // Returns the wizard, not the editor; callers find the editor as the shown NavSessionEdit.
        return wizard;
    }

    /** An editor closed with its title-bar button is not handed to the next wizard, whose edit then takes. */
    @Test
    public void wizardEditAfterEditorClosedInEarlierWizard() throws Exception {
        Ui.startAndLogin();
        Component first = wizardEdit();
        javax.swing.JInternalFrame closed = (javax.swing.JInternalFrame) Ui.shown("NavSessionEdit");
        // Closes the editor through its title-bar action rather than its buttons.
        Ui.onEdt(() -> { closed.doDefaultCloseAction(); return null; });
        Ui.click((AbstractButton) Ui.field(first, "m_jbutCancel"));
        Component wizard = wizardEdit();
        Component edit = Ui.shown("NavSessionEdit");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(edit, "m_jtxtLabel")).setText("WizCopy"); return null; });
        Ui.click((AbstractButton) Ui.field(edit, "m_jbutOk"));
        // The second wizard's summary must show the label typed in its own editor.
        assertTrue(Ui.onEdt(() -> ((JTextComponent) Ui.field(wizard, "m_jtxtSummary")).getText()).contains("WizCopy"));
    }

    /** A throttle picked where the editor's drop-down list hangs below the editor takes. */
    @Test
    public void wizardEditThrottlePickedBelowTheEditor() throws Exception {
        Ui.startAndLogin();
        wizardEdit();
        Component edit = Ui.shown("NavSessionEdit");
        JComboBox<?> throttle = (JComboBox<?>) Ui.field(edit, "m_jcmbThrottle");
        Object picked = Ui.onEdt(() -> {
            // Opens the throttle list and takes it from the combo's popup, the UI's accessible
            // child 0.
            throttle.showPopup();
            JList<?> list = ((ComboPopup) throttle.getUI().getAccessibleChild(throttle, 0)).getList();
            Rectangle shown = list.getVisibleRect();
            // For example, a visible area at 0,0 that is 100 wide and 160 high gives the point
            // 50,159.
            Point at = new Point(shown.x + shown.width / 2, shown.y + shown.height - 1); // its lowest row, below the editor
            // The chosen point must lie outside the editor's bounds, or the test would not check a
            // pick below it.
            assertTrue(!edit.contains(SwingUtilities.convertPoint(list, at, edit)));
            Component window = list; // the events reach the heavyweight that holds the list
            while (window.isLightweight()) window = window.getParent();
            // AWT sends posted mouse events to the heavyweight window and passes them on to the
            // lightweight list, so the point is expressed in that window's coordinates.
            Point p = SwingUtilities.convertPoint(list, at, window);
            // A move, press, release and click are posted in turn. Only the press carries the
            // button-down mask, and the move has no button and a click count of 0.
            for (int id : new int[] { MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                boolean moved = id == MouseEvent.MOUSE_MOVED;
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(window, id, System.currentTimeMillis(),
                        id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0, p.x, p.y, moved ? 0 : 1, false,
                        moved ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
            }
            // The item under the point is read now, before the posted events run, after this task
            // returns.
            return list.getModel().getElementAt(list.locationToIndex(at));
        });
        // Waits until the posted events have been handled before reading the selection.
        Ui.idle();
        assertEquals(picked, Ui.onEdt(() -> throttle.getSelectedItem()));
    }

    static void select(Component owner, String table, String value) throws Exception {
        Ui.onEdt(() -> {
            JTable t = (JTable) Ui.field(owner, table);
            // Compares only the first column; the last matching row stays selected.
            for (int r = 0; r < t.getRowCount(); r++)
                if (value.equals(t.getValueAt(r, 0))) t.setRowSelectionInterval(r, r);
            return null;
        });
    }

    @Test
    public void sessionSummaryRemovesSession() throws Exception {
        Ui.startAndLogin();
        popup("cx4-Bott-92", "tree_0_23", "SAN Copy Summary...");
        Component view = Ui.shown("NavSANSessionSummaryIview");
        // the full session (under Sessions, where create puts a full one) reads Full
        assertEquals("Full", Ui.onEdt(() -> ((com.lorriria.navisphere.client.xml.NavTableDAO) ((JTable) Ui.field(view, "m_jtblSessions")).getValueAt(0, 1)).getDisplayString()));
        Ui.onEdt(() -> { ((JTable) Ui.field(view, "m_jtblSessions")).setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnRemove"));
        Ui.click("Yes");
        Ui.click("OK");
        // Removing row 0 must take SANCopy1 out of the file.
        Ui.waitFor(() -> Ui.data(TREE).contains("SANCopy1") ? null : true);
    }

    @Test
    public void sessionSummaryRemoveNeedsASelection() throws Exception {
        Ui.startAndLogin();
        popup("cx4-Bott-92", "tree_0_23", "SAN Copy Summary...");
        Component view = Ui.shown("NavSANSessionSummaryIview");
        JTable sessions = (JTable) Ui.field(view, "m_jtblSessions");
        // Selecting and then clearing makes Remove follow a cleared selection, not only its
        // initial state.
        Ui.onEdt(() -> { sessions.setRowSelectionInterval(0, 0); sessions.clearSelection(); return null; });
        assertEquals(false, Ui.onEdt(() -> ((Component) Ui.field(view, "m_jbtnRemove")).isEnabled()));
    }

    /** A Yes to one removal is not taken as the answer to the next confirmation, closed unanswered. */
    @Test
    public void sessionSummaryClosedConfirmationKeepsSession() throws Exception {
        Ui.startAndLogin();
        createSession("Copy2");
        Ui.click("Yes");
        Ui.click("OK");
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"Copy2\"") ? true : null);
        popup("cx4-Bott-92", "tree_0_23", "SAN Copy Summary...");
        Component view = Ui.shown("NavSANSessionSummaryIview");
        JTable sessions = (JTable) Ui.field(view, "m_jtblSessions");
        Ui.onEdt(() -> { sessions.setRowSelectionInterval(0, 0); return null; });
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnRemove"));
        Ui.click("Yes");
        // The removal's result is closed through that dialog's own OK button field.
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSuccessErrorDialog"), "jOKButton"));
        Ui.waitFor(() -> sessions.getRowCount() == 1 ? true : null);
        // Reselects the one remaining row and reads its name from column 0.
        String left = Ui.onEdt(() -> { sessions.setRowSelectionInterval(0, 0); return ((com.lorriria.navisphere.client.xml.NavTableDAO) sessions.getValueAt(0, 0)).getDisplayString(); });
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnRemove"));
        javax.swing.JInternalFrame confirm = (javax.swing.JInternalFrame) Ui.shown("NavConfirmDialog");
        // The confirmation is closed through its title-bar action, unanswered.
        Ui.onEdt(() -> { confirm.doDefaultCloseAction(); return null; });
        Ui.idle();
        // The earlier Yes must not count for this confirmation, so the row stays and its alias
        // remains in the file.
        assertEquals(1, (int) Ui.onEdt(() -> sessions.getRowCount()));
        assertTrue(Ui.data(TREE).contains("alias=\"" + left + "\""));
    }

    /** The start tag of the item with this id and alias (any attribute order; writers sort them). */
    static String item(String id, String alias) throws Exception {
        // Scans every item start tag. Both attributes are matched with a leading space, so LUN ids
        // and aliases that merely end in those names do not count. The first matching tag is
        // returned, and "" when none matches, so a contains check on the result fails until the
        // tag appears. For example, <item id="LUN_0" alias="WizCopy" SessionThrottle="8"> matches
        // item("LUN_0", "WizCopy").
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<item [^>]*>").matcher(Ui.data(TREE));
        while (m.find())
            if (m.group().contains(" id=\"" + id + "\"") && m.group().contains(" alias=\"" + alias + "\"")) return m.group();
        return "";
    }

    @Test
    public void sessionPropertiesApplyWritesChanges() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_10");
        Component panel = Ui.shown("NavSanPropertiesSessionPanel");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(panel, "cmbSessionThrottle")).setSelectedItem("3"); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "btnDestStorage"));
        Component dest = Ui.shown("NavSanDestination");
        select(dest, "m_jtblLuns", "CX2", "LUN 21");
        Ui.click((AbstractButton) Ui.field(dest, "m_jbutOK"));
        Ui.click((AbstractButton) Ui.field(panel, "btnApply"));
        Ui.click("Yes");
        Ui.click("OK");
        // Waits for the new throttle on the SANCopy1 item under LUN_4.
        Ui.waitFor(() -> item("LUN_4", "SANCopy1").contains("SessionThrottle=\"3\"") ? true : null);
        // The new destination is written with the throttle.
        assertTrue(item("LUN_4", "SANCopy1").contains("DestinationLunID=\"21\" DestinationStoreID=\"F4\""));
    }

    /** Selects the row whose first two cells are these. */
    static void select(Component owner, String table, String array, String lun) throws Exception {
        Ui.onEdt(() -> {
            JTable t = (JTable) Ui.field(owner, table);
            // The last row whose first two cells equal the given strings stays selected.
            for (int r = 0; r < t.getRowCount(); r++)
                if (array.equals(t.getValueAt(r, 0)) && lun.equals(t.getValueAt(r, 1))) t.setRowSelectionInterval(r, r);
            return null;
        });
    }

    @Test
    public void addSanCopyConnection() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("SG_w3k-240", "SAN Copy Connections...");
        Component conn = Ui.shown("NavSanConnection");
        Ui.click((AbstractButton) Ui.field(conn, "m_jbutOK"));
        Ui.click("Yes");
        // Answering Yes must add the CX1-spA node.
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "CX1-spA"));
        Ui.shown("NavSanMessageDialog");
    }

    @Test
    public void addSanCopyConnectionAnsweredNo() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("SG_w3k-240", "SAN Copy Connections...");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSanConnection"), "m_jbutOK"));
        Ui.click("No");
        // No must close the confirmation and add no node.
        Ui.waitFor(() -> Ui.find(NavSanConfirmDialog.class) == null ? true : null);
        assertTrue(Ui.node(Ui.storageTree(), "CX1-spA") == null);
    }

    @Test
    public void updateConnections() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("cx4-Bott-92", "Update Connections");
        Ui.click("OK");
        // Among the success dialogs, the one whose callType field reads updatedSANConnections is
        // the update's result.
        Component done = Ui.waitFor(() -> Ui.find(c -> c.getClass().getSimpleName().equals("NavSuccessErrorDialog")
                && "updatedSANConnections".equals(Ui.field(c, "callType"))));
        Ui.click((AbstractButton) Ui.field(done, "jOKButton"));
        // The update marks the F3 item with alias CX1.
        Ui.waitFor(() -> item("F3", "CX1").contains("SANConnection=\"updateSAN\"") ? true : null);
    }

    @Test
    public void copySettingsSameForBothSps() throws Exception {
        Ui.startAndLogin();
        popup("cx4-Bott-92", "tree_0_24", "SAN Copy Settings...");
        Component settings = Ui.shown("NavSanCopySettingsIview");
        // The settings frame's title names CX1.
        assertEquals("CX1 - SAN Copy Settings", ((javax.swing.JInternalFrame) settings).getTitle());
        Ui.click((AbstractButton) Ui.field(settings, "m_jchkSetSettings"));
        // Using one setting for both SPs disables the SP B sessions box.
        assertEquals(false, Ui.onEdt(() -> ((Component) Ui.field(settings, "m_jcmbSpbSessions")).isEnabled()));
    }

    @Test
    public void reportWizardWritesReport() throws Exception {
        Ui.startAndLogin();
        java.nio.file.Path home = java.nio.file.Files.createTempDirectory("report");
        String oldHome = System.getProperty("user.home");
        // Points user.home at a new temporary directory, where the report is expected; the old
        // value is restored in finally even when an assertion fails.
        System.setProperty("user.home", home.toString());
        try {
            Ui.menu("menu_6_4_1");
            Ui.shown("NavReportStartPanel");
            Ui.click("Next >");
            Ui.shown("NavStoragesystemReportPanel");
            // Selects the first installed-software row through the panel's static table.
            Ui.onEdt(() -> { com.lorriria.navisphere.client.customUI.snapview.Report.NavStoragesystemReportPanel.tblInstalledSoftware.setRowSelectionInterval(0, 0); return null; });
            Ui.click("Next >");
            Ui.shown("NavReportSourceLunPanel");
            Ui.click("Next >");
            Ui.shown("NavReportSummaryPanel");
            Ui.click("Next >");
            Ui.shown("NavReportResultPanel");
            Ui.click("Finish");
            // The report file is named after the storage system, inside the temporary home.
            java.nio.file.Path report = home.resolve("System Software Summary Cx3-40-BOTTOM.html");
            Ui.waitFor(() -> java.nio.file.Files.exists(report) ? true : null);
            assertTrue(Ui.read(report).contains("cx4-Bott-92"));
        } finally {
            System.setProperty("user.home", oldHome);
        }
    }

    @Test
    public void wizardDuplicateNameRefused() throws Exception {
        Ui.startAndLogin();
        wizardEdit();
        Component edit = Ui.shown("NavSessionEdit");
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(edit, "m_jtxtLabel")).setText("SANCopy1"); return null; });
        Ui.click((AbstractButton) Ui.field(edit, "m_jbutOk"));
        Ui.shown("NavSuccessErrorDialog");
        // The editor must stay open after a duplicate name is refused, so the label can be
        // changed.
        assertTrue(Ui.onEdt(() -> edit.isShowing()));
    }

    @Test
    public void spOwnersShown() throws Exception {
        Ui.startAndLogin();
        popup("cx4-Bott-92", "tree_0_23", "SAN Copy Summary...");
        Component view = Ui.shown("NavSANSessionSummaryIview");
        JTable sessions = (JTable) Ui.field(view, "m_jtblSessions");
        // Column 5 of the summary holds the session's SP owner.
        assertEquals("SP A", Ui.onEdt(() -> ((com.lorriria.navisphere.client.xml.NavTableDAO) sessions.getValueAt(0, 5)).getDisplayString()));
        popup("LUN 0 [0; RAID 5; FC]", "tree_3_26", "Create SAN Copy Session...");
        Component panel = Ui.shown("NavSanCreateSessionPanel");
        Ui.click((AbstractButton) Ui.field(panel, "btnDestStorage"));
        Component dest = Ui.shown("NavSanDestination");
        select(dest, "m_jtblLuns", "CX2", "LUN 21");
        // The owner column is found by its header in the view, so moving columns does not change
        // which cell is read.
        assertEquals("SP B", Ui.onEdt(() -> { JTable t = (JTable) Ui.field(dest, "m_jtblLuns"); return t.getValueAt(t.getSelectedRow(), t.getColumnModel().getColumnIndex("Current Owner")); }));
    }

    /** Renames this LUN through its properties, typing the name's last character as a key, and answers Yes. */
    static void renameLun(String lun, String newName) throws Exception {
        Ui.treePopup(lun, "tree_3_6");
        Component props = Ui.shown("NavLUNPropertyPanel");
        JTextComponent name = (JTextComponent) Ui.field(props, "txtLUNName");
        // Fails with an index exception on an empty name, because the last character is needed for
        // the key event.
        char last = newName.charAt(newName.length() - 1);
        Ui.onEdt(() -> {
            name.setText(newName);
            // The key press after setText lets the panel's key listeners see an edit.
            name.dispatchEvent(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.getExtendedKeyCodeForChar(last), last));
            return null;
        });
        Ui.click((AbstractButton) Ui.field(props, "btnOK"));
        Ui.click("Yes");
    }

    @Test
    public void lunRenameAndMirrorKeepTheLunsSessions() throws Exception {
        Ui.startAndLogin();
        renameLun("LUN 0 [", "Data0");
        Ui.waitFor(() -> Ui.data(TREE).contains("alias=\"Data0\"") ? true : null);
        Ui.treePopup("LUN 4 [", "Create Remote Mirror...");
        Object mirror = Ui.field(Ui.shown("NavCreateRemoteMirrorFrame"), "panelCreateMirror");
        Ui.onEdt(() -> {
            JTextComponent mirrorName = (JTextComponent) Ui.field(mirror, "txtFieldName");
            // Presses the mouse in the mirror's name field before the name is set.
            mirrorName.dispatchEvent(new java.awt.event.MouseEvent(mirrorName, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            mirrorName.setText("M2");
            return null;
        });
        Ui.click((AbstractButton) Ui.field(mirror, "btnApply"));
        Ui.click("Yes");
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSuccessErrorDialog"), "jOKButton"));
        Ui.waitFor(() -> Ui.data(TREE).contains("id=\"M2\"") ? true : null);
        // Renaming LUN 0 must leave its session's item name unchanged.
        assertTrue(item("LUN_0", "Session1").contains(" name=\"Session1\""));
        // Mirroring LUN 4 must keep its session's name and state.
        assertTrue(item("LUN_4", "SANCopy1").contains(" name=\"SANCopy1 [Inactive]\""));
        assertTrue(Ui.node(Ui.storageTree(), "Session1") != null && Ui.node(Ui.storageTree(), "SANCopy1 [Inactive]") != null);
    }

    /** Fires the session's popup item and answers its confirmation with No, which closes it. */
    static void answeredNo(String command) throws Exception {
        Ui.treePopup(SESSION, command);
        Ui.click("No");
        // Waits until the confirmation has closed.
        Ui.waitFor(() -> Ui.find(NavSanConfirmDialog.class) == null ? true : null);
    }

    @Test
    public void noClosesStopPauseResumeConfirmation() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        // With the session started, No to Stop and No to Pause must leave it running. The session
        // is then paused for real, so the Resume prompt can be answered No.
        answeredNo("tree_17_2");
        answeredNo("tree_17_3");
        confirmed("tree_17_3");
        answeredNo("tree_17_4");
    }

    @Test
    public void resumeMovesTheProgressAgain() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        confirmed("tree_17_3");
        // Gives the paused session 1.5 s before its progress is recorded.
        Thread.sleep(1500);
        javax.swing.JProgressBar bar = (javax.swing.JProgressBar) Ui.field(statusPanel(), "m_progressBar");
        int paused = bar.getValue();
        confirmed("tree_17_4");
        // After Resume the bar must pass the value it held while paused.
        Ui.waitFor(() -> bar.getValue() > paused ? true : null);
    }

    /** A paused session's threads, in its status panel and in the copy's status frame, wait for Resume without spinning. */
    @Test
    public void pausedSessionLeavesTheProcessorFree() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        // Finds the copy's status frame among the desktop's frames.
        Object copy = Ui.waitFor(() -> { for (Object f : com.lorriria.navisphere.client.framework.NavMainApplet.desktop.getAllFrames()) if (f instanceof NavSanStatus) return f; return null; });
        confirmed("tree_17_3");
        java.lang.management.ThreadMXBean threads = java.lang.management.ManagementFactory.getThreadMXBean();
        for (Object owner : new Object[] { statusPanel(), copy }) {
            // Reads each owner's thread field t and its CPU time in nanoseconds.
            long id = ((Thread) Ui.field(owner, "t")).getId(), before = threads.getThreadCpuTime(id);
            Thread.sleep(1000);
            // Over one second, each thread may use at most 250 ms of CPU.
            assertTrue(threads.getThreadCpuTime(id) - before < 250_000_000L);
        }
    }

    /** A session run to its end (about 50 s) starts over when started again, in its status window and in the copy's status frame. */
    @Test
    public void completedSessionRunsAgain() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        Ui.waitFor(() -> statusPanel());
        Object copy = Ui.waitFor(() -> { for (Object f : com.lorriria.navisphere.client.framework.NavMainApplet.desktop.getAllFrames()) if (f instanceof NavSanStatus) return f; return null; });
        java.util.concurrent.Callable<String> copyText = () -> ((javax.swing.JLabel) Ui.field(copy, "m_jlblSessionValue")).getText();
        // Polls once a second for up to 90 s until both the status window and the copy frame read
        // Complete.
        for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end; Thread.sleep(1000))
            if ("Complete".equals(statusText()) && "Complete".equals(Ui.onEdt(copyText))) break;
        assertEquals(100, ((javax.swing.JProgressBar) Ui.field(statusPanel(), "m_progressBar")).getValue()); // nothing runs on under "Complete"
        // The node label now ends in the completed state, so the prefix without the bracket is
        // used.
        Ui.treePopup("SANCopy1 ", "tree_17_1");
        Ui.click("Yes");
        Thread.sleep(1500);
        // After 1.5 s, both views must report Active again.
        assertEquals("Active", statusText());
        assertEquals("Active", Ui.onEdt(copyText));
    }

    /** Ends the session's registered status window and opens Status... afresh, so a new window is built for the session's state. */
    static Object freshStatusWindow() throws Exception {
        Object old = statusPanel();
        // Stops the old panel on the event thread and removes its registration, so Status must
        // build a new panel.
        Ui.onEdt(() -> { ((NavSanSessionStatusPanel) old).stop1(); com.lorriria.navisphere.client.common.CommonUtility.m_s_hmapStatusData.remove("SANCopy1"); return null; });
        Ui.treePopup(SESSION, "tree_17_6");
        // Waits until the registered panel is a different object from the old one.
        return Ui.waitFor(() -> statusPanel() != old ? statusPanel() : null);
    }

    /** A status window opened on a running session offers its Pause and Stop. */
    @Test
    public void statusWindowOfActiveSessionOffersPauseAndStop() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        Ui.waitFor(() -> statusPanel());
        Object status = freshStatusWindow();
        // Reads both buttons' states on the event thread.
        assertTrue(Ui.onEdt(() -> ((Component) Ui.field(status, "m_btnPause")).isEnabled() && ((Component) Ui.field(status, "m_btnStop")).isEnabled()));
    }

    /** A status window opened on a paused session runs the session on after its Resume. */
    @Test
    public void statusWindowOfPausedSessionResumes() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        confirmed("tree_17_3");
        Object status = freshStatusWindow();
        AbstractButton resume = (AbstractButton) Ui.field(status, "m_btnResume");
        // Resume becomes enabled only after the new window has read the paused state, so the test
        // waits for it.
        Ui.waitFor(() -> resume.isEnabled() ? true : null);
        Ui.click(resume);
        Ui.click("Yes");
        javax.swing.JProgressBar bar = (javax.swing.JProgressBar) Ui.field(status, "m_progressBar");
        // The bar must pass 30, showing that the session runs on.
        Ui.waitFor(() -> bar.getValue() > 30 ? true : null);
        assertEquals("Active", statusText());
    }

    /** The status window of a session whose source LUN is named with a '-' still shows all its tabs. */
    @Test
    public void statusWindowOfSessionOnHyphenatedLun() throws Exception {
        Ui.startAndLogin();
        // Renames the session's source LUN to a name with a hyphen.
        renameLun("LUN 4 [", "Src-4");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "Src-4 "));
        Ui.treePopup(SESSION, "tree_17_6");
        Object status = Ui.field(Ui.shown("NavSanSessionStatusFrame"), "ssp");
        // The status panel's tabbed pane must hold all four tabs.
        assertEquals(4, (int) Ui.onEdt(() -> ((javax.swing.JTabbedPane) Ui.field(status, "m_navtab")).getTabCount()));
    }

    @Test
    public void markAskedThenUnmarked() throws Exception {
        Ui.startAndLogin();
        com.lorriria.navisphere.client.common.CommonUtility.m_s_hmapStatusData.remove("SANCopy1"); // an earlier test's window
        String popups = "treepopup/navipopupmenu.xml";
        popup(SESSION, "tree_17_5_1", "Mark");
        Ui.click("No");
        // No must neither change the popups file nor register a status window.
        assertTrue(!Ui.data(popups).contains("Unmark") && statusPanel() == null);
        popup(SESSION, "tree_17_5_1", "Mark");
        Ui.click("Yes");
        // After Yes, the popups file holds an enabled Unmark entry.
        Ui.waitFor(() -> Ui.data(popups).contains("alias=\"Unmark\" enable=\"true\"") ? true : null);
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSanMessageDialog"), "jOKButton"));
        popup(SESSION, "tree_17_5_1", "Unmark");
        Ui.click("Yes");
        Ui.waitFor(() -> Ui.data(popups).contains("Unmark") ? null : true);
        Ui.click((AbstractButton) Ui.field(Ui.shown("NavSanMessageDialog"), "jOKButton"));
        // Unmark must set the status panel's flag back to 0.
        assertEquals(0, Ui.field(statusPanel(), "g_flag")); // the status window shows it unmarked
    }

    @Test
    public void sessionPropertiesOpenWholeAfterApply() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_10");
        Component panel = Ui.shown("NavSanPropertiesSessionPanel");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(panel, "cmbSessionThrottle")).setSelectedItem("3"); return null; });
        Ui.click((AbstractButton) Ui.field(panel, "btnApply"));
        Ui.click("Yes");
        Ui.click("OK");
        // Cancel closes the properties after the apply.
        Ui.click((AbstractButton) Ui.field(panel, "btnCancel"));
        Ui.treePopup(SESSION, "tree_17_10");
        // Reopening must give a new panel, and its OK button must be shown.
        Component again = Ui.waitFor(() -> Ui.find(c -> c instanceof NavSanPropertiesSessionPanel && c != panel));
        assertTrue(Ui.onEdt(() -> ((Component) Ui.field(again, "btnOK")).isShowing()));
    }

    @Test
    public void removeSessionThatHasRun() throws Exception {
        Ui.startAndLogin();
        confirmed("tree_17_1");
        confirmed("tree_17_2");
        // A stopped session's node shows [Stopped], and that node is the one removed.
        Ui.treePopup("SANCopy1 [Stopped]", "tree_17_7");
        Ui.click("Yes");
        Ui.click("OK");
        Ui.waitFor(() -> Ui.node(Ui.storageTree(), "SANCopy1 [") == null ? true : null);
        Ui.waitFor(() -> Ui.data(TREE).contains("SANCopy1") ? null : true);
    }

    /** The status window's throttle list reads 1 to 10; Apply of its last entry takes, as the session's properties then show. */
    @Test
    public void statusThrottleListAppliesItsLastEntry() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_6");
        Object status = Ui.field(Ui.shown("NavSanSessionStatusFrame"), "ssp");
        javax.swing.JComboBox<?> throttle = (javax.swing.JComboBox<?>) Ui.field(status, "m_cmbThrottle");
        // Joins every throttle item with a trailing space, then selects the last item, all on the
        // event thread.
        assertEquals("1 2 3 4 5 6 7 8 9 10 ", Ui.onEdt(() -> {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < throttle.getItemCount(); i++) items.append(throttle.getItemAt(i)).append(' ');
            throttle.setSelectedIndex(throttle.getItemCount() - 1);
            return items.toString();
        }));
        Ui.click((AbstractButton) Ui.field(status, "m_btnApply"));
        Ui.click("Yes");
        Ui.treePopup(SESSION, "tree_17_10");
        // The session's properties must show the applied throttle, 10.
        assertEquals("10", ((javax.swing.JComboBox<?>) Ui.field(Ui.shown("NavSanPropertiesSessionPanel"), "cmbSessionThrottle")).getSelectedItem());
        com.lorriria.navisphere.client.common.CommonUtility.m_s_hmapStatusData.remove("SANCopy1"); // its fast window stays registered for the next tests
    }

    /** A throttle answered No keeps the speed, and the session's properties still show its stored throttle. */
    @Test
    public void statusThrottleAnsweredNoKeepsSpeed() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_6");
        Object status = Ui.field(Ui.shown("NavSanSessionStatusFrame"), "ssp");
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(status, "m_cmbThrottle")).setSelectedItem("10"); return null; });
        Ui.click((AbstractButton) Ui.field(status, "m_btnApply"));
        Ui.click("No");
        Ui.waitFor(() -> Ui.find(NavSanConfirmDialog.class) == null ? true : null);
        // After No, the speed step stays 1.
        assertEquals(1, Ui.field(status, "increment"));
        Ui.treePopup(SESSION, "tree_17_10");
        // The stored throttle stays 6.
        assertEquals("6", ((javax.swing.JComboBox<?>) Ui.field(Ui.shown("NavSanPropertiesSessionPanel"), "cmbSessionThrottle")).getSelectedItem());
        com.lorriria.navisphere.client.common.CommonUtility.m_s_hmapStatusData.remove("SANCopy1");
    }

    /** A lower throttle applied after a higher one slows the session down again. */
    @Test
    public void statusLowerThrottleSlowsAgain() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup(SESSION, "tree_17_6");
        Object status = Ui.field(Ui.shown("NavSanSessionStatusFrame"), "ssp");
        javax.swing.JComboBox<?> throttle = (javax.swing.JComboBox<?>) Ui.field(status, "m_cmbThrottle");
        // Applies 10 and then 3, waiting each time for the confirmation to close.
        for (String value : new String[] { "10", "3" }) {
            Ui.onEdt(() -> { throttle.setSelectedItem(value); return null; });
            Ui.click((AbstractButton) Ui.field(status, "m_btnApply"));
            Ui.click("Yes");
            Ui.waitFor(() -> Ui.find(NavSanConfirmDialog.class) == null ? true : null);
        }
        // After the lower throttle, the speed step falls back to 1.
        assertEquals(1, Ui.field(status, "increment"));
        com.lorriria.navisphere.client.common.CommonUtility.m_s_hmapStatusData.remove("SANCopy1");
    }

    @Test
    public void createFullSessionWithBandwidthThenStatus() throws Exception {
        Ui.startAndLogin();
        popup("LUN 0 [0; RAID 5; FC]", "tree_3_26", "Create SAN Copy Session...");
        Component panel = Ui.shown("NavSanCreateSessionPanel");
        // Sets a link bandwidth of 45 before createSession fires the same popup again.
        Ui.onEdt(() -> { ((javax.swing.JComboBox<?>) Ui.field(panel, "cmbLinkBand")).setSelectedItem("45"); return null; });
        createSession("Copy2");
        JTable dest = (JTable) Ui.field(panel, "tblDestination");
        // The destination is read from the panel fetched first, so createSession must have filled
        // that same panel. The column is found by its header.
        assertEquals("CX2", ((com.lorriria.navisphere.client.xml.NavTableDAO) dest.getValueAt(0, dest.getColumnModel().getColumnIndex("Storage System"))).getDisplayString());
        Ui.click("Yes");
        Ui.click("OK");
        // The bandwidth set before createSession must be written for the new session.
        Ui.waitFor(() -> item("LUN_0", "Copy2").contains("LinkBandwidth=\"45\"") ? true : null);
        Ui.treePopup("Copy2 ", "tree_17_6");
        Object status = Ui.field(Ui.shown("NavSanSessionStatusFrame"), "ssp");
        // The new session's status window must show its OK button.
        assertTrue(Ui.onEdt(() -> ((Component) Ui.field(status, "m_btnOk")).isShowing()));
    }
}
