/*
 * Shows a NavSWDiskSelectionPanel, built around the given NavDiskInstSoftWarePanel, in an internal
 * frame on the main applet's desktop. The constructor builds the panel and resolves the image URL.
 * logInit then sizes the frame, switches Swing to the system look and feel and adds the frame to
 * the desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavSWDiskSelectionFrame extends NavStandardInternalFrame {

    private NavSWDiskSelectionPanel diskPanel = null;

    /**
     * Layout for the form
     */
    BorderLayout borderLayout = new BorderLayout();

    /**
     * Path for image
     */
    URL url = null;

    /**
     * Reference to applet
     */
    NavMainApplet applet = null;
    String title = "";
    NavDiskInstSoftWarePanel dsp;


    public NavSWDiskSelectionFrame(String title, NavDiskInstSoftWarePanel dsp) {

        this.title = title;
        this.dsp = dsp;

        this.setVisible(true);
        // The panel is given this frame and is created before logInit adds it to the content pane.
        diskPanel = new NavSWDiskSelectionPanel(dsp, this);

        // url must be set before logInit, which resolves the frame icon against it.
        url = this.getClass().getResource("NavSWDiskSelectionFrame.class");

        try {
            // Errors from logInit are only printed, so a failure there leaves the frame
            // constructed but possibly not on the desktop.
            logInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the frame and adds it to the desktop.
     *
     * @exception Exception
     */
    private void logInit() throws Exception {

        setTitle(title);
        setResizable(true);
        this.setSize(650, 325);
        this.setMinimumSize(new Dimension(600, 325));
        this.setIconifiable(true);
        this.setPreferredSize(new Dimension(600, 325));
        getContentPane().setLayout(borderLayout);

          setMaximizable(false);
        setClosable(true);
        // This later setIconifiable(false) is the value that takes effect, so the frame cannot be
        // iconified.
        setIconifiable(false);
        setResizable(true);

        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
                "/images/menu/nv_window.gif")));

        this.getContentPane().add(diskPanel, BorderLayout.CENTER);
        
            // This changes the look and feel for every component created afterwards, not just this
            // frame.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                // Components already built under the previous look and feel, such as the disk
                // panel, are refreshed to the new one.
                SwingUtilities.updateComponentTreeUI(this);
        NavMainApplet.desktop.add(this);
    }

}
