/*
 * Edits which LUNs, metaLUNs and snapshots belong to one storage group. A check-box tree sits as
 * the row header of an available table, beside a table of the group's members. init builds both
 * tables, places them and wires the listeners. Tree clicks and the Remove button call moveRight,
 * removefromTable or moveLeft, which edit the selected table and queue rows in add_vector and
 * remove_vector. actionYes, reached from run on the event thread after a pause, replays those
 * queues through addToTree and removeFromTree, which change the device tree model and rewrite an
 * XML file. frame and selected_group must be set before init runs.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavCheckNodeTree;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is an extension of the JPanel, implements the Runnable interface.
 * 
 */
public class NavStorageLunsPanel extends JPanel implements Runnable {

    /**
     * Language resources. Each constructor calls initResources on it before any getProperty
     * lookup, and every label, column header, message and file name in this class comes from it.
     */
    NAVLanguage NAV = new NAVLanguage();

    /** The LUN node being added to the storage group */

    public NavTreeXmlDAO lunDAO = null;

    /** Used to build the document */
    DocumentBuilder m_docBuilder = null;

    /** The text present at the top of the frame */
    protected JLabel show_luns_label;

    /** The variable to store the value for the combo box */
    protected String storage_groups[] = new String[2];

    /** The document object of the XML */
    private Document m_document = null;

    /** Combo box */
    protected JComboBox storage_group_combo;

    /** Panel that displays the selected LUNs and available LUNs */
    protected JPanel luns_panel = new JPanel();

    /** Displays the available LUNs */
    protected JLabel available_luns_label;

    /**
     * Table that displays the list of available LUNs that can be mapped to the
     * storage group
     */
    protected JTable available_luns_table;

    /** Tree shown as the row header of available_luns_table */
    protected JTree CheckTree;

    /** Scroll pane which enables scrolling in available_luns_table */
    protected JScrollPane available_luns_scroll;

    /** Holds the columns for the available_luns_table */
    protected Vector available_luns_columns = new Vector();

    /** Holds the data for the available_luns_table */
    protected Vector available_luns_data = new Vector();

    /** Holds new lun added into storage group */
    public Vector new_added_luns = new Vector();

    /**
     * Its enabled state follows whether the available table has a selected row, through a listener
     * set in createAvailableLunsTable.
     */
    protected JButton move_right_button = new JButton();

    /**
     * Its enabled state follows whether the selected table has a selected row, through the
     * listener set in createSelectedLunsTable.
     */
    protected JButton move_left_button = new JButton();

    /** Display the text for Selected LUNs */
    protected JLabel selected_luns_label;

    /** Table which displays the LUNs that have been selected */
    protected JTable selected_luns_table;

    /** Scroll pane which enables scrolling in selected_luns_table */
    protected JScrollPane selected_luns_scroll;

    /** Holds the columns for the selected_luns_table */
    protected Vector selected_luns_columns = new Vector();

    /** Holds the data for the selected_luns_table */
    protected Vector selected_luns_data = new Vector();

    /** Removes the selected luns from the selected_luns_data */
    public JButton btn_remove;

    /** Cell renderer for the tables */
    protected NavTableCellRenderer cell_renderer = new NavTableCellRenderer();

    /** The frame containing this panel */
    protected JInternalFrame frame;

    /** Location of this class, used to resolve resource paths */
    protected URL url;

    /** Used in setting the layout of the panel */
    protected Layouter layout;

    /** Used in setting the layout of luns_panel */
    protected Layouter luns_layout;

    /** The storage group node being edited */
    protected NavTreeXmlDAO selected_group;

    /** Thread object */
    public Thread runner = null;

    /** Help variable used to define the font for the component */
    Font font;

    /** Indicates whether 'add' or 'remove' action */
    public String action = "";

    /** Lists the initial LUNs of the storage group */
    public Vector initial_luns = new Vector();

    /** Vector to add lun number , lun id to add new lun to storage group */
    public Vector add_vector = new Vector();

    /** Vector to remove lun number , lun id to remove lun from storage group */
    public Vector remove_vector = new Vector();

    /**
     * Contains the storage system information. Used to update the device manager
     */
    public NavTreeXmlDAO rootDAO = null;

    /**
     * Node two levels above the group's STORAGELUN node, set by getSelectedLunsData. Its children
     * are the storage groups that are compared against the edited one.
     */
    protected NavTreeXmlDAO SGDAO;

    /**
     * Set by addToTree to the parent of the STORAGELUN or SNAPNAMES node that received the new
     * LUN.
     */
    protected NavTreeXmlDAO sGroupDAO;

    /**
     * One of "LUN", "SNAP" or "META". It is set at the start of addToTree and removeFromTree, from
     * the row's icon or from a snapshot lookup, and insertXmlNode reads it to pick SNAPNAMES or
     * STORAGELUN as the parent in the XML file.
     */
    protected String lunMode = null;

    /** Indicates whether any state of a component has changed or not */
    public boolean state_changed = false;

    /** Holds LUN update related information */
    private NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();

    /** Series information */
    public NavTreeXmlDAO m_seriesNavTreeXmlDAO = null;

    /**
     * RAID node under rootDAO. It is looked up again on each addToTree call and used there to find
     * the LUN's RAID group.
     */
    NavTreeXmlDAO raidDAO = null;

    /** Snapshot name */
    String strsnapName = "";

    /** This vector stores the names of the LUNs added to the table */
    Vector SelectedLUNtoTable = new Vector();

    /** This vector stores the MetaLUN Name */
    Vector metaLUNVector = new Vector();

    // ----------------------------------------------------------------------
    /**
     * The class constructor initializes and sets properties for the attributes.
     */
    public NavStorageLunsPanel() {
        NAV.initResources();
        show_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0461"));
        // The combo's listener compares the chosen entry with the text "All", ignoring case, so
        // only an entry whose resource text is that word opens its dialog.
        storage_groups[0] = NAV.getProperty("Navisphere.NAV1265");
        storage_groups[1] = NAV.getProperty("Navisphere.NAV1019");
        storage_group_combo = new JComboBox(storage_groups);
        available_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0266"));
        selected_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0449"));
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        init();
    }

    // ----------------------------------------------------------------------
    /**
     * Constructor of NavStorageLunsPanel
     */
    public NavStorageLunsPanel(JInternalFrame frame, NavTreeXmlDAO selectedGroup) {
        NAV.initResources();
        // The group's grandparent is taken as the series node. Its object id is the storageId that
        // addLunNodeToXmlFile and updateLUNValues match in the XML file.
        m_seriesNavTreeXmlDAO = (NavTreeXmlDAO) selectedGroup.getParent().getParent();
        show_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0461"));
        storage_groups[0] = NAV.getProperty("Navisphere.NAV1265");
        storage_groups[1] = NAV.getProperty("Navisphere.NAV1019");

        storage_group_combo = new JComboBox(storage_groups);
        available_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0266"));
        selected_luns_label = new JLabel(NAV.getProperty("Navisphere.NAV0449"));
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.frame = frame;
        this.selected_group = selectedGroup;
        // Location of this class file. CommonUtility.getBaseFilePath combines it with a relative
        // path to build the image and XML file paths used throughout.
        url = this.getClass().getResource("NavStorageLunsPanel.class");
        // Called last, because init reads selected_group for the storage id and its listeners use
        // frame and url.
        init();

    }

