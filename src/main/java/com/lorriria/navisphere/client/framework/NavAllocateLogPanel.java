/*
 * Builds a table of LUNs from the SP A and SP B folders whose names contain ']' and none of seven
 * feature words; OK is enabled only when exactly two rows are selected. OK shows a confirmation
 * dialog that is given this panel. For each selected row, updateAllocate removes the LUN from its
 * SP in the XML, renames it, sets its status, moves it under the private LUN folder in the tree
 * and the file, and records the status in the LUN file. The luns Vector and the table rows share
 * one order, which updateAllocate relies on.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

/**
 * Allocate write intent log: lists the free LUNs of the storage system's SP A / SP B folders; after
 * the NavConfirmDialog the two chosen LUNs become private write-intent-log LUNs (name ending NAV2236,
 * moved to LUN_PV_Lun01 in tree and tree file, FILE11 status NAV1288), the job of
 * NavAllocateLogTreePanel in panel form.
 */
public class NavAllocateLogPanel extends JPanel
{
    NAVLanguage NAV = new NAVLanguage();
    protected URL url = getClass().getResource("NavAllocateLogPanel.class");
    protected Font font;
    /**
     * Frame that Cancel closes and that showSuccesDialog closes after success.
     */
    protected JInternalFrame ownerFrame;
    protected NavTreeXmlDAO storageDAO;
    /** LUN nodes shown in the table, row by row. */
    protected Vector luns = new Vector();
    protected JTable tblLuns;
    public JButton btnOK = new JButton();
    public JButton btnCancel = new JButton();
    public JButton btnHelp = new JButton();

    public NavAllocateLogPanel(NavAllocateLogFrame frame, NavTreeXmlDAO storageDAO)
    {
        this((JInternalFrame) frame, storageDAO);
    }

    /**
     * Protected so a subclass can pass any internal frame; the public constructor accepts only a
     * NavAllocateLogFrame.
     */
    protected NavAllocateLogPanel(JInternalFrame frame, NavTreeXmlDAO storageDAO)
    {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.ownerFrame = frame;
        // The storage system node is looked up by storage id; if that lookup returns null, the
        // given node itself is used as the storage system.
        this.storageDAO = CommonUtility.getObjectById(storageDAO.getStorageId());
        if (this.storageDAO == null)
            this.storageDAO = storageDAO;
        jbInit();
    }

    /** LUNs directly under SPA01 / SPB01 that no replication feature uses yet. */
    protected void collectFreeLuns()
    {
        // SPA01 is read before SPB01, so SP A LUNs fill the first table rows.
        String[] sps = { "SPA01", "SPB01" };
        String[] used = { "Write Intent", "Reserved", "Mirror", "Clone", "Snapshot", "Private", "Secondary" };
        for (int s = 0; s < sps.length; s++)
        {
            NavTreeXmlDAO sp = CommonUtility.getObjectById(storageDAO, sps[s]);
            if (sp == null)
                continue;
            next: for (Enumeration e = sp.children(); e.hasMoreElements();)
            {
                NavTreeXmlDAO lun = (NavTreeXmlDAO) e.nextElement();
                String name = lun.getName();
                // A child counts only when its id starts with 'LUN_' and its name contains ']';
                // anything else, including a null id or name, is skipped.
                if (lun.getObjectId() == null || !lun.getObjectId().startsWith("LUN_") || name == null || name.indexOf("]") == -1)
                    continue;
                // A name containing any of the seven words, for example 'Clone', skips the LUN by
                // continuing the labelled outer loop.
                for (int u = 0; u < used.length; u++)
                    if (name.indexOf(used[u]) != -1)
                        continue next;
                luns.add(lun);
            }
        }
    }

