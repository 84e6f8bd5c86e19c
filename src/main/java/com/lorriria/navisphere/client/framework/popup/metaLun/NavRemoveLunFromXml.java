/*
 * Removes one LUN entry from the navigation tree XML file and writes the file back. The
 * constructor does all the work. It sets up a DOM parser and copies the parent id from the parent
 * DAO. Then getStorageDetails fills selectedID, selectedName and storageId, and only after that
 * does removeLuns run, because checkNode compares nodes against those fields. removeLuns parses
 * the file into the shared doc field, lets checkNode walk each navisphere element recursively and
 * detach matching children, and then updateXML overwrites the same file. Failures are printed and
 * swallowed, and when parsing fails the file is not rewritten.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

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

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class  NavRemoveLunFromXml 
{
    /**
     * Holds the localized properties; initResources is called before any getProperty lookup.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * removeLunDAO supplies the id and name of the entry to delete; daoLunParent supplies the id
     * of the element whose children are searched.
     */
    protected NavTreeXmlDAO removeLunDAO, daoLunParent;
    protected String storageID;
    protected DocumentBuilderFactory dbf;
    protected DocumentBuilder db;
    protected Document doc;
    protected URL url;
    /**
     * Filled by the constructor and getStorageDetails and read by checkNode, where every
     * comparison ignores case.
     */
    protected String selectedID, storageId,seriesId,idParent,selectedName;

    public NavRemoveLunFromXml(NavTreeXmlDAO LunDAO,NavTreeXmlDAO lunParentDAO)
    {
        try
        {
            // Resources load first because removeLuns reads the tree file name through
            // NAV.getProperty.
            NAV.initResources();
            removeLunDAO = LunDAO;
            daoLunParent = lunParentDAO;
            dbf = DocumentBuilderFactory.newInstance();
            // the tree file needs no external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This one builder is reused by parseXmlFile for every parse.
            db = dbf.newDocumentBuilder();
            idParent = lunParentDAO.getObjectId();
            // Must come before removeLuns: while storageId or selectedName are still null,
            // equalsIgnoreCase(null) is false and nothing would be removed.
            getStorageDetails();
            removeLuns();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses the file into the shared doc field and returns its root. On a parse error a
     * message is printed, null is returned, and doc keeps whatever it held before.
     */
    public Node parseXmlFile(String path)
    {
        try
        {
            File f = new File(path);
            doc = db.parse(f);
        }
        catch(Exception e)
        {
            System.out.println("Error in parseXmlFile method "+e.getMessage());
            return null;
        }
        return(doc.getDocumentElement());
    }

    public void removeLuns()
    {
        Node node = null;
        String xmlFile = "";

        try
        {
            // The class's own resource URL is the base from which getBaseFilePath resolves the
            // file named by the Navisphere.FILE25 property.
            url = getClass().getResource("NavRemoveLunFromXml.class");
            xmlFile = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            node = parseXmlFile(xmlFile);
            // A null root means the parse failed; returning here keeps the file from being
            // rewritten.
            if(node == null)
            {
                System.out.println("Error in removeLuns method: tree file could not be read "+xmlFile);
                return;
            }
            // getElementsByTagName finds navisphere elements at any depth, in document order, and
            // each one that has children is searched.
            NodeList tree = doc.getElementsByTagName("navisphere");
            for(int temp = 0; temp <  tree.getLength(); temp++)
            {
                Node treeNode = tree.item(temp);
                NamedNodeMap nodeMap = treeNode.getAttributes();
                if(treeNode.hasChildNodes() && treeNode != null){
                    checkNode(treeNode,selectedID);
                }

            }
            // The file is rewritten even when no element matched.
            updateXML(tree, xmlFile);
        }
        catch(Exception e)
        {
        
            System.out.println("Error in removeLuns method "+e.getMessage());
         
        }

    }

    /**
     * Looks among the direct children of node for the parent element, one whose id equals idParent
     * and whose storageId equals storageId. Inside that element, each child element whose id
     * equals id and whose name equals selectedName is detached. The method then recurses into
     * every child that has children, so a parent element at any depth is reached. The recursive
     * call passes selectedID, the same value removeLuns passes in.
     */
    public void checkNode(Node node ,String id){
        if(node != null){
            NamedNodeMap nodeMap = node.getAttributes();
            if(node != null && node.hasChildNodes()){
                NodeList nodeList = node.getChildNodes();
                int nodeLen = nodeList.getLength();
                for(int i=0;i<nodeLen;i++){
                    Node treeNode = nodeList.item(i);
                    NamedNodeMap treeMap = treeNode.getAttributes();

                        // The element-type test comes first, so text and comment children, whose
                        // attribute map is null, are never dereferenced.
                        if(treeNode.getNodeType()==Node.ELEMENT_NODE && treeMap.getNamedItem("id")!=null && treeMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(idParent)){
                            if(treeMap.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(storageId))
                            {
                                NodeList childList = treeNode.getChildNodes();
                                for(int m = 0; m<childList.getLength();m++)
                                {
                                    Node childNode = childList.item(m);
                                    NamedNodeMap childMap = childNode.getAttributes();
                                    if(childNode.getNodeType() == Node.ELEMENT_NODE && childMap.getNamedItem("id")!=null &&  childMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(id)){
                                        // Both id and name must match; a child with the right id
                                        // but a different name stays in place.
                                        if(childMap.getNamedItem("name").getNodeValue().equalsIgnoreCase(selectedName))
                                        {
                                            Node parentNode = childNode.getParentNode();
                                            // This edits only the DOM held in doc; nothing reaches
                                            // disk until updateXML runs.
                                            parentNode.removeChild(childNode);
                                        }
                                    }
                                }
                            }
                        }
                }
            }
               
            if(node.hasChildNodes()){
                    NodeList childList = node.getChildNodes();
                    int childLen = childList.getLength();
                    for(int m = 0; m<childLen;m++)
                    {
                        Node childNode = childList.item(m);
                        if(childNode.hasChildNodes() && childNode != null){
                            checkNode(childNode,selectedID);
                          }
                    }
            }
        }
    }

    /**
     * Serializes only the first node of the list, the first navisphere element, with an identity
     * Transformer over the given file, so anything outside that element is not written. Exceptions
     * are reported and not rethrown.
     */
    public void updateXML(NodeList treeNodeList, String xmlFileName)
    {
 
        try
        {
            if(treeNodeList!=null)
            {
              Node treeNode = treeNodeList.item(0);

              // Construct a DOMSource object from this node
              DOMSource source = new DOMSource(treeNode);

              // Specify the output file
              StreamResult result = new StreamResult(new File(xmlFileName));

              // Create a transformer and copy the loaded
              // elements to the output file
              TransformerFactory tff = TransformerFactory.newInstance();
              Transformer transformer = tff.newTransformer();
              transformer.transform(source, result);
            }
        }
        catch(TransformerConfigurationException tce)
        {
            System.out.println("\n** Transformer Factory error");
            System.out.println("   " + tce.getMessage());
            Throwable x = tce;
            // Prints the stack trace of the wrapped cause when there is one, otherwise the trace
            // of the exception itself.
            if (tce.getException() != null)    x = tce.getException();
                x.printStackTrace();

        }
        catch(TransformerException te)
        {
            System.out.println(" TransformerException "+te.getMessage());
            Throwable x = te;
            if (te.getException() != null)    x = te.getException();
            x.printStackTrace();
        }
        catch(Exception e)
        {
            System.out.println("Error in NavRemoveLunFromXml"+e);
        }
    }

    /**
     * Reads the LUN's id and name, then looks up its storage object by the LUN's storage id and
     * takes storageId and seriesId from that object.
     */
    public void getStorageDetails()
    {
      selectedID=removeLunDAO.getObjectId();
      selectedName = removeLunDAO.getName();
      NavTreeXmlDAO storageDAO=CommonUtility.getObjectById(removeLunDAO.getStorageId());
      storageId=storageDAO.getObjectId();
      seriesId=storageDAO.getSeriesId();
    }
}
