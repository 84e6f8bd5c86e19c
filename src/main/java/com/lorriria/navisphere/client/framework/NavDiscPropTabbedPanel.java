/*
 * Builds a three-tab property view for one disk (general, error and statistics rows), each tab
 * showing label/value pairs in a two-column grid. The constructor stores the caller's parallel
 * name/value vectors and then works out extra facts before any tab is built: a two-character bus
 * code cut from the selected name, a disk number cut from the tree node's id, the RAID group id
 * and type found by walking the storage tree, and the disk's capacity, status and drive type
 * looked up by series id. tabval reads those fields to replace some general-tab values, so it runs
 * last. Status comes from parsing an XML file into the doc field.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavDiscPropTabbedPanel extends JTabbedPane {
    Vector errname = new Vector();
    Vector errvalue = new Vector();   
    Vector statName= new Vector();
    Vector statValue= new Vector();    
    Vector generalName= new Vector();
    Vector generalValue= new Vector();
    /**
     * Selected tree label; parseStorageSystemName cuts the bus code from it and sets it to "" if
     * that cut fails.
     */
    String SelectedName =  null;
    /**
     * Two characters taken from SelectedName; stays "" when the name is too short.
     */
    String busType = "";
    NavTreeXmlDAO disk_dao;
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    /**
     * Filled by parseXml and then walked by getDisksStatus.
     */
    private Document doc ;
    /**
     * This class's own resource location, used as the base for resolving the XML file path.
     */
    private URL url;
    
    /**
     * Disk number after parseDiskID; the RAID search and every per-disk lookup match against it.
     */
    protected String diskId = "";
    public String capacity_val;
    public String raidID = "";
    public String raidType = "";
    public NavTreeXmlDAO rootDAO = null;
    
    public  String status_val = "";
    protected String diskDrive = "";
    NAVLanguage NAV = new NAVLanguage();
  //constructor that sets corresponding values for elements into arrayVectors
  public NavDiscPropTabbedPanel(Vector generalName, Vector generalValue, Vector errname, Vector errvalue,Vector statName,Vector statValue,String selName,NavTreeXmlDAO disk_dao) { 
      // Language resources are loaded before any getProperty lookup made below.
      NAV.initResources();	
    this.generalName = generalName;
    this.generalValue = generalValue;    
    this.errname = errname;
    this.errvalue = errvalue;
    this.statName = statName;
    this.statValue = statValue;
    this.SelectedName = selName;
    this.disk_dao = disk_dao;
    // The storage system node that owns this disk, which supplies the series id for the lookups.
    rootDAO = CommonUtility.getObjectById(disk_dao.getStorageId());  
    this.url =  getClass().getResource("NavDiscPropTabbedPanel.class"); 
    parseStorageSystemName(selName);
    // parseDiskID must run before getDiskRaidValues and the lookups, because they all compare
    // against diskId.
    parseDiskID();
    getDiskRaidValues();    
    Vector disksSizeForRaidGroup = null;    
    // A one-element array, so the group helpers work on this disk only and element 0 of each
    // result is its value.
    String[] diskIds = {diskId};
    System.out.println("disks = " + diskIds);
    CommonUtility utility = new CommonUtility();
    disksSizeForRaidGroup = utility.getDisksSizeForRaidGroup(rootDAO.getSeriesId(),diskIds);
    Vector disksStatus = getDisksStatus(rootDAO.getSeriesId(),diskIds);
    Vector driveTypeForRaidGroup = utility.getDriveTypeForRaidGroup(rootDAO.getSeriesId(),diskIds);    
    System.out.println("drive type = " + driveTypeForRaidGroup);
    // If any result vector is empty, elementAt(0) throws and the panel is never built.
    capacity_val = disksSizeForRaidGroup.elementAt(0).toString();
    status_val = 	disksStatus.elementAt(0).toString();
    diskDrive = driveTypeForRaidGroup.elementAt(0).toString();
    // Runs last, because the general tab reads capacity_val, status_val, diskDrive, raidID,
    // raidType and busType.
    tabval();
  }
   public void parseStorageSystemName(String busName){
     try{
     // Takes characters 3 and 4. A name whose characters 3–4 are " 0" gives " 0", which trims to
     // "0". A name shorter than 5 characters, or a null one, throws and falls into the catch.
     String  type= SelectedName.substring(3,5);
     busType  = type;
     }catch(Exception ed){
       SelectedName ="";
      SelectedName ="";
     }
  }
  //extract disk id from tree node
  public void parseDiskID(){    
      diskId = disk_dao.getObjectId();      
      // Keeps the text after the last underscore, so "x_0_1_7" becomes "7". Ids of 5 characters or
      // fewer are left as they are. With no underscore, lastIndexOf gives -1 and the whole id is
      // kept.
      if( (diskId != null) && (diskId.length()>5)){
          int index = diskId.lastIndexOf("_");
          int length = diskId.length();
          diskId = diskId.substring(index+1,length);
       }
  }
  public JTabbedPane tabval() {
	//sets system background color
    setBackground(NavMainApplet.systemBGColor);
	//Tabbed panel one
    JPanel tab_One = new JPanel();
      
    //Sets the mapping method to the tab
    tab_One.setLayout(new BoxLayout(tab_One,BoxLayout.Y_AXIS));    
    JPanel vctr = new JPanel();
    vctr.setLayout(new GridLayout(0,2));
    vctr.setBackground(Color.white);
    JLabel val = new JLabel();  
    val.setBackground(Color.white);
    JLabel propLab = null;
    //runs the loop according to the generalName vector size
    for(int i=0;i<generalName.size();i++){      
      propLab=null;
      val=null;
      //creates new JLabels for the values         
      String nme = (String)generalName.elementAt(i);
      String vl = (String)generalValue.elementAt(i);
      // For the status row, the real status is shown only when it matches one localized value; any
      // other status is shown as a fixed localized text.
      if(nme.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1090"))){
          if(status_val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")))
        		  vl = status_val;
          else 
        		  vl = NAV.getProperty("Navisphere.NAV0149");
    	  	}
      // Used only when the bus code trims to "0".
      if(busType.trim().equals("0") && nme.equals(NAV.getProperty("Navisphere.NAV1109"))){
    	  vl = NAV.getProperty("Navisphere.NAV1471");
      }
      // Capacity, RAID group id and RAID type rows take the values worked out in the constructor,
      // not the values passed in.
      if(nme.equals(NAV.getProperty("Navisphere.NAV1935"))){ 
    	  vl = capacity_val;
      }
      if(nme.equals(NAV.getProperty("Navisphere.NAV1304"))){
    	  vl = raidID;
      }
      if(nme.equals(NAV.getProperty("Navisphere.NAV1305"))){
    	  vl = raidType;
      }
      // These two rows are changed only when the drive type matches one localized type; the second
      // row is blanked to a single space.
      if(nme.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1217")) && diskDrive.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0203"))){
    	  vl =  NAV.getProperty("Navisphere.NAV1218");
      }
      if(nme.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1922")) && diskDrive.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0203"))){
          vl = " ";
      }
      propLab = null;
      propLab =  new JLabel(nme);      
      propLab.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      propLab.setBackground(Color.white);
      val =  new JLabel(vl);
      val.setBackground(Color.white);
      val.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      //adds the JLabels into the panel
      vctr.add(propLab);
      vctr.add(val);
      
    }
    JPanel flt = new JPanel();
    flt.setLayout(new BoxLayout(flt,BoxLayout.Y_AXIS));
    flt.setBackground(Color.white);
    JScrollPane jscrlmain= new JScrollPane();

    // The general grid sits inside a scroll pane; the error and statistics grids are added
    // directly.
    jscrlmain.getViewport().add(vctr);
    tab_One.add(jscrlmain);
    tab_One.setBackground(Color.white);
    //Tabbed panel two
    JPanel tab_Two =  new JPanel();
   
    tab_Two.setLayout(new BoxLayout(tab_Two,BoxLayout.Y_AXIS));
    
    JPanel vctr3 = new JPanel();
    vctr3.setLayout(new GridLayout(0,2));
    vctr3.setBackground(Color.white);
    
    //runs the loop according to the errname vector size
    for(int i=0;i<errname.size();i++){    
      val=null;
      propLab=null;
      String nme = (String)errname.elementAt(i);
      String vl = (String)errvalue.elementAt(i);
      propLab=null;
      propLab =  new JLabel(nme);
      propLab.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      propLab.setBackground(Color.white);
      val =  new JLabel(vl);
      val.setBackground(Color.white);
      val.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      vctr3.add(propLab);
      vctr3.add(val);
    }    
    JPanel flt3 = new JPanel();
    flt3.setLayout(new BoxLayout(flt3,BoxLayout.Y_AXIS));
    // A filler panel with a 700-pixel vertical strut is added beneath the error grid; the
    // statistics tab repeats this.
    flt3.add(Box.createVerticalStrut(700));
    flt3.setBackground(Color.white);       
   
    tab_Two.add(vctr3);   
    tab_Two.add(flt3);    
    tab_Two.setBackground(Color.white);
    
    //Tabbed panel three
    val=null;
    propLab=null;
    JPanel tab_Three =   new JPanel();
    tab_Three.setLayout(new BoxLayout(tab_Three,BoxLayout.Y_AXIS));         
    JPanel vctr4 = new JPanel();
    vctr4.setLayout(new GridLayout(0,2));
    
    //runs the loop according to the statName vector size
    for(int i=0;i<statName.size();i++){
      String nme = (String)statName.elementAt(i);
      String vl = (String)statValue.elementAt(i);
      val=null;
      propLab =  new JLabel(nme);
      propLab.setBackground(Color.white);
      propLab.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      val =  new JLabel(vl);
      val.setBackground(Color.white);
      val.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
      JScrollPane scroll = new JScrollPane();
      vctr4.add(propLab);
      vctr4.add(val);
      vctr4.setBackground(Color.white);
      
    }
    //Creates JPanel to display values for Statistics Tab 
    JPanel flt4 = new JPanel();
    flt4.setLayout(new BoxLayout(flt4,BoxLayout.Y_AXIS));
    flt4.add(Box.createVerticalStrut(700));
    flt4.setBackground(Color.white);
    
    tab_Three.add(vctr4);
    tab_Three.add(flt4);
    tab_Three.setBackground(Color.white);
    
    //Assigns the tab names to corresponding tabs
    addTab(NAV.getProperty("Navisphere.NAV0900"),tab_One);
    addTab(NAV.getProperty("Navisphere.NAV2148"),tab_Two);    
    addTab(NAV.getProperty("Navisphere.NAV1409"),tab_Three);
    //Setting font type for tabbed Pane
    setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    
    // Returns this panel itself; the constructor ignores the return value.
    return this;
    
  }
  /**
   * Finds the disk's RAID group. It walks the storage tree breadth first, enters every node whose
   * object id is "RAID" (any case), then every node under those whose name matches a localized
   * label. For each drive node found there, it compares the text after the last underscore with
   * diskId.
   */
  public void getDiskRaidValues(){
      String diskIdTemp = disk_dao.getObjectId();
      System.out.println("Disk dao =" + disk_dao);
      System.out.println("Disk id =" + diskIdTemp);
      NavTreeXmlDAO storageDAO = CommonUtility.getObjectById(disk_dao.getStorageId());
      System.out.println("storageDAO =" + storageDAO);
      Enumeration e2 = storageDAO.breadthFirstEnumeration();
      while(e2.hasMoreElements()){
    	  NavTreeXmlDAO dao = (NavTreeXmlDAO)e2.nextElement();    	  
    	  if(dao.getObjectId().equalsIgnoreCase("RAID") ){
    		  Enumeration e3 = dao.breadthFirstEnumeration();
    		  while(e3.hasMoreElements()){
    			  NavTreeXmlDAO raidDao = (NavTreeXmlDAO)e3.nextElement();
    			  if(raidDao.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1484"))){
    				  Enumeration e4 = raidDao.breadthFirstEnumeration();
    				  while(e4.hasMoreElements()){
    					  NavTreeXmlDAO driveDao = (NavTreeXmlDAO)e4.nextElement();
    					  String driveId = driveDao.getObjectId();
    					  int length = driveId.length();
    					  String temp1 = driveId.substring(driveId.lastIndexOf("_")+1,length);
    					  
    					  NavTreeXmlDAO driveParentDao  = (NavTreeXmlDAO)driveDao.getParent();
    					  // The drive's grandparent is taken as the RAID group node, which gives
    					  // the id and type.
    					  NavTreeXmlDAO raidDao_temp  = (NavTreeXmlDAO)driveParentDao.getParent();
    					  String raidID_temp = raidDao_temp.getObjectId();
    					  String raidType_temp  = raidDao_temp.getType();
    					  
    					  // Every match overwrites the previous one, so the last matching drive in
    					  // walk order decides. With no match, raidID and raidType stay "".
    					  if(temp1.equalsIgnoreCase(diskId)){
    						  raidID = raidID_temp;
    						  if(raidType_temp==null || raidType_temp.equals("")){
    							  raidType =  NAV.getProperty("Navisphere.NAV2034");
    						  }else{
    							  raidType = raidType_temp;
    						  } 
    					  }    					      					  
    				  }
    			  }
    		  }
    	  }
      }
  }
  /**
   * Returns the status values found for the given disks under the storage entry whose seriesId
   * equals id (any case). It configures the parser, parses the file into doc, then checks every
   * grandchild of each "cabinents" element.
   */
  public Vector getDisksStatus(String id, String[] disks) {
        Vector disksStatus = new Vector();
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // External general and parameter entities are turned off before the builder is made.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Stored in the field, because parseXml parses with db and must run after this line.
            db = dbf.newDocumentBuilder();
            Node root = null;            
            String xmlFile = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1"));    
            root = this.parseXml(xmlFile);
            NodeList cabinents = doc.getElementsByTagName("cabinents");
            for (int i = 0; i < cabinents.getLength(); i++) {
                Node cabinentNode = cabinents.item(i);
                if (cabinentNode.hasChildNodes()) {
                    NodeList enclosures = cabinentNode.getChildNodes();
                    for (int j = 0; j < enclosures.getLength(); j++) {
                        Node enclosure = cabinentNode.getChildNodes().item(j);
                        if (enclosure.hasChildNodes()) {
                            NodeList enclosureList = enclosure.getChildNodes();
                            for (int k = 0; k < enclosureList.getLength(); k++) {
                                Node objectNode = enclosureList.item(k);
                                NamedNodeMap attribs = objectNode.getAttributes();
                                if (objectNode.getNodeType() == Node.ELEMENT_NODE && (attribs.getNamedItem("seriesId") != null)
                                        && (attribs.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(id))) {
                                    // The returned string is not used; statuses arrive through the
                                    // disksStatus vector.
                                    String status = getDiskState(id, objectNode, disks, disksStatus);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure is printed, and whatever statuses were collected so far are returned,
            // which may be none.
            System.out.println("Error in getDiskSizeForRiadGroup" + ex);
        }
        return disksStatus;
    }
   /**
    * Looks through child elements whose id attribute is exactly "diskid". When their value
    * attribute matches a requested disk (any case), it appends the value of each of their child
    * elements whose name attribute is "status".
    */
   private static String getDiskState(String id, Node parentNode, String[] disks, Vector disksVec) {
                String status = "ok";
        try {
            if ((parentNode == null) || (!parentNode.hasChildNodes())) {
                return status;
            } else {
                NodeList childNodes = parentNode.getChildNodes();
                int length = childNodes.getLength();
                for (int i = 0; i < length; i++) {
                    Node childNode = childNodes.item(i);
                    NamedNodeMap attribs = childNode.getAttributes();

                    if (childNode.getNodeType() == Node.ELEMENT_NODE && (attribs.getNamedItem("id") != null)
                            && (attribs.getNamedItem("id").getNodeValue().equals("diskid"))) {
                        for (int j = 0; j < disks.length; j++) {
                            // A disk listed twice in disks adds its statuses twice.
                            if (disks[j].equalsIgnoreCase(attribs.getNamedItem("value").getNodeValue())) {
                                NodeList disksList = childNode.getChildNodes();
                                for (int k = 0; k < disksList.getLength(); k++) {
                                    Node node = disksList.item(k);
                                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                                        NamedNodeMap nodeAttribs = node.getAttributes();
                                        // A child element with no name attribute throws here; the
                                        // catch ends the scan and keeps the statuses already
                                        // added.
                                        if (nodeAttribs.getNamedItem("name").getNodeValue().equalsIgnoreCase("status")) {
                                            disksVec.addElement(nodeAttribs.getNamedItem("value").getNodeValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            status = status.toString();
        }
        // Always returns "ok", because the catch leaves status unchanged.
        return status;
    }
    /**
     * Parses the file with the builder made in getDisksStatus. On failure it prints the trace and
     * doc keeps its earlier value; if doc is still null, the next line throws to the caller.
     */
    public Node parseXml(String fileName) {
        try {
            File file = new File(fileName);
            doc = db.parse(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
            
        return doc.getDocumentElement();        
    }  
}
