package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavAddCloneFrame;
import com.lorriria.navisphere.client.framework.NavBindLunFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavRemoveNodeFromXML;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;

/**
 * Unbinds selected LUNs and destroys snapshots in the storage tree. Each is refused while it is
 * still referenced by a storage group, clone or active RAID.
 */
public class NavSubMenuAction implements ActionListener, Runnable
{
 
	/**
	 * All LUNs are checked first, and nothing is unbound unless every one passes. Each LUN is then
	 * removed from the open tree views, unbound on the array, and the bind and clone frames are
	 * refreshed.
	 */
	public void processDeleteLun(Vector luns, NavTreeXmlDAO rootDAO)
	{
		Vector HotSpareLunVector = new Vector();
		Vector selected_ctls = luns;
		NavTreeXmlDAO I_DAO = new NavTreeXmlDAO();
		String WWN = rootDAO.getObjectId();
		
		int okToDelete = 1;
		boolean meta_bind = allowMetaUnbind(I_DAO);
		
		if (meta_bind == false)
			return;
		
		// With no LUNs selected, only the root's own id is checked against storage groups. The
		// loops below then do nothing.
		if(selected_ctls.size() < 1){
			NavTreeXmlDAO currentDAO = CommonUtility.getObjectById(rootDAO.getStorageId());
			NavTreeXmlDAO storageGroup = CommonUtility.getObjectById(currentDAO, "STOREGROUPS");

			Enumeration storageChild = storageGroup.breadthFirstEnumeration();
			while (storageChild.hasMoreElements()) {
				NavTreeXmlDAO temp = (NavTreeXmlDAO) storageChild.nextElement();

				if (temp.getObjectId().equalsIgnoreCase("STORAGELUN")) {
					Enumeration lunChild = temp.breadthFirstEnumeration();

					while (lunChild.hasMoreElements()) {
						NavTreeXmlDAO lunTemp = (NavTreeXmlDAO) lunChild
								.nextElement();
						if(lunTemp.getObjectId().equalsIgnoreCase(WWN)){
							addedToStorage = true;
						}
					}

				}
			}
		}
		for (int p = 0; p < selected_ctls.size(); p++) {
			NavTreeXmlDAO xmlDAO = null;
			xmlDAO = (NavTreeXmlDAO) selected_ctls.elementAt(p);
			String lunID = xmlDAO.getObjectId();
			// Ids that do not already start with LUN get the prefix, so "5" becomes "LUN_5" while
			// "LUN_5" stays as is. The tree lookups below compare against this form.
			if(lunID.startsWith("LUN"))
				lunID = lunID;
			else
				lunID = "LUN_" + lunID;			
			String raid_type = xmlDAO.getType();			
			NavTreeXmlDAO currentDAO = CommonUtility.getObjectById(rootDAO.getStorageId());
			if (currentDAO != null) {
				NavTreeXmlDAO storageGroup = CommonUtility.getObjectById(currentDAO, "STOREGROUPS");
				
				Enumeration storageChild = storageGroup.breadthFirstEnumeration();
				while (storageChild.hasMoreElements()) {
					NavTreeXmlDAO temp = (NavTreeXmlDAO) storageChild.nextElement();
					if (temp.getObjectId().equalsIgnoreCase("STORAGELUN")) {
						Enumeration lunChild = temp.breadthFirstEnumeration();
					
						while (lunChild.hasMoreElements()) {
							NavTreeXmlDAO lunTemp = (NavTreeXmlDAO) lunChild
									.nextElement();							
							if (lunTemp.getObjectId().equalsIgnoreCase(lunID)) {
								addedToStorage = true;
							}
							else if (lunTemp.getObjectId().equalsIgnoreCase(WWN)) {
								addedToStorage = true;
							}
						}
					
					}				
				}
			
			}			
			if (addedToStorage == false) {
				NavTreeXmlDAO snapCloneGroup = CommonUtility.getObjectById(	currentDAO, "SNAPCLONE");
				if (snapCloneGroup != null) {
					Enumeration snapCloneChild = snapCloneGroup
										.breadthFirstEnumeration();
					while (snapCloneChild.hasMoreElements()) {
						NavTreeXmlDAO temp = (NavTreeXmlDAO) snapCloneChild
										.nextElement();
						Enumeration snapCloneLunChild = temp
										.breadthFirstEnumeration();
						while (snapCloneLunChild.hasMoreElements()) {
							NavTreeXmlDAO innerTemp = (NavTreeXmlDAO) snapCloneLunChild
											.nextElement();
							Enumeration InnersnapCloneLunChild = innerTemp
											.breadthFirstEnumeration();
							while (InnersnapCloneLunChild.hasMoreElements()) {
								NavTreeXmlDAO lunTemp = (NavTreeXmlDAO) InnersnapCloneLunChild
													.nextElement();
								// An empty status means the LUN is not counted as used by a clone.
								// Any other status blocks deletion.
								if (lunTemp.getObjectId().equalsIgnoreCase(lunID) && !lunTemp.getStatus().equalsIgnoreCase("")) {
									addToClone = true;
								}
							}
						}
					}
				}
			}			
			if (addToClone == false) {
				NavTreeXmlDAO raidGroup = CommonUtility.getObjectById(currentDAO, "RAID");
				
				Enumeration raidLun = raidGroup.breadthFirstEnumeration();
				while (raidLun.hasMoreElements()) {
					NavTreeXmlDAO temp = (NavTreeXmlDAO) raidLun.nextElement();
						// A RAID node with this LUN id and a non-empty status marks the LUN as
						// active.
						if (temp.getObjectId().equalsIgnoreCase(lunID) && !temp.getStatus().equalsIgnoreCase("")) {
							statusActive = true;
						}
				}
			}
	
		}
		
		// The flags are set across all selected LUNs, so one LUN that is in a storage group, a
		// clone or an active RAID blocks the whole batch. The message shows only the first
		// applicable reason, in the order storage group, clone, active.
		if (statusActive == true || addToClone == true
				|| addedToStorage == true) {
			String errMsg = "";
			okToDelete = 0;

			if (addedToStorage == true)
				errMsg = NAV.getProperty("Navisphere.NAV0683");
			else if (addToClone == true)
				errMsg = NAV.getProperty("Navisphere.NAV0682");
			else if (statusActive == true)
				errMsg = NAV.getProperty("Navisphere.NAV0681");

			JFrame parent = new JFrame();
			String title = NAV.getProperty("Navisphere.NAV1667");
			String bckgndImg = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
			String selectedImg = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
			NavSuccessErrorDialog err = new NavSuccessErrorDialog(parent, null,
					title, bckgndImg, selectedImg, errMsg, true);
			NavMainApplet.desktop.add(err);

		}
	
		if (okToDelete != 0) {
				try {
					for (int p = 0; p < selected_ctls.size(); p++) {
						NavTreeXmlDAO xmlDAO = null;
					
						xmlDAO = (NavTreeXmlDAO) selected_ctls.elementAt(p);
						String lunId = xmlDAO.getObjectId();
						if(lunId.startsWith("LUN"))
							lunId = lunId;
						else
							lunId = "LUN_" + lunId;

						String raidType = xmlDAO.getType();
						NavTreeXmlDAO currentDAO = CommonUtility.getObjectById(xmlDAO.getStorageId());
						String bindLurChild = "";
						String lunOwner = "";
						String seriesId = "";
				
						// The owner is the parent or grandparent whose label starts with the
						// NAV1300 text. Otherwise the direct parent's id is used.
						if (xmlDAO.getParent().toString().trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
							lunOwner = ((NavTreeXmlDAO) xmlDAO.getParent())
									.getObjectId();
						} else if ((((NavTreeXmlDAO) xmlDAO.getParent())
								.getParent()).toString().trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
							lunOwner = ((NavTreeXmlDAO) ((NavTreeXmlDAO) xmlDAO
									.getParent()).getParent()).getObjectId();
						} else
							lunOwner = "";				
					
						if (lunOwner.length() < 1 || lunOwner.equals(""))
							lunOwner = ((NavTreeXmlDAO) xmlDAO.getParent())
									.getObjectId();		
					
						NavInternalFrame temp = null;
						JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
						JInternalFrame[] nttpFrames = CommonUtility.getInternalFrame(
								internalFrames,
								"com.lorriria.navisphere.client.framework.NavInternalFrame");
						temp = null;
					
						xmlDAO.makeClone(true);
						seriesId = 	CommonUtility.getObjectById(xmlDAO.getStorageId()).getSeriesId();
					
						if (nttpFrames != null) {
							Enumeration storageTree = CommonUtility.getObjectById(xmlDAO.getStorageId())
									.depthFirstEnumeration();
							while ((storageTree != null && storageTree.hasMoreElements()) ) {
								NavTreeXmlDAO tempDAO = (NavTreeXmlDAO) storageTree.nextElement();
								if (tempDAO != null && tempDAO.getObjectId() != null	&& tempDAO.getObjectId().trim().equals(xmlDAO.getObjectId().trim())) {
									// Matching in the live tree can replace the owner chosen above
									// when the node's parent name contains the NAV1300 text.
									if ( ((NavTreeXmlDAO) tempDAO.getParent()).getName()!= null	&& ((NavTreeXmlDAO) tempDAO.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1300")) != -1)
											lunOwner = ((NavTreeXmlDAO) tempDAO
													.getParent()).getObjectId();
									((DefaultTreeModel) ((NavInternalFrame) nttpFrames[0]).nttp.storageTree
											.getModel()).removeNodeFromParent(tempDAO);
								}
								String pLunObjectId = "";
								String metaLunObjectId = "";
								// For "LUN_5" these are "LUN_5_P" and "LUN_5_meta". Children with
								// these ids are removed from any node whose name contains
								// "private".
								pLunObjectId = lunId + "_P";
								metaLunObjectId = lunId + "_meta";
								// This loop draws from the same enumeration as the outer loop.
								// Once it runs, the outer loop has no elements left, so later
								// nodes are only checked for a "private" name.
								while ((storageTree != null && storageTree.hasMoreElements()) ) {
									NavTreeXmlDAO tempDAO1 = (NavTreeXmlDAO) storageTree.nextElement();
									if (tempDAO1.getName()!= null && tempDAO1.getName()!= null && tempDAO1.getName().indexOf("private") != -1 ) {
										Enumeration tempDAO2 = tempDAO1.children();
										while (tempDAO2.hasMoreElements()) {
											NavTreeXmlDAO tempDAO3 = (NavTreeXmlDAO) tempDAO2.nextElement();
											if (tempDAO3.getObjectId() != null	&& tempDAO3.getObjectId().equalsIgnoreCase(pLunObjectId)){
												tempDAO3.removeFromParent();
											}
											if (tempDAO3.getObjectId() != null	&& tempDAO3.getObjectId().equalsIgnoreCase(metaLunObjectId)){
												tempDAO3.removeFromParent();
											}
										}
									}
								}							
							}
							for (int q = 0; q < nttpFrames.length; q++) {
								((NavInternalFrame) nttpFrames[q]).nttp.storageTree.repaint();
							}
						}
						CommonUtility common_utility =  new CommonUtility();
					
						common_utility.url = this.getClass().getResource("NavSubMenuAction.class");
						boolean successfulUnbind = common_utility.unbindLUN(xmlDAO, lunOwner);

						String tempLunId = new String(xmlDAO.getObjectId().trim());
						// Keeps the text after the first underscore, so "LUN_5" becomes "5". If
						// there is no underscore, indexOf gives -1 and the whole id is kept.
						tempLunId = tempLunId.substring(tempLunId.indexOf("_") + 1,tempLunId.length());
				
						// This runs whether or not the unbind succeeded.
						CommonUtility.updateLunGroupIdXML( new String[] { tempLunId },NAV.getProperty("Navisphere.NAV1457"), "", seriesId);

						if (successfulUnbind) {
							Object temp2 = null;
							for (int q = 0; q < internalFrames.length; q++) {
								// The class name must match exactly, so subclasses of these frames
								// are not refreshed.
								if (internalFrames[q].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavBindLunFrame")) {
									NavBindLunFrame blp = (NavBindLunFrame) internalFrames[q];
									blp.blp.setRootDAO(currentDAO);									
									blp.blp.setRaidTypeComboBoxData();
									blp.blp.setLunIdComboBoxData();
								}
							}
								for(int q=0;q<internalFrames.length;q++)
								{
								    if(internalFrames[q].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavAddCloneFrame"))
								    {
								    	NavAddCloneFrame acl =(NavAddCloneFrame)internalFrames[q];
								    	acl.acp.setDAO(currentDAO);
								    }
								}
						}
					}
				} catch (Exception e) {
					System.out.println("Error in processDeleteLUN NavSubMenuAction:" +
							e.getMessage());
				}			
			}
		}
	
	protected boolean allowMetaUnbind(final NavTreeXmlDAO I_DAO) {

		Object lunsPanel = null;
		NavInternalFrame temp = null;
		JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
		JInternalFrame[] nttpFrames = CommonUtility.getInternalFrame(
				internalFrames, "com.lorriria.navisphere.client.framework.NavInternalFrame");
		// This requires at least one NavInternalFrame to be open. Its selected tab becomes the
		// dialog's panel.
		temp = (NavInternalFrame) nttpFrames[0];
		final NavTreeXmlDAO xmlDAO = I_DAO;
		String lunName = xmlDAO.getAliasName();
		JFrame dialog_lun = new JFrame();
		StringBuffer messag = new StringBuffer();
		messag.append(NAV.getProperty("Navisphere.NAV0863")) ;
		messag.append("\n");
		messag.append(NAV.getProperty("Navisphere.NAV0834"));
		String dialogtitle = NAV.getProperty("Navisphere.NAV1638");
		String ok = NAV.getProperty("Navisphere.NAV1641");
		String border = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		String icon = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
		this.dialog_lun = new NavConfirmDialog(dialog_lun, (JPanel) temp.nttp.getSelectedComponent(), dialogtitle, border, icon,
						messag.toString(), ok);
		this.dialog_lun.setSelectedDAO(xmlDAO);

		Rectangle visParent = NavMainApplet.desktop.getRootPane().getVisibleRect();
		int x = visParent.width;
		int y = visParent.height;
		int xCentre = x / 2 - this.dialog_lun.getWidth() / 2;
		int yCentre = y / 2 + this.dialog_lun.getHeight() / 2;	
		this.dialog_lun.addYes_No_actionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evn) {
				String choice = evn.getActionCommand();
				if (choice.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085"))) {
					run();
					unbind = true;
				} else if (choice.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256"))) {
					unbind = false;
				}
			}
		});

		NavMainApplet.desktop.add(this.dialog_lun);

		// The value returned is whatever the unbind field holds when the dialog is added. The
		// listener above changes it only when Yes or No is clicked.
		return unbind;

	}
	
