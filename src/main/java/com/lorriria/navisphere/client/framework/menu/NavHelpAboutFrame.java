/*
 * Shows an About dialog as a fixed-size internal frame with two tabs, a NavHelpAboutPanel and a
 * NavHelpVersionPanel, and one button that closes it. The constructor sets up the frame and its
 * icon, creates both panels, and then calls jbInit(), which adds the panels to the tab pane and
 * places the tabs and the button. If the constructor throws before jbInit(), the message is
 * printed and the frame shows no content.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class NavHelpAboutFrame extends NavStandardInternalFrame 
{
   private JTabbedPane jTabbedPaneProperties = new JTabbedPane();
   private JPanel panelAbout = new JPanel();
   String title = null;
   NavHelpVersionPanel panelVersion;
   NavHelpAboutPanel panelHelpAbout;
   URL url;

   NAVLanguage NAV = new NAVLanguage();
	
   /**
    * The two panels must be created before jbInit(), because jbInit() adds them to the tab pane.
    */
   public NavHelpAboutFrame(String title) 
	{
		try {
			url = getClass().getResource("NavHelpAboutFrame.class");
			this.title = title;
			NAV.initResources();
			this.setMaximizable(false);
			this.setIconifiable(true);
			this.setClosable(true);
			this.setResizable(false);
			this.setSize(new Dimension(450, 305));
			this.setPreferredSize(new Dimension(400, 305));
			this.setMinimumSize(new Dimension(400, 305));
			this.setVisible(true);
			this.setTitle(title);
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));

			panelVersion = new NavHelpVersionPanel();
			panelHelpAbout = new NavHelpAboutPanel();
			UIManager.put("Button.showMnemonics", Boolean.TRUE);
			jbInit();
		} catch (Exception ex) {
			System.out.println("Exception in NavHelpAboutFrame" + ex.getMessage());
		}
   }
	
	/**
	 * Any exception here is caught and ignored, so the frame keeps whatever had been placed before
	 * the failure.
	 */
	public void jbInit() 
	{           
       try 
			{
			  JButton btnOk = new JButton();
			  btnOk.setMnemonic('C');
			  // The button's text uses key Navisphere.NAV0020, the same key as the Cancel button
			  // in NavFilterFrame, and pressing it only disposes the frame.
			  btnOk.setText(NAV.getProperty("Navisphere.NAV0020"));
			  btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
			  Layouter ControlSettings=new Layouter(this.getContentPane()); 
			
			  // Tabs take indexes in the order they are added: About is tab 0 and shown first,
			  // Version is tab 1.
			  jTabbedPaneProperties.add(panelHelpAbout,NAV.getProperty("Navisphere.NAV1504"));
			  jTabbedPaneProperties.add(panelVersion,NAV.getProperty("Navisphere.NAV1519"));
			  Font defText=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
			  jTabbedPaneProperties.setFont(defText);
			  ControlSettings.add(jTabbedPaneProperties,20,20,990,800,true,0,0,0,0,0);
			  ControlSettings.add(btnOk,750,865,990,965,true,0,0,0,0,0);
			  btnOk.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						btnCancel_actionPerformed(ae);
					}
				});
			} 
		catch(Exception ex)
			{

			}
	}
	
	void btnCancel_actionPerformed(ActionEvent e) {  this.dispose(); }
}
