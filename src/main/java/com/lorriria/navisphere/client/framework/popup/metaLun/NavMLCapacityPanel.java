/*
 * Builds the capacity step of a LUN expansion wizard: a panel offering current capacity, maximum
 * capacity or a typed value, with Back, Next, Finish and Cancel buttons. The two capacity labels
 * are filled from static labels of NavUnusedLunsPanel, cut to their whole-number part. Next turns
 * the selected choice into a capacity string, opens NavMLSettingsFrame with it and the LUN data
 * received here, and disposes the host frame. Back reopens NavUnusedLunsFrame instead. The
 * is_frmTree flag picks which constructor of those frames is used, and the two owner lookups find
 * which SP node lists the LUN as its first child.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavMLCapacityPanel extends JPanel {
	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected Font genFont;
	protected TitledBorder titleBorder;

	protected JButton btnBack, btnNext, btnFinish, btnCancel;
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	
	
	protected NavTreeXmlDAO selectedLun_DAO;
	/**
	 * Host frame; it is disposed right after Next or Back opens the neighbouring wizard frame.
	 */
	protected NavMLCapacityFrame frame;
	protected String selectType;
	protected Vector vecSelectedLuns;
	/**
	 * userCapacity and maxCapacity are handed unchanged to the next and previous frames;
	 * maxCapacity also seeds the text field of the typed-value choice.
	 */
	protected int userCapacity;
	protected int maxCapacity;
	protected JTextField txtFieldCapacity;
	protected JRadioButton radioCCapacity,radioMCapacity,radioOtherCapacity;
	protected JLabel lblCCapacity,lblMaxCapacity;
	/**
	 * Set by btnNext_actionPerformed from whichever capacity choice is selected and forwarded to
	 * the settings frame, for example "120.000 GB" when the current-capacity choice is selected.
	 */
	protected String capacity;	
	/**
	 * Stays false when the six-argument constructor is used; when true, Next and Back call the
	 * constructors of NavMLSettingsFrame and NavUnusedLunsFrame that take the flag.
	 */
	protected boolean is_frmTree;	

	//--------constructor------------------
	public NavMLCapacityPanel(NavMLCapacityFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,int userCapacity,int maxCapacity,String selectType) { 
		// Resources are loaded first because the fonts below read their face name from them, and
		// getPanels runs last since it uses the fonts and the capacity fields set here.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url = this.getClass().getResource("NavMLCapacityPanel.class");
		this.frame = frame;
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
        this.userCapacity = userCapacity;
        this.maxCapacity = maxCapacity;
        this.selectType = selectType;
		System.out.println("the UserCap value is " + userCapacity);
		System.out.println("the UserCap value is " + maxCapacity);
		getPanels();
	}

