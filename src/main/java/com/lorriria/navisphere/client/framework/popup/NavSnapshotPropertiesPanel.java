/*
 * Builds the Properties tab for one snapshot chosen in the tree. The constructor stores the owning
 * frame, the snapshot DAO and a font, then runs jbInit. jbInit cuts the displayed LUN text and the
 * state out of the tree name and looks up the storage DAO by storage id to pick the storage label.
 * It then searches the STOREGROUPS subtree through getStorageGroup and fills vecSG and vecServer,
 * which getData turns into rows for the table model. rootDAO must be set in jbInit before
 * getStorageGroup runs.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

//*******************************************************************************************************
//Properties tab of the snapshot properties frame.
//Shows the snapshot name, storage system, source LUN and state, and a table
//with the storage group and server the snapshot belongs to, taken from the tree XML.
//The OK and Cancel buttons close the frame.
//******************************************************************************************************


public class NavSnapshotPropertiesPanel extends JPanel {


    /**
     * Snapshot node handed in by the frame; jbInit and the helper methods read its name, storage
     * id, source LUN and object id.
     */
    protected NavTreeXmlDAO selectedSnap_DAO;
    /**
     * Built in the constructor from the font name in the language resources and shared by every
     * label, field and button; the table header gets its own size-12 font.
     */
    protected Font font;

    JPanel panelLabel = new JPanel();
    JLabel lblSnapshot = new JLabel();
    JTextField txtFieldSnapshot = new JTextField();
    JLabel lblStorageSystem = new JLabel();
    JLabel lblNavisphere = new JLabel();
    JLabel lblSourceLun = new JLabel();
    JLabel lblSourceLUNValue = new JLabel();
    JLabel lblUniqueID = new JLabel();
    JLabel lblUniqeIDValue = new JLabel();
    JLabel lblSessionName = new JLabel();
    JLabel lblSessionNameValue = new JLabel();
    JLabel lblSnapshotstate = new JLabel();
    JLabel lblSnapshotStateValue = new JLabel();
    JPanel panelBtn = new JPanel();
    JButton btnHelp = new JButton();
    JButton btnCancel = new JButton();
    JButton btnApply = new JButton();
    JButton btnOK = new JButton();
    JPanel panelTable = new JPanel();
    JTabbedPane m_jtpMain = new JTabbedPane();
    /**
     * Created in jbInit; its model shows dataVector under the two headerVector titles.
     */
    NavJTable tblSnap;

    /**
     * Column titles: two entries added in jbInit, matching the two-element rows built by getData.
     */
    public Vector headerVector = new Vector();
    public Vector storageRawVector = new Vector();

    /**
     * Rows given to the table model; jbInit replaces it with getData's result, which is the same
     * object as the data field.
     */
    public Vector dataVector = new Vector();
    protected URL url;
    private NavTableModel tblModel = null;
    private JScrollPane scrollPane = new JScrollPane();
    /**
     * Owning frame; OK and Cancel dispose it.
     */
    private NavSnapshotPropertiesFrame frame;
    private String snapshotName;
    private String snapshotName1;
    private String snapsourceName;
    private String sourceLUN;
    /**
     * Storage system DAO found in jbInit by the snapshot's storage id; getStorageGroup searches
     * below it, so it must be assigned first.
     */
    private NavTreeXmlDAO rootDAO;
    /**
     * vecSG and vecServer are parallel lists: entry i of each forms row i in getData, so they are
     * always added to together.
     */
    private Vector vecSG = new Vector();
    private Vector vecServer = new Vector();
    /**
     * Localized state text, chosen from the tree name in jbInit.
     */
    private String snapStatus;
    /**
     * Accumulator for getData; since it is a field, each further call to getData appends the same
     * rows again.
     */
    private Vector data = new Vector();

    // language resources

    NAVLanguage NAV = new NAVLanguage();

//******************************************************************************************************

    public NavSnapshotPropertiesPanel(NavSnapshotPropertiesFrame frame, NavTreeXmlDAO selectedSnap_DAO) {

        try {
            // Resources must be loaded before any getProperty call, including the font name read
            // two lines below.
            NAV.initResources();
            this.selectedSnap_DAO = selectedSnap_DAO;
            font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
            this.frame = frame;
            // jbInit reads selectedSnap_DAO and font, so both are assigned before the call.
            jbInit();

        } catch (Exception e) {
            // A failure during building, such as a tree name without "[" or an object id without
            // "_", is only printed; the panel keeps whatever components were added before the
            // exception.
            e.printStackTrace();
        }
    }

