/*
 * A modal dialog placed over the login panel at its screen position, showing a localized
 * login-error message beside an error image with an OK button. The constructor loads language
 * resources, sets the owner frame's icon and positions the dialog, then jbInit builds the layout
 * and hooks the listeners. Dismissing by OK or by closing the window re-enables the login panel's
 * Cancel, Help and OK buttons and hides the dialog. Only the OK path also sends focus to the
 * user-name field.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class    NavErrorDialogPanel extends JDialog
{
    public JPanel panel = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JButton button = new JButton();
    private JLabel label = new JLabel();
    private JLabel image = new JLabel();
    URL url=null;
    NAVLanguage NAV = new NAVLanguage();
	/**
	 * The login panel whose controls this dialog restores. It is set in the constructor and read
	 * by both dismissal paths, so it must not be null.
	 */
	NavLoginPanel loginPanel = null ;

    /**Constructor**/
    public NavErrorDialogPanel(JFrame frame, NavLoginPanel loginPanel)
    {
		// The title given here is replaced in jbInit by the localized NAV1133 text.
		super(frame, "Navisphere login screen", true);
        // Resources must be loaded before jbInit reads localized fonts and strings through
        // NAV.getProperty.
        NAV.initResources();
		url = getClass().getResource("NavErrorDialogPanel.class");
        // The icon goes on the owner frame, not on this dialog.
        frame.setIconImage(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")).getImage());
        this.loginPanel = loginPanel;
        setSize(new Dimension(380, 140));
        // getLocationOnScreen requires the login panel to be showing. If it is not, the
        // IllegalComponentStateException it throws is outside the try below and escapes the
        // constructor.
        this.setLocation(loginPanel.getLocationOnScreen());
        this.setBackground(NavMainApplet.systemBGColor);
		this.setModal(true);
        try
        {
   			url = getClass().getResource("NavErrorDialogPanel.class");
            // A failure while building the layout is only printed, so the dialog can still be
            // shown with whatever was added before the failure.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**Component initialization*/
    private void jbInit() throws Exception
    {
        Container contentPane;
        contentPane = getContentPane();
        panel.setBackground(SystemColor.activeCaptionBorder);
        panel.setMaximumSize(new Dimension(380, 140));
        panel.setMinimumSize(new Dimension(380, 140));
        panel.setPreferredSize(new Dimension(380, 140));
        panel.setToolTipText("");
        panel.setLayout(gridBagLayout1);
        this.setTitle(NAV.getProperty("Navisphere.NAV1133"));
        // Three listeners are registered, but only the window-closing one does any work. The
        // focus-lost and window-closed handlers are empty.
        addFocusListener(new java.awt.event.FocusAdapter()
                         {
            public void focusLost(FocusEvent e)
            {
                this_focusLost(e);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter()
                          {
            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        });
         addWindowListener(new java.awt.event.WindowAdapter()
                          {
            public void windowClosed(WindowEvent e)
            {
                this_windowClosed(e);
            }
        });


        button.setAlignmentX((float) 0.5);
        button.setText(NAV.getProperty("Navisphere.NAV0052"));
        button.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
        button.setMnemonic('O');

        button.addActionListener(new java.awt.event.ActionListener()
                                 {
            public void actionPerformed(ActionEvent e)
            {
                button_actionPerformed(e);
            }
        });
        label.setBackground(Color.white);
        label.setOpaque(true);
        label.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
        label.setText(NAV.getProperty("Navisphere.NAV0418"));
        label.setForeground(Color.black);
        label.setBorder(BorderFactory.createLineBorder(Color.black));
        label.setVerticalAlignment(SwingConstants.TOP);
        image.setOpaque(true);
        image.setToolTipText("");
        image.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/login/LoginError.gif")));
        image.setVerticalAlignment(SwingConstants.BOTTOM);
        // The message label sits in column 1, row 0, with internal padding 144 by 37 to enlarge
        // its white box. The image is in column 0, row 0, and the button spans column 1, rows 1 to
        // 2, anchored southeast.
        panel.add(label,
                  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 3, 0, 0), 144, 37));
        panel.add(image,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 3, 0, 0), 19, 12));
        panel.add(button,
                  new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0, GridBagConstraints.SOUTHEAST,
                                         GridBagConstraints.NONE,
                                         new Insets(3, 0, 0, 0), 6, 1));
        contentPane.add(panel);
     }

    /**
     * The buttons are re-enabled first, then focus goes to the login panel and then to its
     * user-name field. The dialog is hidden rather than disposed, so the same instance can be
     * shown again.
     */
    void button_actionPerformed(ActionEvent e)
    {
		loginPanel.jCancelButton.setEnabled(true);
		loginPanel.jHelpButton.setEnabled(true);
		loginPanel.jOKButton.setEnabled(true);
		loginPanel.setRequestFocusEnabled(true);
		loginPanel.requestFocus();
		loginPanel.jUseNameTextField.requestFocus();
		loginPanel.revalidate();
		this.setVisible(false);
    }

    void this_windowClosed(WindowEvent e)
    {

    }

    /**
     * This mirrors the OK path, but it does not request focus for the user-name field; it only
     * marks that field as able to take focus and moves focus on from the dialog.
     */
    void this_windowClosing(WindowEvent e)
    {
		loginPanel.jCancelButton.setEnabled(true);
		loginPanel.jHelpButton.setEnabled(true);
		loginPanel.jOKButton.setEnabled(true);
		loginPanel.setRequestFocusEnabled(true);
		this.transferFocus();
		loginPanel.jUseNameTextField.setRequestFocusEnabled(true);
        this.setVisible(false);
    }

    void this_focusLost(FocusEvent e)
    {
    }

}
