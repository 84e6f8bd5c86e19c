/*
 * Drives the program's Swing shell end to end through the Ui helper. Each test starts the program,
 * or starts it and logs in as admin, then acts by clicking buttons and menu items found by field
 * name, text or action command. It asserts on NavMainApplet's static menu bar, desktop and
 * LOGIN_MODE, and on files the program writes. Registration tests point installer.xml at a port
 * and sometimes run a stub server there that logs each request. The helpers at the end find frames
 * by exact class simple name, read the message dialog's text area and walk component trees,
 * including menu popups.
 */
package com.lorriria.navisphere.client.framework;

import static org.junit.Assert.*;

import com.lorriria.navisphere.client.Ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.*;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Test;

/** Start, registration, login, logout and the shell's own jobs, driven through the running program. */
public class StartTest {
    /**
     * Resolved against the working directory. Tests read it to check the isInstalled, tryCount and
     * isServerError attributes, and setServer rewrites its serverURLName.
     */
    static final Path INSTALLER = Paths.get("xmlbackup/Installer/installer.xml").toAbsolutePath();

    /**
     * Runs once after the last test. Each test calls a Ui start method itself rather than relying
     * on an earlier test's state.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    @Test
    public void loginShowsMenuBarAndStorageWindow() throws Exception {
        Ui.startAndLogin();
        assertNotNull(NavMainApplet.menuBar);
        assertNotNull(Ui.node(Ui.storageTree(), "cx4-Bott-92"));
        assertTrue(NavMainApplet.LOGIN_MODE.equals("OK"));
        // The storage window's tabbed pane has 3 tabs for admin. The security role gets only 1, as
        // eachRoleGetsItsMenusAndTabs checks.
        assertEquals(3, Ui.storageFrame().nttp.getTabCount());
        assertNotNull(Ui.storageFrame().nttp.hostTree.getModel().getRoot());
        assertNotNull(Ui.storageFrame().nttp.monitorTree.getModel().getRoot());
        assertTrue(Ui.applet().tbPanel.isVisible());
        assertTrue(Ui.applet().SmainPanel.isShowing());
        // The bottom bar shows the user, then the role and scope in brackets. After logout it
        // shows "Ready" instead.
        assertEquals("admin [Administrator - Global]", status());
    }

    /**
     * Starts and logs in again in the JVM where earlier tests already ran the program, and checks
     * that the storage tree is populated again.
     */
    @Test
    public void secondStartInSameJvm() throws Exception {
        Ui.startAndLogin();
        assertNotNull(Ui.node(Ui.storageTree(), "cx4-Top-90"));
    }

    // ---- registration

    @Test
    public void registrationSendsDetailsThenNextStartShowsLogin() throws Exception {
        // Port for the stub server. The stub gets the port and the log path as its two arguments,
        // and the log collects each request it receives.
        int port = freePort();
        Path log = Files.createTempFile("registrations", ".log");
        stubs.RegistrationServer.main(new String[] { "" + port, log.toString() });
        // With false, the registration form (NavInstallerDetailsPanel) comes up instead of the
        // login panel, as fillRegistration's lookup of that form relies on.
        Ui.start(false);
        // Must follow Ui.start; writing the URL before starting would not survive the start.
        setServer("http://localhost:" + port + "/navisphere");
        fillRegistration("Ann");
        Ui.click("Activate Now");
        JInternalFrame done = dialog();
        assertEquals("Registration Success.", text(done));
        press(done, "jOKButton");
        Ui.shown("NavLoginPanel");
        assertTrue(Ui.read(INSTALLER).contains("isInstalled=\"true@\""));
        String sent = Ui.read(log);
        // The stub's log has tab-separated fields. The check needs the POST line and the first
        // name and e-mail that fillRegistration derived from "Ann".
        assertTrue(sent, sent.contains("TRUE\tPOST") && sent.contains("FirstName=Ann") && sent.contains("Email=ann@example.com"));
        // After a restart the login panel comes up directly, and no registration form exists
        // anywhere in the component tree.
        Ui.restart();
        Ui.shown("NavLoginPanel");
        assertNull(Ui.find(c -> c instanceof NavInstallerDetailsPanel));
    }

