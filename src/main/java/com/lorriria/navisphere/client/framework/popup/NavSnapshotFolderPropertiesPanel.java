/*
 * Builds a fixed-position Swing panel that shows a snapshot's properties, with a one-column table
 * and OK, Apply, Cancel and Help buttons. The constructor stores the owning frame and the selected
 * snapshot DAO, then jbInit derives the snapshot alias, the source LUN text and the storage-system
 * DAO from that DAO before laying out components. The table model is filled from getData, which
 * pairs entries of vecSG and vecServer by index. OK and Cancel both dispose the owning frame.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * This class show the snapshot folder properties information.
 */


public class NavSnapshotFolderPropertiesPanel extends JPanel
{

  //Instantiate the snapshot folder panel

  JPanel panelLabel = new JPanel();
  JLabel lblSnapshot = new JLabel();
  JTextField txtFieldSnapshot = new JTextField();
  JLabel lblStorageSystem = new JLabel();
  JLabel lblNavisphere = new JLabel();
  JLabel lblSourceLun = new JLabel();
  JLabel lblSourceLUNValue = new JLabel();
  JLabel lblUniqueID = new JLabel();
  JLabel lblUniqeIDValue = new JLabel();
  JLabel lblSessionName = new JLabel();
  JLabel lblSessionNameValue = new JLabel();
  JLabel lblSnapshotstate = new JLabel();
  JLabel lblSnapshotStateValue = new JLabel();
  JPanel panelBtn = new JPanel();
  JButton btnHelp = new JButton();
  JButton btnCancel = new JButton();
  JButton btnApply = new JButton();
  JButton btnOK = new JButton();
  JPanel panelTable = new JPanel();
  JTabbedPane m_jtpMain = new JTabbedPane();

  //Instanstiate the NavJTable
  NavJTable tblSnap;

  //Instantiate the container
  public Vector headerVector = new Vector();
  public Vector storageRawVector = new Vector();
  public Vector dataVector = new Vector();

 
  protected URL url;
  //Private member variables

  private NavTableModel tblModel = null;
  private JScrollPane scrollPane = new JScrollPane();
  /**
   * The owning window; btnOK_actionPerformed disposes it, so it must be set before any button can
   * be pressed.
   */
  private NavSnapshotPropertiesFrame frame;
  /**
   * Alias of the selected snapshot; getStorageGroup matches tree nodes against it, ignoring case.
   */
  private String snapshotName;
  private String sourceLUN;
  private NavTreeXmlDAO rootDAO; 
  /**
   * vecSG and vecServer are read as parallel lists in getData, so vecServer needs at least as many
   * entries as vecSG.
   */
  private Vector vecSG = new Vector();
  private Vector vecServer = new Vector();
  private String snapStatus;
  /**
   * Rows built by getData accumulate here; every call appends to this same vector instead of
   * starting a new one.
   */
  private Vector data = new Vector();

  NAVLanguage NAV = new NAVLanguage();
  //Protected member variables

  protected NavTreeXmlDAO selectedSnap_DAO;
  protected Font font;

  //Class Constructor
  
