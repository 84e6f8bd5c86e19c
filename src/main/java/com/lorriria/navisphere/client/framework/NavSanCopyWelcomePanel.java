/*
 * Shows the wizard's first step. It is a panel with an etched, titled border whose title and font
 * come from the language resources, plus one label holding a fixed HTML introduction that lists
 * the wizard's steps. The constructor loads the resources first and then builds the contents
 * through getWelcomeMsg.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class NavSanCopyWelcomePanel extends JPanel {

    protected JLabel lblWelcome;
    protected Font font;
    String strMessage;
    protected NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
    NAVLanguage NAV = new NAVLanguage();

    public NavSanCopyWelcomePanel(NavTreeXmlDAO navTreeXmlDAO) {
        m_selectedNavTreeXmlDAO = navTreeXmlDAO;
        strMessage = "";
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        getWelcomeMsg();
    }

    /**
     * Called from the constructor after NAV.initResources, because the border title and its font
     * are read from the loaded properties.
     */
    public void getWelcomeMsg() {
        this.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV2143"), TitledBorder.DEFAULT_JUSTIFICATION,
                                        TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11)));
        lblWelcome = new JLabel();
        // The text is HTML so the JLabel honours the line breaks; unlike the border title, it is
        // not read from the language resources.
        lblWelcome.setText("<HTML>The SAN Copy Create Session Wizard helps you to create SAN Copy sessions.<br><br><br>The wizard steps are :<br><br>1.&nbsp;Select SAN Copy storage system<br>2.&nbsp;Select storage sources<br>3.&nbsp;Select storage destinations for each storage sources.<br>4.&nbsp;Edit default session names and throttle values for each session. one sesssion will be created for each &nbsp;storage source.<br>5.&nbsp;Review the session information.<br><br><br><br>Please click Next to continue<br>.</HTML>");
        lblWelcome.setFont(font);
        Layouter lm = new Layouter(this);
        lm.add(lblWelcome, 50, 0, 990, 990, true, 0, 0, 0, 0, 0);
    }

}
