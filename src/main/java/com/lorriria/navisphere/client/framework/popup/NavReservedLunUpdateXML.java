package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is the reserved lun update the xml.
 */
public class NavReservedLunUpdateXML
{

  // Variable Declaration

  private URL     m_url          = null;
  private File    m_xmlFile      = null;
  private Document    m_document     = null; 
  private String    m_strStorageName  = null;
  private String    m_strSelectedID    = null;
  private String    m_strUpdatedName = null;

  DocumentBuilder m_docBuilder = null;
  
  /**
   *  Variable for Navisphere ResourceBundle
   */
  NAVLanguage NAV = new NAVLanguage();
  /**
   * Constructor of the NavReservedLunUpdateXML.
   */
  public NavReservedLunUpdateXML()
  {
    // Both XML file paths are resolved from this class's own resource location, so m_url must be
    // set before any update runs.
    m_url = this.getClass().getResource(
        "NavReservedLunUpdateXML.class");
    /**
     * Method that Initialize Navisphere ResourceBundle
     */
    NAV.initResources();
  }

  /**
   * This  method add the new node to the xml.
   */
public void addNodeToXmlFile(String i_strStorageName, NavTreeXmlDAO i_treeNodeDAO, String i_strParentID, String i_strID)
  {
    // Any failure, including a null i_strID, is printed and the file is left as it was.
    try
    {

      DocumentBuilderFactory l_docFactory = DocumentBuilderFactory.newInstance();
      // Comments are dropped and CDATA is merged into the adjacent text.
      l_docFactory.setIgnoringComments(true);
      l_docFactory.setCoalescing(true);
      // This setting only has effect when validating, and validation is off, so whitespace text
      // nodes stay in the tree.
      l_docFactory.setIgnoringElementContentWhitespace(true);
      l_docFactory.setValidating(false);
      // Turning off both external entity features keeps the parser from reading external entities
      // while loading the file.
      l_docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      l_docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      m_docBuilder = l_docFactory.newDocumentBuilder();

      m_xmlFile = new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
      m_document = m_docBuilder.parse(m_xmlFile);

      // get the root elements
      NodeList l_nlistNavisphere = m_document.getElementsByTagName("navisphere");
      // The root is the navisphere element matching i_strStorageName. When none matches, nothing
      // is changed, but the file is still written back.
      Node l_nodeRoot = CommonUtility.getSelectedRoot(l_nlistNavisphere, i_strStorageName);

      System.out.println("THE i_strParentID in addNodeToXmlFile value is ########@@@@@@@@@@@!!!!!!@@@@@@@@"+i_strParentID);
      if(l_nodeRoot!=null)
      {   
        /** if i_strID is not empty means the nodes are to be updated 
         * so remove the old nodes and add the updated nodes**/
        if(i_strID.trim().length()>0)
        {
            l_nodeRoot=removeNode(l_nodeRoot, i_strParentID, i_treeNodeDAO, i_strID);
        }

        System.out.println("ADD Node >>>>>>>>>>>>> ");
        addNode(l_nodeRoot, i_strParentID, i_treeNodeDAO, i_strID);
      }

      // write the navisphere node to the file
      CommonUtility.updateXML(l_nlistNavisphere, 
          CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
    }
    catch (Exception l_ex)
    {
      l_ex.printStackTrace();
    }
  }

  // This method makes XML Node from the DAO
private Node insertXmlNode(Node parent, NavTreeXmlDAO i_treeNodeDAO)
  {
    Node l_nodeNew = null;
    String l_strIconName="";

    // A shallow clone copies the attributes but none of the children.
    l_nodeNew = parent.cloneNode(false);
    l_nodeNew.cloneNode(false);

    NamedNodeMap l_newNodeNameMap = l_nodeNew.getAttributes();

    if (l_newNodeNameMap.getNamedItem("id") != null)
      l_newNodeNameMap.getNamedItem("id").setNodeValue(i_treeNodeDAO.getObjectId());

    if ( l_newNodeNameMap.getNamedItem("alias") != null &&  i_treeNodeDAO.getAliasName()!=null)
      l_newNodeNameMap.getNamedItem("alias").setNodeValue(i_treeNodeDAO.getAliasName());

    if (l_newNodeNameMap.getNamedItem("name") != null)
      l_newNodeNameMap.getNamedItem("name").setNodeValue(i_treeNodeDAO.getName());

    // This picks a default icon from the node name, for example a name containing "Snapshots"
    // gives nv_sv.gif. The first match wins.
    if (l_newNodeNameMap.getNamedItem("name") != null && l_newNodeNameMap.getNamedItem("name").getNodeValue()!=null)
    {

      if (l_newNodeNameMap.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1)
        l_strIconName="images\\tree\\nv_hotspare1.gif";
      else if (l_newNodeNameMap.getNamedItem("name").getNodeValue().indexOf("Snapshots") != -1)
        l_strIconName="images\\tree\\nv_sv.gif";
      else if (l_newNodeNameMap.getNamedItem("name").getNodeValue().indexOf("Bus 0 Enclosure 0 disk 5") != -1)
        l_strIconName="images\\tree\\nv_disk0.gif";
      else
        l_strIconName="images\\tree\\nv_disk.gif";

      l_newNodeNameMap.getNamedItem("name").setNodeValue(i_treeNodeDAO.getName());
    }




    // When an icon attribute exists, a known DAO icon suffix replaces the name-based icon. An
    // unknown suffix keeps the name-based one, which is empty if there was no name attribute.
    if (l_newNodeNameMap.getNamedItem("icon") != null)
    {
      if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_one.gif"))
        l_strIconName="/images/tree/nv_ln_type_one.gif";
      else if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_five.gif"))
        l_strIconName="/images/tree/nv_ln_type_five.gif";
      else if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_disk.gif"))
        l_strIconName="/images/tree/nv_ln_type_disk.gif";
      else if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_three.gif"))
        l_strIconName="/images/tree/nv_ln_type_three.gif";	
      else if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_onebyzero.gif"))
        l_strIconName="/images/tree/nv_ln_type_onebyzero.gif";
      else if (i_treeNodeDAO.getIcon().endsWith("nv_ln_type_zero.gif"))
        l_strIconName="/images/tree/nv_ln_type_zero.gif";
      else if (i_treeNodeDAO.getIcon().endsWith("nv_raid6.gif"))// raid 6 icon
        l_strIconName="/images/tree/nv_raid6.gif";
      l_newNodeNameMap.getNamedItem("icon").setNodeValue(l_strIconName);
    }

    // Open and close icons always follow the same icon chosen above.
    if (l_newNodeNameMap.getNamedItem("openIcon") != null)
      l_newNodeNameMap.getNamedItem("openIcon").setNodeValue(l_strIconName);

    if (l_newNodeNameMap.getNamedItem("closeIcon") != null)
      l_newNodeNameMap.getNamedItem("closeIcon").setNodeValue(l_strIconName);

    // Every node added here gets popup id 3.
    if (l_newNodeNameMap.getNamedItem("popupid") != null)
      l_newNodeNameMap.getNamedItem("popupid").setNodeValue("3");

    if (l_newNodeNameMap.getNamedItem("parent_id") != null)
      l_newNodeNameMap.getNamedItem("parent_id").setNodeValue(i_treeNodeDAO.getStorageId());	


    parent.appendChild(l_nodeNew);
    return parent;
  }

  /**
   * This method calls the update of the new folder from  Tree to the xml file.It then
   * calls the insertNode method to insert the new node at correct place in the Node.
   * @param i_treeRoot The storage system node from which the icon to be updated
   * @param i_strParentID The parent id under whoese node the node to be updated
   * @param i_treeNodeDAO The node to be inserted
   * @param i_strID the id of the node to be updated
   * @return the storage system node, or null if it was null
   */
public Node addNode(Node i_treeRoot, String i_strParentID, NavTreeXmlDAO i_treeNodeDAO, String i_strID)
  {
    // The search covers only three levels below i_treeRoot, and ids are compared ignoring case. A
    // level-1 match returns at once.
    Node result1 = null;
    System.out.println("THE i_treeNode Is "+i_treeNodeDAO);

    if (i_treeRoot == null)
      return result1;

    // Get child nodes of raid group folder
    NodeList l_nodelistTopLevel = i_treeRoot.getChildNodes();

    // item(getLength()) returns null, and the null check skips it, so the last pass of each loop
    // does nothing.
    for (int topidx = 0; topidx <= l_nodelistTopLevel.getLength(); topidx++)
    {
      Node l_nodeTopLevel = null;

      // Get raid group node
      l_nodeTopLevel = l_nodelistTopLevel.item(topidx);

      // Loop through all RAID Group Nodes
      if (l_nodeTopLevel != null)
      {
        NamedNodeMap l_MapTopLevel = l_nodeTopLevel.getAttributes();

        // if it is top level node, insert the new node here.
        if (l_MapTopLevel != null &&
            l_MapTopLevel.getNamedItem("id") != null &&
            l_MapTopLevel.getNamedItem("id").getNodeValue() != null &&
            l_MapTopLevel.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentID))
        {
          insertXmlNode(l_nodeTopLevel,i_treeNodeDAO);
          return i_treeRoot;
        }

        // if not, loop through all children of l_nodeTopLevel
        NodeList l_nodelist1 = l_nodeTopLevel.getChildNodes();
        for (int i = 0; i <= l_nodelist1.getLength(); i++)
        {
          Node n = null;

          // Get child of RAID Group
          n = l_nodelist1.item(i);

          if (n != null && n.toString().trim().length() > 1)
          {
            // Get map of LUN, SNAPSHOTS, etc
            NamedNodeMap m = n.getAttributes();

            // if it is 2nd level node, insert the new node here.
            if (m != null &&
                m.getNamedItem("id") != null &&
                m.getNamedItem("id").getNodeValue() != null &&
                m.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentID))
            {
              insertXmlNode(n,i_treeNodeDAO);
              // This break leaves only the level-2 loop. The level-1 walk goes on, so a parent id
              // that occurs again further on gets another copy.
              break;
            }

            // if not, loop through all children of l_nodeTopLevel
            NodeList l_nodelist2 = n.getChildNodes();
            NamedNodeMap l_MapLast = n.getAttributes();
            String l_strPresentNode = "";

            if (l_MapLast != null &&
                l_MapLast.getNamedItem("name") != null &&
                l_MapLast.getNamedItem("name").getNodeValue() != null)
            {
              l_strPresentNode = l_MapLast.getNamedItem("name").getNodeValue();

            }

            for (int i1 = 0; i1 <= l_nodelist2.getLength(); i1++)
            {
              Node l_node1 = null;

              // Get child of RAID Group
              l_node1 = l_nodelist2.item(i1);

              if (l_node1 != null && l_node1.toString().trim().length() > 1)
              {
                // Get map of LUN, SNAPSHOTS, etc
                NamedNodeMap l_Map1 = l_node1.getAttributes();

                if (l_strPresentNode != null)
                {
                  // if it is 3rd level node, insert the new node here.

                  if (l_Map1 != null &&
                      l_Map1.getNamedItem("id") != null &&
                      l_Map1.getNamedItem("id").getNodeValue() != null &&
                      l_Map1.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strParentID))
                  {
                    insertXmlNode(l_node1,i_treeNodeDAO);
                    break;
                  }
                }
              }
            }//End for loop for level 3
          }//End if condition for level 2
        }//End forloop for level 2
      }//End ifcondition for level1
    }//End forloop for level 1
    return i_treeRoot;
  }//end of addNode method

  /**
   * It calls the delete of the folder from  Tree to the xml file <br>.
   * @param i_treeRoot the storage system node from which it is traversing
   * @param i_strParentID not used
   * @param i_treeNodeDAO the node being updated, printed for tracing
   * @param i_strID the id of the node to remove
   * @return the storage system node, or null if it was null
   */
 
 public Node removeNode(Node i_treeRoot, String i_strParentID, NavTreeXmlDAO i_treeNodeDAO, String i_strID)
  {
    Node result1 = null;
    System.out.println("THE i_treeNodeDAO i_treeNodeDAOnti_treeNodeDAO i_treeNodeDAO values is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$$$$$"+i_treeNodeDAO.toString());
    if (i_treeRoot == null)
      return result1;

    // Get child nodes of raid group folder
    NodeList l_nodelistTopLevel = i_treeRoot.getChildNodes();
    try
    {
      for (int topidx = 0; topidx < l_nodelistTopLevel.getLength(); topidx++)
      {
        Node l_nodeTopLevel = null;

        // Get raid group node
        l_nodeTopLevel = l_nodelistTopLevel.item(topidx);

        // Loop through all RAID Group Nodes
        if (l_nodeTopLevel != null)
        {
          // Get child nodes of RaidGroups
          NodeList nlist = l_nodeTopLevel.getChildNodes();

          for (int j = 0; j < nlist.getLength(); j++)  // Loop through all LUNs of each RAID Group
          {
            Node n = null;

            // Get child node of RAID Group 
            n = nlist.item(j);

            if (n != null && n.getNodeType() == Node.ELEMENT_NODE && n.toString().trim().length() > 1)
            {
              // Get map of LUN, SNAPSHOTS, etc
              NamedNodeMap m = n.getAttributes();

              // Every element child passing the length check must carry id and name attributes. Otherwise
              // the walk stops, and the catch below passes the exception on to the caller.
              if (m.getNamedItem("id").getNodeValue() != null && m.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strID))
              {
                // Removing shifts the live NodeList, so the loop exits straight after.
                l_nodeTopLevel.removeChild(n);
                break;
              }
              NodeList nlist2 = n.getChildNodes();
              NamedNodeMap l_MapLast = n.getAttributes();
              String l_strPresentNode = "";
              if (l_MapLast.getNamedItem("name").getNodeValue() != null)
              {
                l_strPresentNode = l_MapLast.getNamedItem("name").getNodeValue();
              }
              for (int i1 = 0; i1 < nlist2.getLength(); i1++) // Loop through all LUNs of each RAID Group
              {
                Node l_node1 = null;

                // Get child node of RAID Group 
                l_node1 = nlist2.item(i1);

                if (l_node1 != null && l_node1.getNodeType() == Node.ELEMENT_NODE && l_node1.toString().trim().length() > 1)
                {
                  // Get map of LUN, SNAPSHOTS, etc
                  NamedNodeMap m1 = l_node1.getAttributes();

                  if (m1.getNamedItem("id").getNodeValue() != null && m1.getNamedItem("id").getNodeValue().equalsIgnoreCase(i_strID)
                      && l_strPresentNode.trim().startsWith(NAV.getProperty("Navisphere.NAV1300")))
                  {
                    n.removeChild(l_node1);
                    break;
                  }

                }
              }
            }
          }
        }
      }
    } //end of the xml try block  
    catch (Exception e)
    {
      throw e;
    }

    return i_treeRoot;
  }//end of removeNode
