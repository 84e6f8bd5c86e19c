/*
 * Builds the internal window in which storage systems are picked for a software installation. It
 * loads the language resources, creates a NavStorageSelectionPanel from the caller's panel, the
 * applet and this frame, and sets the title, size, window controls and icon. It then places the
 * panel in the centre and adds itself to the applet's shared desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Frame of the software-installation wizard in which the storage systems are chosen; hosts a
 * NavStorageSelectionPanel and adds itself to the desktop.
 */
public class NavStorageSelectionFrame extends NavStandardInternalFrame {

    NAVLanguage NAV = new NAVLanguage();
    URL url = null;
    private NavStorageSelectionPanel storagePanel = null;

    public NavStorageSelectionFrame(NavDiskInstSoftWarePanel dsp, NavMainApplet applet) {
        NAV.initResources();
        // The location of this class file is the base from which getBaseFilePath resolves the
        // window icon below.
        url = this.getClass().getResource("NavStorageSelectionFrame.class");
        // The panel is created before the try block, so it exists even when the setup below
        // throws.
        storagePanel = new NavStorageSelectionPanel(dsp, applet, this);
        try {
            setTitle(NAV.getProperty("Navisphere.NAV1852"));
            setSize(650, 325);
            setMinimumSize(new Dimension(600, 325));
            setPreferredSize(new Dimension(600, 325));
            getContentPane().setLayout(new BorderLayout());
            setMaximizable(false);
            setClosable(true);
            setIconifiable(false);
            setResizable(true);
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
            getContentPane().add(storagePanel, BorderLayout.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside the try block, so the frame reaches the desktop even if the styling
        // above failed and only printed a stack trace.
        NavMainApplet.desktop.add(this);
    }
}
