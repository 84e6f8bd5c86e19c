/*
 * Builds a Swing form for binding LUNs: how many free LUN ids to use, a RAID type and a capacity
 * with a unit. It also supports a separate LUN table whose selected rows add up to a capacity
 * total. Construction loads resources, then panelLUNs gathers data in a fixed order.
 * setLunIdComboBoxData fills lunIdAvailbleVec from the drop-down XML, setNoOfLunsToBind turns its
 * size into count choices, and getDataFromTreeXml reads the RAID type and disk-size text that
 * decide the RAID choices. Both read selections from NavSelectStorageSystemPanel and
 * NavSelectRaidGrpPanel tables. The combo boxes, capacity labels and lunIdAvailbleVec are static,
 * so each new instance replaces the ones an earlier instance made.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 *
 * Wizard for LunsAllocate
 * 1.Select LUN panel
 * The above said panel acts as lunsAllocate Wizard.
 */
public class NavLunsAllocatePanel extends JPanel {

    /**
     * The constructor calls initResources on NAV before any getProperty lookup, and every label,
     * font name and file name here goes through those lookups.
     */
    NAVLanguage NAV = new NAVLanguage();

    protected Font font;
    protected Font genFont;
    protected TitledBorder titleBorder;
    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;
    /**
     * Location of this class's own .class resource, set in the constructor and passed to
     * CommonUtility.getBaseFilePath as the anchor for the images and XML files this panel loads.
     */
    protected URL url;
    protected String strText;
    protected String status = "";
    protected Icon imgIcon;
    /**
     * LUN tree node whose object id, or its parent's, getLunCapacity cuts down to selectedID.
     */
    protected NavTreeXmlDAO selectedLun_DAO;
    //Header, data Vectors for the Lun table
    protected Vector headerVector;
    protected Vector dataVector;
    protected NavTableModel model;
    protected NavJTable tblLun;
    protected JScrollPane scrollpaneLun;
    /**
     * Storage-system node that getLunCapacity copies into rootDAO and whose series id setTableData
     * uses to pick the LUN table rows.
     */
    protected NavTreeXmlDAO daoStorage;
    /**
     * Compared with "stripe" in setTableData, so it must be non-null before that call.
     */
    protected String selectType;
    protected NavParseTableXML tableXML;
    protected String objID = "";
    /**
     * Chosen from the storage-system table selection ("F3" for row 0, "F4" otherwise);
     * getLunCapacity replaces it with daoStorage, and setTableData walks whatever it then holds.
     */
    protected NavTreeXmlDAO rootDAO = null;
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;
    /**
     * RAID group number text from getLunCapacity, used as the column-1 row filter in setTableData.
     */
    protected String selectedID;
    /**
     * Starting capacity text with a "G" unit, such as "10 GB", to which getMaxCapacity adds the
     * selected rows.
     */
    protected String lunCap;
    /**
     * Each panelLUNs call replaces these static labels, so getMaxCapacity, getUserCapacityVal and
     * getMaxCapacityVal work on the most recently built panel's labels.
     */
    public static JLabel lblcapacityUserValue;
    public static JLabel lblcurrentCapValue;
    boolean roundingValue = false;
    protected String maxUserCapacity = null;
    /**
     * Static boxes recreated by every panelLUNs call, so the class-level references always point
     * at the newest instance's boxes.
     */
    public static JComboBox cmblunno;
    public static JComboBox cmbraidtype;
    public static JComboBox cmbcap;

    /** The free LUN ids offered, in order: the wizard binds the first ones, so its summary and result name these. */
    public static Vector lunIdAvailbleVec = null;
    private NodeList m_nodeList;
    TitledBorder titledBorder12;
    /**
     * Filled by getDataFromTreeXml from the matching item's RaidType; "Unbound" opens several RAID
     * choices, any other value becomes the single fixed choice.
     */
    public String m_sRaidType = "";
    /**
     * Set in the same step as m_sRaidType from the DiskSize attribute, and null until an item
     * matches.
     */
    public String m_sDiskSize;

    /**
     * Order matters: fonts read their face name only after initResources, and url is set before
     * getPanels because panelLUNs resolves its image and XML paths from url.
     */
    public NavLunsAllocatePanel() {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        url = getClass().getResource("NavLunsAllocatePanel.class");
        getPanels();
    }