// Panel to be called from the Tree
	public NavMLCapacityPanel(NavMLCapacityFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,int userCapacity,int maxCapacity,String selectType,boolean is_frmTree) { 
		// Same setup as the six-argument constructor, plus the is_frmTree flag that changes which
		// frame constructors Next and Back use.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url = this.getClass().getResource("NavMLCapacityPanel.class");
		this.frame = frame;
        this.selectedLun_DAO = selectedLun_DAO;        
		this.is_frmTree = is_frmTree;
        this.vecSelectedLuns = vecSelectedLuns;
        this.userCapacity = userCapacity;
        this.maxCapacity = maxCapacity;
        this.selectType = selectType;
		System.out.println("the UserCap value is " + userCapacity);
		System.out.println("the UserCap value is " + maxCapacity);
		getPanels();
	}

	/**
	 * Both helper methods also assign the component fields that the event handlers read later, so
	 * they must run before any handler fires.
	 */
	public void getPanels() {
		JPanel panel = new JPanel();
		Layouter layouter = new Layouter(this);
		layouter.add(panelCapacity(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layouter.add(btnPanel(), 5, 900,995, 995, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Builds the capacity choice area. The four RAID radio buttons are display-only: all are
	 * disabled, with radio_raid1 preselected. The three capacity choices share one ButtonGroup
	 * with the maximum-capacity choice preselected, so exactly one of them is selected when Next
	 * is pressed.
	 */
	public JPanel panelCapacity() {
		JPanel panel = new JPanel();
		
		JPanel panel1 = new JPanel();
		
		JPanel panel2 = new JPanel();
		JLabel lblSoftware = new JLabel();
		
		JRadioButton radio_raid0 = new JRadioButton(NAV.getProperty("Navisphere.NAV0371"));
		JRadioButton radio_raid1 = new JRadioButton(NAV.getProperty("Navisphere.NAV0329"));
		JRadioButton radio_raid3 = new JRadioButton(NAV.getProperty("Navisphere.NAV0914"));
		JRadioButton radio_raid5 = new JRadioButton(NAV.getProperty("Navisphere.NAV0890"));
		radioCCapacity = new JRadioButton(NAV.getProperty("Navisphere.NAV0893"));
		radioMCapacity = new JRadioButton(NAV.getProperty("Navisphere.NAV0906"));
		radioOtherCapacity = new JRadioButton(NAV.getProperty("Navisphere.NAV0909"));
		// The typed-value choice starts disabled, so with this code the user can pick only the
		// current or maximum capacity; its text field is enabled only through
		// radioCapacity_actioPerformed.
		radioOtherCapacity.setEnabled(false);
		
		lblCCapacity = new JLabel();
		lblMaxCapacity = new JLabel();
		txtFieldCapacity= new JTextField();
		txtFieldCapacity.setFont(genFont);
		JLabel lblGB = new JLabel(NAV.getProperty("Navisphere.NAV0329"));		
		

		radio_raid0.setFont(genFont);
        radio_raid1.setFont(genFont);
        radio_raid3.setFont(genFont); 
        radio_raid5.setFont(genFont); 
        
        radio_raid0.setEnabled(false);
        radio_raid1.setEnabled(false);
        radio_raid1.setSelected(true);
        radio_raid3.setEnabled(false);
		radio_raid5.setEnabled(false);
        
        ButtonGroup bGrp = new ButtonGroup();
        bGrp.add(radio_raid0);
        bGrp.add(radio_raid1);
        bGrp.add(radio_raid3);
        bGrp.add(radio_raid5);
        
       
		radioCCapacity.setFont(genFont);
		// The action commands set here are the same property values that
		// radioCapacity_actioPerformed compares against, so changing one key means changing it in
		// both places.
		radioCCapacity.setActionCommand(NAV.getProperty("Navisphere.NAV0917"));
		
		
		radioMCapacity.setFont(genFont);
		radioMCapacity.setSelected(true);
		radioMCapacity.setActionCommand(NAV.getProperty("Navisphere.NAV0904"));

		radioOtherCapacity.setFont(genFont);
		radioOtherCapacity.setActionCommand(NAV.getProperty("Navisphere.NAV2136"));


        ButtonGroup rGrp = new ButtonGroup();
        rGrp.add(radioCCapacity);
        rGrp.add(radioMCapacity);
        rGrp.add(radioOtherCapacity);

		// keep only the whole-number part of each capacity and show it as ".000 GB"
		String strCurrentCap = NavUnusedLunsPanel.lblcurrentCapValue.getText();
            
			System.out.println("the Current Selected Value is" + strCurrentCap);
			
			// The text must contain a '.', otherwise indexOf returns -1 and substring throws.
			// Example: "120.4567 GB" is cut to "120" and shown as "120.000 GB". The fraction is
			// dropped rather than rounded, so "99.9 GB" becomes "99.000 GB".
			strCurrentCap = strCurrentCap.substring(0, strCurrentCap.indexOf(".")).trim() + ".000 GB";
			System.out.println("the Current  Value is" + strCurrentCap);

		String strMaxCap = NavUnusedLunsPanel.lblcapacityUserValue.getText();
			System.out.println("the Current Max Selected Value is" + strMaxCap);
			strMaxCap = strMaxCap.substring(0, strMaxCap.indexOf(".")).trim() + ".000 GB";
			
            lblCCapacity.setText(strCurrentCap);
			System.out.println("the Current Max  Value is" + strMaxCap);
			
			lblMaxCapacity.setText(strMaxCap);
			
			// Prefilled with the maximum capacity as a bare integer, for example "250", and kept
			// disabled until the typed-value choice is selected.
			txtFieldCapacity.setText(""+maxCapacity);
			txtFieldCapacity.setEnabled(false);
			
			// All three choices route to one handler, which tells them apart by action command.
			radioCCapacity.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    radioCapacity_actioPerformed(e);
			  }
			});
			
			radioMCapacity.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    radioCapacity_actioPerformed(e);
			  }
			});
			
			radioOtherCapacity.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    radioCapacity_actioPerformed(e);
			  }
			});        

		JPanel gpCapacityRange = new JPanel();
		gpCapacityRange.setBorder(new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1859"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont));

		Layouter layouter = new Layouter(gpCapacityRange);
		layouter.add( radio_raid0,30, 10,180, 200,true,0,0,0,0,0);
		layouter.add( radio_raid1,190, 10,340, 200,true,0,0,0,0,0);
		layouter.add( radio_raid3,350, 10,500, 200,true,0,0,0,0,0);
		layouter.add( radio_raid5,510, 10,750, 200,true,0,0,0,0,0);
		layouter.add( radioCCapacity, 30, 210,  400, 400,true,0,0,0,0,0);
		layouter.add( lblCCapacity, 401, 210,  999, 400,true,0,0,0,0,0);
		layouter.add( radioMCapacity, 30, 410,  400, 600,true,0,0,0,0,0);
		layouter.add( lblMaxCapacity, 401,  410,  999, 600,true,0,0,0,0,0);
		layouter.add( radioOtherCapacity, 30, 610,  400, 800,true,0,0,0,0,0);
		layouter.add( txtFieldCapacity, 410, 610,  890, 800,true,0,0,0,0,0);
        layouter.add( lblGB, 900, 610,  999, 800,true,0,0,0,0,0);

        // add radio group elements here
        ButtonGroup bgroup = new ButtonGroup();
        bgroup.add(radio_raid0);
        bgroup.add(radio_raid1);
		
		// The image path is resolved from the URL of this class file through
		// CommonUtility.getBaseFilePath.
		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_cap.gif"));
		lblSoftware.setIcon(imgIcon);
		panel1.add(lblSoftware);

		JPanel panel3 = new JPanel();
		titleBorder = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1846"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);
		panel3.setBorder(
				BorderFactory.createMatteBorder(
						1,
						0,
						0,
						0,
						Color.darkGray));
						
		JLabel lblTitle = new JLabel();
		strText = NAV.getProperty("Navisphere.NAV0587");
		lblTitle.setText(strText);
		lblTitle.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
		panel3.setFont(font);
		
		Layouter layouter1 = new Layouter(panel3);
		layouter1.add(lblTitle,10, 20,  998, 500,true,0,0,0,0,0);
		layouter1.add(gpCapacityRange,10, 600,  998, 990,true,0,0,0,0,0);
	
		Layouter layouter2 = new Layouter(panel);
		layouter2.add(panel1,20, 30,  310, 970,true,0,0,0,0,0);
		JLabel lblExpTitle = new JLabel();
		lblExpTitle.setText(NAV.getProperty("Navisphere.NAV1846"));
		layouter2.add(lblExpTitle,325, 30,  999, 110,true,0,0,0,0,0);
		// Returns the assembled area: the icon panel, the heading label, and the bordered block
		// holding the instruction text and the capacity group.
		layouter2.add(panel3,325, 120,  999, 999,true,0,0,0,0,0);

		return panel;
		
	}

