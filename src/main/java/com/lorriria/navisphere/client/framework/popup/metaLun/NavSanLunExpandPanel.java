/*
 * Builds the wizard page that lists LUNs, in a read-only table, for the server and storage system
 * chosen on earlier pages. getdataVector reads the selected rows of the static tables in
 * NavTypeStorageExpandPanel and NavStoragesystemExpandPanel. It finds the matching storage group
 * LUN nodes in the tree, and convertFromTreeToTableDAO turns them into status, name, capacity and
 * server rows. The page's own table is a static field, so every instance shares the last table
 * built. A row selection turns on Next, which opens NavTypeExpandFrame. Back opens
 * NavstoragesystemSanFrame, and both dispose the owning frame. Cancel raises a confirmation dialog
 * on the desktop.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class NavSanLunExpandPanel extends JPanel {
	NAVLanguage NAV = new NAVLanguage();
	
	/**
	 * Several JComponents displayed in the panel
	 */
	protected Font font;
	protected Font fontTlBorder;
	protected TitledBorder titleBorder;
	
	/**
	 * The BUtton Components on the panel
	 */
	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	protected URL url;
	
	/**
	 * The Label Components
	 */
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
		
	/**
	 * The selected LUN node
	 */
	protected NavTreeXmlDAO selectedLun_DAO;
		
	/**
	 * The frame attribute which in term has an object of a wizard panel
	 */
	protected NavSanLunExpandFrame frame;
	
	/**
	 * Attributes to store that the respective radio buttons have been selected or not
	 */
	protected JRadioButton radioStripe;	
	protected JRadioButton radioConcatenate;
	
	/**
	 * Attribute that represents the selected RadioButton  
	 */
	protected String selectType;
		
	/**
	 * Attribute that stores that type of expansion to be carried
	 */
	protected String flagExpandType;
	
	
	  /**
	   * Static and replaced by each new panel, so the selection listener and later readers always
	   * act on the most recently built table.
	   */
	  protected static JTable tblInstalledSoftware;
	  static NavJTable tblstoragesystem = new NavJTable();
	  Vector headerVector = new Vector();
	  Vector dataVector = new Vector();
	  Vector userRawVector = new Vector();
	  JScrollPane scrollPane = new JScrollPane();
	  /**
	   * Static row data behind the table model, one Vector per LUN node found by getdataVector.
	   */
	  public static Vector rows;
	  String str_ServerName="";
		/**
		 * Holds the lead selected row as text, for example "2", or "" when the selection is empty;
		 * only TableSelection sets it.
		 */
		String tableSelectedLunIndex;
	/**
	 * A Constructor for the class
	 */
	public NavSanLunExpandPanel(NavSanLunExpandFrame frame, NavTreeXmlDAO selectedLun_DAO, String flagExpandType) {
		NAV.initResources();
		this.font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		this.fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		// Base URL that image and XML file paths are resolved against through
		// CommonUtility.getBaseFilePath.
		url = getClass().getResource("NavSanLunExpandPanel.class");
		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO    NavSanLunExpandPanel  :"+selectedLun_DAO);
				
		this.frame = frame;
		this.flagExpandType = flagExpandType;
		
		
		// Builds the whole UI during construction, so the earlier pages' tables must already have
		// a selected row (see getdataVector).
		this.getPanels();		
	}
	
	/**
	 *  Method to add all the panel components
	 */
	public void getPanels(){		
		JPanel nPnl = new JPanel();		
		Layouter pnl = new Layouter(this);	
		// this.setLayout() here is the no-argument method below that returns the content panel,
		// not Container.setLayout; the button bar sits in the region after it.
		pnl.add(this.setLayout(),5,5,995,895,true,0,0,0,0,0);
		pnl.add(this.btnPanel(),5,900,995,995,true,0,0,0,0,0);
	}
	
	
	/**
	 *  The main Method to add the basic Panel components, the labels and the LUN table
	 */
	public JPanel setLayout(){		
		JPanel parentMainPnl = new JPanel();
		
		JPanel westImgPnl = new JPanel();		
		final JLabel lbl_leftimg = new JLabel();		
		lbl_leftimg.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_start.gif")));		
		westImgPnl.add(lbl_leftimg);
					
		final JLabel lblType = new JLabel();		
		lblType.setText(NAV.getProperty("Navisphere.NAV2367"));
		lblType.setFont(this.font);
			
		JPanel nIPnl = new JPanel();
		Layouter tP1 = new Layouter(nIPnl);
		tP1.add(lblType,5,10,990,225,true,0,0,0,0,0);
		// pnlStorageSystem creates tblInstalledSoftware, so it has to run before the listener is
		// attached below, or that line would dereference a null or stale table.
		tP1.add(this.pnlStorageSystem(),10,235,990,990,true,0,0,0,0,0);
					
		Layouter mNP = new Layouter(parentMainPnl);
		mNP.add(westImgPnl,20,30,310,970,true,0,0,0,0,0);
			
		final JLabel lblsystem = new JLabel();
		lblsystem.setText(NAV.getProperty("Navisphere.NAV2366"));
		nIPnl.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		mNP.add(lblsystem,325,30,999,110,true,0,0,0,0,0);
		mNP.add(nIPnl,325,120,999,999,true,0,0,0,0,0);
			// TableSelection enables Next only while a row is selected.
			tblInstalledSoftware.getSelectionModel().addListSelectionListener(new TableSelection());
		return parentMainPnl;
	}

	private JPanel pnlStorageSystem() {

		  JPanel panel = new JPanel();
		   
		 
		  this.headerVector = new Vector();
		  this.dataVector = new Vector();
		  this.userRawVector = new Vector();
		  this.scrollPane = new JScrollPane();
		    
		  Vector temp1 = new Vector();
		  // Only element 0 of the parsed "software" table, its header row, is used, and it is
		  // cleared right after for four fixed column names.
		  this.userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
			  
		  this.headerVector = (Vector)this.userRawVector.elementAt(0);
		  Vector temp = getdataVector();
		  // getdataVector must run first, because it sets str_ServerName, which
		  // convertFromTreeToTableDAO reads for the server column.
		  this.rows = this.convertFromTreeToTableDAO(temp);
		  // removeAllElements empties the same Vector that sits at index 0 of userRawVector, not a
		  // copy.
		  this.headerVector.removeAllElements();
		  this.headerVector.add("ID");
		  this.headerVector.add("Name");
		  this.headerVector.add("Capcity(GB)");
		  this.headerVector.add("Logical Drive Info");
	    
		  // Each row holds five values but there are only four headers; DefaultTableModel sizes
		  // every row to the column count, so the fifth value is dropped.
		  DefaultTableModel tableModel = new DefaultTableModel(this.rows, this.headerVector)
		  {
			  // Every cell is read-only, so the table is for display and selection only.
			  public boolean isCellEditable(int paramInt1, int paramInt2)
			  {
				  return false;
			  }
		  };
	    
		  this.tblInstalledSoftware = new JTable(tableModel);
     
		  this.tblInstalledSoftware.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN, 12));
		  // With auto-resize off, the preferred widths below apply as set.
		  this.tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		  this.tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		  this.tblInstalledSoftware.setShowGrid(false);
		  this.tblInstalledSoftware.setShowHorizontalLines(false);
		  this.tblInstalledSoftware.setShowVerticalLines(false);
		  this.tblInstalledSoftware.setShowGrid(false);
		  this.tblInstalledSoftware.setGridColor(Color.white);
		  this.tblInstalledSoftware.setFont(this.font);
	     this.tblInstalledSoftware.setBackground(Color.white);
	     this.tblInstalledSoftware.setCellSelectionEnabled(false);
	     this.tblInstalledSoftware.setRowSelectionAllowed(true);
	     this.tblInstalledSoftware.setColumnSelectionAllowed(false);   
		  	     ImageIcon imageicon =null;
	     Vector Tableimages = new Vector();
	     // The icons are collected in the same order as temp, so index i matches row i in the
	     // renderer for column 0.
	     for(int i=0; i < temp.size(); i++)
	     {
	    	 Tableimages.add(((NavTreeXmlDAO)temp.elementAt(i)).getIcon());
	     }
	     
	     this.tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavexpandTablerenderer(Tableimages));
	    
	     this.scrollPane.getViewport().add(this.tblInstalledSoftware);
	     // Preferred widths total 610 pixels (70 + 100 + 100 + 340), a little wider than the
	     // 600-pixel frame, since auto-resize is off.
	     this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(70);
	     this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(100);
	     this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(2)).setPreferredWidth(100);
	     this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(3)).setPreferredWidth(340);
	    
	     	Layouter lout = new Layouter(panel);
	     	lout.add(this.scrollPane, 3,3,999,999,true,0,0,0,0,0);
	    
		return panel;
	}
	
	/**
	 * Returns the LUN nodes to list. The server name is picked by the selected row of
	 * NavTypeStorageExpandPanel's table: row 0 gives one property, any other row another. The tree
	 * root is picked by whether the storage system ID selected in NavStoragesystemExpandPanel
	 * contains "Bott-92". getSelectedRow returns -1 with no selection, and getValueAt(-1, 0) then
	 * throws, so both tables need a selected row first.
	 */
	public Vector getdataVector()
	{
		Vector storegroup_vector = new Vector();
		NavTreeXmlDAO tempobject=null;
		
		int i = NavTypeStorageExpandPanel.tblInstalledSoftware.getSelectedRow() ;	
		String selectedserver_id = (NavTypeStorageExpandPanel.tblInstalledSoftware.getValueAt(i,0)).toString();
		if(i==0)
		{
			str_ServerName=NAV.getProperty("Navisphere.NAV2563");
		}
		else
		{
			str_ServerName=NAV.getProperty("Navisphere.NAV2562");
		}
		
		
		i = NavStoragesystemExpandPanel.tblInstalledSoftware.getSelectedRow() ;	
		 selectedserver_id = (NavStoragesystemExpandPanel.tblInstalledSoftware.getValueAt(i,0)).toString();
		
	    if(selectedserver_id.indexOf("Bott-92")!=-1)
	    	tempobject = CommonUtility.getObjectById("F3");
		else
			tempobject = CommonUtility.getObjectById("F4");

			CommonUtility.getObjectById(tempobject , "STOREGROUPS");
			
			
			NavTreeXmlDAO templun_groupDAO=null;
			NavTreeXmlDAO templun_tempgroupDAO=null;
			NavTreeXmlDAO  templun_temitemDAO;
			NavTreeXmlDAO  templun_tempi_temDAO=null;
			// Walks the chosen subtree breadth-first, and each node named "Storage Groups" (case
			// ignored) has its direct children scanned as storage groups.
			Enumeration enumeration = tempobject.breadthFirstEnumeration();
			while(enumeration.hasMoreElements())
			{
				
				templun_tempgroupDAO = (NavTreeXmlDAO) enumeration.nextElement();

				String i_str = templun_tempgroupDAO.getName();
				if(i_str.equalsIgnoreCase("Storage Groups"))
				{
						Enumeration enumeration2 = templun_tempgroupDAO.children();
						while(enumeration2.hasMoreElements())
						{
							templun_groupDAO = (NavTreeXmlDAO) enumeration2.nextElement();
							templun_tempi_temDAO= null; 
							// For each group, child 0's first child is compared with the server
							// name, and child 1's children are the LUN candidates, so every group
							// needs at least two children or getChildAt throws.
							if(templun_groupDAO.getChildAt(0).getChildCount()>0)
									templun_tempi_temDAO = (NavTreeXmlDAO)templun_groupDAO.getChildAt(0).getChildAt(0);
							
							 // Both sides are trimmed and matched as a prefix; for example, a node
							 // named "srvA (1)" matches a server name "srvA".
							 if(templun_tempi_temDAO!=null && templun_tempi_temDAO.getName().trim().startsWith(str_ServerName.trim()))
							 {
						
								int childcount = templun_groupDAO.getChildAt(1).getChildCount();
								for (int m = 0; m < childcount; m++) {
									templun_temitemDAO = (NavTreeXmlDAO)templun_groupDAO.getChildAt(1).getChildAt(m);
									// Keeps only nodes whose object ID starts with "LUN" and whose
									// type is not "meta", in tree order.
									if(templun_temitemDAO.getObjectId().startsWith("LUN") && !"meta".equals(templun_temitemDAO.getType()))
										storegroup_vector.add(templun_groupDAO.getChildAt(1).getChildAt(m));
								}
							 }
						}
				}				
			}
			
			
		return storegroup_vector ;
	}
	
	
	
	/**
	 * Turns each LUN node into one table row: status, LUN name, capacity, server name, and the
	 * server name again. For i == 4, no branch assigns tmp, so it keeps the value from i == 3. A
	 * null vector gives an empty result, but str_sname is computed before that check.
	 */
	protected Vector convertFromTreeToTableDAO(Vector vector)
	 {
		// Keeps the text after the first '_'; for "x_y" this gives "y", and with no '_', indexOf
		// returns -1, so the whole name is kept.
		String str_sname = this.str_ServerName.substring(this.str_ServerName.indexOf('_')+1,this.str_ServerName.length());
		System.out.println("The Temp Vector Values are                    - - - - -           "+vector);
		    Vector recordDAO = null;
		    Vector retVal = new Vector(10);
		    String tmp = new String();
		    String name = new String();
		    
		    if (vector == null) {
		      return retVal;
		    }
		    String name_lun = "";
		    String imgsrc=""; 
		    String stornumber="";
		    for (int x = 0; x < vector.size(); x++) {
		      NavTreeXmlDAO currentChild = (NavTreeXmlDAO)vector.elementAt(x);
		      String itemname="";
			  String status = "";
			  String itemname_lun="";
			  String itemname_capcity="";
			  String itemname_stornumber="";
		      // Both branches parse a label such as "A[b;c]" into itemname "b;c", status "b" and
		      // LUN name "A". A label without ';' throws here; without '[' it reaches this branch
		      // only if the icon matches.
		      if(currentChild.getIcon().toString().indexOf("nv_metalun.gif")!=-1){	
		    	  itemname = currentChild.toString().substring(currentChild.toString().indexOf("[")+1,currentChild.toString().indexOf("]"));
					status = itemname.substring(0 , itemname.indexOf(";"));
					itemname_lun = currentChild.toString().substring(0 , currentChild.toString().indexOf("["));
		      }
		      else if(currentChild.toString().indexOf('[')!=-1){
		    	  itemname = currentChild.toString().substring(currentChild.toString().indexOf("[")+1,currentChild.toString().indexOf("]"));
					status = itemname.substring(0 , itemname.indexOf(";"));
					itemname_lun = currentChild.toString().substring(0 , currentChild.toString().indexOf("["));
		       }
		      else 
		      {
		    	  	// A node label without brackets gives an empty status and an empty LUN name,
		    	  	// but the node still yields a row.
		    	  	status="";
		    	  	itemname="";
		    	  	itemname_lun="";
		      }
		      
	      
		      if((currentChild!=null)&&(status!=null)){
			      recordDAO = null;
		      
			      NavTableDAO lunTableDAO =null;
					if (lunTableDAO == null) {
						lunTableDAO = new NavTableDAO();
						lunTableDAO.setDisplayString(status.toString());
						lunTableDAO.setImageUrl("images/metalun/nv_metalun.gif");
						lunTableDAO.setRowColor(Color.white);
					
						recordDAO = new Vector(4);
						recordDAO.insertElementAt(status.toString(), 0);
						tmp="";
						
						for (int i = 1; i <= 4; i++) {
							
							if (i == 2) 
			      			{
								tmp = getLunCapacity(currentChild);
								// Keeps the text before the first 'G' and appends ".000" when it
								// has no decimal point, for example "20 GB" gives "20.000". An
								// empty capacity, or one without 'G', makes substring throw.
								tmp = tmp.substring(0 , tmp.indexOf("G")).trim();
								if(tmp.indexOf('.')==-1)
									tmp=tmp+".000";
			      			} 
			      			
							else if (i == 3) 
							{
							 tmp=str_sname;
							} 
							else if (i == 1) 
							{
								tmp = itemname_lun;
							}
							
							lunTableDAO = new NavTableDAO();
							lunTableDAO.setDisplayString(tmp);
							lunTableDAO.setImageUrl("");
							lunTableDAO.setRowColor(Color.white);
							recordDAO.insertElementAt(tmp, recordDAO.size());
					
						}
						
					}
		      	}  	
		    // recordDAO is set for each non-null node, so one row is appended per input node, in
		    // input order.
		    if (recordDAO != null) {
		      retVal.insertElementAt(recordDAO, retVal.size());
		      }
		      System.out.println("TEH RetVal uis ssssssssssssse "+retVal.toString());
		    }
		    return retVal;
	 }
	
	/**
	 * Takes the object ID text after the first '_' and cuts it at "_P" if present; for example,
	 * "LUN_12_P3" gives "12_P3" and then "12". The node found by the storage ID, the cut ID and
	 * the full ID are passed to NavGetLunSize, and the result goes through getGBValue.
	 */
	public String getLunCapacity(NavTreeXmlDAO selectNode){
		System.out.println("---------------- getLunCapacity -------------------- ");			
		String selectedID = selectNode.getObjectId();
		int i = selectedID.indexOf("_");
		int 
		j = selectedID.length();
		String selectedID1 = selectedID.substring(i+1);                    
		NavTreeXmlDAO storTreeDAO = CommonUtility.getObjectById(selectNode.getStorageId());		
		System.out.println("Selected id value is e#@@@@@@@@@@@@@@@@@@@@@ "+selectedID1);
		if(selectedID1.indexOf("_P")!=-1){
					selectedID1 = selectedID1.substring(0,selectedID1.indexOf("_P"));
		}
		return this.getGBValue(new NavGetLunSize(storTreeDAO,selectedID1,selectedID).getCapacity());
	}
	
	/**
	 * null gives "". Text containing 'G' is returned unchanged. Text with 'M' is divided by 1024
	 * and given the NAV0329 suffix, so "2048M" gives "2.0" plus that suffix. Anything else is
	 * returned as is, and a non-numeric part before 'M' throws NumberFormatException.
	 */
	public String getGBValue(String capacity){
		if(capacity==null) return "";				
		if(capacity.indexOf("G")!=-1)
			return capacity;
		else if(capacity.indexOf("M")!=-1){
			double value = Double.valueOf(capacity.substring(0,capacity.indexOf("M"))).doubleValue()/1024;
			return String.valueOf(value)+NAV.getProperty("Navisphere.NAV0329");
		}

		return capacity;		
		 
	 } 
	
	/**
	 *  The method to add the panel components specific to the particular panel like  radio buttons , radio button, nextpanel 
	 */
	public JPanel panelType(){
		JPanel parentMainPnl = new JPanel();		
				
		JPanel westImgPnl = new JPanel();
		
		final JPanel panel2 = new JPanel();
		
		final JLabel lbl_leftimg = new JLabel();				
		
		this.radioStripe=new JRadioButton(NAV.getProperty("Navisphere.NAV0885"));
        this.radioStripe.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
        
        this.radioConcatenate=new JRadioButton(NAV.getProperty("Navisphere.NAV0886"));
        this.radioStripe.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
                
        this.radioStripe.setMnemonic('1');
        this.radioStripe.setName("stripe");
        
        // Conditional checking for flagExpandType
        if(this.flagExpandType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1021"))){
        	// If the expansion is to be of stripe type then select the stripe radio button
        	this.radioStripe.setSelected(true);        
        }else{
        	// If the expansion is to be of concatenate  type then select only the concatenate radio button
        	this.radioStripe.setEnabled(false);
        	this.radioConcatenate.setSelected(true);
        }
                
        // Setting the font for the Concatenate Radio button
		this.radioConcatenate.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
        this.radioConcatenate.setMnemonic('2');
        this.radioConcatenate.setName("concat");
        
        ButtonGroup group1=new ButtonGroup();
        
        group1.add(this.radioStripe);
        group1.add(this.radioConcatenate);
        
        
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_type.gif"));
		lbl_leftimg.setIcon(imgIcon);
		westImgPnl.add(lbl_leftimg);
		
		JPanel nIPnl = new JPanel();
		titleBorder = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1832"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, fontTlBorder);		        	
        nIPnl.setBorder(titleBorder);				
		final JLabel lblType = new JLabel();    
        
        strText = NAV.getProperty("Navisphere.NAV0590");		     	        
		lblType.setText(strText);
		lblType.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));		
		
		// Creating and adding the panel nIPnl the borders										
		nIPnl.setFont(this.font);
		Layouter tP1 = new Layouter(nIPnl);
		tP1.add(lblType,30,10,998,500,true,0,0,0,0,0);	
		tP1.add(this.radioStripe,30,800,998,850,true,0,0,0,0,0);
		tP1.add(this.radioConcatenate,30,851,998,900,true,0,0,0,0,0);
		
		Layouter mNP = new Layouter(parentMainPnl);
		mNP.add(westImgPnl,20,30,310,970,true,0,0,0,0,0);
							
		mNP.add(nIPnl,325,15,999,999,true,0,0,0,0,0);
		
		
		
		return parentMainPnl;
	}
	
	
	/**
	 *  Method to get the btnPanel at the bottom corner of the panel
	 */
	public JPanel btnPanel(){		
		JPanel btnPnl =new JPanel();
		btnPnl.setBorder(new EtchedBorder());
		 Font font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		
		// Back button
		this.btnBack=new JButton();
		this.btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));		
		this.btnBack.setFont(font);
		
		//Next button
		this.btnNext=new JButton();
		this.btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		this.btnNext.setFont(font);
		// Next starts disabled and changes state only through TableSelection, so the user cannot
		// leave this page before picking a LUN row.
		this.btnNext.setEnabled(false);
		
		//Finish button	
		this.btnFinish=new JButton();
        this.btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        // Finish starts disabled, and nothing in this panel enables it.
        this.btnFinish.setEnabled(false);
        this.btnFinish.setFont(font);
        
        //Cancel button
        this.btnCancel=new JButton();
        this.btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		this.btnCancel.setFont(font);
		
        //Placing the buttons on the panel
        Layouter nB = new Layouter(btnPnl);        
        nB.add(this.btnBack,414,150,550,850,true,0,0,0,0,0);        
        nB.add(this.btnNext,560,150,696,850,true,0,0,0,0,0);        
        nB.add(this.btnFinish,706,150,842,850,true,0,0,0,0,0);        
        nB.add(this.btnCancel,844,150,1002,850,true,0,0,0,0,0);
              
        
       	// Addings the listeners to the buttons
		
		this.btnNext.addActionListener(	new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnNext_actionPerformed(e);
				}
		});
				
		this.btnBack.addActionListener(	new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnBack_actionPerformed(e);
				}
		});
		
		this.btnFinish.addActionListener(	new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
				}
			});
		
		this.btnCancel.addActionListener(	new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnCancel_actionPerformed(e);
				}
		});

		return btnPnl;
	}
	
	
	/**
	 *Method to have an action on clicking the nextPanel
	 */
	void btnNext_actionPerformed(ActionEvent e){
		// Hands the same LUN node and expansion type to the next wizard frame before disposing the
		// current frame, so the wizard state carries forward.
		new NavTypeExpandFrame(selectedLun_DAO,this.flagExpandType);
		this.frame.dispose();
					
	}
	
	/**
	 *Method to have an action on clicking the backPanel
	 */
	void btnBack_actionPerformed(ActionEvent e){
		
		// Going back rebuilds the earlier storage-system frame from the same node and type, rather
		// than reusing an existing frame.
		new NavstoragesystemSanFrame(selectedLun_DAO,this.flagExpandType);
		this.frame.dispose();
		
	}
	
	/**
	 *Method to have an action on clicking the cancelPanel
	 */
	void btnCancel_actionPerformed(ActionEvent e){
		  // Builds the confirmation text and two image paths and passes them, with this panel, to
		  // NavCancelPopConfirmDialog. The dialog is placed on the shared desktop at 360 by 200,
		  // and this panel's frame is not closed here.
		  JFrame frame=new JFrame();
		  JPanel panel=null;
		  String constraint ="";
		  StringBuffer cancelText = new StringBuffer();
		  cancelText.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		  
		  cancelText.append("\n\n");
		  cancelText.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		  
		  String title=" Confirm : Expand Wizard";
		  String image=CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		  String image1=CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
		  NavCancelPopConfirmDialog dialog=new NavCancelPopConfirmDialog(frame,this,title,image,image1,cancelText.toString(),constraint);
		  dialog.setSize(new Dimension(360,200));
		  NavMainApplet.desktop.add(dialog);
	 
	}
	
	
	
	
	 /**
	  * Keeps Next and tableSelectedLunIndex in step with the table selection. An empty selection
	  * disables Next and stores "". Otherwise the lead index is stored as text and Next is
	  * enabled.
	  */
	 class TableSelection implements ListSelectionListener {
		 
		 
		 public void valueChanged(ListSelectionEvent event) {
			 
			 ListSelectionModel lsm =      (ListSelectionModel)event.getSource();
					if (lsm.isSelectionEmpty()) {
						int index = lsm.getLeadSelectionIndex();
						btnNext.setEnabled(false);
						tableSelectedLunIndex = "";
					}
					else {
						tableSelectedLunIndex = String.valueOf((lsm.getLeadSelectionIndex()));
						btnNext.setEnabled(true);
					}
		 }
			}
	 
}
