/*
 * Edits the navigation tree XML file on disk for one tree entry, and does all of it during
 * construction. The constructor reads the target's id, name and storage id through
 * getStorageDetails. It then calls removeNode, which parses the file into the shared doc field.
 * checkNode walks every "navisphere" element, looking for the children of the element that matches
 * the parent id and storage id. updateXML then writes the first "navisphere" element back over the
 * same file. The state string picks the edit: clearing an alias, renaming and restatusing an
 * entry, or deleting the entry.
 */
package com.lorriria.navisphere.client.framework;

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

public class NavRemoveNodeFromXML {
    /**
     * Supplies the id, name, alias and storage id that checkNode matches child elements against.
     */
    protected NavTreeXmlDAO removeLunDAO;
    /**
     * Only its object id is read, into idParent, which selects the element whose children are
     * searched.
     */
    protected NavTreeXmlDAO daoLunParent;
    protected String storageID;
    protected DocumentBuilderFactory dbf;
    protected DocumentBuilder db;
    /**
     * Set by parseXmlFile and read directly by removeNode; holds the one document being edited.
     */
    protected Document doc;
    protected URL url;
    protected String selectedID;
    protected String storageId;
    protected String seriesId;
    protected String idParent;
    protected String selectedName;
    /**
     * Chooses the edit in checkNode, compared ignoring case against "updatesession", "SGLun" and
     * "SGSnapName"; any other value means removal.
     */
    protected String state;
    NAVLanguage NAV = new NAVLanguage();

    public NavRemoveNodeFromXML(NavTreeXmlDAO removeLunDAO,
                                NavTreeXmlDAO daoLunParent, String state) {
        try {

            this.removeLunDAO = removeLunDAO;
            this.daoLunParent = daoLunParent;
            this.state = state;
            // Resources must be loaded before removeNode, which takes the file name and the
            // replacement texts from NAV properties.
            NAV.initResources();
            dbf = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities while parsing
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
            // idParent and the values set by getStorageDetails must be in place before removeNode,
            // because checkNode compares against them.
            idParent = daoLunParent.getObjectId();
            getStorageDetails();
            removeNode();

        } catch (Exception _e) {
            _e.printStackTrace();
            // Failures from the lookups and from removeNode leave the constructor as an
            // IllegalStateException wrapping the cause.
            throw new IllegalStateException("Could not update the tree XML file", _e);
        }
    }

    public Node parseXmlFile(String _filePath) {

        try {
            File f = new File(_filePath);
            // The parsed document replaces the shared doc field; removeNode uses doc directly
            // rather than the returned root element.
            doc = db.parse(f);
        } catch (Exception _e) {
            // Parse errors are only printed here, not rethrown.
            System.out.println("Error in parseXmlFile method "
                    + _e.getMessage());
        }
        return doc.getDocumentElement();

    }

    public void removeNode() {
        Node node = null;
        try {

            // The class's own resource URL is passed, with the file name held under the property
            // key, to CommonUtility.getBaseFilePath to build the path of the tree XML file.
            url = getClass().getResource("NavRemoveNodeFromXML.class");
            String filePathXml = CommonUtility.getBaseFilePath(url, NAV
                    .getProperty("Navisphere.FILE25"));
            Node n = null;
            n = parseXmlFile(filePathXml);
            // Matching is by tag name at any depth, so nested "navisphere" elements also start a
            // walk of their own.
            NodeList horizontalList = doc.getElementsByTagName("navisphere");

            for (int i = 0; i < horizontalList.getLength(); i++) {
                Node hNode = horizontalList.item(i);
                NamedNodeMap attributes = hNode.getAttributes();
                if (hNode.hasChildNodes() && hNode != null) {
                    checkNode(hNode, selectedID);
                }
            }

            // The file is written back even when nothing matched, so it is reserialised on every
            // call.
            updateXML(horizontalList, filePathXml);
        } catch (Exception _e) {
            System.out.println("Error in remove node method " + _e.getMessage());
            throw new IllegalStateException("Error in remove node method", _e);
        }
    }

