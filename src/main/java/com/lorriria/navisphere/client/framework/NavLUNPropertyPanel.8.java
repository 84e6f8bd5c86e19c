package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.framework.popup.NavUpdateStoreTreeXML;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavLUNPropertyPanel extends JPanel
{

    JTextField txtLUNName = new JTextField();
    JCheckBox chkReadCache = new JCheckBox();
    JCheckBox chkWriteCache = new JCheckBox();
    public JButton btnApply = new JButton();
    NavLUNPropertyFrame frame;
    NavTreeXmlDAO selectedDAO;
    NavTreeXmlDAO rootDAO;
    /**
     * Base location for resolving image and XML file paths through CommonUtility.getBaseFilePath.
     */
    URL url = getClass().getResource("NavLUNPropertyPanel.class");
    JComboBox cmbMigrationRate = new JComboBox<>();
    boolean bmigcanceled = false;

    /**
     * Static and shared by every panel. It is set by the combo listener and cleared in
     * btnOK_actionPerformed and showSuccesDialog.
     */
    public static boolean migrationRateChanged=false;

    /**
     * An item state change fires once for the deselected item and once for the selected one.
     * Setting the flag and enabling Apply is harmless to repeat.
     */
    public void cmbMigrationRate_itemstatechanged(ItemEvent ie)
    {
         migrationRateChanged = true;
         btnApply.setEnabled(true);
    }

    public void btnOK_actionPerformed(ActionEvent e)
    {

System.out.println("The Ok Funmction call Twice");
    URL url= getClass().getResource("NavLUNPropertyPanel.class");
    // The selected node's name must contain "[". The part before it is compared with the typed
    // name, and substring(0, -1) throws when it is missing.
    String selectedLunName = selectedDAO.getName().substring(0, selectedDAO.getName().indexOf("["));
    if(txtLUNName.getText().trim().equals(selectedLunName)){
System.out.println("Else part Worked");

    frame.dispose();
   }else{

    if(btnApply.isEnabled()){
        // Cleared before the confirmation opens, so a rate change is not reported again.
        migrationRateChanged=false;
        JFrame frame1 = new JFrame();
        NavPopConfirmDialog confirm=null;
        StringBuffer strBuff = new StringBuffer();
        String lunName = txtLUNName.getText().trim();
                System.out.println("the Text Lunn Name is"+lunName);
        strBuff.append("Following Changes will be made.\n");
        strBuff.append("-Set LUN Name to "+txtLUNName.getText().trim());
        String strButton1 = NAV.getProperty("Navisphere.NAV0655");
        String message = "Confirm :" + frame.title;
        String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String propImage = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        confirm = new NavPopConfirmDialog(frame1,this,message,barImage,propImage,strBuff.toString(),strButton1);
        confirm.setSize(new Dimension(360,200));
        NavMainApplet.desktop.add(confirm);
        }else
            frame.dispose();



        }


    }
             public void btnApply_actionPerformed(ActionEvent e){


        if(!chkReadCache.isSelected())
        chkReadCache.setEnabled(false);

        if(!chkWriteCache.isSelected())
        chkWriteCache.setEnabled(false);

        // Only a pending rate change writes the rate into slot 6 of the first NavInternalFrame's
        // destination values and asks for confirmation. Unchecked cache boxes are disabled either
        // way.
        if(migrationRateChanged)
        {
            String imgPath=null;
            String migrationRate = cmbMigrationRate.getSelectedItem().toString();
            JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop
                .getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                                       ((NavInternalFrame) frames[0]).nttp.storageTree.getDesLUNValues().setElementAt(cmbMigrationRate.getSelectedItem(),6);
                                       }
                                       JFrame frame1 = new JFrame();
                                       NavConfirmDialog confirm=null;
                                       String strButton1 =  NAV.getProperty("Navisphere.NAV0666");
                                       strButton1 = strButton1 +
                                       NAV.getProperty("Navisphere.NAV0558")+migrationRate;
                                       String strButton2 = NAV.getProperty("Navisphere.NAV0655");
                                       String message = NAV.getProperty("Navisphere.NAV1224") + frame.title;
                                       String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
                                       confirm = new NavConfirmDialog(frame1,this,message,barImage,imgPath,strButton1,strButton2);
                                       confirm.setTextAreaReSize(20,100);
                                       NavMainApplet.desktop.add(confirm);
                                    }
                                                    // Apply stays enabled whether or not a rate change
                                                    // was confirmed.
                                                    btnApply.setEnabled(true);
                              }

  private void changeLUNHalted(){

    NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO.getObjectId());
    // Walks the whole tree under the root's object. Under each "SP A"/"SP B" node, the first child
    // whose name ends with the NAV0952 text gets that ending replaced by NAV0951. The break leaves
    // only the inner loop, so each SP node is handled.
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
      String strName = localEntityNode.getName();
      if ((strName.equalsIgnoreCase("SP A")) || (strName.equalsIgnoreCase("SP B"))) {

          Enumeration localEnumeration2 = localEntityNode.children();
          while (localEnumeration2.hasMoreElements()) {

            NavTreeXmlDAO localEntityNode1 = (NavTreeXmlDAO)localEnumeration2.nextElement();
            String strLunName1 = localEntityNode1.getName();
            if (strLunName1.trim().endsWith(NAV.getProperty("Navisphere.NAV0952")))
            {
                String lunName = strLunName1.substring(0, strLunName1.indexOf(NAV.getProperty("Navisphere.NAV0952")));
                localEntityNode1.setName(lunName+NAV.getProperty("Navisphere.NAV0951"));
                JInternalFrame[] frames = null;
                frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                    ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode1);
                    ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                }
                break;
            }
          }
      }else
    if(strName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
    {
          Enumeration localEnumeration4  = localEntityNode.children();
          while(localEnumeration4.hasMoreElements())
          {
            NavTreeXmlDAO localEntityNode3 = (NavTreeXmlDAO)localEnumeration4.nextElement();
            // Only children with more than one child of their own are searched. The first matching
            // grandchild in each is renamed.
            if(localEntityNode3.getChildCount() > 1)
            {
              Enumeration localEnumeration5 = localEntityNode3.children();
              while(localEnumeration5.hasMoreElements())
              {
                NavTreeXmlDAO localEntityNode4 = (NavTreeXmlDAO)localEnumeration5.nextElement();
                String strDiskName = localEntityNode4.getName();
                if (strDiskName.trim().endsWith(NAV.getProperty("Navisphere.NAV0952")))
                {
                    String diskName= strDiskName.substring(0, strDiskName.indexOf(NAV.getProperty("Navisphere.NAV0952")));
                    localEntityNode4.setName(diskName+NAV.getProperty("Navisphere.NAV0951"));
                    JInternalFrame[] frames = null;
                    frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                            "com.lorriria.navisphere.client.framework.NavInternalFrame");
                    if (frames != null) {
                        ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode4);
                        ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                    }
                     break;
                    }
                }
              }
            }
          }
        }
    }

    /**
     * Renames every node under the SP and NAV2051 branches whose name starts with the selected
     * name's prefix before "[" to the typed name plus the node's own bracketed suffix. A matching
     * node without "[" makes substring throw.
     */
    private void changeLunStatustoMigration(){

    NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO.getObjectId());
    String selectedLunName = selectedDAO.getName();
    selectedLunName = selectedLunName.substring(0, selectedLunName.indexOf("["));
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
      String nodeName = localEntityNode.getName();
      String dType ="";
      if ((nodeName.equalsIgnoreCase("SP A")) || (nodeName.equalsIgnoreCase("SP B"))) {

          Enumeration localEnumeration2 = localEntityNode.children();
          while (localEnumeration2.hasMoreElements()) {

            NavTreeXmlDAO localEntityNode1 = (NavTreeXmlDAO)localEnumeration2.nextElement();
            String strLunName1 = localEntityNode1.getName();
            if (strLunName1.trim().startsWith(selectedLunName))
            {
                dType = strLunName1.substring(strLunName1.indexOf("["),strLunName1.length());
                localEntityNode1.setName(txtLUNName.getText().trim()+" "+dType);
                JInternalFrame[] frames = null;
                frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                        "com.lorriria.navisphere.client.framework.NavInternalFrame");
                if (frames != null) {
                    ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode1);
                    ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                }
                break;
            }
          }
      }else
    if(nodeName.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2051")))
    {
          Enumeration localEnumeration4  = localEntityNode.children();
          while(localEnumeration4.hasMoreElements())
          {
            NavTreeXmlDAO localEntityNode3 = (NavTreeXmlDAO)localEnumeration4.nextElement();
            if(localEntityNode3.getChildCount() > 1)
            {
              Enumeration localEnumeration5 = localEntityNode3.children();
              while(localEnumeration5.hasMoreElements())
              {
                NavTreeXmlDAO localEntityNode4 = (NavTreeXmlDAO)localEnumeration5.nextElement();
                String strDiskName = localEntityNode4.getName();
                if (strDiskName.trim().startsWith(selectedLunName))
                {
                    String suffixLun= strDiskName.substring(strDiskName.indexOf("["),strDiskName.length());
                    localEntityNode4.setName(txtLUNName.getText().trim()+" "+suffixLun);
                     JInternalFrame[] frames = null;
                     frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                             "com.lorriria.navisphere.client.framework.NavInternalFrame");
                     if (frames != null) {
                         ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).reload(localEntityNode4);
                         ((NavInternalFrame) frames[0]).nttp.storageTree.IsHalted = true;
                     }
                     break;
                    }
                }
              }
            }
          }
        }
    }

       public void showCancelMigrationSuccesDialog(){
       // Images for this dialog are resolved relative to NavMigrationPanel.class, not this class.
       URL url= getClass().getResource("NavMigrationPanel.class");
       JFrame frame1 = new JFrame();
       NavSuccessErrorDialog sucess=null;
       String strButton1 =  NAV.getProperty("Navisphere.NAV2161")+selectedDAO.getAliasName();
       strButton1 =strButton1+NAV.getProperty("Navisphere.NAV2079");
       String strButton2 = NAV.getProperty("Navisphere.NAV2162");
       String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
       sucess = new NavSuccessErrorDialog(frame1,this,strButton2,barImage,null,strButton1);
       sucess.setTextAreaReSize(400,130);
       NavMainApplet.desktop.add(sucess);
       insertDestLunToTree("","");
       frame.dispose();

        }

    public void showSuccesDialog(){
        if(bmigcanceled){
            showCancelMigrationSuccesDialog();
        }else{
            URL url= getClass().getResource("NavLUNPropertyPanel.class");
            JFrame frame1 = new JFrame();
            NavSuccessErrorDialog sucess=null;
            String strButton1 = NAV.getProperty("Navisphere.NAV0687")+frame.title;
            String strButton2 = NAV.getProperty("Navisphere.NAV0678");
            String barImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
            String propImage = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
            migrationRateChanged =false;
            sucess = new NavSuccessErrorDialog(frame1,this,strButton1,barImage,propImage,strButton2);
            NavMainApplet.desktop.add(sucess);
            // MigrationThread must be set before a success without cancellation, since it is
            // stopped here.
            MigrationThread.stop();
            String str= "";
            String rate=cmbMigrationRate.getSelectedItem().toString().trim().toUpperCase();
            // lastMigrationRate starts as an empty string, so before any rate is recorded the old
            // rate counts as "anything else" in the table below.
            lastMigrationRate = lastMigrationRate.trim().toUpperCase();
            // Shift the remaining migration time according to the change of rate
            if(!lastMigrationRate.equalsIgnoreCase(rate)){
                if(rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                        sec=sec+(120);
                    }else{
                        sec=sec+(240);
                    }
                }
                else if (rate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                        sec=sec-(120);
                        // A shift that uses up all remaining time clamps sec to 0 and marks the
                        // migration as 100 percent done.
                        if(sec<=0){
                            sec=0;
                            percent =100;
                        }
                    }else{
                        sec=sec+(120);
                    }
                }else{
                    if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0191"))){
                        sec=sec-(240);
                    }
                    else if(lastMigrationRate.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0195"))){
                        sec=sec-(120);
                    }
                    if(sec<=0){
                        sec=0;
                        percent =100;
                    }
                }
            }
        }
        frame.dispose();
    }
  static NAVLanguage NAV = new NAVLanguage();
    public String LunName="";
    public String SelectedLun="";
    public void updateStorageXML(){
    NavTreeXmlDAO tempDAO= new NavTreeXmlDAO();
    String dragged_ID = selectedDAO.getObjectId();
    SelectedLun = selectedDAO.getName();
    LunDAO= getSelectedLunParentName(dragged_ID);
    String obID= selectedDAO.getObjectId();
    String lunName = txtLUNName.getText().trim();
    SelectedLun = SelectedLun.substring(SelectedLun.indexOf("["),SelectedLun.length());
    lunName=lunName.trim()+" "+SelectedLun;
    // The id is cut two characters past its first "N". For "LUN_7", indexOf("N") is 2, so the
    // result is "7". With no "N" the start is 1 and only the first character is dropped.
    String lunId = LunName.substring(LunName.indexOf("N")+2,LunName.length());
    String storageId = selectedDAO.getStorageId();
    String LUNS ="";
    String SPName;
    String deviceId;
    NavTreeXmlDAO dao = null;
    // Storage id "F3" maps to CX1 and device F3. Every other id, including an unknown one, maps to
    // CX2 and F4.
    if(storageId.equals("F3")){
        SPName="CX1";
        deviceId="F3";
        dao = CommonUtility.getObjectById(deviceId);
    }else{
        SPName="CX2";
        deviceId="F4";
        dao = CommonUtility.getObjectById(deviceId);
    }
    JInternalFrame[] frames = null;
    Enumeration localEnumeration1 = dao.depthFirstEnumeration();
    while (localEnumeration1.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
        // Nodes are matched by object id, and nodes without an id are skipped. Each match keeps
        // the bracketed suffix of the selected name after the new text. For example, "Data" with
        // "LUN 5 [RAID5]" gives "Data [RAID5]".
        if((localEntityNode.getObjectId()!=null)&&(localEntityNode.getObjectId().equalsIgnoreCase(selectedDAO.getObjectId()))){
            localEntityNode.setName(lunName);
            localEntityNode.setAliasName(txtLUNName.getText().trim());
            localEntityNode.setType(selectedDAO.getType());
        }
    }
    frames = CommonUtility.getInternalFrame(
            NavMainApplet.desktop.getAllFrames(),
            "com.lorriria.navisphere.client.framework.NavInternalFrame");
    // Without an open NavInternalFrame, only the in-memory tree is renamed. The XML updates and
    // the storage group pass are skipped.
    if(frames!=null){
        NavUpdateStoreTreeXML updateStoreTreeXML = new NavUpdateStoreTreeXML(LunDAO,
                txtLUNName.getText().trim(),LunName,lunName,obID,selectedDAO.getType());
        NavUpdateLunXML updateLunXML = new NavUpdateLunXML(SPName,lunId,txtLUNName.getText().trim(),"0","0");
        UpdateStorageGroupLun(selectedDAO.getObjectId(),selectedDAO,"sfhsd");

        for(int r=0;r<frames.length;r++){
            ((NavInternalFrame) frames[r]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[r]).nttp.storageTree.repaint();
        }

        }
    }

