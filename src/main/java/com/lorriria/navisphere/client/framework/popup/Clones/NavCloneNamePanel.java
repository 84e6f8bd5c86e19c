/*
 * Builds the clone wizard step that shows a source LUN beside a proposed clone LUN name. During
 * construction it reads the selected row of NavCloneSourceLunPanel.selectedTable and of
 * NavStorageClonePanel.tblInstalledSoftware. It picks tree node "F3" or "F4" from the storage name
 * and checks that node's "LUN_Metal" and "RAID" subtrees for the chosen LUN. It then scans the
 * "LunFolders" subtree for existing "<source>_Clone_<n>" entries to derive the next n, and puts
 * the result into one row of the shared static table tblstoragesystem beside a side image. Next
 * and Back each open another wizard frame with the same selected DAO and then dispose the owning
 * frame, while Cancel only disposes it.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The whole panel, table contents included, is built in the constructor, and nothing in this class
 * rebuilds it afterwards.
 */
public class NavCloneNamePanel extends JPanel {

    NAVLanguage NAV = new NAVLanguage();

    protected Font font;

    protected Font fontTlBorder;

    protected TitledBorder titleBorder;

    protected JButton btnBack;

    protected JButton btnNext;

    protected JButton btnFinish;

    protected JButton btnCancel;

    protected URL url;

    protected String strText;

    protected String status = "";

    protected Icon imgIcon;

    protected NavTreeXmlDAO selectedLun_DAO; //This DAO is to store the Selected LUN Information

    protected NavCloneNameFrame frame; //the owning frame, disposed when the wizard moves on

    protected JRadioButton radioStripe;

    protected JRadioButton radioConcatenate;

    protected String selectType;

    protected String flagExpandType;

    /**
     * One table is shared by every instance; each new panel gives it a fresh model and moves it
     * into its own scroll pane, so after construction it shows the latest proposed name.
     */
    public static NavJTable tblstoragesystem = new NavJTable();

    Vector headerVector = new Vector();

    /**
     * Filled by pnlStorageSystem with a single row of two NavTableDAO cells, the source name
     * followed by the clone name.
     */
    Vector dataVector = new Vector();

    Vector userRawVector = new Vector();

    /**
     * Holds the shared table once pnlStorageSystem adds it, and setTableStyle paints it and its
     * viewport white.
     */
    JScrollPane scrollPane = new JScrollPane();

    /**
     * Static, so the value is shared across panels; the constructor sets it to false each time and
     * Next only prints it.
     */
    public static boolean isSourceClone =false;

    /**
     * Constructor for the clone name panel
     *
     */
    public NavCloneNamePanel(NavCloneNameFrame frmNavHSNew, NavTreeXmlDAO selected_DAO)
    {

        // Resources are loaded before any getProperty call below, and url must be set before
        // getPanels because both the side image path and the XML file path are resolved from it.
        NAV.initResources();

        // Font of the dialog's components
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

        // Font of the dialog's components
        fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        // Get the url of this class
        url = getClass().getResource("NavCloneNamePanel.class");

        // The DAO is not used to build the table; Next and Back hand it unchanged to the next or
        // previous frame.
        this.selectedLun_DAO = selected_DAO;

        System.out.println("The Selected DAO     NavSnapConfigurePanel :" + this.selectedLun_DAO);

        // Store frmNavHSNew variable in a globaly variable.
        this.frame = frmNavHSNew;

        // Reset the clone flag
        isSourceClone = false;

        // Create a window panel.
        getPanels();

    }

    /**
     * The getPanels method
     *
     */
    public void getPanels()
    {

        Layouter cp = new Layouter(this);

        // Add Main dialog panel.
        cp.add(setLayout(), 5, 5, 995, 895, true, 0,0,0,0,0);

        cp.add(btnPanel(), 5, 900, 995, 995, true, 0,0,0,0,0);

    }

