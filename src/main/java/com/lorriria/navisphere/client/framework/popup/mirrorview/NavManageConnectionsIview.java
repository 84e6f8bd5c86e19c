/*
 * Builds an internal frame that shows which sibling storage systems one storage is connected to,
 * and lets the user connect or disconnect them while keeping the connection lists in an XML tree
 * file in step. The constructor gathers the sibling names from the navigation tree.
 * getDataFromTreeXml then reads the file and caches this storage's MirrorConnections attribute
 * along with the same attribute of each sibling's item. The two tables are filled by splitting
 * this storage's '|'-separated list. After a confirmation, the Connect and Disconnect listeners
 * move rows between the tables, rewrite this storage's list and the other systems' lists through
 * the cached DOM nodes, and save the whole document. Those listeners clear a public static flag
 * before showing the confirmation dialog and act only if it is true right after.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Only OK and Help send their events to this class's actionPerformed. Connect and Disconnect each
 * get their own anonymous listener, created in the button builders below.
 */
public class NavManageConnectionsIview extends NavStandardInternalFrame implements ActionListener
{
          /**
           * Resource lookup behind every label, title, message, font family and file name used
           * here. The constructor calls initResources on it before any getProperty call.
           */
          NAVLanguage                      NAV                                = new NAVLanguage();
          /**
           * URL of this class's own .class file, set in the constructor. It is the base handed to
           * CommonUtility.getBaseFilePath for the icons and for the tree XML file, so
           * getDataFromTreeXml and both save steps need it set first.
           */
          protected URL                    m_url                              = null;
          protected NavTreeXmlDAO          m_storageNavTreeXmlDAO             = null;
          /**
           * Storage whose connections this frame edits. It is matched ignoring case against item
           * names when the file is read. It is also the name added to, or removed from, the other
           * systems' lists on Connect and Disconnect.
           */
          protected String                 m_strStorageName;
          protected JButton                m_jbtnConnect                      = null;
          protected JButton                m_jbtnDisconnect                   = null;
          protected JButton                m_jbtnOK                           = null;
          protected JButton                m_jbtnHelp                         = null;
          private JLabel                   m_jlblStorage                      = null;
          public int                       venki;
          public static int                venki2;
          private Vector                   m_vecMirrorViewCol                 = new Vector();
          private Vector                   m_vecMirrorViewData                = new Vector();
          /**
           * Left-hand table of systems named in this storage's connection list. Each row is a
           * Vector of three NavTableDAO cells: system name, status text and a fixed third text.
           */
          private JTable                   m_jtblMirrorViewEnabledSys         = null;
          private JScrollPane              m_jscrlMirrorViewEnabledSys        = null;
          /**
           * Right-hand table of the sibling systems not in that list. Connect moves its selected
           * row into the enabled table, and Disconnect moves rows back here.
           */
          private JTable                   m_jtblMirrorViewUnconnectedSys     = null;
          private JScrollPane              m_jscrlMirrorViewUnconnectedSys    = null;
          /**
           * A single renderer instance, set on every column of both tables.
           */
          protected NavTableCellRenderer   m_navTableCellRenderer             = new NavTableCellRenderer();
          JPanel                           m_jpnlMain                         = new JPanel();
          /**
           * Being public and static, this one value is shared by every instance of this frame.
           * Each Connect or Disconnect click sets it to false just before showing the confirmation
           * dialog, then reads it right after to decide whether to change tables and file.
           */
          public static boolean            m_s_isConfirmConnection            = false;
          /**
           * This storage's MirrorConnections text as read from the file, names separated by '|'.
           * It stays empty when no item matches, and then both tables treat every sibling as
           * unconnected. It is only read when the tables are built, while later edits go to
           * m_nodeXmlData instead.
           */
          private String                   m_strConnectionString              = "";
          /**
           * MirrorConnections attribute node of this storage's item. Writing its value changes the
           * in-memory document, which reaches the file only through CommonUtility.updateXML.
           */
          private Node                     m_nodeXmlData                      = null;
          /**
           * Every 'navisphere' element of the parsed document. Both save steps hand this list to
           * updateXML as the content to write back.
           */
          private NodeList                 m_nodeList                         = null;
          /**
           * Names of all children of the selected tree node's parent, the selected node included.
           * It is filled before the file is read so getDataFromTreeXml can pick out the matching
           * items.
           */
          private Vector                   m_vecStorageSystems                = new Vector();
          /**
           * Maps a system name, spelled as in the file, to that item's MirrorConnections attribute
           * node, or to null when the item lacks the attribute. Connect and Disconnect edit the
           * other systems' lists in place through these nodes.
           */
          private HashMap                  m_connection_NodesData             = new HashMap();
/**
 * Plain 11-point font in the Navisphere.FONT4 family. It is set on the storage label, the four
 * buttons and both table border titles.
 */
Font f;
          /**
           * The order of steps matters here. Sibling names are collected before the file is read
           * because the read filters by them. The file is read before the tables are built because
           * each row's table depends on the connection string the read sets.
           */
          public NavManageConnectionsIview(String strStorage, NavTreeXmlDAO storageTreeDAO, String storageName)
          {

                    // Resources must be loaded before the font is made, since its family name
                    // comes from them.
                    NAV.initResources();
                    f= new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
                  
                   
                    
                    // Any exception during setup is printed and swallowed here, including the
                    // RuntimeException from getDataFromTreeXml. The frame, already made visible,
                    // then stays open with whatever was added so far.
                    try
                    {

                               m_jpnlMain.setName("Manage Mirror View Connections");

                               setMaximizable(true);
                               setIconifiable(true);
                               setClosable(true);
                               setResizable(true);
                               setSize(new Dimension(655, 350));
                               setPreferredSize(new Dimension(655, 350));
                               setMinimumSize(new Dimension(655, 350));
                               // The frame is shown before any content exists; the panel is added
                               // to the content pane at the very end of getMirrorViewFrame.
                               setVisible(true);

                               m_storageNavTreeXmlDAO = storageTreeDAO;
                               m_strStorageName = storageName;

                               // title is the protected field inherited from JInternalFrame.
                               // setTitle then shows the storage name in front of it, with two
                               // spaces between them.
                               title = NAV.getProperty("Navisphere.NAV1601");
                               setTitle(storageName + "  " + title);

                               // getResource resolves the name against this class's own package,
                               // so the result is the URL of this class file. It serves as the
                               // base path for the icons and the tree file.
                               m_url = getClass().getResource("NavManageConnectionsIview.class");
                               setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif")));

                               // This is put into the UIManager defaults, so it applies to buttons
                               // outside this frame as well.
                               UIManager.put("Button.showMnemonics", Boolean.TRUE);
                               Vector vecStorage = new Vector();
                               CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                               // The storage systems are the children of the selected node's
                               // parent, which makes the selected node one of them. The table
                               // builders later remove its name again.
                               NavTreeXmlDAO storageNode = (NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getParent();
                               for(int i = 0; i < storageNode.getChildCount(); i++)
                               {
                                          NavTreeXmlDAO node = (NavTreeXmlDAO) storageNode.getChildAt(i);

                                          vecStorage.add(node.getName());

                               }
                               // Must be set before getDataFromTreeXml, which caches connection
                               // nodes only for names in this vector.
                               m_vecStorageSystems = vecStorage;
                               // getDataFromTreeXml must run before getMirrorViewFrame, because
                               // the table builders sort rows by the connection string it reads.
                               getDataFromTreeXml();
                               getMirrorViewFrame();
                    }
                    catch(Exception e)
                    {
                               System.out.println("Exception in NavManageConnectionsFrame" + e);
                               

                    }

          }

          /**
           * Creates the label, both tables and the four buttons, and places them on m_jpnlMain
           * with Layouter. The tables are built before the buttons, so their selection listeners
           * refer to button fields that are still null at that moment. The listeners only run on a
           * selection change, and no selection is made while this method runs.
           */
          private void getMirrorViewFrame()
          {
                 

                    Layouter layout = new Layouter(m_jpnlMain);
                    layout.add(getStorageLabel(), 10, 20, 400, 70, true, 0, 0, 0, 0, 0);
                    layout.add(createMirrorViewTable(), 10, 80, 500, 820, true, 0, 0, 0, 0, 0);
                    layout.add(createUnconnectedTable(), 500, 80, 990, 820, true, 0, 0, 0, 0, 0);
                    layout.add(getConnectButton(), 440, 900, 580, 980, true, 0, 0, 0, 0, 0);
                    layout.add(getDisconnectButton(), 590,900, 730, 980, true, 0, 0, 0, 0, 0);
                    layout.add(getOKButton(), 760,900, 870, 980, true, 0, 0, 0, 0, 0);
                    layout.add(getHelpButton(), 880,900, 990, 980, true, 0, 0, 0, 0, 0);
                    // The panel goes into the content pane only once every component is in it.
                    getContentPane().add(m_jpnlMain);

          }

          /**
           * Parses the tree XML file and walks every 'item' element once. For an item whose name
           * matches m_strStorageName ignoring case, it keeps the MirrorConnections node and its
           * text. If several items match, the last one wins. For an item whose name is exactly one
           * of m_vecStorageSystems, it records the same attribute under that name. One item can
           * hit both checks, and a repeated name keeps the last item's node.
           */
          public void getDataFromTreeXml()
          {
                    try
                    {
                               System.out.println("IM OKOKOKO Data");
                              
                               // Only attributes are read later, so comments and element-content
                               // whitespace are dropped. Coalescing merges CDATA into text, and no
                               // DTD validation is done.
                               DocumentBuilderFactory jDfactory = DocumentBuilderFactory.newInstance();
                               jDfactory.setIgnoringComments(true);
                               jDfactory.setCoalescing(true);
                               jDfactory.setIgnoringElementContentWhitespace(true);
                               jDfactory.setValidating(false);
                               // do not resolve external entities while reading the tree file
                               jDfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                               jDfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                               DocumentBuilder jDbuilder = jDfactory.newDocumentBuilder();
                               // The file path comes from m_url, so m_url must be set before this
                               // is called. Any parse or I/O failure is passed on by the catch
                               // below to the constructor, which then builds neither table nor
                               // button.
                               Document jDxmldoc = jDbuilder.parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25"))));

                               // getElementsByTagName searches the whole document in document
                               // order, so items nested at any depth are included.
                               NodeList jNlistTree = jDxmldoc.getElementsByTagName("item");
                               // Kept for saving. The attribute nodes changed later belong to this
                               // same document, so writing these elements carries the changes.
                               m_nodeList = jDxmldoc.getElementsByTagName("navisphere");

                               for(int i = 0; i < jNlistTree.getLength(); i++)
                               {
                                          Node jNdataNode = jNlistTree.item(i);
                                          if(jNdataNode != null)
                                          {
                                                     NamedNodeMap nnmdataElement = jNdataNode.getAttributes();
                                                     // An item without a "name" attribute throws here,
                                                     // and the frame is left without tables and buttons.
                                                     Node nodeArrName = nnmdataElement.getNamedItem("name");
                                                     // When the matching item has no MirrorConnections
                                                     // attribute, getNamedItem returns null. The lines
                                                     // below then throw, and the exception ends as the
                                                     // RuntimeException in the catch.
                                                     if(m_strStorageName.equalsIgnoreCase(nodeArrName.getNodeValue()))
                                                     {
                                                                Node nodeMirrorViewValue = nnmdataElement.getNamedItem("MirrorConnections");
                                                                m_nodeXmlData = nodeMirrorViewValue;
                                                                m_strConnectionString = m_nodeXmlData.getNodeValue();
                                                     }
                                                     // Vector.contains compares with String.equals, so
                                                     // this match is case-sensitive, unlike the
                                                     // storage-name match above.
                                                     if(m_vecStorageSystems.contains(nodeArrName.getNodeValue()))
                                                     {
                                                                Node nodeMirrorViewValue = nnmdataElement.getNamedItem("MirrorConnections");
                                                                // A missing attribute is stored as null. The Connect
                                                                // and Disconnect loops test for that and skip such
                                                                // systems.
                                                                m_connection_NodesData.put(nodeArrName.getNodeValue(), nodeMirrorViewValue);
                                                     }
                                          }

                               }

                    }
                    catch(Exception e)
                    {
                               // Wrapping lets parse and I/O errors leave this method without a
                               // throws clause.
                               throw new RuntimeException(e);
                    }
          }

          /**
           * Connect and Disconnect are not wired to this method, so only the OK and Help buttons
           * reach it.
           */
          public void actionPerformed(ActionEvent actionevent)
          {
                    if(actionevent.getSource() == m_jbtnOK)
                    {
                               // Closes the frame without saving anything. Confirmed changes were
                               // already written to the file by the Connect or Disconnect
                               // listener.
                               dispose();
                    }
                    else if(actionevent.getSource() == m_jbtnHelp)
                    {
                               // Only constructs a NavHelpNavigator; this frame itself stays open.
                               new NavHelpNavigator();
                    }

          }

          /**
           * Builds the heading: the NAV0425 text followed directly by the storage name, with no
           * separator added between them.
           */
          private JLabel getStorageLabel()
          {
                    m_jlblStorage = new JLabel();
                    m_jlblStorage.setName(NAV.getProperty("Navisphere.NAV0489"));
                    m_jlblStorage.setText(NAV.getProperty("Navisphere.NAV0425") + m_strStorageName);
                    m_jlblStorage.setFont(f);
                    return m_jlblStorage;
          }

          /**
           * Creates the Connect button, disabled until a row is selected in the unconnected table.
           * Its listener asks for confirmation, moves the selected unconnected row into the
           * enabled table, adds this storage to that system's list, and saves the file.
           */
          private JButton getConnectButton()
          {
                    m_jbtnConnect = new JButton();
                    m_jbtnConnect.setText(NAV.getProperty("Navisphere.NAV0290"));
                    m_jbtnConnect.setFont(f);
                    m_jbtnConnect.setMnemonic('c');
                    m_jbtnConnect.setEnabled(false);
                    m_jbtnConnect.addActionListener(new ActionListener()
                             {
                                          public void actionPerformed(ActionEvent actionevent)
                                          {
                                                     // These are view indexes. The tables set no sorter,
                                                     // so they are also the indexes into the model data
                                                     // vectors used below.
                                                     int[] arrUnconnectedSelectedRows = m_jtblMirrorViewUnconnectedSys.getSelectedRows();
                                                     Vector vecConnectedVector = ((NavTableModel) m_jtblMirrorViewEnabledSys.getModel()).getDataVector();
                                                     Vector vecUnconnectedVector = ((NavTableModel) m_jtblMirrorViewUnconnectedSys.getModel()).getDataVector();
                                                     Vector vecUnconnectedRowValue;
                                                     int k = 0;
                                                     JFrame parentFrame = new JFrame();
                                                     String strProperty = "";
                                                     // Joins the name cell of each selected row with
                                                     // commas for the confirmation text. For example,
                                                     // rows 'B' and 'C' give 'B,C'.
                                                     for(int i = 0; i < arrUnconnectedSelectedRows.length; i++)
                                                     {
                                                                vecUnconnectedRowValue = (Vector) vecUnconnectedVector.get(arrUnconnectedSelectedRows[i]);
                                                                NavTableDAO objTableDAO = (NavTableDAO) vecUnconnectedRowValue.get(0);
                                                                if(i == 0)
                                                                           strProperty = objTableDAO.getDisplayString();
                                                                else
                                                                           strProperty += "," + objTableDAO.getDisplayString();
                                                     }
                                                     String strConfirmMessage = NAV.getProperty("Navisphere.NAV0827") + " " + m_strStorageName + " " +NAV.getProperty("Navisphere.NAV2152") + strProperty + ".";
                                                     String strConfirmDialogLabel = NAV.getProperty("Navisphere.NAV0655");
                                                     String strConfirmDialogTitle = NAV.getProperty("Navisphere.NAV0639");
                                                     String strIconName = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
                                                     // Cleared just before the dialog, so an answer left
                                                     // from an earlier click in this or any other
                                                     // instance cannot carry over.
                                                     m_s_isConfirmConnection = false;
                                                     NavConfirmDialog ConfirmDialog = new NavConfirmDialog(parentFrame, m_jpnlMain, strConfirmDialogTitle, strIconName, null, strConfirmMessage, strConfirmDialogLabel);
                                                     NavMainApplet.desktop.add(ConfirmDialog);

                                                     // The tables and the file change only if the flag is
                                                     // true by the time add has returned. Otherwise this
                                                     // click leaves everything as it was.
                                                     if(m_s_isConfirmConnection)
                                                     {
                                                                parentFrame = new JFrame();
                                                                String strConnectMessage = NAV.getProperty("Navisphere.NAV0795");
                                                                String strConnectDialogTitle = NAV.getProperty("Navisphere.NAV0692");
                                                                strIconName = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
                                                                NavSuccessErrorDialog SuccessDialog = new NavSuccessErrorDialog(parentFrame, m_jpnlMain, strConnectDialogTitle, strIconName, null, strConnectMessage);
                                                                NavMainApplet.desktop.add(SuccessDialog);
                                                                Vector vecConnectRowValue;
                                                                // With single selection there is at most one
                                                                // selected row, so the body runs once, at index
                                                                // arrUnconnectedSelectedRows[0]. The whole row
                                                                // Vector moves: its status cell is relabelled, it is
                                                                // appended at the end of the enabled data, and it is
                                                                // then removed from the unconnected data.
                                                                for(int j = 0; j < arrUnconnectedSelectedRows.length; j++)
                                                                {
                                                                           vecConnectRowValue = (Vector) vecUnconnectedVector.get(arrUnconnectedSelectedRows[j - k]);
                                                                           NavTableDAO objTableDAO = (NavTableDAO) vecConnectRowValue.get(1);
                                                                           // NAV1074 is the status text createMirrorViewTable
                                                                           // gives connected rows, so a moved row looks like
                                                                           // one loaded from the file.
                                                                           objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1074"));
                                                                           vecConnectedVector.add(vecConnectRowValue);
                                                                           vecUnconnectedVector.remove(arrUnconnectedSelectedRows[j - k]);
                                                                           k++;
                                                                }
                                                                // Layout is redone after the row counts changed.
                                                                // Selections are cleared, so the user must pick a
                                                                // row again before the next action.
                                                                m_jtblMirrorViewUnconnectedSys.revalidate();
                                                                m_jtblMirrorViewEnabledSys.revalidate();
                                                                m_jtblMirrorViewUnconnectedSys.clearSelection();
                                                                m_jtblMirrorViewEnabledSys.clearSelection();
                                                                // Rebuilds this storage's list from every row now in
                                                                // the enabled table, joined with '|'. For example,
                                                                // rows 'B' and 'C' give 'B|C'.
                                                                String strConnectedString = "";
                                                                try
                                                                {
                                                                		int nCount = 0; 
                                                                		// The loop covers every enabled row, not only the
                                                                		// one just moved. Any connected system whose own
                                                                		// list still lacks this storage gets it added as
                                                                		// well.
                                                                		while(nCount<m_jtblMirrorViewEnabledSys.getRowCount())
                                                                		{
                                                                			// Column 0 holds the NavTableDAO whose display
                                                                			// string is the system name, the same key used in
                                                                			// m_connection_NodesData.
                                                                			String strConnectedSystem = (((NavTableDAO) m_jtblMirrorViewEnabledSys.getModel().getValueAt(nCount, 0)).getDisplayString());
                                                                			if(nCount == 0)
                                                                				strConnectedString = strConnectedSystem;
                                                                			else
                                                                				strConnectedString += "|" + strConnectedSystem;
                                                                			// The lookup is by exact name in the map filled
                                                                			// while reading the file. A system with no entry
                                                                			// there, or whose item had no MirrorConnections
                                                                			// attribute, has no list to update and is skipped.
                                                                			Node nodeConnections = (Node) m_connection_NodesData.get(strConnectedSystem);
                                                                			String strArrName = nodeConnections == null ? null : nodeConnections.getNodeValue();
                                                                			// This storage's name is appended to the other
                                                                			// system's list unless it is already listed. For
                                                                			// example, with this storage "A", a value of "B"
                                                                			// becomes "B|A", and an empty value becomes just "A".
                                                                			if(strArrName != null && ("|" + strArrName + "|").toLowerCase().indexOf("|" + m_strStorageName.toLowerCase() + "|") == -1)
                                                                			{
                                                                			// Avoids a leading '|' when the other system's list
                                                                			// was empty.
                                                                			if(strArrName.length()>0)
                                                                				strArrName += "|"+ m_strStorageName ;
                                                                			else
                                                                				strArrName =m_strStorageName;
                                                                			// Writes into the DOM attribute held in the map. The
                                                                			// change reaches the file only through the updateXML
                                                                			// call below.
                                                                			nodeConnections.setNodeValue(strArrName);
                                                                			}
                                                                			nCount++;
                                                                		}
                                                                		// Set after the loop, so the saved list holds every
                                                                		// enabled row, including rows that were connected
                                                                		// before this click.
                                                                		m_nodeXmlData.setNodeValue(strConnectedString);
                                                                		
                                                                		// Saves the whole document through the 'navisphere'
                                                                		// elements. An exception here or earlier in the
                                                                		// block is only printed, and the rows already moved
                                                                		// stay where they are in the tables.
                                                                		CommonUtility.updateXML(m_nodeList,CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));		
                                                                }catch(Exception e)
                                                                {
                                                                	e.printStackTrace();
                                                                }
                                                                // Both buttons are disabled after a confirmed
                                                                // change. The table selection listeners enable them
                                                                // again when a row is picked.
                                                                m_jbtnConnect.setEnabled(false);
                                                                m_jbtnDisconnect.setEnabled(false);
                                                     }

                                          }

                             });
                    return m_jbtnConnect;
          }