    @Test
    public void registrationWithEmptyFirstNameShowsItsError() throws Exception {
        // The form is left blank, so validation stops at the first name before any request is
        // sent. installer.xml keeps tryCount at 0.
        Ui.start(false);
        Component form = Ui.shown("NavInstallerDetailsPanel");
        Ui.click("Activate Now");
        JInternalFrame error = dialog();
        assertTrue(text(error), text(error).contains("First Name Should Not be Empty"));
        press(error, "jOKButton");
        assertTrue(form.isShowing());
        assertNull(Ui.find(c -> c instanceof NavLoginPanel));
        assertTrue(Ui.read(INSTALLER).contains("isInstalled=\"false\" tryCount=\"0\""));
    }

    @Test
    public void registrationWithoutServerWarnsThenLoginAndKeepsDetails() throws Exception {
        Ui.start(false);
        // A port freshly found free has nothing listening on it, so the activation request fails.
        setServer("http://localhost:" + freePort() + "/navisphere");
        fillRegistration("Bob");
        Ui.click("Activate Now");
        JInternalFrame warning = dialog();
        assertEquals("Registration Failed", text(warning));
        Ui.click("Register Later");
        Ui.shown("NavLoginPanel");
        String xml = Ui.read(INSTALLER);
        // The failed attempt is recorded: the server error flag, the typed first name, and
        // tryCount raised from 0 to 1.
        assertTrue(xml, xml.contains("isServerError=\"true\"") && xml.contains("firstName=\"Bob\"") && xml.contains("tryCount=\"1\""));
        Ui.restart();
        // Because registration did not succeed, a restart shows the form again, filled from the
        // saved details.
        Component form = Ui.shown("NavInstallerDetailsPanel");
        assertEquals("Bob", ((JTextComponent) Ui.field(form, "txtFirstName")).getText());
    }

    @Test
    public void registrationKeepsTypedReasonAndTakesEmailWithTrailingSpace() throws Exception {
        int port = freePort();
        Path log = Files.createTempFile("registrations", ".log");
        stubs.RegistrationServer.main(new String[] { "" + port, log.toString() });
        Ui.start(false);
        setServer("http://localhost:" + port + "/navisphere");
        fillRegistration("Cy");
        Component form = Ui.shown("NavInstallerDetailsPanel");
        JTextComponent reason = (JTextComponent) Ui.field(form, "txtOtherReason");
        // All these steps run in one task on the event thread, so no listener runs in between
        // them.
        Ui.onEdt(() -> {
            ((JComboBox<?>) Ui.field(form, "reasonComboBox")).setSelectedItem("Others");
            // Focus-gained is delivered straight to the field's listeners to stand for the user
            // returning. The assertion at the end shows that this keeps the typed reason rather
            // than resetting it.
            reason.setText("Evaluation");
            // the user leaves the field and comes back to it
            for (java.awt.event.FocusListener l : reason.getFocusListeners()) l.focusGained(new java.awt.event.FocusEvent(reason, java.awt.event.FocusEvent.FOCUS_GAINED));
            ((JTextComponent) Ui.field(form, "txtEmailId")).setText("cy@example.com ");
            return null;
        });
        Ui.click("Activate Now");
        assertEquals("Registration Success.", text(dialog()));
        String sent = Ui.read(log);
        // The log must carry the reason typed under "Others" and the address entered with the
        // trailing space.
        assertTrue(sent, sent.contains("Reason=Evaluation") && sent.contains("Email=cy@example.com"));
    }

    // ---- login

