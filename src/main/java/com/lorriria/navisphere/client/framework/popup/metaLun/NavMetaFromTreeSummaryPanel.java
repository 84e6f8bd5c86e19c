/*
 * Last page of a wizard that expands a selected LUN into a meta LUN: it summarises the chosen
 * name, capacity, owner, type and added LUNs and offers Back, Finish and Cancel. Finish disposes
 * the wizard window and calls run(), which waits and then calls updateTree. That either adds LUNs
 * under a selected component or builds the meta LUN in the storage-group, meta-LUN, RAID-group and
 * SP branches. Each new node goes into the first internal frame's tree model and, parent before
 * child, into the tree XML file; every internal frame's tree is then repainted.
 * addMetaToSGLUNFolders sets the meta numbers and components that addToTree reads.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runnable only so run() can hold the delayed tree update; btnFinish_actionPerformed calls run()
 * directly, so the wait and the update execute on the thread that handled the button click.
 */
public class NavMetaFromTreeSummaryPanel extends JPanel implements Runnable {
	//NAVLanguage definition
	NAVLanguage NAV = new NAVLanguage();

    protected Font font, genFont;

	 protected TitledBorder titleBorder;

    protected JButton btnBack,btnNext,btnFinish,btnCancel;
	protected URL url;
	protected String strText, status="";
	protected Icon imgIcon;

	/**
	 * The tree node the wizard started from; its storage id, name and object id steer every update
	 * method below.
	 */
	protected NavTreeXmlDAO selectedLun_DAO = null;

	/**
	 * Wizard window that owns this panel; Back, Finish and showSuccessDialog dispose it after
	 * opening their next window.
	 */
	protected NavSummaryFrame frame;


	protected JScrollPane scrollpaneLun ;
	protected String lunName;
	protected String lunAliasName;

	//Variablesfrom NavLUNSettings panel

	protected Vector vecSelectedLuns;
	protected String capacity ;
	protected String metaLunName;
	protected String defaultOwner;
	/**
	 * Raw expansion type from the settings page until mlSummaryPanel rewrites it to "Concatenate"
	 * or "Stripe"; every later branch compares against those two words.
	 */
	protected String selectType;
 	/**
 	 * Ends up holding the display string of the last selected row once mlSummaryPanel has run.
 	 */
 	protected String LunAdded;
	/**
	 * Storage node resolved from the selected node's storage id; the root for most searches below.
	 */
	protected NavTreeXmlDAO daoStorage;

	/**
	 * Tree id of the node addMetaToSP works on; that method replaces it with the parent's id when
	 * it names a component.
	 */
	protected String lunTree_id;
	protected int counter;

	/**
	 * Storage id copied from the selected node; new nodes in the SP and component paths are
	 * stamped with it.
	 */
	protected String objID = "";
	/**
	 * Series id of the storage node; first argument of NavUpdateLunXML in the SP and component
	 * paths.
	 */
	protected String seriesID = "";


	//to get values from UNusedLUns pnael
	protected Vector vecValues;
	protected String autoAssign;
	protected String elementSizeMultiplier;
	protected String expansionRate;
	protected String alignmentOffset;

	/**
	 * Used capacity passed through to the settings and result frames; mlSummaryPanel declares a
	 * local String of the same name that hides this field.
	 */
	protected int userCapacity;
	protected int maxCapacity;
	protected String name,id;
	protected String icon,parentName;
	protected NavTreeXmlDAO daoParentLun;
	protected NavTreeXmlDAO Lunselected_DAO;
	protected String metaName_lun;
	protected String metaAliasName;


	//for threading
	protected Thread runner = null;
	public String rowVal = "";
	DocumentBuilder m_docBuilder = null;
	private Document m_document = null;
	protected String type;

	// maxMetaLUNCap added for updatimg MetaMaxCapacity
	protected String maxMetaLUNCap;


	/**
	 * True when the wizard was opened from the tree; Back and Finish then use the frame
	 * constructors that take this flag.
	 */
	protected boolean is_frmTree;
	public int int_selectstorage = 0;
	/**
	 * Meta LUN numbers set by addMetaToSGLUNFolders: copies of the selected LUN take
	 * metaSourceNum, copies of the expanded LUN take metaDestNum.
	 */
	public int metaSourceNum ;
	public int metaDestNum ;
	public NavTreeXmlDAO ExpandedLunDAO = null;
	/**
	 * Copies of the neighbour node beside the insert position, recorded per SP by
	 * getPositionForSAPB.
	 */
	NavTreeXmlDAO lunSPBPosDAO = null;
	NavTreeXmlDAO lunSPAPosDAO = null;
	/**
	 * Stores the wizard's choices, resolves the storage node and its series id from the selected
	 * node's storage id, then builds the layout; dao must carry a storage id CommonUtility can
	 * resolve, since daoStorage is dereferenced at once.
	 */
	public NavMetaFromTreeSummaryPanel(NavSummaryFrame frame, NavTreeXmlDAO dao, Vector vecLuns,String Capacity,String metaLunName, String strOwner,String strSelection,int userCapacity, int maxCapacity,boolean is_frmTree) {
		NAV.initResources();
		 type = NAV.getProperty("Navisphere.NAV1299");

		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		//  Path for Images
		url = getClass().getResource("NavMetaFromTreeSummaryPanel.class");
		this.frame = frame;
		this.selectedLun_DAO = dao;
		this.vecSelectedLuns = vecLuns;
        this.capacity = Capacity;
		this.metaLunName = metaLunName;
		this.defaultOwner = strOwner;
		this.selectType  = strSelection;
		this.userCapacity = userCapacity;
		this.is_frmTree = is_frmTree;
		this.maxCapacity = maxCapacity;


		objID = dao.getStorageId();

		daoStorage = CommonUtility.getObjectById(objID);
		seriesID = daoStorage.getSeriesId();
		getPanels();
	}

	/**
	 * Places the summary above the button bar with the Layouter; the summary ends at 895 and the
	 * buttons start at 900 on the same scale.
	 */
	public void getPanels(){
		JPanel headPanel = new JPanel();
		Layouter layout = new Layouter(this);

		layout.add(panelSummary(), 5,5,995,895, true, 0,0,0,0,0);
		layout.add(btnPanel(), 5,900,995,995, true, 0,0,0,0,0);
	}

