package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This panel shows LUN statistics read from XML files and updates the storage tree and the LUN XML
 * when a migration ends or is completed.
 */
public class NavLUNPropertyPanel extends JPanel 
{
  static NAVLanguage NAV = new NAVLanguage();
  TitledBorder titledBorder3;
  JTextField txtSegmentSize = new JTextField();
  JTextField txtPrefetchSize = new JTextField();
  JTextField txtSegmentMulti = new JTextField();
  JTextField txtMulti = new JTextField();
  JTextField txtMaxPrefetchSize = new JTextField();
  JTextField txtIdleCount = new JTextField();
  JTextField txtDisableSize = new JTextField();
  JRadioButton radioNone = new JRadioButton();
  JRadioButton radioConstant = new JRadioButton();
  JRadioButton radioVariable = new JRadioButton();
  JRadioButton radioEqualPriority = new JRadioButton();
  JRadioButton radioFavor = new JRadioButton();
  NavLUNPropertyFrame frame;
  NavTreeXmlDAO selectedDAO;
  NavTreeXmlDAO rootDAO;

  private DocumentBuilderFactory dbf;
  private DocumentBuilder db;
  private Document doc;
  /**
   * The location of this class file is the base that data file paths are resolved against.
   */
  URL url = getClass().getResource("NavLUNPropertyPanel.class");
  NavTreeXmlDAO tempDAO = null;
  NavTreeXmlDAO destSPDAOParent = null;
  NavTreeXmlDAO destSPDAO = null;
  String destDiskType = "";
  NavTreeXmlDAO sourceParent = null;

  public Thread MigrationThread = null;

  JButton btnCancelMigrate = new JButton();
  /**
   * These are static and shared by all instances. insertDestLunToTree puts them back to 300 and 0.
   */
  public static int sec = 300;
  public static int percent = 0;
  NavTreeXmlDAO migSelectedDAO = null;
  NavTreeXmlDAO migSelectedDAOSP = null;
  NavTreeXmlDAO migSelectedDAOSPParent = null;
  NavTreeXmlDAO migdestDAO = null;
  private JPanel getStaticisPanel()
  {
    JScrollPane js = null;
    JPanel  strPort = null;
    Vector staticisVector = getStatisticsData("navlunstatisics");
    JPanel panelMain = new JPanel();
    panelMain.setLayout(new BoxLayout(panelMain,1));
    panelMain.setBorder(BorderFactory.createLoweredBevelBorder());
    JPanel panelLeft = new JPanel();
    JPanel panelRight = null;
    // Zero rows lets the grid add rows as needed, with two columns for each label and value pair.
    // Both lists come from parseStatics in pairs, so they have the same length.
    panelLeft.setLayout(new GridLayout(0, 2,5,5));
    if(staticisVector != null && staticisVector.size()>1)
    {
      Vector dispLabel = (Vector)staticisVector.elementAt(0);
      Vector dispValue = (Vector)staticisVector.elementAt(1);
      for (int i =0; i<dispLabel.size(); i++)
      {
        String stDesc = (String)dispLabel.elementAt(i);
        String stDispValue = (String)dispValue.elementAt(i);
        String chkStrValue = null;
        JLabel lblStr = new JLabel(stDesc);
        lblStr.setBackground(Color.white);
        lblStr.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        JLabel lblStrValue = new JLabel(stDispValue);
        lblStrValue.setBackground(Color.white);
        lblStrValue.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        js = new  JScrollPane();
        panelLeft.add(lblStr);
        panelLeft.add(lblStrValue);
        panelLeft.setBackground(Color.white);
      }
    }

    JPanel panelLeftTemp = new JPanel();
    panelLeftTemp.setLayout(new BoxLayout(panelLeftTemp,1));
    panelLeftTemp.add(Box.createVerticalStrut(5));
    panelLeftTemp.setBackground(Color.white);


    panelMain.add(panelLeftTemp);
    panelMain.add(panelLeft);
    panelRight = new JPanel();
    panelRight.setLayout(new BoxLayout(panelRight,1));
    // The tall vertical strut takes up the remaining height so the rows stay at the top.
    panelRight.add(Box.createVerticalStrut(700));
    panelRight.setBackground(Color.white);
    panelMain.add(panelRight);
    panelMain.setBackground(Color.white);
    return panelMain;
  }

