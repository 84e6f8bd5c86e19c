/*
 * Builds a resizable internal frame with five host property tabs: General, Agent, LUN Status,
 * Storage and Active/Active. Below them sits a row of OK, Apply, Cancel and Help buttons. The
 * constructor sets up the frame and creates the five panels, then calls getTabProperties, which
 * adds them as tabs and creates and places the buttons. This class gives a listener only to
 * Cancel, which disposes the frame, and Apply starts disabled.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTabbedPane;

public class NavHostPropertiesFrame extends NavStandardInternalFrame {

	public JButton btnOK;
	public JButton btnApply;
	public JButton btnCancel;
	public JButton btnHelp;
	
	private JTabbedPane tabHostProperties = new JTabbedPane();
	
	private String title = null;
	
	  NAVLanguage NAV=new NAVLanguage();
	  URL url;
	  /**
	   * Public, so callers can reach each tab's panel after construction.
	   */
	  public NavHostGeneralPanel general_panel = null; 
	  public NavHostAgentlPanel agent_panel=null;
	  public NavHostLunStatusPanel panelLunStatus=null;
	  public NavHostStoragePanel   panelStorage = null;
	  public  NavHostActivePanel panelActive= null;
	  
	
	
	
	public NavHostPropertiesFrame(String title) {
		System.out.println("Came inside Host Properties Frame");	
		this.title = title;
		setTitle(this.title);
		setMaximizable(true);
		//-------------------------------------------always set frame Icon after frame title
	     url = this.getClass().getResource("NavHostPropertiesFrame.class");
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_monitor.gif")));
		this.setIconifiable(true);
		this.setClosable(true);
		this.setResizable(true);
		this.setSize(new Dimension(500, 500));
		this.setPreferredSize(new Dimension(500, 500));
		this.setMinimumSize(new Dimension(500, 500));
		 this.setVisible(true);
		 
		 // All five panels must exist before getTabProperties adds them as tabs.
		 general_panel=new NavHostGeneralPanel();
		 panelActive= new NavHostActivePanel();
		 agent_panel=new NavHostAgentlPanel();
		 panelLunStatus=new NavHostLunStatusPanel();
		panelStorage = new NavHostStoragePanel();
		 
		this.getTabProperties();
		
		// Can only be attached after getTabProperties, because btnCancel is created there and is
		// null before.
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnCancel_actionperformed();
			}
		});
	}

	void getTabProperties()
	{
		
		// The string becomes the tab title, and tabs follow call order, so General is tab 0.
		tabHostProperties.add(general_panel,"General");
		tabHostProperties.add(agent_panel,"Agent");
		tabHostProperties.add(panelLunStatus,"LUN Status");
		tabHostProperties.add(panelStorage,"Storage");
		tabHostProperties.add(panelActive,"Active/Active"); 
		 
		
	
	
		btnOK = new JButton();
		btnApply = new JButton();
		btnCancel = new JButton();
		btnHelp = new JButton();
		
		btnOK.setText("OK");
		btnOK.setMnemonic('O');
		btnOK.setEnabled(true);
		btnApply.setText("Apply");
		btnApply.setMnemonic('A');
		btnApply.setEnabled(false);
		btnCancel.setText("Cancel");
		btnCancel.setMnemonic('C');
		btnCancel.hasFocus();
		btnHelp.setText("Help");
		btnHelp.setMnemonic('H');
		
		
		Layouter mainFormlayouter = new Layouter(getContentPane());
		mainFormlayouter.add(tabHostProperties, 10, 10,990, 890,
				true, 0, 0, 0, 0, 0);
		mainFormlayouter.add(btnHelp, 800, 930, 990, 990,
				true, 0, 0, 0, 0, 0);
		mainFormlayouter.add(btnCancel, 600, 930, 790, 990,
				true, 0, 0, 0, 0, 0);
		mainFormlayouter.add(btnApply, 400, 930, 590, 990,
				false, 0, 0, 0, 0, 0);
		mainFormlayouter.add(btnOK, 200, 930, 390, 990,
				true, 0, 0, 0, 0, 0);
	}	
	
	
	public void btnCancel_actionperformed()
	{
		dispose();
	}
	
}
