package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CommonUtility{
	
	/**
	 * One language-property instance shared by every caller. All file names and display texts come
	 * from it.
	 */
	static NAVLanguage NAV= new NAVLanguage();
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;
	/**
	 * Starts as null. The instance readers and updateLunSGIdXML build their file paths from this
	 * shared field.
	 */
	public static URL url= null;
	static Node resultNode = null;
	
	
	/**
	 * Collects a capacity value for each requested disk under every series element whose seriesId
	 * equals seriesId, ignoring case. The shape searched is cabinents, then a child, then the
	 * series element. On any error it prints a message and returns what was collected so far.
	 */
	public Vector getDisksSizeForRaidGroup(String seriesId,String[] diskId){
		Vector diskCapacity = new Vector();
		try{
			dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            File fp = null;
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
			Node node = null;
			NodeList cabinentsList = doc.getElementsByTagName("cabinents");
			for (int i = 0; i < cabinentsList.getLength(); i++) {
				node = cabinentsList.item(i);
				if (node.hasChildNodes()) {
					NodeList childsList = node.getChildNodes();
					for (int k = 0; k < childsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NodeList chilsList = node1.getChildNodes();
							for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
								Node node2 = chilsList.item(i1);
								// Attributes are null for non-element nodes. The map is only read
								// after the element-type check.
								NamedNodeMap namedNodeMap = node2.getAttributes();
								if (node2.getNodeType() == Node.ELEMENT_NODE) {
									if (namedNodeMap.getNamedItem("seriesId") != null) {
										if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
											diskCapacity= getDriveSize(seriesId,node2,diskId,diskCapacity);
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("Error in getDiskSizeForRiadGroup"+e);
		}
		return diskCapacity;
	}

	
	/**
	 * Fills the caller's diskCapacity vector in place. The returned string stays "ok" even when
	 * the scan stops on an exception.
	 */
	private static String getDiskSize(String seriesId,Node cabNode,String[] diskIds,Vector diskCapacity){
		String result="ok";
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									// The output follows document order, not diskIds order. A disk
									// id listed twice in diskIds adds its capacity twice.
									for(int id=0;id<diskIds.length;id++){
										// A diskid element without a value attribute throws here.
										// The catch then ends the whole scan, and only the
										// capacities found so far are kept.
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("name")!=null){
															if((namedNodeMap1.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
																diskCapacity.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			result=result.toString();
		}
		return result;
	}

	
	/**
	 * Only lun children that have child nodes and a seriesId attribute matching case-insensitively
	 * are searched. Errors are printed and the partial list is returned.
	 */
	public Vector getLunSizeData(String seriesId,Vector luns){
		Vector lunSize=new Vector();
		try{
			File fp = null;
			parseLunXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
			Node node = null;
			NodeList lunList = doc.getElementsByTagName("lun");
			for (int i = 0; i < lunList.getLength(); i++) {
				node = lunList.item(i);
				if (node.hasChildNodes()) {
					NodeList cabChildsList = node.getChildNodes();
					for (int k = 0; k < cabChildsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NamedNodeMap namedNodeMap= node1.getAttributes();
							if(node1.getNodeType()==Node.ELEMENT_NODE){
								if(namedNodeMap.getNamedItem("seriesId")!=null){
									if((namedNodeMap.getNamedItem("seriesId").getNodeValue()).equalsIgnoreCase(seriesId)){
										getLunSize(seriesId,node1,luns,lunSize);
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("error in updateRaidGroupXML "+e);
		}
		return lunSize;
	}

	
	/**
	 * Matching trims both sides and ignores case. Every element in luns must be a String, or the
	 * cast throws. Any exception, including a child element without a name attribute, is swallowed
	 * and leaves lunSize with what was found so far.
	 */
	private static void getLunSize(String seriesId,Node cabNode,Vector luns,Vector lunSize){
		try{
			NamedNodeMap namedNodeMap=cabNode.getAttributes();			
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap1=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							// The presence of an id attribute is checked, but the comparison uses
							// the value attribute.
							if(namedNodeMap1.getNamedItem("id")!=null){
								for(int lun=0;lun<luns.size();lun++){
									if((namedNodeMap1.getNamedItem("value").getNodeValue()).trim().equalsIgnoreCase(((String)luns.elementAt(lun)).trim())){
										NodeList chilNode= node.getChildNodes();
										for(int j=0;j<chilNode.getLength();j++){
											Node nodeChil= chilNode.item(j);
											NamedNodeMap namedNodeMap2= nodeChil.getAttributes();
											if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
												if((namedNodeMap2.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
													lunSize.addElement(namedNodeMap2.getNamedItem("value").getNodeValue());
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){}
	}
	
	
    /**
     * If parsing fails, the stack trace is printed and doc keeps the document from the previous
     * parse, so that document's root is returned. With no earlier parse, this line throws
     * NullPointerException to the caller.
     */
    public Node parseLunXml(String fileURL){
    	try{
            File fp=null;
            fp= new File(fileURL);
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
           	doc= db.parse(fp);  
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        return doc.getDocumentElement();
     }
    
    
    
    /**
     * Returns the result of processRAIDGroupGivenLUN, not whether the XML update succeeded. Errors
     * while updating the file are only printed.
     */
    public boolean unbindLUN(NavTreeXmlDAO objToRemove, String raidGroup){
    	boolean raidGpDeleted=CommonUtility.processRAIDGroupGivenLUN(objToRemove, raidGroup);
    	CommonUtility.removeNode(objToRemove);
        try{
	    	// This local url shadows the static field, so the files here resolve against the
	    	// NavTreeXmlDAO class resource.
	    	URL url= objToRemove.getClass().getResource("NavTreeXmlDAO.class"); 
	    	DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
	    	DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder(); 
	    	Document document=null;
		    documentBuilderFactory.setIgnoringComments(true);
	        documentBuilderFactory.setCoalescing(true);
	        documentBuilderFactory.setIgnoringElementContentWhitespace(true);
	        documentBuilderFactory.setValidating(false);
	        NavTreeXmlDAO navTreeXmlDAO= CommonUtility.getObjectById(objToRemove.getStorageId());
	        String seriesId=navTreeXmlDAO.getSeriesId();
	        String storageId=navTreeXmlDAO.getObjectId();
	        NavTreeXmlDAO navTreeXmlDAORaid = CommonUtility.getObjectById(navTreeXmlDAO,raidGroup);
	        // The count is taken after processRAIDGroupGivenLUN and removeNode have run above, so
	        // it reflects the tree after those changes.
	        int NoOfLun=CommonUtility.getNumberOfLUNsInRAIDGroup(navTreeXmlDAORaid);
			File raidgrpFile = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			document = documentBuilder.parse(raidgrpFile);
			NodeList navPupdownList = document.getElementsByTagName("navisphere");
			Node seriesNode=CommonUtility.getSelectedRoot(navPupdownList, storageId);
			if(seriesNode!=null){
				CommonUtility.getNodeById(seriesNode,navTreeXmlDAORaid.getObjectId());
				// The lookup's result is read from the shared static resultNode. Clearing it right
				// away keeps a later caller from picking up this node.
				Node updateNode=CommonUtility.resultNode;
				CommonUtility.resultNode=null;
				// a RAID group without LUNs gets its name reset and its type and status cleared
				if(NoOfLun < 1){
					NamedNodeMap namedNodeMap=updateNode.getAttributes();
					if( updateNode.getNodeType()==Node.ELEMENT_NODE){
						// Example: a name "RAID Group 3 [LUN 7]" becomes "RAID Group 3 " followed
						// by the NAV2054 text. A name without "[" is kept as is. It is then
						// written to both name and alias.
						String expValue=namedNodeMap.getNamedItem("name").getNodeValue(); 
						if(expValue.indexOf("[")!=-1){
							String expValue1= expValue.substring(0,expValue.indexOf("["));
							expValue=expValue1+NAV.getProperty("Navisphere.NAV2054");
						}
						namedNodeMap.getNamedItem("name").setNodeValue(expValue);
						namedNodeMap.getNamedItem("alias").setNodeValue(expValue);
						namedNodeMap.getNamedItem("type").setNodeValue("");
						namedNodeMap.getNamedItem("status").setNodeValue("");
						updateRaidGroupType(raidGroup,"",seriesId);
					} 	
				}
			}	
			//update navspherefile
			CommonUtility.updateXML(navPupdownList, getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}catch(Throwable ex){
			System.out.println("Error in updation of the storeTree xml file:"+ex.getMessage());
		}
    	return raidGpDeleted;
    }
    
    /**
     * Returns false only when objToRemove is null or the storage has no RAID node. Otherwise it
     * returns true whether or not raidGroup matched. A null or blank raidGroup changes nothing.
     * The objectId match here is case-sensitive.
     */
    public static boolean processRAIDGroupGivenLUN(NavTreeXmlDAO objToRemove, String raidGroup){
    	boolean gotRaidGroup=false;
    	if(objToRemove==null) return gotRaidGroup;
	    NavTreeXmlDAO storageDevice=null;
	    NavTreeXmlDAO raidGrp=null;
    	NavTreeXmlDAO navTreeXmlDAO= CommonUtility.getObjectById(objToRemove.getStorageId());
    	NavTreeXmlDAO navTree= CommonUtility.getObjectById(navTreeXmlDAO,"RAID");
    	if(navTree==null) return gotRaidGroup;
    	Enumeration raidgrps=navTree.children();
    	while((raidgrps!=null) && (raidgrps.hasMoreElements())){
    		NavTreeXmlDAO raidgrp=(NavTreeXmlDAO)raidgrps.nextElement();
    		if((raidGroup!=null) && (raidGroup.trim().length()>0)){
    			if(raidgrp.getObjectId().equals(raidGroup)){
    				if(CommonUtility.getNumberOfLUNsInRAIDGroup(raidgrp)==0){
    					// This mirrors the reset done on the XML in unbindLUN, but here on the
    					// in-memory tree node. Example: alias "RG 1 [LUN 2]" becomes "RG 1 " plus
    					// the NAV2054 text.
    					String aliasName = new String(raidgrp.getAliasName());
    					if(aliasName.indexOf("[")!=-1){
    						String tempName=aliasName.substring(0,aliasName.indexOf("["));
    						aliasName=tempName+NAV.getProperty("Navisphere.NAV2054");
    					}	
    					raidgrp.setAliasName(aliasName);
    					raidgrp.setName(new String(aliasName));
    					raidgrp.setStatus("");
    					raidgrp.setType("");
    				}	
    				break;
    			}		
    		}
    	}
    	return true;
    }
    
    
    /**
     * Only nodes that have children are counted, so a LUN node with no children adds nothing.
     * Because "LUN_PV" contains "LUN_", the first test never matches alone. An id like "X_LUN_PV3"
     * counts once.
     */
    public static int getNumberOfLUNsInRAIDGroup(NavTreeXmlDAO raidgrp){
        int lunCnt=0;
        Enumeration children=raidgrp.depthFirstEnumeration();
        NavTreeXmlDAO ChildObject=null;	
    	while((children!=null) && (children.hasMoreElements())){
	          ChildObject=(NavTreeXmlDAO)(children.nextElement());
        	  if(ChildObject.getChildCount()>0){
	  	          if((ChildObject.getObjectId().trim().indexOf("LUN_PV")!=-1)||(ChildObject.getObjectId().trim().indexOf("LUN_")!=-1)){
	  	        	  lunCnt++;
	          	} 
        	  }
    	}	
    	return lunCnt;
    }
    
    /**
     * This acts only on nodes whose name starts with the NAV1934 text. setFreeDiskFromRAIDGroup
     * adds its own NAV1300 prefix test.
     */
    public static void unbindDisksForRAIDGroup(NavTreeXmlDAO objToUpdate, String seriesId){		
		try{
			if((objToUpdate == null)||(objToUpdate.getName() == null)||(!objToUpdate.getName().startsWith(NAV.getProperty("Navisphere.NAV1934")))) return;
			
			CommonUtility.setFreeDiskFromRAIDGroup(objToUpdate);
			NavTreeXmlDAO rootNode=null;
			NavTreeXmlDAO subRoot=null;
			NavTreeXmlDAO nodeRoot=null;
			Enumeration raidgrp=objToUpdate.children();
			String[] diskIds;
			while((raidgrp!=null) && (raidgrp.hasMoreElements())){
				rootNode=(NavTreeXmlDAO)raidgrp.nextElement();
		   		 if((rootNode.toString().trim().indexOf(NAV.getProperty("Navisphere.NAV1484")))!=-1){
		   			Enumeration disks= rootNode.children();
		   			// The array is sized from the child count, so the loop below fills every slot.
		   			diskIds=new String[rootNode.getChildCount()];
		   			int id=0;
		   			String disk;
		   			while((disks != null)&& (disks.hasMoreElements())){
			   			disk = ((NavTreeXmlDAO)disks.nextElement()).getObjectId();
			   			// Keeps the text after the last "_". Example: "Disk_0_1_4" gives "4". An
			   			// id without "_" is kept whole, since lastIndexOf gives -1 and the
			   			// substring starts at 0.
			   			disk = disk.substring((disk.lastIndexOf("_")+1));
			   			diskIds[id]=new String(disk);
			   			id++;
		   			}
					if((diskIds!=null)&&(diskIds.length>0)){
						try{
							CommonUtility.writeToFile(diskIds,rootNode.getClass().getResource("NavTreeXmlDAO.class"),seriesId);
							rootNode=null;subRoot=null;nodeRoot=null;disks=null;disk=null; diskIds=null;
							}catch(Throwable e){
								System.out.println("Error in disks xml updation unbindDisksForRAIDGroup:"+e.getMessage());
							} 	
						}
		   		 }
		   	 }
		}catch(Throwable e){
			System.out.println("Error in updating XML files for Raid Group, Disks & LUN:"+e.getMessage());
		}
	}
    
    /**
     * Parses FILE1, updates the disk nodes of every series element whose seriesId matches, and
     * writes the whole document back to the same file. Parse and write errors go to the caller.
     */
    public static void writeToFile(String[] diskIds,URL url,String seriesId) throws Exception{
    	Document document=null;
    	DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder(); 
		documentBuilderFactory.setIgnoringComments(true);
	    documentBuilderFactory.setCoalescing(true);
	    documentBuilderFactory.setIgnoringElementContentWhitespace(true);
	    documentBuilderFactory.setValidating(false);
	    File fp = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
	    document = documentBuilder.parse(fp);
	    // The returned root is not used. parse has already built the whole document.
	    document.getDocumentElement();
	    Node node = null;
		NodeList cabinentsList = document.getElementsByTagName("cabinents");
		for (int i = 0; i < cabinentsList.getLength(); i++) {
			node = cabinentsList.item(i);
			if (node.hasChildNodes()) {
				NodeList childsList = node.getChildNodes();
				for (int k = 0; k < childsList.getLength(); k++) {
					Node node1 = node.getChildNodes().item(k);
					if (node1.hasChildNodes()) {
						NodeList chilsList = node1.getChildNodes();
						for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
							Node node2 = chilsList.item(i1);
							NamedNodeMap namedNodeMap = node2.getAttributes();
							if (node2.getNodeType() == Node.ELEMENT_NODE) {
								if (namedNodeMap.getNamedItem("seriesId") != null) {
									if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
										updateDiskIdNode(node2,diskIds,NAV.getProperty("Navisphere.NAV2034"),seriesId);
									}
								}
							}
						}
					}
				}
			}
		}
		CommonUtility.updateXML(document.getChildNodes(), CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
    } 
	
    
    /**
     * A null objToUpdate throws NullPointerException, because the enumeration is taken outside the
     * try. The "Disk" test on the alias is case-sensitive.
     */
    public static void unbindTheDisks(NavTreeXmlDAO objToUpdate, String seriesId){
    	Vector disk = new Vector(10);
    	NavTreeXmlDAO deleteObj=null;
    	String _disk=null;
		Enumeration child=objToUpdate.children();
		while((child!=null) && (child.hasMoreElements())){
			deleteObj=(NavTreeXmlDAO)child.nextElement();
			if((deleteObj.getAliasName().trim().indexOf("Disk"))!=-1){
				_disk= new String(deleteObj.getObjectId());
				disk.insertElementAt(_disk,disk.size());
			}	
		}
		// With no matching disks, FILE1 is neither read nor written.
		if(disk.size()>0){
			String[] diskIds=new String[disk.size()];
			String strValue="";
			for (int i=0;i<disk.size();i++){
				strValue=((String)disk.elementAt(i)).trim();
				// Same suffix rule as in unbindDisksForRAIDGroup, applied after trimming. Example:
				// "Disk_2_7" gives "7".
				diskIds[i]=strValue.substring(((strValue.lastIndexOf("_"))+1),strValue.length());
			}
			try{
				CommonUtility.writeToFile(diskIds,objToUpdate.getClass().getResource("NavTreeXmlDAO.class"),seriesId);
			}catch(Throwable e){
				System.out.println("Error in writeToFile"+e.getMessage());
			}
		}
    }
    
    /**
     * Only the last navdropdown element's result decides whether the file is written, because each
     * iteration overwrites result. If no navdropdown has children, result stays "ok" and FILE19 is
     * rewritten unchanged.
     */
    public static void setFreeDiskFromRAIDGroup(NavTreeXmlDAO objToUpdate){
    	if((objToUpdate != null)&&(objToUpdate.getName() != null)&&(objToUpdate.getName().startsWith(NAV.getProperty("Navisphere.NAV1300")))){
    		try{
    			NavTreeXmlDAO navTreeXmlDAO1= CommonUtility.getObjectById(objToUpdate.getStorageId());
    			String seriesId=(navTreeXmlDAO1).getSeriesId();
    			File fp = null;
    			String result="ok";
    			URL url= objToUpdate.getClass().getResource("NavTreeXmlDAO.class"); 
    			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    			DocumentBuilder db = dbf.newDocumentBuilder(); 
    			dbf.setIgnoringComments(true);
        		dbf.setCoalescing(true);
        		dbf.setIgnoringElementContentWhitespace(true);
        		dbf.setValidating(false);
        		fp = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
        		Document document = db.parse(fp);
        		
        		NodeList navPupdownList = document.getElementsByTagName("navdropdown");        	
        		Node node = null;
        		for (int i = 0; i < navPupdownList.getLength(); i++)
        		{
        			node = navPupdownList.item(i);        
        			node.getAttributes();
        			if (node.hasChildNodes())
        			{
        				result= checkNodeFreeRaid(node,objToUpdate.getObjectId(),"0",NAV.getProperty("Navisphere.NAV1457"), seriesId);
        			}
        		}    		
        		if(result.equalsIgnoreCase("ok")){
        			CommonUtility.updateXML(navPupdownList, getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
        		}
    		}
    		catch(Throwable e){
    			e.printStackTrace();	
    		}
    	}
    	
    }
    
    /**
     * Appends to the caller's vector and returns that same vector. An exception stops the scan and
     * keeps the partial list.
     */
    public Vector getDriveSize(String seriesId,Node cabNode,String[] diskIds,Vector diskCapacity){
		String result="ok";
		Vector value=new Vector();
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									for(int id=0;id<diskIds.length;id++){
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("name")!=null){
															if((namedNodeMap1.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
																diskCapacity.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			result=result.toString();
		}
		return diskCapacity;
	}
    
    
    /**
     * Same traversal as getDisksSizeForRaidGroup, but it collects each matching disk's "Driver
     * Type" value instead of its capacity.
     */
    public Vector getDriveTypeForRaidGroup(String seriesId,String[] diskId){
		Vector drivetYPE= new Vector();
		try{
			dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            File fp = null;
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
			Node node = null;
			NodeList cabinentsList = doc.getElementsByTagName("cabinents");
			for (int i = 0; i < cabinentsList.getLength(); i++) {
				node = cabinentsList.item(i);
				if (node.hasChildNodes()) {
					NodeList childsList = node.getChildNodes();
					for (int k = 0; k < childsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NodeList chilsList = node1.getChildNodes();
							for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
								Node node2 = chilsList.item(i1);
								NamedNodeMap namedNodeMap = node2.getAttributes();
								if (node2.getNodeType() == Node.ELEMENT_NODE) {
									if (namedNodeMap.getNamedItem("seriesId") != null) {
										if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
											drivetYPE= getDriveType(seriesId,node2,diskId,drivetYPE);
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("Error in getDiskSizeForRiadGroup"+e);
		}
		return drivetYPE;
	}

	
	private Vector getDriveType(String seriesId,Node cabNode,String[] diskIds,Vector drivetYPE){
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									for(int id=0;id<diskIds.length;id++){
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("id")!=null){
															// The entry is matched on its id attribute, ignoring
															// case, unlike capacity, which is matched on name.
															if((namedNodeMap1.getNamedItem("id").getNodeValue()).equalsIgnoreCase("Driver Type")){
																drivetYPE.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return drivetYPE;
	}
    
    /**
     * Only the last lun element's result decides whether FILE11 is written, because each iteration
     * overwrites result. Paths resolve against the static url field, not against the NavTreeXmlDAO
     * class resource that the other writers use. On failure the exception text is returned instead
     * of "ok".
     */
    public static String updateLunSGIdXML(String serialNo,String oldSGID, String newSGID){
		String result="ok";
    	try{
        	File fp = null;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	DocumentBuilder db = dbf.newDocumentBuilder();  
        	dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            Document document = db.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
            NodeList list = document.getElementsByTagName("lun");
            Node objNode = null;
            for (int i = 0; i < list.getLength(); i++) 
	    	{
            	objNode = list.item(i);    
            	objNode.getAttributes();
                if (objNode.hasChildNodes())
                {
                	result = updateLunSGIds(objNode,serialNo,oldSGID,newSGID);
                }
            }
            if(result.equalsIgnoreCase("ok")){
            	result= updateXML(list,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
            }
		}catch(Exception ex){
    		result=ex.toString();
			System.out.println("error in updateRaidGroupXML "+ex);
		}
		return result;
	}
    
}
