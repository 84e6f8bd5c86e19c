package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class which parses the storage system XML file and
 * extracts the information related to the storage systems.
 */
public class NavSanXML
{
  // Reference to the NAVLang class, for retrieving the
  // language properties.
  NAVLanguage NAV = new NAVLanguage();
	
  // Stores the name of the XML file containing the storage
  // systems' information.
  private String sXMLFileName = "";
	
  // Vector which stores the parent nodes.
  private Vector vecParents = null;
	
  private DocumentBuilderFactory dbf;
  private DocumentBuilder db;
  /**
   * Only parseXml sets this. Every method that reads or writes the session tree relies on parseXml
   * having run first.
   */
  private Document doc;
  /**
   * populateNavSanXML sets this before it looks up any sizes. getLunSizeData reads it, and it is
   * null when the LUN file could not be parsed.
   */
  private Document lunDoc;
  int getFlag;
  private URL url = null;
  private Vector list = new Vector();
  private NavSanNode destinationNode;
  int number = 0;
	
  
  /**
   * Constructor for the NavSanXML class. It initializes all the 
   * resources and objects.
   * 
   * @param sXmlFileName The name of the storage system XML file.
   */
  public NavSanXML(final String sXmlFileName)
  {
    // A failure here is only printed. The builder then stays null, and later parseXml calls cannot
    // parse anything.
    try
    {
      // Initialize the resources.
      NAV.initResources();

      // The location of this class file is the base that every getBaseFilePath call below uses to
      // resolve the data file names.
      url = getClass().getResource("NavSanXML.class");
      dbf = DocumentBuilderFactory.newInstance();
      dbf.setIgnoringComments(true);
      dbf.setCoalescing(true);
      dbf.setIgnoringElementContentWhitespace(true);
      dbf.setValidating(false);
      // External entities are turned off, so a parsed file cannot pull in content from outside the
      // document.
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      db = dbf.newDocumentBuilder();
    }
    catch(Exception e)
    {
      System.out.println("Error in NavSanXML" + e.getMessage());
    }
  }

  
  /**
   * This function retrieves the storage systems' list from the 
   * XML file and inserts into a HashMap, which is then returned 
   * to the caller.
   * 
   * @param n The Node corresponding to the root node.
   *          
   * @return The HashMap consisting of the list of storage
   *         systems.  
   */
  public HashMap populateNavSanXML(final Node n)
  {
    // The HashMap variable to store the storage systems.
    HashMap hashmap = new HashMap();
		
    String name = n.getNodeName();
    System.out.println("the name" + name);
    String value = n.getNodeValue();
    System.out.println("the value" + value);
    NamedNodeMap att = n.getAttributes();
    // The arrays come from doc, not from n, so parseXml must have been called first.
    NodeList list = doc.getElementsByTagName("object");
    // The LUN file is parsed again on every call. If that fails, lunDoc is null and each size
    // lookup below falls back to empty strings.
    lunDoc = parseLunXML();

    // Iterate through the list of Nodes.
    for(int i = 0; i < list.getLength(); i++)
    {
      // Retrieve the current array in the list.
      Node node = list.item(i);

      // Get a list of all the child nodes of the current Node
      // (typically all the objects present within an array).
      if(node.hasChildNodes())
      {
        NodeList childList = node.getChildNodes();
		
        // Iterate through the list.
        for(int j = 0; j < childList.getLength(); j++)
        {
          Node childNodes = childList.item(j);
          // Each element child of an object must carry an alias attribute. If one is missing,
          // reading the key below throws.
          NamedNodeMap namedNodeMap = childNodes.getAttributes();
          if(null != namedNodeMap)
          {
            // Retrieve the 'alias' value.
            String key = namedNodeMap.getNamedItem("alias")
              .getNodeValue();
            System.out.println("the array name" + key);
				
            // The sub-hashmap variable to store the LUN's.
            HashMap subHashMap = new HashMap();
				
            // Retrieve all the Private LUN's of the current array.
            Vector vecPrivateLun = new Vector();
            // The private LUNs seed the set that getLunsForArray uses to reject keys it has
            // already seen. As a result, private LUNs never appear in the LUN map.
            getPrivateLuns(childNodes, vecPrivateLun);

            // Store the LUN's into a normal HashSet collection.
            Set privateLunsSet = new HashSet();
            for(int indx = 0; indx < vecPrivateLun.size(); indx++)
              privateLunsSet.add(vecPrivateLun.elementAt(indx));
				
            // Get the corresponding LUN's.
            getLunsForArray(childNodes, subHashMap,
              privateLunsSet);

            // Add it to the main HashMap.
            hashmap.put(key, subHashMap);

            // Special case: the "CX [CX500I]" array is removed
            // from the list.
            if(key.equalsIgnoreCase("CX [CX500I]"))
              hashmap.remove(key);
          }
        }
      }
    }
    // The map is keyed by array alias. When two arrays share an alias, the later one replaces the
    // earlier.
    return hashmap;
  }

  
  /**
   * Recursively collects the names of the Private LUN's below
   * the given node into the given vector.
   */
  private Vector getPrivateLuns(Node n, Vector vecPrivateLun)
  {
    if(n.hasChildNodes())
    {
      NodeList childList = n.getChildNodes();
		
      for(int i = 0; i < childList.getLength(); i++)
      {
        Node childNodes = childList.item(i);
        NamedNodeMap namedNodeMap = childNodes.getAttributes();
        if(null != namedNodeMap)
        {
          String key = "";
		  
          // Check if it is a Private LUN node.
          if((null != namedNodeMap.getNamedItem("alias"))
            && (namedNodeMap.getNamedItem("alias")
            .getNodeValue().indexOf("Private LUNs") != -1))
          {
            // Retrieve the list of private LUN's from the
            // current node.
            NodeList listPrivateLun = childNodes.getChildNodes();

            // Iterate through the list and retrieve all the
            // Private LUN's.
            for(int j = 0; j < listPrivateLun.getLength(); j++)
            {
              Node privNode = listPrivateLun.item(j);
              NamedNodeMap privNodeMap = privNode.getAttributes();
              if((null != privNodeMap)
                && (null != privNodeMap.getNamedItem("alias"))
                && (privNodeMap.getNamedItem("alias")
                .getNodeValue().indexOf("Private") != -1))
              {
                if(null != privNodeMap.getNamedItem("name"))
                {
                  String str = privNodeMap.getNamedItem("name")
                    .getNodeValue();
                  if(str.indexOf(";") != -1)
                  {
                    // Only the text up to the first ';' is kept, and a closing bracket is added.
                    // For example, "LUN 5 [a; b]" becomes "LUN 5 [a]", which is the same form
                    // getLunsForArray builds, so the keys match.
                    key = str.substring(0, str.indexOf(";"));
                    key += "]";
                  }
                  else
                    key = str;
                  vecPrivateLun.add(key);
                }
              }
            }
          }
          // This descends into every element, including the Private LUNs node itself, so a name
          // can be added more than once. The caller folds the names into a set.
          getPrivateLuns(childNodes, vecPrivateLun);
        }
      }
    }
    return vecPrivateLun;
  }

  
  /**
   * Recursively collects the non-private, non-mirrored LUN's below
   * the given node into the given map, keyed by their alias.
   */
  private void getLunsForArray(Node n, HashMap hashmap,
    Set privateLunsSet)
  {
    if(n.hasChildNodes())
    {
      NodeList childList = n.getChildNodes();
      for(int i = 0; i < childList.getLength(); i++)
      {
        Node childNodes = childList.item(i);
        NamedNodeMap namedNodeMap = childNodes.getAttributes();
        if(null != namedNodeMap)
        {
          String vecSavedParent = "";
          String key = "";
          // A node qualifies only if its name contains "LUN" and it has a type attribute that is
          // not "private".
          if((null != namedNodeMap.getNamedItem("name"))
            && (namedNodeMap.getNamedItem("name").getNodeValue()
            .indexOf("LUN") != -1))
          {
            if((null != namedNodeMap.getNamedItem("type"))
              && (!namedNodeMap.getNamedItem("type")
              .getNodeValue().equalsIgnoreCase("private")))
            {
            	// The list of values for an individual LUN.
              Vector key2 = new Vector();
              key = namedNodeMap.getNamedItem("name")
                .getNodeValue();
				
              String lunNumber = namedNodeMap
                .getNamedItem("name").getNodeValue();
              // The name is cut the same way as in getPrivateLuns, so that a private LUN and its
              // public entry produce the same key.
              if(key.indexOf(";") != -1)
              {
                vecSavedParent = key.substring(0,
                  key.indexOf(";"));
                key = vecSavedParent + "]";
              }
              // Set.add returns false for a key already present, so private LUNs and repeats of a
              // trimmed name are skipped. A LUN that is accepted is added to the set as a side
              // effect, and the map is keyed by alias, not by that trimmed name.
              if((!(lunNumber.indexOf("Mirrored") != -1))
                && (privateLunsSet.add(key)))
              {
                // Retrieve the LUN owner.
                Vector vecLunOwner = getLunOwner(
                 namedNodeMap.getNamedItem("storageId")
                 .getNodeValue(),
                 namedNodeMap.getNamedItem("id").getNodeValue());

                // Add the Node's icon.
                key2.addElement(namedNodeMap.getNamedItem("icon")
                 .getNodeValue());
                // getLunOwner returns four values for each SP it found the LUN under, so more than
                // three means at least one match, and the first match is used. Both branches give
                // a seven-entry vector in this order: icon, series ID, first size, alias, second
                // size, SP owner, drive type. Readers depend on these positions.
                if(vecLunOwner.size() > 3)
                {
                  
                	// Add the series ID of the storage system.
                	key2.addElement(vecLunOwner.elementAt(0));
                  
                	// Add the first LUN size value.
                	key2.addElement(vecLunOwner.elementAt(2));
                  
                	// Add the Alias value.
                	key2.addElement(namedNodeMap.getNamedItem("alias")
                    .getNodeValue());

                	// Add the second LUN size value.
                	key2.addElement(vecLunOwner.elementAt(3));

                	// Add the SP owner.
                	key2.addElement(vecLunOwner.elementAt(1));
                }
                else
                {
                  
                	// No owner information: series ID.
                	key2.addElement("");
                	
                	// First LUN size value.
                	key2.addElement("");

                	// Add the Alias value.
                	key2.addElement(namedNodeMap.getNamedItem("alias")
                    .getNodeValue());
                	
                	// Second LUN size value.
                	key2.addElement("");
                	
                	// SP owner.
                	key2.addElement("");
                }
                
                // Add the Drive type.
                key2.addElement(getDriveType(namedNodeMap
                  .getNamedItem("storageId").getNodeValue(),
                  namedNodeMap.getNamedItem("id").getNodeValue()));

                // Add it to the map.
                hashmap.put(namedNodeMap.getNamedItem("alias")
                  .getNodeValue(), key2);
              }
            }
          }
          // This descends into every element, including nodes already matched, so nested LUNs are
          // found at any depth.
          getLunsForArray(childNodes, hashmap, privateLunsSet);
        }
      }
    }
  }

  
  /**
   * This function retrieves the drive type for a particular  
   * LUN number, which is passed to this function as a 
   * parameter.
   * 
   * @param sysID The storage system ID to which the current
   *              LUN is associated.
   * @param lunNumber The particular LUN ID.
   * 
   * @return The drive type value.
   */
  public String getDriveType(final String sysID, final String lunNumber)
  {
    // The result stays empty when no LUN with this id sits below a child whose id is "RAID". When
    // there are several matches, the last one wins.
    String driveType = "";
		
    // Retrieve the storage system from the tree.
    NavTreeXmlDAO systemName = CommonUtility.getObjectById(sysID);
		
    // Retrieve the children of the storage system.
    Enumeration RaidGroup = systemName.children();
		
    // The search goes three levels down: the "RAID" child, then its raid groups, then their LUNs.
    // The storage system must be present in the tree.
    while(RaidGroup.hasMoreElements())
    {
      String data = null;
      NavTreeXmlDAO dao = (NavTreeXmlDAO)RaidGroup.nextElement();
      if((null != dao.getObjectId())
        && (dao.getObjectId().equalsIgnoreCase("RAID")))
      {
        Enumeration rgGroup = dao.children();
        while(rgGroup.hasMoreElements())
        {
          NavTreeXmlDAO rgDao = (NavTreeXmlDAO)rgGroup
            .nextElement();
          Enumeration lungroup = rgDao.children();
          while(lungroup.hasMoreElements())
          {
            String name = null;
            NavTreeXmlDAO lunDao = (NavTreeXmlDAO)lungroup
              .nextElement();
            if((null != lunDao.getObjectId())
              && (lunDao.getObjectId()
              .equalsIgnoreCase(lunNumber)))
            {
              // The drive type depends only on the raid group's alias. An alias containing
              // "Channel" selects one language string, and any other alias selects the other.
              if(rgDao.getAliasName().indexOf("Channel") != -1)
              {
                name = NAV.getProperty("Navisphere.NAV0217");
                driveType = name;
              }
              else
              {
                name = NAV.getProperty("Navisphere.NAV1031");
                driveType = name;
              }
            }
          }    
        }
      }
    }
    return driveType;
  }

  
  /**
   * This function retrieves the series ID of the storage system,
   * the SP owner and the LUN size data for a particular LUN,
   * which is passed to this function as a parameter.
   * 
   * @param sysID The storage system ID to which the current
   *              LUN is associated.
   * @param lunid The particular LUN ID.
   * 
   * @return The list of values which consists of the series ID,
   *         the SP owner and two LUN size values.
   */
  public Vector getLunOwner(final String sysID, final String lunid)
  {
    // The result is empty when the LUN is under neither SPA01 nor SPB01. Otherwise each match adds
    // four entries: series ID, SP alias, then two size values.
    Vector vecGroupDetails = new Vector();
		
    // Retrieve the storage system object from the tree, based
    // on the system ID.
    NavTreeXmlDAO systemName = CommonUtility
      .getObjectById(sysID);

    // Walk the storage system's subtree: SPA01 and SPB01 sit in its LunFolders.
    Enumeration spOwner = systemName.breadthFirstEnumeration();
    while(spOwner.hasMoreElements())
    {
      String data = null;
      NavTreeXmlDAO dao = (NavTreeXmlDAO)spOwner.nextElement();
		
      // Get SP owner details.
      if((null != dao.getObjectId())
        && ((dao.getObjectId().equalsIgnoreCase("SPA01"))
        || (dao.getObjectId().equalsIgnoreCase("SPB01"))))
      {
        Enumeration raidgroup = dao.children();
        while(raidgroup.hasMoreElements())
        {
          String name = null;
          NavTreeXmlDAO rgDao = (NavTreeXmlDAO) raidgroup
            .nextElement();
          if((null != rgDao.getObjectId())
            && (rgDao.getObjectId().equalsIgnoreCase(lunid)))
          {
            vecGroupDetails.add(systemName.getSeriesId());
            vecGroupDetails.add(dao.getAliasName());
            Vector vecHlpLunSizeInfo = getLunSizeData(
              systemName.getSeriesId(), lunid);
            // Fewer than two size values means no matching LUN was found. Two empty strings are
            // added instead, so each match still adds exactly four entries.
            if(vecHlpLunSizeInfo.size() > 1)
            {
              vecGroupDetails
                .add(vecHlpLunSizeInfo.elementAt(0));
              vecGroupDetails
                .add(vecHlpLunSizeInfo.elementAt(1));
            }
            else
            {
              vecGroupDetails.add("");
              vecGroupDetails.add("");
            }
          }
        }
      }
    }  
    return vecGroupDetails;
  }

  
  /**
   * This function parses the base XML file containing the 
   * LUN information.
   * 
   * @return The parsed XML document.
   */
  public Document parseLunXML()
  {
    // This returns null on any failure. getLunSizeData then yields empty vectors, which callers
    // treat as missing size data.
    try
    {
      // Get the complete filepath.
      String filePath = CommonUtility.getBaseFilePath(url, 
        NAV.getProperty("Navisphere.FILE11"));

      // Parse the XML.
      CommonUtility parser = new CommonUtility();          
      parser.parseLunXml(filePath);			
             
      // Create the document.                   
      DocumentBuilderFactory domFactory = DocumentBuilderFactory
        .newInstance();
      domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = domFactory
        .newDocumentBuilder();
      domFactory.setIgnoringComments(true);
      domFactory.setCoalescing(true);
      domFactory.setIgnoringElementContentWhitespace(true);
      domFactory.setValidating(false);
      return builder.parse(filePath);
    }
    catch(Exception ex)
    {
      return null;
    }    
  }

  
  /**
   * This function retrieves the LUN information from the base
   * XML file.
   * 
   * @param seriesName The series id of the storage system.
   * @param lunId The particular value of the LUN.
   * 
   * @return The list of LUN data.
   */
  public Vector getLunSizeData(final String seriesName, final String lunId)
  {
    Vector lunSizeInfo = new Vector();
		
    // Any exception, including lunDoc being null, is printed and leaves an empty vector.
    try
    {
      String seriesId = null;
			
      // Get the list of LUN's.
      NodeList lunList = lunDoc.getElementsByTagName("lun");
			
      // Iterate through the list.
      for(int i = 0; i < lunList.getLength(); i++)
      {
        Node nd = lunList.item(i);
        if(nd.hasChildNodes())
        {
          NodeList childList = nd.getChildNodes();
          for(int j = 0; j < childList.getLength(); j++)
          {  	
            Node storage = nd.getChildNodes().item(j); 
            if(storage.hasChildNodes())
            {
              NamedNodeMap attr = storage.getAttributes();
              if(storage.getNodeType() == Node.ELEMENT_NODE)
              {
                if(null != attr.getNamedItem("seriesId"))
                {
                  // Every storage element whose series ID matches is checked, and each result
                  // overwrites the last. The vector from the final match is kept, even when it is
                  // empty.
                  if(attr.getNamedItem("seriesId")
                    .getNodeValue().equalsIgnoreCase(seriesName))
                    lunSizeInfo = getLunSize(storage, lunId);
                }
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("error in updateRaidGroupXML " + ex);
      ex.printStackTrace();					
    }
    return lunSizeInfo;   
  }

  /**
   * Collects the "ID" and "capacity" values of the LUN matching
   * the given LUN id (the part after '_' if present) below a
   * "groupLun" node.
   */
  public Vector getLunSize(final Node n, String lun)
  {
    // Only the part after the first '_' is compared. For example, "SYS1_12" becomes "12", and an
    // id without '_' is used as is.
    if(lun.indexOf("_") != -1)
      lun = lun.substring(lun.indexOf("_") + 1, lun.length());
    Vector vecLunSize = new Vector();
    NamedNodeMap namedNodeMap = n.getAttributes();
    // Only a node whose id is "groupLun" is searched. Any other node gives an empty vector.
    if((null != namedNodeMap.getNamedItem("id"))
      && (namedNodeMap.getNamedItem("id").getNodeValue()
      .equalsIgnoreCase("groupLun")))
    {
      if(n != null)
      {
        if(n.hasChildNodes())
        {
          NodeList list = n.getChildNodes();
          int funList = list.getLength();
          for(int i = 0; i < funList; i++)
          {
            Node raidGroupNode = list.item(i);
            if(raidGroupNode.hasChildNodes())	
            {
              NodeList lunStorage = raidGroupNode
                .getChildNodes();
              // Entries with four or fewer child nodes are skipped, because index 3 is the
              // fallback position of the ID below.
              if((lunStorage != null)
                && (lunStorage.getLength() > 3))
              {
                Node lunNode = null;
                int idIndex = -1;
                for(int l = 0; l < lunStorage.getLength(); l++)
                {
                  Node childNode = lunStorage.item(l);
                  if((null != childNode.getAttributes())
                    && (null != childNode.getAttributes()
                    .getNamedItem("name")))
                  {
                    if(childNode.getAttributes()
                     .getNamedItem("name").getNodeValue()
                     .equals("ID"))
                      idIndex = l;
                  }
                }
                // The child named "ID" is used when present. Otherwise the fourth child is taken
                // to hold the ID.
                if(idIndex != -1)
                  lunNode = lunStorage.item(idIndex);
                else
                  lunNode = lunStorage.item(3);
                if(((lunNode.getNodeType() == Node.ELEMENT_NODE))
                  && (null != lunNode.getAttributes()
                  .getNamedItem("value"))
                   && ((lunNode.getAttributes()
                   .getNamedItem("value").getNodeValue()
                     .equalsIgnoreCase(lun))))
                {
                  // Values are added in document order, so ID and capacity come out in the order
                  // they appear. A repeated name adds another value.
                  for(int k = 0; k < lunStorage.getLength(); k++)
                  {
                    Node lstItem = lunStorage.item(k);
                    if((null != lstItem.getAttributes())
                       && (null != lstItem.getAttributes()
                       .getNamedItem("name"))
                      && (lstItem.getAttributes()
                          .getNamedItem("name").getNodeValue()
                          .equalsIgnoreCase("ID")))
                    {
                      if((null != lstItem.getAttributes())
                        && (null != lstItem.getAttributes()
                          .getNamedItem("value")))
                        vecLunSize.add(lstItem.getAttributes()
                          .getNamedItem("value").getNodeValue());
                    }
                    if((null != lstItem.getAttributes())
                      && (null != lstItem.getAttributes()
                      .getNamedItem("name"))
                      && (lstItem.getAttributes()
                      .getNamedItem("name").getNodeValue()
                      .equalsIgnoreCase("capacity")))
                      if((null != lstItem.getAttributes())
                        && (null != lstItem.getAttributes()
                        .getNamedItem("value")))
                        vecLunSize.add(lstItem.getAttributes()
                          .getNamedItem("value").getNodeValue());
                  }
                }
              }
            }
          }
        }
      }
    }
    return vecLunSize;
  }

  /**
   * Appends a new SCAS item named sTargetLUNName, then writes the whole document to the file named
   * by Navisphere.FILE25. The new item goes under the item whose "test" attribute is "SCAS" and
   * whose grandparent's alias is sArrayName.
   */
  public void updateXML(final Node n, final String sTargetLUNName, final String sArrayName) throws TransformerException
  {
    Element node;
    node = doc.createElement("item");
    node.setAttribute("id", "SCAS");
    node.setAttribute("name", sTargetLUNName);
    node.setAttribute("alias", sTargetLUNName);
    node.setAttribute("styleid", " ");
    node.setAttribute("icon", "images\\tree\\nv_sancopy.gif");
    node.setAttribute("openIcon", "images\\tree\\nv_sancopy.gif");
    node.setAttribute("closeIcon", "images\\tree\\nv_sancopy.gif");
    node.setAttribute("popupid", "17");
    node.setAttribute("storageId", "");
	
    final String str1 = n.getNodeName();
    final String str2 = n.getNodeValue();
    final NamedNodeMap att = n.getAttributes();
    final NodeList list = doc.getElementsByTagName("object");

    // getElement returns null when no such item exists, and the append below then throws.
    final Node nd = getElement("item", "test", "SCAS", sArrayName);
    nd.appendChild(node);
    
    // Create the transformer.
    final Transformer transformer = TransformerFactory.newInstance()
      .newTransformer();
	
    // Every call rewrites the complete file from the in-memory document.
    transformer.transform(new DOMSource(doc),
      new StreamResult(
      new File(CommonUtility.getBaseFilePath(url,
      NAV.getProperty("Navisphere.FILE25")))));
    System.out.println("newnode = " + node);
  }

  /**
   * Marks the named session under sArrayName as rolled back and stamps it with timeStamp. It then
   * appends a copy named oldName, marked not rolled back, under the same parent.
   */
  public void updateSessionNode(final Node n, final String sessionname,
    final String sArrayName, final String timeStamp,
    final String oldName) throws TransformerException
  {
    final Node deadSession = getSessionElement("item", "name", sessionname, sArrayName);
    final NamedNodeMap mapdead = deadSession.getAttributes();
    // The session must already carry rollBack, rollBackStatus and every attribute copied below.
    // getNamedItem finds only existing attributes, so a missing one throws.
    mapdead.getNamedItem("rollBack").setNodeValue("rollBackdone");
    mapdead.getNamedItem("rollBackStatus").setNodeValue(timeStamp);
	  
    final Element node;
    node = doc.createElement("item");
    node.setAttribute("id", mapdead.getNamedItem("id").getNodeValue());
    node.setAttribute("name", oldName);
    node.setAttribute("alias", oldName);
    node.setAttribute("styleid", mapdead.getNamedItem("styleid").getNodeValue());
    node.setAttribute("icon", mapdead.getNamedItem("icon").getNodeValue());
    node.setAttribute("openIcon", mapdead.getNamedItem("openIcon").getNodeValue());
    node.setAttribute("closeIcon", mapdead.getNamedItem("closeIcon").getNodeValue());
    node.setAttribute("popupid", mapdead.getNamedItem("popupid").getNodeValue());
    node.setAttribute("storageId", mapdead.getNamedItem("storageId").getNodeValue());
    node.setAttribute("sourceLun", mapdead.getNamedItem("sourceLun").getNodeValue());
    node.setAttribute("status", mapdead.getNamedItem("status").getNodeValue());
    node.setAttribute("rollBack", "rollBacknotdone");
    node.setAttribute("rollBackStatus", timeStamp);
	  
    // The copy becomes the last child of the session's parent and follows the marked session.
    deadSession.getParentNode().appendChild(node);
    
    // Create the transformer.
    final Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.transform(new DOMSource(doc), new StreamResult(
      new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")))));
  }
  
  /**
   * Like the five-argument form, but it only marks and stamps the session; no copy is added.
   */
  public void updateSessionNode(final Node n, final String sessionname, final String sArrayName, final String timeStamp) throws TransformerException
  {
    final Node deadSession = getSessionElement("item", "name", sessionname, sArrayName);
    final NamedNodeMap mapdead = deadSession.getAttributes();
    mapdead.getNamedItem("rollBack").setNodeValue("rollBackdone");
    mapdead.getNamedItem("rollBackStatus").setNodeValue(timeStamp);
	  
    // Create the transformer.
    final Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.transform(new DOMSource(doc), new StreamResult(
      new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")))));
  }
  
  /**
   * Sets a rolled-back item back to rollBacknotdone. It finds the item named sTargetLUNName whose
   * rollBack is rollBackdone and whose own alias is sArrayName. Errors are printed, not thrown.
   */
  public void updateSessionNode(final Node n, final String sTargetLUNName, final String sArrayName)
  {
    try
    {
      // Get the targeted node.
      final Node nd = getSessionElementinArray(sTargetLUNName, sArrayName);
      System.out.println("The Target Node ---"+nd);
      // Nothing is changed or written when no matching item exists.
      if(nd != null)
      {
        final NamedNodeMap namedNodeMap = nd.getAttributes();
      	
        if(namedNodeMap != null  && (null != namedNodeMap.getNamedItem("rollBack")))
        {
          namedNodeMap.getNamedItem("rollBack").setNodeValue("rollBacknotdone");
        }
      
        // Create the transformer.
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(new DOMSource(doc), new StreamResult(
          new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")))));
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * This function searches the parsed XML for the particular
   * node and returns the node to the caller.
   * 
   * @param tagName The tag which is to be searched.
   * @param attrName The name of the attribute for the
   *                 particular tag.
   * @param attrValue The value to be compared with the value 
   *                  of the attribute ('attrName'). 
   * @param alias The alias value of the element's grandparent.
   * 
   * @return The Node corresponding to the search.
   */
  public Node getElement(final String tagName, final String attrName,
    final String attrValue, final String alias)
  {
    final NodeList nodeList = doc.getElementsByTagName(tagName);

    for(int i = 0; i < nodeList.getLength(); i++)
    {
      final Element e = (Element)nodeList.item(i);
      final String subAlias = e.getAttribute(attrName);

      if((subAlias != null) && (subAlias.equals(attrValue)))
      {
        final Node parentNode = e.getParentNode();
        final Node finalParentNode = parentNode.getParentNode();
        final NamedNodeMap targetNode = finalParentNode.getAttributes();

        // The grandparent must carry an alias, or this throws. The first match in document order
        // is returned.
        if(targetNode.getNamedItem("alias").getNodeValue().equals(alias))
        {
          return e;
        }
      }
    }
    return null;
  }

  /**
   * This function searches the parsed XML for a session node
   * and returns the node to the caller.
   * 
   * @param tagName The tag which is to be searched.
   * @param attrName The name of the attribute for the
   *                 tag.
   * @param attrValue The value to be compared with the value 
   *                  of the attribute ('attrName'). 
   * @param alias The alias value of the element's
   *              great-grandparent.
   * 
   * @return The Node corresponding to the search.
   */
  public Node getSessionElement(final String tagName,
    final String attrName, final String attrValue, final String alias)
  {
    final NodeList nodeList = doc.getElementsByTagName(tagName);

    for(int i = 0; i < nodeList.getLength(); i++)
    {
      final Element e = (Element)nodeList.item(i);
      final String subAlias = e.getAttribute(attrName);

      if((null != subAlias) && (subAlias.equals(attrValue)))
      {
        final Node parentNode = e.getParentNode();
        final Node grandParentNode = parentNode.getParentNode();
        final Node finalParentNode = grandParentNode.getParentNode();
        // This expects at least three ancestor levels, with an alias on the third. The first match
        // in document order wins.
        final NamedNodeMap targetNode = finalParentNode.getAttributes();

        if(targetNode.getNamedItem("alias").getNodeValue().equals(alias))
        {
          return e;
        }
      }
    }
    return null;
  }

  public Node getSessionElementinArray(final String nodeName, final String alias)
  {
    final NodeList nodeList = doc.getElementsByTagName("item");

    for(int i = 0; i < nodeList.getLength(); i++)
    {
      final Element e = (Element)nodeList.item(i);
      String subAlias = null;
      String rollback = null;
      if((null != e.getAttribute("name")))
      {
        subAlias = e.getAttribute("name");
      }
      if((null != e.getAttribute("rollBack")))
      {
        rollback = e.getAttribute("rollBack");
      }
      
      // Unlike the methods above, this compares the item's own alias rather than an ancestor's.
      // Only items already marked rollBackdone can match.
      if((null != subAlias) && (subAlias.equals(nodeName))
        && (null != rollback) && (rollback.equals("rollBackdone")))
      {
        final NamedNodeMap attr = e.getAttributes();
        String arrayName = "";
        if((null != attr)&&(null != attr.getNamedItem("alias")))
        {
          arrayName = attr.getNamedItem("alias").getNodeValue();
        }
    	   
        if(arrayName.equals(alias))
        {
          return e;
        }
      }
    }
    return null;
  }
  
  /**
   * This function retrieves the node carrying the SPASESSION
   * attribute from the XML file.
   * 
   * @param list The list of nodes to search.
   *          
   * @return The Node carrying the "SPASESSION" attribute.  
   */
  private Node getTargetNode(final NodeList list) 
  {
    for(int i = 0; i < list.getLength(); i++)
    {
      final Node nd = list.item(i);
      final NamedNodeMap nnm = nd.getAttributes();
      if((nnm != null) && (null != nnm.getNamedItem("SPASESSION")))
      {
        return nd;
      }
      return getTargetNode(nd.getChildNodes());
    }
    return null;
  }
  
  /**
   * This function parses the XML file, whose name is passed
   * to this function as a parameter.
   * 
   * @param XmlFileName The filename.
   * 
   * @return The Node corresponding to the XML file.
   */
  public Node parseXml(String XmlFileName)
  {
    // A failure is printed and doc keeps its previous value. If there was no earlier document, the
    // final line throws.
    try
    {
      File f = new File(XmlFileName);
      
      // Parse the XML file.
      doc = db.parse(f);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    // Return the document element.
    return doc.getDocumentElement();
  }
}
