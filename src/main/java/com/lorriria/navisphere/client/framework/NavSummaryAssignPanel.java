/*
 * Builds the last page of a LUN-assignment wizard, which shows a read-only summary and, on Finish,
 * applies the assignment to the in-memory storage tree and to the store XML file. The constructor
 * builds the summary from the selected server, the selected storage system and the LUN names,
 * reading them from the static selection tables of NavTypeStorageAssignPanel and
 * NavStoragesystemAssignPanel. Finish calls addToTree once per add_vector entry. addToTree picks
 * rootDAO from the storage-system name and finds the storage group that holds the server's host,
 * or creates one through addStorageGroupToTree and addHostToTree. It then clones the LUN node into
 * that group's STORAGELUN folder. Node insertions go through the DefaultTreeModel of the first
 * open NavInternalFrame, and each XML helper parses the file afresh, edits the DOM and hands it to
 * CommonUtility.updateXML; rootDAO and storageGroupID are shared between these steps.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.popup.NavUpdateSGXml;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wizard page hosted by a NavSummaryAssignFrame. It reads selections from the static tables of the
 * server and storage-system pages, so those pages must exist and have their rows chosen before
 * this panel is built or Finish is pressed. The XML helpers here each re-read the whole file and
 * write the whole document back, so a later helper sees the changes made by an earlier one.
 */
public class NavSummaryAssignPanel extends JPanel
{
  /**
   * Resource wrapper for every label, font name and file name read through getProperty; the
   * constructor calls initResources on it before any lookup.
   */
  NAVLanguage NAV = new NAVLanguage();
  protected Font font;

  protected TitledBorder titleBorder;
  protected JButton btnBack;
  protected JButton btnNext;
  protected JButton btnFinish;
  protected JButton btnCancel;

  /**
   * Location of this class file, used as the base that CommonUtility.getBaseFilePath resolves
   * image and XML paths against; it is set in the constructor before any panel is built.
   */
  protected URL url ;
  protected String strText;
  protected Icon imgIcon;
  /**
   * The LUN handed in by the caller, passed on unchanged to the frames opened by Back and Finish.
   */
  protected NavTreeXmlDAO selectedLun_DAO ;
  /**
   * Owning frame, disposed by the Back, Finish and Cancel handlers.
   */
  protected NavSummaryAssignFrame frame;
  protected Font fontTlBorder ;
  protected  String flagExpandType;
  protected JScrollPane scrollLun;
  /**
   * Summary text assembled by panelStart and shown in the read-only text area.
   */
  protected StringBuffer bf = null;
  /**
   * Storage-system root in the tree, chosen in addToTree and again in addStorageGroupToTree from
   * the selected storage system's name. The lookups by id (STOREGROUPS, SPA01, SPB01, RAID) and
   * every dao* builder read it, so it is null until one of those two methods has run.
   */
  public NavTreeXmlDAO rootDAO = null; 
  /**
   * Id chosen by daoStorageGroup for a newly built group (SGW1 or SGW2); addToTree reads it right
   * after calling addStorageGroupToTree, to look that group up.
   */
  public String storageGroupID = "";
  /**
   * One entry per LUN to assign. Each entry is itself a Vector holding NavTableDAO objects:
   * element 0's display string forms the LUN object id and its image URL gives the LUN kind, and
   * element 1's display string is the LUN name shown and matched.
   */
  public Vector add_vector; 
 /**
  * Static, so it is shared by all instances. It is set to the name of the existing storage group
  * found to hold the selected host, and left unchanged when a group has to be created.
  */
 public static String storageGrpName = "";
 /**
  * Parser and document kept in fields by addHostNodeToXmlFile and addLunNodeToXmlFile; each call
  * replaces them, while the other XML methods use local variables of the same names.
  */
 DocumentBuilder m_docBuilder          = null;
    private Document m_document           = null;
    protected String lunMode=null ;
  /**
   * add_vector must be set before getPanels, because panelStart reads it to list the LUN names,
   * and both fonts need NAV initialised first. The page is built at once, so the summary captures
   * the selections made on the other pages at construction time; later changes there do not show
   * up in the text.
   */
  public NavSummaryAssignPanel(NavSummaryAssignFrame nas,NavTreeXmlDAO selectedLun_DAO,Vector add_vectors)
  {
    NAV.initResources();
    add_vector = new Vector();
    add_vector = add_vectors;
    font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
    url = this.getClass().getResource("NavSummaryAssignPanel.class");
    this.frame = nas;
    this.selectedLun_DAO = selectedLun_DAO ;
    getPanels();
  }

  /**
   * Builds the summary area and the button strip and hands both to a Layouter bound to this panel,
   * using the bounds given here.
   */
  public void getPanels()
  {
    JPanel jp = new JPanel();
    Layouter ll = new Layouter(this) ;
    ll.add(panelStart(),5,5,995,895 ,true, 0,0,0,0,0);
    ll.add(btnPanel(),5,900,995,995,true, 0,0,0,0,0);
  }

  /**
   * Composes the summary page: an icon on the left, a heading label, a status label with a top
   * rule, and a scroll pane with the summary text. It returns a new panel on each call and also
   * overwrites bf, titleBorder, strText, imgIcon and scrollLun.
   */
  public JPanel panelStart()
  {
    JPanel jPanel = new JPanel();
    JPanel firstPanel = new JPanel();

    JPanel secondPanel = new JPanel();

    JLabel mainLabel = new JLabel();

    JTextArea textArea = new JTextArea();

             String serverName= "";
             String storageSystem = "";
             // A selected row of -1 means no server is chosen; the name then stays empty instead
             // of the read failing. Column 1 of the server table holds the server name.
             int serRow = NavTypeStorageAssignPanel.tblInstalledSoftware.getSelectedRow();
             if (serRow!=-1)
             {
                  serverName = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(serRow, 1).toString();
                  
             }
             
             // Same guard for the storage-system table, whose name is in column 0.
             int storRow =NavStoragesystemAssignPanel.tblInstalledSoftware.getSelectedRow();;
             if (storRow!=-1)
             {
                  storageSystem = NavStoragesystemAssignPanel.tblInstalledSoftware.getValueAt(storRow, 0).toString();
                  
             }
             
             
             // Example: server hostA, storage system SysB and two entries named LUN 1 and LUN 2
             // give the lines Server(s):, hostA, Storage System: SysB and LUN Name:, followed by
             // one indented line per LUN in add_vector order. An empty add_vector leaves the LUN
             // Name heading with nothing under it.
             bf = new StringBuffer();
             bf.append("Server(s):\n");
             bf.append("  "+serverName + "\n\n");
             bf.append("Storage System:  "+storageSystem+"\n\n");
             bf.append("LUN Name:  \n");
             for (int i =0;i<add_vector.size();i++)   
             {
                  bf.append("   "+getLUNNames((Vector)add_vector.elementAt(i))+ "\n");
             }

        // The wizard image shown in the left-hand panel.
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_assign.gif"));
        mainLabel.setIcon(imgIcon);
        firstPanel.add(mainLabel);

        JPanel panel_3 = new JPanel();
        titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1848"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,fontTlBorder);
        JLabel lblStatus = new JLabel() ;
        strText = NAV.getProperty("Navisphere.NAV2529");
        lblStatus.setText(strText);
        lblStatus.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panel_3.add(lblStatus);
        // Matte border with only the top edge set, which draws a dark-grey rule above the status
        // text.
        panel_3.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));

        panel_3.setFont(font);

        
        JLabel lblSummary = new JLabel();
        lblSummary.setText(NAV.getProperty("Navisphere.NAV2530"));
			  scrollLun = new JScrollPane(textArea,
		       										JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		       										JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        scrollLun = new JScrollPane();
        scrollLun.getViewport().setOpaque(true);
  textArea.setFont(font);
        textArea.setText(bf.toString());
        textArea.setEditable(false);
        scrollLun.getViewport().add(textArea);
        // The text area is the view of the scroll pane's viewport. The viewport is opaque and the
        // text area is not, so the viewport's background shows behind the text.
        textArea.setOpaque(false);
        
                    // Places the scroll pane, icon panel, heading and status panel on the returned
                    // panel through Layouter, with the bounds given.
                    Layouter jpl = new Layouter(jPanel);
        jpl.add(scrollLun,   325,300,970,850,true, 0,0,0,0,0);
        jpl.add(firstPanel,  20,30,310,880,true, 0,0,0,0,0);
        jpl.add(lblSummary,     325,30,999,90, true, 0,0,0,0,0);
        jpl.add(panel_3,      325,95,999,999,true, 0,0,0,0,0);
        
        return jPanel;

                    }

/**
 * Applies one add_vector entry to the tree and to the XML file. Preconditions: a storage-system
 * row is selected; the entry has NavTableDAO objects at index 0 and 1; a node with id LUN_ plus
 * element 0's display string exists under SPA01 or SPB01; and at least one NavInternalFrame is
 * open. The LUN node is cloned, its name gains the group's host name before ;FC, and the clone is
 * inserted under the group's STORAGELUN folder and written to the file.
 */
