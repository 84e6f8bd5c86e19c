/*
 * Inserts new tree entries into the Navisphere XML file that the resource key Navisphere.FILE25
 * names, with the path resolved against this class's own location. Both public entry points parse
 * the whole file and find a target element. Each then appends a shallow clone of a matched
 * element, rewrites the clone's attributes from a NavTreeXmlDAO and a type string, and passes the
 * navisphere element list to CommonUtility.updateXML with the same path. addMetaLunNodeToXmlFile
 * finds its target by storageId, name and id through the recursive addMetaLunNode.
 * addLunNodeToXmlFile picks one root with CommonUtility.getSelectedRoot, finds the target by id at
 * most three levels down in addNode, and lets insertXmlNode choose the final parent.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps no parsed state between calls except the builder and document that addLunNodeToXmlFile
 * stores in fields; every call re-reads the file from disk.
 */
public class NavExpandLunAddToXml {

	/**
	 * Resource lookup for the file key; the constructor calls initResources on it before any
	 * method reads Navisphere.FILE25.
	 */
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Location of this class file, used as the base for CommonUtility.getBaseFilePath; getResource
	 * gives null if the class file cannot be found as a resource.
	 */
	protected URL url=null;

	/**
     * Constructor for the class.
     */
    public NavExpandLunAddToXml() {
    	 NAV.initResources();
    	 this.url = this.getClass().getResource("NavExpandLunAddToXml.class");
    }
    /**
     * Set only by addLunNodeToXmlFile, together with m_document; addMetaLunNodeToXmlFile uses
     * local variables, so these fields hold whatever the last addLunNodeToXmlFile call parsed.
     */
    DocumentBuilder m_docBuilder = null;
    /**
     * Navisphere File Object
     */
    private  org.w3c.dom.Document m_document = null;
   
