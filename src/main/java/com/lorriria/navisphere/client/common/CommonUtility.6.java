package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every method here reads the tree file, edits the DOM and writes it back. Node lookups return
 * their result through the static resultNode, which all instances share, so lookups must not run
 * concurrently.
 */
public class CommonUtility {
    static NAVLanguage NAV =  new NAVLanguage();

    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc=null;
    public static URL url = null;
    static Node resultNode = null;

    /**
     *  Adds a reserved snapshot node under the SNAPNAMES_1 node of the selected
     *  storage and saves the tree file.
     *
     * @param  objId         id of the new node
     * @param  sessionName   alias of the new node
     * @param  name          name of the new node
     * @param  objId1        storage id
     * @param  sourceLunId   source LUN id
     * @param  createdDate   creation date
     */
    public void createReservedSnapshot(
        String objId,
        String sessionName,
        String name,
        String objId1,
        String sourceLunId,
        String createdDate) {

        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node tempId = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            NavTreeXmlDAO dao = getObjectById(objId1);
            tempId = getSelectedRoot(id, dao.getObjectId());
            Node sessionNode = null;
            getNodeById(tempId, "SNAPVIEW");
            Node lnnode = resultNode;
            // The lookup result is read from the shared resultNode right after each call. It is
            // cleared before the next lookup so that lookup cannot hand back this node.
            resultNode = null;
            getNodeById(lnnode, "SNAP_SNAPNAMES");
            Node sessionlnnode = resultNode;
            resultNode = null;
            getNodeById(sessionlnnode, "SNAPNAMES_1");
            Node lnn = resultNode;
            resultNode = null;
            updateSnapNames(lnn, objId, name);
            // A shallow clone copies the attributes of the SNAP_SNAPNAMES node but none of its
            // children. The clone is then appended under SNAPNAMES_1, not next to its template.
            sessionNode = sessionlnnode.cloneNode(false);

            NamedNodeMap attrs = sessionNode.getAttributes();
            if (sessionNode.getNodeType() == Node.ELEMENT_NODE) {

                // The template must carry id, alias, name, icon, openIcon, closeIcon, popupid and
                // storageId. If any is missing, getNamedItem returns null, the catch below runs
                // and the file is not written.
                attrs.getNamedItem("id").setNodeValue(objId);
                attrs.getNamedItem("alias").setNodeValue(sessionName);
                attrs.getNamedItem("name").setNodeValue(name);
                attrs.getNamedItem("icon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("popupid").setNodeValue("19");
                attrs.getNamedItem("storageId").setNodeValue(objId1);

                Document doc1 = sessionNode.getOwnerDocument();

                Attr sourceID = doc1.createAttribute("sourceLun");
                sourceID.setValue(sourceLunId);
                // setNamedItem replaces any attribute of the same name. An existing status,
                // rollBack or rollBackStatus on the template is therefore reset to an empty
                // string.
                sessionNode.getAttributes().setNamedItem(sourceID);

                Attr attr = doc1.createAttribute("status");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBack");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBackStatus");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);

                attr = doc1.createAttribute("createdDate");
                attr.setValue(createdDate);
                sessionNode.getAttributes().setNamedItem(attr);


            }
            // The node is appended before the write, so the saved file contains it. Any earlier
            // exception skips both steps.
            lnn.appendChild(sessionNode);

