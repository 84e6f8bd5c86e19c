package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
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
 * Loads the tree XML file named by Navisphere.FILE25, changes nodes found by id and writes it back
 * through updateXML. Lookups hand their match over in the static resultNode, so calls, even on
 * different instances, must not overlap.
 */
public class CommonUtility {

	static NAVLanguage NAV = new NAVLanguage();
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;
	/**
	 * Instance methods resolve the file path from this shared field, which starts null. The static
	 * methods build their own from NavTreeXmlDAO.class instead.
	 */
	public static URL url = null;
	/**
	 * Each caller reads this right after getNodeById and sets it back to null, so the next lookup
	 * starts from null.
	 */
	static Node resultNode = null;

	/**
	 * This function is used for creating the new CloneGrouops
	 * 
	 * @param newCGroupInfo
	 *            NavTreeXmlDAO
	 * @return void
	 */
	public static void createCloneGroup(NavTreeXmlDAO newCGroupInfo) {
		DocumentBuilder db = null;
		Document doc = null;
		DocumentBuilderFactory dbf = null;
		URL url = null;

		try {

			// The location of NavTreeXmlDAO.class is the base that getBaseFilePath resolves the
			// tree file against.
			url = newCGroupInfo.getClass().getResource("NavTreeXmlDAO.class");

			// start saving data into xml
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			// Getting the ProviderLun Object based on Id
			NavTreeXmlDAO objNavTreeXmlDAO = getObjectById(newCGroupInfo.getStorageId());

			objNavTreeXmlDAO.getSeriesId();

			String parentObjectId = objNavTreeXmlDAO.getObjectId();
			doc = db.parse(new File(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList dListTemp = doc.getElementsByTagName("navisphere");
			Node appendAt = null;
			Node cgroupNode = null;
			Node clonesGroup = null;
			NamedNodeMap cloneGroupNameMap = null;

			// When no root matches parentObjectId, the document is written back unchanged.
			if ((appendAt = getSelectedRoot(dListTemp, parentObjectId)) != null) {
				getNodeById(appendAt, "SNAPCLONE");
				cgroupNode = resultNode;
				resultNode = null;

				Node map = null;
				clonesGroup = cgroupNode;
				clonesGroup.getChildNodes();
				// A shallow clone copies the template's attributes but none of its children. Only
				// attributes already on the template are overwritten below, so the new group has
				// the template's attribute set plus sourceLun.
				map = clonesGroup.cloneNode(false);
				cloneGroupNameMap = map.getAttributes();

				if (null != cloneGroupNameMap.getNamedItem("id"))
					cloneGroupNameMap.getNamedItem("id").setNodeValue(newCGroupInfo.getObjectId());
				if (null != cloneGroupNameMap.getNamedItem("name"))
					cloneGroupNameMap.getNamedItem("name").setNodeValue(newCGroupInfo.getName());
				if (null != cloneGroupNameMap.getNamedItem("alias"))
					cloneGroupNameMap.getNamedItem("alias").setNodeValue(newCGroupInfo.getAliasName());
				if (null != cloneGroupNameMap.getNamedItem("icon"))
					cloneGroupNameMap.getNamedItem("icon").setNodeValue(newCGroupInfo.getRawIcon());
				if (null != cloneGroupNameMap.getNamedItem("openIcon"))
					cloneGroupNameMap.getNamedItem("openIcon").setNodeValue(newCGroupInfo.getRawOpenIcon());
				if (null != cloneGroupNameMap.getNamedItem("closeIcon"))
					cloneGroupNameMap.getNamedItem("closeIcon").setNodeValue(newCGroupInfo.getRawCloseIcon());

				// popupid is a fixed value, not taken from newCGroupInfo.
				if (null != cloneGroupNameMap.getNamedItem("popupid"))
					cloneGroupNameMap.getNamedItem("popupid").setNodeValue("12");
				if (null != cloneGroupNameMap.getNamedItem("storageId"))
					cloneGroupNameMap.getNamedItem("storageId").setNodeValue(newCGroupInfo.getStorageId());
				// sourceLun is created when the template lacks it, so every new group records its
				// source LUN.
				if (null == cloneGroupNameMap.getNamedItem("sourceLun")) {
					Attr sourceLunAttr = map.getOwnerDocument().createAttribute("sourceLun");
					sourceLunAttr.setValue(newCGroupInfo.getSourceLun());
					map.getAttributes().setNamedItem(sourceLunAttr);
				} else {
					cloneGroupNameMap.getNamedItem("sourceLun").setNodeValue(newCGroupInfo.getSourceLun());
				}
				// The new group goes inside the SNAPCLONE node it was cloned from, not beside it.
				cgroupNode.appendChild(map);

				cgroupNode.getChildNodes();

			}

			updateXML(dListTemp, getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		}

		catch (Throwable t) {
			// Any failure, including an Error, is only printed. Whether the file was written
			// depends on how far the method got.
			System.out.println("Error in updation of the CLONE GROUP in storeTree xml file:" + t.getMessage());
		}

	}

	/**
	 * Clears the session named by destObj's object id. Under SNAPVIEW/SNAPNAMES, SPA01, SPB01 and
	 * RAID, its name is cut at the last ';', given the NAV0957 text and marked snapInactive. Only
	 * the SNAPNAMES copy also has sessionName emptied.
	 */
	public static void setEmptySessionName(NavTreeXmlDAO destObj) {
		DocumentBuilder db;
		URL url = null;
		Document doc = null;
		try {
			url = destObj.getClass().getResource("NavTreeXmlDAO.class");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// getting the Provider Lun based on Id
			NavTreeXmlDAO providerLun = getObjectById(destObj.getStorageId());
			// The storage's object id selects the root whose copies are changed.
			String lunId = providerLun.getObjectId();

			doc = db.parse(new File(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt = getSelectedRoot(dListTemp, lunId);

			if (appendAt != null) {
				// Snapview Node
				getNodeById(appendAt, "SNAPVIEW");
				Node snapIcon = resultNode;
				resultNode = null;

				// Snapnames Node
				getNodeById(snapIcon, "SNAPNAMES");
				Node snapNode = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapNode, destObj.getObjectId());
				Node snapNameSeedNode = resultNode;
				resultNode = null;

				if (snapNameSeedNode != null && snapNameSeedNode.getNodeType() == Node.ELEMENT_NODE) {
					NamedNodeMap snapNameSeedMap = snapNameSeedNode.getAttributes();
					// name, sessionName and status must exist on this node. A missing one throws
					// and the file is not written.
					String seedName = snapNameSeedMap.getNamedItem("name").getNodeValue();
					// A name with no ';' makes lastIndexOf return -1 and substring throw, which
					// skips every later step including the file write. Example: "Snap1;x" keeps
					// "Snap1" and gets the NAV0957 text appended.
					String substring = seedName.substring(0, seedName.lastIndexOf(";"));
					String newSeedName = substring + NAV.getProperty("Navisphere.NAV0957");
					snapNameSeedMap.getNamedItem("name").setNodeValue(newSeedName);
					snapNameSeedMap.getNamedItem("sessionName").setNodeValue("");
					snapNameSeedMap.getNamedItem("status").setNodeValue("snapInactive");
				}

				// Each of these copies is changed only when the session id is found under its
				// node.
				getNodeById(appendAt, "SPA01");
				Node snapIcon1 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon1, destObj.getObjectId());
				Node snapNameSeedNode1 = resultNode;
				resultNode = null;
				if (snapNameSeedNode1 != null) {
					NamedNodeMap snapNameSeedMap1 = snapNameSeedNode1.getAttributes();
					if (snapNameSeedNode1.getNodeType() == Node.ELEMENT_NODE) {
						String seedName1 = snapNameSeedMap1.getNamedItem("name").getNodeValue();
						String substring1 = seedName1.substring(0, seedName1.lastIndexOf(";"));
						String newSeedName1 = substring1 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap1.getNamedItem("name").setNodeValue(newSeedName1);
						snapNameSeedMap1.getNamedItem("status").setNodeValue("snapInactive");
					}
				}

				getNodeById(appendAt, "SPB01");
				Node snapIcon2 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon2, destObj.getObjectId());
				Node snapNameSeedNode2 = resultNode;
				resultNode = null;
				if (snapNameSeedNode2 != null) {
					NamedNodeMap snapNameSeedMap2 = snapNameSeedNode2.getAttributes();
					if (snapNameSeedNode2.getNodeType() == Node.ELEMENT_NODE) {
						String seedName2 = snapNameSeedMap2.getNamedItem("name").getNodeValue();
						String substring2 = seedName2.substring(0, seedName2.lastIndexOf(";"));
						String newSeedName2 = substring2 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap2.getNamedItem("name").setNodeValue(newSeedName2);
						snapNameSeedMap2.getNamedItem("status").setNodeValue("snapInactive");
					}
				}

				getNodeById(appendAt, "RAID");
				Node snapIcon3 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon3, destObj.getObjectId());
				Node snapNameSeedNode3 = resultNode;
				resultNode = null;
				if (snapNameSeedNode3 != null) {
					NamedNodeMap snapNameSeedMap3 = snapNameSeedNode3.getAttributes();
					if (snapNameSeedNode3.getNodeType() == Node.ELEMENT_NODE) {
						String seedName3 = snapNameSeedMap3.getNamedItem("name").getNodeValue();
						String substring3 = seedName3.substring(0, seedName3.lastIndexOf(";"));
						String newSeedName3 = substring3 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap3.getNamedItem("name").setNodeValue(newSeedName3);
						snapNameSeedMap3.getNamedItem("status").setNodeValue("snapInactive");
					}
				}
			}
			// Update XML with the modified document
			updateXML(dListTemp, getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		}

		catch (Exception t) {
			// A failure before updateXML leaves the file as it was on disk.
			t.printStackTrace();
		}

	}

	/**
	 * Function to update maximum capacity to parent object
	 * 
	 * @param objectId
	 *            String
	 * @param parentobjectId
	 *            String
	 * @param categaryObject
	 *            NavTreeXmlDAO
	 * @param capacityCalculated
	 *            String
	 * @param parentType
	 *            String
	 * @return void
	 */
	public  void updateMetaMaxCapacityToSG(String objectId, String parentobjectId, NavTreeXmlDAO categaryObject,
			String capacityCalculated, String parentType) {
		// Cleared first so lookups in this call start from null.
		resultNode = null;
		String objectName = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			// parseXml fills the doc field read on the next line.
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, objectId);

			NamedNodeMap currentNodeMap = null;

			// Storage groups ("SG", any case) keep their LUNs one level deeper, under STORAGELUN
			// inside the group. Other parents hold the object directly.
			if (appendAt != null && parentType.equalsIgnoreCase("SG")) {

				// Getting the Storage Group Tag
				getNodeById(appendAt, "STOREGROUPS");
				Node storeGroupNode = resultNode;
				resultNode = null;

				// Getting the Storage Group Tag
				getNodeById(storeGroupNode, parentobjectId);
				Node storeGroupNames = resultNode;
				resultNode = null;

				// Getting the object specific to id
				objectName = "STORAGELUN";
				getNodeById(storeGroupNames, objectName);
				Node objectNode = resultNode;
				resultNode = null;

				// Getting the Current Node Specific to Id
				objectName = categaryObject.getObjectId();
				getNodeById(objectNode, objectName);
				Node currentNode = resultNode;
				resultNode = null;

				currentNodeMap = currentNode.getAttributes();

				// Change Maximum Capacity
				if (null != currentNodeMap.getNamedItem("capacityMaximum"))
					currentNodeMap.getNamedItem("capacityMaximum").setNodeValue(capacityCalculated);

			} else {
				// Getting the Storage Group Tag
				getNodeById(appendAt, parentobjectId);
				Node storeGroupNames = resultNode;
				resultNode = null;

				// Getting the object specific to id
				objectName = categaryObject.getObjectId();
				getNodeById(storeGroupNames, objectName);
				Node currentNode = resultNode;
				resultNode = null;

				currentNodeMap = currentNode.getAttributes();

				// Change Maximum Capacity
				if (null != currentNodeMap.getNamedItem("capacityMaximum"))
					currentNodeMap.getNamedItem("capacityMaximum").setNodeValue(capacityCalculated);

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in updateMetaMaxCapacity" + t.getMessage());
		}

	}

	/**
	 * Advances the SANConnection flag of the node whose id is lunName, under the root that lunName
	 * also selects.
	 */
	public void updateSanConnection(String lunName, String value) {
		resultNode = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, lunName);

			NamedNodeMap currentNodeMap = null;

			if (appendAt != null) {
				getNodeById(appendAt, lunName);
				Node currentNode = resultNode;
				resultNode = null;
				currentNodeMap = currentNode.getAttributes();
				if (null != currentNodeMap.getNamedItem("SANConnection")) {
					String updateStatus = currentNodeMap.getNamedItem("SANConnection").getNodeValue();
					// SANConnection only moves from "0" to "updateSAN" to "seriesUpdated". Any
					// other pair of stored and requested values leaves it as is, and a node
					// without the attribute never gets one. The "0" check is case-sensitive; the
					// others are not.
					if (updateStatus.equals("0") && value.equalsIgnoreCase("updateSAN")) {
						currentNodeMap.getNamedItem("SANConnection").setNodeValue(value);
					} else if (updateStatus.equalsIgnoreCase("updateSAN") && value.equalsIgnoreCase("seriesUpdated")) {
						currentNodeMap.getNamedItem("SANConnection").setNodeValue(value);
					}
				}

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in updateSanConnection" + t.getMessage());
		}

	}

