/*
 * A modal confirmation dialog that shows a message in a read-only, wrapping text area, a second
 * line of text in a label, and Yes and No buttons, all placed at fixed pixel bounds in a
 * null-layout panel. The constructor stores the caller's panel, internal frame and parent panel,
 * then jbInit builds and places the components. actionYes and actionNo choose what to do by the
 * runtime class name of the stored panel. For NavAddUserPanel, Yes closes this dialog and the
 * add-user frame, saves the user and asks the parent panel to show a success dialog. For
 * NavChangePasswordPanel, Yes hides the frame and this dialog, and No hides only the dialog.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class NavChangePasswordConfirm extends JDialog {

    //---DataMembers-----------------------------------------------------------------------------

    URL url = null;

    Border border1;

    JButton jButton1 = new JButton();

    Border border2;

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    JFrame frame = null;

    String titleURL = "";

    String innerImageURL = "";

    String text1 = "";

    String text2 = "";

    /**
     * Caller's panel. Its runtime class name selects what Yes and No do, and its on-screen
     * position sets where the dialog opens, so it must already be showing when the constructor
     * runs.
     */
    JPanel panel = null;

    /**
     * Closed or hidden by Yes after a cast to NavAddUserFrame or NavChangePasswordFrame, so its
     * real type must match the panel's class.
     */
    JInternalFrame iFrame;

    JPanel jCompoentPanel = new JPanel();

    JLabel jInnerImageLabel = new JLabel();

    JLabel jText2Label = new JLabel();

    JButton jYesButton = new JButton();

    JButton jNoButton = new JButton();

    Border border3;

    JTextArea jTextArea = new JTextArea();

    Border border4;

    JScrollPane jTextAreaScrollPane = new JScrollPane();

    Border border5;

    /**
     * Read only by Yes for an add-user panel, where it is cast to NavUserManagementPanel to show
     * the success dialog.
     */
    JPanel parentPanel;

    NAVLanguage NAV = new NAVLanguage();

    //---Cstor-----------------------------------------------------------------------------------
    public NavChangePasswordConfirm(JFrame frame, JInternalFrame iFrame, JPanel panel, String title, String titleURL, String innerImageURL, String text1, String text2, JPanel parentPanel) {

        // The third argument, true, makes the dialog modal, so showing it blocks the caller until
        // Yes or No hides or disposes it.
        super(frame, title, true);

        try {
            NAV.initResources();

            this.panel = panel;

            this.iFrame = iFrame;

            this.parentPanel = parentPanel;

            this.text1 = text1;

            // text1 fills the scrollable area, and text2 fills the single label underneath it.
            jTextArea.setText(text1);

            this.text2 = text2;

            jText2Label.setText(this.text2);

            this.innerImageURL = innerImageURL;

            url = this.getClass().getResource("NavChangePasswordConfirm.class");

            // The icon from titleURL goes on the owner frame, not on this dialog.
            frame.setIconImage(new ImageIcon(titleURL).getImage());

            this.setSize(new Dimension(360, 200));

            // The top-left corner is placed at the calling panel's screen position instead of
            // being centred.
            setLocation(panel.getLocationOnScreen());

            this.setBackground(NavMainApplet.systemBGColor);

            this.setModal(true);

            // jbInit runs last because it reads innerImageURL and text1, which must already be
            // stored.
            jbInit();
        } catch (Exception e) {
        }
    }

    private void jbInit() throws Exception {

        border2 = BorderFactory.createLineBorder(Color.darkGray, 1);

        border3 = BorderFactory.createLineBorder(Color.gray, 1);

        border4 = BorderFactory.createEmptyBorder();

        border5 = new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(142, 142, 142));

        jCompoentPanel.setMinimumSize(new Dimension(380, 150));

        jCompoentPanel.setPreferredSize(new Dimension(380, 150));

        jCompoentPanel.setBounds(new Rectangle(3, 4, 390, 121));

        jCompoentPanel.setLayout(null);

        // There are three cases: no image with text1 starting with the localized NAV0824 text, no
        // image otherwise, or an image URL given. All three place the scroll pane at 10,7 sized
        // 330x105 and the label at y 108. Only the first and third set the dark line border and a
        // FONT2 11-point label.
        if ((innerImageURL == null && (text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))))) {
            jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 105));

            jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));

            jTextAreaScrollPane.setBorder(border2);

            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));

            jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));

            System.out.println("IMGAE STORAGE NULL");
        } else if (innerImageURL == null) {
            jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 105));

            jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));

            System.out.println("IMGAE  NULL");
        } else {
            jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 105));

            jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));

            jTextAreaScrollPane.setBorder(border2);

            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));

            jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));

            System.out.println("IMGAE NULL ELSE");
        }

        // This runs after the branches, so the label ends up with FONT4 at 12 point in every case.
        jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

        jText2Label.setForeground(Color.black);

        jYesButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

        jYesButton.setMnemonic('Y');

        jYesButton.setText(NAV.getProperty("Navisphere.NAV0527"));

        if ((innerImageURL == null && (text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))))) {
            // Yes sits at x 215 and No at x 280, both 60 wide at y 140, which leaves a 5-pixel gap
            // between them below the label.
            jYesButton.setBounds(new Rectangle(215, 140, 60, 26));
        } else if (innerImageURL == null) {
            jYesButton.setBounds(new Rectangle(215, 140, 60, 26));
        } else {
            jYesButton.setBounds(new Rectangle(215, 140, 60, 26));
        }

        // The button goes through jYesButton_actionPerformed to actionYes, so other code can also
        // call actionYes directly.
        jYesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jYesButton_actionPerformed(e);
            }
        });

        jNoButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

        jNoButton.setMnemonic('N');

        jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));

        if ((innerImageURL == null &&
                (text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))))) {
            jNoButton.setBounds(new Rectangle(280, 140, 60, 26));
        } else if (innerImageURL == null) {
            jNoButton.setBounds(new Rectangle(280, 140, 60, 26));
        } else {
            jNoButton.setBounds(new Rectangle(280, 140, 60, 26));
        }

        jNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jNoButton_actionPerformed(e);
            }
        });

        jTextArea.setLineWrap(true);

        jTextArea.setBorder(border4);

        jTextArea.setEditable(false);

        jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

        jTextAreaScrollPane.getViewport().setBackground(Color.white);

        // This is set after the branch borders, so the lowered etched border is the one the scroll
        // pane keeps.
        jTextAreaScrollPane.setBorder(border5);

        jCompoentPanel.add(jTextAreaScrollPane, null);

        jCompoentPanel.add(jText2Label, null);

        jCompoentPanel.add(jInnerImageLabel, null);

        jCompoentPanel.add(jNoButton, null);

        jCompoentPanel.add(jYesButton, null);

        jTextAreaScrollPane.getViewport().add(jTextArea, null);

        getContentPane().add(jCompoentPanel, null);

        // Horizontal scrolling is turned off because line wrap keeps the text within the 330-pixel
        // width, and long messages scroll vertically instead.
        jTextAreaScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        jTextAreaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        jTextAreaScrollPane.setAutoscrolls(false);

        // Each time the dialog is shown, the caret goes back to the start, so a long message opens
        // scrolled to its first line.
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                jTextArea.setCaretPosition(0);
            }
        });
    }

    void jYesButton_actionPerformed(ActionEvent e) {
        actionYes();
    }

    void jNoButton_actionPerformed(ActionEvent e) {
        actionNo();
    }

    /**
     * The match uses the exact runtime class name, ignoring case, so a subclass of either panel
     * matches neither branch. In that case Yes does nothing and the dialog stays open.
     */
    public void actionYes() {

        if (panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavAddUserPanel")) {

            // The dialog and the add-user frame are disposed before updateUser runs, so the
            // success dialog appears with both already closed.
            this.dispose();

            (((NavAddUserFrame) iFrame)).dispose();

            NavAddUserPanel addUserPanel = (NavAddUserPanel) panel;

            NavUserManagementPanel userManagementPanel = (NavUserManagementPanel) parentPanel;

            addUserPanel.updateUser();

            userManagementPanel.showSuccesDialog();
        }

        if (panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavChangePasswordPanel")) {

            (((NavChangePasswordFrame) iFrame)).setVisible(false);

            this.setVisible(false);
        }
    }

    /**
     * No only hides the dialog and leaves the frame open. For any other panel class, it does
     * nothing at all.
     */
    public void actionNo() {

        if (panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavAddUserPanel")) {
            this.setVisible(false);
        }

        if (panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavChangePasswordPanel")) {
            this.setVisible(false);
        }
    }

    void this_windowClosing(WindowEvent e) {
        actionNo();
    }
}
