package com.lorriria.navisphere.client.common;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is to update rhe xml data<br>
 */
 
public class ParseInstallerXml
{
		
	/** 
	 * This method is for getting n update  xml.
	 * 
	 * @param fileName
	 * @param p_userName
	 * @param p_password
	 * @param p_eMail
	 * @param p_desc
	 * @return boolean
	 */
	public static boolean updateInstaller(String fileName,String p_userName,String p_password,String p_eMail,String p_desc)
	{
		// Returns true only when parsing, updating and writing all finish without an exception. A
		// file that fails to parse yields a null document, which also ends in false.
		boolean isTrue=false;
		System.out.println("--------------- inside d updateInstaller-----------------------");
		try
		{
			Document document=parseXml(fileName); //parse the xml
			System.out.println("-------inside d updateInstaller  111*****");
			NodeList objectNodes=null;
			objectNodes=updateDocument(document,p_userName,p_password,p_eMail,p_desc);// giving down update the nodevalues with my user inputs 
			System.out.println("-------inside d updateInstaller  222*****");
			updateXML(objectNodes,fileName);//after updating u have to use this for updating XML
			
			System.out.println("-------inside d updateInstaller  333*****");
			isTrue=true;
		}
	
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return isTrue;
	}
										
	/** 
	 * This method is for  parsing the xml.
	 * 
	 * @param navSphereXml
	 * @return Document.
	 */
	 private static Document parseXml(String navSphereXml)
	 {
	 	try
		{
		 	//Use the XML file at the given path
		 	File file = new File(navSphereXml);
		
		 	//Get the factory and set the properties
		 	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		 	factory.setIgnoringComments (true);
		 	factory.setCoalescing(true);
		 	factory.setIgnoringElementContentWhitespace(true);
		 	factory.setValidating(false);
		 	//no external entities or DTDs are resolved
		 	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		 	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		 	factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		 	//Create the builder, parse the file
		 	DocumentBuilder parser = factory.newDocumentBuilder();
		 	return parser.parse(file);// file return type is getting as document
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return null;
	    
	}

	/** 
	 * This method is for getting n update  xml.
	 * 
	 * @param objectNodes
	 * @param fileName
	 * @return void
	 */
	
	private static void updateXML(NodeList objectNodes,String fileName)throws TransformerException
	{
	 	if((objectNodes!=null))
	 	{
	 		Node objectNode=objectNodes.item(0);
	 		TransformerFactory factory=TransformerFactory.newInstance();
	 		Transformer transformer=factory.newTransformer();
	 		// Writes only the first navisphere element back, replacing the whole file. Any further
	 		// navisphere elements are updated in memory but not written.
	 		transformer.transform(new DOMSource(objectNode),new StreamResult(new File(fileName)));
	 	}	
	}

	/** 
	 * This method is for getting n update document.
	 * 
	 * @param document
	 * @param p_userName
	 * @param p_password
	 * @param p_eMail
	 * @param p_desc
	 * @return NodeList
	 */
	private static NodeList updateDocument(Document document,String p_userName,String p_password,String p_eMail,String p_desc)
	{
		System.out.println("------ getting into updateDocument 1111");
		// Expected layout: navisphere elements hold table elements, and each child of a table
		// carries name and value attributes.
		NodeList objectNodes=document.getElementsByTagName("navisphere");  //getting d object node value.
		System.out.println("------ getting into updateDocument 222");
		NamedNodeMap mapFirstObjectNodesAttribute=null;//getting d object nd name attribute name
		
		for (int i=0;i<objectNodes.getLength();i++)
		{
			Node objectNode=objectNodes.item(i);	
			System.out.println( "------ getting into updateDocument Node objectNodes----"+i);
			mapFirstObjectNodesAttribute= objectNode.getAttributes(); //this s for getting d atribute of for d Object nd show navispher	
			System.out.println("------ getting into updateDocument 333  mapFirstObjectNodesAttribute Length----"+mapFirstObjectNodesAttribute.getLength());
			
			if(objectNode.hasChildNodes())  
			{
				System.out.println("------ getting into updateDocument 4444");
				NodeList nPropertyList=objectNode.getChildNodes(); // child nodes of the navisphere element
				for(int j=0;j<nPropertyList.getLength();j++)//---------------------forloop each tables
				{
					System.out.println("Length of nPropertyList----->"+nPropertyList.getLength()+"---nPropertyList----"+nPropertyList+"J"+j);
					Node itemObjects=nPropertyList.item(j);
					NodeList tableNodes=itemObjects.getChildNodes(); //getting chld nodes of the table
			
					
					int ii=0;
					// This loop only logs. It still reads the attributes of every element child
					// of the table.
					for(ii=0;ii<tableNodes.getLength();ii++) //sub nodes o f object nodes..items are there
					{
						System.out.println("---- CHILD NODES OF tableNodes and Its Lenget  --####----"+tableNodes.item(ii)+"--Length--"+tableNodes.getLength());
						final Node itemproperty=tableNodes.item(ii);
						if(itemproperty.getNodeType()!=Node.ELEMENT_NODE)
							continue;
						 
						final NodeList subNodesList=itemproperty.getChildNodes();
						System.out.println("subNodesList.itemssss ------>"+subNodesList.item(ii));
						final NamedNodeMap subNodesAttribute=itemproperty.getAttributes();
			
						for(int m=0;m<subNodesAttribute.getLength();m++)
						{
							System.out.println("---- subNodes Attribute Name --$$$$$$$$$--"+subNodesAttribute.item(m).getNodeName());
						}
					}											
					NamedNodeMap nmTaskMenu1=null;
					// Only element children of navisphere are treated as tables.
					if(itemObjects.getNodeType()==Node.ELEMENT_NODE) //gets atrubutes of each tables like login prop nd logoutprop etc
					{
						nmTaskMenu1=itemObjects.getAttributes();	
						for(int m=0;m<nmTaskMenu1.getLength();m++)
						{
							System.out.println("---- tableNodes Attribute Name --@@@@@@----"+nmTaskMenu1.item(m));
						}
						for(int k=0;k<tableNodes.getLength();k++)
						{
									
							Node nodePropertyValue=tableNodes.item(k);  
							if(nodePropertyValue.getNodeType()!=Node.ELEMENT_NODE)
								continue;
							NodeList propertyList =nodePropertyValue.getChildNodes(); //hear we r taking name /value for particular proprtynode nd its attribs
							NamedNodeMap nCustomProperty=nodePropertyValue.getAttributes();																												
							System.out.println("------ getting into updateDocument 555 nmTaskMenu1-- "+nmTaskMenu1);									
							// Every element child of a table must have a name attribute. Without one, an
							// exception stops the update and updateInstaller returns false.
							String p_name=(nCustomProperty.getNamedItem("name").getNodeValue());
							System.out.println("#####333################### KEY VALUES "+p_name);
							System.out.println("------ getting into updateDocument 666");
							// Names are matched ignoring case, and the given strings are stored as
							// they are. A matching property without a value attribute also throws.
							// Properties with other names are left unchanged.
							if(p_name.equalsIgnoreCase("userName"))
								nCustomProperty.getNamedItem("value").setNodeValue(p_userName);
							else if(p_name.equalsIgnoreCase("password"))
								nCustomProperty.getNamedItem("value").setNodeValue(p_password);
							else if(p_name.equalsIgnoreCase("eMail"))
								nCustomProperty.getNamedItem("value").setNodeValue(p_eMail);
							else if(p_name.equalsIgnoreCase("Desc"))
								nCustomProperty.getNamedItem("value").setNodeValue(p_desc);
															
						} // enf of  k loop	
					} // end of if								
				}
			}
		} //end of i++ loop
		// All navisphere elements are updated and returned, but updateXML writes only the first
		// one.
		return objectNodes;
	}
}
