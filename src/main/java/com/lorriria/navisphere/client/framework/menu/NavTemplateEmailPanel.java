/*
 * Lays out an email settings form: recipient, CC, sender, subject and SMTP server fields with
 * their labels, a default-message check box above a text area, and Test and Clear buttons. The
 * constructor loads the resources, sets every caption from resource keys and disables both
 * buttons, then calls getEmailPanel. That method applies one font to all components and places
 * them with Layouter. All components are private fields created at declaration, so each exists
 * before the constructor sets its text.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** The Email Panel.*/

public class NavTemplateEmailPanel extends JPanel {
    
    /**
     * Heading label placed above the fields and spanning wider than the other labels.
     */
    private JLabel lblTop = new JLabel();
    
    /** Reference variable for JLabel(eMail).*/
    private JLabel lblEmail = new JLabel();
    
    /** Reference variable for JLabel(CC).*/
    private JLabel lblCC = new JLabel();
   
    /** Reference variable for JLabel(From).*/
    private JLabel lblFrom = new JLabel();
    
    /** Reference variable for JLabel(Subject).*/
    private JLabel lblsubject = new JLabel();
    
    /** Reference variable for JLabel(SMTP server).*/
    private JLabel lblSMTP = new JLabel();
    
    /** Reference variable for JTextField(Email).*/
    private JTextField txtFieldEmail = new JTextField();
    
    /** Reference variable for JTextField(CC).*/
    private JTextField txtFieldCC = new JTextField();
    
    /** Reference variable for JTextField(From).*/
    private JTextField txtFieldFrom = new JTextField();
    
    /** Reference variable for JTextField(Subject).*/
    private JTextField txtFieldSubject = new JTextField();
    
    /** Reference variable for JTextField(SMTP).*/
    private JTextField txtFieldSMTP = new JTextField();
    
    /** Reference variable for JCheckBox.*/
    private JCheckBox chkDefaultMessage = new JCheckBox();
    
    /** Reference variable for JTextAreaDefaultMessage.*/
    private JTextArea txtAreaDefaultMssg = new JTextArea();
    
    /** Reference variable for JButton(Test).*/
    private JButton btnTest = new JButton();
    
    /** Reference variable for JButton(Clear).*/
    private JButton btnClear = new JButton();
    
   
 
    /**
     * Resource lookup for every caption and the font name; initResources must run before any
     * getProperty call.
     */
    NAVLanguage NAV = new NAVLanguage();
    
    public NavTemplateEmailPanel() {
        // Resources load first because every caption below is read through NAV.getProperty.
        NAV.initResources();
        lblTop.setText(NAV.getProperty("Navisphere.NAV0723"));
        lblEmail.setText(NAV.getProperty("Navisphere.NAV0313"));
        lblCC.setText(NAV.getProperty("Navisphere.NAV0276"));
        lblFrom.setText  (NAV.getProperty("Navisphere.NAV0328"));
        lblsubject.setText(NAV.getProperty("Navisphere.NAV0490"));
        lblSMTP.setText(NAV.getProperty("Navisphere.NAV0463"));
        btnTest.setText (NAV.getProperty("Navisphere.NAV0079"));
        btnTest.setMnemonic('T');
        // Both buttons start disabled, and no method in this class enables them.
        btnTest.setEnabled(false);
        btnClear.setText(NAV.getProperty("Navisphere.NAV0024"));
        // AbstractButton.setMnemonic(char) converts a lowercase letter to its key code, so 'l'
        // gives Clear the L key, distinct from T for Test.
        btnClear.setMnemonic('l');
        btnClear.setEnabled(false);
        chkDefaultMessage.setText(NAV.getProperty("Navisphere.NAV0132"));        
        getEmailPanel();
    }
    
    public void getEmailPanel()
    {
        Layouter layouterCenterPanel = new Layouter(this);       
        // One font, built from the FONT1 key in plain style at size 12, is shared by every label,
        // field, button and the text area, as in the other panels here.
        Font fontName = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);       
        lblTop.setFont(fontName);
        lblEmail.setFont(fontName);
        lblCC.setFont(fontName);
        lblFrom.setFont(fontName);
        lblsubject.setFont(fontName);
        lblSMTP.setFont(fontName);
        btnTest.setFont(fontName);
        btnClear.setFont(fontName);
        chkDefaultMessage.setFont(fontName);
        txtFieldEmail.setFont(fontName);
        txtFieldCC.setFont(fontName);
        txtFieldFrom.setFont(fontName);
        txtFieldSubject.setFont(fontName);
        txtFieldSMTP.setFont(fontName);
        txtAreaDefaultMssg.setFont(fontName);
        
        // Each label sits in the left column, and its field runs from 160 to 950 in the
        // coordinates Layouter takes. Rows step down by 70; for example, the Email label spans 120
        // to 160 and its field 110 to 170.
        layouterCenterPanel.add(lblTop,20,50,700,90,true,0,0,0,0,0);
        layouterCenterPanel.add(lblEmail,20,120,200,160,true,0,0,0,0,0);
        layouterCenterPanel.add(txtFieldEmail,160,110,950,170,true,0,0,0,0,0);
        layouterCenterPanel.add(lblCC,20,190,200,230,true,0,0,0,0,0);
        layouterCenterPanel.add(txtFieldCC,160,180,950,240,true,0,0,0,0,0);
        layouterCenterPanel.add(lblFrom,20,260,200,300,true,0,0,0,0,0);
        layouterCenterPanel.add(txtFieldFrom,160,250,950,310,true,0,0,0,0,0);
        layouterCenterPanel.add(lblsubject,20,330,200,360,true,0,0,0,0,0);
        layouterCenterPanel.add(txtFieldSubject,160,320,950,380,true,0,0,0,0,0);
        layouterCenterPanel.add(lblSMTP,20,400,200,440,true,0,0,0,0,0);
        layouterCenterPanel.add(txtFieldSMTP,160,390,950,450,true,0,0,0,0,0);
        layouterCenterPanel.add(chkDefaultMessage,20,470,600,510,true,0,0,0,0,0);
        // The message text area takes the widest and tallest area, below the check box. The
        // buttons sit in a row beneath it, with Clear to the right of Test.
        layouterCenterPanel.add(txtAreaDefaultMssg,20,520,950,850,true,0,0,0,0,0);
        layouterCenterPanel.add(btnClear,850,890,970,970,true,0,0,0,0,0);
        layouterCenterPanel.add(btnTest,720,890,840,970,true,0,0,0,0,0);
    }
}