            //update xml changes to file
            updateXML(id, filePath);

        } catch (Exception e) {
            // Failures are only printed. The caller cannot tell whether the file changed.
            System.out.println("Error in updation of Reserved Session --------" + e);
            e.printStackTrace();
        }
    }

    /**
     * Visits root and then every descendant. Every element visited must have id and name
     * attributes. Text nodes are skipped because only elements pass the type check.
     */
    private void updateLunToSnapMode(Node root, String objectId, String srcLunId, String status) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId)) {
                String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                // The name keeps everything up to and including the first ';'. For example, "LUN
                // 5;old" has ';' at 5, so it keeps "LUN 5;" and appends srcLunId and the NAV0957
                // text. A ';' at index 0 counts as absent.
                int startValue = lunNodeValue.indexOf(";");
                if (startValue > 0) {
                    lunNodeValue = lunNodeValue.substring(0, startValue + 1);
                    String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                    attributes.getNamedItem("name").setNodeValue(newValue);
                } else {
                    // Without a ';', the name is cut before its last ']'. For example, "LUN 7 [src
                    // 3]" has ']' at 12, which leaves "LUN 7 [src 3". Such a name must contain
                    // ']'.
                    startValue = lunNodeValue.lastIndexOf("]");
                    lunNodeValue = lunNodeValue.substring(0, startValue);
                    String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                    attributes.getNamedItem("name").setNodeValue(newValue);
                }
                if (null == attributes.getNamedItem("status")) {
                    Attr attr = root.getOwnerDocument().createAttribute("status");
                    attr.setValue("snapInactive");
                    root.getAttributes().setNamedItem(attr);
                } else {
                    attributes.getNamedItem("status").setNodeValue("snapInactive");
                }
            }
        }

        // A matching child is updated in this loop and again as the root of the recursive call.
        // The ';' rewrite gives the same result when run twice.
        if (root.hasChildNodes()) {
            NodeList childNodes = root.getChildNodes();
            int size = childNodes.getLength();
            for (int index = 0; index < size; index++) {
                Node tempNode = childNodes.item(index);
                NamedNodeMap tempAttributes = tempNode.getAttributes();
                if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
                    // name is read before id, so every child element needs both attributes.
                    String lunNodeValue = tempAttributes.getNamedItem("name").getNodeValue();
                    int startValue = lunNodeValue.indexOf(";");

                    String elementNode = tempAttributes.getNamedItem("id").getNodeValue();
                    if (elementNode.equalsIgnoreCase(objectId)) {
                        // Unlike the root branch, a child name without a ';' keeps its name and
                        // only has its status changed.
                        if (startValue > 0) {
                            lunNodeValue = lunNodeValue.substring(0, startValue + 1);
                            String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                            tempAttributes.getNamedItem("name").setNodeValue(newValue);
                        }

                        if (null == tempAttributes.getNamedItem("status")) {
                            Attr attr = tempNode.getOwnerDocument().createAttribute("status");
                            attr.setValue("snapInactive");
                            tempNode.getAttributes().setNamedItem(attr);
                        } else {
                            tempAttributes.getNamedItem("status").setNodeValue("snapInactive");
                        }
                    }
                }
                if (tempNode.hasChildNodes()) {
                    updateLunToSnapMode(tempNode, objectId, srcLunId, status);
                }
            }
        }
    }

    //Method updates the xml for mirror view LUN
    public void updateMirrorLunInXML(String viewObjectId, String viewLnId, String viewSrcId, String name) {
        // url is not set here. It holds whatever an earlier call on this class stored in the
        // static field.
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            //Parse xml file
            parseXml(filePath);
            Node tempId = null;
            NodeList id = doc.getElementsByTagName("navisphere");

            tempId = getSelectedRoot(id, viewObjectId);

            // The file is written only when the storage root is found. Otherwise it is left
            // untouched.
            if (tempId != null) {
                updateLunToMirrorMode(tempId, viewSrcId, viewLnId, name);
                //Update xml file with LUN changes
                updateXML(id, filePath);
            }

        } catch (Exception e) {
            System.out.println("Error : " + e);
            e.printStackTrace();
        }
    }


    private void updateLunToMirrorMode(Node root, String viewSrcId, String viewLnId, String name) {

        if (root != null && root.hasAttributes()) {
            NamedNodeMap attributes = root.getAttributes();
            // Either branch renames the root only when its id matches viewLnId, ignoring case.
            if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewSrcId)) {

                if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {

                    String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                    attributes.getNamedItem("name").setNodeValue(name);
                }
            } else if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId))
            {

                String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                attributes.getNamedItem("name").setNodeValue(name);

            }

        }


        if (root != null && root.hasChildNodes()) {
            NodeList childNodes = root.getChildNodes();

            if (childNodes != null) {
                int size = childNodes.getLength();

                for (int index = 0; index < size; index++) {
                    Node tempNode = childNodes.item(index);
                    NamedNodeMap tempAttributes = tempNode.getAttributes();
                    // Only children that have a name attribute are examined. Missing id attributes
                    // are tolerated at this level.
                    if (tempAttributes != null && tempAttributes.getNamedItem("name") != null) {
                        String lunNodeValue = tempAttributes.getNamedItem("name").getNodeValue();

                        if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewSrcId)) {
                            if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                // primary images keep their name
                                if (tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX1 Primary ") || tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX2 Primary ")) {
                                    if (tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX1 Primary") || tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX2 Primary")) {
                                        NodeList childnode = tempNode.getChildNodes();
                                        for (int cnt = 0; cnt < childnode.getLength(); cnt++) {
                                            NamedNodeMap childAttributes = childnode.item(cnt).getAttributes();
                                            if (childAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                                System.out.println("Primary Image");
                                            }
                                        }
                                    }
                                } else {
                                    // Only grandchildren whose id matches viewLnId get the new
                                    // name. A matching child itself is renamed when the recursion
                                    // visits it as root.
                                    NodeList childnode = tempNode.getChildNodes();
                                    for (int cnt = 0; cnt < childnode.getLength(); cnt++) {
                                        NamedNodeMap childAttributes = childnode.item(cnt).getAttributes();
                                        if (childAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                            childAttributes.getNamedItem("name").setNodeValue(name);
                                        }
                                    }
                                }
                            } else if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                tempAttributes.getNamedItem("id").setNodeValue(name);
                            }
                        }
                    }
                    if (tempNode.hasChildNodes()) {
                        updateLunToMirrorMode(tempNode, viewSrcId, viewLnId, name);
                    }
                }
            }
        }
    }


    /**
     * Callers pass the node name, not the alias, as sessionName. The value is written into the
     * sessionName attribute of every element whose id matches objectId.
     */
    private void updateSnapNames(Node root, String objectId, String sessionName) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            // The root must have id and sessionName attributes. Children without them are skipped.
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId)) {
                attributes.getNamedItem("sessionName").setNodeValue(sessionName);
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {
                    if (null != attributes1.getNamedItem("id") && attributes1.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId)) {
                        if (null != attributes1.getNamedItem("sessionName")) {
                            attributes1.getNamedItem("sessionName").setNodeValue(sessionName);
                        }
                    }
                }
                if (nodes.hasChildNodes()) {
                    updateSnapNames(nodes, objectId, sessionName);
                }
            }
        }
    }


    /**
     *  Adds a session node under the SNAPSESSION node of the selected storage
     *  and saves the tree file.
     *
     * @param  objId         id of the new node
     * @param  sessionName   alias of the new node
     * @param  name          name of the new node
     * @param  objId1        storage id
     * @param  sourceLunId   source LUN id
     * @param  createdDate   creation date
     */
    public void createSession(String objId,
                              String sessionName,
                              String name,
                              String objId1,
                              String sourceLunId,
                              String createdDate) {
        // url is stored statically, so updateMirrorLunInXML can resolve the same file later.
        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node tempId = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            tempId = getSelectedRoot(id, getObjectById(objId1).getObjectId());
            Node sessionNode = null;
            // SNAPSESSION and SNAPVIEW are both searched from the storage root. SNAPNAMES is
            // searched only inside SNAPVIEW.
            getNodeById(tempId, "SNAPSESSION");
            Node lnnode = resultNode;
            resultNode = null;
            // get SnapView node from Storage
            getNodeById(tempId, "SNAPVIEW");
            Node sessionlnnode = resultNode;
            resultNode = null;
            //get SnapNames node from SnapView
            getNodeById(sessionlnnode, "SNAPNAMES");
            Node lnn = resultNode;
            resultNode = null;
            // Update sessionName value
            updateSnapNames(lnn, objId, name);

            // The new session is a shallow copy of the SNAPSESSION node and is appended as its
            // child. It inherits every attribute not overwritten below.
            sessionNode = lnnode.cloneNode(false);
            NamedNodeMap attrs = sessionNode.getAttributes();
            if (sessionNode.getNodeType() == Node.ELEMENT_NODE) {

                attrs.getNamedItem("id").setNodeValue(objId);
                attrs.getNamedItem("alias").setNodeValue(sessionName);
                attrs.getNamedItem("name").setNodeValue(name);
                attrs.getNamedItem("icon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("popupid").setNodeValue("19");
                attrs.getNamedItem("storageId").setNodeValue(objId1);

                Document doc1 = sessionNode.getOwnerDocument();
                Attr sourceID = doc1.createAttribute("sourceLun");
                sourceID.setValue(sourceLunId);
                sessionNode.getAttributes().setNamedItem(sourceID);
                Attr attr = doc1.createAttribute("status");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBack");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBackStatus");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("createdDate");
                attr.setValue(createdDate);
                sessionNode.getAttributes().setNamedItem(attr);

            }
            lnnode.appendChild(sessionNode);
            // If anything above throws, the write is skipped and the exception is dropped without
            // a trace.
            updateXML(id, filePath);

        } catch (Exception e) {
        }
    }


    /**
     *  Marks the snapshot LUN of the selected storage as active and saves the
     *  tree file.
     *
     * @param  selObjId      selected storage id
     * @param  objId         id of the snapshot node
     * @param  sessionName   session alias
     * @param  sourceLunId   source LUN id
     */
    public void activateSnapshot(String selObjId, String objId, String sessionName, String sourceLunId) {
        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node tempId = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            tempId = getSelectedRoot(id, selObjId);

            // The LUN is marked before the write, so the saved file contains the new name and
            // status.
            activateSnapLun(tempId, objId, sessionName, sourceLunId);
            //update xml changes to the file
            updateXML(id, filePath);

            // get SnapSessionIcon Node from Storage
            getNodeById(tempId, "SNAPSESSION");
            Node lnnode = resultNode;
            resultNode = null;
            sessionEnabled(lnnode, objId, sessionName);

        } catch (Exception e) {
        }
    }

    private void sessionEnabled(Node root, String objectId, String sessionName) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId) && attributes.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {
                    if (attributes1.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId) && attributes1.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
                    }
                }
                if (nodes.hasChildNodes()) {
                    sessionEnabled(nodes, objectId, sessionName);
                }

            }
        }
    }


    /**
     * Rewrites the name of each element whose id matches objectId and sets its status to
     * snapActive. The status is set only when the element's parent is itself an element, and every
     * element visited needs an id.
     */
    private void activateSnapLun(Node root, String objectId, String sessionName, String sourceLunId) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId))
            {
                Node node = root.getParentNode();
                NamedNodeMap parentAtt = node.getAttributes();
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    String str2 = parentAtt.getNamedItem("id").getNodeValue();
                    // Under a SNAPNAMES parent, the name changes only when the alias also matches
                    // sessionName. The status is set either way.
                    if (str2.equalsIgnoreCase("SNAPNAMES")) {
                        if (attributes.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
                            String val = attributes.getNamedItem("name").getNodeValue();
                            int startValue = val.indexOf(";");
                            // The ';' case matches updateLunToSnapMode. For example, "LUN 5;x"
                            // becomes "LUN 5;" plus sourceLunId plus the NAV0955 text.
                            if (startValue > 0) {
                                val = val.substring(0, startValue + 1);
                                String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                attributes.getNamedItem("name").setNodeValue(newValue);
                            } else {
                                if (val.lastIndexOf("]") > 0) {
                                    // Here startValue is -1 or 0, so val becomes "" or ";". A name
                                    // such as "LUN 9 [a]" turns into just sourceLunId plus the
                                    // NAV2157 text. A name without ']' after index 0 stays
                                    // unchanged.
                                    val = val.substring(0, startValue + 1);
                                    String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV2157");
                                    attributes.getNamedItem("name").setNodeValue(newValue);
                                }
                            }
                        }
                    } else {
                        String val = attributes.getNamedItem("name").getNodeValue();
                        int startValue = val.indexOf(";");
                        if (startValue > 0) {
                            val = val.substring(0, startValue + 1);
                            String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                            attributes.getNamedItem("name").setNodeValue(newValue);
                        } else {
                            if (val.lastIndexOf("]") > 0) {
                                // Same cut as above, but the suffix comes from NAV0955 instead of
                                // NAV2157.
                                val = val.substring(0, startValue + 1);
                                String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                attributes.getNamedItem("name").setNodeValue(newValue);
                            }
                        }

                    }
                    if (null == attributes.getNamedItem("status")) {
                        Attr attr = root.getOwnerDocument().createAttribute("status");
                        attr.setValue("snapActive");
                        root.getAttributes().setNamedItem(attr);
                    } else {
                        attributes.getNamedItem("status").setNodeValue("snapActive");
                    }
                }
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {

                    // A child element without an id attribute stops the walk with an exception.
                    String elementNode = attributes1.getNamedItem("id").getNodeValue();
                    if (elementNode.equalsIgnoreCase(objectId))
                    {
                        Node node = nodes.getParentNode();
                        NamedNodeMap parentAtt = node.getAttributes();
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            String str2 = parentAtt.getNamedItem("id").getNodeValue();
                            if (str2.equalsIgnoreCase("SNAPNAMES")) {
                                if (attributes1.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
                                    String val = attributes1.getNamedItem("name").getNodeValue();
                                    int startValue = val.indexOf(";");
                                    if (startValue > 0) {
                                        val = val.substring(0, startValue + 1);
                                        String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                        attributes1.getNamedItem("name").setNodeValue(newValue);
                                    } else {
                                        if (val.lastIndexOf("]") > 0) {
                                            val = val.substring(0, startValue + 1);
                                            String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                            attributes1.getNamedItem("name").setNodeValue(newValue);
                                        }
                                    }
                                }
                            } else {

                                String val = attributes1.getNamedItem("name").getNodeValue();
                                int startValue = val.indexOf(";");
                                if (startValue > 0) {
                                    val = val.substring(0, startValue + 1);
                                    String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                    attributes1.getNamedItem("name").setNodeValue(newValue);
                                } else {
                                    if (val.lastIndexOf("]") > 0) {
                                        // As at the root, a name without ';' keeps at most its
                                        // first character before sourceLunId is appended.
                                        val = val.substring(0, startValue + 1);
                                        String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                        attributes1.getNamedItem("name").setNodeValue(newValue);
                                    }
                                }

                            }
                        }
                        if (null == attributes1.getNamedItem("status")) {
                            Attr attr = nodes.getOwnerDocument().createAttribute("status");
                            attr.setValue("snapActive");
                            nodes.getAttributes().setNamedItem(attr);
                        } else {
                            attributes1.getNamedItem("status").setNodeValue("snapActive");
                        }
                    }
                }
                if (nodes.hasChildNodes()) {
                    activateSnapLun(nodes, objectId, sessionName, sourceLunId);
                }

            }
        }
    }


}
