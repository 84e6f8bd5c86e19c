/*
 * Shows a tabbed properties window for one storage system and pushes a rename from it back into
 * the tree, the DAO and three XML files. The constructor reads name, serial and id from the DAO,
 * builds five panels that each receive this frame, and getTabProperties puts them in tabs with OK,
 * Apply, Cancel and Help buttons. Apply and OK gather the messages of changed panels into a
 * confirm dialog. showSuccesDialog renames through updateTree, caches chart data and shows a
 * success dialog. The XML helpers share the db and doc fields, so getDocumentBuilder must run
 * before parseXml, and each parse replaces doc.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One frame per storage system DAO; the panel fields are filled in the constructor and must be
 * non-null before getTabProperties, btnApply_actionPerformed or showSuccesDialog run.
 */
public class NavStoragePropertiesFrame extends NavStandardInternalFrame {

    // contains tabs and their respective Panels

    private JTabbedPane tabStorageProperties = new JTabbedPane();
    public NavStorageAccessPanel access_panel = null;
    public NavStorageSoftwarePanel software_panel = null;
    public NavStorageGeneralPropertiesPanel panelGeneral = null;
    public NavStorageCachePropertiesPanel panelCache = null;
    public NavStorageMemoryPropertiesPanel panelMemory = null;

    //control buttons
    public JButton btnOK;
    public JButton btnApply;
    public JButton btnCancel;
    public JButton btnHelp;
    /**
     * Location of this class file; every image and XML path is resolved against it through
     * CommonUtility.getBaseFilePath, so it must be set before any dialog or upDateTreeXML runs.
     */
    URL url; 
    String title = null;
    String tab = null;
    public String lowWatermarks = null;
    public String highWatermarks = null;
    public String storage_system_name;
    public String serial_number = "";
    public String storageId = "";
    /**
     * db is created by getDocumentBuilder and doc is overwritten by each parseXml call;
     * upDateTreeXML reads doc right after each parse, so the two must stay in that order.
     */
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;
    NAVLanguage NAV = new NAVLanguage();
    NavTreeXmlDAO storage_dao;

