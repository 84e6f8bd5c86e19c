/*
 * Drives the File > Domain and Tools menu jobs, user and password management, and connection
 * toggles in the storage and security trees, all through the running program. Before each test it
 * sets NavMainApplet.entry_UserManagement, starts the program and logs in as admin. Each test then
 * opens a window by menu action command, finds components by class or button text, and checks what
 * the program writes to users.xml, storeTree.xml and securityTree.xml. dialogMessage reads the
 * success/error dialog and also presses its OK, so tests call it each time such a dialog is
 * expected before going on.
 */
package com.lorriria.navisphere.client.framework.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/** The File and Tools menu jobs and the security tree, driven through the running program. */
public class AdminMenuTest {

    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    @Before
    public void fresh() throws Exception {
        // Set to true before startAndLogin, on every test.
        NavMainApplet.entry_UserManagement = true;
        Ui.startAndLogin();
    }

    // ---- helpers ----

    /** The first showing component of this type inside root (root included). */
    static <T extends Component> T in(Component root, Class<T> type) {
        // Checks root first, then its children depth-first, and returns the first match; null if
        // there is none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                T t = in(c, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The button with this text inside root. */
    static AbstractButton btn(Component root, String text) {
        // Needs an exact text match; the first such button in depth-first order is returned.
        if (root instanceof AbstractButton && text.equals(((AbstractButton) root).getText())) return (AbstractButton) root;
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                AbstractButton b = btn(c, text);
                if (b != null) return b;
            }
        }
        return null;
    }

    static void press(String frameClass, String text) throws Exception {
        Component f = Ui.shown(frameClass);
        // Waits until a button with that text appears inside the frame found by class name, then
        // clicks it.
        AbstractButton b = Ui.waitFor(() -> btn(f, text));
        Ui.click(b);
    }

    static void type(Object panel, String field, String text) throws Exception {
        JTextComponent t = (JTextComponent) Ui.field(panel, field);
        Ui.onEdt(() -> {
            // One key-typed event reaches the field's key listeners the way typing would. setText
            // then replaces the whole content, so the field ends up holding exactly text.
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'x'));
            t.setText(text);
            return null;
        });
    }

    /** The message of the showing success/error dialog; presses its OK. */
    static String dialogMessage() throws Exception {
        Component d = Ui.shown("NavSuccessErrorDialog");
        // The text is read before OK is pressed, while the dialog is still showing.
        String text = ((JTextComponent) Ui.field(d, "jTextArea")).getText();
        press("NavSuccessErrorDialog", "OK");
        return text;
    }

    static int rows(String frameClass) throws Exception {
        Component f = Ui.shown(frameClass);
        // Counts the rows of the first JTable inside the frame.
        return Ui.onEdt(() -> in(f, JTable.class).getRowCount());
    }

    static void relogin(String user, String pw) throws Exception {
        // Logs out through the File menu, reopens login from the logged-out menu, then logs in. It
        // does not wait for the login to finish.
        Ui.menu("menu_1_1");
        Ui.menu("menulog_1_1");
        Ui.login(user, pw);
    }

    static String user(String id) throws Exception {
        String xml = Ui.data("users/users.xml");
        // Plain text search on users.xml: the section from the id's opening tag up to, but not
        // including, "</user>". Returns null if the id is absent.
        int i = xml.indexOf("<user id=\"" + id + "\"");
        return i < 0 ? null : xml.substring(i, xml.indexOf("</user>", i));
    }

    static String connection(String id) throws Exception {
        return connection(id, "storeTree/storeTree.xml");
    }

    static String connection(String id, String file) throws Exception {
        // XPath over the data file. When no item has that id, the string result is empty.
        return javax.xml.xpath.XPathFactory.newInstance().newXPath().evaluate("//item[@id='" + id + "']/@connection",
                new org.xml.sax.InputSource(Ui.dataFile(file).toURI().toString()));
    }

    // ---- File > Domain ----

    @Test
    public void selectMaster() throws Exception {
        Ui.menu("menu_1_4_1");
        assertTrue(rows("NavSelectMasterFrame") > 0);
    }

    @Test
    public void configureDomain() throws Exception {
        Ui.menu("menu_1_4_2");
        assertEquals("Configure Domain", ((NavConfigureDomainFrame) Ui.shown("NavConfigureDomainFrame")).getTitle());
        Object p = in(Ui.shown("NavConfigureDomainFrame"), NavConfigureDomainPanel.class);
        // The Configure Domain panel's selected table starts with 2 rows, and OK closes the frame.
        assertEquals(2, ((JTable) Ui.field(p, "tblSelected")).getRowCount());
        press("NavConfigureDomainFrame", "OK");
        assertEquals(null, Ui.find(c -> c instanceof NavConfigureDomainFrame));
    }

    @Test
    public void domainStatus() throws Exception {
        Ui.menu("menu_1_4_4");
        assertTrue(rows("NavDomainStatusFrame") > 0);
    }

    @Test
    public void ntpShowsWritesAndReadsBack() throws Exception {
        Ui.menu("menu_1_4_5");
        // Opening NTP first shows a message dialog, which is dismissed before the frame is used.
        dialogMessage();
        NavNTPFrame frame = (NavNTPFrame) Ui.shown("NavNTPFrame");
        Object panel = in(frame, NavNTPPanel.class);
        // The field is formatted with spaces, so the spaces are removed before comparing to the
        // stored address.
        assertEquals("127.0.0.1", ((JTextComponent) Ui.field(panel, "txt1Row1")).getText().replace(" ", ""));
        assertEquals("navikey", ((JTextComponent) Ui.field(panel, "txt3Row1")).getText());
        type(panel, "txt1Row1", "10.0.0.5");
        assertEquals("10.0.0.5", ((JTextComponent) Ui.field(panel, "txt1Row1")).getText().replace(" ", ""));
        type(panel, "txt2Row1", "7");
        type(panel, "txt3Row1", "secret");
        press("NavNTPFrame", "Apply");
        press("NavPopConfirmDialog", "Yes");
        dialogMessage();
        String xml = Ui.data("storeTree/storeTree.xml");
        // storeTree.xml keeps the key ID and value with a trailing "_", while the reopened panel
        // at 674 shows them without it.
        assertTrue(xml.contains("NTPKeyID=\"7_\"") && xml.contains("NTPkeyValue=\"secret_\""));
        press("NavNTPFrame", "Cancel");
        Ui.menu("menu_1_4_5");
        dialogMessage();
        Object again = in(Ui.shown("NavNTPFrame"), NavNTPPanel.class);
        assertEquals("7", ((JTextComponent) Ui.field(again, "txt2Row1")).getText());
        assertEquals("secret", ((JTextComponent) Ui.field(again, "txt3Row1")).getText());
    }

    @Test
    public void ntpKeepsEnableAndIntervalItConfirms() throws Exception {
        Ui.menu("menu_1_4_5");
        dialogMessage();
        Object panel = in(Ui.shown("NavNTPFrame"), NavNTPPanel.class);
        // The interval combo box is a static field of NavNTPPanel, so it is read the same way
        // after reopening.
        Ui.onEdt(() -> { ((AbstractButton) Ui.field(panel, "severity")).setSelected(true); NavNTPPanel.hourtype.setSelectedItem("1 Day"); return null; });
        type(panel, "txt2Row1", "1");
        press("NavNTPFrame", "Apply");
        press("NavPopConfirmDialog", "Yes");
        dialogMessage();
        press("NavNTPFrame", "Cancel");
        Ui.menu("menu_1_4_5");
        dialogMessage();
        Object again = in(Ui.shown("NavNTPFrame"), NavNTPPanel.class);
        assertTrue(((AbstractButton) Ui.field(again, "severity")).isSelected());
        assertEquals("1 Day", NavNTPPanel.hourtype.getSelectedItem());
    }

    @Test
    public void ntpApplyThenNoWritesNothing() throws Exception {
        Ui.menu("menu_1_4_5");
        dialogMessage();
        type(in(Ui.shown("NavNTPFrame"), NavNTPPanel.class), "txt2Row1", "7");
        press("NavNTPFrame", "Apply");
        press("NavPopConfirmDialog", "No");
        // Answering No to the confirmation leaves the key ID at its stored "1_".
        assertTrue(Ui.data("storeTree/storeTree.xml").contains("NTPKeyID=\"1_\""));
    }

    // ---- Tools > Event monitor ----

    @Test
    public void newTemplateAdvancedShowsEventCodes() throws Exception {
        Ui.menu("menu_3_1_1");
        Component f = Ui.shown("NavCreateNewtemplateFrame");
        // The template frame has 4 tabs. Choosing explicit events comes before the Advanced
        // button, which opens the event code tree.
        assertEquals(4, Ui.onEdt(() -> in(f, javax.swing.JTabbedPane.class).getTabCount()).intValue());
        Ui.click((AbstractButton) Ui.field(f, "radioExplicitEvents"));
        Ui.click((AbstractButton) Ui.field(f, "btnAdvanced"));
        JTree tree = (JTree) Ui.field(in(Ui.shown("NavAdvancedEventCodeFrame"), NavAdvancedEventCodePanel.class), "eventTree");
        assertNotNull(Ui.node(tree, "0x6001 Disk faulted"));
    }

    @Test
    public void importTemplateOpensFileChooser() throws Exception {
        Ui.menu("menu_3_1_4");
        JFileChooser chooser = (JFileChooser) Ui.shown("JFileChooser");
        // Cancelled so the chooser does not stay open.
        Ui.onEdt(() -> { chooser.cancelSelection(); return null; });
    }

    @Test
    public void eventMonitorWizardPages() throws Exception {
        Ui.menu("menu_3_1_7");
        press("NavEventMonitorStartWizard", "Next >");
        Component type = Ui.shown("NavEventMonitorTypewizard");
        ((JTextComponent) Ui.field(type, "nameTextbox")).setText("");
        press("NavEventMonitorTypewizard", "Next >");
        dialogMessage();
        Ui.onEdt(() -> { ((JTextComponent) Ui.field(type, "nameTextbox")).setText("Template1"); return null; });
        press("NavEventMonitorTypewizard", "Next >");
        press("NavEventMonitorCMWizard", "Finish");
        // Finish closes every frame of the event monitor wizard.
        assertEquals(null, Ui.find(c -> c.getClass().getSimpleName().startsWith("NavEventMonitor")));
    }

    // ---- Tools > Security ----

    static Object changePassword(String old, String pw, String confirm) throws Exception {
        // Fills the old, new and confirm fields in one event-thread task, then presses OK. The
        // panel is returned for callers that need it.
        Ui.menu("menu_3_3_1");
        Object p = in(Ui.shown("NavChangePasswordFrame"), NavChangePasswordPanel.class);
        Ui.onEdt(() -> {
            ((JTextComponent) Ui.field(p, "txtFieldOldpw")).setText(old);
            ((JTextComponent) Ui.field(p, "txtFieldNewpw")).setText(pw);
            ((JTextComponent) Ui.field(p, "txtFieldConfirmpw")).setText(confirm);
            return null;
        });
        press("NavChangePasswordFrame", "OK");
        return p;
    }

    @Test
    public void changePasswordThenLoginWithIt() throws Exception {
        changePassword("admin", "newpw", "newpw");
        // Yes confirms the change and OK dismisses the result. users.xml then holds the new value
        // in its pwd entry, and a login with it succeeds.
        Ui.click("Yes");
        Ui.click("OK");
        assertTrue(user("admin").contains("name=\"pwd\" value=\"newpw\""));
        relogin("admin", "newpw");
        assertEquals("OK", Ui.waitFor(() -> "OK".equals(NavMainApplet.LOGIN_MODE) ? "OK" : null));
    }

    @Test
    public void changePasswordRefusesWrongOldAndMismatch() throws Exception {
        // A wrong old password is refused first. The mismatch case then leaves the stored password
        // as "admin".
        changePassword("wrong", "a", "a");
        assertEquals("The old password is incorrect.", dialogMessage());
        press("NavChangePasswordFrame", "Cancel");
        changePassword("admin", "a", "b");
        assertEquals("The new passwords do not match.", dialogMessage());
        assertTrue(user("admin").contains("name=\"pwd\" value=\"admin\""));
    }

    static NavUserManagementPanel users() throws Exception {
        Ui.menu("menu_3_3_2");
        return in(Ui.shown("NavUserManagementFrame"), NavUserManagementPanel.class);
    }

    static void fillUser(String name, String pw, String confirm, String role) throws Exception {
        // A null password leaves both password fields untouched, and a null role leaves the role
        // combo box as it is.
        Object p = in(Ui.shown("NavAddUserFrame"), NavAddUserPanel.class);
        Ui.onEdt(() -> {
            ((JTextComponent) Ui.field(p, "txtFieldUser")).setText(name);
            if (pw != null) ((JTextComponent) Ui.field(p, "txtFieldPW")).setText(pw);
            if (pw != null) ((JTextComponent) Ui.field(p, "txtFieldConfirmPW")).setText(confirm);
            if (role != null) ((javax.swing.JComboBox<?>) Ui.field(p, "cmbRole")).setSelectedItem(role);
            return null;
        });
        press("NavAddUserFrame", "OK");
    }

    static void selectRow(NavUserManagementPanel p, int row) throws Exception {
        Ui.onEdt(() -> { p.tblUser.setRowSelectionInterval(row, row); return null; });
    }

    @Test
    public void addUserThenLoginAsIt() throws Exception {
        NavUserManagementPanel p = users();
        // The test data starts with 4 users; adding one gives 5 rows and a users.xml entry.
        assertEquals(4, rows("NavUserManagementFrame"));
        Ui.click(p.btnAdd);
        fillUser("newbie", "npw", "npw", null);
        Ui.click("Yes");
        dialogMessage();
        assertEquals(5, p.tblUser.getRowCount());
        assertNotNull(user("newbie"));
        relogin("newbie", "npw");
        assertEquals("OK", Ui.waitFor(() -> "OK".equals(NavMainApplet.LOGIN_MODE) ? "OK" : null));
    }

    @Test
    public void modifyUserRole() throws Exception {
        NavUserManagementPanel p = users();
        // Row 1 is the manager user. Only its role changes, to Monitor.
        selectRow(p, 1);
        Ui.click(p.btnModify);
        fillUser("manager", null, null, "Monitor");
        Ui.click("Yes");
        dialogMessage();
        assertTrue(user("manager").contains("name=\"role\" value=\"Monitor\""));
    }

    @Test
    public void modifyUserRefusesEmptyPassword() throws Exception {
        NavUserManagementPanel p = users();
        selectRow(p, 1);
        Ui.click(p.btnModify);
        // Empty passwords stop the modify with an error. Once events settle, no password
        // confirmation frame appears and the stored password is unchanged.
        fillUser("manager", "", "", null);
        assertEquals("Please Enter the Password", dialogMessage());
        Ui.idle();
        assertEquals(null, Ui.find(c -> c instanceof NavChangePasswordConfirm));
        assertTrue(user("manager").contains("name=\"pwd\" value=\"manager\""));
    }

    @Test
    public void deleteUserAfterConfirmation() throws Exception {
        NavUserManagementPanel p = users();
        // Row 2 is the monitor user. After the confirmation its entry is gone and 3 rows remain.
        selectRow(p, 2);
        Ui.click(p.btnDelete);
        press("NavConfirmDialog", "Yes");
        dialogMessage();
        assertEquals(null, user("monitor"));
        assertEquals(3, p.tblUser.getRowCount());
    }

    @Test
    public void firstUserIsProtected() throws Exception {
        NavUserManagementPanel p = users();
        selectRow(p, 0);
        // With row 0 selected, neither Delete nor Modify is enabled.
        assertFalse(p.btnDelete.isEnabled() || p.btnModify.isEnabled());
    }

    @Test
    public void addUserRefusesEmptyNameAndMismatch() throws Exception {
        NavUserManagementPanel p = users();
        Ui.click(p.btnAdd);
        // The same add frame takes both attempts: the empty name is refused first, then the
        // mismatch, and neither creates a user.
        fillUser("", "x", "x", null);
        assertEquals("Enter a user name.", dialogMessage());
        fillUser("someone", "x", "y", null);
        assertEquals("The new passwords do not match.", dialogMessage());
        assertEquals(null, user("someone"));
    }

    // ---- Tools ----

    @Test
    public void trespassedLuns() throws Exception {
        Ui.menu("menu_3_5");
        Component f = Ui.shown("NavTrespassedLUNsFrame");
        // The trespassed LUNs table has 5 columns.
        assertEquals(5, Ui.onEdt(() -> in(f, JTable.class).getColumnCount()).intValue());
    }

    @Test
    public void failoverWizardHostPage() throws Exception {
        Ui.menu("menu_3_6");
        press("NavFailoverStartWizard", "Next >");
        Component f = Ui.shown("NavFailoverHostWizard");
        // The host page lists 2 sites, and Finish closes the wizard.
        assertEquals(2, ((javax.swing.JComboBox<?>) Ui.field(f, "cmbSite")).getItemCount());
        press("NavFailoverHostWizard", "Next >");
        press("NavFailoverHostWizard", "Finish");
        assertFalse(f.isShowing());
    }

    @Test
    public void softwareInstallationWizardPages() throws Exception {
        // A storage system must be selected first; its name becomes part of the installation
        // frame's title.
        Ui.onEdt(() -> { Ui.storageTree().setSelectionPath(new javax.swing.tree.TreePath(Ui.node(Ui.storageTree(), "cx4-Bott-92").getPath())); return null; });
        Ui.menu("menu_3_8");
        assertEquals("Software Installation - cx4-Bott-92", ((javax.swing.JInternalFrame) Ui.shown("NavSoftwareInstallationFrame")).getTitle());
        for (int i = 0; i < 3; i++) press("NavSoftwareInstallationFrame", "Next >");
        assertNotNull(Ui.shown("NavInstallationResultPanel"));
    }

    @Test
    public void softwareInstallationWithNoSystemSelectedOpensNothing() throws Exception {
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        // Collects uncaught exceptions from any thread, the event thread included, while the menu
        // item runs. The handler is cleared again before asserting.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        Ui.menu("menu_3_8");
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("[]", thrown.toString());
        assertEquals(null, Ui.find(c -> c.getClass().getSimpleName().equals("NavSoftwareInstallationFrame")));
    }

    @Test
    public void softwareInstallationOfAPackageSucceeds() throws Exception {
        Ui.onEdt(() -> { Ui.storageTree().setSelectionPath(new javax.swing.tree.TreePath(Ui.node(Ui.storageTree(), "cx4-Bott-92").getPath())); return null; });
        Ui.menu("menu_3_8");
        for (int i = 0; i < 2; i++) press("NavSoftwareInstallationFrame", "Next >");
        // The package chooser opens from the softwarePanel's Browse button, two pages into the
        // wizard.
        Ui.click((AbstractButton) Ui.field(Ui.field(Ui.shown("NavSoftwareInstallationFrame"), "softwarePanel"), "btnBrowse"));
        JFileChooser fc = (JFileChooser) Ui.shown("JFileChooser");
        // Any new temp file with a .lst suffix serves as the package. Choosing it must not bring
        // up an error dialog.
        java.io.File pkg = java.io.File.createTempFile("bundle", ".lst");
        Ui.onEdt(() -> { fc.setSelectedFile(pkg); fc.approveSelection(); return null; });
        Ui.idle();
        assertEquals(null, Ui.find(c -> c.getClass().getSimpleName().equals("NavSuccessErrorDialog")));
        press("NavSoftwareInstallationFrame", "Next >");
        Object result = Ui.shown("NavInstallationResultPanel");
        // On success the result panel has no lblError component, and its message names CX1.
        assertEquals(null, Ui.field(result, "lblError"));
        assertTrue(((javax.swing.JLabel) Ui.field(result, "lblMessage")).getText().contains("CX1"));
    }

    @Test
    public void softwareSelectionClearThenRemove() throws Exception {
        Ui.onEdt(() -> { Ui.storageTree().setSelectionPath(new javax.swing.tree.TreePath(Ui.node(Ui.storageTree(), "cx4-Bott-92").getPath())); return null; });
        Ui.menu("menu_3_8");
        for (int i = 0; i < 2; i++) press("NavSoftwareInstallationFrame", "Next >");
        Object panel = Ui.field(Ui.shown("NavSoftwareInstallationFrame"), "softwarePanel");
        Ui.click((AbstractButton) Ui.field(panel, "btnBrowse"));
        JFileChooser fc = (JFileChooser) Ui.shown("JFileChooser");
        java.io.File pkg = java.io.File.createTempFile("bundle", ".lst");
        Ui.onEdt(() -> { fc.setSelectedFile(pkg); fc.approveSelection(); return null; });
        Ui.idle();
        JTable t = (JTable) Ui.field(panel, "tblSelectedFiles");
        Ui.onEdt(() -> { t.setRowSelectionInterval(0, 0); return null; });
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> thrown.add(e));
        // Clear and then Remove on a table with a selected row must throw nothing and leave the
        // table empty.
        Ui.click((AbstractButton) Ui.field(panel, "btnClear"));
        Ui.click((AbstractButton) Ui.field(panel, "btnRemove"));
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("[]", thrown.toString());
        assertEquals(0, t.getRowCount());
    }

    @Test
    public void softwareStatusFromSeriesFile() throws Exception {
        Ui.menu("menu_3_9");
        Component f = Ui.shown("NavSoftwareStatusFrame");
        JTable t = in(f, JTable.class);
        assertEquals(2, t.getRowCount());
        // Cells hold NavTableDAO objects, so the system name is read through getDisplayString.
        assertEquals("cx4-Bott-92", ((NavTableDAO) t.getValueAt(0, 0)).getDisplayString());
    }

    @Test
    public void portalConfigurationTree() throws Exception {
        Ui.menu("menu_3_11");
        NavPortalConfigurationFrame f = (NavPortalConfigurationFrame) Ui.shown("NavPortalConfigurationFrame");
        assertNotNull(Ui.node(f.monitorTree, "localhost [Portal]"));
    }

    @Test
    public void preferences() throws Exception {
        Ui.menu("menu_3_14");
        assertNotNull(Ui.shown("NavPrefrenceFrame"));
    }

    // ---- connections ----

    @Test
    public void storageTreeDisablesConnection() throws Exception {
        // tree_0_100 is the storage tree popup's command for the cx4-Bott-92 node, which is item
        // F3 in storeTree.xml. The file and the in-memory node must both read "Disable"
        // afterwards.
        Ui.treePopup("cx4-Bott-92", "tree_0_100");
        press("NavUserConfirmDialog", "Yes");
        dialogMessage();
        assertEquals("Disable", connection("F3"));
        assertEquals("Disable", ((NavTreeXmlDAO) Ui.node(Ui.storageTree(), "cx4-Bott-92")).getConnection());
    }

    @Test
    public void securityTreeTogglesConnection() throws Exception {
        relogin("security", "security");
        // Waits for the security tree of the storage frame that the security login creates.
        JTree tree = Ui.waitFor(() -> Ui.storageFrame() == null ? null : Ui.storageFrame().nttp.securityStorageTree);
        // tree_31_1 toggles the connection. The first use disables F4 in both XML files and in the
        // shared object, and the second use sets it back to "Enable".
        Ui.treePopup(tree, "cx4-Top-90", "tree_31_1");
        press("NavUserConfirmDialog", "Yes");
        dialogMessage();
        assertEquals("Disable", connection("F4"));
        assertEquals("Disable", connection("F4", "securityTree/securityTree.xml"));
        assertEquals("Disable", com.lorriria.navisphere.client.common.CommonUtility.getObjectById("F4").getConnection());
        Ui.treePopup(tree, "cx4-Top-90", "tree_31_1");
        press("NavUserConfirmDialog", "Yes");
        dialogMessage();
        assertEquals("Enable", connection("F4"));
    }
}
