package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneCheckRenderer;
import com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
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

/**
 * Runs as an internal frame on NavMainApplet.desktop. Every listener below is an inner or
 * anonymous class that reads and writes the instance fields directly, so the tables, vectors and
 * per-LUN fields act as shared state rather than values passed between methods.
 */
public class NavCloneFeaturePropertiesTreeView extends NavStandardInternalFrame
{
    private JPanel m_jpanlMain = new JPanel();
    private GridBagLayout m_gblayoutMain = new GridBagLayout();
    private JPanel m_jpnlLunMain = new JPanel();
    private JPanel m_jpnlLunCloneMain = new JPanel();
    private JPanel m_jpnlRestore = new JPanel();
    private JPanel m_jpnlButtons = new JPanel();
    private JPanel m_jpnlRemBtn = new JPanel();
    private GridBagLayout m_gblayoutLunMain = new GridBagLayout();
    private Border m_bdrClone;
    private TitledBorder m_tbdrClone;
    private GridBagLayout m_gblayoutRestore = new GridBagLayout();
    private GridBagLayout m_gblayoutButtons = new GridBagLayout();
    private JPanel m_jpnlAvailable = new JPanel();
    private JPanel m_jpnlAvailButtons = new JPanel();
    private JPanel m_jpnlCloneLuns = new JPanel();
    private GridBagLayout m_gblayoutAvailable = new GridBagLayout();
    private GridBagLayout m_gblayoutAvailBut = new GridBagLayout();
    private GridBagLayout m_gblayoutClone = new GridBagLayout();
    private TitledBorder m_tbdrRestore;
    private TitledBorder m_tbdrClonePrivate;
    private TitledBorder m_tbdrAvailablelun;
    private JCheckBox m_jchkRestore = new JCheckBox();
    private JLabel m_jlblAvailable = new JLabel();
    private JScrollPane m_jscrlAvailable = null;
    private JScrollPane m_jscrlCloneLuns = null;
    protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
    /**
     * Column headers of the upper table; createAvailableLUNsTable adds two entries, matching the
     * two cells of every placeholder row it builds.
     */
    private Vector m_vecAvailableLunsCol = new Vector();
    /**
     * Rows of free LUNs built by getAvailableLuns; each row is a Vector of three NavTableDAO cells
     * holding name, capacity and drive type, which moveRight reads by index 0 to 2. The upper
     * table does not display this vector; moveRight matches the selected tree node against it by
     * name.
     */
    private Vector m_vecAvailableLunsData = new Vector();
    private JTable m_jtblAvailableLuns = null;
    /**
     * Three headers of the lower table, added in createClonePrivateLUNsTable.
     */
    private Vector m_vecCloneLunsCol = new Vector();
    /**
     * Rows of the lower table, shaped like the rows of m_vecAvailableLunsData. The OK handler
     * counts these rows and updatePanel reads the name cell of each, so a new pair needs exactly
     * two rows here.
     */
    private Vector m_vecCloneLunsData = new Vector();
    private JTable m_jtblCloneLuns = null;
    private NavTableModel m_availaLunsNavTableModel = null;
    /**
     * Model of the lower table, created in createClonePrivateLUNsTable from m_vecCloneLunsData and
     * the three headers; addDataToAvailableLuns removes rows through it.
     */
    private NavTableModel m_cloneNavTableModel = null;
    /**
     * Location of this class file, used as the base against which CommonUtility.getBaseFilePath
     * resolves every icon and XML path.
     */
    private URL m_url = null;
    /**
     * Storage system node passed to the constructor; lookups by object id such as RAID, SNAPCLONE
     * and LunFolders start from it. It is assigned only after jbInit returns, so nothing that runs
     * during construction reads it.
     */
    private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
    /**
     * Check tree shown as the row header of the upper table; it is the JTree that getTree builds
     * and also stores in the static tree field.
     */
    protected JTree CheckTree;
    /**
     * Static, so this field holds the tree built by the most recently created instance, and every
     * instance sees that one.
     */
    static JTree tree;
    /**
     * Header and data rows parsed from the LUN table XML in getTree; dataVector is filtered in
     * place there and each kept row gains an extra name cell.
     */
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();

    Vector userRawVector = new Vector();
    private String m_strStorageName = null;
    private JLabel m_jlblCloneLuns = new JLabel();
    private JButton m_jbtnRight = new JButton();
    private JButton m_jbtnLeft = new JButton();
    private JButton m_jbtnHelp = new JButton();
    private JButton m_jbtnCancel = new JButton();
    private JButton m_jbtnApply = new JButton();
    private JButton m_jbtnOk = new JButton();
    private JButton m_jbtnRemove = new JButton();
    private JPanel m_jpnlButtonChild = new JPanel();
    /**
     * Last list of name cells loaded; getAvailableLuns and getAvailableCloneLuns each replace it
     * before walking it.
     */
    private Vector m_vecFreeLuns = null;
    /**
     * Scratch holder for the capacity text of the LUN currently being formatted by
     * getAvailableLuns or getAvailableCloneLuns.
     */
    private String m_strCapacity = "";
    /**
     * Name cells collected by the last LUN list lookup. getFreeLuns() and getClonePrivateLuns
     * replace it with a new Vector, while getFreeLuns(String) appends id cells to whichever Vector
     * it currently holds.
     */
    private Vector m_vecLunIdAvailble = null;
    private Vector m_vecLunIdDropDownLun = null;
    /**
     * Storage root passed to NavGetLunSize for capacity lookups. getFreeLuns and
     * getClonePrivateLuns set it from the tree selection before any capacity is read, which is how
     * the data loading inside jbInit works before m_selectedNavTreeXmlDAO is assigned.
     */
    private NavTreeXmlDAO l_rootNavTreeXmlDAO = null;
    private Vector m_vecDriveType = null;
    /**
     * Resource lookup for every visible string; initResources has to run before the first
     * getProperty call, which is why the constructor calls it first.
     */
    NAVLanguage NAV = new NAVLanguage();
    NavTreeXmlDAO storageDAO = null;
    /**
     * Created in the constructor before jbInit runs, because jbInit applies it to every border
     * title, label and button.
     */
    Font font;
    boolean mirrored;
    public Thread runner = null;
    /**
     * Confirm dialog created by promoteMiror; run sets the wait cursor on it, so run can only be
     * called after promoteMiror has created it.
     */
    NavConfirmDialog dialog = null;
    /**
     * Names of the LUNs in the new pair. The OK handler clears it and refills it from the lower
     * table before calling promoteMiror, which copies its first two entries into the confirm
     * message.
     */
    Vector display_luns = new Vector();
    String[] ss = new String[2];
    /**
     * Working state for one LUN at a time. updatePanel sets lunId and raidType and creates a fresh
     * LunDAO, constructTreeNodeForClone fills LunDAO from them, and addToSPABPrivateLuns then
     * reads LunDAO and lunId. Called in any other order, these methods read the values left by the
     * previous LUN.
     */
    NavTreeXmlDAO LunDAO = null;
    String lunId = "";
    String raidType = "";
    /**
     * Writes node insertions and LUN status changes to the XML files behind the storage tree;
     * every tree edit in this class is followed by a call on it.
     */
    NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();
    NavTreeXmlDAO i_navTreeXmlDAO = new NavTreeXmlDAO();
    CommonUtility m_commonUtility = new CommonUtility();
    /**
     * Storage id of the selected system. constructTreeNodeForClone writes the new LUN status only
     * when it equals F3 or F4.
     */
    private String m_strSeriesID = "";
    private int flagforlun = 0;
    DocumentBuilderFactory dbf = null;
    DocumentBuilder db = null;
    Document doc = null;
    /**
     * Receives a copy of each new clone private LUN through addToRaidPrivateLuns in
     * addToSPABPrivateLuns.
     */
    NavConfigReservedLUNPanel navConfigReservedLunPanel = new NavConfigReservedLUNPanel();
    /**
     * Id cells of the free LUNs. getFreeLuns appends them in the same order as the name cells, so
     * entry i here is the id of the LUN at index i of the name list that getAvailableLuns walks.
     */
    Vector availableId = new Vector();
    /**
     * Id cells of the clone private LUNs; getClonePrivateLuns keeps them index-aligned with the
     * name list it returns.
     */
    Vector availableCloneId = new Vector();
    /**
     * Set by Remove. When the lower table is empty, the OK handler asks for confirmation only if
     * this is true.
     */
    boolean state_changed = false;
    /**
     * One entry per removed row, each a Vector whose first element is the removed LUN's name cell;
     * actionYes passes each entry to removeFromTree.
     */
    Vector remove_vector = new Vector();
    /**
     * Name cells of the LUNs that were clone private when the frame opened. The OK handler uses it
     * to refuse a pair that reuses one of them and to choose the confirm message. It is the same
     * Vector object that getClonePrivateLuns returned.
     */
    Vector CloneAvailableVec = new Vector();
    /**
     * Neighbour nodes recorded by getLunPosition and getPositionForSAPB: the LUN before which the
     * new node was placed, or the last child when it went to the end.
     */
    NavTreeXmlDAO lunIdPosDAO = null;
    NavTreeXmlDAO lunSPBPosDAO = null;
    NavTreeXmlDAO lunSPAPosDAO = null;


    /**
     * Builds the whole frame, including loading both LUN lists, then titles it with the storage
     * system name. Any exception during the build is printed and the constructor still completes,
     * so a half-built frame can be returned.
     */
    public NavCloneFeaturePropertiesTreeView(String title,
                                             NavTreeXmlDAO StorageObj)

