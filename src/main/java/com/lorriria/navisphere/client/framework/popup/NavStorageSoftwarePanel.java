/*
 * Shows a bordered panel whose table lists software entries read from an XML file, with Commit and
 * Revert buttons that start disabled. Each constructor loads localized strings and builds the
 * fixed widgets, then init() builds the table, places components with a Layouter and sets up the
 * buttons. createTable fills the table from NavParseTableXML and hands it to setTableStyle, which
 * gives every column a plain cell renderer and a header renderer that shows each comma-separated
 * part of a header on its own line. getData and createDelayPanel build a fixed row set and a
 * delay-settings panel apart from that path.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class NavStorageSoftwarePanel extends JPanel
{
    protected      Font    font;

    protected      JPanel  delay_panel         = new JPanel();

    protected      JCheckBox   enable_delay_box;
    protected      JTextField  delay_field     = new JTextField();
    protected      JLabel      delay_label;
    protected      JButton     commit_button;
    protected      JButton     revert_button;
    protected      NavJTable          software_table;
    protected      NavTableModel      tblModel;
    protected      JScrollPane        software_scroll;
    /**
     * Gets three localized column titles in createTable, but the table's headers come from the
     * parsed XML, not from this vector.
     */
    protected      Vector      columns         = new Vector();
    /**
     * Replaced on each getData call; createTable uses a local of the same name, so the parsed
     * table data never lands here.
     */
    protected      Vector      data            = new Vector();
    /**
     * Only the constructor that takes a frame sets this; otherwise it stays null.
     */
    protected      JInternalFrame  frame;
    /**
     * Base location handed to CommonUtility.getBaseFilePath to find the table XML file;
     * getResource gives null if no such resource sits beside this class.
     */
    protected      URL             url;

    protected      Layouter layout;

    /**
     * Each constructor calls initResources on this before reading any property.
     */
    NAVLanguage NAV = new NAVLanguage();
    Border border;
    TitledBorder titledBorder;

    // Path and file name for xml parsing
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;

    private static final boolean debug = false;

    public NavStorageSoftwarePanel()
    {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        enable_delay_box = new JCheckBox(NAV.getProperty("Navisphere.NAV0103"));
        delay_label = new JLabel(NAV.getProperty("Navisphere.NAV0441"));
        commit_button = new JButton(NAV.getProperty("Navisphere.NAV0027"));
        revert_button = new JButton(NAV.getProperty("Navisphere.NAV0062"));
        commit_button.setFont(font);
        revert_button.setFont(font);
        // The resource is looked up relative to this class's package, so the XML path is resolved
        // from that package's location.
        url = this.getClass().getResource("NavStorageCachePropertiesPanel.class");
        init();
    }

    public NavStorageSoftwarePanel(JInternalFrame frame)
    {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        enable_delay_box = new JCheckBox(NAV.getProperty("Navisphere.NAV0103"));
        delay_label = new JLabel(NAV.getProperty("Navisphere.NAV0441"));
        commit_button = new JButton(NAV.getProperty("Navisphere.NAV0027"));
        revert_button = new JButton(NAV.getProperty("Navisphere.NAV0062"));
        commit_button.setFont(font);
        revert_button.setFont(font);
        this.frame = frame;
        url = this.getClass().getResource("NavStorageCachePropertiesPanel.class");
        init();
    }

    public void init()
    {
        // createTable must run before layoutPane, since layoutPane adds software_scroll, which
        // createTable creates; swapped, a null component would be added.
        layout = new Layouter(this);

        // create the tables etc  
        createTable();

        // layout stuff
        layoutPane();

        //initialize the buttons
        commit_button.setEnabled(false);
        commit_button.setMnemonic('m');
        revert_button.setEnabled(false);
        revert_button.setMnemonic('R');

    }

    public void layoutPane()
    {
        setBorder(getTitledBorder(NAV.getProperty("Navisphere.NAV1815")));
        // The four numbers are the component's bounds in Layouter's own coordinates; the scroll
        // pane fills the upper area and the two buttons sit side by side beneath it.
        layout.add(software_scroll,0,0,1000,750,true,0,0,0,0,0);

        layout.add(commit_button, 600, 900, 780, 980 ,true, 0, 0, 0, 0, 0);
        layout.add(revert_button, 790, 900, 980, 980 ,true, 0, 0, 0, 0, 0);
    }

    public void createTable()
    {
        columns.addElement(NAV.getProperty("Navisphere.NAV1247"));
        columns.addElement(NAV.getProperty("Navisphere.NAV1320"));
        columns.addElement(NAV.getProperty("Navisphere.NAV1411"));
        Vector headers = new Vector();
        Vector cols = new Vector();
        Vector rows = new Vector();

        NavParseTableXML xmlparser = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28")));
        // parseTableXML returns a vector whose element 0 is the header vector and element 1 the
        // vector of row vectors; this local hides the field data.
        Vector data =  xmlparser.parseTableXML("software");

        headers = (Vector)data.elementAt(0);
        rows = (Vector)data.elementAt(1);

        software_table = new NavJTable();
        software_table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        software_table.setShowHorizontalLines(false);
        software_table.setShowVerticalLines(false);
        software_table.setShowGrid(false);
        software_table.setGridColor(Color.white);
        software_table.setFont(font);
        software_table.setBackground(Color.white);
        software_table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // With auto-resize off, the preferred widths set in setTableStyle stand as given, and a
        // wider total scrolls sideways instead of shrinking.
        software_table.setAutoResizeMode(software_table.AUTO_RESIZE_OFF);
        software_table.setCellSelectionEnabled(false);
        software_table.setRowSelectionAllowed(true);
        software_table.setColumnSelectionAllowed(false);
        tblModel = new NavTableModel(rows, headers);
        software_table.setModel(tblModel);

        software_table.revalidate();
        software_table.repaint();

        // This second model is only stored in tblModel; the table keeps the model set above.
        tblModel = new NavTableModel(rows , headers);
        software_scroll = new JScrollPane(software_table);
        // Must come after software_scroll is built, because setTableStyle sets the scroll pane's
        // background.
        setTableStyle(software_table, rows, headers );
        software_scroll.getViewport().setBackground(Color.white);

    }