          /**
           * Creates the Disconnect button, disabled until a row is selected in the enabled table.
           * Its listener asks for confirmation, moves the selected row back to the unconnected
           * table, rewrites this storage's list and strips this storage from the other systems'
           * lists, and saves the file.
           */
          private JButton getDisconnectButton()
          {
                    m_jbtnDisconnect = new JButton();
                    m_jbtnDisconnect.setText(NAV.getProperty("Navisphere.NAV2154"));
                    m_jbtnDisconnect.setFont(f);
                    m_jbtnDisconnect.setMnemonic('d');
                    m_jbtnDisconnect.setEnabled(false);
                    m_jbtnDisconnect.addActionListener(new ActionListener()
                             {
                                          public void actionPerformed(ActionEvent actionevent)
                                          {
                                                     int[] arrConnectedSelectedRows = m_jtblMirrorViewEnabledSys.getSelectedRows();
                                                     Vector vecConnectedVector = ((NavTableModel) m_jtblMirrorViewEnabledSys.getModel()).getDataVector();
                                                     Vector vecUnconnectedVector = ((NavTableModel) m_jtblMirrorViewUnconnectedSys.getModel()).getDataVector();
                                                     Vector vecConnectedRowValue;
                                                     int k = 0;
                                                     JFrame parentFrame = new JFrame();
                                                     String strProperty = "";
                                                     // Same comma-joined name text as in Connect, taken
                                                     // from the enabled table's selected rows.
                                                     for(int i = 0; i < arrConnectedSelectedRows.length; i++)
                                                     {
                                                                vecConnectedRowValue = (Vector) vecConnectedVector.get(arrConnectedSelectedRows[i]);
                                                                NavTableDAO objTableDAO = (NavTableDAO) vecConnectedRowValue.get(0);
                                                                if(i == 0)
                                                                           strProperty = objTableDAO.getDisplayString();
                                                                else
                                                                           strProperty += "," + objTableDAO.getDisplayString();
                                                     }
                                                     // Unlike the Connect text, this message ends with a
                                                     // further NAV2153 text after the period.
                                                     String strConfirmMessage = NAV.getProperty("Navisphere.NAV0829") + " " + m_strStorageName + " " + NAV.getProperty("Navisphere.NAV2152") + strProperty + "." + NAV.getProperty("Navisphere.NAV2153");
                                                     String strConfirmDialogLabel = NAV.getProperty("Navisphere.NAV0655");
                                                     String strConfirmDialogTitle = NAV.getProperty("Navisphere.NAV0639");
                                                     String strIconName = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
                                                     // Cleared before the dialog for the same reason as
                                                     // in Connect. Only a true value after add leads to
                                                     // changes.
                                                     m_s_isConfirmConnection = false;
                                                     NavConfirmDialog ConfirmDialog = new NavConfirmDialog(parentFrame, m_jpnlMain, strConfirmDialogTitle, strIconName, null, strConfirmMessage, strConfirmDialogLabel);
                                                     NavMainApplet.desktop.add(ConfirmDialog);
                          
                                                     if(m_s_isConfirmConnection)
                                                     {
                                                                parentFrame = new JFrame();
                                                                String strDisconnectMessage = NAV.getProperty("Navisphere.NAV0795");
                                                                String strDisconnectDialogTitle = NAV.getProperty("Navisphere.NAV0692");
                                                                strIconName = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
                                                                NavSuccessErrorDialog SuccessDialog = new NavSuccessErrorDialog(parentFrame, m_jpnlMain, strDisconnectDialogTitle, strIconName, null, strDisconnectMessage);
                                                                NavMainApplet.desktop.add(SuccessDialog);
                                                                Vector vecDisConnectRowValue;
                                                                // As in Connect, single selection means one pass at
                                                                // most. The row gets the unconnected status, is
                                                                // appended to the unconnected data and is removed
                                                                // from the enabled data.
                                                                for(int j = 0; j < arrConnectedSelectedRows.length; j++)
                                                                {
                                                                           vecDisConnectRowValue = (Vector) vecConnectedVector.get(arrConnectedSelectedRows[j - k]);
                                                                           NavTableDAO objTableDAO = (NavTableDAO) vecDisConnectRowValue.get(1);
                                                                           // NAV1257 is the status text createUnconnectedTable
                                                                           // gives unconnected rows.
                                                                           objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1257"));
                                                                           vecUnconnectedVector.add(vecDisConnectRowValue);
                                                                           vecConnectedVector.remove(arrConnectedSelectedRows[j - k]);
                                                                           k++;
                                                                }
                                                                m_jtblMirrorViewUnconnectedSys.revalidate();
                                                                m_jtblMirrorViewEnabledSys.revalidate();
                                                                m_jtblMirrorViewUnconnectedSys.clearSelection();
                                                                m_jtblMirrorViewEnabledSys.clearSelection();
                                                                String strConnectedString = "";
                                                                try
                                                                {
                                                                	// the remaining connections are the rows left in the enabled table
                                                                	for(int nRow = 0; nRow < m_jtblMirrorViewEnabledSys.getRowCount(); nRow++)
                                                                	{
                                                                		String strConnectedSystem = (((NavTableDAO) m_jtblMirrorViewEnabledSys.getModel().getValueAt(nRow, 0)).getDisplayString());
                                                                		if(nRow == 0)
                                                                			strConnectedString = strConnectedSystem;
                                                                		else
                                                                			strConnectedString += "|" + strConnectedSystem;
                                                                	}
                                                                	// Every row of the unconnected table is processed,
                                                                	// not only the one just moved. This storage is
                                                                	// therefore removed from the list of every system
                                                                	// shown there, including older unconnected ones.
                                                                	int nCount = 0;
                                                                	while(nCount<m_jtblMirrorViewUnconnectedSys.getRowCount())
                                                                	{
                                                                		String strUnConnectedSystem = (((NavTableDAO) m_jtblMirrorViewUnconnectedSys.getModel().getValueAt(nCount, 0)).getDisplayString());
                                                                		Node nodeConnections = (Node) m_connection_NodesData.get(strUnConnectedSystem);
                                                                		if(nodeConnections == null)
                                                                		{
                                                                			nCount++;
                                                                			continue;
                                                                		}
                                                                		String strArrName = nodeConnections.getNodeValue();
                                                                		// StringTokenizer skips empty pieces, so the rebuilt
                                                                		// value also loses doubled or trailing '|'. For
                                                                		// example, 'A|B||C|' with this storage 'a' becomes
                                                                		// 'B|C'.
                                                                		StringTokenizer tokenList = new StringTokenizer(strArrName,"|");
                                                                		int tokenCount = 0;
                                                                		String strUpdatedString = "";
                                                                		while(tokenList.hasMoreTokens())
                                                                		{  
                                                                			String strTokenValue = tokenList.nextToken(); 
                                                                			// The comparison ignores case, and every occurrence
                                                                			// of this storage is dropped, not only the first.
                                                                			if(m_strStorageName.equalsIgnoreCase(strTokenValue))
                                                                				continue;
                                                                			// tokenCount counts kept tokens only, so dropping
                                                                			// the first token still leaves no leading '|'.
                                                                			if(tokenCount==0)
                                                                				strUpdatedString = strTokenValue;
                                                                			else
                                                                				strUpdatedString += "|" + strTokenValue;
                                                                			++tokenCount;
                                                                		}
                                                                		((Node) m_connection_NodesData.get(strUnConnectedSystem)).setNodeValue(strUpdatedString);
                                                                		nCount++;
                                                                	}
                                                                	
                                                                // This storage's own list becomes the remaining
                                                                // enabled rows, or an empty string if none are left,
                                                                // before the document is saved.
                                                                m_nodeXmlData.setNodeValue(strConnectedString);
                                                                CommonUtility.updateXML(m_nodeList,CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
                                                                }catch(Exception e)
                                                                {
                                                                	e.printStackTrace();
                                                                }
                                                                m_jbtnDisconnect.setEnabled(false);
                                                                m_jbtnConnect.setEnabled(false);
                                                     }

                                          }

                             });
                    return m_jbtnDisconnect;
          }

          /**
           * OK and Help start enabled and send their events to this class's actionPerformed,
           * unlike Connect and Disconnect.
           */
          private JButton getOKButton()
          {
                    m_jbtnOK = new JButton();
                    m_jbtnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
                    m_jbtnOK.setFont(f);
                    m_jbtnOK.setMnemonic('o');
                    m_jbtnOK.setEnabled(true);
                    m_jbtnOK.addActionListener(this);
                    return m_jbtnOK;
          }

          private JButton getHelpButton()
          {
                    m_jbtnHelp = new JButton();
                    m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
                    m_jbtnHelp.setFont(f);
                    m_jbtnHelp.setMnemonic('h');
                    m_jbtnHelp.setEnabled(true);
                    m_jbtnHelp.addActionListener(this);
                    return m_jbtnHelp;
          }

          /**
           * Three header titles, one per NavTableDAO cell that both table builders put in each
           * row: name, status, and the fixed third text.
           */
          public Vector getColumnVector()
          {
                    Vector vecColumn = new Vector();
                    vecColumn.addElement(NAV.getProperty("Navisphere.NAV1247"));
                    vecColumn.addElement(NAV.getProperty("Navisphere.NAV1411"));
                    vecColumn.addElement(NAV.getProperty("Navisphere.NAV2232"));
                    return vecColumn;
          }

          /**
           * Tells whether strSystem is one of the '|'-separated names in this storage's list as
           * read from the file. The match is exact and case-sensitive. For example, 'B|C' matches
           * 'C' but not 'c', and an empty list matches nothing.
           */
          private boolean isInConnectionString(String strSystem)
          {
                    StringTokenizer tokenList = new StringTokenizer(m_strConnectionString, "|");
                    while(tokenList.hasMoreTokens())
                    {
                               if(tokenList.nextToken().equals(strSystem))
                                          return true;
                    }
                    return false;
          }

          /**
           * Lists the sibling names again from the tree, drops the selected node's name, and keeps
           * those found in this storage's connection list. Names in the list that are not siblings
           * get no row. Each kept name becomes a row of three NavTableDAO cells with the connected
           * status.
           */
          public JScrollPane createMirrorViewTable()
          {
                    Vector vect = new Vector();

                    CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                             "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    NavTreeXmlDAO selectedObjFromTree = CommonUtility.getSelectedObjFromTree();
                    NavTreeXmlDAO storageNode = (NavTreeXmlDAO) selectedObjFromTree.getParent();
                    for(int i = 0; i < storageNode.getChildCount(); i++)
                    {
                               NavTreeXmlDAO node = (NavTreeXmlDAO) storageNode.getChildAt(i);
                               vect.add(node.getName());
                    }
                    // Vector.remove(Object) drops only the first entry equal to that name.
                    vect.remove(selectedObjFromTree.getName());
                    Vector vecEnabledTable = new Vector();
                    NavTableDAO objTableDAO;
                    for(int i = 0; i < vect.size(); i++)
                    {
                               if(isInConnectionString(vect.get(i).toString()))
                               {
                                          Vector vecRow = new Vector();
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString(vect.get(i).toString());
                                          vecRow.add(objTableDAO);
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1074"));
                                          vecRow.add(objTableDAO);
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString("SPA :Y SPB :Y");
                                          vecRow.add(objTableDAO);
                                          vecEnabledTable.add(vecRow);
                               }
                    }
                   
                    // The row Vectors built here are the model's data. Connect and Disconnect
                    // later edit rows through the model's getDataVector.
                    m_jtblMirrorViewEnabledSys = new JTable(new NavTableModel(vecEnabledTable, getColumnVector()));
                    m_jtblMirrorViewEnabledSys.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

                    m_jtblMirrorViewEnabledSys.setRowSelectionAllowed(true);
                    m_jtblMirrorViewEnabledSys.setShowHorizontalLines(false);
                    m_jtblMirrorViewEnabledSys.setShowVerticalLines(false);
                    // Single selection limits Connect and Disconnect to one row at a time.
                    m_jtblMirrorViewEnabledSys.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                    // Auto-resize is turned off below, so these widths, 400 in all, are kept as
                    // set. The scroll pane shows a horizontal bar when its viewport is narrower.
                    m_jtblMirrorViewEnabledSys.getColumnModel().getColumn(0).setPreferredWidth(100);
                    m_jtblMirrorViewEnabledSys.getColumnModel().getColumn(1).setPreferredWidth(130);
                    m_jtblMirrorViewEnabledSys.getColumnModel().getColumn(2).setPreferredWidth(170);

                    for(int i = 0; i < m_jtblMirrorViewEnabledSys.getColumnCount(); i++)
                    {
                               m_jtblMirrorViewEnabledSys.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
                    }

                    m_jscrlMirrorViewEnabledSys = new JScrollPane(m_jtblMirrorViewEnabledSys);
                    m_jscrlMirrorViewEnabledSys.getViewport().setBackground(Color.white);
                    m_jtblMirrorViewEnabledSys.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    m_jtblMirrorViewEnabledSys.getTableHeader().setReorderingAllowed(false);
                    m_jtblMirrorViewEnabledSys.getTableHeader().setResizingAllowed(false);

                    m_jtblMirrorViewEnabledSys.setAutoscrolls(false);
                    // Disconnect is enabled exactly while a row of this table is selected.
                    m_jtblMirrorViewEnabledSys.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                             {
                                          public void valueChanged(ListSelectionEvent e)
                                          {
                                                     if(m_jtblMirrorViewEnabledSys.getSelectedRow() != -1)
                                                     {
                                                                m_jbtnDisconnect.setEnabled(true);
                                                     }
                                                     else
                                                     {
                                                                m_jbtnDisconnect.setEnabled(false);
                                                     }

                                          }

                             });
                    EtchedBorder etchedBorder = new EtchedBorder();
                    TitledBorder title = new TitledBorder(etchedBorder, NAV.getProperty("Navisphere.NAV2151"));
                    title.setTitleFont(f);
                    m_jscrlMirrorViewEnabledSys.setBorder(title);
                    m_jscrlMirrorViewEnabledSys.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                    return m_jscrlMirrorViewEnabledSys;
          }

