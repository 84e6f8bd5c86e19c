/*
 * Reads a table description from the XML file named at construction and turns it into a
 * two-element Vector. Element 0 is the header, a Vector of String column titles. Element 1 is the
 * body, a Vector of rows, each a Vector of NavTableDAO cells carrying a display string and an
 * image URL. Each table and filter method first calls parseXml(fileName), which replaces the
 * shared doc field, then walks every element with the given row prototype tag: children whose type
 * attribute is "head" go to parseHeader, and children typed "data" go to a parseTableData
 * overload, optionally filtered by seriesId, id or row value. filterDataVector and
 * getDataVecByCondition then narrow a body that has already been built.
 */
package com.lorriria.navisphere.client.xml;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * NAVISPHERE : Refresh Integrated Disk details 1. 'parseXml' method for
 * configuring xml file to parse 2. 'parseTableXML' method parses the XML under the
 * row prototype tag specified 3. 'parseHeader' method for parsing the
 * prototypes header values 4. 'parseTableData' method for parsing the
 * prototypes and adding to vector called rows if a table exists in other tags
 * 5. 'filterTableById' filters the XML for disks by id 6. 'filterDataByLunId'
 * filters the XML in XMLTAble Data vector (series) for disks by id
 */

public class NavParseTableXML
{

  //variable declaration
  private String sXMLFileName = "";
  private Vector vecParents = null;

  private DocumentBuilderFactory dbf;
  /**
   * Built once in the constructor and reused by every parseXml call.
   */
  private DocumentBuilder db;
  /**
   * Replaced on each parseXml call and read by the table methods straight after it, so the object
   * holds one parsed document at a time.
   */
  private Document doc;
  /**
   * Path given to the constructor; every table and filter method re-parses this file, so changes
   * on disk show up on the next call.
   */
  private String fileName = "";

  //constructor

  public NavParseTableXML(String filName)
  {
    try
    {
      fileName = filName;
      dbf = DocumentBuilderFactory.newInstance();
      dbf.setIgnoringComments(true);
      // Coalescing merges CDATA sections into the surrounding text nodes.
      dbf.setCoalescing(true);
      dbf.setIgnoringElementContentWhitespace(true);
      dbf.setValidating(false);
      //do not resolve external entities
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setXIncludeAware(false);
      db = dbf.newDocumentBuilder();
    }
    catch(Exception err)
    {
      // If a feature is unsupported, setFeature throws, the message is printed here and db is left
      // unassigned.
      System.out.println("Error in ParseTableXML" + err.getMessage());
    }
  }

  /**
   * Parses the file at the given path into doc and returns its root, replacing any earlier
   * document. A failed parse is printed, and doc becomes an empty document, so null is returned.
   */
  public Node parseXml(String xml)
  {
    try
    {
      File f = new File(xml);

      // The table methods ignore the returned root and query doc directly after this call.
      doc = db.parse(f);
    }
    catch(Exception err)
    {
      err.printStackTrace();
      // An empty document keeps doc non-null, so the callers' getElementsByTagName yields an empty
      // list and they produce an empty header and body.
      doc = db.newDocument();
    }
    return doc.getDocumentElement();
  }

