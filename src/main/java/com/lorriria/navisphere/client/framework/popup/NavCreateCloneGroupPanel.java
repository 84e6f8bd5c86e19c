/*
 * Builds a Swing form for creating a clone group from a LUN picked in the storage tree. The
 * constructor works out the storage-system root from the node's ancestors, collects the names of
 * existing clone groups and checks for a private clone LUN. It then lays out the form and shows a
 * LUN table filtered down to the selected LUN, preselecting the matching row. Apply and OK
 * validate the input and open a confirmation dialog. showSuccesDialog inserts the new group node
 * into the tree and appends ";Clone Source]" to the matching LUN nodes in the RAID, SP,
 * storage-group, MetaLUN and REM01 views, writing each change to storeTree.xml before renaming the
 * node in memory.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Panel hosted by a NavCreateCloneGroupFrame; it also implements Runnable so a thread can show a
 * timed wait cursor through run().
 */
public class NavCreateCloneGroupPanel extends JPanel implements Runnable  {

	protected JPanel panelCloneParameters;
	public JLabel lblStorageSystem;
	public JPanel panelLun;
	public JTextField txtFieldName;
	public javax.swing.JTextArea txtAreaDescription;
	public JButton btnOK;
	public JButton btnApply;
	public JButton btnCancel;
	public JButton btnHelp;
	public javax.swing.JCheckBox chkIntentLog;
	public javax.swing.JComboBox cmbRequiredImages;
	public JTextField txtFieldThreshold;
	/**
	 * Scroll pane whose viewport holds the table built by setTableData.
	 */
	public JScrollPane scrollpaneLun = null;
	protected NavJTable tblLun = null;
	/**
	 * Table model; setTableData creates it on the first load and reuses it on later loads.
	 */
	private NavTableModel model = null;
	public NavTreeXmlDAO selected_dao;
	/**
	 * Reset to an empty Vector by getLundata and showSuccesDialog; nothing is added to it in this
	 * class.
	 */
	protected Vector vecSelected_Lun;
	protected Vector headerVector = null;
	/**
	 * Table rows, each a Vector of NavTableDAO cells; column 0 holds the display name and column 1
	 * the LUN number that is matched against the selected node's id.
	 */
	protected Vector dataVector = null;
	protected Vector displayDataVector = null;
     public Vector initial_luns = new Vector();
    /**
     * Group name copied from the name field in showSuccesDialog; addToTree reads it, so it must be
     * set first.
     */
    protected String txtName = "";
    public String storageName = "";
	/**
	 * Display name of the selected table row, filled by getLundata and used in the confirmation
	 * message.
	 */
	protected String LunName = "";
	protected java.awt.Font font;
	/**
	 * URL of this class file, used as the base that CommonUtility.getBaseFilePath resolves image
	 * and XML paths against.
	 */
	protected java.net.URL url;
	protected String lunImageIcon = "";
	protected String lunImageOpenIcon = "";
	protected String lunImageCloseIcon = "";
	protected String imgIconURL = "";
	public NavTreeXmlDAO daoStorage;
	protected String raidLun_ID = "";
	protected String lunTree_id = "";
	public javax.swing.JLabel lblstorageName;
	/**
	 * Passed to setTableData from panelLun; while it stays true, each build parses the table XML
	 * again.
	 */
	protected boolean firstCall = true;
	public Thread runner = null;
	/**
	 * Owning frame; it is disposed by the Cancel path and at the start of addToTree.
	 */
	protected NavCreateCloneGroupFrame frame;
	/**
	 * Storage object looked up from the selected node's storage id, or replaced by the resolved
	 * root in the REM01 branch; addToTree searches it for the SNAPCLONE node.
	 */
	protected NavTreeXmlDAO rootDAO;
	/**
	 * Storage id of the resolved root; it is stamped on the new clone group node.
	 */
	protected String objID = "";
	/**
	 * Set to "LUN_" plus the LUN number in addToTree and used both as the source LUN and as the
	 * prefix of the new node's object id.
	 */
	protected String sorceLunID = "";
	/**
	 * Alias names of the groups already under the Clones node; names are compared exactly, so case
	 * and inner spaces matter.
	 */
	private Vector m_vecExistingGroups = new Vector();
	/**
	 * Storage-system node found by walking up from selected_dao; the group and private-LUN scans
	 * start from it.
	 */
	NavTreeXmlDAO m_navTreeXmlDAORoot=null;
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Set by isClonePrivateExists; when false, Apply refuses to create a group.
	 */
	protected boolean privateExists = false;
	/**
	 * Result of the most recent updateNode call; it is true only when the XML write reported "ok".
	 */
	private boolean nodeUpdated = false;

    public String storageIDName="";
    
  /**
   * Takes the owning frame and the tree node that was selected. The resources must be initialized
   * before the font and labels read properties.
   */
  public NavCreateCloneGroupPanel(NavCreateCloneGroupFrame frame,NavTreeXmlDAO selected_dao) {
	this.frame = frame;
	NAV.initResources();
	this.selected_dao = selected_dao;
	url = this.getClass().getResource("NavCreateCloneGroupPanel.class");
	font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN,12);

	// Default root taken from the selected node's storage id; only the REM01 branch below
	// overrides it.
	rootDAO = CommonUtility.getObjectById(this.selected_dao.getStorageId());

