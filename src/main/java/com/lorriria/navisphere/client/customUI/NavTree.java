/*
 * Extends JTree to show a storage system's NavTreeXmlDAO nodes and to change that tree as the user
 * works. createPopUp and createMenuBar build context menus from XML menu files, and the add and
 * create methods build RAID group, LUN, clone, snapshot and session nodes, then insert them
 * through the DefaultTreeModel, using the position helpers to keep id order. Several of them also
 * write the new nodes into an XML tree file through addNodeToXmlFile, addNode or helper classes,
 * while the migration methods read and rewrite a migration XML file and rebuild the matching tree
 * nodes. State is shared through fields: createPopUp sets daoSelected, partentID and the parser
 * that createMenuBar and parseXml1 rely on; the filterDAO searches leave their hit in resultDAO
 * for getResultDAO; startProcess fills desLUNValues in a fixed order that storeMigrationStatus
 * reads back by index.
 */
package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus;
import com.lorriria.navisphere.client.framework.NavAllocateLogTreePanel;
import com.lorriria.navisphere.client.framework.NavBindLunPanel;
import com.lorriria.navisphere.client.framework.NavCreateRaidGroup;
import com.lorriria.navisphere.client.framework.NavCreateSnapShotPanel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavLUNPropertyFrame;
import com.lorriria.navisphere.client.framework.NavLUNPropertyPanel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneAssignPanel;
import com.lorriria.navisphere.client.xml.NavTreeXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every insert below casts getModel() to DefaultTreeModel; both JTree constructors used here give
 * the tree a DefaultTreeModel, so the cast holds unless another model is set later.
 */
public class NavTree extends JTree
{

  /**
   * Resource bundle for labels, fonts and file paths; each constructor calls initResources before
   * any getProperty lookup runs.
   */
  NAVLanguage NAV = new NAVLanguage();

  private String sXMLFileName = "";
  private Vector vecParents = null;
  /**
   * The factory and builder are created only in createPopUp, and parseXml1 parses with db, so
   * parseXml1 depends on an earlier createPopUp call.
   */
  private DocumentBuilderFactory dbf;
  private DocumentBuilder db;
  /**
   * Last parsed document, written by parseXml and parseXml1; createPopUp reads its popupmenu
   * elements and getUsedLunSerialNumber its navdropdown elements right after the parse that fills
   * it.
   */
  private Document doc;

  JPopupMenu popup;
  boolean bIsRecursive = false;
  /**
   * Location of this class file, set in both constructors; every relative file and icon path below
   * is resolved against it through CommonUtility.getBaseFilePath.
   */
  URL url = null;
  /**
   * Output slot of filterDAO, filterDAO1, filterDAO2 and filterDAO3; they only set it on a hit and
   * never clear it, so after a miss getResultDAO still returns the hit of an earlier search, or
   * null if none has happened.
   */
  NavTreeXmlDAO resultDAO = null;
  NavTreeXmlDAO lunIdPosDAO = null; // Contains the DAO of LUN id to expand the
  // tree
  NavTreeXmlDAO lunSPAPosDAO = null; // Contains the DAO of LUN in SPA storage
  // to expand the tree
  NavTreeXmlDAO lunSPBPosDAO = null; // Contains the DAO of LUN in SPB storage
  // to expand the tree
  protected String selectedStorage = null;
  /**
   * Set by createPopUp and read by createMenuBar, so createMenuBar only works after createPopUp
   * has stored the selected node and its parent.
   */
  protected NavTreeXmlDAO daoSelected; // Selected Node...
  protected NavTreeXmlDAO partentID; // Selected Node Parent ID...
  NavTreeXmlDAO raidIdPosDAO = null; // Contains the DAO of Raid group id to
  // expand the tree
  Vector desLUNValues = new Vector();

  /**
   * Set to true by getMigrationStatus when the migration file holds a pending entry; nothing in
   * this class sets it back to false.
   */
  public boolean IsMigrating = false;
  public boolean IsHalted = false;
  /**
   * Migration attributes copied out of the migration XML by getMigrationStatus; getSeconds and
   * getPercent parse timeremain and processstatus, and migstorageId selects the storage node for
   * the lookup methods.
   */
  String process_id = "";
  String timeremain = "";
  String processstatus = "";
  String migrationrate = "";
  String migstorageId = "";
  String storageName = "";
  /**
   * Slots 0 to 5 receive the Name, Id, capacity, raid Id, raid type and sp parameters of the
   * Source and Destination elements; slot 6 is not written by the code here.
   */
  String[] sourceArry = new String[7];
  String[] destArry = new String[7];
  public boolean cloneid = false;
  // Creating DAO's for comparison..
  NavTreeXmlDAO tempDAO = null;
  /**
   * Migration lookup results: getSourceLun, getSelectedDAO and getDestLun fill these,
   * getMigrationStatus sets destDAO from the removed node, and startProcess packs them into
   * desLUNValues.
   */
  NavTreeXmlDAO sourceDAO = null;
  NavTreeXmlDAO sourceDAOParent = null;
  NavTreeXmlDAO sourceSPDAO = null;
  NavTreeXmlDAO sourceSPDAOParent = null;
  NavTreeXmlDAO destDAO = null;
  NavTreeXmlDAO destDAOParent = null;
  NavTreeXmlDAO destSPDAO = null;
  NavTreeXmlDAO destSPDAOParent = null;

