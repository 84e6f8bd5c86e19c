/*
 * Shows the first step of the failover wizard as an internal frame on the applet's desktop. It
 * places an image and a titled text panel side by side, above a strip of Back, Next, Finish and
 * Cancel buttons. The constructor loads the language resources, builds the layout in createFrame
 * from nested BoxLayouts, adds the frame to applet.desktop, then sizes and shows it. In
 * actionPerformed, Next replaces this frame with NavFailoverHostWizard and Cancel closes it. Back
 * and Finish start disabled.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class NavFailoverStartWizard extends NavStandardInternalFrame implements ActionListener {

    JButton btnBack;
    JButton btnNext;
    JButton btnFinish;
    JButton btnCancel;

    /**
     * Must be set before createFrame, which adds this frame to applet.desktop. The same applet is
     * handed to the host step on Next.
     */
    NavMainApplet applet=null;
    URL url;
    NAVLanguage NAV = new NAVLanguage();

    public NavFailoverStartWizard(NavMainApplet applet) {
        try {
            // The class-file URL is the base that getBaseFilePath uses for the frame icon and for
            // the left image inside createFrame, so it is set before createFrame.
            url = this.getClass().getResource("NavFailoverStartWizard.class");
            this.applet = applet;
            NAV.initResources();
            // Create the interface
            createFrame();
            this.setSize(700, 455);
            this.setTitle(NAV.getProperty("Navisphere.NAV1671"));
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_window.gif")));
            this.setClosable(true);
            this.setVisible(true);
            this.setLocation(200, 50);
        } catch (Exception e) {
            // Any failure is only printed. If createFrame throws, the frame is never sized, given
            // a title or made visible.
            e.printStackTrace();
        }
    }

    //method creates frame and sets layer
    private void createFrame() throws Exception {

        JPanel mainPanel = new JPanel();
        // The image and text row is stacked above the button row.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(Box.createVerticalStrut(2));
        JPanel menuPanel = new JPanel();
        menuPanel.setLayout(new BoxLayout(menuPanel, BoxLayout.X_AXIS));
        // Horizontal struts give fixed gaps: 14 pixels before the image panel and 6 pixels between
        // the image and the text panel.
        menuPanel.add(Box.createHorizontalStrut(14));
        JPanel tempPanel1 = new JPanel();
        JPanel tempPanel2 = new JPanel();

        tempPanel1.setLayout(new BoxLayout(tempPanel1, BoxLayout.Y_AXIS));
        tempPanel1.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_failoverStart.gif"))));
        tempPanel1.setBorder(BorderFactory.createEtchedBorder());
        menuPanel.add(tempPanel1);
        menuPanel.add(Box.createHorizontalStrut(6));
        menuPanel.add(Box.createVerticalStrut(10));
        JPanel panel = new JPanel();
        tempPanel2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1849"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13)));
        tempPanel2.setLayout(new BoxLayout(tempPanel2, BoxLayout.Y_AXIS));

        String label1name = NAV.getProperty("Navisphere.NAV0594");
        // The 35-pixel strut puts space between the titled border's heading and the text label.
        tempPanel2.add(Box.createVerticalStrut(35));

        JLabel label1 = new JLabel();
        label1.setText(label1name);
        label1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        BorderLayout layoutmgr = new BorderLayout();
        panel.add(label1, BorderLayout.CENTER);
        tempPanel2.add(panel);

        menuPanel.add(tempPanel2);
        mainPanel.add(menuPanel);

        JPanel bttnPanel = new JPanel();
        bttnPanel.setBorder(BorderFactory.createEtchedBorder());

        bttnPanel.setLayout(new BoxLayout(bttnPanel, BoxLayout.Y_AXIS));

        bttnPanel.add(Box.createVerticalStrut(3));
        JPanel btnPanel1 = new JPanel();

        btnPanel1.setLayout(new BoxLayout(btnPanel1, BoxLayout.X_AXIS));
        // The 200-pixel lead-in shifts the buttons right. The button sizes below match those of
        // NavFailoverHostWizard: 83, 83, 75 and 95 wide, each 30 high.
        btnPanel1.add(Box.createHorizontalStrut(200));
        Font fontname = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        btnPanel1.add(btnBack = new JButton(NAV.getProperty("Navisphere.NAV0006")));
        btnBack.setFont(fontname);
        // Back starts disabled, and nothing in this class enables it.
        btnBack.setEnabled(false);
        btnPanel1.add(Box.createHorizontalStrut(4));
        btnPanel1.add(btnNext = new JButton(NAV.getProperty("Navisphere.NAV0050")));
        btnNext.setFont(fontname);
        btnPanel1.add(Box.createHorizontalStrut(4));
        btnPanel1.add(btnFinish = new JButton(NAV.getProperty("Navisphere.NAV0037")));
        btnFinish.setFont(fontname);
        btnPanel1.add(Box.createHorizontalStrut(4));
        btnPanel1.add(btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020")));
        btnCancel.setFont(fontname);
        btnPanel1.add(Box.createHorizontalStrut(4));

        // Preferred, minimum and maximum are all fixed, so BoxLayout keeps each button at this
        // exact size.
        btnBack.setPreferredSize(new Dimension(83, 30));
        btnBack.setMinimumSize(new Dimension(83, 30));
        btnBack.setMaximumSize(new Dimension(83, 30));
        btnNext.setPreferredSize(new Dimension(83, 30));
        btnNext.setMinimumSize(new Dimension(83, 30));
        btnNext.setMaximumSize(new Dimension(83, 30));
        btnFinish.setPreferredSize(new Dimension(75, 30));
        btnFinish.setMinimumSize(new Dimension(75, 30));
        btnFinish.setMaximumSize(new Dimension(75, 30));
        // Finish also stays disabled, and nothing in this class enables it.
        btnFinish.setEnabled(false);
        btnCancel.setPreferredSize(new Dimension(95, 30));
        btnCancel.setMinimumSize(new Dimension(95, 30));
        btnCancel.setMaximumSize(new Dimension(95, 30));

        // actionPerformed matches these strings exactly, so they must change together with its
        // equals tests.
        btnBack.setActionCommand("Back");
        btnNext.setActionCommand("Next");
        btnFinish.setActionCommand("Finish");
        btnCancel.setActionCommand("Cancel");

        btnNext.addActionListener(this);
        btnBack.addActionListener(this);
        btnFinish.addActionListener(this);
        btnCancel.addActionListener(this);
        bttnPanel.add(btnPanel1);
        bttnPanel.add(Box.createVerticalStrut(3));
        mainPanel.add(Box.createVerticalStrut(10));
        mainPanel.add(bttnPanel);
        getContentPane().add(mainPanel);
        // Adding to applet.desktop happens before the constructor calls setSize and setVisible, so
        // the frame is already inside the desktop when it first shows.
        applet.desktop.add(this);
    }

    //action performed for the buttons
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("Back")) {
        }
        // This frame is disposed before the host step is built. The host step opens at the same
        // 700 by 455 size and the same 200,50 position.
        if (ae.getActionCommand().equals("Next")) {
            dispose();
            new NavFailoverHostWizard(applet);

        }
        if (ae.getActionCommand().equals("Finish")) {

        }
        // Cancel only disposes the frame and does not open any other step.
        if (ae.getActionCommand().equals("Cancel")) {
           dispose();
        }
    }
}
