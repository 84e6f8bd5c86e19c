package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.swing.JInternalFrame;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

        public class CommonUtility {
          static NAVLanguage NAV = new NAVLanguage();
	      private DocumentBuilderFactory dbf;
          private DocumentBuilder db;
          private Document doc;
          private static final boolean debug = false;
          /**
           * Base location handed to getBaseFilePath by the removeLun methods.
           */
          public static URL url = null;
  
          // Set by deleteNode() to the node it removed
          public static Node removedNode = null;
  
          // Set by getNodeById() to the node it found
          static Node resultNode = null;
          
           /**
            * Adds a RAID group subtree (disk bus with one element per disk, plus a private LUN
            * node) under each element with id "RAID" below child. It returns "ok" or the exception
            * text.
            */
           public static String addNode(String type,Node child,String rgId,String diskBusArray[],
		                               String diskEnclosureArray[],String rccnt)
          {
              
              String returnVal = "ok";
              String str = "";
              NamedNodeMap tnm = null;
              Node tn = null;
              // Parsed outside the try, so a non-numeric rccnt throws out of addNode rather than
              // being returned as text.
              int rccntI = Integer.parseInt(rccnt);
              rccntI = rccntI + 1;
              String rccnt1 = String.valueOf(rccntI);
             
             try{  
                 NamedNodeMap rnm = child.getAttributes();
                 
                  if(child != null) {
				        if(child.hasChildNodes()) {
                        NodeList diskList = child.getChildNodes();
            			int noOfdisks =  diskList.getLength();
            			
            			
                        for(int k=0; k < noOfdisks; k++){
                            Node raidNode = diskList.item(k);
                            if(raidNode.hasChildNodes() ) {
				              NamedNodeMap rndm = raidNode.getAttributes();
						      if (raidNode.getNodeType() == Node.ELEMENT_NODE
                                     && rndm.getNamedItem("id") != null &&
                                     rndm.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase("RAID")) 
                                     {
				                    
						    
						    NodeList rndm1 = raidNode.getChildNodes();
						    NamedNodeMap raidname = raidNode.getAttributes();
                          
						    // The RAID node's item(1) must be an element carrying popupid. Its own
						    // item(1) in turn becomes the bus template. Anything else throws, and
						    // the caught message is returned instead of "ok".
						    String popupid = (rndm1.item(1).getAttributes().getNamedItem("popupid").getNodeValue());
						    Node rnode1 = rndm1.item(1).cloneNode(true);
						    NodeList rdhnode = rnode1.getChildNodes();
						    Node diskBusNode = null;
						  
						 
						
						    //to add child disk bus nodes to Rnodem1
						    int rdhnodelen = rdhnode.getLength();
						    // A shallow clone of an element keeps its attributes but drops its
						    // children. The id, name, icon, openIcon, closeIcon, alias and popupid
						    // attributes must exist on this template, or the setNodeValue calls
						    // below throw.
						    diskBusNode = rdhnode.item(1).cloneNode(false);  
						    NodeList diskBusList = diskBusNode.getChildNodes();
                        
						    NamedNodeMap diskBusName = diskBusNode.getAttributes();
                          
                           
						    diskBusName.getNamedItem("id").setNodeValue("RAID" + "_" +rgId + "_bus");
						    diskBusName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1484"));
						    diskBusName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_disks.gif");
						    diskBusName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_disks.gif");
						    diskBusName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_disks.gif");
                          
                          
						    // create  diskNode
						    Node diskNode = diskBusNode.cloneNode(false);
						
                            
						    // create Rg node
						    Node rgNode = diskBusNode.cloneNode(true);
						
						    // create rgprivate node
						    Node rgPvtLunNode = diskBusNode.cloneNode(true);
						
						
						    //set values of the RAID group node
						    NamedNodeMap diskName = rgNode.getAttributes();
						    diskName.getNamedItem("id").setNodeValue( rgId);
						    diskName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+rgId+" "+NAV.getProperty("Navisphere.NAV2054"));
						    diskName.getNamedItem("alias").setNodeValue("RAID Group"+" "+rgId+" "+NAV.getProperty("Navisphere.NAV2054"));
						    diskName.getNamedItem("popupid").setNodeValue(popupid);
						    diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_raid.gif");
						    diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_raid.gif");
						    diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_raid.gif");
						
						
                         
						    //Start add disk nodes to bus node
                         
						    for(int i = 0;i < diskBusArray.length;i++)
                                {
						         Node tmp=null;
                                 tmp = diskNode.cloneNode(true);	
                          
                                
						         diskName = tmp.getAttributes();
                                 
						         diskName.getNamedItem("id").setNodeValue("RAID_"+rgId+"_"+diskBusArray[i]);
						         diskName.getNamedItem("name").setNodeValue(diskEnclosureArray[i]);
						         diskName.getNamedItem("alias").setNodeValue(diskEnclosureArray[i]);
						         diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("popupid").setNodeValue("6");
						         diskBusNode.appendChild(tmp);
                         
                                }//end disk Nodes to bus node
						 

                        String rgstr = rgId;
                        int rgPos = rgstr.lastIndexOf("x");
						 
                        // pvtRgId is the text after the last "x", e.g. rgId "0x12" gives "12" and
                        // the id "LUN_PV_0x12_12". With no "x", lastIndexOf gives -1 and the whole
                        // rgId is used.
                        String pvtRgId = rgstr.substring(rgPos+1,rgstr.length());
                         
						 
						        diskName = rgPvtLunNode.getAttributes();
						        diskName.getNamedItem("id").setNodeValue("LUN_PV_"+rgId+"_"+pvtRgId);
						        diskName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1286"));
						        diskName.getNamedItem("alias").setNodeValue(" Private LUNs");
						        diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_lun.gif");
						        diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_lun.gif");
						        diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_lun.gif");
						
						 
                         
						        rgNode.appendChild(diskBusNode);
						        rgNode.appendChild(rgPvtLunNode);
						 
						 // getNodeById leaves its match in the static resultNode and never clears
						 // it, so the value is copied and reset to null at once. Otherwise a stale
						 // node from an earlier search would be reused. This shared field means
						 // these lookups must not overlap.
						 getNodeById(raidNode,rccnt); 
                         Node resultnode = resultNode;
                         resultNode = null;
					
                        // When no node with id rccnt was found, resultnode is null and
                        // insertBefore appends rgNode at the end. A match that is not a direct
                        // child of raidNode makes insertBefore throw, and the catch reports it.
                        raidNode.insertBefore(rgNode,resultnode);
                       
						
				                    
				            }// end of if clause
                            // Recursion descends into every child that has children, including a
                            // RAID node just extended. RAID nodes at any depth get a group. The
                            // new children have ids like "RAID_5_bus", so they do not match "RAID"
                            // again.
                            addNode(type,raidNode,rgId,diskBusArray,diskEnclosureArray,rccnt);  
						}
                    } 
                    
	    	    } 
			   
			}                    
           }
                catch(Exception ex) 
           {
          	 // Changes made to the DOM before the failure are kept; only the return value signals
          	 // the error.
          	 returnVal = ex.toString();
             System.out.println ("Error in Add Raid Group Node" +  ex.toString());
          }
           return returnVal;
        }
   
  
        public static JInternalFrame[] getInternalFrame(JInternalFrame jintFrame[], String className){
            JInternalFrame returnJIFrame[] = null; 
            int counter = 0;
            for(int i=0;i<jintFrame.length;i++){
                if (jintFrame[i].getClass().getName().equals(className)){
                    counter++;
                }                 
            }
            if (counter > 0) {
                returnJIFrame = new JInternalFrame[counter];
                int j = 0;
                for(int i=0;i<jintFrame.length;i++){
                    if (jintFrame[i].getClass().getName().equals(className)){
                       // Takes the desktop component at index i, not jintFrame[i]. The array
                       // passed in must be in the same order as the desktop components, as
                       // getAllFrames gives here.
                       returnJIFrame[j] = (JInternalFrame)NavMainApplet.desktop.getComponent(i);
                       j++; 
                    }
                }
            }
            // null, never an empty array, when no frame's class name equals className exactly;
            // subclasses do not match.
            return returnJIFrame;
        }   

  /**
   * Retrieves the currently selected node.
   *
   * @return NavTreeXmlDAO
   */   
	    public static NavTreeXmlDAO getSelectedObjFromTree(){

        NavTreeXmlDAO selectedObject = null;
        JInternalFrame jif[] = NavMainApplet.desktop.getAllFrames();
	NavTreeXmlDAO selectedObject1 = null;

        jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (jif != null) {


	for(int i=0;i<jif.length;i++){		
            if(jif[i].isSelected()){
		// Tab 0 reads the storage tree, 1 the host tree and 2 the monitor tree. If several frames
		// report selected, the last one wins.
		if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==0)
			selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.storageTree.getLastSelectedPathComponent();

		if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==1)
			selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.hostTree.getLastSelectedPathComponent();

                 if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==2)
				selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.monitorTree.getLastSelectedPathComponent();
            }
        }
     }

        // null when no matching frame is open or nothing is selected.
        return selectedObject;      
   }
   
  /**
   * Retrieves the currently selected node of the security storage tree.
   *
   * @return NavTreeXmlDAO
   */   
  public static NavTreeXmlDAO getSelectedObjFromTree1(){

       NavTreeXmlDAO selectedObject = null;
       JInternalFrame jif[] = NavMainApplet.desktop.getAllFrames();
	  NavTreeXmlDAO selectedObject1 = null;

       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {
       
		for(int i=0;i<jif.length;i++){
		
			if(jif[i].isSelected()){
				if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==0)
					selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.securityStorageTree.getLastSelectedPathComponent();
		
			}
	      }
     }
   return selectedObject;      
 }
 
 /**
   * Retrieves the name attribute from NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param strgId the storage object id
   * @return String
   */
 public static String getStorageName(String strgId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
	   String storageName = "";
	   

       jif = NavMainApplet.desktop.getAllFrames();
       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {

          // Only the first frame's storage tree is searched. With no frame open navTree stays null
          // and the enumeration below throws.
          navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		    storageTree.getModel().getRoot();
           
	}
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(strgId)){
				   storageName =n.getName(); 
				   break;
		 } 
     }

     // Empty string when no object id matches; the first match in breadth-first order wins.
     return storageName;
 }
  /**
   * Retrieves the alias name from NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param strgId the storage object id
   * @return String
   */
 public static String getAliasName(String strgId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
	    String storageName = "";

          jif = NavMainApplet.desktop.getAllFrames();
          jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (jif != null) {

                   navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		    storageTree.getModel().getRoot();
           }
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(strgId)){
				   storageName =n.getAliasName(); 
				   break;
		 } 
     }

        return storageName;
 }

  /**
   * Retrieves the NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param sId the object id, or the id of nodes without an object id
   * @return NavTreeXmlDAO
   */
 public static NavTreeXmlDAO getObjectById(String sId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
       String returnName = "";
       NavTreeXmlDAO returnNode= null; 

       jif = NavMainApplet.desktop.getAllFrames();
       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {

              navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		               storageTree.getModel().getRoot();
    }
 
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		 NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		 // Nodes with an object id are matched only on it. The plain id is tried only when the
		 // object id is null, and both are trimmed before comparing.
		 if(n.getObjectId() != null){
			 if(n.getObjectId().trim().equalsIgnoreCase(sId)){
				returnNode =n;
				break; 
			 }
	 }else if(n.getId() != null){
			 if(n.getId().trim().equalsIgnoreCase(sId)){
				returnNode = n;
				break; 
			 }
	}  
}

