/*
 * Runs the jar's standalone entry points, some in child Java processes started in the working
 * folder with their combined output caught in temp files, and some by calling their main methods
 * through reflection inside this JVM. The child-process checks look at exit codes, printed text,
 * or the working data files under xmlfiles compared byte for byte with xmlbackup. java registers
 * each process's output file in OUT, which output reads back. The look and feel taken when the
 * class loads is restored after all tests, once the program is stopped.
 */
package com.lorriria.navisphere.client.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckNodeTree;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JTree;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.Test;

/** The programs of the jar other than the applet: data reset, trial check and the classes' own mains. */
public class MainsTest {
    /**
     * Working folder of the test run; child processes start in it, and xmlfiles, xmlbackup and
     * navclient.jar are resolved against it.
     */
    static final Path DIR = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
    static final String PKG = "com.lorriria.navisphere.client.";
    static final LookAndFeel LAF = UIManager.getLookAndFeel(); // some mains set the system one

    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
        UIManager.setLookAndFeel(LAF);
    }

    @Test
    public void navPersistantRestoresTheWorkingData() throws Exception {
        Ui.resetData(true);
        Path users = DIR.resolve("xmlfiles/users/users.xml"), tree = DIR.resolve("xmlfiles/storeTree/storeTree.xml");
        // what jobs do to the working copy: change a file, lose one
        Files.write(users, Ui.read(users).replace("value=\"monitor\"", "value=\"changed\"").getBytes(StandardCharsets.UTF_8));
        // users.xml is changed and the tree file deleted, so the run must both restore changed
        // content and recreate a missing file.
        Files.delete(tree);
        Process p = java(PKG + "tools.NavPersistant");
        try {
            // Passes once the users, tree and menu files all equal their xmlbackup copies byte for
            // byte.
            Ui.waitFor(() -> same("users/users.xml") && same("storeTree/storeTree.xml") && same("menu/navimenu.xml") ? true : null);
        } finally {
            // The short pause comes before the process is destroyed, and the wait for its end is
            // then bounded to ten seconds.
            Thread.sleep(500);
            p.destroy(); // it ends on a modal "done" message, then exits
            p.waitFor(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void licenseCheckRefusesWithoutLicenceFile() throws Exception {
        // Precondition: no license.dat in the working folder, which is also the child's folder.
        assertFalse(new File("license.dat").exists());
        Process p = java(PKG + "framework.LicenseCheck");
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertNotEquals(0, p.exitValue());
        assertTrue(output(p).contains("License File not found"));
    }

    @Test
    public void mainsWithoutWindowRun() throws Exception {
        for (String c : new String[] { "common.TestClass", "framework.DBOperation", "framework.SideBarPanel", "framework.sideBarMouselistener" }) {
            Process p = java(PKG + c);
            assertTrue(c, p.waitFor(30, TimeUnit.SECONDS));
            // The failure message carries the class and its output; TestClass is then run again so
            // its printed text can be checked alone.
            assertEquals(c + ": " + output(p), 0, p.exitValue());
        }
        Process p = java(PKG + "common.TestClass");
        p.waitFor(30, TimeUnit.SECONDS);
        assertEquals("New Class", output(p).trim());
    }

    @Test
    public void panelMainsShowTheirWindow() throws Exception {
        String[] mains = { "framework.NavLUNPropertyPanel", "framework.NavMigrationPanel", "framework.NavDiskLunChartComponent",
                "framework.popup.MemoryChartPane", "framework.popup.NavStorageSoftwarePanel", "customUI.sancopy.NavSanSessionStatus" };
        for (String m : mains) {
            // The (Object) cast passes the empty array as main's single argument instead of
            // spreading it as varargs; each main runs in this JVM, and its component is found by
            // exact class name before its window is disposed.
            Class.forName(PKG + m).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            Component panel = Ui.waitFor(() -> Ui.find(c -> c.getClass().getName().equals(PKG + m)));
            Ui.onEdt(() -> { SwingUtilities.getWindowAncestor(panel).dispose(); return null; });
        }
    }

    /** The clone tree's main needs the program running with a storage group selected. */
    @Test
    public void cloneCheckNodeTreeMainShowsTheTree() throws Exception {
        Ui.startAndLogin();
        JTree storage = Ui.storageTree();
        DefaultMutableTreeNode group = Ui.waitFor(() -> Ui.node(storage, "SG_w3k-240"));
        // SG_w3k-240 is selected in the program's tree on the event thread before the main is
        // called.
        Ui.onEdt(() -> { storage.setSelectionPath(new TreePath(group.getPath())); return null; });
        Ui.onEdt(() -> { NavCloneCheckNodeTree.main(new String[0]); return null; });
        java.awt.Window program = SwingUtilities.getWindowAncestor(Ui.applet());
        // The clone tree is the JTree found outside the program's window, and its root must have
        // at least one child.
        JTree tree = (JTree) Ui.waitFor(() -> Ui.find(c -> c instanceof JTree && SwingUtilities.getWindowAncestor(c) != program));
        assertTrue(tree.getModel().getChildCount(tree.getModel().getRoot()) > 0);
        Ui.onEdt(() -> { SwingUtilities.getWindowAncestor(tree).dispose(); return null; });
    }

    static boolean same(String rel) throws Exception {
        Path work = DIR.resolve("xmlfiles").resolve(rel);
        // When the working copy is missing this gives false without reading the backup; otherwise
        // a missing backup throws.
        return Files.exists(work) && Arrays.equals(Files.readAllBytes(DIR.resolve("xmlbackup").resolve(rel)), Files.readAllBytes(work));
    }

    /** Runs a main of the jar as its README command does: java -cp navclient.jar CLASS, in the jar's folder. */
    static Process java(String mainClass) throws Exception {
        File out = File.createTempFile("main", ".out");
        out.deleteOnExit();
        // Uses the java launcher of the JVM running the tests, starts in DIR so navclient.jar
        // resolves there, and sends stderr into the same temp file as stdout.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", "navclient.jar", mainClass)
                .directory(DIR.toFile()).redirectErrorStream(true).redirectOutput(out).start();
        OUT.put(p, out.toPath());
        return p;
    }

    /**
     * Maps each started process to its output file; entries are kept for the whole run.
     */
    static final Map<Process, Path> OUT = new HashMap<>();

    static String output(Process p) throws Exception {
        // Reads whatever the file holds when called, so callers wait for the process first.
        return Ui.read(OUT.get(p));
    }
}
