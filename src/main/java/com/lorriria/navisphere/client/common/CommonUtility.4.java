package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.NavAddClonePanel;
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
 * This class consist of all utility type
 * of functionalities which is used by most of other modules
 * of the project.
 */
public class CommonUtility {
    static NAVLanguage NAV = new NAVLanguage();
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    private Document doc;
    public static URL url = null;
    private Vector newLunNodeVec = new Vector();
    /**
     * getNodeById reports its match through this shared static field. Every caller reads it right
     * after the call and sets it back to null, so a later lookup that finds nothing is not taken
     * for the previous hit. Because the field is static, concurrent calls on any instances would
     * overwrite each other's result.
     */
    static Node resultNode = null;
    
    /**
     * This is called when add CLone is used
     */
    private String addClone
    (
    Node inputNode,     // current node
    String SelectSP,    // selected SP id
    String[] LunPath,
    Node addLuns,       // Node object containing lun details
    String sn,          // selected Serial number
    NavTreeXmlDAO LUNInfo
    ) 
    {
        String resp = "ok"; // "ok" on success, otherwise the exception text

        try 
        {
            getUsedLunSerialNumber(sn);
            inputNode.getAttributes();

            if (inputNode != null && inputNode.hasChildNodes()) 
            {
                NodeList list = inputNode.getChildNodes();
                int iSize = list.getLength();
                // iSize is read once. The clone is appended under child, not under inputNode, so
                // this list does not grow during the loop.
                for (int i=0; i<iSize; i++) 
                {
                    Node child = list.item(i);
                    NamedNodeMap child_attr = child.getAttributes();
                    if (child.getNodeType() == Node.ELEMENT_NODE) 
                    {
                        // find the specific SP
                        if( child_attr.getNamedItem("id")!=null &&  child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(SelectSP) ) 
                        {
                            // These attributes are written on addLuns itself, not on a copy. They
                            // stay on the caller's node and are carried into every clone made from
                            // it, and setNamedItem replaces any attribute of the same name.
                            NamedNodeMap addLuns_child_attr = addLuns.getAttributes();
                            if(addLuns_child_attr.getNamedItem("status") == null)
                            {
                                Attr status_attr = addLuns.getOwnerDocument().createAttribute("status");
                                status_attr.setValue("cloneEnabled");
                                addLuns.getAttributes().setNamedItem(status_attr);
                            }
                            else
                                addLuns_child_attr.getNamedItem("status").setNodeValue("cloneEnabled");

                            Document addLunsdoc = addLuns.getOwnerDocument();
                            Attr Required = addLunsdoc.createAttribute("Required");
                            Required.setValue(NavAddClonePanel.m_sRequired);
                            addLuns.getAttributes().setNamedItem(Required);

                            Attr Protected = addLunsdoc.createAttribute("Protected");
                            Protected.setValue(NavAddClonePanel.m_sProtected);
                            addLuns.getAttributes().setNamedItem(Protected);

                            Attr RecoveryPolicy = addLunsdoc.createAttribute("RecoveryPolicy");
                            RecoveryPolicy.setValue(NavAddClonePanel.m_sRecoverPolicy);
                            addLuns.getAttributes().setNamedItem(RecoveryPolicy);
                            
                            Attr SyncRate = addLunsdoc.createAttribute("SyncRate");
                            SyncRate.setValue(NavAddClonePanel.m_sSyncRate);
                            addLuns.getAttributes().setNamedItem(SyncRate);
                            
                            Node clone = addLuns.cloneNode(true);
         
                            // clone2 is a live list, so each removeChild shortens it. With the
                            // decrement below, the loop keeps removing item 0 until the clone has
                            // no children left.
                            NodeList clone2 = clone.getChildNodes(); 
                            
                            // remove all children of the clone before inserting the new clone lun
                            for(int z=0; z<clone2.getLength();z++)
                            {
                                // remove the first child (index = 0) AND index decrements to shrink the list 
                                clone.removeChild(clone2.item(z));
                                z--;
                                        
                            }
                           
                            // copy of the emptied clone, appended as its child
                            Node clone8 = clone.cloneNode(true);
                            // clone8 was copied before the changes below, so it keeps the source
                            // lun's icons, id and name and only gets popupid "3". The outer clone
                            // gets the clone icon, the last LUNInfo child's name and popupid "14".
                            NamedNodeMap clone_attr = clone.getAttributes();
                            clone_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_clone_lun.gif");
                            clone_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_clone_lun.gif");
                            clone_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_clone_lun.gif");          
                            
                            // Populate lun id for tree
                            
                            String lastSerialNum;
                            NavTreeXmlDAO LUNInfoSec = null;
                            if(LUNInfo.getChildCount() > 0)
                            {
                                LUNInfoSec =(NavTreeXmlDAO)LUNInfo.getLastChild(); 
                            	
                                // For a name whose characters 1 and 2 are "12" and which ends in
                                // fifteen zeros, lastSerialNum is "12"; otherwise only character 1
                                // is taken. The parsed value is discarded, so this step only turns
                                // non-numeric digits into an exception, and that exception's text
                                // is returned.
                                if (LUNInfoSec.getName().endsWith("000000000000000"))
                                    lastSerialNum = LUNInfoSec.getName().substring(1,3); 
                                else
                                    lastSerialNum = LUNInfoSec.getName().substring(1,2);
                                // throws if the serial digits are not numeric
                                Integer.parseInt(lastSerialNum);
                            }
                            
                            NodeList SPAnode = child.getChildNodes();
                            // LUNInfo must have at least one child. With none, LUNInfoSec is still
                            // null here and the exception text becomes the result.
                            clone_attr.getNamedItem("id").setNodeValue(LUNInfoSec.getName());
                            clone_attr.getNamedItem("name").setNodeValue(LUNInfoSec.getName()); 
                            clone_attr.getNamedItem("popupid").setNodeValue("14");         
                            clone8.getAttributes().getNamedItem("popupid").setNodeValue("3");
                            clone.appendChild(clone8);
                            child.appendChild(clone);
                        }
                    }

                    //recursively check the child
                    addClone(child,SelectSP,LunPath,addLuns,sn,LUNInfo);
                }
            }
        }
        catch(Exception ex) 
        {
            resp = ex.toString();
            System.out.println("add Clone error:" + ex.toString());
        }

        return resp;
    }   //end of addClone
        
       
    /**
     * This is called when add LUN is used
     */
    private String addLunNode
    (
    String LunInfo,
    Node rootNode,     // current node
    String SnapName,
    String[] LunPath,
    String ShowPath,
    String lunState,
    String sn,          // serial number
    String stype, 
    String node1Name,
    String node2Name
    )  {
        String SelectSP = "SPA01"; // selected SP id
        String resp = "ok"; // returns "ok" if success, otherwise returns exception

        try 
        {
            getUsedLunSerialNumber(sn);
            rootNode.getAttributes();

            if (rootNode != null && rootNode.hasChildNodes()) 
            {
                NodeList list = rootNode.getChildNodes();
                int iSize = list.getLength();
                for (int i=0; i<iSize; i++) 
                {
                    Node child = list.item(i);
                    // Only children that have children of their own are examined or recursed into;
                    // leaf elements are skipped.
                    if(child.hasChildNodes()) 
                    {
                        NamedNodeMap child_attr = child.getAttributes();
                        if (child.getNodeType() == Node.ELEMENT_NODE) 
                        {
                            if( child_attr.getNamedItem("id")!=null )
                            {
                                // find the specific SP (if it is not manual LUN that is being added)
                                if( !ShowPath.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887"))
                                &&  child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase("LunFolders") )
                                {
                                    NodeList cSnapShotNode = child.getChildNodes();
                                    for(int z=0; z<cSnapShotNode.getLength(); z++)
                                    {
                                        Node c2SnapShotNode = cSnapShotNode.item(z);
                                        NamedNodeMap c2SnapShotNode_attr = c2SnapShotNode.getAttributes();
                                        if (c2SnapShotNode.getNodeType() == Node.ELEMENT_NODE) 
                                        {
                                            // find the specific SP
                                            if( c2SnapShotNode_attr.getNamedItem("id")!=null
                                            &&  c2SnapShotNode_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(ShowPath) ) 
                                            {
                                                // ShowPath "SPA01" places the new luns before the
                                                // node with id node1Name; any other SP path uses
                                                // node2Name.
                                                if(ShowPath.equalsIgnoreCase("SPA01")) 
                                                    addLunSPABNode (c2SnapShotNode, node1Name);
                                                else
                                                    addLunSPABNode (c2SnapShotNode, node2Name);
                                                
                                            }
                                        }
                                    } // End of for LOOP
                                }
                                if (ShowPath.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887")) &&
                                    child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(SelectSP))
                                {
                                    // The parent holds both SP nodes, so addAutoLunSPABNode can
                                    // split the new luns between SPA01 and SPB01.
                                    Node parent = child.getParentNode();
                                    addAutoLunSPABNode(parent,node1Name,node2Name);
                                }
                            }
                            //recursively check the child
                            addLunNode(LunInfo,child,SnapName,LunPath,ShowPath,lunState,sn,stype,node1Name,node2Name);
                        }           
                    }
                }
            }
        }
        catch(Exception ex) 
        {
            resp = ex.toString();
            System.out.println("add Luns error:" + ex.toString());
        }
        return resp;
    }
    
