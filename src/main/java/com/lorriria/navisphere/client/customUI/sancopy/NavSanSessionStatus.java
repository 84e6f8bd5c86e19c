/*
 * Builds a fixed-size status panel for a copy session: a tabbed pane with four tabs (session
 * progress, an HTML text page, and source and destination tables) and a row of OK, Apply, Cancel
 * and Help buttons. Every caption and font name is looked up through NAVLanguage keys, so the
 * resources are loaded before any layout work. jbInit fills the column names first and then asks
 * the four builder methods for their tabs in order. Each builder creates its own panel and places
 * children through Layouter, using values from 0 to 1000. The two tables are built from the same
 * row and column vectors.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSanSessionStatus extends JPanel
{

    JTabbedPane m_navtab = new JTabbedPane();
    JButton m_btnOk = new JButton();
    JButton m_btnApply = new JButton();
    JButton m_btncancel = new JButton();
    JButton m_btnhelp = new JButton();
    JLabel m_lblCompletion = new JLabel();
    JLabel m_lblCompletionTimeValue = new JLabel();
    JLabel m_lblSessionStatus = new JLabel();
    JLabel m_lblSessionStatusValue = new JLabel();
    JTextArea m_taSessionArea = new JTextArea();
    JLabel m_lblEffectiveBW = new JLabel();
    JTextField m_txtEffectiveBW = new JTextField();
    JLabel m_lblMeasured = new JLabel();
    JTextField m_txtMeasured = new JTextField();
    JLabel m_lblChangeActive = new JLabel();
    JComboBox m_cmbThrottle = new JComboBox();
    JButton m_btnStart = new JButton();
    JButton m_btnPause = new JButton();
    JButton m_btnStop = new JButton();
    JButton m_btnResume = new JButton();
    /**
     * Six column names shared by the source and destination tables, filled in jbInit before either
     * table is made.
     */
    Vector m_vecColumn = new Vector();
    /**
     * Row vector handed to both tables; this class adds no rows to it, so both tables start empty.
     */
    Vector m_vecRow = new Vector();
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Loads the language resources before jbInit because every text set there is looked up through
     * NAV. An exception from jbInit is only printed, which leaves the panel with whatever was
     * built before the failure.
     */
    public NavSanSessionStatus()
    {
        NAV.initResources();
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Standalone preview that shows the panel in its own window at 520 by 405. If the system look
     * and feel cannot be set, the exception is dropped and Swing's default is used.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
        }
        JFrame f = new JFrame();
        NavSanSessionStatus nss = new NavSanSessionStatus();
        f.getContentPane().add(nss);
        f.setSize(520, 405);
        f.show();
    }
    /**
     * Sets captions, mnemonics and fonts on the four dialog buttons, fills the column names,
     * builds the tabs in order and places the tab pane and the button row.
     */
    private void jbInit() throws Exception
    {
        //Remove all components and resort to manually positioned components.
        this.setLayout(null);
        m_btnOk.setMnemonic('O');
        m_btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_btnOk.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnApply.setMnemonic('A');
        m_btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        m_btnApply.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btncancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_btncancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btncancel.setMnemonic('C');
        m_btnhelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_btnhelp.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnhelp.setMnemonic('H');
        setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 11));
        // This second call replaces the font set just above, so the panel's own font comes from
        // the FONT5 key.
        setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        // The column names must be in place before getSourcePanel and getDestnPanel run, because
        // their tables are built from this vector at that moment.
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1523"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1548"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV0771"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1410"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1545"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1543"));
        // The copy status tab is added first, so it is the selected tab when the panel appears.
        m_navtab.add(getCopyPanel(), NAV.getProperty("Navisphere.NAV1499"));
        m_navtab.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_navtab.add(getMarkPanel(), NAV.getProperty("Navisphere.NAV1501"));
        m_navtab.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_navtab.add(getSourcePanel(), NAV.getProperty("Navisphere.NAV1388"));
        m_navtab.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_navtab.add(getDestnPanel(), NAV.getProperty("Navisphere.NAV1500"));
        m_navtab.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        Layouter l = new Layouter(this);
        this.setPreferredSize(new Dimension(520, 405));
        //Main Tab
        l.add(m_navtab, 0, 0, 1000, 850, true, 0, 0, 0, 0, 0);
        //Four Buttons
        l.add(m_btnOk, 290, 875, 410, 950, true, 0, 0, 0, 0, 0);
        l.add(m_btnApply, 430, 875, 580, 950, true, 0, 0, 0, 0, 0);
        l.add(m_btncancel, 590, 875, 740, 950, true, 0, 0, 0, 0, 0);
        l.add(m_btnhelp, 750, 875, 900, 950, true, 0, 0, 0, 0, 0);
    }

    /**
     * Builds the first tab from two boxes. A titled status box holds the completion and status
     * label pairs, the log text area, and the bandwidth and throttle rows. A progress box holds a
     * bar and four session buttons, and the two boxes split the tab at 700.
     */
    private JPanel getCopyPanel()
    {
        JPanel panel = new javax.swing.JPanel();
        panel.setLayout(null);
        //Session status panel
        TitledBorder statusBorder;
        JPanel statusPanel = new JPanel();
        statusBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1752"));
        statusPanel.setBorder(statusBorder);
        statusPanel.setBounds(new Rectangle(0, 2, 507, 212));
        statusPanel.setPreferredSize(new Dimension(510, 210));
        statusPanel.setLayout(null);
        Layouter l = new Layouter(statusPanel);
        m_lblCompletion.setText(NAV.getProperty("Navisphere.NAV0285"));
        m_lblCompletion.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_lblCompletion.setBounds(new Rectangle(14, 14, 142, 25));
        m_lblCompletionTimeValue.setText(NAV.getProperty("Navisphere.NAV0243"));
        m_lblCompletionTimeValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_lblCompletionTimeValue.setBounds(new Rectangle(168, 16, 198, 21));
        m_lblSessionStatus.setText(NAV.getProperty("Navisphere.NAV0458"));
        m_lblSessionStatus.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_lblSessionStatus.setBounds(new Rectangle(14, 36, 135, 15));
        m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0284"));
        m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 12));
        m_lblSessionStatusValue.setBounds(new Rectangle(166, 38, 73, 15));
        // Each caption uses 5 to 180 and its value 180 to 1000; the completion pair sits at 10 to
        // 100 and the status pair at 120 to 220.
        l.add(m_lblCompletion, 5, 10, 180, 100, true, 0, 0, 0, 0, 0);
        l.add(m_lblCompletionTimeValue, 180, 10, 1000, 100, true, 0, 0, 0, 0, 0);
        l.add(m_lblSessionStatus, 5, 120, 180, 220, true, 0, 0, 0, 0, 0);
        l.add(m_lblSessionStatusValue, 180, 120, 1000, 220, true, 0, 0, 0, 0, 0);

        JPanel logPanel = new JPanel();
        logPanel.setLayout(null);
        TitledBorder logBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1760"));
        logBorder.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        logPanel.setBorder(logBorder);
        logPanel.setPreferredSize(new Dimension(494, 200));
        Layouter l1 = new Layouter(logPanel);
        // The log area shows a localized text from the resources and fills its whole titled box.
        m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
        m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
        m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        l1.add(m_taSessionArea, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
        // The log box uses 240 to 540 in the status box, between the status pairs and the
        // bandwidth rows.
        l.add(logPanel, 0, 240, 1000, 540, true, 0, 0, 0, 0, 0);


        m_lblEffectiveBW.setText(NAV.getProperty("Navisphere.NAV0309"));
        m_lblEffectiveBW.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        // The effective bandwidth field is disabled, while the measured field below is only made
        // read-only, so that one can still take focus and have its text selected.
        m_txtEffectiveBW.setEnabled(false);
        m_txtEffectiveBW.setText(NAV.getProperty("Navisphere.NAV0156"));
        m_txtEffectiveBW.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_lblMeasured.setText(NAV.getProperty("Navisphere.NAV0373"));
        m_lblMeasured.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_txtMeasured.setEditable(false);
        m_txtMeasured.setText(NAV.getProperty("Navisphere.NAV0229"));
        m_txtMeasured.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_lblChangeActive.setText(NAV.getProperty("Navisphere.NAV0277"));
        m_lblChangeActive.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        // The throttle box is disabled and holds a single localized entry, so its value cannot be
        // changed here.
        m_cmbThrottle.setEnabled(false);
        m_cmbThrottle.addItem(NAV.getProperty("Navisphere.NAV2572"));
        m_cmbThrottle.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 11));
        m_cmbThrottle.setEditable(false);

        // Three caption and value rows at 560, 680 and 800, each 100 tall, with captions in 5 to
        // 400 and controls in 405 to 1000.
        l.add(m_lblEffectiveBW, 5, 560, 400, 660, true, 0, 0, 0, 0, 0);
        l.add(m_txtEffectiveBW, 405, 560, 1000, 660, true, 0, 0, 0, 0, 0);
        l.add(m_lblMeasured, 5, 680, 400, 780, true, 0, 0, 0, 0, 0);
        l.add(m_txtMeasured, 405, 680, 1000, 780, true, 0, 0, 0, 0, 0);
        l.add(m_lblChangeActive, 5, 800, 400, 900, true, 0, 0, 0, 0, 0);
        l.add(m_cmbThrottle, 405, 800, 1000, 900, true, 0, 0, 0, 0, 0);

        m_btnStart.setBounds(new Rectangle(17, 56, 116, 28));
        m_btnStart.setText(NAV.getProperty("Navisphere.NAV0076"));
        m_btnStart.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnPause.setText(NAV.getProperty("Navisphere.NAV0054"));
        m_btnPause.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnPause.setBounds(new Rectangle(135, 57, 116, 28));
        m_btnStop.setBounds(new Rectangle(371, 56, 116, 28));
        m_btnStop.setText(NAV.getProperty("Navisphere.NAV0077"));
        m_btnStop.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnResume.setText(NAV.getProperty("Navisphere.NAV0061"));
        m_btnResume.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnResume.setBounds(new Rectangle(253, 57, 116, 28));
        //Session progressbar
        JPanel progressPanel = new JPanel();
        progressPanel.setLayout(null);
        TitledBorder progressBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1751"));
        progressBorder.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        progressPanel.setBorder(progressBorder);
        progressPanel.setPreferredSize(new Dimension(506, 100));
        Layouter l2 = new Layouter(progressPanel);
        // The bar uses 0 to 400 where the buttons use 600 to 1000. Across, the buttons run Start,
        // Pause, Resume, Stop in 200-wide slots from 100 to 900.
        l2.add(new JProgressBar(), 0, 0, 1000, 400, true, 0, 0, 0, 0, 0);

        l2.add(m_btnStart, 100, 600, 300, 1000, true, 0, 0, 0, 0, 0);
        l2.add(m_btnPause, 300, 600, 500, 1000, true, 0, 0, 0, 0, 0);
        l2.add(m_btnResume, 500, 600, 700, 1000, true, 0, 0, 0, 0, 0);
        l2.add(m_btnStop, 700, 600, 900, 1000, true, 0, 0, 0, 0, 0);

        // The tab panel reports a preferred size of 1000 by 1000; the status box gets 0 to 700 and
        // the progress box 700 to 1000.
        panel.setPreferredSize(new Dimension(1000, 1000));
        Layouter l3 = new Layouter(panel);
        l3.add(statusPanel, 0, 0, 1000, 700, true, 0, 0, 0, 0, 0);
        l3.add(progressPanel, 0, 700, 1000, 1000, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Builds the second tab, a read-only editor that renders one localized text as HTML.
     */
    private JPanel getMarkPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(1000, 1000));
        Layouter l = new Layouter(panel);

        JEditorPane EditorPanel = new JEditorPane();
        // The editor starts at 20 rather than 0, which leaves a small gap before it inside the
        // tab.
        l.add(EditorPanel, 0, 20, 1000, 1000, true, 0, 0, 0, 0, 0);
        // The content type is set before setText so that the string is parsed as HTML.
        EditorPanel.setContentType("text/html");
        EditorPanel.setEditable(false);
        EditorPanel.setText(getHTMLMarkText());
        EditorPanel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));

        return panel;
    }

    /**
     * Builds the third tab: a titled box filled by a table over the shared rows and columns,
     * inside a scroll pane.
     */
    private JPanel getSourcePanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(1000, 1000));
        Layouter l = new Layouter(panel);
        JPanel sourceInfoPanel = new JPanel();
        sourceInfoPanel.setLayout(null);
        sourceInfoPanel.setPreferredSize(new Dimension(506, 301));
        Layouter l1 = new Layouter(sourceInfoPanel);
        TitledBorder sourceBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1754"));
        sourceBorder.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        sourceInfoPanel.setBorder(sourceBorder);
        JTable tableP = new JTable(m_vecRow, m_vecColumn);
        tableP.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        JScrollPane scrollPane = new JScrollPane(tableP);
        // The viewport is painted white so the space below the rows, which is all of it while the
        // table is empty, matches the table body.
        scrollPane.getViewport().setBackground(Color.white);
        l1.add(scrollPane, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
        l.add(sourceInfoPanel, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Builds the fourth tab the same way as the source tab, except that the table body also gets
     * the FONT1 font.
     */
    private JPanel getDestnPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(1000, 1000));
        Layouter l = new Layouter(panel);
        JPanel destnInfoPanel = new JPanel();
        destnInfoPanel.setLayout(null);
        destnInfoPanel.setPreferredSize(new Dimension(506, 301));
        Layouter l2 = new Layouter(destnInfoPanel);
        destnInfoPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1734")));
        TitledBorder destnBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV1734"));
        destnBorder.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        // This titled border replaces the one set two lines above and adds the title font.
        destnInfoPanel.setBorder(destnBorder);
        // A second JTable over the same two vectors as the source tab, so both tabs show the same
        // columns and rows.
        JTable tableP = new JTable(m_vecRow, m_vecColumn);
        tableP.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        tableP.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        JScrollPane scrollPane = new JScrollPane(tableP);
        scrollPane.getViewport().setBackground(Color.white);
        l2.add(scrollPane, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
        l.add(destnInfoPanel, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Returns the localized text for the mark tab unchanged; getMarkPanel is what treats it as
     * HTML.
     */
    private String getHTMLMarkText()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(NAV.getProperty("Navisphere.NAV0583"));
        return sb.toString();
    }
}
