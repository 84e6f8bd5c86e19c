/*
 * Runs a four-step wizard inside an internal frame. The steps are welcome, storage system, session
 * type and result. The string strCard holds the current step, "1" to "4". The Next and Back
 * handlers move it by one, clear the content pane through the current Layouter, and lay out the
 * shared image panel, that step's panel and a newly built button strip. The first three step
 * panels are built once in the constructor and reused, so their contents survive moving back and
 * forth, while the result panel is built anew each time step 4 is entered. Cancel and Finish both
 * only dispose the frame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.popup.softwareoperations.NavInstallationResultPanel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NavSanCopyFrameWizard extends NavStandardInternalFrame {

    protected URL url;
    //	 Panel - Cards
    protected NavSanCopyWelcomePanel welcomePanel;
    protected NavSanStoragesystemPanel StoragesystemPanel;
    protected NavSessionTypePanel      sysTypePanel;

    protected NavInstallationResultPanel resultPanel;

    //	 Panel - Main container card
    protected JPanel pnlMain;
    protected JPanel pnlImage;
    protected JPanel pnlButton;
    protected JPanel pnlCenter;
    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;
    protected Font font;
    //	Card layout variables
    protected String strCard = "1";
    /**
     * Layouter bound to the content pane; each step change calls removeAllComponents on it before
     * the next step's components are added.
     */
    protected Layouter layout;
    protected String title;
    protected boolean result;
    NAVLanguage NAV = new NAVLanguage();

    protected NavTreeXmlDAO  m_navTreeXmlDAO      = null;
    /**
     * navTreeXmlDAO must not be null, since its alias name is appended to the title and it is
     * handed on to the welcome and result panels.
     */
    public NavSanCopyFrameWizard(String stitle, NavTreeXmlDAO navTreeXmlDAO) {

        m_navTreeXmlDAO = navTreeXmlDAO;
        this.setSize(600, 455);
        title = stitle;
        setTitle(stitle + navTreeXmlDAO.getAliasName());
        // Location of this class's own class file, used as the base when
        // CommonUtility.getBaseFilePath resolves the frame icon and step image paths.
        url = getClass().getResource("NavSanCopyFrameWizard.class");
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_window.gif")));
        this.setClosable(true);
        this.setVisible(true);

        // The step panels must exist before showWizard runs, because it places welcomePanel
        // straight away.
        welcomePanel = new NavSanCopyWelcomePanel(navTreeXmlDAO);
        StoragesystemPanel = new NavSanStoragesystemPanel();
        sysTypePanel = new NavSessionTypePanel();
        showWizard();
    }

    public void showWizard() {

        pnlImage = new JPanel();
        pnlButton = new JPanel();
        pnlCenter = new JPanel();
        pnlCenter = welcomePanel;
        pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_failoverStart.gif"))));

        // Step 1 layout; the Next and Back handlers repeat these three adds with the same
        // coordinates and change only the middle panel, so the image and the button strip stay in
        // place.
        layout = new Layouter(this.getContentPane());
        layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
        layout.add(welcomePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
        layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
    }

    /**
     * Builds a new strip and new button objects on every call, replacing the btnBack, btnNext,
     * btnFinish and btnCancel fields; a new strip starts with Back and Finish disabled and Next
     * enabled, which is why the step handlers set enabled states only after adding it.
     */
    public JPanel panelButton() {
        JPanel pnlButton = new JPanel();
        pnlButton.setBorder(BorderFactory.createEtchedBorder());
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);
        btnBack.setBorder(BorderFactory.createRaisedBevelBorder());
        btnBack.setEnabled(false);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);
        btnNext.setBorder(BorderFactory.createRaisedBevelBorder());
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(font);
        btnFinish.setBorder(BorderFactory.createRaisedBevelBorder());
        btnFinish.setEnabled(false);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        Layouter layoutButton = new Layouter(pnlButton);
        layoutButton.add(btnCancel, 840, 100, 990, 900, true, 0, 0, 0, 0, 0);
        layoutButton.add(btnFinish, 680, 100, 830, 900, true, 0, 0, 0, 0, 0);
        layoutButton.add(btnNext, 520, 100, 670, 900, true, 0, 0, 0, 0, 0);
        layoutButton.add(btnBack, 360, 100, 510, 900, true, 0, 0, 0, 0, 0);
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnNext_actionPerformed(e);
            }
        });
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnBack_actionPerformed(e);
            }
        });
        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnFinish_actionPerformed(e);
            }
        });
        return pnlButton;
    }

    /**
     * Advances one step; on step 4 no branch matches and nothing happens. Example: from "2" it
     * sets "3", shows sysTypePanel, and the new strip leaves Next enabled and Finish disabled.
     */
    public void btnNext_actionPerformed(ActionEvent e) {
        if (strCard.equals("1")) {
            strCard = "2";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(StoragesystemPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("2")) {
            strCard = "3";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(sysTypePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        }
        else if (strCard.equals("3")) {
            // Entering the last step builds a new result panel for the same tree node with false
            // as its second argument; Next is then disabled and Finish enabled, so the wizard can
            // only go back or close.
            strCard = "4";
            resultPanel = new NavInstallationResultPanel(m_navTreeXmlDAO,false);
            // Unlike the other branches, this one keeps the existing Layouter and reuses it after
            // clearing.
            layout.removeAllComponents();
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(resultPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        }
    }

    /**
     * Mirror of the Next handler, moving one step back; on step 1 no branch matches. Going back
     * from "2" disables Back again, since the welcome step is the first.
     */
    public void btnBack_actionPerformed(ActionEvent e) {
        if (strCard.equals("2")) {
            strCard = "1";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(welcomePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("3")) {
            strCard = "2";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(StoragesystemPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("4")) {
            // Returning from the result step shows the reused session-type panel; the result panel
            // leaves the layout and is rebuilt if Next is pressed again.
            strCard = "3";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(sysTypePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        }
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * Finish closes the frame exactly as Cancel does; no further work is done here.
     */
    void btnFinish_actionPerformed(ActionEvent e) {
        this.dispose();
    }
}
