/*
 * Builds an internal frame that shows one host's properties in five tabs, and fills two of its
 * tables from the object tree reached through CommonUtility. The constructor runs init, which
 * first builds every tab and the button row, because the later fill steps write into table models
 * that those builders create. The storage id of the given NavTreeXmlDAO picks one of two storage
 * names. Whether that name contains "Top" then selects tree node F4 or F3, whose SPB01 and SPA01
 * children become the Active/Active rows, SP B first, each with its own icon. Selecting a row
 * there rebuilds the LUN detail panel below it through the TableSelection listener, and the
 * General tab's connected table gets one fixed row.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanTableRenderer;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as the ActionListener for its own buttons; actionPerformed tells them apart by comparing
 * the event source with the button fields.
 */
public class NavHostPropertiesIview extends NavStandardInternalFrame implements ActionListener {

    /**
     * Supplies every localized caption and the font name; the constructor calls initResources on
     * it before any property is read.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Tree node of the host being shown. The constructor reads its storage id before init, init
     * reads its name, and the dialogs opened from this frame receive the same node.
     */
    private NavTreeXmlDAO m_navTreeXmlDAO = null;
    private Layouter m_layouter = null;
    /**
     * Location of this class file, used as the base from which CommonUtility.getBaseFilePath
     * resolves the frame icon path.
     */
    private java.net.URL m_url = null;
    private JTabbedPane m_jtp = null;
    private JButton m_jbtnOK = null;
    private JButton m_jbtnApply = null;
    private JButton m_jbtnCancel = null;
    private JButton m_jbtnHelp = null;
    private JButton m_jbtnAdvanced = null;
    private JButton m_jbtnScanbus = null;
    private JButton m_jbtnReload = null;
    private JButton m_jbtnUpdate = null;
    private JComboBox m_jcmbBaud = null;
    private JComboBox m_jcmbEntries = null;
    private JCheckBox m_jchkDetect = null;
    /**
     * Local host address set by init; it stays null when the lookup fails.
     */
    private String m_strIpAddress = null;
    private Vector m_vecColumns = new Vector();
    private Vector m_vecData = new Vector();
    private Vector m_vecLunColumn = new Vector();
    private Vector m_vecLunData = new Vector();
    private JTable m_jtblLuns = null;
    private JScrollPane m_jscrlPaneLuns = null;
    private Vector m_vecLunInfoCol = new Vector();
    private Vector m_vecLunInfoData = new Vector();
    private JTable m_jtblLunInfo = null;
    private JScrollPane m_jscrlPaneLunInfo = null;
    private Vector m_vecStorageGroupCol = new Vector();
    private Vector m_vecStorageGroupData = new Vector();
    private JTable m_jtblStorageGroup = null;
    private JScrollPane m_jscrlPaneStorageGroup = null;
    private Vector m_vecUserData = new Vector();
    private JScrollPane m_jscrlPaneUsers = null;
    private JTable m_jtblUsers = null;
    private Vector m_vecRawData = null;
    private JTable m_jtblConnected = null;
    private JScrollPane m_jscrlPaneConnected = null;
    /**
     * One renderer instance shared by every column of the LUN, LUN info and storage group tables.
     */
    protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
    /**
     * border1 and titleBorder are shared by the panel builders: each builder may replace them, and
     * builders that run later in createTabbedPane's order reuse whatever the previous one left.
     */
    private javax.swing.border.Border border1;
    private javax.swing.border.TitledBorder titleBorder;
    /**
     * Set by createGeneralPanel and again by createAgentPanel; createStatusPanel and
     * createStorageTable read it without setting it, so they rely on those two having run first.
     */
    java.awt.Font f;
    protected Vector host_columns = new Vector();
    protected JTable host_table;
    protected JScrollPane host_scroll;
    /**
     * Static, so every instance of this frame shares it. Opening another frame replaces it, and
     * the table fill acts on the newest one; the selection listener uses m_tblInstalledSoftware.
     */
    public static JTable tblInstalledSoftware;
    /**
     * This frame's own reference to the table made in pnlStorageSystem. pnlLun12Info reads the
     * selected row and the selection model from it, so this frame keeps reading its own table even
     * after another frame replaces the static field.
     */
    private JTable m_tblInstalledSoftware = null;
    /**
     * Keeps pnlLun12Info, which runs again on every selection, from stacking further
     * TableSelection listeners on the same model.
     */
    private boolean m_selectionListenerAdded = false;
    /**
     * The single detail panel placed in the Active/Active tab; it is refilled in place, so the tab
     * keeps showing the same component object.
     */
    private JPanel m_pnlLunDetail = null;
    java.awt.Font font;
    /**
     * Rows of the Active/Active table: name, LUN id and SP label. pnlStorageSystem creates it and
     * populateStorageSourcesTable refills it.
     */
    private DefaultTableModel m_storageSourceModel;
    /**
     * Rows of the General tab's connected table; createConnectedTable creates it and
     * createGeneralWindow gives it its single row.
     */
    private DefaultTableModel m_connectedstorageSourceModel;
    JScrollPane scrollPane = new JScrollPane();
    /**
     * These six labels are reused by every pnlLun12Info call, which resets their text each time
     * before placing them.
     */
    JLabel redirector = new JLabel();
    JLabel startTime = new JLabel();
    JLabel readOptimal = new JLabel();
    JLabel readNoOptimal = new JLabel();
    JLabel writeOptimal = new JLabel();
    JLabel writeNoOptimal = new JLabel();
    /**
     * Lead selection index of the Active/Active table as text, or empty when nothing is selected;
     * only TableSelection writes it.
     */
    String tableSelectedIndex = "";

    /**
     * Exceptions from init are caught and printed, so the constructor still returns a frame when
     * building fails part way. A null DAO also ends up in that catch, because its storage id is
     * read first.
     */
    public NavHostPropertiesIview(String title, NavTreeXmlDAO navTreeXmlDAO) {
        NAV.initResources();
        try {
            m_navTreeXmlDAO = navTreeXmlDAO;
            System.out.println("The Stoarge value is" + m_navTreeXmlDAO.getStorageId());
            this.title = title;
            init();
        } catch (Exception ex) {
            System.out.println("Exception in NavHostPropertiesIview() " + ex);
        }
    }

