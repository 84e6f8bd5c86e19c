/*
 * Builds an internal frame that lists the disks of one storage system in a fourteen-column table,
 * with Save, OK and Help buttons below it. The constructor loads language resources and then calls
 * init, which builds the table through createDiskTable before laying it out. Rows come from
 * getDiskSummary: it parses an XML file and hands each item element whose seriesId matches the
 * tree DAO's alias name to createTableData. createTableData starts each row from getRowData's
 * defaults and fills cells from the item's grandchild elements. For rows whose status maps to the
 * NAV0149 text, it asks getLunIdType to search the storage tree of the open NavInternalFrame for
 * LUN IDs and a RAID type.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * This class is used for the Disk Summary view
 * in the application.
 *
 */
public class NavDiskSummaryIview extends NavStandardInternalFrame implements ActionListener {

     /**
      * Location of this class's own file, used as the base that CommonUtility.getBaseFilePath
      * resolves the frame icon and the XML data file against.
      */
     private URL m_url = null;
     /*
      * Button variables declared.
      */
    private JButton m_jbtnSave = null;
    /**
     * Kept so actionPerformed can tell the OK button's events apart by identity; assigned only
     * when getOKButton runs during init.
     */
    private JButton m_jbtnOk = null;
    private JButton m_jbtnHelp = null;

    /**
     * Variables declared to display data for disk summary.
     *
     */
    private Vector m_vecDiskColumn =  new Vector();
    /**
     * Row vector given to the table model; after getDiskSummary returns it is the same Vector
     * object as m_vecData.
     */
    private Vector m_vecDiskData =  new Vector();
    private JTable m_jtblDiskView = null;
    private JScrollPane m_jscrlDiskView = null;
    /**
     * Supplies both the storage name used in the title and the alias name that item elements'
     * seriesId attributes are matched against.
     */
    private NavTreeXmlDAO m_navTreeXmlDAO = null;

    /**
     * A single renderer instance shared by every column of the disk table.
     */
    protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

    /*
     * variable declared to display the name of storage system on view.
     */

    private String m_strStorageName = null;
    /**
     * Every getProperty call in this class reads from this object, so initResources must run on it
     * before any lookup.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Button font, created in the constructor before init so that the buttons built during init
     * receive it.
     */
    Font f;

    /**
     * Accumulates rows across every matching item; getDiskSummary returns it even when parsing
     * fails, in which case it is still empty.
     */
    private Vector m_vecData = new Vector();

    /**
     * Constructor for the NavDiskSummaryIview class.
     * @param inString.
     * @param treeXmlDAO
     */

    public NavDiskSummaryIview(String inString, NavTreeXmlDAO treeXmlDAO) {
          // Runs first because the very next line already reads a font name property.
          NAV.initResources();
          f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);