//-----------------button Panel-----------------
	public JPanel btnPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder());
		
		
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(genFont);

		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(genFont);

		btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(genFont);
		// Finish starts disabled; this step is left through Back, Next or Cancel.
		btnFinish.setEnabled(false);

		btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(genFont);

		Layouter layouter = new Layouter(panel);
		layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		btnNext.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					btnNext_actionPerformed(ae);
				}
			});

		btnBack.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					btnBack_actionPerformed(ae);
				}
			});

		btnFinish.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {

				}
			});

		btnCancel.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					btnCancel_actionPerformed(ae);
				}
			});


		return panel;
	}

	/**
	 * Takes the capacity text from the selected choice. The current and maximum choices use their
	 * label text, and the typed-value choice uses the typed number plus a localized suffix.
	 * Example: with maximum selected and the label "250.000 GB", capacity becomes "250.000 GB".
	 * The new NavMLSettingsFrame adds itself to the applet desktop in its constructor, so the
	 * local reference is not needed afterwards. The host frame is then disposed so only one wizard
	 * step stays open.
	 */
	void btnNext_actionPerformed(ActionEvent e) {
		String dialogTitle = "";
		 
		if (radioCCapacity.isSelected())
		{
			capacity = lblCCapacity.getText();
		}
		if (radioMCapacity.isSelected())
		{
			capacity = lblMaxCapacity.getText();
		}
		if (radioOtherCapacity.isSelected())
		{
			capacity = txtFieldCapacity.getText();
			capacity = capacity +  NAV.getProperty("Navisphere.NAV0329");
		}
		
    	if(is_frmTree){
	        NavMLSettingsFrame settingsFrame = new NavMLSettingsFrame(selectedLun_DAO,vecSelectedLuns,capacity,selectType,userCapacity,maxCapacity,is_frmTree);   
			frame.dispose();
		}
		else{
	        NavMLSettingsFrame settingsFrame = new NavMLSettingsFrame(selectedLun_DAO,vecSelectedLuns,capacity,selectType,userCapacity,maxCapacity);   
			frame.dispose();
		}
		
	}    	

	/**
	 * Reopens the previous step with only the LUN DAO and selection type; the chosen LUN list and
	 * capacities are not passed back.
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		if(is_frmTree){
        	NavUnusedLunsFrame unusedLuns = new NavUnusedLunsFrame(selectedLun_DAO,selectType,is_frmTree);
			frame.dispose();	
		}
		else{
        	NavUnusedLunsFrame unusedLuns = new NavUnusedLunsFrame(selectedLun_DAO,selectType);
			frame.dispose();	
		}
		
	}
	
	/**
	 * Shows a confirmation dialog on the shared applet desktop instead of closing anything itself,
	 * and passes this panel to the dialog. The new JFrame serves only as the owner argument.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		JFrame mainFrame = new JFrame();
		String emptyMsg = "";
		String strMsg = "";
		StringBuffer msg = new StringBuffer();
		msg.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		msg.append("\n\n");
		msg.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		strMsg = msg.toString();
		String dialogTitle = " Confirm : Expand Wizard";
		String strWinIcon = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
		String strMsgIcon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");

		NavCancelPopConfirmDialog cnclConfirm = new NavCancelPopConfirmDialog(mainFrame,this,dialogTitle,strWinIcon,strMsgIcon,strMsg,emptyMsg);
		cnclConfirm.setSize(new Dimension(360, 200));
		NavMainApplet.desktop.add(cnclConfirm);	
				
	}
	
	/**
	 * Enables the typed-value field only for the typed-value command. The other two commands
	 * disable it, so switching away from the typed-value choice locks the field again.
	 */
	void radioCapacity_actioPerformed(ActionEvent e) {
       	if (e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0917"))) { 
       		txtFieldCapacity.setEnabled(false);
       	}
       	if (e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV0904"))) {
       		txtFieldCapacity.setEnabled(false);
       	}
       	if (e.getActionCommand().equals(NAV.getProperty("Navisphere.NAV2136"))) {
       		txtFieldCapacity.setEnabled(true);
       	}	
      	
	}
	
	/**
	 * Builds an error dialog with a localized title and message and a stop icon, and places it on
	 * the shared applet desktop.
	 */
	public void showErrorDialog(){
		JFrame mainFrame = new JFrame();
		String dialogTitle = NAV.getProperty("Navisphere.NAV0796");
		String strErrMsg = NAV.getProperty("Navisphere.NAV0689");
		String strWinIcon = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
		String strMsgIcon = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");

		NavSuccessErrorDialog successError = new NavSuccessErrorDialog(mainFrame,this,strErrMsg,strWinIcon,strMsgIcon,dialogTitle);
		NavMainApplet.desktop.add(successError);		
	}
	
	/**
	 * Finds the owner name for the selected LUN. It starts at the LUN's parent node, or at the
	 * grandparent when the object id contains "component". If that node's name contains "SP", it
	 * is returned as is. Otherwise the first child of SPA01 and then of SPB01 under the storage
	 * node is compared with the LUN id, and a matching SP node's name replaces it, with SPB01
	 * winning if both match. With no match, the ancestor's name is returned. Each SP node must
	 * have a child, or nextElement throws.
	 */
	public String defaultOwner() {
		System.out.println("the selectedLUNDAO value in deffualt aowner ia s " + selectedLun_DAO.getName());
		NavTreeXmlDAO parentDAO = null,objTempDAO = null,tempDAO = null,tempParentDAO=null;
		String default_owner = "";
		String selectedLUN_OB_ID = selectedLun_DAO.getObjectId();
		NavTreeXmlDAO storageDAO= CommonUtility.getObjectById(selectedLun_DAO.getStorageId());
		tempParentDAO = (NavTreeXmlDAO)selectedLun_DAO.getParent();
		if((selectedLun_DAO.getObjectId()).indexOf("component") != -1){
					
			tempParentDAO = (NavTreeXmlDAO)tempParentDAO.getParent();
		}
		String storageName = tempParentDAO.getName();
		
		// parent is not an SP: look for the LUN as first child of SPA01 and SPB01
		if (storageName.indexOf("SP") == -1){
			parentDAO = storageDAO;
			
			tempDAO = CommonUtility.getObjectById(parentDAO,"SPA01");
			objTempDAO = (NavTreeXmlDAO)tempDAO.children().nextElement();
			if(objTempDAO.getObjectId() != null && objTempDAO.getObjectId().equals(selectedLUN_OB_ID) ) {
				storageName = tempDAO.getName();
				
			}
				
			tempDAO = CommonUtility.getObjectById(parentDAO,"SPB01");
			objTempDAO = (NavTreeXmlDAO)tempDAO.children().nextElement();
			if(objTempDAO.getObjectId() != null && objTempDAO.getObjectId().equals(selectedLUN_OB_ID) ) {
				storageName = tempDAO.getName();
				
			}
		}
		
		default_owner = storageName;
		return default_owner;
	}

    /**
     * Runs the same first-child check as defaultOwner, but takes the LUN id from the first column
     * of the selected row in NavSanLunExpandPanel's table and always uses the storage node "F3".
     * Example: a cell " 12 " becomes "LUN_12". A row must be selected, since getSelectedRow
     * returns -1 otherwise. With no matching SP node the result is the empty string.
     */
    public String getDefaultOwner() {
        String default_owner = "";
		NavTreeXmlDAO objTempDAO = null,tempDAO = null;
		NavTreeXmlDAO storageDAO= new NavTreeXmlDAO();	
		storageDAO = CommonUtility.getObjectById("F3");
		System.out.println("selecteddAAO value is DDDDDDDDDDdd " + storageDAO);
		int selectedRow = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
		System.out.println("KKKKKKKKKKKKKKKKKK ==>> " + selectedRow);
		Object obj1 = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(selectedRow,0);
		String strSelectedRow = obj1.toString();
		System.out.println("SelRowID SelRowID ::==>> " + strSelectedRow);
		strSelectedRow = "LUN_"+ strSelectedRow.trim();
		String selectedLUN_OB_ID = strSelectedRow;
		tempDAO = CommonUtility.getObjectById(storageDAO,"SPA01");
	 	objTempDAO = (NavTreeXmlDAO)tempDAO.children().nextElement();
		if(objTempDAO.getObjectId() != null && objTempDAO.getObjectId().equals(selectedLUN_OB_ID) ) {
			default_owner = tempDAO.getName();
		}
		tempDAO = CommonUtility.getObjectById(storageDAO,"SPB01");
		objTempDAO = (NavTreeXmlDAO)tempDAO.children().nextElement();
		if(objTempDAO.getObjectId() != null && objTempDAO.getObjectId().equals(selectedLUN_OB_ID) ) {
			default_owner = tempDAO.getName();
		}
        return default_owner;
    }

}
