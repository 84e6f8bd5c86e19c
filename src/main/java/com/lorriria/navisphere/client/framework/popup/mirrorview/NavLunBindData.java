/*
 * Reads LUN rows from an XML file and keeps them in this Vector, filling it during construction.
 * The file path comes from a language resource property and is resolved relative to this class.
 * Each "lun" element is searched for child elements whose id is "groupLun", then for their
 * children typed "data". In each data element, the Name, ID and capacity entries become display
 * cells of one row. The status entry, checked against the flag, decides whether that row is added.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavLunBindData extends Vector
{
	/** for language */
	NAVLanguage NAV = new NAVLanguage();
	URL url;
	/**
	 * With a flag of 0, only rows whose status matches the text under Navisphere.NAV1037 are kept.
	 * With a flag of 1, rows matching the text under Navisphere.NAV1239 are kept too.
	 */
	int flag;
	public NavLunBindData(int value)
	{
		// The resources must be loaded before any getProperty call, because both the file path and
		// the status texts come from them.
		NAV.initResources();
		this.url = this.getClass().getResource("NavLunBindData.class");
		this.flag=value;
		// The return value is not needed here because the rows are added to this object itself.
		getAvailableData();

	}
	protected Vector getAvailableData()
	{
		Vector vecLunData = new Vector();
			Document parseTree = null;
			try
			{
				DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
				// These settings drop comments, merge CDATA into text nodes, ignore whitespace
				// between elements and skip DTD validation.
				dbfactory.setIgnoringComments(true);
				dbfactory.setCoalescing(true);
				dbfactory.setIgnoringElementContentWhitespace(true);
				dbfactory.setValidating(false);
				// do not resolve external entities
				dbfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder builder = dbfactory.newDocumentBuilder();
				parseTree = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
			}
			catch (Exception parse)
			{
				// The stack trace is printed and parseTree stays null, which the check below turns
				// into an empty result.
				parse.printStackTrace();
			}

			// If parsing failed, parseTree is still null and no rows are added.
			if (parseTree == null)
			{
				return this;
			}
			Element parsedData = parseTree.getDocumentElement();
			
			// This search finds "lun" elements at any depth, in document order.
			NodeList nodes= parseTree.getElementsByTagName("lun");
			int nodeslen = nodes.getLength();
			Node node;
			for(int i=0 ; i <nodeslen ; i++)
			{
				node = nodes.item(i);
				if(node.hasChildNodes())
				{
					NodeList childList1 = node.getChildNodes();
					for(int index =0; index < childList1.getLength();index++)
					{
						Node child = childList1.item(index);
						NamedNodeMap attributes1 = child.getAttributes();
						// Non-element nodes have null attributes, but the node-type test runs
						// first, so the null map is never dereferenced.
						if(child.getNodeType() == Node.ELEMENT_NODE && attributes1.getNamedItem("id") != null)
						{
							if((attributes1.getNamedItem("id").getNodeValue()).equalsIgnoreCase("groupLun"))
							{
								NodeList childList2 = child.getChildNodes();
								
								for(int childIndex =0; childIndex < childList2.getLength();childIndex++)
								{
									Node childSub = childList2.item(childIndex);
									NamedNodeMap attributes2 = childSub.getAttributes();
									if(childSub.getNodeType() == Node.ELEMENT_NODE && attributes2.getNamedItem("type").getNodeValue().equalsIgnoreCase("data")!= false)
									{
										NavTableDAO objData0 = null;
										// Each data element gets its own row, and matching cells
										// are appended in the order they appear in the XML, for
										// example Name, ID, capacity.
										Vector lunRow = new Vector();

												if(childSub.hasChildNodes()) 
												{
													NodeList grandChildList = childSub.getChildNodes();

													for(int grandIndex =0; grandIndex < grandChildList.getLength();grandIndex++)
													{
														Node grandChild = grandChildList.item(grandIndex);
														NamedNodeMap attributes3 = grandChild.getAttributes();

														if(grandChild.getNodeType() == Node.ELEMENT_NODE && attributes3.getNamedItem("name") !=null)
														{
															// Names are matched case-insensitively, and each
															// cell shows the entry's "value" attribute with an
															// empty image URL.
															if((attributes3.getNamedItem("name").getNodeValue()).equalsIgnoreCase("Name")!= false)
															{
																objData0 = new NavTableDAO();
																objData0.setDisplayString(attributes3.getNamedItem("value").getNodeValue());
																objData0.setImageUrl("");
																lunRow.addElement(objData0);
															}
															if((attributes3.getNamedItem("name").getNodeValue()).equalsIgnoreCase("ID")!= false)
																{
																objData0 = new NavTableDAO();
																objData0.setDisplayString(attributes3.getNamedItem("value").getNodeValue());
																objData0.setImageUrl("");
																lunRow.addElement(objData0);
																}
															if((attributes3.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")!= false)
																{
																objData0 = new NavTableDAO();
																objData0.setDisplayString(attributes3.getNamedItem("value").getNodeValue());
																objData0.setImageUrl("");
																lunRow.addElement(objData0);
																}
															if((attributes3.getNamedItem("name").getNodeValue()).equalsIgnoreCase("status")!= false)
																{
																String value = attributes3.getNamedItem("value").getNodeValue();
																// For example, when the flag is 0 and the value
																// equals the NAV1037 text ignoring case, the row is
																// added. Because the row is added by reference,
																// cells that follow status in the XML still end up
																// in that row.
																if(flag==0 && value!= null && value.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
																	{
																	this.add(lunRow);
																	}
																if(flag==1 && (value!= null && value.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")) || value.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1239")) ))
																	{
																	this.add(lunRow);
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
		// The same Vector object is returned whether it holds rows or not.
		return this;
	}
}
