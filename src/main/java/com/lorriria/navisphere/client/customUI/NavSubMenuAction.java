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

/**
 * Dispatches menu and tree action commands to the frames and dialogs on the shared NavMainApplet
 * desktop. Most branches reuse an open frame of the same class before building a new one. It also
 * implements Runnable: menu_3_15 hands a fresh instance to its own thread.
 */
public class NavSubMenuAction implements ActionListener, Runnable {
	URL url;
	JMenuItem menuItem;
	int counter = 2;
	NavMainApplet applet = null;
	String SelectedName = null;
	boolean unbind = false;
	boolean destroySnap = false;
	Thread runner = null;
	JFrame ownerLun = null;
	NavConfirmDialog dialog_lun = null;
	boolean addedToStorage = false;
	boolean statusActive = false;
	boolean addToClone = false;
	boolean expandLun = true;
	boolean addCloneGroup = false;
	boolean stopSession = true;
	String m_strLunName = null;
	public NavTreeXmlDAO LUNDAO = null;
	NavPortTreeTable m_jtblChap = null;
	public static boolean m_s_isSAnCopyDelete = false;
	static NAVLanguage NAV = new NAVLanguage();
	public static String m_sSyncFracturedState = "";
	public String metalUNID = "";
	public String metalUNID1 = "";
	String topStorageName = "";

	/**
	 * Branches that use this.applet (event monitor, logout, failover, toolbar toggle) need this
	 * constructor. The other two leave applet null.
	 */
	public NavSubMenuAction(NavMainApplet applet) {
		
		// The static NAV resources are shared by all instances and initialised again on every
		// construction.
		NAV.initResources();
		this.applet = applet;
	}

	/**
	 * applet stays null here. The menu_3_15 refresh thread gets an instance built this way.
	 */
	public NavSubMenuAction() {
		
		NAV.initResources();
	}

	/**
	 * This is the only constructor that sets SelectedName, LUNDAO and topStorageName. The port
	 * branches (tree_22_47, tree_33_3, tree_34_x, tree_35_3) use topStorageName, so they need an
	 * instance built this way.
	 */
	public NavSubMenuAction(String objectName) {
		
		try {
			NAV.initResources();
			LUNDAO = new NavTreeXmlDAO();
			// The DAO made on the line above is replaced at once by the current tree selection. A
			// null selection throws on getStorageId and lands in the catch.
			LUNDAO = CommonUtility.getSelectedObjFromTree();
			// Only storage ids F3 and F4 set topStorageName. Any other id leaves it "", and the
			// port titles built from it then have an empty prefix.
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
			SelectedName = objectName;
			
		} catch (Exception ex) {
			// Failures are only printed, so the object is still built. SelectedName stays null if
			// the failure came before it was set, and topStorageName stays empty unless the
			// storage id matched.
			ex.printStackTrace();
		}
	}

