/*
 * Builds one mirror-wizard step: a heading, a rule, a description and a read-only one-row table
 * offering a secondary storage system. The row offered depends on which row is selected in
 * NavMirrorViewPrimaryStoragePanel's static table at build time, so that table must exist before
 * this panel is constructed. The constructor loads resources, font and class URL, then lays out.
 * Layout builds the table, and then selects row 0. That selection fires TableSelection, which
 * toggles the shared NavMirrorViewWizard.btnNext and records the choice, so the button must also
 * exist first.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
* Acts as the main panel to select Secondary mirror storage.
*/
public class NavMirrorViewSecondaryStoragePanel extends JPanel {

  /**
   * Static, and reassigned by every pnlInstalledSoftware call, so it always refers to the table of
   * the most recently built instance.
   */
  public static JTable tblInstalledSoftware;
  protected Vector headerVector;
  protected Vector dataVector;
  protected Vector userRawVector;
  protected URL url;
  protected Font font;
  protected JScrollPane scrollPane;

  protected NavTableModel tblModel;
  protected JButton btnBrowse, btnRemove, btnClear;
  protected NavJTable tblToInstall;
  protected Vector vecHeader, vecData, vecRawData;
  protected JScrollPane scrollSelectedFiles;
  protected JTable tblSelectedFiles;
  protected JLabel lbl_Line, lbl_Heading;
  protected NavTableModel m_installNavTableModel = null;
  private Vector m_vecExistData = null;

  /**
   * Every getProperty lookup depends on initResources having run first, which the constructor does
   * before anything else.
   */
  NAVLanguage NAV = new NAVLanguage();

  /**
   * Name in column 0 of the primary panel's selected row, or "" when nothing was selected; it
   * decides which storage row is offered.
   */
  String rowValue = "";

  private DefaultTableModel m_storageSourceModel;

  /**
   * Lead selection index as a string, e.g. "0" for the first row, or "" when the selection is
   * empty.
   */
  String tableSelectedIndex = "";

  /**
   * Static, so it is shared by all instances; it is set true on a non-empty selection and is not
   * reset anywhere in this class.
   */
  protected static boolean flagstorage = false; // Represents Source Table is
                                                // selected or not

  public NavMirrorViewSecondaryStoragePanel() {

    NAV.initResources();
    this.font = new Font(NAV.getProperty("Navisphere.FONT1"),
        Font.PLAIN, 11);

    // This class-file URL is the base that CommonUtility.getBaseFilePath resolves the XML table
    // file and the dialog image against.
    this.url = getClass().getResource(
        "NavMirrorViewSecondaryStoragePanel.class");

    // Must come after the font and url are set, because the layout reads both.
    setLayout();
  }