	/**
	 * Builds a left image column and a right column with a heading label and a view panel holding
	 * intro text, the scrolled LUN summary and a disabled button.
	 */
	public JPanel panelSummary(){
		JPanel summaryPanel = new JPanel();
		JPanel imgPanel = new JPanel();
		JPanel summaryTablePanel = new JPanel();
		JLabel splashImg = new JLabel();
		JButton contactsPageButton = new JButton();

		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_start.gif"));
		splashImg.setIcon(imgIcon);
		imgPanel.add(splashImg);

		JPanel viewPanel = new JPanel();

		titleBorder = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1761"),TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);

		viewPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

        JLabel summaryText = new JLabel();
	    strText = NAV.getProperty("Navisphere.NAV0589");
		contactsPageButton.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,11));
		contactsPageButton.setText(NAV.getProperty("Navisphere.NAV2512"));
		contactsPageButton.setMnemonic('S');
		contactsPageButton.setEnabled(false);
        summaryText.setText(strText);
        summaryText.setFont(genFont);
        viewPanel.setFont(font);

        //Adding label to a Scroll Pane. So If text become large , scroll bars get automatically added
		scrollpaneLun  = new JScrollPane(mlSummaryPanel());

		Layouter layout = new Layouter(viewPanel);
		layout.add(summaryText , 10,5,998,150, true, 0,0,0,0,0);
		layout.add(scrollpaneLun,10,151,978,900, true, 0,0,0,0,0);
    	layout.add(contactsPageButton,760,925,980,999, true, 0,0,0,0,0);

		Layouter layoutApp = new Layouter(summaryPanel);
		layoutApp.add(imgPanel, 20,30,310,970, true, 0,0,0,0,0);

		JLabel LunDetailLabel = new JLabel();
		LunDetailLabel.setText(NAV.getProperty("Navisphere.NAV1761"));
		layoutApp.add(LunDetailLabel, 325,30,999,110, true, 0,0,0,0,0);

		layoutApp.add(viewPanel , 325,120,999,999, true, 0,0,0,0,0);
		return summaryPanel;
	}


  //Panel created to show the selected LUNs summary
  public JPanel mlSummaryPanel(){

	// Fills a two-column label grid, captions at x 2 to 400 and values at 401 to 900, one 50-unit
	// row each; the 271 to 520 band holds empty labels as spacers.
	JPanel sessionPanel = new JPanel();
	sessionPanel.setBorder(BorderFactory.createEmptyBorder());


    JLabel label1 = new JLabel();
    JLabel label2 = new JLabel();
    JLabel label3 = new JLabel();
    JLabel label4 = new JLabel();
 	JLabel label5 = new JLabel();
    JLabel label6 = new JLabel();
    JLabel label7 = new JLabel();
    JLabel label8 = new JLabel();
    JLabel label9 = new JLabel();
    JLabel label10 = new JLabel();
    JLabel label11 = new JLabel();
    JLabel label12 = new JLabel();
    JLabel label13 = new JLabel();
    JLabel label14 = new JLabel();
    JLabel label15 = new JLabel();
    JLabel label16 = new JLabel();
    JLabel label17 = new JLabel();
    JLabel label18 = new JLabel();
    JLabel label19 = new JLabel();
    JLabel label20 = new JLabel();
    JLabel label21 = new JLabel();
    JLabel label22 = new JLabel();
    JLabel label23 = new JLabel();
 	// Normalises selectType in place: any case of "concat" becomes "Concatenate" and every other
 	// value, even an unknown one such as "mirror", becomes "Stripe". Later stripe and concatenate
 	// branches and the Back button rely on this rewritten value.
 	if(selectType.equalsIgnoreCase("concat"))
	 	  selectType = "Concatenate";
	 else if (selectType.equalsIgnoreCase("stripe"))
	 selectType = "Stripe";
	 else
		 selectType = "Stripe";

    label1.setText(NAV.getProperty("Navisphere.NAV0377"));
    label1.setFont(genFont);

    label2.setText("============");

   // Reads the name straight from the settings panel's static text field, so that panel must still
   // hold the user's entry.
   String LunName  =NavMLSettingsPanel.txtLunName.getText();
    label4.setText(NAV.getProperty("Navisphere.NAV0375"));
    label4.setFont(genFont);

    label5.setText(LunName);
    label5.setFont(genFont);

    label6.setText(NAV.getProperty("Navisphere.NAV0518"));
    label6.setFont(genFont);

   	 // Both capacity labels must contain a '.', or indexOf returns -1 and substring throws.
   	 String userCapacity = NavUnusedLunsPanel.lblcurrentCapValue.getText();
     userCapacity = userCapacity.substring(0,userCapacity.indexOf(".")).trim()+".000";

    String LunCapa = NavUnusedLunsPanel.lblcapacityUserValue.getText();
 	 // Keeps the integer part and pads it: a label of "12.5" shows as "12.000 GB".
 	 LunCapa = LunCapa.substring(0,LunCapa.indexOf(".")).trim()+".000" + " GB";

   	 label7.setText(LunCapa);
    label7.setFont(genFont);

	label8.setText(NAV.getProperty("Navisphere.NAV0368"));
    label8.setFont(genFont);

    label9.setText(defaultOwner);
    label9.setFont(genFont);

	label10.setText(NAV.getProperty("Navisphere.NAV0315"));
    label10.setFont(genFont);

    label11.setText("=============");


    label12.setText(NAV.getProperty("Navisphere.NAV0316"));
    label12.setFont(genFont);

    label13.setText(selectType);
    label13.setFont(genFont);

    label14.setText(NAV.getProperty("Navisphere.NAV0386"));
    label14.setFont(genFont);


	//Layouter is uded to set the Layout of all the label and tables.Not Used SetXY.
  	Layouter layout = new Layouter(sessionPanel);
  	layout.add(label1, 2,2,400,60, true, 0,0,0,0,0);
  	layout.add(label2, 2,61,400,120, true, 0,0,0,0,0);

  	layout.add(label4, 2,121,400,170, true, 0,0,0,0,0);
  	layout.add(label5, 401,121,800,170, true, 0,0,0,0,0);
   	layout.add(label6, 2,171,400,220, true, 0,0,0,0,0);
   	layout.add(label7, 401,171,900,220, true, 0,0,0,0,0);
  	layout.add(label8, 2,221,400,270, true, 0,0,0,0,0);
  	layout.add(label9, 401,221,900,270, true, 0,0,0,0,0);
  	// empty rows
  	layout.add(label3, 2,271,400,320, true, 0,0,0,0,0);
  	layout.add(label15, 401,271,900,320, true, 0,0,0,0,0);
  	layout.add(label16, 2,321,400,370, true, 0,0,0,0,0);
 	layout.add(label17, 401,321,900,370, true, 0,0,0,0,0);
  	layout.add(label18, 2,371,400,420, true, 0,0,0,0,0);
  	layout.add(label19, 401,371,900,420, true, 0,0,0,0,0);
  	layout.add(label20, 2,421,400,470, true, 0,0,0,0,0);
 	layout.add(label21, 401,421,900,470, true, 0,0,0,0,0);
  	layout.add(label22, 2,471,400,520, true, 0,0,0,0,0);
  	layout.add(label23, 401,471,900,520, true, 0,0,0,0,0);


  	layout.add(label10, 2,601,400,650, true, 0,0,0,0,0);
  	layout.add(label11, 2,651,400,670, true, 0,0,0,0,0);
  	layout.add(label12, 2,671,400,720, true, 0,0,0,0,0);
    layout.add(label13, 401,671,900,720, true, 0,0,0,0,0);

  	layout.add(label14, 2,721,400,760, true, 0,0,0,0,0);

	Vector vecLunRowDao = new Vector();
 	Vector tableRow = null;
 	NavTableDAO tableDao = null;

 	// Rows for selected LUNs start below the 721 to 760 heading. Each pass sets k = j+10 and j =
 	// k+45, so the first label spans 786 to 831, the second 841 to 886, and so on.
 	int j = 751+25;
 	for(int i=0;i<vecSelectedLuns.size();i++) {
	   int k = j+10;
	   j= k+45;
		vecLunRowDao = new Vector();
		tableRow = (Vector)vecSelectedLuns.elementAt(i);

		// Only element 0 of each row is shown; its display string also lands in LunAdded, which
		// thus keeps the last row's name.
		tableDao = (NavTableDAO)tableRow.elementAt(0);

		LunAdded =tableDao.getDisplayString();
		JLabel LunLabel = new JLabel();
		LunLabel.setText(tableDao.getDisplayString());

		layout.add(LunLabel, 15,k,460,j, true, 0,0,0,0,0);
   	}
	return sessionPanel;
  }	// End Created to display selected LUNs summary panel





  /**
   * Builds Back, Next, Finish and Cancel along one band and wires each to its *_actionPerformed
   * method; Next starts disabled because this is the last page.
   */
  public JPanel btnPanel(){
	JPanel btnPanel = new JPanel();
	btnPanel.setBorder(new EtchedBorder());
	btnBack = new JButton();
	btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
    btnBack.setFont(genFont);

	btnNext = new JButton();
	btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
	btnNext.setFont(genFont);
	btnNext.setEnabled(false);
	btnFinish = new JButton();
	btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
	btnFinish.setFont(genFont);

	btnCancel = new JButton();
	btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
	btnCancel.setFont(genFont);


		Layouter layoutBtn = new Layouter(btnPanel);

		layoutBtn.add(btnBack,414,150,550,850, true, 0,0,0,0,0);
		layoutBtn.add(btnNext,560,150,696,850, true, 0,0,0,0,0);
		layoutBtn.add(btnFinish,706,150,842,850, true, 0,0,0,0,0);
		layoutBtn.add(btnCancel,844,150,1002,850, true, 0,0,0,0,0);
        btnNext.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnNext_actionPerformed(e);
            }
        });
        btnBack.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnBack_actionPerformed(e);
            }
        });
        btnFinish.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnFinish_actionPerformed(e);
            }
        });
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });

		return btnPanel;
	}

	void btnNext_actionPerformed(ActionEvent e) {
		//Next is disabled on the summary page
	}

	/**
	 * Reopens the settings page with the current choices, including the already normalised
	 * selectType, then disposes this wizard window.
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		if (is_frmTree){
					new NavMLSettingsFrame(selectedLun_DAO, vecSelectedLuns,capacity,selectType,userCapacity,maxCapacity,is_frmTree);
					frame.dispose();
		}else{
					 new NavMLSettingsFrame(selectedLun_DAO , vecSelectedLuns ,capacity,selectType,userCapacity,maxCapacity);
					frame.dispose();
		}
	}


	/**
	 * Opens the result frame with the chosen values, disposes the wizard window, and only then
	 * runs the tree and XML update through run().
	 */
	void btnFinish_actionPerformed(ActionEvent e) {
		if (is_frmTree){

				new NavResultExpandSumFrame(selectedLun_DAO,vecSelectedLuns,capacity,metaLunName,defaultOwner,selectType,userCapacity,maxCapacity,is_frmTree);
				frame.dispose();
		}else{
				new NavResultExpandSumFrame(selectedLun_DAO,vecSelectedLuns,capacity,metaLunName,defaultOwner,selectType,userCapacity,maxCapacity);
				frame.dispose();
		}
		run();
	}
	/**
	 * Shows a confirmation dialog on the shared desktop with a fresh JFrame as owner window; the
	 * dialog receives this panel, and the Yes and No choices are handled by the dialog.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {

		JFrame windowFrame =  new JFrame();
		NavInternalFrame internalFrame = null;
		String strHelpText ;
		StringBuffer helpText = new StringBuffer();
		helpText.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		helpText.append("\n\n");
		helpText.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		strHelpText = helpText.toString();
		String strDialogWidth = "";
		String strTitlePopUp = " Confirm : Expand Wizard";
		String strTitleImageName = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		String strCurrentImageName = CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
		NavCancelPopConfirmDialog confirmDialog = new  NavCancelPopConfirmDialog(windowFrame,this,strTitlePopUp,strTitleImageName,strCurrentImageName,strHelpText ,strDialogWidth);
		confirmDialog.setSize(new Dimension(360, 200));
		NavMainApplet.desktop.add(confirmDialog);
			}



	/**
	 * Writes the meta LUN, or a component's added LUNs, into the tree, then refreshes the storage
	 * tree in every open NavInternalFrame.
	 */
	public void updateTree() {
		System.out.println("CAME to Update tRee");
		// startsWith is case sensitive: ids such as "component0_..." take the component branch,
		// while "Component0_..." ids built by getComponentDAO do not.
		if (selectedLun_DAO.getObjectId().startsWith("component")) addLunByComponent();
		else addMetaToSGLUNFolders();
		JInternalFrame frame = null;
		// Repaints the storage tree of every internal frame returned, not just the first one whose
		// model took the inserts.
		JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

	    for (int i= 0; i<frameArray.length; i++) {
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.updateUI();
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.repaint();

		}
	}

  /**
   * Builds a success message around the constructor's metaLunName, shows it on the desktop, then
   * disposes the wizard window.
   */
  public void showSuccessDialog(){
		JFrame windowFrame = new JFrame();
		String strMessage = NAV.getProperty("Navisphere.NAV1230")+""+metaLunName+""+NAV.getProperty("Navisphere.NAV0700");
		String strTitle = NAV.getProperty("Navisphere.NAV0691");
		String strTitleImageName = CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif");
		String strCurrentImageName = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
		NavSuccessErrorDialog successDialog =  new NavSuccessErrorDialog(windowFrame,this,strTitle,strTitleImageName,strCurrentImageName,strMessage);
		NavMainApplet.desktop.add(successDialog);

		frame.dispose();
	}


	/**
	 * Builds the meta LUN node for the LUN whose id is in NavUnusedLunsPanel.lunID. When the
	 * selected node's name contains either host marker, the name comes from the storage groups,
	 * otherwise from the RAID groups; both paths yield the user's name plus a "[n; last-part]"
	 * suffix.
	 */
	public NavTreeXmlDAO getMetaLUNDAO(){
		System.out.println("the Metalun dao get name in the get metalundao value is for #########@@@@@@@@@@@@@@@ " + NavUnusedLunsPanel.lunID);
		NavTreeXmlDAO metaDao =  new NavTreeXmlDAO();
		String metaLunName = "";
		String temp = "";
		String lunNameFound;
		// Storage-group path, traced for "LUN 4 [4; RAID 5; FC]": temp is "LUN 4 [4; ", RAIDType
		// "[4;", the rest "RAID 5; FC]", strfibres " FC]", so a typed name "Meta1" gives "Meta1[4;
		// FC]". The found name must contain '[' and ';', or substring throws.
		if ((selectedLun_DAO.getName().trim().indexOf("w3k-240")!=-1) || (selectedLun_DAO.getName().trim().indexOf("w3k-241")!=-1)){
			lunNameFound=getMetaLunDAO(NavUnusedLunsPanel.lunID);
			temp = lunNameFound.substring(0,lunNameFound.indexOf(";")+2);
			String RAIDType = lunNameFound.substring(lunNameFound.indexOf("["),lunNameFound.indexOf(";")+2).trim();
			metaLunName = lunNameFound.substring(temp.length(),lunNameFound.length());
			String strfibres = metaLunName.substring(metaLunName.indexOf(";")+1,metaLunName.length());
			String nameSuffix = RAIDType+strfibres;
			metaLunName = NavMLSettingsPanel.txtLunName.getText() + nameSuffix;
		}else{
			lunNameFound = getMetaLunDAONoStorage(NavUnusedLunsPanel.lunID);
			metaLunName = NavMLSettingsPanel.txtLunName.getText() + lunNameFound;

		}

			// An empty lookup result gives the node a fixed default name instead of the user's.
			if (lunNameFound != null && lunNameFound.length() > 0){
				metaDao.setName(metaLunName);
			}else{
				metaDao.setName("OracleDB");
			}
			// Appending "_meta" to the LUN id marks the node as a meta LUN, e.g. "LUN_4" becomes
			// "LUN_4_meta".
			metaDao.setObjectId(NavUnusedLunsPanel.lunID + "_meta");
			String objectId = NavUnusedLunsPanel.lunID;
			String TreeID = objectId.substring (objectId.indexOf("_")+1,objectId.length());
			String MlIconImageName = CommonUtility.getBaseFilePath(url,"images/metalun/nv_metalun.gif");
			metaDao.setIcon(MlIconImageName);
			// The alias drops the bracketed suffix: "Meta1[4; FC]" becomes "Meta1".
			String aliasNametemp = metaLunName;
			if (aliasNametemp.indexOf("[")!=-1)
				aliasNametemp = aliasNametemp.substring(0,aliasNametemp.indexOf("["));
			metaDao.setAliasName(aliasNametemp);
			metaDao.setPopupId("3");
			metaDao.setType("meta");
			metaDao.setStorageId(selectedLun_DAO.getStorageId());
			return metaDao;
	}



	/**
	 * Walks storage group, then its "LUNS" child, then that folder's children, comparing each
	 * object id with metaname; only that depth is searched.
	 */
	public String getMetaLunDAO(String metaname){
		String temp1 = "";
		new NavTreeXmlDAO();
		NavTreeXmlDAO storageGroups= CommonUtility.getObjectById(daoStorage,"STOREGROUPS");
	    Enumeration enumSG = storageGroups.children();
	   	while(enumSG.hasMoreElements()){
				NavTreeXmlDAO tempDAO = (NavTreeXmlDAO)enumSG.nextElement();
				Enumeration enumL = tempDAO.children();
			while(enumL.hasMoreElements()){
				NavTreeXmlDAO lunsDAO = (NavTreeXmlDAO)enumL.nextElement();
				if (lunsDAO.getName().equalsIgnoreCase("LUNS")){
					Enumeration enumLL = lunsDAO.children();
					while(enumLL.hasMoreElements()){

						NavTreeXmlDAO subLuns = (NavTreeXmlDAO)enumLL.nextElement();
						// The id must match exactly. The last match in traversal order wins, and
						// "" is returned when nothing matches.
						if (metaname.equalsIgnoreCase(subLuns.getObjectId())){
							temp1 = subLuns.getName();
						}
					}
				}
			}
		}
		return temp1;
	}



	/**
	 * Searches only the direct children of RAID-folder entries whose names start with "RAID Gro";
	 * the last id match wins and "" means none.
	 */
	public String getMetaLunDAONoStorage(String metaname){
			String temp1 = "";
			new NavTreeXmlDAO();
			NavTreeXmlDAO storageGroups= CommonUtility.getObjectById(daoStorage,"RAID");
			   	Enumeration enumSG = storageGroups.children();
				while(enumSG.hasMoreElements()){
					   	NavTreeXmlDAO lunsDAO = (NavTreeXmlDAO)enumSG.nextElement();
						if (lunsDAO.getName().startsWith("RAID Gro")){
							Enumeration enumLL = lunsDAO.children();
							while(enumLL.hasMoreElements()){
								NavTreeXmlDAO subLuns = (NavTreeXmlDAO)enumLL.nextElement();
								if (metaname.equalsIgnoreCase(subLuns.getObjectId())){
									// "LUN 4 [4; RAID 5; FC]" gives "[4; FC]", as for a LUN of a storage group.
									temp1 = subLuns.getName().substring(subLuns.getName().indexOf("["), subLuns.getName().indexOf(";") + 1) + subLuns.getName().substring(subLuns.getName().lastIndexOf(";") + 1);
								}
							}
						}

					}
				return temp1;

			}



	/**
	 * Each component id ends in the expanded LUN's id, upper-cased: an XML write addressed to it
	 * reaches this meta LUN's component and not an older one's, and where that id is a meta LUN's,
	 * such as "LUN_4_meta", no test for "meta" in an id takes the component for a meta LUN.
	 */
	public NavTreeXmlDAO getComponentDAO(){
		NavTreeXmlDAO component_01 =  new NavTreeXmlDAO();
		component_01.setName("Component 0");
		component_01.setObjectId("Component0_" + NavUnusedLunsPanel.lunID.toUpperCase());
		String mlIconImageName = CommonUtility.getBaseFilePath(url,"images/metalun/nv_mlc.gif");
		component_01.setIcon(mlIconImageName);

		component_01.setPopupId("");
		component_01.setStorageId(selectedLun_DAO.getStorageId());
		return component_01;
	}

	/**
	 * Second component, used only for concatenation; same fields as getComponentDAO with index 1.
	 */
	public NavTreeXmlDAO getComponentDAO1(){
		NavTreeXmlDAO component_01 =  new NavTreeXmlDAO();
		component_01.setName("Component 1");
		component_01.setObjectId("Component1_" + NavUnusedLunsPanel.lunID.toUpperCase());
		String mlIconImageName = CommonUtility.getBaseFilePath(url,"images/metalun/nv_mlc.gif");
		component_01.setIcon(mlIconImageName);
		component_01.setPopupId("");
		component_01.setStorageId(selectedLun_DAO.getStorageId());
		return component_01;
	}

	/**
	 * Component 0 for the copy under the meta-LUNs folder; the "MetaComponent" prefix keeps its id
	 * apart from the storage-group component's id for the same LUN.
	 */
	public NavTreeXmlDAO getMetaComponentDAO(){
		NavTreeXmlDAO component_01 =  new NavTreeXmlDAO();
		component_01.setName("Component 0");
		component_01.setObjectId("MetaComponent0_" + NavUnusedLunsPanel.lunID.toUpperCase());
		String mlIconImageName = CommonUtility.getBaseFilePath(url,"images/metalun/nv_mlc.gif");
		component_01.setIcon(mlIconImageName);
		component_01.setPopupId("");
		component_01.setStorageId(selectedLun_DAO.getStorageId());
		return component_01;
	}

	/**
	 * Component 1 for the meta-LUNs folder copy, added only when concatenating.
	 */
	public NavTreeXmlDAO getMetaComponentDAO1(){
		NavTreeXmlDAO component_01 =  new NavTreeXmlDAO();
		component_01.setName("Component 1");
		component_01.setObjectId("MetaComponent1_" + NavUnusedLunsPanel.lunID.toUpperCase());
		String mlIconImageName = CommonUtility.getBaseFilePath(url,"images/metalun/nv_mlc.gif");
		component_01.setIcon(mlIconImageName);
		component_01.setPopupId("");
		component_01.setStorageId(selectedLun_DAO.getStorageId());
		return component_01;
	}


	/**
	 * Snapshots folder for a meta LUN with a fixed id; getSessionsDAO builds its sessions sibling
	 * the same way with its own icon.
	 */
	public NavTreeXmlDAO getSnapshotDAO(){
		NavTreeXmlDAO snapshotdao = new NavTreeXmlDAO();
	    snapshotdao.setName("Snapshots");
	    snapshotdao.setObjectId("SnapshotsMeta");
	    String snapicon = CommonUtility.getBaseFilePath(url,"images/tree/nv_snapshot_title.gif");
	    snapshotdao.setIcon(snapicon);
	    snapshotdao.setPopupId("");
	    snapshotdao.setStorageId(selectedLun_DAO.getStorageId());
		return snapshotdao;
	}

	public NavTreeXmlDAO getSessionsDAO(){
		NavTreeXmlDAO snapshotdao = new NavTreeXmlDAO();
	    snapshotdao.setName("Sessions");
	    snapshotdao.setObjectId("SnapshotsMeta");
	    String snapicon = CommonUtility.getBaseFilePath(url,"images/tree/nv_sssessios.gif");
	    snapshotdao.setIcon(snapicon);
	    snapshotdao.setPopupId("");
	    snapshotdao.setStorageId(selectedLun_DAO.getStorageId());
	    return snapshotdao;
	}

	/**
	 * Returns how many meta LUNs the storage's "LUN_Metal" folder holds; addMetaToSGLUNFolders
	 * turns this into the next pair of meta numbers.
	 */
	public int getMetaLunNumbers(NavTreeXmlDAO storageDAO){
		new NavTreeXmlDAO();
		NavTreeXmlDAO metaLunDao = CommonUtility.getObjectById(storageDAO, "LUN_Metal");
		int int_count = metaLunDao.getChildCount();
		System.out.println("THE MEtaLuns Child Count value is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ " + int_count);
		return int_count;
	}

	/**
	 * Builds a new meta LUN from the selected LUN and the last selected row. It numbers the pair,
	 * finds the host's storage group and its LUNS folder, copies the selected LUN into its RAID
	 * group's private folder, inserts the meta LUN with components under the LUNS folder and at
	 * the top of the meta-LUNs folder, hands the added LUN to addToTree, then removes the original
	 * LUN from the RAID group and storage group.
	 */
	public void addMetaToSGLUNFolders(){
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavTreeXmlDAO SGDAO = new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavTreeXmlDAO LunsDAO = new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavTreeXmlDAO selectedstorageDAO = new NavTreeXmlDAO();

		NavExpandLunAddToXml exml = new NavExpandLunAddToXml();
		NavTreeXmlDAO  LunselectedDAO = null;
		String SPAorSPB = "";
		Vector Lunselected_items = new Vector();// vector for all the selected LUN DAO
		String hostName = "";
		String RAIDGrpNo = "";
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavTreeXmlDAO metaLUNDAO = getMetaLUNDAO();
		NavTreeXmlDAO destComponentDAO = getComponentDAO();
		NavTreeXmlDAO destComponentDAO1 = getComponentDAO1();
		NavTreeXmlDAO snapShotDAO = getSnapshotDAO();
        NavTreeXmlDAO sessionDAO = getSessionsDAO();
		NavTreeXmlDAO StoragesDAO = CommonUtility.getObjectById(selectedLun_DAO.getStorageId());
		String LunName = selectedLun_DAO.getName();
		String strStorage;

		// Maps one of two host markers in the selected LUN's name to the Hosts entry to look for;
		// any other name skips the storage-group insert below.
		if ((LunName.indexOf("w3k-240")!=-1))
			strStorage = "w3k-240[10.127.55.240;Fibre]";
		else if ((LunName.indexOf("w3k-241")!=-1))
			strStorage = "w3k-241[10.127.55.241;Fibre]";
		else
			strStorage = "No Storage";
		String ClonedLunName = selectedLun_DAO.getObjectId();
		// meta LUN numbers are handed out downwards from 4095
		int int_last = getMetaLunNumbers(StoragesDAO);
		// Worked: with three meta LUNs present, metaDestNum = 4095 - 6 = 4089 and metaSourceNum =
		// 4088; with none, the pair is 4094 and 4095. Each meta LUN takes two numbers.
		if (int_last==0){
			metaSourceNum = 4094;
			metaDestNum = 4095;
		}
		else
		{
		  metaDestNum = (4095)-(int_last+int_last);
		  metaSourceNum = metaDestNum - 1;
		}


	  // Picks the storage group whose Hosts folder lists the host; the last such group wins. If
	  // none matches, selectedstorageDAO stays the fresh node created above.
	  Enumeration enumSG = CommonUtility.getObjectById(StoragesDAO,"STOREGROUPS").children();
		while (enumSG.hasMoreElements()){
			NavTreeXmlDAO tmpSG = (NavTreeXmlDAO)enumSG.nextElement();
			/*Get the Hosts folder in that storage */
			Enumeration enumHost = tmpSG.children();
			while (enumHost.hasMoreElements()){
				NavTreeXmlDAO selectedHostDAO = (NavTreeXmlDAO)enumHost.nextElement();
				if (selectedHostDAO.getName().equalsIgnoreCase("Hosts")){
					Enumeration enumHostNames = selectedHostDAO.children();
					while (enumHostNames.hasMoreElements()){
						if (((NavTreeXmlDAO)enumHostNames.nextElement()).getName().trim().equalsIgnoreCase(strStorage.trim()))
							selectedstorageDAO = tmpSG;
					}
				}
			}
		}
		// Second pass: the group with that same name becomes SGDAO, and its child named "LUNS"
		// becomes LunsDAO, where the storage-group meta LUN will go.
		enumSG = CommonUtility.getObjectById(StoragesDAO,"STOREGROUPS").children();
		while (enumSG.hasMoreElements()){
			NavTreeXmlDAO tmpSG = (NavTreeXmlDAO)enumSG.nextElement();
			if (tmpSG.getName().equalsIgnoreCase(selectedstorageDAO.getName())){
				SGDAO = tmpSG;

				/* Get the LUNs folder in that storage group */
				Enumeration enumLL= SGDAO.children();
				while (enumLL.hasMoreElements()){
					NavTreeXmlDAO subLunsDAO = (NavTreeXmlDAO)enumLL.nextElement();
					if (subLunsDAO.getName().equalsIgnoreCase("LUNS"))
						LunsDAO = subLunsDAO;
				}
			}
		}
		/*Find the RAID group that holds the selected LUN*/
		Enumeration enumRGs = CommonUtility.getObjectById(StoragesDAO,"RAID").children();
			NavTreeXmlDAO clonedSrcLunRG = new NavTreeXmlDAO();
			NavTreeXmlDAO tmpMG = new NavTreeXmlDAO();
		while (enumRGs.hasMoreElements()){
			tmpMG=(NavTreeXmlDAO)enumRGs.nextElement();
			Enumeration enumLLS= tmpMG.children();
			while (enumLLS.hasMoreElements()){
				NavTreeXmlDAO RAIDLunsDAO = (NavTreeXmlDAO)enumLLS.nextElement();
				if (ClonedLunName.equalsIgnoreCase(RAIDLunsDAO.getObjectId())){
					RAIDLunsDAO.getObjectId();
					 RAIDGrpNo= tmpMG.getObjectId();
					clonedSrcLunRG = RAIDLunsDAO.makeClone(true);
				}
			}
		}
		NavTreeXmlDAO tmpRG =  CommonUtility.getObjectById(StoragesDAO,RAIDGrpNo);

		// In the RAID group's "Private LUNs" folder the copy is renamed with the source number and
		// re-id'd: "LUN 4 [4; RAID 5; FC]" of type "RAID 5" with source 4094 becomes "LUN 4 [4094;
		// RAID 5; FC]", id "LUN_4094". It is attached with add() rather than through the model, so
		// views see it only at the later repaint.
		for (int i=0;i<tmpRG.getChildCount();i++){
			NavTreeXmlDAO selectedHostLunDAO = (NavTreeXmlDAO)tmpRG.getChildAt(i);
			if (selectedHostLunDAO.getName().equalsIgnoreCase("Private LUNs")){
				NavTreeXmlDAO privateRGDAO =  CommonUtility.getObjectById(StoragesDAO,selectedHostLunDAO.getObjectId());
				String strRD = clonedSrcLunRG.getName();
				String tempSG = clonedSrcLunRG.getType();
				strRD = strRD.substring(0,strRD.indexOf("["));
				clonedSrcLunRG.setName(strRD + "["+metaSourceNum +"; " + tempSG + "; FC]");
				clonedSrcLunRG.setObjectId("LUN_" + metaSourceNum);
				privateRGDAO.add(clonedSrcLunRG);

				addNodeToXmlFile(clonedSrcLunRG,privateRGDAO.getObjectId(),"Lun");
			}
		}
		// Leaves Lunselected_items holding the last selected row; only that row reaches addToTree.
		for (int i=0;i<vecSelectedLuns.size();i++){
			Lunselected_items = (Vector)vecSelectedLuns.elementAt(i);
			NavTableDAO selectedLunDoa = null;
			((NavTableDAO)Lunselected_items.elementAt(0)).getDisplayString();
		}
		NavTreeXmlDAO objectByIDRG =  CommonUtility.getObjectById(StoragesDAO,RAIDGrpNo);
		// The selected LUN's entry in the storage group's LUNS folder, if any; it is removed after
		// addToTree.
		NavTreeXmlDAO objectByIDFromStorageGroup = CommonUtility.getObjectById(LunsDAO,ClonedLunName);
		NavTreeXmlDAO selectedLunRG = CommonUtility.getObjectById(objectByIDRG,ClonedLunName);
		NavTreeXmlDAO selectedLunDao = selectedLunRG.makeClone(true);
		// Separate deep copy of the same RAID entry, later renamed for the meta-LUNs folder; its
		// name also finds the original for removal.
		NavTreeXmlDAO clonedLunRG = CommonUtility.getObjectById(objectByIDRG,ClonedLunName).makeClone(true);
		NavTreeXmlDAO metaLunsDAO = CommonUtility.getObjectById(StoragesDAO,"LUN_Metal");
		NavTreeXmlDAO metaLUNDAO1 =  getMetaLUNDAO();
		NavTreeXmlDAO metaComponentDAO = getMetaComponentDAO();
		NavTreeXmlDAO metaComponentDAO1 = getMetaComponentDAO1();
		JInternalFrame frame = null;
		JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		// Storage-group copy of the selected LUN: "LUN 4 [4; RAID 5; FC]" becomes "LUN 4 [4094]"
		// with id "LUN_4094" and type private. The name must contain '['.
		NavTreeXmlDAO selectedLunSTRIPEDao = selectedLunDao.makeClone(true);

		String strDR = selectedLunSTRIPEDao.getName();
		strDR = strDR.substring(0,strDR.indexOf("["));
		selectedLunSTRIPEDao.setName(strDR + "["+metaSourceNum + "]");
		selectedLunSTRIPEDao.setObjectId("LUN_" + metaSourceNum);
		selectedLunSTRIPEDao.setType("private");
		// Index in the LUNS folder that keeps LUN numbers ascending; see
		// getPositionForStoargeGroup.
		int LUNposition = getPositionForStoargeGroup(LunsDAO,NavUnusedLunsPanel.lunID);

		if (frameArray!=null){
				if (strStorage.trim().equalsIgnoreCase("No Storage")){
						System.out.println("No Need to add  Meta LUN in Storage Groups");
				}else{
					DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();

					// Stripe puts the private copy under component 0 only; concatenate also adds
					// an empty component 1 that addToTree fills with the added LUN. Each XML write
					// follows its parent's write, because addNode finds the parent element by id
					// in the file.
					if (selectType.equalsIgnoreCase("stripe")){
						model.insertNodeInto(metaLUNDAO,LunsDAO,LUNposition );
						model.insertNodeInto(destComponentDAO,metaLUNDAO,metaLUNDAO.getChildCount());
						model.insertNodeInto(selectedLunSTRIPEDao,destComponentDAO,destComponentDAO.getChildCount());
						addNodeToXmlFile(metaLUNDAO,LunsDAO.getObjectId(),"MetaLun");
						exml.addMetaLunNodeToXmlFile(destComponentDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),"component");
						addNodeToXmlFile(selectedLunSTRIPEDao,destComponentDAO.getObjectId(),"Lun");

					}
					else{
						model.insertNodeInto(metaLUNDAO,LunsDAO,LUNposition );
						model.insertNodeInto(destComponentDAO,metaLUNDAO,metaLUNDAO.getChildCount());
						model.insertNodeInto(selectedLunSTRIPEDao,destComponentDAO,destComponentDAO.getChildCount());
						model.insertNodeInto(destComponentDAO1,metaLUNDAO,metaLUNDAO.getChildCount());
						addNodeToXmlFile(metaLUNDAO,LunsDAO.getObjectId(),"MetaLun");
						exml.addMetaLunNodeToXmlFile(destComponentDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),"component 0");
						addNodeToXmlFile(selectedLunSTRIPEDao,destComponentDAO.getObjectId(),"Lun");
						exml.addMetaLunNodeToXmlFile(destComponentDAO1, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),"component 1");
					}
				}
		}
		// Same renaming for the meta-LUNs folder copy, taken from the second deep copy so it is a
		// distinct node from the storage-group one.
		NavTreeXmlDAO clonedLunRGSTRIPE = clonedLunRG.makeClone(true);
		strDR = clonedLunRGSTRIPE.getName();
		strDR = strDR.substring(0,strDR.indexOf("["));
		clonedLunRGSTRIPE.setName(strDR + "["+metaSourceNum +"]");
		clonedLunRGSTRIPE.setObjectId("LUN_" + metaSourceNum);
		clonedLunRGSTRIPE.setType("private");

		/*Add the meta LUN under the meta LUNs folder of the storage*/
		if (frameArray!=null){
				DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
				if (selectType.equalsIgnoreCase("stripe")){
					System.out.println("Came inside Stripe ok");
					model.insertNodeInto(metaLUNDAO1,metaLunsDAO,0);
					model.insertNodeInto(metaComponentDAO,metaLUNDAO1,0);
					model.insertNodeInto(clonedLunRGSTRIPE,metaComponentDAO,0);
					model.insertNodeInto(snapShotDAO,metaLUNDAO1,1);
					model.insertNodeInto(sessionDAO,metaLUNDAO1,2);
					// Non-Lun writes are inserted before the first child in the XML, so after
					// writing session, snap and component in that order the file lists component,
					// snap, session, with the Lun appended under the component.
					addNodeToXmlFile(metaLUNDAO1,metaLunsDAO.getObjectId(),"MetaLun");
					addNodeToXmlFile(sessionDAO,metaLUNDAO1.getObjectId(),"session");
					addNodeToXmlFile(snapShotDAO,metaLUNDAO1.getObjectId(),"snap");
					addNodeToXmlFile(metaComponentDAO,metaLUNDAO1.getObjectId(),"component");
					addNodeToXmlFile(clonedLunRGSTRIPE,metaComponentDAO.getObjectId(),"Lun");
				}else{
					System.out.println("Came inside Concatinationnnnnnnnnnnnnnnnnnnnnnnn ok");
					model.insertNodeInto(metaLUNDAO1,metaLunsDAO,0);
					model.insertNodeInto(metaComponentDAO,metaLUNDAO1,0);
					model.insertNodeInto(clonedLunRGSTRIPE,metaComponentDAO,metaComponentDAO.getChildCount());
					model.insertNodeInto(metaComponentDAO1,metaLUNDAO1,1);
					model.insertNodeInto(snapShotDAO,metaLUNDAO1,2);
					model.insertNodeInto(sessionDAO,metaLUNDAO1,3);
					// Here each non-Lun write is prepended too, so the file order under the meta
					// LUN ends as snap, session, component 1, component 0.
					addNodeToXmlFile(metaLUNDAO1,metaLunsDAO.getObjectId(),"MetaLun");
					addNodeToXmlFile(metaComponentDAO,metaLUNDAO1.getObjectId(),"component");
					addNodeToXmlFile(metaComponentDAO1,metaLUNDAO1.getObjectId(),"component");
					addNodeToXmlFile(clonedLunRGSTRIPE,metaComponentDAO.getObjectId(),"Lun");
					addNodeToXmlFile(sessionDAO,metaLUNDAO1.getObjectId(),"session");
					addNodeToXmlFile(snapShotDAO,metaLUNDAO1.getObjectId(),"snap");
				}
		}

		for (int i= 0; i<frameArray.length; i++) {
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.updateUI();
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.repaint();
		}

		// Removes the selected LUN's original entry from its RAID group by name, now that copies
		// with meta numbers exist.
		for (int i=0; i<objectByIDRG.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIDRG.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(clonedLunRG.getName())) {
				SelectedLunRGDao.removeFromParent();
			}
		}
		// Must run after the numbers and components above exist: addToTree uses metaDestNum and
		// the components just inserted.
		addToTree(Lunselected_items,SGDAO,LunsDAO,metaLUNDAO1,destComponentDAO,destComponentDAO1);
		// The storage-group entry may be absent, hence the null test; both XML removals use the
		// RAID-group entry found earlier.
		if (objectByIDFromStorageGroup != null) objectByIDFromStorageGroup.removeFromParent();
		new NavRemoveLunFromXml(selectedLunRG,objectByIDRG);
		new NavRemoveLunFromXml(selectedLunRG,LunsDAO);
	}

	/**
	 * Adds the expanded LUN (the row in vec) to the meta LUN built by addMetaToSGLUNFolders. It
	 * classifies the row, finds the LUN's RAID and SP entries, puts numbered copies into the
	 * storage-group component, the meta-LUNs folder component, the SP that owns the selected LUN
	 * and the private folders, writes new capacities and types through NavUpdateLunXML, then
	 * removes the originals.
	 */
	public void addToTree(Vector vec,NavTreeXmlDAO SGDAO,NavTreeXmlDAO LunsDAO,NavTreeXmlDAO metaLunDAO,NavTreeXmlDAO destComponentDAO,NavTreeXmlDAO destComponentDAO1){
		NavTreeXmlDAO expandedLunDAO = new NavTreeXmlDAO();
		String sourceSP = "";
		String expandedSP = "";
		System.out.println("THE Vector row values are  addToTree EXPAND " + vec.toString());
		String type = "LUN";
		NavTableDAO LUNorMETAORSNAP = (NavTableDAO)vec.elementAt(1);
		NavTableDAO LunNumber = (NavTableDAO)vec.elementAt(0);
		NavTableDAO strSGName = (NavTableDAO)vec.elementAt(2);
		// Type follows element 1's image URL: "nv_sv" means SNAP, "nv_metalun" means META (checked
		// second, so it wins if both appear), anything else stays LUN.
		if (LUNorMETAORSNAP.getImageUrl()!=null && LUNorMETAORSNAP.getImageUrl().indexOf("nv_sv")!=-1)
			type = "SNAP";

		if (LUNorMETAORSNAP.getImageUrl() != null && LUNorMETAORSNAP.getImageUrl().indexOf("nv_metalun")!=-1){
			String imgUrl = LUNorMETAORSNAP.getDisplayString();
			String imgUrl1 = imgUrl+"_meta";
			type = "META";
		}
		NavTreeXmlDAO tempLun = null;
		NavTreeXmlDAO SGDAO1 = null;
		String strStorage = "CX1";
		NavTreeXmlDAO objectByIdStorage = CommonUtility.getObjectById(selectedLun_DAO.getStorageId());
		// One fixed storage id selects the first of two storage labels passed to NavUpdateLunXML;
		// every other id selects the second.
		if (selectedLun_DAO.getStorageId().equalsIgnoreCase("F3"))
			strStorage = "CX1";
		else
			strStorage = "CX2";

		/* Update the XML for voulme type*/
		new NavUpdateLunXML(strStorage,LUNorMETAORSNAP.getDisplayString().trim(),"MetaLun");

		NavTreeXmlDAO objectByIdspa = CommonUtility.getObjectById(objectByIdStorage,"SPA01");
		NavTreeXmlDAO objectByIdspb = CommonUtility.getObjectById(objectByIdStorage,"SPB01");
		NavTreeXmlDAO objectByIdSSN  = CommonUtility.getObjectById(objectByIdStorage,"SNAPSHOTS");

		// Looks for "LUN_<n>" in SPA01 first, then SPB01; a hit is cloned, otherwise
		// expandedLunDAO stays the fresh node created above.
		if (tempLun == null) {
			tempLun =  CommonUtility.getObjectById(objectByIdspa,"LUN_"+LUNorMETAORSNAP.getDisplayString());
		}
		if (tempLun == null) {
			tempLun =  CommonUtility.getObjectById(objectByIdspb,"LUN_"+LUNorMETAORSNAP.getDisplayString());
		}

		if (tempLun!=null){
			expandedLunDAO = (NavTreeXmlDAO)tempLun.clone();
		}
		NavTreeXmlDAO sgUnitsDAO = null;
		// SNAP rows take the snapshot folder's entry and META rows the "LUN_<n>_meta" entry from
		// SPA01 or SPB01, replacing the SP lookup result.
		if (type.equalsIgnoreCase("LUN")){
			 sgUnitsDAO = CommonUtility.getObjectById(SGDAO,"STORAGELUN");
		}else if (type.equalsIgnoreCase("SNAP")) {
			sgUnitsDAO = CommonUtility.getObjectById(SGDAO,"SNAPNAMES");
			expandedLunDAO = CommonUtility.getObjectById(objectByIdSSN,"LUN_"+LUNorMETAORSNAP.getDisplayString());
		}
		else if (type.equalsIgnoreCase("META")){
		    sgUnitsDAO = CommonUtility.getObjectById(SGDAO,"STORAGELUN");
			expandedLunDAO = CommonUtility.getObjectById(objectByIdspa,"LUN_"+LUNorMETAORSNAP.getDisplayString()+"_meta");
			if (expandedLunDAO==null)
				expandedLunDAO = CommonUtility.getObjectById(objectByIdspb,"LUN_"+LUNorMETAORSNAP.getDisplayString()+"_meta");
		}

		// expandedLunDAO must be non-null here; a META or SNAP row whose entry is not found leaves
		// it null.
		NavTreeXmlDAO expandedLunClone = (NavTreeXmlDAO)expandedLunDAO.clone();
	    JInternalFrame frame = null;
		JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		String destlunIds = "";
		expandedLunDAO.getName();
		String destName = "]";
		String destSuffix = ";" + destlunIds + "]";
		if (destlunIds.length() < 2){
			String closeBracket = "]";
		}
		expandedLunDAO.getName();
		new NavWarningDialog();
		// Meta-LUNs folder; its first child is the meta LUN addMetaToSGLUNFolders inserted at
		// index 0.
		NavTreeXmlDAO metaLunsDAO = CommonUtility.getObjectById(objectByIdStorage,"LUN_Metal");

	if (frameArray!=null){
		NavTreeXmlDAO lunClone = (NavTreeXmlDAO)expandedLunDAO.clone();
		DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
		lunClone.makeClone(true);
		new NavTreeXmlDAO();
		Enumeration iters = CommonUtility.getObjectById(objectByIdStorage,"RAID").children();
		NavTreeXmlDAO deepCloneRAIDLUNSDAO = new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		String RagGrpId = "";
		/*Find the RAID group holding the expanded LUN*/
		while (iters.hasMoreElements()) {
			NavTreeXmlDAO raidGroup =(NavTreeXmlDAO)iters.nextElement();
			Enumeration enumM = raidGroup.children();
			while (enumM.hasMoreElements()){
				NavTreeXmlDAO raidGroupLun = (NavTreeXmlDAO)enumM.nextElement();
				if (lunClone.getObjectId().equalsIgnoreCase(raidGroupLun.getObjectId())){
					sourceSP = raidGroupLun.getObjectId();
					RagGrpId = raidGroup.getObjectId();
					deepCloneRAIDLUNSDAO = raidGroupLun.makeClone(true);
				}
			}
		}

		//Add LUN under the Private LUNs of the RAID group
		NavTreeXmlDAO objectByIdRG = CommonUtility.getObjectById(objectByIdStorage,RagGrpId);
		 // In the group's Private LUNs folder the copy gets the dest number, e.g. "LUN 7 [7; RAID
		 // 5; FC]" becomes "LUN 7 [4095; RAID 5; FC]" with id "LUN_4095".
		 for (int IIP=0; IIP<objectByIdRG.getChildCount();IIP++){
		 	 NavTreeXmlDAO stripeLunDAO = (NavTreeXmlDAO)objectByIdRG.getChildAt(IIP);
			if (stripeLunDAO.getName().equalsIgnoreCase("Private LUNs")){
				NavTreeXmlDAO stripeLUNFolderDAO = CommonUtility.getObjectById(objectByIdStorage,stripeLunDAO.getObjectId());
				String strDName11 =  deepCloneRAIDLUNSDAO.getName();
				String strtype = deepCloneRAIDLUNSDAO.getType();
				strDName11 = strDName11.substring(0,strDName11.indexOf("["));
				deepCloneRAIDLUNSDAO.setName(strDName11+"["+ metaDestNum +"; " + strtype + "; FC]");
				deepCloneRAIDLUNSDAO.setObjectId("LUN_"+metaDestNum);
				stripeLUNFolderDAO.add(deepCloneRAIDLUNSDAO);
			}
		 }
		// The same copy is renamed again right after, so the node ends as "LUN 7 [4095]" and is
		// the one inserted into a storage-group component below.
		String strDName = deepCloneRAIDLUNSDAO.getName();
		strDName = strDName.substring(0,strDName.indexOf("["));
		deepCloneRAIDLUNSDAO.setName(strDName+"["+ metaDestNum+"]");
		NavTreeXmlDAO tmpD = expandedLunClone.makeClone(true);
		NavTreeXmlDAO desLunDAODetailsCloned = new NavTreeXmlDAO();
		// Copy of the RAID group's direct child whose name equals the expanded LUN's, renamed to
		// "[dest]" with id "LUN_<dest>", for the meta-LUNs folder component.
		for (int i=0; i<objectByIdRG.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIdRG.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(tmpD.getName())) {
				desLunDAODetailsCloned = SelectedLunRGDao.makeClone(true);
			}
		}
		String strDName1 =  desLunDAODetailsCloned.getName();
		strDName1 = strDName1.substring(0,strDName1.indexOf("["));
		desLunDAODetailsCloned.setName(strDName1+"["+ metaDestNum+"]");
		desLunDAODetailsCloned.setObjectId("LUN_"+metaDestNum);
		System.out.println("Came inside 1");
		// Stripe adds both copies to component 0 of their meta LUNs and also writes the details
		// copy under the storage group's id; concatenate uses component 1 of each and only the
		// write below.
		if (selectType.equalsIgnoreCase("stripe")){
			System.out.println("The Seledted Lun DAo Value is" + deepCloneRAIDLUNSDAO);
			model.insertNodeInto(deepCloneRAIDLUNSDAO,destComponentDAO,destComponentDAO.getChildCount());
			System.out.println("Came inside 2");
			model.insertNodeInto(desLunDAODetailsCloned,(NavTreeXmlDAO)metaLunsDAO.getChildAt(0).getChildAt(0),metaLunsDAO.getChildAt(0).getChildAt(0).getChildCount());
			System.out.println("Came inside 3");
			addNodeToXmlFile(desLunDAODetailsCloned,SGDAO.getObjectId(),"Lun");
		}else{
			model.insertNodeInto(deepCloneRAIDLUNSDAO,destComponentDAO1,destComponentDAO1.getChildCount());
			model.insertNodeInto(desLunDAODetailsCloned,(NavTreeXmlDAO)metaLunsDAO.getChildAt(0).getChildAt(1),metaLunsDAO.getChildAt(0).getChildAt(1).getChildCount());
		}
		NavTreeXmlDAO parent = (NavTreeXmlDAO)expandedLunDAO.getParent();
		SGDAO.getObjectId();
		new CommonUtility();
		// Writes the details copy under the meta-LUNs component chosen by the same stripe test as
		// above.
		addNodeToXmlFile(desLunDAODetailsCloned,((NavTreeXmlDAO)metaLunsDAO.getChildAt(0).getChildAt(selectType.equalsIgnoreCase("stripe") ? 0 : 1)).getObjectId(),"Lun");
		// strLunNum is what follows the first '_' of the selected id, e.g. "LUN_4" gives "4".
		String strlnID = selectedLun_DAO.getObjectId().trim();
		String strLunNum = strlnID.substring(strlnID.indexOf("_")+1,strlnID.length());
		// Integer parts of both capacities are added: current "20.5" and added "10.25" give 20 +
		// 10 = "30 GB". A non-digit integer part makes parseInt throw.
		String currentCap = NavUnusedLunsPanel.lblcurrentCapValue.getText();
		if (currentCap.indexOf(".")!=-1)
			currentCap = currentCap.substring(0,currentCap.indexOf("."));
		int intCurrentCap = Integer.parseInt(currentCap);
		String addedCap = strSGName.getDisplayString().toString();
		if (addedCap.indexOf(".")!=-1)
			addedCap = addedCap.substring(0,addedCap.indexOf("."));
		int intAddedCap = Integer.parseInt(addedCap);
		String strTotalCap = Integer.toString(intCurrentCap + intAddedCap) + " GB";
		String selectedLunID = selectedLun_DAO.getObjectId();
		String aliasName = metaLunDAO.getAliasName();
		// Gives the selected LUN's record the meta alias and the summed capacity, then marks the
		// expanded LUN's record "Unbound".
		new NavUpdateLunXML(strStorage,strLunNum,aliasName,strTotalCap,"0","0","0");
		new NavUpdateLunXML(strStorage,LUNorMETAORSNAP.getDisplayString().trim(),"Unbound");
		NavTreeXmlDAO spOfSelectedLun = null;
		// Scans SPA01 then SPB01: a name equal to the expanded LUN's sets expandedSP, and the
		// selected LUN's id sets sourceSP and spOfSelectedLun. Because SPB01 is scanned second, a
		// match there overrides one in SPA01.
		for (int i=0; i<objectByIdspa.getChildCount();i++){
			NavTreeXmlDAO ChildLun = (NavTreeXmlDAO)objectByIdspa.getChildAt(i);
			System.out.println("SPBLunDAO value is " + ChildLun.getName());
			if (lunClone.getName().equalsIgnoreCase(ChildLun.getName())){
				DefaultTreeModel model1 = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
				expandedSP = "SPA01";
			}
			if (ChildLun.getObjectId().equalsIgnoreCase(selectedLunID)){
				sourceSP = "SPA01";
				spOfSelectedLun = objectByIdspa;
			}
		}
		for (int i=0; i<objectByIdspb.getChildCount();i++){
			NavTreeXmlDAO ChildLun = (NavTreeXmlDAO)objectByIdspb.getChildAt(i);
			System.out.println("SPBLunDAO value is " + ChildLun.getName());
			if (lunClone.getName().equalsIgnoreCase(ChildLun.getName())){
				DefaultTreeModel model1 = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
				expandedSP = "SPB01";
			}
			if (ChildLun.getObjectId().equalsIgnoreCase(selectedLunID)){
				sourceSP = "SPB01";
				spOfSelectedLun = objectByIdspb;
			}
		}
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavExpandLunAddToXml exml = new NavExpandLunAddToXml();
		NavTreeXmlDAO sgLunDAO;
		// With a real LUNS folder the selected LUN is looked up there; when LunsDAO has a null or
		// "null" name, the owning SP is searched instead.
		if (LunsDAO.getName() != null && !LunsDAO.getName().toString().equalsIgnoreCase("null"))
			sgLunDAO = CommonUtility.getObjectById(LunsDAO,selectedLunID);
		else
			sgLunDAO = CommonUtility.getObjectById(spOfSelectedLun,selectedLunID);
		sgLunDAO.makeClone(true);
		NavTreeXmlDAO sgLunDAO1;
		if (LunsDAO.getName() != null && !LunsDAO.getName().toString().equalsIgnoreCase("null"))
			sgLunDAO1 = CommonUtility.getObjectById(LunsDAO,selectedLunID);
		else
			sgLunDAO1 = CommonUtility.getObjectById(spOfSelectedLun,selectedLunID);
		sgLunDAO1.makeClone(true);
		// Third meta LUN node, copied from the storage-group one, for the SP branch; it gets its
		// own component, snapshot and session nodes.
		NavTreeXmlDAO metaLUNDAO = metaLunDAO.makeClone(false);
		NavTreeXmlDAO metaComponentDAO = getMetaComponentDAO();
		NavTreeXmlDAO metaComponentDAO1 = getMetaComponentDAO1();
		NavTreeXmlDAO snapShotDAO = getSnapshotDAO();
		NavTreeXmlDAO sessionDAO = getSessionsDAO();
		// Both SP ids must have been found above; each lookup's deep copy feeds the numbered SP
		// entries and the removals at the end.
		NavTreeXmlDAO objectByIdSourceSP = CommonUtility.getObjectById(objectByIdStorage,sourceSP);
		NavTreeXmlDAO srcLunClone = CommonUtility.getObjectById(objectByIdSourceSP,selectedLunID).makeClone(true);
		NavTreeXmlDAO objectByIdExpandedSP = CommonUtility.getObjectById(objectByIdStorage,expandedSP);
		NavTreeXmlDAO destLunClone = CommonUtility.getObjectById(objectByIdExpandedSP,expandedLunDAO.getObjectId()).makeClone(true);
		NavTreeXmlDAO raidDestLun = new NavTreeXmlDAO();
		NavTreeXmlDAO privateRGDAO = new NavTreeXmlDAO();
		// raidDestLun is the RAID group's copy of the expanded LUN (by name); privateRGDAO is the
		// group's Private LUNs folder.
		for (int i=0; i<objectByIdRG.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIdRG.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(destLunClone.getName())) {
				raidDestLun = SelectedLunRGDao.makeClone(true);
			}else if (SelectedLunRGDao.getName().equalsIgnoreCase("Private LUNs")){
				privateRGDAO = CommonUtility.getObjectById(objectByIdStorage,SelectedLunRGDao.getObjectId());
				System.out.println("The RaidLunDAO1 RaidLunDAO1 RaidLunDAO1 RaidLunDAO1 RaidLunDAO1 +" + raidDestLun);
			}
		}

		// Storage-wide private LUN folder, looked up by a fixed id, that receives the two backup
		// entries below.
		NavTreeXmlDAO privateLunsDAO = CommonUtility.getObjectById(objectByIdStorage,"LUN_PV_Lun01");

		if(frameArray!=null){
				DefaultTreeModel model1 = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();

				// Under the SP the selected LUN becomes "<prefix>[source]" and the expanded LUN
				// "<prefix>[dest]", with ids "LUN_<source>" and "LUN_<dest>".
				NavTreeXmlDAO SourceLunDAO = srcLunClone.makeClone(true);
				String strDR1Source = SourceLunDAO.getName();
				strDR1Source = strDR1Source.substring(0,strDR1Source.indexOf("["));
				SourceLunDAO.setName(strDR1Source + "["+metaSourceNum +"]");
				SourceLunDAO.setObjectId("LUN_" + metaSourceNum );

				NavTreeXmlDAO DestLunDAO = destLunClone.makeClone(true);
				String strDR1Dest = DestLunDAO.getName();
				strDR1Dest = strDR1Dest.substring(0,strDR1Dest.indexOf("["));
				DestLunDAO.setName(strDR1Dest + "["+metaDestNum +"]");
				DestLunDAO.setObjectId("LUN_" + metaDestNum );
				// Any SP id other than SPB01 counts as SPA01 when getPositionForSAPB records the
				// neighbour.
				String SPBoSPA = "";
				if (objectByIdSourceSP.getObjectId().equalsIgnoreCase("SPB01"))
					SPBoSPA = "SPB01";
				else
					SPBoSPA = "SPA01";
				int LUNposition = getPositionForSAPB(objectByIdSourceSP,NavUnusedLunsPanel.lunID,SPBoSPA);
				// Stripe puts both LUNs in one component, so snapshots and sessions take indexes 1
				// and 2; concatenate splits them over two components and shifts those to 2 and 3.
				if (selectType.equalsIgnoreCase("stripe")){
					model1.insertNodeInto(metaLUNDAO,objectByIdSourceSP,LUNposition);
					model1.insertNodeInto(metaComponentDAO,metaLUNDAO,metaLUNDAO.getChildCount());
					model1.insertNodeInto(SourceLunDAO,metaComponentDAO,metaComponentDAO.getChildCount());
					model1.insertNodeInto(DestLunDAO,metaComponentDAO,metaComponentDAO.getChildCount());
					model1.insertNodeInto(snapShotDAO,metaLUNDAO,1);
					model1.insertNodeInto(sessionDAO,metaLUNDAO,2);
				}else{
					model1.insertNodeInto(metaLUNDAO,objectByIdSourceSP,LUNposition);
					model1.insertNodeInto(metaComponentDAO,metaLUNDAO,metaLUNDAO.getChildCount());
					model1.insertNodeInto(SourceLunDAO,metaComponentDAO,metaComponentDAO.getChildCount());
					model1.insertNodeInto(metaComponentDAO1,metaLUNDAO,1);
					model1.insertNodeInto(DestLunDAO,metaComponentDAO1,metaComponentDAO1.getChildCount());
					model1.insertNodeInto(snapShotDAO,metaLUNDAO,2);
					model1.insertNodeInto(sessionDAO,metaLUNDAO,3);
				}

				// The meta LUN itself goes through addNodeToXmlFile; its children go through
				// NavExpandLunAddToXml with the meta id and the SP id, component 1 only when
				// concatenating.
				addNodeToXmlFile(metaLUNDAO,objectByIdSourceSP.getObjectId(),"MetaLun");
				System.out.println( "This is the adding the sesssion s undeer the SPA SPB TREEEEEEEEEEEEEEEEEEEEEEEEE ");
				exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),metaComponentDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"component");
				exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),SourceLunDAO, metaLUNDAO.getObjectId(),metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"Lun");
				if (!selectType.equalsIgnoreCase("stripe"))
					exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),metaComponentDAO1, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"component");
				exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),DestLunDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"Lun");
				exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),snapShotDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"snap");
				exml.addLunNodeToXmlFile(objectByIdStorage.getStorageId(),sessionDAO, metaLUNDAO.getObjectId(), metaLUNDAO.getName(),objectByIdSourceSP.getObjectId(),"session");

				// Private-folder entry in the RAID group for the expanded LUN, named "[dest; type;
				// FC]".
				NavTreeXmlDAO privateDestLun = raidDestLun.makeClone(true);
				String strDR13 = privateDestLun.getName();
				String tempSGForPool1 = raidDestLun.getType();
				strDR13 = strDR13.substring(0,strDR13.indexOf("["));
				privateDestLun.setName(strDR13 + "["+metaDestNum +"; " + tempSGForPool1 +"; FC]");
				privateDestLun.setObjectId("LUN_" + metaDestNum);
				model1.insertNodeInto(privateDestLun,privateRGDAO,privateRGDAO.getChildCount());
				addNodeToXmlFile(privateDestLun,privateRGDAO.getObjectId(),"Lun");

				// Two more entries for the storage-wide private folder: stmpDBackup from the RAID
				// copy with the dest number, stmpSBackup from the SP copy with the source number;
				// both take the type of the RAID copy.
				NavTreeXmlDAO backupclonedSrcLunRG = raidDestLun.makeClone(true);
				NavTreeXmlDAO backupclonedLunRGSTRIPE = srcLunClone.makeClone(true);
				NavTreeXmlDAO stmpDBackup = backupclonedSrcLunRG.makeClone(true);

				String strDR131 = stmpDBackup.getName();
				strDR131 = strDR131.substring(0,strDR131.indexOf("["));
				stmpDBackup.setName(strDR131 + "["+metaDestNum +"; " + tempSGForPool1 +"; FC]");
				stmpDBackup.setObjectId("LUN_" + metaDestNum );

				NavTreeXmlDAO stmpSBackup = backupclonedLunRGSTRIPE.makeClone(true);
				String strDR13Source = stmpSBackup.getName();
				strDR13Source = strDR13Source.substring(0,strDR13Source.indexOf("["));
				stmpSBackup.setName(strDR13Source + "["+metaSourceNum +"; " + tempSGForPool1 +"; FC]");
				stmpSBackup.setObjectId("LUN_" + metaSourceNum);

				// Trace: record metaDestNum gets the expanded LUN's name prefix and the added
				// capacity, record metaSourceNum the selected LUN's prefix and current capacity;
				// with 20 and 10, dest gets "10 GB" and source "20 GB". Both are then marked
				// "MetaLun".
				String Source = stmpDBackup.getName();

				if (Source.indexOf("[")!=-1)
					Source = Source.substring(0,Source.indexOf("["));

				String Dest = stmpSBackup.getName();

				if (Dest.indexOf("[")!=-1)
					Dest = Dest.substring(0,Dest.indexOf("["));

				String strSrcCap = Integer.toString(intCurrentCap) + " GB";
				String strDestCap = Integer.toString(intAddedCap) + " GB";

				new NavUpdateLunXML(strStorage, Integer.toString(metaDestNum),Source, strDestCap,"0","0","0");
				new NavUpdateLunXML(strStorage, Integer.toString(metaSourceNum),Dest,strSrcCap,"0","0","0");
                new NavUpdateLunXML(strStorage, Integer.toString(metaDestNum),"MetaLun");
				new NavUpdateLunXML(strStorage,Integer.toString(metaSourceNum),"MetaLun");

				model1.insertNodeInto(stmpSBackup,privateLunsDAO,privateLunsDAO.getChildCount());
				model1.insertNodeInto(stmpDBackup,privateLunsDAO,privateLunsDAO.getChildCount());
				addNodeToXmlFile(stmpSBackup,privateLunsDAO.getObjectId(),"Lun");
				addNodeToXmlFile(stmpDBackup,privateLunsDAO.getObjectId(),"Lun");
		}

		// Removes the originals by name: the selected LUN from its SP, the expanded LUN from its
		// SP and from the RAID group, then the matching XML entries.
		for (int i=0; i<objectByIdSourceSP.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIdSourceSP.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(srcLunClone.getName())) {
				SelectedLunRGDao.removeFromParent();
			}
		}

		for (int i=0; i<objectByIdExpandedSP.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIdExpandedSP.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(destLunClone.getName())) {
				SelectedLunRGDao.removeFromParent();
			}
		}

		for (int i=0; i<objectByIdRG.getChildCount();i++){
			NavTreeXmlDAO SelectedLunRGDao = (NavTreeXmlDAO)objectByIdRG.getChildAt(i);
			if (SelectedLunRGDao.getName().equalsIgnoreCase(destLunClone.getName())) {
				SelectedLunRGDao.removeFromParent();
			}
		}
		new NavRemoveLunFromXml(destLunClone,objectByIdRG);
		new NavRemoveLunFromXml(srcLunClone,objectByIdSourceSP);
		new NavRemoveLunFromXml(destLunClone,objectByIdExpandedSP);
		for (int i= 0; i<frameArray.length; i++) {
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.updateUI();
			  ((NavInternalFrame)frameArray[i]).nttp.storageTree.repaint();
		}
	}
	}

	/**
	 * Returns where a meta LUN for objid belongs among the SP's children so numbers stay
	 * ascending, and records a copy of the neighbour in the SPA or SPB field. Worked: objid
	 * "LUN_7" with LUN_2, LUN_5, LUN_9 gives index 2 and records LUN_9; with only LUN_2 and LUN_5
	 * it gives the child count and records the last child.
	 */
	private int getPositionForSAPB(NavTreeXmlDAO SPAorSPB, String objid, String spName){
		int lunId = 0;
		int indexnumber = 0;
		boolean add =false;
		int pos = 0;
		String lunName1,lunName2;
		try{
			 int index = objid.lastIndexOf("_");
	    	 lunName2 = objid.substring(index+1,objid.length());

	    	lunId = Integer.parseInt(lunName2);// LUN number taken from the LUN object id

			int count = SPAorSPB.getChildCount();

			Enumeration iters = SPAorSPB.children();
			while(iters.hasMoreElements()){
		    		NavTreeXmlDAO ChildLun =(NavTreeXmlDAO) iters.nextElement();

					// Children whose ids do not start with "LUN" are skipped but still counted in
					// indexnumber, so the index is among all children.
					if(	ChildLun.getObjectId().startsWith("LUN"))
					{
						int index1 = 	ChildLun.getObjectId().lastIndexOf("_");
						lunName1 = 	ChildLun.getObjectId().substring(index1+1,ChildLun.getObjectId().length());
						int ilun = Integer.parseInt(lunName1);
						if (lunId <=ilun)
						{
							add = false;
							pos = indexnumber;
							if (spName.equalsIgnoreCase("SPA01"))
								setLunSPAPosDAO(ChildLun.makeClone(true));
							else
								setLunSPBPosDAO(ChildLun.makeClone(true));
							break;
						}
						else{

							add = true;
							pos = indexnumber;

						}
					}
				indexnumber=indexnumber+1;
		}
		// Every LUN child had a smaller number, so the meta LUN is appended. If no child id starts
		// with "LUN", add stays false, pos stays 0 and the field keeps its old value.
		if (add){
			pos = SPAorSPB.getChildCount();
			if (spName.equalsIgnoreCase("SPA01"))
				setLunSPAPosDAO(((NavTreeXmlDAO)SPAorSPB.getLastChild()).makeClone(true));
			else
				setLunSPBPosDAO(((NavTreeXmlDAO)SPAorSPB.getLastChild()).makeClone(true));
		}

		}catch (Exception e) {
		// A non-numeric suffix, such as the "meta" of "LUN_4_meta", lands here: the position
		// becomes 0 and the last child is recorded.
		System.out.println("LUN position for SPAB exce " + e );
		pos = 0;
		if (spName.equalsIgnoreCase("SPA01"))
		{
			setLunSPAPosDAO(null);
			setLunSPAPosDAO(((NavTreeXmlDAO)SPAorSPB.getLastChild()).makeClone(true));
		}
		else
		{
			setLunSPBPosDAO(null);
			setLunSPBPosDAO(((NavTreeXmlDAO)SPAorSPB.getLastChild()).makeClone(true));
		}
	}
		return pos;
	}

	/**
	 * Same ascending search as getPositionForSAPB without recording a neighbour; any exception,
	 * such as a non-numeric id suffix, gives 0.
	 */
	private int getPositionForStoargeGroup(NavTreeXmlDAO SPAorSPs, String objid){
		int lunId = 0;
		int indexnumber = 0;
		boolean add =false;
		int pos = 0;
		String lunName1,lunName2;
		try{
			 int index = objid.lastIndexOf("_");
	    	 lunName2 = objid.substring(index+1,objid.length());
	    	lunId = Integer.parseInt(lunName2);
			int count = SPAorSPs.getChildCount();
			Enumeration iters = SPAorSPs.children();
			while(iters.hasMoreElements()){
		    		NavTreeXmlDAO ChildLun =(NavTreeXmlDAO) iters.nextElement();

					if(	ChildLun.getObjectId().startsWith("LUN"))
					{
						int index1 = 	ChildLun.getObjectId().lastIndexOf("_");
						lunName1 = 	ChildLun.getObjectId().substring(index1+1,ChildLun.getObjectId().length());
						int ilun = Integer.parseInt(lunName1);
						if (lunId <=ilun)
						{
							add = false;
							pos = indexnumber;
							break;

						}
						else{

							add = true;
							pos = indexnumber;

						}
					}

				indexnumber=indexnumber+1;
		}
			if (add){
				pos = SPAorSPs.getChildCount();
			}
		}catch (Exception e) {
			System.out.println("LUN position for SPAB exce " + e );
			pos = 0;
		}
		return pos;
	}

    public void setLunSPBPosDAO(NavTreeXmlDAO dao) {
		lunSPBPosDAO =dao;
	}

	 public void setLunSPAPosDAO(NavTreeXmlDAO dao) {
		lunSPAPosDAO =dao;
	}




	/**
	 * Reparses the tree XML file named by the FILE25 property, removes the element with objectId
	 * through removeNode, and writes every "navisphere" element back; a parse or write exception
	 * is printed and swallowed.
	 */
	public void removeNodeFromXmlFile(NavTreeXmlDAO dao,String type,String objectId){
		Document m_doc = null;
		try {
			NavTreeXmlDAO clonenode = null;
			NavTreeXmlDAO dao22 = dao;
			String nodename = type;
			String objID1 = objectId;
		    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
		    factory.setCoalescing(true);
		    factory.setIgnoringElementContentWhitespace(true);
		    factory.setValidating(false);
		    // External general and parameter entities are switched off, so the parse reads only
		    // the file itself.
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    DocumentBuilder builder = factory.newDocumentBuilder();
			// The file is read fresh on every call, so removals see what earlier addNodeToXmlFile
			// calls wrote.
			Document m_document = builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList nodeList =	m_document.getElementsByTagName("navisphere");

			for(int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				if(node.hasChildNodes()) {
						node =  removeNode(node,nodename,dao22,objID1);
				}
			}
			CommonUtility.updateXML(nodeList,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch (Exception e) {
			System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
		}

	}

	/**
	 * Searches only two and three levels below the given node: a grandchild whose id equals
	 * objectId is removed from its parent; otherwise a great-grandchild with that id is removed
	 * only when its parent's name starts with the NAV1300 property text. Each match breaks its
	 * loop, so at most one removal per parent.
	 */
	public Node removeNode(Node node, String nodeName,NavTreeXmlDAO dao,String objectId) {

		Node returnNode = null;
		int j,k ;
		int l ;
		if(node == null)
			return returnNode;
		NodeList l_childList;
		l_childList = node.getChildNodes();
		System.out.println("l_childList getchildNodes va;ue " + l_childList.toString());
		NodeList groupChildList = null;
		try{
				for(j = 0; j < l_childList.getLength(); j++) {
						   Node childNode = null;
						   childNode = l_childList.item(j);
						   if(childNode != null) {
						    groupChildList = childNode.getChildNodes();
							for(k = 0; k < groupChildList.getLength();k++) {
							Node grp_Node =null;
							grp_Node = groupChildList.item(k);
								   // Filters out short text nodes by their string form before
								   // reading attributes.
								   if(grp_Node != null && grp_Node.toString().trim().length() > 1) {
										NamedNodeMap nodeAttr = grp_Node.getAttributes();

										if(nodeAttr.getNamedItem("id").getNodeValue() != null && nodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId)) {
											   childNode.removeChild(grp_Node);
											   break;
										}
										//Geting lun node
										NodeList LunNodeList = grp_Node.getChildNodes();

										NamedNodeMap LunNodeAttr = grp_Node.getAttributes();
										String nodeName2="";
										if (LunNodeAttr.getNamedItem("name").getNodeValue() != null){
											nodeName2 = LunNodeAttr.getNamedItem("name").getNodeValue();
										}
										for(l=0;l<LunNodeList.getLength();l++){
												Node LUNNODE = null;
												LUNNODE  = LunNodeList.item(l);
													if(LUNNODE != null && LUNNODE.toString().trim().length() > 1) {
														NamedNodeMap LunNodeAttr1 = LUNNODE.getAttributes();
													   if (LunNodeAttr1.getNamedItem("id").getNodeValue() != null && LunNodeAttr1.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId) && nodeName2.trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))){
														   grp_Node.removeChild(LUNNODE);
														   break;
													 }
													}
											}
										}
								}

						}
				}
			}catch (Exception e) {
				// Any exception, such as a node without an id or name attribute, ends the whole
				// walk; removals made so far stay and the caller still writes the file.
				System.out.println("Jordan //Exception ::: " + e );
			}

		return node;
	}

   /*
		Adds the meta LUN under the SP that owns the selected LUN.
	*/
	public void addMetaToSP(){
		new NavTreeXmlDAO();
		new NavTreeXmlDAO();
		NavTreeXmlDAO snamesdao = new NavTreeXmlDAO();

		Vector Lunselected_items =new Vector();// vector for all the selected LUN DAO
			// strlnID is the part of the selected id after the first '_', e.g. "LUN_4" gives "4";
			// for a non-meta id the name becomes "<metaLunName> [4]" with a matching alias.
			String objectid = selectedLun_DAO.getObjectId();
		    String strlnID = objectid.substring(objectid.indexOf("_")+1,objectid.length());


		if ((lunTree_id.indexOf("component")!=-1)){
			lunTree_id = ((NavTreeXmlDAO)selectedLun_DAO.getParent()).getObjectId();
		}
		if ((lunTree_id.indexOf("meta")!=-1) && (!lunTree_id.startsWith("component"))){
			metaName_lun = lunName;
		}
		else{
			metaName_lun = metaLunName+ " [" + strlnID + "]";
			metaAliasName = lunAliasName+ " [" + strlnID + "]";
		}
			  snamesdao.setName(NAV.getProperty("Navisphere.NAV1375"));
			  snamesdao.setObjectId("SNAPNAMES");
			  String snapicon = CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif");
			  snamesdao.setIcon(snapicon);
			  snamesdao.setPopupId("");
			  snamesdao.setStorageId(objID);

			  JInternalFrame frame = null;
			  JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

			  // The storage child whose alias equals defaultOwner is the owning SP; only its
			  // children are examined.
			  Enumeration iters = daoStorage.children();
			  NavTreeXmlDAO stmpD = null;
			  Lunselected_DAO = new NavTreeXmlDAO();

				while (iters.hasMoreElements()) {
						stmpD =(NavTreeXmlDAO)iters.nextElement();
						String strSplit = stmpD.toString();

			      String strCUrrentSPSs = null;

		      	if (strSplit!=null && stmpD.getAliasName()!=null && stmpD.getAliasName().equals(defaultOwner))
				 		strCUrrentSPSs = stmpD.getObjectId();
			    if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equals(strCUrrentSPSs) )) {
						NavTreeXmlDAO sPDAOTemp = stmpD;
						Enumeration iters1 = sPDAOTemp.children();
						NavTreeXmlDAO stmpD1 = null;
						// sizeS counts down on every child except one whose name equals the meta
						// name, so it reaches 0 at the last child only when no such meta exists.
						// Worked: three unrelated children go 3, 2, 1, 0 and the meta node is
						// inserted at the third; if one already has the meta name the count stops
						// at 1 and nothing is inserted.
						int sizeS = sPDAOTemp.getChildCount();
						maxMetaLUNCap = NavUnusedLunsPanel.lblcapacityUserValue.getText();
						while (iters1.hasMoreElements()){
							stmpD1 =(NavTreeXmlDAO)iters1.nextElement();

				  		// An existing meta LUN with this name only gets its maximum capacity
				  		// updated, in the tree node and through CommonUtility for the SP.
				  		if (stmpD1.getName()!=null && stmpD1.getName().equalsIgnoreCase(metaName_lun)){
								 	Lunselected_DAO = stmpD1;
				  				Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);

				  				new CommonUtility().updateMetaMaxCapacityToSG(objID, sPDAOTemp.getObjectId(), Lunselected_DAO, maxMetaLUNCap,"SP");
							} else if (stmpD1.getObjectId()!=null && stmpD1.getObjectId().equals(objectid)){
									sizeS = sizeS - 1;
									if (sizeS==0){

										Lunselected_DAO.setName(metaName_lun);
									 	Lunselected_DAO.setAliasName("meta_"+metaAliasName);
								  		String mlIconImageName = CommonUtility.getBaseFilePath(url,"/images/metalun/nv_metalun.gif");
										Lunselected_DAO.setIcon(mlIconImageName);
								 		Lunselected_DAO.setPopupId("3");
								 		Lunselected_DAO.setStorageId(objID);
								 		Lunselected_DAO.setObjectId(objectid + "_meta");
								 		Lunselected_DAO.setRawIcon("/images/metalun/nv_metalun.gif");

								  		Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);
								 		// add to the xml file also
								  if (frameArray!=null){
								  		DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();

	  							  		model.insertNodeInto(Lunselected_DAO, sPDAOTemp,0);
				  						addNodeToXmlFile(Lunselected_DAO,sPDAOTemp.getObjectId(),"metaLUN");
				  						addNodeToXmlFile(snamesdao,Lunselected_DAO.getObjectId(),"snap");
										}
									}
								} else {
									sizeS = sizeS - 1;
									if (sizeS==0){
									  Lunselected_DAO.setName(metaName_lun);
									  Lunselected_DAO.setAliasName("meta_"+metaAliasName);
									  Lunselected_DAO.setPopupId("3");
									  String mlIconImageName = CommonUtility.getBaseFilePath(url,"/images/metalun/nv_metalun.gif");
									  Lunselected_DAO.setIcon(mlIconImageName);
									 	Lunselected_DAO.setStorageId(objID);
										Lunselected_DAO.setObjectId(lunTree_id + "_meta");

									   	Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);
										Lunselected_DAO.setRawIcon("/images/metalun/nv_metalun.gif");


									if (frameArray!=null){

									DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
									model.insertNodeInto(Lunselected_DAO, sPDAOTemp,0);
									model.insertNodeInto(snamesdao,  Lunselected_DAO, Lunselected_DAO.getChildCount());
									addNodeToXmlFile( Lunselected_DAO,sPDAOTemp.getObjectId(),"metaLUN");
									addNodeToXmlFile( snamesdao, Lunselected_DAO.getObjectId(),"snap");
									}
								}
							}
				  for (int i= 0; i<frameArray.length; i++) {
					  ((NavInternalFrame)frameArray[i]).nttp.storageTree.updateUI();
					  ((NavInternalFrame)frameArray[i]).nttp.storageTree.repaint();
				  }


				  // Marks the selected LUN's record "MetaLun" with the chosen capacity, keyed by
				  // the storage series id.
				  new NavUpdateLunXML( seriesID, strlnID,"MetaLun",capacity);
			}
	}
   }
      // Lunselected_DAO is the existing or newly inserted meta node, or the fresh placeholder if
      // neither was found.
      addComponent(Lunselected_DAO);
   }

   /*
		Adds the components of the meta LUN and the selected LUNs under them.
	*/
   public void addComponent(NavTreeXmlDAO MetaDAO){

		NavTreeXmlDAO SPATreeIcon = new NavTreeXmlDAO();
		NavTreeXmlDAO SPTreeIcon2 = new NavTreeXmlDAO();
		NavTreeXmlDAO RTreeIcon = new NavTreeXmlDAO();

		Vector Lunselected_items =new Vector();// vector for all the selected LUN DAO

           // Component ids are built from the meta node's id, e.g. "component0_LUN_4_meta"; when
           // the selected node already is component 0 or 1, that node is reused instead of a new
           // one.
           String strlnID = Lunselected_DAO.getObjectId();
			String logo2 = CommonUtility.getBaseFilePath(url, "/images/metalun/nv_mlc.gif");

			if (!selectedLun_DAO.getObjectId().startsWith("component0")) {
				SPATreeIcon.setName(NAV.getProperty("Navisphere.NAV1062"));
				SPATreeIcon.setObjectId("component0_" + strlnID);
				SPATreeIcon.setIcon(logo2);
				SPATreeIcon.setPopupId("20");
				SPATreeIcon.setStorageId(objID);
			} else if (selectedLun_DAO.getObjectId().startsWith("component0")) {
				SPATreeIcon = selectedLun_DAO;
			}
			if (!selectedLun_DAO.getObjectId().startsWith("component1")) {

				SPTreeIcon2.setName(NAV.getProperty("Navisphere.NAV1062"));
				SPTreeIcon2.setObjectId("component1_" + strlnID);
				SPTreeIcon2.setIcon(logo2);
				SPTreeIcon2.setPopupId("20");
				SPTreeIcon2.setStorageId(objID);
			} else if (selectedLun_DAO.getObjectId().startsWith("component1")) {
				SPTreeIcon2 = selectedLun_DAO;
			}

			String strSession = selectedLun_DAO.getObjectId();
			String strSession_sesionname = strSession.substring(strSession.indexOf("_")+1,strSession.length());

			  RTreeIcon.setName(lunAliasName + " [2013]");
			  RTreeIcon.setObjectId(strSession);
			  String Mlogo2 = CommonUtility.getBaseFilePath(url,  "images/tree/nv_ln_type_five.gif");
			  RTreeIcon.setIcon(Mlogo2);
			  RTreeIcon.setPopupId("3");
			  JInternalFrame frame = null;
			  JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			  if (frameArray!=null){
			  DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
		     	// First pass over the meta node's direct children: one named like the component is
		     	// reused; otherwise int_count falls with each leaf, and component 0 is inserted at
		     	// index 0 when the count reaches 0, that is when every child is a leaf and none is
		     	// a component. Worked: one leaf child gives 1 to 0 and the insert.
		     	Enumeration iters1 = MetaDAO.children();
			  int int_count = MetaDAO.getChildCount();
			  int int_count1 = MetaDAO.getChildCount();
				while (iters1.hasMoreElements()){
					 NavTreeXmlDAO stmpD1 =(NavTreeXmlDAO)iters1.nextElement();
					 if (stmpD1.getName()!=null && stmpD1.getName().equalsIgnoreCase(SPATreeIcon.getName().trim())){
							SPATreeIcon = stmpD1;
							continue;
					}
					// add component 0 once all leaf children have been seen
					if (stmpD1.isLeaf() && --int_count==0){
							model.insertNodeInto(SPATreeIcon, MetaDAO,0);
							addNodeToXmlFile(SPATreeIcon,MetaDAO.getObjectId(),"component");
					}
				}
				// Second pass walks the whole subtree depth first with its own counter from the
				// original child count; a component-named node that brings the count to 0 becomes
				// SPTreeIcon2, and for concatenation a leaf that brings it to 0 triggers inserting
				// component 1 at index 0.
				Enumeration iters2 = MetaDAO.depthFirstEnumeration();
				while (iters2.hasMoreElements()){
					 NavTreeXmlDAO stmpD2 =(NavTreeXmlDAO)iters2.nextElement();
					 if (stmpD2.getName()!=null && stmpD2.getName().equalsIgnoreCase(SPTreeIcon2.getName())){
							if (--int_count1==0)
								SPTreeIcon2 = stmpD2;
							continue;
					}
					if (selectType.equalsIgnoreCase("Concatenate") && stmpD2.isLeaf() && --int_count1==0){
							model.insertNodeInto(SPTreeIcon2, MetaDAO,0);
							addNodeToXmlFile(SPTreeIcon2,MetaDAO.getObjectId(),"component");
					}
				}
				// The selected LUN is placed under component 0 with its alias and a fixed
				// bracketed suffix, unless its id names a meta LUN.
				if (RTreeIcon.getObjectId().indexOf("meta")==-1){
					RTreeIcon.setPopupId("3");
					RTreeIcon.setStorageId(objID);
					model.insertNodeInto(RTreeIcon, SPATreeIcon,0);
					addNodeToXmlFile(RTreeIcon,SPATreeIcon.getObjectId(),"Lun");
				}

		 	for (int i=0;i<vecSelectedLuns.size();i++) {

			   new Vector();
			   NavTreeXmlDAO LunTreeIcon = new NavTreeXmlDAO();
			   Lunselected_items =(Vector)vecSelectedLuns.elementAt(i);
			   NavTableDAO LunNameSD1 = (NavTableDAO)Lunselected_items.elementAt(0);
			   NavTableDAO metaidSD1 = (NavTableDAO)Lunselected_items.elementAt(1);
			   String strDisplayLunName = LunNameSD1.getDisplayString();
			   String metaName_lun = metaidSD1.getDisplayString();
			 	// Row i's bracket suffix is "202" followed by i: row 0 gives "[2020]", row 3
			 	// "[2023]", row 12 "[20212]".
			 	LunTreeIcon.setName(strDisplayLunName + " [202" + i + "]");
				LunTreeIcon.setObjectId(metaName_lun);
				LunTreeIcon.setPopupId("3");
				LunTreeIcon.setStorageId(objID);

	  		String lmlIconImageName = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
			LunTreeIcon.setIcon(lmlIconImageName);

			// Each added LUN's record is marked "MetaLun"; stripe puts the node under component 0,
			// concatenate under component 1.
			new NavUpdateLunXML( seriesID, metaName_lun,"MetaLun");
			if (selectType.equalsIgnoreCase("stripe")){
				model.insertNodeInto(LunTreeIcon, SPATreeIcon,SPATreeIcon.getChildCount());
				addNodeToXmlFile(LunTreeIcon,SPATreeIcon.getObjectId(),"Lun");
			}else{
				model.insertNodeInto(LunTreeIcon, SPTreeIcon2,SPTreeIcon2.getChildCount());
				addNodeToXmlFile(LunTreeIcon,SPTreeIcon2.getObjectId(),"Lun");
			}

			 // Then moves that LUN and the old selected LUN into the RAID and SP private folders.
			 addRemoveRGLun(daoStorage, metaName_lun,selectedLun_DAO,model);
			 addRemoveSPLun(daoStorage, metaName_lun,selectedLun_DAO,model);
			}
			for (int i= 0; i<frameArray.length; i++) {
				  ((NavInternalFrame)frameArray[i]).nttp.storageTree.updateUI();
				  ((NavInternalFrame)frameArray[i]).nttp.storageTree.repaint();
			   }
			  }

   }
	/**
	 * Two breadth-first passes over the storage's RAID folder. The first removes nodes with
	 * oldLun's id from tree and XML and adds a private copy of oldLun, id suffixed "_P", to each
	 * sibling folder whose name contains "Private". The second does the same for "LUN_<MetaName>":
	 * "LUN_7" becomes private "LUN_7_P" with the saved name.
	 */
	public void addRemoveRGLun(NavTreeXmlDAO StoragesDAO,String MetaName,NavTreeXmlDAO oldLun,DefaultTreeModel model){
		Enumeration iters = StoragesDAO.children();

		 String objectid = oldLun.getObjectId();
		 NavTreeXmlDAO storageChild = null;
		 String strsourceName = "";
		 String strsourceId = "";
		 String nodeToRemove = "";

 		while (iters.hasMoreElements()){
			storageChild =(NavTreeXmlDAO)iters.nextElement();
			NavTreeXmlDAO stmpD = null;
			NavTreeXmlDAO RAIDDAO = null;
			if ((storageChild.getObjectId()!= null) && (storageChild.getObjectId().equals("RAID"))){
				RAIDDAO = storageChild;
				Enumeration iters1 = RAIDDAO.breadthFirstEnumeration();
				while (iters1.hasMoreElements()){
		    	    		stmpD =(NavTreeXmlDAO)iters1.nextElement();
		    	    	 	NavTreeXmlDAO deleteDAO = new NavTreeXmlDAO();
		    	    		if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equalsIgnoreCase(oldLun.getObjectId()))){
		    	    			deleteDAO =(NavTreeXmlDAO) stmpD.getParent();
		    	    			stmpD.removeFromParent();
		    	    			new NavRemoveLunFromXml(stmpD, deleteDAO);
		    	    		}
		    	    		if (deleteDAO != null){
		    	    			Enumeration iters2 = deleteDAO.children();
		    	    			NavTreeXmlDAO iters3 = null;
		    	    			while(iters2.hasMoreElements()){
		    	    				iters3 = (NavTreeXmlDAO)iters2.nextElement();
		    	    				if(iters3.getName()!=null && iters3.getName().indexOf("Private")!=-1 ){
		    	    					NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    				tmpDa.setName(oldLun.getName());
					    				tmpDa.setIcon(oldLun.getIcon());
				    					tmpDa.setObjectId(oldLun.getObjectId()+"_P");
					    				tmpDa.setPopupId("3");
					    				tmpDa.setStorageId(objID);
					    				tmpDa.setType("private");
				    					model.insertNodeInto(tmpDa, iters3,iters3.getChildCount());
				    					addNodeToXmlFile( tmpDa,iters3.getObjectId(),"Lun");
		    	    				}
		    	    			}
		    	    		}
				}
				Enumeration iters2 = RAIDDAO.breadthFirstEnumeration();
				while (iters2.hasMoreElements()){
		    	    		stmpD =(NavTreeXmlDAO)iters2.nextElement();
		    	    		String id1 = "LUN_" + MetaName;
		    	    	 	NavTreeXmlDAO deleteDAO = new NavTreeXmlDAO();
		    	    		if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equalsIgnoreCase(id1))){
		    	    			deleteDAO =(NavTreeXmlDAO) stmpD.getParent();
		    	    			strsourceName = stmpD.getName();
		    	    			strsourceId = stmpD.getObjectId();
		    	    			nodeToRemove = storageChild.getIcon();
		    	    			stmpD.removeFromParent();
		    	    			new NavRemoveLunFromXml(stmpD, deleteDAO);
		    	    		}
		    	    		if (deleteDAO != null){
		    	    			Enumeration iters4 = deleteDAO.children();
		    	    			NavTreeXmlDAO iters5 = null;
		    	    			while(iters4.hasMoreElements()){
		    	    				iters5 = (NavTreeXmlDAO)iters4.nextElement();
		    	    				if(iters5.getName()!=null && iters5.getName().indexOf("Private")!=-1 ){
					    				NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    				String icon = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
					    				tmpDa.setName(strsourceName);
				    					tmpDa.setObjectId(strsourceId + "_P");
					    				tmpDa.setIcon(icon);
					    				tmpDa.setPopupId("3");
					    				tmpDa.setStorageId(objID);
					    				tmpDa.setType("private");
					    				if ((tmpDa!=null) && (iters5 != null)){
					    					model.insertNodeInto(tmpDa, iters5,iters5.getChildCount());
					    					addNodeToXmlFile( tmpDa,iters5.getObjectId(),"Lun");
				    					 }
				    				}
				    			}
		    	    		}
		    		}
			}
	    }

   }


	/**
	 * For SPA01 and SPB01 separately: removes a direct child with oldLun's id unless that id
	 * contains "meta", adds a private copy under the SP's private folder ("LUN_PV_SPA_00" or
	 * "LUN_PV_SPB_00"), then repeats the remove-and-copy for "LUN_<MetaName>" with a fixed icon.
	 * The two blocks differ only in those ids.
	 */
	public void addRemoveSPLun(NavTreeXmlDAO StoragesDAO,String MetaName,NavTreeXmlDAO oldLun,DefaultTreeModel model){
		Enumeration iters = StoragesDAO.depthFirstEnumeration();

		 String objectid = oldLun.getObjectId();
		 NavTreeXmlDAO stmpDss1 = null;
		 NavTreeXmlDAO deleteDAO;
 		while (iters.hasMoreElements()){
			stmpDss1 =(NavTreeXmlDAO)iters.nextElement();
			NavTreeXmlDAO stmpD1 = null;
			if ((stmpDss1.getObjectId()!= null) && (stmpDss1.getObjectId().equals("SPA01"))){
		 		String strsourceName = "";
				String strsourceId = "";
				String nodeToRemove = "";
				String newDAOName = null;
				String newDAOId = null;
				String icon = null;
				NavTreeXmlDAO RAIDDAO1 = new NavTreeXmlDAO();
				RAIDDAO1 = stmpDss1;
				Enumeration iters1 = RAIDDAO1.children();
				while (iters1.hasMoreElements()){
		    	    		stmpD1 =(NavTreeXmlDAO)iters1.nextElement();
		    	    	 	deleteDAO = new NavTreeXmlDAO();
		    	    		if ((stmpD1.getObjectId()!=null) && (stmpD1.getObjectId().equalsIgnoreCase(objectid ))){
		    	    			newDAOName = oldLun.getName();
		    	    			newDAOId = oldLun.getObjectId() + "_P";
		    	    			icon = oldLun.getIcon();
		    	    			// A meta LUN's entry stays in the SP; its name is still recorded,
		    	    			// but the id check below keeps it out of the private folder.
		    	    			if (stmpD1.getObjectId().indexOf("meta")!=-1){
		    	    				continue;
		    	    			}
			    	    		deleteDAO = (NavTreeXmlDAO)stmpD1.getParent();
				    	    	stmpD1.removeFromParent();
								new NavRemoveLunFromXml(stmpD1, deleteDAO);
		    	    		}
		    	    	}

		    	    	/* ADD THE NODE */
		    	    		Enumeration iters2 = RAIDDAO1.children();
		    	    		while(iters2.hasMoreElements()){
				    				 stmpD1 = (NavTreeXmlDAO)iters2.nextElement();
				    			    if(stmpD1.getObjectId().equalsIgnoreCase("LUN_PV_SPA_00") ){
					    				NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    				tmpDa.setName(newDAOName);
				    					tmpDa.setIcon(icon);
					    				tmpDa.setObjectId(newDAOId);
					    				tmpDa.setPopupId("3");
					    				tmpDa.setStorageId(objID);
				    					tmpDa.setType("private");
							    	    // Skips the insert when no match set the name, so a null
							    	    // or empty name adds nothing.
							    	    if ((stmpD1!=null) && (tmpDa.getName()!=null) && tmpDa.getObjectId().indexOf("meta")==-1 && !tmpDa.getName().equals("")){
					    					model.insertNodeInto(tmpDa, stmpD1,stmpD1.getChildCount());
					    					addNodeToXmlFile( tmpDa,stmpD1.getObjectId(),"Lun");
					    				}
				    				}
				    			}
		    	    		Enumeration iters3 = RAIDDAO1.children();
						    while(iters3.hasMoreElements()){
		    	    						stmpD1 =(NavTreeXmlDAO)iters3.nextElement();
		    	    						String id1 = "LUN_" + MetaName;
		    	    						deleteDAO = new NavTreeXmlDAO();
		    	    						if ((stmpD1.getObjectId()!=null) && (stmpD1.getObjectId().equalsIgnoreCase(id1))){

						    	    			deleteDAO =(NavTreeXmlDAO) stmpD1.getParent();
						    	    			strsourceName = stmpD1.getName();
						    	    			strsourceId = stmpD1.getObjectId();
						    	    			nodeToRemove = stmpDss1.getIcon();
									    	    stmpD1.removeFromParent();
									    	    new NavRemoveLunFromXml(stmpD1, deleteDAO);
					       				}
						    }
		    						/* ADD THE NODE*/
		    						Enumeration iters4 = RAIDDAO1.children();
								    while(iters4.hasMoreElements()){
								    	NavTreeXmlDAO adddeleteDAO = (NavTreeXmlDAO)iters4.nextElement();
								    	if(adddeleteDAO.getObjectId().equalsIgnoreCase("LUN_PV_SPA_00") ){
								    	    		NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    					String icon2 = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
					    					tmpDa.setName(strsourceName);
					    			      	tmpDa.setObjectId(strsourceId + "_P");
					    					tmpDa.setIcon(icon2);
					    					tmpDa.setPopupId("3");
					    					tmpDa.setStorageId(objID);
						    	    		      tmpDa.setType("private");
						    	    		      if ((tmpDa.getName()!=null) && !tmpDa.getName().equals("")){
									    	    	model.insertNodeInto(tmpDa, adddeleteDAO,adddeleteDAO.getChildCount());
					    			            addNodeToXmlFile( tmpDa,adddeleteDAO.getObjectId(),"Lun");
					    				}
								    }
				    			    }
					}

				if ((stmpDss1.getObjectId()!= null) && (stmpDss1.getObjectId().equals("SPB01"))){
		 		String strsourceName ="";
				String strsourceId = "";
				String nodeToRemove = "";
				String newDAOName = null;
				String newDAOId = null;
				String icon = null;
				NavTreeXmlDAO RAIDDAO1 = new NavTreeXmlDAO();
				RAIDDAO1 = stmpDss1;
				Enumeration iters1 = RAIDDAO1.children();
				while (iters1.hasMoreElements()){
		    	    		stmpD1 =(NavTreeXmlDAO)iters1.nextElement();
		    	    	 	deleteDAO = new NavTreeXmlDAO();
		    	    		if ((stmpD1.getObjectId()!=null) && (stmpD1.getObjectId().equalsIgnoreCase(objectid ))){
		    	    			newDAOName = oldLun.getName();
		    	    			newDAOId = oldLun.getObjectId() + "_P";
		    	    			icon = oldLun.getIcon();
		    	    			if (stmpD1.getObjectId().indexOf("meta")!=-1){
		    	    				continue;
		    	    			}
			    	    		deleteDAO = (NavTreeXmlDAO)stmpD1.getParent();
				    	    	stmpD1.removeFromParent();
				    			new NavRemoveLunFromXml(stmpD1, deleteDAO);
		    	    		}
		    	    	}

		    	    	/* ADD THE NODE */
		    	    		Enumeration iters2 = RAIDDAO1.children();
		    	    		while(iters2.hasMoreElements()){
				    				 stmpD1 = (NavTreeXmlDAO)iters2.nextElement();
				    			    if(stmpD1.getObjectId().equalsIgnoreCase("LUN_PV_SPB_00") ){
					    				NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    				tmpDa.setName(newDAOName);
				    					tmpDa.setIcon(icon);
					    				tmpDa.setObjectId(newDAOId);
					    				tmpDa.setPopupId("3");
					    				tmpDa.setStorageId(objID);
				    					tmpDa.setType("private");
							    	    if ((tmpDa.getName()!=null) && tmpDa.getObjectId().indexOf("meta")==-1 && !tmpDa.getName().equals("")){
					    					model.insertNodeInto(tmpDa, stmpD1,stmpD1.getChildCount());
					    					addNodeToXmlFile( tmpDa,stmpD1.getObjectId(),"Lun");
					    				}
				    				}
				    			}
		    	    		Enumeration iters3 = RAIDDAO1.children();
						    while(iters3.hasMoreElements()){
		    	    						stmpD1 =(NavTreeXmlDAO)iters3.nextElement();
		    	    						String id1 = "LUN_" + MetaName;
		    	    						deleteDAO = new NavTreeXmlDAO();
		    	    						if ((stmpD1.getObjectId()!=null) && (stmpD1.getObjectId().equalsIgnoreCase(id1))){

						    	    			deleteDAO =(NavTreeXmlDAO) stmpD1.getParent();
						    	    			strsourceName = stmpD1.getName();
						    	    			strsourceId = stmpD1.getObjectId();
						    	    			nodeToRemove = stmpDss1.getIcon();
									    	    stmpD1.removeFromParent();
									    	    new NavRemoveLunFromXml(stmpD1, deleteDAO);
					       				}
						    }
		    						/* ADD THE NODE*/
		    						Enumeration iters4 = RAIDDAO1.children();
								    while(iters4.hasMoreElements()){
								    	NavTreeXmlDAO adddeleteDAO = (NavTreeXmlDAO)iters4.nextElement();
								    	if(adddeleteDAO.getObjectId().equalsIgnoreCase("LUN_PV_SPB_00") ){
								    	    		NavTreeXmlDAO tmpDa = new NavTreeXmlDAO();
					    					String icon2 = CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
					    					tmpDa.setName(strsourceName);
					    			      	tmpDa.setObjectId(strsourceId + "_P");
					    					tmpDa.setIcon(icon2);
					    					tmpDa.setPopupId("3");
					    					tmpDa.setStorageId(objID);
						    	    		      tmpDa.setType("private");
						    	    		      if ((tmpDa.getName()!=null) && !tmpDa.getName().equals("")){
									    	    	model.insertNodeInto(tmpDa, adddeleteDAO,adddeleteDAO.getChildCount());
					    			            addNodeToXmlFile( tmpDa,adddeleteDAO.getObjectId(),"Lun");
					    				}
								    }
				    			    }
					}
		}
	}

	/**
	 * For every "STORAGELUN" folder in the storage: a child with the selected id that contains
	 * "meta" gets the new maximum capacity, in the node and through CommonUtility; one without
	 * "meta" is replaced by a new meta node at index 0 with id "<id>_meta", written to the XML
	 * before the old node leaves tree and file.
	 */
	public void addMetaToSG(){
	 	Enumeration iters = daoStorage.depthFirstEnumeration();
		 String objectid = selectedLun_DAO.getObjectId();
		 NavTreeXmlDAO stmpDss = null;
		 String strsourceName = "";
		 String strsourceId = "";
		 String nodeToRemove = "";
		 while (iters.hasMoreElements()){
			stmpDss =(NavTreeXmlDAO)iters.nextElement();
			NavTreeXmlDAO stmpD = null;
			if ((stmpDss.getObjectId()!= null) && (stmpDss.getObjectId().equals("STORAGELUN"))){
					NavTreeXmlDAO RAIDDAO = stmpDss;
				String strSourceId = null;
			    	NavTreeXmlDAO deleteDAO = (NavTreeXmlDAO)RAIDDAO.getParent();
				    Enumeration iters1 = stmpDss.children();
				    while (iters1.hasMoreElements())
		    		{
		    	    			stmpD =(NavTreeXmlDAO)iters1.nextElement();
			    			if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equalsIgnoreCase(objectid )) && (stmpD.getObjectId().indexOf("meta")!=-1)){
		    	    			stmpD.setMetaMaxCapacity(maxMetaLUNCap);
		    	    			new CommonUtility().updateMetaMaxCapacityToSG(objID, deleteDAO.getObjectId(),stmpD,maxMetaLUNCap,"SG");
		    	    		}
				    if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equalsIgnoreCase(objectid )) && (stmpD.getObjectId().indexOf("meta")==-1)){
				    			NavTreeXmlDAO newNodeTree = new NavTreeXmlDAO();
				    			newNodeTree.setName(metaName_lun);
			    				newNodeTree.setAliasName("meta_"+metaAliasName);
				    			String mlIconImageName = CommonUtility.getBaseFilePath(url,"/images/metalun/nv_metalun.gif");
							newNodeTree.setIcon(mlIconImageName);
			    				newNodeTree.setPopupId("3");
		  					newNodeTree.setStorageId(objID);
		  					newNodeTree.setObjectId(objectid + "_meta");
		  					newNodeTree.setRawIcon("/images/metalun/nv_metalun.gif");
		   					newNodeTree.setMetaMaxCapacity(maxMetaLUNCap);

				    		JInternalFrame frame = null;
				    		JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
				    		if (frameArray!=null){
				    			DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
		  			    		model.insertNodeInto(newNodeTree, stmpDss,0);
									addNodeToXmlFile(newNodeTree,stmpDss.getObjectId(),"metaLUN");
									// call remove node from XML file
									stmpD.removeFromParent();
									new NavRemoveLunFromXml(stmpD, stmpDss);
				    		}

				    		if ((stmpD.getObjectId()!=null) && (stmpD.getObjectId().equalsIgnoreCase(objectid )) && (stmpD.getObjectId().indexOf("meta")!=-1)){
				    		}
				    }
			}
		}
	}

   }


	/**
	 * Reparses the tree XML file, lets addNode attach a copy for node under the element with
	 * objectId, and writes all "navisphere" elements back. Each call reads and rewrites the whole
	 * file, and a parent written by an earlier call is what a later child call finds. A parse or
	 * write exception is printed and swallowed.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO node,String objectId,String nodeName) {
		Document m_doc = null;
		try {
			NavTreeXmlDAO clonenode = null;
			NavTreeXmlDAO dao22 = node;
			String objID1 = objectId;
		    String nodename = nodeName;
		    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
		    factory.setCoalescing(true);
		    factory.setIgnoringElementContentWhitespace(true);
		    factory.setValidating(false);
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    DocumentBuilder builder = factory.newDocumentBuilder();
			Document m_document = builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList nodeList =	m_document.getElementsByTagName("navisphere");

			for(int i = 0; i < nodeList.getLength(); i++) {
				Node node1 = nodeList.item(i);
				if(node1.hasChildNodes()) {
				  node1 =  addNode(node1,objID1,dao22,nodename);
				}
			}
			CommonUtility.updateXML(nodeList,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch (Exception e) {
			System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
		}

}
	/**
	 * Depth-first search for the first element whose id equals objectId and whose storageId equals
	 * dao's. The new element is a shallow clone of that parent, so it keeps the parent's tag name
	 * and attributes, with id, name and alias overwritten from dao. strTreeType only picks icon
	 * and popup values, case-insensitively, so "MetaLun" counts as "metaLUN"; an unlisted type
	 * keeps the parent's values.
	 */
	public Node addNode(Node node, String objectId,NavTreeXmlDAO dao,String strTreeType) {
		Node returnNode = null;
		String store_id = dao.getStorageId();
		NamedNodeMap nodelist =  null;
		if (node != null){
		nodelist = node.getAttributes();
		// An element with an id but no storageId attribute throws here, which ends the whole write
		// in addNodeToXmlFile.
		if ( (node.getNodeType()==Node.ELEMENT_NODE) && ((nodelist.getNamedItem("id"))!=null) && ((nodelist.getNamedItem("storageId").getNodeValue().trim()).equalsIgnoreCase(store_id)) && ((nodelist.getNamedItem("id").getNodeValue().trim()).equalsIgnoreCase(objectId))) {
			int l_index = node.getChildNodes().getLength();
			Object o = null;
			Node clonedNode	= node.cloneNode(false);
			clonedNode.getAttributes();
			returnNode = clonedNode.cloneNode(false);
			NamedNodeMap nl = returnNode.getAttributes();
			if (nl.getNamedItem("id")!=null)
				nl.getNamedItem("id").setNodeValue(dao.getObjectId());
			if (nl.getNamedItem("name")!=null)
				nl.getNamedItem("name").setNodeValue(dao.getName());
			if (nl.getNamedItem("alias")!=null)
				nl.getNamedItem("alias").setNodeValue(dao.getAliasName());
			if (nl.getNamedItem("icon")!=null){
				if (strTreeType.equalsIgnoreCase("metaLUN"))
		 			nl.getNamedItem("icon").setNodeValue("/images/metalun/nv_metalun.gif");
				if (strTreeType.equalsIgnoreCase("snap"))
		 			nl.getNamedItem("icon").setNodeValue("images/tree/nv_sv.gif");
				if (strTreeType.equalsIgnoreCase("component"))
		 			nl.getNamedItem("icon").setNodeValue("/images/metalun/nv_mlc.gif");
				if (strTreeType.equalsIgnoreCase("Lun"))
		 			nl.getNamedItem("icon").setNodeValue("images/tree/nv_ln_type_five.gif");
				if (strTreeType.equalsIgnoreCase("session"))
					nl.getNamedItem("icon").setNodeValue("images/tree/nv_sssessios.gif");
			}
			if (nl.getNamedItem("openIcon")!=null){
				if (strTreeType.equalsIgnoreCase("metaLUN"))
		 		  nl.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_metalun.gif");
				if (strTreeType.equalsIgnoreCase("snap"))
		 			nl.getNamedItem("openIcon").setNodeValue("images/tree/nv_sv.gif");
				if (strTreeType.equalsIgnoreCase("component"))
		 			nl.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_mlc.gif");
				 if (strTreeType.equalsIgnoreCase("Lun"))
		 		  nl.getNamedItem("openIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
				if (strTreeType.equalsIgnoreCase("session"))
					nl.getNamedItem("openIcon").setNodeValue("images/tree/nv_sssessios.gif");
			}
			if (nl.getNamedItem("closeIcon")!=null){
				if (strTreeType.equalsIgnoreCase("metaLUN"))
		 			nl.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_metalun.gif");
				if (strTreeType.equalsIgnoreCase("snap"))
		 			nl.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sv.gif");
				if (strTreeType.equalsIgnoreCase("component"))
		 			nl.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_mlc.gif");
				if (strTreeType.equalsIgnoreCase("Lun"))
		 			nl.getNamedItem("closeIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
				if (strTreeType.equalsIgnoreCase("session"))
					nl.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sssessios.gif");
			}
			if (nl.getNamedItem("popupid")!=null){
				if (strTreeType.equalsIgnoreCase("metaLUN"))
		 			nl.getNamedItem("popupid").setNodeValue("3");
				if (strTreeType.equalsIgnoreCase("snap"))
		 			nl.getNamedItem("popupid").setNodeValue("");
				if (strTreeType.equalsIgnoreCase("component"))
		 			nl.getNamedItem("popupid").setNodeValue("20");
				if (strTreeType.equalsIgnoreCase("Lun"))
		 			nl.getNamedItem("popupid").setNodeValue("3");
				if (strTreeType.equalsIgnoreCase("session"))
					nl.getNamedItem("popupid").setNodeValue("");
			}
			// parent_id and status are cleared rather than inherited from the parent element.
			if (nl.getNamedItem("parent_id")!=null)
				nl.getNamedItem("parent_id").setNodeValue("");
			if (nl.getNamedItem("status")!=null)
				nl.getNamedItem("status").setNodeValue("");
			// A missing type attribute is added: "private" when dao's tree parent's name starts
			// with "Private", else "meta"; dao must already sit in the tree for this.
			if (nl.getNamedItem("type")==null){
				Attr newAttr = returnNode.getOwnerDocument().createAttribute("type");
				if (((NavTreeXmlDAO)dao.getParent()).getName().startsWith("Private")) {
					newAttr.setValue("private");
				}
				else
					newAttr.setValue("meta");

				returnNode.getAttributes().setNamedItem(newAttr);

			}
			// capacityMaximum, if absent, comes from the unused-LUNs panel's capacity label at
			// write time.
			if (nl.getNamedItem("capacityMaximum")==null){
					Attr newAttr = returnNode.getOwnerDocument().createAttribute("capacityMaximum");
					newAttr.setValue(NavUnusedLunsPanel.lblcapacityUserValue.getText());
					returnNode.getAttributes().setNamedItem(newAttr);
			}
			// Lun elements are appended as the last child; every other type is inserted first.
			if (strTreeType.equalsIgnoreCase("Lun"))
				node.appendChild(returnNode);
			else
				node.insertBefore(returnNode, node.getFirstChild());
		}
		// The first non-null result from a child is returned at once, which stops the walk;
		// recursion also visits the element just added, which matches only if its own id equals
		// objectId.
		if(node.hasChildNodes()) {
		   NodeList nodeList = node.getChildNodes();
		   for(int i = 0; i < nodeList.getLength(); i++) {
			   Node node1 = nodeList.item(i);
			   node1 =  addNode(node1,objectId,dao,strTreeType);
			   if(node1 != null) {
					return node1;
			   }
		   }
		   return returnNode;
	   }}
	return returnNode;
}

 	/**
 	 * Sleeps 2.5 s once (the loop runs a single time) with the wait cursor shown, then updates the
 	 * tree and restores the cursor; an exception is printed after calling stop().
 	 */
 	public void run(){
		String gifPath = NAV.getProperty("Navisphere.NAV0052");
        int secondsToWait = 0;

        try {
           setCursor(new Cursor(Cursor.WAIT_CURSOR));
           while (secondsToWait < 1) {
			secondsToWait=secondsToWait+1;

			Thread.sleep(2500);

					}
			updateTree();
			setCursor(Cursor.getDefaultCursor());
		} catch (Exception e) {
                	stop();
                	System.out.println("error in thread is "+e);
		}
 	}


		/**
		 * Does nothing; run calls it when the update throws.
		 */
		public void stop() {

		}

      /**
       * Adds each selected row as a LUN under the selected node. The selected node's parent is
       * passed as oldLun for the private-folder moves; its FILE11 capacity becomes the chosen one.
       */
      public void addLunByComponent(){

		Vector Lunselected_items =new Vector();// vector for all the selected LUN DAO
		for (int i=0;i<vecSelectedLuns.size();i++) {
			new Vector();
			Lunselected_items =(Vector)vecSelectedLuns.elementAt(i);
			NavTableDAO LunNameSD1 = (NavTableDAO)Lunselected_items.elementAt(0);
			NavTableDAO metaidSD1 = (NavTableDAO)Lunselected_items.elementAt(1);
			String strDisplayLunName = LunNameSD1.getDisplayString();
			String strLunId = metaidSD1.getDisplayString();
			// Each row's LUN is looked up as "LUN_<id>" in the storage and must be found; its name
			// gets "; Meta Component" before every ']', e.g. "LUN 7 [7; RAID 5]" becomes "LUN 7
			// [7; RAID 5; Meta Component]".
			NavTreeXmlDAO LunTreeIcon = CommonUtility.getObjectById(daoStorage,"LUN_" + strLunId).makeClone(false);
			LunTreeIcon.setName(LunTreeIcon.getName().replace("]", "; Meta Component]"));
			LunTreeIcon.setPopupId("3");
			LunTreeIcon.setStorageId(objID);
			new NavUpdateLunXML( seriesID, strLunId,"MetaLun");
			JInternalFrame frame = null;
			JInternalFrame[] frameArray = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (frameArray!=null){
				DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frameArray[0]).nttp.storageTree.getModel();
				NavTreeXmlDAO parentName = (NavTreeXmlDAO)selectedLun_DAO.getParent();
				// Appended as the last child of the selected component and written under its id,
				// then moved out of the RAID and SP folders with the component's parent as the old
				// LUN.
				model.insertNodeInto(LunTreeIcon, selectedLun_DAO,selectedLun_DAO.getChildCount());
				addNodeToXmlFile(LunTreeIcon,selectedLun_DAO.getObjectId(),"Lun");
				addRemoveRGLun(daoStorage, strLunId,parentName,model);
				addRemoveSPLun(daoStorage, strLunId,parentName,model);
			}
			for (int j= 0; j<frameArray.length; j++) {
				  ((NavInternalFrame)frameArray[j]).nttp.storageTree.updateUI();
				  ((NavInternalFrame)frameArray[j]).nttp.storageTree.repaint();
			}
		}
		// After all rows, the meta LUN's record is keyed by the part of the parent id after the
		// first '_', e.g. "LUN_4_meta" gives "4_meta".
		String strMetaId = ((NavTreeXmlDAO)selectedLun_DAO.getParent()).getObjectId();
		new NavUpdateLunXML(seriesID, strMetaId.substring(strMetaId.indexOf("_")+1), getUserCapacity() + " GB","0","0","0");
    }

	/**
	 * Reads the number before 'G' in capacity and truncates it: "25.5 GB" becomes "25.5 ", which
	 * Double.valueOf accepts because surrounding whitespace is ignored, giving 25. capacity must
	 * contain 'G'.
	 */
	public int getUserCapacity(){
		int intOverhead = 0;
		int index = capacity.indexOf("G");
		return (int)Double.valueOf(capacity.substring(0,index)).doubleValue();
	}

}