          m_navTreeXmlDAO = treeXmlDAO;
          // Stored in the inherited title field; init later prefixes the storage name to it.
          title = inString;
          // Resolving this class's own resource gives a URL from which the base path for images
          // and the data file is derived.
          m_url = getClass().getResource("NavDiskSummaryIview.class");
          try {
            // Any exception from init is only printed, so the frame can be left partly built, for
            // example without a title or icon.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize UI components.
     * This function initializes & arranges
     * ui components.
     *
     * @throws java.lang.Exception
     */
    private void init() throws Exception {
        // Must run before the Layouter calls because it creates m_jscrlDiskView, which would still
        // be null here otherwise.
        createDiskTable();
        Layouter     layouter = new Layouter(getContentPane());
        // The table fills the upper area; the three buttons sit on one row below it, from left to
        // right Save, OK and Help.
        layouter.add(m_jscrlDiskView, 30, 40, 970, 830, true, 0, 0, 0, 0, 0);
        layouter.add(getSaveButton(), 600, 920, 730, 980, true, 0, 0, 0, 0, 0);
        layouter.add(getOKButton(), 760, 920, 860, 980, true, 0, 0, 0, 0, 0);
        layouter.add(getHelpButton(), 870, 920, 970, 980, true, 0, 0, 0, 0, 0);
        // Reapplies the current look and feel to the components just added.
        SwingUtilities.updateComponentTreeUI(this);
        //Name , Title and icon of the internalframe
        m_strStorageName = m_navTreeXmlDAO.getName();
        // The given title begins with its own " - " separator.
        this.setTitle(m_strStorageName + title);
        // The icon path is resolved relative to this class's location, in the same way as the XML
        // data file.
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_disksummary.gif")));

        // Dimensions of the view.
        setResizable(true);
        // Initial, minimum and preferred sizes are all 700 by 500, so the frame can be enlarged
        // but not shrunk below its opening size.
        setSize(700,500);
        setMinimumSize(new java.awt.Dimension(700, 500));
        setPreferredSize(new java.awt.Dimension(700, 500));
        setIconifiable(true);
        setMaximizable(true);
        setClosable(true);
    }


    /**
     * This function creates JTABLE for Disk Summary data.
     */
    protected void createDiskTable(){
        // The fourteen headers are added in column order. getRowData builds rows of exactly
        // fourteen cells and the width calls below address indexes 0 to 13, so adding or removing
        // a header needs matching changes in both places.
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1107"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1408"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1307"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1952"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1909"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1913"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1904"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1897"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1953"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1922"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1880"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1882"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1883"));
        m_vecDiskColumn.addElement(NAV.getProperty("Navisphere.NAV1113"));

        /*
         * Creates JTable object from NavTableModel & Vector for columns &
         * rows of data.Set Font, column width and properties on JTable.
         */
        m_vecDiskData = getDiskSummary();
        // Rows are read before the model is built, so the table shows whatever getDiskSummary
        // returned, possibly no rows at all.
        m_jtblDiskView = new JTable(new NavTableModel(m_vecDiskData,m_vecDiskColumn));
        m_jtblDiskView.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1") , Font.PLAIN, 12));
        // The preferred widths add up to 1660 pixels (190+95+4×100+150+3×100+3×125+150). Because
        // auto-resize is turned off below, that width is kept, and a horizontal scroll bar appears
        // inside the 700-pixel frame.
        m_jtblDiskView.getColumnModel().getColumn(0).setPreferredWidth(190);
        m_jtblDiskView.getColumnModel().getColumn(1).setPreferredWidth(95);
        m_jtblDiskView.getColumnModel().getColumn(2).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(3).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(4).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(5).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(6).setPreferredWidth(150);
        m_jtblDiskView.getColumnModel().getColumn(7).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(8).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(9).setPreferredWidth(100);
        m_jtblDiskView.getColumnModel().getColumn(10).setPreferredWidth(125);
        m_jtblDiskView.getColumnModel().getColumn(11).setPreferredWidth(125);
        m_jtblDiskView.getColumnModel().getColumn(12).setPreferredWidth(125);
        m_jtblDiskView.getColumnModel().getColumn(13).setPreferredWidth(150);
        m_jtblDiskView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Users may drag columns into a new order; this changes only the view order, while the
        // fixed indexes used when filling rows refer to model columns.
        m_jtblDiskView.getTableHeader().setReorderingAllowed(true);
        m_jtblDiskView.getTableHeader().setResizingAllowed(true);
        m_jtblDiskView.setAutoscrolls(false);
        m_jtblDiskView.setShowHorizontalLines(false);
        m_jtblDiskView.setShowVerticalLines(false);
        // Sets the shared renderer on every column, using the table's actual column count.
        for(int count=0;count<m_jtblDiskView.getColumnCount();count++){
            m_jtblDiskView.getColumnModel().getColumn(count).setCellRenderer(m_navTableCellRenderer);
        }
        // Wrapping the table in a scroll pane is also what displays its header row.
        m_jscrlDiskView = new JScrollPane(m_jtblDiskView);
        // Paints the empty viewport area below the last row white.
        m_jscrlDiskView.getViewport().setBackground(Color.white);
        m_jscrlDiskView.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_jscrlDiskView.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        }

        /**
         * This function creates the data for initial Disk Summary view,
         * which depends on the xml file.
         *
         * @return Vector
         */
        protected Vector getDiskSummary() {
            //Parsing the xml file
            Document docDoc = null;
            try {
                // Comments are dropped, adjacent text and CDATA are merged, and no DTD validation
                // is done, so only element structure and attributes matter to the reading code
                // below.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setIgnoringComments(true);
                factory.setCoalescing(true);
                factory.setIgnoringElementContentWhitespace(true);
                factory.setValidating(false);
                // Do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                // The file name comes from the NAV FILE1 property and is resolved against this
                // class's location; a missing or malformed file lands in the catch block.
                docDoc = builder.parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE1"))));
            } catch (Exception e) {
                e.printStackTrace();
                // Returns the accumulator unchanged, which is empty on first use, so the table
                // then shows headers and no rows.
                return m_vecData;
            }
            org.w3c.dom.Node nInitialDisks = null;
            // getElementsByTagName matches item elements at any depth of the document, in document
            // order.
            NodeList items = docDoc.getElementsByTagName("item");
            for (int j = 0; j < items.getLength(); j++) {
                // Items without a seriesId attribute are skipped, and the match ignores case. When
                // several items match, each one appends its rows to the same vector.
                if ((items.item(j)).getAttributes()!=null &&
                        (items.item(j)).getAttributes().getNamedItem("seriesId")!=null &&
                        ((items.item(j)).getAttributes().getNamedItem("seriesId").getNodeValue()).equalsIgnoreCase(m_navTreeXmlDAO.getAliasName())){
                    nInitialDisks = items.item(j);
                    // createTableData appends to and returns the same vector that it is given.
                    m_vecData =  createTableData(nInitialDisks,m_vecData);
                }
            }
            return m_vecData;
        }

        /**
         * Treats each child of the item as one candidate row and each of that child's children as
         * one field. A field is identified by its name attribute, which comes with value and
         * imgUrl, or else by its id attribute, which comes with value. Only rows whose disk cell
         * ends up non-blank are kept.
         */
        private Vector createTableData(org.w3c.dom.Node nItem, Vector vecData) {
            Vector vecRow = new Vector();

            // A null item adds nothing and returns the vector unchanged.
            if (nItem != null) {
                NodeList nlChildren = nItem.getChildNodes();
                for (int i = 0; i < nlChildren.getLength(); i++) {
                    // Whitespace or text children have no child nodes, so their rows keep a blank
                    // disk cell and are dropped by the check below.
                    NodeList nlValues = (nlChildren.item(i)).getChildNodes();

                    // Create the whole row of table data
                        vecRow = getRowData();

                        for (int j = 0; j < nlValues.getLength(); j++) {
                            // Reset for every field, so a node without attributes leaves strName
                            // empty and matches none of the names below.
                            String strName = "";
                            String strValue = "";
                            String strImgUrl = "";
                            // In DOM only elements carry attributes; for text nodes this is null
                            // and the node is skipped.
                            NamedNodeMap attribValues = (nlValues.item(j)).getAttributes();
                            if (attribValues != null) {
                                // When a node carries both a name and an id attribute, the name
                                // attribute wins.
                                if (attribValues.getNamedItem("name") != null) {
                                    strName = attribValues.getNamedItem("name").getNodeValue();
                                    strValue = attribValues.getNamedItem("value").getNodeValue();
                                    strImgUrl = attribValues.getNamedItem("imgUrl").getNodeValue();
                                } else if (attribValues.getNamedItem("id") != null) {
                                    strName = attribValues.getNamedItem("id").getNodeValue();
                                    strValue = attribValues.getNamedItem("value").getNodeValue();
                                }
                                // Names are compared ignoring case. If a row has two fields with
                                // the same name, the later one overwrites the earlier, and fields
                                // with other names leave their cells at the getRowData defaults.
                                if (strName.equalsIgnoreCase("disk")) {
                                    NavTableDAO objTableDAO = new NavTableDAO();
                                    objTableDAO.setDisplayString(strValue);
                                    objTableDAO.setImageUrl(strImgUrl);
                                    // The disk cell is the only one that also carries an image
                                    // URL.
                                    vecRow.setElementAt(objTableDAO, 0);//Disk

                                }
                                //To set the status of Disk
                                if (strName.equalsIgnoreCase("status")) {
                                    NavTableDAO objTableDAO = new NavTableDAO();
                                     // The raw status is trimmed and compared with the NAV1960
                                     // text. A match shows the NAV0149 text; any other value,
                                     // including an empty one, shows NAV1457, so this cell always
                                     // holds one of those two strings.
                                     if(strValue.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1960"))){
                                         objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0149"));
                                       }
                                       else{
                                            objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1457"));
                                       }
                                    vecRow.setElementAt(objTableDAO, 1);
                                }

                                //To set the Capacity
                                if (strName.equalsIgnoreCase("capacity")) {
                                    NavTableDAO objTableDAO = new NavTableDAO();
                                    objTableDAO.setDisplayString(strValue);
                                    vecRow.setElementAt(objTableDAO, 2);//Size
                                }
                                //To set the firmware name
                                if (strName.trim().equalsIgnoreCase("firmware")) {
                                    NavTableDAO objTableDAO = new NavTableDAO();
                                    objTableDAO.setDisplayString(strValue);//Firmware
                                    vecRow.setElementAt(objTableDAO, 7);
                                  }
                                    // To set the Manufacturer
                                    if (strName.equalsIgnoreCase("manufacturer")) {
                                        NavTableDAO objTableDAO = new NavTableDAO();
                                        objTableDAO.setDisplayString(strValue);
                                        vecRow.setElementAt(objTableDAO, 8);//Mfg
                                    }
                                  // To set the Type of the Disk
                                  if (strName.equalsIgnoreCase("Driver Type")) {
                                      NavTableDAO objTableDAO = new NavTableDAO();
                                      objTableDAO.setDisplayString(strValue);
                                      vecRow.setElementAt(objTableDAO, 13);//Type
                                  }
                                }

                            }

                            // Safe to cast because getRowData puts a NavTableDAO in every cell and
                            // the branches above only replace cells with NavTableDAO objects.
                            NavTableDAO objTableDisk= (NavTableDAO)vecRow.get(0);
                            // Rows whose disk cell is blank or whitespace only are left out of the
                            // table.
                            if (objTableDisk.getDisplayString().trim().length()>0){
                            NavTableDAO objTableDAO = null;
                            String str = ((NavTableDAO)(vecRow.get(1))).getDisplayString().trim();
                            // Only rows whose status became the NAV0149 text get a LUN lookup; all
                            // others keep the NAV0384 default in the LUN ID and LUN type cells.
                            if(str.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0149"))){
                                Vector vData = getLunIdType(objTableDisk.getDisplayString());
                                objTableDAO = (NavTableDAO)vecRow.get(4);
                                // Element 0 of the lookup result is the comma-joined LUN ID list
                                // and element 1 is the type. The cells are changed in place, which
                                // works because every row owns its own cell objects.
                                objTableDAO.setDisplayString((String)vData.get(0));//Lun ID
                                NavTableDAO objTableDAO1 = (NavTableDAO)vecRow.get(5);
                                objTableDAO1.setDisplayString((String)vData.get(1));//Lun Type
                                vecRow.setElementAt(objTableDAO, 4);
                                vecRow.setElementAt(objTableDAO1, 5);
                             }
                             // Each kept row is appended in document order.
                             vecData.add(vecRow);
                        }
                    }
                }
            return vecData;
        }

        /**
         * Searches the RAID groups of the tree object currently selected in the tree. For every
         * LUN whose child alias equals the disk name it collects that LUN's ID. It returns a
         * two-element vector: the IDs joined by commas, or "N/A" when none match, followed by the
         * type.
         */
        private Vector getLunIdType(String strDiskName){
              String strLunName ="";
              // The type stays "N/A" when no LUN matches the disk.
              String strLunTyp = "N/A";
              Vector vec = new Vector();
              // Only the first returned frame is used, and it is cast to NavInternalFrame,
              // matching the class name passed in as the filter.
              JInternalFrame intFrame[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame" );
              NavTreeXmlDAO objTree  = CommonUtility.getSelectedObjFromTree();
              NavInternalFrame navIntFrame = ((NavInternalFrame)intFrame[0]);
              // filterDAO has to run before getResultDAO, which returns the RAID-filtered tree
              // that the loop below walks.
              navIntFrame.nttp.storageTree.filterDAO(objTree, "RAID");
              NavTreeXmlDAO resultTree = navIntFrame.nttp.storageTree.getResultDAO();
            for (int h = 0; h < resultTree.getChildCount(); h++) {
                String strRaid=resultTree.getChildAt(h).toString();
                // Takes the type after the first "[" of the RAID group's text, up to the ";" or ","
                // that ends it, so a group shown as "G [RAID 1/0; FC]" gives "RAID 1/0".
                String strHR = strRaid.substring(strRaid.indexOf("[")+1).split("[;,]")[0];
                 // Only the group's children whose name starts with "LUN" are examined; all others
                 // are skipped.
                 Enumeration enumRaidChilds = resultTree.getChildAt(h).children();
                 NavTreeXmlDAO treeTmp=null;
                 while(enumRaidChilds.hasMoreElements()){
                    treeTmp = (NavTreeXmlDAO)enumRaidChilds.nextElement();
                    if(treeTmp.getName().startsWith("LUN")){
                        Enumeration enumLunChild = treeTmp.children();
                        // Reset for every LUN, so a LUN with no matching child adds nothing to the
                        // list.
                        String strId="";
                        while(enumLunChild.hasMoreElements()){
                        NavTreeXmlDAO treeValue = (NavTreeXmlDAO)enumLunChild.nextElement();
                        // Both the alias and the disk name are trimmed and compared ignoring case.
                        if(treeValue.getAliasName().toString().trim().equalsIgnoreCase(strDiskName.toString().trim())){
                           String str1 = treeValue.getParent().toString();
                           // The ID is the text between the first "[" and the first ";" of the
                           // parent's text, so "LUN 5 [12; x]" gives "12".
                           strId = str1.substring(str1.indexOf("[")+1,str1.indexOf(";"));
                            // When a disk is found under several groups, the last match sets the
                            // type. It is "DISK" for a group starting with DISK, otherwise the
                            // group's type.
                            if(strHR.startsWith("DISK")){
                                strLunTyp = "DISK";
                            }
                            else{
                            strLunTyp = strHR;
                            }
                          }
                       }
                        // Adds a comma only between two non-empty parts. Matches 12 and then 15
                        // build "" → "12" → "12,15".
                        if (strLunName.trim().length()>0 && strId.trim().length()>0){
                               strLunName = strLunName + "," + strId;
                            }
                            else{
                                 strLunName = strLunName + strId;
                                }
                        }
                    }
                }
            // An empty list is shown as "N/A".
            if (strLunName.trim().length()>0){
                vec.add(strLunName);
             }
             else{
                  vec.add("N/A");
                }
            // The type always goes second, so callers can read it at index 1.
            vec.add(strLunTyp);
            return vec;
          }

        /**
         * Builds a fresh fourteen-cell row with a new NavTableDAO in every cell. Rows must not
         * share cells, because createTableData edits cells 4 and 5 in place. Cells 9 to 12 are
         * never overwritten afterwards, so they show the same property texts on every row.
         */
        private Vector getRowData(){
              Vector vecRow = new Vector();
              NavTableDAO objTableDAO = null;
               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               // Cell 0 (disk) starts blank; if it stays blank, createTableData drops the row.
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               // Cells 3 to 6 start with the NAV0384 text; cells 4 and 5 are replaced only by a
               // LUN lookup.
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
               vecRow.add(objTableDAO);//Lun ID

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
               vecRow.add(objTableDAO);//Lun Type

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               vecRow.add(objTableDAO);//Firmware

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               vecRow.add(objTableDAO);//Manufacturer

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1404"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0984"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1103"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV0944"));
               vecRow.add(objTableDAO);

               objTableDAO = new NavTableDAO();
               objTableDAO.setDisplayString("");
               vecRow.add(objTableDAO);
               return vecRow;
        }

