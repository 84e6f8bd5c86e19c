/*
 * Builds the metaLUN settings step of an expand wizard and moves the user on to the summary step
 * or back to the capacity step. Construction stores the wizard state, then getPanels assembles the
 * icon, the settings box and the button bar. While it builds, settingsPanel calls getLunOwner to
 * find the SP folder (SPA01 or SPB01) that holds the LUN in NavUnusedLunsPanel.lunID, and that
 * folder sets the default owner. The is_frmTree flag decides where the storage id comes from and
 * which NavSummaryFrame or NavMLCapacityFrame constructor Next and Back use.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavMLSettingsPanel extends JPanel{

    /**
     * initResources is called first in each constructor, so every later getProperty lookup has its
     * resources loaded.
     */
    NAVLanguage NAV = new NAVLanguage();
     protected Font font ;
   	 protected Font genFont ;
   	 protected TitledBorder titleBorder;
   	 protected JButton btnBack;
     protected JButton btnNext;
	 protected JButton btnFinish;
     protected JButton btnCancel;
     /**
      * Holds the resource URL of this class file, used as the base that
      * CommonUtility.getBaseFilePath resolves every image path against.
      */
     protected URL url;
     protected String strText;
     protected String status = "";
     protected Icon imgIcon;
     protected NavTreeXmlDAO selectedLun_DAO;
     protected NavMLSettingsFrame frame;
     protected Vector vecSelectedLuns;
     protected String capacity;
     /**
      * Static, so every instance shares one field. settingsPanel replaces it on each construction,
      * and btnNext reads this panel's own field, kept in lunNameField.
      */
     protected static JTextField txtLunName;
     private JTextField lunNameField;
     protected JRadioButton radioSPA;
     protected JRadioButton radioSPB;
     protected String defaultOwner;
     /**
      * Created once per panel and never cleared, so each Next click appends another six entries.
      */
     protected Vector vecValues;
     protected String selectType;
     protected int userCapacity;
     protected int maxCapacity;
     /**
      * Stays false when the seven-argument constructor is used, so getLunOwner then reads the
      * storage table and Next/Back use the overloads without the flag.
      */
     protected boolean is_frmTree;

	public NavMLSettingsPanel(NavMLSettingsFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,String selectType,int userCapacity,int maxCapacity) {
		NAV.initResources();
		font= new Font (NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		genFont= new Font (NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url=this.getClass().getResource("NavMLSettingsPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		this.vecSelectedLuns = vecSelectedLuns;
		this.capacity = capacity;
		this.selectType = selectType;
		System.out.println("Select the User Capacity Level"+userCapacity);
		this.userCapacity = userCapacity;
		this.maxCapacity = maxCapacity;
		vecValues = new Vector();

		// Must run after every field is assigned, because settingsPanel calls getLunOwner, which
		// reads is_frmTree, selectedLun_DAO and url.
		getPanels();
    }
    public NavMLSettingsPanel(NavMLSettingsFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,String selectType,int userCapacity,int maxCapacity,boolean is_frmTree) {
		NAV.initResources();
		font= new Font (NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		genFont= new Font (NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url=this.getClass().getResource("NavMLSettingsPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		this.vecSelectedLuns = vecSelectedLuns;
		this.capacity = capacity;
		this.selectType = selectType;
		System.out.println("Select the User Capacity Level"+userCapacity);
		this.userCapacity = userCapacity;
		this.maxCapacity = maxCapacity;
		// Set before getPanels so getLunOwner already takes the tree path during construction.
		this.is_frmTree = is_frmTree;
		vecValues = new Vector();

		getPanels();
    }
/**
 * Places the settings area above and the button bar in the strip below it, using Layouter's
 * placement values on this panel.
 */
public void getPanels(){
				  JPanel jp=new JPanel();
				  Layouter jpLayouter=new Layouter(this);
				  jpLayouter.add(panelSettings(),5,5,995,895,true,0,0,0,0,0);
				  jpLayouter.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
}
/**
 * Puts the wizard icon on the left, and on the right a titled box holding a description label over
 * the settings form.
 */
public JPanel panelSettings(){
				JPanel mainPanel =new JPanel();
				JPanel imagePanel=new JPanel();
				JPanel lookUpPanel=new JPanel();
				JLabel iconLabel=new JLabel();
				imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_set.gif"));
				iconLabel.setIcon(imgIcon);
				imagePanel.add(iconLabel);

				JPanel label=new JPanel();
				titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1847"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,genFont);
				label.setBorder(titleBorder);
				JLabel spec=new JLabel();
				strText = NAV.getProperty("Navisphere.NAV0588");
				spec.setText(strText);
				spec.setFont(new Font (NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
				label.setFont(font);

				Layouter layouter1=new Layouter(label);
				layouter1.add(spec,10,20,998,200,true,0,0,0,0,0);
				// settingsPanel is built here, so the owner lookup in getLunOwner happens during
				// construction, not when Next is pressed.
				layouter1.add(settingsPanel(),10,500,998,990,true,0,0,0,0,0);

				Layouter newlayouter=new Layouter(mainPanel);
				newlayouter.add(imagePanel,20,30,310,970,true,0,0,0,0,0);
			    newlayouter.add(label,325,15,999,999,true,0,0,0,0,0);

			return mainPanel;
}
/**
 * Back, Next and Cancel hand off to their handler methods; Finish is created disabled, so this
 * step moves on only through Next.
 */
public JPanel btnPanel(){
				JPanel newjPanel=new JPanel();
				newjPanel.setBorder(new EtchedBorder());
				btnBack=new JButton();
				btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
				btnBack.setFont(genFont);

				btnNext=new JButton();
				btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
				btnNext.setFont(genFont);

				btnFinish=new JButton();
				btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
				btnFinish.setFont(genFont);
				btnFinish.setEnabled(false);

				btnCancel=new JButton();
				btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
				btnCancel.setFont(genFont);

				Layouter newlayouter=new Layouter(newjPanel);
			    newlayouter.add(btnBack,414,150,550,850,true,0,0,0,0,0);
			    newlayouter.add(btnNext,560,150,696,850,true,0,0,0,0,0);
			    newlayouter.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
				newlayouter.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);

				btnNext.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e){
						btnNext_actionPerformed(e);
							}
				});
				btnBack.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e){
						btnBack_actionPerformed(e);
							}
				});
				btnFinish.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e){
							}
				});
				btnCancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e){
						 btnCancel_actionPerformed(e);
							}
				});
				return newjPanel;
}

