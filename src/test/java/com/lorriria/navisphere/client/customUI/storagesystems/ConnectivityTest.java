/*
 * Drives the connectivity-status panel and the host views of the Swing client end to end, and
 * checks their tables and dialogs. Every test logs in through Ui, opens a view from a storage-tree
 * or host-tree popup, and works its buttons and dialogs with helpers from IscsiTest. Tests that
 * change data also read connectivity.xml back through Ui.data and check it. status() and onHost()
 * are the shared entry points, and cx1() limits the file checks to the first system's records.
 * Ui.stop runs once, after the whole class.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import static com.lorriria.navisphere.client.customUI.iSCSI.IscsiTest.clickRow;
import static com.lorriria.navisphere.client.customUI.iSCSI.IscsiTest.dialog;
import static com.lorriria.navisphere.client.customUI.iSCSI.IscsiTest.press;
import static com.lorriria.navisphere.client.customUI.iSCSI.IscsiTest.setText;
import static com.lorriria.navisphere.client.customUI.iSCSI.IscsiTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.Test;

/** Connectivity status and initiator records (FILE22), and the host views, run from the storage and host trees. */
public class ConnectivityTest {
    /**
     * After row 2 is deregistered, the CX1 section must still contain V and contain W exactly
     * once.
     */
    static final String W = "20:00:00:00:C9:00:00:01:10:00:00:00:C9:00:00:01";
    static final String V = "20:00:00:00:C9:00:00:02:10:00:00:00:C9:00:00:02";

    /**
     * Runs once after every test in the class, so all tests share one Ui lifecycle until this
     * point.
     */
    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    /**
     * JTable.getValueAt takes view indices, so after a column move the col argument counts
     * displayed columns. Every cell read here must hold a NavTableDAO, or the cast throws
     * ClassCastException.
     */
    static String cell(JTable t, int row, int col) throws Exception {
        return Ui.onEdt(() -> ((NavTableDAO) t.getValueAt(row, col)).getDisplayString());
    }

    /** Opens the connectivity status of cx4-Bott-92 and returns its panel. */
    static Component status() throws Exception {
        Ui.startAndLogin();
        // Goes through Ui's default tree to the system named cx4-Bott-92, as the doc comment of
        // this method says.
        Ui.treePopup("cx4-Bott-92", "tree_0_11");
        Component panel = Ui.shown("NavConnectivityStatusPanel");
        // Every caller relies on these four starting rows: row 2 is the record under test, and a
        // new record lands at index 4.
        assertEquals(4, ((JTable) Ui.field(panel, "m_jtblInitiator")).getRowCount());
        return panel;
    }

    /** The connectivity records of the first storage system in the data file. */
    static String cx1() throws Exception {
        String xml = Ui.data("connectivity/connectivity.xml");
        // Cuts from the first seriesId="CX1" up to the first seriesId="CX2". If either marker is
        // missing, or CX2 comes first, indexOf gives -1 or a smaller end index and substring
        // throws.
        return xml.substring(xml.indexOf("seriesId=\"CX1\""), xml.indexOf("seriesId=\"CX2\""));
    }

    @Test
    public void infoShowsTheSelectedRecord() throws Exception {
        Component panel = status();
        JTable t = (JTable) Ui.field(panel, "m_jtblInitiator");
        // Checks the row before it is selected, so the info view is known to open the B-0 record.
        assertEquals("B-0", cell(t, 2, 1));
        clickRow(t, 2);
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnInfo"));
        Component info = Ui.shown("NavInfoInitiatorRecordIview");
        assertEquals("Disabled", ((javax.swing.text.JTextComponent) Ui.field(info, "m_jtxtCommPath")).getText());
        assertEquals("4", ((javax.swing.text.JTextComponent) Ui.field(info, "m_jtxtFailover")).getText());
    }

    @Test
    public void deregisterRemovesTheSelectedRecord() throws Exception {
        Component panel = status();
        JTable t = (JTable) Ui.field(panel, "m_jtblInitiator");
        AbstractButton deregister = (AbstractButton) Ui.field(panel, "m_jbtnDeregister");
        clickRow(t, 0);
        // Deregister is disabled with row 0 selected and enabled with row 2 selected, so its state
        // follows the selected row.
        assertFalse(deregister.isEnabled());
        clickRow(t, 2);
        assertTrue(deregister.isEnabled());
        Ui.click(deregister);
        dialog("NavConfirmDialog", "Deregister");
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Deregister");
        // Four rows become three once the success dialog has appeared.
        assertEquals(3, t.getRowCount());
        String cx1 = cx1();
        assertTrue(cx1.contains(V));
        // split gives one more piece than the number of inner matches. For example, "a W b" splits
        // into 2 pieces, so W occurs exactly once unless it ends the section.
        assertEquals(2, cx1.split(W).length);
        // The removed record is the only one in CX1 that carried value="Disabled", the comm-path
        // value the info test reads from row 2.
        assertFalse(cx1.contains("value=\"Disabled\""));
    }