    @Test
    public void eachRoleGetsItsMenusAndTabs() throws Exception {
        Ui.start();
        // Rewrites the manager's menu definition before logging in as manager. The renamed Help
        // menu then shows that this file is read at login.
        Files.write(Ui.dataFile("menu/navimanagermenu.xml").toPath(),
                Ui.data("menu/navimanagermenu.xml").replace("alias=\"Help\"", "alias=\"Manager Help\"").getBytes(StandardCharsets.UTF_8));
        loginAs("manager");
        assertEquals("manager [Manager - Global]", status());
        // Menu index 5 is Help, and index 3 is visible for manager but hidden for security.
        assertEquals("Manager Help", NavMainApplet.menuBar.getMenu(5).getText());
        assertTrue(NavMainApplet.menuBar.getMenu(3).isVisible());

        // Each role gets a fresh start, so nothing left from the previous login affects the next
        // check.
        Ui.start();
        loginAs("monitor");
        assertEquals("monitor [Monitor - Local]", status());
        assertEquals(3, Ui.storageFrame().nttp.getTabCount());
        assertTrue(Ui.applet().SmainPanel.isShowing());

        Ui.start();
        loginAs("security");
        assertEquals("security [Security Administrator - Global]", status());
        // Security sees neither menu 3 nor the side-bar main panel, and gets a single "Storage"
        // tab.
        assertFalse(NavMainApplet.menuBar.getMenu(3).isVisible());
        assertFalse(Ui.applet().SmainPanel.isShowing());
        assertEquals(1, Ui.storageFrame().nttp.getTabCount());
        assertEquals("Storage", Ui.storageFrame().nttp.getTitleAt(0));
    }

    @Test
    public void wrongPasswordShowsErrorAndKeepsLogin() throws Exception {
        Ui.start();
        // Wrong password for admin. The error stays on the login panel rather than closing it.
        Ui.login("admin", "nimda");
        JInternalFrame error = dialog();
        assertEquals("Login Failed", error.getTitle());
        assertTrue(text(error).startsWith("The user name or password is incorrect."));
        press(error, "jOKButton");
        assertTrue(Ui.shown("NavLoginPanel").isShowing());
        // the password's letter case counts
        Ui.login("admin", "ADMIN");
        press(dialog(), "jOKButton");
        assertFalse("OK".equals(NavMainApplet.LOGIN_MODE));
        // No storage frame is created when the login fails.
        assertNull(Ui.storageFrame());
    }

    @Test
    public void cancelClearsTheDesktop() throws Exception {
        Ui.start();
        Component panel = Ui.shown("NavLoginPanel");
        // Cancelling the login leaves the desktop with no internal frames and LOGIN_MODE not "OK".
        press(panel, "jCancelButton");
        assertEquals(0, NavMainApplet.desktop.getAllFrames().length);
        assertFalse("OK".equals(NavMainApplet.LOGIN_MODE));
    }

    @Test
    public void logoutThenLoginAgain() throws Exception {
        Ui.startAndLogin();
        // menu_1_1 logs out: LOGIN_MODE becomes "", every frame closes, the toolbar and side panel
        // hide, and the status bar reads "Ready".
        Ui.menu("menu_1_1");
        assertEquals("", NavMainApplet.LOGIN_MODE);
        assertEquals(0, NavMainApplet.desktop.getAllFrames().length);
        assertFalse(Ui.applet().tbPanel.isVisible());
        assertFalse(Ui.applet().SmainPanel.isShowing());
        assertEquals("Ready", status());
        // log in again, first cancelled (the logged-out bar comes back), then for real
        Ui.menu("menulog_1_1");
        Component panel = Ui.shown("NavLoginPanel");
        assertEquals("", ((JTextComponent) Ui.field(panel, "jUseNameTextField")).getText());
        press(panel, "jCancelButton");
        assertEquals(0, NavMainApplet.desktop.getAllFrames().length);
        Ui.menu("menulog_1_1");
        Ui.login("admin", "admin");
        // Login finishes only once the storage frame exists, so the test waits for it before
        // checking LOGIN_MODE.
        Ui.waitFor(() -> Ui.storageFrame());
        assertEquals("OK", NavMainApplet.LOGIN_MODE);
        assertTrue(Ui.applet().tbPanel.isVisible());
        assertEquals("admin [Administrator - Global]", status());
        // the rebuilt toolbar: Storage, Help, Alerts
        Component[] buttons = Ui.applet().tbPanel.getComponents();
        // One Storage click adds a second NavInternalFrame. Help and Alerts are clicked twice
        // each, yet each leaves exactly one frame, so a repeat click does not open a duplicate.
        Ui.click((AbstractButton) buttons[0]);
        assertEquals(2, count("NavInternalFrame"));
        Ui.click((AbstractButton) buttons[1]);
        Ui.click((AbstractButton) buttons[1]);
        assertEquals(1, count("NavHelpNavigatorFrame"));
        Ui.click((AbstractButton) buttons[2]);
        Ui.click((AbstractButton) buttons[2]);
        assertEquals(1, count("NavAlertFrame"));
    }