// Returns the SP folder id (SPA01/SPB01) that holds the selected LUN, or "" if none does
public String getLunOwner(){
	  	String lunFolderId = "";
	    String storageSystem = "";
	    String selectLun = NavUnusedLunsPanel.lunID;
	  // On the tree path the storage id is the trimmed id of the selected DAO; otherwise it is
	  // derived from the selected row of the storage table.
	  if(is_frmTree)
		  storageSystem = selectedLun_DAO.getStorageId().trim();
	  else{
			    // A row must be selected, because getSelectedRow returns -1 when none is and
			    // getValueAt is then called with that index.
			    int selected =  NavStoragesystemExpandPanel.tblInstalledSoftware.getSelectedRow();
			    String selectstorage = NavStoragesystemExpandPanel.tblInstalledSoftware.getValueAt(selected,0).toString();
			  // Any storage name containing "BOTTOM" maps to the id F3; every other name maps to
			  // F4.
			  if(selectstorage.indexOf("BOTTOM")!=-1){
				System.out.println("Get the selected Storage CX1 System "+selectstorage);
					storageSystem ="F3";
			  }
			  else{
					System.out.println("Get the selected Storage  CX2 System "+selectstorage);
					storageSystem = "F4";
			  }
	  }
		   // Looks up the storage object by id, then its child with id "LunFolders", and walks
		   // that child's folders.
		   Enumeration eLunFol = CommonUtility.getObjectById(CommonUtility.getObjectById(storageSystem),"LunFolders").children();
		   while(eLunFol.hasMoreElements()){
		  		 Object lunFolder = null;
		  		 NavTreeXmlDAO lunFolderDao = (NavTreeXmlDAO)eLunFol.nextElement();
		  		  // Only folders whose id is SPA01 or SPB01, in any case, are searched; other
		  		  // folders and folders with a null id are skipped.
		  		  if(lunFolderDao.getObjectId()!=null && (lunFolderDao.getObjectId().equalsIgnoreCase("SPA01") || lunFolderDao.getObjectId().equalsIgnoreCase("SPB01"))){
		  		 		 Enumeration ee = lunFolderDao.children();
		  				 while(ee.hasMoreElements()){
				 				Object lun = null;
				 				NavTreeXmlDAO lunDao = (NavTreeXmlDAO)ee.nextElement();
								 System.out.println("Selected lun dao "+selectLun);
				  				  // The first LUN whose id matches lunID, ignoring case, ends the
				  				  // search, and the id of its parent folder is returned.
				  				  if(lunDao.getObjectId()!=null && lunDao.getObjectId().equalsIgnoreCase(selectLun)){
				  					  return lunFolderDao.getObjectId();
				  				  }
		  			      }
		  		   }
		   }

		    // Reached only when no SP folder holds the LUN, so the caller gets "".
		    return lunFolderId;
}

