/*
 * Builds one step of a snapshot wizard: a panel with two option radio buttons, a two-row check-box
 * table and a Back/Next/Finish/Cancel button strip. The constructor loads localized strings,
 * builds the content panel and then the button strip. Check-box edits reach tableChanged through
 * the table model listener. With the first option selected, tableChanged enables Next only while
 * exactly one row is checked, and it stores a static flag that the first radio button's listener
 * later reads to restore Next. Next and Back each create the neighbouring wizard frame with the
 * same DAO and then dispose the frame that hosts this panel; Cancel only disposes it.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * This Class use to load the Snapshot assign Panel
 */
public class NavSnapshotAssignPanel extends JPanel implements TableModelListener

{
    /**
     * Source of every localized label and font name; the constructor calls initResources on it
     * before the first getProperty lookup.
     */
    NAVLanguage NAV = new NAVLanguage();

    //Declaration for fonts
    protected Font font;
    /**
     * Built at size 11 but not used by the shown code; the body font above is size 13.
     */
    protected Font fontTlBorder;

    //Declaration for titile border
    protected TitledBorder titleBorder;

    //Declaration For JTable
    public static JTable tblInstalledSoftware;
    // The table built by this panel; the static field above holds the most recently built one.
    private JTable panelTable;

    //Declration for Button

    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;

    //Declaration for Url
    protected URL url;
    protected String strText;
    protected String status = "";

    //Declration for  Icon
    protected Icon imgIcon;

    //Declartion for core  gui components

    protected NavTreeXmlDAO selectedLun_DAO;
    /**
     * Wizard frame that hosts this panel; Next, Back and Cancel dispose it.
     */
    protected NavSnapshotAssignFrame frame;

    //Declration for  others
    protected JRadioButton radioStripe;
    protected JRadioButton radioConcatenate;
    protected String selectType;
    protected String flagExpandType;

    NavJTable tblstoragesystem = new NavJTable();

    /// Declration For Vector
    Vector headerVector = new Vector();
    Vector dataVector = new Vector();
    Vector userRawVector = new Vector();

    //Declration for JScroll pane
    JScrollPane scrollPane = new JScrollPane();

    /// Declration for ButtonGroup
    ButtonGroup btngrp = new ButtonGroup();

    JRadioButton snapcreate;
    JRadioButton snapntcreate;
    /**
     * Static, so one value is shared by every instance and survives after a frame is disposed; a
     * new panel starts with whatever the last tableChanged left. It is true when exactly one of
     * rows 0 and 1 is checked, and the first radio button reads it to decide whether Next is
     * enabled.
     */
    protected static boolean flag = false;

    /**
     * This Method is the default constructor.
     *
     * @param frame           NavSnapshotAssignFrame
     * @param selectedLun_DAO NavTreeXmlDAO
     */
    public NavSnapshotAssignPanel(NavSnapshotAssignFrame frame, NavTreeXmlDAO selectedLun_DAO) {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        //Gets the resource URL
        url = this.getClass().getResource("NavSnapshotAssignPanel.class");
        this.selectedLun_DAO = selectedLun_DAO;
        System.out.println("The Selected DAO     NavSnapshotAssignPanel :" + this.selectedLun_DAO);
        this.frame = frame;
        // btnNext is still null when the listeners are attached inside getPanels, but they only
        // dereference it when an event fires, which is after the constructor has finished.
        getPanels();

    }

