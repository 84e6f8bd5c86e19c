/*
 * Parses a navigation-tree XML file with a DOM builder and turns its object elements into a tree
 * of NavTreeXmlDAO nodes. The constructor configures the builder once, and parseXml fills the doc
 * field and returns its root element. createTree then scans every object element of that stored
 * document, copies its attributes into a node, and attaches element children built by
 * createTreeNodes, subject to a filter. createTreeNodes recurses into elements that have children
 * and builds childless elements inline as leaves. Each node also gets an ordered vector of display
 * values through setAllValue, and that vector's length and slot order differ between the three
 * builders.
 */
package com.lorriria.navisphere.client.xml;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class Description: This Utility class for handling XML files for the navigation tree
 *
 */
public class NavTreeXML {
    private String sXMLFileName = "";

    private Vector vecParents = null;

    /**
     * Factory and builder are configured once in the constructor and reused by every parseXml
     * call; if any configuration step throws, db stays null.
     */
    private DocumentBuilderFactory dbf;

    private DocumentBuilder db;

    /**
     * Holds the document most recently parsed by parseXml, or null after a failed parse;
     * createTree reads its object elements from here instead of walking its own root argument.
     */
    private Document doc;

    /**
     * Root container returned by createTree; each call replaces it with a new empty node and adds
     * to it every object entry that passes the checks.
     */
    private NavTreeXmlDAO treeNode;

    int getFlag;

    /**
     * URL of this class's own .class file, looked up once in the constructor and passed as the
     * base to CommonUtility.getBaseFilePath for every icon, openIcon and closeIcon attribute.
     */
    private URL url = null;

    /**
     * Configures the factory so comments are dropped, CDATA is merged into text, no DTD validation
     * runs and entity references are left unexpanded. It sets up the parser only and reads no
     * file.
     */
    public NavTreeXML(File xmlDataFile) {
        try {
            // getResource resolves the name relative to this class's package, so it locates the
            // compiled class file that sits next to this class.
            this.url = getClass().getResource("NavTreeXML.class");
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // Do not resolve external entities while parsing
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // With expansion off, entity references stay in the tree as reference nodes rather
            // than being replaced by their text; together with the two feature flags, external
            // entities are not included in the document.
            dbf.setExpandEntityReferences(false);
            db = dbf.newDocumentBuilder();
        } catch (Exception e) {
            // Construction still completes after this catch, so a caller can hold an instance
            // whose db is null; a later parseXml then throws inside its own try and returns null.
            System.out.println("Error in NavTreeXML" + e.getMessage());
        }
    }

