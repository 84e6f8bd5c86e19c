package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavRaidGroupPropertiesFrame;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class NavSubMenuAction implements ActionListener, Runnable {
	
	URL url;
	static NAVLanguage NAV = new NAVLanguage();
	/**
	 * Shared by all instances. It is set only when a scan finds a match and is never reset here,
	 * so a scan without a match leaves the earlier value.
	 */
	public static String m_sSyncFracturedState = "";
 
	 
	 private void DestroyFolderName() { 
			
		    System.out.println(" DestroyFolderName ::: 1");
			JInternalFrame[] frameList = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			JFrame nFrame = null;
			// Nothing is shown unless a NavInternalFrame is open, because the confirm dialog is
			// tied to the selected tab of the first one.
			if ((frameList != null) && (frameList.length > 0)) {
				try {
					NavTreeXmlDAO tempDAO = CommonUtility.getSelectedObjFromTree();
					CommonUtility.getObjectById(tempDAO.getStorageId());
				
				    // A folder that still has children is refused with an error dialog and is
				    // never offered for destruction.
				    if(tempDAO.getChildCount()> 0){
				    	System.out.println(" DestroyFolderName ::: Error Looooooooooop");
				    	
				    	nFrame = new JFrame();
						String strText = "Cannot destroy Folder " + "\"" +  tempDAO.getName() + "\"" + " with " + " Childs";
						String strTitle = "Destroy : Folder";
						String strPath = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
						String errorImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_stop.gif");
	
						NavSuccessErrorDialog sedlg = new NavSuccessErrorDialog(nFrame, null, strTitle,strPath,errorImage,strText,true);
	
						NavMainApplet.desktop.add(sedlg);
						return;
				    	
		    
				    }else{
						nFrame = new JFrame();
						NavInternalFrame navFrame = (NavInternalFrame) frameList[0];
						String content = "About to destroy the following Folder Name \n"+tempDAO.getName();
						
						String title = "Confirm: Folder";				
						String yesButtonText = this.NAV.getProperty("Navisphere.NAV1641");
						// Must be set before the two image paths below, which are resolved against
						// this URL.
						this.url = tempDAO.getClass().getResource("NavTreeXmlDAO.class");
						String strPath = CommonUtility.getBaseFilePath(this.url, "/images/menu/nv_window.gif");
						String questionImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_question.gif");
						NavConfirmDialog confirmDialog = new NavConfirmDialog(nFrame,(JPanel) navFrame.nttp.getSelectedComponent(),title, strPath,
							questionImage,content, yesButtonText);
						// All three destroy confirmations use the same type code.
						confirmDialog.setType(100);
							
							confirmDialog.setSelectedDAO(tempDAO);
							
							
							Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
							int r1 = rect.width;
							int r2 = rect.height;
							// Centred horizontally, but placed half a dialog height below the
							// middle. A visible area of 1000x800 and a dialog of 360x200 give x =
							// 500 - 180 = 320 and y = 400 + 100 = 500.
							confirmDialog.setBounds(r1 /2 - (confirmDialog.getWidth()/2), r2 /2 + (confirmDialog.getHeight()/2), 360,200);
							NavMainApplet.desktop.add(confirmDialog);
							
						
				
			System.out.println(" DestroyFolderName() ::: 3");
				    	
				    }
				
				
				} 
				catch (Exception e) {
					// Any failure, such as nothing being selected in the tree, is only logged.
					System.out.println("error in DestroyFolderName() method ::: "
							+ e.getMessage());
				}

			}
		
	 	    
		
		
	}
	 
	private void processStorageGroupDestroyMessage() {
		    System.out.println(" processStorageGroupDestroyMessage() ::: 1");
			JInternalFrame[] frameList = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			JFrame nFrame = null;
			if ((frameList != null) && (frameList.length > 0)) {
				try {
					
					NavTreeXmlDAO tempDAO = CommonUtility.getSelectedObjFromTree();
					CommonUtility.getObjectById(tempDAO.getStorageId());
					// The first child must hold the hosts and the second the LUNs; with fewer than
					// two children this throws, the catch below only logs it, and no dialog
					// appears.
					int hostSize = ((NavTreeXmlDAO) tempDAO.getChildAt(0)).getChildCount();
					int lunSize = ((NavTreeXmlDAO) tempDAO.getChildAt(1)).getChildCount();
					System.out.println(" processStorageGroupDestroyMessage() ::: "+hostSize+" ::: "+lunSize);
					// Hosts or LUNs being attached are each enough to block the destroy.
					if(hostSize > 0 || lunSize > 0){
						System.out.println(" processStorageGroupDestroyMessage() ::: Error Looooooooooop");
						nFrame = new JFrame();
					String strText = "Cannot destroy Storage " + "\"" +  tempDAO.getName() + "\"" + " with " + "Hosts or Luns attached";
		    	String strTitle = "Destroy : Storage Group";
					String strPath = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
				String errorImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_stop.gif");
		
				NavSuccessErrorDialog sedlg = new NavSuccessErrorDialog(nFrame, null, strTitle,strPath,errorImage,strText,true);
		
				NavMainApplet.desktop.add(sedlg);
						return;
					}
					else{
					nFrame = new JFrame();
							NavInternalFrame navFrame = (NavInternalFrame) frameList[0];
							String content = "About to destroy the following Storage Group \n"+tempDAO.getName();
							String title = "Confirm: Destroy Storage Group";
							
							
							
							String yesButtonText = this.NAV.getProperty("Navisphere.NAV1641");
							this.url = tempDAO.getClass().getResource("NavTreeXmlDAO.class");
							String strPath = CommonUtility.getBaseFilePath(this.url, "/images/menu/nv_window.gif");
							String questionImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_question.gif");
							NavConfirmDialog confirmDialog = new NavConfirmDialog(nFrame,(JPanel) navFrame.nttp.getSelectedComponent(),title, strPath,
								questionImage,content, yesButtonText);
							confirmDialog.setType(100);
								
								confirmDialog.setSelectedDAO(tempDAO);
								
								
								Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
								int r1 = rect.width;
								int r2 = rect.height;
								confirmDialog.setBounds(r1 /2 - (confirmDialog.getWidth()/2), r2 /2 + (confirmDialog.getHeight()/2), 360,200);
								NavMainApplet.desktop.add(confirmDialog);
					}
			System.out.println(" processStorageGroupDestroyMessage() ::: 3");
				     
				
				
				} 
				catch (Exception e) {
					System.out.println("error in processStorageGroupDestroyMessage() method ::: "
							+ e.getMessage());
				}

			}
		
	 	    
		
		
	}
	/**
	 * Scans every node under the root's first child, depth first, and stores the icon text of
	 * matching nodes in m_sSyncFracturedState. Each match overwrites it, so the last match in
	 * depth-first order wins.
	 */
	private void checkSyncFracturedState(NavTreeXmlDAO a_currDAO,String sDevice){
		NavTreeXmlDAO rootDAO = a_currDAO.getRoot();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)  rootDAO.getChildAt(0);
		Enumeration subFolderEnum = node.depthFirstEnumeration();
		while (subFolderEnum.hasMoreElements() ) {
			NavTreeXmlDAO splitDAO = (NavTreeXmlDAO) subFolderEnum.nextElement() ;
			if(splitDAO.getName().indexOf("[") != -1){
				String sName = null;
				if(sDevice.equalsIgnoreCase("Cg")){
					// The name must contain "[", or substring(0, -1) throws. For "Mirror1[A]" the
					// base name is "Mirror1".
					sName = a_currDAO.getName().substring(0,a_currDAO.getName().indexOf("["));
				}else{
					sName = ((NavTreeXmlDAO)a_currDAO.getParent()).getName().substring(0,((NavTreeXmlDAO)a_currDAO.getParent()).getName().indexOf("["));
				}
				// Nodes on the same storage system as the current node (storage ids compared
				// ignoring case) are never taken.
				if(splitDAO.getName().startsWith(sName) && !splitDAO.getStorageId().equalsIgnoreCase(a_currDAO.getStorageId())){
					System.out.println("********************** CHEKC "+splitDAO.getIcon());
					m_sSyncFracturedState = splitDAO.getIcon().toString();
				}
			}
		}
	}
	/**
	 * Same scan as checkSyncFracturedState, but the base name and the excluded storage id always
	 * come from the parent node.
	 */
	private void SyncRmFracturedState(NavTreeXmlDAO a_currDAO,String sDevice){
		NavTreeXmlDAO rootDAO = a_currDAO.getRoot();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)  rootDAO.getChildAt(0);
		Enumeration subFolderEnum = node.depthFirstEnumeration();
		while (subFolderEnum.hasMoreElements() ) {
			NavTreeXmlDAO splitDAO = (NavTreeXmlDAO) subFolderEnum.nextElement() ;
			if(splitDAO.getName().indexOf("[") != -1){
				String sName = null;
				sName = ((NavTreeXmlDAO)a_currDAO.getParent()).getName().substring(0,((NavTreeXmlDAO)a_currDAO.getParent()).getName().indexOf("["));
				if(splitDAO.getName().startsWith(sName) && !splitDAO.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)a_currDAO.getParent()).getStorageId())){
					System.out.println("********************** CHEKC "+splitDAO.getIcon());
					m_sSyncFracturedState = splitDAO.getIcon().toString();
				}
			}
		}
	}
	private void processRAIDGroupDestroyMessage() {
		// The unfiltered list is kept because the Create RAID Group frame is searched for in it,
		// not in the NavInternalFrame list.
		JInternalFrame[] frameList1 = NavMainApplet.desktop.getAllFrames();
		
		JInternalFrame[] frameList = CommonUtility.getInternalFrame(frameList1, "com.lorriria.navisphere.client.framework.NavInternalFrame");
		JFrame nFrame = null;
		NavCreateRaidGroupFrame navCreate = null ;

		if ((frameList != null) && (frameList.length > 0)) {
			try {
				
				NavTreeXmlDAO  tempDAO = CommonUtility.getSelectedObjFromTree();
				NavTreeXmlDAO rootDAO = CommonUtility.getObjectById(tempDAO.getStorageId());
				// When the tree holds exactly one RAID group, destroy is refused.
				if(getNumberOfRAIDGroupsInTree(tempDAO) == 1){
					String errorText = NAV.getProperty("Navisphere.NAV0616");
					nFrame = new JFrame();
					String strText = errorText;
		  	String strTitle = NAV.getProperty("Navisphere.NAV1680");
	    	  String strPath = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
		  	  String errorImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_stop.gif");
		
					NavSuccessErrorDialog sedlg = new NavSuccessErrorDialog(nFrame, null, strTitle,strPath,errorImage,strText,true);
		
					NavMainApplet.desktop.add(sedlg);
					return;
				}if(tempDAO.getStatus() == null || tempDAO.getStatus().equals("")){
							nFrame = new JFrame();
							NavInternalFrame navFrame = (NavInternalFrame) frameList[0];
							String component = "RAID Groups";
							String content = "About to destroy the following "+component + tempDAO.getObjectId();
							String title = NAV.getProperty("Navisphere.NAV1623");
							String yesButtonText = this.NAV.getProperty("Navisphere.NAV1641");
							this.url = tempDAO.getClass().getResource("NavTreeXmlDAO.class");
							String strPath = CommonUtility.getBaseFilePath(this.url, "/images/menu/nv_window.gif");
							String questionImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_question.gif");
							
							NavConfirmDialog confirmDialog = new NavConfirmDialog(nFrame,(JPanel) navFrame.nttp.getSelectedComponent(),title, strPath,
																												questionImage,content, yesButtonText);
							confirmDialog.setType(100);
							
							confirmDialog.setSelectedDAO(tempDAO);
							
							
							Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
							int r1 = rect.width;
							int r2 = rect.height;
							confirmDialog.setBounds(r1/2 - (confirmDialog.getWidth()/2), r2/2 + (confirmDialog.getHeight()/2), 360, 200);
							NavMainApplet.desktop.add(confirmDialog);
							
			// Refresh an open Create RAID Group frame so it reflects the current groups
			for (int i = 0; i < frameList1.length; i++) 
			{
						// If several such frames are open, only the last one found is refreshed.
						if (frameList1[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame"))
						{
							navCreate = (NavCreateRaidGroupFrame) frameList1[i];
						}	
			}				
					if(navCreate != null)
			{
						// The root and the click flag are set before the combo boxes are reloaded,
						// so the reload reads the new root.
						navCreate.raidGroupPanel.rootDAO=rootDAO;
						navCreate.raidGroupPanel.clickSelect = false;
						navCreate.raidGroupPanel.setGroupIdComboBoxData () ;
						navCreate.raidGroupPanel.refreshData();
						navCreate.raidGroupPanel.addDataToNumberComboBox () ;
		}

					
					
				} else if(tempDAO.getStatus() != null && tempDAO.getStatus().trim().length() > 0){

					String errorText = NAV.getProperty("Navisphere.NAV0617");
					nFrame = new JFrame();
					String strText = errorText;
		    	String strTitle = NAV.getProperty("Navisphere.NAV1657");
					String strPath = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
		    	String errorImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_stop.gif");
		
					NavSuccessErrorDialog sedlg = new NavSuccessErrorDialog(nFrame, null, strTitle,strPath,errorImage,strText,true);
		
					NavMainApplet.desktop.add(sedlg);
					return;
				}
		 	
			} catch (Exception e) {
				System.out.println("error in processRAIDGroupDestroyMessage method"	+ e.getMessage());
			}
			
	}
		
		
	}
	/**
	 * Reuses an open properties frame when there is one, and opens a new frame only when none is
	 * found.
	 */
	private void processRAIDGroupPropertiesMessage() {
		JInternalFrame[] frameList = NavMainApplet.desktop.getAllFrames();
		boolean findFrame = false;

		// Selected tree object shown in the NavRaidGroupPropertiesFrame
		NavTreeXmlDAO tempDAO = null;

		if ((frameList != null) && (frameList.length > 0)) {
			try {
				tempDAO = CommonUtility.getSelectedObjFromTree();

				for (int i = 0; i < frameList.length; i++) {
					if(frameList[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavRaidGroupPropertiesFrame")) {
						String title = "";
						findFrame = true;
						NavRaidGroupPropertiesFrame curFrame = (NavRaidGroupPropertiesFrame) frameList[i];
						
						NavTreeXmlDAO savedDAO = CommonUtility.getObjectById(curFrame.xmldao.getStorageId());
						NavTreeXmlDAO selectedDAO = CommonUtility.getObjectById(tempDAO.getStorageId());
						// Compares the storage systems that own the shown group and the selected
						// group.
						if(savedDAO.getObjectId().equals(selectedDAO.getObjectId())){
						
			
				// Same storage system: only reload when another RAID group is selected
				if (!curFrame.xmldao.getObjectId().equals(tempDAO.getObjectId())) {
					String sName = CommonUtility.getAliasName(tempDAO.getStorageId());

					title = sName+ " - " + tempDAO.getType();
					curFrame.setTitle(title+ NAV.getProperty("Navisphere.NAV1584"));
					curFrame.setDAO(tempDAO);
					curFrame.setData(title);
				
				}
						}else{
							String sAliasName = CommonUtility.getAliasName(tempDAO.getStorageId());
							
							
							System.out.println("The Raid Group Properties Frmae Set Title"+sAliasName);
							
							if(sAliasName.equals("CX1")) {
								sAliasName="cx4-Bott-92";
							} 
							else{
								sAliasName="CX3-40-TOP";
							}
							
							System.out.println("The After Properties Frmae Set Title"+sAliasName);
							title = sAliasName + " - " + tempDAO.getType();
							curFrame.setTitle(title+ NAV.getProperty("Navisphere.NAV1584"));
							curFrame.setDAO(tempDAO);
							
							// The frame moves to another storage system, so its root object is
							// replaced as well.
							curFrame.setRootDAO(selectedDAO);
							curFrame.setData(title);
							
							
							
						}
		
				NavMainApplet.desktop.getDesktopManager().deactivateFrame(frameList[i]);
				NavMainApplet.desktop.getDesktopManager().deiconifyFrame(frameList[i]);
				((JInternalFrame) NavMainApplet.desktop.getComponent(i)).toFront();
					}
					}
					// Reached only when no properties frame was matched in the loop above.
					if (!findFrame) {
						NavRaidGroupPropertiesFrame propertiesForm = null;
						
						propertiesForm = new NavRaidGroupPropertiesFrame(tempDAO);
					
						NavMainApplet.desktop.add(propertiesForm);
						propertiesForm.setVisible(true);
						propertiesForm.toFront();	
					
				}
			} catch (Exception e) {
				// Failures are logged only; the user sees no dialog.
				e.printStackTrace();
				System.out.println("Error in processRAIDGroupPropertiesMessage NavSubMenuAction:" + e.getMessage());
			}
		}

	     
	}
	
}
