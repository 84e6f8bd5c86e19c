/*
 * Builds a two-part panel: an upper titled box holding a read-only three-column LUN table in a
 * scroll pane, and a lower box with path and statistics labels. The constructor sets the font and
 * then calls init, which lays out the panel that setLayout() assembles from pnlStorageSystem and
 * pnlLun12Info. The table is also kept in a static field, so all instances share one reference and
 * the newest panel's table replaces the previous one. The table starts with no rows, and nothing
 * in this class adds any or changes the label counts.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NavHostActivePanel extends JPanel {
    protected Vector    host_columns = new Vector();
    protected JTable host_table;
    protected JScrollPane host_scroll;
    public static JTable tblInstalledSoftware;
    Font font;
    private DefaultTableModel m_storageSourceModel;
    JScrollPane scrollPane = new JScrollPane();
    JLabel redirector = new JLabel();
    JLabel startTime = new JLabel();
    JLabel readOptimal = new JLabel();
    JLabel readNoOptimal = new JLabel();
    JLabel writeOptimal = new JLabel();
    JLabel writeNoOptimal = new JLabel();
    public NavHostActivePanel() {
        // The font is set before init because every builder method reads it.
        font = new Font("Arial",Font.PLAIN, 12);
        System.out.println("Welcome to NavHostActivePanel");
        init();
    }
    public void init() {
        System.out.println("Init Method ************************");
        Layouter m_layout = new Layouter(this);
        m_layout.add(setLayout(), 5, 5, 995, 995, true,0, 0, 0, 0, 0);
    }
    /**
     * This is a no-argument overload, not JPanel.setLayout(LayoutManager). It leaves this panel's
     * layout manager alone and returns a new content panel holding both sections.
     */
    public JPanel setLayout() {
        JPanel content = new JPanel();
        Layouter lay = new Layouter(content);
        // The table section takes the band 5 to 550 and the details section 570 to 990 on the
        // second coordinate, so the two do not overlap.
        lay.add(pnlStorageSystem(), 10, 5, 990, 550, true,0, 0, 0, 0, 0);
        lay.add(pnlLun12Info(), 10,570, 990, 990, true,0, 0, 0, 0, 0);
        return content;
    }

    private JPanel pnlStorageSystem() {
        JPanel pnlTP = new JPanel();
        tblInstalledSoftware = new NavJTable();
        host_columns = new Vector();
        // An empty row array gives a model with zero rows and the three columns named below.
        Object[][] rows = new Object[][]{};
        String[] columns = new String[] {"Name", "LUN ID", "Optimal Path"};
        // Read-only table model
        m_storageSourceModel = new DefaultTableModel(rows, columns)
        {
        // Returning false for every cell keeps JTable from starting an editor, so the table is
        // view-only.
        public boolean isCellEditable(int rowIndex,
                                     int columnIndex)
       {
        return false;
       }
        };
        tblInstalledSoftware = new JTable(m_storageSourceModel);
       tblInstalledSoftware.setShowHorizontalLines(false);
       tblInstalledSoftware.setShowVerticalLines(false);
       tblInstalledSoftware.setShowGrid(false);
       tblInstalledSoftware.setGridColor(Color.white);
       tblInstalledSoftware.setFont(font);
       tblInstalledSoftware.setBackground(Color.white);
       tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
       // Order matters here: disabling cell selection also turns off row and column selection, so
       // row selection is switched back on right after. Together with single-interval mode, the
       // user can select one contiguous block of whole rows.
       tblInstalledSoftware.setCellSelectionEnabled(false);
       tblInstalledSoftware.setRowSelectionAllowed(true);
       tblInstalledSoftware.setColumnSelectionAllowed(false);
       // Columns are looked up by header name, which works because the three names are distinct.
       // With auto-resize off, the widths 150, 70 and 150 total 370 pixels, and anything wider
       // than the viewport scrolls horizontally.
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(150);
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(70);
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(150);
       tblInstalledSoftware.revalidate();
       tblInstalledSoftware.repaint();
       JPanel pnlStorageSystem = new JPanel();
       JPanel pnlStorageSystemmain = new JPanel();
       JPanel pnlTempTop = new JPanel();
       pnlStorageSystem.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"LUN Information ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",Font.PLAIN,12)));
       // The scrollPane field is a single instance created with the object, and adding the table
       // to its viewport makes the table its view.
       scrollPane.getViewport().add(tblInstalledSoftware);
       scrollPane.setBackground(Color.white);
       scrollPane.getViewport().setBackground(Color.white);
       Layouter lay = new Layouter(pnlStorageSystem);
       lay.add(scrollPane,3,3,950,990,true,0,0,0,0,0);
       Layouter layNew = new Layouter(pnlTP);
       layNew.add(pnlStorageSystem,3,3,950,990,true,0,0,0,0,0);
       return pnlTP;
    }
    /**
     * Builds the details box. The outer titled box holds the redirector and start-time labels plus
     * an inner "Total Blocks" box with a two-by-two grid of read and write path counts.
     */
    private JPanel pnlLun12Info() {
        JPanel pnlMain = new JPanel();
        JPanel pnlTop = new JPanel();
        JPanel pnlInfo = new JPanel();
        redirector.setText("Redirector****:");
        pnlTop.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Detailed Information for ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",Font.PLAIN,12)));
        pnlInfo.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Total Blocks",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, new Font("Arial",Font.PLAIN,12)));
        Layouter lay = new Layouter(pnlTop);
        lay.add(pnlInfo,3,400,950,990,true,0,0,0,0,0);
        Layouter layNew = new Layouter(pnlMain);
        layNew.add(pnlTop,3,10,970,990,true,0,0,0,0,0);
        Layouter layInfo = new Layouter(pnlInfo);
        // The texts and counts are fixed here, and nothing in this class updates them later.
        readOptimal.setText("Read   Optimal Path(s):0");
        readOptimal.setFont(font);
        layInfo.add(readOptimal,10,10,400,310,true,0,0,0,0,0);
        readNoOptimal.setText("NoOptimal Path(s):0");
        readNoOptimal.setFont(font);
        layInfo.add(readNoOptimal,450,10,990,310,true,0,0,0,0,0);
        writeOptimal.setText("Write   Optimal Path(s):0");
        writeOptimal.setFont(font);
        layInfo.add(writeOptimal,10,350,400,650,true,0,0,0,0,0);
        writeNoOptimal.setText("NoOptimal Path(s):0");
        writeNoOptimal.setFont(font);
        layInfo.add(writeNoOptimal,450,350,990,650,true,0,0,0,0,0);
        redirector.setText("Redirectors Reassignments(by statisticsLogging start):1 ");
        redirector.setFont(font);
        lay.add(redirector,10,80,800,180,true,0,0,0,0,0);
        startTime.setText("StatisticsLogging Start Time:");
        startTime.setFont(font);
        lay.add(startTime,10,220,650,320,true,0,0,0,0,0);
        return pnlMain;
    }
}
