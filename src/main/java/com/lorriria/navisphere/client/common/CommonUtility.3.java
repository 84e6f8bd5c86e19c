package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.net.URL;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Description: This class provides all the methods to manipulate the Navi Tree
 * </p>
 */
public class CommonUtility {
    static NAVLanguage NAV = new NAVLanguage();

    private DocumentBuilderFactory dbf;

    private DocumentBuilder db;

    /**
     * This is read right after parseXml, which fills it, so each load replaces the document used
     * by the earlier steps.
     */
    private Document doc;

    /**
     * Shared by all instances; it must point at the base location before any method that loads the
     * tree file is called.
     */
    public static URL url = null;

    /**
     * This holds the deep copies made by addMigrateLunsToRaidGroup. addPrivateCloneNewLuns and
     * RaidNode empty it.
     */
    private Vector newLunNodeVec = new Vector();

    /**
     * getNodeById reports its match through this shared static field. Each caller reads it right
     * after the search and sets it back to null, so the next search does not pick up an old match.
     */
    static Node resultNode = null;

    /**
     * Walks the tree recursively and, under the node whose id matches iD,
     * inserts a copy of its first LUN node as a new LUN.
     *
     * @param rootName
     *            name of the selected root
     * @param node
     *            the node to search from
     * @param iD
     *            id of the node the LUN is added to
     * @param lunid
     *            id of the new LUN
     * @param groupId
     * @param raidgroupId
     *            id of the node the new LUN is inserted before
     * @param aIcon
     * @param name
     *            name of the new LUN, containing "["
     * @param raidType
     *            raid type used to choose the icon
     */
    public void addMigrateLunsToRaidGroup(String rootName, Node node,
            String iD, String lunid, String groupId, String raidgroupId,
            String aIcon, String name, String raidType) {
        // name must contain "["; the alias is the text before it, e.g. "LUN 5 [RAID 5]" gives "LUN
        // 5 ". Without "[" indexOf is -1 and substring throws StringIndexOutOfBoundsException.
        String nodeName = name.substring(0, name.indexOf("["));
        int j = 0;
        NamedNodeMap attrs = node.getAttributes();
        if (node != null) {
            if (node.hasChildNodes()) {
                NodeList childNodes = node.getChildNodes();
                int numChildren = childNodes.getLength();

                for (int i = 0; i < numChildren; i++) {
                    Node child = childNodes.item(i);

                    if (child.hasChildNodes()) {
                        attrs = child.getAttributes();

                        if (child.getNodeType() == Node.ELEMENT_NODE) {
                            if (((attrs.getNamedItem("id") != null)
                                    && (attrs.getNamedItem("id").getNodeValue()
                                            .trim().equalsIgnoreCase(iD)))) {
                                NodeList childNodes1 = child.getChildNodes();
                                Node newChild1 = null;
                                Node newNode1 = null;

                                // With more than two children the template is item 1, otherwise
                                // item 0. j is declared per call, so once it is 1 it stays 1 for
                                // later sibling matches in the same loop.
                                if (childNodes1.getLength() > 2) {
                                    j = 1;
                                }

                                newChild1 = childNodes1.item(j);
                                Node newNode2 = newChild1.cloneNode(true);

                                NamedNodeMap nodeAttrib1 = null;

                                nodeAttrib1 = child.getAttributes();

                                nodeAttrib1.getNamedItem("storageId").getNodeValue();

                                // The matched parent gets the NAV1124 status text. The attribute
                                // is created when the node has none.
                                Node nstatus = nodeAttrib1
                                        .getNamedItem("status");
                                if (nstatus == null) {
                                    Attr attr2 = child.getOwnerDocument()
                                            .createAttribute("status");
                                    attr2.setValue(NAV
                                            .getProperty("Navisphere.NAV1124"));
                                    child.getAttributes().setNamedItem(
                                            attr2);
                                } else {
                                    nodeAttrib1.getNamedItem("status")
                                            .setNodeValue(
                                                    NAV
                                                            .getProperty("Navisphere.NAV1124"));
                                }
                                String iconpath = "";

                                // The match is trimmed and case-insensitive. Any raid type not
                                // listed here, including an empty one, gets the hot spare icon.
                                if (raidType.trim().equalsIgnoreCase(
                                        "RAID 0"))
                                    iconpath = "\\images\\tree\\nv_ln_type_zero.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 1"))
                                    iconpath = "\\images\\tree\\nv_ln_type_one.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 1/0"))
                                    iconpath = "\\images\\tree\\nv_ln_type_onebyzero.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 3"))
                                    iconpath = "\\images\\tree\\nv_ln_type_three.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 5"))
                                    iconpath = "\\images\\tree\\nv_ln_type_five.gif";

                                else if (raidType.trim().equalsIgnoreCase(
                                        "DISK"))
                                    iconpath = "\\images\\tree\\nv_disk.gif";
                                else
                                    iconpath = "\\images\\tree\\nv_hotspare.gif";

                                newNode1 = newNode2.cloneNode(true);

                                NamedNodeMap nodeAttrib = newNode1
                                        .getAttributes();

                                // The copy must not inherit the template's status, so it is
                                // cleared here, or added empty if the attribute is absent.
                                if (nodeAttrib.getNamedItem("status") == null) {
                                    Attr attr = newNode1.getOwnerDocument()
                                            .createAttribute("status");
                                    attr.setValue("");
                                    newNode1.getAttributes().setNamedItem(
                                            attr);
                                } else
                                    nodeAttrib.getNamedItem("status")
                                            .setNodeValue("");

                                // The template LUN must carry id, name, alias, popupid, icon,
                                // openIcon and closeIcon attributes. Each one is set without a
                                // null check, so a missing one throws NullPointerException.
                                nodeAttrib.getNamedItem("id")
                                        .setNodeValue("LUN_" + lunid);
                                nodeAttrib.getNamedItem("name").setNodeValue(
                                        name);
                                nodeAttrib.getNamedItem("alias")
                                        .setNodeValue(nodeName);
                                nodeAttrib.getNamedItem("popupid")
                                        .setNodeValue("3");
                                nodeAttrib.getNamedItem("icon").setNodeValue(
                                        iconpath);
                                nodeAttrib.getNamedItem("openIcon")
                                        .setNodeValue(iconpath);
                                nodeAttrib.getNamedItem("closeIcon")
                                        .setNodeValue(iconpath);

                                NodeList attrib1 = newNode1.getChildNodes();

                                // Re-key the ids of the copied LUN's children to the new LUN id
                                if (attrib1.getLength() > 0) {
                                    for (int q = 0; q < attrib1.getLength(); q++) {
                                        Node nd10 = attrib1.item(q);
                                        NamedNodeMap id1 = nd10
                                                .getAttributes();

                                        if ((nd10.getNodeType() == Node.ELEMENT_NODE)
                                                && (id1.getNamedItem("id") != null)) {
                                            String id1s = id1
                                                    .getNamedItem("id")
                                                    .getNodeValue();
                                            // Only the part after the last "_" is kept and the new
                                            // LUN id is put in front, e.g. "LUN_7_SPA" with lunid
                                            // "12" becomes "LUN_12_SPA". An id with no "_" is kept
                                            // whole, because lastIndexOf gives -1 and the start
                                            // index becomes 0.
                                            id1s = id1s.substring(id1s
                                                    .lastIndexOf("_") + 1,
                                                    id1s.length());
                                            id1s = "LUN_" + lunid + "_"
                                                    + id1s;
                                            id1.getNamedItem("id")
                                                    .setNodeValue(id1s);
                                        }

                                    }

                                    // The copy goes in front of the raidgroupId node under the
                                    // matched node. When no such node is found, root is null and
                                    // the DOM insertBefore appends the copy at the end.
                                    getNodeById(child, raidgroupId);
                                    Node root = resultNode;
                                    if (root != null)
                                        resultNode = null;

                                    // Under the root named by NAV11691 the copy is not put into
                                    // the tree, but it is still recorded in newLunNodeVec below.
                                    if (!rootName
                                            .equalsIgnoreCase(NAV
                                                    .getProperty("Navisphere.NAV11691"))) {
                                        child.insertBefore(newNode1, root);
                                    }
                                    // The vector gets its own deep copy, so later changes to the
                                    // node in the tree do not reach the recorded one.
                                    newNode1 = newNode1.cloneNode(true);
                                    newLunNodeVec.addElement(newNode1);
                                }

                            }
                        }

                    }

                    // The recursion also covers the matched node and everything below it, so every
                    // node whose id matches at any depth gets a LUN. numChildren is read before
                    // this call, so nodes inserted into child during the loop are not counted at
                    // this level.
                    addMigrateLunsToRaidGroup(rootName, child, iD, lunid,
                            groupId, raidgroupId, aIcon, name, raidType);

                }
            }
        }
    }

    /**
     * @param nodeName
     *            name of the selected root
     * @param raidGroupType
     * @param iD
     * @param lunid
     *            String array of lun ids
     * @param lunGroup
     * @param groupId
     * @param icon
     *            String of icon to be set to luns
     * @param raidgroupId
     * @param allocateSPB
     * @return "ok" on success, otherwise the error text
     */
    public String addPrivateCloneNewLuns(String nodeName, String raidGroupType,
            String iD, String lunid[], String lunGroup, String groupId,
            String icon, String raidgroupId, String allocateSPB) {

        // "ok" is the only success value. Any other value is error text, and later steps run only
        // while it is still "ok".
        String control = "ok";

        for (int k = 0; k < lunid.length; k++) {
        }

        // "Disk" is mapped to the NAV1106 text. The NAV1169 type is mapped to NAV11691 and gets
        // the hot spare icon.
        if (raidGroupType.equalsIgnoreCase("Disk"))
            raidGroupType = NAV.getProperty("Navisphere.NAV1106");
        else if (raidGroupType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
            icon = "images/tree/nv_hotspare1.gif";
            raidGroupType = NAV.getProperty("Navisphere.NAV11691");
        }
        // Any type that contains the NAV11691 text, whether mapped above or passed in, uses the
        // hot spare icon.
        if (raidGroupType.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1)
            icon = "images/tree/nv_hotspare1.gif";

        try {
            // The vector is emptied on every call, so it holds only the nodes from the current
            // call.
            newLunNodeVec.removeAllElements();
            dbf = DocumentBuilderFactory.newInstance();

            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // url must be set before this runs; the tree file path is built from it and the FILE25
            // property.
            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");

            // getSelectedRoot gives null when no root has this name. Nothing is added then, but
            // control is still "ok", so the file is written back unchanged.
            Node node1 = getSelectedRoot(rnodeList, nodeName);

            if (node1 != null) {
                // Arguments pass by position, so the groupId argument lands in the allocateSPB
                // parameter (the SP folder id), lunGroup becomes the new nodes' name, and
                // allocateSPB is passed on as serialNumberList.
                if (raidGroupType.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1)
                    addPrivateLunNode(
                            raidGroupType, node1, iD, lunid, lunGroup,
                            groupId, icon, allocateSPB);
                else
                    addPrivateLunNode(
                            raidGroupType, node1, iD, lunid, lunGroup,
                            groupId, icon, allocateSPB);
            }

            if (control.equalsIgnoreCase("ok"))
                control = updateXML(rnodeList, filepath);

            if (control.equalsIgnoreCase("ok")) {
            }

            if (control.equalsIgnoreCase("ok")
                    && raidGroupType.equalsIgnoreCase(NAV
                            .getProperty("Navisphere.NAV1169"))) {
            }

            if (control.equalsIgnoreCase("ok")) {
            }

        } catch (Exception e) {
            // Every failure, including parse and write errors, reaches the caller as exception
            // text instead of "ok".
            control = e.toString();
            System.out.println("error in addNewLuns " + e);
        }
        return control;

    }

    /**
     * This method will add the private LUN nodes under the matching SP folder
     * of the tree
     *
     * @param raidGroupType
     * @param node
     *            the node to search from
     * @param lunid
     * @param lunid1
     *            String array of the luns ids
     * @param groupId
     *            name given to the new LUN nodes
     * @param allocateSPB
     *            id of the SP folder the luns are added to
     * @param icon
     * @param serialNumberList
     * @return control "ok" if the nodes were added successfully
     */
    private String addPrivateLunNode(String raidGroupType, Node node,
            String lunid, String lunid1[], String groupId, String allocateSPB,
            String icon, String serialNumberList) {

        String spA01 = "SPA01";
        String control = "ok";
        try {
            getUsedLunSerialNumber(serialNumberList);
            NamedNodeMap attrs = node.getAttributes();
            if (node != null) {

                if (node.hasChildNodes()) {
                    NodeList childNodes = node.getChildNodes();
                    int numChildren = childNodes.getLength();

                    for (int i = 0; i < numChildren; i++) {
                        Node child = childNodes.item(i);

                        if (child.hasChildNodes()) {
                            attrs = child.getAttributes();

                            if (child.getNodeType() == Node.ELEMENT_NODE) {
                                // A LunFolders node is used only when allocateSPB is not the
                                // NAV0887 text. Of its children, only the SP folder whose id
                                // equals allocateSPB gets the new LUNs, and SPA01 never does.
                                if (((attrs.getNamedItem("id") != null))
                                        && (!allocateSPB.equalsIgnoreCase(NAV
                                                .getProperty("Navisphere.NAV0887")))
                                        && (attrs
                                                .getNamedItem("id")
                                                .getNodeValue()
                                                .trim()
                                                .equalsIgnoreCase("LunFolders"))) {

                                    NodeList childNodes1 = child.getChildNodes();

                                    for (int s = 0; s < childNodes1.getLength(); s++) {
                                        Node child1 = childNodes1.item(s);
                                        attrs = child1.getAttributes();

                                        if (child1.getNodeType() == Node.ELEMENT_NODE) {
                                            if (((attrs.getNamedItem("id") != null))
                                                    && (attrs
                                                            .getNamedItem("id")
                                                            .getNodeValue()
                                                            .trim()
                                                            .equalsIgnoreCase(allocateSPB))
                                                    && (!allocateSPB
                                                            .equalsIgnoreCase(spA01))) {
                                                addPrivateLunSPABNode(
                                                        child1,
                                                        allocateSPB,
                                                        lunid1,
                                                        groupId, icon,
                                                        raidGroupType);
                                            }
                                        }
                                    }
                                }
                            }

                            // The recursion goes into every child that has children, so each
                            // LunFolders node at any depth is handled.
                            addPrivateLunNode(raidGroupType, child, lunid,
                                    lunid1, groupId, allocateSPB, icon,
                                    serialNumberList);
                        }
                    }
                }
            }
            return control;

        } catch (Exception e) {
            control = e.toString();
            System.out.println("add Luns error:" + control);
        }
        return control;

    }

    /**
     * This method will add the LUN nodes to the SP node of a logical private
     * node
     *
     * @param node1
     *            the node to which the LUN nodes are appended
     */

    private void addPrivateLunSPABNode(Node node1, String allocateSPB,
            String lunid[], String groupId, String icon, String raidGroupType) {
        String lunType = "";
        for (int h = 0; h < lunid.length; h++) {
            Node newChild1 = null;

            // A shallow clone copies the SP folder's attributes but not its children. Every LUN
            // therefore starts from the folder's attributes, which are then overwritten.
            newChild1 = node1.cloneNode(false);
            NamedNodeMap nodeAttrib1 = newChild1.getAttributes();
            String lunName1;
            String lunId;

            lunId = lunid[h];
            // The alias uses the part after the last "_", e.g. lunid "3_17" gives alias "LUN 17"
            // and id "LUN_3_17".
            int n1 = lunid[h].lastIndexOf("_");
            lunName1 = lunid[h].substring(n1 + 1, lunid[h].length());

            // lunType is always empty here, so every new LUN gets an empty type attribute.
            if (nodeAttrib1.getNamedItem("type") == null) {
                Attr attr1 = newChild1.getOwnerDocument().createAttribute(
                        "type");
                attr1.setValue(lunType);
                newChild1.getAttributes().setNamedItem(attr1);
            } else
                nodeAttrib1.getNamedItem("type").setNodeValue(lunType);

            if (nodeAttrib1.getNamedItem("status") == null) {
                Attr attr = newChild1.getOwnerDocument().createAttribute(
                        "status");
                attr.setValue("");
                newChild1.getAttributes().setNamedItem(attr);
            } else
                nodeAttrib1.getNamedItem("status").setNodeValue("");

            // The SP folder must carry id, name, alias, popupid, icon, openIcon and closeIcon
            // attributes, since the clone inherits them and each one is set without a null check.
            nodeAttrib1.getNamedItem("id").setNodeValue("LUN_" + lunid[h]);
            nodeAttrib1.getNamedItem("name").setNodeValue(groupId);
            nodeAttrib1.getNamedItem("alias").setNodeValue("LUN " + lunName1);
            nodeAttrib1.getNamedItem("popupid").setNodeValue("3");

            nodeAttrib1.getNamedItem("icon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            nodeAttrib1.getNamedItem("openIcon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            nodeAttrib1.getNamedItem("closeIcon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            Node raidNode = getRaidNode();
            NodeList childList = raidNode.getChildNodes();
            if (childList.getLength() > 0) {
                for (int r = 0; r < childList.getLength(); r++) {
                    Node nd = childList.item(r);

                    NamedNodeMap id = nd.getAttributes();
                    if ((nd.getNodeType() == Node.ELEMENT_NODE)
                            && (id.getNamedItem("id") != null)) {
                        String ids = id.getNamedItem("id").getNodeValue();

                        ids = ids.substring(ids.lastIndexOf("_") + 1, ids
                                .length());

                        ids = "LUN_" + lunId + "_" + ids;
                        id.getNamedItem("id").setNodeValue(ids);
                    }
                }
            }
            // LUNs are appended after the folder's existing children, in the order of lunid.
            node1.appendChild(newChild1);

        }
    }

    /**
     * This method will parse the tree file and return its "F3" root node
     * @return Node the selected root, or null if none was found
     */
    public Node RaidNode() {
    	String nodeName = "F3";
        Node selectedNode = null;

        try {
            newLunNodeVec.removeAllElements();
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            selectedNode = getSelectedRoot(rnodeList, nodeName);

        } catch (Exception e) {
            System.out.println("Exception in node Formation");
            e.printStackTrace();
        }
        return selectedNode;

    }

    /**
     * This method will parse the tree file and return a clone of the first
     * LUN node found under the node with id "0" of the "F3" root
     * @return Node the cloned LUN node, or null if none was found
     */
    public Node getRaidNode() {
    	String nodeName = "F3";
        Node selectedNode = null;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);

            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            selectedNode = getSelectedRoot(rnodeList, nodeName);

        } catch (Exception e) {
            System.out.println("Exception in node Formation");
            e.printStackTrace();
        }
        Node node1 = null;
        int j = 0;
        String raIdentifier = "0";
        NamedNodeMap attrs = selectedNode.getAttributes();
        if (selectedNode != null) {
            if (selectedNode.hasChildNodes()) {
                NodeList childNodes = selectedNode.getChildNodes();
                int numChildren = childNodes.getLength();
                for (int i = 0; i < numChildren; i++) {
                    Node child = childNodes.item(i);
                    if (child.hasChildNodes()) {
                        attrs = child.getAttributes();
                        if (child.getNodeType() == Node.ELEMENT_NODE) {
                            if ((attrs.getNamedItem("id") != null)) {
                                NodeList childNodes1 = child.getChildNodes();
                                for (int r = 0; r < childNodes1.getLength(); r++) {
                                    Node nd = childNodes1.item(r);
                                    if (nd.hasChildNodes()) {
                                        NamedNodeMap id = nd
                                                .getAttributes();
                                        Node nd1 = null;
                                        // Every element grandchild that has children must carry an
                                        // id attribute, otherwise getNamedItem returns null and
                                        // this throws NullPointerException.
                                        if ((nd.getNodeType() == Node.ELEMENT_NODE)
                                                && (id.getNamedItem("id")
                                                        .getNodeValue()
                                                        .trim()
                                                        .equalsIgnoreCase(
                                                                raIdentifier))) {
                                            NodeList childList = nd
                                                    .getChildNodes();
                                            // Same rule as in addMigrateLunsToRaidGroup: item 1
                                            // when there are more than two children, otherwise
                                            // item 0.
                                            if (childList.getLength() > 2) {
                                                j = 1;
                                            }
                                            // A deep clone is returned, so changes to it do not
                                            // touch the tree that was just parsed.
                                            nd1 = childList.item(j).cloneNode(
                                                    true);
                                            node1 = nd1;
                                        }
                                    }

                                }
                            }
                        }
                    }

                }

            }

        }
        return node1;
    }

    /**
     * This method will add a LUN node, built from the given tree data, to a
     * storage group of the tree
     *
     * @param nodeName
     *            name of the selected root
     * @param cloneLunGroup
     *            id of the storage group
     * @param aTree
     *            data of the node to add
     * @return "ok" on success, otherwise the error text
     */
    public String addCloneLunToSG(String nodeName,
            String cloneLunGroup, NavTreeXmlDAO aTree) {
        Node node1 = null;
        String control = "ok";
        // The shared result is cleared before the first search, so a match left by an earlier call
        // cannot be read as this one's.
        resultNode = null;
        Node sgNode = null;
        Node sgluNode = null;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);

            db = dbf.newDocumentBuilder();
            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);
            NodeList rnodeList = doc.getElementsByTagName("navisphere");

            // Get all the Sg subcomponents
            node1 = getSelectedRoot(rnodeList, nodeName);
            if (node1 != null) {
                // The path is STOREGROUPS, then the group with id cloneLunGroup, then a container
                // inside it. Each search starts from the previous match.
                getNodeById(node1, "STOREGROUPS");
                sgNode = resultNode;
                resultNode = null;

                getNodeById(sgNode, cloneLunGroup);
                sgluNode = resultNode;
                resultNode = null;
                String type = aTree.getIcon();

                // An icon containing "nv_sv" marks a snapshot, which goes under SNAPNAMES.
                // Anything else goes under STORAGELUN.
                if (type.indexOf("nv_sv") != -1) {
                    getNodeById(sgluNode, "SNAPNAMES");
                } else {
                    getNodeById(sgluNode, "STORAGELUN");
                }
                sgluNode = resultNode;
                resultNode = null;

                // The container itself is the template. Its shallow clone keeps the attributes,
                // which are overwritten from aTree, and the clone is appended back into that same
                // container.
                Node cloneNode = sgluNode.cloneNode(false);

                if (cloneNode.getNodeType() == Node.ELEMENT_NODE) {
                    NamedNodeMap nodeAttrib = cloneNode.getAttributes();
                    nodeAttrib.getNamedItem("id").setNodeValue(
                            aTree.getObjectId());
                    nodeAttrib.getNamedItem("name").setNodeValue(
                            aTree.getName());
                    nodeAttrib.getNamedItem("alias").setNodeValue(
                            aTree.getAliasName());
                    nodeAttrib.getNamedItem("icon").setNodeValue(
                            aTree.getRawIcon());
                    nodeAttrib.getNamedItem("openIcon").setNodeValue(
                            aTree.getRawOpenIcon());
                    nodeAttrib.getNamedItem("closeIcon").setNodeValue(
                            aTree.getRawCloseIcon());
                    nodeAttrib.getNamedItem("popupid").setNodeValue(
                            aTree.getPopupId());

                    // type, status, sessionName and sourceLun are created when missing, because
                    // the container template may not have them. The attributes above must already
                    // exist on it.
                    if (nodeAttrib.getNamedItem("type") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("type");
                        attr.setValue(aTree.getType());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("type").setNodeValue(
                                aTree.getType());
                    }
                    if (nodeAttrib.getNamedItem("status") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("status");
                        attr.setValue(aTree.getStatus());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("status").setNodeValue(
                                aTree.getStatus());
                    }
                    if (nodeAttrib.getNamedItem("sessionName") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("sessionName");
                        attr.setValue(aTree.getSessionName());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("sessionName").setNodeValue(
                                aTree.getSessionName());
                    }
                    if (nodeAttrib.getNamedItem("sourceLun") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("sourceLun");
                        attr.setValue(aTree.getSourceLun());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("sourceLun").setNodeValue(
                                aTree.getSourceLun());
                    }

                    sgluNode.appendChild(cloneNode);
                    updateXML(rnodeList, filepath);
                }
            }
        } catch (Exception e) {
            System.out.println("add storage lun " + e);
            control = e.toString();
        }
        return control;
    }


    /**
     * This method will add a clone node for the first of the given LUNs of
     * the tree
     *
     * @param nodeName
     *            name of the selected root
     * @param cloneName
     * @param ids
     *            String array of lun ids
     * @param priImages
     *            icon passed on to the clone and lun group update
     * @param aTree
     * @return "ok" on success, otherwise the error text
     */

    public String addCloneNode(
    		String nodeName, String cloneName,
            String[] ids, String priImages,
            NavTreeXmlDAO aTree) {
        String control = "ok";
        CommonUtility.resultNode = null;
        Node raidNode = null;

        try {
            Node node = null;

            dbf = DocumentBuilderFactory.newInstance();

            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);

            db = dbf.newDocumentBuilder();

            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            int n = rnodeList.getLength();
            Node node1 = getSelectedRoot(rnodeList, nodeName);
            if(node1 !=null){
	            // The search goes from the RAID node down to the node "LUN_" + ids[0]. Only the
	            // first id is used to find the LUN, and an empty ids array throws, which is
	            // returned as its text.
	            getNodeById(node1, "RAID");
	            raidNode = resultNode;
	            resultNode = null;
	            getNodeById(raidNode, "LUN_" + ids[0]);
	            node = resultNode;
	            resultNode = null;
            }



            if (node != null) {
		        for (int i = 0; i < n; i++) {
		            Node node2 = rnodeList.item(i);
		            NamedNodeMap attrs = node2.getAttributes();
		            if (node2.hasChildNodes()) {
		            }
		        }
                // addClone runs only when that LUN was found. Otherwise control stays "ok", and
                // the file write and the lun group update below still run.
                control = addClone(
                        node1, cloneName,
                        ids, node, priImages, aTree);
            }

            if (control.equalsIgnoreCase("ok"))
                control = updateXML(rnodeList, filepath);

            // The lun group ids are updated with the NAV1051 text only after the tree file was
            // written successfully.
            if (control.equalsIgnoreCase("ok")) {
                control = updateLunGroupIdXML(ids,
                        NAV.getProperty("Navisphere.NAV1051"), "", priImages);
            }
        } catch (Exception e) {
            control = e.toString();
        }

        return control;
    }


}
