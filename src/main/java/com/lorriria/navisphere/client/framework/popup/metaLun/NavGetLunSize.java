/*
 * Looks up the capacity of one LUN in XML files and writes the parsed XML back to disk. The
 * constructor picks a storage name and id from the tree node or its parent and grandparent. It
 * then runs updateFileXML and getLunImageUrl, both of which compare elements against those two
 * fields. Each of these steps parses a file named by a language property into the shared doc
 * field, walks the matching elements, then rewrites the file from the first element found. A
 * capacity that matches ends up in lunCapacity, which getCapacity reads.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavGetLunSize {

     NAVLanguage NAV = new NAVLanguage();
	
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;
	private URL url;
	public String storageName="";
	String xmlFile=null;
	String xmlStoreFile=null;
	String updatedName=null;
	public String selectedID=null;
	protected NavTreeXmlDAO daoStorage;
	protected String selectedLunCapacity;
	protected String lunCapacity;
	protected String storageId;
	protected String lunID;
	
	/**
	 * All failures, including a parser configuration error from setFeature, are printed and
	 * swallowed, so the caller always gets an object, and getCapacity may then return null.
	 */
	public NavGetLunSize(NavTreeXmlDAO daoStorage, String selectedID,String LunID) 
	{
		try
		{
		  // Must run before updateFileXML and getLunImageUrl, which read their file names from NAV
		  // properties.
		  NAV.initResources();
		  dbf = DocumentBuilderFactory.newInstance();
		  dbf.setIgnoringComments(true);
		  dbf.setCoalescing(true);
		  dbf.setIgnoringElementContentWhitespace(true);
		  dbf.setValidating(false);
		  // Do not resolve external entities while parsing
		  dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		  
		  db = dbf.newDocumentBuilder();
		  this.selectedID=selectedID;
		  lunID=LunID;
		  // daoStorage must have a parent, and a parent whose name starts with Remote must have a
		  // parent too; each getParent result is cast to NavTreeXmlDAO.
		  NavTreeXmlDAO remStorageDAO=(NavTreeXmlDAO)daoStorage.getParent();
		  String isRemote=remStorageDAO.getName();
		  // This is a case-sensitive prefix test. A parent named "Remote..." gets a fixed name and
		  // id pair chosen from the grandparent; any other node uses its own series and object
		  // ids.
		  if(isRemote.startsWith("Remote"))
		    {
		      NavTreeXmlDAO remoteDAO=(NavTreeXmlDAO)daoStorage.getParent().getParent();
		      String storageSelected=remoteDAO.getName();
		      // The "Bott-92" match is case-sensitive and may occur anywhere in the grandparent's
		      // name.
		      if((storageSelected.indexOf("Bott-92"))!=-1)
		    	  {
		            storageName="CX1";
		            storageId="F3";
		            
		    	  }
		      else
		           {
		             storageName="CX2";
		             storageId="F4";
		            
		
		           }
		    }
		  else
		      {
		    storageName=daoStorage.getSeriesId();
		    storageId=daoStorage.getObjectId();
		
		      }
		  // The order matters. storageName and storageId are set above because checkNode and
		  // getLUNImage compare against them, and getLunImageUrl parses again into doc, replacing
		  // the document used by updateFileXML.
		  updateFileXML();
		  getLunImageUrl();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		}
	}
	
	/**
	 * The parsed document is kept in doc. If parsing fails, doc is cleared and a
	 * NullPointerException results.
	 */
	public Node parseXml(String xmlFile)
	{
          try
	  {
	   File src = new File(xmlFile);
	   // Callers here ignore the return value and read doc after the call, so each parse replaces
	   // the document the previous step worked on.
	   doc = db.parse(src);
	  }
	  catch(Exception e)
	  {
	    doc = null;
	    e.printStackTrace();
	  }
	  return doc.getDocumentElement();
	}
    /**
     * Parses the file named by property Navisphere.FILE11, resolved against this class's resource
     * URL, and searches every lun element for the selected LUN's capacity. Any exception,
     * including one thrown inside checkNode, lands in the catch below and skips the rewrite, so
     * the file stays as it was read.
     */
    public void updateFileXML()
     {
	   try
		{
                url = this.getClass().getResource("NavGetLunSize.class");                                                          
                xmlFile  = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11"));             
		Node parent = null;
		parseXml(xmlFile);
		// Returns the lun elements at any depth, in document order.
		NodeList list = doc.getElementsByTagName("lun");
					
				for (int i=0;i<list.getLength();i++)
					   {
					     Node element1 = list.item(i);
					     NamedNodeMap nodeMap = element1.getAttributes();
					
					     if (element1.hasChildNodes() && element1!= null)
						  {
						     checkNode(element1,selectedID);
						  }
					   }
			 // Reached only when every checkNode call has finished; rewrites the FILE11 file from
			 // the first lun element.
			 updateXML(list,xmlFile);
                 }
	  catch(Exception e)	
	  {
	    System.out.println("error in updateFileXML " + e);
	  }
     }
   /**
    * Matches three levels below element: a child with id groupLun whose seriesId equals
    * storageName, then a child of it whose value attribute equals id after both are trimmed, then
    * a child of that named capacity. All of these comparisons ignore case. For example, with
    * storageName CX1 and id " 7", a groupLun child with seriesId cx1, its child with value 7 and
    * that child's child named Capacity all match. Each further match overwrites the capacity, so
    * the last one wins; a null id throws on trim.
    */
   public void checkNode(Node element,String id)
     {
		if (element == null || element == null)
		   {
			return;
		   }
		if (element != null && element.hasChildNodes())
		  {
		    NodeList childList = element.getChildNodes();
		    int nodeCount = childList.getLength();
		    for (int i=0 ;i<nodeCount;i++)
		       {
		         Node node = childList.item(i);
		         NamedNodeMap nodeMap1 = node.getAttributes();
		         if(node.getNodeType()==Node.ELEMENT_NODE)
		          {
		            if(nodeMap1.getNamedItem("id")!=null)
		              {
		                String nodeValueName = nodeMap1.getNamedItem("id").getNodeValue();
		                // A child whose id is groupLun must also carry seriesId, or getNodeValue
		                // on the missing attribute throws NullPointerException.
		                if(nodeValueName.equalsIgnoreCase("groupLun") && nodeMap1.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageName))
		                    {
		                     node.getChildNodes();
		                     NodeList childList1 = node.getChildNodes();
		                     for (int j=0 ;j<childList1.getLength();j++)
		                         {
		                             Node element2 = childList1.item(j);
		                             NamedNodeMap nodeMap2 = element2.getAttributes();
		                             // Every element child of a matched groupLun must carry a
		                             // value attribute. The node type is tested first, so text
		                             // nodes, whose attribute map is null, are never dereferenced.
		                             if(element2.getNodeType()==Node.ELEMENT_NODE && nodeMap2.getNamedItem("value").getNodeValue().trim().equalsIgnoreCase(id.trim()))
		                                {
		                                  NodeList childList2 = element2.getChildNodes();
		                                  for (int k=0 ;k<childList2.getLength();k++)
		                                     { 
		                                      Node element3 = childList2.item(k);
		                                      NamedNodeMap nodeMap3 = element3.getAttributes();
		                                      // Element children of the matched node must carry a
		                                      // name attribute for the same reason.
		                                      if(element3.getNodeType()==Node.ELEMENT_NODE && nodeMap3.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity"))
		                                           {
		                                             // The capacity is kept as the raw attribute string;
		                                             // it is also logged and copied into lunCapacity
		                                             // through setCapacity.
		                                             selectedLunCapacity=nodeMap3.getNamedItem("value").getNodeValue();
		                                             System.out.println("THe nodeMap.getNamedItem().getNodeValue() "+nodeMap3.getNamedItem("value").getNodeValue());
		                                             setCapacity(selectedLunCapacity);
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
    /**
     * Follows the same steps as updateFileXML, but on the file named by Navisphere.FILE25, and it
     * passes each navisphere element to getLUNImage. On any exception the rewrite is skipped.
     */
    public void getLunImageUrl()
     {
	  try
		{
                url = this.getClass().getResource("NavGetLunSize.class");                                                          
                xmlStoreFile  = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));             
		NavTreeXmlDAO navDAO = null;
		parseXml(xmlStoreFile);
		NodeList list = doc.getElementsByTagName("navisphere");
		for (int i=0;i<list.getLength();i++)
		{
		  Node element = list.item(i);
		  NamedNodeMap nodeMap = element.getAttributes();
		  
		    if (element.hasChildNodes() && element != null)
		    {
		       getLUNImage(element,selectedID);
		    }
		}
		updateXML(list,xmlStoreFile);
	 }
	 catch(Exception e)
	   {
	     System.out.println("error in getLunImageUrl "+e);
	   }
     }
     
   /**
    * Walks the element children of element down three levels, comparing their id, name and
    * storageId attributes against id and storageId. It sets no field and returns nothing.
    */
   public void getLUNImage(Node element,String id)
    {
	if (element != null && element.hasChildNodes())
	{
	  NodeList childList = element.getChildNodes();
	  int nodeCount = childList.getLength();
		 for (int i=0 ;i<nodeCount;i++)
		 {
			Node node = childList.item(i);
			NamedNodeMap nodeMap = node.getAttributes();
			if (node.getNodeType() == Node.ELEMENT_NODE)
			 {
			    if(nodeMap.getNamedItem("id") != null)
			      {
			      	 if(nodeMap.getNamedItem("name") != null)
				   {
				    String nodeValueName = nodeMap.getNamedItem("id").getNodeValue();
				  
				     // A child that has both id and name must also have storageId; otherwise a
				     // NullPointerException ends the walk and is caught in getLunImageUrl.
				     if(nodeValueName.equals(id) && (nodeMap.getNamedItem("storageId").getNodeValue().equals(storageId)))
				     {
				     }
				   }
				node.getChildNodes();
				NodeList list = node.getChildNodes();
				for(int l=0;l<list.getLength();l++)
				{
				   Node element2 = list.item(l);
				   NamedNodeMap nodeMap2 = element2.getAttributes();
				   if (element2.getNodeType() == Node.ELEMENT_NODE)
				   {
				   NodeList childList2 = element2.getChildNodes();
				   for(int r=0;r<childList2.getLength();r++)
				        {
				       Node element3 = childList2.item(r);
				        NamedNodeMap nodeMap3 = element3.getAttributes();
				       if (element3.getNodeType() == Node.ELEMENT_NODE)
				        {
				        if(nodeMap3.getNamedItem("name")!= null)
				           {
				              // At the third level, an element with a name attribute must also
				              // carry id, and one whose id is RAID in any case must carry
				              // storageId.
				              if(nodeMap3.getNamedItem("id").getNodeValue().equalsIgnoreCase("RAID"))
				               {
						   if((nodeMap3.getNamedItem("storageId").getNodeValue().equals(storageId)))
						    {
						       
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
 /**
  * Serializes list.item(0) and its subtree through a default identity Transformer into xmlfile,
  * replacing the file's contents. Later nodes in list are written only if they lie inside the
  * first one.
  */
 public void updateXML(NodeList list,String xmlfile)
	 {
	   try{
                Node indata = null;
                if(list!=null)
                    {
                      indata = list.item(0); 
			DOMSource mySource = new DOMSource(indata);
			StreamResult myResult = new StreamResult(new File(xmlfile));
			Transformer  myTransformer =
			TransformerFactory.newInstance().newTransformer();
			myTransformer.transform(mySource,myResult );
			
		     }
		 }
		 catch(TransformerConfigurationException e) 
			{
			// Handle the exception
			System.out.println("\n** Transformer Factory error");
			System.out.println("   " + e.getMessage());
			
			// Use the contained exception, if any
			Throwable x = e;
			// getException returns the wrapped cause, so when there is one its stack trace is
			// printed instead of the wrapper's.
			if (e.getException() != null)
			x = e.getException();
			x.printStackTrace();
			} 
			catch(TransformerException e) 
			{
			
			// Handle the exception
			System.out.println("\n** Transformation error");
			System.out.println("   " + e.getMessage());
			// Use the contained exception, if any
			Throwable x = e;
			if (e.getException() != null)
			   x = e.getException();
			
			x.printStackTrace();
			}
			catch(Exception e)
			{
			 System.out.println("Error in updateRaidGroupXML"+e);
			}
	}
   public void setCapacity(String lunSize)
     {
       lunCapacity=lunSize;
     }
   
   /**
    * Holds the last capacity found by checkNode; it is null if nothing matched or if construction
    * failed before the search.
    */
   public String getCapacity()
     {
      return lunCapacity;
     }
  }