    /**
     * Add LUN for a specific SP 
     */
    private void addLunSPABNode(Node parNode, String show1) 
    {
        Node n2 = null;
        // luns is set outside the loop and never reset. Once one entry has more than two children,
        // every later entry also copies its child at index 1.
        boolean luns = false;
        int i = 0; // counter

        for(i=0; i<newLunNodeVec.size(); i++)
        {
            n2 = null;
            n2 = (Node)newLunNodeVec.elementAt(i);
            if(n2.getChildNodes().getLength()>2)
                luns = true;
            // A deep copy is taken so the template child stays in n2. The template must carry id,
            // alias, name, icon, openIcon, closeIcon and popupid attributes, because each is
            // overwritten without a null check.
            Node snapNode = n2.getChildNodes().item((luns)?1:0).cloneNode(true); // copy of the SnapNames node
            NamedNodeMap snap_attr = snapNode.getAttributes();
            snap_attr.getNamedItem("id").setNodeValue("SPSNAPNAMES");
            snap_attr.getNamedItem("alias").setNodeValue("SPSnapshots");
            snap_attr.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1375"));            
            snap_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("popupid").setNodeValue(""); // set popupid value to empty string
            // Appending Snapshot node to newly added lun node
            n2.appendChild(snapNode);
            getNodeById(parNode,show1);
            Node refNode = resultNode;
            resultNode = null;
            // insertBefore moves n2 out of any current parent. A null refNode appends it as the
            // last child of parNode.
            parNode.insertBefore(n2,refNode);
        }
    }
    
