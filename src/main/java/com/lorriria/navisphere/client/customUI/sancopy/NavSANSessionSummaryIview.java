/*
 * Shows, in an internal frame, a six-column table with one row for each node found three levels
 * below the storage tree's filtered result for the selected object, and lets the user delete one
 * such entry. The constructor runs jbInit, which builds the table through createSessionsTable,
 * which fills it from getSessionSummary; that also records the matching tree nodes in
 * m_vecSessionNames. A Remove click runs removeSession, which shows a confirm dialog and then
 * checks the static answer flag. If the answer is yes, removeFromTree finds the node by name and
 * removeFromXml deletes the matching element from the XML file. On success the tree views are
 * repainted and the table row is dropped, with m_bXmlRemoved carrying the outcome between these
 * steps.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An instance reads the open desktop frames and the tree selection while it is being constructed,
 * so at least one NavInternalFrame must be on the desktop when it is created.
 */
public class NavSANSessionSummaryIview extends NavStandardInternalFrame {
  /**
   * Location of this class file; CommonUtility.getBaseFilePath resolves image and XML paths
   * against it. It is set after jbInit, so it is still null while the table is built.
   */
  private URL m_url = null;
  /**
   * Storage node passed to the constructor; its alias prefixes the title, and its object id picks
   * the root element that removeFromXml edits.
   */
  private NavTreeXmlDAO m_navTreeXmlDAO = null;

  private String m_strStorageName = null;
  private javax.swing.JScrollPane m_jscrlSessions = null;
  protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

  /**
   * Column headers; their order must match the six cells each row gets in getSessionSummary.
   */
  private Vector m_vecSessionsCol = new Vector();
  private Vector m_vecSessionsData = new Vector();

  private JTable m_jtblSessions = null;
  private NavTableModel m_navTableModel = null;

  private javax.swing.JPanel m_jpnlMain = new javax.swing.JPanel();
  private JPanel m_jpnlSessions = new javax.swing.JPanel();
  private JPanel m_jpnlButtons = new javax.swing.JPanel();
  private JPanel m_jpnlButtonChild = new javax.swing.JPanel();
  private JButton m_jbtnOk = new javax.swing.JButton();
  private JButton m_jbtnHelp = new javax.swing.JButton();
  private JButton m_jbtnRemove = new javax.swing.JButton();

  private GridBagLayout m_gblayoutMain = new GridBagLayout();
  private GridBagLayout m_gblayoutSessions = new GridBagLayout();
  private GridBagLayout m_gblayoutButtons = new GridBagLayout();

  private TitledBorder m_tbdr;
  private TitledBorder m_tbdrMain;

  /**
   * Tree nodes in the order their rows were built; removeFromTree searches it by alias, not by row
   * index, so it stays usable after rows are removed.
   */
  private Vector m_vecSessionNames = null;

  /**
   * Outcome of the current removal: it is set true before removeFromTree and cleared only by an
   * exception in removeFromXml.
   */
  private boolean m_bXmlRemoved = false;

  /**
   * Static, so every instance shares it; isYesNoValue writes it and removeSession reads it after
   * the confirm dialog.
   */
  public static boolean m_s_isYesNoValue = false;

  NAVLanguage NAV = new NAVLanguage();

  /**
   * Builds no UI: jbInit is not run, so the table and buttons are never created or attached.
   */
  public NavSANSessionSummaryIview() {}

