/*
 * Shows an internal frame in which the user moves exactly two free LUNs from an available table
 * into a clone private table and, on OK, turns them into clone private LUN nodes of the storage
 * tree. At construction, jbInit builds both tables. The available rows come from the drop-down XML
 * entries whose status matches the NAV1037 text, with capacity from NavGetLunSize and drive type
 * from the RAID groups of the tree selection. The arrow buttons shift rows between the two backing
 * Vectors, and the two selection listeners decide which arrow is enabled. For each chosen LUN the
 * OK handler looks up its id, calls constructTreeNodeForClone to fill the shared LunDAO and lunId
 * fields, then calls addToSPABPrivateLuns to take the LUN out of the SPA/SPB subtrees, record it
 * in XML and insert it under the LUN_PV_Lun01 node; promoteMiror then shows the confirmation and
 * success dialogs.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel;
import com.lorriria.navisphere.client.framework.popup.NavReservedLunUpdateXML;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The constructor lays out the whole frame through jbInit and fills the available table once, so
 * the LUN lists reflect the drop-down XML and the tree as they were when the frame was built;
 * afterwards rows change only through the arrow buttons.
 */
public class NavCloneFeaturePropertiesIview extends NavStandardInternalFrame
{

   private JPanel m_jpanlMain = new JPanel();
   private GridBagLayout m_gblayoutMain = new GridBagLayout();
   private JPanel m_jpnlLunMain = new JPanel();
   private JPanel m_jpnlRestore = new JPanel();
   private JPanel m_jpnlButtons = new JPanel();
   private GridBagLayout m_gblayoutLunMain = new GridBagLayout();

   private Border m_bdrClone;
   private TitledBorder m_tbdrClone;
   private GridBagLayout m_gblayoutRestore = new GridBagLayout();
   private GridBagLayout m_gblayoutButtons = new GridBagLayout();
   private JPanel m_jpnlAvailable = new JPanel();
   private JPanel m_jpnlAvailButtons = new JPanel();
   private JPanel m_jpnlCloneLuns = new JPanel();
   private GridBagLayout m_gblayoutAvailable = new GridBagLayout();
   private GridBagLayout m_gblayoutAvailBut = new GridBagLayout();
   private GridBagLayout m_gblayoutClone = new GridBagLayout();
   private TitledBorder m_tbdrRestore;
   private TitledBorder m_tbdrClonePrivate;
   private JCheckBox m_jchkRestore = new JCheckBox();
   private JLabel m_jlblAvailable = new JLabel();
   private JScrollPane m_jscrlAvailable = null;
   private JScrollPane m_jscrlCloneLuns = null;
   protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
   /**
    * Column headers of the available table; createAvailableLUNsTable adds three names, and the
    * renderer loop in addDataToAvailableLuns walks this Vector's size.
    */
   private Vector m_vecAvailableLunsCol = new Vector();
   /**
    * Replaced in createAvailableLUNsTable by the Vector from getAvailableLuns; each row is a
    * Vector of three NavTableDAO cells (name, capacity and drive type), and this same Vector is
    * handed to the table model.
    */
   private Vector m_vecAvailableLunsData = new Vector();	// data vector for Model of second table which contains availbale Luns
   private JTable m_jtblAvailableLuns = null;
   private Vector m_vecCloneLunsCol = new Vector();
   /**
    * Rows moved into the clone private table, in the same three-cell form; the clone model is
    * built on this Vector, and the OK handler goes ahead only when it holds exactly two rows.
    */
   private Vector m_vecCloneLunsData = new Vector();
   private JTable m_jtblCloneLuns = null;
   private NavTableModel m_availaLunsNavTableModel = null;
   private NavTableModel m_cloneNavTableModel = null;
   private URL m_url = null;
   private NavTreeXmlDAO m_selectedNavTreeXmlDAO = null;
   private String m_strStorageName = null;
   private JLabel m_jlblCloneLuns = new JLabel();
   private JButton m_jbtnRight = new JButton();
   private JButton m_jbtnLeft = new JButton();
   private JButton m_jbtnHelp = new JButton();
   private JButton m_jbtnCancel = new JButton();
   private JButton m_jbtnApply = new JButton();
   private JButton m_jbtnOk = new JButton();
   private JPanel m_jpnlButtonChild = new JPanel();
   /**
    * Name cells of the free LUNs as returned by getFreeLuns(); index i here and index i in
    * availableId describe the same LUN.
    */
   private Vector m_vecFreeLuns = null;
   private String m_strCapacity = "";
   /**
    * Built by getFreeLuns() and returned as m_vecFreeLuns, so both fields refer to one Vector; the
    * inner getFreeLuns(String) of the OK handler appends an id cell to it, which lengthens
    * m_vecFreeLuns as well.
    */
   private Vector m_vecLunIdAvailble = null;
   private Vector m_vecLunIdDropDownLun = null;
   /**
    * Tree selection read by getFreeLuns(); getAvailableLuns passes it to NavGetLunSize, which is
    * why getAvailableLuns calls getFreeLuns() first.
    */
   private NavTreeXmlDAO l_rootNavTreeXmlDAO = null;
   private Vector m_vecDriveType = null;
   NAVLanguage NAV = new NAVLanguage();
   NavTreeXmlDAO storageDAO = null;
   Font f;
   boolean mirrored;

   public Thread runner = null;

   NavConfirmDialog dialog = null;
   Vector display_luns = new Vector();  //contains the displayStrings of luns converted to clone Private Lun
   String[] ss = new String[2];
   /**
    * A new node is made for each of the two LUNs in the OK loop; constructTreeNodeForClone fills
    * it, and addToSPABPrivateLuns and NavConfigReservedLUNPanel each receive a clone of it.
    */
   NavTreeXmlDAO LunDAO = null;//the lun object after conversion.
   String lunId = "";  //the lun id afetr conversion.
   /**
    * Type of the LUN being converted, copied from its tree object in the OK loop and written into
    * LunDAO by constructTreeNodeForClone.
    */
   String raidType = "";
   NavReservedLunUpdateXML m_navReservedLunUpdateXML = new NavReservedLunUpdateXML();
   NavTreeXmlDAO i_navTreeXmlDAO = new  NavTreeXmlDAO();
   CommonUtility m_commonUtility = new CommonUtility();
   /**
    * Taken from getStorageId of the constructor's node; constructTreeNodeForClone gives it to each
    * new node and compares it with F3 and F4 to pick which LUN XML to update.
    */
   private String m_strSeriesID = "";
   private int flagforlun = 0;
   DocumentBuilderFactory dbf = null;
   DocumentBuilder db = null;
   Document doc = null;
   NavConfigReservedLUNPanel navConfigReservedLunPanel = new NavConfigReservedLUNPanel();
   /**
    * Filled by getFreeLuns() in step with m_vecLunIdAvailble and never cleared, so its alignment
    * with m_vecFreeLuns holds as long as getFreeLuns() runs once per instance, as it does through
    * jbInit.
    */
   Vector availableId = new Vector();  //ID's of available luns.

