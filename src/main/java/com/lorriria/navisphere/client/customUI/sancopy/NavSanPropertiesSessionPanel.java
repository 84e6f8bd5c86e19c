/*
 * Shows one copy session's stored settings in an absolutely positioned form and writes edits back
 * to the XML file named by key FILE25. The constructor derives ids from the session's tree node,
 * Lundao. SancopyParser then copies that session element's attributes into the str_ fields, and
 * jbInit builds the controls from them and fills the source and destination tables through
 * CommonUtility lookups. addDestination takes a list of NavSanNode rows, refills the destination
 * table and keeps the rows in dataVec. A changed setting enables OK and Apply, and both lead
 * through callApplyEvent to a confirmation dialog that is handed this panel. updateTree and
 * addNodeToXmlFile rely on daoRoot, ownerID and storageId, which getStorageName, getOwner and
 * daoSanChild set as side effects, so those calls must come first.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements Runnable only for run, which holds a wait cursor through one 1.5-second sleep and
 * then restores the default cursor. Children are placed by absolute bounds, so any new control
 * needs both setBounds and an add call in jbInit.
 */
public class NavSanPropertiesSessionPanel extends JPanel implements Runnable
{
    JLabel lblSanName = new JLabel();

    JLabel lblSesType = new JLabel();

    JLabel lblLinkBand = new JLabel();

    JTextField txtFieldSanName = new JTextField();

    JTextField txtFieldLatency = new JTextField();

    JPanel panelSourceStorage = new JPanel();

    TitledBorder titledBorder1;

    JPanel panelDestinationStorage = new JPanel();

    JPanel panelLinkUtilization = new JPanel();

    TitledBorder titledBorder2;

    TitledBorder titledBorder3;

    JButton btnDestStorage = new JButton();

    JButton btnConnections = new JButton();

    JLabel lblSessionThrottle = new JLabel();

    JLabel lblSPOwner = new JLabel();

    JLabel lblLatency = new JLabel();

    JLabel lblMbps = new JLabel();

    JLabel lblMsec = new JLabel();

    /**
     * The first item is the stored or carried-over throttle, followed by the fixed choices 1 to
     * 10, so the stored value can appear twice. The first item added is the one that starts out
     * selected.
     */
    JComboBox cmbSessionThrottle = new JComboBox();

    /**
     * Holds a single item, the stored session type, so its selection always equals str_Session.
     * updateXMLFile and updateTreeSnapshot compare that text with the localized text under key
     * NAV1175.
     */
    JComboBox cmbSessionType = new JComboBox();

    JComboBox cmbLinkBand = new JComboBox();

    JComboBox cmbSPOwner = new JComboBox();

    /**
     * Starts selected only when the stored SyncRequired text is "true" in any letter case. jbInit
     * picks its caption from mm1, and addNodeToXmlFile writes its state back as "true" or "false".
     */
    JCheckBox chkIniSynReq = new JCheckBox();

    JButton btnHelp = new JButton();

    JButton btnCancel = new JButton();

    JButton btnOK = new JButton();

    JButton btnApply = new JButton();

    JButton btnSourceStorage = new JButton();

    NavJTable tblSource = new NavJTable();

    //  Vector object for storing the column header text.
    public Vector headerVector = new Vector();

    //  Vector object for storing the row data.
    public Vector dataVector = new Vector();

    private NavTableModel tblModel = null;

    private NavTableModel tblModelDestn = null;

    /**
     * The session tree node given to the constructor. Its object id, alias, storage id and parent
     * chain are the keys for every lookup in this panel, from the XML walk in SancopyParser to the
     * owner and drive-type searches.
     */
    NavTreeXmlDAO Lundao;

    /**
     * Assigned by getDestinationTable, and addDestination swaps a new model onto it.
     * getDestinationTable must therefore have run before any call to addDestination.
     */
    JTable tblDestination;

    //  Vector object for storing the column header text.
    public Vector headerVec = new Vector();

    //  Vector object for storing the row data.
    public Vector dataVec = new Vector();

    /**
     * Description of the source LUN. getNodeValue fills in its volume, storage system, id, name,
     * capacity, owner and drive type, and showDestination passes it to a newly created
     * NavSanDestination.
     */
    protected NavSanNode node;

    protected Font font;

    protected JPanel panelDestinationTable = new JPanel();

    protected JPanel panelSourceTable = new JPanel();

    protected FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Handed unchanged to each NavSanDestination this panel creates.
     */
    protected HashMap map;

    // USED TO HOLD SourceId.
    protected String sourceLunID;

    /**
     * Storage-system root node of Lundao, set only by getStorageName. getOwner, getLunDriveType,
     * getNodeValue, daoSanChild and updateTree read it, so getStorageName has to run before any of
     * them.
     */
    protected NavTreeXmlDAO daoRoot;

    protected NavTreeXmlDAO daoRoot1;

    /**
     * Holds the parent of the last matching node found by getOwner. It is not cleared between
     * calls, so a later search with no match returns the earlier owner.
     */
    protected NavTreeXmlDAO daoSPParent;

    FlowLayout flowLayout2 = new FlowLayout();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * The destination dialog most recently reshown or created by showDestination.
     */
    protected NavSanDestination san;

    NavSanDestination navsan = new NavSanDestination();

    protected NavSanPropertiesSessionFrame frame;

    /**
     * Rebuilt for each row inside addDestination; after the loop it still points at the last row.
     */
    protected Vector rowDestinationData;

    /**
     * Object id of the owner node, set by getOwner only when an owner is found. updateTree
     * compares it with "SPA01" to choose between the two schedule branches.
     */
    protected String ownerID;

    /**
     * Location of this class's own file. CommonUtility.getBaseFilePath resolves the XML file and
     * the image paths against it.
     */
    protected URL url;

    /**
     * Set from daoRoot by daoSanChild, and addNodeToXmlFile and addNode match elements on it, so
     * daoSanChild must run first. updateTree keeps that order because its argument daoSanChild()
     * is evaluated before addNodeToXmlFile starts.
     */
    protected String storageId;

    public Thread runner;

    /**
     * Rows last passed to addDestination, the same Vector as dataVec after that call. A newly
     * created NavSanDestination receives it.
     */
    protected Vector vecnodeData = new Vector();

    /**
     * One renderer instance shared by every column of the destination table after addDestination.
     * getDestinationTable instead creates a separate renderer for each column.
     */
    protected NavTableCellRenderer cell_renderer = new NavTableCellRenderer();

    NAVLanguage NAV = new NAVLanguage();

    NavTreeXmlDAO snapshotSession = null;

    /**
     * Storage id derived from the last destination row in addDestination. It is written as
     * DestinationStoreID only when dataVec is not empty.
     */
    String desnStorageID = "";

    String desnId = "";

    String srcId = "";
    String srcLun = "";

    String sanID = "";

    /**
     * Pipe-separated LUN id list. jbInit calls getDestinationTable and then getSourceTable, and
     * each sets this field, so after construction it holds the source list.
     * getLunDriveTypeForDestination prefixes the whole value with "LUN_", so only a single-id
     * value can equal a node id of that form.
     */
    String m_strTargetLUN = "";

    String strStorageId = "";

    /**
     * Text of the parent node of the last LUN row built by either table method; each row
     * overwrites it.
     */
    String gl_spABOwner = "";
    /**
     * Settings that SancopyParser reads from the session's XML element. They start as "" and keep
     * their last values when a later parse stops early.
     */
    String str_Link = "";
    String str_Session = "";
    String str_spOwner = "";
    String str_Throttle = "";
    String str_DestinationStoreID = "";
    String str_chkIniSynReq = "";
    /**
     * mm is the session node's name, mm1 the text between its first "[" and first "]", and mm2 a
     * fixed caption text. jbInit compares mm1 with mm2 to pick the checkbox caption.
     */
    String mm = "";
    String mm1 = "";
    String mm2 = "";
    /**
     * Instance used for the getSANSourceLunId, getSANDesLunId and getSANDesStoreId lookups; the
     * static lookups are called on the class itself.
     */
    CommonUtility cu = new CommonUtility();

    /**
     * Replaced in each table-building loop by the destination storage node looked up for that row.
     * getLunDriveTypeForDestination walks whichever node it holds at call time.
     */
    NavTreeXmlDAO daoDestination = new NavTreeXmlDAO();

    /**
     * <B>Constructor :</B> It initializes all the components of the
     * NavSanPropertiesSessionPanel Class.
     * 
     * @param frame
     *            - the owning properties frame
     * @param dao
     *            - the SAN Copy session node
     * @param map
     *            - shared data passed on to the destination dialog
     */
    public NavSanPropertiesSessionPanel(
            NavSanPropertiesSessionFrame frame, NavTreeXmlDAO dao, HashMap map)
    {
        // Resources load first because the font name below and every label text come from
        // NAV.getProperty.
        NAV.initResources();
        try
        {
            // sanID and strStorageId key the CommonUtility lookups that fill both tables, and
            // strStorageId also selects the storage element in SancopyParser.
            sanID = dao.getObjectId();
            strStorageId = dao.getStorageId();
            font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

            url = this.getClass().getResource(
                    "NavSanPropertiesSessionPanel.class");
            Lundao = dao;
            this.map = map;
            this.frame = frame;
            sourceLunID = dao.getObjectId();

            // Keeps the part after the first underscore. For "LUN_12", i is 4 and k is 6, so
            // sourceLunID becomes "12". With no underscore i stays -1 and the id is left whole; k
            // is always set to the length, so its -1 start never survives.
            int i = -1;
            int k = -1;
            if (sourceLunID.indexOf("_") != -1)
                i = sourceLunID.indexOf("_") + 1;
            k = sourceLunID.length();
            if (i != -1 && k != -1)
                sourceLunID = sourceLunID.substring(i, k);

            // For a name such as "Session [abc]", mm1 becomes "abc". With no bracket pair mm1
            // stays "". If the first "]" comes before the first "[", substring throws and the
            // catch below skips jbInit.
            mm = dao.getName().toString();
            System.out.println("the mm" + mm);
            if (mm.indexOf("[") != -1 && mm.indexOf("]") != -1)
                mm1 = mm.substring(mm.indexOf("[") + 1, mm.indexOf("]"));
            System.out.println("the mm1" + mm1);
            mm2 = "Initial Copy Required";
            // jbInit runs last because it reads mm1, mm2, strStorageId and Lundao, all set above.
            jbInit();
        } catch (Exception ex)
        {
            // Any exception here, including one thrown inside jbInit, leaves the panel with
            // whatever controls were added before it. Nothing is rethrown to the frame that builds
            // the panel.
            ex.printStackTrace();
        }
    }