    /**
     * For each direct child element of node whose id equals idParent and whose storageId equals
     * storageId (both ignoring case), edits or removes that element's child elements whose id
     * equals selID, then recurses into every child that has children. A matching parent element
     * must also carry a storageId attribute.
     */
    public void checkNode(Node node, String selID) {
        if (node != null) {
            NamedNodeMap m = node.getAttributes();
            if (node != null && node.hasChildNodes()) {
                NodeList nodehorzlist;
                nodehorzlist = node.getChildNodes();
                int len = nodehorzlist.getLength();
                for (int i = 0; i < len; i++) {
                    Node nHorz = nodehorzlist.item(i);
                    NamedNodeMap mnListHorz = nHorz.getAttributes();

                    if (nHorz.getNodeType() == Node.ELEMENT_NODE
                            && mnListHorz.getNamedItem("id") != null
                            && mnListHorz.getNamedItem("id").getNodeValue()
                            .equalsIgnoreCase(idParent)
                            && mnListHorz.getNamedItem("storageId")
                            .getNodeValue().equalsIgnoreCase(
                                    storageId)) {

                        NodeList clildNodeList = nHorz.getChildNodes();
                        for (int j = 0; j < clildNodeList.getLength(); j++) {
                            Node n = clildNodeList.item(j);
                            NamedNodeMap mnList = n.getAttributes();
                            if (n.getNodeType() == Node.ELEMENT_NODE) {
                                // Clears the alias only when both id and name match, and leaves
                                // the entry in place.
                                if (state.equalsIgnoreCase("updatesession")) {
                                    if (mnList.getNamedItem("id") != null
                                            && mnList.getNamedItem("id")
                                            .getNodeValue()
                                            .equalsIgnoreCase(selID)
                                            && mnList.getNamedItem("name")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selectedName)) {

                                        mnList.getNamedItem("alias")
                                                .setNodeValue("");

                                    }
                                } else if (state.equalsIgnoreCase("SGLun")) {
                                    if (mnList.getNamedItem("id") != null
                                            && mnList.getNamedItem("id")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selID)) {
                                        // The name must contain ';'. Everything from the last ';'
                                        // on is replaced by the NAV0957 text, so "LUN 5;x;y"
                                        // becomes "LUN 5;x" plus that text. Without a ';',
                                        // lastIndexOf gives -1 and substring throws.
                                        String lunName = mnList.getNamedItem("name").getNodeValue();
                                        String lunSubStr = lunName.substring(0, lunName.lastIndexOf(";"));
                                        String editedLunName = lunSubStr + NAV.getProperty("Navisphere.NAV0957");
                                        mnList.getNamedItem("name").setNodeValue(editedLunName);
                                        // The status attribute is overwritten with the NAV1367
                                        // text; the entry stays in the tree.
                                        mnList.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1367"));

                                    }
                                }  else if (state.equalsIgnoreCase("SGSnapName")) {
                                    // Same edit as the SGLun case, except that the name must also
                                    // equal selectedName, ignoring case.
                                    if (mnList.getNamedItem("id") != null
                                            && mnList.getNamedItem("id")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selID)
                                            && mnList.getNamedItem("name")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selectedName)) {
                                        String lunName = mnList.getNamedItem("name").getNodeValue();
                                        String lunSubStr = lunName.substring(0, lunName.lastIndexOf(";"));
                                        String editedLunName = lunSubStr + NAV.getProperty("Navisphere.NAV0957");
                                        mnList.getNamedItem("name").setNodeValue(editedLunName);
                                        mnList.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1367"));
                                    }
                                } else {
                                    // A SAN Copy session's tree name carries its run state, its file name
                                    // "[Inactive]": it is matched by its alias.
                                    if (mnList.getNamedItem("id") != null
                                            && mnList.getNamedItem("id")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selID)
                                            && (mnList.getNamedItem("name")
                                            .getNodeValue()
                                            .equalsIgnoreCase(
                                                    selectedName) || state.equals("SAN") && mnList.getNamedItem("alias")
                                            .getNodeValue().equals(removeLunDAO.getAliasName()))) {
                                        // Removal needs the id to match, plus either the name
                                        // matching selectedName or the alias equalling the DAO's
                                        // alias. The alias test applies only when state is exactly
                                        // "SAN", case-sensitive here unlike the other state
                                        // checks. && binds tighter than ||, so the "SAN" test is
                                        // grouped with the alias test.
                                        n.getParentNode().removeChild(n);
                                    }

                                }

                            }
                        }

                    }
                }

            }

            // The recursion runs whether or not anything matched above, so a match at any depth is
            // found. It passes the selectedID field, the same value every shown caller passes as
            // selID.
            if (node.hasChildNodes()) {
                NodeList list = node.getChildNodes();
                int len = list.getLength();
                for (int i = 0; i < len; i++) {
                    Node n = list.item(i);
                    // Only nodes with children are followed; text nodes and empty elements end the
                    // walk.
                    if (n.hasChildNodes() && n != null) {
                        checkNode(n, selectedID);
                    }
                }
            }
        }
    }

    /**
     * Serialises only list.item(0), the first "navisphere" element in document order, with a
     * default Transformer. The file at xmlPath is replaced by that element's output.
     */
    public void updateXML(NodeList list, String xmlPath) {
        try {

            if (list != null) {

                Node node = list.item(0);

                Transformer transformer = TransformerFactory.newInstance()
                        .newTransformer();
                transformer.transform(new DOMSource(node), new StreamResult(
                        new File(xmlPath)));
            }
        } catch (TransformerConfigurationException e) {
            System.out.println("\n** Transformer Factory error");
            System.out.println("   " + e.getMessage());

            // The nested cause, when present, is printed instead of the wrapper, but the wrapper
            // is what gets rethrown.
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();
            throw new IllegalStateException("Could not write " + xmlPath, e);

        }

        catch (TransformerException e) {
            System.out.println(" TransformerException " + e.getMessage());
            // Use the contained exception, if any
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();
            throw new IllegalStateException("Could not write " + xmlPath, e);

        } catch (Exception e) {
            System.out.println("Error in NavRemoveNodeFromXml" + e);
            throw new IllegalStateException("Could not write " + xmlPath, e);
        }
    }

    public void getStorageDetails() {
        // Runs in the constructor before removeNode. It fixes the id and name that checkNode
        // matches, and looks up the storage entry by the DAO's storage id to get the storageId
        // value to match.
        selectedID = removeLunDAO.getObjectId();
        selectedName = removeLunDAO.getName();
        NavTreeXmlDAO daoStorage = CommonUtility.getObjectById(removeLunDAO
                .getStorageId());

        storageId = daoStorage.getObjectId();
        seriesId = daoStorage.getSeriesId();

    }

}