   /**
    * The frame title and the storage node come from the caller, but the tables are filled from the
    * node currently selected in the tree, which jbInit reads before the node parameter is stored.
    */
   public NavCloneFeaturePropertiesIview(String frameTitle, NavTreeXmlDAO m_selectedNavTreeXmlDAO)
   {
      // Resources are loaded first because the font name and every label text used in jbInit are
      // read from them.
      NAV.initResources();
      f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
      // jbInit runs inside this try before the fields below are set, so an exception from it skips
      // the title, icon and size setup; the stack trace is printed and the frame is left as far as
      // it got.
      try
      {
         // initialise graphical components
         jbInit();

         // The class file's own URL is the base from which CommonUtility.getBaseFilePath resolves
         // the image paths.
         m_url = getClass().getResource("NavCloneFeaturePropertiesIview.class");

         // set the title of the frame
         this.setTitle(frameTitle);
         // get the tree node object selected by the user
         this.m_selectedNavTreeXmlDAO = m_selectedNavTreeXmlDAO;
         // storageDAO keeps the same node for the OK handler, which passes it to promoteMiror.
         storageDAO = m_selectedNavTreeXmlDAO;

         // set the icon for the frame
         this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_sancopysession.gif")));

         m_strStorageName = this.m_selectedNavTreeXmlDAO.getName();

         m_strSeriesID = this.m_selectedNavTreeXmlDAO.getStorageId();

         // setTitle above also stores its text in JInternalFrame's protected title field, so this
         // gives the storage name followed by frameTitle; for example, a name of SS1 and a
         // frameTitle of " Clone" give "SS1 Clone".
         this.setTitle(m_strStorageName + title);
         this.setSize(550, 400);

         this.setPreferredSize(new Dimension(550, 400));
         // Making the minimum equal to the preferred 550 by 400 keeps the frame from being sized
         // below that wherever the minimum size is honoured.
         this.setMinimumSize(this.getPreferredSize());

         // set the specified icons on the internal frame
         this.setIconifiable(true);
         this.setMaximizable(true);
         this.setClosable(true);
         this.setResizable(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Builds the borders, buttons and tables, wires their listeners and lays them out;
    * m_jtblAvailableLuns and m_jtblCloneLuns are created here, so nothing may use them before this
    * runs.
    */
   private void jbInit() throws Exception
   {
      m_bdrClone = BorderFactory.createEmptyBorder();
      m_tbdrClone = new TitledBorder(m_bdrClone, NAV.getProperty("Navisphere.NAV0282"));

      m_tbdrClone.setTitleFont(f);

      m_tbdrRestore = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV0120"));
      m_tbdrRestore.setTitleFont(f);

      // Border for clone Private Luns
      m_tbdrClonePrivate = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV0282"));
      m_tbdrClonePrivate.setTitleFont(f);

      m_jpanlMain.setLayout(m_gblayoutMain);
      m_jpnlLunMain.setLayout(m_gblayoutLunMain);
      m_jpnlLunMain.setBorder(m_tbdrClonePrivate);
      m_jpnlRestore.setLayout(m_gblayoutRestore);
      m_jpnlButtons.setLayout(m_gblayoutButtons);
      m_jpnlAvailable.setLayout(m_gblayoutAvailable);
      m_jpnlAvailButtons.setLayout(m_gblayoutAvailBut);
      m_jpnlCloneLuns.setLayout(m_gblayoutClone);
      m_jpnlRestore.setBorder(m_tbdrRestore);
      m_jchkRestore.setText(NAV.getProperty("Navisphere.NAV0090"));
      m_jchkRestore.setFont(f);
      m_jlblAvailable.setText(NAV.getProperty("Navisphere.NAV0266"));
      m_jlblAvailable.setFont(f);
      m_jlblCloneLuns.setToolTipText("");
      m_jlblCloneLuns.setText(NAV.getProperty("Navisphere.NAV0282"));
      m_jlblCloneLuns.setFont(f);
      m_jbtnRight.setVerifyInputWhenFocusTarget(true);
      m_jbtnRight.setMaximumSize(new Dimension(60, 25));
      m_jbtnRight.setMinimumSize(new Dimension(60, 25));
      m_jbtnRight.setPreferredSize(new Dimension(60, 25));
      m_jbtnRight.setActionCommand("");
      // m_url is set here as well because jbInit runs before the constructor's own assignment, and
      // the button icons below need it.
      m_url = getClass().getResource("NavCloneFeaturePropertiesIview.class");
      // The right arrow starts disabled with its off icon; NavAvailSelectionListener turns it on
      // when a row of the available table is selected, and addDataToClonePrivateLuns turns it off
      // after a successful move.
      m_jbtnRight.setEnabled(false);
      m_jbtnRight.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_forwardoff.gif")));
      // Moving rows into the clone table disables Apply, whatever the outcome of the move.
      m_jbtnRight.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
            addDataToClonePrivateLuns();
            m_jbtnApply.setEnabled(false);
         }
      });
      m_jbtnRight.setText("");
      m_jbtnHelp.setMnemonic('H');
      m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
      m_jbtnHelp.setFont(f);
      m_jbtnHelp.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
            new NavHelpNavigator();
         }
      });
      m_jbtnCancel.setMnemonic('C');
      m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
      m_jbtnCancel.setFont(f);
      m_jbtnCancel.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // The frame is disposed and then hidden; no LUN data is written on this path.
            dispose();
            setVisible(false);
         }
      });

      m_jbtnApply.setEnabled(false);
      m_jbtnApply.setMnemonic('A');
      m_jbtnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
      m_jbtnApply.setFont(f);

      m_jbtnOk.setEnabled(true);
      m_jbtnOk.setMnemonic('O');
      m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
      m_jbtnOk.setFont(f);

      // OK first refuses the conversion when a child of the storage's LUN_PV_Lun01 node already
      // has Clone Private LU in its name. Otherwise it requires exactly two rows in the clone
      // table and converts them one by one, stopping at the first exception.
      m_jbtnOk.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            int lunalreadyprresent = 0;
            // getObjectById finds the LUN_PV_Lun01 node under the selected storage node; only its
            // direct children are checked.
            Enumeration lunenum = CommonUtility.getObjectById(m_selectedNavTreeXmlDAO, "LUN_PV_Lun01").children();
            while(lunenum.hasMoreElements())
            {
               NavTreeXmlDAO i_nav = (NavTreeXmlDAO)lunenum.nextElement();
               String lunName = i_nav.getName();
               // The test is a case-sensitive substring match on the node name, so a single
               // existing clone private LUN is enough to block the conversion.
               if (lunName.indexOf("Clone Private LU") != -1)
               {
                  lunalreadyprresent = 1;
                  break;
               }
            }
            if (lunalreadyprresent != 0)
            {
               NavSuccessErrorDialog dialog1 = null;
               JFrame actualFrame = new JFrame();

               final JFrame m_frame = actualFrame;

               StringBuffer messageBuf = new StringBuffer();
               messageBuf.append ("You have already binded 2 luns as Clone private Luns in the selected storage system");

               String errorTitle = NAV.getProperty("Navisphere.NAV1650");
               String windowIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
               String messageIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");

               dialog1 = new NavSuccessErrorDialog(m_frame, null, errorTitle, windowIcon, messageIcon, messageBuf.toString(), true);
               NavMainApplet.desktop.add(dialog1);
            }
            else
            {
               // Exactly two rows are required; addDataToClonePrivateLuns only lets the clone
               // table reach two rows, but rows can be moved back, so the count is checked again
               // here.
               if (m_vecCloneLunsData.size() == 2)
               {
                  System.out.println("NavCloneFeaturepropertiesIView for size " +
                                     m_vecCloneLunsData.size());
                  // After the loop below it holds the last entry of display_luns.
                  String newDisplayName = "";
                  for (int i = 0; i < m_vecCloneLunsData.size(); i++)
                  {
                     Vector rows1 = (Vector)m_vecCloneLunsData.elementAt(i);
                     String lunName = ( (NavTableDAO)rows1.elementAt(0)).getDisplayString();
                     // display_luns collects the names in table order; promoteMiror copies its
                     // entries into a two-slot array for the confirmation text.
                     display_luns.add(lunName);
                     System.out.println("Name for  lun in NavCloneFeatureProperties" + lunName);

                     // The name is matched against the drop-down XML to get the LUN id, which is
                     // then prefixed: an id of 12 becomes LUN_12; with no match the id is empty
                     // and the result is just LUN_.
                     lunId = getFreeLuns(lunName);
                     lunId = "LUN_" + lunId;
                     lunId = lunId.trim();
                     System.out.println("****************" + lunId);

                     //get the selected lun as a LunDAO object - LunDAO
                     LunDAO = new NavTreeXmlDAO();
                     NavTreeXmlDAO selectedLunDAO = new NavTreeXmlDAO();
                     selectedLunDAO = CommonUtility.getObjectById(lunId.trim());

                     // raidType and lunId are set before constructTreeNodeForClone because that
                     // method copies both fields into LunDAO rather than taking them as arguments.
                     raidType = selectedLunDAO.getType();
                     // The node's string form is passed because constructTreeNodeForClone builds
                     // the new name by cutting that text at its first ']'.
                     constructTreeNodeForClone(selectedLunDAO.toString());

                     try
                     {
                        String invoker = "0";
                        // The node handed on is a clone, separate from the field object. A failure
                        // here stops the conversion before the success dialog is shown.
                        addToSPABPrivateLuns( (NavTreeXmlDAO)LunDAO.clone(), lunId,
                                             m_selectedNavTreeXmlDAO);
                     }
                     catch(Exception ex)
                     {
                        ex.printStackTrace();
                        // Returning here leaves the frame open; a LUN converted earlier in the
                        // loop stays converted, and promoteMiror is not called.
                        return;
                     }
                  }
                  for (int i = 0; i < display_luns.size(); i++)
                  {
                     newDisplayName = display_luns.elementAt(i).toString();
                  }

                  // The confirmation and success dialogs are reached only after both LUNs were
                  // handled without an exception.
                  promoteMiror(newDisplayName, storageDAO);
                  setVisible(false);

               }
               else
               {
                  NavSuccessErrorDialog dialog1 = null;
                  JFrame actualFrame = new JFrame();

                  final JFrame m_frame = actualFrame;

                  StringBuffer messageBuf = new StringBuffer();
                  messageBuf.append (NAV.getProperty("Navisphere.NAV0837"));

                  String errorTitle = NAV.getProperty("Navisphere.NAV1650");
                  String windowIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
                  String messageIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");

                  dialog1 = new NavSuccessErrorDialog(m_frame, null, errorTitle, windowIcon, messageIcon, messageBuf.toString(), true);
                  NavMainApplet.desktop.add(dialog1);

               }
            }
         }

         // Looks up the id of the drop-down entry whose name equals t, ignoring case and
         // surrounding blanks, in the LUN list for the series of the constructor's node; unlike
         // the outer getFreeLuns(), it does not filter by status. The first match wins, its id is
         // also appended to m_vecLunIdAvailble, and an empty string is returned when nothing
         // matches.
         private String getFreeLuns(String t)
         {
            DropDownXML dropDownXML;
             String lineId = "";
            // getClass() is the anonymous listener here; it is in the same package as the outer
            // class, so the relative resource name still resolves to the outer class file.
            m_url = getClass().getResource("NavCloneFeaturePropertiesIview.class");

            dropDownXML = new DropDownXML(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE11")));
            NavDropDownDAO drpdownDAO = null;

            System.out.println("^^^^^^^^^^^^^^^^^^^");
            System.out.println("^^^^^^^^^^^^^^^^^^^" + m_selectedNavTreeXmlDAO.getName());
            // m_vecLunIdDropDownLun is overwritten with this fresh list, replacing the one
            // getFreeLuns() loaded at construction.
            m_vecLunIdDropDownLun = dropDownXML.getDropDown("lun", "groupLun",
               m_selectedNavTreeXmlDAO.getSeriesId());

            for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++)
            {
               drpdownDAO = (NavDropDownDAO)m_vecLunIdDropDownLun.elementAt(i);

               if (drpdownDAO.getName().trim().equalsIgnoreCase(t.trim()))
               {

                  NavTableDAO id = new NavTableDAO();
                  id.setDisplayString(drpdownDAO.getId());
                  m_vecLunIdAvailble.add(id);
                  lineId = drpdownDAO.getId();
                  System.out.println("GET LUN ID FOR SELTED LUN:" + lineId);
                  break;

               }
            }
            return lineId;
         }
      });

      m_jbtnLeft.setText("");
      m_jbtnLeft.setMaximumSize(new Dimension(60, 25));
      m_jbtnLeft.setMinimumSize(new Dimension(60, 25));
      m_jbtnLeft.setPreferredSize(new Dimension(60, 25));
      // The left arrow mirrors the right one: it is off until NavCloneSelectionListener sees a
      // selected row in the clone table, and off again after addDataToAvailableLuns.
      m_jbtnLeft.setEnabled(false);
      m_jbtnLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_backwardoff.gif")));

      m_jbtnLeft.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
            addDataToAvailableLuns();
         }
      });
      m_jbtnApply.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
         }
      });

      // The main panel stacks three rows: the LUN tables with the largest weight, then the restore
      // check box, then the button bar.
      this.getContentPane().add(m_jpanlMain, BorderLayout.CENTER);
      m_jpanlMain.add(m_jpnlLunMain, new GridBagConstraints(0, 0, 1, 1, 0.7, 0.7, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
      m_jpanlMain.add(m_jpnlRestore, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
      m_jpanlMain.add(m_jpnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

      m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 7), 0, 0));
      m_jpnlButtons.add(m_jbtnCancel, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));
      m_jpnlButtons.add(m_jbtnApply, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));
      m_jpnlButtons.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 7, 5), 0, 0));
      // Column 0 of the button bar is an empty panel with weight 1.0, which takes all extra width
      // and pushes OK, Apply, Cancel and Help to the right in that order.
      m_jpnlButtons.add(m_jpnlButtonChild, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      // for Clone Private Luns
      m_jpnlLunMain.add(m_jpnlAvailable, new GridBagConstraints(0, 0, 1, 1, 0.4, 0.4, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      // The arrow buttons sit in a middle column between the two table panels, with no fill, so
      // they keep their 60 by 25 size.
      m_jpnlLunMain.add(m_jpnlAvailButtons, new GridBagConstraints(1, 0, 1, 1, 0.05, 0.2, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      m_jpnlAvailButtons.add(m_jbtnRight, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                                 GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
      m_jpnlAvailButtons.add(m_jbtnLeft, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                                GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
      m_jpnlLunMain.add(m_jpnlCloneLuns, new GridBagConstraints(2, 0, 1, 1, 0.4, 0.4, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      m_jpnlRestore.add(m_jchkRestore, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      m_jpnlAvailable.add(m_jlblAvailable, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // createAvailableLUNsTable must run before the header font lines at the end, because it is
      // where m_jtblAvailableLuns is created; the same holds for the clone table below.
      m_jpnlAvailable.add(this.createAvailableLUNsTable(), new GridBagConstraints(0, 1, 1, 1, 0.9, 0.9, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

      m_jpnlCloneLuns.add(m_jlblCloneLuns, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

      m_jpnlCloneLuns.add(this.createClonePrivateLUNsTable(), new GridBagConstraints(0, 1, 1, 1, 0.9, 0.9, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      // To set the Font for the TableHeader
      m_jtblAvailableLuns.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      m_jtblCloneLuns.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
   }


   /**
    * Fills the LunDAO field from a LUN node's string and from the lunId, raidType and
    * m_strSeriesID fields, then updates the LUN XML for F3 or F4 series ids. The string must
    * contain '[' before its first ']', otherwise substring throws.
    */
   public void constructTreeNodeForClone(String nodeStringLUN)
   {
      // Everything before the first ']' is kept and the NAV2537 text is appended; for "LUN 5 [5;
      // R5]" the root starts "LUN 5 [5; R5", and the alias set below is "LUN 5 " with its trailing
      // blank.
      String root = nodeStringLUN.substring(0, nodeStringLUN.indexOf("]"));

      root = root.concat(NAV.getProperty("Navisphere.NAV2537"));

      // set the properties for the LUN node
      LunDAO.setAliasName(root.substring(0, root.indexOf("[")));
      LunDAO.setName(root);
      // The object id is the prefixed form, such as LUN_12, taken from the field rather than from
      // a parameter, so the caller must set lunId first.
      LunDAO.setObjectId(lunId);
      // Only the main icon is resolved through getBaseFilePath; the open, close and raw icons keep
      // the relative path.
      String nodeIcon = CommonUtility.getBaseFilePath(m_url, "images/tree/nv_disk.gif");
      LunDAO.setIcon(nodeIcon);
      LunDAO.setOpenIcon("images/tree/nv_disk.gif");
      LunDAO.setCloseIcon("images/tree/nv_disk.gif");
      LunDAO.setPopupId("3");
      LunDAO.setStorageId(m_strSeriesID);
      LunDAO.setRawIcon("images/tree/nv_disk.gif");
      LunDAO.setRawCloseIcon("images/tree/nv_disk.gif");
      LunDAO.setRawOpenIcon("images/tree/nv_disk.gif");
      LunDAO.setType(raidType);
      LunDAO.setStatus("ClonePrivateLun");

      // The text after the first '_' is the bare id, so LUN_12 gives 12; without '_' indexOf
      // returns -1 and the whole string is kept.
      String lunidforxml = lunId.substring(lunId.indexOf("_") + 1, lunId.length());
      // F3 updates the CX1 XML and F4 the CX2 XML through NavUpdateLunXML's constructor; any other
      // series id updates neither.
      if (m_strSeriesID.equalsIgnoreCase("F3"))
      {
         new NavUpdateLunXML("CX1", lunidforxml,
            NAV.getProperty("Navisphere.NAV2237"));
      }

      if (m_strSeriesID.equalsIgnoreCase("F4"))
      {
         new NavUpdateLunXML("CX2", lunidforxml,
            NAV.getProperty("Navisphere.NAV2237"));
      }
   }

   /**
    * navTreeXmlDAO is the new clone private node, lunId its prefixed id and lunDAO the storage
    * node. The LUN is taken out of the storage's SPA01 and SPB01 subtrees, each removal is
    * recorded through NavReservedLunUpdateXML under LUN_PV_Lun01, and the node is inserted into
    * the tree model under that parent before NavConfigReservedLUNPanel is told of it.
    */
   public void addToSPABPrivateLuns(NavTreeXmlDAO navTreeXmlDAO, String lunId, NavTreeXmlDAO lunDAO)
   {
      // frames[0] is taken as the frame holding the storage tree; every filter and insert below
      // goes through it.
      JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
         "com.lorriria.navisphere.client.framework.NavInternalFrame");
      NavTreeXmlDAO navtree = null;
      NavTreeXmlDAO m_parentnavTreeXmlDAO = new NavTreeXmlDAO();
      System.out.println("Lun Presence in SPs:" + lunDAO.getName());
      boolean i_found = true;

      //remove from  spa
      ( (NavInternalFrame)frames[0]).nttp.storageTree.filterDAO(lunDAO, "SPA01");
      // filterDAO leaves the SPA01 subtree of the storage node in getResultDAO, and isInSpaSpb
      // removes the matching LUN from it as a side effect.
      navtree = ( (NavInternalFrame)frames[0]).nttp.storageTree.getResultDAO();
      i_found = isInSpaSpb(navTreeXmlDAO, navtree);

      // The parent is looked up only when a match was removed, and the XML records the new node
      // under it.
      if (i_found)
      {
         m_parentnavTreeXmlDAO = CommonUtility.getObjectById(lunDAO, "LUN_PV_Lun01");;
         m_navReservedLunUpdateXML.addNodeToXmlFile(lunDAO.getObjectId(), navTreeXmlDAO,
            m_parentnavTreeXmlDAO.getObjectId(), lunId);
      }

      //remove from  spb
      ( (NavInternalFrame)frames[0]).nttp.storageTree.filterDAO(lunDAO, "SPB01");
      // The same steps repeat for SPB01; if the LUN is not under SPB01, the parent found in the
      // SPA01 pass stays in place.
      navtree = ( (NavInternalFrame)frames[0]).nttp.storageTree.getResultDAO();
      i_found = isInSpaSpb(navTreeXmlDAO, navtree);
      System.out.println("Private lun presence" + i_found);
      if (i_found)
      {
         m_parentnavTreeXmlDAO = CommonUtility.getObjectById(lunDAO, "LUN_PV_Lun01");;
         m_navReservedLunUpdateXML.addNodeToXmlFile(lunDAO.getObjectId(), navTreeXmlDAO,
            m_parentnavTreeXmlDAO.getObjectId(), lunId);
      }

      // get all the frames of the container panle
      frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
         "com.lorriria.navisphere.client.framework.NavInternalFrame");

      //insert the node in the tree
      if (frames != null)
      {
         ( (DefaultTreeModel) ( (NavInternalFrame)frames[0]).nttp.storageTree.getModel()).
            insertNodeInto(navTreeXmlDAO, m_parentnavTreeXmlDAO, m_parentnavTreeXmlDAO.getChildCount());
      }
      // A second clone of LunDAO goes to the reserved LUN panel together with this.lunId, which
      // the OK loop has set to the same value as the lunId parameter.
      navConfigReservedLunPanel.addToRaidPrivateLuns( (NavTreeXmlDAO)LunDAO.clone(), this.lunId,
         m_selectedNavTreeXmlDAO);

      // The tree of every NavInternalFrame is refreshed so the removed and inserted nodes show in
      // all open views.
      for (int i = 0; i < frames.length; i++)
      {
         ( (NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
         ( (NavInternalFrame)frames[i]).nttp.storageTree.repaint();
      }

      String parentName;
      parentName = navTreeXmlDAO.getParent().toString();

      String newRaid[] = new String[2];
      for (int w = 0; w <= 1; w++)

      {

         newRaid[w] = navTreeXmlDAO.toString();
      }

   }

   /**
    * Removes the first child of navTree whose alias equals the node's alias, ignoring case and
    * surrounding blanks, and reports whether a child was removed.
    */
   private boolean isInSpaSpb(NavTreeXmlDAO navTreeXmlDAO, NavTreeXmlDAO navTree)
   {
      boolean foundLun = false;
      // remove the matching lun
      for (int i = 0; i < navTree.getChildCount(); i++)
      {

         // Each pass restarts the enumeration and removes at most one match, breaking out at once
         // so the enumeration is not used after its tree has changed. getChildCount is read again
         // on every pass, so the passes shrink with the children: two matching children out of two
         // give one removal, since after it i is 1 and the count is 1.
         Enumeration children = navTree.children();
         NavTreeXmlDAO navTreeXmlChildDAO;
         while (children.hasMoreElements())
         {
            navTreeXmlChildDAO = (NavTreeXmlDAO)children.nextElement();
            if (navTreeXmlDAO.getAliasName().trim().equalsIgnoreCase(navTreeXmlChildDAO.
               getAliasName().trim()))
            {
               System.out.println("Lun Removal from SPA/SPB is " + navTreeXmlChildDAO.getName() +
                                  navTreeXmlDAO.getAliasName());
               navTreeXmlChildDAO.removeFromParent();
               foundLun = true;
               break;
            }
         }
      }
      return foundLun;
   }

   /**
    * Called when the right button is pressed. The selected rows from available Luns is shifted to Clone Luns table.
    */
   private void addDataToClonePrivateLuns()
   {
      int selectedrow[] = m_jtblAvailableLuns.getSelectedRows();
      int totalRows = m_vecCloneLunsData.size() + selectedrow.length;
      // Rows move only if the clone table ends with exactly two: one row there plus one selected
      // gives 2 and is accepted, while one there plus two selected gives 3 and shows the NAV0787
      // error without moving anything.
      if ( (totalRows <= 2) && (totalRows >= 2))
      {
         int count = 0;
         for (int tempCount = 0; tempCount < selectedrow.length; tempCount++)
         {
            // Subtracting count assumes each removeRow shortens the row list that elementAt reads,
            // shifting later rows up by one: with rows 1 and 3 selected, the first step takes row
            // 1 and the second takes 3 - 1 = 2, which is the old row 3.
            m_vecCloneLunsData.add(m_vecAvailableLunsData.elementAt(selectedrow[tempCount] -
               count));
            m_availaLunsNavTableModel.removeRow(selectedrow[tempCount] - count);
            count++;
         }

         // reset the models
         ( (NavTableModel)m_jtblCloneLuns.getModel()).setDataVector(m_vecCloneLunsData,
            m_vecCloneLunsCol);

         // reset the table column widhts
         m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(100);
          // assign cell renderer for all the columns in the table
         for (int k = 0; k < m_vecCloneLunsCol.size(); k++)
         {
            // The renderer for every column and the width of column 2 are applied again after the
            // data vector is reset, matching the setup in createClonePrivateLUNsTable.
            m_jtblCloneLuns.getColumnModel().getColumn(k).setCellRenderer(m_navTableCellRenderer);
         }
         m_jtblCloneLuns.revalidate();
         m_jbtnRight.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
            "/images/general/nv_forwardoff.gif")));
         // After a successful move the right arrow stays off until a new row in the available
         // table is selected.
         m_jbtnRight.setEnabled(false);

      }
      else
      {
         // On a wrong total nothing is moved and the right arrow stays enabled.
         NavSuccessErrorDialog dialog = null;
         JFrame actualFrame = new JFrame();

         final JFrame m_frame = actualFrame;

         StringBuffer messageBuf = new StringBuffer();
         messageBuf.append(NAV.getProperty("Navisphere.NAV0787"));

         String errorTitle = NAV.getProperty("Navisphere.NAV1650");
         String windowIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
         String messageIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");

         dialog = new NavSuccessErrorDialog(m_frame, null, errorTitle, windowIcon,
                                            messageIcon, messageBuf.toString(), true);
         NavMainApplet.desktop.add(dialog);
      }
   }

   /**
    * Called when the Left button is pressed. The selected rows from Clone Private Luns is shifted to available Luns table.
    */
   private void addDataToAvailableLuns()
   {
      // No count limit applies in this direction: any selected clone rows go back, using the same
      // count offset as addDataToClonePrivateLuns.
      int selectedrow[] = m_jtblCloneLuns.getSelectedRows();

      int count = 0;

      for (int tempCount = 0; tempCount < selectedrow.length; tempCount++)
      {
         m_vecAvailableLunsData.add(m_vecCloneLunsData.elementAt(selectedrow[tempCount] -
                                                                 count));
         m_cloneNavTableModel.removeRow(selectedrow[tempCount] - count);
         count++;
      }

      // reset the models
      ( (NavTableModel)m_jtblAvailableLuns.getModel()).setDataVector(m_vecAvailableLunsData,
         m_vecAvailableLunsCol);
       // assign cell renderer for all the columns in the table
      for (int k = 0; k < m_vecAvailableLunsCol.size(); k++)
      {
         m_jtblAvailableLuns.getColumnModel().getColumn(k).setCellRenderer(m_navTableCellRenderer);
      }
      m_jtblAvailableLuns.revalidate();
      m_jbtnLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
         "/images/general/nv_backwardoff.gif")));
      m_jbtnLeft.setEnabled(false);

   }

   /**
    * This method is used add the table to the "Available Luns" panel
    * @return javax.swing.JScrollPane
    */
   public JScrollPane createAvailableLUNsTable()
   {
      // set the column name in the vector
      m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
      // The three column names come first because the model is built from this Vector, and the
      // width calls below address columns 0 to 2.
      m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1044"));
      m_vecAvailableLunsCol.addElement(NAV.getProperty("Navisphere.NAV1521"));
      // getAvailableLuns reads the tree and the drop-down XML, so this table's contents are fixed
      // when jbInit runs.
      m_vecAvailableLunsData = getAvailableLuns();
      // construct the model for the table
      m_availaLunsNavTableModel = new NavTableModel(m_vecAvailableLunsData, m_vecAvailableLunsCol);

      m_jtblAvailableLuns = new JTable(m_availaLunsNavTableModel);
      m_jtblAvailableLuns.setRowSelectionAllowed(true);
      m_jtblAvailableLuns.setShowHorizontalLines(false);
      m_jtblAvailableLuns.setShowVerticalLines(false);

      // reset the table column widhts
      m_jtblAvailableLuns.getColumnModel().getColumn(0).setPreferredWidth(80);
      m_jtblAvailableLuns.getColumnModel().getColumn(1).setPreferredWidth(80);
      m_jtblAvailableLuns.getColumnModel().getColumn(2).setPreferredWidth(100);
      // assign cell renderer for all the columns in the table
      for (int k = 0; k < m_jtblAvailableLuns.getColumnCount(); k++)
         m_jtblAvailableLuns.getColumnModel().getColumn(k).setCellRenderer(m_navTableCellRenderer);

      m_jscrlAvailable = new JScrollPane();
      m_jscrlAvailable.getViewport().add(m_jtblAvailableLuns);

      // Selecting here clears the clone table's selection and switches the arrows, as
      // NavAvailSelectionListener shows.
      m_jtblAvailableLuns.getSelectionModel().addListSelectionListener(new NavAvailSelectionListener()
      );
      m_jscrlAvailable.getViewport().setBackground(Color.white);

      // With auto resize off, the 80, 80 and 100 pixel widths hold, and the horizontal scroll bar
      // appears when they exceed the viewport.
      m_jtblAvailableLuns.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      m_jtblAvailableLuns.getTableHeader().setReorderingAllowed(false);
      // Column resizing is off for this table but on for the clone table.
      m_jtblAvailableLuns.getTableHeader().setResizingAllowed(false);
      m_jtblAvailableLuns.setAutoscrolls(false);
      m_jscrlAvailable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      m_jscrlAvailable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      m_jscrlAvailable.setAutoscrolls(false);
      return m_jscrlAvailable;
   }

   /**
    * This method is used construct the table data for "Available Luns"
    * @return java.util.Vector
    */
   public Vector getAvailableLuns()
   {
      // Builds one three-cell row per free LUN: the name cell from getFreeLuns(), then a capacity
      // cell and a drive type cell.
      NavTreeXmlDAO _navTreeXmlDAO = null;
      Vector vecRows = new Vector();
      // One node is reused for all rows; it only carries the LUN name into getLunDriveType.
      _navTreeXmlDAO = new NavTreeXmlDAO();

      // getFreeLuns() also sets l_rootNavTreeXmlDAO and fills availableId, and this loop uses
      // both.
      m_vecFreeLuns = getFreeLuns();

      for (int i = 0; i < m_vecFreeLuns.size(); i++)
      {
         Vector vecRowlunDAO = new Vector();
         vecRowlunDAO.add(m_vecFreeLuns.get(i));
         _navTreeXmlDAO.setName( ( (NavTableDAO)m_vecFreeLuns.get(i)).getDisplayString());

         // get the available luns id
         String luns_id = ( (NavTableDAO)m_vecFreeLuns.get(i)).getDisplayString();
         // availableId.get(i) belongs to the same LUN as m_vecFreeLuns.get(i) because
         // getFreeLuns() adds to both in one step.
         String temp_id = ( (NavTableDAO)(availableId.get(i))).getDisplayString();
         // The part after the first '_' is the bare id passed to NavGetLunSize, so LUN_7 becomes
         // 7.
         temp_id = temp_id.substring(temp_id.indexOf("_") + 1, temp_id.length());
         NavGetLunSize lunsize = new NavGetLunSize(l_rootNavTreeXmlDAO, temp_id, temp_id);
         m_strCapacity = lunsize.getCapacity();
         // A capacity ending in GB is cut at its first 'G' and rewritten with three decimals, so
         // "20 GB" becomes "20.000GB"; capacities in other units are kept as returned.
         if (m_strCapacity.endsWith("GB"))
         {
            m_strCapacity = m_strCapacity.substring(0, m_strCapacity.indexOf("G")).trim();
            m_strCapacity = m_strCapacity.concat(".000GB");
         }

         NavTableDAO capacity = new NavTableDAO();
         capacity.setDisplayString(m_strCapacity);
         vecRowlunDAO.add(capacity);

         NavTableDAO driveTypeDAO = new NavTableDAO();
         // getLunDriveType filters and scans the RAID tree again for every row.
         String driveType = getLunDriveType(_navTreeXmlDAO);
         driveTypeDAO.setDisplayString(driveType);
         vecRowlunDAO.add(driveTypeDAO);
         vecRows.add(vecRowlunDAO);
      }
      return vecRows;
   }

   /**
    * This method is used to get the free Luns from whole Tree
    * @return java.util.Vector
    */
   public Vector getFreeLuns()
   {
      // A new Vector is started on each call, and getAvailableLuns stores it as m_vecFreeLuns.
      m_vecLunIdAvailble = new Vector();
      m_url = getClass().getResource("NavCloneFeaturePropertiesIview.class");
      DropDownXML dropDownXML = new DropDownXML(CommonUtility.getBaseFilePath(m_url,
         NAV.getProperty("Navisphere.FILE11")));
      // The tree selection, not the constructor's node, picks the series whose LUN list is read.
      l_rootNavTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
      m_vecLunIdDropDownLun = dropDownXML.getDropDown("lun", "groupLun",
         l_rootNavTreeXmlDAO.getSeriesId());
      for (int i = 0; i < m_vecLunIdDropDownLun.size(); i++)
      {
         NavDropDownDAO drpdownDAO = (NavDropDownDAO)m_vecLunIdDropDownLun.elementAt(i);

         // Only entries whose status equals the NAV1037 text, ignoring case, count as free; each
         // one adds a name cell here and an id cell to availableId.
         if (drpdownDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
         {
            NavTableDAO navTableDAO = new NavTableDAO();
            NavTableDAO id = new NavTableDAO();
            navTableDAO.setDisplayString(drpdownDAO.getName());
            id.setDisplayString(drpdownDAO.getId());
            m_vecLunIdAvailble.add(navTableDAO);
            availableId.add(id);
         }

      }
      return m_vecLunIdAvailble;

   }

   /**
    * Finds the drive type for the LUN named by navTreeLunXmlDAO by scanning the LUN children of
    * every RAID group under the tree selection. The match is an exact test on the trimmed alias,
    * and the last match wins; with no match the result is "".
    */
   public String getLunDriveType(NavTreeXmlDAO navTreeLunXmlDAO)
   {
      // Stays empty unless a matching LUN is found.
      String driveType = "";
      JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
         "com.lorriria.navisphere.client.framework.NavInternalFrame");
      // get the selected object from the tree node
      NavTreeXmlDAO navTreeXmlDAO = CommonUtility.getSelectedObjFromTree();
      // filter the tree based on the tree chooser condition in order to get only the RAID groups
      ( (NavInternalFrame)frames[0]).nttp.storageTree.filterDAO(navTreeXmlDAO, "RAID");
      // filterDAO with RAID leaves the RAID groups of the selection as children of the result
      // node, and each group's LUN children are checked in turn.
      NavTreeXmlDAO navRAIDTree = ( (NavInternalFrame)frames[0]).nttp.storageTree.getResultDAO();

      m_vecDriveType = new Vector();
      for (int i = 0; i < navRAIDTree.getChildCount(); i++)
      {
         // get all the children of the RAID group
         Enumeration disks = navRAIDTree.getChildAt(i).children();
         NavTreeXmlDAO navDiskXmlDAO = null;
         while (disks.hasMoreElements())
         {
            // Children whose name does not start with LUN are skipped.
            navDiskXmlDAO = (NavTreeXmlDAO)disks.nextElement();
            // if the node is not type Luns, then continue
            if (! (navDiskXmlDAO.getName().startsWith("LUN")))
               continue;

            // we need a matching lun which is bound to the RAID group
            NavTreeXmlDAO navLunXmlDAO = navDiskXmlDAO;
            // The LUN's alias is compared with the name carried by navTreeLunXmlDAO,
            // case-sensitively after trimming.
            if (navLunXmlDAO.getAliasName().trim().equals(navTreeLunXmlDAO.getName().trim()))

            {
               // retrieve the drive type from the parent node string
               String pntNode = ( (NavTreeXmlDAO)navLunXmlDAO.getParent()).toString();

               // The drive type is the text between the last ';' and the last ']' of the RAID
               // group's string, so "G [R5; X]" gives " X" with its leading blank.
               driveType = pntNode.substring(pntNode.lastIndexOf(";") + 1, pntNode.lastIndexOf("]"));
            }
         }
      }
      return driveType;
   }

   /**
    * Shows the NAV0774 success message with the confirm icon on the desktop; unlike the error
    * dialogs in this class, it uses the constructor form without the trailing boolean.
    */
   public void showSuccesDialog()
   {
      NavSuccessErrorDialog dialog = null;
      JFrame actualFrame = new JFrame();
      final JFrame m_frame = actualFrame;
      String message;

      message = NAV.getProperty("Navisphere.NAV0774");
      String errorTitle = "Success: Clone Feature Properties";
      String windowIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
      String messageIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_confirm.gif");

      dialog = new NavSuccessErrorDialog(m_frame, null, errorTitle, windowIcon, messageIcon,
                                         message);
      NavMainApplet.desktop.add(dialog);

   }

   /**
    * Builds a NavConfirmDialog naming both converted LUNs, adds it to the desktop, then shows the
    * success dialog. The returned value is the mirrored field, which this method sets to false and
    * does not change.
    */
   public boolean promoteMiror(String newly_binded_lun1, NavTreeXmlDAO iStorageDAO)
   {
      mirrored = false;
      JInternalFrame[] frames;
      NavInternalFrame mainFrame;
      JFrame m_pFrame;

      frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                                              "com.lorriria.navisphere.client.framework.NavInternalFrame")
         ;
      mainFrame = (NavInternalFrame)frames[0];
      m_pFrame = new JFrame();

      StringBuffer messageBuf = new StringBuffer();
      // display_luns is copied into a two-slot array, so it must hold at most two names; with
      // fewer, the empty slot prints as null in the message.
      Enumeration enumeration = display_luns.elements();
      String[] ss = new String[2];
      int count = 0;
      while (enumeration.hasMoreElements())
      {
         ss[count] = enumeration.nextElement().toString();
         count++;
      }
      // The message is the first name, the NAV2152 text, the second name, a space and the NAV2234
      // text.
      messageBuf.append(ss[0] + NAV.getProperty("Navisphere.NAV2152") + ss[1] + " " +
                        NAV.getProperty("Navisphere.NAV2234"));

      String errorTitle = NAV.getProperty("Navisphere.NAV2235");
      String dialogmainmessage = NAV.getProperty("Navisphere.NAV1641");
      String windowIcon = CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif");
      String messageIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_question.gif");
      // The dialog is kept in the dialog field, where run() later sets its cursor.
      dialog = new NavConfirmDialog(m_pFrame,
                                    (JPanel)mainFrame.nttp.getSelectedComponent(), errorTitle,
                                    windowIcon, messageIcon, messageBuf.toString(),
                                    dialogmainmessage);

      Rectangle r = NavMainApplet.desktop.getRootPane().getVisibleRect();
      int x1 = r.width;
      int x2 = r.height;
      int a1, a2, xW, xH;
      xW = x1 / 2;
      xH = x2 / 2;
      a1 = xW - (dialog.getWidth() / 2);
      a2 = xH + (dialog.getHeight() / 2);
      NavMainApplet.desktop.add(dialog);

      mainFrame.nttp.storageTree.getResultDAO();
      showSuccesDialog();
      return mirrored;
   }

   /**
    * Shows a wait cursor on the confirmation dialog for about 2.5 seconds (one pass of the loop),
    * then restores the default; dialog must already have been set by promoteMiror.
    */
   public void run()
   {
      int count = 0;
      try
      {
         dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         while (count < 1)
         {
            count++;
            Thread.sleep(2500);
         }
         dialog.setCursor(Cursor.getDefaultCursor());

      }
      catch(Exception e)
      {
         // On an exception stop() is called, which needs runner to be non-null.
         stop();
         System.out.println("error in thread is " + e);
      }
   }

   /**
    * When runner is alive, only the field is cleared; the thread itself keeps running until its
    * run method returns.
    */
   public void stop()
   {
      if (runner.isAlive())
      {
         try
         {
            runner = null;
         }
         catch(Exception ex)
         {
         }
      }
   }

   /**
    * This method is used add the table to "Clone Luns" panel
    * @return javax.swing.JScrollPane
    */
   public JScrollPane createClonePrivateLUNsTable()
   {
      // set the names of all the columns
      m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1247"));
      // Same three columns as the available table; the model starts on the empty
      // m_vecCloneLunsData, which the arrow buttons fill.
      m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1044"));
      m_vecCloneLunsCol.addElement(NAV.getProperty("Navisphere.NAV1521"));
      m_cloneNavTableModel = new NavTableModel(m_vecCloneLunsData, m_vecCloneLunsCol);
      m_jtblCloneLuns = new JTable(m_cloneNavTableModel);

      m_jtblCloneLuns.setRowSelectionAllowed(true);
      m_jtblCloneLuns.setShowHorizontalLines(false);
      m_jtblCloneLuns.setShowVerticalLines(false);

          // reset the tabel column widhts
      m_jtblCloneLuns.getColumnModel().getColumn(0).setPreferredWidth(80);
      m_jtblCloneLuns.getColumnModel().getColumn(1).setPreferredWidth(80);
      m_jtblCloneLuns.getColumnModel().getColumn(2).setPreferredWidth(100);
       // assign cell renderer for all the columns in the table
      for (int k = 0; k < m_jtblCloneLuns.getColumnCount(); k++)
         m_jtblCloneLuns.getColumnModel().getColumn(k).setCellRenderer(m_navTableCellRenderer);
      // create the JScrollPane and add the table to its viewport
      m_jscrlCloneLuns = new JScrollPane();
      m_jscrlCloneLuns.getViewport().add(m_jtblCloneLuns);

      m_jtblCloneLuns.getSelectionModel().addListSelectionListener(new NavCloneSelectionListener());

      m_jscrlCloneLuns.getViewport().setBackground(Color.white);

      m_jtblCloneLuns.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      m_jtblCloneLuns.getTableHeader().setReorderingAllowed(false);
      m_jtblCloneLuns.getTableHeader().setResizingAllowed(true);
      m_jtblCloneLuns.setAutoscrolls(false);

      m_jscrlCloneLuns.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      m_jscrlCloneLuns.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      m_jscrlCloneLuns.setAutoscrolls(false);
      return m_jscrlCloneLuns;
   }

   /**
    * Inner class to listen to selection changes on the clone private luns table
    */
   class NavCloneSelectionListener implements ListSelectionListener
   {
      public NavCloneSelectionListener()
      {
      }

      /**
       * When a clone row is selected, the available table's selection is cleared and only the left
       * arrow is enabled. Clearing fires NavAvailSelectionListener, but it finds no selected row
       * and does nothing, so the two listeners do not undo each other.
       */
      public void valueChanged(ListSelectionEvent se)
      {
         // A cleared selection reports -1 and leaves the buttons as they are.
         if (m_jtblCloneLuns.getSelectedRow() != -1)
         {
            m_jtblAvailableLuns.clearSelection();
            m_jbtnRight.setEnabled(false);
            m_jbtnLeft.setEnabled(true);
            m_jbtnLeft.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
               "/images/general/nv_clrbackwardon.gif")));

         }
      }
   }

   /**
    * Inner class to listen to selection changes on the available luns table
    */
   class NavAvailSelectionListener implements ListSelectionListener
   {
      public NavAvailSelectionListener()
      {
      }

      /**
       * Counterpart of NavCloneSelectionListener: a selected available row clears the clone
       * selection and enables only the right arrow, with its on icon.
       */
      public void valueChanged(ListSelectionEvent se)
      {
         if (m_jtblAvailableLuns.getSelectedRow() != -1)
         {
            m_jtblCloneLuns.clearSelection();
            m_jbtnLeft.setEnabled(false);
            m_jbtnRight.setEnabled(true);
            m_jbtnRight.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
               "/images/general/nv_clrforwardon.gif")));

         }
      }
   }

}
