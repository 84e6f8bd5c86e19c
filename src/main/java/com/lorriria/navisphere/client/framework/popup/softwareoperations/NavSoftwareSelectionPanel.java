/*
 * Builds a titled panel with two tables: one listing installed software read from a table XML
 * file, and one listing bundle or enabler files the user picks for installation. The constructor
 * loads language resources and the class resource URL, then setLayout stacks the
 * installed-software panel, a label and the selection panel. Browse appends a chosen file path as
 * a row to the selection table's model, while Remove and Clear delete rows from that same model.
 * getTableDataVector hands the selection rows to callers once a file has been chosen.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableCellRenderer;

/**
 * Panel to be used as a container for Selecting Software Bundle to
 * Install
 *
 */

public class NavSoftwareSelectionPanel extends JPanel
{
    protected NavJTable tblInstalledSoftware;
    /**
     * Header row of the installed-software table, taken from element 0 of the parsed XML result.
     */
    protected Vector headerVector;
    protected Vector dataVector;
    /**
     * Whole parse result for the installed-software XML; element 0 holds the headers and element 1
     * the rows.
     */
    protected Vector userRawVector;
    /**
     * URL of this class's own resource, used as the anchor from which the table XML file path is
     * resolved.
     */
    protected URL url;
    protected Font font;
    protected JScrollPane scrollPane;
    protected NavTableModel tblModel;
    protected JButton btnBrowse;
    protected JButton btnRemove;
    protected JButton btnClear;
    protected NavJTable tblToInstall;
    protected Vector vecHeader;
    protected Vector vecData;
    protected Vector vecRawData;
    protected JScrollPane scrollSelectedFiles;

    /**
     * Table that actually displays the chosen files; Browse, Remove and Clear all work through its
     * model.
     */
    protected JTable tblSelectedFiles;
    protected NavTableModel m_installNavTableModel = null;
    /**
     * Stays null until the first approved Browse choice, so getTableDataVector returns null before
     * then.
     */
    private Vector m_vecExistData = null;
    /**
     * Supplies every label, title and font name here; initResources must run before any
     * getProperty call.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Class Cosntructor
     */

    public NavSoftwareSelectionPanel()
    {
        NAV.initResources();
        this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // The URL must be set before setLayout, because pnlInstalledSoftware resolves the XML path
        // from it.
        this.url = this.getClass().getResource("NavSoftwareSelectionPanel.class");
        this.setLayout();
    }

    /**
     * Sets the Layout
     */
    public void setLayout()
    {
        // Takes no arguments, so it is a separate method from JPanel.setLayout(LayoutManager); the
        // constructor calls it once to build the whole panel.
        TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(),
                NAV.getProperty("Navisphere.NAV1841"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        this.setBorder(border);
        JLabel label = new JLabel();
        label.setText(NAV.getProperty("Navisphere.NAV0421"));
        label.setFont(this.font);
        Layouter lt = new Layouter(this);
        // Building the installed-software panel here also creates scrollPane, which setTableStyle
        // later colours.
        lt.add(this.pnlInstalledSoftware(), 10, 10, 990, 400, true, 0, 0, 0, 0, 0);
        lt.add(label, 10, 410, 990, 470, true, 0, 0, 0, 0, 0);
        lt.add(this.pnlToInstall(), 10, 500, 990, 990, true, 0, 0, 0, 0, 0);
    }

    /**
     * Builds the panel listing the installed software
     *
     * @return JPanel
     */
    public JPanel pnlInstalledSoftware()
    {
        TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(),
                NAV.getProperty("Navisphere.NAV1782"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        JPanel pnl = new JPanel();
        pnl.setBorder(border);
        this.tblInstalledSoftware = new NavJTable();
        this.headerVector = new Vector();
        this.dataVector = new Vector();
        this.userRawVector = new Vector();
        this.scrollPane = new JScrollPane();

        // Resolves the file named by the FILE28 property relative to this class's resource URL.
        NavParseTableXML parseXML = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
                NAV.getProperty("Navisphere.FILE28")));
        // The "software" section yields a two-element vector, unpacked on the next two lines into
        // headers and rows.
        this.userRawVector = parseXML.parseTableXML("software");
        this.headerVector = (Vector) this.userRawVector.elementAt(0);
        this.dataVector = (Vector) this.userRawVector.elementAt(1);
        this.tblInstalledSoftware.setShowHorizontalLines(false);
        this.tblInstalledSoftware.setShowVerticalLines(false);
        this.tblInstalledSoftware.setShowGrid(false);
        this.tblInstalledSoftware.setGridColor(Color.white);
        this.tblInstalledSoftware.setFont(this.font);
        this.tblInstalledSoftware.setBackground(Color.white);
        // Rows can be selected only as one contiguous block, with cell and column selection turned
        // off below.
        this.tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        this.tblInstalledSoftware.setAutoResizeMode(NavJTable.AUTO_RESIZE_OFF);
        this.tblInstalledSoftware.setCellSelectionEnabled(false);
        this.tblInstalledSoftware.setRowSelectionAllowed(true);
        this.tblInstalledSoftware.setColumnSelectionAllowed(false);
        // The model is built from the parsed rows and headers, so the table shows exactly the XML
        // contents.
        this.tblModel = new NavTableModel(this.dataVector, this.headerVector);
        this.tblInstalledSoftware.setModel(this.tblModel);
        this.tblInstalledSoftware.revalidate();
        this.tblInstalledSoftware.repaint();
        this.scrollPane.getViewport().add(this.tblInstalledSoftware);

        // Called after setModel, because the styling walks the table's column model by index.
        setTableStyle(this.tblInstalledSoftware, this.dataVector, this.headerVector);
        Layouter lt = new Layouter(pnl);
        lt.add(this.scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);

        return pnl;
    }