	/**
	 * Returns the SANConnection value of the lunName node. Returns "" when the root or attribute
	 * is absent or any step throws.
	 */
	public String getSanConnectionValue(String lunName) {
		resultNode = null;
		String value = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, lunName);

			NamedNodeMap currentNodeMap = null;

			if (appendAt != null) {
				getNodeById(appendAt, lunName);
				Node currentNode = resultNode;
				resultNode = null;
				currentNodeMap = currentNode.getAttributes();
				if (null != currentNodeMap.getNamedItem("SANConnection")) {
					value = currentNodeMap.getNamedItem("SANConnection").getNodeValue();
				}

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in getSanConnectionValue" + t.getMessage());
		}

		return value;
	}

	/**
	 * This method is used to Dynamically add xml element to xml file.
	 * 
	 * @param objectId
	 *            String
	 * @param scsNodeId
	 *            String
	 * @param objectNode
	 *            String
	 * @param sourceLunName
	 *            String
	 * @param sourceLunId
	 *            String
	 * @param destLun
	 *            String
	 * @param storeID
	 *            String
	 * @param type
	 *            String
	 * @param sessionThrottle
	 *            String
	 * @param strOwner
	 *            String
	 * @param strLinkBandwidth
	 *            String
	 * @return void
	 */
	public void addSanToXML(String objectId, String scsNodeId, String objectNode, String sourceLunName,
			String sourceLunId, String destLun, String storeID, String type, String sessionThrottle,
			String strOwner, String strLinkBandwidth) {
		resultNode = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Array Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);

			if (appendAt != null) {
				// Getting the Common Node
				getNodeById(appendAt, "SCS");
				Node recreateNode = resultNode;
				resultNode = null;

				// Getting the Array Common Node
				getNodeById(recreateNode, scsNodeId);
				Node arrayCommonNode = resultNode;
				resultNode = null;

				// Getting the node the new session is cloned from
				getNodeById(arrayCommonNode, objectNode);
				Node addObjNode1 = resultNode;
				resultNode = null;

				Node currentNodeMap1 = addObjNode1.cloneNode(false);
				NamedNodeMap oldNodeNodeMap1 = currentNodeMap1.getAttributes();

				if (currentNodeMap1.getNodeType() == Node.ELEMENT_NODE) {
					// The template must already carry id, alias, storageId and the three icon
					// attributes, plus name and popupid for the _1/_2 templates. A missing one
					// throws, is caught below and leaves the file unwritten. Example: sourceLunId
					// "5" gives id "LUN_5".
					oldNodeNodeMap1.getNamedItem("id").setNodeValue("LUN_" + sourceLunId);
					// Only the four SCSSPA/SCSSPB templates get a new name label and popupid. Any
					// other objectNode keeps the template's name and popupid.
					if (objectNode.equalsIgnoreCase("SCSSPA_2") || objectNode.equalsIgnoreCase("SCSSPB_2")) {
						oldNodeNodeMap1.getNamedItem("name").setNodeValue(sourceLunName + " "
								+ NAV.getProperty("Navisphere.NAV0962"));

						oldNodeNodeMap1.getNamedItem("popupid").setNodeValue("17");
					} else if (objectNode.equalsIgnoreCase("SCSSPA_1") || objectNode.equalsIgnoreCase("SCSSPB_1")) {
						oldNodeNodeMap1.getNamedItem("name").setNodeValue(sourceLunName + " "
								+ NAV.getProperty("Navisphere.NAV2037"));
						oldNodeNodeMap1.getNamedItem("popupid").setNodeValue("23");
					}
					oldNodeNodeMap1.getNamedItem("alias").setNodeValue(sourceLunName);

					oldNodeNodeMap1.getNamedItem("icon").setNodeValue("images\\tree\\nv_sancopy.gif");

					oldNodeNodeMap1.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sancopy.gif");

					oldNodeNodeMap1.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sancopy.gif");

					// Setting attributes

					if (null == oldNodeNodeMap1.getNamedItem("sourceLunID")) {
						Attr sourceLunAttr = currentNodeMap1.getOwnerDocument().createAttribute("sourceLun");
						sourceLunAttr.setValue(sourceLunId);
						currentNodeMap1.getAttributes().setNamedItem(sourceLunAttr);
					} else {
						oldNodeNodeMap1.getNamedItem("sourceLun").setNodeValue(sourceLunId);
					}
					// From here each attribute is added when absent and overwritten when present,
					// so the clone always carries it.
					if (null == oldNodeNodeMap1.getNamedItem("DestinationLunID")) {
						Attr DestinationLunID = currentNodeMap1.getOwnerDocument().createAttribute("DestinationLunID");
						DestinationLunID.setValue(destLun);
						currentNodeMap1.getAttributes().setNamedItem(DestinationLunID);
					} else {
						oldNodeNodeMap1.getNamedItem("DestinationLunID").setNodeValue(destLun);
					}
					if (null == oldNodeNodeMap1.getNamedItem("DestinationStoreID")) {
						Attr DestinationStoreID = currentNodeMap1.getOwnerDocument().createAttribute("DestinationStoreID");
						DestinationStoreID.setValue(storeID);
						currentNodeMap1.getAttributes().setNamedItem(DestinationStoreID);
					} else {
						oldNodeNodeMap1.getNamedItem("DestinationStoreID").setNodeValue(storeID);
					}
					if (null == oldNodeNodeMap1.getNamedItem("SessionType")) {
						Attr SessionType = currentNodeMap1.getOwnerDocument().createAttribute("SessionType");
						SessionType.setValue(type);
						currentNodeMap1.getAttributes().setNamedItem(SessionType);
					} else {
						oldNodeNodeMap1.getNamedItem("SessionType").setNodeValue(type);
					}

					if (null == oldNodeNodeMap1.getNamedItem("SessionThrottle")) {
						Attr SessionThrottle = currentNodeMap1.getOwnerDocument().createAttribute("SessionThrottle");
						SessionThrottle.setValue(sessionThrottle);
						currentNodeMap1.getAttributes().setNamedItem(SessionThrottle);
					} else {
						oldNodeNodeMap1.getNamedItem("SessionThrottle").setNodeValue(sessionThrottle);
					}
					if (null == oldNodeNodeMap1.getNamedItem("SPOwnerSession")) {
						Attr SPOwnerSession = currentNodeMap1.getOwnerDocument().createAttribute("SPOwnerSession");
						SPOwnerSession.setValue(strOwner);
						currentNodeMap1.getAttributes().setNamedItem(SPOwnerSession);
					} else {
						oldNodeNodeMap1.getNamedItem("SPOwnerSession").setNodeValue(strOwner);
					}
					if (null == oldNodeNodeMap1.getNamedItem("LinkBandwidth")) {
						Attr LinkBandwidth = currentNodeMap1.getOwnerDocument().createAttribute("LinkBandwidth");
						LinkBandwidth.setValue(strLinkBandwidth);
						currentNodeMap1.getAttributes().setNamedItem(LinkBandwidth);
					} else {
						oldNodeNodeMap1.getNamedItem("LinkBandwidth").setNodeValue(strLinkBandwidth);
					}

					oldNodeNodeMap1.getNamedItem("storageId").setNodeValue(objectId);

					// Append the new Node under the node it was cloned from
					addObjNode1.appendChild(currentNodeMap1);

				}

				// Update XML with the modified document
				updateXML(dListTemp, filePath);
			}

		}

		catch (Exception t) {
			System.out.println("add SAN copy " + t);
			t.toString();
		}

	}

	/**
	 * This is used to get SANCopy ID
	 * 
	 * @param objectId
	 *            String
	 * @param san
	 *            String
	 * @return String
	 */
	public String getSANSourceLunId(String objectId, String san) {
		resultNode = null;
		String returnVal = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);
			System.out.println("SAN ID in comonUtility is !!!!!!!!!!!!!!!!!!!!!!! +" + san);

			if (appendAt != null) {
				// Getting the Array Common Node
				getNodeById(appendAt, "SCS");
				Node scsCommonNode = resultNode;
				resultNode = null;

				// Getting the Object Node
				getNodeById(appendAt, san);
				Node objectNode = resultNode;
				resultNode = null;

				NamedNodeMap objecNodeMap = objectNode.getAttributes();
				// Stays "" when the attribute is absent or any step throws.
				if (null != objecNodeMap.getNamedItem("sourceLun"))
					returnVal = objecNodeMap.getNamedItem("sourceLun").getNodeValue();

				// Update XML with the modified document
				updateXML(dListTemp, filePath);

			}

		}

		catch (Exception t) {

			System.out.println("add SAN copy " + t);
		}
		System.out.println("The strSRCLun value in commonutility is ^^^^^^^^^^^ " + returnVal);
		return returnVal;
	}

	/**
	 * This is used to Destination Lun id
	 * 
	 * @param objectId
	 *            String
	 * @param san
	 *            String
	 * @return String
	 */
	public String getSANDesLunId(String objectId, String san) {
		resultNode = null;
		String returnVal = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);

			if (appendAt != null) {
				// Getting the Array Common Node
				getNodeById(appendAt, "SCS");
				Node scsCommonNode = resultNode;
				resultNode = null;

				// Getting the Object Node
				getNodeById(appendAt, san);
				Node objectNode = resultNode;
				resultNode = null;

				NamedNodeMap objecNodeMap = objectNode.getAttributes();
				// Stays "" when DestinationLunID is absent or any step throws.
				if (null != objecNodeMap.getNamedItem("DestinationLunID"))
					returnVal = objecNodeMap.getNamedItem("DestinationLunID").getNodeValue();

				// Update XML with the modified document
				updateXML(dListTemp, filePath);
			}

		}

		catch (Exception t) {

			System.out.println("add SAN copy " + t);
		}
		return returnVal;
	}

}
