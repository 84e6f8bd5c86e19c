package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import java.net.URL;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Edits the tree XML file named by Navisphere.FILE25. Each public entry point re-creates the
 * parser, parses the file into doc, changes the selected root and writes it back through
 * updateXML.
 */
public class CommonUtility {

	static NAVLanguage NAV = new NAVLanguage();

	private DocumentBuilderFactory dbf;

	private DocumentBuilder db;

	private Document doc;

	/**
	 * Passed to getBaseFilePath by every entry point; it stays null until assigned elsewhere.
	 */
	public static URL url = null;

	/**
	 * Cleared at the start of each public entry point and filled with copies of the LUN nodes
	 * built during that call.
	 */
	private Vector newLunNodeVec = new Vector();

	/**
	 * Static, so it is shared by all instances. getNodeById stores its match here and callers
	 * reset it after reading.
	 */
	static Node resultNode = null;

	public String addNewLuns(String changePortTag, String type,
			String groupName, String[] Noofluns, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue, String listStatus, String openIcon) {

		for (int i = 0; i < Noofluns.length; i++) {
			System.out.println("1111111111111111111111111111111111111111111111111 + 122newLunIds+ " + Noofluns[i]);
		}

		// "Disk" maps to NAV1106. NAV1169 maps to NAV11691 and always takes the hot-spare image.
		if (type.equalsIgnoreCase("Disk")) {
			type = NAV.getProperty("Navisphere.NAV1106");
		} else if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			imagePath = "images/tree/nv_hotspare1.gif";
			type = NAV.getProperty("Navisphere.NAV11691");
		}
		if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
			imagePath = "images/tree/nv_hotspare1.gif";
		}
		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			// When no root matches, nothing is inserted but result stays "ok", so the file is
			// still written and the later updates still run.
			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				// Both branches add the nodes to the RAID group. Only the second also runs
				// addLunNode, whose result gates the steps below.
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addLunsToRaidGroup(type, selectNode, groupName, Noofluns,
							imagePath, lunLabel, openIcon);
				} else {
					addLunsToRaidGroup(type, selectNode, groupName, Noofluns,
							imagePath, lunLabel, openIcon);
					result = addLunNode(type, selectNode, groupName, Noofluns,
							level, imagePath, RAIDtype, lunLabel, LunMapValue,
							listStatus);
				}
			}

			// Each step runs only while result equals "ok" (case-insensitive). Any other string is
			// an error text returned to the caller.
			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1037"), fileName, RAIDtype);
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1288"), fileName, RAIDtype);
			}
			// The result of updateRaidGroupType is not checked.
			if (result.equalsIgnoreCase("ok"))
				updateRaidGroupType(groupName, type, RAIDtype);
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	public String addCloneNewLuns(String changePortTag, String type,
			String groupName, String[] Noofluns, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue, String listStatus, String lunSource,
			String lunOwner, String openIcon) {

		for (int i = 0; i < Noofluns.length; i++) {
		}

		if (type.equalsIgnoreCase("Disk")) {
			type = NAV.getProperty("Navisphere.NAV1106");
		} else if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			imagePath = "images/tree/nv_hotspare1.gif";
			type = NAV.getProperty("Navisphere.NAV11691");
		}
		if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
			imagePath = "images/tree/nv_hotspare1.gif";
		}
		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addCloneLunsToRaidGroup(type, selectNode, groupName,
							Noofluns, imagePath, lunLabel, lunSource,
							lunOwner, openIcon);
				} else {
					addCloneLunsToRaidGroup(type, selectNode, groupName,
							Noofluns, imagePath, lunLabel, lunSource,
							lunOwner, openIcon);
					result = addLunNode(type, selectNode, groupName, Noofluns,
							level, imagePath, RAIDtype, lunLabel, LunMapValue,
							listStatus);
				}
			}

			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV2237"), fileName, RAIDtype);
				// The object is not kept; only its construction has an effect. Noofluns[0]
				// requires a non-empty array, otherwise the catch returns the exception text.
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(RAIDtype,
						Noofluns[0], lunOwner, fileName, "0");
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1288"), fileName, RAIDtype);
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(RAIDtype,
						Noofluns[0], lunOwner, fileName, "0");
			}

			if (result.equalsIgnoreCase("ok"))
				updateRaidGroupType(groupName, type, RAIDtype);
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	public String addMirrorRaidLunValues(String changePortTag, String type,
			String groupName, String level, String imagePath, String fileName,
			String RAIDtype, String lunLabel, String LunMapValue,
			String listStatus, String lunSource, String lunOwner) {
		String spareName = type;

		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					// Arguments bind by position, so the callee sees level as its type, RAIDtype
					// as its level, LunMapValue as its fileName, imagePath as its lunName and
					// spareName as its RAIDtype. imagePath must therefore contain "[".
					addMirrorLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							spareName);

					// Arguments bind by position: the callee's level is fileName, its fileName is
					// lunLabel, its lunLabel is lunSource and its LunMapValue is lunOwner.
					result = addMirrorLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				} else {

					addMirrorLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							spareName);

					result = addMirrorLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				}
			}

			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				// Constructed only for its effect; the object is not kept.
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(lunLabel,
						level, NAV.getProperty("Navisphere.NAV1037"));
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			}
			if (result.equalsIgnoreCase("ok")) {
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	public String addMigrateRaidNewLuns(String changePortTag, String type,
			String groupName, String level, String imagePath, String fileName,
			String RAIDtype, String lunLabel, String LunMapValue,
			String listStatus, String lunSource, String lunOwner,
			String targetRaidSPA, String migrateLunSPA) {

		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addMigrateLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							migrateLunSPA);
					result = addMigrateLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				} else {
					addMigrateLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							migrateLunSPA);
					result = addMigrateLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				}
			}
			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(lunLabel,
						level, NAV.getProperty("Navisphere.NAV1037"));
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			}
			if (result.equalsIgnoreCase("ok")) {
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	private String addMigrateLunNode(String changePortTag, Node resultNode,
			String groupName, String type, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel, String LunMapValue) {

		String SPA01 = "SPA01";
		String result = "ok";
		int row = 0;

		try {
			// Called again at every level of the recursive walk.
			getUsedLunSerialNumber(fileName);
			// resultNode is dereferenced before the null test below, so a null node ends in the
			// catch and returns the exception text.
			resultNode.getAttributes();

			if (resultNode != null && resultNode.hasChildNodes()) {
				NodeList rowNodeList = resultNode.getChildNodes();

				// The size is read once, so the walk covers only the positions resultNode had on
				// entry.
				for (int i = 0, size = rowNodeList.getLength(); i < size; i++) {
					Node xmlChildNode = (Node) rowNodeList.item(i);
					// Only children that have children are visited; leaf nodes are skipped.
					if (xmlChildNode.hasChildNodes()) {
						NamedNodeMap attribute2 = xmlChildNode.getAttributes();
						if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE) {
							if (attribute2.getNamedItem("id") != null) {

								// Outside NAV0887 mode, the child of "LunFolders" whose id equals
								// level gets the new entry. SPA01 takes lunLabel, any other id
								// takes LunMapValue.
								if (!level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase("LunFolders")) {
									NodeList array = xmlChildNode
											.getChildNodes();
									for (int k = 0; k < array.getLength(); k++) {
										Node arrayChild = (Node) array.item(k);
										NamedNodeMap arrayAttribute = arrayChild
												.getAttributes();

										if (arrayChild.getNodeType() == Node.ELEMENT_NODE) {
											if (arrayAttribute.getNamedItem("id") != null) {
												if (arrayAttribute.getNamedItem(
														"id").getNodeValue()
														.trim()
														.equalsIgnoreCase(
																level)) {
													if (level
															.equalsIgnoreCase("SPA01")) {
														addLunSPABNode(
																arrayChild,
																lunLabel);
													} else {
														addLunSPABNode(
																arrayChild,
																LunMapValue);
													}
												}

											}
										}
									}
								}
								// In NAV0887 mode the entry is added to the parent of the SPA01
								// element, with both values.
								if (level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase(SPA01)) {

									addAutoLunSPABNode(xmlChildNode
											.getParentNode(), lunLabel,
											LunMapValue);

								}
							}
							// The recursion's result is discarded, so an error in a subtree is
							// only logged.
							addMigrateLunNode(changePortTag, xmlChildNode,
									groupName, type, level, imagePath,
									fileName, RAIDtype, lunLabel, LunMapValue);
						}
					}
				}
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("add Luns error:" + e.toString());
		}

		return result;
	}

	private String addMirrorLunNode(String changePortTag, Node resultNode,
			String groupName, String type, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue) {

		String SPA01 = "SPA01";
		String result = "ok";
		int row = 0;

		try {
			getUsedLunSerialNumber(fileName);
			resultNode.getAttributes();

			if (resultNode != null && resultNode.hasChildNodes()) {
				NodeList rowNodeList = resultNode.getChildNodes();

				for (int i = 0, size = rowNodeList.getLength(); i < size; i++) {
					Node xmlChildNode = (Node) rowNodeList.item(i);
					if (xmlChildNode.hasChildNodes()) {
						NamedNodeMap attribute2 = xmlChildNode.getAttributes();
						if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE) {
							if (attribute2.getNamedItem("id") != null) {
								if (!level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase("LunFolders")) {
									NodeList array = xmlChildNode
											.getChildNodes();
									for (int k = 0; k < array.getLength(); k++) {
										Node arrayChild = (Node) array
												.item(k);
										NamedNodeMap arrayAttribute = arrayChild
												.getAttributes();

										if (arrayChild.getNodeType() == Node.ELEMENT_NODE
												&& arrayAttribute
														.getNamedItem("id") != null
												&& arrayAttribute
														.getNamedItem(
																"id")
														.getNodeValue()
														.trim()
														.equalsIgnoreCase(
																level)) {
											if (level
													.equalsIgnoreCase("SPA01")) {
												addLunSPABNode(
														arrayChild,
														lunLabel);
											} else {
												addLunSPABNode(
														arrayChild,
														LunMapValue);
											}
										}
									}
								}
								if (level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2
												.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase(SPA01)) {

									addAutoLunSPABNode(
											xmlChildNode.getParentNode(),
											lunLabel, LunMapValue);

								}
							}
							addMirrorLunNode(changePortTag, xmlChildNode,
									groupName, type, level, imagePath,
									fileName, RAIDtype, lunLabel, LunMapValue);
						}
					}
				}
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("add Luns error:" + e.toString());
		}

		return result;
	}

	public void addMirrorLunsToRaidGroup(String changePortTag,
			Node resultNode, String groupName, String type, String level,
			String imagePath, String fileName, String lunName, String RAIDtype) {

		// lunName must contain "["; the alias is the text before it, e.g. "LUN 5 [12]" gives "LUN
		// 5 ". Without "[" this throws, and the exception reaches the caller's catch.
		String lunNameAlias = lunName.substring(0, lunName.indexOf("["));
		int row = 0;

		resultNode.getAttributes();

		NodeList rowNodeList = null;

		if (resultNode != null && resultNode.hasChildNodes()) {
			NodeList rowNodeLists = resultNode.getChildNodes();

			for (int i = 0, size = rowNodeLists.getLength(); i < size; i++) {
				Node xmlChildNode = (Node) rowNodeLists.item(i);
				if (xmlChildNode.hasChildNodes()) {
					NamedNodeMap attribute2 = xmlChildNode.getAttributes();

					if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE
							&& attribute2.getNamedItem("id") != null
							&& attribute2.getNamedItem("id").getNodeValue()
									.trim().equalsIgnoreCase(groupName)) {

						rowNodeList = xmlChildNode.getChildNodes();

						// With more than two children the second child is the template, otherwise
						// the first. row is not reset inside this loop, so once set, later matches
						// in the same loop also use item(1).
						if (rowNodeList.getLength() > 2) {
							row = 1;
						}

						// template LUN node of the matching RAID group
						Node xmlNode = rowNodeList.item(row).cloneNode(true);
						String RGStatus = "";
						String pageName = "";
						String popId = "";

						String Status = changePortTag;
						NamedNodeMap attribute = xmlChildNode.getAttributes();

						// The value is discarded, but the group element must carry a storageId
						// attribute or this line throws.
						attribute.getNamedItem("storageId").getNodeValue();
						// Marks the group with NAV1124, creating the status attribute when it is
						// absent.
						if (attribute.getNamedItem("status") == null) {
							Attr statAttribute = xmlChildNode.getOwnerDocument()
									.createAttribute("status");
							statAttribute.setValue(NAV
									.getProperty("Navisphere.NAV1124"));
							xmlChildNode.getAttributes().setNamedItem(
									statAttribute);
						} else
							attribute.getNamedItem("status").setNodeValue(
									NAV.getProperty("Navisphere.NAV1124"));

						String raid = "";
						String RaidTypeIcon;

						// Matching is trimmed and case-insensitive; any unlisted RAIDtype gets the
						// hot-spare icon.
						if (RAIDtype.trim().equalsIgnoreCase("RAID 0")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_zero.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 1")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_one.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 1/0")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_onebyzero.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 3")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_three.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 5")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_five.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 6")) {
							RaidTypeIcon = "\\images\\tree\\nv_raid6.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("DISK")) {
							RaidTypeIcon = "\\images\\tree\\nv_disk.gif";
						} else {
							RaidTypeIcon = "\\images\\tree\\nv_hotspare.gif";
						}

						Node lunSerialNode = null;
						Node xmlChadChildNode = xmlNode.cloneNode(true);
						NamedNodeMap lunAttribute = xmlChadChildNode
								.getAttributes();
						type.substring(type.lastIndexOf("_") + 1, type.length());
						String raidgroupNew = type;
						if (lunAttribute.getNamedItem("status") == null) {
							Attr statAttribute = xmlChadChildNode
									.getOwnerDocument()
									.createAttribute("status");
							statAttribute.setValue("");
							xmlChadChildNode.getAttributes().setNamedItem(
									statAttribute);
						} else
							lunAttribute.getNamedItem("status").setNodeValue("");
						// The template must carry id, name, alias, popupid, icon, openIcon and
						// closeIcon attributes, or these lines throw.
						lunAttribute.getNamedItem("id").setNodeValue(
								"LUN_" + type);

						lunAttribute.getNamedItem("name").setNodeValue(lunName);
						lunAttribute.getNamedItem("alias").setNodeValue(
								lunNameAlias);
						lunAttribute.getNamedItem("popupid").setNodeValue("3");

						lunAttribute.getNamedItem("icon").setNodeValue(
								RaidTypeIcon);
						lunAttribute.getNamedItem("openIcon")
								.setNodeValue(RaidTypeIcon);
						lunAttribute.getNamedItem("closeIcon").setNodeValue(
								RaidTypeIcon);

						NodeList lunNodeList = xmlChadChildNode
								.getChildNodes();
						// Only a template that has children is inserted and recorded. A childless
						// template is renamed and then dropped.
						if (lunNodeList.getLength() > 0) {
							for (int xx = 0; xx < lunNodeList.getLength(); xx++) {
								Node xmlChadChilsNode = (Node) lunNodeList
										.item(xx);
								NamedNodeMap childAttribute = xmlChadChilsNode
										.getAttributes();
								if (xmlChadChilsNode.getNodeType() == Node.ELEMENT_NODE
										&& childAttribute.getNamedItem("id") != null) {
									String id = childAttribute.getNamedItem(
											"id").getNodeValue();
									// Keeps the text after the last "_" and re-prefixes it with
									// the new LUN id. For example, type "7" turns "LUN_3_SPA" into
									// "LUN_7_SPA". An id without "_" is kept whole: "SPA" becomes
									// "LUN_7_SPA".
									String idlast = id.substring(id
											.lastIndexOf("_") + 1, id.length());
									String newId = "LUN_" + raidgroupNew + "_"
											+ idlast;
									childAttribute.getNamedItem("id")
											.setNodeValue(newId);
								}
							}
							// getNodeById stores the found node in the static resultNode
							getNodeById(xmlChildNode, imagePath);
							Node ChangeNode = CommonUtility.resultNode;
							// Cleared so a later lookup that finds nothing is not mistaken for
							// this one. When ChangeNode is null, insertBefore appends the clone at
							// the end of the group.
							if (ChangeNode != null) {
								CommonUtility.resultNode = null;
							}
							// When changePortTag equals NAV11691 the clone is not inserted into
							// the tree but is still recorded in newLunNodeVec.
							if (!changePortTag.equalsIgnoreCase(NAV
									.getProperty("Navisphere.NAV11691"))) {
								xmlChildNode.insertBefore(xmlChadChildNode,
										ChangeNode);
							}

							Node xmlnodes = null;
							xmlnodes = xmlChadChildNode.cloneNode(true);
							// The vector holds a further deep copy, so later edits to the inserted
							// node do not reach it.
							newLunNodeVec.addElement(xmlnodes);
						}
					}
				}
				// Recurses into every child that has children, including the group just changed. A
				// nested element whose id equals groupName also gets a LUN.
				addMirrorLunsToRaidGroup(changePortTag, xmlChildNode,
						groupName, type, level, imagePath, fileName, lunName,
						RAIDtype);
			}
		}
	}
}
