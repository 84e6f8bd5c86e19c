/*
 * Runs a four-step installation wizard in an internal frame: welcome, upgrade, software selection
 * and a result page. strCard records the current step as "1" to "4". Next and Back clear the
 * content pane through the current Layouter and re-add the image panel, that step's panel and a
 * freshly built button panel. Because panelButton creates new buttons each time, each step must
 * set the button enable states after rebuilding. Moving from step 3 to 4 reads the selection table
 * and chooses a success or failure result page by file extension. Cancel and Finish both close the
 * frame.
 */
package com.lorriria.navisphere.client.framework.popup.softwareoperations;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provides Software Installation Dialog frame.
 **/
public class NavSoftwareInstallationFrame extends NavStandardInternalFrame {

    protected URL url;
    protected NavInstallWelcomePanel welcomePanel;
    protected NavInstallUpgradePanel upgradePanel;
    protected NavSoftwareSelectionPanel softwarePanel;
    protected NavInstallationResultPanel resultPanel;
    protected JPanel pnlMain, pnlImage, pnlButton, pnlCenter;
    protected JButton btnBack, btnNext, btnFinish, btnCancel;
    protected Font font;
    /**
     * Only the values "1" to "4" are ever compared; any other value makes Next and Back do
     * nothing.
     */
    protected String strCard = "1";
    /**
     * This holds the Layouter currently in use, so its removeAllComponents clears the page before
     * each rebuild.
     */
    protected Layouter layout;
    protected String title;
    protected boolean result;
    NAVLanguage NAV = new NAVLanguage();
    protected NavTreeXmlDAO m_navTreeXmlDAO = null;


    /**
     * The DAO must be non-null, since its name is read for the title and the welcome panel uses it
     * too.
     */
    public NavSoftwareInstallationFrame(String title, NavTreeXmlDAO navTreeXmlDAO) {
        m_navTreeXmlDAO = navTreeXmlDAO;
        setSize(600, 455);
        this.title = title;
        // The title field keeps the plain title, while the frame title also shows the DAO name.
        setTitle(title + m_navTreeXmlDAO.getName());
        url = getClass().getResource("NavSoftwareInstallationFrame.class");
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_window.gif")));
        setClosable(true);
        setVisible(true);
        // These three panels are built once and reused, so what the user entered survives moving
        // Back and Next; the result panel is built fresh at step 4.
        welcomePanel = new NavInstallWelcomePanel(m_navTreeXmlDAO);
        upgradePanel = new NavInstallUpgradePanel();
        softwarePanel = new NavSoftwareSelectionPanel();
        showWizard();
    }