    /**
     * Builds the top-level tree from every object element in doc; the root argument is only used
     * to read and print its name. For each object it copies attributes into a new node and then
     * looks at that element's element children. With sFilter "all" in any case, each child is
     * built by createTreeNodes. Otherwise a child is built only when sFilter is not "Faulted",
     * loadFor is "storeTree", the child's seriesType equals sFilter ignoring case, and the
     * object's own status is not "dummyID".
     */
    public NavTreeXmlDAO createTree(Node root, String sFilter, String loadFor) {
        try {
            String sNodeName = root.getNodeName();
            String sNodeValue = root.getNodeValue();
            System.out.println("The root Node value: " + sNodeName);
            NamedNodeMap nNewNodeMap = root.getAttributes();
            treeNode = new NavTreeXmlDAO();
            NavTreeXmlDAO NavTreeObj;
            // getElementsByTagName searches the whole document at any depth in document order, so
            // an object nested inside another object is also visited here as an entry of its own.
            NodeList nl = doc.getElementsByTagName("object");
            for (int i = 0; i < nl.getLength(); i++) {
                Node nodeList = nl.item(i);
                NamedNodeMap attributes = nodeList.getAttributes();
                NavTreeObj = new NavTreeXmlDAO();
                // leftIcon is cleared for each object before any attribute is read.
                NavTreeObj.setLeftIcon("");
                // Each attribute is copied only when present; an absent one leaves that field as
                // NavTreeXmlDAO initialises it.
                if (attributes.getNamedItem("id") != null) {
                    NavTreeObj.setObjectId(attributes
                            .getNamedItem("id").getNodeValue());
                }
                if (attributes.getNamedItem("alias") != null) {
                    NavTreeObj.setAliasName(attributes
                            .getNamedItem("alias").getNodeValue());
                }
                if (attributes.getNamedItem("connection") != null) {
                    NavTreeObj.setConnection(attributes.getNamedItem(
                            "connection").getNodeValue());
                }
                if (attributes.getNamedItem("status") != null) {
                    NavTreeObj.setStatus(attributes.getNamedItem(
                            "status").getNodeValue());
                }

                if (attributes.getNamedItem("seriesType") != null) {
                    NavTreeObj.setSeriesType(attributes.getNamedItem(
                            "seriesType").getNodeValue());
                }

                if (attributes.getNamedItem("seriesId") != null) {
                    NavTreeObj.setSeriesId(attributes.getNamedItem(
                            "seriesId").getNodeValue());
                }

                if (attributes.getNamedItem("serialNo") != null) {
                    NavTreeObj.setSerialNumber(attributes.getNamedItem(
                            "serialNo").getNodeValue());
                }

                if (attributes.getNamedItem("BaseUUID") != null) {
                    NavTreeObj.setBaseUUID(attributes.getNamedItem(
                            "BaseUUID").getNodeValue());
                }

                // popupid is stored on the node here and appended again to the display vector
                // further down, where it takes a fixed slot.
                if (attributes.getNamedItem("popupid") != null) {
                    NavTreeObj.setPopupId(attributes.getNamedItem(
                            "popupid").getNodeValue());
                }

                if (attributes.getNamedItem("storageId") != null) {
                    NavTreeObj.setStorageId(attributes.getNamedItem(
                            "storageId").getNodeValue());
                }

                if (attributes.getNamedItem("session") != null) {
                    NavTreeObj.setSessionName(attributes.getNamedItem(
                            "session").getNodeValue());
                }

                if (attributes.getNamedItem("sourceLun") != null) {
                    NavTreeObj.setSourceLun(attributes.getNamedItem(
                            "sourceLun").getNodeValue());
                }

                if (attributes.getNamedItem("rollBack") != null) {
                    NavTreeObj.setRollback(attributes.getNamedItem(
                            "rollBack").getNodeValue());
                }

                if (attributes.getNamedItem("rollBackStatus") != null) {
                    NavTreeObj.setRollbackStatus(attributes.getNamedItem(
                            "rollBackStatus").getNodeValue());
                }
                if (attributes.getNamedItem("type") != null) {
                    NavTreeObj.setType(attributes.getNamedItem("type")
                            .getNodeValue());
                }

                if (attributes.getNamedItem("createdDate") != null) {
                    NavTreeObj.setSnapCreateTime(attributes.getNamedItem(
                            "createdDate").getNodeValue());
                }
                // Both session and sessionName go to setSessionName; this block runs later, so
                // when an element carries both attributes the sessionName value is the one kept.
                if (attributes.getNamedItem("sessionName") != null) {
                    NavTreeObj.setSessionName(attributes.getNamedItem(
                            "sessionName").getNodeValue());
                }

                // In this vector, slots 0 to 5 are always filled with name, icon, openIcon,
                // closeIcon, popupid and connection, using "" when an attribute is absent. lunType
                // and capacityMaximum are appended only when present. For example, an object with
                // capacityMaximum="100" and no lunType ends with 7 entries and "100" at index 6;
                // with both present, lunType is at 6 and "100" at 7.
                Vector vNodePaths = new Vector();

                if (attributes.getNamedItem("name") != null) {
                    vNodePaths.add(attributes.getNamedItem("name")
                            .getNodeValue());
                    NavTreeObj.setName(attributes.getNamedItem("name")
                            .getNodeValue());
                } else {
                    vNodePaths.add("");
                }
                // Set Icon path
                if (attributes.getNamedItem("icon") != null) {
                    // The icon value goes through getBaseFilePath twice, once for the vector and
                    // once for setIcon, while setRawIcon keeps the attribute text as written.
                    vNodePaths
                            .add(CommonUtility.getBaseFilePath(this.url,
                                    (attributes.getNamedItem(
                                            "icon").getNodeValue())));
                    NavTreeObj
                            .setIcon(CommonUtility.getBaseFilePath(this.url,
                                    (attributes.getNamedItem(
                                            "icon").getNodeValue())));
                    NavTreeObj.setRawIcon((attributes.getNamedItem(
                            "icon").getNodeValue()));
                } else {
                    vNodePaths.add("");
                }
                // Set OpenIcon path
                if (attributes.getNamedItem("openIcon") != null) {
                    vNodePaths.add(CommonUtility.getBaseFilePath(this.url,
                            (attributes.getNamedItem("openIcon")
                                    .getNodeValue())));
                    NavTreeObj.setOpenIcon(CommonUtility.getBaseFilePath(this.url,
                            (attributes.getNamedItem("openIcon")
                                    .getNodeValue())));
                    NavTreeObj.setRawOpenIcon((attributes.getNamedItem(
                            "openIcon").getNodeValue()));
                } else {
                    vNodePaths.add("");
                }
                if (attributes.getNamedItem("closeIcon") != null) {
                    vNodePaths.add(CommonUtility.getBaseFilePath(this.url,
                            (attributes.getNamedItem("closeIcon")
                                    .getNodeValue())));
                    NavTreeObj.setCloseIcon(CommonUtility.getBaseFilePath(this.url,
                            (attributes.getNamedItem("closeIcon")
                                    .getNodeValue())));
                    NavTreeObj.setRawCloseIcon((attributes.getNamedItem(
                            "closeIcon").getNodeValue()));

                } else {
                    vNodePaths.add("");
                }
                // Set PopUp Id
                if (attributes.getNamedItem("popupid") != null) {
                    vNodePaths.add(attributes.getNamedItem("popupid")
                            .getNodeValue());
                } else {
                    vNodePaths.add("");
                }

                // Set Connection
                if (attributes.getNamedItem("connection") != null) {
                    vNodePaths.add(attributes.getNamedItem("connection")
                            .getNodeValue());
                } else {
                    vNodePaths.add("");
                }

                // Set LunType
                if (attributes.getNamedItem("lunType") != null) {
                    vNodePaths.add(attributes.getNamedItem("lunType")
                            .getNodeValue());
                }

                // capacityMaximum is stored both as the node's meta capacity and as the last
                // vector entry.
                if (attributes.getNamedItem("capacityMaximum") != null) {
                    NavTreeObj.setMetaMaxCapacity(attributes.getNamedItem(
                            "capacityMaximum").getNodeValue());
                    vNodePaths.add(attributes.getNamedItem(
                            "capacityMaximum").getNodeValue());
                }

                // Finished Setting the Node Paths
                NavTreeObj.setAllValue(vNodePaths);

                // Only objects with at least one child node of any type reach the add below, so an
                // empty object element never appears in the returned tree.
                if (nodeList.hasChildNodes()) {
                    NodeList nlChild = nodeList.getChildNodes();

                    if (nlChild != null) {

                        for (int j = 0; j < nlChild.getLength(); j++)
                        {
                            Node childNode = nlChild.item(j);
                            NavTreeXmlDAO treeObj;

                            // Text, comment and other non-element children are skipped, so only
                            // elements can become child nodes.
                            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                                NamedNodeMap cAttributes = childNode
                                        .getAttributes();
                                // For an element, getAttributes returns a map even when it is
                                // empty, so the null check passes and "all" admits every element
                                // child whatever its attributes.
                                if (cAttributes != null
                                        && sFilter.equalsIgnoreCase("all")) {

                                    treeObj = createTreeNodes(childNode);

                                    NavTreeObj.add(treeObj);
                                } 
                                
                                else if (cAttributes != null

                                        && !sFilter.equalsIgnoreCase("Faulted")

                                        && loadFor

                                        .equalsIgnoreCase("storeTree")

                                        && cAttributes
                                                .getNamedItem("seriesType") != null

                                        && sFilter

                                        .equalsIgnoreCase(cAttributes

                                        .getNamedItem(
                                                        "seriesType")
                                                        .getNodeValue())

                                        && !(NavTreeObj

                                        .getStatus()

                                        .equalsIgnoreCase(

                                        "dummyID"))) {
                                    // For example, sFilter "Block" with loadFor "storeTree" admits
                                    // a child whose seriesType is "block" and skips one whose
                                    // seriesType is "File" or missing. With sFilter "Faulted", or
                                    // any loadFor other than "storeTree", no child passes this
                                    // branch.
                                    treeObj = createTreeNodes(childNode);
                                    NavTreeObj.add(treeObj);
                                }
                                
                            }
                        }
                        // The object is kept only when its status is not "dummyID" in any case;
                        // its children are already built, so a dummyID object is dropped together
                        // with everything attached to it.
                        if (!(NavTreeObj.getStatus().equalsIgnoreCase(
                                "dummyID"))) {
                            treeNode.add(NavTreeObj);
                        }
                        
                    }
                    
                }
                
            }
            // markUnmarkParserForMain is called on a fresh CommonUtility instance only when the
            // loop finishes without an exception.
            CommonUtility CmnUid = new CommonUtility();
            CmnUid.markUnmarkParserForMain();
            
        } catch (Exception e) {
            // Any exception ends the scan, including one raised when doc is null. The message is
            // printed and the method falls through to return treeNode as built so far; an
            // exception thrown before treeNode is reset returns the previous call's result.
            System.out.println("Error in createTreeNodes" + e.getMessage());
        }
        return treeNode;
    }

    /**
     * Builds one node from an element and its descendants, returning null only when optNode is
     * null. It copies the attributes and fills a six-slot vector of name, icon, openIcon,
     * closeIcon, popupid and capacityMaximum, each "" when absent. Each element child that has
     * child nodes is built by a recursive call, and one with none is built inline as a leaf. A
     * child whose status is "dummyID" in any case is left out.
     */
    public NavTreeXmlDAO createTreeNodes(Node optNode) {
        
        NavTreeXmlDAO nodeToAdd = null;
        
        if (optNode != null) {
            
            NamedNodeMap attributes = optNode.getAttributes();
            
            // A new node is made on every call, and each recursive call returns its own node, so
            // no node object is attached to two parents.
            nodeToAdd = new NavTreeXmlDAO();
            
            // Unlike the leaf vector below, this one has no lunType slot, so capacityMaximum sits
            // at index 5 here but at index 6 for a leaf; code reading these vectors by index has
            // to know which kind of node it holds.
            Vector vNodePaths = new Vector();
            
            if (attributes.getNamedItem("id") != null)
            {
                nodeToAdd.setObjectId(attributes.getNamedItem("id")
                        .getNodeValue());
            }
            if (attributes.getNamedItem("name") != null) {
                nodeToAdd.setName(attributes.getNamedItem("name")
                        .getNodeValue());
                vNodePaths.add(attributes.getNamedItem("name")
                        .getNodeValue());
            } else {
                vNodePaths.add("");
            }

            if (attributes.getNamedItem("icon") != null) {
                vNodePaths
                        .add(CommonUtility.getBaseFilePath(this.url,
                                (attributes
                                        .getNamedItem("icon")
                                        .getNodeValue())));
                nodeToAdd.setIcon(CommonUtility.getBaseFilePath(this.url,
                        (attributes
                                .getNamedItem("icon").getNodeValue())));
                nodeToAdd.setRawIcon((attributes.getNamedItem(
                        "icon").getNodeValue()));
            } else {
                vNodePaths.add("");
            }

            if (attributes.getNamedItem("openIcon") != null) {
                vNodePaths
                        .add(CommonUtility.getBaseFilePath(this.url,
                                (attributes
                                        .getNamedItem("openIcon")
                                        .getNodeValue())));
                nodeToAdd
                        .setOpenIcon(CommonUtility.getBaseFilePath(this.url,
                                (attributes.getNamedItem(
                                        "openIcon").getNodeValue())));
                nodeToAdd.setRawOpenIcon((attributes.getNamedItem(
                        "openIcon").getNodeValue()));
                
            } else {
                vNodePaths.add("");
            }
            

            if (attributes.getNamedItem("closeIcon") != null) {
                vNodePaths
                        .add(CommonUtility.getBaseFilePath(this.url,
                                (attributes
                                        .getNamedItem("closeIcon")
                                        .getNodeValue())));
                
                nodeToAdd.setCloseIcon(CommonUtility.getBaseFilePath(this.url,
                        (attributes.getNamedItem(
                                "closeIcon").getNodeValue())));
                
                nodeToAdd.setRawCloseIcon((attributes.getNamedItem(
                        "closeIcon").getNodeValue()));
            } else {
                vNodePaths.add("");
            }
            
            if (attributes.getNamedItem("popupid") != null) 
            {
                vNodePaths.add(attributes.getNamedItem(
                        "popupid").getNodeValue());
                nodeToAdd.setPopupId(attributes.getNamedItem(
                        "popupid").getNodeValue());
            } else {
                vNodePaths.add("");
            }
            
            if (attributes.getNamedItem("capacityMaximum") != null) 
            {
                vNodePaths.add(attributes.getNamedItem("capacityMaximum") 
                        .getNodeValue());
                
                nodeToAdd.setMetaMaxCapacity(attributes.getNamedItem(
                        "capacityMaximum").getNodeValue());
            } 
            else
            {    
                vNodePaths.add("");
            }

            // The vector is handed over before the child loop, and the leaf branch assigns a fresh
            // Vector to the same variable, so leaf entries never land in this node's vector.
            nodeToAdd.setAllValue(vNodePaths);
            
            if (attributes.getNamedItem("alias") != null) {
                nodeToAdd
                        .setAliasName(attributes.getNamedItem("alias")
                                .getNodeValue());
            }

            if (attributes.getNamedItem("connection") != null) {
                nodeToAdd.setConnection(attributes.getNamedItem(
                        "connection").getNodeValue());
            }

            if (attributes.getNamedItem("type") != null) {
                nodeToAdd.setType(attributes.getNamedItem("type")
                        .getNodeValue());
            }

            if (attributes.getNamedItem("status") != null) {
                nodeToAdd.setStatus(attributes.getNamedItem("status")
                        .getNodeValue());
            }

            if (attributes.getNamedItem("seriesType") != null) {
                nodeToAdd.setSeriesType(attributes.getNamedItem(
                        "seriesType").getNodeValue());
            }

            if (attributes.getNamedItem("seriesId") != null) {
                nodeToAdd.setSeriesId(attributes.getNamedItem(
                        "seriesId").getNodeValue());
            }

            if (attributes.getNamedItem("serialNo") != null) {
                nodeToAdd.setSerialNumber(attributes.getNamedItem(
                        "serialNo").getNodeValue());
            }

            if (attributes.getNamedItem("BaseUUID") != null) {
                nodeToAdd.setBaseUUID(attributes.getNamedItem("BaseUUID")
                        .getNodeValue());
            }

            // As in createTree, sessionName is applied after session, so it wins when both
            // attributes are present.
            if (attributes.getNamedItem("session") != null) {
                nodeToAdd.setSessionName(attributes.getNamedItem(
                        "session").getNodeValue());
            }

            if (attributes.getNamedItem("sourceLun") != null) {
                nodeToAdd.setSourceLun(attributes.getNamedItem(
                        "sourceLun").getNodeValue());
            }

            if (attributes.getNamedItem("rollBack") != null) {
                nodeToAdd.setRollback(attributes.getNamedItem(
                        "rollBack").getNodeValue());
            }

            if (attributes.getNamedItem("rollBackStatus") != null) {
                nodeToAdd.setRollbackStatus(attributes.getNamedItem(
                        "rollBackStatus").getNodeValue());
            }

            // leftIcon is cleared here and again each time a leaf child is found.
            nodeToAdd.setLeftIcon("");

            if (attributes.getNamedItem("storageId") != null) {
                nodeToAdd.setStorageId(attributes.getNamedItem(
                        "storageId").getNodeValue());
            }

            if (attributes.getNamedItem("createdDate") != null) {
                nodeToAdd.setSnapCreateTime(attributes.getNamedItem(
                        "createdDate").getNodeValue());
            }

            if (attributes.getNamedItem("sessionName") != null) {
                nodeToAdd.setSessionName(attributes.getNamedItem(
                        "sessionName").getNodeValue());
            }

            // Recursion depth follows the XML nesting depth, one Java stack frame per level, so
            // very deep documents are limited by the thread's stack size.
            if (optNode.hasChildNodes()) {
                NodeList cNodes = optNode.getChildNodes();
                int cNodeSize = cNodes.getLength();

                // Children are visited in document order, so nodes are attached in the same order
                // as their elements appear in the file.
                for (int k = 0; k < cNodeSize; k++) {
                    Node childNode = cNodes.item(k);

                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        NamedNodeMap cAttributes = childNode.getAttributes();
                        // hasChildNodes counts any node type, so an element holding only text is
                        // treated as a branch and built by recursion rather than as a leaf.
                        if (childNode.hasChildNodes()) {
                            NavTreeXmlDAO treeObj = createTreeNodes(childNode);
                            // treeObj is non-null because childNode is non-null; a child whose
                            // status is "dummyID" in any case is dropped with its whole subtree.
                            if (!(treeObj.getStatus().equalsIgnoreCase("dummyID"))) {
                                nodeToAdd.add(treeObj);
                            }
                        } else
                        {
                            // End node with no children
                            nodeToAdd.setLeftIcon("");

                            // A missing openIcon or closeIcon takes a "" placeholder, so later
                            // entries keep their index. The leaf path vector holds name, icon,
                            // openIcon, closeIcon, popupid, lunType, capacityMaximum (7 entries).
                            vNodePaths = new Vector();

                            // The leaf reads the same metadata attributes as the branch builder
                            // but adds a lunType slot to its vector; session and sessionName both
                            // feed setSessionName, and sessionName is applied later.
                            NavTreeXmlDAO childNodeToAdd = new NavTreeXmlDAO();

                            // Get meta information of the current node

                            if (cAttributes.getNamedItem("storageId") != null) {

                                childNodeToAdd.setStorageId(cAttributes
                                        .getNamedItem("storageId")
                                        .getNodeValue());

                            }
                            
                            if (cAttributes.getNamedItem("sourceLun") != null) {
                                childNodeToAdd.setSourceLun(cAttributes
                                                .getNamedItem("sourceLun")
                                                .getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("rollBack") != null) {
                                childNodeToAdd.setRollback(cAttributes.getNamedItem(
                                                        "rollBack")
                                                        .getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("rollBackStatus") != null) {
                                childNodeToAdd.setRollbackStatus(cAttributes
                                                .getNamedItem("rollBackStatus")
                                                .getNodeValue());
                            }
                            
                            // popupid is stored on the node here and appended to the vector
                            // further down, after the icon slots.
                            if (cAttributes.getNamedItem("popupid") != null)
                            {
                                // Set up pop id
                                childNodeToAdd.setPopupId(cAttributes.getNamedItem(
                                                "popupid").getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("type") != null) {
                                // Set up type
                                childNodeToAdd.setType(cAttributes.getNamedItem(
                                                "type").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("id") != null) {
                                // Set up objectId
                                childNodeToAdd.setObjectId(cAttributes.getNamedItem(
                                                "id").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("status") != null) {
                                // Set up status
                                childNodeToAdd.setStatus(cAttributes.getNamedItem(
                                                "status").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("session") != null) {
                                // Set up sessionName
                                childNodeToAdd
                                        .setSessionName(cAttributes.getNamedItem(
                                                "session").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("seriesType") != null) {
                                // Set up seriesType
                                childNodeToAdd.setSeriesType(cAttributes.getNamedItem(
                                                "seriesType").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("seriesId") != null) {
                                // Set up seriesId
                                childNodeToAdd.setSeriesId(cAttributes.getNamedItem(
                                                "seriesId").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("serialNo") != null) {
                                // Set up serial number
                                childNodeToAdd.setSerialNumber(cAttributes.getNamedItem(
                                                "serialNo").getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("BaseUUID") != null) {
                                // Set up BaseUUID
                                childNodeToAdd.setBaseUUID(cAttributes.getNamedItem(
                                                "BaseUUID").getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("alias") != null) {
                                // Set up AliasName
                                childNodeToAdd.setAliasName(cAttributes.getNamedItem(
                                                "alias").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("connection") != null) 
                            {
                                // Set up Connection
                                childNodeToAdd.setConnection(cAttributes.getNamedItem(
                                                "connection").getNodeValue());
                            }

                            if (cAttributes.getNamedItem("createdDate") != null) {
                                childNodeToAdd.setSnapCreateTime(cAttributes
                                                .getNamedItem("createdDate")
                                                .getNodeValue());
                            }
                            
                            if (cAttributes.getNamedItem("sessionName") != null) {
                                childNodeToAdd
                                        .setSessionName(cAttributes.getNamedItem(
                                                "sessionName").getNodeValue());
                            }
                            
                            // name is the first value appended to the fresh vector, making it slot
                            // 0; the slots follow the order of these blocks, not the order of
                            // attributes in the XML.
                            if (cAttributes.getNamedItem("name") != null) 
                            {
                                // Store the name of the current node
                                childNodeToAdd.setName(cAttributes.getNamedItem(
                                                "name").getNodeValue());
                           
                                vNodePaths.add(cAttributes.getNamedItem("name")
                                                .getNodeValue());
                            } else {
                                vNodePaths.add("");
                            }

                            childNodeToAdd.setLeftIcon("");

                            // Set up Icon
                            if (cAttributes.getNamedItem("icon") != null)
                            {
                                // As in the other builders, the resolved path is computed
                                // separately for the node and for the vector, and setRawIcon keeps
                                // the attribute text as written.
                                childNodeToAdd.setIcon(CommonUtility.getBaseFilePath(
                                                        this.url, (cAttributes
                                                                .getNamedItem(
                                                                        "icon")
                                                                .getNodeValue())));
                                vNodePaths
                                        .add(CommonUtility
                                                .getBaseFilePath(this.url,
                                                        (cAttributes.getNamedItem(
                                                                        "icon")
                                                                        .getNodeValue())));
                                childNodeToAdd.setRawIcon((cAttributes
                                                .getNamedItem("icon")
                                                .getNodeValue()));
                            } else {
                                vNodePaths.add("");
                            }

                            // Set OpenIcon

                            if (cAttributes.getNamedItem("openIcon") != null) 
                            {
                                childNodeToAdd.setOpenIcon(CommonUtility.getBaseFilePath(
                                                        this.url, (cAttributes
                                                                .getNamedItem(
                                                                        "openIcon")
                                                                .getNodeValue())));
                                vNodePaths
                                        .add(CommonUtility
                                                .getBaseFilePath(this.url,
                                                        (cAttributes.getNamedItem(
                                                                        "openIcon")
                                                                        .getNodeValue())));
                                childNodeToAdd.setRawOpenIcon((cAttributes
                                                .getNamedItem("openIcon")
                                                .getNodeValue()));
                            } else {
                                vNodePaths.add("");
                            }

                            // Set CloseIcon

                            if (cAttributes.getNamedItem("closeIcon") != null) {
                                childNodeToAdd.setCloseIcon(CommonUtility.getBaseFilePath(
                                                this.url, (cAttributes.getNamedItem(
                                                                "closeIcon")
                                                                .getNodeValue())));
                                vNodePaths
                                        .add(CommonUtility
                                                .getBaseFilePath(this.url,
                                                        (cAttributes.getNamedItem(
                                                                        "closeIcon")
                                                                        .getNodeValue())));
                                childNodeToAdd.setRawCloseIcon((cAttributes
                                                .getNamedItem("closeIcon")
                                                .getNodeValue()));
                            } else {
                                vNodePaths.add("");
                            }

                            // Set PopupId

                            if (cAttributes.getNamedItem("popupid") != null) {
                                // Like openIcon and closeIcon, popupid always takes a slot, with
                                // "" when it is absent.
                                vNodePaths.add(cAttributes.getNamedItem(
                                        "popupid").getNodeValue());
                            } else {
                                vNodePaths.add("");
                            }

                            // Set LunType

                            if (cAttributes.getNamedItem("lunType") != null) 
                            {
                                // For example, a leaf with name="Lun1", lunType="thin" and no
                                // other display attributes gets the vector "Lun1", "", "", "", "",
                                // "thin", "".
                                vNodePaths.add(cAttributes.getNamedItem(
                                                "lunType").getNodeValue());
                            } 
                            else 
                            {
                                vNodePaths.add("");
                            }
                           
                            // Set the capacity value
                            
                            if (cAttributes
                                    .getNamedItem("capacityMaximum") != null)
                            {
                                childNodeToAdd.setMetaMaxCapacity(cAttributes
                                                    .getNamedItem("capacityMaximum")
                                                    .getNodeValue());
                                vNodePaths.add(cAttributes.getNamedItem(
                                                "capacityMaximum")
                                                .getNodeValue());
                            } 
                            else
                            {
                                vNodePaths.add("");
                            }

                            // The leaf path vector is complete here, with seven entries.
                            childNodeToAdd.setAllValue(vNodePaths);

                            // A leaf with status "dummyID" in any case is fully built but not
                            // attached to nodeToAdd.
                            if (!(childNodeToAdd.getStatus()
                                        .equalsIgnoreCase("dummyID"))) 
                            {
                                nodeToAdd.add(childNodeToAdd);
                            }
                        }
                        
                    }

                }

            }

        }

        // Returns the filled node, or null only when optNode was null.
        return nodeToAdd;

    }

    
    /**
     * Parses the named file with the builder set up in the constructor and returns its document
     * element. The name is used as given, so a relative name resolves against the process working
     * directory. Each call replaces doc, and a later createTree sees only the last file parsed.
     */
    public Node parseXml(String xmlFileName) {
        File file;
        try {
            file = new File(xmlFileName);
            // A missing file, malformed XML or a null db all end in the catch below.
            doc = db.parse(file);
        } catch (Exception e) {
            e.printStackTrace();
            doc = null;
            return null;
        }
        // The parsed document is kept in doc, and createTree reads every object element from that
        // field, so parseXml must run before createTree. If parse throws, the trace is printed,
        // doc is cleared and null is returned.
        return doc.getDocumentElement();
    }



}