return returnNode;
}
 /**
   * Retrieves the node from Node List
   * which match the id parameter.
   *
   * @param list the root node list
   * @param id the id to look for
   * @return Node
   */
 public static Node getSelectedRoot(NodeList list,String id){
        Node returnNode = null;
		for(int m=0;m<list.getLength();m++){
		
		 Node rnode = list.item(m);
         NamedNodeMap rnodem = rnode.getAttributes();
         
		 if(rnode.hasChildNodes()) {
            NodeList featureList = rnode.getChildNodes();
            int featureCount = featureList.getLength();
            for (int i = 0; i < featureCount; i++) {
               Node featureNode = featureList.item(i);
               NamedNodeMap featureNodeMap = featureNode.getAttributes();
               if(featureNode.hasChildNodes()) {
                    NodeList featureList1 = featureNode.getChildNodes();
		            int featureCount1 = featureList1.getLength();
		            for (int j = 0; j < featureCount1; j++) {
		                    Node featureNode1 = featureList1.item(j);
                            NamedNodeMap featureNodeMap1 = featureNode1.getAttributes();
		                    // Only elements three levels below the list items are compared, and
		                    // each must have an id. There is no break, so the last match wins.
		                    if (featureNode1.getNodeType() ==1 && featureNodeMap1.getNamedItem("id").
		                          getNodeValue().equalsIgnoreCase(id)) 
                         {
                        	returnNode = featureNode1;
                        }
                    }
              }
                          
            }
            
          }
    }
	return returnNode; 
 } 
      
  /**
   * Retrieves the Node from NavTreeXmlDAO
   * which match the object id parameter.
   *
   * @param aTree the tree to search
   * @param sId the object id
   * @return NavTreeXmlDAO
   */
 public static NavTreeXmlDAO getObjectById(NavTreeXmlDAO aTree,String sId){
        
     NavTreeXmlDAO returnNode = null; 

     Enumeration enum1 = aTree.breadthFirstEnumeration();

     while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		// Unlike the one-argument overload, the object id is not trimmed here.
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(sId)){
				   returnNode =n; 
				   break;
		 } 
     }

	    return returnNode;
 }
    public static Hashtable getHashData(String hashName,String link){
      Hashtable returnHash = null;
      // Two-level lookup; null if either level is missing. The values are assumed to be
      // Hashtables.
      if (NavMainApplet.mainHashData.get(hashName) != null ){
              Hashtable tempHash = (Hashtable)NavMainApplet.mainHashData.get(hashName);
              if (tempHash != null &&  tempHash.get(link) != null) {
                  returnHash = (Hashtable)tempHash.get(link);
              }
      }
      return returnHash;
    }   


     /**
   * Removes the node with the given object id from the tree XML file,
   * below the node of its storage system, and writes the file back.
   *
   * @param nTree the node to remove
   */
    public static void removeNode(NavTreeXmlDAO nTree) {
       try{
          NavTreeXmlDAO  node1 = getObjectById(nTree.getStorageId());
          
          DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
          DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
          // The XML file path is resolved relative to where NavTreeXmlDAO.class was loaded from.
          URL nURL = nTree.getClass().getResource("NavTreeXmlDAO.class");              
          Document document = documentbuilder.parse( new File (getBaseFilePath(nURL, NAV.getProperty("Navisphere.FILE25"))));                  
                
          
          Node navNode = null; 
          NodeList nl = document.getDocumentElement().getChildNodes();
	      Element e = null;
		  Element e1 = null;
          int i = 0;
          int l2 =0;

          while(nl!=null && i < nl.getLength()) { 
                        Node node11 = nl.item(i++);
                        if((node11 != null) && (node11.hasChildNodes())) { 
                                NodeList nl2 = node11.getChildNodes(); 
                                while(nl2!=null && l2 < nl2.getLength()) {
                                
						Node t = nl2.item(l2++);
                                              if ((t != null) && (t.hasAttributes())){
                                        	NamedNodeMap nm = (NamedNodeMap)t.getAttributes();
                                                if (nm.getNamedItem("id") != null && 
                                                    nm.getNamedItem("id").getNodeValue().equals(node1.getObjectId())){
                                                     navNode = t;
                                                }
                                               }
                         
                    }
              }
         }
         
         Node returnedNode = null;
         // When no storage node was found, navNode is null and nothing is deleted, but the file is
         // still rewritten below.
         deleteNode(navNode,nTree.getObjectId());
         updateXML(document.getChildNodes(),getBaseFilePath(nURL, NAV.getProperty("Navisphere.FILE25")));
        }catch(Exception ex){
            System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
        }
     }

     
   
     
        /**
         * Instance method because it fills the dbf, db and doc fields. The static url must point
         * at the file's base location first.
         */
        public void removeLunFromStorageGroup(NavTreeXmlDAO sTree,NavTreeXmlDAO treeObj, String lunType){
        try{
		     String newId = null;
		     String objId = null;
          NavTreeXmlDAO  node1 = getObjectById(sTree.getStorageId());
          objId = sTree.getObjectId();
          newId = node1.getObjectId();
          
		  NodeList nodeList = null;
		  Node tnm = null;
		  Node trm = null;
		  
		  String ID = treeObj.getObjectId();
		  
          dbf = DocumentBuilderFactory.newInstance();
          dbf.setIgnoringComments(true);
          dbf.setCoalescing(true);
          dbf.setIgnoringElementContentWhitespace(true);
          dbf.setValidating(false);
          db = dbf.newDocumentBuilder();
          parseXml(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
          NodeList rlist = doc.getElementsByTagName("navisphere");
          Node selectednode = CommonUtility.getSelectedRoot(rlist,newId);
          getNodeById(selectednode,objId);
          Node Newnode = resultNode;
          resultNode = null;
          getNodeById(Newnode,"STORAGELUN");
          Node storagenode = resultNode;
          resultNode = null;
          // Newnode is null when objId is not found, and the resulting exception is printed and
          // swallowed.
          NodeList sCList = Newnode.getChildNodes();
          for(int j=0;j<sCList.getLength();j++){
                        Node sCNode = sCList.item(j);
                        NamedNodeMap sCNodeMap = sCNode.getAttributes();
                        if (sCNode.getNodeType() ==1) {
                        // lunType chooses the container searched: "LUN" the STORAGELUN child,
                        // "SNAP" the SNAPNAMES child. Other values remove nothing.
                        if(lunType.equalsIgnoreCase("LUN")){
                        if(sCNodeMap.getNamedItem("id") != null && sCNodeMap.getNamedItem("id").getNodeValue().equals("STORAGELUN")){
                              NodeList lunList = sCNode.getChildNodes();
                                for(int k=0;k<lunList.getLength();k++){
                                     Node lunNode = lunList.item(k);
                                    NamedNodeMap lunNodeMap = lunNode.getAttributes();
                                  if ((lunNode.getNodeType() ==1)
                                    && (lunNodeMap.getNamedItem("id") != null) 
                                    && (lunNodeMap.getNamedItem("id").getNodeValue().equals(ID)) ) {
                                                lunNode.getParentNode().removeChild(lunNode);
                                             }
                                            }
                                        }
                                    }else if(lunType.equalsIgnoreCase("SNAP")){
                                        if(sCNodeMap.getNamedItem("id") != null && sCNodeMap.getNamedItem("id").getNodeValue().equals("SNAPNAMES")){
                                               NodeList lunList = sCNode.getChildNodes();
                                            for(int k=0;k<lunList.getLength();k++){
                                         Node lunNode = lunList.item(k);
                                         NamedNodeMap lunNodeMap = lunNode.getAttributes();
                                              if ((lunNode.getNodeType() ==1)
                                              && (lunNodeMap.getNamedItem("id") != null) 
                                              && (lunNodeMap.getNamedItem("id").getNodeValue().equals(ID)) ) {
                                                   lunNode.getParentNode().removeChild(lunNode);
                                                      }
                                                 }
                                    
                                             }
                                        }
				}			
                     }
		
     // Writes the navisphere elements back to the same file they were read from.
     updateXML(rlist,getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
                  
     }catch(Exception ex){
     System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
     }
     }

    public void removeLunFromFolderGroup(NavTreeXmlDAO sTree,NavTreeXmlDAO treeObj, String lunType){
        try{
		     String newId = null;
		     String objId = null;
          NavTreeXmlDAO  node1 = getObjectById(sTree.getStorageId());
          objId = sTree.getObjectId();
          newId = node1.getObjectId();
          
		  NodeList nodeList = null;
		  Node tnm = null;
		  Node trm = null;
		  
		  String ID = treeObj.getObjectId();
		  
          dbf = DocumentBuilderFactory.newInstance();
          dbf.setIgnoringComments(true);
          dbf.setCoalescing(true);
          dbf.setIgnoringElementContentWhitespace(true);
          dbf.setValidating(false);
          db = dbf.newDocumentBuilder();
          parseXml(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
          NodeList rlist = doc.getElementsByTagName("navisphere");
          Node selectednode = CommonUtility.getSelectedRoot(rlist,newId);
          getNodeById(selectednode,objId);
          Node Newnode = resultNode;
          resultNode = null;
          
          NodeList sCList = Newnode.getChildNodes();
          for(int j=0;j<sCList.getLength();j++){
                        Node sCNode = sCList.item(j);
                        NamedNodeMap sCNodeMap = sCNode.getAttributes();
                        if (sCNode.getNodeType() ==1) {
                              // Only "LUN" removes anything: a direct child of the folder node
                              // whose id equals the LUN's object id.
                              if(lunType.equalsIgnoreCase("LUN")){
                                   if((sCNodeMap.getNamedItem("id") != null) 
                                    && (sCNodeMap.getNamedItem("id").getNodeValue().equals(ID)) 
							        && (sCNodeMap.getNamedItem("id") != null)
                                    && (sCNodeMap.getNamedItem("id").getNodeValue().equals(ID))) {
                                           sCNode.getParentNode().removeChild(sCNode);  
								  }
                              }
                          }
          }
     
     updateXML(rlist,getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
                  
     }catch(Exception ex){
     System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
     }
     }
     
        /**
   * This method will delete the Node from nodes recurvisely.
   *
   * @param parentNode the node to search below
   * @param childNode the id of the node to delete
   */
    
          public static void deleteNode(Node parentNode,String childNode) {
           
                try{
		           if(parentNode != null) {
				        if(parentNode.hasChildNodes()) {
                        NodeList nlist = parentNode.getChildNodes();
            			int nlistlen = nlist.getLength();
            			for(int i=0; i < nlistlen; i++){
                            Node pnode = nlist.item(i);
                            NamedNodeMap pnodemap = pnode.getAttributes();
                            // Match is on the trimmed id, ignoring case.
                            if(pnode.getNodeType() == Node.ELEMENT_NODE && pnodemap.getNamedItem("id") != null &&
						     pnodemap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(childNode)) {
						     
				                	pnode.getParentNode().removeChild(pnode);
							removedNode = pnode;
                                            return;
                                                }
                            else if(pnode.hasChildNodes()) {
						// A match inside this call only ends this call. The caller keeps scanning
						// later siblings, so matches in other branches are also removed and
						// removedNode ends as the last one.
						deleteNode(pnode,childNode);
				            }
				        }
	    			}
				}
			}
                    catch(Exception ex) {
                          ex.printStackTrace();
                    }
  	    
            }
  

 
    /**
     * debug is a compile-time false constant, so this never prints.
     */
    private static void debug(String message) {
           if(debug) {
                System.out.println(message);
           }
     }
 	/***********************************************
     *
     * This method recursively process the xml document
     * and stores the node with the given id in resultNode
     *
     ************************************************/
		public static void getNodeById(Node rnode,String id){
		// Stores the match in resultNode rather than returning it. resultNode is left unchanged
		// when nothing matches, so callers must reset it after reading.
		boolean done = false;
		try {

			NamedNodeMap rnodem1 = rnode.getAttributes();
			  if (rnode.getNodeType() ==1 && rnodem1.getNamedItem("id") != null && rnodem1.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
			  {
                           resultNode = rnode;
                           done = true;
                        }
			   if(rnode.hasChildNodes() && done == false) {
			      /* Step through each child tag. */
                              NodeList n1list = rnode.getChildNodes();
			      int n1listlen = n1list.getLength();
			      for(int i=0; i < n1listlen; i++){
				  Node n1node = n1list.item(i);
				  NamedNodeMap n1nodem = n1node.getAttributes();
				  // Assumes every element child has an id attribute. One without it throws, and
				  // the catch ends the whole search at this level.
				  if (n1node.getNodeType() ==1 && n1nodem.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
				  {
      				    resultNode = n1node;
                                    done = true;
                                    // A direct-child match ends the loop by pushing i past the
                                    // end.
                                    i = n1listlen;
                        	}
			        // A match found inside the recursive call does not set done here. Later
			        // siblings are still searched, and a later match replaces resultNode.
			        if(n1node.hasChildNodes() && done == false) {
                                     getNodeById(n1node,id);
   				}else{
                                    // Leaf elements get a second comparison with both sides
                                    // trimmed, so ids with surrounding whitespace still match.
                                    if(done == false){
                                      NamedNodeMap nodem = n1node.getAttributes();
		                       if (n1node.getNodeType() ==1 && 
						nodem.getNamedItem("id") != null && 
						nodem.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(id.trim())){
                                               resultNode = n1node;
                                               done = true;
                                               }
			       }
		        }
			}
		}
		}catch(Exception  ex){
			System.out.println("getObjectById() " + ex);
		}
	}
}
