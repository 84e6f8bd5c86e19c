/*
 * Builds a titled panel with a description label, a text field, a label beside that field and a
 * caution label, all showing localized text from NAVLanguage. The constructor loads the resources,
 * creates the shared 11-point plain font and then lays out the components. That order matters
 * because layoutComponents and lblDesc both read the font field, which is still null until the
 * constructor sets it. Each call to layoutComponents builds new components and a new Layouter over
 * this panel.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Provides the NavInstallUpgradePanel class.
 */
public class NavInstallUpgradePanel extends JPanel {

    protected JLabel lblDescription;
    protected JTextField txtSeconds;
    protected JLabel lblSeconds;
    protected JLabel lblCaution;
    protected Font font;
    /**
     * Each panel keeps its own NAVLanguage, and initResources runs on it before any getProperty
     * call.
     */
    NAVLanguage NAV = new NAVLanguage();

    /**
     *Creates an instance of NavInstallUpgradePanel.
     */
    public NavInstallUpgradePanel() {
        NAV.initResources();
        // The font must be set before layoutComponents runs, because every setFont call there uses
        // this field.
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        layoutComponents();
    }

    /**
     * Method used to layout the labels and the text field of the panel.
     */
    public void layoutComponents() {
        // The border title gets its own Font object with the same family, style and size as the
        // font field.
        setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV2140"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11)));
        txtSeconds = new JTextField();
        txtSeconds.setFont(font);
        // The field starts with resource text rather than empty, and it stays in the protected
        // txtSeconds field.
        txtSeconds.setText(NAV.getProperty("Navisphere.NAV0933"));
        lblSeconds = new JLabel();
        lblSeconds.setText(NAV.getProperty("Navisphere.NAV0443"));
        lblSeconds.setFont(font);
        String strLabelCaution = NAV.getProperty("Navisphere.NAV0559");
        lblCaution = new JLabel();
        lblCaution.setText(strLabelCaution);
        lblCaution.setFont(font);
        Layouter layout = new Layouter(this);
        // lblDesc() builds a fresh label on every call, so lblDescription refers to the label
        // added here.
        layout.add(lblDesc(), 10, 105, 995, 600, true, 0, 0, 0, 0, 0);
        layout.add(txtSeconds, 10, 800, 300, 870, true, 0, 0, 0, 0, 0);
        layout.add(lblSeconds, 310, 800, 500, 870, true, 0, 0, 0, 0, 0);
        layout.add(lblCaution, 10, 880, 995, 995, true, 0, 0, 0, 0, 0);
    }

    /**
     * Method used to return the description label.
     * @return javax.swing.JLabel
     */
    public JLabel lblDesc() {
        // The field is overwritten on each call, so a second call leaves it pointing at a label
        // that is not the one laid out.
        lblDescription = new JLabel();
        lblDescription.setFont(font);
        String strLabelDesc = NAV.getProperty("Navisphere.NAV0560");
        lblDescription.setText(strLabelDesc);
        return lblDescription;
    }
}
