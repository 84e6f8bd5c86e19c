/*
 * Turns menu and tree pop-up commands of the storage console into windows, confirmation dialogs
 * and direct edits of the storage tree. actionPerformed compares the clicked JMenuItem's action
 * command with fixed ids or localized labels. Most branches either raise an open JInternalFrame of
 * the wanted class or add a new one to NavMainApplet.desktop. The unbind, snapshot, session and
 * reserved-pool paths change NavTreeXmlDAO nodes and rewrite the tree XML through updateNode and
 * NavRemoveNodeFromXML. Dialog answers come back through fields such as unbind, destroySnap and
 * stopSession, or through static flags of other classes, which are read right after the dialog is
 * added.
 */
package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.iSCSI.NavChapManagementFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavFCPropertiesFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortManagementFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortNode;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortPropertiesFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortTreeTable;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPrefrenceFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPropertiesSPAFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavSlotResumeFrame;
import com.lorriria.navisphere.client.customUI.sancopy.NavSANSessionSummaryIview;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanConfirmDialog;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanConnection;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanCopySettingsIview;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionFrame;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanMessageDialog;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanPropertiesSessionFrame;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusFrame;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanXML;
import com.lorriria.navisphere.client.customUI.snapview.NavCloneFeaturePropertiesTreeView;
import com.lorriria.navisphere.client.customUI.snapview.NavRollBack;
import com.lorriria.navisphere.client.customUI.snapview.NavRollBackUpdate;
import com.lorriria.navisphere.client.customUI.snapview.NavSnapProperties;
import com.lorriria.navisphere.client.customUI.snapview.NavSnapViewSummaryIview;
import com.lorriria.navisphere.client.customUI.snapview.Report.NavReportStartFrame;
import com.lorriria.navisphere.client.customUI.storagesystems.NavConnectivityStatusIview;
import com.lorriria.navisphere.client.framework.NavActivateSnapshotFrame;
import com.lorriria.navisphere.client.framework.NavAddCloneFrame;
import com.lorriria.navisphere.client.framework.NavAllocateLogFrame;
import com.lorriria.navisphere.client.framework.NavAllocateLogTreePanel;
import com.lorriria.navisphere.client.framework.NavBindLunFrame;
import com.lorriria.navisphere.client.framework.NavClonePropertiesFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavConfirmLargeDialog;
import com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame;
import com.lorriria.navisphere.client.framework.NavCreateSanCopyFrame;
import com.lorriria.navisphere.client.framework.NavCreateSnapshotFrame;
import com.lorriria.navisphere.client.framework.NavDiscPropertiesPanel;
import com.lorriria.navisphere.client.framework.NavDiskInstSoftWareFrame;
import com.lorriria.navisphere.client.framework.NavEventMonitorStartWizard;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavLUNPropertyFrame;
import com.lorriria.navisphere.client.framework.NavLogin;
import com.lorriria.navisphere.client.framework.NavLogout;
import com.lorriria.navisphere.client.framework.NavLunToSGFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavMigrationFrame;
import com.lorriria.navisphere.client.framework.NavRaidGroupWizardPanel;
import com.lorriria.navisphere.client.framework.NavStartAssignFrame;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavTreeTabbedPanel;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.menu.NavChangePasswordFrame;
import com.lorriria.navisphere.client.framework.menu.NavConfigureDomainFrame;
import com.lorriria.navisphere.client.framework.menu.NavCreateNewtemplateFrame;
import com.lorriria.navisphere.client.framework.menu.NavDomainStatusFrame;
import com.lorriria.navisphere.client.framework.menu.NavFailoverStartWizard;
import com.lorriria.navisphere.client.framework.menu.NavHelpAboutFrame;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.menu.NavImportTemplate;
import com.lorriria.navisphere.client.framework.menu.NavNTPFrame;
import com.lorriria.navisphere.client.framework.menu.NavPortalConfigurationFrame;
import com.lorriria.navisphere.client.framework.menu.NavSelectMasterFrame;
import com.lorriria.navisphere.client.framework.menu.NavSoftwareStatusFrame;
import com.lorriria.navisphere.client.framework.menu.NavTrespassedLUNsFrame;
import com.lorriria.navisphere.client.framework.menu.NavUserConfirmDialog;
import com.lorriria.navisphere.client.framework.menu.NavUserManagementFrame;
import com.lorriria.navisphere.client.framework.popup.Clones.NavClonesStartFrame;
import com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCGPromote;
import com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavConsistencyGroupPropertyPanel;
import com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavConfigReservedLunIview;
import com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavCreateFolderFrame;
import com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavDiskSummaryIview;
import com.lorriria.navisphere.client.framework.popup.NavFaultsIview;
import com.lorriria.navisphere.client.framework.popup.NavFolderPropertyFrame;
import com.lorriria.navisphere.client.framework.popup.NavReservedLUNPropertiesIview;
import com.lorriria.navisphere.client.framework.popup.NavSnapshotPropertiesFrame;
import com.lorriria.navisphere.client.framework.popup.NavSppropertiesframe;
import com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavStoragePropertiesFrame;
import com.lorriria.navisphere.client.framework.popup.host.NavHostPropertiesIview;
import com.lorriria.navisphere.client.framework.popup.host.NavHostsFaultsIview;
import com.lorriria.navisphere.client.framework.popup.host.NavHostsUpdateNowIview;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavMetaLunPropertiesFrame;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImageFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavManageConnectionsIview;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorPropertiesIview;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorViewWizard;
import com.lorriria.navisphere.client.framework.popup.snapshots.NavSnapshotStartFrame;
import com.lorriria.navisphere.client.framework.popup.softwareoperations.NavSoftwareInstallationFrame;
import com.lorriria.navisphere.client.framework.popup.softwareoperations.NavSoftwareProgressHistoryIview;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;
import com.lorriria.navisphere.client.framework.NavRaidGroupPropertiesFrame;
import java.awt.Rectangle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import java.awt.Cursor;
import com.lorriria.navisphere.client.framework.NavRemoveNodeFromXML;
import java.io.File;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavSubMenuAction implements ActionListener, Runnable {
	/**
	 * Base location from which CommonUtility.getBaseFilePath builds image and XML paths.
	 * actionPerformed resets it to this class's resource on every menu action. The destroy-message
	 * helpers point it at the NavTreeXmlDAO class location, so paths built later by the same
	 * instance resolve from there.
	 */
	URL url;
	JMenuItem menuItem;
	int counter = 2;
	/**
	 * Applet given to the one-argument constructor. The logout, login, event-monitor, failover,
	 * disk-properties and toolbar-toggle branches use it; instances made by the other constructors
	 * leave it null.
	 */
	NavMainApplet applet = null;
	/**
	 * Object name from the String constructor, handed to NavDiscPropertiesPanel by the "tree_6_3"
	 * branch.
	 */
	String SelectedName = null;
	/**
	 * Answer of the last unbind confirmation. The Yes/No listeners of allowUnbind,
	 * allowUnbindReservedLUN and allowMetaUnbind write it, and those methods return it after
	 * adding their dialog.
	 */
	boolean unbind = false;
	/**
	 * Answer of the destroy-snapshot confirmation. allowDestroySnap's listener writes it and the
	 * method returns it; it is set to false when the snapshot is active.
	 */
	boolean destroySnap = false;
	/**
	 * Thread started by the refresh command "menu_3_15"; stop clears this reference.
	 */
	Thread runner = null;
	/**
	 * Owner window for the unbind success dialogs built by processDeleteLUN and successUnbind.
	 */
	JFrame ownerLun = null;
	/**
	 * Confirmation dialog most recently built by an allow* method; the reserved-LUN listener hides
	 * it through this field.
	 */
	NavConfirmDialog dialog_lun = null;
	/**
	 * Set when the LUN to unbind is found under a storage group's STORAGELUN node. This flag,
	 * statusActive, addToClone or addCloneGroup each block the unbind and also pick the error
	 * text.
	 */
	boolean addedToStorage = false;
	/**
	 * Set when a node in the storage's RAID subtree has the LUN's id and a non-empty status.
	 */
	boolean statusActive = false;
	/**
	 * Set when a node under SNAPCLONE has the LUN's id and a non-empty status.
	 */
	boolean addToClone = false;
	/**
	 * Answer of expandMetaByComponent's dialog. It starts true, so the expand frame opens unless
	 * the NAV1256 button was chosen.
	 */
	boolean expandLun = true;
	/**
	 * Set by processDeleteLUN when the LUN's display name contains "Clone Source".
	 */
	boolean addCloneGroup = false;
	/**
	 * Answer of allowStopSession's dialog, true at start; processStopSession returns early when it
	 * is false.
	 */
	boolean stopSession = true;
	/**
	 * Reserved LUN name up to its first "[", built by allowUnbindReservedLUN and reused in its
	 * listener's error text.
	 */
	String m_strLunName = null;
	/**
	 * Tree selection captured by the String constructor; its storage id picks topStorageName.
	 */
	public NavTreeXmlDAO LUNDAO = null;
	/**
	 * Handed unchanged to NavPortPropertiesFrame by the "tree_35_3" branch.
	 */
	NavPortTreeTable m_jtblChap = null;
	/**
	 * Static flag for deleting a session. The "tree_17_7" branch clears it, adds the confirm
	 * dialog and then reads it; true shows a success message and removes the session node.
	 */
	public static boolean m_s_isSAnCopyDelete = false;
	/**
	 * Shared localized-text lookup; every constructor calls initResources before any property is
	 * read.
	 */
	static NAVLanguage NAV = new NAVLanguage();
	/**
	 * Icon of the peer node found by checkSyncFracturedState or SyncRmFracturedState. It is static
	 * and written only on a match, so a search with no match leaves the previous value in place.
	 */
	public static String m_sSyncFracturedState = "";
	/**
	 * Object ids of the meta LUN's component nodes, found by the "tree_3_1" branch.
	 * processDeleteLUN passes them to the DeleteMeta* helpers; they stay "" when no meta LUN was
	 * matched.
	 */
	public String metalUNID = "";
	public String metalUNID1 = "";
	/**
	 * Display name picked by the String constructor from the selection's storage id. It prefixes
	 * the port and slot window titles and stays "" for any id other than F3 and F4.
	 */
	String topStorageName = "";

	/**
	 * Used where the applet is needed; url stays unset until the first action.
	 */
	public NavSubMenuAction(NavMainApplet applet) {
		
		NAV.initResources();
		this.applet = applet;
	}

	/**
	 * Builds an instance with no applet and no selection, as used for the refresh thread's
	 * Runnable; url is set here so paths resolve before any action.
	 */
	public NavSubMenuAction() {
		
		NAV.initResources();
		url = this.getClass().getResource("NavSubMenuAction.class");
	}

	/**
	 * Captures the current tree selection and the name of the object the pop-up menu was opened
	 * on. Any exception, such as one caused by an empty selection, is printed, and SelectedName
	 * then stays null.
	 */
	public NavSubMenuAction(String objectName) {
		
		try {
			NAV.initResources();
			LUNDAO = new NavTreeXmlDAO();
			// The DAO created on the line above is replaced at once by the current selection.
			LUNDAO = CommonUtility.getSelectedObjFromTree();
			// F3 and F4 map to two fixed display names; any other id, or a null one, leaves
			// topStorageName empty.
			if(LUNDAO.getStorageId() != null){
				if( LUNDAO.getStorageId().trim().equals("F3")){
					topStorageName = "cx4-Bott-92";
				}else if(LUNDAO.getStorageId().trim().equals("F4")){
					topStorageName = "cx4-Top-90";
				}
			}
			
			System.out.println("the Selected Lun Dao Value is::"+LUNDAO);
			System.out.println("the Selected Lun Dao  Object Id is::"+LUNDAO.getStorageId());
			System.out.println("the Selected Lun getParent Value is::"+LUNDAO.getParent());
			System.out.println("Final Storage Tree::"+topStorageName);
			// Assigned last, so an exception earlier in the block leaves SelectedName null.
			SelectedName = objectName;
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Dispatches a menu command. Only JMenuItem sources are handled; any other source does
	 * nothing. Two if-chains run one after the other: a short one for the window, event-monitor,
	 * logout and login commands, then the main chain. Most branches read
	 * CommonUtility.getSelectedObjFromTree, so they need a tree object to be selected.
	 */
	public void actionPerformed(ActionEvent e) {
		String strAction = "";
		if (e.getSource() instanceof JMenuItem) {
			// This local hides the menuItem field; the toolbar toggle below changes the icon of
			// this clicked item.
			JMenuItem menuItem = (JMenuItem) e.getSource();
			strAction = menuItem.getActionCommand();
			
			System.out.println("Action text::= " + strAction);
			// Reset on every action, because the destroy-message helpers may have pointed url at
			// another class.
			url = this.getClass().getResource("NavSubMenuAction.class");
			if (strAction.equals("menu_1_3")) {
				// The new tree window's title is the localized base text plus windowCounter, which
				// is then incremented. With the counter at 3 the title ends in "3" and the next
				// window gets 4.
				NavMainApplet.desktop.add(new NavInternalFrame(NAV.getProperty("Navisphere.NAV0198") + NavMainApplet.windowCounter)).setLocation(0, 0);
				NavMainApplet.windowCounter++;
			}else if (strAction.equals("menu_3_1_7")) {
				// The wizard object is built on every call. The loop below then raises any open
				// wizard frame and moves it to 300,50.
				NavEventMonitorStartWizard eventMonitorStartWiz = new NavEventMonitorStartWizard(this.applet);
				JInternalFrame l_appletFrameArr[] = null;
				JInternalFrame l_appletFrame = null;
				boolean isFound = false;
				l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
				// Bring-forward pattern used throughout this method: compare each open frame's
				// exact class name, deactivate and deiconify the match through the desktop
				// manager, then call toFront on the desktop child at the same index.
				for (int index = 0; index < l_appletFrameArr.length; index++) {
					l_appletFrame = l_appletFrameArr[index];
					if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavEventMonitorStartWizard")) {
						isFound = true;
						NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
						NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
						((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						((JInternalFrame) NavMainApplet.desktop.getComponent(index)).setLocation(300, 50);
					}
				}
			} else if (strAction.equals("menu_1_1")) {
				// Building NavLogout is the whole action; the object is not kept.
				NavLogout navLjout = new NavLogout(this.applet);
			} else if (strAction.equals("menulog_1_1")) {
				boolean flag = true;
				// The login frame is built with mode 1 and the flag true, then added to the
				// desktop.
				NavLogin login = new NavLogin(applet, 1, flag);
				NavMainApplet.desktop.add(login);
			}

			if (strAction != null) {
				if (strAction.equals("tree_0_4")) {
					// Reuse an open Create RAID Group frame, retargeting it when another storage system is selected
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavCreateRaidGroupFrame l_CreRaidPanel = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame")) {
							l_CreRaidPanel = (NavCreateRaidGroupFrame) l_appletFrameArr[index];
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							isFound = true;
							// The frame is retargeted only when its root object id differs from
							// the selection's id. The panel gets the storage root, its name and
							// clickSelect false. It then reloads the group-id combo, its data and
							// the number combo, in that order, before the title changes.
							if (!((l_CreRaidPanel.raidGroupPanel.rootDAO).getObjectId()).equals(l_selDao.getObjectId())) {
								l_CreRaidPanel.raidGroupPanel.rootDAO = CommonUtility.getObjectById(l_selDao.getStorageId());
								String storageName = CommonUtility.getObjectById(l_selDao.getStorageId()).getName();
								l_CreRaidPanel.raidGroupPanel.storageName = storageName;
								l_CreRaidPanel.raidGroupPanel.clickSelect = false;
								
								l_CreRaidPanel.raidGroupPanel.setGroupIdComboBoxData();
								l_CreRaidPanel.raidGroupPanel.refreshData();
								l_CreRaidPanel.raidGroupPanel.addDataToNumberComboBox();
								l_CreRaidPanel.setTitle(storageName + NAV.getProperty("Navisphere.NAV1589"));
							}
							// Raised whether or not it was retargeted.
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}

					// No open frame: the root is looked up by series id and, when that gives null,
					// by storage id. The title uses the fixed name for F3, and the other fixed
					// name for any other id.
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						if (currObject != null) {
							NavTreeXmlDAO rootElement = null;
							rootElement = CommonUtility.getObjectById(currObject.getSeriesId());
							System.out.println("The Root Befor " + rootElement);
							if (rootElement == null)
								rootElement = CommonUtility.getObjectById(currObject.getStorageId());
							System.out.println("The Root After " + rootElement);
							String storageName = "";
							if (rootElement.getStorageId().equals("F3")) {
								storageName = "cx4-Bott-92";
							} else {
								storageName = "cx4-Top-90";
							}
							NavMainApplet.desktop.add(new NavCreateRaidGroupFrame(rootElement, storageName + NAV.getProperty("Navisphere.NAV1589"), false, storageName));
						}
					}
				} else if ((strAction.equals("tree_0_5")) || (strAction.equals("tree_4_3"))) {
					// Reuse an open Bind LUN frame, retargeting it when another object is selected
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavBindLunFrame l_NavRaidLun = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavBindLunFrame")) {
							isFound = true;
							l_NavRaidLun = (NavBindLunFrame) l_appletFrameArr[index];
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							NavTreeXmlDAO l_selDao1 = CommonUtility.getSelectedObjFromTree();
							// Same retarget rule as the RAID group frame. A different object id
							// makes the selection the new root, then the RAID type, RAID 5 mode
							// and LUN id combos reload before the title is set from the
							// selection's storage id.
							if (!((l_NavRaidLun.blp.getRootDAO()).getObjectId()).equals(l_selDao.getObjectId())) {
								l_NavRaidLun.blp.setRootDAO(l_selDao1);
								String storageName = "";
								l_NavRaidLun.blp.setRaidTypeComboBoxData();
								l_NavRaidLun.blp.setRaid5Mode();
								l_NavRaidLun.blp.setLunIdComboBoxData();

								if (l_selDao1.getStorageId().equals("F3")) {
									storageName = "cx4-Bott-92";
								} else {
									storageName = "cx4-Top-90";
								}
								l_NavRaidLun.setTitle(storageName + NAV.getProperty("Navisphere.NAV1587"));
							}
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}

					// No open Bind LUN frame: the new one gets the selection's storage root, the
					// title and name of that storage, and the selection itself. Nothing opens when
					// the storage id finds no root.
					if (!isFound) {
						System.out.println("false");
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						NavTreeXmlDAO rootElement = CommonUtility.getObjectById(currObject.getStorageId());

						if (rootElement != null) {
							String storageName = "";
								
							if (rootElement.getStorageId().equals("F3")) {
								storageName = "cx4-Bott-92";
							} else {
								storageName = "cx4-Top-90";
							}
							
							System.out.println("storage name ====" + storageName);
							NavMainApplet.desktop.add(new NavBindLunFrame(rootElement, storageName + NAV.getProperty("Navisphere.NAV1587"), storageName, currObject));
						}
					}
				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1080"))) {
					NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
					// The XML file named by resource key FILE25 is parsed into a map, which the
					// wizard receives along with the selected object.
					NavSanXML navSanXML = new NavSanXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
					HashMap sanMap = navSanXML.populateNavSanXML(navSanXML.parseXml(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
					NavSanWizard sanWizardFrame = new NavSanWizard(l_selDao, sanMap);
					NavMainApplet.desktop.add(sanWizardFrame);
				} else if ((strAction.equals("tree_2_1")) || (strAction.equals("tree_33_1")) || (strAction.equals("tree_34_1")) || (strAction.equals("tree_35_1"))) {
					JFrame iframe = new JFrame();
					String l_NodeName = (NAV.getProperty("Navisphere.NAV0774"));
					String msg = (NAV.getProperty("Navisphere.NAV1721"));
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");

					NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, null, msg, iconUrl, null, l_NodeName, true);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_2_2")) || (strAction.equals("tree_33_2")) || (strAction.equals("tree_34_2")) || (strAction.equals("tree_35_2"))) {
					JFrame iframe = new JFrame();
					String l_NodeName = (NAV.getProperty("Navisphere.NAV0774"));
					String msg = (NAV.getProperty("Navisphere.NAV1720"));
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");

					NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, null, msg, iconUrl, null, l_NodeName, true);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals(NAV.getProperty("Navisphere.NAV1462")))) {
					NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
					// The dialog id is the object id plus "_updateConnections"; for object id F3
					// it is "F3_updateConnections".
					String l_strAliasName = l_selDao.getAliasName();
					String l_strStorageId = l_selDao.getObjectId();
					String l_strTitle = l_strAliasName + NAV.getProperty("Navisphere.NAV1598");
					System.out.println("l_strTitle=" + l_strTitle);
					JFrame iframe = new JFrame();
					CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");

					JInternalFrame l_appletFrameArr[] = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					l_appletFrameArr = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
					new JFrame();
					// The first open tree window supplies the panel the dialog refers to, so at
					// least one NavInternalFrame must be open.
					NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
					String message = (NAV.getProperty("Navisphere.NAV0730"));
					System.out.println("message=" + message);
					String iconUrl1 = "";
					String id = l_strStorageId + "_updateConnections";
					JPanel selectedPanel = (JPanel) l_nif.nttp.getSelectedComponent();
					NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, selectedPanel, l_strTitle, iconUrl1, iconUrl1, message, id, l_nif);
					NavMainApplet.desktop.add(ped);
				} else if (strAction.equals("tree_3_3")) {
					// The node two levels above the selection is the default target of the update.
					// When its name starts with "CX", the loop below may replace it.
					NavTreeXmlDAO dao = (NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getParent().getParent();
					if(dao.getName().startsWith("CX")){
					System.out.println("starts here");
					String lunNameAlias = (CommonUtility.getSelectedObjFromTree()).getName();
					// Takes the text before the first "[": "LUN 5 [RAID 5]" gives "LUN 5 ". The
					// name must contain "[".
					String lunIdName = lunNameAlias.substring(0, lunNameAlias.indexOf("["));

					// Child 6 of that node is walked. For each of its children, the children of
					// child 1 are compared by name with the LUN text.
					Enumeration enumeration = ((NavTreeXmlDAO) dao.getChildAt(6)).children();

					while (enumeration.hasMoreElements()) {

						NavTreeXmlDAO componentDAO = (NavTreeXmlDAO) enumeration.nextElement();
						 System.out.println("update checking"+componentDAO.getName());
							Enumeration enumerationXDao = componentDAO.getChildAt(1).children();
							while (enumerationXDao.hasMoreElements()) {
								NavTreeXmlDAO xDao = (NavTreeXmlDAO)enumerationXDao.nextElement();
								System.out.println("update checking xdao "+xDao.getName());
								System.out.println("LUNNAME"+lunIdName);
								
								// A name equal to the LUN text ignoring case, or starting with it,
								// moves dao to the matching node's grandparent. With several
								// matches, the last one wins.
								if (xDao.getName().equalsIgnoreCase(lunIdName)||xDao.getName().startsWith(lunIdName)) {
									System.out.println("IM CAUGHT"+xDao.getName());
									dao = (NavTreeXmlDAO) xDao.getParent().getParent();
									System.out.println(dao.getName());
								}
							}
					}
					}
					JFrame iframe = new JFrame();
					JInternalFrame l_appletFrameArr[] = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					l_appletFrameArr = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
					NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
					String id = "UpdateHostInformation";
					String l_NodeName = NAV.getProperty("Navisphere.NAV2240");
					String message = NAV.getProperty("Navisphere.NAV0630") + NAV.getProperty("Navisphere.NAV0080");
					String confirm = (NAV.getProperty("Navisphere.NAV1641"));
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");

					JPanel selectedPanel = (JPanel) l_nif.nttp.getSelectedComponent();
					// The confirm dialog carries the id "UpdateHostInformation" and the target
					// node; setSelectedDAO hands over the same node again.
					NavConfirmDialog ped = new NavConfirmDialog(iframe, selectedPanel, message, iconUrl, imageurl, l_NodeName, confirm, id, dao);
					ped.setSelectedDAO(dao);
					NavMainApplet.desktop.add(ped);

				}else if (strAction.equals("tree_1_5")) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavSppropertiesframe l_sppropertiesframe = null;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();

					String lunId = l_selDao.getSeriesId();
					String componentType = l_selDao.getSeriesType();
					String aliasname = null;

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavSppropertiesframe")) {
							isFound = true;
							l_sppropertiesframe = (NavSppropertiesframe) l_appletFrameArr[index];
							CommonUtility.getSelectedObjFromTree();

							// The frame is retargeted when its storageId differs from the selected
							// object's id. The title joins the parent's alias, " - ", the
							// selection's alias, " :" and a localized suffix; parent "S1" and
							// alias "SP A" give "S1 - SP A :" plus the suffix.
							if (!l_sppropertiesframe.storageId.equals(l_selDao.getObjectId())) {

								aliasname = l_selDao.getAliasName();
								l_sppropertiesframe.setDAO(l_selDao);
								String storagebinded = ((NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getParent()).getAliasName();
								l_sppropertiesframe.setTitle(storagebinded + " - " + aliasname + " :" + NAV.getProperty("Navisphere.NAV2265"));
							}
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					// No open SP properties frame: a new one is built for the selection, unless
					// nothing is selected.
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						NavSppropertiesframe sppropertiesframe = null;
						if (currObject != null) {
							sppropertiesframe = new NavSppropertiesframe(currObject);
							NavMainApplet.desktop.add(sppropertiesframe);
						}
					}

				}
				else if (strAction.equals("tree_17_1")) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					NavSanStatus l_SanStatus = null;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						// Every open frame whose class name equals this string is disposed before
						// the confirm dialog appears.
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.NavSanWizard.NavSanStatus")) {
							l_SanStatus = (NavSanStatus) l_appletFrameArr[index];
							l_SanStatus.dispose();
						}

					}
					
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
							
					StringBuffer message = new StringBuffer();
					// The first line quotes the session alias; a second localized line follows.
					message.append(NAV.getProperty("Navisphere.NAV0841")+"\""+ currObject.getAliasName() +"\""+"\n");
					message.append(NAV.getProperty("Navisphere.NAV0871")+"\n");
							
					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV1614"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), message.toString(), NAV.getProperty("Navisphere.NAV1405"));
					// The dialog is sized 360 by 200 before it is added.
					navconfirm.setSize(new Dimension(360, 200));
					NavMainApplet.desktop.add(navconfirm);

					// After a Yes, a status panel already registered under the session's alias is
					// restarted. Otherwise a hidden status frame is created, registered and
					// started.
					if (NavSanConfirmDialog.m_sbool && CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).start();
					}
					else if (NavSanConfirmDialog.m_sbool)
					{
						NavSanSessionStatusFrame navSessionStatus = new NavSanSessionStatusFrame(currObject, NAV.getProperty("Navisphere.NAV1704"));
						// The status frame is sized and its status panel registered under the
						// session alias before the frame is added. The frame is then hidden and
						// its status panel started, so no status window shows.
						navSessionStatus.setSize(520, 405);
						CommonUtility.setStatusData(currObject.getAliasName(), navSessionStatus.ssp);
						NavMainApplet.desktop.add(navSessionStatus);
						navSessionStatus.setVisible(false);
						navSessionStatus.ssp.start();
					}

				}
				else if (strAction.equals("tree_17_5_1") || strAction.equals(NAV.getProperty("Navisphere.NAV1501")) || strAction.equals(NAV.getProperty("Navisphere.NAV2249"))) {

					NavTreeTabbedPanel test = new NavTreeTabbedPanel();

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					NavSanStatus l_SanStatus = null;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.NavSanWizard.NavSanStatus")) {
							l_SanStatus = (NavSanStatus) l_appletFrameArr[index];
							l_SanStatus.dispose();
						}

					}
					
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
							
					StringBuffer message = new StringBuffer();
					// A single line: localized text, the quoted alias, then more localized text.
					message.append(NAV.getProperty("Navisphere.NAV2242")+"\""+ currObject.getAliasName() +"\""+NAV.getProperty("Navisphere.NAV2243")+"\n");
							
					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV2241"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), message.toString(), NAV.getProperty("Navisphere.NAV1501"));
					navconfirm.setSize(new Dimension(360, 200));
					NavMainApplet.desktop.add(navconfirm);

					// After a Yes, mark uses a panel registered under the alias name. If there is
					// none, a hidden frame is registered under the alias and marked.
					if (NavSanConfirmDialog.m_sbool && CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).mark();
						
						System.out.println("MMMMMMark is aclled from NSubMenAct");
					}
					else if (NavSanConfirmDialog.m_sbool)
					{
						NavSanSessionStatusFrame navSessionStatus = new NavSanSessionStatusFrame(currObject, NAV.getProperty("Navisphere.NAV1704"));
						navSessionStatus.setSize(520, 405);
						CommonUtility.setStatusData(currObject.getAliasName(), navSessionStatus.ssp);
						NavMainApplet.desktop.add(navSessionStatus);
						navSessionStatus.setVisible(false);
						navSessionStatus.ssp.mark();
					}

				}
				
				else if (strAction.equals("tree_17_2")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					StringBuffer dialogMessage = new StringBuffer();
					dialogMessage.append(NAV.getProperty("Navisphere.NAV0844") + currObject.getAliasName() + NAV.getProperty("Navisphere.NAV0852") + "\n");

					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV1614"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), dialogMessage.toString(), NAV.getProperty("Navisphere.NAV0077"));
					// Stop uses a 420 by 180 dialog; resume below keeps the dialog's own size.
					navconfirm.setSize(new Dimension(420, 180));
					NavMainApplet.desktop.add(navconfirm);

					// Stop, pause and resume act, after a Yes, only on a panel already registered
					// under the alias name. When there is none, only the confirm dialog appears.
					if (NavSanConfirmDialog.m_sbool && CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).stop();
					}
				} else if (strAction.equals("tree_17_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					StringBuffer dialogMessage = new StringBuffer();
					dialogMessage.append(NAV.getProperty("Navisphere.NAV0844") + currObject.getAliasName() + NAV.getProperty("Navisphere.NAV0849"));

					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV0642"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), dialogMessage.toString(), NAV.getProperty("Navisphere.NAV0054"));
					navconfirm.setSize(new Dimension(420, 180));
					NavMainApplet.desktop.add(navconfirm);

					if (NavSanConfirmDialog.m_sbool && CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).pause();
					}
				} else if (strAction.equals("tree_17_4")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					StringBuffer dialogMessage = new StringBuffer();
					dialogMessage.append(NAV.getProperty("Navisphere.NAV0844") + currObject.getAliasName() + NAV.getProperty("Navisphere.NAV0851") + "\n");

					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV0642"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), dialogMessage.toString(), NAV.getProperty("Navisphere.NAV0061"));
					NavMainApplet.desktop.add(navconfirm);

					if (NavSanConfirmDialog.m_sbool && CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).resume();
					}

				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1076"))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavTreeXmlDAO dao = (NavTreeXmlDAO) currObject.getParent().getParent();

					// The connection window gets the alias of the node two levels above the
					// selected one.
					NavMainApplet.desktop.add(new NavSanConnection(currObject, dao.getAliasName()));
				} else if (strAction.equals("tree_19_1")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavRollBack(currObject));
				} else if (strAction.equals("tree_19_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					NavMainApplet.desktop.add(new NavSnapProperties(currObject));
				} else if (strAction.equals("tree_0_29")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					NavMainApplet.desktop.add(new NavRollBackUpdate(currObject));
				} else if (strAction.equals("tree_19_2")) {

					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					
					// processStopSession runs only when the tree-window lookup returns an array.
					// Afterwards every tree window is redrawn so that changed session nodes show.
					if (appletFrameArr != null)
					{
						processStopSession();
					}

					for (int index = 0; index < appletFrameArr.length; index++) {
						NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[index];
						navInternalFrame.nttp.storageTree.updateUI();
						navInternalFrame.nttp.storageTree.repaint();
					}

				} else if (strAction.equals("tree_17_7")) {

					// Cleared before the dialog, so that only an answer given in this dialog can
					// trigger the removal below.
					m_s_isSAnCopyDelete = false;
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String confirmMessage = (NAV.getProperty("Navisphere.NAV0847") + dao.getAliasName());
					String title = (NAV.getProperty("Navisphere.NAV1641"));
					String heading = (NAV.getProperty("Navisphere.NAV1630"));
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
					JFrame frm = new JFrame();

					JInternalFrame l_appletFrameArr[] = null;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					l_appletFrameArr = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
					// The first tree window's selected panel is handed to the dialog.
					NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
					JPanel panelUpdate = (JPanel) l_nif.nttp.getSelectedComponent();
					NavConfirmDialog dialog = new NavConfirmDialog(frm, panelUpdate, heading, iconUrl, null, confirmMessage, title);
					NavMainApplet.desktop.add(dialog);

					// Read after the dialog was added. When set, a success message shows and
					// NavSanMessageDialog removes the session node, using the tree windows found
					// above.
					if (m_s_isSAnCopyDelete == true) {

						JFrame jfrm = new JFrame();
						String l_NodeName = NAV.getProperty("Navisphere.NAV0744");
						String l_Icon = NAV.getProperty("Navisphere.NAV1689");
						String iconnUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
						NavSuccessErrorDialog pedd = new NavSuccessErrorDialog(jfrm, null, l_Icon, iconnUrl, null, l_NodeName);
						NavMainApplet.desktop.add(pedd);

						NavSanMessageDialog navSanMessageDialog = new NavSanMessageDialog();
						navSanMessageDialog.removeSANNode(dao, l_appletFrameArr);
					}

				} else if (strAction.equals("tree_17_6")) {

					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					JInternalFrame l_appletFrameArr[] = NavMainApplet.desktop.getAllFrames();
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavSanStatus l_SanStatus = null;
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						// An open status frame is made visible again; otherwise a new one is
						// built, registered under the session alias and added.
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.NavSanWizard.NavSanStatus")) {
							isFound = true;
							l_SanStatus = (NavSanStatus) l_appletFrameArr[index];
							l_SanStatus.setVisible(true);

						}

					}

					if (!isFound) {
						NavSanSessionStatusFrame navSessionStatus = new NavSanSessionStatusFrame(currObject, NAV.getProperty("Navisphere.NAV1704"));
						navSessionStatus.setSize(520, 405);
						CommonUtility.setStatusData(currObject.getAliasName(), navSessionStatus.ssp);
						NavMainApplet.desktop.add(navSessionStatus);
					}

				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1076"))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					NavTreeXmlDAO dao = (NavTreeXmlDAO) currObject.getParent().getParent();

					NavMainApplet.desktop.add(new NavSanConnection(currObject, dao.getAliasName()));
				} else if (strAction.equals("tree_19_1")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavRollBack(currObject));
				} else if (strAction.equals("tree_19_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					NavMainApplet.desktop.add(new NavSnapProperties(currObject));
				} else if (strAction.equals("tree_0_29")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavRollBackUpdate(currObject));
				} else if (strAction.equals("tree_19_2")) {
					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					if (appletFrameArr != null)
					{
						processStopSession();
					}
					for (int index = 0; index < appletFrameArr.length; index++) {
						NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[index];
						navInternalFrame.nttp.storageTree.updateUI();
						navInternalFrame.nttp.storageTree.repaint();
					}

				} else if (strAction.equals("tree_6_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavDiscPropertiesPanel")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					// Disk properties: an open frame is raised; otherwise a new one gets the
					// applet, the pop-up's object name and the selection.
					if (!isFound) {
						NavMainApplet.desktop.add(new NavDiscPropertiesPanel(this.applet, SelectedName, currObject));
					}

				} else if (strAction.equals("tree_6_1")) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavDiskInstSoftWareFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavDiskInstSoftWareFrame(NAV.getProperty("Navisphere.NAV1383")));
					}
				} else if ((strAction.equals("menu_3_8")) || (strAction.trim().equals(NAV.getProperty("Navisphere.NAV1384")))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.softwareoperations.NavSoftwareInstallationFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					// A new installation frame opens only when something is selected.
					if (!isFound && currObject != null) {
						NavMainApplet.desktop.add(new NavSoftwareInstallationFrame(NAV.getProperty("Navisphere.NAV1419"), currObject));
					}
				} else if ((strAction.equals("tree_0_28")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1385")))) {
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();
					if (fetchedDAO != null) {
						NavMainApplet.desktop.add(new NavSoftwareProgressHistoryIview(NAV.getProperty("Navisphere.NAV2100"), fetchedDAO));
					}
				} else if (strAction.equals("menu_3_1_1")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavCreateNewtemplateFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavCreateNewtemplateFrame(NAV.getProperty("Navisphere.NAV1726")));
					}
				} else if (strAction.equals("menu_3_1_4")) {
					NavImportTemplate navImportTemplate = new NavImportTemplate();
				} else if (strAction.equals("menu_6_1_1")) {
					NavRaidGroupWizardPanel navCreateRgrouppanel = new NavRaidGroupWizardPanel(NAV.getProperty("Navisphere.NAV2330"));
					NavMainApplet.desktop.add(navCreateRgrouppanel);
				} else if (strAction.equals("menu_6_1_3")) {
					// The expand and assign start frames both get the action name "concat" along
					// with the selection.
					String actionName = new String("concat");
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					new NavStartExpandFrame(dao, actionName);
				} else if (strAction.equals("menu_6_1_2")) {
					String actionName = new String("concat");
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					new NavStartAssignFrame(dao, actionName);
				} else if (strAction.equals("menu_6_3_2")) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					new NavClonesStartFrame(dao);
				} else if (strAction.equals("menu_6_3_1")) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					new NavSnapshotStartFrame(dao);
				}else if (strAction.equals("menu_6_3_3")) {
					NavSanWizard sanstartframe = new NavSanWizard();
					NavMainApplet.desktop.add(sanstartframe);
				}
				else if (strAction.equals("menu_6_3_4")) {
					// The selection is read, but the wizard gets only its title.
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					NavMirrorViewWizard wizard = new NavMirrorViewWizard(NAV.getProperty("Navisphere.NAV2374"));
					NavMainApplet.desktop.add(wizard);
				}

				else if (strAction.equals("menu_6_4_1")) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
				
					new NavReportStartFrame(dao);
				} else if (strAction.equals("menu_3_6")) {
					new NavFailoverStartWizard(this.applet);
				} else if (strAction.equals("menu_2_1")) {
					// Hides a visible toolbar and clears the tick icon, or shows it and sets the
					// tick, so the icon tracks the toolbar's state.
					if (this.applet.tbPanel.isVisible()) {
						this.applet.tbPanel.setVisible(false);
						menuItem.setIcon(null);
					} else {
						this.applet.tbPanel.setVisible(true);
						menuItem.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_tick.gif")));
					}

				} else if (strAction.equals("menu_3_4")) {

					JFrame iframe = new JFrame();
					String l_Icon = (NAV.getProperty("Navisphere.NAV0784"));
					String l_NodeName = (NAV.getProperty("Navisphere.NAV1685"));
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
					String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
					// Message dialog titled with NAV1685, using the confirm icon and the text
					// NAV0784.
					NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, confirmUrl, l_Icon, true);
					NavMainApplet.desktop.add(pd1);

				} else if (strAction.equals("menu_3_3_1")) {
					// Building the frame is the whole action.
					new NavChangePasswordFrame();
				} else if (strAction.equals("menu_3_3_2")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavUserManagementFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavUserManagementFrame(NAV.getProperty("Navisphere.NAV1729")));
					}
				} else if (strAction.equals("menu_3_5")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavTrespassedLUNsFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavMainApplet.desktop.add(new NavTrespassedLUNsFrame(NAV.getProperty("Navisphere.NAV1728")));
					}

				} else if (strAction.equals("menu_5_3")) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpAboutFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavHelpAboutFrame(NAV.getProperty("Navisphere.NAV1674")));
					}
				} else if (strAction.equals("menu_3_9")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavSoftwareStatusFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

						if (!isFound) {

							NavMainApplet.desktop.add(new NavSoftwareStatusFrame(NAV.getProperty("Navisphere.NAV1709")));
						}
					}
				} else if (strAction.equals("menu_3_11")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavPortalConfigurationFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavMainApplet.desktop.add(new NavPortalConfigurationFrame(NAV.getProperty("Navisphere.NAV1698")));
					}
				} else if (strAction.equals("menu_5_1")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0199")));
					}
				}

				else if (strAction.equals("menu_3_15")) {
					// The trees are redrawn at once. A fresh instance's run then shows the wait
					// cursor on a thread named "Refresh Thread", so this handler returns without
					// waiting the 2.5 seconds.
					refreshTree();
					NavSubMenuAction subMenuAction1 = new NavSubMenuAction();
					runner = new Thread(subMenuAction1);
					runner.setName("Refresh Thread");
					runner.start();
				} else if (strAction.equals("tree_0_13")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavStoragePropertiesFrame l_NavStoragePropFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();

					// The selection's series id and type key the memory and cache data below.
					String lunId = fetchedDAO.getSeriesId();
					String componentType = fetchedDAO.getSeriesType();
					String aliasname = null;

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStoragePropertiesFrame")) {
							isFound = true;
							l_NavStoragePropFrame = (NavStoragePropertiesFrame) l_appletFrameArr[index];

							CommonUtility.getSelectedObjFromTree();

							// The frame is retargeted when its storageId differs from the
							// selection's id. The frame and its general panel get the new DAO and
							// reload, and the title becomes the alias plus a suffix. Then the
							// memory and cache panels are filled and refreshed, and the access
							// panel reloads.
							if (!l_NavStoragePropFrame.storageId.equals(fetchedDAO.getObjectId())) {
								aliasname = fetchedDAO.getAliasName();
								l_NavStoragePropFrame.setDAO(fetchedDAO);
								l_NavStoragePropFrame.refreshData();
								l_NavStoragePropFrame.panelGeneral.setDAO(fetchedDAO);
								l_NavStoragePropFrame.panelGeneral.refreshData();
								l_NavStoragePropFrame.setTitle(aliasname + NAV.getProperty("Navisphere.NAV1600"));

								// Memory data is looked up by series id with key NAV1223, cache
								// data with key NAV1042. A null result skips setData, but
								// refreshData still runs on that panel.
								Hashtable data = CommonUtility.getHashData(lunId, NAV.getProperty("Navisphere.NAV1223"));
								if (data != null)
									l_NavStoragePropFrame.panelMemory.setData(data);
								data = CommonUtility.getHashData(lunId, NAV.getProperty("Navisphere.NAV1042"));
								if (data != null)
									l_NavStoragePropFrame.panelCache.setData(data);
								l_NavStoragePropFrame.panelMemory.refreshData(lunId, componentType);
								l_NavStoragePropFrame.panelCache.refreshData(lunId);
								
								l_NavStoragePropFrame.access_panel.refreshDAta(fetchedDAO);
							}

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					// A new frame is added first, then filled the same way as a retargeted one.
					if (!isFound) {
						fetchedDAO = CommonUtility.getSelectedObjFromTree();
						if (fetchedDAO != null) {
							l_NavStoragePropFrame = new NavStoragePropertiesFrame(fetchedDAO);
							NavMainApplet.desktop.add(l_NavStoragePropFrame);
							Hashtable data = CommonUtility.getHashData(lunId, NAV.getProperty("Navisphere.NAV1223"));

							if (data != null)
								l_NavStoragePropFrame.panelMemory.setData(data);
							l_NavStoragePropFrame.panelMemory.refreshData(lunId, componentType);
							data = CommonUtility.getHashData(lunId, NAV.getProperty("Navisphere.NAV1042"));

							if (data != null)
								l_NavStoragePropFrame.panelCache.setData(data);
							l_NavStoragePropFrame.panelCache.refreshData(lunId);
							
							l_NavStoragePropFrame.access_panel.refreshDAta(fetchedDAO);

						}
					}

				}

				else if (strAction.equals("tree_12_1")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavAddCloneFrame l_addCloneFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavAddCloneFrame")) {
							isFound = true;
							l_addCloneFrame = (NavAddCloneFrame) l_appletFrameArr[index];
							NavTreeXmlDAO rootDao = null;
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							// The selection's name becomes the clone group name of the retargeted
							// panel.
							String l_strGroupName = l_selDao.getName();
							rootDao = CommonUtility.getObjectById(l_selDao.getStorageId());
							if (!((l_addCloneFrame.acp.getDAO()).getObjectId()).equals(rootDao.getObjectId())) {
								l_addCloneFrame.acp.setDAO(rootDao);
								l_addCloneFrame.acp.setGroupName(l_strGroupName);
								String storageName1 = "";
								// A storage whose alias is CX1 gets one fixed display name; any
								// other alias gets the other.
								if (CommonUtility.getAliasName(rootDao.getStorageId()).equals("CX1")) {
									storageName1 = "cx4-Bott-92";
								} else {
									storageName1 = "cx4-Top-90";
								}
								l_addCloneFrame.setTitle(storageName1 + NAV.getProperty("Navisphere.NAV1585"));
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						NavTreeXmlDAO rootElement = CommonUtility.getObjectById(currObject.getStorageId());
						if (currObject != null) {
							String storageName1 = "";
							if (CommonUtility.getAliasName(currObject.getStorageId()).equals("CX1")) {
								storageName1 = "cx4-Bott-92";
							} else {
								storageName1 = "cx4-Top-90";
							}
							// The new frame gets the storage root, the title, the selection's id
							// and name, the display name and the selection.
							NavMainApplet.desktop.add(new NavAddCloneFrame(rootElement, storageName1 + NAV.getProperty("Navisphere.NAV1585"), currObject.getObjectId(), currObject.getName(), storageName1, currObject));
						}
					}
				} else if (strAction.equals("tree_12_2")) {
					// The static NavWarningDialog.id is set to the command before the dialog is
					// built, as in every warning-dialog branch below.
					NavWarningDialog.id = "tree_12_2";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String cloneGroupName = dao.getName();
					warningMessage.append("You are about to destroy the clone group \n");
					warningMessage.append(cloneGroupName);
					String message = "";
					String l_NodeName = "Confirm: Destroy Clone Group";
					String question = "Do you wish to continue?";
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
					// Warning dialog with the group name in its text, the fixed question and the
					// selected group; it is placed at 250,170 after being added.
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), question, dao, message);
					NavMainApplet.desktop.add(ped);
					ped.setLocation(250, 170);
				} else if (strAction.equals("tree_12_3")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavClonePropertiesFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {

						NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();

						if (l_selDao != null) {
							// The frame gets the storage alias, found through the selection's
							// storage id.
							String storageName = CommonUtility.getAliasName(l_selDao.getStorageId());
							String l_CloneGrName = l_selDao.getName();
							// The title uses the clone group's name, and the storage frame gets
							// the storage alias.
							NavMainApplet.desktop.add(new NavClonePropertiesFrame(l_CloneGrName + NAV.getProperty("Navisphere.NAV1588"), l_selDao, storageName));
						}

					}
				} else if (strAction.equals("menulog_5_1")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						// Help from the login menu is titled with NAV1675, while the main menu's
						// help uses NAV0199.
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavMainApplet.desktop.add(new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV1675")));
					}
				} else if (strAction.equals("menulog_5_3")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpAboutFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavMainApplet.desktop.add(new NavHelpAboutFrame(NAV.getProperty("Navisphere.NAV1674")));
					}
				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1379"))) {
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();

					if (fetchedDAO != null) {

						// The title is the trimmed alias plus NAV2102.
						NavMainApplet.desktop.add(new NavSnapViewSummaryIview(fetchedDAO.getAliasName().trim()+NAV.getProperty("Navisphere.NAV2102"), fetchedDAO));

					}

				}
				else if ((strAction.equals("tree_0_40")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1611")))) {
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();
					String storageName = fetchedDAO.getName();
					if (fetchedDAO != null) {
						NavMainApplet.desktop.add(new NavCloneFeaturePropertiesTreeView(NAV.getProperty("Navisphere.NAV2103"), fetchedDAO));
						System.out.println("in submenu SClone Feature Properties... - storage name is " + storageName);
					}
				} else if ((strAction.equals("tree_0_24")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1351")))) {
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();
					if (fetchedDAO != null) {

						NavMainApplet.desktop.add(new NavSanCopySettingsIview(NAV.getProperty("Navisphere.NAV1595"), fetchedDAO));
					}

				} else if ((strAction.equals("tree_0_23")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1348")))) {
					NavTreeXmlDAO fetchedDAO = CommonUtility.getSelectedObjFromTree();
					if (fetchedDAO != null) {

						NavMainApplet.desktop.add(new NavSANSessionSummaryIview(NAV.getProperty("Navisphere.NAV1596"), fetchedDAO));
					}
				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1407"))) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavStartSessionFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// Objects whose display text contains the NAV1315 text get an error
						// dialog, sized 410 by 150, instead of a session window.
						if (currObject.getName() != null && (currObject.toString()).indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {

							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0621"));

							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1666");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(410, 150));
							NavMainApplet.desktop.add(pd1);

						} else if (currObject != null) {

							// A SAN Copy session needs at least one reserved LUN pool entry
							NavTreeXmlDAO dao = CommonUtility.getObjectById(currObject.getStorageId());
							NavTreeXmlDAO rlpDao = CommonUtility.getObjectById(dao, "RLP");
							// Child count of the storage's RLP node. Zero shows RlpErrorMessage;
							// otherwise the session frame opens with the storage name in its
							// title.
							int iRlpCount = rlpDao.getChildCount();
							if (iRlpCount == 0)
								RlpErrorMessage();
							else {
								String storageName1 = dao.getName();
								NavMainApplet.desktop.add(new NavCreateSanCopyFrame(storageName1 + NAV.getProperty("Navisphere.NAV1599"), currObject));
							}
						}
					}
				}

				else if ((strAction.equals("tree_28_1"))) {
					
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.snapshots.NavCreateSanCopyFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// Same NAV1315 check as the session branch above, but with no
						// reserved-pool check and with the storage alias in the title.
						if (currObject.getName() != null && (currObject.toString()).indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {

							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0621"));

							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1666");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(410, 150));
							NavMainApplet.desktop.add(pd1);

						} else if (currObject != null) {
							
							String storageName1 = CommonUtility.getAliasName(currObject.getStorageId());
							NavMainApplet.desktop.add(new NavCreateSanCopyFrame(storageName1 + NAV.getProperty("Navisphere.NAV1599"), currObject));
							
						}
					}
				}

				
				else if (strAction.equals("tree_14_5")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavClonePropertiesFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {

						NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
						if (l_selDao != null) {
							String storageName = CommonUtility.getAliasName(l_selDao.getStorageId());
							// Unlike "tree_12_3", the title uses the parent's name rather than the
							// selection's.
							String l_CloneGrName = ((NavTreeXmlDAO) l_selDao.getParent()).getName();
							NavMainApplet.desktop.add(new NavClonePropertiesFrame(l_CloneGrName + NAV.getProperty("Navisphere.NAV1588"), l_selDao, storageName));
						}
					}
				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1083"))) {

					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					// Private LUNs, and objects whose display text contains "Reserved", get the
					// NAV0615 error instead.
					if(currObject.getType().equals("private") || ((currObject.getName()) != null && (currObject.toString()).indexOf("Reserved") != -1)) {

						StringBuffer message = new StringBuffer();
						message.append(NAV.getProperty("Navisphere.NAV0615")+"\n");

						String errorMessage = message.toString();
						JFrame iframe = new JFrame();
						String l_Icon = NAV.getProperty("Navisphere.NAV1656");
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
						NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
						NavMainApplet.desktop.add(pd1);

					} else {

						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateSnapshotFrame")) {

								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();

							}
						}
						if (!isFound && currObject != null) {

							String storageName1 = currObject.getName();
							// The text before the first "[" names the LUN in the title: "LUN 2
							// [RAID 5]" gives "LUN 2  - " plus NAV1082. The name must contain "[".
							String storageName = storageName1.substring(0, storageName1.indexOf("["));

							NavMainApplet.desktop.add(new NavCreateSnapshotFrame(storageName + " - " + NAV.getProperty("Navisphere.NAV1082"), currObject));
						}

					}
				}

				else if ((strAction.equals("tree_3_4")) || (strAction.equals("tree_13_1"))) {

					NavTreeXmlDAO snapDao = CommonUtility.getSelectedObjFromTree();
					
					// Only non-private objects whose name is null, or whose display text lacks
					// "Reserved", may be added to a storage group; all others get the NAV0614
					// error.
					if (!snapDao.getType().equalsIgnoreCase("private") && ((snapDao.getName()) == null || (snapDao.toString()).indexOf("Reserved") == -1))
					{

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavLunToSGFrame")) {

							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {

						NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
						NavTreeXmlDAO rooDao = CommonUtility.getObjectById(dao.getStorageId());

						String lunName = dao.getAliasName();

						if (dao != null) {

							String storageName = CommonUtility.getAliasName(dao.getStorageId());

							// The title is NAV0007, the LUN alias and NAV1727, joined by spaces.
							NavMainApplet.desktop.add(new NavLunToSGFrame(rooDao, NAV.getProperty("Navisphere.NAV0007") + " " + lunName + " " + NAV.getProperty("Navisphere.NAV1727"), dao, storageName));

						}
					}
					}else
					{
					StringBuffer message = new StringBuffer();
					message.append(NAV.getProperty("Navisphere.NAV0614"));

					String errorMessage = message.toString();
					JFrame iframe = new JFrame();
					String l_Icon = NAV.getProperty("Navisphere.NAV1648");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
					String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
					NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
					NavMainApplet.desktop.add(pd1);
					}

				} else if (strAction.equals("tree_13_3")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavActivateSnapshotFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {

						NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
						NavTreeXmlDAO rooDao = CommonUtility.getObjectById(dao.getStorageId());

						// Objects showing the NAV1315 text get a fixed error sized 410 by 150.
						if (dao.getName() != null && (dao.toString()).indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {

							StringBuffer message = new StringBuffer();
							message.append("Cannot start a session on a private or transitioning LUN. \n");

							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1666");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(410, 150));
							NavMainApplet.desktop.add(pd1);

						} else if (dao != null) {

							NavTreeXmlDAO currObject = CommonUtility.getObjectById(dao.getStorageId());
							String lunName = currObject.getName();

							NavTreeXmlDAO snapDao = CommonUtility.getObjectById(currObject, "SNAPSESSION");
							int noofStates = snapDao.getChildCount();

							// The storage's SNAPSESSION node needs more than one child; with none
							// or one, the no-inactive-session error shows.
							if (noofStates > 1) {
								NavMainApplet.desktop.add(new NavActivateSnapshotFrame(dao, lunName + " -Activate Snapshot"));
							} else {
								JFrame iframe = new JFrame();
								StringBuffer message = new StringBuffer();
								message.append("The Specified Snapshot Cannot be activated because\n ");
								message.append("there are no inactive sessions on this source LUN.");

								String l_Node1 = NAV.getProperty("Navisphere.NAV1647");
								String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
								String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
								NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, null, l_Node1, iconUrl, imageurl, message.toString(), true);
								NavMainApplet.desktop.add(ped);
							}
						}
					}
				} else if (strAction.equals("tree_14_1")) {

					NavWarningDialog.id = "tree_14_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String storageName1 = CommonUtility.getAliasName(dao.getStorageId());
					// The first child of the selected node supplies the clone LUN name.
					String lunName = ((NavTreeXmlDAO) dao.getFirstChild()).getName();
					
					String l_SngName = dao.getName();
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) dao.getParent();
					String l_Aliasbane = dao1.getAliasName();
					String l_strGroupName = dao1.getSourceLun();
					// Takes the text after the first "_" of the group's source LUN: "LUN_7" gives
					// "7". Without "_", indexOf gives -1, so the whole text is kept.
					String l_Srclun = l_strGroupName.substring(l_strGroupName.indexOf("_") + 1, l_strGroupName.length());

					if (l_SngName != null) {
						if (l_SngName.indexOf("[") != -1) {
							// Computed only for the log line.
							String l_UNIID = l_SngName.substring(0, l_SngName.indexOf("["));

							System.out.println("======== Syncronize lunidName " + l_UNIID);
						}
					}
					if (lunName != null) {
						if (lunName.indexOf("[") != -1) {
							lunName = lunName.substring(0, lunName.indexOf("["));

							System.out.println("======== Syncronize lunName " + lunName);
						}
					}

					warningMessage.append("You are about to Synchronize LUN" +  l_Srclun +" to "+ lunName +" in Clone Group" );
					
					// Alias CX1 maps to one fixed display name; anything else maps to the other.
					if (storageName1.equals("CX1")) {
						storageName1 = "cx4-Bott-92";
					} else {
						storageName1 = "cx4-Top-90";
					}
					
					warningMessage.append(l_Aliasbane+" "+NAV.getProperty("Navisphere.NAV0709")+" "+storageName1 +"\n");
					String message = "";
					String l_NodeName = "Confirm: Synchronize Clone";
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
					
					NavMainApplet.desktop.add(ped);
				}

				else if (strAction.equals("tree_14_2")) {

					NavTreeXmlDAO dao2 = CommonUtility.getSelectedObjFromTree();
					// The first child's name is the clone named in the message, and the parent's
					// source LUN names the source.
					String l_FilterName = ((NavTreeXmlDAO) dao2.getFirstChild()).getName();
					NavTreeXmlDAO dao3 = (NavTreeXmlDAO) dao2.getParent();
					String l_FulName = dao3.getSourceLun();
					String l_cloNName = dao3.getName();
					if (dao2 != null) {
						String storageName = CommonUtility.getAliasName(dao2.getStorageId());
						JInternalFrame l_appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
						JFrame iframe = new JFrame();
						NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
						StringBuffer message = new StringBuffer();
						message.append(NAV.getProperty("Navisphere.NAV0862") + l_FilterName + " \n");
						message.append(NAV.getProperty("Navisphere.NAV0836") + l_FulName + NAV.getProperty("Navisphere.NAV0671"));
						message.append(NAV.getProperty("Navisphere.NAV1271") + storageName);
						message.append(NAV.getProperty("Navisphere.NAV0570"));
						message.append("\n");
						message.append(NAV.getProperty("Navisphere.NAV0611"));

						String l_Node = NAV.getProperty("Navisphere.NAV1631");
						String confirm = NAV.getProperty("Navisphere.NAV1641");
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");

						// The dialog is built with the first tree window's panel, sized 420 by 235
						// and shown; yes is read once setVisible returns.
						NavConfirmLargeDialog ped1 = new NavConfirmLargeDialog(iframe, (JPanel) l_nif.nttp.getSelectedComponent(), l_Node, iconUrl, imageurl, message.toString(), confirm);
						ped1.setSize(new Dimension(420, 235));
						ped1.setVisible(true);
						// Yes: the source has the clone's data again, so the clone is in step with it.
						if (ped1.yes) {
							String l_oldName = dao2.getName();
							// The status part is replaced: "LUN 4 [Clone Fractured;Normal]"
							// becomes "LUN 4 [Clone Synchronized;Normal]". A name without "[" gets
							// the suffix appended to the whole name.
							String l_newName = (l_oldName.indexOf("[") != -1 ? l_oldName.substring(0, l_oldName.indexOf("[")) : l_oldName) + "[Clone Synchronized;Normal]";
							// updateNode finds the XML item by the node's current name, so it must
							// run before setName changes that name.
							updateNode(dao2, l_newName, "false");
							dao2.setName(l_newName);
							refreshTree();
						}
					}
				} else if (strAction.equals("tree_14_3")) {
					NavWarningDialog.id = "tree_14_3";
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					NavTreeXmlDAO dao4 = CommonUtility.getSelectedObjFromTree();
					String storageName1 = CommonUtility.getAliasName(dao4.getStorageId());

					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");

					System.out.println("************************** ");
					if (appletFrameArr != null) {
						System.out.println("**************************88 ");
						// With a tree window open, the current selection paths decide the text.
						// More than one path lists every selected clone; one path builds the
						// single-clone message; a null path array adds no text.
						TreePath[] path = ((NavInternalFrame) appletFrameArr[0]).nttp.storageTree.getSelectionPaths();

						System.out.println("**************************88 " + path);
						if (path != null) {

							if (path.length > 1) {

								warningMessage.append("You are about to perform a consistent fracture on the set of clones below on the storage system " + storageName1 + "\n");
								for (int l_InI = 0; l_InI < path.length; l_InI++) {
									NavTreeXmlDAO CloND = (NavTreeXmlDAO) path[l_InI].getLastPathComponent();

									String l_CloneNm = ((NavTreeXmlDAO) CloND.getFirstChild()).getName();
									if (l_CloneNm != null) {
										if (l_CloneNm.indexOf("[") != -1) {
											l_CloneNm = l_CloneNm.substring(0, l_CloneNm.indexOf("["));

											System.out.println("======== lunName " + l_CloneNm);
										}
									}
									NavTreeXmlDAO pardao4 = (NavTreeXmlDAO) CloND.getParent();
									String l_CloN = pardao4.getName();
									String l_CloBNm = pardao4.getSourceLun();
									// The source LUN number is the text after the first "_", as in
									// "tree_14_1".
									String l_bName = l_CloBNm.substring(l_CloBNm.indexOf("_") + 1, l_CloBNm.length());

									warningMessage.append("\nClone Group "+l_CloN+", Clone "+ l_CloneNm+", Source LUN " + l_bName);
								
								}
							} else {

								String l_SirCloneNm = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();
								if (l_SirCloneNm != null) {
									if (l_SirCloneNm.indexOf("[") != -1) {
										l_SirCloneNm = l_SirCloneNm.substring(0, l_SirCloneNm.indexOf("["));

										System.out.println("======== lunName " + l_SirCloneNm);
									}
								}

								NavTreeXmlDAO pardao4 = (NavTreeXmlDAO) dao4.getParent();
								String lCloneGroupNm = pardao4.getName();
								String lSrcLun = pardao4.getSourceLun();
								String lSrcLunName = lSrcLun.substring(lSrcLun.indexOf("_") + 1, lSrcLun.length());

								warningMessage.append(NAV.getProperty("Navisphere.NAV0857") +" "+l_SirCloneNm+" "+ NAV.getProperty("Navisphere.NAV0668")+"\n");
								String storageName2 = "";
								if (storageName1.equals("CX1")) {
									storageName2 = "cx4-Bott-92";
								} else {
									storageName2 = "cx4-Top-90";
								}
								warningMessage.append(lCloneGroupNm+" "+NAV.getProperty("Navisphere.NAV0709")+" "+storageName2 +" "+"( source lun is Lun "+lSrcLunName+" )");

							}
						}
					} else {
						String l_SirCloneNm = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();

						if (l_SirCloneNm != null) {
							if (l_SirCloneNm.indexOf("[") != -1) {
								l_SirCloneNm = l_SirCloneNm.substring(0, l_SirCloneNm.indexOf("["));

								System.out.println("======== lunName " + l_SirCloneNm);
							}
						}
						NavTreeXmlDAO pardao4 = (NavTreeXmlDAO) dao4.getParent();
						String lCloneGroupNm = pardao4.getName();
						String lSrcLun = pardao4.getSourceLun();
						String lSrcLunName = lSrcLun.substring(lSrcLun.indexOf("_") + 1, lSrcLun.length());

						warningMessage.append(NAV.getProperty("Navisphere.NAV0857") +" "+l_SirCloneNm+" "+ NAV.getProperty("Navisphere.NAV0668")+"\n");
						// Without a tree window, the storage alias is used as is, followed by a
						// fixed bracketed label.
						warningMessage.append(lCloneGroupNm+" "+NAV.getProperty("Navisphere.NAV0709")+" "+storageName1+" [CX700]"+" "+"( source lun is Lun "+lSrcLunName+" )");
					}

					String message = "";
					String l_NodeName = "Confirm: Consistent Fracture Clone";
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao4);
					NavMainApplet.desktop.add(ped);

				} else if (strAction.equals("tree_14_4")) {
					NavWarningDialog.id = "tree_14_4";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String lunName = ((NavTreeXmlDAO) dao.getChildAt(0)).getName();
					// Takes the text before "[" of the first child's name; that name must contain
					// "[".
					lunName = lunName.substring(0, lunName.indexOf("["));

					NavTreeXmlDAO pardao4 = (NavTreeXmlDAO) dao.getParent();

					String cloneName1 = pardao4.getName();

					String churName = pardao4.getSourceLun();
					String lunid = churName.substring(churName.indexOf("_") + 1, churName.length());
					String cloneName = ((NavTreeXmlDAO) dao.getParent()).getName();
					// The storage system name is taken from four levels above the selection.
					String storageName6 = ((NavTreeXmlDAO) dao.getParent().getParent().getParent().getParent()).getName();

					warningMessage.append("You are about to Remove " + lunName + " From Clone Group " + cloneName + " on storage system " + storageName6 + " (Source Lun is Lun " + lunid + " )");

					String message = "";
					String l_NodeName = "Confirm: Remove Clone";
					String question = "Do you wish to continue?";
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), question, dao);
					NavMainApplet.desktop.add(ped);

				} else if (strAction.equals("tree_4_1")) {
					processRAIDGroupDestroyMessage();
				} else if (strAction.equals("tree_4_2")) {
					processRAIDGroupPropertiesMessage();
				} else if (strAction.equals("tree_3_1")) { 
					
					NavTreeXmlDAO l_lunDao = CommonUtility.getSelectedObjFromTree();

					String stringfromTree = l_lunDao.getName();

					NavTreeXmlDAO rootElement = CommonUtility.getObjectById(l_lunDao.getStorageId());
					String l_strRaidgtp = "";

					if (rootElement.getStorageId().equals("F3")) {
						String storageNameReplace1 = "CX1";
					} else {
						String storageNameReplace1 = "CX2";
					}

					CommonUtility comObj = new CommonUtility();
					String GetSelectedLunObject = new String(l_lunDao.getObjectId().trim());
					// Takes the text after the first "_" of the object id: "LUN_12" gives "12".
					String l_vecFlogData1 = GetSelectedLunObject.substring((GetSelectedLunObject.indexOf("_") + 1), GetSelectedLunObject.length());

					String[] getLunNameFromSG = { l_vecFlogData1 };

					// Meta LUN branch, chosen when the alias contains "meta".
					if (l_lunDao.getName() != null && (l_lunDao.getAliasName()).indexOf("meta") != -1) {
						// Collect the component LUNs of the meta LUN
						Enumeration enumFromTree = l_lunDao.depthFirstEnumeration();
						Vector vecToDelete = new Vector();

						JInternalFrame l_appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");

						while (enumFromTree.hasMoreElements()) {
							NavTreeXmlDAO daofromTree = (NavTreeXmlDAO) enumFromTree.nextElement();
							// Components are nodes whose name starts with "LUN" and whose id does
							// not contain "meta".
							if (daofromTree.getName() != null && daofromTree.getName().startsWith("LUN") && daofromTree.getObjectId().indexOf("meta") == -1) {
								NavTreeXmlDAO deleteDAO = new NavTreeXmlDAO();
								NavTreeXmlDAO currentSelectedDAO = new NavTreeXmlDAO();

								vecToDelete.add(daofromTree);
							}
						}
						processDeleteLun(vecToDelete, l_lunDao);

						// The meta node is removed from the tree only when the unbind was
						// confirmed and none of the blocking flags was set. The tree windows are
						// redrawn either way.
						if (unbind && !addedToStorage && !statusActive && !addToClone) {
							successUnbind();
							l_lunDao.removeFromParent();
						}
						for (int i = 0; i < l_appletFrameArr.length; i++) {
							NavInternalFrame navInternalFrame = (NavInternalFrame) l_appletFrameArr[i];
							navInternalFrame.nttp.storageTree.updateUI();
							navInternalFrame.nttp.storageTree.repaint();
						}

					} else if (l_lunDao.getName() != null && (l_lunDao.getParent().getParent()).toString().indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {
						if (!allowUnbindReservedLUN(l_lunDao))
							return;
					} else {
						String l_strGroupName = l_lunDao.getName();
						// For names containing "Meta", the component ids of the matching meta node
						// are found first, so that processDeleteLUN can delete its private parts.
						if (stringfromTree.indexOf("Meta") != -1) {

							// From here l_lunDao points at the storage's LUN_Metal node;
							// processDeleteLUN reads the tree selection, not this variable.
							l_lunDao = CommonUtility.getObjectById(rootElement, "LUN_Metal");
							if (rootElement.getStorageId().equals("F3")) {
								String storageNameReplace1 = "CX1";
							} else {
								String storageNameReplace1 = "CX2";
							}

							System.out.println("the Seledted Meta DAO Lun is   @@@@@@@@@@@@@@@@@@@@@@@@            ");
							Enumeration metalLunNode = l_lunDao.depthFirstEnumeration();
							while (metalLunNode.hasMoreElements()) {

								NavTreeXmlDAO metalDAO = (NavTreeXmlDAO) metalLunNode.nextElement();
								System.out.println("The Name Conditon is true 1" + metalDAO.getName());
								// Only nodes under LUN_Metal whose name starts with the selected
								// LUN's trimmed name are examined.
								if (metalDAO.getName().startsWith(l_strGroupName.trim())) {
									System.out.println("The Name Conditon is true 2");

									NavTreeXmlDAO metaLunClone = metalDAO.makeClone(true);

									// With three children, the ids come from the second and first
									// children of the first child. Otherwise they come from the
									// second child's first child and the first child's first
									// child. Both are read from the node makeClone(true) returned,
									// and metalUNID and metalUNID1 keep the last match.
									if (metaLunClone.getChildCount() == 3) {
										System.out.println("True Partfffffffffffffff");

										NavTreeXmlDAO replacedLunname = ((NavTreeXmlDAO) metaLunClone.getChildAt(0).getChildAt(1));

										NavTreeXmlDAO replacedLun1 = ((NavTreeXmlDAO) metaLunClone.getChildAt(0).getChildAt(0));
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getName());
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getObjectId());

										metalUNID = replacedLunname.getObjectId();

										metalUNID1 = replacedLun1.getObjectId();
									} else {
										System.out.println("Else Part ya");

										NavTreeXmlDAO replacedLunname = ((NavTreeXmlDAO) metaLunClone.getChildAt(1).getChildAt(0));

										NavTreeXmlDAO replacedLun1 = ((NavTreeXmlDAO) metaLunClone.getChildAt(0).getChildAt(0));
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getName());
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getObjectId());

										metalUNID = replacedLunname.getObjectId();
										metalUNID1 = replacedLun1.getObjectId();
									}
								}

							}

						}
						processDeleteLUN();
					}
				} else if (strAction.equals("tree_5_5")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame")) {

							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}

					if (!isFound) {
						NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
						if (dao != null) {

							String storageName = CommonUtility.getAliasName(dao.getStorageId());

							// Opens the storage group frame in "properties" mode, titled with the
							// storage alias.
							NavMainApplet.desktop.add(new NavStorageGroupFrame(storageName, dao, NAV.getProperty("Navisphere.NAV1416"), "properties"));
						}
					}

				} else if ((strAction.equals("tree_0_16")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1079")))) {
					// Reuse an open Create Remote Mirror frame, retargeting it when another storage system is selected
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavCreateRemoteMirrorFrame l_NavCreateMirrorFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorFrame")) {
							l_NavCreateMirrorFrame = (NavCreateRemoteMirrorFrame) l_appletFrameArr[index];
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							isFound = true;
							// The frame is retargeted when the panel's storage object id differs
							// from the selection's storage id. The selected group, storage name
							// and label change, then the panel reloads and the title is updated.
							if (!((l_NavCreateMirrorFrame.panelCreateMirror.daoStorage).getObjectId()).equals(l_selDao.getStorageId())) {
								l_NavCreateMirrorFrame.panelCreateMirror.selected_group = l_selDao;

								String storageName = CommonUtility.getStorageName(l_selDao.getStorageId());
								l_NavCreateMirrorFrame.panelCreateMirror.storageName = storageName;

								l_NavCreateMirrorFrame.panelCreateMirror.lblstorageName.setText(storageName);
								l_NavCreateMirrorFrame.panelCreateMirror.refreshData();

								l_NavCreateMirrorFrame.setTitle(storageName + NAV.getProperty("Navisphere.NAV1590"));
							}

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// Objects showing the NAV1315 text get the NAV0792 error, and the handler
						// returns.
						if (currObject.getName() != null && (currObject.toString()).indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {
							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0792"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1645");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(410, 210));
							NavMainApplet.desktop.add(pd1);
							return;
						}
						// The same error shows when the display text contains any of the clone,
						// secondary, mirrored or private markers, or when the parent's name
						// contains "Component" or equals "Private LUNs".
						if (currObject.getName() != null && (currObject.toString()).indexOf("Clone Consistent") != -1 || (currObject.toString()).indexOf("Secondary Copy") != -1 || (currObject.toString()).indexOf("Mirrored") != -1 || (currObject.toString()).indexOf("Clone Private LU") != -1 || ((NavTreeXmlDAO) currObject.getParent()).getName().toString().indexOf("Component") != -1 || ((NavTreeXmlDAO) currObject.getParent()).getName().equals("Private LUNs")) {
							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0792"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1645");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(370, 210));
							NavMainApplet.desktop.add(pd1);
							NavMainApplet.desktop.repaint();
						}

						else if (currObject != null && ((currObject.getParent()).toString().startsWith("Local Domain"))) {
							boolean localDomain = true;
							System.out.println("IT has to have tree Remote Mirror structure" + currObject.toString());
							NavMainApplet.desktop.add(new NavCreateRemoteMirrorFrame(NAV.getProperty("Navisphere.NAV1590"), currObject, localDomain));

						} else if (currObject != null) {
							NavMainApplet.desktop.add(new NavCreateRemoteMirrorFrame(NAV.getProperty("Navisphere.NAV1590"), currObject, false));
						}
					}
				} else if (strAction.equals("tree_24_1")) {
					NavTreeXmlDAO consistencyGroupDao = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavCreateConsistencyGroupFrame("Create Group", consistencyGroupDao));
				}

				else if ((strAction.equals("tree_25_1"))) {

					// Group synchronize, fracture and destroy share one warning layout; only the
					// id and the first sentence differ.
					NavWarningDialog.id = "tree_25_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String l_AliasName = dao.getAliasName();
					String l_Group_Name = dao.getName();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					warningMessage.append("This will Synchronize the group ");
					warningMessage.append(l_AliasName);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_25_2"))) {

					NavWarningDialog.id = "tree_25_2";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String l_AliasName = dao.getAliasName();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					warningMessage.append("This will Fracture the group ");
					warningMessage.append(l_AliasName);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_25_3"))) {

					NavWarningDialog.id = "tree_25_3";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String l_AliasName = dao.getAliasName();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					warningMessage.append("This will Destroy the group ");
					warningMessage.append(l_AliasName);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_25_4"))) {
					NavMainApplet.desktop.add(new NavConsistencyGroupPropertyPanel());
				} else if ((strAction.equals("tree_25_3"))) {

					NavWarningDialog.id = "tree_25_3";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String l_AliasName = dao.getAliasName();
					String l_Name = dao.getName();
					String l_Subname = l_Name.substring(l_Name.indexOf("[") + 1, l_Name.indexOf(";"));

					System.out.println("=============================================================================");
					System.out.println("SelectedDAO ::: " + l_Name);
					System.out.println("SubString ::: " + l_Subname);
					System.out.println("=============================================================================");
					if (!l_Subname.equalsIgnoreCase("Empty")) {
						System.out.println("Consistency Group Present");
						JFrame iframe = new JFrame();
						String message = "The Destroy function is not allowed because  \n the group still has mirror members";
						String l_NodeName = "Error:Destroy";
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
						String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
						NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, imageurl, message);
						NavMainApplet.desktop.add(ped);
						return;
					}

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					warningMessage.append("This will Destroy the group ");
					warningMessage.append(l_AliasName);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_25_4"))) {
					NavMainApplet.desktop.add(new NavConsistencyGroupPropertyPanel());
				} else if ((strAction.equals("tree_26_1"))) {

					NavWarningDialog.id = "tree_26_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();

					String l_AliasName = dao.getAliasName();
					// Fills m_sSyncFracturedState with the icon of a same-named group on another
					// storage system.
					checkSyncFracturedState(dao, "CG");
					System.out.println("m_sSyncFracturedState m_sSyncFracturedState m_sSyncFracturedState ::: " + m_sSyncFracturedState);
					String l_Name = dao.getName();
					// A name ending in "Sync]", together with a peer icon ending in "f1.gif" or
					// "f2.gif", promotes at once; every other case shows the promotion warning
					// first.
					if (l_Name.endsWith("Sync]") && (m_sSyncFracturedState.endsWith("f1.gif") || m_sSyncFracturedState.endsWith("f2.gif")))
					{
						new NavCGPromote().SyncPromote();

					} else {
						JFrame iframe = new JFrame();
						StringBuffer warningMessage = new StringBuffer();
						String para1 = "Warning: promoting a group is a powerful operation;using";
						String para2 = "it improperly may cause the loss of data or may cause the";
						String para3 = "storage system to reboot.Before continuing,verify that all ";
						String para4 = "host and mirror synchronization I/O is stopped on the";
						String para5 = "mirrors that are the members of the group you want to promote";
						warningMessage.append(para1);
						warningMessage.append(para2);
						warningMessage.append(para3);
						warningMessage.append(para4);
						warningMessage.append(para5);
						String message = "";
						String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
						String confirm = NAV.getProperty("Navisphere.NAV1641");
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
						String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
						NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
						NavMainApplet.desktop.add(ped);
					}
				} else if ((strAction.equals("tree_26_2"))) {

					NavMainApplet.desktop.add(new NavConsistencyGroupPropertyPanel());
				} else if ((strAction.equals("tree_15_1"))) {
					NavWarningDialog.id = "tree_15_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String name = dao.getName();
					// Takes the text from the first ";" up to, but not including, the last ";":
					// "M1 [a;b;c]" gives ";b". With a single ";" it is empty, and the
					// add-secondary frame opens. The name must contain ";".
					String subString = name.substring(name.indexOf(";"), name.lastIndexOf(";"));

					if (subString.length() > 0) {
						JFrame iframe = new JFrame();
						StringBuffer warningMessage = new StringBuffer();
						warningMessage.append("Are you sure you want to add the secondary image");
						String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
						String confirm = NAV.getProperty("Navisphere.NAV1641");
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
						String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
						NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao);
						NavMainApplet.desktop.add(ped);
					}

					else if (dao != null) {

						String title = dao.getAliasName();
						System.out.println("NAV SUB MENU " + title);

						NavAddSecondaryImageFrame addSecondaryIframe = new NavAddSecondaryImageFrame(NAV.getProperty("Navisphere.NAV1586"), dao, title);
						// Whether a secondary image already exists decides which dialogs
						// showDialogs presents.
						addSecondaryIframe.m_isShowAllContent = addSecondaryIframe.isSecondaryImageExists(dao);

						boolean l_isInstalled = addSecondaryIframe.m_isShowAllContent;
						System.out.println("l_isInstalled " +l_isInstalled);
						boolean l_isRLPConfigured = false;

						// The RLP check runs only when no secondary image exists. Otherwise
						// l_isRLPConfigured keeps its default of false.
						if (!l_isInstalled)
							l_isRLPConfigured = addSecondaryIframe.isRLPNotConfigured(dao);
							
						// getDataFromTreeXml fills m_strGenericData with a "|"-separated string.
						NavMirrorPropertiesIview get = new NavMirrorPropertiesIview();
						get.getDataFromTreeXml();
						String value = get.m_strGenericData;

						StringTokenizer token = new StringTokenizer(value, "|");

						// Only the first token of the generic data is needed
						int getloop = 0;
						String firstToken = "";
						while (token.hasMoreTokens()) {

							if (getloop == 0) {

								firstToken = token.nextToken();

								break;
							}

							getloop++;

						}
						// The frame is added, then showDialogs gets the existence flag, the pool
						// flag, the selection and the first token.
						NavMainApplet.desktop.add(addSecondaryIframe);
						addSecondaryIframe.showDialogs(l_isInstalled, l_isRLPConfigured, dao, firstToken);
						return;
					}
				} else if ((strAction.equals("tree_15_3"))) {
					NavMainApplet.desktop.add(new NavMirrorPropertiesIview());
				} else if ((strAction.equals("tree_16_1"))) {

					NavWarningDialog.id = "tree_16_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String lunname = ((NavTreeXmlDAO) dao.getParent()).getName();
					SyncRmFracturedState(dao, "Rm");
					NavTreeXmlDAO dao4 = CommonUtility.getSelectedObjFromTree();
					String storageName1 = dao4.getAliasName();
					String lunName = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();
					String storageName5 = ((NavTreeXmlDAO) dao4.getParent()).getAliasName();

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String para1 = "Warning: During Synchronization,";
					String para2 = "I/O performance to\n the remote mirror  ";
					String para3 = "primary LUN will be impacted ";
					String para4 = "Synchronize the secondary mirror image on ";
					String para5 = "storage\n system CX2 in Remote Mirror : ";
					warningMessage.append(para1);
					warningMessage.append(para2);
					warningMessage.append(para3);
					warningMessage.append("\n \n");
					warningMessage.append(para4);
					warningMessage.append(para5);
					// The parent's alias names the remote mirror at the end of the warning.
					warningMessage.append(storageName5);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao4);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_16_2"))) {

					NavWarningDialog.id = "tree_16_2";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String fracturedName = ((NavTreeXmlDAO) dao.getParent()).getName();
					checkSyncFracturedState(dao, "Rm");
					NavTreeXmlDAO dao4 = CommonUtility.getSelectedObjFromTree();
					String storageName1 = dao4.getAliasName();
					String lunName = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) dao4.getParent();
					String storageName5 = dao1.getAliasName();

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String para1 = NAV.getProperty("Navisphere.NAV0845")+" ";
					String para2 = "and will be disabled for the mirror if it is not allocated.\n";

					String para3 = "Warning: Promoting a secondary image is a powerful ";
					String para8 = "\n operation;  Using it improperly may cause the loss\n of data ";
					String para4 = "or may  cause the storage system to\n reboot.Before ";
					String para5 = "continuing, verify  that  all  host and\n Mirror";
					String para6 = "syncronization I/O is stopped on the mirror\n you want to";
					String para7 = "promote.\n";
					String para9 = "Note that after the promotion,\nthe Recovery Policy for this";
					// The last line joins NAV0725, the alias two levels above the parent, NAV0670
					// and the parent's alias, ending with ".".
					String para10 = NAV.getProperty("Navisphere.NAV0725")+(((NavTreeXmlDAO) dao1.getParent().getParent()).getAliasName() + NAV.getProperty("Navisphere.NAV0670") + (dao1.getAliasName())) + ".";

					warningMessage.append(para3);
					warningMessage.append(para8);
					warningMessage.append(para4);
					warningMessage.append(para5);
					warningMessage.append(para6);
					warningMessage.append(para7);
					warningMessage.append(para9);
					warningMessage.append("\n");
					warningMessage.append("\n");
					warningMessage.append(para10);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao4);
					NavMainApplet.desktop.add(ped);
				} else if ((strAction.equals("tree_27_1"))) {
					// The storage root of the selection owns the new group.
					NavTreeXmlDAO currObject = CommonUtility.getObjectById(CommonUtility.getSelectedObjFromTree().getStorageId());
					System.out.println("The Selected Stoarge Name is" + currObject);
					NavMainApplet.desktop.add(new NavCreateStorageGroupFrame("Create Storage Group", currObject));
				}

				else if ((strAction.equals("tree_29_1"))) {

					NavTreeXmlDAO currObject = CommonUtility.getObjectById(CommonUtility.getSelectedObjFromTree().getStorageId());
					NavMainApplet.desktop.add(new NavCreateFolderFrame(" Create Folder", currObject));
				}

				else if ((strAction.equals("tree_30_1"))) {

					DestroyFolderName();

				}

				else if ((strAction.equals("tree_30_2"))) {

					NavTreeXmlDAO currObject = CommonUtility.getObjectById(CommonUtility.getSelectedObjFromTree().getStorageId());
					NavMainApplet.desktop.add(new NavFolderPropertyFrame("Folder Property", currObject));
				}

				else if ((strAction.equals("tree_30_3"))) {

					NavTreeXmlDAO currObject = CommonUtility.getObjectById(CommonUtility.getSelectedObjFromTree().getStorageId());
					NavMainApplet.desktop.add(new NavFolderPropertyFrame(":Folder Property", currObject));
				}

				else if ((strAction.equals("tree_16_4"))) {
					NavWarningDialog.id = "tree_16_4";
					SyncRmFracturedState(CommonUtility.getSelectedObjFromTree(), "Rm");
					NavTreeXmlDAO dao4 = CommonUtility.getSelectedObjFromTree();
					String storageName1 = dao4.getAliasName();
					String lunName = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) dao4.getParent();
					String storageName5 = dao1.getAliasName();

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String para1 = "Fracture Secondary Mirror Image On ";
					String para2 = "Storage\n ";
					// The storage system name is taken from three levels above the selection.
					String para3 = "System "+((NavTreeXmlDAO) dao1.getParent().getParent()).getName() +" in remote mirror \n "+ dao1.getAliasName()+".";

					warningMessage.append(para1);
					warningMessage.append(para2);
					warningMessage.append(para3);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao4);
					NavMainApplet.desktop.add(ped);
					ped.setLocation(250, 170);
				}

				else if ((strAction.equals("tree_15_2"))) {
					NavWarningDialog.id = "tree_15_2";
					NavTreeXmlDAO dao4 = CommonUtility.getSelectedObjFromTree();
					String storageName1 = dao4.getAliasName();
					String lunName = ((NavTreeXmlDAO) dao4.getFirstChild()).getName();
					String storageName5 = ((NavTreeXmlDAO) dao4.getParent()).getAliasName();

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String para1 = "Warning:Halt I/O to the remote mirror pimary LUN prior to";
					String para2 = "\n destroying a remote mirror";
					String para3 = "Destroy remote mirror " + dao4.getAliasName()+".";
					warningMessage.append(para1);
					warningMessage.append(para2);
					warningMessage.append("\n\n");
					warningMessage.append(para3);

					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, dao4);
					NavMainApplet.desktop.add(ped);
				}

				else if ((strAction.equals("tree_16_3"))) {

					NavWarningDialog.id = "tree_16_3";
					NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();
					String storageName1 = ((NavTreeXmlDAO) storageDao.getParent()).getName();
					System.out.println("The SeledtedDao Parent Name is" + storageName1);
					// The text before the first space of the selection's name names the storage
					// system; the name must contain a space.
					String SeledtedRootName = storageDao.getName().substring(0, storageDao.getName().indexOf(" "));
					System.out.println("The Seledted root Name is" + SeledtedRootName);

					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) storageDao.getFirstChild();
					String storageName5 = dao1.getAliasName();
					NavTreeXmlDAO dao = CommonUtility.getObjectById(dao1.getStorageId());

					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					warningMessage.append("Remove the secondary storage mirror image on \n storage system " + SeledtedRootName + "in remote mirror\n" + storageName1 + "\n" + storageName5);
					String message = "";
					String l_NodeName = NAV.getProperty("Navisphere.NAV1730");
					String confirm = NAV.getProperty("Navisphere.NAV1641");
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_Title.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_warning.gif");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), confirm, storageDao);
					NavMainApplet.desktop.add(ped);
					ped.setLocation(250, 170);
				}

				else if (strAction.equals("tree_5_1")) {
					processStorageGroupDestroyMessage();
				} else if (strAction.equals("tree_5_2")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						if (currObject != null) {
							NavTreeXmlDAO rootLun = CommonUtility.getObjectById(currObject.getStorageId());
							String title = rootLun.getAliasName();
							// Opens the storage group frame in "Luns" mode, titled with the
							// storage root's alias.
							NavMainApplet.desktop.add(new NavStorageGroupFrame(title, currObject, NAV.getProperty("Navisphere.NAV0770"), "Luns"));
						}
					}
				} else if (strAction.equals("tree_5_3")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						if (currObject != null) {
							String title = CommonUtility.getAliasName(currObject.getStorageId());
							// Opens the storage group frame in "Hosts" mode, titled through
							// CommonUtility.getAliasName.
							NavMainApplet.desktop.add(new NavStorageGroupFrame(title, currObject, NAV.getProperty("Navisphere.NAV0770"), "Hosts"));
						}
					}
				} else if (strAction.equals("menu_4_1")) {
					// The window-arrangement commands delegate to the desktop.
					NavMainApplet.desktop.cascadeFrames();
				} else if (strAction.equals("menu_4_2")) {
					NavMainApplet.desktop.tileVertically();
				} else if (strAction.equals("menu_4_3")) {
					NavMainApplet.desktop.tileHorizontally();
				} else if (strAction.equals("menu_4_4")) {
					NavMainApplet.desktop.closeAllFrames();
				} else if ((strAction.equals("tree_3_15")) || (strAction.equals("tree_20_1"))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					String expandType = NAV.getProperty("Navisphere.NAV1019");
					boolean canExpand = true;
					// Expansion is allowed only for non-private LUNs whose name is null or whose
					// grandparent does not show the NAV1315 text, and whose parent text contains
					// neither "Private LUNs" nor "Reserved LUN Pool". All others get a fixed
					// error.
					if (!currObject.getType().equals("private") && (currObject.getName() == null || currObject.getParent().getParent().toString().indexOf(NAV.getProperty("Navisphere.NAV1315")) == -1) && currObject.getParent().toString().indexOf("Private LUNs") == -1 && currObject.getParent().toString().indexOf("Reserved LUN Pool") == -1) {
						JInternalFrame l_appletFrameArr[] = NavMainApplet.desktop.getAllFrames();
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						// When a meta component is selected, the user is first asked whether to
						// expand; the answer lands in expandLun.
						if (currObject.getObjectId() != null && currObject.getObjectId().startsWith("component")) {
							expandMetaByComponent();
						}
						// Component 0 cannot be expanded while a component 1 exists next to it
						if (currObject.getObjectId() != null && currObject.getObjectId().startsWith("component0")) {
							Enumeration siblingEnum = ((NavTreeXmlDAO) currObject.getParent()).children();
							while (siblingEnum.hasMoreElements()) {
								NavTreeXmlDAO siblingDao = (NavTreeXmlDAO) siblingEnum.nextElement();
								if (siblingDao.getObjectId() != null && siblingDao.getObjectId().startsWith("component1")) {
									canExpand = false;
									expandType = NAV.getProperty("Navisphere.NAV0892");
									StringBuffer message = new StringBuffer();
									message.append(NAV.getProperty("Navisphere.NAV0620"));
									String errorMessage = message.toString();
									JFrame iframe = new JFrame();
									String l_Icon = NAV.getProperty("Navisphere.NAV1660");
									String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
									String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
									NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
									NavMainApplet.desktop.add(pd1);
								}
							}
						}
						// The expansion type starts as NAV1019 and becomes NAV0892 when the
						// selection has a child whose id starts with "component1".
						if (canExpand) {
							NavTreeXmlDAO parentDao = (NavTreeXmlDAO) currObject.getParent();
							Enumeration childEnum = currObject.children();
							while (childEnum.hasMoreElements()) {
								NavTreeXmlDAO childDao = (NavTreeXmlDAO) childEnum.nextElement();
								if (childDao.getObjectId() != null && childDao.getObjectId().startsWith("component1")) {
									expandType = NAV.getProperty("Navisphere.NAV0892");
								}
							}
							for (int index = 0; index < l_appletFrameArr.length; index++) {
								l_appletFrame = l_appletFrameArr[index];
								if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame")) {
									isFound = true;
									NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
									NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
									((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
								}
							}
							// A new expand frame opens only when none is open and expandLun is
							// still true.
							if (!isFound && expandLun) {
								new NavStartExpandFrame(currObject, expandType, true);
							}
						}
					} else {
						StringBuffer message = new StringBuffer();
						message.append("The object you selected cannot be expanded. \n LU is private.");
						String errorMessage = message.toString();
						JFrame iframe = new JFrame();
						String l_Icon = NAV.getProperty("Navisphere.NAV1660");
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
						NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
						NavMainApplet.desktop.add(pd1);
					}
				} else if (strAction.equals("tree_3_6")) {
					NavTreeXmlDAO selObj = CommonUtility.getSelectedObjFromTree();

					System.out.println("Meta lun selection :+" + selObj.getType());

					// A type containing "meta" opens the meta LUN properties; every other LUN gets
					// the LUN property frame.
					if (selObj.getType().indexOf("meta") != -1) {
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;

						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavMetaLunPropertiesFrame")) {

								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}

						if (!isFound) {

							NavTreeXmlDAO l_ownerDao = CommonUtility.getObjectById(selObj.getStorageId());
							if (l_ownerDao != null) {
								String ownerName = selObj.getAliasName();
								String title = CommonUtility.getAliasName(l_ownerDao.getStorageId());

								NavMainApplet.desktop.add(new NavMetaLunPropertiesFrame(selObj));

							}
						}

					} else {

						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;

						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavLUNPropertyFrame")) {

								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}

						if (!isFound) {

							NavTreeXmlDAO l_ownerDao = CommonUtility.getObjectById(selObj.getStorageId());
							if (l_ownerDao != null) {
								String selectObjectName = selObj.getName();
								String lunId = "";
								// The LUN id is the text before "["; without "[" it stays empty,
								// and the title reads "owner::" plus the suffix.
								if (selectObjectName.indexOf("[") != -1) {
									lunId = selectObjectName.substring(0, selectObjectName.indexOf("["));
								}
								String ownerName = l_ownerDao.getName();

								NavMainApplet.desktop.add(new NavLUNPropertyFrame(l_ownerDao, ownerName + ":" + lunId + ":" + NAV.getProperty("Navisphere.NAV1678"), ownerName, selObj));

							}
						}
					}
				}
				else if (strAction.equals("tree_3_35")) {

					JInternalFrame l_appletFrameArr[] = NavMainApplet.desktop.getAllFrames();
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
					// A migration running in the first tree window blocks a new one with a message
					// sized 420 by 218.
					if (appletFrameArr != null && ((NavInternalFrame) appletFrameArr[0]).nttp.storageTree.IsMigrating) {
						URL templateUrl = this.getClass().getResource("NavSubMenuAction.class");
						JFrame iframe = new JFrame();
						String message = (NAV.getProperty("Navisphere.NAV0702"));
						String l_NodeName = (NAV.getProperty("Navisphere.NAV1676"));
						String iconUrl = CommonUtility.getBaseFilePath(templateUrl, "/images/tree/nv_window.gif");
						NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, null, message);
						pd1.setSize(new Dimension(420, 218));
						pd1.setTextAreaReSize(400, 130);
						NavMainApplet.desktop.add(pd1);
						return;
					}

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavMigrationFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO ownerDao = CommonUtility.getSelectedObjFromTree();
						NavTreeXmlDAO rooDao = CommonUtility.getObjectById(ownerDao.getStorageId());

						if (rooDao != null) {

							String ownerName = ownerDao.getAliasName();

							// Migration needs at least two LUNs on the storage system
							NavTreeXmlDAO storageDao = (NavTreeXmlDAO) ownerDao.getParent().getParent();
							int noofstorge = storageDao.getChildCount();
							int totalLuns = 0;
							// Counts the grandchildren of the storage node whose text starts with
							// "LUN": children A (LUN 1, LUN 2) and B (Disk 0) give 2.
							for (int i = 0; i < noofstorge; i++) {

								NavTreeXmlDAO lunsDpParent = (NavTreeXmlDAO) storageDao.getChildAt(i);

								int itested = lunsDpParent.getChildCount();
								for (int g = 0; g < itested; g++) {
									if (lunsDpParent.getChildAt(g).toString().startsWith("LUN")) {
										totalLuns++;
									}

								}
							}
							// One LUN or none shows NAV0816 instead of the migration frame.
							if (totalLuns <= 1) {

								URL templateUrl = this.getClass().getResource("NavSubMenuAction.class");
								JFrame iframe = new JFrame();
								String message = (NAV.getProperty("Navisphere.NAV0816"));
								String l_NodeName = (NAV.getProperty("Navisphere.NAV1676"));
								String iconUrl = CommonUtility.getBaseFilePath(templateUrl, "/images/tree/nv_window.gif");
								NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, null, message);
								NavMainApplet.desktop.add(pd1);

							} else {
								String title = "";
								// The title joins the fixed name for the storage id, ":", the LUN
								// alias, "-" and NAV1710.
								if (rooDao.getStorageId().equals("F3")) {
									title = "cx4-Bott-92";
								} else {
									title = "cx4-Top-90";
								}

								NavMainApplet.desktop.add(new NavMigrationFrame(rooDao, title + ":" + ownerName + "-" + NAV.getProperty("Navisphere.NAV1710"), title, ownerDao));

							}
						}
					}
				} else if ((strAction.equals("tree_22_46")) || (strAction.indexOf(NAV.getProperty("Navisphere.NAV2164")) != -1)) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavChapManagementFrame(currObject));
				} else if ((strAction.equals("tree_22_47")) || strAction.equals("tree_port_manage") || (strAction.indexOf(NAV.getProperty("Navisphere.NAV2165")) != -1)) {

					NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();
					NavPortNode portNodeObj = new NavPortNode();
					String storageName1 = storageDao.getName();
					// The title and storage system are the selected system's name.
					portNodeObj.setFrameTitle(storageName1);
					portNodeObj.setStorageSystem(storageName1);
					System.out.println("SUB topStorageName Port Mgmt :"+this.topStorageName);
					System.out.println("SUB StorageNameID Port Mgmt XML :"+storageDao.getStorageId());
					
					NavMainApplet.desktop.add(new NavPortManagementFrame(portNodeObj, storageDao));
				} else if (strAction.equals("tree_33_3")) {

					NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();
					String l_store = storageDao.getAliasName();
					System.out.println("-----Parent Parent Sub Menu****::" + storageDao.getParent().getParent().getParent().toString());

					String l_title = null;
					String l_Image_url = null;
					NavPortNode portNode = new NavPortNode();
					String l_Port_name = storageDao.getName();
					portNode.setSPPorts(l_Port_name);
					// The SP name is the trimmed text three levels above the port.
					String SPName = ((storageDao.getParent().getParent().getParent()).toString()).trim();
					String nameAlias = storageDao.getName();
					l_title = this.topStorageName + " - " + SPName + ":" + storageDao.getName();
					String statusIEEE = "";
					// The speed is the name's second ";" part, up to "]": "Port 2 [FC-Bus0;4Gbps]"
					// gives "4Gbps". The name must contain ";".
					String speed = storageDao.getName().split(";")[1].trim().split("]")[0].trim();
					portNode.setSpeed(speed);

					String is_Bus = "";
					String portName = storageDao.getName();
					String iis_substringName = portName.substring(0, portName.indexOf("["));
					String icon1 = storageDao.getIcon();
					String l_Stringvalues_name = "";
					
					String getBus ="";
					String splitType = "";
					String portType = storageDao.getName();
					
					// Port type is taken from the second dash separated part of the bracketed name
					if (portType.indexOf("-") != -1) {
						 // Continuing "Port 2 [FC-Bus0;4Gbps]": the bracket text is
						 // "FC-Bus0;4Gbps", its first ";" part is "FC-Bus0", and the second "-"
						 // part is "Bus0". Cutting after the first "s" gives "Bus". A part with no
						 // "s" yields "NotBus"; a name with no "-" yields "Empty".
						 getBus = (storageDao.getName()).substring(portType.indexOf("[") + 1, portType.indexOf("]")).split(";")[0].split("-")[1].trim();
                        if(getBus.indexOf("s")!=-1){
                        	splitType = getBus.substring(0,getBus.indexOf("s")+1);
                        }else
                        splitType = "NotBus";
					}else{

						splitType = "Empty";
					}
					
					System.out.println("-----is_Bus is_Bus is_Bus::" + splitType);
					// SP A or SP B with a Bus type opens the SP port properties frame, with the
					// bus icon and a fixed status line. NotBus opens the FC port properties, with
					// the monitor icon and a title ending in "- FC Port Properties". Any other SP
					// name, or "Empty", only logs.
					if ((SPName.equalsIgnoreCase("SP A")) && (splitType.equalsIgnoreCase("Bus"))) {

						String l_HostName = storageDao.getName();
						String l_hw_type = (storageDao.getName().substring(l_HostName.indexOf("[") + 1, l_HostName.indexOf("]"))).split(";")[0];
						String response = l_hw_type;
						String ss = this.topStorageName + "-" + SPName + ":" + iis_substringName + " [" + response + "]";

						l_title = ss;
						l_Image_url = CommonUtility.getBaseFilePath(url, "/images/tree/nv_spPort_b.gif");
						portNode.setDisplayText("The copper SFP on " + SPName + ":" + iis_substringName + " [" + response + "]" + " is functioning normally");
						
						NavMainApplet.desktop.add(new NavPropertiesSPAFrame(portNode, l_title, l_Stringvalues_name, l_Image_url));

					}

					else if ((SPName.equalsIgnoreCase("SP A")) && (splitType.equalsIgnoreCase("NotBus"))) {
						URL templateUrl = this.getClass().getResource("NavSubMenuAction.class");
						String l_HostName = storageDao.getName();
						String l_hw_type = (storageDao.getName().substring(l_HostName.indexOf("[") + 1, l_HostName.indexOf("]"))).split(";")[0];
						String response = l_hw_type;
						l_Image_url = CommonUtility.getBaseFilePath(templateUrl, "/images/tree/nv_monitor_b.gif");
						portNode.setImageUrl(l_Image_url);
						String frametitle = this.topStorageName + " - " + SPName + ":" + iis_substringName + " [" + response + "]" + "- FC Port Properties";
						portNode.setFrameTitle(frametitle);
						NavMainApplet.desktop.add(new NavFCPropertiesFrame(portNode, storageDao));
					}
					
					else if ((SPName.equalsIgnoreCase("SP B")) && (splitType.equalsIgnoreCase("Bus"))) {

						String l_HostName = storageDao.getName();
						String l_hw_type = (storageDao.getName().substring(l_HostName.indexOf("[") + 1, l_HostName.indexOf("]"))).split(";")[0];
						String response = l_hw_type;
						String ss = this.topStorageName + "-" + SPName + ":" + iis_substringName + " [" + response + "]";

						l_title = ss;
						l_Image_url = CommonUtility.getBaseFilePath(url, "/images/tree/nv_spPort_b.gif");
						portNode.setDisplayText("The copper SFP on " + SPName + ":" + iis_substringName + " [" + response + "]" + " is functioning normally");
						
						NavMainApplet.desktop.add(new NavPropertiesSPAFrame(portNode, l_title, l_Stringvalues_name, l_Image_url));

					}

					else if ((SPName.equalsIgnoreCase("SP B")) && (splitType.equalsIgnoreCase("NotBus"))) {
						URL templateUrl = this.getClass().getResource("NavSubMenuAction.class");
						String l_HostName = storageDao.getName();
						String l_hw_type = (storageDao.getName().substring(l_HostName.indexOf("[") + 1, l_HostName.indexOf("]"))).split(";")[0];
						String response = l_hw_type;
						l_Image_url = CommonUtility.getBaseFilePath(templateUrl, "/images/tree/nv_monitor_b.gif");
						portNode.setImageUrl(l_Image_url);
						String frametitle = this.topStorageName + " - " + SPName + ":" + iis_substringName + " [" + response + "]" + "- FC Port Properties";
						portNode.setFrameTitle(frametitle);
						NavMainApplet.desktop.add(new NavFCPropertiesFrame(portNode, storageDao));
					}
					
					else {
						System.out.println("Inside Else");
					}
				} else if (strAction.equals("tree_34_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					currObject.getParent().getParent().toString().trim();
					String l_title = "";
					NavPortNode portNodeObj = new NavPortNode();
					// The title is topStorageName, " - " and the trimmed text two levels up.
					l_title = this.topStorageName + " - " + currObject.getParent().getParent().toString().trim();
					portNodeObj.setFrameTitle(l_title);
					NavMainApplet.desktop.add(new NavSlotResumeFrame(portNodeObj));
				}

				else if (strAction.equals("tree_34_4")) {
					NavPortNode portNode = new NavPortNode();
					NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();

					String icona = storageDao.getIcon();
					String l_Iurl = "";
					l_Iurl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_spPort_b.gif");
					// The storage system's text four levels up, cut at its first "[", is joined to
					// the text two levels up to form the SP name.
					String l_store = storageDao.getParent().getParent().getParent().getParent().toString().trim();
					String l_storeName = l_store.substring(0, l_store.indexOf("["));
					String SPPName = l_storeName + " " + storageDao.getParent().getParent().toString().trim();

					String l_Sp_port_name = this.topStorageName + " - " + SPPName + " " + storageDao.getParent();
					portNode.setSPPorts(l_Sp_port_name);
					portNode.setFrameTitle(l_Sp_port_name);
					portNode.setDisplayText("Enclosure SPE " + storageDao.getParent().getParent().toString().trim() + "  " + storageDao.getParent() + " is functioning normally");
					NavMainApplet.desktop.add(new NavPropertiesSPAFrame(portNode, l_Sp_port_name, "iSCSI", l_Iurl));
				}

				else if (strAction.equals("tree_35_3")) {
					NavPortNode portNodeObj = new NavPortNode();
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					String l_title = this.topStorageName + " - " + currObject.getParent().getParent().getParent();
					portNodeObj.setFrameTitle(l_title + ":" + currObject.getParent());
					// The port is known by its physical location ("A-2": SP letter, port number) in
					// the port file of its storage system, four levels up.
					portNodeObj.setSPPorts(currObject.getParent().getParent().getParent().toString().trim().substring(3) + "-" + currObject.getAliasName().replaceAll("\\D", ""));
					portNodeObj.setType(currObject.getType());
					NavMainApplet.desktop.add(new NavPortPropertiesFrame((NavTreeXmlDAO) currObject.getParent().getParent().getParent().getParent(), portNodeObj, m_jtblChap));
				} else if (strAction.equals("menu_3_14")) {
					NavPortNode portNodeObj = new NavPortNode();
					portNodeObj.setFrameTitle("Preferences");
					NavMainApplet.desktop.add(new NavPrefrenceFrame(portNodeObj));
				} else if (strAction.equals("tree_13_2")) {
					NavTreeXmlDAO slowdao = new NavTreeXmlDAO();
					NavTreeXmlDAO spDao = new NavTreeXmlDAO();
					NavTreeXmlDAO sessionDAO = new NavTreeXmlDAO();
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {
						int checkFlag = 0;
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						System.out.println("the Selected Object from the Dao Value is" + currObject);

						String lunName = currObject.getName();
						// The alias is the name up to '['. "LUN 3 [x]" gives "LUN 3 "; a snapshot name
						// below matches when it starts with that text, trimmed, followed by "[".
						String aliasName = lunName.substring(0, lunName.indexOf("["));
						System.out.println("the Selected Node information is" + aliasName);
						
						NavTreeXmlDAO rooDao = CommonUtility.getObjectById(currObject.getStorageId());

						if (currObject != null) {
							String storageName1 = CommonUtility.getAliasName(currObject.getStorageId());

							JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
							if (appletFrameArr != null) {
								// Look for a snapshot of the selected LUN in the storage groups
								Enumeration contactEnum = CommonUtility.getObjectById(rooDao, "STOREGROUPS").children();
								while (contactEnum.hasMoreElements()) {
									NavTreeXmlDAO serverDAO = (NavTreeXmlDAO) contactEnum.nextElement();
									System.out.println("Came inside the while "+ serverDAO.getName());
									Enumeration snapEnum = serverDAO.children();
									while (snapEnum.hasMoreElements()) {
										NavTreeXmlDAO snapDAO = (NavTreeXmlDAO) snapEnum.nextElement();
										System.out.println("Came inside Lun the Loop"+ snapDAO.getName());
										if (snapDAO.getName().equalsIgnoreCase("Snapshots")) {
										
									 Enumeration snapchild = snapDAO.children(); 
									 while(snapchild.hasMoreElements()){
										 
										 NavTreeXmlDAO snapChildDao = (NavTreeXmlDAO) snapchild.nextElement();
										 System.out.println("The SnapChild Dao Values are" + snapChildDao.getName());
										 // SGPLunAvailable runs once for every match.
										 if(snapChildDao.getName().startsWith(aliasName.toString().trim() + "[")){
											 
											 checkFlag =1;
											 SGPLunAvailable();
										 }
										 	}
									}		 
									}
									
									}

							}
							 // The warning shows when no snapshot child of a storage group matched.
							 if(checkFlag ==0){
								 
								 warningSnapshotdialog();
							 }
							for (int index = 0; index < appletFrameArr.length; index++) {
								NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[index];
								navInternalFrame.nttp.storageTree.updateUI();
								navInternalFrame.nttp.storageTree.repaint();
							}

						}

					}

				}

				else if (strAction.equals("tree_13_5")) {

					NavWarningDialog.id = "tree_13_5";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					System.out.println("the Selected DAo Value is " + dao);
					String lunName = dao.getName();
					// The text before "[" of the selected name names the snapshot; the name must
					// contain "[".
					String aliasName = lunName.substring(0, lunName.indexOf("["));

					String question = "Do you wish to continue?";
					String l_NodeName = "Confirm :Deactivate Snapshot";

					JFrame frm = new JFrame();
					StringBuffer message = new StringBuffer();
					message.append("Before Deactivating the SnapShot you may need to \n");
					message.append("flush the IO on the host operating Systems .\n");
					message.append("viewing the snapshots\n");
					message.append("Deactivate Snapshot(s):  " + aliasName + ".");

					String confirm = "";
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
					NavWarningDialog pendSnapshot = new NavWarningDialog(frm, null, l_NodeName, iconUrl, imageurl, message.toString(), question, dao);
					NavMainApplet.desktop.add(pendSnapshot);
				} else if (strAction.equals("tree_13_4")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;

					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavSnapshotPropertiesFrame")) {
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {

						NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();

						if (l_selDao != null) {
							NavTreeXmlDAO rootDao = CommonUtility.getObjectById(l_selDao.getStorageId());
							String storageName = rootDao.getName();
							// Snapshot properties frame titled with the storage root's name.
							NavMainApplet.desktop.add(new NavSnapshotPropertiesFrame(storageName, l_selDao));
						}

					}

				} else if ((strAction.equals("tree_3_19")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1078")))) {
					// Reuse an open Create Clone Group frame, retargeting it when another storage system is selected
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavCreateCloneGroupFrame l_NavCreateCloneGrFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupFrame")) {
							l_NavCreateCloneGrFrame = (NavCreateCloneGroupFrame) l_appletFrameArr[index];
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							isFound = true;
							// The frame is retargeted when the panel's storage object id differs
							// from the selection's storage id. The selected object, storage alias
							// and label change, then the title.
							if (!((l_NavCreateCloneGrFrame.panelCreateClone.daoStorage).getObjectId()).equals(l_selDao.getStorageId())) {
								l_NavCreateCloneGrFrame.panelCreateClone.selected_dao = l_selDao;

								String storageName = CommonUtility.getAliasName(l_selDao.getStorageId());
								l_NavCreateCloneGrFrame.panelCreateClone.storageName = storageName;

								l_NavCreateCloneGrFrame.panelCreateClone.lblstorageName.setText(storageName);

								l_NavCreateCloneGrFrame.setTitle(storageName + NAV.getProperty("Navisphere.NAV1591"));
							}

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// Display text containing "Reserved" is rejected with NAV0788.
						if (currObject.getName() != null && (currObject.toString()).indexOf("Reserved") != -1) {
							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0788"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1653");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							NavMainApplet.desktop.add(pd1);
						} else if (currObject.getName() != null && ((currObject.toString()).indexOf("Clone Source") != -1 || (currObject.toString()).indexOf("Clone Synchronized") != -1 || (currObject.toString()).indexOf("Clone Consistent") != -1) || (currObject.toString()).indexOf("Clone Private LU") != -1 || ((NavTreeXmlDAO) currObject.getParent()).getName().toString().indexOf("Component") != -1 || ((NavTreeXmlDAO) currObject.getParent()).getName().equals("Private LUNs")) {
							// Reached for clone source, synchronized, consistent or private
							// markers, a "Component" parent, or the "Private LUNs" parent; the
							// message starts with the LUN name cut at "[".
							StringBuffer message = new StringBuffer();
							String lunaName = currObject.getName();
							if (currObject.getName().indexOf("[") != -1) {
								lunaName = lunaName.substring(0, lunaName.indexOf("["));
							}
							message.append(lunaName + NAV.getProperty("Navisphere.NAV2538"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1653");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							pd1.setSize(new Dimension(370, 210));
							NavMainApplet.desktop.add(pd1);
							NavMainApplet.desktop.repaint();
						}

						else if (currObject != null && ((currObject.getParent()).toString().startsWith("Local Domain"))) {
							boolean localDomain = true;
							System.out.println("IT has to have tree clone structure" + currObject.toString());
							NavMainApplet.desktop.add(new NavCreateCloneGroupFrame(NAV.getProperty("Navisphere.NAV1591"), currObject, localDomain));

						} else if (currObject != null) {
							NavMainApplet.desktop.add(new NavCreateCloneGroupFrame(NAV.getProperty("Navisphere.NAV1591"), currObject));
						}
					}
				}

				else if (strAction.equals("tree_0_6")) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavCreateStorageGroupFrame l_NavCreateStorageFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupFrame")) {
							l_NavCreateStorageFrame = (NavCreateStorageGroupFrame) l_appletFrameArr[index];

							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();

							isFound = true;

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {

						NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();

						if (storageDao != null) {
							NavMainApplet.desktop.add(new NavCreateStorageGroupFrame(NAV.getProperty("Navisphere.NAV1605"), storageDao));

						}
					}
				} else if ((strAction.equals("tree_0_8")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1139")))) {
					if (CommonUtility.getSelectedObjFromTree() != null) {
						NavMainApplet.desktop.add(new NavFaultsIview());
					}
				} else if ((strAction.equals("tree_21_3")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1139")))) {
					if (CommonUtility.getSelectedObjFromTree() != null) {
						NavMainApplet.desktop.add(new NavHostsFaultsIview());
					}
				} else if ((strAction.equals("tree_21_2")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1463")))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavHostsUpdateNowIview(currObject));
				} else if ((strAction.equals("tree_0_42")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1210")))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					// Child 7 of the selected storage node is read first, so the node needs at
					// least eight children. The window title uses key NAV12091.
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) currObject.getChildAt(7);
					System.out.println("daochild daochild daochild daochild .getChildAt(7) ::: "+ dao1.getName());
					String storageName = currObject.getName();
					if (currObject != null) {
						NavMainApplet.desktop.add(new NavManageConnectionsIview(NAV.getProperty("Navisphere.NAV12091"), currObject,storageName));
					}
				} else if ((strAction.equals("tree_0_44")) || (strAction.equals("Create Group..."))) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					// Child 7 of the selected node is the parent of the new consistency group.
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) dao.getChildAt(7);
					System.out.println("daochild daochild daochild daochild .getChildAt(7) ::: "+ dao1.getName());
					
					if (dao != null && dao1 != null) {
						NavMainApplet.desktop.add(new NavCreateConsistencyGroupFrame("Create Group", dao1));

					}
				} else if ((strAction.equals("tree_21_1")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1290")))) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String storageName = dao.getName();
					if (dao != null) {
						NavMainApplet.desktop.add(new NavHostPropertiesIview(NAV.getProperty("Navisphere.NAV1592"), dao));

					}
				} else if ((strAction.equals("tree_7_1")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1069")))) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String storageName = ((NavTreeXmlDAO) dao.getParent()).getName();
					// Reserved pool configuration, titled with the parent's name.
					NavMainApplet.desktop.add(new NavConfigReservedLunIview(storageName + " - Configure Reserved LUN Pool", dao));
				} else if ((strAction.equals("tree_7_2")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1290")))) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					if (dao != null) {
						NavMainApplet.desktop.add(new NavReservedLUNPropertiesIview(dao, NAV.getProperty("Navisphere.NAV2106")));
					}
				} else if ((strAction.equals("tree_0_9")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1108")))) {

					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					currObject.getName();

					if (currObject != null) {

						NavMainApplet.desktop.add(new NavDiskSummaryIview(NAV.getProperty("Navisphere.NAV1583"), currObject));
					}

				}

				else if ((strAction.equals("tree_0_43")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1022")))) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					NavAllocateLogFrame l_addCloneFrame = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogTreePanel")) {
							l_addCloneFrame = (NavAllocateLogFrame) l_appletFrameArr[index];

							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();

							isFound = true;

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {

						NavTreeXmlDAO storageDao = CommonUtility.getSelectedObjFromTree();

						String storageName1 = storageDao.getAliasName();

						if (storageDao != null) {
							NavMainApplet.desktop.add(new NavAllocateLogTreePanel(NAV.getProperty("Navisphere.NAV1581"), storageDao, storageName1));

						}
					}
				}

				else if ((strAction.equals("tree_0_43")) || strAction.equals(NAV.getProperty("Navisphere.NAV2269"))) {
					NavMainApplet.desktop.getAllFrames();
					NavWarningDialog.id = "tree_0_43";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					JFrame iframe = new JFrame();
					StringBuffer warningMessage = new StringBuffer();
					String clonerootGroupName = "";
					warningMessage.append("The write intent log LUNs will be deallocated.\n");
					warningMessage.append(clonerootGroupName);
					String message = "";
					String l_NodeName = "Confirm: Remove WIL Luns";
					String question = "Do you wish to continue?";
					String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif");
					String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
					System.out.println("&&&&&&&&&&&&&&7");
					NavWarningDialog ped = new NavWarningDialog(iframe, null, l_NodeName, iconUrl, imageurl, warningMessage.toString(), question, dao, false);

					NavMainApplet.desktop.add(ped);
					ped.setLocation(250, 170);
				}

				else if ((strAction.equals("tree_17_10")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1290")))) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					// The session XML map is rebuilt on every call.
					NavSanXML navSanXML = new NavSanXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
					HashMap sanMap = navSanXML.populateNavSanXML(navSanXML.parseXml(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanPropertiesSessionFrame")) {
							NavSanPropertiesSessionFrame l_sessionFrame = (NavSanPropertiesSessionFrame) l_appletFrameArr[index];
							CommonUtility.getSelectedObjFromTree();
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						currObject.getAliasName();
						System.out.println("============ dao.toString() " + currObject.toString());
						System.out.println("============ dao.getName() " + currObject.getName());
						// Display text containing "Reserved", "Mirrored", "Snapshot" or
						// "Secondary" is rejected with NAV0622.
						if (currObject.getName() != null && ((currObject.toString()).indexOf("Reserved") != -1 || (currObject.toString()).indexOf("Mirrored") != -1 || (currObject.toString()).indexOf("Snapshot") != -1 || (currObject.toString()).indexOf("Secondary") != -1)) {
							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0622"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1663");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							NavMainApplet.desktop.add(pd1);
						} else if (currObject.getName() != null && (currObject.toString()).indexOf("CloneSource") != -1 && (currObject.toString()).indexOf("Clone Synchronize") != -1) {
							StringBuffer message = new StringBuffer();
							message.append("Cannot use selected LUN as a source for a Remote Mirror . The LUN is either a Private LUN or a Hot Spare RAID type. \n");
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1663");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							NavMainApplet.desktop.add(pd1);
						} else if (currObject != null) {
							NavMainApplet.desktop.add(new NavSanPropertiesSessionFrame(currObject, sanMap));
						}
					}
				}
				else if ((strAction.equals("tree_3_26")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1081")))) {

					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					NavSanXML navSanXML = new NavSanXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
					HashMap sanMap = navSanXML.populateNavSanXML(navSanXML.parseXml(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionFrame")) {
							NavSanCreateSessionFrame l_sessionFrame = (NavSanCreateSessionFrame) l_appletFrameArr[index];
							CommonUtility.getSelectedObjFromTree();
							isFound = true;
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}
					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						String storageName = currObject.getAliasName();
						System.out.println("============ dao.toString() " + currObject.toString());
						System.out.println("============ dao.getName() " + currObject.getName());
						System.out.println("============ storageName " + storageName);
						// Reserved, mirrored, snapshot and clone markers are rejected with
						// NAV0622.
						if (currObject.getName() != null && ((currObject.toString()).indexOf("Reserved") != -1 || (currObject.toString()).indexOf("Mirrored") != -1 || (currObject.toString()).indexOf("Snapshot") != -1 || (currObject.toString()).indexOf("Clone Source") != -1 || (currObject.toString()).indexOf("Clone Synchronized") != -1 || (currObject.toString()).indexOf("Clone Consistent") != -1)) {
							StringBuffer message = new StringBuffer();
							message.append(NAV.getProperty("Navisphere.NAV0622"));
							String errorMessage = message.toString();
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1663");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, errorMessage, true);
							NavMainApplet.desktop.add(pd1);
						} else if (checkAlreadySessionAllocation(currObject)) {
							// Reached when the LUN's status in the LUN XML ends in "San"; the
							// "already allocated" error shows instead of the session frame.
							System.out.println("alresddt allocated .. ");
							JFrame iframe = new JFrame();
							String l_Icon = NAV.getProperty("Navisphere.NAV1690");
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_Icon, iconUrl, confirmUrl, new String("The lun is already allocated "), true);
							NavMainApplet.desktop.add(pd1);
						} else if (currObject != null) {
							NavMainApplet.desktop.add(new NavSanCreateSessionFrame(currObject, sanMap));
						}
					}
				}
				else if ((strAction.equals("menu_1_4_1")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1339")))) {

					{
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						NavSelectMasterFrame selectMasterFrame = null;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];

							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavSelectMasterFrame")) {

								selectMasterFrame = (NavSelectMasterFrame) l_appletFrameArr[index];
								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();

							}
						}
						if (!isFound) {
							String title = NAV.getProperty("Navisphere.NAV1339");
							NavMainApplet.desktop.add(new NavSelectMasterFrame(title));
						}

					}

				}
				else if ((strAction.equals("menu_1_4_2")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1068")))) {

					{
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						NavConfigureDomainFrame configureDomainFrame = null;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];

							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavConfigureDomainFrame")) {

								configureDomainFrame = (NavConfigureDomainFrame) l_appletFrameArr[index];
								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}
						if (!isFound) {
							String title = NAV.getProperty("Navisphere.NAV1612");
							NavMainApplet.desktop.add(new NavConfigureDomainFrame(title));
						}

					}
				}else if (strAction.equals("menu_1_4_4")) {

					{
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						NavDomainStatusFrame enableDomainFrame = null;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavDomainStatusFrame")) {

								enableDomainFrame = (NavDomainStatusFrame) l_appletFrameArr[index];
								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}
						if (!isFound) {
							String title = NAV.getProperty("Navisphere.NAV1642");
							NavMainApplet.desktop.add(new NavDomainStatusFrame(title));
						}

					}
				}else if (strAction.equals("menu_1_4_4")) {

					{
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						NavDomainStatusFrame enableDomainFrame = null;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavDomainStatusFrame")) {

								enableDomainFrame = (NavDomainStatusFrame) l_appletFrameArr[index];
								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}
						if (!isFound) {
							String title = NAV.getProperty("Navisphere.NAV1642");
							NavMainApplet.desktop.add(new NavDomainStatusFrame(title));
						}

					}
				}
				else if ((strAction.equals("menu_1_4_5")) )  {

					{
						JInternalFrame l_appletFrameArr[] = null;
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						NavNTPFrame navNTPFrame = null;
						l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

						for (int index = 0; index < l_appletFrameArr.length; index++) {
							l_appletFrame = l_appletFrameArr[index];
							if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavNTPFrame")) {

								navNTPFrame = (NavNTPFrame) l_appletFrameArr[index];
								isFound = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
								((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
							}
						}
						if (!isFound) {
							System.out.println("To came inside the Sussess Dialog SubMenu Action");
							// A new NTP frame is followed by an information dialog about the local
							// domain; an open frame is only raised.
							String title = "NTP Configuration for Domain : Local Domain";
							NavMainApplet.desktop.add(new NavNTPFrame(title));
							
							JFrame iframe = new JFrame();
							StringBuffer warningMessage = new StringBuffer();
							warningMessage.append("NTP time synchronization will override\n");
							warningMessage.append("manual clock settings.\n");
							warningMessage.append("Ntp is applied to the Local Domain only.");
							String message = warningMessage.toString();
							String l_NodeName = "Message: NTP Domain Operation";
							String iconUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
							String imageurl = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
							NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, imageurl, message);
							NavMainApplet.desktop.add(pd1);
						}

					}
				}
				else if (strAction.equals("tree_0_11") )  {
					NavTreeXmlDAO currentSelectedDAO = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavConnectivityStatusIview(currentSelectedDAO));
				}else if (strAction.equals("tree_21_9")) 
				{
					NavTreeXmlDAO currentSelectedDAO = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavConnectivityStatusIview(currentSelectedDAO));
				}
				
				else if (strAction.equals("tree_1_4")) 
				{
					NavTreeXmlDAO currentSelectedDAO = CommonUtility.getSelectedObjFromTree();
					// Always opens a new SP properties frame; unlike "tree_1_5", this branch does
					// not check for one already open.
					NavMainApplet.desktop.add(new NavSppropertiesframe(currentSelectedDAO));
				}
				else if ((strAction.equals("tree_0_100")) )  {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					System.out.println("daodaodaodaodao "+dao.getStorageId());
					System.out.println("daodaodaodaodao "+dao.getConnection());
					JFrame frame = new JFrame();
					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[0];
					// A connection value of "Enable" picks the NAV2466/NAV2465 dialog and redraws
					// the trees after adding it. Any other value picks the NAV2469/NAV2468 dialog
					// with an empty alias argument.
					if(dao.getConnection().equals("Enable")){
						String l_Node = NAV.getProperty("Navisphere.NAV2466");
						String message = NAV.getProperty("Navisphere.NAV2465");
						String confirm = (NAV.getProperty("Navisphere.NAV1641"));
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
						NavUserConfirmDialog pd = new NavUserConfirmDialog(frame, (JPanel)navInternalFrame.nttp.getSelectedComponent(), message, iconUrl, confirmUrl,l_Node,confirm,dao);
						NavMainApplet.desktop.add(pd);
						
						refreshTree();
						
					}
					else{
						
						String l_Node = NAV.getProperty("Navisphere.NAV2469");
						String message = NAV.getProperty("Navisphere.NAV2468");
						String confirm = (NAV.getProperty("Navisphere.NAV1641"));
						String aliaName="";
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
						NavUserConfirmDialog pd = new NavUserConfirmDialog(frame, (JPanel)navInternalFrame.nttp.getSelectedComponent(), message, iconUrl, confirmUrl,l_Node,confirm,aliaName,dao);
						NavMainApplet.desktop.add(pd);
						
					}
							
				}
				
				else if ((strAction.equals("tree_31_1")) )  {
					// Same as "tree_0_100", except that the object comes from
					// getSelectedObjFromTree1.
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree1();
					System.out.println("daodaodaodaodao "+dao.getStorageId());
					System.out.println("daodaodaodaodao "+dao.getConnection());
					JFrame frame = new JFrame();
					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[0];
					if(dao.getConnection().equals("Enable")){
						String l_Node = NAV.getProperty("Navisphere.NAV2466");
						String message = NAV.getProperty("Navisphere.NAV2465");
						String confirm = (NAV.getProperty("Navisphere.NAV1641"));
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
						NavUserConfirmDialog pd = new NavUserConfirmDialog(frame, (JPanel)navInternalFrame.nttp.getSelectedComponent(), message, iconUrl, confirmUrl,l_Node,confirm,dao);
						NavMainApplet.desktop.add(pd);
						refreshTree();
						
					}
					else{

						String l_Node = NAV.getProperty("Navisphere.NAV2469");
						String message = NAV.getProperty("Navisphere.NAV2468");
						String confirm = (NAV.getProperty("Navisphere.NAV1641"));
						String aliaName="";
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
						NavUserConfirmDialog pd = new NavUserConfirmDialog(frame, (JPanel)navInternalFrame.nttp.getSelectedComponent(), message, iconUrl, confirmUrl,l_Node,confirm,aliaName,dao);
						NavMainApplet.desktop.add(pd);
						
					}
        
                  }
			}
		}
	}


	
 
	 
	 /**
	  * Asks to destroy the selected folder. A folder with children gets an error; an empty one
	  * gets a FOLDER_DELETION confirmation tied to the folder. Nothing happens without a tree
	  * window, and exceptions only print their message.
	  */
	 private void DestroyFolderName() { 
			
		    System.out.println(" DestroyFolderName ::: 1");
			JInternalFrame[] frameList = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			JFrame nFrame = null;
			if ((frameList != null) && (frameList.length > 0)) {
				try {
					NavTreeXmlDAO tempDAO = CommonUtility.getSelectedObjFromTree();
					CommonUtility.getObjectById(tempDAO.getStorageId());
				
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
						// From here on this instance resolves image paths from the NavTreeXmlDAO
						// class location, until actionPerformed resets url on the next action.
						this.url = tempDAO.getClass().getResource("NavTreeXmlDAO.class");
						String strPath = CommonUtility.getBaseFilePath(this.url, "/images/menu/nv_window.gif");
						String questionImage = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_question.gif");
						NavConfirmDialog confirmDialog = new NavConfirmDialog(nFrame,(JPanel) navFrame.nttp.getSelectedComponent(),title, strPath,
							questionImage,content, yesButtonText);
						confirmDialog.setType(NavConfirmDialog.FOLDER_DELETION);
							
							confirmDialog.setSelectedDAO(tempDAO);
							
							
							Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
							int r1 = rect.width;
							int r2 = rect.height;
							// x centres the dialog; y is half the visible height plus half the
							// dialog's height. A 1000 by 700 area and a 360 by 200 dialog give
							// 320,450, and the size is then fixed at 360 by 200.
							confirmDialog.setBounds(r1 /2 - (confirmDialog.getWidth()/2), r2 /2 + (confirmDialog.getHeight()/2), 360,200);
							NavMainApplet.desktop.add(confirmDialog);
							
						
				
			System.out.println(" DestroyFolderName() ::: 3");
				    	
				    }
				
				
				} 
				catch (Exception e) {
					System.out.println("error in DestroyFolderName() method ::: "
							+ e.getMessage());
				}

			}
		
	 	    
		
		
	}
	 
	/**
	 * Asks to destroy the selected storage group. Its first child lists hosts and its second lists
	 * LUNs; any entry in either shows an error, as with 0 hosts and 2 LUNs. An empty group gets a
	 * STORAGE_DELETION confirmation.
	 */
	private void processStorageGroupDestroyMessage() {
		    System.out.println(" processStorageGroupDestroyMessage() ::: 1");
			JInternalFrame[] frameList = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
			JFrame nFrame = null;
			if ((frameList != null) && (frameList.length > 0)) {
				try {
					
					NavTreeXmlDAO tempDAO = CommonUtility.getSelectedObjFromTree();
					CommonUtility.getObjectById(tempDAO.getStorageId());
					int hostSize = ((NavTreeXmlDAO) tempDAO.getChildAt(0)).getChildCount();
					int lunSize = ((NavTreeXmlDAO) tempDAO.getChildAt(1)).getChildCount();
					System.out.println(" processStorageGroupDestroyMessage() ::: "+hostSize+" ::: "+lunSize);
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
							confirmDialog.setType(NavConfirmDialog.STORAGE_DELETION);
								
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
	 * Depth-first search of the root's first subtree for a node named like the selection ("CG"
	 * mode, any case) or like its parent, on a different storage system; the node's icon goes into
	 * m_sSyncFracturedState. Names compare by prefix up to "[": for "G1 [Sync]" any name starting
	 * with "G1 " matches, and the last match wins.
	 */
	private void checkSyncFracturedState(NavTreeXmlDAO a_currDAO,String sDevice){
		NavTreeXmlDAO rootDAO = (NavTreeXmlDAO) a_currDAO.getRoot();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)  rootDAO.getChildAt(0);
		Enumeration subFolderEnum = node.depthFirstEnumeration();
		while (subFolderEnum.hasMoreElements() ) {
			NavTreeXmlDAO splitDAO = (NavTreeXmlDAO) subFolderEnum.nextElement() ;
			if(splitDAO.getName().indexOf("[") != -1){
				String sName = null;
				if(sDevice.equalsIgnoreCase("Cg")){
					sName = a_currDAO.getName().substring(0,a_currDAO.getName().indexOf("["));
				}else{
					sName = ((NavTreeXmlDAO)a_currDAO.getParent()).getName().substring(0,((NavTreeXmlDAO)a_currDAO.getParent()).getName().indexOf("["));
				}
				if(splitDAO.getName().startsWith(sName) && !splitDAO.getStorageId().equalsIgnoreCase(a_currDAO.getStorageId())){
					System.out.println("********************** CHEKC "+splitDAO.getIcon());
					m_sSyncFracturedState = splitDAO.getIcon().toString();
				}
			}
		}
	}
	/**
	 * Same search as checkSyncFracturedState, but always by the parent's name, and the storage
	 * system must differ from the parent's.
	 */
	private void SyncRmFracturedState(NavTreeXmlDAO a_currDAO,String sDevice){
		NavTreeXmlDAO rootDAO = (NavTreeXmlDAO) a_currDAO.getRoot();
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
	/**
	 * Asks to destroy the selected RAID group. The last RAID group of a storage system is refused
	 * with NAV0616, and a group with a non-empty status gets NAV0617. Otherwise a RAID_DELETION
	 * confirmation appears, and any open Create RAID Group frame reloads for the storage root.
	 */
	private void processRAIDGroupDestroyMessage() {
		JInternalFrame[] frameList1 = NavMainApplet.desktop.getAllFrames();
		
		JInternalFrame[] frameList = CommonUtility.getInternalFrame(frameList1, "com.lorriria.navisphere.client.framework.NavInternalFrame");
		JFrame nFrame = null;
		NavCreateRaidGroupFrame navCreate = null ;

		if ((frameList != null) && (frameList.length > 0)) {
			try {
				
				NavTreeXmlDAO  tempDAO = CommonUtility.getSelectedObjFromTree();
				NavTreeXmlDAO rootDAO = CommonUtility.getObjectById(tempDAO.getStorageId());
				// A count of one for the whole storage subtree means this is the last group.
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
							confirmDialog.setType(NavConfirmDialog.RAID_DELETION);
							
							confirmDialog.setSelectedDAO(tempDAO);
							
							
							Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
							int r1 = rect.width;
							int r2 = rect.height;
							confirmDialog.setBounds(r1/2 - (confirmDialog.getWidth()/2), r2/2 + (confirmDialog.getHeight()/2), 360, 200);
							NavMainApplet.desktop.add(confirmDialog);
							
			// Refresh an open Create RAID Group frame so it reflects the current groups
			for (int i = 0; i < frameList1.length; i++) 
			{
						if (frameList1[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame"))
						{
							navCreate = (NavCreateRaidGroupFrame) frameList1[i];
						}	
			}				
					if(navCreate != null)
			{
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
	 * Shows properties for the selected RAID group, reusing an open properties frame. On the same
	 * storage system the frame reloads only when another group is selected; on another one it also
	 * gets the new storage root. The title is the fixed storage name, " - ", the group type and
	 * NAV1584.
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
						if(savedDAO.getObjectId().equals(selectedDAO.getObjectId())){
						
			
				// Same storage system: only reload when another RAID group is selected
				if (!curFrame.xmldao.getObjectId().equals(tempDAO.getObjectId())) {
					String sName = CommonUtility.getAliasName(tempDAO.getStorageId());
					// Alias CX1 maps to one fixed name; any other alias maps to the other.
					sName = sName.equals("CX1") ? "cx4-Bott-92" : "cx4-Top-90";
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
								sAliasName="cx4-Top-90";
							}
							
							System.out.println("The After Properties Frmae Set Title"+sAliasName);
							title = sAliasName + " - " + tempDAO.getType();
							curFrame.setTitle(title+ NAV.getProperty("Navisphere.NAV1584"));
							curFrame.setDAO(tempDAO);
							
							curFrame.setRootDAO(selectedDAO);
							curFrame.setData(title);
							
							
							
						}
		
				NavMainApplet.desktop.getDesktopManager().deactivateFrame(frameList[i]);
				NavMainApplet.desktop.getDesktopManager().deiconifyFrame(frameList[i]);
				((JInternalFrame) NavMainApplet.desktop.getComponent(i)).toFront();
					}
					}
					if (!findFrame) {
						NavRaidGroupPropertiesFrame propertiesForm = null;
						
						propertiesForm = new NavRaidGroupPropertiesFrame(tempDAO);
					
						NavMainApplet.desktop.add(propertiesForm);
						propertiesForm.setVisible(true);
						propertiesForm.toFront();	
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error in processRAIDGroupPropertiesMessage NavSubMenuAction:" + e.getMessage());
			}
		}

	     
	}
	



    /**
     * Unbinds the selected LUN after a confirmation; private LUNs get NAV0866. The unbind is
     * blocked when the LUN is in a storage group, is an active clone, has an active RAID-tree
     * status or is a clone source. Otherwise its LUN nodes leave the first tree window's model,
     * the unbind runs against its RAID group, meta private LUNs are deleted and the LUN group id
     * XML is updated.
     */
    private void processDeleteLUN() {

System.out.println("Came Inside The Bind Lun Process Raid group OK####################################");

     NavTreeXmlDAO selectedDAO = CommonUtility
             .getSelectedObjFromTree();
     // allowUnbind returns the unbind field after its dialog was added; false stops here.
     boolean flag = allowUnbind(selectedDAO);
     if (!flag) {
    	 return;
     }
     if (!selectedDAO.getType().equalsIgnoreCase("private")) {
     String selectedLUN = selectedDAO.getObjectId();
     // The flags are cleared so that an earlier call does not block this LUN.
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
         // SNAPCLONE is optional; without it no clone check runs.
         NavTreeXmlDAO cloneLuns = CommonUtility.getObjectById(storageDAO, "SNAPCLONE");
         if(cloneLuns!=null)
         {
         NavTreeXmlDAO cloneGroup, cloneName;
         NavTreeXmlDAO clone;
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
         // "Clone Source" in the name marks a clone group source; it is checked only when no
         // active RAID status was found.
         int sourcePos = selName.indexOf("Clone Source");
         if (sourcePos != -1) {
             flag1 = true;
         }
         if (flag1) {
             addCloneGroup = true;
         }
     }

     if (statusActive == false && addToClone == false && addedToStorage == false && addCloneGroup == false) {
         try {

         String rgId = "";
         String sp = "";
         // The owning RAID group is the parent or grandparent whose text starts with the NAV1300
         // label.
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

                 if (navInternalFrames != null) {
                     Enumeration depthEnumeration = CommonUtility.getObjectById(selectedDAO.getStorageId()).depthFirstEnumeration();
                     while (depthEnumeration != null && depthEnumeration.hasMoreElements()) {
                         NavTreeXmlDAO localNAVTreeXmlDAO = (NavTreeXmlDAO) depthEnumeration.nextElement();
                         // This match compares trimmed ids with case, unlike the case-insensitive
                         // checks above. Every LUN node (popup id 3) that matches is removed from the model of the
                         // first NavInternalFrame only.
                         if ( (localNAVTreeXmlDAO != null) && (localNAVTreeXmlDAO.getObjectId() != null) && (localNAVTreeXmlDAO.getObjectId().trim().equals( selectedDAO.getObjectId().trim()) ) && "3".equals(localNAVTreeXmlDAO.getPopupId()) ) {
                             if (( (NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getName() != null &&((NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1300")) != -1) {
                                 // A match under a RAID group node also updates rgId to that
                                 // group.
                                 rgId = ( (NavTreeXmlDAO) localNAVTreeXmlDAO.getParent()).getObjectId();
                             }

                             ( (DefaultTreeModel) ( (NavInternalFrame) navInternalFrames[0] ).nttp.storageTree.getModel()).removeNodeFromParent(localNAVTreeXmlDAO);
                         }
                     }
                     for (int i = 0; i < navInternalFrames.length; i++) {
                         ( (NavInternalFrame) navInternalFrames[i]).nttp.storageTree.repaint();
                     }
                 }
                 CommonUtility cmu = new CommonUtility();
                  // CommonUtility's static url is pointed at this class's location before
                  // unbindLUN runs.
                  CommonUtility.url = this.getClass().getResource( "NavSubMenuAction.class" );

                 boolean unbind_status = cmu.unbindLUN(selectedDAO, rgId);

                 String name = new String( selectedDAO.getObjectId().trim() );
                 // Takes the text after the first "_" of the id: "LUN_12" gives "12".
                 String lunIds = name.substring( name.indexOf( "_" ) + 1, name.length () );
                 String luns[] = {lunIds};
                 // When no meta LUN was matched, metalUNID and metalUNID1 are "", and each helper
                 // searches for that id.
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
                     // The success dialog is added, then disposed once add returns.
                     NavSuccessErrorDialog successDialigBind = new NavSuccessErrorDialog(ownerLun, null, successMsg, iconPath, imageLoc, strHeader,true);
                     NavMainApplet.desktop.add(successDialigBind);
                     successDialigBind.dispose();

                     // Open Bind LUN frames reload their RAID type and LUN id lists, and Add Clone
                     // frames take the storage node, so the freed LUN appears in them.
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
         // The error text is the LUN id plus a key, picked in the order storage group, clone,
         // active status, clone group.
         String errMessage = "";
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

    private void UnbindMetaPrivateLUN(NavTreeXmlDAO selectedDAO_Meta,String strName) {

System.out.println("Came Inside Unbind Meta Private Luns.");

     CommonUtility.getObjectById(selectedDAO_Meta.getStorageId());
         System.out.println("Came Inside Unbind Meta Private Luns 1.");

     String N_aMe = strName;
     String  N_aMe123="";
     System.out.println("The Seldted UnBound Metaln naMe is$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");

      	}

    /**
     * Asks whether to unbind a reserved-pool LUN and returns the unbind field. The NAV0085 button
     * hides the dialog, shows an error built from the LUN name and NAV0552, and sets unbind to
     * true; NAV1256 sets it to false. The name must contain "[".
     */
    protected boolean allowUnbindReservedLUN(NavTreeXmlDAO dao) {
        JInternalFrame[] Frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavInternalFrame navInternalFrame = (NavInternalFrame) Frames[0];
        NavTreeXmlDAO meta_reservedLUN = dao;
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
        dialog_lun = new NavConfirmDialog(ownerLUN,(JPanel)navInternalFrame.nttp.getSelectedComponent(), strHeader,
                iconPath, null, strLunUnbind.toString(),yesActionCommand);
        dialog_lun.setSelectedDAO(meta_reservedLUN);

        Rectangle desktopDimension = NavMainApplet.desktop.getRootPane().
                getVisibleRect();
        int panelwidth = desktopDimension.width;
        int panelheight = desktopDimension.height;
        int dlgXPos = (panelwidth/2) - (dialog_lun.getWidth()/2);
        int dlgYPos = (panelheight/2) + (dialog_lun.getHeight()/2);
        dialog_lun.addYes_No_actionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae){
                String actionCommand = ae.getActionCommand();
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
        return unbind;

    }

    /**
     * Asks whether to unbind the given LUN, named by its alias, and returns the unbind field. The
     * NAV0085 button calls run on the caller's thread, showing the 2.5-second wait cursor, before
     * setting unbind to true; NAV1256 sets it to false. A tree window must be open.
     */
    protected boolean allowUnbind(NavTreeXmlDAO dao) {
        JInternalFrame[] Frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavInternalFrame navInternalFrame = (NavInternalFrame) Frames[0];
        NavTreeXmlDAO meta_reservedLUN = dao;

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
        int panelwidth = desktopDimension.width;
        int panelheight = desktopDimension.height;
        int dlgXPos = (panelwidth/2) - (dialog_lun.getWidth()/2);
        int dlgYPos = (panelheight/2) + (dialog_lun.getHeight()/2);
        dialog_lun.addYes_No_actionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae){
                String actionCommand = ae.getActionCommand();
                if(actionCommand.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
                {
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
        return unbind;
    }


	/**
	 * Builds the fracture-clone confirmation. The first line names the first child's LUN, the
	 * second the parent's name and the target, the third the parent's source LUN; the dialog gets
	 * the tree selection.
	 */
	private void processFractureClone(NavTreeXmlDAO parentNode,String strParentName) {

        JInternalFrame[] internalFrames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    	NavInternalFrame navInternalFrame = null;
    	String lunName = "";
    	String cloneLUN = "";
    	String sourceName = "";
    	if (parentNode != null ) {
    		NavTreeXmlDAO firstChild = (NavTreeXmlDAO) parentNode.getFirstChild();
    		lunName = firstChild.getName();
    		NavTreeXmlDAO parent = (NavTreeXmlDAO) parentNode.getParent();
    		sourceName = parent.getName();
    		cloneLUN = parent.getSourceLun();
    	}
    	if (internalFrames != null && internalFrames.length > 0) {
    	try {
    		String targetName = strParentName;

    		NavTreeXmlDAO frcLUN = CommonUtility.getSelectedObjFromTree();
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
      	  	confirmDialog.setSelectedDAO(frcLUN);
      	  	NavMainApplet.desktop.add(confirmDialog);
    	}
    	catch (Exception ex){ System.out.println("error in processFractureClone method"+ex.getMessage()); }
    	}
	}


	
	/**
	 * processes property SynchronizeClone in Clone feature
	 */
	private void processSynchronizeClone(NavTreeXmlDAO selectedDao,String storage)
	{
	    JInternalFrame[] frameList = null;
		NavInternalFrame intFrame = null;
		JPanel selectedPopup = null;
		int sliderCount = 0;
		String lunName = "";
		String rgNo = "";
		String rgName = "";
		NavTreeXmlDAO storageObj = null;
		if(selectedDao != null)
		{
			lunName=((NavTreeXmlDAO) selectedDao.getFirstChild()).getName();
			NavTreeXmlDAO cloneObj=(NavTreeXmlDAO)selectedDao.getParent();
			rgName=cloneObj.getName();
			cloneObj.getSourceLun();
		}
		frameList = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if (frameList != null && frameList.length > 0)
		{
		 try
		 {
		  NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
		  JFrame f=new JFrame();
		  intFrame = (NavInternalFrame)frameList[0]; 
		  StringBuffer message=new StringBuffer();
		  if(lunName!=null)
			  if(lunName.indexOf("[") !=-1)
			  {
				  lunName=lunName.substring(0,lunName.indexOf("["));
				  System.out.println("========Synchronize lunName "+lunName);
			  }
		  message.append("You are about to Synchronize "+lunName+" in Clone \n Group");
		  message.append(rgName+" on storageSystem "+storage+"\n");
		 String title = "Confirm: Synchronize Clone";
		 String img1 = NAV.getProperty("Navisphere.NAV1641");
		 String imgPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		 String questIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
		 NavConfirmDialog confDgForSyncClone = new NavConfirmDialog( f, (JPanel)intFrame.nttp.getSelectedComponent(), title,imgPath,questIcon, message.toString(), img1 );
		 confDgForSyncClone.setSelectedDAO(dao);
		  NavMainApplet.desktop.add(confDgForSyncClone);
		 }
		 catch (Exception e)
		 {
		 System.out.println("error in processFractureClone method" + e.getMessage());
		 }
		}
	}//end processSynchronizeClone
	
	/**
	 * processes Active ChangeSnapShot for active LUN
	 * @param selectedDAO
	 */
	private void setSnapshotActive(NavTreeXmlDAO selectedDAO) 
	{
		    NavConfirmDialog confDialog = null;
			JFrame warnFrame = null;
			NavInternalFrame intFrame = null;
			NavTreeXmlDAO dao = null;
			NavSuccessErrorDialog warnDg = null;
			JInternalFrame[] selectedFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		
			if(selectedFrame != null)
			{
				intFrame = (NavInternalFrame) selectedFrame[0];
				intFrame.nttp.storageTree.filterDAO(selectedDAO,"SNAPSESSION");
				NavTreeXmlDAO treeDAO = intFrame.nttp.storageTree.getResultDAO();
				NavTreeXmlDAO Obj = CommonUtility.getSelectedObjFromTree();
				String selectedId = Obj.getObjectId();
				String selectedVal= Obj.getAliasName();
				if(treeDAO != null)
				{
					if (treeDAO.getChildCount() > 0)
					{	
						int active=0;
						int inactive=0;
						// Looks among the SNAPSESSION result's children for the selection's id and
						// alias: a non-empty status marks a match active, an empty one inactive.
						for (Enumeration childrenDao = treeDAO.children(); childrenDao.hasMoreElements();)
						{
								NavTreeXmlDAO resultDAO = (NavTreeXmlDAO) childrenDao.nextElement();
								if((resultDAO.getObjectId()).equalsIgnoreCase(selectedId)&&(resultDAO.getAliasName()).equalsIgnoreCase(selectedVal) && !(resultDAO.getStatus()).equalsIgnoreCase(""))
								{
									active=1;
								}
								if((resultDAO.getObjectId()).equalsIgnoreCase(selectedId)&&(resultDAO.getAliasName()).equalsIgnoreCase(selectedVal) && (resultDAO.getStatus()).equalsIgnoreCase(""))
								{
									inactive = 1;
								}
							
						}
						// An active match shows NAV1444. Only inactive matches with no active one
						// lead on to the activate frame.
						if(active!=0)
						{
						StringBuffer message = new StringBuffer();
						 message.append(NAV.getProperty("Navisphere.NAV1444"));
						
								String msg = message.toString();
								JFrame frame = new JFrame();
							    String title = NAV.getProperty("Navisphere.NAV1647");
							    String imgPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
							    String warnIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
							    warnDg = new NavSuccessErrorDialog( frame, null, title ,imgPath,warnIcon, msg, true );
							    NavMainApplet.desktop.add(warnDg);
						}	
						//if there are inactive sessions, proceed with Active
						if(inactive!=0&&active==0)
						{
							JInternalFrame[] selectedFrames =  NavMainApplet.desktop.getAllFrames();
							boolean ActivateSnapshotFlag = false;
							for (int j=0;j<selectedFrames.length;j++)
							{
								String className = selectedFrames[j].getClass().getName();
								if(className.equals("com.lorriria.navisphere.client.framework.NavActivateSnapshotFrame"))
								{
								ActivateSnapshotFlag = true;
								NavMainApplet.desktop.getDesktopManager().deactivateFrame(selectedFrames[j]);
								NavMainApplet.desktop.getDesktopManager().deiconifyFrame(selectedFrames[j]);
								selectedFrames[j].toFront();
								}
							}
							if(!ActivateSnapshotFlag)
							{
							NavTreeXmlDAO selecteDao = CommonUtility.getSelectedObjFromTree();
							if(selecteDao != null)
							{
								NavActivateSnapshotFrame nASF;
								String fName = CommonUtility.getAliasName(selecteDao.getStorageId());
								nASF = new NavActivateSnapshotFrame(selecteDao,fName+(NAV.getProperty("Navisphere.NAV1606")));
								NavMainApplet.desktop.add(nASF);	
							}//end if
						}//end if
				
					}//end if
					else if(active==0)
					{
						// With no session children, NAV0556 shows.
						StringBuffer message = new StringBuffer();
						 message.append(NAV.getProperty("Navisphere.NAV0556"));
					
								String msg = message.toString();
								JFrame frame = new JFrame();
							    String title = NAV.getProperty("Navisphere.NAV1647");
							    String imgPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
							    String warnIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
							    warnDg = new NavSuccessErrorDialog( frame, null, title ,imgPath,warnIcon, msg, true );
							    NavMainApplet.desktop.add(warnDg);
					}//end else if
				}//end if
				else
				{
					StringBuffer message = new StringBuffer();
					 message.append(NAV.getProperty("Navisphere.NAV0556"));
				
							String msg = message.toString();
							JFrame frame = new JFrame();
						    String title = NAV.getProperty("Navisphere.NAV1647");
						    String imgPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
						    String warnIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
						    warnDg = new NavSuccessErrorDialog( frame, null, title ,imgPath,warnIcon, msg, true );
						    NavMainApplet.desktop.add(warnDg);
				}//end else
				}//end if
		    }//end if
	}//end setSnapshotActive
	  
	
	/**
	 * Shows the destroy-snapshot warning for the selection, under id "tree_13_2". The snapshot is
	 * named by its alias cut at "[". lunid, the text two places after "N" in the part before "_",
	 * is only logged: "LUN 3_x" gives "3".
	 */
	public void warningSnapshotdialog() 
	{
		NavWarningDialog.id="tree_13_2";
		String Usercancel="";
		String storage="";
		JFrame frame = new JFrame();
		NavTreeXmlDAO selDAO = CommonUtility.getSelectedObjFromTree();
		NavTreeXmlDAO daoObj=CommonUtility.getObjectById(selDAO.getStorageId());
		String navSecurity="";
		String imgPath = "";
		String lunid="";
		//set Storagem as CX1 or CX2
		if(daoObj.getStorageId().equalsIgnoreCase("F3"))
			storage="CX1";
		else
			storage="CX2";
		System.out.println("the Selected DAo Value is "+selDAO);
		String selectedVal= selDAO.getAliasName();
		String fullAliasName=selectedVal;
		System.out.println("Canme inside warning dailaog;");
		if(selectedVal.indexOf("[")!=-1)
		{
			 selectedVal=selectedVal.substring(0,selectedVal.indexOf("["));
		}
		if(fullAliasName.indexOf("_")!=-1)
		{
				 String sub=selectedVal.substring(0,selectedVal.indexOf("_"));
				 lunid=sub.substring(sub.indexOf("N")+2, sub.length());
		}
		System.out.println("the Seledted Lun Id Value is "+lunid);
         
		//now display dialog
	    navSecurity = "Do you wish to continue?";
		String title = "Confirm :Destroy Snapshot";
		StringBuffer message = new StringBuffer();
		message.append("This operation will destroy the following \n");
		message.append("Snapshot(s): " + selectedVal);
		String img = "";
		imgPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		String warnIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
		NavWarningDialog warningDg = new NavWarningDialog(frame, null, title,imgPath,warnIcon , message.toString(), navSecurity,selDAO);
		
		NavMainApplet.desktop.add(warningDg);
		
		
	}//end warningSnapshotdialog
	
	/**
	 * Returns how many RAID group nodes the storage subtree holds. The walk starts at the storage
	 * root found through the node's storage id, so any node of that storage gives the same count.
	 */
	public static int getNumberOfRAIDGroupsInTree(NavTreeXmlDAO storageSysDAO)
	{
		int noOfRGs = 0;
		NavTreeXmlDAO navTreeXMLDAO=CommonUtility.getObjectById(storageSysDAO.getStorageId());
		NavTreeXmlDAO childDAO = null;
		for (Enumeration child=navTreeXMLDAO.breadthFirstEnumeration(); child!=null && child.hasMoreElements(); )
		{
			childDAO = (NavTreeXmlDAO)child.nextElement();
			// Any trimmed name that contains the localized text and a space ("RAID Group 0 [...]", not the
			// "RAID Groups" container) counts. Nodes with null names are skipped.
			if (childDAO.getName() != null && (childDAO.getName().trim().indexOf(NAV.getProperty("Navisphere.NAV1300") + " ")!=-1))
		    {
				noOfRGs++;
		    }
		}
		return noOfRGs;
		
	}

	/**
	 * Clears runner while the thread is alive; it does not interrupt the thread.
	 */
	public void stop() 
	{
	  if (runner.isAlive())
	  {  
	   try
	   {
	    runner = null;
	   } 
	   catch(Exception e){}
	  }
	}
	
	/**
	 * starts busy Indicator in the frame by entering a
	 * sleep period of 2.5 secs
	 */
	public void run()
	{ 
		System.out.println("Ccame inside run method========"+Thread.currentThread());
	  int i = 0;
	  try
	  {
		  JInternalFrame[] allInternalFrames= CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		  if(allInternalFrames != null)
		  {							
			for(int j=0; j< allInternalFrames.length;j++)
			{
			  ((NavInternalFrame)allInternalFrames[j]).nttp.storageTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));  
			  // i is shared across all windows, so only the first window waits the 2.5 seconds;
			  // the later ones get the wait cursor and are reset at once.
			  while (i < 1)
			  {								
				i++;
				Thread.sleep (2500);
				Thread.currentThread();
			  }
				((NavInternalFrame)allInternalFrames[j]).nttp.storageTree.setCursor(Cursor.getDefaultCursor());
				((NavInternalFrame)allInternalFrames[j]).nttp.storageTree.updateUI();
				((NavInternalFrame)allInternalFrames[j]).nttp.storageTree.repaint();			
			
			}//end for
		  }//end if
	   }
	   catch (Exception e)
	   {
	    this.stop();  
		System.out.println("error in thread is "+e);
	   }
	}//end run
	/**
	 * Replaces the given node in the storage tree with a copy whose
	 * name is its alias name followed by the given text in brackets.
	 * @param  selectedNode     the node to be replaced.
	 * @param  str              the name to be displayed. 
	 */
	private void addNode(NavTreeXmlDAO selectedNode,String str)
	{
		  NavTreeXmlDAO toAddChild =  new NavTreeXmlDAO();
		  toAddChild.setObjectId(selectedNode.getObjectId());
		  toAddChild.setAliasName(selectedNode.getAliasName());
		  toAddChild.setIcon(selectedNode.getIcon());
		  toAddChild.setOpenIcon(selectedNode.getOpenIcon());
		  toAddChild.setCloseIcon(selectedNode.getCloseIcon());
		  toAddChild.setPopupId(selectedNode.getPopupId());
		  toAddChild.setStorageId(selectedNode.getStorageId());
		  toAddChild.setName(selectedNode.getAliasName()+"["+str+"]");
		  NavInternalFrame intFrame = null;
		  JInternalFrame[] selectedFrame= null;
		  NavTreeXmlDAO navTreeXMLDAO = null; 
		  selectedFrame= CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		  if(selectedFrame != null)
		  {
			  intFrame=(NavInternalFrame) selectedFrame[0];
			  DefaultTreeModel model = (DefaultTreeModel)intFrame.nttp.storageTree.getModel();
			  // The copy is appended as the parent's last child, then the original is removed, so
			  // the renamed node moves to the end of its siblings.
			  model.insertNodeInto(toAddChild, (DefaultMutableTreeNode) selectedNode.getParent() , selectedNode.getParent().getChildCount());
			  model.removeNodeFromParent(selectedNode);
			  for (int i=0; i<selectedFrame.length; i++)
			  {
				  NavInternalFrame intFrame1=(NavInternalFrame) selectedFrame[i];
				  intFrame1.nttp.storageTree.updateUI();
				  intFrame1.nttp.storageTree.repaint();
			  }
		  }
			
	}


 
	/**
	 * Unbinds a meta LUN's component LUNs. After allowMetaUnbind, each LUN is checked for
	 * storage-group membership, an active clone and an active RAID status; any hit shows one
	 * error, and nothing is unbound. Otherwise each component leaves the first tree window's
	 * model, is unbound against its owning RAID group, and has its group id cleared in the XML.
	 * The flags are fields shared with processDeleteLUN and are not cleared here.
	 */
	public void processDeleteLun(Vector luns, NavTreeXmlDAO rootDAO)
	{
		Vector HotSpareLunVector = new Vector();
		Vector selected_ctls = luns;
		NavTreeXmlDAO I_DAO = new NavTreeXmlDAO();
		String WWN = rootDAO.getObjectId();
		
		int okToDelete = 1;
		// The dialog gets a new, empty DAO rather than a LUN; the result is the unbind field.
		boolean meta_bind = allowMetaUnbind(I_DAO);
		
		if (meta_bind == false)
			return;
		
		// With no components, the meta node's own id is looked for in the storage groups.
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
			// Ids that do not start with "LUN" get a prefix: "12" becomes "LUN_12", while "LUN_12"
			// stays as it is.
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
						if (temp.getObjectId().equalsIgnoreCase(lunID) && !temp.getStatus().equalsIgnoreCase("")) {
							statusActive = true;
						}
				}
			}
	
		}
		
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
				
						// The owner RAID group is the parent or grandparent whose text starts with
						// NAV1300, and otherwise the parent itself.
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
									if ( ((NavTreeXmlDAO) tempDAO.getParent()).getName()!= null	&& ((NavTreeXmlDAO) tempDAO.getParent()).getName().indexOf(NAV.getProperty("Navisphere.NAV1300")) != -1)
											lunOwner = ((NavTreeXmlDAO) tempDAO
													.getParent()).getObjectId();
									((DefaultTreeModel) ((NavInternalFrame) nttpFrames[0]).nttp.storageTree
											.getModel()).removeNodeFromParent(tempDAO);
								}
								String pLunObjectId = "";
								String metaLunObjectId = "";
								// For "LUN_12", the private children removed from nodes whose name
								// contains "private" are "LUN_12_P" and "LUN_12_meta".
								pLunObjectId = lunId + "_P";
								metaLunObjectId = lunId + "_meta";
								// The node from the outer loop is also checked for a "private"
								// name.
								if (tempDAO != null) {
									NavTreeXmlDAO tempDAO1 = tempDAO;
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
						tempLunId = tempLunId.substring(tempLunId.indexOf("_") + 1,tempLunId.length());
				
						CommonUtility.updateLunGroupIdXML( new String[] { tempLunId },NAV.getProperty("Navisphere.NAV1457"), "", seriesId);

						if (successfulUnbind) {
							Object temp2 = null;
							for (int q = 0; q < internalFrames.length; q++) {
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
	
	/**
	 * Shows the meta unbind confirmation for the given node and returns the unbind field. NAV0085
	 * calls run on the caller's thread, then sets unbind to true; NAV1256 sets it to false.
	 */
	protected boolean allowMetaUnbind(final NavTreeXmlDAO I_DAO) {

		Object lunsPanel = null;
		NavInternalFrame temp = null;
		JInternalFrame[] internalFrames = NavMainApplet.desktop.getAllFrames();
		JInternalFrame[] nttpFrames = CommonUtility.getInternalFrame(
				internalFrames, "com.lorriria.navisphere.client.framework.NavInternalFrame");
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

		return unbind;

	}
	
	/**
	 * Shows the unbind success message, then disposes it once add returns.
	 */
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
	 * Destroys a snapshot after allowDestroySnap. A storage group's SNAPNAMES entry with the same
	 * id and alias blocks it with NAV0757. Otherwise the matching SNAPNAMES node under
	 * SNAPVIEW/SNAPSHOTS is removed from the tree and the XML, the source LUN XML is updated, and
	 * each SNAPSESSION node with the same id has its alias cleared and is removed from the XML.
	 */
	public void processDestroySnap(NavTreeXmlDAO snapShotDAO, String snapshotId) {		

		String WWN = snapShotDAO.getObjectId();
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
			// Only a SNAPNAMES node under the storage groups with this snapshot's id and name blocks
			// the destroy; the id is shared by every snapshot of the LUN.
			if (temp.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
				Enumeration snapShotChild = temp.breadthFirstEnumeration();
				while (snapShotChild.hasMoreElements()) {
					NavTreeXmlDAO snapTemp = (NavTreeXmlDAO) snapShotChild.nextElement();
					if (snapTemp.getObjectId().equalsIgnoreCase(WWN) && snapTemp.getAliasName().equals(snapShotDAO.getAliasName())) {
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
								if (snapDAO.getObjectId() != null && snapDAO.getObjectId().equalsIgnoreCase(WWN) && snapDAO.getAliasName().equals(snapShotDAO.getAliasName())) {
									NavTreeXmlDAO parent = (NavTreeXmlDAO) snapDAO.getParent();
									snapDAO.removeFromParent();
									// The source LUN text after its first space is passed on; "LUN
									// 7" gives "7".
									new NavUpdateLunXML(currentDAO.getAliasName(), snapDAO.getSourceLun().substring(snapDAO.getSourceLun().indexOf(" ") + 1), NAV.getProperty("Navisphere.NAV0227"));
									// The LUN (id without "_snap") drops its snapshot tag with its last snapshot; a LUN
									// whose name shows no tag keeps it.
									String lunId = WWN.replaceFirst("_snap$", "");
									boolean lastSnap = CommonUtility.getObjectById(parent, WWN) == null && CommonUtility.getObjectById(currentDAO, lunId).getName().endsWith(NAV.getProperty("Navisphere.NAV0957"));
									if (lastSnap) rollbackSnapLun(currentDAO, lunId); else successDestroySnap();
									NavRemoveNodeFromXML DestroySnapshot = new NavRemoveNodeFromXML(snapDAO, parent, "snapshot");
									if (lastSnap) CommonUtility.rollBackLun(currentDAO, lunId);
								}
							}
						}
						if (snapshots.getObjectId() != null	&& snapshots.getObjectId().equalsIgnoreCase("SNAPSESSION")) {
							Enumeration snapshot3 = snapshots.children();
							while (snapshot3.hasMoreElements()) {
								NavTreeXmlDAO snapSessionDAO = (NavTreeXmlDAO) snapshot3.nextElement();
								if (snapSessionDAO.getObjectId() != null && snapSessionDAO.getObjectId().equalsIgnoreCase(WWN)) {
									NavTreeXmlDAO parentDAO = (NavTreeXmlDAO) snapSessionDAO.getParent();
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
	


	
	
	


  
  
  /**
   * Refuses with NAV0618 when the status is "snapActive". Otherwise it asks for confirmation,
   * naming the alias; NAV0085 calls run before setting destroySnap to true.
   */
  public boolean allowDestroySnap(NavTreeXmlDAO node)
  {
	  
	  String snapLunName =node.getAliasName();
	  
	  /* get snap status here to see if it active or inactive */
	  
	  if(node.getStatus().equalsIgnoreCase("snapActive"))
	  {
		  
		  destroySnap = false;
		  String destSnapStr = NAV.getProperty("Navisphere.NAV0618");
		  JFrame frame = new JFrame();
		  String resTitleStr = NAV.getProperty("Navisphere.NAV1658");

		  String resBg_Title = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");

		  String resIconForDialog = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

		  
		  NavSuccessErrorDialog errorDialog = new NavSuccessErrorDialog(frame,null,resTitleStr,resBg_Title,resIconForDialog,destSnapStr,true);
		  
		  NavMainApplet.desktop.add(errorDialog); 	

	    
	  }
	  else
	  {
	  
	  JInternalFrame[] iFrames = NavMainApplet.desktop.getAllFrames();

		NavInternalFrame navInternalFrame = (NavInternalFrame)CommonUtility.getInternalFrame(iFrames, "com.lorriria.navisphere.client.framework.NavInternalFrame")[0];

			final JFrame frame = new JFrame();
			StringBuffer mesgbuf_lun = new StringBuffer();
			mesgbuf_lun.append(NAV.getProperty("Navisphere.NAV0826") );
			mesgbuf_lun.append(snapLunName);
			mesgbuf_lun.append("\n");
			mesgbuf_lun.append("\n");
			
			String destroyStr = NAV.getProperty("Navisphere.NAV1624");
	        String destroyBgStr = NAV.getProperty("Navisphere.NAV1641");
			
		    
			String resBg_Title = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
			String resIconForDialog = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
			String resYesNoStr = mesgbuf_lun.toString();
			
			 	dialog_lun = new NavConfirmDialog(frame,
	                (JPanel) navInternalFrame.nttp.getSelectedComponent(),
	                destroyStr,resBg_Title,resIconForDialog,resYesNoStr,destroyBgStr);
			 	
			 	Rectangle visibleRect = NavMainApplet.desktop.getRootPane().getVisibleRect();
				int desktopWidth = visibleRect.width;
				int desktopHeight = visibleRect.height;
				int x = desktopWidth/2 - dialog_lun.getWidth()/2;
				int y = desktopHeight/2 + dialog_lun.getHeight()/2;

		    	 dialog_lun.addYes_No_actionListener(
		  	    		new ActionListener()
		  	    		{
		  					public void actionPerformed(ActionEvent event)
		  					{
		  						String button = event.getActionCommand();
		  						if(button.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
		  						{
		  							  run();
		  							  destroySnap = true;	
		  							  
		  						}
		  						else if(button.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256")))
		  						{
		  							destroySnap = false;
		  						}
		  					}
		  	    		}
		  	    );
		    	 NavMainApplet.desktop.add(dialog_lun);
	  }
	  // The modal dialog's add returns once a button was pressed, so this is the answer.
	  return  destroySnap;
	  
  }

  /**
   * Drops the last ";" part from the name of every node in the subtree whose id equals the given
   * id, then shows the success message. "LUN 3 [RAID 5;Snapshot]" becomes "LUN 3 [RAID 5]"; names
   * without ";" stay as they are.
   */
  public void rollbackSnapLun(NavTreeXmlDAO selectedNode,String snapObjectID)
  {
	     NavTreeXmlDAO child;
	    
	      // strip the status part from the name of each matching node
	      Enumeration tmpEnum = selectedNode.depthFirstEnumeration();
	      while(tmpEnum.hasMoreElements()) {
              child = (NavTreeXmlDAO) tmpEnum.nextElement();

              if ((child.getObjectId() != null) && child.getObjectId().equalsIgnoreCase( snapObjectID)) {
                  String nodeTreeName = child.getName();
                  
                  if(nodeTreeName.lastIndexOf(";") != -1){
                  	nodeTreeName = nodeTreeName.substring(0,nodeTreeName.lastIndexOf(";"));
                      child.setName(nodeTreeName+"]");
                  }
             }
          }

	  successDestroySnap();

  } 

  
  /**
   * Shows the destroy success message, then disposes it once add returns.
   */
  public void successDestroySnap()
  {
	    String showMsg = null;
	  	showMsg = NAV.getProperty("Navisphere.NAV0774");
	   
		
		JFrame frame = new JFrame();
		
		String resTitleStr = NAV.getProperty("Navisphere.NAV1719");

		String resBg_Title = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
		String resIconForDialog = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
		
		NavSuccessErrorDialog errorDialog = new NavSuccessErrorDialog(frame,null,resTitleStr,resBg_Title,resIconForDialog,showMsg,true);
		
		NavMainApplet.desktop.add(errorDialog);
           
		
		errorDialog.dispose();
	  
  }
  
  
  /**
   * Asks whether to expand a meta LUN by component; NAV0085 sets expandLun to true, NAV1256 to
   * false.
   */
  public void expandMetaByComponent()
  { 
    JInternalFrame[] iFrames = NavMainApplet.desktop.getAllFrames();

	NavInternalFrame navInternalFrame = (NavInternalFrame)CommonUtility.getInternalFrame(iFrames,
								"com.lorriria.navisphere.client.framework.NavInternalFrame")[0];
	
	final JFrame frame = new JFrame();
	StringBuffer mesgbuf = new StringBuffer();
	mesgbuf.append(NAV.getProperty("Navisphere.NAV0818") );
	mesgbuf.append("\n");
	mesgbuf.append("\n");
	String expandStr = NAV.getProperty("Navisphere.NAV1625");
    String expandBgStr = NAV.getProperty("Navisphere.NAV1641");
    
    
	String resBg_Title = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	String resIconForDialog = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
	String resYesNoStr = mesgbuf.toString();
	
	 NavConfirmDialog dialog = new NavConfirmDialog(frame,
            (JPanel) navInternalFrame.nttp.getSelectedComponent(),
            expandStr,resBg_Title,resIconForDialog,resYesNoStr,expandBgStr);
	 
	 Rectangle visibleRect = NavMainApplet.desktop.getRootPane().getVisibleRect();
		int desktopWidth = visibleRect.width;
		int desktopHeight = visibleRect.height;
		int x = desktopWidth/2 - dialog.getWidth()/2;
		int y = desktopHeight/2 + dialog.getHeight()/2;
	 
    	 dialog.addYes_No_actionListener(
  	    		new ActionListener()
  	    		{
  					public void actionPerformed(ActionEvent event)
  					{
  						String button = event.getActionCommand();
  						if(button.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
  						{
  							expandLun = true;
  						}
  						else if(button.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256")))
  						{
  							expandLun = false;
  						}
  					}
  	    		}
  	    );
    	 NavMainApplet.desktop.add(dialog);  
   
  }

  
  /**
   * Stops the selected snapshot session after a confirmation. The session node with the same name
   * is removed from the tree and the XML. When a SNAPSHOTS entry matches the session, the LUN's
   * nodes under SPA01, SPB01, RAID and the storage groups are renamed to "Snapshot Inactive". The
   * snapshot names and the SNAPSHOTS entry become "Inactive", with pop-up id 13.
   */
  public void processStopSession()
  {
      NavTreeXmlDAO selectedNode = CommonUtility.getSelectedObjFromTree();
      
      NavTreeXmlDAO selectedStorage = CommonUtility.getObjectById(selectedNode.getStorageId());
  	
      if(!allowStopSession(selectedNode))
    	  return;
      
      NavTreeXmlDAO selectedNodeSession = CommonUtility.getObjectById( selectedStorage, "SNAPSESSION");
      
      String snapObjectID = null;
      String snapSessionStorageObjectID = null;
	  Enumeration tmpEnum = selectedNodeSession.depthFirstEnumeration();
	  while(tmpEnum.hasMoreElements())
	  {
		  NavTreeXmlDAO child = (NavTreeXmlDAO)tmpEnum.nextElement();
		  // Sessions match by name, ignoring case. The storage snapshot id is the session's id
		  // plus "_snap": "LUN_4" gives "LUN_4_snap".
		  if(child.getName() != null && child.getName().equalsIgnoreCase(selectedNode.getName()))
		  {
			  // get the unique id of the snap shot object that belongs to the session 
			  snapObjectID = child.getObjectId();
			  //get the storage object Id of the session selected
			  snapSessionStorageObjectID = child.getObjectId()+"_"+"snap";
			  NavTreeXmlDAO pareSession = (NavTreeXmlDAO)child.getParent();
			  child.removeFromParent();
			  new NavRemoveNodeFromXML(child,pareSession,"session");
			  System.out.println("The Session Child Count is"+ selectedNodeSession.getChildCount());
			  // Counts are taken after the removal: one session left frees pool entry 0, two left
			  // free entry 1.
			  if(selectedNodeSession.getChildCount()  ==1)
			  {
				  //THis Method Will Free The Child
				  RLP1Free(selectedNode);
				  
			  }
			  if(selectedNodeSession.getChildCount()  ==2)
			  {
				  //This Method Will Free The Child
				  RLP2Free(selectedNode);
			  }
			  
		  }
	  }  

	  
	  NavTreeXmlDAO selectedNodeSnapShots = CommonUtility.getObjectById( selectedStorage, "SNAPSHOTS");

	  // set the snap state of the object 
	  if(selectedNodeSnapShots == null)
		  return;
	  
	  Enumeration snapShotEnum = selectedNodeSnapShots.depthFirstEnumeration();
      while(snapShotEnum.hasMoreElements()) {
		  NavTreeXmlDAO child = (NavTreeXmlDAO)snapShotEnum.nextElement();
		  System.out.println("The Session object List is+"+child.getObjectId());
		  System.out.println("The Session  List is+"+snapSessionStorageObjectID);
			  // The snapshot entry must have the derived id and a session name equal to the
			  // selected name.
			  if(child.getObjectId() != null && child.getObjectId().equalsIgnoreCase(snapSessionStorageObjectID) && child.getSessionName().equals(selectedNode.getName()))
			  {
			     
				  System.out.println("The Loop Came inside The True Condition");
				  NavTreeXmlDAO spaNode= CommonUtility.getObjectById( selectedStorage, "SPA01");
				  tmpEnum = spaNode.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
						  System.out.println("StorageNameID = "+snapObjectID);
							if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase(snapObjectID)) {
								String snapNodeNameNew = node.getName();
								System.out.println("snap Name = "+snapNodeNameNew);
								// The last ";" part becomes "Snapshot Inactive": "LUN 4 [RAID
								// 5;Snapshot Active]" gives "LUN 4 [RAID 5;Snapshot Inactive]".
								// updateNode runs before setName because it finds the XML item by
								// the old name.
								snapNodeNameNew = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Snapshot Inactive]";
								
								// change this snap into inactive mode in XML 
								updateNode(node,snapNodeNameNew,"false");
								// change this in the tree also
								node.setName(snapNodeNameNew);
								node.setStatus("snapInactive");
							}
					    }
				  
				  NavTreeXmlDAO spbNode= CommonUtility.getObjectById( selectedStorage, "SPB01");
				  tmpEnum = spbNode.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
							System.out.println("StorageNameID = "+snapObjectID);
							if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase(snapObjectID)) {
								String snapNodeNameNew = node.getName();
								System.out.println("snap Name = "+snapNodeNameNew);
								snapNodeNameNew = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Snapshot Inactive]";
								
								// change this snap into inactive mode in XML 
								updateNode(node,snapNodeNameNew,"false");
								// change this in the tree also
								node.setName(snapNodeNameNew);
								node.setStatus("snapInactive");
							}	
				    } // SPB01 
				  
				  NavTreeXmlDAO selectedtNoderaid= CommonUtility.getObjectById( selectedStorage, "RAID");
				  tmpEnum = selectedtNoderaid.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
							if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase(snapObjectID)) {
								String snapNodeNameNew = node.getName();
								snapNodeNameNew = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Snapshot Inactive]";
								
								// change this snap into inactive mode in XML 
								updateNode(node,snapNodeNameNew,"false");
								// change this in the tree also
								node.setName(snapNodeNameNew);
								node.setStatus("snapInactive");
								System.out.println("******"+node.getName()+snapNodeNameNew);
							}
				    } // RAID
				  
				  NavTreeXmlDAO selectedtNodesga= CommonUtility.getObjectById( selectedStorage, "STOREGROUPS");
				  tmpEnum = selectedtNodesga.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
							if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase("STORAGELUN")) {
								NavTreeXmlDAO globalNode = node;
								Enumeration tmpEnum1 = globalNode.depthFirstEnumeration();
									while(tmpEnum1.hasMoreElements()) {
										  NavTreeXmlDAO child1 = (NavTreeXmlDAO)tmpEnum1.nextElement();
											if ( child1.getObjectId() != null && child1.getObjectId().equalsIgnoreCase(snapObjectID)) {
												
												String snapNodeNameNew = child1.getName();
												String snapNodeNameNew1 = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Snapshot Inactive]";
												
												// change this snap into inactive mode in XML 
												NavTreeXmlDAO pare = (NavTreeXmlDAO)child1.getParent();
												// The storage group entry is removed from the XML,
												// then renamed there and in the tree.
												new NavRemoveNodeFromXML(child1,pare,"SGLun");
												updateNode(child1,snapNodeNameNew1,"false");
												// change this in the tree also
												child1.setName(snapNodeNameNew1);
												child1.setStatus("snapInactive");
												
											}
									}
							}
				    } // STORAGELUN
				  
				  
				  
				  NavTreeXmlDAO selectedtNodefss= CommonUtility.getObjectById( selectedStorage, "STOREGROUPS");
				  tmpEnum = selectedtNodefss.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
							
					if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase("SNAPNAMES")) {
								   Enumeration tmpEnum2 = node.depthFirstEnumeration();
									while(tmpEnum2.hasMoreElements()) {
										  NavTreeXmlDAO child2 = (NavTreeXmlDAO)tmpEnum2.nextElement();
										 
											if ( child2.getObjectId() != null && child2.getObjectId().equalsIgnoreCase(snapSessionStorageObjectID)) {
												String snapNodeNameNew = child2.getName();
												// The "status" operation also clears the item's
												// session attribute in the XML.
												String snapNodeNameNew1 = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Inactive]";
												
												// change this snap into inactive mode in XML 
												updateNode(child2,snapNodeNameNew1,"status");
												// change this in the tree also
												child2.setName(snapNodeNameNew1);
												child2.setPopupId("13");
												child2.setStatus("snapInactive");
												
											}
									}
							}
				   } // SNAPNAMES
				  
				  // finally make the current Snap into Inactive Condition 
				  NavTreeXmlDAO selectedtNodess= CommonUtility.getObjectById( selectedStorage, "SNAPSHOTS");
				  tmpEnum = selectedtNodess.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node1 = (NavTreeXmlDAO)tmpEnum.nextElement();
							System.out.println("StorageNameID = "+snapObjectID);
							if ( node1.getObjectId() != null && node1.getObjectId().equalsIgnoreCase(snapSessionStorageObjectID)) {
								String snapNodeNameNew = node1.getName();
								System.out.println("snap shot ffffffffffffffffName = "+snapNodeNameNew);
								snapNodeNameNew = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Inactive]";
								
								// change this snap into inactive mode in XML 
								updateNode(node1,snapNodeNameNew,"status");
								// change this in the tree also
								node1.setName(snapNodeNameNew);
								node1.setPopupId("13");
								node1.setStatus("snapInactive");
							}
				    } // SNAPSHOTS
				  
			  } // end of the session name match
      } // first while
      
  }

  
  
  /**
   * Marks the first reserved-pool entry free, then the matching RAID and private LUN nodes. Every
   * node under that entry whose name has "[" loses its last ";" part and gets "; Free]": "RL 1
   * [Pool;Allocated]" becomes "RL 1 [Pool; Free]". Exceptions are printed.
   */
  public void RLP1Free(NavTreeXmlDAO Node)
  {
	  
	  try
	  {
	  NavTreeXmlDAO SelectedStroageObj=  CommonUtility.getObjectById(Node.getStorageId());
	  System.out.println("the Selected Storage id is"+SelectedStroageObj);
	  NavTreeXmlDAO SelectedRLP=  CommonUtility.getObjectById(SelectedStroageObj, "RLP");
	  NavTreeXmlDAO RLPChild=null; 
	    NavTreeXmlDAO NavNodeRAID = CommonUtility.getObjectById(SelectedStroageObj, "RAID");
	    NavTreeXmlDAO NavRLPChildLun= CommonUtility.getObjectById(SelectedStroageObj, "LUN_PV_Lun01");
	    CommonUtility.getObjectById(SelectedStroageObj, "SNAP_SNAPNAMES");
	    System.out.println("The Selected Object From the Tree is"+Node);

	  String strngSrc = Node.getSourceLun();
	  System.out.println("the Selected Object From theSelectred KLunName sa "+strngSrc);
	  
	  System.out.println("Came inside The RLP Session1");
	  String str1 = "; Free]";
	  String str2 = "Snapshot Inactive";
	  String str3 =  "Inactive";
	  
	  
	  
	  RLPChild = (NavTreeXmlDAO)SelectedRLP.getChildAt(0);
		String motif = RLPChild.getName();

	 // The name up to its last ";" is used to find the matching RAID and private LUN nodes by the
	 // text before "[".
	 motif = motif.substring(0,motif.lastIndexOf(";"));
		
		 System.out.println("the Selecte SubString From region si"+motif );
		 System.out.println("The Selected From Child From RLp Si "+RLPChild);
		 Enumeration tmpEnum = ((DefaultMutableTreeNode)SelectedRLP.getChildAt(0)).depthFirstEnumeration();
		  while(tmpEnum.hasMoreElements())
		  {
			  NavTreeXmlDAO child = (NavTreeXmlDAO)tmpEnum.nextElement();
			  if(child.getName().indexOf("[") !=-1)
				{
					System.out.println("Came inside the Loop1");
					
					child.getName().substring(0,child.getName().lastIndexOf(";"));
					String snapNodeNameNew1 = child.getName();
					String newstring1 = snapNodeNameNew1.substring(0,snapNodeNameNew1.lastIndexOf(";")).trim();
					updateNode(child , newstring1+str1,"false");
					child.setName(newstring1+str1);
					refreshTree();
					
				}
		  }
		  
		  UpdateRaidRlpLun(motif,NavNodeRAID,str1);
		  UpdateprivteLunRlp(motif,NavRLPChildLun,str1);
		
	  }catch(Exception e)
	  {
		  e.printStackTrace();
	  }


	  
  }
  
  
/**
 * Same as RLP1Free, for the second reserved-pool entry.
 */
public void RLP2Free(NavTreeXmlDAO Node)
  {
	  
	  try
	  {
	  NavTreeXmlDAO SelectedStroageObj=  CommonUtility.getObjectById(Node.getStorageId());
	  System.out.println("the Selected Storage id is"+SelectedStroageObj);
	  NavTreeXmlDAO SelectedRLP=  CommonUtility.getObjectById(SelectedStroageObj, "RLP");
	  NavTreeXmlDAO RLPChild=null; 
	    NavTreeXmlDAO NavNodeRAID = CommonUtility.getObjectById(SelectedStroageObj, "RAID");
	    NavTreeXmlDAO NavRLPChildLun= CommonUtility.getObjectById(SelectedStroageObj, "LUN_PV_Lun01");
	    CommonUtility.getObjectById(SelectedStroageObj, "SNAP_SNAPNAMES");

	  String strngSrc = Node.getSourceLun();
	  System.out.println("the Selected Object From theSelectred KLunName sa "+strngSrc);
	  
	  System.out.println("Came inside The RLP Session2");
	  String str1 = "; Free]";
	  String str2 = "Snapshot Inactive";
	  String str3 =  "Inactive";
	  
	  
	  
	  RLPChild = (NavTreeXmlDAO)SelectedRLP.getChildAt(1);
		String motif = RLPChild.getName();

	 motif = motif.substring(0,motif.lastIndexOf(";"));
		
		 System.out.println("the Selecte SubString From region si"+motif );
		 System.out.println("The Selected From Child From RLp Si "+RLPChild);
		 Enumeration tmpEnum = ((DefaultMutableTreeNode)SelectedRLP.getChildAt(1)).depthFirstEnumeration();
		  while(tmpEnum.hasMoreElements())
		  {
			  NavTreeXmlDAO child = (NavTreeXmlDAO)tmpEnum.nextElement();
			  if(child.getName().indexOf("[") !=-1)
				{
					System.out.println("Came inside the Loop");
					
					child.getName().substring(0,child.getName().lastIndexOf(";"));
					String snapNodeNameNew1 = child.getName();
					String newstring1 = snapNodeNameNew1.substring(0,snapNodeNameNew1.lastIndexOf(";")).trim();
					System.out.println("The Selected  "+newstring1);
					updateNode(child , newstring1+str1,"false");
					child.setName(newstring1+str1);
					refreshTree();
					
				}
		  }
		  
		  UpdateRaidRlpLun(motif,NavNodeRAID,str1);
		  UpdateprivteLunRlp(motif,NavRLPChildLun,str1);
		
	  }catch(Exception e)
	  {
		  e.printStackTrace();
	  }

	  
	  
  }
  


	//~ Instance variables //////////////////////////////////////////
	
	// For getting the Base Home Path
	
	//For Destroying the Session

	
	private void UpdateRaidRlpLun(String name,NavTreeXmlDAO l_navremotedao,String val)
	  {
	      
	      String privatename;
	   // Takes the text before "[" of the pool entry name. Nodes in the root's first subtree with
	   // the same storage id and the same trimmed prefix, ignoring case, have their last ";" part
	   // replaced by val, in the XML and in the tree.
	   privatename = name.substring(0,name.indexOf("["));
	   
	   System.out.println("Came iside the Raid Group Lun"+privatename);
	    Enumeration l_perfEnum =  ((DefaultMutableTreeNode)l_navremotedao.getRoot().getChildAt(0)).depthFirstEnumeration();
	    while(l_perfEnum.hasMoreElements())
	      {
	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
	         if(l_remotedao.getStorageId().equalsIgnoreCase(l_navremotedao.getStorageId()))
	         {
	             if(l_remotedao.getName().indexOf("[") !=  -1 && l_remotedao.getName().substring(0,l_remotedao.getName().indexOf("[")).trim().equalsIgnoreCase(privatename.trim()))
	             {
	                System.out.println("Success in Lun tracing .........Raid  ");
	                String localnode =l_remotedao.getName();
	                String privatelun = localnode.substring(0,localnode.lastIndexOf(";"));
	                updateNode(l_remotedao, privatelun+val, "false");
	                l_remotedao.setName(privatelun+val);
	                refreshTree();
	             }
	         }
	      }
	  }
	  
	  /**
	   * Same as UpdateRaidRlpLun. The node argument supplies only the storage id and the tree
	   * root.
	   */
	  private void UpdateprivteLunRlp(String name,NavTreeXmlDAO l_navremotedao,String val)
	  {
	   String privatename;
	   privatename = name.substring(0,name.indexOf("["));
	   
	   System.out.println("Came iside the Raid Group Lun"+privatename);
	    Enumeration l_perfEnum =  ((DefaultMutableTreeNode)l_navremotedao.getRoot().getChildAt(0)).depthFirstEnumeration();
	    while(l_perfEnum.hasMoreElements())
	      {
	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
	         if(l_remotedao.getStorageId().equalsIgnoreCase(l_navremotedao.getStorageId()))
	         {
	             if(l_remotedao.getName().indexOf("[") !=  -1 && l_remotedao.getName().substring(0,l_remotedao.getName().indexOf("[")).trim().equalsIgnoreCase(privatename.trim()))
	             {
	                System.out.println("Success in Lun tracing .........Private LUns  ");
	                String localnode =l_remotedao.getName();
	                String privatelun = localnode.substring(0,localnode.lastIndexOf(";"));
	                updateNode(l_remotedao, privatelun+val, "false");
	                l_remotedao.setName(privatelun+val);
	                
	                
	                refreshTree();
	             }
	         }
	      }
	  }
	  
	      /**
	       * Calls updateUI and repaint on the storage tree of every open tree window.
	       */
	      private void refreshTree()
	      {
	        
	     JInternalFrame[] olst_iframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	      if(olst_iframe!=null)
	      {
	        for(int k=0;k<olst_iframe.length;k++)
	        {
	           ((NavInternalFrame)olst_iframe[k]).nttp.storageTree.updateUI();
	           ((NavInternalFrame)olst_iframe[k]).nttp.storageTree.repaint();
	          
	        }
	      }
	        
	      
	      }
	      
	      /**
	       * Reports whether the LUN already has a session, reading the XML file named by FILE11.
	       * "LUN 12 [x]" gives "LUN 12 ", then "12" from index 3, trimmed. Within each lun element
	       * it looks for a "groupLun" child whose seriesId is CX1 for storage F3 and CX2
	       * otherwise, then a child valued "12", then a status child. A status value ending in
	       * "San" returns true; errors are printed.
	       */
	      private boolean checkAlreadySessionAllocation(NavTreeXmlDAO l_navremotedao)
	      {
	    	  boolean activeSession=false;
	    	  
	    	  //This check is for the Selected Sourcelun Luns Acitve or InacTv session
	    	  
	    	  System.out.println("&&&&&&&&&_________________________   "+l_navremotedao.getName());
	    	  
	    	  String  l_LunName=l_navremotedao.getName().substring(0,l_navremotedao.getName().indexOf("["));
	    	  String ll_LunName = l_LunName.substring(3,l_LunName.length());
	    	  ll_LunName =ll_LunName.trim();
	    	  
	    	  System.out.println("&&&&&&&&&_________________________  1 "+ll_LunName);
	    	  
			String serveid = "CX2";
			if (l_navremotedao.getStorageId().equalsIgnoreCase("F3")) {
				serveid = "CX1";
			}
	    	  
	    	  try 
	    	  {
	    		Document astrShortDoc = null;
	    		DocumentBuilderFactory lobj_domfact = DocumentBuilderFactory.newInstance();
	    		DocumentBuilder documentBuilder = lobj_domfact.newDocumentBuilder();
	    		lobj_domfact.setIgnoringComments(true);
	    		lobj_domfact.setCoalescing(true);
	    		lobj_domfact.setIgnoringElementContentWhitespace(true);
	    		lobj_domfact.setValidating(false);
	    		
	    		File newfile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
	    		//parse using builder to get DOM representation of the XML file
	    		astrShortDoc = documentBuilder.parse(newfile);
    		
	    		NodeList traversblock = astrShortDoc.getElementsByTagName("lun");
	    		for (int indx = 0; indx < traversblock.getLength(); indx++) 
	    		{
	    			Node lobj_maindetailnode = traversblock.item(indx);
	    			NamedNodeMap librarynodeMap = lobj_maindetailnode.getAttributes();
	    			if (lobj_maindetailnode.hasChildNodes()) 
	    			{
	    				try 
	    				{
	    					NamedNodeMap libraryattributes =lobj_maindetailnode.getAttributes();
	    					if (lobj_maindetailnode != null) {  //Check if is a node
	    			    		NodeList controllernode = lobj_maindetailnode.getChildNodes();
	    						int i = controllernode.getLength();
	    						for (int j = 0; j < i; j++) {   //search for the controller		
	    							Node onecontroller = controllernode.item(j);
	    							NamedNodeMap controllerattributes = onecontroller.getAttributes();
	    					
	    							if ((onecontroller.getNodeType() == Node.ELEMENT_NODE)&& controllerattributes.getNamedItem("id") != null&& controllerattributes.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&(controllerattributes.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(serveid))	)
	    							{
	    								onecontroller.getChildNodes();
	    								NodeList result = onecontroller.getChildNodes();
	    								for (int k = 0; k < result.getLength(); k++)
	    								{
	    									Node item = result.item(k);
	    									NamedNodeMap attributes = item.getAttributes();
	    									if ((item.getNodeType() == Node.ELEMENT_NODE)&& attributes.getNamedItem("value").getNodeValue().equalsIgnoreCase(ll_LunName)	)
	    									{
	    										NodeList result2 = item.getChildNodes();
	    										for (int k2 = 0; k2 < result2.getLength(); k2++)
	    										{
	    											Node item2 = result2.item(k2);
	    											NamedNodeMap l_2attributes = item2.getAttributes();
	    											if ((item2.getNodeType() == Node.ELEMENT_NODE)&& l_2attributes.getNamedItem("name").getNodeValue().equalsIgnoreCase("status")	)
	    											{
	    												
	    												  System.out.println("&*&*&*&&**&*********************"+l_2attributes.getNamedItem("value").getNodeValue());
	    												 if(l_2attributes.getNamedItem("value").getNodeValue().endsWith("San"))
	    												 {
	    												 activeSession = true;
	    												 }
	    											}
	    										}
	    							
	    									}
	    								}

	    							}
	    						}
	    					}
	    				}catch(Exception  ll)
	    				{
	    					System.out.println("error in updateRaidGroupXML "+ll);
	    				}
	    			}
	    		}			
	    	  }catch(Exception b)
	    	  {
	    		  System.out.println("error in updateRaidGroupXML "+b);
	    	  }
	    	  
	    	  
	    	  return activeSession;
	      }
	      
	      /**
	       * Asks to stop the session named like the given node and returns stopSession. NAV0085
	       * calls run on the caller's thread before setting it to true; NAV1256 sets it to false.
	       */
	      public boolean allowStopSession(NavTreeXmlDAO l_dao)
	      {

			String storageDeviceName = l_dao.getName();
			Object lobj_parentframe = null;
			// get the handle of desktop
			NavInternalFrame dt = (NavInternalFrame) CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame")[0];
			JFrame jf = new JFrame();
			StringBuffer lstb_message = new StringBuffer();
			
			lstb_message.append(NAV.getProperty("Navisphere.NAV0832")
					+ storageDeviceName + ",\n");

			String ls_title = NAV.getProperty("Navisphere.NAV1637");

			String ls_continueQuestion = NAV.getProperty("Navisphere.NAV1641");

			String ls_navisphereicon = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
			String ls_errorOrInformation = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
			dialog_lun = new NavConfirmDialog(jf, (JPanel) dt.nttp
					.getSelectedComponent(), ls_title, ls_navisphereicon,
					ls_errorOrInformation, lstb_message.toString(),
					ls_continueQuestion);
			Rectangle desktopbounds = NavMainApplet.desktop.getRootPane().getVisibleRect();
			int scrwidth = desktopbounds.width;
			int scrHeight = desktopbounds.height;
			int x_corrd = (scrwidth / 2) - (dialog_lun.getWidth() / 2);
			int y_coord = (scrHeight / 2) + (dialog_lun.getHeight() / 2);

			dialog_lun.addYes_No_actionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {

					String btnname = ae.getActionCommand();

					if (btnname.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085"))) {
						NavSubMenuAction.this.run();
						stopSession=true;
						

					} else if (btnname.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256"))) {
						stopSession=false;
					}
				}
			});
			NavMainApplet.desktop.add(dialog_lun);
		
			// The modal dialog's add returns once a button was pressed, so this is the answer.
			return stopSession;
		
	      }
	     
	         
	      /**
	       * Error dialog shown by the destroy-snapshot branch once for each matching snapshot
	       * found in a storage group.
	       */
	      public void SGPLunAvailable()
	      { 
	         
	         String message="You cannot destroy a snapshot that is in a storage group\n";
	         StringBuffer  lstb_message = new StringBuffer();
	         lstb_message.append(message);
	         message=lstb_message.toString();
	       
	              JFrame jf = new JFrame();
	              String title = "Error: Destroy Snapshot";
	              String ls_navisphereicon        = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif"); 
	              String ls_error                 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	                  
	              NavSuccessErrorDialog sed = new NavSuccessErrorDialog(jf, null,title,ls_navisphereicon,
	                                                                                ls_error,message,true);
	              NavMainApplet.desktop.add(sed);                                                                   
	            
	            }
	          
	           /**
	            * Error dialog shown when the storage's reserved LUN pool has no entries.
	            */
	           public void RlpErrorMessage()
	           {
	                              
	               	StringBuffer strMessageBuffer = new StringBuffer();
	            	strMessageBuffer.append("Cannot start a session on the specified Source LUN.Need to ");
	             	strMessageBuffer.append("allocate more LUNs to Reserved LUN Pool.\n");
	          	String message=strMessageBuffer.toString();
	            
	                 
	                     JFrame jf = new JFrame();
	                     String title = "Error: Start SnapView Session";
	                     String ls_navisphereicon        = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif"); 
	                     String ls_error                 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	                     
	                     NavSuccessErrorDialog sed = new NavSuccessErrorDialog(jf, null,title,ls_navisphereicon,
	                                                                                       ls_error,message,true);
	                     NavMainApplet.desktop.add(sed);                                  
	                   
	                   }
	                              
	                    /**
	                     * Rewrites one item of the tree XML file. The item must match the node's
	                     * storage id, id and current name, all ignoring case, so callers call this
	                     * before renaming the node. "true" sets popupid, "false" the name,
	                     * "status" the name plus an empty session, and "icon" the icon. The whole
	                     * document is then written back; errors are printed.
	                     */
	                    private void updateNode(NavTreeXmlDAO l_navremotedao,String appendName,String operation)
	                    
	             	      {
	             	          try 
	             	          { 
		  		              //get the factory
		  		              DocumentBuilderFactory lobj_domfact = DocumentBuilderFactory.newInstance();
		  				      lobj_domfact.setIgnoringComments(true);
		  				      lobj_domfact.setCoalescing(true);
		  				      lobj_domfact.setIgnoringElementContentWhitespace(true);
		  				      lobj_domfact.setValidating(false);
		  				      //Using factory get an instance of document builder
		  				      DocumentBuilder documentBuilder = lobj_domfact.newDocumentBuilder();
		  				      File newfile = new File(CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
		  				        System.out.println("mfile vaoeu susdfd l_navremotedao"+l_navremotedao.getName());
		  				        
		  				        System.out.println("mfile vaoeu susdfd "+newfile.getAbsolutePath());
		  				      //parse using builder to get DOM representation of the XML file
		  		              Document parsedocument =   documentBuilder.parse(newfile);
          	                 NodeList result = parsedocument.getElementsByTagName("item");
          	                 NodeList result1 = parsedocument.getElementsByTagName("navisphere");
          	                for (int k = 0; k < result.getLength(); k++)
          	                {
		          	                	  Node item = result.item(k);
		          	                	  if(item!=null)
		          	                	  {
		          	                	  // then get its attributes
		          	                	  NamedNodeMap attributes = item.getAttributes();
			          	                  Node nameAttr            = attributes.getNamedItem("name");
			          	                  Node idAttr          = attributes.getNamedItem("id");
		          	                	  
			          	                  if(attributes.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(l_navremotedao.getStorageId()))
			          	                  { 
			          	                 
			          	                      if( l_navremotedao.getObjectId().equalsIgnoreCase(idAttr.getNodeValue()))
			          	                      {
			          	                       
				          	                		if( l_navremotedao.getName().equalsIgnoreCase(nameAttr.getNodeValue()))
				          	                       {
			          	                               if(operation.equalsIgnoreCase("true"))
			          	                               {
				          	                               Node orderAttr = attributes.getNamedItem("popupid");
				          	                               orderAttr.setNodeValue(appendName);
				          	                           
			          	                               }
			          	                               else if(operation.equalsIgnoreCase("false"))
			          	                               {
			          	                                   System.out.println("* * * * * * "+appendName);
			          	                                   Node orderAttr = attributes.getNamedItem("name");
			          	                                   orderAttr.setNodeValue(appendName);
			          	                               }
			          	                               else if(operation.equalsIgnoreCase("status"))
			          	                               {
			          	                                   System.out.println("* * * * * * "+appendName);
			          	                                   Node orderAttr = attributes.getNamedItem("name");
			          	                                   orderAttr.setNodeValue(appendName);
			          	                               //to change the status of the Source LUN Node
			          	                                   //code for updating the session ""   
			          	                                  Node NodeAttr = attributes.getNamedItem("session");
				          	                                 NodeAttr.setNodeValue("");
			          	                               }
			          	                               else if(operation.equalsIgnoreCase("icon"))
			          	                               {
			          	                                   System.out.println("* * * * * * "+appendName);
			          	                                   Node orderAttr = attributes.getNamedItem("icon");
			          	                                   orderAttr.setNodeValue(appendName);
			          	                               }
			     	                             
				          	                       }
			          	                      }
			          	                	    
			          	                  }
		          	                	  }
          	                }
          	                CommonUtility.updateXML(result1,CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
	             	          }catch (Exception a)
	             	          {
	             	              System.out.println("SET SRTS S "+a.getMessage());
	             	              a.printStackTrace();
	             	              
	             	          }
	             	          
	             	      }    
	          
	           
	          /**
	           * Removes the private LUN node with the given id from under LUN_PV_Lun01, resets
	           * that id's group entry in the XML, and updates the LUN XML for the unbound LUN.
	           * Storage F3 uses CX1; others use CX2.
	           */
	          private void DeleteMetaPrivateLUN(String privateobject,NavTreeXmlDAO l_navremotedao)
	          {    
	        	System.out.println("To came Inside Delete Pvt Lun ya"+privateobject);
	        	  
	        	  String emsid = "";
	        	  
		        	NavTreeXmlDAO l_navdao = CommonUtility.getObjectById(l_navremotedao.getStorageId());
		        	NavTreeXmlDAO l_dao = CommonUtility.getObjectById(l_navdao, "LUN_PV_Lun01");
		        	
		        	
					String serveid = "CX2";
					if (l_navdao.getStorageId().equals("F3")) {
						serveid = "CX1";
					}

					String g = l_navremotedao.getObjectId();
					String mgid = "";
					// Takes the text after the first "_": "LUN_12" gives "12" and the count label
					// "LUN 12".
					mgid = g.substring(g.indexOf("_") + 1, g.length());
					String l_ncount = "LUN " + mgid.trim();
					 
		        	
		        	
		        	
		        	 String b = privateobject;
		     		 String emidsingle = "";
		     		 emidsingle = b.substring(b.indexOf("_") + 1, b.length());
		     		 System.out.println("The Selected Parse id is"+emidsingle);
		     		 String[] emids = { emidsingle };
	        	    
	        	    CommonUtility.updateLunGroupIdXML(emids, NAV.getProperty("Navisphere.NAV1457"), "",serveid);
	        	   
	        	    Enumeration l_perfEnum =  l_dao.depthFirstEnumeration();
	        	    System.out.println("The Seledted Rood Value is"+l_navremotedao.getRoot().getChildAt(0));
	        	    while(l_perfEnum.hasMoreElements())
	        	     {
	        	         
	        	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
	        	         System.out.println("The Seleted Object Id is"+l_remotedao.getObjectId());
	        	         if(l_remotedao.getObjectId()!=null)
	        	         if(l_remotedao.getObjectId().equalsIgnoreCase(privateobject))
	        	         {
	        	           System.out.println("Remove parent Node");
	        	           NavTreeXmlDAO   navremotedao = (NavTreeXmlDAO)l_remotedao.getParent();
	        	           l_remotedao.removeFromParent();
	        	           
	        	           
	        	           NavRemoveNodeFromXML l_node1 = new NavRemoveNodeFromXML(l_remotedao,navremotedao,"PrivateLuns");
	        	           
	        	       
	        	    //to Update the the LUns available Lun Node
	      	         
	      	         new NavUpdateLunXML(serveid,mgid,l_ncount,"","");
	        	           
	      	        
	        	         }
	        	     }
	        	    refreshTree();
	          }
	          
	          
	          
	          /**
	           * Removes every node with the given id from the storage's RAID subtree, both in the
	           * tree and in the XML.
	           */
	          private void DeleteMetaPrivateRaidLUN(String privateobject,NavTreeXmlDAO l_navremotedao)
	          {
	        	
	        	System.out.println("To came Inside Delete Pvt Lun ya"+privateobject);
	        		  
	        	  NavTreeXmlDAO l_navdao = CommonUtility.getObjectById(l_navremotedao.getStorageId());
	        	 NavTreeXmlDAO l_dao = CommonUtility.getObjectById(l_navdao, "RAID");
	        	    
	        	    Enumeration l_perfEnum =  l_dao.depthFirstEnumeration();
	        	    System.out.println("The Seledted Rood Value is"+l_navremotedao.getRoot().getChildAt(0));
	        	    while(l_perfEnum.hasMoreElements())
	        	     {
	        	         
	        	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
	        	         System.out.println("The Seleted Object Id is"+l_remotedao.getObjectId());
	        	         if(l_remotedao.getObjectId()!=null)
	        	         if(l_remotedao.getObjectId().equalsIgnoreCase(privateobject))
	        	         {
	        	           System.out.println("Remove parent Node");
	        	           NavTreeXmlDAO   navremotedao = (NavTreeXmlDAO)l_remotedao.getParent();
	        	           l_remotedao.removeFromParent();
	        	           
	        	           NavRemoveNodeFromXML l_node1 = new NavRemoveNodeFromXML(l_remotedao,navremotedao,"PrivateLuns");
	        	           
	        	   }
	        	    }
	        	    refreshTree();
	          } 
	              
          
          /**
           * Same as DeleteMetaPrivateLUN, used for the second component id.
           */
          private void DeleteMetaSourcePrivateLUN(String privateobject,NavTreeXmlDAO l_navremotedao)
          {
        	System.out.println("To came Inside Delete Pvt Lun ya"+privateobject);
        		  
        	NavTreeXmlDAO l_navdao = CommonUtility.getObjectById(l_navremotedao.getStorageId());
        	  
        	  String emsid = "";
        	  
        	NavTreeXmlDAO l_dao = CommonUtility.getObjectById(l_navdao, "LUN_PV_Lun01");
        	
        	
				String serveid = "CX2";
				if (l_navdao.getStorageId().equals("F3")) {
					serveid = "CX1";
				}

				String g = l_navremotedao.getObjectId();
				String mgid = "";
				mgid = g.substring(g.indexOf("_") + 1, g.length());
				String l_ncount = "LUN " + mgid.trim();
				 
        	
        	
        	
        	 String b = privateobject;
        	 
     		 String emidsingle = "";
     		 emidsingle = b.substring(b.indexOf("_") + 1, b.length());
     		 System.out.println("The Selected Parse id is"+emidsingle);
     		 String[] emids = { emidsingle };
        	    
        	    CommonUtility.updateLunGroupIdXML(emids, NAV.getProperty("Navisphere.NAV1457"), "",serveid);
        	
         	     	    
        	    Enumeration l_perfEnum =  l_dao.depthFirstEnumeration();
        	    System.out.println("The Seledted Rood Value is"+l_navremotedao.getRoot().getChildAt(0));
        	    while(l_perfEnum.hasMoreElements())
        	     {
        	         
        	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
        	         System.out.println("The Seleted Object Id is"+l_remotedao.getObjectId());
        	         if(l_remotedao.getObjectId()!=null)
        	         if(l_remotedao.getObjectId().equalsIgnoreCase(privateobject))
        	         {
        	           System.out.println("Remove parent Node");
        	           NavTreeXmlDAO   navremotedao = (NavTreeXmlDAO)l_remotedao.getParent();
        	           l_remotedao.removeFromParent();
        	           
        	           NavRemoveNodeFromXML l_node1 = new NavRemoveNodeFromXML(l_remotedao,navremotedao,"PrivateLuns");
        	           
        	       
        	    //to Update the the LUns available Lun Node
      	         
      	         new NavUpdateLunXML(serveid,mgid,l_ncount,"","");
        	           
        	   }
        	    refreshTree();
        	}
          }
          
          
          /**
           * Same as DeleteMetaPrivateRaidLUN, used for the second component id.
           */
          private void DeleteMetaSourcePrivateRaidLUN(String privateobject,NavTreeXmlDAO l_navremotedao)
          {
        	System.out.println("To came Inside Delete Pvt Lun ya"+privateobject);
        		  
        	NavTreeXmlDAO l_navdao = CommonUtility.getObjectById(l_navremotedao.getStorageId());
      	 NavTreeXmlDAO l_dao = CommonUtility.getObjectById(l_navdao, "RAID");
      	    
      	    Enumeration l_perfEnum =  l_dao.depthFirstEnumeration();
      	    System.out.println("The Seledted Rood Value is"+l_navremotedao.getRoot().getChildAt(0));
      	    while(l_perfEnum.hasMoreElements())
      	     {
      	         
      	         NavTreeXmlDAO l_remotedao = (NavTreeXmlDAO)l_perfEnum.nextElement();
      	         System.out.println("The Seleted Object Id is"+l_remotedao.getObjectId());
      	         if(l_remotedao.getObjectId()!=null)
      	         if(l_remotedao.getObjectId().equalsIgnoreCase(privateobject))
      	         {
      	           System.out.println("Remove parent Node");
      	           NavTreeXmlDAO   navremotedao = (NavTreeXmlDAO)l_remotedao.getParent();
      	           l_remotedao.removeFromParent();
      	           
      	           NavRemoveNodeFromXML l_node1 = new NavRemoveNodeFromXML(l_remotedao,navremotedao,"PrivateLuns");
      	           
      	   }
      	}
      	    refreshTree();

          }
	           
}
