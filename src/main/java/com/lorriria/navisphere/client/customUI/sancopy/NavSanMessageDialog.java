/*
 * This file has two uses. The four-argument constructor builds a fixed-layout frame centred on the
 * desktop's visible area, with a wrapped read-only message and an OK button that hides and
 * disposes the frame. The no-argument constructor only loads resources, so that removeSANNode can
 * be called. removeSANNode first removes the session's entry from the tree file through
 * NavRemoveNodeFromXML, then removes the node through the first frame's tree model and redraws the
 * storage tree of every frame.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavRemoveNodeFromXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultTreeModel;

/**
 * Result message of a SAN Copy operation (shown after NavSanConfirmDialog; OK closes it), and the
 * removal of a SAN Copy session node from the storage trees and the tree file.
 */
public class NavSanMessageDialog extends JInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    String type;
    JPanel jCompoentPanel = new JPanel();
    JTextArea m_jtxtArea = new JTextArea();
    JScrollPane jTextAreaScrollPane = new JScrollPane(m_jtxtArea);
    JButton jOKButton = new JButton();

    /** Used only for removeSANNode. */
    public NavSanMessageDialog()
    {
        NAV.initResources();
    }

    public NavSanMessageDialog(String title, String message, String type)
    {
        NAV.initResources();
        this.type = type;
        setTitle(title);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(NavSanMessageDialog.class.getResource("NavSanMessageDialog.class"), "/images/tree/nv_window.gif")));
        setClosable(true);
        setSize(360, 200);
        // This centres the frame in the visible area: with a 1000x700 visible area and the 360x200
        // size set above, the location is (320, 250).
        Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
        setLocation((int) (rect.getWidth() / 2 - getWidth() / 2), (int) (rect.getHeight() / 2 - getHeight() / 2));
        // With a null layout, every child needs explicit bounds, which is why the scroll pane and
        // the button get setBounds below.
        jCompoentPanel.setLayout(null);
        m_jtxtArea.setText(message);
        m_jtxtArea.setLineWrap(true);
        m_jtxtArea.setWrapStyleWord(true);
        m_jtxtArea.setEditable(false);
        m_jtxtArea.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
        jTextAreaScrollPane.setBorder(BorderFactory.createEtchedBorder());
        jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 115));
        jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
        jOKButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jOKButton.setBounds(new Rectangle(270, 132, 70, 23));
        jOKButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
                dispose();
            }
        });
        jCompoentPanel.setBackground(NavMainApplet.systemBGColor);
        jCompoentPanel.add(jTextAreaScrollPane);
        jCompoentPanel.add(jOKButton);
        getContentPane().add(jCompoentPanel);
        setVisible(true);
    }

    /**
     * Removes the session node from the tree (through the first storage frame's model, then every
     * frame is redrawn) and its item, matched by id and alias under the parent, from the tree file.
     */
    public void removeSANNode(NavTreeXmlDAO session, JInternalFrame[] mainFrames)
    {
        // A session without a parent is not attached to any tree, so neither the file nor any tree
        // is changed.
        NavTreeXmlDAO parent = (NavTreeXmlDAO) session.getParent();
        if (parent == null)
            return;
        // The file is updated before the frame array is checked, so even with null or empty frames
        // the entry still leaves the file.
        new NavRemoveNodeFromXML(session, parent, "SAN");
        if (mainFrames == null || mainFrames.length == 0)
            return;
        ((DefaultTreeModel) ((NavInternalFrame) mainFrames[0]).nttp.storageTree.getModel()).removeNodeFromParent(session);
        // removeNodeFromParent on frame 0's model fires the model events; this loop then forces
        // updateUI and repaint on every frame's storage tree.
        for (int i = 0; i < mainFrames.length; i++)
        {
            ((NavInternalFrame) mainFrames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) mainFrames[i]).nttp.storageTree.repaint();
        }
    }
}