    //GUIINITIALIZATION.
    private void jbInit() throws Exception
    {
        // Parsing comes first so the str_ fields hold the stored settings before the combo boxes,
        // the checkbox and the visibility rules below read them.
        this.SancopyParser();
        // All three group borders share the same etched style and font; only their localized
        // titles differ.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV2059"));
        titledBorder1.setTitleFont(font);
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV2060"));
        titledBorder2.setTitleFont(font);
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1738"));
        titledBorder3.setTitleFont(font);
        lblSanName.setText(NAV.getProperty("Navisphere.NAV0528"));
        //Constructs the Label SanName.
        lblSanName.setFont(font);
        lblSanName.setBounds(new Rectangle(22, 8, 169, 15));
        // Null layout, so every child placed on this panel needs explicit bounds, and each control
        // receives them in this method.
        setLayout(null);
        txtFieldSanName.setText(Lundao.getAliasName());
        //Constructs the TextField for SanNaMe.

        txtFieldSanName.setFont(font);
        txtFieldSanName.setBounds(new Rectangle(181, 7, 434, 19));
        // The name field is read-only here. callApplyEvent, daoSanChild and the snapshot and
        // session updates still read its text, so it keeps the node's alias.
        txtFieldSanName.setEnabled(false);
        lblSesType.setText(NAV.getProperty("Navisphere.NAV2230"));
        //Constructs the Label SessionType.

        lblSesType.setFont(font);
        lblSesType.setBounds(new Rectangle(22, 33, 100, 15));
        //Constructs the ComboBox for cmbSessType

        cmbSessionType.addItem(str_Session);
        cmbSessionType.setFont(font);
        cmbSessionType.setBounds(122, 33, 200, 21);

        // "true" in any letter case selects the box. Anything else, including the "" left by a
        // failed parse, clears it.
        if (str_chkIniSynReq.equalsIgnoreCase("true"))
            chkIniSynReq.setSelected(true);
        else
            chkIniSynReq.setSelected(false);

        chkIniSynReq.setText(NAV.getProperty("Navisphere.NAV0113"));
        //Constructs the CheckBox Initial.
        chkIniSynReq.setFont(font);
        chkIniSynReq.setBounds(322, 33, 160, 15);

        // When the stored type equals the localized text under key NAV1175, the sync checkbox and
        // all link bandwidth and latency controls are shown. For any other type, including "",
        // they are hidden.
        if (str_Session.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1175")))
        {
            chkIniSynReq.setVisible(true);
            lblLinkBand.setVisible(true);
            txtFieldLatency.setVisible(true);
            cmbLinkBand.setVisible(true);
            lblMbps.setVisible(true);
            lblMsec.setVisible(true);
            panelLinkUtilization.setVisible(true);
            lblLatency.setVisible(true);
        } else
        {
            chkIniSynReq.setVisible(false);
            lblLinkBand.setVisible(false);
            txtFieldLatency.setVisible(false);
            cmbLinkBand.setVisible(false);
            lblMbps.setVisible(false);
            lblMsec.setVisible(false);
            panelLinkUtilization.setVisible(false);
            lblLatency.setVisible(false);
        }

        // The three group panels share one GridBagLayout instance. That works because
        // GridBagLayout keeps its constraints per component rather than per container.
        panelSourceStorage.setBorder(titledBorder1);
        panelSourceStorage.setBounds(new Rectangle(7, 47, 616, 137));
        panelSourceStorage.setLayout(gridBagLayout1);
        panelDestinationStorage.setBorder(titledBorder2);
        panelDestinationStorage.setBounds(new Rectangle(7, 184, 616, 124));
        panelDestinationStorage.setLayout(gridBagLayout1);
        panelLinkUtilization.setBorder(titledBorder3);
        panelLinkUtilization.setBounds(new Rectangle(400, 320, 230, 92));
        panelLinkUtilization.setLayout(gridBagLayout1);
        //Constructs the DEstination Storage button.
        btnDestStorage.setMnemonic('D');
        btnDestStorage.setText(NAV.getProperty("Navisphere.NAV0071"));
        btnDestStorage.setFont(font);
        //       Constructs the Source Storage button.
        btnSourceStorage.setMnemonic('S');
        btnSourceStorage.setText(NAV.getProperty("Navisphere.NAV2248"));
        btnSourceStorage.setFont(font);
        // The source storage and connections buttons start disabled and get no listener in this
        // panel.
        btnSourceStorage.setEnabled(false);
        //Constructs the Conections button.
        btnConnections.setMnemonic('V');
        btnConnections.setText(NAV.getProperty("Navisphere.NAV0084"));
        btnConnections.setBounds(new Rectangle(13, 313, 162, 28));
        btnConnections.setFont(font);
        btnConnections.setEnabled(false);
        //constructs th SessionTHrottrle Lable

        lblSessionThrottle.setText(NAV.getProperty("Navisphere.NAV0459"));
        lblSessionThrottle.setBounds(new Rectangle(4, 344, 132, 18));
        lblSessionThrottle.setFont(font);
        //consruct the SP Owner Lable.

        lblSPOwner.setFont(font);
        lblSPOwner.setText("SP Owner of Session:");
        lblSPOwner.setBounds(new Rectangle(4, 384, 121, 18));
        //constructs the Label Latency.

        lblLatency.setText(NAV.getProperty("Navisphere.NAV2246"));
        lblLatency.setFont(font);
        lblLatency.setBounds(new Rectangle(446, 380, 100, 15));
        //Constructs the Label MSEC.

        lblMsec.setText("(Msec)");
        lblMsec.setFont(font);
        lblMsec.setBounds(new Rectangle(590, 380, 60, 15));
        //Constucts the TextField for Latency.
        txtFieldLatency.setText(NAV.getProperty("Navisphere.NAV0887"));
        // The latency field shows the localized default under key NAV0887 rather than a stored
        // value, and addNodeToXmlFile does not write it back.
        txtFieldLatency.setFont(font);
        txtFieldLatency.setBounds(new Rectangle(536, 380, 50, 18));
        //Constructs the Command button for Help
        btnHelp.setBounds(new Rectangle(571, 420, 74, 25));
        btnHelp.setMnemonic('H');
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));

