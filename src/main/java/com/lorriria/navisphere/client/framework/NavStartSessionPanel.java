/*
 * Builds a panel holding the LUN's alias, a session-name field, OK and Cancel. OK checks the name
 * and opens a NavConfirmDialog with this panel as its parent. run() builds the session tree node,
 * writes the session and the LUN status to their files, and then inserts the node under the
 * SNAPSESSION folder of the first storage-tree frame. After that it refreshes every storage-tree
 * frame. showSuccesDialog reports the name that is in the field at the time it is called.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;

/**
 * Start a SnapView session on a LUN (NavStartSessionFrame): the user names the session; after the
 * NavConfirmDialog the runner adds it under SNAPSESSION of the LUN's storage system (tree and, via
 * CommonUtility.createSession, the tree file) and marks the LUN "SnapSession" in the LUN file,
 * like NavCreateSanCopyPanel.addTreeToSession.
 */
public class NavStartSessionPanel extends JPanel implements Runnable
{
    NAVLanguage NAV = new NAVLanguage();
    URL url = getClass().getResource("NavStartSessionPanel.class");
    NavStartSessionFrame frame;
    NavTreeXmlDAO lunDAO;
    JTextField txtFieldName = new JTextField();
    /**
     * This field is public and is not assigned anywhere in this class.
     */
    public Thread runner;
    public JButton jOKButton = new JButton();
    public JButton jCancelButton = new JButton();

    public NavStartSessionPanel(NavStartSessionFrame frame, NavTreeXmlDAO lunDAO)
    {
        NAV.initResources();
        this.frame = frame;
        this.lunDAO = lunDAO;
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        txtFieldName.setFont(font);
        jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
        jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
        jOKButton.setFont(font);
        jCancelButton.setFont(font);
        jOKButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jOKButton_actionPerformed();
            }
        });
        jCancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                NavStartSessionPanel.this.frame.dispose();
            }
        });
        JLabel lblLun = new JLabel(lunDAO.getAliasName());
        JLabel lblName = new JLabel(NAV.getProperty("Navisphere.NAV0528"));
        lblLun.setFont(font);
        lblName.setFont(font);
        Layouter l = new Layouter(this);
        l.add(lblLun, 20, 20, 980, 100, true, 0, 0, 0, 0, 0);
        l.add(lblName, 20, 150, 980, 230, true, 0, 0, 0, 0, 0);
        l.add(txtFieldName, 20, 240, 980, 320, true, 0, 0, 0, 0, 0);
        l.add(jOKButton, 480, 870, 720, 960, true, 0, 0, 0, 0, 0);
        l.add(jCancelButton, 740, 870, 980, 960, true, 0, 0, 0, 0, 0);
    }

    /**
     * A blank or whitespace-only name shows an error and returns before any confirmation dialog,
     * so run() never sees an empty name through this path.
     */
    void jOKButton_actionPerformed()
    {
        if (txtFieldName.getText().trim().equals(""))
        {
            NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), null, "Error: Start SnapView Session",
                    CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif"),
                    "A valid session Name and a source Lun are required to start a session", true));
            return;
        }
        NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1633"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif"),
                "A session " + txtFieldName.getText().trim() + " will be started on " + lunDAO.getAliasName() + ".", NAV.getProperty("Navisphere.NAV0655"));
        NavMainApplet.desktop.add(dialog);
    }

    /** Adds the session; the LUN number is the text between "[" and the first ";" of the LUN name. */
    public void run()
    {
        // The name is read again from the field when run() executes, not when OK was pressed.
        String name = txtFieldName.getText().trim();
        String lunName = lunDAO.getName();
        // For example, a LUN named "Data [12; RAID 5]" gives "12". A name without "[" falls back
        // to the object id, so "LUN_12" gives "12".
        String lunNo = lunName.indexOf("[") != -1 ? lunName.substring(lunName.indexOf("[") + 1, lunName.indexOf(";")).trim()
                : lunDAO.getObjectId().substring(lunDAO.getObjectId().indexOf("_") + 1);
        NavTreeXmlDAO storageDAO = CommonUtility.getObjectById(lunDAO.getStorageId());
        NavTreeXmlDAO session = new NavTreeXmlDAO();
        // The session node reuses the id "LUN_<n>" of its source LUN.
        session.setObjectId("LUN_" + lunNo);
        session.setName(name);
        session.setAliasName(name);
        session.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sssessios.gif"));
        session.setOpenIcon("images\\tree\\nv_sssessios.gif");
        session.setCloseIcon("images\\tree\\nv_sssessios.gif");
        session.setPopupId("19");
        session.setStorageId(storageDAO.getObjectId());
        session.setSourceLun("LUN " + lunNo);
        session.setStatus("");
        session.setRollback("");
        session.setRollbackStatus("");
        // Both file updates happen before the folder and frame checks, so they are written even
        // when the tree node cannot be inserted.
        new CommonUtility().createSession("LUN_" + lunNo, name, name, storageDAO.getObjectId(), "LUN " + lunNo, new Date().toString());
        new NavUpdateLunXML(storageDAO.getAliasName(), lunNo, "SnapSession");
        NavTreeXmlDAO folder = CommonUtility.getObjectById(storageDAO, "SNAPSESSION");
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (folder == null || frames == null)
            return;
        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(session, folder, Math.max(0, folder.getChildCount() - 1));
        // The node is inserted into the first frame's model only, but every storage-tree frame is
        // redrawn.
        for (int i = 0; i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }

    /**
     * The message quotes the field text at the moment this method is called.
     */
    public void showSuccesDialog()
    {
        NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV1715"),
                CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif"),
                "The session " + txtFieldName.getText().trim() + " has been started."));
    }
}
