package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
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

/***
 * Updates the alias, name and icon of the selected LUN in the Navisphere tree
 * XML.
 **/
public class NavUpdateStoreTreeXML

{

	private DocumentBuilderFactory dbf;

	private DocumentBuilder db;

	private Document doc;

	private URL url;

	String xmlFile = null;

	String updatedName = null;

	String xmlFileSG = null;

	public String selectedID = null;

	protected NavTreeXmlDAO selected_group;

	protected String storageId = "", seriesId = "";

	public String LunName = "";

	public String LunName1 = "";
	
	public String objectId = "";
	
	public String Type = "";

	NAVLanguage NAV = new NAVLanguage();

	NavTreeXmlDAO dao_storageSystem = null;

	/**
	 * Builds the parser, reads the LUN and storage ids, then rewrites the tree file; any failure
	 * is only logged.
	 */
	public NavUpdateStoreTreeXML(NavTreeXmlDAO selected_group, String updatedName, String lunName, String lunName1, String objectId, String type)

	{

		try

		{

			NAV.initResources();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			// Keep external entities out of the parsed files
			try {
				// A parser that does not support these features throws here; that is logged and
				// parsing goes on with its default settings.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException pce) {
				pce.printStackTrace();
			}

			db = dbf.newDocumentBuilder();

			this.updatedName = updatedName;

			this.selected_group = selected_group;
			
			this.Type = type;

			this.LunName = lunName;

			this.LunName1 = lunName1;

			this.objectId = objectId;

			// Must be set before getSPBSPALunID, which looks up the selected group beneath this
			// storage system.
			dao_storageSystem = CommonUtility
					.getObjectById(selected_group.getStorageId());

			storageId = dao_storageSystem.getObjectId();
			
			// Sets selectedID, which checkNode matches; it must run before updateFileXML.
			this.getSPBSPALunID();

			 System.out.println("the Selected DAO type Values is@@@@@@@@@@2" + type );
			 
			 System.out.println("The Selected Group Object id is" + selected_group.getObjectId());
			 
			 System.out.println("The Selected Group Object id is update Name" + updatedName);
				
			 
			 System.out.println("The Selected Group Object id is LunNmae " + selectedID);
			 

			updateFileXML();

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * parseXml - This method parses the input xml document.
	 * 
	 * @param name path of the xml file
	 * 
	 * @return the document element
	 */

	public Node parseXml(String name) {

		try {

			// Parse the file

			File file = new File(name);

			// A failed parse is only logged; doc then still holds the previous document, or null
			// on the first call.
			doc = db.parse(file);

		} catch (Exception e) {

			e.printStackTrace();

		}

		return (doc.getDocumentElement());

	} // end of parse.

	/**
	 * 
	 * updateFileXML - This method finds the xml path, updates the selected
	 * node and writes the xml back
	 * 
	 * @return void
	 * 
	 */

	public void updateFileXML()

	{

		try

		{

			url = this.getClass().getResource("NavUpdateStoreTreeXML.class");

			xmlFile = CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));

			NodeList children = null;

			NodeList nodeListSG = null;

			// Parse the XML - Navisphere tree

			parseXml(xmlFile);

			// checkNode already recurses, so the loop below visits the same child subtrees a
			// second time; setting the same values again leaves the result unchanged.
			children = doc.getElementsByTagName("navisphere");

			for (int i = 0; i < children.getLength(); i++) {
				Node node = children.item(i);
				NamedNodeMap namedNodeMap = node.getAttributes();
				if (node.hasChildNodes()) {
					if (node != null) {
						this.checkNode(node, selectedID);
					}
					NodeList childNodes = node.getChildNodes();
					int length = childNodes.getLength();
					for (int j = 0; j < length; j++) {
						Node nn = childNodes.item(j);
						// Only children that have child nodes of their own are checked here;
						// checkNode also checks child elements that have no children.
						if (nn.hasChildNodes()) {
							if (nn != null) {
								this.checkNode(nn, selectedID);
							}
						}
					}
				}
			}

			// Only the first navisphere element is written, and it replaces the whole file.
			this.updateXML(children, xmlFile);

		} catch (Exception e) {

			System.out.println("error in updateFileXML " + e);

		}

	}

	/**
	 * 
	 * checkNode - This method updates the node matching the selected id and
	 * then checks its child nodes
	 * 
	 * @param node
	 * 
	 * @param selectedId not used, the selectedID field is matched
	 * 
	 * @return void
	 * 
	 */

	// Recursive function to check each node for the selected node