    /**
     * Adds each new lun node, with a snapshot names child, alternately
     * under the SPA and SPB nodes found below the given parent.
     */
    private void addAutoLunSPABNode(Node parNode, String first, String sec)
    {
        Node n2 = null;
        int i = 0; // counter
        boolean flag = true; // flag which is alternatively set to true and false for SPA and SPB
        String spanodename = "";
        String spbnodename = "";
        String show1 = null;
        
        // Entries alternate between SP nodes. Indexes 0, 2, 4 go under SPA01 before the node with
        // id first, and indexes 1, 3, 5 go under SPB01 before sec. With three new luns, SPA01 gets
        // two and SPB01 gets one.
        for(i=0; i<newLunNodeVec.size(); i++)
        {   
            // get the correct SP node
            if(flag)
            {
                spanodename = "SPA01";
                show1 = first;
            }
            else
            {   
                spanodename = "SPB01";
                show1 = sec;
            }
            getNodeById(parNode,spanodename);
            // spaNode is dereferenced below without a check. parNode must contain SPA01, and also
            // SPB01 when more than one lun is queued.
            Node spaNode = resultNode;
            resultNode = null;
            boolean luns = false;
            n2 = null;
            n2 = (Node)newLunNodeVec.elementAt(i);
            if(n2.getChildNodes().getLength()>2)
                luns = true;
            Node snapNode = n2.getChildNodes().item((luns)?1:0).cloneNode(true); // copy of the SnapNames node
            NamedNodeMap snap_attr = snapNode.getAttributes();
            snap_attr.getNamedItem("id").setNodeValue("SPSNAPNAMES");
            snap_attr.getNamedItem("alias").setNodeValue("SPSnapshots");
            snap_attr.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1375"));            
            snap_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("popupid").setNodeValue(""); 
            // Appending Snapshot node to newly added lun node
            n2.appendChild(snapNode);
            getNodeById(spaNode,show1);
            Node refNode = resultNode;
            resultNode = null;                
            spaNode.insertBefore(n2,refNode);
            if(flag)
                flag = false;
            else
                flag = true;
        }
    }