//******************************************************************************************************
//Reads the snapshot data and builds the labels, the table and the buttons
//******************************************************************************************************

    private void jbInit() throws Exception {

        snapshotName = selectedSnap_DAO.getName();


        System.out.println("the Selected object From tree" + snapshotName);
        // The tree name must contain "[", or substring throws. Example: "LUN 7 [Active]" gives
        // "LUN 7 ", which is shown in the snapshot field.
        String lun = snapshotName.substring(0, snapshotName.indexOf("["));
        System.out.println("the Selected object dfdsfsdfsdf From tree" + lun);
        // getSourceLUN throws when the object id has no "_", which stops the build here.
        sourceLUN = getSourceLUN();
        // The alias of this DAO decides the storage label, and the DAO is also the root for the
        // storage group search.
        rootDAO = CommonUtility.getObjectById(selectedSnap_DAO.getStorageId());
        String cabinate_ID = rootDAO.getAliasName();

// this is to set the layout to Panel as null
        this.setLayout(null);
        // The panel and its sub-panels use a null layout, so every child needs explicit bounds or
        // it is not shown.
        panelLabel.setBounds(new Rectangle(1, 1, 395, 144));
        panelLabel.setLayout(null);
        lblSnapshot.setText(NAV.getProperty("Navisphere.NAV0467"));
        lblSnapshot.setBounds(new Rectangle(11, 11, 110, 20));
        lblSnapshot.setFont(font);

// current Lun
        txtFieldSnapshot.setText(lun);

        txtFieldSnapshot.setBounds(new Rectangle(154, 13, 224, 21));
        txtFieldSnapshot.setFont(font);
        txtFieldSnapshot.setEnabled(false);
        lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
        lblStorageSystem.setBounds(new Rectangle(11, 39, 111, 18));
        lblStorageSystem.setFont(font);

        String navTitle = "";

        // Alias "CX1" maps to one fixed label and any other alias to the other, the same rule the
        // frame uses for its title.
        if (cabinate_ID.equals("CX1")) {
            navTitle = "cx4-Bott-92";
        } else {
            navTitle = "cx4-Top-90";
        }

        lblNavisphere.setText(navTitle);
        lblNavisphere.setBounds(new Rectangle(154, 40, 142, 19));
        lblNavisphere.setFont(font);
        lblSourceLun.setText(NAV.getProperty("Navisphere.NAV0465"));
        lblSourceLun.setBounds(new Rectangle(11, 60, 138, 17));
        lblSourceLun.setFont(font);
        lblSourceLUNValue.setText(selectedSnap_DAO.getSourceLun());
        lblSourceLUNValue.setBounds(new Rectangle(154, 61, 116, 14));
        lblSourceLUNValue.setFont(font);
        lblUniqueID.setText(NAV.getProperty("Navisphere.NAV0524"));
        lblUniqueID.setBounds(new Rectangle(9, 80, 138, 16));
        lblUniqueID.setFont(font);
        lblUniqeIDValue.setText(NAV.getProperty("Navisphere.NAV0252"));
        lblUniqeIDValue.setBounds(new Rectangle(154, 83, 256, 15));
        lblUniqeIDValue.setFont(font);
        lblSessionName.setText(NAV.getProperty("Navisphere.NAV0751"));
        lblSessionName.setBounds(new Rectangle(9, 100, 125, 15));
        lblSessionName.setFont(font);
        lblSessionNameValue.setVerifyInputWhenFocusTarget(true);
        lblSessionNameValue.setText("");
        lblSessionNameValue.setFont(font);
        lblSessionNameValue.setBounds(new Rectangle(153, 104, 157, 15));
        lblSnapshotstate.setText(NAV.getProperty("Navisphere.NAV0466"));
        lblSnapshotstate.setBounds(new Rectangle(10, 119, 129, 15));
        lblSnapshotstate.setFont(font);

        String str1 = selectedSnap_DAO.getName();

        // Example: "Snap [Inactive]" is cut from "Inactive" to the end, giving "Inactive]" and
        // the state "Inactive". Names without "Inactive" keep their full text.
        if (str1.indexOf("Inactive") != -1) {
            str1 = str1.substring(str1.indexOf("Inactive"), str1.length());
        }
        String name = "";
        // Example: "Inactive]" is cut before "]" and gives "Inactive"; "Snap [Active]" gives "Snap
        // [Active". A name with no "]" is treated as inactive.
        if (str1.indexOf("]") != -1) {
            name = str1.substring(0, str1.indexOf("]"));
        } else {
            name = "Inactive";
        }

        System.out.println("the Selected Lun From SnapShot Status is     " + name);
        // The check ignores surrounding spaces and case, so only a cut-out text equal to
        // "Inactive" selects NAV1174; any other text selects NAV1876.
        if (name.trim().equalsIgnoreCase("Inactive")) {
            snapStatus = NAV.getProperty("Navisphere.NAV1174");
        } else {
            snapStatus = NAV.getProperty("Navisphere.NAV1876");
        }

        lblSnapshotStateValue.setText(snapStatus);
        lblSnapshotStateValue.setBounds(new Rectangle(153, 119, 131, 15));
        lblSnapshotStateValue.setFont(font);
        // Sits below the table panel, which spans y 149 to 290.
        panelBtn.setBounds(new Rectangle(4, 293, 420, 40));
        panelBtn.setLayout(null);
        btnHelp.setBounds(new Rectangle(338, 14, 73, 25));
        btnHelp.setMnemonic('H');
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setFont(font);
        btnCancel.setBounds(new Rectangle(237, 14, 93, 25));
        btnCancel.setMnemonic('C');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnApply.setBounds(new Rectangle(136, 14, 93, 25));
        btnApply.setMnemonic('A');
        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        btnApply.setFont(font);
        btnApply.setEnabled(false);
        btnOK.setBounds(new Rectangle(55, 13, 73, 25));
        btnOK.setMnemonic('O');
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setFont(font);
        // Placed under the label panel, which ends at y 145.
        panelTable.setBounds(new Rectangle(1, 149, 414, 141));
        panelTable.setLayout(null);
        this.add(panelLabel, null);
        panelLabel.add(lblSnapshot, null);
        panelLabel.add(lblStorageSystem, null);
        panelLabel.add(lblSourceLun, null);
        panelLabel.add(lblNavisphere, null);
        panelLabel.add(txtFieldSnapshot, null);
        panelLabel.add(lblUniqueID, null);
        panelLabel.add(lblUniqeIDValue, null);
        panelLabel.add(lblSessionName, null);
        panelLabel.add(lblSessionNameValue, null);
        panelLabel.add(lblSnapshotstate, null);
        panelLabel.add(lblSnapshotStateValue, null);
        panelLabel.add(lblSourceLUNValue, null);
        panelLabel.add(m_jtpMain, null);
        tblSnap = new NavJTable();
        tblSnap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // Two columns in order: storage group, then server.
        headerVector.addElement(NAV.getProperty("Navisphere.NAV1415"));
        headerVector.addElement(NAV.getProperty("Navisphere.NAV1532"));
        // getStorageGroup returns null when no node under STOREGROUPS matches the snapshot; the
        // table then stays empty.
        String storageGroup = getStorageGroup();
        if (storageGroup != null) {
        vecSG.addElement(storageGroup);

        // The server text runs from the first "w" to the end. A group name without "w" gives
        // an empty server text.
        String SnapName = "";
        // Example: group "SG_win01" has its first "w" at index 3, so the server text is "win01".
        if (storageGroup.indexOf("w") != -1) {
            SnapName = storageGroup.substring(storageGroup.indexOf("w"), storageGroup.length());
        }
        vecServer.addElement(SnapName);
        }
        // The table gets at most one row here, or none when no storage group was found.
        dataVector = getData();
        tblSnap.setShowHorizontalLines(false);
        tblSnap.setShowVerticalLines(false);
        tblSnap.setShowGrid(false);
        tblSnap.setGridColor(Color.white);
        tblSnap.setFont(font);
        tblSnap.setBackground(Color.white);
        // Rows only, one contiguous range; cell and column selection are switched off below.
        tblSnap.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tblSnap.setCellSelectionEnabled(false);
        tblSnap.setRowSelectionAllowed(true);
        tblSnap.setColumnSelectionAllowed(false);
        tblModel = new NavTableModel(dataVector, headerVector);
        tblSnap.setModel(tblModel);

        tblSnap.revalidate();
        tblSnap.repaint();
        scrollPane.getViewport().add(tblSnap);
        scrollPane.getViewport().setBackground(Color.white);
        Layouter layouter = new Layouter(panelTable);
        layouter.add(scrollPane, 3, 3, 999, 999, true, 0, 0,

                0, 0, 0);


        panelBtn.add(btnOK, null);
        panelBtn.add(btnApply, null);
        panelBtn.add(btnCancel, null);
        panelBtn.add(btnHelp, null);
        this.add(panelTable, null);
        this.add(panelBtn, null);

// to add a action performance on button click

        btnApply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {


                btnApply_actionPerformed(e);

            }
        });

        btnOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {


                btnOK_actionPerformed(e);

            }
        });

        // Cancel calls the OK handler, so both buttons close the frame the same way.
        btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {


                btnOK_actionPerformed(e);

            }
        });
        btnHelp.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {


                    NavHelpNavigator help = new NavHelpNavigator();

                }
            });

    }

    /**
     * Applies the header font, a fixed column order, white backgrounds and a NavTableCellRenderer
     * to each column; headerValue must not have more entries than the table has columns, or
     * getColumn throws.
     */
    public void setTableStyle(NavJTable tblSnap,Vector data,Vector headerValue){
        tblSnap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        tblSnap.getTableHeader().setReorderingAllowed(false);
        tblSnap.setBackground(Color.white);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        tblSnap.setShowGrid(false);
        for(int i=0;i<headerValue.size();i++){
            tblSnap.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        tblSnap.revalidate();
        tblSnap.repaint();

    }


//button apply method
//******************************************************************************************************

    void btnApply_actionPerformed(ActionEvent e) {

    }


//button ok method, closes the frame
//******************************************************************************************************

    void btnOK_actionPerformed(ActionEvent e) {

        // Disposing the frame closes the whole dialog, including the Folders tab.
        frame.dispose();
    }


// Builds the source LUN text from the object id of the selected snapshot
//******************************************************************************************************

    public String getSourceLUN() {
        NavTreeXmlDAO rootDAO = null;
        // The id is split at its first "_". Example: "SPA_12" gives "SPA" and "12", returned as
        // "SPA 12"; "A_B_C" gives "A B_C". An id with no "_" makes indexOf return -1 and the
        // substring call throw.
        String snapshotFrom_cabinete = selectedSnap_DAO.getObjectId();
        int indexOfStart = snapshotFrom_cabinete.indexOf("_");
        int length = snapshotFrom_cabinete.length();
        String from_cab = snapshotFrom_cabinete.substring(0, indexOfStart);
        String actuall_LUN = snapshotFrom_cabinete.substring(indexOfStart + 1, length);
        return from_cab + " " + actuall_LUN;

    }


// Finds the name of the storage group that contains the selected snapshot
//******************************************************************************************************

    public String getStorageGroup() {
        String sGroup = null;

        // The depth-first enumeration visits the STOREGROUPS node and every node below it.
        NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
        Enumeration storageGroupAll = dao.depthFirstEnumeration();

        while (storageGroupAll.hasMoreElements()) {


            NavTreeXmlDAO node = (NavTreeXmlDAO) storageGroupAll.nextElement();
            System.out.println("The Selected Daso Alias Name is " + node.getObjectId());
            System.out.println("sdhfvgjsdfgsdhgf ffffffffffffffffffff" + selectedSnap_DAO.getObjectId());
            // Nodes without an object id are skipped, so equalsIgnoreCase is never called on null.
            if (node.getObjectId() != null) {
                // A match is compared without case, and the matched node's grandparent is taken as
                // the group. When several nodes match, the last one in depth-first order wins
                // because sGroup is overwritten.
                if (node.getObjectId().equalsIgnoreCase(selectedSnap_DAO.getObjectId())) {

                    NavTreeXmlDAO parentDAO = (NavTreeXmlDAO) node.getParent();
                    NavTreeXmlDAO groupDAO = (NavTreeXmlDAO) parentDAO.getParent();
                    sGroup = groupDAO.getName();
                    System.out.println("the Selected value is " + parentDAO);
                }
            }


        }

        // Stays null when no node matched, which jbInit checks before adding a row.
        return sGroup;

    }


//******************************************************************************************************
//Builds the table rows of storage group and server
//******************************************************************************************************

    public Vector getData() {


        // Relies on vecServer having at least as many entries as vecSG, which jbInit keeps by
        // adding to both together.
        for (int i = 0; i < vecSG.size(); i++) {
            Vector s = new Vector();
            s.addElement(vecSG.elementAt(i));
            s.addElement(vecServer.elementAt(i));
            data.addElement(s);
        }
        // Returns the field itself, so the table model and this panel share one row vector.
        return data;

    }

}