    /**
     * Public method to add style to the table
     *
     * @param newTable the newTable to add style too
     * @param newData  the new data to place in the table
     * @param cols     the table columns headings
     */
    public void setTableStyle(NavJTable newTable, Vector newData, Vector cols)
    {
        // Disable column ordering
        newTable.getTableHeader().setReorderingAllowed(false);

        // Change the table background colors
        newTable.setBackground(Color.white);
        // Colours this.scrollPane, the installed-software pane, whichever table is passed in.
        this.scrollPane.setBackground(Color.white);
        this.scrollPane.getViewport().setBackground(Color.white);
        newTable.setShowGrid(false);

        // Gives every column the shared cell renderer and the comma-splitting header renderer; it
        // expects one table column for each header entry.
        for (int i = 0; i < cols.size(); i++)
        {
            newTable.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
            newTable.getColumnModel().getColumn(i).setHeaderRenderer(new NavHeaderRenderer());
        }
        // Column 0 is set to a preferred width of 160, so the table needs at least one column.
        newTable.getColumn(newTable.getColumnName(0)).setPreferredWidth(160);
        newTable.revalidate();
        newTable.repaint();
    }

    /**
     * Method to set the panel to hold selected files for installation
     *
     * @return JPanel
     */
    public JPanel pnlToInstall()
    {
        JPanel pnl = new JPanel();
        TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(),
                NAV.getProperty("Navisphere.NAV1842"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        pnl.setBorder(border);
        // One raised bevel border object is shared by all three buttons.
        Border bevRaised = BorderFactory.createRaisedBevelBorder();
        this.btnBrowse = new JButton();
        this.btnBrowse.setText(NAV.getProperty("Navisphere.NAV0018"));
        this.btnBrowse.setFont(this.font);
        this.btnBrowse.setMnemonic('w');
        this.btnBrowse.setBorder(bevRaised);

        this.btnRemove = new JButton();
        this.btnRemove.setText(NAV.getProperty("Navisphere.NAV0058"));
        this.btnRemove.setFont(this.font);
        this.btnRemove.setMnemonic('R');
        this.btnRemove.setBorder(bevRaised);
        this.btnRemove.setEnabled(true);
        // Remove acts on the rows selected in tblSelectedFiles.
        btnRemove.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae){
                         removeRows();
                    }
                     });

        this.btnClear = new JButton();
        this.btnClear.setText(NAV.getProperty("Navisphere.NAV0025"));
        this.btnClear.setFont(this.font);
        this.btnClear.setMnemonic('a');
        this.btnClear.setBorder(bevRaised);
        this.btnClear.setEnabled(true);
        btnClear.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent ae)
                    {
                        // Empties the model's row vector in place, then notifies the table so it
                        // repaints with no rows.
                        m_installNavTableModel.getDataVector().removeAllElements();
                        m_installNavTableModel.fireTableDataChanged();
                        tblSelectedFiles.revalidate();
                    }
                } );

        this.tblToInstall = new NavJTable();
        this.vecHeader = new Vector();
        this.vecData = new Vector();
        this.vecRawData = new Vector();
        this.scrollSelectedFiles = new JScrollPane();

        // The selection table has a single column whose header text comes from the NAV1340
        // property.
        vecHeader.add(NAV.getProperty("Navisphere.NAV1340"));

        // Clear, Remove and Browse all change rows through this model, so it must exist before any
        // button is pressed.
        m_installNavTableModel = new NavTableModel(vecData, vecHeader);
        tblSelectedFiles = new JTable(m_installNavTableModel);
        this.tblSelectedFiles.getColumnModel().getColumn(0).setHeaderRenderer(new
                NavHeaderRenderer());

        this.tblSelectedFiles.setShowHorizontalLines(false);
        this.tblSelectedFiles.setShowVerticalLines(false);
        this.tblSelectedFiles.setShowGrid(false);

        this.tblSelectedFiles.setGridColor(Color.white);
        this.tblSelectedFiles.setFont(this.font);
        this.tblSelectedFiles.setBackground(Color.white);
        tblSelectedFiles.setAutoResizeMode(NavJTable.AUTO_RESIZE_OFF);
        tblSelectedFiles.setCellSelectionEnabled(false);
        tblSelectedFiles.setRowSelectionAllowed(true);
        tblSelectedFiles.setColumnSelectionAllowed(false);
        // Preferred and minimum widths of 450 keep the file-path column wide, since auto-resize is
        // off.
        tblSelectedFiles.getColumn(tblSelectedFiles.getColumnName(0)).setPreferredWidth(450);
        tblSelectedFiles.getColumn(tblSelectedFiles.getColumnName(0)).setMinWidth(450);
        tblSelectedFiles.revalidate();
        tblSelectedFiles.repaint();

        this.scrollSelectedFiles.getViewport().add(this.tblSelectedFiles);
        this.scrollSelectedFiles.getViewport().setBackground(Color.WHITE);

        Layouter lt = new Layouter(pnl);
        lt.add(this.scrollSelectedFiles, 3, 3, 700, 997, true, 0, 0, 0, 0, 0);
        lt.add(this.btnBrowse, 730, 50, 990, 250, true, 0, 0, 0, 0, 0);
        lt.add(this.btnRemove, 730, 280, 990, 480, true, 0, 0, 0, 0, 0);
        lt.add(this.btnClear, 730, 510, 990, 710, true, 0, 0, 0, 0, 0);
        // Browse is wired after the layout is built; it delegates to btnBrowse_actionPerformed.
        this.btnBrowse.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnBrowse_actionPerformed(e);
            }
        });
        return pnl;
    }
    /**
     * getSelectedRows gives indexes in ascending order, and each removal shifts later rows up by
     * one, so the count removed so far is subtracted from each index.
     */
    private void removeRows()
    {
        int i=0;
        int tmpRowToDelete =0;
        int[] rownum = tblSelectedFiles.getSelectedRows();

        // Each removal shifts the following rows up by one
        for (int row = 0; row < rownum.length; row++)
        {
            // Example: with rows 1, 3 and 4 selected, it removes index 1, then 3-1=2, then 4-2=2,
            // which deletes the three original rows.
            tmpRowToDelete = rownum[row] - i;
            m_installNavTableModel.removeRow(tmpRowToDelete);
            i=i+1;
        }

    }
    /**
     * ActionListener for Browse Button
     *
     * @param e
     */
    public void btnBrowse_actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = null;
        String ext = "";
        // Three extensions go to the filter, so it runs in its multi-extension mode.
        String[] extentions = {".lst", ".ena", ".ndu"};
        chooser = new JFileChooser();

        chooser.addChoosableFileFilter(new NavSoftwareFileFilter(extentions, "Software Bundles and Enablers (.lst,.ena)"));

        //Open chooser
        int result = chooser.showDialog(this, "Open");
        // On cancel nothing is added; any result other than cancel or approve also adds nothing.
        if (result == JFileChooser.CANCEL_OPTION)
          {
             chooser.setVisible(false);
          }
        else if (result == JFileChooser.APPROVE_OPTION){
            // The absolute path becomes the display string of one NavTableDAO, which forms a
            // single-cell row.
            File chosenFile = chooser.getSelectedFile();
            String filepath = chosenFile.getAbsolutePath();

            Vector lstData = new Vector();
            NavTableDAO navTableDAO = new NavTableDAO();
            navTableDAO.setDisplayString(filepath);
            lstData.add(navTableDAO);

            // The row is appended to the vector the model returns, and that vector is kept for
            // getTableDataVector; there is no check for a path already listed, so choosing the
            // same file twice gives two rows.
            m_vecExistData = ((NavTableModel)tblSelectedFiles.getModel()).getDataVector();
            m_vecExistData.add(lstData);
         }

        // Runs on every outcome, including cancel, so each column always uses NavTableCellRenderer
        // to draw its rows.
        for(int iCount = 0; iCount <tblSelectedFiles.getColumnCount(); iCount++)
        {
             tblSelectedFiles.getColumnModel().getColumn(iCount).setCellRenderer(new NavTableCellRenderer());
        }
        tblSelectedFiles.revalidate();
      }
       /**
        * Returns null until a file has been approved in Browse; after that it returns the model's
        * row vector, each row a Vector holding one NavTableDAO.
        */
       public Vector getTableDataVector(){
            return m_vecExistData ;
        }
    /**
     * Private Class to colour the header
     */
    class NavHeaderRenderer extends JList implements TableCellRenderer
    {
        /**
         * constructor for NavHeaderRenderer
         */
        public NavHeaderRenderer()
        {
            // Paints header cells opaque, with black text on a fixed grey and the look-and-feel's
            // table-header border.
            this.setOpaque(true);
            this.setForeground(Color.black);
            this.setBackground(new Color(214, 211, 206));
            this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            // Casts the list's default cell renderer to JLabel so its text can be left-aligned.
            ListCellRenderer renderer = getCellRenderer();
            ((JLabel) renderer).setHorizontalAlignment(JLabel.LEFT);
            setCellRenderer(renderer);
        }

        /**
         * Renders the header value as a list, one line per comma separated part
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            setFont(table.getFont());
            // A null header value becomes an empty string, which gives an empty list.
            String str = (value == null) ? "" : value.toString();
            Vector v = new Vector();
            // Splits on commas so each part appears on its own line; "Name,Version" shows as two
            // lines, and StringTokenizer skips empty parts, so "a,,b" also gives two.
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            while (tokenizer.hasMoreTokens())
            {
                v.addElement(tokenizer.nextToken());
            }
            setListData(v);
            return this;
        }
    }
    /* This class defines a FileFilter for software bundle files
    *
    */
    class NavSoftwareFileFilter extends javax.swing.filechooser.FileFilter
    {
        private String[] m_strarrFileExts;                                      // Array of file Extensions
        private String m_strFileExt;                                            // Holds the single file extension
        private String m_strDescription;                                        // Holds description
        private boolean m_isType = false;                                       // True when only one extension is set
        private String m_strExtension;                                          // Holds the extension
        private static final boolean m_s_f_isONE = true;
        private int m_iLength ;

        /**
         * Constructor for NavSoftwareFileFilter
         *
         * @param extensions   The Extensions
         * @param description  The description
         */
        public NavSoftwareFileFilter(String[] extensions, String description)
        {
            // A single extension selects single mode; any other count, including zero, uses the
            // array, and an empty array accepts only directories.
            if (extensions.length == 1 && m_s_f_isONE == true)                  // Setting one extension
            {
                m_isType = true;
                m_strFileExt = extensions[0];
            }
            else                                                                // Set all extensions
            {
                m_strarrFileExts = extensions;
                this.m_iLength = m_strarrFileExts.length;
            }
            m_strDescription = description;                                     // Set the description
        }

        /**
         * Overiding the accept()
         *
         */
        public boolean accept(File f)
        {
            // Directories are always accepted so the user can still move through folders.
            if (f.isDirectory())
            {
                return (true);
            }
            // The extension is kept in a field because check reads it; check must only run after
            // this assignment.
            m_strExtension = getExtension(f);

            if (m_strExtension != null)
            {
                if (m_isType == true)                                           // Checking the extension
                {
                    return (check(this.m_strFileExt));
                }
                else
                {
                    // Accepts on the first listed extension that matches, case-insensitively; a
                    // file with no extension is rejected.
                    for (int j = 0; j < this.m_iLength; j++)
                    {
                        if (check(m_strarrFileExts[j]) == true)
                        {
                            return (true);
                        }
                    }
                }
            }
            return (false);
        }

        /**
         * check method
         *
         */
        private boolean check(String suffix)
        {
            // Compares with the leading dot included, so the listed extensions must also start
            // with a dot.
            return (m_strExtension.equalsIgnoreCase(suffix));
        }

        /**
         * Getting the file description
         *
         */
        public String getDescription()
        {
            return (m_strDescription);
        }

        /**
         * Getting the file extension, including the leading dot
         *
         */
        private String getExtension(File f)
        {
            String ext = null;
            String s = f.getName();
            int length = s.length();
            int i = s.lastIndexOf('.');
            // Needs a dot that is neither first nor last: "a.LST" gives ".lst", while ".lst" and
            // "file." both give null.
            if (i > 0 && i < length - 1)
            {
                ext = s.substring(i).toLowerCase();
            }
            return (ext);
        }
    }
}