    @Test
    public void deregisterAfterAColumnIsMovedRemovesTheSelectedRecord() throws Exception {
        Component panel = status();
        JTable t = (JTable) Ui.field(panel, "m_jtblInitiator");
        // Swaps the first two view columns while the model order stays the same. The W count below
        // matches the unmoved test, so the same record is removed.
        Ui.onEdt(() -> { t.getColumnModel().moveColumn(0, 1); return null; });
        clickRow(t, 2);
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnDeregister"));
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Deregister");
        assertEquals(2, cx1().split(W).length);
    }

    @Test
    public void newRecordIsCheckedWrittenAndShown() throws Exception {
        Component panel = status();
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnNew"));
        Component create = Ui.shown("NavCreateInitiatorRecordIview");
        // OK with the name still empty must raise the "initiator name" error, which has to be
        // dismissed before the form is filled in.
        Ui.click((AbstractButton) Ui.field(create, "m_jbtnOk"));
        dialog("NavSuccessErrorDialog", "initiator name");
        press("NavSuccessErrorDialog", "OK");
        setText(create, "m_jtxtInitiatorName", "iqn.2008-01.local:w3k-250");
        Ui.onEdt(() -> { ((JComboBox<?>) Ui.field(create, "m_jcmbSpPort")).setSelectedIndex(1); return null; });
        Ui.click((AbstractButton) Ui.field(create, "m_jbtnOk"));
        dialog("NavConfirmDialog", "initiator record");
        press("NavConfirmDialog", "Yes");
        JTable t = (JTable) Ui.field(panel, "m_jtblInitiator");
        // The lambda returns true once five rows exist and null otherwise, the form every waitFor
        // call in this class uses.
        Ui.waitFor(() -> t.getRowCount() == 5 ? true : null);
        assertEquals("iqn.2008-01.local:w3k-250", cell(t, 4, 0));
        // Column 4 is the column the group-edit test reads for the host name; the new record is
        // expected under w3k-240.
        assertEquals("w3k-240", cell(t, 4, 4));
        String cx1 = cx1();
        assertTrue(cx1.contains("value=\"iqn.2008-01.local:w3k-250\""));
    }

    @Test
    public void groupEditMovesInitiatorsToAHost() throws Exception {
        Component panel = status();
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnGroupEdit"));
        Component edit = Ui.shown("NavGroupEditInitiatorRecordIview");
        // Moves only the fourth available entry to the right-hand list.
        Ui.onEdt(() -> { ((JList<?>) Ui.field(edit, "m_jlstAvailable")).setSelectedIndex(3); return null; });
        Ui.click((AbstractButton) Ui.field(edit, "m_jbtnRightArrow"));
        Ui.click((AbstractButton) Ui.field(edit, "m_jradNewHost"));
        setText(edit, "m_jtxtHostName", "w3k-242");
        setText(edit, "m_jtxtIPAddress", "127.0.0.1");
        Ui.click((AbstractButton) Ui.field(edit, "m_jbtnOk"));
        dialog("NavConfirmDialog", "w3k-242");
        press("NavConfirmDialog", "Yes");
        JTable t = (JTable) Ui.field(panel, "m_jtblInitiator");
        // Waits for row 3 to show the new host. Row 0 keeping w3k-240, checked below, shows the
        // other records stay where they were.
        Ui.waitFor(() -> "w3k-242".equals(((NavTableDAO) t.getValueAt(3, 4)).getDisplayString()) ? true : null);
        assertTrue(cx1().contains("value=\"w3k-242\""));
        assertEquals("w3k-240", cell(t, 0, 4));
    }

    /** Shows the host tree and fires this popup item of the host w3k-241. */
    static void onHost(String command) throws Exception {
        Ui.startAndLogin();
        // Selects tab 1 of nttp before hostTree is read and used, so the popup runs against the
        // host tree.
        Ui.onEdt(() -> { Ui.storageFrame().nttp.setSelectedIndex(1); return null; });
        JTree hosts = Ui.storageFrame().nttp.hostTree;
        Ui.treePopup(hosts, "w3k-241", command);
    }

    @Test
    public void hostConnectivityStatusListsTheHostsInitiators() throws Exception {
        onHost("tree_21_9");
        JTable t = (JTable) Ui.field(Ui.shown("NavConnectivityStatusPanel"), "m_jtblInitiator");
        assertEquals(1, t.getRowCount());
        assertEquals("iqn.1991-05.com.microsoft:w3k-241", cell(t, 0, 0));
    }

