/*
 * Builds the opening page of the event-monitor wizard: an image, a titled panel with a localized
 * message, and Back, Next, Finish and Cancel buttons. Only Next and Cancel are enabled. The
 * constructor loads localized strings and lets createFrame build the layout and add the frame to
 * the applet's desktop, then sizes, titles and shows the frame. Its button commands are localized
 * property values, not literals, and the handler matches them against the same properties. Any
 * button event disposes the frame, and Next also opens the type-selection page with the same
 * applet.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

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

public class NavEventMonitorStartWizard extends NavStandardInternalFrame implements ActionListener
{
    JButton btnBack;
    JButton btnNext;
    JButton btnFinish;
    JButton btnCancel;

    /**
     * Its desktop receives this frame, and Next passes it on to the type page.
     */
    NavMainApplet applet = null;
    /**
     * Assigned in createFrame and then used for the frame icon, so createFrame must run first.
     */
    URL url;
    
    //Variable of type NavLanguage
    NAVLanguage NAV =  new NAVLanguage();

    /**
     *	Constructor to initialize values to all the Vars.
     */
    public NavEventMonitorStartWizard(NavMainApplet applet)
    {
        // An exception from loading strings or from createFrame skips the remaining size, title,
        // icon and visibility steps.
        try
        {
        	// call method NAVLanguage.initResources() to initialize the strings
	        NAV.initResources();
        	
            this.applet = applet;

            // Assigns url, which the icon lookup below needs.
            createFrame();
            // Uses the same 635 by 495 size and 300,50 location as the other pages, so each page
            // appears to replace the previous one.
            this.setSize (635,495);

            this.setTitle(NAV.getProperty("Navisphere.NAV1669"));
			
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_window.gif")));

            this.setClosable(true);
            this.setVisible(true);
            this.setLocation(300,50);
            
        }
        catch(Exception e)
        {
        	// The error is only printed, and the half-built frame is still returned to the caller.
        	e.printStackTrace();
        }
    }

    /**
     *	method to create the components
     */
    private void createFrame() throws Exception
    { 
       // This class's own resource is the base that getBaseFilePath joins with image paths.
       url = getClass().getResource("NavEventMonitorStartWizard.class");
       
       // panel having all the panels to be displayed
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(Box.createVerticalStrut(2));

        JPanel middlePanel0 = new JPanel();
        middlePanel0.setLayout(new BoxLayout(middlePanel0,BoxLayout.X_AXIS));
        // A 14-pixel left margin comes before the etched image panel.
        middlePanel0.add(Box.createHorizontalStrut(14));

        JPanel imagePanel0 = new JPanel();

        JPanel middlePanel1 = new JPanel();

        imagePanel0.setLayout(new BoxLayout(imagePanel0, BoxLayout.Y_AXIS));

        JLabel picLabel = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/nav_start.gif")));


        imagePanel0.add(picLabel);

        imagePanel0.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        middlePanel0.add(imagePanel0);

        middlePanel0.add(Box.createHorizontalStrut(6));

        // A vertical strut in an X_AXIS box adds no width, only a minimum row height of 10 pixels.
        middlePanel0.add(Box.createVerticalStrut(10));

        JPanel middlePanel2 = new JPanel();

        // The title uses FONT1 at 13 points, one size larger than the 12 points used for the rest
        // of the page.
        middlePanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                        NAV.getProperty("Navisphere.NAV1849"),TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13)));


        middlePanel1.setLayout(new BoxLayout(middlePanel1,BoxLayout.Y_AXIS));

        String msg = NAV.getProperty("Navisphere.NAV0579");

        // Leaves a 35-pixel gap above the message label.
        middlePanel1.add(Box.createVerticalStrut(35));

        JLabel msgLabel = new JLabel();
        msgLabel.setText(msg);
        msgLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

        BorderLayout p4bl= new BorderLayout();

        middlePanel2.add(msgLabel,BorderLayout.CENTER);

        middlePanel1.add(middlePanel2);

        middlePanel0.add(middlePanel1);

        contentPanel.add(middlePanel0);


        JPanel footerPanel = new JPanel();
        footerPanel.setBorder(BorderFactory.createEtchedBorder());
        footerPanel.setLayout(new BoxLayout(footerPanel,BoxLayout.Y_AXIS));

        footerPanel.add(Box.createVerticalStrut(3));
 
        JPanel buttonPanel = new JPanel();
         
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
		
		// The 200-pixel strut pushes the buttons to the right.
		buttonPanel.add(Box.createHorizontalStrut(200));
         
		buttonPanel.add(btnBack=new JButton(NAV.getProperty("Navisphere.NAV0006")));
		
		// Back is disabled on the first page, so its empty handler branch is never reached by a
		// click.
		btnBack.setEnabled(false);
		
		buttonPanel.add(Box.createHorizontalStrut(4));
        
		buttonPanel.add(btnNext=new JButton(NAV.getProperty("Navisphere.NAV0050")));
		
		buttonPanel.add(Box.createHorizontalStrut(4));
		
		buttonPanel.add(btnFinish =new JButton(NAV.getProperty("Navisphere.NAV0037")));
		
		buttonPanel.add(Box.createHorizontalStrut(4)); 
         
		buttonPanel.add(btnCancel=new JButton(NAV.getProperty("Navisphere.NAV0020"))); 
		
		buttonPanel.add(Box.createHorizontalStrut(4));
		
		//---- settting the size,min size, max size and font

		btnBack.setPreferredSize(new Dimension(85,30));
		// Fixed sizes keep BoxLayout from resizing the buttons. Back, Next and Finish are 85 wide
		// and Cancel is 95.
		btnBack.setMinimumSize(new Dimension(85,30));  
		btnBack.setMaximumSize(new Dimension(85,30));
		btnBack.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));     
		
		btnNext.setPreferredSize(new Dimension(85,30));
		btnNext.setMinimumSize(new Dimension(85,30));  
		btnNext.setMaximumSize(new Dimension(85,30));
		btnNext.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		btnFinish.setPreferredSize(new Dimension(85,30));
		btnFinish.setMinimumSize(new Dimension(85,30));
		btnFinish.setMaximumSize(new Dimension(85,30));
		btnFinish.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		// Finish is disabled, and its branch in actionPerformed does nothing.
		btnFinish.setEnabled(false);
		
		btnCancel.setPreferredSize(new Dimension(95,30));
		btnCancel.setMinimumSize(new Dimension(95,30));
		btnCancel.setMaximumSize(new Dimension(95,30));
		btnCancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		// Back's command comes from NAV0017 and Next's from NAV0049, not from their label keys
		// NAV0006 and NAV0050. The handler must test the same keys set here.
		btnBack.setActionCommand(NAV.getProperty("Navisphere.NAV0017"));
		btnNext.setActionCommand(NAV.getProperty("Navisphere.NAV0049"));
		btnFinish .setActionCommand(NAV.getProperty("Navisphere.NAV0037"));
		btnCancel.setActionCommand(NAV.getProperty("Navisphere.NAV0020"));
		
		btnNext.addActionListener(this);
		btnBack.addActionListener(this);
		btnFinish.addActionListener(this);
		btnCancel.addActionListener(this);

        footerPanel.add(buttonPanel);

        footerPanel.add(Box.createVerticalStrut(3));

        contentPanel.add(Box.createVerticalStrut(10));
        //Add the button panel to the Over all Panel.
        contentPanel.add(footerPanel);

        getContentPane().add(contentPanel);
        // Joins the applet's desktop before the constructor shows the frame.
        applet.desktop.add(this);
    }

    /**
     *	method to implemet Action Listener
     */
    public void actionPerformed(ActionEvent e)
	{	
		if(e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0017")))
		{
			
		}

		//When clicking on the Buttons on Back,Next,Cancel button
		if(e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0049")))
		{	
			// Next disposes this page and then builds the type page on the same applet.
			dispose();
			//Start the Next Wizards
			new NavEventMonitorTypewizard(applet);
		}

		if(e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0037")))
		{
			
		}

		// Cancel's branch is empty, so the dispose below is what closes the page.
		if(e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0020")))
		{
			
		}
		// Runs after every branch, so any button event closes this page. On Next it runs after the
		// type page has already been built.
		dispose();
	}
}
