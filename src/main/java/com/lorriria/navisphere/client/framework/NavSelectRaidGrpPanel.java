/*
 * Builds one step of a RAID group wizard: a Swing panel that picks a storage tree from the row
 * selected in NavSelectStorageSystemPanel's table, lists the children of its "RAID Groups" nodes
 * in a six-column table, and offers a button that opens NavCreateRaidGroupFrame. Each table row
 * comes from a group node's text, with the ID before '[' and the type inside the brackets, plus a
 * disk total that getDiskSizeData looks up through CommonUtility and sums in calculateCapacity.
 * The table, its scroll pane and the rows vector are static, so the latest panel's table is the
 * one that addToRAIDGroupTable, getRowVector and the selection listener act on. Selecting a row
 * enables the wizard's Next button. The button in the last column opens a properties frame for the
 * group whose ID matches the selected row. getFailureMessage lays out an error view on the same
 * panel.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class NavSelectRaidGrpPanel extends JPanel {
	
	protected JLabel lblImage;
	protected JLabel lblMessage;
	protected JLabel lblError;

	protected Font font;
	protected URL url;
	protected JButton btnNewRaidGrp;
	protected JPanel btnPanel;
	/**
	 * Read only by getFailureMessage, which puts its alias name in the message, so it must be set
	 * before that call.
	 */
	protected NavTreeXmlDAO m_navTreeXmlDAO =null;
			protected NavJTable tblToInstall;
			protected Vector vecHeader;
			protected Vector vecData;
			protected Vector vecRawData;
			/**
			 * Static: created in pnlInstalledSoftware and replaced by each new panel.
			 * addToRAIDGroupTable, getRowVector and the selection listener all read whichever
			 * table was built last.
			 */
			protected static JTable tblInstalledSoftware=null;
			/**
			 * Column names. pnlInstalledSoftware takes the first parsed XML row as this vector and
			 * refills it with six localized names, and addToRAIDGroupTable refills it again.
			 */
			protected Vector headerVector ;
			protected Vector dataVector ;
			protected Vector userRawVector;
			protected NavTableModel tblModel;
			protected static JScrollPane scrollPane;
	
	protected JButton btnRaidGrp;
	protected JLabel lbl_Line;// To display the line below the heading
	protected JLabel lbl_Heading;// To display the heading
	/**
	 * Static table rows, one Vector per RAID group, reassigned by pnlInstalledSoftware and
	 * addToRAIDGroupTable.
	 */
	public static Vector rows;

	NavMainApplet applet = null;

	/**
	 * Storage tree for the chosen system: F3 when row 0 of the storage table is selected, F4
	 * otherwise. Its series ID drives the disk lookups, and getRowVector and getdataVector fall
	 * back to F3 while it is null.
	 */
	NavTreeXmlDAO rootDAO = null;
	/**
	 * "CX1" or "CX2", set in getMessage and mapped to a frame name in
	 * btnnewRaidGrp_actionPerformed.
	 */
	String StorageName = "";
	int totalDiskCapacity = 0;
	/**
	 * Only added to, and only in lunMode of calculateCapacity; no shown code resets it.
	 */
	int totalLunCapacity = 0;
	/**
	 * Disk total minus totalLunCapacity, set by calculateCapacity whenever its total is positive.
	 */
	int freeDiskCapacity = 0;
	/**
	 * Sizes collected in lunMode; replaced by a new Vector at the start of each calculateCapacity
	 * call.
	 */
	Vector lunVec = null;
	//This will get the Language Class Object 
		NAVLanguage NAV = new  NAVLanguage();
		/**
		 * Holds the last properties frame opened from the table's button column.
		 */
		NavRaidGroupPropertiesFrame navRaidFrame;
	CommonUtility commonUtility = null;
	private TableCellEditor editor;
	/** 
	 * Create the panel.
	 */
	public NavSelectRaidGrpPanel() {
		 // Resources must be loaded before the font name and every NAV text below are read.
		 NAV.initResources();
		 font= new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
			// url is the class file's location; it is passed to CommonUtility.getBaseFilePath
			// together with the relative paths of the table XML and the error image.
			url = getClass().getResource("NavSelectRaidGrpPanel.class");
			getMessage();
	}
	/**
	 * Reads the previous step's storage table, picks the tree, builds the message, button and
	 * group table, and lays them out. The static table of NavSelectStorageSystemPanel must already
	 * exist, since it is read first.
	 */
	public void getMessage(){
	btnPanel = new JPanel();

	  int selectedRow = 	NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
	  System.out.println("THE Selcted Strgare From TABLE SUs !!!!!!!1 : "+NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow()) ;
	  // Row 0 selects F3; any other value, including -1 when nothing is selected, selects F4.
	  if(selectedRow ==0)
	  {

	  StorageName = "CX1";
	   rootDAO = CommonUtility.getObjectById("F3");
	   System.out.println("THE rootDAO is   "+rootDAO);

	   System.out.println("THE series ID is   "+rootDAO.getSeriesId());
	  }
	  else{
		  StorageName = "CX2";
		   rootDAO = CommonUtility.getObjectById("F4");
		   System.out.println("THE rootDAO is   "+rootDAO);

		   System.out.println("THE series ID is   "+rootDAO.getSeriesId());
	  }
	   String RAIDMessage = "", RAID = "";
	   // The label renders as HTML: two message texts, then an underlined link-styled line. No
	   // listener is attached to that link here.
	   RAID = "<br><br><u><a href>"+NAV.getProperty("Navisphere.NAV2344")+"</a></u></html>";

	   RAIDMessage = "<html>"+NAV.getProperty("Navisphere.NAV2342")+NAV.getProperty("Navisphere.NAV2343")+RAID;

	   lblMessage = new JLabel(RAIDMessage);
	   		lblMessage.setFont(font);

	   		btnRaidGrp = new JButton();
		btnRaidGrp.setText(NAV.getProperty("Navisphere.NAV2345"));
		btnRaidGrp.setFont(font);
		btnRaidGrp.setMnemonic('R');
		btnRaidGrp.setBorder(BorderFactory.createRaisedBevelBorder());
		btnRaidGrp.setEnabled(true);
		btnRaidGrp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnnewRaidGrp_actionPerformed(e);
			}
		});

		lbl_Line = new JLabel();
		lbl_Heading = new JLabel();
		lbl_Line.setBorder(BorderFactory.createMatteBorder(1,0,0,0, Color.GRAY));// To display a line above
		lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2341") );

		Layouter lytSelectStorageForm = new Layouter(this);

		lytSelectStorageForm.add(lbl_Heading,0,10,995,70,true,0,0,0,0,0);
		lytSelectStorageForm.add(lbl_Line,0,80,995,90,true,0,0,0,0,0);

		lytSelectStorageForm.add(lblMessage, 5,80,995, 350, true, 0, 0, 0, 0, 0);
		// pnlInstalledSoftware needs rootDAO, set above, and it creates the table that the next
		// statement registers the listener on, so this order must hold.
		lytSelectStorageForm.add(pnlInstalledSoftware(),5, 400,990,970, true, 0, 0, 0, 0, 0);
		lytSelectStorageForm.add(btnRaidGrp,680,320,960,390,true,0,0,0,0,0);
		tblInstalledSoftware.getSelectionModel().addListSelectionListener(
				new TableSelection());

	}



	/** Opens the create RAID group frame for the selected storage system.
	 * 
	 * @param e
	 */
	 void btnnewRaidGrp_actionPerformed(ActionEvent e)
	 {


		  System.out.println("StorageName StorageName :::, "+StorageName);
		  // Maps the internal name to the storage system name used in the frame title and passed
		  // to NavCreateRaidGroupFrame. StorageName itself is kept.
		  String frameName;
		  if(StorageName.equals("CX1"))

		   frameName = "cx4-Bott-92";
		  else
		   frameName = "cx4-Top-90";


		 // The frame receives rootDAO and this panel. For CX1 its title is "cx4-Bott-92" followed
		 // by the NAV1589 text.
		 NavMainApplet.desktop.add(new NavCreateRaidGroupFrame(rootDAO , frameName+NAV.getProperty("Navisphere.NAV1589"),false,frameName,this));


	 }
	 /**
	  * Rebuilds rows from every group node of rootDAO. An empty table gets all of them; otherwise
	  * only the row of the last group is appended, so the new group must be the last child reached
	  * by getdataVector's breadth-first walk.
	  */
	 public void addToRAIDGroupTable(){
			
			Vector disksData = new Vector();
			disksData = getdataVector();
			// rows is the static field, so this replaces the shared row list.
			rows = convertFromTreeToTableDAO(disksData);
			// convertFromVectorTreeToTableDAO returns only the row built for the last element.
			Vector dataRow = convertFromVectorTreeToTableDAO(disksData);
			System.out.println("THE towws is : += " +rows.toString());
			System.out.println("THE dAta Vector in the RAID IS :::::::::::::::: " +dataRow.toString());
			
		
			// headerVector keeps the names, while headerRow is a separate list handed to the
			// model.
			headerVector.removeAllElements();
			headerVector.add(0,NAV.getProperty("Navisphere.NAV1905"));
			headerVector.add(1,NAV.getProperty("Navisphere.NAV1294"));
			headerVector.add(2,NAV.getProperty("Navisphere.NAV2387"));
			headerVector.add(3,NAV.getProperty("Navisphere.NAV0327"));
			headerVector.add(4,NAV.getProperty("Navisphere.NAV2388"));
			headerVector.add(5,NAV.getProperty("Navisphere.NAV2389"));
			Vector headerRow = new Vector();
			headerRow.add(0,NAV.getProperty("Navisphere.NAV1905"));
			headerRow.add(1,NAV.getProperty("Navisphere.NAV1294"));
			headerRow.add(2,NAV.getProperty("Navisphere.NAV2387"));
			headerRow.add(3,NAV.getProperty("Navisphere.NAV0327"));
			headerRow.add(4,NAV.getProperty("Navisphere.NAV2388"));
			headerRow.add(5,NAV.getProperty("Navisphere.NAV2389"));
			
				System.out.println("THE ((NavTableModel)tblstoragesystem.getModel()).getDataVector() values are  :::::::::: " +((DefaultTableModel)tblInstalledSoftware.getModel()).getDataVector().size());
				
				// setDataVector makes JTable rebuild its columns from the model, which drops the
				// renderer and editor set on column 5, so both are set again right after.
				if(((DefaultTableModel) tblInstalledSoftware.getModel()).getDataVector().size() ==0)
				{
					((DefaultTableModel) tblInstalledSoftware.getModel()).setDataVector(rows,headerRow);
					TableColumnModel tblcolumnModel = tblInstalledSoftware.getColumnModel();
					tblcolumnModel.getColumn(5).setCellRenderer(new ButtonRenderer(new JButton()));
					tblcolumnModel.getColumn(5).setCellEditor(new ButtonEditor(new JCheckBox()));
				}
				else
				{
					for(int i=0;i<rows.size();i++)
					{
						if(rows.elementAt(i).equals(((DefaultTableModel) tblInstalledSoftware.getModel()).getDataVector()))
							rows.removeElementAt(i);
						
					}
					((DefaultTableModel) tblInstalledSoftware.getModel()).addRow(dataRow);
					TableColumnModel tblcolumnModel = tblInstalledSoftware.getColumnModel();
					tblcolumnModel.getColumn(5).setCellRenderer(new ButtonRenderer(new JButton()));
					tblcolumnModel.getColumn(5).setCellEditor(new ButtonEditor(new JCheckBox()));
				}
				System.out.println("THE ((NavTableModel)tblstoragesystem.getModel()).getDataVector() values are  :::::::::: " +((DefaultTableModel)tblInstalledSoftware.getModel()).getDataVector().toString());
				tblInstalledSoftware.revalidate();
				tblInstalledSoftware.validate();
	 }
	 
		/**
		 * Builds rows by the same rules as convertFromTreeToTableDAO but returns only the row of
		 * the last node. That is null when the vector is empty and an empty Vector only when it is
		 * null.
		 */
		protected Vector convertFromVectorTreeToTableDAO(Vector breadthFirstEnumeration) {
			Vector retVal = new Vector(10),rowData = null;
			NavTableDAO tableDao;
			String strDriveType = new String();
			String capacity = "", strRAIDType = "", strRaidID = "",strType="";
			if(breadthFirstEnumeration == null) {
				return retVal;
			}
			NavTreeXmlDAO dd = null;
			NavTreeXmlDAO raidGroupDAO = null;
			for( int i = 0; i < breadthFirstEnumeration.size(); i++ ) {
				System.out.println("TREE DAO IS QQQQQQQQQQwww :+"+dd);
				
				dd = (NavTreeXmlDAO)breadthFirstEnumeration.elementAt(i);
				System.out.println("TREE DAO IS QQQQQQQQQQ :+"+dd);
				System.out.println("TREE DAO IS QQQQQQQQQQ :+"+dd.getId());
				System.out.println("TREE DAO IS CVECTOR Q :+"+getDisksData(dd));
				// raidGroupDAO is null on the first pass, where getDisksData gives an empty
				// vector; later it holds the node left by the j == 2 scan.
				System.out.println("THE Raid DAO vector values are "+getDisksData(raidGroupDAO).toString());
				
				// The RAID group ID is the text before the first '[', taken after the first 'p'
				// and trimmed (raidId). For a node text "Grp 7 [..." this is "7". The
				// call throws when '[' is missing.
				strRaidID = raidId(dd.toString());
				
				// The type is the text between the first '[' and the first ']', cut at the first
				// ',' or, if there is none, at the first ';'. With neither character, substring
				// throws. "Grp 7 [R5, x]" gives "R5".
				String strtype = dd.toString().substring(dd.toString().indexOf("[")+1,dd.toString().indexOf("]"));
				System.out.println("Get the Disk type infirst ime "+strtype);
				if(strtype.indexOf(",")!=-1)
				strType = strtype.substring(0,strtype.indexOf(","));
					else
						strType = strtype.substring(0,strtype.indexOf(";"));
				
				
				
				System.out.println("RAID ID IDSSSSSSSSS : + "+strRaidID);
				System.out.println("RAID ID YPEEEEEEEEE IDSSSSSSSSS : + "+strType);
				
				if( dd != null ) {
					tableDao = new NavTableDAO();
					tableDao.setDisplayString(strRaidID.toString());
					tableDao.setImageUrl(dd.getIcon());
					tableDao.setRowColor(Color.white);
					rowData = new Vector(6);
					// rowData gets the ID plus one value per j, seven entries against six header
					// names. j == 6 matches no branch and repeats the j == 5 value still held in
					// capacity.
					rowData.insertElementAt(strRaidID.toString(),0);
					// Columns after the RAID group ID: type, drive kind, capacities and drive type
					for(int j = 1;j<=6; j++ ) {
						
						if(j==2){
							// Walks every "RAID Groups" node; strDriveType ends up with the drive
							// type of the last child, and the cell is "FC" either way.
							Enumeration rootNodes = rootDAO.breadthFirstEnumeration();
							NavTreeXmlDAO node = null;
							while (rootNodes.hasMoreElements()) {
								 node = (NavTreeXmlDAO) rootNodes.nextElement();
								 if (node.getName().equalsIgnoreCase("RAID Groups")) {
									 int rNum = node.getChildCount();
								
							for (int ii = 0; ii < rNum; ii++) {
								
								
								 raidGroupDAO = (NavTreeXmlDAO) node.getChildAt(ii);
								 
								  strDriveType = raidGroupDAO.getDriveType();
								  
								  raidGroupDAO.getType();
								  
								  
								System.out.println("THE RAID DAO TPE valeu sis :: "+strDriveType);
							}}}
							
							if(strDriveType.startsWith("F"))
								capacity = "FC";
							else
								capacity = "FC";
							
						}
						else if(j==3){
							// strRAIDType is never assigned here and stays empty, so the else
							// branch runs. Both branches give the disk total of dd, so 300 gives
							// "300.000GB".
							if(strRAIDType.equalsIgnoreCase("RAID 1")&& i==1){
								
								capacity = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
								
							}
							else{
								capacity = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
							}
						}
						else if( j == 1 ) {
							capacity=strType;
						}
						else if(j == 5){
							// If getDiskSizeData left dd's drive type empty, it is filled from
							// rootDAO's series ID and alias. The cell itself shows rootDAO's drive
							// type.
							if(dd.getDriveType().equalsIgnoreCase("")) {
								if((rootDAO.getSeriesId().indexOf("CX")!=-1)) {
									if( (rootDAO.getAliasName().indexOf("RAID Group 0") == -1) ) {
										dd.setDriveType(NAV.getProperty("Navisphere.NAV0203"));
									} else {
										dd.setDriveType(NAV.getProperty("Navisphere.NAV0217"));
									}
								} else {
									dd.setDriveType(NAV.getProperty("Navisphere.NAV0217"));
								}
							}
							capacity = rootDAO.getDriveType();
							
						}
						else if(j==4){
							// Same total as j == 3, recomputed by a second getDiskSizeData call
							// with its own CommonUtility lookups.
							capacity = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
							System.out.println("GET THE CAPACITY FOR SIZE "+capacity.toString()+capacity);
							
						}
						NavTableDAO propDAO = new NavTableDAO();				
						propDAO.setDisplayString(capacity);
						propDAO.setImageUrl("");
						propDAO.setRowColor(Color.white);
						rowData.insertElementAt(capacity,rowData.size());
						
					}
				}
				retVal.insertElementAt(rowData, retVal.size());
				System.out.println("TEH RetVal uis ssssssssssssse "+retVal.toString());
			}
			return rowData;
		}
		
		
		/**
		 * Creates the group table and its scroll pane and returns the panel holding them. The XML
		 * table is parsed only to obtain a header Vector, whose contents are then replaced.
		 */
		public JPanel pnlInstalledSoftware(){
			JPanel installedSoftwarePane = new JPanel();
			headerVector = new Vector();
			dataVector = new Vector();
			userRawVector = new Vector();
			scrollPane = new JScrollPane();
			
			Vector vecInstalledSW = new Vector();
			

			// Element 0 of the parsed "software" table is its header row; the other parsed rows
			// are not used.
			userRawVector =(new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software" ));
			headerVector =(Vector) userRawVector.elementAt(0);//To retrieve the header elements
			Vector disksData = new Vector();
			disksData = getdataVector();
			rows = convertFromTreeToTableDAO(disksData);
			System.out.println("THE towws is : += " +rows.toString());
			System.out.println("THE dAta Vector in the RAID IS :::::::::::::::: " +disksData.toString());
			
		
			headerVector.removeAllElements();
			headerVector.add(0,NAV.getProperty("Navisphere.NAV1905"));
			headerVector.add(1,NAV.getProperty("Navisphere.NAV1294"));
			headerVector.add(2,NAV.getProperty("Navisphere.NAV2387"));
			headerVector.add(3,NAV.getProperty("Navisphere.NAV0327"));
			headerVector.add(4,NAV.getProperty("Navisphere.NAV2388"));
			headerVector.add(5,NAV.getProperty("Navisphere.NAV2389"));
			// This local model shadows the tblModel field, and the table uses the local one.
			DefaultTableModel tblModel = new DefaultTableModel();
			tblModel.setDataVector(rows, headerVector);			
			// Assigns the static table, replacing any table built by an earlier panel.
			tblInstalledSoftware = new JTable(tblModel);
			
			
			tblInstalledSoftware.setShowHorizontalLines(false);
			tblInstalledSoftware.setShowVerticalLines(false);
			tblInstalledSoftware.setShowGrid(false);
			tblInstalledSoftware.setGridColor(Color.white);
			tblInstalledSoftware.setFont(font);
			tblInstalledSoftware.setBackground(Color.white);
			// getRowVector reads only getSelectedRow, the lowest selected index.
			tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tblInstalledSoftware.setCellSelectionEnabled(false);
			tblInstalledSoftware.setRowSelectionAllowed(true);
			tblInstalledSoftware.setColumnSelectionAllowed(false);

			tblInstalledSoftware.setAutoResizeMode(5);
			// Widths are preferred sizes; each column is found by its header name.
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(28);
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(48);
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(42);
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(3)).setPreferredWidth(70);
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(4)).setPreferredWidth(100);			
			tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(5)).setPreferredWidth(90);
			
			tblInstalledSoftware.revalidate();
			tblInstalledSoftware.repaint();
			
			scrollPane.getViewport().add(tblInstalledSoftware);
			scrollPane.setBackground(Color.white);
			scrollPane.getViewport().setBackground(Color.white);
			
			Layouter layouter = new Layouter(installedSoftwarePane);
			layouter.add(scrollPane,3,3,999,999,true,0,0,0,0,0);
			
			TableColumnModel cm = tblInstalledSoftware.getColumnModel();
			// Column 5 shows a button in every row. Clicking it runs ButtonEditor, which opens the
			// properties of the selected group.
			cm.getColumn(5).setCellRenderer(new ButtonRenderer(new JButton()));
			cm.getColumn(5).setCellEditor(new ButtonEditor(new JCheckBox()));
			// updateUI applies the current look and feel to this panel again.
			updateUI();
			installedSoftwarePane.revalidate();
			installedSoftwarePane.repaint();
			return installedSoftwarePane;
		}
		
		/**
		 * The RAID group ID of a node text: the text before the first '[', taken after the first
		 * 'p' and trimmed. "Grp 7 [..." gives "7". Throws when '[' is missing.
		 */
		static String raidId(String text) {
			String str = text.substring(0,text.indexOf("["));
			// With no 'p' in the prefix, indexOf gives -1 and the whole prefix is kept, trimmed.
			return str.substring(str.indexOf("p")+1).trim();
		}

		/**
		 * Returns every RAID group node whose ID matches column 0 of the selected row. The ID is
		 * the node text before the first '[', taken after the first 'p', trimmed and compared
		 * ignoring case. "Grp 7 [..." gives "7", which matches the cell "7". A row
		 * must be selected, since getSelectedRow gives -1 otherwise and getValueAt throws.
		 */
		public  Vector getRowVector() {

			Vector retVal = new Vector();
			// Falls back to the first storage system's tree when getMessage has not set one.
			if(rootDAO == null)
				rootDAO = CommonUtility.getObjectById("F3");
			Enumeration rootNodes = rootDAO.breadthFirstEnumeration();
			NavTreeXmlDAO node = null;
			
			String ID="";
			ID = tblInstalledSoftware.getValueAt(tblInstalledSoftware.getSelectedRow(),0 ).toString();
			
			while (rootNodes.hasMoreElements()) {
				 node = (NavTreeXmlDAO) rootNodes.nextElement();
				 // Every node named "RAID Groups" in the tree is searched, so groups under several
				 // such nodes can match.
				 if (node.getName().equalsIgnoreCase("RAID Groups")) {
					 int rNum = node.getChildCount();
					 for (int i = 0; i < rNum; i++) {
						 if(ID.trim().equalsIgnoreCase(raidId(node.getChildAt(i).toString())))
							 retVal.add(node.getChildAt(i));
						
						
				 }	 
			}}
			 return retVal;
		}
		public  Vector getdataVector() {

			// Collects the children of every node named "RAID Groups", in any case, in
			// breadth-first order. That order fixes the table's row order, and the result is empty
			// when no such node exists.
			Vector retVal = new Vector();
			if(rootDAO == null)
				rootDAO = CommonUtility.getObjectById("F3");
			Enumeration rootNodes = rootDAO.breadthFirstEnumeration();
			NavTreeXmlDAO node = null;
			
			
			while (rootNodes.hasMoreElements()) {
				 node = (NavTreeXmlDAO) rootNodes.nextElement();
				 
				 if (node.getName().equalsIgnoreCase("RAID Groups")) {
					 int rNum = node.getChildCount();
					 System.out.println("THE Child vale is sSSSSSSSSSSS : " +rNum);
					 for (int i = 0; i < rNum; i++) {
						 
						 retVal.add(node.getChildAt(i));
						 
						 
					 }

			}}
			 return retVal;
		}
		/**
		 * Returns one row per node in input order, or an empty Vector for null or empty input.
		 * pnlInstalledSoftware and addToRAIDGroupTable use this list as the table rows.
		 */
		protected Vector convertFromTreeToTableDAO(Vector breadthFirstEnumeration) {
			Vector retVal = new Vector(10),rowData = null;
			NavTableDAO tableDao;
			String strDriveType = new String();
			String capacity = "", strRAIDType = "", strRaidID = "",strType="";
			if(breadthFirstEnumeration == null) {
				return retVal;
			}
			NavTreeXmlDAO dd = null;
			NavTreeXmlDAO raidGroupDAO = null;
			for( int i = 0; i < breadthFirstEnumeration.size(); i++ ) {
				System.out.println("TREE DAO IS QQQQQQQQQQwww :+"+dd);
				dd = (NavTreeXmlDAO)breadthFirstEnumeration.elementAt(i);
				System.out.println("TREE DAO IS QQQQQQQQQQ :+"+dd);
				System.out.println("TREE DAO IS QQQQQQQQQQ :+"+dd.getId());
				System.out.println("TREE DAO IS CVECTOR Q :+"+getDisksData(dd));
				System.out.println("THE Raid DAO vector values are "+getDisksData(raidGroupDAO).toString());
				
				// Same ID and type rules as in convertFromVectorTreeToTableDAO: the trimmed text
				// after the first 'p' before the first '[', then the bracket text up to ',' or ';'.
				strRaidID = raidId(dd.toString());
				
				String strtype = dd.toString().substring(dd.toString().indexOf("[")+1,dd.toString().indexOf("]"));
				System.out.println("Get the Disk type in second time "+strtype);
				if(strtype.indexOf(",")!=-1)
				strType = strtype.substring(0,strtype.indexOf(","));
					else
						strType = strtype.substring(0,strtype.indexOf(";"));
				
				
				
				System.out.println("RAID ID IDSSSSSSSSS : + "+strRaidID);
				System.out.println("RAID ID YPEEEEEEEEE IDSSSSSSSSS : + "+strType);
				
				if( dd != null ) {
					tableDao = new NavTableDAO();
					tableDao.setDisplayString(strRaidID.toString());
					tableDao.setImageUrl(dd.getIcon());
					tableDao.setRowColor(Color.white);
					rowData = new Vector(6);
					rowData.insertElementAt(strRaidID.toString(),0);
					// Columns after the RAID group ID: type, drive kind, capacities and drive type
					for(int j = 1;j<=6; j++ ) {
						
						// Both branches give "FC". The scan only leaves strDriveType and raidGroupDAO
						// holding the last child of the last "RAID Groups" node.
						if(j==2){
							Enumeration rootNodes = rootDAO.breadthFirstEnumeration();
							NavTreeXmlDAO node = null;
							while (rootNodes.hasMoreElements()) {
								 node = (NavTreeXmlDAO) rootNodes.nextElement();
								 if (node.getName().equalsIgnoreCase("RAID Groups")) {
									 int rNum = node.getChildCount();
								
							for (int ii = 0; ii < rNum; ii++) {
								
								
								 raidGroupDAO = (NavTreeXmlDAO) node.getChildAt(ii);
								 
								  strDriveType = raidGroupDAO.getDriveType();
								  
								  raidGroupDAO.getType();
								  
								  
								System.out.println("THE RAID DAO TPE valeu sis :: "+strDriveType);
							}}}
							
							if(strDriveType.startsWith("F"))
								capacity = "FC";
							else
								capacity = "FC";
							
						}
						else if(j==3){
							if(strRAIDType.equalsIgnoreCase("RAID 1")&& i==1){
								
								capacity = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
								System.out.println("GGGGGGGGGGGGG"+capacity);
							}
							else{
								capacity = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
								System.out.println("GGGGGffffffffGGGGGGGG"+capacity);
							}
						}
						else if( j == 1 ) {
							capacity=strType;
						}
						else if(j == 5){
							// A drive type still empty after getDiskSizeData (columns 3 and 4 took
							// it from the disks when FILE1 has them) is filled in. It gets the
							// NAV0203 text when the series ID contains "CX" and the root alias
							// lacks "RAID Group 0", otherwise NAV0217. The cell itself shows the
							// drive type of rootDAO, not of dd.
							if(dd.getDriveType().equalsIgnoreCase("")) {
								if((rootDAO.getSeriesId().indexOf("CX")!=-1)) {
									if( (rootDAO.getAliasName().indexOf("RAID Group 0") == -1) ) {
										dd.setDriveType(NAV.getProperty("Navisphere.NAV0203"));
									} else {
										dd.setDriveType(NAV.getProperty("Navisphere.NAV0217"));
									}
								} else {
									dd.setDriveType(NAV.getProperty("Navisphere.NAV0217"));
								}
							}
							capacity = rootDAO.getDriveType();
							
						}
						else if(j==4){
							String sz = Integer.toString(getDiskSizeData(dd))+".000"+"GB";
							capacity = sz;
							System.out.println("GGGGGGGGGrrrrrrrrrrrrrGGGG"+capacity);
						}
						NavTableDAO propDAO = new NavTableDAO();				
						propDAO.setDisplayString(capacity);
						propDAO.setImageUrl("");
						propDAO.setRowColor(Color.white);
						rowData.insertElementAt(capacity,rowData.size());
						
					}
				}
				retVal.insertElementAt(rowData, retVal.size());
				System.out.println("TEH RetVal uis ssssssssssssse "+retVal.toString());
			}
			return retVal;
		}

		
		/**
		 * This function returns all the disks  under a specified RAID Objects .
		 */
		protected Vector getDisksData(NavTreeXmlDAO rootDAO){
			// The parameter shadows the field rootDAO. The depth-first walk covers the node and
			// all its descendants and keeps each node whose parent's name equals the NAV1484 text
			// exactly. The start node is walked too, so its parent must not be null.
			Vector retVal = new Vector();
			if(rootDAO!=null){
				System.out.println("THE XMLDAIO VALEU SIS LLLLLLLLLLLL "+rootDAO);
				Enumeration storDAOEum = rootDAO.depthFirstEnumeration();
				NavTreeXmlDAO chilTreeDAO = null;
				while (storDAOEum.hasMoreElements()) {			
					chilTreeDAO = (NavTreeXmlDAO) storDAOEum.nextElement();	
					if (((NavTreeXmlDAO)chilTreeDAO.getParent()).getName().equals(NAV.getProperty("Navisphere.NAV1484"))){
						retVal.add(chilTreeDAO);
					}
				}
			}
			
			return retVal;
		}
		
		
		/**
		 * This function returns the total disk capacity of a specified RAID Object.
		 */
		protected int getDiskSizeData(NavTreeXmlDAO raidDAO){
			
			int retVal = 0;
			Vector disksvec = new Vector();
			disksvec = getDisksData(raidDAO);
			String disks [] = new String[disksvec.size()];
			for (int i = 0; i < disksvec.size(); i++){
				String str = ((NavTreeXmlDAO)disksvec.elementAt(i)).getObjectId();
				// A disk ID is the object ID text after its last '_', so "X_12" gives "12"; with
				// no '_' the whole ID is kept.
				disks[i] = str.substring(str.lastIndexOf("_") + 1, str.length());
			}
			commonUtility = new CommonUtility();
			// Lookups use the series of the field rootDAO, not of the raidDAO parameter. The
			// group's drive type, when empty, is that of its disks.
			Vector disVec = commonUtility.getDisksSizeForRaidGroup(rootDAO.getSeriesId(), disks);
		// Both lookups take the series of the field rootDAO, and the disk IDs keep the order of
		// getDisksData.
		Vector diskType = commonUtility.getDriveTypeForRaidGroup(rootDAO.getSeriesId(), disks);
			if (raidDAO.getDriveType().equals("") && diskType.size() > 0) raidDAO.setDriveType(diskType.elementAt(0).toString());
			System.out.println("THE disVec Calculation is  ::::::::: "+disVec.toString());
			System.out.println("THE diskType Calculation is  ::::::::: "+diskType.toString());
			// diskMode sums the sizes and halves the sum when raidDAO's status is RAID 1.
			retVal = calculateCapacity(disVec,"diskMode",raidDAO);
			// This debug line calls calculateCapacity a second time, which again replaces lunVec
			// and sets freeDiskCapacity.
			System.out.println("THE LUNISE IS  :::::+ "+calculateCapacity(disVec, "diskMode", raidDAO)+"LUN CAPA :: "+totalLunCapacity);
			
			return retVal;
		}
		
		protected int calculateCapacity(Vector capacityVector ,String mode,NavTreeXmlDAO dao) {
			// Sums sizes given as strings whose unit follows the last '.', in whole units, with MB
			// values divided by 1024. diskMode returns the sum; lunMode adds each size to
			// totalLunCapacity and lunVec and returns 0. For {"2048.MB", "300.GB"}, 2048/1024 = 2
			// plus 300 gives 302, or 151 when the status is RAID 1.
			int retVal = 0;
			String decPart = "";
			String fracPart = "";
			int size = 0;
			String strSize = ""; 
			String stCapVal = "";
			lunVec = new Vector();
			for(int i = 0; i < capacityVector.size(); i++ ) {
				stCapVal = (String)capacityVector.elementAt(i);
				String stTempCap = stCapVal;
				if( stCapVal == null || stCapVal.equalsIgnoreCase("") ) {
					continue;  
				}
				// An entry without '.' keeps decPart and fracPart from the previous entry.
				int breakIndex = stCapVal.lastIndexOf(".");
				if( breakIndex != -1 ) {
					decPart = stCapVal.substring(0,breakIndex);
					fracPart = stTempCap.substring(breakIndex+1,stTempCap.length()).trim();
				}
				if(fracPart.equalsIgnoreCase("MB")){
					// Integer division truncates, so 1500 MB gives 1.
					size = (Integer.parseInt(decPart)/1024);
					if(mode.equalsIgnoreCase("lunMode")){
						totalLunCapacity = totalLunCapacity+size;
						lunVec.addElement(String.valueOf(size));
					}
					else if(mode.equalsIgnoreCase("diskMode")){
						retVal += size;
					}
				}
				else{
					// When decPart is blank, size keeps its value from the previous entry.
					if( decPart != null ) {
						if(decPart != null && decPart.trim() != "" && decPart.trim().length() > 0 )
							size = Integer.parseInt(decPart);
					}
					if(mode.equalsIgnoreCase("lunMode")){
						totalLunCapacity = totalLunCapacity+size;
						lunVec.addElement(String.valueOf(size));
					}
					else if(mode.equalsIgnoreCase("diskMode")){
						retVal += size;
					}
				}
			}
			// Halving reads the node's status, not its type. This block runs only for a positive
			// total, and lunMode never adds to retVal.
			if(retVal>0){
				strSize = dao.getStatus();
				if( !(strSize.equalsIgnoreCase("")) ) {
					if(strSize.equalsIgnoreCase("RAID 1"))
						retVal = retVal/2;
						
				}
				// totalLunCapacity accumulates across calls, so this subtracts every LUN size
				// added so far.
				freeDiskCapacity = retVal-totalLunCapacity;
			}
			return retVal;
		}
		
		
		public void getFailureMessage(){
			// Builds an error view with an error icon, a message naming m_navTreeXmlDAO's alias,
			// and a read-only text area, all placed by a new Layouter on this panel.
			Font lblfont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 10);
			lblImage = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/popup/nv_error.gif")));

			String RAIDMessage = "";
			RAIDMessage = "<html>"+NAV.getProperty("Navisphere.NAV0580")+m_navTreeXmlDAO.getAliasName()+"."+"</html>";
		
			
			String errorContent = NAV.getProperty("Navisphere.NAV0726");
			lblError = new JLabel(errorContent);
			lblError.setFont(font);

			JTextArea errorContents = new JTextArea(12,50);
			errorContents.setEditable(false);
			errorContents.setFont(lblfont);
			errorContents.setBorder(BorderFactory.createLoweredBevelBorder());
			errorContents.append(NAV.getProperty("Navisphere.NAV0563"));

			lblMessage = new JLabel(RAIDMessage);
			lblMessage.setFont(font);

	
			Layouter lytNewRAIDGrp = new Layouter(this);
			
			lytNewRAIDGrp.add(lblImage, 10,40,200,130, true, 0, 0, 0, 0, 0);
			lytNewRAIDGrp.add(lblMessage, 210,40,990,130, true, 0, 0, 0, 0, 0);
			lytNewRAIDGrp.add(lblError, 60,140,990,230, true, 0, 0, 0, 0, 0);
			lytNewRAIDGrp.add(errorContents, 60,250,990,990, true, 0, 0, 0, 0, 0);

		}
		
		
		
		
		/**
		 * Registered on the static table's selection model in getMessage. It sets the static Next
		 * button of NavRaidGroupWizardPanel.
		 */
		class TableSelection implements ListSelectionListener {
			public void valueChanged(ListSelectionEvent rse){
				
					// Enables the wizard's Next button only while a row is selected
					ListSelectionModel lsm = (ListSelectionModel) rse.getSource();
					
					if (lsm.isSelectionEmpty()) {
						
						lsm.getLeadSelectionIndex();
						NavRaidGroupWizardPanel.btnNext.setEnabled(false);
					} else {
						
						NavRaidGroupWizardPanel.btnNext.setEnabled(true);
						
					}
				
			}
			
		}
		
		
		
		
		
		/**
		 * One button is reused for every cell of column 5 and always shows the NAV2389 text,
		 * whatever the cell value.
		 */
		class ButtonRenderer implements TableCellRenderer {
			  JTable table;
			  JButton button1 = new JButton();
			  JButton editButton;
			  String text ;
				 
				  
			  public ButtonRenderer(JButton button) {
			   button1.setOpaque(false);
			   button1.setBackground(Color.WHITE);
			  }

			  public Component getTableCellRendererComponent(
			    JTable table, Object value, 
			    boolean isSelected, boolean hasFocus, 
			    int row, int column) 
			  {
				  button1.setText(NAV.getProperty("Navisphere.NAV2389"));
			  
			   if (hasFocus) {
			    button1.setForeground(
			      table.getForeground());
			    button1.setBackground(
			      UIManager.getColor("Button.background"));
			   } else if (isSelected) {
			    button1.setForeground(
			      table.getForeground());
			    button1.setBackground(
			      UIManager.getColor("Button.background"));
			    button1.setText(NAV.getProperty("Navisphere.NAV2389")); 

			   } else {
			    button1.setForeground(
			      table.getForeground());
			    button1.setBackground(
			      UIManager.getColor("Button.background"));
			   }
			   
			   
			   return button1;
			  }
			 }
		
	
		/**
		 * Shows a button in place of the check box given to DefaultCellEditor. A click calls
		 * fireEditingStopped while isPushed is still true; JTable then reads getCellEditorValue,
		 * which opens the properties frame and returns the cell's old text.
		 */
		class ButtonEditor extends DefaultCellEditor {
			 protected JButton button;
			 private String label;
			 private boolean isPushed;
			 NavTreeXmlDAO dd = null;
			 Vector rowVec = new Vector();
			 public ButtonEditor(JCheckBox checkBox) {

			  super(checkBox);
			  button = new JButton();
			  button.setOpaque(false);
			  button.setText(NAV.getProperty("Navisphere.NAV2389"));
			  button.addActionListener(new ActionListener() {
			   public void actionPerformed(ActionEvent e) {
			    fireEditingStopped();
			   }
			  });
			 }

			 public Component getTableCellEditorComponent(
			    JTable table, Object value, 
			    boolean isSelected, int row, int column) {
			  if (isSelected) {
			    button.setText(NAV.getProperty("Navisphere.NAV2389"));
			    button.setForeground(
			    table.getSelectionForeground());
			    button.setBackground(
			    table.getSelectionBackground());
			   } else {
			    button.setForeground(table.getForeground());
			    button.setBackground(table.getBackground());
			   }
			   label = (value ==null) ? "" : value.toString();
			   button.setText(NAV.getProperty("Navisphere.NAV2389"));
			   // Set on every edit start and cleared once the value is read.
			   isPushed = true;
			   return button;
			  }

			  public Object getCellEditorValue() {
			   if (isPushed) {
				   // getRowVector reads the selected row and the first matching group node is
				   // used; elementAt(0) throws when no group matches.
				   rowVec = getRowVector();
				   System.out.println("rowVec values is " +rowVec.toString());
				    dd = (NavTreeXmlDAO)rowVec.elementAt(0);
				  navRaidFrame = new NavRaidGroupPropertiesFrame(dd);	
				  
				  NavMainApplet.desktop.add(navRaidFrame);
				  navRaidFrame.setVisible(true);
				  
			   }
			   isPushed = false;
			   // Returning the cell's old text means JTable writes back the value the cell already
			   // had.
			   return new String( label );
			  }
			  
			  public boolean stopCellEditing() {
			   // isPushed is cleared before the parent fires editingStopped, so an edit ended this
			   // way, and not by the button, opens no frame.
			   isPushed = false;
			   return super.stopCellEditing();
			  }
			
			  protected void fireEditingStopped() {
			   super.fireEditingStopped();
			  }
			 }

		
		
}
