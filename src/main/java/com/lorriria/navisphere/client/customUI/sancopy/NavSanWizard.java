/*
 * Drives a five-card wizard in which the Next handler does the work of leaving each card before
 * showCard moves on and recomputes which buttons are enabled. On the way it loads the source
 * table, fills the array combo and destination table, records the destinations and sets default
 * name and throttle. All LUN data comes from one map, passed in or parsed from a file when null,
 * and lunModel turns one array's entry into a sorted read-only table model. The shared fields
 * card, storageDAO, destinations, sessionName and sessionThrottle feed both updateSummary and
 * Finish. Finish rejects duplicate names, derives the SP folder, template and LUN ids, writes the
 * XML and inserts a matching tree node.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSanStoragesystemPanel;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

/**
 * SAN Copy wizard (menu, side bar, LUN submenu): storage system -> session type -> source LUN ->
 * destination LUNs -> summary (name/throttle editable through NavSessionEdit). Finish writes the
 * session under SCS/SCSSPA|SCSSPB of the storage system (CommonUtility.addSanToXML) and adds the
 * same node to the storage tree.
 */
public class NavSanWizard extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Resource URL of this class; every image and file path is resolved against it.
     */
    URL url = getClass().getResource("NavSanWizard.class");
    Font font;
    /** storage alias -> {LUN alias -> Vector[icon, seriesId, size1, alias, size2, SP owner, drive type]} */
    HashMap map;
    /**
     * LUN the wizard was opened from, or null; its alias preselects the matching source row.
     */
    NavTreeXmlDAO lunDAO;

    /** Toggled by the system and session-type cards. */
    public static JButton m_jbutNext;
    JButton m_jbutBack = new JButton();
    JButton m_jbutFinish = new JButton();
    JButton m_jbutCancel = new JButton();
    JButton m_jbutEdit = new JButton();
    JCheckBox m_jchkVerifyConnections = new JCheckBox();
    JComboBox m_jcmbStorageSource = new JComboBox();

    /**
     * Card names in wizard order; card holds the index of the shown one, and the Next and Back
     * handlers branch on it (0 system, 1 type, 2 source, 3 destination, 4 summary).
     */
    String[] cards = { "system", "type", "source", "destination", "summary" };
    int card = 0;
    CardLayout cardLayout = new CardLayout();
    JPanel pnlCards = new JPanel(cardLayout);
    NavSanStoragesystemPanel systemPanel;
    NavSanSessionTypePanel typePanel;
    JTable m_jtblSource = new JTable();
    JTable m_jtblDestination = new JTable();
    JTextArea m_jtxtSummary = new JTextArea();

    NavTreeXmlDAO storageDAO;
    /**
     * Empty until the first Next on card 3; later passes keep an earlier or edited value, because
     * the defaults apply only while the text is empty.
     */
    String sessionName = "";
    String sessionThrottle = "";
    /** chosen destinations: {array alias, LUN alias} */
    Vector destinations = new Vector();

    public NavSanWizard()
    {
        // A null map makes the main constructor parse the file itself.
        this(null, null);
    }

    public NavSanWizard(NavTreeXmlDAO lun, HashMap map)
    {
        NAV.initResources();
        // Set before jbInit, whose button and scroll helpers apply this font to the controls they
        // build.
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        lunDAO = lun;
        // A null map is replaced by parsing the file named by the FILE25 property, resolved
        // against this class's base path.
        if (map == null)
        {
            String file = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            NavSanXML sanXML = new NavSanXML(file);
            map = sanXML.populateNavSanXML(sanXML.parseXml(file));
        }
        this.map = map;
        setTitle(NAV.getProperty("Navisphere.NAV1702"));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_sancopysession.gif")));
        setClosable(true);
        setResizable(true);
        setSize(600, 455);
        jbInit();
        setVisible(true);
    }

    /**
     * Sets the localized text and the shared font, then returns the same button so the caller can
     * chain addActionListener.
     */
    private JButton button(JButton b, String key)
    {
        b.setText(NAV.getProperty(key));
        b.setFont(font);
        return b;
    }

    private void jbInit()
    {
        // Because the field is static and shared by all instances, each construction replaces it
        // with a new button.
        m_jbutNext = new JButton();
        button(m_jbutBack, "Navisphere.NAV0006").addActionListener(new NavSanWizard_m_jbutBack_actionAdapter(this));
        button(m_jbutNext, "Navisphere.NAV0050").addActionListener(new NavSanWizard_m_jbutNext_actionAdapter(this));
        button(m_jbutFinish, "Navisphere.NAV0037").addActionListener(new NavSanWizard_m_jbutFinish_actionAdapter(this));
        button(m_jbutCancel, "Navisphere.NAV0020").addActionListener(new NavSanWizard_m_jbutCancel_actionAdapter(this));
        m_jbutEdit.setText("Edit...");
        m_jbutEdit.setFont(font);
        m_jbutEdit.addActionListener(new NavSanWizard_m_jbutEdit_actionAdapter(this));
        m_jchkVerifyConnections.setText(NAV.getProperty("Navisphere.NAV0084"));
        m_jchkVerifyConnections.setFont(font);
        m_jchkVerifyConnections.addActionListener(new NavSanWizard_m_jchkVerifyConnections_actionAdapter(this));
        m_jcmbStorageSource.setFont(font);
        m_jcmbStorageSource.addItemListener(new NavSanWizard_m_jcmbStorageSource_itemAdapter(this));

        systemPanel = new NavSanStoragesystemPanel();
        typePanel = new NavSanSessionTypePanel();
        m_jtblSource.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This listener acts only while the source card is shown, so selection changes made from
        // other cards leave Next alone.
        m_jtblSource.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (card == 2)
                    m_jbutNext.setEnabled(m_jtblSource.getSelectedRow() != -1);
            }
        });
        m_jtblDestination.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Same rule for the destination card: any selected row enables Next, and clearing the
        // selection disables it.
        m_jtblDestination.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (card == 3)
                    m_jbutNext.setEnabled(m_jtblDestination.getSelectedRow() != -1);
            }
        });

        JPanel pnlSource = new JPanel();
        Layouter ls = new Layouter(pnlSource);
        ls.add(new JLabel(NAV.getProperty("Navisphere.NAV2059")), 10, 10, 990, 80, true, 0, 0, 0, 0, 0);
        ls.add(scroll(m_jtblSource), 10, 100, 990, 990, true, 0, 0, 0, 0, 0);
        JPanel pnlDestination = new JPanel();
        Layouter ld = new Layouter(pnlDestination);
        ld.add(new JLabel(NAV.getProperty("Navisphere.NAV2060")), 10, 10, 500, 80, true, 0, 0, 0, 0, 0);
        ld.add(m_jcmbStorageSource, 510, 10, 990, 80, true, 0, 0, 0, 0, 0);
        ld.add(scroll(m_jtblDestination), 10, 100, 990, 990, true, 0, 0, 0, 0, 0);
        JPanel pnlSummary = new JPanel();
        m_jtxtSummary.setEditable(false);
        m_jtxtSummary.setFont(font);
        Layouter lu = new Layouter(pnlSummary);
        lu.add(new JScrollPane(m_jtxtSummary), 10, 10, 990, 800, true, 0, 0, 0, 0, 0);
        lu.add(m_jbutEdit, 10, 820, 300, 900, true, 0, 0, 0, 0, 0);
        lu.add(m_jchkVerifyConnections, 320, 820, 990, 900, true, 0, 0, 0, 0, 0);

        // These names must match the cards array, because showCard selects cards by those strings.
        pnlCards.add(systemPanel, cards[0]);
        pnlCards.add(typePanel, cards[1]);
        pnlCards.add(pnlSource, cards[2]);
        pnlCards.add(pnlDestination, cards[3]);
        pnlCards.add(pnlSummary, cards[4]);

        JPanel pnlImage = new JPanel();
        pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif"))));
        JPanel pnlButton = new JPanel();
        pnlButton.setBorder(BorderFactory.createEtchedBorder());
        Layouter lb = new Layouter(pnlButton);
        lb.add(m_jbutBack, 360, 100, 510, 900, true, 0, 0, 0, 0, 0);
        lb.add(m_jbutNext, 520, 100, 670, 900, true, 0, 0, 0, 0, 0);
        lb.add(m_jbutFinish, 680, 100, 830, 900, true, 0, 0, 0, 0, 0);
        lb.add(m_jbutCancel, 840, 100, 990, 900, true, 0, 0, 0, 0, 0);
        Layouter layout = new Layouter(getContentPane());
        layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
        layout.add(pnlCards, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
        layout.add(pnlButton, 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
        // Starting on the system card sets the first enabled state of all four buttons.
        showCard(0);
    }

    private JScrollPane scroll(JTable table)
    {
        table.setFont(font);
        JScrollPane sp = new JScrollPane(table);
        sp.getViewport().setBackground(Color.white);
        return sp;
    }

    /**
     * Returns an empty model when array is null or not a key of map; otherwise it adds one row per
     * LUN, with size1, SP owner and drive type taken from entry indexes 2, 5 and 6.
     */
    private DefaultTableModel lunModel(String array)
    {
        DefaultTableModel m = new DefaultTableModel(new Object[] { NAV.getProperty("Navisphere.NAV1247"),
                NAV.getProperty("Navisphere.NAV1044"), NAV.getProperty("Navisphere.NAV1539"), NAV.getProperty("Navisphere.NAV1112") }, 0)
        {
            public boolean isCellEditable(int r, int c)
            {
                return false;
            }
        };
        HashMap luns = array == null ? null : (HashMap) map.get(array);
        if (luns != null)
        {
            // The TreeSet sorts LUN keys as strings, so "LUN 10" comes before "LUN 2".
            for (Iterator it = new TreeSet(luns.keySet()).iterator(); it.hasNext();)
            {
                String lun = (String) it.next();
                Vector v = (Vector) luns.get(lun);
                m.addRow(new Object[] { lun, v.elementAt(2), v.elementAt(5), v.elementAt(6) });
            }
        }
        return m;
    }

    /**
     * Back is off only on card 0 and Finish on only on card 4; Next follows whether the shown
     * card's input is complete, and is always off on the summary.
     */
    private void showCard(int index)
    {
        card = index;
        cardLayout.show(pnlCards, cards[index]);
        m_jbutBack.setEnabled(index > 0);
        m_jbutFinish.setEnabled(index == 4);
        if (index == 0)
            m_jbutNext.setEnabled(NavSanStoragesystemPanel.tblstoragesystem != null && NavSanStoragesystemPanel.tblstoragesystem.getSelectedRow() != -1);
        else if (index == 1)
            m_jbutNext.setEnabled(NavSanSessionTypePanel.radioFull.isSelected() || NavSanSessionTypePanel.radioIncremental.isSelected());
        else if (index == 2)
            m_jbutNext.setEnabled(m_jtblSource.getSelectedRow() != -1);
        else if (index == 3)
            m_jbutNext.setEnabled(m_jtblDestination.getSelectedRow() != -1);
        else
            m_jbutNext.setEnabled(false);
    }

    /** Row 0 of the system table is cx4-Bott-92 (F3), any other row cx4-Top-90 (F4). */
    private String storageName()
    {
        return NavSanStoragesystemPanel.tblstoragesystem.getSelectedRow() == 0 ? "cx4-Bott-92" : "cx4-Top-90";
    }

    void m_jbutNext_actionPerformed(ActionEvent e)
    {
        if (card == 0)
        {
            // The selected system row picks the F3 or F4 object; storageDAO is then read by later
            // steps: source lookup, default combo choice, summary, duplicate check and Finish.
            storageDAO = CommonUtility.getObjectById(storageName().endsWith("Bott-92") ? "F3" : "F4");
            m_jtblSource.setModel(lunModel(storageDAO.getAliasName()));
            if (lunDAO != null)
            {
                // Selects the row whose LUN key equals the opening LUN's alias; the source
                // listener ignores this because card is still 0, and showCard(2) later reads the
                // selection.
                for (int r = 0; r < m_jtblSource.getRowCount(); r++)
                    if (m_jtblSource.getValueAt(r, 0).equals(lunDAO.getAliasName()))
                        m_jtblSource.setRowSelectionInterval(r, r);
            }
        }
        else if (card == 2)
        {
            // The combo is rebuilt on each pass, so Back followed by Next does not duplicate
            // arrays; the item events fired here are ignored because card is still 2.
            m_jcmbStorageSource.removeAllItems();
            for (Iterator it = new TreeSet(map.keySet()).iterator(); it.hasNext();)
                m_jcmbStorageSource.addItem(it.next());
            if (m_jcmbStorageSource.getItemCount() > 0)
                m_jcmbStorageSource.setSelectedItem(storageDAO.getAliasName());
            // Loaded explicitly because the item listener skipped the combo changes above.
            m_jtblDestination.setModel(lunModel((String) m_jcmbStorageSource.getSelectedItem()));
        }
        else if (card == 3)
        {
            // Cleared first so repeated passes do not pile up entries; each destination takes the
            // combo's current array, so they all come from one array.
            destinations.removeAllElements();
            int[] rows = m_jtblDestination.getSelectedRows();
            for (int i = 0; i < rows.length; i++)
                destinations.add(new String[] { (String) m_jcmbStorageSource.getSelectedItem(), (String) m_jtblDestination.getValueAt(rows[i], 0) });
            if (sessionName.equals(""))
                sessionName = sourceLun() + "_SANCopy";
            if (sessionThrottle.equals(""))
                sessionThrottle = NAV.getProperty("Navisphere.NAV0155");
            updateSummary();
        }
        // Runs for every card below 4, including card 1, whose leaving needs no extra work.
        if (card < 4)
            showCard(card + 1);
    }

    void m_jbutBack_actionPerformed(ActionEvent e)
    {
        if (card > 0)
            showCard(card - 1);
    }

    void m_jbutCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    void m_jbutEdit_actionPerformed(ActionEvent e)
    {
        m_jbutEdit.setEnabled(false);
        // Edit stays disabled until clearSessionEdit re-enables it; the editor receives the
        // numeric throttle from throttleNumber, not the stored text.
        NavSessionEdit edit = NavSessionEdit.Instance(this, sessionName, throttleNumber(), storageName());
        NavMainApplet.desktop.add(edit);
    }

    void m_jchkVerifyConnections_actionPerformed(ActionEvent e)
    {
        updateSummary();
    }

    void m_jcmbStorageSource_itemStateChanged(ItemEvent e)
    {
        // Deselect events and changes on other cards are ignored; a new array on the destination
        // card reloads the table, which clears its selection and so turns Next off.
        if (e.getStateChange() == ItemEvent.SELECTED && card == 3)
            m_jtblDestination.setModel(lunModel((String) m_jcmbStorageSource.getSelectedItem()));
    }

    private String sourceLun()
    {
        // Needs a selected source row, which Next on card 2 guarantees by staying disabled without
        // one.
        return (String) m_jtblSource.getValueAt(m_jtblSource.getSelectedRow(), 0);
    }

    private Vector sourceEntry()
    {
        // Looks the source LUN up in the source storage's entry of map, keyed by storageDAO's
        // alias.
        return (Vector) ((HashMap) map.get(storageDAO.getAliasName())).get(sourceLun());
    }

    /** Leading digits of the throttle text ("1".."10"). */
    private String throttleNumber()
    {
        // Keeps the leading digit run: "7 (High)" gives "7", while "High" is unchanged by the
        // replace, fails the digit test and yields "1".
        String digits = sessionThrottle.trim().replaceAll("^(\\d+).*$", "$1");
        return digits.matches("\\d+") ? digits : "1";
    }

    private String sessionType()
    {
        // Only the incremental radio is tested, so the full label is used whenever it is not
        // selected.
        return NavSanSessionTypePanel.radioIncremental.isSelected() ? NAV.getProperty("Navisphere.NAV1175") : NAV.getProperty("Navisphere.NAV1147");
    }

    private void updateSummary()
    {
        // Rebuilt from the current fields on each call, so the summary reflects edits, the
        // checkbox and the destinations recorded at the last Next on card 3.
        StringBuffer sb = new StringBuffer();
        sb.append(NAV.getProperty("Navisphere.NAV0528")).append(" ").append(sessionName).append("\n");
        sb.append(NAV.getProperty("Navisphere.NAV2230")).append(" ").append(sessionType()).append("\n");
        sb.append(NAV.getProperty("Navisphere.NAV0459")).append(" ").append(sessionThrottle).append("\n");
        sb.append(NAV.getProperty("Navisphere.NAV2059")).append(": ").append(storageDAO.getAliasName()).append(" / ").append(sourceLun()).append("\n");
        sb.append(NAV.getProperty("Navisphere.NAV2060")).append(":\n");
        for (int i = 0; i < destinations.size(); i++)
        {
            String[] d = (String[]) destinations.elementAt(i);
            sb.append("    ").append(d[0]).append(" / ").append(d[1]).append("\n");
        }
        if (m_jchkVerifyConnections.isSelected())
            sb.append(NAV.getProperty("Navisphere.NAV0084")).append("\n");
        m_jtxtSummary.setText(sb.toString());
    }

    /** Called by NavSessionEdit with the edited name and throttle text. */
    public void updateSession(String name, String throttle)
    {
        sessionName = name;
        sessionThrottle = throttle;
        updateSummary();
    }

    /**
     * Re-enables the Edit button that m_jbutEdit_actionPerformed disabled.
     */
    public void clearSessionEdit()
    {
        m_jbutEdit.setEnabled(true);
    }

    /** True when a session node under the storage's SCS folder already has this name (alias). */
    public boolean isDuplicate(String name, boolean fromEdit)
    {
        // Checks only nodes below this storage's SCS folder that carry popup id 17 or 23, the ids
        // Finish gives full and incremental sessions; a storage without SCS reports no duplicate.
        NavTreeXmlDAO scs = CommonUtility.getObjectById(storageDAO, "SCS");
        if (scs == null)
            return false;
        for (Enumeration en = scs.depthFirstEnumeration(); en.hasMoreElements();)
        {
            NavTreeXmlDAO node = (NavTreeXmlDAO) en.nextElement();
            if (node != scs && name.equals(node.getAliasName()) && ("17".equals(node.getPopupId()) || "23".equals(node.getPopupId())))
                return true;
        }
        return false;
    }

    public void showDuplicateErrorDialog(boolean fromEdit, String name)
    {
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), null, NAV.getProperty("Navisphere.NAV1690"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif"),
                "The session name " + name + " already exists.", true);
        NavMainApplet.desktop.add(dialog);
    }

    /**
     * Writes the session (XML through addSanToXML, tree through the first storage frame's model)
     * under SCS/SCSSPA|SCSSPB/<template>: full sessions under SCSSPx_2 (popup 17, name + NAV0962),
     * incremental ones under SCSSPx_1 (popup 23, name + NAV2037).
     */
    void m_jbutFinish_actionPerformed(ActionEvent e)
    {
        // The name is checked here again, so a name that was defaulted or edited earlier cannot be
        // written twice under the same SCS folder.
        if (isDuplicate(sessionName, false))
        {
            showDuplicateErrorDialog(false, sessionName);
            return;
        }
        Vector entry = sourceEntry();
        String owner = (String) entry.elementAt(5);
        // Spaces are dropped and the text is upper-cased, so "SP B" and "spb" both select SCSSPB;
        // any other owner, including null, selects SCSSPA.
        String sp = owner != null && owner.replaceAll(" ", "").toUpperCase().indexOf("SPB") != -1 ? "SCSSPB" : "SCSSPA";
        boolean incremental = NavSanSessionTypePanel.radioIncremental.isSelected();
        // For example, an incremental session owned by SP B goes under template SCSSPB_1.
        String template = sp + (incremental ? "_1" : "_2");
        // The "LUN" prefix is stripped and the rest trimmed, so "LUN 12" gives "12"; a key without
        // the prefix is kept unchanged.
        String sourceId = sourceLun().startsWith("LUN") ? sourceLun().substring(3).trim() : sourceLun();
        StringBuffer destLuns = new StringBuffer();
        String destStore = "";
        for (int i = 0; i < destinations.size(); i++)
        {
            String[] d = (String[]) destinations.elementAt(i);
            // Destination ids are joined with "|": "LUN 3" and "LUN 7" give "3|7".
            destLuns.append(i == 0 ? "" : "|").append(d[1].startsWith("LUN") ? d[1].substring(3).trim() : d[1]);
            // Overwritten on every pass, so the last destination decides; all destinations share
            // the array chosen on card 3, so the result is that array's id.
            destStore = storageIdOf(d[0]);
        }
        // The XML is written before the tree is updated, and also when the template folder or the
        // frames are not found below.
        new CommonUtility().addSanToXML(storageDAO.getObjectId(), sp, template, sessionName, sourceId, destLuns.toString(), destStore,
                sessionType(), throttleNumber(), owner, "");

        // Walks from SCS to the SP folder to the template folder; the tree node is inserted only
        // when that folder and the storage frames are both found.
        NavTreeXmlDAO parent = CommonUtility.getObjectById(CommonUtility.getObjectById(CommonUtility.getObjectById(storageDAO, "SCS"), sp), template);
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (parent != null && frames != null)
        {
            NavTreeXmlDAO node = new NavTreeXmlDAO();
            // The object id reuses the source LUN id; the name carries the localized type suffix,
            // while the alias holds the bare session name that isDuplicate compares.
            node.setObjectId("LUN_" + sourceId);
            node.setName(sessionName + " " + NAV.getProperty(incremental ? "Navisphere.NAV2037" : "Navisphere.NAV0962"));
            node.setAliasName(sessionName);
            // These are the popup ids that isDuplicate looks for.
            node.setPopupId(incremental ? "23" : "17");
            node.setStorageId(storageDAO.getStorageId());
            node.setSourceLun(sourceId);
            node.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sancopy.gif"));
            node.setOpenIcon("images\\tree\\nv_sancopy.gif");
            node.setCloseIcon("images\\tree\\nv_sancopy.gif");
            ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(node, parent, parent.getChildCount());
            // The insert went through frame 0's model only; each frame's storage tree is then
            // redrawn.
            for (int i = 0; i < frames.length; i++)
            {
                ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
                ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
            }
        }
        dispose();
    }

    /** Object id (F3/F4) of the storage system with this alias. */
    private String storageIdOf(String alias)
    {
        // Only these two storage objects are tried; an alias that matches neither falls back to
        // the source storage's own object id.
        String[] ids = { "F3", "F4" };
        for (int i = 0; i < ids.length; i++)
        {
            NavTreeXmlDAO s = CommonUtility.getObjectById(ids[i]);
            if (s != null && alias.equals(s.getAliasName()))
                return ids[i];
        }
        return storageDAO.getObjectId();
    }
}
