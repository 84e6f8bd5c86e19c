/*
 * Builds the server-choice step of the mirror wizard: a heading, a rule, an HTML description and a
 * read-only two-row server table whose first-column names come from language keys. The constructor
 * resets the static flagstorage, loads resources, font and class URL, then lays out.
 * layoutComponents must call pnlInstalledSoftware before it reads the static table's selection
 * model, because that call creates the table. No row is selected initially. A later user selection
 * drives NavMirrorViewWizard.btnNext through TableSelection.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
* Acts as the main panel to select Server.
*/
public class NavMirrorViewServerPanel extends JPanel {

  /**
   * Created and filled by lblDesc.
   */
  protected JLabel lblDescription;
  protected URL url;

  protected JPanel btnpnl1, btnpnl2;
  protected JScrollPane scrlPaneTab;
  protected NavJTable jtblServers;
  NavTableModel tableModel;
  ButtonGroup btngrp = new ButtonGroup();
  protected Font font;
  protected String str_msg = new String();
  protected JPanel pnlbutton;
  protected NavJTable tblToInstall;
  protected Vector vecHeader, vecData, vecRawData;
  protected Vector headerVector;
  protected Vector dataVector;
  protected Vector userRawVector;
  protected NavTableModel tblModel;
  protected JScrollPane scrollPane;
  protected JLabel lbl_Line, lbl_Heading;

  FlowLayout flowLayoutbtn = new FlowLayout();
  NAVLanguage NAV = new NAVLanguage();

  /**
   * Static, and reassigned by each pnlInstalledSoftware call, so it refers to the newest
   * instance's table.
   */
  public static JTable tblInstalledSoftware;

  /**
   * The default constructor.
   */
  public NavMirrorViewServerPanel() {
    NAV.initResources();
    // Resets this class's own static flag on every construction, so it becomes true only after a
    // row is picked in the newest panel.
    flagstorage = false;
    this.font = new Font(NAV.getProperty("Navisphere.FONT1"),
        Font.PLAIN, 11);
    // Base URL that getBaseFilePath resolves the XML table file against.
    this.url = getClass().getResource("NavMirrorViewServerPanel.class");
    layoutComponents();

  }

  /**
   * The method adds all the components to the panel
   */
  public void layoutComponents() {

    this.scrlPaneTab = new JScrollPane();
    this.jtblServers = new NavJTable();
    lbl_Line = new JLabel();
    lbl_Heading = new JLabel();

    // A one-pixel top matte border draws this empty label as a separator line.
    lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));

    lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2331"));

    Layouter layouter = new Layouter(this);
    layouter.add(lbl_Heading, 10, 5, 995, 100, true, 0, 0, 0, 0, 0);
    layouter.add(lbl_Line, 25, 110, 995, 130, true, 0, 0, 0, 0, 0);
    layouter.add(lblDesc(), 25, 135, 995, 290, true, 0, 0, 0, 0, 0);

    layouter.add(pnlInstalledSoftware(), 10, 300, 990, 990, true, 0, 0, 0, 0,
        0);

    // Valid only because pnlInstalledSoftware, called just above, has assigned the static table.
    ListSelectionModel lsm = tblInstalledSoftware.getSelectionModel();
    // Overrides the SINGLE_INTERVAL_SELECTION set in pnlInstalledSoftware, since both calls act on
    // this same selection model; at most one row can be selected.
    lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // No selection is set programmatically, so the listener first runs when the user clicks a row.
    lsm.addListSelectionListener(new TableSelection());

  }

  public JPanel pnlInstalledSoftware() {
    JPanel pnl = new JPanel();

    // Placeholder, replaced later in this method by a JTable on a read-only DefaultTableModel.
    this.tblInstalledSoftware = new NavJTable();
    this.headerVector = new Vector();
    this.dataVector = new Vector();
    this.userRawVector = new Vector();
    this.scrollPane = new JScrollPane();

    // The parse result needs elements 0 and 1, header then data, or elementAt throws.
    this.userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
        NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");

    this.headerVector = (Vector) userRawVector.elementAt(0);
    this.dataVector = (Vector) userRawVector.elementAt(1);

    // Two rows of three values each, matching the three column names below.
    Object rowData[][] = {
        {NAV.getProperty("Navisphere.NAV2563"),
          "10.127.55.241", "Windows Server 2003"},
        {NAV.getProperty("Navisphere.NAV2562"), "10.127.55.240",
          "Windows Server 2003"} };

    String columnNames[] = {NAV.getProperty("Navisphere.NAV1923"),
        NAV.getProperty("Navisphere.NAV2385"),
        NAV.getProperty("Navisphere.NAV1927")};

    // isCellEditable is overridden so the cells stay read-only; the table is only for selection.
    tblInstalledSoftware = new JTable(new DefaultTableModel(rowData, columnNames) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    tblInstalledSoftware.setShowHorizontalLines(false);
    tblInstalledSoftware.setShowVerticalLines(false);
    tblInstalledSoftware.setShowGrid(false);
    tblInstalledSoftware.setGridColor(Color.white);
    tblInstalledSoftware.setFont(this.font);
    tblInstalledSoftware.setBackground(Color.white);
    tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    // With auto-resize off, the three 120-pixel widths are kept, and the scroll pane scrolls
    // horizontally if its viewport is narrower than 360 pixels.
    tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblInstalledSoftware.setCellSelectionEnabled(false);
    tblInstalledSoftware.setRowSelectionAllowed(true);
    tblInstalledSoftware.setColumnSelectionAllowed(false);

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

    layouter.add(this.scrollPane, 3, 90, 970, 999, true, 0, 0, 0, 0, 0);
    return pnl;
  }

  public JLabel lblDesc() {
    // Builds "<html>" + NAV2378 + "<br><u><a href>" + NAV2334 + "</a></u></html>". JLabel renders
    // this as HTML: the description, then underlined link-styled text on the next line. The anchor
    // has no target.
    lblDescription = new JLabel();
    lblDescription.setFont(this.font);
    String desc = NAV.getProperty("Navisphere.NAV2334");
    desc = "<br><u><a href>" + desc + "</a></u></html>";
    desc = "<html>" + NAV.getProperty("Navisphere.NAV2378") + desc;
    lblDescription.setText(desc);
    return lblDescription;
  }

  /**
   * Lead selection index as a string, or "" after the selection empties.
   */
  String tableSelectedIndex = "";

  protected static boolean flagstorage = false;

  class TableSelection implements ListSelectionListener {
    /**
     * An empty selection disables Next and clears the index. Otherwise the lead index is stored,
     * flagstorage is set true and Next is enabled.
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
