/*
 * Builds the last wizard page, showing either a success layout or a failure layout depending on
 * the constructor flag. The constructor stores the DAO, loads the resources, creates the 11-point
 * font and resolves the URL of this class file. It then calls exactly one of getMessage or
 * getFailureMessage. Both layouts pass that URL with an image path to
 * CommonUtility.getBaseFilePath to load their icon. Both build new labels and a new Layouter over
 * this panel.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Provides the NavInstallationResultPanel class.
 */
public class NavInstallationResultPanel extends JPanel {

    protected JLabel lblImage;
    protected JLabel lblMessage;
    protected JLabel lblError;

    protected Font font;
    /**
     * This URL must be set before either layout method runs, because both pass it to
     * getBaseFilePath.
     */
    protected URL url;
    protected NavTreeXmlDAO m_navTreeXmlDAO = null;
    NAVLanguage NAV = new NAVLanguage();

    /**
     * Creates the panel showing the result of the installation;
     * bln selects the failure layout.
     **/
    public NavInstallationResultPanel(NavTreeXmlDAO navTreeXmlDAO, boolean bln) {
        m_navTreeXmlDAO = navTreeXmlDAO;
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // The class file of this panel is the base location from which the icon paths are
        // resolved.
        url = this.getClass().getResource("NavInstallationResultPanel.class");
        setBorder(BorderFactory.createEtchedBorder());
        // When bln is false, only the success title is shown. When it is true, NAV1260 heads the
        // NAV0563 text shown in a read-only text area.
        if (!bln) {
            getMessage();
        } else {
            getFailureMessage();
        }
    }

    /**
     * Success layout: a confirm icon beside a label showing NAV0580, then the DAO alias name and a
     * period.
     */
    public void getMessage() {
        lblImage = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/general/nv_confirm.gif")));
        // The <html> wrapper makes the JLabel render its text as HTML, so long text can wrap. Only
        // this layout reads the DAO, so a null DAO fails here but not on the failure page.
        String title = "<html>" + NAV.getProperty("Navisphere.NAV0580") + m_navTreeXmlDAO.getAliasName() + "." + "</html>";
        lblMessage = new JLabel(title);
        lblMessage.setFont(font);
        Layouter layout = new Layouter(this);
        layout.add(lblImage, 10, 40, 200, 130, true, 0, 0, 0, 0, 0);
        layout.add(lblMessage, 210, 40, 990, 130, true, 0, 0, 0, 0, 0);
    }

    /**
     * Failure layout: an error icon and an HTML title, with an error label and a read-only text
     * area of NAV0563 below them.
     */
    public void getFailureMessage() {
        // Smaller font used only for the error text area.
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 10);
        lblImage = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/popup/nv_error.gif")));
        String title = "<html>" + NAV.getProperty("Navisphere.NAV1260") + "</html>";
        String error = NAV.getProperty("Navisphere.NAV0726");
        lblError = new JLabel(error);
        // this.font is used because the local 10-point font declared above shadows the 11-point
        // field.
        lblError.setFont(this.font);
        // 12 rows by 50 columns is only the text area's size hint; the placement comes from the
        // Layouter call below.
        JTextArea txtErrorMsg = new JTextArea(12, 50);
        // The text area is read-only, so the user can select the message text but not change it.
        txtErrorMsg.setEditable(false);
        txtErrorMsg.setFont(font);
        txtErrorMsg.setBorder(BorderFactory.createLoweredBevelBorder());
        txtErrorMsg.append(NAV.getProperty("Navisphere.NAV0563"));
        lblMessage = new JLabel(title);
        lblMessage.setFont(this.font);
        Layouter layout = new Layouter(this);
        layout.add(lblImage, 10, 40, 200, 130, true, 0, 0, 0, 0, 0);
        layout.add(lblMessage, 210, 40, 990, 130, true, 0, 0, 0, 0, 0);
        layout.add(lblError, 60, 140, 990, 230, true, 0, 0, 0, 0, 0);
        layout.add(txtErrorMsg, 60, 250, 990, 990, true, 0, 0, 0, 0, 0);
    }
}