    // ---- shell jobs

    @Test
    public void newStorageWindowWithItsFilters() throws Exception {
        Ui.startAndLogin();
        // menu_1_3 opens another storage window. It becomes the selected frame at x = 0, its first
        // combo box has more than one filter entry, and its tree is loaded.
        Ui.menu("menu_1_3");
        assertEquals(2, count("NavInternalFrame"));
        JInternalFrame second = NavMainApplet.desktop.getSelectedFrame();
        assertTrue(second.getTitle().startsWith("Storage Window"));
        assertEquals(0, second.getX());
        assertTrue(all(second, JComboBox.class).get(0).getItemCount() > 1);
        assertNotNull(Ui.node(((NavInternalFrame) second).nttp.storageTree, "cx4-Top-90"));
    }

    @Test
    public void toolbarHidesAndShows() throws Exception {
        Ui.startAndLogin();
        // menu_2_1 toggles the toolbar. Its menu item carries an icon only while the toolbar is
        // shown.
        Ui.menu("menu_2_1");
        assertFalse(Ui.applet().tbPanel.isVisible());
        // The item is searched across the menu bar and its submenus by action command.
        JMenuItem item = Ui.waitFor(() -> item("menu_2_1"));
        assertNull(item.getIcon());
        Ui.menu("menu_2_1");
        assertTrue(Ui.applet().tbPanel.isVisible());
        assertNotNull(item.getIcon());
    }

    @Test
    public void windowMenuCascadesTilesListsAndClosesAll() throws Exception {
        Ui.startAndLogin();
        Ui.menu("menu_1_3");
        // With the second storage window and About open, the desktop holds 3 frames.
        Ui.menu("menu_5_3");
        JMenu window = NavMainApplet.menuBar.getMenu(4);
        // windowList joins item texts with "|", so the pattern checks that About and two Storage
        // Window entries are listed in the Window menu (index 4).
        assertTrue(windowList(window).matches(".*About.*") && windowList(window).matches(".*Storage Window.*Storage Window.*"));
        JInternalFrame[] f = NavMainApplet.desktop.getAllFrames();
        assertEquals(3, f.length);
        // Cascade: in getAllFrames order, each frame sits 25 px right of and below the next. For
        // example, if f[1] is at (0,0), f[0] is at (25,25).
        Ui.menu("menu_4_1");
        assertEquals(f[1].getX() + 25, f[0].getX());
        assertEquals(f[1].getY() + 25, f[0].getY());
        Ui.menu("menu_4_2");
        // Tiling uses the height of the desktop's parent, not the desktop itself. Each frame gets
        // the full height and the frames are spread left to right in array order.
        int h = NavMainApplet.desktop.getParent().getHeight();
        for (JInternalFrame x : f) assertEquals(h, x.getHeight());
        assertTrue(f[0].getX() < f[1].getX() && f[1].getX() < f[2].getX());
        // The other tiling gives each frame the full width of the desktop's parent and stacks the
        // frames top to bottom.
        Ui.menu("menu_4_3");
        int w = NavMainApplet.desktop.getParent().getWidth();
        for (JInternalFrame x : f) assertEquals(w, x.getWidth());
        assertTrue(f[0].getY() < f[1].getY() && f[1].getY() < f[2].getY());
        // menu_4_4 closes every frame and also removes its entry from the Window menu.
        Ui.menu("menu_4_4");
        assertEquals(0, NavMainApplet.desktop.getAllFrames().length);
        assertFalse(windowList(window).contains("About"));
    }