  /**
   * The method adds all the components.
   */
  public void setLayout() {

    JLabel lbl_MirrorView = new JLabel();
    lbl_Line = new JLabel();
    lbl_Heading = new JLabel();

    // A one-pixel top matte border makes this empty label draw as a horizontal separator.
    lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));

    lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2392"));

    String strHref = NAV.getProperty("Navisphere.NAV2394");
    strHref = "<html><u><a href>" + strHref + "</a></u></html>";
    lbl_MirrorView.setText(NAV.getProperty("Navisphere.NAV2393"));
    lbl_MirrorView.setFont(this.font);

    Layouter layouter = new Layouter(this);

    layouter.add(lbl_Heading, 10, 5, 995, 100, true, 0, 0, 0, 0, 0);
    layouter.add(lbl_Line, 10, 110, 995, 130, true, 0, 0, 0, 0, 0);
    layouter.add(lbl_MirrorView, 10, 140, 990, 500, true, 0, 0, 0, 0, 0);
    // pnlInstalledSoftware assigns the static table, so it has to run before the selection call
    // below dereferences it.
    layouter.add(pnlInstalledSoftware(), 10, 510, 990, 990, true, 0, 0, 0, 0,
        0);

    // Row 0 always exists because both branches build exactly one row; selecting it fires
    // TableSelection, which enables the wizard's Next button.
    tblInstalledSoftware.getSelectionModel().setSelectionInterval(0, 0);

  }

  /***
   * Adds Source Table to the Panel
   */
  public JPanel pnlInstalledSoftware() {
    JPanel pnl = new JPanel();

    // This NavJTable is replaced later in the method by a JTable built on the chosen model.
    tblInstalledSoftware = new NavJTable();
    headerVector = new Vector();
    dataVector = new Vector();
    userRawVector = new Vector();
    scrollPane = new JScrollPane();

    // parseTableXML must return at least two elements, header then data, or Vector.elementAt
    // throws ArrayIndexOutOfBoundsException.
    userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
        NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");

    headerVector = (Vector) userRawVector.elementAt(0);
    dataVector = (Vector) userRawVector.elementAt(1);

    // Exactly three headers, matching the three values in each row and the three column widths set
    // below.
    String tblStoregaeColumns[] = {
        NAV.getProperty("Navisphere.NAV1948"),
        NAV.getProperty("Navisphere.NAV1547"),
        NAV.getProperty("Navisphere.NAV2386") };

    // getSelectedRow returns -1 with no selection; rowValue then stays "" and the else branch is
    // taken.
    int iSelectedRow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();
    if (iSelectedRow != -1)
      rowValue = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(
          iSelectedRow, 0).toString();

    // Exact, case-sensitive match. For example, a primary row "cx4-Bott-92" offers "cx4-Top-90";
    // any other name, or no selection, offers "cx4-Bott-92".
    if (rowValue.equals("cx4-Bott-92")) {

      System.out.println("CX2  Secondary Storage is available ");

      final Object[][] tblStorageRows = {{"cx4-Top-90", "CX4-480",
        "10.127.56.86,10.127.56.87"}, };

      // isCellEditable always returns false, so clicks only select rows and never open an editor.
      m_storageSourceModel = new DefaultTableModel(tblStorageRows,
          tblStoregaeColumns) {
        public boolean isCellEditable(int rowIndex, int mColIndex) {
          return false;
        }
      };
    } else {
      System.out.println("CX1  Secondary Storage is available ");

      final Object[][] tblStorageRows = {{"cx4-Bott-92", "CX4-480",
        "10.127.56.66,10.127.56.67"},

      };

      m_storageSourceModel = new DefaultTableModel(tblStorageRows,
          tblStoregaeColumns) {
        public boolean isCellEditable(int rowIndex, int mColIndex) {
          return false;
        }
      };

    }

    tblInstalledSoftware = new JTable(m_storageSourceModel);
    // The listener is attached here, before setLayout calls setSelectionInterval, so that first
    // selection already reaches it.
    tblInstalledSoftware.getSelectionModel().addListSelectionListener(new TableSelection());

    tblInstalledSoftware.setShowHorizontalLines(false);
    tblInstalledSoftware.setShowVerticalLines(false);
    tblInstalledSoftware.setShowGrid(false);
    tblInstalledSoftware.setGridColor(Color.white);
    tblInstalledSoftware.setFont(this.font);
    tblInstalledSoftware.setBackground(Color.white);
    tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    tblInstalledSoftware.setCellSelectionEnabled(false);
    tblInstalledSoftware.setRowSelectionAllowed(true);
    tblInstalledSoftware.setColumnSelectionAllowed(false);

    this.scrollPane.getViewport().add(tblInstalledSoftware);

    // Columns 0 to 2 are looked up by header name, and each gets a preferred width of 120.
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(
        120);
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(
        120);
    tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(
        120);

    tblInstalledSoftware.revalidate();
    tblInstalledSoftware.repaint();

    this.scrollPane.getViewport().add(tblInstalledSoftware);

    this.scrollPane.setBackground(Color.white);
    this.scrollPane.getViewport().setBackground(Color.white);
    Layouter layouter = new Layouter(pnl);

    layouter.add(this.scrollPane, 3, 3, 970, 999, true, 0, 0, 0, 0, 0);
    return pnl;

  }

  /**
   * The method sets the properties of the JTable
   */
  public void setTableStyle(NavJTable jTable, Vector header, Vector data) {
    // Styles a NavJTable. scrollPane must already be set by pnlInstalledSoftware, or the
    // background calls throw NullPointerException.
    jTable.getTableHeader().setReorderingAllowed(false);
    jTable.setBackground(Color.white);

    this.scrollPane.setBackground(Color.white);
    this.scrollPane.getViewport().setBackground(Color.white);
    jTable.setShowGrid(false);
    // data.size() is used as the column count; if it exceeds the table's columns, getColumn throws
    // ArrayIndexOutOfBoundsException.
    for (int iCount = 0; iCount < data.size(); iCount++) {
      jTable.getColumnModel().getColumn(iCount).setCellRenderer(
          new NavTableCellRenderer());
    }
    jTable.getColumn(
        jTable.getColumnName(0)).setPreferredWidth(160);
    jTable.revalidate();
    jTable.repaint();
  }

  /**
   * Removes the selected rows from the table model.
   */
  private void removeRows() {
    // Each removal shifts later rows up one, so the running count is subtracted. For example,
    // selected rows {1, 3} remove row 1, then row 3 - 1 = 2, which is the original row 3. This
    // relies on getSelectedRows returning ascending indices.
    int iRowCount = 0;
    int[] selRows = tblSelectedFiles.getSelectedRows();
    for (int iCount = 0; iCount < selRows.length; iCount++) {
      m_installNavTableModel.removeRow(selRows[iCount] - iRowCount);
      iRowCount++;
    }
  }

  /**
   * Accessor to retrieve the table contents.
   *
   * @return table data vector
   */
  public Vector getTableDataVector() {
    // Returns the field reference itself, not a copy, so callers share and can modify the same
    // Vector.
    return m_vecExistData;
  }

  /***
   * The method displays confirmation dialog box.
   */
  private void showConfirmDialog() {
    // The new JFrame only serves as the dialog's owner argument; the dialog itself is added to the
    // static NavMirrorViewWizard-independent NavMainApplet.desktop container.
    JFrame jFrame = new JFrame();

    JPanel jlblDescription = null;
    StringBuffer sb = null;
    sb = new StringBuffer();
    sb.append(NAV.getProperty("Navisphere.NAV0673"));

    String sTitle = NAV.getProperty("Navisphere.NAV0695");
    // The image path is resolved against this class's URL, like the XML file.
    String sImage = CommonUtility.getBaseFilePath(url,
        "/images/tree/nv_window.gif");
    NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(jFrame, jlblDescription, sTitle,
        sImage, null, sb.toString(), true);

    NavMainApplet.desktop.add(dialog);
  }

  /**
   * Class represents the Source Table component selection
   */
  class TableSelection implements ListSelectionListener {
    /**
     * An empty selection disables Next and clears the stored index. A non-empty one stores the
     * lead index, sets flagstorage and enables Next.
     */
    public void valueChanged(ListSelectionEvent e) {
      ListSelectionModel lsmSource = (ListSelectionModel) e.getSource();

      if (lsmSource.isSelectionEmpty()) {
        int leadSelectionIndex = lsmSource.getLeadSelectionIndex();
        NavMirrorViewWizard.btnNext.setEnabled(false);

        tableSelectedIndex = "";
      } else {
        System.out.println("Came inside Flag Stoarge");
        tableSelectedIndex = String.valueOf(lsmSource.getLeadSelectionIndex());
        flagstorage = true;
        NavMirrorViewWizard.btnNext.setEnabled(true);

      }
    }
  }

}
