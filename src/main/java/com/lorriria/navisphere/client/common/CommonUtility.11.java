package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers that read, edit and write back the XML files behind the navigation tree, popups and LUN
 * properties. resultNode is static, so lookups in all instances share one result slot.
 */
public class CommonUtility
{
	static  NAVLanguage NAV=new NAVLanguage();
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;
	/**
	 * getBaseFilePath resolves every file name against this URL, so it has to be set before any of
	 * the file methods run.
	 */
	public static URL url=null;
	static Node resultNode = null;

	/**
	 * Returns the DestinationStoreID of the node instanceId under the navisphere root chosen by
	 * srcStoreId. It returns an empty string when the root is missing, the attribute is absent or
	 * any exception occurs. The parsed document is written back through updateXML after the read.
	 */
	public String getSANDesStoreId(String srcStoreId,String instanceId){
		String tempStoreId="";
		// getNodeById reports its match through resultNode, so the slot is cleared first and no
		// earlier search result is read as this one.
		resultNode=null;
		String xmlfilepath=null;
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			xmlfilepath=getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			// parseXml loads the document into the doc field
			parseXml(xmlfilepath);
			NodeList navisphereList = doc.getElementsByTagName("navisphere");
			Node navnode=getSelectedRoot(navisphereList,srcStoreId);
			if (navnode!=null){
				getNodeById(navnode,"SCS");
				Node singleNode=(Node)resultNode;
				resultNode =null;
				getNodeById(navnode,instanceId);
				singleNode =(Node)resultNode;
				// Clearing the slot again leaves it empty for the next caller of getNodeById.
				resultNode =null;	
				NamedNodeMap atts = singleNode.getAttributes();	
				if(atts.getNamedItem("DestinationStoreID")!=null)
					tempStoreId=atts.getNamedItem("DestinationStoreID").getNodeValue();
				updateXML(navisphereList,xmlfilepath);
			}
		} catch(Exception e) {
			System.out.println("add SAN copy "+e);
		}
		return tempStoreId;
	}
	
	
	/**
	 * Works only on the DOM in memory; the caller saves it. Inside lunNode it looks for groupLun
	 * children whose seriesId matches instanceID. For each element child whose value matches a
	 * destination id, it sets the migration entry to sourcemig, and the capacity entry to destmig
	 * when destmig is not empty. All matches ignore case. Returns "ok", or the exception text.
	 * Edits made before an exception stay in the DOM.
	 */
	public static String updateLunMigrationStatus(Node lunNode,String []destlunsObjectId,String sourcemig,String destmig,String instanceID){
		String updatemessage ="ok";		
		try{
			Node lunChild =null;
			NamedNodeMap lunchildAtts =null;
			NodeList lunChildList = null;

			NamedNodeMap atts = lunNode.getAttributes();
			if(lunNode!=null && lunNode.hasChildNodes()){
				lunChildList = lunNode.getChildNodes();
				int lnchchldsize = lunChildList.getLength();
				for (int j = 0; j < lnchchldsize; j++) {
					lunChild = lunChildList.item(j);
					lunchildAtts = lunChild.getAttributes();
					// getAttributes gives null for text nodes, so attributes are only read after
					// the element check.
					if (lunChild.getNodeType() == Node.ELEMENT_NODE) {
						if(lunchildAtts.getNamedItem("id")!=null && lunchildAtts.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun") && lunchildAtts.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(instanceID) ){
							
							NodeList lunAttributeChildList=lunChild.getChildNodes();
							NodeList lunAttributeList = lunChild.getChildNodes();
							for (int t = 0; t < lunAttributeList.getLength(); t++) {
								Node lunAttributeListNode = (Node)lunAttributeList.item(t);
								NamedNodeMap lunAttrlistAtt = lunAttributeListNode.getAttributes();
								if (lunAttributeListNode.getNodeType() == Node.ELEMENT_NODE) {
									for(int k=0;k<destlunsObjectId.length;k++){
										if(lunAttrlistAtt.getNamedItem("value").getNodeValue().equalsIgnoreCase(destlunsObjectId[k])){
											// this is the destination lun 
											NodeList lunAttrlnlist = lunAttributeListNode.getChildNodes();
											for(int l=0;l<lunAttrlnlist.getLength();l++){
												Node lunAttrNod = (Node)lunAttrlnlist.item(l);
												NamedNodeMap nMap = lunAttrNod.getAttributes();
												if(lunAttrNod.getNodeType()== Node.ELEMENT_NODE){
													if(nMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("migration")){
														nMap.getNamedItem("value").setNodeValue(sourcemig);
													}
													// An empty destmig leaves capacity as it is.
													if(!destmig.equals("")){
														if(nMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")){
														nMap.getNamedItem("value").setNodeValue(destmig);}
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
		catch(Exception e){
			updatemessage =e.toString();
				}
		return updatemessage;
	}

	/**
	 * Applies updateLunMigrationStatus to every lun element in FILE11 that has children. The file
	 * is written back only when the status check passes.
	 */
	public static String updateLunMigration(String []destlunsObjectId,String sourcemig,String destmig,String instanceID){
		String updatemessage ="ok";		
		try {
			NodeList lunroot=null;
			DocumentBuilderFactory dbf = null;
			DocumentBuilder db = null;
			Document document = null;
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			String lunPropertyFile=getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"));
			File file = new File(lunPropertyFile );
			document = db.parse(file);
			lunroot= document.getElementsByTagName("lun");
			for (int i = 0; i < lunroot.getLength(); i++) {
					Node lunNode =(Node)lunroot.item(i);
					NamedNodeMap orgAtts = lunNode.getAttributes();
						if (lunNode.hasChildNodes()) {
							// Each call overwrites updatemessage, so the check below sees only the
							// result for the last lun that has children.
							updatemessage =updateLunMigrationStatus(lunNode,destlunsObjectId,sourcemig,destmig,instanceID);
						}
					}
			if(updatemessage.equalsIgnoreCase("ok")){			
				// The result of updateXML becomes the method's return value.
				updatemessage=updateXML(lunroot,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
			}
				
		} catch(Exception e) {
			updatemessage=e.toString();
			System.out.println("error in updateRaidGroupXML "+e );
		}			
		return updatemessage;
	}
	
	/**
	 * Removes the node from the tree model before the store file is touched. Errors are only
	 * printed, and the method always returns true.
	 */
	public boolean unbindDestLUN(NavTreeXmlDAO node,String destLUNId){
		boolean status=true;

		CommonUtility.removeNode((NavTreeXmlDAO)node);
		try {
		// This local url hides the static field, so here the base path comes from where
		// NavTreeXmlDAO.class is loaded, not from CommonUtility.url.
		URL url=node.getClass().getResource("NavTreeXmlDAO.class"); 

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setValidating(false);
		
			NavTreeXmlDAO pointNode =(NavTreeXmlDAO)CommonUtility.getObjectById(((NavTreeXmlDAO)node).getStorageId());
			String seriesId=pointNode.getSeriesId();
			String treenodeId=pointNode.getObjectId();
			
			int number=0;
			NavTreeXmlDAO raidgroup=(NavTreeXmlDAO)CommonUtility.getObjectById(pointNode,destLUNId);
			number =CommonUtility.getNumberOfLUNsInRAIDGroup(raidgroup);

			String storeTreeXMLFile =CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			File xmlFile = new File(storeTreeXMLFile);
			Document doc = db.parse(xmlFile);
			NodeList navisphereList = doc.getElementsByTagName("navisphere");
			Node selectedNode=CommonUtility.getSelectedRoot(navisphereList,treenodeId);
			if (selectedNode!=null){
				CommonUtility.getNodeById(selectedNode,raidgroup.getObjectId());
				Node singleNode=(Node)CommonUtility.resultNode;
				CommonUtility.resultNode =null;
				CommonUtility.updateXML(navisphereList,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			}
			}catch(Throwable e){
				System.out.println("Error in updation of the storeTree xml file:"+e.getMessage());
		}
	return status;
	}

	/**
	 * Swaps every third-level entry under each navpopup between the NAV1502 and NAV2249 labels.
	 * Switching to NAV2249 disables the entry and switching back enables it, so calling it twice
	 * restores the file.
	 */
	public void markUnmarkParser(){
		try{
		System.out.println("Get Mark Unmarker");
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			File file = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
			
			NodeList navisphereList = db.parse(file).getElementsByTagName("navpopup");
			for (int i = 0; i < navisphereList.getLength(); i++) {
				Node node = (Node) navisphereList.item(i);
				NamedNodeMap orgAtts = node.getAttributes();
					if (node.hasChildNodes()) {
						NodeList navChildNodeList = null;
						Node navChildNode = null;
						NamedNodeMap navChildAtts = null;
						navChildNodeList = node.getChildNodes();
						int navChildLen = navChildNodeList.getLength();
						for (int k = 0; k < navChildLen; k++) {
							navChildNode = navChildNodeList.item(k);
							NamedNodeMap navChildNodeAtts = navChildNode
									.getAttributes();
							if (navChildNode.hasChildNodes()) {
							NodeList navChildNodeChildList = navChildNode.getChildNodes();
							int navChildschildslen = navChildNodeChildList.getLength();
							for(int p = 0; p < navChildschildslen; p++){
								navChildNode = navChildNodeChildList.item(p);
								NamedNodeMap navChildsChildNodeAtts = navChildNode
								.getAttributes();
								if (navChildNode.hasChildNodes()) {
									NodeList navChildNodeChildChildList =navChildNode.getChildNodes();
									 int navChildsChildChildlen = navChildNodeChildChildList.getLength();
									for(int t = 0; t < navChildsChildChildlen; t++){
										navChildNode = navChildNodeChildChildList.item(t);
										NamedNodeMap navChildsChildChildNodeAtts = navChildNode.getAttributes();
										if(navChildNode.getNodeType() == Node.ELEMENT_NODE){
											// Every element at this depth must carry alias and
											// enable attributes. If one is missing, the exception
											// ends the whole pass silently and the remaining
											// popups are not saved.
											if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1502"))){
												navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV2249"));
												navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("false");
											}else if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2249"))){
												navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
												navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
											}
										}										
									}										
								}
							}
						}
					// This call sits inside the loop, so the file is rewritten once for each
					// navpopup that has children.
					updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
					}
				}
			}
		}catch(Exception e){ }
		
	}
	
	/**
	 * Both branches leave the alias at NAV1502 and enable at true, so this resets every entry to
	 * the enabled state whatever its current label.
	 */
	public void markUnmarkParserForMain(){
		try{
			System.out.println("Get Mark Unmarker");
				dbf = DocumentBuilderFactory.newInstance();
				dbf.setIgnoringComments(true);
				dbf.setCoalescing(true);
				dbf.setIgnoringElementContentWhitespace(true);
				dbf.setValidating(false);
				db = dbf.newDocumentBuilder();
				File file = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
				
				NodeList navisphereList = db.parse(file).getElementsByTagName("navpopup");
				for (int i = 0; i < navisphereList.getLength(); i++) {
					Node node = (Node) navisphereList.item(i);
					NamedNodeMap orgAtts = node.getAttributes();
						if (node.hasChildNodes()) {
							NodeList navChildNodeList = null;
							Node navChildNode = null;
							NamedNodeMap navChildAtts = null;
							navChildNodeList = node.getChildNodes();
							int navChildLen = navChildNodeList.getLength();
							for (int k = 0; k < navChildLen; k++) {
								navChildNode = navChildNodeList.item(k);
								NamedNodeMap navChildNodeAtts = navChildNode
										.getAttributes();
								if (navChildNode.hasChildNodes()) {
								NodeList navChildNodeChildList = navChildNode.getChildNodes();
								int navChildschildslen = navChildNodeChildList.getLength();
								for(int p = 0; p < navChildschildslen; p++){
									navChildNode = navChildNodeChildList.item(p);
									NamedNodeMap navChildsChildNodeAtts = navChildNode
									.getAttributes();
									if (navChildNode.hasChildNodes()) {
										NodeList navChildNodeChildChildList =navChildNode.getChildNodes();
										 int navChildsChildChildlen = navChildNodeChildChildList.getLength();
										for(int t = 0; t < navChildsChildChildlen; t++){
											navChildNode = navChildNodeChildChildList.item(t);
											NamedNodeMap navChildsChildChildNodeAtts = navChildNode.getAttributes();
											if(navChildNode.getNodeType() == Node.ELEMENT_NODE){
												if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2249"))){
													navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
													navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
												}else if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1502"))){
													navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
													navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
												}
											}										
										}										
									}
								}
							}
						updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
						}
					}
				}
			}catch(Exception e){ }
			
		}

	/**
	 * Sets each column's preferred width to 10 + max(widest cell, header) + intercell spacing,
	 * using 1 when the spacing is null. Example: widest cell 80, header 95, spacing 1 gives 10 +
	 * 95 + 1 = 106. An empty table falls back to the header width.
	 */
	public static void calcColumnWidths(JTable table) {
		TableColumn col = null;
		Component comp = null;
		int cellWidth = 0;
		TableCellRenderer headerRenderer =null;
		// Header sizes are measured first and indexed by view column, so the loop below can
		// compare against them.
		Dimension headerDim[] = new Dimension[table.getColumnCount()];
		headerRenderer = table.getTableHeader().getDefaultRenderer();
		for(int m=0; m<table.getColumnCount(); m++){
			headerDim[m]=headerRenderer.getTableCellRendererComponent(null,table.getColumnModel().getColumn(m).
			getHeaderValue(),false, false, 0, 0).getPreferredSize();
	    }
		for (int i = 0; i< table.getColumnCount(); i++) {
			col = table.getColumn(table.getColumnName(i));
			if (col != null) {
				int modelColumn = col.getModelIndex();
				cellWidth = 0;
				for (int j = 0; j < table.getRowCount(); j++) {					
					// Cells are rendered as selected and focused, so any selection or focus border
					// is counted in the width.
					comp = table.getCellRenderer(j, modelColumn).getTableCellRendererComponent(table,table.getValueAt(j, modelColumn),true, true,j, modelColumn);
					Dimension currentDim = comp.getPreferredSize();
					if (currentDim.width > cellWidth) {
						cellWidth = currentDim.width;
					}
				}
				Dimension cellSpace = table.getIntercellSpacing();
				if(cellWidth < headerDim[i].width)
			     {
			      cellWidth = headerDim[i].width;
			     }
				col.setPreferredWidth(10+cellWidth+(cellSpace == null ? 1 : cellSpace.width));
				}
		}
	}

	/**
	 * Runs addNode over every navisphere root that has children, then saves once. An exception
	 * before the save leaves the file unchanged and is only printed.
	 */
	public void addStoargeLunNodeToXmlFile(NavTreeXmlDAO new_node, String parent_id, String node_type,String orgObjId,NavTreeXmlDAO childDAO){
		System.out.println("new_node = "+new_node);
		System.out.println("type = "+node_type);
		System.out.println("parent_id = "+parent_id);
		try{
			DocumentBuilderFactory dbf = null;
			DocumentBuilder db = null;
			Document document = null;
			
			String instance = parent_id;

			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			
			String storeTreeXMLFile =getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			File file = new File(storeTreeXMLFile);
			document = db.parse(file);
			
			NodeList navisphereList = document.getElementsByTagName("navisphere");
			for (int i = 0; i < navisphereList.getLength(); i++) { 
                 Node node = (Node) navisphereList.item(i);
            	 if (node.hasChildNodes()) { 
                     addNode(node,instance,new_node,node_type,orgObjId,childDAO);
                 }
			}
			updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			
		}catch(Exception e){
			System.out.println("Error in method addNodeToXmlFile "+e.getMessage());
			}
	}

	/**
	 * Depth-first search for the element whose storageId matches childDAO and whose id matches
	 * orgObjId. For each child whose id equals parentInstanceId, it appends a copy of that element
	 * carrying new_columnNode's values. A match found deeper in the tree is returned in preference
	 * to the copy made at this level.
	 */
	public Node addNode(Node rootNode,String parentInstanceId,NavTreeXmlDAO new_columnNode, String nodeType,String orgObjId,NavTreeXmlDAO childDAO) {
		Node returnnode= null;
		if(rootNode!=null){
		NamedNodeMap attList = rootNode.getAttributes(); 
        if (rootNode.getNodeType() == Node.ELEMENT_NODE && attList.getNamedItem("id") != null) { 
            // Any element with an id must also have a storageId, because it is read without a
            // check.
            if(attList.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(childDAO.getStorageId())&& attList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(orgObjId)) { 
                  System.out.println("#################################################3");
                  NodeList childList = (NodeList)rootNode.getChildNodes(); 
                  System.out.println("node.getChildNodes()node.getChildNodes() "+rootNode.getChildNodes());
                  int size = childList.getLength(); 
                  for (int j = 0; j < size; j++) { 
                  	Node node = (Node) childList.item(j); 
                  	NamedNodeMap NodeAttList = node.getAttributes(); 
                  	if (node.getNodeType() == Node.ELEMENT_NODE && NodeAttList.getNamedItem("id") != null) {
                          if(NodeAttList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(parentInstanceId)) { 
                             NamedNodeMap lunNodeattlist = null;
                             Node lunNode= null;
                             Node lunClone =null;
                             int lunid=1;
                             
                             // cloneNode(false) copies attributes but not children. Only the
                             // second copy is inserted, so the new entry starts with no children.
                             lunNode = rootNode.cloneNode(false);
                             lunNodeattlist = lunNode.getAttributes();
                             lunid=1;
                             lunClone = lunNode.cloneNode(false);
                             returnnode = lunClone;
                             lunNodeattlist =lunClone.getAttributes();
                             
                             if(lunNodeattlist.getNamedItem("id")!=null){
                             	lunNodeattlist.getNamedItem("id").setNodeValue(new_columnNode.getObjectId());
                             }
                             if (lunNodeattlist.getNamedItem("name") != null) {
                             	lunNodeattlist.getNamedItem("name").setNodeValue(new_columnNode.getName());
                             	// An element with a name must also have an alias, because the
                             	// alias is set without a check.
                             	lunNodeattlist.getNamedItem("alias").setNodeValue(new_columnNode.getAliasName());
                             }
                             if (lunNodeattlist.getNamedItem("icon") != null) {
                             	lunNodeattlist.getNamedItem("icon").setNodeValue(new_columnNode.getRawIcon());
                             }
                             if (lunNodeattlist.getNamedItem("openIcon") != null) {
                             	lunNodeattlist.getNamedItem("openIcon").setNodeValue(new_columnNode.getRawOpenIcon());
                             	}
                             if (lunNodeattlist.getNamedItem("closeIcon") != null) {
                             	lunNodeattlist.getNamedItem("closeIcon").setNodeValue(new_columnNode.getRawCloseIcon());
                             }
                             if(lunNodeattlist.getNamedItem("popupid") != null){
                             	lunNodeattlist.getNamedItem("popupid").setNodeValue(new_columnNode.getPopupId());
                             }
                          
                             if (lunNodeattlist.getNamedItem("storageId") != null) {
                             	lunNodeattlist.getNamedItem("storageId").setNodeValue(new_columnNode.getStorageId());
                             	}
                            
                             node.appendChild(lunClone);
                          }  
                      }
                  }
              }
      }
            if (rootNode.hasChildNodes()) {
              NodeList childList1 = rootNode.getChildNodes(); 
              for (int j=0; j<childList1.getLength(); j++) { 
              	Node node = childList1.item(j); 
              	Node new_node = addNode(node,parentInstanceId,new_columnNode, nodeType,orgObjId,childDAO);
              	if (new_node!=null) { 
              		return new_node; 
                  }
              } 
              return returnnode;
          } 
      } 
		return returnnode;
  }
}
