/*
 * Builds a small internal frame for creating a folder under the given tree node. The constructor
 * stores the DAO, creates the folder panel with this frame and the DAO, and resolves the class
 * resource URL. sgInit then uses both to title, size and fill the frame.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

public class NavCreateFolderFrame extends NavStandardInternalFrame {
    protected BorderLayout borderLayout = new BorderLayout();
    protected URL url = null;
    /**
     * This field hides the inherited frame title, so sgInit sets the visible title separately with
     * setTitle.
     */
    protected String title = "";
    protected NavCreateFolderPanel sgPanel;
    protected NavTreeXmlDAO storeDAO;
    protected String storageName;

    /** constructor */
    public NavCreateFolderFrame( String title, NavTreeXmlDAO storeDAO ) {
        this.title = title;
        this.storeDAO = storeDAO;
        // The panel must be created before sgInit, which adds it to the content pane.
        sgPanel  = new NavCreateFolderPanel(this,storeDAO);
        this.url = this.getClass().getResource("NavCreateFolderFrame.class");
        sgInit();
    }

    public void sgInit() {
        storageName = storeDAO.getName();
        // The visible title is the DAO's own name followed by the given title.
        setTitle(storageName+title);
        setResizable(true);
        setSize(300, 170);
        // The minimum and preferred sizes match the initial 300 by 170 size, so the frame cannot
        // be shrunk below its opening size.
        setMinimumSize(new Dimension(300, 170));
        setIconifiable(true);
        setPreferredSize(new Dimension(300, 170));

        this.getContentPane().setLayout(borderLayout);
        this.setMaximizable(true);
        this.setClosable(true);
        this.setIconifiable(true);
        this.setResizable(true);
        this.setFrameIcon(new ImageIcon( CommonUtility.getBaseFilePath( url, "images/tree/nv_window.gif" ) ));
        // Placing the panel in the centre of the BorderLayout lets it take all the space as the
        // frame is resized.
        this.getContentPane().add(sgPanel,  BorderLayout.CENTER);
    }
}
