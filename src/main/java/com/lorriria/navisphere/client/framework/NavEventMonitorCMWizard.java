/*
 * Shows the last page of the event-monitor wizard. The page has an image, a titled panel with a
 * label, a disabled text area and a message, and a row of Back, Next, Finish and Cancel buttons.
 * The constructor loads localized strings and calls createFrame, which builds the layout and adds
 * the frame to the applet's desktop. The constructor then sizes, titles, places and shows the
 * frame. Back disposes this frame and opens a new type-selection page with the same applet, Finish
 * and Cancel only dispose it, and Next is disabled. Only the applet reference passes from page to
 * page.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Last page of the event monitor wizard, reached from NavEventMonitorTypewizard. Next is created
 * disabled; Finish closes the wizard.
 */
public class NavEventMonitorCMWizard extends NavStandardInternalFrame implements ActionListener
{

    JButton btnBack;
    JButton btnNext;
    JButton btnFinish;
    JButton btnCancel;

    /**
     * Its desktop hosts this frame, and Back hands it on to the previous page. It must be set
     * before createFrame runs, because createFrame adds the frame to applet.desktop.
     */
    NavMainApplet applet = null;
    /**
     * Stays null until createFrame assigns it, so image lookups that use it must come after that
     * call.
     */
    URL url;
    
    //Variable of type NavLanguage
    NAVLanguage NAV =  new NAVLanguage();

    /**
     *Constructor of this class
     */
    public NavEventMonitorCMWizard(NavMainApplet applet)
    {
        // Any exception from loading strings or from createFrame jumps to the catch, which skips
        // the later sizing, title, icon and visibility steps. A null applet also ends up there, as
        // a NullPointerException at the desktop add.
        try
        {
        	// call method NAVLanguage.initResources() to initialize the strings
        	NAV.initResources();
        	
            this.applet = applet;

            // Must run before the frame icon is set below, because it is what assigns url.
            createFrame();
            
            // Uses the same 635 by 495 size and the same 300,50 location as the start and type
            // pages, so moving between pages keeps the window in place.
            this.setSize (635,495);

            this.setClosable(true);

            this.setTitle(NAV.getProperty("Navisphere.NAV1669"));
			
			// The icon path is resolved against url through CommonUtility.getBaseFilePath, like
			// every image on this page.
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_window.gif")));
            
            this.setVisible(true);
            this.setLocation(300,50);
            
        }
        catch(Exception e)
        { 
        	// Failures are only printed, so the caller gets a frame object either way.
        	e.printStackTrace();
        }
    }