	/**
	 * Handles only JMenuItem sources. For any other source strAction stays "" and no branch
	 * matches. Two separate chains run: a short one for window, logout and login keys, then the
	 * main one. In the main one only the first matching branch runs.
	 */
	public void actionPerformed(ActionEvent e) {
		String strAction = "";
		if (e.getSource() instanceof JMenuItem) {
			JMenuItem menuItem = (JMenuItem) e.getSource();
			strAction = menuItem.getActionCommand();
			
			System.out.println("Action text::= " + strAction);
			// url is reset on every action. All image and FILE25 paths below are resolved against
			// the location of this class.
			url = this.getClass().getResource("NavSubMenuAction.class");
			if (strAction.equals("menu_1_3")) {
				// Each new window's title ends in the current counter, which is then raised by
				// one. With the counter at 3 the title ends in "3" and the next window gets "4".
				NavMainApplet.desktop.add(new NavInternalFrame(NAV.getProperty("Navisphere.NAV0198") + NavMainApplet.windowCounter)).setLocation(0, 0);
				NavMainApplet.windowCounter++;
			}else if (strAction.equals("menu_3_1_7")) {
				// The wizard is constructed before the search. The search only raises an already
				// open wizard and moves it to 300, 50.
				NavEventMonitorStartWizard eventMonitorStartWiz = new NavEventMonitorStartWizard(this.applet);
				JInternalFrame l_appletFrameArr[] = null;
				JInternalFrame l_appletFrame = null;
				boolean isFound = false;
				l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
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
				NavLogout navLjout = new NavLogout(this.applet);
			} else if (strAction.equals("menulog_1_1")) {
				boolean flag = true;
				// The login frame is built with mode 1 and flag true, then added to the desktop.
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
						// Frames are matched by their fully qualified class name as a string. A
						// renamed or moved class makes the search miss, and a second copy opens
						// instead of the open one being raised. deactivate, deiconify and toFront
						// together restore an iconified frame and bring it forward.
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavCreateRaidGroupFrame")) {
							l_CreRaidPanel = (NavCreateRaidGroupFrame) l_appletFrameArr[index];
							NavTreeXmlDAO l_selDao = CommonUtility.getSelectedObjFromTree();
							isFound = true;
							// The frame is retargeted only when its root object id differs from
							// the selected object's id. Otherwise it is raised with its current
							// contents.
							if (!((l_CreRaidPanel.raidGroupPanel.rootDAO).getObjectId()).equals(l_selDao.getObjectId())) {
								l_CreRaidPanel.raidGroupPanel.rootDAO = CommonUtility.getObjectById(l_selDao.getStorageId());
								String storageName = CommonUtility.getObjectById(l_selDao.getStorageId()).getName();
								l_CreRaidPanel.raidGroupPanel.storageName = storageName;
								l_CreRaidPanel.raidGroupPanel.clickSelect = false;
								
								// The root, storage name and clickSelect are assigned before these
								// refill calls. The refills take no arguments, so those fields are
								// all that carry the new storage system.
								l_CreRaidPanel.raidGroupPanel.setGroupIdComboBoxData();
								l_CreRaidPanel.raidGroupPanel.refreshData();
								l_CreRaidPanel.raidGroupPanel.addDataToNumberComboBox();
								l_CreRaidPanel.setTitle(storageName + NAV.getProperty("Navisphere.NAV1589"));
							}
							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}

					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						if (currObject != null) {
							NavTreeXmlDAO rootElement = null;
							// The root comes from the series id first, and falls back to the
							// storage id when that lookup returns null.
							rootElement = CommonUtility.getObjectById(currObject.getSeriesId());
							System.out.println("The Root Befor " + rootElement);
							if (rootElement == null)
								rootElement = CommonUtility.getObjectById(currObject.getStorageId());
							System.out.println("The Root After " + rootElement);
							String storageName = "";
							// Storage id F3 picks one fixed display name, and every other id picks
							// the other. rootElement must be non-null here.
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
							// The Bind LUN frame is retargeted when its root id differs from the
							// selected object's id. The root is set before the RAID type, RAID 5
							// mode and LUN id combos are refilled.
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

					if (!isFound) {
						System.out.println("false");
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// currObject must be non-null, because its storage id is read before the
						// null test on the root.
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
					NavSanXML navSanXML = new NavSanXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
					// FILE25 is located and parsed again on every invocation. The wizard gets a
					// map built fresh from it.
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
					String l_strAliasName = l_selDao.getAliasName();
					String l_strStorageId = l_selDao.getObjectId();
					String l_strTitle = l_strAliasName + NAV.getProperty("Navisphere.NAV1598");
					System.out.println("l_strTitle=" + l_strTitle);
					JFrame iframe = new JFrame();
					CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");

					JInternalFrame l_appletFrameArr[] = null;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
					// Only the first NavInternalFrame found is used. Element 0 is read without a
					// length check, so one must be open.
					l_appletFrameArr = CommonUtility.getInternalFrame(l_appletFrameArr, "com.lorriria.navisphere.client.framework.NavInternalFrame");
					new JFrame();
					NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
					String message = (NAV.getProperty("Navisphere.NAV0730"));
					System.out.println("message=" + message);
					String iconUrl1 = "";
					// The dialog id is the object id plus a fixed suffix: an object id "S1" gives
					// "S1_updateConnections".
					String id = l_strStorageId + "_updateConnections";
					JPanel aaa = (JPanel) l_nif.nttp.getSelectedComponent();
					NavSuccessErrorDialog ped = new NavSuccessErrorDialog(iframe, aaa, l_strTitle, iconUrl1, iconUrl1, message, id, l_nif);
					NavMainApplet.desktop.add(ped);
				} else if (strAction.equals("tree_3_3")) {
					// The object two levels above the selection is the default target. The search
					// only runs when that object's name starts with the tested prefix.
					NavTreeXmlDAO dao = (NavTreeXmlDAO) CommonUtility.getSelectedObjFromTree().getParent().getParent();
					if(dao.getName().startsWith("CX")){
					System.out.println("starts here");
					String lunNameAlias = (CommonUtility.getSelectedObjFromTree()).getName();
					// The LUN id is the name up to '['. For "LUN 7 [x]" it is "LUN 7 ", including
					// the space, so the startsWith test below matches "LUN 7 [..." but not "LUN
					// 70". A name without '[' throws here.
					String lunIdName = lunNameAlias.substring(0, lunNameAlias.indexOf("["));

					// The lookup relies on fixed child positions: child 6 of the storage node,
					// then child 1 of each component. The tree layout must keep those positions.
					Enumeration enumeration = ((NavTreeXmlDAO) dao.getChildAt(6)).children();

					while (enumeration.hasMoreElements()) {

						NavTreeXmlDAO componentDAO = (NavTreeXmlDAO) enumeration.nextElement();
						 System.out.println("update checking"+componentDAO.getName());
							Enumeration enumerationXDao = componentDAO.getChildAt(1).children();
							while (enumerationXDao.hasMoreElements()) {
								NavTreeXmlDAO xDao = (NavTreeXmlDAO)enumerationXDao.nextElement();
								System.out.println("update checking xdao "+xDao.getName());
								System.out.println("LUNNAME"+lunIdName);
								
								// When several entries match, each one overwrites dao, so the last
								// match in enumeration order decides which object the update
								// confirm dialog gets.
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

					JPanel aaa = (JPanel) l_nif.nttp.getSelectedComponent();
					// The same dao is passed to the constructor and then set again through
					// setSelectedDAO.
					NavConfirmDialog ped = new NavConfirmDialog(iframe, aaa, message, iconUrl, imageurl, l_NodeName, confirm, id, dao);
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavSppropertiesFrame")) {
							isFound = true;
							l_sppropertiesframe = (NavSppropertiesframe) l_appletFrameArr[index];
							CommonUtility.getSelectedObjFromTree();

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
						// Any open status frame with this class name is disposed before the start
						// confirmation is shown.
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.customUI.NavSanWizard.NavSanStatus")) {
							l_SanStatus = (NavSanStatus) l_appletFrameArr[index];
							l_SanStatus.dispose();
						}

					}
					
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
							
					StringBuffer message = new StringBuffer();
					message.append(NAV.getProperty("Navisphere.NAV0841")+"\""+ currObject.getAliasName() +"\""+"\n");
					message.append(NAV.getProperty("Navisphere.NAV0871")+"\n");
							
					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV1614"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), message.toString(), NAV.getProperty("Navisphere.NAV1405"));
					navconfirm.setSize(new Dimension(360, 200));
					NavMainApplet.desktop.add(navconfirm);

					// A status panel already registered under the session's getName() is
					// restarted. Otherwise a hidden status frame is created, registered and
					// started.
					if (CommonUtility.getStatusPanel(currObject.getName()) != null) {
						CommonUtility.getStatusPanel(currObject.getName()).start();
					}
					else
					{
						NavSanSessionStatusFrame navSessionStatus = new NavSanSessionStatusFrame(currObject, NAV.getProperty("Navisphere.NAV1704"));
						navSessionStatus.setSize(520, 405);
						// The panel is registered before it starts, so lookups made while it runs
						// can find it.
						CommonUtility.setStatusData(currObject.getName(), navSessionStatus.ssp);
						NavMainApplet.desktop.add(navSessionStatus);
						// The frame is added but kept hidden, so the panel runs without showing a
						// window.
						navSessionStatus.setVisible(false);
						navSessionStatus.ssp.start();
					}

				}
				else if (strAction.equals("tree_17_5_1")) {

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
					message.append(NAV.getProperty("Navisphere.NAV2242")+"\""+ currObject.getAliasName() +"\""+NAV.getProperty("Navisphere.NAV2243")+"\n");
							
					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV2241"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), message.toString(), NAV.getProperty("Navisphere.NAV1501"));
					navconfirm.setSize(new Dimension(360, 200));
					NavMainApplet.desktop.add(navconfirm);

					// Mark uses a panel registered under the alias name. If there is none, a
					// hidden frame is registered under the alias and marked.
					if (CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).mark();
						
						System.out.println("MMMMMMark is aclled from NSubMenAct");
					}
					else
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
					navconfirm.setSize(new Dimension(420, 180));
					NavMainApplet.desktop.add(navconfirm);

					// Stop, pause and resume act only on a panel already registered under the
					// alias name. When there is none, only the confirm dialog appears.
					if (CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).stop();
					}
				} else if (strAction.equals("tree_17_3")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					StringBuffer dialogMessage = new StringBuffer();
					dialogMessage.append(NAV.getProperty("Navisphere.NAV0844") + currObject.getAliasName() + NAV.getProperty("Navisphere.NAV0849"));

					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV0642"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), dialogMessage.toString(), NAV.getProperty("Navisphere.NAV0054"));
					navconfirm.setSize(new Dimension(420, 180));
					NavMainApplet.desktop.add(navconfirm);

					if (CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).pause();
					}
				} else if (strAction.equals("tree_17_4")) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();

					StringBuffer dialogMessage = new StringBuffer();
					dialogMessage.append(NAV.getProperty("Navisphere.NAV0844") + currObject.getAliasName() + NAV.getProperty("Navisphere.NAV0851") + "\n");

					NavSanConfirmDialog navconfirm = new NavSanConfirmDialog(currObject, NAV.getProperty("Navisphere.NAV0642"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), dialogMessage.toString(), NAV.getProperty("Navisphere.NAV0061"));
					NavMainApplet.desktop.add(navconfirm);

					if (CommonUtility.getStatusPanel(currObject.getAliasName()) != null) {
						CommonUtility.getStatusPanel(currObject.getAliasName()).resume();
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
						// processStopSession runs only when the NavInternalFrame list is non-null.
						// Each tree is then redrawn to show the change.
						processStopSession();
					}

					for (int index = 0; index < appletFrameArr.length; index++) {
						NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[index];
						navInternalFrame.nttp.storageTree.updateUI();
						navInternalFrame.nttp.storageTree.repaint();
					}

				} else if (strAction.equals("tree_17_7")) {

					// The shared static flag is cleared before the dialog is added. A value left
					// over from an earlier delete therefore cannot trigger the success message and
					// node removal below.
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
					NavInternalFrame l_nif = (NavInternalFrame) l_appletFrameArr[0];
					JPanel panelUpdate = (JPanel) l_nif.nttp.getSelectedComponent();
					NavConfirmDialog dialog = new NavConfirmDialog(frm, panelUpdate, heading, iconUrl, null, confirmMessage, title);
					NavMainApplet.desktop.add(dialog);

					// The success message is shown and the SAN node is removed only when the flag
					// is true at this point, after the dialog has been added.
					if (m_s_isSAnCopyDelete == true) {

						JFrame jfrm = new JFrame();
						String l_NodeName = NAV.getProperty("Navisphere.NAV0744");
						String l_Icon = NAV.getProperty("Navisphere.NAV1689");
						String iconnUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
						NavSuccessErrorDialog pedd = new NavSuccessErrorDialog(jfrm, null, l_Icon, iconnUrl, null, l_NodeName);
						NavMainApplet.desktop.add(pedd);

						NavSanMessageDialog navSanMessageDialog = new NavSanMessageDialog();
						// The node is removed using the list of NavInternalFrame windows found
						// above.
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

					if (!isFound) {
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
					String actionName = new String("concat");
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					// Expand and assign both pass the action name "concat".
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
					// The tick icon mirrors the toolbar's visibility: it is removed when the
					// toolbar is hidden and set when it is shown.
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
					NavSuccessErrorDialog pd1 = new NavSuccessErrorDialog(iframe, null, l_NodeName, iconUrl, confirmUrl, l_Icon, true);
					NavMainApplet.desktop.add(pd1);

				} else if (strAction.equals("menu_3_3_1")) {
					new NavChangePasswordFrame();
				} else if (strAction.equals("menu_3_3_2")) {
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavUserManagementFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavTrespassedLUNsFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavHelpAboutFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavSoftwareStatusFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavPortalConfigurationFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavHelpNavigatorFrame")) {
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
					refreshTree();
					// A new instance, not this one, is handed to the thread, so the worker does
					// not share this instance's fields. The thread is named "Refresh Thread".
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

					// lunId and componentType come from the selection taken before the search.
					// They are used both to retarget an open frame and to fill a new one.
					String lunId = fetchedDAO.getSeriesId();
					String componentType = fetchedDAO.getSeriesType();
					String aliasname = null;

					for (int index = 0; index < l_appletFrameArr.length; index++) {
						l_appletFrame = l_appletFrameArr[index];
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavStoragePropertiesFrame")) {
							isFound = true;
							l_NavStoragePropFrame = (NavStoragePropertiesFrame) l_appletFrameArr[index];

							CommonUtility.getSelectedObjFromTree();

							// The frame is retargeted when its storage id differs from the
							// selected object id. The DAO, general panel and title are replaced
							// before the memory, cache and access panels are refilled.
							if (!l_NavStoragePropFrame.storageId.equals(fetchedDAO.getObjectId())) {
								aliasname = fetchedDAO.getAliasName();
								l_NavStoragePropFrame.setDAO(fetchedDAO);
								l_NavStoragePropFrame.refreshData();
								l_NavStoragePropFrame.panelGeneral.setDAO(fetchedDAO);
								l_NavStoragePropFrame.panelGeneral.refreshData();
								l_NavStoragePropFrame.setTitle(aliasname + NAV.getProperty("Navisphere.NAV1600"));

								// Memory and cache data are looked up by series id. A null table
								// leaves the panel's current data in place, but refreshData still
								// runs.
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
							String l_strGroupName = l_selDao.getName();
							rootDao = CommonUtility.getObjectById(l_selDao.getStorageId());
							if (!((l_addCloneFrame.acp.getDAO()).getObjectId()).equals(rootDao.getObjectId())) {
								l_addCloneFrame.acp.setDAO(rootDao);
								l_addCloneFrame.acp.setGroupName(l_strGroupName);
								String storageName1 = "";
								// The alias tested here picks one fixed display name, and every
								// other alias picks the other.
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
							NavMainApplet.desktop.add(new NavAddCloneFrame(rootElement, storageName1 + NAV.getProperty("Navisphere.NAV1585"), currObject.getObjectId(), currObject.getName(), storageName1, currObject));
						}
					}
				} else if (strAction.equals("tree_12_2")) {
					// The shared static id is set to this action's key before the dialog is built.
					// Every warning branch does the same, so it holds the key of the most recent
					// one.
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
							String storageName = CommonUtility.getAliasName(l_selDao.getStorageId());
							String l_CloneGrName = ((NavTreeXmlDAO) l_selDao.getParent()).getName();
							// The title uses the parent clone group's name, and the storage frame
							// gets the storage alias.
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavHelpNavigatorFrame")) {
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
						if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavHelpAboutFrame")) {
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
						// NAV1315 resource text in the node's display text refuses the action. An
						// error dialog is shown instead of the frame.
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
							// The pool is found by the fixed "RLP" id under the storage root. A
							// null result would throw on getChildCount.
							NavTreeXmlDAO rlpDao = CommonUtility.getObjectById(dao, "RLP");
							int iRlpCount = rlpDao.getChildCount();
							// With no entries under the RLP node, RlpErrorMessage runs and no
							// frame opens.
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
							String l_CloneGrName = ((NavTreeXmlDAO) l_selDao.getParent()).getName();
							NavMainApplet.desktop.add(new NavClonePropertiesFrame(l_CloneGrName + NAV.getProperty("Navisphere.NAV1588"), l_selDao, storageName));
						}
					}
				} else if (strAction.equals(NAV.getProperty("Navisphere.NAV1083"))) {

					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					// A private type, or "Reserved" anywhere in the display text, refuses snapshot
					// creation. The text test runs only when the name is non-null.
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
							// The frame title uses the name up to '['. "LUN 4 [x]" gives "LUN 4 ",
							// and a name without '[' throws.
							String storageName = storageName1.substring(0, storageName1.indexOf("["));

							NavMainApplet.desktop.add(new NavCreateSnapshotFrame(storageName + " - " + NAV.getProperty("Navisphere.NAV1082"), currObject));
						}

					}
				}

				else if ((strAction.equals("tree_3_4")) || (strAction.equals("tree_13_1"))) {

					NavTreeXmlDAO snapDao = CommonUtility.getSelectedObjFromTree();
					
					// This is the reverse of the refusal test: a private type or "Reserved" in the
					// text shows the error instead of the storage group frame.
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

							// The sessions are found by the fixed "SNAPSESSION" id under the
							// storage root.
							NavTreeXmlDAO snapDao = CommonUtility.getObjectById(currObject, "SNAPSESSION");
							int noofStates = snapDao.getChildCount();

							// More than one child under the SNAPSESSION node is required. With
							// zero or one, the error dialog is shown instead.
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
					String lunName = ((NavTreeXmlDAO) dao.getFirstChild()).getName();
					
					String l_SngName = dao.getName();
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) dao.getParent();
					String l_Aliasbane = dao1.getAliasName();
					String l_strGroupName = dao1.getSourceLun();
					// The source LUN is the text after the first '_'. "SL_12" gives "12", and a
					// value without '_' is kept whole.
					String l_Srclun = l_strGroupName.substring(l_strGroupName.indexOf("_") + 1, l_strGroupName.length());

					if (l_SngName != null) {
						if (l_SngName.indexOf("[") != -1) {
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

					// The source LUN text comes right after "LUN" with no space.
					warningMessage.append("You are about to Synchronize LUN" +  l_Srclun +" to "+ lunName +" in Clone Group" );
					
					// The message shows a mapped display name. The alias tested here picks one
					// name and any other alias picks the other.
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

						NavConfirmLargeDialog ped1 = new NavConfirmLargeDialog(iframe, (JPanel) l_nif.nttp.getSelectedComponent(), l_Node, iconUrl, imageurl, message.toString(), confirm);
						ped1.setSize(new Dimension(420, 235));
						ped1.setVisible(true);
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
						TreePath[] path = ((NavInternalFrame) appletFrameArr[0]).nttp.storageTree.getSelectionPaths();

						System.out.println("**************************88 " + path);
						if (path != null) {

							// With several paths selected, one message lists every selected clone.
							// With a single path, the single-clone message is built.
							if (path.length > 1) {

								warningMessage.append("You are about to perform a consistent fracture on the set of clones below on the storage system " + storageName1 + "\n");
								for (int l_InI = 0; l_InI < path.length; l_InI++) {
									// Each selected node must have a first child and a parent with
									// a source LUN. The '[' suffix is cut from the clone name when
									// present.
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
						// Without a NavInternalFrame, the single-clone message uses the storage
						// alias as it is, with a fixed suffix, instead of the mapped display name.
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
					// The first child's name must contain '['. Everything from '[' on is dropped.
					lunName = lunName.substring(0, lunName.indexOf("["));

					NavTreeXmlDAO pardao4 = (NavTreeXmlDAO) dao.getParent();

					String cloneName1 = pardao4.getName();

					String churName = pardao4.getSourceLun();
					String lunid = churName.substring(churName.indexOf("_") + 1, churName.length());
					String cloneName = ((NavTreeXmlDAO) dao.getParent()).getName();
					// The storage name is read from the fourth ancestor of the selected clone.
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
					// The LUN number is the object id after the first '_'. "LUN_12" gives "12",
					// and an id without '_' is kept whole because indexOf returns -1 and the start
					// becomes 0.
					String l_vecFlogData1 = GetSelectedLunObject.substring((GetSelectedLunObject.indexOf("_") + 1), GetSelectedLunObject.length());

					String[] getLunNameFromSG = { l_vecFlogData1 };

					// A LUN is treated as meta when its alias contains "meta". Its component LUNs
					// are deleted as a group.
					if (l_lunDao.getName() != null && (l_lunDao.getAliasName()).indexOf("meta") != -1) {
						// Collect the component LUNs of the meta LUN
						Enumeration enumFromTree = l_lunDao.depthFirstEnumeration();
						Vector vecToDelete = new Vector();

						JInternalFrame l_appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");

						while (enumFromTree.hasMoreElements()) {
							NavTreeXmlDAO daofromTree = (NavTreeXmlDAO) enumFromTree.nextElement();
							// This collects nodes whose names start with "LUN" and whose object
							// ids do not contain "meta". depthFirstEnumeration also visits the
							// selected node itself, last, and the same test applies to it.
							if (daofromTree.getName() != null && daofromTree.getName().startsWith("LUN") && daofromTree.getObjectId().indexOf("meta") == -1) {
								NavTreeXmlDAO deleteDAO = new NavTreeXmlDAO();
								NavTreeXmlDAO currentSelectedDAO = new NavTreeXmlDAO();

								vecToDelete.add(daofromTree);
							}
						}
						processDeleteLun(vecToDelete, l_lunDao);

						// These flags are read right after processDeleteLun. The node leaves the
						// tree only when unbind is set and none of addedToStorage, statusActive or
						// addToClone is set.
						if (unbind && !addedToStorage && !statusActive && !addToClone) {
							successUnbind();
							l_lunDao.removeFromParent();
						}
						// Every tree view is refreshed so the removal shows, even when the node
						// was not removed.
						for (int i = 0; i < l_appletFrameArr.length; i++) {
							NavInternalFrame navInternalFrame = (NavInternalFrame) l_appletFrameArr[i];
							navInternalFrame.nttp.storageTree.updateUI();
							navInternalFrame.nttp.storageTree.repaint();
						}

					} else if (l_lunDao.getName() != null && (l_lunDao.getParent().getParent()).toString().indexOf(NAV.getProperty("Navisphere.NAV1315")) != -1) {
						// The return ends actionPerformed without unbinding when
						// allowUnbindReservedLUN refuses.
						if (!allowUnbindReservedLUN(l_lunDao))
							return;
					} else {
						String l_strGroupName = l_lunDao.getName();
						if (stringfromTree.indexOf("Meta") != -1) {

							// From here on, l_lunDao is the "LUN_Metal" node under the storage
							// root, not the selected LUN.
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
								// A node matches when its name starts with the trimmed name of the
								// selected LUN. A node with a null name throws here.
								if (metalDAO.getName().startsWith(l_strGroupName.trim())) {
									System.out.println("The Name Conditon is true 2");

									NavTreeXmlDAO testingMetaLun = metalDAO.makeClone(true);

									// A matching clone with exactly three children takes metalUNID
									// from child 0's second child. Any other count takes it from
									// child 1's first child. metalUNID1 is always child 0's first
									// child. Both paths need those children to exist.
									if (testingMetaLun.getChildCount() == 3) {
										System.out.println("True Partfffffffffffffff");

										NavTreeXmlDAO replacedLunname = ((NavTreeXmlDAO) testingMetaLun.getChildAt(0).getChildAt(1));

										NavTreeXmlDAO replacedLun1 = ((NavTreeXmlDAO) testingMetaLun.getChildAt(0).getChildAt(0));
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getName());
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getObjectId());

										// Every match overwrites metalUNID and metalUNID1, so the
										// last matching node in depth-first order wins.
										metalUNID = replacedLunname.getObjectId();

										metalUNID1 = replacedLun1.getObjectId();
									} else {
										System.out.println("Else Part ya");

										NavTreeXmlDAO replacedLunname = ((NavTreeXmlDAO) testingMetaLun.getChildAt(1).getChildAt(0));

										NavTreeXmlDAO replacedLun1 = ((NavTreeXmlDAO) testingMetaLun.getChildAt(0).getChildAt(0));
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getName());
										System.out.println("The Selected Child Name is MeTA cHILD 1 IS###############" + replacedLunname.getObjectId());

										metalUNID = replacedLunname.getObjectId();
										metalUNID1 = replacedLun1.getObjectId();
									}
								}

							}

						}
						// processDeleteLUN runs for every non-meta, non-reserved LUN, whether or
						// not the meta lookup above ran.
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
							// An open mirror frame is retargeted when its storage object id
							// differs from the selection's storage id.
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
							// The return ends actionPerformed, so the object checks below never
							// run for this object.
							return;
						}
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
					// The test below reads the shared static m_sSyncFracturedState right after
					// this call, so this call must come first.
					checkSyncFracturedState(dao, "CG");
					System.out.println("m_sSyncFracturedState m_sSyncFracturedState m_sSyncFracturedState ::: " + m_sSyncFracturedState);
					String l_Name = dao.getName();
					// Promotion goes straight to SyncPromote only when the group name ends in
					// "Sync]" and the state string ends in f1.gif or f2.gif. Every other
					// combination shows the warning dialog first.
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
					// This takes the text from the first ';' up to the last ';'. With exactly one
					// ';' the result is empty, so the else branch opens the add-secondary frame.
					// With two or more, for example "M [a;b;c]" giving ";b", the warning dialog is
					// shown instead. A name with no ';' gives substring(-1, -1), which throws.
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
						// The result of the existence check is stored on the frame. It is also
						// read back as l_isInstalled, which decides whether the RLP check below
						// runs.
						addSecondaryIframe.m_isShowAllContent = addSecondaryIframe.isSecondaryImageExists(dao);

						boolean l_isInstalled = addSecondaryIframe.m_isShowAllContent;
						System.out.println("l_isInstalled " +l_isInstalled);
						boolean l_isRLPConfigured = true;

						// The RLP check runs only when no secondary image exists. Otherwise
						// l_isRLPConfigured keeps its default of true.
						if (!l_isInstalled)
							l_isRLPConfigured = addSecondaryIframe.isRLPNotConfigured(dao);
							
						NavMirrorPropertiesIview get = new NavMirrorPropertiesIview();
						get.getDataFromTreeXml();
						String value = get.m_strGenericData;

						StringTokenizer token = new StringTokenizer(value, "|");

						// Only the first token of the generic data is needed
						int getloop = 0;
						String firstToken = "";
						while (token.hasMoreTokens()) {

							if (getloop == 0) {

								// For generic data "a|b|c", firstToken is "a". With empty data the
								// loop never runs and firstToken stays "". The loop always leaves
								// after the first token.
								firstToken = token.nextToken();

								break;
							}

							getloop++;

						}
						NavMainApplet.desktop.add(addSecondaryIframe);
						addSecondaryIframe.showDialogs(l_isInstalled, l_isRLPConfigured, dao, firstToken);
						// The return ends actionPerformed once the frame and its dialogs are
						// shown.
						return;
					}
				} else if ((strAction.equals("tree_15_3"))) {
					NavMainApplet.desktop.add(new NavMirrorPropertiesIview());
				} else if ((strAction.equals("tree_16_1"))) {

					NavWarningDialog.id = "tree_16_1";
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					String lunname = ((NavTreeXmlDAO) dao.getParent()).getName();
					// This runs before the dialog text is built, and the selection is read again
					// afterwards.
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
					// This must run before the selection is re-read and the promote warning is
					// built.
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
					// The last paragraph names the alias two levels above the parent, followed by
					// the parent's alias.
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
					// The state call comes before the selection is read for the fracture message.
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
					// The root name is the text before the first space. "CX2 SP A" gives "CX2",
					// and a name without a space throws.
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
					// Any open NavStorageGroupFrame is reused, whichever tab key ("properties",
					// "Luns" or "Hosts") it was opened with.
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						if (currObject != null) {
							NavTreeXmlDAO rootLun = CommonUtility.getObjectById(currObject.getStorageId());
							String title = rootLun.getName();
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
							NavMainApplet.desktop.add(new NavStorageGroupFrame(title, currObject, NAV.getProperty("Navisphere.NAV0770"), "Hosts"));
						}
					}
				} else if (strAction.equals("menu_4_1")) {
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
					// Expansion needs all four: the type is not "private", the grandparent text
					// lacks the NAV1315 resource text (tested only when the name is non-null), and
					// the parent text contains neither "Private LUNs" nor "Reserved LUN Pool".
					if (!currObject.getType().equals("private") && (currObject.getName() == null || currObject.getParent().getParent().toString().indexOf(NAV.getProperty("Navisphere.NAV1315")) == -1) && currObject.getParent().toString().indexOf("Private LUNs") == -1 && currObject.getParent().toString().indexOf("Reserved LUN Pool") == -1) {
						JInternalFrame l_appletFrameArr[] = NavMainApplet.desktop.getAllFrames();
						JInternalFrame l_appletFrame = null;
						boolean isFound = false;
						// Component objects first go through expandMetaByComponent, then continue
						// through the checks below.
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
						if (canExpand) {
							NavTreeXmlDAO parentDao = (NavTreeXmlDAO) currObject.getParent();
							Enumeration childEnum = currObject.children();
							while (childEnum.hasMoreElements()) {
								NavTreeXmlDAO childDao = (NavTreeXmlDAO) childEnum.nextElement();
								// A child whose id starts with "component1" switches the expand
								// type from NAV1019 to NAV0892.
								if (childDao.getObjectId() != null && childDao.getObjectId().startsWith("component1")) {
									expandType = NAV.getProperty("Navisphere.NAV0892");
								}
							}
							for (int index = 0; index < l_appletFrameArr.length; index++) {
								l_appletFrame = l_appletFrameArr[index];
								if (l_appletFrame.getClass().getName().equals("com.lorriria.navisphere.client.framework.NavStartExpandFrame")) {
									isFound = true;
									NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
									NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
									((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
								}
							}
							// A new expand frame opens only when none is open and expandLun is
							// true. expandLun starts as true.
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
								// The LUN id is the name before '['. A name without '[' leaves it
								// "", which gives a title with an empty middle part.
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
					// While the first tree reports IsMigrating, this message is shown and the
					// return ends the action.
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
							for (int i = 0; i < noofstorge; i++) {

								NavTreeXmlDAO lunsDpParent = (NavTreeXmlDAO) storageDao.getChildAt(i);

								int itested = lunsDpParent.getChildCount();
								for (int g = 0; g < itested; g++) {
									// Every grandchild of the storage node whose text starts with
									// "LUN" counts. Two LUNs in one group or in two groups give 2,
									// which is enough. One or none shows the message.
									if (lunsDpParent.getChildAt(g).toString().startsWith("LUN")) {
										totalLuns++;
									}

								}
							}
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
								// Storage id F3 picks one fixed title, and every other id picks
								// the other.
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
					// The title and storage system come from topStorageName, which is empty unless
					// the String constructor matched a storage id.
					portNodeObj.setFrameTitle(this.topStorageName);
					portNodeObj.setStorageSystem(this.topStorageName);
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
					// SPName is the trimmed display text of the third ancestor of the selected
					// port. The branches below compare it to "SP A" and "SP B" ignoring case.
					String SPName = ((storageDao.getParent().getParent().getParent()).toString()).trim();
					String nameAlias = storageDao.getName();
					// l_title is replaced in the Bus branches. It stays in this form only when
					// neither Bus branch runs.
					l_title = this.topStorageName + " - " + SPName + ":" + storageDao.getName();
					String statusIEEE = "";
					// For "P0 [Port-Bus 0; 4 Gbps]", the text after the first ';' is " 4 Gbps]".
					// Trimming and cutting at ']' gives "4 Gbps". A name without ';' has no index
					// 1, and this line throws.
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
						 // For a name like "P0 [Port-Bus 0; 4]", the bracketed text is "Port-Bus
						 // 0; 4". The part before ';' is "Port-Bus 0", the part after the first
						 // '-' is "Bus 0", and cutting after its first lowercase 's' gives "Bus".
						 // The dash test above looks at the whole name, so a dash found only
						 // outside the brackets leaves split("-") with one element, and index 1
						 // throws.
						 getBus = (storageDao.getName()).substring(portType.indexOf("[") + 1, portType.indexOf("]")).split(";")[0].split("-")[1].trim();
                        // Only a lowercase 's' counts here. A part with no 's' becomes "NotBus",
                        // and a name with no dash at all becomes "Empty". "Empty" matches none of
                        // the four branches below, so nothing opens.
                        if(getBus.indexOf("s")!=-1){
                        	splitType = getBus.substring(0,getBus.indexOf("s")+1);
                        }else
                        splitType = "NotBus";
					}else{

						splitType = "Empty";
					}
					
					System.out.println("-----is_Bus is_Bus is_Bus::" + splitType);
					// Four cases, from the SP name and the port kind: Bus ports open
					// NavPropertiesSPAFrame with a fixed status text, and NotBus ports open
					// NavFCPropertiesFrame. Any other SP text, or the "Empty" kind, reaches only
					// the print in the final else.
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
						// NotBus ports pass the title and image through the port node, not as
						// constructor arguments.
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
					// The frame title is topStorageName followed by the trimmed grandparent text.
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
					String l_store = storageDao.getParent().getParent().getParent().getParent().toString().trim();
					// The storage text is cut at '['. The fourth ancestor's text must contain one,
					// or this line throws.
					String l_Sspn = l_store.substring(0, l_store.indexOf("["));
					String SPPName = l_Sspn + " " + storageDao.getParent().getParent().toString().trim();

					String l_Sp_port_name = this.topStorageName + " - " + SPPName + " " + storageDao.getParent();
					portNode.setSPPorts(l_Sp_port_name);
					String l_titl = l_Sp_port_name;
					portNode.setFrameTitle(l_Sp_port_name);
					portNode.setDisplayText("Enclosure SPE SP A  " + storageDao.getParent() + " is functioning normally");
					NavMainApplet.desktop.add(new NavPropertiesSPAFrame(portNode, l_titl, "iSCSI", l_Iurl));
				}

				else if (strAction.equals("tree_35_3")) {
					NavPortNode portNodeObj = new NavPortNode();
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					String l_title = this.topStorageName + " - " + currObject.getParent().getParent().getParent();
					portNodeObj.setFrameTitle(l_title + ":" + currObject.getParent());
					NavMainApplet.desktop.add(new NavPortPropertiesFrame(currObject, portNodeObj, m_jtblChap));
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
						// The alias is the name up to '['. "LUN 3 [x]" gives "LUN 3 ", which the
						// snapshot names below are matched against after trimming.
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
										 // Each snapshot child sets checkFlag again, so after the
										 // loops it reflects only the last child examined.
										 // SGPLunAvailable runs once for every match.
										 if(snapChildDao.getName().startsWith(aliasName.toString().trim())){
											 
											 checkFlag =1;
											 SGPLunAvailable();
										 }else
											 checkFlag =0;
										 	}
									}		 
									}
									
									}

							}
							 // The warning shows when the last child examined did not match,
							 // including when no snapshot child was found at all.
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
							// An open clone group frame is retargeted when its storage object id
							// differs from the selection's storage id.
							if (!((l_NavCreateCloneGrFrame.panelCreateClone.daoStorage).getObjectId()).equals(l_selDao.getStorageId())) {
								l_NavCreateCloneGrFrame.panelCreateClone.selected_dao = l_selDao;

								String storageName = CommonUtility.getAliasName(l_selDao.getStorageId());
								l_NavCreateCloneGrFrame.panelCreateClone.storageName = storageName;

								l_NavCreateCloneGrFrame.panelCreateClone.lblstorageName.setText(storageName);

								l_NavCreateCloneGrFrame.setTitle(storageName + NAV.getProperty("Navisphere.NAV1590"));
							}

							NavMainApplet.desktop.getDesktopManager().deactivateFrame(l_appletFrameArr[index]);
							NavMainApplet.desktop.getDesktopManager().deiconifyFrame(l_appletFrameArr[index]);
							((JInternalFrame) NavMainApplet.desktop.getComponent(index)).toFront();
						}

					}
					if (!isFound) {
						NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
						// "Reserved" in the display text refuses the action. Clone, private and
						// component states are refused with the message below.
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
					// The NAV1139 text is also accepted by the tree_0_8 branch above. The chain
					// stops at the first match, so that text opens NavFaultsIview, and only the
					// tree_21_3 key reaches this line.
					if (CommonUtility.getSelectedObjFromTree() != null) {
						NavMainApplet.desktop.add(new NavHostsFaultsIview());
					}
				} else if ((strAction.equals("tree_21_2")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1463")))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					NavMainApplet.desktop.add(new NavHostsUpdateNowIview(currObject));
				} else if ((strAction.equals("tree_0_42")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1210")))) {
					NavTreeXmlDAO currObject = CommonUtility.getSelectedObjFromTree();
					// The selected node needs at least eight children, because child 7 is read and
					// its name printed before any null test.
					NavTreeXmlDAO dao1 = (NavTreeXmlDAO) currObject.getChildAt(7);
					System.out.println("daochild daochild daochild daochild .getChildAt(7) ::: "+ dao1.getName());
					String storageName = currObject.getName();
					if (currObject != null) {
						NavMainApplet.desktop.add(new NavManageConnectionsIview(NAV.getProperty("Navisphere.NAV12091"), currObject,storageName));
					}
				} else if ((strAction.equals("tree_0_44")) || (strAction.equals("Create Group..."))) {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					// The consistency group is created under child 7 of the selected node, so the
					// node needs at least eight children.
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
					NavMainApplet.desktop.add(new NavConfigReservedLunIview(storageName + " - Configure Reserved LUN Pool", dao));
				} else if ((strAction.equals("tree_7_2")) || (strAction.equals(NAV.getProperty("Navisphere.NAV1290")))) {
					// NAV1290 text is matched first by the tree_21_1 branch, so only the tree_7_2
					// key reaches this line.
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
					warningMessage.append("You are about to destroy the clone group \n");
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

					// The NAV1290 text is matched earlier in the chain, so only the tree_17_10 key
					// reaches this line. FILE25 is parsed on every call.
					JInternalFrame l_appletFrameArr[] = null;
					JInternalFrame l_appletFrame = null;
					boolean isFound = false;
					l_appletFrameArr = NavMainApplet.desktop.getAllFrames();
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
						// Names containing "Reserved", "Mirrored", "Snapshot" or "Secondary"
						// refuse the session properties. The test runs only when the name is
						// non-null.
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
						// Reserved, mirrored, snapshot and clone states refuse session creation
						// first. A LUN already allocated to a session is refused next.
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
						// The NTP information dialog is shown only when the NTP frame is newly
						// created, not when an open one is raised.
						if (!isFound) {
							System.out.println("To came inside the Sussess Dialog SubMenu Action");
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
					NavMainApplet.desktop.add(new NavSppropertiesframe(currentSelectedDAO));
				}
				else if ((strAction.equals("tree_0_100")) )  {
					NavTreeXmlDAO dao = CommonUtility.getSelectedObjFromTree();
					System.out.println("daodaodaodaodao "+dao.getStorageId());
					System.out.println("daodaodaodaodao "+dao.getConnection());
					JFrame frame = new JFrame();
					JInternalFrame appletFrameArr[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					// Element 0 is read without a length check, so a NavInternalFrame must be
					// open.
					NavInternalFrame navInternalFrame = (NavInternalFrame) appletFrameArr[0];
					// getConnection must be non-null. "Enable" shows the NAV2466 dialog and then
					// refreshes the tree at once. Any other value shows the NAV2469 dialog with an
					// empty alias and no refresh.
					if(dao.getConnection().equals("Enable")){
						String l_Node = NAV.getProperty("Navisphere.NAV2466");
						String message = NAV.getProperty("Navisphere.NAV2465");
						String confirm = (NAV.getProperty("Navisphere.NAV1641"));
						String iconUrl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
						String confirmUrl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
						NavUserConfirmDialog pd = new NavUserConfirmDialog(frame, (JPanel)navInternalFrame.nttp.getSelectedComponent(), message, iconUrl, confirmUrl,l_Node,confirm,dao);
						NavMainApplet.desktop.add(pd);
						
						// refreshTree runs as soon as the dialog is added, and only in the enable
						// case.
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
					// This branch reads the selection through getSelectedObjFromTree1 and
					// otherwise mirrors tree_0_100.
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

}
