/*
 * Builds a fixed-minimum-size internal frame for creating a clone group on the storage system
 * named by the selected tree node. The two constructors run the same setup and differ only in the
 * panel they embed. The three-argument form builds the tree panel and ignores the flag's value, so
 * each instance fills only one of the two panel fields and leaves the other null.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class NavCreateCloneGroupFrame extends NavStandardInternalFrame {
    protected URL url;
    /**
     * This field hides the title inherited from the internal frame, which is why the constructors
     * also call setTitle.
     */
    protected String title = "";
    protected String storageName = "";
    protected String objID = "";
    public NavCreateCloneGroupPanel panelCreateClone;
    public NavCreateCloneGroupTreePanel panelCreateTreeClone;
    protected NavTreeXmlDAO selected_dao;

    /**
     * Any exception in the sequence below is only printed. The frame is then left without a panel,
     * for example if the storage lookup throws before the panel is created.
     */
    public NavCreateCloneGroupFrame( String title, NavTreeXmlDAO selected_dao ) {
        try {
		    super.setMaximizable(true);
		    super.setIconifiable(true);
		    super.setClosable(true);
            super.setResizable(true);
            super.setSize(new Dimension(480, 450));
            super.setPreferredSize(new Dimension(480, 450));
            super.setMinimumSize(new Dimension(480, 450));
            // The frame is made visible before its content is added, and the panel is laid in
            // afterwards.
            super.setVisible(true);
            this.selected_dao = selected_dao;
            objID =selected_dao.getStorageId();
            // The title prefix is the storage object's name, found by the DAO's storage id rather
            // than taken from the DAO itself.
            storageName = CommonUtility.getObjectById(objID).getName();
            this.title = storageName+title;
            this.setTitle(storageName+title);
            url = this.getClass().getResource("NavCreateCloneGroupFrame.class");
		    setFrameIcon(new ImageIcon( CommonUtility.getBaseFilePath( url, "/images/menu/nv_window.gif" ) ));
            UIManager.put("Button.showMnemonics",Boolean.TRUE);
            // The panel receives this frame and the selected DAO.
            panelCreateClone = new NavCreateCloneGroupPanel(this,selected_dao);
            new Layouter(this.getContentPane()).add(panelCreateClone,1,1,1000,1000,true,0,0,0,0,0);

        }

        catch (Exception e) {
            System.out.println("Exception in NavCreateCloneGroupFrame"+e.getMessage());
        }
    }
    /**
     * Same setup as the two-argument constructor, but it embeds NavCreateCloneGroupTreePanel and
     * sets panelCreateTreeClone instead.
     */
    public NavCreateCloneGroupFrame( String title, NavTreeXmlDAO selected_dao ,boolean flag) {
        try {
            super.setMaximizable(true);
            super.setIconifiable(true);
            super.setClosable(true);
            super.setResizable(true);
            super.setSize(new Dimension(480, 450));
            super.setPreferredSize(new Dimension(480, 450));
            super.setMinimumSize(new Dimension(480, 450));
            super.setVisible(true);
            this.selected_dao = selected_dao;
            objID =selected_dao.getStorageId();
            storageName = CommonUtility.getObjectById(objID).getName();
            this.title = storageName+title;
            this.setTitle(storageName+title);
            url = this.getClass().getResource("NavCreateCloneGroupFrame.class");
            setFrameIcon(new ImageIcon( CommonUtility.getBaseFilePath( url, "/images/menu/nv_window.gif" ) ));
            UIManager.put("Button.showMnemonics",Boolean.TRUE);
            panelCreateTreeClone = new NavCreateCloneGroupTreePanel(this,selected_dao);
            new Layouter(this.getContentPane()).add(panelCreateTreeClone,1,1,1000,1000,true,0,0,0,0,0);
        }

        catch (Exception e) {
            System.out.println("Exception in NavCreateCloneGroupFrame"+e.getMessage());
        }
    }
}
