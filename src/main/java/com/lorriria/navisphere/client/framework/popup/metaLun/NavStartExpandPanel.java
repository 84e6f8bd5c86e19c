/*
 * Draws the opening page of the expand wizard: an image, an introduction line and a note, above a
 * strip holding Back, Next, Finish and Cancel buttons. The constructors store the owning frame,
 * the selected LUN record and the expand type, then build both parts through Layouter. The
 * tree-origin flag has to be set before building, because panelStart reads it to pick the note
 * text. Next opens the following wizard frame for the same LUN and disposes the owning frame,
 * while Cancel puts a confirmation dialog on the shared desktop.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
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

public class NavStartExpandPanel extends JPanel{
	
	//Language 
	 NAVLanguage NAV = new NAVLanguage();
	  
	protected Font font;
	protected  TitledBorder titleBorder;
	public JButton btnBack;
	public JButton btnNext;
	public JButton btnFinish;
	public JButton btnCancel;
	protected URL url;
	protected String strText;
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavStartExpandFrame frame;
	protected Font fontTlBorder;
	protected String flagExpandType;
	/**
	 * Defaults to false, and only the four-argument constructor sets it; it chooses both the note
	 * text and which frame Next opens.
	 */
	protected boolean is_frmTree = false;
	 	  
	 
	public NavStartExpandPanel(NavStartExpandFrame frame,NavTreeXmlDAO selectedLun_DAO,String flagExpandType) 
	{
	  NAV.initResources();
	  // Both fonts use the localized family name; the 13 pt font is set on the note panel and the
	  // 11 pt one goes into the titled border.
	  font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
	  fontTlBorder=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
	  // The class-file URL is the base from which CommonUtility resolves the image paths for the
	  // page icon and the cancel dialog icons.
	  url=this.getClass().getResource("NavStartExpandPanel.class");
	  this.frame = frame;
	  this.selectedLun_DAO = selectedLun_DAO;
	  this.flagExpandType = flagExpandType;
	  System.out.println("Falg status in expand pnerl ****************************"+flagExpandType);
      getPanels();
      
	} 
	
	public NavStartExpandPanel(NavStartExpandFrame frame,NavTreeXmlDAO selectedLun_DAO,String flagExpandType,boolean is_frmTree) 
	{
	  NAV.initResources();
	  font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
	  fontTlBorder=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
	  url=this.getClass().getResource("NavStartExpandPanel.class");
	  this.frame = frame;
	  this.selectedLun_DAO = selectedLun_DAO;
	  this.flagExpandType = flagExpandType;
	  // Assigned before getPanelsTree so that panelStart sees the flag when it picks the note
	  // text.
	  this.is_frmTree = is_frmTree;
	  System.out.println("Falg status in expand pnerl ****************************"+flagExpandType);
      getPanelsTree();      
	}

	public void getPanels() 
	{
		final JPanel panel = new JPanel();
		final Layouter l01 = new Layouter(this);
		// The page body and the button strip are placed on this panel through Layouter, using the
		// bounds values it takes.
		l01.add(panelStart(), 5, 5,995,895, true, 0, 0, 0, 0, 0);
		l01.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}
	
	public void getPanelsTree() 
	{
		final JPanel panel = new JPanel();
		final Layouter l01 = new Layouter(this);
		l01.add(panelStart(), 5, 5,995,895, true, 0, 0, 0, 0, 0);
		l01.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

		public JPanel panelStart() 
		{		  
		  JPanel jlabelPanel = new JPanel();
		  JPanel jPanelStart = new JPanel();
		  JPanel jPanelIntro = new JPanel();
		  JLabel jlLeft = new JLabel();
		  // The icon is kept in imgIcon as well as being set on the left label.
		  imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_start.gif"));
		  jlLeft.setIcon(imgIcon);
		  jPanelStart.add(jlLeft);
		  
		  JPanel jPanelWarning = new JPanel();
		  titleBorder=new TitledBorder(new EtchedBorder(),(NAV).getProperty("Navisphere.NAV1848"), TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,fontTlBorder);		  
		  JLabel jlDetail = new JLabel();
		  
		  // Tree-launched wizards show one localized note and all others show another.
		  if(is_frmTree)
		        strText=(NAV).getProperty("Navisphere.NAV2573");
		  	else 
		  		strText = (NAV).getProperty("Navisphere.NAV0591");

		  jlDetail.setText(strText);
		  jlDetail.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
		  jPanelWarning.add(jlDetail);	  
		  // A matte border with thickness only on top draws a one-pixel dark gray line above the
		  // note.
		  jPanelWarning.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		  
		  jPanelWarning.setFont(font);
		  
		  JLabel jlIntro = new JLabel();
		  jlIntro.setText((NAV).getProperty("Navisphere.NAV2356"));
		  
		  final Layouter l01 = new Layouter(jlabelPanel);
		  l01.add(jPanelStart, 20,30,310,970,true,0,0,0,0,0);
		  l01.add(jlIntro, 325,30,999,90, true, 0, 0, 0, 0, 0);		  
		  l01.add(jPanelWarning,325,95,999,999,true, 0, 0, 0, 0, 0);
	return jlabelPanel;
	
   }
	
	public JPanel btnPanel() {

		
		Font fontCommon=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		JPanel j1 = new JPanel();
		j1.setBorder(new EtchedBorder());
		// Each call creates new buttons and stores them in the public fields, so anyone reading
		// these fields sees the buttons of the most recent strip.
		btnBack = new JButton();
		btnBack.setText((NAV).getProperty("Navisphere.NAV0006"));
		btnBack.setFont(fontCommon);		
		// Back and Finish start disabled and get no listener here, so on this page only Next and
		// Cancel respond.
		btnBack.setEnabled(false);
		btnNext = new JButton();
		btnNext.setText((NAV).getProperty("Navisphere.NAV0050"));
		btnNext.setFont(fontCommon);
		btnFinish = new JButton();
		btnFinish.setText((NAV).getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(fontCommon);		
		btnFinish.setEnabled(false);
		btnCancel = new JButton();
		btnCancel.setText((NAV).getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(fontCommon);
		
		final Layouter l01 = new Layouter(j1);
		l01.add(btnBack, 414,150, 550,850, true, 0, 0, 0, 0, 0);
		l01.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		l01.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		l01.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		
		btnNext.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e){
            	btnNext_actionPerformed(e);
            }
        });		
		btnCancel.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e){
            	btnCancel_actionPerformed(e);
            }
        });
		return j1;
	}	
	/******************************************************************************
	Description     : Functionality to move the user to Specify the LUN to be Expand
	input           : Event Object
	return          : None 
	******************************************************************************/
	void btnNext_actionPerformed(ActionEvent e){
		
		  // Both branches pass the fixed type "stripe" to the next frame rather than
		  // flagExpandType.
		  String type= "stripe";
		  if(is_frmTree){
			  
			  // A tree-launched wizard continues in NavTypeExpandFrame with the flag carried over;
			  // the next frame is constructed before this window is disposed.
			  NavTypeExpandFrame typeExpandFrame = new NavTypeExpandFrame(selectedLun_DAO,type,is_frmTree);
			  frame.dispose();
			  
		  }
		  else{
		  
		  NavTypeStorageExpandFrame typeStorageExpFrame = new NavTypeStorageExpandFrame(selectedLun_DAO,type);	  
			
		 frame.dispose();
	}
	}
	
	void btnCancel_actionPerformed(ActionEvent e){
		// A new JFrame is passed as the dialog's owner, together with this panel, the title, two
		// icon paths, the message and an empty focus name.
		final JFrame frame=new JFrame();
	    String title =  " Confirm : Expand Wizard";
	    final StringBuffer messageBfr=new StringBuffer();
	    messageBfr.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
	    messageBfr.append("\n\n");
	    messageBfr.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
	    String componentWithFocus = "";
	      String iconPathForConfirmMsg = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	      String iconPathForWarningMsg = CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
         NavCancelPopConfirmDialog pcd=new NavCancelPopConfirmDialog(frame,this,title,iconPathForConfirmMsg,
         iconPathForWarningMsg,messageBfr.toString(),componentWithFocus);
         // The dialog is sized to 360x200 and added to the shared desktop; this method returns at
         // once without waiting for an answer.
         pcd.setSize(new Dimension(360, 200));
         NavMainApplet.desktop.add(pcd);
       return;
	}
}