    public NavStoragePropertiesFrame(NavTreeXmlDAO storageDAO)   {
        try {
            title = title;
            storage_dao = storageDAO;
            // The name comes from getName here, which can carry a bracketed suffix (updateTree
            // splits it off), while refreshData later uses the alias name instead.
            storage_system_name = storage_dao.getName();
            serial_number = storage_dao.getSerialNumber();
            storageId = storage_dao.getObjectId();

            setMaximizable(true);
            //For Resources
            NAV.initResources();
            setIconifiable(true);
            setClosable(true);
            setResizable(true);
            setSize(new Dimension(650, 470));
            setPreferredSize(new Dimension(455, 470));
            setMinimumSize(new Dimension(455, 470));
            setVisible(true);
            // The title is the DAO name followed by a localized suffix, which needs initResources
            // to have run first.
            setTitle(storage_system_name + NAV.getProperty("Navisphere.NAV1600"));
            url = getClass().getResource("NavStoragePropertiesFrame.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
            // UIManager defaults are global, so this turns on mnemonic underlines for buttons
            // everywhere in the application, not only in this frame.
            UIManager.put("Button.showMnemonics", Boolean.TRUE);
            // instantiate tab panels
            panelGeneral = new NavStorageGeneralPropertiesPanel(this, storage_dao, storage_system_name, serial_number);
            // All five panels must exist before getTabProperties, which adds them as tabs and
            // wires buttons whose handlers read panelCache and panelMemory.
            panelCache = new NavStorageCachePropertiesPanel(this);
            panelMemory = new NavStorageMemoryPropertiesPanel(this, storage_dao);
            software_panel = new NavStorageSoftwarePanel(this); 
            access_panel = new NavStorageAccessPanel(this, storage_dao);
            getTabProperties();

        } catch (Exception exception) {
            // Any exception is printed and swallowed, so the frame can still exist with some
            // panels null and no tabs or buttons.
            exception.printStackTrace();
            System.out.println("Exception in NavStoragePropertiesFrame" + exception.getMessage());
        }

    }

    /**
     * Builds the tab pane and the four buttons, lays them out and attaches listeners; calling it
     * again would create new buttons and lay them out a second time.
     */
    void getTabProperties() {

        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        // tab names
        tabStorageProperties.add(panelGeneral, NAV.getProperty("Navisphere.NAV0900"));
        tabStorageProperties.add(panelCache, NAV.getProperty("Navisphere.NAV1039"));
        tabStorageProperties.add(panelMemory, NAV.getProperty("Navisphere.NAV1222"));
        tabStorageProperties.add(access_panel, NAV.getProperty("Navisphere.NAV1414"));
        tabStorageProperties.add(software_panel, NAV.getProperty("Navisphere.NAV1381"));

        tabStorageProperties.setFont(font);
        // properties frame controls
        btnOK = new JButton();
        btnApply = new JButton();
        btnCancel = new JButton();
        btnHelp = new JButton();

        // button properties
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setMnemonic('O');
        btnOK.setFont(font);
        btnOK.setEnabled(true);

        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        btnApply.setMnemonic('A');
        btnApply.setFont(font);
        // Apply starts disabled and is the only button added to the layout with false as the fifth
        // argument.
        btnApply.setEnabled(false);

        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setMnemonic('C');
        btnCancel.setFont(font);
        btnCancel.hasFocus();

        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setMnemonic('H');
        btnHelp.setFont(font);

        Layouter layout = new Layouter(getContentPane());

        layout.add(tabStorageProperties, 10, 10, 990, 890, true, 0, 0, 0, 0, 0);

        // The four buttons share one row and are placed right to left: Help at 800 to 990, Cancel
        // 600 to 790, Apply 400 to 590, OK 200 to 390.
        layout.add(btnHelp, 800, 930, 990, 990, true, 0, 0, 0, 0, 0);
        layout.add(btnCancel, 600, 930, 790, 990, true, 0, 0, 0, 0, 0);
        layout.add(btnApply, 400, 930, 590, 990, false, 0, 0, 0, 0, 0);
        layout.add(btnOK, 200, 930, 390, 990, true, 0, 0, 0, 0, 0);


        btnApply.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnApply_actionPerformed(e);

            }
        }
        );

        // OK runs the same confirm routine as Apply instead of closing the frame.
        btnOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                btnApply_actionPerformed(e);

            }
        }
        );

        //  ActionListeners

        btnCancel.addActionListener(new ActionListener() {

            // Cancel runs btnOK_actionPerformed, which closes every open properties frame without
            // collecting any changes.
            public void actionPerformed(ActionEvent e) {

                btnOK_actionPerformed(e);

            }
        }
        );

        btnHelp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Each click creates a new navigator; the constructor is called only for what it
                // does itself.
                new NavHelpNavigator();

            }
        }
        );
    }

    /**
     * Syncs the write-cache label, may reload the memory panel, then joins the messages of changed
     * panels into a confirm dialog on the desktop; it writes nothing itself.
     */
    void btnApply_actionPerformed(ActionEvent e) {
       
        JPanel contentPanel;
        String data;

        // The checkbox text switches between two resource strings by its checked state; the
        // unchecked branch also resets the memory slider's maximum.
        if (panelCache.chk_writeCache.isSelected() == true) {
            panelCache.chk_writeCache.setText(NAV.getProperty("Navisphere.NAV01401"));
        } else {
            panelCache.chk_writeCache.setText(NAV.getProperty("Navisphere.NAV0140"));
            panelMemory.max_val = 3072;                 //Restoring the slider maximum after write cache is disabled
            panelMemory.slider_writeCache.setMaximum(panelMemory.max_val);
        }
        System.out.println("panelMemory.slider_writeCache.getValue()" + panelMemory.slider_writeCache.getValue());
        // At the value 3072 the memory panel's properties view is laid out again and reloaded for
        // the object currently selected in the tree, which need not be this frame's DAO; with no
        // selection the reload is skipped.
        if (panelMemory.slider_writeCache.getValue() == 3072) {
            panelMemory.layout.add(panelMemory.spProperties(), 5, 5, 500, 600, true, 0, 0, 0, 0, 0);

            // These locals shadow the storage_dao and storageId fields, which stay unchanged here.
            NavTreeXmlDAO storage_dao = CommonUtility.getSelectedObjFromTree();
            if (storage_dao != null) {
                String storageId = storage_dao.getSeriesId();
                String storageType = storage_dao.getSeriesType();

                panelMemory.refreshData(storageId, storageType);
            }


        }

        // Memory messages, when present, come first with no separator; every later panel is joined
        // with a leading newline.
        data = "";
       
        // collect the messages of every panel whose state changed
        if (panelMemory.state_changed) {
            data = panelMemory.getMessages();
        }
        // For example, with only General and Cache changed, data is a newline, the general text, a
        // newline and the cache text, so it starts with an empty line; the software panel is never
        // asked.
        if (panelGeneral.state_changed) {
            data = data + "\n" + panelGeneral.getMessages();     // getting text messages from each of the panels


        }
        if (panelCache.state_changed) {
            data = data + "\n" + panelCache.getMessages();

        }   // for cache panel

        if (access_panel.state_changed) {
            data = data + "\n" + access_panel.getMessages();     // getting text messages from each of the panels


        }
        NavConfirmDialog confInputDialog;

        // The cast requires the content pane to be a JPanel, or a ClassCastException ends the
        // handler.
        contentPanel = (JPanel) getContentPane();

        JFrame frame = new JFrame();
        String dialogTitle = NAV.getProperty("Navisphere.NAV0644");
        String buttonLabel = NAV.getProperty("Navisphere.NAV0655");
        String OKbuttonLabel = "storagesystem";
        String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
        String bodyIconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        System.out.println("******************* --------------------------");

        // The dialog gets this frame as its last argument together with the text; data is empty
        // when no panel reported a change.
        confInputDialog = new NavConfirmDialog(frame, contentPanel, dialogTitle, iconUrl, bodyIconUrl, data, buttonLabel, OKbuttonLabel, this);
        // It is shown by adding it to the shared desktop, so this method returns at once without
        // waiting for an answer.
        NavMainApplet.desktop.add(confInputDialog);

    }

    /**
     * Closes the properties window by sweeping the desktop rather than closing only this frame.
     */
    void btnOK_actionPerformed(ActionEvent e) {

        JInternalFrame internalFrame = null;
        JInternalFrame internalFrames[] = NavMainApplet.desktop.getAllFrames(); 
        for (int i = 0; i < internalFrames.length; i++) {

            // Matching is by exact class name, so every open properties frame for any storage
            // system is closed, and subclasses are not matched.
            if (internalFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStoragePropertiesFrame")) {

                internalFrame = internalFrames[i];
                if (internalFrame instanceof NavStandardInternalFrame) {

                    ((NavStandardInternalFrame) internalFrame).dispose();
                }
                // Removing, revalidating and repainting clear the frame from the desktop display;
                // transferFocus moves focus away from it.
                NavMainApplet.desktop.remove(internalFrames[i]);
                NavMainApplet.desktop.revalidate();
                NavMainApplet.desktop.repaint();
                NavMainApplet.desktop.transferFocus();
            }
        }
        // This frame is disposed last whether or not the loop found it on the desktop.
        this.dispose();
    }

    /**
     * Only swaps the DAO; name, serial and id keep their old values until refreshData is called.
     */
    public void setDAO(NavTreeXmlDAO dao) {

        storage_dao = dao;
    }

    /**
     * Reads getAliasName, which updateTree sets to the bare new name without any bracketed suffix.
     */
    public void refreshData() {

        storage_system_name = storage_dao.getAliasName();
        serial_number = storage_dao.getSerialNumber();
        storageId = storage_dao.getObjectId();
    }

    /**
     * Renames the DAO from the General panel's name field, rewrites the three XML files, stores
     * the base UID and refreshes every tree frame.
     */
    public void updateTree() {

        String storageservicename = panelGeneral.txtFieldName.getText().trim();
        String navSerName = storage_dao.getName();
        String navExtension = "";
        // Example: a name "Array1 [SP A]" gives from 7 and navExtension "[SP A]", so entering
        // "Lab" yields the name "Lab [SP A]" and the alias "Lab".
        int from = navSerName.indexOf("[");
        // from > 0 leaves out a name that starts with "[": then no suffix is kept and the whole
        // name is replaced.
        if (from > 0) {
            navExtension = navSerName.substring(from, navSerName.length());
        }
        String storageBaseUUID = panelGeneral.txtFieldBaseUID.getText().trim();
        // The DAO is renamed as the XML files below are, whatever the base UID field holds.
        if (panelGeneral.txtFieldName.getText() != null) {

            if (!navExtension.equals("")) {

                storage_dao.setName(storageservicename + " " + navExtension);
            } else {
                storage_dao.setName(storageservicename);

            }
            storage_dao.setAliasName(storageservicename);

        }
        // This call creates db, which parseXml inside upDateTreeXML needs; the doc it returns is
        // the current field, and the parses below replace it.
        doc = getDocumentBuilder();

        String storageObjectId = storage_dao.getObjectId();
        String seriesType = storage_dao.getSeriesType();
        String seriesId = storage_dao.getSeriesId();
        // The XML files are rewritten before the DAO's base UID changes; the ids and series values
        // passed are read after the rename above.
        upDateTreeXML(seriesType, seriesId, storageObjectId, storageservicename, storageBaseUUID, navExtension);

        storage_dao.setBaseUUID(storageBaseUUID);
      
        // Collects the open tree frames of that exact class; null means none is open and the tree
        // refresh is skipped.
        JInternalFrame[] nf = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
       
        if (nf != null) {
            // The model is taken from the first tree frame only; nodeChanged takes a TreeNode, so
            // the DAO must be one.
            DefaultTreeModel storageTreeModel = (DefaultTreeModel)((NavInternalFrame) nf[0]).nttp.storageTree.getModel();
            storageTreeModel.nodeChanged(storage_dao);

            // Every matching tree frame then gets its UI updated and repainted so the new label
            // shows in each.
            for (int i = 0; i < nf.length; i++) {

                ((NavInternalFrame) nf[i]).nttp.storageTree.updateUI();
                ((NavInternalFrame) nf[i]).nttp.storageTree.repaint();
            }

        }

    }

    /**
     * Finishes a save: tree and XML first, then the panels' stored data, the chart cache and a
     * success dialog.
     */
    public void showSuccesDialog() {

        // updateTree runs first, so the XML files and DAO name are changed before the panels
        // record their existing data.
        this.updateTree();
        panelMemory.setExistingData();
        panelCache.setExistingData();
        // The access panel shows its own dialog only when it reported a change.
        if (access_panel.state_changed) {
            access_panel.showSuccesDialog();
        }
        
//      Refreshing the Data.
        Hashtable storageHashData =  (Hashtable)NavMainApplet.mainHashData.get(storage_dao.getSeriesId());
        // Chart data is cached per series id in the applet-wide table; an existing entry keeps its
        // table and both chart keys are replaced by put, while a missing one gets a new table
        // holding both.
        if(storageHashData != null ){
        
            if( storageHashData.get("memoryChart") != null ){
            
                storageHashData.remove( storageHashData.get("memoryChart"));
            }
            
            if( storageHashData.get("cacheChart") != null ){
            
                storageHashData.remove( storageHashData.get("cacheChart"));
            }
            
            storageHashData.put("memoryChart",panelMemory.getData());
            storageHashData.put("cacheChart",panelCache.getData());
            
            
        }
        else {
            
            Hashtable subHashData  = new Hashtable();
            subHashData.put("memoryChart",panelMemory.getData());
            subHashData.put("cacheChart",panelCache.getData());
            
            NavMainApplet.mainHashData.put(storage_dao.getSeriesId(),subHashData);           
        }
        
        
        
        JFrame frame = new JFrame();

        String message = NAV.getProperty("Navisphere.NAV0612"),
                  messageType = NAV.getProperty("Navisphere.NAV0699"),
                  iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"),
                  bodyIconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");

        // The success dialog has no parent panel and is shown by adding it to the desktop, like
        // the confirm dialog.
        NavSuccessErrorDialog dialog=new NavSuccessErrorDialog(frame, null, messageType, iconUrl, bodyIconUrl, message,true);
        NavMainApplet.desktop.add(dialog);
    }

    /**
     * Sets up a non-validating factory that drops comments, merges CDATA into text and asks to
     * skip ignorable whitespace, then keeps the builder in db. On failure the trace is printed and
     * db keeps its earlier value, which may be null.
     */
    public Document getDocumentBuilder() {
        try {
            dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }

    private void upDateTreeXML(String seriesType, String seriesId, String storageObjectId, String storageservicename, String storageBaseUUID, String navExtension) {

        // The three target files are named by resource keys and resolved against url; each is
        // parsed, edited and written back independently.
        String navifilePath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

        String storListPath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE23"));


        String menuPath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE5"));

        Node storageNode = null;
        Node storageSysNode = null;
        Node topMenuNode = null;

        // parseXml replaces doc, so the tag search right after it reads this file's tree; a failed
        // parse skips this file and the next is still tried.
        storageNode = parseXml(navifilePath);
        if (storageNode != null) {
        NodeList storageNodeList = doc.getElementsByTagName("navisphere");
        for (int i = 0; i < storageNodeList.getLength(); i++) {
            storageNode = storageNodeList.item(i);

            NamedNodeMap storageAtts = storageNode.getAttributes();
            // Only navisphere elements with children are walked by the recursive updater.
            if (storageNode.hasChildNodes() && storageNode != null) {

                updateStorageTreeXML(storageNode, storageObjectId, storageservicename, storageBaseUUID,navExtension );

            }

        }
        // The edited node list is written back to the same path it was read from.
        CommonUtility.updateXML(storageNodeList, navifilePath);
        }

        // Second file: storagesystems elements are edited by series type and series id rather than
        // object id.
        storageSysNode = parseXml(storListPath);
        if (storageSysNode != null) {
        NodeList xmlStorageSystemNodeList = doc.getElementsByTagName("storagesystems");

        for (int i = 0; i < xmlStorageSystemNodeList.getLength(); i++) {

            storageSysNode = xmlStorageSystemNodeList.item(i);

            NamedNodeMap storageSysAtts = storageSysNode.getAttributes();


            if (storageSysNode.hasChildNodes() && storageSysNode != null) {

                updateStorageSystemXML(storageSysNode, seriesType, seriesId, storageservicename, storageBaseUUID,navExtension);


            }

        }
        CommonUtility.updateXML(xmlStorageSystemNodeList, storListPath);
        }


         // Third file: the navdropdown menu entries whose id equals the series id get the new
         // name.
         topMenuNode = parseXml(menuPath);
         if (topMenuNode != null) {
         NodeList topMenuNodeList = doc.getElementsByTagName("navdropdown");
         for (int i = 0; i < topMenuNodeList.getLength(); i++) {
             topMenuNode = topMenuNodeList.item(i);
         NamedNodeMap topMenuNodeAtts = topMenuNode.getAttributes();
         if (topMenuNode.hasChildNodes() && topMenuNode != null) {
         updateDropdownXML(topMenuNode, seriesId, storageservicename,navExtension );
         }
         }
         CommonUtility.updateXML(topMenuNodeList, menuPath);
         }

    }

    /**
     * Walks a fixed nesting: type nodes, then id nodes matching seriesType, then series nodes
     * matching seriesId, then property nodes; only the sName property's value changes.
     */
    private void updateStorageSystemXML(Node updateStorageSysNode, String seriesType, String seriesId, String storageservicename, String storageBaseUUID,String navExtension) {

        if (updateStorageSysNode == null) {
            return;
        }
        NamedNodeMap storageSysAtts = updateStorageSysNode.getAttributes();
        if (updateStorageSysNode == null || !updateStorageSysNode.hasChildNodes()) {
            return;
        }

        // Text nodes at any level give empty child lists, so they add no iterations below them.
        NodeList storageTypeNodeList = updateStorageSysNode.getChildNodes();
        int storageTypeNumItems = storageTypeNodeList.getLength();

        for (int tChi = 0; tChi < storageTypeNumItems; tChi++) {
            Node typeNode = storageTypeNodeList.item(tChi);
            NodeList idNodeList = typeNode.getChildNodes();

            for (int j = 0; j < idNodeList.getLength(); j++) {



                Node idNode = idNodeList.item(j);

                NamedNodeMap idNodeAtts = idNode.getAttributes();


                // Type ids match case-insensitively, and id nodes without an id attribute are
                // skipped.
                if (idNode.getNodeType() == Node.ELEMENT_NODE && idNodeAtts.getNamedItem("id") != null && idNodeAtts.getNamedItem("id").getNodeValue().equalsIgnoreCase(seriesType)) {

                    NodeList storageSerNodeList = idNode.getChildNodes();

                    for (int k = 0; k < storageSerNodeList.getLength(); k++) {

                        Node storageSerNode = storageSerNodeList.item(k);
                        NamedNodeMap storagenAtts = storageSerNode.getAttributes();

                        // Series elements are read without a null check, so every element at that
                        // level must carry an id attribute; matching ignores case.
                        if (storageSerNode.getNodeType() == Node.ELEMENT_NODE && storagenAtts.getNamedItem("id").getNodeValue().equalsIgnoreCase(seriesId)) {


                            NodeList storagePropNodeList = storageSerNode.getChildNodes();

                            for (int p = 0; p < storagePropNodeList.getLength(); p++) {

                                Node storagePropNode = storagePropNodeList.item(p);

                                NamedNodeMap storagePropAtts = storagePropNode.getAttributes();

                                // Example: with navExtension "[SP A]" and name "Lab", the sName
                                // value becomes "Lab [SP A]"; the element must also have a value
                                // attribute.
                                if (storagePropNode.getNodeType() == Node.ELEMENT_NODE && storagePropAtts.getNamedItem("name") != null && storagePropAtts.getNamedItem("name").getNodeValue().equalsIgnoreCase("sName")) {
                                    if (!navExtension.equals("")) {

                                        storagePropAtts.getNamedItem("value").setNodeValue(storageservicename + " " + navExtension);
                                    } else {
                                        storagePropAtts.getNamedItem("value").setNodeValue(storageservicename);
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recursively renames the element whose id equals storageObjectId, setting name, alias and
     * BaseUUID.
     */
    private void updateStorageTreeXML(Node updateStorageNode, String storageObjectId, String storageservicename, String storageBaseUUID,String navExtension ) {

        if (updateStorageNode == null) {
            return;
        }
        NamedNodeMap storageAtts = updateStorageNode.getAttributes();
        try {
            // Non-element nodes have no attribute map, so getLength throws; the exception is
            // caught and only the descent below still runs.
            if (storageAtts.getLength() > 0) {
                if (updateStorageNode.getNodeType() == Node.ELEMENT_NODE && storageAtts.getNamedItem("name") != null) {
                    // An element with a name but no id attribute throws here too, and is passed
                    // over the same way.
                    if (storageAtts.getNamedItem("name") != null && storageAtts.getNamedItem("id").getNodeValue().equals(storageObjectId)) {
                        if (!navExtension.equals("")) {
                            storageAtts.getNamedItem("name").setNodeValue(storageservicename + " " + navExtension);
                        } else {
                            storageAtts.getNamedItem("name").setNodeValue(storageservicename);
                        }

                        // If alias or BaseUUID is missing, the name is already changed when the
                        // exception stops the rest.
                        storageAtts.getNamedItem("alias").setNodeValue(storageservicename);
                        storageAtts.getNamedItem("BaseUUID").setNodeValue(storageBaseUUID);
                    }

                }

            }
        } catch (Exception exce) {
        }

        // Descent is depth first over all children, so every matching element in the file is
        // renamed, not just the first.
        if (updateStorageNode.hasChildNodes()) {
            NodeList list = updateStorageNode.getChildNodes();
            int numItems = list.getLength();

            for (int Chi = 0; Chi < numItems; Chi++) {
                Node childNode = list.item(Chi);

                // Only children that themselves have children are visited, so a matching element
                // with no child nodes is never reached.
                if (childNode.hasChildNodes() && childNode != null) {



                    updateStorageTreeXML(childNode, storageObjectId, storageservicename, storageBaseUUID,navExtension);
                }
            }
        }
    }

    /**
     * Recursively renames menu entries: each element scans its direct children for an id equal to
     * seriesId.
     */
    private void updateDropdownXML(Node updateStorageNode, String seriesId, String storageservicename,String navExtension) {

        if (updateStorageNode == null) {
            return;
        }
        NamedNodeMap storageAtts = updateStorageNode.getAttributes();
        try {
            if (storageAtts.getLength() > 0) {
                if (updateStorageNode.getNodeType() == Node.ELEMENT_NODE ) {
                    NodeList storageNodeList = updateStorageNode.getChildNodes();


                    // Text children fail the element check and are passed over.
                    for (int i = 0; i < storageNodeList.getLength(); i++) {

                        Node storageNode = storageNodeList.item(i);
                        NamedNodeMap storageNodeAttr = storageNode.getAttributes();
                        if (storageNode.getNodeType() == Node.ELEMENT_NODE) {
                            // An element child without an id attribute throws here, and the catch
                            // ends the scan of the remaining siblings at this level.
                            if (storageNodeAttr.getNamedItem("id").getNodeValue().equals(seriesId)) {
                                if (!navExtension.equals("")) {
                                    storageNodeAttr.getNamedItem("name").setNodeValue(storageservicename + " " + navExtension);
                                } else {
                                    storageNodeAttr.getNamedItem("name").setNodeValue(storageservicename);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception exce) {
        }

        // The recursion then goes into every child with children, so nested entries with the same
        // id are renamed too.
        if (updateStorageNode.hasChildNodes()) {
            NodeList list = updateStorageNode.getChildNodes();
            int numItems = list.getLength();

            for (int Chi = 0; Chi < numItems; Chi++) {
                Node childNode = list.item(Chi);

                if (childNode.hasChildNodes() && childNode != null) {



                    updateDropdownXML(childNode, seriesId, storageservicename,navExtension);
                }
            }
        }
    }

    /**
     * Needs db from getDocumentBuilder. If parsing fails, doc is cleared and null is returned.
     */
    public Node parseXml(String filePath) {

        try {

            // The path is used as a local file path, so it must point to a file on disk rather
            // than a URL.
            File xmlfile = new File(filePath);
            // On success this replaces doc, which the caller's getElementsByTagName then reads.
            doc = db.parse(xmlfile);  

        } catch (Exception e) {

            e.printStackTrace();
            doc = null;
            return null;
        }
        // Returns the root element; the caller only tests it for null before searching doc.
        return (Node) doc.getDocumentElement();


    }
}