    {
        // Resources are loaded first because the font on the next line and every label built in
        // jbInit are looked up by key.
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
        try
        {
            // jbInit needs font but not the storage node, since its data loading takes the storage
            // root from the current tree selection.
            jbInit();
            // Set again after jbInit, so the frame icon and later paths resolve against this class
            // whatever the loading methods left in m_url.
            m_url = this.getClass().getResource(
                    "NavCloneFeaturePropertiesTreeView.class");
            this.setTitle(title);
            this.m_selectedNavTreeXmlDAO = StorageObj;
            storageDAO = StorageObj;
           
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
                                                                          "/images/tree/nv_sancopysession.gif")));
            // Name and storage id come from the passed node. The title set above is then replaced
            // by the name followed by the given title, so a title " - Clone" with the name
            // "Array1" becomes "Array1 - Clone".
            m_strStorageName = m_selectedNavTreeXmlDAO.getName();
            m_strSeriesID =     m_selectedNavTreeXmlDAO.getStorageId();
            this.setTitle(m_strStorageName + title);
            System.out.println("******dd****");
            // Sets a fixed size of 500 by 460 and uses it as the preferred size and also as the
            // minimum size.
            this.setSize(500, 460);
            this.setPreferredSize(new Dimension(500, 460));
            this.setMinimumSize(this.getPreferredSize());
            this.setIconifiable(true);
            this.setMaximizable(true);
            this.setClosable(true);
            this.setResizable(true);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates the borders, buttons and listeners, then places the panels with GridBagLayout. Both
     * tables are built inside this method, by createAvailableLUNsTable and
     * createClonePrivateLUNsTable during layout. Any step that touches a table field therefore has
     * to come after those two calls.
     */
    private void jbInit() throws Exception
    {
        this.m_bdrClone = BorderFactory.createEmptyBorder();
        m_tbdrClone = new TitledBorder(m_bdrClone, "Clone Private LUNs");
        m_tbdrClone.setTitleFont(font);
        m_tbdrAvailablelun = new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                              NAV.getProperty("Navisphere.NAV0266"));
        m_tbdrAvailablelun.setTitleFont(font);
        m_tbdrRestore = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)),
                                         NAV.getProperty("Navisphere.NAV0120"));
        m_tbdrRestore.setTitleFont(font);
        m_tbdrClonePrivate = new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                              NAV.getProperty("Navisphere.NAV0282"));
        m_tbdrClonePrivate.setTitleFont(font);
        m_jpanlMain.setLayout(m_gblayoutMain);
        m_jpnlLunMain.setLayout(m_gblayoutLunMain);
        m_jpnlLunMain.setBorder(m_tbdrAvailablelun);
        // Both titled panels share one GridBagLayout instance; this works because GridBagLayout
        // stores constraints per component, not per container.
        m_jpnlLunCloneMain.setLayout(m_gblayoutLunMain);
        m_jpnlLunCloneMain.setBorder(m_tbdrClonePrivate);
        m_jpnlRestore.setLayout(m_gblayoutRestore);
        m_jpnlButtons.setLayout(m_gblayoutButtons);
        m_jpnlAvailable.setLayout(m_gblayoutAvailable);
        m_jpnlAvailButtons.setLayout(m_gblayoutAvailBut);
        m_jpnlCloneLuns.setLayout(m_gblayoutClone);
        m_jpnlRestore.setBorder(m_tbdrRestore);
        m_jchkRestore.setText(NAV.getProperty("Navisphere.NAV0090"));
        m_jchkRestore.setFont(font);
        m_jchkRestore.setSelected(true);
        m_jlblAvailable.setText(NAV.getProperty("Navisphere.NAV0266"));
        m_jlblAvailable.setFont(font);
        m_jlblCloneLuns.setToolTipText("");
        m_jlblCloneLuns.setText(NAV.getProperty("Navisphere.NAV0282"));
        m_jlblCloneLuns.setFont(font);
        m_jbtnRight.setVerifyInputWhenFocusTarget(true);
        m_jbtnRight.setMaximumSize(new Dimension(60, 25));
        m_jbtnRight.setMinimumSize(new Dimension(60, 25));
        m_jbtnRight.setPreferredSize(new Dimension(60, 25));
        m_jbtnRight.setActionCommand("");
        // Assigned here as well as in the constructor. The constructor sets m_url only after
        // jbInit returns, and the arrow icons below need it now.
        m_url = this.getClass().getResource(
                "NavCloneFeaturePropertiesTreeView.class");
        // The right arrow starts disabled with its off icon, and addDataToClonePrivateLuns returns
        // it to that state after each move.
        m_jbtnRight.setEnabled(false);
        m_jbtnRight.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
                                                                        "/images/general/nv_forwardoff.gif")));
        // Moves the selected upper rows into the lower table through the count-checked
        // addDataToClonePrivateLuns, then disables Apply.
        m_jbtnRight.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                addDataToClonePrivateLuns();
                m_jbtnApply.setEnabled(false);
            }
        });
        m_jbtnRight.setText("");
        // Remove starts disabled. NavCloneSelectionListener enables it when a lower row is
        // selected, and removeSelectedClonePrivateLuns disables it again after removing.
        m_jbtnRemove.setEnabled(false);
        m_jbtnRemove.setText("Remove");
        m_jbtnRemove.setFont(font);
        m_jbtnRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               
                removeSelectedClonePrivateLuns();
            }
        });
        m_jbtnHelp.setMnemonic('H');
        m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setFont(font);
        // Help only constructs a NavHelpNavigator and keeps no reference, so whatever is shown is
        // up to that class.
        m_jbtnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                NavHelpNavigator helpNavigator = new NavHelpNavigator();
            }
        });
        m_jbtnCancel.setMnemonic('C');
        m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setFont(font);
        m_jbtnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel writes nothing to the tree or XML. It takes the frame off the desktop,
                // revalidates and repaints the desktop so the area the frame covered is redrawn,
                // moves focus on, and then disposes the frame.
                JInternalFrame frame2 = null;
                JInternalFrame[] allFrames = NavMainApplet.desktop
                        .getAllFrames();
                for (int i = 0; i < allFrames.length; i++)
                {
                    // Only this frame is removed; other open frames of this class stay.
                    if (allFrames[i] == NavCloneFeaturePropertiesTreeView.this)
                    {
                        NavMainApplet.desktop.remove(allFrames[i]);
                        NavMainApplet.desktop.revalidate();
                        NavMainApplet.desktop.repaint();
                        NavMainApplet.desktop.transferFocus();
                    }
                }
                dispose();
                setVisible(false);
            }
        });
        m_jbtnApply.setEnabled(false);
        m_jbtnApply.setMnemonic('A');
        m_jbtnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        m_jbtnApply.setFont(font);
        m_jbtnOk.setEnabled(true);
        m_jbtnOk.setMnemonic('O');
        m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbtnOk.setFont(font);
        // OK checks the lower table before anything is changed. Zero rows means the current pair
        // is to be dropped, two rows means a new pair, and any other count is rejected. Only
        // accepted cases reach promoteMiror, and even then nothing changes until its dialog is
        // answered with Yes.
        m_jbtnOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                int rows[] = m_jtblAvailableLuns.getSelectedRows();
                int noOfSelectedLuns = m_vecCloneLunsData.size();
                System.out.println("No of Luns in Selected list:"
                        + noOfSelectedLuns);
                NavTableDAO deDAO = null;
                String luns = "";
                boolean flag = false;
                Vector cloneAvailable = new Vector();
                // Collects the names of the LUNs that were clone private when the frame opened.
                // flag records whether there were any; it becomes the createPrivateLun argument of
                // promoteMiror, which then names both the new and the old pair in its message.
                if (!CloneAvailableVec.isEmpty())
                {
                    for (int i = 0; i < CloneAvailableVec.size(); i++)
                    {
                        deDAO = (NavTableDAO) (CloneAvailableVec.get(i));
                        String luName = deDAO.getDisplayString();
                        System.out.println("Lun Name is " + luName);
                        cloneAvailable.add(luName);
                        flag = true;
                    }
                }
                // Empty lower table. If the SNAPCLONE node has any child, an error is shown.
                // Otherwise, if there were no clone private LUNs to drop, a different error is
                // shown. Otherwise the removal goes ahead only after Remove has been used.
                if (noOfSelectedLuns == 0)
                {
                    int flag2 = 0;
                    if (IsCloneGrpExists())
                    {
                        JFrame frame = new JFrame();
                        NavSuccessErrorDialog successErrorDialog = null;
                        String message = "";
                        StringBuffer msgText = new StringBuffer();
                        msgText.append(NAV
                                .getProperty("Navisphere.NAV2454"));
                        String title = NAV.getProperty("Navisphere.NAV1650");
                        String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                                      "/images/tree/nv_window.gif");
                        String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                        "/images/general/nv_stop.gif");
                        successErrorDialog = new NavSuccessErrorDialog(frame,
                                                                       null,
                                                                       title,
                                                                       ttIcon,
                                                                       iconPath,
                                                                       msgText
                                                                               .toString(),
                                                                       true);
                        NavMainApplet.desktop.add(successErrorDialog);
                    }
                    else
                    {
                        if (CloneAvailableVec.isEmpty())
                        {
                            JFrame frame = new JFrame();
                            NavSuccessErrorDialog successErrorDialog = null;
                            String message = "";
                            StringBuffer msgText = new StringBuffer();
                            msgText
                                    .append(NAV
                                            .getProperty("Navisphere.NAV0837"));
                            String title = NAV
                                    .getProperty("Navisphere.NAV1650");
                            String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                                          "/images/tree/nv_window.gif");
                            String iconPath = CommonUtility
                                    .getBaseFilePath(m_url,
                                                     "/images/general/nv_stop.gif");
                            successErrorDialog = new NavSuccessErrorDialog(
                                                                           frame,
                                                                           null,
                                                                           title,
                                                                           ttIcon,
                                                                           iconPath,
                                                                           msgText
                                                                                   .toString(),
                                                                           true);
                            NavMainApplet.desktop.add(successErrorDialog);
                        }
                        else
                        {
                            if (state_changed)
                            {
                                // createPrivateLun is false and CloneAvailableVec is known to be
                                // non-empty here, so promoteMiror builds the removal message from
                                // CloneAvailableVec.
                                promoteMiror(luns, storageDAO, false);
                                // The frame is hidden as soon as the confirm dialog has been
                                // added; the tree and XML change only when Yes is pressed in that
                                // dialog.
                                NavCloneFeaturePropertiesTreeView.this
                                        .setVisible(false);
                            }
                        }
                    }
                }
                else if (noOfSelectedLuns > 2 || noOfSelectedLuns < 2)
                {
                    // One row, or three or more, is rejected with the same message the right arrow
                    // shows for a wrong total.
                    JFrame frame = new JFrame();
                    NavSuccessErrorDialog successErrorDialog = null;
                    String message = "";
                    StringBuffer msgText = new StringBuffer();
                    msgText.append(NAV.getProperty("Navisphere.NAV0787"));
                    String title = NAV.getProperty("Navisphere.NAV1650");
                    String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                                  "/images/tree/nv_window.gif");
                    String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                    "/images/general/nv_stop.gif");
                    successErrorDialog = new NavSuccessErrorDialog(frame,
                                                                   null, title,
                                                                   ttIcon,
                                                                   iconPath,
                                                                   msgText
                                                                           .toString(),
                                                                   true);
                    NavMainApplet.desktop.add(successErrorDialog);
                }
                else if (m_vecCloneLunsData.size() == 2)
                {
                    // Exactly two rows. Their names go into display_luns, which is cleared first
                    // so that a second OK click does not add to the names from the first.
                    int flag2 = 0;
                    boolean prevent = false;
                    display_luns.removeAllElements();
                    for (int i = 0; i < m_vecCloneLunsData.size(); i++)
                    {
                        deDAO = (NavTableDAO) (((Vector) (m_vecCloneLunsData
                                .elementAt(i))).elementAt(0));
                        String luName = deDAO.getDisplayString();
                        String alias = "";
                        display_luns.add(luName);
                        System.out.println("Name for  lun in NavCloneFeatureProperties"
                                + luName);
                    }
                    // If either name was clone private when the frame opened, the pair is refused.
                    // Otherwise promoteMiror is asked to confirm, with flag telling it whether an
                    // old pair exists.
                    for (int i = 0; i < display_luns.size(); i++)
                    {
                        luns = display_luns.elementAt(i).toString();
                        System.out.println("&&&&&&&&& Removal Contains lun"
                                + luns);
                        if (cloneAvailable.contains(luns))
                        {
                            System.out
                                    .println("&&&&&&&&& Removal Contains lun true"
                                            + luns);
                            prevent = true;
                        }
                    }
                    if (prevent == true)
                    {
                        JFrame frame = new JFrame();
                        NavSuccessErrorDialog successErrorDialog = null;
                        String message = "";
                        StringBuffer msgText = new StringBuffer();
                        msgText
                                .append(NAV.getProperty("Navisphere.NAV2455"));
                        String title = NAV.getProperty("Navisphere.NAV1650");
                        String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                                      "/images/tree/nv_window.gif");
                        String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                        "/images/general/nv_stop.gif");
                        successErrorDialog = new NavSuccessErrorDialog(frame,
                                                                       null,
                                                                       title,
                                                                       ttIcon,
                                                                       iconPath,
                                                                       msgText
                                                                               .toString(),
                                                                       true);
                        NavMainApplet.desktop.add(successErrorDialog);
                    }
                    else
                    {
                        promoteMiror(luns, storageDAO, flag);
                        NavCloneFeaturePropertiesTreeView.this.setVisible(false);
                    }
                }
            }

            // Finds the SNAPCLONE node under the selected storage system and returns true as soon
            // as it has a first child; no further children are looked at.
            private boolean IsCloneGrpExists()
            {
                boolean flag = false;
                NavTreeXmlDAO rootDAO = CommonUtility.getObjectById(
                                                                    m_selectedNavTreeXmlDAO,
                                                                    "SNAPCLONE");
                System.out.println("Clone DAO To search is :"
                        + rootDAO.getName());
                Enumeration enumeration = rootDAO.children();
                NavTreeXmlDAO childDAO = null;
                if (enumeration.hasMoreElements())
                {
                    childDAO = (NavTreeXmlDAO) enumeration.nextElement();
                    flag = true;
                    System.out.println("Clone is avaiable For private Luns ");
                }
                return flag;
            }
        });
        m_jbtnLeft.setText("");
        m_jbtnLeft.setMaximumSize(new Dimension(60, 25));
        m_jbtnLeft.setMinimumSize(new Dimension(60, 25));
        m_jbtnLeft.setPreferredSize(new Dimension(60, 25));
        m_jbtnLeft.setEnabled(false);
        m_jbtnLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
                                                                       "/images/general/nv_backwardoff.gif")));
        // Moves the selected lower rows back to the upper table. Unlike the right arrow, there is
        // no count check, so any number of rows may go back.
        m_jbtnLeft.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addDataToAvailableLuns();
            }
        });
        m_jbtnApply.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });
        // The main panel stacks four rows in one column. Spare height is shared out by weighty
        // 1.0, 0.3, 0.05 and 0.1. Of 145 spare pixels, about 100 go to the free LUN panel, 30 to
        // the clone private panel, 5 to the checkbox and 10 to the buttons.
        this.getContentPane().add(m_jpanlMain, "Center");
        m_jpanlMain.add(m_jpnlLunMain, new GridBagConstraints(0, 0, 1, 1, 0.7,
                                                              1.0,
                                                              GridBagConstraints.CENTER,
                                                              GridBagConstraints.BOTH, new Insets(
                                                                      5, 5, 0,
                                                                      5), 0, 0));
        m_jpanlMain.add(m_jpnlLunCloneMain, new GridBagConstraints(0, 1, 1, 1,
                                                                   0.7, 0.3,
                                                                   GridBagConstraints.CENTER,
                                                                   GridBagConstraints.BOTH, new Insets(
                                                                           5, 5,
                                                                           0, 5),
                                                                   0, 0));
        m_jpanlMain.add(m_jpnlRestore, new GridBagConstraints(0, 2, 1, 1, 0.1,
                                                              0.05,
                                                              GridBagConstraints.CENTER,
                                                              GridBagConstraints.BOTH, new Insets(
                                                                      5, 5, 0,
                                                                      5), 0, 0));
        m_jpanlMain.add(m_jpnlButtons, new GridBagConstraints(0, 3, 1, 1, 1.0,
                                                              0.1,
                                                              GridBagConstraints.CENTER,
                                                              GridBagConstraints.BOTH, new Insets(
                                                                      0, 0, 0,
                                                                      0), 0, 0));
        // The buttons sit in columns 1 to 4 as OK, Apply, Cancel and Help. Column 0 holds the
        // empty m_jpnlButtonChild with weightx 1.0; it takes all spare width and so pushes the
        // buttons to the right.
        m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(4, 0, 1, 1, 0.0,
                                                             0.0,
                                                             GridBagConstraints.SOUTH,
                                                             GridBagConstraints.NONE, new Insets(
                                                                     0, 0, 7, 7),
                                                             0, 0));
        m_jpnlButtons.add(m_jbtnCancel, new GridBagConstraints(3, 0, 1, 1, 0.0,
                                                               0.0,
                                                               GridBagConstraints.SOUTH,
                                                               GridBagConstraints.NONE, new Insets(
                                                                       0, 0, 7,
                                                                       5), 0, 0));
        m_jpnlButtons.add(m_jbtnApply, new GridBagConstraints(2, 0, 1, 1, 0.0,
                                                              0.0,
                                                              GridBagConstraints.SOUTH,
                                                              GridBagConstraints.NONE, new Insets(
                                                                      0, 0, 7,
                                                                      5), 0, 0));
        m_jpnlButtons.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0,
                                                           0.0,
                                                           GridBagConstraints.SOUTH,
                                                           GridBagConstraints.NONE, new Insets(
                                                                   0, 0, 7, 5),
                                                           0, 0));
        // m_jpnlRemBtn keeps the default FlowLayout of JPanel, which does not read
        // GridBagConstraints, so this constraint object does not affect where Remove is placed.
        m_jpnlRemBtn.add(m_jbtnRemove, new GridBagConstraints(1, 0, 1, 1, 0.0,
                                                              0.0,
                                                              GridBagConstraints.SOUTH,
                                                              GridBagConstraints.NONE, new Insets(
                                                                      0, 0, 7,
                                                                      5), 0, 0));
        m_jpnlButtons.add(m_jpnlButtonChild, new GridBagConstraints(0, 0, 1, 1,
                                                                    1.0, 1.0,
                                                                    GridBagConstraints.CENTER,
                                                                    GridBagConstraints.BOTH, new Insets(
                                                                            0, 0,
                                                                            0, 0),
                                                                    0, 0));
        m_jpnlLunMain.add(m_jpnlAvailable, new GridBagConstraints(0, 0, 1, 1,
                                                                  0.4, 0.4,
                                                                  GridBagConstraints.CENTER,
                                                                  GridBagConstraints.BOTH, new Insets(
                                                                          0, 0, 0,
                                                                          0), 0, 0));
        m_jpnlLunCloneMain.add(m_jpnlCloneLuns, new GridBagConstraints(0, 0, 1,
                                                                       1, 0.4,
                                                                       0.4,
                                                                       GridBagConstraints.CENTER,
                                                                       GridBagConstraints.BOTH, new Insets(
                                                                               0, 0,
                                                                               0, 0),
                                                                       0, 0));
        m_jpnlRestore.add(m_jchkRestore, new GridBagConstraints(0, 0, 1, 1,
                                                                1.0, 1.0,
                                                                GridBagConstraints.WEST,
                                                                GridBagConstraints.NONE, new Insets(
                                                                        0, 0, 0,
                                                                        0), 0, 0));
        // createAvailableLUNsTable runs here during layout; it loads the free LUNs, builds the
        // check tree and returns the scroll pane that is added.
        m_jpnlAvailable.add(createAvailableLUNsTable(), new GridBagConstraints(
                                                                               0,
                                                                               0,
                                                                               1,
                                                                               1,
                                                                               1.0,
                                                                               1.0,
                                                                               GridBagConstraints.CENTER,
                                                                               GridBagConstraints.BOTH,
                                                                               new Insets(
                                                                                       0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                               0,
                                                                               0));
        m_jpnlCloneLuns.add(createClonePrivateLUNsTable(),
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.BOTH,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        // The Remove panel sits below the lower table, anchored top right and not stretched.
        m_jpnlCloneLuns.add(m_jpnlRemBtn, new GridBagConstraints(0, 1, 1, 1,
                                                                 0.0, 0.0,
                                                                 GridBagConstraints.NORTHEAST,
                                                                 GridBagConstraints.NONE, new Insets(
                                                                         0, 0, 0, 0), 0, 0));
        // Header fonts are set last because both table fields stay null until the two create
        // methods above have run.
        m_jtblAvailableLuns.getTableHeader().setFont(
                                                     new Font(NAV
                                                             .getProperty("Navisphere.FONT1"),
                                                             Font.PLAIN, 12));
        m_jtblCloneLuns.getTableHeader().setFont(
                                                 new Font(NAV
                                                         .getProperty("Navisphere.FONT1"),
                                                         Font.PLAIN, 12));
    }

    /**
     * Fills LunDAO with the attributes of the clone private LUN node shown in
     * the storage tree and updates the LUN status in the XML.
     */

    public void constructTreeNodeForClone(String Str)
    {

        // Str is the text of the bound LUN node and must contain "]". Everything before that
        // bracket is kept and the NAV2537 text appended, so for a text such as "LUN 5 [5; RAID 5]"
        // strLun is "LUN 5 [5; RAID 5".
        String strLun = Str.substring(0, Str.indexOf("]"));
        String displayLunName = strLun.concat(NAV.getProperty("Navisphere.NAV2537"));

        String iconPath = "";
        String icon = "";
        int type = 0;

        // raidType and lunId are fields set by updatePanel just before this call; reading them
        // here ties this method to that call order.
        System.out.println("THE RAID TYPEVa lue is @@@@@@@@@@@@@@@@@@@@@@ "
                + raidType);
        // Matching ignores case and surrounding spaces. RAID 0, RAID 1, RAID 1/0, RAID 3, RAID 5,
        // RAID 6 and DISK each get their own icon, and any other type falls back to the hot spare
        // icon. iconPath is resolved against m_url, while icon keeps the relative path used for
        // the open, close and raw icons.
        if (raidType.trim().equalsIgnoreCase("RAID 0"))
        {
            type = 0;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_ln_type_zero.gif");
            icon = "images/tree/nv_ln_type_zero.gif";
        }
        else if (raidType.trim().equalsIgnoreCase("RAID 1"))
        {
            type = 1;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_ln_type_one.gif");
            icon = "images/tree/nv_ln_type_one.gif";
        }
        else if (raidType.trim().equalsIgnoreCase("RAID 1/0"))
        {
            type = 2;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_ln_type_onebyzero.gif");
            icon = "images/tree/nv_ln_type_onebyzero.gif";
        }
        else if (raidType.trim().equalsIgnoreCase("RAID 3"))
        {
            type = 3;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_ln_type_three.gif");
            icon = "images/tree/nv_ln_type_three.gif";
        }
        else if (raidType.trim().equalsIgnoreCase("RAID 5"))
        {
            type = 4;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_ln_type_five.gif");
            icon = "images/tree/nv_ln_type_five.gif";
        }
        else if (raidType.trim().equalsIgnoreCase("RAID 6"))
        {
            type = 6;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_raid6.gif");

            icon = "images/tree/nv_raid6.gif";

        }
        else if (raidType.trim().equalsIgnoreCase("DISK"))
        {
            type = 5;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_disk.gif");
            icon = "images/tree/nv_disk.gif";
        }
        else
        {
            type = 7;
            iconPath = CommonUtility.getBaseFilePath(m_url,
                                                     "images/tree/nv_hotspare.gif");
            icon = "images/tree/nv_hotspare.gif";
        }

        // The alias is the display name up to its first "[". "LUN 5 [5; RAID 5" plus the suffix
        // gives the alias "LUN 5 ", trailing space included. A name without "[" makes substring
        // throw.
        LunDAO.setAliasName(displayLunName.substring(0, displayLunName.indexOf("[")));
        LunDAO.setName(displayLunName);
        LunDAO.setObjectId(lunId);
        LunDAO.setIcon(iconPath);
        LunDAO.setOpenIcon(icon);
        LunDAO.setCloseIcon(icon);
        // The node gets popup id 3, the storage id of the selected system, the raw type text and
        // the status ClonePrivateLun.
        LunDAO.setPopupId("3");
        LunDAO.setStorageId(m_strSeriesID);
        LunDAO.setRawIcon(icon);
        LunDAO.setRawCloseIcon(icon);
        LunDAO.setRawOpenIcon(icon);
        LunDAO.setType(raidType);
        LunDAO.setStatus("ClonePrivateLun");

        // Update the status of the LUN in the XML
        String lunLogicalId = lunId.substring(lunId.indexOf("_") + 1,
                                              lunId.length());
        // The logical id is the part of lunId after its first underscore, so LUN_12 gives 12. Only
        // series ids F3 and F4 write the NAV2237 status, each with its own first argument. This is
        // the status getClonePrivateLuns selects on. The work happens in the NavUpdateLunXML
        // constructor, and the object is not kept.
        if (m_strSeriesID.equalsIgnoreCase("F3"))
        {
            NavUpdateLunXML m_navUpdateLunXML = new NavUpdateLunXML("CX1",
                                                                    lunLogicalId,
                                                                    NAV
                                                                            .getProperty("Navisphere.NAV2237"));
        }

        if (m_strSeriesID.equalsIgnoreCase("F4"))
        {
            NavUpdateLunXML m_navUpdateLunXML = new NavUpdateLunXML("CX2",
                                                                    lunLogicalId,
                                                                    NAV
                                                                            .getProperty("Navisphere.NAV2237"));
        }

    }

    /**
     * This method actually adds the displays the choosen child node in tree
     * node.
     */
    public void addToSPABPrivateLuns(NavTreeXmlDAO LUNDao, String LunId,
                                     NavTreeXmlDAO SPAB)
    {
        // Looks for the LUN first in the SP A folder and then in the SP B folder of the storage
        // node. Wherever it is found, isInSpaSpb unbinds and removes it, and the XML records it
        // under the private LUN folder. The node is then inserted under that folder in the tree
        // and a copy goes to navConfigReservedLunPanel. Only the first NavInternalFrame's tree is
        // filtered and edited; the other frames are just redrawn.
        JInternalFrame allFrames[] = CommonUtility.getInternalFrame(
                                                                    NavMainApplet.desktop.getAllFrames(),
                                                                    "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO BindedDao = new NavTreeXmlDAO();

        NavTreeXmlDAO newDAO = null;
        NavTreeXmlDAO resultDAO = null;

        System.out.println("Lun Presence in SPs:" + SPAB.getName());
        // for checking the presence of Lun Under the SP A Root node
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(SPAB,
                                                                     "SPA01");
        // filterDAO leaves its match in getResultDAO, so each result must be read back before the
        // next filter call replaces it.
        resultDAO = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();

        System.out.println("Lun Presence in SPs in result DAo:"
                + resultDAO.getName());

        // isInSpaSpb also unbinds and removes the matching node, so this existence check changes
        // the tree.
        boolean existCheck = isInSpaSpb(LUNDao, resultDAO);

        // If the LUN was found and unbound, add it under the private LUN folder
        if (existCheck)
        {
            // BindedDao starts as a new detached node. It becomes the private LUN folder with id
            // LUN_PV_Lun01 only when the LUN was found in an SP folder.
            BindedDao = CommonUtility.getObjectById(SPAB,
                                                    "LUN_PV_Lun01");

            m_navReservedLunUpdateXML.addNodeToXmlFile(SPAB.getObjectId(),
                                                       LUNDao, BindedDao
                                                               .getObjectId(),
                                                       LunId);

        }

        // for checking the presence of Lun Under the SP B Root node
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(SPAB,
                                                                     "SPB01");
        resultDAO = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();
        existCheck = isInSpaSpb(LUNDao, resultDAO);
        System.out.println("Private lun presence" + existCheck);
        if (existCheck)
        {
            BindedDao = CommonUtility.getObjectById(SPAB,
                                                    "LUN_PV_Lun01");
            m_navReservedLunUpdateXML.addNodeToXmlFile(SPAB.getObjectId(),
                                                       LUNDao, BindedDao
                                                               .getObjectId(),
                                                       LunId);
        }

        JInternalFrame[] internalFrame = CommonUtility
                .getInternalFrame(
                                  NavMainApplet.desktop.getAllFrames(),
                                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // Inserting through DefaultTreeModel fires tree model events, so the LUN appears as the
        // last child of BindedDao without a manual reload.
        if (internalFrame != null)
        {

            ((DefaultTreeModel) ((NavInternalFrame) internalFrame[0]).nttp.storageTree
                    .getModel()).insertNodeInto(LUNDao, BindedDao, BindedDao
                                                                           .getChildCount());

        }

        // The fields LunDAO and lunId are passed here, not the parameters. updatePanel passes a
        // clone of LunDAO and the same lunId, so both name the same LUN.
        navConfigReservedLunPanel.addToRaidPrivateLuns((NavTreeXmlDAO) LunDAO
                                                               .clone(), lunId,
                                                       m_selectedNavTreeXmlDAO);

        // Every NavInternalFrame tree is redrawn, not only the one that was edited.
        for (int i = 0; i < internalFrame.length; i++)
        {
            ((NavInternalFrame) internalFrame[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) internalFrame[i]).nttp.storageTree.repaint();

        }

        LUNDao.getParent().toString();
        String[] ss = new String[2];
        for (int i = 0; i <= 1; i++)
        {
            ss[i] = LUNDao.toString();
        }

    }

    /**
     * Searches the children of LunRoot for nodes whose alias equals the alias of parent, ignoring
     * case and surrounding spaces. Each match is unbound through CommonUtility.unbindDestLUN and
     * removed from the first NavInternalFrame's tree model, and the method returns whether any
     * match was found. The outer loop repeats the scan once per current child, each time with a
     * fresh enumeration, so later passes can still find another node with the same alias after one
     * is removed.
     */
    private boolean isInSpaSpb(NavTreeXmlDAO parent, NavTreeXmlDAO LunRoot)
    {
        NavTreeXmlDAO childDAO;
        boolean existCheck = false;
        JInternalFrame[] allFrames = CommonUtility
                .getInternalFrame(
                                  NavMainApplet.desktop
                                          .getAllFrames(),
                                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
        for (int j = 0; j < LunRoot.getChildCount(); j++)
        {
            Enumeration enumeration = LunRoot.children();
            childDAO = null;
            while (enumeration.hasMoreElements())
            {
                childDAO = (NavTreeXmlDAO) enumeration.nextElement();
                if (parent.getAliasName().trim().equalsIgnoreCase(
                                                                  childDAO
                                                                          .getAliasName()
                                                                          .trim()))
                {
                    System.out
                            .println("REMOVE LUNS FROM SP/SPB/PRIVATE LUNS "
                                    + childDAO.getAliasName());
                    existCheck = true;
                    // Method is used unbind the lun...
                    CommonUtility CommonUtility1 = new CommonUtility();
                    // The helper is given this class's resource URL before the unbind call; the
                    // unbind result is only printed.
                    CommonUtility1.url = this.getClass().getResource(
                                                                     "NavCloneFeaturePropertiesTreeView.class");
                    boolean flag = CommonUtility1.unbindDestLUN(childDAO,
                                                                childDAO
                                                                        .getParent()
                                                                        .toString());
                    System.out.println(flag);

                    ((DefaultTreeModel) ((NavInternalFrame) allFrames[0]).nttp.storageTree
                            .getModel()).removeNodeFromParent(childDAO);
                    // break ends this pass because the enumeration was taken before the node was
                    // removed; the next outer pass starts a new one.
                    break;

                }
            }
        }
        return existCheck;
    }

    /**
     * This method will be invoked on clicking the right arrow button. It
     * moves the selected rows of the available LUNs table into the clone
     * private LUNs table.
     */

    private void addDataToClonePrivateLuns()
    {
        // The lower table must end up with exactly two rows: existing rows plus selected rows must
        // equal 2. With one row already there and one selected, the total is 2 and the row moves.
        // With none there and one selected, the total is 1 and the error dialog is shown instead.
        int selectedRowsLuns[] = m_jtblAvailableLuns.getSelectedRows();
        int selectedRowsLunsSize = selectedRowsLuns.length;
        int dataSiz = m_vecCloneLunsData.size();
        int count = dataSiz + selectedRowsLunsSize;

        if (count > 2 || count < 2)
        {
            JFrame frame = new JFrame();
            NavSuccessErrorDialog successErrorDialog = null;
            String message = "";
            StringBuffer msgText = new StringBuffer();
            msgText.append(NAV.getProperty("Navisphere.NAV0787"));
            String title = NAV.getProperty("Navisphere.NAV1650");
            String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                          "/images/tree/nv_window.gif");
            String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                            "/images/general/nv_stop.gif");
            successErrorDialog = new NavSuccessErrorDialog(frame, null, title,
                                                           ttIcon, iconPath,
                                                           msgText.toString(),
                                                           true);
            NavMainApplet.desktop.add(successErrorDialog);
        }
        else
        {
            // getSelectedRows returns ascending indices and each removal shifts later rows up by
            // one, so modifier subtracts the rows already taken: selected rows 2 and 5 are read as
            // 2 and then 4.
            int modifier = 0;

            for (int i = 0; i < selectedRowsLuns.length; i++)
            {
                m_vecCloneLunsData.add(m_vecAvailableLunsData
                        .elementAt(selectedRowsLuns[i] - modifier));
                m_availaLunsNavTableModel
                        .removeRow(selectedRowsLuns[i] - modifier);
                modifier++;
            }
            ((NavTableModel) m_jtblCloneLuns.getModel())
                    .setDataVector(m_vecCloneLunsData, m_vecCloneLunsCol);
            // setDataVector replaces the data and the columns, so the preferred width of column 2
            // and the renderer of every column are applied again afterwards.
            m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(
                                                                            100);
            for (int i = 0; i < m_vecCloneLunsCol.size(); i++)
            {
                m_jtblCloneLuns.getColumnModel().getColumn(i).setCellRenderer(
                                                                              m_navTableCellRenderer);
            }
            m_jtblCloneLuns.revalidate();
            // The arrow goes back to its off icon and disabled state until something enables it
            // again.
            m_jbtnRight
                    .setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
                                                                         m_url,
                                                                         "/images/general/nv_forwardoff.gif")));
            m_jbtnRight.setEnabled(false);
        }

    }

    /**
     * This method is a counter part to the earlier method. It moves the
     * entries from the second table to the first table.
     */

    private void addDataToAvailableLuns()
    {
        int selectedRowsLuns[] = m_jtblCloneLuns.getSelectedRows();
        // Same index correction as addDataToClonePrivateLuns: after each removal the next selected
        // index is reduced by the number of rows already moved.
        int modifier = 0;
        for (int i = 0; i < selectedRowsLuns.length; i++)
        {
            m_vecAvailableLunsData.add(m_vecCloneLunsData
                    .elementAt(selectedRowsLuns[i] - modifier));
            m_cloneNavTableModel.removeRow(selectedRowsLuns[i] - modifier);
            modifier++;
        }
        ((NavTableModel) m_jtblAvailableLuns.getModel()).setDataVector(
                                                                       m_vecAvailableLunsData, m_vecAvailableLunsCol);
        // Renderers are reapplied because setDataVector rebuilds the columns.
        for (int i = 0; i < m_vecAvailableLunsCol.size(); i++)
        {
            m_jtblAvailableLuns.getColumnModel().getColumn(i)
                    .setCellRenderer(m_navTableCellRenderer);
        }
        m_jtblAvailableLuns.revalidate();
        m_jbtnLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
                                                                       "/images/general/nv_backwardoff.gif")));
        m_jbtnLeft.setEnabled(false);
    }

    /**
     * Builds the available LUNs table together with the check tree shown as
     * its row header. The table gets one row per visible tree row.
     */
    public JScrollPane createAvailableLUNsTable()
    {

        try
        {
            // Two headers, to match the two cells of every placeholder row built below and of
            // every row the expansion listener inserts.
            m_vecAvailableLunsCol.addElement(NAV
                    .getProperty("Navisphere.NAV1044"));
            m_vecAvailableLunsCol.addElement(NAV
                    .getProperty("Navisphere.NAV1521"));

            // getAvailableLuns runs before the tree is built. Through getFreeLuns it also sets
            // l_rootNavTreeXmlDAO, which the expansion listener later needs for capacity lookups.
            m_vecAvailableLunsData = getAvailableLuns();
            CheckTree = getTree();

            DefaultMutableTreeNode root = (DefaultMutableTreeNode) CheckTree
                    .getModel().getRoot();
            Enumeration enumeration = root.children();
            Vector vec = new Vector();
            DefaultMutableTreeNode node = null;
            int Row = 0;

            // Builds one blank two-cell row for each row of the collapsed tree. The first pass
            // uses the root without advancing the enumeration, so a root with four folders yields
            // five rows: the root and each folder. A root with no children yields no rows, because
            // the loop condition is checked on the enumeration.
            while (enumeration.hasMoreElements())
            {
                if (Row == 0)
                {
                    node = (DefaultMutableTreeNode) CheckTree.getModel()
                            .getRoot();
                }
                else
                {
                    node = (DefaultMutableTreeNode) enumeration.nextElement();
                }

                Row++;

                Vector rootVector = new Vector();
                
                    System.out
                            .println("Node value is WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW "
                                    + node.toString());

                    if (node.toString().startsWith("LUN"))

                    {
                        
                        rootVector.add("");
                        rootVector.add("");

                        vec.add(rootVector);
                        
                    }
                    else
                    {
                        
                        rootVector.add("");
                        rootVector.add("");

                        vec.add(rootVector);
                        
                    }
               

            }

            Vector v = new Vector();
            v.add("ID");
            v.add("Capacity");
            v.add("Drive Type");
             

             // getColumnClass reports the class of the row 0 value in each column, so the default
             // renderer follows the value type; with the blank rows built above that class is
             // String.
             DefaultTableModel defaultTableModel = new DefaultTableModel(vec,

             m_vecAvailableLunsCol)
             {
             public Class getColumnClass(int columnIndex)
             {
                 Object val = this.getValueAt(0, columnIndex);
                 if (val == null)
                     return Object.class;   
                 else
                     return val.getClass();   
             }
             };
             // The table shows only these placeholder rows and the rows inserted on expansion; the
             // LUN data stays in m_vecAvailableLunsData and is matched by name in moveRight.
             m_jtblAvailableLuns = new JTable(defaultTableModel);
             m_jtblAvailableLuns.setShowHorizontalLines(false);
             m_jtblAvailableLuns.setShowVerticalLines(false);
             m_jscrlAvailable = new JScrollPane(m_jtblAvailableLuns);
             m_jscrlAvailable.setBackground(Color.white);
             m_jscrlAvailable.getViewport().setBackground(Color.white);
             m_jtblAvailableLuns.setShowGrid(false);
             // Single selection keeps exactly one table row and one tree row in step.
             m_jtblAvailableLuns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
             ListSelectionModel rowSelection = m_jtblAvailableLuns
             .getSelectionModel();

            // A finished table selection selects the same row in the tree. Adjusting events are
            // skipped, so this runs once per gesture and not on every drag step.
            rowSelection.addListSelectionListener(new ListSelectionListener()
            {

                public void valueChanged(ListSelectionEvent e)
                {

                    if (e.getValueIsAdjusting())
                    {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (!lsm.isSelectionEmpty())
                    {
                        int row = lsm.getMinSelectionIndex();
                        CheckTree.setSelectionRow(row);
                        ;

                    }

                }
            });

            // Tree and table use the same 18 pixel row height, so tree row i sits beside table row
            // i and both listeners can use one index for both components.
            m_jtblAvailableLuns.setRowHeight(18);
            CheckTree.setRowHeight(m_jtblAvailableLuns.getRowHeight());

            // A tree selection copies the matching LUN into the lower table through moveRight and
            // then selects the same row in the table. Setting a selection that is already in place
            // fires no new event, so the two selection listeners settle after one round.
            CheckTree.addTreeSelectionListener(new TreeSelectionListener()
            {
                public void valueChanged(TreeSelectionEvent e)
                {

                    NavCheckNode node = (NavCheckNode) CheckTree
                            .getLastSelectedPathComponent();

                    // The last selected node is null when the selection is cleared; nothing is
                    // copied in that case.
                    if (node == null)
                    {
                        return;
                    }
                    System.out
                            .println("Selected NODE EEEEEEEEEEEEEEEEEEEEEEEEEE + "
                                    + node.toString());
                    System.out
                            .println("NavSelected node the node is selected "
                                    + node.isSelected);
                    
                    	   moveRight();
                    
                    int treeRow = CheckTree.getRowForPath(new TreePath(node
                            .getPath()));
                    m_jtblAvailableLuns.setRowSelectionInterval(treeRow,
                                                                treeRow);

                }

            });

            // Keeps the table aligned with the tree. Before a folder expands, one row per child is
            // inserted right below the folder's row; before it collapses, removeChilds deletes
            // those rows again.
            CheckTree.addTreeWillExpandListener(new TreeWillExpandListener()
            {
                public void treeWillExpand(TreeExpansionEvent event)
                {
                    DefaultMutableTreeNode src = (DefaultMutableTreeNode) event
                            .getPath().getLastPathComponent();

                    System.out.println("THE SRC VALUE IS " + src.toString());

                    String nodeName = "";

                    int selectedRow = CheckTree.getRowForPath(event.getPath());
                    Enumeration enumeration = src.children();

                    DefaultTableModel model = null;
                    DefaultMutableTreeNode node = null;

                    // For SP folders, each inserted row carries the child's capacity and the fixed
                    // drive type FC. If SPA is at row 3 with two LUNs, rows 4 and 5 are inserted;
                    // ++selectedRow puts each insert below the previous one. Folders whose label
                    // matches neither case get no rows.
                    if (src.toString().startsWith("SP"))
                    {
                        while (enumeration.hasMoreElements())
                        {
                            Vector lunVec = null;
                            node = (DefaultMutableTreeNode) enumeration
                                    .nextElement();
                            Vector nodeVec = new Vector();
                            String status = "";
                            nodeName = node.toString();

                            // getLunId maps the node text to an object id such as LUN_7. The part
                            // after the first underscore, 7, is passed as both lookup arguments of
                            // NavGetLunSize.
                            String lun_id = getLunId(nodeName);
                            String lun_number = lun_id.substring(lun_id
                                    .indexOf("_") + 1, lun_id.length());
                            System.out.println("LUN ID" + lun_number);
                            String capacityStr = "";
                            if (src.toString().equalsIgnoreCase("SPB"))
                            {
                                
                                NavGetLunSize m_navGetLunSize = new NavGetLunSize(
                                                                               l_rootNavTreeXmlDAO,
                                                                               lun_number, lun_number);
                                capacityStr = m_navGetLunSize.getCapacity();
                                // A capacity ending in GB is rewritten with three decimal zeros.
                                // Everything before the first G is trimmed, so "12 GB" becomes
                                // "12.000GB".
                                if (capacityStr.endsWith("GB"))
                                {
                                    int gbIndex = capacityStr.indexOf("G");
                                    capacityStr = capacityStr.substring(0,
                                                                        gbIndex)
                                            .trim().concat(".000GB");
                                }
                                
                            }
                            else
                            {
                               
                                NavGetLunSize m_navGetLunSize = new NavGetLunSize(
                                                                               l_rootNavTreeXmlDAO,
                                                                               lun_number, lun_number);
                                capacityStr = m_navGetLunSize.getCapacity();
                                if (capacityStr.endsWith("GB"))
                                {
                                    int gbIndex = capacityStr.indexOf("G");
                                    capacityStr = capacityStr.substring(0,
                                                                        gbIndex)
                                            .trim().concat(".000GB");
                                }
                                
                            }

                            nodeVec.add(capacityStr);
                            nodeVec.add("FC");
                            model = (DefaultTableModel) m_jtblAvailableLuns.getModel();
                            model.insertRow(++selectedRow, nodeVec);
                        }
                    }
                    else if (src.toString().equals("Storage Groups"))
                    {
                        // One blank row is inserted for each child of the storage group folder.
                        System.out.println("Selected node is "
                                + src.toString());
                        while (enumeration.hasMoreElements())
                        {
                            enumeration.nextElement();
                            Vector sgVec = new Vector();
                            sgVec.add("");
                            sgVec.add("");
                            model = (DefaultTableModel) m_jtblAvailableLuns.getModel();
                            model.insertRow(++selectedRow, sgVec);
                        }
                    }
                }

                // treeWillCollapse runs while the folder is still expanded, so removeChilds can
                // still read the rows of the folder and of its children.
                public void treeWillCollapse(TreeExpansionEvent event)
                {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) event
                            .getPath().getLastPathComponent();

                    removeChilds(node);
                }
            });

            // Mouse clicks toggle the check mark of the clicked node through
            // NodeSelectionListener.
            CheckTree.addMouseListener(new NodeSelectionListener(CheckTree));

            // As the row header, the tree scrolls vertically together with the table.
            m_jscrlAvailable.setRowHeaderView(CheckTree);

            // The upper left corner shows a button labelled Name above the tree column.
            JButton corner = new JButton();
            JLabel co = new JLabel("Name ");
            co.setAlignmentX(0.5F);
            corner.add(co);
            corner.setSelected(false);
            m_jscrlAvailable.setCorner(JScrollPane.UPPER_LEFT_CORNER, corner);

            m_jtblAvailableLuns.getSelectionModel().setSelectionMode(
                                                                     ListSelectionModel.SINGLE_SELECTION);

            rowSelection.addListSelectionListener(new ListSelectionListener()
            {

                public void valueChanged(ListSelectionEvent e)
                {

                    if (e.getValueIsAdjusting())
                    {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (!lsm.isSelectionEmpty())
                    {
                        int row = lsm.getMinSelectionIndex();
                    }
                }
            });

        }
        catch (Exception e)
        {
            System.out.println("ERROR IN TABLE CREATion       ");
            e.printStackTrace();
        }
        return m_jscrlAvailable;
    }

    /**
     * This method is invoked on collapsing the tree method. Its role is to
     * remove the rows from the table.
     */
    public void removeChilds(DefaultMutableTreeNode node)
    {
        // Removes the table rows of a collapsing node's children so the table stays aligned with
        // the tree.
        DefaultTableModel model = (DefaultTableModel) m_jtblAvailableLuns.getModel();
        int childCount = node.getChildCount();
        // The node's row is read before anything is removed; the child rows are the childCount
        // rows directly below it.
        int selectedRow = CheckTree.getRowForPath(new TreePath(node.getPath()));
        Enumeration enumeration = node.children();
        DefaultTableModel model1 = null;

        // Expanded children are collapsed first. That calls this method for each of them through
        // treeWillCollapse and removes their own rows. Example: for a folder at row 2 whose second
        // child is expanded with two LUNs, row 5 is removed twice for those LUNs, then row 3 is
        // removed three times for the three children.
        while (enumeration.hasMoreElements())
        {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) enumeration
                    .nextElement();
            model1 = (DefaultTableModel) m_jtblAvailableLuns.getModel();

            if (this.CheckTree.isExpanded(new TreePath((child.getPath()))))
            {
                CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(
                                                                           child.getPath())));
                System.out.println("Adding row " + tree.getRowCount());
            }
        }

        for (int i = 0; i < childCount; i++)
        {
            model.removeRow(selectedRow + 1);
            System.out.println("Removing node " + (selectedRow + 1));
        }
    }

    /**
     * Copies the free LUN whose name matches the selected tree node into the lower table. The node
     * text is compared, trimmed and ignoring case, with the name cell of every row of
     * m_vecAvailableLunsData. Each match is appended to the lower model's data vector, and a row
     * that is already there is moved to the end instead.
     */
    public void moveRight()
    {
        Vector columnNames = new Vector();
        Vector rowCellData = new Vector();
        Vector re = new Vector();
        NavTreeXmlDAO storageNodeXmlDAO = new NavTreeXmlDAO();

        storageNodeXmlDAO = this.m_selectedNavTreeXmlDAO;

        columnNames.add("Name");
        columnNames.add("Logical Device Name");
        columnNames.add("Drive Type");

        int selectedRow = m_jtblAvailableLuns.getSelectedRow();// Row selected
        // in the Table
        TreePath treePath = CheckTree.getSelectionPath();// Row in the Tree Path
        int row_from_tree = CheckTree.getRowForPath(treePath);// Selected
        // Row in the
        // Tree

        NavCheckNode node_from_tree = (NavCheckNode) this.CheckTree
                .getLastSelectedPathComponent();

        Vector rowData = new Vector();

        Vector from_tree = new Vector();

        Vector m_vecCloneLunsDatatemp = new Vector();

        // Nothing is copied when the tree has no selection.
        if (node_from_tree == null)
        {
            return;
        }
        Object nodeStr = node_from_tree.getUserObject();

        // When the selected tree row and the selected table row are the same, the node is marked
        // checked.
        if ((row_from_tree) == (selectedRow))
        {
            node_from_tree.setSelected(true);

        }

        int index = 0;
        String lun_name = "";

        System.out.println("Selected ROW TREE    PATH       TREE is ::::::::::::::::; " + nodeStr);
        System.out.println("Selected ROW PATH       TREE is ::::::::::::::::; " + CheckTree.getPathForRow(row_from_tree));
        System.out.println("Selected ROW FROM TREE is ::::::::::::::::; " + row_from_tree);
        System.out.println("Selected ROW is ::::::::::::::::; " +  m_jtblAvailableLuns.getSelectedRow());
        

        for (int j = 0; j < m_vecAvailableLunsData.size(); j++)
        {
            lun_name = m_vecAvailableLunsData.elementAt(j).toString();
            Vector rowVec = (Vector) m_vecAvailableLunsData.elementAt(j);
            NavTableDAO MLunDao = (NavTableDAO) rowVec.elementAt(0);
            
            NavTableDAO Add_LunDao =  (NavTableDAO)rowVec.elementAt(1);
            NavTableDAO Drive_LunDao =  (NavTableDAO)rowVec.elementAt(2);
            System.out.println("Get the Selected row objects value 0 " + MLunDao.getDisplayString());
            System.out.println("Get the Selected row objects value 1" + Add_LunDao.getDisplayString());
            System.out.println("Get the Selected row objects value 2 " + Drive_LunDao.getDisplayString());

            if (((nodeStr.toString().trim().equalsIgnoreCase(MLunDao.getDisplayString())))) 
            {

                System.out
                        .println("------EQUALS---------------LunsDAO.toString+ "
                                + j + " DDDDDDDDDDD");
                NavTableDAO mLunsDAO = (NavTableDAO) rowVec.elementAt(0);
                NavTableDAO addLunsDAO = (NavTableDAO) rowVec.elementAt(1);
                NavTableDAO DLunsDAO = (NavTableDAO) rowVec.elementAt(2);

                rowCellData.add(mLunsDAO);
                rowCellData.add(addLunsDAO);
                rowCellData.add(DLunsDAO);

                re.add(rowCellData);
                from_tree.add(rowVec);

                // Rows go straight into the model's data vector, which fires no table model event,
                // so the table is revalidated after the loop.
                if ((((DefaultTableModel) m_jtblCloneLuns.getModel())
                        .getDataVector().size() == 0))
                {
                    System.out.println("Came in zero elements ");
                    ((DefaultTableModel) m_jtblCloneLuns.getModel())
                            .getDataVector().add(rowCellData);
                }

                else
                {
                    System.out.println("Came in VALID  elements "
                            + rowCellData.toString());
                    // Vector.contains compares rows element by element through equals, so a row
                    // with equal cells counts as already present.
                    if (((DefaultTableModel) m_jtblCloneLuns.getModel())
                            .getDataVector().contains(rowCellData))
                    {
                        System.out
                                .println("Came in MName already check  elements "
                                        + rowCellData.toString());
                        // Move the existing row data to the end of the table

                        ((DefaultTableModel) m_jtblCloneLuns.getModel())
                                .getDataVector().remove(rowCellData);
                        ((DefaultTableModel) m_jtblCloneLuns.getModel())
                                .getDataVector().add(rowCellData);

                    }
                    else
                    {
                        ((DefaultTableModel) m_jtblCloneLuns.getModel())
                                .getDataVector().add(rowCellData);
                    }
                }

            }
        }

        System.out.println("Came insdie the ADD_Vector check size "
                + m_vecCloneLunsData.size());

        System.out
                .println("Get the selected value in the Table *********"
                        + m_jtblCloneLuns.getRowCount());

        if (m_jtblCloneLuns.getRowCount() != -1 && m_jtblCloneLuns.getRowCount() >= 1)
        {
        }
        m_jtblCloneLuns.revalidate();
        m_jtblCloneLuns.validate();

    }

    /**
     * Builds the check tree of storage groups, MetaLUNs and the LUNs owned by
     * SP A and SP B, shown as row header of the available LUNs table.
     */
    public JTree getTree()
    {

        new NavTreeXmlDAO();
        String StorageType = "";

        // The storage root comes from the current tree selection, not from
        // m_selectedNavTreeXmlDAO, because this runs inside jbInit before that field is set.
        NavTreeXmlDAO selectedDAO = CommonUtility.getSelectedObjFromTree();

        NavParseTableXML navParseTableXML = new NavParseTableXML(
                                                                 CommonUtility
                                                                         .getBaseFilePath(
                                                                                          m_url,
                                                                                          NAV.getProperty("Navisphere.FILE11")));
        // parseTableXML returns a two-element Vector: the header row and the data rows of the LUN
        // table for the selected series.
        Vector headerDataVector = navParseTableXML.parseTableXML(selectedDAO
                .getSeriesId(), "lun");
        headerVector = new Vector();
        dataVector = new Vector();
        headerVector = (Vector) headerDataVector.elementAt(0);

        dataVector = (Vector) headerDataVector.elementAt(1);
        // This debug line prints the parsed data rows.
        System.out
                .println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "
                        + dataVector.toString());

        String[] statusArray = new String[7];
        String l_strLun = "";
        Vector LunVtr = new Vector();

        // filterDataVector removes rows in place and returns the same Vector, so Whole_LunVtr and
        // dataVector are one object and index i below means the same row in both. Only rows whose
        // column 3 holds the NAV1037 status remain.
        Vector Whole_LunVtr = filterDataVector(dataVector, 3, statusArray);
        System.out
                .println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 "
                        + Whole_LunVtr.toString());
        System.out
                .println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 "
                        + Whole_LunVtr.size());
        // An extra header is added, and the loop gives each kept row a matching extra cell holding
        // its name. LunVtr collects the same names for the SP filtering below.
        headerVector.add(NAV.getProperty("Navisphere.NAV1894"));

        for (int i = 0; i < Whole_LunVtr.size(); i++)
        {
            NavTableDAO MlunDao = (NavTableDAO) ((Vector) Whole_LunVtr.get(i))
                    .get(0);

            System.out.println("THe l_strLun value is   :: "
                    + MlunDao.getDisplayString());

            l_strLun = MlunDao.getDisplayString();
            LunVtr.add(i, l_strLun);
            NavTableDAO tab = new NavTableDAO();
            tab.setDisplayString(l_strLun);
            ((Vector) dataVector.get(i)).add(tab);

        }

        Vector SPAVector = new Vector();
        Vector SPBVector = new Vector();
        Vector MetaLunVtr = new Vector();

        // Children of the SP A and SP B nodes are kept only when their alias is one of the free
        // LUN names. A node whose icon path contains metalun is labelled with its name up to "["
        // instead, so a name like "M 3 [3; x]" gives "M 3 ".
        NavTreeXmlDAO SPA_NavTreeXmlDAO = CommonUtility.getObjectById(
                                                                      selectedDAO, "SPA01");
        NavTreeXmlDAO SPB_NavTreeXmlDAO = CommonUtility.getObjectById(
                                                                      selectedDAO, "SPB01");

        Enumeration SPA_en = SPA_NavTreeXmlDAO.children();

        Vector SPANewChild = new Vector();
        Vector SPBNewChild = new Vector();
        String SP_STR = "";
        String SPA_STR = "";
        while (SPA_en.hasMoreElements())
        {
            NavTreeXmlDAO SPAchildDAO = (NavTreeXmlDAO) SPA_en.nextElement();
            System.out.println("SPAchildDAO LUNS ARE " + SPAchildDAO.getName());
            System.out.println("THis is Nex tlvevel ))))))))))))) "
                    + SPAchildDAO.getAliasName());

            if (LunVtr.contains(SPAchildDAO.getAliasName()))
            {
                System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "
                        + SPAchildDAO.getAliasName());
                System.out.println("SPAchildDAO IgetObjectId ARE "
                        + SPAchildDAO.getObjectId());

                if (SPAchildDAO.getIcon().trim().indexOf("metalun") != -1)
                {
                    String sp_lun = SPAchildDAO.getName().trim();

                    SPA_STR = sp_lun.substring(0, sp_lun.indexOf("["));

                }
                else
                {
                    SPA_STR = SPAchildDAO.getAliasName();

                }
                SPANewChild.add(SPA_STR);
                SPAVector.add(SPAchildDAO.getObjectId());
            }
        }

        Enumeration SPB_en = SPB_NavTreeXmlDAO.children();

        while (SPB_en.hasMoreElements())
        {
            NavTreeXmlDAO SPBchildDAO = (NavTreeXmlDAO) SPB_en.nextElement();
            System.out.println("SPBchildDAO LUNS ARE " + SPBchildDAO.getName());
            System.out.println("THis is Nex tlvevel ))))))))))))) "
                    + SPBchildDAO.getAliasName());
            if (LunVtr.contains(SPBchildDAO.getAliasName()))
            {
                System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "
                        + SPBchildDAO.getAliasName());
                System.out.println("SPBchildDAO IgetObjectId ARE "
                        + SPBchildDAO.getObjectId());

                if (SPBchildDAO.getIcon().trim().indexOf("metalun") != -1)
                {
                    String sp_lun = SPBchildDAO.getName().trim();

                    SP_STR = sp_lun.substring(0, sp_lun.indexOf("["));

                }
                else
                {
                    SP_STR = SPBchildDAO.getAliasName();

                }
                SPBNewChild.add(SP_STR);
                SPBVector.add(SPBchildDAO.getObjectId());

            }

        }
        new NavTreeXmlDAO();
        String storage_str = "";
        // Each storage group under the STOREGROUPS node becomes a child node of the Storage Groups
        // folder.
        NavTreeXmlDAO StorageGroupTreeXmlDAO = CommonUtility.getObjectById(
                                                                      selectedDAO, "STOREGROUPS");
        System.out.println("storageGroupDAO storageGroupDAO "
                + StorageGroupTreeXmlDAO.getName());

        Enumeration enumeration1 = StorageGroupTreeXmlDAO.children();
        NavTreeXmlDAO treeXmlDAO1 = null;
        Vector Storage_Vector = new Vector();
        Vector Storage_lun = new Vector();
        String host = "";
        while (enumeration1.hasMoreElements())
        {
            treeXmlDAO1 = (NavTreeXmlDAO) enumeration1.nextElement();
            System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | "
                    + treeXmlDAO1.getName());
            Storage_Vector.add(treeXmlDAO1);
            Enumeration enumeration = treeXmlDAO1.children();
            NavTreeXmlDAO childDAO = null;
            while (enumeration.hasMoreElements())
            {
                childDAO = (NavTreeXmlDAO) enumeration.nextElement();

                if (childDAO.getName().equalsIgnoreCase("Hosts"))
                {
                    Enumeration enum1 = childDAO.children();
                    NavTreeXmlDAO CDAO = null;
                    while (enum1.hasMoreElements())
                    {
                        CDAO = (NavTreeXmlDAO) enum1.nextElement();
                        String StorageValue = "";

                        StorageValue = treeXmlDAO1.getObjectId();

                        host = treeXmlDAO1.getName();

                    }
                }
            }
        }

        System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "
                + Storage_lun.toString());

        // Of these labels, only indices 1, 2, 6 and 8 (Storage Groups, MetaLUNs, SPA and SPB) are
        // attached to the root below. treeWillExpand tells the folders apart by these labels.
        String[] rootArr = { "StorageNode", "Storage Groups", "MetaLUNs", "LUN1",
                             "Snapshot LUNs", "LUN2", "SPA", "LUN3", "SPB", "LUN4" };

        NavCheckNode checkNode[] = new NavCheckNode[rootArr.length];

        for (int i = 0; i < rootArr.length; i++)
        {
            checkNode[i] = new NavCheckNode(rootArr[i]);
            checkNode[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
        }

        // The root has an empty label and is tree row 0.
        NavCheckNode StorageNode = new NavCheckNode("");
        StorageNode.setSelectionMode(NavCheckNode.SINGLE_SELECTION);
       
        NavCheckNode storageLunsDynPool[] = new NavCheckNode[SPBNewChild.size()];

        for (int m = 0; m < SPBNewChild.size(); m++)
        {
            storageLunsDynPool[m] = new NavCheckNode(SPBNewChild.elementAt(m));
            checkNode[8].add(storageLunsDynPool[m]);

        }

        NavCheckNode storageLunsHothRAid[] = new NavCheckNode[SPANewChild
                .size()];

        for (int n = 0; n < SPANewChild.size(); n++)
        {
            storageLunsHothRAid[n] = new NavCheckNode(SPANewChild.elementAt(n));
            checkNode[6].add(storageLunsHothRAid[n]);

        }

        NavCheckNode myLunsDAO[] = new NavCheckNode[MetaLunVtr.size()];

        for (int j = 0; j < MetaLunVtr.size(); j++)
        {
            myLunsDAO[j] = new NavCheckNode(MetaLunVtr.elementAt(j));
            checkNode[2].add(myLunsDAO[j]);

        }

        NavCheckNode storageGroupDAO[] = new NavCheckNode[Storage_Vector
                .size()];
        NavCheckNode new_Storage_lun[] = new NavCheckNode[Storage_lun.size()];

        for (int m = 0; m < Storage_Vector.size(); m++)
        {
            storageGroupDAO[m] = new NavCheckNode(Storage_Vector.elementAt(m));

            for (int n = 0; n < Storage_lun.size(); n++)
            {
                new_Storage_lun[n] = new NavCheckNode(Storage_lun.elementAt(n));
                storageGroupDAO[m].add(new_Storage_lun[n]);
                storageGroupDAO[m].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
            }

            if ((Storage_Vector.elementAt(m).toString().indexOf(host)) != -1)
            {

                for (int n = 0; n < Storage_lun.size(); n++)
                {
                    new_Storage_lun[n] = new NavCheckNode(Storage_lun
                            .elementAt(n));
                    storageGroupDAO[m].add(new_Storage_lun[n]);
                    storageGroupDAO[m].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
                }
            }
            checkNode[1].add(storageGroupDAO[m]);
        }

        // The order of these adds fixes the collapsed row order: root, Storage Groups, MetaLUNs,
        // SPA, SPB. This matches the five blank table rows built in createAvailableLUNsTable.
        StorageNode.add(checkNode[1]);// for storage Group
        StorageNode.add(checkNode[2]);// for MetaLUNs
        StorageNode.add(checkNode[6]);// for SPA
        StorageNode.add(checkNode[8]);// for SPB

        // The tree is kept in the static field and returned; createAvailableLUNsTable stores it in
        // CheckTree.
        tree = new JTree(StorageNode);
        tree.setRootVisible(true);

        // NavCloneCheckRenderer draws each NavCheckNode with its check state; the Angled line
        // style is a client property read by the Metal look and feel.
        tree.setCellRenderer(new NavCloneCheckRenderer());
        tree.putClientProperty("JTree.lineStyle", "Angled");

        return tree;

    }

    /**
     * Builds the data vector of the available LUNs table: name, capacity and
     * drive type of every free LUN.
     */
    public Vector getAvailableLuns()
    {

        NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();

        Vector FreeLunsDAO = new Vector();
        NavTableDAO navTableDAO = null;

        // getFreeLuns fills availableId in step with the names, so index i below gives the id of
        // name i. It also sets l_rootNavTreeXmlDAO, which NavGetLunSize needs.
        m_vecFreeLuns = getFreeLuns();
        for (int i = 0; i < m_vecFreeLuns.size(); i++)
        {
            Vector FreeRow = new Vector();
            FreeRow.add(m_vecFreeLuns.get(i));
            // lunDAO is one reused node. Only its name is set to the current LUN, because
            // getLunDriveType reads nothing else from it.
            lunDAO.setName(((NavTableDAO) m_vecFreeLuns.get(i))
                    .getDisplayString());
            String lun = ((NavTableDAO) m_vecFreeLuns.get(i))
                    .getDisplayString();

            String ID = ((NavTableDAO) availableId.get(i)).getDisplayString();

            // The lookup number is the part after the first underscore of the id, so id LUN_14
            // gives 14.
            String lun_number = ID.substring(ID.indexOf("_") + 1, ID.length());
            NavGetLunSize m_navGetLunSize = new NavGetLunSize(
                                                           l_rootNavTreeXmlDAO,
                                                           lun_number, lun_number);
            m_strCapacity = m_navGetLunSize.getCapacity();
            // Same GB rewrite as in the expansion listener: "20GB" becomes "20.000GB". Any other
            // unit text is kept as NavGetLunSize returned it.
            if (m_strCapacity.endsWith("GB"))

            {
                int gbIndex = m_strCapacity.indexOf("G");

                m_strCapacity = m_strCapacity.substring(0, gbIndex).trim()
                        .concat(".000GB");

            }

            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(m_strCapacity); // this is
                                                         // for
                                                         // capacity
            FreeRow.add(navTableDAO);
            String LunType = getLunDriveType(lunDAO);

            navTableDAO = new NavTableDAO();

            navTableDAO.setDisplayString(LunType);    
            FreeRow.add(navTableDAO);
            // Each row holds three cells, name, capacity and drive type, the order that moveRight
            // relies on.
            FreeLunsDAO.add(FreeRow);

        }

        return FreeLunsDAO;
    }

    // Collects the free LUNs and their ids
    public Vector getFreeLuns()
    {

        m_vecLunIdAvailble = new Vector();
        m_url = this.getClass().getResource(
                "NavCloneFeaturePropertiesIview.class");

        DropDownXML m_dropDownXML = new DropDownXML(CommonUtility
                .getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));

        l_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
        // Reads the LUN list of the selected series from the XML named by FILE11 and keeps entries
        // whose status equals the NAV1037 text, the same status getTree filters on.
        m_vecLunIdDropDownLun = m_dropDownXML.getDropDown(
                                                          "lun", "groupLun",
                                                          l_rootNavTreeXmlDAO.getSeriesId());

        for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++)
        {
            NavTableDAO BasicDAO = null;

            NavDropDownDAO NavDropDownDAO = (NavDropDownDAO) m_vecLunIdDropDownLun
                    .elementAt(i);
            if (NavDropDownDAO.getStatus().equalsIgnoreCase(
                                                            NAV.getProperty("Navisphere.NAV1037")))
            {

                BasicDAO = new NavTableDAO();
                NavTableDAO BasicDAO1 = new NavTableDAO();
                BasicDAO.setDisplayString(NavDropDownDAO.getName());

                BasicDAO1.setDisplayString(NavDropDownDAO.getId());

                // Names and ids are appended together so both vectors stay index-aligned.
                // m_vecLunIdAvailble is new on each call, while availableId keeps what earlier
                // calls added.
                m_vecLunIdAvailble.add(BasicDAO);
                availableId.add(BasicDAO1);

            }
        }

        return m_vecLunIdAvailble;
    }

    /**
     * Returns the drive type of the LUN whose alias equals the trimmed name of BasicDAO, read from
     * the text of that LUN's RAID group node. Only children of RAID groups whose names start with
     * LUN are compared.
     */
    public String getLunDriveType(NavTreeXmlDAO BasicDAO)
    {
        String driveType_str = "";
        JInternalFrame allFrames[] = CommonUtility.getInternalFrame(
                                                                    NavMainApplet.desktop.getAllFrames(),
                                                                    "com.lorriria.navisphere.client.framework.NavInternalFrame");

        NavTreeXmlDAO BasicDAO1 = CommonUtility.getSelectedObjFromTree();

        // For filtering the RAID Group Root node
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(BasicDAO1,
                                                                     "RAID");
        NavTreeXmlDAO results = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();
        Enumeration enumeration;
        NavTreeXmlDAO childDAO, LunDAO;

        m_vecDriveType = new Vector();

        for (int i = 0; i < results.getChildCount(); i++)
        {

            // Enumeration of the RAID Grp
            enumeration = ((NavTreeXmlDAO) results.getChildAt(i)).children();

            childDAO = null;
            LunDAO = null;
            while (enumeration.hasMoreElements())
            {
                childDAO = (NavTreeXmlDAO) enumeration.nextElement();
                if (childDAO.getName().startsWith("LUN"))
                {
                    LunDAO = childDAO;

                    // Names match exactly after trimming. The last matching LUN wins, and "" is
                    // returned when none matches.
                    if (LunDAO.getAliasName().trim().equals(BasicDAO.getName().trim()))
                    {
                        NavTreeXmlDAO selectedLunDAO = (NavTreeXmlDAO) LunDAO
                                .getParent();
                        // The drive type is the text between the last ";" and the last "]" of the
                        // RAID group node, so a group shown as "RG 1 [2;FC]" gives "FC".
                        String RaidString = selectedLunDAO.toString();
                        int index = RaidString.lastIndexOf(";");
                        driveType_str = RaidString.substring(index + 1,
                                                             RaidString.lastIndexOf("]"));
                    }
                }
            }

        }

        return driveType_str;
    }

    /**
     * Builds the clone private LUNs table and its scroll pane and sets its
     * selection listener.
     */
    public JScrollPane createClonePrivateLUNsTable()
    {

        m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
        m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1044"));
        m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1521"));

        // getAvailableCloneLuns also sets CloneAvailableVec, which the OK handler and promoteMiror
        // read later.
        m_vecCloneLunsData = getAvailableCloneLuns();

        m_cloneNavTableModel = new NavTableModel(m_vecCloneLunsData,
                                                 m_vecCloneLunsCol);
        m_jtblCloneLuns = new JTable(m_cloneNavTableModel);

        m_jtblCloneLuns.setRowSelectionAllowed(true);
        m_jtblCloneLuns.setShowHorizontalLines(false);
        m_jtblCloneLuns.setShowVerticalLines(false);
        m_jtblCloneLuns.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Each of the three columns asks for 156 pixels; AUTO_RESIZE_ALL_COLUMNS then scales them
        // all to the viewport width.
        m_jtblCloneLuns.getColumnModel().getColumn(0).setPreferredWidth(156);
        m_jtblCloneLuns.getColumnModel().getColumn(1).setPreferredWidth(156);
        m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(156);

        for (int i = 0; i < m_jtblCloneLuns.getColumnCount(); i++)
        {
            m_jtblCloneLuns.getColumnModel().getColumn(i).setCellRenderer(
                                                                          m_navTableCellRenderer);
        }

        m_jscrlCloneLuns = new JScrollPane();
        m_jscrlCloneLuns.getViewport().add(m_jtblCloneLuns);

        // Selecting a row here enables Remove and clears the upper table's selection.
        m_jtblCloneLuns.getSelectionModel().addListSelectionListener(
                                                                     new NavCloneSelectionListener());
        m_jtblCloneLuns
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_jscrlCloneLuns.getViewport().setBackground(Color.white);
        // Columns cannot be dragged into another order, but their widths can still be changed.
        m_jtblCloneLuns.getTableHeader().setReorderingAllowed(false);
        m_jtblCloneLuns.getTableHeader().setResizingAllowed(true);
        m_jtblCloneLuns.setAutoscrolls(false);
        m_jscrlCloneLuns
                .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_jscrlCloneLuns
                .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_jscrlCloneLuns.setAutoscrolls(false);

        return m_jscrlCloneLuns;

    }

    /**
     * Builds the data vector of the clone private LUNs table: name, capacity
     * and drive type of every clone private LUN.
     */
    public Vector getAvailableCloneLuns()
    {

        NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();

        Vector FreeLunsDAO = new Vector();
        NavTableDAO navTableDAO = null;

        m_vecFreeLuns = getClonePrivateLuns();
        // CloneAvailableVec now refers to the same Vector object that getClonePrivateLuns returned
        // and also keeps in m_vecLunIdAvailble. Anything later appended to m_vecLunIdAvailble,
        // such as by getFreeLuns(String), therefore also appears in CloneAvailableVec.
        CloneAvailableVec = m_vecFreeLuns;

        for (int i = 0; i < m_vecFreeLuns.size(); i++)
        {
            Vector FreeRow = new Vector();
            FreeRow.add(m_vecFreeLuns.get(i));
            lunDAO.setName(((NavTableDAO) m_vecFreeLuns.get(i))
                    .getDisplayString());
            String lun = ((NavTableDAO) m_vecFreeLuns.get(i))
                    .getDisplayString();

            // availableCloneId is index-aligned with the names, so entry i gives the id whose
            // number after the first underscore is passed to NavGetLunSize.
            String ID = ((NavTableDAO) availableCloneId.get(i))
                    .getDisplayString();
            String lun_number = ID.substring(ID.indexOf("_") + 1, ID.length());

            NavGetLunSize m_navGetLunSize = new NavGetLunSize(
                                                           l_rootNavTreeXmlDAO,
                                                           lun_number, lun_number);

            m_strCapacity = m_navGetLunSize.getCapacity();

            if (m_strCapacity.endsWith("GB"))

            {
                int gbIndex = m_strCapacity.indexOf("G");

                m_strCapacity = m_strCapacity.substring(0, gbIndex).trim()
                        .concat(".000GB");

            }

            navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(m_strCapacity); // this is
                                                         // for
                                                         // capacity
            FreeRow.add(navTableDAO);

            navTableDAO = new NavTableDAO();

            // Drive type is set to FC here, not looked up through getLunDriveType as
            // getAvailableLuns does.
            navTableDAO.setDisplayString("FC");
            FreeRow.add(navTableDAO);
            FreeLunsDAO.add(FreeRow);

        }

        return FreeLunsDAO;

    }

    // Collects the clone private LUNs and their ids
    public Vector getClonePrivateLuns()
    {

        m_vecLunIdAvailble = new Vector();

        DropDownXML m_dropDownXML = new DropDownXML(CommonUtility
                .getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));
        l_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();

        System.out.println("^^^^^^^^^^^^^^^^^^"
                + l_rootNavTreeXmlDAO.getName());
        m_vecLunIdDropDownLun = m_dropDownXML.getDropDown(
                                                          "lun", "groupLun",
                                                          l_rootNavTreeXmlDAO.getSeriesId());

        for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++)
        {
            NavTableDAO BasicDAO = null;

            NavDropDownDAO NavDropDownDAO = (NavDropDownDAO) m_vecLunIdDropDownLun
                    .elementAt(i);
            
            // Keeps entries whose status equals the NAV2237 text, the value
            // constructTreeNodeForClone passes to NavUpdateLunXML when it makes a LUN clone
            // private.
            if (NavDropDownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2237")))
            {	
            	
                BasicDAO = new NavTableDAO();
                NavTableDAO BasicDAO1 = new NavTableDAO();
                
                BasicDAO1.setDisplayString(NavDropDownDAO.getName());
                // Names go to m_vecLunIdAvailble and ids to availableCloneId in the same order, so
                // both stay index-aligned.
                m_vecLunIdAvailble.add(BasicDAO1);
                
                BasicDAO.setDisplayString(NavDropDownDAO.getId()); 
                availableCloneId.add(BasicDAO);
            }
            

        }

        return m_vecLunIdAvailble;
    }

    /**
     * This method is a small helper for the purpose of dealing with the status
     * in the table.
     */
    public Vector filterDataVector(Vector dataVector, int columnToFilter,
                                   String[] statusArray)
    {
        int rows = dataVector.size();

        if (dataVector != null)
        {
            // Removes, in place, every row whose columnToFilter cell differs from the NAV1037
            // text, ignoring case. After a removal both rows and i drop by one, so the row that
            // moved into slot i is checked next. Rows [free, used, used, free] end as [free,
            // free].
            for (int i = 0; i < rows; i++)
            {
                String status = ((NavTableDAO) ((Vector) dataVector
                        .elementAt(i)).elementAt(columnToFilter))
                        .getDisplayString();

                if (!status.equalsIgnoreCase(NAV
                        .getProperty("Navisphere.NAV1037")))
                {

                    dataVector.removeElementAt(i);

                    rows--;
                    i--;
                }
            }

        }

        return dataVector;
    }

    /**
     * Finds the object id of a LUN by name among the RAID groups of the selected storage system.
     * Direct LUN children must match the alias exactly, while children of a Private LUNs node
     * match ignoring case and surrounding spaces. The last match wins, and "" is returned when
     * none matches.
     */
    public String getLunId(String stringVal)
    {
        System.out.println("the Received lun value is" + stringVal);
        NavTreeXmlDAO rootDAO = new NavTreeXmlDAO();

        NavTreeXmlDAO rootDAO1 = new NavTreeXmlDAO();

        rootDAO = this.m_selectedNavTreeXmlDAO;

        String objectId = "";

        NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(rootDAO,
                                                            "RAID");
        Enumeration enumeration = raidDAO.children();
        while (enumeration.hasMoreElements())
        {

            NavTreeXmlDAO grpChild = (NavTreeXmlDAO) enumeration.nextElement();
            System.out.println(" The List Of Child Raid Child DAo Name is "
                    + grpChild.getObjectId());
            Enumeration LunId = grpChild.children();
            while (LunId.hasMoreElements())
            {
                NavTreeXmlDAO lunDAO = (NavTreeXmlDAO) LunId.nextElement();
                if (lunDAO.getAliasName().equals(stringVal))
                {
                    System.out
                            .println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh"
                                    + lunDAO.getPreviousNode());
                    System.out
                            .println("llllllllllllllllllllllllllllllllllllll"
                                    + lunDAO.getParent());

                    objectId = lunDAO.getObjectId();
                }
                else if (lunDAO.getName().equals("Private LUNs")) {
                    Enumeration LunId1 = lunDAO.children();
                     while(LunId1.hasMoreElements())
                     {
                         NavTreeXmlDAO lunDAO1 =(NavTreeXmlDAO) LunId1.nextElement();
                         if(lunDAO1.getAliasName().trim().equalsIgnoreCase(stringVal.trim()))
                         {
                                System.out
                                .println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh"
                                        + lunDAO.getPreviousNode());
                        System.out
                                .println("llllllllllllllllllllllllllllllllllllll"
                                        + lunDAO.getParent());
                        objectId = lunDAO1.getObjectId();
                         }
                     }
                    
                }

            }

        }

        System.out.println("*************LUNDAO" + objectId.toString());
        return objectId;
    }

    /**
     * The methid inyvoked on clickong the buton "remove" for removeing a
     * perticular item from the Table as well as from the vector holding the
     * data in the table.
     */
    public void removeSelectedClonePrivateLuns()
    {
        System.out.println("Removal ");
        Vector selectedRowVec = new Vector();
        int selectedRowsLuns[] = m_jtblCloneLuns.getSelectedRows();
        // The lower table allows single selection, so at most one row is taken; modifier still
        // corrects indices in the same way as the move methods.
        int modifier = 0;
        System.out.println("Selected  Lun s date avaluse i s $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ + "
                + m_vecCloneLunsData.toString());

        for (int i = 0; i < selectedRowsLuns.length; i++)
        {
            System.out
                    .println("THe rselected index from the table is RRRRRRRRRRRRRR + "
                            + selectedRowsLuns[i]);
        }

        for (int i = 0; i < selectedRowsLuns.length; i++)
        {
            Vector SelRowVec = new Vector();

            for (int j = 0; j < m_vecCloneLunsData.size(); j++)
            {
                NavTableDAO BasicDAO = new NavTableDAO();

                if (m_vecCloneLunsData
                        .contains(m_vecCloneLunsData.elementAt(selectedRowsLuns[i]
                                                                       - modifier)))
                {

                    BasicDAO = (NavTableDAO) ((Vector) m_vecCloneLunsData
                            .elementAt(selectedRowsLuns[i] - modifier))
                            .elementAt(0);

                    System.out.println("**********"
                            + BasicDAO.getDisplayString());

                }

                // Each entry of SelRowVec holds the selected row's name cell; removeFromTree reads
                // only element 0.
                SelRowVec.add(BasicDAO);
                System.out.println("THE VECOTRSelRowVec SelRowVecIS "
                        + SelRowVec.toString());

            }

            remove_vector.add(SelRowVec);

            ((DefaultTableModel) m_jtblCloneLuns.getModel())
                    .removeRow(selectedRowsLuns[i] - modifier);

            modifier++;
        }

        m_jtblCloneLuns.revalidate();
        // state_changed lets OK go ahead with an empty lower table.
        state_changed = true;
        this.m_jbtnRemove.setEnabled(false);
    }

    /**
     * Returns the id of the LUN with the given name and adds it to the
     * available LUN ids.
     */
    public String getFreeLuns(String Lun)
    {

        String ID = "";

        m_url = this.getClass().getResource(
                "NavCloneFeaturePropertiesIview.class");

        DropDownXML m_dropDownXML = new DropDownXML(CommonUtility
                .getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));

        System.out.println("^^^^^^^^^^^^^^^^^^^");

        System.out.println("^^^^^^^^^^^^^^^^^^^"
                + this.m_selectedNavTreeXmlDAO.getName());
        // Unlike getFreeLuns(), the series comes from m_selectedNavTreeXmlDAO, and entries match
        // by trimmed name ignoring case, whatever their status.
        m_vecLunIdDropDownLun = m_dropDownXML.getDropDown(
                                                          "lun", "groupLun",
                                                          this.m_selectedNavTreeXmlDAO.getSeriesId());

        for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++)
        {

            NavTableDAO BasicDAO = null;

            NavDropDownDAO NavDropDownDAO = (NavDropDownDAO) m_vecLunIdDropDownLun
                    .elementAt(i);
            if (NavDropDownDAO.getName().trim().equalsIgnoreCase(Lun.trim()))
            {
                BasicDAO = new NavTableDAO();
                BasicDAO.setDisplayString(NavDropDownDAO.getId());
                // The id cell is appended to m_vecLunIdAvailble, which after construction is the
                // same Vector that CloneAvailableVec refers to.
                m_vecLunIdAvailble.add(BasicDAO);
                ID = NavDropDownDAO.getId();
                System.out.println("GET LUN ID FOR SELTED LUN:" + ID);

                // The first matching entry wins. If nothing matches, the result is "" and
                // updatePanel builds the bare id LUN_ from it.
                break;
            }

        }

        return ID;
    }

    /**
     * Applies the new pair. For each lower row it finds the bound LUN node, turns it into a clone
     * private LUN node and moves it into the private LUN folder. A failure while cloning or moving
     * one LUN is caught, so the next LUN is still processed.
     */
    public void updatePanel()
    {

        System.out.println("NavCloneFeaturepropertiesIView for size "
                + m_vecCloneLunsData.size());
        String currZoneStr = "";

        for (int i = 0; i < m_vecCloneLunsData.size(); i++)
        {

            NavTableDAO BasicDAO = (NavTableDAO) ((Vector) m_vecCloneLunsData
                    .elementAt(i)).elementAt(0);

            String lun_str = BasicDAO.getDisplayString();
            String nameOfLun = "";
            display_luns.add(lun_str);

            System.out.println("Name for  lun in NavCloneFeatureProperties"
                    + lun_str);
            // The id becomes LUN_ plus the id from the LUN list, so id 9 gives LUN_9, which is the
            // form used for the getObjectById search.
            lunId = getFreeLuns(lun_str);
            lunId = "LUN_" + lunId;
            lunId = lunId.trim();
            System.out.println("****************" + lunId);
            // LunDAO is replaced before constructTreeNodeForClone fills it, so each LUN gets its
            // own node.
            LunDAO = new NavTreeXmlDAO();
            NavTreeXmlDAO bindDao = new NavTreeXmlDAO();

            bindDao = CommonUtility.getObjectById(m_selectedNavTreeXmlDAO,
                                                  lunId);

            // raidType has to be set before constructTreeNodeForClone, which chooses the icon from
            // it.
            raidType = bindDao.getType();
            System.out.println("*********RAID TYPE **************" + raidType);
            constructTreeNodeForClone(bindDao.toString());
            try
            {
                String limit = "0";

                // A clone is passed, so the node placed in the tree is a separate object from
                // LunDAO.
                addToSPABPrivateLuns((NavTreeXmlDAO) LunDAO.clone(), lunId,
                                     m_selectedNavTreeXmlDAO);
               
            }
            catch (Exception Ex)
            {
            }

        }

        for (int h = 0; h < display_luns.size(); h++)
        {
            display_luns.elementAt(h).toString();
        }

    }

    /**
     * Toggles the check mark of the node under a mouse click and tells the tree model the node
     * changed, so it is repainted.
     */
    class NodeSelectionListener extends MouseAdapter
    {
        JTree tree;

        NodeSelectionListener(JTree tree)
        {
            this.tree = tree;
        }

        public void mouseClicked(MouseEvent e)
        {
            int x = e.getX();
            int y = e.getY();
            // Outside any row, getRowForLocation gives -1 and getPathForRow gives no path, so such
            // clicks change nothing.
            int row = tree.getRowForLocation(x, y);
            TreePath path = tree.getPathForRow(row);

            if (path != null)
            {
                NavCheckNode node = (NavCheckNode) path.getLastPathComponent();

                boolean isSelected = !(node.isSelected());
                node.setSelected(isSelected);
                System.out.println("THE selection mode is ::: + "
                        + node.getSelectionMode() + "node selected+ "
                        + node.isSelected + " node.tostring+"
                        + node.toString());

                // Only nodes in DIG_IN_SELECTION mode expand or collapse with their check state;
                // the folder nodes that getTree sets to SINGLE_SELECTION don't.
                if (node.getSelectionMode() == NavCheckNode.DIG_IN_SELECTION)
                {
                    if (isSelected)
                    {
                        tree.expandPath(path);
                    }
                    else
                    {
                        tree.collapsePath(path);
                    }
                }

                ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
                // The root row is additionally revalidated and repainted.
                if (row == 0)
                {
                    tree.revalidate();
                    tree.repaint();
                }

                // A double click removes the selection of the path nearest to the click.
                if (e.getClickCount() > 1)
                {
                    TreePath clickPath = tree.getClosestPathForLocation(x, y);
                    tree.removeSelectionPath(clickPath);
                }
            }

        }

    }

    class NavAvailSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            if (m_jtblAvailableLuns.getSelectedRow() != -1)
            {
                m_jtblCloneLuns.clearSelection();
                m_jbtnLeft.setEnabled(false);
                m_jbtnRight.setEnabled(true);

                m_jbtnRight.setIcon(new ImageIcon(CommonUtility
                        .getBaseFilePath(m_url,
                                         "/images/general/nv_clrforwardon.gif")));
            }

        }

    }

    /**
     * Enables Remove and clears the upper selection whenever the lower table has a selected row.
     * When the selection is cleared, getSelectedRow returns -1 and the buttons are left as they
     * are.
     */
    class NavCloneSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            if (m_jtblCloneLuns.getSelectedRow() != -1)
            {
                m_jtblAvailableLuns.clearSelection();
                m_jbtnRemove.setEnabled(true);
            }
        }
    }

    /**
     * Runs after Yes. The new pair is applied first through updatePanel, then each row recorded by
     * Remove is turned back into an ordinary LUN through removeFromTree. With an empty lower
     * table, only the removals run.
     */
    public void actionYes()
    {
        if (m_vecCloneLunsData.isEmpty() == false)
        {

            updatePanel();

        }
        if (remove_vector.isEmpty() == false)
        {
            Vector a = null;

            for (int i = 0; i < remove_vector.size(); i++)
            {
                System.out
                        .println("The Vector size isn  Revmove Ever cto Vector is + "
                                + remove_vector.size());

                a = (Vector) remove_vector.elementAt(i);
                System.out.println("Removal Lun is :" + a.toString());

                removeFromTree(a);
            }
        }

    }

    /**
     * Looks up the object id of the removed LUN by name, clones its tree node and rebuilds it
     * through RemoveSPABPrivateLuns. Any exception raised there is caught and not reported.
     */
    public void removeFromTree(Vector lun)

    {
        System.out
                .println("THe Row value is Remove Vector is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ "
                        + lun);
        NavTableDAO BasicDAO = (NavTableDAO) lun.elementAt(0);
        String LUN = BasicDAO.getDisplayString();

        System.out.println("Lun Name is " + LUN);

        String lun_id = getLunId(LUN);
        System.out
                .println("THE object id valyue is @########################## + "
                        + lun_id);
        NavTreeXmlDAO lunDao = new NavTreeXmlDAO();

        lunDao = CommonUtility.getObjectById(lun_id);
        

        try
        {
            RemoveSPABPrivateLuns((NavTreeXmlDAO) lunDao.clone(), lun_id,
                                  m_selectedNavTreeXmlDAO);
        }
        catch (Exception ex)
        {

        }
       

    }

    /**
     * Turns a clone private LUN back into an ordinary LUN. It removes the LUN from the private LUN
     * folder, then finds its node in the Private folder of its RAID group. That node is removed
     * and a rebuilt LUN node is inserted at its sorted place among the group's LUNs. A second copy
     * with snapshot and disk children goes into the SP A or SP B folder, and each insertion is
     * written to the XML.
     */
    private void RemoveSPABPrivateLuns(NavTreeXmlDAO LUNDao, String LunId,
                                       NavTreeXmlDAO rootNode)
    {
        boolean even_flag = false;
        boolean odd_flag = false;
        JInternalFrame allFrames[] = CommonUtility.getInternalFrame(
                                                                    NavMainApplet.desktop.getAllFrames(),
                                                                    "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO diskAliasDAO = new NavTreeXmlDAO();
        String nodeName = "";

        // Unbinds the LUN from the private LUN folder
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(rootNode,
                                                                     "LUN_PV_Lun01");
        NavTreeXmlDAO resultDAO = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();

        System.out.println("Lun Presence in SPs in lunfolder:"
                + resultDAO.getName());

        // isInSpaSpb unbinds and removes the matching node in the private LUN folder before the
        // RAID groups are searched.
        boolean existCheck = isInSpaSpb(LUNDao, resultDAO);

        NavTreeXmlDAO bindDao = CommonUtility.getObjectById(rootNode,
                                                            "RAID");

        NavTreeXmlDAO DiskDAO = null;
        System.out.println("RAID GROUP $$$$$$$$$$$$$$$$$$$$$$ ");
        NavTreeXmlDAO childDAO;

        Enumeration enu = bindDao.children();
        System.out.println("RaidGroupChildern" + bindDao.getChildCount());

        for (int i = 0; i < bindDao.getChildCount(); i++)
        {
            childDAO = (NavTreeXmlDAO) bindDao.getChildAt(i);
            System.out
                    .println("*************************** RAID GROUP ID1 2 3  "
                            + childDAO.getName());
            Enumeration enumeration = childDAO.children();
            Vector disks = new Vector();

            while (enumeration.hasMoreElements())
            {
                NavTreeXmlDAO node = (NavTreeXmlDAO) enumeration.nextElement();
                // The first disk of the group serves as the template every new node is cloned
                // from. Clones of all the disks are kept so they can hang under the rebuilt LUN.
                if (node.getName().equalsIgnoreCase("Disks")
                        && node.getChildCount() > 0)
                {
                    DiskDAO = (NavTreeXmlDAO) node.getChildAt(0);
                    for (int j = 0; j < node.getChildCount(); j++)
                    {
                        disks
                                .add(((NavTreeXmlDAO) node
                                        .getChildAt(j)).makeClone(true));
                    }
                }
                if (node.getName().startsWith("Private"))

                {
                    Enumeration SPBEN = node.children();
                    NavTreeXmlDAO SPBDAO = null;
                    while (SPBEN.hasMoreElements())
                    {
                        SPBDAO = (NavTreeXmlDAO) SPBEN.nextElement();
                        if (SPBDAO.getAliasName().trim().equalsIgnoreCase(
                                                                          LUNDao.getAliasName().trim()))
                        {

                            System.out
                                    .println("LUN ID MATCH IN RAID GROUP"
                                            + SPBDAO.getAliasName()
                                            + LUNDao.getAliasName());

                            NavTreeXmlDAO parentDAO = (NavTreeXmlDAO) SPBDAO
                                    .getParent();
                            // Checks whether the LUN belongs to the SP A or the
                            // SP B private LUN folder
                            if (parentDAO.getObjectId().indexOf("LUN_PV_") != -1)
                            {
                                System.out
                                        .println("Private Luns id for the Raid group"
                                                + SPBDAO.getName());
                                System.out.println("PRIVATE LUN DAP OBLECT ID "
                                        + parentDAO.getObjectId());

                                // The folder id ends in a number after its last underscore. An
                                // even number sets even_flag and an odd one sets odd_flag;
                                // addSPABNodeTree reads these as SP B and SP A. A folder id ending
                                // _3 gives 3, so odd_flag is set.
                                String str = parentDAO.getObjectId();
                                int index = str.lastIndexOf("_");
                                String temp = str.substring(index + 1, str
                                        .length());

                                int nod_Value = Integer.parseInt(temp.trim());
                                System.out.println(temp.trim());
                                if (nod_Value % 2 == 0) // To check that node
                                // is even or odd
                                {
                                    even_flag = true;
                                }
                                else
                                {
                                    odd_flag = true;
                                }

                            }

                            // Clones of the first disk serve as templates for the new nodes; each
                            // is given its own id, name or icons below.
                            NavTreeXmlDAO diskAliasDAODAO = DiskDAO
                                    .makeClone(true);
                            NavTreeXmlDAO SNAPSHOTDAO = DiskDAO
                                    .makeClone(true);

                            NavTreeXmlDAO SNAPSHOTDAO3 = DiskDAO
                                    .makeClone(true);

                            NavTreeXmlDAO SNAPSHOTDAO1 = DiskDAO
                                    .makeClone(true);

                            NavTreeXmlDAO SNAPSHOTDAO2 = DiskDAO
                                    .makeClone(true);

                            // nodeName is the name up to the character before "[", so "LUN 7 [7;
                            // RAID 5; 10GB]" gives "LUN 7". lun_name drops the last ";" field and
                            // closes the bracket, giving "LUN 7 [7; RAID 5]".
                            nodeName = SPBDAO.getName().substring(
                                                                  0,
                                                                  SPBDAO.getName().indexOf("[") - 1);

                            String lun_name = SPBDAO.getName().substring(0,
                                                                         SPBDAO.getName().lastIndexOf(";"))
                                    + "]";

                            String R0_lun_id = SPBDAO.getObjectId();
                            String snapShot_lunId = DiskDAO.getObjectId();

                            // The snapshot id joins the LUN id with the number after the last
                            // underscore of the disk id, so LUN_7 and a disk id ending _5 give
                            // LUN_7_5.
                            if (snapShot_lunId.indexOf("_") != -1)
                            {
                                snapShot_lunId = snapShot_lunId.substring(
                                                                          snapShot_lunId.lastIndexOf("_") + 1,
                                                                          snapShot_lunId.length());
                            }

                            String full_snapShot_lunId = R0_lun_id + "_"
                                    + snapShot_lunId;

                            System.out
                                    .println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&     "
                                            + full_snapShot_lunId);

                            raidType = LUNDao.getType();
                            System.out
                                    .println("*********RAID TYPE **************"
                                            + raidType);
                            diskAliasDAODAO.setAliasName(nodeName);
                            diskAliasDAODAO.setName(lun_name);

                            String iconPath = "";
                            String icon = "";

                            int type = 0;

                            // Icon choice as in constructTreeNodeForClone: case and surrounding
                            // spaces are ignored, and types not listed here fall back to the hot
                            // spare icon.
                            if (raidType.trim().equalsIgnoreCase("RAID 0"))
                            {
                                type = 0;
                                iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                         "images/tree/nv_ln_type_zero.gif");
                                icon = "images/tree/nv_ln_type_zero.gif";

                            }
                            else if (raidType.trim().equalsIgnoreCase("RAID 1"))
                            {
                                type = 1;
                                iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                         "images/tree/nv_ln_type_one.gif");
                                icon = "images/tree/nv_ln_type_one.gif";
                            }
                            else if (raidType.trim().equalsIgnoreCase(
                                                                      "RAID 1/0"))
                            {
                                type = 2;
                                iconPath = CommonUtility
                                        .getBaseFilePath(m_url,
                                                         "images/tree/nv_ln_type_onebyzero.gif");
                                icon = "images/tree/nv_ln_type_onebyzero.gif";
                            }
                            else if (raidType.trim().equalsIgnoreCase("RAID 3"))
                            {
                                type = 3;
                                iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                         "images/tree/nv_ln_type_three.gif");
                                icon = "images/tree/nv_ln_type_three.gif";
                            }
                            else if (raidType.trim().equalsIgnoreCase("RAID 5"))
                            {
                                type = 4;
                                iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                         "images/tree/nv_ln_type_five.gif");
                                icon = "images/tree/nv_ln_type_five.gif";
                            }
                            else if (raidType.trim().equalsIgnoreCase("DISK"))
                            {
                                type = 5;
                                iconPath = CommonUtility.getBaseFilePath(m_url,
                                                                         "images/tree/nv_disk.gif");
                                icon = "images/tree/nv_disk.gif";

                            }
                            else
                            {
                                type = 6;
                                iconPath = CommonUtility
                                        .getBaseFilePath(m_url,
                                                         "images/tree/nv_hotspare.gif");
                                icon = "images/tree/nv_hotspare.gif";

                            }
                            SNAPSHOTDAO3.setPopupId("");
                            diskAliasDAODAO.setIcon(iconPath);
                            diskAliasDAODAO.setOpenIcon(icon);
                            diskAliasDAODAO.setCloseIcon(icon);

                            diskAliasDAODAO.setObjectId(R0_lun_id);
                            diskAliasDAODAO.setPopupId("3");
                            diskAliasDAODAO.setStorageId(SPBDAO.getStorageId());
                            diskAliasDAODAO.setRawIcon(icon);
                            diskAliasDAODAO.setRawCloseIcon(icon);
                            diskAliasDAODAO.setRawOpenIcon(icon);
                            diskAliasDAODAO.setType(raidType);
                            // Next, the private node is removed from the tree model, before the
                            // rebuilt nodes are inserted.
                            System.out.println("&&&&&&&&&&Add node to SPA/SPB"
                                    + diskAliasDAODAO.getName());

                            ((DefaultTreeModel) ((NavInternalFrame) allFrames[0]).nttp.storageTree
                                    .getModel())
                                    .removeNodeFromParent(SPBDAO);

                            String snapShotStr = "images/tree/nv_sv.gif";
                            String Icon2 = CommonUtility.getBaseFilePath(m_url,
                                                                         snapShotStr);
                            // SNAPSHOTDAO2 and SNAPSHOTDAO1 share the snapshot id, and
                            // SNAPSHOTDAO1 and SNAPSHOTDAO become Snapshots nodes with the
                            // snapshot icon. addSPABNodeTree receives SNAPSHOTDAO2 as its disk
                            // node and SNAPSHOTDAO1 as its snapshot node.
                            SNAPSHOTDAO2.setObjectId(full_snapShot_lunId);
                            SNAPSHOTDAO1.setObjectId(full_snapShot_lunId);
                            SNAPSHOTDAO1.setName("Snapshots");
                            SNAPSHOTDAO1.setAliasName("Snapshot");
                            SNAPSHOTDAO1.setIcon(Icon2);
                            SNAPSHOTDAO1.setOpenIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO1.setCloseIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO1.setPopupId("");
                            SNAPSHOTDAO1.setRawIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO1
                                    .setRawCloseIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO1
                                    .setRawOpenIcon("images/tree/nv_sv.gif");

                            SNAPSHOTDAO.setName("Snapshots");
                            SNAPSHOTDAO.setAliasName("Snapshot");
                            SNAPSHOTDAO.setIcon(Icon2);
                            SNAPSHOTDAO.setOpenIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO.setCloseIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO.setPopupId("");
                            SNAPSHOTDAO.setRawIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO.setRawCloseIcon("images/tree/nv_sv.gif");
                            SNAPSHOTDAO
                                    .setRawOpenIcon("images/tree/nv_sv.gif");

                            // Setting the Raid lun Attributes

                            NavTreeXmlDAO alsDAO = DiskDAO.makeClone(true);
                            // A second LUN node is built because a tree node can have only one
                            // parent: diskAliasDAODAO goes into the RAID group and alsDAO into the
                            // SP folder.
                            alsDAO.setName(lun_name);
                            alsDAO.setAliasName(nodeName);
                            alsDAO.setObjectId(R0_lun_id);
                            alsDAO.setIcon(iconPath);
                            alsDAO.setOpenIcon(icon);
                            alsDAO.setCloseIcon(icon);
                            alsDAO.setPopupId("3");
                            diskAliasDAODAO.setStorageId(SPBDAO.getStorageId());
                            alsDAO.setRawIcon(icon);
                            alsDAO.setRawCloseIcon(icon);
                            alsDAO.setRawOpenIcon(icon);
                            alsDAO.setType(raidType);

                            // getLunPosition finds the index that keeps the RAID group's LUNs in
                            // ascending id order, and records the neighbouring node.
                            int position = getLunPosition(childDAO,
                                                          diskAliasDAODAO
                                                                  .getObjectId());

                            System.out
                                    .println("the Seledted objedt id is from root dao %%%%%%%%%%%%%%%%%%%%%lll"
                                            + diskAliasDAODAO.getObjectId()
                                            + "potition" + position);
                            // insert acts on the node directly and fires no tree model event, so
                            // refreshTree redraws the trees afterwards.
                            childDAO.insert(diskAliasDAODAO, position);

                            // SNAPSHOT CODE

                            addSPABNodeTree(alsDAO, SNAPSHOTDAO2, SNAPSHOTDAO1,
                                            disks, even_flag, odd_flag);

                            refreshTree();

                            // The rebuilt RAID group LUN is written to the XML with the RAID
                            // group's id as its parent.
                            m_navReservedLunUpdateXML.addNodeToXmlFile(
                                                                       m_selectedNavTreeXmlDAO.getObjectId(),
                                                                       diskAliasDAODAO, childDAO.getObjectId(), "");

                            System.out
                                    .println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"
                                            + disks.size());

                            // Each disk clone is added under the rebuilt LUN node, in both the
                            // tree and the XML.
                            for (int p = 0; p < disks.size(); p++)
                            {

                                NavTreeXmlDAO dynImage = (NavTreeXmlDAO) disks
                                        .elementAt(p);

                                SNAPSHOTDAO3
                                        .setIcon("images\tree\nv_disk0.gif");
                                System.out
                                        .println("**************************"
                                                + dynImage);

                                AddRaidChildNode(diskAliasDAODAO, dynImage,
                                                 childDAO);

                            }

                        }

                    }
                }
                // After each child of a RAID group is examined, every NavInternalFrame tree is
                // redrawn.
                for (int ik = 0; ik < allFrames.length; ik++)
                {
                    ((NavInternalFrame) allFrames[ik]).nttp.storageTree
                            .updateUI();
                    ((NavInternalFrame) allFrames[ik]).nttp.storageTree
                            .repaint();
                }

            }
        }

    }

    /**
     * Returns where to insert a LUN among a RAID group's children so the LUNs stay sorted by the
     * number after the last underscore of their ids. Children whose ids don't start with LUN are
     * skipped without being counted, and counting starts at 1. Example: for children [a non-LUN
     * node, LUN_3, LUN_8] and LUN_5, passing LUN_3 gives 1 and LUN_8 stops the scan at 2, so the
     * new LUN lands between them. The neighbouring node is saved through setLunIdPosDAO.
     */
    private int getLunPosition(NavTreeXmlDAO rootDAO, String lunIDValue)
    {
        Enumeration e = null;
        int positionInRaidNode = 1;
        int childNodePosition = 1;
        int numberChildNode = 0;
        boolean flagLastNode = false;

        try
        {

            NavTreeXmlDAO lunIDDAO = null;
            int lastUnderScorePos = lunIDValue.lastIndexOf("_");
            String lunIDValue1 = lunIDValue.substring(lastUnderScorePos + 1,
                                                      lunIDValue.length());
            // A suffix that is not a number throws NumberFormatException; the catch then returns
            // position 1 and records the last child.
            int currentLumIDValue = Integer.parseInt(lunIDValue1);
            numberChildNode = rootDAO.getChildCount();

            e = rootDAO.children();
            // Finds the position that keeps the LUN children sorted by id

            while (e.hasMoreElements())
            {
                lunIDDAO = (NavTreeXmlDAO) e.nextElement();

                if (!lunIDDAO.getObjectId().startsWith("LUN"))
                {
                    continue;
                }

                int lastIndex = lunIDDAO.getObjectId().lastIndexOf("_");
                int nodeValue = Integer.parseInt(lunIDDAO.getObjectId()
                        .substring(lastIndex + 1, lunIDDAO.getObjectId().length()));
                if (currentLumIDValue > nodeValue)
                {
                    flagLastNode = true;
                    positionInRaidNode = childNodePosition;
                    childNodePosition++;
                }
                else
                {
                    flagLastNode = false;
                    positionInRaidNode = childNodePosition;
                    setLunIdPosDAO(null);
                    setLunIdPosDAO(lunIDDAO
                            .makeClone(true));
                    break;

                }

            }
            // When the LUN is larger than every LUN seen, the last child is recorded and the
            // position becomes the child count minus one.
            if (flagLastNode)
            {
                setLunIdPosDAO(null);
                setLunIdPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild())
                        .makeClone(true));
                positionInRaidNode = rootDAO.getChildCount() - 1;
            }
        }
        catch (Exception ex)
        {
            System.out.println("LUN position exce " + ex);
            positionInRaidNode = 1;
            setLunIdPosDAO(null);
            setLunIdPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild()).makeClone(
                                                                            true));
        }
        return positionInRaidNode;
    }

    /**
     * Stores the LUN node next to which the LUN is inserted in the RAID group.
     */
    public void setLunIdPosDAO(NavTreeXmlDAO viewTemplateDAO)
    {
        this.lunIdPosDAO = viewTemplateDAO;
    }

    /**
     * Redraws the storage tree of every NavInternalFrame after nodes were changed directly on the
     * tree nodes; updateUI also reinstalls the tree's UI delegate, which recomputes its layout.
     */
    private void refreshTree()
    {
        JInternalFrame[] internalFrame = CommonUtility
                .getInternalFrame(
                                  NavMainApplet.desktop.getAllFrames(),
                                  "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (internalFrame != null)
        {
            for (int i = 0; i < internalFrame.length; i++)
            {
                ((NavInternalFrame) internalFrame[i]).nttp.storageTree
                        .updateUI();
                ((NavInternalFrame) internalFrame[i]).nttp.storageTree
                        .repaint();

            }
        }

    }

    // Adds a child node under the LUN node of the RAID group in the tree
    private void AddRaidChildNode(NavTreeXmlDAO newNode, NavTreeXmlDAO lastNode,
                                  NavTreeXmlDAO targetNode)
    {
        // Adds lastNode under the LUN newNode inside the RAID group targetNode, in the tree model
        // and in the XML. The target is found by three successive filterDAO calls, for the RAID
        // folder, then the group, then the LUN, each starting from the previous result.
        System.out.println("FOR RAID ..................... ");

        System.out.println("THE PARENT NODE ................ "
                + targetNode.getName());
        System.out.println("THE NEW NODE ................ " + newNode.getName());
        System.out
                .println("THE LAST NODE ................ " + lastNode.getName());
        JInternalFrame[] allFrames = CommonUtility.getInternalFrame(
                                                                    NavMainApplet.desktop.getAllFrames(),
                                                                    "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO l_RaidInTreeDAO = null;
        // Filters the tree down to the RAID group and then to the LUN node
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(
                                                                     m_selectedNavTreeXmlDAO, "RAID");
        l_RaidInTreeDAO = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();

        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(
                                                                     l_RaidInTreeDAO, targetNode.getObjectId());
        NavTreeXmlDAO l_LunInTreeDAO = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();
        System.out.println("THE NEW NODE ................ l_RaidInTreeDAO "
                + l_LunInTreeDAO.getName());

        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(
                                                                     l_LunInTreeDAO, newNode.getObjectId());

        NavTreeXmlDAO l_RaidInTreeDAO1 = ((NavInternalFrame) allFrames[0]).nttp.storageTree
                .getResultDAO();
        System.out.println("Add Raid Child Node ...........    "
                + l_RaidInTreeDAO1.getName() + "************************* "
                + l_RaidInTreeDAO1.getChildCount() + " **********  "
                + l_RaidInTreeDAO1.getParent());
        if (allFrames != null)
        {
            DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) allFrames[0]).nttp.storageTree
                    .getModel();

            // A LUN with no children has depth 0, so the node goes to index 0. Otherwise it goes
            // in front of the last child, for example at index 2 when the LUN has three children.
            if (l_RaidInTreeDAO1.getChildCount() == 0)
            {
                System.out
                        .println("THe l_LunInTreeDAO.getIndex(lastNode) valuse is sssssssssssss"
                                + l_RaidInTreeDAO1.getDepth());

                model.insertNodeInto(lastNode, l_RaidInTreeDAO1,l_RaidInTreeDAO1.getDepth());

            }
            else
                model.insertNodeInto(lastNode, l_RaidInTreeDAO1,l_RaidInTreeDAO1.getChildCount() - 1);

            // The XML records the node with the LUN's id as its parent and the node's own id.
            m_navReservedLunUpdateXML.addNodeToXmlFile(
                                                       m_selectedNavTreeXmlDAO.getObjectId(), lastNode, l_RaidInTreeDAO1
                                                               .getObjectId(), lastNode.getObjectId());
            System.out
                    .println("*****************************************************************   "
                            + l_RaidInTreeDAO1.getChildCount());
        }

    }

    // Adds lastNode under the LUN node found below parent (an SP folder) in the storage tree and
    // in the tree file, as NavAllocateLogTreePanel does for its private LUNs.
    private void AddChildNode(NavTreeXmlDAO lunNode, NavTreeXmlDAO lastNode, NavTreeXmlDAO parent)
    {
        // The LUN must already be under parent in the tree, because the second filterDAO looks for
        // it there; addSPABNodeTree inserts it before calling this method.
        JInternalFrame[] allFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(m_selectedNavTreeXmlDAO, parent.getObjectId());
        ((NavInternalFrame) allFrames[0]).nttp.storageTree.filterDAO(((NavInternalFrame) allFrames[0]).nttp.storageTree.getResultDAO(), lunNode.getObjectId());
        NavTreeXmlDAO lunInTree = ((NavInternalFrame) allFrames[0]).nttp.storageTree.getResultDAO();
        DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) allFrames[0]).nttp.storageTree.getModel();
        // Inserts at 0 when the LUN has no children and in front of the last child otherwise, so
        // with one child present the new node goes to index 0, ahead of it.
        model.insertNodeInto(lastNode, lunInTree, lunInTree.getChildCount() == 0 ? 0 : lunInTree.getChildCount() - 1);
        m_navReservedLunUpdateXML.addNodeToXmlFile(m_selectedNavTreeXmlDAO.getObjectId(), lastNode, lunInTree.getObjectId(), lastNode.getObjectId());
    }

    // TO Add Snapshot luns
    private void addSPABNodeTree(NavTreeXmlDAO LunDAO, NavTreeXmlDAO diskDAO,
                                 NavTreeXmlDAO SnapshotDAO, Vector disks,
                                 boolean even, boolean odd)
    {
        // Puts a rebuilt LUN into the SP B folder when even is set and into the SP A folder when
        // odd is set, at its sorted place. It marks the LUN with the NAV1037 status that
        // getFreeLuns treats as free, writes the node to the XML, and adds the snapshot and disk
        // nodes under it.
        NavTreeXmlDAO clonedLunTreeDAO = null;
        NavTreeXmlDAO clonedDiskTreeDAO = null;

        JInternalFrame allFrames[] = CommonUtility.getInternalFrame(
                                                                    NavMainApplet.desktop.getAllFrames(),
                                                                    "com.lorriria.navisphere.client.framework.NavInternalFrame");

        NavTreeXmlDAO LunFolderDAO1 = null;
        NavTreeXmlDAO LunFolderDAO = CommonUtility.getObjectById(
                                                                 m_selectedNavTreeXmlDAO, "LunFolders");
        System.out.println("&&&&&&&NEW LUN DAO&&&&&&&&&" + LunDAO.getName());
        System.out.println("&&&&&&&NEW DISK DAO&&&&&&&&&" + diskDAO.getName());
        System.out.println("&&&&&&&SNAPSHOT DAO&&&&&&&&&"
                + SnapshotDAO.getName());
        System.out.println("&&&&&&&SPB PRESNECE&&&&&&&&&" + even);
        System.out.println("&&&&&&&SPA PRSENCE&&&&&&&&&" + odd);

        // The SP folders are looked up only when the LunFolders node is named LUN Folders,
        // ignoring case and spaces. Without that name, neither branch below runs.
        if (LunFolderDAO.getName().trim().equalsIgnoreCase("LUN Folders"))
        {
            Enumeration enu = LunFolderDAO.children();
            while (enu.hasMoreElements())
            {
                NavTreeXmlDAO nodeName = (NavTreeXmlDAO) enu.nextElement();
                if (nodeName.getName().equals("SP A") && odd == true)
                    LunFolderDAO1 = nodeName;
                if (nodeName.getName().equals("SP B") && even == true)
                    clonedLunTreeDAO = nodeName;
            }

        }
        if (even == true && clonedLunTreeDAO != null)
        {

            int getpos = 0;

            // getPositionForSAPB gives a direct child index that keeps the folder's LUNs in id
            // order. insert on the node fires no model event, so the trees are redrawn at the end.
            clonedLunTreeDAO.insert(LunDAO,
                                    getPositionForSAPB(clonedLunTreeDAO, LunDAO
                                            .getObjectId(), "SPB01"));

            System.out.println("LUN ADDED TO THE NODE SPB IS :"
                    + LunDAO.getName());

            // Make a call to update the status of Luns to XML
            String lunID = LunDAO.getObjectId();

            // The raw id is the part after the first underscore, so LUN_7 gives 7.
            int indexLun = lunID.indexOf("_");
            String lunraw_Id = lunID.substring(indexLun + 1, lunID.length());

            m_navReservedLunUpdateXML.updateLunStatusXML(
                                                         m_selectedNavTreeXmlDAO.getAliasName(),
                                                         lunraw_Id.trim(),
                                                         NAV.getProperty("Navisphere.NAV1037"));
            System.out.println("NODE GETTING ADDED IN SPB "
                    + LunDAO.getName());
            m_navReservedLunUpdateXML.addNodeToXmlFile(
                                                       m_selectedNavTreeXmlDAO.getObjectId(), LunDAO,
                                                       clonedLunTreeDAO.getObjectId(), "");
            System.out
                    .println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"
                            + disks.size());

           
            // SP B gets the snapshot node first and then the disk node; each AddChildNode call
            // finds the LUN inserted just above.
            AddChildNode(LunDAO, SnapshotDAO, clonedLunTreeDAO);
            AddChildNode(LunDAO, diskDAO, clonedLunTreeDAO);
        }

        if (odd == true && LunFolderDAO1 != null)
        {
            int getpos = 0;

            LunFolderDAO1.insert(LunDAO,
                                 getPositionForSAPB(LunFolderDAO1, LunDAO.getObjectId(),
                                                    "SPA01"));
            System.out.println("LUN ADDED TO THE NODE SPA IS :"
                    + LunDAO.getName());

            // Make a call to update the status of Luns to XML
            String lunID1 = LunDAO.getObjectId();

            int indexLun1 = lunID1.indexOf("_");
            String lunraw_Id1 = lunID1
                    .substring(indexLun1 + 1, lunID1.length());

            m_navReservedLunUpdateXML.updateLunStatusXML(
                                                         m_selectedNavTreeXmlDAO.getAliasName(),
                                                         lunraw_Id1.trim(),
                                                         NAV.getProperty("Navisphere.NAV1037"));
            System.out.println("NODE GETTING ADDED IN SPA "
                    + LunDAO.getName());
            m_navReservedLunUpdateXML.addNodeToXmlFile(
                                                       m_selectedNavTreeXmlDAO.getObjectId(), LunDAO,
                                                       LunFolderDAO1.getObjectId(), "");
            System.out
                    .println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"
                            + disks.size());

            // SP A gets the disk node first and then the snapshot node.
            AddChildNode(LunDAO, diskDAO, LunFolderDAO1);
            AddChildNode(LunDAO, SnapshotDAO, LunFolderDAO1);
        }

        for (int k = 0; k < allFrames.length; k++)
        {
            ((NavInternalFrame) allFrames[k]).nttp.storageTree.updateUI();
            ((NavInternalFrame) allFrames[k]).nttp.storageTree.repaint();

        }

    }

    /**
     * Returns the direct child index for a LUN in an SP folder so the LUNs stay sorted by id.
     * Unlike getLunPosition, counting starts at 0 and non-LUN children are counted. Example: for
     * [a non-LUN node, LUN_2, LUN_9] and LUN_4 the result is 2, between LUN_2 and LUN_9. An empty
     * folder gives 0, and a LUN larger than all gives the child count, which is the end. spName
     * decides whether the neighbour is saved as the SP A or the SP B position node.
     */
    private int getPositionForSAPB(NavTreeXmlDAO rootDAO, String lunIDValue,
                                   String spName)
    {
        Enumeration e = null;
        int positionInRaidNode = 0;
        int childNodePosition = 0;
        int numberChildNode = 0;
        boolean flagLastNode = false;

        try
        {

            NavTreeXmlDAO lunIDDAO = null;
            int lastUnderScorePos = lunIDValue.lastIndexOf("_");
            String lunIDValue1 = lunIDValue.substring(lastUnderScorePos + 1,
                                                      lunIDValue.length());
            int currentLumIDValue = Integer.parseInt(lunIDValue1);
            numberChildNode = rootDAO.getChildCount();
            e = rootDAO.children();
            // Finds the position that keeps the LUN children sorted by id

            while (e.hasMoreElements())
            {
                lunIDDAO = (NavTreeXmlDAO) e.nextElement();

                if (!lunIDDAO.getObjectId().startsWith("LUN"))
                {
                    childNodePosition++;
                    continue;
                }

                int lastIndex = lunIDDAO.getObjectId().lastIndexOf("_");
                int nodeValue = Integer.parseInt(lunIDDAO.getObjectId()
                        .substring(lastIndex + 1, lunIDDAO.getObjectId().length()));
                if (currentLumIDValue > nodeValue)
                {
                    flagLastNode = true;
                    positionInRaidNode = childNodePosition;
                    childNodePosition++;
                }
                else
                {
                    flagLastNode = false;
                    positionInRaidNode = childNodePosition;
                    if (spName.equalsIgnoreCase("SPA01"))
                    {
                        setLunSPAPosDAO(lunIDDAO
                                .makeClone(true));
                        break;
                    }
                    else
                    {
                        setLunSPBPosDAO(lunIDDAO
                                .makeClone(true));
                        break;
                    }

                }

            }
            if (flagLastNode)
            {
                positionInRaidNode = rootDAO.getChildCount();
                if (spName.equalsIgnoreCase("SPA01"))
                {
                    setLunSPAPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild())
                            .makeClone(true));
                    return positionInRaidNode;
                }
                else
                {
                    setLunSPBPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild())
                            .makeClone(true));
                }

            }
        }
        catch (Exception ex)
        {
            // On a parse or lookup failure the position falls back to 0 and the last child is
            // recorded for the named SP.
            System.out.println("LUN position for SPAB exce " + ex);
            positionInRaidNode = 0;
            if (spName.equalsIgnoreCase("SPA01"))
            {
                setLunSPAPosDAO(null);
                setLunSPAPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild())
                        .makeClone(true));
            }
            else
            {
                setLunSPBPosDAO(null);
                setLunSPBPosDAO(((NavTreeXmlDAO) rootDAO.getLastChild())
                        .makeClone(true));
            }

        }
        return positionInRaidNode;
    }

    /**
     * Stores the SP A neighbour node found by getPositionForSAPB; the SP B setter below does the
     * same for SP B.
     */
    public void setLunSPAPosDAO(NavTreeXmlDAO lunPosDAO)
    {
        this.lunSPAPosDAO = lunPosDAO;
    }

    public void setLunSPBPosDAO(NavTreeXmlDAO lunPosDAO)
    {
        this.lunSPBPosDAO = lunPosDAO;
    }

    /**
     * Builds the confirmation text and shows a NavConfirmDialog on the desktop. Nothing changes
     * until Yes is pressed. Yes runs run, which applies the changes, then closes the dialog and
     * shows the success dialog.
     */
    public void promoteMiror(String luns, NavTreeXmlDAO temp,
                             boolean createPrivateLun)
    {

        mirrored = false;

        // The dialog is parented to the selected tab component of the first NavInternalFrame.
        NavInternalFrame current_NavInternalFrame = (NavInternalFrame) CommonUtility
                .getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                  "com.lorriria.navisphere.client.framework.NavInternalFrame")[0];

        JFrame jfrmFrame = new JFrame();
        StringBuffer msgText = new StringBuffer();
        // display_luns is copied into a two-slot array. In the two-row path the OK handler has
        // just filled it with exactly two names; in the removal path it can be empty, which leaves
        // both slots null.
        Enumeration e = display_luns.elements();
        String[] lun = new String[2];
        int i = 0;
        while (e.hasMoreElements())
        {
            lun[i] = e.nextElement().toString();
            i++;
        }

        // There are three messages. With createPrivateLun set, it names the new pair and the
        // existing pair. With only a non-empty CloneAvailableVec, it names the pair being removed.
        // Otherwise it names just the new pair. A slot that was never filled prints as null in the
        // text.
        if (createPrivateLun)
        {
            String[] lun1 = new String[2];
            for (int j = 0; j < CloneAvailableVec.size(); j++)
            {
                NavTableDAO navDAO = (NavTableDAO) CloneAvailableVec.get(j);
                String lunName = navDAO.getDisplayString();
                System.out.println("Lun Name is " + lunName);
                lun1[j] = lunName;

            }

            msgText
                    .append(lun[0]
                            + " "
                            + NAV.getProperty("Navisphere.NAV2152")
                            + lun[1]
                            + " "
                            + NAV.getProperty("Navisphere.NAV2266")
                            + lun1[0]
                            + " "
                            + NAV.getProperty("Navisphere.NAV2152")
                            + lun1[1]
                            + NAV
                                    .getProperty("Navisphere.NAV2456")
                            + m_selectedNavTreeXmlDAO
                            + NAV
                                    .getProperty("Navisphere.NAV2457"));
        }
        else if (!CloneAvailableVec.isEmpty())
        {

            String[] lun1 = new String[2];
            for (int j = 0; j < CloneAvailableVec.size(); j++)
            {
                NavTableDAO navDAO = (NavTableDAO) CloneAvailableVec.get(j);
                String lunName = navDAO.getDisplayString();
                System.out.println("Lun Name is " + lunName);
                lun1[j] = lunName;

            }

            msgText.append(lun1[0]
                    + " "
                    + NAV.getProperty("Navisphere.NAV2152")
                    + lun1[1]
                    + " "
                    + "will be removed from Clone Private LUNs");

        }
        else
        {

            msgText.append(lun[0] + " " + NAV.getProperty("Navisphere.NAV2152")
                    + lun[1] + " " +

                    NAV.getProperty("Navisphere.NAV2234") +
                    m_selectedNavTreeXmlDAO
                    + NAV
                            .getProperty("Navisphere.NAV2265"));
        }
        String title = NAV.getProperty("Navisphere.NAV2235");
        String loginErrorTitle = NAV.getProperty("Navisphere.NAV1641");
        String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                      "/images/menu/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                        "/images/general/nv_question.gif");
        dialog = new NavConfirmDialog(jfrmFrame, (JPanel) current_NavInternalFrame.nttp
                .getSelectedComponent(), title, ttIcon, iconPath,
                                      msgText.toString(), loginErrorTitle);

        dialog.addYes_No_actionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {

                // The action command is compared, trimmed and ignoring case, with the localised
                // Yes and No labels; No does nothing further.
                String str = event.getActionCommand();

                if (str.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085"))) // yes
                // button
                {

                    // run executes inside this listener, so its pause and all tree updates finish
                    // before the dialog is closed and the success dialog appears.
                    run();
                    dialog.setVisible(false);
                    dialog.dispose();
                    showSuccesDialog();
                   
                }
                else if (str.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256"))) // No_button
                {

                }
            }
        });

        NavMainApplet.desktop.add(dialog);
        // The confirm dialog is hidden and disposed, and the success dialog shown, once Yes has
        // been handled.

    }

    /**
     * Adds a success dialog with the NAV0774 text, a fixed English title and the confirm icon to
     * the desktop.
     */
    public void showSuccesDialog()
    {

        JFrame jfrmFrame1 = new JFrame();
        NavSuccessErrorDialog successErrorDialog = null;
        String msgText = NAV.getProperty("Navisphere.NAV0774");
        String title = "Success: Clone Feature Properties";
        String ttIcon = CommonUtility.getBaseFilePath(m_url,
                                                      "/images/tree/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(m_url,
                                                        "/images/general/nv_confirm.gif");
        successErrorDialog = new NavSuccessErrorDialog(jfrmFrame1, null, title,
                                                       ttIcon, iconPath, msgText);
        NavMainApplet.desktop.add(successErrorDialog);
    }

    /**
     * Shows a wait cursor on the confirm dialog, pauses once for 2.5 seconds, restores the cursor
     * and applies the changes through actionYes. Any exception, including one thrown by actionYes,
     * leads to a stop call and is then printed.
     */
    public void run()
    {
        int count = 0;
        try
        {
            dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The loop body runs once: count goes from 0 to 1, and one 2500 ms sleep follows.
            while (count < 1)
            {
                {
                    count++;
                }
                Thread.sleep(2500);
            }
            dialog.setCursor(Cursor.getDefaultCursor());
            actionYes();
        }
        catch (Exception ex)
        {

            stop();
            System.out.println("error in thread is " + ex);
        }
    }

    /**
     * Clears the runner reference when it holds a thread that is still alive.
     */
    public void stop()
    {
        if (runner != null && runner.isAlive())
        {
            try
            {
                runner = null;
            }
            catch (Exception e)
            {
            }
        }
    }
}