     // The first branch whose test matches decides how many levels to climb. A parent alias
     // containing RAID, SP or Meta means three levels up. If the great-grandparent is a storage
     // group, the code climbs four levels, five for the Clones folder, and four for REM01.
     if(((NavTreeXmlDAO)selected_dao.getParent()).getAliasName().indexOf("RAID")>=0)
     {
	m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent();
     }
    else if(((NavTreeXmlDAO)selected_dao.getParent()).getAliasName().indexOf("SP")>=0)
     {
         m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent();
     }
     else if(((NavTreeXmlDAO)selected_dao.getParent()).getAliasName().indexOf("Meta")>=0)
     {
        m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent();
     }
  else if((((NavTreeXmlDAO)selected_dao.getParent().getParent().getParent()).getAliasName().indexOf("Storage Gro")>=0))
  {
      m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent().getParent();
  }
  else if((((NavTreeXmlDAO)selected_dao.getParent().getParent().getParent()).getName().equalsIgnoreCase("Clones")))
  {
      m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent().getParent().getParent();
  }
   else if((((NavTreeXmlDAO)selected_dao.getParent().getParent().getParent()).getObjectId().equalsIgnoreCase("REM01")))
	{
	    m_navTreeXmlDAORoot=(NavTreeXmlDAO)selected_dao.getParent().getParent().getParent().getParent();
	    rootDAO= m_navTreeXmlDAORoot;
	    }
    // The storage system is looked up again by the root's storage id; its name and series id feed
    // the label, the table XML filter and NavUpdateLunXML.
    objID = m_navTreeXmlDAORoot.getStorageId();
	daoStorage=CommonUtility.getObjectById(objID);

	storageName=daoStorage.getName();
    storageIDName = daoStorage.getSeriesId();


    System.out.println("RootDao is :+"+ m_navTreeXmlDAORoot);
    // Both scans need m_navTreeXmlDAORoot, so they run after it is resolved. They also run before
    // the form is built because Apply relies on their results.
    loadExistingGroups();
    isClonePrivateExists();
	createCloneGroup();

   