  private JPanel getCacheStaticisPanel()
  {
    Vector staticisVector = getStatisticsData("navluncachestatisics");
    JPanel panelMain = new JPanel();
    panelMain.setLayout(new BorderLayout());
    JPanel panelLeft = new JPanel();
    panelLeft.setLayout(new GridLayout(0, 2,5,5));
    panelLeft.setBounds(new Rectangle(20, 62, 606, 337));
    panelLeft.setBackground(Color.white);

    if(staticisVector != null && staticisVector.size()>1)
    {
      Vector dispLabel = (Vector)staticisVector.elementAt(0);
      Vector dispValue = (Vector)staticisVector.elementAt(1);
      for (int i =0; i<dispLabel.size(); i++)
      {
        String stDesc = (String)dispLabel.elementAt(i);
        String stDispValue = (String)dispValue.elementAt(i);
        String chkStrValue = null;
        JLabel lblStr = new JLabel(stDesc);
        lblStr.setBackground(Color.white);
        lblStr.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        JLabel lblStrValue = new JLabel(stDispValue);
        lblStrValue.setBackground(Color.white);
        lblStrValue.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        panelLeft.add(lblStr);
        panelLeft.add(lblStrValue);
      }
    }
    panelMain.add(panelLeft,BorderLayout.NORTH);
    JPanel  panelRight = new JPanel();
    panelRight.setLayout(new BoxLayout(panelRight,1));
    panelRight.add(Box.createVerticalStrut(700));
    panelRight.setBackground(Color.white);
    panelMain.add(panelRight,BorderLayout.CENTER);

    panelMain.setBounds(new Rectangle(20, 62, 606, 337));
    panelMain.setBorder(titledBorder3);

    return panelMain;
  }