/**
 * Requires table1 to have at least headers.size() columns and at least three, otherwise getColumn
 * throws.
 */
public void setTableStyle(NavJTable table1, Vector rows, Vector headers){
    table1.getTableHeader().setReorderingAllowed(false);
    table1.setBackground(Color.white);
    software_scroll.setBackground(Color.white);
    software_scroll.getViewport().setBackground(Color.white);

    table1.setShowGrid(false);
    for (int i=0;i<headers.size();i++){
        // Each column gets its own renderer instances, so the header JList of one column is never
        // reused by another.
        table1.getColumnModel().getColumn(i).setCellRenderer( new NavTableCellRenderer());
        table1.getColumnModel().getColumn(i).setHeaderRenderer( new NavHeaderRenderer() );
    }

    // Widths 200, 150 and 150 give the first three columns a preferred total of 500.
    table1.getColumn(table1.getColumnName(0)).setPreferredWidth(200);
    table1.getColumn(table1.getColumnName(1)).setPreferredWidth(150);
    table1.getColumn(table1.getColumnName(2)).setPreferredWidth(150);
    table1.revalidate();
    table1.repaint();
}

/**
 * Builds rows of three localized strings. Each call fills a fresh vector, held in the field data,
 * so every call returns each row once.
 */
public Vector getData()
    {
        // A fresh vector here means a list returned earlier is not changed by later calls.
        data = new Vector();
        Vector d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1380") );
        d.addElement(NAV.getProperty("Navisphere.NAV1000") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );
        
        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1378") );
        d.addElement(NAV.getProperty("Navisphere.NAV0981") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1035") );
        d.addElement(NAV.getProperty("Navisphere.NAV0982") );
        d.addElement(NAV.getProperty("Navisphere.NAV1264") );
        data.addElement( d );
        
        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1250") );
        d.addElement(NAV.getProperty("Navisphere.NAV0998") );
        d.addElement(NAV.getProperty("Navisphere.NAV1264") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1035") );
        d.addElement(NAV.getProperty("Navisphere.NAV0983") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1250") );
        d.addElement(NAV.getProperty("Navisphere.NAV0999") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1211") );
        d.addElement(NAV.getProperty("Navisphere.NAV0999") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1212") );
        d.addElement(NAV.getProperty("Navisphere.NAV1000") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1241") );
        d.addElement(NAV.getProperty("Navisphere.NAV0980") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        d = new Vector();
        d.addElement(NAV.getProperty("Navisphere.NAV1242") );
        d.addElement(NAV.getProperty("Navisphere.NAV1000") );
        d.addElement(NAV.getProperty("Navisphere.NAV0255") );
        data.addElement( d );

        // Ten rows, each a vector of three strings.
        return data;

    }

    public void createDelayPanel()
    {
        // This local Layouter hides the field layout, so the main panel's layouter is left alone.
        Layouter layout = new Layouter(delay_panel);
        delay_panel.setBorder(getTitledBorder(NAV.getProperty("Navisphere.NAV1812")));

        // Only the text field gets the font here; the check box and label get it through
        // setFont().
        delay_field.setFont(font);
        layout.add(enable_delay_box,20,20,260,980,true,0,0,0,0,0);
        layout.add(delay_field,280,10,480,980,true,0,0,0,0,0);
        layout.add(delay_label,485,10,560,980,true,0,0,0,0,0);
    }
    
    // create a border with title
    protected Border getTitledBorder(String title)
    {
        
        Border border;
        Border emptyBorder = BorderFactory.createEmptyBorder();
        
        TitledBorder titledBorder = null;
        
        border = BorderFactory.createEtchedBorder();

        // A null or blank title, such as "  ", which trims to length 0, gets only the etched
        // border.
        if ( (title == null) || (title.trim().length() <= 0) )
        {
            return border;
        }

        titledBorder = BorderFactory.createTitledBorder(border, title);
        
        // Uses the panel's field font, so the title matches the button font.
        titledBorder.setTitleFont(font);
        titledBorder.setTitleJustification(TitledBorder.LEFT);
        titledBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION); 


        return titledBorder;
 
    }
    
    /**
     * Takes no argument, so it does not override Component.setFont(Font); it reapplies the field
     * font to the buttons, label and check box.
     */
    public void setFont()
    {
        commit_button.setFont(font);
        revert_button.setFont(font);
        delay_label.setFont(font);
        enable_delay_box.setFont(font);
    }

    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        NavStorageSoftwarePanel cache_labels = new NavStorageSoftwarePanel();
        frame.getContentPane().add(cache_labels);
        frame.setSize(350,400);
        frame.setVisible(true);
    }

    private static void debug(String s)
    {
    }

    /**
     * Renders a header as a JList, one list entry per line of text; being an inner class, it can
     * be created only through a panel instance.
     */
    class NavHeaderRenderer extends JList implements TableCellRenderer{
    public NavHeaderRenderer()
    {
        this.setOpaque(true);
        this.setForeground(Color.black);
        this.setBackground(new Color(214,211,206));
        this.setBorder(UIManager.getBorder("TableHeader.cellBorder") );
        // JList's default cell renderer is a JLabel, which is why the cast below can set left
        // alignment.
        ListCellRenderer r = getCellRenderer();
        ((JLabel)r).setHorizontalAlignment(JTextField.LEFT);
        setCellRenderer(r);
    }

    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {

        // show each comma-separated part of the header on its own line
        this.setFont(table.getFont());
        // A null header gives an empty string and so an empty list; StringTokenizer drops empty
        // pieces, so "Disk,,Size" gives two lines, "Disk" and "Size".
        String str = (value == null) ? "" : value.toString();
        StringTokenizer st = new StringTokenizer(str, ",");
        Vector v = new Vector();
        while (st.hasMoreTokens())
        {
          v.addElement(st.nextToken());
        }
        setListData(v);
        // Returns this same component on every call, refilled with the current header's lines.
        return this;
    }

}

}