    // ----------------------------------------------------------------------
    public void init() {
        // Order matters: both create methods build the scroll panes that layoutTables places, and
        // setFont touches every component, so it runs last. Any exception is printed and leaves
        // the panel partly built.
        try {
            // Storage system node found by the group's storage id. The later lookups of "RAID",
            // "SPA01", "SPB01", "LUN_Metal", "STOREGROUPS" and "SNAPSHOTS" all search beneath it.
            rootDAO = CommonUtility.getObjectById(selected_group.getStorageId());
            // Creating the layer pane and various scroll panes.
            layout = new Layouter(this);
            // Creating columns and data for available_luns_table
            createAvailableLunsTable();
            // Creating columns and data for selected_luns_table
            createSelectedLunsTable();
            // Setting the position for various components in the scroll
            // panes
            layoutTables();
            // Setting the position for various scroll panes in the layer
            // pane
            layoutPane();
            // Setting the font for various components
            setFont();

            move_right_button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                }
            });

            move_left_button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                }
            });

            // Only the entry equal to "All" reacts: it opens a success/error dialog over this
            // frame's content pane and adds it to the applet desktop. Choosing the combo's other
            // entry does nothing.
            storage_group_combo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // A new JFrame is passed as the dialog's owner argument. The dialog itself is
                    // shown by adding it to NavMainApplet.desktop.
                    JFrame jFrame = new JFrame();
                    if (((String) storage_group_combo.getSelectedItem()).equalsIgnoreCase("All")) {
                        String dialogMsg = NAV.getProperty("Navisphere.NAV0562");
                        String headerTitle = NAV.getProperty("Navisphere.NAV0699");
                        String source = "sgLunsPanel";
                        // Two image paths, a window icon and a confirm icon, are resolved against
                        // url.
                        String imgPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
                        String imgPath1 = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");

                        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(jFrame,
                                (JPanel) frame.getContentPane(), headerTitle, imgPath, imgPath1, dialogMsg, source, frame);
                        NavMainApplet.desktop.add(dialog);
                    }
                }
            });
        }

        catch (Exception NPE) {
            System.out.println("EROOR RRRRRRRRRRRRRRRRRRRRRRRRR ");
            NPE.printStackTrace();
        }

    }

    // ----------------------------------------------------------------------

    public void refreshData() {

        // Replaces both pending-change queues with new empty vectors, so any changes queued before
        // this call are dropped. The table contents, initial_luns and action are left as they are.
        add_vector = new Vector();
        remove_vector = new Vector();

    }

    // ------------------------------------------------------------------
    public void layoutPane() {
        // Places the heading label, the combo and luns_panel on this panel through layout, which
        // init bound to this panel. The numbers are the arguments Layouter.add takes.
        layout.add(show_luns_label, 10, 20, 230, 60, true, 0, 0, 0, 0, 0);
        layout.add(storage_group_combo, 240, 10, 640, 90, true, 0, 0, 0, 0, 0);
        layout.add(luns_panel, 10, 100, 980, 980, true, 0, 0, 0, 0, 0);
    }

    // -----------------------------------------------------------------
    public void layoutTables() {
        try {
            // luns_layout places components inside luns_panel, the same way layout does for the
            // panel itself.
            luns_layout = new Layouter(luns_panel);
            // btn_remove is created here, after createSelectedLunsTable has already registered the
            // listener that enables it. That listener only runs on a user selection, by which time
            // the button exists.
            btn_remove = new JButton();
            // Starts disabled. The selected table's listener enables it when a row is chosen and
            // the group has a LUN or snapshot, and moveLeft disables it again.
            btn_remove.setEnabled(false);
            btn_remove.setActionCommand(NAV.getProperty("Navisphere.NAV0058"));
            btn_remove.setText(NAV.getProperty("Navisphere.NAV0058"));
            // Remove takes the selected rows out of the selected table through moveLeft, which
            // queues them in remove_vector.
            btn_remove.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    moveLeft();
                }
            });
            // Revalidated and repainted before it is placed, so the scroll pane lays out the table
            // and the row-header tree built earlier.
            available_luns_scroll.revalidate();
            available_luns_scroll.repaint();
            luns_layout.add(available_luns_scroll, 3, 50, 970, 490, true, 0, 0, 0, 0, 0);
            luns_layout.add(available_luns_label, 3, 0, 200, 47, true, 0, 0, 0, 0, 0);
            luns_layout.add(selected_luns_scroll, 3, 570, 970, 915, true, 0, 0, 0, 0, 0);
            luns_layout.add(selected_luns_label, 3, 500, 200, 597, true, 0, 0, 0, 0, 0);
            luns_layout.add(btn_remove, 800, 925, 970, 999, true, 0, 0, 0, 0, 0);

        }

        catch (Exception NPE) {
            System.out.println("error i n scroll pane     ");
            NPE.printStackTrace();
        }
    }

    // ----------------------------------------------------------------
    /**
     * Sets the data for available_luns_table
     */
    public void createAvailableLunsTable() {
        try {
            // Four headers for the available table. updateTables later installs them together with
            // available_luns_data.
            available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
            available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
            available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
            available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV0305"));
            // getAvailableData appends LUN, metaLUN and snapshot rows to available_luns_data. The
            // model built below does not take these rows; they reach the table only when
            // updateTables sets them.
            available_luns_data = getAvailableData();
            // Creating the JTree and setting the model for it.
            CheckTree = NavCheckNodeTree.getTree();

            // The root's children decide how many blank rows are made, so each table row lines up
            // with one visible tree row.
            Enumeration enum1 = ((DefaultMutableTreeNode) CheckTree.getModel().getRoot()).children();
            Vector vec = new Vector();
            // count 0 takes the root without advancing enum1, and every later pass takes the next
            // child. With children SPA and SPB this gives three rows: root, SPA, SPB. A root with
            // no children gives no rows at all, since the loop never starts.
            int count = 0;
            // One empty row for the root and one for each of its children
            while (enum1.hasMoreElements()) {
                DefaultMutableTreeNode node;
                if (count == 0) {
                    node = (DefaultMutableTreeNode) CheckTree.getModel().getRoot();
                } else {
                    node = (DefaultMutableTreeNode) enum1.nextElement();
                }
                count++;
                Vector v = new Vector();
                // Both branches give a row of two empty strings, whatever the node name.
                if (node.toString().startsWith("LUN")) {
                    v.add("");
                    v.add("");
                    vec.add(v);
                } else {
                    v.add("");
                    v.add("");
                    vec.add(v);
                }
            }
            // Three headers with two-cell rows: DefaultTableModel resizes each row to the column
            // count, so every row gets a null third cell.
            Vector columns = new Vector();
            columns.add("ID");
            columns.add("Capacity");
            columns.add("Drive Type");

            DefaultTableModel model = new DefaultTableModel(vec, columns) {
                // The column class is read from row 0. For the blank rows this gives String for
                // the first two columns and Object for the null third one.
                public Class getColumnClass(int col) {
                    final Object obj = getValueAt(0, col);
                    if (obj == null) {
                        return Object.class;
                    }
                    return getValueAt(0, col).getClass();
                }
            };

            available_luns_table = new JTable(model);
            available_luns_table.setShowHorizontalLines(false);
            available_luns_table.setShowVerticalLines(false);
            available_luns_scroll = new JScrollPane(available_luns_table);
            available_luns_scroll.setBackground(Color.white);
            available_luns_scroll.getViewport().setBackground(Color.white);

            available_luns_table.setShowGrid(false);
            // Single selection, so minIndex below is the one selected row.
            available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Keeps the tree in step with the table: choosing table row n selects tree row n,
            // which fires the tree selection listener and so moveRight. Events that are still
            // adjusting are ignored, so only the final selection acts.
            available_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (!lsm.isSelectionEmpty()) {
                        int minIndex = lsm.getMinSelectionIndex();
                        CheckTree.setSelectionRow(minIndex);
                    }
                }
            });

            // Equal row heights on the table and the tree keep each row header beside its table
            // row. Changing one without the other breaks the row matching that both selection
            // listeners depend on.
            available_luns_table.setRowHeight(18);
            CheckTree.setRowHeight(available_luns_table.getRowHeight());

            // A tree selection adds the chosen node to the selected table through moveRight, then
            // selects the table row with the same index. moveRight runs first, so it still sees
            // the table row that was selected before this event.
            CheckTree.addTreeSelectionListener(new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent evt) {
                    NavCheckNode node = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
                    // A cleared selection has no last component and is ignored.
                    if (node == null)
                        return;
                    moveRight();
                    TreePath path = new TreePath(node.getPath());
                    /* get current node */
                    int ind = CheckTree.getRowForPath(path);
                    // ind must be a valid table row. That holds while the table has one row per
                    // visible tree row, which the expand and collapse listeners maintain.
                    available_luns_table.setRowSelectionInterval(ind, ind);

                }
            });

            // Before an SPA or SPB node expands, one table row is built for each of its children
            // and inserted directly below the node's row, so the table stays aligned with the tree
            // rows about to appear. Expanding any other node inserts nothing.
            CheckTree.addTreeWillExpandListener(new TreeWillExpandListener() {
                public void treeWillExpand(TreeExpansionEvent evt) {

                    DefaultMutableTreeNode expandedNode = (DefaultMutableTreeNode) evt.getPath().getLastPathComponent();
                    // Drop-down data is read again from the XML file named by the FILE11 resource
                    // on every expansion.
                    DropDownXML dropxml = new DropDownXML(CommonUtility.getBaseFilePath(url,
                            NAV.getProperty("Navisphere.FILE11")));
                    Vector dropdownVector = new Vector();
                    Vector vector = dropxml.getDropDown("lun", "groupLun", rootDAO.getSeriesId());

                    for (int i = 0; i < vector.size(); i++) {
                        NavDropDownDAO navDropDownDAO = null;
                        navDropDownDAO = (NavDropDownDAO) vector.elementAt(i);
                        // Entries with a null status, or with a status equal to the NAV1457 text
                        // ignoring case, are left out of dropdownVector.
                        if (navDropDownDAO.getStatus() != null) {
                            if (!navDropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457"))) {
                                dropdownVector.addElement(navDropDownDAO);

                            }
                        }
                    }
                    // Each child of LUN_Metal must have "[" and a later ";" in its name; the part
                    // before "[" is the metaLUN name, so "meta0[12;x]" gives "meta0". Names are
                    // appended on every expansion, so repeats pile up, but the vector is only read
                    // with contains, which repeats do not change.
                    Enumeration metalunDetails = (CommonUtility.getObjectById(rootDAO, "LUN_Metal")).children();
                    while (metalunDetails.hasMoreElements()) {
                        String metaluns = ((NavTreeXmlDAO) metalunDetails.nextElement()).getName();
                        String metaluname = metaluns.substring(0, metaluns.indexOf("["));
                        String metalunlunid = metaluns.substring(metaluns.indexOf("[") + 1, metaluns.indexOf(";"));
                        metaLUNVector.add(metaluname);
                    }

                    NavTreeXmlDAO lunDAOSPB = CommonUtility.getObjectById(rootDAO, "SPB01");
                    NavTreeXmlDAO lunDAOSPA = CommonUtility.getObjectById(rootDAO, "SPA01");
                    // row starts at the expanded node's row. Each child goes to row + 1 and row
                    // then advances, so children appear in tree order. With SPA on row 1 and
                    // children A and B, A becomes row 2 and B row 3, and older rows move down by
                    // two.
                    int row = CheckTree.getRowForPath(evt.getPath());
                    Enumeration enum1 = expandedNode.children();
                    if (expandedNode.toString().equals("SPA")) {
                        while (enum1.hasMoreElements()) {
                            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enum1.nextElement();
                            Vector lunDetails = new Vector();
                            // lunid starts as the node name and is replaced once an id is found.
                            // If none is found, the name itself is used in the capacity lookup.
                            String lunid = childNode.toString();
                            Enumeration lunEnum = lunDAOSPA.children();
                            while (lunEnum.hasMoreElements()) {
                                NavTreeXmlDAO lundao = (NavTreeXmlDAO) lunEnum.nextElement();
                                // Private LUNs are never matched.
                                if (lundao.getName().startsWith("Private")) {
                                    continue;
                                } else {
                                    // For a metaLUN, the SPA01 child whose name before "[" equals
                                    // the node name gives the id: its object id from index 4 on,
                                    // so "LUN_12" gives "12".
                                    if (metaLUNVector.contains(childNode.toString())) {
                                        String lunDAOname = lundao.getName();
                                        if (lunDAOname.indexOf("[") != -1) {
                                            lunDAOname = lunDAOname.substring(0, lunDAOname.indexOf("["));
                                        }
                                        if (childNode.toString().equals(lunDAOname)) {
                                            String id = lundao.getObjectId();
                                            lunid = id.substring(4, id.length());
                                            lunid = lunid.trim();
                                            break;
                                        }
                                    } else {
                                        // For other LUNs, the first drop-down entry whose name
                                        // equals the node name, ignoring case, gives the id. This
                                        // search repeats for each non-private SPA01 child with the
                                        // same result, and it does not run at all if SPA01 has no
                                        // such child.
                                        for (int i = 0; i < dropdownVector.size(); i++) {
                                            NavDropDownDAO navDropDownDAO = null;
                                            navDropDownDAO = (NavDropDownDAO) dropdownVector.elementAt(i);
                                            if (navDropDownDAO.getName().equalsIgnoreCase(childNode.toString())) {
                                                lunid = navDropDownDAO.getId();
                                                break;

                                            }
                                        }
                                    }
                                }
                            }

                            // The capacity is cut before its first "G" and ".000" is appended, so
                            // "20GB" becomes "20.000". A capacity without "G", or null when no
                            // SPA01 child has the id, throws here and ends the expansion's
                            // remaining rows.
                            String capacity = getDriveTypeSPA("LUN_" + lunid.trim());
                            String s = capacity.substring(0, capacity.indexOf("G"));
                            capacity = s + ".000";
                            lunDetails.add(lunid);
                            lunDetails.add(capacity);
                            // The drive type column always holds the fixed text "FC".
                            lunDetails.add("FC");

                            DefaultTableModel tableModel = (DefaultTableModel) available_luns_table.getModel();
                            // Inserting into the model at row + 1 keeps each new row directly
                            // under the previous one.
                            tableModel.insertRow(row + 1, lunDetails);
                            row++;
                        }
                    } else {
                        // Same steps as the SPA branch, searching SPB01 and reading the capacity
                        // through getDriveTypeSPB.
                        if (expandedNode.toString().equals("SPB")) {
                            while (enum1.hasMoreElements()) {

                                DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enum1.nextElement();
                                Vector lunDetails = new Vector();
                                String lunid = childNode.toString();
                                Enumeration lunEnum = lunDAOSPB.children();
                                while (lunEnum.hasMoreElements()) {
                                    NavTreeXmlDAO lundao = (NavTreeXmlDAO) lunEnum.nextElement();
                                    if (lundao.getName().startsWith("Private")) {
                                        continue;
                                    } else {
                                        if (metaLUNVector.contains(childNode.toString())) {
                                            String lunDAOname = lundao.getName();
                                            if (lunDAOname.indexOf("[") != -1) {
                                                lunDAOname = lunDAOname.substring(0, lunDAOname.indexOf("["));
                                            }
                                            if (childNode.toString().equals(lunDAOname)) {
                                                String id = lundao.getObjectId();
                                                lunid = id.substring(4, id.length());
                                                lunid = lunid.trim();
                                                break;
                                            }
                                        } else {
                                            for (int i = 0; i < dropdownVector.size(); i++) {
                                                NavDropDownDAO navDropDownDAO = null;
                                                navDropDownDAO = (NavDropDownDAO) dropdownVector.elementAt(i);
                                                if (navDropDownDAO.getName().equalsIgnoreCase(childNode.toString())) {
                                                    lunid = navDropDownDAO.getId();
                                                    break;

                                                }
                                            }
                                        }
                                    }
                                }
                                String capacity = getDriveTypeSPB("LUN_" + lunid.trim());
                                String s = capacity.substring(0, capacity.indexOf("G"));
                                capacity = s + ".000";
                                lunDetails.add(lunid);
                                lunDetails.add(capacity);
                                lunDetails.add("FC");

                                DefaultTableModel tableModel = (DefaultTableModel) available_luns_table.getModel();
                                tableModel.insertRow(row + 1, lunDetails);
                                row++;
                            }
                        }

                    }
                }
                // Runs before the node collapses, so its row index and its children's rows are
                // still current when removeChilds deletes them.
                public void treeWillCollapse(TreeExpansionEvent evt) {
                    DefaultMutableTreeNode nodeEvent = (DefaultMutableTreeNode) evt.getPath().getLastPathComponent();
                    removeChilds(nodeEvent);
                }
            });

            // Mouse clicks toggle check marks and add or remove rows through
            // NodeSelectionListener.
            CheckTree.addMouseListener(new NodeSelectionListener(CheckTree));

            // The tree becomes the row header, so it scrolls vertically with the table and its
            // rows sit beside the table rows.
            available_luns_scroll.setRowHeaderView(CheckTree);

            // Creating the corner designing for available_luns_table
            JButton button = new JButton();
            // A button holding a "Name " label fills the upper left corner above the tree column.
            JLabel temp = new JLabel("Name ");
            temp.setAlignmentX(0.5f);
            button.add(temp);
            available_luns_scroll.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, button);

            // Letting only one Item to be selected at any instance of
            // time
            available_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // A second listener on the same selection model, which enables move_right_button while
            // a table row is selected.
            available_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (lsm.isSelectionEmpty()) {
                        move_right_button.setEnabled(false);

                    } else {
                        move_right_button.setEnabled(true);
                    }
                }
            });

        }

        catch (Exception eXception) {
            System.out.println("ERROR IN TABLE CREATion       ");
            eXception.printStackTrace();
        }

    }

    /** Collapses the expanded children of the node and removes their table rows */
    public void removeChilds(DefaultMutableTreeNode node) {
        // Expanded children are collapsed first. Each collapseRow fires treeWillCollapse for that
        // child, which removes the grandchildren's rows before this method counts rows.
        Enumeration enumration = node.children();
        // tableModel is only assigned inside the first loop. A node with no children also makes
        // the removal loop run zero times, so the null is never used.
        DefaultTableModel tableModel = null;
        while (enumration.hasMoreElements()) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enumration.nextElement();
            tableModel = (DefaultTableModel) available_luns_table.getModel();

            if (CheckTree.isExpanded(new TreePath(childNode.getPath()))) {
                CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(childNode.getPath())));
            }
        }
        int childCount = node.getChildCount();
        // The children's rows follow the node's row directly. For a node on row 2 with 3 children,
        // row 3 is removed three times, taking out rows 3, 4 and 5.
        int rowIndex = CheckTree.getRowForPath(new TreePath(node.getPath()));
        for (int i = 0; i < childCount; i++) {
            tableModel.removeRow(rowIndex + 1);
        }

    }

    /** Returns a row holding the node name and records the name as added */
    public Vector SetDataVector(DefaultMutableTreeNode childNode) {
        // Builds a one-cell row with the node's name and also records the name in
        // SelectedLUNtoTable.
        Vector v = new Vector();
        v.add(childNode.toString());
        SelectedLUNtoTable.add(childNode.toString());

        return v;
    }

    /**
     * Looks two levels below RAID, at the RAID groups and then their children, and keeps the
     * object id of the last child whose alias equals name exactly. Returns an empty string when
     * nothing matches.
     */
    public String getLunId(String name) {
        String lunAlias = "";
        String lunNameId = "";
        lunAlias = name;
        NavTreeXmlDAO lunDAO1 = CommonUtility.getObjectById(rootDAO, "RAID");
        Enumeration enum2 = lunDAO1.children();
        while (enum2.hasMoreElements()) {
            Enumeration enum3 = ((NavTreeXmlDAO) enum2.nextElement()).children();
            while (enum3.hasMoreElements()) {
                NavTreeXmlDAO lunName = (NavTreeXmlDAO) enum3.nextElement();
                if (lunName.getAliasName().equals(lunAlias)) {
                    lunNameId = lunName.getObjectId();
                }
            }
        }
        return lunNameId;
    }

    /**
     * This method returns the LUN Capacity for the given LUN Number
     */
    public String getDriveTypeSPB(String lunNumber) {
        // Returns the capacity of the last SPB01 child whose object id equals lunNumber ignoring
        // case, or null when none matches. lunNumber is expected as "LUN_" plus the number.
        String capacity = null;
        NavTreeXmlDAO lunDAOSPB = CommonUtility.getObjectById(rootDAO, "SPB01");

        Enumeration lunEnum = lunDAOSPB.children();
        while (lunEnum.hasMoreElements()) {
            NavTreeXmlDAO lunName = (NavTreeXmlDAO) lunEnum.nextElement();
            if (lunName.getObjectId().equalsIgnoreCase(lunNumber)) {
                capacity = getLunCapacity(lunName);
            }
        }

        return capacity;
    }

    /**
     * Same search as getDriveTypeSPB, over the SPA01 children.
     */
    public String getDriveTypeSPA(String lunNumber) {
        String capacity = null;
        NavTreeXmlDAO lunDAOSPA = CommonUtility.getObjectById(rootDAO, "SPA01");
        Enumeration lunEnum = lunDAOSPA.children();
        while (lunEnum.hasMoreElements()) {
            NavTreeXmlDAO lunName = (NavTreeXmlDAO) lunEnum.nextElement();
            if (lunName.getObjectId().equalsIgnoreCase(lunNumber)) {
                capacity = getLunCapacity(lunName);
            }
        }
        return capacity;

    }

    /**
     * The id is the text after the first "_", with anything from "_P" on dropped: "LUN_12_P3"
     * gives "12" and "LUN_7" gives "7". The full object id is also passed to NavGetLunSize.
     */
    public String getLunCapacity(NavTreeXmlDAO lunDAO) {
        String lunObjectId = lunDAO.getObjectId();
        int lunObjectIdIndex = lunObjectId.indexOf("_");
        String lunIdTemp = lunObjectId.substring(lunObjectIdIndex + 1);
        // lunDAO is replaced by the object found for its storage id, and NavGetLunSize receives
        // that object with the two ids.
        lunDAO = CommonUtility.getObjectById(lunDAO.getStorageId());
        if (lunIdTemp.indexOf("_P") != -1) {
            lunIdTemp = lunIdTemp.substring(0, lunIdTemp.indexOf("_P"));
        }

        String drivetype = new NavGetLunSize(lunDAO, lunIdTemp, lunObjectId).getCapacity();
        // The raw capacity text is converted to gigabytes by getGBValue before it is returned.
        String capacity = getGBValue(drivetype);
        return capacity;
    }

    public String getGBValue(String capacity) {
        // null gives an empty string.
        if (capacity == null) {
            return "";
        } else if (capacity.indexOf("G") != -1) {
            // Text containing "G" is returned unchanged. This check comes first, so text that
            // holds both letters counts as gigabytes.
            return capacity;

        } else if (capacity.indexOf("M") != -1) {
            // The number before "M" is divided by 1024 and the NAV0329 resource text is appended,
            // so "512MB" gives "0.5" plus that text. Text before "M" that is not a number throws
            // NumberFormatException.
            String mvalue = capacity.substring(0, capacity.indexOf("M"));
            double M = Double.valueOf(mvalue).doubleValue();
            M = M / 1024;

            return String.valueOf(M) + NAV.getProperty("Navisphere.NAV0329");

        }
        // Text with neither letter is returned as it is.
        return capacity;
    }

    // Creating the selected_luns_table
    // ------------------------------------------------------------------------------------
    public void createSelectedLunsTable() {
        // setting columns for various components
        selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
        // Three headers for the selected table, matching the three cells in each row that
        // setSelectedTableData builds.
        selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
        selected_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));

        // setting data for various components
        selected_luns_data = setSelectedTableData();

        // setSelectedTableData has already appended its rows to selected_luns_data and returned
        // those rows, which now replace the field. The model keeps this vector as its data, so
        // later edits made through the model, as in moveLeft, change selected_luns_data too.
        DefaultTableModel selectedTableModel = new DefaultTableModel();
        selectedTableModel.setDataVector(selected_luns_data, selected_luns_columns);

        selected_luns_table = new JTable(selectedTableModel);
        // Only the header font is set here; setFont sets the font of the table body.
        selected_luns_table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

        selected_luns_table.setShowHorizontalLines(false);
        selected_luns_table.setShowVerticalLines(false);

        selected_luns_scroll = new JScrollPane(selected_luns_table);
        selected_luns_scroll.setBackground(Color.WHITE);
        selected_luns_scroll.getViewport().setBackground(Color.white);

        // Allows only one Item to be selected at any instance of time
        selected_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Selecting a row enables move_left_button. Remove is enabled only when the group in the
        // tree holds at least one child under STORAGELUN or SNAPNAMES, so the check reads the
        // tree, not the table.
        selected_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                if (lsm.isSelectionEmpty()) {
                    move_left_button.setEnabled(false);

                } else {
                    move_left_button.setEnabled(true);
                    // Removing is possible only when the group holds LUNs or snapshots
                    NavTreeXmlDAO lunNodeDAO = CommonUtility.getObjectById(selected_group, "STORAGELUN");
                    NavTreeXmlDAO lunNodeSnapDAO = CommonUtility.getObjectById(selected_group, "SNAPNAMES");

                    if (lunNodeDAO.getChildCount() <= 0 && lunNodeSnapDAO.getChildCount() <= 0) {
                        btn_remove.setEnabled(false);

                    } else {
                        btn_remove.setEnabled(true);
                    }

                }
            }
        });

    }

    /** Sets the data for the available_luns_table */
    // ----------------------------------------------------------------------------------------------
    protected Vector getAvailableData() {

        // Reads the LUN table for this series from the XML file named by FILE11. Element 1 of the
        // parsed result is taken as the data rows.
        NavParseTableXML parseXML = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
                NAV.getProperty("Navisphere.FILE11")));
        Vector availableColumns = (Vector) parseXML.parseTableXML(rootDAO.getSeriesId(), "lun").elementAt(1);

        // Six resource texts are passed with column index 3 to filterDataVector, and rows come
        // back as vectors of NavTableDAO cells.
        String[] filterCriteria = new String[6];
        filterCriteria[0] = NAV.getProperty("Navisphere.NAV1457");
        filterCriteria[1] = NAV.getProperty("Navisphere.NAV1966");
        filterCriteria[2] = NAV.getProperty("Navisphere.NAV2003");
        filterCriteria[3] = NAV.getProperty("Navisphere.NAV1230");
        filterCriteria[4] = NAV.getProperty("Navisphere.NAV1395");
        filterCriteria[5] = NAV.getProperty("Navisphere.NAV1397");

        Vector currentVectorParent = parseXML.filterDataVector(availableColumns, 3, filterCriteria);

        // Each row is reordered to cell 1, cell 0, cell 2 of the parsed row. Afterwards every
        // available row holds the number or id, with its icon, in cell 0, the name or alias in
        // cell 1 and the capacity in cell 2. moveRight, removefromTable and addToTree rely on that
        // layout.
        for (int i = 0; i < currentVectorParent.size(); i++) {
            Vector currentVector = (Vector) currentVectorParent.elementAt(i);
            Vector displayColumns = new Vector();
            NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(1);

            String lunNumberText = lunNumber.getDisplayString();

            // The icon comes from the RAID tree node whose object id, ignoring case, is "LUN_"
            // plus this number, so "12" looks for "LUN_12". The last match in depth-first order
            // wins; with no match the cell keeps its parsed icon.
            String lunId = "LUN_" + lunNumberText;

            // Use the icon of the matching LUN in the RAID tree
            Enumeration rootEnumeration = (CommonUtility.getObjectById(rootDAO, "RAID")).depthFirstEnumeration();
            while (rootEnumeration.hasMoreElements()) {
                NavTreeXmlDAO lunId1 = (NavTreeXmlDAO) rootEnumeration.nextElement();
                if (lunId1.getObjectId() != null && lunId1.getObjectId().equalsIgnoreCase(lunId)) {
                    lunNumber.setImageUrl(lunId1.getRawIcon());
                }
            }

            displayColumns.addElement((NavTableDAO)currentVector.elementAt(1));
            displayColumns.addElement((NavTableDAO)currentVector.elementAt(0));
            displayColumns.addElement((NavTableDAO) currentVector.elementAt(2));
            available_luns_data.addElement(displayColumns);
        }

        // metaLUN rows arrive as name, id with icon, size, and are reordered to id, name, size.
        Vector currentVector = getAvailableMetaLuns();

        for (int i = 0; i < currentVector.size(); i++) {
            Vector currentVector1 = (Vector) currentVector.elementAt(i);
            Vector displayColumns = new Vector();
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(1)));
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(0)));
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(2)));            
            available_luns_data.addElement(displayColumns);
        }

        // Snapshot rows arrive as alias, number with icon, capacity text, and are reordered the
        // same way.
        Vector currentVector2 = getAvailableSnapshot();

        for (int i = 0; i < currentVector2.size(); i++) {
            Vector currentVector1 = (Vector) currentVector2.elementAt(i);
            Vector displayColumns = new Vector();
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(1)));
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(0)));
            displayColumns.addElement(((NavTableDAO) currentVector1.elementAt(2)));

            available_luns_data.addElement(displayColumns);
        }

        // The field itself is returned, with the new rows appended to whatever it already held, so
        // a second call adds every row again.
        return (available_luns_data);
    }

    /**
     * Sets the data for the selected_luns_table
     */
    protected Vector getSelectedLunsData() {

        // LUN ids of the selected storage group
        Vector lunNumberVector = new Vector();

        // LUN ids assigned to the other storage groups
        Vector otherLunNumberVector = new Vector();

        // Table rows for the LUNs of the selected storage group
        Vector initialLunsData = new Vector();

        // Table rows for the snapshots of the selected storage group
        Vector initialSnapShotData = new Vector();

        // Snapshot ids and aliases assigned to the other storage groups
        Vector availalbleSnapNumberVector = new Vector();
        // Aliases for the ids in the vector above, kept at the same indexes.
        Vector availalbleSnapNumberVector1 = new Vector();

        // Navigate to the LUN node from the SG objects node
        NavTreeXmlDAO lunNodeDAO = CommonUtility.getObjectById(selected_group, "STORAGELUN");
        // depthFirstEnumeration visits every descendant and then lunNodeDAO itself, so the
        // STORAGELUN node also becomes a row. Its id holds no "_", so the whole text "STORAGELUN"
        // is kept.
        for (Enumeration childEnum = lunNodeDAO.depthFirstEnumeration(); childEnum.hasMoreElements();) {
            Vector currentVector = new Vector();
            NavTreeXmlDAO lunSGDAO = (NavTreeXmlDAO) childEnum.nextElement();

            String lunObjectId = lunSGDAO.getObjectId();
            // Text after the first "_": "LUN_12" gives "12", and "LUN_5_meta" gives "5_meta".
            String lunIdString = lunObjectId.substring(lunObjectId.indexOf("_") + 1, lunObjectId.length());
            String displayName = lunSGDAO.getName();

            lunNumberVector.add(lunIdString);

            NavTableDAO lunNumber = new NavTableDAO();
            lunNumber.setDisplayString(displayName);

            NavTableDAO iconName = new NavTableDAO();
            iconName.setDisplayString(lunIdString);
            iconName.setImageUrl("/images/metalun/nv_metalun.gif");

            NavTableDAO capacity = new NavTableDAO();
            // Every row from this loop gets the fixed capacity text "1.000".
            capacity.setDisplayString("1.000");

            currentVector.add(iconName);
            currentVector.add(lunNumber);
            currentVector.add(capacity);

            // Adding the current row of information to the table
            initialLunsData.addElement(currentVector);

        }

        // Navigate to the snapshot node from the SG objects node
        NavTreeXmlDAO lunNodeSnapDAO = CommonUtility.getObjectById(selected_group, "SNAPNAMES");
        // Reads direct children only. Each snapshot row shows the NAV0384 text with the snapshot
        // icon in cell 0, the alias in cell 1, and that text again as the capacity.
        for (Enumeration childEnum = lunNodeSnapDAO.children(); childEnum.hasMoreElements();) {
            Vector currentVector = new Vector();
            NavTreeXmlDAO lunSGDAO = (NavTreeXmlDAO) childEnum.nextElement();

            String aliasName = lunSGDAO.getAliasName();

            NavTableDAO lunNumber = new NavTableDAO();
            lunNumber.setDisplayString(aliasName);

            NavTableDAO iconName = new NavTableDAO();
            iconName.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
            iconName.setImageUrl("/images/tree/nv_sv.gif");

            NavTableDAO capacity = new NavTableDAO();
            capacity.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));

            currentVector.add(iconName);
            currentVector.add(lunNumber);
            currentVector.add(capacity);

            initialSnapShotData.addElement(currentVector);

        }

        // Collecting the LUNs and snapshots assigned to the other storage
        // groups
        SGDAO = (NavTreeXmlDAO) ((NavTreeXmlDAO) lunNodeDAO.getParent()).getParent();
        // Groups under SGDAO whose name differs from mainStorageGrp, ignoring case, are the other
        // groups. A group with a null name is skipped.
        String mainStorageGrp = SGDAO.getName();
        for (Enumeration entries = SGDAO.children(); entries.hasMoreElements();) {
            NavTreeXmlDAO sgDAO = (NavTreeXmlDAO) entries.nextElement();
            if ((sgDAO.getName() != null) && (!sgDAO.getName().equalsIgnoreCase(mainStorageGrp))) {
                for (Enumeration subEntries = sgDAO.children(); subEntries.hasMoreElements();) {
                    NavTreeXmlDAO nodeDAO = (NavTreeXmlDAO) subEntries.nextElement();
                    // Only direct children of each other group's STORAGELUN and SNAPNAMES nodes
                    // are read, and the text after the first "_" of each object id is kept.
                    if ((nodeDAO.getObjectId() != null) && (nodeDAO.getObjectId().equalsIgnoreCase("STORAGELUN"))) {
                        for (Enumeration lunEntries = nodeDAO.children(); lunEntries.hasMoreElements();) {
                            NavTreeXmlDAO lunDAO = (NavTreeXmlDAO) lunEntries.nextElement();
                            String lunObjectId = lunDAO.getObjectId();
                            String lunIdString = lunObjectId.substring(lunObjectId.indexOf("_") + 1, lunObjectId.length());
                            otherLunNumberVector.add(lunIdString);
                        }
                    }
                    if ((nodeDAO.getObjectId() != null) && (nodeDAO.getObjectId().equalsIgnoreCase("SNAPNAMES"))) {
                        for (Enumeration lunEntries = nodeDAO.children(); lunEntries.hasMoreElements();) {
                            NavTreeXmlDAO lunDAO = (NavTreeXmlDAO) lunEntries.nextElement();
                            String lunObjectId = lunDAO.getObjectId();
                            String lunAliasName = lunDAO.getAliasName();
                            String lunIdString = lunObjectId.substring(lunObjectId.indexOf("_") + 1, lunObjectId.length());
                            availalbleSnapNumberVector.add(lunIdString);
                            // The alias goes at the same index as its number, so the two vectors
                            // are read in pairs below.
                            availalbleSnapNumberVector1.add(lunAliasName);

                        }
                    }
                }
            }
        }

        // Moving the LUNs of this group from the available table
        for (int i = 0; i < lunNumberVector.size(); i++) {
            String lunIdString = (String) lunNumberVector.elementAt(i);
            for (int j = 0; j < available_luns_data.size(); j++) {
                Vector currentVector = (Vector) available_luns_data.elementAt(j);
                NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(0);
                String lunNumberString1 = lunNumber.getDisplayString();
                String lunIconURL = lunNumber.getImageUrl();
                if (lunNumberString1.trim().equalsIgnoreCase(lunIdString) && lunNumberString1.indexOf("meta") == -1
                        && (lunIconURL.indexOf("nv_sv") == -1)) {
                    initial_luns.add(currentVector);
                    selected_luns_data.addElement(currentVector);
                    available_luns_data.removeElement(currentVector);
                    // j-- revisits the index that now holds the row after the removed one.
                    j--;
                }
                // To Remove meta lun from the available table
                if (lunNumberString1.trim().equalsIgnoreCase(lunIdString) && lunNumberString1.indexOf("meta") != -1) {
                    initial_luns.add(currentVector);
                    available_luns_data.removeElement(currentVector);
                    j--;
                }

            }
        }

        // Removing the snapshots of the other groups from the available table
        for (int i = 0; i < availalbleSnapNumberVector.size(); i++) {
            String lunIdString = (String) availalbleSnapNumberVector.elementAt(i);
            String lunAliasName = (String) availalbleSnapNumberVector1.elementAt(i);
            for (int j = 0; j < available_luns_data.size(); j++) {
                Vector currentVector = (Vector) available_luns_data.elementAt(j);
                NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(0);
                NavTableDAO snapNumber = (NavTableDAO) currentVector.elementAt(1);
                String lunNumberString1 = lunNumber.getDisplayString();
                String strSnapNumber = snapNumber.getDisplayString();
                if (lunNumberString1.trim().equalsIgnoreCase(lunIdString) && strSnapNumber.trim().equalsIgnoreCase(lunAliasName)) {
                    available_luns_data.removeElement(currentVector);
                }

            }
        }

        // This group's own snapshot rows go after the LUN rows moved above.
        for (int i = 0; i < initialSnapShotData.size(); i++) {
            Vector currentVector = (Vector) initialSnapShotData.elementAt(i);
            selected_luns_data.addElement(currentVector);
        }

        // Removing the LUNs of the other groups from the available table
        for (int i = 0; i < otherLunNumberVector.size(); i++) {
            String lunIdString = (String) otherLunNumberVector.elementAt(i);
            for (int j = 0; j < available_luns_data.size(); j++) {
                Vector currentVector = (Vector) available_luns_data.elementAt(j);
                NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(0);
                String lunNumberString1 = lunNumber.getDisplayString();
                String lunIconURL = lunNumber.getImageUrl();
                if (lunNumberString1.trim().equalsIgnoreCase(lunIdString) && (lunIconURL.indexOf("nv_sv") == -1)) {
                    initial_luns.add(currentVector);
                    available_luns_data.removeElement(currentVector);
                    j--;
                }
            }
        }

        // Rows of this group whose cell 0 holds "meta" have that text cut before the first "_", so
        // "5_meta" becomes "5". They are then added to the selected list.
        for (int i = 0; i < initialLunsData.size(); i++) {
            Vector currentVector = (Vector) initialLunsData.elementAt(i);
            NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(0);

            String lunNumberString = lunNumber.getDisplayString();
            if (lunNumberString.indexOf("meta") != -1) {
                lunNumber.setDisplayString(lunNumberString.substring(0, lunNumberString.indexOf("_")));
                selected_luns_data.addElement(currentVector);
                available_luns_data.removeElement(currentVector);
            }
        }
        // Trimming the display names in the available table
        for (int i = 0; i < available_luns_data.size(); i++) {
            Vector currentVector = (Vector) available_luns_data.elementAt(i);
            NavTableDAO lunNumber1 = (NavTableDAO) currentVector.elementAt(0);
            String lunNumberString = lunNumber1.getDisplayString();
            if (lunNumberString.indexOf("meta") != -1) {
                // Setting the display name
                lunNumber1.setDisplayString(lunNumberString.substring(0, lunNumberString.indexOf("_")));
            }
            NavTableDAO lunNumber11 = (NavTableDAO) currentVector.elementAt(1);
            String lunNumberString11 = lunNumber11.getDisplayString();
            if (lunNumberString11.indexOf("[") != -1) {
                lunNumber11.setDisplayString(lunNumberString11.substring(0, lunNumberString11.indexOf("[")));
            }

        }

        // Names in cell 1 of the selected rows are cut at "[" as well.
        for (int i = 0; i < selected_luns_data.size(); i++) {
            Vector currentVector = (Vector) selected_luns_data.elementAt(i);

            NavTableDAO lunNumber = (NavTableDAO) currentVector.elementAt(1);
            String lunNumberString = lunNumber.getDisplayString();
            if (lunNumberString.indexOf("[") != -1) {
                lunNumber.setDisplayString(lunNumberString.substring(0, lunNumberString.indexOf("[")));
            }
        }

        // Returns the field, which now holds the rows appended here after any it already had.
        return selected_luns_data;
    }

    /**
     * Creates the Titled Border for various components
     * 
     * @param title
     *            The title for each component
     * @return Returns the Border created for the given title
     */
    protected Border getTitledBorder(String title) {

        // An etched border is the base; a null or blank title returns it unchanged.
        Border outer = BorderFactory.createEtchedBorder();

        if ((title != null) && (title.trim().length() > 0)) {
            TitledBorder border = BorderFactory.createTitledBorder(outer, title,
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font);
            // Justification is set to LEFT after the border is created with the default value, so
            // titles sit on the left. The position stays at the default.
            border.setTitleJustification(TitledBorder.LEFT);
            border.setTitlePosition(TitledBorder.DEFAULT_POSITION);
            return border;
        } else {
            return outer;
        }

    }

    /** Builds the rows of the LUNs and snapshots of the selected storage group */
    public Vector setSelectedTableData() {

        // This vector contains the rows of the selected storage group
        Vector initialLunsData = new Vector();

        // Navigate to the LUN node from the SG objects node
        NavTreeXmlDAO lunNodeDAO = CommonUtility.getObjectById(selected_group, "STORAGELUN");
        // Rows built here are vectors of plain strings (name, id, capacity), unlike the
        // NavTableDAO rows of the available list. moveRight and removefromTable build rows in the
        // same string layout, so equality matches them.
        for (Enumeration childEnum = lunNodeDAO.children(); childEnum.hasMoreElements();) {
            Vector currentVector = new Vector();
            NavTreeXmlDAO lunSGDAO = (NavTreeXmlDAO) childEnum.nextElement();

            String lunIdString = lunSGDAO.getObjectId();
            // The id is the text after the first "_", trimmed. An id without "_" is kept whole.
            if (lunIdString.indexOf("_") != -1) {
                lunIdString = lunIdString.substring(lunIdString.indexOf("_") + 1, lunIdString.length()).trim();
            }

            String displayName = lunSGDAO.getName();

            // The name shown is the part before "[", so "LUN 3[x]" gives "LUN 3".
            if (displayName.indexOf("[") != -1) {
                displayName = displayName.substring(0, displayName.indexOf("["));
            }

            NavTableDAO lunNumber = new NavTableDAO();
            lunNumber.setDisplayString(displayName);

            NavTableDAO iconName = new NavTableDAO();
            iconName.setDisplayString(lunIdString);

            iconName.setImageUrl("/images/metalun/nv_metalun.gif");

            String capacityString = "";
            // The node passed to NavGetLunSize depends on the object currently selected in the
            // main tree. If that object's grandparent's name contains the literal checked here,
            // the first child of the root's first child is used; otherwise the second child is
            // used. Both branches pass lunIdString as both ids.
            NavGetLunSize lunSize = null;
            // Find which poolid is valid
            if (((NavTreeXmlDAO) (CommonUtility.getSelectedObjFromTree().getParent()).getParent()).getName().indexOf(
                    "cx4-Bott-92") != -1) {
                lunSize = new NavGetLunSize((NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getRoot().getChildAt(0).getChildAt(0), lunIdString,
                        lunIdString);
            } else {
                lunSize = new NavGetLunSize((NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getRoot().getChildAt(0).getChildAt(1), lunIdString,
                        lunIdString);
            }
            // getCapacity must return non-null text here. "20GB" becomes "20.000 GB", and text
            // without "G" is kept as it is.
            capacityString = lunSize.getCapacity();
            if (capacityString.indexOf("G") != -1) {
                String s = capacityString.substring(0, capacityString.indexOf("G"));

                capacityString = s + ".000 GB";
            }
            NavTableDAO capacity = new NavTableDAO();
            capacity.setDisplayString(capacityString);

            // The name is trimmed before it goes into the row; the id and capacity are stored as
            // built.
            currentVector.add(lunNumber.getDisplayString().trim());
            currentVector.add(iconName.getDisplayString());

            capacityString = capacity.getDisplayString();

            currentVector.add(capacityString);

            // Adding the current row of information to the table
            initialLunsData.addElement(currentVector);

        }

        // Navigate to the snapshot node from the SG objects node
        NavTreeXmlDAO lunNodeSnapDAO = CommonUtility.getObjectById(selected_group, "SNAPNAMES");

        // Snapshot rows hold the alias before "[", the text "N/A" and the NAV0384 text. moveLeft
        // passes that "N/A" on as the id, and removeFromTree recognises a snapshot by it.
        for (Enumeration childEnum = lunNodeSnapDAO.children(); childEnum.hasMoreElements();) {
            Vector currentVector = new Vector();
            NavTreeXmlDAO lunSGDAO = (NavTreeXmlDAO) childEnum.nextElement();

            String aliasName = lunSGDAO.getAliasName();
            if (aliasName.indexOf("[") != -1) {
                aliasName = aliasName.substring(0, aliasName.indexOf("["));
            }

            NavTableDAO lunNumber = new NavTableDAO();
            lunNumber.setDisplayString(aliasName);

            NavTableDAO sgName = new NavTableDAO();
            sgName.setDisplayString("N/A");
            sgName.setImageUrl("/images/tree/nv_sv.gif");

            NavTableDAO snapReservedName = new NavTableDAO();
            snapReservedName.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));

            currentVector.add(lunNumber.getDisplayString());
            currentVector.add(sgName.getDisplayString());

            currentVector.add(snapReservedName.getDisplayString());

            initialLunsData.addElement(currentVector);

        }

        // Every row is also appended to selected_luns_data and then returned.
        // createSelectedLunsTable makes the returned vector the field.
        for (int i = 0; i < initialLunsData.size(); i++) {
            Vector currentVector = (Vector) initialLunsData.elementAt(i);
            selected_luns_data.addElement(currentVector);
        }

        return initialLunsData;

    }

    // ----------------------------------------------------------------------

    /**
     * Adds the LUN selected in the tree to the selected LUNs table
     */
    public void moveRight() {

        // Headers used when the selected table is empty and receives a fresh data vector.
        Vector availableColumns = new Vector();
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1247"));
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1523"));
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1044"));
        // tableRow and ind are read before any change. When the selection came through the table
        // listener, they are equal.
        int tableRow = available_luns_table.getSelectedRow();
        TreePath path = CheckTree.getSelectionPath();
        int ind = CheckTree.getRowForPath(path);
        NavCheckNode node = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
        Vector vec = new Vector();
        Vector tempListVector = new Vector();
        Vector LastSelectedVector = new Vector();
        NavTreeXmlDAO lunDAOSPB = CommonUtility.getObjectById(rootDAO, "LUN_Metal");

        String lunName = "";
        // Nothing happens without a selected node.
        if (node == null)
            return;

        Object nodeInfo = node.getUserObject();
        // The node is checked only when its tree row equals the selected table row.
        if (ind == tableRow) {
            node.setSelected(true);
        }
        boolean flag = false;
        NavTreeXmlDAO storagenavtree = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");

        if (storagenavtree.getChildCount() > 0) {
            Enumeration enum5 = storagenavtree.children();
            String lName = "";
            NavTreeXmlDAO nodevalue = null;
            while (enum5.hasMoreElements()) {
                nodevalue = (NavTreeXmlDAO) enum5.nextElement();
                if (nodevalue.getChildCount() > 0) {
                    Enumeration enum2 = ((NavTreeXmlDAO) nodevalue.getChildAt(1)).children();
                    while (enum2.hasMoreElements()) {
                        NavTreeXmlDAO storagechild = (NavTreeXmlDAO) enum2.nextElement();
                        lName = storagechild.getName();
                        // Check if metalun is already added to storage group
                        if (lName.startsWith((nodeInfo.toString()).trim())) {
                            flag = true;
                        }

                    }
                }
            }
        }

        // For a metaLUN name, the LUN_Metal child whose name before "[" equals it gives lunName,
        // the text between "[" and ";", so "meta0[12;x]" gives "12". A child name without "["
        // never matches, because mlunName stays empty.
        if (metaLUNVector.contains((nodeInfo.toString()).trim())) {
            Enumeration enumLunMetal = lunDAOSPB.children();
            while (enumLunMetal.hasMoreElements()) {
                NavTreeXmlDAO nodeDAO = (NavTreeXmlDAO) enumLunMetal.nextElement();
                String nameofMetaLUN = nodeDAO.getName();
                String mlunName = "";
                if (nameofMetaLUN.indexOf("[") != -1) {
                    mlunName = nameofMetaLUN.substring(0, nameofMetaLUN.indexOf("["));
                }

                if ((nodeInfo.toString()).trim().equals(mlunName)) {
                    lunName = nameofMetaLUN.substring(nameofMetaLUN.indexOf("[") + 1, nameofMetaLUN.indexOf(";"));
                }

            }
        }

        // An available row matches when its cell 1 equals the node text ignoring case, or, for a
        // metaLUN, when its cell 0 equals lunName.
        for (int row = 0; row < available_luns_data.size(); row++) {
            Vector valuesTemp = ((Vector) available_luns_data.elementAt(row));
            NavTableDAO lunValue = (NavTableDAO) valuesTemp.elementAt(0);
            NavTableDAO lunLocalId = (NavTableDAO) valuesTemp.elementAt(1);
            NavTableDAO lunIntegerId = (NavTableDAO) valuesTemp.elementAt(2);

            if (nodeInfo.toString().equalsIgnoreCase(lunLocalId.getDisplayString()) || lunName.equals(lunValue.getDisplayString())) {
                NavTableDAO currentCellData2 = (NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(1));
                NavTableDAO currentCellData1 = (NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(0));
                NavTableDAO currentCellData3 = (NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(2));
                // Cell 1 of the available row is overwritten with the node text, so later matches
                // in removefromTable compare against this exact text.
                currentCellData2.setDisplayString(((nodeInfo.toString())));
                String capacity = currentCellData3.getDisplayString();

                // "20GB" becomes "20.000 GB", the same form setSelectedTableData produces, so an
                // existing row compares equal.
                if (capacity.indexOf("G") != -1) {
                    String s = capacity.substring(0, capacity.indexOf("G"));
                    capacity = s + ".000 GB";
                }
                NavTableDAO capacityNode = new NavTableDAO();
                capacityNode.setDisplayString(capacity);
                // vec holds name, id and capacity as strings, the selected table's row layout.
                // Vector.equals compares element by element, which is how contains finds an
                // existing row.
                vec.addElement(currentCellData2.getDisplayString());
                vec.addElement(currentCellData1.getDisplayString());
                vec.addElement(capacityNode.getDisplayString());

                tempListVector.addElement(vec);
                LastSelectedVector.addElement(((Vector) available_luns_data.elementAt(row)));
                // An empty table gets a new data vector holding just this row, and
                // selected_luns_data is rebound to it so both stay one vector. The available row
                // is queued in add_vector.
                if (((DefaultTableModel) selected_luns_table.getModel()).getDataVector().size() == 0) {
                    ((DefaultTableModel) selected_luns_table.getModel()).setDataVector(tempListVector, availableColumns);
                    selected_luns_data = ((DefaultTableModel) selected_luns_table.getModel()).getDataVector();
                    /** add lun to vector as new add lun */
                    add_vector.add(valuesTemp);
                } else {
                    // When the table has rows, an equal row already there is moved to the end
                    // without being queued again. A new row is appended and its available row is
                    // queued.
                    for (int i = 0; i < tempListVector.size(); i++) {
                        if (((DefaultTableModel) selected_luns_table.getModel()).getDataVector().contains(vec)) {
                            ((DefaultTableModel) selected_luns_table.getModel()).getDataVector().remove(vec);
                            ((DefaultTableModel) selected_luns_table.getModel()).getDataVector().add(vec);
                        } else {
                            ((DefaultTableModel) selected_luns_table.getModel()).getDataVector().add(vec);
                            /** add lun to vector as new add lun */
                            add_vector.add(valuesTemp);
                        }
                    }

                }
            }
        }
        selected_luns_table.revalidate();
        selected_luns_table.validate();

        // Marks a pending add and enables Apply and OK on the owning frame, which must be a
        // NavStorageGroupFrame. It also sets the frame's tab field to "luns".
        action = "add";
        state_changed = true;
        ((NavStorageGroupFrame) frame).btnApply.setEnabled(true);
        ((NavStorageGroupFrame) frame).btnOK.setEnabled(true);
        ((NavStorageGroupFrame) frame).tab = "luns";

    }

    /**
     * Takes the checked node's row back out of the selected table. The row is found by equality
     * with the one moveRight built, so both methods must build the name, id and capacity text the
     * same way. With isExpand true an existing row is left in place. A node must be selected in
     * the tree.
     */
    public void removefromTable(boolean isExpand) {
        NavCheckNode node = (NavCheckNode) CheckTree.getLastSelectedPathComponent();
        Vector vec = new Vector();
        Vector tempListVector = new Vector();
        Vector LastSelectedVector = new Vector();
        Object nodeInfo = node.getUserObject();
        Vector availableColumns = new Vector();
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1247"));
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1523"));
        availableColumns.addElement(NAV.getProperty("Navisphere.NAV1044"));

        // Matches on cell 1 only. moveRight has already set cell 1 to the node text, so rows it
        // added are found again.
        for (int row = 0; row < available_luns_data.size(); row++) {
            Vector valuesTemp = ((Vector) available_luns_data.elementAt(row));
            NavTableDAO lunValue = (NavTableDAO) valuesTemp.elementAt(0);
            NavTableDAO lunLocalId = (NavTableDAO) valuesTemp.elementAt(1);
            NavTableDAO lunIntegerId = (NavTableDAO) valuesTemp.elementAt(2);

            if (nodeInfo.toString().equalsIgnoreCase(lunLocalId.getDisplayString())) {
                NavTableDAO currentCellData2 = (NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(1));
                NavTableDAO currentCellData1 = (NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(0));
                String capacity = ((NavTableDAO) (((Vector) available_luns_data.elementAt(row)).elementAt(2))).getDisplayString();
                int pos = capacity.indexOf("G");
                // '20GB' becomes '20.000 GB', the same text moveRight makes. A capacity without
                // 'G' is kept as it is.
                if (pos != -1) {
                    String s = capacity.substring(0, pos);
                    String s0 = s + ".000";
                    capacity = s0 + " GB";
                }
                NavTableDAO capacityNode = new NavTableDAO();
                capacityNode.setDisplayString(capacity);
                // vec holds name, id and capacity as strings, the same layout moveRight adds, so
                // contains finds the row that moveRight added.
                vec.addElement(currentCellData2.getDisplayString());
                vec.addElement(currentCellData1.getDisplayString());
                vec.addElement(capacityNode.getDisplayString());
                tempListVector.addElement(vec);
                LastSelectedVector.addElement(((Vector) available_luns_data.elementAt(row)));
                if (((DefaultTableModel) selected_luns_table.getModel()).getDataVector().size() == 0) {
                    // An empty table has no row to take out.
                } else {
                    for (int i = 0; i < tempListVector.size(); i++) {
                        if (((DefaultTableModel) selected_luns_table.getModel()).getDataVector().contains(vec)) {
                            // With isExpand true the row stays. NodeSelectionListener passes
                            // false, so an unchecking click always removes it.
                            if (isExpand) {
                                continue;

                            } else {
                                ((DefaultTableModel) selected_luns_table.getModel()).getDataVector().remove(vec);
                                // Any pending add of this row is cancelled, and the row is queued
                                // for removal whether or not it was in the group when this panel
                                // opened.
                                add_vector.remove(valuesTemp);
                                /** remove lun and add to vector as removed lun */
                                remove_vector.add(valuesTemp);
                            }
                        }
                    }
                    // action becomes "remove" whenever the table had rows and a row matched, even
                    // if nothing was removed.
                    action = "remove";
                }

            }
        }
        selected_luns_table.revalidate();
        selected_luns_table.validate();

    }

    // ------------------------------------------------------------------------

    public void moveLeft() {
        // The three cell holders and vec are created once for the whole call and reused for every
        // selected row.
        NavTableDAO nameTemp = new NavTableDAO();
        NavTableDAO idTemp = new NavTableDAO();
        NavTableDAO icon = new NavTableDAO();
        Vector vec = new Vector();
        // Indexes of the rows chosen in the selected table, in increasing order.
        int[] tableRows = selected_luns_table.getSelectedRows();

        // Number of rows already removed, used to shift the selected indexes
        int id = 0;
        // Each removeRow also removes the row from selected_luns_data, which the model holds as
        // its data vector. Later indexes therefore shift down by the number already removed, so
        // rows 2 and 5 are removed as 2 and then 4.
        for (int i = 0; i < tableRows.length; i++) {
            for (int j = 0; j < selected_luns_data.size(); j++) {
                if (selected_luns_data.contains(selected_luns_data.elementAt(tableRows[i] - id))) {
                    Vector currentVector = (Vector) selected_luns_data.elementAt(tableRows[i] - id);
                    // Cell 0 is the name and cell 1 the id. They are stored swapped in vec, id
                    // first, so removeFromTree reads the id from element 0 and the name from
                    // element 1. For a snapshot row the id is "N/A".
                    nameTemp.setDisplayString(currentVector.elementAt(0).toString());
                    idTemp.setDisplayString(currentVector.elementAt(1).toString());
                    icon.setDisplayString(currentVector.elementAt(2).toString());
                }
                // The three cells are added once per row of selected_luns_data, so vec repeats
                // them. removeFromTree reads only elements 0 and 1.
                vec.add(idTemp);
                vec.add(nameTemp);
                vec.add(icon);
            }
            /** remove lun and add to vector as removed lun */
            remove_vector.add(vec);
            ((DefaultTableModel) selected_luns_table.getModel()).removeRow(tableRows[i] - id);
            // Counts the removed rows for the index shift above.
            id++;
        }
        ((DefaultTableModel) selected_luns_table.getModel()).setDataVector(selected_luns_data, selected_luns_columns);
        selected_luns_table.revalidate();

        action = "remove";
        state_changed = true;
        // Remove stays off until a new row is selected. Apply is enabled, and OK is left as it
        // was.
        btn_remove.setEnabled(false);
        ((NavStorageGroupFrame) frame).btnApply.setEnabled(true);

    }

    // ------------------------------------------------------------------------

    /** Refreshes the data and renderers of both tables */
    public void updateTables() {
                
        // Available names are shortened as in getSelectedLunsData: "3_meta" becomes "3" in cell 0,
        // and cell 1 is cut at "[".
        for (int row = 0; row < available_luns_data.size(); row++) {
            Vector vec = (Vector) available_luns_data.elementAt(row);
            NavTableDAO lunNumber1 = (NavTableDAO) vec.elementAt(0);
            String lunNumberString = lunNumber1.getDisplayString();
            if (lunNumberString.indexOf("meta") != -1) {
                // Setting the display name
                lunNumber1.setDisplayString(lunNumberString.substring(0, lunNumberString.indexOf("_")));
            }
            NavTableDAO lunNumberId = (NavTableDAO) vec.elementAt(1);
            String lunNumberStringId = lunNumberId.getDisplayString();
            if (lunNumberStringId.indexOf("[") != -1) {
                lunNumberId.setDisplayString(lunNumberStringId.substring(0, lunNumberStringId.indexOf("[")));
            }

        }
        
        ((DefaultTableModel) available_luns_table.getModel()).setDataVector(available_luns_data, available_luns_columns);

        ((DefaultTableModel) selected_luns_table.getModel()).setDataVector(selected_luns_data, selected_luns_columns);
        // Code to place the icons in the column for the above table
        for (int i = 0; i < selected_luns_table.getColumnCount(); i++) {
            // setDataVector rebuilds the table's columns from the model, which drops earlier
            // renderers, so the renderer is set on every column after both data changes. The
            // available table now holds available_luns_data instead of the blank rows made for the
            // tree.
            selected_luns_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
        }

        // The same shared renderer goes on every column of the available table.
        for (int i = 0; i < available_luns_table.getColumnCount(); i++) {
            available_luns_table.getColumnModel().getColumn(i).setCellRenderer(cell_renderer);
        }

    }

    // ----------------------------------------------------------------------
    /** Setting the font for various components */
    public void setFont() {
        // Takes no argument, so it overloads Component.setFont(Font) rather than overriding it.
        // The panel's own font is unchanged, and each listed child gets font.
        show_luns_label.setFont(font);
        storage_group_combo.setFont(font);
        luns_panel.setFont(font);
        available_luns_label.setFont(font);

        available_luns_table.setFont(font);

        available_luns_scroll.setFont(font);
        move_right_button.setFont(font);
        move_left_button.setFont(font);
        selected_luns_label.setFont(font);

        selected_luns_table.setFont(font);

        selected_luns_scroll.setFont(font);
    }

    // -------------------------------------------------------------------------
    /**
     * Opens up a Confirm dialog informing about the consequences of the
     * pending add or remove action
     */
    public void applyAction() {
        // description stays empty when action is neither "add" nor "remove".
        String description = "";
        if (action.equals("add")) {
            description = NAV.getProperty("Navisphere.NAV0820");
        } else if (action.equals("remove")) {
            description = NAV.getProperty("Navisphere.NAV0831");
        }

        JFrame jFrame = new JFrame();

        String headerTitle = NAV.getProperty("Navisphere.NAV0644");
        String headerTitle1 = NAV.getProperty("Navisphere.NAV0655");
        String source = "sgLunsPanel";
        String sgName = selected_group.getName();
        String imgPath = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");

        String imgPath1 = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");

        // The confirm dialog receives the group node, its name and this frame, and it is shown by
        // adding it to the applet desktop.
        NavConfirmDialog dialog = new NavConfirmDialog(jFrame, (JPanel) frame.getContentPane(), headerTitle, imgPath, imgPath1, description, headerTitle1, source, sgName,
                selected_group, headerTitle, frame);
        NavMainApplet.desktop.add(dialog);

    }

    /** Shows the result of the action and closes the frame. */
    public void okAction() {
        // The message depends on action. The header wraps the storage system's name between two
        // resource texts.
        String description = "";

        if (action.equals("add")) {
            description = NAV.getProperty("Navisphere.NAV0732");
        } else if (action.equals("remove")) {
            description = NAV.getProperty("Navisphere.NAV0738");
        }

        JFrame jFrame = new JFrame();

        String headerTitle = CommonUtility.getStorageName(selected_group.getStorageId());

        String msgHeader = NAV.getProperty("Navisphere.NAV1224") + headerTitle + NAV.getProperty("Navisphere.NAV0770");
        String imgPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String source = "sgLunsPanel";
        String imgPath1 = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");

        // The result dialog is added to the desktop before the owning frame is disposed.
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(jFrame, (JPanel) frame.getContentPane(), msgHeader, imgPath, imgPath1, description, source, frame);
        NavMainApplet.desktop.add(dialog);
        ((NavStorageGroupFrame) frame).dispose();
    }

    /**
     * Invoked when a user clicks on yes button in the confirm dialog. Applies
     * the pending additions and removals to the tree and then shows the result.
     */
    public void actionYes() {
        // A queued row is added only if it is not the very same Vector object as one in
        // initial_luns. The identity test works because rows taken from available_luns_data are
        // put into initial_luns as the same objects.
        if (!add_vector.isEmpty()) {
            for (int i = 0; i < add_vector.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < initial_luns.size(); j++) {
                    if (add_vector.elementAt(i) == initial_luns.elementAt(j)) {
                        flag = true;
                        break;
                    }
                }
                if (flag == false) {
                    addToTree((Vector) add_vector.elementAt(i));
                }
            }
        }
        // Removals run after all additions, in queue order.
        if (!remove_vector.isEmpty()) {
            for (int i = 0; i < remove_vector.size(); i++) {
                removeFromTree((Vector) remove_vector.elementAt(i));
            }
        }

        // okAction shows the result and disposes the frame, and the frame is disposed once more
        // after it returns.
        okAction();
        ((NavStorageGroupFrame) frame).dispose();
    }

    /** method for thread stop */
    public void stop() {
        // runner must be non-null here. Only the field is cleared; the thread is not interrupted
        // and ends when run returns.
        if (runner.isAlive()) {
            try {
                runner = null;
            } catch (Exception e) {
            }
        }
    }

    /** Waits briefly with a wait cursor, then applies the changes */
    public void run() {
        // The loop runs once: a 3.5 second sleep with the wait cursor on this panel, after which
        // the default cursor is restored.
        int i = 0;
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            while (i < 1) {
                i++;
                Thread.sleep(3500);

            }
            setCursor(Cursor.getDefaultCursor());
            // actionYes runs on the event thread, after the wait and the cursor reset.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    actionYes();
                }
            });
            // stop reads runner, so whoever starts this thread must store it in runner first.
            this.stop();

        } catch (Exception ex) {
            this.stop();
            System.out.println("error in thread is " + ex);

        }
    }

    /** Adds the LUN of the given row to the storage group in the tree and the XML file */
    public void addToTree(Vector v) {

        // v is a row from add_vector, taken from available_luns_data, with the number and its icon
        // in cell 0. The icon picks the mode: the snapshot icon gives "SNAP", the metaLUN icon
        // gives "META", and anything else gives "LUN". The metaLUN test comes second and wins if
        // both match.
        lunMode = "LUN";
        NavTableDAO nameTemp = (NavTableDAO) v.elementAt(0);
        if (nameTemp.getImageUrl() != null && nameTemp.getImageUrl().indexOf("nv_sv") != -1) {
            lunMode = "SNAP";
        }
        if (nameTemp.getImageUrl() != null && nameTemp.getImageUrl().indexOf("nv_metalun") != -1) {
            lunMode = "META";
        }
        NavTreeXmlDAO lunName = null;
        raidDAO = CommonUtility.getObjectById(rootDAO, "RAID");
        NavTreeXmlDAO lunDAOSPA = CommonUtility.getObjectById(rootDAO, "SPA01");
        NavTreeXmlDAO lunDAOSPB = CommonUtility.getObjectById(rootDAO, "SPB01");

        NavTreeXmlDAO snapquoteDAO = CommonUtility.getObjectById(rootDAO, "SNAPSHOTS");
        // lunName was just set to null, so the SPA01 lookup always runs, followed by SPB01 if it
        // fails; number "12" looks for "LUN_12". A found node is cloned into the lunDAO field.
        if (lunName == null) {
            lunName = CommonUtility.getObjectById(lunDAOSPA, "LUN_" + nameTemp.getDisplayString());
        }
        if (lunName == null) {
            lunName = CommonUtility.getObjectById(lunDAOSPB, "LUN_" + nameTemp.getDisplayString());
        }
        if (lunName != null) {
            lunDAO = (NavTreeXmlDAO) lunName.clone();
        }
        NavTreeXmlDAO lunDAOTemp = null;
        // Plain LUNs and metaLUNs go under the group's STORAGELUN node, and snapshots under
        // SNAPNAMES. For SNAP and META, lunDAO is set to the node from SNAPSHOTS or SPA01/SPB01
        // itself rather than a clone, so the renaming below changes that node.
        if (lunMode.equalsIgnoreCase("LUN")) {
            lunDAOTemp = CommonUtility.getObjectById(selected_group, "STORAGELUN");
        } else if (lunMode.equalsIgnoreCase("SNAP")) {
            lunDAOTemp = CommonUtility.getObjectById(selected_group, "SNAPNAMES");
            lunDAO = CommonUtility.getObjectById(snapquoteDAO, "LUN_" + nameTemp.getDisplayString());
        } else if (lunMode.equalsIgnoreCase("META")) {
            lunDAOTemp = CommonUtility.getObjectById(selected_group, "STORAGELUN");
            lunDAO = CommonUtility.getObjectById(lunDAOSPA, "LUN_" + nameTemp.getDisplayString());
            if (lunDAO == null) {
                lunDAO = CommonUtility.getObjectById(lunDAOSPB, "LUN_" + nameTemp.getDisplayString());
            }
        }

        // Obtaining the currently opened frames
        JInternalFrame[] internalFrameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");

        String str = "";
        // str is the name of the group's first child's first child, cut before "[", so that name
        // must contain "[". With no such grandchild, str stays empty.
        if ((selected_group.getChildCount() > 0) && (selected_group.getChildAt(0).getChildCount() > 0)) {
            str = ((NavTreeXmlDAO) selected_group.getChildAt(0).getChildAt(0)).getName().trim();
            str = str.substring(0, str.indexOf("["));
        }

        String lunDetails = lunDAO.getName();

        NavTreeXmlDAO parentRaidGroup = getRAIDGroup(lunDetails);
        String removedString = ";FC";
        // The LUN name's first ";FC" becomes ";" + str + ";FC", so with str "LUN 3", "LUN 5[5;FC"
        // becomes "LUN 5[5;LUN 3;FC". When str has fewer than two characters, the replacement is
        // "]" instead.
        String stringTemp = ";" + str + ";FC";

        if (str.length() < 2) {
            stringTemp = "]";
        }
        String str1 = replaceWord(lunDetails, removedString, stringTemp, false);
        // The name is changed only when it does not already contain the replacement, so adding
        // twice does not insert str twice.
        if (lunDAO.getName().indexOf(stringTemp) == -1) {
            lunDAO.setName(str1);
        }

        lunDetails = lunDAO.getName();
        // Series object id, used in updateLUNValues to pick the XML items whose storageId matches.
        String systemVector = m_seriesNavTreeXmlDAO.getObjectId();
        new NavWarningDialog();
        // The same replacement is applied to every node under rootDAO with this object id, except
        // nodes under a parent named "Private LUNs" or starting with "Component".
        resetLUNStatus(rootDAO, removedString, stringTemp, lunDAO.getObjectId(), false);

        if (internalFrameArray != null) {

            // A clone of lunDAO is inserted at the end of the target node through the tree model,
            // so the tree views are notified of the insert.
            NavTreeXmlDAO valueNode = (NavTreeXmlDAO) lunDAO.clone();
            DefaultTreeModel currentTreeModel = (DefaultTreeModel) ((NavInternalFrame) internalFrameArray[0]).nttp.storageTree.getModel();
            currentTreeModel.insertNodeInto(valueNode, lunDAOTemp, lunDAOTemp.getChildCount());
            // The RAID group node under raidDAO that has the id of the group getRAIDGroup found.
            NavTreeXmlDAO parentRAIDArrayNode = CommonUtility.getObjectById(raidDAO, parentRaidGroup.getObjectId());
            Enumeration parentRaid = null;
            // get all physical disks present in host raid group
            if (!"meta".equals(lunDAO.getType()) && !lunMode.equalsIgnoreCase("SNAP")) {
                // For plain LUNs, clones of the disks under the RAID group's "Disks" child are
                // gathered into diskVector.
                parentRaid = (parentRAIDArrayNode).children();
                for (int i = 0; i < (parentRAIDArrayNode).getChildCount(); i++) {
                    Vector diskVector = new Vector();
                    while (parentRaid.hasMoreElements()) {
                        NavTreeXmlDAO raidDiskDAO = (NavTreeXmlDAO) parentRaid.nextElement();
                        String diskString = raidDiskDAO.getName();
                        if (diskString.equalsIgnoreCase("Disks") && raidDiskDAO.getChildCount() > 0) {
                            for (int j = 0; j < raidDiskDAO.getChildCount(); j++) {
                                diskVector.add(((NavTreeXmlDAO) raidDiskDAO.getChildAt(j)).makeClone(true));
                            }
                        }

                    }
                }
            }
            // if meta lun , getting the component luns
            if ("meta".equals(lunDAO.getType())) {
                // For a metaLUN, the source node's subtree is cloned. With four children the first
                // two go under the inserted node; otherwise only the first does.
                NavTreeXmlDAO lunDAOONE = CommonUtility.getObjectById(lunDAOSPA, "LUN_" + nameTemp.getDisplayString());
                if (lunDAOONE == null) {
                    lunDAOONE = CommonUtility.getObjectById(lunDAOSPB, "LUN_" + nameTemp.getDisplayString());
                }
                NavTreeXmlDAO lunClone = lunDAOONE.makeClone(true);
                if (lunClone.getChildCount() == 4) {
                    NavTreeXmlDAO valueNodelun = (NavTreeXmlDAO) lunClone.getChildAt(0);
                    NavTreeXmlDAO valueNodelun1 = (NavTreeXmlDAO) lunClone.getChildAt(1);
                    currentTreeModel.insertNodeInto(valueNodelun, valueNode, valueNode.getChildCount());
                    currentTreeModel.insertNodeInto(valueNodelun1, valueNode, valueNode.getChildCount());
                } else {

                    NavTreeXmlDAO valueNodelun = (NavTreeXmlDAO) lunClone.getChildAt(0);
                    currentTreeModel.insertNodeInto(valueNodelun, valueNode, valueNode.getChildCount());
                }
            }
            sGroupDAO = (NavTreeXmlDAO) lunDAOTemp.getParent();
            // The group's object id is the insert target. No removal name is passed: removeNode
            // matches it against the groups themselves, so the group's id there removed the group.
            String sgRealName = selected_group.getObjectId();
            // sgName is empty, so addLunNodeToXmlFile skips removeNode and only inserts.
            String sgName = "";

            // Writes the inserted clone into the XML file, in the series with this id, under the
            // element whose id is the group's object id.
            addLunNodeToXmlFile(m_seriesNavTreeXmlDAO.getObjectId(), valueNode, sgRealName, sgName);
            /** call the method to update storageId for lun */
            CommonUtility.updateLunSGIdXML(lunDAO.getObjectId(), "STORAGEGROUP", rootDAO.getSeriesId());
            // Copies the new name into the XML items of this series whose alias matches the part
            // of the name before "[".
            updateLUNValues(lunDetails, systemVector);
            // Each open frame's storage tree is refreshed so the new node shows.
            for (int i = 0; i < internalFrameArray.length; i++) {
                ((NavInternalFrame) internalFrameArray[i]).nttp.storageTree.updateUI();
                ((NavInternalFrame) internalFrameArray[i]).nttp.storageTree.repaint();
            }
        }

    }

    /**
     * Prefix match on name: "LUN 1" also matches "LUN 10". The last match in RAID group order
     * wins, and its parent, the RAID group, is returned.
     */
    public NavTreeXmlDAO getRAIDGroup(String lunDetails) {
        // Returned unchanged, as an empty node, when no LUN matches.
        NavTreeXmlDAO finalDAO = new NavTreeXmlDAO();
        String lunAlias = "";

        lunAlias = lunDetails;
        NavTreeXmlDAO lunDAO = CommonUtility.getObjectById(rootDAO, "RAID");
        Enumeration enum2 = lunDAO.children();
        while (enum2.hasMoreElements()) {
            Enumeration enum3 = ((NavTreeXmlDAO) enum2.nextElement()).children();
            while (enum3.hasMoreElements()) {
                NavTreeXmlDAO lunName = (NavTreeXmlDAO) enum3.nextElement();
                if (lunName.getName().startsWith(lunAlias)) {
                    finalDAO = (NavTreeXmlDAO) lunName.getParent();
                }
            }
        }
        return finalDAO;
    }

    /** updating the lun alias value with actual lun alias name */
    public void updateLUNValues(String lunAlias, String systemVector) {
        try {
            // The alias to find is the text before "[". A name without "[" throws here, and the
            // catch prints the exception without writing the file.
            String aliasTemp = lunAlias.substring(0, lunAlias.indexOf("["));
            DocumentBuilderFactory xmlFactory = DocumentBuilderFactory.newInstance();
            xmlFactory.setIgnoringComments(true);
            xmlFactory.setCoalescing(true);
            xmlFactory.setIgnoringElementContentWhitespace(true);
            xmlFactory.setValidating(false);
            // External general and parameter entities are switched off, so the parser does not
            // load them while reading the file.
            xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder parsebuilder = xmlFactory.newDocumentBuilder();

            String abspath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            // Both paths resolve the same FILE25 resource; the first is read and the second is
            // written.
            String abspathActual = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            Document xmldocument = parsebuilder.parse(new File(abspath));
            NodeList lunList = xmldocument.getElementsByTagName("item");
            NodeList rootList = xmldocument.getElementsByTagName("navisphere");

            // Each item whose storageId equals systemVector, and whose alias matches ignoring case
            // and outer spaces, gets its name set to the full lunAlias. Several items may match,
            // and all of them are changed.
            for (int i = 0; i < lunList.getLength(); i++) {
                Node lunNode = lunList.item(i);
                if (lunNode != null) {
                    NamedNodeMap lunProperties = lunNode.getAttributes();
                    Node lunAliasNode = lunProperties.getNamedItem("alias");
                    Node lunNameNode = lunProperties.getNamedItem("name");
                    Node rootNode = lunProperties.getNamedItem("storageId");
                    // Every item must have storageId, alias and name attributes. A missing one
                    // throws, and the catch then prints it and skips the write.
                    if (rootNode.getNodeValue().equalsIgnoreCase(systemVector)) {
                        if (lunAliasNode.getNodeValue().trim().equalsIgnoreCase(aliasTemp.trim())) {
                            lunNameNode.setNodeValue(lunAlias);

                        }
                    }

                }
            }

            // The whole navisphere element list is written back, whether or not any item changed.
            CommonUtility.updateXML(rootList, abspathActual);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // For adding the new LUN to XML file
    public void addLunNodeToXmlFile(String storageId, NavTreeXmlDAO lunnode, String sgRealName, String sgName) {
        try {

            // sgRealName contains the Storage Group Real Name
            // sgName contains the Storage Group Name.

            DocumentBuilderFactory xmlFactory = DocumentBuilderFactory.newInstance();
            xmlFactory.setIgnoringComments(true);
            xmlFactory.setCoalescing(true);
            xmlFactory.setIgnoringElementContentWhitespace(true);
            xmlFactory.setValidating(false);
            xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The builder and the parsed document are kept in fields and replaced on each call.
            m_docBuilder = xmlFactory.newDocumentBuilder();
            File fTemp = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
            m_document = m_docBuilder.parse(fTemp);
            NodeList nodeList = m_document.getElementsByTagName("navisphere");
            // The navisphere element for this storage id. When none is found nothing is inserted,
            // but the file is still written.
            Node node = CommonUtility.getSelectedRoot(nodeList, storageId);
            // Adding the node to the selected storage system
            if (node != null) {
                // If its in edit mode , remove previous sg and selectgroup
                if ((sgName.trim().length() > 0)) {
                    // Only a non-blank sgName triggers removal of existing entries before the
                    // insert.
                    node = removeNode(node, sgRealName, lunnode, sgName);
                }
                // addNode inserts lunnode under the element whose id equals sgRealName.
                node = addNode(node, sgRealName, lunnode, sgName);
            }
            // The document is written back to the same FILE25 path it was read from.
            CommonUtility.updateXML(nodeList, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Inserts the LUN under the node whose id matches sgRealName, up to three levels deep */
    public Node addNode(Node node, String sgRealName, NavTreeXmlDAO lunnode, String sgName) {

        Node returnNode = null;
        if (node == null) {
            return returnNode;
        }

        NodeList list = node.getChildNodes();
        // The bound is inclusive, but item at the length index returns null, which the null check
        // skips.
        for (int i = 0; i <= list.getLength(); i++) {

            Node nodetest = null;
            if ((nodetest = list.item(i)) != null) {
                NamedNodeMap namedNodeMap = nodetest.getAttributes();
                if ((namedNodeMap != null)
                        && (namedNodeMap.getNamedItem("id") != null)
                        && (namedNodeMap.getNamedItem("id").getNodeValue() != null)
                        && (namedNodeMap.getNamedItem("id").getNodeValue()
                                .equalsIgnoreCase(sgRealName))) {
                    // A match among direct children inserts once and returns immediately.
                    insertXmlNode(nodetest, lunnode);
                    return node;
                }

                NodeList childlist = nodetest.getChildNodes();
                for (int j = 0; j <= childlist.getLength(); j++) {

                    Node childnode = null;
                    // Missing children, and children whose toString text is one character or less,
                    // are skipped.
                    if (((childnode = childlist.item(j)) == null)
                            || (childnode.toString().trim().length() <= 1)) {
                        continue;
                    }

                    namedNodeMap = childnode.getAttributes();
                    if ((namedNodeMap != null)
                            && (namedNodeMap.getNamedItem("id") != null)
                            && (namedNodeMap.getNamedItem("id").getNodeValue() != null)
                            && (namedNodeMap.getNamedItem("id").getNodeValue()
                                    .equalsIgnoreCase(sgRealName))) {
                        insertXmlNode(childnode, lunnode);
                        // A match at the second or third level ends only the loop it is in, so the
                        // search continues over the remaining nodes, and another element with the
                        // same id would also receive an entry.
                        break;
                    }

                    NodeList childlist1 = childnode.getChildNodes();

                    for (int k = 0; k <= childlist1.getLength(); k++) {

                        Node childnode1 = null;
                        if ((childnode1 = childlist1.item(k)) != null
                                && childnode1.toString().trim().length() > 1) {

                            namedNodeMap = childnode1.getAttributes();
                            if ((namedNodeMap != null)
                                    && (namedNodeMap.getNamedItem("id") != null)
                                    && (namedNodeMap.getNamedItem("id")
                                            .getNodeValue() != null)
                                    && (namedNodeMap.getNamedItem("id")
                                            .getNodeValue()
                                            .equalsIgnoreCase(sgRealName))) {
                                insertXmlNode(childnode1, lunnode);
                                break;

                            }
                        }
                    }
                }
            }

        }

        // Returns the storage element that was passed in, or null when it was null.
        return node;
    }

    /**
     * Builds the new XML entry from the matched element and appends it under that element's last
     * STORAGELUN child, or its last SNAPNAMES child in SNAP mode, or under the element itself when
     * it has neither. lunMode must already be set.
     */
    private Node insertXmlNode(Node node, NavTreeXmlDAO lunNode) {

        String iconValue = "";
        // A shallow clone of the matched element copies its attributes but not its children, and
        // it serves as the template for the new entry.
        Node selectedNod = node.cloneNode(false);
        NodeList nodeList = node.getChildNodes();
        Node n = null;
        // The new entry goes under the STORAGELUN child when there is one
        for (int i = 0; i < nodeList.getLength(); i++) {
            n = nodeList.item(i);
            NamedNodeMap pro = n.getAttributes();
            if (pro != null && (pro.getNamedItem("id") != null)
                    && (pro.getNamedItem("id").getNodeValue() != null)
                    && (pro.getNamedItem("id").getNodeValue()
                            .equalsIgnoreCase(lunMode.equalsIgnoreCase("SNAP") ? "SNAPNAMES" : "STORAGELUN"))) {
                // The last child with id STORAGELUN (SNAPNAMES for a snapshot) becomes the parent of the new entry. When
                // there is none, the entry goes under the matched node itself.
                node = n;
            }
        }

        // Only attributes the template already has are overwritten; none are added. id gets the
        // LUN's object id, and name gets its name.
        NamedNodeMap properties = selectedNod.getAttributes();
        if (properties.getNamedItem("id") != null) {
            properties.getNamedItem("id").setNodeValue(lunNode.getObjectId());
        }
        if (properties.getNamedItem("name") != null) {
            properties.getNamedItem("name").setNodeValue(lunNode.getName());
        }
        if (properties.getNamedItem("name") != null
                && properties.getNamedItem("name").getNodeValue() != null) {

            // Names containing "Hot Spare" get a fixed hot-spare icon path; all others get the
            // LUN's raw icon. The same value goes into icon, openIcon and closeIcon.
            if (properties.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1) {

                iconValue = "images\\tree\\nv_hotspare1.gif";

            } else {
                iconValue = lunNode.getRawIcon();
            }

            properties.getNamedItem("name").setNodeValue(lunNode.getName());
        }

        if (properties.getNamedItem("icon") != null) {
            properties.getNamedItem("icon").setNodeValue(iconValue);
        }
        if (properties.getNamedItem("openIcon") != null) {
            properties.getNamedItem("openIcon").setNodeValue(iconValue);
        }
        if (properties.getNamedItem("closeIcon") != null) {
            properties.getNamedItem("closeIcon").setNodeValue(iconValue);
        }

        if (properties.getNamedItem("popupid") != null) {
            properties.getNamedItem("popupid").setNodeValue(lunNode.getPopupId());
        }

        if (properties.getNamedItem("parent_id") != null) {
            // parent_id takes the LUN's storage id, and popupid takes its popup id.
            properties.getNamedItem("parent_id").setNodeValue(lunNode.getStorageId());
        }

        // The entry is appended after the parent's existing children.
        node.appendChild(selectedNod);

        return node;
    }

    /** Removes the existing entries whose id matches selectedSGName */
    public Node removeNode(Node node, String sgRealName, NavTreeXmlDAO lunnode, String selectedSGName) {

        Node returnNode = null;
        if (node == null) {
            return returnNode;
        }

        // Looks two levels below node. A grandchild whose id equals selectedSGName is removed.
        // Otherwise, a great-grandchild with that id is removed when its parent's name starts with
        // the NAV1300 text.
        NodeList list = node.getChildNodes();

        try {
            for (int i = 0; i < list.getLength(); i++) {

                Node nodetest = null;
                if ((nodetest = list.item(i)) != null) {
                    NodeList childlist = nodetest.getChildNodes();

                    for (int j = 0; j < childlist.getLength(); j++) {
                        Node childnode = null;
                        if ((childnode = childlist.item(j)) != null) {
                            if (childnode.toString().trim().length() > 1) {
                                NamedNodeMap pro1 = childnode.getAttributes();
                                // An element with no id or name attribute throws
                                // NullPointerException. The empty catch then ends the whole scan
                                // silently and returns node with whatever removals were already
                                // made.
                                if (pro1.getNamedItem("id").getNodeValue() != null
                                        && pro1.getNamedItem("id")
                                                .getNodeValue()
                                                .equalsIgnoreCase(selectedSGName)) {
                                    nodetest.removeChild(childnode);
                                    // The loop breaks right after removeChild, because the live
                                    // NodeList shifts once a child is removed.
                                    break;
                                }
                                NodeList childlist1 = childnode.getChildNodes();
                                NamedNodeMap properties = childnode.getAttributes();

                                String sgName1 = "";
                                if (properties.getNamedItem("name")
                                        .getNodeValue() != null) {
                                    sgName1 = properties.getNamedItem("name")
                                            .getNodeValue();
                                }
                                for (int k = 0; k < childlist1.getLength(); k++) {
                                    Node childnode1 = null;
                                    if ((childnode1 = childlist1.item(k)) != null) {
                                        if (childnode1.toString().trim()
                                                .length() > 1) {
                                            NamedNodeMap pro11 = childnode1.getAttributes();
                                            if (pro11.getNamedItem("id")
                                                    .getNodeValue() != null
                                                    && pro11.getNamedItem("id")
                                                            .getNodeValue()
                                                            .equalsIgnoreCase(
                                                                    selectedSGName)
                                                    && sgName1
                                                            .trim()
                                                            .startsWith(
                                                                    NAV.getProperty("Navisphere.NAV1300"))) {
                                                childnode.removeChild(childnode1);
                                                break;
                                            }
                                        }
                                    }
                                }// for k
                            }
                        }
                    }// for j

                }// if nodetest !=null

            }// for i
        } catch (Exception ex) {
        }
        return node;
    }

    /** Removes the LUN or snapshot of the given row from the storage group */
    public void removeFromTree(Vector v) {
        lunMode = "LUN";
        // v comes from remove_vector. From moveLeft it holds the id and then the name. From
        // removefromTable it is an available row, with the number and icon in cell 0 and the name
        // in cell 1.
        NavTableDAO nameTemp = (NavTableDAO) v.elementAt(0);
        NavTableDAO nameTemp1 = (NavTableDAO) v.elementAt(1);
        Enumeration enum2;
        String lunNum = nameTemp.getDisplayString();
        strsnapName = nameTemp1.getDisplayString();
        // A metaLUN icon on cell 0 adds "_meta", so "5" looks for object id "LUN_5_meta".
        if (nameTemp.getImageUrl() != null && nameTemp.getImageUrl().indexOf("nv_metalun") != -1) {
            lunNum = lunNum + "_meta";
        }
        // Snapshot rows from the selected table carry "N/A" as their id. The SNAPNAMES child whose
        // alias equals the name gives the number after "_" in its object id, and switches the mode
        // to "SNAP".
        if ((strsnapName != null) && lunNum.equals("N/A")) {
            NavTreeXmlDAO sgDAOSNAP = CommonUtility.getObjectById(selected_group, "SNAPNAMES");
            Enumeration snapenum2 = sgDAOSNAP.children();
            while (snapenum2.hasMoreElements()) {
                NavTreeXmlDAO snaplun = (NavTreeXmlDAO) snapenum2.nextElement();
                if (snaplun.getAliasName().equals(strsnapName)) {
                    String lunId = snaplun.getObjectId();
                    lunNum = lunId.substring(lunId.indexOf("_") + 1, lunId.length());
                    lunMode = "SNAP";
                }
            }
        }
        JInternalFrame[] internalFrameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // Every node under the group, depth first, is compared with "LUN_" plus the number.
        // lunMode is compared with == here; it is only ever assigned the literals "LUN", "SNAP" or
        // "META", and equal string literals are the same interned object, so the test behaves like
        // equals.
        enum2 = selected_group.depthFirstEnumeration();
        while (enum2.hasMoreElements()) {
            NavTreeXmlDAO stDAO = (NavTreeXmlDAO) enum2.nextElement();
            String currentString = stDAO.getObjectId();
            if (currentString.trim().equalsIgnoreCase("LUN_" + lunNum)
                    && stDAO.getAliasName().equals(strsnapName) && lunMode == "SNAP") {

                if (internalFrameArray != null) {
                    // str becomes ";" plus the first LUN name before "[". resetLUNStatus with
                    // isRemove true replaces its first occurrence with nothing, so "LUN 5[5;LUN
                    // 3;FC" with ";LUN 3" gives back "LUN 5[5;FC", undoing addToTree's renaming.
                    String str = "";
                    if ((selected_group.getChildCount() > 0) && (selected_group.getChildAt(0).getChildCount() > 0)) {
                        str = ((NavTreeXmlDAO) selected_group.getChildAt(0).getChildAt(0)).getName();
                        str = str.substring(0, str.indexOf("["));
                        str = ";" + str.trim();
                    }
                    String removedString = "";

                    resetLUNStatus(rootDAO, str, removedString, stDAO.getObjectId(), true);

                    DefaultTreeModel currentTreeModel = (DefaultTreeModel) ((NavInternalFrame) internalFrameArray[0]).nttp.storageTree.getModel();
                    // A snapshot is only taken out of the tree model; the XML file is not
                    // rewritten for it.
                    currentTreeModel.removeNodeFromParent(stDAO);

                }
                continue;
            }
            if (currentString.trim().equalsIgnoreCase("LUN_" + lunNum) && lunMode != "SNAP") {
                String removedString1 = "";
                if (internalFrameArray != null) {
                    if ((selected_group.getChildCount() > 0) && (selected_group.getChildAt(0).getChildCount() > 0)) {
                        String str = ((NavTreeXmlDAO) selected_group.getChildAt(0).getChildAt(0)).getName();
                        str = str.substring(0, str.indexOf("["));
                        removedString1 = ";" + str.trim();
                    }
                    String removedString = "";

                    // Same renaming as in the snapshot case. Then the node leaves the tree model,
                    // its name is written to the matching XML items, CommonUtility removes it from
                    // the group, and its XML status becomes "bound".
                    resetLUNStatus(rootDAO, removedString1, removedString, stDAO.getObjectId(), true);
                    DefaultTreeModel currentTreeModel = (DefaultTreeModel) ((NavInternalFrame) internalFrameArray[0]).nttp.storageTree.getModel();
                    currentTreeModel.removeNodeFromParent(stDAO);
                    updateLUNValues(stDAO.getName(), m_seriesNavTreeXmlDAO.getObjectId());
                    new CommonUtility().removeLunFromStorageGroup(selected_group, stDAO, lunMode);
                    CommonUtility.updateLunSGIdXML("LUN_" + lunNum, "bound", rootDAO.getSeriesId());
                }
            }

        }

        // Each open frame's storage tree is repainted, even when nothing matched.
        for (int i = 0; internalFrameArray != null && i < internalFrameArray.length; i++) {

            ((NavInternalFrame) internalFrameArray[i]).nttp.storageTree.repaint();
        }
    }

    /**
     * str is the text to find and removedString its replacement: addToTree passes ";FC" and the
     * longer text, while removeFromTree passes the group text and "". A child is considered only
     * when its storage id equals that of the node being walked and its object id equals idDAO
     * ignoring case.
     */
    public void resetLUNStatus(NavTreeXmlDAO root, String str, String removedString, String idDAO, boolean isRemove) {
        NavTreeXmlDAO temp = null;
        if (root != null) {

            Enumeration enum1 = root.children();
            while (enum1.hasMoreElements()) {
                String replacessString;
                temp = (NavTreeXmlDAO) enum1.nextElement();
                if ((temp != null) && (temp.getStorageId() != null) && (temp.getStorageId().equalsIgnoreCase(root.getStorageId()))) {
                    if (temp.getObjectId() != null && temp.getObjectId().equalsIgnoreCase(idDAO)) {
                        // Nodes whose parent is named "Private LUNs" or starts with "Component"
                        // keep their names.
                        if (!((NavTreeXmlDAO) temp.getParent()).getName().startsWith("Component")
                                && !((NavTreeXmlDAO) temp.getParent()).getName().equals("Private LUNs")) {

                            replacessString = temp.getName();
                            replacessString = replaceWord(replacessString, str, removedString, false);
                            // A removal always sets the new name. An add sets it only if the name
                            // does not yet contain the replacement, which keeps a repeated add
                            // from doubling it.
                            if (isRemove) {
                                temp.setName(replacessString);
                            } else {
                                if (temp.getName().indexOf(removedString) == -1) {
                                    temp.setName(replacessString);
                                }
                            }
                        }

                    }
                }
                // Recursion goes into every child that has children, whether or not that child
                // matched.
                if ((temp.getChildCount()) > 0) {
                    resetLUNStatus(temp, str, removedString, idDAO, isRemove);
                }

            }
        }
    }

    /*
     * Replaces the first occurrence of replaceThis in origString with withThis
     */
    static String replaceWord(String origString, String replaceThis, String withThis, boolean bool) {

        // Replaces the first occurrence only, so replaceWord("A[1;FC", ";FC", ";B;FC", false)
        // gives "A[1;B;FC". The index is searched in the trimmed text. An empty replaceThis is
        // found at 0, so withThis is put in front; with both empty the text comes back unchanged.
        int index = origString.trim().indexOf(replaceThis);
        if (index < 0) {

            return origString;
        }
        String startString = origString.substring(0, index);
        // When replacing "[", a ";" just before it is dropped too, so "x;[y" with "" gives "xy".
        if (startString.endsWith(";") && replaceThis.equalsIgnoreCase("[")) {
            startString = startString.substring(0, startString.length() - 1);
        }

        String endString = origString.substring(index + replaceThis.length());

        return startString + withThis + endString;
    }

    /**
     * Rows for metaLUNs found under the storage node for the group's storage id, in the layout
     * name, id with metaLUN icon, size; getAvailableData swaps the first two cells.
     */
    public Vector getAvailableMetaLuns() {

        Vector currentVector = new Vector();
        String storageId = selected_group.getStorageId();

        // Searches depth first. Object ids ending in "meta" and not starting with "component"
        // (case-sensitive) are treated as metaLUNs.
        Enumeration enum1 = (CommonUtility.getObjectById(rootDAO, storageId)).depthFirstEnumeration();
        while (enum1.hasMoreElements()) {
            NavTreeXmlDAO temp1 = (NavTreeXmlDAO) enum1.nextElement();
            if (temp1.getObjectId() != null && temp1.getObjectId().endsWith("meta") && !temp1.getObjectId().startsWith("component")) {
                Vector v = new Vector();
                String valueNodeLunId = temp1.getObjectId();
                // lunId is the text after the first "_", and id is the part of lunId before its
                // next "_": "LUN_5_meta" gives lunId "5_meta" and id "5". An object id with only
                // one "_" throws here.
                String lunId = valueNodeLunId.substring(valueNodeLunId.indexOf("_") + 1, valueNodeLunId.length());
                String lunNumber = temp1.getName();
                String id = lunId.substring(0, lunId.indexOf("_"));
                String sid = rootDAO.getSeriesId();
                Vector dataVector1 = new Vector();
                dataVector1.add(id);

                CommonUtility commonUtility = new CommonUtility();
                // The size comes from the first element that CommonUtility.getLunSizeData returns
                // for this series and the single id.
                Vector lun_details = commonUtility.getLunSizeData(sid, dataVector1);
                String capacity = lun_details.elementAt(0).toString();
                NavTableDAO lunNumberTemp = new NavTableDAO();
                lunNumberTemp.setDisplayString(lunNumber);
                NavTableDAO lunID = new NavTableDAO();
                lunID.setDisplayString(lunId);
                lunID.setImageUrl("/images/metalun/nv_metalun.gif");
                NavTableDAO sizeTemp = new NavTableDAO();
                sizeTemp.setDisplayString(capacity);
                v.add(lunNumberTemp);
                v.add(lunID);
                v.add(sizeTemp);
                currentVector.add(v);
            }
        }
        return currentVector;
    }

    /**
     * Rows for snapshots in the layout alias, number with snapshot icon, NAV0384 text;
     * getAvailableData swaps the first two cells.
     */
    public Vector getAvailableSnapshot() {

        String storageId = selected_group.getStorageId();
        Vector currentVector = new Vector();

        // Finds each SNAPVIEW node under the storage node, then each SNAPNAMES node beneath it,
        // and makes a row for each direct child.
        Enumeration enum1 = (CommonUtility.getObjectById(rootDAO, storageId)).depthFirstEnumeration();
        while (enum1.hasMoreElements()) {
            NavTreeXmlDAO temp1 = (NavTreeXmlDAO) enum1.nextElement();
            if (temp1.getObjectId() != null && temp1.getObjectId().equalsIgnoreCase("SNAPVIEW")) {
                Enumeration enum2 = temp1.depthFirstEnumeration();
                while (enum2.hasMoreElements()) {
                    NavTreeXmlDAO snapTemp = (NavTreeXmlDAO) enum2.nextElement();
                    if (snapTemp.getObjectId() != null && snapTemp.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
                        for (Enumeration snapeNum = snapTemp.children(); snapeNum.hasMoreElements();) {
                            NavTreeXmlDAO snapvalue = (NavTreeXmlDAO) snapeNum.nextElement();
                            Vector v = new Vector();
                            String objectId = snapvalue.getObjectId();
                            // The number is the text after the first "_" of the object id.
                            String lunNumber = objectId.substring(objectId.indexOf("_") + 1, objectId.length());
                            String alias = snapvalue.getAliasName();
                            // Children whose alias is "Reserved Snapshots", ignoring case, are
                            // left out.
                            if (!alias.equalsIgnoreCase("Reserved Snapshots")) {
                                NavTableDAO snapNumber = new NavTableDAO();
                                snapNumber.setDisplayString(alias);
                                NavTableDAO snapLun = new NavTableDAO();
                                snapLun.setDisplayString(lunNumber);
                                snapLun.setImageUrl("/images/tree/nv_sv.gif");
                                NavTableDAO capacity = new NavTableDAO();
                                capacity.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
                                v.add(snapNumber);
                                v.add(snapLun);
                                v.add(capacity);
                                currentVector.add(v);
                            }
                        }
                    }
                }
            }
        }

        return currentVector;

    }

    // --------------------------------------------------------------------------------------------------------------------
    class NodeSelectionListener extends MouseAdapter {
        /**
         * Tree whose clicks are handled, which is the panel's CheckTree.
         */
        JTree tree;

        NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }

        public void mouseClicked(MouseEvent e) {

            int x = e.getX();
            int y = e.getY();
            // A click outside any row gives -1, for which getPathForRow returns null, so the click
            // is ignored.
            int row = tree.getRowForLocation(x, y);
            TreePath path = tree.getPathForRow(row);
            if (path != null) {
                NavCheckNode node = (NavCheckNode) path.getLastPathComponent();
                // The clicked node's check mark is flipped before anything else happens.
                boolean isSelected = !(node.isSelected());
                node.setSelected(isSelected);
                // Only DIG_IN_SELECTION nodes move rows. Checking expands the path, which inserts
                // child rows, and then moveRight adds a row; unchecking removes the row, and
                // collapsing then removes the child rows. moveRight and removefromTable act on the
                // tree's last selected node, not on the clicked path.
                if (node.getSelectionMode() == NavCheckNode.DIG_IN_SELECTION) {

                    if (isSelected) {
                        tree.expandPath(path);
                        moveRight();
                    } else {
                        removefromTable(false);
                        tree.collapsePath(path);
                    }
                }
                ((DefaultTreeModel) tree.getModel()).nodeChanged(node);

                // Clicking the root row redraws the whole tree.
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }

                // A double click clears the selection of the path closest to the pointer.
                if (e.getClickCount() > 1) {
                    TreePath tPath = tree.getClosestPathForLocation(x, y);
                    tree.removeSelectionPath(tPath);
                }
            }
        }
    }

}
