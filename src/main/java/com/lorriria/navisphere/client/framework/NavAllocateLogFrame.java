/*
 * Shows a NavAllocateLogPanel in an internal frame of 555 by 320 pixels, titled with the storage
 * name followed by the title text. The constructor does all its work in one try block: it stores
 * the DAO, takes its alias as mirrorName, records the names and then adds the panel through a
 * Layouter. Any exception is only logged by message, and whatever was set before it stays in
 * place. The frame is made visible before its content is added.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Allocate log frame window. It displays the allocate log panel.
 */
public class NavAllocateLogFrame extends NavStandardInternalFrame {
    protected URL url;
    protected String title = null;
    protected String mirrorName = null;
   
    protected NavAllocateLogPanel allocatePanel;
    protected NavTreeXmlDAO storageDAO;
   protected String storageName;
    
    /**
     * @param title  --title of the window, appended to the storage name.
     */
    public NavAllocateLogFrame(String title, NavTreeXmlDAO selectedDAO,String storageName) {
        try {
            this.setMaximizable(true);
            this.setIconifiable(true);
            this.setClosable(true);
            this.setResizable(true);
            this.setSize(new Dimension(555, 320));
            this.setPreferredSize(new Dimension(555, 320));
            this.setMinimumSize(new Dimension(555, 320));
            this.setVisible(true);
            this.storageDAO = selectedDAO;
            // A null selectedDAO throws here, so the panel is never created and allocatePanel
            // stays null.
            this.mirrorName = selectedDAO.getAliasName();
        this.storageName =storageName;
        this.title =title;
            // No separator is inserted: storage "S1" with title " Log" gives "S1 Log".
            setTitle(storageName+title);
            url = this.getClass().getResource("NavAllocateLogFrame.class");
            this.setFrameIcon(new ImageIcon(CommonUtility
                    .getBaseFilePath(url, "/images/menu/nv_window.gif")));
            // This UIManager default is global, so it affects buttons throughout the application,
            // not only in this frame.
            UIManager.put("Button.showMnemonics", Boolean.TRUE);
                   
          // Created after the fields above are set, and receives this frame and the same DAO.
          allocatePanel = new NavAllocateLogPanel(this,selectedDAO);
            
            Layouter helper = new Layouter(this.getContentPane());
            helper.add(allocatePanel, 1, 1, 1000, 1000, true, 0,
                    0, 0, 0, 0);  
        } catch (Exception ex) {
            // Only the message is printed, without a stack trace, so some exceptions can log as
            // just "null".
            System.out.println("Exception in NavAllocateLogFrame"+ex.getMessage());
        }

    }

}