    @Test
    public void helpAndAboutLoggedInAndOut() throws Exception {
        Ui.startAndLogin();
        // Each Help and About item is chosen twice, and each still yields one frame. The help pane
        // must hold an HTML body.
        Ui.menu("menu_5_1");
        Ui.menu("menu_5_1");
        assertEquals(1, count("NavHelpNavigatorFrame"));
        Component help = Ui.shown("NavHelpNavigatorFrame");
        String page = ((javax.swing.JEditorPane) Ui.field(help, "htmlPane")).getText();
        assertTrue(page, page.toLowerCase().contains("<body"));
        Ui.menu("menu_5_3");
        Ui.menu("menu_5_3");
        assertEquals(1, count("NavHelpAboutFrame"));
        // After logout, the logged-out menu's Help Topics and About items open the same frame
        // classes.
        Ui.menu("menu_1_1");
        Ui.menu("menulog_5_1");
        assertEquals("Help Topics", ((JInternalFrame) Ui.shown("NavHelpNavigatorFrame")).getTitle());
        Ui.menu("menulog_5_3");
        assertEquals("About", ((JInternalFrame) Ui.shown("NavHelpAboutFrame")).getTitle());
    }

    @Test
    public void refreshShowsWaitCursorThenRepaints() throws Exception {
        Ui.startAndLogin();
        // The refresh sets a wait cursor on the tree and then restores the default one.
        Ui.menu("menu_3_15");
        // The supplier gives null until the condition holds, the form used with Ui.waitFor
        // throughout to wait for a state.
        Ui.waitFor(() -> Ui.storageTree().getCursor().getType() == Cursor.WAIT_CURSOR ? true : null);
        Ui.waitFor(() -> Ui.storageTree().getCursor().getType() == Cursor.DEFAULT_CURSOR ? true : null);
        assertNotNull(Ui.node(Ui.storageTree(), "cx4-Top-90"));
    }

    @Test
    public void menu34ShowsItsMessage() throws Exception {
        Ui.startAndLogin();
        // menu_3_4 only shows a message dialog titled "Analyzer", and OK hides it.
        Ui.menu("menu_3_4");
        JInternalFrame msg = dialog();
        assertEquals("Analyzer", msg.getTitle());
        assertEquals("The Analyzer is not available.", text(msg));
        press(msg, "jOKButton");
        assertFalse(msg.isVisible());
    }

    @Test
    public void toolbarStorageHelpAlertsDetailsExportFilter() throws Exception {
        Ui.startAndLogin();
        ToolBarPanel bar = Ui.applet().tbPanel;
        // The toolbar buttons are reached by field name here, unlike the index-based clicks in
        // logoutThenLoginAgain.
        press(bar, "btnStorage");
        assertEquals(2, count("NavInternalFrame"));
        press(bar, "btnHelp");
        press(bar, "btnHelp");
        assertEquals(1, count("NavHelpNavigatorFrame"));
        press(bar, "btnAlert");
        press(bar, "btnAlert");
        assertEquals(1, count("NavAlertFrame"));
        JInternalFrame alerts = (JInternalFrame) Ui.shown("NavAlertFrame");
        JTable table = (JTable) Ui.field(alerts, "tblInstalledSoftware");
        // The alerts table has 4 rows. A row must be selected before "Details.." opens
        // NavAlertdetailspanel.
        assertEquals(4, table.getRowCount());
        Ui.onEdt(() -> { table.setRowSelectionInterval(0, 0); return null; });
        Ui.click("Details..");
        Component details = Ui.shown("NavAlertdetailspanel");
        // export: the chooser suggests solveit.txt in the home folder (pointed at a scratch one here)
        String home = System.getProperty("user.home");
        Path scratch = Files.createTempDirectory("home");
        System.setProperty("user.home", scratch.toString());
        try {
            press(details, "btnExport");
            JFileChooser fc = (JFileChooser) Ui.waitFor(() -> Ui.find(c -> c instanceof JFileChooser));
            File chosen = new File(scratch.toFile(), "alert.txt");
            // Queued with invokeLater rather than waited on, so this thread moves on to wait for
            // the "File Exported" dialog that the approval leads to.
            SwingUtilities.invokeLater(() -> { fc.setSelectedFile(chosen); fc.approveSelection(); });
            JInternalFrame done = dialog();
            assertEquals("File Exported", text(done));
            press(done, "jOKButton");
            assertTrue(Ui.read(chosen.toPath()).contains("Resolution"));
            // The export goes to the chosen file only; the suggested solveit.txt is never written
            // in the scratch home.
            assertFalse(new File(scratch.toFile(), "solveit.txt").exists());
        } finally {
            System.setProperty("user.home", home);
        }
        // The Filter item is item 1 of the alerts frame's menu 1. Two clicks leave one
        // NavFilterFrame.
        JMenuItem filter = alerts.getJMenuBar().getMenu(1).getItem(1);
        assertEquals("Filter", filter.getText());
        Ui.click(filter);
        Ui.click(filter);
        assertEquals(1, count("NavFilterFrame"));
    }

