/*
 * Builds a panel listing the snapshot sessions that share the snapshot's source LUN and are not
 * bound to an active snapshot; OK is enabled only while a session is selected. OK opens a
 * confirmation dialog that is given this panel. updateTree rewrites every tree node carrying the
 * snapshot's object id, stores the binding through CommonUtility.activateSnapshot, and refreshes
 * the storage tree of each open NavInternalFrame. run shows a wait cursor for one second, and
 * showSuccesDialog reports the result without closing the frame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Activate snapshot (tree_13_3): lists the sessions (SNAPSESSION children) of the snapshot's source
 * LUN that no active snapshot uses; after the NavConfirmDialog the snapshot is bound to the chosen
 * session: name "...;<source LUN>" + NAV0955, status snapActive (tree and, through
 * CommonUtility.activateSnapshot, the tree file).
 */
public class NavActivateSnapshotPanel extends JPanel implements Runnable
{
    NAVLanguage NAV = new NAVLanguage();
    URL url = getClass().getResource("NavActivateSnapshotPanel.class");
    NavTreeXmlDAO snapDAO;
    NavTreeXmlDAO storageDAO;
    NavActivateSnapshotFrame frame;
    DefaultListModel sessions = new DefaultListModel();
    JList lstSessions = new JList(sessions);
    public Thread runner;
    public JButton jOKButton = new JButton();
    public JButton jCancelButton = new JButton();

    public NavActivateSnapshotPanel(NavTreeXmlDAO snapDAO, NavActivateSnapshotFrame frame)
    {
        NAV.initResources();
        this.snapDAO = snapDAO;
        this.frame = frame;
        // The storage system node is found by the snapshot's storage id; inUse and updateTree both
        // search below it.
        storageDAO = CommonUtility.getObjectById(snapDAO.getStorageId());
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        // Without a SNAPSESSION folder the enumeration stays null, the loop never runs, and the
        // list stays empty, which leaves OK disabled.
        NavTreeXmlDAO sessionFolder = CommonUtility.getObjectById(storageDAO, "SNAPSESSION");
        for (Enumeration e = sessionFolder == null ? null : sessionFolder.children(); e != null && e.hasMoreElements();)
        {
            NavTreeXmlDAO session = (NavTreeXmlDAO) e.nextElement();
            // A snapshot without a source LUN lists no sessions, and a session already used by an
            // active snapshot is left out.
            if (snapDAO.getSourceLun() != null && snapDAO.getSourceLun().equals(session.getSourceLun()) && !inUse(session.getAliasName()))
                sessions.addElement(session.getAliasName());
        }
        lstSessions.setFont(font);
        lstSessions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSessions.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // With single selection the index is -1 only when nothing is selected, so OK is
                // enabled only while one session is chosen.
                jOKButton.setEnabled(lstSessions.getSelectedIndex() != -1);
            }
        });
        jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
        jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
        jOKButton.setFont(font);
        jCancelButton.setFont(font);
        jOKButton.setEnabled(false);
        jOKButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The dialog receives this panel; the tree is not changed here but in updateTree.
                NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), NavActivateSnapshotPanel.this, NAV.getProperty("Navisphere.NAV1633"),
                        CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif"),
                        "The snapshot " + NavActivateSnapshotPanel.this.snapDAO.getAliasName() + " will be activated with session " + lstSessions.getSelectedValue() + ".",
                        NAV.getProperty("Navisphere.NAV0655"));
                NavMainApplet.desktop.add(dialog);
            }
        });
        jCancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                NavActivateSnapshotPanel.this.frame.dispose();
            }
        });
        JLabel label = new JLabel(snapDAO.getAliasName() + " - " + snapDAO.getSourceLun());
        label.setFont(font);
        Layouter l = new Layouter(this);
        l.add(label, 20, 20, 980, 100, true, 0, 0, 0, 0, 0);
        l.add(new JScrollPane(lstSessions), 20, 120, 980, 820, true, 0, 0, 0, 0, 0);
        l.add(jOKButton, 480, 870, 720, 960, true, 0, 0, 0, 0, 0);
        l.add(jCancelButton, 740, 870, 980, 960, true, 0, 0, 0, 0, 0);
    }

    /** True when an active snapshot of this storage system already uses the session. */
    private boolean inUse(String sessionName)
    {
        // Walks every node below the storage system; a node counts as an active snapshot when its
        // popup id is '13' and its status is snapActive.
        for (Enumeration e = storageDAO.depthFirstEnumeration(); e.hasMoreElements();)
        {
            NavTreeXmlDAO n = (NavTreeXmlDAO) e.nextElement();
            if ("13".equals(n.getPopupId()) && "snapActive".equals(n.getStatus()) && sessionName.equals(n.getSessionName()))
                return true;
        }
        return false;
    }

    /** Binds the snapshot node (and its copies with the same id) to the chosen session. */
    public void updateTree()
    {
        // The selection is read before any change, so this is the session named in the
        // confirmation message.
        String session = (String) lstSessions.getSelectedValue();
        String suffix = snapDAO.getSourceLun() + NAV.getProperty("Navisphere.NAV0955");
        for (Enumeration e = storageDAO.depthFirstEnumeration(); e.hasMoreElements();)
        {
            NavTreeXmlDAO n = (NavTreeXmlDAO) e.nextElement();
            // Several tree nodes can share the snapshot's object id; each of them that has a name
            // is changed, and all other nodes are skipped.
            if (!snapDAO.getObjectId().equals(n.getObjectId()) || n.getName() == null)
                continue;
            // Text up to and including the first ';' is kept: with source LUN 'LUN 7', 'Snap1;LUN
            // 5' becomes 'Snap1;LUN 7' followed by the NAV0955 text. A name with no ';', or one
            // starting with ';', keeps its old text but still gets the new status and session.
            int cut = n.getName().indexOf(";");
            if (cut > 0)
                n.setName(n.getName().substring(0, cut + 1) + suffix);
            n.setStatus("snapActive");
            n.setSessionName(session);
        }
        // The tree file is changed once, after all in-memory nodes, using the storage id, snapshot
        // id, session and source LUN.
        new CommonUtility().activateSnapshot(storageDAO.getObjectId(), snapDAO.getObjectId(), session, snapDAO.getSourceLun());
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // Each open navigation frame redraws its storage tree so the new name and status show.
        for (int i = 0; frames != null && i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }

    /** Wait cursor while the snapshot is being activated. */
    public void run()
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try
        {
            // The wait is a fixed second; an interrupt only ends it early, and the cursor is reset
            // either way.
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
        }
        setCursor(Cursor.getDefaultCursor());
    }

    public void showSuccesDialog()
    {
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV0774"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif"),
                "The snapshot " + snapDAO.getAliasName() + " has been activated.");
        NavMainApplet.desktop.add(dialog);
    }
}
