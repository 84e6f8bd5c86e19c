/*
 * Shows a small status frame for one storage-tree node and then, on a background thread, rewrites
 * names, icons and children of nodes in the application's storage tree, and can update the XML
 * file named by property FILE25. The constructor builds a one-row table and starts a thread in
 * initOtherComponents. That thread waits 2 s, replaces the row through the event thread, reports
 * the node to CommonUtility, runs updateTree when NavMainApplet.synchroni is empty, and disposes
 * the frame; when synchroni is "Yes" it then takes a branch chosen by the folder entry count that
 * folderchk reads into filenumber and by the node's icon file name. Node lookups go through
 * filtercxDAO or filterSANDAO1, which leave their hit in the shared resultDAO field, so each
 * search must be read back with getResultDAO before the next one starts. Several nested threads
 * wait, by sleeping, by polling folderchk or by waitForRate with the static secsrate, and then
 * rename nodes and call refreshtree.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanXML;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavRollBackUpdate extends JInternalFrame {
        /**
         * Resource lookup for labels, the font name, file names and name suffixes; the constructor
         * calls initResources on it before any getProperty call.
         */
        public NAVLanguage NAV = new NAVLanguage();
		GridBagLayout gridBagLayout3 = new GridBagLayout();
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		 JButton m_jbutHelp = new JButton();
		 JButton m_jbutCancel = new JButton();
		 JButton m_jbutOK = new JButton();
		JPanel m_jpnlMain = new JPanel();
		JPanel m_jpnlButtons = new JPanel();
		GridBagLayout gridBagLayout2 = new GridBagLayout();
        JScrollPane m_jspMain = new JScrollPane();
		JLabel jLabel1 = new JLabel();
		/**
		 * Background thread created and started by initOtherComponents; it runs updateRow once.
		 */
		Thread t;
        	private Node m_nodeXmlDataSec = null;
	      	/**
	      	 * Set to each node of updateTree's depth-first walk in turn; the fractured-Sync case
	      	 * later gives it a T icon, at which point it holds the node whose name matched
	      	 * property NAV1313.
	      	 */
	      	public NavTreeXmlDAO l_child_node;
        	private URL url;
        	private NodeList m_nodeList = null;
        /**
         * Rate text shared by all instances: getDataFromTreeXml overwrites it and the wait threads
         * read it, so frames running at the same time see each other's last value. It holds null
         * until a parse finds a matching item.
         */
        public static String secsrate ;
        /**
         * Alias that getDataFromTreeXml looks for; updateTree and the 84-entry branch set it just
         * before calling that method, and the update threads also match node names against it by
         * prefix.
         */
        private String m_strSecMirrName = "";
        /**
         * Sub-child currently visited in updateTree's inner loop. The thread started for a
         * fractured Sync mirror reads this field when it runs, after its wait, so it acts on
         * whichever node the field holds at that moment.
         */
        public NavTreeXmlDAO l_navTreeXmlDAOSubChild;
        /**
         * Column headers, a blank then two property labels, filled in the constructor before
         * initTables builds the model from them; initTables expects exactly three.
         */
        private Object m_columns[] = new Object[3];
      private JTable m_jtblMain;
      private DefaultTableModel m_tableModel;

        /**
         * Number of entries folderchk last found in the FILE31 folder; 0 until the first read, and
         * left unchanged when that path is not a directory. The branches below compare it with
         * fixed counts such as 21, 40, 42, 80 and 84.
         */
        private int filenumber;
        /**
         * Remote child currently visited by updateTree; like l_navTreeXmlDAOSubChild, the Sync
         * thread reads it when it runs rather than when it starts.
         */
        public NavTreeXmlDAO l_navTreeXmlDAORemoteChild;
    /**
     * Node the frame was opened for; its name fills the first table row, its object id goes to
     * updateSanConnection, and its subtree and its parent's subtree are searched and re-iconed.
     */
    NavTreeXmlDAO dao;
    Font f ;
    /**
     * Static; each update thread sets it to the count of its own wait.
     */
    public static int progressbarvalue;
        /**
         * Icon paths built from url in updateTree (storage, fc and rm images) and used by the
         * update threads started there; updateRow sets imageURl12 again before its own threads
         * start.
         */
        public String imageURl13;
        public String imageURl12;
        /**
         * Gate for the LUNS rule of filterSANDAO1: that rule only matches while p is 2, and a
         * match moves p to 3. The Async update thread sets it to 2 between its two searches.
         */
        public int p = 1;

        public String imageURl11;
        /**
         * Result slot for filtercxDAO and filterSANDAO1. It is not cleared before a search, so a
         * search that finds nothing leaves the previous hit, or null, for the caller to read.
         */
        public NavTreeXmlDAO resultDAO;
        /**
         * Gate for the SP rule of filterSANDAO1; it starts at 1 and only that rule increments it,
         * so the rule can match once per frame.
         */
        public int h = 1;


    /**
     * Builds the frame in a fixed order: resources load before the font and headers read
     * properties, the headers exist before initTables uses them, and initOtherComponents comes
     * last because it starts the thread that rewrites the table. An exception from jbInit is
     * printed and construction goes on with a partly laid-out frame.
     */
    public NavRollBackUpdate(NavTreeXmlDAO dao)
    {
        NAV.initResources();
        f= new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
        m_columns[0] = " ";
        m_columns[1] = NAV.getProperty("Navisphere.NAV0771");
        m_columns[2] = NAV.getProperty("Navisphere.NAV1410");
        try {
          setSize(440,300);
         // dao is assigned before jbInit and before initTables, which reads dao.getName() for the
         // first row.
         this.dao = dao;
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
        initTables();
        initOtherComponents();
    }

       /**
        * Parses the FILE25 XML file with comments ignored, text coalesced, no validation and
        * external general and parameter entities turned off, then sets secsrate from the item
        * whose alias matches m_strSecMirrName. Any exception, such as an unreadable file or a
        * missing attribute, is caught silently and secsrate keeps its old value.
        */
       public void getDataFromTreeXml() {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The path is resolved from the location of this class's own .class resource;
            // addNodeToXmlFile and updateXML reach the same file through url.
            Document doc =  db.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRollBackUpdate.class"),NAV.getProperty("Navisphere.FILE25"))));
            // Every item element in the document is checked, at any depth; when several aliases
            // match, the last one wins because each match overwrites secsrate.
            NodeList nodes = doc.getElementsByTagName("item");
            m_nodeList = doc.getElementsByTagName("navisphere");
            for (int i = 0; i < nodes.getLength(); i++) {
              Node node = nodes.item(i);
              if (node != null) {
                NamedNodeMap attributes = node.getAttributes();
                final Node name = attributes.getNamedItem("alias");
                // The alias comparison ignores case.
                if (m_strSecMirrName.equalsIgnoreCase(name.getNodeValue())) {
                    Node secImageAttr = attributes.getNamedItem("SecondayImageProperties");
                    Node treevalue = attributes.getNamedItem("alias");
                    String secmirrname1 = secImageAttr.getNodeValue();
                    // The rate is the second slash-separated field: for "a/High/b", str is
                    // "High/b" and secsrate becomes "High". With only one slash indexOf returns
                    // -1, substring throws and the catch leaves secsrate as it was.
                    String str = secmirrname1.substring(secmirrname1.indexOf("/") + 1, secmirrname1.length());
                    secsrate =str.substring(0,str.indexOf("/"));
                 }
              }
            }
 
        } catch (Exception e) {
        }
    }
  
    /**
     * Sets title, font and frame icon, disables OK and starts the update thread. url is assigned
     * here, and the path lookups in updateRow, updateTree, folderchk, addNodeToXmlFile and
     * updateXML resolve against it.
     */
    private void initOtherComponents()
    {
        this.setTitle(NAV.getProperty("Navisphere.NAV1713"));
              this.setFont(f);
       url = getClass().getResource("NavRollBackUpdate.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif")));
       // OK stays disabled; nothing in this class enables it again.
       m_jbutOK.setEnabled(false);
       // The thread starts from inside the constructor, so updateRow can run while the caller is
       // still placing the frame; its first step is a 2 s sleep.
       t = new Thread(){
           public void run(){
            updateRow();
           }
       };
         t.start();

    }

  /**
   * Runs on thread t. After the one table update it does all tree work on this background thread,
   * and it disposes the frame before the synchronisation branch, which goes on running after the
   * frame is gone.
   */
  private void updateRow()
  {
      try{
      // t.sleep is the static Thread.sleep, so it pauses the calling thread, which here is t
      // itself; an interruption is ignored and the code goes on at once.
      t.sleep(2000);

      }catch(Exception e){}
    try {
    // invokeAndWait runs the table change on the event thread and blocks until it is done, so the
    // new row is in place before updateSanConnection and the tree work start. The rows are cleared
    // and one row with the node's alias and status label NAV0774 is added, drawn by
    // NavSnapUpdateRenderer in column 0.
    SwingUtilities.invokeAndWait(new Runnable(){
      public void run(){
    m_tableModel.setRowCount(0);
    m_jtblMain.getColumnModel().getColumn(0).setCellRenderer(new NavSnapUpdateRenderer());
      Vector r=new Vector();
        r.add("");
        r.add(dao.getAliasName());
        r.add(NAV.getProperty("Navisphere.NAV0774"));
      m_tableModel.addRow(r);
      }
    });
    } catch(Exception e){
      e.printStackTrace();
    }
      
      // Called in every case, before either synchroni branch.
      updateSanConnection();
      // An empty synchroni selects the tree walk and "Yes" selects the branch below; any other
      // value does neither, and the frame is still disposed.
      if(NavMainApplet.synchroni.equals(""))
      {
      updateTree();
      }
      this.dispose();
        if(NavMainApplet.synchroni.equalsIgnoreCase("Yes"))
        {
            folderchk();
            String imageurl12 = this.dao.getIcon();
            // Keeps only the icon file name after the last slash: ".../images/tree/nv_fcT.gif"
            // gives "nv_fcT.gif"; with no slash lastIndexOf is -1 and the whole string is kept.
            String imageurl13 = imageurl12.substring(imageurl12.lastIndexOf("/")+1,imageurl12.length());
            // The field imageURl12 is set here for the threads below; imageURl13 and imageURl12T
            // are locals holding the rm and fcT images, and the local imageURl13 hides the field
            // of the same name, while imageurl13 in lower case is the file name from the line
            // above.
            imageURl12 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif");
            String imageURl13 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm.gif");
            String imageURl12T = CommonUtility.getBaseFilePath(url,"/images/tree/nv_fcT.gif");
            // Runs only when the folder holds exactly 42 entries and the node shows the fcT or the
            // fc icon; fcT takes the first arm and fc the else arm.
            if((filenumber == 42) && (imageurl13.equalsIgnoreCase("nv_fcT.gif") || imageurl13.equalsIgnoreCase("nv_fc.gif"))){
               if(imageurl13.equalsIgnoreCase("nv_fcT.gif")){
                    dao.setIcon(imageURl12);
                    // Only for a node whose name starts with the literal prefix: the parent gets
                    // the fc icon, then the Remote Mirrors node under dao and the mirror named by
                    // NavMainApplet.remname under that get the rm icon. Each filtercxDAO call is
                    // followed by getResultDAO because the search returns nothing and leaves its
                    // hit in resultDAO.
                    if(dao.getName().startsWith("CX1")){
                    ((NavTreeXmlDAO) dao.getParent()).setIcon(imageURl12);
                    filtercxDAO(dao,"Remote Mirrors");
                    NavTreeXmlDAO resultDAO = getResultDAO();
                    resultDAO.setIcon(imageURl13);
                    filtercxDAO(resultDAO,NavMainApplet.remname.trim());
                    // getResultDAO is read again after the remname search; the local resultDAO
                    // above still points at the Remote Mirrors node and hides the field.
                    getResultDAO().setIcon(imageURl13);
                          // Thread t1 repeats the lookup from dao's parent down to the mirror,
                          // marks the mirror's second child (index 1) with its text before "["
                          // plus NAV0964, then polls the folder every 2 s and, once it holds 80 or
                          // more entries, renames that child to the same text plus "[Consistent]".
                          // For a child named "LU 7 [x]" the kept text is "LU 7 ".
                          Thread t1 = new Thread(new Runnable() {
                            public void run() {
                                filtercxDAO((NavTreeXmlDAO) dao.getParent(), "CX1");
                                NavTreeXmlDAO storageSystemDAO = getResultDAO();
                                
                                filtercxDAO(storageSystemDAO, "Remote Mirrors");
                                NavTreeXmlDAO remoteMirrorsDAO = getResultDAO();
                              
                                filtercxDAO(remoteMirrorsDAO, NavMainApplet.remname.trim());
                                NavTreeXmlDAO mirrorDAO = getResultDAO();
                                String childName = ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).getName();
                                String baseName = childName.substring(0, childName.indexOf("["));
                                ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).setName(baseName + NAV.getProperty("Navisphere.NAV0964"));
                                refreshtree();
                                // The do-while reads the folder once before its first test;
                                // exceptions from folderchk or the sleep are swallowed, so the
                                // loop ends only when filenumber reaches 80.
                                do{
                                    try {
                                        folderchk();
                                        Thread.currentThread().sleep(2000);
                                     }
                                     catch(Exception e)
                                    {
                                         
                                     }
                                }
                                while(filenumber < 80);
                                    ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).setName(baseName + "[Consistent]");
                                    refreshtree();
                            }
                        });
                        t1.start();
                    }
                  // Refreshes at once for the fcT arm, before t1 has done its renames; t1
                  // refreshes again itself.
                  refreshtree();
                }else{
                            // fc arm: dao gets the fc icon, while its parent, the storage system,
                            // Remote Mirrors and the mirror get the fcT variant, each found by a
                            // search from the node found before it.
                            dao.setIcon(imageURl12);
                            ((NavTreeXmlDAO) dao.getParent()).setIcon(imageURl12T);
                            filtercxDAO((NavTreeXmlDAO) dao.getParent(), "CX1");
                            NavTreeXmlDAO storageSystemDAO = getResultDAO();
                            storageSystemDAO.setIcon(imageURl12T);
                            filtercxDAO(storageSystemDAO, "Remote Mirrors");
                            NavTreeXmlDAO remoteMirrorsDAO = getResultDAO();
                            remoteMirrorsDAO.setIcon(imageURl12T);
                            filtercxDAO(remoteMirrorsDAO, NavMainApplet.remname.trim());
                            NavTreeXmlDAO mirrorDAO = getResultDAO();
                            mirrorDAO.setIcon(imageURl12T);
                            refreshtree();
                    }
                }
               // Runs when the folder holds 21 or 84 entries and the icon is fcT. It follows dao's
               // children by fixed names, compared without case, four levels down to each Reserved
               // Sessions node.
               if((filenumber == 21 || filenumber == 84)&& (imageurl13.equalsIgnoreCase("nv_fcT.gif"))){
                   for(Enumeration enu=dao.children();enu.hasMoreElements();)
                   {
                       NavTreeXmlDAO node= (NavTreeXmlDAO)enu.nextElement();
                    if(node.getName().equalsIgnoreCase("SnapView")){
                        for(Enumeration enu1=node.children();enu1.hasMoreElements();)
                        {
                            NavTreeXmlDAO node1= (NavTreeXmlDAO)enu1.nextElement();
                            if(node1.getName().equalsIgnoreCase("Snapshots"))
                            {
                                for(Enumeration enu2 = node1.children();enu2.hasMoreElements();)
                                {
                                    NavTreeXmlDAO node2 = (NavTreeXmlDAO)enu2.nextElement();
                                    if(node2.getName().equalsIgnoreCase("Sessions"))
                                    {
                                        for(Enumeration enu3 = node2.children();enu3.hasMoreElements();)
                                        {
                                             NavTreeXmlDAO node3 = (NavTreeXmlDAO)enu3.nextElement();
                                             if(node3.getName().equalsIgnoreCase("Reserved Sessions"))
                                             {
                                                 // Exactly one reserved session with 21 entries: that
                                                 // session is removed through the first
                                                 // NavInternalFrame's tree model, dao gets the fc
                                                 // icon and thread t2 starts. Every other case at 21
                                                 // or 84 entries, including a node with no sessions,
                                                 // goes to the else arm.
                                                 if(node3.getChildCount() == 1 && filenumber ==21)
                                                 {
                                                     MutableTreeNode child1 = (MutableTreeNode)node3.getChildAt(0);
                                                       // getInternalFrame picks the desktop frames matching
                                                       // the given class name; null means there is none,
                                                       // and then neither the removal nor t2 happens.
                                                       JInternalFrame[] frames = CommonUtility.getInternalFrame(
                                                           NavMainApplet.desktop.getAllFrames(),
                                                           "com.lorriria.navisphere.client.framework.NavInternalFrame");
                                                       if (frames != null) {
                                                           NavInternalFrame frame = (NavInternalFrame)frames[0];

                                                            DefaultTreeModel treeModel = (DefaultTreeModel) frame.nttp.storageTree.getModel();
                                                            treeModel.removeNodeFromParent(child1);
                                                            this.dao.setIcon(imageURl12);
                                                            refreshtree();

                                                            // t2 does the same as t1 except that it waits for 40
                                                            // or more folder entries before setting
                                                            // "[Consistent]".
                                                            Thread t2 = new Thread(new Runnable(){
                                                                public void run() {
                                                                    filtercxDAO((NavTreeXmlDAO) dao.getParent(), "CX1");
                                                                    NavTreeXmlDAO storageSystemDAO = getResultDAO();
                                                                    filtercxDAO(storageSystemDAO, "Remote Mirrors");
                                                                    NavTreeXmlDAO remoteMirrorsDAO = getResultDAO();
                                                                     System.out.println("NAV MAIN APPLET"+ NavMainApplet.remname);
                                                                    filtercxDAO(remoteMirrorsDAO, NavMainApplet.remname.trim());
                                                                    NavTreeXmlDAO mirrorDAO = getResultDAO();
                                                                    String childName = ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).getName();
                                                                    String baseName = childName.substring(0, childName.indexOf("["));
                                                                    ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).setName(baseName
                                                                            + NAV.getProperty("Navisphere.NAV0964"));
                                                                    refreshtree();
                                                                    do {
                                                                        try {
                                                                            folderchk();
                                                                            Thread.currentThread().sleep(2000);
                                                                        } catch (Exception e) {

                                                                        }
                                                                    } while (filenumber < 40);
                                                                    ((NavTreeXmlDAO) mirrorDAO.getChildAt(1))
                                                                            .setName(baseName + "[Consistent]");
                                                                    refreshtree();
                                                                }
                                                            });
                                                            t2.start();
                                                       }
                                                 }
                                                 else
                                                 {
                                                         // Builds a session node named FAR_PSS_ plus remname
                                                         // with the sessions icon; insertNodeInto at index
                                                         // getChildCount appends it as the last child and
                                                         // notifies the tree. If no NavInternalFrame exists
                                                         // the node is built but not added.
                                                         NavTreeXmlDAO recoverdao = new NavTreeXmlDAO();
                                                         recoverdao.setName("FAR_PSS_"+NavMainApplet.remname);
                                                         recoverdao.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_sessions.gif"));
                                                       JInternalFrame[] frames = CommonUtility.getInternalFrame(
                                                           NavMainApplet.desktop.getAllFrames(),
                                                           "com.lorriria.navisphere.client.framework.NavInternalFrame");
                                                       if (frames != null) {
                                                           NavInternalFrame frame = (NavInternalFrame)frames[0];
                                                           DefaultTreeModel treeModel = (DefaultTreeModel) frame.nttp.storageTree.getModel();
                                                          treeModel.insertNodeInto(recoverdao, node3, node3.getChildCount());
                                                       }
                                                            // Only at 84 entries: the rate for the remname
                                                            // mirror is read into secsrate, then thread t3 waits
                                                            // and marks the mirror.
                                                            if(filenumber == 84)
                                                            {
                                                                m_strSecMirrName = NavMainApplet.remname;
                                                                getDataFromTreeXml();
                                                                 Thread t3 = new Thread(new Runnable(){
                                                                    public void run() {
                                                                    // The wait is one 1 s sleep per loop step: High
                                                                    // steps by 10 (10 steps, about 10 s), Medium by 5
                                                                    // (20 s), Low by 2 (50 s) and any other text by 1
                                                                    // (100 s). These are compared as literal words,
                                                                    // whereas waitForRate compares against properties
                                                                    // NAV0879, NAV0881 and NAV0880.
                                                                    int counter = 1;
                                                                        if(secsrate.equalsIgnoreCase("High"))
                                                                        {
                                                                            counter = 10;
                                                                        }
                                                                        if(secsrate.equalsIgnoreCase("Medium"))
                                                                        {
                                                                            counter = 5;
                                                                        }
                                                                        if(secsrate.equalsIgnoreCase("Low"))
                                                                        {
                                                                            counter = 2;
                                                                        }
                                                                        for(int i=0;i<100;i=i+counter)
                                                                          {
                                                                              try {
                                                                                  Thread.currentThread().sleep(1000);
                                                                              } catch (Exception e) {
                                                                              }
                                                                           }
                                                                        // After the wait, dao gets the fc icon and the
                                                                        // mirror's second child is marked with NAV0964;
                                                                        // unlike t1 and t2, t3 does not wait on a folder
                                                                        // count or set "[Consistent]".
                                                                        dao.setIcon(imageURl12);
                                                                        filtercxDAO((NavTreeXmlDAO)dao.getParent(),"CX1");
                                                                        NavTreeXmlDAO storageSystemDAO = getResultDAO();
                                                                        filtercxDAO(storageSystemDAO,"Remote Mirrors");
                                                                        NavTreeXmlDAO remoteMirrorsDAO = getResultDAO();
                                                                        filtercxDAO(remoteMirrorsDAO,NavMainApplet.remname.trim());
                                                                        NavTreeXmlDAO mirrorDAO = getResultDAO();
                                                                      String childName = ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).getName();
                                                                      String baseName = childName.substring(0, childName.indexOf("["));
                                                                      ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).setName(baseName + NAV
                                                                              .getProperty("Navisphere.NAV0964"));
                                                                      refreshtree();
                                                                    }});t3.start();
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
  /**
   * Builds the table over m_columns, puts it in the scroll pane and adds the starting row: a
   * blank, dao's name and label NAV0514. The columns are 30, 240 and 240 pixels with equal
   * minimums and auto-resize off, so the 510-pixel table is wider than the 400-pixel main panel
   * and the horizontal bar always shows.
   */
  private void initTables(){
      m_tableModel = new DefaultTableModel(m_columns,0){
        // Returning false for every cell keeps the status table read-only.
        public boolean isCellEditable(int row, int col) {
          return false;
        }
      };
      m_jtblMain = new JTable(m_tableModel);
      m_jtblMain.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
      m_jtblMain.setFont(f);
      m_jtblMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      m_jtblMain.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      m_jtblMain.setShowGrid(false);
      m_jspMain.setViewportView(m_jtblMain);
      m_jspMain.getViewport().setBackground(Color.white);
      m_jspMain.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      // Walks the three columns in model order; nextElement would throw if m_columns had fewer
      // than three entries.
      Enumeration cols = m_jtblMain.getColumnModel().getColumns();
      TableColumn col = (TableColumn) cols.nextElement();
      col.setPreferredWidth(30);
      col.setMinWidth(30);
      col = (TableColumn) cols.nextElement();
      col.setPreferredWidth(240);
      col.setMinWidth(240);
      col = (TableColumn) cols.nextElement();
      col.setPreferredWidth(240);
      col.setMinWidth(240);
      // The starting row uses NavSnapTablerenderer in column 0; updateRow replaces it with
      // NavSnapUpdateRenderer when it rewrites the row.
      m_jtblMain.getColumnModel().getColumn(0).setCellRenderer(new NavSnapTablerenderer());
      Vector r=new Vector();
        r.add("");
        r.add(dao.getName());
        r.add(NAV.getProperty("Navisphere.NAV0514"));
      this.m_tableModel.addRow(r);
    }


    /**
     * Renames, in the FILE25 XML file, each item having any attribute whose value equals dao's
     * name ignoring case, then writes the document back through CommonUtility.updateXML. url must
     * already be set, which initOtherComponents does in the constructor. Any exception is printed,
     * and if it comes before the write the file is left as it was.
     */
    public void addNodeToXmlFile(NavTreeXmlDAO dao){
        try
        {
         Document doc = null;
         DocumentBuilder db = null;
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
         dbf.setIgnoringComments(true);
         dbf.setCoalescing(true);
         dbf.setIgnoringElementContentWhitespace(true);
         dbf.setValidating(false);
         dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         db = dbf.newDocumentBuilder();
         doc = db.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
         NodeList itemNodes = doc.getElementsByTagName("item");
// Iterate nodes
        for (int i = 0; i < itemNodes.getLength(); i++) {
            Node node = itemNodes.item(i);
            if (node != null) {
                NamedNodeMap itemAttributes = node.getAttributes();
                for (int j = 0; j < itemAttributes.getLength(); ++j) {
                    Node attribute = itemAttributes.item(j);
                    // One item can match through several attributes; each match writes the same
                    // new name again. For an item with no name attribute getNamedItem returns
                    // null, the call throws and the catch skips the write.
                    if (attribute != null && attribute.getNodeValue().equalsIgnoreCase(dao.getName())) {
                         String name = dao.getName();
                         // A trimmed name ending in suffix NAV0965 is cut at the first occurrence
                         // of that suffix and given NAV0964 instead; other names are written back
                         // unchanged.
                         if(name.trim().endsWith(NAV.getProperty("Navisphere.NAV0965"))){
                             String str = name.substring(0,name.indexOf(NAV.getProperty("Navisphere.NAV0965")));
                             name = str+NAV.getProperty("Navisphere.NAV0964");
                         }
                        itemAttributes.getNamedItem("name").setNodeValue(name);
                    }
                }
            }
        }
        // The elements found under the root tag name are handed to updateXML together with the
        // same file path they were read from.
        CommonUtility.updateXML(doc.getElementsByTagName("navisphere"),
                            CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
        }
        catch(Exception e){e.printStackTrace();}

    }
   /**
    * Walks dao's subtree depth first and applies a rule chosen by each node's name: FAR nodes, the
    * node named by NAV1313 with its remote mirrors, SP A or SP B, the node named by NAV2051, and
    * the node named by NAV1493. The FAR test stands apart from the chain after it, whose cases
    * exclude one another. The storage, fc and rm icon paths are set first because the threads
    * started below use them.
    */
   private void updateTree()
    {
    // count lets the Completed rule below rename only the first matching node in this whole walk.
    int count =1;
    imageURl11 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_storage.gif");
    imageURl12 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_fc.gif");
    imageURl13 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm.gif");
       for(Enumeration e=dao.depthFirstEnumeration();e.hasMoreElements();)
       {
        l_child_node = (NavTreeXmlDAO)e.nextElement();
        String str_l_child= l_child_node.getName();
           if(str_l_child.startsWith("FAR"))
           {
               String mirname = l_child_node.getName();
               // Splits a FAR name: the mirror part lies between the first and last underscore and
               // the state between the first "[" and the first "]". For "FAR_M1_X[Completed]" the
               // mirror part is "M1" and the state "Completed".
               String mirname12 = mirname.substring(mirname.indexOf("_")+1,mirname.lastIndexOf("_"));
               System.out.println("mirname12                   "+mirname12);
               String mirname13 = mirname.substring(mirname.indexOf("[")+1,mirname.indexOf("]"));
               // For a Completed FAR node, a second full walk of dao's subtree re-reads the folder
               // at every node; the first node whose name starts with the mirror part while the
               // folder holds 21 entries gets its second child renamed to its text before "[" plus
               // "[Consistent]".
               if(mirname13.equalsIgnoreCase("Completed")){
                    for(Enumeration e1=dao.depthFirstEnumeration();e1.hasMoreElements();)
                    {
                        NavTreeXmlDAO child= (NavTreeXmlDAO)e1.nextElement();

                        folderchk();
                        
                        if(child.getName().startsWith(mirname12) && count == 1 && filenumber == 21)
                        {
                            NavTreeXmlDAO child1 = (NavTreeXmlDAO)child.getChildAt(1);
                            String childName = ((NavTreeXmlDAO) child.getChildAt(1)).getName();
                            String baseName = childName.substring(0,childName.indexOf("["));
                            child1.setName(baseName+"[Consistent]");
                            count++;
                             
                        }
                    }
                } 
               // The refresh runs for every FAR node, whatever its state.
               refreshtree();
            }
            if(str_l_child.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1313")))
            {
                   for(Enumeration e2 =l_child_node.children();e2.hasMoreElements();)
                   {
                        l_navTreeXmlDAORemoteChild= (NavTreeXmlDAO)e2.nextElement();
                       // A remote child with at most one child is skipped, and the traversal
                       // goes on with the remaining nodes.
                       if(l_navTreeXmlDAORemoteChild.getChildCount() <= 1)
                       {
                           continue;
                       }
                       for(Enumeration e3 =l_navTreeXmlDAORemoteChild.children();e3.hasMoreElements();)
                       {
                            l_navTreeXmlDAOSubChild = (NavTreeXmlDAO)e3.nextElement();
                            String str_l_child1= l_navTreeXmlDAOSubChild.getName();
                            String isrunn = l_navTreeXmlDAORemoteChild.getName();
                            // The sync mode is taken from the remote child's name between the
                            // first "[" and the first ";": "M1 [Async; Active]" gives "Async".
                            String syncmode = isrunn.substring(isrunn.indexOf("[")+1,isrunn.indexOf(";"));
                            NavTreeXmlDAO mirr = (NavTreeXmlDAO)l_navTreeXmlDAOSubChild.getParent();
                            // The sub-child's parent is the remote child itself, so its alias
                            // becomes m_strSecMirrName for getDataFromTreeXml and for the prefix
                            // match in the Sync thread.
                            m_strSecMirrName = mirr.getAliasName();
                           // Async mirror whose sub-child ends in suffix NAV0965. A pass that
                           // finds NavMainApplet.updatenow not 2 only sets it to 2 and starts no
                           // thread; a later walk with updatenow at 2 reads the rate and starts
                           // the update thread.
                           if(str_l_child1.endsWith(NAV.getProperty("Navisphere.NAV0965")) && syncmode.equalsIgnoreCase("Async"))
                           {
                               if(NavMainApplet.updatenow == 2)
                               {
                                getDataFromTreeXml();

                                // The rate is captured too, so a later getDataFromTreeXml call on
                                // another pass does not change how long this thread waits.
                                final NavTreeXmlDAO remoteChild = l_navTreeXmlDAORemoteChild;
                                final NavTreeXmlDAO subChild = l_navTreeXmlDAOSubChild;
                                final String secMirrName = m_strSecMirrName;
                                final String rate = secsrate;
                                new Thread(new Runnable(){
                                    public void run() {
                                        try{
                                        waitForRate(rate);
                                        }catch(Exception e){
                                            System.out.println("EXCEPTION IN THRERERERE");
                                            e.printStackTrace();
                                        }
                                   synchronized (NavRollBackUpdate.this) {
                                   // The nodes were taken when this thread was started, so they
                                   // are the ones that started it. The searches below share
                                   // resultDAO and p, so threads run this part one at a time.
                                   String remoteBaseName = remoteChild.getName();
                                   remoteBaseName = remoteBaseName.substring(0,remoteBaseName.indexOf("["));
                                   String remoteviewname = "FAR_"+remoteBaseName;
                                   String baseName = subChild.getName();
                                   baseName = baseName.substring(0,baseName.indexOf("["));
                                  // The sub-child takes its text before "[" plus a space and
                                  // NAV0964.
                                  subChild.setName(baseName+" "+NAV.getProperty("Navisphere.NAV0964"));
                                
                                  // filterSANDAO1 over dao's parent with "FAR" returns the last
                                  // FAR-prefixed node kept under a Reserved parent, or under an SP
                                  // parent on the first SP hit; that node is renamed to its text
                                  // before "[" plus "[Completed]".
                                  NavTreeXmlDAO reservedl = filterSANDAO1((NavTreeXmlDAO)dao.getParent(),"FAR");
                                   String nodeName = reservedl.getName();
                                   System.out.println("Name --"+nodeName);
                                   nodeName = nodeName.substring(0,nodeName.indexOf("["));
                                  System.out.println(" Name --"+nodeName);
                                  reservedl.setName(nodeName+"[Completed]");
                                   // The next search prefix is the text before "[" in the name of
                                   // the remote child's child 0's child 0.
                                   NavTreeXmlDAO mirr = (NavTreeXmlDAO)subChild.getParent().getChildAt(0).getChildAt(0);
                                   String mirrorName = mirr.getName();
                                   mirrorName = mirrorName.substring(0,mirrorName.indexOf("["));
                                   NavTreeXmlDAO sankedl = filterSANDAO1((NavTreeXmlDAO)dao.getParent(),mirrorName);

                                   nodeName =sankedl.getName();
                                   System.out.println("strf"+nodeName);
                                    // Keeps everything before the last ";" and appends the new
                                    // state: "L1 [Bound; Old]" becomes "L1 [Bound;SnapShot Active
                                    // ;Mirrored]".
                                    nodeName =nodeName.substring(0,nodeName.lastIndexOf(";"));
                                   System.out.println("str   2f"+nodeName);
                                   sankedl.setName(nodeName+";SnapShot Active ;Mirrored]");
                                   refreshtree();
                                   // Setting p to 2 opens filterSANDAO1's LUNS rule for the next
                                   // search, so it can return a same-prefixed node under a LUNS
                                   // parent, which gets the same renaming; that match moves p to
                                   // 3.
                                   p = 2;
                                   sankedl = filterSANDAO1((NavTreeXmlDAO)dao.getParent(),mirrorName);

                                   nodeName =sankedl.getName();
                                   System.out.println("strf   1"+nodeName);
                                    nodeName =nodeName.substring(0,nodeName.lastIndexOf(";"));
                                   System.out.println("str   2f"+nodeName);
                                   sankedl.setName(nodeName+";SnapShot Active ;Mirrored]");
                                   refreshtree();
                                  ((NavTreeXmlDAO)dao.getParent()).setIcon(imageURl11);
                                  // Storage, fc and rm icons go on dao's parent, dao, the remote
                                  // child and the remote child's parent.
                                  dao.setIcon( imageURl12);
                                  remoteChild.setIcon(imageURl13);
                                  ((NavTreeXmlDAO)remoteChild.getParent()).setIcon(imageURl13);
                                  System.out.println("IM OK KO OK2");                                  
                                  // Every child of dao's parent whose name starts with the first
                                  // three characters of the sub-child's kept text gets the fc
                                  // icon; inside it, the child whose alias equals NAV1313 gets rm,
                                  // and each of that node's children whose name starts with
                                  // secMirrName gets rm and a NAV0964 mark on its second child.
                                  for(Enumeration enu = ((NavTreeXmlDAO)dao.getParent()).children();enu.hasMoreElements();)
                                  {
                                    NavTreeXmlDAO child = (NavTreeXmlDAO)enu.nextElement();
                                    System.out.println("CHKI 2");
                                    String namePrefix = baseName.substring(0,3);
                                    System.out.println(namePrefix);
                                    System.out.println(child.getName());
                                    
                                    if(child.getName().startsWith(namePrefix))
                                    {
                                        child.setIcon( imageURl12);
                                        for(Enumeration enu1 = child.children();enu1.hasMoreElements();)
                                        {
                                                NavTreeXmlDAO remnode =(NavTreeXmlDAO)enu1.nextElement();
                                                if(remnode.getAliasName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1313")))
                                               {
                                                  System.out.println("CHKI Rm 2");

                                                   remnode.setIcon(imageURl13);
                                                   for(Enumeration enurmt = remnode.children();enurmt.hasMoreElements();)
                                                   {
                                                       NavTreeXmlDAO nodef =(NavTreeXmlDAO)enurmt.nextElement();
                                                       if(nodef.getName().startsWith(secMirrName))
                                                           {
                                                             nodef.setIcon(imageURl13);
                                                              String strmir1 = ((NavTreeXmlDAO) nodef.getChildAt(1)).getName();
                                                              String strmir11 = strmir1.substring(0, strmir1.indexOf("["));
                                                               ((NavTreeXmlDAO) nodef.getChildAt(1)).
                                                             setName(strmir11+" "+NAV.getProperty("Navisphere.NAV0964"));
                                                           }
                                                   }
                                               }
                                        }
                                    }
                                  }
                       }}}).start();
                       // Refreshes at once; the thread refreshes again after its renames.
                       refreshtree();
                       }
                   else{ NavMainApplet.updatenow= 2;}
               }
                           // Mirror waiting on the administrator: the mirror entry is found on the
                           // storage system, under Remote Mirrors, then one node is removed from
                           // the tree.
                           if(str_l_child1.trim().endsWith("[Waiting On Admin; Out-Of-Sync]"))
                           {
                               System.out.println("UPPPPPPPPPPPPPPPPDATE DETAILSSSSSSSSSS After fract,promote");


                                   mirr = (NavTreeXmlDAO)l_navTreeXmlDAOSubChild.getParent();
                                   String mirrorName = mirr.getAliasName();
                                   NavTreeXmlDAO child2 = (NavTreeXmlDAO)mirr.getChildAt(1);
                                   // storagePrefix is the first three characters of child 1's
                                   // name, and filtercxDAO compares whole aliases ignoring case,
                                   // so only a storage node whose alias is exactly those three
                                   // characters matches. The search starts three levels above the
                                   // remote child.
                                   String storagePrefix  = child2.getName().substring(0,3);

                                  filtercxDAO((NavTreeXmlDAO) mirr.getParent().getParent().getParent(), storagePrefix);
                                  NavTreeXmlDAO storageSystemDAO = getResultDAO();
                        
                                  filtercxDAO(storageSystemDAO, "Remote Mirrors");
                                  NavTreeXmlDAO remoteMirrorsDAO = getResultDAO();
                        
                                  filtercxDAO(remoteMirrorsDAO, mirrorName);
                                  NavTreeXmlDAO mirrorDAO = getResultDAO();
                                  System.out.println("result123DAO "+mirrorDAO.getName());
                                  System.out.println("result12DAO  "+remoteMirrorsDAO.getName());
                                  System.out.println("result1DAO   "+storageSystemDAO.getName());

                                  for(Enumeration enu = remoteMirrorsDAO.children();enu.hasMoreElements();)
                                  {
                                    NavTreeXmlDAO child = (NavTreeXmlDAO)enu.nextElement();
                                    String childNodeName = child.getName();

                                    System.out.println("NextEle Name    "+childNodeName);
                                    // A child ending in "Attention]" becomes resultDAO and so the
                                    // node removed below; for each other child, the mirror's
                                    // second child is cut to its first 22 characters and given
                                    // "[Out Of Sync]", so that rename repeats once per
                                    // non-matching child.
                                    if(childNodeName.trim().endsWith("Attention]"))
                                    {
                                        resultDAO = child;
                                        System.out.println("Caught(If) "+resultDAO );
                             }else{
                                         String childName = ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).getName();
                                         System.out.println("(Alex Alterrrrr Name   "+childName);
                                         childName = childName.substring(0,22);
                                         System.out.println("(Alex Alterrrrr substring   "+childName);
                                         ((NavTreeXmlDAO) mirrorDAO.getChildAt(1)).setName(childName+"[Out Of Sync]");
                                      }   
                                  }
                                  // If no child name ends in "Attention]", resultDAO still holds
                                  // the node found by the last filtercxDAO call (mirrorDAO),
                                  // and that node is the one removed.
                                  NavTreeXmlDAO reservedl = this.resultDAO;
                                  JInternalFrame[] frames = CommonUtility.getInternalFrame(
                                      NavMainApplet.desktop.getAllFrames(),
                                      "com.lorriria.navisphere.client.framework.NavInternalFrame");
                                  if (frames != null) {
                                      NavInternalFrame frame = (NavInternalFrame)frames[0];

                                       DefaultTreeModel treeModel = (DefaultTreeModel) frame.nttp.storageTree.getModel();
                                       // removeNodeFromParent detaches the node through the model
                                       // so the tree is notified; the XML file is not touched
                                       // here.
                                       treeModel.removeNodeFromParent(reservedl);
                                  }
                                  System.out.println("UPDATE DETAILSSSSSSSSSS Node Deleted");
                              }
                             // Sync mirror that is fractured and out of sync: the sub-child is
                             // marked with NAV0965, and T icons go on dao's parent, dao, the
                             // NAV1313 node and the remote child; then the rate is read and a
                             // thread waits before setting the plain icons again.
                             if(str_l_child1.trim().endsWith("[SysFractured; out-of-sync]") && syncmode.equalsIgnoreCase("Sync")) 
                             {
                              System.out.println("IOIOI"+m_strSecMirrName);
                              System.out.println("IOKIO");
                              String baseName = str_l_child1;
                               baseName = baseName.substring(0,baseName.indexOf("["));
                              l_navTreeXmlDAOSubChild.setName(baseName+" "+NAV.getProperty("Navisphere.NAV0965"));
                              System.out.println("changed name"+baseName);
                              String imageURl11T = CommonUtility.getBaseFilePath(url,"/images/tree/nv_storageT.gif");
                              String imageURl12T = CommonUtility.getBaseFilePath(url,"/images/tree/nv_fcT.gif");
                              String imageURl13T = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rmT.gif");
                             ((NavTreeXmlDAO)dao.getParent()).setIcon(imageURl11T);
                             dao.setIcon(imageURl12T);
                             l_child_node.setIcon(imageURl13T);
                             l_navTreeXmlDAORemoteChild.setIcon(imageURl13T);
                             refreshtree();
                             // m_strSecMirrName was set from this remote child, so this read puts
                             // its rate into secsrate; the thread passes secsrate to waitForRate
                             // only once it runs, so a later read in the walk can change it first.
                             getDataFromTreeXml();
                         new Thread(new Runnable(){
                             public void run() {
                                 try{
                                        waitForRate(secsrate);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // After the wait the thread reads l_navTreeXmlDAOSubChild,
                                    // l_navTreeXmlDAORemoteChild and m_strSecMirrName from the
                                    // fields, then does the same marking and prefix-based re-icon
                                    // as the Async thread, without holding the frame's lock.
                                    String baseName = l_navTreeXmlDAOSubChild.getName();
                                    baseName = baseName.substring(0, baseName.indexOf("["));
                                    l_navTreeXmlDAOSubChild.setName(baseName + " "
                                        + NAV.getProperty("Navisphere.NAV0964"));
                                    ((NavTreeXmlDAO) dao.getParent()).setIcon(imageURl11);
                                    dao.setIcon( imageURl12);
                                    l_navTreeXmlDAORemoteChild.setIcon(imageURl13);
                                    ((NavTreeXmlDAO) l_navTreeXmlDAORemoteChild.getParent()).setIcon(imageURl13);

                                    for (Enumeration enu = ((NavTreeXmlDAO) dao.getParent()).children(); enu
                                            .hasMoreElements();) {
                                        NavTreeXmlDAO child = (NavTreeXmlDAO) enu.nextElement();
                                        String namePrefix = baseName.substring(0, 3);
                                        System.out.println(namePrefix);
                                        System.out.println(child.getName());
                                        if (child.getName().startsWith(namePrefix)) {
                                            child.setIcon(imageURl12);
                                            for (Enumeration enu1 = child.children(); enu1.hasMoreElements();) {
                                                NavTreeXmlDAO remnode = (NavTreeXmlDAO) enu1.nextElement();
                                                if (remnode.getAliasName().
                                                    equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1313"))) {
                                                    remnode.setIcon(imageURl13);
                                                    for (Enumeration enurmt = remnode.children(); enurmt
                                                        .hasMoreElements();) {
                                                        NavTreeXmlDAO nodef = (NavTreeXmlDAO) enurmt.nextElement();
                                                        if (nodef.getName().startsWith(m_strSecMirrName)) {
                                                            nodef.setIcon(imageURl13);
                                                            String strmir1 = ((NavTreeXmlDAO) nodef.getChildAt(1)).
                                                                getName();
                                                            String strmir11 = strmir1.substring(0, strmir1
                                                                .indexOf("["));
                                                            ((NavTreeXmlDAO) nodef.getChildAt(1)).
                                                                setName(strmir11 + " "
                                                                + NAV.getProperty("Navisphere.NAV0964"));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    refreshtree();
                                }}).start();}
                           }
                       }
                   }
            else if(str_l_child.equalsIgnoreCase("SP A")|| str_l_child.equalsIgnoreCase("SP B")){
    // For an SP A or SP B node, the first child whose trimmed name ends with NAV0951 has that
    // text, cut at its first occurrence, replaced by NAV0952; the child is reloaded in the first
    // NavInternalFrame's model and the tree's IsHalted flag is cleared. break stops after one
    // child per SP node.
    for(Enumeration e2 =l_child_node.children();e2.hasMoreElements();)
    {
        NavTreeXmlDAO spChild = (NavTreeXmlDAO)e2.nextElement();
        String str = spChild.getName();
        if(str.trim().endsWith(NAV.getProperty("Navisphere.NAV0951")))
         {
            String str_new = str.substring(0,str.indexOf(NAV.getProperty("Navisphere.NAV0951")));
            spChild.setName(str_new+NAV.getProperty("Navisphere.NAV0952"));
             JInternalFrame[] frames = CommonUtility.getInternalFrame(
                 NavMainApplet.desktop.getAllFrames(),
                 "com.lorriria.navisphere.client.framework.NavInternalFrame");
             if (frames != null) {
                 NavInternalFrame frame = (NavInternalFrame)frames[0];
                 DefaultTreeModel treeModel = (DefaultTreeModel) frame.nttp.storageTree.getModel();
                 treeModel.reload(spChild);
                 frame.nttp.storageTree.IsHalted = false;
             }
            break;
        }
    }
            } else if(str_l_child.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
            {
                   // The same suffix swap applies to the NAV2051 node's children that have more
                   // than one child of their own; break leaves only the inner loop, so each such
                   // child has at most one grandchild changed.
                   for(Enumeration enumaration2 =l_child_node.children();enumaration2.hasMoreElements();)
                   {
                        NavTreeXmlDAO raidGroup= (NavTreeXmlDAO)enumaration2.nextElement();
                        String a = "";
                        if (raidGroup.getChildCount() > 1) {
                            for (Enumeration e1 = raidGroup.children(); e1.hasMoreElements();) {
                                NavTreeXmlDAO raidGroupChild = (NavTreeXmlDAO) e1.nextElement();
                                String str = raidGroupChild.getName();
                                if (str.trim().endsWith(NAV.getProperty("Navisphere.NAV0951"))) {
                                    String str_new = str.substring(0, str.indexOf(NAV.getProperty("Navisphere.NAV0951")));
                                    raidGroupChild.setName(str_new + NAV.getProperty("Navisphere.NAV0952"));
                                    JInternalFrame[] frames = CommonUtility.getInternalFrame(
                                        NavMainApplet.desktop.getAllFrames(),
                                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                                    if (frames != null) {
                                        NavInternalFrame frame = (NavInternalFrame)frames[0];
                                        DefaultTreeModel treeModel = (DefaultTreeModel) frame.nttp.storageTree.getModel();
                                        treeModel.reload(raidGroupChild);
                                        frame.nttp.storageTree.IsHalted = false;
                                    }

                                    break;
                                }
                            }
                        }
                   }
                   }     else if(str_l_child.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1493"))){
                       // For every session under the NAV1493 node, the rollback state is set to
                       // rollBacknotdone and the session is written to the XML file by its name
                       // and alias.
                       for(Enumeration e2 =l_child_node.children();e2.hasMoreElements();)
                       {
                           NavTreeXmlDAO sessionNode = (NavTreeXmlDAO)e2.nextElement();
                           String sessionName = sessionNode.getName();

                           String arrayName = sessionNode.getAliasName();

                           String rollBack = sessionNode.getRollback();

                           sessionNode.setRollback("rollBacknotdone");
                           updateXML(sessionName,arrayName);
                          }

                      }
       }
   }

    /**
     * Waits until a count kept by the calling thread exceeds 100, adding 10, 5 or 2 every 2 s for
     * the three rate properties and 1 for any other rate. Starting from 0 that takes 11, 21 or 51
     * ticks, about 22, 42 or 102 s. progressbarvalue follows the count.
     */
    private void waitForRate(String rate) throws InterruptedException
    {
        int progress = 0;
        while(progress <= 100)
        {
            Thread.sleep(2000);
            int step = 1;
            // The three properties are looked up on every tick and all three ifs are tested; a
            // rate matching none keeps step 1.
            if(rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0879")))
            {
                step = 10;
            }
            if(rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0881")))
            {
                step = 5;
            }
            if(rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0880")))
            {
                step = 2;
            }
            progress = progress + step;
            // The last value written is the first one above 100: 110, 105, 102 or 101 for steps
            // 10, 5, 2 and 1.
            progressbarvalue = progress;
        }
    }

    /**
     * Writes one session's change through NavSanXML: the FILE25 file is parsed into a node and
     * updateSessionNode gets that node, the session name and the array alias. Errors are printed
     * and the caller goes on with the next session.
     */
    private void updateXML(String sessionName,String arrayName)
         {
                              NavSanXML objNavSanXML = new NavSanXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
                                        try {

                                             System.out.println("sessionName = "+sessionName);
                                             System.out.println("arrayName = "+arrayName);
                                             Node doc = objNavSanXML.parseXml(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));

                                            objNavSanXML.updateSessionNode(doc,sessionName,arrayName);
                                        } catch (Exception er) {
                                            System.out.println("error = " + er);
                                            er.printStackTrace();
                                        }
                          }
    /**
     * Lays out the content pane as one GridBag column: the label at row 0, the main panel with the
     * table at row 1 taking all spare space through weights of 1.0, and the buttons at row 2. In
     * the button panel OK has weight 100 and an east anchor, so the extra width goes to its cell
     * and the three buttons sit together at the right.
     */
    private void jbInit() throws Exception {
        m_jpnlMain.setPreferredSize(new Dimension(400, 250));
        m_jpnlMain.setMinimumSize(new Dimension(400, 250));
        m_jpnlMain.setLayout(gridBagLayout1);
        m_jbutOK.setText(NAV.getProperty("Navisphere.NAV0042"));
        m_jbutOK.setFont(f);

        m_jbutOK.addActionListener(new NavRollBackUpdate_m_jbutOK_actionAdapter(this));
        m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbutCancel.setFont(f);

        m_jbutCancel.addActionListener(new NavRollBackUpdate_m_jbutCancel_actionAdapter(this));
        m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbutHelp.setFont(f);

        m_jbutHelp.addActionListener(new NavRollBackUpdate_m_jbutHelp_actionAdapter(this));
        m_jpnlButtons.setLayout(gridBagLayout3);

        m_jpnlButtons.setPreferredSize(new Dimension(400, 50));
        m_jpnlButtons.setMinimumSize(new Dimension(400, 50));
        this.getContentPane().setLayout(gridBagLayout2);

        jLabel1.setText(NAV.getProperty("Navisphere.NAV0516"));
        jLabel1.setFont(f);

        this.setClosable(true);
        this.setIconifiable(true);

        this.setMaximizable(true);

        this.getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlButtons.add(m_jbutOK, new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

        m_jpnlButtons.add(m_jbutCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

        m_jpnlButtons.add(m_jbutHelp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

        this.getContentPane().add(m_jpnlMain, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlMain.add(m_jspMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        this.getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    }
    void m_jbutOK_actionPerformed(ActionEvent e) {

    }

    /**
     * Cancel only closes the frame; thread t is not stopped, so updateRow goes on running.
     */
    void m_jbutCancel_actionPerformed(ActionEvent e) {
      this.dispose();
    }

    void m_jbutHelp_actionPerformed(ActionEvent e) {

    }
    /**
     * Reports dao's object id to CommonUtility with the status text seriesUpdated; it runs on the
     * update thread.
     */
    public void updateSanConnection()
    {
     CommonUtility cmu = new CommonUtility();
     cmu.updateSanConnection(this.dao.getObjectId(),"seriesUpdated");
    }
	/**
	 * Sets filenumber to the number of names listed in the FILE31 folder, files and subfolders
	 * alike, without recursion; a folder with 21 entries gives 21. If the path is not a directory
	 * filenumber keeps its value. Several threads call it, all writing the same field.
	 */
	public void folderchk()
     {
        String path = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE31"));
        File newFolder;
        newFolder = new File(path);
        if(newFolder.isDirectory()){
        String filenum[] = newFolder.list();
        filenumber = filenum.length;
        System.out.println("IM OK ALEX        NORMAL second hel me  "+filenumber);
       }
    }
    /**
     * Searches all descendants of node, not node itself, visiting each child and then its subtree,
     * for names starting with nodename. A match is kept when its parent's name starts with
     * Reserved, starts with SP while h is 1, or equals LUNS ignoring case while p is 2; later kept
     * matches overwrite earlier ones. The search does not stop early and returns resultDAO, which
     * is the previous value when nothing is kept.
     */
    public NavTreeXmlDAO filterSANDAO1(NavTreeXmlDAO node,String nodename){
        Enumeration e = node.children();
        while (e.hasMoreElements()) {
            NavTreeXmlDAO childDAO = (NavTreeXmlDAO) e.nextElement();
            String name = childDAO.getName();
            
            if (name.startsWith(nodename)) {

                if(((NavTreeXmlDAO) childDAO.getParent()).getName().startsWith("Reserved"))
                {
                    resultDAO = childDAO;
                    System.out.println("CHILD DAOOOOO              RESERVED     1"+childDAO.getName());
                }
                if(((NavTreeXmlDAO) childDAO.getParent()).getName().startsWith("SP") && h==1)
                {
                    resultDAO = childDAO;
                    h++;
                    System.out.println("CHILD DAOOOOO        SP           1"+childDAO.getName());
                }
                if(((NavTreeXmlDAO) childDAO.getParent()).getName().equalsIgnoreCase("LUNS") && p == 2)
                {
                    resultDAO = childDAO;
                    p++;
                    System.out.println("CHILD DAOOOOO     LUN              1"+childDAO.getName());
                }
                
            } 

            filterSANDAO1(childDAO,nodename);
        }
        return resultDAO;
    }
   /**
    * Depth-first search of node's descendants for an alias equal to nodename, ignoring case, with
    * the hit stored in resultDAO. A hit stops the loop at its own level, skipping its subtree and
    * its later siblings, but the levels above go on, so a later hit elsewhere overwrites it and
    * the last hit found wins. With no hit resultDAO is left unchanged.
    */
   public void filtercxDAO(NavTreeXmlDAO node,String nodename){
        Enumeration e = node.children();
        while (e.hasMoreElements()) {
            NavTreeXmlDAO childDAO = (NavTreeXmlDAO) e.nextElement();
            String name = childDAO.getAliasName();

            if (name.equalsIgnoreCase(nodename)) {
               setResultDAO(childDAO);
               break;
            }
            filtercxDAO(childDAO,nodename);
        }
       
    }
      /**
       * Read right after filtercxDAO; it returns whatever the last search by any thread of this
       * frame stored.
       */
      public NavTreeXmlDAO getResultDAO() {
        return resultDAO;
    }

      public void setResultDAO(NavTreeXmlDAO resultDAO) {
         this.resultDAO = resultDAO;
    }
	   /**
	    * Static, so callers need no frame: every NavInternalFrame on the desktop has its storage
	    * tree's UI reset and repainted. Names and icons in this class are changed directly on the
	    * nodes, and this call redraws the tree from their current values.
	    */
	   public static void refreshtree()
       {
           JInternalFrame[] frames = CommonUtility.getInternalFrame(
             NavMainApplet.desktop.getAllFrames(),
             "com.lorriria.navisphere.client.framework.NavInternalFrame");
         if (frames != null) {
            for(int i=0;i<frames.length;i++){
             
             ((NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
             ((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
            }
         }
  }    
}
