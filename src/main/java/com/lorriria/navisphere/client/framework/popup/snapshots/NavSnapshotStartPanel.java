package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * First page of the snapshot wizard: side image, intro text, and a button bar where only Next and
 * Cancel are active.
 */
public class NavSnapshotStartPanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected TitledBorder titleBorder;
	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	protected URL url;
	protected String strText;
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;

	protected NavSnapshotStartFrame frame;
	
	protected Font fontTlBorder;

	protected String flagExpandType;
	

	/**
	 * url must be set before getPanels(), since panelStart() resolves the side image from it.
	 */
	public NavSnapshotStartPanel(NavSnapshotStartFrame frame,NavTreeXmlDAO dao) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 11);
		
		url = this.getClass().getResource("NavSnapshotStartPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = dao;
		
		getPanels();
	}

	public void getPanels() {
		JPanel panelFC = new JPanel();
		Layouter layouter = new Layouter(this);
		layouter.add(panelStart(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layouter.add(this.btnPanel(), 5,900, 995,995, true, 0, 0, 0, 0, 0);

	}

	public JPanel panelStart() {
		/*
		 * this method is for panel1 contents 
		 * page. 
		 */
		JPanel panel1 = new JPanel();
		JPanel jPanel11 = new JPanel();
		JPanel jPanel21 = new JPanel();
		JLabel jLabel11 = new JLabel();
		
		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif"));
		jLabel11.setIcon(imgIcon);
		jPanel11.add(jLabel11);//creating panel to add the label
		
		JLabel jLabel21 = new JLabel();
		strText = NAV.getProperty("Navisphere.NAV2370");
		jLabel21.setText(strText);
		// The intro label uses size 11. The size 13 in font is set only on the containing panel.
		jLabel21.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
		jPanel21.add(jLabel21);
		jPanel21.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
		jPanel21.setFont(font);
		JLabel jLabel41 = new JLabel();
	     jLabel41.setText(NAV.getProperty("Navisphere.NAV2369"));
		Layouter layouter = new Layouter(panel1);
		layouter.add(jPanel11,20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		layouter.add(jLabel41,325, 30, 999, 90, true, 0, 0, 0, 0, 0);
		layouter.add(jPanel21,325, 115, 999, 990, true, 0, 0, 0, 0, 0);
			
		return panel1;
	}
	
	
	public JPanel btnPanel() {
		/*
		 * This method is for layout panel design and positioning of the fields
		 */
		Font font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 11);
		JPanel btnpanel = new JPanel();
		btnpanel.setBorder(new EtchedBorder());		
//		 Create size and position for the Back Button//
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(font);
		// There is no earlier page, so Back is disabled. Finish is disabled as well, and neither
		// button gets a listener.
		btnBack.setEnabled(false);
//		 Create size and position for the Next Button//
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(font);
//		 Create size and position for the Finish Button//
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(font);
		btnFinish.setEnabled(false);
//		 Create size and position for the Cancel Button//
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);
//		 Layouter for creating the panels for this page//
		Layouter layouter = new Layouter(btnpanel);
		layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		
//		 Adding the actionListeners to make the corresponding button function
	 btnNext.addActionListener(new ActionListener() 
	 {
      public void actionPerformed(ActionEvent evt) 
      {
		btnNext_actionPerformed(evt);
	 } 
	 });
   	 btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCancel_actionPerformed(evt);
			}
			});	
		return btnpanel;
}

	
	
	
	/**
	 * Opens the production storage page for the same DAO, then closes this frame.
	 */
	void btnNext_actionPerformed(ActionEvent e) 
	{
		String stripe = "stripe";
		
		
    
		NavProductionstorageFrame frame=new NavProductionstorageFrame(this.selectedLun_DAO);
		this.frame.dispose();
		
		

	}

	/**
	 * Asks for confirmation in a NavPopConfirmDialog on the applet desktop. This frame is disposed
	 * only when the answer is Yes; No leaves the wizard open.
	 */
	void btnCancel_actionPerformed(ActionEvent e) 
	{
		
		JFrame jFrame = new JFrame();
		Object filter = null;

		StringBuffer confirmMsg = new StringBuffer();
		confirmMsg.append("Do You really want to cancel the SnapShot Confoguration ");
		confirmMsg.append("\n Wizard? ");
		confirmMsg.append("\n\n");
		confirmMsg.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		
		String kind = "";
		String title = "Confirm :SnapShot Wizard";
		String imgPath = CommonUtility.getBaseFilePath(url,	"/images/menu/nv_window.gif");
		String imgFileQuestion = CommonUtility.getBaseFilePath(url,	"/images/general/nv_question.gif");
		
		//Ask the user to confirm cancelling the wizard.
		NavPopConfirmDialog view  = new NavPopConfirmDialog(jFrame, this,title, imgPath,imgFileQuestion,confirmMsg.toString(),kind);
		// Fixed 360x200 dialog size.
		view.setSize(new Dimension(360, 200));
		// The dialog is modal: add returns once Yes or No is pressed, and only Yes sets
		// m_bConfirm.
		NavMainApplet.desktop.add(view);	
		if (!NavPopConfirmDialog.m_bConfirm) {
			return;
		}
		NavPopConfirmDialog.m_bConfirm = false;
		
		this.frame.dispose();

	}
	
	
}
