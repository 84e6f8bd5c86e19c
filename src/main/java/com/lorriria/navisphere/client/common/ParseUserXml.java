/*
 * Reads and edits a user store kept in an XML file. Each public method parses the file afresh,
 * then finds a user's element by walking the "users" elements, their element children with id
 * "usersdata", and those children's element children whose trimmed id equals the user id ignoring
 * case. It then reads or rewrites that element's entries, each a child with a name attribute
 * (name, pwd, role or scope) and a value attribute. The add, update and delete paths hand the
 * NodeList of "users" elements to updateXML, which overwrites the same file with the first of
 * them. No state is kept between calls.
 */
package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.NavUserData;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseUserXml {
       
	
	  /**
	   * Returns true only when the file parses, an element for the user id is found, its stored
	   * name matches ignoring case and its stored password matches exactly. A file that fails to
	   * parse gives a null document, which getNodeForUser turns into a null node, so the result is
	   * false rather than an exception.
	   */
	  public static boolean validateUser(String filepath,NavUserData userDetails) {
	
           Document usersDocument=parseXml(filepath);
           String uname=userDetails.getUserId();
           String pwd=userDetails.getPassword();
           Node parentNode=getNodeForUser(usersDocument,uname);
      return validateUserFromNode(parentNode,uname,pwd);
    }
	  
	  /**
	   * This method will be used to get the userdetails of a particular user who is currently configured in xml
	   * 
	   * @param filepath
	   * @param userId
	   * @return NvUserData
	   */
	  
	  public static NavUserData getNvUserData(String filepath,String userId) {
		
          // Returns null when the file cannot be parsed, no element carries this id, the element
          // has no children, or its stored name entry differs from userId ignoring case.
          Document usersDocument=parseXml(filepath);
          Node parentNode=getNodeForUser(usersDocument,userId);
     return getUserDataFromNode(parentNode,userId);
   }
	  
      /**
       * A parse failure leaves a null document, and its use in updateDocument throws; the catch
       * below then prints the error and the method returns false.
       */
      public static boolean updateUser(String filepath,NavUserData userDetails){
              boolean updateSucces=false;
	      try{         
	    	  Document usersDocument=parseXml(filepath);
	    	  // updateDocument returns null when no element matches the user id; updateXML then
	    	  // writes nothing and updateSucces stays false.
	    	  NodeList nodeList=updateDocument(usersDocument,userDetails);
	    	     updateXML(nodeList,filepath);
	    	  // Set only after the write, so an exception from the transformer leaves the result
	    	  // false.
	    	  updateSucces=nodeList!=null;
	      }catch(Exception e){
	    System.out.println(e.getMessage());
	     e.printStackTrace();
	      }
		return updateSucces;
}
 /**
  * Appends a copy of a template user element carrying the new id and values. The result is true
  * whenever no exception is thrown, including when no template element was found and the file is
  * rewritten unchanged. Existing ids are not checked, so adding an id that is already present
  * appends a second element, and lookups then return the first one in document order.
  */
 public static boolean addUser(String filepath,NavUserData userDetails){
	 boolean addsuccess=false;
	 try{       
		 System.out.println("The  get form AddUser File Name ParseUserXml:......"+filepath);
		 Document usersDocument=parseXml(filepath);
		 System.out.println("came inside1");
		 NodeList nodeList=addNodeToDocument(usersDocument, userDetails);
		 System.out.println("came inside2");
		 updateXML(nodeList,filepath);
		 addsuccess=true;
	 }catch(Exception e){
	 System.out.println(e.getMessage());
	 e.printStackTrace();
	 }
	 return addsuccess;
	 }
    
  /**
   * Removes the first element whose id matches. The result is true whenever no exception is
   * thrown, even if no such user existed and the file was rewritten unchanged.
   */
  public static boolean deleteUser(String filepath,String userId){
   boolean delsuccess=false;
   try{        
	   Document usersDocument=parseXml(filepath);
	   NodeList nodeList=deleteNodeFromDocument(usersDocument,userId);
	   updateXML(nodeList,filepath);
	   delsuccess=true;;
	  }catch(Exception e){
      System.out.println(e.getMessage());
	  e.printStackTrace();
	  }
	  return delsuccess;
	  }

   /**
    * Returns null on any failure, such as a missing file or malformed XML, after printing the
    * stack trace; callers must cope with a null document.
    */
   private static Document parseXml(String filepath){
	  Document usersDocument=null;
    try{   
    	File file=new File(filepath);
    	DocumentBuilderFactory documentbuilderFactory=DocumentBuilderFactory.newInstance();
    	  /*
		set different factory configurations 
		*/
    	documentbuilderFactory.setIgnoringComments(true);
    	// Coalescing merges CDATA sections into the surrounding text nodes.
    	documentbuilderFactory.setCoalescing(true);
    	// Without validation against a DTD, whitespace-only text nodes still appear between
    	// elements. That is why every walk below checks for Node.ELEMENT_NODE before reading
    	// attributes.
    	documentbuilderFactory.setIgnoringElementContentWhitespace(true);
    	documentbuilderFactory.setValidating(false);
    	// keep external entities and DTDs from being resolved
    	documentbuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	documentbuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	documentbuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	documentbuilderFactory.setExpandEntityReferences(false);
    	DocumentBuilder documentBuilder=documentbuilderFactory.newDocumentBuilder();
         usersDocument=documentBuilder.parse(file);
        }catch(Exception e){
        e.printStackTrace();
        }
     return usersDocument;
    }
     
   /**
    * Serializes only the first node of the list, the first "users" element, over the file at
    * filepath, so nothing outside that element's subtree is written back. A null list skips the
    * write entirely.
    */
   private static void updateXML(NodeList updatedNodes,String filepath) throws TransformerException{
    if (updatedNodes!=null) {
    	Node parentNode=updatedNodes.item(0);
    	TransformerFactory transformerFactory=TransformerFactory.newInstance();
    	Transformer transformer=transformerFactory.newTransformer();
    	DOMSource domSource=new DOMSource(parentNode);
    	StreamResult streamResult=new StreamResult(new File(filepath));
    	transformer.transform(domSource,streamResult);
    }
   }
      
	    /**
	     * This method will be used to extract the user node
	     * @param docu
	     * @param username
	     * @return the user node, or null if none matches
	     */
	    
	   private static Node getNodeForUser(Document docu,String username){
	       Node userParentNode=null;
	       if (docu==null) {
	     return null;
	       }
	   // Checks every "users" element in document order and returns the first match, so with
	   // duplicate ids only the first is ever seen. Example: a stored id " Admin " matches
	   // username "admin" because the stored side is trimmed and compared ignoring case; username
	   // itself is not trimmed.
	   NodeList parentNodeList=docu.getElementsByTagName("users");
	       for (int i=0;i<parentNodeList.getLength();i++) {
	       userParentNode=parentNodeList.item(i);
	        userParentNode.getAttributes();
	     if (userParentNode.hasChildNodes()) {
	       NodeList childNodeList=userParentNode.getChildNodes();
	       Node childNode=null;
	      for (int j=0;j<childNodeList.getLength();j++) {
	       childNode=childNodeList.item(j);
	     // Every element child of a "users" element, and every element child of the "usersdata"
	     // element, must carry an id attribute; otherwise getNamedItem returns null and this
	     // throws a NullPointerException.
	     if (childNode.getNodeType()==Node.ELEMENT_NODE && childNode.getAttributes().getNamedItem("id").getNodeValue()!=null  
	        										&& childNode.getAttributes().getNamedItem("id").getNodeValue().equalsIgnoreCase("usersdata") && childNode.hasChildNodes()) {
	          NodeList requiredChildNodeList=childNode.getChildNodes();
	       Node grandChildNode=null;
	         for (int k=0;k<requiredChildNodeList.getLength();k++) {
	       grandChildNode=requiredChildNodeList.item(k);
	      if (grandChildNode.getNodeType()==Node.ELEMENT_NODE && grandChildNode.getAttributes().getNamedItem("id").getNodeValue()!=null 
	        														&& grandChildNode.getAttributes().getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(username) ) {
	       return grandChildNode;
	         }
	        }
	       }
	      }
	      }
	    }
	     return null;
	    }
	  
	     /**
	      * This method will be used to check whether there is any user in model for given userid and password
	      * 
	      * @param userNode	 
	      * @param userName
	      * @param password
	      * @return
	      */
	  
	     private static boolean validateUserFromNode(Node userNode,String userName,String password){
	  boolean validate=false;
	      if (userNode!=null && userNode.hasChildNodes()) {
	        NodeList userChildNode=userNode.getChildNodes();
	       String uname="";
	  String pwd="";
	         for (int i=0;i<userChildNode.getLength();i++) {  
	        Node mynode=userChildNode.item(i);
	       if (mynode.getNodeType()==Node.ELEMENT_NODE) {
	        NamedNodeMap attrlist=mynode.getAttributes();
	       // Each element child must have name and value attributes, or this throws; entries with
	       // any other name are passed over.
	       String upname=attrlist.getNamedItem("name").getNodeValue();
	    if (upname.equalsIgnoreCase("name")) {
	      uname=attrlist.getNamedItem("value").getNodeValue();
	       }else if (upname.equalsIgnoreCase("pwd")) {
	         pwd=attrlist.getNamedItem("value").getNodeValue();
	       }
	     // The verdict is recomputed after every element child, but uname and pwd carry over, so
	     // the final result reflects the last name and pwd values seen. Example: for "ALICE"/"x",
	     // children name=alice, pwd=x, role=admin give false after the first, true after the
	     // second, and still true after the third. With no element children the result stays
	     // false.
	     if (uname.equalsIgnoreCase(userName) && pwd.equals(password)) {
	   validate=true;
	        }else {
	        validate=false;     
	       }
	      }
	     }
	      }
	     return validate;
	      }
    
	    /**
	     * This method will be used to extract the userdata from model
	     * 
	     * @param userNode
	     * @param userName
	     * @return
	     */
    
	   private static NavUserData getUserDataFromNode(Node userNode,String userName){
		   NavUserData userdata=null;
	      if (userNode!=null && userNode.hasChildNodes()) {
	        NodeList userChildNode=userNode.getChildNodes();
	        String uname="";
	        String pwd="";
	        String urole="";
	        String uscope="";
	         for (int i=0;i<userChildNode.getLength();i++) {
	         Node mynode=userChildNode.item(i);
	       if (mynode.getNodeType()==Node.ELEMENT_NODE) {
	       NamedNodeMap attrlist=mynode.getAttributes();
	        String upname=attrlist.getNamedItem("name").getNodeValue();
	        if (upname.equalsIgnoreCase("name")) {
	           uname=attrlist.getNamedItem("value").getNodeValue();
	      }else if (upname.equalsIgnoreCase("pwd")) {
	         pwd=attrlist.getNamedItem("value").getNodeValue();
	       }else if (upname.equalsIgnoreCase("role")) {
	         urole=attrlist.getNamedItem("value").getNodeValue();
	      }else if (upname.equalsIgnoreCase("scope")) {
	          uscope=attrlist.getNamedItem("value").getNodeValue();
	        }
	      }
	     }
	      // Only a case-insensitive match on the stored name produces a result, and absent entries
	      // leave their field as an empty string. Example: a stored name "Bob" with no scope
	      // entry, asked for "bob", gives a NavUserData whose scope is "".
	      if (uname.equalsIgnoreCase(userName)) {
	    	  userdata=new NavUserData(uname,pwd,urole,uscope);
	     }
	      }
	    return userdata;
	     }
    
        /**
         * This method will be used to delete the node for the user that has been deleted
         * 
         * @param docu
         * @param userName
         * @return
         */
    
	    private static NodeList deleteNodeFromDocument(Document docu,String userName){
	     Node userParentNode=null;
	   // docu must not be null. The walk is the same as in getNodeForUser.
	   NodeList parentNodeList=docu.getElementsByTagName("users");
	         for (int i=0;i<parentNodeList.getLength();i++) {
	     userParentNode=parentNodeList.item(i);
	     userParentNode.getAttributes();
	    if (userParentNode.hasChildNodes()) {
	       NodeList childNodeList=userParentNode.getChildNodes();
	       Node childNode=null;
	        for (int j=0;j<childNodeList.getLength();j++) {
	          childNode=childNodeList.item(j);
	      if (childNode.getNodeType()==Node.ELEMENT_NODE && childNode.getAttributes().getNamedItem("id").getNodeValue()!=null  
	          											&& childNode.getAttributes().getNamedItem("id").getNodeValue().equalsIgnoreCase("usersdata") && childNode.hasChildNodes()) {
	          NodeList requiredChildNodeList=childNode.getChildNodes();
	         Node grandChildNode=null;
	         for (int k=0;k<requiredChildNodeList.getLength();k++) {
	     grandChildNode=requiredChildNodeList.item(k);
	     if (grandChildNode.getNodeType()==Node.ELEMENT_NODE && grandChildNode.getAttributes().getNamedItem("id").getNodeValue()!=null  
	        														&& grandChildNode.getAttributes().getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(userName)) {
	       // Only the first matching element is removed from its "usersdata" parent. The same list
	       // is returned whether or not a match was found, so deleteUser always rewrites the file.
	       childNode.removeChild(grandChildNode);
	       return parentNodeList;
	        }
	       }
	      }
	      }
	       }
	   }
		return parentNodeList;
	     }
     
       /**
        * This method will be used to add the new user details to xml model
        *  
        * @param docu
        * @param userData
        * @return parentNodeList
        */
     
	    private static NodeList addNodeToDocument(Document docu,NavUserData userData){
	    	// Resources are loaded on every call. The template is the element whose trimmed id
	    	// equals, ignoring case, the localized property "Navisphere.NAV2569".
	    	NAVLanguage navLanguage = new NAVLanguage();
	    	navLanguage.initResources();
	    	String utype=userData.getUserId();
	 	NodeList parentNodeList=docu.getElementsByTagName("users");   
	 	for (int i=0;i<parentNodeList.getLength();i++) {   
	         Node userParentNode=parentNodeList.item(i);   
	     userParentNode.getAttributes();
	      if (userParentNode.hasChildNodes()) {   
	        NodeList childNodeList=userParentNode.getChildNodes();   
	     Node childNode=null;
	         for (int j=0;j<childNodeList.getLength();j++) {
	     childNode=childNodeList.item(j);   
	    if (childNode.getNodeType()==Node.ELEMENT_NODE && childNode.getAttributes().getNamedItem("id").getNodeValue()!=null  
	       													&& childNode.getAttributes().getNamedItem("id").getNodeValue().equalsIgnoreCase("usersdata") && childNode.hasChildNodes()) {   
	      NodeList requiredChildNodeList=childNode.getChildNodes();   
	     Node grandChildNode=null;   
	         for (int k=0;k<requiredChildNodeList.getLength();k++) {   
	         grandChildNode=requiredChildNodeList.item(k);   
	       if (grandChildNode.getNodeType()==Node.ELEMENT_NODE && grandChildNode.getAttributes().getNamedItem("id").getNodeValue()!=null   
	           											&& grandChildNode.getAttributes().getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(navLanguage.getProperty("Navisphere.NAV2569"))) { 
	   // The deep clone copies the template's entries so updateNode can overwrite their values;
	   // the template itself stays in the document.
	   Node cloneGrandChild=grandChildNode.cloneNode(true);
	        // Giving the clone the new user id lets later lookups by getNodeForUser find it.
	        cloneGrandChild.getAttributes().getNamedItem("id").setNodeValue(utype);
	        grandChildNode=updateNode(cloneGrandChild, userData);
	      // updateNode returns the node it was given, so the clone itself is appended as the last
	      // child of the "usersdata" element.
	      childNode.appendChild(grandChildNode);
	        return parentNodeList;   
	        }
	       }
	       }
		       }
		      }
		      }   
		   return parentNodeList;   
		   }
		   
		   /**
		    * This method will be used to update the xml model when any user data has been changed by the user
		    *   
		    * @param docu
		    * @param userData
		    * @return parentNodeList
		    */
		     
		    private static NodeList updateDocument(Document docu,NavUserData userData){
		     
		    	String utype=userData.getUserId();
		       // Unlike the add and delete walks, a miss here returns null, which updateUser reads
		       // as failure; docu must not be null.
		       NodeList parentNodeList=docu.getElementsByTagName("users");
		           for (int i=0;i<parentNodeList.getLength();i++) {
		          Node userParentNode=parentNodeList.item(i);
		     userParentNode.getAttributes();
		     if (userParentNode.hasChildNodes()) {
		         NodeList childNodeList=userParentNode.getChildNodes();
		       Node childNode=null;
		          for (int j=0;j<childNodeList.getLength();j++) {
		          childNode=childNodeList.item(j);
		       if (childNode.getNodeType()==Node.ELEMENT_NODE && childNode.getAttributes().getNamedItem("id").getNodeValue()!=null  
		          											&& childNode.getAttributes().getNamedItem("id").getNodeValue().equalsIgnoreCase("usersdata") && childNode.hasChildNodes()) {
		      NodeList requiredChildNodeList=childNode.getChildNodes();
		         Node grandChildNode=null;
		         for (int k=0;k<requiredChildNodeList.getLength();k++) {
		          grandChildNode=requiredChildNodeList.item(k);
		      if (grandChildNode.getNodeType()==Node.ELEMENT_NODE && grandChildNode.getAttributes().getNamedItem("id").getNodeValue()!=null   
		        														&& grandChildNode.getAttributes().getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(utype)) { 
		      // Edits the first matching element in place, inside the document that updateXML
		      // later writes.
		      updateNode(grandChildNode, userData);
		      return parentNodeList;
		      }
		        }
		         }
		        }
		      }
		    }
		  return null;
		      }
		      
		      /**
		       * Method to add or update the existing nodes for update and add user cases
		       * 
		       * @param node
		       * @param userData
		       * @return node
		       */

		      private static Node updateNode(Node node,NavUserData userData){
		       
		       // Overwrites the value attribute of each existing entry, chosen by its name
		       // attribute. Missing entries are not created, and entries with other names are left
		       // alone. The "name" entry receives the user id, so it stays equal to the element's
		       // id. A null node or a node with no children is returned unchanged.
		       String utype=userData.getUserId();
		       String pwd=userData.getPassword();
		       String role=userData.getRole();
		  String scope=userData.getScope();
		  System.out.println("To Came inside the Update Document");
		      if (node!=null && node.hasChildNodes()) {
		       
		         NodeList userTypeChild=node.getChildNodes();
		         for (int i=0;i<userTypeChild.getLength();i++) {
		         Node useTypeChild=userTypeChild.item(i);
		         if (useTypeChild.getNodeType()==Node.ELEMENT_NODE) {
		         NamedNodeMap attrlist=useTypeChild.getAttributes();
		          // Each element child must have name and value attributes, or this throws; the
		          // exception reaches the catch in updateUser or addUser.
		          String upname=attrlist.getNamedItem("name").getNodeValue();
		        if (upname.equalsIgnoreCase("name")) {
		      attrlist.getNamedItem("value").setNodeValue(utype);
		      }else if (upname.equalsIgnoreCase("pwd")) {
		       attrlist.getNamedItem("value").setNodeValue(pwd);
		          }else if (upname.equalsIgnoreCase("role")) {
		       attrlist.getNamedItem("value").setNodeValue(role);
		          }else if (upname.equalsIgnoreCase("scope")) {
		         attrlist.getNamedItem("value").setNodeValue(scope);
		          }
		      }
		      }
		      }
		    return node;
		      }
        
}