        /**
         * To create the Save button on the view
         * Properties of the button is also been set.
         * @return JButton
         */
        private JButton getSaveButton(){
               // The Save button is created disabled, and actionPerformed has no branch for it.
               m_jbtnSave = new JButton(NAV.getProperty("Navisphere.NAV0064"));
               m_jbtnSave.setFont(f);
               m_jbtnSave.setName("save_button");
               m_jbtnSave.setMnemonic('s');
               m_jbtnSave.setEnabled(false);
               m_jbtnSave.addActionListener(this);
               return m_jbtnSave;
       }

       /**
        * To create the OK button on the view
        * Properties of the button is also been set.
        * @return JButton
        */
       private JButton getOKButton(){
             // Assigned to the field before it is returned, so the identity check in
             // actionPerformed can recognise this button.
             m_jbtnOk = new JButton(NAV.getProperty("Navisphere.NAV0052"));
             m_jbtnOk.setFont(f);
             m_jbtnOk.setName("ok_button");
             m_jbtnOk.setMnemonic('o');
             m_jbtnOk.addActionListener(this);
             return m_jbtnOk;
       }

       /**
        * To create the Help button on the view
        * Properties of the button is also been set.
        * @return JButton
        */
       private JButton getHelpButton(){
             // Likewise stored, so its events can be told apart in actionPerformed.
             m_jbtnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
             m_jbtnHelp.setFont(f);
             m_jbtnHelp.setName("help_button");
             m_jbtnHelp.setMnemonic('h');
             m_jbtnHelp.addActionListener(this);
             return m_jbtnHelp;
       }

       @Override
	public void actionPerformed(ActionEvent e) {
           // Buttons are told apart by object identity against the fields set in the getter
           // methods; OK disposes the frame.
           if(e.getSource() == m_jbtnOk){
               dispose();
             }
           else  if(e.getSource() == m_jbtnHelp){
               // The help navigator is only constructed here; no reference to it is kept.
               new NavHelpNavigator();
             }
         }
}