  /**
   * str is the title suffix: after setTitle(str), this.title holds it, so alias Array1 and str " -
   * Summary" give "Array1 - Summary". Any exception, for example from building the table, is
   * printed and leaves the frame partly set up.
   */
  public NavSANSessionSummaryIview(String str, NavTreeXmlDAO nvTreeXmlDAO) {
    super();
    NAV.initResources();
    try {
      this.jbInit();
      this.m_url = this.getClass().getResource("NavSANSessionSummaryIview.class");
      this.setTitle(str);
      this.m_navTreeXmlDAO = nvTreeXmlDAO;
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_sancopysession.gif")));
      this.m_strStorageName = m_navTreeXmlDAO.getAliasName();
      this.setTitle(m_strStorageName + this.title);

      // 550 by 350 is also made the minimum, so the frame cannot be shrunk below its starting
      // size.
      this.setSize(550, 350);
      this.setPreferredSize(new Dimension(550, 350));
      this.setMinimumSize(this.getPreferredSize());
      this.setIconifiable(true);
      this.setMaximizable(true);
      this.setClosable(true);
      this.setResizable(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The sessions panel (the table, with the Remove button below it on the left) sits above the
   * button row in the main panel.
   */
  private void jbInit() throws Exception {
    this.m_jpnlMain.setName("NavSANSessionSummaryIview");
    m_tbdr = new TitledBorder("");

    m_tbdrMain = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1328"));
    m_tbdrMain.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

    this.m_jpnlMain.setLayout(m_gblayoutMain);
    this.m_jpnlSessions.setLayout(m_gblayoutSessions);
    this.m_jpnlButtons.setLayout(m_gblayoutButtons);

    this.m_jpnlSessions.setBorder(m_tbdrMain);

    this.m_jbtnOk.setMaximumSize(new Dimension(55, 25));
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    this.m_jbtnOk.setMinimumSize(new Dimension(55, 25));
    this.m_jbtnOk.setPreferredSize(new Dimension(55, 25));
    this.m_jbtnOk.setMnemonic('O');
    this.m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
    this.m_jbtnOk.setFont(font);
    // OK only hides and disposes the frame; nothing is saved here.
    this.m_jbtnOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setVisible(false);
        dispose();
      }

    });

    this.m_jbtnHelp.setMnemonic('H');
    this.m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    this.m_jbtnHelp.setFont(font);
    this.m_jbtnHelp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // This only constructs a NavHelpNavigator and drops it, so any effect comes from its
        // constructor.
        NavHelpNavigator nvhn = new NavHelpNavigator();
      }

    });

    // The button stays disabled until NavSelectionListener sees a selected row, so the button only
    // reaches removeSession with a row chosen.
    this.m_jbtnRemove.setEnabled(false);
    this.m_jbtnRemove.setMnemonic('R');
    this.m_jbtnRemove.setFont(font);
    this.m_jbtnRemove.setText(NAV.getProperty("Navisphere.NAV0058"));
    this.m_jbtnRemove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        removeSession();
      }

    });

    this.getContentPane().add(m_jpnlMain, BorderLayout.CENTER);
    this.m_jpnlMain.add(m_jpnlSessions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    this.m_jpnlSessions.add(createSessionsTable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.m_jpnlSessions.add(this.m_jbtnRemove, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 2, 2), 0, 0));

    this.m_jpnlMain.add(m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.m_jpnlButtons.add(this.m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 0, 7, 5), 0, 0));
    this.m_jpnlButtons.add(this.m_jbtnHelp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 0, 7, 5), 0, 0));
    // The empty child panel in column 0 takes all spare width (weightx 1.0), which pushes OK and
    // Help in columns 1 and 2 to the right.
    this.m_jpnlButtons.add(this.m_jpnlButtonChild, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * The tree is read once, here at construction, so later tree changes do not show in this table.
   */
  private JScrollPane createSessionsTable() {
    // Create the table headers array
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1547"));
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1524"));
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1411"));
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1530"));
    m_vecSessionsCol.addElement(NAV.getProperty("Navisphere.NAV1539"));

    m_vecSessionsData = getSessionSummary();

    m_navTableModel = new NavTableModel(m_vecSessionsData, m_vecSessionsCol);

    m_jtblSessions = new JTable(m_navTableModel);
    m_jtblSessions.setRowSelectionAllowed(true);
    m_jtblSessions.setShowHorizontalLines(false);
    m_jtblSessions.setShowVerticalLines(false);
    m_jtblSessions.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    m_jtblSessions.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

    // Set the column widths
    m_jtblSessions.getColumnModel().getColumn(0).setPreferredWidth(100);
    m_jtblSessions.getColumnModel().getColumn(1).setPreferredWidth(80);
    m_jtblSessions.getColumnModel().getColumn(2).setPreferredWidth(80);
    m_jtblSessions.getColumnModel().getColumn(3).setPreferredWidth(90);
    m_jtblSessions.getColumnModel().getColumn(4).setPreferredWidth(70);
    m_jtblSessions.getColumnModel().getColumn(5).setPreferredWidth(98);


    // Set the table cell renderrer
    for (int i = 0; i < m_jtblSessions.getColumnCount(); i++)
      m_jtblSessions.getColumnModel().getColumn(i).setCellRenderer(this.m_navTableCellRenderer);

    m_jscrlSessions = new JScrollPane();
    m_jscrlSessions.getViewport().add(this.m_jtblSessions);

    // Single selection is used because removeSession acts on getSelectedRow alone.
    m_jtblSessions.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    m_jtblSessions.getSelectionModel().addListSelectionListener(new NavSelectionListener());

    m_jscrlSessions.getViewport().setBackground(Color.white);
    m_jtblSessions.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    m_jtblSessions.getTableHeader().setReorderingAllowed(false);
    m_jtblSessions.getTableHeader().setResizingAllowed(true);
    m_jtblSessions.setAutoscrolls(false);

    m_jscrlSessions.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_jscrlSessions.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    m_jscrlSessions.setAutoscrolls(false);

    return m_jscrlSessions;
  }

  /**
   * Walks the filtered result in three nested levels and turns each third-level node into one row
   * of six NavTableDAO cells. The cells are the alias, a type chosen from the parent's label, the
   * fixed text "1", the text between the brackets of the node's name, the fixed text "0", and the
   * SP owner.
   */
  private Vector getSessionSummary() {
    Vector vecSessionSummary = new Vector();
    String strSessionType = null;
    String strSPOwner = null;
    NavTableDAO nvDAOName = null;

    m_vecSessionNames = new Vector();

    // JFrames[0] is read without a length check, so at least one NavInternalFrame must be open.
    JInternalFrame JFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO nvTreeXmlDAOSelected = CommonUtility.getSelectedObjFromTree();

    ((NavInternalFrame) JFrames[0]).nttp.storageTree.filterDAO(nvTreeXmlDAOSelected, "SCS");
    NavTreeXmlDAO nvTreeXmlDAO = ((NavInternalFrame) JFrames[0]).nttp.storageTree.getResultDAO();
    for (int i = 0; i < nvTreeXmlDAO.getChildCount(); i++) {
      Enumeration enu1 = nvTreeXmlDAO.getChildAt(i).children();
      while (enu1.hasMoreElements()) {
        NavTreeXmlDAO nvTreeXmlDAOLocalSession = (NavTreeXmlDAO) enu1.nextElement();
        Enumeration enu2 = nvTreeXmlDAOLocalSession.children();
        while (enu2.hasMoreElements()) {
          NavTreeXmlDAO nvTreeXmlDAOLocalSE = (NavTreeXmlDAO) enu2.nextElement();
          // The node is added before its row is built, so the node list and the rows keep the same
          // order.
          m_vecSessionNames.add(nvTreeXmlDAOLocalSE);
          Vector vec = new Vector();
          nvDAOName = new NavTableDAO();
          nvDAOName.setDisplayString(nvTreeXmlDAOLocalSE.getAliasName());
          vec.add(nvDAOName);

          NavTableDAO nvDAOSesType = new NavTableDAO();
          // The type comes from comparing the parent node's toString, ignoring case, with
          // localized labels.
          if (nvTreeXmlDAOLocalSE.getParent().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1148"))) {
            strSessionType = NAV.getProperty("Navisphere.NAV1175");
          } else
          if (nvTreeXmlDAOLocalSE.getParent().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1176")))
            strSessionType = NAV.getProperty("Navisphere.NAV1147");

          nvDAOSesType.setDisplayString(strSessionType);
          vec.add(nvDAOSesType);

          NavTableDAO nvDAONumSes = new NavTableDAO();
          nvDAONumSes.setDisplayString("1");
          vec.add(nvDAONumSes);

          NavTableDAO nvDAOSeType = new NavTableDAO();
          String strSEName = nvTreeXmlDAOLocalSE.getName();
          // The name must contain '[' before ']': for "abc[xyz]" the indexes 3 and 7 give "xyz".
          // Without brackets indexOf returns -1, substring throws, and the whole build ends in the
          // constructor's catch.
          nvDAOSeType.setDisplayString(strSEName.substring(strSEName.indexOf('[') + 1, strSEName.indexOf(']')));
          vec.add(nvDAOSeType);
          NavTableDAO nvDAOSeNum = new NavTableDAO();
          nvDAOSeNum.setDisplayString("0");
          vec.add(nvDAOSeNum);

          NavTableDAO nvDAOSPOwner = new NavTableDAO();
          // The owner is decided two levels up: "SP A" when the grandparent's label matches the
          // localized key, otherwise "SP B".
          if (nvTreeXmlDAOLocalSE.getParent().getParent().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1400"))) {
            strSPOwner = "SP A";
          } else {
            strSPOwner = "SP B";
          }
          nvDAOSPOwner.setDisplayString(strSPOwner);
          vec.add(nvDAOSPOwner);
          vecSessionSummary.add(vec);
        }

      }

    }

    return vecSessionSummary;

  }

  /**
   * Reads the name (column 0), the bracketed type (column 3) and the owner (column 5) from the
   * selected row. After Yes, types in the first group only get an error dialog naming the owner,
   * types in the second group are removed, and any other type does nothing.
   */
  public void removeSession() {
    // The Remove button is enabled only while a row is selected, which keeps this index at 0 or
    // above when called from the button.
    int iRowCount = m_jtblSessions.getSelectedRow();
    String strSessionName = ((NavTableDAO) m_jtblSessions.getValueAt(iRowCount, 0)).getDisplayString();
    String strSessionType = ((NavTableDAO) m_jtblSessions.getValueAt(iRowCount, 3)).getDisplayString();
    String strOwner = ((NavTableDAO) m_jtblSessions.getValueAt(iRowCount, 5)).getDisplayString();
    JFrame jf = new JFrame();
    String strMessage = NAV.getProperty("Navisphere.NAV1455") + "\"" + strSessionName + "\""+".";
    String strType = NAV.getProperty("Navisphere.NAV0655");
    String strMes = NAV.getProperty("Navisphere.NAV1630");
    String strTitleIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
    // The flag is static, so it is cleared first: a dialog closed without Yes or No leaves it
    // false, not holding an earlier answer.
    m_s_isYesNoValue = false;
    NavConfirmDialog nvConfirm = new NavConfirmDialog(jf, m_jpnlMain, strMes, strTitleIcon, null, strMessage, strType);
    NavMainApplet.desktop.add(nvConfirm);
    // The (modal) dialog has closed when add returns, so the flag holds this dialog's answer.
    if (m_s_isYesNoValue) {
      //Delete the Session
      if (strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1876")) || strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0406"))) {
        showErrorDialog(strOwner);

      } else if (strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1174")) || strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1266")) || strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0284")) || strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0600")) || strSessionType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1178"))) {
        // The flag is set before the call because only an exception in removeFromXml clears it. If
        // no node matches the name, it stays true and the row is still removed.
        m_bXmlRemoved = true;
        removeFromTree(strSessionName);
        if (m_bXmlRemoved) {
          showSuccessDialog();
          // The node was already detached in removeFromTree; the views are repainted, then the
          // table row goes and the button stays disabled until a new row is selected.
          refreshTree();
          m_navTableModel.removeRow(iRowCount);
          m_jbtnRemove.setEnabled(false);
        }
      }
    }
  }

  /**
   * Repaints the storage tree of every open NavInternalFrame, not just the first, so the detached
   * node disappears from each view.
   */
  private void refreshTree() {
    JInternalFrame JFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
    for (int i = 0; i < JFrames.length; i++) {
      ((NavInternalFrame) JFrames[i]).nttp.storageTree.updateUI();
      ((NavInternalFrame) JFrames[i]).nttp.storageTree.repaint();
    }
  }

  /**
   * Only the first node whose trimmed alias equals strName, ignoring case, is handled; later nodes
   * with the same name are left.
   */
  private void removeFromTree(String strName) {
    for (int iSess = 0; iSess < m_vecSessionNames.size(); iSess++) {
      if (((NavTreeXmlDAO) m_vecSessionNames.get(iSess)).getAliasName().trim().equalsIgnoreCase(strName)) {
        // The object id is read from the node, and that id selects the XML element to delete.
        // The node is detached only when the XML update succeeded.
        removeFromXml(((NavTreeXmlDAO) m_vecSessionNames.get(iSess)).getObjectId());
        if (m_bXmlRemoved) {
          ((NavTreeXmlDAO) m_vecSessionNames.get(iSess)).removeFromParent();
        }
        break;
      }
    }
  }

  /**
   * Parses the XML file named by the FILE25 property and finds the root element for this frame's
   * storage object. It deletes each element four levels below that root whose id equals strSEObj,
   * ignoring case, then writes the list back to the same path. Any exception clears m_bXmlRemoved,
   * so removeFromTree keeps the tree node.
   */
  private void removeFromXml(String strSEObj) {
    try {
      //Retrieve the selected objects nodes
      NodeList nlSelectedTree, nlChildren, nl, nlR, nlRem;
      Document d;
      Node n, nIns, catg;
      DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      // External entities are turned off, so the parser does not load outside content referenced
      // in the file.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      d = builder.parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25"))));
      nlSelectedTree = d.getElementsByTagName("navisphere");
      //Get the root node of the selected tree
      n = CommonUtility.getSelectedRoot(nlSelectedTree, m_navTreeXmlDAO.getObjectId());
      //Get the childs of the selected tree's root-category
      nl = n.getChildNodes();

      // The levels below the root are the category, nIns, remProRoot, and the candidate element
      // remPro.
      for (int i = 0; i < nl.getLength(); i++) {
        catg = nl.item(i);
        if (catg != null) {
          nlR = catg.getChildNodes();
          for (int icount = 0; icount < nlR.getLength(); icount++) {

            nIns = nlR.item(icount);

            nlRem = nIns.getChildNodes();
            for (int k = 0; k < nlRem.getLength(); k++) {
              Node remProRoot = nlRem.item(k);
              nlChildren = remProRoot.getChildNodes();

              for (int iChild = 0; iChild < nlChildren.getLength(); iChild++) {
                Node remPro = nlChildren.item(iChild);
                // Only element nodes have their attributes read (whitespace text between the
                // elements is skipped), and such a node must carry an "id" attribute.
                if (remPro != null && remPro.getNodeType() == Node.ELEMENT_NODE) {
                  NamedNodeMap objAttribs = remPro.getAttributes();
                  // For an element without an id attribute, getNamedItem returns null and this
                  // line throws; the catch then clears m_bXmlRemoved and the file is not written.
                  if (objAttribs.getNamedItem("id").getNodeValue() != null && objAttribs.getNamedItem("id").getNodeValue().equalsIgnoreCase(strSEObj)) {
                    //Delete the node whose id matches the session's object id
                    remProRoot.removeChild(remPro);
                  }
                }
              }

            }
          }
        }
      }
      //Write the modified tree back to the file
      CommonUtility.updateXML(nlSelectedTree, CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
    } catch (Exception er) {
      m_bXmlRemoved = false;
      er.printStackTrace();
    }
  }

  /**
   * strSession receives the owner text ("SP A" or "SP B") from removeSession, placed between two
   * localized message pieces.
   */
  private void showErrorDialog(String strSession) {
    JFrame jf = new JFrame();
    StringBuffer strMessageBuf = new StringBuffer();
    strMessageBuf.append(NAV.getProperty("Navisphere.NAV0667"));
    strMessageBuf.append(strSession + NAV.getProperty("Navisphere.NAV0571"));
    String strTitle = NAV.getProperty("Navisphere.NAV1662");
    String strTitleIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
    String strIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");
    NavSuccessErrorDialog nvError = new NavSuccessErrorDialog(jf, m_jpnlMain, strTitle, strTitleIcon, strIcon, strMessageBuf.toString());
    NavMainApplet.desktop.add(nvError);
  }

  /**
   * Shown only after the XML and tree removal finished without an exception.
   */
  private void showSuccessDialog() {
    JFrame jf = new JFrame();
    String strMessage = NAV.getProperty("Navisphere.NAV0745");
    String strTitle = NAV.getProperty("Navisphere.NAV1689");
    String strTitleIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
    NavSuccessErrorDialog nvDialog = new NavSuccessErrorDialog(jf, m_jpnlMain, strTitle, strTitleIcon, null, strMessage);
    NavMainApplet.desktop.add(nvDialog);
  }

  /**
   * Static setter for the shared answer flag; it returns the value it just stored.
   */
  public static boolean isYesNoValue(boolean isYes) {
    m_s_isYesNoValue = isYes;
    return m_s_isYesNoValue;
  }

  // --------------------------------- Inner Class -------------------------------------------
  /**
   * Listens to selection changes in the sessions table and enables the remove button once a row is selected.
   */
  class NavSelectionListener implements javax.swing.event.ListSelectionListener {
    public void valueChanged(javax.swing.event.ListSelectionEvent ea) {
      // Clearing the selection disables the button again.
      if (m_jtblSessions.getSelectedRow() != -1) {
        m_jbtnRemove.setEnabled(true);
      } else {
        m_jbtnRemove.setEnabled(false);
      }
    }
  }

}
