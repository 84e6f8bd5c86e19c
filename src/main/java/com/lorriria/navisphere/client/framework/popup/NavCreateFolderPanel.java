/*
 * Lets the user name a new folder under a storage system, validates the name, and on confirmation
 * adds it to the storage tree and the XML file behind it. The OK and Apply buttons both run the
 * same validation: a blank, too long or already used name opens an error dialog, and any other
 * name opens a confirmation dialog that is handed this panel. updateTree builds a tree node from
 * the typed name, inserts it into the open tree views and writes it to the XML file through
 * addNodeToXmlFile and addNode. The saveFailed flag set during that write decides whether
 * showSuccesDialog shows its dialog, so updateTree has to run before showSuccesDialog.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavCreateFolderPanel extends JPanel implements Runnable
{
  JPanel btnpanel = new JPanel();
  JLabel lblStorageSystem = new JLabel();
  JTextField txtFieldSGName = new JTextField();
  NAVLanguage NAV = new NAVLanguage();
  JLabel lblSGName = new JLabel();
  Font font ;
  JLabel lblStorageValue = new JLabel();
  JButton btnHelp = new JButton();
  JButton btnCancel = new JButton();
  JButton btnApply = new JButton();
  JButton btnOK = new JButton();
  /**
   * Storage system this panel works on: its name fills the value label, its storage id goes on the
   * new node, and its children are searched for duplicates.
   */
  NavTreeXmlDAO storeDAO;
  /**
   * Owning frame; Cancel, a duplicate-name error and showSuccesDialog each close it.
   */
  NavCreateFolderFrame frame;
  /**
   * Location of this class file, used as the base for resolving image and XML file paths through
   * CommonUtility.getBaseFilePath.
   */
  URL url;
  Vector vecIds ;
  String storageGroupID ;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  public Thread runner;
  public String success;
  /**
   * Set only when writing the XML file fails, and read by showSuccesDialog to hold back its
   * dialog.
   */
  boolean saveFailed = false;
  /**
   * Static, so one value is shared by every instance; callValidate stores it and showErrorMessage
   * reads it to decide whether to close the frame.
   */
  public static boolean m_s_isDuplicate =false;
  
  /**
   * Any exception during setup is only printed, so the panel can be shown with some components not
   * set up.
   */
  public NavCreateFolderPanel(NavCreateFolderFrame frame,NavTreeXmlDAO storeDAO) {
    try
    {
      NAV.initResources();
      this.storeDAO = storeDAO;
      this.frame = frame;
      // The font family comes from the language resources, with a plain style at size 12; jbInit
      // gives it to every label, field and button.
      font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);  
      url = this.getClass().getResource("NavCreateFolderPanel.class");
      jbInit();
      
    }
    catch(Exception e)
    {
      
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception 
  {
    
    this.setLayout(gridBagLayout2);
    btnpanel.setLayout(gridBagLayout1);
    lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
    lblStorageSystem.setFont(font);
    String name = storeDAO.getName();
    lblStorageValue.setText(name);
    lblStorageValue.setFont(font);
    txtFieldSGName.setFont(font);
    
    lblSGName.setText("Folder Name:");
    lblSGName.setFont(font);
    lblStorageValue.setFont(font);
    
    btnHelp.setMnemonic('H');
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.setFont(font);
    btnCancel.setMnemonic('C');
    btnCancel.setText((NAV.getProperty("Navisphere.NAV0020")));
    btnCancel.setFont(font);
    btnApply.setMnemonic('A');
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
    btnApply.setFont(font);
    btnOK.setMnemonic('O');
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
    btnOK.setFont(font);
   
    
    // Storage label and value share row 0, the name label and field row 1, and the button panel
    // row 3 across both columns; only the field has a horizontal weight, so it takes any extra
    // width.
    this.add(lblStorageSystem, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 12, 0, 0), 0, 0));
    this.add(lblStorageValue, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 5, 0, 4), 0, 0));
    this.add(lblSGName, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 11, 6, 0), 0, 0));
    this.add(txtFieldSGName, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(11, 5, 0, 4), 0, 0));
    this.add(btnpanel, new GridBagConstraints(0, 3, 2, 1, 1.0 , 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(43, 0, 2, 0), 0, 0));
 
    // Button order comes from gridx rather than the order they are added: OK at 0, Apply at 1,
    // Cancel at 2, Help at 3.
    btnpanel.add(btnHelp, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 3, 2, 0), 11, 2));
    btnpanel.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 4, 2, 0), 2, 2));
    btnpanel.add(btnOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 12, 2));
    btnpanel.add(btnApply, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 3, 2, 0), 5, 2));
    
    // OK and Apply run the same handler; neither closes the frame directly.
    btnOK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        jApplyButton_actionPerformed(ae);
      }
    });
    btnApply.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        jApplyButton_actionPerformed(ae);
      }
    });
    btnCancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        jCancelButton_actionPerformed(ae);
      }
    });
    btnHelp.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        NavHelpNavigator navigator = new NavHelpNavigator();
      }
    });
  
    
  }
  public void jApplyButton_actionPerformed(ActionEvent ae)
  {
   callValidate(); 
  }
  public void jCancelButton_actionPerformed(ActionEvent ae)
  {
    
    frame.dispose();
 
  }
  
  /**
   * isDuplicate runs before the length check so that showErrorMessage, which reads the shared
   * flag, knows whether to close the frame. Names are trimmed first: "   " is rejected as empty,
   * and 65 characters after trimming is rejected as too long.
   */
  private void callValidate()
  {
    m_s_isDuplicate = isDuplicate();
    if(txtFieldSGName.getText() == null || txtFieldSGName.getText().trim().equalsIgnoreCase("") || txtFieldSGName.getText().trim().length() > 64)
    {
      String errMsg = "The Folder name must contain atleast one character \n" +
      "and must not exceed 64.Please specify a new name.";
                      
        showErrorMessage(errMsg );
          return; 
    }
    if(m_s_isDuplicate)
    {
     String errMsg = "Results from call to create Folder : Folder Name\n" + "already in use";  
      showErrorMessage(errMsg);
    }
    else
    {
      m_s_isDuplicate = isDuplicate();
      // The confirmation dialog is given this panel and added to the applet's desktop; this method
      // does not create the folder itself.
      JFrame frame = new JFrame();
     
      
      
      String message = "This operation will create a new Folder named \n" +
      "  \""+txtFieldSGName.getText().trim()+"\" "; 
      String msgHelp = NAV.getProperty("Navisphere.NAV0655");
      String title = "Confirm: " +txtFieldSGName.getText()+ "-Create Folder"; 
      
      String url1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
      
      NavConfirmDialog confirmDialog = new NavConfirmDialog(frame,this,title, url1 ,null,message,msgHelp);
      
      NavMainApplet.desktop.add(confirmDialog);
    }
   
  }
  
  
  /**
   * Both validation errors and XML save failures come through here; when the last duplicate check
   * found a match, the create-folder frame is closed as well.
   */
  public void showErrorMessage(String msg)
  {
     String errMsg = msg;
    JFrame frame = new JFrame();
    String title = NAV.getProperty("Navisphere.NAV1683");
    
    String url1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    
    String url2 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
    
    NavSuccessErrorDialog errorDialog = new NavSuccessErrorDialog(frame, this, title, url1, url2,errMsg,true);
    NavMainApplet.desktop.add(errorDialog);
    if(m_s_isDuplicate)
    {
      this.frame.dispose();
    }
  }
  
  
  /**
   * The parent is the "LunFolders" object found under the storage node. The node is inserted only
   * into the model of the first NavInternalFrame found, at the end of the parent's children, and
   * the XML file is written in the same step. Every NavInternalFrame's tree is then refreshed.
   * When no such frame is open, neither the tree nor the file changes.
   */
  public void updateTree()
  {
    NavTreeXmlDAO parent_node = CommonUtility.getObjectById(storeDAO,"LunFolders");
    NavTreeXmlDAO new_node = daoStorageGroup();
    
    DefaultTreeModel treeModel = null;
    JInternalFrame[] frames = null;
    JInternalFrame[] allFrames = NavMainApplet.desktop.getAllFrames();
    frames = CommonUtility.getInternalFrame(allFrames,"com.lorriria.navisphere.client.framework.NavInternalFrame");
    
    if(frames != null)
    {
      treeModel = (DefaultTreeModel)((NavInternalFrame)frames[0]).nttp.storageTree.getModel();
      treeModel.insertNodeInto(new_node,parent_node,parent_node.getChildCount());
      addNodeToXmlFile(new_node,parent_node.getObjectId(),"folder");
    }
    
    for(int i=0;frames != null && i< frames.length;i++)
    {
      ((NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
      ((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
    }
    
    
    
  }
  /**
   * Id, alias and name all take the trimmed field text. The display icon is resolved against the
   * class location, while the raw icon paths stay relative because addNode writes those into the
   * XML file.
   */
  private NavTreeXmlDAO daoStorageGroup()
  {
    String str =  txtFieldSGName.getText().trim();
    NavTreeXmlDAO storageGroup = new NavTreeXmlDAO();
    storageGroup.setObjectId(str);
    storageGroup.setAliasName(str);
    storageGroup.setName(str);
    storageGroup.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_folder.gif"));
    storageGroup.setOpenIcon("images/tree/nv_folder.gif");
    storageGroup.setCloseIcon("images/tree/nv_folder.gif");
    storageGroup.setPopupId("30");
    storageGroup.setStorageId(storeDAO.getStorageId());
    storageGroup.setRawIcon("images/tree/nv_folder.gif");
    storageGroup.setRawCloseIcon("images/tree/nv_folder.gif");
    storageGroup.setRawOpenIcon("images/tree/nv_folder.gif");
    return storageGroup;
  }
  
  
  /**
   * Only children of a child named "LUN Folders" (in any case) are checked, and their alias must
   * match the trimmed input exactly, case included. With an existing alias "Data", the input "
   * Data " is a duplicate, but "data" is not.
   */
  private boolean isDuplicate()
  {
    String inputName = txtFieldSGName.getText().trim();
    boolean isEqual = false ;
    Enumeration storages = storeDAO.children();
    int i = 0;
    while(storages.hasMoreElements())
    {
      NavTreeXmlDAO storage = (NavTreeXmlDAO) storages.nextElement();
      if(storage != null && storage.getName().equalsIgnoreCase("LUN Folders"))
      {
        Enumeration children = storage.children();
        while(children.hasMoreElements())
        {
          NavTreeXmlDAO dao = (NavTreeXmlDAO)children.nextElement();
          
          String name = dao.getAliasName();
          if(name.equals(inputName))
          {
            isEqual = true ;
            // This leaves only the inner loop; the outer loop keeps going, but isEqual stays true.
            break;
          }
        }
      }
    }
    return isEqual;
  }
  
  public void run()
  
  {
    }
  
  /**
   * A failure here is printed and shown to the user; the node already inserted in the tree stays in place.
   */
  public void addNodeToXmlFile(NavTreeXmlDAO new_node,String parent_id,String type)
  {
    Object tmpObj = null;
    System.out.println("new_node = "+ new_node);
    System.out.println("type = "+ type);
    System.out.println("parent_id = "+ parent_id);
    
    // The file path comes from the FILE25 resource property, resolved against the class location.
    // Comments are dropped, adjacent text is merged, and external entities are turned off before
    // parsing. addNode runs on each "navisphere" element that has children, and then the whole
    // list is written back to the same path.
    try
    {
      NodeList list1 = null;
      NavTreeXmlDAO new_node_ = new_node;
      String source_id_ = "";
      String parent_id_ = parent_id;
      String storage_id_ = "";
      String type_ = type;
      
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
      list1 = doc.getElementsByTagName("navisphere");
      for(int i=0;i<list1.getLength();i++)
      {
        Node node = list1.item(i);
        if(node.hasChildNodes())
          addNode(node,parent_id_,new_node_,type_);
      }
      CommonUtility.updateXML(list1,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
    }
    catch(Exception e)
    {
      // Any parse, update or write failure sets saveFailed, so the success dialog is not shown
      // afterwards.
      System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
      showErrorMessage("Results from call to create Folder : Folder could not be\n" + "saved to the folder file. " + e.getMessage());
      saveFailed = true;
    }
  }
  
  // Appends a copy of the matching parent element, filled with the new node's values, under that parent.
  public Node addNode(Node root,String parent_id,NavTreeXmlDAO new_node,String type)
  {
    
    Node tmpNode = null;
    int count=0;
    if(root != null)
    {
      NamedNodeMap attribs = root.getAttributes();
      
      // A node counts as the parent only when it is an element with an id whose trimmed storageId
      // matches this panel's storage id and whose trimmed id matches parent_id, both ignoring
      // case.
      if((root.getNodeType() == Node.ELEMENT_NODE) && ((attribs.getNamedItem("id")!=null)) && ((attribs.getNamedItem("storageId").getNodeValue().trim()).equalsIgnoreCase(storeDAO.getStorageId()))&& ((attribs.getNamedItem("id").getNodeValue().trim()).equalsIgnoreCase(parent_id)) )
        
      {
        int children_num = root.getChildNodes().getLength();
        int copy_child_num=0;
        int num_pres=0;
        NamedNodeMap mapTmp = null;
        Node tmpNode1;
        Node tmpNode2 = null;
        
        // The parent is copied without its children, so the new element keeps the same tag and set
        // of attributes. Only attributes that already exist on the parent are overwritten; the
        // copy never gains new ones.
        tmpNode1 = root.cloneNode(false);
        mapTmp = tmpNode1.getAttributes();
        num_pres =1;
        tmpNode2 = tmpNode1.cloneNode(false);
        mapTmp = tmpNode2.getAttributes();
        mapTmp = tmpNode2.getAttributes();
        if(mapTmp.getNamedItem("id") != null)
          mapTmp.getNamedItem("id").setNodeValue(new_node.getObjectId());
        if(mapTmp.getNamedItem("name") != null )
          mapTmp.getNamedItem("name").setNodeValue(new_node.getName());
        if(mapTmp.getNamedItem("alias") != null)
          mapTmp.getNamedItem("alias").setNodeValue(new_node.getAliasName());
        if(mapTmp.getNamedItem("icon") != null)
          mapTmp.getNamedItem("icon").setNodeValue(new_node.getRawIcon());
        if(mapTmp.getNamedItem("openIcon") != null)
          mapTmp.getNamedItem("openIcon").setNodeValue(new_node.getRawOpenIcon());
        if(mapTmp.getNamedItem("closeIcon") != null)
          mapTmp.getNamedItem("closeIcon").setNodeValue(new_node.getRawCloseIcon());
        if(mapTmp.getNamedItem("popupid") != null)
          mapTmp.getNamedItem("popupid").setNodeValue(new_node.getPopupId());
        if(mapTmp.getNamedItem("storageId") != null)
          mapTmp.getNamedItem("storageId").setNodeValue(new_node.getStorageId());
        
        // The new element becomes the last child of the matched parent, following the same
        // at-the-end order used for the tree model insert.
        root.appendChild(tmpNode2);
        
      }
      
      // The recursion goes into every child, including the element just appended, so each matching
      // parent anywhere in the subtree gets its own new child.
      if(root.hasChildNodes())
      {
        NodeList nl = root.getChildNodes();
        for(int i=0;i<nl.getLength();i++)
        {
          Node rootChild = nl.item(i);
          Node childNode = addNode(rootChild,parent_id,new_node,type);
          if(childNode !=null)
          {
            return childNode;
          }
        }
      }
      else
      {
        return tmpNode;
      }
    }
    return tmpNode;
  }
  /**
   * Shows the success dialog unless the folder could not be saved, then closes the owning frame.
   */
  public void showSuccesDialog()
  {
    JFrame frame = new JFrame();
    String errMsg = "Results from call to create Folder:" + "Success" ;
    String title = "Success : "+ txtFieldSGName.getText().trim()+" - Create Folder";
    
    String url1 = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    
    NavSuccessErrorDialog errorDialog = new NavSuccessErrorDialog(frame, this, title, url1, null,errMsg);
    if (!saveFailed)
      NavMainApplet.desktop.add(errorDialog);
    this.frame.dispose();
    
  }
  
}