    /**
     * Places the form from panelLUNs onto this panel; the constructor calls it once, and another
     * call would build a new form and replace the static boxes and labels again.
     */
    public void getPanels() {
        System.out.println("Jordan ::: lun panel start wizard ::: ");
        JPanel wizPanel = new JPanel();
        Layouter wizLayouter = new Layouter(this);
        wizLayouter.add(panelLUNs(), 5, 5, 995, 940, true, 0, 0, 0, 0, 0);
    }

//for Luns Seletction of the stripe wizard.
    public JPanel panelLUNs() {
        // Builds the complete form: the title, a count box, the LUN format panel, the RAID type
        // box and the capacity value with its unit.
        JPanel panel = new JPanel();
        JPanel panelIcon = new JPanel();
        JPanel panelRight = new JPanel();
        JLabel imgLbl = new JLabel();
        String imgFileName = new String();
        JCheckBox individualDsk = new JCheckBox();
        individualDsk.setSelected(true);
        JLabel header = new JLabel();
        JLabel lbllunFormat = new JLabel();
        JLabel instrLbl = new JLabel();
        JLabel lblRaidtype = new JLabel();
        JLabel lblcap = new JLabel();
        cmbraidtype = new JComboBox();
        cmblunno = new JComboBox();
        cmbcap = new JComboBox();
        JComboBox cmbUnit = new JComboBox();
        JLabel lblcurrentCap = new JLabel();
        lblcurrentCapValue = new JLabel();
        JLabel lblcapacityUser = new JLabel();
        lblcapacityUserValue = new JLabel();

        // The icon path is resolved against url, and the ImageIcon is loaded from the resulting
        // file path string.
        imgFileName = CommonUtility
                .getBaseFilePath(url, "images/metalun/nv_luns.gif");
        imgIcon = new ImageIcon(imgFileName);
        imgLbl.setIcon(imgIcon);
        panelIcon.add(imgLbl);

        JPanel panelMiddle = new JPanel();
        // titleBorder is only built and kept in its field; panelMiddle's own border, set next, is
        // a one-pixel gray matte line along its top edge only.
        titleBorder = new TitledBorder(new EtchedBorder(), NAV
                .getProperty("Navisphere.NAV1838"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, genFont);
        //Make the border for the panelMiddle Panel

        panelMiddle.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        JLabel lblStepTitle = new JLabel();
        strText = NAV.getProperty("Navisphere.NAV2501");
        lblStepTitle.setText(strText);
        lblStepTitle.setFont(genFont);

        //Lun No. ComboBox
        setLunIdComboBoxData();
        // Reads the lunIdAvailbleVec that the call above has just rebuilt; on a first instance
        // that static is still null until setLunIdComboBoxData runs.
        setNoOfLunsToBind();
        // Fills m_sRaidType and m_sDiskSize for the branch below; if it fails or finds no match,
        // m_sRaidType stays "" and the else branch adds that empty string as the only, disabled,
        // choice.
        getDataFromTreeXml();

        System.out.println("m_sRaidType m_sRaidType ::: " + m_sRaidType);
        System.out
                .println("Get No of disks for the selected Raid type ::: " + m_sDiskSize);

        header.setText(NAV.getProperty("Navisphere.NAV2502"));
        header.setFont(genFont);

        //Label for LUN List
        panelMiddle.setFont(font);
        instrLbl.setText(NAV.getProperty("Navisphere.NAV2503"));
        instrLbl.setFont(genFont);
        // Rendered as HTML so the text shows underlined with link styling above the RAID type row.
        lbllunFormat.setText("<html><br><br><u><a href>" + NAV
                .getProperty("Navisphere.NAV2507") + "</a></u></html>");
        lbllunFormat.setFont(genFont);

        lblRaidtype.setText(NAV.getProperty("Navisphere.NAV2508"));
        lblRaidtype.setFont(genFont);
        //Set the raid type depending on the RAID type and the No. Of Disks

        if (m_sRaidType.equalsIgnoreCase("Unbound")) {

            // m_sDiskSize is non-null here, since getDataFromTreeXml assigns it just before
            // m_sRaidType. Fixed texts are compared exactly, except the 7-disk text, which ignores
            // case. A text matching no branch leaves the box empty but still enabled.
            if (m_sDiskSize.equals("1 (Supports RAID Types:Disk,Hot Spare)")) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("Disk");
                cmbraidtype.addItem("Hot Spare");
            } else if (m_sDiskSize
                    .equals("2 (Supports RAID Types:RAID 1/0,RAID 1)")) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 1");
                cmbraidtype.addItem("RAID 1/0");
            } else if (m_sDiskSize.equals("3 (Supports RAID Types:RAID 5,RAID 0)")
                    || m_sDiskSize
                    .equalsIgnoreCase("7 (Supports RAID Types:RAID 5,RAID 0)")) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 0");
                cmbraidtype.addItem("RAID 5");
            } else if (m_sDiskSize
                    .equals("4 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)")
                    || m_sDiskSize
                    .equals("6 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)")
                    || m_sDiskSize
                    .equals("8 (Supports RAID Types:RAID 5,RAID 6,RAID 1/0,RAID 0)")) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 0");
                cmbraidtype.addItem("RAID 5");
                cmbraidtype.addItem("RAID 1/0");
                cmbraidtype.addItem("RAID 6");
            } else if (m_sDiskSize
                    .equals("5 (Supports RAID Types:RAID 5,RAID 0,RAID 3)")
                    || m_sDiskSize
                    .equals("9 (Supports RAID Types:RAID 5,RAID 0,RAID 3)")) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 0");
                cmbraidtype.addItem("RAID 5");
                cmbraidtype.addItem("RAID 3");
            } else if (m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0162"))
                    || m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2069"))
                    || m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2048"))
                    || m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0163"))) {
                // Disk-size texts taken from the language resources are compared ignoring case;
                // this group gets the same four types as the 4, 6 and 8-disk texts, and the next
                // group gets only RAID 0 and RAID 5. The first matching branch wins.
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 0");
                cmbraidtype.addItem("RAID 5");
                cmbraidtype.addItem("RAID 1/0");
                cmbraidtype.addItem("RAID 6");

            } else if (m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2070"))
                    || m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2050"))
                    || m_sDiskSize
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2071"))) {
                cmbraidtype.removeAllItems();
                cmbraidtype.addItem("RAID 0");
                cmbraidtype.addItem("RAID 5");

            }
            cmbraidtype.setEnabled(true);
        } else {
            // Any other type, including "" when no tree item matched, is offered alone and the box
            // is disabled so it cannot be changed here.
            cmbraidtype.addItem(m_sRaidType);
            cmbraidtype.setEnabled(false);
        }

        lblcap.setText(NAV.getProperty("Navisphere.NAV2509"));
        lblcap.setFont(genFont);

        // Fixed capacity choices: 1 to 10 in steps of 1, then 20 to 50 in steps of 10, then "Max";
        // the number pairs with one of the two unit texts in cmbUnit.
        cmbcap.addItem("1");
        cmbcap.addItem("2");
        cmbcap.addItem("3");
        cmbcap.addItem("4");
        cmbcap.addItem("5");
        cmbcap.addItem("6");
        cmbcap.addItem("7");
        cmbcap.addItem("8");
        cmbcap.addItem("9");
        cmbcap.addItem("10");
        cmbcap.addItem("20");
        cmbcap.addItem("30");
        cmbcap.addItem("40");
        cmbcap.addItem("50");
        cmbcap.addItem("Max");

        cmbUnit.addItem(NAV.getProperty("Navisphere.NAV0899"));
        cmbUnit.addItem(NAV.getProperty("Navisphere.NAV0907"));

        Layouter panelLayouter = new Layouter(panelMiddle);
        panelLayouter.add(lblStepTitle, 0, 5, 998, 150, true, 0, 0, 0, 0, 0);
        panelLayouter.add(cmblunno, 250, 50, 550, 125, true, 0, 0, 0, 0, 0);
        panelLayouter
                .add(individualDsk, 0, 155, 50, 200, true, 0, 0, 0, 0, 0);
        panelLayouter.add(header, 75, 155, 998, 200, true, 0, 0, 0, 0, 0);
        // Each call builds a new format panel, whose titled border is also stored in
        // titledBorder12.
        panelLayouter.add(panelLunformat(), 0, 220, 950, 650, true, 0, 0, 0, 0, 0);
        panelLayouter.add(lbllunFormat, 15, 600, 998, 800, true, 0, 0, 0, 0, 0);

        panelLayouter.add(lblRaidtype, 5, 800, 998, 875, true, 0, 0, 0, 0, 0);
        panelLayouter.add(cmbraidtype, 250, 800, 450, 875, true, 0, 0, 0, 0, 0);

        panelLayouter.add(lblcap, 5, 920, 998, 999, true, 0, 0, 0, 0, 0);
        panelLayouter.add(cmbcap, 250, 920, 550, 995, true, 0, 0, 0, 0, 0);
        panelLayouter.add(cmbUnit, 560, 920, 700, 995, true, 0, 0, 0, 0, 0);

        Layouter mainLayouter = new Layouter(panel);

        JLabel lblTitle = new JLabel();
        lblTitle.setText(NAV.getProperty("Navisphere.NAV2500"));
        mainLayouter.add(lblTitle, 0, 5, 999, 80, true, 0, 0, 0, 0, 0);
        mainLayouter.add(panelMiddle, 0, 90, 999, 999, true, 0, 0, 0, 0, 0);

        return panel;
    }

    /**
     * Parses the tree XML named by Navisphere.FILE25 and copies the RaidType and DiskSize
     * attributes of the item matching the selected RAID group into m_sRaidType and m_sDiskSize.
     * The match name comes from filtering the storage tree of the first NavInternalFrame under
     * rootDAO by the selected row's column-0 id. Any exception is printed and swallowed, leaving
     * both fields as they were.
     */
    public void getDataFromTreeXml() {
        // Parse the data tree XML file
        try {
            // Create a factory and obtain a document builder
            // The factory creates a parser
            DocumentBuilderFactory dbf = DocumentBuilderFactory
                    .newInstance();

            // Configure the factory for validation and comments
            dbf.setIgnoringComments(true);

            // Tell the parser to merge CDATA sections into the text nodes
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // Do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // External general and parameter entities are switched off so the parser does not
            // fetch them; setFeature can throw ParserConfigurationException, which the catch below
            // absorbs.
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // Create the parser and use it to build the DOM document object
            File xml = new File(CommonUtility.getBaseFilePath(
                    getClass().getResource("NavLunsAllocatePanel.class"),
                    NAV.getProperty("Navisphere.FILE25")));
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xml);
            NodeList itemName = doc.getElementsByTagName("item");
            // Every "item" element is scanned below; the "navisphere" elements are only kept in
            // m_nodeList.
            m_nodeList = doc.getElementsByTagName("navisphere");

            // Items are visited in document order, and when several names match, the last one's
            // attributes win. An item without a name attribute throws at the comparison, which
            // ends the scan in the catch block.
            for (int j = 0; j < itemName.getLength(); j++) {
                org.w3c.dom.Node n = itemName.item(j);
                if (n != null) {
                    NamedNodeMap mapNode = n.getAttributes();
                    Node mName = mapNode.getNamedItem("name");
                    // The RAID group selection, root choice and tree filtering do not depend on j,
                    // so every pass gives the same raidID; a row must be selected in
                    // NavSelectRaidGrpPanel for getValueAt to succeed.
                    int selectedRaidID = NavSelectRaidGrpPanel.tblInstalledSoftware.
                            getSelectedRow();
                    String navtrRaidID = NavSelectRaidGrpPanel.tblInstalledSoftware.
                            getValueAt(selectedRaidID, 0).toString();

                    // Same root choice as setLunIdComboBoxData: storage row 0 picks "F3", and any
                    // other row, including -1 for no selection, picks "F4".
                    if (NavSelectStorageSystemPanel.tblInstalledSoftware.
                            getSelectedRow() == 0) {
                        rootDAO = CommonUtility.getObjectById("F3");
                    } else {
                        rootDAO = CommonUtility.getObjectById("F4");
                    }
                    NavTreeXmlDAO storageDao = null;

                    JInternalFrame[] jInternalFrame = CommonUtility.
                            getInternalFrame(
                            NavMainApplet.desktop.getAllFrames(),
                            "com.lorriria.navisphere.client.framework.NavInternalFrame");

                    // Filters the storage tree under rootDAO by the trimmed group id; getResultDAO
                    // below then gives the node whose text names the item to match.
                    if (jInternalFrame != null) {
                        ((NavInternalFrame) jInternalFrame[0]).nttp.storageTree
                                .filterDAO(
                                rootDAO,
                                navtrRaidID.trim());
                    }
                    NavTreeXmlDAO storageRAIDID = null;
                    storageRAIDID = ((NavInternalFrame) jInternalFrame[0])
                            .nttp.storageTree
                            .getResultDAO();
                    // Text after the last ']' is dropped: "RAID Group 3 [RAID 5] x" becomes "RAID
                    // Group 3 [RAID 5" and then "RAID Group 3 [RAID 5]". A string without ']'
                    // gives index -1, and substring throws into the catch.
                    String saRaidId = storageRAIDID.toString();
                    saRaidId = saRaidId.trim();
                    int b = saRaidId.lastIndexOf(']');
                    saRaidId = saRaidId.substring(0, b);
                    String raidID = "";
                    raidID = saRaidId.trim() + ']';

                    // The item's name attribute is trimmed and compared ignoring case; only items
                    // that also carry a RaidType attribute are read.
                    if (mName.getNodeValue().toString().trim().equalsIgnoreCase(
                            raidID) && mapNode != null) {

                        if (mapNode.getNamedItem("RaidType") != null) {
                            Node attrnode = mapNode.getNamedItem("RaidType");
                            Node attrdisk = mapNode.getNamedItem("DiskSize");

                            // DiskSize is read first under the RaidType check, so if DiskSize is
                            // missing, the call on attrdisk throws before m_sRaidType changes; the
                            // two fields therefore change together.
                            if (attrnode != null && attrnode.getNodeValue() != null) {
                                m_sDiskSize = attrdisk.getNodeValue();
                            }

                            if (attrnode != null && attrnode.getNodeValue() != null) {
                                m_sRaidType = attrnode.getNodeValue();
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            System.out.println("EXCEPTION IN DATATREE ");
            e.printStackTrace();
        }
    }

    //Set the Lun Id combo data in the ComboBox.
    public void setLunIdComboBoxData() {
        // Rebuilds the static vector from scratch. It takes the "lun"/"groupLun" drop-down of the
        // FILE11 XML for rootDAO's series id and keeps, in list order, entries whose status equals
        // the Navisphere.NAV1457 text ignoring case. Entries with a null status are skipped.
        lunIdAvailbleVec = new Vector();
        DropDownXML ddXMLObj = new DropDownXML(CommonUtility
                .getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
        if (NavSelectStorageSystemPanel.tblInstalledSoftware.
                getSelectedRow() == 0) {
            rootDAO = CommonUtility.
                    getObjectById("F3");
        } else {
            rootDAO = CommonUtility.
                    getObjectById("F4");
        }
        Vector lunIDVec = ddXMLObj.getDropDown("lun", "groupLun", rootDAO.getSeriesId());
        // Every entry of the drop-down list is examined.
        for (int i = 0; i < lunIDVec.size(); i++) {
            NavDropDownDAO dropDownDAO = null;
            dropDownDAO = (NavDropDownDAO) lunIDVec.elementAt(i);
            if (dropDownDAO.getStatus() != null &&
                    dropDownDAO.getStatus().equalsIgnoreCase(NAV.
                    getProperty("Navisphere.NAV1457"))) {
                lunIdAvailbleVec.addElement(dropDownDAO);
            }

        }

    }

    //Aftrer selcting the Rgroup No get the No. Of Luns in the corresponding RG Number.
    private void setNoOfLunsToBind() {
        // Offers the counts 1 through the size of lunIdAvailbleVec as strings: three free ids give
        // "1", "2" and "3", and none leaves the box empty but enabled.
        cmblunno.removeAllItems();
        cmblunno.setEnabled(true);
        //See the lunId vector that contains the no Of Luns , get that value and set that
        // value to the Lunno Combo box.
        for (int i = 1; i <= lunIdAvailbleVec.size(); i++) {
            cmblunno.addItem(String.valueOf(i));
        }
        cmblunno.revalidate();
    }

    //LUN format panel with its labels and two disabled text fields
    private JPanel panelLunformat() {
        JLabel titleLUN = new JLabel();
        JLabel titlePre = new JLabel();
        JLabel titlePost = new JLabel();
        JTextField viewTxt = new JTextField();
        JTextField custmTxt = new JTextField();

        JPanel panel = new JPanel();
        panel.setLayout(null);
        titledBorder12 = new TitledBorder(
                BorderFactory
                .createEtchedBorder(Color.white,
                new Color(165, 163, 151)), NAV
                .getProperty("Navisphere.NAV2503"));
        panel.setBorder(titledBorder12);

        titleLUN.setText(NAV.getProperty("Navisphere.NAV2504"));
        titleLUN.setFont(genFont);

        titlePre.setText(NAV.getProperty("Navisphere.NAV2505"));
        titlePre.setFont(genFont);

        titlePost.setText(NAV.getProperty("Navisphere.NAV2506"));
        titlePost.setFont(genFont);

        viewTxt.setEnabled(false);
        custmTxt.setEnabled(false);

        Layouter panelLayouter = new Layouter(panel);
        panelLayouter.add(titleLUN, 10, 25, 998, 400, true, 0, 0, 0, 0, 0);
        panelLayouter.add(titlePre, 10, 450, 998, 650, true, 0, 0, 0, 0, 0);
        panelLayouter.add(viewTxt, 350, 450, 900, 650, true, 0, 0, 0, 0, 0);
        panelLayouter.add(titlePost, 10, 750, 300, 950, true, 0, 0, 0, 0, 0);
        panelLayouter.add(custmTxt, 350, 750, 600, 950, true, 0, 0, 0, 0, 0);
        return panel;
    }

    //JPanel for Back,Next,Finish,Cancel buttons of all the panels
    public JPanel btnPanel() {

        // Creates the four buttons and stores them in fields; this must run before any table
        // selection event, because SelectionListener enables and disables btnNext. Next starts
        // enabled and Finish disabled.
        JPanel panelBtn = new JPanel();
        panelBtn.setBorder(new EtchedBorder());
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(genFont);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(genFont);
        btnNext.setEnabled(true);
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(genFont);
        btnFinish.setEnabled(false);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(genFont);

        Layouter btnPanelLayouter = new Layouter(panelBtn);
        btnPanelLayouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
        btnPanelLayouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
        btnPanelLayouter
                .add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
        btnPanelLayouter
                .add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

        // Next, Back and Cancel forward to package-private handlers whose bodies are empty here,
        // so a subclass that overrides them receives the clicks; the Finish listener does nothing.
        btnNext.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnNext_actionPerformed(e);
                    }
                });
        btnBack.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnBack_actionPerformed(e);
                    }
                });

        btnFinish.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                    }
                });

        btnCancel.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnCancel_actionPerformed(e);
                    }
                });
        return panelBtn;

    }

    void btnNext_actionPerformed(ActionEvent e)
    {}

    void btnBack_actionPerformed(ActionEvent e)
    {}

    void btnCancel_actionPerformed(ActionEvent e)
    {}

    //Lun panel with out Left white panel for Lun table
    public JPanel panelLun() {
        // Creates a fresh scrollpaneLun with a white viewport; setTableData returns its table
        // without adding it to this scroll pane.
        EtchedBorder border = new EtchedBorder();

        JPanel panel = new JPanel();
        panel.setBorder(border);
        scrollpaneLun = new JScrollPane();
        scrollpaneLun.getViewport().setBackground(Color.white);
        Layouter panelLayouter = new Layouter(panel);
        panelLayouter
                .add(scrollpaneLun, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);

        return panel;

    }

    //Sets the table data to the Lun table
    public NavJTable setTableData() {
        // Needs daoStorage, selectType, selectedID and rootDAO set first; getLunCapacity sets the
        // last two. The parsed result holds the header vector at element 0 and the row vectors at
        // element 1.
        tableXML = new NavParseTableXML(CommonUtility
                .getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));

        Vector lunVector = tableXML
                .parseTableXML(daoStorage.getSeriesId(),
                "lun");

        //FOR HEADER VECTOR
        headerVector = new Vector();
        //For Data Vector
        dataVector = new Vector();
        headerVector = (Vector) lunVector.elementAt(0);
        dataVector = (Vector) lunVector.elementAt(1);

        String[] rowFiltersArr = {
            NAV.getProperty("Navisphere.NAV1457"), NAV
                    .getProperty("Navisphere.NAV1054"),
            NAV.getProperty("Navisphere.NAV1239"), NAV
                    .getProperty("Navisphere.NAV1288"),
            NAV.getProperty("Navisphere.NAV1230"), NAV
                    .getProperty("Navisphere.NAV0227")
        };

        // Only the first of the three slots is set, to selectedID; the other two stay null.
        String[] raidFilters = new String[3];
        raidFilters[0] = selectedID;
        String[] lunCapacityFilters = new String[1];
        lunCapacityFilters[0] = lunCap;

        // Rows are kept first by their column-3 value against the six status texts, then by column
        // 1 against raidFilters. The result replaces dataVector, which getMaxCapacity and
        // getSelectedLuns index later.
        dataVector = tableXML.filterDataVector(dataVector, 3, rowFiltersArr);

        dataVector = tableXML.filterDataVector(dataVector, 1, raidFilters);
        Vector filteredData = new Vector();
        Vector columnNames = new Vector();

        if (dataVector != null) {
            for (int i = 0; i < dataVector.size(); i++) {
                Vector aTransactionData = (Vector) dataVector.elementAt(i);
                NavTableDAO actualLunObj = (NavTableDAO) aTransactionData
                        .elementAt(2);
            }
        }

        if (selectType.equals("stripe")) {
            dataVector = filterCapacityDataVector(dataVector, 2,
                    lunCapacityFilters);
        }

        // Each display row is reordered as column 1, column 0, a derived RAID group cell and
        // column 2. filteredData row i comes from dataVector element i, which is why selected
        // table rows can be looked up in dataVector by index.
        for (int i = 0; i < dataVector.size(); i++) {
            Vector aTransactionData = (Vector) dataVector.elementAt(i);
            Vector rows = new Vector();
            rows.add(aTransactionData.elementAt(1));
            rows.add(aTransactionData.elementAt(0));

            NavTableDAO navDAO = new NavTableDAO();
            String raidId = "";
            String temprIdKey = "";
            NavTableDAO navDAOCaption = (NavTableDAO) aTransactionData.elementAt(0);
            // Walks rootDAO breadth first; under every node aliased "RAID Groups", a descendant
            // whose alias equals column 0's text gives its parent's string. If none matches, the
            // cell keeps a NavTableDAO with no display string set.
            Enumeration dem = rootDAO.breadthFirstEnumeration();

            while (dem.hasMoreElements()) {
                temprIdKey = navDAOCaption.getDisplayString();
                NavTreeXmlDAO ntx = (NavTreeXmlDAO) dem.nextElement();
                ntx.getAliasName();
                if (ntx.getAliasName().
                        equalsIgnoreCase("RAID Groups")) {
                    Enumeration deme = ntx.breadthFirstEnumeration();
                    while (deme.hasMoreElements()) {
                        NavTreeXmlDAO ntxe = (NavTreeXmlDAO) deme.
                                nextElement();
                        if (ntxe.getAliasName().equalsIgnoreCase(temprIdKey)) {
                            raidId = "" + ntxe.getParent();
                            int raidBase = raidId.indexOf("[");
                            // Keeps the text between the last 'p' before '[' and the '[': for a
                            // parent shown as "RAID Group 12 [RAID 5]" that is "12". A parent
                            // string without '[' gives -1, and substring throws out of
                            // setTableData.
                            int raidFinal = raidId.substring(0, raidBase).trim().lastIndexOf("p");
                            navDAO.setDisplayString(raidId.substring(raidFinal + 1, raidBase).
                                    trim());
                        }
                    }
                }
            }
            rows.add(navDAO);
            rows.add(aTransactionData.elementAt(2));
            filteredData.add(rows);
        }

        // Header order mirrors the row order above, with the third title taken from
        // Navisphere.NAV1300.
        columnNames.add(headerVector.elementAt(1));
        columnNames.add(headerVector.elementAt(0));
        columnNames.add(NAV.getProperty("Navisphere.NAV1300"));
        columnNames.add(headerVector.elementAt(2));

        model = new NavTableModel(filteredData, columnNames);

        tblLun = new NavJTable(model);
        tblLun.getTableHeader().setFont(new Font(NAV.getProperty(
                "Navisphere.FONT1"), Font.PLAIN, 12));
        tblLun.setShowHorizontalLines(false);
        tblLun.setShowVerticalLines(false);
        tblLun.getTableHeader().setFont(font);
        // The listener is attached to this newly built table, so the capacity label and Next
        // button follow its selection.
        tblLun.getSelectionModel().addListSelectionListener(
                new SelectionListener());

        // NavTableCellRenderer goes on view columns 0 through headerVector.size()-2; with a
        // three-entry header, that is columns 0 and 1 of the four.
        for (int i = 0; i < headerVector.size() - 1; i++) {
            tblLun.getColumnModel().getColumn(i).setCellRenderer(
                    new NavTableCellRenderer());
        }

        tblLun.revalidate();
        tblLun.repaint();
        return tblLun;
    }

    public void getLunCapacity() {
        // From here on, rootDAO is the storage node, so a later setTableData walks daoStorage's
        // subtree.
        rootDAO = daoStorage;
        NavTreeXmlDAO lundao = selectedLun_DAO;
        String defualtLundID = lundao.getObjectId();
        int startind = 0;
        int lastInd = 0;

        // An id that starts with "component" skips this branch even if it contains "meta";
        // otherwise the text between the first and last '_' is kept, so "meta_7_2" gives "7".
        if (defualtLundID.indexOf("meta") != -1 &&
                !defualtLundID.startsWith("component")) {
            startind = defualtLundID.indexOf("_");
            lastInd = defualtLundID.lastIndexOf("_");
            selectedID = defualtLundID.substring(startind + 1, lastInd);
        } else if (defualtLundID.indexOf("component") != -1) {
            // Component ids take the number from their parent node's id, cut the same way between
            // the first and last '_'.
            NavTreeXmlDAO componentDao = (NavTreeXmlDAO) lundao.getParent();
            String compId = componentDao.getObjectId();
            startind = compId.indexOf("_");
            lastInd = compId.lastIndexOf("_");
            selectedID = compId.substring(startind + 1, lastInd);
        } else {
            // Everything after the first '_' is kept, so "lun_15" gives "15"; with no '_', the
            // index is -1 and the whole id is kept.
            startind = defualtLundID.indexOf("_");
            lastInd = defualtLundID.length();
            selectedID = defualtLundID.substring(startind + 1);
        }
    }

    /**
     * Needs lunCap, dataVector and tblLun from an earlier setTableData. The sum is kept as
     * BigDecimal so decimal capacities add exactly, and the unit text of Navisphere.NAV0329 is
     * appended when shown.
     */
    public void getMaxCapacity(int[] sel) {
        Vector capacityVector = new Vector();
        int[] rowSelected;
        rowSelected = tblLun.getSelectedRows();
        String initialCap = lunCap;
        // lunCap must hold a number followed by "G". The selected rows' capacities from column 2
        // are added to it. For example, "10 GB" plus rows of 5 GB and 2.5 GB gives 17.5. The label
        // is set after the loop, so with no selected rows it shows lunCap alone.
        initialCap = initialCap.substring(0, initialCap.indexOf("G")).
                trim();
        BigDecimal actualCap = new BigDecimal(initialCap);
        for (int i = 0; i < rowSelected.length; i++) {
            Vector aTransactionData = (Vector) dataVector.elementAt(
                    rowSelected[i]);
            // Column 2 of each raw row holds the capacity text, which must contain "G" or
            // substring throws.
            NavTableDAO actualLunObj = (NavTableDAO) aTransactionData.elementAt(
                    2);
            String intialCap = actualLunObj.getDisplayString();
            intialCap = intialCap.substring(0, intialCap.indexOf("G")).
                    trim();
            BigDecimal lunCap = new BigDecimal(intialCap);
            actualCap = actualCap.add(lunCap);
        }
        lblcapacityUserValue.setText(actualCap + NAV.getProperty(
                "Navisphere.NAV0329"));
        lblcapacityUserValue.setFont(font);

    }

    /**
     * Returns the raw dataVector rows in their original column order, not the reordered display
     * rows, in the ascending order getSelectedRows reports; no selection gives an empty Vector.
     */
    public Vector getSelectedLuns() {
        Vector capacityVector = new Vector();
        Vector selectedLuns = new Vector();
        int[] rowSelected;
        rowSelected = tblLun.getSelectedRows();
        int noOfRows = tblLun.getSelectedRowCount();
        for (int i = 0; i < rowSelected.length; i++) {
            selectedLuns.addElement((Vector) dataVector
                    .elementAt(rowSelected[i]));
        }
        return selectedLuns;
    }

    public Vector filterCapacityDataVector(Vector vec, int index, String[] keysArray) {
        return vec;
    }

    /**
     * Parses the number before the first "G" and scales it by 1024; the cast applies to the parsed
     * value before the multiply, so "2.5 GB" gives 2 * 1024 = 2048.
     */
    public int getUserCapacityVal() {
        String userText = lblcurrentCapValue.getText();
        userText = userText.substring(0, userText.indexOf("G")).trim();
        int sizeinUnit = (int) Double.valueOf(userText).doubleValue() * 1024;
        return sizeinUnit;
    }

    /**
     * Same parsing on the summed label, so "17.5 GB" gives 17 * 1024 = 17408.
     */
    public int getMaxCapacityVal() {
        String maxText = lblcapacityUserValue.getText();
        maxText = maxText.substring(0, maxText.indexOf("G")).trim();
        int sizeinUnit = (int) Double.valueOf(maxText).doubleValue() * 1024;
        return sizeinUnit;
    }

    /**
     * Builds an error dialog from the NAV0748 message and NAV0690 title with two images resolved
     * against url, using a new, not-yet-visible JFrame as parent, and adds it to
     * NavMainApplet.desktop.
     */
    public void showErrorDialog() {
        JFrame parentFrame = new JFrame();
        String errMsg = NAV.getProperty("Navisphere.NAV0748");
        String title = NAV.getProperty("Navisphere.NAV0690");
        String errorImgName = CommonUtility
                .getBaseFilePath(url, "/images/menu/nv_window.gif");
        String errorImgName2 = CommonUtility.getBaseFilePath(url,
                "/images/general/nv_stop.gif");
        NavSuccessErrorDialog ed = new NavSuccessErrorDialog(parentFrame,
                this, title, errorImgName, errorImgName2, errMsg);
        NavMainApplet.desktop.add(ed);
    }

    /**
     * Recomputes the capacity sum on every event, including adjusting ones during a drag. Only on
     * final events does it enable Next when any row is selected and disable it when none is.
     */
    class SelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            int[] selRows = tblLun.getSelectedRows();
            getMaxCapacity(selRows);

            //Ignore extra messages.
            if (e.getValueIsAdjusting()) {
                return;
            }
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
                //no rows are selected
                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(true);
            }
        }
    }


}
