package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.io.File;
import java.net.URL;
import java.util.Vector;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavLUNPropertyPanel extends JPanel{
    static NAVLanguage NAV=new NAVLanguage();
    NavTreeXmlDAO selectedDAO;
    NavTreeXmlDAO rootDAO;
	URL url=getClass().getResource("NavLUNPropertyPanel.class");
	String destDiskType = "";
	NavTreeXmlDAO sourceParent = null;
	/**
	 * Static, so every panel instance shares one countdown and one progress value.
	 */
	public static int sec = 300;
	public static int percent = 0;
	
	NavTreeXmlDAO migSelectedDAO = null,migSelectedDAOSP =null;
	NavTreeXmlDAO migSelectedDAOParent = null,  migSelectedDAOSPParent = null;
	NavTreeXmlDAO migdestDAO = null, migdestDAOSP = null;
	NavTreeXmlDAO migdestDAOParent = null, migdestDAOSPParent = null;
	String lastMigrationRate = "";
	int percentInc = 5;
	
	public void addNodeToXmlFile(NavTreeXmlDAO newNode1, String parentId, String type)
	{
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder=null;
		Document doc=null;
		
		NavTreeXmlDAO newNode =null,prevseriesDAO1=null;
		NodeList nlStorage=null;
		Node nodeStorage=null;
		Node appended=null;
		
		System.out.println("new_node = "+newNode1);
		System.out.println("type = "+type);
		System.out.println("parent_id = "+parentId);
		newNode = new NavTreeXmlDAO();
		if(selectedDAO.getStorageId().toString().equals("F3"))
			prevseriesDAO1= CommonUtility.getObjectById("F3");
		else
			prevseriesDAO1= CommonUtility.getObjectById("F4");
				
		try
		{
			newNode = newNode1;
			
			factory=DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			// External entity resolution is switched off before the builder is created, since the
			// builder takes its settings from the factory at that point.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder=factory.newDocumentBuilder();
			
			doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
			nlStorage = doc.getElementsByTagName("navisphere");
			for (int s1 = 0; s1 < nlStorage.getLength(); s1++)
			{
	 			nodeStorage = nlStorage.item(s1);
	 			if(nodeStorage.hasChildNodes())
	 			{
	 				appended = addNode(nodeStorage, parentId, newNode, type);
	 			}	         
	 	    	
			}	    
			// The file is rewritten even when no element matched parent_id.
			CommonUtility.updateXML(nlStorage,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}
		catch(Exception e)
		{
			System.out.println("Error in method addNodeToXmlFile "+e.getMessage());
		}
	}
		/**
		 * Depth-first search for elements whose id equals parent_id and whose storageId matches
		 * the F3 or F4 series object, chosen by selectedDAO. Each match gets a copy of itself
		 * filled from new_node1. Returns the first node created in the deepest branch searched, or
		 * null.
		 */
		public Node addNode(Node parent_node, String parent_id,NavTreeXmlDAO new_node1,String getType)
		{
			Node new_node =null;
			NodeList childnl=null;
			Node node=null, appendnode=null;
			NavTreeXmlDAO prevseriesDAO = new NavTreeXmlDAO();
			if(selectedDAO.getStorageId().toString().equals("F3"))
				prevseriesDAO = CommonUtility.getObjectById("F3");
			else
				prevseriesDAO= CommonUtility.getObjectById("F4");
			
	    	if(parent_node != null)
			{
	    		NamedNodeMap attrlistOfNode=parent_node.getAttributes();
	    		
				if (parent_node.getNodeType() == Node.ELEMENT_NODE)
				{
					
					
					if(attrlistOfNode.getNamedItem("id")!= null)
					{
						// Any element with an id must also carry storageId, or getNamedItem
						// returns null and this throws. The id and storageId matches ignore case,
						// and id is trimmed.
						if(((attrlistOfNode.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(prevseriesDAO.getStorageId())))&&(((attrlistOfNode.getNamedItem("id").getNodeValue().trim()).equalsIgnoreCase(parent_id))))
						{
							Node clonesubNode=null;
							NamedNodeMap attrclongnode=null;
							parent_node.getChildNodes();
							clonesubNode = parent_node.cloneNode(false);
							attrlistOfNode=clonesubNode.getAttributes();
			    		
							new_node = clonesubNode.cloneNode(false);
							attrclongnode=new_node.getAttributes();
							if(attrclongnode.getNamedItem("id")!= null)
							{
								attrclongnode.getNamedItem("id").setNodeValue(new_node1.getObjectId());
							}
							
							if(attrclongnode.getNamedItem("name")!= null)
							{
								attrclongnode.getNamedItem("name").setNodeValue(new_node1.getName());
							}
							if(attrclongnode.getNamedItem("alias")!= null)
							{
								attrclongnode.getNamedItem("alias").setNodeValue(new_node1.getAliasName());
							}
							if(attrclongnode.getNamedItem("icon")!= null)
							{
								attrclongnode.getNamedItem("icon").setNodeValue(new_node1.getRawIcon());
							}
							if(attrclongnode.getNamedItem("openIcon")!= null)
							{
								attrclongnode.getNamedItem("openIcon").setNodeValue(new_node1.getRawOpenIcon());
							}
							if(attrclongnode.getNamedItem("closeIcon")!= null)
							{
								attrclongnode.getNamedItem("closeIcon").setNodeValue(new_node1.getRawCloseIcon());
							}
							if(attrclongnode.getNamedItem("popupid")!= null)
							{
								attrclongnode.getNamedItem("popupid").setNodeValue(new_node1.getPopupId());
							}
							if(attrclongnode.getNamedItem("storageId")!= null)
							{
								attrclongnode.getNamedItem("storageId").setNodeValue(new_node1.getStorageId());
							}
			    		
			    		
							// The copy is shallow: it has the matched element's attributes but no
							// children. Only attributes the matched element already has are
							// overwritten, so none are added. It goes in as the last child.
							parent_node.appendChild(new_node); 
						}
					}
				}
				
				// recurse into the children; the first one that produced a new node wins
				if(parent_node.hasChildNodes())
			    {
					childnl=parent_node.getChildNodes();
					for (int s2 = 0; s2 < childnl.getLength(); s2++)
					{
						node = childnl.item(s2);
						if((node !=null)) 
						{
							appendnode =addNode(node, parent_id,new_node1,getType);
							if(appendnode != null)
    						{
								// Siblings after this child are not searched once one subtree
								// returns a node.
								return appendnode;
    						}
						}
					}
			    	return new_node;
		          
			      }
			}
	    	
	    	return new_node;
		}
		
	/**
	 * Looks two and three levels below parent_node for an element whose id equals old_node_id,
	 * ignoring case. At the third level it also requires the enclosing name to start with the
	 * NAV1300 text. Any exception ends the scan silently, so the returned node may be only partly
	 * edited.
	 */
	public Node removeNode(Node parent_node,String old_parent_name, NavTreeXmlDAO old_parent,String old_node_id)
	{
		Node new_node =null,sub_new_node =null,new_sub_node =null;
		NodeList new_nodes=null;
		NamedNodeMap attriList=null;
		String node_name="";
		
		Node subnode = null;
		if(parent_node == null)
			return new_node;
		
        NodeList nl=parent_node.getChildNodes();
        
       try
       {
       	for(int i=0;i<nl.getLength();i++)
           {
       		new_node =null;
           	new_node = nl.item(i);
           	if(new_node != null)
           	{
           		new_nodes = new_node.getChildNodes();
           		
           		
           		for(int j=0;j<new_nodes.getLength();j++)
           		{
           			sub_new_node =null;
           			sub_new_node = new_nodes.item(j);
           			if(sub_new_node != null && sub_new_node.toString().trim().length() > 1)
           			{
           			attriList=sub_new_node.getAttributes();
	       			if(attriList.getNamedItem("id").getNodeValue() != null && attriList.getNamedItem("id").getNodeValue().equalsIgnoreCase(old_node_id))
	       			{
	       				new_node.removeChild(sub_new_node);
	       				// Stop right after removing, because the child list is live and the
	       				// indices after the removed node shift.
	       				break;
	       			}
               			subnode=sub_new_node;
               			NodeList new_subnodes = subnode.getChildNodes();
               			attriList=subnode.getAttributes();
               			node_name="";
               			if(attriList.getNamedItem("name").getNodeValue() != null)
               			{
           					node_name=attriList.getNamedItem("name").getNodeValue();    					
               			}
               			for(int k=0;k<new_subnodes.getLength();k++)
               			{
               				new_sub_node=null;
               				new_sub_node = new_subnodes.item(k);
               				if(new_sub_node != null && new_sub_node.toString().trim().length() > 1)
               				{
               				attriList=new_sub_node.getAttributes();
               			
               				if(attriList.getNamedItem("id").getNodeValue() != null
               						&& attriList.getNamedItem("id").getNodeValue().equalsIgnoreCase(old_node_id)
               						&& node_name.trim().startsWith(NAV.getProperty("Navisphere.NAV1300")))
               				{
               					subnode.removeChild(new_sub_node);
               					break;
               				}
               				}
               			}
           			}
           			
           		}
           	}
       	}
       }
       catch (Exception e) 
       {
    	   
       }
		
	
		return parent_node;
	}
	
	void assignDesValues()
	{
		try
		{
			Vector destDiskInfos =new Vector();
			new NavTreeXmlDAO();
			NavInternalFrame frame = null;
			// Only the first NavInternalFrame found is used.
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(allFrames != null)
			{
				frame=(NavInternalFrame)allFrames[0];
			    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
			}
			
		    // destDiskInfos must hold at least 15 entries, and index 7 feeds both the selected and
		    // destination LUN. If no frame was found the vector is empty, this throws, and none of
		    // the fields below or percentInc are set.
		    migSelectedDAO = (NavTreeXmlDAO)destDiskInfos.get(7);
		    System.out.println("The Mig Selected DAO Values are"+migSelectedDAO.getAliasName());
		    migSelectedDAOSP = (NavTreeXmlDAO)destDiskInfos.get(10);
		    migSelectedDAOParent = (NavTreeXmlDAO)destDiskInfos.get(14);
		    migSelectedDAOSPParent = (NavTreeXmlDAO)destDiskInfos.get(12);
		    migdestDAOParent = (NavTreeXmlDAO)destDiskInfos.get(0);
		    migdestDAOSPParent = (NavTreeXmlDAO)destDiskInfos.get(9);
		    migdestDAO = (NavTreeXmlDAO)destDiskInfos.get(7);
			migdestDAOSP	= (NavTreeXmlDAO)destDiskInfos.get(11);
			// The duration is chosen only when a run starts at 0 percent. Because sec is static,
			// an unmatched rate keeps whatever value an earlier run left, and 300 only on the
			// first run.
			if(percent == 0)
			{
			if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191")))
				sec = 540;
			else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195")))
				sec = 420;
			}
			// Spreads the remaining percentage over sec/15 steps using integer division. At sec
			// 300 with percent 0, x is 20 and the step is 5; at 540 it is 2, and at 420 it is 3.
			// Below 15 seconds x is 0 and percentInc keeps its previous value.
			int x = sec/15;
			if(x>0){
			percentInc = (100-percent)/x;
			}
		
		}
		catch(Exception e)
		{
			System.out.println("Error in AssignValues"+e); 
		}
	
	}
	
	/**
	 * True when any matching LUN entry in the FILE11 document has a "migration" child whose value
	 * is "true", ignoring case. Otherwise false.
	 */
	public boolean getAvailableData()
	{
		Vector destDiskInfos =new Vector();
		NavInternalFrame frame = null;
		JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(allFrames != null)
		{
			frame=(NavInternalFrame)allFrames[0];
		    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
		}
		boolean migStatus = false;
		Document doc=null;
		String storageType="CX2";
		// The series is CX1 only for root storage F3; anything else is treated as CX2.
		if(rootDAO.getStorageId().equalsIgnoreCase("F3")){
			storageType="CX1";
		}
		rootDAO.getName();
		try
		{
		    DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder=factory.newDocumentBuilder();
		   	doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// A parse failure above is only printed; doc is then null and this line throws out of the
		// method.
		doc.getDocumentElement();
		NodeList nl = doc.getElementsByTagName("lun"); 
		
		Node objNode = null;
		NamedNodeMap attrnodenavi=null;
		int len= nl.getLength();
		for(int i=0; i<len; i++) 
		{ 
			objNode = nl.item(i); 
			if(objNode.hasChildNodes())
			{
				NodeList objchdnl = objNode.getChildNodes();
				for(int chdi=0;chdi <objchdnl.getLength();chdi++)
				{
					Node curobjchdNode = objchdnl.item(chdi);
					// Text nodes return null attributes, so the element-type test must stay first
					// in the condition for short-circuiting to protect the lookups.
					attrnodenavi=curobjchdNode.getAttributes();
					if(curobjchdNode.getNodeType() == Node.ELEMENT_NODE && (attrnodenavi.getNamedItem("id")!= null)&& (attrnodenavi.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")))
		    		{
						if((attrnodenavi.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(storageType)))
						{
							NodeList objchd = curobjchdNode.getChildNodes(); 
							for(int chd=0;chd <objchd.getLength();chd++)
							{
								Node curobjNode = objchd.item(chd);
								NamedNodeMap attrobj=curobjNode.getAttributes();
								if(curobjNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String temp = selectedDAO.getObjectId();
									// Keeps what follows the first underscore; "abc_7" gives "7".
									// With no underscore, indexOf returns -1 and the whole id is
									// kept.
									String sid_name = temp.substring(temp.indexOf("_")+1,temp.length());
									if((attrobj.getNamedItem("value").getNodeValue().equalsIgnoreCase(sid_name)))
									{
										
										selectedDAO.getAliasName();
										NamedNodeMap attrobjlun = null;
										if(curobjNode.hasChildNodes())
										{
											NodeList objchdlun = curobjNode.getChildNodes(); 
											for(int chdilun=0;chdilun <objchdlun.getLength();chdilun++)
											{
												Node curobjlun = objchdlun.item(chdilun);
												attrobjlun =curobjlun.getAttributes();
												if((curobjlun.getNodeType() == Node.ELEMENT_NODE) && (attrobjlun.getNamedItem("name")!= null)&&( attrobjlun.getNamedItem("name").getNodeValue().equalsIgnoreCase("migration")))
												{
													String temp1 =attrobjlun.getNamedItem("value").getNodeValue();
													 if(temp1 != null && temp1.equalsIgnoreCase("true"))
													 {
														migStatus = true;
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
			
		
			
		return migStatus;
	}
	
	
	
		public void removeSourceLunFromTree(NavTreeXmlDAO lunname, String ParentName)
		{
			NavTreeXmlDAO lun = lunname;
			
			DefaultTreeModel model1;
			NavInternalFrame rtset = null;
			
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		    
		    if(allFrames != null)
		    {
		    	rtset=(NavInternalFrame)allFrames[0];
		    }
		   
			// Needs at least one NavInternalFrame open; otherwise rtset stays null and this
			// throws.
			model1 = (DefaultTreeModel)rtset.nttp.storageTree.getModel();
			
			// DefaultTreeModel rejects a node without a parent with IllegalArgumentException, so
			// lun must still be attached to this tree.
			model1.removeNodeFromParent(lun);
		}
	/**
	 * Moves the selected LUN's saved entry from its source RAID group into the destination group
	 * in FILE25, then writes the whole document back.
	 */
	protected void updateStoretree()
	{
		DocumentBuilderFactory factory;
	    DocumentBuilder builder;
	    Document doc=null;
	    NodeList raidTag;
	    NodeList nl = null;
	    
	    try
		{
		    factory=DocumentBuilderFactory.newInstance();
		    factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder=factory.newDocumentBuilder();
		   	doc=builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
		}
		catch(Exception e)
		{
			// On failure doc stays null, the next block throws at getDocumentElement, and the file
			// is left unchanged.
			e.printStackTrace();
		}
		
		try
		{
			
			Vector destDiskInfos =new Vector();
			new NavTreeXmlDAO();
			NavInternalFrame frame = null;
			
			JInternalFrame allFrames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(allFrames != null)
			{
				frame=(NavInternalFrame)allFrames[0];
			    destDiskInfos = frame.nttp.storageTree.getDesLUNValues();
			}
		
		    doc.getDocumentElement();
		    
			raidTag = doc.getElementsByTagName("object");

			Node objNode = null;
			NodeList objchdnl = null;
			Node curobjchdNode = null;
			NodeList objchd = null;
			Node curobjNode = null;
			NodeList objchdlun = null;
			Node curobjlun = null;
			NamedNodeMap attrobj=null,attrobjlun =null,attrobjcsObj=null;
			int len= raidTag.getLength();
			
			for(int i=0; i<len; i++) 
			{
				objNode = raidTag.item(i); 
				if(objNode.hasChildNodes())
				{
					objchdnl = objNode.getChildNodes();
					// RAID group on the destination side that receives the migrated LUN
					Node destRaidNode = null;
					for(int chdi=0;chdi <objchdnl.getLength();chdi++)
					{
						curobjchdNode = objchdnl.item(chdi);
						curobjchdNode.getAttributes();
						
						if(curobjchdNode.hasChildNodes())
						{
							objchd = curobjchdNode.getChildNodes();
							for(int chd=0;chd <objchd.getLength();chd++)
							{
								curobjNode = objchd.item(chd);
								attrobj=curobjNode.getAttributes();
								if(curobjNode.getNodeType() == Node.ELEMENT_NODE && (attrobj.getNamedItem("id")!= null) && attrobj.getNamedItem("id").getNodeValue().equalsIgnoreCase("RAID") && curobjNode.hasChildNodes())
								{
									objchdlun = curobjNode.getChildNodes();
									for(int curid = 0;curid < objchdlun.getLength();curid++)
									{
										curobjlun = objchdlun.item(curid);
										attrobjlun =curobjlun.getAttributes();
										if(curobjlun.getNodeType() == Node.ELEMENT_NODE && (attrobjlun.getNamedItem("id")!= null) && (attrobjlun.getNamedItem("id")!= null))
										{
											String temName = curobjlun.getAttributes().getNamedItem("name").getNodeValue();
											// Every RAID child name must contain "["; otherwise
											// substring throws, the catch below reports it, and
											// the file is not written.
											temName = temName.substring(0, temName.indexOf("["));
											String temRepName = ((NavTreeXmlDAO)destDiskInfos.elementAt(0)).getAliasName();
											temRepName = temRepName.substring(0, temRepName.indexOf("["));											
											
											// The name checked is that of the element two levels
											// up, the one holding the RAID node. The last match
											// wins because the loop does not break.
											if((curobjlun.getParentNode().getParentNode().getAttributes().getNamedItem("name").getNodeValue().indexOf(rootDAO.getAliasName()) != -1)&& (temName.indexOf(temRepName) != -1))
											{
												destRaidNode = curobjlun;
											}
										}
									}
									for(int curid = 0;curid < objchdlun.getLength();curid++)
									{
										curobjlun = objchdlun.item(curid);
										attrobjlun =curobjlun.getAttributes();
										if(curobjlun.getNodeType() == Node.ELEMENT_NODE && (attrobjlun.getNamedItem("id")!= null))
										{
											// The group prefix also drops the character before
											// "["; "Group 3 [R5]" gives "Group 3".
											if((curobjlun.getParentNode().getParentNode().getAttributes().getNamedItem("name").getNodeValue().indexOf(rootDAO.getAliasName()) != -1)&&(curobjlun.getAttributes().getNamedItem("name").getNodeValue().trim().indexOf(sourceParent.getAliasName().substring(0,sourceParent.getAliasName().indexOf("[")-1)) != -1))
											{
												if(curobjlun.hasChildNodes())
												{
													NodeList lunList = curobjlun.getChildNodes();
													for(int id = 0;id < lunList.getLength();id++)
													{
														Node lunNode = lunList.item(id);
														NamedNodeMap lunAttrs =lunNode.getAttributes();
														if(lunNode.getNodeType() == Node.ELEMENT_NODE && (lunAttrs.getNamedItem("id")!= null) && (lunAttrs.getNamedItem("status")!= null))
														{
															if((lunAttrs.getNamedItem("alias").getNodeValue().indexOf(migSelectedDAO.getAliasName())) != -1)
															{
																// Takes the number after the first four characters
																// of the alias; "LUN 12" gives 12. Anything
																// non-numeric there throws, and nothing is saved.
																int luntem = Integer.parseInt(migSelectedDAO.getAliasName().substring(4));
																NodeList childnodelist = lunNode.getChildNodes();
																for(int delid = 0;delid < childnodelist.getLength();delid++)
																{
																	lunNode.removeChild(childnodelist.item(delid));
																}
																
																// importNode makes a deep copy owned by this
																// document; CommonUtility.removedNode belongs to
																// another document, and inserting it directly would
																// throw a DOM WRONG_DOCUMENT_ERR.
																Node sourceLun = doc.importNode(CommonUtility.removedNode, true);
																
																// Swapping in the copy and then detaching it takes
																// the matched LUN out of the source RAID group and
																// leaves the copy free to be re-parented under
																// destRaidNode.
																lunNode.getParentNode().replaceChild(sourceLun,lunNode);
																
																Node movedLun = sourceLun.getParentNode().removeChild(sourceLun);
																
																NamedNodeMap movedAttrs =movedLun.getAttributes();
																movedAttrs.getNamedItem("name").setNodeValue(destDiskType);
																movedAttrs.getNamedItem("id").setNodeValue(migSelectedDAO.getObjectId());
																movedAttrs.getNamedItem("alias").setNodeValue(migSelectedDAO.getAliasName());
																
																if(destRaidNode != null) 
																{
																	destRaidNode.getLastChild();
																	if(destRaidNode.hasChildNodes())
																	{
																		nl = destRaidNode.getChildNodes();
																		for(int s1 = 0; s1 < nl.getLength();s1++ ) 
																		{
																			Node cn = nl.item(s1);
																			attrobjcsObj=cn.getAttributes();
																			if(cn.getNodeType() == Node.ELEMENT_NODE)
																			{
																				if(attrobjcsObj.getNamedItem("alias").getNodeValue().startsWith("LUN"))
																				{
																					int numstr = Integer.parseInt(attrobjcsObj.getNamedItem("alias").getNodeValue().substring(4));
																					// keep the LUNs ordered by number
																					if(luntem < numstr)
																					{
																						destRaidNode.insertBefore(movedLun,cn);
																						break;
																					}
																				}
																				else if(attrobjcsObj.getNamedItem("alias").getNodeValue().startsWith("P"))
																				{
																					destRaidNode.insertBefore(movedLun,cn);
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
								}
							}
						}
					}	
				}	
				
			}
			
			// Reached only if every edit above succeeded, so the file is either rewritten once
			// with all changes or not touched.
			CommonUtility.updateXML(doc.getElementsByTagName("navisphere"),CommonUtility.getBaseFilePath(getClass().getResource("NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		}
	    	catch(Exception e)
	    	{
	    		System.out.println("Exception in update Raid"+e);
	    	e.printStackTrace();
	    	}
	}
	
}