/**
 * Searches the subtree under the root's first child for nodes with the same storage id whose name
 * contains "[" and whose object id equals devName. Only a node whose great-grandparent's name
 * starts with "Storage Group" is rewritten, and only in the XML file.
 */
private void UpdateStorageGroupLun(String devName,NavTreeXmlDAO storGroupLunNode,String sType)
{
   DefaultMutableTreeNode localDefaultMutableTreeNode = (DefaultMutableTreeNode)storGroupLunNode.getRoot();
   DefaultMutableTreeNode localTreeNode = (DefaultMutableTreeNode)localDefaultMutableTreeNode.getChildAt(0);
   Enumeration localEnumeration = localTreeNode.depthFirstEnumeration();
    while (localEnumeration.hasMoreElements())
    {
      NavTreeXmlDAO localEntityNode = (NavTreeXmlDAO)localEnumeration.nextElement();
      if(localEntityNode.getStorageId().equalsIgnoreCase(storGroupLunNode.getStorageId()))
      {
        if(localEntityNode.getName().indexOf("[")!=-1 )
        {
          if(localEntityNode.getObjectId().equalsIgnoreCase(devName.trim()))
          {
   	    // Requires the match to sit at least three levels below a parent chain. Otherwise
   	    // getParent returns null and the cast call fails.
   	    NavTreeXmlDAO lunNode = (NavTreeXmlDAO)localEntityNode.getParent().getParent().getParent();
            if(lunNode.getName().startsWith("Storage Group"))
            {
               System.out.println("Success in Lun tracing ......... SPA ");
               String Name = localEntityNode.getName();
               String altName="";
               // The name is cut before ";Snapshot Inactive;Clone Source" if present, otherwise at
               // its last ";", and then ";FC]" is appended. For example, "x [a;b;c]" becomes "x
               // [a;b;FC]". A bracketed name with no ";" makes substring(0, -1) throw.
               if(Name.indexOf(";Snapshot Inactive;Clone Source")!=-1)
               {
                   altName=Name.substring(0, Name.indexOf(";Snapshot Inactive;Clone Source"));
                   sType="Snapshot Active;Clone Source";
               }else{
                   altName=Name.substring(0, Name.lastIndexOf(";"));
               }

               updateNode(localEntityNode,altName+";FC]",false);
               refreshTree();
              }
            }
          }

   	}
    }
}

    /**
     * Repaints the storage tree of every open NavInternalFrame, not only the first.
     */
    private  void refreshTree(){

       JInternalFrame[] frames = null;
       frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
       if(frames!=null){
       for(int k=0;k<frames.length;k++){
            ((NavInternalFrame) frames[k]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[k]).nttp.storageTree.repaint();
            }
       }
    }
    /**
     * Rewrites either the "icon" attribute (flag true) or the "name" attribute of every "item"
     * whose storageId and id match the node. Each call re-parses and rewrites the whole file.
     */
    private void updateNode(NavTreeXmlDAO node,String strValue,boolean flag){
        try{
               DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
               factory.setIgnoringComments(true);
               factory.setCoalescing(true);
               factory.setIgnoringElementContentWhitespace(true);
               factory.setValidating(false);
               // Loading of external general and parameter entities is switched off, so parsing
               // reads only the named file.
               factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
               factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               DocumentBuilder builder = factory.newDocumentBuilder();
               Document document = builder.parse(new File(CommonUtility.getBaseFilePath(getClass().getResource("NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
               Node itemNode=null;
               NodeList itemNodeList=document.getElementsByTagName("item");
               NodeList navisphereNodes = document.getElementsByTagName("navisphere");
               for(int i=0;i<itemNodeList.getLength();i++){
                  itemNode = itemNodeList.item(i);
                    if(itemNode!=null){
                       NamedNodeMap map = itemNode.getAttributes();
                       Node nodeName = map.getNamedItem("name");
                       Node nodeId = map.getNamedItem("id");
                       Node storageIds = map.getNamedItem("storageId");
                       // An item with no storageId attribute throws here. The catch below then
                       // ends the whole update before anything is written.
                       if((node.getStorageId()!=null) && storageIds.getNodeValue().equalsIgnoreCase(node.getStorageId()))
                       {
                           if(nodeName.getNodeValue() != null && nodeName.getNodeValue().length() > 0)
                           {
                               if(node.getObjectId().equalsIgnoreCase(nodeId.getNodeValue()))
                               {
                                   if(flag){
                                       NamedNodeMap map1 = itemNode.getAttributes();
                                       Node iconType = map1.getNamedItem("icon");
                                       iconType.setNodeValue(strValue);
                                    }else{
                                       NamedNodeMap map2 = itemNode.getAttributes();
                                       Node name = map2.getNamedItem("name");
                                       name.setNodeValue(strValue);
                                    }

                               }
                            }
                        }

                     }
                 }
               // Written only after the full loop. Any exception before this line leaves the file
               // unchanged.
               CommonUtility.updateXML(navisphereNodes,CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
            }catch(Exception e){
                e.printStackTrace();
            }
    }
    NavTreeXmlDAO LunDAO=null;

    public Thread MigrationThread=null;
    /**
     * Static, so the remaining time and percentage are shared by every panel instance, not kept
     * per LUN.
     */
    public static int sec = 300;
    public static int percent=0;
    String lastMigrationRate ="";
    /**
     * Returns the parent of the last node under "LunFolders" whose id starts with str, or null if
     * none does. It also stores str in LunName, which updateStorageXML reads afterwards. Matching
     * is by prefix, so "LUN_1" also matches "LUN_10".
     */
    public NavTreeXmlDAO getSelectedLunParentName(String str){
        new NavTreeXmlDAO();
        NavTreeXmlDAO tempDAO= null;
        LunName = str;
        NavTreeXmlDAO tree = CommonUtility.getObjectById(rootDAO,"LunFolders");
        Enumeration localEnumeration1 = tree.depthFirstEnumeration();
        NavTreeXmlDAO localEntityNode = null;
        while (localEnumeration1.hasMoreElements())
        {
          localEntityNode = (NavTreeXmlDAO)localEnumeration1.nextElement();
          if(localEntityNode.getObjectId().startsWith(LunName)){
            tempDAO = (NavTreeXmlDAO) localEntityNode.getParent();
          }

        }
        tree=null;
        return tempDAO;
        }

}