/**
   * Stores the given values and calls the updateFileXML method to update the xml accordingly.
   * @param i_strStorageNaem the raidgroup name under which the lun status to be updated
   * @param i_strSelectedID the id of the lun whose status has to be updated
   * @param i_strUpdatedName the name of the node that has to be updated
   */
  public void updateLunStatusXML(String i_strStorageNaem, String i_strSelectedID, String i_strUpdatedName)
  {
    try
    {
      m_strStorageName = i_strStorageNaem;
      m_strSelectedID = i_strSelectedID;
      m_strUpdatedName = i_strUpdatedName;

      updateFileXML();
    }
    catch (Exception l_ex)
    {
      l_ex.printStackTrace();
    }
  }
/**
 * This rebuilds m_docBuilder and m_document on each call, then writes the lun elements back to the
 * FILE11 file. Errors are only printed.
 */
public void updateFileXML()
  {
    DocumentBuilderFactory l_docFactory = null;

    try
    {

      //Create DocumentBuilderFactory Object to create DocumentBuilder Object
      l_docFactory = DocumentBuilderFactory.newInstance();
      l_docFactory.setIgnoringComments(true);
      l_docFactory.setCoalescing(true);
      l_docFactory.setIgnoringElementContentWhitespace(true);
      l_docFactory.setValidating(false);
      l_docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      l_docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      //Create DocumentBuilder Object to create Document Object
      m_docBuilder = l_docFactory.newDocumentBuilder();

      //Get the File Object of the Navisphere xml document
      m_xmlFile = new File(CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE11")));

      //Create the DOM Document
      m_document = m_docBuilder.parse(m_xmlFile);

      Node l_node = null;

      //Get the NodeList of the lun elements
      NodeList l_nlistLun = m_document.getElementsByTagName("lun");

      for (int temp = 0; temp < l_nlistLun.getLength(); temp++) 
      {
        l_node = l_nlistLun.item(temp);

        //Get all Attributes for the lun node
        NamedNodeMap l_nodeNavisphereMap = l_node.getAttributes();

        if (l_node.hasChildNodes() && l_node!=null)
        {
          // Each lun element is searched for groupLun children of the stored storage name.
          checkNode(l_node, m_strSelectedID);
        }
      }

      //write the DOM Tree to the Navisphere xml file
      CommonUtility.updateXML(l_nlistLun, CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE11")));
    }
    catch (Exception l_ex)
    {
      System.out.println("error in updateFileXML "+l_ex);
    }
  }

  //This method parse the file and convert it to a Document  
  public Node parseXml(String l_filePath)
  {
    try
    {
      File l_fileXml = new File(l_filePath);
      m_document = m_docBuilder.parse(l_fileXml);
    }
    catch (Exception l_ex)
    {
      l_ex.printStackTrace();
      return null;
    }
    return m_document.getDocumentElement();
  }

  //Finds LUN child nodes and updates their status value
public void checkNode(Node i_node, String i_strLunID)
  {
      String l_strStatus = m_strUpdatedName;

    if (i_node != null)
    {
      NamedNodeMap l_nodeMap = i_node.getAttributes();
      if (i_node != null && i_node.hasChildNodes())
      {
        //Get all Childnodes of CurrentNode
        NodeList l_nlist = i_node.getChildNodes();

        //Get the length of all Childnodes
        int l_childnodeLength = l_nlist.getLength();

        for (int i = 0; i < l_childnodeLength; i++)
        {
          //Get child-nodes from the parent-node
          Node l_childnode = l_nlist.item(i);

          //Get all Attributes for ChildNodes
          NamedNodeMap l_NodeMapforCheckNode = l_childnode.getAttributes();

          //checks for the storage group type
          if (l_childnode.getNodeType() == Node.ELEMENT_NODE)
          {
            if (l_NodeMapforCheckNode.getNamedItem("id") != null &&
                l_NodeMapforCheckNode.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun") &&
                l_NodeMapforCheckNode.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(m_strStorageName))
            {
              //Get all child-nodes from the parent-node
              NodeList l_nlistParse = l_childnode.getChildNodes();
              NodeList l_nlistIf = null;

              int l_Length = l_nlistParse.getLength();
              for (int i1 = 0; i1 < l_Length; i1++)
              {
                //Get child-node from the parent-node
                Node l_node = l_nlistParse.item(i1);

                //Get attributes for the child-node
                NamedNodeMap l_nodemapforLun = l_node.getAttributes();

                if (l_node.getNodeType() == Node.ELEMENT_NODE)
                {
                  if (l_nodemapforLun.getNamedItem("value").getNodeValue().equalsIgnoreCase(i_strLunID))
                  {
                    //Get all child-nodes from the parent-node
                    l_nlistIf = l_node.getChildNodes();
                    int l_length1 = l_nlistIf.getLength();
                    for (int i2 = 0; i2 < l_length1; i2++)
                    {
                      //Get child-node from the parent-node
                      Node l_childnode1 = l_nlistIf.item(i2);

                      //Get Attributes for the child-node
                      NamedNodeMap l_nodemap = l_childnode1.getAttributes();

                      if (l_childnode1.getNodeType() == Node.ELEMENT_NODE)
                      {
                        // Every matching status child is set, not just the first.
                        if (l_nodemap.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
                        {
                          //Set the status value of the child-node
                          l_nodemap.getNamedItem("value").setNodeValue(l_strStatus);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
