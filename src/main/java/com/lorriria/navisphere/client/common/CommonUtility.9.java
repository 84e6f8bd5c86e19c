package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.io.File;
import java.net.URL;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CommonUtility
{
	static NAVLanguage NAV = new NAVLanguage();
	public static URL url = null;

	/**
	 * Sets the status of one LUN inside the groupLun element whose seriesId matches sgId. Only the
	 * in-memory DOM is changed; the caller writes the file. All matches ignore case. It returns
	 * "ok", or the exception text when anything fails, and never throws.
	 */
	public static String updateLunSGIds(Node node, String lunId, String status, String sgId)
	{
		String result = "ok";
		NamedNodeMap elementAttribs = null;
		Node tempChild = null;
		try
		{
			elementAttribs = node.getAttributes();

			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();

				int childCount = childNodes.getLength();

				for(int j=0; j<childCount; j++)
				{
					tempChild = childNodes.item(j);
					NamedNodeMap elementAttribs2 = tempChild.getAttributes();

					// The node type is checked first because text children have no attributes, and
					// the && stops before they are read.
					if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null)
					{
						// A groupLun element is expected to carry a seriesId attribute as well as
						// its id.
						if((elementAttribs2.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")) && (elementAttribs2.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(sgId)))
						{
						NodeList childNodesLun = tempChild.getChildNodes();
						/*Loop to traverse trough the complete node*/
						for(int k=0; k<childNodesLun.getLength(); k++)
						{
							Node tempChildLun = childNodesLun.item(k);
							NamedNodeMap attLun = tempChildLun.getAttributes();
							if((tempChildLun.getNodeType() == Node.ELEMENT_NODE))
							{
								String cnt1=lunId;
								// Keeps only the part after the first underscore, so "X_5" becomes
								// "5". With no underscore, indexOf gives -1 and the whole string
								// is kept.
								cnt1=cnt1.substring(cnt1.indexOf("_")+1, cnt1.length());
								if(attLun.getNamedItem("value").getNodeValue().equalsIgnoreCase(cnt1))
								{
									NodeList childNodesStatus = tempChildLun.getChildNodes();
									/*Loop to traverse trough the complete node*/
									for(int l=0; l<childNodesStatus.getLength(); l++)
									{
										Node tempChildStatus = childNodesStatus.item(l);
										NamedNodeMap attsStatus = tempChildStatus.getAttributes();
										// The type test comes first so that attributes are read
										// only from element children.
										if((tempChildStatus.getNodeType() == Node.ELEMENT_NODE) && attsStatus.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
										{
											// Every child named status under the matching LUN is
											// set, not just the first.
											attsStatus.getNamedItem("value").setNodeValue(status);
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

        catch(Exception e1)
		{
			result=e1.toString();
		}
			return result;
	}


	/*	Updates the hosts status there in the XML file gien the status,sgid and hostValue.*/
	public static String updateHostSGIdXML(String hostValue,String status,String sgId)
	{
		String result="ok";
		try
			{
				DocumentBuilderFactory factory = null;
				factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = factory.newDocumentBuilder();
				factory.setIgnoringComments(true);
				factory.setCoalescing(true);
				factory.setIgnoringElementContentWhitespace(true);
				factory.setValidating(false);
				// The path is built from the shared static url field, unlike rollBackLun, which
				// resolves its own URL.
				Document doc=docBuilder.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE6"))));
				NodeList navNodes = doc.getElementsByTagName("hosts");
				for(int i=0; i<navNodes.getLength(); i++)
				{
						Node node = navNodes.item(i);
						NamedNodeMap elementAttribs = node.getAttributes();
						if (node.hasChildNodes())
						{
							result=updateHostSGIds(node,hostValue,status,sgId);
						}
				}
				// Each call overwrites result, so only the outcome of the last hosts element
				// decides whether the file is rewritten.
				if(result.equalsIgnoreCase("ok"))
				{
					updateXML(navNodes,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE6")));
				}
			}
		catch(Exception e)
		{
			result=e.toString();
			System.out.println("error in updateStirageGroupXML "+e);
		}
		return result;
	}

	/**
	 * Works like updateLunSGIds, but looks under groupHosts and compares hostValue whole, with no
	 * underscore stripping. It returns "ok" or the exception text.
	 */
	public static String updateHostSGIds(Node node,String hostValue,String status,String sgId)
	{
		String result = "ok";
		NamedNodeMap elementAttribs = null;
		Node tempChild = null;
		try
		{
			elementAttribs = node.getAttributes();

			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();

				int childCount = childNodes.getLength();

				for(int j=0; j<childCount; j++)
				{
					tempChild = childNodes.item(j);
					NamedNodeMap elementAttribs2 = tempChild.getAttributes();

					if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null)
					{
						if((elementAttribs2.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupHosts")) && (elementAttribs2.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(sgId)))
						{
						NodeList childNodesLun = tempChild.getChildNodes();
						/*Loop to traverse trough the complete node*/
						for(int k=0; k<childNodesLun.getLength(); k++)
						{
							Node tempChildLun = childNodesLun.item(k);
							NamedNodeMap attLun = tempChildLun.getAttributes();
							if((tempChildLun.getNodeType() == Node.ELEMENT_NODE))
							{
								if(attLun.getNamedItem("value").getNodeValue().equalsIgnoreCase(hostValue))
								{
									NodeList childNodesStatus = tempChildLun.getChildNodes();
									/*Loop to traverse trough the complete node*/
									for(int l=0; l<childNodesStatus.getLength(); l++)
									{
										Node tempChildStatus = childNodesStatus.item(l);
										NamedNodeMap attsStatus = tempChildStatus.getAttributes();
										if((tempChildStatus.getNodeType() == Node.ELEMENT_NODE) && attsStatus.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
										{
											attsStatus.getNamedItem("value").setNodeValue(status);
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

        catch(Exception e1)
		{
			result=e1.toString();
		}
			return result;
	}


	/**
	 * Holds a deep copy of every LUN node built by the add methods, including LUNs that are not
	 * inserted into the tree.
	 */
	private Vector newLunNodeVec = new Vector();

	/**
	* This Method adds the Specified LUNs to the specified RAID Group.
	*@param displayType 		-String Contains the RAID type of Luns (Eg:RAID 5)
	*@param node 				-Node Contains the root node(RAID_Groups)
	*@param raidGroupId 		-String Contains RAID Group Id to which LUNs are to be added
	*@param lunIds 				-String[] Contains Specified	LUN IDs to be added to RaidGroup
	*@param iconImage			-String Contains path of the icon image used for LUN
	*@param parentId			-String Id of the node the new LUNs are inserted before
	*@param raidType			-String Contains RAID type of the LUNs after to be Added to RaidGroup
	*@param clonePrivate			-String Used as the name and alias of the added LUNs
	*@param reservedLUN			-String Written into the LUN name after the RAID type
	*/

	public void addCloneLunsToRaidGroup(String displayType, Node node, String raidGroupId, String[] lunIds, String iconImage,String parentId,
	String raidType,String clonePrivate,String reservedLUN)
	{
		// kept across matching folders: once a group has more than two children the second child is cloned
		int rgCount=0;
		NamedNodeMap elementAttribs = null;
		elementAttribs = node.getAttributes();
		String name = null;
			Node tempFolder = null;
			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();
				int childCount = childNodes.getLength();
				for(int iCount=0; iCount < childCount; iCount++)
				{
					tempFolder = childNodes.item(iCount);
					if(tempFolder.hasChildNodes())
					{
						NamedNodeMap elementAttribs2 = tempFolder.getAttributes();
						if((tempFolder.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null && elementAttribs2.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(raidGroupId))
						{
							NodeList rgNodeList = tempFolder.getChildNodes();
							if(rgNodeList.getLength() > 2)
							rgCount =1;
							// The template is cloned once here. Each LUN below clones it again, so
							// no two new LUNs share child nodes.
							Node dup_rgNode=rgNodeList.item(rgCount);
							dup_rgNode = dup_rgNode.cloneNode(true);

							name = "";
							String alias = "";
							String status = "";
							String raidDrivetype=displayType;
							
							// A raidType equal to the NAV1169 text swaps the drive type for the
							// NAV11691 text. Because displayType is reassigned, the recursive call
							// below also receives the swapped value.
							if((raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) )
								{
								raidDrivetype=NAV.getProperty("Navisphere.NAV11691");
								}

							displayType=raidDrivetype;
							
							NamedNodeMap elementAttribs3 =tempFolder.getAttributes();
							String storageId = elementAttribs3.getNamedItem("storageId").getNodeValue();
							elementAttribs3.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							elementAttribs3.getNamedItem("alias").setNodeValue("RAID Group "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							// iconImage is reassigned here and passed on in the recursion, so
							// deeper matches also get the hot spare icon.
							if(displayType.indexOf("Hot Spare")!=-1){
							iconImage="\\images\\tree\\nv_hotspare1.gif";
					   	 }

							// A missing attribute is created, so afterwards the group always
							// carries both type and status.
							if(elementAttribs3.getNamedItem("type")==null){

                                       		Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("type");
											typeAttrib.setValue(displayType);
											tempFolder.getAttributes().setNamedItem(typeAttrib);

										}
									else{
											elementAttribs3.getNamedItem("type").setNodeValue(displayType);
										}
							if(elementAttribs3.getNamedItem("status")==null){

										Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("status");
											typeAttrib.setValue(NAV.getProperty("Navisphere.NAV1124"));
											tempFolder.getAttributes().setNamedItem(typeAttrib);
							}
										else{
							elementAttribs3.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1124"));
										}
							for(int j=0; j<lunIds.length; j++)
							{
								Node lunNode = null;
								Node new_lunNode = dup_rgNode.cloneNode(true);
								NamedNodeMap elementAttribs_lun = new_lunNode.getAttributes();
								int index = lunIds[j].lastIndexOf("_");
								String lun_id = lunIds[j];
								if(elementAttribs_lun.getNamedItem("type")==null){
									 Attr typeAttrib = null;
										typeAttrib = new_lunNode.getOwnerDocument().createAttribute("type");
										typeAttrib.setValue(displayType);
										new_lunNode.getAttributes().setNamedItem(typeAttrib);
								}
							else{
								elementAttribs_lun.getNamedItem("type").setNodeValue(displayType);
							}
							if(elementAttribs_lun.getNamedItem("status")==null){
								 Attr typeAttrib = null;
								 	typeAttrib = new_lunNode.getOwnerDocument().createAttribute("status");
									typeAttrib.setValue("");
									new_lunNode.getAttributes().setNamedItem(typeAttrib);
							}
							else{
							elementAttribs_lun.getNamedItem("status").setNodeValue("");
							}

								// For lunIds[j] = "4_12", the id becomes "LUN_4_12" and the name
								// becomes clonePrivate + " [4_12; <type>;<reservedLUN>;FC]".
								elementAttribs_lun.getNamedItem("id").setNodeValue("LUN_"+lunIds[j]);
								elementAttribs_lun.getNamedItem("name").setNodeValue(clonePrivate+" ["+lun_id+"; "+displayType+";"+reservedLUN+";FC]");
								elementAttribs_lun.getNamedItem("alias").setNodeValue(clonePrivate);
							
								elementAttribs_lun.getNamedItem("popupid").setNodeValue("3");
								elementAttribs_lun.getNamedItem("icon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("openIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("closeIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								NodeList list = new_lunNode.getChildNodes();
								// A template with no child nodes produces a LUN that is neither
								// inserted nor recorded.
								if(list.getLength() > 0)
								{
									String tempLun=null;
									for(int t=0; t<list.getLength(); t++)
									{
										Node tempChild = list.item(t);
										NamedNodeMap elementAttribs3_lun = tempChild.getAttributes();
										if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs3_lun.getNamedItem("id")!= null)
										{
											String attbValue = elementAttribs3_lun.getNamedItem("id").getNodeValue();
											int lastIndex = attbValue.lastIndexOf("_");
											// Keeps the text after the last underscore of the
											// child id. A child "LUN_0_2" of LUN "4_12" becomes
											// "LUN_4_12_2".
											String key = attbValue.substring(lastIndex+1,attbValue.length());
											String strLun = ("LUN")+"_"+lun_id+"_"+key;
											elementAttribs3_lun.getNamedItem("id").setNodeValue(strLun);
										}
									}
									// The lookup result is read back from the static resultNode,
									// which is reset so the next lookup starts empty.
									getNodeById(tempFolder,parentId);
									Node tempNodeVal = resultNode;
									if(tempNodeVal != null)
										resultNode = null;

										raidDrivetype=displayType;
									// LUNs whose drive type is the NAV11691 text are only recorded
									// in newLunNodeVec, not added to the tree.
									if(!raidDrivetype.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
										{

        								// A null reference node makes insertBefore append at the
        								// end of the group.
        								tempFolder.insertBefore(new_lunNode, tempNodeVal);
									}
									Node dup_lun=  null;
									dup_lun = new_lunNode.cloneNode(true);
									newLunNodeVec.addElement(dup_lun);


								}
							}
						}
							// Recurses into every child that has children, matching or not, so
							// groups nested at any depth are also updated.
							addCloneLunsToRaidGroup(displayType,tempFolder,raidGroupId, lunIds, iconImage,parentId, raidType,clonePrivate,reservedLUN);
					}
				}
			}
	}



	/**
	 * Same flow as addCloneLunsToRaidGroup, but the name and alias are built from the LUN number
	 * instead of clonePrivate.
	 */
	public void addLunsToRaidGroup(String displayType, Node node, String raidGroupId, String[] lunIds, String iconImage,String parentId,String raidType)
	{
		// kept across matching folders: once a group has more than two children the second child is cloned
		int rgCount=0;
		NamedNodeMap elementAttribs = null;
		elementAttribs = node.getAttributes();
        String name = null;
			Node tempFolder = null;
			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();
				int childCount = childNodes.getLength();
				for(int iCount=0; iCount < childCount; iCount++)
				{
					tempFolder = childNodes.item(iCount);
					if(tempFolder.hasChildNodes())
					{
						NamedNodeMap elementAttribs2 = tempFolder.getAttributes();
						if((tempFolder.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null && elementAttribs2.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(raidGroupId))
						{
							NodeList rgNodeList = tempFolder.getChildNodes();
							if(rgNodeList.getLength() > 2)
							rgCount =1;
							Node dup_rgNode=rgNodeList.item(rgCount);
							dup_rgNode = dup_rgNode.cloneNode(true);

							name = "";
							String alias = "";
							String status = "";
							String raidDrivetype=displayType;
							
							if((raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) )
								{
								raidDrivetype=NAV.getProperty("Navisphere.NAV11691");
								}

							displayType=raidDrivetype;
							
							NamedNodeMap elementAttribs3 =tempFolder.getAttributes();
							String storageId = elementAttribs3.getNamedItem("storageId").getNodeValue();
							elementAttribs3.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							elementAttribs3.getNamedItem("alias").setNodeValue("RAID Group "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							System.out.println("CommonUtility in raidDriveType and displayname2"+displayType+" raid Type :"+raidType);
							if(displayType.indexOf("Hot Spare")!=-1){
							System.out.println("dhdfhfhhfkjhhjkfdhgdfhgfhfdhgf Cu Cu Cu Cu");
							iconImage="\\images\\tree\\nv_hotspare1.gif";
					   	 }

							if(elementAttribs3.getNamedItem("type")==null){

                                       		Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("type");
											typeAttrib.setValue(displayType);
											tempFolder.getAttributes().setNamedItem(typeAttrib);
										}
									else{
											elementAttribs3.getNamedItem("type").setNodeValue(displayType);
										}
							if(elementAttribs3.getNamedItem("status")==null){

										Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("status");
											typeAttrib.setValue(NAV.getProperty("Navisphere.NAV1124"));
											tempFolder.getAttributes().setNamedItem(typeAttrib);
							}
										else{
							elementAttribs3.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1124"));
										}
							for(int j=0; j<lunIds.length; j++)
							{
								Node lunNode = null;
								Node new_lunNode = dup_rgNode.cloneNode(true);
								NamedNodeMap elementAttribs_lun = new_lunNode.getAttributes();
								int index = lunIds[j].lastIndexOf("_");
								// Text after the last underscore, so "4_12" gives "12". The LUN is
								// named "LUN 12 [4_12; <type>;FC]" with alias "LUN 12".
								String lun_number = lunIds[j].substring(index+1, lunIds[j].length());
								String lun_id = lunIds[j];
								if(elementAttribs_lun.getNamedItem("type")==null){
									 Attr typeAttrib = null;
										typeAttrib = new_lunNode.getOwnerDocument().createAttribute("type");
										typeAttrib.setValue(displayType);
										new_lunNode.getAttributes().setNamedItem(typeAttrib);
								}
							else{
								elementAttribs_lun.getNamedItem("type").setNodeValue(displayType);
							}
							if(elementAttribs_lun.getNamedItem("status")==null){
								 Attr typeAttrib = null;
								 	typeAttrib = new_lunNode.getOwnerDocument().createAttribute("status");
									typeAttrib.setValue("");
									new_lunNode.getAttributes().setNamedItem(typeAttrib);
							}
							else{
							elementAttribs_lun.getNamedItem("status").setNodeValue("");
							}

								elementAttribs_lun.getNamedItem("id").setNodeValue("LUN_"+lunIds[j]);
								elementAttribs_lun.getNamedItem("name").setNodeValue("LUN "+lun_number+" ["+lun_id+"; "+displayType+";FC]");
								elementAttribs_lun.getNamedItem("alias").setNodeValue("LUN "+lun_number);
								elementAttribs_lun.getNamedItem("popupid").setNodeValue("3");
								elementAttribs_lun.getNamedItem("icon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("openIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("closeIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								NodeList list = new_lunNode.getChildNodes();
								if(list.getLength() > 0)
								{
									String tempLun=null;
									for(int t=0; t<list.getLength(); t++)
									{
										Node tempChild = list.item(t);
										NamedNodeMap elementAttribs3_lun = tempChild.getAttributes();
										if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs3_lun.getNamedItem("id")!= null)
										{
											String attbValue = elementAttribs3_lun.getNamedItem("id").getNodeValue();
											int lastIndex = attbValue.lastIndexOf("_");
											String key = attbValue.substring(lastIndex+1,attbValue.length());
											String strLun = ("LUN")+"_"+lun_id+"_"+key;
											elementAttribs3_lun.getNamedItem("id").setNodeValue(strLun);
										}
									}
									getNodeById(tempFolder,parentId);
									Node tempNodeVal = resultNode;
									if(tempNodeVal != null)
										resultNode = null;

										raidDrivetype=displayType;
									if(!raidDrivetype.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
										{

        								tempFolder.insertBefore(new_lunNode, tempNodeVal);
									}
									Node dup_lun=  null;
									dup_lun = new_lunNode.cloneNode(true);
									newLunNodeVec.addElement(dup_lun);


								}
							}
						}
							addLunsToRaidGroup(displayType,tempFolder,raidGroupId, lunIds, iconImage,parentId, raidType);
					}
				}
			}
	}

	/**
	* This Method does roll-back of any LUN changes done to RaidGroup
	* <br>
	*@param childNode 		-NavTreeXmlDAO whose storage id selects the storage
	*@param objID 			-Contains RAID Group Id
	*/

	public static void rollBackLun(NavTreeXmlDAO childNode, String objID)
	{
		// Restores a RAID group's name and clears its status in the RAID, SPA01 and SPB01 subtrees
		// of the FILE25 tree. Every error, including one during the save, is swallowed.
		try
		{
			// The base path comes from the location of the runtime class of childNode.
			URL treeURL=(childNode.getClass().getResource("NavTreeXmlDAO.class"));
			DocumentBuilderFactory factory = null;
			factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			NavTreeXmlDAO storageNode=getObjectById(childNode.getStorageId());
			String seriesID=storageNode.getSeriesId();
			String sId=storageNode.getObjectId();
			NavTreeXmlDAO navTreeXmlDAO=getObjectById(storageNode,objID);
			int noOfLunCreated=getNumberOfLUNsInRAIDGroup(navTreeXmlDAO);
			Document doc2=docBuilder.parse(new File(getBaseFilePath(treeURL,NAV.getProperty("Navisphere.FILE25"))));
			NodeList navNodes=doc2.getElementsByTagName("navisphere");
			Node seriesNode=getSelectedRoot(navNodes,sId);
			if(seriesNode != null)
			{
				String raidstr="RAID";
				getNodeById(seriesNode,raidstr);
				Node rootNode = resultNode;
				if(resultNode != null)
					resultNode = null;
				// Each getNodeById call leaves its match in the static resultNode, so it must be
				// read before the next call.
				getNodeById(rootNode,navTreeXmlDAO.getObjectId());
				Node FolderNode=resultNode;
				if(resultNode != null)
					resultNode = null;
				// Unlike the SPA01 and SPB01 lookups, this one is not null-checked. A missing
				// folder ends the rollback in the catch below, and nothing is saved.
				NamedNodeMap elementAttribs = FolderNode.getAttributes();
				if(FolderNode.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						// Drops the last ";" part inside the brackets, so "Group 3 [RAID 5; busy]"
						// becomes "Group 3 [RAID 5]".
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs.getNamedItem("name").setNodeValue(tempname);
					elementAttribs.getNamedItem("status").setNodeValue("");


				}
				// The SPA01 and SPB01 copies of the group are optional and are changed only when
				// found.
				String raidstrA="SPA01";
				getNodeById(seriesNode,raidstrA);
				Node rootNodeA = resultNode;
				if(resultNode != null)
					resultNode = null;
				getNodeById(rootNodeA,navTreeXmlDAO.getObjectId());


				if(resultNode!=null){
				Node FolderNodeA=resultNode;
				resultNode = null;




				NamedNodeMap elementAttribs1 = FolderNodeA.getAttributes();
				if(FolderNodeA.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs1.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs1.getNamedItem("name").setNodeValue(tempname);
					elementAttribs1.getNamedItem("status").setNodeValue("");


				}
				}
				String raidstrB="SPB01";
				getNodeById(seriesNode,raidstrB);
				Node rootNodeB = resultNode;
				if(resultNode != null)
					resultNode = null;
				getNodeById(rootNodeB,navTreeXmlDAO.getObjectId());


				if(resultNode!=null){
				Node FolderNodeB=resultNode;
				resultNode = null;




				NamedNodeMap elementAttribs2 = FolderNodeB.getAttributes();
				if(FolderNodeB.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs2.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs2.getNamedItem("name").setNodeValue(tempname);
					elementAttribs2.getNamedItem("status").setNodeValue("");


				}


				}
			}
			// The file is rewritten even when no series root matched sId.
			updateXML(navNodes,getBaseFilePath(treeURL,NAV.getProperty("Navisphere.FILE25")));

		} catch(Throwable e) { }

	}



	//--------------------------------------------------------
	static Node resultNode = null;

}