    @Test
    public void alertDetailsExportTheAlertShown() throws Exception {
        Ui.startAndLogin();
        press(Ui.applet().tbPanel, "btnAlert");
        JTable table = (JTable) Ui.field(Ui.shown("NavAlertFrame"), "tblInstalledSoftware");
        // Details are opened for row 2, then the selection moves to row 0 before exporting. The
        // exported file must still name row 2's system, so the export follows the alert shown, not
        // the current selection.
        Ui.onEdt(() -> { table.setRowSelectionInterval(2, 2); return null; });
        Ui.click("Details..");
        Component details = Ui.shown("NavAlertdetailspanel");
        Ui.onEdt(() -> { table.setRowSelectionInterval(0, 0); return null; });
        press(details, "btnExport");
        JFileChooser fc = (JFileChooser) Ui.waitFor(() -> Ui.find(c -> c instanceof JFileChooser));
        File chosen = new File(Files.createTempDirectory("alert").toFile(), "alert.txt");
        SwingUtilities.invokeLater(() -> { fc.setSelectedFile(chosen); fc.approveSelection(); });
        assertEquals("File Exported", text(dialog()));
        assertTrue(Ui.read(chosen.toPath()).contains("CX3-40-TOP66"));
    }

    @Test
    public void alertDetailsAgainRestoresTheIconifiedDetails() throws Exception {
        Ui.startAndLogin();
        press(Ui.applet().tbPanel, "btnAlert");
        JTable table = (JTable) Ui.field(Ui.shown("NavAlertFrame"), "tblInstalledSoftware");
        Ui.onEdt(() -> { table.setRowSelectionInterval(0, 0); return null; });
        Ui.click("Details..");
        JInternalFrame details = (JInternalFrame) Ui.shown("NavAlertdetailspanel");
        // The details frame is iconified before "Details.." is clicked again.
        Ui.onEdt(() -> { details.setIcon(true); return null; });
        Ui.click("Details..");
        // The existing frame is reused: there is still only one, it is de-iconified, and it is at
        // position 0 of its layer, the front.
        assertEquals(1, count("NavAlertdetailspanel"));
        assertTrue(details.isShowing() && !details.isIcon());
        assertEquals(0, (int) Ui.onEdt(() -> NavMainApplet.desktop.getPosition(details)));
    }

