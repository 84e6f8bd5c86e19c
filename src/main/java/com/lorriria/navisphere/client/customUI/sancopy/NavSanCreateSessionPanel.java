/*
 * Panel for creating a SAN Copy session from one source LUN. The constructor looks up the LUN's
 * storage system and its map entry. The destination button opens NavSanDestination, whose choice
 * comes back through addDestination, and OK is enabled once at least one destination has been
 * chosen. OK runs callApplyEvent, which checks the name and asks for confirmation. After
 * confirmation, updateTree writes the session through CommonUtility.addSanToXML and inserts its
 * tree node, and showSuccesDialog reports success and closes the frame. dataVec holds the
 * destination rows that updateTree reads.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;

/**
 * Create SAN Copy session for one LUN (tree_3_26): name, session type, throttle, link bandwidth and
 * destination LUNs (NavSanDestination). After the NavConfirmDialog the session is written under
 * SCS/SCSSPA|SCSSPB of the LUN's storage system (CommonUtility.addSanToXML) and added to the tree,
 * the creation counterpart of NavSanPropertiesSessionPanel.
 */
public class NavSanCreateSessionPanel extends JPanel implements Runnable
{
    NAVLanguage NAV = new NAVLanguage();
    protected Font font;
    protected URL url = getClass().getResource("NavSanCreateSessionPanel.class");
    protected NavSanCreateSessionFrame frame;
    protected NavTreeXmlDAO Lundao;
    protected NavTreeXmlDAO daoRoot;
    protected HashMap map;
    /** Map entry of the source LUN: icon, seriesId, size1, alias, size2, SP owner, drive type. */
    protected Vector sourceEntry;
    public Thread runner;

    JTextField txtFieldSanName = new JTextField();
    JComboBox cmbSessionType = new JComboBox();
    JComboBox cmbSessionThrottle = new JComboBox();
    JComboBox cmbLinkBand = new JComboBox();
    JButton btnDestStorage = new JButton();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    NavJTable tblDestination = new NavJTable();
    Vector headerVec = new Vector();
    /** Destination rows (7 NavTableDAO cells: volume, storage, id, name, capacity, owner, drive type). */
    Vector dataVec = new Vector();

    public NavSanCreateSessionPanel(NavSanCreateSessionFrame frame, NavTreeXmlDAO dao, HashMap map)
    {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.frame = frame;
        this.Lundao = dao;
        this.map = map;
        // The storage root is found from the LUN's storage id. map is keyed by storage alias and
        // then by LUN alias, and a miss at any level leaves sourceEntry null.
        daoRoot = CommonUtility.getObjectById(dao.getStorageId());
        HashMap luns = map == null || daoRoot == null ? null : (HashMap) map.get(daoRoot.getAliasName());
        sourceEntry = luns == null ? null : (Vector) luns.get(dao.getAliasName());
        jbInit();
    }

    private JLabel label(String key)
    {
        JLabel l = new JLabel(NAV.getProperty(key));
        l.setFont(font);
        return l;
    }

    private String entry(int i)
    {
        // Index per the sourceEntry layout, for example 1 is the seriesId, 2 is size1, 5 is the SP
        // owner and 6 is the drive type. Every index reads as "" when the LUN has no entry.
        return sourceEntry == null ? "" : (String) sourceEntry.elementAt(i);
    }

