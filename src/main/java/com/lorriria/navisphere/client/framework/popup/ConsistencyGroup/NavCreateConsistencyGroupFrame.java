package com.lorriria.navisphere.client.framework.popup.ConsistencyGroup;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Title:        Create Consistency Group Frame
 * Description:  Window Frame of Create Consistency Group.
 */

public class NavCreateConsistencyGroupFrame extends NavStandardInternalFrame {

    //Defines the title of the Navisphere Manager window
    //Prefixed with the storage system name
    URL url;
    String title = "";

    //Name of the storage system
    String storageName = "";

    //Storage system ID
    String objID = "";

    //Panel of create Consistency group.
    public NavCreateConsistencyGroupPanel panelCreateMirror;
    protected NavTreeXmlDAO selected_group;

    /**
      Constructor

      @param  title - title suffix of the window
      @param  selected_group - tree node whose storage system the consistency group is created on
    */
    public NavCreateConsistencyGroupFrame(String title, NavTreeXmlDAO selected_group) {
        // Any exception below is only printed, so the constructor never throws; a failure part way
        // leaves the frame shown without its panel.
        try {
            /*standard header*/
            setMaximizable(true);
            setIconifiable(true);
            setClosable(true);
            setResizable(true);
            setSize(new Dimension(500, 490));
            setPreferredSize(new Dimension(480, 450));
            setMinimumSize(new Dimension(480, 455));
            setVisible(true);

            this.selected_group = selected_group;
            // selected_group must not be null, and its storage ID must resolve through
            // getObjectById; otherwise construction stops in the catch below.
            objID = selected_group.getStorageId();

            //Get storage system name from ID
            storageName = CommonUtility.getObjectById( objID ).getName();

            //set frame title
            this.title = storageName + title;
            // The field joins name and suffix directly, while the window title adds a dash:
            // storage "SP1" with suffix "Create" gives field "SP1Create" and title "SP1-Create".
            this.setTitle(storageName + "-"+title);

            url = this.getClass().getResource("NavCreateConsistencyGroupFrame.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
                "/images/menu/nv_window.gif")));

            // This is a global Swing default, so every button created afterwards in the
            // application shows its mnemonic.
            UIManager.put("Button.showMnemonics",Boolean.TRUE);

            panelCreateMirror = new NavCreateConsistencyGroupPanel(this,selected_group);

            Layouter lay = new Layouter(getContentPane());
            lay.add(panelCreateMirror,1,1,1000,1000,true,0,0,0,0,0);

        } catch (Exception e) {
            System.out.println("Exception in NavCreateConsistencyGroupFrame"+e.getMessage());
        }
    }
}
