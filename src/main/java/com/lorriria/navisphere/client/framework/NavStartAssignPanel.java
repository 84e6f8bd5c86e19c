/*
 * Builds the first page of the storage assignment wizard: an image on the left, a heading and a
 * text on the right, and a row of four wizard buttons beneath. The constructor loads fonts and
 * stores the owning frame, the selected tree node and the expand flag. getPanels then places the
 * page from panelStart above the button row from btnPanel. Only btnNext and btnCancel get
 * listeners, and both dispose the owning frame; btnNext first opens the storage type frame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <p>Start page of the storage assignment wizard.</p>
 */
public class NavStartAssignPanel extends JPanel{
	 NAVLanguage NAV = new NAVLanguage();
	 protected Font font,fontTlBorder;
	 protected TitledBorder titleBorder;
 	 protected JButton btnBack,btnNext,btnFinish,btnCancel;
 	 protected URL url;
 	 protected String strText;
 	 protected Icon imgIcon;
 	 protected NavTreeXmlDAO selectedLun_DAO;
 	 protected  NavStartAssignFrame frame;
	 protected String flagExpandType;

    /**
    *	Constructor for the <code>NavStartAssignPanel</code>
    */
     public NavStartAssignPanel(NavStartAssignFrame frame,NavTreeXmlDAO selectedLun_DAO,String flagExpandType) {
    	 // Resources are set up before the font and text lookups that follow read properties
    	 // through NAV.
    	 NAV.initResources();
    	 this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
    	 this.fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    	 
    	 // url points at this class's own file and is the base that CommonUtility.getBaseFilePath
    	 // resolves the image path against in panelStart.
    	 this.url=this.getClass().getResource("NavStartAssignPanel.class");
    	 this.frame = frame;
    	 this.selectedLun_DAO = selectedLun_DAO;
		 this.flagExpandType = flagExpandType;
    	 System.out.println("Falg status in expand pnerl ****************************"+flagExpandType);
    	 // getPanels runs last because panelStart and btnPanel read the fonts, url and NAV that
    	 // are set above.
    	 getPanels();
    }

	 /**
	  * Lays out the start panel and the button panel.
	  *
	 */
  	public void getPanels() {
  		JPanel containPNL=new JPanel();
  		Layouter l = new Layouter(this);
  		// Both regions span 5 to 995 in the first coordinate. In the second, the start page ends
  		// at 895 and the buttons begin at 900, so the two do not overlap.
  		l.add(panelStart(),5,5,995,895,true,0,0,
  				0,0,0);

  		l.add(btnPanel(),5,900,995,995,true,0,0,
  				0,0,0);
    }

  	public JPanel panelStart() {
  		JPanel wizResultPanel = new JPanel();
  		JPanel panel1 = new JPanel();
  		JLabel mainLabel=null;
  		JPanel leftPanel=new JPanel();
		mainLabel=new JLabel();
  	    imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_assign.gif")) ;
  	    mainLabel.setIcon(imgIcon);
  	    panel1.add(mainLabel);
  		JPanel panel3 = new JPanel();
          titleBorder = new TitledBorder(
          new EtchedBorder(),
           NAV.getProperty("Navisphere.NAV1848"),
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
          this.fontTlBorder
          );
          JLabel label = new JLabel();
       	strText=NAV.getProperty("Navisphere.NAV2523");
       	label.setText(strText);
       	label.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
       	panel3.add(label);
  		panel3.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
  		panel3.setFont(this.font);
  		JLabel mainmessage = new JLabel();
  		mainmessage.setText(NAV.getProperty("Navisphere.NAV2524"));
  		// The image panel takes the left part (20 to 310). The heading and the text share the
  		// right part from 325 on, with the heading above (30 to 90) and the text below (95
  		// onward).
  		Layouter l = new Layouter(wizResultPanel);
  		l.add (panel1,20,30,310,880,true,0,0,
  			0,0,0);
  		l.add (mainmessage,325,30,999,90,true,0,0,
  				0,0,0);
  		l.add (panel3,325,95,999,999,true,0,0,
  			0,0,0);

  		return wizResultPanel;
  	}

 	 /**
 	  * Builds the panel holding the wizard buttons.
 	  *
 	  @return the JPanel instance containing all the buttons
 	*/
 	public JPanel btnPanel(){
 		Font font1 = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

 		JPanel btnPanel = new JPanel();
 		btnPanel.setBorder(new EtchedBorder());
 		btnBack = new JButton();
 		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
 		btnBack.setFont(font1);
 		// btnBack and btnFinish start disabled and get no listener here, so only btnNext and
 		// btnCancel act on this page.
 		btnBack.setEnabled(false);
 		btnNext = new JButton();
 		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
 		btnNext.setFont(font1);
 		btnFinish = new JButton();
 		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
 		btnFinish.setFont(font1);
 		btnFinish.setEnabled(false);
 		btnCancel = new JButton();
 		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
 		btnCancel.setFont(font1);
 		Layouter l = new Layouter(btnPanel);
 		l.add (btnBack,414,150,550,850,true,0,0,
 			0,0,0);
 		l.add (btnNext,560,150,696,850,true,0,0,
 			0,0,0);
 		l.add (btnFinish,706,150,842,850,true,0,0,
 			0,0,0);
 		l.add (btnCancel,844,150,1002,850,true,0,0,
 			0,0,0);
 
 		btnNext.addActionListener(new java.awt.event.ActionListener() {
 			public void actionPerformed(ActionEvent e) {
 				btnNext_actionPerformed(e);
 			}
 		});
 		btnCancel.addActionListener(new java.awt.event.ActionListener() {
 			public void actionPerformed(ActionEvent e) {
 				btnCancel_actionPerformed(e);
 			}
 		});
 		return btnPanel;
 	}
  	
	 /**
	 *	Opens the storage type page and disposes this frame
	 *
	 @param e the action event
	*/

	void btnNext_actionPerformed(ActionEvent e) {
		// The next frame is created with the fixed type "stripe", not with flagExpandType, and it
		// is built before this frame is disposed.
		new NavTypeStorageAssignFrame(selectedLun_DAO,"stripe");
		frame.dispose();
	}

	 /**
		 *	This event will dispose the frame
		 *
		 @param e the action event
		*/
	void btnCancel_actionPerformed(ActionEvent e) {
		 	// transferFocus passes focus to the next component before the frame is disposed.
		 	this.transferFocus();
		 	frame.dispose();
	} 
}