/**
 * Builds the settings form; the static txtLunName is replaced by the new field, and a reference to
 * it is kept in lunNameField for btnNext.
 */
public JPanel settingsPanel(){
					JPanel newMainPanel=new JPanel();
					newMainPanel.setBorder(new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1840"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,genFont));
					JLabel lblName= new JLabel(NAV.getProperty("Navisphere.NAV0375"));
					lblName.setFont(genFont);
					txtLunName=new JTextField();
					lunNameField = txtLunName;
					String lunNo = NavUnusedLunsPanel.lunID;
					// The name is "Meta_" plus lunID, so lunID "12" gives "Meta_12"; string
					// concatenation turns a null lunID into "Meta_null". The field is disabled, so
					// the user cannot edit it.
					txtLunName.setText("Meta_" + lunNo);
					txtLunName.setEnabled(false);
					txtLunName.setFont(genFont);
					JPanel raPanel=new JPanel();
					raPanel.setBorder(new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1784"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,genFont));

					radioSPA=new JRadioButton(NAV.getProperty("Navisphere.NAV0003"));
					radioSPB=new JRadioButton(NAV.getProperty("Navisphere.NAV0476"));
					radioSPA.setFont(genFont);
					radioSPB.setFont(genFont);
					// SPB is preselected only when the owner lookup returns SPB01; SPA01 or ""
					// selects SPA, so one button always starts selected.
					if(getLunOwner().equalsIgnoreCase("SPB01")){
						radioSPB.setSelected(true);
					}
					else{
						radioSPA.setSelected(true);
					}

					// Grouping keeps exactly one SP chosen, which btnNext relies on to set
					// defaultOwner.
					ButtonGroup bgRaid=new ButtonGroup();
					bgRaid.add(radioSPA);
					bgRaid.add(radioSPB);
					Layouter rlayouter=new Layouter(raPanel);
					rlayouter.add(radioSPA,20,20,200,800,true,0,0,0,0,0);
					rlayouter.add(radioSPB,220,20,500,800,true,0,0,0,0,0);


					JLabel lblRaidType=new JLabel(NAV.getProperty("Navisphere.NAV0314"));
					lblRaidType.setFont(genFont);
					// The RAID type, striping and flare widgets are disabled and display-only;
					// btnNext takes its values from property keys, not from these controls.
					JComboBox jcmbRaidType=new JComboBox();
					jcmbRaidType.addItem(NAV.getProperty("Navisphere.NAV0186"));
					jcmbRaidType.addItem(NAV.getProperty("Navisphere.NAV0194"));
					jcmbRaidType.addItem(NAV.getProperty("Navisphere.NAV0190"));
					jcmbRaidType.setFont(genFont);
					jcmbRaidType.setEnabled(false);

					JLabel lblStriping=new JLabel(NAV.getProperty("Navisphere.NAV0312"));
					lblStriping.setFont(genFont);
					JTextField txtStriping=new JTextField();
					txtStriping.setText("4");
					txtStriping.setEnabled(false);
					JLabel lblFlare=new JLabel(NAV.getProperty("Navisphere.NAV0257"));
					lblFlare.setFont(genFont);
					JTextField txtFlare=new JTextField();
					txtFlare.setText(NAV.getProperty("Navisphere.NAV0229"));
					txtFlare.setEnabled(false);
					JCheckBox jcbFlare=new JCheckBox(NAV.getProperty("Navisphere.NAV0102"));
					jcbFlare.setFont(genFont);
					jcbFlare.setEnabled(false);
					System.out.println("***************************************");
			   		  		 	 Layouter layouter2=new Layouter(newMainPanel);
								 layouter2.add(lblName,10,10,400,150,true,0,0,0,0,0);
								 layouter2.add(txtLunName,410,10,995,150,true,0,0,0,0,0);
								 layouter2.add(raPanel,10,160,995,410,true,0,0,0,0,0);
								 layouter2.add(lblRaidType,10,420,400,560,true,0,0,0,0,0);
								 layouter2.add(jcmbRaidType,410,420,995,560,true,0,0,0,0,0);
								 layouter2.add(lblStriping,10,570,400,710,true,0,0,0,0,0);
								 layouter2.add(txtStriping,410,570,995,710,true,0,0,0,0,0);
								 layouter2.add(lblFlare,10,720,400,860,true,0,0,0,0,0);
								 layouter2.add(txtFlare,410,720,995,860,true,0,0,0,0,0);
								 layouter2.add(jcbFlare,10,880,500,990,true,0,0,0,0,0);




			   return newMainPanel;

}
//--------------------------------------------
//btnNext_actionPerformed(ActionEvent e)
//--------------------------------------------------
void btnNext_actionPerformed(ActionEvent e){
		// Reads this panel's own field rather than the static txtLunName, which a later-built
		// panel may have replaced.
		String sLunName = lunNameField.getText();
		String sRaidType = NAV.getProperty("Navisphere.NAV0186");
		String sStriping = NAV.getProperty("Navisphere.NAV0167");
		String sFlare = NAV.getProperty("Navisphere.NAV0229");

		// The ButtonGroup guarantees one selection, so defaultOwner ends up holding the label text
		// of the chosen SP button.
		if(radioSPA.isSelected()){
			defaultOwner = radioSPA.getText();
		}
		if(radioSPB.isSelected()){
			defaultOwner = radioSPB.getText();
		}

		// Appends in a fixed order: capacity, name, owner, RAID type, striping, flare.
		vecValues.addElement(capacity);
 		vecValues.addElement(sLunName);
 		vecValues.addElement(defaultOwner);
 		vecValues.addElement(sRaidType);
 		vecValues.addElement(sStriping);
 		vecValues.addElement(sFlare);
		// The flag picks the NavSummaryFrame overload, so the tree path passes is_frmTree on to
		// the next step.
		if(is_frmTree){
	 		 if(sLunName != null && !sLunName.equals("")){
			 	NavSummaryFrame summaryFrame = new NavSummaryFrame(selectedLun_DAO,vecSelectedLuns,capacity,sLunName,defaultOwner,selectType,userCapacity,maxCapacity,is_frmTree);
			 	// The summary frame is created before this wizard frame is disposed, so one wizard
			 	// step is always open.
			 	frame.dispose();
		 	}
		 	else{
       		   // An empty or null name keeps the user on this step and shows the error dialog
       		   // instead.
       		   showErrorDialog();
		   }
		}
		else{
		   if(sLunName != null && !sLunName.equals("")){
			 	NavSummaryFrame summaryFrame = new NavSummaryFrame(selectedLun_DAO,vecSelectedLuns,capacity,sLunName,defaultOwner,selectType,userCapacity,maxCapacity);
			 	frame.dispose();
		 	}
		 	else{
       		   showErrorDialog();
		   }
	   }
  }
//--------------------------------------------
//  btnBack_actionPerformed(ActionEvent e)
//--------------------------------------------------
  void btnBack_actionPerformed(ActionEvent e){
	// Reopens the capacity step with the same DAO, LUN list, capacity values and select type, then
	// closes this frame.
	if(is_frmTree){
	 NavMLCapacityFrame capacityFrame = new NavMLCapacityFrame(selectedLun_DAO,vecSelectedLuns,userCapacity,maxCapacity,selectType,is_frmTree);
     frame.dispose();
	}else{
	 NavMLCapacityFrame capacityFrame = new NavMLCapacityFrame(selectedLun_DAO,vecSelectedLuns,userCapacity,maxCapacity,selectType);
	 frame.dispose();
	}
  }
//--------------------------------------------
//  btnCancel_actionPerformed(ActionEvent e)
//--------------------------------------------------
	void btnCancel_actionPerformed(ActionEvent ae) {
		// Builds a confirmation dialog that receives this panel and is added to the main applet
		// desktop; this method itself closes nothing.
		JFrame jframe = new JFrame();
		String strTitle;
		String strTreeImgPath;
	    JLabel lblImage = null;
		StringBuffer strText = new StringBuffer();
		// The \n breaks split the question and its Yes/No guidance over several lines.
		strText.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		strText.append("\n\n");
		strText.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		String strHeader = "";
		strTitle = " Confirm : Expand Wizard";
		strTreeImgPath= CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	    String strHeaderImgPath =CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
		NavCancelPopConfirmDialog jpg = new NavCancelPopConfirmDialog(jframe,this,strTitle,strTreeImgPath,strHeaderImgPath,strText.toString(),strHeader);
		// Uses a fixed 360x200 size.
		jpg.setSize(new Dimension(360, 200));
		NavMainApplet.desktop.add(jpg);
	};

/**
 * Shows an error dialog with a stop icon, its title and text taken from property keys, on the main
 * applet desktop.
 */
public void showErrorDialog(){
		JFrame jframe = new JFrame();
		String strTitle = NAV.getProperty("Navisphere.NAV0658");
	    String strText = NAV.getProperty("Navisphere.NAV1684");
		String strTreeImgPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	    String strHeaderImgPath =CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	    String strMessageText = strText;
	    NavSuccessErrorDialog jpg = new NavSuccessErrorDialog(jframe,this,strMessageText,strTreeImgPath,strHeaderImgPath,strTitle);
		NavMainApplet.desktop.add(jpg);
	 }
}