        btnHelp.setFont(font);
        //Constructs the Command button for Cancel
        btnCancel.setBounds(new Rectangle(466, 420, 99, 25));
        btnCancel.setMnemonic('C');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        //Constructs the command button for OK
        btnOK.setBounds(new Rectangle(309, 420, 73, 25));
        btnOK.setFont(font);
        btnOK.setMnemonic('O');
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));

        // OK and Apply stay disabled until a setting changes or addDestination runs.
        btnOK.setEnabled(false);
        //Constructs the command button for Apply
        btnApply.setBounds(new Rectangle(389, 420, 75, 25));
        btnApply.setFont(font);
        btnApply.setMnemonic('A');
        btnApply.setText(NAV.getProperty("Navisphere.NAV0258"));
        btnApply.setEnabled(false);
        panelDestinationTable.setLayout(flowLayout2);
        panelSourceTable.setLayout(flowLayout2);
        //Constructs the Combo box for THROTTLE..
        if (NavSanSessionStatusPanel.m_bThrottleValue)
        {
            // A throttle value left by NavSanSessionStatusPanel takes the first slot instead of
            // the stored one. The flag is then cleared, so only the next panel built uses that
            // value; otherwise the stored str_Throttle goes first. For a stored "5", the list
            // reads 5, 1, 2 up to 10, with the first 5 selected.
            cmbSessionThrottle
                    .addItem(NavSanSessionStatusPanel.m_sThrottle);
            NavSanSessionStatusPanel.m_bThrottleValue = false;
        } else
            cmbSessionThrottle.addItem(str_Throttle);
        cmbSessionThrottle.addItem("1");
        cmbSessionThrottle.addItem("2");
        cmbSessionThrottle.addItem("3");
        cmbSessionThrottle.addItem("4");
        cmbSessionThrottle.addItem("5");
        cmbSessionThrottle.addItem("6");
        cmbSessionThrottle.addItem("7");
        cmbSessionThrottle.addItem("8");
        cmbSessionThrottle.addItem("9");
        cmbSessionThrottle.addItem("10");
        // This disable is undone by the later setEnabled(true) calls, so both combos end up
        // editable.
        cmbSessionThrottle.setEnabled(false);
        cmbSessionThrottle.setBounds(new Rectangle(129, 344, 57, 21));
        //Construct the Combo box for OWNER OF SESSION OPTION.
        cmbSPOwner.addItem("SP A");
        cmbSPOwner.addItem("SP B");
        // On a non-editable JComboBox, setSelectedItem ignores a value that is not in the list. A
        // stored owner other than "SP A" or "SP B", or "", therefore leaves "SP A" selected. No
        // listener is attached yet, so this selection does not enable OK and Apply.
        cmbSPOwner.setSelectedItem(str_spOwner);
        cmbSPOwner.setEnabled(false);

        cmbSPOwner.setBounds(new Rectangle(129, 384, 57, 21));

        // When the bracketed part of the node name equals mm2, the box uses the localized caption
        // under key NAV0113; otherwise it uses a fixed caption. It is enabled either way.
        if (mm1.equals(mm2))
        {
            chkIniSynReq.setText(NAV.getProperty("Navisphere.NAV0113"));
            chkIniSynReq.setFont(font);
            chkIniSynReq.setBounds(322, 33, 160, 15);
            chkIniSynReq.setEnabled(true);

        } else
        {
            chkIniSynReq.setText("Sync Copy Required");

            chkIniSynReq.setFont(font);
            chkIniSynReq.setBounds(322, 33, 160, 15);
            chkIniSynReq.setEnabled(true);

        }

        cmbSessionThrottle.setEnabled(true);
        cmbSPOwner.setEnabled(true);

        //consruct the Lable for Link bandwidth.
        lblLinkBand.setText(NAV.getProperty("Navisphere.NAV2231"));
        lblLinkBand.setFont(font);
        lblLinkBand.setBounds(new Rectangle(446, 352, 100, 15));
        //Constructs the Lable for MBPS
        lblMbps.setText(NAV.getProperty("Navisphere.NAV0372"));
        lblMbps.setFont(font);
        lblMbps.setBounds(new Rectangle(590, 352, 60, 15));
        //Constructs the Combo box for link bandwidth.
        cmbLinkBand.addItem(str_Link);
        // The stored bandwidth, added just above, is the initial selection and is followed by
        // fixed choices from 1.5 to 2048. A stored value that is already in the list appears
        // twice.
        cmbLinkBand.addItem("1.5");
        cmbLinkBand.addItem("10");
        cmbLinkBand.addItem("45");
        cmbLinkBand.addItem("100");
        cmbLinkBand.addItem("155");
        cmbLinkBand.addItem("622");
        cmbLinkBand.addItem("1024");
        cmbLinkBand.addItem("2048");
        cmbLinkBand.setBounds(new Rectangle(536, 352, 50, 21));

        // With a null layout the add order only sets the z-order, so it decides which component
        // paints on top where bounds overlap.
        this.add(cmbSPOwner, null);
        this.add(lblSanName, null);
        this.add(txtFieldSanName, null);
        this.add(lblSesType, null);
        this.add(cmbSessionType, null);
        this.add(chkIniSynReq, null);
        this.add(lblMbps, null);
        this.add(panelSourceStorage, null);
        this.add(panelDestinationStorage, null);
        panelDestinationStorage.add(btnDestStorage, new GridBagConstraints(0,
                0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(37, 7, 26, 0), 1, 4));

        // getDestinationTable must precede getSourceTable here. Both write m_strTargetLUN, and
        // getDestinationTable also sets tblDestination and headerVec, which addDestination needs.
        this.getDestinationTable();
        panelDestinationStorage.add(panelDestinationTable,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(-5, 19, 3, 3), 401, 84));
        this.getSourceTable();
        panelSourceStorage.add(panelSourceTable, new GridBagConstraints(1, 0,
                1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(-5, 19, 3, 3), 401, 84));

        this.SancopyParser();

        this.add(btnConnections, null);
        this.add(lblSessionThrottle, null);
        this.add(lblSPOwner, null);
        this.add(cmbSessionThrottle, null);
        this.add(lblLatency, null);
        this.add(txtFieldLatency, null);
        this.add(lblLinkBand, null);
        this.add(cmbLinkBand, null);
        this.add(lblMsec, null);
        this.add(panelLinkUtilization, null);
        this.add(btnHelp, null);
        this.add(btnOK, null);
        this.add(btnApply, null);
        this.add(btnCancel, null);

        //******************************ADDING ACTIONLISTENERS***************************************************
        btnDestStorage.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnDestStorage_actionPerformed(e);
            }
        });
        //    Add Actionlistener for cancel Button.
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        //     Add Actionlistener for OK Button.
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOK_actionPerformed(e);
            }
        });
        // Apply goes straight to the confirmation step and leaves the panel enabled. OK does the
        // same and then disables the panel.
        btnApply.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                callApplyEvent();
            }
        });
        // Any change of a setting enables OK and Apply (attached after the stored values are shown).
        ActionListener changed = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOK.setEnabled(true);
                btnApply.setEnabled(true);
            }
        };
        // One shared listener serves all four controls. An action event from any of them enables
        // both buttons, even when the value picked equals the stored one.
        cmbSessionThrottle.addActionListener(changed);
        cmbSPOwner.addActionListener(changed);
        cmbLinkBand.addActionListener(changed);
        chkIniSynReq.addActionListener(changed);
        //      Add Actionlistener for Help Button.
        btnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The navigator object is created and dropped; nothing here keeps a reference to
                // it.
                NavHelpNavigator help = new NavHelpNavigator();
            }
        });
        tblSource.getTableHeader().setFont(
                new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

    }

    /**
     * <B>Function Name :</B> getSourceTable.
     * Builds the table of the session's source LUNs.
     */
    public void getSourceTable()
    {
        // Builds one seven-column row per source LUN id and places a fresh table, together with
        // the source button, in panelSourceTable. Its column keys match getDestinationTable's, so
        // both tables show the same headers.
        String driverType = "";
        Vector rowData = new Vector();
        Vector row = new Vector();
        Vector columnNames = new Vector();
        //Column headers.
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1165"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1548"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1950"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1247"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1523"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1539"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1112"));
        System.out.println("strStorageId in san porperty fiel *********** +" + strStorageId);
        System.out.println("sanID in san porperty fiel ****333333******* +" + sanID);
        // The source list is pipe-separated: "12|15" gives two rows, and an empty result gives a
        // table with headers only.
        m_strTargetLUN = cu.getSANSourceLunId(strStorageId, sanID);
        System.out.println("m_strTargetLUN in san porperty fiel ****m_strTargetLUN******* +" + m_strTargetLUN);
        String targetLUN = m_strTargetLUN;
        StringTokenizer st = new StringTokenizer(targetLUN, "|");
        while (st.hasMoreTokens())
        {
            row = new Vector();
            // The destination store is looked up again for each token with the same arguments, so
            // every iteration gets the same node.
            String des_id = cu.getSANDesStoreId(strStorageId, sanID);
            daoDestination = CommonUtility.getObjectById(des_id);
            daoDestination.getAliasName();
            NavTableDAO lunID = new NavTableDAO();
            lunID.setDisplayString(st.nextToken());
            lunID.setImageUrl("images\\tree\\nv_ln_type_five.gif");
            // The LUN node is found by the id "LUN_" plus the token. If no such node exists, the
            // getName call below throws and the exception travels up to the constructor's catch.
            NavTreeXmlDAO lunnode = CommonUtility.getObjectById("LUN_" + lunID.getDisplayString());
            lunID.setImageUrl("images\\tree\\nv_ln_type_five.gif");
            row.add(lunID);
            //                 Storage type Name Enclosur.
            NavTableDAO storageID = new NavTableDAO();
            // The enclosure text is one of two fixed strings, chosen only by whether the session's
            // storage id is "F4" in any letter case.
            if (strStorageId.equalsIgnoreCase("F4"))
                storageID.setDisplayString("cx4-Top-90");
            else
                storageID.setDisplayString("cx4-Bott-92");
            storageID.setImageUrl("");
            row.add(storageID);
            //      Storage type Name SerialNO
            String str_lunSerialNo = lunnode.getName();
            if (str_lunSerialNo.indexOf("-") != -1)
                str_lunSerialNo = str_lunSerialNo.substring(str_lunSerialNo
                        .indexOf("w3"), str_lunSerialNo.indexOf("-") + 4);
            else
                str_lunSerialNo = "Unknown";
            NavTableDAO serialID = new NavTableDAO();
            serialID.setDisplayString(str_lunSerialNo);
            serialID.setImageUrl("");
            row.add(serialID);
            //Source Lun Name
            NavTableDAO lunDATAID = new NavTableDAO();
            lunDATAID.setDisplayString(lunnode.getAliasName());
            lunDATAID.setImageUrl("");
            row.addElement(lunDATAID);
            //Capacity of the session's LUN.
            daoRoot1 = CommonUtility.getObjectById(Lundao.getStorageId());
            String str_lun = Lundao.getObjectId();
            System.out.println("lun dao n" + str_lun);
            str_lun = str_lun.substring(str_lun.indexOf("_") + 1, str_lun
                    .length());
            NavGetLunSize snpObj = new NavGetLunSize(daoRoot1, str_lun,
                    str_lun);
            String maxCapacity = snpObj.getCapacity();
            //Source Lun Capacity
            NavTableDAO lunSize = new NavTableDAO();
            lunSize.setDisplayString(maxCapacity);
            lunSize.setImageUrl("");
            row.add(lunSize);
            //Source Lun SP Ownership
            NavTableDAO owner = new NavTableDAO();
            // The owner text is the LUN node's parent as text, and gl_spABOwner keeps the value
            // from the last row.
            gl_spABOwner = lunnode.getParent().toString();
            owner.setDisplayString(lunnode.getParent().toString());
            owner.setImageUrl("");
            row.add(owner);
            //Source Lun Drive Type
            String lunDriveType = "FC";
            NavTableDAO driveType = new NavTableDAO();
            driveType.setDisplayString(lunDriveType);
            row.add(driveType);
            rowData.add(row);
        }

        // This local table shadows the field of the same name, and only the local one is placed in
        // the panel.
        NavJTable tblSource = new NavJTable();
        tblSource.getTableHeader().setFont(
                new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        tblSource.setCellSelectionEnabled(false);
        tblSource.setShowHorizontalLines(false);
        tblSource.setShowVerticalLines(false);
        JScrollPane scrollPane = new JScrollPane();
        // Each column gets its own NavTableCellRenderer instance.
        tblSource.setModel(new NavTableModel(rowData, columnNames));
        for (int i = 0; i < columnNames.size(); i++)
        {
            tblSource.getColumnModel().getColumn(i).setCellRenderer(
                    new NavTableCellRenderer());
        }
        tblSource.revalidate();
        tblSource.repaint();
        // With auto-resize off, columns keep their widths and the scroll pane scrolls horizontally
        // when they are wider than the view.
        tblSource.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollPane.getViewport().add(tblSource);
        scrollPane.getViewport().setBackground(Color.white);
        // Layouter places the source button and the scroll pane inside panelSourceTable, which
        // jbInit then adds to the source group.
        Layouter layouter = new Layouter(panelSourceTable);
        layouter.add(btnSourceStorage, 3, 20, 320, 300, true, 0, 0, 0, 0, 0);
        layouter.add(scrollPane, 335, 3, 900, 900, true, 0, 0, 0, 0, 0);
    }

    /**
     * <B>Function Name :</B> getDestinationTable.
     * Builds the table of the session's destination LUNs.
     */
    //DisplayINg The Destination Luns at the DEstinationPAnel.
    public void getDestinationTable()
    {
        // Mirrors getSourceTable for the destination LUN list. The enclosure test uses the parsed
        // DestinationStoreID, and capacity is looked up per token on the destination storage node.
        Vector rowData = new Vector();
        Vector row = new Vector();
        Vector columnNames = new Vector();
        //Column headers.
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1165"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1548"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1950"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1247"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1523"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1539"));
        columnNames.addElement(NAV.getProperty("Navisphere.NAV1112"));
        // Overwrites m_strTargetLUN with the destination list. getLunDriveTypeForDestination,
        // called inside the loop, reads this value.
        m_strTargetLUN = cu.getSANDesLunId(strStorageId, sanID);
        String targetLUN = m_strTargetLUN;
        StringTokenizer st = new StringTokenizer(targetLUN, "|");
        while (st.hasMoreTokens())
        {
            row = new Vector();
            String des_id = cu.getSANDesStoreId(strStorageId, sanID);
            daoDestination = CommonUtility.getObjectById(des_id);
            daoDestination.getAliasName();
            NavTableDAO lunID = new NavTableDAO();
            lunID.setDisplayString(st.nextToken());
            System.out.println("NavSPSP::" + lunID.getDisplayString());
            NavTreeXmlDAO lunnode = CommonUtility
                    .getObjectById("LUN_" + lunID.getDisplayString());
            System.out.println("lun name" + lunnode);
            lunID.setImageUrl("images\\tree\\nv_ln_type_five.gif");

            row.add(lunID);
            //     Storage type Name Enclosur.
            NavTableDAO storageID = new NavTableDAO();
            // The enclosure text follows str_DestinationStoreID from SancopyParser, so it shows
            // the second string whenever the parse left that field "".
            if (str_DestinationStoreID.equalsIgnoreCase("F4"))
                storageID.setDisplayString("cx4-Top-90");
            else
                storageID.setDisplayString("cx4-Bott-92");
            storageID.setImageUrl("");
            row.add(storageID);
            //Storage type Name SerialNO
            String str_lunSerialNo = lunnode.getName();
            if (str_lunSerialNo.indexOf("-") != -1)
                str_lunSerialNo = str_lunSerialNo.substring(str_lunSerialNo
                        .indexOf("w3"), str_lunSerialNo.indexOf("-") + 4);
            else
                str_lunSerialNo = "Unknown";
            NavTableDAO serialID = new NavTableDAO();
            serialID.setDisplayString(str_lunSerialNo);
            serialID.setImageUrl("");
            row.add(serialID);
            //Destination Lun Name
            NavTableDAO lunDATAID = new NavTableDAO();
            lunDATAID.setDisplayString(lunnode.getAliasName());
            lunDATAID.setImageUrl("");
            row.addElement(lunDATAID);
            //Destination Luns Capacity
            NavGetLunSize snpObj = new NavGetLunSize(daoDestination, lunID
                    .getDisplayString(), lunID.getDisplayString());
            // Unlike the source table, capacity here is looked up per row: token "7" is passed
            // with the destination node as both id arguments of NavGetLunSize.
            String maxCapacity = snpObj.getCapacity();
            //Destination Lun Capacity
            NavTableDAO lunSize = new NavTableDAO();
            lunSize.setDisplayString(maxCapacity);
            lunSize.setImageUrl("");
            row.add(lunSize);
            //Destination Lun SP Ownership
            NavTableDAO owner = new NavTableDAO();
            gl_spABOwner = lunnode.getParent().toString();
            owner.setDisplayString(lunnode.getParent().toString());
            owner.setImageUrl("");
            row.add(owner);
            //Destination Lun Drive Type
            String lunDriveType = "";
            // The drive-type lookup walks daoDestination, which this iteration has just set; the
            // cell itself is filled with "FC".
            lunDriveType = getLunDriveTypeForDestination();
            NavTableDAO driveType = new NavTableDAO();
            driveType.setDisplayString("FC");
            String driveTy = getLunDriveTypeForDestination();
            System.out.println("NavSanPropertSessionPanel::" + driveTy);
            driveType.setImageUrl("");
            driveType.setDisplayString("FC");
            row.add(driveType);
            rowData.add(row);
        }

        NavJTable table = new NavJTable();
        // addDestination refills this table with the same headers.
        tblDestination = table;
        headerVec = columnNames;
        table.getTableHeader().setFont(
                new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        table.setCellSelectionEnabled(false);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        JScrollPane scrollPane = new JScrollPane();
        // The model is built from the local rows. addDestination later replaces it with one built
        // from dataVec and the same headerVec.
        table.setModel(new NavTableModel(rowData, columnNames));
        for (int i = 0; i < columnNames.size(); i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(
                    new NavTableCellRenderer());
        }

        table.revalidate();
        table.repaint();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollPane.getViewport().add(table);
        scrollPane.getViewport().setBackground(Color.white);
        Layouter layouter = new Layouter(panelDestinationTable);
        // The scroll pane alone fills panelDestinationTable; the destination button sits beside it
        // in the outer group panel.
        layouter.add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);
    }

    /**
     * Returns the series id of Lundao's storage root and, as a side effect, stores that root in
     * daoRoot. updateTree calls it only for the side effect.
     */
    private String getStorageName()
    {
        String storageName = null;
        daoRoot = CommonUtility.getObjectById(Lundao.getStorageId());
        storageName = daoRoot.getSeriesId();
        return storageName;
    }

    // ******************** ACTION PERFORMED BY DESTINATION STORAGE BUTTON************************

    public void btnDestStorage_actionPerformed(ActionEvent e)
    {
        showDestination();
    }

    /**
     * Fills node with the source LUN's details. daoRoot must already be set when this starts,
     * because the capacity lookup uses it before getStorageName refreshes it; getOwner and
     * getLunDriveType also walk it.
     */
    public void getNodeValue()
    {
        String maxCapacity;
        //Capacity of the source LUN.
        NavGetLunSize snpObj = new NavGetLunSize(daoRoot, sourceLunID,
                sourceLunID);
        maxCapacity = snpObj.getCapacity();
        node.setVolume(NAV.getProperty("Navisphere.NAV1459"));
        node.setStorageSystem(getStorageName());
        node.setID(sourceLunID);
        node.setName(Lundao.getAliasName());
        node.setCapacity(maxCapacity);
        node.setOwner(getOwner());
        node.setDriverType(getLunDriveType());
    }

    /**
     * Walks daoRoot depth first. Inside every node whose id starts with "SP" it walks again for
     * Lundao's id and keeps the parent of each match, so the last match wins. It returns that
     * parent's name and sets ownerID, or returns null if no match has ever been found.
     */
    public String getOwner()
    {
        String ownerName = null;
        Enumeration enum1 = daoRoot.depthFirstEnumeration();
        while (enum1.hasMoreElements())
        {
            NavTreeXmlDAO node = (NavTreeXmlDAO) enum1.nextElement();
            if (node.getObjectId() != null && node.getObjectId().startsWith("SP"))
            {
                Enumeration enumTree = node.depthFirstEnumeration();
                while (enumTree.hasMoreElements())
                {
                    NavTreeXmlDAO node1 = (NavTreeXmlDAO) enumTree
                            .nextElement();
                    if (node1.getObjectId() != null && node1.getObjectId().equalsIgnoreCase(Lundao.getObjectId()))
                    {
                        daoSPParent = (NavTreeXmlDAO) node1.getParent();
                    }
                }
            }
        }
        if (daoSPParent != null)
        {
            ownerName = daoSPParent.getName();
            ownerID = daoSPParent.getObjectId();
        }
        return ownerName;
    }

    /**
     * Uses the same double walk as getOwner, but under nodes whose id is "RAID". For a node with
     * Lundao's id it reads its parent's alias to choose between "ATA" and the localized text under
     * key NAV0217. Returns null when there is no such node; daoRoot must be set.
     */
    public String getLunDriveType()
    {
        String driveType = null;
        Enumeration enum1 = daoRoot.depthFirstEnumeration();
        while (enum1.hasMoreElements())
        {
            NavTreeXmlDAO node = (NavTreeXmlDAO) enum1.nextElement();
            if (node.getObjectId() != null && node.getObjectId().equalsIgnoreCase("RAID"))
            {
                Enumeration enumTree = node.depthFirstEnumeration();
                while (enumTree.hasMoreElements())
                {
                    NavTreeXmlDAO node1 = (NavTreeXmlDAO) enumTree
                            .nextElement();
                    if (node1.getObjectId() != null && node1.getObjectId().equalsIgnoreCase(Lundao.getObjectId()))
                    {
                        String pName = ((NavTreeXmlDAO) node1.getParent()).getAliasName();
                        if (pName.indexOf("ATA") != 1)
                        {
                            driveType = "ATA";
                        } else
                        {
                            driveType = NAV.getProperty("Navisphere.NAV0217");
                        }
                    }
                }
            }
        }
        return driveType;
    }

    /**
     * Uses the same walk as getLunDriveType over daoDestination, looking for "LUN_" plus
     * m_strTargetLUN, so "7" looks for "LUN_7". Returns null when nothing matches, and needs
     * daoDestination to be set.
     */
    public String getLunDriveTypeForDestination()
    {
        String driveType = null;
        Enumeration enum1 = daoDestination.depthFirstEnumeration();
        while (enum1.hasMoreElements())
        {
            NavTreeXmlDAO node = (NavTreeXmlDAO) enum1.nextElement();
            if (node.getObjectId() != null && node.getObjectId().equalsIgnoreCase("RAID"))
            {
                Enumeration enumTree = node.depthFirstEnumeration();
                while (enumTree.hasMoreElements())
                {
                    NavTreeXmlDAO node1 = (NavTreeXmlDAO) enumTree
                            .nextElement();
                    // The id is rebuilt on every inner step, but it depends only on
                    // m_strTargetLUN, which does not change during the walk.
                    String secondNodeID = "LUN_" + m_strTargetLUN;

                    if (node1.getObjectId() != null && node1.getObjectId().toString().equalsIgnoreCase(secondNodeID))
                    {
                        String pName = ((NavTreeXmlDAO) node1.getParent()).getAliasName();

                        if (pName.indexOf("ATA") == 1)
                        {
                            driveType = "ATA";
                        } else
                        {
                            driveType = NAV.getProperty("Navisphere.NAV0217");
                        }
                    }
                }
            }
        }
        return driveType;
    }

    //**************************FUNCTION USED TO SHOW DESTINATION FRAME*******************************
    private void showDestination()
    {
        // This panel's open NavSanDestination is reshown instead of creating a new one. A new
        // dialog is created only when none matches, and it opens at the properties frame's position.
        JInternalFrame lst[] = null;
        int i = 0;
        lst = NavMainApplet.desktop.getAllFrames();
        for (int inst = 0; inst < lst.length; inst++)
        {
            // Matching is by exact class name and by the identity of the dialog's parent, so a
            // subclass instance or another panel's dialog is not reused. If several dialogs match,
            // the last one found ends up in san.
            if (lst[inst].getClass().getName().equals(
                    NavSanDestination.class.getName())
                    && ((NavSanDestination) lst[inst]).parent == this)
            {
                i = 1;
                san = (NavSanDestination) lst[inst];
                san.setVisible(true);
            }
        }
        if (i == 0)
        {
            // Arguments are evaluated left to right, so getStorageName() refreshes daoRoot before
            // daoRoot itself is passed. The new dialog receives this panel, which later searches
            // match through its parent field.
            san = new NavSanDestination(this, map,
                    getStorageName(), node, daoRoot, vecnodeData);
            san.setLocation(frame.getLocation());
            NavMainApplet.desktop.add(san);
        }
    }

    // ******************** ACTION PERFORMED BY CANCEL BUTTON*************************
    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Disposes the properties frame first, then disables this panel through the deprecated
        // Component.disable, which does the same as setEnabled(false).
        frame.dispose();
        disable();
    }

    // ******************** ACTION PERFORMED BY OK BUTTON*************************
    void btnOK_actionPerformed(ActionEvent e)
    {
        // OK runs the same confirmation step as Apply. The panel is disabled right after the
        // dialog is added, without waiting for an answer.
        callApplyEvent();
        disable();
    }

    /**
     * Each element must be a NavSanNode, or the cast throws ClassCastException. Each row gets
     * seven cells in the order of headerVec: a fixed volume label whose image comes from
     * getVolume, then storage system, id, name, capacity, owner and drive type.
     */
    public void addDestination(Vector vecDestination)
    {
        // dataVec is replaced, not appended to, so each call discards earlier rows.
        // addNodeToXmlFile reads the id cell at index 2 of each row.
        dataVec = new Vector();
        for (int i = 0; i < vecDestination.size(); i++)
        {
            rowDestinationData = new Vector();
            NavSanNode dataNode = (NavSanNode) vecDestination
                    .elementAt(i);
            NavTableDAO btn = new NavTableDAO();
            btn.setDisplayString(NAV.getProperty("Navisphere.NAV1459"));
            btn.setImageUrl(dataNode.getVolume());
            NavTableDAO node = new NavTableDAO();
            node.setDisplayString(dataNode.getStorageSystem());
            // The destination storage id is derived from the destination storage name. "CX1"
            // gives "F3", "CX500I" gives "F5", and any other name gives "F4".
            if (dataNode.getStorageSystem().equalsIgnoreCase("CX1"))
                desnStorageID = "F3";
            else if (dataNode.getStorageSystem().equalsIgnoreCase("CX500I"))
                desnStorageID = "F5";
            else
                desnStorageID = "F4";

            NavTableDAO cell1 = new NavTableDAO();
            cell1.setDisplayString(dataNode.getID());
            // desnId keeps only the last row's id.
            desnId = dataNode.getID();

            NavTableDAO cell2 = new NavTableDAO();
            cell2.setDisplayString(dataNode.getName());

            NavTableDAO cell3 = new NavTableDAO();
            cell3.setDisplayString(dataNode.getCapacity());

            NavTableDAO cell4 = new NavTableDAO();
            cell4.setDisplayString(dataNode.getOwner());

            NavTableDAO cell5 = new NavTableDAO();
            cell5.setDisplayString(dataNode.getdrivertype());
            rowDestinationData.add(btn);
            rowDestinationData.add(node);
            rowDestinationData.add(cell1);
            rowDestinationData.add(cell2);
            rowDestinationData.add(cell3);
            rowDestinationData.add(cell4);
            rowDestinationData.add(cell5);
            dataVec.addElement(rowDestinationData);

        }
        // vecnodeData and dataVec now refer to the same Vector.
        vecnodeData = dataVec;
        NavTableModel tblModel = new NavTableModel(dataVec, headerVec);
        // Needs tblDestination from getDestinationTable. The new model uses headerVec from that
        // same call, so the column titles stay the same.
        tblDestination.setModel(tblModel);
        for (int j = 0; j < tblDestination.getColumnCount(); j++)
        {
            tblDestination.getColumnModel().getColumn(j).setCellRenderer(
                    cell_renderer);
        }
        // updateUI reinstalls the table's look-and-feel delegate before revalidate and repaint
        // show the new rows.
        tblDestination.updateUI();
        tblDestination.revalidate();
        tblDestination.repaint();
        // OK and Apply are enabled after any call, even one with an empty list.
        btnOK.setEnabled(true);
        btnApply.setEnabled(true);
    }

    /**
     * Writes the panel's settings back and refreshes the trees, in a set order. getStorageName
     * sets daoRoot for the SCS lookup, getOwner sets ownerID for the branch choice, and
     * daoSanChild sets storageId before addNodeToXmlFile uses it.
     */
    public void updateTree()
    {
        NavTreeXmlDAO daoParent = null;
        NavTreeXmlDAO daoChild = null;
        NavTreeXmlDAO daoSchedule = null;
        NavTreeXmlDAO daoStorage = null;
        NavTreeXmlDAO daoSnapshot = null;
        String sp = "";
        getStorageName();
        daoSchedule = CommonUtility.getObjectById(daoRoot, "SCS");
        getOwner();
        // An owner id of "SPA01", in any letter case, picks the "SCSSPA" branch; any other owner
        // picks "SCSSPB". If getOwner never found an owner, ownerID is null and this comparison
        // throws.
        if (ownerID.equalsIgnoreCase("SPA01"))
            sp = "SCSSPA";
        else
            sp = "SCSSPB";
        // The last child with the chosen id becomes daoParent. If none matches, daoParent stays
        // null and the children loop below throws.
        Enumeration enum1 = daoSchedule.children();
        while (enum1.hasMoreElements())
        {
            daoSnapshot = (NavTreeXmlDAO) enum1.nextElement();
            if (daoSnapshot != null && daoSnapshot.getObjectId().equalsIgnoreCase(sp))
            {
                daoParent = daoSnapshot;
            }
        }
        Enumeration children = daoParent.children();
        while (children.hasMoreElements())
        {
            daoChild = (NavTreeXmlDAO) children.nextElement();
            // The storage entry is the child whose text equals the localized text under key
            // NAV1176. Its object id becomes the parent id passed to addNodeToXmlFile.
            if (daoChild.toString().equals(NAV.getProperty("Navisphere.NAV1176")))
            {
                daoStorage = daoChild;
            }
        }
        JInternalFrame lst[] = null;
        lst = NavMainApplet.desktop.getAllFrames();
        // The frame list becomes whatever CommonUtility.getInternalFrame returns for the
        // NavInternalFrame class name, and the first entry's tree model is read.
        lst = CommonUtility.getInternalFrame(lst,
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
        DefaultTreeModel model = null;
        if (lst != null)
        {
            model = (DefaultTreeModel) ((NavInternalFrame) lst[0]).nttp.storageTree
                    .getModel();
            // The XML write happens only when such frames exist; the snapshot update below runs
            // either way.
            addNodeToXmlFile(daoSanChild(), daoStorage.getObjectId(), "sancopy");

        }
        updateTreeSnapshot();
        // Each tree is repainted, so the changes show in every frame in the list.
        for (int len = 0; len < lst.length; len++)
        {
            ((NavInternalFrame) lst[len]).nttp.storageTree.updateUI();
            ((NavInternalFrame) lst[len]).nttp.storageTree.repaint();
        }
    }

    /**
     * Creates the reserved snapshot record through CommonUtility. asyn is true only when the
     * session type equals the localized text under key NAV1175. webID is the object id of the node
     * found by daoRoot's storage id, so daoRoot must be set.
     */
    private void updateXMLFile()
    {
        boolean asyn = false;
        if (cmbSessionType.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1175")))
            asyn = true;
        String wizType = "none";
        String webID = CommonUtility.getObjectById(daoRoot.getStorageId()).getObjectId();
        String parent_id = Lundao.getObjectId();
        String nodeType = Lundao.getType();
        CommonUtility com = new CommonUtility();
        com.createReservedSnapshot(webID, parent_id, nodeType, wizType,
                txtFieldSanName.getText(), asyn);
    }

    /**
     * Refuses a name that is already in use. A duplicate shows the error under key NAV0758 and
     * changes nothing. Otherwise the first tree frame creates the reserved snapshot, every listed
     * tree repaints, and updateXMLFile records the snapshot in the file.
     */
    public void updateTreeSnapshot()
    {
        NavTreeXmlDAO storageRoot = null;
        NavTreeXmlDAO iSSnapshot = null; //Snapshot
        NavTreeXmlDAO Snapname = null; //SNAPNAME
        NavTreeXmlDAO SnapSESS = null; // SNAPSESSION
        storageRoot = CommonUtility.getObjectById(Lundao.getStorageId());
        boolean recordsExist = false;
        // A storage root without SNAPVIEW, or a SNAPVIEW without SNAPNAMES, skips the check, so
        // recordsExist stays false. Otherwise every child of SNAPNAMES_1 is compared by alias with
        // the name field, ignoring letter case.
        iSSnapshot = CommonUtility.getObjectById(storageRoot, "SNAPVIEW");
        if (iSSnapshot != null)
        {
            if (CommonUtility.getObjectById(iSSnapshot, "SNAPNAMES") != null)
            {
                Snapname = CommonUtility.getObjectById(iSSnapshot, "SNAPNAMES_1");
                SnapSESS = CommonUtility
                        .getObjectById(iSSnapshot, "SNAPSESSION");

                if (SnapSESS != null)
                    snapshotSession = CommonUtility.getObjectById(SnapSESS, "SNAPNAMES_1");
                Enumeration enum1 = Snapname.children();
                while (enum1.hasMoreElements())
                {

                    NavTreeXmlDAO node = (NavTreeXmlDAO) enum1.nextElement();
                    if (node.getAliasName().equalsIgnoreCase(txtFieldSanName.getText()))
                        recordsExist = true;
                }
            }
        }

        if (recordsExist)
            showErrorMessage(NAV.getProperty("Navisphere.NAV0758"));
        else
        {
            JInternalFrame lst[] = null;
            lst = NavMainApplet.desktop.getAllFrames();
            lst = CommonUtility.getInternalFrame(lst,
                    "com.lorriria.navisphere.client.framework.NavInternalFrame");
            if (lst != null)
            {
                String wizType = "none";
                // asyn is computed with the same rule as in updateXMLFile, so the tree node and
                // the file record agree.
                boolean asyn = false;
                if (cmbSessionType.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1175")))
                    asyn = true;
                ((NavInternalFrame) lst[0]).nttp.storageTree.createReservedSnapshot(Lundao, wizType, txtFieldSanName.getText(), asyn);
                for (int len = 0; len < lst.length; len++)
                {
                    ((NavInternalFrame) lst[len]).nttp.storageTree
                            .updateUI();
                    ((NavInternalFrame) lst[len]).nttp.storageTree
                            .repaint();
                }
            }
            updateXMLFile();
        }
    }

    /**
     * Adds a session node under SNAPSESSION/SNAPNAMES_1 in the first tree frame, tags matching
     * snapshot names with the session name, repaints the trees and records the session in the
     * file.
     */
    private void updateTreeSession()
    {
        String lunObjectId = null;
        String creationTime = "";
        NavTreeXmlDAO storageRoot = CommonUtility.getObjectById(Lundao.getStorageId());
        String strhouseId = storageRoot.getObjectId();
        lunObjectId = Lundao.getObjectId();
        Lundao.getType();
        SimpleDateFormat formatter;
        Date date = new Date();
        // The pattern puts the month first and uses a 12-hour clock with an AM/PM marker,
        // formatted in the default locale and time zone.
        formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aaa");
        creationTime = formatter.format(date);
        // symName is a fixed prefix plus the name field text, and it is also the session name
        // given to matching snapshot nodes below.
        String symName = "SANCopy_" + txtFieldSanName.getText();
        String aliasName = txtFieldSanName.getText();
        DefaultTreeModel model = null;
        JInternalFrame lst[] = null;
        lst = NavMainApplet.desktop.getAllFrames();
        lst = CommonUtility.getInternalFrame(lst,
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (lst != null)
        {
            NavTreeXmlDAO node = null;
            NavTreeXmlDAO resSNAPObj = CommonUtility.getObjectById(storageRoot,
                    "SNAPSESSION");
            String session_parent_id = resSNAPObj.getStorageId();
            if (resSNAPObj != null)
            {
                node = CommonUtility.getObjectById(resSNAPObj,
                        "SNAPNAMES_1");
            }

            NavTreeXmlDAO tmp = new NavTreeXmlDAO();
            tmp.setObjectId(lunObjectId);
            tmp.setAliasName(aliasName);
            tmp.setName(symName);
            tmp.setStatus("");
            tmp.setSourceLun(srcLun);
            tmp.setIcon(CommonUtility.getBaseFilePath(url,
                    "images/tree/nv_sssessios.gif"));
            tmp.setOpenIcon(CommonUtility.getBaseFilePath(url,
                    "images/tree/nv_sssessios.gif"));
            tmp.setCloseIcon(CommonUtility.getBaseFilePath(url,
                    "images/tree/nv_sssessios.gif"));
            tmp.setPopupId("19");
            tmp.setStorageId(session_parent_id);
            tmp.setRollback("rollBacknotdone");
            tmp.setRollbackStatus("");
            tmp.setSnapCreateTime(creationTime);
            model = (DefaultTreeModel) (((NavInternalFrame) lst[0]).nttp.storageTree
                    .getModel());
            // insertNodeInto appends at index getChildCount(), so the new node becomes the last
            // child and the tree's listeners are notified. If SNAPNAMES_1 is missing, node is null
            // and this call throws.
            model.insertNodeInto(tmp, node, node.getChildCount());
            NavTreeXmlDAO snapSess = CommonUtility.getObjectById(
                    CommonUtility.getObjectById(storageRoot, "SNAPVIEW"),
                    "SNAPNAMES");
            // Walks SNAPVIEW/SNAPNAMES breadth first. Only nodes with Lundao's id and the same
            // alias, ignoring letter case, get the session name.
            Enumeration e = snapSess.breadthFirstEnumeration();
            while (e.hasMoreElements())
            {
                NavTreeXmlDAO treeNode = (NavTreeXmlDAO) e.nextElement();
                if (treeNode.getObjectId().equals(lunObjectId))
                {
                    if (treeNode.getAliasName()
                            .equalsIgnoreCase(aliasName))
                        treeNode.setSessionName(symName);
                }
            }
            for (int len = 0; len < lst.length; len++)
            {
                ((NavInternalFrame) lst[len]).nttp.storageTree.updateUI();
                ((NavInternalFrame) lst[len]).nttp.storageTree.repaint();
            }
            // The file write uses the same id, alias, name, storage object id, source LUN and time
            // as the tree node, so the file and the tree match.
            updateSessionXMLFile(lunObjectId, aliasName, symName,
                    strhouseId, srcLun, creationTime);
        }
    }

    /**
     * Passes its values unchanged to CommonUtility.createReservedSession.
     */
    private void updateSessionXMLFile(String parent_id, String aliasName,
            String symName, String webId, String srcLun, String createTime)
    {
        CommonUtility com = new CommonUtility();
        com.createReservedSession(parent_id, aliasName, symName, webId,
                srcLun, createTime);
    }

    //////////////////////////UPDATING THE XML FILES AND TREE WITH SAN PROPERTIES/////////////////////////////

    public NavTreeXmlDAO daoSanChild()
    {
        // Builds the tree node that describes this session. The storageId assignment is a side
        // effect that addNodeToXmlFile and addNode depend on. The node reuses Lundao's object id
        // and takes the name field text as its alias, so addNodeToXmlFile matches the session's
        // own item.
        storageId = daoRoot.getStorageId();
        NavTreeXmlDAO newNode = new NavTreeXmlDAO();
        String nameDest = txtFieldSanName.getText();
        // The display name is the field text, a space, and the localized suffix under key NAV0962.
        newNode
                .setName(nameDest + " " + NAV.getProperty("Navisphere.NAV0962"));
        newNode.setAliasName(nameDest);
        newNode.setObjectId(Lundao.getObjectId());
        newNode.setOpenIcon("images/tree/nv_navsanwizard.gif");
        newNode.setCloseIcon("images/tree/nv_navsanwizard.gif");
        newNode.setPopupId("17");
        newNode.setStorageId(storageId);
        newNode
                .setRawIcon("images/tree/nv_navsanwizard.gif");
        newNode.setRawCloseIcon("images/tree/nv_navsanwizard.gif");
        newNode.setRawOpenIcon("images/tree/nv_navsanwizard.gif");
        // Only the main icon goes through getBaseFilePath; the raw, open and close icons keep the
        // relative path.
        newNode.setIcon(CommonUtility.getBaseFilePath(url,
                "images/tree/nv_navsanwizard.gif"));
        return newNode;

    }

    /**
     * Parses FILE25 without resolving external general or parameter entities. It writes the
     * panel's settings into the session's item, writes the whole list back and then runs addNode
     * on every <navisphere> element. Any exception is swallowed
     * silently. A failure before updateXML leaves the file as it was.
     */
    public void addNodeToXmlFile(NavTreeXmlDAO node, String parent_id,
            String nodeType)
    {
        // parent_id is passed on to addNode, and nodeType reaches only its printouts.
        System.out.println("NavSanPropSessPanel--->parent_id::" + parent_id);
        NavTreeXmlDAO nodeObj = node;
        String parent_Node_id = parent_id;
        String parentId = "";
        String nodeTypes = nodeType;
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = dbf.newDocumentBuilder();
            Document doc = docBuilder.parse(new File(CommonUtility
                    .getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
            NodeList whole_DOC = doc.getElementsByTagName("navisphere");
            // The session's own item (same id, alias and storage) takes the settings of the panel.
            NodeList items = doc.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++)
            {
                org.w3c.dom.Element item = (org.w3c.dom.Element) items.item(i);
                // Id and alias must match exactly and storageId ignoring letter case, and the item
                // must already carry SessionType. If several items match, each one is updated.
                if (item.getAttribute("id").equals(nodeObj.getObjectId()) && item.getAttribute("alias").equals(nodeObj.getAliasName())
                        && item.getAttribute("storageId").equalsIgnoreCase(storageId) && item.hasAttribute("SessionType"))
                {
                    // String.valueOf writes "null" when nothing is selected. SyncRequired becomes
                    // "true" or "false", the form that SancopyParser and jbInit read back.
                    item.setAttribute("SessionThrottle", String.valueOf(cmbSessionThrottle.getSelectedItem()));
                    item.setAttribute("SPOwnerSession", String.valueOf(cmbSPOwner.getSelectedItem()));
                    item.setAttribute("LinkBandwidth", String.valueOf(cmbLinkBand.getSelectedItem()));
                    item.setAttribute("SyncRequired", String.valueOf(chkIniSynReq.isSelected()));
                    // Joins the id cell of each destination row with "|", so rows with ids "5" and
                    // "8" give "5|8".
                    StringBuffer destLuns = new StringBuffer();
                    for (int r = 0; r < dataVec.size(); r++)
                        destLuns.append(r == 0 ? "" : "|").append(((NavTableDAO) ((Vector) dataVec.elementAt(r)).elementAt(2)).getDisplayString());
                    // If addDestination was never called, dataVec is empty, and the stored
                    // destination LUNs and store id stay as they were.
                    if (dataVec.size() > 0)
                    {
                        item.setAttribute("DestinationLunID", destLuns.toString());
                        item.setAttribute("DestinationStoreID", desnStorageID);
                    }
                }
            }
            // The file is written once, after all matching items have been changed.
            CommonUtility.updateXML(whole_DOC, CommonUtility.getBaseFilePath(
                    url, NAV.getProperty("Navisphere.FILE25")));
            // addNode only walks and clones (it throws at a root without storageId), so it runs
            // after the write.
            for (int loop = 0; loop < whole_DOC.getLength(); loop++)
            {
                Node dataRoot = whole_DOC.item(loop);
                addNode(dataRoot, parent_Node_id, nodeObj, nodeTypes);
            }
        } catch (Exception ex)
        {
        }
    }

    /**
     * Returns a shallow clone, not attached to the document, of the first element in document
     * order whose storageId equals storageId after trimming and ignoring letter case; a node is
     * checked before its children. It returns null when there is no such element. The first block
     * only prints attributes, and any node reached there without an id attribute, text nodes
     * included, makes the call throw.
     */
    public Node addNode(Node nodeToInsert, String parent_Node_id,
            NavTreeXmlDAO nodeObj, String nodeTypes)
    {
        System.out.println("Node Type NaVProp::0:" + nodeTypes);
        Node linkingNode = null;
        int ij = 0;
        NodeList whole_DOC = nodeToInsert.getChildNodes();
        int i3 = whole_DOC.getLength();
        for (int loop7 = 0; loop7 < i3; loop7++)
        {
            Node whole_DOC1 = whole_DOC.item(loop7);
            NamedNodeMap nnm0 = whole_DOC1.getAttributes();
            System.out.println("Test00000000000000000IIIIIIIIII" + nnm0.getNamedItem("id").getNodeValue());
            if (whole_DOC1.hasChildNodes())
            {
                NodeList whole_DOC2 = whole_DOC1.getChildNodes();
                int i2 = whole_DOC2.getLength();
                for (int loop6 = 0; loop6 < i2; loop6++)
                {
                    Node whole_DOC3 = whole_DOC2.item(loop6);
                    NamedNodeMap nnm1 = whole_DOC3.getAttributes();
                    System.out.println("TestIIIIIIIIII" + nnm1.getNamedItem("id").getNodeValue());
                    if (nnm1.getNamedItem("id").getNodeValue().equals(
                            parent_Node_id))
                    {
                        System.out.println("TestIIIIIIIIII" + nnm1.getNamedItem("id").getNodeValue());
                    }

                    if (whole_DOC3.hasChildNodes())
                    {
                        NodeList whole_DOC4 = whole_DOC3.getChildNodes();
                        int i4 = whole_DOC4.getLength();
                        for (int l = 0; l < i4; l++)
                        {
                            Node whole_DOC5 = whole_DOC4.item(l);
                            NamedNodeMap nnm5 = whole_DOC5.getAttributes();
                            if (whole_DOC5.hasChildNodes())
                            {
                                NodeList whole_DOC6 = whole_DOC5.getChildNodes();
                                int i5 = whole_DOC6.getLength();
                                for (int a = 0; a < i5; a++)
                                {
                                    Node nnn6 = whole_DOC6.item(a);
                                    NamedNodeMap nnm6 = nnn6.getAttributes();
                                    if (nnn6.getNodeType() == Node.ELEMENT_NODE)
                                    {
                                        System.out
                                                .println("alias Namme:4:  "
                                                        + nnm6.getNamedItem("alias").getNodeValue());
                                    }
                                }

                                if (whole_DOC5.getNodeType() == Node.ELEMENT_NODE)
                                {
                                    if (nnm5.getNamedItem("SessionType") != null)
                                    {
                                        System.out
                                                .println("NavSanSessProp For node Value"
                                                        + nnm5.getNamedItem("SessionType").getNodeValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (nodeToInsert != null)
        {
            NamedNodeMap nnm = nodeToInsert.getAttributes();
            System.out.println("Node Type NaVProp:::2"
                    + nnm.getNamedItem("id").getNodeValue());
            // A node lacking storageId, or a text node, which has no attribute map, throws here.
            if (nnm.getNamedItem("storageId").getNodeValue().trim()
                    .equalsIgnoreCase(storageId))
                if (nodeToInsert.getNodeType() == Node.ELEMENT_NODE)
                {
                    System.out.println("Node Type NaVProp:::1" + nodeTypes);
                    System.out.println("Node Type NaVProp:::2"
                            + nnm.getNamedItem("id").getNodeValue());
                    if (nnm.getNamedItem("id") != null)
                    {
                        System.out.println("Node Type NaVProp:2::"
                                + nodeTypes);
                        if (nnm.getNamedItem("storageId").getNodeValue().trim()
                                .equalsIgnoreCase(storageId))
                        {
                            System.out.println("Node Type NaVProp:3::"
                                    + nodeTypes);
                            System.out
                                    .println("Node Type NaVProp:::55"
                                            + nnm.getNamedItem("storageId")
                                            .getNodeValue());
                            System.out.println("Node Type NaVProp:4::"
                                    + nodeTypes);
                            int inum = nodeToInsert.getChildNodes().getLength();
                            Node owDoc = null;
                            String c = null;
                            // Both clones are shallow (false): they copy the attributes but no
                            // children. The attribute checks that follow leave linkingNode
                            // unchanged.
                            Node nodeEle = nodeToInsert.cloneNode(false);
                            NamedNodeMap nnmNodeEle = nodeEle.getAttributes();
                            boolean isInsert = false;
                            linkingNode = nodeEle.cloneNode(false);
                            NamedNodeMap linkingAttrs = linkingNode
                                    .getAttributes();
                            if (linkingAttrs.getNamedItem("id") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("name") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("alias") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("icon") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("openIcon") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("closeIcon") != null)
                            {
                            }
                            System.out.println("Node Type NaVProp:6666666666::"
                                    + nodeTypes
                                    + linkingAttrs.getNamedItem("SessionType"));
                            if (linkingAttrs.getNamedItem("SessionType") != null)
                            {
                                System.out
                                        .println("NavSanPropertiesessionPan:SessionType:: "
                                                + linkingAttrs.getNamedItem("SessionType").getNodeValue());
                            }
                            if (linkingAttrs.getNamedItem("storageId") != null)
                            {
                            }
                            if (linkingAttrs.getNamedItem("sourceLunID") == null)
                                linkingNode.getOwnerDocument();
                            if (linkingAttrs.getNamedItem("DestinationLunID") == null)
                                linkingNode.getOwnerDocument();
                            if (linkingAttrs
                                    .getNamedItem("DestinationStoreID") == null)
                            {
                            }
                        }
                    }
                }
            // Children are searched in order and the first non-null result is returned at once, so
            // later matches are never cloned.
            if (nodeToInsert.hasChildNodes())
            {
                NodeList nodeList = nodeToInsert.getChildNodes();
                for (int i = 0; i < nodeList.getLength(); i++)
                {
                    Node tempNode = addNode(nodeList.item(i), parent_Node_id,
                            nodeObj, nodeTypes);
                    if (tempNode != null)
                    {
                        return tempNode;
                    }
                }
            }
        }
        return linkingNode;
    }

    // THIS FUNTION WILL BE CALLED WHEN APPLY BUTTON IS CLICKED.
    public void callApplyEvent()
    {
        // A non-empty name opens a confirmation dialog that receives this panel; an empty one
        // shows the error under key NAV0718. The message is the localized text, a space, the name
        // and a full stop, so the name "s1" ends it with " s1.".
        if (txtFieldSanName.getText() != null
                && !txtFieldSanName.getText().equalsIgnoreCase(""))
        {
            // A new hidden JFrame is created on each call as the owner argument; it is never shown
            // here.
            JFrame window = new JFrame();
            String dialogMessage = NAV.getProperty("Navisphere.NAV0825")
                    + " " + txtFieldSanName.getText() + ".";
            String title = NAV.getProperty("Navisphere.NAV0655");
            String proceed = NAV.getProperty("Navisphere.NAV1633");
            String titleIcon = CommonUtility.getBaseFilePath(url,
                    "/images/tree/nv_window.gif");
            String stopIcon = CommonUtility.getBaseFilePath(url,
                    "/images/general/nv_question.gif");
            NavConfirmDialog dialog = new NavConfirmDialog(window, this,
                    proceed, titleIcon, stopIcon, dialogMessage, title);
            NavMainApplet.desktop.add(dialog);
        } else
        {
            showErrorMessage(NAV.getProperty("Navisphere.NAV0718"));
        }
    }

    // Releases the runner thread reference.
    public void stop()
    {
        // Only drops the reference, and only while the thread is alive; it does not interrupt the
        // thread.
        if (runner.isAlive())
        {
            try
            {
                runner = null;
            } catch (Exception ex)
            {
            }
        }
    }

    /**
     * With runCount at 1, the loop sleeps once for 1500 ms between the wait cursor and the default
     * one. An interruption during the sleep skips the restore, leaving the wait cursor, and calls
     * stop, which reads runner.
     */
    public void run()
    {
        int progressAmount = 0;
        int runCount = 1;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            while (progressAmount < runCount)
            {
                progressAmount++;
                Thread.sleep(1500);
            }
            this
                    .setCursor(java.awt.Cursor
                            .getDefaultCursor());
            this.stop();
        } catch (Exception e)
        {
            this.stop();
        }
    }

    /**
     * Fills the str_ fields from the session's own element in the XML file. The path it follows
     * is: each child three levels under <navisphere>; the element whose storageId equals
     * strStorageId and whose alias is "SAN Copy Sessions"; its child whose name equals the text of
     * Lundao's grandparent; that child's child whose name equals the text of Lundao's parent; and
     * finally the element below that whose alias is Lundao's. Every exception is swallowed. A missing attribute therefore stops the walk and leaves
     * the fields partly filled, or at "" on the first call.
     */
    public void SancopyParser()
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = dbf.newDocumentBuilder();
            Document doc = null;
            doc = docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,
                    NAV.getProperty("Navisphere.FILE25"))));
            // Each level checks hasChildNodes before descending. Attribute maps are fetched for
            // text nodes too, but they are read only after an ELEMENT_NODE check, which
            // short-circuits first.
            NodeList metaRootList = doc.getElementsByTagName("navisphere");
            for (int loop = 0; loop < metaRootList.getLength(); loop++)
            {
                Node nodestorage = metaRootList.item(loop);

                NamedNodeMap nnmloop = nodestorage.getAttributes();
                if (nodestorage.hasChildNodes())
                {
                    NodeList sub_type_list = nodestorage.getChildNodes();

                    for (int loop1 = 0; loop1 < sub_type_list.getLength(); loop1++)
                    {
                        Node sub_type_node = sub_type_list.item(loop1);
                        NamedNodeMap nnm2 = sub_type_node.getAttributes();

                        if (sub_type_node.hasChildNodes())
                        {
                            NodeList sub_type_list1 = sub_type_node
                                    .getChildNodes();

                            for (int loop2 = 0; loop2 < sub_type_list1
                                    .getLength(); loop2++)
                            {
                                Node sub_type_node1 = sub_type_list1
                                        .item(loop2);
                                NamedNodeMap nnm3 = sub_type_node1
                                        .getAttributes();

                                if (sub_type_node1.hasChildNodes())
                                {
                                    NodeList sub_type_list2 = sub_type_node1
                                            .getChildNodes();

                                    for (int loop3 = 0; loop3 < sub_type_list2
                                            .getLength(); loop3++)
                                    {
                                        Node sub_type_node2 = sub_type_list2
                                                .item(loop3);
                                        NamedNodeMap nnm4 = sub_type_node2
                                                .getAttributes();
                                        // The storage id must equal strStorageId exactly, with
                                        // letter case, and the alias must equal a fixed text. An
                                        // element lacking either attribute throws and ends the
                                        // whole parse.
                                        if (sub_type_node2.getNodeType() == Node.ELEMENT_NODE
                                                && nnm4
                                                .getNamedItem("storageId")
                                                .getNodeValue()
                                                .equals(strStorageId)
                                                && nnm4
                                                .getNamedItem("alias")
                                                .getNodeValue()
                                                .equals("SAN Copy Sessions"))
                                        {
                                            System.out
                                                    .println("nnm4.getNamedItem(alias).getNodeValue()"
                                                            + nnm4
                                                            .getNamedItem(
                                                                    "alias")
                                                            .getNodeValue());

                                            if (sub_type_node2.hasChildNodes())
                                            {
                                                NodeList sub_type_list3 = sub_type_node2
                                                        .getChildNodes();

                                                for (int loop4 = 0; loop4 < sub_type_list3
                                                        .getLength(); loop4++)
                                                {
                                                    Node sub_type_node3 = sub_type_list3
                                                            .item(loop4);
                                                    NamedNodeMap nnm5 = sub_type_node3
                                                            .getAttributes();
                                                    // Matches the name attribute against the text of
                                                    // Lundao's grandparent. A node with no grandparent
                                                    // throws here and the parse stops.
                                                    if (sub_type_node3
                                                            .getNodeType() == Node.ELEMENT_NODE
                                                            && nnm5
                                                            .getNamedItem(
                                                                    "name")
                                                            .getNodeValue()
                                                            .equals(
                                                                    Lundao
                                                                            .getParent()
                                                                            .getParent()
                                                                            .toString()))
                                                    {
                                                        System.out
                                                                .println("nnm5555.getNamedItem(name).getNodeValue()"
                                                                        + nnm5
                                                                        .getNamedItem(
                                                                                "name")
                                                                        .getNodeValue());
                                                        if (sub_type_node3
                                                                .hasChildNodes())
                                                        {
                                                            NodeList sub_type_list4 = sub_type_node3
                                                                    .getChildNodes();

                                                            for (int loop5 = 0; loop5 < sub_type_list4
                                                                    .getLength(); loop5++)
                                                            {
                                                                Node sub_type_node4 = sub_type_list4
                                                                        .item(loop5);
                                                                NamedNodeMap nnm6 = sub_type_node4
                                                                        .getAttributes();
                                                                if (sub_type_node4
                                                                        .getNodeType() == Node.ELEMENT_NODE
                                                                        && nnm6
                                                                        .getNamedItem(
                                                                                "name")
                                                                        .getNodeValue()
                                                                        .equals(
                                                                                Lundao
                                                                                        .getParent()
                                                                                        .toString()))
                                                                {
                                                                    System.out
                                                                            .println("nnm666.getNamedItem(name).getNodeValue()"
                                                                                    + nnm6
                                                                                    .getNamedItem(
                                                                                            "name")
                                                                                    .getNodeValue());
                                                                    if (sub_type_node4
                                                                            .hasChildNodes())
                                                                    {
                                                                        NodeList sub_type_list5 = sub_type_node4
                                                                                .getChildNodes();

                                                                        for (int loop6 = 0; loop6 < sub_type_list5
                                                                                .getLength(); loop6++)
                                                                        {
                                                                            Node sub_type_node5 = sub_type_list5
                                                                                    .item(loop6);
                                                                            NamedNodeMap nnm7 = sub_type_node5
                                                                                    .getAttributes();

                                                                            // Six attributes are read in a fixed order, and a
                                                                            // missing one throws at that read. If SPOwnerSession
                                                                            // is absent, link, session type and throttle are
                                                                            // already updated, while owner, destination store
                                                                            // and sync keep their earlier values. A later
                                                                            // matching element overwrites an earlier one.
                                                                            if (sub_type_node5
                                                                                    .getNodeType() == Node.ELEMENT_NODE
                                                                                    && Lundao.getAliasName().equals(nnm7.getNamedItem("alias").getNodeValue()))
                                                                            {
                                                                                nnm7 = sub_type_node5
                                                                                        .getAttributes();
                                                                                str_Link = nnm7
                                                                                        .getNamedItem(
                                                                                                "LinkBandwidth")
                                                                                        .getNodeValue();
                                                                                str_Session = nnm7
                                                                                        .getNamedItem(
                                                                                                "SessionType")
                                                                                        .getNodeValue();
                                                                                str_Throttle = nnm7
                                                                                        .getNamedItem(
                                                                                                "SessionThrottle")
                                                                                        .getNodeValue();
                                                                                str_spOwner = nnm7
                                                                                        .getNamedItem(
                                                                                                "SPOwnerSession")
                                                                                        .getNodeValue();
                                                                                str_DestinationStoreID = nnm7
                                                                                        .getNamedItem(
                                                                                                "DestinationStoreID")
                                                                                        .getNodeValue();
                                                                                str_chkIniSynReq = nnm7
                                                                                        .getNamedItem(
                                                                                                "SyncRequired")
                                                                                        .getNodeValue();

                                                                                System.out
                                                                                        .println("The lst SessionThrottle-----"
                                                                                                + nnm7
                                                                                                .getNamedItem(
                                                                                                        "SessionThrottle")
                                                                                                .getNodeValue());
                                                                                System.out
                                                                                        .println("The 2st SessionType"
                                                                                                + nnm7
                                                                                                .getNamedItem(
                                                                                                        "SessionType")
                                                                                                .getNodeValue());
                                                                                System.out
                                                                                        .println("The 3st LinkBandwidth"
                                                                                                + nnm7
                                                                                                .getNamedItem(
                                                                                                        "LinkBandwidth")
                                                                                                .getNodeValue()
                                                                                                + "\t\t ::: "
                                                                                                + str_DestinationStoreID);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (sub_type_node2.hasChildNodes())
                                        {
                                            NodeList sub_type_list3 = sub_type_node2
                                                    .getChildNodes();

                                            for (int loop4 = 0; loop4 < sub_type_list3
                                                    .getLength(); loop4++)
                                            {
                                                Node sub_type_node3 = sub_type_list3
                                                        .item(loop4);
                                                NamedNodeMap nnm5 = sub_type_node3
                                                        .getAttributes();
                                                if (sub_type_node3
                                                        .getNodeType() == Node.ELEMENT_NODE)
                                                {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ae)
        {
        }
    }

    /**
     * Each call creates a new hidden owner JFrame and a new 420 by 150 dialog on the applet
     * desktop. Nothing here waits for the dialog to close.
     */
    private void showErrorMessage(String errorMessage)
    {
        JFrame window = new JFrame();
        String title = NAV.getProperty("Navisphere.NAV1690");
        String titleIcon = CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_window.gif");
        String stopIcon = CommonUtility.getBaseFilePath(url,
                "/images/general/nv_stop.gif");
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(window,
                this, title, titleIcon, stopIcon, errorMessage, true);
        dialog.setSize(new Dimension(420, 150));
        NavMainApplet.desktop.add(dialog);
    }

    /**
     * The message joins the localized prefix, the name and the localized suffix with no added
     * spaces. The properties frame is disposed right after the dialog is added, so the dialog
     * stays open after the frame is gone.
     */
    public void showSuccesDialog()
    {
        JFrame window = new JFrame();
        String successMessage = NAV.getProperty("Navisphere.NAV0734")
                + txtFieldSanName.getText()
                + NAV.getProperty("Navisphere.NAV2062");
        String title = NAV.getProperty("Navisphere.NAV1715");
        String titleIcon = CommonUtility.getBaseFilePath(url,
                "/images/tree/nv_window.gif");
        String stopIcon = CommonUtility.getBaseFilePath(url,
                "/images/general/nv_confirm.gif");
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(window,
                this, title, titleIcon, stopIcon, successMessage);
        dialog.setSize(new Dimension(420, 150));
        NavMainApplet.desktop.add(dialog);
        this.frame.dispose();
    }

}
