/*
 * Builds one wizard step for expanding a LUN: it shows the LUNs that could be added to the chosen
 * LUN, tracks the capacity the expanded LUN would reach, and passes the chosen rows on to the next
 * step. Each constructor first resolves the storage system and calls getLunCapacity, which sets
 * rootDAO, selectedID, lunID and lunCap. getPanels then builds the table through setTableData,
 * which depends on all four values. The rows are narrowed by selectType ("stripe" or "concat") and
 * by RAID type, then shown with a RAID group column looked up in the storage tree. TableSelection
 * updates the capacity label and the Next button as rows are picked, and Next, Back and Cancel
 * hand control to other frames or to a confirmation dialog.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Each instance is one screen of the wizard. It is shown inside a NavUnusedLunsFrame, which the
 * Next and Back handlers dispose once the following frame has been created.
 */
public class NavUnusedLunsPanel extends JPanel  {
    NAVLanguage NAV = new NAVLanguage();
    protected  Font font;
    protected  Font genFont;
    protected  TitledBorder titleBorder;
    protected  JButton btnBack;
    protected  JButton btnNext;
    protected  JButton btnFinish;
    protected  JButton btnCancel; 
    protected URL url;	
    protected  String strText;
    protected String status = "";
    protected Icon imgIcon;
    /**
     * Tree node of the LUN being expanded. It is handed on unchanged to the next or previous
     * wizard frame, and in tree mode it also supplies the storage id, the LUN id and the parent
     * used for component LUNs.
     */
    protected NavTreeXmlDAO selectedLun_DAO;
    protected NavUnusedLunsFrame frame;
    protected Vector headerVector;
    protected Vector dataVector; 
    protected NavTableModel model;
  	protected JTable tblLun;
  	protected JScrollPane scrollpaneLun;
  	/**
  	 * Storage system node; every RAID lookup in this class starts from its "RAID" child.
  	 */
  	protected NavTreeXmlDAO daoStorage;
    /**
     * Only "stripe" and "concat" are checked in setTableData; any other value leaves the rows
     * unfiltered by capacity and RAID type.
     */
    protected String selectType;
    protected NavParseTableXML tableXML;
    protected String objID = "";
    /**
     * Root of the breadth-first search for the "RAID Groups" node in setTableData. getLunCapacity
     * sets it to daoStorage, so that call must come before the table is built.
     */
    protected NavTreeXmlDAO rootDAO = null;
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;
    protected NavGetLunSize lunSize;    
    /**
     * Number part of the chosen LUN id, set by getLunCapacity; setTableData uses it to drop the
     * chosen LUN itself from the table.
     */
    protected String selectedID;
    /**
     * Current capacity of the chosen LUN, already passed through getGBValue, such as "20.000". It
     * is the base value that getMaxCapacity adds to.
     */
    protected String lunCap,lunCap1;
	/**
	 * Static, so all instances share these labels; each call to panelLUNs replaces them, and the
	 * handlers read the most recently built pair.
	 */
	public static JLabel lblcapacityUserValue;
	public static JLabel lblcurrentCapValue;
	boolean roundingValue=false;//rounding value
	/**
	 * True when the wizard was opened from the tree. Ids then come from selectedLun_DAO, not from
	 * the selected row of the NavSanLunExpandPanel table.
	 */
	protected boolean is_frmTree; 
	protected String maxUserCapacity = null;    
	/**
	 * Static id of the chosen LUN, overwritten by every getLunCapacity call. For a component LUN
	 * it becomes the parent's object id.
	 */
	public static String lunID = "";
   
	private JScrollPane m_jscrlSource = null ;
	protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

	/**
	 * Table-driven entry point: both the storage system and the LUN are read from the rows
	 * currently selected in other wizard panels' static tables, so those tables must have a
	 * selected row.
	 */
	public NavUnusedLunsPanel(NavUnusedLunsFrame frame, NavTreeXmlDAO selectedLun_DAO, String selectType) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
		System.out.println("$$$$$$$$$$$$$$$$$$$$$$ NavUnusedLunsPanel $$$$$$$$$$$$$$$$$$$$$$$$");
		this.genFont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
	    url = this.getClass().getResource("NavUnusedLunsPanel.class");