 public  NavSnapshotFolderPropertiesPanel(NavSnapshotPropertiesFrame frame,NavTreeXmlDAO selectedSnap_DAO)
  {
    // Any exception during setup, including one from jbInit, is only printed, so the panel can be
    // left only partly built.
    try
    {
    	
    	NAV.initResources();
     
      this.selectedSnap_DAO = selectedSnap_DAO;

      font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,11);

      this.frame=frame;
      
      // Must run after selectedSnap_DAO and frame are assigned, because jbInit reads the DAO at
      // once and wires the buttons to the frame.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  //Method for Component Initialization
  private void jbInit() throws Exception
  {
    snapshotName = selectedSnap_DAO.getAliasName();
    sourceLUN = getSourceLUN();
    // The storage-system DAO is looked up from the snapshot's storage id; getStorageGroup searches
    // beneath it, so this must be set first.
    rootDAO = CommonUtility.getObjectById(selectedSnap_DAO.getStorageId());
    String storageName = rootDAO.getAliasName();

    // With no layout manager, each child shows only where its setBounds rectangle places it.
    this.setLayout(null);

    panelLabel.setBounds(new Rectangle(1, 1, 395, 144));
    panelLabel.setLayout(null);
    
    panelBtn.setBounds(new Rectangle(4, 823, 870, 40));
    panelBtn.setLayout(null);

    btnHelp.setBounds(new Rectangle(338, 14, 73, 25));
    btnHelp.setMnemonic('H');
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.setFont(font);
    
    btnCancel.setBounds(new Rectangle(237, 14, 93, 25));
    btnCancel.setMnemonic('C');
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setFont(font);
    
    btnApply.setBounds(new Rectangle(136, 14, 93, 25));
    btnApply.setMnemonic('A');
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
    btnApply.setFont(font);
    // Apply starts disabled, and its handler has an empty body.
    btnApply.setEnabled(false);

    btnOK.setBounds(new Rectangle(55, 13, 73, 25));
    btnOK.setMnemonic('O');
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
    btnOK.setFont(font);
    
    panelTable.setBounds(new Rectangle(1, 149, 704, 141));
    panelTable.setLayout(null);

    this.add(panelLabel, null);
   
    panelLabel.add(lblSnapshot, null);
    panelLabel.add(lblStorageSystem, null);
    panelLabel.add(lblSourceLun, null);
   
    panelLabel.add(lblNavisphere, null);
    panelLabel.add(txtFieldSnapshot, null);
    panelLabel.add(lblUniqueID, null);
    panelLabel.add(lblUniqeIDValue, null);
    panelLabel.add(lblSessionName, null);
    panelLabel.add(lblSessionNameValue, null);
    panelLabel.add(lblSnapshotstate,null);
    panelLabel.add(lblSnapshotStateValue,null);
    panelLabel.add(lblSourceLUNValue,null);
   
    panelLabel.add(m_jtpMain, null);
    
    tblSnap = new NavJTable();
    tblSnap.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

    headerVector.addElement("                                                   Name                    ");
    
    dataVector=getData();
    
    tblSnap.setShowHorizontalLines(false);
    tblSnap.setShowVerticalLines(false);
    tblSnap.setShowGrid(false);
    tblSnap.setGridColor(Color.white);

    tblSnap.setFont(font);
    tblSnap.setBackground(Color.white);
    tblSnap.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    tblSnap.setCellSelectionEnabled(false);
    tblSnap.setRowSelectionAllowed(true);
    tblSnap.setColumnSelectionAllowed(false);

    // The model wraps the same dataVector and headerVector objects that the panel exposes as
    // public fields.
    tblModel = new NavTableModel(dataVector, headerVector);
   
    tblSnap.setModel(tblModel);
    tblSnap.revalidate();
    tblSnap.repaint();

    scrollPane.getViewport().add(tblSnap);
    scrollPane.getViewport().setBackground(Color.white);
    new Layouter(panelTable).add(scrollPane, 0, 0, 950, 950, true, 0, 0, 0, 0, 0);

    panelBtn.add(btnOK, null);
    panelBtn.add(btnApply, null);
    panelBtn.add(btnCancel, null);
    panelBtn.add(btnHelp, null);

    
   
    this.add(panelTable, null);
    this.add(panelBtn, null);
    
    //Action Listeners
    
    btnApply.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnApply_actionPerformed(e);
      }
    });

    btnOK.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnOK_actionPerformed(e);
      }
    });

    // Cancel is routed to the OK handler, so both buttons close the frame the same way.
    btnCancel.addActionListener(new java.awt.event.ActionListener()
     {
       public void actionPerformed(ActionEvent e)
       {
         btnOK_actionPerformed(e);
       }
     });

     btnHelp.addActionListener(new java.awt.event.ActionListener()
     {
        public void actionPerformed(ActionEvent e)
        {
          /**
         * Getting the instance of the NAV helpnavigator.
         */
          NavHelpNavigator l_helpInstance = new NavHelpNavigator();
       
        }
     });
    
  }

  
  /**
   * A NavTableCellRenderer is installed on one column for each entry in headerData, so the table
   * must have at least that many columns. The first column is then set to 200 pixels wide, so the
   * table needs at least one column.
   */
  public void setTableStyle(NavJTable table, Vector tableData, Vector headerData)
  {
    // Header font
    table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    table.getTableHeader().setReorderingAllowed(false);
    table.setBackground(Color.white);

    scrollPane.setBackground(Color.white);
    scrollPane.getViewport().setBackground(Color.white);
    table.setShowGrid(false);

    for (int i = 0; i < headerData.size(); i++){

      table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());

    }

    //Set the width of the first column
    table.getColumn(table.getColumnName(0)).setPreferredWidth(200);

    table.revalidate();
    table.repaint();
  }

  void btnApply_actionPerformed(ActionEvent event)
  {
     
  }

  void btnOK_actionPerformed(ActionEvent event)
  {
    frame.dispose();
  }

  //Method that gets the name of the source lun
  public String getSourceLUN()
  {
    String sourceLUN = null;
    String firstPart = null;
    String secondPart = null;
    
    String snapObjectID = selectedSnap_DAO.getObjectId();

    int sourceStart = 0;
    // Splits the object id at its first underscore and joins the two halves with a space. For
    // example, "ab_cd" gives sourceEnd 2, firstPart "ab" and secondPart "cd", so the result is "ab
    // cd". With "a_b_c", only the first underscore is replaced, giving "a b_c". If the id has no
    // underscore, indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
    int sourceEnd = snapObjectID.indexOf("_");
    int snapStart = sourceEnd+1;
    int snapEnd = snapObjectID.length();

    firstPart = snapObjectID.substring(sourceStart,sourceEnd);
    secondPart = snapObjectID.substring(snapStart,snapEnd);

    sourceLUN = firstPart+" "+secondPart;

    return sourceLUN;
  } 

  // Method that gets the storage group   
  public String getStorageGroup()
  {
    String groupName = null;
    
    // The search is limited to the subtree that CommonUtility.getObjectById returns for
    // "STOREGROUPS" under rootDAO.
    NavTreeXmlDAO tempDAO = CommonUtility.getObjectById(rootDAO,"STOREGROUPS");
    
    Enumeration childs = tempDAO.depthFirstEnumeration();
    
    // The loop does not stop at the first match, so when several nodes carry the snapshot alias,
    // the last one in depth-first order decides the group name.
    while(childs.hasMoreElements())
    {
      NavTreeXmlDAO node = (NavTreeXmlDAO)childs.nextElement();
      
      if(( node.getAliasName() != null) && (node.getAliasName().equalsIgnoreCase(snapshotName)))
      {
        // A matching node must sit at least two levels below some ancestor, because its
        // grandparent's name is taken as the group name.
        NavTreeXmlDAO parent1 = (NavTreeXmlDAO)node.getParent();
        NavTreeXmlDAO parent2 = (NavTreeXmlDAO)parent1.getParent();
        groupName = parent2.getName();
      }
    }
    // Stays null when no node's alias matches snapshotName.
    return groupName;
  }

 
 public Vector getData()
  {

    // Each row holds two elements: the entry at index i of vecSG, then the entry at index i of
    // vecServer. When vecSG is empty, no rows are added, and data is returned unchanged.
    for(int i=0;i<vecSG.size();i++)
    {
      Vector row = new Vector();
      row.addElement(vecSG.elementAt(i));
      row.addElement(vecServer.elementAt(i));
      data.addElement(row);
    }
    return data;
  }
}
