/*
 * Builds an internal frame that shows a software operation's progress history: a titled panel with
 * an icon, labels, a read-only package text area and a one-column table, above an OK and Help
 * button row. The constructor loads the language resources and the font, then calls jbInit, which
 * lays out the panels and builds the table through createHistoryTable and getHistoryData. The
 * table rows are a fixed list of sixteen localized strings, each shown with a tick icon, and the
 * column header is drawn by the inner NavHeaderRenderer. The tree node passed in is used only to
 * add its alias to the frame title.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Title: NavSoftwareProgressHistoryIview </p>
 * <p>Description: This Class is for implementation of Progress History window of software operations.</p>
 */
public class NavSoftwareProgressHistoryIview extends NavStandardInternalFrame{

	/**
	 * Location of this class file, which CommonUtility.getBaseFilePath uses to resolve the image
	 * paths for the frame icon and the header image.
	 */
	private URL m_url = null;

	private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
	private TitledBorder m_tbdrCurrent;

	private JPanel m_jpnlMain = new JPanel();
	private GridBagLayout m_gblayoutMain = new GridBagLayout();
	private JPanel m_jpnlCurrent = new JPanel();
	private GridBagLayout m_gblayoutCurrent = new GridBagLayout();
	private JPanel m_jpnlButtons = new JPanel();
	private GridBagLayout m_gblayoutButtons = new GridBagLayout();
	private JButton m_jbtnHelp = new JButton();
	private JButton m_jbtnOk = new JButton();
	private JPanel m_jpnlChildButton = new JPanel();
	private GridBagLayout m_gblayoutChildButton = new GridBagLayout();
	private JLabel m_jlblImage = new JLabel();
	private JLabel m_jlblOperation = new JLabel();
	private JLabel m_jlblInstall = new JLabel();
	private JLabel m_jlblPackages = new JLabel();
	private JTextArea m_jtxtareaPackage = new JTextArea();
	private JScrollPane m_jscrlHistory = new JScrollPane();
	private JTable m_jtblHistory = new JTable();
	/**
	 * Column headers for the history table; createHistoryTable appends to it, so the table has one
	 * column per call made so far.
	 */
	private Vector m_vecHistoryCol = new Vector();
	private Vector m_vecHistoryData = new Vector();
	/**
	 * Model built from m_vecHistoryData and m_vecHistoryCol; it is replaced each time
	 * createHistoryTable runs.
	 */
	private NavTableModel m_historyNavTableModel = null;
	private NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
	/**
	 * initResources is called in the constructor before any getProperty lookup.
	 */
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Stays null until the constructor sets it, so it must be assigned before jbInit runs, because
	 * jbInit applies it to the border title, buttons, labels and text area.
	 */
	Font font;

/**
  * Constructor of a NavSoftwareProgressHistoryIview class.
  */
	public NavSoftwareProgressHistoryIview(String frameTitle,NavTreeXmlDAO
		navTreeXmlDAO) {

		try {
			NAV.initResources();
			// Created before jbInit so that the components get a real font and not null.
			font = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
			jbInit();
			m_url = this.getClass().getResource(
						"NavSoftwareProgressHistoryIview.class");
			setTitle(frameTitle);
			m_selectedNavTreeXmlDAO = navTreeXmlDAO;
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
				"/images/tree/nv_storage.gif")));
			// title is the frame's current title, just set from frameTitle, so the alias is
			// appended to it; for example "History - " and alias "SP_A" give "History - SP_A". A
			// null navTreeXmlDAO throws here, and the catch block skips the size and window
			// settings that follow.
			setTitle(title + m_selectedNavTreeXmlDAO.getAliasName());
			setSize(550, 400);
			setPreferredSize(new Dimension(550, 400));
			// The minimum size is tied to the 550 by 400 preferred size, so the frame cannot be
			// shrunk below its opening size.
			setMinimumSize(getPreferredSize());
			setIconifiable(true);
			setMaximizable(true);
			setClosable(true);
			setResizable(true);
			m_navTableCellRenderer.setHorizontalTextPosition(JLabel.LEFT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

   /**
* jbInit  method initializes all required properties of GUI components.
*/
	private void jbInit() throws Exception {
		// m_url is set here as well because the header image below needs it, and the constructor
		// only assigns it after jbInit returns.
		m_url = this.getClass().getResource(
			"NavSoftwareProgressHistoryIview.class");
		m_tbdrCurrent = new TitledBorder(BorderFactory.createEtchedBorder(
			Color.white, new Color(148, 145, 140)),
			NAV.getProperty("Navisphere.NAV1088"));
		m_tbdrCurrent.setTitleFont(font);
		m_jpnlMain.setLayout(m_gblayoutMain);
		m_jpnlCurrent.setLayout(m_gblayoutCurrent);
		m_jpnlButtons.setLayout(m_gblayoutButtons);

		m_jbtnHelp.setMnemonic('H');
		m_jbtnHelp.setFont(font);
		m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		m_jbtnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The listener only constructs a NavHelpNavigator and keeps no reference to it.
				NavHelpNavigator helpNavigator = new NavHelpNavigator();
			}
		});
		m_jbtnOk.setMaximumSize(new Dimension(55, 25));
		m_jbtnOk.setMinimumSize(new Dimension(55, 25));
		m_jbtnOk.setPreferredSize(new Dimension(55, 25));
		m_jbtnOk.setMnemonic('O');
		m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposes the frame and hides it, so it closes when OK is pressed.
				NavSoftwareProgressHistoryIview.this.dispose();
				NavSoftwareProgressHistoryIview.this.setVisible(false);
			}
		});
		m_jpnlChildButton.setLayout(m_gblayoutChildButton);
		m_jpnlCurrent.setBorder(m_tbdrCurrent);
		m_jlblImage.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
			m_url, "/images/general/nv_swhistory.gif")));
		m_jlblImage.setAlignmentX((float) 0.0);
		m_jlblOperation.setText(NAV.getProperty("Navisphere.NAV0401"));
		m_jlblOperation.setFont(font);
		m_jlblInstall.setText(NAV.getProperty("Navisphere.NAV0349"));
		m_jlblInstall.setFont(font);
		m_jlblPackages.setRequestFocusEnabled(true);
		m_jlblPackages.setText(NAV.getProperty("Navisphere.NAV0403"));
		m_jlblPackages.setFont(font);

		m_jtxtareaPackage.setBorder(BorderFactory.createLoweredBevelBorder());
		m_jtxtareaPackage.setEditable(false);
		m_jtxtareaPackage.setFont(font);
		m_jtxtareaPackage.setText(NAV.getProperty("Navisphere.NAV1569"));

		m_jscrlHistory.getViewport().setBackground(Color.white);

		this.getContentPane().add(m_jpnlMain, BorderLayout.CENTER);
		m_jpnlMain.add(m_jpnlCurrent, new GridBagConstraints(0, 0, 1, 1, 1.0,
			1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		// The image spans two grid rows, so it sits beside both the operation row and the packages
		// row.
		m_jpnlCurrent.add(m_jlblImage, new GridBagConstraints(0, 0, 1, 2, 0.0,
			0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 5), 0, 0));
		m_jpnlCurrent.add(m_jlblOperation, new GridBagConstraints(1, 0, 1, 1,
			0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlCurrent.add(m_jlblInstall, new GridBagConstraints(2, 0, 1, 1,
			0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlCurrent.add(m_jlblPackages, new GridBagConstraints(1, 1, 1, 1,
			0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			new Insets(5, 0, 0, 0), 0, 0));
		// The internal padding of 50 pixels gives the package text area extra height. A weightx of
		// 1.0 lets it take all spare width in its row.
		m_jpnlCurrent.add(m_jtxtareaPackage, new GridBagConstraints(2, 1, 1, 1,
			1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(5, 0, 5, 5), 0, 50));
		// A gridwidth of 3 makes the table span the image, label and value columns. Its weighty of
		// 1.0 gives it the panel's spare height.
		m_jpnlCurrent.add(createHistoryTable(), new GridBagConstraints(0, 2, 3,
			1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(5, 5, 5, 5), 0, 0));
		// The weights 0.15 and 1.0 split the main panel's spare height, so the button row gets
		// about 0.15/1.15, roughly 13 percent.
		m_jpnlMain.add(m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0,
			0.15, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(2, 0, 1, 1, 0.0,
			0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
			new Insets(0, 5, 5, 5), 0, 0));
		m_jpnlButtons.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0,
			0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
			new Insets(0, 0, 5, 0), 0, 0));
		// This empty panel in column 0 takes all spare width, which pushes OK and Help to the
		// right edge.
		m_jpnlButtons.add(m_jpnlChildButton, new GridBagConstraints(0, 0, 1, 1,
			1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
	}

  /**
   * Builds the table from the fixed rows of getHistoryData and returns it inside a new scroll
   * pane. jbInit calls it once; each further call would add another header to m_vecHistoryCol.
   */
  public JScrollPane createHistoryTable() {
    m_vecHistoryCol.addElement(NAV.getProperty("Navisphere.NAV1385"));

    m_vecHistoryData = getHistoryData();
    m_historyNavTableModel = new NavTableModel(m_vecHistoryData,
      m_vecHistoryCol);

    m_jtblHistory = new JTable(m_historyNavTableModel);
    m_jtblHistory.getTableHeader().setFont(new Font(NAV.getProperty(
      "Navisphere.FONT1"), Font.PLAIN, 14));
    m_jtblHistory.setRowSelectionAllowed(true);
    m_jtblHistory.setShowHorizontalLines(false);
    m_jtblHistory.setShowVerticalLines(false);
    m_jtblHistory.setFont(font);
    // With auto-resize turned off below, a 650-pixel column is wider than the 550-pixel frame, so
    // the horizontal scroll bar appears.
    m_jtblHistory.getColumnModel().getColumn(0).setPreferredWidth(650);
    m_jtblHistory.getColumnModel().getColumn(0).setMinWidth(650);

    // Every column gets the shared cell renderer and its own header renderer instance; here there
    // is one column.
    for (int i = 0; i < m_jtblHistory.getColumnCount(); i++) {
      m_jtblHistory.getColumnModel().getColumn(i).setCellRenderer(
          m_navTableCellRenderer);
      m_jtblHistory.getColumnModel().getColumn(i).setHeaderRenderer(new
          NavHeaderRenderer());
    }

    m_jscrlHistory = new JScrollPane();
    m_jscrlHistory.getViewport().add(m_jtblHistory);
    m_jscrlHistory.getViewport().setBackground(Color.white);
    m_jtblHistory.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    m_jtblHistory.getTableHeader().setReorderingAllowed(false);
    m_jtblHistory.getTableHeader().setResizingAllowed(true);
    m_jtblHistory.setAutoscrolls(false);
    m_jscrlHistory.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                                HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_jscrlHistory.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                              VERTICAL_SCROLLBAR_AS_NEEDED);
    m_jscrlHistory.setAutoscrolls(false);

    return m_jscrlHistory;
  }

  /**
   * Returns sixteen rows, one per localized string in str. Each row is a one-element Vector
   * holding a NavTableDAO with that text and the tick icon path, which matches the single header
   * column. The rows do not depend on the tree node passed to the constructor.
   */
  private Vector getHistoryData() {
    Vector vector = new Vector();
    Vector history = null;
    NavTableDAO navTableDAO = null;

    String[] str = {NAV.getProperty("Navisphere.NAV1179"),
        NAV.getProperty("Navisphere.NAV1432"), NAV.getProperty(
        "Navisphere.NAV1104"), NAV.getProperty("Navisphere.NAV1326"),
        NAV.getProperty("Navisphere.NAV1182"), NAV.getProperty(
        "Navisphere.NAV1293"), NAV.getProperty("Navisphere.NAV1096"),
        NAV.getProperty("Navisphere.NAV1011"), NAV.getProperty(
        "Navisphere.NAV1310"), NAV.getProperty("Navisphere.NAV1474"),
        NAV.getProperty("Navisphere.NAV1181"), NAV.getProperty(
        "Navisphere.NAV1292"), NAV.getProperty("Navisphere.NAV1095"),
        NAV.getProperty("Navisphere.NAV1010"), NAV.getProperty(
        "Navisphere.NAV1309"), NAV.getProperty("Navisphere.NAV1273")};

    for (int i = 0; i < str.length; i++) {
      history = new Vector();
      navTableDAO = new NavTableDAO();
      navTableDAO.setDisplayString(str[i]);
      navTableDAO.setImageUrl("/images/general/nv_tickhistory.gif");
      history.add(navTableDAO);
      vector.add(history);
    }
    return vector;
  }

  /*
   * Header Renderer for JTable column header.
   *
   */

  class NavHeaderRenderer
      extends JList
      implements TableCellRenderer {
    /**
     * Uses a JList as the header cell so that one header value can be shown on several lines.
     */
    public NavHeaderRenderer() {
      setOpaque(true);
      setForeground(java.awt.Color.black);
      setBackground(new Color(214, 211, 206));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      // The list's default cell renderer is a JLabel, which is why the cast works; its text is
      // aligned to the left.
      ListCellRenderer renderer = getCellRenderer();
      ( (JLabel) renderer).setHorizontalAlignment(JLabel.LEFT);
      setCellRenderer(renderer);

    }

    /**
     * Splits the header value at commas and shows each part as a list line.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {

      // Resets the table header's font on every header paint, while the list lines use the table's
      // body font.
      table.getTableHeader().setFont(new Font(NAV.getProperty(
          "Navisphere.FONT1"), Font.PLAIN, 14));
      setFont(table.getFont());

      String str = (value == null) ? "" : value.toString();
      // StringTokenizer skips empty tokens, so "Name,Size" gives two lines, "a,,b" also gives two,
      // and an empty or null value gives an empty list.
      StringTokenizer st = new StringTokenizer(str, ",");
      Vector v = new Vector();
      while (st.hasMoreTokens()) {
        v.addElement(st.nextToken());
      }
      // The same renderer instance is refilled and returned on each call.
      setListData(v);
      return this;
	}
	}
}
