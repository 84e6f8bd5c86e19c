/*
 * Shows the second step of a failover wizard as an internal frame on the applet's desktop. It has
 * an image on the left, a titled panel with a combo box filled from NavMainApplet.navTreeHostDAO
 * on the right, and a strip of Back, Next, Finish and Cancel buttons below. The constructor builds
 * everything through createFrame, which calls panel_label and panel_button and adds the frame to
 * applet.desktop, then sizes and shows the frame. actionPerformed handles all four buttons. Back
 * reopens NavFailoverStartWizard, and Next either enables Finish or shows an error dialog. Finish
 * and Cancel close the frame.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class NavFailoverHostWizard extends NavStandardInternalFrame implements ActionListener  {

    JButton btnBack;
    JButton btnNext;
    JButton btnFinish;
    JButton btnCancel;

    /**
     * Owner applet. Its desktop receives this frame and any error dialog, so it must be set before
     * createFrame runs.
     */
    NavMainApplet applet=null;
    /**
     * Location of this class file. CommonUtility.getBaseFilePath resolves every image path against
     * it, so it must be set before createFrame builds the left image.
     */
    URL url;
    NAVLanguage NAV = new NAVLanguage();
    JLabel lblTexttop;
    /**
     * Created in panel_label and read in actionPerformed on Next, so it exists before any button
     * can fire.
     */
    JComboBox cmbSite;

    public NavFailoverHostWizard(NavMainApplet applet) {
        try {
            this.applet = applet;
            NAV.initResources();
            url = this.getClass().getResource("NavFailoverHostWizard.class");
            // Create the interface using a Layouter
            createFrame();
            this.setSize(700, 455);
            this.setClosable(true);
            this.setTitle(NAV.getProperty("Navisphere.NAV1671"));
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_window.gif")));
            this.setVisible(true);
            this.setLocation(200, 50);

        } catch (Exception e) {
            // Any failure is only printed. If createFrame throws, the frame is not sized, given a
            // title or made visible.
            e.printStackTrace();
        }
    }

    //method creates frame and sets layer
    private void createFrame() throws Exception {
        JPanel mainPanel = new JPanel();
        JPanel tempPanel = new JPanel();
        tempPanel.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/nav_type.gif"))));

        Layouter mainPanel_Layouter = new Layouter(mainPanel);
        mainPanel_Layouter.add(tempPanel, 2,30,300,850, true, 0,
        0,0,0,0);
        mainPanel_Layouter.add(panel_label(), 320, 5, 999, 875, true, 0, 0, 0, 0, 0);
        mainPanel_Layouter.add(panel_button(), 1, 880, 999, 997, true, 0, 0, 0, 0, 0);

        this.getContentPane().add(mainPanel);
        // Joining applet.desktop here, before the constructor sets size and visibility, is what
        // places the frame inside the applet.
        applet.desktop.add(this);
    }

    //method creates the label panel
    public JPanel panel_label() {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1833"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));

         if (NAV.getProperty("Navisphere.FONT1").equalsIgnoreCase("Arial Unicode MS"))
          lblTexttop  =new JLabel(NAV.getProperty("Navisphere.NAV0419"));
        else
        lblTexttop =new JLabel(NAV.getProperty("Navisphere.NAV0419"));


        JLabel lblSite = new JLabel();
        Font fontname = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        String valueSite = NAV.getProperty("Navisphere.NAV0341");
        lblSite.setText(valueSite);
        lblSite.setFont(fontname);
        // The list holds the children of the first child's first child in navTreeHostDAO. The
        // count check guards getChildAt(0). With no such child, or when that node has no children,
        // the box is empty, so getSelectedItem returns null and Next shows the error dialog. If
        // the node has three children, the box offers those three node objects.
        if (NavMainApplet.navTreeHostDAO.getFirstChild().getChildCount() > 0)
            cmbSite = new JComboBox(new Vector(Collections.list(NavMainApplet.navTreeHostDAO.getFirstChild().getChildAt(0).children())));
        else
            cmbSite = new JComboBox();

        String valueLun = NAV.getProperty("Navisphere.NAV0582");
        JLabel lblLun = new JLabel();
        lblLun.setText(valueLun);

        lblTexttop.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        lblLun.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

        Layouter mainPanel_Layouter = new Layouter(mainPanel);
        mainPanel_Layouter.add(lblTexttop, 20, 120, 900, 180, true, 0, 0, 0, 0, 0);
        mainPanel_Layouter.add(lblSite, 230, 260, 400, 590, true, 0, 0, 0, 0, 0);
        mainPanel_Layouter.add(cmbSite, 350, 390, 700, 450, true, 0, 0, 0, 0, 0);
        mainPanel_Layouter.add(lblLun, 20, 800, 950, 980, true, 0, 0, 0, 0, 0);

        return mainPanel;
    }

    //method creates the button panel
    public JPanel panel_button() {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        JPanel bttnPanel = new JPanel();
        bttnPanel.setLayout(new BoxLayout(bttnPanel, BoxLayout.X_AXIS));
        // The 210-pixel strut is the fixed gap before the first button, which pushes the button
        // row to the right.
        bttnPanel.add(Box.createHorizontalStrut(210));
        Font fontname = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        bttnPanel.add(btnBack = new JButton(NAV.getProperty("Navisphere.NAV0006")));
        btnBack.setFont(fontname);
        bttnPanel.add(Box.createHorizontalStrut(4));
        bttnPanel.add(btnNext = new JButton(NAV.getProperty("Navisphere.NAV0050")));
        btnNext.setFont(fontname);
        bttnPanel.add(Box.createHorizontalStrut(4));
        bttnPanel.add(btnFinish = new JButton(NAV.getProperty("Navisphere.NAV0037")));
        btnFinish.setFont(fontname);
        bttnPanel.add(Box.createHorizontalStrut(4));
        bttnPanel.add(btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020")));
        btnCancel.setFont(fontname);
        bttnPanel.add(Box.createHorizontalStrut(1));
        // BoxLayout honours maximum sizes, so fixing preferred, minimum and maximum keeps each
        // button at exactly its size. Back and Next are 83 wide, Finish is 75, Cancel is 95, and
        // all are 30 high.
        btnBack.setPreferredSize(new Dimension(83, 30));
        btnBack.setMinimumSize(new Dimension(83, 30));
        btnBack.setMaximumSize(new Dimension(83, 30));
        btnNext.setPreferredSize(new Dimension(83, 30));
        btnNext.setMinimumSize(new Dimension(83, 30));
        btnNext.setMaximumSize(new Dimension(83, 30));
        btnFinish.setPreferredSize(new Dimension(75, 30));
        btnFinish.setMinimumSize(new Dimension(75, 30));
        btnFinish.setMaximumSize(new Dimension(75, 30));
        // Finish starts disabled; Next enables it once a host is selected.
        btnFinish.setEnabled(false);
        btnCancel.setPreferredSize(new Dimension(95, 30));
        btnCancel.setMinimumSize(new Dimension(95, 30));
        btnCancel.setMaximumSize(new Dimension(95, 30));

        // actionPerformed dispatches on these command strings, so renaming one here means changing
        // the matching equals test.
        btnBack.setActionCommand("Back");
        btnNext.setActionCommand("Next");
        btnFinish.setActionCommand("Finish");
        btnCancel.setActionCommand("Cancel");

        btnNext.addActionListener(this);
        btnBack.addActionListener(this);
        btnFinish.addActionListener(this);
        btnCancel.addActionListener(this);

        mainPanel.add(bttnPanel);
        return mainPanel;

    }

    //action performed for the buttons
    public void actionPerformed(ActionEvent ae) {
        // Each command string matches only one branch, so a click runs at most one of these
        // blocks.
        if (ae.getActionCommand().equals("Back")) {
            // Back closes this frame and builds a new first-step frame. The combo box choice is
            // not passed on.
            dispose();
            new NavFailoverStartWizard(applet);
        }
        // A combo box built from a non-empty Vector has its first item selected already, so Next
        // enables Finish at once unless the list is empty. Nothing here disables Finish again.
        if (ae.getActionCommand().equals("Next") && cmbSite.getSelectedItem() != null) {
            btnFinish.setEnabled(true);
        } else if (ae.getActionCommand().equals("Next")) {
            // Next does not open another step. Without a host it shows a NavSuccessErrorDialog on
            // the desktop, with a new JFrame as owner; that JFrame is never made visible.
            JFrame aframe = new JFrame();

            String gettitleStr = NAV.getProperty("Navisphere.NAV0869");
            String getMsgStr = NAV.getProperty("Navisphere.NAV0665");
            String getfinalErrorImg = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
            String getfinalOkImg = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

            NavSuccessErrorDialog titledialog = new NavSuccessErrorDialog(aframe, (JPanel) null, getMsgStr, getfinalErrorImg, getfinalOkImg, gettitleStr, true);
            // The dialog is added to applet.desktop. This frame is not disposed, so it stays open
            // behind the dialog.
            applet.desktop.add(titledialog);
        }
        // Finish and Cancel both just close the frame. Nothing from cmbSite is read or applied.
        if (ae.getActionCommand().equals("Finish")) {
            dispose();
        }
        if (ae.getActionCommand().equals("Cancel")) {
              dispose();
        }
    }
}
