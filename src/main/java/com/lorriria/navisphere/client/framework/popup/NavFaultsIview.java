package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class is used for the Event Fault view
 * in the application.
 */
public class NavFaultsIview extends NavStandardInternalFrame implements ActionListener {

    private URL m_url = null;
    private JButton m_jbtnCancel = null;
    private JTextArea        m_jtxtareaReport = null;
    private JPanel m_jpnlBottom            = null;
     NAVLanguage NAV = new NAVLanguage();
     Font f;

    /**
     * Constructor for the NavFaultsIview object.
     */
    public NavFaultsIview() {
        m_url  = getClass().getResource("NavFaultsIview.class");
        try {
            // Resources must be loaded before the font and the texts in init are looked up.
            NAV.initResources();
             f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To create the Cancel button on the view
     * properties of the button is also been set.
     * @return JButton
     */
    private JButton getCancelButton() {
        m_jbtnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setFont(f);
        m_jbtnCancel.setName("Cancel");
        m_jbtnCancel.setMnemonic('c');
        m_jbtnCancel.setBounds(new java.awt.Rectangle(270, 140, 70, 26));
        m_jbtnCancel.addActionListener(this);
        return m_jbtnCancel;
    }

    /**
     * To get JTexArea Objects which is used
     * to display the faults.
     * @return JTextArea
     */

    private JTextArea getTextArea()  {
       m_jtxtareaReport = new JTextArea(5,8);
       m_jtxtareaReport.setName("faults_report");
       m_jtxtareaReport.setEditable(false);
       m_jtxtareaReport.setBorder(BorderFactory.createLoweredBevelBorder());
       m_jtxtareaReport.setFont(f);
       m_jtxtareaReport.setBounds(new java.awt.Rectangle(10, 7, 330, 115));
       return m_jtxtareaReport;
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == m_jbtnCancel){
            // Cancel only hides the frame, so it can be shown again with its text intact.
            this.setVisible(false);
          }
      }

    /*
     * Initializes the components of the view.
     */
    public void init() throws Exception {
        setTitle(NAV.getProperty("Navisphere.NAV0200"));
        String strName  = CommonUtility.getSelectedObjFromTree().getName();
        // Uses the name up to the first "[", or the whole name when it has none.
        String strSName = strName.split("\\[")[0];
        // With no layout manager, the setBounds calls in getTextArea and getCancelButton alone
        // place these components.
        getContentPane().setLayout(null);
        getContentPane().add(getTextArea());
        getContentPane().add(getCancelButton());
        m_jtxtareaReport.setText(strSName);
        m_jtxtareaReport.append(NAV.getProperty("Navisphere.NAV1551"));
        // This changes the look and feel for the whole application. updateComponentTreeUI then
        // refreshes only this frame.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);

        setResizable(true);
        setSize(360,200);
        setMinimumSize(new java.awt.Dimension(360, 200));
        setIconifiable(true);
        setPreferredSize(new java.awt.Dimension(360,200));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(true);
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif")));
    }
}