    // Preselects the table row for the selected LUN. Example: a node named "LUN 5 [RAID5]" gives
    // "LUN 5 ", and after trimming this matches a row whose column 0 is "lun 5", ignoring case.
    // Selecting the row fires SelectionListener, which enables OK and Apply.
    if(this.selected_dao.getName().startsWith("LUN")){

			// Assumes that a LUN node name contains "["; the text before it is the LUN's display
			// name.
			String strlunname = this.selected_dao.getName().substring(0,this.selected_dao.getName().indexOf("["));

    for (int i = 0; i< this.tblLun.getRowCount() ; i++)
    {

		String lunname = ((NavTableDAO)tblLun.getValueAt(i,0)).getDisplayString();


	if (lunname.trim().equalsIgnoreCase( strlunname.trim() ))
	this.tblLun.setRowSelectionInterval(i,i);
	}



	}

  }


 /**
  * Looks under the root's LunFolders child for the LUN_PV_Lun01 folder and sets privateExists if
  * any LUN there has "Clone" in its name. The break leaves only the innermost loop, but once the
  * flag is set it stays true.
  */
 private void isClonePrivateExists()
 {
          Enumeration enumeration = m_navTreeXmlDAORoot.children();
           while(enumeration.hasMoreElements())
           {
               NavTreeXmlDAO dao = (NavTreeXmlDAO)enumeration.nextElement();
               if(dao.getObjectId().equals("LunFolders"))
               {
                         Enumeration nodes = dao.children();
                         while(nodes.hasMoreElements()) {
                            dao = (NavTreeXmlDAO)nodes.nextElement();
                            if(dao.getObjectId().equals("LUN_PV_Lun01")) {
                                    Enumeration privateLuns = dao.children();
                                    while(privateLuns.hasMoreElements()) {
                                           dao = (NavTreeXmlDAO)privateLuns.nextElement();
                                           if(dao.getName().indexOf("Clone") != -1) {
                                               privateExists = true;
                                               break;
                                           }
                                    }
                            }
                         }
               }
           }
 }
 /**
  * Collects the alias names of the children of the Clones node found among the children of the
  * root's child at index 10. Empty Clones folders add nothing.
  */
 private void loadExistingGroups()
    {
         NavTreeXmlDAO snapCloneDAO = (NavTreeXmlDAO)m_navTreeXmlDAORoot.getChildAt(10);
         Enumeration enumeration = snapCloneDAO.children();
         while(enumeration.hasMoreElements())
         {
             NavTreeXmlDAO dao = (NavTreeXmlDAO) enumeration.nextElement();

             if(dao.getName().equalsIgnoreCase("Clones"))
             {
                 if(dao.getChildCount()>0)
                 {
                         Enumeration childrens = dao.children();
                         while(childrens.hasMoreElements())
                         {
                             NavTreeXmlDAO cloneGroup = (NavTreeXmlDAO) childrens.nextElement();
                             m_vecExistingGroups.add(cloneGroup.getAliasName());
                         }
                 }
             }
         }
         
     }

  /**
   * Builds the labels, buttons and sub-panels and wires the listeners. OK and Apply start disabled
   * until a table row is selected.
   */
  public void createCloneGroup() {

	lblStorageSystem = new javax.swing.JLabel();
	lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
	lblStorageSystem.setFont(font);

	lblstorageName = new javax.swing.JLabel();
	lblstorageName.setText(storageName);
	lblstorageName.setFont(font);

	panelLun = new javax.swing.JPanel();
	btnOK = new javax.swing.JButton();
	btnApply = new javax.swing.JButton();
	btnCancel = new javax.swing.JButton();
	btnHelp = new javax.swing.JButton();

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

	// Buttons are placed left to right in the order OK, Apply, Cancel, Help along the bottom row.
	Layouter mainPanel = new Layouter(NavCreateCloneGroupPanel.this);
	mainPanel.add(lblStorageSystem, 10, 5, 250, 45, true, 0, 0, 0, 0, 0);
	mainPanel.add(lblstorageName, 250, 5, 850, 45, true, 0, 0, 0, 0, 0);
	mainPanel.add(cloneParameters(), 10, 50, 990, 425, true, 0, 0, 0, 0, 0);
	mainPanel.add(panelLun(), 10, 435, 990, 850, true, 0, 0, 0, 0, 0);
	mainPanel.add(btnHelp, 800, 890, 990, 950, true, 0, 0, 0, 0, 0);
	mainPanel.add(btnCancel, 580, 890, 790, 950, true, 0, 0, 0, 0, 0);
	mainPanel.add(btnApply, 380, 890, 570, 950, true, 0, 0, 0, 0, 0);
	mainPanel.add(btnOK, 180, 890, 370, 950, true, 0, 0, 0, 0, 0);

	btnApply.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	    btnApply_actionPerformed(e);
	}
   });

   // OK runs the same validation and confirmation as Apply.
   btnOK.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	    btnApply_actionPerformed(e);
	}
	});
	// Cancel goes to btnOK_actionPerformed, which closes the clone-group frames.
	btnCancel.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	    btnOK_actionPerformed(e);
	}
	});

	btnHelp.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
		new NavHelpNavigator();
	}
	});

  }

  /**
   * Name field plus a disabled description area, with the advanced-parameters panel nested at the
   * bottom. The name field is the only input this class reads.
   */
  public JPanel cloneParameters() {
    javax.swing.border.TitledBorder panelTitledBorder = new javax.swing.border.TitledBorder(
    new javax.swing.border.EtchedBorder(), NAV.getProperty("Navisphere.NAV1777"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
    new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12) );
	panelCloneParameters = new javax.swing.JPanel();
	JLabel lblName = new javax.swing.JLabel();
	JLabel lblDescription = new javax.swing.JLabel();
	javax.swing.JPanel panelDescription = new javax.swing.JPanel();
	txtFieldName = new javax.swing.JTextField();
	txtAreaDescription = new javax.swing.JTextArea();
    txtAreaDescription.setEnabled(false);
    txtFieldName.setFont(font);
    txtAreaDescription.setFont(font);


	panelCloneParameters.setBorder(panelTitledBorder);
	panelDescription.setBorder(new javax.swing.border.EtchedBorder());
	lblName.setText(NAV.getProperty("Navisphere.NAV0385"));
	lblName.setFont(font);
	lblDescription.setText(NAV.getProperty("Navisphere.NAV0300"));
	lblDescription.setFont(font);



	Layouter layouterDescription = new Layouter(panelDescription);
	layouterDescription.add(txtAreaDescription,10, 80, 990, 920,true, 0, 0, 0, 0, 0);

   	Layouter mainPanel = new Layouter(panelCloneParameters);
	mainPanel.add(lblName, 3, 10, 150, 100, true, 0, 0, 0, 0, 0);
	mainPanel.add(txtFieldName, 151, 7, 997, 150, true, 0, 0, 0, 0, 0);
	mainPanel.add(lblDescription, 3, 153, 150, 253, true, 0, 0, 0, 0, 0);
	mainPanel.add(panelDescription, 151, 165, 997, 450, true, 0, 0, 0, 0, 0);
	mainPanel.add(panelAdvancedParameters(), 3, 500, 997, 997, true, 0, 0, 0, 0, 0);

   	return panelCloneParameters;

  }

  /**
   * Shows a threshold field filled from a property and disabled, so the user cannot edit it.
   */
  public JPanel panelAdvancedParameters() {

   javax.swing.border.TitledBorder panelTitledBorder = new javax.swing.border.TitledBorder(
   new javax.swing.border.EtchedBorder(), NAV.getProperty("Navisphere.NAV1732"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
   new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12) );
   JPanel panelAdvancedParameters = new javax.swing.JPanel();
   panelAdvancedParameters.setBorder(panelTitledBorder);
   JLabel lblThreshold= new javax.swing.JLabel();
   txtFieldThreshold = new javax.swing.JTextField();
   txtFieldThreshold.setFont(font);
   txtFieldThreshold.setText(NAV.getProperty("Navisphere.NAV2112"));
   txtFieldThreshold.setEnabled(false);
   lblThreshold.setText(NAV.getProperty("Navisphere.NAV0426"));
   lblThreshold.setFont(font);
   Layouter mainPanel = new Layouter(panelAdvancedParameters);
  mainPanel.add(lblThreshold, 5, 200, 320, 500, true, 0, 0, 0, 0, 0);
   mainPanel.add(txtFieldThreshold, 325, 150, 425, 650, true, 0, 0, 0, 0, 0);
 return panelAdvancedParameters;
  }

    /**
     * Checks run in order: an empty or blank name shows NAV0716, then a name already used by a
     * group, then a missing private clone LUN. Only if all pass does it read the selected LUN and
     * open a confirmation dialog built from the LUN name, group name and storage name.
     */
    void btnApply_actionPerformed(ActionEvent e) {
        
	
		if (txtFieldName.getText() != null && !txtFieldName.getText().trim().equalsIgnoreCase("")) 
		{

			// The name is trimmed before lookup, but the untrimmed text is used later in the
			// confirmation message.
			if(m_vecExistingGroups.contains(txtFieldName.getText().trim()))
              {
                   showErrorMessage("Clone Group name Already Exists");
              }
			else if(!privateExists) {
                showErrorMessage(NAV.getProperty("Navisphere.NAV2453"));
            } 
		    else
		    {
        // Refreshes LunName from the selected row; it becomes "" if nothing is selected.
        getLundata();

			JFrame frame = new JFrame();

			String name = txtFieldName.getText();
			StringBuffer strbuffermsg = new StringBuffer();
			strbuffermsg.append(NAV.getProperty("Navisphere.NAV2113") +LunName+" "+ NAV.getProperty("Navisphere.NAV2114"));
			strbuffermsg.append(name +" "+ NAV.getProperty("Navisphere.NAV2115") +storageName+ NAV.getProperty("Navisphere.NAV2116"));
		    strbuffermsg.append(NAV.getProperty("Navisphere.NAV2117"));
		    String message = strbuffermsg.toString();
			String title = NAV.getProperty("Navisphere.NAV0636");

			String defaultTitle = NAV.getProperty("Navisphere.NAV0655");


			String imageIconURL =  CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
			String iconURL =   CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");

			// The dialog receives this panel and is added to the shared desktop instead of being
			// shown as a separate window.
			NavConfirmDialog errorDialog = new NavConfirmDialog(frame, this, title, imageIconURL, iconURL,message, defaultTitle);
			NavMainApplet.desktop.add(errorDialog);
			    }
        }

	else{
    //for name not entered
       String  message = NAV.getProperty("Navisphere.NAV0716");

			showErrorMessage(message);

		}



    }

	/**
	 * Closes every desktop frame whose runtime class is exactly NavCreateCloneGroupFrame. It
	 * disposes those that are NavStandardInternalFrame instances, removes them from the desktop
	 * and repaints, and then disposes this panel's own frame.
	 */
	void btnOK_actionPerformed(ActionEvent e) {
		JInternalFrame []frames = NavMainApplet.desktop.getAllFrames();
			for (int i =0; i <frames.length; i++)
			{
			if (frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupFrame"))
			{

				   JInternalFrame jif = frames[i];
			if (jif instanceof NavStandardInternalFrame)
			((NavStandardInternalFrame)jif).dispose();
			NavMainApplet.desktop.remove(frames[i]);
			NavMainApplet.desktop.revalidate();
			NavMainApplet.desktop.repaint();
			NavMainApplet.desktop.transferFocus();
			}

			}
	frame.dispose();
    }

	/**
	 * Wraps the LUN table in a titled, scrollable panel with a white viewport.
	 */
	public JPanel panelLun() {

	javax.swing.border.TitledBorder panelTitledBorder = new javax.swing.border.TitledBorder(
    new javax.swing.border.EtchedBorder(), NAV.getProperty("Navisphere.NAV1804"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
    new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12) );
	JPanel panelLun = new javax.swing.JPanel();
	panelLun.setBorder(panelTitledBorder);
	scrollpaneLun = new JScrollPane();
	scrollpaneLun.getViewport().add(setTableData(firstCall));
	scrollpaneLun.getViewport().setBackground(java.awt.Color.white);

	Layouter mainPanel = new Layouter(panelLun);
	mainPanel.add(scrollpaneLun, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);

	return panelLun;
  }

  /**
   * On the first load this reads the LUN table for the storage series from the file named by
   * FILE11 and keeps rows whose column 3 matches one of the filter values. It adds a column and
   * keeps only the row for the selected LUN. Otherwise it pushes the current vectors into the
   * existing model. Either way a new NavJTable is built around the model.
   */
  public NavJTable setTableData (boolean firstLoad){

  if(firstLoad){

  NavParseTableXML xmlparser = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
	   		 Vector vector = xmlparser.parseTableXML(daoStorage.getSeriesId(),"lun");
	   		headerVector = new Vector();
	   		dataVector = new Vector();
	   		headerVector = (Vector)vector.elementAt(0);
            dataVector = (Vector)vector.elementAt(1);

            // Eight of the nine slots are filled; slot 2 stays null.
            String[] filterValues = new String[9];
            filterValues[0] = NAV.getProperty("Navisphere.NAV1457");
            filterValues[1] = NAV.getProperty("Navisphere.NAV1054");
            filterValues[3] = NAV.getProperty("Navisphere.NAV1288");
            filterValues[4] = NAV.getProperty("Navisphere.NAV1395");
            filterValues[5] = NAV.getProperty("Navisphere.NAV1397");
            filterValues[6] = NAV.getProperty("Navisphere.NAV1506");
            filterValues[7] = NAV.getProperty("Navisphere.NAV1230");
            filterValues[8] = NAV.getProperty("Navisphere.NAV2237");

            dataVector = xmlparser.filterDataVector( dataVector,3,filterValues);

          // The extra header is paired with the "FC" cell appended to every row below, so each row
          // keeps as many cells as there are headers.
          headerVector.add(NAV.getProperty("Navisphere.NAV1894"));

            for(int i=0;i<dataVector.size();i++)
            {

                String fastcache = ((NavTableDAO)((Vector)dataVector.get(i)).get(0)).getDisplayString();
                 fastcache="FC";
                NavTableDAO tablefastcache=new NavTableDAO();
                tablefastcache.setDisplayString(fastcache);
                ((Vector)dataVector.get(i)).add(tablefastcache);
            }

            // The LUN number is taken from the object id after its first "_". For example,
            // "LUN_12" gives "12", which is then matched against column 1.
            String selectedLun = this.selected_dao.getObjectId();


            if(selectedLun.indexOf("_")!=-1)
            selectedLun = selectedLun.substring(selectedLun.indexOf("_")+1,selectedLun.length()).trim();

            dataVector = FilterSelectedLun(dataVector,1,selectedLun);


         // MetaLUN rows are renamed before the model is built so the table shows the MetaLUN's
         // display name.
         if (this.selected_dao.getType().equals("meta"))
                renameMetaLUN(selectedLun);

            model = new NavTableModel(dataVector,headerVector);


		    }else{
			model.setDataVector(dataVector,headerVector);
		}

		tblLun = new NavJTable(model);
		tblLun.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
		tblLun.setShowHorizontalLines(false);
		tblLun.setShowVerticalLines (false);
		tblLun.getTableHeader().setFont(font);

		tblLun.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        SelectionListener listener = new SelectionListener();
		tblLun.getSelectionModel().addListSelectionListener(listener);
        // Renderers are set on every header column before any column is removed, while view and
        // model columns still line up.
        for(int i=0; i < headerVector.size(); i++) {
	      tblLun.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
	  }

   			// JTable.getColumn throws IllegalArgumentException if no column has these headers. The
   			// columns are removed only from the view, so the row vectors keep their indices.
   			TableColumn migrCol = tblLun.getColumn("Migration");
			tblLun.removeColumn(migrCol);
		TableColumn stateCol = tblLun.getColumn("State");
			tblLun.removeColumn(stateCol);

		tblLun.revalidate();
		tblLun.repaint();
		  for (int s=0; s<tblLun.getColumnCount(); s++) {
			}



      return tblLun;

  }//End of setTableData


    /**
     * Finds children of the LUN_Metal node whose object-id suffix after "_" equals selectedLun and
     * records each child's name up to "[" along with that suffix. Any row whose column 1 is in
     * that list has its column 0 set to the first recorded name. Example: suffix "3" and name
     * "MetaLUN 3 [..]" turn row 0 of a "3" row into "MetaLUN 3".
     */
    private void renameMetaLUN(String selectedLun) {
        Vector vecTemp = new Vector();
        NavTreeXmlDAO metaLun = CommonUtility.getObjectById(m_navTreeXmlDAORoot,"LUN_Metal");
        NavTreeXmlDAO dao;
        String raidLunDisplayStr = "";
        String raidLunId = "";

        Enumeration allMetaLuns = metaLun.children();

        while(allMetaLuns.hasMoreElements()) {
            dao = (NavTreeXmlDAO)allMetaLuns.nextElement();
            raidLunDisplayStr = dao.getName();
            raidLunId = dao.getObjectId();
            raidLunId = raidLunId.substring(raidLunId.indexOf("_")+1,raidLunId.length());
            raidLunId = raidLunId.trim();
            if(selectedLun.equals(raidLunId)) {
                // Assumes the MetaLUN node name contains "[".
                raidLunDisplayStr = raidLunDisplayStr.substring(0,raidLunDisplayStr.indexOf("["));
                String lunId = raidLunId;
                vecTemp.addElement(raidLunDisplayStr.trim());
                vecTemp.addElement(lunId.trim());
            }

        }

        // Update the dataVector

        Vector tempVector = new Vector();
        Vector row = new Vector();
        NavTableDAO tableDao;
        String strLun = "";
        for(int i =0; i<dataVector.size();i++) {
            row = (Vector)dataVector.elementAt(i);
            tableDao = (NavTableDAO)row.elementAt(0);
            strLun = ((NavTableDAO)row.elementAt(1)).getDisplayString();
            if(vecTemp.contains(strLun)) {
                tableDao.setDisplayString(vecTemp.elementAt(0).toString());
                row.setElementAt(tableDao,0);
                dataVector.setElementAt(row,i);
            }
        }
   }//End of renameMetaLUN()

	/**
	 * Removes, in place, every row of the dataVector field whose filterCol cell differs from
	 * selStorage, ignoring case, and returns that same Vector.
	 */
	public Vector FilterSelectedLun(Vector lunRows,int filterCol, String selStorage){


		int vecSize = dataVector.size();

		if(dataVector != null) {

			for(int i=0; i<vecSize; i++) {
				if (!((NavTableDAO)((Vector)dataVector.elementAt(i)).elementAt(filterCol)).getDisplayString().equalsIgnoreCase(selStorage)) { //If not matching string, then remove
					dataVector.removeElementAt(i);
					vecSize--;
					// Stepping back after a removal re-checks the row that shifted into slot i.
					// Without this step, adjacent non-matching rows would be skipped.
					i--;
				}
			}

		}
		return dataVector;
	}//End of FilterSelectedLun()


	// Finds the drive type of the given LUN
		private String  getLunDriveType(String lunName)
		{
	String lunDriveType = "";

		NavInternalFrame nif;
		JInternalFrame []allFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		nif =null;
		NavTreeXmlDAO dao = null;

	// Only storage id F3 looks up F3; every other id uses F4.
	if(selected_dao.getStorageId().equalsIgnoreCase("F3")) {
		dao = CommonUtility.getObjectById("F3");
	} else {
		dao = CommonUtility.getObjectById("F4");
	}
	    // Assumes at least one NavInternalFrame is open on the desktop.
	    nif = (NavInternalFrame)allFrames[0];
	    nif.nttp.storageTree.filterDAO(dao,"RAID");


	    dao = nif.nttp.storageTree.getResultDAO();


	for (int x = 0; x < dao.getChildCount(); x++) {
			Enumeration children = dao.getChildAt(x).children();
			NavTreeXmlDAO aitem = null;
		while (children.hasMoreElements()) //Getting All raidnode
		{
			aitem = (NavTreeXmlDAO) children.nextElement();

	if (aitem.getName().startsWith("LUN")) {
			NavTreeXmlDAO lunItem = aitem;

			if (lunItem.getAliasName().startsWith(lunName)) {
			String lundetail = (lunItem.getParent()).toString();// drive type is the last ";" field before "]"

	 	lunDriveType = lundetail.substring(lundetail.lastIndexOf(";") + 1, lundetail.lastIndexOf("]"));
	 	return lunDriveType;

	}//end of if lunName
	} //end of if
		} //end of while for aitem

		} //end of
		return lunDriveType;
	}



	/**
	 * Reads column 0 of the selected row from dataVector by the table's selected row index. If
	 * nothing is selected it leaves LunName empty.
	 */
	public void getLundata() {
      vecSelected_Lun = new Vector();
	  int selRow = tblLun.getSelectedRow(); //getrow

	if (selRow != -1)
	{
 		NavTableDAO navlun= new NavTableDAO();
		Vector vecSelLun = (Vector) dataVector.elementAt(selRow); //calling the vector
		navlun = (NavTableDAO) vecSelLun.elementAt(0);
        LunName= navlun.getDisplayString();
	}
	else{
		LunName="";
	}

	}


	/**
	 * Records the group name, shows a success dialog, and for the selected row updates the tree.
	 * Order matters: txtName must be set before addToTree, which names the new node from it. Each
	 * Update method renames matching LUN nodes in one view by appending ";Clone Source]".
	 */
	public void showSuccesDialog(){

		txtName = txtFieldName.getText();
	    JFrame frame = new JFrame();
		String message =NAV.getProperty("Navisphere.NAV0774");
		String title = NAV.getProperty("Navisphere.NAV0697");
	    String imageIconURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
            String imageURL = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");

            NavSuccessErrorDialog successErrorDialog = new NavSuccessErrorDialog(frame,this, title, imageIconURL, imageURL, message);
	    NavMainApplet.desktop.add(successErrorDialog);


		vecSelected_Lun = new Vector();
	   	int selRow = tblLun.getSelectedRow(); //getrow

	if (selRow != -1) {
			Vector vecSelLun = (Vector) dataVector.elementAt(selRow); //calling the vector

		NavTableDAO navactlun = (NavTableDAO) vecSelLun.elementAt(0);

            lunDetails(vecSelLun);//setting the LunImage
            addToTree(vecSelLun);//adding the element to the Tree
            String append = ";Clone Source]";
            // For a node "LUN 5 [RAID5;FC]" the text from "]" onward is replaced, giving "LUN 5
            // [RAID5;FC;Clone Source]".
            UpdateRaidGroupLun(navactlun.getDisplayString(), selected_dao,append);
            UpdateSPLun(navactlun.getDisplayString(), selected_dao,append);
            UpdateStorageGroupLun(navactlun.getDisplayString(), selected_dao,append);
            UpdateMetaLun(navactlun.getDisplayString(), selected_dao,append);
            UpdateOtherParticipateLuns(navactlun.getDisplayString(), selected_dao,append);

        }


	}



    /**
     * Walks the whole tree depth first, starting from the first child of the root. It acts only on
     * nodes of the same storage system whose name before "[" equals the LUN name and whose
     * great-grandparent has object id REM01.
     */
    private void UpdateOtherParticipateLuns(String lun, NavTreeXmlDAO selected_dao, String append) {
        String rootDaoName = "";

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)selected_dao.getRoot().getChildAt(0);
        Enumeration enum1 = rootNode.depthFirstEnumeration();
        String popupid="";
        String name="";
        String newName="";
        while(enum1.hasMoreElements()) {

            NavTreeXmlDAO childNode = (NavTreeXmlDAO)enum1.nextElement();

            if(!childNode.getStorageId().equalsIgnoreCase(selected_dao.getStorageId())) {
                continue;
            }
            if(childNode.getName().indexOf("[")!=-1){
                if(!(childNode.getName().substring(0,childNode.getName().indexOf("["))).trim().equalsIgnoreCase(lun.trim())){
                    continue;
                }else {
                    rootDaoName = ((NavTreeXmlDAO)childNode.getParent().getParent().getParent()).getObjectId();
                    if(rootDaoName.equals("REM01")) {

                        name = childNode.getName();
                        // Assumes the node name contains "]".
                        newName = name.substring(0,name.indexOf("]"));

                        name = newName + append;
                        popupid = "false";
                        // updateNode matches the XML item by the node's current name, so it must
                        // run before setName. The in-memory name changes only if the XML write
                        // succeeded.
                        updateNode(childNode,name,popupid);
                        if (nodeUpdated)
                            childNode.setName(name);
                        refreshTree();
                    }
                }
            }

        }//End of while



    }

    /**
     * Same walk and rename as the other Update methods, limited to nodes whose direct parent is
     * named exactly MetaLUNs.
     */
    private void UpdateMetaLun(String lun, NavTreeXmlDAO selected_dao, String append) {
        String rootDaoName = "";

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)selected_dao.getRoot().getChildAt(0);
        Enumeration enum1 = rootNode.depthFirstEnumeration();
        String popupid="";
        String name="";
        String newName="";
        while(enum1.hasMoreElements()) {

            NavTreeXmlDAO childNode = (NavTreeXmlDAO)enum1.nextElement();

            if(!childNode.getStorageId().equalsIgnoreCase(selected_dao.getStorageId())) {
                continue;
            }
            if(childNode.getName().indexOf("[")!=-1){
                if(!(childNode.getName().substring(0,childNode.getName().indexOf("["))).trim().equalsIgnoreCase(lun.trim())){
                    continue;
                }else {
                    rootDaoName = ((NavTreeXmlDAO)childNode.getParent()).getName();
                    if(rootDaoName.equals("MetaLUNs")) {

                        name = childNode.getName();
                        newName = name.substring(0,name.indexOf("]"));

                        name = newName + append;
                        popupid = "false";
                        updateNode(childNode,name,popupid);
                        if (nodeUpdated)
                            childNode.setName(name);
                        refreshTree();
                    }
                }
            }

        }//End of while


    }


	
	/**
	 * Parses storeTree.xml with comments ignored and external entities disabled. It finds each
	 * item element whose storageId, id and name attributes equal the node's values, ignoring case.
	 * On a match it sets one attribute chosen by popUpId: "true" sets popupid, "false" sets name
	 * and "icon" sets icon. It then writes the file and records in nodeUpdated whether that write
	 * returned "ok".
	 */
	private void updateNode(NavTreeXmlDAO dao, String name, String popUpId)
	{
		Document doc = null;
		DocumentBuilderFactory dbf = null;

		 try {
		     dbf = DocumentBuilderFactory.newInstance();
		     dbf.setIgnoringComments(true);
		     dbf.setCoalescing(true);
		     dbf.setIgnoringElementContentWhitespace(true);
		     dbf.setValidating(false);
		     dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		     dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		     doc = dbf.newDocumentBuilder().
		        parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavCreateCloneGroupPanel.class"),"/xmlfiles/storeTree/storeTree.xml")));

		 Node node2 = null;
		 NamedNodeMap nodeAttr = null;

		 NodeList list = doc.getElementsByTagName("item");
		 NodeList updateList = doc.getElementsByTagName("navisphere");

			for (int i = 0; i < list.getLength(); i++)
			{
				node2 = list.item(i);
				if (node2==null) continue;
				nodeAttr = node2.getAttributes();

				Node nameId = nodeAttr.getNamedItem("name");
				Node objectid = nodeAttr.getNamedItem("id");

				// Assumes every item element has storageId, id and name attributes; a missing one
				// throws, and the catch then sets nodeUpdated to false.
				if(nodeAttr.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(dao.getStorageId())){

				if(dao.getObjectId().equalsIgnoreCase(objectid.getNodeValue())&&dao.getName().equalsIgnoreCase(nameId.getNodeValue()))
				{

					if (popUpId.equalsIgnoreCase("true"))
						nodeAttr.getNamedItem("popupid").setNodeValue(name);
					else if(popUpId.equalsIgnoreCase("false"))
						nodeAttr.getNamedItem("name").setNodeValue(name);
					else if(popUpId.equalsIgnoreCase("icon"))
						nodeAttr.getNamedItem("icon").setNodeValue(name);
				}
				}
			 }

		 // The document's navisphere elements are passed to the writer, so the whole tree is
		 // written back, not only the changed item.
		 nodeUpdated = "ok".equals(CommonUtility.updateXML(updateList,CommonUtility.getBaseFilePath(getClass().getResource("NavCreateCloneGroupPanel.class"),"/xmlfiles/storeTree/storeTree.xml"))); 
		 } catch (Exception ex) {
		     nodeUpdated = false;
		     ex.printStackTrace();
			 }
	}

    /**
     * Same walk and rename as the other Update methods, limited to nodes whose direct parent's
     * name starts with "SP".
     */
    private void UpdateSPLun(String lun, NavTreeXmlDAO selected_dao, String append) {
        String rootDaoName = "";

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)selected_dao.getRoot().getChildAt(0);
        Enumeration enum1 = rootNode.depthFirstEnumeration();
        String popupid="";
        String name="";
        String newName="";
        while(enum1.hasMoreElements()) {

            NavTreeXmlDAO childNode = (NavTreeXmlDAO)enum1.nextElement();

            if(!childNode.getStorageId().equalsIgnoreCase(selected_dao.getStorageId())) {
                continue;
            }
            if(childNode.getName().indexOf("[")!=-1){
                if(!(childNode.getName().substring(0,childNode.getName().indexOf("["))).trim().equalsIgnoreCase(lun.trim())){
                    continue;
                }else {
                    rootDaoName = ((NavTreeXmlDAO)childNode.getParent()).getName();
                    if(rootDaoName.startsWith("SP")) {

                        name = childNode.getName();
                        newName = name.substring(0,name.indexOf("]"));

                        name = newName + append;
                        popupid = "false";
                        updateNode(childNode,name,popupid);
                        if (nodeUpdated)
                            childNode.setName(name);
                        refreshTree();
                    }
                }
            }

        }//End of while

    }

    /**
     * Same walk and rename as the other Update methods, limited to nodes whose great-grandparent's
     * name starts with "Storage Group".
     */
    private void UpdateStorageGroupLun(String lun, NavTreeXmlDAO selected_dao, String append) {
        String rootDaoName = "";

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)selected_dao.getRoot().getChildAt(0);
        Enumeration enum1 = rootNode.depthFirstEnumeration();
        String popupid="";
        String name="";
        String newName="";
        while(enum1.hasMoreElements()) {

            NavTreeXmlDAO childNode = (NavTreeXmlDAO)enum1.nextElement();

            if(!childNode.getStorageId().equalsIgnoreCase(selected_dao.getStorageId())) {
                continue;
            }
            if(childNode.getName().indexOf("[")!=-1){
                if(!(childNode.getName().substring(0,childNode.getName().indexOf("["))).trim().equalsIgnoreCase(lun.trim())){
                    continue;
                }else {
                    rootDaoName = ((NavTreeXmlDAO)childNode.getParent().getParent().getParent()).getName();
                    if(rootDaoName.startsWith("Storage Group")) {

                        name = childNode.getName();
                        newName = name.substring(0,name.indexOf("]"));

                        name = newName + append;
                        popupid = "false";
                        updateNode(childNode,name,popupid);
                        if (nodeUpdated)
                            childNode.setName(name);
                        refreshTree();
                    }
                }
            }

        }//End of while

    }

    /**
     * Repaints the storage tree in every open NavInternalFrame so renamed or inserted nodes
     * appear.
     */
    private void refreshTree()
    {
         NavInternalFrame nif;
         JInternalFrame []allFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
         if (allFrames != null){
             for (int i=0; i<allFrames.length; i++){
                    nif = (NavInternalFrame)allFrames[i];
                    nif.nttp.storageTree.updateUI();
                    nif.nttp.storageTree.repaint();

        	}
        	
    }
    }


     /**
      * Same walk and rename as the other Update methods, limited to nodes whose grandparent's name
      * starts with "RAID Gro".
      */
     private void UpdateRaidGroupLun(String lun,NavTreeXmlDAO selected_dao, String append) {
        String rootDaoName = "";

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)selected_dao.getRoot().getChildAt(0);
        Enumeration enum1 = rootNode.depthFirstEnumeration();
        String popupid="";
        String name="";
        String newName="";
        while(enum1.hasMoreElements()) {

            NavTreeXmlDAO childNode = (NavTreeXmlDAO)enum1.nextElement();

            if(!childNode.getStorageId().equalsIgnoreCase(selected_dao.getStorageId())) {
                continue;
            }
            if(childNode.getName().indexOf("[")!=-1){
                if(!(childNode.getName().substring(0,childNode.getName().indexOf("["))).trim().equalsIgnoreCase(lun.trim())){
                    continue;
                }else {
                    rootDaoName = ((NavTreeXmlDAO)childNode.getParent().getParent()).getName();
                    if(rootDaoName.startsWith("RAID Gro")) {

                        name = childNode.getName();
                        newName = name.substring(0,name.indexOf("]"));

                        name = newName + append;
                        popupid = "false";
                        updateNode(childNode,name,popupid);
                        if (nodeUpdated)
                            childNode.setName(name);
                        refreshTree();
                    }
                }
            }

        }//End of while

    }



    /**
     * Shows a message with the stop icon as an internal frame on the shared desktop. The trailing
     * true is the only difference from the success dialog's call.
     */
    private void showErrorMessage(String message){

    JFrame frame = new JFrame();
	String title =NAV.getProperty("Navisphere.NAV0697");
	String imageIconURL = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String imageURL = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
    NavSuccessErrorDialog successErrorDialog = new NavSuccessErrorDialog(frame,this, title, imageIconURL, imageURL, message,true);
    NavMainApplet.desktop.add(successErrorDialog);


	}//End of showErrorMessage


     /**
      * Closes the form first, then builds the clone group node. Its object id is "LUN_" plus the
      * LUN number plus "_clone"; for example, "12" gives "LUN_12_clone". The node is inserted as
      * the last child of the SNAPCLONE node through the first frame's tree model, and the LUN XML
      * is then updated.
      */
     public void addToTree(Vector vecSelLun)
    {
	frame.dispose();

    NavTableDAO navactlun = (NavTableDAO) vecSelLun.elementAt(1);
     sorceLunID="LUN_"+navactlun.getDisplayString();

     NavTreeXmlDAO daoCloneLun = new NavTreeXmlDAO(); //the new clone group node

     daoCloneLun.setAliasName(txtName);
     daoCloneLun.setName(txtName);
     daoCloneLun.setObjectId( sorceLunID +"_clone"); //object id derived from the source LUN
     // Only the main icon gets the full resolved path; the open, close and raw icons keep the
     // relative path.
     String icon = CommonUtility.getBaseFilePath(url, "images/tree/nv_clone_group.gif");
     daoCloneLun.setIcon(icon);  // set the Icon
     icon = "images/tree/nv_clone_group.gif";
     daoCloneLun.setOpenIcon(icon);
     daoCloneLun.setCloseIcon(icon);
     daoCloneLun.setPopupId("12");
     daoCloneLun.setStorageId(objID); //storage id of the storage system the group belongs to
     daoCloneLun.setRawIcon(icon);
     daoCloneLun.setRawCloseIcon(icon);
     daoCloneLun.setRawOpenIcon(icon);

    daoCloneLun.setSourceLun(sorceLunID);

     NavTreeXmlDAO clonePrivate = CommonUtility.getObjectById(rootDAO,"SNAPCLONE");

    clonePrivate.depthFirstEnumeration();

	  NavInternalFrame nif;

           JInternalFrame []allFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");


	   if (allFrames != null) {


	// insertNodeInto fires the model's insert event, so every tree sharing that model sees the new
	// node.
	nif = (NavInternalFrame)allFrames[0];
    ((DefaultTreeModel)nif.nttp.storageTree.getModel()).insertNodeInto(daoCloneLun,clonePrivate,clonePrivate.getChildCount());

    CommonUtility.createCloneGroup(daoCloneLun);

	 // The constructor call records the LUN number against the storage series id, using the
	 // NAV1054 property value.
	 NavUpdateLunXML luninfo = new NavUpdateLunXML(storageIDName,navactlun.getDisplayString(),NAV.getProperty("Navisphere.NAV1054"));


	   }//End of if

		// Refreshes the trees in all NavInternalFrames after the insert.
		for (int i =0; i <allFrames.length; i++)
			 {
			 nif = (NavInternalFrame)allFrames[i];
			 nif.nttp.storageTree.updateUI();
			 nif.nttp.storageTree.repaint();
			 }

   }



	/**
	 * Looks up the LUN node by "LUN_" plus the trimmed LUN number from column 1 and keeps its
	 * icons. imgIconURL becomes the icon path from "images" onward, and stays unchanged if the
	 * path has no "images".
	 */
	public void lunDetails(Vector vecSelLun){

	String strActlun ="";

	        NavTableDAO navactlun = (NavTableDAO) vecSelLun.elementAt(1);
	 strActlun = navactlun.getDisplayString();

	 NavTreeXmlDAO lundao = CommonUtility.getObjectById(("LUN_"+strActlun.trim()).toString());

	lunImageIcon = lundao.getIcon();
	lunImageOpenIcon = lundao.getRawOpenIcon();
	lunImageCloseIcon = lundao.getRawCloseIcon();
	int index = lunImageIcon.indexOf("images");
	int lastIndex = lunImageIcon.length();
	int indexZ = lunImageIcon.indexOf("z");
	if (index == -1) {
	} else {
		imgIconURL = lunImageIcon.substring(index,lastIndex);
	}


	}

	/**
	 * Clears runner only while its thread is still alive; clearing the field does not interrupt
	 * the thread.
	 */
	public void stop(){

		if (runner.isAlive()) {
	try {
	   runner = null;
	} catch (Exception e) {
	}
	}
	}

	/**
	 * get all the available Luns that a storage group can be associated with
	 *
	 */
	public Vector getFreeLuns() {
		// Returns one NavTableDAO per drop-down LUN whose status equals the NAV1037 property text,
		// ignoring case. The returned entries carry no LUN data.
		Vector freeLuns = new Vector();
		DropDownXML dropDownXML = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
		NavDropDownDAO ddDAO;
		Vector all_luns = dropDownXML.getDropDown("lun","groupLun",selected_dao.getStorageId());
		NavTableDAO tblDAO;
		for(int i = 0; i < all_luns.size(); i++) {
			NavTreeXmlDAO rootDao = null;
			ddDAO = (NavDropDownDAO)all_luns.elementAt(i);
			// check to see if the lun is free
			if(ddDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037"))) { //Free
				tblDAO = new NavTableDAO();

				rootDao = CommonUtility.getObjectById(this.selected_dao.getStorageId());
				freeLuns.add(tblDAO);

			}
		}
		return freeLuns;
	}

    public void run()
    {

    // The loop runs exactly once, so the wait cursor shows for about 2.5 seconds before the
    // default cursor is restored.
    int delayTime = 0;
    try{

         this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	   while (delayTime < 1)
	   {
		  Thread.sleep(2500);
		  delayTime++;
			  }

			  this.setCursor(Cursor.getDefaultCursor());
			  stop();

		  }catch(Exception ex){
			  // On an interrupt or other failure the cursor is left as the wait cursor.
			  stop();
		  System.out.println("error in thread is " + ex);
		  }

    }

   /**
    * Keeps OK and Apply enabled only while a table row is selected, so Apply always has a row to
    * read.
    */
   class SelectionListener implements ListSelectionListener {
       public void valueChanged(ListSelectionEvent e) {
           // Intermediate events fired during a drag are skipped, so the buttons are set once per
           // final selection.
           if (e.getValueIsAdjusting()) return;
          // Ignore extra messages.

           ListSelectionModel lsm =(ListSelectionModel)e.getSource();
           if (lsm.isSelectionEmpty())
	   {
	    btnApply.setEnabled(false);
		 btnOK.setEnabled(false);
	   } else {

		btnApply.setEnabled(true);
		 btnOK.setEnabled(true);


	   }

	}
  }

}