  /**
   * Builds header and body with no filtering. Each head child replaces the header seen before it,
   * while rows from every data child of every prototype are appended to one body; e.g. two
   * prototypes, each with a head and a data child holding two rows, give the second head and four
   * body rows.
   */
  public Vector parseTableXML(String rowPrototype)
  {
    //Vector variable declaration
    Vector rows = new Vector();
    parseXml(fileName);
    // getElementsByTagName matches the tag at any depth, in document order.
    NodeList nlChildList = doc.getElementsByTagName(rowPrototype);
    Vector header = new Vector();
    Vector body = new Vector();
    int nPrototype = 0;
    try
    {
      for(int i = 0; i < nlChildList.getLength(); i++)
      {
        Node nlChild = nlChildList.item(i);
        NamedNodeMap attr = nlChild.getAttributes();
        if(nlChild.hasChildNodes())
        {
          NodeList nl = nlChild.getChildNodes();
          for(int nChild = 0; nChild < nl.getLength(); nChild++)
          {
            Node childNode = nl.item(nChild);
            // Only element children are examined, so whitespace text between tags is passed over.
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              // A child element with no type attribute makes getNamedItem return null and the
              // chained call throw, which ends the whole scan at the catch below.
              if(childNode.getAttributes().getNamedItem("type").getNodeValue()
                         != null)
              {
                String type = 
                    childNode.getAttributes().getNamedItem("type").getNodeValue();
                // Type matching ignores case, and children with any other type are passed over.
                if(type.equalsIgnoreCase("head"))
                {
                  header = parseHeader(childNode);
                }
                else if(type.equalsIgnoreCase("data"))
                {
                  attr = childNode.getAttributes();
                  parseTableData(childNode, body);
                }
              }
            }
          }
        }
      }
      // These adds sit inside the try, so after any exception this method returns an empty Vector
      // instead of a header and body; callers reading elementAt(0) must allow for size 0.
      rows.addElement(header);
      rows.addElement(body);
    }
    catch(Exception ex)
    {
      System.out.println("Error in parsing table xml" + ex.getMessage());
    }
    return rows;
  }

  /**
   * Same walk as parseTableXML(String), but a data child contributes rows only when its seriesId
   * attribute equals strLunId ignoring case.
   */
  public Vector parseTableXML(String strLunId, String rowPrototype)
  {
    //Vector variable declaration
    Vector rows = new Vector();
    parseXml(fileName);
    NodeList nlChildList = doc.getElementsByTagName(rowPrototype);
    Vector header = new Vector();
    Vector body = new Vector();
    int nPrototype = 0;
    try
    {
      for(int i = 0; i < nlChildList.getLength(); i++)
      {
        Node nlChild = nlChildList.item(i);
        NamedNodeMap attr = nlChild.getAttributes();
        if(nlChild.hasChildNodes())
        {
          NodeList nl = nlChild.getChildNodes();
          for(int nChild = 0; nChild < nl.getLength(); nChild++)
          {
            Node childNode = nl.item(nChild);
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              if(childNode.getAttributes().getNamedItem("type").getNodeValue()
                         != null)
              {
                String type = 
                    childNode.getAttributes().getNamedItem("type").getNodeValue();
                if(type.equalsIgnoreCase("head"))
                {
                  header = parseHeader(childNode);
                }
                else if(type.equalsIgnoreCase("data"))
                {
                  attr = childNode.getAttributes();
                  // Data children without seriesId are skipped here rather than throwing.
                  if(attr.getNamedItem("seriesId") != null)
                  {
                    String strLunId1 = 
                        attr.getNamedItem("seriesId").getNodeValue();
                    if(strLunId1.equalsIgnoreCase(strLunId))
                    {
                      parseTableData(strLunId, childNode, body);
                    }
                  }
                }
              }
            }
          }
        }
      }
      rows.addElement(header);
      rows.addElement(body);
    }
    catch(Exception ex)
    {
      System.out.println("Error in parsing table xml" + ex.getMessage());
    }
    return rows;
  }

  //Parsing the prototype header
  public Vector parseHeader(Node nHeader)
  {
    // Each element child of the head node becomes one column title from its value attribute, in
    // document order; a null or childless node gives an empty Vector.
    Vector header = new Vector();
    try
    {
      if(nHeader != null)
      {
        if(nHeader.hasChildNodes())
        {
          NodeList nl = nHeader.getChildNodes();
          for(int i = 0; i < nl.getLength(); i++)
          {
            Node childNode = nl.item(i);
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              NamedNodeMap map = childNode.getAttributes();
              // A child lacking value throws; the catch prints it and the titles gathered so far
              // are still returned.
              String value = map.getNamedItem("value").getNodeValue();
              header.addElement(value);
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in parseHeader" + ex.getMessage());
    }
    return header;
  }

  /**
   * Keeps every data child when strId is ALL in any letter case, otherwise only those whose id
   * attribute equals strId ignoring case, each contributing all of its rows.
   */
  public Vector filterTableById(String strId, String rowPrototype)
  {
    Vector rows = new Vector();
    parseXml(fileName);
    NodeList nlChildList = doc.getElementsByTagName(rowPrototype);
    Vector header = new Vector();
    Vector body = new Vector();
    int nPrototype = 0;
    try
    {
      for(int i = 0; i < nlChildList.getLength(); i++)
      {
        Node nlChild = nlChildList.item(i);
        NamedNodeMap attr = nlChild.getAttributes();
        if(nlChild.hasChildNodes())
        {
          NodeList nl = nlChild.getChildNodes();
          for(int nChild = 0; nChild < nl.getLength(); nChild++)
          {
            Node childNode = nl.item(nChild);
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              if(childNode.getAttributes().getNamedItem("type").getNodeValue()
                         != null)
              {
                String type = 
                    childNode.getAttributes().getNamedItem("type").getNodeValue();
                if(type.equalsIgnoreCase("head"))
                {
                  header = parseHeader(childNode);
                }
                else if(type.equalsIgnoreCase("data"))
                {
                  // The id attribute is read before the ALL check, so a data child without id
                  // throws even when every section is wanted.
                  String id = 
                      childNode.getAttributes().getNamedItem("id").getNodeValue();
                  if(strId.equalsIgnoreCase("ALL"))
                  {
                    parseTableData(childNode, body);
                  }
                  else if(id.equalsIgnoreCase(strId))
                  {
                    parseTableData(childNode, body);
                  }
                }
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in filterTableDisksById tableXML" + 
                         ex.getMessage());
    }

    // Unlike parseTableXML, these adds are outside the try, so a failure still returns the header
    // and whatever rows were gathered before it.
    rows.addElement(header);
    rows.addElement(body);

    return rows;
  }

  //filterTableById
  //Parsing is done based on series id and disk id
  public Vector filterTableById(String strLunId, String strId, String rowPrototype)
  {
    // Only data children whose seriesId equals strLunId are used; within one, ALL or a matching
    // section id keeps every row, and otherwise rows are picked one by one by their value
    // attribute.
    Vector rows = new Vector();
    parseXml(fileName);
    NodeList nlChildList = doc.getElementsByTagName(rowPrototype);
    Vector header = new Vector();
    Vector body = new Vector();
    int nPrototype = 0;
    try
    {
      for(int i = 0; i < nlChildList.getLength(); i++)
      {
        Node nlChild = nlChildList.item(i);
        NamedNodeMap chNode = nlChild.getAttributes();
        if(nlChild.hasChildNodes())
        {
          NodeList nl = nlChild.getChildNodes();
          for(int nChild = 0; nChild < nl.getLength(); nChild++)
          {
            Node childNode = nl.item(nChild);
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              if(childNode.getAttributes().getNamedItem("type").getNodeValue()
                         != null)
              {
                String type = 
                    childNode.getAttributes().getNamedItem("type").getNodeValue();
                if(type.equalsIgnoreCase("head"))
                {
                  header = parseHeader(childNode);
                }
                else if(type.equalsIgnoreCase("data"))
                {
                  NamedNodeMap map = childNode.getAttributes();
                  // Both id and seriesId are read for every data child, so a child missing either
                  // one throws and stops the scan.
                  String id = map.getNamedItem("id").getNodeValue();
                  String lunId = map.getNamedItem("seriesId").getNodeValue();
                  if(lunId != null && lunId.equalsIgnoreCase(strLunId))
                  {
                    if(strId.equalsIgnoreCase("ALL"))
                    {
                      parseTableData(childNode, body);
                    }
                    else if(id.equalsIgnoreCase(strId))
                    {
                      parseTableData(childNode, body);
                    }
                    else
                    {
                      // Reached when strId is neither ALL nor this section's id; e.g. with strId
                      // "3" and a section whose id is "1", only rows carrying value="3" are
                      // appended.
                      parseTableData(childNode, body, strId);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in filterTableDisksById tableXML" + 
                         ex.getMessage());
    }
    rows.addElement(header);
    rows.addElement(body);
    return rows;
  }


  public Vector filterDataByLunId(String strLunId, String rowPrototype)
  {
    // With "All" in any case each data child contributes all its rows; otherwise only rows whose
    // value attribute equals strLunId, built inline in the same shape as parseTableData(Node,
    // Vector, String).
    Vector rows = new Vector();
    parseXml(fileName);
    NodeList nlChildList = doc.getElementsByTagName(rowPrototype);
    Vector header = new Vector();
    Vector body = new Vector();
    int nPrototype = 0;
    try
    {
      for(int i = 0; i < nlChildList.getLength(); i++)
      {
        Node nlChild = nlChildList.item(i);
        NamedNodeMap chNode = nlChild.getAttributes();
        if(nlChild.hasChildNodes())
        {
          NodeList nl = nlChild.getChildNodes();
          for(int nChild = 0; nChild < nl.getLength(); nChild++)
          {
            Node childNode = nl.item(nChild);
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
            {
              if(childNode.getAttributes().getNamedItem("type").getNodeValue()
                         != null)
              {
                String type = 
                    childNode.getAttributes().getNamedItem("type").getNodeValue();
                if(type.equalsIgnoreCase("head"))
                {
                  header = parseHeader(childNode);
                }
                else if(type.equalsIgnoreCase("data"))
                {
                  if(strLunId.equalsIgnoreCase("All"))
                  {
                    parseTableData(childNode, body);
                  }
                  else
                  {
                    NodeList nlChildLunList = childNode.getChildNodes();
                    for(int l = 0; l < nlChildLunList.getLength(); l++)
                    {
                      Node childNodelun = nlChildLunList.item(l);
                      // getAttributes returns null for text nodes; map is used only after the
                      // element check below, so whitespace between rows does no harm.
                      NamedNodeMap map = childNodelun.getAttributes();
                      if(childNodelun.getNodeType() == Node.ELEMENT_NODE)
                      {
                        String value = 
                            map.getNamedItem("value").getNodeValue();
                        String type1 = 
                            map.getNamedItem("type").getNodeValue();
                        // Value and type are both read before this test, so unlike
                        // parseTableData(Node, Vector, String) any element row lacking either
                        // attribute throws and ends the scan.
                        if(type1.equalsIgnoreCase("data") && 
                           strLunId.equalsIgnoreCase(value))
                        {
                          Vector rowData = new Vector();
                          if(childNodelun.hasChildNodes())
                          {
                            for(int cont = 0; 
                                cont < 
                                childNodelun.getChildNodes().getLength(); 
                                cont++)
                            {
                              Node childNode1 = 
                                  childNodelun.getChildNodes().item(cont);
                              if(childNode1.getNodeType() == Node.ELEMENT_NODE)
                              {
                                NamedNodeMap attributes = 
                                    childNode1.getAttributes();
                                NavTableDAO dao = new NavTableDAO();
                                String displayStr = 
                                    attributes.getNamedItem("value").getNodeValue();
                                String imageUrl = 
                                    attributes.getNamedItem("imgUrl").getNodeValue();
                                dao.setDisplayString(displayStr);
                                dao.setImageUrl(imageUrl);
                                rowData.addElement(dao);
                              }
                            }
                          }
                          // A matching row with no element children is still added, as an empty
                          // Vector.
                          body.addElement(rowData);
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
    catch(Exception ex)
    {
      System.out.println("Error in filterTableLUnById " + ex.getMessage());
    }
    // Outside the try, so a partial body is still returned after an error.
    rows.addElement(header);
    rows.addElement(body);
    return rows;
  }

  //parseTableData
  //Parsing the Prototypes for data in other tags
  public void parseTableData(Node childNode, Vector rows)
  {
    // Appends to the caller's rows instead of returning, so calls for several data sections
    // accumulate into one body. Each element child typed data becomes one row, and each of that
    // row's element children becomes a NavTableDAO from its value and imgUrl attributes.
    try
    {
      if(childNode != null)
      {
        if(childNode.hasChildNodes())
        {
          NodeList nl = childNode.getChildNodes();

          for(int i = 0; i < nl.getLength(); i++)
          {
            Node nroNode = nl.item(i);

            if(nroNode.getNodeType() == Node.ELEMENT_NODE)
            {
              // A row element without type throws here; the catch ends this section, but rows
              // already appended stay in the caller's vector.
              String type = 
                  nroNode.getAttributes().getNamedItem("type").getNodeValue();

              if(type.equalsIgnoreCase("data"))
              {
                Vector rowData = new Vector();

                if(nroNode.hasChildNodes())
                {
                  for(int cont = 0; 
                      cont < nroNode.getChildNodes().getLength(); cont++)
                  {
                    Node childNode1 = nroNode.getChildNodes().item(cont);
                    if(childNode1.getNodeType() == Node.ELEMENT_NODE)
                    {
                      NamedNodeMap attributes = 
                          childNode1.getAttributes();
                      NavTableDAO dao = new NavTableDAO();
                      // Both value and imgUrl are required on each cell; if one is missing the
                      // current row is dropped, since rowData is added only after its loop
                      // finishes.
                      String displayStr = 
                          attributes.getNamedItem("value").getNodeValue();
                      String imageUrl = 
                          attributes.getNamedItem("imgUrl").getNodeValue();
                      dao.setDisplayString(displayStr);
                      dao.setImageUrl(imageUrl);

                      rowData.addElement(dao);
                    }
                  }
                }
                rows.addElement(rowData);
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in parseTableData" + ex.getMessage());
    }
  }

  // overload taking the series id; the id itself is not used while parsing

  public void parseTableData(String strLunId, Node childNode, Vector rows)
  {
    // Produces the same rows as parseTableData(Node, Vector) for the same node.
    try
    {
      if(childNode != null)
      {
        if(childNode.hasChildNodes())
        {
          NodeList nl = childNode.getChildNodes();

          for(int i = 0; i < nl.getLength(); i++)
          {

            Node nroNode = nl.item(i);

            if(nroNode.getNodeType() == Node.ELEMENT_NODE)
            {
              String type = 
                  nroNode.getAttributes().getNamedItem("type").getNodeValue();

              if(type.equalsIgnoreCase("data"))
              {
                Vector rowData = new Vector();

                if(nroNode.hasChildNodes())
                {
                  for(int cont = 0; 
                      cont < nroNode.getChildNodes().getLength(); cont++)
                  {
                    Node childNode1 = nroNode.getChildNodes().item(cont);
                    if(childNode1.getNodeType() == Node.ELEMENT_NODE)
                    {
                      NamedNodeMap attributes = 
                          childNode1.getAttributes();
                      NavTableDAO dao = new NavTableDAO();
                      String displayStr = 
                          attributes.getNamedItem("value").getNodeValue();
                      String imageUrl = 
                          attributes.getNamedItem("imgUrl").getNodeValue();
                      dao.setDisplayString(displayStr);
                      dao.setImageUrl(imageUrl);

                      rowData.addElement(dao);
                    }
                  }
                }
                rows.addElement(rowData);
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in parseTableData" + ex.getMessage());
    }
  }

  //overloaded method
  //parseTableData
  //Parsing only the data rows whose value matches the given value

  public void parseTableData(Node childNode, Vector rows, String value)
  {
    try
    {
      if(childNode != null)
      {
        if(childNode.hasChildNodes())
        {
          NodeList nl = childNode.getChildNodes();
          for(int i = 0; i < nl.getLength(); i++)
          {
            Node nroNode = nl.item(i);

            if(nroNode.getNodeType() == Node.ELEMENT_NODE)
            {
              String type = 
                  nroNode.getAttributes().getNamedItem("type").getNodeValue();
              // The value attribute is read only after the type test succeeds, so non-data rows
              // need no value; the match ignores case, so "ab" keeps a row marked "AB".
              if(type.equalsIgnoreCase("data") && 
                 nroNode.getAttributes().getNamedItem("value").getNodeValue()
                     .equalsIgnoreCase(value))
              {
                Vector rowData = new Vector();

                if(nroNode.hasChildNodes())
                {
                  for(int cont = 0; 
                      cont < nroNode.getChildNodes().getLength(); cont++)
                  {
                    Node childNode1 = nroNode.getChildNodes().item(cont);
                    if(childNode1.getNodeType() == Node.ELEMENT_NODE)
                    {
                      NamedNodeMap attributes = 
                          childNode1.getAttributes();
                      NavTableDAO dao = new NavTableDAO();
                      String displayStr = 
                          attributes.getNamedItem("value").getNodeValue();
                      String imageUrl = 
                          attributes.getNamedItem("imgUrl").getNodeValue();
                      dao.setDisplayString(displayStr);
                      dao.setImageUrl(imageUrl);

                      rowData.addElement(dao);
                    }
                  }
                }
                rows.addElement(rowData);
              }
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("Error in parseTableData" + ex.getMessage());
    }
  }

  //setXMLFile
  //Setting the XML for parsing
  public void setXMLFile(String xml)
  {
    // Stores the name only; the parsing methods read the fileName given to the constructor.
    sXMLFileName = xml;
  }

  //getXMLFile
  //Getting the XML for parsing
  public String getXMLFile()
  {
    return sXMLFileName;
  }

  // removes the rows whose value in the given column matches any filter value
  public Vector filterDataVector(Vector data, int column, String[] filterValue)
  {
    // Removes matching rows from data in place and returns that same Vector, so the caller's
    // vector changes too; null data returns null. Each row must be a Vector holding a NavTableDAO
    // at column, otherwise a cast or index exception propagates, as nothing here catches.
    if(data != null)
    {
      int rowCount = data.size();
      for(int i = 0; i < rowCount; i++)
      {
        Vector row = (Vector)data.elementAt(i);
        NavTableDAO dao = (NavTableDAO)row.elementAt(column);
        for(int j = 0; j < filterValue.length; j++)
        {
          if(dao.getDisplayString().equalsIgnoreCase(filterValue[j]))
          {
            // After a removal the next row shifts into index i, so rowCount and i step back to
            // test it; with rows A, B, C and filter {"B"}, B goes at i=1, i drops to 0, the loop
            // moves it back to 1 and C is checked. The break stops testing further filter values
            // for a row already removed.
            data.removeElementAt(i);
            rowCount--;
            i--;
            break;
          }
        }
      }
    }
    return data;
  }

  // returns the rows whose value in the given column matches val
  public static Vector getDataVecByCondition(Vector data, int column, 
                                             String val)
  {
    // Leaves data untouched and returns a new Vector holding the matching row objects themselves,
    // so editing a returned row also edits the original; null data gives an empty Vector.
    Vector rdata = new Vector();
    if(data != null)
    {
      int rowCount = data.size();
      for(int i = 0; i < rowCount; i++)
      {
        Vector row = (Vector)data.elementAt(i);
        NavTableDAO dao = (NavTableDAO)row.elementAt(column);
        // Comparison ignores case, and rows keep their original order.
        if(dao.getDisplayString().equalsIgnoreCase(val))
        {
          rdata.addElement(row);
        }
      }
    }
    return rdata;
  }
}
