/*
 * Builds a welcome panel whose single bordered label combines resource strings with the name of
 * the given NavTreeXmlDAO. The constructor stores the DAO, loads the resources and creates the
 * font, then calls getWelcomeMsg. That method sets the titled border, composes the text and lays
 * out the label. The DAO must be non-null, since getName is called on it while the panel is
 * constructed.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Provides the NavInstallWelcomePanel class.
 */
public class NavInstallWelcomePanel extends JPanel {

    protected JLabel lblWelcome;
    protected Font font;
    protected NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
    NAVLanguage NAV = new NAVLanguage();
    /**
     * This holds the most recently composed message and is overwritten by each getWelcomeMsg call.
     */
    String strMessage = "";

    public NavInstallWelcomePanel(NavTreeXmlDAO navTreeXmlDAO) {
        m_selectedNavTreeXmlDAO = navTreeXmlDAO;
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // Despite its name, getWelcomeMsg returns nothing; it builds the label and lays it out on
        // this panel.
        getWelcomeMsg();
    }

    /**
     * Method to get the Welcome Message.
     */
    public void getWelcomeMsg() {
        setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV2143"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11)));
        lblWelcome = new JLabel();
        // The Unicode font adds an extra message part after the name.
        if (NAV.getProperty("Navisphere.FONT1").equalsIgnoreCase("Arial Unicode MS")) {
            // The match ignores case, so any casing of "Arial Unicode MS" gives NAV0595 + name +
            // NAV05951 + NAV2141; any other font gives the same text without NAV05951.
            strMessage = NAV.getProperty("Navisphere.NAV0595") + m_selectedNavTreeXmlDAO.getName() +
                    NAV.getProperty("Navisphere.NAV05951") + NAV.getProperty("Navisphere.NAV2141");
        } else {
            strMessage = NAV.getProperty("Navisphere.NAV0595") + m_selectedNavTreeXmlDAO.getName() +
                    NAV.getProperty("Navisphere.NAV2141");
        }
        lblWelcome.setText(strMessage);
        lblWelcome.setFont(font);
        // The black line border outlines the whole message label inside the titled panel border.
        lblWelcome.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        Layouter layout = new Layouter(this);
        layout.add(lblWelcome, 50, 0, 990, 990, true, 0, 0, 0, 0, 0);
    }
}