      	int selectedRow;
		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		this.selectType = selectType;
       
		
		//pick the storage system from the selected row
    	selectedRow = NavStoragesystemExpandPanel.tblInstalledSoftware.getSelectedRow();
		// Picks one of two storage object ids depending on whether the first column of the
		// selected row contains "Bott-92".
		if(NavStoragesystemExpandPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString().indexOf("Bott-92")!=-1)
        	objID="F3";
        else
        	objID="F4";
		daoStorage = CommonUtility.getObjectById(objID);
		// getLunCapacity must run before getPanels, because setTableData reads rootDAO, selectedID
		// and lunCap.
		getLunCapacity();
		//Display Panels
		getPanels();
     }
	
	/**
	 * Tree-driven entry point: the storage id and the LUN id come from selectedLun_DAO instead of
	 * from table selections, and is_frmTree is stored so later steps take the tree branches.
	 */
	public NavUnusedLunsPanel(NavUnusedLunsFrame frame, NavTreeXmlDAO selectedLun_DAO, String selectType, boolean is_frmTree) 
	{
		
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
		System.out.println("$$$$$$$$$$$$$$$$$$$$$$ NavUnusedLunsPanel $$$$$$$$$$$$$$$$$$$$$$$$");
		this.genFont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
	    url = this.getClass().getResource("NavUnusedLunsPanel.class");

		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		this.selectType = selectType;
		this.is_frmTree = is_frmTree;
       
		// Same call order as the other constructor: capacity lookup first, then the panels that
		// depend on it.
		daoStorage = CommonUtility.getObjectById(selectedLun_DAO.getStorageId());
		getLunCapacity(selectedLun_DAO.getObjectId());
		
		//Display Panels
		getPanels();
     }


	// It will sets all the panels to the main panel
    public void getPanels() {
		// Stacks the LUN panel above the button panel with Layouter; buttonPnl is not used in the
		// layout.
		JPanel buttonPnl = new JPanel();
	    Layouter btnLayout = new Layouter(this);
     	btnLayout.add(panelLUNs(),5,5,995,895,true,0,0,0,0,0);
        btnLayout.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
	}

	/**
	 * Builds the picture column and the titled area: instruction text, the LUN table from
	 * panelLun, then current and resulting capacity. The capacity labels are static fields, so
	 * each call replaces them.
	 */
	public JPanel panelLUNs(){
	    JPanel mainPanel = new JPanel();
	    JPanel panelImage = new JPanel();
	    JPanel detailsPnl = new JPanel();
	    JLabel lblStrPnl = new JLabel();
	    JLabel lblcurrentCap = new JLabel();
	    lblcurrentCapValue = new JLabel();
	    JLabel lblcapacityUser = new JLabel();
	    lblcapacityUserValue = new JLabel();
	    
				
		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_unluns.gif"));
	    lblStrPnl.setIcon(imgIcon);
	    panelImage.add(lblStrPnl);

		
	   	JPanel titlePnl = new JPanel();
	   	titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1838"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, genFont);
	   	titlePnl.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
	   	
	   	
	    JLabel lblStr = new JLabel();

	    strText = "<html>"+NAV.getProperty("Navisphere.NAV0722")+"<br></html>";
	    lblStr.setText(strText);
	    lblStr.setFont(genFont);
	    titlePnl.setFont(font);
	   
	    
	    Layouter staticLblLayout = new Layouter(titlePnl);
	    
	    lblcurrentCap.setText(NAV.getProperty("Navisphere.NAV0296"));
	    // lunCap has already been through getGBValue, and a second pass leaves "20.000"-style text
	    // unchanged, so the label shows lunCap as it is.
	    lblcurrentCapValue.setText(getGBValue(lunCap));
	    lblcurrentCap.setFont(genFont);
	    lblcapacityUser.setText(NAV.getProperty("Navisphere.NAV0370"));
	    lblcapacityUser.setFont(genFont);
	    
	    // With no maximum given, the capacity after expansion starts equal to the current
	    // capacity. getMaxCapacity overwrites it once rows are selected.
	    if(maxUserCapacity==null || maxUserCapacity.equals("") )
	    lblcapacityUserValue.setText(getGBValue(lunCap));

	    
	    staticLblLayout.add(lblStr,10,5,998,150,true,0,0,0,0,0);
	    
		staticLblLayout.add(panelLun(),10,155,998,900,true,0,0,0,0,0);
		
		staticLblLayout.add(lblcurrentCap,10,902,360,950,true,0,0,0,0,0);
		
		staticLblLayout.add(lblcurrentCapValue,363,902,900,950,true,0,0,0,0,0);
		
		staticLblLayout.add(lblcapacityUser,10,952,360,999,true,0,0,0,0,0);
		
		staticLblLayout.add(lblcapacityUserValue,363,952,900,999,true,0,0,0,0,0);

		Layouter layouter1 = new Layouter(mainPanel);
	
	    JLabel lbl =new JLabel();
	    lbl.setText(NAV.getProperty("Navisphere.NAV1838"));
		layouter1.add(panelImage,20,30,310,970,true,0,0,0,0,0);
	    layouter1.add(lbl,325,30,999,110,true,0,0,0,0,0);
		layouter1.add(titlePnl,325,120,999,999,true,0,0,0,0,0);
		
		return mainPanel;
}
	

	//button panel bottom
	public JPanel btnPanel(){
	   	// Creates Back, Next, Finish and Cancel and wires Next, Back and Cancel to their handlers;
	   	// btnNext is a field because TableSelection switches it on and off.
	   	JPanel buttonPanel1 = new JPanel();
	   	buttonPanel1.setBorder(new EtchedBorder());
	    btnBack = new JButton();
	    btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
	    btnBack.setFont(genFont);
	    btnNext = new JButton();
	    btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
	    btnNext.setFont(genFont);
	    // Next stays off until at least one unused LUN is selected (see
	    // TableSelection.valueChanged).
	    btnNext.setEnabled(false);
	    btnFinish = new JButton();
	    btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
	    btnFinish.setFont(genFont);
	    btnFinish.setEnabled(false);
	    btnCancel = new JButton();
	    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
	    btnCancel.setFont(genFont);
	    
	    Layouter layouter3 = new Layouter(buttonPanel1);
	    layouter3.add(btnBack,414,150,550,850,true,0,0,0,0,0);
	    layouter3.add(btnNext,560,150,696,850,true,0,0,0,0,0);
	    layouter3.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
	    layouter3.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);
      
	    //user interface event registrations
	    btnNext.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	    	  btnNext_actionPerformed(e);
	      }
	    });
	    btnBack.addActionListener(new ActionListener() {
	     	public void actionPerformed(ActionEvent e) {
	     		btnBack_actionPerformed(e);
	        }
	   });
	     btnFinish.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		//need to fill in code here
	        }
	   });
	   btnCancel.addActionListener(new ActionListener() {
	   	public void actionPerformed(ActionEvent e) {
		  	btnCancel_actionPerformed(e);
	       }
	   });
	    
	    return buttonPanel1;
	 }
	 
	 /**
	  * Hands the selection to the capacity step. Both labels are cut at their first "." and only
	  * the whole number is passed, for example "35.000" gives 35, so both labels must contain a
	  * dot.
	  */
	 void btnNext_actionPerformed(ActionEvent e) {

		int[] selectedRows = tblLun.getSelectedRows();
		int selectedRowCount = tblLun.getSelectedRowCount();
	    String currentCap1 = lblcurrentCapValue.getText();
	    int currentCap  = (int) Double.valueOf(currentCap1.substring(0,currentCap1.indexOf(".")).trim()).doubleValue(); 
		//user capacity after adding the selected LUNs
	    String capacityUserVal = lblcapacityUserValue.getText();
		int capacityUser = (int) Double.valueOf(capacityUserVal.substring(0,capacityUserVal.indexOf(".")).trim()).doubleValue();
		
		// The tree flag is passed on only when set, so the next frame takes the same lookup path
		// as this one.
		if(is_frmTree)
			new NavMLCapacityFrame(selectedLun_DAO, getSelectedLuns(),currentCap, capacityUser ,selectType,is_frmTree);
		else
			new NavMLCapacityFrame(selectedLun_DAO, getSelectedLuns(),currentCap, capacityUser ,selectType);
	    Vector tempLuns = getSelectedLuns();
	    // The current wizard frame is disposed only after the next frame has been created.
	    frame.dispose();
		
	}
	 
	/**
	 * Goes back to the type-selection step with the same LUN and type, then closes this frame.
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		if(is_frmTree)
			new NavTypeExpandFrame(selectedLun_DAO,selectType,is_frmTree);
		else
			new NavTypeExpandFrame(selectedLun_DAO,selectType);
		
	    frame.dispose();
	}
	
	 /**
	  * Asks for confirmation rather than closing at once. The dialog receives this panel and is
	  * added to the applet desktop; this method closes nothing itself.
	  */
	 void btnCancel_actionPerformed(ActionEvent e) {

        	JFrame frame = new JFrame();
        	String message = null;
        	//setting the text for the JOptionPane Messge Dialog box
        	
        	
        	StringBuffer sbf = new StringBuffer();
        	sbf.append("Do You really want to cancel the Expand Configuration \n Wizard? " );
        	sbf.append("\n\n");
        	sbf.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard" );
        		//intializing the message String
            String message1 = "";
        	//Setting the title
        	String title = " Confirm : Expand Wizard";
        	//icon for the dialog box
        	String titleIcon = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
        	String icon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
        	       		        	
        	// The dialog is sized to 360 by 200 and added to NavMainApplet.desktop, not to the
        	// throwaway JFrame created above.
        	NavCancelPopConfirmDialog d =  new NavCancelPopConfirmDialog(frame,this,title,titleIcon,icon,sbf.toString(),message1);
            d.setSize(new Dimension(360, 200));           		            		
            NavMainApplet.desktop.add(d);
	}
	
	
	
	 //Panel LUN 
	 public JPanel panelLun(){
		 // Wraps the table's scroll pane from setTableData in an etched, white-backed scroll pane
		 // filling the panel.
		 EtchedBorder etchedBorder1 = new EtchedBorder();
		 JPanel panelLun = new JPanel();
	 	 panelLun.setBorder(etchedBorder1);

	  	 scrollpaneLun =new JScrollPane();
	  	 scrollpaneLun.getViewport().add(setTableData());
	  	 scrollpaneLun.getViewport().setBackground(Color.white);
	  	 		
		 Layouter LunLayouter = new Layouter(panelLun);

		 LunLayouter.add(scrollpaneLun,3,3,999,999,true,0,0,0,0,0);
																				   
		 return panelLun;
	  }

	 	/**
	 	 * Builds the LUN table. It parses the series' "lun" table XML, drops rows by type and id,
	 	 * converts capacities to GB text, filters by selectType and RAID type, adds a RAID group
	 	 * column and wires selection handling. dataVector keeps the raw rows in the same order as
	 	 * the displayed rows, and getMaxCapacity and getSelectedLuns rely on that.
	 	 */
	 	public JScrollPane setTableData()
	 	{
	 		tableXML = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
			 
	 		// The parse result holds the header vector at index 0 and the row vectors at index 1;
	 		// each row holds NavTableDAO cells, with the capacity cell at index 2.
	 		Vector tempVector = tableXML.parseTableXML(daoStorage.getSeriesId(),"lun");
		
			headerVector = new Vector();		
			dataVector = new Vector();
			headerVector = (Vector)tempVector.elementAt(0);
			dataVector = (Vector)tempVector.elementAt(1);
			
			//Filter out the unwanted columns for Recognized LUNs table
			String[] filterStr1 = new String[9];
			// These nine strings are matched against column 3 by filterDataVector below: six
			// localized names and three literal type names.
			filterStr1[0] = NAV.getProperty("Navisphere.NAV1457");
			filterStr1[1] = NAV.getProperty("Navisphere.NAV1054");
			filterStr1[2] = NAV.getProperty("Navisphere.NAV1239");
			filterStr1[3] = NAV.getProperty("Navisphere.NAV1288");
			filterStr1[4] = NAV.getProperty("Navisphere.NAV1230");
			filterStr1[5] = NAV.getProperty("Navisphere.NAV0227");
			filterStr1[6] = "ClonePrivateLun";
			filterStr1[7] = "Clone";
			filterStr1[8] = "SnapShotGroup";
			
			//Remove the selected Element from the Luns Table.
			String[] filterStr2 = new String[3];
			// Only index 0 is filled; the other two entries stay null.
			filterStr2[0] = selectedID;		
			String str = "";
			
			// In tree mode a "component" node is looked up by its first child's id. The String
			// overload returns the type of the RAID group node, while the no-arg overload returns
			// the type of the matching LUN node.
			if(is_frmTree)
				str = getLUNRaidType(this.selectedLun_DAO.getObjectId().startsWith("component") ? ((NavTreeXmlDAO)this.selectedLun_DAO.getFirstChild()).getObjectId() : this.selectedLun_DAO.getObjectId()) ;	
			else
				str = getLUNRaidType();
			
			System.out.println("the Selected Drive Type is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + str);
			String[] filterStr3=new String[1];
			filterStr3[0]=str;
			String[] filterStr4=new String[1];
			filterStr4[0]=lunCap;
			
			// The type filter runs first, then the id filter, and only then is each remaining
			// capacity cell rewritten as GB text. The stripe capacity comparison later sees values
			// such as "20.000".
			dataVector = tableXML.filterDataVector(dataVector,3 ,filterStr1);
			dataVector = tableXML.filterDataVector(dataVector,1 ,filterStr2);
			if (dataVector != null) {
			for (int i = 0; i < dataVector.size(); i++) {
				NavTableDAO DAO = (NavTableDAO) ((Vector) dataVector.elementAt(i)).elementAt(2);
				DAO.setDisplayString(getGBValue(DAO.getDisplayString()));
			}
			}
			System.out.println("******************* selectType.equals ************************ ::: "+ filterStr3.toString());
			String selLun = new String();
			// selLun must be the bare LUN number, because getRaidTypeofLuns adds "LUN_" itself. In
			// tree mode it is the object id after its first underscore.
			if(is_frmTree)
			{
				selLun = selectedLun_DAO.getObjectId();
				selLun = selLun.substring(selLun.indexOf("_") + 1 ,selLun.length());
			}
			else
			{
		    	int selectedRow = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
		    	selLun = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
			}
			// RAID type of the chosen LUN; it decides which concat filter runs below.
			String RaidTypeVal = getRaidTypeofLuns(selLun);
			
			// Stripe members must match both the chosen LUN's capacity (lunCap) and its RAID type
			// (str), so rows differing in either are removed.
			if(selectType.equals("stripe")){
				dataVector = filterCapacityDataVector(dataVector,2,filterStr4);
				dataVector = filterDriveTypeDataVector(dataVector,1,filterStr3);	
				
			}
			// For a RAID 6 LUN in concat mode, only LUNs whose RAID type matches str are kept.
			if(RaidTypeVal.equals("RAID 6") && selectType.equals("concat"))
 		    {
				 dataVector = filterConcatDriveTypeDataVector(dataVector,1,filterStr3);
		    }
			
		    // For any other RAID type in concat mode, every RAID 6 LUN is dropped and all other
		    // types are kept.
		    if(selectType.equals("concat") && !RaidTypeVal.equals("RAID 6"))
			{
				 dataVector = filterConcatRAID6TypeDataVector(dataVector,1,filterStr3,RaidTypeVal);
				 System.out.println("Not equal Condition For Other Raid Group");
			}
			Vector data = new Vector();
			
			Vector header = new Vector();
			
			// Each displayed row is reordered: column 1 first, then column 0, then the RAID group
			// found below, then the capacity cell. The header at the end is built in the same
			// order.
			for (int i = 0; i < dataVector.size(); i++) {
//				adding the user friendly row data to row vector.
				Vector row = new Vector();
           		Vector tempRow1 = (Vector) dataVector.elementAt(i);
				row.add(tempRow1.elementAt(1));
				row.add(tempRow1.elementAt(0));
				
				NavTableDAO RaidDAO = new NavTableDAO();
			    NavTableDAO tempDAO = (NavTableDAO)tempRow1.elementAt(0);
               	NavTreeXmlDAO  DAOs=null;
				// Walks the whole storage tree for nodes aliased "RAID Groups" (any case), then
				// searches under them for a node whose alias equals this row's name. If nothing
				// matches, the RAID group cell keeps an empty NavTableDAO; if several match, the
				// last one wins.
				Enumeration enumeration= rootDAO.breadthFirstEnumeration();
			 	while (enumeration.hasMoreElements())
               {
                  
               		String opName = tempDAO.getDisplayString();
               		DAOs=(NavTreeXmlDAO)enumeration.nextElement();
               		String DAOName = DAOs.getAliasName();
               		if(DAOs.getAliasName().equalsIgnoreCase("RAID Groups"))
               		{
               			Enumeration enumeration2= DAOs.breadthFirstEnumeration();
               			while(enumeration2.hasMoreElements()){
               				NavTreeXmlDAO  DAO=(NavTreeXmlDAO)enumeration2.nextElement();
               			
               				if(DAO.getAliasName().equalsIgnoreCase(opName))
               				{
               					String RaidGroup =DAO.getParent()+"" ;
               					if(RaidGroup.indexOf("[")!= -1)
               					{
               						int index = RaidGroup.indexOf("[") ;
               						// Takes the text between the last "p" before "[" and the "["
               						// of the parent's string. Example: "Group 5 [RAID 5]" gives
               						// index 8, lastIndexOf("p") = 4 in "Group 5", and substring(5,
               						// 8) trimmed gives "5".
               						int last = RaidGroup.substring(0,index).trim().lastIndexOf("p");
               						RaidDAO.setDisplayString(RaidGroup.substring(last + 1,index).trim());
               					}
               				}
               			}
               		}
               		
               			
               	}
				row.add(RaidDAO);
				row.add(tempRow1.elementAt(2));
				
				
				
				// LUNs whose name contains "Meta_" are left out of the displayed rows and of
				// dataVector, whose positions the table rows index.
				if(((NavTableDAO)row.elementAt(1)).getDisplayString().indexOf("Meta_")!= -1)
				{
					// The decrement makes the next pass re-read index i, because removing the
					// element shifted the following row into that slot.
					dataVector.removeElementAt(i--);
				}
				else
					data.add(row);
			}
			
			// The NAV1300 title heads the RAID group column that was filled in from the tree walk
			// above.
			header.add(headerVector.elementAt(1));
			header.add(headerVector.elementAt(0));
			header.add(NAV.getProperty("Navisphere.NAV1300"));
			header.add(headerVector.elementAt(2));
			
			model = new NavTableModel(data,header);
			tblLun = new JTable(model);
			tblLun.setShowHorizontalLines(false);
			tblLun.setShowVerticalLines(false);
			
			tblLun.getTableHeader().setFont(font);
			
			// Every selection change goes to TableSelection, which updates the resulting-capacity
			// label and the Next button.
			tblLun.getSelectionModel().addListSelectionListener(new TableSelection());
		    
		    tblLun.getColumn(tblLun.getColumnName(0)).setPreferredWidth(100);
			tblLun.getColumn(tblLun.getColumnName(1)).setPreferredWidth(100);
			tblLun.getColumn(tblLun.getColumnName(2)).setPreferredWidth(100);
			tblLun.getColumn(tblLun.getColumnName(3)).setPreferredWidth(100);
			
			// The one shared renderer is set on each of the four columns.
			for(int i=0;i<tblLun.getColumnCount();i++)
				tblLun.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
			m_jscrlSource = new JScrollPane();
			m_jscrlSource.getViewport().add(tblLun);
			tblLun.revalidate();
			tblLun.repaint();
			return m_jscrlSource;
	 	}
	 	
	 	
	    /**
	     * Finds the LUN selected in the NavSanLunExpandPanel table, as "LUN_" plus the trimmed
	     * cell text, among the direct children of each RAID group under the storage's "RAID" node.
	     * It returns that LUN node's type, the last match if several, or "" if none.
	     */
	    public String getLUNRaidType()
		{
			String Name="";
			 String RaidLun="";
			 int selectedRow = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
			 String selLun = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
			selLun = "LUN_"+ selLun.trim();
			 // Only one level below each RAID group is searched, so LUNs nested deeper are not
			 // found here, unlike in the String overload.
			 Enumeration enumeration =CommonUtility.getObjectById(daoStorage, "RAID").children();

	        	 while(enumeration.hasMoreElements())
	             {
	                NavTreeXmlDAO node=(NavTreeXmlDAO)enumeration.nextElement();
	                Enumeration RaidLunsEnum = node.children();
	                while(RaidLunsEnum.hasMoreElements())
	                {
	                   NavTreeXmlDAO LunNode = (NavTreeXmlDAO)RaidLunsEnum.nextElement();
	                      	if(LunNode.getObjectId().equalsIgnoreCase(selLun))							
	              	        	 RaidLun=LunNode.getType();
	                }
	             }
		                
			 return RaidLun;
		
			}
	    
	    /**
	     * The RAID type of the group holding the LUN with the full id as given, no prefix added,
	     * also in the group's Private LUNs.
	     */
	    public String getLUNRaidType(String selLun)
		{
			String Name="";
			 String RaidLun="";
			 // Searches each RAID group breadth-first, so deeper nodes such as private LUNs are
			 // matched too.
			 Enumeration enumeration =CommonUtility.getObjectById(daoStorage, "RAID").children();

	        	 while(enumeration.hasMoreElements())
	             {
	                NavTreeXmlDAO node=(NavTreeXmlDAO)enumeration.nextElement();
	                Enumeration RaidLunsEnum = node.breadthFirstEnumeration();
	                while(RaidLunsEnum.hasMoreElements())
	                {
	                   NavTreeXmlDAO LunNode = (NavTreeXmlDAO)RaidLunsEnum.nextElement();
	                      	if(LunNode.getObjectId().equalsIgnoreCase(selLun))							
	              	        	 RaidLun=node.getType();
	                }
	             }
		                
			 return RaidLun;
		
			}
	    /**
	     * Prefixes "LUN_" without trimming and returns the type of the matching LUN node among the
	     * RAID groups' direct children, or "" when nothing matches. The filters use it to compare
	     * a row's RAID type.
	     */
	    public String getRaidTypeofLuns(String selLun)
	   	{
	   		String Name="";
	   		 String RaidLun="";
						selLun = "LUN_"+ selLun;
	   		 Enumeration enumeration =CommonUtility.getObjectById(daoStorage, "RAID").children();

	           	 while(enumeration.hasMoreElements())
	                {
	                   NavTreeXmlDAO node=(NavTreeXmlDAO)enumeration.nextElement();
	                   Enumeration RaidLunsEnum = node.children();
	                   while(RaidLunsEnum.hasMoreElements())
	                   {
	                      NavTreeXmlDAO LunNode = (NavTreeXmlDAO)RaidLunsEnum.nextElement();
	                         	if(LunNode.getObjectId().equalsIgnoreCase(selLun))							
	                 	        	 RaidLun=LunNode.getType();
	                   }
	                }
						return RaidLun;
	   		
	   			}

	    /**
	     * Same search as getRaidTypeofLuns but returns the LUN node's icon path. The filters map
	     * that path to a row image, and "" falls through to the hot-spare image.
	     */
	    public String getIconRaidTypeofLuns(String selLun)
	   	{
	   		String Name="";
	   		 String RaidLun="";
						selLun = "LUN_"+ selLun;
	   		 Enumeration enumeration =CommonUtility.getObjectById(daoStorage, "RAID").children();

	           	 while(enumeration.hasMoreElements())
	                {
	                   NavTreeXmlDAO node=(NavTreeXmlDAO)enumeration.nextElement();
	                   Enumeration RaidLunsEnum = node.children();
	                   while(RaidLunsEnum.hasMoreElements())
	                   {
	                      NavTreeXmlDAO LunNode = (NavTreeXmlDAO)RaidLunsEnum.nextElement();
	                         	if(LunNode.getObjectId().equalsIgnoreCase(selLun))							
	                 	        	 RaidLun=LunNode.getIcon();
	                   }
	                }
						return RaidLun;
	   		
	   			}
		  /**
		   * Table-driven capacity lookup: builds lunID from the selected NavSanLunExpandPanel row,
		   * extracts selectedID, and stores the LUN's size as GB text in lunCap.
		   */
		  public void getLunCapacity(){
	   	 
			  rootDAO = daoStorage;
			  	
			  	int selectedRow = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
				String selectedLun = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
				
				// The id always starts with "LUN_", so the startsWith("component") test below
				// always passes, and the branch depends only on whether "meta" or "component"
				// occurs.
				lunID = "LUN_" + selectedLun.trim();
	  		
			// Meta ids keep only the text between the first and last underscore; for example,
			// "x_12_meta" gives "12".
			if(lunID.indexOf("meta") != -1 && !lunID.startsWith("component")){
				
				int firstunderScore = lunID.indexOf("_");
				int lastunderscore = lunID.lastIndexOf("_");
				selectedID = lunID.substring(firstunderScore + 1 , lastunderscore);	
			}			
			else if(lunID.indexOf("component")!=-1){//in case of Component
				// A component's capacity and id are taken from its parent node, so selectedLun_DAO
				// must have a parent here.
				lunID = ((NavTreeXmlDAO)selectedLun_DAO.getParent()).getObjectId();				
				int firstunderScore = lunID.indexOf("_");
				int lastunderscore = lunID.lastIndexOf("_");
				selectedID = lunID.substring(firstunderScore + 1 ,lastunderscore);				
			}
			else{//plain LUN
				// Plain LUNs keep everything after the first underscore; for example, "LUN_12"
				// gives "12".
				int firstunderScore = lunID.indexOf("_");
				int lastunderscore = lunID.length();
				selectedID = lunID.substring(firstunderScore + 1);				
			}
			// lunCap is normalized with getGBValue, so a size such as "20 GB" is stored as
			// "20.000" and "512 MB" as "0.5".
			lunSize = new NavGetLunSize(daoStorage,selectedID,lunID);
			lunCap = getGBValue(lunSize.getCapacity());
	   }
		  
			  
		  
		  /**
		   * Tree-driven version of getLunCapacity: the id comes straight from the node instead of
		   * from a table row, and the branches work the same way.
		   */
		  public void getLunCapacity(String lunid){
			  	 
			  rootDAO = daoStorage;
			  lunID = lunid;
	  		
			if(lunID.indexOf("meta") != -1 && !lunID.startsWith("component")){
				
				int firstunderScore = lunID.indexOf("_");
				int lastunderscore = lunID.lastIndexOf("_");
				selectedID = lunID.substring(firstunderScore + 1 , lastunderscore);	
			}			
			else if(lunID.indexOf("component")!=-1){//in case of Component
				// The parent's object id replaces lunID, so the shared static lunID ends up naming
				// the parent LUN.
				lunID = ((NavTreeXmlDAO)selectedLun_DAO.getParent()).getObjectId();
				
				int firstunderScore = lunID.indexOf("_");				
				int lastunderscore = lunID.lastIndexOf("_");
				selectedID = lunID.substring(firstunderScore + 1 ,lastunderscore);		
			}
			else{//plain LUN
				int firstunderScore = lunID.indexOf("_");
				int lastunderscore = lunID.length();
				selectedID = lunID.substring(firstunderScore + 1);		
			}
			lunSize = new NavGetLunSize(daoStorage,selectedID,lunID);
			lunCap = getGBValue(lunSize.getCapacity());
	   }
	            //Selecting the value
	   public void getMaxCapacity(int[] selectedRows){
		    	 // Recomputes the resulting capacity: the whole-number part of lunCap plus the
		    	 // whole-number part of each selected row's capacity cell in dataVector. Example:
		    	 // lunCap "20.000" with rows "10.000" and "5.5" gives 20 + 10 + 5, shown as
		    	 // "35.000".
		    	 Vector selectedLunData = new Vector();
			/*MAxcapacity Calculate*/
					int[] selectedRows1 = tblLun.getSelectedRows();
				
				//currentcapacity
				String capacityVal = lunCap;
				String temp = capacityVal;
					
				int temp_point_index = temp.indexOf(".");
						
				// If lunCap has no ".", the label is left unchanged.
				if(temp_point_index != -1){
					temp = temp.substring(0,temp_point_index).trim();			
						
	            //Total Capacity
				BigDecimal virtualLunCap = new BigDecimal(temp);
					
					for(int index=0;index<selectedRows1.length;index++){
						// The table row index is used directly as a dataVector index, which holds
						// because setTableData removes rows from both in step. Each capacity text
						// must contain a ".".
						String val = ((NavTableDAO)(((Vector)dataVector.elementAt(selectedRows1[index])).elementAt(2))).getDisplayString();
						
						val = val.substring(0,val.indexOf(".")).trim();
						
						
						BigDecimal capa = new BigDecimal(val);
					
						virtualLunCap = virtualLunCap.add(capa);
					
					}
					// The fraction is dropped when summing, so the result always ends in ".000".
					lblcapacityUserValue.setText(virtualLunCap+".000");
					lblcapacityUserValue.setFont(genFont);
				}
				
	   }
	   
	   /**
	    * Returns the raw dataVector rows (original column order) for the selected table rows, in
	    * the order getSelectedRows reports them; an empty Vector when nothing is selected.
	    */
	   public Vector getSelectedLuns(){
		   Vector selectedLuns = new Vector();
		
		Vector selectedLunData = new Vector();
		int[] selectedRows = tblLun.getSelectedRows();
		int selectedRowCount = tblLun.getSelectedRowCount();
		for(int index=0;index<selectedRows.length;index++)	{
			selectedLunData = (Vector)dataVector.elementAt(selectedRows[index]);
			selectedLuns.addElement(selectedLunData);
		}
		return selectedLuns;
	   
		   
	   }
	   /**
	    * Whole-number part of the current capacity times 1024; the cast applies before the
	    * multiplication, so "20.000" gives 20 * 1024 = 20480.
	    */
	   public int getUserCapacityVal(){
		   String currentCap1 = lblcurrentCapValue.getText();
		   return (int) Double.valueOf(currentCap1.substring(0,currentCap1.indexOf(".")).trim()).doubleValue() * 1024;
	   }
	   
	   /**
	    * Same conversion for the resulting capacity label; for example, "35.000" gives 35840.
	    */
	   public int getMaxCapacityVal(){
		   String capacityUserVal = lblcapacityUserValue.getText();
		   int capacityUser = (int) Double.valueOf(capacityUserVal.substring(0,capacityUserVal.indexOf(".")).trim()).doubleValue() * 1024;
		  
		   return capacityUser; 

	   }
	   
	   /**
	    * Keeps the capacity label and the Next button in step with the LUN table selection.
	    */
	   class TableSelection implements ListSelectionListener
		{
		    public void valueChanged(ListSelectionEvent e){
		       ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		    	int[] selectedRows = tblLun.getSelectedRows();
		 		// The capacity is recomputed before the adjusting check, so the label also updates
		 		// during a drag selection.
		 		getMaxCapacity(selectedRows);
		 		//Ignore extra messages.
		 		if (e.getValueIsAdjusting()) return;
		 		
		 		      // Next is enabled only while at least one row is selected, so
		 		      // btnNext_actionPerformed always has rows to pass on.
		 		      if (lsm.isSelectionEmpty()) {
		 		    	    int maxIndex = lsm.getLeadSelectionIndex();
		 		        btnNext.setEnabled(false);
		 		      } else {
		 		          
		 		    	  btnNext.setEnabled(true);
		 		      }
		 	    } 		    
		     }
	   
	   /**
	    * Normalizes each row's cell at columnIndex to GB text, then removes the row if that text
	    * differs (ignoring case) from a value in valuesToKeep. setTableData passes one value,
	    * lunCap, so only rows with exactly the same GB text survive.
	    */
	   public Vector filterCapacityDataVector(Vector currentDataVector, int columnIndex, String[] valuesToKeep){
			int i =0;
			int size =currentDataVector.size();
			int j = 0;
			String temp = "";
			if (currentDataVector != null){
				
				for (i = 0; i < size; i++){
					NavTableDAO cellDAO = (NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex);
					temp = cellDAO.getDisplayString();
                    // Rewriting the cell before comparing lets MB sizes compare against GB text;
                    // repeating getGBValue on "20.000" leaves it unchanged.
                    cellDAO.setDisplayString(getGBValue(temp));
					for (j = 0; j < valuesToKeep.length; j++){
						// After a removal, i and size are both decremented so that the row shifted
						// into slot i is checked on the next pass.
						if(!getGBValue(cellDAO.getDisplayString()).equalsIgnoreCase(valuesToKeep[j]))
						{
							currentDataVector.removeElementAt(i);
							size--;
							i--;
						}
					
				}
			}
			}
			return currentDataVector;
		}
	   /**
	    * For each row it takes the column 1 LUN name, sets a RAID-type image from that LUN's icon
	    * path, and removes the row when the LUN's RAID type differs (ignoring case) from
	    * valuesToKeep. setTableData passes one value: the RAID type of the chosen LUN.
	    */
	   public Vector filterDriveTypeDataVector(Vector currentDataVector, int columnIndex, String[] valuesToKeep){
			int i =0;
			int size =currentDataVector.size();
			int j = 0;
			String temp = "";
			if (currentDataVector != null){
				
				for (i = 0; i < size; i++){
					  String temp1 = ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).getDisplayString();
					  String lunName = temp1;
					  String temp_Image = "";
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setDisplayString(getGBValue(temp1));
					  // The original name is kept in lunName because temp1 is reused for the icon
					  // path.
					  temp1 = getIconRaidTypeofLuns(temp1);
					  
					  //Setting the Image for The LUNs
					  if(temp1.indexOf("five")!= -1)
					  {
						  // The order of these checks matters: "type_one.gif" is checked before
						  // "onebyzero", and "onebyzero" before "zero". An icon path containing
						  // "onebyzero" therefore gets the one-by-zero image, not the zero image,
						  // and anything unmatched, including "", gets the hot-spare image.
						  temp_Image = "/images/tree/nv_ln_type_five.gif";
					  }
					  else if(temp1.indexOf("type_one.gif")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_one.gif";
					  }
					  else if(temp1.indexOf("onebyzero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_onebyzero.gif";
					  }
					  else if (temp1.indexOf("disk")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_disk.gif"; 
					  }
					  else if(temp1.indexOf("zero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_zero.gif";
					  }
					  else if(temp1.indexOf("three")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_three.gif";
					  }
					  else if(temp1.indexOf("raid6")!= -1)
					  {
						  temp_Image = "/images/tree/nv_raid6.gif";
					  }
					  else
						  temp_Image = "/images/tree/nv_hotspare.gif";
		
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setImageUrl(temp_Image);
					
					
					for (j = 0; j < valuesToKeep.length; j++){
						
						// The type is looked up as "LUN_" plus the row name, so a LUN missing from
						// the RAID groups returns "" and is removed.
						if(!getRaidTypeofLuns(lunName).equalsIgnoreCase(valuesToKeep[j]))
						{
							currentDataVector.removeElementAt(i);
							size--;
							i--;
						}
					
				}
			}
			}
			return currentDataVector;
		}
	   
	 
	   /**
	    * Same image assignment and RAID-type match as filterDriveTypeDataVector; setTableData uses
	    * it for concat expansion when the chosen LUN is RAID 6.
	    */
	   public Vector filterConcatDriveTypeDataVector(Vector currentDataVector, int columnIndex, String[] valuesToKeep){
			int i =0;
			int size =currentDataVector.size();
			int j = 0;
			String temp = "";
			if (currentDataVector != null){
				
				for (i = 0; i < size; i++){
					  String temp1 = ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).getDisplayString();
					  String lunName = temp1;
					  String temp_Image = "";
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setDisplayString(getGBValue(temp1));
					  temp1 = getIconRaidTypeofLuns(temp1);
					  
					  //Setting the Image for The LUNs
					  if(temp1.indexOf("five")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_five.gif";
					  }
					  else if(temp1.indexOf("type_one.gif")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_one.gif";
					  }
					  else if(temp1.indexOf("onebyzero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_onebyzero.gif";
					  }
					  else if (temp1.indexOf("disk")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_disk.gif"; 
					  }
					  else if(temp1.indexOf("zero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_zero.gif";
					  }
					  else if(temp1.indexOf("three")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_three.gif";
					  }
					  else if(temp1.indexOf("raid6")!= -1)
					  {
						  temp_Image = "/images/tree/nv_raid6.gif";
					  }
					  else
						  temp_Image = "/images/tree/nv_hotspare.gif";
		
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setImageUrl(temp_Image);
					
					
					for (j = 0; j < valuesToKeep.length; j++){
						
						if(!getRaidTypeofLuns(lunName).equalsIgnoreCase(valuesToKeep[j]))
						{
							currentDataVector.removeElementAt(i);
							size--;
							i--;
						}
					
				}
			}
			}
			return currentDataVector;
		}
	   
	   
	   /**
	    * Sets the row images like the other filters, but a row is removed only when its LUN's type
	    * is exactly "RAID 6" (case-sensitive). This is used for concat expansion of a LUN that is
	    * not RAID 6.
	    */
	   public Vector filterConcatRAID6TypeDataVector(Vector currentDataVector, int columnIndex, String[] valuesToKeep,String Raidtype){
			int i =0;
			int size =currentDataVector.size();
			int j = 0;
			String temp = "";
			if (currentDataVector != null){
				
				for (i = 0; i < size; i++){
					  String temp1 = ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).getDisplayString();
					  String lunName = temp1;
					  String temp_Image = "";
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setDisplayString(getGBValue(temp1));
					  temp1 = getIconRaidTypeofLuns(temp1);
					  String RaidType6 = getRaidTypeofLuns(lunName);
					  //Setting the Image for The LUNs
					  if(temp1.indexOf("five")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_five.gif";
					  }
					  else if(temp1.indexOf("type_one.gif")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_one.gif";
					  }
					  else if(temp1.indexOf("onebyzero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_onebyzero.gif";
					  }
					  else if (temp1.indexOf("disk")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_disk.gif"; 
					  }
					  else if(temp1.indexOf("zero")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_zero.gif";
					  }
					  else if(temp1.indexOf("three")!= -1)
					  {
						  temp_Image = "/images/tree/nv_ln_type_three.gif";
					  }
					  else if(temp1.indexOf("raid6")!= -1)
					  {
						  temp_Image = "/images/tree/nv_raid6.gif";
					  }
					  else
						  temp_Image = "/images/tree/nv_hotspare.gif";
		
					  ((NavTableDAO)((Vector)currentDataVector.elementAt(i)).elementAt(columnIndex)).setImageUrl(temp_Image);
					
					
					for (j = 0; j < valuesToKeep.length; j++){
						
						// The condition does not read valuesToKeep[j]; the single entry passed in
						// only makes the check run once per row.
						if(RaidType6.equals("RAID 6"))
						{
							currentDataVector.removeElementAt(i);
							size--;
							i--;
						}
					
				}
			}
			}
			return currentDataVector;
		}
	  	     
	    /**
	     * Normalizes a size string to GB text: null becomes "", text containing "G" becomes the
	     * part before it plus ".000", and text containing "M" is divided by 1024. Other text is
	     * returned unchanged, so a second pass over "20.000" changes nothing.
	     */
	    public String getGBValue(String gigaByteVal){
	    	if(gigaByteVal == null)
				return "";
	   	if(gigaByteVal.indexOf("G") != -1){
				int temp_Strindex = gigaByteVal.indexOf("G");
				
		        // Example: "20 GB" becomes "20.000". Any fraction before the "G" is kept and
		        // ".000" is appended after it.
		        return gigaByteVal.substring(0,temp_Strindex).trim()+".000";	
		}
			
		if(gigaByteVal.indexOf("M") != -1){
	
					int temp_Strindex = gigaByteVal.indexOf("M");
					double mbValue = Double.valueOf(gigaByteVal.substring(0,temp_Strindex)).doubleValue();
			        
			        // Example: "512 MB" gives 512 / 1024 = 0.5, returned as "0.5". Double.valueOf
			        // ignores the space before "M", and the result always contains a ".", which
			        // the parsing in btnNext_actionPerformed needs.
			        return String.valueOf(mbValue/1024);
						
			}
	   	// Text containing neither "G" nor "M" passes through untouched.
	   	return gigaByteVal;	
		}
	    /**
	     * Shows the NAV0748 error message with a stop icon in a NavSuccessErrorDialog added to the
	     * applet desktop.
	     */
	    public void showErrorDialog(){

	    	JFrame frame = new JFrame();
	    	String message = NAV.getProperty("Navisphere.NAV0748");
	    	String title = NAV.getProperty("Navisphere.NAV0690");
	    	String icon = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	    	String messageIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	    	NavSuccessErrorDialog d =  new NavSuccessErrorDialog(frame,this,title,icon,messageIcon,message);
	        NavMainApplet.desktop.add(d);
	    }
	  }
