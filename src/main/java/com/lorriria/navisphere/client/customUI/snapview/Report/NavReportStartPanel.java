/*
 * Builds the first page of the report wizard: an image on the left, a heading label and a bordered
 * text label on the right, and a row of wizard buttons below. The constructor loads resources and
 * fonts and sets the class URL, keeps the frame and the DAO, then calls getPanels, which stacks
 * panelStart above btnPanel. Back and Finish are disabled and have no listeners. Next opens
 * NavstoragesystemResultFrame with the same DAO and disposes the frame, and Cancel only disposes
 * it.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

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

public class NavReportStartPanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected TitledBorder titleBorder;
	protected JButton btnBack,btnNext,btnFinish,btnCancel;
	protected URL url;
	protected String strText;
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavReportStartFrame frame;
	protected Font fontTlBorder;
	protected String flagExpandType;
	
	public NavReportStartPanel(NavReportStartFrame frame ,NavTreeXmlDAO selectedLun_DAO){
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		// Set before getPanels, because panelStart uses it as the base for the image path.
		url = this.getClass().getResource("NavReportStartPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;	
		getPanels();
	}
	
	
   /** Draw the Custom Prompt frame */
	
	public void getPanels(){
		JPanel panelOut = new JPanel();
		 
		// The content takes the range up to 895 and the buttons start at 900, the same split as on
		// the other wizard pages.
		Layouter layout = new Layouter(this);	
		layout.add(panelStart(), 5,5,995,895,true,0,0,0,0,0);
		layout.add(btnPanel(), 5,900,995,995,true,0,0,0,0,0);
	}	
	
	
	/** Create Layout for the Custom Panel  */
	
	public JPanel panelStart(){
		JPanel mainPanel = new JPanel();
		
		JPanel mainTopPanel = new JPanel();
		JPanel rightTopPanel = new JPanel();
		
		JLabel lblImg = new JLabel();
		// The icon is also kept in the imgIcon field, and the label shows it.
		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/RP_SV_Report.gif"));
		lblImg.setIcon(imgIcon);
		
		
		mainTopPanel.add(lblImg);
				
		JPanel centerTopPanel = new JPanel();
		JLabel lblText = new JLabel();
		strText = NAV.getProperty("Navisphere.NAV2549");
		lblText.setText(strText);
		// The label gets its own 11-point font, so the font set on its panel below does not change
		// how it looks.
		lblText.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
		
		centerTopPanel.add(lblText);
		// Insets 1,0,0,0 draw a single dark gray line along the top edge of the text panel only.
		centerTopPanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		centerTopPanel.setFont(font);
		
		
		JLabel lblGet = new JLabel();
		lblGet.setText(NAV.getProperty("Navisphere.NAV2550"));
		
		Layouter layout = new Layouter(mainPanel);
		
		// The image column is placed at 20–310 and both texts at 325 and beyond, so they sit side
		// by side without overlap.
		layout.add(mainTopPanel, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		layout.add(lblGet, 325, 30, 999, 90, true, 0, 0, 0, 0, 0);
		layout.add(centerTopPanel, 325, 130, 999, 850, true, 0, 0, 0, 0, 0);
		
		
		return mainPanel;
	}
	
	/** Create Buttons for the Custom Panel */
	
	public JPanel btnPanel(){
		Font myfont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(new EtchedBorder());
				
		//back		
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(myfont);
		// Back starts disabled on this first page and no listener is ever added to it.
		btnBack.setEnabled(false);
		
		//next
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(myfont);
		
		//finish
		btnFinish= new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(myfont);
		// Finish also starts disabled and no listener is attached to it, so only Next and Cancel
		// respond.
		btnFinish.setEnabled(false);
		
		//cancel
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(myfont);
		
		//action added for Next
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnNext_actionPerformed(e);
            }
        });
		
        //action added for Cancel
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        		
		Layouter mainPanelLayout = new Layouter(mainPanel);	
		// The same four columns as the other wizard pages, each button 136 wide with a gap of 10.
		mainPanelLayout.add(btnBack, 400, 150, 536, 850, true, 0, 0, 0, 0, 0);		
		mainPanelLayout.add(btnNext, 546, 150, 682, 850, true, 0, 0, 0, 0, 0);
		mainPanelLayout.add(btnFinish, 692, 150, 828, 850, true, 0, 0, 0, 0, 0);
		mainPanelLayout.add(btnCancel, 838, 150, 974, 850, true, 0, 0, 0, 0, 0);
				
		return mainPanel;	
	}
	
	
	/** Action Performed when Next Button Click */
	
	void btnNext_actionPerformed(ActionEvent e) {
		 // The next step's frame is built before this frame is disposed, so one frame stays on the
		 // desktop throughout.
		 new NavstoragesystemResultFrame( selectedLun_DAO );
		frame.dispose();
	}		
	/** Action Performed when Cancel Button Click */
	void btnCancel_actionPerformed(ActionEvent e) {
	frame.dispose();
	}

}
