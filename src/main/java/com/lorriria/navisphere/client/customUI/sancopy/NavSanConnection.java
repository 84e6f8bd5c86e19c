/*
 * Small frame in which the user picks which SP port of an array a SAN Copy connection uses. OK
 * passes the choice to a NavSanConfirmDialog and closes this frame. addToTree, given the confirmed
 * value, builds the connection node, inserts it through the tree model of the first open storage
 * frame and redraws all of them. The session node dao and arrayName kept here are what addToTree
 * uses to find the parent node and to label the new one.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;

/**
 * SAN Copy connections of a session: the user picks the SP port of the array ("<array>-spA" or
 * "-spB"); after the NavSanConfirmDialog (type NAV1970) the connection node is added to the tree
 * under the session's child named NAV1327.
 */
public class NavSanConnection extends JInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    NavTreeXmlDAO dao;
    String arrayName;
    /**
     * Location of this class file, used as the base for the image paths that
     * CommonUtility.getBaseFilePath resolves.
     */
    URL url = getClass().getResource("NavSanConnection.class");
    JComboBox m_jcmbConnection = new JComboBox();
    JButton m_jbutOK = new JButton();
    JButton m_jbutCancel = new JButton();

    public NavSanConnection(NavTreeXmlDAO dao, String arrayName)
    {
        NAV.initResources();
        this.dao = dao;
        this.arrayName = arrayName;
        Font f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
        setTitle(arrayName + " - " + NAV.getProperty("Navisphere.NAV1076"));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_scconnection.gif")));
        setClosable(true);
        setSize(320, 130);
        // Null layout: every child is placed by explicit bounds inside the 320 x 130 frame.
        JPanel panel = new JPanel(null);
        JLabel label = new JLabel(arrayName);
        label.setFont(f);
        label.setBounds(new Rectangle(10, 12, 120, 20));
        // The combo box has exactly two choices, and the first one, spA, is selected by default.
        m_jcmbConnection.addItem(arrayName + "-spA");
        m_jcmbConnection.addItem(arrayName + "-spB");
        m_jcmbConnection.setFont(f);
        m_jcmbConnection.setBounds(new Rectangle(135, 12, 160, 21));
        m_jbutOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbutOK.setFont(f);
        m_jbutOK.setBounds(new Rectangle(130, 60, 70, 23));
        m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbutCancel.setFont(f);
        m_jbutCancel.setBounds(new Rectangle(205, 60, 90, 23));
        m_jbutOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String value = (String) m_jcmbConnection.getSelectedItem();
                NavSanConfirmDialog confirm = new NavSanConfirmDialog(NavSanConnection.this.dao, getTitle(),
                        CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), value, NAV.getProperty("Navisphere.NAV1970"));
                // This frame is disposed before the confirmation is shown, so from here on the
                // choice is carried only by the dialog.
                confirm.selectedDropDownValue = value;
                dispose();
                NavMainApplet.desktop.add(confirm);
            }
        });
        m_jbutCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        panel.add(label);
        panel.add(m_jcmbConnection);
        panel.add(m_jbutOK);
        panel.add(m_jbutCancel);
        getContentPane().add(panel);
        setVisible(true);
    }

    /**
     * Appends the connection node (id "SCC", name = value, or "<array>-spA" when empty) as the last
     * child of the session's child whose text is NAV1327, and redraws every storage tree.
     */
    public void addToTree(String value)
    {
        NavTreeXmlDAO sanChild = null;
        for (Enumeration enu = dao.children(); enu.hasMoreElements();)
        {
            NavTreeXmlDAO curNode = (NavTreeXmlDAO) enu.nextElement();
            // The last child whose text equals NAV1327 is used; if there is none, nothing is
            // added.
            if (curNode.toString().equals(NAV.getProperty("Navisphere.NAV1327")))
                sanChild = curNode;
        }
        if (sanChild == null)
            return;
        NavTreeXmlDAO node = new NavTreeXmlDAO();
        node.setObjectId("SCC");
        // A null or empty value falls back to the spA port; for example, array "CX1" gives
        // "CX1-spA".
        node.setName(value == null || value.equals("") ? arrayName + "-spA" : value);
        node.setAliasName(arrayName);
        node.setIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_scconnection.gif"));
        node.setOpenIcon("\\images\\tree\\nv_scconnection.gif");
        node.setCloseIcon("\\images\\tree\\nv_scconnection.gif");
        node.setPopupId("17");
        node.setStorageId(sanChild.getStorageId());
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // If no storage frame is open, the node is built but never inserted.
        if (frames == null)
            return;
        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(node, sanChild, sanChild.getChildCount());
        // Each storage frame's tree is refreshed, so every open view shows the inserted node.
        for (int i = 0; i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }
}