    /**
     * Method to get the Panel with the Wizard.
     */
    public void showWizard() {
        pnlImage = new JPanel();
        pnlButton = new JPanel();
        pnlCenter = new JPanel();
        pnlCenter = welcomePanel;
        pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_failoverStart.gif"))));
        layout = new Layouter(getContentPane());
        layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
        // The wizard opens on the welcome panel, with the same image and button placement that
        // every later step repeats.
        layout.add(welcomePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
        layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
    }

    /**
     * Method to get the the buttons of the Wizard.
     * @return javax.swing.JPanel
     */
    public JPanel panelButton() {
        // The local pnlButton shadows the field. Each call builds new buttons and listeners and
        // reassigns btnBack, btnNext, btnFinish and btnCancel, so those fields always refer to the
        // buttons shown. Back and Finish start disabled.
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
        Layouter layout = new Layouter(pnlButton);
        layout.add(btnCancel, 840, 100, 990, 900, true, 0, 0, 0, 0, 0);
        layout.add(btnFinish, 680, 100, 830, 900, true, 0, 0, 0, 0, 0);
        layout.add(btnNext, 520, 100, 670, 900, true, 0, 0, 0, 0, 0);
        layout.add(btnBack, 360, 100, 510, 900, true, 0, 0, 0, 0, 0);
        btnNext.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        btnNext_actionPerformed(ae);
                    }
                }
        );
        btnCancel.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        btnCancel_actionPerformed(ae);
                    }
                }
        );
        btnBack.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        btnBack_actionPerformed(ae);
                    }
                }
        );
        btnFinish.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        btnFinish_actionPerformed(ae);
                    }
                }
        );
        return pnlButton;
    }

    /**
     * Method to perform the next button operation.
     * @param ae java.awt.event.ActionEvent
     */
    public void btnNext_actionPerformed(ActionEvent ae) {
        // Next moves "1" to "2" (upgrade), "2" to "3" (selection) and "3" to "4" (result). On "4"
        // it does nothing, and its button is disabled there.
        if (strCard.equals("1")) {
            strCard = "2";
            // The old components are removed before a new Layouter is made over the same content
            // pane, so panels from the previous step do not remain.
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(upgradePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            // The new button panel starts with Back disabled, so it has to be enabled again after
            // each rebuild.
            btnBack.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();
        } else if (strCard.equals("2")) {
            strCard = "3";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(softwarePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();
        } else if (strCard.equals("3")) {
            // strCard becomes "4" before the table is read, so both the row path and the empty
            // path end on the result page.
            strCard = "4";
            Vector l_vecTableData = softwarePanel.getTableDataVector();
            System.out.println(" l_vecTableData" + l_vecTableData);
            if (l_vecTableData != null && l_vecTableData.size() > 0) {
                for (int i = 0; i < l_vecTableData.size(); i++) {
                    // Each row must be a Vector whose first cell is a NavTableDAO; any other
                    // content makes this cast throw.
                    NavTableDAO l_tableDAO = (NavTableDAO) ((Vector) l_vecTableData.get(i)).get(0);
                    // endsWith is case-sensitive: "a.ndu" gives the flag false, the success page,
                    // while "a.NDU" or "a.bin" gives true, the failure page.
                    String l_strFileName = l_tableDAO.getDisplayString();
                    System.out.println("l_strFileName " + l_strFileName);
                        // Each row rebuilds the result page, the failure page unless the file is a
                        // .lst or .ndu bundle, so with several rows the page for the last one stays.
                        resultPanel = new NavInstallationResultPanel(m_navTreeXmlDAO, !(l_strFileName.endsWith(".lst")) && !(l_strFileName.endsWith(".ndu")));
                        System.out.println(" IN IF IIIIII");
                        layout.removeAllComponents();
                        // Unlike steps 1 to 3, this step reuses the same Layouter after
                        // removeAllComponents instead of creating a new one.
                        layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
                        layout.add(resultPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
                        layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
                        btnBack.setEnabled(true);
                        // On the result page Next is disabled and Finish enabled, so the wizard
                        // can only close or go Back.
                        btnNext.setEnabled(false);
                        btnFinish.setEnabled(true);
                        getContentPane().repaint();
                        getContentPane().validate();
                }
            } else {
                // A null or empty table shows the failure page.
                resultPanel = new NavInstallationResultPanel(m_navTreeXmlDAO, true);
                layout.removeAllComponents();
                layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
                layout.add(resultPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
                layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
                btnBack.setEnabled(true);
                btnNext.setEnabled(false);
                btnFinish.setEnabled(true);
                getContentPane().repaint();
                getContentPane().validate();
            }
        }
    }

    /**
     * Method to perform the back button operation.
     * @param ae java.awt.event.ActionEvent
     */
    public void btnBack_actionPerformed(ActionEvent ae) {
        // Back moves "2" to "1", "3" to "2" and "4" to "3"; on "1" it does nothing.
        if (strCard.equals("2")) {
            strCard = "1";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(welcomePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            // On the welcome page Back is disabled again, while Next keeps its default enabled
            // state and Finish its default disabled state.
            btnBack.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        } else if (strCard.equals("3")) {
            strCard = "2";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(upgradePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();
        } else if (strCard.equals("4")) {
            strCard = "3";
            layout.removeAllComponents();
            // Returning from the result page shows the kept selection panel, and the new buttons
            // have Next enabled and Finish disabled, so Next rebuilds the result.
            layout = new Layouter(getContentPane());
            layout.add(pnlImage, 10, 70, 350, 820, true, 0, 0, 0, 0, 0);
            layout.add(softwarePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();
        }
    }

    /**
     * Cancel and Finish both only dispose the frame; neither one runs any other action.
     */
    void btnCancel_actionPerformed(ActionEvent ae) {
        dispose();
    }

    void btnFinish_actionPerformed(ActionEvent ae) {
        dispose();
    }
}