	public void checkNode(Node node, String selectedId) {

		if (node != null) {
			// check if the current node is the selected node
			NamedNodeMap namedNodeMap = node.getAttributes();
			try {
				// Text nodes have no attribute map, and elements without id or storageId throw
				// here; the catch below logs this and the children are still searched.
				if (namedNodeMap.getLength() > 0) {
					// Both ids must match, so an element with the same id under another storage
					// system is left unchanged. If selectedID is null, nothing matches. A leaf
					// matches only as a LUN (popup id 3), not as a session that shares the id.
					if (namedNodeMap.getNamedItem("id").getNodeValue().equals(
							selectedID)

							&& namedNodeMap.getNamedItem("storageId")
									.getNodeValue().equals(storageId)
							&& (node.hasChildNodes() || "3".equals(namedNodeMap.getNamedItem("popupid").getNodeValue()))) {
						
						System.out.println("The Seledted Drop Down Node is JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ" + selectedID);
						System.out.println("The Seledted Drop Down Node is JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ" + storageId);
						

						// alias takes the new name and name takes LunName1; a leaf keeps its own
						// bracketed suffix, as the tree does.
						namedNodeMap.getNamedItem("alias").setNodeValue(
								updatedName);

						String oldName = namedNodeMap.getNamedItem("name").getNodeValue();
						namedNodeMap.getNamedItem("name").setNodeValue(
								node.hasChildNodes() ? LunName1 : updatedName + " " + oldName.substring(oldName.indexOf("[")));
						
						 String imageName = "";
						// Type is trimmed and compared case-insensitively; any value not listed
						// below, including an empty one, gets the hot spare icon. A leaf (private,
						// clone, mirror or storage group copy) keeps its own icon.
						if (!node.hasChildNodes()) {
						}
						else if (Type.trim().equalsIgnoreCase("RAID 0")) {
							imageName = "images/tree/nv_ln_type_zero.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						else if (Type.trim().equalsIgnoreCase("RAID 1")) {
							imageName = "images/tree/nv_ln_type_one.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						else if (Type.trim().equalsIgnoreCase("RAID 1/0")) {
							imageName = "images/tree/nv_ln_type_onebyzero.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						
						else if (Type.trim().equalsIgnoreCase("RAID 3")) {
							imageName = "images/tree/nv_ln_type_three.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						
						else if (Type.trim().equalsIgnoreCase("RAID 5")) {
							imageName = "images/tree/nv_ln_type_five.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						
						else if (Type.trim().equalsIgnoreCase("DISK")) {
							imageName = "images/tree/nv_disk.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						
						
						else if (Type.trim().equalsIgnoreCase("RAID 6")) {
							imageName = "images/tree/nv_raid6.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
						}
						
						else
						{
							imageName = "images/tree/nv_hotspare.gif";
							namedNodeMap.getNamedItem("icon").setNodeValue(
									imageName);
							
						}
						
						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (node.hasChildNodes()) {
				NodeList childNodes = node.getChildNodes();
				int length = childNodes.getLength();
				for (int j = 0; j < length; j++) {
					Node nn = childNodes.item(j);

					if (nn.getNodeType() == Node.ELEMENT_NODE) {
						if (nn != null) {
							this.checkNode(nn, selectedID);

						}
						System.out.println("To Check How Many times Run");

					}
				}
			}

		}

	}

	// End Recursive function to check each node for the selected node

	/**
	 * 
	 * updateXML - This method writes the first node of the list to the file
	 * 
	 * @param raidNodeList
	 * 
	 * @param filePath
	 * 
	 * @return void
	 * 
	 */

	public void updateXML(NodeList raidNodeList, String filePath)

	{

		try

		{

			// Only a null list is guarded; an empty list gives a null first node.
			if (raidNodeList != null) {

				// write the root node back to the file

				Node raidRootNode = raidNodeList.item(0);

				TransformerFactory transformerFactory = TransformerFactory
						.newInstance();

				Transformer xmlTransformer = transformerFactory
						.newTransformer();

				// A default transformer copies the node unchanged into the file.
				xmlTransformer.transform(new DOMSource(raidRootNode),
						new StreamResult(new File(filePath)));

			}

		} catch (TransformerConfigurationException tce) {

			System.out.println("\n** Transformer Factory error");

			System.out.println("   " + tce.getMessage());

			Throwable e = tce;

			if (tce.getException() != null) {
				e = tce.getException();
			}

			e.printStackTrace();

		} catch (TransformerException tfe) {

			// Error generated during transformation

			System.out.println("\n** Transformation error");

			System.out.println("   " + tfe.getMessage());

			// Use the contained exception, if any

			Throwable e = tfe;

			if (tfe.getException() != null)
				e = tfe.getException();

			e.printStackTrace();

		} catch (Exception e)

		{

			System.out.println("Error in updateRaidGroupXML" + e);

		}

	}// End of the method updateXML

	/**
	 * Scans the children of the selected group for the one whose object id equals objectId.
	 * selectedID then equals objectId, or stays null when no child matches.
	 */
	public void getSPBSPALunID()

	{

		NavTreeXmlDAO obj_dao = new NavTreeXmlDAO();

		

		NavTreeXmlDAO dao = CommonUtility.getObjectById(dao_storageSystem, selected_group.getObjectId());
		

		Enumeration enumer = dao.children();

		while (enumer.hasMoreElements()) {
			NavTreeXmlDAO childDAO = (NavTreeXmlDAO) enumer.nextElement();
			
			 System.out.println(" The List Of Child Raid Child DAo Name is " + childDAO.getName());
			 
			 
			 
			if (childDAO.getObjectId().equals(objectId)) {
			
				 System.out.println("llllllllllllllllllllllllllllllllllllll" + childDAO.getObjectId());
				
				selectedID = childDAO.getObjectId();

			}

		}

	}

	
	/**
	 * Takes selectedID from the selected group itself and the storage and series ids from its
	 * storage system.
	 */
	public void getStorageDetails()
	{
		
		selectedID = selected_group.getObjectId();
		System.out.println("the Selected id from is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + selectedID);
		
		NavTreeXmlDAO node = CommonUtility.getObjectById(selected_group.getStorageId());

		this.storageId = node.getObjectId();
		this.seriesId = node.getSeriesId();
		System.out.println("the Selected id from is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + storageId);
		System.out.println("the Selected id from is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + seriesId);
	}
	
	
}