          /**
           * Mirrors createMirrorViewTable but keeps the siblings not in the connection list, with
           * the unconnected status text. Given the same tree, each sibling other than the selected
           * node lands in exactly one of the two tables.
           */
          public JScrollPane createUnconnectedTable()
          {
                    Vector vect = new Vector();

                    CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                             "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    NavTreeXmlDAO selectedObjFromTree = CommonUtility.getSelectedObjFromTree();
                    NavTreeXmlDAO storageNode = (NavTreeXmlDAO) selectedObjFromTree.getParent();
                    for(int i = 0; i < storageNode.getChildCount(); i++)
                    {
                               NavTreeXmlDAO node = (NavTreeXmlDAO) storageNode.getChildAt(i);

                               vect.add(node.getName());

                    }
                    vect.remove(selectedObjFromTree.getName());
                    Vector vecUnconnectedTable = new Vector();
                    NavTableDAO objTableDAO;
                    for(int i = 0; i < vect.size(); i++)
                    {
                               if(!isInConnectionString(vect.get(i).toString()))
                               {
                                          Vector vecRow = new Vector();
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString(vect.get(i).toString());
                                          vecRow.add(objTableDAO);
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString(NAV.getProperty("Navisphere.NAV1257"));
                                          vecRow.add(objTableDAO);
                                          objTableDAO = new NavTableDAO();
                                          objTableDAO.setDisplayString("SPA :Y SPB :Y");
                                          vecRow.add(objTableDAO);
                                          vecUnconnectedTable.add(vecRow);
                               }
                    }
                    m_jtblMirrorViewUnconnectedSys = new JTable(new NavTableModel(vecUnconnectedTable, getColumnVector()));
                    m_jtblMirrorViewUnconnectedSys.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
                    m_jtblMirrorViewUnconnectedSys.setRowSelectionAllowed(true);
                    m_jtblMirrorViewUnconnectedSys.setShowHorizontalLines(false);
                    m_jtblMirrorViewUnconnectedSys.setShowVerticalLines(false);
                    m_jtblMirrorViewUnconnectedSys.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                    m_jtblMirrorViewUnconnectedSys.getColumnModel().getColumn(0).setPreferredWidth(100);
                    m_jtblMirrorViewUnconnectedSys.getColumnModel().getColumn(1).setPreferredWidth(130);
                    m_jtblMirrorViewUnconnectedSys.getColumnModel().getColumn(2).setPreferredWidth(170);

                    for(int i = 0; i < m_jtblMirrorViewUnconnectedSys.getColumnCount(); i++)
                    {
                             m_jtblMirrorViewUnconnectedSys.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
                    }

                    m_jscrlMirrorViewUnconnectedSys = new JScrollPane(m_jtblMirrorViewUnconnectedSys);
                    m_jscrlMirrorViewUnconnectedSys.getViewport().setBackground(Color.white);
                    m_jtblMirrorViewUnconnectedSys.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    m_jtblMirrorViewUnconnectedSys.getTableHeader().setReorderingAllowed(false);
                    m_jtblMirrorViewUnconnectedSys.getTableHeader().setResizingAllowed(false);

                    m_jtblMirrorViewUnconnectedSys.setAutoscrolls(false);
                    // This empty border is on the table itself; the titled border below goes on
                    // its scroll pane.
                    m_jtblMirrorViewUnconnectedSys.setBorder(BorderFactory.createEmptyBorder());
                    // Connect is enabled exactly while a row of this table is selected.
                    m_jtblMirrorViewUnconnectedSys.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                             {
                                          public void valueChanged(ListSelectionEvent e)
                                          {
                                                     if(m_jtblMirrorViewUnconnectedSys.getSelectedRow() != -1)
                                                     {
                                                                m_jbtnConnect.setEnabled(true);
                                                     }
                                                     else
                                                     {
                                                                m_jbtnConnect.setEnabled(false);
                                                     }

                                          }

                             });
                    EtchedBorder etchedBorder = new EtchedBorder();
                    TitledBorder title = new TitledBorder(etchedBorder, NAV.getProperty("Navisphere.NAV1855"));
                    title.setTitleFont(f);
                    m_jscrlMirrorViewUnconnectedSys.setBorder(title);
                    m_jscrlMirrorViewUnconnectedSys.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                    return m_jscrlMirrorViewUnconnectedSys;
          }

}
