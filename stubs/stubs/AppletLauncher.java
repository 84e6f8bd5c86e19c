// Stand-in for the browser host: gives NavMainApplet a page (AppletStub), a window, and the init/start/stop/destroy calls.
package stubs;

import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletLauncher implements AppletStub {
    private final URL base;
    private boolean active;

    AppletLauncher(URL base) { this.base = base; }

    /** Page parameters: -Dapplet.NAME=value overrides; Version defaults to 3.28 (stored by init, not used further). */
    public String getParameter(String name) {
        return System.getProperty("applet." + name, "Version".equals(name) ? "3.28" : null);
    }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    /**
     * Gives null in this stub, unlike a browser host, which gives the applet its AppletContext.
     */
    public AppletContext getAppletContext() { return null; }
    public boolean isActive() { return active; }
    /**
     * Ignores the size asked for, unlike a browser host, which resizes the applet; here the frame
     * is sized to the screen.
     */
    public void appletResize(int width, int height) { }

    public static void main(String[] args) throws Exception {
        // The "page" is the folder holding the jar, where the data files lie.
        URL jar = AppletLauncher.class.getProtectionDomain().getCodeSource().getLocation();
        final AppletLauncher stub = new AppletLauncher(new URL(jar, "."));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                final NavMainApplet applet = new NavMainApplet();
                applet.setStub(stub);
                final JFrame frame = new JFrame("NavMainApplet");
                frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        stub.active = false;
                        applet.stop();
                        applet.destroy();
                        frame.dispose();
                        System.exit(0);
                    }
                });
                frame.getContentPane().add(applet);
                frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
                frame.setVisible(true);
                applet.init();
                stub.active = true;
                applet.start();
                frame.validate();
            }
        });
    }
}