    private void jbInit()
    {
        collectFreeLuns();
        DefaultTableModel model = new DefaultTableModel(new Object[] { NAV.getProperty("Navisphere.NAV1247"), NAV.getProperty("Navisphere.NAV1539") }, 0)
        {
            // Cells are read-only, so the table serves only for picking rows.
            public boolean isCellEditable(int r, int c)
            {
                return false;
            }
        };
        for (int i = 0; i < luns.size(); i++)
        {
            NavTreeXmlDAO lun = (NavTreeXmlDAO) luns.elementAt(i);
            // The second column shows the text of the LUN's parent SP folder.
            model.addRow(new Object[] { lun.getName(), lun.getParent().toString() });
        }
        // The table gets no sorter, so view row i stays model row i and luns.elementAt(i).
        tblLuns = new JTable(model);
        tblLuns.setFont(font);
        // Several rows may be selected, but OK is enabled only when exactly two are.
        tblLuns.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tblLuns.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                btnOK.setEnabled(tblLuns.getSelectedRowCount() == 2);
            }
        });
        JScrollPane scroll = new JScrollPane(tblLuns);
        scroll.getViewport().setBackground(Color.white);
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnOK.setFont(font);
        btnCancel.setFont(font);
        btnHelp.setFont(font);
        btnOK.setEnabled(false);
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOK_actionPerformed();
            }
        });
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ownerFrame.dispose();
            }
        });
        btnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                new NavHelpNavigator();
            }
        });
        JLabel label = new JLabel("Select two LUNs for the write intent log:");
        label.setFont(font);
        Layouter l = new Layouter(this);
        l.add(label, 20, 20, 980, 100, true, 0, 0, 0, 0, 0);
        l.add(scroll, 20, 120, 980, 820, true, 0, 0, 0, 0, 0);
        l.add(btnOK, 480, 870, 640, 960, true, 0, 0, 0, 0, 0);
        l.add(btnCancel, 650, 870, 810, 960, true, 0, 0, 0, 0, 0);
        l.add(btnHelp, 820, 870, 980, 960, true, 0, 0, 0, 0, 0);
    }

    protected void btnOK_actionPerformed()
    {
        // OK can be pressed only with two rows selected, so indexes 0 and 1 exist.
        String message = "The LUNs " + tblLuns.getValueAt(tblLuns.getSelectedRows()[0], 0) + " and "
                + tblLuns.getValueAt(tblLuns.getSelectedRows()[1], 0) + " will be allocated as write intent log.";
        NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1633"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif"),
                message, NAV.getProperty("Navisphere.NAV0655"));
        NavMainApplet.desktop.add(dialog);
    }

    /** Turns the selected LUNs into write-intent-log LUNs (tree, tree file, LUN file). */
    public void updateAllocate()
    {
        // Row indexes map straight into luns, because the table was filled from it in order.
        int[] rows = tblLuns.getSelectedRows();
        // frames is computed once; only the tree model of frames[0] gets the move, while every
        // frame is redrawn at the end.
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO privateFolder = CommonUtility.getObjectById(storageDAO, "LUN_PV_Lun01");
        NavReservedLunUpdateXML xml = new NavReservedLunUpdateXML();
        for (int i = 0; i < rows.length; i++)
        {
            NavTreeXmlDAO lun = (NavTreeXmlDAO) luns.elementAt(rows[i]);
            NavTreeXmlDAO sp = (NavTreeXmlDAO) lun.getParent();
            // The object is not kept; it gets the LUN and its SP before the name changes below.
            new NavRemoveNodeFromXML(lun, sp, "WriteIntentLog");
            String name = lun.getName();
            // The name is cut before its first ']', which collectFreeLuns ensured exists, and the
            // NAV2236 text is appended: 'abc]def' becomes 'abc' plus that text.
            lun.setName(name.substring(0, name.indexOf("]")) + NAV.getProperty("Navisphere.NAV2236"));
            lun.setStatus(NAV.getProperty("Navisphere.NAV1288"));
            // Without a LUN_PV_Lun01 folder the LUN is renamed and given its status, but it is
            // neither added to the file nor moved in the tree.
            if (privateFolder != null)
            {
                xml.addNodeToXmlFile(storageDAO.getObjectId(), lun, privateFolder.getObjectId(), lun.getObjectId());
                if (frames != null)
                {
                    DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                    // The node is detached from its SP first, so the model fires both a removal
                    // and an insertion event, and it is then appended as the folder's last child.
                    model.removeNodeFromParent(lun);
                    model.insertNodeInto(lun, privateFolder, privateFolder.getChildCount());
                }
            }
            // The LUN number is the id text after its first '_': 'LUN_12' gives '12'.
            String lunNo = lun.getObjectId().substring(lun.getObjectId().indexOf("_") + 1);
            // Storage id 'F3', in any case, picks 'CX1'; every other id picks 'CX2'.
            new NavUpdateLunXML(storageDAO.getObjectId().equalsIgnoreCase("F3") ? "CX1" : "CX2", lunNo, NAV.getProperty("Navisphere.NAV1288"));
        }
        for (int i = 0; frames != null && i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }

    public void showSuccesDialog()
    {
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1715"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif"),
                "The write intent log has been allocated.");
        NavMainApplet.desktop.add(dialog);
        // The frame is closed only after the success dialog has been added.
        ownerFrame.dispose();
    }
}
