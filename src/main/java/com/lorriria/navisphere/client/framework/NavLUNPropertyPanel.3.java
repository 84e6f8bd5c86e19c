package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavLUNPropertyPanel extends JPanel {
	//Navi properties
	static NAVLanguage NAV = new NAVLanguage();
	JLabel lblRawCapVal = new JLabel();
	JLabel lblUserCapVal = new JLabel();

	NavTreeXmlDAO selectedDAO ;
	NavTreeXmlDAO rootDAO ;
	String raidID = "";
	String raidType = "";
	String driveType = "";
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
    private Document doc;
    URL url = this.getClass().getResource("NavLUNPropertyPanel.class");
   public String capacity_val;
    public String status_val = "";
	protected String diskDrive = "";
    Font f;
    
    public Thread MigrationThread = null; 
    public JLabel lblPercentVal = new JLabel();
	public JLabel lblRemainVal = new JLabel();
	
	// Variable to make the time as 5 minutes initialy 300 seconds 
	public static int sec=300;
	/**
	 * sec and percent are static, so every panel shares one migration countdown; 300 seconds at 15
	 * per pass gives 20 passes, matching 100 percent at 5 per pass.
	 */
	public static int  percent=0;
    String lastMigrationRate= "";
    // Varible used to mark the percentage for the every Migration done : 
    
     int percentInc = 5;

    protected String diskId = "";
   
	  /**
	   * Installs one renderer per entry in columnNames, so columnNames must not list more columns
	   * than the table holds. The first column is set to 160 pixels wide.
	   */
	  public void setTableStyle(NavJTable table, Vector rowData, Vector columnNames){
		  table.getTableHeader().setReorderingAllowed(false);
		  table.setBackground(Color.white);
		  table.setShowGrid(false);
		  for(int i=0;i<columnNames.size();i++){
			  table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		  }
		  table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
		  table.revalidate();
		  table.repaint();
	  }

	  public Thread getThread(){
		 if(MigrationThread == null)
		{
			
		 
			// Built once per panel and handed back on every later call.
			MigrationThread = new Thread(new Runnable(){
				public void run() {
					String tempTime ="";
					int val =0;
						// Each pass shows the current values, waits 3 to 5 seconds, stores the
						// status, then advances. After the pass that reaches 100 percent, one more
						// pass runs the closing branch.
						while(percent<=100)
						{
							
							// Whole minutes are shown from 120 seconds up, for example 135 shows
							// 2. From 61 to 119 the display is fixed at 2 minutes. At 60 and below
							// it shows seconds.
							if(sec/60>1){
								tempTime = NAV.getProperty("Navisphere.NAV2160");
								val= sec/60;
							}
							else if (sec<=60){
								tempTime = NAV.getProperty("Navisphere.NAV0443");
								val=sec;
							}						
							else{
								tempTime = NAV.getProperty("Navisphere.NAV2160");
								val=2;
							}
							
							// An interrupt only cuts the current sleep short and skips the rest of
							// this block; the countdown still advances.
							try{
								
								lblPercentVal.setText(percent+NAV.getProperty("Navisphere.NAV2159") +"");
								lblPercentVal.setFont(f);
								lblRemainVal.setText(val+" "+tempTime);
								lblRemainVal.setFont(f);
								
								// The rate is trimmed and upper-cased, then compared ignoring
								// case. For the first rate the status is stored before the wait;
								// for all others it is stored after.
								lastMigrationRate =lastMigrationRate.trim().toUpperCase();
								if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
									storeMigrationStatus("store");
									MigrationThread.sleep(5000);
								}
								else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
									MigrationThread.sleep(4000);
									storeMigrationStatus("store");
								}
								else{
									MigrationThread.sleep(3000);
									storeMigrationStatus("store");
								}
								// Repaint only the area holding the value
								lblPercentVal.repaint(0,0,30,40);
								lblRemainVal.repaint(0,0,30,43);
								
								
								
							}catch(InterruptedException ie){}
	
							// The closing branch runs once sec reaches 0 or percent reaches 100.
							// It pins both values to their end points and stores the "empty"
							// status before leaving the loop.
							if(sec>0 && percent<100)
							{
							// Increment the percent and decrease the remaining seconds on every pass
							 percent+=percentInc;
							 sec-=15;
						}
							else
							{
								percent=100;
								sec=0;
								System.out.println("inside thread ");
								System.out.println("cAME INSIDE THE eMPTY sESSION"); 
								storeMigrationStatus("empty");
								break;
								
							}
						}
						// Resets the shared counters so the next migration starts again at 300
						// seconds and 0 percent.
						sec = 300;
						percent = 0;
						disablebtnCancelMigrate();
						JInternalFrame f = null;
						JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
						int count = 0;
						boolean br = false;
						// Closes every open NavConfirmDialog frame before the migration process
						// runs and the view closes.
						for (int i = 0; i < internalFrames.length; i++) {
							if (internalFrames[i].getClass().getName().equals(
									"com.lorriria.navisphere.client.framework.NavConfirmDialog")) {
								br = true;
								internalFrames[i].dispose();
							}
						}
						migrationProcess();							
						closeLunPropertyView();
					
			
				}
			},"LUNMigration"); 
			}
	    return MigrationThread;
		}
	  
	  
	  /**
	   * Ids longer than 5 characters keep only the text after the last "_", for example "A_B_7"
	   * becomes "7"; an id with no "_" is kept whole. Shorter ids are kept as they are, and a null
	   * id leaves diskId null.
	   */
	  public void parseDiskID(NavTreeXmlDAO ntds) {
			
			diskId = ntds.getObjectId();
			if (diskId != null) {
				if (diskId.length() > 5) {
					int lastindex = diskId.lastIndexOf("_");
					int length = diskId.length();
					diskId = diskId.substring(lastindex + 1, length);

				} else {
					System.out.println(" diskId=physical=>" + diskId);
				}
			}
		}
	
	
	  
	  public String getLunCapacity(){
		  
		  // Reads the capacity of the selected LUN and returns it in GB
		  String lunId =selectedDAO.getObjectId();
		  
			int un	=	lunId.indexOf("_");
			
			int lst	=	lunId.length();
			// Keeps the text after the first "_" and cuts it at "_P", for example "A_12_P1"
			// becomes "12".
			String valLunId	=	lunId.substring(un+1,lst);
			NavTreeXmlDAO Ssid =CommonUtility.getObjectById(selectedDAO.getStorageId());
			if(valLunId.indexOf("_P") !=-1)
			{
				valLunId = valLunId.substring(0,valLunId.indexOf("_P"));	
			}
			NavGetLunSize pVal = new NavGetLunSize(Ssid, valLunId, lunId);
			
			return  getGBValue(pVal.getCapacity());
	  }
	  
	
	  /**
	   * Returns "" for null. Values containing "G" come back unchanged. Values containing "M" are
	   * divided by 1024, for example "2048MB" becomes "2.0" plus the NAV0329 suffix.
	   */
	  public String getGBValue(String pVal){
		  
		  // MB values are converted to GB, other values are returned as they are
		   
		  String temp = pVal;
		  
		  if(pVal ==null)
			  return "";
		  
		  if(pVal.indexOf("G")!=-1)
			  return temp;
		  
		  else if(pVal.indexOf("M")!=-1){
			  
			 double gbVAl = Double.valueOf(pVal.substring(0, pVal.indexOf("M")))/1024 ;
			 return  String.valueOf(gbVAl) + NAV.getProperty("Navisphere.NAV0329");
			  
		  }
		  else
		  return pVal;
	  }
	   
	/**
	 * Converts the raw capacity label to bytes. GB values are multiplied by 1024 three times; MB
	 * values twice.
	 */
	public String getrawByteConversion(){
		  
//       Lun Raw Cap value is converted into  int Bytes values i.e split the number and the 'GB/MB' 
		   
		String rawVal = lblRawCapVal.getText();
		  
		if(rawVal.indexOf("G")!=-1){
			  double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("G"))) * 1024 ;
			  d*=1024 ;
			  d*=1024 ;
			  // The int cast saturates. 1.5 GB gives 1610612736, but anything from 2 GB up returns
			  // 2147483647.
			  return String.valueOf((int)Math.abs(d));  
		}
		else if(rawVal.indexOf("M")!=-1){
			  
			 double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("M"))) ;
			 d*=1024;
			 d*=1024;
			 // The MB result stays a double, so 512MB returns "5.36870912E8".
			 return String.valueOf(d) ;
		 
		}
		else
		return rawVal;
	}
	  
	/**
	 * Same conversion as the raw capacity, applied to the user capacity label.
	 */
	public String getuserByteConversion(){
		  
		 String rawVal = lblUserCapVal.getText();
		  
		 if(rawVal.indexOf("G")!=-1){
			  double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("G"))) * 1024 ;
			  d*=1024 ;
			  d*=1024 ;
			  return String.valueOf((int)Math.abs(d));  
		 }
		 else if(rawVal.indexOf("M")!=-1){
			  
			 double d = Double.valueOf(rawVal.substring(0, rawVal.indexOf("M"))) ;
			 d*=1024;
			 d*=1024;
			 return String.valueOf(d) ;
		  
		 }
		 else
		  return rawVal;
	  }
	  
	
	
	  /**
	   * Builds a fresh parser on every call and reads FILE1. Any exception is printed, and the
	   * statuses collected so far are returned.
	   */
	  public Vector getDisksStatus(String ssId, String[] DiskIds) {
		  
		  	Vector s = new Vector();
			try {
				dbf = DocumentBuilderFactory.newInstance();
			    dbf.setIgnoringComments(true);
			    dbf.setCoalescing(true);
			    dbf.setIgnoringElementContentWhitespace(true);
			    dbf.setValidating(false);
			    db = dbf.newDocumentBuilder();
			    parseXml(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1"))));
		        NodeList cabinetProper = doc.getElementsByTagName("cabinents");
		        Node Cabinet;
		        for(int m=0;m<cabinetProper.getLength();m++)
				{	       
					Cabinet	=	(Node)cabinetProper.item(m);
					if(Cabinet.hasChildNodes())
					{	
						NodeList enclProps = Cabinet.getChildNodes();
						for(int j=0;j<enclProps.getLength();j++)
						{
							Node enclPro = (Node)Cabinet.getChildNodes().item(j);	
							if(enclPro.hasChildNodes())
							{	
								NodeList dePro   =	 enclPro.getChildNodes();	 
								for (int k = 0; k < dePro.getLength(); k++) {
									Node deNode = dePro.item(k);
									NamedNodeMap map = deNode.getAttributes();
									// Only element children whose seriesId matches ssId, ignoring
									// case, are searched for disks.
									if( deNode.getNodeType()==Node.ELEMENT_NODE && map.getNamedItem("seriesId")!=null && map.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(ssId)){
									getDiskState(ssId,deNode,DiskIds,s);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Error in getDiskSizeForRiadGroup" + e);
			}
			
			return s;
		}
	  /**
	   * Always returns "ok"; the real output is the statuses added to s. A disk element without a
	   * name attribute throws and ends the scan, but statuses already added are kept.
	   */
	  private static String getDiskState(String ssid,Node deNode,String []diskId,Vector s) {
			
			String ret = "ok";

			try {
				if (deNode == null) {
					return ret;
				}
				if (!deNode.hasChildNodes()) {
					return ret;
				}
				NodeList propChild = deNode.getChildNodes();

				int length = propChild.getLength();

				for (int present = 0; present < length; present++) {
					Node itemsProper = propChild.item(present);
					NamedNodeMap diskMaps = itemsProper.getAttributes();
					if (itemsProper.getNodeType() == Node.ELEMENT_NODE){
						if(diskMaps.getNamedItem("id")!=null){
							if (diskMaps.getNamedItem("id").getNodeValue().equals("diskid")) {
								for(int i=0;i<diskId.length;i++){
									if(diskId[i].equalsIgnoreCase(diskMaps.getNamedItem("value").getNodeValue())){
										NodeList fullTest = itemsProper.getChildNodes();
										// Collect the status of the matching disk
										for (int j = 0; j < fullTest.getLength(); j++) {
											Node deSizeNode = fullTest.item(j);
											if ((deSizeNode.getNodeType() == Node.ELEMENT_NODE)) {
												NamedNodeMap sizeMap = deSizeNode.getAttributes();
												// Every child named "status" under a matching disk
												// is added, so one disk can add more than one entry.
												if(sizeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("status")){
													s.addElement(sizeMap.getNamedItem("value").getNodeValue());
												}
												
												
												
											}
										}
									}
								}
							}
						} 
					}
				}
			} catch (Exception e) {
				ret.toString();
			}
			return ret;

		}
	
	/**
	 * One row per child whose alias contains "Bus". Each row starts with the name cell, then adds
	 * values in the order of the names from NavParseDiscProp.
	 */
	public Vector getDiskDataVector(){
		
		
		Vector DiskInfo = new Vector();
				NavParseDiscProp ncn = new NavParseDiscProp();
			Vector nameVect = ncn.getGVectorNme();
			Vector valueVect = ncn.getGVectorVal();
		// To get the childs of the selected node.
		Enumeration rDAO = selectedDAO.children();
		while(rDAO.hasMoreElements())
		{	
			NavTreeXmlDAO colChild = (NavTreeXmlDAO)rDAO.nextElement();
			NavTableDAO navTableDAO = new NavTableDAO();
			
			// Checking if it contains any disks
			if(colChild.getAliasName().indexOf("Bus") != -1)
			{
				// Add the disk name
				Vector sysDetails = new Vector();
				navTableDAO.setDisplayString(colChild.getAliasName());
				navTableDAO.setImageUrl(colChild.getRawIcon());
				sysDetails.add(navTableDAO);
			parseDiskID(colChild);
			String[] DiskIDs = {diskId};
				// Receive the disk size, status and drive type
				CommonUtility cu = new CommonUtility();

				Vector  diskName = cu.getDisksSizeForRaidGroup(rootDAO.getSeriesId(),DiskIDs);
				Vector  stsName = getDisksStatus(rootDAO.getSeriesId(),DiskIDs);
				Vector  diskType = cu.getDriveTypeForRaidGroup(rootDAO.getSeriesId(),DiskIDs);
				// These are fields, so an empty lookup leaves the previous disk's value in place
				// for this row.
				if(diskName.size() > 0)
				capacity_val = diskName.elementAt(0).toString();
				if(stsName.size() > 0)
				status_val = stsName.elementAt(0).toString();
				if(diskType.size() > 0)
				diskDrive= diskType.elementAt(0).toString();
				
				for(int i=0;i < nameVect.size();i++)
				{
					Object disName = null;
					Object disNameVal = null;
					String v = (String)nameVect.elementAt(i);
					String vul = (String )valueVect.elementAt(i);
					if(v.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1090")))
					{
						String imgsts ="";
						// Any status other than NAV1457 is shown as NAV0149.
						if(!status_val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")))
							imgsts = NAV.getProperty("Navisphere.NAV0149");
						else
							imgsts = status_val;
							
						sysDetails.add(imgsts);
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1307"))){
						sysDetails.add(capacity_val);
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1304"))){
						sysDetails.add(NAV.getProperty("Navisphere.NAV0384"));
					}
					if(v.equals(NAV.getProperty("Navisphere.NAV1305"))){
						sysDetails.add(diskDrive);
					}

				}
				
				DiskInfo.add(sysDetails);
			}
		}
		
		
		return DiskInfo; 
		
	}
	  
	  
	  /**
	   * Finds the RAID entry holding the selected LUN and records its id, type and drive type.
	   */
	  public void getDiskRaidValues(){
		   			 
				NavTreeXmlDAO spA =  CommonUtility.getObjectById(rootDAO.getObjectId());
				Enumeration Raidchild = spA.children();
		         NavTreeXmlDAO raidParent;	         
		         while(Raidchild.hasMoreElements()){
		        	  raidParent = (NavTreeXmlDAO)Raidchild.nextElement();	        	
		        	  if(raidParent.getObjectId().indexOf("RAID")!=-1){
		        		  
		        		  Enumeration RaidItems = raidParent.children();
		        		  NavTreeXmlDAO raidItemsNode;
		        		  String nodeName;
		        		  String dID;
		        		  while(RaidItems.hasMoreElements()){
		        			  raidItemsNode=(NavTreeXmlDAO)RaidItems.nextElement();
		        			  nodeName = raidItemsNode.getName();
		        			
		        			  Enumeration diskNodes = raidItemsNode.children();
		        			  NavTreeXmlDAO diskNode;
		        			  
		        			  while(diskNodes.hasMoreElements()){
		        				  
		        				  diskNode = (NavTreeXmlDAO)diskNodes.nextElement();
		        				  dID =  diskNode.getObjectId();
		        				  int len = dID.length();
		        				  dID = dID.substring(dID.lastIndexOf("_")+1, len);
		        				  NavTreeXmlDAO rgParent = (NavTreeXmlDAO)diskNode.getParent();			        				  
		        				  String diskNodeId = diskNode.getObjectId();
		        				  String rType      = rgParent.getType();
		        				  if(diskNodeId.equalsIgnoreCase(selectedDAO.getObjectId())){
		        					  
		        					  // LUNs under "Private LUNs" take their RAID id, type and
		        					  // drive type from the grandparent instead.
		        					  if(rgParent.getAliasName().equalsIgnoreCase("Private LUNs")){		        						 
		        						  rgParent = (NavTreeXmlDAO)rgParent.getParent();
		        						  rType = rgParent.getType();		        						 
		        					  }		        					  
				        				raidID  = rgParent.getObjectId();
				        				raidType = rType;
				        				driveType = rgParent.getDriveType();
				        				if(driveType == "")
				        					driveType = NAV.getProperty("Navisphere.NAV0203");
		        				  }
		        			  }
		        		  }
		        	  }
		         }
	  }
	  

	
/**
 * Returns the id of the RAID child whose subtree holds the selected LUN, or "" if none does. The
 * depth-first walk includes the child itself.
 */
public String getDefaultLunOwner(){
	
	String raidIdArray ="";
	NavTreeXmlDAO slctdDao=selectedDAO;
	System.out.println("Get teh selected DAO"+slctdDao);
	 NavTreeXmlDAO ssDao = CommonUtility.getObjectById(slctdDao.getStorageId());
	 NavTreeXmlDAO ssIdObj;
	 Enumeration sicChild = ssDao.children();
		while(sicChild.hasMoreElements()){
			ssIdObj = null;
			ssIdObj =(NavTreeXmlDAO) sicChild.nextElement();
		
			if(ssIdObj.getObjectId()!=null && ssIdObj.getObjectId().equalsIgnoreCase("RAID")){
			Enumeration spA = ssIdObj.children();
			NavTreeXmlDAO spNodePar;
			
				while(spA.hasMoreElements()){
					spNodePar= (NavTreeXmlDAO)spA.nextElement();
				
					Enumeration allspNodes = spNodePar.depthFirstEnumeration();
					NavTreeXmlDAO spNode;
					while(allspNodes.hasMoreElements()){
						spNode = null;
		                spNode = (NavTreeXmlDAO) (allspNodes.nextElement()); 
		                if(spNode.getObjectId()!=null && spNode.getObjectId().equalsIgnoreCase(slctdDao.getObjectId())){
		                	// No break, so when several subtrees match, the last one wins.
		                	raidIdArray = spNodePar.getObjectId();
		                }
					}
				 }
		 }
	}
	System.out.println("the selected Lum Valu is"+raidIdArray );
	 return raidIdArray;
}
/**
 * Only the SPA01 and SPB01 folders under LunFolders are searched. Ids are trimmed before
 * comparing, the last match wins, and "" means no owner was found.
 */
public String getLunOwner(){
	
	String owner ="";
	NavTreeXmlDAO slctdDao=selectedDAO;
	System.out.println("Get teh selected DAO"+slctdDao);
	 NavTreeXmlDAO ssDao = CommonUtility.getObjectById(slctdDao.getStorageId());
	 NavTreeXmlDAO ssIdObj;
	 Enumeration sicChild = ssDao.children();
		while(sicChild.hasMoreElements()){
			ssIdObj = null;
			ssIdObj =(NavTreeXmlDAO) sicChild.nextElement();
		
			if(ssIdObj.getObjectId()!=null && ssIdObj.getObjectId().equalsIgnoreCase("LunFolders")){
			Enumeration spA = ssIdObj.children();
			NavTreeXmlDAO spNodePar;
				while(spA.hasMoreElements()){
					spNodePar= (NavTreeXmlDAO)spA.nextElement();
		         if(spNodePar.getObjectId()!=null && (spNodePar.getObjectId().equalsIgnoreCase("SPA01") || spNodePar.getObjectId().equalsIgnoreCase("SPB01"))){
					Enumeration allspNodes = spNodePar.depthFirstEnumeration();
					NavTreeXmlDAO spNode;
					while(allspNodes.hasMoreElements()){
						spNode = null;
		                spNode = (NavTreeXmlDAO) (allspNodes.nextElement()); 
		                if(spNode.getObjectId()!=null && spNode.getObjectId().trim().equalsIgnoreCase(slctdDao.getObjectId().trim())){
		                	owner = spNodePar.getObjectId();
		                }
					}
		         }
				 }
		 }
	}
	 return owner;
}


}