    @Test
    public void sideBarEntriesOpenTheirWizards() throws Exception {
        Ui.startAndLogin();
        // section button, then the entries' icons and the wizard each opens
        String[][] entries = { { null, "SM_Allocate.gif", "NavRaidGroupWizardPanel" }, { null, "SM_Assign.gif", "NavStartAssignFrame" },
                { null, "SM_Exapnd.gif", "NavStartExpandFrame" }, { "btnReplica", "RP_SV_snapshots.gif", "NavSnapshotStartFrame" },
                { null, "RP_SV_Clones.gif", "NavClonesStartFrame" }, { null, "RP_SV_SANCopy.gif", "NavSanWizard" },
                { null, "RP_SV_MirrorView.gif", "NavMirrorViewWizard" }, { "btnReport", "RP_SV_Report.gif", "NavReportStartFrame" } };
        // The first side bar found in the main panel, searched depth-first.
        NavsideBarPanel bar = all(Ui.applet().SmainPanel, NavsideBarPanel.class).get(0);
        for (String[] e : entries) {
            if (e[0] != null) press(bar, e[0]);
            // Only a label that is showing counts, so icons of hidden sections are skipped.
            JLabel icon = Ui.waitFor(() -> all(bar, JLabel.class).stream()
                    .filter(l -> l.isShowing() && String.valueOf(l.getIcon()).endsWith(e[1])).findFirst().orElse(null));
            // A single MOUSE_CLICKED at (5,5) in the label, queued on the event thread. The loop
            // then waits for exactly one frame of the wizard's class.
            SwingUtilities.invokeLater(() -> icon.dispatchEvent(
                    new MouseEvent(icon, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
            Ui.waitFor(() -> frames(e[2]) == 1 ? true : null);
        }
    }

    @Test
    public void sideBarTitleOpensItsWizard() throws Exception {
        Ui.startAndLogin();
        NavsideBarPanel bar = all(Ui.applet().SmainPanel, NavsideBarPanel.class).get(0);
        press(bar, "btnReplica");
        // The title label is the one without an icon whose text names the Clones entry. Clicking
        // it opens the same wizard as that entry's icon.
        JLabel title = Ui.waitFor(() -> all(bar, JLabel.class).stream()
                .filter(l -> l.isShowing() && l.getIcon() == null && "Configure SnapView Clones".equals(l.getText())).findFirst().orElse(null));
        SwingUtilities.invokeLater(() -> title.dispatchEvent(
                new MouseEvent(title, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        Ui.waitFor(() -> frames("NavClonesStartFrame") == 1 ? true : null);
    }

    /** With the storage window iconified, a side-bar entry still finds the windows and opens its wizard. */
    @Test
    public void sideBarEntryOpensItsWizardWhileTheStorageWindowIsIconified() throws Exception {
        Ui.startAndLogin();
        // The storage window is iconified first; the entry must still open the RAID group wizard.
        Ui.onEdt(() -> { Ui.storageFrame().setIcon(true); return null; });
        NavsideBarPanel bar = all(Ui.applet().SmainPanel, NavsideBarPanel.class).get(0);
        JLabel icon = Ui.waitFor(() -> all(bar, JLabel.class).stream()
                .filter(l -> l.isShowing() && String.valueOf(l.getIcon()).endsWith("SM_Allocate.gif")).findFirst().orElse(null));
        SwingUtilities.invokeLater(() -> icon.dispatchEvent(
                new MouseEvent(icon, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        Ui.waitFor(() -> frames("NavRaidGroupWizardPanel") == 1 ? true : null);
    }

    @Test
    public void rightButtonReleaseShowsTreePopupWithSubmenuTexts() throws Exception {
        Ui.startAndLogin();
        JTree tree = Ui.storageTree();
        // Uses the node after cx4-Bott-92 among its siblings, and expands its parent so the row
        // has bounds to click.
        javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(Ui.waitFor(() -> Ui.node(tree, "cx4-Bott-92")).getNextSibling().getPath());
        // Runs on the event thread so the popup is read from MenuSelectionManager straight after
        // the release event is handled. The result is null if nothing is selected.
        JPopupMenu popup = Ui.onEdt(() -> {
            tree.expandPath(path.getParentPath());
            java.awt.Rectangle r = tree.getPathBounds(path);
            // A right-button release at the middle of the row's height, 5 px into its bounds, is
            // what opens the tree's popup.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                    r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON3));
            MenuElement[] sel = MenuSelectionManager.defaultManager().getSelectedPath();
            return sel.length > 0 ? (JPopupMenu) sel[0] : null;
        });
        assertNotNull(popup);
        assertTrue(all(popup, JMenuItem.class).stream().anyMatch(i -> "CHAP Management".equals(i.getText())));
        // Hides the popup so it does not stay open for later tests.
        Ui.onEdt(() -> { popup.setVisible(false); return null; });
    }

    // ---- helpers

    static void press(Object owner, String button) throws Exception {
        // Looks up the named field on owner, which may be a frame, panel or toolbar, and clicks it
        // as a button.
        Ui.click((AbstractButton) Ui.field(owner, button));
    }

    static String status() throws Exception {
        // The status text is the bottom bar's jLabel1, read on the event thread.
        return Ui.onEdt(() -> ((JLabel) Ui.field(Ui.applet().bbPanel, "jLabel1")).getText());
    }

    static void loginAs(String user) throws Exception {
        // In the test data each role's password equals its user name. The wait for the storage
        // frame marks the end of login.
        Ui.login(user, user);
        Ui.waitFor(() -> Ui.storageFrame());
    }

    static int count(String simpleName) throws Exception {
        // Runs frames on the event thread. Inside waitFor suppliers the tests call frames directly
        // instead.
        return Ui.onEdt(() -> frames(simpleName));
    }

    static int frames(String simpleName) {
        // Matches the exact simple class name, so subclasses with other names are not counted.
        return (int) Arrays.stream(NavMainApplet.desktop.getAllFrames()).filter(f -> f.getClass().getSimpleName().equals(simpleName)).count();
    }

    /** The message dialog (NavSuccessErrorDialog) showing on the desktop. */
    static JInternalFrame dialog() throws Exception {
        return (JInternalFrame) Ui.shown("NavSuccessErrorDialog");
    }

    static String text(JInternalFrame dialog) {
        return ((JTextArea) Ui.field(dialog, "jTextArea")).getText();
    }

    static JMenuItem item(String command) {
        // The first item anywhere in the menu bar, submenus included, whose action command
        // matches; null if none.
        return all(NavMainApplet.menuBar, JMenuItem.class).stream().filter(i -> command.equals(i.getActionCommand())).findFirst().orElse(null);
    }

    static String windowList(JMenu window) {
        // Starts from "", so the result begins with "|": two items A and B give "|A|B".
        return all(window.getPopupMenu(), JMenuItem.class).stream().map(JMenuItem::getText).reduce("", (a, b) -> a + "|" + b);
    }

    /**
     * Depth-first over root's descendants, root itself excluded. A JMenu's items belong to its
     * popup, so the popup is searched as well as the JMenu's own children.
     */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) out.add(type.cast(c));
            if (c instanceof JMenu) out.addAll(all(((JMenu) c).getPopupMenu(), type));
            if (c instanceof Container) out.addAll(all((Container) c, type));
        }
        return out;
    }

    static void fillRegistration(String first) throws Exception {
        Component form = Ui.shown("NavInstallerDetailsPanel");
        String[][] values = { { "txtFirstName", first }, { "txtLastName", "Lee" }, { "txtCompany", "Acme" },
                { "txtDepartment", "QA" }, { "txtEmailId", first.toLowerCase() + "@example.com" } };
        Ui.onEdt(() -> {
            for (String[] v : values) ((JTextComponent) Ui.field(form, v[0])).setText(v[1]);
            return null;
        });
    }

    /** Points the registration at this URL (serverURLName in installer.xml, which Ui.start has reset). */
    static void setServer(String url) throws Exception {
        // The regex rewrites every serverURLName attribute in installer.xml, whatever its value
        // was.
        String xml = Ui.read(INSTALLER).replaceAll("serverURLName=\"[^\"]*\"", "serverURLName=\"" + url + "\"");
        Files.write(INSTALLER, xml.getBytes(StandardCharsets.UTF_8));
    }

    static int freePort() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket closes on return, so the
        // stub server can bind that port.
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }
}
