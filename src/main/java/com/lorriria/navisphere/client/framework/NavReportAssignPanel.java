/*
 * Builds the result page of a LUN-to-storage-group assignment: a text report and a button bar in
 * which only Finish is enabled. panelStart composes the report lines into resultMsgVector. It
 * draws them from the LUN list, the storage group name held statically by NavSummaryAssignPanel
 * and the row selected in NavTypeStorageAssignPanel's static table. getDocument then renders them
 * into a read-only styled text pane, each line led by a tick icon unless it carries a NOIMAGE
 * marker. Finish disposes the owning frame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class NavReportAssignPanel  extends JPanel {
    NAVLanguage NAV = new NAVLanguage();
    protected Font font;
    protected TitledBorder titleBorder;
    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;
   protected URL url ;
    protected String strText;
    protected String selectType;
    protected Icon imgIcon;
    protected NavTreeXmlDAO selectedLun_DAO ;
    protected Font fontTlBorder;
    protected String flagExpandType ;
    protected JScrollPane scrollLun;
    protected int disknum = 0;
    /**
     * @uml.property name="storageGroupID"
     */
    protected String storageGroupID = "";
    /**
     * @uml.property name="rootDAO"
     * @uml.associationEnd
     */
    NavTreeXmlDAO rootDAO = null;
    Vector lunIdAvailbleVec = null;
    Vector lunIdDropDownLunVec = null;
    DocumentBuilder m_docBuilder = null;
    private NodeList m_nodeList;
    /**
     * @uml.property name="frame"
     * @uml.associationEnd
     */
    protected NavReportAssignFrame frame;
    public String m_sDiskSize = "";
    private Document m_document = null;
    protected StringBuffer Strbuff = null;
    /**
     * Replaced in the constructor by the caller's vector; each element is itself a Vector whose
     * element 1 is a NavTableDAO.
     */
    public Vector lunVector = new Vector();
    /**
     * Replaced in panelStart by createTextPane, so this initial instance is not the one shown.
     */
    public JTextPane resultPane = new JTextPane();
    /**
     * Model of the pane created in panelStart, set there before getDocument appends to it.
     */
    public javax.swing.text.Document doc;
    /**
     * Report lines in display order, filled by panelStart and read by getDocument.
     */
    public Vector resultMsgVector = new Vector();

    /**
     * Summary panel constructor.
     * @param frame This brings the controller
     * code.
     */
    public NavReportAssignPanel(NavReportAssignFrame frame,
                                 NavTreeXmlDAO selectedLun_DAO
                                , Vector raidTypeVector) {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),
                                Font.PLAIN, 11);
        // url must be set before getPanels, because the icon paths in panelStart and
        // initStylesForTextPane are resolved against it.
        url = this.getClass().getResource("NavReportAssignPanel.class");
        lunVector = raidTypeVector;
        this.selectedLun_DAO = selectedLun_DAO;
        this.frame = frame;
        getPanels();
    }

    public void getPanels() {
        JPanel panel = new JPanel();
        Layouter layout = new Layouter(this);
        // 005 is an octal literal in Java but still equals 5; Layouter places the report area and
        // the button bar by these coordinates.
        layout.add(panelStart(), 005, 005, 995, 895, true,
                                0, 0, 0, 0, 0);
        layout.add(btnPanel(), 005, 900, 995, 995, true,
                                0, 0, 0, 0, 0);
    }
    public JPanel panelStart() {
        JPanel panelTypeSelection1 = new JPanel();
        JPanel panelDateTime = new JPanel();
        JPanel panelEvent = new JPanel();

        JLabel lblLocation = new JLabel();
        JPanel panelHitEvent = new JPanel();
        JTextPane txtDesc = new JTextPane();
        JLabel lblIconInstallation = new JLabel();
        JButton btnProceedInstall = new JButton();
        JLabel lblStatusInstallation = new JLabel();
        Strbuff = new StringBuffer();
        String storageGrpName = "";
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,
                "images/metalun/nv_assign.gif"));
        lblLocation.setIcon(imgIcon);
        panelDateTime.add(lblLocation);

            JPanel panel2 = new JPanel();
            titleBorder = new TitledBorder(new EtchedBorder(),
                                           NAV.getProperty(
                                                   "Navisphere.NAV1848"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                           fontTlBorder);
            // For two LUNs and group SG1, the first line reads "    2 LUN(s) were successfully
            // added to storage group SG1. " followed by a blank line.
            int numCount = lunVector.size();
            // The group name is read from a static field of NavSummaryAssignPanel, so it reflects
            // whatever that panel last stored there.
            storageGrpName = NavSummaryAssignPanel.storageGrpName;
            resultMsgVector.add("    " + numCount +
                                " LUN(s) were successfully added to storage group " +
                        storageGrpName + ". \n\n");

            // One line per LUN, in list order, using the display string of element 1 of each
            // entry.
            for (int k = 0; k < lunVector.size(); k++) {
                Vector ctrl1 = (Vector) lunVector.elementAt(k);
                String lunName = getLUNNames(ctrl1);
                resultMsgVector.add("       " + lunName +
                                    " was successfully added to storage group " +
                                    storageGrpName + ".\n\n");
            }
            // The server name is column 1 of the row selected in NavTypeStorageAssignPanel's
            // static table. With no selection (-1) it stays empty, and the line reads "Server
            // will have access...".
            int i = NavTypeStorageAssignPanel.tblInstalledSoftware.
                    getSelectedRow();
            String serName = "";
            if (i != -1) {
                String st = NavTypeStorageAssignPanel.tblInstalledSoftware.
                            getValueAt(i, 1).toString();
                serName = st;
            }

            resultMsgVector.add("    Server " + serName +
                                " will have access to the selected LUN(s). \n\n");

            // panel2 has no children and only a one-pixel dark gray top border, so it shows as a
            // line.
            panel2.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
                    Color.darkGray));

        panel2.setFont(font);
        JLabel label2 = new JLabel();
        label2.setText(NAV.getProperty("Navisphere.NAV2531"));


        lblIconInstallation.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
                Color.darkGray));

        btnProceedInstall.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
                                           Font.PLAIN, 11));
        btnProceedInstall.setText(NAV.getProperty("Navisphere.NAV2512"));
        btnProceedInstall.setMnemonic('S');
        // The pane is recreated here so its named styles exist before getDocument looks them up.
        // doc must come from this new pane, and getDocument must run after resultMsgVector is
        // filled above.
        resultPane = createTextPane();
        doc = resultPane.getDocument();
        getDocument();

        // Both scrollbars are always shown, even when the report fits.
        scrollLun = new JScrollPane(resultPane,
                                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        JViewport jv = scrollLun.getViewport();
        jv.setOpaque(true);
        // The pane is transparent over an opaque viewport, so the viewport's background shows
        // behind the text.
        resultPane.setOpaque(false);
        resultPane.setEditable(false);
        jv.add(resultPane);
        Layouter layout = new Layouter(panelTypeSelection1);
        layout.add(panelDateTime, 20, 30, 310, 970, true, 0,
                   0, 0, 0, 0);
        layout.add(label2, 325, 30, 999, 90, true, 0,
                   0, 0, 0, 0);
        layout.add(panel2, 325, 95, 999, 120, true, 0,
                   0, 0, 0, 0);

        layout.add(scrollLun, 325, 130, 980, 920, true,
                  0, 0, 0, 0, 0);
        layout.add(btnProceedInstall, 830, 930, 980, 990, true, 0,
                   0, 0, 0, 0);
        return panelTypeSelection1;
    }
    /**
     * Returns a pane whose styles are registered before any text is inserted.
     */
    private JTextPane createTextPane() {
        JTextPane jtp = new JTextPane();
        initStylesForTextPane(jtp);
        javax.swing.text.Document doc = jtp.getDocument();

        return jtp;
    }

    // Initialize some styles.
    protected void initStylesForTextPane(JTextPane textPane) {
        // Initialize some styles.
        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.
                DEFAULT_STYLE);

        // Styles are registered by name on this pane; getDocument looks up "regular" and "icon" by
        // these exact names, and getStyle returns null for any other name.
        Style regular = textPane.addStyle("regular", def);
        StyleConstants.setFontFamily(regular, "SansSerif");

        Style s = textPane.addStyle("icon", def);
        StyleConstants.setFontFamily(s, "SansSerif");
        StyleConstants.setAlignment(s, StyleConstants.ALIGN_LEFT);
        // A character whose style has an icon attribute is drawn as that icon, so the single "I"
        // that getDocument inserts with this style shows the green tick image.
        StyleConstants.setIcon(s,
                               new ImageIcon(
                                       CommonUtility.getBaseFilePath(
                                               url,
                                               "images/menu/nv_tick_green.gif")));

        Style s1 = textPane.addStyle("bold", def);
        StyleConstants.setFontFamily(s1, "SansSerif");
        StyleConstants.setBold(s1, true);

        // These colours belong to the icon style only; regular text keeps the default colours.
        StyleConstants.setBackground(s, Color.LIGHT_GRAY);
        StyleConstants.setForeground(s, Color.LIGHT_GRAY);
    }

    /**
     * Appends each line of resultMsgVector at the document's current end, so lines appear in
     * vector order. doc.getLength() is always a valid insert offset.
     */
    public void getDocument() {
        Vector vec = new Vector();
        vec = resultMsgVector;
        try {
            for (int i = 0; i < vec.size(); i++) {
                String st = vec.elementAt(i).toString();
                // A line containing NOIMAGE has every occurrence replaced by a space and is
                // inserted without an icon; "NOIMAGE done" becomes "  done".
                if (st.indexOf("NOIMAGE") != -1) {
                    st = st.replace("NOIMAGE", " ");
                    doc.insertString(doc.getLength(),
                                     st,
                                     resultPane.getStyle("regular"));
                } else {
                    // Every other line gets a one-character icon run first, then its unchanged
                    // text in the regular style.
                    doc.insertString(doc.getLength(),
                                     "I",
                                     resultPane.getStyle("icon"));
                    doc.insertString(doc.getLength(),
                                     vec.elementAt(i).toString(),
                                     resultPane.getStyle("regular"));

                }

            }
        } catch (BadLocationException e) {}
    }

    /**
     * This metod holds all the button in Finish Panel.
     *
     * return JPanel
     */
    public JPanel btnPanel() {
        // This local 11-point font shadows the 13-point field font for the button bar only.
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,
                             11);
        JPanel panelHeader = new JPanel();
        panelHeader.setBorder(new EtchedBorder());
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);
        // Only Finish is enabled; Back, Next and Cancel are shown disabled on this last page.
        btnBack.setEnabled(false);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);
        btnNext.setEnabled(false);
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(font);
        btnFinish.setEnabled(true);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnCancel.setEnabled(false);
        Layouter layout = new Layouter(panelHeader);
        layout.add(btnBack, 414, 150, 550, 850, true, 0,
                   0, 0, 0, 0);
        layout.add(btnNext, 560, 150, 696, 850, true, 0,
                   0, 0, 0, 0);
        layout.add(btnFinish, 706, 150, 842, 850, true, 0,
                   0, 0, 0, 0);
        layout.add(btnCancel, 844, 150, 1002, 850, true, 0,
                   0, 0, 0, 0);

        // The Next and Cancel handlers have empty bodies, so clicking those buttons does nothing.
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnNext_actionPerformed(e);
            }
        });

        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });

        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnFinish_actionPerformed(e);
            }
        });
        return panelHeader;
    }

    public String getLUNNames(Vector lun) {
        String lunNameStr = "";
        // Expects element 1 of the entry to be a NavTableDAO. A shorter vector throws
        // ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
        NavTableDAO dao = (NavTableDAO) lun.elementAt(1);
        lunNameStr = dao.getDisplayString();
        return lunNameStr;
    }

    void btnNext_actionPerformed(ActionEvent e) {

    }

    /**
     * This method closes the from.
     */
    void btnFinish_actionPerformed(ActionEvent e) {
        // Disposing the owning frame closes the whole window that holds this panel.
        frame.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {

    }
}
