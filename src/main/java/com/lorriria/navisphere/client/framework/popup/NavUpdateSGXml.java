/*
 * Rewrites a storage-group XML file so the selected group is recorded under each storageGroup
 * element of a given series. The constructor sets up a DOM parser, stores the group, series id and
 * name, then runs three passes in order: updateFileXML appends a groupid element, and
 * updateChildXML is called for "sgID" and then for "sgName" to add id and name children under it.
 * Each pass parses the file afresh from disk and writes it back through updateXML, so a later pass
 * sees what the earlier one saved. The recursive walkers checkNodeSG and NodeidSG do the tree
 * edits, matching attributes case-insensitively.
 */
package com.lorriria.navisphere.client.framework.popup;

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

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavUpdateSGXml{

	// Path and file name for xml parsing
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;
     // Path and file name
	private URL url;
	String xmlFile = null;
	String updatedName = null;
	String xmlFileSG = null;
	public String selectedID = null;

	/**
	 * Supplies the object id written into groupid and id nodes, and the name written into Name
	 * nodes.
	 */
	protected NavTreeXmlDAO selected_group;
    protected NavTreeXmlDAO parentDAO;
	protected String storageId = "";
	/**
	 * Compared case-insensitively with each storageGroup's seriesId attribute to pick which groups
	 * change.
	 */
	protected String seriesId = "";

	NAVLanguage NAV = new NAVLanguage();

    public NavUpdateSGXml(NavTreeXmlDAO Dao, NavTreeXmlDAO parentDAO,String Id,String updatedName){

		try{

			NAV.initResources();
			// If any setup call here throws, the catch below skips all three passes, since they
			// sit in the same try.
			dbf=DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			db=dbf.newDocumentBuilder();
			this.updatedName = updatedName;
			selected_group = Dao;
			this.seriesId = Id;
			this.parentDAO = parentDAO;
			url = this.getClass().getResource("NavUpdateSGXml.class");
			// Order matters: the groupid element this pass saves is what both updateChildXML
			// passes look for by value. Nothing checks for an existing groupid, so each
			// construction appends another.
			updateFileXML();
			updateChildXML("sgID");
			updateChildXML("sgName");


		} catch (Exception e) {

			e.printStackTrace();

		}
    }

		/* Returns the root node of the XML file */
	public Node parseXml(String path){

		try{

			File file = new File(path);
			doc = db.parse(file);

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Returns the root of the shared field doc; after a failed parse that field still holds
		// the last document parsed, or null if none was.
		return doc.getDocumentElement();

	}

	public void updateFileXML()
	{
		try
		{
			CommonUtility common= new CommonUtility();
			// The file path comes from the FILE21 property, resolved against this class's resource
			// location.
			xmlFileSG = common.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE21"));
			Node addNode = null;
			File file = new File(xmlFileSG);
			doc = db.parse(file);
			NodeList objList1 = doc.getElementsByTagName("sgGroup");

			for(int ii=0 ; ii < objList1.getLength() ; ii++)
			{
				Node leaf = objList1.item(ii);
				NamedNodeMap node_map =  leaf.getAttributes();
				// Only sgGroup elements with children are walked; getElementsByTagName finds them
				// at any depth.
				if(leaf.hasChildNodes())
				{
					if(leaf != null)
						addNode = checkNodeSG(leaf);
				}
			}
			// Saves the document whatever the walk found; addNode is not consulted.
			this.updateXML(objList1,xmlFileSG);

		}
		catch(Exception ex)
		{
			System.out.println("error in updateFileXML "+ex);
		}
	}


		/* Appends a groupid node for the selected group under each storageGroup of the series, exploring child nodes recursively. */
		public Node checkNodeSG(Node _node)
		{
			Node newValueNode = null;
			String id = selected_group.getObjectId();
			String value = "data";
			String groupid = "groupid";

			if(_node != null)
			{
				NamedNodeMap node_map = _node.getAttributes();
				if(_node != null && _node.hasChildNodes())
				{
					NodeList nl = _node.getChildNodes(); // Get all its child nodes
					int length = nl.getLength();
					for(int y = 0; y < length; y++)
					{
						Node childNode = nl.item(y);
						NamedNodeMap child_node_map = childNode.getAttributes();
						if(childNode.getNodeType()==Node.ELEMENT_NODE)
						{
							if(child_node_map.getNamedItem("id") != null)
							{
								if(child_node_map.getNamedItem("id").getNodeValue().equalsIgnoreCase("storageGroup") &&
								child_node_map.getNamedItem("seriesId")!= null &&
								child_node_map.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(this.seriesId))
									{
										Node newChildNode = null;
										NamedNodeMap old_node_map = null;

										int lengthOld = childNode.getChildNodes().getLength();

										// A shallow clone copies the storageGroup's tag and
										// attributes but none of its children.
										Node storagesysnode = childNode.cloneNode(false);
										NamedNodeMap newnode_map = storagesysnode.getAttributes();

										newValueNode = storagesysnode.cloneNode(false);
										NamedNodeMap new_node_map = newValueNode.getAttributes();
										System.out.println("new_node_map.getLength()="+new_node_map.getLength());
										{
												// Only attributes already on the clone are
												// rewritten. A storageGroup with id, seriesId="S1",
												// value and type becomes a child with id="groupid",
												// value set to the object id, type="data", and no
												// seriesId; if it had no value attribute, the new
												// node has none either.
												if(new_node_map.getNamedItem("id")!= null)
													new_node_map.getNamedItem("id").setNodeValue(groupid);
												if(new_node_map.getNamedItem("value")!= null)
													new_node_map.getNamedItem("value").setNodeValue(id);
												if(new_node_map.getNamedItem("type")!= null)
													new_node_map.getNamedItem("type").setNodeValue(value);
												if(new_node_map.getNamedItem("seriesId")!= null)
													new_node_map.removeNamedItem("seriesId");
												// Appending to childNode leaves _node's child list
												// and its captured length unchanged for this loop.
												childNode.appendChild(newValueNode);

										 }

									}

								NodeList nerwnl = childNode.getChildNodes();
								int newlength1 = nl.getLength();
							}
						}
					}
					// Runs once, after the direct children are checked. The scan ends at the
					// first subtree that returns an appended node.
					if(_node.hasChildNodes())
					{
						NodeList nl1 = _node.getChildNodes(); // Get all its child nodes
						for(int u = 0; u < nl1.getLength(); u++)
						{
							Node addNode = checkNodeSG(nl1.item(u)); // Explore each child node
							if(addNode != null)
							{
							  newValueNode = addNode;
							  break;
							}
						}
					}
				}
			}

		return newValueNode;
	 }

     public void updateChildXML(String type)
	 {
		try
		{
			CommonUtility common = new CommonUtility();
			String test = "";
			String xmlFileSG = common.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE21"));
			Node addNode = null;
			File file = new File(xmlFileSG);
			doc = db.parse(file);
			// Parses the file again so this pass sees the groupid nodes saved by updateFileXML or
			// by the sgID pass.
			NodeList objList1 = doc.getElementsByTagName("sgGroup");

			for(int ii=0 ; ii < objList1.getLength() ; ii++)
			{
				Node leaf = objList1.item(ii);

				NamedNodeMap node_map =  leaf.getAttributes();
				if(leaf.hasChildNodes())
				{
					if(leaf != null)
						NodeidSG(leaf,type);
				}
			}
			this.updateXML(objList1,xmlFileSG);

		}
		 catch (Exception e) {

            e.printStackTrace();

        }
	}

	 /* Adds an id or name child under the matching groupid nodes of each storageGroup of the series, exploring child nodes recursively. */
	 public void NodeidSG(Node _node,String type)
		{
		    
			Node newValueNode = null;
			String id = selected_group.getObjectId();
			String data = selected_group.getName();
			String groupid = "groupid";
			// Written as imgUrl only for the "sgName" pass; the "sgID" pass writes an empty
			// imgUrl.
			String imgUrl = "images\\tree\\nv_storagegroup.gif";

			if(_node != null)
			{
				NamedNodeMap node_map = _node.getAttributes();
				if(_node != null && _node.hasChildNodes())
				{
					NodeList nl = _node.getChildNodes();
					if(nl != null)
					{
						for(int j = 0; j<nl.getLength(); j++)
						{
							Node child_node = nl.item(j);
							// Requires children, so only storageGroups that already have content
							// match; checkNodeSG's appended groupid gives matching groups that
							// content.
							if((child_node != null) && (child_node.hasChildNodes()))
							{
								NamedNodeMap child_node_map = child_node.getAttributes();
								if(child_node.getNodeType()==Node.ELEMENT_NODE)
								{

									if(child_node_map != null &&
									   child_node_map.getNamedItem("id") != null &&
									   child_node_map.getNamedItem("id") != null &&
									   child_node_map.getNamedItem("id").getNodeValue().equalsIgnoreCase("storageGroup") &&
									   child_node_map.getNamedItem("seriesId") != null &&
									   child_node_map.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(this.seriesId) &&
									   child_node.hasChildNodes()
									   )
									{
									   NodeList table_child_nl = child_node.getChildNodes();
									   if(table_child_nl != null)
									   {
										   int length = table_child_nl.getLength();
										   for(int z = 0; z<length ; z++)
										   {
												Node grand_child_node = table_child_nl.item(z);

												if(grand_child_node != null && grand_child_node.getNodeType() == Node.ELEMENT_NODE)
												{
													NamedNodeMap grand_child_node_map = grand_child_node.getAttributes();

													// Every element child of a matching storageGroup
													// must have id and value attributes; otherwise a
													// NullPointerException ends the pass, updateChildXML
													// catches it, and the file is not written.
													if(grand_child_node_map.getNamedItem("id").getNodeValue() != null &&
													   grand_child_node_map.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupid") &&
													   grand_child_node_map.getNamedItem("value").getNodeValue().equalsIgnoreCase(id))
														{
															Node newChildNodefirst = null;
															Node newChildNodesecond = null;

															Node storagesysnode = grand_child_node.cloneNode(false);
															NamedNodeMap newnode_map = storagesysnode.getAttributes();

															// The clone keeps the groupid's tag; its id, value
															// and type attributes are then removed and replaced
															// with name, value and imgUrl.
															Node newnodefirst = storagesysnode.cloneNode(false);
															NamedNodeMap new_node_map = newnodefirst.getAttributes();

															{
																if(new_node_map.getNamedItem("id")!= null)
																	new_node_map.removeNamedItem("id");
																if(new_node_map.getNamedItem("value")!= null)
																	new_node_map.removeNamedItem("value");
																if(new_node_map.getNamedItem("type")!= null)
																	new_node_map.removeNamedItem("type");
																Document doc1 = newnodefirst.getOwnerDocument();
																Attr attridtype = doc1.createAttribute("name");
																// For "sgID" the new node gets name="id", value set
																// to the object id and imgUrl=""; for "sgName" it
																// gets name="Name", the group's name and the image
																// path. After both passes a groupid holds one child
																// of each kind.
																if(type.equalsIgnoreCase("sgID"))
																	attridtype.setValue("id");
																else if(type.equalsIgnoreCase("sgName"))
																	attridtype.setValue("Name");
																newnodefirst.getAttributes().setNamedItem(attridtype);
																Attr attrvalue = doc1.createAttribute("value");
																if(type.equalsIgnoreCase("sgID"))
																	attrvalue.setValue(id);
																else if(type.equalsIgnoreCase("sgName"))
																	attrvalue.setValue(data);
																newnodefirst.getAttributes().setNamedItem(attrvalue);
																Attr attrimgUrl = doc1.createAttribute("imgUrl");
																if(type.equalsIgnoreCase("sgID"))
																	attrimgUrl.setValue("");
																else if(type.equalsIgnoreCase("sgName"))
																	attrimgUrl.setValue(imgUrl);
																newnodefirst.getAttributes().setNamedItem(attrimgUrl);
																if((grand_child_node != null) && (newnodefirst != null))
																grand_child_node.appendChild(newnodefirst);
															 }

															}
													}
												}
										   }
									   }

									// Reached for every element child that has children, and
									// walks only that child's subtree.
									NodeidSG(child_node,type); // Explore this child node
								}
							}
						}
					}
				}
			}
		}

			/**
			 * Serializes only the first node of objList1 to path, replacing the file's contents;
			 * for the first sgGroup, that node and its subtree are what the file keeps.
			 */
			public void updateXML(NodeList objList1, String path)
			{
				try {

					// Use a Transformer for output
					//Writes the document to the DestinationPath
					if(objList1 != null)
					{
						Node one = objList1.item(0);
						TransformerFactory tFactory = TransformerFactory.newInstance();
						Transformer transformer = tFactory.newTransformer();
						DOMSource source = new DOMSource(one);
						StreamResult result = new StreamResult(new File(path));
						transformer.transform(source, result);
					}

				} catch (TransformerConfigurationException tce) {
					System.out.println ("\n** Transformer Factory error");
					System.out.println("   " + tce.getMessage());

					// Use the contained exception, if any
					Throwable x = tce;
					// A TransformerException may wrap the real cause; that inner exception's trace
					// is printed when there is one.
					if (tce.getException() != null) {
						x = tce.getException();
					}
					x.printStackTrace ();
				} catch (TransformerException te) {

					System.out.println ("\n** Transformation error");
					System.out.println("   " + te.getMessage());

					// Use the contained exception, if any
					Throwable x = te;
					if (te.getException() != null) {
						x = te.getException();
					}
					x.printStackTrace ();
				} catch (Exception e) {

					System.out.println("Error in updateStorageGroupXML" + e );
				}
			}

}