    private void jbInit()
    {
        txtFieldSanName.setFont(font);
        cmbSessionType.addItem(NAV.getProperty("Navisphere.NAV1147"));
        cmbSessionType.addItem(NAV.getProperty("Navisphere.NAV1175"));
        // The throttle offers 1 to 10, and the link bandwidth is one of the fixed strings below;
        // both are passed on exactly as selected.
        for (int i = 1; i <= 10; i++)
            cmbSessionThrottle.addItem(String.valueOf(i));
        String[] bands = { "1.5", "10", "45", "100", "155", "622", "1024", "2048" };
        for (int i = 0; i < bands.length; i++)
            cmbLinkBand.addItem(bands[i]);
        cmbSessionType.setFont(font);
        cmbSessionThrottle.setFont(font);
        cmbLinkBand.setFont(font);

        String[] keys = { "Navisphere.NAV1459", "Navisphere.NAV1548", "Navisphere.NAV1165", "Navisphere.NAV1247",
                "Navisphere.NAV1523", "Navisphere.NAV1098", "Navisphere.NAV0305" };
        for (int i = 0; i < keys.length; i++)
            headerVec.add(NAV.getProperty(keys[i]));
        // The table starts out showing the empty dataVec; addDestination later sets a new vector
        // and a new model.
        tblDestination.setModel(new NavTableModel(dataVec, headerVec));
        JScrollPane spDestination = new JScrollPane(tblDestination);
        spDestination.getViewport().setBackground(Color.white);

        // Source summary: the alias, size1, SP owner and drive type, separated by three blanks.
        JLabel source = new JLabel(Lundao.getAliasName() + "   " + entry(2) + "   " + entry(5) + "   " + entry(6));
        source.setFont(font);
        JPanel panelSource = new JPanel();
        panelSource.setBorder(BorderFactory.createTitledBorder(NAV.getProperty("Navisphere.NAV2059")));
        new Layouter(panelSource).add(source, 10, 10, 990, 990, true, 0, 0, 0, 0, 0);
        JPanel panelDestination = new JPanel();
        panelDestination.setBorder(BorderFactory.createTitledBorder(NAV.getProperty("Navisphere.NAV2060")));
        Layouter ld = new Layouter(panelDestination);
        ld.add(btnDestStorage, 10, 10, 300, 250, true, 0, 0, 0, 0, 0);
        ld.add(spDestination, 320, 10, 990, 990, true, 0, 0, 0, 0, 0);

        btnDestStorage.setText(NAV.getProperty("Navisphere.NAV0071"));
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnDestStorage.setFont(font);
        btnOK.setFont(font);
        btnCancel.setFont(font);
        btnHelp.setFont(font);
        // OK stays disabled until at least one destination row exists.
        btnOK.setEnabled(false);
        btnDestStorage.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                NavSanNode source = new NavSanNode(Lundao.getAliasName());
                source.setName(Lundao.getAliasName());
                // The chooser receives the source seriesId (entry 1) and the current rows, and its
                // selection comes back through addDestination.
                NavSanDestination san = new NavSanDestination(NavSanCreateSessionPanel.this, map, entry(1), source, dataVec);
                san.setLocation(frame.getLocation());
                NavMainApplet.desktop.add(san);
            }
        });
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                callApplyEvent();
            }
        });
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                frame.dispose();
            }
        });
        btnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                new NavHelpNavigator();
            }
        });

        Layouter l = new Layouter(this);
        l.add(label("Navisphere.NAV0528"), 20, 20, 250, 70, true, 0, 0, 0, 0, 0);
        l.add(txtFieldSanName, 260, 20, 980, 70, true, 0, 0, 0, 0, 0);
        l.add(label("Navisphere.NAV2230"), 20, 90, 250, 140, true, 0, 0, 0, 0, 0);
        l.add(cmbSessionType, 260, 90, 600, 140, true, 0, 0, 0, 0, 0);
        l.add(panelSource, 10, 160, 990, 300, true, 0, 0, 0, 0, 0);
        l.add(panelDestination, 10, 310, 990, 650, true, 0, 0, 0, 0, 0);
        l.add(label("Navisphere.NAV0459"), 20, 680, 250, 730, true, 0, 0, 0, 0, 0);
        l.add(cmbSessionThrottle, 260, 680, 380, 730, true, 0, 0, 0, 0, 0);
        l.add(label("Navisphere.NAV2231"), 500, 680, 740, 730, true, 0, 0, 0, 0, 0);
        l.add(cmbLinkBand, 750, 680, 880, 730, true, 0, 0, 0, 0, 0);
        l.add(btnOK, 450, 880, 580, 950, true, 0, 0, 0, 0, 0);
        l.add(btnCancel, 600, 880, 770, 950, true, 0, 0, 0, 0, 0);
        l.add(btnHelp, 790, 880, 960, 950, true, 0, 0, 0, 0, 0);
    }

    /** Rows for the destinations chosen in NavSanDestination. */
    public void addDestination(Vector vecDestination)
    {
        // A fresh vector replaces the old rows instead of adding to them, so each selection
        // replaces the previous destinations in full.
        dataVec = new Vector();
        for (int i = 0; i < vecDestination.size(); i++)
        {
            NavSanNode n = (NavSanNode) vecDestination.elementAt(i);
            String[] cells = { n.getVolume(), n.getStorageSystem(), n.getID(), n.getName(), n.getCapacity(), n.getOwner(), n.getdrivertype() };
            Vector row = new Vector();
            for (int c = 0; c < cells.length; c++)
            {
                NavTableDAO cell = new NavTableDAO();
                cell.setDisplayString(cells[c]);
                cell.setImageUrl("");
                row.add(cell);
            }
            dataVec.add(row);
        }
        tblDestination.setModel(new NavTableModel(dataVec, headerVec));
        for (int j = 0; j < tblDestination.getColumnCount(); j++)
            tblDestination.getColumnModel().getColumn(j).setCellRenderer(new NavTableCellRenderer());
        tblDestination.revalidate();
        tblDestination.repaint();
        // An empty selection disables OK again.
        btnOK.setEnabled(dataVec.size() > 0);
    }

    public void callApplyEvent()
    {
        // A name that is empty or all blanks is refused before any lookup.
        if (txtFieldSanName.getText().trim().equals(""))
        {
            showErrorMessage(NAV.getProperty("Navisphere.NAV0718"));
            return;
        }
        // A session name already used by a session of this storage system is refused.
        NavTreeXmlDAO scs = CommonUtility.getObjectById(daoRoot, "SCS");
        // Walks the SCS subtree depth first. Only nodes with popup 17 or 23, the two session kinds
        // that updateTree creates, are compared. Their alias, the bare name, is matched against
        // the trimmed input, with case counting. If there is no SCS node, the check is skipped.
        for (Enumeration en = scs == null ? null : scs.depthFirstEnumeration(); en != null && en.hasMoreElements();)
        {
            NavTreeXmlDAO node = (NavTreeXmlDAO) en.nextElement();
            if (txtFieldSanName.getText().trim().equals(node.getAliasName()) && ("17".equals(node.getPopupId()) || "23".equals(node.getPopupId())))
            {
                showErrorMessage("The session name " + txtFieldSanName.getText().trim() + " already exists.");
                return;
            }
        }
        String dialogMessage = NAV.getProperty("Navisphere.NAV0825") + " " + txtFieldSanName.getText().trim() + ".";
        NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1633"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif"),
                dialogMessage, NAV.getProperty("Navisphere.NAV0655"));
        NavMainApplet.desktop.add(dialog);
    }

    /**
     * Writes the session: full sessions under SCSSPx_2 (popup 17, name + NAV0962), incremental ones
     * under SCSSPx_1 (popup 23, name + NAV2037), x = SP owning the source LUN.
     */
    public void updateTree()
    {
        String name = txtFieldSanName.getText().trim();
        String owner = entry(5);
        // The SP comes from the owner text with blanks removed and upper-cased. "SP B" becomes
        // "SPB" and selects SCSSPB; anything else, an empty owner included, selects SCSSPA.
        String sp = owner.replaceAll(" ", "").toUpperCase().indexOf("SPB") != -1 ? "SCSSPB" : "SCSSPA";
        // Index 1, the NAV1175 choice, is incremental and gives template _1 and popup 23; index 0
        // gives _2 and popup 17.
        boolean incremental = cmbSessionType.getSelectedIndex() == 1;
        String template = sp + (incremental ? "_1" : "_2");
        // The source id is the object id after its first underscore, so "LUN_12" gives "12". With
        // no underscore, indexOf returns -1 and the whole id is kept.
        String sourceId = Lundao.getObjectId().substring(Lundao.getObjectId().indexOf("_") + 1);
        StringBuffer destLuns = new StringBuffer();
        String destStore = "";
        for (int i = 0; i < dataVec.size(); i++)
        {
            Vector row = (Vector) dataVec.elementAt(i);
            destLuns.append(i == 0 ? "" : "|").append(((NavTableDAO) row.elementAt(2)).getDisplayString());
            destStore = storageIdOf(((NavTableDAO) row.elementAt(1)).getDisplayString());
        }
        new CommonUtility().addSanToXML(daoRoot.getObjectId(), sp, template, name, sourceId, destLuns.toString(), destStore,
                (String) cmbSessionType.getSelectedItem(), (String) cmbSessionThrottle.getSelectedItem(), owner,
                (String) cmbLinkBand.getSelectedItem());

        // The parent is found from the storage root through SCS, then the SP node, then the
        // template node. If it is missing or no storage frame is open, the tree is left as it is,
        // although the XML already holds the session.
        NavTreeXmlDAO parent = CommonUtility.getObjectById(CommonUtility.getObjectById(CommonUtility.getObjectById(daoRoot, "SCS"), sp), template);
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (parent == null || frames == null)
            return;
        NavTreeXmlDAO node = new NavTreeXmlDAO();
        // The node id reuses the source LUN id with a LUN_ prefix. The display name adds the type
        // suffix, while the alias keeps the bare name, which is what callApplyEvent compares for
        // duplicates.
        node.setObjectId("LUN_" + sourceId);
        node.setName(name + " " + NAV.getProperty(incremental ? "Navisphere.NAV2037" : "Navisphere.NAV0962"));
        node.setAliasName(name);
        node.setPopupId(incremental ? "23" : "17");
        node.setStorageId(daoRoot.getStorageId());
        node.setSourceLun(sourceId);
        node.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sancopy.gif"));
        node.setOpenIcon("images\\tree\\nv_sancopy.gif");
        node.setCloseIcon("images\\tree\\nv_sancopy.gif");
        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(node, parent, parent.getChildCount());
        for (int i = 0; i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }

    /** Object id (F3/F4) of the storage system with this alias; the source system otherwise. */
    private String storageIdOf(String alias)
    {
        // Only the object ids F3 and F4 are searched; a destination alias that matches neither
        // falls back to the source system's own id.
        String[] ids = { "F3", "F4" };
        for (int i = 0; i < ids.length; i++)
        {
            NavTreeXmlDAO s = CommonUtility.getObjectById(ids[i]);
            if (s != null && alias.equals(s.getAliasName()))
                return ids[i];
        }
        return daoRoot.getObjectId();
    }

    /** Wait cursor while the session is being created. */
    public void run()
    {
        // The wait cursor stays for a fixed 1500 ms, and an interrupt only ends the pause early.
        // runner is set to null at the end.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try
        {
            Thread.sleep(1500);
        }
        catch (InterruptedException e)
        {
        }
        setCursor(Cursor.getDefaultCursor());
        runner = null;
    }

    private void showErrorMessage(String errorMessage)
    {
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1690"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif"),
                errorMessage, true);
        // Error dialogs get a fixed 420 x 150 size so the message fits.
        dialog.setSize(new Dimension(420, 150));
        NavMainApplet.desktop.add(dialog);
    }

    public void showSuccesDialog()
    {
        // The message joins NAV0734, the trimmed name and NAV2062 with no added blanks. The create
        // frame is closed right after the dialog is added.
        String successMessage = NAV.getProperty("Navisphere.NAV0734") + txtFieldSanName.getText().trim() + NAV.getProperty("Navisphere.NAV2062");
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1715"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif"),
                successMessage);
        dialog.setSize(new Dimension(420, 150));
        NavMainApplet.desktop.add(dialog);
        frame.dispose();
    }
}