  /**
   * The given DAO becomes the root of the tree's DefaultTreeModel; discontiguous selection lets
   * the user pick several nodes, which createPopUp checks to disable single-node commands.
   */
  public NavTree(NavTreeXmlDAO daoFromXml)
  {
    super(daoFromXml);
    NAV.initResources();
    System.out.println("NavTree Single Argument Constructor Called .......... ");

    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    putClientProperty("JTree.lineStyle", "Angled");
    // getResource returns the URL of the loaded class file, which serves as the base for all
    // relative paths this tree resolves.
    url = this.getClass().getResource("NavTree.class");
    getSelectionModel().setSelectionMode(
     TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
  }

  /**
   * Same setup as the one-argument constructor but with JTree's default model until a model is
   * set.
   */
  public NavTree()
  {
    super();
    NAV.initResources();
    getSelectionModel().setSelectionMode(
     TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    url = this.getClass().getResource("NavTree.class");
    putClientProperty("JTree.lineStyle", "Angled");
    System.out.println("NavTree empty Constructor Called .......... ");
  }

  /**
   * Builds the context menu for daoSelected from the sXml-th popupmenu element of the manager menu
   * file (bManager) or the FILE27 file. Element children with children become submenus through
   * createMenuBar; leaf elements become items whose action command is their id attribute, and each
   * item's enabled state is set by a chain of rules on the selected node, its parent and the item
   * label. Any exception stops the build and the menu is returned with the items added so far; a
   * non-numeric sXml therefore yields an empty menu.
   */
  public JPopupMenu createPopUp(String sXml, String sScope,
   String selectedStorage, NavTreeXmlDAO daoSelected, boolean bManager)
  {

    // for checking clone or not
    partentID = (NavTreeXmlDAO) daoSelected.getParent();

    // The parent lookup above runs before the try block, so a null daoSelected throws to the
    // caller instead of returning an empty menu.
    Node nodeRoot = null;
    // selectedStorage and daoSelected are stored in fields because createMenuBar, called while
    // building submenus, reads them.
    this.selectedStorage = null;
    String scopeOfPopUp = sScope;

    this.selectedStorage = selectedStorage;
    this.daoSelected = daoSelected;
    Font font = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12);

    final JPopupMenu menuSCSI = new JPopupMenu();
    menuSCSI.setFont(font);

    try
    {
      // Parser settings: comments are dropped, CDATA is merged into text, and no DTD validation is
      // done.
      dbf = DocumentBuilderFactory.newInstance();
      dbf.setIgnoringComments(true);
      dbf.setCoalescing(true);
      dbf.setIgnoringElementContentWhitespace(true);
      dbf.setValidating(false);

      // db is kept in a field because parseXml1 parses with it; the manager flag chooses the fixed
      // manager menu file, otherwise the path comes from the FILE27 property.
      db = dbf.newDocumentBuilder();
      // If the Call is from Manager then it will send the Manager PopUp Menu
      if (bManager)
        nodeRoot =
         this.parseXml1(CommonUtility.getBaseFilePath(url,
          "/xmlfiles/treepopup/navimanagerpopupmenu.xml"));
      else
        nodeRoot =
         this.parseXml1(CommonUtility.getBaseFilePath(url,
          NAV.getProperty("Navisphere.FILE27")));
      String sName = nodeRoot.getNodeName();
      String sValue = nodeRoot.getNodeValue();
      NamedNodeMap attributes = nodeRoot.getAttributes();

      // doc was just replaced by parseXml1; sXml picks one popupmenu element by position, e.g. "2"
      // takes the third, and item returns null past the end, which the check below turns into an
      // empty menu.
      NodeList imagelist = doc.getElementsByTagName("popupmenu");
      Node nodeImage = imagelist.item(Integer.parseInt(sXml));
      // nothing in xml or not able to find node
      if ((nodeImage != null) && nodeImage.hasChildNodes())
      {
        NodeList childNodes = nodeImage.getChildNodes();
        int count = childNodes.getLength();

        // Text and comment children are skipped: they have no children and are not element nodes.
        for (int i = 0; i < count; i++)
        {
          JMenuItem menu = null;
          Node childNode = childNodes.item(i);

          // An element with nested elements becomes a submenu; createMenuBar returns null only for
          // a null node, so setFont is safe to call here.
          if (childNode.hasChildNodes())
          {
            menu = createMenuBar(childNode);
            menu.setFont(font);
            menuSCSI.add(menu);
          }
          else if (childNode.getNodeType() == Node.ELEMENT_NODE)
          {
            NamedNodeMap attrppulist = childNode.getAttributes();
            // Every leaf element needs an alias attribute; a missing one throws and the catch ends
            // the menu at this item.
            String strAlias = attrppulist.getNamedItem("alias").getNodeValue();
            menu = new JMenuItem();
            menu.setFont(font);
            // The alias "-" marks a separator rather than an item.
            if (strAlias.equals("-"))
            {
              menuSCSI.addSeparator();
            }
            else
            {
              menu = new JMenuItem(attrppulist.getNamedItem("alias").getNodeValue());
              menu.setFont(font);

              // The NAV0036 item is only added when selectedStorage is F3 or F4 (case ignored);
              // otherwise it is still configured below but never reaches the menu. A null
              // selectedStorage throws here.
              if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
               NAV.getProperty("Navisphere.NAV0036")))
              {
                // Only for F3 And F4
                if (this.selectedStorage.equalsIgnoreCase("F3")
                 || this.selectedStorage.equalsIgnoreCase("F4"))
                  menuSCSI.add(menu);
              }
              else
              {
                menuSCSI.add(menu);
              }

              // Items from the menu file carry the id attribute as action command, unlike
              // createMenuItem items, which carry their label.
              menu.setActionCommand(attrppulist.getNamedItem("id").getNodeValue());
              menu.addActionListener(new NavSubMenuAction(scopeOfPopUp));

              // Enable rules, first match wins: ids containing "meta" but not starting with
              // "component", a parent marked cloneEnabled, the Reserved LUN Pool node, Primary
              // Image and Secondary Image nodes, an enable="false" attribute, the NAV1233 label,
              // and finally disablePopup.
              if (daoSelected.getObjectId().indexOf("meta") != -1
               && !daoSelected.getObjectId().startsWith("component"))
              {
                // For meta nodes the NAV1456 item is relabelled NAV0536 and skips the enable list
                // below, so it keeps the default enabled state; its action command is still the
                // id.
                if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                 NAV.getProperty("Navisphere.NAV1456")))
                {
                  menu.setText(NAV.getProperty("Navisphere.NAV0536"));
                }
                else if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                 NAV.getProperty("Navisphere.NAV0036"))
                 || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                  NAV.getProperty("Navisphere.NAV1290"))
                 || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                  NAV.getProperty("Navisphere.NAV1456"))
                 || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                  NAV.getProperty("Navisphere.NAV1407"))
                 || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                  NAV.getProperty("Navisphere.NAV1083")))
                {
                  // Enable
                  menu.setEnabled(true);
                }
                else
                {
                  menu.setEnabled(false);
                }

                // NAV1009 is switched back on after the list above may have disabled it.
                if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                 NAV.getProperty("Navisphere.NAV1009")))
                {
                  menu.setEnabled(true);
                }

              }
              else if (partentID != null && partentID.getStatus().equalsIgnoreCase(
               "cloneEnabled"))
              {
                // Clone Module
                if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                 NAV.getProperty("Navisphere.NAV1456"))
                 || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                  NAV.getProperty("Navisphere.NAV1290")))
                {
                  // Under a parent whose status is cloneEnabled only the NAV1456 and NAV1290 items
                  // stay enabled.
                  menu.setEnabled(true);
                }
                else
                  menu.setEnabled(false);
              }
              else if (daoSelected.getName().equalsIgnoreCase("Reserved LUN Pool"))
              {
                // On the Reserved LUN Pool node every item is enabled, whatever the menu file's
                // enable attribute says.
                menu.setEnabled(true);
              }
              else if (daoSelected.getName().indexOf("Primary Image") != -1)
              {
                // Primary Image nodes hide all items, so their menu shows only separators and
                // submenus.
                menu.setEnabled(false);
                menu.setVisible(false);
              }
              else if (daoSelected.getName().indexOf("Secondary Image") != -1)
              {
                menu.setEnabled(true);
                menu.setVisible(true);
              }
              // check for snap active or inactive
              else if (attrppulist.getNamedItem("enable") != null
               && attrppulist.getNamedItem("enable").getNodeValue().equalsIgnoreCase(
                "false"))
              {
                // The enable attribute is only honoured when none of the node-based rules above
                // matched.
                menu.setEnabled(false);
              }
              else if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
               NAV.getProperty("Navisphere.NAV1233")))
              {
                // Both branches enable the NAV1233 item, so it ends up enabled whatever the parent
                // alias is.
                if (partentID != null
                 && (partentID.getAliasName().toUpperCase().startsWith("RAID GROUP") || partentID.getAliasName().toUpperCase().startsWith(
                  "SP")))
                {
                  menu.setEnabled(true);
                }
                else
                  menu.setEnabled(true);
              }
              else
              {
                // Every remaining item goes through disablePopup, which only changes the tree_17_1
                // to tree_17_4 commands.
                if (menu != null)
                  disablePopup(menu);
              }

              // Runs for every non-separator item: if any NavInternalFrame's storage tree has more
              // than one selected path, the four listed labels are disabled and every other item
              // is enabled, overriding all earlier rules for that item.
              JInternalFrame frames[] =
               CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                "com.lorriria.navisphere.client.framework.NavInternalFrame");

              if (frames != null)
              {
                for (int i2 = 0; i2 < frames.length; i2++)
                {
                  TreePath[] treePath =
                   ((NavInternalFrame) frames[i2]).nttp.storageTree.getSelectionPaths();
                  // The labels below are compared as fixed English text, not through NAV
                  // properties.
                  if (treePath != null && treePath.length > 1)
                  {
                    System.out.println("Multi Selected ............................... ");
                    if (attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                     "Synchronize...")
                     || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                      "Reverse Synchronize...")
                     || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                      "Remove...")
                     || attrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                      "Properties..."))
                    {
                      menu.setEnabled(false);
                    }
                    else
                      menu.setEnabled(true);
                  }
                }
              }
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      // Parse, index or missing-attribute errors all land here; the caller still gets a menu,
      // possibly partial or empty.
      ex.printStackTrace();
      System.out.println("The navisphere popup exep" + ex);

    } // End catch

    // Returned even when parsing failed, so the caller never receives null.
    return menuSCSI;

  }

  /**
   * Builds a JMenu titled by the node's alias and fills it from its element children: nested
   * elements recurse, "-" becomes a separator, and leaves go through createMenuItem with an enable
   * flag. Reads daoSelected and partentID, so it needs createPopUp to have set them first.
   */
  public JMenu createMenuBar(Node subnode)
  {
    JMenu submenu = null;
    String sName = null;
    String sSubName = null;
    int i;
    // A null node gives a null menu; createPopUp never passes one.
    if (subnode != null)
    {
      NamedNodeMap attrppulist = subnode.getAttributes();

      // A missing alias throws here and the exception reaches createPopUp's catch.
      sName = attrppulist.getNamedItem("alias").getNodeValue().trim();

      submenu = new JMenu(sName);

      if (subnode.hasChildNodes())
      {
        NodeList childNodes = subnode.getChildNodes();
        int count = childNodes.getLength();
        for (i = 0; i < count; i++)
        {
          JMenuItem submenuitem = null;
          Node childNode = childNodes.item(i);

          // Only element children are considered, so whitespace text between items adds nothing.
          if (childNode.getNodeType() == Node.ELEMENT_NODE)
          {
            NamedNodeMap childAtttppulist = childNode.getAttributes();
            NamedNodeMap childAttrppulist = childNode.getAttributes();

            if (childNode.hasChildNodes())
            {
              // bIsRecursive is true only while the nested call runs and is set to false on
              // return, even when this call is itself nested.
              bIsRecursive = true;
              submenuitem = createMenuBar(childNode);
              bIsRecursive = false;
              if (submenuitem != null)
                submenu.add(submenuitem);
            }
            else
            {
              String sSubName1 =
               childAttrppulist.getNamedItem("alias").getNodeValue().trim();

              // The alias is trimmed first, so " - " also gives a separator.
              if (sSubName1.equals("-"))
              {
                submenu.addSeparator();
              }
              else
              {
                // For meta ids only sSubName is set for the NAV1456 label; other labels become
                // items that are enabled only for NAV0036, NAV1456, NAV1407 and NAV1083.
                if (daoSelected.getObjectId().indexOf("meta") != -1
                 && !daoSelected.getObjectId().startsWith("component"))
                {
                  if ((childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                   NAV.getProperty("Navisphere.NAV1456"))))
                  {
                    sSubName = NAV.getProperty("Navisphere.NAV0536");
                  }
                  else
                  {
                    if (!(childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                     NAV.getProperty("Navisphere.NAV0036"))
                     || childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                      NAV.getProperty("Navisphere.NAV1456"))
                     || childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                      NAV.getProperty("Navisphere.NAV1407")) || childAttrppulist.getNamedItem(
                     "alias").getNodeValue().equalsIgnoreCase(
                     NAV.getProperty("Navisphere.NAV1083"))))
                    {
                      // This list lacks NAV1290, unlike the meta list in createPopUp, so that
                      // label is disabled in submenus of meta nodes.
                      submenu.add(createMenuItem(sSubName1, false));
                    }
                    else
                    {
                      submenu.add(createMenuItem(sSubName1, true));

                    }

                  }
                }
                else if (partentID != null
                 && partentID.getStatus().equalsIgnoreCase("cloneEnabled"))
                {
                  // Clone Module
                  if (!(childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                   NAV.getProperty("Navisphere.NAV1456"))
                   || childAttrppulist.getNamedItem("alias").getNodeValue().equalsIgnoreCase(
                    NAV.getProperty("Navisphere.NAV1290")) || childAttrppulist.getNamedItem(
                   "alias").getNodeValue().equalsIgnoreCase(
                   NAV.getProperty("Navisphere.NAV1079"))))
                  {
                    // Under a cloneEnabled parent, submenu items are enabled only for NAV1456,
                    // NAV1290 and NAV1079.
                    submenu.add(createMenuItem(sSubName1, false));
                  }
                  else
                  {
                    submenu.add(createMenuItem(sSubName1, true));
                  }

                }
                else
                {
                  // For Active and inactive
                  if (childAtttppulist.getNamedItem("enable") != null
                   && childAtttppulist.getNamedItem("enable").getNodeValue().equalsIgnoreCase(
                    "false"))
                  {
                    // Outside the meta and clone cases, only an explicit enable="false" disables
                    // an item; a missing attribute leaves it enabled.
                    submenu.add(createMenuItem(sSubName1, false));
                  }
                  else
                  {
                    submenu.add(createMenuItem(sSubName1, true));
                  }
                }
              }
            }
          }
        }
      }
    }
    return submenu;
  }

  /**
   * Makes a submenu item whose text and action command are both the label and whose listener has
   * no scope. bEnableFlag is applied first and disablePopup may then change it for the tree_17
   * commands.
   */
  public JMenuItem createMenuItem(String arg0, boolean bEnableFlag)
  {
    JMenuItem submenuitem = new JMenuItem();

    submenuitem.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    // If a Write Intent Log already exists, the item is renamed
    if (arg0.equals("Allocate Write Intent Log...")
     && NavAllocateLogTreePanel.checkWriteIntentLogLUNs() == true)
    {
      System.out.println("HAVE TO CHANGE MENU ITEM NAME ");
      arg0 = NAV.getProperty("Navisphere.NAV2269");
    }

    // After the rename above, both the text and the action command carry the NAV2269 label, so
    // listeners see the renamed command.
    submenuitem.setText(arg0);
    submenuitem.setActionCommand(arg0);
    submenuitem.addActionListener(new NavSubMenuAction());

    submenuitem.setEnabled(bEnableFlag);

    // disablePopup runs after setEnabled, so its decision wins for any command it recognises.
    disablePopup(submenuitem);
    return submenuitem;
  }

  /**
   * On a parse failure the previously parsed document's root is returned; with no earlier parse,
   * doc is null and the return throws.
   */
  public Node parseXml(File file)
  {
    try
    {
      // parse the xml file and get the dom object
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return doc.getDocumentElement();
  }

  /**
   * Same result and failure fallback as parseXml, but it parses with the db field, which only
   * createPopUp creates; before that a call fails and the fallback to the earlier doc applies.
   */
  public Node parseXml1(String sfile)
  {
    try
    {
      File file = new File(sfile);
      // parse the xml file and get the dom object
      doc = db.parse(file);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return doc.getDocumentElement();
  }

  /**
   * Builds the XML-side RAID group DAO: id is the raid id, name and alias are the NAV1300 label,
   * id and the static NavCreateRaidGroup.m_sRaidType, e.g. id "5" with type "RAID 5" gives
   * "<NAV1300> 5 [RAID 5,FC]".
   */
  public NavTreeXmlDAO daoRaidGroup(String sRaidId, NavTreeXmlDAO daoSelected)
  {
    String sRaidName = null;
    NavTreeXmlDAO daoNewRaidGroup;

    sRaidName =
     NAV.getProperty("Navisphere.NAV1300") + " " + sRaidId + " ["
      + NavCreateRaidGroup.m_sRaidType + ",FC]";
    daoNewRaidGroup = new NavTreeXmlDAO();
    daoNewRaidGroup.setObjectId(sRaidId);
    daoNewRaidGroup.setAliasName(sRaidName);
    daoNewRaidGroup.setName(sRaidName);
    daoNewRaidGroup.setStorageId(daoSelected.getStorageId());

    // Setting Icons;
    daoNewRaidGroup.setIcon("images\\tree\\nv_raid.gif");
    // Icons are stored as raw relative paths with backslashes, not resolved through url, because
    // this DAO is written to the XML file rather than shown.
    daoNewRaidGroup.setCloseIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setOpenIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawCloseIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawOpenIcon("images\\tree\\nv_raid.gif");
    // Popup id 4 is the menu index addRaidToTree falls back to when the DAO has no value vector.
    daoNewRaidGroup.setPopupId("4");
    return daoNewRaidGroup;

  }

  /**
   * Same as daoRaidGroup, but the raid type comes from the argument instead of the static
   * NavCreateRaidGroup.m_sRaidType.
   */
  public NavTreeXmlDAO daoCloneRaidGroup(String sRaidId,
   NavTreeXmlDAO daoSelected, String sRaidType)
  {
    String sRaidName = null;
    NavTreeXmlDAO daoNewRaidGroup;

    sRaidName =
     NAV.getProperty("Navisphere.NAV1300") + " " + sRaidId + " [" + sRaidType
      + ",FC]";
    daoNewRaidGroup = new NavTreeXmlDAO();
    daoNewRaidGroup.setObjectId(sRaidId);
    daoNewRaidGroup.setAliasName(sRaidName);
    daoNewRaidGroup.setName(sRaidName);
    daoNewRaidGroup.setStorageId(daoSelected.getStorageId());

    // Setting Icons;
    daoNewRaidGroup.setIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setCloseIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setOpenIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawCloseIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setRawOpenIcon("images\\tree\\nv_raid.gif");
    daoNewRaidGroup.setPopupId("4");
    return daoNewRaidGroup;

  }

  /**
   * Builds the Disks container for a RAID group with resolved icon paths and an empty popup id, so
   * it has no context menu.
   */
  public NavTreeXmlDAO daoDisks(String sRaidId, NavTreeXmlDAO daoSelected)
  {
    NavTreeXmlDAO daoDisks;

    daoDisks = new NavTreeXmlDAO();
    // Id example: raid id "5" gives "RAID_5_bus"; the alias stays the English "Disks" while the
    // name is the NAV1484 label.
    daoDisks.setObjectId("RAID_" + sRaidId + "_bus");
    daoDisks.setAliasName("Disks");
    daoDisks.setName(NAV.getProperty("Navisphere.NAV1484"));
    daoDisks.setStorageId(daoSelected.getStorageId());

    // Setting Icons;
    daoDisks.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disks.gif"));
    daoDisks.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disks.gif"));
    daoDisks.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disks.gif"));
    daoDisks.setRawIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disks.gif"));
    daoDisks.setRawCloseIcon(CommonUtility.getBaseFilePath(url,
     "images/tree/nv_disks.gif"));
    daoDisks.setRawOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disks.gif"));
    daoDisks.setPopupId("");

    return daoDisks;

  }

  /**
   * Adds one disk node per entry of sBusIds under daoParent, with id RAID_<raid>_<bus> and name
   * taken from sDiskIds at the same index; sDiskIds must be at least as long as sBusIds.
   */
  public NavTreeXmlDAO daoBus(String sRaidId, NavTreeXmlDAO daoSelected,
   String[] sBusIds, String[] sDiskIds, String sDriveType, NavTreeXmlDAO daoParent)
  {
    // Creating BUS Nodes
    NavTreeXmlDAO daoBusIds = new NavTreeXmlDAO();

    // Example: raid "5" and bus ids {"0_1", "0_2"} give children RAID_5_0_1 and RAID_5_0_2.
    for (int i = 0; i < sBusIds.length; i++)
    {
      daoBusIds.setObjectId("RAID_" + sRaidId + "_" + sBusIds[i]);
      daoBusIds.setAliasName(sDiskIds[i]);
      daoBusIds.setName(sDiskIds[i]);
      daoBusIds.setDriveType(sDriveType);
      daoBusIds.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disk0.gif"));
      daoBusIds.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disk0.gif"));
      System.out.println("The Image Path is with out CU CV ::"
       + daoBusIds.getCloseIcon());
      daoBusIds.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disk0.gif"));
      daoBusIds.setRawIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disk0.gif"));
      daoBusIds.setRawCloseIcon(CommonUtility.getBaseFilePath(url,
       "images/tree/nv_disk0.gif"));
      daoBusIds.setRawOpenIcon(CommonUtility.getBaseFilePath(url,
       "images/tree/nv_disk0.gif"));

      daoBusIds.setPopupId("6");

      daoBusIds.setStorageId(daoSelected.getStorageId());
      // Inserting into to DisksNode
      daoParent.add(daoBusIds);

      // The node just added is the last leaf of daoParent, so the next pass sets its fields on the
      // object clone() returns for it rather than on the node already placed in the tree.
      daoBusIds = (NavTreeXmlDAO) daoParent.getLastLeaf().clone();
    }
    // Returns the object from the last clone() call, not a node that was added.
    return daoBusIds;
  }

  // Creating NavXML Manually
  public void updateBusDAO(String sRaidId, NavTreeXmlDAO daoSelected,
   String[] sBusIds, String[] sDiskIds, String sDriveType, NavTreeXmlDAO daoParent)
  {
    // XML creation is here
    String parentName = daoSelected.getParent().toString();
    NavTreeXmlDAO storage;
    storage =
     CommonUtility.getObjectById(daoSelected.getStorageId());
    // Same loop as daoBus with raw backslash icon paths, plus an XML write per disk under
    // daoParent's id with type "bus"; daoSelected must have a parent, or toString above throws.
    NavCreateRaidGroup create = new NavCreateRaidGroup(storage, parentName);

    NavTreeXmlDAO daoBusIds = new NavTreeXmlDAO();

    // The loop gives the same ids as daoBus, so the XML copy matches the tree copy, e.g.
    // RAID_5_0_1.
    for (int i = 0; i < sBusIds.length; i++)
    {
      daoBusIds.setObjectId("RAID_" + sRaidId + "_" + sBusIds[i]);
      daoBusIds.setAliasName(sDiskIds[i]);
      daoBusIds.setName(sDiskIds[i]);
      daoBusIds.setDriveType(sDriveType);
      daoBusIds.setIcon("images\\tree\\nv_disk0.gif");
      daoBusIds.setCloseIcon("images\\tree\\nv_disk0.gif");
      daoBusIds.setOpenIcon("images\\tree\\nv_disk0.gif");
      daoBusIds.setRawIcon("images\\tree\\nv_disk0.gif");
      daoBusIds.setRawCloseIcon("images\\tree\\nv_disk0.gif");
      daoBusIds.setRawOpenIcon("images\\tree\\nv_disk0.gif");

      daoBusIds.setPopupId("6");

      daoBusIds.setStorageId(daoSelected.getStorageId());
      daoParent.add(daoBusIds);

      // Each disk is written right after it is added, before the clone for the next pass replaces
      // the local variable.
      create.addNodeToXmlFile(daoBusIds, daoParent.getObjectId(), "bus"); // XML
      // Creation

      daoBusIds = (NavTreeXmlDAO) daoParent.getLastLeaf().clone();
    }
  }

  /**
   * Builds the Private LUNs container with id LUN_PV_<raid>_<rest>, e.g. raid "0x1A" and rest "1A"
   * give "LUN_PV_0x1A_1A".
   */
  public NavTreeXmlDAO daoPrivateLuns(String sRaidId, NavTreeXmlDAO daoSelected,
   String sRestId)
  {
    NavTreeXmlDAO daoPrivateLuns;

    daoPrivateLuns = new NavTreeXmlDAO();
    // The alias stays the English "Private LUNs"; the shown name is the NAV2002 label.
    daoPrivateLuns.setObjectId("LUN_PV_" + sRaidId + "_" + sRestId);
    daoPrivateLuns.setAliasName("Private LUNs");
    daoPrivateLuns.setName(NAV.getProperty("Navisphere.NAV2002"));
    daoPrivateLuns.setStorageId(daoSelected.getStorageId());

    // Setting Icons;
    daoPrivateLuns.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_lun.gif"));
    daoPrivateLuns.setCloseIcon(CommonUtility.getBaseFilePath(url,
     "images/tree/nv_lun.gif"));
    daoPrivateLuns.setOpenIcon(CommonUtility.getBaseFilePath(url,
     "images/tree/nv_lun.gif"));
    daoPrivateLuns.setRawIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_lun.gif"));
    daoPrivateLuns.setRawCloseIcon(CommonUtility.getBaseFilePath(url,
     "images/tree/nv_lun.gif"));
    daoPrivateLuns.setRawOpenIcon(CommonUtility.getBaseFilePath(url,
     "images/tree/nv_lun.gif"));

    daoPrivateLuns.setPopupId("");

    return daoPrivateLuns;
  }

  /**
   * Adds a RAID group under daoSelected in two copies: a tree node with resolved icons, holding
   * Disks with one disk per bus and a Private LUNs node, inserted in id order; and XML-side DAOs
   * with raw paths written through NavCreateRaidGroup. The tree insert comes first, so if an XML
   * write fails the node stays in the tree and the error is only printed.
   */
  public void addRaidToTree(NavTreeXmlDAO daoSelected, String sRaidId,
   String[] sBusIds, String[] sDiskIds, String sDriveType)
  {
    try
    {
      // The enumeration returned here is not kept.
      daoSelected.children();

      // Creating RaidGroup XmlDAO
      NavTreeXmlDAO daoNewRaidGroup = daoRaidGroup(sRaidId, daoSelected);

      // The popup state is slot 4 of the value vector when there is one, otherwise the popup id,
      // which daoRaidGroup sets to "4".
      Vector newLUNStatevec = daoNewRaidGroup.getAllValue();

      String state = "";
      if (newLUNStatevec != null)
        state = (String) newLUNStatevec.elementAt(4);
      else
        state = daoNewRaidGroup.getPopupId();
      NavTreeXmlDAO daoNewDisks = daoDisks(sRaidId, daoSelected);

      daoBus(sRaidId, daoSelected, sBusIds, sDiskIds, sDriveType, daoNewDisks);

      // sRestId is the text after the last "x"; with no "x", lastIndexOf gives -1 and the whole id
      // is kept, e.g. "0x1A" gives "1A" and "5" gives "5".
      String sRestId = sRaidId.substring(sRaidId.lastIndexOf("x") + 1, sRaidId.length());

      NavTreeXmlDAO daoNewPrivateLuns = daoPrivateLuns(sRaidId, daoSelected, sRestId);

      // A separate node is built for the tree because daoNewRaidGroup carries raw XML icon paths;
      // this one gets resolved icons, the drive type and NavCreateRaidGroup.m_sType.
      NavTreeXmlDAO daoNewRaidGroupTmp = new NavTreeXmlDAO();
      daoNewRaidGroupTmp.setObjectId(sRaidId);
      daoNewRaidGroupTmp.setStorageId(daoSelected.getStorageId());
      System.out.println("NavCreateRaidGroup .m_sRaidType value is ##################### "
       + NavCreateRaidGroup.m_sRaidType);
      String sRaidName =
       NAV.getProperty("Navisphere.NAV1300") + " " + sRaidId + " ["
        + NavCreateRaidGroup.m_sRaidType + ",FC]";
      daoNewRaidGroupTmp.setAliasName(sRaidName);
      daoNewRaidGroupTmp.setName(sRaidName);
      // daoBus above already got the long drive type; from here on, including updateBusDAO below,
      // "Fiber Channel" is passed as "FC".
      if (sDriveType.equalsIgnoreCase("Fiber Channel"))
        sDriveType = "FC";
      daoNewRaidGroupTmp.setDriveType(sDriveType);
      daoNewRaidGroupTmp.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setAllValue(newLUNStatevec);
      daoNewRaidGroupTmp.setPopupId(state);
      daoNewRaidGroupTmp.setType(NavCreateRaidGroup.m_sType);

      // Disks
      daoNewRaidGroupTmp.add(daoNewDisks);
      //Private LUNS
      daoNewRaidGroupTmp.add(daoNewPrivateLuns);

      // Adding the daoNewRaidGroupTmp to Tree.../
      int index = getRaidGroupPosition(daoSelected, daoNewRaidGroupTmp.getObjectId());
      ((DefaultTreeModel) this.getModel()).insertNodeInto(daoNewRaidGroupTmp,
       daoSelected, index);

      // XML creation is here

      String parentName = daoSelected.getParent().toString();

      // The storage node is looked up by storage id, and the XML writer is given daoSelected's
      // parent name together with it.
      NavTreeXmlDAO storage;
      storage =
       CommonUtility.getObjectById(daoSelected.getStorageId());

      //Raid Group
      NavCreateRaidGroup create = new NavCreateRaidGroup(storage, parentName);

      NavTreeXmlDAO xmlRaidGroup = daoRaidGroup(sRaidId, daoSelected);

      //Disks with BUS
      NavTreeXmlDAO xmlDisks = daoDisks(sRaidId, daoSelected);

      //Private LUNs
      NavTreeXmlDAO xmlPrivateLuns = daoPrivateLuns(sRaidId, daoSelected, sRestId);

      // Order matters: the group is written under daoSelected first, then Disks and Private LUNs
      // under the group id, and the disks under the Disks id written just before.
      create.addNodeToXmlFile(xmlRaidGroup, daoSelected.getObjectId(), "rgroup");
      create.addNodeToXmlFile(xmlDisks, xmlRaidGroup.getObjectId(), "disks");

      // updateBusDAO writes the disks under xmlDisks and adds them to it.
      updateBusDAO(sRaidId, daoSelected, sBusIds, sDiskIds, sDriveType, xmlDisks);

      // Private LUNs is written last, as a sibling of Disks under the new group.
      create.addNodeToXmlFile(xmlPrivateLuns, xmlRaidGroup.getObjectId(), "privateluns");

    }
    catch (Exception ex)
    {
      System.out.println("Tree addNode excep " + ex.toString());
    }
  }

  // For Adding Clone to Tree
  public void addCloneRaidToTree(NavTreeXmlDAO daoSelected, String sRaidId,
   String[] sBusIds, String[] sDiskIds, String sDriveType, String sRaidType)
  {
    // Differs from addRaidToTree in three ways: the raid type comes from sRaidType, no type is set
    // on the tree node, and the XML writer gets the parent name cut at its bracket.
    try
    {
      daoSelected.children();

      // Creating RaidGroup XmlDAO
      NavTreeXmlDAO daoNewRaidGroup = daoRaidGroup(sRaidId, daoSelected);

      Vector newLUNStatevec = daoNewRaidGroup.getAllValue();

      String state = "";
      if (newLUNStatevec != null)
        state = (String) newLUNStatevec.elementAt(4);
      else
        state = daoNewRaidGroup.getPopupId();
      NavTreeXmlDAO daoNewDisks = daoDisks(sRaidId, daoSelected);

      daoBus(sRaidId, daoSelected, sBusIds, sDiskIds, sDriveType, daoNewDisks);

      String sRestId = sRaidId.substring(sRaidId.lastIndexOf("x") + 1, sRaidId.length());

      NavTreeXmlDAO daoNewPrivateLuns = daoPrivateLuns(sRaidId, daoSelected, sRestId);

      NavTreeXmlDAO daoNewRaidGroupTmp = new NavTreeXmlDAO();
      daoNewRaidGroupTmp.setObjectId(sRaidId);
      daoNewRaidGroupTmp.setStorageId(daoSelected.getStorageId());
      System.out.println("NavCreateRaidGroup .m_sRaidType value is ##################### "
       + sRaidType);
      String sRaidName =
       NAV.getProperty("Navisphere.NAV1300") + " " + sRaidId + " [" + sRaidType
        + ",FC]";
      daoNewRaidGroupTmp.setAliasName(sRaidName);
      daoNewRaidGroupTmp.setName(sRaidName);
      if (sDriveType.equalsIgnoreCase("Fiber Channel"))
        sDriveType = "FC";
      daoNewRaidGroupTmp.setDriveType(sDriveType);
      daoNewRaidGroupTmp.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_raid.gif"));
      daoNewRaidGroupTmp.setAllValue(newLUNStatevec);
      daoNewRaidGroupTmp.setPopupId(state);

      // Disks
      daoNewRaidGroupTmp.add(daoNewDisks);
      //Private LUNS
      daoNewRaidGroupTmp.add(daoNewPrivateLuns);

      // Adding the daoNewRaidGroupTmp to Tree.../
      int index = getRaidGroupPosition(daoSelected, daoNewRaidGroupTmp.getObjectId());
      ((DefaultTreeModel) this.getModel()).insertNodeInto(daoNewRaidGroupTmp,
       daoSelected, index);

      // XML creation is here

      String parentName = daoSelected.getParent().toString();

      // Extracting Raid Group from the Tree
      String raidAliasName = "";

      // The alias is the text before " [", e.g. "RAID Group 3 [RAID 5; FC]" gives "RAID Group 3";
      // without a "[", an empty alias is passed on.
      if (parentName.indexOf("[") != -1)
      {
        raidAliasName = parentName.substring(0, parentName.indexOf("[") - 1);
        raidAliasName = raidAliasName.trim();
      }

      NavTreeXmlDAO storage;
      storage =
       CommonUtility.getObjectById(daoSelected.getStorageId());

      //Raid Group
      NavCreateRaidGroup create = new NavCreateRaidGroup(storage, raidAliasName);

      // The XML copy is built with the passed raid type, while daoNewRaidGroup above still used
      // the static type and served only for the popup state.
      NavTreeXmlDAO xmlRaidGroup = daoCloneRaidGroup(sRaidId, daoSelected, sRaidType);
      System.out.println("The Raid Group Name is&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&"
       + xmlRaidGroup.getName());
      System.out.println("The Raid Group Name is&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& In Tree is"
       + daoNewRaidGroupTmp.getName());
      System.out.println("The Raid Group Name is&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& In Tree is"
       + daoNewRaidGroupTmp.getObjectId());
      //Disks with BUS
      NavTreeXmlDAO xmlDisks = daoDisks(sRaidId, daoSelected);

      //Private LUNs
      NavTreeXmlDAO xmlPrivateLuns = daoPrivateLuns(sRaidId, daoSelected, sRestId);

      // Same write order as addRaidToTree: group, Disks, disks, then Private LUNs.
      create.addNodeToXmlFile(xmlRaidGroup, daoSelected.getObjectId(), "rgroup");
      create.addNodeToXmlFile(xmlDisks, xmlRaidGroup.getObjectId(), "disks");

      updateBusDAO(sRaidId, daoSelected, sBusIds, sDiskIds, sDriveType, xmlDisks);

      create.addNodeToXmlFile(xmlPrivateLuns, xmlRaidGroup.getObjectId(), "privateluns");

    }
    catch (Exception ex)
    {
      System.out.println("Tree addNode excep " + ex.toString());
    }
  }

  //Adding Clone Node for particular LUN in a tree
  public void addWizardCloneToTree(NavTreeXmlDAO daoSelected, String[] sLunRange, String sLunAlias)
  {
    // Adds a clone group under daoSelected with a new serial id, puts a copy of the LUN given by
    // sLunRange[0] under it, renamed with sLunAlias, and writes both to the XML tree file. Any
    // failure, such as a last child name without "[", is printed and the method stops.
    try
    {
      NavTreeXmlDAO daoTree = daoSelected;
      int sdrnum = 0;

      // The next serial is read from the last child's name; a name without "[" makes substring(0,
      // -1) throw before anything is added.
      if ((daoTree.getChildCount() > 0))
      {
        NavTreeXmlDAO alterSelectedDAO =
         (NavTreeXmlDAO) daoTree.getLastChild();
        System.out.println("in clone id alter selected DAO ::: " + daoTree.getName());
        System.out.println("in clone id alter ::: " + alterSelectedDAO.getName());
        String substr = alterSelectedDAO.getName().substring(0, alterSelectedDAO.getName().indexOf("["));
        System.out.println("substr substr substr substr substrsubstr  ::: " + substr);
        String St;
        // Names are "0" + serial + 14 zeros, so a one-digit serial gives a 16-character prefix and
        // a two-digit one 17. Example: "0300000000000000[...]" yields "3" and serial 4;
        // "01200000000000000[...]" yields "12" and serial 13.
        if (substr.length() > 16)
        {
          St = alterSelectedDAO.getName().substring(1, 3);
        }
        else
        {
          St = alterSelectedDAO.getName().substring(1, 2);
          System.out.println("substr substr Not In loop ::: " + substr);
        }
        System.out.println("in clone id St ::: " + St);
        sdrnum = Integer.parseInt(St) + 1;
      }
      else
      {
        System.out.println("clone else loop navtree serialNum" + sdrnum);
        sdrnum = 1;
      }
      // Serials count per group, but the LUN below is written under the clone found by its id
      // alone, so a serial that a clone of another group already has is skipped.
      while (CommonUtility.getObjectById(CommonUtility.getObjectById(daoSelected.getStorageId()), "0" + sdrnum + "00000000000000") != null)
        sdrnum++;
      // The new group node starts from makeClone(false) of daoSelected; its id and name are both
      // the serial id until addNodeToXmlFileCloneGroup appends a status suffix.
      NavTreeXmlDAO newNodeDAO = daoSelected.makeClone(false);
      newNodeDAO.setObjectId("0" + String.valueOf(sdrnum) + "00000000000000");
      newNodeDAO.setName("0" + String.valueOf(sdrnum) + "00000000000000");
      // The popup id "14" goes to slot 4 of the value vector when one exists, otherwise to
      // popupId, the same slot addRaidToTree reads the state from.
      if (newNodeDAO.getAllValue() != null)
      {
        Vector tempVect = newNodeDAO.getAllValue();
        tempVect.setElementAt("14", 4);
        newNodeDAO.setAllValue(tempVect);
      }
      else
      {
        newNodeDAO.setPopupId("14");
      }

      newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));
      newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));
      newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));

      NavTreeXmlDAO RaidNode = CommonUtility.getObjectById(CommonUtility.getObjectById(daoSelected.getStorageId()), "RAID");
      filterDAO(RaidNode, "LUN_" + sLunRange[0]);
      // If filterDAO found no LUN_ node, this is whatever an earlier search left in resultDAO, or
      // null, which throws on the next line.
      NavTreeXmlDAO lunNode1 = getResultDAO();
      NavTreeXmlDAO lunNode = lunNode1.makeClone(true);
      lunNode.setStatus("cloneEnabled");
      String LUNname = lunNode.getName();

      System.out.println("LUN OLD NAME VALUE ISSSSSSSSSSSSSSBEFORE  | " + LUNname);
      // The new name keeps only the bracket part, e.g. alias "MyClone" and "LUN 7 [RAID 5; FC]"
      // give "MyClone[RAID 5; FC]"; without a "[" the whole old name follows the alias.
      if (LUNname.indexOf("[") != -1)
      {
        LUNname = LUNname.substring(LUNname.indexOf("["), LUNname.length());
      }

      System.out.println("LUN OLD NAME VALUE ISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS | " + LUNname);

      lunNode.setName(sLunAlias + "" + LUNname);
      // The copy is marked cloneEnabled and emptied of children before it is placed under the
      // clone group.
      lunNode.removeAllChildren();

      // Popup id "3" is stored the same way as the group's "14": in slot 4 when the vector exists,
      // otherwise in popupId.
      if (lunNode.getAllValue() != null)
      {
        Vector tempVect = lunNode.getAllValue();
        tempVect.setElementAt("3", 4);
        lunNode.setAllValue(tempVect);

      }
      else
      {
        lunNode.setPopupId("3");
      }

      newNodeDAO.add(lunNode);

      System.out.println("The Seledted DAO Lun is        @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + newNodeDAO.getName());
      System.out.println("The Seledted DAO Lun is        @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + newNodeDAO.getObjectId());
      System.out.println("The Seledted DAO Lun is        @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + lunNode.getName());
      System.out.println("The Seledted DAO Lun is        @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + lunNode.getObjectId());

      /* Adding Tree Node to Tree */
      ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, daoSelected, daoSelected.getChildCount());

      // The group is written under daoSelected's id; this call also appends "[Clone
      // Synchronized;Normal]" to the group's name, which changes the node already in the tree.
      addNodeToXmlFileCloneGroup(newNodeDAO, daoSelected.getObjectId(), "clone", daoSelected.getStorageId());

      // The LUN is written under the new group's id, which the call above has just added to the
      // file.
      addNodeToXmlFile(lunNode, newNodeDAO.getObjectId(), "NewLuns", daoSelected.getStorageId());

    }
    catch (Exception ex)
    {
      System.out.println("excep in addCloneToTree()" + ex);
    }
  }


  /**
   * Like addNodeToXmlFile, but first appends "[Clone Synchronized;Normal]" to new_node's toString
   * text and sets that as its name; dom_model is the same object as new_node, so the tree node is
   * renamed too.
   */
  public void addNodeToXmlFileCloneGroup(NavTreeXmlDAO new_node, String parent_id,
   String type, String storageId)
  {

    System.out.println("new_node = " + new_node);
    System.out.println("type = " + type);
    System.out.println("parent_id = " + parent_id);

    NavTreeXmlDAO storage = new NavTreeXmlDAO();
    // A storageId of "F3" selects F3 and anything else F4; this runs before the try, so a null
    // storageId throws to the caller. addNode repeats the same lookup itself.
    if (storageId.trim().equals("F3"))
      storage = CommonUtility.getObjectById("F3");
    else
      storage = CommonUtility.getObjectById("F4");

    try
    {
      NavTreeXmlDAO dom_model = new_node;
      // The suffix gives the group name a "[", which addWizardCloneToTree needs on later calls to
      // read the serial back.
      dom_model.setName(dom_model + "[Clone Synchronized;Normal]");
      String parent_node = parent_id;
      String node_type = type;

      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);

      DocumentBuilder builder = factory.newDocumentBuilder();

      // The whole FILE25 file is parsed on every call, changed in memory and written back below.
      Document document = builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));

      NodeList hostlist = document.getElementsByTagName("navisphere");

      // addNode is run for each navisphere element that has children.
      for (int length = 0; length < hostlist.getLength(); length++)
      {
        Node nodeHost = hostlist.item(length);

        if (nodeHost.hasChildNodes())
        {
          addNode(nodeHost, parent_node, dom_model, node_type, storageId);
        }
      }
      // updateXML writes the changed navisphere elements back to the same file; a failure anywhere
      // above skips the write and is only printed.
      CommonUtility.updateXML(hostlist, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
    }
    catch (Exception e)
    {
      System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
    }
  }


  /**
   * Adds one element for new_node under the element whose id is parent_id in the FILE25 file and
   * writes the file back; nothing in the tree is changed.
   */
  public void addNodeToXmlFile(NavTreeXmlDAO new_node, String parent_id,
   String type, String storageId)
  {

    System.out.println("new_node = " + new_node);
    System.out.println("type = " + type);
    System.out.println("parent_id = " + parent_id);

    NavTreeXmlDAO storage = new NavTreeXmlDAO();
    if (storageId.trim().equals("F3"))
      storage = CommonUtility.getObjectById("F3");
    else
      storage = CommonUtility.getObjectById("F4");

    try
    {
      NavTreeXmlDAO dom_model = new_node;
      String parent_node = parent_id;
      String node_type = type;

      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);

      DocumentBuilder builder = factory.newDocumentBuilder();

      Document document = builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));

      NodeList hostlist = document.getElementsByTagName("navisphere");

      for (int length = 0; length < hostlist.getLength(); length++)
      {
        Node nodeHost = hostlist.item(length);

        if (nodeHost.hasChildNodes())
        {
          addNode(nodeHost, parent_node, dom_model, node_type, storageId);
        }
      }
      CommonUtility.updateXML(hostlist, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
    }
    catch (Exception e)
    {
      System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
    }
  }


  /**
   * Walks the DOM depth first. An element whose id equals parent_id and whose storageId matches
   * the F3 or F4 storage gets a new child copied from its own attributes, with id, name, alias,
   * icons, popupid and storageId replaced from new_node. Returns the first element added in the
   * subtree, or null.
   */
  public Node addNode(Node node, String parent_id, NavTreeXmlDAO new_node,
   String type, String storageId)
  {
    Node newnode = null;
    NodeList childnodes = null;

    NavTreeXmlDAO storage = new NavTreeXmlDAO();
    if (storageId.trim().equals("F3"))
      storage = CommonUtility.getObjectById("F3");
    else
      storage = CommonUtility.getObjectById("F4");

    if (node != null)
    {
      NamedNodeMap nodeAttributes = node.getAttributes();
      // Any element with an id must also carry storageId, or getNamedItem returns null and the
      // resulting exception aborts the whole file update in the caller.
      if ((node.getNodeType() == Node.ELEMENT_NODE)
       && ((nodeAttributes.getNamedItem("id")) != null)
       && ((nodeAttributes.getNamedItem("storageId")).getNodeValue().trim().equalsIgnoreCase(
        storage.getStorageId())))
      {
        // ids are compared trimmed and case-insensitively, so "RAID_5" matches "raid_5".
        if (nodeAttributes.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(
         parent_id))
        {
          node.getChildNodes().getLength();

          // The copy is shallow, so the new element starts with the parent's attributes and no
          // children; attributes the parent lacks are not added for new_node.
          Node nodetemp = node.cloneNode(false);

          nodetemp.getAttributes();

          newnode = nodetemp.cloneNode(false);
          NamedNodeMap AR = newnode.getAttributes();

          // Icons are written from the raw getters, so the file keeps relative paths rather than
          // resolved ones.
          if ((AR.getNamedItem("id") != null))
          {
            AR.getNamedItem("id").setNodeValue(new_node.getObjectId());
          }

          if ((AR.getNamedItem("name") != null))
          {
            AR.getNamedItem("name").setNodeValue(new_node.getName());
          }

          if ((AR.getNamedItem("alias") != null))
          {
            AR.getNamedItem("alias").setNodeValue(new_node.getAliasName());
          }
          System.out.println("The GetTree Icon is)))))))))))))))))))))))"
           + new_node.getIcon());
          System.out.println("The GetTree Icon is)))))))))))))))))))))))"
           + new_node.getRawIcon());
          if ((AR.getNamedItem("icon") != null))
            AR.getNamedItem("icon").setNodeValue(new_node.getRawIcon());

          if ((AR.getNamedItem("openIcon") != null))
            AR.getNamedItem("openIcon").setNodeValue(new_node.getRawOpenIcon());

          if ((AR.getNamedItem("closeIcon") != null))
            AR.getNamedItem("closeIcon").setNodeValue(new_node.getRawCloseIcon());

          if ((AR.getNamedItem("popupid") != null))
            AR.getNamedItem("popupid").setNodeValue(new_node.getPopupId());

          if ((AR.getNamedItem("storageId") != null))
            AR.getNamedItem("storageId").setNodeValue(new_node.getStorageId());

          node.appendChild(newnode);
        }
      }

      // The walk also enters the element just appended, whose id is now new_node's id.
      if (node.hasChildNodes())
      {
        childnodes = node.getChildNodes();

        for (int j = 0; j < childnodes.getLength(); j++)
        {
          Node n4 =
           addNode(childnodes.item(j), parent_id,
            new_node, type, storageId);
          // The first non-null result from a child ends the walk at this level, so later siblings
          // are not searched.
          if (null != n4)
            return n4; // we found it
        }
      }

    }
    return newnode;

  }

  /**
   * Like addWizardCloneToTree but only changes the tree: no serial collision check, no rename of
   * the LUN, no XML write. The LUN is searched under SPB01 and then SPA01.
   */
  public void addCloneToTree(NavTreeXmlDAO daoSelected, String[] sLunRange)
  {
    try
    {
      NavTreeXmlDAO daoTree = daoSelected;
      int sdrnum = 0;

      if ((daoTree.getChildCount() > 0))
      {
        NavTreeXmlDAO alterSelectedDAO =
         (NavTreeXmlDAO) daoTree.getLastChild();
        System.out.println("in clone id alter selected DAO ::: " + daoTree.getName());
        System.out.println("in clone id alter ::: " + alterSelectedDAO.getName());
        String substr = "";
        // A last child name without "[" leaves substr empty, so the one-digit branch reads the
        // character at index 1.
        if (alterSelectedDAO.getName().indexOf("[") != -1)
        {
          substr = alterSelectedDAO.getName().substring(0, alterSelectedDAO.getName().indexOf("["));
        }
        System.out.println("substr substr substr substr substrsubstr  ::: " + substr);
        String St;
        if (substr.length() > 16)
        {
          St = alterSelectedDAO.getName().substring(1, 3);
        }
        else
        {
          St = alterSelectedDAO.getName().substring(1, 2);
          System.out.println("substr substr Not In loop ::: " + substr);
        }
        System.out.println("in clone id St ::: " + St);
        sdrnum = Integer.parseInt(St) + 1;
      }
      else
      {
        System.out.println("clone else loop navtree serialNum" + sdrnum);
        sdrnum = 1;
      }
      // Serial example: a last child named "0200000000000000" gives serial 3 and the id
      // "0300000000000000".
      NavTreeXmlDAO newNodeDAO = daoSelected.makeClone(false);
      newNodeDAO.setObjectId("0" + String.valueOf(sdrnum) + "00000000000000");
      newNodeDAO.setName("0" + String.valueOf(sdrnum) + "00000000000000");

      if (newNodeDAO.getAllValue() != null)
      {
        Vector tempVect = newNodeDAO.getAllValue();
        tempVect.setElementAt("14", 4);
        newNodeDAO.setAllValue(tempVect);

      }
      else
      {
        newNodeDAO.setPopupId("14");
      }

      newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));
      newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));
      newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_clone_lun.gif"));

      NavTreeXmlDAO storage = CommonUtility.getObjectById(daoSelected.getStorageId());
      CommonUtility.getObjectById(storage, "RAID");
      NavTreeXmlDAO spaNode = CommonUtility.getObjectById(storage, "SPA01");
      NavTreeXmlDAO spbNode = CommonUtility.getObjectById(storage, "SPB01");
      // filterDAO only overwrites resultDAO on a hit, so an SPA01 hit wins, an SPB01 hit is kept
      // when SPA01 has none, and with neither the result of an older search is used.
      filterDAO(spbNode, "LUN_" + sLunRange[0]);
      filterDAO(spaNode, "LUN_" + sLunRange[0]);

      // A null result throws on makeClone, and the catch below only prints it.
      NavTreeXmlDAO lunNode1 = getResultDAO();
      NavTreeXmlDAO lunNode = lunNode1.makeClone(true);
      System.out.println("GET THE LUN NAME UNDER CKLONES " + lunNode.getName());
      lunNode.setStatus("cloneEnabled");
      lunNode.removeAllChildren();

      if (lunNode.getAllValue() != null)
      {
        Vector tempVect = lunNode.getAllValue();
        tempVect.setElementAt("3", 4);
        lunNode.setAllValue(tempVect);
      }
      else
      {
        lunNode.setPopupId("3");
      }

      newNodeDAO.add(lunNode);

      /* Adding Tree Node to Tree */
      ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, daoSelected, daoSelected.getChildCount());

    }
    catch (Exception ex)
    {
      System.out.println("excep in addCloneToTree()" + ex);
    }
  }

  /**
   * Inserts a clone of cNodeAliasDAO under the node sLuname of rNodeAliasDAO, in its SNAPNAMES
   * child for snapshot nodes and in STORAGELUN otherwise. Then finds the RAID group of
   * cNodeAliasDAO and collects makeClone(true) copies of its disks, setting their icon.
   */
  public void addCloneLunToSG(NavTreeXmlDAO rNodeAliasDAO,
   NavTreeXmlDAO cNodeAliasDAO, String sLuname, String spName)
  {
    try
    {
      // The inserted node is the object clone() returns, so cNodeAliasDAO itself stays where it
      // was.
      NavTreeXmlDAO newNodeDAO = (NavTreeXmlDAO) cNodeAliasDAO.clone();

      NavTreeXmlDAO snapNode = CommonUtility.getObjectById(rNodeAliasDAO, sLuname);

      NavTreeXmlDAO storageNode;

      // Snapshot nodes are recognised by "nv_sv" in their icon path, the icon that createSnapshot
      // assigns.
      if (newNodeDAO.getIcon().indexOf("nv_sv") != -1)
        storageNode = CommonUtility.getObjectById(snapNode, "SNAPNAMES");
      else
        storageNode = CommonUtility.getObjectById(snapNode, "STORAGELUN");
      ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO,
       storageNode, storageNode.getChildCount());

      // Selected Raid Group
      NavTreeXmlDAO raidGroupRef;
      Enumeration raidGroup = null;
      NavTreeXmlDAO busChildNode;

      NavTreeXmlDAO busNode = null;

      // getRAIDGroup returns an empty DAO when no LUN name matches, so the id looked up here may
      // be null.
      raidGroupRef =
       CommonUtility.getObjectById(rNodeAliasDAO,
        getRAIDGroup(cNodeAliasDAO.getName(), rNodeAliasDAO).getObjectId());

      raidGroup = raidGroupRef.children();
      for (int j = 0; j < raidGroupRef.getChildCount(); j++)
      {
        Vector tempVec = new Vector();
        // Only Disks children with at least one disk contribute; the icon below is set on the
        // copies in tempVec, not on the tree's disk nodes.
        while (raidGroup.hasMoreElements())
        {
          busChildNode = (NavTreeXmlDAO) raidGroup.nextElement();

          if (busChildNode.getName().equalsIgnoreCase("Disks")
           && busChildNode.getChildCount() > 0)
          {
            NavTreeXmlDAO raidParent;

            raidParent = (NavTreeXmlDAO) busChildNode.getChildAt(0);

            for (int k = 0; k < busChildNode.getChildCount(); k++)
            {
              tempVec.add(((NavTreeXmlDAO)
               busChildNode.getChildAt(k)).makeClone(true));
              System.out.println("BUs Avaiable are" + busChildNode.getChildAt(k));
            }
          }
        }

        for (int k = 0; k < tempVec.size(); k++)
        {
          busNode = (NavTreeXmlDAO) tempVec.elementAt(k);
          busNode.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_disk0.gif"));
        }
      }
      // When no Disks child had disks, busNode is still null here and the print throws; the catch
      // reports it after the tree insert above has already happened.
      System.out.println("the Seledted Child node Value is########################################"
       + busNode.getName());
    }

    catch (Exception ex)
    {
      System.out.println("excep in add clone lun to Storage group" + ex);
    }
  }

  /**
   * Scans the children of each group under the RAID node and returns the parent of a child whose
   * name starts with OldLUNName; with no match it returns a new empty DAO.
   */
  public NavTreeXmlDAO getRAIDGroup(String OldLUNName, NavTreeXmlDAO daoSelected)
  {
    NavTreeXmlDAO newNodeDAO = new NavTreeXmlDAO();

    NavTreeXmlDAO raidGroupDAO = new NavTreeXmlDAO();

    String serName = OldLUNName;
    Enumeration raidNode = null;

    NavTreeXmlDAO RaidNode = CommonUtility.getObjectById(daoSelected, "RAID");

    raidNode = RaidNode.children();
    while (raidNode.hasMoreElements())
    {
      newNodeDAO = (NavTreeXmlDAO) raidNode.nextElement();
      System.out.println(" The List Of Child Raid Child DAo Name is " + newNodeDAO.getObjectId());
      Enumeration raidchildren = newNodeDAO.children();
      while (raidchildren.hasMoreElements())
      {
        NavTreeXmlDAO newNodeDAO1 = (NavTreeXmlDAO) raidchildren.nextElement();
        // This is a prefix test and the loops do not stop, so the last match wins: "LUN 4" matches
        // both "LUN 4 [..]" and "LUN 40 [..]".
        if (newNodeDAO1.getName().startsWith(serName))
        {
          System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh" + newNodeDAO1.getPreviousNode());
          System.out.println("llllllllllllllllllllllllllllllllllllll" + newNodeDAO1.getParent());
          raidGroupDAO = (NavTreeXmlDAO) newNodeDAO1.getParent();
        }
      }
    }
    return raidGroupDAO;
  }

  /**
   * Adds a snapshot node for the LUN daoSelected: marks every node with the same id under the
   * storage as snapInactive and rewrites its name to show the snapshot, then, when sluname is not
   * "none", inserts the snapshot under that LUN's SNAPNAMES child and writes it to the XML file.
   * Errors are printed only; name changes made before a failure stay.
   */
  public void createSnapshot(NavTreeXmlDAO daoSelected, String sluname,
   String snapName, String lunType, String hostName)
  {
    try
    {
      String objectId = daoSelected.getObjectId();
      String storageId = daoSelected.getStorageId();
      String type = daoSelected.getType();
      System.out.println("GET TYPE :" + type);

      String typeNew = lunType;

      // "none" means the snapshot is not tied to a storage group, so no node is inserted and no
      // XML is written.
      if (sluname.equals("none"))
        System.out.println("true host");
      else
      {

        // For a storage group the text shown after the LUN id comes from the host name before "[",
        // e.g. "host1[...]" gives "host1"; without "[" lunType is kept.
        if (hostName.indexOf("[") != -1)
        {
          typeNew = hostName.substring(0, hostName.indexOf("["));
        }
        System.out.println("Storage Group");
      }

      System.out.println("the Selected lun type s" + typeNew);
      System.out.println("the Selected lun type 22222222222222s" + lunType);
      NavTreeXmlDAO daoTree =
       CommonUtility.getObjectById(storageId);
      NavTreeXmlDAO snapNode = null;
      NavTreeXmlDAO lunNode = null;
      NavTreeXmlDAO storageNode = null;
      // These lookups run only for a real storage group; storageNode stays null for "none".
      if (!sluname.equalsIgnoreCase("none"))
      {
        snapNode = CommonUtility.getObjectById(daoTree, sluname);
        lunNode = CommonUtility.getObjectById(snapNode, "STORAGELUN");
        storageNode = CommonUtility.getObjectById(snapNode, "SNAPNAMES");
      }

      NavTreeXmlDAO newNodeDAO = new NavTreeXmlDAO();
      System.out.println("the New Lun id is" + objectId);
      // The snapshot id is the LUN id with "_snap" added, e.g. "LUN_12" becomes "LUN_12_snap".
      newNodeDAO.setObjectId(objectId + "_snap");

      // localID is the part after the last "_", e.g. "LUN_12" gives "12".
      int pos = objectId.lastIndexOf("_");
      String localID = objectId.substring(pos + 1, objectId.length());

      // For meta ids the part after the first "_" is kept instead, e.g. "LUN_5_meta0" gives
      // "5_meta0".
      if (localID.indexOf("meta") != -1)
      {

        int pos1 = objectId.substring(0, pos).indexOf("_");
        localID = objectId.substring(pos1 + 1, objectId.length());
      }

      newNodeDAO.setType(type);
      newNodeDAO.setAliasName(snapName);

      // Example: snapName "snapA", id 12 and no storage group give "snapA[N/A;LUN 12;" followed by
      // the NAV0957 label; with a group, typeNew is inserted before that label.
      if (sluname.equals("none"))
        newNodeDAO.setName(snapName.trim() + "[N/A;LUN " + localID + ";" + NAV.getProperty("Navisphere.NAV0957"));
      else
        newNodeDAO.setName(snapName.trim() + "[N/A;LUN " + localID + ";" + typeNew + ";" + NAV.getProperty("Navisphere.NAV0957"));
      newNodeDAO.setStatus("snapInactive");

      newNodeDAO.setSessionName("");
      newNodeDAO.setSourceLun("LUN " + localID);

      newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
      newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
      newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));

      newNodeDAO.setRawIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawCloseIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawOpenIcon("images/tree/nv_sv.gif");

      newNodeDAO.setPopupId("13");

      newNodeDAO.setStorageId(storageId);
      newNodeDAO.setLunSnapMode("snap");

      // Breadth-first over the whole storage subtree, so every node carrying the same id, e.g.
      // both the RAID and SP copies of a LUN, is updated.
      Enumeration parentNode = daoTree.breadthFirstEnumeration();
      while (parentNode.hasMoreElements())
      {
        NavTreeXmlDAO node = (NavTreeXmlDAO) parentNode.nextElement();

        if (node.getObjectId().equals(objectId))
        {
          String nodeName = node.getName();
          System.out.println("HostName for NavTree::" + nodeName);
          // The rename only applies when the name has a ";" after its first character; otherwise
          // only meta ids are handled, in the else branch below.
          int startPos = nodeName.indexOf(";");

          if (startPos > 0)
          {
            String newName = "";

            // The test ignores case but the substring uses a lower-case "w3" search, so the host
            // text is taken from the first lower-case "w3".
            if (nodeName.toLowerCase().indexOf("w3") != -1)
            {
              String physicPath1 =
               nodeName.substring(nodeName.indexOf("w3"), nodeName.length());

              String physicPath2 =
               physicPath1.split("[;\\]]")[0]; // the host ends at ";" or, last in the name, at "]"
              System.out.println("The Selected Uptohost Name is############################" + physicPath2);
              System.out.println("host = " + physicPath2);

              String hostIO = physicPath2;

              // Example: "LUN 1 [RAID 5;w3abc;x]" with type "RAID 5" and no "Clone" gives "LUN 1
              // [RAID 5; RAID 5;w3abc;FC;Snapshot Inactive]".
              if (nodeName.indexOf("Clone") != -1)
              {
                newName =
                 nodeName.substring(0, startPos + 1) + "" + type + ";FC;"
                  + hostIO + ";Clone Source;Snapshot Inactive]";
                node.setName(newName);
                node.setStatus("snapInactive");
              }
              else
              {
                newName =
                 nodeName.substring(0, startPos + 1) + " " + type + ";"
                  + hostIO + ";FC" + ";Snapshot Inactive]";
                node.setName(newName);
                node.setStatus("snapInactive");
              }
            }
            else if (nodeName.indexOf("R:") == -1
             && nodeName.indexOf("PhysicalDrive") == -1)
            {
              // hostName_1 is the empty string, so the else branch below always runs and the name
              // becomes the text up to the first ";", the type, ";FC" and the NAV0956 label.
              String hostName_1 = "";
              if (hostName_1.length() > 0)
              {
                System.out.println("To came inside the Host Inside Lenght");
                newName =
                 nodeName.substring(0, startPos + 1) + "" + type + ";FC;"
                  + hostName_1 + "" + NAV.getProperty("Navisphere.NAV0956")
                  + "]";
                System.out.println("Host only here" + newName);
                node.setName(newName);
                node.setStatus("snapInactive");
              }
              else
              {
                newName =
                 nodeName.substring(0, startPos + 1) + "" + type + ";FC"
                  + NAV.getProperty("Navisphere.NAV0956") + "]";

                System.out.println("newName is printted");
                node.setName(newName);
                node.setStatus("snapInactive");
                System.out.println("Not Inside The Home lenght");
              }
            }
            else if (nodeName.indexOf("R:") != -1)
            {
              // Physical disk information for snap shot
              String physicnameDrive =
               nodeName.substring(
                (nodeName.toString().lastIndexOf(";", nodeName.indexOf("R:"))),
                nodeName.indexOf("R:") + 2);
              // Example: for "A;B;C;R:x" the last ";" before "R:" is at 5, so the slice is ";R:"
              // and physicnameDrive becomes "A;B;C;R:x;R:". In this branch the node itself is not
              // renamed here; only updateNode gets the new name.
              physicnameDrive = nodeName + "" + physicnameDrive;

              newName =
               nodeName.substring(0, startPos + 1) + "" + type + ";FC;"
                + physicnameDrive + ";"
                + NAV.getProperty("Navisphere.NAV0957");
              System.out.println("The New Hostname in NavTree::" + newName);
              System.out.println("The new PhysicalName in NavTree::"
               + physicnameDrive);

            }
            // Called for each ";" name; a name with "PhysicalDrive" but neither "w3" nor "R:"
            // passes an empty newName.
            new NavCreateSnapShotPanel(daoSelected).updateNode(node, newName, false);
          }
          else if (objectId.indexOf("meta") != -1)
          {
            // Meta names without ";" get the text up to the last "]" plus ";", the type and the
            // NAV2157 label.
            int endPos = nodeName.lastIndexOf("]");
            node.setName(nodeName.substring(0, endPos) + ";" + type + NAV.getProperty("Navisphere.NAV2157"));
            node.setStatus("snapInactive");
          }
        }
      }

      if (!sluname.equalsIgnoreCase("none"))
      {
        ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, storageNode, storageNode.getChildCount());
        // Tree insert then XML write for the storage group; a missing SNAPNAMES child makes
        // storageNode null, and the insert throws after the renames above.
        new CommonUtility().addStoargeLunNodeToXmlFile(newNodeDAO, storageNode.getObjectId(), "Storage", sluname, daoTree);
      }

      NavTreeXmlDAO spa = CommonUtility.getObjectById(daoTree, "SPA01");

      if (spa != null && CommonUtility.getObjectById(spa, objectId) != null
       && CommonUtility.getObjectById(spa, "SNAPNAMES") != null)
      {
        NavTreeXmlDAO lunCloneSPANode = (NavTreeXmlDAO) newNodeDAO.clone();
      }

      NavTreeXmlDAO spb = CommonUtility.getObjectById(daoTree, "SPB01");

      if (spb != null && CommonUtility.getObjectById(spb, objectId) != null
       && CommonUtility.getObjectById(spb, "SNAPNAMES") != null)
      {
        NavTreeXmlDAO lunCloneSPBNode = (NavTreeXmlDAO) newNodeDAO.clone();
      }

    }
    catch (Exception ex)
    {
      System.out.println("excep in create snap shot to Storage group" + ex);
    }
  }

  /**
   * Adds a SAN copy snapshot for daoSelected: renames every node with the same id to mark it
   * active, then inserts the new node under the SNAPNAMES_1 children of the sluname node and of
   * the SNAPVIEW node. flag chooses the active form of the names.
   */
  public void createReservedSnapshot(NavTreeXmlDAO daoSelected,
   String sluname, String snapName, boolean flag)
  {
    try
    {
      String objectId = daoSelected.getObjectId();
      String storageId = daoSelected.getStorageId();
      System.out.println("The Selected Stoarge Id is@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@2");
      String type = daoSelected.getType();

      NavTreeXmlDAO daoTree =
       CommonUtility.getObjectById(storageId);
      NavTreeXmlDAO snapNode = null;
      NavTreeXmlDAO storageNode1 = null;
      NavTreeXmlDAO storageNode2 = null;

      // Only SNAPNAMES_1 is kept; the other lookups' results are not stored.
      if (!sluname.equalsIgnoreCase("none"))
      {
        snapNode = CommonUtility.getObjectById(daoTree, sluname);
        CommonUtility.getObjectById(snapNode, "STORAGELUN");
        CommonUtility.getObjectById(snapNode, "SNAPNAMES");
        storageNode1 = CommonUtility.getObjectById(snapNode, "SNAPNAMES_1");
        CommonUtility.getObjectById(snapNode, "SNAPSESSION");
        storageNode2 = CommonUtility.getObjectById(snapNode, "SNAPNAMES_1");
      }

      NavTreeXmlDAO newNodeDAO = new NavTreeXmlDAO();

      // Unlike createSnapshot, the new node reuses the LUN's own id, so later id searches can also
      // find it.
      newNodeDAO.setObjectId(objectId);

      int pos = objectId.lastIndexOf("_");
      String localID = objectId.substring(pos + 1, objectId.length());

      if (localID.indexOf("meta") != -1)
      {
        int pos1 = objectId.substring(0, pos).indexOf("_");
        localID = objectId.substring(pos1 + 1, objectId.length());
      }

      newNodeDAO.setType(type);
      newNodeDAO.setAliasName(snapName);

      // Example: snapName "s1", id 12 and flag true give "SANCopy_s1 [LUN 12;Active]"; with flag
      // false "SANCopy_s1 [LUN 12]".
      if (flag)
        newNodeDAO.setName("SANCopy_" + snapName + " [LUN " + localID + ";Active]");
      else
        newNodeDAO.setName("SANCopy_" + snapName + " [LUN " + localID + "]");
      newNodeDAO.setStatus("snapActive");
      newNodeDAO.setSessionName("");
      newNodeDAO.setSourceLun("LUN " + localID);

      newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
      newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url,
       "images/tree/nv_sv.gif"));
      newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));

      newNodeDAO.setRawIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawCloseIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawOpenIcon("images/tree/nv_sv.gif");

      newNodeDAO.setPopupId("13");
      newNodeDAO.setStorageId(storageId);
      newNodeDAO.setLunSnapMode("snap");

      Enumeration node = daoTree.breadthFirstEnumeration();
      while (node.hasMoreElements())
      {
        NavTreeXmlDAO tNode = (NavTreeXmlDAO) node.nextElement();
        if (tNode.getObjectId().equals(objectId))
        {
          String nodeName = tNode.getName();
          String nodeName1 = "";
          // Here startPos is the first "]", not the first ";", so the rename keeps the text up to
          // the closing bracket.
          int startPos = nodeName.indexOf("]");

          if (startPos > 0)
          {
            // Names already holding the NAV0962 label, or already ending in ";Active]", are left
            // unchanged but still get status snapActive.
            if (nodeName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1)
            {
              nodeName1 = nodeName;
            }
            else if (nodeName.indexOf(";Active]") == -1)
            {
              // A name holding the NAV0956 label is cut at that label and the NAV0955 label put in
              // its place.
              if (nodeName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1)
              {
                int physicalPos =
                 nodeName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
                nodeName1 =
                 nodeName.substring(0, physicalPos)
                  + NAV.getProperty("Navisphere.NAV0955");
              }
              else if (flag)
              {
                // Example with flag true: "LUN 3 [RAID 5]" becomes "LUN 3 [RAID 5; " plus the
                // NAV0955 label.
                nodeName1 = nodeName.substring(0, startPos) + "; " + NAV.getProperty("Navisphere.NAV0955");
              }
              else
              {
                // With flag false, text after the first "]" is dropped, e.g. "LUN 3 [RAID 5]x"
                // becomes "LUN 3 [RAID 5]".
                nodeName1 = nodeName.substring(0, startPos) + "]";
              }

            }
            else
            {
              nodeName1 = nodeName;
              System.out.println("Nav Tree2 " + nodeName1);
            }
            tNode.setName(nodeName1);
            tNode.setStatus("snapActive");
          }
          else if (objectId.indexOf("meta") != -1)
          {
            // Meta names without "]" after the start make lastIndexOf return -1, so the substring
            // throws and the catch ends the method.
            int endPos = nodeName.lastIndexOf("]");
            if (flag)
              nodeName = nodeName.substring(0, endPos) + ";" + type + NAV.getProperty("Navisphere.NAV0955");
            else
              nodeName = nodeName.substring(0, endPos) + "]";

            tNode.setName(nodeName);
            tNode.setStatus("snapActive");
          }
        }
      }

      if (!sluname.equalsIgnoreCase("none"))
      {
        ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, storageNode1, storageNode1.getChildCount());

        // The second insert uses the shorter name "SANCopy_" plus snapName for the same node
        // object.
        newNodeDAO.setName("SANCopy_" + snapName);

        ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, storageNode2, storageNode2.getChildCount());
      }

      NavTreeXmlDAO spa = CommonUtility.getObjectById(daoTree, "SPA01");
      if (spa != null && CommonUtility.getObjectById(spa, objectId) != null)
      {
        NavTreeXmlDAO spaSnapNamesNode =
         CommonUtility.getObjectById(spa, "SNAPNAMES");
        if (spaSnapNamesNode != null
         && CommonUtility.getObjectById(spaSnapNamesNode, "SNAPNAMES_1") != null)
        {
          NavTreeXmlDAO lunCloneSPANode = (NavTreeXmlDAO) newNodeDAO.clone();
        }
      }

      NavTreeXmlDAO spb = CommonUtility.getObjectById(daoTree, "SPB01");
      if (spb != null && CommonUtility.getObjectById(spb, objectId) != null)
      {
        NavTreeXmlDAO spbSnapNamesNode =
         CommonUtility.getObjectById(spb, "SNAPNAMES");
        if (spbSnapNamesNode != null
         && CommonUtility.getObjectById(spbSnapNamesNode, "SNAPNAMES_1") != null)
        {
          NavTreeXmlDAO lunCloneSPBNode = (NavTreeXmlDAO) newNodeDAO.clone();
        }
      }

      // Adding the child to the SNAPVIEW Node in the tree
      NavTreeXmlDAO snapNode1 =
       CommonUtility.getObjectById(daoTree, "SNAPVIEW");

      // The SNAPVIEW copy is inserted only when SNAPVIEW has a SNAPNAMES node somewhere below it
      // and a SNAPNAMES_1 node as well.
      if (snapNode1 != null && CommonUtility.getObjectById(snapNode1, "SNAPNAMES") != null)
      {
        NavTreeXmlDAO storageNode4 =
         CommonUtility.getObjectById(snapNode1, "SNAPNAMES_1");

        if (storageNode4 != null)
        {
          NavTreeXmlDAO snapnode = (NavTreeXmlDAO) newNodeDAO.clone();
          ((DefaultTreeModel) this.getModel()).insertNodeInto(snapnode,
           storageNode4, storageNode4.getChildCount());
        }
      }

    }
    catch (Exception ex)
    {
      System.out.println("excep in create snap shot to Storage group" + ex);
    }
  }

  /**
   * Renames every node with daoSelected's id under the storage to show the host; lunId is not
   * read. newNodeDAO is built but not inserted.
   */
  public void updateHostwithLun(NavTreeXmlDAO daoSelected, String lunId,
   String hostName)
  {
    try
    {
      String objectId = daoSelected.getObjectId();
      String storageId = daoSelected.getStorageId();
      String type = daoSelected.getType();

      NavTreeXmlDAO daoTree =
       CommonUtility.getObjectById(storageId);

      NavTreeXmlDAO newNodeDAO = new NavTreeXmlDAO();
      newNodeDAO.setObjectId(objectId);

      int pos = objectId.lastIndexOf("_");
      String localID = objectId.substring(pos + 1, objectId.length());

      if (localID.indexOf("meta") != -1)
      {
        int pos1 = objectId.substring(0, pos).indexOf("_");
        localID = objectId.substring(pos1 + 1, objectId.length());
      }

      // Example: id "LUN_3" gives localID "3" and the name " [LUN 3;" plus type and host; no
      // closing "]" is added.
      newNodeDAO.setName(" [LUN " + localID + ";" + type + "; " + hostName);

      newNodeDAO.setSessionName("");
      newNodeDAO.setSourceLun("LUN " + localID);

      newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
      newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
      newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));

      newNodeDAO.setRawIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawCloseIcon("images/tree/nv_sv.gif");
      newNodeDAO.setRawOpenIcon("images/tree/nv_sv.gif");

      newNodeDAO.setPopupId("");

      newNodeDAO.setStorageId(storageId);

      Enumeration node = daoTree.breadthFirstEnumeration();
      while (node.hasMoreElements())
      {
        NavTreeXmlDAO tNode = (NavTreeXmlDAO) node.nextElement();
        // Breadth-first over the whole storage, so each copy of the LUN, in RAID and SP branches,
        // is renamed.
        if (tNode.getObjectId().equals(objectId))
        {
          String nodeName = tNode.getName();
          System.out.println("name = " + nodeName);
          int startPos = nodeName.indexOf(";");
          System.out.println("intPos = " + startPos);
          // Example: "LUN 3 [RAID 5; FC]" with type "RAID 5" and host "h1" becomes "LUN 3 [RAID
          // 5;RAID 5; h1".
          if (startPos > 0)
          {
            String newName =
             nodeName.substring(0, (startPos + 1)) + "" + type + "; "
              + hostName;
            tNode.setName(newName);
            System.out.println("newName1 = " + newName);
          }
          else if (objectId.indexOf("meta") != -1)
          {
            int endPos = nodeName.lastIndexOf("]");
            String newName =
             nodeName.substring(0, endPos) + "; " + type + "; " + hostName;
            tNode.setName(newName);
            System.out.println("newName2 = " + newName);
            tNode.setStatus("snapInactive");
          }
          // For names containing "SANCopy_", the name is set back to its value before this pass,
          // undoing the rename above, and the status becomes snapInactive.
          if (nodeName.indexOf("SANCopy_") != -1)
          {
            String newName = nodeName;
            tNode.setName(newName);
            System.out.println("newName3 = " + newName);
            tNode.setStatus("snapInactive");
          }

        }
      }
    }
    catch (Exception ex)
    {
      System.out.println("excep in create snap shot to Storage group" + ex);
    }
  }

  /**
   * Adds drive information to the LUN name: mode 1 adds the virtual drive " - R:\", any other mode
   * the physical drive label with number mode + 1. Names that already contain either drive text
   * are left alone. The host is read from daoSelected's text, or for mirrored LUNs from the third
   * field in the brackets.
   */
  public void updateHostwithLun(NavTreeXmlDAO daoSelected, String hostName,
   int mode)
  {
    try
    {
      String objectId = daoSelected.getObjectId();
      String storageId = daoSelected.getStorageId();
      String type = daoSelected.getType();

      NavTreeXmlDAO daoTree =
       CommonUtility.getObjectById(storageId);
      System.out.println("SELECTED     " + daoSelected.toString());
      // Host is the text between the last ";" and the first "]", e.g. "LUN 3 [RAID 5;FC;host1]"
      // gives "host1"; if the last ";" lies after the first "]" the substring throws.
      String hostname =
       daoSelected.toString().substring(
        (daoSelected.toString().lastIndexOf(";") + 1),
        daoSelected.toString().indexOf("]"));
      System.out.println("HOST NAME JORDAN FROM NAV TREE after changed by jordan"
       + hostname);

      NavTreeXmlDAO newNodeDAO = new NavTreeXmlDAO();

      newNodeDAO.setObjectId(objectId);

      int pos = objectId.lastIndexOf("_");
      String localID = objectId.substring(pos + 1, objectId.length());

      if (localID.indexOf("meta") != -1)
      {
        int pos1 = objectId.substring(0, pos).indexOf("_");
        localID = objectId.substring(pos1 + 1, objectId.length());
      }

      // The physical drive text is " - \\.\" followed by the NAV2239 label; mode 0 adds "1", mode
      // 2 adds "3".
      String virDrive = " - R:\\";
      String physicalDrive = " - \\\\.\\" + NAV.getProperty("Navisphere.NAV2239");

      // This guard makes repeated calls harmless: once a drive was added, nothing changes.
      if (daoSelected.toString().indexOf(virDrive) == -1
       && daoSelected.toString().indexOf(physicalDrive) == -1)
      {
        String drivePath;
        if (mode == 1)
        {
          // A host field of "Mirrored" means the host must be read from inside the brackets
          // instead.
          if (hostname.equalsIgnoreCase("Mirrored"))
          {
            virDrive = " - R:\\;SnapShot Active ;Mirrored";
            // Read the actual host name out of the mirrored LUN name
            String mirrorName = daoSelected.toString();
            System.out.println("HI" + mirrorName);
            // Example: "LUN 3 [a;b;host2;Mirrored]" gives "a;b;host2;Mirrored", then
            // "b;host2;Mirrored", then "host2;Mirrored", and the host "host2".
            String mirrorString =
             mirrorName.substring(mirrorName.indexOf("[") + 1, mirrorName.indexOf("]"));
            System.out.println("HN                      1" + mirrorString);
            String mirrorString2 =
             mirrorString.substring(mirrorString.indexOf(";") + 1, mirrorString.length());
            System.out.println("HN 2" + mirrorString2);
            String mirrorString3 =
             mirrorString2.substring(mirrorString2.indexOf(";") + 1, mirrorString2.length());
            System.out.println("HN 23333   " + mirrorString3);
            String mirrorHostName =
             mirrorString3.substring(0, mirrorString3.indexOf(";"));
            System.out.println("HN                 1" + mirrorHostName);
            System.out.println("HN HI" + mirrorName + "JORDAN                        :" + mirrorHostName);
            hostname = mirrorHostName;
            System.out.println("HOIST NAME" + hostname);
            System.out.println("SNAP SHOT UPDATE HOST INFORMATION drive " + virDrive);
          }
          newNodeDAO.setName(" [LUN " + localID + ";" + type + "; " + hostname + "; " + virDrive + "]");
          drivePath = virDrive;
        }
        else
        {
          System.out.println("SNAP SHOT UPDATE HOST INFORMATION in physicxal drive");
          // Example with mode 0: the name ends "; " plus the physical drive text, "1" and "]".
          newNodeDAO.setName(" [LUN " + localID + ";" + type + "; " + hostname + "; " + physicalDrive + (mode + 1) + "]");
          drivePath = physicalDrive + (mode + 1);
        }

        newNodeDAO.setSessionName("");
        newNodeDAO.setSourceLun("LUN " + localID);

        newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url,
         "images/tree/nv_sv.gif"));
        newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url,
         "images/tree/nv_sv.gif"));

        newNodeDAO.setRawIcon("images/tree/nv_sv.gif");
        newNodeDAO.setRawCloseIcon("images/tree/nv_sv.gif");
        newNodeDAO.setRawOpenIcon("images/tree/nv_sv.gif");
        newNodeDAO.setPopupId("");
        newNodeDAO.setStorageId(storageId);

        // Each node with the same id is renamed; the newNodeDAO built above is only used for its
        // name format and is not inserted.
        Enumeration node = daoTree.breadthFirstEnumeration();
        while (node.hasMoreElements())
        {
          NavTreeXmlDAO tNode = (NavTreeXmlDAO) node.nextElement();
          if (tNode.getObjectId().equals(objectId))
          {
            String nodeName = tNode.getName();
            int startPos = nodeName.indexOf(";");

            // Example: "LUN 3 [RAID 5; FC]" with type "RAID 5", host "h1" and mode 1 becomes "LUN
            // 3 [RAID 5;RAID 5; h1;  - R:\]".
            if (startPos > 0)
            {
              tNode.setName(nodeName.substring(0, startPos + 1) + "" + type + "; "
               + hostname + "; " + drivePath + "]");
            }
            else if (objectId.indexOf("meta") != -1)
            {
              int endPos = nodeName.lastIndexOf("]");
              tNode.setName(nodeName.substring(0, endPos) + "; " + type + "; "
               + hostname + "; " + drivePath + "]");
              tNode.setStatus("snapInactive");
            }
          }
        }
      }

    }
    catch (Exception ex)
    {
      System.out.println("excep in create snap shot to Storage group" + ex);
    }

  }

  /**
   * Adds a session node as the last child of daoSelected, made from daoSelected's clone(); any
   * exception is dropped silently.
   */
  public void createSnapSession(NavTreeXmlDAO daoSelected, String sSessionName)
  {
    NavTreeXmlDAO newNodeDAO = null;
    try
    {
      newNodeDAO = (NavTreeXmlDAO) daoSelected.clone();
      // Every session gets the fixed id SNAPSESSION_1, so id searches find the first one in their
      // walk order.
      newNodeDAO.setObjectId("SNAPSESSION_1");
      newNodeDAO.setName(sSessionName);

      ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO,
       daoSelected, daoSelected.getChildCount());

    }
    catch (Exception ex)
    {
    }
  }

  /**
   * Adds one LUN per entry of sLunRange under the RAID group daoSelected, using its first child as
   * a template. Hot spares go to the private and unowned lists through NavBindLunPanel; other LUNs
   * are inserted in id order and a copy queued for the SP branches. It also renames the group,
   * sets its type and refreshes every NavInternalFrame's tree; errors are printed only.
   */
  public void addLunsToTree(NavTreeXmlDAO daoSelected, String typeName,
   String sRaidId, String[] sLunRange, String spName, String localImg)
  {
    try
    {
      System.out.println("THE imageURL VALUE ISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS ::: "
       + localImg);
      NavTreeXmlDAO storageNode =
       CommonUtility.getObjectById(daoSelected.getStorageId());
      Vector freshClones = new Vector();

      // Called for its effect of reparsing FILE19 into doc; the count it returns is not kept here.
      getUsedLunSerialNumber();

      Enumeration children = daoSelected.children();
      String luntypeId = "";

      // "Disk" maps to the NAV1106 label and the NAV1169 label to NAV11691, the type that below
      // gets the nv_hotspare1.gif icon and the private-LUN path.
      if (typeName.equalsIgnoreCase("Disk"))
        typeName = NAV.getProperty("Navisphere.NAV1106");
      else
      {
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169")))
          typeName = NAV.getProperty("Navisphere.NAV11691");
      }

      // Common for all Type
      String type = typeName;

      daoSelected.getStorageId();

      // An empty drive type becomes the NAV1031 label for CX series groups other than "RAID Group
      // 0", and "FC" otherwise.
      if ((daoSelected.getDriveType().equalsIgnoreCase("")))
      {
        if (daoSelected.getSeriesId().indexOf("CX") != -1
         && daoSelected.getAliasName().indexOf("RAID Group 0") == -1)
          daoSelected.setDriveType(NAV.getProperty("Navisphere.NAV1031"));
        else
          daoSelected.setDriveType("FC");
      }

      System.out.println("Casey  dao.getDriveType() :$$$ " + daoSelected.getDriveType());

      // Example: NAV1300 label, id "3", type "RAID 5" and drive "FC" give "<NAV1300> 3 [RAID 5;
      // FC]".
      daoSelected.setName(NAV.getProperty("Navisphere.NAV1300") + " "
       + sRaidId + " [" + type + "; " + daoSelected.getDriveType() + "]");
      daoSelected.setStatus(NAV.getProperty("Navisphere.NAV1124"));
      daoSelected.setType(type);
      // The template is the group's first child; a group without children throws here and no LUN
      // is added.
      NavTreeXmlDAO clone =
       ((NavTreeXmlDAO) children.nextElement()).makeClone(true);
      // freshClones is not cleared between passes, so each pass hands the SP methods every copy
      // queued so far.
      for (int i = 0; i < sLunRange.length; i++)
      {
        NavTreeXmlDAO newNodeDAO = clone.makeClone(true);

        // newNo is the part after the last "_", e.g. "0_12" gives "12".
        int pos = sLunRange[i].lastIndexOf("_");
        String newNo =
         sLunRange[i].substring(pos + 1, sLunRange[i].length());
        luntypeId = sLunRange[i];
        System.out.println("^^^^^^^^^^^^^^^^^^^^^ displayName1 ::: " + luntypeId
         + "^^^^^^^^^^^^^^^^^^^^^ displayName2 ::: " + type
         + "^^^^^^^^^^^^^^^^^^^^^ dao.getDriveType() ::: "
         + daoSelected.getDriveType());
        newNodeDAO.setObjectId("LUN_" + luntypeId);
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"
         + luntypeId);
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"
         + type);

        // Example: "0_12" with type "RAID 5" gives id "LUN_0_12", name "LUN 12 [0_12; RAID 5;FC]"
        // and alias "LUN 12".
        newNodeDAO.setName("LUN " + newNo + " [" + luntypeId + "; " + type + ";FC]");

        System.out.println("newNodeDAO.setName :::::::::::::::::::::::::::::::::::::::::::::::::::::::: " + newNodeDAO.getName());

        newNodeDAO.setAliasName("LUN " + newNo);

        newNodeDAO.setPopupId("3");
        newNodeDAO.setType(typeName);
        newNodeDAO.setStorageId(daoSelected.getStorageId());

        // Slot 4 of the value vector is set in place so that it agrees with the popup id "3".
        Vector tempVect = newNodeDAO.getAllValue();
        if (tempVect != null)
        {
          tempVect.set(4, "3");
        }

        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
          newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare1.gif"));
        else
          newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setRawIcon(localImg);
        newNodeDAO.setRawCloseIcon(localImg);
        newNodeDAO.setRawOpenIcon(localImg);

        // Child ids keep their part after the last "_" and take the new LUN id as prefix, e.g.
        // "LUN_0_5_snap" becomes "LUN_0_12_snap".
        Enumeration child = newNodeDAO.children();
        while (child.hasMoreElements())
        {
          NavTreeXmlDAO tempdao = (NavTreeXmlDAO) child.nextElement();
          String raid = tempdao.getObjectId();
          raid = raid.substring(raid.lastIndexOf("_") + 1, raid.length());
          tempdao.setObjectId("LUN_" + luntypeId + "_" + raid);
        }

        // Changing the state of Selected node
        NavTreeXmlDAO tempNode =
         (NavTreeXmlDAO) daoSelected.getParent();
        // The storage node's parent gets the hot-spare icon or the storage icon, depending on the
        // type.
        NavTreeXmlDAO storageDao =
         (NavTreeXmlDAO) storageNode.getParent();
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
          storageDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare1.gif"));
        else
          storageDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_storage.gif"));

        //Changing the  child icons
        Enumeration childs = daoSelected.children();
        // Every child of the group whose name starts with "LUN" gets localImg, not only the new
        // one.
        while (childs.hasMoreElements())
        {
          NavTreeXmlDAO childDao = (NavTreeXmlDAO) childs.nextElement();
          if (childDao.getName() != null
           && childDao.getName().startsWith("LUN"))
            childDao.setIcon(CommonUtility.getBaseFilePath(url, localImg));
        }

        // getLunPosition also records the neighbouring node in lunIdPosDAO; it runs before the
        // insert, so the new LUN is not yet among the children.
        int pos1 = getLunPosition(daoSelected, newNodeDAO.getObjectId());
        // Hot spares are not inserted here; only non-hot-spare LUNs are queued for the SP
        // branches.
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
        {
          NavBindLunPanel.addToRaidPrivateLuns(newNodeDAO, "", storageNode, sRaidId);
          NavBindLunPanel.addToUnownedLuns(newNodeDAO.makeClone(true), "",
           storageNode, sRaidId);
        }
        else
        {
          ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO,
           daoSelected, pos1);
          freshClones.addElement(newNodeDAO.makeClone(true));
        }

        // The NAV0887 label means automatic SP choice; any other spName is searched by id, and if
        // it is not found getResultDAO returns an earlier search's hit.
        if (!spName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887")))
        {
          filterDAO(storageNode, spName);
          NavTreeXmlDAO spTree = getResultDAO();
          // Calling for Adding the SPA and SPB in backend
          if (spTree != null)
            addSPABLunsToTree(spTree, freshClones, sLunRange, spName);
        }
        else
          addAutoSPABLunsToTree(storageNode, freshClones, sLunRange);

        // Each open NavInternalFrame's storage tree is redrawn after every LUN so the changes show
        // in all windows.
        JInternalFrame[] frames =
         CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
          "com.lorriria.navisphere.client.framework.NavInternalFrame");
        for (int i1 = 0; i1 < frames.length; i1++)
        {
          ((NavInternalFrame) frames[i1]).nttp.storageTree.updateUI();
          ((NavInternalFrame) frames[i1]).nttp.storageTree.repaint();
        }
      }
    }
    catch (Exception ex)
    {
      System.out.println("Exception in NavTree addLunsToTree : " + ex);
    }
  }

  /**
   * Adds one LUN, luntypeId, to daoSelected with the given name and an icon chosen by destType,
   * then places a copy in the SP branch chosen by spName. Unlike addLunsToTree it leaves the
   * group's name and type as they are.
   */
  public void addMigrateLunsToTree(NavTreeXmlDAO daoSelected, String typeName,
   String sRaidId, String luntypeId, String spName, String localImg,
   String lunName, String destType)
  {
    try
    {
      System.out.println("The Seledted Raid Type isSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS"
       + typeName);
      System.out.println("The Seledted Des  Type isSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS"
       + destType);
      System.out.println("THE imageURL VALUE ISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS ::: "
       + localImg);
      NavTreeXmlDAO storageNode =
       CommonUtility.getObjectById(daoSelected.getStorageId());
      Vector freshClones = new Vector();

      getUsedLunSerialNumber();

      Enumeration children = daoSelected.children();

      // Common for all Type
      String type = typeName;

      // Choosing the image for the destination raid type
      String lunImage;
      // destType picks the LUN icon; any type not listed, including a hot spare, falls to
      // nv_hotspare.gif.
      if (destType.trim().equalsIgnoreCase("RAID 0"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
      else if (destType.trim().equalsIgnoreCase("RAID 1"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
      else if (destType.trim().equalsIgnoreCase("RAID 1/0"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
      else if (destType.trim().equalsIgnoreCase("RAID 3"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
      else if (destType.trim().equalsIgnoreCase("RAID 5"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
      else if (destType.trim().equalsIgnoreCase("DISK"))
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
      else
        // for Hotspare
        lunImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare.gif");

      System.out.println("Casey  dao.getDriveType() :$$$ " + daoSelected.getDriveType());

      // The first child of daoSelected is the template; with no children this throws and nothing
      // is added.
      NavTreeXmlDAO clone = ((NavTreeXmlDAO) children.nextElement()).makeClone(true);
      NavTreeXmlDAO newNodeDAO = clone.makeClone(true);

      luntypeId.substring(luntypeId.lastIndexOf("_") + 1, luntypeId.length());
      String lunId = luntypeId;
      System.out.println("^^^^^^^^^^^^^^^^^^^^^ displayName1 ::: "
       + lunId + "^^^^^^^^^^^^^^^^^^^^^ displayName2 ::: "
       + type + "^^^^^^^^^^^^^^^^^^^^^ dao.getDriveType() ::: "
       + daoSelected.getDriveType());
      newNodeDAO.setObjectId("LUN_" + lunId);
      newNodeDAO.setName(lunName);
      // The alias is the name before "[", trimmed, e.g. "MyLun [RAID 5; FC]" gives "MyLun"; a name
      // without "[" throws here.
      String Alias = lunName.substring(0, lunName.indexOf("[")).trim();

      System.out.println("newNodeDAO.setName :::::::::::::::::::::::::::::::::::::::::::::::::::::::: "
       + newNodeDAO.getName());
      System.out.println("The Seledted Alias Name is" + Alias);

      newNodeDAO.setAliasName(Alias);

      newNodeDAO.setPopupId("3");
      newNodeDAO.setType(typeName);
      newNodeDAO.setStorageId(daoSelected.getStorageId());

      Vector tempVect = newNodeDAO.getAllValue();
      if (tempVect != null)
      {
        tempVect.set(4, "3");
      }

      if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
        newNodeDAO.setIcon("images/tree/nv_hotspare1.gif");
      else
        newNodeDAO.setIcon(lunImage);
      newNodeDAO.setCloseIcon(lunImage);
      newNodeDAO.setOpenIcon(lunImage);
      newNodeDAO.setRawIcon(lunImage);
      newNodeDAO.setRawCloseIcon(lunImage);
      newNodeDAO.setRawOpenIcon(lunImage);

      Enumeration child = newNodeDAO.children();
      while (child.hasMoreElements())
      {
        NavTreeXmlDAO tempdao = (NavTreeXmlDAO) child.nextElement();
        String raid = tempdao.getObjectId();
        raid =
         raid.substring(
          raid.lastIndexOf("_") + 1,
          raid.length());
        tempdao.setObjectId("LUN_" + lunId + "_" + raid);
      }

      NavTreeXmlDAO tempNode =
       (NavTreeXmlDAO) daoSelected.getParent();
      NavTreeXmlDAO storageDao =
       (NavTreeXmlDAO) storageNode.getParent();
      // Only a child whose id already equals the new LUN id is re-iconed, since the new node is
      // not yet inserted.
      String lunToSelect = "LUN_" + lunId;
      if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
        storageDao.setIcon("images/tree/nv_hotspare1.gif");
      else
        storageDao.setIcon("images/tree/nv_storage.gif");
      //Changing the child icon
      Enumeration childs = daoSelected.children();
      while (childs.hasMoreElements())
      {
        NavTreeXmlDAO childDao = (NavTreeXmlDAO) childs.nextElement();
        if (childDao.getName() != null && childDao.getObjectId().equals(lunToSelect))
        {
          childDao.setIcon(lunImage);
        }
      }

      // Position is by the number after the last "_" of the LUN id, as in addLunsToTree.
      int pos1 = getLunPosition(daoSelected, newNodeDAO.getObjectId());
      if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
      {
        NavBindLunPanel.addToRaidPrivateLuns(newNodeDAO, "", storageNode, sRaidId);
        NavBindLunPanel.addToUnownedLuns(newNodeDAO.makeClone(true), "",
         storageNode, sRaidId);
      }
      else
      {
        ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, daoSelected, pos1);
        freshClones.addElement(newNodeDAO.makeClone(true));
      }

      // Same SP choice as addLunsToTree, but the migrate helpers also set the SNAPNAMES icon from
      // destType.
      if (!spName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887")))
      {
        filterDAO(storageNode, spName);
        NavTreeXmlDAO spTree = getResultDAO();
        // Calling for Adding the SPA and SPB in backend
        if (spTree != null)
          addMigrateSPABLunsToTree(spTree, freshClones, luntypeId, spName, destType);
      }
      else
        addMigrateAutoSPABLunsToTree(storageNode, freshClones, luntypeId, destType);

      JInternalFrame[] frames =
       CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
        "com.lorriria.navisphere.client.framework.NavInternalFrame");
      for (int i = 0; i < frames.length; i++)
      {
        ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
        ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
      }
    }
    catch (Exception ex)
    {
      System.out.println("Exception in NavTree addLunsToTree : " + ex);
    }
  }

  /**
   * Same flow as addLunsToTree, but each LUN is named after lunAlias and the destination storage
   * chosen in NavCloneAssignPanel's table, and no refresh of the frames is done.
   */
  public void addLunsToTreeFromWizard(NavTreeXmlDAO daoSelected,
   String typeName, String sRaidId, String[] sLunNo, String spName,
   String localImg, String lunAlias)
  {
    try
    {
      System.out.println("THE imageURL VALUE ISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS ::: "
       + localImg);
      System.out.println("THE imageURL VALUE ISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS ::: "
       + lunAlias);
      NavTreeXmlDAO storageNode =
       CommonUtility.getObjectById(daoSelected.getStorageId());
      Vector freshClones = new Vector();

      // The count is only printed; the call also replaces doc with the FILE19 document.
      int sdrnum = getUsedLunSerialNumber();

      System.out.println("the Image Used Serial No is@@@@@@@@@@@@@@@@@@@@@@@@@2"
       + sdrnum);

      Enumeration children = daoSelected.children();

      String luntypeId = "";

      if (typeName.equalsIgnoreCase("Disk"))
        typeName = NAV.getProperty("Navisphere.NAV1106");

      else
      {
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169")))
          typeName = NAV.getProperty("Navisphere.NAV11691");
      }

      // Common for all Type
      String type = typeName;

      daoSelected.getStorageId();

      if (daoSelected.getDriveType().equalsIgnoreCase(""))
      {
        if (daoSelected.getSeriesId().indexOf("CX") != -1
         && daoSelected.getAliasName().indexOf("RAID Group 0") == -1)
          daoSelected.setDriveType(NAV.getProperty("Navisphere.NAV1031"));
        else
          daoSelected.setDriveType("FC");
      }

      System.out.println("Casey  dao.getDriveType() :$$$ " + daoSelected.getDriveType());
      // destination storage name
      int choice = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
      // The destination is column 1 of the selected row; with no selection getSelectedRow returns
      // -1, which is passed to getValueAt.
      String destStorage = (String) NavCloneAssignPanel.tblstoragesystem.getValueAt(choice, 1);
      System.out.println("DSTINATION STORAGE NAME FOR NEW LUN IS :" + destStorage);

      daoSelected.setName(NAV.getProperty("Navisphere.NAV1300") + " "
       + sRaidId + " [" + type + "; "
       + daoSelected.getDriveType() + "]");
      daoSelected.setStatus(NAV.getProperty("Navisphere.NAV1124"));
      daoSelected.setType(type);
      NavTreeXmlDAO clone =
       ((NavTreeXmlDAO) children.nextElement()).makeClone(true);
      // Unlike addLunsToTree, the whole entry is used as the LUN id, with no number taken from
      // after the last "_".
      for (int i = 0; i < sLunNo.length; i++)
      {
        NavTreeXmlDAO newNodeDAO = clone.makeClone(true);

        int pos =
         sLunNo[i].lastIndexOf("_");
        sLunNo[i].substring(pos + 1, sLunNo[i].length());
        luntypeId = sLunNo[i];
        newNodeDAO.setObjectId("LUN_" + luntypeId);

        // Example: alias "data1", id "0_7", type "RAID 5", storage "ST2" and drive "FC" give
        // "data1 [0_7; RAID 5;ST2;FC]".
        newNodeDAO.setName(lunAlias + " [" + luntypeId + "; "
         + type + ";" + destStorage + ";" + daoSelected.getDriveType() + "]");

        newNodeDAO.setAliasName(lunAlias);

        newNodeDAO.setPopupId("3");
        newNodeDAO.setType(typeName);
        newNodeDAO.setStorageId(daoSelected.getStorageId());

        Vector tempVect = newNodeDAO.getAllValue();
        if (tempVect != null)
        {
          tempVect.set(4, "3");
        }

        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
          newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare1.gif"));
        else
          newNodeDAO.setIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setCloseIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setOpenIcon(CommonUtility.getBaseFilePath(url, localImg));
        newNodeDAO.setRawIcon(localImg);
        newNodeDAO.setRawCloseIcon(localImg);
        newNodeDAO.setRawOpenIcon(localImg);

        Enumeration child = newNodeDAO.children();
        while (child.hasMoreElements())
        {
          NavTreeXmlDAO tempdao = (NavTreeXmlDAO) child.nextElement();
          String raid = tempdao.getObjectId();
          raid =
           raid.substring(
            raid.lastIndexOf("_") + 1,
            raid.length());
          tempdao.setObjectId("LUN_" + luntypeId + "_" + raid);
        }

        // Changing the state of Selected node
        NavTreeXmlDAO tempNode =
         (NavTreeXmlDAO) daoSelected.getParent();

        NavTreeXmlDAO storageDao =
         (NavTreeXmlDAO) storageNode.getParent();
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
          storageDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare1.gif"));
        else
          storageDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_storage.gif"));

        //Changing the  child icons
        Enumeration childs = daoSelected.children();
        while (childs.hasMoreElements())
        {
          NavTreeXmlDAO childDao = (NavTreeXmlDAO) childs.nextElement();
          if (childDao.getName() != null
           && childDao.getName().startsWith("LUN"))
            childDao.setIcon(CommonUtility.getBaseFilePath(url, localImg));
        }

        int pos1 = getLunPosition(daoSelected, newNodeDAO.getObjectId());
        if (typeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
        {
          NavBindLunPanel.addToRaidPrivateLuns(newNodeDAO, "", storageNode, sRaidId);
          NavBindLunPanel.addToUnownedLuns(newNodeDAO.makeClone(true), "",
           storageNode, sRaidId);
        }
        else
        {
          ((DefaultTreeModel) this.getModel()).insertNodeInto(newNodeDAO, daoSelected, pos1);
          System.out.println("The New Lun DAO Value is &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&" + newNodeDAO.getName());
          freshClones.addElement(newNodeDAO.makeClone(true));
        }

        if (!spName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887")))
        {
          filterDAO(storageNode, spName);
          NavTreeXmlDAO spTree = getResultDAO();
          // Calling for Adding the SPA and SPB in backend
          if (spTree != null)
            addSPABLunsToTree(spTree, freshClones, sLunNo, spName);
        }
        else
          addAutoSPABLunsToTree(storageNode, freshClones, sLunNo);

      }

      System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& 33333333333333333333");
    }
    catch (Exception ex)
    {
      System.out.println("Exception in NavTree addLunsToTree : " + ex);
    }
  }

  /**
   * Inserts each queued LUN copy under spTree at its id position, first giving it a SNAPNAMES
   * child unless its last child is already named "Snapshots".
   */
  private void addSPABLunsToTree(NavTreeXmlDAO spTree, Vector freshClones,
   String sLunRange[], String spName)
  {
    // add SPA and SPB LUNS to Tree..
    for (int i = 0; i < freshClones.size(); i++)
    {
      NavTreeXmlDAO spanewNodeDAO =
       (NavTreeXmlDAO) freshClones.elementAt(i);

      // The SNAPNAMES node starts as the clone() of the copy's last child; a copy without children
      // throws, which ends the caller's work.
      NavTreeXmlDAO snapSPNode =
       (NavTreeXmlDAO) ((NavTreeXmlDAO) spanewNodeDAO.getLastChild()).clone();

      NavTreeXmlDAO tempSPNode =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      // spanewNodeDAO and tempSPNode are the same element of freshClones, so the test comes down
      // to whether the last child is named "Snapshots".
      if (spanewNodeDAO.getName().equalsIgnoreCase(tempSPNode.getName())
       && snapSPNode.getName().equalsIgnoreCase("Snapshots"))
      {
        System.out.println("IF CONDITION for snapshots ");
      }
      else
      {
        // The new node takes id SNAPNAMES and the NAV1375 label as name; its popup id also comes
        // from a property, NAV1494.
        snapSPNode.setObjectId("SNAPNAMES");
        snapSPNode.setName(NAV.getProperty("Navisphere.NAV1375"));
        snapSPNode.setPopupId(NAV.getProperty("Navisphere.NAV1494"));
        snapSPNode.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        snapSPNode.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        snapSPNode.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        spanewNodeDAO.add(snapSPNode);

      }

      // Adding to the spNode of SPA and SPB
      int posSPAB =
       getPositionForSAPB(spTree, spanewNodeDAO.getObjectId(), spName);
      ((DefaultTreeModel) this.getModel()).insertNodeInto(spanewNodeDAO,
       spTree, posSPAB);
    }
  }

  /**
   * Same as addSPABLunsToTree, but the SNAPNAMES icon follows raidType with the same mapping as
   * addMigrateLunsToTree.
   */
  private void addMigrateSPABLunsToTree(NavTreeXmlDAO spTree,
   Vector freshClones, String sLunRange, String spName, String raidType)
  {
    // add SPA and SPB LUNS to Tree..
    for (int i = 0; i < freshClones.size(); i++)
    {
      NavTreeXmlDAO spanewNodeDAO =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      NavTreeXmlDAO snapSPNode =
       (NavTreeXmlDAO) ((NavTreeXmlDAO) spanewNodeDAO.getLastChild()).clone();

      NavTreeXmlDAO tempSPNode =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      String spImage;

      // The icon is computed for every copy, even when no SNAPNAMES node is added.
      if (raidType.trim().equalsIgnoreCase("RAID 0"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
      else if (raidType.trim().equalsIgnoreCase("RAID 1"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
      else if (raidType.trim().equalsIgnoreCase("RAID 1/0"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
      else if (raidType.trim().equalsIgnoreCase("RAID 3"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
      else if (raidType.trim().equalsIgnoreCase("RAID 5"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
      else if (raidType.trim().equalsIgnoreCase("DISK"))
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
      else
        // for Hotspare
        spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare.gif");

      if (spanewNodeDAO.getName().equalsIgnoreCase(tempSPNode.getName())
       && snapSPNode.getName().equalsIgnoreCase("Snapshots"))
      {
        System.out.println("IF CONDITION for snapshots ");
      }
      else
      {
        snapSPNode.setObjectId("SNAPNAMES");
        snapSPNode.setName(NAV.getProperty("Navisphere.NAV1375"));
        snapSPNode.setPopupId(NAV.getProperty("Navisphere.NAV1494"));
        snapSPNode.setIcon(spImage);
        snapSPNode.setCloseIcon(spImage);
        snapSPNode.setOpenIcon(spImage);
        spanewNodeDAO.add(snapSPNode);
      }

      // Adding to the spNode of SPA and SPB
      int posSPAB =
       getPositionForSAPB(spTree, spanewNodeDAO.getObjectId(), spName);
      ((DefaultTreeModel) this.getModel()).insertNodeInto(spanewNodeDAO,
       spTree, posSPAB);
    }
  }

  /**
   * Spreads the queued LUN copies across SPA01 and SPB01, starting with SPA01: with three copies
   * they go to SPA01, SPB01, SPA01.
   */
  private void addAutoSPABLunsToTree(NavTreeXmlDAO spTree,
   Vector freshClones, String sLunRange[])
  {
    // alternates the LUNs between SPA and SPB
    int switchState = 1;
    for (int i = 0; i < freshClones.size(); i++)
    {
      String spName = "";

      // switchState 1 picks SPA01 and 0 picks SPB01; it flips after each insert.
      if (switchState != 0)
        spName = "SPA01";
      else
        spName = "SPB01";

      // Both SP nodes are searched again on each pass; if one is missing, getResultDAO returns an
      // earlier hit.
      filterDAO(spTree, spName);
      NavTreeXmlDAO spTreesp =
       getResultDAO();

      NavTreeXmlDAO spanewNodeDAO =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      NavTreeXmlDAO snapSPNode =
       (NavTreeXmlDAO) ((NavTreeXmlDAO) spanewNodeDAO.getLastChild()).clone();

      NavTreeXmlDAO tempSPNode =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      if (spanewNodeDAO.getName().equalsIgnoreCase(tempSPNode.getName())
       && snapSPNode.getName().equalsIgnoreCase("Snapshots"))
      {
        System.out.println("IF CONDITION FOr Snapshots ");
      }
      else
      {
        snapSPNode.setObjectId("SNAPNAMES");
        // Here the name is the NAV1494 label and the popup id is empty, unlike addSPABLunsToTree,
        // which uses NAV1375 and the NAV1494 popup id.
        snapSPNode.setName(NAV.getProperty("Navisphere.NAV1494"));
        snapSPNode.setPopupId("");
        snapSPNode.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        snapSPNode.setCloseIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        snapSPNode.setOpenIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
        spanewNodeDAO.add(snapSPNode);
      }

      // Position is computed within the chosen SP node, and the neighbour is recorded under that
      // SP's slot.
      int posSPAB =
       getPositionForSAPB(spTreesp, spanewNodeDAO.getObjectId(), spName);

      System.out.println("The posistion value is " + posSPAB);
      ((DefaultTreeModel) this.getModel()).insertNodeInto(spanewNodeDAO,
       spTreesp, posSPAB);

      // Flipped after the insert, so the next copy goes to the other SP.
      if (switchState == 1)
        switchState = 0;
      else
        switchState = 1;
    }
  }

  /**
   * Auto SP spreading for migration, the same as addAutoSPABLunsToTree but with the SNAPNAMES icon
   * chosen by raidType.
   */
  private void addMigrateAutoSPABLunsToTree(NavTreeXmlDAO spTree,
   Vector freshClones, String sLunRange, String raidType)
  {
    // alternates the LUNs between SPA and SPB
    int switchState = 1;
    for (int i = 0; i < freshClones.size(); i++)
    {
      String spName = "";

      if (switchState != 0)
        spName = "SPA01";
      else
        spName = "SPB01";

      filterDAO(spTree, spName);
      NavTreeXmlDAO spTreesp =
       getResultDAO();

      NavTreeXmlDAO spanewNodeDAO =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      NavTreeXmlDAO snapSPNode =
       (NavTreeXmlDAO) ((NavTreeXmlDAO) spanewNodeDAO.getLastChild()).clone();

      NavTreeXmlDAO tempSPNode =
       (NavTreeXmlDAO) freshClones.elementAt(i);
      if (spanewNodeDAO.getName().equalsIgnoreCase(tempSPNode.getName())
       && snapSPNode.getName().equalsIgnoreCase("Snapshots"))
      {
        System.out.println("IF CONDITION FOr Snapshots ");
      }
      else
      {
        snapSPNode.setObjectId("SNAPNAMES");
        snapSPNode.setName(NAV.getProperty("Navisphere.NAV1494"));
        snapSPNode.setPopupId("");

        String spImage;

        if (raidType.trim().equalsIgnoreCase("RAID 0"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_zero.gif");
        else if (raidType.trim().equalsIgnoreCase("RAID 1"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_one.gif");
        else if (raidType.trim().equalsIgnoreCase("RAID 1/0"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_onebyzero.gif");
        else if (raidType.trim().equalsIgnoreCase("RAID 3"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_three.gif");
        else if (raidType.trim().equalsIgnoreCase("RAID 5"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
        else if (raidType.trim().equalsIgnoreCase("DISK"))
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_disk.gif");
        else
          // for Hotspare
          spImage = CommonUtility.getBaseFilePath(url, "images/tree/nv_hotspare.gif");

        snapSPNode.setIcon(spImage);
        snapSPNode.setCloseIcon(spImage);
        snapSPNode.setOpenIcon(spImage);
        spanewNodeDAO.add(snapSPNode);
      }

      int posSPAB =
       getPositionForSAPB(spTreesp, spanewNodeDAO.getObjectId(), spName);

      System.out.println("The posistion value is " + posSPAB);
      ((DefaultTreeModel) this.getModel()).insertNodeInto(spanewNodeDAO,
       spTreesp, posSPAB);

      if (switchState == 1)
        switchState = 0;
      else
        switchState = 1;
    }
  }

  /**
   * Returns where a new LUN goes among spSelected's children, by the number after the last "_" of
   * each LUN id, counting from 1 over LUN children only; it records the neighbouring node in
   * lunIdPosDAO. Any parse error returns 1.
   */
  private int getLunPosition(NavTreeXmlDAO spSelected, String LunId)
  {
    int posLunID = 1;
    boolean bLast = false;
    int pos = 1;
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    try
    {
      // Example: "LUN_0_12" gives 12; a suffix that is not a number throws and the catch returns
      // 1.
      int posId =
       Integer.parseInt(LunId.substring(
        LunId.lastIndexOf("_") + 1,
        LunId.length()));

      spSelected.getChildCount();
      enumChild = spSelected.children();
      while (enumChild.hasMoreElements())
      {
        msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
        // Non-LUN children are skipped without advancing pos, so the count assumes one non-LUN
        // child sits before the LUNs.
        if (!msCHDAO.getObjectId().startsWith("LUN"))
          continue;

        int id =
         Integer.parseInt(msCHDAO.getObjectId().substring(
          msCHDAO.getObjectId().lastIndexOf("_") + 1,
          msCHDAO.getObjectId().length()));
        // Example: children Disks, LUN_0_3, LUN_0_8 and new id 5: LUN_0_3 is smaller, so pos
        // becomes 2; LUN_0_8 is larger, so 2 is returned and the new LUN goes between them.
        if (posId > id)
        {
          bLast = true;
          posLunID = pos;
          pos++;
          continue;
        }
        // The first LUN with an equal or larger number is the neighbour; a copy of it is kept for
        // callers.
        bLast = false;
        posLunID = pos;
        this.setLunIdPosDAO(null);
        this.setLunIdPosDAO(msCHDAO.makeClone(true));
        break;
      }

      // every LUN has a smaller id, so the new one goes last
      if (bLast)
      {
        this.setLunIdPosDAO(null);
        this.setLunIdPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
        // Example: children Disks, LUN_0_3, Private LUNs and new id 9 give 2, just before the last
        // child. With no LUN children bLast stays false and 1 is returned.
        posLunID = spSelected.getChildCount() - 1;
      }
      return posLunID;
    }
    catch (Exception ex)
    {
      // If spSelected has no children, getLastChild in this catch throws and the exception reaches
      // the caller.
      System.out.println("LUN position exce " + ex);
      posLunID = 1;
      this.setLunIdPosDAO(null);
      this.setLunIdPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
    }
    return posLunID;
  }

  /**
   * Returns the 0-based child index of the first LUN whose number is at least the new one, or the
   * child count when the last LUN seen is smaller; with no LUN children it returns 0. It records
   * the neighbour in the SPA slot for "SPA01" and in the SPB slot for any other name.
   */
  private int getPositionForSAPB(NavTreeXmlDAO spSelected, String LunId,
   String spName)
  {
    int posLunID = 0;
    boolean bFlag = false;
    int index = 0;
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    try
    {
      int posId =
       Integer.parseInt(LunId.substring(
        LunId.lastIndexOf("_") + 1,
        LunId.length()));
      spSelected.getChildCount();
      enumChild = spSelected.children();
      while (enumChild.hasMoreElements())
      {

        msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
        // index counts every child, LUN or not, so the result is a real insert index.
        if (msCHDAO.getObjectId().startsWith("LUN"))
        {
          int id =
           Integer.parseInt(msCHDAO.getObjectId().substring(
            msCHDAO.getObjectId().lastIndexOf("_") + 1,
            msCHDAO.getObjectId().length()));
          // Example: children LUN_0_2, LUN_0_9, SNAP and new id 5 give 1; the new LUN goes before
          // LUN_0_9.
          if (posId <= id)
          {
            bFlag = false;
            posLunID = index;
            if (spName.equalsIgnoreCase("SPA01"))
            {
              this.setLunSPAPosDAO(msCHDAO.makeClone(true));
            }
            else
            {
              this.setLunSPBPosDAO(msCHDAO.makeClone(true));
            }
            break;
          }
          // bFlag reflects the last LUN checked; later non-LUN children do not clear it.
          bFlag = true;
          posLunID = index;
        }
        index++;
      }

      // the last LUN seen has a smaller id, so append at the end
      if (bFlag)
      {
        // Example: new id 11 with the children above gives 3, an append after SNAP.
        posLunID = spSelected.getChildCount();
        if (spName.equalsIgnoreCase("SPA01"))
        {
          this.setLunSPAPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
        }
        else
        {
          this.setLunSPBPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
        }
      }
      return posLunID;
    }
    catch (Exception ex)
    {
      // A parse failure returns 0, and the last child is recorded; an empty spSelected makes
      // getLastChild throw from here.
      System.out.println("LUN position for SPAB exce " + ex);
      posLunID = 0;

      if (spName.equalsIgnoreCase("SPA01"))
      {
        this.setLunSPAPosDAO(null);
        this.setLunSPAPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
      }
      else
      {
        this.setLunSPBPosDAO(null);
        this.setLunSPBPosDAO(((NavTreeXmlDAO) spSelected.getLastChild()).makeClone(true));
      }
    }
    return posLunID;
  }

  /**
   * Plain setters and getters for the neighbour nodes recorded by getLunPosition,
   * getPositionForSAPB and getRaidGroupPosition.
   */
  public void setLunIdPosDAO(NavTreeXmlDAO lunIdPosDAO)
  {
    this.lunIdPosDAO = lunIdPosDAO;
  }

  public void setLunSPAPosDAO(NavTreeXmlDAO lunSPAPosDAO)
  {
    this.lunSPAPosDAO = lunSPAPosDAO;
  }

  public void setLunSPBPosDAO(NavTreeXmlDAO lunSPBPosDAO)
  {
    this.lunSPBPosDAO = lunSPBPosDAO;
  }

  public NavTreeXmlDAO getLunIdPosDAO()
  {
    return this.lunIdPosDAO;
  }

  public NavTreeXmlDAO getLunSPAPosDAO()
  {
    return this.lunSPAPosDAO;
  }

  public NavTreeXmlDAO getLunSPBPosDAO()
  {
    return this.lunSPBPosDAO;
  }

  public void setRaidIdPosDAO(NavTreeXmlDAO raidIdPosDAO)
  {
    this.raidIdPosDAO = raidIdPosDAO;
  }

  public NavTreeXmlDAO getRaidIdPosDAO()
  {
    return this.raidIdPosDAO;
  }

  /**
   * Goes through parseXml, so it replaces the doc field. The count comes from the last <navdropdown>
   * element that has children.
   */
  private int getUsedLunSerialNumber()
  {
    // sdrnum is overwritten on each pass, and a failure inside returns the value from the passes
    // before it.
    int sdrnum = 0;
    try
    {
      parseXml(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE19"))));
      NodeList nodelist = doc.getElementsByTagName("navdropdown");
      for (int i = 0; i < nodelist.getLength(); i++)
      {
        Node nodeImage = nodelist.item(i);
        NamedNodeMap attributes = nodeImage.getAttributes();
        // Only navdropdown elements with children are counted.
        if (nodeImage.hasChildNodes() == true)
          sdrnum = getUsedLunNumber(nodeImage);
      }
    }
    catch (Exception ex)
    {
      System.out.println("error in getLunSerialNumber" + ex);
    }

    return sdrnum;
  }

  /**
   * Counts leaf elements directly under n that have an id and whose status equals the NAV1037
   * label, trimmed and ignoring case.
   */
  private int getUsedLunNumber(Node n)
  {
    int sdrnum = 0;
    String sLunStatus = "";

    NamedNodeMap attributes = n.getAttributes();
    if (n != null && n.hasChildNodes())
    {
      NodeList childNodes = n.getChildNodes();
      int count = childNodes.getLength();

      for (int i = 0; i < count; i++)
      {
        Node childNode = childNodes.item(i);
        // A child with children is recursed into, but its count is dropped, so only leaves
        // directly under n add to the total.
        if (childNode.hasChildNodes())
        {
          getUsedLunNumber(childNode);
        }
        else
        {
          NamedNodeMap attrppulist = childNode.getAttributes();
          if (childNode.getNodeType() == Node.ELEMENT_NODE
           && attrppulist.getNamedItem("id") != null)
          {
            // A leaf with an id but no status attribute throws, and the count stops there.
            sLunStatus =
             attrppulist.getNamedItem("status").getNodeValue().trim();

            if (sLunStatus.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
            {
              sdrnum++;
            }
          }
        }
      }
    }

    return sdrnum;
  }

  /**
   * Read right after a filterDAO call; it holds the latest hit of any search, not necessarily of
   * the last one.
   */
  public NavTreeXmlDAO getResultDAO()
  {
    return this.resultDAO;
  }

  public void setResultDAO(NavTreeXmlDAO resultDAO)
  {
    this.resultDAO = resultDAO;
  }

  /**
   * Depth-first search below parent for an object id equal to cId, ignoring case; a hit is stored
   * in resultDAO. With the flag set, every visited child takes its parent's storage id on the way.
   */
  public void filterDAO(NavTreeXmlDAO parent, String cId,
   boolean needToUpdateStorageId)
  {
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    enumChild = parent.children();
    while (enumChild.hasMoreElements())
    {
      msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();

      // The storage id is copied before the id test, so nodes visited before a hit are updated
      // even when the search finds nothing.
      if (needToUpdateStorageId)
        msCHDAO.setStorageId(parent.getStorageId());

      // Children with a null id are neither matched nor searched below.
      if (msCHDAO.getObjectId() != null)
      {
        // A hit ends the loop at this level only; callers higher up go on with their siblings, so
        // a later hit in another branch overwrites resultDAO.
        if (msCHDAO.getObjectId().equalsIgnoreCase(cId))
        {
          this.setResultDAO(msCHDAO);
          break;
        }
        else
        {
          // The hit node's own children are never searched.
          filterDAO(msCHDAO, cId, needToUpdateStorageId);
        }
      }
    }
  }

  /**
   * The short form always copies storage ids down the visited nodes.
   */
  public void filterDAO(NavTreeXmlDAO parent, String cId)
  {
    filterDAO(parent, cId, true);
  }

  /**
   * Stores the first alias starting with cId whose parent id starts with "SP"; a match under any
   * other parent is searched below, and a null alias throws.
   */
  public void filterDAO1(NavTreeXmlDAO parent, String cId)
  {
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    enumChild = parent.children();
    while (enumChild.hasMoreElements())
    {
      msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
      System.out.println("NAV TREE UN Satisfied FILTER DAO AliasNAme"
       + msCHDAO.getAliasName());
      // Prefix test, so "LUN 1" also matches "LUN 12 ...".
      if (msCHDAO.getAliasName().startsWith(cId))
      {
        String parentNode = ((NavTreeXmlDAO)
         msCHDAO.getParent()).getObjectId();
        System.out.println("parent" + parentNode);
        if (parentNode.startsWith("SP"))
        {
          System.out.println("NAV TREE Satisfied FILTER DAO AliasNAme"
           + msCHDAO.getAliasName());
          this.setResultDAO(msCHDAO);
          break;
        }
      }
      // After a hit under an SP node the break skips this, so the hit's children are not searched.
      filterDAO1(msCHDAO, cId);
    }

  }

  /**
   * Like filterDAO1 but with an exact, case-insensitive alias match and no parent condition.
   */
  public void filterDAO2(NavTreeXmlDAO parent, String cId)
  {
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    enumChild = parent.children();
    while (enumChild.hasMoreElements())
    {
      msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
      if (msCHDAO.getAliasName().equalsIgnoreCase(cId))
      {
        System.out.println("NAV TREE Satisfiedalias  "
         + msCHDAO.getAliasName());
        this.setResultDAO(msCHDAO);
        break;
      }
      filterDAO2(msCHDAO, cId);
    }

  }

  /**
   * Like filterDAO but the id must match under a parent whose id starts with "SP"; null nodes, ids
   * and parents are skipped rather than thrown on.
   */
  public void filterDAO3(NavTreeXmlDAO parent, String cId)
  {

    if (parent != null && parent.getChildCount() > 0)
    {
      Enumeration enumChild = null;
      NavTreeXmlDAO msCHDAO = null;
      enumChild = parent.children();
      while (enumChild.hasMoreElements())
      {
        msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
        // A node with the right id under a non-SP parent is searched below by the call after this
        // block.
        if (msCHDAO != null
         && msCHDAO.getObjectId() != null
         && msCHDAO.getObjectId().equalsIgnoreCase(cId)
         && msCHDAO.getParent() != null)
        {

          String parentNode =
           ((NavTreeXmlDAO) msCHDAO.getParent()).getObjectId();

          if (parentNode != null && parentNode.startsWith("SP"))
          {

            this.setResultDAO(msCHDAO);
            break;
          }
        }
        filterDAO3(msCHDAO, cId);
      }
    }

  }

  /**
   * Sets the enabled state of the SAN copy commands tree_17_1 to tree_17_4 from the open
   * NavSanStatus frame. When that frame shows the node selected in the tree, its start, stop,
   * pause and resume flags decide; otherwise start is enabled and the other three disabled. Items
   * with any other command are left alone.
   */
  public void disablePopup(JMenuItem menu)
  {
    JMenuItem menuItem = menu;

    // All frames on the desktop are checked, and the last NavSanStatus among them is used.
    JInternalFrame frames[] = NavMainApplet.desktop.getAllFrames();

    NavSanStatus mainFrame = null;
    if (frames != null)
    {
      for (int i = 0; i < frames.length; i++)
      {
        // The frame is found by exact class name, so subclasses of NavSanStatus are not picked.
        if (frames[i].getClass().getName()
         .equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
          mainFrame = (NavSanStatus) frames[i];
      }
    }

    String selectedMenuItem = null;

    if (CommonUtility.getSelectedObjFromTree() != null)
      selectedMenuItem = CommonUtility.getSelectedObjFromTree().getAliasName();

    if (selectedMenuItem == null)
      return; // this means its called during initializtion and no menu is
    // selected

    if (menuItem.getActionCommand().equals("tree_17_1"))
    {
      // With no status frame open only start is offered, e.g. tree_17_1 enabled and tree_17_2
      // disabled.
      if (mainFrame == null)
        menuItem.setEnabled(true);
      else
      {
        if (selectedMenuItem != null
         && mainFrame.statusName().equals(selectedMenuItem))
          menuItem.setEnabled(mainFrame.startFlag);
        else
          menuItem.setEnabled(true);
      }
    }

    // Stop, pause and resume follow the frame's flags only when statusName equals the selected
    // node's alias.
    if (menuItem.getActionCommand().equals("tree_17_2"))
    {
      if (mainFrame == null)
        menuItem.setEnabled(false);
      else
      {
        if (selectedMenuItem != null
         && mainFrame.statusName().equals(selectedMenuItem))
          menuItem.setEnabled(mainFrame.stopFlag);
        else
          menuItem.setEnabled(false);
      }
    }

    if (menuItem.getActionCommand().equals("tree_17_3"))
    {
      if (mainFrame == null)
        menuItem.setEnabled(false);
      else
      {
        if (selectedMenuItem != null
         && mainFrame.statusName().equals(selectedMenuItem))
          menuItem.setEnabled(mainFrame.pauseFlag);
        else
          menuItem.setEnabled(false);
      }
    }

    if (menuItem.getActionCommand().equals("tree_17_4"))
    {
      if (mainFrame == null)
        menuItem.setEnabled(false);
      else
      {
        if (selectedMenuItem != null
         && mainFrame.statusName().equals(selectedMenuItem))
          menuItem.setEnabled(mainFrame.resumeFlag);
        else
          menuItem.setEnabled(false);
      }
    }
  }

  /**
   * Gets the positioon for raid group.
   * 
   * @param parent
   *  the parent
   * @param cId
   *  the c id
   * 
   * @return the raid group position
   */
  public int getRaidGroupPosition(NavTreeXmlDAO parent, String cId)
  {
    // Works like the LUN helpers but parses each child's whole object id as an int; all children
    // must have numeric ids, or the catch returns 1.
    int posRaidID = 0;
    boolean bFlag = false;
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    try
    {
      // The catch records the last child, so a parse failure under a parent without children
      // throws out of the catch to the caller.
      int posId = Integer.parseInt(cId);
      int childCount = parent.getChildCount();
      enumChild = parent.children();
      while (enumChild.hasMoreElements())
      {
        msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
        // Example: children ids 1, 4, 7 and cId "5": 1 and 4 are smaller, then 7 gives getIndex 2,
        // so the group goes before 7.
        int id = Integer.parseInt(msCHDAO.getObjectId());
        if (posId > id)
        {
          bFlag = true;
          posRaidID = posRaidID + 1;
          continue;
        }
        else
        {
          bFlag = false;
          // Returns the real index of the first child with an equal or larger id and records a
          // copy of it.
          posRaidID = parent.getIndex(msCHDAO);
          this.setRaidIdPosDAO(null);
          this.setRaidIdPosDAO(msCHDAO.makeClone(true));
          break;
        }
      }

      // Example: cId "9" with those children gives 3, an append.
      if (bFlag == true)
      {
        this.setRaidIdPosDAO(null);
        this.setRaidIdPosDAO(((NavTreeXmlDAO) parent.getLastChild()).makeClone(true));
        posRaidID = parent.getChildCount();
      }

      // For group "0" under a parent with no children, the parent itself is recorded as neighbour
      // and 0 returned; another id with no children also returns 0 but records nothing.
      if (Integer.parseInt(cId) == 0 && childCount == 0 && posId == 0)
      {
        this.setRaidIdPosDAO(null);
        this.setRaidIdPosDAO(parent);
        posRaidID = 0;
      }

    }
    catch (Exception ex)
    {
      // A non-numeric id, such as one with an "x", lands here and returns 1.
      System.out.println("Raid position exce " + ex);
      posRaidID = 1;
      this.setRaidIdPosDAO(null);
      this.setRaidIdPosDAO(((NavTreeXmlDAO) parent.getLastChild()).makeClone(true));
    }
    return posRaidID;
  }

  /**
   * Gives out the live vector; callers that change it change what storeMigrationStatus reads.
   */
  public Vector getDesLUNValues()
  {
    return desLUNValues;
  }

  public void setDesLUNValues(Vector vec)
  {
    desLUNValues = vec;
  }

  /*
   * Migration table LOad
   */
  private int getPosition(NavTreeXmlDAO spSelected, String LunId)
  {
    // Returns the index of the first LUN child whose number is larger than LunId, or 1 when none
    // is; a single child gives 0 and a parse error 1.
    int posLunID = 1;
    Enumeration enumChild = null;
    NavTreeXmlDAO msCHDAO = null;
    try
    {
      int posId = Integer.parseInt(LunId);
      // With exactly one child the answer is 0 regardless of ids.
      if (spSelected.getChildCount() == 1)
        posLunID = 0;
      else
      {
        enumChild = spSelected.children();
        while (enumChild.hasMoreElements())
        {
          msCHDAO = (NavTreeXmlDAO) enumChild.nextElement();
          // LUN numbers come from after the last "_", e.g. "LUN_0_8" gives 8, and are compared
          // with a strict less-than.
          if (msCHDAO.getObjectId().startsWith("LUN"))
          {
            int id =
             Integer.parseInt(msCHDAO.getObjectId().substring(
              msCHDAO.getObjectId().lastIndexOf("_") + 1,
              msCHDAO.getObjectId().length()));
            // Example: children P1, LUN_0_2, LUN_0_8 under a node named "SPA" and LunId "5": P1
            // sets 0, and LUN_0_8 gives 2. With LunId "9" no LUN is larger and the 0 set by P1 is
            // returned.
            if (posId < id)
            {
              posLunID = spSelected.getIndex(msCHDAO);
              break;
            }
          }
          else
          if (spSelected.getName().startsWith("SP")
           && msCHDAO.getObjectId().startsWith("P"))
            posLunID = 0;

        }
      }
    }
    catch (Exception ex)
    {
      System.out.println("LUN position exce " + ex);
      posLunID = 1;
    }
    return posLunID;
  }

  /*
   * Addtion of Source Lun DAO in Storage Group
   */
  public void replaceSourceLun(NavTreeXmlDAO sourceLUNDao,
   NavTreeXmlDAO sLunDao)
  {
    try
    {

      // The LUN number is the alias from index 4, e.g. "LUN 12" gives "12"; a null sLunDao makes
      // getPosition return 1 and no insert is done.
      int posLunID =
       getPosition(sLunDao, sourceLUNDao.getAliasName().substring(4));
      if (sLunDao != null)
        ((DefaultTreeModel) this.getModel()).insertNodeInto(sourceLUNDao,
         sLunDao, posLunID);
    }
    catch (Exception ex)
    {
      System.out.println("Exception in replacesourceLun" + ex);
    }
  }

  /*
   * for SPAB Lun
   */
  public void replaceSPSourceLun(NavTreeXmlDAO sourceLUNDao,
   NavTreeXmlDAO sLunDao)
  {
    // Same as replaceSourceLun without the try, so a short alias or other error throws to the
    // caller.
    int posLunID =
     getPosition(sLunDao, sourceLUNDao.getAliasName().substring(4));
    if (sLunDao != null)
      ((DefaultTreeModel) this.getModel()).insertNodeInto(sourceLUNDao,
       sLunDao, posLunID);
  }

  /*
   * Getting the Storage, Lun and disk Values
   */
  public boolean getMigrationStatus()
  {
    // Reads the FILE12 migration file; a parse failure leaves document null, and the code after
    // the try throws to the caller.
    Document document = null;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);

      DocumentBuilder builder = factory.newDocumentBuilder();

      document =
       builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE12"))));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The root element is fetched but not kept; the searches below use the document.
    document.getDocumentElement();

    NodeList migrationlist = document.getElementsByTagName("lunmigration");

    // Each element under removednode becomes destDAO via NavTreeXML and is also stored in
    // CommonUtility.removedNode; with several, the last one wins.
    NodeList removlist = document.getElementsByTagName("removednode");
    for (int i = 0; i < removlist.getLength(); i++)
    {
      Node nodeImage = removlist.item(i);
      if (nodeImage.hasChildNodes() == true)
      {
        NodeList childNodes = nodeImage.getChildNodes();
        int count = childNodes.getLength();
        for (int k = 0; k < count; k++)
        {
          Node childNode = childNodes.item(k);
          if (childNode.getNodeType() == Node.ELEMENT_NODE)
          {
            // The static removedNode is how storeMigrationStatus and other code reach this element
            // later.
            CommonUtility.removedNode = childNode;
            File fileXML = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE12")));
            NavTreeXML navTreeXML = new NavTreeXML(fileXML);
            destDAO = navTreeXML.createTreeNodes(childNode);
          }
        }
      }
    }

    // Walks every lunmigration element's children; only migration elements carry the state
    // attributes.
    int size = migrationlist.getLength();
    for (int i = 0; i < size; i++)
    {
      Node nodeImage = migrationlist.item(i);
      if (nodeImage.hasChildNodes() == true)
      {
        NodeList childNodes = nodeImage.getChildNodes();
        int count = childNodes.getLength();
        for (int k = 0; k < count; k++)
        {
          Node childNode = childNodes.item(k);
          if (childNode.getNodeName().equalsIgnoreCase("migration"))
          {
            NamedNodeMap domattr = childNode.getAttributes();
            // A non-empty process_id marks a pending migration; each named attribute must exist,
            // or getNamedItem returns null and this throws.
            if (domattr.getNamedItem("process_id").getNodeValue() != null
             && !domattr.getNamedItem("process_id").getNodeValue().equals(
              ""))
            {
              process_id = domattr.getNamedItem("process_id").getNodeValue();
              // Each value is blanked in the DOM after it is read, so once the file is written
              // back the next call no longer sees this migration.
              domattr.getNamedItem("process_id").setNodeValue("");
              timeremain =
               domattr.getNamedItem("timeremain").getNodeValue();
              domattr.getNamedItem("timeremain").setNodeValue("");
              processstatus =
               domattr.getNamedItem("processstatus").getNodeValue();
              domattr.getNamedItem("processstatus").setNodeValue("");
              migrationrate =
               domattr.getNamedItem("migrationrate").getNodeValue();
              domattr.getNamedItem("migrationrate").setNodeValue("");
              storageName =
               domattr.getNamedItem("storageName").getNodeValue();
              domattr.getNamedItem("storageName").setNodeValue("");

              migstorageId =
               domattr.getNamedItem("storageId").getNodeValue();
              domattr.getNamedItem("storageId").setNodeValue("");

              // IsMigrating is only ever set to true here; a later call with no pending entry
              // still returns true from an earlier one.
              IsMigrating = true;

              // The blanked attributes are written back at once, before the Source and Destination
              // values below are read from memory.
              CommonUtility.updateXML(document.getElementsByTagName("lunmigration"), CommonUtility.getBaseFilePath(this.getClass().getResource("NavTree.class"), NAV.getProperty("Navisphere.FILE12")));
            }
          }
          if (childNode.hasChildNodes())
          {
            NodeList childNodes2 = childNode.getChildNodes();
            int count2 = childNodes2.getLength();
            for (int l = 0; l < count2; l++)
            {
              Node childNode2 = childNodes2.item(l);
              NamedNodeMap attributes1 = childNode2.getAttributes();
              if (childNode2.getNodeType() == Node.ELEMENT_NODE)
              {
                // Each parameter element needs a name attribute; the Source and Destination groups
                // fill sourceArry and destArry by matching parameter names.
                if (attributes1.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                 "Source"))
                {
                  NodeList childNodes3 = childNode2.getChildNodes();
                  int count3 = childNodes3.getLength();
                  for (int n = 0; n < count3; n++)
                  {
                    Node childNode3 = childNodes3.item(n);
                    NamedNodeMap attributes2 = childNode3.getAttributes();
                    if (childNode3.getNodeType() == Node.ELEMENT_NODE)
                    {
                      // Example: a child with name="raid Id" and value="3" puts "3" in
                      // sourceArry[3], which getSourceLun then matches against group names.
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Name"))
                        sourceArry[0] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Id"))
                        sourceArry[1] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "capacity"))
                        sourceArry[2] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid Id"))
                        sourceArry[3] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid type"))
                        sourceArry[4] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "sp"))
                        sourceArry[5] =
                         attributes2.getNamedItem("value").getNodeValue();

                    }
                  }
                }

                if (attributes1.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                 "Destination"))
                {
                  NodeList childNodes3 = childNode2.getChildNodes();
                  int count3 = childNodes3.getLength();
                  for (int n = 0; n < count3; n++)
                  {
                    Node childNode3 = childNodes3.item(n);
                    NamedNodeMap attributes2 = childNode3.getAttributes();
                    if (childNode3.getNodeType() == Node.ELEMENT_NODE)
                    {
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Name"))
                        destArry[0] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Id"))
                        destArry[1] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "capacity"))
                        destArry[2] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid Id"))
                        destArry[3] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid type"))
                        destArry[4] =
                         attributes2.getNamedItem("value").getNodeValue();

                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "sp"))
                        destArry[5] =
                         attributes2.getNamedItem("value").getNodeValue();
                    }
                  }
                }
              }
            }
          }
        }
      }

    }

    // Returns the field, which may still be true from an earlier call.
    return IsMigrating;
  }

  /**
   * An empty or non-numeric timeremain throws NumberFormatException.
   */
  public int getSeconds()
  {
    return Integer.parseInt(timeremain);
  }

  /**
   * Strips from the first "%", e.g. "45%" gives 45, and stores the stripped text back, so a second
   * call finds no "%" and substring(0, -1) throws.
   */
  public int getPercent()
  {
    processstatus =
     processstatus.substring(0, processstatus.indexOf("%"));
    return Integer.parseInt(processstatus);
  }

  /**
   * Finds the migration source nodes under the storage given by migstorageId: in the NAV2051
   * child, the group whose name contains sourceArry[3] and its LUN whose name contains destName;
   * then, under children named starting with "SP", the matching SP copy. Results are only stored
   * when storagename is "dest".
   */
  public void getSourceLun(String destName, String storagename)
  {
    JInternalFrame[] frames =
     CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
      "com.lorriria.navisphere.client.framework.NavInternalFrame");
    // migstorageId comes from getMigrationStatus; if it was not filled, the storage lookup may
    // return null and children() throws.
    NavTreeXmlDAO migDest = CommonUtility.getObjectById(migstorageId);
    Enumeration migChildren = migDest.children();
    NavTreeXmlDAO tempDAO1 = null;
    while (migChildren.hasMoreElements())
    {
      tempDAO1 = (NavTreeXmlDAO) migChildren.nextElement();
      if (tempDAO1.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
      {
        Enumeration opChildren = tempDAO1.children();
        while (opChildren.hasMoreElements())
        {
          NavTreeXmlDAO tempDAO2 = (NavTreeXmlDAO) opChildren.nextElement();
          // Containment match, so a raid id "1" also matches names containing "10"; the last match
          // wins.
          if (tempDAO2.getName().indexOf(sourceArry[3]) != -1)
          {
            Enumeration openType = tempDAO2.children();
            while (openType.hasMoreElements())
            {
              NavTreeXmlDAO finalDAO = (NavTreeXmlDAO) openType.nextElement();
              if (finalDAO.getName().indexOf(destName) != -1)
              {
                if (storagename.equals("dest"))
                {
                  sourceDAO = finalDAO;
                  sourceDAOParent = (NavTreeXmlDAO) finalDAO.getParent();
                }
              }
            }
          }
        }
      }
    }

    // Second pass over the same storage, now over its SP branches.
    migChildren = migDest.children();
    while (migChildren.hasMoreElements())
    {
      tempDAO1 = (NavTreeXmlDAO) migChildren.nextElement();
      if (tempDAO1.getName().startsWith("SP"))
      {
        Enumeration opChildren = tempDAO1.children();
        while (opChildren.hasMoreElements())
        {
          NavTreeXmlDAO tempDAO2 = (NavTreeXmlDAO) opChildren.nextElement();
          if (tempDAO2.getName().indexOf(destName) != -1)
          {
            if (storagename.equals("dest"))
            {
              sourceSPDAOParent = (NavTreeXmlDAO) tempDAO2.getParent();
              sourceSPDAO = tempDAO2;
            }
          }
        }
      }
    }
  }

  /**
   * Sets destSPDAOParent to the storage child whose name equals destName, ignoring case;
   * startProcess passes destArry[5], the sp value.
   */
  public void getDestLun(String destName, String storagename)
  {
    JInternalFrame[] frames =
     CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
      "com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO migDest = CommonUtility.getObjectById(migstorageId);
    Enumeration migChildren = migDest.children();
    NavTreeXmlDAO tempDAO2 = null;
    while (migChildren.hasMoreElements())
    {
      tempDAO2 = (NavTreeXmlDAO) migChildren.nextElement();
      if (tempDAO2.getName().equalsIgnoreCase(destName))
      {
        destSPDAOParent = tempDAO2;
      }
    }
  }

  /**
   * Under the NAV2051 child, finds the group whose name contains type, stores it as destDAOParent
   * or sourceDAOParent by storagename, and returns its last child whose name contains destName, or
   * null.
   */
  public NavTreeXmlDAO getSelectedDAO(String destName, String storagename,
   String type)
  {
    JInternalFrame[] frames =
     CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
      "com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO migDest = CommonUtility.getObjectById(migstorageId);
    NavTreeXmlDAO tempDAO = null;
    NavTreeXmlDAO finalDAO = null;
    Enumeration migChildren = migDest.children();
    while (migChildren.hasMoreElements())
    {
      tempDAO = (NavTreeXmlDAO) migChildren.nextElement();
      if (tempDAO.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
      {
        Enumeration opChildren = tempDAO.children();
        while (opChildren.hasMoreElements())
        {
          NavTreeXmlDAO tempDAO2 = (NavTreeXmlDAO) opChildren.nextElement();
          if (tempDAO2.getName().indexOf(type) != -1)
          {
            // Only the exact string "dest" selects the destination slot; any other value fills
            // sourceDAOParent.
            if (storagename.equals("dest"))
              destDAOParent = tempDAO2;
            else
              sourceDAOParent = tempDAO2;
            Enumeration openType = tempDAO2.children();
            while (openType.hasMoreElements())
            {
              NavTreeXmlDAO tempDAO3 = (NavTreeXmlDAO) openType.nextElement();
              if (tempDAO3.getName().indexOf(destName) != -1)
              {
                if (storagename.equals("dest"))
                  finalDAO = tempDAO3;
                else
                  finalDAO = tempDAO3;
              }
            }
          }
        }
      }
    }

    return finalDAO;
  }

  /**
   * Writes the current migration back to FILE12. With "store" it records the source LUN, progress
   * and storage and keeps the removed node; otherwise it removes the first child of removednode
   * and writes only the destination values. It reads desLUNValues by the indices startProcess
   * uses.
   */
  public void storeMigrationStatus(String option)
  {
    Document document = null;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);

      DocumentBuilder builder = factory.newDocumentBuilder();

      document =
       builder.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE12"))));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Index 15 is sourceDAO, 12 sourceSPDAOParent and 10 destSPDAOParent, as appended by
    // startProcess; a shorter vector throws here.
    sourceDAO =
     (NavTreeXmlDAO) this.desLUNValues.elementAt(15);
    sourceSPDAOParent =
     (NavTreeXmlDAO) this.desLUNValues.elementAt(12);

    destSPDAOParent =
     (NavTreeXmlDAO) this.desLUNValues.elementAt(10);

    // The storage node is three levels above the source LUN, i.e. LUN, group, container, storage.
    NavTreeXmlDAO domStorage =
     (NavTreeXmlDAO) sourceDAO.getParent().getParent().getParent();
    String domStName = domStorage.getName();
    String domStId = domStorage.getObjectId();

    document.getDocumentElement();
    NodeList migrationlist = document.getElementsByTagName("lunmigration");

    Node removedParent = document.getElementsByTagName("removednode").item(0);

    // option == "store" compares references, so it holds for the string literal "store" but not
    // for an equal string built at run time.
    if (option == "store")
    {
      Node removedNode = CommonUtility.removedNode;
    }
    else
    {
      // Any other option removes the first child of removednode; an empty removednode makes
      // getFirstChild return null and removeChild throw.
      removedParent.removeChild(removedParent.getFirstChild());
    }

    int size = migrationlist.getLength();
    for (int i = 0; i < size; i++)
    {
      Node nodeImage = migrationlist.item(i);
      if (nodeImage.hasChildNodes() == true)
      {
        NodeList childNodes = nodeImage.getChildNodes();
        int count = childNodes.getLength();
        for (int k = 0; k < count; k++)
        {
          Node childNode = childNodes.item(k);
          if (childNode.getNodeName().equalsIgnoreCase("migration"))
          {
            NamedNodeMap domattr = childNode.getAttributes();

            // With "store", the progress comes from NavLUNPropertyPanel's static sec and percent,
            // and the rate from desLUNValues[6].
            if (option == "store")
            {
              // A non-empty process_id is what getMigrationStatus treats as a pending migration.
              domattr.getNamedItem("process_id").setNodeValue("1");
              domattr.getNamedItem("timeremain").setNodeValue(
               String.valueOf(NavLUNPropertyPanel.sec));
              domattr.getNamedItem("processstatus").setNodeValue(
               String.valueOf(NavLUNPropertyPanel.percent) + "%");
              domattr.getNamedItem("migrationrate").setNodeValue(
               desLUNValues.elementAt(6).toString());
              domattr.getNamedItem("storageName").setNodeValue(domStName);
              domattr.getNamedItem("storageId").setNodeValue(domStId);
            }

          }
          if (childNode.hasChildNodes())
          {
            NodeList childNodes2 = childNode.getChildNodes();
            int count2 = childNodes2.getLength();
            for (int l = 0; l < count2; l++)
            {
              Node childNode2 = childNodes2.item(l);
              NamedNodeMap attributes1 = childNode2.getAttributes();
              if (childNode2.getNodeType() == Node.ELEMENT_NODE)
              {
                if (attributes1.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                 "Source"))
                {
                  NodeList childNodes3 = childNode2.getChildNodes();
                  int count3 = childNodes3.getLength();
                  for (int n = 0; n < count3; n++)
                  {
                    Node childNode3 = childNodes3.item(n);
                    NamedNodeMap attributes2 = childNode3.getAttributes();
                    if (childNode3.getNodeType() == Node.ELEMENT_NODE)
                    {
                      if (option == "store")
                      {
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "Name"))
                          attributes2.getNamedItem("value").setNodeValue(
                           sourceDAO.getAliasName());
                        // The Id is the text after the first "_", e.g. "LUN_12" gives "12".
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "Id"))
                          attributes2.getNamedItem("value").setNodeValue(
                           sourceDAO.getObjectId().substring(sourceDAO.getObjectId().indexOf("_") + 1));

                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "capacity"))
                          attributes2.getNamedItem("value").setNodeValue(
                           desLUNValues.elementAt(9).toString());
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "raid Id"))
                          attributes2.getNamedItem("value").setNodeValue(
                           ((NavTreeXmlDAO) sourceDAO.getParent()).getObjectId());
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "raid type"))
                          attributes2.getNamedItem("value").setNodeValue(
                           sourceDAO.getType());
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "sp"))
                          attributes2.getNamedItem("value").setNodeValue(
                           sourceSPDAOParent.getAliasName());
                      }
                      else
                      {
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "Name"))
                          attributes2.getNamedItem("value").getNodeValue();
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "Id"))
                          attributes2.getNamedItem("value").getNodeValue();
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "capacity"))
                          attributes2.getNamedItem("value").getNodeValue();
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "raid Id"))
                          attributes2.getNamedItem("value").getNodeValue();
                        if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                         "raid type"))
                          attributes2.getNamedItem("value").getNodeValue();
                      }
                    }
                  }
                }

                if (attributes1.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                 "Destination"))
                {
                  NodeList childNodes3 = childNode2.getChildNodes();
                  int count3 = childNodes3.getLength();
                  for (int n = 0; n < count3; n++)
                  {
                    Node childNode3 = childNodes3.item(n);
                    NamedNodeMap attributes2 = childNode3.getAttributes();
                    if (childNode3.getNodeType() == Node.ELEMENT_NODE)
                    {
                      // Destination values are written for every option: name from index 2, id 1,
                      // capacity 4, raid id 3, raid type from the DAO at index 8, and sp from
                      // destSPDAOParent's alias.
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Name"))
                        attributes2.getNamedItem("value").setNodeValue(
                         desLUNValues.elementAt(2).toString());
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "Id"))
                        attributes2.getNamedItem("value").setNodeValue(
                         desLUNValues.elementAt(1).toString());
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "capacity"))
                        attributes2.getNamedItem("value").setNodeValue(
                         desLUNValues.elementAt(4).toString());
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid Id"))
                        attributes2.getNamedItem("value").setNodeValue(
                         desLUNValues.elementAt(3).toString());
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "raid type"))
                        attributes2.getNamedItem("value").setNodeValue(
                         ((NavTreeXmlDAO) desLUNValues.elementAt(8)).getType());
                      if (attributes2.getNamedItem("name").getNodeValue().equalsIgnoreCase(
                       "sp"))
                        attributes2.getNamedItem("value").setNodeValue(
                         destSPDAOParent.getAliasName());
                    }
                  }
                }
              }
            }
          }
        }
        // Written once per lunmigration element that has children, after all its children are
        // updated.
        CommonUtility.updateXML(document.getElementsByTagName("lunmigration"), CommonUtility.getBaseFilePath(this.getClass().getResource("NavTree.class"), NAV.getProperty("Navisphere.FILE12")));
      }

    }
  }

  /**
   * Restores a pending migration: reads it with getMigrationStatus, finds source and destination
   * nodes, appends them to desLUNValues, marks the source LUN names with the NAV0952 label in the
   * first NavInternalFrame, and opens the LUN property panel with the saved progress. Nothing
   * happens when no migration is pending.
   */
  public void startProcess()
  {
    // getMigrationStatus must run first: it fills sourceArry, destArry, migstorageId and destDAO,
    // which the lookups below need.
    IsMigrating = getMigrationStatus();
    NavTreeXmlDAO storage;
    if (IsMigrating)
    {
      getSourceLun(sourceArry[0], "dest");
      tempDAO =
       getSelectedDAO(destArry[0], "dest", destArry[3]);
      // destDAO was built from the removed node by getMigrationStatus; with no removednode child
      // it is null and this throws.
      destSPDAO =
       destDAO.makeClone(true);
      getDestLun(destArry[5], "dest");

      // Values are appended, not replaced, so a second call adds entries 16 to 31 while
      // storeMigrationStatus still reads the first 16.
      desLUNValues.add(destDAOParent);
      desLUNValues.add(destArry[1]);
      desLUNValues.add(destArry[0]);
      desLUNValues.add(destArry[3]);
      desLUNValues.add(destArry[2]);
      desLUNValues.add(destArry[4]);
      desLUNValues.add(migrationrate);
      desLUNValues.add(destArry[4]);
      desLUNValues.add(destDAO);
      desLUNValues.add(sourceArry[2]);
      desLUNValues.add(destSPDAOParent);
      desLUNValues.add(destSPDAO);
      desLUNValues.add(sourceSPDAOParent);
      desLUNValues.add(sourceSPDAO);
      desLUNValues.add(sourceDAOParent);
      desLUNValues.add(sourceDAO);

      JInternalFrame[] frames =
       CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
        "com.lorriria.navisphere.client.framework.NavInternalFrame");
      // Only frames[0] is reloaded; an empty array throws when indexed.
      if (frames != null)
      {
        String aliasName = sourceDAO.getName();
        // The name is cut at its first "]" and the NAV0952 label appended, e.g. "LUN 12 [RAID 5;
        // FC]" becomes "LUN 12 [RAID 5; FC" plus that label.
        int pos = aliasName.indexOf("]");
        String pasAliasName = aliasName.substring(0, pos);
        String newAliasName = pasAliasName + NAV.getProperty("Navisphere.NAV0952");
        sourceDAO.setName(newAliasName);
        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).
         nttp.storageTree.getModel()).reload(sourceDAO);
      }
      if (frames != null)
      {
        String aliasName = sourceSPDAO.getName();
        int pos = aliasName.indexOf("]");
        String pasAliasName = aliasName.substring(0, pos);
        String newAliasName = pasAliasName + NAV.getProperty("Navisphere.NAV0952");
        sourceSPDAO.setName(newAliasName);
        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).
         nttp.storageTree.getModel()).reload(sourceSPDAO);
      }
      // The storage node is looked up again from migstorageId and passed to both the panel and its
      // frame.
      storage = CommonUtility.getObjectById(migstorageId);

      // percent and sec are set before the panel is created so it starts from the saved progress;
      // getPercent also strips processstatus, so it can be called only once per read.
      NavLUNPropertyPanel.percent = this.getPercent();
      NavLUNPropertyPanel.sec = this.getSeconds();
      new NavLUNPropertyPanel(
       storage,
       new NavLUNPropertyFrame(
        storage,
        NAV.getProperty("Navisphere.NAV1678"),
        storageName,
        sourceDAO),
       "",
       sourceDAO);

    }
  }

}
