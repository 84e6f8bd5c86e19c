package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;

/**
 * Moves LUN nodes between storage trees during a migration and keeps the tree nodes and the XML
 * data in step.
 */
public class NavLUNPropertyPanel extends JPanel{
	
	/**
	 * Shared by all instances; supplies the localized folder names matched below.
	 */
	static NAVLanguage NAV= new NAVLanguage();
	NavTreeXmlDAO selectedDAO;
	NavTreeXmlDAO rootDAO;
    /**
     * Base location for resolving the tree icon paths.
     */
    URL url = this.getClass().getResource("NavLUNPropertyPanel.class");
    NavTreeXmlDAO tempDAO=null;
    NavTreeXmlDAO destSPDAOParent=null;
	NavTreeXmlDAO destSPDAO=null;
	String destdisktype="";
	/**
	 * Parents of removed LUN nodes, newest first.
	 */
	Vector DesLUNValues=new Vector();

	String destDiskType="";
	String storageName="";
	
	NavTreeXmlDAO migSelectedDAO = null;
	NavTreeXmlDAO migSelectedDAOSP =null;
	NavTreeXmlDAO migdestDAO =null;
	NavTreeXmlDAO migdestDAOSP =null;
	NavTreeXmlDAO migdestDAOSPParent =null;
	
