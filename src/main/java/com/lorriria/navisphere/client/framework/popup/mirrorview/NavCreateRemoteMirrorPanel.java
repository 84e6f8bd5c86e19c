/*
 * Builds the panel for creating a remote mirror on a storage array. It holds a header with the
 * array name, a mirror parameters section (type, name, description, required images, plus intent
 * log and threshold widgets that the second type adds), a LUN table narrowed to the LUN chosen in
 * the storage tree, and OK, Apply, Cancel and Help buttons. The constructor finds the array-level
 * tree node from the selected node's ancestors, builds the UI and gathers existing remote mirror
 * names. Apply and OK validate the input and open a confirm dialog holding this panel;
 * showSuccesDialog then acts only while the static m_s_isConfirm is true, adding mirror, primary
 * image and LUN nodes to the live tree and to the tree XML files. Static flags here and in
 * NavAddSecondaryImagePanel and NavMainApplet carry the chosen options out of the panel.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 * <B>Description:</B> <BR>
 * This is the window shown for creating a Remote mirror
 *
 * <B>Limitations:</B> <BR>
 * None <BR>
 */
public class NavCreateRemoteMirrorPanel extends JPanel implements Runnable  {

    /**
     * Resource lookup behind every label, message, font name and file key in the panel; the
     * constructor calls initResources before the first getProperty.
     */
    NAVLanguage  NAV = new NAVLanguage();
    
    // Configuration Panel
    public JLabel           lblStorageSystem ;
    public JPanel                      panelLun ;
    /**
     * Mirror type chooser holding NAV1028 and NAV2149 in that order. Its choice sets
     * NavAddSecondaryImagePanel.asyn, decides which advanced widgets are laid out, picks the
     * suffix of the new mirror's tree label and forms the first part of the general_properties XML
     * attribute.
     */
    public JComboBox                   m_jcmbMirrorType;

    // Mirror Parameters
    public JTextField                    txtFieldName ;
    /**
     * Free text stored in general_properties by addNode; an empty area is written as "No Desc".
     */
    public JTextArea                     txtAreaDescription ;
    public JPanel                        panelMirrorParameters ;

    // Buttons
    public JButton                    btnOK ;
    public JButton                    btnApply ;
    public JButton                    btnCancel ;
    public JButton                    btnHelp ;
     
    //    Advanced Parameters
    public JCheckBox                      chkIntentLog;
    /**
     * Four required-image entries. addToTree treats the first (NAV0229) apart from the rest: any
     * other entry sets m_b_reqimage and selects the fracture icon set.
     */
    public JComboBox                      cmbRequiredImages;
    /**
     * Hidden text field preset to the NAV1563 text and laid out only when the NAV2149 type is
     * chosen.
     */
    public JTextField                     txtFieldThreshold;
    
    // Other Declarations
    public JScrollPane                    scrollpaneLun = null;
    /**
     * Built once in the first-call branch of setTableData; refreshData and later setTableData
     * calls push new vectors into this same model.
     */
    private NavTableModel                     model = null;
    
    /**
     * Tree node the dialog was opened on. Its ancestors decide the array root, its object id
     * decides which table rows survive, and type "meta" triggers meta-LUN renaming and component
     * copying.
     */
    public NavTreeXmlDAO                      selected_group;
    protected Vector                          vecSelected_Lun;
    /**
     * Owning frame; disposed on Cancel, after a successful create, and by the task queued for
     * component LUNs.
     */
    protected NavCreateRemoteMirrorFrame        frame;
    protected NavJTable                         tblLun = null;
    
    /**
     * Header texts for the table; setTableData and refreshData append one extra trailing header
     * (NAV1894).
     */
    protected Vector                          headerVector = null;
    /**
     * Rows of the LUN table, each a Vector of NavTableDAO cells: column 0 is the LUN name, column
     * 1 the LUN id compared with the selected node, column 3 the status used to filter rows.
     * showSuccesDialog and getLundata index it by the table's selected row.
     */
    protected Vector                          dataVector = null;
    protected Vector                          displayDataVector = null;    
    /**
     * Static flag set true by addToTree when a required-image entry other than NAV0229 is chosen;
     * this class never clears it, so it stays true for later panels in the same run.
     */
    public static boolean                     m_b_reqimage = false;
    public Vector initial_luns=new Vector();
    /**
     * Full tree label of the matched LUN node when that label contains a "w" in any case;
     * addToTree cuts it at the first "]" to name the new LUN node.
     */
    public String lundao;
    /**
     * Mirror name captured by showSuccesDialog just before addToTree builds node ids and labels
     * from it.
     */
    protected String                       txtName = "";
    /**
     * Name of the array node. It is shown beside the header label, put in the confirm text and
     * prefixed to the primary image id, e.g. array "A1" and mirror "m1" give "A1_m1".
     */
    public  String                        storageName = "";
    
    /**
     * Name from column 0 of the selected row, set by getLundata for the confirm message; empty
     * when no row is selected.
     */
    protected String                       LunName = "";
    /**
     * 12-point FONT1 font used by most labels, fields and buttons.
     */
    protected Font font;
    /**
     * Static class resource URL that every getBaseFilePath call here uses as its base; each
     * constructor sets it again, while the static refreshTstate and resetMirrorImageAfterT take a
     * URL parameter instead.
     */
    protected static URL url;
    protected NavLunBindData               available_luns_data;     
    /**
     * LUN icon paths copied from the LUN's tree node by lunDetails.
     */
    protected String lunImageIcon="";
    protected String lunImageOpenIcon="";
    protected String lunImageCloseIcon="";
    /**
     * Relative icon path written to XML LUN items. lunDetails sets it to the part of the LUN icon
     * from "images" on; addNode replaces it when the icon ends in a known file name and otherwise
     * writes whatever value it already holds.
     */
    protected String imgIconURL="";
    /**
     * Array node looked up from the root's storage id; its series id picks the LUN table rows, and
     * its children are searched for the LunFolders and REM01 nodes.
     */
    public  NavTreeXmlDAO                     daoStorage;
    /**
     * Object id of the tree LUN matched in addToTree; addNode gives every XML item with this id
     * and the new node's storage id the mirrored status.
     */
    protected String raidLun_ID="";
    /**
     * "LUN_" plus the id column of the chosen row, e.g. id 12 gives "LUN_12"; tree LUN nodes are
     * matched against it.
     */
    protected String lunTree_id="";
    public JLabel lblstorageName;
    public JLabel  lblThreshold;;

    /**
     * Array-level node picked by the constructor's ancestry tests; it stays null unless one of
     * them matches. Storage lookups, existing-mirror scanning and meta LUN searches all start from
     * it.
     */
    NavTreeXmlDAO m_navTreeXmlDAORoot = null;
    /**
     * Always true when panelLun passes it to setTableData, since this class never assigns it
     * afterwards.
     */
    protected boolean firstCall = true;
    /**
     * Thread handle that stop() checks and clears.
     */
    public Thread runner = null;

    /**
     * Alias of the selected node when it contains "LUN" and the node is not a component. The table
     * row with this name is selected, and an empty value leaves the table with no selection after
     * setTableData.
     */
    private String m_strLunName = "";
    /**
     * Index of the row to select; it stays -1 in setTableData, or 0 in refreshData, when no row
     * name matches m_strLunName.
     */
    private int m_iSelRow = 0;
    /**
     * Static gate for showSuccesDialog. btnApply_actionPerformed clears it just before showing the
     * confirm dialog, so the panel builds nodes only after it is set true again.
     */
    public static boolean m_s_isConfirm = false;
    
    /**
     * Aliases of the children of every node aliased "Remote Mirrors" in any case. Duplicates are
     * kept, and Apply compares the trimmed name against them case-sensitively.
     */
    public Vector m_vecExistingMirrors = new Vector();
    