  /**
   * Builds the main content panel
   *
   * @return JPanel Object
   */
  public JPanel setLayout()
     {

        // A no-argument overload that returns a new panel; it does not replace this panel's layout
        // manager the way Container.setLayout(LayoutManager) would.
        JPanel mainPanel = new JPanel();

        // Left panel for Absolute Position Layout.
        JPanel leftPanel = new JPanel();

        JLabel lblSide = new JLabel();
        // The image path is resolved relative to the location of this class file held in url.
        lblSide.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif")));

        leftPanel.add(lblSide);

        JLabel lblRightHeader = new JLabel();
        lblRightHeader.setText(NAV.getProperty("Navisphere.NAV2424"));
        lblRightHeader.setFont(font);

        JPanel rightPanelUp = new JPanel();

        rightPanelUp.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));

        //Layouter for rightPanelUp (right panel top portion)
        Layouter rightUpL = new Layouter(rightPanelUp);

        //Right Panel Top Layout
        rightUpL.add(lblRightHeader, 5, 10, 990, 310, true, 0,0,0,0,0);

        // pnlStorageSystem runs here, so every tree lookup and the clone-name calculation happen
        // while the panel is being constructed.
        rightUpL.add(pnlStorageSystem(), 10, 315, 990, 990, true, 0,0,0,0,0);

        //Layouter for mainPanel
        Layouter mainLayout = new Layouter(mainPanel);

        //left panel for main window
        mainLayout.add(leftPanel, 20, 30, 310, 970, true, 0,0,0,0,0);

        JLabel lblRightHeaderTop = new JLabel();
        lblRightHeaderTop.setText(NAV.getProperty("Navisphere.NAV2423"));

        //right top portion for main window
        mainLayout.add(lblRightHeaderTop, 325, 30, 999, 110, true, 0,0,0,0,0);

        //right panel for main window
        mainLayout.add(rightPanelUp, 325, 120, 999, 999, true, 0,0,0,0,0);

        return mainPanel;

    }

  /**
   * Builds the table showing the source LUN and the proposed clone LUN name
   *
   * @return the panel holding the table
   */
  private JPanel pnlStorageSystem()
             {

               JPanel pnlMain = new JPanel();

                // The parse runs on every construction, reading the "software" section of the file
                // named by Navisphere.FILE28, resolved against url.
                userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");

                // The column titles are literal English strings rather than entries looked up
                // through NAV.
                headerVector.add("Source LUN Name");
                headerVector.add("Clone LUN Name");

                String selectedLunName = "";
                // With a selected row, its first column gives the source name. With no selection,
                // the loop leaves the last row's name, so rows "A", "B", "C" give "C", and an
                // empty table leaves the name as "".
                int selectedRw = NavCloneSourceLunPanel.selectedTable.getSelectedRow();
                int rwCount = NavCloneSourceLunPanel.selectedTable.getRowCount();

                if(selectedRw!=-1){

                    selectedLunName = NavCloneSourceLunPanel.selectedTable.getValueAt(selectedRw,0).toString();
                }
                else{

                      for(int p=0; p<rwCount; p++){

              selectedLunName = NavCloneSourceLunPanel.selectedTable.getValueAt(p,0).toString();

                       System.out.println("RowValue FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFffffffffffff + " + selectedLunName);

              }

                 }

                NavTreeXmlDAO SelectedLUN_DAO = null;
                // A storage row must be selected here, since the index goes straight into
                // getValueAt. A name ending in "Bott-92" uses node "F3", and any other name uses
                // "F4".
                int selectedNavstorageRw = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
                 String SystemName = NavStorageClonePanel.tblInstalledSoftware.getValueAt(selectedNavstorageRw,0).toString();

                 if(SystemName.endsWith("Bott-92")) {

                     SelectedLUN_DAO = CommonUtility.getObjectById("F3");

                }

                 else{
                     SelectedLUN_DAO = CommonUtility.getObjectById("F4");

                   }

                 NavTreeXmlDAO SystemDAO = new NavTreeXmlDAO(); //create the Object for storage System;

                 //Getting the Obtained Storage System DAO from tree
                 SystemDAO = CommonUtility.getObjectById(SelectedLUN_DAO,"RAID");

                 String MetaLunName = "";

                 boolean flag=false;

                  Vector metalunList = new Vector();

                 // Each child name is cut at its first "[", so every child of this node needs one;
                 // the cut names are then compared with the source name.
                 NavTreeXmlDAO MetaLunDAO = CommonUtility.getObjectById(SelectedLUN_DAO,"LUN_Metal");

                 System.out.println("metalundao metalundao metalundao"+ MetaLunDAO.getName());

                 Enumeration metaLunNames = MetaLunDAO.children();


                  while(metaLunNames.hasMoreElements()) {

                      NavTreeXmlDAO metaLun  = (NavTreeXmlDAO) metaLunNames.nextElement();
                      String metalunname = metaLun.getName();
                      String metaLun1 = metalunname.substring(0,metalunname.indexOf("["));

                          metalunList.add(metaLun1);

                  }

                       // For a metaLUN, the matching child's text between the first "[" and the
                       // first ";" becomes the private LUN id, so "M1[7;x]" gives "LUN_7". The
                       // flag is also set, which lets the Private LUNs search below run.
                       if(metalunList.contains(selectedLunName)) {

                            System.out.println("Selected lun is metaLUn");
                             Enumeration metaLun = MetaLunDAO.children();

                      while(metaLun.hasMoreElements()) {


                            NavTreeXmlDAO metalunDAO = (NavTreeXmlDAO) metaLun.nextElement();

                            String lunNames = metalunDAO.getName();

                            String leastlunname="";

                        if(lunNames.indexOf("[")!=-1){

                           leastlunname = lunNames.substring(0,lunNames.indexOf("["));
                        }

                          if(selectedLunName.equals(leastlunname.toString())) {

                               flag=true;

                              String metaluncolon = lunNames.substring(lunNames.indexOf("[")+1,(lunNames.indexOf(";")));

                             MetaLunName = "LUN_"+metaluncolon;

                              System.out.println("TREE META LUN IS "+MetaLunName);

                          }
                      }

                       }

                // On that RAID Folder , it contains RAID-5 Group y0 , Raid Group 2 ect.
                 String LunName = "";
                 Enumeration enm = SystemDAO.children();

                  // Each group's children are scanned; a child whose name starts with the source
                  // name sets LunName to its object id, and a later match overwrites an earlier
                  // one.
                  while(enm.hasMoreElements()) {

                  NavTreeXmlDAO RAIDGroupDAO  = (NavTreeXmlDAO) enm.nextElement();

                  String RAIDGrpChildNames = RAIDGroupDAO.getName();

                   System.out.println("THe RAIDGrpChildNames is LLLLLLLLLLLLLLLLLL " + RAIDGrpChildNames);

                     Enumeration GrpChildLuns = RAIDGroupDAO.children();

                    while(GrpChildLuns.hasMoreElements()) {

                        NavTreeXmlDAO LunsDAO = (NavTreeXmlDAO) GrpChildLuns.nextElement();

                        System.out.println("THe LUNsDAO is LLLLLLLLLLLLLLLLLL " + LunsDAO.getName());

                         if(LunsDAO.getName()!="DISKS"){

                          if(LunsDAO.getName().startsWith(selectedLunName)) {
                              LunName = LunsDAO.getObjectId();

                          }

                          // Only after a metaLUN match is the Private LUNs folder searched, for a
                          // child whose trimmed object id equals MetaLunName; that id then
                          // replaces LunName.
                          if( flag && LunsDAO.getName().trim().equalsIgnoreCase("Private LUNs")) {

                               Enumeration privateLun = LunsDAO.children();

                              while(privateLun.hasMoreElements()) {

                    NavTreeXmlDAO PrivateLUn = (NavTreeXmlDAO) privateLun.nextElement();

                      if(PrivateLUn.getObjectId().trim().equals(MetaLunName.trim()))
                           LunName = PrivateLUn.getObjectId();
                 }


                          }

                      }   //end of if lunsdao !=disks

                    }

                 }


                 String selectedStStm="";
                 // Reads the same selected storage row again; its name decides which LunFolders
                 // subtree is scanned for existing clones.
                 int selectedRow = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();

                 selectedStStm = NavStorageClonePanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
                 System.out.println("Get the selected Storage ****************"+ selectedStStm);

                 // Starting at 1 means a source with no existing clones is offered
                 // "<source>_Clone_1".
                 int CloneLunIndex = 1;
                 NavTreeXmlDAO CloneLunFolder = new NavTreeXmlDAO();
                 NavTreeXmlDAO RaidDAO = new NavTreeXmlDAO();

                 if(selectedStStm  != null){
                     // A system name containing "Bott" scans the "LunFolders" node of "F3". A name
                     // containing "top" scans "F4" in the next block. If a name contains both, the
                     // second block runs last and can only raise the index.
                     if(selectedStStm.trim().indexOf("Bott") != -1){

                         // The prefix keeps its trailing underscore, so for source "LUN_5" the
                         // name "LUN_5_Clone_2" matches but "LUN_50_Clone_1" does not.
                         String strclnname = selectedLunName+"_Clone_";
                         RaidDAO = CommonUtility.getObjectById("F3");

                         CloneLunFolder = CommonUtility.getObjectById(RaidDAO,"LunFolders");


                         Enumeration enmclnlunindex = CloneLunFolder.depthFirstEnumeration();

                          NavTreeXmlDAO tempCloneDao;

                          // This loop gets all the Clone lun in the tree.
                           while(enmclnlunindex.hasMoreElements()) {

                          tempCloneDao = (NavTreeXmlDAO)enmclnlunindex.nextElement();

                          System.out.println("Get the selected Storage ****************"+ tempCloneDao.getName());
                          System.out.println("Get the selected Storage ****************"+ selectedLunName);


                            // Existing clones are named "<source>_Clone_<n>". For example,
                            // "LUN_5_Clone_3 [..." gives 3, so the new index is 4. The index
                            // follows the largest n found. A
                            // non-numeric suffix makes parseInt throw.
                            if(tempCloneDao.getName().startsWith(strclnname)) {

                                  String clonelunName=tempCloneDao.getName();

                              // A matching name without "[" is skipped and has no effect on the
                              // index.
                              if(clonelunName.indexOf("[")!=-1){
                              String cloneName = clonelunName.substring(0,clonelunName.indexOf("["));

                                  // Incrementing the CloneNameIndex.
                                      int no = 1+Integer.parseInt(cloneName.substring(cloneName.lastIndexOf("_")+1,cloneName.length()).trim());

                                   CloneLunIndex = Math.max(CloneLunIndex, no);

                              }

                             }
                           }

                     }
                 }


                 if(selectedStStm  != null){
                     // The test is case-sensitive, so only a lowercase "top" in the storage name
                     // selects "F4" here.
                     if(selectedStStm.trim().indexOf("top") != -1){

                         String strclnname = selectedLunName+"_Clone_";
                         RaidDAO = CommonUtility.getObjectById("F4");

                         CloneLunFolder = CommonUtility.getObjectById(RaidDAO,"LunFolders");

                         Enumeration enmclnlunindex = CloneLunFolder.depthFirstEnumeration();

                          NavTreeXmlDAO tempCloneDao;

                          // This loop gets all the Clone lun in the tree.
                           while(enmclnlunindex.hasMoreElements()) {
                          tempCloneDao = (NavTreeXmlDAO)enmclnlunindex.nextElement();

                               // Same numbering rule as the "F3" block: the index is one more than
                               // the largest suffix among the matching clones.
                               if(tempCloneDao.getName().startsWith(strclnname)) {

                                   String clonelunName=tempCloneDao.getName();

                                    // As in the "F3" block, only names containing "[" take part in
                                    // the index.
                                    if(clonelunName.indexOf("[")!=-1){
                                  String cloneName = clonelunName.substring(0,clonelunName.indexOf("["));
                                   // Incrementing the CloneNameIndex.
                                       int no = 1+Integer.parseInt(cloneName.substring(cloneName.lastIndexOf("_")+1, cloneName.length()).trim());
                                       CloneLunIndex = Math.max(CloneLunIndex, no);

                              }

                             }
                           }

                     }
                 }


           // The single row pairs the source name with the derived clone name; for source "LUN_5"
           // with clones 1 and 3 present, it reads "LUN_5_Clone_4".
           Vector rowVector = new Vector();
           NavTableDAO tableDAO = new NavTableDAO();

                tableDAO.setDisplayString(selectedLunName);
                rowVector.addElement(tableDAO);

                NavTableDAO tableDAO1 = new NavTableDAO();
                tableDAO1.setDisplayString(selectedLunName+"_Clone_"+CloneLunIndex);
                rowVector.addElement(tableDAO1);

                dataVector.add(rowVector);

                 // Because the table is static, every new panel reapplies this styling to the same
                 // object.
                 tblstoragesystem.setShowHorizontalLines(false);
                 tblstoragesystem.setShowVerticalLines(false);
                 tblstoragesystem.setShowGrid(false);
                 tblstoragesystem.setGridColor(Color.white );

                 tblstoragesystem.setFont(font);

                 tblstoragesystem.setBackground(Color.white);
                 tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                 // With auto resize off, the columns keep the 160-pixel widths that setTableStyle
                 // sets instead of stretching to the viewport.
                 tblstoragesystem.setAutoResizeMode(tblstoragesystem.AUTO_RESIZE_OFF);
                 tblstoragesystem.setCellSelectionEnabled(false);
                 tblstoragesystem.setRowSelectionAllowed(true);
                 tblstoragesystem.setColumnSelectionAllowed(false);

                 NavTableModel dataModel = new NavTableModel(dataVector,headerVector);
                 tblstoragesystem.setModel(dataModel);

                 tblstoragesystem.revalidate();
                 tblstoragesystem.repaint();

                 // A Swing component has only one parent, so adding the shared table here removes
                 // it from any viewport an earlier panel placed it in.
                 scrollPane.getViewport().add(tblstoragesystem);

                 //Method called to set the style of table
                 setTableStyle(tblstoragesystem, dataVector, headerVector);

               Layouter cp = new Layouter(pnlMain);

                cp.add(scrollPane, 3, 50, 950, 950, true, 0,0,0,0,0);

               return pnlMain;

             }



   /**
    * The parameter shadows the static table of the same name and is passed that same table here.
    * Every header column gets a NavTableCellRenderer, and columns 0 and 1 are set to 160 wide, so
    * at least two headers are needed.
    */
   public void setTableStyle(NavJTable tblstoragesystem, Vector dv, Vector hv)
    {


      tblstoragesystem.getTableHeader().setReorderingAllowed(false);

      tblstoragesystem.setBackground(Color.white);
      scrollPane.setBackground(Color.white);
      scrollPane.getViewport().setBackground(Color.white);

      tblstoragesystem.setShowGrid(false);

      for (int i=0;i<hv.size();i++) {

         tblstoragesystem.getColumnModel().getColumn(i).setCellRenderer( new NavTableCellRenderer() );

      }

      tblstoragesystem.getColumn(tblstoragesystem.getColumnName(0)).setPreferredWidth(160);
      tblstoragesystem.getColumn(tblstoragesystem.getColumnName(1)).setPreferredWidth(160);
      tblstoragesystem.revalidate();
      tblstoragesystem.repaint();

    }

    /**
     * The btnPanel method, builds the wizard button panel
     *
     * @return the button panel
     */
    public JPanel btnPanel()
    {

        // All four buttons share an 11-point font read from the same property as the content
        // fonts.
        JPanel pnlmain = new JPanel();//create a panel

        //Panel for border
        pnlmain.setBorder(new EtchedBorder());

        //Defining the font
        Font fontStyle = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        //creating the button and setting the variables ""back""
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(fontStyle);

        //next button
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(fontStyle);

        //finish button
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));

        // Finish starts disabled, and nothing in this class enables it, so Back, Next and Cancel
        // are the ways to leave this step.
        btnFinish.setEnabled(false);
        btnFinish.setFont(fontStyle);

        //Cancelbutton
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(fontStyle);

        //Layout for the panel
        Layouter cp = new Layouter(pnlmain);

        //adding the buttons to panel
        cp.add(btnBack, 414, 150, 550, 850, true, 0,0,0,0,0);
        cp.add(btnNext, 560, 150, 696, 850, true, 0,0,0,0,0);
        cp.add(btnFinish, 706, 150, 842, 850, true, 0,0,0,0,0);
        cp.add(btnCancel, 844, 150, 1002, 850, true, 0,0,0,0,0);

        // Each listener only forwards the event to its handler method further down.
        btnNext.addActionListener(new java.awt.event.ActionListener() {


            public void actionPerformed(ActionEvent e)
            {

                btnNext_actionPerformed(e);

            }

        });

        btnBack.addActionListener(new java.awt.event.ActionListener() {


            public void actionPerformed(ActionEvent e)
            {

                btnBack_actionPerformed(e);

            }

        });

        btnFinish.addActionListener(new java.awt.event.ActionListener() {


            public void actionPerformed(ActionEvent e)
            {

            }

        });

        btnCancel.addActionListener(new java.awt.event.ActionListener() {


            public void actionPerformed(ActionEvent e)
            {

                btnCancel_actionPerformed(e);

            }

        });

        //return the panel
        return pnlmain;

    }

    /**
     * The btnNext_actionPerformed method
     *
     * @param e the action event
     */
    void btnNext_actionPerformed(ActionEvent e)
    {

        // NavCloneRAIDFrame's constructor makes itself visible and adds itself to
        // NavMainApplet.desktop, so creating it is enough; the current frame is disposed
        // afterwards.
        System.out.println("$$$$$ CLONE LUN EXISTS :" + isSourceClone);
        new NavCloneRAIDFrame(selectedLun_DAO);
       frame.dispose();
    }


    /**
     * The btnBack_actionPerformed method
     *
     * @param e the action event
     */
    void btnBack_actionPerformed(ActionEvent e)
    {

        // Back builds the source LUN step again from the same DAO before disposing this frame, so
        // the wizard returns one step.
        new NavCloneSourceLunFrame(selectedLun_DAO);
        frame.dispose();

    }

    /**
     * The btnCancel_actionPerformed method, disposes the frame
     *
     * @param e the action event
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Unlike Next and Back, no other frame is opened, so the wizard ends here.
        this.frame.dispose();

    }

 }
