/*
 * Reads an XML file of drop-down definitions and turns selected elements into Vectors of
 * NavDropDownDAO objects. The constructor sets up a DOM parser and stores the file path. Each
 * public lookup first calls parseXml, which re-reads the whole file into the shared doc field, and
 * then walks doc. Entries can be found by their position among dropdown elements, by an id under a
 * named element, by an id filtered by disk quantity for a chosen RAID label, or by a port id and
 * seriesId. setDataToVector builds one entry from four fixed attributes.
 */
package com.lorriria.navisphere.client.xml;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.NavDropDownDAO;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DropDownXML
{

	/** variable declaration for DocumentBuilderFactory */
	private DocumentBuilderFactory dbf;

	/** variable declaration for DocumentBuilder */
	private DocumentBuilder db;

	/** variable declaration for Document */
	private Document doc;

	/** variable declaration for xmlFile */
	private String xmlFile="";

	/**
	 * Supplies localized strings that some lookups compare attribute values against; the
	 * constructor calls initResources before any lookup can use it.
	 */
	NAVLanguage NAV=new NAVLanguage();

	public DropDownXML(String xmlFile)
	{
		// Any failure during setup is only printed. xmlFile is assigned after newDocumentBuilder,
		// so it keeps its empty default if the parser cannot be built.
		try
		{

			dbf=DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);
			// Coalescing merges CDATA sections into the surrounding text. Because validation is
			// off, whitespace between elements still shows up as text children, which is why every
			// loop below checks for ELEMENT_NODE before reading attributes.
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// do not resolve external entities while parsing
			dbf.setFeature("http://xml.org/sax/features/external-general-entities",false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			db=dbf.newDocumentBuilder();
			this.xmlFile=xmlFile;
			NAV.initResources();

		}catch(Exception e)
		{
			System.out.println("Error in DropdownXML"
					+ e.getMessage());
		}
	}

	/**
	 * This method parses the xml
	 * 
	 * @param filename
	 *            - Name of the file
	 */
	public Node parseXml(String filename)
	{
		// The file is parsed again on every call and the result replaces doc, so each lookup sees
		// the file as it is at that moment.
		try
		{
			File xml=new File(filename);
			doc=db.parse(xml);
		}catch(Exception exception)
		{
			exception.printStackTrace();
			doc=db.newDocument();
		}
		// If parsing fails, doc becomes an empty document, so null is returned and the lookups
		// find no entries.
		return doc.getDocumentElement();
	} // end parseXml

	/**
	 * Method for get Drop Down values
	 * 
	 * @param dropDownNode
	 *            - Drop down value
	 */
	public Vector getDropDown(String dropDownNode)
	{
		Vector vDropdown=new Vector();
		parseXml(xmlFile);
		// dropDownNode is a zero-based index, as a string, into all dropdown elements in document
		// order; "2" picks the third one. An index past the end gives null and an empty Vector. A
		// non-numeric string throws NumberFormatException.
		Node childNode=doc.getElementsByTagName("dropdown")
				.item(Integer.parseInt(dropDownNode));

		Node subChild=null;
		NamedNodeMap rowmap=null;
		if(childNode != null && childNode.hasChildNodes())
		{
			NodeList list=childNode.getChildNodes();
			int nocolumns=list.getLength();
			for(int k=0;k < nocolumns;k++)
			{
				subChild=list.item(k);
				// getAttributes returns null for text nodes, so rowmap is only used inside the
				// ELEMENT_NODE check below.
				rowmap=subChild.getAttributes();

				if(subChild.getNodeType() == Node.ELEMENT_NODE)
				{
					NavDropDownDAO navDropDownDAO=null;
					navDropDownDAO=new NavDropDownDAO();
					// The id and name attributes are required here. status, type, seriesId and
					// imageUrl are optional, and the DAO keeps its own defaults when they are
					// absent.
					navDropDownDAO.setId(rowmap.getNamedItem(
							"id").getNodeValue());
					navDropDownDAO.setName(rowmap.getNamedItem(
							"name").getNodeValue());
					if(rowmap.getNamedItem("status") != null
							&& rowmap.getNamedItem("status")
									.getNodeValue() != null)
						navDropDownDAO.setStatus(rowmap
								.getNamedItem("status")
								.getNodeValue());
					if(rowmap.getNamedItem("type") != null
							&& rowmap.getNamedItem("type")
									.getNodeValue() != null)
						navDropDownDAO.setType(rowmap
								.getNamedItem("type")
								.getNodeValue());
					if(rowmap.getNamedItem("seriesId") != null
							&& rowmap.getNamedItem("seriesId")
									.getNodeValue() != null)
						navDropDownDAO.setSeriesId(rowmap
								.getNamedItem("seriesId")
								.getNodeValue());
					if(rowmap.getNamedItem("imageUrl") != null
							&& rowmap.getNamedItem("imageUrl")
									.getNodeValue() != null)
						navDropDownDAO.setImageURL(rowmap
								.getNamedItem("imageUrl")
								.getNodeValue());
					vDropdown.add(navDropDownDAO);
				}
			}
		}
		return vDropdown;
	} // end getDropDown

	/**
	 * Method for get Raid ID Drop Down values
	 * 
	 * @param nodeName
	 *            - Drop down value
	 * @param idValue
	 *            - Id Value
	 */
	public Vector getRaidIdDropDown(String nodeName,String idValue)
	{
		Vector vDropdown=new Vector();
		parseXml(xmlFile);
		Node childNode=null;

		// Matches elements named nodeName at any depth. For each match, its direct children are
		// compared by id, ignoring case, and every element child of a matching child becomes one
		// entry.
		NodeList listNode=doc.getElementsByTagName(nodeName);
		for(int i=0;i < listNode.getLength();i++)
		{
			childNode=listNode.item(i);

			childNode.getAttributes();
			Node subChild=null;
			NamedNodeMap rowmap=null;
			if(childNode != null && childNode.hasChildNodes())
			{
				NodeList list=childNode.getChildNodes();

				int nocolumns=list.getLength();

				for(int k=0;k < nocolumns;k++)
				{
					subChild=list.item(k);
					rowmap=subChild.getAttributes();
					// The && short-circuits, so text nodes never reach the getNamedItem call,
					// whose map would be null for them.
					if(subChild.getNodeType() == Node.ELEMENT_NODE
							&& rowmap.getNamedItem("id")
									.getNodeValue()
									.equalsIgnoreCase(idValue))
					{
						// Unlike getDropDown, this path does not read seriesId.
						NodeList subList=subChild.getChildNodes();
						for(int t=0;t < subList.getLength();t++)
						{
							Node valueChild=null;
							valueChild=subList.item(t);
							rowmap=valueChild.getAttributes();
							if(valueChild.getNodeType() == Node.ELEMENT_NODE)
							{
								NavDropDownDAO navDropDownDAO=null;
								navDropDownDAO=new NavDropDownDAO();
								navDropDownDAO.setId(rowmap
										.getNamedItem("id")
										.getNodeValue());
								navDropDownDAO.setName(rowmap
										.getNamedItem("name")
										.getNodeValue());
								if(rowmap.getNamedItem("status") != null
										&& rowmap.getNamedItem(
												"status")
												.getNodeValue() != null)
									navDropDownDAO.setStatus(rowmap
											.getNamedItem(
													"status")
											.getNodeValue());
								if(rowmap.getNamedItem("type") != null
										&& rowmap.getNamedItem("type")
												.getNodeValue() != null)
									navDropDownDAO.setType(rowmap
											.getNamedItem("type")
											.getNodeValue());
								if(rowmap.getNamedItem("imageUrl") != null
										&& rowmap.getNamedItem(
												"imageUrl")
												.getNodeValue() != null)
									navDropDownDAO.setImageURL(rowmap
											.getNamedItem(
													"imageUrl")
											.getNodeValue());
								vDropdown.add(navDropDownDAO);
							}
						}
					}
				}
			}
		}
		return vDropdown;
	} // end getRaidIdDropDown

	/**
	 * Method for get Group ID Drop Down values
	 * 
	 * @param nodeName
	 *            - Drop down value
	 * @param selectedArgument
	 *            - Value
	 * @param idValue
	 *            - Id Value
	 */
	public Vector getGroupIdDropDownForLUN(String nodeName,
			String selectedArgument,String idValue)
	{
		System.out
				.println("The selected Drop down Argument type is"
						+ selectedArgument);

		Vector vDropdown=new Vector();
		parseXml(xmlFile);
		Node childNode=null;

		NodeList listNode=doc.getElementsByTagName(nodeName);
		for(int i=0;i < listNode.getLength();i++)
		{
			childNode=listNode.item(i);

			childNode.getAttributes();
			Node subChild=null;
			NamedNodeMap rowmap=null;
			if(childNode != null && childNode.hasChildNodes())
			{
				childNode=listNode.item(i);

				childNode.getAttributes();

				if(childNode != null && childNode.hasChildNodes())
				{
					NodeList list=childNode.getChildNodes();

					int nocolumns=list.getLength();

					for(int k=0;k < nocolumns;k++)
					{
						subChild=list.item(k);
						// Text nodes have no children, so this check skips them before attributes
						// are read. It also skips element children that are empty.
						if(subChild.hasChildNodes())
						{

							rowmap=subChild.getAttributes();
							if(rowmap.getNamedItem("id") != null
									&& rowmap.getNamedItem("id")
											.getNodeValue()
											.equalsIgnoreCase(idValue))
							{
								NodeList subList=subChild.getChildNodes();
								for(int t=0;t < subList.getLength();t++)
								{
									Node valueChild=null;
									valueChild=subList.item(t);
									rowmap=valueChild.getAttributes();
									// Only values whose status equals the localized NAV1960
									// string, ignoring case, go on to the disk-count checks.
									if(valueChild.getNodeType() == Node.ELEMENT_NODE
											&& rowmap.getNamedItem("id") != null
											&& rowmap.getNamedItem("status") != null
											&& rowmap.getNamedItem("status")
													.getNodeValue()
													.equalsIgnoreCase(
															NAV.getProperty("Navisphere.NAV1960")))
									{

										// A missing diskQty counts as 0, which no branch below
										// accepts. A non-numeric value throws
										// NumberFormatException.
										int dQty=0;
										if(rowmap.getNamedItem("diskQty") != null)
											dQty=Integer.parseInt(rowmap
											.getNamedItem("diskQty")
											.getNodeValue());

										// The selected label decides which disk counts are
										// accepted. RAID 0 and RAID 5 need 3 or more, so diskQty 4
										// passes. RAID 1 needs exactly 2. RAID 1/0 needs an even
										// count from 2 to 16, and RAID 6 an even count from 4 to
										// 16. RAID 3 needs 5 or 9. The NAV1106 label and HOTSPARE
										// need exactly 1. Any other label adds nothing.
										if(selectedArgument
												.equalsIgnoreCase("RAID 0")
												|| selectedArgument
														.equalsIgnoreCase("RAID 5"))
										{
											if(dQty >= 3)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase("RAID 1"))
										{
											if(dQty == 2)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase("RAID 1/0"))
										{
											if(dQty == 2
													|| dQty == 4
													|| dQty == 6
													|| dQty == 8
													|| dQty == 10
													|| dQty == 12
													|| dQty == 14
													|| dQty == 16)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase("RAID 6"))
										{
											if(dQty == 4
													|| dQty == 6
													|| dQty == 8
													|| dQty == 10
													|| dQty == 12
													|| dQty == 14
													|| dQty == 16)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase("RAID 3"))
										{
											if(dQty == 5
													|| dQty == 9)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1106")))
										{
											if(dQty == 1)
												setDataToVector(
														rowmap,
														vDropdown);
										}else if(selectedArgument
												.equalsIgnoreCase("HOTSPARE"))
										{
											if(dQty == 1)
												setDataToVector(
														rowmap,
														vDropdown);
										}

									}
								}
							}
						}

					}
				}
			}
		}

		return vDropdown;
	} // end getGroupIdDropDownForLUN

	/**
	 * Method for get Drop Down values of a Port
	 * 
	 * @param nodeName
	 *            - Drop down value
	 * @param portID
	 *            - ID value of the Port
	 * @param Type
	 *            - Series Id of the Port
	 */
	public Vector getDropDown(String nodeName,String portID,
			String Type)
	{
		Vector vDropdown=new Vector();
		parseXml(xmlFile);

		// A port matches when both its id and its seriesId equal the arguments, ignoring case.
		// Each of its element children whose type is "data" starts a new entry, with that child's
		// value attribute as the id.
		NodeList nodeList=doc.getElementsByTagName(nodeName);
		int len=nodeList.getLength();

		NavDropDownDAO navDropDownDAO=null;

		for(int i=0;i < len;i++)
		{

			Node portNodes=nodeList.item(i);
			if(portNodes.hasChildNodes())
			{
				NodeList portList=portNodes.getChildNodes();

				for(int p=0;p < portList.getLength();p++)
				{

					Node port=portList.item(p);
					Node portPara=null;

					NamedNodeMap portAttr=port.getAttributes();

					if(port.getNodeType() == Node.ELEMENT_NODE
							&& portAttr.getNamedItem("id") != null
							&& portAttr.getNamedItem("id")
									.getNodeValue()
									.equalsIgnoreCase(portID)
							&& portAttr.getNamedItem("seriesId")
									.getNodeValue()
									.equalsIgnoreCase(Type))
					{
						NodeList valueList=port.getChildNodes();
						for(int v=0;v < valueList.getLength();v++)
						{
							portPara=valueList.item(v);
							portAttr=portPara.getAttributes();
							if(portPara.getNodeType() == Node.ELEMENT_NODE
									&& portAttr.getNamedItem("type")
											.getNodeValue()
											.equalsIgnoreCase("data"))
							{
								navDropDownDAO=null;
								navDropDownDAO=new NavDropDownDAO();
								navDropDownDAO.setId(portAttr
										.getNamedItem("value")
										.getNodeValue());
								// The data element's own children act as name/value parameters. A
								// parameter named "status" sets the status, and one named "Name"
								// sets the name; both names are compared ignoring case.
								if(portPara.hasChildNodes())
								{
									NodeList portPara1=portPara.getChildNodes();
									for(int x=0;x < portPara1.getLength();x++)
									{
										Node portPara2=portPara1.item(x);
										portAttr=portPara2.getAttributes();

										if(portPara2.getNodeType() == Node.ELEMENT_NODE
												&& portAttr.getNamedItem("name") != null)
										{
											if(portAttr.getNamedItem(
													"name")
													.getNodeValue()
													.equalsIgnoreCase(
															"status"))
											{
												navDropDownDAO.setStatus(portAttr
														.getNamedItem(
																"value")
														.getNodeValue());
											}
											if(portAttr.getNamedItem(
													"name")
													.getNodeValue()
													.equalsIgnoreCase(
															"Name"))
											{
												navDropDownDAO.setName(portAttr
														.getNamedItem(
																"value")
														.getNodeValue());
												// The entry is added when its Name parameter is
												// reached. A status parameter that comes later still
												// updates it, because the Vector holds the same
												// object. An entry with no Name parameter is never
												// added, and one with two Name parameters is added
												// twice.
												vDropdown.addElement(navDropDownDAO);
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

		return vDropdown;
	}

	/**
	 * Reads id, name, status and type without checking them. The caller has already confirmed that
	 * id and status exist, so name and type must also be present on each accepted element.
	 */
	private void setDataToVector(NamedNodeMap rowmap,
			Vector vDropdown)
	{
		NavDropDownDAO navDropDownDAO=null;
		navDropDownDAO=new NavDropDownDAO();
		navDropDownDAO.setId(rowmap.getNamedItem("id")
				.getNodeValue());
		navDropDownDAO.setName(rowmap.getNamedItem("name")
				.getNodeValue());
		navDropDownDAO.setStatus(rowmap.getNamedItem("status")
				.getNodeValue());
		navDropDownDAO.setType(rowmap.getNamedItem("type")
				.getNodeValue());
		vDropdown.add(navDropDownDAO);
	}

} // end DropDownXML