	public void successUnbind() {
		Object lunsPanel = null;
		String message = NAV.getProperty("Navisphere.NAV0781");
		ownerLun = new JFrame();
		String title = NAV.getProperty("Navisphere.NAV1725");
		String bckgndImg = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
		String selectedImg = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");

		NavSuccessErrorDialog error = new NavSuccessErrorDialog(ownerLun, null, title,
						bckgndImg, selectedImg, message, true);
		NavMainApplet.desktop.add(error);
		error.dispose();
	}
	
	/**
	 * Removes the snapshot whose id equals snapShotDAO's id from SNAPNAMES, and clears the session
	 * with that id, unless a storage group still lists it.
	 */
	public void processDestroySnap(NavTreeXmlDAO snapShotDAO, String snapshotId) {		

		String WWN = snapShotDAO.getObjectId();
		// This is reset here so a result from an earlier call cannot block this snapshot.
		addedToStorage = false;
		int okToRollBack = 1;
		boolean allowDestroy = allowDestroySnap(snapShotDAO);
		
		if (allowDestroy == false)
			return;
		 
		NavTreeXmlDAO currentDAO = CommonUtility.getObjectById(snapShotDAO.getStorageId());
		NavTreeXmlDAO storageGroup = CommonUtility.getObjectById(currentDAO, "STOREGROUPS");

		Enumeration storageChild = storageGroup.breadthFirstEnumeration();
		while (storageChild.hasMoreElements()) {
			NavTreeXmlDAO temp = (NavTreeXmlDAO) storageChild.nextElement();
			// Only a SNAPNAMES node under the storage groups with this snapshot's id blocks the
			// destroy.
			if (temp.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
				Enumeration snapShotChild = temp.breadthFirstEnumeration();
				while (snapShotChild.hasMoreElements()) {
					NavTreeXmlDAO snapTemp = (NavTreeXmlDAO) snapShotChild.nextElement();
					if (snapTemp.getObjectId().equalsIgnoreCase(WWN)) {
						addedToStorage = true;
					}
				}
			}
		}
		if (addedToStorage == true) {
			String errMsg = "";
			okToRollBack = 0; 
			errMsg = NAV.getProperty("Navisphere.NAV0757");
			JFrame parent = new JFrame();
			String title = NAV.getProperty("Navisphere.NAV1658");
			String bckgndImg = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
			String selectedImg = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
			NavSuccessErrorDialog err = new NavSuccessErrorDialog(parent, null,title, bckgndImg, selectedImg, errMsg, true);			
			NavMainApplet.desktop.add(err);
		}
		if (okToRollBack != 0) {
			Enumeration snapshot = CommonUtility.getObjectById(currentDAO,"SNAPVIEW").children();
			while (snapshot.hasMoreElements()) {
				NavTreeXmlDAO snapView = (NavTreeXmlDAO) snapshot.nextElement();
				if (snapView.getObjectId() != null	&& snapView.getObjectId().equalsIgnoreCase("SNAPSHOTS")) {
					Enumeration snapshot1 = snapView.children();
					while (snapshot1.hasMoreElements()) {
						NavTreeXmlDAO snapshots = (NavTreeXmlDAO) snapshot1.nextElement();
						if (snapshots.getObjectId() != null	&& snapshots.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
							Enumeration snapshot2 = snapshots.children();
							while (snapshot2.hasMoreElements()) {
								NavTreeXmlDAO snapDAO = (NavTreeXmlDAO) snapshot2.nextElement();
								if (snapDAO.getObjectId() != null && snapDAO.getObjectId().equalsIgnoreCase(WWN)) {
									// The parent is read before removeFromParent detaches the
									// node, because NavRemoveNodeFromXML needs it.
									NavTreeXmlDAO parent = (NavTreeXmlDAO) snapDAO.getParent();
									snapDAO.removeFromParent();
									rollbackSnapLun(currentDAO, WWN);
									NavRemoveNodeFromXML DestroySnapshot = new NavRemoveNodeFromXML(snapDAO, parent, "snapshot");
									CommonUtility.rollBackLun(currentDAO, WWN);
								}
							}
						}
						if (snapshots.getObjectId() != null	&& snapshots.getObjectId().equalsIgnoreCase("SNAPSESSION")) {
							Enumeration snapshot3 = snapshots.children();
							while (snapshot3.hasMoreElements()) {
								NavTreeXmlDAO snapSessionDAO = (NavTreeXmlDAO) snapshot3.nextElement();
								if (snapSessionDAO.getObjectId() != null && snapSessionDAO.getObjectId().equalsIgnoreCase(WWN)) {
									NavTreeXmlDAO parentDAO = (NavTreeXmlDAO) snapSessionDAO.getParent();
									// A session is not detached from the tree; only its alias is
									// cleared before its XML node is removed.
									snapSessionDAO.setAliasName("");
									NavRemoveNodeFromXML DestroySnapSession = new NavRemoveNodeFromXML(snapSessionDAO, parentDAO, NAV.getProperty("Navisphere.NAV1467"));
								}
							}
						}
					}
				}
			}
		}
	}
	
	JFrame ownerLun = null;

	NavConfirmDialog dialog_lun = null;

	/**
	 * These flags are fields, so they keep their values between calls. processDestroySnap resets
	 * only addedToStorage.
	 */
	boolean addedToStorage = false;
	boolean statusActive = false;
	boolean addToClone = false;
	
	URL url;	
	static NAVLanguage NAV = new NAVLanguage();
	
	boolean unbind = false;
	
}