	 public void removeDestLunFromTree1(String lunNumber,String side){
	     	
	    	
	    	try{
	        	
	        	JInternalFrame []allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        	NavTreeXmlDAO temp=CommonUtility.getObjectById(rootDAO.getObjectId());
	        	
	      		String raidid=NavMigrationPanel.lblSourceLUNRaidGroupVal.getText();
	      		System.out.println("The Seledted Raid Id Value is==============" + raidid);
	      		
	        	for(Enumeration ens=temp.children();ens.hasMoreElements();){
	    	    	NavTreeXmlDAO n1 = (NavTreeXmlDAO)ens.nextElement();
	    	    	if(n1.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051"))) {
		            		for(Enumeration e2=n1.children();e2.hasMoreElements();){
		            			NavTreeXmlDAO n2 = (NavTreeXmlDAO)e2.nextElement();
	    	    				if(n2.getName().indexOf(raidid)!=-1){
	    	    					for(Enumeration e3=n2.children();e3.hasMoreElements();){
	    	    						NavTreeXmlDAO n3 = (NavTreeXmlDAO)e3.nextElement();
	    	    			    	// This is a substring match, so lunNumber "1" also matches
	    	    			    	// names holding "10" or "21".
	    	    			    	if(n3.getName().indexOf(lunNumber)!=-1)
	    	    			    	{
	    	    			    		if(side.equals("source")){
	    	    			    			tempDAO=n3;
	    	    			    		}
	    	    			    		// Inserting at index 0 keeps DesLUNValues newest-first;
	    	    			    		// earlier entries shift up by one.
	    	    			    		DesLUNValues.add(0, (NavTreeXmlDAO)n3.getParent());
	    	    			    		destdisktype=n3.getType();
	    	    			    		String storageid=n3.getStorageId();
	    	    			    		NavTreeXmlDAO storageNode=CommonUtility.getObjectById(storageid);
	    	    			    		String clar_id=storageNode.getSeriesId();
	    	    			    		String parentid="";
	    	    			    		
											// parentid comes from the parent or grandparent whose
											// label starts with the NAV2051 text; if neither does,
											// it stays empty.
											if(n3.getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051"))){
												
												parentid=((NavTreeXmlDAO)n3.getParent()).getObjectId();
												
										}else if(n3.getParent().getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV2051")))
										{
											parentid=((NavTreeXmlDAO)n3.getParent().getParent()).getObjectId();
											
										}
	    	    			    		
	    	    			    		((DefaultTreeModel)((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel()).removeNodeFromParent(n3);
	    	    			    		CommonUtility cu=new CommonUtility();
	    	    			    		cu.url = this.getClass().getResource("NavLUNPropertyPanel.class");
	    	    			    		// tempDAO is assigned only by a "source" call; other calls
	    	    			    		// use whatever an earlier call left there.
	    	    			    		cu.unbindDestLUN(tempDAO,parentid);
	    	    			    		String objectid=new String(tempDAO.getObjectId().trim());
	    	    				    	// Keeps the text after the first underscore, so "LUN_12"
	    	    				    	// gives "12".
	    	    				    	String lunnumber=objectid.substring(objectid.indexOf("_")+1,objectid.length());
	    	    				    	String []lunno={lunnumber};
	    	    				    	if(side.equals("source")){
	    	    				    		CommonUtility.updateLunGroupIdXML(lunno,"Unbound","",clar_id);
	    	    				    	}
	    	    			    	}	    	    				    
	    	    				}
	    	    			}
	    	    			
		        		}
		    	}
	        	}
	    	       	
	    	
			
		   	for(Enumeration e=temp.children();e.hasMoreElements();){
		    	NavTreeXmlDAO n1 = (NavTreeXmlDAO)e.nextElement();
		    	if(n1.getName().startsWith("LUN Folders")) {
		    		for(Enumeration e2=n1.depthFirstEnumeration();e2.hasMoreElements();){
		    			NavTreeXmlDAO n = (NavTreeXmlDAO)e2.nextElement();
		    	    	if(n.getName().indexOf(lunNumber)!=-1)
		    	    	{
		    	    		// On the source side only the last matching node and its parent are
		    	    		// kept.
		    	    		if(side.equals("source")){
		    	    			destSPDAOParent=(NavTreeXmlDAO)n.getParent();
		    	    			destSPDAO=n;
		    	    		}
		    	    		((DefaultTreeModel)( ((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel())).removeNodeFromParent(n);
		    	    		
		    	    	}
		    		}
		    	}
			}
	    	
	    	}
	    	catch(Exception ee)
	    	{
	    		System.out.println("Error in removeDestLunFromTree" + ee);
	    	}
	    	
	    }
	    
	    public void addSPLuntoDest(){
	    	Vector desLuns=new Vector();
	       	NavTreeXmlDAO srcLunDAO;
	    	JInternalFrame [] allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        if(allFrames!=null) desLuns=((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	          // getDesLUNValues must hold at least 8 entries here; no frame leaves desLuns empty
	          // and this throws.
	          srcLunDAO=(NavTreeXmlDAO)desLuns.elementAt(7);
	          
	          NavTreeXmlDAO newNode=new NavTreeXmlDAO();
	          NavTreeXmlDAO bus=new NavTreeXmlDAO();
	          NavTreeXmlDAO snapNode=new NavTreeXmlDAO();
	          
	        String icon=CommonUtility.getBaseFilePath(url,"images/tree/nv_lccbus0.gif");
    		String iconSnap=CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif");
    		String icon1=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
    		bus.setIcon(icon);
    		
    		bus.setName("Bus 0 Enclosure 0 disk 5");
    		bus.setIcon(icon);
    		
    		snapNode.setName("Snapshots");
    		snapNode.setIcon(iconSnap);
    		migSelectedDAOSP.removeAllChildren();
    		int childCount=migdestDAOSP.getChildCount();
    		for(int i=0;i<childCount;i++)
    		{
    			NavTreeXmlDAO temp=(NavTreeXmlDAO)migdestDAOSP.getChildAt(0);
    		}
	        String srcLunLabel= srcLunDAO.getName();
			String srcLunInfo=srcLunLabel.substring(srcLunLabel.indexOf(";"),srcLunLabel.length());
			
			String destLunLabel= selectedDAO.getName();
			// For "LUN 7 [..." the text before "[" is "LUN 7 "; skipping two characters past the
			// first "N" leaves "7 ", trimmed to "7".
			String destLunLabelTrim=destLunLabel.substring(0,destLunLabel.indexOf("["));
			
			if(destLunLabelTrim.indexOf("N")!=-1)
				destLunLabelTrim=destLunLabelTrim.substring(destLunLabelTrim.indexOf("N")+2,destLunLabelTrim.length());
			
			String destLunLabelFinal=destLunLabelTrim.trim();
			String destLunLabelNum="LUN_"+destLunLabelTrim.trim();
			// A label that does not yield digits throws NumberFormatException, which this method
			// does not catch.
			int lunNum=Integer.parseInt(destLunLabelFinal)+1;
			
			
			String destDiskInfo=selectedDAO.getName();
			String destDiskDisplay=destDiskInfo.substring(0,destDiskInfo.indexOf(";"));
			
			
			// srcLunInfo starts with its ";", so the new name joins the destination's first field
			// to the source's fields.
			newNode.setName(destDiskDisplay+srcLunInfo);
			newNode.setIcon(icon1);
			newNode.setPopupId("3");
	          newNode.setObjectId(destLunLabelNum);
	          newNode.setStorageId(selectedDAO.getStorageId());
	          
	          DefaultTreeModel t1=(DefaultTreeModel)((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel();
	          NavTreeXmlDAO  n1=CommonUtility.getObjectById(rootDAO,migdestDAOSPParent.getObjectId());
	          
	          // Every storage internal frame is refreshed, not only the one whose model was read.
	          for(int i=0;i<allFrames.length;i++)
		    	{
		    		((NavInternalFrame)allFrames[i]).nttp.storageTree.updateUI();
	            	((NavInternalFrame)allFrames[i]).nttp.storageTree.repaint();
		    	}
			
	    }
	    // Index of the first LUN child numbered above lunNum; 0 for a single child, 1 on errors.
	    private int getPosition(NavTreeXmlDAO n1,String lunNum){
	   	 	
	    	int flag=1;
	    	int posFlag=0;
	    	int posNonFlag=1;
	    	try{
	    		// A non-numeric lunNum, or a LUN child whose id does not end in digits, ends in
	    		// the catch and returns 1.
	    		int lunId=Integer.parseInt(lunNum);
				
				if(n1.getChildCount() == 1){
					return 0;
				}
				
				for(Enumeration en=n1.children();en.hasMoreElements();){
					NavTreeXmlDAO temp  = (NavTreeXmlDAO)en.nextElement();
					
					if(temp.getObjectId().startsWith("LUN")){
					 
						int firstIndex = temp.getObjectId().lastIndexOf("_");
					  
					    // The number after the last underscore is compared, so "LUN_15" gives 15;
					    // with lunNum "12" this returns that child's index, the first child
					    // numbered above 12 in child order.
					    if(lunId < Integer.parseInt(temp.getObjectId().substring(firstIndex+1, temp.getObjectId().length()))){
					    	flag=n1.getIndex(temp);
					    	return flag;
					    }
					    
					}
					else if(n1.getName().startsWith("SP"))	{
				        if(temp.getObjectId().startsWith("P")){
				        	posFlag=0;
				        	flag=posFlag;
				        }
					}
				   
				}
				// With no larger LUN this returns 1, or 0 when n1's name starts with "SP" and some
				// child id starts with "P"; a node with no children also returns 1.
				return flag;
	    	}catch(Exception e)
	    	{
	    		System.out.println("LUN position exce " + e);
	    	}
	    	return posNonFlag;
	   }
	   
	    public void addRaidLunToDest(){
	    	String value="";
	    	Vector desLuns=new Vector();
	       	NavTreeXmlDAO srcLunDAO;
	      	NavTreeXmlDAO sourceDAO;
	        String seriesId="";
		       	
	        try{
	   
	        	CommonUtility cu=new CommonUtility();
	        NavTreeXmlDAO newNode=new NavTreeXmlDAO();
	          NavTreeXmlDAO bus=new NavTreeXmlDAO();
	          boolean host=false;
	          
	        JInternalFrame [] allFrames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        if(allFrames!=null) ((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	        
	        NavTreeXmlDAO tempDAO=CommonUtility.getObjectById(migSelectedDAO.getStorageId());
	        seriesId=tempDAO.getSeriesId();
	        String srcOid=new String(migSelectedDAO.getObjectId().trim());
	        if(srcOid.indexOf("_")!=-1)
	        			srcOid=srcOid.substring(srcOid.indexOf("_")+1,srcOid.length());
			
	        String[] lunNo={srcOid};
	        
	      	migSelectedDAO.removeAllChildren();
	        String tempDestName=migdestDAO.getName();
			String temp1Dest=tempDestName.substring(tempDestName.indexOf(";")+1,tempDestName.length());
			// temp2Dest is the second ";"-separated field: "A;B;C" gives "B".
			String temp2Dest=temp1Dest.substring(0,temp1Dest.indexOf(";"));
			
			System.out.println("The Temp DAO Destination Value is"+temp2Dest);
		    
			int childCount=migdestDAO.getChildCount();
			NavTreeXmlDAO temp=new NavTreeXmlDAO();
			for(int i=0;i<childCount;i++)
    		{
				NavTreeXmlDAO temp1=(NavTreeXmlDAO)migdestDAO.getChildAt(0);
    		}
	        desLuns=((NavInternalFrame)allFrames[0]).nttp.storageTree.getDesLUNValues();
	          // getDesLUNValues must hold at least 13 entries, since indexes 0, 7 and 12 are read.
	          srcLunDAO=(NavTreeXmlDAO)desLuns.elementAt(12);
	          sourceDAO=(NavTreeXmlDAO)desLuns.elementAt(0);
	          NavTreeXmlDAO sourceDiskDAO=(NavTreeXmlDAO)desLuns.elementAt(7);
	          String icon1=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
	          String orgSourceLuns= srcLunDAO.getName();
	          String destLunObjectId=srcLunDAO.getObjectId();
	          if(destLunObjectId.indexOf("_")!=-1)
	          	destLunObjectId=destLunObjectId.substring(destLunObjectId.indexOf("_")+1,destLunObjectId.length());
				
	          String orgSourceDesks=sourceDiskDAO.getName();
	          if(orgSourceDesks.indexOf(";")!=-1)
	          orgSourceDesks=orgSourceDesks.substring(orgSourceDesks.indexOf(";"),orgSourceDesks.length());
			
	          
				// Keeps the text from the first ";" up to the last ";FC": "Disk [x;RAID 5;FC]"
				// gives ";RAID 5". A label without ";FC" throws and lands in the catch.
				String diskDisplay=orgSourceDesks.substring(0,orgSourceDesks.lastIndexOf(";FC"));
				
				String change=srcLunDAO.getName();
				String changedValue="";
				
				System.out.println("Host Nme is " + change);
				// A "-241" or "-240" in the label picks a fixed host suffix and sets host, which
				// later triggers the storage group XML update.
				if(change.indexOf("-241")!=-1){
					changedValue=";w3k-241;"+"FC]";
					host=true;
				}
				else if(change.indexOf("-240")!=-1){
					changedValue=";w3k-240;"+"FC]";
					host=true;
				}
				if(change.indexOf(";")!=-1)
					change=change.substring(0,change.indexOf(";"));
				
				// Compares references, not text; changedValue is either the "" literal or one of
				// the constant strings above, so this holds exactly when a host suffix was chosen.
				if(changedValue!="" && changedValue!=null)
					change=change+diskDisplay+changedValue;
				else
					change=change+diskDisplay+";FC]";
		          
		          newNode.setName(change);
		          newNode.setIcon(icon1);
		          newNode.setPopupId("3");
		          newNode.setObjectId(orgSourceLuns);
		          newNode.setStorageId(srcLunDAO.getStorageId());
		          
		        String lunType=srcLunDAO.getType();
		        String desDiskType=sourceDiskDAO.getType();
		        
	          String icon=CommonUtility.getBaseFilePath(url,"images/tree/nv_lccbus0.gif");
	    		bus.setName("Bus 0 Enclosure 0 disk 5");
	    		bus.setIcon(icon);
	    		
	    		String srcCap=NavMigrationPanel.lblSourceLUNCapVal.getText();
	    		// The capacity is cut at the first "(" only when the text contains "_".
	    		if(srcCap.indexOf("_")!=-1)
	    			srcCap=srcCap.substring(0,srcCap.indexOf("("));
	    		 
		          NavTreeXmlDAO raidDAO=CommonUtility.getObjectById(rootDAO,sourceDAO.getObjectId() );
		         
		          String raidClar=rootDAO.getSeriesId();
		          String RaidId=raidDAO.getObjectId();
		          String rgoid=migdestDAOSP.getObjectId();
		          String iconImage=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
		      
		        ((NavInternalFrame)allFrames[0]).nttp.storageTree.getModel();
		          
		        System.out.println("The Mig Seledted Dao Alias Name is"+migSelectedDAO.getAliasName())   ;
		        
		          ((NavInternalFrame)allFrames[0]).nttp.storageTree.addMigrateLunsToTree(sourceDAO,lunType,RaidId,destLunObjectId,rgoid,iconImage,change,desDiskType);
		          NavTree tree1=((NavInternalFrame)allFrames[0]).nttp.storageTree;
		          // Position nodes are read only after addMigrateLunsToTree; a missing SP A or SP
		          // B node leaves its position empty.
		          String lunno=tree1.getLunIdPosDAO().getObjectId();
		          String LunPosspa="",LunPosspb="";
		          NavTreeXmlDAO spaDAO=(NavTreeXmlDAO)tree1.getLunSPAPosDAO();
		          NavTreeXmlDAO spbDAO=(NavTreeXmlDAO)tree1.getLunSPBPosDAO();
		          if(spaDAO!=null)LunPosspa=spaDAO.getObjectId();
		          if(spbDAO!=null)LunPosspb=spbDAO.getObjectId();
		          
		          JInternalFrame [] allFrames1=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		          if(allFrames1!=null) {
		        	  cu.addMigrateRaidNewLuns(rootDAO.getObjectId(),lunType,RaidId,destLunObjectId,change,rgoid,iconImage,raidClar,"FC",lunno,LunPosspa,LunPosspb,srcCap, desDiskType);
		          } 
		          
		          
		          NavTreeXmlDAO temp4=new NavTreeXmlDAO();
		          
		          // Root id "F3" selects CX1 and node F3; every other root selects CX2 and node
		          // F4.
		          if(rootDAO.getObjectId().equals("F3")){
		        	  storageName="CX1";
		        	  temp4=CommonUtility.getObjectById("F3");
		          }
		    	  else{
		    		  storageName="CX2";
		    		  temp4=CommonUtility.getObjectById("F4");
		    	  }
					
				for(Enumeration en=temp4.depthFirstEnumeration();en.hasMoreElements();){
			    	NavTreeXmlDAO n2= (NavTreeXmlDAO)en.nextElement();
		    	// Every node below temp4 with the selected object id is relabelled, not just the
		    	// first.
		    	if(n2.getObjectId().equals(selectedDAO.getObjectId()))
		    	{
			    	n2.setAliasName(selectedDAO.getAliasName());
			    	n2.setObjectId(selectedDAO.getObjectId());
			    	n2.setName(change);
			    	n2.setType(desDiskType);
			    	String iconImage2="";
		    		// Type is matched trimmed and case-insensitively; any unlisted type gets the
		    		// hot spare icon.
		    		if(desDiskType.trim().equalsIgnoreCase("RAID 0"))
		    			iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_zero.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 1"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_one.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 1/0"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_onebyzero.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 3"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_three.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 5"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_ln_type_five.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("DISK"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_disk.gif");
	    			else if(desDiskType.trim().equalsIgnoreCase("RAID 6"))
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_raid6.gif");
	    			else
	    				iconImage2=CommonUtility.getBaseFilePath(url,"images/tree/nv_hotspare.gif");
		    		
		    		n2.setIcon(iconImage2);
	    			
		    		if(host){
		    			NavTreeXmlDAO sp=CommonUtility.getObjectById(n2.getStorageId());
		    			String spSingle=sp.getAliasName();
		    			String lunSingle=selectedDAO.getObjectId();
		    			lunSingle=lunSingle.substring(lunSingle.indexOf("_")+1,lunSingle.length());
		    			NavUpdateLunXML nulx=new NavUpdateLunXML(spSingle, lunSingle.trim(), "STORAGEGROUP");
		    		}
		    				
		    	}
		    }
		          ((NavInternalFrame)allFrames[0]).nttp.storageTree.IsMigrating=false;
		          
		          
		          String migSelectedDAOName=migSelectedDAO.getName();
		          System.out.println("MigSelectedDAO value is @####################### " +migSelectedDAO.getName());
		          if(migSelectedDAOName.indexOf("LUN")!=-1){
		          String migSelNameModified=migSelectedDAOName.substring(migSelectedDAOName.indexOf("LUN"),migSelectedDAOName.length());
		          
		          if(migSelectedDAOName.indexOf(NAV.getProperty("Navisphere.NAV1232"))!=-1){
		        	  int flag=migSelNameModified.indexOf(NAV.getProperty("Navisphere.NAV1232"));
		        	  // Keeps the text from "LUN" up to two characters before the NAV1232 text,
		        	  // then closes it with "]".
		        	  value=migSelNameModified.substring(0, flag-2);
					  value=value+"]";
					  
					  NavTreeXmlDAO desLun=(NavTreeXmlDAO)desLuns.elementAt(0);
					  String sdisk=desLuns.elementAt(7).toString();
					  if(sdisk.indexOf(";")!=-1)
						  	sdisk=sdisk.substring(sdisk.indexOf("[")+1,sdisk.indexOf(";"));
			    	
					  String sdisktotal=" "+sdisk+";FC]";
					 
					  // temp2 ends with the first ";" of value, or is empty when value has none.
					  String temp2=value.substring(0, value.indexOf(";")+1);
					  destDiskType=temp2+sdisktotal;
					  migSelectedDAO.setName("Migrate Source "+temp2+sdisktotal);
					  
		          }
		          
			}
	          
	          for(int i=0;i<allFrames.length;i++)
		    	{
		    		((NavInternalFrame)allFrames1[i]).nttp.storageTree.updateUI();
	            	((NavInternalFrame)allFrames1[i]).nttp.storageTree.repaint();
		    	}
			
	        }
	        catch(Exception e)
	        {
	        	
	        	System.out.println("Exception in adding the tree node ");
	        	e.printStackTrace();
	        }
			
	    }
}
