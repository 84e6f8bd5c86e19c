/*
 * Runs a step-by-step storage allocation wizard inside a Swing internal frame, tracking the
 * current step as the string strCard, "1" to "7". The constructor loads language resources,
 * creates the server and storage selection panels once, and builds the welcome card through
 * showWizard. Each Next, Back or Finish press clears the content pane's Layouter and builds a new
 * one holding the shared image panel, the panel for the step and a freshly built button strip. The
 * press then sets which buttons are enabled, partly from the flags on the server and storage
 * panels. Cancel may ask for confirmation, clears those flags and closes every desktop frame of
 * this exact class.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.softwareoperations.NavInstallWelcomePanel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

//  Declaration for RaidGroup Wizard
public class NavRaidGroupWizardPanel extends NavStandardInternalFrame {

	/**
	 * Location of this class's own .class resource; CommonUtility.getBaseFilePath resolves every
	 * image path in this file against it.
	 */
	protected URL url;
    protected JLabel lbl_msg;
    protected NavInstallWelcomePanel welcomePanel;
    protected NavSelectServerPanel selectServerPanel;
    protected NavSelectStorageSystemPanel selectStoragePanel;
    protected NavSelectRaidGrpPanel raidGroupPanel;
    protected NavLunsAllocatePanel lunsAllocatePanel;
    protected NavSummaryAllocatePanel summaryPanel;
    protected NavResultStorageAllocationPage resultPanel;

    protected JPanel pnlMain;
    protected JPanel pnlImage;
    protected JPanel pnlButton;
    protected JPanel pnlCenter;
    protected JButton btnBack;
    /**
     * Static, so one field is shared by all wizard instances; each panelButton call replaces it,
     * so with two wizards open it refers to the Next button built most recently.
     */
    protected static JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;
    protected JPanel emptypnl;
    protected Font font;
    /**
     * Current step: Next moves it one step forward and Back one step back. "7", the result card,
     * is reached from "6" by Next or Finish, and neither navigation method has a branch for it.
     */
    protected String strCard= "1";
    protected Layouter layout;

    protected String title;
    /**
     * Overwritten in showWizard with the welcome message, so this initial value is never
     * displayed.
     */
    protected String str_msg = new String();
    protected boolean result;

    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;
    /**
     * Language resource lookup; the constructor calls initResources on it before any getProperty,
     * including the lookup of the font name.
     */
    NAVLanguage NAV = new NAVLanguage();

    /* variables which corresponds to the xml dao class */
    protected NavTreeXmlDAO m_navTreeXmlDAO =null;

    // To Create Frame for the RaidGroup
    public NavRaidGroupWizardPanel(String title) {
        // The frame is sized before showWizard lays out its components.
        this.setSize(600, 455);
        System.out.println("XXXXXXXXXXXXXXXX ::: "+this.getX()+"YYYYYYYYYYYYYYYY ::: "+this.getY());
        this.title = title;
        this.setTitle(title);
        System.out.println("THE TITLE IS SSSSSSSSS "+this.title);
        url = getClass().getResource("NavRaidGroupWizardPanel.class");
        NAV.initResources();
        // The font family comes from the language resources and is applied to all four wizard
        // buttons in panelButton.
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif")));
        setClosable(true);
        setVisible(true);
        // These two panels are built once and reused whenever their cards are shown, so their
        // selections and flags survive moving back and forth. The raid group, LUN, summary and
        // result panels are created anew when their cards are entered.
        selectServerPanel = new NavSelectServerPanel();
        selectStoragePanel = new NavSelectStorageSystemPanel();
        // Builds card "1", matching the initial value of strCard.
        showWizard();
    }

    /*
     * This code is to divide the wizard into 2 parts First part is the Picture
     * and second part is the information
     */
    public void showWizard() {


        // The image panel created here is reused on every card. The centre panel and the two
        // labels are reused when Back returns to card "1".
        pnlImage = new JPanel();
        pnlButton = new JPanel();
        pnlCenter = new JPanel();

        emptypnl = new JPanel();
        emptypnl.setBackground(Color.GRAY);
        emptypnl.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        emptypnl.setVisible(true);

        lbl_msg = new JLabel();
        // The welcome text is two resource strings joined with no separator, so any spacing
        // between them must be in the resources.
        str_msg = NAV.getProperty("Navisphere.NAV2328")
            + NAV.getProperty("Navisphere.NAV2329");
        lbl_msg.setText(str_msg);

        lbl_Line = new JLabel();
        lbl_Heading = new JLabel();
        // The label has no text; its one-pixel top matte border draws a grey rule under the
        // heading.
        lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2327"));
        pnlCenter.add(lbl_msg);

        pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,
                "images/metalun/nv_start1.gif"))));
        // Kept in a field so the navigation handlers can call removeAllComponents on it before
        // switching cards.
        layout = new Layouter(this.getContentPane());
        layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
        layout.add(lbl_Heading, 355, 20, 995, 70, true, 0, 0, 0, 0, 0);
        layout.add(lbl_Line, 355, 80, 995, 130, true, 0, 0, 0, 0, 0);
        layout.add(pnlCenter, 355, 150, 999, 900, true, 0, 0, 0, 0, 0);
        // panelButton creates new buttons on every call, so the button fields refer to this strip
        // from here on.
        layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);

    }

    /*
     *  This Code is to add different buttons like Back, Next, Finish and Cancel
     * and function of the buttons
     */
    public JPanel panelButton() {
        // Each call builds a new panel and four new buttons and reassigns the button fields. Any
        // setEnabled call has to come after the strip is rebuilt, or it would act on buttons that
        // are no longer shown.
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory
                .createEtchedBorder());

        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);
        btnBack.setMnemonic('B');
        btnBack.setBorder(BorderFactory.createRaisedBevelBorder());
        // Back starts disabled and Finish (below) does too, while Next and Cancel keep Swing's
        // default enabled state. Handlers that leave a button alone therefore get that default.
        btnBack.setEnabled(false);

        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);
        btnNext.setMnemonic('N');
        btnNext.setBorder(BorderFactory.createRaisedBevelBorder());

        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(font);
        btnFinish.setMnemonic('F');
        btnFinish.setBorder(BorderFactory.createRaisedBevelBorder());
        btnFinish.setEnabled(false);

        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnCancel.setMnemonic('C');
        btnCancel.setBorder(BorderFactory.createRaisedBevelBorder());

        Layouter layouter = new Layouter(panel);
        // The four buttons are placed right to left: Cancel, Finish, Next, Back.
        layouter.add(btnCancel, 840, 100, 990, 900, true, 0, 0, 0, 0, 0);
        layouter.add(btnFinish, 680, 100, 830, 900, true, 0, 0, 0, 0, 0);
        layouter.add(btnNext, 520, 100, 670, 900, true, 0, 0, 0, 0, 0);
        layouter.add(btnBack, 360, 100, 510, 900, true, 0, 0, 0, 0, 0);

        // Each listener only forwards the event to the matching handler method, so the navigation
        // logic stays in those methods.
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnNext_actionPerformed(ae);
            }
        });

        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnCancel_actionPerformed(ae);
            }
        });

        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnBack_actionPerformed(ae);
            }
        });
        btnFinish.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    btnFinish_actionPerformed(ae);
                }
            });
        return panel;
    }

    /*
     *  This code is for the functions for next button 
     *  This code is to enter into
     * particular card
     */
    public void btnNext_actionPerformed(ActionEvent ae) {

        // Each branch advances strCard first and then rebuilds the content pane for the new card,
        // always reusing the same placement for the image panel and the button strip.
        if (strCard.equals("1")) {
            System.out.println(" STRCARD VALUE1 ::  " + strCard);
            strCard="2";
            // The old layout is cleared and replaced, not reused, on every card change. The same
            // pattern appears in every branch of the three navigation handlers.
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(selectServerPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnFinish.setEnabled(false);
            
            // On the server card Next is enabled if rbtBtn2 is selected or the panel's flag is
            // set. For example, on a first visit with neither, Next is disabled and focus moves to
            // Cancel.
            if (selectServerPanel.rbtBtn2.isSelected()) {
                btnNext.setEnabled(true);
            } else if (selectServerPanel.flag) {
                System.out.println("Check the status " + selectServerPanel.flag);
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
                btnCancel.requestFocus(true);
            }
            // Repaint and validate make the content pane show the newly added components.
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("2")) {
            System.out.println(" STRCARD VALUE2 ::  " + strCard);
            strCard="3";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(selectStoragePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);

            // On the storage card Next depends only on flagstorage. When it is false, Next is
            // disabled and Cancel gets focus.
            if (selectStoragePanel.flagstorage) {
                System.out.println("Check the storage status " + selectStoragePanel.flagstorage);
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
                btnCancel.requestFocus(true);
            }

            btnFinish.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("3")) {
            System.out.println(" STRCARD VALUE3 ::  " + strCard);
            strCard = "4";
            System.out.println(" IN IF IIIIII");
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            // A new raid group panel replaces any earlier one, discarding what was entered there.
            // Nothing in this class enables Next while on card "4", so from here only Back and
            // Cancel act.
            raidGroupPanel = new NavSelectRaidGrpPanel();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(raidGroupPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(false);
            btnCancel.requestFocus(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();

        } else if (strCard.equals("4") ){
            System.out.println(" STRCARD VALUE3 ::  " + strCard);
            strCard="5";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            // Next is not touched in this branch, so it keeps the default enabled state of the
            // newly built button.
            lunsAllocatePanel = new NavLunsAllocatePanel();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(lunsAllocatePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnFinish.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("5")) {
            System.out.println(" STRCARD VALUE3 ::  " + strCard);
            strCard="6";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            // The summary card is the only card where Finish is enabled and Next disabled, which
            // makes Finish the way forward.
            summaryPanel = new NavSummaryAllocatePanel();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(summaryPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(true);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("6")) {
            System.out.println(" STRCARD VALUE3 ::  " + strCard);
            strCard="7";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            // Matches the card "6" branch of btnFinish_actionPerformed in layout and button
            // states, but does not update the tree.
            resultPanel = new NavResultStorageAllocationPage();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(resultPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(false);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(true);
            // With Back, Next and Cancel disabled, only Finish is left. Pressed on card "7", it
            // reaches the else branch of btnFinish_actionPerformed and disposes the frame.
            btnCancel.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        }
    }

    /*
     * This function is for functionality of the back button:
     * it returns to the previous card
     */
    public void btnBack_actionPerformed(ActionEvent ae) {

        // Returning to card "1" re-adds the heading, rule and centre panel built in showWizard
        // instead of building new ones.
        if (strCard.equals("2")) {
            strCard="1";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(lbl_Heading, 355, 20, 995, 70, true, 0, 0, 0, 0, 0);
            layout.add(lbl_Line, 355, 80, 995, 130, true, 0, 0, 0, 0, 0);
            layout.add(pnlCenter, 355, 150, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(false);
            btnFinish.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();

        } else if (strCard.equals("3")) {
            strCard="2";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(selectServerPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnFinish.setEnabled(false);

            // Applies the same rule as when the server card is entered through Next, but without
            // moving focus to Cancel.
            if (selectServerPanel.rbtBtn2.isSelected()) {
                btnNext.setEnabled(true);
            } else if (selectServerPanel.flag) {
                System.out.println("Check the status " + selectServerPanel.flag);
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }

            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("4")) {
            strCard="3";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(selectStoragePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);

            // Same flagstorage rule as on the forward path.
            if (selectStoragePanel.flagstorage) {
                System.out.println("Check the storage status " + selectStoragePanel.flagstorage);
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }

            btnFinish.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("5")) {
            strCard="4";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            // Going back to card "4" also builds a new raid group panel, so earlier input on that
            // card is not kept. Next is disabled here as it is on the forward path.
            raidGroupPanel = new NavSelectRaidGrpPanel();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(raidGroupPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnFinish.setEnabled(false);
            btnNext.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        } else if (strCard.equals("6")) {
            strCard="5";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            // Reuses the LUN panel created on the forward visit to card "5", so its contents are
            // kept. Next keeps its default enabled state.
            layout.add(lunsAllocatePanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(true);
            btnFinish.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
        }
    }

    /*
     *  This code is fired when the Cancel button is pressed: it resets the
     * selection flags and closes the wizard
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        // Only card "4" asks for confirmation. On every other card Cancel closes the wizard
        // immediately.
        if (strCard.equals("4")) {
            System.out.println("Jordan cancel action in strcard 4");
            // A new, hidden JFrame serves only as the owner argument for the confirmation dialog.
            JFrame frame = new JFrame();
            String message = "Do you really want to cancel the Storage Allocation Wizard? \n"
                + "Any RAID Groups you have created in this wizard will not be \ndestroyed as a result of canceling \n\n"
                + "Select \"Yes\" to cancel the wizard."
                + "Select \"No\" to continue \n"
                + "working in the wizard";
            String title = "Confirm: Storage Allocation Wizard";
            String titleImageURL = CommonUtility.getBaseFilePath(url,
                    "/images/tree/nv_window.gif");
            String msgImageURL = CommonUtility.getBaseFilePath(url,
                    "/images/general/nv_question.gif");
            JPanel parentPanel;
            NavPopConfirmDialog dlg;
            // The cast requires the content pane to be a JPanel, or a ClassCastException is
            // thrown.
            parentPanel = (JPanel) this.getContentPane();
            dlg = new NavPopConfirmDialog(frame, parentPanel, title,
                    titleImageURL, msgImageURL, message, "");
            dlg.setSize(new Dimension(360, 200));
            // The dialog is modal: add returns once Yes or No is pressed, and only Yes sets
            // m_bConfirm.
            NavMainApplet.desktop.add(dlg);
            if (!NavPopConfirmDialog.m_bConfirm) {
                return;
            }
            // m_bConfirm is static, so it is set back to false after a Yes. The next confirmation
            // dialog then starts from No.
            NavPopConfirmDialog.m_bConfirm = false;
        }

        // Clears the two flags that decide whether Next is enabled on the server and storage
        // cards.
        selectServerPanel.flag = false;
        selectStoragePanel.flagstorage = false;

        JInternalFrame framearray = null;
        // Scans every internal frame on the desktop and matches by exact class name, so subclasses
        // are not matched. Every open instance of this wizard is disposed and removed, not only
        // the one whose Cancel was pressed.
        JInternalFrame[] getFrameList = NavMainApplet.desktop.getAllFrames();

        for (int j = 0; j < getFrameList.length; j++) {
            if (getFrameList[j].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavRaidGroupWizardPanel")) {
                framearray = getFrameList[j];

                if (framearray instanceof NavStandardInternalFrame) {
                    ((NavStandardInternalFrame) framearray).dispose();
                }

                // Each removal is followed by revalidate and repaint so the desktop drops the
                // closed frame.
                NavMainApplet.desktop.remove(getFrameList[j]);
                NavMainApplet.desktop.revalidate();
                NavMainApplet.desktop.repaint();
                NavMainApplet.desktop.transferFocus();
            }
        }
        NavMainApplet.desktop.transferFocus();
        NavMainApplet.desktop.setFocusable(true);
        // Disposes this frame as well, which covers the case where it was not found on the
        // desktop.
        dispose();
    }

    /*
     *  On the summary card this shows the result page and updates the tree,
     * otherwise it just closes the wizard
     */
    void btnFinish_actionPerformed(ActionEvent e) {
        // Only on the summary card does Finish show the result page and update the tree. On any
        // other card, including the result card "7", Finish just disposes the frame.
        if (strCard.equals("6")) {
            System.out.println(" STRCARD VALUE3 ::  "+strCard);
            strCard="7";
            layout.removeAllComponents();
            layout = new Layouter(this.getContentPane());
            resultPanel = new NavResultStorageAllocationPage();
            layout.add(pnlImage, 10, 20, 350, 880, true, 0, 0, 0, 0, 0);
            layout.add(resultPanel, 355, 30, 999, 900, true, 0, 0, 0, 0, 0);
            layout.add(panelButton(), 10, 905, 990, 990, true, 0, 0, 0, 0, 0);
            btnBack.setEnabled(false);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(true);
            btnCancel.setEnabled(false);
            this.getContentPane().repaint();
            this.getContentPane().validate();
            // Runtime.exec throws IOException when the command cannot be started. The catch only
            // prints the stack trace, so the flag reset and tree update below still run.
            try {
                Runtime.getRuntime().exec("cls");
                Runtime.getRuntime().freeMemory();
                System.out.println("Came inside the ConSole Free Memory");
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // Clears the same selection flags that Cancel clears before it closes the frame.
            selectServerPanel.flag = false;
            selectStoragePanel.flagstorage = false;
            // A second result page instance, separate from the one added to the layout above, is
            // the one used for the tree update.
            resultPanel = new NavResultStorageAllocationPage();
            resultPanel.updateTree();
            // The storage group is added to the tree only when rbtBtn1 was selected on the server
            // card. With rbtBtn2 selected, only updateTree runs.
            if (selectServerPanel.rbtBtn1.isSelected()) {
                resultPanel.addStorageGroupToTree();
            }
        } else {
            dispose();
        }
    }
}