    /**
     * This Method is call all the necessary Panles
     */
    public void getPanels() {

        //Declartion for Layouter to place panel
        Layouter layouter = new Layouter(this);
        // Calls this class's no-argument setLayout, which returns the content panel; this is not
        // Container.setLayout(LayoutManager). It runs before btnPanel, so the radio and table
        // listeners are registered before the buttons exist.
        layouter.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
        layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);

    }

    /**
     * This Method is for Add the Components To Panel.
     */
    public JPanel setLayout() {
        JPanel pnlSnapshotassign = new JPanel();
        ///Declaration for snapshot  side icon
        JPanel pnlSnapshotNameFrame = new JPanel();
        JLabel lblSnapshotside = new JLabel();
        // The image path is resolved relative to this class's resource URL.
        lblSnapshotside.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif")));
        pnlSnapshotNameFrame.add(lblSnapshotside);

        //heading label
        JLabel lblInstalledSoftware = new JLabel();
        JPanel pnlInstalledSoftware = new JPanel();
        lblInstalledSoftware.setText(NAV.getProperty("Navisphere.NAV2414"));
        lblInstalledSoftware.setFont(font);
        pnlInstalledSoftware.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
        Layouter Sp3 = new Layouter(pnlInstalledSoftware);
        Sp3.add(lblInstalledSoftware, 5, 10, 990, 310, true, 0, 0, 0, 0, 0);
        // pnlStorageSystem supplies the radio buttons and the table below the heading label.
        Sp3.add(pnlStorageSystem(), 10, 315, 990, 990, true, 0, 0, 0, 0, 0);

        Layouter Sp1 = new Layouter(pnlSnapshotassign);
        Sp1.add(pnlSnapshotNameFrame, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
        JLabel lblSnapAssign = new JLabel();
        lblSnapAssign.setText(NAV.getProperty("Navisphere.NAV2413"));

        Sp1.add(lblSnapAssign, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
        Sp1.add(pnlInstalledSoftware, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
        return pnlSnapshotassign;
    }

    /**
     * This Method is use to place the snapshot options and the host table
     */
    private JPanel pnlStorageSystem() {
        JPanel pnlSoftware = new JPanel();
        // The second option is disabled and the first is preselected. Because both are in one
        // ButtonGroup, the first option stays selected unless the second is enabled elsewhere.
        snapcreate = new JRadioButton(NAV.getProperty("Navisphere.NAV2415"));
        snapntcreate = new JRadioButton(NAV.getProperty("Navisphere.NAV2416"));
        snapntcreate.setEnabled(false);
        snapcreate.setSelected(true);
        btngrp.add(snapcreate);
        btngrp.add(snapntcreate);

        snapcreate.addActionListener(new
                                             ActionListener()


                                             {
                                                 public void actionPerformed(ActionEvent e) {
                                                     // A JRadioButton's default action command is its
                                                     // text, so this test holds unless the command was
                                                     // changed. Next then follows the static flag left by
                                                     // the last table edit.
                                                     if (snapcreate.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2415"))) {
                                                         if (flag) {
                                                             System.out.println("flagcheck");

                                                             btnNext.setEnabled(true);
                                                         } else {
                                                             System.out.println("flagcheckfalse");
                                                             btnNext.setEnabled(false);
                                                         }
                                                     }
                                                 }
                                             }
        );

        snapntcreate.addActionListener(new
                                               ActionListener()

                                               {
                                                   public void actionPerformed(ActionEvent e) {
                                                       snapntcreate_actionPerformed(e);
                                                   }

                                                   void snapntcreate_actionPerformed(ActionEvent e) {
                                                       // Enables Next whenever this option fires with its
                                                       // own text as the command, without looking at which
                                                       // rows are checked.
                                                       if (e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2416"))) {
                                                           btnNext.setEnabled(true);
                                                       } else {
                                                           btnNext.setEnabled(false);
                                                       }
                                                   }
                                               }
        );
        JLabel lblradio = new JLabel(NAV.getProperty("Navisphere.NAV2417"));

        // parseTableXML must return at least two elements, the header vector and the data vector;
        // with fewer, elementAt throws ArrayIndexOutOfBoundsException.
        userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
        headerVector = (Vector) userRawVector.elementAt(0);
        dataVector = (Vector) userRawVector.elementAt(1);
        // Two fixed rows with column 0 set to Boolean false, so both check boxes start cleared.
        // tableChanged and the selection calls there index rows 0 and 1 directly and depend on
        // these two rows.
        Object[][] rowData = {
                {new Boolean(false), NAV.getProperty("Navisphere.NAV2563"), "10.127.55.241", "Windows Server 2003"},
                {new Boolean(false), NAV.getProperty("Navisphere.NAV2562"), "10.127.55.240", "Windows Server 2003"},
        };
        String columnNames[] = {
                " ",
                NAV.getProperty("Navisphere.NAV1923"),
                NAV.getProperty("Navisphere.NAV2385"),
                NAV.getProperty("Navisphere.NAV1927")
        };
        // headerVector is rebuilt with the same four names as columnNames. The table itself is
        // created from rowData and columnNames.
        headerVector.removeAllElements();
        headerVector.add(0, " ");
        headerVector.add(1, NAV.getProperty("Navisphere.NAV1923"));
        headerVector.add(2, NAV.getProperty("Navisphere.NAV2385"));
        headerVector.add(3, NAV.getProperty("Navisphere.NAV1927"));

        tblInstalledSoftware = new JTable(new DefaultTableModel(rowData, columnNames));
        // The listener methods read panelTable, so a later panel replacing the static field does
        // not redirect this panel's checks.
        panelTable = tblInstalledSoftware;
        // DefaultTableModel reports Object as the class of every column, so without this explicit
        // Boolean renderer and editor column 0 would show "true" or "false" as text rather than a
        // check box. The editor writes Boolean values, which tableChanged and getSelectedRows
        // compare through toString.
        tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(tblInstalledSoftware.getDefaultRenderer(Boolean.class));
        tblInstalledSoftware.getColumnModel().getColumn(0).setCellEditor(tblInstalledSoftware.getDefaultEditor(Boolean.class));

        //to set the Borders For the Table
        tblInstalledSoftware.setShowHorizontalLines(false);
        tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);
        tblInstalledSoftware.setGridColor(Color.white);
        tblInstalledSoftware.setFont(font);
        tblInstalledSoftware.setBackground(Color.white);
        // Single-interval mode still allows setRowSelectionInterval(0, 1), which tableChanged uses
        // when both rows are checked.
        tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        // With auto-resize off, the preferred widths below hold at 30+150+70+120 = 370 pixels, and
        // the scroll pane scrolls sideways if its viewport is narrower.
        tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
        tblInstalledSoftware.setCellSelectionEnabled(false);
        tblInstalledSoftware.setRowSelectionAllowed(true);
        tblInstalledSoftware.setColumnSelectionAllowed(false);
        // getColumn looks a column up by its header value, so this relies on the four headers
        // being distinct; column 0's header is a single space.
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(30);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(150);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(70);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(3)).setPreferredWidth(120);
        tblInstalledSoftware.revalidate();
        tblInstalledSoftware.repaint();
        // The listener is added after the rows are loaded, so building the model fires no
        // tableChanged; each later check-box edit does.
        tblInstalledSoftware.getModel().addTableModelListener(this);
        scrollPane.getViewport().add(tblInstalledSoftware);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);

        // radio panel
        JPanel pnlradio = new JPanel();
        // With a null layout the bounds below place the components directly: first option at y=1,
        // second at y=32, caption at y=62, each 280 pixels wide.
        pnlradio.setLayout(null);
        snapcreate.setBounds(1, 1, 280, 30);
        pnlradio.add(snapcreate);
        snapntcreate.setBounds(1, 32, 280, 30);
        pnlradio.add(snapntcreate);
        lblradio.setBounds(1, 62, 280, 20);
        pnlradio.add(lblradio);
        //to place the Controls on Panel

        Layouter Sp = new Layouter(pnlSoftware);
        Sp.add(pnlradio, 3, 3, 950, 380, true, 0, 0, 0, 0, 0);
        Sp.add(scrollPane, 3, 385, 950, 950, true, 0, 0, 0, 0, 0);
        return pnlSoftware;
    }

    /*
	this method will use for set the table style
	*/
    public void setTableStyle(NavJTable tbl, Vector vchosen, Vector vname) {
        // Header reordering is turned off here; the shown code does not do this for
        // tblInstalledSoftware.
        JTableHeader tblheader = tbl.getTableHeader();
        tblheader.setReorderingAllowed(false);
        tbl.setBackground(java.awt.Color.white);
        scrollPane.setBackground(java.awt.Color.white);
        scrollPane.getViewport().setBackground(java.awt.Color.white);
        tbl.setShowGrid(false);
        // Sets a NavTableCellRenderer on the first vname.size() columns, so vname must not have
        // more entries than the table has columns, or getColumn throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < vname.size(); i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }

        // Only column 0 gets a width, 160 pixels; the other columns keep their defaults.
        tbl.getColumn(tbl.getColumnName(0)).setPreferredWidth(160);
        tbl.revalidate();
        tbl.repaint();
    }


    /**
     * This Method is use to build the wizard button panel
     *
     * @return JPanel
     */

    public JPanel btnPanel() {
        JPanel panelBtn = new JPanel();
        panelBtn.setBorder(new EtchedBorder());
        Font labelFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(labelFont);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(labelFont);
        // Next and Finish start disabled. Next is later switched only by the two radio listeners
        // and by tableChanged.
        btnNext.setEnabled(false);
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setEnabled(false);
        btnFinish.setFont(labelFont);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(labelFont);
        Layouter btnSp = new Layouter(panelBtn);

        // Buttons are added left to right as Back, Next, Finish, Cancel.
        btnSp.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
        btnSp.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
        btnSp.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
        btnSp.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

        btnNext.addActionListener(new
                                          ActionListener()

                                          {
                                              public void actionPerformed(ActionEvent e) {
                                                  btnNext_actionPerformed(e);
                                              }
                                          }
        );


        btnBack.addActionListener(new
                                          ActionListener()

                                          {
                                              public void actionPerformed(ActionEvent e) {
                                                  btnBack_actionPerformed(e);
                                              }
                                          }
        );

        btnFinish.addActionListener(new
                                            ActionListener()

                                            {
                                                public void actionPerformed(ActionEvent e) {

                                                }
                                            }
        );
        btnCancel.addActionListener(new ActionListener() {

                                        public void actionPerformed(ActionEvent e) {
                                            btnCancel_actionPerformed(e);
                                        }
                                    }
        );


        return panelBtn;
    }

    /**
     * This is the action listener method for the Button NEXT.
     * This will open the Snapshot Summary Page.
     */

    void btnNext_actionPerformed(ActionEvent e) {
        // Opens the summary step for the same DAO, then disposes the hosting frame, so only one
        // wizard frame remains.
        new NavSnapshotSummaryFrame(selectedLun_DAO);

        //Disposes the Frame
        frame.dispose();
    }

    /**
     * This is the action listener method for the Button back.
     * This will return to the Snapshot Name Page.
     */

    void btnBack_actionPerformed(ActionEvent e) {
        // The NavSnapshotNameFrame constructor sizes itself to 600x485, builds its panel and adds
        // itself to NavMainApplet.desktop, so creating it is enough to show the previous step
        // before this frame is disposed.
        new NavSnapshotNameFrame(selectedLun_DAO);

        //Disposes the Frame
        frame.dispose();
    }


    /**
     * This is the action listener method for the Button cancel.
     * This will close the  Frame.
     */

    void btnCancel_actionPerformed(ActionEvent e) {

        //Desposes the  Frame
        frame.dispose();

    }

    /**
     * Runs after each edit of the table model. The loop sets Next from the number of checked
     * boxes, and the block after it sets the row selection and the static flag. Example with the
     * first option selected: rows [false, true] give count 1; row 0 is unchecked, so Next is
     * disabled and the loop continues; row 1 is checked, so Next is enabled and the loop breaks.
     * Rows [true, true] give count 2, so Next is disabled at once.
     */
    public void tableChanged(TableModelEvent e) {
        // row and column identify the edited cell; data is its new value and is only printed.
        int row = e.getFirstRow();
        int column = e.getColumn();
        TableModel model = (TableModel) e.getSource();
        String columnName = model.getColumnName(column);
        Object data = model.getValueAt(row, column);
        // The local name shadows the static field with this panel's own table.
        JTable tblInstalledSoftware = panelTable;
        int rowCount = tblInstalledSoftware.getRowCount();
        int count = 0;
        for (int j = 0; j < rowCount; j++) {
            System.out.println(data.toString() + "test");
            Object checkrow = tblInstalledSoftware.getValueAt(j, 0);
            System.out.println(checkrow.toString() + "check");
            // getSelectedRows counts checked boxes, not highlighted rows, and is recomputed on
            // each pass although the count does not change inside the loop.
            int countfors = getSelectedRows();
            if (snapcreate.isSelected()) {
                if (countfors > 1) {
                    btnNext.setEnabled(false);
                    flag = false;
                    break;
                } else if (checkrow.toString().equalsIgnoreCase("true")) {
                    btnNext.setEnabled(true);
                    System.out.println(data.toString() + "condition");
                    flag = true;
                    break;

                } else {
                    btnNext.setEnabled(false);
                    flag = false;
                }
            } else {
                System.out.println(flag + "testingelse ");
                flag = true;
            }
        }
        // Mirrors the check boxes into the row selection: both checked selects rows 0-1, a single
        // one selects that row, none clears it. Afterwards flag is true only when exactly one of
        // row 0 and row 1 is checked.
        if (model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
            // These calls index rows 0 and 1, so the model must hold at least two rows or
            // getValueAt throws. Changing the selection does not touch the table model, so it does
            // not re-enter this listener.
            if (model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
                flag = false;
                tblInstalledSoftware.setRowSelectionInterval(0, 1);

            } else {
                flag = true;
                tblInstalledSoftware.setRowSelectionInterval(0, 0);

            }
        } else if (model.getValueAt(1, 0).toString().equalsIgnoreCase("true")) {
            if (model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
                flag = false;
                tblInstalledSoftware.setRowSelectionInterval(0, 1);
            } else {
                flag = true;
                tblInstalledSoftware.clearSelection();
                tblInstalledSoftware.setRowSelectionInterval(1, 1);
            }

        } else if (model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
            flag = true;
            tblInstalledSoftware.clearSelection();
            tblInstalledSoftware.setRowSelectionInterval(0, 0);

        } else if (model.getValueAt(1, 0).toString().equalsIgnoreCase("true")) {
            flag = true;
            tblInstalledSoftware.clearSelection();
            tblInstalledSoftware.setRowSelectionInterval(1, 1);
        } else if (model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
            flag = false;
            tblInstalledSoftware.setRowSelectionInterval(1, 1);

        } else {
            flag = false;
            tblInstalledSoftware.clearSelection();
        }
    }

    /**
     * Counts rows whose column 0 reads "true" in any case, for example [true, false] gives 1. It
     * reads this panel's table rather than the static field.
     */
    private int getSelectedRows() {
        JTable tblInstalledSoftware = panelTable;
        int total = tblInstalledSoftware.getRowCount();
        int count = 0;
        for (int i = 0; i < total; i++) {
            if (tblInstalledSoftware.getValueAt(i, 0).toString().equalsIgnoreCase("true")) {
                count++;
            }
        }
        return count;
    }
}
