package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Edits the navigation tree XML file. Each public method parses the file again, changes nodes
 * under the "navisphere" root chosen by id, and passes the edited tree to updateXML. The fields
 * and the static resultNode are shared, so calls must not overlap.
 */
public class CommonUtility{
	
	static NAVLanguage NAV = new NAVLanguage();
	private DocumentBuilderFactory dbf; 
	private DocumentBuilder db;
	private Document doc;
	public  static URL url = null;
	// Set by getNodeById; callers read it and then clear it.
	static Node resultNode;

	public  void updateHostDrivewithLun(String lunId,String originalLun,String sgName,String hostName,String lunAlias,String cloneName,int portFlag){
    	String apname = " - R:\\";
    	String pname = " - \\\\.\\" + NAV.getProperty("Navisphere.NAV2239");
    	String sprFormat = "";
    	
    	// url is static, so every call resets it. userPath is then built from where this class was
    	// loaded plus the FILE25 property.
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			// Skips the whole update when cloneName already carries either drive suffix.
			if(cloneName.toString().indexOf(apname) == -1 && cloneName.toString().indexOf(pname) == -1) {
				dbf = DocumentBuilderFactory.newInstance();
				// Comments are dropped at parse time, so they are not in the tree handed to
				// updateXML.
				dbf.setIgnoringComments(true);
				dbf.setCoalescing(true); 
				dbf.setIgnoringElementContentWhitespace(true);      
				dbf.setValidating(false);
				db = dbf.newDocumentBuilder();
				String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
				parseXml(userPath);   
		    	NodeList rootList = doc.getElementsByTagName("navisphere");		      		         
				Node selectedRoot = getSelectedRoot(rootList,lunId); 	  
		    	System.out.println("HI BABY");		      	 
		    	if(selectedRoot != null){	  
					CommonUtility.getNodeById(selectedRoot,originalLun);	  
		    		Node resultNode1 = resultNode.cloneNode(false);
					if(resultNode1.hasChildNodes()){
		    			NodeList child = resultNode1.getChildNodes();		    	
		    			for(int i = 1;i < child.getLength();i++){
		    				Node currentNode = child.item(i);
		    				resultNode1.removeChild(currentNode);
		    			}
		    		}
					resultNode=null;
					NamedNodeMap resultAttr = resultNode1.getAttributes();		    		     		    	   
					if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
		    	        // Takes the text after the last "_", e.g. "LUN_12" gives "12". With no
		    	        // "_", lastIndexOf is -1 and the whole id is kept.
		    	        String lunNoVal = originalLun.substring(originalLun.lastIndexOf("_")+1,originalLun.length());		       			    	  
		    	        // portFlag 1 selects the R: drive. Any other value selects the physical
		    	        // drive numbered portFlag + 1, e.g. 0 gives pname + "1" and 2 gives pname
		    	        // + "3".
		    	        if(portFlag == 1){
		    	        	resultAttr.getNamedItem("name").setNodeValue(" [LUN "+lunNoVal+";"+sgName+";"+lunAlias+"; "+apname+"]");
		    	        	sprFormat = apname;
		    	        }else{
		    	        	resultAttr.getNamedItem("name").setNodeValue(" [LUN "+lunNoVal+";"+sgName+";"+lunAlias+"; "+pname+(portFlag+1)+"]");
		    	        	sprFormat = pname + (portFlag + 1);
		    	        }
		    	        // This is the rename made on the tree under selectedRoot. sprFormat
		    	        // carries the drive suffix chosen above.
		    	        updateLunHostDrive(selectedRoot,originalLun,sgName,hostName,lunAlias,sprFormat);	   	 
		    	    }
		    		updateXML(rootList,userPath);		    	     	    		   
		    	 }
		    }
		}catch (Exception e) {
		}
	}
	
	/**
	 * Walks every descendant of resultNode. Each element must have both "id" and "name"
	 * attributes. A missing one throws, the caller's catch ends the update, and the file is not
	 * rewritten.
	 */
	private  void updateLunHostDrive(Node resultNode,String originalLun,String sgName,String hostName,String lunAlias,String sprFormat){
		NamedNodeMap resultAttr = resultNode.getAttributes();		
		if(resultNode.getNodeType() == Node.ELEMENT_NODE) {
			String resultingNodeId = (resultAttr.getNamedItem("id")).getNodeValue();
			if(resultingNodeId.equalsIgnoreCase(originalLun)){		
				String resultName = (resultAttr.getNamedItem("name")).getNodeValue();		    			
				// Keeps the name up to and including the first ";" and replaces the rest. For
				// example "X [LUN 5;old;a; p]" becomes "X [LUN 5;" + sgName + ";" + lunAlias + ";
				// " + sprFormat + "]".
				int indexSem = resultName.indexOf(";");
				if(indexSem > 0){	
					resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,indexSem+1)+sgName+";"+lunAlias+"; "+sprFormat+"]");
				}else{
					// With no ";" past position 0, the new part goes in before the last "]". A
					// name with no "]" makes substring(0, -1) throw.
					int indEnd = resultName.lastIndexOf("]");		
					resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,indEnd)+sgName+";"+lunAlias+"; "+sprFormat+"]");
				}
			}
		    if(resultNode.hasChildNodes()){
		    	NodeList child = resultNode.getChildNodes();		    	
		    	int length = child.getLength();
		    	for(int i = 0;i < length;i++){
		    		Node currentNode = child.item(i);
		    		NamedNodeMap currentAttr = currentNode.getAttributes();	
		    		if(currentNode.getNodeType() == Node.ELEMENT_NODE){      		
		    			String currentName = (currentAttr.getNamedItem("name")).getNodeValue();
		    			int indSem = currentName.indexOf(";");		    		
		    			String currentId = (currentAttr.getNamedItem("id")).getNodeValue();
		    			if(currentId.equalsIgnoreCase(originalLun) && indSem > 0){
		    				currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem+1)+sgName+"; "+lunAlias+"; "+sprFormat+"]");		    			
		    			}
		    		}
		    		if(currentNode.hasChildNodes()) {
		    			updateLunHostDrive(currentNode,originalLun,sgName,hostName,lunAlias,sprFormat);
		    		}
		    	}
		    }	
		}
	}
		
	/**
	 * Builds a snapshot node from a shallow copy of the source LUN node. That copy keeps
	 * attributes but no children. Copies go under the clone's SNAPNAMES (unless cloneId is
	 * "none"), under SNAPVIEW/SNAPNAMES/SNAPNAMES_1, and under SNAPNAMES/SNAPNAMES_1 of the source
	 * LUN inside SPA01 and SPB01 when those exist.
	 */
	public  void createReservedSnapshot(String lunId,String sourceLunId,String snapId,String cloneId,String snapName,boolean isActive){
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true); 
			dbf.setIgnoringElementContentWhitespace(true);      
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			parseXml(userPath);   
	    	NodeList rootList = doc.getElementsByTagName("navisphere");		      		         
			Node selectedRoot = getSelectedRoot(rootList,lunId); 
			if(selectedRoot != null){		
				CommonUtility.getNodeById(selectedRoot,sourceLunId);
				Node resultNode1 = resultNode.cloneNode(false);		
				if(resultNode1.hasChildNodes()){
			    	NodeList child = resultNode1.getChildNodes();		    	
					for(int i = 1;i < child.getLength();i++){
			    		Node currentNode = child.item(i);
			    		resultNode1.removeChild(currentNode);
			    	}
		    	}		
				resultNode=null;
				Node resultNode2 = null;
				Node resultNode3 = null;
				Node resultNode4 = null;
				Node resultNode5 =null;
				Node resultNode6 =null;
				Node resultNode7 =null;
				Node resultNode8 =null;
				Node resultNode9 =null;
				Node resultNode10 =null;
				Node resultNode11 =null;
				Node resultNode12 =null;
				Node resultNode13 =null;
					
				// cloneId "none" (any case) means there is no clone, and resultNode4 stays null.
				if(!(cloneId.equalsIgnoreCase("none"))){		    		
					CommonUtility.getNodeById(selectedRoot,cloneId);
					resultNode2 = resultNode;
					resultNode=null;
					CommonUtility.getNodeById(resultNode2,"STORAGELUN");
					resultNode3 = resultNode;		
					resultNode=null;
					CommonUtility.getNodeById(resultNode2,"SNAPNAMES");
					resultNode4 =resultNode;
					resultNode=null;		
				}		
		    	NamedNodeMap resultAttr = resultNode1.getAttributes();		    		     		    	   
		    	if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
			    	(resultAttr.getNamedItem("id")).setNodeValue(sourceLunId);
			    	// Same derivation as in updateHostDrivewithLun, e.g. "LUN_7" gives "7".
			    	String lunNoVal = sourceLunId.substring(sourceLunId.lastIndexOf("_")+1,sourceLunId.length());
			    	// With snapName "s1" and LUN 7: active gives "SANCopy_s1 [LUN  7;Active]" (two
			    	// spaces), inactive gives "SANCopy_s1 [LUN 7 ]".
			    	if(isActive){
			    		resultAttr.getNamedItem("name").setNodeValue("SANCopy_"+snapName+" [LUN  "+lunNoVal+";Active]");
			    	}else{
			    		resultAttr.getNamedItem("name").setNodeValue("SANCopy_"+snapName+" [LUN "+lunNoVal+" ]");
			    	}
					// The source node must already have alias, icon, openIcon, closeIcon and
					// popupid attributes. Only status, sessionName, sourceLun and lunType are
					// created when absent.
					resultAttr.getNamedItem("alias").setNodeValue(snapName);		    
					if(resultAttr.getNamedItem("status") == null){
						Attr statusAtt = resultNode1.getOwnerDocument().createAttribute("status");
						statusAtt.setValue("snapActive");
						resultNode1.getAttributes().setNamedItem(statusAtt);
					}else{
						resultAttr.getNamedItem("status").setNodeValue("snapActive");		       	 	       	
			    	}
					// An existing sessionName keeps its value. Only a missing one is added, as
					// empty.
					if(resultAttr.getNamedItem("sessionName") == null){
						Attr sessnNameAttr = resultNode1.getOwnerDocument().createAttribute("sessionName");
						sessnNameAttr.setValue("");
						resultNode1.getAttributes().setNamedItem(sessnNameAttr);
					}
					if(resultAttr.getNamedItem("sourceLun") == null){
						Attr sourceLunAtr = resultNode1.getOwnerDocument().createAttribute("sourceLun");
						sourceLunAtr.setValue("LUN "+lunNoVal);
						resultNode1.getAttributes().setNamedItem(sourceLunAtr);
					}else{
						resultAttr.getNamedItem("sourceLun").setNodeValue("LUN "+lunNoVal); 	 	       	
					}
					// An existing lunType is left as it is.
					if(resultAttr.getNamedItem("lunType") == null){
						Attr lunTypeAttr = resultNode1.getOwnerDocument().createAttribute("lunType");
						lunTypeAttr.setValue("snap");
						resultNode1.getAttributes().setNamedItem(lunTypeAttr);
					}
		    		(resultAttr.getNamedItem("icon")).setNodeValue("images\\tree\\nv_sv.gif");
		    		(resultAttr.getNamedItem("openIcon")).setNodeValue("images\\tree\\nv_sv.gif");
		    		(resultAttr.getNamedItem("closeIcon")).setNodeValue("images\\tree\\nv_sv.gif");	    		
		    		(resultAttr.getNamedItem("popupid")).setNodeValue("13");
		    	}
		    	// Runs before any copy of the new node is inserted. The copies carry sourceLunId
		    	// as their id, so inserting them first would let this walk rename them and set
		    	// their status too.
		    	updateLunToReservedSnapMode(selectedRoot,sourceLunId,snapId,cloneId,isActive);
		    	if(!(cloneId.equalsIgnoreCase("none"))){
			    	// The node itself goes here. Every later insertion uses a deep clone, because
			    	// appending the same node again would move it out of this parent.
			    	resultNode4.appendChild(resultNode1);
			    }
		    	// SNAPVIEW, SNAPNAMES and SNAPNAMES_1 are not null-checked. If one is absent the
		    	// append throws, the catch swallows it, and nothing is written.
		    	CommonUtility.getNodeById(selectedRoot,"SNAPVIEW");
		    	resultNode5=resultNode;
				resultNode=null;
				CommonUtility.getNodeById(resultNode5,"SNAPNAMES");
				resultNode6 =resultNode;
				resultNode=null;	    	
		    	CommonUtility.getNodeById(resultNode6,"SNAPNAMES_1");
		    	resultNode7 =resultNode;
				resultNode=null;		    	
		    	Node resultNode8Clone = resultNode1.cloneNode(true);
		    	resultNode7.appendChild(resultNode8Clone);
		    	// SPA01 and SPB01 are optional. Each level is checked for null because resultNode
		    	// is cleared after every read.
		    	CommonUtility.getNodeById(selectedRoot,"SPA01");
		    	resultNode8 =resultNode;
				resultNode=null;	
				if(resultNode8 !=null){
					CommonUtility.getNodeById(resultNode8,sourceLunId);
					resultNode9 =resultNode;
					resultNode=null;		
				}
			    if(resultNode9 !=null){
			    	CommonUtility.getNodeById(resultNode9,"SNAPNAMES");
			    	resultNode10 =resultNode;
					resultNode=null;		    
			    	if(resultNode10 !=null){
			    		CommonUtility.getNodeById(resultNode10,"SNAPNAMES_1");	    		    	
			    		resultNode11 =resultNode;	
						resultNode=null;
			    		if(resultNode11 !=null){
			    			Node resultNode12Clone = resultNode1.cloneNode(true);
			    			resultNode11.appendChild(resultNode12Clone);
			    		}	
			    	}			    	
			    }	  
			    CommonUtility.getNodeById(selectedRoot,"SPB01");
			    resultNode12 =resultNode;
				resultNode=null;    		   
			    if( resultNode12 !=null){
			    	CommonUtility.getNodeById(resultNode12,sourceLunId);
			    	resultNode13=resultNode;
					resultNode=null; 		  	
			    }
			    if( resultNode13 !=null){		 
			    	CommonUtility.getNodeById(resultNode13,"SNAPNAMES");		    	  		
			    	Node resultNode14 =resultNode;
					resultNode=null;
			    	if(resultNode14 != null){	   
			    		CommonUtility.getNodeById(resultNode14,"SNAPNAMES_1");			    					   		  				  		  
			    		Node resultNode15 =resultNode;
						resultNode=null;
			    		if(resultNode15 != null){
			    			Node resultNode16Clone = resultNode1.cloneNode(true);
			    			resultNode15.appendChild(resultNode16Clone);
			    		}		    		
			    	}
			    }
			    updateXML(rootList,userPath);
			}
		}catch (Exception e){
		}
	}	
	
	/**
	 * For every element whose id equals originalLun ignoring case, rewrites the name to the active
	 * or closed form and sets status to "snapActive" whether or not isActive. A name containing
	 * the NAV0962 or NAV0955 text keeps its value.
	 */
	private  void updateLunToReservedSnapMode(Node resultNode,String originalLun,String snapId,String cloneId,boolean isActive){
		NamedNodeMap resultAttr = resultNode.getAttributes();
		if(resultNode.getNodeType() == Node.ELEMENT_NODE) {
		    String resultingNodeId = (resultAttr.getNamedItem("id")).getNodeValue();
		    if(resultingNodeId.equalsIgnoreCase(originalLun)){		    			
				String resultName = (resultAttr.getNamedItem("name")).getNodeValue();					
				// Despite its name, this is the index of the first "]", not of a semicolon.
				int semicolen = resultName.indexOf("]");
					String close = "";
					if(semicolen > 0){
						if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}else if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){							
							if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
								int semicolon = resultName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
								if(isActive){
									close = resultName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955");
								}else{
									close = resultName.substring(0,semicolon) + "]";
								}
							}else if(isActive){
								close = resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955");
							}else{
								close = resultName.substring(0,semicolen) + "]";
							}
							if(isActive){
								resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955"));
							}else{
								resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,semicolen) + "]");
							}
						}else{
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}		
					}else {
						if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}else if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){							
							if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
								int semicolon = resultName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
								if(isActive){
									close = resultName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955");
								}else{
									close = resultName.substring(0,semicolon) + "]";
								}
							}else if(isActive){
								close = resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955");
							}else{
								close = resultName.substring(0,semicolen) + "]";
						   	}
							resultAttr.getNamedItem("name").setNodeValue(close);
						}else{
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}
					}
					if(resultAttr.getNamedItem("status") == null){
						Attr statusAtt = resultNode.getOwnerDocument().createAttribute("status");
						statusAtt.setValue("snapActive");
						resultNode.getAttributes().setNamedItem(statusAtt);
					}else{
						resultAttr.getNamedItem("status").setNodeValue("snapActive");
					}		    			    		       	
		       }
		}
	    if(resultNode.hasChildNodes()){
	    	NodeList child = resultNode.getChildNodes();		    	
	    	int length = child.getLength();
	    	for(int i = 0;i < length;i++){
	    		Node currentNode = child.item(i);
	    		NamedNodeMap currentAttr = currentNode.getAttributes();
	    		if(currentNode.getNodeType() == Node.ELEMENT_NODE){
	    			String currentName = (currentAttr.getNamedItem("name")).getNodeValue();
	    			int indSem = currentName.indexOf("]");		    		
	    			String close = "";		    			
	    			if((currentAttr.getNamedItem("id")).getNodeValue().equalsIgnoreCase(originalLun)){
	    				if(indSem > 0){
	    					if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
	    						currentAttr.getNamedItem("name").setNodeValue(currentName);
	    					}else if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){
	    						// In children, a name holding the NAV0956 text is cut there and
	    						// always gets the NAV0955 text, regardless of isActive.
	    						if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
									int semicolon = currentName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955"));	
								}else if(isActive){
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem)+NAV.getProperty("Navisphere.NAV0955"));	
								}else{
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem) + "]");	
								}
	    					}else{
	    						currentAttr.getNamedItem("name").setNodeValue(currentName);
	    					}
	    				}		    									
		    			if(currentAttr.getNamedItem("status") == null){
							Attr statusAtt = currentNode.getOwnerDocument().createAttribute("status");
							statusAtt.setValue("snapActive");
							currentNode.getAttributes().setNamedItem(statusAtt);
						}else{
							currentAttr.getNamedItem("status").setNodeValue("snapActive");
						}	
		    		}			    		
	    		}
	    		if(currentNode.hasChildNodes()) {
	    			updateLunToReservedSnapMode(currentNode,originalLun,snapId,cloneId,isActive);
	    		}
	    	}
	    }			   
	}
	
	/**
	 * Adds a session node under SNAPVIEW/SNAPSESSION/SNAPNAMES_2 of the root found through
	 * snapId's object id. Unlike the other updates, failures here are printed. The file is still
	 * not written.
	 */
	public  void createReservedSession(String sessionId,String sessionName,String sessionNames,String snapId,String originalLun,String sessionDate){
		Node resultNode2;
		Node resultNode3;
		Node sourceNode = null; 
		Node sourceNode2;  	
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true); 
			dbf.setIgnoringElementContentWhitespace(true);      
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			parseXml(userPath);   
	    	NodeList rootList = doc.getElementsByTagName("navisphere");	
	      	NavTreeXmlDAO systemIdCg = getObjectById(snapId);	    	
	    	String selLun = systemIdCg.getObjectId();
	    	Node selectedRoot = getSelectedRoot(rootList,selLun);	   
	    	CommonUtility.getNodeById(selectedRoot,"SNAPVIEW");
	    	resultNode2=resultNode;
			resultNode=null;
			CommonUtility.getNodeById(resultNode2,"SNAPSESSION");
	    	resultNode3 =resultNode;
			resultNode=null;		
		    	// If SNAPNAMES_2 is absent, sourceNode is left null. The append below then throws
		    	// before updateXML runs.
		    	sourceNode2 = resultNode3;
		    	CommonUtility.getNodeById(sourceNode2,"SNAPNAMES_2");
		    	sourceNode =resultNode;
		    	resultNode=null;
	    	updateSnapNames(sourceNode,sessionId,sessionNames);
	    	// The new session node is a shallow copy of the SNAPSESSION node, so it starts with
	    	// that node's attributes. SNAPSESSION must have id, alias, name, icon, openIcon,
	    	// closeIcon, popupid and storageId.
	    	Node resultNode1 = resultNode3.cloneNode(false);
	    	NamedNodeMap resultAttr = resultNode1.getAttributes();
	    	if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
	    		(resultAttr.getNamedItem("id")).setNodeValue(sessionId);
	    		(resultAttr.getNamedItem("alias")).setNodeValue(sessionName);
	    		(resultAttr.getNamedItem("name")).setNodeValue(sessionNames);
	    		(resultAttr.getNamedItem("icon")).setNodeValue("images\\tree\\nv_sssessios.gif");
	    		(resultAttr.getNamedItem("openIcon")).setNodeValue("images\\tree\\nv_sssessios.gif");
	    		(resultAttr.getNamedItem("closeIcon")).setNodeValue("images\\tree\\nv_sssessios.gif");	    		
	    		(resultAttr.getNamedItem("popupid")).setNodeValue("19");
	    		(resultAttr.getNamedItem("storageId")).setNodeValue(snapId);
	    		// setNamedItem replaces any same-named attribute copied from SNAPSESSION. These
	    		// five therefore always end with the values set here: status, rollBack and
	    		// rollBackStatus are empty, sourceLun is originalLun, and createdDate is
	    		// sessionDate.
	    		Document ownerDoc = resultNode1.getOwnerDocument();
	    		Attr sourceAtt = ownerDoc.createAttribute("sourceLun");
	    		sourceAtt.setValue(originalLun);
	    		resultNode1.getAttributes().setNamedItem(sourceAtt);
	    		Attr statusAtt = ownerDoc.createAttribute("status");
	    		statusAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(statusAtt);
	    		Attr rollAtt = ownerDoc.createAttribute("rollBack");
	    		rollAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(rollAtt);
	    		Attr rollStatusAtt = ownerDoc.createAttribute("rollBackStatus");
	    		rollStatusAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(rollStatusAtt);
	    		Attr sessDateAtt = ownerDoc.createAttribute("createdDate");
	    		sessDateAtt.setValue(sessionDate);      	
	    		resultNode1.getAttributes().setNamedItem(sessDateAtt);
	    	}		    	
	    	sourceNode.appendChild(resultNode1);
	    	updateXML(rootList,userPath);	    	   
		}catch (Exception e){
			System.out.println("Error in updation of Reserved Session --------"+e);
			e.printStackTrace();
		}
	}	
}
