/*
 * A panel that changes the password of the user currently held by the applet. It shows the user id
 * and old, new and confirm password fields, placed by Layouter. OK checks the typed old password
 * against the stored one and checks that the new and confirm fields match, showing an error dialog
 * for each failure. When both checks pass, it asks for confirmation and then saves the changed
 * user record to the FILE17 path through ParseUserXml. Cancel disposes the hosting frame.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.ParseUserXml;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavUserData;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.UIManager;

public class NavChangePasswordPanel extends JPanel {

    private JLabel             lblHeader = new JLabel();
    private JLabel             lblUserName = new JLabel();
    private JLabel             lblOldPassword = new JLabel();
    private JLabel             lblNewPassword = new JLabel();
    private JLabel             lblConfirmPassword = new JLabel();
    private JLabel             lblStringUser = new JLabel();
    private JPasswordField   	 txtFieldOldpw = new JPasswordField();
    private JPasswordField   	 txtFieldNewpw = new JPasswordField();
    private JPasswordField   	 txtFieldConfirmpw = new JPasswordField();
    private JButton            btnHelp = new JButton();
    private JButton            btnCancel = new JButton();
    private JButton            btnOK = new JButton();
    /**
     * User record read from the applet when the panel is built. OK changes its password in place
     * before saving and puts the old value back if the save fails.
     */
    private NavUserData         m_userData;
    URL url;
    NAVLanguage NAV = new NAVLanguage();
    NavChangePasswordFrame frame;

    public NavChangePasswordPanel(NavChangePasswordFrame f) {
        super();
        url = this.getClass().getResource("NavChangePasswordPanel.class");
        frame = f;
        // Get the NavUserData from the applet
        m_userData = NavMainApplet.navuserdata;
        NAV.initResources();
        changePassword();
    }

    public void changePassword() {

        Font f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

        String loginName = m_userData.getUserId();

        lblHeader.setText(NAV.getProperty("Navisphere.NAV0416"));
        String path = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE17"));
        lblUserName.setText(NAV.getProperty("Navisphere.NAV0519"));
        lblOldPassword.setText(NAV.getProperty("Navisphere.NAV0399"));
        lblNewPassword.setText(NAV.getProperty("Navisphere.NAV0387"));
        lblConfirmPassword.setText(NAV.getProperty("Navisphere.NAV0288"));
        lblStringUser.setText(m_userData.getUserId());
        lblStringUser.setFont(f);
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                btnOK_actionPerformed(e);
                            }
                        });
        btnCancel.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                btnCancel_actionPerformed(e);
                            }
                        });
        btnHelp.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                NavHelpNavigator help = new NavHelpNavigator();
                            }
                        });
        lblHeader.setFont(f);
        lblUserName.setFont(f);
        lblOldPassword.setFont(f);
        lblNewPassword.setFont(f);
        lblConfirmPassword.setFont(f);
        // This is a global UIManager default rather than a setting on these buttons, and it makes
        // the H, C and O mnemonics show as underlines.
        UIManager.put("Button.showMnemonics", Boolean.TRUE);
        btnHelp.setFont(f);
        btnHelp.setMnemonic('H');
        btnCancel.setFont(f);
        btnCancel.setMnemonic('C');
        btnOK.setFont(f);
        btnOK.setMnemonic('O');

        Layouter layout = new Layouter(this);

        // The three OK, Cancel and Help rows share 850 and 970 as their second and fourth values
        // and abut on the others: 350-520, 520-770 and 770-970.
        layout.add(lblHeader,250,5,900,75,true,0,0,0,0,0);
        layout.add(lblUserName,280,200,480,250,true,0,0,0,0,0);
        layout.add(lblStringUser,485,200,950,270,true,0,0,0,0,0);
        layout.add(lblOldPassword,100,335,480,380,true,0,0,0,0,0);
        layout.add(txtFieldOldpw,485,315,950,415,true,0,0,0,0,0);
        layout.add(lblNewPassword,100,465,480,510,true,0,0,0,0,0);
        layout.add(txtFieldNewpw,485,445,950,545,true,0,0,0,0,0);
        layout.add(lblConfirmPassword,100,595,480,640,true,0,0,0,0,0);
        layout.add(txtFieldConfirmpw,485,575,950,675,true,0,0,0,0,0);
        layout.add(btnHelp,770,850,970,970,true,0,0,0,0,0);
        layout.add(btnCancel,520,850,770,970,true,0,0,0,0,0);
        layout.add(btnOK,350,850,520,970,true,0,0,0,0,0);
    }


    /**
     * The typed values and the stored password are all trimmed, so leading or trailing spaces
     * never cause a mismatch. The checks run independently. For example, a wrong old password plus
     * a confirm that differs from the new one opens two error dialogs and no confirmation.
     */
    void btnOK_actionPerformed(ActionEvent e) {
        String userName = m_userData.getUserId();
        String oldpwdata = m_userData.getPassword();
        String oldpw = txtFieldOldpw.getText().trim();
        String newpw = txtFieldNewpw.getText().trim();
        String confirmpw = txtFieldConfirmpw.getText().trim();
        String newPasswordStr = NAV.getProperty("Navisphere.NAV0624");
                    //compare the old pw from popup and text box
        if (!oldpw.equals(oldpwdata.trim())) {
            NavSuccessErrorDialog enterPassword=null;
            String tempStr = NAV.getProperty("Navisphere.NAV0609");
            JFrame frame = new JFrame();
            String oldpwStr= NAV.getProperty("Navisphere.NAV1132");
              String imagePath3 = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
              String imagePath2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

            // The new JFrame is only passed to the dialog as an argument, and the dialog itself is
            // added to the applet desktop.
            enterPassword = new NavSuccessErrorDialog(frame, null, oldpwStr, imagePath3, imagePath2, tempStr, true);
            NavMainApplet.desktop.add(enterPassword);
            }
                    //compares the new and confirm passwords from text box
                if (!newpw.equals(confirmpw)) {
                    NavSuccessErrorDialog enterPassword=null;
                    String tempStr = NAV.getProperty("Navisphere.NAV0629");
                    JFrame frame = new JFrame();
                    String oldpwStr= NAV.getProperty("Navisphere.NAV1132");
                    String imagePath3 = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
                    String imagePath2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

                    enterPassword = new NavSuccessErrorDialog(frame, null, oldpwStr, imagePath3, imagePath2, tempStr, true);
                    NavMainApplet.desktop.add(enterPassword);
                }
                        //both the new passwords and the old password match
                if ((newpw).equals(confirmpw)&& (oldpw.equals(oldpwdata.trim()))) {
            int value = -1;
            JFrame popUpParent = new JFrame();
            StringBuffer msgBuffer = null;
            msgBuffer = new StringBuffer();
            msgBuffer.append(newPasswordStr);
            msgBuffer.append("\n");
            msgBuffer.append(userName+"\n");
            String tempStr = NAV.getProperty("Navisphere.NAV1620");
            String tempStr1 = NAV.getProperty("Navisphere.NAV0655");
            String yesStr = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
            String imagePath2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");

            // Only YES continues. No or closing the confirmation leaves the user record and file
            // untouched.
            value = JOptionPane.showConfirmDialog(this.frame, tempStr1, tempStr, JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
            int result = 0;
            if (value == JOptionPane.YES_OPTION) {
                // The password is set before saving because updateUser takes the whole record, not
                // just the new password.
                m_userData.setPassword(newpw);
                boolean modified = ParseUserXml.updateUser(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE17")),m_userData);
                String resultMsg;
                if (modified) {
                        //changing password in the connect time
                        NavMainApplet.navuserdata.setPassword(m_userData.getPassword());
                    resultMsg=m_userData.getUserId()+NAV.getProperty("Navisphere.NAV0714");
                } else {
                    // This reverts to the password read at the start of this click, so a failed
                    // save leaves the record's password as it was.
                    m_userData.setPassword(oldpwdata);
                    resultMsg=m_userData.getUserId()+NAV.getProperty("Navisphere.NAV0713");
                }
                    // The message is the user id followed by the localized success or failure
                    // text.
                    JOptionPane.showMessageDialog(this.frame, resultMsg);
                        }
         }

    }

    void btnCancel_actionPerformed(ActionEvent e) {
          // This disposes the hosting frame, which closes the whole window and not just this
          // panel.
          frame.dispose();
    }
}
