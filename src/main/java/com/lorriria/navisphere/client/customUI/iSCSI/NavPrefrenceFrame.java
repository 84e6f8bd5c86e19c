/*
 * Builds a preferences window inside the desktop with two titled panels, for language and for
 * appearance, and a row of OK, Cancel and Help buttons, all placed with Layouter. The constructor
 * takes the title from the selected node, loads the localized resources, sets the frame's
 * properties, and then calls jbInit to build the content. Each button's action command is its
 * localized label. actionPerformed compares the command with the same property lookups to decide
 * what to do.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavPrefrenceFrame extends JInternalFrame implements ActionListener{
    JButton btnOk = new JButton();
    JButton btnApply = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
     JCheckBox chkMetadata = new JCheckBox();
    JCheckBox chkAlert = new JCheckBox();
    JLabel langLabel = new JLabel();
    JLabel showalertLabel = new  JLabel("0");
    JLabel selectspeedLabel = new JLabel();
    JTextField iqntxt=new JTextField("iqn.1992-04.com.emc:cx.fcntr07390081.b5");
    JTextField aliasxt=new JTextField("cx4_top_B2_MV_81.B5");
    JTextField langtxt=new JTextField("00:60:16:ID:86:16");
     JLabel showmetatxt = new  JLabel();
    JComboBox selectlangCombobox;
    JComboBox selectlookfeelCombobox;
    NavPingIPField txtFieldIPAddress = new NavPingIPField("xxx.xxx.xxx.xxx");
    NavPingIPField txtGateWay = new NavPingIPField("xxx.xxx.xxx.xxx");
    NavPingIPField txtSubnet  = new NavPingIPField("xxx.xxx.xxx.xxx");
    private URL m_url = null;
    NavTreeXmlDAO selectedTreeDAO;
    NavPortNode selectedNode;
    JInternalFrame m_jifrmContainer;
    NavPortTreeTable treeTable;
    NAVLanguage NAV = new NAVLanguage();
    JInternalFrame jFrame;
	/**
	 * selectedNode must not be null, because getFrameTitle is called on it before anything else.
	 * initResources has to run before jbInit, since every label and font name comes from NAV.
	 */
	public NavPrefrenceFrame(NavPortNode selectedNode) {
		title = selectedNode.getFrameTitle();
		NAV.initResources();
		try {
			this.setSize(new Dimension(270, 320));
			// The class's own resource URL is the base that getBaseFilePath combines with the
			// image path to find the frame icon.
			m_url = this.getClass().getResource("NavPrefrenceFrame.class");
			this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif")));
            this.setTitle(title);
	        this.setClosable(true);
	        this.setIconifiable(true);
	        this.setMaximizable(true);
	        this.setResizable(true);
	        this.setVisible(true);
			jbInit();
		} catch(Exception e) {
		}
	}
	
	    /**
	     * Each button gets its localized label as its action command. actionPerformed looks the
	     * same keys up again, so a button's key must be changed in both places or its clicks stop
	     * matching.
	     */
	    private void jbInit() throws Exception {
	    	Layouter layouter =new  Layouter(this);
	    	 
	    	
	        btnOk = new JButton(NAV.getProperty("Navisphere.NAV0052"));
	        btnOk.addActionListener(this);
	        btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	        btnOk.setActionCommand(NAV.getProperty("Navisphere.NAV0052"));
	        
	        btnApply = new JButton(NAV.getProperty("Navisphere.NAV0258"));
	        btnApply.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	        btnApply.setActionCommand(NAV.getProperty("Navisphere.NAV0258"));
	        btnApply.addActionListener(this);
	        btnApply.setEnabled(false); //disable this bt
	        btnCancel = new JButton(NAV.getProperty("Navisphere.NAV0275"));
	        btnCancel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	        btnCancel.setActionCommand(NAV.getProperty("Navisphere.NAV0275"));
	        btnCancel.addActionListener(this);
 
	        btnHelp = new JButton(NAV.getProperty("Navisphere.NAV0334"));
	        btnHelp.addActionListener(this);
	        btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	        btnHelp.setActionCommand(NAV.getProperty("Navisphere.NAV0334"));
	        
	        // The second and fourth numbers grow from one row to the next (25–400, 425–850, then
	        // 890–980 for the buttons), so the language panel, the appearance panel and the button
	        // row do not overlap on that axis.
	        layouter.add(  language(), 25,25,1000,400, true,0,0,0,0,0);
	         
	        layouter.add(  appearence(), 25,425,1000,850, true,0,0,0,0,0);
	      
	        
	        // The three buttons share the 890–980 band and split the other range into 100–370,
	        // 390–670 and 690–980.
	        layouter.add(  btnOk, 100,890,370,980, true,0,0,0,0,0);
	        layouter.add(  btnCancel, 390,890,670,980, true,0,0,0,0,0);
	        layouter.add(  btnHelp, 690,890,980,980, true,0,0,0,0,0);
	        
	    }

		/**
		 * Builds a separate Layouter on the panel, so the coordinates below place the label and
		 * combo box inside this panel, not inside the frame.
		 */
		private JPanel language() {
			JPanel panel=new JPanel();
			panel.setPreferredSize(new Dimension(220, 250));
		    TitledBorder border;
			border = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV2585"));
			border.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

			panel.setBorder(border);
			Layouter layouter =new  Layouter(panel);
			 
			
			langLabel.setText("Select Language:");
			// The combo box shows two locale codes but is disabled, so the user can see the choice
			// but not change it.
			String[] langString={"en_US", "en_UK"};
			selectlangCombobox = new JComboBox(langString);
			selectlangCombobox.setEnabled(false);
	 
			layouter.add(  langLabel, 30,100,430,350, true,0,0,0,0,0);//lang label
	 
			layouter.add(  selectlangCombobox, 435,100,980,400, true,0,0,0,0,0);

			return panel;
		}

		private JPanel appearence() {
			JPanel panel=new JPanel();
			panel.setPreferredSize(new Dimension(220, 250));
		    TitledBorder border;
			border = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(165, 163, 151)), NAV.getProperty("Navisphere.NAV2586"));
			border.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

			panel.setBorder(border);
			Layouter layouter =new  Layouter(panel);
			 
			chkMetadata.setText("Show Metadata Information");
			// The metadata checkbox starts checked. The alert checkbox keeps the default unchecked
			// state.
			chkMetadata.setSelected(true);
 
			layouter.add(  chkMetadata, 10,500,980,720, true,0,0,0,0,0);//checkbox
	 
			chkAlert.setText("Show Alert Window on Startup");
	 
			layouter.add(  chkAlert, 10,750,980,970, true,0,0,0,0,0);// checkbox

			selectspeedLabel.setText("Select Look & Feel:");
			selectspeedLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
			layouter.add(  selectspeedLabel, 10,100,500,300, true,0,0,0,0,0);//look & feel label
			String[] s={"System Default", "Motif","Cross Platform"};
			selectlookfeelCombobox = new JComboBox(s);
	           
			layouter.add(  selectlookfeelCombobox, 505,100,980,300, true,0,0,0,0,0);

			return panel;
		}

		/**
		 * The command is compared case-insensitively with each button's localized label, one after
		 * another. A command that matches none of them, such as Apply's, falls through every
		 * branch and does nothing.
		 */
		public void actionPerformed(ActionEvent e)
	    {
	    	String strCommand = e.getActionCommand();
	    	// OK and Cancel have the same effect here: each one disposes the frame.
	    	if(e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052")))
	    	{
	    		 
	    		    this.dispose();
	    		 
	    	}
	    	else if(e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334")))
	    	{
	    		// Creating the navigator is the whole Help action. Anything it shows comes from
	    		// its own constructor.
	    		NavHelpNavigator navHelp = new NavHelpNavigator();
	    	}
	    	else if(e.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0275")))
	    	{
	    		 this.dispose();
	    	}
	    }
}
