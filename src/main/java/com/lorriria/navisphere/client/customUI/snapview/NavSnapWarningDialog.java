package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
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

/**
 * Message-only warning of the SnapView rollback dialog (the session is still active); OK closes it.
 */
public class NavSnapWarningDialog extends JInternalFrame {

  NAVLanguage NAV = new NAVLanguage();
  NavTreeXmlDAO dao;
  JPanel jCompoentPanel = new JPanel();
  JTextArea m_jtxtArea = new JTextArea();
  JScrollPane jTextAreaScrollPane = new JScrollPane(m_jtxtArea);
  JButton jOKButton = new JButton();

  public NavSnapWarningDialog(NavTreeXmlDAO dao, String message) {
    NAV.initResources();
    this.dao = dao;
    setTitle(NAV.getProperty("Navisphere.NAV1635"));
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(getClass().getResource("NavSnapWarningDialog.class"), "/images/tree/nv_window.gif")));
    setClosable(true);
    setSize(360, 200);
    Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
    setLocation((int) (rect.getWidth() / 2 - getWidth() / 2), (int) (rect.getHeight() / 2 - getHeight() / 2));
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
    jOKButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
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
}