    /**
     * 11-point FONT4 font used only by the required images combo.
     */
    Font f;
    /**
     * Part of the matched LUN label from its first "w" (any case) to the end; when non-empty,
     * addToTree names the LUN node from lundao. Because it is a field, a value found in one
     * addToTree call remains for later calls on this panel.
     */
    String hostname = "";
    /**
     * Kept so the mirror type handler can add the intent log box, threshold label and threshold
     * field to the advanced panel after it is built.
     */
    public Layouter layout_advPamts;
     /**
      * Primary image node built by addToTree; run() starts its icon reset from this node's root,
      * so addToTree has to run before run().
      */
     NavTreeXmlDAO StorageMirrorDAO = null;
     
     
     
/**
 * NavCreateRemoteMirrorPanel constructor <BR>
 *
 *
 */ 
 
public NavCreateRemoteMirrorPanel(NavCreateRemoteMirrorFrame frame, NavTreeXmlDAO selected_group)
{
    // Must run before the font below and every later getProperty, since all text and file keys
    // come from these resources.
    NAV.initResources();
    f = new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
    this.frame                          =   frame;
    this.selected_group                 =   selected_group;
    boolean isComponent = false;
    // Resets the shared asynchronous flag to "True", the value the type handler also uses for the
    // first, default type.
    NavAddSecondaryImagePanel.asyn = "True";
    System.out.println("selected_group.getName() selected_group.getName() selected_group.getName() :::  " + selected_group.getName() );
    // Only the first matching test picks the root. A RAID, SP or NAV2000 parent goes up three
    // levels from the node; a name starting with "CX" or a parent name containing NAV1413 makes
    // the node itself the root; a great-grandparent containing NAV1413 goes up four levels, a
    // "Clones" great-grandparent five, and a "MetaLUNs" parent three. Each test dereferences
    // parents, so the node must be deep enough for every test before the one that matches.
    if (((NavTreeXmlDAO) selected_group.getParent()).getAliasName().indexOf("RAID") >=0) 
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent();
    else if (((NavTreeXmlDAO) selected_group.getParent()).getAliasName().indexOf("SP") >=0) 
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent();
    else if (selected_group.getName().startsWith("CX"))
        m_navTreeXmlDAORoot = selected_group;
    else if (((NavTreeXmlDAO) selected_group.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1413")) >=0)
        m_navTreeXmlDAORoot = selected_group;
    else if (((NavTreeXmlDAO) selected_group.getParent().getParent().getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1413")) >=0)
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent().getParent();
    else if (((NavTreeXmlDAO) selected_group.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV2000")) >=0) 
    {
        // A component LUN still builds the whole panel. The task queued below then shows a stop dialog
        // and disposes the frame.
        isComponent = true;
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent();
    }
    else if (((NavTreeXmlDAO) selected_group.getParent().getParent().getParent()).getName().equalsIgnoreCase("Clones"))//Clones
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent().getParent().getParent();
    else if(selected_group.getParent().toString().equalsIgnoreCase("MetaLUNs"))
        m_navTreeXmlDAORoot = (NavTreeXmlDAO)selected_group.getParent().getParent().getParent();
    // A component LUN keeps m_strLunName empty, so its table has no preselected row.
    if (selected_group.getAliasName().indexOf("LUN")>=0 && !isComponent)
        m_strLunName = selected_group.getAliasName();

    // Class resource URL; getBaseFilePath resolves images and XML files relative to it.
    url =  getClass().getResource("NavCreateRemoteMirrorPanel.class");
    font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
    String strStorage        =   "";

    // Needs m_navTreeXmlDAORoot set; storageName must be known before createRemoteMirror puts it
    // in the header label.
    daoStorage            =   CommonUtility.getObjectById(m_navTreeXmlDAORoot.getStorageId());
    storageName              =   daoStorage.getName();
    
    // Builds every widget and the LUN table, then collects the mirror names used by Apply's
    // duplicate check.
    createRemoteMirror();
    loadExistingMirrors();
    if (isComponent)
    {
        // Queued with invokeLater, so the stop dialog runs on the event thread after the
        // constructor has returned and the panel is complete.
        Runnable updateTree = new Runnable() {
            public void run(){
                try{
                    // Frame passed only as the dialog owner; the dialog itself is shown by adding
                    // it to the shared desktop.
                    JFrame f = new JFrame();
                    String tittleMsg = NAV.getProperty("Navisphere.NAV0793");                            
                    String infoMsg = NAV.getProperty("Navisphere.NAV0664");
                    String infoPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
                    String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
                    NavSuccessErrorDialog dlg = new NavSuccessErrorDialog(f, NavCreateRemoteMirrorPanel.this,infoMsg,infoPath,iconPath,tittleMsg);
                    NavMainApplet.desktop.add(dlg);
                    // Here frame is the constructor parameter captured by the anonymous class.
                    frame.dispose();
                }catch(Exception ex)
                {
                    // Failures are only printed; if they happen before the dispose call, the frame
                    // stays open.
                    ex.printStackTrace();
                }

            }
        }; 
        SwingUtilities.invokeLater(updateTree);
    }
    
}

/**
* Function which creates the GUI for the entire panel consisting of 
* the mirror parameter panel and the LUN panel
*
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   createRemoteMirror()
*
* Parameters :   N/A
*
* return     :   void
*
*/

public void createRemoteMirror()
{
    // The header shows the NAV0425 label and the array name found in the constructor.
    lblStorageSystem              =   new JLabel();
    lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0425"));
    lblStorageSystem.setFont(font);
    lblstorageName              =   new JLabel();
    lblstorageName.setText(storageName);
    lblstorageName.setFont(font);

    panelLun                   =   new JPanel();
    
    btnOK                         =   new JButton();
    btnApply                      =   new JButton();
    btnCancel                     =   new JButton();
    btnHelp                       =   new JButton();

    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
    btnOK.setMnemonic('O');
    btnOK.setFont(font);
    btnOK.setEnabled(false); 
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
    btnApply.setMnemonic('A');
    btnApply.setFont(font);
    btnApply.setEnabled(false); 
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setMnemonic('C');
    btnCancel.setFont(font);
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.setMnemonic('H');
    btnHelp.setFont(font);
    
    // Header, parameter section, LUN table and button row are stacked in this panel.
    // mirrorParameters() and panelLun() run here, so the advanced panel and the LUN table are
    // built during construction.
    Layouter  lay = new Layouter(this);
    lay.add(lblStorageSystem,  10, 5, 350, 45,true, 0, 0, 0,0,0);
    lay.add(lblstorageName,  353, 5, 750, 45,true, 0, 0, 0,0,0);
    lay.add(mirrorParameters(),  10, 50, 990, 450,true, 0, 0, 0,0,0);
    lay.add(panelLun(),  10, 460, 990, 900,true, 0, 0, 0,0,0);
    lay.add(btnHelp,           800, 925, 990, 975,true, 0, 0, 0,0,0);
    lay.add(btnCancel,   580, 925, 790, 975,true, 0, 0, 0,0,0);
    lay.add(btnApply,    380, 925, 570, 975,true, 0, 0, 0,0,0);
    lay.add(btnOK,              180, 925, 370, 975,true, 0, 0, 0,0,0);
    btnApply.addActionListener(new java.awt.event.ActionListener() 
    {
        public void actionPerformed(final ActionEvent e) 
        {
            btnApply_actionPerformed(e);
        }
        });
    // OK shares Apply's handler, so both validate and open the same confirm dialog; neither closes
    // the frame by itself.
    btnOK.addActionListener(new java.awt.event.ActionListener() 
    {
        public void actionPerformed(final ActionEvent e) 
        {
            btnApply_actionPerformed(e);
        }
        });
    // Cancel calls btnOK_actionPerformed, which closes all create-remote-mirror frames, not just
    // this one.
    btnCancel.addActionListener(new java.awt.event.ActionListener() 
    {
        public void actionPerformed(final ActionEvent e) 
        {
            btnOK_actionPerformed(e);
        }
        });   
    btnHelp.addActionListener(new java.awt.event.ActionListener() 
    {
        public void actionPerformed(final ActionEvent e) 
        {
            // Help only constructs a NavHelpNavigator; no reference is kept.
            new NavHelpNavigator();
        }
    });
     
    return;                         
}

/**
 * Collects mirror names across the whole tree, not just this array, since the walk starts at the
 * first child of the tree root.
 */
public void loadExistingMirrors()
{
    java.util.Enumeration mirrorevents = ((NavTreeXmlDAO)m_navTreeXmlDAORoot.getRoot().getChildAt(0)).depthFirstEnumeration();
    while(mirrorevents.hasMoreElements())
    {
        NavTreeXmlDAO child =  (NavTreeXmlDAO)mirrorevents.nextElement();
        // Only non-empty folders whose alias is "Remote Mirrors" in any case add names, one per
        // direct child alias.
        if(child.getAliasName().equalsIgnoreCase("Remote Mirrors") && child.getChildCount()>0)
        {
            java.util.Enumeration mirrorImage   =   child.children();
            while(mirrorImage.hasMoreElements())
            {
                String MirrorName = ((NavTreeXmlDAO)mirrorImage.nextElement()).getAliasName();
                m_vecExistingMirrors.add(MirrorName);
            }
        }
    }
}
/**
* Generate general parameters ,advance parameter panel and intialize
* its components
*
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   mirrorParameters()
* return     :   JPanel
*
*/

public JPanel mirrorParameters()
  {
    TitledBorder ti = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1237"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                       new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    panelMirrorParameters                   =   new JPanel();
    panelMirrorParameters.setBorder(ti);
    
    //combo box for mirror type
    m_jcmbMirrorType  =   new JComboBox();
    m_jcmbMirrorType.setFont(font);
    //values for mirror type combo box
    final String [] arrValues= {NAV.getProperty("Navisphere.NAV1028"),NAV.getProperty("Navisphere.NAV2149")};
    // Items are added in array order, so index 0 (NAV1028) is the default selection.
    for(int cnt=0;cnt<arrValues.length;cnt++)
    {
        String strTemp=arrValues[cnt];
        m_jcmbMirrorType.addItem(strTemp);
        // Each selection change then calls the type handler.
        m_jcmbMirrorType.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(final ActionEvent e)
            {                   
                 m_jcmbMirrorType_actionPerformed(e);
            }
        });
    }
    JLabel lblMirrorType              =   new JLabel();
    JLabel lblMirrorName              =   new JLabel();
    JLabel lblDesc              =   new JLabel();
    JPanel panelDesc             =   new JPanel();
    txtFieldName                    =   new JTextField();
    txtAreaDescription              =   new JTextArea();
    
    txtFieldName.setFont(font);
    txtAreaDescription.setFont(font);
    panelDesc.setBorder(new EtchedBorder());
    
    lblMirrorType.setText(NAV.getProperty("Navisphere.NAV0381"));
    lblMirrorType.setFont(font);
    
    lblMirrorName.setText(NAV.getProperty("Navisphere.NAV0385"));
    lblMirrorName.setFont(font);
    
    lblDesc.setText(NAV.getProperty("Navisphere.NAV0300"));
    lblDesc.setFont(font);
    
    
    Layouter lay1 =   new Layouter(panelDesc);
    // The description area fills its bordered panel.
    lay1.add(txtAreaDescription,    0, 0, 1090, 1020, true, 0, 0, 0,0,0);
    
    Layouter  lay =   new Layouter(panelMirrorParameters);
    lay.add(lblMirrorType,                             3,  20, 200, 100,     true, 0, 0, 0, 0, 0);
    lay.add(m_jcmbMirrorType,                         201,  17, 997, 145,     true, 0, 0, 0, 0, 0);
    lay.add(lblMirrorName,                      3,  175, 150, 270,     true, 0, 0, 0, 0, 0);
    lay.add(txtFieldName,                          201,  175, 997, 300,     true, 0, 0, 0, 0, 0);
    // Only a mouse press in the name field enables Apply; no key listener is attached, so typing
    // after tabbing into it leaves Apply as it was.
    txtFieldName.addMouseListener(new java.awt.event.MouseListener()
    {
        public void mouseClicked(MouseEvent arg0)
        {

        }
        public void mousePressed(MouseEvent arg0)
        {
            btnApply.setEnabled(true);

        }
        public void mouseReleased(MouseEvent arg0)
        {
                
        }
        public void mouseEntered(MouseEvent arg0)
        {
                
        }
        public void mouseExited(MouseEvent arg0)
        {
                    
        }                
    });
    lay.add(lblDesc,                                   3,  335, 150, 463,     true, 0, 0, 0, 0, 0);
    
    lay.add(panelDesc,                              201,  335, 997, 550,     true, 0, 0, 0, 0, 0);  
    // Builds the advanced panel now, which also creates layout_advPamts, chkIntentLog and the
    // threshold widgets that the type handler needs.
    lay.add(panelAdvancedParameters(),                               3,  600, 997, 997,     true, 0, 0, 0, 0, 0);
         
    return (panelMirrorParameters);
  }

/**Function for generating the advance parameter panel and
* its components 
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   panelAdvancedParameters()
* return     :   JPanel
*/

public JPanel panelAdvancedParameters()
  {
   
    TitledBorder ti = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1732"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                       new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    JPanel panelinnerParameters = new JPanel(); 
    panelinnerParameters.setBorder(ti);
    
    JLabel lblAdvancedParameters   =  new JLabel();
    lblThreshold      =  new JLabel();
    chkIntentLog   =  new JCheckBox(); 
    // Starts checked, so a NAV2149 mirror gets the intent log offer unless the user clears the
    // box.
    chkIntentLog.setSelected(true);
    chkIntentLog.setText(NAV.getProperty("Navisphere.NAV0136"));
    chkIntentLog.setMnemonic('W');
    chkIntentLog.setFont(font);
    chkIntentLog.setVisible(false);
    // Writes the shared NavMainApplet.intent value.
    chkIntentLog.addItemListener(new ItemListener() 
    {
        public void itemStateChanged(ItemEvent e) 
        {  
            // Only selecting sets the global value; clearing the box leaves it unchanged.
            if (e.getStateChange() == ItemEvent.SELECTED)
                NavMainApplet.intent = "checked"; // item has been selected   
        }

    });
    cmbRequiredImages   =  new JComboBox();
    cmbRequiredImages.setFont(f);
    //values for required image combo box
    final String [] arrValues1= {NAV.getProperty("Navisphere.NAV0229"),NAV.getProperty("Navisphere.NAV0155"),NAV.getProperty("Navisphere.NAV0156"),NAV.getProperty("Navisphere.NAV1019")};
     // The first entry (NAV0229) is the default and is the value addToTree compares against.
     for(int cnt=0;cnt<arrValues1.length;cnt++)
    {
        String strTemp=arrValues1[cnt];
        cmbRequiredImages.addItem(strTemp);
    }

    txtFieldThreshold = new JTextField();
    txtFieldThreshold.setText(NAV.getProperty("Navisphere.NAV1563"));
    txtFieldThreshold.setFont(font);
    txtFieldThreshold.setVisible(false);
    // Set up the advanced parameters labels
    // 
    lblAdvancedParameters.setText(NAV.getProperty("Navisphere.NAV0380"));
    lblAdvancedParameters.setFont(font);
    lblThreshold.setText(NAV.getProperty("Navisphere.NAV0427"));
    lblThreshold.setFont(font);
    lblThreshold.setVisible(false);
    //Layout Manager for Advanced Parameters
	 layout_advPamts =   new Layouter(panelinnerParameters);
   
    
     // Only the label and the required images combo are laid out now; the intent log box and the
     // threshold pair are added by m_jcmbMirrorType_actionPerformed.
     layout_advPamts.add(lblAdvancedParameters,          2, 30, 440, 400,    true, 0, 0, 0, 0,  0);
	 
    layout_advPamts.add(cmbRequiredImages,        400, 20, 650, 450,    true, 0, 0, 0, 0, 0);
   
    return (panelinnerParameters);
  }	

/**
* Function for generating the panel which has Luns table
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   panelLun()
* return     :   JPanel
*/

public JPanel panelLun()
  {
    TitledBorder ti = new TitledBorder(new EtchedBorder(), NAV.getProperty("Navisphere.NAV1818"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                       new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
     
    JPanel panelinnerLun = new JPanel();
    panelinnerLun.setBorder(ti);     
    scrollpaneLun = new JScrollPane();
    // setTableData builds tblLun and returns it; the viewport shows it on a white background.
    scrollpaneLun.getViewport().add(setTableData(firstCall));
    scrollpaneLun.getViewport().setBackground(Color.white);
    Layouter lay2=new Layouter(panelinnerLun);
    lay2.add(scrollpaneLun,        3,  3, 999, 999, true, 0, 0, 0, 0, 0);
    return (panelinnerLun);
  }

/**
* Function that retrieve the LUN data and its properties in a table
*
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   setTableData
*
* Parameters :   boolean : Is this the first time you are
*                          refreshing the table
*
* return     :   <code>NavJTable</code> - Lun Table
*
*/

public NavJTable setTableData(boolean firstCall) 
{
    // The first call parses and filters the table XML; later calls push the current vectors into
    // the existing model.
    if(firstCall)
    {
        // FILE11 is resolved against the class URL, and rows are read for this array's series id
        // under the "lun" table.
        NavParseTableXML parseTable = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))  );
        Vector lunData = parseTable.parseTableXML(daoStorage.getSeriesId(), "lun");
        headerVector    =   new Vector();
        dataVector      =   new Vector();
        // The parse result holds headers at index 0 and rows at index 1; the vectors created just
        // above are replaced.
        headerVector    = (Vector)lunData.elementAt(0);
        dataVector      = (Vector)lunData.elementAt(1);
 
        String unboundLuns = NAV.getProperty("Navisphere.NAV1457");    
        String mirroredLuns = NAV.getProperty("Navisphere.NAV1239");
        String reservedLuns = NAV.getProperty("Navisphere.NAV1288");
        String bindingLuns = NAV.getProperty("Navisphere.NAV1395");
        String privateLuns = NAV.getProperty("Navisphere.NAV1397");                                      
        String metaLuns   =  NAV.getProperty("Navisphere.NAV1230");
        String componentLuns   =  NAV.getProperty("Navisphere.NAV2237");
        
        // filterDataVector gets the status column (3) and the statuses to drop, the texts held in
        // the unbound, mirrored, reserved, binding, private, meta and component variables, with
        // the null entries passed as given.
        String removedStatuses[]= {  unboundLuns, null, mirroredLuns, reservedLuns, bindingLuns, privateLuns, null, metaLuns,componentLuns };
        dataVector 	      = parseTable.filterDataVector(dataVector, 3, removedStatuses);

        // One header and one "FC" cell per row are appended together, so every row stays as wide
        // as the header list.
        headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
        for (int i=0;i<dataVector.size() ; i++) 
        {
            NavTableDAO ltd = new NavTableDAO();
                ltd.setDisplayString("FC");
                ((Vector)dataVector.get(i)).add(ltd);
        }
        
            // The LUN id is the object id after its first underscore, trimmed; e.g. "LUN_12" gives
            // "12", and an id without "_" is used whole.
            String alias = selected_group.getObjectId();
            if (alias.indexOf("_")!= -1)
            {
                alias = alias.substring(alias.indexOf("_")+1,alias.length()).trim();
            }
            
            // Only rows whose id column equals that id, ignoring case, remain.
            dataVector = FilterSelectedLun(dataVector, 1, alias);
            // The index is taken after the rows are filtered to the selected LUN. It stays -1 when
            // no row name matches.
            m_iSelRow=-1;
            for (int i=0;i<dataVector.size() ; i++)
                if (m_strLunName.equalsIgnoreCase(((NavTableDAO)((Vector)dataVector.get(i)).get(0)).getDisplayString()))
                    m_iSelRow=i;
        
        
        // Meta nodes get their matching rows renamed to the meta LUN name before the model is
        // built.
        if (selected_group.getType().equals("meta"))
        {
            renameMetaLUN(alias);
        }
        model           =   new  NavTableModel(dataVector, headerVector );

   }
   else{
        // Reuses the model; headerVector and dataVector must already be set.
        model.setDataVector(dataVector, headerVector);
   }  
   // A new table wraps the model on every call, and tblLun then points at the newest one.
   tblLun          	=   new NavJTable(model);
   tblLun.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 14));
   tblLun.setShowHorizontalLines(false);
   tblLun.setShowVerticalLines( false );
   tblLun.setRowSelectionAllowed( true );
   tblLun.setColumnSelectionAllowed( false );
   // This first selection happens before the listener is added, so it does not change the button
   // states.
   tblLun.getSelectionModel().setSelectionInterval( m_iSelRow, m_iSelRow );
   tblLun.getTableHeader().setFont(font);

   // Listen for when the selection changes.
   tblLun.getSelectionModel().addListSelectionListener( new SelectionListener() );

   // One renderer per header, including the appended column.
   for(int i=0;i<headerVector.size() ;i++)
        tblLun.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
   // View column 3 is removed twice: after the first removal the next column moves into index 3,
   // so model columns 3 and 4 leave the view while staying in the model. dataVector and its column
   // indexes are unchanged.
   if(tblLun.getColumn(tblLun.getColumnName(3))!=null)
   {
        TableColumn tc1 = tblLun.getColumn(tblLun.getColumnName(3));
        tblLun.removeColumn(tc1);
   }
   if(tblLun.getColumn(tblLun.getColumnName(3))!=null)
   {
        TableColumn tc1 = tblLun.getColumn(tblLun.getColumnName(3));
        tblLun.removeColumn(tc1);
   }
   tblLun.revalidate();
   tblLun.repaint();

   // With a LUN name, the preselected row is set again now that the listener exists; without one
   // the selection is cleared, and Apply then reports that no row is chosen until the user picks
   // one.
   if(m_strLunName.length()>0)
        tblLun.getSelectionModel().setSelectionInterval( m_iSelRow, m_iSelRow );
   else
        tblLun.clearSelection();
    return (tblLun);
}

/**
 * Renames table rows of the meta LUN with id sLuns to that meta LUN's display name.
 */
private void renameMetaLUN(String sLuns)
{
    Vector tmpVector=new Vector();
    // Meta LUNs sit under the node with id "LUN_Metal" below the array root.
    NavTreeXmlDAO metaFolder = CommonUtility.getObjectById(m_navTreeXmlDAORoot,"LUN_Metal");
    
    Enumeration metaLuns = metaFolder.children();
    while (metaLuns.hasMoreElements())
    {
        NavTreeXmlDAO metaLunDAO = (NavTreeXmlDAO)metaLuns.nextElement();
        String metaLunName = metaLunDAO.getName();
        String metaLunId = metaLunDAO.getObjectId();
        // Id after the first underscore, e.g. "LUN_7" gives "7". When it equals sLuns, the name up
        // to the first "[" is kept, so "Meta7 [7; x]" gives "Meta7"; each such name needs a "[" or
        // substring throws.
        String tempId = metaLunId.substring(metaLunId.indexOf("_")+1,metaLunId.length()).trim();
        
        if (sLuns.equals(tempId))
        {
            String metaname = metaLunName.substring(0,metaLunName.indexOf("["));
            String metaLunID = tempId;
            tmpVector.addElement(metaname.trim());
            tmpVector.addElement(metaLunID.trim());
        }
        
    }
    
    Vector attribVec = new Vector();
    Vector lunVec = new Vector();
    for (int i=0; i<dataVector.size(); i++)
    {
        lunVec = (Vector)dataVector.elementAt(i);
        NavTableDAO lunDAO =  (NavTableDAO)lunVec.elementAt(0);
        // A row matches when its id cell equals any collected name or id; its name cell is then
        // set to the first collected name, even when several meta LUNs matched.
        if (tmpVector.contains(((NavTableDAO)lunVec.elementAt(1)).getDisplayString()))
        {
            lunDAO.setDisplayString(tmpVector.elementAt(0).toString());
            lunVec.setElementAt(lunDAO, 0);
            dataVector.setElementAt(lunVec,i);
        }
    }
}
/**
* Action listener for Cancel button. Closes all open create remote mirror
* frames and this frame.
*
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   btnOK_actionPerformed
*
* Parameters :   ActionEvent
*
* return     :   void
*
*/
void btnOK_actionPerformed(ActionEvent e) 
{
    Object obj= null;
    // Every desktop frame whose class name equals NavCreateRemoteMirrorFrame's full name is
    // closed; subclasses do not match.
    JInternalFrame[] internalFrame_oldConf_close  =NavMainApplet.desktop.getAllFrames();
    for(int t=0;t<internalFrame_oldConf_close.length;t++)
    {
        if(internalFrame_oldConf_close[t].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorFrame"))
        {
            JInternalFrame conf_mirr = internalFrame_oldConf_close[t];
            // Only NavStandardInternalFrame instances are disposed, but every match is removed
            // from the desktop and the desktop is repainted.
            if(conf_mirr instanceof NavStandardInternalFrame)
                ((NavStandardInternalFrame)conf_mirr).dispose();
            NavMainApplet.desktop.remove(internalFrame_oldConf_close[t]);
            NavMainApplet.desktop.revalidate();
            NavMainApplet.desktop.repaint(); 
            NavMainApplet.desktop.transferFocus();
        }
    }
     
    // Disposes this panel's own frame even if the loop already removed it.
    frame.dispose();
    
}
/**
* Action listener for Apply button .Verify the whether the Mirror name is
* empty or already exists and prompt dialog for confirm to go ahead.
* ClassName  :   NavCreateRemoteMirrorPanel
* MethodName :   btnApply_actionPerformed
* Parameters :   ActionEvent
*/
void btnApply_actionPerformed(ActionEvent e) 
{
    // Checks run in order, and only the first failure shows its stop dialog: empty name, existing
    // name, no selected row. The empty check does not trim, so a name of spaces passes it and is
    // then compared trimmed.
    if(txtFieldName.getText().length() <= 0)
    {
        
        
        JFrame f = new JFrame();
        String tittleMsg = NAV.getProperty("Navisphere.NAV2588");                            
        String infoMsg = NAV.getProperty("Navisphere.NAV0664");
        String infoPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
        NavSuccessErrorDialog dlg = new NavSuccessErrorDialog(f, this,infoMsg,infoPath,iconPath,tittleMsg);
        NavMainApplet.desktop.add(dlg);
    }
    else if (m_vecExistingMirrors.contains(txtFieldName.getText().trim()))
    {
        JFrame f = new JFrame();
        String tittleMsg = NAV.getProperty("Navisphere.NAV2587");                            
        String infoMsg = NAV.getProperty("Navisphere.NAV0664");
        String infoPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
        NavSuccessErrorDialog dlg = new NavSuccessErrorDialog(f, this,infoMsg,infoPath,iconPath,tittleMsg);
        NavMainApplet.desktop.add(dlg);    
    }
    else if(tblLun.getSelectedRow()<0)
    {
        JFrame f = new JFrame();
        String tittleMsg = NAV.getProperty("Navisphere.NAV0598");                            
        String infoMsg = NAV.getProperty("Navisphere.NAV0664");
        String infoPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
        NavSuccessErrorDialog dlg = new NavSuccessErrorDialog(f, this,infoMsg,infoPath,iconPath,tittleMsg);
        NavMainApplet.desktop.add(dlg);
        dlg = null;
    }
    else{
        
        // Sets LunName from the selected row for the message below.
        getLundata();
        JFrame f =new JFrame();
        // Cleared so showSuccesDialog does nothing until confirmation sets it again.
        m_s_isConfirm = false;
       String tittleMsg="";
        StringBuffer strBuffSMS = new StringBuffer();

        // Message lines: LUN and array name, a blank line, then the NAV2226 and NAV2227 texts.
        strBuffSMS.append(NAV.getProperty("Navisphere.NAV0647")+LunName+" "+NAV.getProperty("Navisphere.NAV06471") );                            
        strBuffSMS.append(" "+storageName+"\n" );                            
        strBuffSMS.append("\n" );                            
        strBuffSMS.append(NAV.getProperty("Navisphere.NAV2226"));
        strBuffSMS.append("\n" );
        strBuffSMS.append(NAV.getProperty("Navisphere.NAV2227" ));

        tittleMsg = NAV.getProperty("Navisphere.NAV0638");                            
        String infoMsg = NAV.getProperty("Navisphere.NAV0655");                          
        String infoPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
        // The dialog gets this panel, which owns showSuccesDialog; a fixed 360 by 200 size is set
        // before the dialog is added to the desktop.
        NavPopConfirmDialog dlg = new NavPopConfirmDialog(f,this,tittleMsg,infoPath,iconPath,strBuffSMS.toString(),infoMsg);
        dlg.setSize(new Dimension(360,200));
        NavMainApplet.desktop.add(dlg);
        
    }

}


/**
 * Switches the advanced section between the two mirror types and enables Apply on any change.
 */
void m_jcmbMirrorType_actionPerformed(ActionEvent e) 
{
    
    
    if(m_jcmbMirrorType.getSelectedItem() == NAV.getProperty("Navisphere.NAV2149"))
    {
        // The NAV2149 branch sets the shared flag to "False" and lays out the intent log box and
        // threshold pair in the advanced panel.
        NavAddSecondaryImagePanel.asyn = "False";
        
        layout_advPamts.add(chkIntentLog,           655, 30, 990, 450,    true, 0, 0, 0, 0, 0);
        
        layout_advPamts.add(lblThreshold,                          2, 500, 350, 930,    true, 0, 0, 0, 0, 0);
        layout_advPamts.add(txtFieldThreshold,       400, 500, 650, 950,    true, 0, 0, 0, 0, 0);
        
    }else
    {
        // The other type restores "True" and hides the three NAV2149 widgets.
        NavAddSecondaryImagePanel.asyn = "True";
        chkIntentLog.setVisible(false);
        lblThreshold.setVisible(false);
        txtFieldThreshold.setVisible(false);
    }
    btnApply.setEnabled(true);

}

/**
 * Function that generate success dialog and fired 
 * to make a confirmation
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   showSuccesDialog
 *
 * Parameters    :  void
 *
 * return        :  void
 */

public void showSuccesDialog()
{
    
    // Runs only after confirmation has set the flag; otherwise the call does nothing.
    if(m_s_isConfirm )
    {
        // Captured here because addToTree builds ids and labels from txtName.
        txtName=txtFieldName.getText();
        JFrame f  = new  JFrame();
        String tittleMsg = NAV.getProperty("Navisphere.NAV0698")+" "+txtName+" "+NAV.getProperty("Navisphere.NAV2150");                            
        String infoMsg = NAV.getProperty("Navisphere.NAV0698");
        String infoPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
        NavSuccessErrorDialog dlg = new NavSuccessErrorDialog(f, this,infoMsg,infoPath,iconPath,tittleMsg);
        NavMainApplet.desktop.add(dlg);
        vecSelected_Lun			=	new Vector();
        // With no selected row, the success dialog still shows but nothing is added to the tree.
        int row =tblLun.getSelectedRow();
        if(row!=-1)
        { 
            NavTableDAO ltd ;
            Vector data_lun=(Vector)dataVector.elementAt(row);
            ltd=(NavTableDAO)data_lun.elementAt(0);
            // lunDetails runs first because it sets imgIconURL, which addNode writes for a LUN
            // item whose icon matches none of its known endings.
            lunDetails(data_lun);
            addToTree(data_lun);
        }
        // A synchronous mirror with "Use Write Intent Log" checked offers to allocate the log of its system.
        if (NAV.getProperty("Navisphere.NAV2149").equals(m_jcmbMirrorType.getSelectedItem()) && chkIntentLog.isSelected())
            NavMainApplet.desktop.add(new NavPopConfirmDialog(f, null, NAV.getProperty("Navisphere.NAV1619"), infoPath, CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif"),
                    NAV.getProperty("Navisphere.NAV0865"), NAV.getProperty("Navisphere.NAV0780"), daoStorage, storageName));
        // The frame closes after the success dialog and any intent log offer have been added to
        // the desktop.
        frame.dispose();
    }

}
/**
 * Function that takes the selected lun entry; it makes no changes
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   modifyXML
 *
 * Parameters    :   <code>NavTableDAO</code>
 *
 * return        :  void
 */

 public void modifyXML(NavTableDAO ltd)
 {                                
 }
/**
 * Creates the mirror, primary image and LUN nodes, inserts them under the array's REM01 node in
 * the first open NavInternalFrame tree, writes them to the FILE25 XML, and updates icons, names
 * and status elsewhere.
 */
public void addToTree(Vector data_lun)
{
   
    
    // Mirror node, primary image node (kept in StorageMirrorDAO for run()) and LUN node, nested in
    // that order.
    NavTreeXmlDAO child_dao             =   new     NavTreeXmlDAO();
    StorageMirrorDAO          =   new     NavTreeXmlDAO();
    NavTreeXmlDAO  childLun             =   new     NavTreeXmlDAO();
    NavTreeXmlDAO tstatedao;
    
    child_dao.setObjectId(txtName);
    // The mirror label is the name plus one of four suffixes chosen by mirror type and by whether
    // NAV0229 is the required images value: NAV2251 or NAV2250 for NAV2149, NAV2253 or NAV2252
    // otherwise.
    if (m_jcmbMirrorType.getSelectedItem() == NAV.getProperty("Navisphere.NAV2149"))
    {
        
        if(cmbRequiredImages.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0229")))
        {
            child_dao.setName(txtName+" "+ NAV.getProperty("Navisphere.NAV2251"));    
        }else
        {
            child_dao.setName(txtName+" "+ NAV.getProperty("Navisphere.NAV2250"));
            m_b_reqimage = true;
        } 
    }else
    {
        if(cmbRequiredImages.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0229")))
        {
            child_dao.setName(txtName+" "+ NAV.getProperty("Navisphere.NAV2253"));
        }else
        {
            child_dao.setName(txtName+" "+ NAV.getProperty("Navisphere.NAV2252"));
            m_b_reqimage = true;
        } 
    }
    
        
    child_dao.setAliasName(txtName);
    String img00 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm_tmp.gif");
    String img11 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm.gif");
    String img22 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm1.gif");
    String img33 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm_pi.gif");
    String img1  ="";
    String img2  ="";
    String img3  ="";
    String img4  =""; 
    // NAV0229 selects the temporary "T" icons that refreshTstate later swaps back; any other
    // choice selects the fracture icons.
    if(cmbRequiredImages.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0229")))
    {
        img1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rmT.gif");
        img2 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm2T.gif");
        img3 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_fcT.gif");
        img4 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_storageT.gif");
    }
    else
    {
        img1 = CommonUtility.getBaseFilePath(url,"/images/fracture/f3.gif");
        img2 = CommonUtility.getBaseFilePath(url,"/images/fracture/f2.gif");
        img3 = CommonUtility.getBaseFilePath(url,"/images/fracture/f.gif");
        img4 = CommonUtility.getBaseFilePath(url,"/images/fracture/f1.gif");
    }
    
    // The mirror node uses img2 for all three icons; popup id 15 marks mirror nodes.
    child_dao.setIcon(img2);
    child_dao.setOpenIcon(img2);
    child_dao.setCloseIcon(img2);
    child_dao.setPopupId("15");
    // The primary image id joins the array and mirror names with "_", e.g. "A1_m1".
    StorageMirrorDAO.setObjectId(storageName+"_"+txtName);
    StorageMirrorDAO.setName(storageName+" " + NAV.getProperty("Navisphere.NAV1283"));
    StorageMirrorDAO.setAliasName("Primary Image");
    StorageMirrorDAO.setIcon(img33);
    StorageMirrorDAO.setOpenIcon("\\images\\tree\\nv_rm_pi.gif");
    StorageMirrorDAO.setCloseIcon("\\images\\tree\\nv_rm_pi.gif");

    // Column 0 holds the LUN name, column 1 its id.
    NavTableDAO ltd=(NavTableDAO)data_lun.elementAt(0);
    NavTableDAO ltd_display1=(NavTableDAO)data_lun.elementAt(1);
    childLun.setObjectId("LUN_"+ltd_display1.getDisplayString());
    lunTree_id = "LUN_"+ltd_display1.getDisplayString();
    String driveType = "";
    NavTreeXmlDAO lunDomdao = null;
                
    
                
    // Searches daoStorage's LunFolders child, then its SPA01 and SPB01 children, for a LUN node
    // whose id equals lunTree_id; the last match wins and sets lunDomdao, driveType and
    // raidLun_ID.
    java.util.Enumeration tmpRoot=daoStorage.children();
    String last_clickeddao=null;
    while(tmpRoot.hasMoreElements())
    {
        tstatedao=(NavTreeXmlDAO)tmpRoot.nextElement();
        last_clickeddao    =   tstatedao.toString();       
        if(last_clickeddao!=null)
        {
            if(tstatedao.getObjectId().equals("LunFolders"))
            {
                java.util.Enumeration sps=tstatedao.children();
                while (sps.hasMoreElements())   
                {
                    NavTreeXmlDAO spDao=(NavTreeXmlDAO)sps.nextElement();
                    if(last_clickeddao!=null)
                    {
                        if((spDao.getObjectId().equals("SPA01") || spDao.getObjectId().equals("SPB01")) )
                        {
                            java.util.Enumeration children   =   spDao.children();
                            String folderName ="";
                            while(children.hasMoreElements())
                            {
                                NavTreeXmlDAO lunDao    =   (NavTreeXmlDAO)children.nextElement();
                                folderName          =   lunDao.toString();
                                // The parent here is the SP folder, so the "Component" test is
                                // applied to that folder's label.
                                if(lunDao.getObjectId().equals(lunTree_id) && 
                                    !lunDao.getParent().toString().startsWith("Component"))
                                {   
                                    lunDomdao = lunDao;
                                    driveType = (lunDomdao).getType();
                                    raidLun_ID = lunDomdao.getObjectId();
                                    // A "w" anywhere in the label, any case, stores the label and
                                    // its tail from that "w" on; e.g. "L5 [5; w1]" gives "w1]".
                                    if (lunDomdao.toString().toLowerCase().indexOf("w") != -1)
                                    {
                                        String hostName = lunDomdao.toString().substring(lunDomdao.toString().toLowerCase().indexOf("w"),lunDomdao.toString().length());
                                        lundao = lunDomdao.toString();
                                        hostname = hostName;
                                    }
                                }
                            }
                        }
                    }
                } 
            }
        }
    }
    
    // With a host tail, the label is lundao up to its first "]" plus "; " and the NAV0953 text, so
    // "L5 [5; w1]" becomes "L5 [5; w1; " followed by NAV0953. Otherwise it is name[id;
    // driveType;FC; followed by NAV0953.
    if (hostname.length() > 0)
    {
        String stMetaName =  lundao.substring(0, lundao.indexOf("]"));
        childLun.setName(stMetaName+"; "+NAV.getProperty("Navisphere.NAV0953"));
       
    }
    else
    {
        
        childLun.setName((ltd.getDisplayString())+"["+(ltd_display1.getDisplayString())+"; "+driveType+";FC; "+NAV.getProperty("Navisphere.NAV0953"));
    }
    
    childLun.setAliasName(ltd.getDisplayString());
    
    // Copies the matched LUN's icon, so a LUN must have been found above.
    childLun.setIcon(lunDomdao.getIcon());
    childLun.setOpenIcon(lunDomdao.getIcon());
    childLun.setCloseIcon(lunDomdao.getIcon());
    childLun.setPopupId("3");
    // The status is the same NAV1239 text that setTableData passes among the statuses to drop.
    childLun.setStatus(NAV.getProperty("Navisphere.NAV1239"));
    java.util.Enumeration tstatedao1 = (java.util.Enumeration)daoStorage.children();
                
    NavTreeXmlDAO tstate_dao = null;
    // The REM01 child of the array becomes the parent; the last match wins.
    while(tstatedao1.hasMoreElements())
    {
        NavTreeXmlDAO childDao =(NavTreeXmlDAO)tstatedao1.nextElement();
        if(childDao.toString()!=null)
        {
            if(childDao.getObjectId().equals("REM01"))
            {
                tstate_dao = childDao;
            }
        }
    }
    // REM01, its parent and grandparent get the chosen icons in memory, while updateNode writes
    // the fracture paths f3, f and f1 to storeTree.xml whichever icon set was chosen.
    tstate_dao.setIcon(img1);
    updateNode(tstate_dao,"/images/fracture/f3.gif","icon");
    ((NavTreeXmlDAO)tstate_dao.getParent()).setIcon(img3);
    updateNode((NavTreeXmlDAO)tstate_dao.getParent(),"/images/fracture/f.gif","icon");
    ((NavTreeXmlDAO)tstate_dao.getParent().getParent()).setIcon(img4);
    updateNode((NavTreeXmlDAO)tstate_dao.getParent().getParent(),"/images/fracture/f1.gif","icon");
    
    // All three new nodes take REM01's storage id.
    String storageIdTemp = tstate_dao.getStorageId();
    child_dao.setStorageId(storageIdTemp);
    StorageMirrorDAO.setStorageId(child_dao.getStorageId());
    childLun.setStorageId(child_dao.getStorageId());
    // Tree changes go to the first open NavInternalFrame; when getInternalFrame returns null, no
    // node is inserted or written.
    JInternalFrame[] internalFrame_old_close = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
                
    if(internalFrame_old_close!=null)
    {
        DefaultTreeModel tree_ld = (DefaultTreeModel)((NavInternalFrame)internalFrame_old_close[0]).nttp.storageTree.getModel();
        // Each node is inserted as the last child of the previous one and then written in the same
        // parent-first order, because addNode finds each new parent in the XML by its id.
        tree_ld.insertNodeInto(child_dao,tstate_dao,tstate_dao.getChildCount());
        tree_ld.insertNodeInto(StorageMirrorDAO,child_dao,child_dao.getChildCount());
        tree_ld.insertNodeInto(childLun,StorageMirrorDAO,StorageMirrorDAO.getChildCount());
        addNodeToXmlFile(child_dao, tstate_dao.getObjectId(),"mirror");
        addNodeToXmlFile(StorageMirrorDAO, child_dao.getObjectId(),"childmirror");
        addNodeToXmlFile(childLun, StorageMirrorDAO.getObjectId(),"Lun");
        // Propagates the new LUN label to other nodes with the same id and to both XML stores.
        updateLunInTree(childLun,child_dao.getObjectId());
        String storageGroup="";
        // storageGroup is "CX1" or "CX2" depending on the array name's suffix, and empty
        // otherwise.
        if(storageName.endsWith("Bott-92"))
            storageGroup="CX1";
        else if(storageName.endsWith("Top-90"))
            storageGroup="CX2";
        // The instance is not used after construction; its constructor writes the LUN status.
        NavUpdateLunXML updateXML=new NavUpdateLunXML(storageGroup,ltd_display1.getDisplayString(),NAV.getProperty("Navisphere.NAV1239"));
        // Meta LUN mirrors also get component nodes copied under the new LUN node.
        if("meta".equals(selected_group.getType()))
        {
            addMetaLunComponents(childLun);
        }
        
        // Repaints every open storage tree.
        refreshTree();
    }
      
    
    // The literal "1" is compared with the required images text; when they are equal, the mirror's
    // XML icon is set to f2.
    if(cmbRequiredImages.getSelectedItem().toString().equalsIgnoreCase("1"))
        updateNode(child_dao,"/images/fracture/f2.gif","icon");
    
}

/**
 * Renames nodes carrying the given node's id across its array, then writes the name to both XML
 * stores.
 */
public void updateLunInTree(NavTreeXmlDAO nodetoupdate,String pname)
{
    try
    {
        String node_ID =nodetoupdate.getObjectId();
        String node_updatedName = nodetoupdate.toString();
        String storageid=nodetoupdate.getStorageId();
        String type = nodetoupdate.getType();
        // The array node is found from the node's storage id, and the walk covers it breadth
        // first.
        NavTreeXmlDAO SleectedRow = CommonUtility.getObjectById(storageid);
        
        Enumeration enu = SleectedRow.breadthFirstEnumeration();
        while(enu.hasMoreElements())
        {
            NavTreeXmlDAO node=(NavTreeXmlDAO)enu.nextElement();
            if(storageid.equalsIgnoreCase(node.getStorageId()))
            {
                // A same-storage node is renamed when its id matches, its popup id is "3" and its
                // parent is not a synchronized image, "Private LUNs" or a component folder; CX2
                // Primary parents in storage F3 and CX1 Primary parents in storage F4 are skipped.
                if (node.getObjectId().equals(node_ID) && "3".equals(node.getPopupId()) && !((NavTreeXmlDAO)node.getParent()).getName().endsWith("Image [Synchronized]") && !node.getParent().toString().equals("Private LUNs") && !node.getParent().toString().startsWith("Component"))
                {
                    if (((NavTreeXmlDAO)node.getParent()).getName().startsWith("CX2 Primary") && node.getStorageId().equalsIgnoreCase("F3"))
                            continue;
                    if (((NavTreeXmlDAO)node.getParent()).getName().startsWith("CX1 Primary") && node.getStorageId().equalsIgnoreCase("F4"))
                        continue;
                    else
                    {
                        (node).setName(node_updatedName);
                       
                    }
                }
            else if (node_ID.indexOf("meta") !=-1)
                {
                    node.setName(node_updatedName);
                }
            }
        }
        CommonUtility commonutil=new CommonUtility();
        // pname, the mirror id, goes to updateMirrorLunInXML; updateStorageLuninXML then rewrites
        // the names in storeTree.xml.
        commonutil.updateMirrorLunInXML(storageid,node_ID,pname,node_updatedName);
        updateStorageLuninXML(selected_group,storageid,node_ID,node_updatedName);
        
    }   
    catch(Exception e)
    {
        // Any exception stops the update with only a console line, and XML writes not yet reached
        // are skipped.
        System.out.println("excep in create snap shot to Storage group"+e);
    }
}

/**
 * Copies component children of the matching meta LUN from the LUN_Metal folder under the new LUN
 * node.
 */
private void addMetaLunComponents(NavTreeXmlDAO metaLunDAO)
{
    NavTreeXmlDAO metaFolder = CommonUtility.getObjectById(m_navTreeXmlDAORoot,"LUN_Metal");
    Object obj= null;
    JInternalFrame[] internalFrame_old_close  =NavMainApplet.desktop.getAllFrames();
    internalFrame_old_close=CommonUtility.getInternalFrame(internalFrame_old_close,"com.lorriria.navisphere.client.framework.NavInternalFrame");
    // Every node in the folder is cloned before testing; a match needs the clone's name to start
    // with the new node's trimmed name and the object ids to be equal.
    Enumeration metaLuns = metaFolder.depthFirstEnumeration();
    while (metaLuns.hasMoreElements())
    {
        NavTreeXmlDAO temp =  (NavTreeXmlDAO)metaLuns.nextElement();
        temp = temp.makeClone(true);
        if (temp.getName().startsWith(metaLunDAO.getName().trim()) && temp.getObjectId().equals(metaLunDAO.getObjectId()))
        {
            NavTreeXmlDAO metaLunDAO1 = temp.makeClone(true);
            // With exactly three children only the first is inserted; otherwise the first two are,
            // and the else branch reads four children.
            if ( metaLunDAO1.getChildCount() == 3)
            {
                NavTreeXmlDAO head = (NavTreeXmlDAO)metaLunDAO1.getChildAt(0);
                NavTreeXmlDAO   hub = (NavTreeXmlDAO)metaLunDAO1.getChildAt(1);
                NavTreeXmlDAO spindle = (NavTreeXmlDAO)metaLunDAO1.getChildAt(2);
                
                if(internalFrame_old_close!=null)
                {
                    // Insertions go through the first open frame's tree model so the tree view is
                    // notified.
                    DefaultTreeModel tree_Detail_mirror = (DefaultTreeModel)((NavInternalFrame)internalFrame_old_close[0]).nttp.storageTree.getModel();
                    tree_Detail_mirror.insertNodeInto(head,metaLunDAO,metaLunDAO.getChildCount());
                    
                }
            }
            else
            {
                NavTreeXmlDAO head1 = (NavTreeXmlDAO)metaLunDAO1.getChildAt(0);
                NavTreeXmlDAO   hub1 = (NavTreeXmlDAO)metaLunDAO1.getChildAt(1);
                NavTreeXmlDAO spindle1 = (NavTreeXmlDAO)metaLunDAO1.getChildAt(2);
                NavTreeXmlDAO mylun = (NavTreeXmlDAO)metaLunDAO1.getChildAt(3);
                
                if(internalFrame_old_close!=null)
                {
                    DefaultTreeModel tree_Detail_mirror = (DefaultTreeModel)((NavInternalFrame)internalFrame_old_close[0]).nttp.storageTree.getModel();
                    tree_Detail_mirror.insertNodeInto(head1,metaLunDAO,metaLunDAO.getChildCount());
                    tree_Detail_mirror.insertNodeInto(hub1,metaLunDAO,metaLunDAO.getChildCount());
                }
            }
        }
    }
}

/**
 * Walks every node below the root's first child depth first; each node with the selected node's
 * storage id and the given id, ignoring case, gets its XML name set, so storeTree.xml is parsed
 * and written once per match.
 */
private void updateStorageLuninXML(NavTreeXmlDAO nodeToUpdate,String Id, String node_ID,String node_updatedName)
{
    NavTreeXmlDAO    parent     =  (NavTreeXmlDAO) nodeToUpdate.getRoot().getChildAt(0);
    Enumeration     descendants =  parent.depthFirstEnumeration();
    while (descendants.hasMoreElements())
    {
        NavTreeXmlDAO dao             =  (NavTreeXmlDAO)descendants.nextElement();
        if(dao.getStorageId().equalsIgnoreCase(nodeToUpdate.getStorageId()) && dao.getObjectId().equalsIgnoreCase(node_ID))                           
            updateNode(dao,node_updatedName, false);
    }
}

/**
 * Re-reads storeTree.xml on every call and writes it back whole, even when no item matched. true
 * sets an item's icon and false sets its name. LUN items (popupid 3) match on storageId and id, ignoring case.
 */
private void updateNode(NavTreeXmlDAO node,String newValue,boolean updateIcon)
{
    NAVLanguage  NAV = new NAVLanguage();
    try 
    {
        //Create a document builder
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setIgnoringComments(true);
        documentBuilderFactory.setCoalescing(true);
        documentBuilderFactory.setIgnoringElementContentWhitespace(true);
        documentBuilderFactory.setValidating(false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document dom = documentBuilder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavCreateRemoteMirrorPanel.class"),"/xmlfiles/storeTree/storeTree.xml")));
        NodeList navisphereList = dom.getElementsByTagName("item");
        // The navisphere elements, not the items, are what updateXML writes back to the file.
        NodeList cloneNodeList = dom.getElementsByTagName("navisphere");
        for(int x=0; x<navisphereList.getLength();x++)
        {
            Node item = navisphereList.item(x);
            if(item!=null)
            {
                NamedNodeMap eleNode = item.getAttributes();
                Node nameNode= eleNode.getNamedItem("name");
                Node idNode= eleNode.getNamedItem("id");
                Node storageID= eleNode.getNamedItem("storageId");
                Node group_ID= eleNode.getNamedItem("objectId");
                // Every item needs storageId, id and popupid attributes; a missing one throws, the
                // exception is printed, and the file is not written.
                String id_value =storageID.getNodeValue();
                if(id_value.equalsIgnoreCase(node.getStorageId()) && node.getObjectId().equalsIgnoreCase(idNode.getNodeValue()) && eleNode.getNamedItem("popupid").getNodeValue().equals("3"))
                {
                    if (updateIcon)
                    {
                        NamedNodeMap map= item.getAttributes();
                        Node attrNode =map.getNamedItem("icon");
                        attrNode.setNodeValue(newValue);
                    }
                    else
                    {
                        NamedNodeMap map= item.getAttributes();
                        Node attrNode =map.getNamedItem("name");
                        attrNode.setNodeValue(newValue);
                    }
                }
            }
        }
        CommonUtility.updateXML(cloneNodeList,CommonUtility.getBaseFilePath(getClass().getResource("NavCreateRemoteMirrorPanel.class"),"/xmlfiles/storeTree/storeTree.xml"));
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
   
}

/**
 * Function to retrieve the details of the currently
 * selected lun
 * 
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   getLundata
 *
 * Parameters    :   void
 *
 * return        :   void
 */

public void getLundata()
{
    

   // Resets vecSelected_Lun and reads the selected row's name into LunName, or "" when nothing is
   // selected.
   vecSelected_Lun			=	new Vector();
   int row=tblLun.getSelectedRow();
   if(row!=-1)
   {
        NavTableDAO temp = new NavTableDAO();
        Vector data=(Vector)dataVector.elementAt(row);
        NavTableDAO ltd_dispLun=(NavTableDAO)data.elementAt(0);
         LunName=ltd_dispLun.getDisplayString();
         
    }else
    {
        LunName="";
    }

}

/**
 * Function that adds the given <code>NavTreeXmlDAO</code> below the node
 * with the given parent id and writes the tree XML file back
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   addNodeToXmlFile
 *
 * Parameters    :   <code>NavTreeXmlDAO</code>,String,String    
 *
 * return        :   void
 */
 
 public void addNodeToXmlFile(NavTreeXmlDAO snapDao, String ParentId,String Type)
 {
      Node lastCloneNode=null;
      try
      {
            Document document=null;
            Node tempNode=null;
            NavTreeXmlDAO dao_onconfi=snapDao;
            String parentid=ParentId,type = Type;
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();                    
            documentBuilderFactory.setIgnoringComments(true);
            documentBuilderFactory.setCoalescing(true);
            documentBuilderFactory.setIgnoringElementContentWhitespace(true);
            documentBuilderFactory.setValidating(false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // FILE25 is parsed fresh on every call, so each of addToTree's three calls sees the
            // nodes written by the calls before it.
            document = documentBuilder.parse( new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))) );
            NodeList nodes = document.getElementsByTagName("navisphere");
            // Each navisphere element with children is searched; addNode appends the new item
            // under the item whose id is ParentId.
            for (int i=0; i<nodes.getLength(); i++)
            {
                Node titlenode = nodes.item(i);
                if(titlenode.hasChildNodes())
                {
                    lastCloneNode = addNode(titlenode,parentid,dao_onconfi,type);
                }
            }
        // The whole document is written back even when no parent matched.
        CommonUtility.updateXML(nodes,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
     }
      catch(Exception e)
      {
           // Failures print a console line only, and the file is then left unwritten.
           System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
      }
 }
 /**
 * Function that adds a specific Node for a storage group 
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   addNode
 *
 * Parameters    :   Node,String,<code>NavTreeXmlDAO</code>,String
 *
 * return        :   Node
 */
    public Node addNode(Node navisphereNode, String id, NavTreeXmlDAO dao,String type)
    {
        Document document = null;
        Node clonenode = null;
        // Items are matched only when their storageId equals the new node's storage id, ignoring
        // case.
        String storageid=dao.getStorageId();
        int flg = 0;
        
        if(navisphereNode!=null)
        {
            NamedNodeMap attrs      =   navisphereNode.getAttributes();
            if(navisphereNode.getNodeType() == Node.ELEMENT_NODE)
            {
                // An item with an id must also carry a storageId attribute.
                if(attrs.getNamedItem("id")!=null)
                {
                    String name_val         =   attrs.getNamedItem("storageId").getNodeValue().trim();
                    if(name_val.equalsIgnoreCase(storageid) )
                    {
                        String lun_val         =   attrs.getNamedItem("id").getNodeValue().trim();

                        // Side effect: the tree LUN's XML item gets the mirrored status on every
                        // pass, whatever node is being added.
                        if(lun_val.equalsIgnoreCase(raidLun_ID))
                        {
                            Document doc            =   navisphereNode.getOwnerDocument();
                            Attr att                =   doc.createAttribute("status");
                            att.setValue(NAV.getProperty("Navisphere.NAV1239"));
                            NamedNodeMap setAtt     =   navisphereNode.getAttributes();
                            setAtt.setNamedItem(att);
                        }

                        String id_val         =   attrs.getNamedItem("id").getNodeValue().trim();
                        // The parent item is found, and a copy of it becomes the new child.
                        if(id_val.equalsIgnoreCase(id))
                        {
                            int count = navisphereNode.getChildNodes().getLength();
                            NodeList list = null;
                            Node nd = null;
                            // cloneNode(false) copies the element and its attributes but none of
                            // its children, so the new item starts empty and keeps every attribute
                            // not overwritten below.
                            Node clonedNode = navisphereNode.cloneNode(false);
                            NamedNodeMap attribute = clonedNode.getAttributes();
                            int k =  1;

                            clonenode = clonedNode.cloneNode(false);

                            NamedNodeMap attrs1         =   clonenode.getAttributes();
                            Document doc1            =   clonenode.getOwnerDocument();
                            // general_properties joins type, description and required images with
                            // "|", e.g. "T|No Desc|R" when the description is empty.
                            Attr att1                =   doc1.createAttribute("general_properties");
                            if(txtAreaDescription.getText().length() >0)
                                att1.setValue(m_jcmbMirrorType.getSelectedItem().toString()+"|"+txtAreaDescription.getText()+"|"+cmbRequiredImages.getSelectedItem().toString());
                            else
                                att1.setValue(m_jcmbMirrorType.getSelectedItem().toString()+"|"+"No Desc"+"|"+cmbRequiredImages.getSelectedItem().toString());
                                
                            clonenode.getAttributes().setNamedItem(att1);
                            if(attrs1.getNamedItem("id")!=null)
                                attrs1.getNamedItem("id").setNodeValue(dao.getObjectId());
                            if(attrs1.getNamedItem("name")!=null)
                                attrs1.getNamedItem("name").setNodeValue(dao.getName());
                            if(attrs1.getNamedItem("alias")!=null)
                                attrs1.getNamedItem("alias").setNodeValue(dao.getObjectId());

                            if(attrs1.getNamedItem("icon")!=null)
                            {
                                
                                // For LUN items the icon path is chosen by the file ending of the
                                // node's icon, tested in order with the first match winning; with
                                // no match, the value left by lunDetails is written.
                                if (type.equals("Lun"))
                                {
                                    if (dao.getIcon().endsWith("nv_rm.gif"))
                                      imgIconURL ="/images/tree/nv_rm.gif";
                                    else if (dao.getIcon().endsWith("nv_rm1.gif"))
                                      imgIconURL ="/images/tree/nv_rm1.gif";
                                    else if (dao.getIcon().endsWith("nv_rmp.gif"))
                                      imgIconURL ="/images/popup/nv_rmp.gif";
                                    else if (dao.getIcon().endsWith("nv_disk.gif"))
                                      imgIconURL ="/images/tree/nv_disk.gif";
                                    else if (dao.getIcon().endsWith("nv_ln_type_one.gif"))
                                      imgIconURL ="/images/tree/nv_ln_type_one.gif";
                                    else if (dao.getIcon().endsWith("nv_ln_type_five.gif"))
                                      imgIconURL ="/images/tree/nv_ln_type_five.gif";
                                    else if (dao.getIcon().endsWith("nv_ln_type_disk.gif"))
                                      imgIconURL ="/images/tree/nv_ln_type_disk.gif";
                                    else if (dao.getIcon().endsWith("nv_ln_type_three.gif"))
                                      imgIconURL ="/images/tree/nv_ln_type_three.gif";
                                    else if (dao.getIcon().endsWith("nv_ln_type_onebyzero.gif"))
                                      imgIconURL ="/images/tree/nv_ln_type_onebyzero.gif";
                                    else if (dao.getIcon().endsWith("f2.gif"))
                                      imgIconURL ="/images/fracture/f2.gif";
                                    else if (dao.getIcon().endsWith("f.gif"))
                                      imgIconURL ="/images/fracture/f.gif";
                                    else if (dao.getIcon().endsWith("f1.gif"))
                                      imgIconURL ="/images/fracture/f1.gif";
                                    else if (dao.getIcon().endsWith("f3.gif"))
                                      imgIconURL ="/images/fracture/f3.gif";

                                   attrs1.getNamedItem("icon").setNodeValue(imgIconURL);
                                  }

                                else if (type.equals("childmirror"))
                                   attrs1.getNamedItem("icon").setNodeValue("images\\tree\\nv_rm_pi.gif");
                                else
                                   attrs1.getNamedItem("icon").setNodeValue("images\\tree\\nv_rm1.gif");
                            }

                            if(attrs1.getNamedItem("openIcon")!=null)
                            {
                                // LUN items reuse the same imgIconURL for the open and closed
                                // icons.
                                if (type.equals("Lun"))
                                    attrs1.getNamedItem("openIcon").setNodeValue(imgIconURL);

                                else if (type.equals("childmirror"))
                                   attrs1.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_rm_pi.gif");
                                  else
                                    attrs1.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_rm1.gif");
                            }

                            if(attrs1.getNamedItem("closeIcon")!=null)
                             {
                                     if (type.equals("Lun"))
                                         attrs1.getNamedItem("closeIcon").setNodeValue(imgIconURL);
                                     else if (type.equals("childmirror"))
                                       attrs1.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_rm_pi.gif");
                                     else
                                        attrs1.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_rm1.gif");
                               }
                            if(attrs1.getNamedItem("popupid")!=null)
                                {
                                   // Popup ids: mirror 15, LUN 3, primary image empty.
                                   if (type.equals("mirror"))
                                        attrs1.getNamedItem("popupid").setNodeValue("15");
                                   else if(type.equals("Lun"))
                                       attrs1.getNamedItem("popupid").setNodeValue("3");
                                   else if (type.equals("childmirror"))
                                                    attrs1.getNamedItem("popupid").setNodeValue("");
                              }
                              if(attrs1.getNamedItem("parent_id")!=null)
                              {
                                    // parent_id is set to the storage id, not to the parent item's
                                    // id.
                                    attrs1.getNamedItem("parent_id").setNodeValue(dao.getStorageId());
                              }
                            if(attrs1.getNamedItem("status")!=null)
                            {
                                attrs1.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1239"));
                            }
                            // Appended last, so the new item follows the parent's existing
                            // children.
                            navisphereNode.appendChild(clonenode);

                        }
                    }
                }
            }
            // Children are searched depth first, including the item just appended; the first
            // non-null result is returned at once, so later siblings in that branch are not
            // visited.
            if(navisphereNode.hasChildNodes())
            {
                NodeList nodeList = navisphereNode.getChildNodes();
                for(int i=0; i<nodeList.getLength(); i++)
                {
                    Node node = addNode(nodeList.item(i),id,dao,type);
                    if(node!=null)
                    {
                        return node;
                    }
                }
                // Otherwise returns this level's clone, or null when neither this node nor its
                // subtree matched.
                return clonenode;

            }
        }   
    return clonenode;   
    }

public void lunDetails(Vector ln_data)
{
    String selected_arrayid = "";
    NavTableDAO ltd_display1=(NavTableDAO)ln_data.elementAt(1);
    // The tree LUN is looked up by "LUN_" plus the trimmed id column.
    NavTreeXmlDAO ln_dao=CommonUtility.getObjectById(("LUN_"+ltd_display1.getDisplayString().trim()).toString());
    lunImageIcon=ln_dao.getIcon();
    lunImageOpenIcon=ln_dao.getRawOpenIcon();
    lunImageCloseIcon=ln_dao.getRawCloseIcon();

    int iconstartindex = 0;
    int len=lunImageIcon.length();
    int index = lunImageIcon.indexOf("z");
    try{
        // Keeps the icon path from "images" on, e.g. "file:/a/images/tree/x.gif" gives
        // "images/tree/x.gif"; with no "images" in it, imgIconURL keeps its previous value.
        iconstartindex = lunImageIcon.indexOf("images");
        if (iconstartindex != -1)
           imgIconURL = lunImageIcon.substring(iconstartindex, len);
    }
    catch(Exception e)
    {
         System.out.println("Error in lunDetails of Nav NavCreateRemoteMirrorPanel : "+e);
         e.printStackTrace() ;
     }
}

/**
 * Function that refreshes the Lun Table
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   refreshData
 *
 * Parameters    :   void
 *
 * return        :   void
 */

 public void refreshData(){
    
    // Rebuilds the rows from the XML and pushes them into the existing model; tblLun must already
    // exist.
    String selected_arrayid = "";
    // Unlike the constructor, the array is looked up from the selected node's own storage id.
    daoStorage = CommonUtility.getObjectById(selected_group.getStorageId());
    NavParseTableXML parseTable = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))  );
    Vector lunData = parseTable.parseTableXML(daoStorage.getSeriesId(), "lun");
    headerVector    =   new Vector();
    dataVector      =   new Vector();
    headerVector    = (Vector)lunData.elementAt(0);
    dataVector      = (Vector)lunData.elementAt(1);
    String unboundLuns = NAV.getProperty("Navisphere.NAV1457");    
    String mirroredLuns = NAV.getProperty("Navisphere.NAV1239");
    String reservedLuns = NAV.getProperty("Navisphere.NAV1288");
    String bindingLuns = NAV.getProperty("Navisphere.NAV1395");
    String privateLuns = NAV.getProperty("Navisphere.NAV1397");                                      
    String metaLuns   =  NAV.getProperty("Navisphere.NAV1230");
    String componentLuns   =  NAV.getProperty("Navisphere.NAV2237");

    String removedStatuses[]= {  unboundLuns, null, mirroredLuns, reservedLuns, bindingLuns, privateLuns, null, metaLuns,componentLuns };
    dataVector        = parseTable.filterDataVector(dataVector, 3, removedStatuses);
    Vector tmp1 = new Vector();
    // For each child of SPA01 and then SPB01, collects the name before "[" and the text between
    // "[" and the first ";", e.g. "L3 [3; r5]" gives "L3" and "3"; each name needs both
    // characters.
    NavTreeXmlDAO STDAO = CommonUtility.getObjectById(m_navTreeXmlDAORoot,"SPA01");
    Enumeration SPAFolder = STDAO.children();
    while (SPAFolder.hasMoreElements())
    {
        NavTreeXmlDAO temp =  (NavTreeXmlDAO)SPAFolder.nextElement();
        Vector tmp2 = new Vector();
        String metaname = temp.getName();
        String metaname1 = metaname.substring(0,metaname.indexOf("["));
        String metaname2 = metaname.substring(metaname.indexOf("[")+1,metaname.indexOf(";"));
        tmp2.addElement(metaname1.trim());
        tmp2.addElement(metaname2.trim());
        tmp1.add(tmp2);
    }
    
    STDAO = CommonUtility.getObjectById(m_navTreeXmlDAORoot,"SPB01");
    Enumeration SPBFolder = STDAO.children();
    while (SPBFolder.hasMoreElements())
    {
        NavTreeXmlDAO temp =  (NavTreeXmlDAO)SPBFolder.nextElement();
        Vector tmp2 = new Vector();
        String metaname = temp.getName();
        String metaname1 = metaname.substring(0,metaname.indexOf("["));
        String metaname2 = metaname.substring(metaname.indexOf("[")+1,metaname.indexOf(";"));
        tmp2.addElement(metaname1.trim());
        tmp2.addElement(metaname2.trim());
        tmp1.add(tmp2);
    }
    
    Vector attribVec = new Vector();
    Vector lunVec = new Vector();
    for (int i1=0; i1<dataVector.size(); i1++)
    {
        lunVec = (Vector)dataVector.elementAt(i1);
        NavTableDAO sbName =  (NavTableDAO)lunVec.elementAt(0);
        NavTableDAO sbID =  (NavTableDAO)lunVec.elementAt(1);
        // Rows whose id cell is "gr" keep their name.
        if (sbID.getDisplayString().equals("gr"))
            continue;
        // The first pair containing the row's id ends the search: if it also holds the row's
        // trimmed name nothing changes, otherwise the row takes the pair's name.
        for (int k=0; k<tmp1.size(); k++)
        {
            attribVec = (Vector)tmp1.elementAt(k);
            if (attribVec.contains(sbID.getDisplayString()) && attribVec.contains(sbName.getDisplayString().trim()))
                break;
            if (attribVec.contains(sbID.getDisplayString()))
            {
                sbName.setDisplayString(attribVec.elementAt(0).toString());
                lunVec.setElementAt(sbName, 0);
                dataVector.setElementAt(lunVec,i1);
                break;
            }
        }
    }
    // The extra column holds each LUN's drive type from getLunDriveType, which needs an open
    // NavInternalFrame.
    headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
    for (int i1=0;i1<dataVector.size() ; i1++) 
    {
        String lunName = ((NavTableDAO)((Vector)dataVector.get(i1)).get(0)).getDisplayString();
        NavTableDAO ltd = new NavTableDAO();
            String driveType =getLunDriveType(lunName);
            ltd.setDisplayString(driveType);
            ((Vector)dataVector.get(i1)).add(ltd);
    }
    String alias = selected_group.getObjectId();
    if (alias.indexOf("_")!= -1)
    {
        alias = alias.substring(alias.indexOf("_")+1,alias.length()).trim();
    }
    dataVector = FilterSelectedLun(dataVector, 1, alias);
    // Defaults to row 0 here rather than -1 as in setTableData.
    m_iSelRow=0;
    for (int i1=0;i1<dataVector.size() ; i1++)
        if (m_strLunName.equalsIgnoreCase(((NavTableDAO)((Vector)dataVector.get(i1)).get(0)).getDisplayString()))
            m_iSelRow=i1;
    // New data replaces the table's columns, so the renderers are set and the two columns hidden
    // again below.
    model.setDataVector(dataVector, headerVector);
    for(int i1=0;i1<headerVector.size() ;i1++)
                tblLun.getColumnModel().getColumn(i1).setCellRenderer(new NavTableCellRenderer());
    // Two columns are removed here, as in the first build, after setDataVector has replaced the data.
    if(tblLun.getColumn(tblLun.getColumnName(3))!=null)
    {
            TableColumn tc1 = tblLun.getColumn(tblLun.getColumnName(3));
            tblLun.removeColumn(tc1);
    }
    if(tblLun.getColumn(tblLun.getColumnName(3))!=null)
    {
            TableColumn tc1 = tblLun.getColumn(tblLun.getColumnName(3));
            tblLun.removeColumn(tc1);
    }
    tblLun.getSelectionModel().setSelectionInterval( m_iSelRow, m_iSelRow );
    tblLun.revalidate();
    tblLun.repaint();
    if(m_strLunName.length()>=0)
        tblLun.getSelectionModel().setSelectionInterval( m_iSelRow, m_iSelRow );

}

protected Vector FilterSelectedLun(Vector vecFresh,  int iDataCol, String sMetaLun)
{
    String lun = "";
    int rowCount = dataVector.size();
    if(dataVector!=null)
    {
        // Works in place on the dataVector field and returns it; each removal steps the index back
        // so the next row is not skipped. E.g. ids "1", "5", "7" filtered for "5": "1" is removed,
        // "5" kept, "7" removed, leaving one row.
        for(int iCount=0; iCount<rowCount; iCount++ )
        {
            // The id comparison ignores case.
            lun = ((NavTableDAO)((Vector)dataVector.elementAt(iCount)).elementAt(iDataCol)).getDisplayString();
            if(!lun.equalsIgnoreCase(sMetaLun))
            {
                dataVector.removeElementAt(iCount);
                rowCount--;iCount--;
            }
        }
    }
    return dataVector;
}

/**
 * Function for cancelling the thread 
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   stop
 *
 * Parameters    :   void
 *
 * return        :   void
*/

public void stop()
{
    // Only drops the reference when the thread is alive; nothing is sent to the thread itself.
    if (runner.isAlive()) 
    {
        try 
        {
            runner = null;
        } catch (Exception e) { }
    }
}
/**
 * Function that waits and then refreshes the array tree and
 * resets the temporary mirror icons
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   run
 *
 * Parameters    :   void
 *
 * return        :   void
 */

public void run() {

    // Any exception, such as StorageMirrorDAO still being null, ends the run silently.
    try 
    {
        
        Object obj= null;
        JInternalFrame[] internalFrame_old_close  =NavMainApplet.desktop.getAllFrames();
        internalFrame_old_close  =CommonUtility.getInternalFrame(internalFrame_old_close,"com.lorriria.navisphere.client.framework.NavInternalFrame");

        // Waits three seconds before repainting and resetting icons.
        Thread.sleep(3000);
        
        
       refreshTree();
       // Starts from the root of the tree holding the primary image node, so every temporary "T"
       // icon in that tree is replaced, not just this mirror's.
       NavTreeXmlDAO tstate1=(NavTreeXmlDAO)StorageMirrorDAO.getRoot();
       refreshTstate(url,tstate1);
       // Repaints each open tree again and also calls updateUI on it.
       updateTree();

    } catch (Exception e){}
}

/**refreshTree
 * Function that refreshed the array tree
 *
 * ClassName     :   NavCreateRemoteMirrorPanel
 *
 * Method Name   :   refreshTree
 *
 * Parameters    :   void
 *
 * return        :   void
 */

private void refreshTree() 
{
    // Repaints the tree of every open NavInternalFrame, without calling updateUI.
    JInternalFrame[] internalFrame_old_close  =NavMainApplet.desktop.getAllFrames();
    internalFrame_old_close  =CommonUtility.getInternalFrame(internalFrame_old_close,"com.lorriria.navisphere.client.framework.NavInternalFrame");
                
    for(int c=0; c<internalFrame_old_close.length;c++)
    {

        ((NavInternalFrame)internalFrame_old_close[c]).nttp.storageTree.repaint();

    }

}
private void updateTree()
{
    // Same set of frames as refreshTree, but each tree also gets updateUI.
    JInternalFrame[] internalFrame_old_close  =NavMainApplet.desktop.getAllFrames();
    internalFrame_old_close  =CommonUtility.getInternalFrame(internalFrame_old_close,"com.lorriria.navisphere.client.framework.NavInternalFrame");
   for(int c=0; c<internalFrame_old_close.length;c++)
    {
        ((NavInternalFrame)internalFrame_old_close[c]).nttp.storageTree.repaint();
        ((NavInternalFrame)internalFrame_old_close[c]).nttp.storageTree.updateUI();
    }
}
/**
* Function to permit dao changes its alert icon depending on its status
* the tree.
* Class Name    :   NavCreateRemoteMirrorPanel
*
*
* Method Name   :   refreshTstate
*
*
* Parameters    :   <code>URL</code>, daoObj
*
*
* return        :  void
*/
public static void refreshTstate(URL url,NavTreeXmlDAO dao)
{
     NavTreeXmlDAO dao_mirror;
     java.util.Enumeration enumeration;
     // Normal icon paths without a leading slash, resolved against the given URL.
     String img1  = CommonUtility.getBaseFilePath(url,"images/tree/nv_rm.gif");
     String img11  = CommonUtility.getBaseFilePath(url,"images/tree/nv_rm1.gif");
     String img2 = CommonUtility.getBaseFilePath(url,"images/tree/nv_fc.gif");
     String img3 = CommonUtility.getBaseFilePath(url,"images/tree/nv_storage.gif");
     // A null node does nothing.
     if (dao!=null)
     {
     enumeration=dao.children(); 
     while (enumeration.hasMoreElements()) 
     { 
              dao_mirror = (NavTreeXmlDAO) enumeration.nextElement(); 
              
              
                   if (dao_mirror.getIcon()!= null)
                   {
                        // Substring tests in this order swap temporary icons for normal ones:
                        // nv_rmT to nv_rm, nv_fcT to nv_fc, nv_storageT to nv_storage, nv_rm2T to
                        // nv_rm1, setting all three icon kinds.
                        if (dao_mirror.getIcon().indexOf("nv_rmT")!=-1)
                        {
                            dao_mirror.setIcon(img1);
                            dao_mirror.setOpenIcon(img1);
                            dao_mirror.setCloseIcon(img1);
                        }
                        else if (dao_mirror.getIcon().indexOf("nv_fcT")!=-1)
                        {
                            dao_mirror.setIcon(img2);
                            dao_mirror.setOpenIcon(img2);
                            dao_mirror.setCloseIcon(img2);
                        }
                        else if (dao_mirror.getIcon().indexOf("nv_storageT")!=-1)
                        {
                            dao_mirror.setIcon(img3);
                            dao_mirror.setOpenIcon(img3);
                            dao_mirror.setCloseIcon(img3);
                        }
                        else if (dao_mirror.getIcon().indexOf("nv_rm2T")!=-1)
                        {
                            dao_mirror.setIcon(img11);
                            dao_mirror.setOpenIcon(img11);
                            dao_mirror.setCloseIcon(img11);
                        }
                  }
                  // Recurses into every child that has children, whatever its icon.
                  if(dao_mirror.getChildCount()>0)
                  {
                       refreshTstate(url,dao_mirror);
                  }
                  
            }
       }
 }
 
 /**
 * Function to returns drive type according to lun id.
 * Parameters    :   String lun id 
 *
 * return        :   String drive type	 
 */
public String getLunDriveType(String lunid)
{
    
    // Returns the text between the last ";" and the last "]" of the matching LUN's parent,
    // untrimmed, or "" when nothing matches. Example: "[2; RAID 5]" gives " RAID 5". Alias
    // matching is exact, and the last match wins. A
    // NavInternalFrame must be open.
    String lunID                             =   "";
    JInternalFrame[] internalFrame_old_close        =   NavMainApplet.desktop.getAllFrames();
    internalFrame_old_close         = CommonUtility.getInternalFrame(internalFrame_old_close,"com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO dao                                   =   CommonUtility.getSelectedObjFromTree();
    NavTreeXmlDAO activeNode		            =   m_navTreeXmlDAORoot;
    
    ((NavInternalFrame)internalFrame_old_close[0]).nttp.storageTree.filterDAO(activeNode,"RAID");
    
    NavTreeXmlDAO rootNode = ((NavInternalFrame)internalFrame_old_close[0]).nttp.storageTree.getResultDAO();

    Vector ParentLUNsMapped             =   new Vector();
    
    for(int rn=0;rn<rootNode.getChildCount();rn++)
    {
                        
       NavTreeXmlDAO myDAO      =   (NavTreeXmlDAO)rootNode.getChildAt(rn);
                        
       Enumeration raidGroupChildren   =   myDAO.children();
       String folderName    =   "";
       NavTreeXmlDAO tempDao2      =   null;
       while(raidGroupChildren.hasMoreElements())
       {
                
               tempDao2         =   (NavTreeXmlDAO)raidGroupChildren.nextElement();
               folderName   =   tempDao2.getName();
               if(folderName.startsWith("LUN"))
               {
			NavTreeXmlDAO tempDao=tempDao2;
			if(tempDao.getAliasName().trim().equals(lunid.trim()))
			{
				String tempString = tempDao.getParent().toString();
				lunID = tempString.substring(tempString.lastIndexOf(";")+1,tempString.lastIndexOf("]")); 
			}   
                
               }
       }
    } 
   return lunID;  
}

/**
 * Keeps OK in step with the table selection; Apply is only ever disabled here.
 */
class SelectionListener implements ListSelectionListener 
{
        public void valueChanged(ListSelectionEvent e) 
        {
            // Ignore events while the selection is still changing
            if (e.getValueIsAdjusting()) {return;}

            // An empty selection disables OK and Apply; a non-empty one enables OK only.
            if ( ((javax.swing.ListSelectionModel)e.getSource()).isSelectionEmpty() )
            {
                btnApply.setEnabled(false);
                btnOK.setEnabled(false);
            }else
            {
                btnOK.setEnabled(true); 
            }
           
        }
}
/**
 * Same parse-and-write as the boolean overload, but items match on storageId and id alone, with
 * any popup id, and attributeKind picks the attribute ignoring case: "true" popupid, "false" name,
 * "icon" icon. Any other kind changes nothing, yet the file is still rewritten.
 */
private void updateNode(NavTreeXmlDAO node,String newValue,String attributeKind)
{
    
    try 
    {
        //Create a document builder
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setIgnoringComments(true);
        documentBuilderFactory.setCoalescing(true);
        documentBuilderFactory.setIgnoringElementContentWhitespace(true);
        documentBuilderFactory.setValidating(false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document dom = documentBuilder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavCreateRemoteMirrorPanel.class"),"/xmlfiles/storeTree/storeTree.xml")));
        NodeList navisphereList = dom.getElementsByTagName("item");
        NodeList cloneNodeList = dom.getElementsByTagName("navisphere");
        for(int x=0; x<navisphereList.getLength();x++)
        {
            Node item = navisphereList.item(x);
            if(item!=null)
            {
                NamedNodeMap eleNode = item.getAttributes();
                Node nameNode= eleNode.getNamedItem("name");
                Node idNode= eleNode.getNamedItem("id");
                Node storageID= eleNode.getNamedItem("storageId");
                // Every item needs storageId and id attributes; a missing one aborts before the
                // write.
                String id_value =storageID.getNodeValue();
                if(id_value.equalsIgnoreCase(node.getStorageId()) && node.getObjectId().equalsIgnoreCase(idNode.getNodeValue()))
                {
                    if (attributeKind.equalsIgnoreCase("true"))
                    {
                        NamedNodeMap map= item.getAttributes();
                        Node attrNode =map.getNamedItem("popupid");
                        attrNode.setNodeValue(newValue);
                        
                    }
                    else if(attributeKind.equalsIgnoreCase("false"))
                    {
                        NamedNodeMap map= item.getAttributes();
                        Node attrNode =map.getNamedItem("name");
                        attrNode.setNodeValue(newValue);
                                                 
                    }
                    else if(attributeKind.equalsIgnoreCase("icon")){
                        NamedNodeMap map= item.getAttributes();
                        Node attrNode =map.getNamedItem("icon");
                        attrNode.setNodeValue(newValue);
                    }
                }
            }
        }
        CommonUtility.updateXML(cloneNodeList,CommonUtility.getBaseFilePath(getClass().getResource("NavCreateRemoteMirrorPanel.class"),"/xmlfiles/storeTree/storeTree.xml"));
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
   
}

/**
 * Like refreshTstate without the nv_rm2T case: nv_rmT, nv_fcT and nv_storageT icons below dao are
 * swapped for nv_rm, nv_fc and nv_storage, recursing into every child that has children.
 */
public static void resetMirrorImageAfterT(URL url,NavTreeXmlDAO dao)
{
     NavTreeXmlDAO dao_mirror;
     java.util.Enumeration enumeration;
     String img1  = CommonUtility.getBaseFilePath(url,"images/tree/nv_rm.gif");
     String img2 = CommonUtility.getBaseFilePath(url,"images/tree/nv_fc.gif");
     String img3 = CommonUtility.getBaseFilePath(url,"images/tree/nv_storage.gif");
     if (dao!=null)
     {
     enumeration=dao.children(); 
     while (enumeration.hasMoreElements()) 
     { 
              dao_mirror = (NavTreeXmlDAO) enumeration.nextElement(); 
              
              
                   if (dao_mirror.getIcon()!= null)
                   {
                        if (dao_mirror.getIcon().indexOf("nv_rmT")!=-1)
                        {
                            dao_mirror.setIcon(img1);
                            dao_mirror.setOpenIcon(img1);
                            dao_mirror.setCloseIcon(img1);
                        }
                        else if (dao_mirror.getIcon().indexOf("nv_fcT")!=-1)
                        {
                            dao_mirror.setIcon(img2);
                            dao_mirror.setOpenIcon(img2);
                            dao_mirror.setCloseIcon(img2);
                        }
                        else if (dao_mirror.getIcon().indexOf("nv_storageT")!=-1)
                        {
                            dao_mirror.setIcon(img3);
                            dao_mirror.setOpenIcon(img3);
                            dao_mirror.setCloseIcon(img3);
                        }
                  }
                  if(dao_mirror.getChildCount()>0)
                  {
                       resetMirrorImageAfterT(url,dao_mirror);
                  }
            }
       }
 }
}