  /**
   * Any failure to find or parse the file returns null, and both statistics panels then show no
   * rows.
   */
  private Vector getStatisticsData(String visitsParent)
  {
    try
    {
      return parentNode(parseXml(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE13")))),visitsParent);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }

  public Node parseXml(File file)
  {
    try
    {
      this.dbf = DocumentBuilderFactory.newInstance();
      this.dbf.setIgnoringComments(true);
      this.dbf.setCoalescing(true);
      this.dbf.setIgnoringElementContentWhitespace(true);
      this.dbf.setValidating(false);
      // do not resolve external entities
      this.dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      this.dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      this.db = dbf.newDocumentBuilder();
      this.doc = db.parse(file);
    }
    catch (Exception e)
    {
      System.out.println("parseMenuXML"+e);
      e.printStackTrace();
    }
    // If parsing fails, doc keeps whatever the previous call left. When there was no earlier
    // document this throws, and getStatisticsData catches it.
    Element elementMain = doc.getDocumentElement();
    return elementMain;
  }

  public Vector parentNode(Node elementMain,String parentStr)throws ParserConfigurationException
  {
    Vector returnVector = new Vector();
    try
    {
      String strName = elementMain.getNodeName();
      String strValue = elementMain.getNodeValue();
      NamedNodeMap attri = elementMain.getAttributes();
      // This searches the document held in the doc field, which is the one from the latest
      // parseXml call, not the tree under elementMain.
      NodeList children = doc.getElementsByTagName(parentStr);
      for(int l =0;l<children.getLength();l++)
      {
        Node childNode = children.item(l);
        NamedNodeMap attr = childNode.getAttributes();
        // Each matching element replaces returnVector, so only the last element named parentStr
        // that has children supplies the rows.
        if(childNode.hasChildNodes())
          returnVector = parseStatics(childNode.getChildNodes());
      }
    }
    catch(Exception e)
    {
      System.out.println("Error in createTaskBar"+e.getMessage());
    }
    return returnVector;
  }

  public Vector parseStatics(NodeList taskNodes)
  {
    Vector elementVector = new Vector();
    String idName ="";
    String idValue="";
    Vector dispLabel = new Vector();
    Vector valueLabel = new Vector();
    Vector singlevector = null;

    try
    {
      if(taskNodes != null)
      {
        for (int i = 0; i < taskNodes.getLength(); i++)
        {
          Node taskNode = taskNodes.item(i);
          if(taskNode.getNodeType() == Node.ELEMENT_NODE)
          {
            String eltName = taskNode.getNodeName();
            NamedNodeMap attr = taskNode.getAttributes();
            if(attr != null)
            {
              String nameCode = "",textCode="";
              // Attributes are read by position, so each element needs at least six attributes,
              // with the label fifth and the value sixth. Fewer attributes throw, the catch below
              // skips both add calls, and the result is empty, which callers show as no rows.
              String dispLabelNode = attr.item(4).getNodeValue();
              String valueNode = attr.item(5).getNodeValue();
              dispLabel.addElement(dispLabelNode);
              valueLabel.addElement(valueNode);
            }
          }
        }
      }
      elementVector.add(dispLabel);
      elementVector.add(valueLabel);
    }
    catch(Exception e)
    {
      System.out.println("Error in parseDiscError"+e.getMessage());
    }
    return elementVector;
  }

  public void setEnableOrDisable(boolean val)
  {
    radioNone.setEnabled(val);
    radioConstant.setEnabled(val);
    radioVariable.setEnabled(val);
    txtPrefetchSize.setEnabled(val);
    txtSegmentSize.setEnabled(val);
    txtSegmentMulti.setEnabled(val);
    txtMulti.setEnabled(val);
    txtMaxPrefetchSize.setEnabled(val);
    radioEqualPriority.setEnabled(val);
    radioFavor.setEnabled(val);
    txtIdleCount.setEnabled(val);
    txtDisableSize.setEnabled(val);
  }

  void btnCancel_actionPerformed(ActionEvent e)
  {
    JInternalFrame[] frames = null;
    frames = NavMainApplet.desktop.getAllFrames();

    for (int i = 0; i< frames.length;i++)
    {
      // Matching on the exact class name closes every LUN property frame on the desktop, but not
      // subclasses of it. Then this panel's own frame is disposed.
      if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavLUNPropertyFrame"))
      {
        JInternalFrame currentFrame=frames[i];
        if(currentFrame instanceof NavStandardInternalFrame)
        {

            ((NavStandardInternalFrame)currentFrame).dispose();
        }
        NavMainApplet.desktop.remove(frames[i]);
        NavMainApplet.desktop.revalidate();
        NavMainApplet.desktop.repaint();
        NavMainApplet.desktop.transferFocus();
       }
    }

    this.frame.dispose();
  }

  void btnHelp_actionPerformed(ActionEvent e)
  {
    JInternalFrame[] internalFrame = null;
    internalFrame = NavMainApplet.desktop.getAllFrames();
    boolean ifHelpExist = false;
    for (int i = 0; i < internalFrame.length; i++)
    {
      if(internalFrame[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame"))
      {
        ifHelpExist = true;
        ((NavHelpNavigatorFrame)internalFrame[i]).toFront();
      }
    }
    // Only one help frame is kept. If one already exists, it is brought to the front instead of
    // opening another.
    if(!ifHelpExist)
    {
      NavHelpNavigatorFrame helpN = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
      NavMainApplet.desktop.add(helpN);
    }
  }

  public void disablebtnCancelMigrate()
  {
	  btnCancelMigrate.setEnabled(false);
  }
  
  public void insertDestLunToTree(String lunId, String lunState)
  {
    JInternalFrame[] internalFrame = null;
    // Index 0 is used throughout, so at least one NavInternalFrame must be open on the desktop.
    internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    NavTreeXmlDAO rootNode = CommonUtility.getObjectById(rootDAO.getObjectId());
    Vector desLUNValues = new Vector();
    desLUNValues = ((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues();
    // getDesLUNValues must hold at least nine entries. Entry 8 is the source tree node and entry 7
    // is the text that the disk type is taken from.
    NavTreeXmlDAO selNode = (NavTreeXmlDAO)desLUNValues.elementAt(8);
    // Stops a migration thread that is still running and clears IsMigrating before the tree nodes
    // are renamed.
    if(MigrationThread!=null && MigrationThread.isAlive())
    {
    	MigrationThread.stop();
    }
    ((NavInternalFrame)internalFrame[0]).nttp.storageTree.IsMigrating=false;
      
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder ;
    Document doc = null;
    try
    {
      factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(true);
      factory.setCoalescing(true);
      factory.setIgnoringElementContentWhitespace(true);
      factory.setValidating(false);
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder = factory.newDocumentBuilder();
      doc = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));

    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    String sid = migSelectedDAO.getName();
    // The name must contain "LUN" and the NAV1232 text. The cut keeps everything up to two
    // characters before that text. If the text sits at index 12, sid3 is characters 0 to 9 plus
    // "]". A missing marker gives -1 and makes substring throw.
    String substr = sid.substring(sid.indexOf("LUN"),sid.length());
    String sid1 = substr.indexOf(NAV.getProperty("Navisphere.NAV1232"))+"";
    int sid2 = Integer.valueOf(sid1).intValue();
    String sid3 = substr.substring(0,sid2-2)+"]";
    NavTreeXmlDAO destDAO = migdestDAO;
    String desc = desLUNValues.elementAt(7).toString();
    if(desc.indexOf(";")!=-1)
     desc=desc.substring(desc.indexOf("[")+1,desc.indexOf(";"));
    String pdesc = desc+";FC]";
    // This keeps the text up to and including the first ";". With no ";", indexOf gives -1, so cvs
    // is empty. For example, "LUN 5 [10 GB;" plus pdesc gives "LUN 5 [10 GB; RAID5;FC]".
    String cvs = sid3.substring(0,sid3.indexOf(";")+1);
    destDiskType = cvs+pdesc;
    sid3=cvs+" "+pdesc;
    migSelectedDAO.setName(sid3);
    DefaultTreeModel model =  (DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel();
    model.reload(selectedDAO);

    String sspd = migSelectedDAOSP.getName();
    String ssuf = sspd.substring(sspd.indexOf("LUN"),sspd.length());
    String ssufid = ssuf.indexOf(NAV.getProperty("Navisphere.NAV1232"))+"";
    int rootNId = Integer.valueOf(ssufid).intValue();
    String root = ssuf.substring(0,rootNId-2)+"]";
    NavTreeXmlDAO spsrcSPParent = migSelectedDAOSPParent;

    String rootdesc = desLUNValues.elementAt(7).toString();
    if(rootdesc.indexOf(";")!=-1)
      rootdesc=rootdesc.substring(rootdesc.indexOf("[")+1,rootdesc.indexOf(";"));
    rootdesc = rootdesc+";FC]";
    String strname = root.substring(0,root.indexOf(";")+1);
    // This replaces the destDiskType set above, so the field ends up with the value built from the
    // SP node name.
    destDiskType = strname+rootdesc;
    root=strname+" "+rootdesc;
    migSelectedDAOSP.setName(root);
    DefaultTreeModel rootmodel =  (DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel();
    // reload makes the tree re-read the renamed node and its subtree so the new name is shown.
    rootmodel.reload(migSelectedDAOSP);

    CommonUtility lunObj = new CommonUtility();
    lunObj.url = getClass().getResource("NavMigrationPanel.class");

    String srcId1 = new String(selNode.getObjectId().trim());
    // Keeps the id after the first "_". For example, "A_12" becomes "12". With no "_", indexOf
    // gives -1 and the whole id is kept.
    srcId1 = srcId1.substring(srcId1.indexOf("_")+1,srcId1.length());
    String []arrObjID = {srcId1};
    String ssss = CommonUtility.getObjectById(selNode.getStorageId()).getSeriesId();
    String srcId = new String(selectedDAO.getObjectId().trim());
    srcId = srcId.substring(srcId.indexOf("_")+1,srcId.length());
    lunObj.updateLunMigration(new String[]{srcId},"false","",CommonUtility.getObjectById(selNode.getStorageId()).getSeriesId());
    
    storeMigrationStatus("empty");

    // These are static, so resetting the countdown and progress here affects every panel instance.
    sec=300;
    percent = 0;
  }

  public Thread getCurrentThread()
  {
    return MigrationThread;
  }

  /**
   * This method performs task of migration between Source LUN to Destination LUN
   */
  void migrationProcess()
  {
    try
    {
      NavTreeXmlDAO destDAO = null;
      Vector desLUNValues = new Vector();
      JInternalFrame[] internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
      if(internalFrame!=null)
      {
        desLUNValues = ((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues();
      }
      sourceParent = CommonUtility.getObjectById(CommonUtility.getObjectById(migSelectedDAO.getStorageId()),"SPB01");
      System.out.println("This is the sourceParent "+sourceParent);

      // When no NavInternalFrame is open, this line throws. The catch below prints the error, and
      // finally still disposes the frame.
      destDAO = (NavTreeXmlDAO)(((NavInternalFrame)internalFrame[0]).nttp.storageTree.getDesLUNValues()).elementAt(12);
      String migDAOVal =  destDAO.getName();
      String sspd = migSelectedDAOSP.getName();
      // This is the name text before the first "[", so "LUN 7 [x]" gives "LUN 7 ". A name without
      // "[" makes substring throw.
      String ssufid = sspd.substring(0,sspd.indexOf("["));
      String ufid = migDAOVal.substring(0,migDAOVal.indexOf("["));
      String identifyNGstr = CommonUtility.getObjectById(migSelectedDAO.getStorageId()).getSeriesId();
      String did = new String(destDAO.getObjectId().trim());
      did = did.substring(did.indexOf("_")+1,did.length());
      CommonUtility.updateLunMigration(new String[]{did},"false","",identifyNGstr);

      // The "dest" pass must run before the "source" pass. Only the "dest" call records tempDAO,
      // destSPDAO and destSPDAOParent, and the source pass leaves them as they are.
      removeDestLunFromTree(ssufid,"dest");

      String rootId = new String(migSelectedDAOSP.getObjectId().trim());
      rootId = rootId.substring(rootId.indexOf("_")+1,rootId.length());
      String []arrObjID = {rootId};
      String updatedName = "LUN "+rootId;
      new NavUpdateLunXML(identifyNGstr, rootId, updatedName,"0","0");

      removeDestLunFromTree1(ufid,"source");

      addRaidLunToDest();
      String capLong = NavMigrationPanel.DesCapVal.toString();
      // Adds the unit to the capacity, so "10" is stored as "10 GB".
      String capTemp = capLong.trim()+" GB";
      new NavUpdateLunXML(identifyNGstr, did, capTemp,"0","0","0");
      System.out.println("The Seledted Dao Value is"+capTemp);
      for(int i=0;i<internalFrame.length;i++)
        ((NavInternalFrame)internalFrame[i]).nttp.storageTree.repaint();

    }
    catch(Exception mig)
    {
      System.out.println("Error in migration Processs"+mig);
    }
    finally{
    	// Runs on success and on failure alike, so the property frame always closes.
    	frame.dispose();
    }
  }

  /**
   * This menthod removes the destination Lun from the Basic tree
   * @param destLun
   */
  public void removeDestLunFromTree(String destLun,String node)
  {
    try
    {
      NavTreeXmlDAO parentNode = null;
      NavTreeXmlDAO parentNode1 = null;
      Enumeration basic = null;
      Object rootNode;
      Enumeration child,SPChild;
      JInternalFrame[] internalFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
      rootNode = CommonUtility.getObjectById(rootDAO.getObjectId());
      child  = ((NavTreeXmlDAO)rootNode).children();
      while(child.hasMoreElements())
      {
        NavTreeXmlDAO xmlDAO = (NavTreeXmlDAO)child.nextElement();
        // The storage subtree is found by its localized name, compared without regard to case. The
        // folder subtree below is matched by a case-sensitive prefix.
        if(xmlDAO.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
        {
          Enumeration storageChildren = xmlDAO.depthFirstEnumeration();
          while(storageChildren.hasMoreElements())
          {
           NavTreeXmlDAO treeDAO = (NavTreeXmlDAO)storageChildren.nextElement();
           // A node matches when its name merely contains destLun, so "LUN 1" also matches "LUN
           // 12". When several nodes match, tempDAO keeps the last one.
           if(treeDAO.getName().indexOf(destLun)!=-1)
           {
             if(node.equals("dest"))
               tempDAO = treeDAO;

             ((DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel()).removeNodeFromParent(treeDAO);
           }
          }
        }
      }


      SPChild  = ((NavTreeXmlDAO)rootNode).children();
      while(SPChild.hasMoreElements())
      {
        NavTreeXmlDAO xmlDAORoot = (NavTreeXmlDAO)SPChild.nextElement();
        if(xmlDAORoot.getName().startsWith("LUN Folders"))
        {
          Enumeration SPChildren = xmlDAORoot.depthFirstEnumeration();
          while(SPChildren.hasMoreElements())
          {
           NavTreeXmlDAO treeDAO = (NavTreeXmlDAO)SPChildren.nextElement();
           if(treeDAO.getName().indexOf(destLun)!=-1)
           {
             if(node.equals("dest"))
             {
                destSPDAOParent =(NavTreeXmlDAO) treeDAO.getParent();
                destSPDAO = treeDAO;
             }
             ((DefaultTreeModel)((NavInternalFrame)internalFrame[0]).nttp.storageTree.getModel()).removeNodeFromParent(treeDAO);
           }
          }
        }
      }



    }//end of try
    catch(Exception removeError)
    {
      System.out.println("Error in removeDestLunFromTree"+removeError);
      removeError.printStackTrace();
    }
  }


}