    public String upDateStoreRaidGroupNodeXML(
    String target,
    String Path,
    String info,
    String[] selectDisk,
	String[] selectHost,
    String raidTpye)
    {
        String rslt = "ok";

        // url is a public static field, so the last method to set it decides the base seen by any
        // later caller.
        url = this.getClass().getResource("CommonUtility.class");
        if (raidTpye.equals("RAID"))
        {
            String raidNumber = "0";
        }

        try 
        {
            // Comments are dropped and CDATA sections are merged into text nodes, so the parsed
            // child lists hold only elements and text.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file
            String filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);

            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);

            if (rootNode != null) 
            { 
            }
            // updateXML runs whether or not the target root was found, and its return value
            // becomes the result.
            rslt = updateXML(nodeList,filePath);

        } 
        catch (Exception ex) 
        {
            // On any exception the result is the exception text instead of "ok".
            rslt = ex.toString();
            System.out.println("error in updateStoreRaidGroupXML " +ex);          
        }

        return rslt;
    }

    /**
     * Create a new snapshot 
     *
     * This operation creates a new snapshot in the specified service node.
     * This adds the node in server tree, add to the SNAPNAMES node and adds under SP tree
     */
    public void createSnapshot(String target, String tobeDeleteID, String synthesisnode, 
                                String SnapParentID, String SnapshotName)
    {
        String filePath = "";
        Node toCloneNode = null;
        Node parNode = null;
        Node cloneNodetoSN = null;
        Node snNamestoAdd = null;
        String lun = "LUN ";
        Node parNode1 = null;
        Node spatoCloneNode = null;
        Node n2 = null;
        Node spbtoCloneNode = null;
        Node n3 = null;
        Node centernode1 = null;
        
        url = this.getClass().getResource("CommonUtility.class");

        try 
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file 
            filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);
        
            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);
        
            if (rootNode != null) 
            {
                // get the attributes of the specific LUN
                getNodeById(rootNode,tobeDeleteID);
                // This shallow copy holds the element with its attributes and no children; the lun
                // node in the tree is left as it is. tobeDeleteID must exist below rootNode, since
                // resultNode is used without a check.
                cloneNodetoSN = resultNode.cloneNode(false);
                
                // remove the child nodes after the first one
                if(cloneNodetoSN.hasChildNodes()) 
                {
                    NodeList list = cloneNodetoSN.getChildNodes();
                    int iSize = list.getLength();
                    for(int i=1; i<iSize; i++) 
                    {
                        cloneNodetoSN.removeChild(list.item(i));
                    }    
                }
                resultNode = null;
                // "none" means there is no parent snapshot node. snNamestoAdd then stays null and
                // is used only under the same test below.
                if(!SnapParentID.equalsIgnoreCase("none"))
                {
                    // now get the snapshots node reference
                    getNodeById(rootNode,SnapParentID);
                    parNode1 = resultNode;
                    resultNode = null;
            
                    //Get the storage LUN node
                    getNodeById(parNode1,"STORAGELUN");
                    centernode1 = resultNode;
                    resultNode = null;
                    
                    getNodeById(parNode1,"SNAPNAMES");
                    snNamestoAdd = resultNode;
                    resultNode = null;
                } 
                NamedNodeMap toClone_attr = cloneNodetoSN.getAttributes(); 
                          
                if( cloneNodetoSN.getNodeType() == Node.ELEMENT_NODE ) 
                {
                    // insert unique id for snapshot name
                    toClone_attr.getNamedItem("id").setNodeValue(tobeDeleteID);
                    // sVal is the text after the last underscore. An id ending in "_12" gives "12"
                    // and a name starting with SnapshotName + " [LUN 12;", followed by
                    // synthesisnode and the NAV0957 text. An id without an underscore gives the
                    // whole id.
                    String sVal = tobeDeleteID.substring(tobeDeleteID.lastIndexOf("_")+1,tobeDeleteID.length());
                    toClone_attr.getNamedItem("name").setNodeValue(SnapshotName + " [" + lun + sVal + 
                        ";" + synthesisnode + NAV.getProperty("Navisphere.NAV0957"));
                    toClone_attr.getNamedItem("alias").setNodeValue(SnapshotName);
                    
                    // status and sourceLun are always overwritten. sessionName and lunType are
                    // only added when missing, so an existing value carries over from the source
                    // lun.
                    if(toClone_attr.getNamedItem("status") == null) 
                    {
                        Attr status_attr = cloneNodetoSN.getOwnerDocument().createAttribute("status");
                        status_attr.setValue("snapInactive");
                        cloneNodetoSN.getAttributes().setNamedItem(status_attr);
                    }
                    else 
                        toClone_attr.getNamedItem("status").setNodeValue("snapInactive");
                    
                    if(toClone_attr.getNamedItem("sessionName") == null) // default session name is ""
                    {
                        Attr session_attr = cloneNodetoSN.getOwnerDocument().createAttribute("sessionName");
                        session_attr.setValue("");
                        cloneNodetoSN.getAttributes().setNamedItem(session_attr);
                    }

                    if(toClone_attr.getNamedItem("sourceLun") == null) // default value is the LUN number
                    {
                        Attr lun_attr = cloneNodetoSN.getOwnerDocument().createAttribute("sourceLun");
                        lun_attr.setValue("LUN " + sVal);
                        cloneNodetoSN.getAttributes().setNamedItem(lun_attr);
                    }
                    else
                        toClone_attr.getNamedItem("sourceLun").setNodeValue("LUN " + sVal);

                    if(toClone_attr.getNamedItem("lunType") == null) // default value is "snap"
                    {
                        Attr snap_attr = cloneNodetoSN.getOwnerDocument().createAttribute("lunType");
                        snap_attr.setValue("snap");
                        cloneNodetoSN.getAttributes().setNamedItem(snap_attr);
                    }
                    toClone_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("popupid").setNodeValue("13"); // Snapshot Name popup id          
                }

                // put the LUN into snap mode
                updateLunToSnapMode(rootNode,tobeDeleteID,synthesisnode,SnapParentID);

                if(!SnapParentID.equalsIgnoreCase("none"))
                    snNamestoAdd.appendChild(cloneNodetoSN); // added to the SNAPSHOT BANNER
                
                // add this snapshot name node to the SNAPNAMES node of the snapview node
                getNodeById(rootNode,"SNAPVIEW");
                parNode = resultNode;
                resultNode = null;

                getNodeById(parNode,"SNAPNAMES");
                toCloneNode = resultNode;
                resultNode = null;
                
                Node cloneNodetoadd = cloneNodetoSN.cloneNode(true);
                toCloneNode.appendChild(cloneNodetoadd);

                // Now update the SPA node and SPB node if they exist
                // get the SPA node
                getNodeById(rootNode,"SPA01");
                parNode1 = resultNode;
                resultNode = null;
                
                // The SP copies are optional. A missing SP node, lun node under it or SNAPNAMES
                // child just skips that copy.
                if(parNode1 != null)
                {
                    // now get the LUN node reference by passin it the Lun node id
                    getNodeById(parNode1,tobeDeleteID);
                    spatoCloneNode = resultNode;
                    resultNode = null;
                }
            
                if(spatoCloneNode != null)
                {
                    // Now get its child which is the SNAPNAMES node
                    getNodeById(spatoCloneNode,"SNAPNAMES");
                    n2 = resultNode;
                    resultNode = null;
                    if(n2 != null) 
                    {
                        Node cloneNodetoadd1 = cloneNodetoSN.cloneNode(true);
                        n2.appendChild(cloneNodetoadd1);
                    }
                }
                // now get the SPB node
                getNodeById(rootNode,"SPB01");
                parNode1 = resultNode;
                resultNode = null;
                
                if(parNode1 != null)
                {
                    // now get the LUN node reference by passin it the Lun node id
                    getNodeById(parNode1,tobeDeleteID);
                    spbtoCloneNode = resultNode;
                    resultNode = null;
                }
            
                if(spbtoCloneNode != null)
                {
                    // Now get its child which is the SNAPNAMES node
                    getNodeById(spbtoCloneNode,"SNAPNAMES");
                    n3 = resultNode;
                    resultNode = null;
                    if(n3 != null)
                    {
                        Node cloneNodetoadd1 = cloneNodetoSN.cloneNode(true);
                        n3.appendChild(cloneNodetoadd1);
                    }
                }                        
            
                // update the xml
                updateXML(nodeList,filePath);
            } 
        } catch (Exception ex)
        {};
    }

    /**
     * Update the host name and HBA information shown on a LUN node.
     */
    public void updateHostwithLun(String target, String lunno, String name, String oldname, String hbaInfo, String oldHbaInfo)
    {     
        String filePath = "";
        Node cloneNodetoSN = null;
        String lun = "LUN ";

        url = this.getClass().getResource("CommonUtility.class");

        try 
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file
            filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);     
        
            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);
        
            if(rootNode != null) 
            {   
                // get the attributes of the specific LUN
                getNodeById(rootNode,lunno);
                cloneNodetoSN = resultNode.cloneNode(false);
                
                // remove the child nodes after the first one
                if(cloneNodetoSN.hasChildNodes()) 
                {
                    NodeList list = cloneNodetoSN.getChildNodes();
                    int iSize = list.getLength();
                    for(int i=1; i<iSize; i++) 
                    {
                        cloneNodetoSN.removeChild(list.item(i));
                    }    
                }
                resultNode = null;
                NamedNodeMap toClone_attr = cloneNodetoSN.getAttributes(); 
                          
                if( cloneNodetoSN.getNodeType() == Node.ELEMENT_NODE ) 
                {
                    // set the LUN name with the host name and HBA information
                    int unid = lunno.lastIndexOf("_");
                    String sVal = lunno.substring(lunno.lastIndexOf("_")+1,lunno.length());
                    toClone_attr.getNamedItem("name").setNodeValue("" + " [" + lun + sVal + ";" + name 
                                                                        + ";" + hbaInfo + "]");
                    // update the host name and HBA information on the matching LUN nodes
                    this.updateLunHost(rootNode, lunno, name, oldname, hbaInfo);
                }

                updateXML(nodeList,filePath);
            } 
        } catch (Exception ex){};
    }  
    
 /**
   * Find the LUN node in the host tree and change the host name/HBA information
   */
    private void updateLunHost( 
        Node root, 
        String TID,
        String name,
        String oldname,
        String hbaInfo)
    {
        NamedNodeMap attrs = root.getAttributes();
        
        if (root.getNodeType() == Node.ELEMENT_NODE) 
        {
            // Every element visited must carry id and name attributes, since they are read without
            // a null check. getAttributes returns null for non-element nodes, and attrs is only
            // used after the type test.
            if (attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(TID))
            {
                String nodename = attrs.getNamedItem("name").getNodeValue();
                int scpSep = nodename.indexOf(";");
                // "Snap1 [LUN 12;hostA;hba1]" with name "hostB" and hbaInfo "hba2" becomes "Snap1
                // [LUN 12;hostB;hba2]"; only the text up to the first ';' is kept. A ';' at index
                // 0 does not count.
                if (scpSep > 0) // name already contains a ';' separator
                {
                    String newnodename = nodename.substring(0,scpSep+1) + name + ";" + hbaInfo +"]";
                    attrs.getNamedItem("name").setNodeValue(newnodename);
                }
                else // normal case
                {
                    int sep = nodename.lastIndexOf("]");
                    String newnodename = nodename.substring(0,sep) + name + ";" + hbaInfo +"]";
                    attrs.getNamedItem("name").setNodeValue(newnodename);
                }
                // SANCopy names are set back to their value before this update, so they never
                // change here.
                if (nodename.indexOf("SANCopy_") != -1)  // keep the original name for SANCopy luns
                    attrs.getNamedItem("name").setNodeValue(nodename);
            }
        
            if (root.hasChildNodes()) {
                NodeList child = root.getChildNodes();
                int iSize = child.getLength();
                for (int i=0; i<iSize; i++) {
                    Node recur_node = child.item(i);
                    
                    NamedNodeMap recur_attrs = recur_node.getAttributes();
                    if (recur_node.getNodeType() == Node.ELEMENT_NODE) 
                    {   
                        String nodename2 = recur_attrs.getNamedItem("name").getNodeValue();
                        int scpsep = nodename2.indexOf(";");

                        // Matching direct children get "; " with a space before the HBA part. A
                        // child that also has children is then visited by the recursive call,
                        // where the branch above rewrites its name again with ";" only.
                        if(recur_attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(TID) && scpsep > 0) // update the name
                        {
                            String newnodename2 = nodename2.substring(0,scpsep+1) + name + "; " + hbaInfo +"]";
                            recur_attrs.getNamedItem("name").setNodeValue(newnodename2);
                        }
                    }
                    if (recur_node.hasChildNodes())
                        updateLunHost(recur_node, TID, name, oldname, hbaInfo);
                }
            }
        }
    }
       
}
