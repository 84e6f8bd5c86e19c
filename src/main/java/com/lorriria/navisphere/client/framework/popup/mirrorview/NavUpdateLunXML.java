/*
 * Rewrites attribute values inside the XML file named by the Navisphere.FILE11 property, for one
 * storage series and one selected id. Each constructor sets up a DocumentBuilder, stores its
 * arguments in fields and at once runs one updateFileXML variant, so creating an instance performs
 * the edit. That variant parses the file through parseXml into the shared doc field, then hands
 * each lun element that has children to its own checkNode variant, which edits matching entries in
 * place in the DOM. updateXML then writes the first lun element back over the same file. Errors
 * are printed rather than thrown, so a caller gets no signal when the write does not happen.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavUpdateLunXML 
{
	/**
	 * Each constructor calls initResources on it before anything else;
	 * getProperty("Navisphere.FILE11") on it then supplies the file name used by every update
	 * method.
	 */
	NAVLanguage NAV = new NAVLanguage();
	
	private DocumentBuilderFactory dbf;
	private DocumentBuilder 		db;
	/**
	 * Shared state: parseXml assigns it, and the update methods query it with getElementsByTagName
	 * right afterwards, so parseXml must run first; checkNode edits its nodes in place.
	 */
	private Document 				doc;
	/**
	 * Location of this class file, passed to CommonUtility.getBaseFilePath together with the
	 * configured file name to build the path of the XML file.
	 */
	private URL						url;
	/**
	 * Compared, ignoring case, with the seriesId attribute of groupLun elements, so only entries
	 * under that series are edited.
	 */
	public  String					storageName = "";
	
	String xmlFile 		= null;
	/**
	 * Written into Name entries by checkNode1 and checkNode4, but into status entries by
	 * checkNode.
	 */
	String updatedName  = null;
	/**
	 * Compared, ignoring case, with each entry's value attribute; for ids containing meta, the
	 * part from the first underscore on is cut off first.
	 */
	public String selectedID   = null;
	/**
	 * Written into capacity entries; while it stays null, checkNode and checkNode2 leave capacity
	 * unchanged.
	 */
	public String lunCapacity = null;
	
	/**
	 * Status-only edit: lunCapacity stays null, so checkNode, reached through updateFileXML,
	 * rewrites the status entry and skips capacity.
	 */
	public NavUpdateLunXML(String storageName, String selectedID, String updatedName)
	{
		try
		{
	    	   
	    	NAV.initResources();
			url = this.getClass().getResource("NavUpdateLunXML.class");  	   
	    	
	       
	    	dbf = DocumentBuilderFactory.newInstance();
	        // Comments are dropped and CDATA merges into text nodes; the whitespace setting only
	        // applies in validating mode, so indentation text nodes stay in the tree, and the
	        // loops below test for ELEMENT_NODE.
	        dbf.setIgnoringComments(true);
	        dbf.setCoalescing(true);
	        dbf.setIgnoringElementContentWhitespace(true);
	        dbf.setValidating(false);
	        db = dbf.newDocumentBuilder();
	    		    
		
			// These fields must be set before the update call, because the update and check
			// methods read them instead of taking parameters.
			this.selectedID = selectedID;
			this.updatedName     = updatedName;
			this.storageName = storageName; 
		
			updateFileXML();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Name edit through updateFileXML1: checkNode1 writes updatedName into Name entries, and
	 * lunCapacity is only printed along the way.
	 */
	public NavUpdateLunXML(String storageName, String selectedID, String updatedName, String lunCapacity,String optional)
	{
		try
		{
	    	   
	    	
	    	NAV.initResources();
			url = this.getClass().getResource("NavUpdateLunXML.class");  	    	
				       
	    	dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringComments(true);
	        dbf.setCoalescing(true);
	        dbf.setIgnoringElementContentWhitespace(true);
	        dbf.setValidating(false);
	        db = dbf.newDocumentBuilder();
	    		    
		
			this.selectedID = selectedID;
			this.updatedName     = updatedName;
			this.storageName = storageName; 
			this.lunCapacity = lunCapacity;
			System.out.println("The Seledted Lun Dao Value is+JJJJJJJJJJJJJJJJJJJJJJJJJj"+this.lunCapacity);
			updateFileXML1();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Name and capacity edit through updateFileXML4; checkNode4 writes the capacity without a null
	 * test, so the value passed here is written as given.
	 */
	public NavUpdateLunXML(String storageName, String selectedID, String updatedName, String lunCapacity,String optional,String lunname,String lunvalue)
	{
		try
		{
	    	   
	    	
	    	NAV.initResources();
			url = this.getClass().getResource("NavUpdateLunXML.class");  	    	
				       
	    	dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringComments(true);
	        dbf.setCoalescing(true);
	        dbf.setIgnoringElementContentWhitespace(true);
	        dbf.setValidating(false);
	        db = dbf.newDocumentBuilder();
	    		    
		
			this.selectedID = selectedID;
			this.updatedName     = updatedName;
			this.storageName = storageName; 
			this.lunCapacity = lunCapacity;
			System.out.println("The Seledted Lun Dao Value is+JJJJJJJJJJJJJJJJJJJJJJJJJj"+this.lunCapacity);
			updateFileXML4();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Capacity-only edit: updatedName stays null and updateFileXML2 routes to checkNode2, which
	 * writes capacity entries only when the capacity is not null.
	 */
	public NavUpdateLunXML(String storageName, String selectedID, String capacity,String spa,String spb,String luntype)
	{
		try
		{
	    	   
	    	NAV.initResources();
			url = this.getClass().getResource("NavUpdateLunXML.class");  	    	
				       
	    	dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringComments(true);
	        dbf.setCoalescing(true);
	        dbf.setIgnoringElementContentWhitespace(true);
	        dbf.setValidating(false);
	        db = dbf.newDocumentBuilder();
	        
		
			this.selectedID = selectedID;
			this.storageName = storageName; 
			this.lunCapacity = capacity;
			 updateFileXML2();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Status plus capacity: with lunCapacity set, checkNode rewrites both entries of the matched
	 * id. Example: capacity 100 sets capacity to 100, while the three-argument constructor would
	 * leave the old capacity in place.
	 */
	public NavUpdateLunXML(String storageName, String selectedID, String updatedName, String lunCapacity) {
		try
		{
	    	   
	    	NAV.initResources();
			url = this.getClass().getResource("NavUpdateLunXML.class");  	    	
				       
	    	dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringComments(true);
	        dbf.setCoalescing(true);
	        dbf.setIgnoringElementContentWhitespace(true);
	        dbf.setValidating(false);
	        db = dbf.newDocumentBuilder();
	    		    
		
			this.selectedID = selectedID;
			this.updatedName     = updatedName;
			this.storageName = storageName; 
			this.lunCapacity = lunCapacity;
		
			updateFileXML();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}			
			
	}


	/**
	 * Parses the file into the shared doc field and returns its root element.
	 */
	public Node parseXml(File file)
	{
		try
		{
		    // On failure the trace is printed and doc keeps its earlier value; on a fresh instance
		    // that is null, so the return line throws NullPointerException, which the calling
		    // update method catches, leaving the file unwritten.
		    doc = db.parse(file);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return doc.getDocumentElement();		    
	}
	
	
	/**
	 * Drives the status and capacity edit: parse, let checkNode edit each lun subtree that has
	 * children, then write back. An exception at any step, including inside checkNode, is printed
	 * and skips the write.
	 */
	public void updateFileXML()
	{
		try
		{
	        // The path comes from the class location plus the configured file name, so the same
	        // file is edited whichever variant runs.
	        File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));                        
	        Node dObj = null;
	        
	        dObj = parseXml(file);
	        // Collects lun elements at any depth, in document order; updateXML later writes only
	        // the element at index 0.
	        NodeList lunList = doc.getElementsByTagName("lun");
	        for(int raidCount = 0; raidCount < lunList.getLength(); raidCount++)
	        {
	            	Node lun  = lunList.item(raidCount);
	            	NamedNodeMap  lunNodeAttributes = lun.getAttributes();
	            	// A childless lun element cannot contain groupLun entries, so it is skipped.
	            	if(lun.hasChildNodes())
	            	{
	                	if (lun != null)
	                	{
	                		checkNode(lun,this.selectedID);
	                	}
	             	}
	        }
	        
	        // Runs even when no entry matched, so the file is rewritten even when nothing was
	        // edited.
	        updateXML(lunList,file);
		}
		catch(Exception e)
		{
			System.out.println("error in updateFileXML "+e);
		}
	}
	/**
	 * Same parse, edit and write sequence as updateFileXML, but edits through checkNode1, which
	 * changes only Name entries.
	 */
	public void updateFileXML1()
	{
		try
		{
			this.url = this.getClass().getResource("NavUpdateLunXML.class");
			
			File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));                        
	        Node dObj = null;
	        
	        dObj = parseXml(file);
	        NodeList lunList = doc.getElementsByTagName("lun");
	        for(int raidCount = 0; raidCount < lunList.getLength(); raidCount++)
	        {
	            	Node lun  = lunList.item(raidCount);
	            	NamedNodeMap  lunNodeAttributes = lun.getAttributes();
	            	if(lun.hasChildNodes())
	            	{
	                	if (lun != null)
	                	{
	                		checkNode1(lun,this.selectedID);
	                	}
	             	}
	        }
	        
	        updateXML(lunList,file);
		}
		catch(Exception e)
		{
			System.out.println("error in updateFileXML "+e);
		}
	}

	/**
	 * Same sequence, editing through checkNode4, which changes Name and capacity entries.
	 */
	public void updateFileXML4()
	{
		try
		{
			this.url = this.getClass().getResource("NavUpdateLunXML.class");
			
			File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));                        
	        Node dObj = null;
	        
	        dObj = parseXml(file);
	        NodeList lunList = doc.getElementsByTagName("lun");
	        for(int raidCount = 0; raidCount < lunList.getLength(); raidCount++)
	        {
	            	Node lun  = lunList.item(raidCount);
	            	NamedNodeMap  lunNodeAttributes = lun.getAttributes();
	            	if(lun.hasChildNodes())
	            	{
	                	if (lun != null)
	                	{
	                		checkNode4(lun,this.selectedID);
	                	}
	             	}
	        }
	        
	        updateXML(lunList,file);
		}
		catch(Exception e)
		{
			System.out.println("error in updateFileXML "+e);
		}
	}
	
	
	/**
	 * Same sequence, editing through checkNode2, which changes only capacity entries.
	 */
	public void updateFileXML2()
	{
		
		try
		{
			
			this.url = this.getClass().getResource("NavUpdateLunXML.class");
	        File file = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));                        
	        Node dObj = null;
	        
	        dObj = parseXml(file);
	        NodeList lunList = doc.getElementsByTagName("lun");
	        for(int raidCount = 0; raidCount < lunList.getLength(); raidCount++)
	        {
	            	Node lun  = lunList.item(raidCount);
	            	NamedNodeMap  lunNodeAttributes = lun.getAttributes();
	            	if(lun.hasChildNodes())
	            	{
	                	if (lun != null)
	                	{
	                		checkNode2(lun,this.selectedID);
	                	}
	             	}
	        }
	        
	        updateXML(lunList,file);
		}
		catch(Exception e)
		{
			System.out.println("error in updateFileXML "+e);
		}
	}

	
	/**
	 * Walks lun, then its child elements with id groupLun and seriesId equal to storageName, then
	 * their child elements whose value equals raidId, and sets the value attribute of each Name
	 * entry beneath them to updatedName.
	 */
	public void checkNode1(Node currNode,String raidId)
	{
		
		String displayName 	= this.updatedName;
		String lunCAp 	= this.lunCapacity;
		
		System.out.println("came inside the update Lun.xml File"+this.updatedName);
		System.out.println("came inside the update Lun.xml File"+lunCAp);
		
		// meta LUN ids carry a suffix after '_' that is not part of the stored value
		if(raidId.indexOf("meta") != -1)
		{
			// Example: meta7_2 becomes meta7. An id containing meta but no underscore makes
			// substring throw, which ends the whole update in the caller.
			raidId = raidId.substring(0,raidId.indexOf("_"));
		}
		
		if(currNode!=null)
		{
			NamedNodeMap currNodeAttr = currNode.getAttributes();
			if (currNode !=null  && currNode.hasChildNodes ())
			{	
				NodeList  pList	    	  = currNode.getChildNodes();
				int 	  plLength		  = pList.getLength();
				
				for (int s=0; s<plLength; s++)
				{
					Node plNode 	  = pList.item(s);
					NamedNodeMap plNodeAttr	  = plNode.getAttributes();
					
					// Elements with no id are skipped, but a groupLun element without seriesId
					// throws NullPointerException, which aborts the update before the write.
					if(plNode.getNodeType()==Node.ELEMENT_NODE&&plNodeAttr.getNamedItem("id")!=null&&plNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&plNodeAttr.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageName))
					{
							NodeList plTList = plNode.getChildNodes();
							
							for (int t=0; t<plTList.getLength(); t++)
							{
								Node plTNode = plTList.item(t);
								NamedNodeMap plTNodeAttr = plTNode.getAttributes();
								// Every matching child is edited, not only the first; an element
								// child with no value attribute throws NullPointerException.
								if(plTNode.getNodeType()==Node.ELEMENT_NODE&&plTNodeAttr.getNamedItem("value").getNodeValue().equalsIgnoreCase(raidId))
								{
										NodeList plDList = plTNode.getChildNodes();
									
										for (int d=0; d<plDList.getLength(); d++)
										{
											Node plDNode 		= plDList.item(d);
											NamedNodeMap plDNodeAttr	= plDNode.getAttributes();															
											if(plDNode.getNodeType()==Node.ELEMENT_NODE)
											{
												// Matching ignores case, so name="NAME" is rewritten
												// too; each element child here must carry both name
												// and value attributes.
												if(plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(displayName);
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
	 * Same walk as checkNode1, but each matched entry group gets both the display name and the
	 * capacity written.
	 */
	public void checkNode4(Node currNode,String raidId)
	{
		
		String displayName 	= this.updatedName;
		String lunCAp 	= this.lunCapacity;
		
		System.out.println("came inside the update Lun.xml File"+this.updatedName);
		System.out.println("came inside the update Lun.xml File"+lunCAp);
	
		
		if(raidId.indexOf("meta") != -1)
		{
			raidId = raidId.substring(0,raidId.indexOf("_"));
		}
		
		if(currNode!=null)
		{
			NamedNodeMap currNodeAttr = currNode.getAttributes();
			if (currNode !=null  && currNode.hasChildNodes ())
			{	
				NodeList  pList	    	  = currNode.getChildNodes();
				int 	  plLength		  = pList.getLength();
				
				for (int s=0; s<plLength; s++)
				{
					Node plNode 	  = pList.item(s);
					NamedNodeMap plNodeAttr	  = plNode.getAttributes();
					
					if(plNode.getNodeType()==Node.ELEMENT_NODE&&plNodeAttr.getNamedItem("id")!=null&&plNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&plNodeAttr.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageName))
					{
							NodeList plTList = plNode.getChildNodes();
							
							for (int t=0; t<plTList.getLength(); t++)
							{
								Node plTNode = plTList.item(t);
								NamedNodeMap plTNodeAttr = plTNode.getAttributes();
								if(plTNode.getNodeType()==Node.ELEMENT_NODE&&plTNodeAttr.getNamedItem("value").getNodeValue().equalsIgnoreCase(raidId))
								{
										NodeList plDList = plTNode.getChildNodes();
									
										for (int d=0; d<plDList.getLength(); d++)
										{
											Node plDNode 		= plDList.item(d);
											NamedNodeMap plDNodeAttr	= plDNode.getAttributes();															
											if(plDNode.getNodeType()==Node.ELEMENT_NODE)
											{
												if(plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(displayName);
												}
												
												// Unlike checkNode and checkNode2, no null test
												// guards this write, so the capacity passed in is
												// written to each matching entry.
												if(plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(lunCAp);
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
	 * Same walk as checkNode1, but updatedName goes into the status entry rather than Name, and
	 * capacity is written only when one was supplied.
	 */
	public void checkNode(Node currNode,String raidId)
	{
		
		String displayName 	= this.updatedName;
		String lunCapacity 	= this.lunCapacity;
		
	
		
		if(raidId.indexOf("meta") != -1)
		{
			raidId = raidId.substring(0,raidId.indexOf("_"));
		}
		
		if(currNode!=null)
		{
			NamedNodeMap currNodeAttr = currNode.getAttributes();
			if (currNode !=null  && currNode.hasChildNodes ())
			{	
				NodeList  pList	    	  = currNode.getChildNodes();
				int 	  plLength		  = pList.getLength();
				
				for (int s=0; s<plLength; s++)
				{
					Node plNode 	  = pList.item(s);
					NamedNodeMap plNodeAttr	  = plNode.getAttributes();
					
					if(plNode.getNodeType()==Node.ELEMENT_NODE&&plNodeAttr.getNamedItem("id")!=null&&plNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&plNodeAttr.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageName))
					{
							NodeList plTList = plNode.getChildNodes();
							
							for (int t=0; t<plTList.getLength(); t++)
							{
								Node plTNode = plTList.item(t);
								NamedNodeMap plTNodeAttr = plTNode.getAttributes();
								if(plTNode.getNodeType()==Node.ELEMENT_NODE&&plTNodeAttr.getNamedItem("value").getNodeValue().equalsIgnoreCase(raidId))
								{
										NodeList plDList = plTNode.getChildNodes();
									
										for (int d=0; d<plDList.getLength(); d++)
										{
											Node plDNode 		= plDList.item(d);
											NamedNodeMap plDNodeAttr	= plDNode.getAttributes();															
											if(plDNode.getNodeType()==Node.ELEMENT_NODE)
											{
												// The value written here is updatedName, so on this
												// path that field carries the status text.
												if(plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(displayName);
												}
												// The null test comes first, so when no capacity was
												// given the name attribute is not looked up for this
												// branch.
												if(lunCapacity!=null && plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(lunCapacity);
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
	 * Same walk as checkNode1, writing only capacity entries, and writing nothing at all when
	 * lunCapacity is null.
	 */
	public void checkNode2(Node currNode,String raidId)
	{
		
		String displayName 	= this.updatedName;
		String lunCapacity 	= this.lunCapacity;
		
		if(raidId.indexOf("meta") != -1)
		{
			raidId = raidId.substring(0,raidId.indexOf("_"));
		}
		
		if(currNode!=null)
		{
			NamedNodeMap currNodeAttr = currNode.getAttributes();
			if (currNode !=null  && currNode.hasChildNodes ())
			{	
				NodeList  pList	    	  = currNode.getChildNodes();
				int 	  plLength		  = pList.getLength();
				
				for (int s=0; s<plLength; s++)
				{
					Node plNode 	  = pList.item(s);
					NamedNodeMap plNodeAttr	  = plNode.getAttributes();
					
					if(plNode.getNodeType()==Node.ELEMENT_NODE&&plNodeAttr.getNamedItem("id")!=null&&plNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&plNodeAttr.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageName))
					{
							NodeList plTList = plNode.getChildNodes();
							
							for (int t=0; t<plTList.getLength(); t++)
							{
								Node plTNode = plTList.item(t);
								NamedNodeMap plTNodeAttr = plTNode.getAttributes();
								if(plTNode.getNodeType()==Node.ELEMENT_NODE&&plTNodeAttr.getNamedItem("value").getNodeValue().equalsIgnoreCase(raidId))
								{
										NodeList plDList = plTNode.getChildNodes();
									
										for (int d=0; d<plDList.getLength(); d++)
										{
											Node plDNode 		= plDList.item(d);
											NamedNodeMap plDNodeAttr	= plDNode.getAttributes();															
											if(plDNode.getNodeType()==Node.ELEMENT_NODE)
											{
												
												if(lunCapacity!=null && plDNodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity"))
												{
														plDNodeAttr.getNamedItem("value").setNodeValue(lunCapacity);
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
	 * Writes one node's subtree with an identity Transformer straight over file, replacing the
	 * file's previous content.
	 */
	public void updateXML(NodeList lunList, File file)
	{
		try 
		{
			Node lunNodeAttr;
			if (lunList != null)
			{
			
		    	// Only the first lun element and its subtree are written, so edits inside later
		    	// lun elements reach the file only if those elements are nested within the first.
		    	lunNodeAttr = lunList.item(0);
		    	Node startEvNode = lunNodeAttr;
		    	
		    	// writes the first lun element back to the file
		        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(startEvNode), new StreamResult(file));
		        
		}
		} catch (TransformerConfigurationException tce) {
            // This subclass of TransformerException must be caught before its parent below;
            // otherwise the compiler rejects it as unreachable.
            System.out.println("\n** Transformer Factory error");
            System.out.println("   " + tce.getMessage());

            //  Use the contained exception, if any
            Throwable x = tce;
            // getException gives the exception this one wraps, if any, so the printed trace points
            // at the underlying failure.
            if (tce.getException() != null) {
                x = tce.getException();
            }
            x.printStackTrace();     
        }
		catch (TransformerException te) {
	            System.out.println("\n** Transformation error");
	            System.out.println("   " + te.getMessage());

	            //  Use the contained exception, if any
	            Throwable x = te;
	            if (te.getException() != null) {
	                x = te.getException();
	            }
	            x.printStackTrace();
        }	        
	   catch (Exception e) 
	    {
			// Runtime exceptions from the write end here and are only printed; nothing reaches the
			// constructor.
			System.out.println("Error in updateRaidGroupXML"+ e);
	    } 		

	}
}
