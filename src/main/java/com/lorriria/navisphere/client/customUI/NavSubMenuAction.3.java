package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavAddCloneFrame;
import com.lorriria.navisphere.client.framework.NavBindLunFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;

/**
        * Class to display confirm dialog for un-bind Lun also to remove
        * the lun from the storage tree
        *
        */

       public class NavSubMenuAction implements ActionListener,Runnable
       {

        URL url;
        boolean unbind = false;
        JFrame ownerLun = null;
        NavConfirmDialog dialog_lun = null;
        boolean addedToStorage = false;
        boolean statusActive = false;
        boolean addToClone = false;
        boolean addCloneGroup = false;
        String m_strLunName = null;
        static NAVLanguage NAV = new NAVLanguage();

    private void processDeleteLUN() {

System.out.println("Came Inside The Bind Lun Process Raid group OK####################################");

     NavTreeXmlDAO selectedDAO = (NavTreeXmlDAO) CommonUtility
             .getSelectedObjFromTree();
     // allowUnbind returns the current value of the unbind field, and only the Yes/No listener it
     // registers changes that field. Processing goes on only while that value is true.
     boolean flag = allowUnbind(selectedDAO);
     if (!flag) {
    	 return;
     }
     // The type check ignores case. A node of type "private" is never unbound here; it goes to the
     // final else branch, which only shows an error dialog.
     if (!selectedDAO.getType().equalsIgnoreCase("private")) {
     String selectedLUN = selectedDAO.getObjectId();
     // These flags are instance fields, so they are reset here. Otherwise a result from an earlier
     // selection would carry over into the checks below.
     addedToStorage = false;
     statusActive = false;
     addToClone = false;
     addCloneGroup = false;

     NavTreeXmlDAO storageDAO = CommonUtility
             .getObjectById(selectedDAO.getStorageId());

     NavTreeXmlDAO storageGroup = CommonUtility.getObjectById(storageDAO,
             "STOREGROUPS");
     //to check whether lun is added to storage group or not
     Enumeration storageGroups = storageGroup.breadthFirstEnumeration();
     while (storageGroups.hasMoreElements()) {
         NavTreeXmlDAO node = (NavTreeXmlDAO) storageGroups.nextElement();
         // Only subtrees whose object id is STORAGELUN (in any case) are searched. The selected
         // LUN counts as being in a storage group if its id appears anywhere below such a node.
         if (node.getObjectId().equalsIgnoreCase("STORAGELUN")) {
             Enumeration luns = node.depthFirstEnumeration();
             while (luns.hasMoreElements()) {
                 NavTreeXmlDAO nodes = (NavTreeXmlDAO) luns.nextElement();
                 if(nodes.getObjectId().equalsIgnoreCase(selectedLUN))
                 {
                 addedToStorage = true;;
                 }
             }
         }
     }

     //to check whether the lun is added to clone or not
     if (!addedToStorage) {
         NavTreeXmlDAO cloneLuns = CommonUtility.getObjectById(storageDAO, "SNAPCLONE");
         // The SNAPCLONE node can be absent. In that case the clone check is skipped and
         // addToClone stays false.
         if(cloneLuns!=null)
         {
         NavTreeXmlDAO cloneGroup, cloneName;
         NavTreeXmlDAO clone;
         // breadthFirstEnumeration includes its starting node as well as all descendants. The
         // nested loops can therefore reach the same clone more than once, which only sets the
         // same flag again.
         Enumeration cloneGroups = cloneLuns.breadthFirstEnumeration();
         while (cloneGroups.hasMoreElements()) {
             cloneGroup = (NavTreeXmlDAO) cloneGroups.nextElement();
             Enumeration cloneNames = cloneGroup.breadthFirstEnumeration();
             while (cloneNames.hasMoreElements()) {
                 cloneName = (NavTreeXmlDAO) cloneNames.nextElement();
                 Enumeration clones = cloneName.breadthFirstEnumeration();
                 while (clones.hasMoreElements()) {
                     clone = (NavTreeXmlDAO) clones.nextElement();
                     if (clone.getObjectId().equalsIgnoreCase(
                             selectedLUN)) {
                         // A matching clone blocks the unbind only when its status is non-empty.
                         // An empty status string is ignored.
                         if (!clone.getStatus().equalsIgnoreCase("")) {
                             addToClone = true;
                         }

                     }
                 }
             }
         }
         }
     }

     //to check whether raid lun is Active or not
     if (!addToClone) {
         NavTreeXmlDAO raidLun;
         NavTreeXmlDAO raidListOfGroups = CommonUtility
                 .getObjectById(storageDAO, "RAID");
         Enumeration listOfRaidGroups = raidListOfGroups
                 .breadthFirstEnumeration();
         while (listOfRaidGroups.hasMoreElements()) {
             raidLun = (NavTreeXmlDAO) listOfRaidGroups.nextElement();
             if (raidLun.getObjectId().equalsIgnoreCase(
                     selectedLUN)) {
                 // A RAID LUN whose status is non-empty is treated as active, and the unbind is
                 // refused.
                 if (!raidLun.getStatus().equalsIgnoreCase("")) {
                     statusActive = true;
                 }
             }
         }
     }

     //to check whether lun is in clone group and  it is added to clone or not
     if (!statusActive) {

         String selName = selectedDAO.getName();
         boolean flag1 = false;
         // The match on "Clone Source" is case-sensitive. Any position in the name counts.
         int sourcePos = selName.indexOf("Clone Source");
         if (sourcePos != -1) {
             flag1 = true;
         }
         if (flag1) {
             addCloneGroup = true;
         }
     }

     // The unbind goes ahead only when none of the four checks matched.
     if (statusActive == false && addToClone == false && addedToStorage == false && addCloneGroup == false) {
         try {

         String rgId = "";
         String sp = "";
         // The RAID group id comes from the parent, or failing that the grandparent, whose trimmed
         // text starts with the NAV1300 text.
         if (selectedDAO.getParent().toString().trim().startsWith( NAV.getProperty("Navisphere.NAV1300") )) {
             rgId = ((NavTreeXmlDAO) selectedDAO.getParent()).getObjectId();
         } else if (selectedDAO.getParent().getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
             rgId = ((NavTreeXmlDAO) selectedDAO.getParent().getParent()).getObjectId();
         }

             // fall back to the direct parent when no raid group ancestor was found
             if(rgId.length() < 1 || rgId.equals(""))
             {
                 rgId = ((NavTreeXmlDAO)selectedDAO.getParent()).getObjectId();
             }
             JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
             JInternalFrame[] navInternalFrames = CommonUtility.getInternalFrame(internalFrames, "com.lorriria.navisphere.client.framework.NavInternalFrame");
                 selectedDAO.makeClone(true);
                 String series = CommonUtility.getObjectById(selectedDAO.getStorageId()).getSeriesId();

                 // If getInternalFrame returns null, the tree is left as it is, but unbindLUN
                 // below still runs.
                 if (navInternalFrames != null) {
                     Enumeration depthEnumeration = CommonUtility.getObjectById(selectedDAO.getStorageId()).depthFirstEnumeration();
                     while (depthEnumeration != null && depthEnumeration.hasMoreElements()) {
                         NavTreeXmlDAO localNAVTreeXmlDAO = (NavTreeXmlDAO) depthEnumeration.nextElement();
                         // This match compares trimmed ids with case, unlike the case-insensitive
                         // checks above. Every node that matches is removed from the model of the
                         // first NavInternalFrame only.
                         if ( (localNAVTreeXmlDAO != null) && (localNAVTreeXmlDAO.getObjectId() != null) && (localNAVTreeXmlDAO.getObjectId().trim().equals( selectedDAO.getObjectId().trim()) ) ) {
                             if (( (NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getName() != null &&((NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1300")) != -1) {
                                 // This overrides the rgId chosen above with the parent found in
                                 // the live tree, when that parent's name contains the NAV1300
                                 // text.
                                 rgId = ( (NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getObjectId();
                             }

                             ( (DefaultTreeModel) ( (NavInternalFrame) navInternalFrames[0] ).nttp.storageTree.getModel()).removeNodeFromParent(localNAVTreeXmlDAO);
                         }
                     }
                     // Only the first frame's model was changed, but the storage tree of every
                     // NavInternalFrame is repainted.
                     for (int i = 0; i < navInternalFrames.length; i++) {
                         ( (NavInternalFrame) navInternalFrames[i]).nttp.storageTree.repaint();
                     }
                 }
                 CommonUtility cmu = new CommonUtility();
                  CommonUtility.url = this.getClass().getResource( "NavSubMenuAction.class" );

                 // The tree nodes have already been removed before this call. They are not put
                 // back if it returns false.
                 boolean unbind_status = cmu.unbindLUN(selectedDAO, rgId);

                 String name = new String( selectedDAO.getObjectId().trim() );
                 // The LUN id is the text after the first underscore, e.g. "LUN_12" gives "12".
                 // With no underscore, indexOf gives -1, the start becomes 0, and the whole id is
                 // kept.
                 String lunIds = name.substring( name.indexOf( "_" ) + 1, name.length () );
                 String luns[] = {lunIds};
                 DeleteMetaPrivateLUN(metalUNID, selectedDAO);
                 DeleteMetaPrivateRaidLUN(metalUNID, selectedDAO);
                 DeleteMetaSourcePrivateLUN(metalUNID1, selectedDAO);
                 DeleteMetaSourcePrivateRaidLUN(metalUNID1, selectedDAO);


                 //updating the lun group id while unbinding
                 CommonUtility.updateLunGroupIdXML(luns, NAV.getProperty("Navisphere.NAV1457"), "", series);
                 if (unbind_status) {

                     String strHeader = null;
                     String successMsg = null;
                     strHeader = NAV.getProperty("Navisphere.NAV0781");
                     successMsg = NAV.getProperty("Navisphere.NAV1725");
                     ownerLun = new JFrame();
                     String iconPath = CommonUtility.getBaseFilePath(url,
                             "/images/tree/nv_window.gif");
                     String imageLoc = CommonUtility.getBaseFilePath(url,
                             "/images/general/nv_confirm.gif");
                     NavSuccessErrorDialog successDialigBind = new NavSuccessErrorDialog(ownerLun, null, successMsg, iconPath, imageLoc, strHeader,true);
                     NavMainApplet.desktop.add(successDialigBind);
                     successDialigBind.dispose();

                     // Frames are matched by exact class name, so subclasses of NavBindLunFrame
                     // are not refreshed. Matching frames reload their RAID type and LUN id lists
                     // against storageDAO.
                     for (int i = 0; i < internalFrames.length; i++) {
                         if(internalFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavBindLunFrame")) {
                             NavBindLunFrame navBindLunFrame = (NavBindLunFrame)internalFrames[i];
                             navBindLunFrame.blp.setRootDAO(storageDAO);
                             navBindLunFrame.blp.setRaidTypeComboBoxData();
                             navBindLunFrame.blp.setLunIdComboBoxData();
                         }
                     }

                     for(int i=0;i<internalFrames.length;i++)
                     {
                         if(internalFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavAddCloneFrame")) {
                             NavAddCloneFrame navAddCloneFrame = (NavAddCloneFrame)internalFrames[i];
                             navAddCloneFrame.acp.setDAO(storageDAO);
                         }
                     }
                 }
         } catch (Exception ex) {
             System.out.println("Error in processDeleteLUN NavSubMenuAction:" + ex.getMessage());
         }
     } else {
         String errMessage = "";
         // Checked in the same order as the tests above. A clone group match reuses the NAV0553
         // message that is used for clones.
         if (addedToStorage == true) {
             errMessage = selectedLUN + NAV.getProperty("Navisphere.NAV0554");
         } else if (addToClone == true) {
             errMessage = selectedLUN + NAV.getProperty("Navisphere.NAV0553");
         } else if (statusActive == true) {
             errMessage = selectedLUN + NAV.getProperty("Navisphere.NAV0552");
         } else if (addCloneGroup == true) {
             errMessage = selectedLUN + NAV.getProperty("Navisphere.NAV0553");
         }

         JFrame ownerLUN = new JFrame();
         String errHeader = NAV.getProperty("Navisphere.NAV1667");
         String iconPath = CommonUtility.getBaseFilePath(url,
                 "/images/tree/nv_window.gif");
         String errimageLoc = CommonUtility.getBaseFilePath(url,
                 "/images/general/nv_stop.gif");
         NavSuccessErrorDialog errorDialigBind = new NavSuccessErrorDialog(
                 ownerLUN, null, errHeader, iconPath, errimageLoc, errMessage,true);
         NavMainApplet.desktop.add(errorDialigBind);
     }
     } else {
         String msg=NAV.getProperty("Navisphere.NAV0866");
         JFrame ownerLUN = new JFrame();
         String errHeader = NAV.getProperty("Navisphere.NAV1667");
         String iconPath = CommonUtility.getBaseFilePath(url,
                 "/images/tree/nv_window.gif");
         String errimageLoc = CommonUtility.getBaseFilePath(url,
                 "/images/general/nv_stop.gif");
         NavSuccessErrorDialog errorDialigBind = new NavSuccessErrorDialog(
                 ownerLUN, null, errHeader, iconPath, errimageLoc, msg,true);
         NavMainApplet.desktop.add(errorDialigBind);

     }
     }
     public String metalUNID = "";
     public String metalUNID1 = "";

    private void UnbindMetaPrivateLUN(NavTreeXmlDAO selectedDAO_Meta,String strName) {

System.out.println("Came Inside Unbind Meta Private Luns.");

     CommonUtility.getObjectById(selectedDAO_Meta.getStorageId());
         System.out.println("Came Inside Unbind Meta Private Luns 1.");

     String N_aMe = strName;
     String  N_aMe123="";
     System.out.println("The Seldted UnBound Metaln naMe is$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");

      	}

    /**
     * This needs at least one NavInternalFrame on the desktop, because Frames[0] is read. The node
     * name must contain "[", or substring throws. For example, "LUN 5 [RAID 5]" gives "LUN 5 ".
     */
    protected boolean allowUnbindReservedLUN(NavTreeXmlDAO dao) {
        JInternalFrame[] Frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavInternalFrame navInternalFrame = (NavInternalFrame) Frames[0];
        NavTreeXmlDAO meta_reservedLUN = (NavTreeXmlDAO) dao;
        String unbindLunName = meta_reservedLUN.getName();
        m_strLunName = unbindLunName.trim();
        m_strLunName = m_strLunName.substring(0,m_strLunName.indexOf("["));

        JFrame ownerLUN = new JFrame();
        StringBuffer strLunUnbind = new StringBuffer();
        strLunUnbind.append(NAV.getProperty("Navisphere.NAV0863"));
        strLunUnbind.append("\n");
        strLunUnbind.append(m_strLunName.trim());
        strLunUnbind.append("\n");
        strLunUnbind.append("\n");
        strLunUnbind.append(NAV.getProperty("Navisphere.NAV0834"));
        String strHeader = NAV.getProperty("Navisphere.NAV1638");
        String yesActionCommand = NAV.getProperty("Navisphere.NAV1641");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
        // The dialog is attached to the selected tab of the first NavInternalFrame. The answer
        // arrives later, through the listener registered below.
        dialog_lun = new NavConfirmDialog(ownerLUN,(JPanel)navInternalFrame.nttp.getSelectedComponent(), strHeader,
                iconPath, null, strLunUnbind.toString(),yesActionCommand);
        dialog_lun.setSelectedDAO(meta_reservedLUN);

        Rectangle desktopDimension = NavMainApplet.desktop.getRootPane().
                getVisibleRect();
        int panelwidth = (int)desktopDimension.width;
        int panelheight = (int)desktopDimension.height;
        int dlgXPos = (panelwidth/2) - (dialog_lun.getWidth()/2);
        int dlgYPos = (panelheight/2) + (dialog_lun.getHeight()/2);
        dialog_lun.addYes_No_actionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae){
                String actionCommand = ae.getActionCommand();
                // Yes does not unbind anything here. It shows the NAV0552 error for this LUN and
                // sets unbind to true.
                if(actionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
                {
                    dialog_lun.setVisible(false);
                    JFrame ownerLUN = new JFrame();
                    String unbindLUN1 = m_strLunName.concat(NAV.getProperty("Navisphere.NAV0552"));
                    String strHeader1 = NAV.getProperty("Navisphere.NAV1667");
                    String imageLoc = CommonUtility.getBaseFilePath(url,
                                 "/images/general/nv_stop.gif");
                    String iconPath = CommonUtility.getBaseFilePath(url,
                                     "/images/tree/nv_window.gif");
                    NavSuccessErrorDialog errorDialigBind =
                                         new NavSuccessErrorDialog(ownerLUN, null, strHeader1, iconPath, imageLoc, unbindLUN1,true);
                    NavMainApplet.desktop.add(errorDialigBind);
                    unbind = true;
                }
                else if(actionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256")))
                {
                    unbind = false;

                }
            }
        });
        NavMainApplet.desktop.add(dialog_lun);
        // This returns unbind as it stands when the dialog is added, before the listener has
        // handled an answer.
        return unbind;

    }

    /**
     * This uses the alias name, not the name parsed in allowUnbindReservedLUN. It has the same
     * requirement: at least one NavInternalFrame must be on the desktop.
     */
    protected boolean allowUnbind(NavTreeXmlDAO dao) {
        JInternalFrame[] Frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavInternalFrame navInternalFrame = (NavInternalFrame) Frames[0];
        NavTreeXmlDAO meta_reservedLUN = (NavTreeXmlDAO) dao;

        String unbindLunName = meta_reservedLUN.getAliasName();
        JFrame ownerLUN = new JFrame();
        StringBuffer strLunUnbind = new StringBuffer();
        strLunUnbind.append(NAV.getProperty("Navisphere.NAV0863"));
        strLunUnbind.append("\n");
        strLunUnbind.append(unbindLunName);
        strLunUnbind.append("\n");
        strLunUnbind.append("\n");
        strLunUnbind.append(NAV.getProperty("Navisphere.NAV0834"));
        String strHeader = NAV.getProperty("Navisphere.NAV1638");
        String yesActionCommand = NAV.getProperty("Navisphere.NAV1641");
        String iconPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
        String messageImage = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
        dialog_lun = new NavConfirmDialog(ownerLUN,(JPanel)navInternalFrame.nttp.getSelectedComponent(), strHeader,
                iconPath, messageImage, strLunUnbind.toString(),yesActionCommand);
        dialog_lun.setSelectedDAO(meta_reservedLUN);

        Rectangle desktopDimension = NavMainApplet.desktop.getRootPane().
                getVisibleRect();
        int panelwidth = (int)desktopDimension.width;
        int panelheight = (int)desktopDimension.height;
        int dlgXPos = (panelwidth/2) - (dialog_lun.getWidth()/2);
        int dlgYPos = (panelheight/2) + (dialog_lun.getHeight()/2);
        dialog_lun.addYes_No_actionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae){
                String actionCommand = ae.getActionCommand();
                if(actionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
                {
                    // run() executes directly inside the listener, on the thread that delivers the
                    // action event. No new thread is started.
                    run();
                    unbind = true;
                }
                else if(actionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256")))
                {
                    unbind = false;
                }
            }
        });
        NavMainApplet.desktop.add(dialog_lun);
        // This value is read by processDeleteLUN straight after the dialog is added. It reflects
        // any answer given before that point.
        return unbind;
    }


	/**
	 * When parentNode is null, the LUN, source and clone names stay empty strings, but the dialog
	 * is still shown. Otherwise parentNode must have at least one child and a parent.
	 */
	private void processFractureClone(NavTreeXmlDAO parentNode,String strParentName) {

        JInternalFrame[] internalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    	NavInternalFrame navInternalFrame = null;
    	String lunName = "";
    	String cloneLUN = "";
    	String sourceName = "";
    	if (parentNode != null ) {
    		// The first child's name is used as the LUN name. The parent supplies both the source
    		// name and the source LUN.
    		NavTreeXmlDAO firstChild = (NavTreeXmlDAO) parentNode.getFirstChild();
    		lunName = firstChild.getName();
    		NavTreeXmlDAO parent = (NavTreeXmlDAO) parentNode.getParent();
    		sourceName = parent.getName();
    		cloneLUN = parent.getSourceLun();
    	}
    	// The dialog is built only when a NavInternalFrame exists, because the first one supplies
    	// the selected panel.
    	if (internalFrames != null && internalFrames.length > 0) {
    	try {
    		String targetName = strParentName;

    		NavTreeXmlDAO frcLUN = (NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree();
    		JFrame frameObj = new JFrame();
    		navInternalFrame = (NavInternalFrame)internalFrames[0];
      	  	StringBuffer strBuffer = new StringBuffer();
      	  	strBuffer.append(NAV.getProperty("Navisphere.NAV0857")+" "+lunName+" "+NAV.getProperty("Navisphere.NAV0668")+"\n");
      	  	strBuffer.append(sourceName+" "+NAV.getProperty("Navisphere.NAV0709")+" "+targetName+"\n");
      	  	strBuffer.append(NAV.getProperty("Navisphere.NAV0760")+" "+cloneLUN+"\n");
      	  	String strHeader = NAV.getProperty("Navisphere.NAV1626");
      	  	String yesActionCommand = NAV.getProperty("Navisphere.NAV1641");
      	  	String iconPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
            String imageLoc = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
      	  	NavConfirmDialog confirmDialog = new NavConfirmDialog(frameObj,(JPanel)navInternalFrame.nttp.getSelectedComponent(),
      				strHeader,iconPath,imageLoc,strBuffer.toString(),yesActionCommand);
      	  	// The confirm dialog carries the tree selection at this moment, not parentNode.
      	  	confirmDialog.setSelectedDAO(frcLUN);
      	  	NavMainApplet.desktop.add(confirmDialog);
    	}
    	catch (Exception ex){ System.out.println("error in processFractureClone method"+ex.getMessage()); }
    	}
	}

}