    /**
     *	Creates all the componentts requrired for this class.
     */
    private void createFrame() throws Exception
    { 
        // The start page's class resource, found in this class's package. It serves only as the
        // base that getBaseFilePath joins with image paths.
        url = getClass().getResource("NavEventMonitorStartWizard.class");
       
		
		//Declare a main panel with a BoxlLay out
        JPanel contentPanel = new JPanel();
        // Stacks a 2-pixel strut, the image-and-content row, and then the button footer.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(Box.createVerticalStrut(2));
        
        JPanel middlePanel0 = new JPanel();
        // Holds a 14-pixel left margin, the etched image panel, a 5-pixel gap and the titled
        // content panel.
        middlePanel0.setLayout(new BoxLayout(middlePanel0,BoxLayout.X_AXIS));
        middlePanel0.add(Box.createHorizontalStrut(14));
        
        JPanel imagePanel0 = new JPanel();
        imagePanel0.setLayout(new BoxLayout(imagePanel0, BoxLayout.Y_AXIS));
        
        JLabel picLabel = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/nav_cmonitor.gif")));

        imagePanel0.add(picLabel);
        
        imagePanel0.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        
        middlePanel0.add(imagePanel0);
        
        middlePanel0.add(Box.createHorizontalStrut(5));
        
        // A vertical strut in an X_AXIS box adds no width, only a 10-pixel minimum height to the
        // row.
        middlePanel0.add(Box.createVerticalStrut(10));
        
        JPanel emptyPanel = new JPanel();
        
        JPanel middlePanel1 = new JPanel();
        
        JPanel middlePanel2 = new JPanel();
        
        JPanel middlePanel3 = new JPanel();
        
        JPanel middlePanel4 = new JPanel();
               
        // The title and every text font on this page come from localized properties, with FONT1
        // used plain at 12 points.
        middlePanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
							NAV.getProperty("Navisphere.NAV0891"),TitledBorder.DEFAULT_JUSTIFICATION,
								TitledBorder.DEFAULT_POSITION,new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12)));
		
		middlePanel1.setLayout(new BoxLayout(middlePanel1,BoxLayout.Y_AXIS));
	    
	    middlePanel1.add(Box.createVerticalStrut(20));
        
        JLabel ageLabel = new JLabel(NAV.getProperty("Navisphere.NAV0344"));
        
        // Has 13 rows and 15 columns. It is disabled, and nothing on this page writes text into
        // it.
        JTextArea textArea = new JTextArea(13 ,15);
        textArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        textArea.setEnabled(false);
        String msg = NAV.getProperty("Navisphere.NAV0581");
                  
        JLabel msgLabel = new JLabel();
        msgLabel.setText(msg);
        
        ageLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        msgLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        
        middlePanel2.setLayout(new BoxLayout(middlePanel2, BoxLayout.X_AXIS));
        
        
        middlePanel2.add(ageLabel);
		
		middlePanel3.setLayout(new BoxLayout(middlePanel3,BoxLayout.X_AXIS));
		
		middlePanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		
		middlePanel3.add(textArea);
		
		middlePanel4.add(msgLabel);
        
        middlePanel1.add(middlePanel2);
        middlePanel1.add(middlePanel3);
        middlePanel1.add(middlePanel4);
        
        middlePanel0.add(middlePanel1);
        
        contentPanel.add(middlePanel0);
		   

        JPanel bottomPanel=new JPanel();
        bottomPanel.setBorder(BorderFactory.createEtchedBorder());
        bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.Y_AXIS));
        
        bottomPanel.add(Box.createVerticalStrut(5));
		
		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
		
		// The 210-pixel strut pushes the four buttons toward the right.
		buttonPanel.add(Box.createHorizontalStrut(210));
         
		buttonPanel.add(btnBack=new JButton(NAV.getProperty("Navisphere.NAV0006")));
		
		buttonPanel.add(Box.createHorizontalStrut(4));
        
		buttonPanel.add(btnNext=new JButton(NAV.getProperty("Navisphere.NAV0050")));
		
		buttonPanel.add(Box.createHorizontalStrut(4));
		
		buttonPanel.add(btnFinish =new JButton(NAV.getProperty("Navisphere.NAV0037")));
		
		buttonPanel.add(Box.createHorizontalStrut(4)); 
         
		buttonPanel.add(btnCancel=new JButton(NAV.getProperty("Navisphere.NAV0020"))); 
		
		buttonPanel.add(Box.createHorizontalStrut(1));
		
		//---- settting the size,min size, max size and font

		btnBack.setPreferredSize(new Dimension(85,30));
		// Equal preferred, minimum and maximum sizes stop BoxLayout from stretching or shrinking a
		// button. Back and Next are 85 wide, Finish is 75 and Cancel is 95.
		btnBack.setMinimumSize(new Dimension(85,30));  
		btnBack.setMaximumSize(new Dimension(85,30));
		btnBack.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		btnNext.setPreferredSize(new Dimension(85,30));
		btnNext.setMinimumSize(new Dimension(85,30));  
		btnNext.setMaximumSize(new Dimension(85,30));
		btnNext.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		// Created disabled, so a click never reaches the empty Next branch in actionPerformed.
		btnNext.setEnabled(false);
		
		btnFinish.setPreferredSize(new Dimension(75,30));
		btnFinish.setMinimumSize(new Dimension(75,30));
		btnFinish.setMaximumSize(new Dimension(75,30));
		btnFinish.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		btnCancel.setPreferredSize(new Dimension(95,30));
		btnCancel.setMinimumSize(new Dimension(95,30));
		btnCancel.setMaximumSize(new Dimension(95,30));
		btnCancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		
		// actionPerformed compares against these literal commands, so a change here must be
		// matched there.
		btnBack.setActionCommand("Back");
		btnNext.setActionCommand("Next");
		btnFinish .setActionCommand("Finish");
		btnCancel.setActionCommand("Cancel");
		
		// This frame is the one listener for all four buttons and dispatches on the action
		// command.
		btnNext.addActionListener(this);
		btnBack.addActionListener(this);
		btnFinish.addActionListener(this);
		btnCancel.addActionListener(this);
		
        bottomPanel.add(buttonPanel);
                
        bottomPanel.add(Box.createVerticalStrut(3));
        
        //Add the button panel to the Over all Panel.
        contentPanel.add(bottomPanel);
                      
        getContentPane().add(contentPanel);
        // Joins the applet's desktop before the constructor makes the frame visible.
        applet.desktop.add(this);
    }

    /**
     *	Event Handler for the Buttons.
     */
    public void actionPerformed(ActionEvent e)
	{
		//When clicking on the Buttons on Back,Next,Cancel button
		if(e.getActionCommand().equals("Back"))
		{	
			// Disposes first, then builds a fresh type page, which registers itself on the same
			// desktop.
			dispose();
			//go to the Previous Screen
			new NavEventMonitorTypewizard(applet); 
		}

		if(e.getActionCommand().equals("Next"))
		{
			
		}

		if(e.getActionCommand().equals("Finish"))
		{
			// Finish and Cancel both just close the frame, and this handler keeps nothing from the
			// wizard.
			dispose();
		}

		if(e.getActionCommand().equals("Cancel"))
		{
			dispose();
		}
	}
    
    
}
