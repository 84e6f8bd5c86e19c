package com.lorriria.navisphere.client;

import static org.junit.Assert.assertNotNull;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusPanel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Drives the running program for the tests as a user would: it starts it through the launcher from the jar's
 * folder (the tests' working directory), logs in, fires menu and tree-popup items, fills fields and presses
 * buttons, and reads the data files beside the jar.
 */
public final class Ui {
    public static final String ADMIN = "admin", ADMIN_PW = "admin";
    static final Path DIR = Paths.get(System.getProperty("user.dir")).toAbsolutePath();

    private Ui() { }

    /** Lays a fresh working copy of the data (xmlbackup to xmlfiles) and marks the program registered. */
    public static void resetData(boolean registered) throws IOException {
        Path work = DIR.resolve("xmlfiles"), pristine = DIR.resolve("xmlbackup");
        if (Files.exists(work)) {
            try (Stream<Path> s = Files.walk(work)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        try (Stream<Path> s = Files.walk(pristine)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = work.resolve(pristine.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else if (!p.startsWith(pristine.resolve("Installer"))) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path inst = pristine.resolve("Installer/installer.xml");
        Path orig = DIR.resolve("installer.xml.orig");
        if (!Files.exists(orig)) Files.copy(inst, orig);
        String xml = read(orig);
        if (registered) xml = xml.replace("isInstalled=\"false\"", "isInstalled=\"true@\"");
        Files.write(inst, xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Closes a running program, lays fresh data and starts the program as its launcher does. */
    public static void start(boolean registered) throws Exception {
        stop();
        resetData(registered);
        Thread t = new Thread(() -> {
            try {
                stubs.AppletLauncher.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.start();
        waitFor(() -> applet() != null && NavMainApplet.desktop != null ? true : null);
        idle();
    }

    public static void start() throws Exception { start(true); }

    /** Starts the program and logs in as the administrator, up to the storage window. */
    public static void startAndLogin() throws Exception {
        start(true);
        login(ADMIN, ADMIN_PW);
        waitFor(() -> storageFrame());
    }

    public static NavMainApplet applet() {
        for (Frame f : Frame.getFrames()) {
            if (f.isDisplayable() && f instanceof javax.swing.JFrame) {
                for (Component c : ((javax.swing.JFrame) f).getContentPane().getComponents()) {
                    if (c instanceof NavMainApplet) return (NavMainApplet) c;
                }
            }
        }
        return null;
    }

    public static void stop() throws Exception {
        // A closed program's SAN Copy sessions end with it: the next start begins without them, as a new process does.
        onEdt(() -> {
            for (Object panel : CommonUtility.m_s_hmapStatusData.values()) ((NavSanSessionStatusPanel) panel).stop1();
            CommonUtility.m_s_hmapStatusData.clear();
            return null;
        });
        for (Window w : Window.getWindows()) {
            onEdt(() -> {
                for (Component c : w instanceof javax.swing.JFrame ? ((javax.swing.JFrame) w).getContentPane().getComponents() : new Component[0]) {
                    if (c instanceof NavMainApplet) {
                        ((NavMainApplet) c).stop();
                        ((NavMainApplet) c).destroy();
                    }
                }
                w.dispose();
                return null;
            });
        }
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    /** Types the name and password into the login window and presses its OK. */
    public static void login(String user, String password) throws Exception {
        Component panel = waitFor(() -> find(c -> c.getClass().getSimpleName().equals("NavLoginPanel") && c.isShowing()));
        onEdt(() -> {
            ((JTextComponent) field(panel, "jUseNameTextField")).setText(user);
            ((JTextComponent) field(panel, "jPasswordTextField")).setText(password);
            return null;
        });
        click((AbstractButton) field(panel, "jOKButton"));
    }

    /** Fires the menu-bar item whose action command is given. */
    public static void menu(String command) throws Exception {
        JMenuItem item = waitFor(() -> menuItem(NavMainApplet.menuBar.getSubElements(), command));
        click(item);
    }

    static JMenuItem menuItem(MenuElement[] elements, String command) {
        for (MenuElement e : elements) {
            Component c = e.getComponent();
            if (c instanceof JMenu) {
                JMenuItem found = menuItem(((JMenu) c).getPopupMenu().getSubElements(), command);
                if (found != null) return found;
            } else if (c instanceof JMenuItem && command.equals(((JMenuItem) c).getActionCommand())) {
                return (JMenuItem) c;
            } else if (c instanceof JPopupMenu) {
                JMenuItem found = menuItem(e.getSubElements(), command);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static NavInternalFrame storageFrame() {
        for (JInternalFrame f : NavMainApplet.desktop.getAllFrames()) {
            if (f instanceof NavInternalFrame) return (NavInternalFrame) f;
        }
        return null;
    }

    /** The storage tree's node whose name starts with the text given, searched in the tree's order. */
    public static DefaultMutableTreeNode node(JTree tree, String name) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (java.util.Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            String label = n instanceof NavTreeXmlDAO ? ((NavTreeXmlDAO) n).getName() : null;
            if (label != null && label.startsWith(name)) return n;
        }
        return null;
    }

    public static JTree storageTree() {
        return storageFrame().nttp.storageTree;
    }

    /** Right-clicks the storage-tree node named like the text given and fires its popup item with this command. */
    public static void treePopup(String nodeName, String command) throws Exception {
        treePopup(storageTree(), nodeName, command);
    }

    public static void treePopup(JTree tree, String nodeName, String command) throws Exception {
        treePopup(tree, waitFor(() -> node(tree, nodeName)), command);
    }

    /** Right-clicks this node of the tree and fires its popup item with this command. */
    public static void treePopup(JTree tree, DefaultMutableTreeNode n, String command) throws Exception {
        String nodeName = String.valueOf(n);
        JPopupMenu popup = onEdt(() -> {
            TreePath path = new TreePath(n.getPath());
            tree.expandPath(path.getParentPath());
            tree.scrollPathToVisible(path);
            tree.setSelectionPath(path);
            storageFrame().setSelected(true);
            Rectangle r = tree.getPathBounds(path);
            MouseEvent ev = new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                    r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3);
            tree.dispatchEvent(ev);
            MenuElement[] sel = MenuSelectionManager.defaultManager().getSelectedPath();
            return sel.length > 0 ? (JPopupMenu) sel[0] : null;
        });
        assertNotNull("no popup for " + nodeName, popup);
        JMenuItem item = menuItem(popup.getSubElements(), command);
        assertNotNull("no item " + command + " for " + nodeName, item);
        onEdt(() -> { popup.setVisible(false); return null; });
        click(item);
    }

    /** The first showing component, in any window or internal frame, that passes the test. */
    public static Component find(Predicate<Component> test) {
        List<Component> all = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) collect(w, all);
        }
        for (Component c : all) {
            if (c.isShowing() && test.test(c)) return c;
        }
        return null;
    }

    private static void collect(Component c, List<Component> all) {
        all.add(c);
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) collect(k, all);
        }
        if (c instanceof JMenu) collect(((JMenu) c).getPopupMenu(), all);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Class<T> type) {
        return (T) find(c -> type.isInstance(c));
    }

    /** Waits for a showing component of this class (simple name) to appear. */
    public static Component shown(String simpleName) throws Exception {
        return waitFor(() -> find(c -> c.getClass().getSimpleName().equals(simpleName)));
    }

    /** The showing button whose text is given (trimmed, any case). */
    public static AbstractButton button(String text) throws Exception {
        return (AbstractButton) waitFor(() -> find(c -> c instanceof AbstractButton
                && text.trim().equalsIgnoreCase(String.valueOf(((AbstractButton) c).getText()).trim())));
    }

    /** Presses a button later on the event thread, so that a modal loop it opens does not block the test. */
    public static void click(AbstractButton b) throws Exception {
        SwingUtilities.invokeLater(b::doClick);
        idle();
    }

    public static void click(String text) throws Exception { click(button(text)); }

    public static Object field(Object o, String name) {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Runs the task on the event thread and waits for it, 60 s at most, so that a hung dialog fails the test. */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) return task.call();
        java.util.concurrent.FutureTask<T> f = new java.util.concurrent.FutureTask<>(task);
        SwingUtilities.invokeLater(f);
        try {
            return f.get(60, java.util.concurrent.TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Polls, on the event thread, until the answer is not null (20 s at most). */
    public static <T> T waitFor(Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            T v = onEdt(probe);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(100);
        }
    }

    /** Lets the event thread work off what is queued. */
    public static void idle() throws Exception {
        Thread.sleep(300);
        onEdt(() -> null);
    }

    public static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** A working data file beside the jar, e.g. data("storeTree/storeTree.xml"). */
    public static String data(String rel) throws IOException {
        return read(DIR.resolve("xmlfiles").resolve(rel));
    }

    public static File dataFile(String rel) {
        return DIR.resolve("xmlfiles").resolve(rel).toFile();
    }

    /** Closes the running program and starts it again on the data as it is now (no reset), as a user's next start. */
    public static void restart() throws Exception {
        stop();
        new Thread(() -> {
            try {
                stubs.AppletLauncher.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        waitFor(() -> applet() != null && NavMainApplet.desktop != null ? true : null);
        idle();
    }
}
