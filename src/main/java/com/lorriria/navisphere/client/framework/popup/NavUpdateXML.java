package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;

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
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/***
 * Renames the selected node in the Navisphere tree XML and in the storage
 * group XML.
 **/
public class NavUpdateXML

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

	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Renames the selected node in the tree file, with its status (sharing state), and in the storage group file; any failure is
	 * only logged.
	 */
	public NavUpdateXML(NavTreeXmlDAO selected_group, String updatedName)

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

			// Sets selectedID, storageId and seriesId, which both files are matched against; it
			// must run before updateFileXML.
			getStorageDetails();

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

			// A failed parse is only logged; doc is then null, and the caller's read of the
			// document element throws.
			doc = null;
			doc = db.parse(file);

		} catch (Exception e) {

			e.printStackTrace();

		}

		return (doc.getDocumentElement());

	} // end of parse.

	/**
	 * 
	 * updateFileXML - This method finds the xml paths, renames the selected
	 * node in both files and writes them back
	 * 
	 * @return void
	 * 
	 */

	public void updateFileXML()

	{

		try

		{

			url = this.getClass().getResource("NavUpdateXML.class");

			xmlFile = CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));

			xmlFileSG = CommonUtility.getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE21"));

			NodeList nodeList = null;

			NodeList nodeListSG = null;

			// Parse the XML - Navisphere tree

			Node documentElement = parseXml(xmlFile);

			nodeList = doc.getElementsByTagName("navisphere");

			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				NamedNodeMap namedNodeMap = node.getAttributes();

				if (node.hasChildNodes()) {

					
					if (node != null) {

						this.checkNode(node, selectedID);
					}
				}

			}

			// The tree must be written before the next parse, because parseXml replaces doc.
			this.updateXML(nodeList, xmlFile);

			// Parse the XML - storage group

			documentElement = parseXml(xmlFileSG);

			nodeListSG = doc.getElementsByTagName("sgGroup");

			 for (int i = 0; i < nodeListSG.getLength(); i++)
			{
			
			 Node node = nodeListSG.item(i);
			
			 NamedNodeMap namedNodeMap = node.getAttributes();
			
			if (node.hasChildNodes())
			
			{
			
			
			 // The field selectedID is passed, so both files match the same id.
			 checkNodeSG(node, selectedID);
			 
			
			}

			 }

			// Not reached if checkNodeSG throws, so then the storage group file is not rewritten.
			// Only the first sgGroup element is written.
			updateXML(nodeListSG, xmlFileSG);

		} catch (Exception e) {

			System.out.println("error in updateFileXML " + e);

		}

	}

	/**
	 * 
	 * checkNode - This method renames the node matching the selected id and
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
	public void checkNode(Node node, String selectedId)

	{

		if (node != null) {
			// check if the current node is the selected node
			NamedNodeMap namedNodeMap = node.getAttributes();
			try {
				if (namedNodeMap.getLength() > 0) {
					// Only elements with a name attribute are renamed. Elements without id or
					// storageId throw here; this is logged and the children are still searched.
					if (namedNodeMap.getNamedItem("name") != null) {

						if (namedNodeMap.getNamedItem("name") != null) {
							if (namedNodeMap.getNamedItem("id").getNodeValue()

							.equals(selectedID)

							&& namedNodeMap.getNamedItem("storageId")

							.getNodeValue().equals(storageId)) {

								namedNodeMap.getNamedItem("name").setNodeValue(
										updatedName);
								((Element) node).setAttribute("status", selected_group.getStatus());

							}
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

					}

				}

			}

		}

	}

	// end checkNode

	// Rename the "Name" property of the selected entry in the storage group
	// of this series
	public void checkNodeSG(Node node, String selectedId)

	{
		String reqString = "Mirrored";
		if (node != null) {
			NamedNodeMap namedNodeMap = node.getAttributes();

			if (node != null) {

				if (node.hasChildNodes()) {

					NodeList childNodesSG = node.getChildNodes();

					int childLengthSG = childNodesSG.getLength();

					for (int k = 0; k < childLengthSG; k++) {

						
						Node nnSGGroup = childNodesSG.item(k);

						NamedNodeMap namedNodeMapSGGroup = nnSGGroup.getAttributes();

						// The id and seriesId checks ignore case. Once id matches, a seriesId
						// attribute is required.
						if (   nnSGGroup.getNodeType() == Node.ELEMENT_NODE
								&& namedNodeMapSGGroup.getNamedItem("id") != null
								&& namedNodeMapSGGroup.getNamedItem("id").getNodeValue().equalsIgnoreCase("storageGroup")
								&& namedNodeMapSGGroup.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)
								) {


							NodeList sgGroup = nnSGGroup.getChildNodes();
							
							NodeList childNodeSGGroup = nnSGGroup.getChildNodes();

							for (int chidnodeSG = 0; chidnodeSG < childNodeSGGroup.getLength(); chidnodeSG++) {

								Node nnNodeSG = childNodeSGGroup.item(chidnodeSG);

								NamedNodeMap namedNodeMapNodeSG = nnNodeSG.getAttributes();

								// Every element child of the matched storageGroup must carry a
								// value attribute; without it the exception ends updateFileXML.
								if (nnNodeSG.getNodeType() == Node.ELEMENT_NODE
										&& namedNodeMapNodeSG.getNamedItem("value").getNodeValue().equalsIgnoreCase(selectedId)
										) {

									NodeList childNodeSG = nnNodeSG.getChildNodes();

									for (int child = 0; child < childNodeSG.getLength(); child++) {

										Node nnNode = childNodeSG.item(child);

										NamedNodeMap namedNodeMapNode = nnNode.getAttributes();

										// Each element child of the matched entry must carry a
										// name attribute; only the one named "Name", in any case,
										// is changed.
										if (nnNode.getNodeType() == Node.ELEMENT_NODE
												&& namedNodeMapNode.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {

											namedNodeMapNode.getNamedItem("value").setNodeValue(
											updatedName);

										

										}

									}

								}
							}
							
							

						}// subNode

					}// For SG Group

				} // childNodeSG

			}

		}

	}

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
	 * Takes selectedID from the selected group itself and the storage and series ids from its
	 * storage system.
	 */
	public void getStorageDetails()
	{
		
		selectedID = selected_group.getObjectId();
		

		NavTreeXmlDAO nodeStorage = CommonUtility.getObjectById(selected_group.getStorageId());

		this.storageId = nodeStorage.getObjectId();
		this.seriesId = nodeStorage.getSeriesId();
		
		
	}
}