    /**
     * Adds Meta Luns Node to Navisphere Tree View.
     * @param p_navTreeXmlDAO
     * @param nodeId
     * @param nodeName
     * @param Type
     */
    public void addMetaLunNodeToXmlFile(NavTreeXmlDAO p_navTreeXmlDAO, String nodeId, String nodeName, String Type) {
        Document l_document = null;
        NodeList rootNodeList;
        try {
            DocumentBuilder l_docBuilder = null;
            NavTreeXmlDAO l_navTreeXmlDAO = p_navTreeXmlDAO;
            String l_nodeId = nodeId;
            String l_nodeName = nodeName;
            String l_type = Type;
            // Create the document builder factory
            DocumentBuilderFactory l_docBuilderFac =
                    DocumentBuilderFactory.newInstance();
            // Parser set up.
            l_docBuilderFac.setIgnoringComments(true);
            // Coalescing merges CDATA into the surrounding text and parsing is non-validating;
            // text nodes can still sit between elements, which is why the walks below check node
            // type or attribute maps before reading attributes.
            l_docBuilderFac.setCoalescing(true);
            l_docBuilderFac.setIgnoringElementContentWhitespace(true);
            l_docBuilderFac.setValidating(false);
            l_docBuilder = l_docBuilderFac.newDocumentBuilder();
            // The same path is computed again for the write-back, so the read and the write go to
            // one file.
            File l_f = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
            l_document = l_docBuilder.parse(l_f);
            // Every element named navisphere is a search root, not only the document element.
            rootNodeList = l_document.getElementsByTagName("navisphere");
            // Each root with children is searched separately and the return value is ignored, so a
            // match under more than one root adds a clone under each of them.
            for(int i = 0; i < rootNodeList.getLength(); i++) {
	            Node l_node = rootNodeList.item(i);
	            // If there are children then, look for the Node.
	            if (l_node.hasChildNodes()) {
					
		            addMetaLunNode(l_node, l_nodeId, l_navTreeXmlDAO, l_nodeName, l_type);
	            }
            }
            
            // The node list is live, so it already contains the appended clones; when nothing
            // matched, the unchanged tree is still passed on for writing.
            CommonUtility.updateXML(rootNodeList, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
        } catch (Exception ee) {
            // Any failure in parsing, searching or writing is printed and rethrown unchecked with
            // the original cause attached, so callers see it as IllegalStateException.
            System.out.println("Error in method addNodeToXmlFile " +
                               ee.getMessage());
            ee.printStackTrace();
            throw new IllegalStateException("Error in method addNodeToXmlFile", ee);
        }
    }
    
    /**
     * Recersive function to add Child Node on selected Node.Exmple storage System node to Logicla Unit node.
     * @param p_Node
     * @param p_parentId
     * @param l_navTreeXmlDAO
     * @param l_nodeName
     * @param l_type
     * @return
     */
    public Node addMetaLunNode(Node p_Node, String p_parentId, NavTreeXmlDAO l_navTreeXmlDAO, String l_nodeName,String l_type) {
        // Stays null unless this node matches; a clone found in a subtree replaces it as the
        // return value.
        Node l_LunCloneNode=null;
		String l_strStorageId = l_navTreeXmlDAO.getStorageId();
		if (p_Node != null) {
			NamedNodeMap l_attrMap = p_Node.getAttributes();
			
            // Text nodes have no attribute map; the node type test comes first and short-circuits,
            // so their null map is never read.
            if (p_Node.getNodeType() == Node.ELEMENT_NODE && (l_attrMap.getNamedItem("id") != null) ) {
                

				// A match needs storageId equal to the DAO storage id, name equal to l_nodeName
				// and id equal to p_parentId, each trimmed on the node side and compared ignoring
				// case; for example id " LUN_7 " matches p_parentId "lun_7".
				if(l_attrMap.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(l_strStorageId) &&
				   l_attrMap.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase(l_nodeName) && 
                   l_attrMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(p_parentId)){
                        // Gets the node child nodes length.
                        int l_childCount = p_Node.getChildNodes().getLength();
		                Node LunCloneNode = null;
                    	//Gets the node information.
	                    Node l_node = p_Node;
                        //Clone the new node.
                        LunCloneNode = l_node.cloneNode(false);
                        l_attrMap = LunCloneNode.getAttributes();
                        
                        // cloneNode(false) copies the element with its attributes but none of its
                        // children, so the new entry starts as an empty copy of the matched node.
                        // Both attach branches below leave it as the last child, because
                        // insertBefore with a null reference appends.
                        l_LunCloneNode=LunCloneNode.cloneNode(false);
                        NamedNodeMap lun_attrMap = l_LunCloneNode.getAttributes();
	                        // Each identity field is overwritten only if present on the copy: id
	                        // and alias both receive the DAO object id, and name receives the DAO
	                        // name.
	                        if(lun_attrMap.getNamedItem("id")!=null)
	                            lun_attrMap.getNamedItem("id").setNodeValue(l_navTreeXmlDAO.getObjectId());
	                        if(lun_attrMap.getNamedItem("name") != null )
	                            lun_attrMap.getNamedItem("name").setNodeValue(l_navTreeXmlDAO
	                                                                          .getName());
	                        
	                        if (lun_attrMap.getNamedItem("alias") != null )
	                        	lun_attrMap.getNamedItem("alias").setNodeValue(l_navTreeXmlDAO
																.getObjectId());
	                        
	                        // The icon path is chosen by comparing l_type, ignoring case, with
	                        // five fixed types; any other type, such as "raid", keeps the icon
	                        // copied from the matched node. openIcon and closeIcon use the same
	                        // mapping.
	                        if (lun_attrMap.getNamedItem("icon") != null ){
	                        	if (l_type.equalsIgnoreCase("metaLUN"))
			                    	lun_attrMap.getNamedItem("icon").setNodeValue("/images/metalun/nv_metalun.gif");
			                	if (l_type.equalsIgnoreCase("snap"))
			                    	lun_attrMap.getNamedItem("icon").setNodeValue("images/tree/nv_sv.gif");
			                	if (l_type.equalsIgnoreCase("component"))
			                		lun_attrMap.getNamedItem("icon").setNodeValue("/images/metalun/nv_mlc.gif");
			                	if (l_type.equalsIgnoreCase("Lun"))
			                    	lun_attrMap.getNamedItem("icon").setNodeValue("images/tree/nv_ln_type_five.gif");
			                	if (l_type.equalsIgnoreCase("session"))
			                		lun_attrMap.getNamedItem("icon").setNodeValue("images/tree/nv_sssessios.gif");
	                        }
	                        if (lun_attrMap.getNamedItem("openIcon") != null ){
	                        	if (l_type.equalsIgnoreCase("metaLUN"))
		                        lun_attrMap.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_metalun.gif");
		                    	if (l_type.equalsIgnoreCase("snap"))
		                        	lun_attrMap.getNamedItem("openIcon").setNodeValue("images/tree/nv_sv.gif");
		                    	if (l_type.equalsIgnoreCase("component"))
			                        lun_attrMap.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_mlc.gif");
		                    	if (l_type.equalsIgnoreCase("Lun"))
			                        lun_attrMap.getNamedItem("openIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
		                    	if (l_type.equalsIgnoreCase("session"))
			                		lun_attrMap.getNamedItem("openIcon").setNodeValue("images/tree/nv_sssessios.gif");
	                        }
	                        if (lun_attrMap.getNamedItem("closeIcon") != null ){
	                        	if (l_type.equalsIgnoreCase("metaLUN"))
	                            lun_attrMap.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_metalun.gif");
	                        	if (l_type.equalsIgnoreCase("snap"))
	                                lun_attrMap.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sv.gif");
	                        	if (l_type.equalsIgnoreCase("component"))
	                                lun_attrMap.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_mlc.gif");
	                        	if (l_type.equalsIgnoreCase("Lun"))
	                                lun_attrMap.getNamedItem("closeIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
	                        	if (l_type.equalsIgnoreCase("session"))
			                		lun_attrMap.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sssessios.gif");
	                        }
	                	        
	                	        // popupid becomes "3" for metaLUN and Lun, "20" for component and
	                	        // empty for snap and session; other types keep the copied value.
	                	        if (lun_attrMap.getNamedItem("popupid") != null ){
	        	                	
	                	        	if (l_type.equalsIgnoreCase("metaLUN"))
								lun_attrMap.getNamedItem("popupid").setNodeValue("3");
		                        	if (l_type.equalsIgnoreCase("snap"))
	                                lun_attrMap.getNamedItem("popupid").setNodeValue("");
		                        	if (l_type.equalsIgnoreCase("component"))
	                                lun_attrMap.getNamedItem("popupid").setNodeValue("20");
		                        	if (l_type.equalsIgnoreCase("Lun"))
	                                lun_attrMap.getNamedItem("popupid").setNodeValue("3");
		                        	if (l_type.equalsIgnoreCase("session"))
					                	lun_attrMap.getNamedItem("popupid").setNodeValue("");
	                        	
	                	        }
							// Blanked rather than removed, so the copy keeps these attributes with
							// empty values.
							if (lun_attrMap.getNamedItem("parent_id") != null)
								lun_attrMap.getNamedItem("parent_id").setNodeValue("");
							if (lun_attrMap.getNamedItem("status") != null)
								lun_attrMap.getNamedItem("status").setNodeValue("");
							// type is added only when missing, so a copied type is kept. A new
							// type is "private" when the DAO parent's name starts with "Private"
							// (case-sensitive), otherwise "meta"; the parent must be a
							// NavTreeXmlDAO for the cast.
							if (lun_attrMap.getNamedItem("type") == null) {
								Attr lun_ownerAttr = l_LunCloneNode.getOwnerDocument()
										.createAttribute("type");
								if(((NavTreeXmlDAO)l_navTreeXmlDAO.getParent()).getName().startsWith("Private"))
									lun_ownerAttr.setValue("private");
								else
									lun_ownerAttr.setValue("meta");
								l_LunCloneNode.getAttributes().setNamedItem(lun_ownerAttr);
							}
							// When missing, capacityMaximum takes the current text of the static
							// label NavUnusedLunsPanel.lblcapacityUserValue, so its value depends
							// on what that panel shows at call time.
							if (lun_attrMap.getNamedItem("capacityMaximum") == null) {
								Attr lun_ownerAttr = l_LunCloneNode.getOwnerDocument()
										.createAttribute("capacityMaximum");
								lun_ownerAttr.setValue(NavUnusedLunsPanel.lblcapacityUserValue.getText());
								l_LunCloneNode.getAttributes().setNamedItem(lun_ownerAttr);
							}
                        
                        // Add the clone as a child of the matched node.
                        if (l_node.getFirstChild() != null)
                            l_node.appendChild(l_LunCloneNode);
                        else
                            l_node.insertBefore(l_LunCloneNode,
                                                l_node.getFirstChild());
                    }
            }
                // Search the children recursively.
    			if (p_Node.hasChildNodes()) {
    				// getChildNodes is live, so if this node just matched, the clone appended to
    				// it is visited here too; the clone has no children and is tested like any
    				// other child.
    				NodeList subChildList = p_Node.getChildNodes();
    				for (int i = 0; i < subChildList.getLength(); i++) {
    		            // The first child subtree that yields a clone ends the scan, so later
    		            // siblings are not searched.
    		            Node l_subChild = addMetaLunNode(subChildList.item(i), p_parentId, l_navTreeXmlDAO, l_nodeName, l_type);
    					// If node found then return the node.
    					if (l_subChild != null) {
    						return l_subChild;
    					}
    				}
    			}
        }
        // Null when p_Node is null or when neither this node nor any searched descendant matched.
        return l_LunCloneNode;
    }

    /**
     * Adds Luns Node to Navisphere Tree View.
     * @param nodeName
     * @param p_navTreeXmlDAO
     * @param nodeId
     * @param l_pnodeName
     * @param l_pnodeId
     * @param Type
     */
    public void addLunNodeToXmlFile(String nodeName, NavTreeXmlDAO p_navTreeXmlDAO, String nodeId,
    		String l_pnodeName, String l_pnodeId, String Type) {
		try {
	        NodeList rootNodeList;
	        String l_nodeName = nodeName;
	        // Create the document builder factory
	        DocumentBuilderFactory l_docBuilderFac =
	            DocumentBuilderFactory.newInstance();
	        // Parser set up.
	        l_docBuilderFac.setIgnoringComments(true);
	        l_docBuilderFac.setCoalescing(true);
	        l_docBuilderFac.setIgnoringElementContentWhitespace(true);
	        l_docBuilderFac.setValidating(false);
	        // The parser setup is the same as in addMetaLunNodeToXmlFile, but the builder and the
	        // parsed document are kept in fields.
	        m_docBuilder = l_docBuilderFac.newDocumentBuilder();
	        File l_f = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
			m_document = m_docBuilder.parse(l_f);
			rootNodeList = m_document.getElementsByTagName("navisphere");
			// getSelectedRoot picks one navisphere element using nodeName; when it returns null
			// nothing is inserted, but updateXML still runs.
			Node rootNode = CommonUtility.getSelectedRoot(rootNodeList,l_nodeName);
			if (rootNode != null) {
			    // The arguments shift here: l_pnodeId is the id that addNode searches for, while
			    // nodeId and l_pnodeName become the id and name that insertXmlNode looks for
			    // beneath that target.
			    addNode(rootNode, nodeId, l_pnodeName, p_navTreeXmlDAO, l_pnodeId, Type);
			}
			
         CommonUtility.updateXML(rootNodeList, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
		} catch(Exception l_ee) {
			l_ee.printStackTrace();
			// Printed and rethrown unchecked with the cause, the same as addMetaLunNodeToXmlFile.
			throw new IllegalStateException("Error in method addLunNodeToXmlFile", l_ee);
		}
    }
    
    

    /**
     * Scans the children, grandchildren and great-grandchildren of nRootNode for an element whose
     * id equals l_LunToAdd, ignoring case, and hands each hit to insertXmlNode. A hit among direct
     * children returns at once; a deeper hit only breaks its inner loop, so a matching id in
     * another branch also gets a clone. Returns nRootNode, or null when nRootNode is null.
     */
    public Node addNode(Node nRootNode, String id, 
						String name,
						NavTreeXmlDAO l_metaLunNavTreeXmlDAO, String l_LunToAdd,
						String l_type) {
    	Node RootNode = null;
		if (nRootNode == null)
			return RootNode;

		NodeList nodelist = nRootNode.getChildNodes();

		// Searches up to three levels below the root for the node to add to.
		for (int j = 0; j <= nodelist.getLength(); j++) {
			Node nodelist1 = null;
			// Every loop here runs to getLength inclusive; item returns null one past the end, and
			// the null checks skip that entry.
			Node l_RootNode = nodelist.item(j);
			
			if (l_RootNode != null) {
				
				NamedNodeMap l_Map = l_RootNode.getAttributes();
			       // Text nodes give a null map and elements without an id are passed over.
			       if (l_Map != null && l_Map.getNamedItem("id") != null && l_Map.getNamedItem("id").getNodeValue() != null) {
			    	   if(l_Map.getNamedItem("id").getNodeValue().equalsIgnoreCase(l_LunToAdd)) {
			    		   insertXmlNode(l_RootNode, l_metaLunNavTreeXmlDAO, id, name, l_type);
			    		   // Returning here means deeper levels and later siblings are not scanned
			    		   // after a hit among the direct children.
			    		   return nRootNode;
			    	   }
			       }
				
				NodeList childlist = l_RootNode.getChildNodes();
				// Have to go through childs.
				for (int i = 0; i <= childlist.getLength(); i++) {
					nodelist1 = childlist.item(i);
					// Skips the null entry past the end and any node whose toString form trims to
					// one character or fewer.
					if (nodelist1 != null && nodelist1.toString().trim().length() > 1) {
						NamedNodeMap l_childMap = nodelist1.getAttributes();
						 if (l_childMap != null && l_childMap.getNamedItem("id") != null && l_childMap.getNamedItem("id").getNodeValue() != null) {
					    	   if(l_childMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(l_LunToAdd)) {
					    		   Node childNode = nodelist1;
								  insertXmlNode(childNode, l_metaLunNavTreeXmlDAO, id, name, l_type);
					    		   // break leaves only this grandchild loop, before this
					    		   // grandchild's own children are scanned; the outer loop then
					    		   // moves on to the next direct child.
					    		   break;
					    	   }
					       }
						NodeList subchildlist = nodelist1.getChildNodes();
						NamedNodeMap l_Map1 = nodelist1.getAttributes();
						String l_name = "";
						
						 if (l_Map1 != null && l_Map1.getNamedItem("name") != null && l_Map1.getNamedItem("name").getNodeValue() != null) {
						    	  l_name = l_Map1.getNamedItem("name").getNodeValue();
						       }
						for (int k = 0; k <= subchildlist.getLength(); k++) {
							
							Node subchildlist1 = subchildlist.item(k);
							if (subchildlist1 != null && subchildlist1.toString().trim().length() > 1) {
								 NamedNodeMap l_subMap = subchildlist1.getAttributes();
								 if (l_subMap != null && l_subMap.getNamedItem("id") != null && l_subMap.getNamedItem("id").getNodeValue() != null) {
							    	   if(l_subMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(l_LunToAdd)) {
							    		   Node childNode = subchildlist1;
							    		   insertXmlNode(childNode, l_metaLunNavTreeXmlDAO, id, name, l_type);
							    		   // Ends only the scan of this grandchild's children; the
							    		   // remaining grandchildren are still checked.
							    		   break;
							    	   }
							       }
							}
						}
					}
				}
			}
		}
		return nRootNode;
	}
 
	/**
	 * Builds the new entry as a shallow clone of the node that addNode found, then chooses where
	 * to attach it. Among the found node's children it looks for an element whose id and name
	 * equal id and name, ignoring case, or for such an element one level further down. Later
	 * matches overwrite earlier ones; with no match, the found node itself is the parent. Returns
	 * the parent that was used.
	 */
	private Node insertXmlNode(Node l_RootNode, NavTreeXmlDAO l_metaLunNavTreeXmlDAO, String id, String name, String l_type) {
		String l_name = "";
		// Keeps the given node unless a matching child is found.
		Node oldstateNode = l_RootNode;

		// The template is always the node that addNode found, even when the clone ends up attached
		// elsewhere, so the new entry copies that node's attributes.
		Node l_RootNode1 = l_RootNode.cloneNode(false);
		NamedNodeMap l_RootNodeMap = l_RootNode.getAttributes();
		// The list is taken from the found node before l_RootNode is reassigned below, so the loop
		// keeps walking the found node's children.
		NodeList childlist = l_RootNode.getChildNodes();
		for (int i = 0; i < childlist.getLength(); i++) {
			Node l_child = childlist.item(i);
			NamedNodeMap l_childMap = l_child.getAttributes();
			// Text and other children that are not elements have no attribute map and are skipped.
			if (l_childMap == null) continue;
			
			 if (l_childMap.getNamedItem("id") != null && l_childMap.getNamedItem("id").getNodeValue() != null && l_childMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(id) && l_childMap.getNamedItem("name").getNodeValue().equalsIgnoreCase(name)) {
				
			    // For Lun, the matching child is not itself the parent. Its last child whose id
			    // contains the case-sensitive text MetaComponent is, for example
			    // "MetaComponent_0". If it has no such child, the earlier choice stays.
			    if(l_type.equalsIgnoreCase("Lun")){
					NodeList subchildlist = l_child.getChildNodes();
							for (int j = 0; j < subchildlist.getLength(); j++) {
								Node subchild = subchildlist.item(j);
								NamedNodeMap l_subchildMap = subchild.getAttributes();
								if (l_subchildMap != null && l_subchildMap.getNamedItem("id") != null &&
										l_subchildMap.getNamedItem("id").getNodeValue() != null && l_subchildMap.getNamedItem("id").getNodeValue().indexOf("MetaComponent") != -1) {
									oldstateNode = subchild;
								}	
								
							   }
					
			        }
			    else
			    {
			    	// For any other type, the clone goes directly under the matching child.
			    	oldstateNode = l_child;
			    }	  
		  }
			else
			{
			
				// A child that does not match is searched one level down for an id and name match,
				// and the last match wins.
				NodeList subchildlist = l_child.getChildNodes();	
				for (int k = 0; k < subchildlist.getLength(); k++) {
					Node subchild = subchildlist.item(k);
					NamedNodeMap l_subchildMap = subchild.getAttributes();
					
					if (l_subchildMap != null && l_subchildMap.getNamedItem("id") != null 
							&& l_subchildMap.getNamedItem("id").getNodeValue() != null 
							&& l_subchildMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(id) 
							&& l_subchildMap.getNamedItem("name").getNodeValue().equalsIgnoreCase(name)) {
						oldstateNode = subchild;
					}	
				}
				
			}
			// Updated on every pass, so the final parent is the last match across all children in
			// document order.
			l_RootNode = oldstateNode;
            // For an element, getNodeValue is null by DOM definition, so this prints null whenever
            // the chosen parent is an element.
            System.out.println("l_subChildl_subChildl_subChildl_subChild " + l_RootNode.getNodeValue());
        }
        NamedNodeMap l_RootNode1Map = l_RootNode1.getAttributes();

        // The rewrite below follows addMetaLunNode: id and alias from the DAO object id, name from
        // the DAO name, icons and popupid by type, parent_id and status blanked, and type and
        // capacityMaximum added only when absent.
        if (l_RootNode1Map.getNamedItem("id") != null)
            l_RootNode1Map.getNamedItem("id").setNodeValue(l_metaLunNavTreeXmlDAO.getObjectId());
        if (l_RootNode1Map.getNamedItem("name") != null ) {
            l_RootNode1Map.getNamedItem("name").setNodeValue(l_metaLunNavTreeXmlDAO.getName());
        }
        if (l_RootNode1Map.getNamedItem("alias") != null )
        {
        		l_RootNode1Map.getNamedItem("alias").setNodeValue(l_metaLunNavTreeXmlDAO.getObjectId());
        }
        if (l_RootNode1Map.getNamedItem("icon") != null ){
        	if (l_type.equalsIgnoreCase("metaLUN"))
        		l_RootNode1Map.getNamedItem("icon").setNodeValue("/images/metalun/nv_metalun.gif");
        	if (l_type.equalsIgnoreCase("snap"))
            	l_RootNode1Map.getNamedItem("icon").setNodeValue("images/tree/nv_sv.gif");
        	if (l_type.equalsIgnoreCase("component"))
        		l_RootNode1Map.getNamedItem("icon").setNodeValue("/images/metalun/nv_mlc.gif");
        	if (l_type.equalsIgnoreCase("Lun"))
            	l_RootNode1Map.getNamedItem("icon").setNodeValue("images/tree/nv_ln_type_five.gif");
        	if (l_type.equalsIgnoreCase("session"))
        		l_RootNode1Map.getNamedItem("icon").setNodeValue("images/tree/nv_sssessios.gif");
        }
        if (l_RootNode1Map.getNamedItem("openIcon") != null ){
        	if (l_type.equalsIgnoreCase("metaLUN"))
	        l_RootNode1Map.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_metalun.gif");
	    	if (l_type.equalsIgnoreCase("snap"))
	        	l_RootNode1Map.getNamedItem("openIcon").setNodeValue("images/tree/nv_sv.gif");
	    	if (l_type.equalsIgnoreCase("component"))
	        l_RootNode1Map.getNamedItem("openIcon").setNodeValue("/images/metalun/nv_mlc.gif");
	    	if (l_type.equalsIgnoreCase("Lun"))
	        l_RootNode1Map.getNamedItem("openIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
	    	if (l_type.equalsIgnoreCase("session"))
        		l_RootNode1Map.getNamedItem("openIcon").setNodeValue("images/tree/nv_sssessios.gif");
        }
        if (l_RootNode1Map.getNamedItem("closeIcon") != null ){
        	if (l_type.equalsIgnoreCase("metaLUN"))
            l_RootNode1Map.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_metalun.gif");
        	if (l_type.equalsIgnoreCase("snap"))
                l_RootNode1Map.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sv.gif");
        	if (l_type.equalsIgnoreCase("component"))
                l_RootNode1Map.getNamedItem("closeIcon").setNodeValue("/images/metalun/nv_mlc.gif");
        	if (l_type.equalsIgnoreCase("Lun"))
                l_RootNode1Map.getNamedItem("closeIcon").setNodeValue("images/tree/nv_ln_type_five.gif");
        	if (l_type.equalsIgnoreCase("session"))
        		l_RootNode1Map.getNamedItem("closeIcon").setNodeValue("images/tree/nv_sssessios.gif");
        }
        
	        if (l_RootNode1Map.getNamedItem("popupid") != null ){
                	if (l_type.equalsIgnoreCase("metaLUN"))
	            l_RootNode1Map.getNamedItem("popupid").setNodeValue("3");
	            	if (l_type.equalsIgnoreCase("snap"))
		                l_RootNode1Map.getNamedItem("popupid").setNodeValue("");
	            	if (l_type.equalsIgnoreCase("component"))
		                l_RootNode1Map.getNamedItem("popupid").setNodeValue("20");
	            	if (l_type.equalsIgnoreCase("Lun"))
		                l_RootNode1Map.getNamedItem("popupid").setNodeValue("3");
	            	if (l_type.equalsIgnoreCase("session"))
	                	l_RootNode1Map.getNamedItem("popupid").setNodeValue("");
                	
	        }
	        
		if (l_RootNode1Map.getNamedItem("parent_id") != null)
			l_RootNode1Map.getNamedItem("parent_id").setNodeValue("");
		if (l_RootNode1Map.getNamedItem("status") != null)
			l_RootNode1Map.getNamedItem("status").setNodeValue("");
		if (l_RootNode1Map.getNamedItem("type") == null) {
			Attr l_ownerAttr = l_RootNode1.getOwnerDocument()
					.createAttribute("type");
			// The "Private" prefix test is case-sensitive, and the DAO parent must be a
			// NavTreeXmlDAO for the cast.
			if(((NavTreeXmlDAO)l_metaLunNavTreeXmlDAO.getParent()).getName().startsWith("Private"))
				l_ownerAttr.setValue("private");
			else
				l_ownerAttr.setValue("meta");
			l_RootNode1.getAttributes().setNamedItem(l_ownerAttr);
		}
		if (l_RootNode1Map.getNamedItem("capacityMaximum") == null) {
			Attr l_ownerAttr = l_RootNode1.getOwnerDocument()
					.createAttribute("capacityMaximum");
			l_ownerAttr.setValue(NavUnusedLunsPanel.lblcapacityUserValue.getText());
			l_RootNode1.getAttributes().setNamedItem(l_ownerAttr);
		}

		// Appended as the last child of the chosen parent; the found node's existing children are
		// left as they are.
		l_RootNode.appendChild(l_RootNode1);
		return l_RootNode;
	}
}
