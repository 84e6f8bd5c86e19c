/*
 * Builds the middle page of the event-monitor wizard. The user edits a name that is pre-filled
 * from a localized property and picks one of two radio options, with the second preselected.
 * createFrame lays out the image, the titled form and the button row, adds the frame to the
 * applet's desktop, and then wires the buttons to actionPerformed. The constructor sizes, titles
 * and shows the frame. Back opens a new start page. Next opens the last page only when the name is
 * not empty; otherwise showErrorDialog puts a localized error on the same desktop and this page
 * stays open.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class NavEventMonitorTypewizard extends NavStandardInternalFrame implements ActionListener
{
    JButton btnBack;
    JButton btnNext;
    JButton btnFinish;
    JButton btnCancel;
	/**
	 * Next reads this field, and an empty value keeps the user on this page.
	 */
	public JTextField nameTextbox;
	/**
	 * Holds the image and the titled form side by side and sits directly in the content panel.
	 */
	public JPanel centerPanel;
    NavMainApplet applet = null;
      /**
       * Assigned in createFrame and used for the frame icon and the error dialog icons.
       */
      URL url;
    //Variable of type NavLanguage
    NAVLanguage NAV =  new NAVLanguage();

    /**
     * Constructor of this class
     */
    public NavEventMonitorTypewizard(NavMainApplet applet)
    {
        // An exception from loading strings or from createFrame skips sizing, title, icon and
        // visibility, and the error is only printed.
        try
        {
        	// call method NAVLanguage.initResources() to initialize the strings
	        NAV.initResources();
        	
            this.applet = applet;

            // Must precede the icon lookup because it sets url.
            createFrame();

            // Uses the same size and location as the start and last pages.
            this.setSize (635,495);
            this.setClosable(true);
			
			this.setTitle(NAV.getProperty("Navisphere.NAV1669"));
			
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_window.gif")));
			
            this.setVisible(true);
            this.setLocation(300,50);
            
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        }
        /**
        * Creates all the components of the wizard page.
        */
  private void createFrame () throws Exception
    {
       // This page's own class resource is the base for every image path, including those in
       // showErrorDialog.
       url = getClass().getResource("NavEventMonitorTypewizard.class");
       
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        contentPanel.add(Box.createVerticalStrut(2));


        centerPanel = new JPanel();
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.X_AXIS));

		centerPanel.add(Box.createHorizontalStrut(10));

		JPanel typePanel1 = new JPanel();
		typePanel1.setLayout(new BoxLayout(typePanel1, BoxLayout.Y_AXIS));
        
        JLabel picLabel = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/nav_type.gif")));
        typePanel1.add(picLabel);

		JPanel typePanel2 = new JPanel();

		typePanel2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
					NAV.getProperty("Navisphere.NAV1831"),TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12)));
		
		typePanel2.setLayout(new BoxLayout(typePanel2,BoxLayout.Y_AXIS));

		// Leaves a 15-pixel gap at the top inside the titled border.
		typePanel2.add(Box.createVerticalStrut(15));
		
		JPanel typePanel3=new JPanel();

		typePanel3.setLayout(new BoxLayout(typePanel3,BoxLayout.Y_AXIS));

		JPanel typePanel4=new JPanel();

		typePanel4.setLayout(new BoxLayout(typePanel4,BoxLayout.Y_AXIS));

		String msgType = NAV.getProperty("Navisphere.NAV0578");

		JLabel typeLabel = new JLabel();
		typeLabel.setText(msgType);
		typeLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		typePanel3.add(typeLabel);

		JLabel typeLabel1 = new JLabel(NAV.getProperty("Navisphere.NAV0523"));
		typeLabel1.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		nameTextbox = new JTextField();
		// Pre-filled with a localized default, so Next passes the empty check unless the user
		// clears the field.
		nameTextbox.setText(NAV.getProperty("Navisphere.NAV0388"));
		nameTextbox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		JRadioButton radioLocal = new JRadioButton(NAV.getProperty("Navisphere.NAV0894"));
		radioLocal.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		// Selected from the start. The ButtonGroup below lets only one of the two radios be
		// selected at a time.
		JRadioButton radioCM = new JRadioButton(NAV.getProperty("Navisphere.NAV0891"),true); 		
		radioCM.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		ButtonGroup typeGroup = new ButtonGroup();

		typeGroup.add(radioLocal);
		typeGroup.add(radioCM);

		typePanel4.add(typeLabel1);
		typePanel4.add(nameTextbox);

		typePanel4.add(Box.createVerticalStrut(10));
		typePanel4.add(radioLocal);
		typePanel4.add(radioCM);
		typePanel4.add(Box.createVerticalStrut(10));

		typePanel2.add(typePanel3);
		// Leaves a 40-pixel gap between the prompt and the name and radio block.
		typePanel2.add(Box.createVerticalStrut(40));
		typePanel2.add(typePanel4);   	

		centerPanel.add(typePanel1);
		centerPanel.add(Box.createHorizontalStrut(10));
		centerPanel.add(typePanel2);

		JPanel footerPanel = new JPanel();
		footerPanel.setBorder(BorderFactory.createEtchedBorder());
		footerPanel.setLayout(new BoxLayout(footerPanel,BoxLayout.Y_AXIS));

		footerPanel.add(Box.createVerticalStrut(5));

		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));

		// The 210-pixel strut shifts the buttons right.
		buttonPanel.add(Box.createHorizontalStrut(210));

		buttonPanel.add(btnBack=new JButton(NAV.getProperty("Navisphere.NAV0006")));

		buttonPanel.add(Box.createHorizontalStrut(4));

		buttonPanel.add(btnNext=new JButton(NAV.getProperty("Navisphere.NAV0050")));

		buttonPanel.add(Box.createHorizontalStrut(4));

		buttonPanel.add(btnFinish =new JButton(NAV.getProperty("Navisphere.NAV0037")));

		buttonPanel.add(Box.createHorizontalStrut(4)); 

		buttonPanel.add(btnCancel=new JButton(NAV.getProperty("Navisphere.NAV0020"))); 

		//---- settting the size,min size, max size and font

		btnBack.setPreferredSize(new Dimension(85,30));
		// Fixed sizes keep BoxLayout from resizing the buttons. Back and Next are 85 wide, Finish
		// is 75 and Cancel is 94.
		btnBack.setMinimumSize(new Dimension(85,30));  
		btnBack.setMaximumSize(new Dimension(85,30));
		btnBack.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));     

		btnNext.setPreferredSize(new Dimension(85,30));
		btnNext.setMinimumSize(new Dimension(85,30));  
		btnNext.setMaximumSize(new Dimension(85,30));
		btnNext.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		btnFinish.setPreferredSize(new Dimension(75,30));
		btnFinish.setMinimumSize(new Dimension(75,30));
		btnFinish.setMaximumSize(new Dimension(75,30));
		btnFinish.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		// Disabled, matching its empty handler branch.
		btnFinish.setEnabled(false);
		
		btnCancel.setPreferredSize(new Dimension(94,30));
		btnCancel.setMinimumSize(new Dimension(94,30));
		btnCancel.setMaximumSize(new Dimension(94,30));
		btnCancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

		footerPanel.add(buttonPanel);

		footerPanel.add(Box.createVerticalStrut(5));

		contentPanel.add(centerPanel);

		contentPanel.add(Box.createVerticalStrut(1));

		//Add the above panel to the Over all Panel.
		contentPanel.add(footerPanel);

		getContentPane().add(contentPanel);
		// The buttons are wired after the frame joins the desktop, which works because no click
		// can arrive before the constructor makes the frame visible.
		applet.desktop.add(this);

		// actionPerformed compares against these literal commands.
		btnBack.setActionCommand("Back");
		btnNext.setActionCommand("Next");
		btnFinish .setActionCommand("Finish");
		btnCancel.setActionCommand("Cancel");
		
		btnNext.addActionListener(this);
		btnBack.addActionListener(this);
		btnFinish.addActionListener(this);
		btnCancel.addActionListener(this);
	
        

    }


     /* Method used by the ActionListner interface in order to handle button click events.
     *actionPerformed - As we have 4 Buttons in the Wizards so based on which Button is pressed
     * the corresponding action should happen.
    */
	public void actionPerformed(ActionEvent e)
	{
		//When clicking on the Buttons on Back,Next,Cancel button
		if(e.getActionCommand().equals("Back"))
		{	
			// Builds a fresh start page, so nothing typed here is carried back.
			dispose();
			//go to the Previous Screen
			new NavEventMonitorStartWizard(applet);
		}

		if(e.getActionCommand().equals("Next"))
		{
			//Error dialog if no name is entered
			String statusString = "";
			String sName = "";
			// Only the exact empty string triggers the error, so a name of "  " passes and opens
			// the last page. The name itself is not handed on.
			sName = nameTextbox.getText();
			if( (sName==null) || sName.equals(""))
			{
				// This page stays open so the user can correct the name.
				showErrorDialog();
			}
			else
			{
				// Disposes first, then builds the last page on the same applet.
				dispose();
				
				new NavEventMonitorCMWizard(applet); 
			}
		}

		if(e.getActionCommand().equals("Finish"))
		{
			
		}

		if(e.getActionCommand().equals("Cancel"))
		{
			// Cancel just closes the page without opening another.
			dispose();
		}
	}

	 /**
     *  To display Error Dialog
     */
	public void showErrorDialog()
    {
        // Both paths are turned into full paths against url by getBaseFilePath further down.
        String errorIcon = "/images/general/nv_stop.gif";
        String windowIcon = "/images/tree/nv_window.gif";

        // A new JFrame that is never shown serves as the dialog's parent.
        javax.swing.JFrame parentFrame = new javax.swing.JFrame();

        StringBuffer errorMsgBfr = new StringBuffer();
        String errMsg = NAV.getProperty("Navisphere.NAV0813");
        String conMsg = NAV.getProperty("Navisphere.NAV0606");
        String tailMsg = NAV.getProperty("Navisphere.NAV0626");
        // The three localized parts are joined with no separator, so any spacing must come from
        // the property text itself.
        errorMsgBfr.append(errMsg);
        errorMsgBfr.append(conMsg);
        errorMsgBfr.append(tailMsg);
        String errMsgTitle = NAV.getProperty("Navisphere.NAV1135");

        windowIcon = CommonUtility.getBaseFilePath(url, windowIcon);
        errorIcon = CommonUtility.getBaseFilePath(url, errorIcon);

		NavSuccessErrorDialog stDialog  = new NavSuccessErrorDialog(parentFrame,null,errMsgTitle,windowIcon, errorIcon,
        			errorMsgBfr.toString(), true);

		// The dialog goes on the same desktop that holds the wizard page.
		applet.desktop.add(stDialog);
	}
    
}