public void addToTree(Vector vecLUNsList)
    {
            String serverName = "";
            int serRow = NavStoragesystemAssignPanel.tblInstalledSoftware.getSelectedRow();;
            // Unlike panelStart, this method makes no -1 check, so a storage-system row must be
            // selected.
            String storageSys = NavStoragesystemAssignPanel.tblInstalledSoftware.getValueAt(serRow, 0).toString();;
            System.out.println("storage row - "+serRow);
            
          System.out.println("selected Row vaue is @@@@@@@@@22 "+storageSys);
          // A storage-system name ending in the literal suffix tested here selects the root with
          // id F3, and every other name selects F4. addStorageGroupToTree repeats the same choice,
          // so both methods agree on the root.
          if (storageSys.endsWith("Bott-92"))
             rootDAO = CommonUtility.getObjectById("F3");
          else
              rootDAO = CommonUtility.getObjectById("F4");
              System.out.println("THe root DAO value is 2@@@@@@@@@@@@@@ "+rootDAO);
                System.out.println("THE Vector row values are " + vecLUNsList.toString());
            
          // nodeImage classifies the LUN from element 0's image URL: LUN by default, SNAP when the
          // URL contains nv_sv, and META when it contains nv_metalun. The META test runs second,
          // so it wins when both match. A null URL keeps LUN.
          String nodeImage = "";
             nodeImage ="LUN";
             NavTableDAO id_object = (NavTableDAO)vecLUNsList.elementAt(0);
              System.out.println("THE ELEMENT AT "+id_object.getDisplayString());
              if (id_object.getImageUrl() != null) {
                if (id_object.getImageUrl().indexOf("nv_sv") != -1) {
                nodeImage ="SNAP";
             }
         }
         String metaNode="";
      
         if (id_object.getImageUrl() != null) {
                    if(id_object.getImageUrl().indexOf("nv_metalun") != -1) {
                        String tempStr = id_object.getDisplayString();
                        String str = tempStr+"_meta";
                        metaNode ="META";
                        nodeImage = metaNode;
                    }
                }  
                // Element 1 supplies the display name. Its prefix decides the RAID branch further
                // down (names starting with LUN) and the metaLUN branch (names starting with
                // Meta).
                NavTableDAO id_object1 = (NavTableDAO)vecLUNsList.elementAt(1);
                 System.out.println("The id_object1 elemetnt at 1:+ "+id_object1.getDisplayString());  
                 
                 NavTreeXmlDAO selectedSGroup_DAO = new NavTreeXmlDAO();
                 String selected_sgID=null;
                 int serverRow = NavTypeStorageAssignPanel.tblInstalledSoftware.getSelectedRow();
                 if (serverRow != -1) {
                     serverName = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(serverRow, 1).toString();
                      
                 }
                 // The host node name is the trimmed server name plus one of two fixed bracketed
                 // suffixes, picked by whether the name ends in 240. It must equal a host child's
                 // name, apart from case, for an existing group to be found. With no server row
                 // selected, the name is the suffix alone.
                 String hostDaoName1 = serverName.trim();
                 if (hostDaoName1.endsWith("240")) {
                     hostDaoName1 = hostDaoName1 + "[10.127.55.240;Fibre]";
                 } else 
                     hostDaoName1 = hostDaoName1 + "[10.127.55.241;Fibre]";
                 
                 
                 
                 // Walks every storage group and treats its first child as the host folder, so
                 // every group needs at least one child here. A group is chosen when any of its
                 // host names equals hostDaoName1 ignoring case. The search does not stop at a
                 // match, so if several groups hold the host, the last one scanned wins. An empty
                 // STOREGROUPS leaves selected_sgID null.
                 NavTreeXmlDAO storage_groups = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
                 if (storage_groups.getChildCount() > 0) {
                      Enumeration sgroups_en = storage_groups.children();
                      while (sgroups_en.hasMoreElements()) {
                          NavTreeXmlDAO sgroup_node = (NavTreeXmlDAO)sgroups_en.nextElement();
                          if (sgroup_node.getChildAt(0).getChildCount() > 0) {
                              Enumeration Hosts_en = sgroup_node.getChildAt(0).children();
                              while (Hosts_en.hasMoreElements()) {
                                  NavTreeXmlDAO Host_node = (NavTreeXmlDAO)Hosts_en.nextElement();
                                  System.out.println("Host DAO Value sWWWWWwwwwwwwwwwwww "+Host_node.getName());
                                  if (Host_node.getName().trim().equalsIgnoreCase(hostDaoName1.trim())) {
                                      
                                     System.out.println("selected_sgID selected_sgIDw "+sgroup_node.getObjectId());
                                     selected_sgID = sgroup_node.getObjectId();
                                     storageGrpName = sgroup_node.getName();
                                      
                                  }
                              }
                          }
                      }
                          
                     
                 }
                  NavTreeXmlDAO selectedSGroup_DAO1;
                 // An existing group is reused as it is. Otherwise addStorageGroupToTree builds a
                 // group, inserts it when no group of that name exists and may add the host.
                 // storageGroupID is only meaningful after that call, which is why the lookup by
                 // it comes second.
                 if (selected_sgID !=null) {
                     selectedSGroup_DAO1 = CommonUtility.getObjectById(rootDAO,selected_sgID );
                      
                 } else {
                   addStorageGroupToTree();
                 
                  selected_sgID = storageGroupID;
                   selectedSGroup_DAO1 = CommonUtility.getObjectById(rootDAO , selected_sgID);
                 }
                 
                   NavTreeXmlDAO selectedLUN_DAO  = null;
                   String selectedLNName = id_object1.getDisplayString();
                   // The two SP subtrees hold the source LUN nodes and the RAID subtree holds the
                   // RAID groups; all three are looked up under rootDAO by fixed id.
                   NavTreeXmlDAO spaTree = CommonUtility.getObjectById(rootDAO,"SPA01" );
                   
                   
                    NavTreeXmlDAO spbTree = CommonUtility.getObjectById(rootDAO,"SPB01" );
                   
                   NavTreeXmlDAO raidTree = CommonUtility.getObjectById(rootDAO,"RAID");
                   
                   NavTreeXmlDAO cloneNode =null;
                   NavTreeXmlDAO getChildNode = null;  
                   // cloneNode is still null at this point, so SPA01 is always searched first, and
                   // SPB01 only when SPA01 has no node with id LUN_ plus element 0's display
                   // string; for example, display 5 looks up LUN_5. The node found is copied
                   // through its clone method, and that copy is what gets renamed.
                   if (cloneNode == null) {
                       getChildNode =CommonUtility.getObjectById(spaTree,"LUN_"+id_object.getDisplayString());
                       }
                   if (getChildNode == null) {
                       getChildNode =CommonUtility.getObjectById(spbTree,"LUN_"+id_object.getDisplayString());
                   }
                   if (getChildNode != null) {
                          cloneNode = (NavTreeXmlDAO)getChildNode.clone();
                   }
                    // LUN and META entries both target the STORAGELUN folder of the chosen group.
                    // For META, cloneNode is reassigned to the node found in SPA01 or SPB01
                    // itself, so the rename below applies to that SP-tree node. For SNAP neither
                    // branch runs, and selectedLUN_DAO stays null.
                    if (nodeImage.equalsIgnoreCase("LUN")) {
                        selectedLUN_DAO = CommonUtility.getObjectById(selectedSGroup_DAO1,"STORAGELUN");
                    
                    } else if (nodeImage.equalsIgnoreCase("META")) {
                     selectedLUN_DAO = CommonUtility.getObjectById(selectedSGroup_DAO1,"STORAGELUN");
                       cloneNode =CommonUtility.getObjectById(spaTree,"LUN_"+id_object.getDisplayString());
                       
                   if (cloneNode == null) {
                       cloneNode =CommonUtility.getObjectById(spbTree,"LUN_"+id_object.getDisplayString());
                       }
                     
                       
                    }
                   
                   NavTreeXmlDAO raidPoolDAO  = null;
                   NavTreeXmlDAO raidLunDAO = null;
                    // For names starting with LUN, getRAIDGroup finds the RAID group whose child
                    // name starts with this display name, and raidLunDAO is the RAID-tree node
                    // with the same LUN_ id. That node must exist, because its name is printed at
                    // once.
                    if (id_object1.getDisplayString().startsWith("LUN")) {
                            raidPoolDAO = getRAIDGroup(id_object1.getDisplayString()); 
                       
                        raidLunDAO = CommonUtility.getObjectById(raidTree, "LUN_"+id_object.getDisplayString());
                        System.out.println("********ddd********"+raidLunDAO.getName());
                      }
                    
                    Container desktopFrame = null;
                     // All open internal frames of class NavInternalFrame. The first one's tree
                     // model receives the inserts, and every one is refreshed at the end.
                     JInternalFrame jif[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    
                    String hostName = "";
                    
                        // hostName is the first host under the group's first child, trimmed, or
                        // empty when that folder has no children.
                        if (selectedSGroup_DAO1.getChildCount()>0) {
                  if (selectedSGroup_DAO1.getChildAt(0).getChildCount()>0){
                hostName = ((NavTreeXmlDAO)selectedSGroup_DAO1.getChildAt(0).getChildAt(0)).getName().trim();
                        }
                            }
                    // actualHost holds the cloned LUN node's name before any change, and both the
                    // LUN type and the new name are derived from it; cloneNode must be non-null
                    // here.
                    String actualHost = cloneNode.getName();
                  System.out.println("The Selected Group Host Name is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+hostName);
                    // Drops the bracketed part, so for example hostA[...;Fibre] becomes hostA and
                    // only the bare host name goes into the LUN name.
                    if (hostName.indexOf("[")!=-1) {
               hostName = hostName.substring(0,hostName.indexOf("["));
           }
           System.out.println("The Selected Group Host Name is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+hostName);       
                    // The first ;FC in the LUN name is replaced by ;host;FC. With host hostA, the
                    // name LUN 5 [x;RAID 5;FC] becomes LUN 5 [x;RAID 5;hostA;FC]. A host name
                    // shorter than two characters, such as the empty name from an empty host
                    // folder, makes the replacement a single ].
                    String searchStr = ";FC";
                    
                     String replaceStr =";"+hostName+";FC";
                     if (hostName.length() < 2)
                      replaceStr = "]";
                     
                     
                     // Takes the field between the first and second semicolon as the LUN type; for
                     // example, LUN 5 [x;RAID 5;FC] gives RAID 5, which addLunNodeToXmlFile uses
                     // to choose the icon. Once one semicolon is present, a second must follow,
                     // because the end index comes from indexOf. A name with no semicolon leaves
                     // the whole name as the type.
                     String selectThdLName = actualHost;
                      System.out.println("the Selected Lun Name wass@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+selectThdLName);
                    String str = selectThdLName;
                     if (str.indexOf(";") != -1) {
                     
                         str = str.substring(str.indexOf(";")+1, str.length());
                        String lunType = str.substring(0,str.indexOf(";"));
                         str = lunType;
                           System.out.println("the Selected LUN TYPE WAS wass@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+str);
                        }
                      
                    // The XML item is renamed before setName because updateNode matches items by
                    // the node's current name; renaming the node first would make that match fail.
                    // The indexOf check skips both steps when the name already holds the
                    // replacement, so assigning the same LUN again does not insert the host twice.
                    String replaceStr1 = replaceWord(selectThdLName,searchStr,replaceStr,false);
                    if (cloneNode.getName().indexOf(replaceStr) == -1) {
                    updateNode(cloneNode,replaceStr1,false) ;  
                     cloneNode.setName(replaceStr1);
                    }
                    // selectThdLName now holds the final name and str1 the object id; both go to
                    // updateLUNValues after the XML insert.
                    selectThdLName = cloneNode.getName();
                    System.out.println("came inside");
                    String str1 = cloneNode.getObjectId();
                    System.out.println("The Seledted object id is&&&&&&&&&&&&&&&&&&&&&&&&&&&"+cloneNode.getObjectId());
                 NavWarningDialog war = new NavWarningDialog();
                 searchStr = ";FC";
                 // Applies the same ;FC replacement to every node in the storage tree that has
                 // this object id and the same storage id as its parent, so other copies of the
                 // LUN in the tree show the host too.
                 resetLUNStatus(rootDAO,searchStr,replaceStr,cloneNode.getObjectId(),false);
        
        NavTreeXmlDAO lunRevTree= new NavTreeXmlDAO();
      
                         // Runs only with an open NavInternalFrame. A second clone, lunRevTree, is
                         // appended as the last child of the group's STORAGELUN folder through the
                         // model, so tree listeners are told of the insert. lunRevTree is also the
                         // node written to XML below.
                         if (jif != null) {
                              lunRevTree =   (NavTreeXmlDAO)cloneNode.clone();
                           DefaultTreeModel  stModel = (DefaultTreeModel)((NavInternalFrame)jif[0]).nttp.storageTree.getModel();
                          stModel.insertNodeInto(lunRevTree,selectedLUN_DAO,selectedLUN_DAO.getChildCount());
                                // RAID branch: renames the RAID-tree LUN node to the new name. It
                                // then collects clones of every child of any node named Disks
                                // (ignoring case) in the RAID group and gives those clones the
                                // disk icon. The children enumeration is created once, before the
                                // for loop, so all children are read in its first pass and later
                                // passes add nothing.
                                if (id_object1.getDisplayString().startsWith("LUN")) {
                                    NavTreeXmlDAO raidClonedNode2  = null;
                            raidClonedNode2 =CommonUtility.getObjectById(raidTree,raidPoolDAO.getObjectId());
                                    System.out.println("RAID GROUP $$$$$$$$$$$$$$$$$$$$$$ ");
                                    raidLunDAO.setName(replaceStr1);
                                    NavTreeXmlDAO nodeNew ;   
                                 //Make clone and then set the icons respectively  
                                       Enumeration enmLun1 = raidClonedNode2.children();
                                     System.out.println("RaidGroupChildern"+raidClonedNode2.getChildCount());
                                    for (int i=0; i<raidClonedNode2.getChildCount(); i++){
                                            Vector disks = new Vector();
                                      
                                      while(enmLun1.hasMoreElements()) {
                                            
                                            NavTreeXmlDAO innerLevelChild =  (NavTreeXmlDAO)enmLun1.nextElement();
                                                                                            
                                          if (innerLevelChild.getName().equalsIgnoreCase("Disks")) {
                                             if (  innerLevelChild.getChildCount() > 0 ) {
                                                NavTreeXmlDAO childNode2 = (NavTreeXmlDAO)innerLevelChild.getChildAt(0);
                                                for (int k=0; k<innerLevelChild.getChildCount(); k++)
                                                {
                                                    nodeNew= ((NavTreeXmlDAO)innerLevelChild.getChildAt(k)).makeClone(true);
                                                    disks.add(nodeNew);
                                                    System.out.println("BUs Avaiable are"+innerLevelChild.getChildAt(k));
                                                }
                                            }
                                        }
                                            
                                        }
                                        for(int m=0;m<disks.size();m++)
                                      ((NavTreeXmlDAO)disks.elementAt(m)).setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_disk0.gif"));
                                         
                                    }
                                    
                                    
                                    
                                     }

                               // MetaLUN branch: a fresh makeClone(true) of the SP-tree node
                               // supplies the component nodes, which are inserted under lunRevTree
                               // through the model. That SP node must exist, since its child count
                               // is read at once.
                               if (id_object1.getDisplayString().startsWith("Meta")) {
                                 NavTreeXmlDAO cloneNodeMetaLun=null;
                                 
                                   getChildNode =CommonUtility.getObjectById(spaTree,"LUN_"+id_object.getDisplayString());
                                    if (getChildNode == null) {
                                          getChildNode =CommonUtility.getObjectById(spbTree,"LUN_"+id_object.getDisplayString());
                                      }
                                    if (getChildNode != null) {
                                        cloneNodeMetaLun = getChildNode.makeClone(true);
                                    }
                                    
                                    System.out.println("Seleected lun is metalun...so needs to add the components under metalun");
                                    int childCount  =      cloneNodeMetaLun.getChildCount();
                                    System.out.println("Childcount for the node"+childCount);
                                     // With exactly four children, children 0 and 1 are appended
                                     // under lunRevTree in that order. Any other count appends
                                     // only child 0, so the metaLUN needs at least one child.
                                     if (childCount == 4)     {
                                         // Concatenate
                                     System.out.println("Selcted Metalun is Concatenate type");
                                      NavTreeXmlDAO rLnLun =  (NavTreeXmlDAO)cloneNodeMetaLun.getChildAt(0);
                                      NavTreeXmlDAO rRaidLun =  (NavTreeXmlDAO)cloneNodeMetaLun.getChildAt(1);
                                      stModel.insertNodeInto(rLnLun,lunRevTree,lunRevTree.getChildCount());
                                      stModel.insertNodeInto(rRaidLun,lunRevTree,lunRevTree.getChildCount());
                                     }
                                     else
                                     { //Stripe
                                       System.out.println("Selcted Metalun is Stripe type");
                                     NavTreeXmlDAO 	 metaLunTree =  (NavTreeXmlDAO)cloneNodeMetaLun.getChildAt(0);
                                     stModel.insertNodeInto(metaLunTree,lunRevTree,lunRevTree.getChildCount());
                                     }
                                                    
                                    
                                     }
                    NavTreeXmlDAO parentNode = (NavTreeXmlDAO)cloneNode.getParent();
                    NavTreeXmlDAO parentTree = (NavTreeXmlDAO)selectedLUN_DAO.getParent();
                    // The chosen group's id is the XML destination: addNodeStorageGrp searches for
                    // the element carrying this id.
                    String newparentDAO = selectedSGroup_DAO1.getObjectId();
            CommonUtility cinst = new CommonUtility();
               // Writes the new LUN into the XML file under the storage group, the group id being
               // the insert target; no removal id is passed (the group id there removed the group
               // itself), and str selects the icon.
               addLunNodeToXmlFile(rootDAO.getStorageId(),lunRevTree,newparentDAO,"",str);
               
                // Sets the name attribute of the matching XML items to the final LUN name; see
                // updateLUNValues for how items are matched.
                updateLUNValues(selectThdLName,str1);
              
             // Refreshes every open storage tree so that renames made directly on nodes also show;
             // jif must be non-null here.
             for (int c=0;c<jif.length;c++) {
                 ((NavInternalFrame)jif[c]).nttp.storageTree.updateUI();
                  ((NavInternalFrame)jif[c]).nttp.storageTree.repaint();
             }
            }
    }

 /**
  * Looks two levels below the RAID node for a child whose name starts with lunName and returns that
  * child's parent. The match is by prefix, so "LUN 1" also matches "LUN 10", and the last match
  * scanned wins. With no match, a new empty NavTreeXmlDAO is returned, never null.
  */
 public NavTreeXmlDAO getRAIDGroup(String lunName)
    {
        
       NavTreeXmlDAO tree = new NavTreeXmlDAO();
       NavTreeXmlDAO selRAIDDAO = new NavTreeXmlDAO();
      
       // RAID groups are the children of the RAID node under rootDAO, so rootDAO must already be
       // set.
       NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(rootDAO, "RAID");
       Enumeration raidGroupEnu = raidDAO.children();
            
       while (raidGroupEnu.hasMoreElements()) {
        NavTreeXmlDAO lnkdDAO = (NavTreeXmlDAO)raidGroupEnu.nextElement();
          Enumeration raidEnu = lnkdDAO.children();
          while( raidEnu.hasMoreElements()) {
               NavTreeXmlDAO linkDAO2 = (NavTreeXmlDAO)raidEnu.nextElement();
               if(linkDAO2.getName().startsWith(lunName)) {
                                    tree = (NavTreeXmlDAO)linkDAO2.getParent();
                                    }
                 }
       }
       return tree;
    }
    
  /**
   * Returns element 1's display string, the LUN name used in the summary text. The entry needs at
   * least two elements, with a NavTableDAO at index 1.
   */
  public String getLUNNames(Vector vecLUNsList) {
      String lunsName="";
      NavTableDAO id_object = (NavTableDAO)vecLUNsList.elementAt(1);
       
       System.out.println("The id_object1 elemetnt at 1:+ "+id_object.getDisplayString());
     lunsName = id_object.getDisplayString();  

     return lunsName;
  }
  /**
   * Ensures a storage group for the selected server exists in the tree and in the XML file, then
   * adds the server as a host when no group lists it. It derives rootDAO exactly as addToTree
   * does. The group and its four folders are always built, and daoStorageGroup sets
   * storageGroupID, but they are only inserted and written when no group of that name exists and
   * an internal frame is open.
   */
  public void addStorageGroupToTree()
    {
    
              int serRow =NavStoragesystemAssignPanel.tblInstalledSoftware.getSelectedRow();;
              String str = NavStoragesystemAssignPanel.tblInstalledSoftware.getValueAt(serRow, 0).toString();
               if (str.endsWith("Bott-92"))
                   rootDAO = CommonUtility.getObjectById("F3");
               else
                   rootDAO = CommonUtility.getObjectById("F4");
               NavTreeXmlDAO storage_groups = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
               NavTreeXmlDAO sg_DAO = daoStorageGroup();
               NavTreeXmlDAO sghost_DAO = daoHosts();
               NavTreeXmlDAO sglun_DAO = daoLUNs();
               NavTreeXmlDAO sancopy_DAO = daoSanCopy();
               NavTreeXmlDAO sampshot_DAO = daoSnapshot();
               
               // The duplicate test compares names only, so a group with the same name but a
               // different id counts as existing, and nothing is added.
               boolean result = isStorageAlreadyExists(sg_DAO);
               Container comp = null; 
               JInternalFrame jif[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame"); 
               DefaultTreeModel treeModel1=null;
               if (jif != null) {
                   treeModel1 = (DefaultTreeModel)(((NavInternalFrame)jif[0]).nttp).storageTree.getModel();
               
                    if (!result) {
                         // The group goes last under STOREGROUPS, and the four folders go under it
                         // in the order hosts, LUNs, SCC, snapshots. The XML writes follow the
                         // same order because each folder is inserted under the element whose id
                         // is the group id, which must already be in the file; each
                         // addNodeToXmlFile call re-reads the file.
                         treeModel1.insertNodeInto(sg_DAO,storage_groups,storage_groups.getChildCount());
                         treeModel1.insertNodeInto(sghost_DAO,sg_DAO,sg_DAO.getChildCount());
                         treeModel1.insertNodeInto(sglun_DAO,sg_DAO,sg_DAO.getChildCount());
                         treeModel1.insertNodeInto(sancopy_DAO,sg_DAO,sg_DAO.getChildCount());
                         treeModel1.insertNodeInto(sampshot_DAO,sg_DAO,sg_DAO.getChildCount());
                         addNodeToXmlFile(sg_DAO,storage_groups.getObjectId(),"sgroup");
                         addNodeToXmlFile(sghost_DAO,sg_DAO.getObjectId(),"host");
                         addNodeToXmlFile(sglun_DAO,sg_DAO.getObjectId(),"luns");
                         addNodeToXmlFile(sancopy_DAO,sg_DAO.getObjectId(),"sancopy");
                         addNodeToXmlFile(sampshot_DAO,sg_DAO.getObjectId(),"snapnames");
                         // NavUpdateSGXml is constructed with the group, its parent and the root's
                         // series id. The object is not kept, so only the work done in its
                         // constructor has an effect.
                         NavUpdateSGXml sgUtil = new NavUpdateSGXml(sg_DAO,storage_groups,rootDAO.getSeriesId(),"sgroup");
                         
                    }
                    
               }
                    // The refresh runs whether or not anything was inserted; the null check stops
                    // it when no internal frame is open.
                    for (int c=0;jif != null && c<jif.length;c++) {
                         ((NavInternalFrame)jif[c]).nttp.storageTree.updateUI();
                         ((NavInternalFrame)jif[c]).nttp.storageTree.repaint();
                    
        }
      // The host check runs even when the group already existed, so the host is added to whichever
      // group addHostToTree picks from the server row.
      if (!isHostAlreadyExists(sg_DAO)) {
            addHostToTree();
            
      }
        
        
    }
    /**
     * True when any child of STOREGROUPS has the same name as sg_DAO, ignoring case; an empty
     * STOREGROUPS gives false. The whole list is scanned even after a match.
     */
    public boolean isStorageAlreadyExists(NavTreeXmlDAO sg_DAO)
    {
       boolean st = false;
       Container comp = null;
       NavTreeXmlDAO storage_groups = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
       Enumeration en = storage_groups.children();
       while(en.hasMoreElements()) {
          NavTreeXmlDAO obj = (NavTreeXmlDAO)en.nextElement();
         
          if (obj.getName().equalsIgnoreCase(sg_DAO.getName())) {
              st = true;
          }
      }
      
           
       return st;
    }
    
    /**
     * True when, in any storage group, a child named Hosts (ignoring case) has a child whose name
     * equals the trimmed column-1 server name, ignoring case. A server row must be selected,
     * because the values are read without a -1 check.
     */
    public boolean isHostAlreadyExists(NavTreeXmlDAO sg_DAO)
    {
        boolean st = false;
        Container comp = null;
        int seltHostRow = NavTypeStorageAssignPanel.tblInstalledSoftware.getSelectedRow();
         String seltHost = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(seltHostRow, 1).toString();
          String seltHostVersn = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(seltHostRow, 2).toString();
        NavTreeXmlDAO storage_groups = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
        Enumeration en = storage_groups.children();
          while(en.hasMoreElements()) {
                NavTreeXmlDAO sgroup_node = (NavTreeXmlDAO)en.nextElement();
                Enumeration enuNodes = sgroup_node.children();
                 while(enuNodes.hasMoreElements()) {
                     NavTreeXmlDAO hostNode = (NavTreeXmlDAO)enuNodes.nextElement();
                     
                      if (hostNode.getName().equalsIgnoreCase("Hosts")) {
                          Enumeration hostenu = hostNode.children();
                          
                           while(hostenu.hasMoreElements()) {
                               NavTreeXmlDAO Hosts_DAO = (NavTreeXmlDAO)hostenu.nextElement();
                              if (Hosts_DAO.getName().equalsIgnoreCase(seltHost.trim())) {
                                  st = true;
                              }
                            }
                         }
                     }
                
                    }
        return st;
    }
    public NavTreeXmlDAO daoStorageGroup()
    {
       //Create a StorageGroup DAO object 
       int serRow = NavTypeStorageAssignPanel.tblInstalledSoftware.getSelectedRow();
         // Builds a storage-group node named SG_ plus the trimmed server name but does not insert
         // it. It sets storageGroupID as a side effect: row 0 gives SGW1 and any other row gives
         // SGW2. Example: server hostA in row 1 gives id SGW2 and name SG_hostA. The server value
         // is read before the row check, so a row must be selected.
         String serName = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(serRow, 1).toString();
        System.out.println("Select server  row  server  row  - "+serName+"KKKKKKKKKKK : "+serRow );
       if ( serRow != -1 )
       {
         if ( serRow == 0 )
       storageGroupID = "SGW1";
         else 
        storageGroupID = "SGW2"; 
            
       }
       else
           storageGroupID = "SGW1";
        String Name ="";
       if (serName != null)
            Name  = "SG_"+serName.trim();
       else
           Name  = "SG_w3k-241"   ; 
        
       NavTreeXmlDAO sg_DAO = new NavTreeXmlDAO();
       
           sg_DAO.setObjectId(storageGroupID);
           sg_DAO.setAliasName(Name);
           sg_DAO.setName(Name);
           // The display icon is resolved against url, while the open, close and raw icons keep
           // the relative path. addNode writes the raw values into the XML element, so the file
           // holds the relative paths.
           sg_DAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_storagegroup.gif"));
           sg_DAO.setOpenIcon("images/tree/nv_storagegroup.gif");
           sg_DAO.setCloseIcon("images/tree/nv_storagegroup.gif");
           sg_DAO.setPopupId("5");
           sg_DAO.setStorageId(rootDAO.getStorageId());
           sg_DAO.setRawIcon("images/tree/nv_storagegroup.gif");
           sg_DAO.setRawCloseIcon("images/tree/nv_storagegroup.gif");
           sg_DAO.setRawOpenIcon("images/tree/nv_storagegroup.gif");
             
       return sg_DAO;
     
    }
    
    public NavTreeXmlDAO daoHosts()
    {
       // Builds the host folder with the fixed id STOREHOST, which insertHostXmlNode looks for
       // when adding host elements to the XML file. The shown name comes from the NAV1166
       // property, while the alias stays Hosts.
       NavTreeXmlDAO sghost_DAO = new NavTreeXmlDAO();
       sghost_DAO.setObjectId("STOREHOST");
           sghost_DAO.setAliasName("Hosts");
           sghost_DAO.setName(NAV.getProperty("Navisphere.NAV1166"));
           sghost_DAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_hosts.gif"));
           sghost_DAO.setOpenIcon("images/tree/nv_hosts.gif");
           sghost_DAO.setCloseIcon("images/tree/nv_hosts.gif");
           sghost_DAO.setPopupId("");
           sghost_DAO.setStorageId(rootDAO.getStorageId());
           sghost_DAO.setRawIcon("images/tree/nv_hosts.gif");
           sghost_DAO.setRawCloseIcon("images/tree/nv_hosts.gif");
           sghost_DAO.setRawOpenIcon("images/tree/nv_hosts.gif");
           
      return sghost_DAO;
    }
    
    public NavTreeXmlDAO daoLUNs()
    {
      // Builds the LUN folder with the fixed id STORAGELUN. addToTree finds a group's folder by
      // this id, and insertXmlNode appends LUN elements under the XML child with this id.
      NavTreeXmlDAO sglun_DAO = new NavTreeXmlDAO();
      sglun_DAO.setObjectId("STORAGELUN");
           sglun_DAO.setAliasName("LUN");
           sglun_DAO.setName(NAV.getProperty("Navisphere.NAV0366"));
           sglun_DAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_lun.gif"));
           sglun_DAO.setOpenIcon("images/tree/nv_lun.gif");
           sglun_DAO.setCloseIcon("images/tree/nv_lun.gif");
           sglun_DAO.setPopupId("");
           sglun_DAO.setStorageId(rootDAO.getStorageId());
           sglun_DAO.setRawIcon("images/tree/nv_lun.gif");
           sglun_DAO.setRawCloseIcon("images/tree/nv_lun.gif");
           sglun_DAO.setRawOpenIcon("images/tree/nv_lun.gif");
             
           return sglun_DAO;
    }
    
    public NavTreeXmlDAO daoSanCopy()
    {
         // Builds the folder with id SCC. Like the other folders, it takes rootDAO's storage id,
         // so rootDAO must be set first.
         NavTreeXmlDAO sacopy_DAO = new NavTreeXmlDAO();
         sacopy_DAO.setObjectId("SCC");
           sacopy_DAO.setAliasName("SAN Copy Connection");
           sacopy_DAO.setName(NAV.getProperty("Navisphere.NAV1327"));
           sacopy_DAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_scconnection.gif"));
           sacopy_DAO.setOpenIcon("images/tree/nv_scconnection.gif");
           sacopy_DAO.setCloseIcon("images/tree/nv_scconnection.gif");
           sacopy_DAO.setPopupId("");
           sacopy_DAO.setStorageId(rootDAO.getStorageId());
           sacopy_DAO.setRawIcon("images/tree/nv_scconnection.gif");
           sacopy_DAO.setRawCloseIcon("images/tree/nv_scconnection.gif");
           sacopy_DAO.setRawOpenIcon("images/tree/nv_scconnection.gif");
           
         return sacopy_DAO;
    }
    
    public NavTreeXmlDAO daoSnapshot()
    {
         // Builds the snapshot folder with id SNAPNAMES. Its icon file is the nv_sv image that
         // addToTree tests for when it classifies a LUN as SNAP.
         NavTreeXmlDAO sampshot_DAO = new NavTreeXmlDAO();
         sampshot_DAO.setObjectId("SNAPNAMES");
           sampshot_DAO.setAliasName("Snapshots");
           sampshot_DAO.setName(NAV.getProperty("Navisphere.NAV1375"));
           sampshot_DAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif"));
           sampshot_DAO.setOpenIcon("images/tree/nv_sv.gif");
           sampshot_DAO.setCloseIcon("images/tree/nv_sv.gif");
           sampshot_DAO.setPopupId("");
           sampshot_DAO.setStorageId(rootDAO.getStorageId());
           sampshot_DAO.setRawIcon("images/tree/nv_sv.gif");
           sampshot_DAO.setRawCloseIcon("images/tree/nv_sv.gif");
           sampshot_DAO.setRawOpenIcon("images/tree/nv_sv.gif");
           
         return sampshot_DAO;
    }
    
    
  public void addNodeToXmlFile(NavTreeXmlDAO new_node,String parent_id,String type)
    {
        // Adds new_node to the XML file as a child of the element whose id is parent_id and whose
        // storageId equals rootDAO's. The file is parsed afresh, addNode runs under each
        // navisphere element that has children, and the whole list is then written back through
        // CommonUtility.updateXML. type is passed on to addNode but does not affect the match. An
        // exception is printed and ends the method; one raised before updateXML leaves the file
        // unchanged.
        Document doc           = null;
        NavTreeXmlDAO  selected_node = null;
        System.out.println("new_node = "+new_node);
        System.out.println("type = "+type);
        System.out.println("parent_id = "+parent_id);
        
        try
        {
            selected_node       = new_node ;
            String storageId    = "" ;
            String parentNodeId = parent_id;
            String nodeStr      = "";
            String nodeType     = type;
         

            //get the document builder factory
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // Comments are dropped and CDATA is merged into text. Element-content whitespace is
            // only dropped by a validating parser with a grammar, so with validation off,
            // whitespace text nodes remain and the DOM walks in this class have to step over them.
            docBuilderFactory.setIgnoringComments(true);
            docBuilderFactory.setCoalescing(true);
            docBuilderFactory.setIgnoringElementContentWhitespace(true);

            //make it non-validating by configuring the factory to
            // create non-validating parser.
            docBuilderFactory.setValidating(false);

            //get parser from this factory
            DocumentBuilder parser = docBuilderFactory.newDocumentBuilder();

            //get the document
            doc = parser.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));

            //get list of top level elements;
            NodeList nodes = doc.getElementsByTagName("navisphere");


            for ( int i = 0; i < nodes.getLength(); i++ )
            {

                Node node    = nodes.item(i);

                // Only sections with children are searched; addNode checks the section element
                // itself before its descendants.
                if (node.hasChildNodes())
                {
                    Node nd = addNode( node, parentNodeId, selected_node, nodeType);
                }

            }
            CommonUtility.updateXML ( nodes,(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
            return;

        }
        catch (Exception ex)
        {
            System.out.println("Error in method addNodeToXmlFile "+ex.getMessage());

        }

    }
    public void addHostToTree()
    {
    
              // Makes the selected server the host of its storage group. The group id comes from
              // the server row (row 0 gives SGW1, others SGW2), and the host folder inside it is
              // found by its label from the NAV1164 property. Every other host in that folder is
              // removed, and the new host node is appended and written to the XML file. The host
              // name carries the same bracketed suffix as in addToTree, so addToTree's later
              // lookup by name can find it.
              String popup_type = "updatehost";
              String Name ="";
               NavTreeXmlDAO selectedHost_DAO = null;
               int serRow = NavTypeStorageAssignPanel.tblInstalledSoftware.getSelectedRow();
               
               String serverName = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(serRow, 1).toString();
               String serverVersion = NavTypeStorageAssignPanel.tblInstalledSoftware.getValueAt(serRow, 2).toString();
               String hostDaoName = serverName;
               if (hostDaoName.endsWith("240")) {
                hostDaoName = hostDaoName + "[10.127.55.240;Fibre]";
               } else 
               hostDaoName = hostDaoName + "[10.127.55.241;Fibre]";
               String selected_sgID ="";
               if (serRow == 0)
              selected_sgID = "SGW1";
              else
                  selected_sgID = "SGW2";
               
               System.out.println("Select server  row  server  row  - "+hostDaoName+"KKKKKKKKKKK : "+serRow );
               selectedHost_DAO =   new NavTreeXmlDAO();
               Name = "";
               // Id, name and alias are all the full host name with its bracketed suffix.
               selectedHost_DAO.setObjectId(hostDaoName);
               selectedHost_DAO.setName(hostDaoName);
               selectedHost_DAO.setAliasName(hostDaoName);
               String imagePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_mon172.gif");
               selectedHost_DAO.setIcon(imagePath);
               selectedHost_DAO.setOpenIcon(imagePath);
               selectedHost_DAO.setCloseIcon(imagePath);
               selectedHost_DAO.setPopupId("21");
               
  //find the storage group dao from the tree
               NavTreeXmlDAO sgroup_DAO = CommonUtility.getObjectById(rootDAO, selected_sgID);
                
               Enumeration en_tree = sgroup_DAO.children();
                NavTreeXmlDAO specificChild = null;
                   // The host folder is the child whose toString contains the NAV1164 label; if
                   // several children match, the last one wins. When none matches, specificChild
                   // stays null, and the storage-id read right after needs a match.
                   while(en_tree.hasMoreElements()) {
                       NavTreeXmlDAO sg_node = (NavTreeXmlDAO)en_tree.nextElement();
                       
                   String str = sg_node.toString();
                    if (str != null && str.trim().indexOf(NAV.getProperty("Navisphere.NAV1164")) != -1) {
                         specificChild = sg_node;
                          
                     }
                   }
                  selectedHost_DAO.setStorageId(specificChild.getStorageId());
   Container comp = null; 
      JInternalFrame jif[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame"); 
                NavTreeXmlDAO obj_DAO = null;
                
                 NavTreeXmlDAO ChildDAO;
                 NavTreeXmlDAO assignedDAO;
              // Walks the host folder backwards, so that removing a child does not shift the
              // indexes still to be visited. Every host whose name differs from the new one is
              // detached from its parent and passed to CommonUtility.removeNode. A host with the
              // same name is kept and the new node is still appended below, so that name can then
              // appear twice. These removals bypass the tree model, so views only show them after
              // the updateUI calls.
              for (int i=specificChild.getChildCount()-1;i>=0;i--) {
                 ChildDAO = (NavTreeXmlDAO)specificChild.getChildAt(i);
               if (!selectedHost_DAO.getName().equalsIgnoreCase(ChildDAO.getName() )) {
                              String assignedNme = ";"+ChildDAO.getName();
                                String replaceStr2 =";";
                                
                              ChildDAO.removeFromParent();
                              CommonUtility.removeNode(ChildDAO);
                          
                      }
                        else if(selectedHost_DAO.getName().equalsIgnoreCase(ChildDAO.getName()) ) {
                             String assignedNme = ";"+ChildDAO.getName();
                                String replaceStr2 =";";
                               
                       }
                
              }
  
               // The insert and the XML write happen only with an open internal frame. The write
               // passes rootDAO's object id as the section to search and an empty nodeId, so
               // nothing is removed from the file first.
               if (jif != null) {
               DefaultTreeModel treeModel = (DefaultTreeModel)(((NavInternalFrame)jif[0]).nttp).storageTree.getModel();
                
                             treeModel.insertNodeInto(selectedHost_DAO,specificChild,specificChild.getChildCount());
                       String storGroupId = sgroup_DAO.getObjectId();
                       addHostNodeToXmlFile(rootDAO.getObjectId(), selectedHost_DAO,storGroupId,"");

                         String str1 = "]";
                         String str2 = ";"+selectedHost_DAO.getName()+"]";
                         System.out.println(str1 + "  *********  Robin ...............   " + str2);
                        
                             for (int c=0;c<jif.length;c++) {
                    ((NavInternalFrame)jif[c]).nttp.storageTree.updateUI();
                    ((NavInternalFrame)jif[c]).nttp.storageTree.repaint();
               }
           }  
        
        
    }
  
   public void addHostNodeToXmlFile(String rootId,NavTreeXmlDAO obj_DAO,String destId,String nodeId)
    {
        // Parses the XML file into m_document and picks the navisphere section for rootId through
        // CommonUtility.getSelectedRoot. It then optionally removes the element whose id is
        // nodeId, adds obj_DAO under the element with id destId, and writes the whole list back.
        // With no section for rootId, the document is written unchanged. Exceptions are printed
        // and end the method.
        try {

            Node selectedRoot = null ;
            //get the document builder factory
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilderFactory.setIgnoringComments(true);
            docBuilderFactory.setCoalescing(true);
            docBuilderFactory.setIgnoringElementContentWhitespace(true);

            //make it non-validating by configuring the factory to
            // create non-validating parser.
            docBuilderFactory.setValidating(false);

            //get parser from this factory
            m_docBuilder = docBuilderFactory.newDocumentBuilder();
            File xmlFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
            m_document   = m_docBuilder.parse(xmlFile);

            //get list of top level elements
            NodeList nodes = m_document.getElementsByTagName("navisphere");
            selectedRoot = CommonUtility.getSelectedRoot(nodes,rootId);
            if (selectedRoot != null)
            {
                // A non-empty nodeId removes that element first; nodeId must not be null, since it
                // is trimmed.
                if (nodeId.trim().length() > 0)
                selectedRoot=removeNode( selectedRoot,destId,obj_DAO,nodeId);
                Node root = addHostNode( selectedRoot, destId,obj_DAO,nodeId);
            }
            CommonUtility.updateXML ( nodes,(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));

        }
        catch (Exception ex)
        {

            ex.printStackTrace();

        }


    }
    
   public Node addHostNode( Node node,  String targetId,NavTreeXmlDAO treeObj, String flag )
    {
        

        // Searches for the element with id targetId (ignoring case) among node's children,
        // grandchildren and great-grandchildren, and has insertHostXmlNode add a host element
        // there. A match among the children ends the search at once. A deeper match only breaks
        // its own loop, so the search goes on through later branches and each further match also
        // gets a host element. Returns node itself, or null when node is null.
        Node newnode=null;
       
        
        if ( node == null )
        return newnode ;

        NodeList nodelist = node.getChildNodes();
        
        // The loop runs up to and including index getLength. NodeList.item returns null for an
        // index out of range, and the null check skips that step.
        for (int i = 0;i<= nodelist.getLength();i++)
        {
            Node snode = null;
            snode = nodelist.item(i);
            
            //get children of snd level
            
            if (snode !=null)
            {
                NamedNodeMap secNodeAttr = snode.getAttributes();
                if (secNodeAttr != null && secNodeAttr.getNamedItem("id") != null  && secNodeAttr.getNamedItem("id").getNodeValue() != null && secNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId) )
                {
                    
                    
                    //find the location to insert
                    Node newNode = insertHostXmlNode( snode, treeObj);
                    
                    return (node);
                    
                }
                
               
                NodeList thlist = snode.getChildNodes();
                for (int j = 0;j<= thlist.getLength();j++)
                {
                    Node thrdNode=null;
                    thrdNode = thlist.item(j);
                    // Nodes whose string form trims to one character or less are skipped before
                    // their attributes are read.
                    if (thrdNode != null  && thrdNode.toString().trim().length() > 1 )
                    {
                        NamedNodeMap thNodeAttr = thrdNode.getAttributes();
                        if (thNodeAttr != null  && thNodeAttr.getNamedItem("id") != null && thNodeAttr.getNamedItem("id").getNodeValue() != null && thNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId) )
                        {
                            //find the location to insert
                           Node newNode = insertHostXmlNode( thrdNode, treeObj);
                            break;
                            
                        }
                        
                        //get children of fourth level
                        
                         NodeList fothnodelist = thrdNode.getChildNodes();
                         NamedNodeMap folthAttr = thrdNode.getAttributes();
                         String folthname ="";
                         if (folthAttr != null  && folthAttr.getNamedItem("name") != null && folthAttr.getNamedItem("name").getNodeValue() != null)
                         {
                              folthname = folthAttr.getNamedItem("name").getNodeValue();
                               
                         }
                         
                        //	go to loop to find a match
                        
                        for (int k=0;k<=fothnodelist.getLength();k++)
                        {
                            Node fothNode=null;
                            
                            fothNode = fothnodelist.item(k);
                            if (fothNode != null  && fothNode.toString().trim().length() > 1 )
                            {
                                NamedNodeMap fothNodeAttr = fothNode.getAttributes();
                                if ( fothNodeAttr != null && fothNodeAttr.getNamedItem("id") != null && fothNodeAttr.getNamedItem("id").getNodeValue() != null  && fothNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId))
                                {
                                    //find the location to insert
                                   Node newNode = insertHostXmlNode( fothNode, treeObj);
                                    
                                    
                                    break;
                                }
                            }
                        }
                        
                        
                        
                    }
                }
                
            }
        }
        return (node);
    }
    
    private Node insertHostXmlNode( Node targetNode,  NavTreeXmlDAO sourceDAO )
    {
      String imageName = "";
      // Creates the new host element as a shallow clone of the matched element, so it has the same
      // tag and attributes but no children, and then rewrites those attributes from sourceDAO.
      // Only attributes the matched element already has are set; missing ones are not created.
      Node toAddNode = targetNode.cloneNode(false);
      NodeList treeNodeList = targetNode.getChildNodes();
      // The clone is appended to the matched element's child with id STOREHOST, or to the matched
      // element itself when no such child exists. Every child must have attributes here: a text
      // child makes getAttributes return null and the lookup throw, which addHostNodeToXmlFile
      // catches before writing.
      for ( int sou = 0; sou<treeNodeList.getLength();++sou)
      {
            Node souNode = treeNodeList.item(sou);
            NamedNodeMap souAttrs = souNode.getAttributes();
            if ( souAttrs.getNamedItem("id") != null && souAttrs.getNamedItem("id").getNodeValue() != null && souAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase("STOREHOST"))
            { 
                targetNode = souNode;
            }
       }
            NamedNodeMap toAddAttrs = toAddNode.getAttributes();
            if (toAddAttrs.getNamedItem("id") != null)
            toAddAttrs.getNamedItem("id").setNodeValue(sourceDAO.getObjectId());
            
            if (toAddAttrs.getNamedItem("name") != null)
            toAddAttrs.getNamedItem("name").setNodeValue(sourceDAO.getName());
            // The icon is the hot-spare image when the name contains Hot Spare, and the monitor
            // image otherwise; for example, hostA[...] gets the monitor image. The paths use
            // backslashes and are stored as given.
            if (toAddAttrs.getNamedItem("name") != null && toAddAttrs.getNamedItem("name").getNodeValue() != null)
            {
                 if (  toAddAttrs.getNamedItem("name").getNodeValue().indexOf("Hot Spare") != -1 )
                imageName = "images\\tree\\nv_hotspare1.gif" ;
                
                else
                imageName = "images\\tree\\nv_monitor.gif" ;
                
                 toAddAttrs.getNamedItem("name").setNodeValue(sourceDAO.getName());
                 
            }
            if (toAddAttrs.getNamedItem("icon") != null)
            toAddAttrs.getNamedItem("icon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("openIcon") != null)
            toAddAttrs.getNamedItem("openIcon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("closeIcon") != null)
            toAddAttrs.getNamedItem("closeIcon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("popupid") != null)
            {
                 toAddAttrs.getNamedItem("popupid").setNodeValue("3");
                
                
            }
            // parent_id receives the node's storage id, not the id of the element it is appended
            // to.
            if (toAddAttrs.getNamedItem("parent_id") != null)
            toAddAttrs.getNamedItem("parent_id").setNodeValue(sourceDAO.getStorageId());
            // The new element becomes the last child of the target, after any existing hosts, and
            // the method returns that target.
            targetNode.appendChild(toAddNode);
            
            return targetNode;
    }

   public void updateLUNValues(String raidStr,String str) {
       try
        {
         // Renames XML items. An item element matches when its storageId equals str and its
         // trimmed alias equals the text of raidStr before the first [, both ignoring case; a
         // matching item gets raidStr as its name. Example: raidStr LUN 5 [x;hostA;FC] gives LUN
         // 5, so an item with alias LUN 5 takes the full string as its name. raidStr must contain
         // [.
         String str1 = raidStr.substring(0,raidStr.indexOf("["));
         String str2 = raidStr.substring(0, raidStr.indexOf("[")+1);
         Node selectedRoot = null ;
         //get the document builder factory
         DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
         docBuilderFactory.setIgnoringComments(true);
         docBuilderFactory.setCoalescing(true);
         docBuilderFactory.setIgnoringElementContentWhitespace(true);
        
         //make it non-validating by configuring the factory to
         // create non-validating parser.
         docBuilderFactory.setValidating(false);
        
         //get parser from this factory
         DocumentBuilder m_docBuilder = docBuilderFactory.newDocumentBuilder();
         String baseFilePath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
         File xmlFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
         Document m_document   = m_docBuilder.parse(xmlFile);
         // Every item element in the document is scanned, whatever section it is in. Each item
         // needs a storageId attribute, and those matching str also need an alias attribute. Any
         // exception is swallowed without a message, and one raised before the write leaves the
         // file unchanged.
         NodeList items = m_document.getElementsByTagName("item");
         //get list of top level elements
         NodeList nodes = m_document.getElementsByTagName("navisphere");
        for (int i=0;i<items.getLength();i++) {
            Node selItem = items.item(i);
            if (selItem != null){
               NamedNodeMap attrs = selItem.getAttributes();
               Node node = attrs.getNamedItem("alias");
               Node node1 = attrs.getNamedItem("name");
               Node node2 = attrs.getNamedItem("id");
               Node node3 = attrs.getNamedItem("storageId");
               if ((node3.getNodeValue().equalsIgnoreCase(str)) && (node.getNodeValue().trim().equalsIgnoreCase(str1.trim()))) {
                   String str3 = node1.getNodeValue();
                   node1.setNodeValue(raidStr);
               }
             
            }
        }
            CommonUtility.updateXML ( nodes,baseFilePath);
 
        }
        catch (Exception ex)
        {
        }
   }

   public void addLunNodeToXmlFile(String rootId,NavTreeXmlDAO obj_DAO,String destId,String nodeId,String lunType)
    {
        // Follows the same parse, optional remove, insert and write sequence as
        // addHostNodeToXmlFile, but inserts through addNodeStorageGrp, with lunType choosing the
        // icon. After the file is written, CommonUtility.updateLunSGIdXML is called with the LUN's
        // object id, the literal STORAGEGROUP and the root's series id. An exception, including
        // one from the parse, is printed and skips that second call.
        try {

            Node selectedRoot = null ;
            //get the document builder factory
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilderFactory.setIgnoringComments(true);
            docBuilderFactory.setCoalescing(true);
            docBuilderFactory.setIgnoringElementContentWhitespace(true);

            //make it non-validating by configuring the factory to
            // create non-validating parser.
            docBuilderFactory.setValidating(false);

            //get parser from this factory
            m_docBuilder = docBuilderFactory.newDocumentBuilder();
            File xmlFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
            m_document   = m_docBuilder.parse(xmlFile);

            //get list of top level elements
            NodeList nodes = m_document.getElementsByTagName("navisphere");
            selectedRoot = CommonUtility.getSelectedRoot(nodes,rootId);
            if (selectedRoot != null)
            {
                if (nodeId.trim().length() > 0)
                selectedRoot=removeNode( selectedRoot,destId,obj_DAO,nodeId);
                Node root = addNodeStorageGrp( selectedRoot, destId,obj_DAO,nodeId,lunType);
            }
            CommonUtility.updateXML ( nodes,(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
            CommonUtility.updateLunSGIdXML(obj_DAO.getObjectId(),"STORAGEGROUP",rootDAO.getSeriesId());
        }
        catch (Exception ex)
        {

            ex.printStackTrace();

        }

    }
     public Node addNodeStorageGrp( Node node,  String targetId,NavTreeXmlDAO treeObj, String flag,String lunType )
    {

        // Same three-level search as addHostNode, but each match gets a LUN element from
        // insertXmlNode, with lunType passed through for the icon. A match among node's children
        // returns at once; a deeper match only ends its own loop.
        Node newnode=null;
       
        
        if ( node == null )
        return newnode ;

        NodeList nodelist = node.getChildNodes();
        
        for (int i = 0;i<= nodelist.getLength();i++)
        {
            Node snode = null;
            snode = nodelist.item(i);
            
            //get children of snd level
            
            if (snode !=null)
            {
                NamedNodeMap secNodeAttr = snode.getAttributes();
                if (secNodeAttr != null && secNodeAttr.getNamedItem("id") != null  && secNodeAttr.getNamedItem("id").getNodeValue() != null && secNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId) )
                {
                    
                    
                    //find the location to insert
                    Node newNode = insertXmlNode( snode, treeObj,lunType);
                    
                    return (node);
                    
                }
                
               
                NodeList thlist = snode.getChildNodes();
                for (int j = 0;j<= thlist.getLength();j++)
                {
                    Node thrdNode=null;
                    thrdNode = thlist.item(j);
                    if (thrdNode != null  && thrdNode.toString().trim().length() > 1 )
                    {
                        NamedNodeMap thNodeAttr = thrdNode.getAttributes();
                        if (thNodeAttr != null  && thNodeAttr.getNamedItem("id") != null && thNodeAttr.getNamedItem("id").getNodeValue() != null && thNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId) )
                        {
                            //find the location to insert
                           Node newNode = insertXmlNode( thrdNode, treeObj,lunType);
                            break;
                            
                        }
                        
                        //get children of fourth level
                        
                         NodeList fothnodelist = thrdNode.getChildNodes();
                         NamedNodeMap folthAttr = thrdNode.getAttributes();
                         String folthname ="";
                         if (folthAttr != null  && folthAttr.getNamedItem("name") != null && folthAttr.getNamedItem("name").getNodeValue() != null)
                         {
                              folthname = folthAttr.getNamedItem("name").getNodeValue();
                               
                         }
                         
                        //	go to loop to find a match
                        
                        for (int k=0;k<=fothnodelist.getLength();k++)
                        {
                            Node fothNode=null;
                            
                            fothNode = fothnodelist.item(k);
                            if (fothNode != null  && fothNode.toString().trim().length() > 1 )
                            {
                                NamedNodeMap fothNodeAttr = fothNode.getAttributes();
                                if ( fothNodeAttr != null && fothNodeAttr.getNamedItem("id") != null && fothNodeAttr.getNamedItem("id").getNodeValue() != null  && fothNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(targetId))
                                {
                                    //find the location to insert
                                   Node newNode = insertXmlNode( fothNode, treeObj,lunType);
                                    
                                    
                                    break;
                                }
                            }
                        }
                        
                        
                        
                    }
                }
                
            }
        }
        return (node);
    }
    
    
    
    //This method add a new node with the specified source object to the target node
    //by matching the targeted parent nodes id
    
    public Node addNode( Node node,  String targetId,NavTreeXmlDAO treeObj, String flag )
    {

        // Depth-first search. A node matches when it is an element with an id, its storageId
        // equals rootDAO's storage id and its id equals targetId, all compared trimmed and
        // ignoring case; an element with an id must also carry storageId. A match gets a new last
        // child, and the search then goes on into its children, including that new one. The first
        // non-null result from a subtree is returned, so later siblings are not visited; otherwise
        // this node's new child, or null, is returned.
        Node newnode=null;
       if (node != null) { 
        NamedNodeMap attrs = node.getAttributes();
        if (node.getNodeType() == Node.ELEMENT_NODE &&( attrs.getNamedItem("id") != null ) && (attrs.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(rootDAO.getStorageId())) && (attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(targetId))) {
           NodeList eFunc = node.getChildNodes();
              int ttfuncEven = eFunc.getLength();
              int index = 0;
               NamedNodeMap attrFun ; Node clone ;
              Node thNode;
              clone = node.cloneNode(false);
              attrFun = clone.getAttributes();
              String propName = "property";
              Node cloneFun;
              index=1;
           // newnode is a shallow clone of a shallow clone, so it carries the matched element's
           // tag and attributes but none of its children; the attributes present are then
           // overwritten from treeObj.
           newnode = clone.cloneNode(false);
            NamedNodeMap attrsMod = newnode.getAttributes(); 
            
                if (attrsMod.getNamedItem("id") != null)
                 attrsMod.getNamedItem("id").setNodeValue(treeObj.getObjectId()); 
                 
                 if (attrsMod.getNamedItem("name") != null)
                 attrsMod.getNamedItem("name").setNodeValue(treeObj.getName()); 
                
                 if (attrsMod.getNamedItem("alias") != null)
                  attrsMod.getNamedItem("alias").setNodeValue(treeObj.getAliasName()); 
                 
                  if (attrsMod.getNamedItem("icon") != null)
                 attrsMod.getNamedItem("icon").setNodeValue(treeObj.getRawIcon()); 
                 
                 if (attrsMod.getNamedItem("openIcon") != null)
                 attrsMod.getNamedItem("openIcon").setNodeValue(treeObj.getRawOpenIcon());
                 
                  if (attrsMod.getNamedItem("closeIcon") != null)
                 attrsMod.getNamedItem("closeIcon").setNodeValue(treeObj.getRawCloseIcon());
                  if (attrsMod.getNamedItem("popupid") != null)
                 attrsMod.getNamedItem("popupid").setNodeValue(treeObj.getPopupId());
                  // The new element's storageId comes from treeObj, which the dao* builders set to
                  // rootDAO's storage id, so a later call can match the new element as a parent;
                  // for example, the group written first then receives its folders.
                  if (attrsMod.getNamedItem("storageId") != null)
                 attrsMod.getNamedItem("storageId").setNodeValue(treeObj.getStorageId());
                
                node.appendChild(newnode);
                }
                 if(node.hasChildNodes()) {
               NodeList thlist = node.getChildNodes();
               for ( int p =0;p<thlist.getLength();++p) {
                    Node nodconfig = thlist.item(p);
                   Node nd = addNode(nodconfig,targetId,treeObj,flag);
                   if (nd != null)
                   {
                       return (nd) ;
                   }
               }
                }
                  return (newnode);
       }
       return (newnode);
    }
    
    private Node insertXmlNode( Node targetNode,  NavTreeXmlDAO sourceDAO, String type )
    {
      // Like insertHostXmlNode, but the clone goes under the child with id STORAGELUN. The icon
      // comes from type, compared trimmed and ignoring case: RAID 0, RAID 1, RAID 1/0, RAID 3,
      // RAID 5, RAID 6 and DISK each have their own image, and any other value, including the
      // empty string, gets the hot-spare image. Example: type raid 5 gives nv_ln_type_five.gif.
      // type must not be null.
      String imageName = "";
      Node toAddNode = targetNode.cloneNode(false);
      NodeList treeNodeList = targetNode.getChildNodes();
      for ( int sou = 0; sou<treeNodeList.getLength();++sou)
      {
            Node souNode = treeNodeList.item(sou);
            NamedNodeMap souAttrs = souNode.getAttributes();
            if ( souAttrs.getNamedItem("id") != null && souAttrs.getNamedItem("id").getNodeValue() != null && souAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase("STORAGELUN"))
            { 
                targetNode = souNode;
            }
       }
            NamedNodeMap toAddAttrs = toAddNode.getAttributes();
            if (toAddAttrs.getNamedItem("id") != null)
            toAddAttrs.getNamedItem("id").setNodeValue(sourceDAO.getObjectId());
            
            if (toAddAttrs.getNamedItem("name") != null)
            toAddAttrs.getNamedItem("name").setNodeValue(sourceDAO.getName());
            if (toAddAttrs.getNamedItem("name") != null && toAddAttrs.getNamedItem("name").getNodeValue() != null)
            {
                 toAddAttrs.getNamedItem("name").setNodeValue(sourceDAO.getName());
            }
                  if ( (type.trim()).equalsIgnoreCase("RAID 0"))
                       imageName =  "images\\tree\\nv_ln_type_zero.gif" ;
                 else if ( (type.trim()).equalsIgnoreCase("RAID 1")) 
                      imageName =  "images\\tree\\nv_ln_type_one.gif" ;
                 else if ( (type.trim()).equalsIgnoreCase("RAID 1/0")) 
                      imageName =  "images\\tree\\nv_ln_type_onebyzero.gif" ;
                 else if ( (type.trim()).equalsIgnoreCase("RAID 3")) 
                      imageName =  "images\\tree\\nv_ln_type_three.gif" ;
                 else if ( (type.trim()).equalsIgnoreCase("RAID 5")) 
                     imageName =  "images\\tree\\nv_ln_type_five.gif" ;
                  else if ( (type.trim()).equalsIgnoreCase("DISK")) 
                     imageName =  "images\\tree\\nv_disk.gif" ;
                  else if ( (type.trim()).equalsIgnoreCase("RAID 6")) 
                     imageName =  "images\\tree\\nv_raid6.gif" ;
                 else
                       imageName = "images\\tree\\nv_hotspare.gif" ;
                
            if (toAddAttrs.getNamedItem("icon") != null)
            toAddAttrs.getNamedItem("icon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("openIcon") != null)
            toAddAttrs.getNamedItem("openIcon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("closeIcon") != null)
            toAddAttrs.getNamedItem("closeIcon").setNodeValue(imageName);
            if (toAddAttrs.getNamedItem("popupid") != null)
            {
                 toAddAttrs.getNamedItem("popupid").setNodeValue("3");
                
            }
            if (toAddAttrs.getNamedItem("parent_id") != null)
            toAddAttrs.getNamedItem("parent_id").setNodeValue(sourceDAO.getStorageId());
            // The new LUN element is appended last under the STORAGELUN child, or under the
            // matched element when it has no such child, and that parent is returned.
            targetNode.appendChild(toAddNode);
            return targetNode;
    }//End of method insertXmlNode

   /**
    * Walks the whole tree recursively. A child is renamed only when its storageId equals its
    * parent's (ignoring case) and its objectId equals objectId. If isRaid is false, a name already
    * containing replace is kept, so repeated calls do not add replace twice. Children that do not match
    * are still descended into.
    */
   public void resetLUNStatus(NavTreeXmlDAO tree ,String search,String replace, String objectId,boolean isRaid)
    {
        
        if (tree != null)
        {
            Enumeration treeEnumeration = tree.children();
        
            while (treeEnumeration.hasMoreElements())
            {
                
                NavTreeXmlDAO child_node = (NavTreeXmlDAO)treeEnumeration.nextElement();

                //set the chlid name to the relevent XmlTreeDataObject
                if (child_node != null )
                {
                    if (child_node.getStorageId() != null && child_node.getStorageId().equalsIgnoreCase(tree.getStorageId())) 
                    { 
                        if ( child_node.getObjectId() != null && child_node.getObjectId().equalsIgnoreCase(objectId)) 
                        {
                            
                           // replaceWord changes only the first occurrence of search. With isRaid
                           // true the result is applied unconditionally, so each call can insert
                           // replace again; a second call with ;hostA;FC turns x;hostA;FC into
                           // x;hostA;hostA;FC.
                           String lunStr = replaceWord(child_node.getName(),search,replace,false);
                            if ( (isRaid) )
                            {
                               child_node.setName(lunStr);
                               
                            }
                            else
                            {
                                 
                                if (child_node.getName().indexOf(replace) == -1  )
                                {
                                   child_node.setName(lunStr);
                                  
                                }
                            }
                        }
                    }
                }
                
                //get the child node again and repeat the method
                if (child_node.getChildCount() > 0 )
                {
                    // The child becomes the parent in the next call, so at each level storage ids
                    // are compared with that level's own parent.
                    resetLUNStatus( child_node ,search,replace, objectId, isRaid);
                }
            }
        }
    }
  static String replaceWord(String text, String search, String replace, boolean wholeWords) {


        String start = "";
        String end   = "";

        // Replaces only the first occurrence of search, matched case-sensitively, and returns text
        // unchanged when search does not occur. Example: text a;FC;FC with search ;FC and replace
        // ;h;FC gives a;h;FC;FC.
        int loc = text.indexOf(search);

        if (loc < 0) {
            return text;
        }

        start = text.substring(0,loc);
        // Only when the search string is [ is a ; directly before it dropped: x;[y with search [
        // and replace ( gives x(y.
        if ((start.endsWith(";")) && (search.equalsIgnoreCase("[")))
           start = start.substring(0, start.length()-1);
        end  = text.substring(loc + search.length());
        return (start + replace + end);
 }
         
         public Node removeNode( Node node,  String targetId,NavTreeXmlDAO treeObj, String flag )
    {
        

        // Removes the element whose id equals flag (ignoring case) from node's grandchildren or
        // great-grandchildren, and returns node. A grandchild match is removed from its parent and
        // ends that parent's scan. A great-grandchild match is removed only when its parent's name
        // starts with the NAV1300 text. Any exception, such as a node without an id or name
        // attribute, silently stops the scan and keeps the removals made so far.
        Node newnode=null;
       
        
        if ( node == null )
        return newnode ;

        NodeList nodelist = node.getChildNodes();
        
        try
        {
            for (int i = 0;i< nodelist.getLength();i++)
            {
                Node snode = null ;
                snode = nodelist.item(i);
                
                //get children of snd level
                
                if (snode !=null)
                {
                    
                    NodeList thlist = snode.getChildNodes();
                    for (int j = 0;j< thlist.getLength();j++)
                    {
                        Node thrdNode=null;
                        thrdNode = thlist.item(j);
                        if (thrdNode != null  && thrdNode.toString().trim().length() > 1 )
                        {
                            NamedNodeMap thNodeAttr = thrdNode.getAttributes();
                            if (thNodeAttr.getNamedItem("id").getNodeValue() != null && thNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(flag) )
                            {
                               snode.removeChild(thrdNode);
                                
                                break;
                                
                            }
                            
                            //get children of fourth level
                            
                             NodeList fothnodelist = thrdNode.getChildNodes();
                             NamedNodeMap folthAttr = thrdNode.getAttributes();
                             String folthname ="";
                             if (folthAttr.getNamedItem("name").getNodeValue() != null)
                             {
                                  folthname = folthAttr.getNamedItem("name").getNodeValue();
                                   
                             }
                             
                            //	go to loop to find a match
                            
                            for (int k=0;k< fothnodelist.getLength();k++)
                            {
                                Node fothNode=null;
                                
                                fothNode = fothnodelist.item(k);
                                if (fothNode != null  && fothNode.toString().trim().length() > 1 )
                                {
                                    NamedNodeMap fothNodeAttr = fothNode.getAttributes();
                                    if ( fothNodeAttr.getNamedItem("id").getNodeValue() != null && fothNodeAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase(flag) && (folthname.trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) )
                                    {
                                       thrdNode.removeChild(fothNode);
                                        
                                        
                                        break;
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
       
        }
       return (node);
    }
    
    //This method creates the button panel
    public JPanel btnPanel()
    {  
       Font font_B = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
       JPanel pnlBtn = new JPanel();

       pnlBtn.setBorder( new EtchedBorder() );

       btnBack = new JButton();
       btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
       btnBack.setFont( font_B );
       btnBack.setEnabled(true);
       btnNext = new JButton();
       btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
       btnNext.setFont(font_B);
       // Next starts disabled and its handler does nothing; Back, Finish and Cancel can be
       // pressed.
       btnNext.setEnabled(false);
       btnFinish = new JButton();
       btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
       btnFinish.setFont( font_B );
       btnFinish.setEnabled(true);
       btnCancel = new JButton();
       btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
       btnCancel.setFont(font_B);

       Layouter ll = new Layouter(pnlBtn);
       ll.add(btnBack,     414,150,550,850,true, 0,0,0,0,0);
       ll.add(btnNext,     560,150,696,850,true, 0,0,0,0,0);
       ll.add(btnFinish,   706,150,842,850,true, 0,0,0,0,0);
       ll.add(btnCancel,   844,150,1002,850,true, 0,0,0,0,0);

       // Each listener only forwards the event to the matching btn*_actionPerformed method below.
       btnBack.addActionListener(new ActionListener()
             {
                 public void actionPerformed(ActionEvent evt)
                 {
                     btnBack_actionPerformed(evt);
                 }
               });

       btnNext.addActionListener(new ActionListener()
             {
                 public void actionPerformed(ActionEvent evt)
                 {
                     btnNext_actionPerformed(evt);
                 }
               });

       btnFinish.addActionListener(new ActionListener()
             {
                 public void actionPerformed(ActionEvent evt)
                 {
                     btnFinish_actionPerformed(evt);
                 }
               });

       btnCancel.addActionListener(new ActionListener()
             {
                 public void actionPerformed(ActionEvent evt)
                 {
                     btnCancel_actionPerformed(evt);
                 }
               });

       return pnlBtn;
    }
    
    private void updateNode(NavTreeXmlDAO tree ,String newValue,boolean isRaid)
    {
    
        // Renames XML items that stand for tree, or, with isRaid, changes their icon. An item
        // matches when its storageId equals tree's storage id and its non-empty name equals tree's
        // current name, ignoring case, so callers must run this before renaming the node, as
        // addToTree does. It reads the file named by the FILE25 property and writes to
        // /xmlfiles/storeTree/storeTree.xml resolved from this class. Every item needs a storageId
        // attribute; an exception is printed and nothing is written.
        Node selectedRoot = null ;
        //get the document builder factory
        try {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        docBuilderFactory.setIgnoringComments(true);
        docBuilderFactory.setCoalescing(true);
        docBuilderFactory.setIgnoringElementContentWhitespace(true);

        //make it non-validating by configuring the factory to
        // create non-validating parser.
        docBuilderFactory.setValidating(false);

        //get parser from this factory
        DocumentBuilder m_docBuilder = docBuilderFactory.newDocumentBuilder();
        File xmlFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
        Document m_document   = m_docBuilder.parse(xmlFile);
        NodeList items = m_document.getElementsByTagName("item");
        //get list of top level elements
        NodeList nodes = m_document.getElementsByTagName("navisphere");
        
        for (int i=0;i<items.getLength();i++) {
            Node selItem = items.item(i);
            if (selItem != null){
               NamedNodeMap attrs = selItem.getAttributes();
               Node node = attrs.getNamedItem("name");
               Node node1 = attrs.getNamedItem("id");
               Node node2 = attrs.getNamedItem("storageId");
               if (tree.getStorageId() != null && (node2.getNodeValue().equalsIgnoreCase(tree.getStorageId()))) {
                   if ((node.getNodeValue() != null) && (node.getNodeValue().length()) > 0) {
                        if ((tree.getName().equalsIgnoreCase(node.getNodeValue()))) {
                           if (isRaid)
                            attrs.getNamedItem("icon").setNodeValue(newValue);
                         else
                            attrs.getNamedItem("name").setNodeValue(newValue);
                        }
                   }
               }
        
                   
            }
        }
        CommonUtility.updateXML ( nodes,(CommonUtility.getBaseFilePath(getClass().getResource("NavSummaryAssignPanel.class"),"/xmlfiles/storeTree/storeTree.xml")));
        } 
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    //Event methods start from here

    void btnFinish_actionPerformed(ActionEvent evt)
    {
        // Applies the add_vector entries in order. An exception from addToTree propagates out of
        // the handler, so later entries are skipped and the frame stays open. After all entries, a
        // NavReportAssignFrame is built from the same data and this wizard frame is disposed.
        for (int i =0;i<add_vector.size();i++) {
            addToTree((Vector)add_vector.elementAt(i)); 
        }
         //Call Report.
         NavReportAssignFrame na = new NavReportAssignFrame(selectedLun_DAO,add_vector);
      frame.dispose();
    }

    /**
     * Does nothing; the Next button is disabled in btnPanel.
     */
    void btnNext_actionPerformed(ActionEvent evt)
    {

    }

    /**
     * Reopens the source-LUN page for the LUN this wizard started from and closes this frame;
     * nothing is written to the tree or the file.
     */
    void btnBack_actionPerformed(ActionEvent evt)
    {
      NavAssignSourceLunFrame navAssignSourceLun = new NavAssignSourceLunFrame(selectedLun_DAO);
      frame.dispose();
    }

    /**
     * Closes the wizard without touching the tree or the XML file.
     */
    void btnCancel_actionPerformed(ActionEvent evt)
    {
    
      frame.dispose();
         
    }
}