    /**
     * The order of steps matters. createPropertiesFrame creates the two table models, and
     * populateStorageSourcesTable and createGeneralWindow both write into them, so both calls must
     * come after it.
     */
    public void init() {
        m_layouter = new Layouter(getContentPane());
        m_url = getClass().getResource("NavHostPropertiesIview.class");
        // The DAO name and the given title are joined with no separator.
        setTitle(m_navTreeXmlDAO.getName() + title);
        setFrameIcon(new javax.swing.ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_monitor.gif")));
        // A failed address lookup is only printed; m_strIpAddress then stays null and the frame is
        // still built.
        try {
            m_strIpAddress = java.net.InetAddress.getLocalHost().getHostAddress();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        createPropertiesFrame();
        String StoragetName = "";
        // Storage id F3 picks the name containing Bott, and any other id picks the one containing
        // Top. The lookups later test only for Top, so F3 leads to tree node F3 and every other id
        // to F4. A null id throws here, and the constructor catches it.
        if (m_navTreeXmlDAO.getStorageId().equals("F3")) {
            StoragetName = "cx4-Bott-92";
        } else {
            StoragetName = "cx4-Top-90";
        }

        populateStorageSourcesTable(StoragetName);
        createGeneralWindow(StoragetName);

        // Clicks on the tab pane whose point lies strictly between x 155 and 205 and between y 0
        // and 21, in the tab pane's own coordinates, open the host properties dialog; clicks
        // anywhere else do nothing.
        m_jtp.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getX() > 155 && e.getX() < 205 && e.getY() > 0 && e.getY() < 21) {
                    // The handling thread sleeps one second before the dialog is made. An
                    // interrupt is only printed, and the dialog still opens.
                    try {
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Each qualifying click adds a new 355 by 190 dialog for the same DAO to the
                    // shared desktop; no earlier dialog is reused.
                    NavHostPropertiesDlg dialog = new NavHostPropertiesDlg(m_navTreeXmlDAO);
                    dialog.setSize(355, 190);
                    NavMainApplet.desktop.add(dialog);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }
        });

        // The frame starts 575 wide, while both the preferred size and the minimum size are set to
        // 425 by 525.
        setSize(575, 525);
        setPreferredSize(new java.awt.Dimension(425, 525));
        setMinimumSize(getPreferredSize());
        setVisible(true);
        setResizable(true);
        setClosable(true);
        setMaximizable(true);
        setIconifiable(true);
        // Closing the frame disposes it, which is also what OK and Cancel do through
        // actionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Places the tab pane above a row of OK, Apply, Cancel and Help buttons in the content pane's
     * Layouter. The tables that init fills afterwards are created inside createTabbedPane, which
     * runs here.
     */
    public void createPropertiesFrame() {
        m_jtp = new JTabbedPane(JTabbedPane.TOP);
        createTabbedPane();
        m_layouter.add(getBoxedComponent(m_jtp, BoxLayout.Y_AXIS), 15, 10, 980, 900, false, 0, 0, 0, 0, 0);

        m_layouter.add(getBoxedComponent(getOKButton(), BoxLayout.Y_AXIS), 320, 930, 470, 980, false, 0, 0, 0, 0, 0);
        m_layouter.add(getBoxedComponent(getApplyButton(), BoxLayout.Y_AXIS), 480, 930, 630, 980, false, 0, 0, 0, 0, 0);
        m_layouter.add(getBoxedComponent(getCancelButton(), BoxLayout.Y_AXIS), 640, 930, 820, 980, false, 0, 0, 0, 0, 0);
        m_layouter.add(getBoxedComponent(getHelpButton(), BoxLayout.Y_AXIS), 830, 930, 980, 980, false, 0, 0, 0, 0, 0);
    }

    /**
     * Wraps a component in a Box along the given axis only when it is a JLabel. Any other
     * component comes back unchanged, including the tab pane and the buttons passed in by
     * createPropertiesFrame.
     */
    protected Component getBoxedComponent(
            final JComponent component,
            final int axis) {

        Component retval = component;
        if (component instanceof JLabel) {
            Box box = new Box(axis);

            box.add(component);

            retval = box;
        }

        return retval;
    }

    /**
     * Builds the five tabs in a fixed order, with Active/Active last; that tab creates the table,
     * its model and the detail panel that init fills once this returns. The local font only styles
     * the tab titles and hides the font field of the same name.
     */
    protected void createTabbedPane() {
        java.awt.Font font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jtp.setFont(font);
        m_jtp.addTab(NAV.getProperty("Navisphere.NAV0900"), createGeneralPanel());
        m_jtp.addTab(NAV.getProperty("Navisphere.NAV1505"), createAgentPanel());
        m_jtp.addTab(NAV.getProperty("Navisphere.NAV1510"), createStatusPanel());
        m_jtp.addTab(NAV.getProperty("Navisphere.NAV1413"), createStoragePanel());
        m_jtp.addTab("Active/Active", createActivePanel());
    }

    /**
     * Pairs localized captions with the DAO name, then adds a titled panel that holds the
     * connected table. That table's model is created here and filled later by createGeneralWindow.
     * This method also sets f, border1 and titleBorder for the builders that follow.
     */
    private JPanel createGeneralPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        f = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0342")), 20, 20, 150, 70, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(m_navTreeXmlDAO.getName()), 300, 20, 800, 70, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0339")), 20, 70, 250, 120, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0244")), 300, 70, 650, 120, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0400")), 20, 120, 250, 175, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0522")), 300, 120, 750, 175, true, 0, 0, 0, 0, 0, f);
        JPanel panel2 = new JPanel();
        border1 = new EtchedBorder();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1779"));
        titleBorder.setTitleFont(f);
        panel2.setBorder(titleBorder);
        Layouter layout = new Layouter(panel2);
        layout.add(createConnectedTable(), 20, 20, 985, 980, true, 0, 0, 0, 0, 0);
        layouter.add(panel2, 20, 175, 985, 975, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * pnlStorageSystem must run before pnlLun12Info, which reads the table that pnlStorageSystem
     * creates. The table goes in the upper part of the panel and the detail panel in the lower
     * part.
     */
    public JPanel createActivePanel() {
        JPanel panel = new JPanel();
        Layouter layoutAgent = new Layouter(panel);

        layoutAgent.add(pnlStorageSystem(), 10, 5, 990, 550, true, 0, 0, 0, 0, 0);
        layoutAgent.add(pnlLun12Info(), 10, 570, 990, 990, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Creates the Active/Active table over an empty three-column model, with rows supplied later
     * by populateStorageSourcesTable. Only one whole row can be selected at a time, which is what
     * pnlLun12Info reads. Auto resize is off, so the widths 150, 70 and 250 hold and a wider total
     * scrolls.
     */
    private JPanel pnlStorageSystem() {
        JPanel replicas = new JPanel();
        host_columns = new Vector();
        System.out.println("came inside ok");

        Object data[][] = {};
        String columnNames[] = {"Name", "LUN ID", "Optimal Path"};

        m_storageSourceModel = new DefaultTableModel(data, columnNames) {

            @Override
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
        };
        //table cells are not editable

        tblInstalledSoftware = new JTable(m_storageSourceModel);
        m_tblInstalledSoftware = tblInstalledSoftware;
        tblInstalledSoftware.setShowHorizontalLines(false);
        tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);
        tblInstalledSoftware.setGridColor(java.awt.Color.white);
        tblInstalledSoftware.setFont(font);
        tblInstalledSoftware.setBackground(java.awt.Color.white);
        tblInstalledSoftware.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
        tblInstalledSoftware.setCellSelectionEnabled(false);
        tblInstalledSoftware.setRowSelectionAllowed(true);
        tblInstalledSoftware.setColumnSelectionAllowed(false);

        // Each column is looked up by its header value, which works because the three header names
        // differ.
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(150);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(70);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(250);
        tblInstalledSoftware.revalidate();
        tblInstalledSoftware.repaint();

        JPanel lunButton = new JPanel();
        JPanel cak = new JPanel();
        JPanel alarm = new JPanel();
        lunButton.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "LUN Information ",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)));

        // The table goes into this frame's own scrollPane field, and that pane sits inside the
        // titled LUN Information panel.
        scrollPane.getViewport().add(tblInstalledSoftware);
        scrollPane.setBackground(java.awt.Color.white);
        scrollPane.getViewport().setBackground(java.awt.Color.white);
        Layouter layout = new Layouter(lunButton);
        layout.add(scrollPane, 3, 3, 950, 990, true, 0, 0, 0, 0, 0);

        Layouter layoutAgent = new Layouter(replicas);

        layoutAgent.add(lunButton, 3, 3, 950, 990, true, 0, 0, 0, 0, 0);
        return replicas;
    }

    /**
     * Clears the connected table and then adds one row for the given name, so a repeat call
     * replaces the row instead of adding a second one. The model must already exist, which means
     * createConnectedTable has run.
     */
    private void createGeneralWindow(String storageSourceName)
    {
        m_connectedstorageSourceModel.setNumRows(0);
        System.out.println("the Seledted Stoarge System name is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+storageSourceName);
         m_connectedstorageSourceModel.addRow(getStorgeSourceRowData(storageSourceName));
    }
    
    /**
     * Only whether the name contains "Top" matters here. Such names give the fixed Top row, and
     * every other name gives the fixed Bott row; both share the same second and third values.
     * Example: init's name for storage id F3 has no "Top", so this returns the Bott row.
     */
    private Vector getStorgeSourceRowData(String storageSourceName) {
        Vector rowData = new Vector();
        Vector columnData = new Vector();
        if (storageSourceName.indexOf("Top") != -1) {
            columnData.add(0, "cx4-Top-90");
            columnData.add(1, "CX4-480");
            columnData.add(2, "Data");
        } else {
            columnData.add(0, "cx4-Bott-92");
            columnData.add(1, "CX4-480");
            columnData.add(2, "Data");
        }

        rowData.add(columnData.elementAt(0));
        rowData.add(columnData.elementAt(1));
        rowData.add(columnData.elementAt(2));

        return rowData;
    }
    
    /**
     * Replaces every row of the Active/Active table: SP B LUNs first, then SP A LUNs, each group
     * in tree child order. icons gets exactly one entry per added row, in the same order, and is
     * handed to a new renderer on column 0. Example: two SPB children and one SPA child give rows
     * 0 and 1 marked SP B and row 2 marked SP A, with icons at those same three indices.
     */
    private void populateStorageSourcesTable(String terminalServiceName) {

        // Clearing first means a repeat call does not keep the rows from an earlier call.
        m_storageSourceModel.setNumRows(0);
        System.out.println("the Seledted Stoarge System name is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+terminalServiceName);
        Vector icons = new Vector();

        Vector luns = storageSPASPBLuns(terminalServiceName);

        Vector lunStorage = storageSPALuns(terminalServiceName);
        
         for (int i = 0; i < luns.size(); i++) {
       m_storageSourceModel.addRow(getSPBSourceRowData(luns.elementAt(i).toString(), terminalServiceName));
       icons.add(getLunIconSPB(luns.elementAt(i).toString(), terminalServiceName));
      }
         
        for (int i = 0; i < lunStorage.size(); i++) {
    m_storageSourceModel.addRow(getSPASourceRowData(lunStorage.elementAt(i).toString(), terminalServiceName));
    icons.add(getLunIconSPA(lunStorage.elementAt(i).toString(), terminalServiceName));
        }

    tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavSanTableRenderer(icons));
}

/**
 * Finds the SPB01 child whose alias, trimmed and compared ignoring case, equals the label's text
 * before "[", and builds an icon file name from that child's icon path. The loop has no break, so
 * the last match wins, and the result is null when no child matches.
 */
public String getLunIconSPB(String LUN1, String sanCopyName) {

       String lunLabel = LUN1;
       // LUN1 must contain "[", because otherwise indexOf returns -1 and substring throws; the
       // names collected by storageSPASPBLuns always contain one.
       String lunalias = lunLabel.substring(0, lunLabel.indexOf("["));
       String lunnameicon = null;
       Vector raidobject = new Vector();
       Vector lunGroupobject = new Vector();
       Vector hardWareOBject = new Vector();
       NavTreeXmlDAO navHostProperties = new NavTreeXmlDAO();
       // A name containing "Top" selects tree node F4 and any other name selects F3, the same
       // choice the other lookup methods make.
       if (sanCopyName.indexOf("Top") != -1) {
        navHostProperties = CommonUtility.getObjectById("F4");
       } else {
        navHostProperties = CommonUtility.getObjectById("F3");
       }
       // Only the direct children of the SPB01 node under the chosen tree are candidates.
       Enumeration childRaidDAO = CommonUtility.getObjectById(navHostProperties, "SPB01").children();
       while (childRaidDAO.hasMoreElements()) {
           NavTreeXmlDAO childDAO = (NavTreeXmlDAO) childRaidDAO.nextElement();
           if (childDAO.getAliasName().trim().equalsIgnoreCase(lunalias.trim())) {
          String iconName = childDAO.getIcon();
          // Keeps the path from its last "/" up to, but not including, ".gif". The path must
          // contain both, with the "/" before ".gif", or substring throws. Example:
          // images/tree/lun.gif gives /lun.
          String iconNameNew = iconName.substring(iconName.lastIndexOf("/"), iconName.indexOf(".gif"));
          System.out.println("lunnameicon is ######## " + iconNameNew);
          // Names containing "Meta" get a "2" before the extension, so /lun becomes /lun2.gif; the
          // Clone branch and the final branch both produce /lun.gif.
          if (childDAO.getName().indexOf("Meta") != -1) {
           lunnameicon = iconNameNew + "2.gif";
          } else if (childDAO.getName().indexOf("Clone") != -1) {
              System.out.println("lunnameicon before is ######## "+iconName); 
              lunnameicon = iconNameNew + ".gif";
           
          } else {
           lunnameicon = iconNameNew + ".gif";
          }
       }
      }

      return lunnameicon;
     }

 /**
  * Builds one Active/Active row from the label's text before "[", kept untrimmed, then the LUN id
  * from getLunIdSPA, then "SP A". Example: LUN 5 [x] gives "LUN 5 " with its trailing space. The
  * label must contain "[".
  */
 private Vector getSPASourceRowData(String Luns, String storageSourceName) {
       Vector rowData = new Vector();
       Vector columnData = new Vector();
       String lunLabel = Luns;
       String clonelunLabel = Luns;
       String lunalias = lunLabel.substring(0, lunLabel.indexOf("["));
       columnData.add(0, lunalias);
       columnData.add(1, getLunIdSPA(lunalias, storageSourceName));
       columnData.add(2, "SP A");
 rowData.add(columnData.elementAt(0));
 rowData.add(columnData.elementAt(1));
 rowData.add(columnData.elementAt(2));

return rowData;
 }
 /**
  * Scans every SPA01 child of tree node F4 or F3 and returns the text after the first "_" in the
  * matching child's object id. The alias is compared untrimmed and case-sensitively against the
  * trimmed label, unlike in the icon lookups. The last match wins, and with no match the result is
  * empty.
  */
 public String getLunIdSPA(String ReceivedLunId, String stoargeName) {
     System.out.println("the Received lun value is" + ReceivedLunId);
        NavTreeXmlDAO childDAO = new NavTreeXmlDAO();
        NavTreeXmlDAO navHostProperties = new NavTreeXmlDAO();
        String logicalUIUnitNumber = "";
        String lunNumber = ReceivedLunId.trim();
        
        
       if (stoargeName.indexOf("Top") != -1) {
             navHostProperties = CommonUtility.getObjectById("F4");
            } else {
             navHostProperties = CommonUtility.getObjectById("F3");
            }
            Enumeration  childLuns= CommonUtility.getObjectById(navHostProperties, "SPA01").children();
                while (childLuns.hasMoreElements()) {
                    childDAO = (NavTreeXmlDAO) childLuns.nextElement();
                   if(childDAO.getAliasName().equals(lunNumber) ) {
                       
                      String objectID = childDAO.getObjectId();
                     
                      // Example: object id LUN_17 gives 17, and A_B_3 gives B_3. With no "_",
                      // indexOf is -1, so the whole id comes back.
                      logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                                           
                    }
                   else if (childDAO.getName().indexOf("Clone_") != -1) { 
                       // Reached only when the alias did not match. A Clone_ child matches only a
                       // label that also contains Clone_ and equals nameAlias of the child's name,
                       // and such a child never reaches the Image test below.
                       if(lunNumber.indexOf("Clone_") != -1 && nameAlias(childDAO.getName()).equals(lunNumber)) 
                       {
                      String objectID = childDAO.getObjectId();
                      logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                       }
                    } 
                    else if(childDAO.getName().indexOf("Image")!= -1) { 
                        // Same rule for Image children: the label must contain Image and equal the
                        // child's name cut at "[" and trimmed.
                        if(lunNumber.indexOf("Image") != -1 && nameAlias(childDAO.getName()).equals(lunNumber)) {
                            String objectID = childDAO.getObjectId(); 
                            logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                     
                    } }
                }
        return logicalUIUnitNumber;
     }
 
  /**
   * Uses the same lookup and naming as getLunIconSPB but among the SPA01 children. Example: icon
   * path images/tree/lun.gif gives /lun2.gif for a Meta LUN and /lun.gif otherwise. A label
   * without "[" makes substring throw.
   */
  public String getLunIconSPA(String LUN1, String sanCopyName) {

       String lunLabel = LUN1;
       String lunalias = lunLabel.substring(0, lunLabel.indexOf("["));
       String lunnameicon = null;
       Vector raidobject = new Vector();
       Vector lunGroupobject = new Vector();
       Vector hardWareOBject = new Vector();
       NavTreeXmlDAO navHostProperties = new NavTreeXmlDAO();
       if (sanCopyName.indexOf("Top") != -1) {
        navHostProperties = CommonUtility.getObjectById("F4");
       } else {
        navHostProperties = CommonUtility.getObjectById("F3");
       }
       Enumeration childRaidDAO = CommonUtility.getObjectById(navHostProperties, "SPA01").children();
       while (childRaidDAO.hasMoreElements()) {
           NavTreeXmlDAO childDAO = (NavTreeXmlDAO) childRaidDAO.nextElement();
           if (childDAO.getAliasName().trim().equalsIgnoreCase(lunalias.trim())) {
          String iconName = childDAO.getIcon();
          String iconNameNew = iconName.substring(iconName.lastIndexOf("/"), iconName.indexOf(".gif"));
          if (childDAO.getName().indexOf("Meta") != -1) {
           lunnameicon = iconNameNew + "2.gif";
          } else if (childDAO.getName().indexOf("Clone") != -1) {
              lunnameicon = iconNameNew + ".gif";
           
          } else {
           lunnameicon = iconNameNew + ".gif";
          }
       }
      }

      return lunnameicon;
     }
     
     
 
    
    /**
     * Walks the tree under F4 or F3 depth-first and stops at the first node whose object id equals
     * "SPB01", ignoring case. Only that node's direct children are collected, by name and in child
     * order. The vector is empty if no such node exists. These names are later cut at "[", so only
     * names with one (LUNs, not the "Private LUNs" folder) are collected.
     */
    public Vector storageSPASPBLuns(String storageName){
         Vector lunGroup = new Vector();
        NavTreeXmlDAO childDAO = new NavTreeXmlDAO();
        NavTreeXmlDAO lunObject =new NavTreeXmlDAO();
          if(storageName.indexOf("Top") != -1){
                 lunObject = CommonUtility.getObjectById("F4");
                }
                else{
                    lunObject = CommonUtility.getObjectById("F3");    
                }
           Enumeration enumerations=lunObject.depthFirstEnumeration();
     while(enumerations.hasMoreElements()){ 
         childDAO = (NavTreeXmlDAO) enumerations.nextElement();
        System.out.println("THE childDAOchildDAO is ########### "+childDAO.toString()); 
    // getObjectId must be non-null for every node visited before the match, because
    // equalsIgnoreCase is called on it.
    if(childDAO.getObjectId().equalsIgnoreCase("SPB01")){ 
        Enumeration enumerationsLun=childDAO.children();  
    System.out.println("childDAOchildDAOchildDAO getname is ####@@@@@@@@@@@@@@@@@@SPBSPB "+childDAO.getName());
   System.out.println("childDAOchildDAOchildDAO getchildcount is is ####@@@@@@@@@@@@@@@@@@SPBSPB "+childDAO.getChildCount());
   while(enumerationsLun.hasMoreElements()) {
          NavTreeXmlDAO lundao = (NavTreeXmlDAO) enumerationsLun.nextElement();
          System.out.println("Lundao getname is ####@@@@@@@@@@@@@@@@@@SPBSPB "+lundao.getName());
          if (lundao.getName().indexOf("[") != -1) lunGroup.add(lundao.getName());
           System.out.println("THE Luns Vector isfffffffffff ########### "+lunGroup.toString());
     }
    System.out.println("THE Luns Vector is "+"next level  "+lunGroup.toString()); 
    break;
    
     }
            }
        return lunGroup;
    }
 /**
  * SP B counterpart of getSPASourceRowData: the label's text before "[" kept untrimmed, then the
  * id from getLunIdSPB, then "SP B". Example: LUN 5 [x] gives "LUN 5 ", and getLunIdSPB trims it
  * before comparing.
  */
 private Vector getSPBSourceRowData(String Luns, String storageSourceName) {
       Vector rowData = new Vector();
       Vector columnData = new Vector();
       String lunLabel = Luns;
       String clonelunLabel = Luns;
       String lunalias = lunLabel.substring(0, lunLabel.indexOf("["));
       columnData.add(0, lunalias);
       columnData.add(1, getLunIdSPB(lunalias, storageSourceName));
       columnData.add(2, "SP B");
 rowData.add(columnData.elementAt(0));
 rowData.add(columnData.elementAt(1));
 rowData.add(columnData.elementAt(2));

return rowData;
 }
 /**
  * Matches SPB01 children by the same three rules as getLunIdSPA and returns the text after the
  * first "_" of the matching object id, or an empty string when nothing matches; the last match
  * wins. Example: a child with alias LUN 5 and object id LUN_5 matches the label "LUN 5 " and
  * yields 5.
  */
 public String getLunIdSPB(String ReceivedLunId, String stoargeName) {
     System.out.println("the Received lun value is" + ReceivedLunId);
        NavTreeXmlDAO childDAO = new NavTreeXmlDAO();
        NavTreeXmlDAO navHostProperties = new NavTreeXmlDAO();
        String logicalUIUnitNumber = "";
        String lunNumber = ReceivedLunId.trim();
        
        
       if (stoargeName.indexOf("Top") != -1) {
             navHostProperties = CommonUtility.getObjectById("F4");
            } else {
             navHostProperties = CommonUtility.getObjectById("F3");
            }
            Enumeration  childLuns= CommonUtility.getObjectById(navHostProperties, "SPB01").children();
                while (childLuns.hasMoreElements()) {
                    childDAO = (NavTreeXmlDAO) childLuns.nextElement();
                    System.out.println(" The List Of Child Raid Child DAo Name is "+childDAO.getObjectId());
                    System.out.println(" The List Of Child Raid Child DAo ALIAS Name is "+childDAO.getAliasName());
                   if(childDAO.getAliasName().equals(lunNumber) ) {
                       System.out.println("llllllllllllllllllllllllllllllllllllll" + childDAO.getName());
                      String objectID = childDAO.getObjectId();
                     
                      logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                    }
                   else if (childDAO.getName().indexOf("Clone_") != -1) { 
                       if(lunNumber.indexOf("Clone_") != -1 && nameAlias(childDAO.getName()).equals(lunNumber)) 
                       {
                           System.out.println(" Theelse elsele sle  is "+childDAO.getAliasName());
                      String objectID = childDAO.getObjectId();
                      logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                       }
                    } 
                    else if(childDAO.getName().indexOf("Image")!= -1) { 
                        if(lunNumber.indexOf("Image") != -1 && nameAlias(childDAO.getName()).equals(lunNumber)) {
                            String objectID = childDAO.getObjectId(); 
                            logicalUIUnitNumber = objectID.substring(objectID.indexOf("_") + 1, objectID.length());
                    } }
                }
        return logicalUIUnitNumber;
     }
    /**
     * Returns the text before the first "[", trimmed, or the whole name trimmed when there is no
     * "[". Example: "Clone_A [3]" gives Clone_A, and " Image1 " gives Image1.
     */
    private String nameAlias(String name) {
        int cut = name.indexOf("[");
        return (cut == -1 ? name : name.substring(0, cut)).trim();
    }

    /**
     * Does the same walk as storageSPASPBLuns, but stops at the first node with object id SPA01
     * and keeps only the child names that contain "[". populateStorageSourcesTable adds these as
     * SP A rows after the SP B ones; when no SPA01 node exists, the empty vector adds no rows.
     */
    public Vector storageSPALuns(String storageName){
        System.out.println("To came Inside The SPA Luns)(((((((((((((((((((((((((())))()()()()()()())(0)"+storageName);
         Vector lunGroup = new Vector();
        NavTreeXmlDAO childDAO = new NavTreeXmlDAO();
        NavTreeXmlDAO lunObject =new NavTreeXmlDAO();
          if(storageName.indexOf("Top") != -1){
                 lunObject = CommonUtility.getObjectById("F4");
                }
                else{
                    lunObject = CommonUtility.getObjectById("F3");    
                }
           Enumeration enumerations=lunObject.depthFirstEnumeration();
     while(enumerations.hasMoreElements()){ 
         childDAO = (NavTreeXmlDAO) enumerations.nextElement();
        System.out.println("THE childDAOchildDAO is ########### "+childDAO.toString()); 
    if(childDAO.getObjectId().equalsIgnoreCase("SPA01")){ 
        Enumeration enumerationsLun=childDAO.children();  
    System.out.println("childDAOchildDAOchildDAO getname is ####@@@@@@@@@@@@@@@@@@SPBSPB "+childDAO.getName());
   System.out.println("childDAOchildDAOchildDAO getchildcount is is ####@@@@@@@@@@@@@@@@@@SPBSPB "+childDAO.getChildCount());
   while(enumerationsLun.hasMoreElements()) {
          NavTreeXmlDAO lundao = (NavTreeXmlDAO) enumerationsLun.nextElement();
          System.out.println("Lundao getname is ####@@@@@@@@@@@@@@@@@@SPBSPB "+lundao.getName());
          if (lundao.getName().indexOf("[") != -1) lunGroup.add(lundao.getName());
           System.out.println("THE Luns Vector isfffffffffff ########### "+lunGroup.toString());
     }
    System.out.println("THE Luns Vector is "+"next level  "+lunGroup.toString()); 
    break;
    
     }
            }
        return lunGroup;
    }

    /**
     * Rebuilds the contents of the one detail panel for the selected row of tblInstalledSoftware.
     * redirector, startTime and the four path labels are fields, and a Swing component has only
     * one parent, so each call moves them into the freshly built contents.
     */
    private JPanel pnlLun12Info() {
        // Created on the first call only; later calls refill this same object, which is already
        // inside the Active/Active tab.
        if (m_pnlLunDetail == null) {
            m_pnlLunDetail = new JPanel();
        }
        JPanel pnlLun12Info = m_pnlLunDetail;
        // removeAll drops the previous call's lunPanel; otherwise each selection would add another
        // panel on top of the old ones.
        pnlLun12Info.removeAll();
        JPanel lunRead = new JPanel();
        JPanel lunPanel = new JPanel();
        // m_tblInstalledSoftware is null until pnlStorageSystem runs, so this method must follow
        // it.
        ListSelectionModel rowSelectionModel = m_tblInstalledSoftware.getSelectionModel();
        rowSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Registers one TableSelection listener on the table's selection model, on the first call
        // only, and that listener in turn calls this method.
        if (!m_selectionListenerAdded) {
            rowSelectionModel.addListSelectionListener(new TableSelection());
            m_selectionListenerAdded = true;
        }
        // optimalpath is fixed at "0", so all four path labels show 0 whichever row is selected.
        String optimalpath = "0";
        String Lunid = "";
        // With no row selected Lunid stays empty and the border title ends at "LUN". This is the
        // case on the first call from createActivePanel, when the table has no rows yet.
        int selectedRow = m_tblInstalledSoftware.getSelectedRow();
        if (selectedRow != -1) {
            // Column 0 holds the untrimmed name from the row builders, and it is appended to the
            // title with no separator.
            Lunid = m_tblInstalledSoftware.getValueAt(selectedRow, 0).toString();
        }

        Date date = new Date();
        // The pattern uses hh, a 12-hour clock with no AM/PM marker, so the marker is added
        // separately from HOUR_OF_DAY. Example: at 14:05 the hour is 14, which is not below 12, so
        // the text ends in 02:05PM.
        String dateForUi = new SimpleDateFormat("MMM d ,yyyy hh:mm").format(date);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String currentDay = Integer.toString(calendar.get(java.util.Calendar.HOUR_OF_DAY));
        String AmPm = "";
        if (Integer.parseInt(currentDay) < 12) {
            AmPm = "AM";
        } else {
            AmPm = "PM";
        }
        System.out.println("the Selecdted Day  value is" + Integer.parseInt(currentDay));
        lunPanel.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Detailed Information for LUN" + Lunid,
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)));
        System.out.println("Came inside 1");
        lunRead.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Total Blocks",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)));
        // lunPanel holds redirector and startTime above the Total Blocks box, and that box holds
        // the four path labels in two rows.
        Layouter layouter = new Layouter(lunPanel);
        layouter.add(lunRead, 3, 400, 950, 990, true, 0, 0, 0, 0, 0);
        Layouter layouterPanelLunRead = new Layouter(pnlLun12Info);
        layouterPanelLunRead.add(lunPanel, 3, 10, 970, 990, true, 0, 0, 0, 0, 0);
        Layouter layouterLunRead = new Layouter(lunRead);
        readOptimal.setText("Read :  Optimal Path(s):" + optimalpath);
        readOptimal.setFont(font);
        layouterLunRead.add(readOptimal, 10, 10, 400, 310, true, 0, 0, 0, 0, 0);
        readNoOptimal.setText("NonOptimal Path(s):" + optimalpath);
        readNoOptimal.setFont(font);
        layouterLunRead.add(readNoOptimal, 450, 10, 990, 310, true, 0, 0, 0, 0, 0);
        writeOptimal.setText("Write :  Optimal Path(s):" + optimalpath);
        writeOptimal.setFont(font);
        layouterLunRead.add(writeOptimal, 10, 350, 400, 650, true, 0, 0, 0, 0, 0);
        writeNoOptimal.setText("NonOptimal Path(s):" + optimalpath);
        writeNoOptimal.setFont(font);
        layouterLunRead.add(writeNoOptimal, 450, 350, 990, 650, true, 0, 0, 0, 0, 0);
        redirector.setText("Redirectors Reassignments(by statisticsLogging start):1 ");
        redirector.setFont(font);
        layouter.add(redirector, 10, 80, 800, 180, true, 0, 0, 0, 0, 0);
        startTime.setText("StatisticsLogging Start Time:         " + dateForUi + AmPm);
        startTime.setFont(font);
        layouter.add(startTime, 10, 220, 650, 320, true, 0, 0, 0, 0, 0);
        // The panel may already be on screen when a selection rebuilds it, so layout and painting
        // are requested again.
        pnlLun12Info.revalidate();
        pnlLun12Info.repaint();
        return pnlLun12Info;
    }

    /**
     * Stacks three titled sections: auto detect with the Advanced button, then the users table,
     * then two combo boxes, with the scan bus and reload buttons at the bottom. It resets f and
     * border1, which createStatusPanel, built next, then uses.
     */
    private JPanel createAgentPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        f = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0256")), 20, 20, 280, 70, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0247")), 300, 20, 800, 70, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0338")), 20, 75, 250, 125, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JTextField(100), 300, 75, 980, 125, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0291")), 20, 130, 250, 180, true, 0, 0, 0, 0, 0, f);
        layouter.addForFont(new JTextField(100), 300, 130, 980, 180, true, 0, 0, 0, 0, 0, f);

        JPanel panel1 = new JPanel();
        panel1.setFont(f);
        // border1 is replaced here, and panel2 and panel3 below share this same EtchedBorder under
        // their own titles.
        border1 = new EtchedBorder();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1786"));
        titleBorder.setTitleFont(f);
        panel1.setBorder(titleBorder);
        Layouter layoutAgent = new Layouter(panel1);
        layoutAgent.add(getChkAutoDetect(), 20, 30, 350, 600, true, 0, 0, 0, 0, 0);
        layoutAgent.add(getAdvancedButton(), 700, 30, 960, 700, true, 0, 0, 0, 0, 0);

        JPanel panel2 = new JPanel();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1819"));
        titleBorder.setTitleFont(f);
        panel2.setBorder(titleBorder);
        panel2.setFont(f);
        Layouter layout = new Layouter(panel2);
        layout.add(createUsersTable(), 20, 20, 980, 930, true, 0, 0, 0, 0, 0);


        JPanel panel3 = new JPanel();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1857"));
        titleBorder.setTitleFont(f);
        panel3.setBorder(titleBorder);
        panel3.setFont(f);

        Layouter layouter1 = new Layouter(panel3);
        layouter1.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0454")), 20, 50, 350, 370, true, 0, 0, 0, 0, 0, f);
        layouter1.add(getBaudCombo(), 360, 35, 500, 425, true, 0, 0, 0, 0, 0);
        layouter1.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0361")), 20, 460, 350, 905, true, 0, 0, 0, 0, 0, f);
        layouter1.add(getEntriesCombo(), 360, 500, 600, 905, true, 0, 0, 0, 0, 0);
        layouter.add(panel1, 20, 185, 980, 335, true, 0, 0, 0, 0, 0);
        layouter.add(panel2, 20, 340, 980, 725, true, 0, 0, 0, 0, 0);
        layouter.add(panel3, 20, 730, 980, 915, true, 0, 0, 0, 0, 0);

        layouter.add(getScanbusButton(), 20, 925, 240, 980, true, 0, 0, 0, 0, 0);
        layouter.add(getReloadButton(), 250, 925, 420, 980, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Builds a 15-row, one-column table; the first four rows get localized text and the other 11
     * stay empty. The table is disabled and its header removed, so it only displays. Auto resize
     * is off, the column is 600 wide, and the horizontal scroll bar is always shown.
     */
    private JScrollPane createUsersTable() {
        m_jtblUsers = new JTable(15, 1);
        m_jtblUsers.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        Object firstColumn[] = {NAV.getProperty("Navisphere.NAV2118"), NAV.getProperty("Navisphere.NAV2119"), NAV.getProperty("Navisphere.NAV2120"), NAV.getProperty("Navisphere.NAV2121")};
        for (int i = 0; i < firstColumn.length; i++) {
            m_jtblUsers.setValueAt(firstColumn[i], i, 0);
        }
        m_jtblUsers.getColumnModel().getColumn(0).setPreferredWidth(600);
        m_jtblUsers.setCellSelectionEnabled(false);
        m_jtblUsers.setRowSelectionAllowed(false);
        m_jtblUsers.setEnabled(false);
        m_jtblUsers.setShowHorizontalLines(true);
        m_jtblUsers.setShowVerticalLines(false);
        m_jtblUsers.setTableHeader(null);

        m_jscrlPaneUsers = new JScrollPane(m_jtblUsers);
        m_jscrlPaneUsers.getViewport().setBackground(java.awt.Color.white);
        m_jtblUsers.setAutoResizeMode(m_jtblUsers.AUTO_RESIZE_OFF);
        m_jscrlPaneUsers.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        m_jscrlPaneUsers.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        return m_jscrlPaneUsers;
    }

    /**
     * Wraps the LUN table in a panel titled with border1 and f as createAgentPanel left them;
     * createTabbedPane builds that panel just before this one.
     */
    private JPanel createStatusPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        JPanel panel2 = new JPanel();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1805"));
        titleBorder.setTitleFont(f);
        panel2.setBorder(titleBorder);
        Layouter layout = new Layouter(panel2);
        layout.add(createLUNTable(), 10, 10, 985, 975, true, 0, 0, 0, 0, 0);
        layouter.add(panel2, 10, 10, 990, 980, true, 0, 0, 0, 0, 0);

        return panel;
    }

    /**
     * Stacks the LUN info table, the detailed information panel and the update button; each
     * builder creates its component and stores it in a field.
     */
    private JPanel createStoragePanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        layouter.add(createLunInfoTable(), 10, 10, 1000, 350, true, 0, 0, 0, 0, 0);
        layouter.add(createDetailedinfo(), 10, 355, 1000, 910, true, 0, 0, 0, 0, 0);
        layouter.add(getHostSideDataButton(), 600, 915, 1000, 980, true, 0, 0, 0, 0, 0);

        return panel;
    }

    /**
     * Clearing the column vector first keeps the header count at five, matching the five width
     * calls below; with fewer columns getColumn would throw. Every column uses the shared
     * renderer, header reordering and resizing are off, and the local font styles only the border
     * title.
     */
    public JScrollPane createLunInfoTable() {
        //Font Details
        java.awt.Font font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_vecLunInfoCol.clear();
        m_vecLunInfoCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
        m_vecLunInfoCol.addElement(NAV.getProperty("Navisphere.NAV1909"));
        m_vecLunInfoCol.addElement(NAV.getProperty("Navisphere.NAV1901"));
        m_vecLunInfoCol.addElement(NAV.getProperty("Navisphere.NAV1044"));
        m_vecLunInfoCol.addElement(NAV.getProperty("Navisphere.NAV1894"));
        m_vecLunInfoData = null;
        m_jtblLunInfo = new JTable(new NavTableModel(m_vecLunInfoData, m_vecLunInfoCol));
        m_jtblLunInfo.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        m_jtblLunInfo.setCellSelectionEnabled(false);
        m_jtblLunInfo.setShowHorizontalLines(false);
        m_jtblLunInfo.setShowVerticalLines(false);
        m_jtblLunInfo.getColumnModel().getColumn(0).setPreferredWidth(80);
        m_jtblLunInfo.getColumnModel().getColumn(1).setPreferredWidth(50);
        m_jtblLunInfo.getColumnModel().getColumn(2).setPreferredWidth(80);
        m_jtblLunInfo.getColumnModel().getColumn(3).setPreferredWidth(60);
        m_jtblLunInfo.getColumnModel().getColumn(4).setPreferredWidth(80);

        //Cell renderers added
        for (int i = 0; i < m_jtblLunInfo.getColumnCount(); i++) {
            m_jtblLunInfo.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
        }
        m_jscrlPaneLunInfo = new JScrollPane(m_jtblLunInfo);

        m_jscrlPaneLunInfo.getViewport().setBackground(java.awt.Color.white);
        m_jtblLunInfo.setAutoResizeMode(m_jtblLunInfo.AUTO_RESIZE_OFF);
        m_jtblLunInfo.getTableHeader().setReorderingAllowed(false);
        m_jtblLunInfo.getTableHeader().setResizingAllowed(false);
        m_jtblLunInfo.setAutoscrolls(false);
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1802"));
        titleBorder.setTitleFont(font);
        m_jscrlPaneLunInfo.setBorder(titleBorder);
        m_jscrlPaneLunInfo.setFont(font);
        m_jscrlPaneLunInfo.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_jscrlPaneLunInfo.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        return m_jscrlPaneLunInfo;
    }

    /**
     * Places localized caption and value labels above the storage group table; the local 11-point
     * font is applied to the labels and to the panel's title.
     */
    public JPanel createDetailedinfo() {
        java.awt.Font font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11);
        JPanel panel = new JPanel();
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1785"));
        titleBorder.setTitleFont(font);
        panel.setBorder(titleBorder);
        panel.setFont(font);
        Layouter layouter = new Layouter(panel);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0440")), 5, 10, 250, 70, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0240")), 260, 10, 900, 70, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0415")), 5, 100, 250, 170, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0239")), 260, 100, 900, 170, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0320")), 5, 200, 250, 270, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0488")), 5, 300, 250, 390, true, 0, 0, 0, 0, 0, font);
        layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV0297")), 260, 300, 900, 390, true, 0, 0, 0, 0, 0, font);
        layouter.add(createStorageTable(), 5, 400, 1000, 985, true, 0, 0, 0, 0, 0);
        return panel;
    }
    

    /**
     * Builds three columns, cleared first so that a repeat build does not add more, each 150 wide
     * with the shared renderer. The border title uses the shared f, while the scroll pane gets a
     * new 11-point font of its own.
     */
    public JScrollPane createStorageTable() {
        m_vecStorageGroupCol.clear();
        m_vecStorageGroupCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
        m_vecStorageGroupCol.addElement(NAV.getProperty("Navisphere.NAV1930"));
        m_vecStorageGroupCol.addElement(NAV.getProperty("Navisphere.NAV1166"));
        m_vecStorageGroupData = null;
        m_jtblStorageGroup = new JTable(new NavTableModel(m_vecStorageGroupData, m_vecStorageGroupCol));

        m_jtblStorageGroup.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        m_jtblStorageGroup.setCellSelectionEnabled(false);
        m_jtblStorageGroup.setShowHorizontalLines(false);
        m_jtblStorageGroup.setShowVerticalLines(false);
        m_jtblStorageGroup.getColumnModel().getColumn(0).setPreferredWidth(150);
        m_jtblStorageGroup.getColumnModel().getColumn(1).setPreferredWidth(150);
        m_jtblStorageGroup.getColumnModel().getColumn(2).setPreferredWidth(150);

        //Cell renderers added
        for (int i = 0; i < m_jtblStorageGroup.getColumnCount(); i++) {
            m_jtblStorageGroup.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
        }
        m_jscrlPaneStorageGroup = new JScrollPane(m_jtblStorageGroup);

        m_jscrlPaneStorageGroup.getViewport().setBackground(java.awt.Color.white);
        m_jtblStorageGroup.setAutoResizeMode(m_jtblStorageGroup.AUTO_RESIZE_OFF);
        m_jtblStorageGroup.getTableHeader().setReorderingAllowed(false);
        m_jtblStorageGroup.getTableHeader().setResizingAllowed(false);
        m_jtblStorageGroup.setAutoscrolls(false);
        titleBorder = new TitledBorder(border1, NAV.getProperty("Navisphere.NAV1417"));
        titleBorder.setTitleFont(f);
        m_jscrlPaneStorageGroup.setBorder(titleBorder);
        m_jscrlPaneStorageGroup.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_jscrlPaneStorageGroup.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return m_jscrlPaneStorageGroup;
    }

    /**
     * The third column has an empty header and keeps the default width, because widths are set for
     * the first two only. All three columns use the shared renderer.
     */
    public JScrollPane createLUNTable() {

        m_vecLunColumn.addElement(NAV.getProperty("Navisphere.NAV1891"));
        m_vecLunColumn.addElement(NAV.getProperty("Navisphere.NAV1909"));
        m_vecLunColumn.addElement("");
        m_vecLunData = null;
        m_jtblLuns = new JTable(new NavTableModel(m_vecLunData, m_vecLunColumn));

        m_jtblLuns.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        m_jtblLuns.setCellSelectionEnabled(false);
        m_jtblLuns.setShowHorizontalLines(false);
        m_jtblLuns.setShowVerticalLines(false);
        m_jtblLuns.getColumnModel().getColumn(0).setPreferredWidth(150);
        m_jtblLuns.getColumnModel().getColumn(1).setPreferredWidth(300);

        //Cell renderers added
        for (int i = 0; i < m_jtblLuns.getColumnCount(); i++) {
            m_jtblLuns.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
        }
        m_jscrlPaneLuns = new JScrollPane(m_jtblLuns);

        m_jscrlPaneLuns.getViewport().setBackground(java.awt.Color.white);
        m_jtblLuns.setAutoResizeMode(m_jtblLuns.AUTO_RESIZE_OFF);
        m_jtblLuns.getTableHeader().setReorderingAllowed(false);
        m_jtblLuns.getTableHeader().setResizingAllowed(false);
        m_jtblLuns.setAutoscrolls(false);
        m_jscrlPaneLuns.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return m_jscrlPaneLuns;
    }

    private Vector getData() {
        NavParseTableXML parse = new NavParseTableXML(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
        return m_vecRawData;
    }

    /**
     * Creates m_connectedstorageSourceModel with three localized headers, no rows and no editable
     * cell. createGeneralWindow writes into this model, so createGeneralPanel has to run before
     * it. Auto resize is off, so the widths 130, 130 and 290 hold.
     */
    public JScrollPane createConnectedTable() {
        m_vecColumns.addElement(NAV.getProperty("Navisphere.NAV0771"));
        m_vecColumns.addElement(NAV.getProperty("Navisphere.NAV1951"));
        m_vecColumns.addElement(NAV.getProperty("Navisphere.NAV1889"));

        String columnName1[]={NAV.getProperty("Navisphere.NAV0771"),NAV.getProperty("Navisphere.NAV1951"),NAV.getProperty("Navisphere.NAV1889")};
         Object data1[][] = {};
        m_connectedstorageSourceModel= new DefaultTableModel(data1,columnName1){       
                @Override
                public boolean isCellEditable(int rowIndex, int vColIndex){
                     return false;
                }
            }; 
        
            m_jtblConnected = new JTable(m_connectedstorageSourceModel);
        //Font Details

        m_jtblConnected.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        m_jtblConnected.setCellSelectionEnabled(false);
        m_jtblConnected.setShowHorizontalLines(false);
        m_jtblConnected.setShowVerticalLines(false);
        m_jtblConnected.getColumnModel().getColumn(0).setPreferredWidth(130);
        m_jtblConnected.getColumnModel().getColumn(1).setPreferredWidth(130);
        m_jtblConnected.getColumnModel().getColumn(2).setPreferredWidth(290);

        for (int i = 0; i < m_jtblConnected.getColumnCount(); i++) {
        }
        m_jscrlPaneConnected = new JScrollPane(m_jtblConnected);

        m_jscrlPaneConnected.getViewport().setBackground(java.awt.Color.white);
        m_jtblConnected.setAutoResizeMode(m_jtblConnected.AUTO_RESIZE_OFF);
        m_jtblConnected.getTableHeader().setReorderingAllowed(false);
        m_jtblConnected.getTableHeader().setResizingAllowed(false);
        m_jtblConnected.setAutoscrolls(false);
        m_jscrlPaneConnected.setBorder(BorderFactory.createLoweredBevelBorder());

        m_jscrlPaneConnected.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return m_jscrlPaneConnected;
    }

    /**
     * Offers three localized choices; built from an array, the JComboBox starts with the first one
     * selected.
     */
    private JComboBox getEntriesCombo() {
        String entries[] = {NAV.getProperty("Navisphere.NAV0939"), NAV.getProperty("Navisphere.NAV0937"), NAV.getProperty("Navisphere.NAV2110")};
        m_jcmbEntries = new JComboBox(entries);
        return m_jcmbEntries;
    }

    /**
     * Same pattern as getEntriesCombo: three localized choices, with the first selected at the
     * start.
     */
    private JComboBox getBaudCombo() {
        String baud[] = {NAV.getProperty("Navisphere.NAV2122"), NAV.getProperty("Navisphere.NAV2123"), NAV.getProperty("Navisphere.NAV2124")};
        m_jcmbBaud = new JComboBox(baud);
        return m_jcmbBaud;
    }

    /**
     * Registers this frame as its listener, but actionPerformed has no branch for this button, so
     * a click changes nothing.
     */
    private JButton getReloadButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnReload = new JButton();
        m_jbtnReload.setName("reload_button");
        m_jbtnReload.setText(NAV.getProperty("Navisphere.NAV0056"));
        m_jbtnReload.setFont(ft1);
        m_jbtnReload.setMnemonic('r');
        m_jbtnReload.addActionListener(this);

        return m_jbtnReload;
    }

    /**
     * Like the reload button, clicks reach actionPerformed but match no branch.
     */
    private JButton getScanbusButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnScanbus = new JButton();
        m_jbtnScanbus.setName("scanbus_button");
        m_jbtnScanbus.setFont(ft1);
        m_jbtnScanbus.setText(NAV.getProperty("Navisphere.NAV0067"));
        m_jbtnScanbus.setMnemonic('s');
        m_jbtnScanbus.addActionListener(this);

        return m_jbtnScanbus;
    }

    /**
     * A click reaches the Advanced branch of actionPerformed, which opens the advanced
     * configuration frame.
     */
    private JButton getAdvancedButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnAdvanced = new JButton();
        m_jbtnAdvanced.setName("advanced_button");
        m_jbtnAdvanced.setText(NAV.getProperty("Navisphere.NAV0012"));
        m_jbtnAdvanced.setFont(ft1);
        m_jbtnAdvanced.setMnemonic('v');
        m_jbtnAdvanced.addActionListener(this);

        return m_jbtnAdvanced;
    }

    /**
     * No listener is added, so toggling it changes only its own state.
     */
    private JCheckBox getChkAutoDetect() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jchkDetect = new JCheckBox("");
        m_jchkDetect.setText(NAV.getProperty("Navisphere.NAV0092"));
        m_jchkDetect.setFont(ft1);
        m_jchkDetect.setMnemonic('d');

        return m_jchkDetect;
    }

    /**
     * Unlike the other buttons it keeps the default font; a click disposes the frame.
     */
    private JButton getOKButton() {
        m_jbtnOK = new JButton(NAV.getProperty("Navisphere.NAV0052"));
        m_jbtnOK.setName("ok_button");
        m_jbtnOK.setMnemonic('o');
        m_jbtnOK.addActionListener(this);

        return m_jbtnOK;
    }

    /**
     * Created disabled, and actionPerformed has no branch for it.
     */
    private JButton getApplyButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnApply = new JButton(NAV.getProperty("Navisphere.NAV0015"));
        m_jbtnApply.setFont(ft1);
        m_jbtnApply.setName("apply_button");
        m_jbtnApply.setMnemonic('a');
        m_jbtnApply.setEnabled(false);
        m_jbtnApply.addActionListener(this);

        return m_jbtnApply;
    }

    /**
     * A click disposes the frame, the same as OK.
     */
    private JButton getCancelButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setFont(ft1);
        m_jbtnCancel.setName("cancel_button");
        m_jbtnCancel.setMnemonic('c');
        m_jbtnCancel.addActionListener(this);

        return m_jbtnCancel;
    }

    private JButton getHelpButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setFont(ft1);
        m_jbtnHelp.setName("help_button");
        m_jbtnHelp.setMnemonic('h');
        m_jbtnHelp.addActionListener(this);

        return m_jbtnHelp;
    }

    /**
     * Sits at the foot of the storage tab; its clicks reach actionPerformed and match no branch.
     */
    private JButton getHostSideDataButton() {
        java.awt.Font ft1 = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12);
        m_jbtnUpdate = new JButton(NAV.getProperty("Navisphere.NAV0082"));
        m_jbtnUpdate.setFont(ft1);
        m_jbtnUpdate.setName("Update_Data_button");
        m_jbtnUpdate.setMnemonic('u');
        m_jbtnUpdate.addActionListener(this);
        return m_jbtnUpdate;
    }

    /**
     * Dispatches on the event source. Help builds a NavHelpNavigator, Cancel and OK both dispose
     * the frame, and Advanced adds a NavAdvancedConfigIview for the same DAO to the shared
     * desktop. Events from the reload, scan bus, update and apply buttons match no branch and are
     * ignored.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == m_jbtnHelp) {
            NavHelpNavigator helpWindow = new NavHelpNavigator();
        } else if (ae.getSource() == m_jbtnCancel) {
            dispose();
        } else if (ae.getSource() == m_jbtnOK) {
            dispose();
        } else if (ae.getSource() == m_jbtnAdvanced) {
            NavAdvancedConfigIview advancedHostProperties = new NavAdvancedConfigIview(NAV.getProperty("Navisphere.NAV1017"),m_navTreeXmlDAO);            
            NavMainApplet.desktop.add(advancedHostProperties);
        }
    }

    /**
     * Listens on the Active/Active table's selection model. A non-empty selection stores the lead
     * index as text and rebuilds the detail panel. A selection that becomes empty, as when all
     * rows are removed, only clears tableSelectedIndex and leaves the panel showing its last
     * contents.
     */
    class TableSelection implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            ListSelectionModel source = (ListSelectionModel) event.getSource();
            if (source.isSelectionEmpty()) {
                int index = source.getLeadSelectionIndex();
                tableSelectedIndex = "";                
            } else {
                System.out.println("Came inside Flag Stoarge");
                int selectedIndex = source.getLeadSelectionIndex();
                // Example: selecting the third row gives lead index 2, stored as "2" before the
                // detail panel is rebuilt for that row.
                tableSelectedIndex = String.valueOf(selectedIndex);
                 pnlLun12Info();
            }
        }
    }
        
}