    @Test
    public void hostPropertiesShowTheHostsSystem() throws Exception {
        onHost("tree_21_1");
        Component view = Ui.shown("NavHostPropertiesIview");
        TableModel luns = (TableModel) Ui.field(view, "m_storageSourceModel");
        StringBuilder b = new StringBuilder();
        // Joins columns 0 and 1 of each row, ending each row with ';'. The joined string is also
        // the assertion message, so a failure shows the whole table.
        for (int r = 0; r < luns.getRowCount(); r++) b.append(luns.getValueAt(r, 0)).append(luns.getValueAt(r, 1)).append(';');
        assertTrue(b.toString(), b.toString().contains("LUN 21") && !b.toString().contains("LUN 0 "));
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnAdvanced"));
        Ui.shown("NavAdvancedConfigIview");
    }

    @Test
    public void hostUpdateNowAndFaultsOpen() throws Exception {
        onHost("tree_21_2");
        Ui.shown("NavHostsUpdateNowIview");
        Ui.treePopup(Ui.storageFrame().nttp.hostTree, "w3k-241", "tree_21_3");
        dialog("NavHostsFaultsIview", "No faults were found.");
    }

    @Test
    public void hostUpdateNowChangesItsRowAndClosesOnTheEventThread() throws Exception {
        onHost("tree_21_2");
        JInternalFrame view = (JInternalFrame) Ui.shown("NavHostsUpdateNowIview");
        // A CopyOnWriteArrayList, because the listeners add to it on whichever thread fires them
        // while the test thread reads it.
        java.util.List<Boolean> onEdt = new java.util.concurrent.CopyOnWriteArrayList<>();
        Ui.onEdt(() -> {
            ((TableModel) Ui.field(view, "m_defaultTableModel")).addTableModelListener(e -> onEdt.add(SwingUtilities.isEventDispatchThread()));
            view.addInternalFrameListener(new InternalFrameAdapter() {
                public void internalFrameClosed(InternalFrameEvent e) { onEdt.add(SwingUtilities.isEventDispatchThread()); }
            });
            return null;
        });
        // Waits for the view to close on its own after the update, then lets Ui.idle finish
        // pending work before reading the record.
        Ui.waitFor(() -> view.isClosed() ? true : null);
        Ui.idle();
        // More than two events must be recorded (table changes plus the close), and none of them
        // may come from a thread other than the event-dispatch thread.
        assertTrue(onEdt.toString(), onEdt.size() > 2 && !onEdt.contains(false));
    }

    @Test
    public void hostPropertiesOfAStorageGroupHostShowTheSystem() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("w3k-240", "tree_21_1");
        Component view = Ui.shown("NavHostPropertiesIview");
        // A height above zero shows the view was laid out with a real size.
        assertTrue(view.getHeight() > 0);
        assertEquals("cx4-Bott-92", ((TableModel) Ui.field(view, "m_connectedstorageSourceModel")).getValueAt(0, 0));
        Ui.click((AbstractButton) Ui.field(view, "m_jbtnAdvanced"));
        Ui.shown("NavAdvancedConfigIview");
    }

    @Test
    public void hostFaultsOfAStorageGroupHostNameTheGroup() throws Exception {
        Ui.startAndLogin();
        Ui.treePopup("w3k-240", "tree_21_3");
        // For a host found through a storage group, the fault text must start with the group name
        // SG_w3k-240.
        dialog("NavHostsFaultsIview", "SG_w3k-240 No faults were found.");
    }

    @Test
    public void hostConnectivityShowsTheSystemsDeregister() throws Exception {
        Component panel = status();
        clickRow((JTable) Ui.field(panel, "m_jtblInitiator"), 2);
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnDeregister"));
        press("NavConfirmDialog", "Yes");
        dialog("NavSuccessErrorDialog", "Deregister");
        // Closes the panel with its OK button before switching to the host tab.
        Ui.click((AbstractButton) Ui.field(panel, "m_jbtnOk"));
        Ui.onEdt(() -> { Ui.storageFrame().nttp.setSelectedIndex(1); return null; });
        Ui.treePopup(Ui.storageFrame().nttp.hostTree, "w3k-240", "tree_21_9");
        JTable t = (JTable) Ui.field(Ui.shown("NavConnectivityStatusPanel"), "m_jtblInitiator");
        // The host view of w3k-240 must reflect the deregistration made on the storage side: two
        // rows, with V and B-0 in row 1.
        assertEquals(2, t.getRowCount());
        assertEquals("B-0", cell(t, 1, 1));
        assertEquals(V, cell(t, 1, 0));
    }
}
