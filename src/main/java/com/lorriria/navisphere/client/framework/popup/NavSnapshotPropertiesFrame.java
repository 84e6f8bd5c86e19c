package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTabbedPane;

//******************************************************************************************************
//Internal frame showing the properties of a snapshot.
//Sets the size and visibility, loads the frame icon and builds the tabs
//(Properties and Folders) together with the buttons in addPanel.
//******************************************************************************************************

public class NavSnapshotPropertiesFrame extends NavStandardInternalFrame {

    /**
     * Location of this class file, used as the base for resolving the frame icon path.
     */
    protected URL url;

    BorderLayout borderLayout = new BorderLayout();

// panel for the properties tab

    protected NavSnapshotPropertiesPanel propertiesPanel;

// panel for the folders tab
    protected NavSnapshotFolderPropertiesPanel FolderPanel;
// DAO of the snapshot selected in the tree
    protected NavTreeXmlDAO selectedSnap_DAO;
    protected String storageName;


// tabs of the dialog box

    public JTabbedPane tabMetaLunProperties = new JTabbedPane();

// dialog buttons
    public JButton btnOK;
    public JButton btnApply;
    public JButton btnCancel;
    public JButton btnHelp;

// language resources

    NAVLanguage NAV = new NAVLanguage();

//******************************************************************************************************
//Builds the frame for the selected snapshot
//******************************************************************************************************
    public NavSnapshotPropertiesFrame(String title, NavTreeXmlDAO selectedSnap_DAO) {


// To set the Size for Dialog box

        String snap_DAO_selected = "";
        // Width 425 differs from the preferred width of 400; the frame opens at 425 x 400 and can
        // be resized.
        this.setSize(425, 400);

        setPreferredSize(new Dimension(400, 400));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(true);
        setVisible(true);
        NAV.initResources();


        // The result is used at once, so the snapshot's storage id must resolve to an object with
        // an alias name.
        NavTreeXmlDAO storageDAO = CommonUtility.getObjectById(selectedSnap_DAO.getStorageId());
        String cabinate_ID = storageDAO.getAliasName();
        String lun = selectedSnap_DAO.getName();

        // The tree name must contain "["; without it indexOf gives -1 and substring throws.
        // Example: "LUN 7 [Active]" gives "LUN 7 ", keeping the trailing space.
        snap_DAO_selected = lun.substring(0, lun.indexOf("["));
        String navTitle = "";
        // Only the exact, case-sensitive alias "CX1" picks the first title; any other alias picks
        // the second. The properties panel repeats this choice for its storage label.
        if (cabinate_ID.equals("CX1")) {
            navTitle = "cx4-Bott-92";
        } else {
            navTitle = "cx4-Top-90";
        }
//property file to get title name
        this.setTitle(navTitle + "_" + snap_DAO_selected + ":" + NAV.getProperty("Navisphere.NAV0201"));
        this.selectedSnap_DAO = selectedSnap_DAO;
        // storageName holds only the title prefix, e.g. "cx4-Bott-92" for alias CX1.
        storageName = navTitle;
// To get the tree icon
        url = this.getClass().getResource("NavSnapshotPropertiesFrame.class");

        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_snapshot_title.gif")));

// create the tab panels

        propertiesPanel = new NavSnapshotPropertiesPanel(this, selectedSnap_DAO);
        // Both tab panels must exist before addPanel runs, since it adds them to the tabs.
        FolderPanel = new NavSnapshotFolderPropertiesPanel(this,selectedSnap_DAO);

// add the tabs and buttons to the frame


        addPanel();
    }

//******************************************************************************************************
// Adds the tabs and buttons to the content pane
//******************************************************************************************************

    public void addPanel() {

        // One font, size 11, is shared by the tabs and all four buttons.
        Font f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
// add the Properties and Folders tabs
        tabMetaLunProperties.add(propertiesPanel, NAV.getProperty("Navisphere.NAV0900"));
        tabMetaLunProperties.add(FolderPanel,"Folders");
        tabMetaLunProperties.setFont(f);
// create the buttons

        btnOK = new JButton();
        btnApply = new JButton();
        btnCancel = new JButton();
        btnHelp = new JButton();

        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setMnemonic('O');
        btnOK.setFont(f);
        btnOK.setEnabled(true);
        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        btnApply.setMnemonic('A');
        btnApply.setFont(f);
        // Apply starts disabled, so its listener runs only once something enables the button.
        btnApply.setEnabled(false);
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setMnemonic('C');
        btnCancel.setFont(f);
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setMnemonic('H');
        btnHelp.setFont(f);
        btnHelp.setEnabled(true);

// the below code is to layout the tabs and buttons

        Layouter layouter = new Layouter(this.getContentPane());
// this is to add the tab in Panel
        layouter.add(tabMetaLunProperties, 10, 10, 990, 890, true, 0, 0,

                0, 0, 0);


        // The tabs fill 10 to 890 vertically. The buttons share the row 930 to 990 below them and
        // sit right to left as Help, Cancel, Apply, OK, each 190 wide.
        layouter.add(btnHelp, 800, 930, 990, 990, true, 0, 0,

                0, 0, 0);


        layouter.add(btnCancel, 600, 930, 790, 990, true, 0, 0,

                0, 0, 0);

        layouter.add(btnApply, 400, 930, 590, 990, true, 0, 0,

                0, 0, 0);

        layouter.add(btnOK, 200, 930, 390, 990, true, 0, 0,

                0, 0, 0);

// this is to add listener to Button
        btnApply.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // The click is forwarded only while the Properties tab (index 0) is selected; on
                // the Folders tab it does nothing.
                if (tabMetaLunProperties.getSelectedIndex() == 0) {

                    propertiesPanel.btnApply_actionPerformed(e);

                }


            }
        });

// this is to add listener to Button


        btnOK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // OK runs the same properties apply and does not dispose the frame itself; on the
                // Folders tab it does nothing.
                if (tabMetaLunProperties.getSelectedIndex() == 0) {

                    propertiesPanel.btnApply_actionPerformed(e);

                }


            }
        });

// this is to add listener to Button

        btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);

            }
        });

    }


// button apply method
//******************************************************************************************************


    void btnApply_actionPerformed(ActionEvent e) {

    }

//******************************************************************************************************
//        button cancel method, closes the frame
//******************************************************************************************************

    void btnCancel_actionPerformed(ActionEvent e) {

        // dispose releases the whole frame, including both tabs.
        this.dispose();
    }

}
