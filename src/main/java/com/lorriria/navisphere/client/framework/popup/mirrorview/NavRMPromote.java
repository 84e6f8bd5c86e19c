/*
 * Promotes the secondary image of a remote mirror to primary in the in-memory Swing storage tree
 * and copies each change into storeTree.xml, all from the constructor. PromoteRM and SwapLun swap
 * the image names, icons and popup ids, and GetLun then relabels the LUN copies listed in the
 * RAID, SP LUN and storage group folders. For asynchronous mirrors the constructor also moves
 * Reserved LUN Pool entries between Free and Allocated and moves SAN Copy snapshot and session
 * nodes between storages. Helpers reach the mirror, the remote mirror folder and the storage node
 * from m_navselectedDAO through fixed numbers of getParent() calls, and they tell storages apart
 * by storage id. Each XML helper reparses the whole file and writes it back, while in-memory
 * changes are made visible through refreshTree.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavSubMenuAction;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavRMPromote {
	NAVLanguage NAV = new NAVLanguage();
	JInternalFrame m_frmSynpromote = new JInternalFrame();

	/**
	 * Icon paths resolved in the constructor from the class resource URL. PromoteRM puts several
	 * of them on nodes in memory while handing the matching relative paths to the XML helpers, so
	 * a node's icon field holds the resolved path and its stored item holds the relative one.
	 */
	String l_strRemoimage ;
	String l_strimageurl ;
	String l_strStorageurl ;
	String l_strRemoFimage;
	String l_strimageFurl ;
	String l_strTreeHeadurl ;
	String l_strSecondaryImage ;
	String l_strPrimaryImage ;
    
	/**
	 * Base URL of this class file, passed to CommonUtility.getBaseFilePath to resolve image paths.
	 * It is set in the constructor before any snap-node builder that reads it runs.
	 */
	URL url = null;
    /**
     * The image node the promotion was started on. Helpers reach its mirror, the remote mirror
     * folder and the storage node through one, two and three getParent() calls.
     */
    NavTreeXmlDAO m_navselectedDAO = null;
    NavTreeXmlDAO m_selectedDAO = null;

    /**
     * Does the whole promotion at construction time. The node's great-grandparent must be the
     * storage node and its parent the mirror; otherwise the casts and name lookups below throw.
     */
    public NavRMPromote(NavTreeXmlDAO p_navtreedao) {
		// the storage the selected node belongs to decides its storage id
		NavTreeXmlDAO l_navStorageDAO = (NavTreeXmlDAO) p_navtreedao.getParent().getParent().getParent();
		String l_strStorageTreeName = l_navStorageDAO.getName();
		// A storage named with the 'cx4-Top-90' prefix gives F4 and any other name gives F3. The
		// id is set only on the selected node in memory, and the later storage comparisons against
		// m_navselectedDAO read this value.
		if(l_strStorageTreeName.startsWith("cx4-Top-90"))
			p_navtreedao.setStorageId("F4");
		else
			p_navtreedao.setStorageId("F3");
		
		System.out.println(p_navtreedao.getStorageId()+" Selected DAO NAME ..... "+p_navtreedao.getName());
	
        // Resolved before the image fields below and before PromoteRM, which reads those fields
        // when it sets icons.
        url = this.getClass().getResource("NavRMPromote.class");
        m_navselectedDAO = p_navtreedao;
	   	l_strRemoimage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_storage.gif");
		l_strimageurl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_rm1.gif");
		l_strStorageurl = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
		l_strRemoFimage = CommonUtility.getBaseFilePath(url, "/images/fracture/f.gif");
		l_strimageFurl = CommonUtility.getBaseFilePath(url, "/images/fracture/f1.gif");
		l_strTreeHeadurl = CommonUtility.getBaseFilePath(url, "/images/tree/nv_rm.gif");
		l_strSecondaryImage = CommonUtility.getBaseFilePath(url, "/images/popup/nv_rmp.gif");
		l_strPrimaryImage = CommonUtility.getBaseFilePath(url, "/images/tree/nv_rm_pi.gif");
		refreshTree();
		
		// PromoteRM must run before GetLun, because GetLun finds LUNs by the current 'Primary
		// Image' or 'Secondary Image' name of their parent and must see the promoted roles.
		this.PromoteRM(p_navtreedao);
		refreshTree();
		refreshTree();
		// GetLun receives the mirror node, which is the selected image's parent.
		this.GetLun((NavTreeXmlDAO)p_navtreedao.getParent());
		refreshTree();
		
		// The remaining steps run only for mirrors whose name contains '[Async;'. A synchronous
		// mirror is finished after the renaming and LUN relabelling above.
		if(((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName().indexOf("[Async;")!=-1){
			// The storage node's name. CheckPrimaryRemoteMirror tests whether any 'Primary Image'
			// child of the mirror, as named after promotion, begins with this name.
			String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
			String l_strSecondaryLunOwner = "";
			String l_strPrimaryLunOwner = "";
			// Branch for a promoted mirror whose primary image name does not start with the
			// storage name. Pool entries on the selected storage are freed, and pool entries on
			// other storages are marked allocated.
			if(!CheckPrimaryRemoteMirror((NavTreeXmlDAO)m_navselectedDAO.getParent(),l_strPrimaryImageName)){
				// Owners are names of 'SP...' folders found by LUN prefix. Here the secondary
				// owner is looked up on the selected storage and the primary owner on the other
				// storage.
				l_strSecondaryLunOwner = getSecondaryLunOwner();
				l_strPrimaryLunOwner = getPrimaryLunOwner(((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName());
				// Frees the selected storage's Reserved LUN Pool entry unless CheckOtherAsync
				// finds another async mirror with the same owner.
				RemoveRLPEntry(l_strSecondaryLunOwner);
				// Allocation goes ahead only when no 'Allocated' node under another storage's
				// 'Reserved LUN...' subtree has a parent whose name starts with the primary owner.
				if(CheckRLPForAllocateEntry(l_strPrimaryLunOwner)){
					// The walk starts at the root's first child, so nodes under the root's other
					// children are never visited. The same holds for every tree walk in this
					// class.
					Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
					while(e.hasMoreElements())
					{
						NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
						// Only nodes whose storage id differs from the selected node's are taken
						// here; the Sec branch below makes the opposite test.
						if(!p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(p_allocatednavtreedao.getName().startsWith("Reserved LUN Pool"))
							{
								Enumeration e1=p_allocatednavtreedao.children();
								while(e1.hasMoreElements()){
									NavTreeXmlDAO allocatedluntreedao=(NavTreeXmlDAO)e1.nextElement();
									// For each pool child whose name lacks 'Allocated', the entry
									// renamed is the pool's first child, not the child tested.
									// Repeated matches write the same value, because only the part
									// before the last ';' is kept: 'LUN 20 [Bound; Free]' becomes
									// 'LUN 20 [Bound; Allocated]', and renaming that again gives
									// the same string.
									if(allocatedluntreedao.getName().indexOf("Allocated")==-1){
										String l_strLunName = ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).getName();
										// The first entry's object id is the key used to find its
										// copies in the storage's private LUN and RAID folders.
										String l_strStorageKey = ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).getObjectId();
										// The entry name must contain ';', or substring throws
										// StringIndexOutOfBoundsException, which nothing here
										// catches, so the constructor aborts.
										String l_strInitLunName = l_strLunName.substring(0,l_strLunName.lastIndexOf(";"));
										
										((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).setName(l_strInitLunName+"; Allocated]");
										// updateNode matches the XML item by object id, so the
										// in-memory rename just before does not affect which item
										// is found.
										updateNode ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0),l_strInitLunName+"; Allocated]","false");
										// The storage node is found by the pool entry's storage
										// id, so its private folders receive the same status.
										NavTreeXmlDAO p_navdao = CommonUtility.getObjectById(allocatedluntreedao.getStorageId());
										this.updatePrivateLunFolder(p_navdao, l_strStorageKey,"; Allocated]");
										updatePrivateRaidFolder(p_navdao,l_strStorageKey,"; Allocated]");
									}
								}
							}
						}
					}
				}else{
					System.out.println("ENRTY IN RLP NOT REQUIRED .......... ");
				}
			}else{
				// Counterpart for a mirror whose primary image name starts with the storage name.
				// The owners come from the Sec lookups, which reverse the storage tests; another
				// storage's pool entry is freed and the selected storage's pool is marked
				// allocated.
				l_strSecondaryLunOwner = getSecSecondaryLunOwner();
				l_strPrimaryLunOwner = getSecPrimaryLunOwner(((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName());
				SecRemoveRLPEntry(l_strPrimaryLunOwner);
				
				// CheckSecRLPForAllocateEntry returns false when any direct child of a Reserved
				// LUN Pool on the selected storage already contains 'Allocated'.
				if(CheckSecRLPForAllocateEntry(l_strSecondaryLunOwner)){
					Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
					while(e.hasMoreElements())
					{
						NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
						// Equal storage ids here, the reverse of the loop in the branch above.
						if(p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(p_allocatednavtreedao.getName().startsWith("Reserved LUN Pool"))
							{
								Enumeration e1=p_allocatednavtreedao.children();
								while(e1.hasMoreElements()){
									NavTreeXmlDAO allocatedluntreedao=(NavTreeXmlDAO)e1.nextElement();
									if(allocatedluntreedao.getName().indexOf("Allocated")==-1){
										String l_strLunName = ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).getName();
										String l_strInitLunName = l_strLunName.substring(0,l_strLunName.lastIndexOf(";"));
										String l_strStorageKey = ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).getObjectId();
										
										((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0)).setName(l_strInitLunName+"; Allocated]");
										updateNode ((NavTreeXmlDAO)allocatedluntreedao.getParent().getChildAt(0),l_strInitLunName+"; Allocated]","false");
										NavTreeXmlDAO p_navdao = CommonUtility.getObjectById(allocatedluntreedao.getStorageId());
										this.updatePrivateLunFolder(p_navdao, l_strStorageKey,"; Allocated]");
										updatePrivateRaidFolder(p_navdao,l_strStorageKey,"; Allocated]");
									}
								}
							}
						}
					}
				}else{
					System.out.println("ENRTY IN RLP NOT REQUIRED .......... ");
				}
			}
			// Evaluated again after the pool updates. Those updates rename pool and private LUN
			// entries but no image node, so this takes the same branch as the earlier test.
			if(!CheckPrimaryRemoteMirror((NavTreeXmlDAO)m_navselectedDAO.getParent(),l_strPrimaryImageName)){
				// AttachSnapNode adds SAN Copy nodes to folders whose storage id differs from the
				// mirror node's. RemoveSnapNode then deletes matching entries under the selected
				// storage's 'SnapView' and 'SAN Copy Sessions' folders.
				this.AttachSnapNode(m_navselectedDAO, new String(), l_strSecondaryLunOwner, l_strPrimaryLunOwner);
				this.RemoveSnapNode(m_navselectedDAO);
			}else{
				// SecAttachSnapNode adds to folders that share the mirror node's storage id.
				// RemoveSecSnapNode deletes matching entries under the 'Snapshots' and 'SAN Copy
				// Sessions' folders of other storages.
				this.SecAttachSnapNode(m_navselectedDAO, new String(), l_strSecondaryLunOwner, l_strPrimaryLunOwner);
				this.RemoveSecSnapNode(m_navselectedDAO);
			}
			refreshTree();
		}

    }

	/**
	 * For nodes whose storage id equals the remote mirror folder's and whose grandparent is the
	 * given mirror, relabels LUNs under the 'Primary Image' with a mirrored suffix and LUNs under
	 * a 'Secondary Image' with '; Secondary Copy]'. The RAID group, SP LUN and storage group
	 * copies that share the LUN's object id are all relabelled.
	 */
	private void GetLun(NavTreeXmlDAO p_navtreedao) {
      Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
      while(e.hasMoreElements())
      {  
        NavTreeXmlDAO p_imagetreedao = (NavTreeXmlDAO)e.nextElement();
        // The storage id compared is that of the mirror's parent folder, so LUN nodes belonging to
        // folders with another storage id are skipped.
        if(p_imagetreedao.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)p_navtreedao.getParent()).getStorageId())){
        	if(((NavTreeXmlDAO)p_imagetreedao.getParent()).getName().indexOf("Primary Image")!=-1){
        		// The image's parent must carry exactly the mirror's name, ignoring case.
        		if(((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).getName().equalsIgnoreCase(p_navtreedao.getName())){
            	
        			String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
        			// Async mirrors pass ';Snapshot Active; Mirrored]', which the Update methods
        			// store reordered as '; Mirrored; Snapshot Active]'; sync mirrors pass ';
        			// Mirrored]'.
        			if(((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).getName().indexOf("[Async;")!=-1){
        				// The flag is true when no 'Primary Image' child of the mirror starts with
        				// the storage name. With a suffix ending in 'rored]', true renames copies
        				// on storages other than the selected one, and false renames copies on the
        				// selected storage.
        				UpdateRaidGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,";Snapshot Active; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
            		
        				UpdateSPLun(p_imagetreedao.getObjectId(),p_imagetreedao,";Snapshot Active; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
        				
        				UpdateStorageGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,";Snapshot Active; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
        			}else{
        				UpdateRaidGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
						
        				UpdateSPLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
					
        				UpdateStorageGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Mirrored]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
        			}	
            	}
        	}else if(((NavTreeXmlDAO)p_imagetreedao.getParent()).getName().indexOf("Secondary Image")!=-1){
        		if(((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).getName().equalsIgnoreCase(p_navtreedao.getName())){
        			String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
        			// For the '; Secondary Copy]' suffix the roles reverse: a true flag renames
        			// copies on the selected storage, and false renames copies on the other
        			// storages.
        			UpdateRaidGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Secondary Copy]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
                
                	UpdateSPLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Secondary Copy]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
				
                	UpdateStorageGroupLun(p_imagetreedao.getObjectId(),p_imagetreedao,"; Secondary Copy]",!CheckPrimaryRemoteMirror((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),l_strPrimaryImageName));
        		}
        	}
        }
      }		

	}

	/**
	 * Returns false as soon as a direct child of a selected-storage node whose name starts with
	 * 'Reserved LUN Pool' contains 'Allocated'. Returns true when none does, including when no
	 * such pool exists.
	 */
	private boolean CheckSecRLPForAllocateEntry(String p_strSecLunOwner) {		
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(e.hasMoreElements())
		{
			NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
			// Compares against the storage id the constructor set on the selected node.
			if(p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
				if(p_allocatednavtreedao.getName().startsWith("Reserved LUN Pool"))
				{
					Enumeration e1=p_allocatednavtreedao.children();
					while(e1.hasMoreElements()){
						NavTreeXmlDAO l_navRLPdao=(NavTreeXmlDAO)e1.nextElement();
						if(l_navRLPdao.getName().indexOf("Allocated")!=-1){
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Builds three SAN Copy nodes named from the mirror and its primary LUN, and inserts them into
	 * folders on the mirror node's storage. The owner passed as p_strSPName picks the SP sessions
	 * folder.
	 */
	private void SecAttachSnapNode(NavTreeXmlDAO p_navtreedao, String p_strPrimarySPdestName, String p_strSPName, String p_strDestLunName) {
		// The mirror name up to '[' keeps any space before the bracket: 'Mirror1 [Async; ...]'
		// gives 'Mirror1 '. A mirror name without '[' throws StringIndexOutOfBoundsException.
		String p_strStorageId = ((NavTreeXmlDAO)p_navtreedao.getParent()).getName().substring(0, (((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[")));
		// The selected node's name up to its first space sets the new nodes' storage id: 'CX2' in
		// any case gives F4, anything else F3. The name must contain a space, or substring throws.
		String l_strStorageName = p_navtreedao.getName().substring(0, p_navtreedao.getName().indexOf(" "));
		// The name has the shape 'SANCopy_FAR_<mirror>_<fixed suffix> [N/A; <primary
		// LUN>;Active]', and the names derived below cut it at fixed positions.
		String p_strSanCopyStartName = "SANCopy_FAR_" + p_strStorageId + "_50:06:01:60:b0:60:02:1a [N/A; "+getPrimaryLunName()+";Active]";  
		
		NavTreeXmlDAO node_SANCopy = new NavTreeXmlDAO();
		node_SANCopy.setName(p_strSanCopyStartName);
		node_SANCopy.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_snapname.gif"));
		// indexOf('_', 11) hits the underscore at index 11, right after 'SANCopy_FAR', so the
		// alias is always 'SANCopy_FAR'.
		node_SANCopy.setAliasName(p_strSanCopyStartName.substring(0,p_strSanCopyStartName.indexOf("_",11)));
		// The first '_F' is at index 7, so the object id is 'SANCopy' plus the primary LUN name;
		// for example, LUN 'LUN 7 ' gives 'SANCopyLUN 7 '.
		node_SANCopy.setObjectId(p_strSanCopyStartName.substring(0,p_strSanCopyStartName.indexOf("_F")) + getPrimaryLunName());
		node_SANCopy.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy.setStorageId("F4");
		else
			node_SANCopy.setStorageId("F3");
		    
		NavTreeXmlDAO node_SANCopy_Session = new NavTreeXmlDAO();
		// The session name is the start name up to '[' and keeps the space before it. Its alias
		// and object id come out as 'SANCopy_FAR' and 'SANCopy' plus the LUN, the same as the
		// start node.
		String p_strSanCopySessionName = p_strSanCopyStartName.substring(0, p_strSanCopyStartName.indexOf("["));
		node_SANCopy_Session.setName(p_strSanCopySessionName);
		node_SANCopy_Session.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sessions.gif"));
		node_SANCopy_Session.setAliasName(p_strSanCopySessionName.substring(0, p_strSanCopySessionName.indexOf("_",11)));
		node_SANCopy_Session.setObjectId(p_strSanCopySessionName.substring(0, p_strSanCopySessionName.indexOf("_F")) + getPrimaryLunName());
		node_SANCopy_Session.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy_Session.setStorageId("F4");
		else
			node_SANCopy_Session.setStorageId("F3");
		
		NavTreeXmlDAO node_SANCopy_Reserved = new NavTreeXmlDAO();
		// Dropping the first 8 characters ('SANCopy_') leaves 'FAR_<mirror>_<suffix> ', and
		// '[Completed]' is appended. The '_' searched from index 3 is at 3, so the alias is 'FAR'
		// and the object id is 'FAR' plus the primary LUN name.
		String p_strSanCopyReservedName = p_strSanCopySessionName.substring(8, p_strSanCopySessionName.length())+"[Completed]";
		node_SANCopy_Reserved.setName(p_strSanCopyReservedName);
		node_SANCopy_Reserved.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_reserved.gif"));
		node_SANCopy_Reserved.setAliasName(p_strSanCopyReservedName.substring(0, p_strSanCopyReservedName.indexOf("_",3)));
		node_SANCopy_Reserved.setObjectId(p_strSanCopyReservedName.substring(0, p_strSanCopyReservedName.indexOf("_"))+ getPrimaryLunName());
		node_SANCopy_Reserved.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy_Reserved.setStorageId("F4");
		else
			node_SANCopy_Reserved.setStorageId("F3");

		String l_strNodeName = "";
		// Only an owner that equals 'SPB' or 'SP B' after trimming, ignoring case, selects 'SPB
		// Sessions'. Any other value selects 'SPA Sessions'.
		if(p_strSPName.trim().equalsIgnoreCase("SPB") || p_strSPName.trim().equalsIgnoreCase("SP B"))
			l_strNodeName = "SPB Sessions";
		else
			l_strNodeName = "SPA Sessions";
		
		Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(e.hasMoreElements())
		{
			NavTreeXmlDAO l_navtreedao = (NavTreeXmlDAO)e.nextElement();
			if(l_navtreedao.getParent()!=null)
			{
				// Only folders whose storage id equals the mirror node's receive nodes here.
				if(l_navtreedao.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)p_navtreedao.getParent()).getStorageId()))  
				{
					// The first NavInternalFrame found supplies the tree model. When
					// getInternalFrame returns null, nothing is inserted, either in memory or in
					// XML.
					final JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					if(frames != null)
					{
						NavInternalFrame intFrame = (NavInternalFrame)frames[0];
						DefaultTreeModel treeModel = (DefaultTreeModel)intFrame.nttp.storageTree.getModel();
						if(l_navtreedao.getName().equalsIgnoreCase("Reserved Snapshots"))
						{
							// insertNodeInto appends at the end and notifies the model. The same
							// node objects are reused for each matching folder, and inserting a
							// Swing tree node detaches it from its previous parent, so the tree
							// keeps each node under the last matching folder only, while AddNode
							// writes an XML item under each one.
							treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
							this.AddNode(l_navtreedao,node_SANCopy);
						}
						else if(l_navtreedao.getName().equalsIgnoreCase("Reserved Sessions"))
						{
							// A 'Reserved Sessions' folder whose parent starts with the chosen
							// 'SPx Sessions' name gets the reserved node; one whose parent is
							// exactly 'Sessions' gets the session node.
							if (((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith(l_strNodeName)) 
							{
								treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy_Reserved,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
								this.AddNode(l_navtreedao,node_SANCopy_Reserved);
							} 
							else if (((NavTreeXmlDAO)l_navtreedao.getParent()).getName().equalsIgnoreCase("Sessions")) 
							{
								treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy_Session,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
								this.AddNode(l_navtreedao,node_SANCopy_Session);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Deletes, from storeTree.xml and from the tree, nodes under the 'Snapshots' and 'SAN Copy
	 * Sessions' folders of storages other than the selected one whose names contain the mirror's
	 * base name.
	 */
	private void RemoveSecSnapNode(NavTreeXmlDAO p_navtreedao) {
		// l_strStorageName receives the mirror node's name up to '['; a name without '[' throws.
		String l_strStorageId = ((NavTreeXmlDAO)p_navtreedao.getParent()).getName();
		String l_strStorageName = l_strStorageId.substring(0, l_strStorageId.indexOf("["));
		
        Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            NavTreeXmlDAO l_navtreedao = (NavTreeXmlDAO)e.nextElement();
			if(!l_navtreedao.getStorageId().equalsIgnoreCase(p_navtreedao.getStorageId())){
				if(l_navtreedao.getName().equalsIgnoreCase("Snapshots")){
					// Collections.list copies the subtree enumeration before any removal, so
					// detaching nodes does not disturb the iteration. The copy includes the folder
					// itself.
					Enumeration e1=Collections.enumeration(Collections.list(l_navtreedao.depthFirstEnumeration()));
					while(e1.hasMoreElements()){
						NavTreeXmlDAO l_snapshotdao=(NavTreeXmlDAO)e1.nextElement();
						if((l_snapshotdao.getName().indexOf(l_strStorageName.trim()) != -1 ) || (l_snapshotdao.getName().indexOf("FAR_" + l_strStorageName.trim() + "_")!=-1)){						
							// RemoveNode deletes the XML item by name and storage id before the
							// node leaves the tree. removeFromParent does not notify the tree
							// model, so refreshTree redraws the tree.
							this.RemoveNode(l_snapshotdao);
							l_snapshotdao.removeFromParent();
						    refreshTree();
						}
					}
				}else if(l_navtreedao.getName().equalsIgnoreCase("SAN Copy Sessions")){
					Enumeration e1=Collections.enumeration(Collections.list(l_navtreedao.depthFirstEnumeration()));
					while(e1.hasMoreElements()){
						NavTreeXmlDAO l_sessiondao=(NavTreeXmlDAO)e1.nextElement();
						if((l_sessiondao.getName().indexOf(l_strStorageName) != -1 )|| (l_sessiondao.getName().indexOf("FAR_" + l_strStorageName.trim() + "_")!=-1)){						
					    	this.RemoveNode(l_sessiondao);
							l_sessiondao.removeFromParent();
							refreshTree();
						}
					}
				}
			}
        }
	}

	/**
	 * Same construction as SecAttachSnapNode. The difference is that nodes go to folders whose
	 * storage id differs from the mirror node's, the SP folder is chosen from p_strDestLunName,
	 * and the start name ends in '; Active]'.
	 */
	private void AttachSnapNode(NavTreeXmlDAO p_navtreedao, String p_strPrimarySPdestName, String p_strSPName, String p_strDestLunName) {
		String p_strStorageId = ((NavTreeXmlDAO)p_navtreedao.getParent()).getName().substring(0, (((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[")));
		String l_strStorageName = p_navtreedao.getName().substring(0, p_navtreedao.getName().indexOf(" "));
		String p_strSanCopyStartName = "SANCopy_FAR_" + p_strStorageId + "_50:06:01:60:b0:60:02:1a [N/A; "+getPrimaryLunName()+"; Active]";  
	
		NavTreeXmlDAO node_SANCopy = new NavTreeXmlDAO();
		node_SANCopy.setName(p_strSanCopyStartName);
		node_SANCopy.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_snapname.gif"));
		node_SANCopy.setAliasName(p_strSanCopyStartName.substring(0,p_strSanCopyStartName.indexOf("_",11)));
		node_SANCopy.setObjectId(p_strSanCopyStartName.substring(0,p_strSanCopyStartName.indexOf("_F")) + getPrimaryLunName());
		node_SANCopy.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy.setStorageId("F4");
		else
			node_SANCopy.setStorageId("F3");
		    
		NavTreeXmlDAO node_SANCopy_Session = new NavTreeXmlDAO();
		String p_strSanCopySessionName = p_strSanCopyStartName.substring(0, p_strSanCopyStartName.indexOf("["));
		node_SANCopy_Session.setName(p_strSanCopySessionName);
		node_SANCopy_Session.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sessions.gif"));
		node_SANCopy_Session.setAliasName(p_strSanCopySessionName.substring(0, p_strSanCopySessionName.indexOf("_",11)));
		node_SANCopy_Session.setObjectId(p_strSanCopySessionName.substring(0, p_strSanCopySessionName.indexOf("_F")) + getPrimaryLunName());
		node_SANCopy_Session.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy_Session.setStorageId("F4");
		else
			node_SANCopy_Session.setStorageId("F3");
		
		NavTreeXmlDAO node_SANCopy_Reserved = new NavTreeXmlDAO();
		String p_strSanCopyReservedName = p_strSanCopySessionName.substring(8, p_strSanCopySessionName.length())+"[Completed]";
		node_SANCopy_Reserved.setName(p_strSanCopyReservedName);
		node_SANCopy_Reserved.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_reserved.gif"));
		node_SANCopy_Reserved.setAliasName(p_strSanCopyReservedName.substring(0, p_strSanCopyReservedName.indexOf("_",3)));
		node_SANCopy_Reserved.setObjectId(p_strSanCopyReservedName.substring(0, p_strSanCopyReservedName.indexOf("_"))+ getPrimaryLunName());
		node_SANCopy_Reserved.setPopupId("");
		if(l_strStorageName.equalsIgnoreCase("CX2"))
			node_SANCopy_Reserved.setStorageId("F4");
		else
			node_SANCopy_Reserved.setStorageId("F3");
		
		String l_strNodeName = "";
		// The constructor passes the primary owner in this position.
		if(p_strDestLunName.trim().equalsIgnoreCase("SPB") || p_strDestLunName.trim().equalsIgnoreCase("SP B"))
			l_strNodeName = "SPB Sessions";
		else
			l_strNodeName = "SPA Sessions";
		
		Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(e.hasMoreElements())
		{
			NavTreeXmlDAO l_navtreedao = (NavTreeXmlDAO)e.nextElement();
			if(l_navtreedao.getParent()!=null)
			{
				// Inverted storage test compared with SecAttachSnapNode: only folders on a storage
				// other than the mirror node's match.
				if(!l_navtreedao.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)p_navtreedao.getParent()).getStorageId()))  
				{
					final JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
					if(frames != null)
					{
						NavInternalFrame intFrame = (NavInternalFrame)frames[0];
						DefaultTreeModel treeModel = (DefaultTreeModel)intFrame.nttp.storageTree.getModel();
						if(l_navtreedao.getName().equalsIgnoreCase("Reserved Snapshots"))
						{
							treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
							this.AddNode(l_navtreedao,node_SANCopy);
						}
						else if(l_navtreedao.getName().equalsIgnoreCase("Reserved Sessions"))
						{
							if (((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith(l_strNodeName)) 
							{
								treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy_Reserved,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
								this.AddNode(l_navtreedao,node_SANCopy_Reserved);
							} 
							else if (((NavTreeXmlDAO)l_navtreedao.getParent()).getName().equalsIgnoreCase("Sessions")) 
							{
								treeModel.insertNodeInto((DefaultMutableTreeNode)node_SANCopy_Session,(DefaultMutableTreeNode)l_navtreedao,l_navtreedao.getChildCount());
								this.AddNode(l_navtreedao,node_SANCopy_Session);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Unless CheckSecAsync finds another async mirror with the same owner, resets Reserved LUN
	 * Pool entries on storages other than the selected one to '; Free]', both in the tree and in
	 * the private LUN and RAID copies.
	 */
	private void SecRemoveRLPEntry(String p_strPrimaryLunOwner) {		
		if(!CheckSecAsync(p_strPrimaryLunOwner)){
			Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
			while(e.hasMoreElements())
			{
				NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
				if(!p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
					// A node containing 'Allocated' whose parent starts with 'Reserved LUN Pool'
					// triggers the reset. As in the allocate loops, the entry renamed is the
					// pool's first child, found again for each allocated child.
					if(p_allocatednavtreedao.getName().indexOf("Allocated")!=-1){
						if(((NavTreeXmlDAO)p_allocatednavtreedao.getParent()).getName().startsWith("Reserved LUN Pool")){
							NavTreeXmlDAO l_navdao = p_allocatednavtreedao;
							String l_strLunName = ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).getName();
							String l_strInitLunName = l_strLunName.substring(0,l_strLunName.lastIndexOf(";"));
							String l_strStorageKey = ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).getObjectId();
							NavTreeXmlDAO p_navdao = CommonUtility.getObjectById(l_navdao.getStorageId());
							((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).setName(l_strInitLunName+"; Free]");
							updateNode ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0),l_strInitLunName+"; Free]","false");
							this.updatePrivateLunFolder(p_navdao, l_strStorageKey,"; Free]");
							updatePrivateRaidFolder(p_navdao,l_strStorageKey,"; Free]");
						}
					}
				}
			}
		}
	}

	/**
	 * True when a sibling mirror meets all of these: it is on another storage, has more than one
	 * child, is async, sits under a 'Remote Mirr...' folder, has no primary image named for the
	 * selected storage, is not the selected mirror, and resolves through getSecPrimaryLunOwner to
	 * the given owner.
	 */
	private boolean CheckSecAsync(String p_strPrimaryLunOwner) {	
		
		// The siblings are the children of the selected node's grandparent, that is, the mirrors
		// in the same remote mirror folder.
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent().getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(!remotemirrortreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
				if(remotemirrortreedao.getChildCount()>1 && remotemirrortreedao.getName().indexOf("[Async;")!=-1 && ((NavTreeXmlDAO)remotemirrortreedao.getParent()).getName().startsWith("Remote Mirr")){
					String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
					if((!this.CheckPrimaryRemoteMirror(remotemirrortreedao,l_strPrimaryImageName))){
						String l_strSelectedParentName = ((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName();
						if(!(remotemirrortreedao.getName().equalsIgnoreCase(l_strSelectedParentName))){
							if((getSecPrimaryLunOwner(remotemirrortreedao.getName())).equalsIgnoreCase(p_strPrimaryLunOwner)){
								return true;
							}
						}		
					}
				}
			}
		}		
		return false;
	}

	/**
	 * Finds the named mirror among the selected mirror's siblings and takes its 'Primary Image'
	 * LUN name up to '['. It returns the name of an 'SP...' folder on the selected storage that
	 * holds a node starting with that prefix, skipping 'SP A LUN Pool' and 'SP B LUN Pool'
	 * folders. The last match in depth-first order wins, and the result stays empty when nothing
	 * matches.
	 */
	private String getSecPrimaryLunOwner(String p_strPrimaryImageName) {
		String l_strPrimaryLunOwnerName = "";
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent().getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(remotemirrortreedao.getName().equalsIgnoreCase(p_strPrimaryImageName)){
				Enumeration e1=remotemirrortreedao.children();
				while(e1.hasMoreElements()){
					NavTreeXmlDAO promotenavdao=(NavTreeXmlDAO)e1.nextElement();
					if(promotenavdao.getName().indexOf("Primary Image")!=-1){
						String l_strLUNName = ((NavTreeXmlDAO)promotenavdao.getChildAt(0)).getName();
						// For example, 'LUN 7 [Bound; Mirrored]' gives the prefix 'LUN 7 ', which
						// startsWith then compares against every visited node name.
						String l_strAttachedSPName = l_strLUNName.substring(0,l_strLUNName.indexOf("["));
						
						Enumeration f=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
						while(f.hasMoreElements())
						{
							NavTreeXmlDAO l_navtreedao=(NavTreeXmlDAO)f.nextElement();
							if(l_navtreedao.getName().startsWith(l_strAttachedSPName)){
								if(((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP")){
									if(l_navtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
										if(!((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP B LUN Pool") && !((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP A LUN Pool")){
											l_strPrimaryLunOwnerName = ((NavTreeXmlDAO)l_navtreedao.getParent()).getName();
										}
									}
								}
							}
						}
					}			
				}
			}
		}
		return l_strPrimaryLunOwnerName;
	}

	/**
	 * Takes the selected mirror's 'Secondary Image' LUN prefix and returns the name of the last
	 * 'SP...' folder, on a storage other than the selected one, that holds a node starting with
	 * it. LUN Pool folders are not excluded here.
	 */
	private String getSecSecondaryLunOwner() {
		String l_strPrimaryLunOwnerName = "";
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(remotemirrortreedao.getName().indexOf("Secondary Image")!=-1){
				String l_strLUNName = ((NavTreeXmlDAO)remotemirrortreedao.getChildAt(0)).getName();
				String l_strAttachedSPName = l_strLUNName.substring(0,l_strLUNName.indexOf("["));
				
				Enumeration f=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
				while(f.hasMoreElements())
				{
					NavTreeXmlDAO l_navtreedao=(NavTreeXmlDAO)f.nextElement();
					if(l_navtreedao.getName().startsWith(l_strAttachedSPName)){
						if(((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP")){
							// Storage ids must differ here, the reverse of getSecondaryLunOwner.
							if(!l_navtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
								l_strPrimaryLunOwnerName = ((NavTreeXmlDAO)l_navtreedao.getParent()).getName();
							}
						}
					}
				}
			}			
		}	
		return l_strPrimaryLunOwnerName;
	}
	
	/**
	 * True if any child of the given mirror contains 'Primary Image' and starts with the given
	 * name; for example, name 'ArrayA' matches child 'ArrayA Primary Image'. Every caller runs
	 * after PromoteRM, so it sees the promoted names.
	 */
	private boolean CheckPrimaryRemoteMirror(NavTreeXmlDAO p_navtreedao, String p_strPrimaryName) {
		Enumeration e3=p_navtreedao.children();
		while(e3.hasMoreElements()){
			NavTreeXmlDAO l_promotenavtreedao=(NavTreeXmlDAO)e3.nextElement();
			if((l_promotenavtreedao.getName().indexOf("Primary Image")!=-1) && l_promotenavtreedao.getName().startsWith(p_strPrimaryName)){
				return true;
			}
		}		
		return false;
	}

    /**
     * Same lookup as getSecPrimaryLunOwner, except that the SP folder must lie on a storage other
     * than the selected one.
     */
    private String getPrimaryLunOwner(String p_strPrimaryImageName) {
		String l_strPrimaryLunOwnerName = "";
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent().getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(remotemirrortreedao.getName().equalsIgnoreCase(p_strPrimaryImageName)){
				Enumeration e1=remotemirrortreedao.children();
				while(e1.hasMoreElements()){
					NavTreeXmlDAO promotenavdao=(NavTreeXmlDAO)e1.nextElement();
					if(promotenavdao.getName().indexOf("Primary Image")!=-1){
						String l_strLUNName = ((NavTreeXmlDAO)promotenavdao.getChildAt(0)).getName();
						String l_strAttachedSPName = l_strLUNName.substring(0,l_strLUNName.indexOf("["));
						
						Enumeration f=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
						while(f.hasMoreElements())
						{
							NavTreeXmlDAO l_navtreedao=(NavTreeXmlDAO)f.nextElement();
							if(l_navtreedao.getName().startsWith(l_strAttachedSPName)){
								if(((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP")){
									if(!l_navtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
										if(!((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP B LUN Pool") && !((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP A LUN Pool")){
											l_strPrimaryLunOwnerName = ((NavTreeXmlDAO)l_navtreedao.getParent()).getName();
										}
									}
								}
							}
						}
					}			
				}
			}
		}
		return l_strPrimaryLunOwnerName;
	}

	/**
	 * Removes stored items whose name attribute equals the node's name, ignoring case, and whose
	 * storageId is the node's, then writes storeTree.xml back. Any exception, such as an item without a name attribute, is printed and
	 * the file is left as it was.
	 */
	private void RemoveNode(NavTreeXmlDAO p_navtreedao) {
		Document doc;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			NAVLanguage language=new NAVLanguage();
			language.initResources();
			// The path is resolved from this class's resource URL, and the file is parsed again on
			// each call.
			doc = builder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml")));
			
			NodeList items = doc.getElementsByTagName("item");
			NodeList navisphereMenu = doc.getElementsByTagName("navisphere");
			
			// get the nodes
			Node node=null;
			NamedNodeMap attrs=null;
			for (int i = 0; i < items.getLength(); i++)
			{
				node = items.item(i);
				if(node != null)
				{
					attrs=node.getAttributes();
					Node id = attrs.getNamedItem("name");
					Node orgid = attrs.getNamedItem("id");
					Node storageNode = attrs.getNamedItem("storageId");
					String xmlId = id.getNodeValue();
					if(p_navtreedao.getName().equalsIgnoreCase(xmlId) && storageNode.getNodeValue().equalsIgnoreCase(p_navtreedao.getStorageId()))
					{
						node.getParentNode().removeChild(node);
						// getElementsByTagName returns a live list, so after the removal the next
						// item shifts into index i, and i-- stops it from being skipped. Items
						// nested in the removed one drop out of the list along with it.
						i--;
						continue;
					}
				}	
			}
			// The 'navisphere' list and the same path go to CommonUtility.updateXML, which writes
			// the whole document back.
			CommonUtility.updateXML(navisphereMenu, CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml"));
		}
	    catch(Exception e)
		{
			e.printStackTrace();	
		}
	}

	/**
	 * Deletes nodes under the selected storage's 'SnapView' and 'SAN Copy Sessions' folders whose
	 * names contain the mirror's base name, removing each from storeTree.xml first and then from
	 * the tree.
	 */
	private void RemoveSnapNode(NavTreeXmlDAO p_navtreedao) {
		String l_strStorageId = ((NavTreeXmlDAO)p_navtreedao.getParent()).getName();
		String l_strStorageName = l_strStorageId.substring(0, l_strStorageId.indexOf("["));
		
		Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(e.hasMoreElements())
		{
			NavTreeXmlDAO l_navtreedao = (NavTreeXmlDAO)e.nextElement();
				// The storage id compared is the one the constructor set on the selected node.
				if(l_navtreedao.getStorageId().equalsIgnoreCase(p_navtreedao.getStorageId())){
					if(l_navtreedao.getName().equalsIgnoreCase("SnapView")){
						Enumeration e1=Collections.enumeration(Collections.list(l_navtreedao.depthFirstEnumeration()));
						while(e1.hasMoreElements()){
							NavTreeXmlDAO l_snapshotdao=(NavTreeXmlDAO)e1.nextElement();
							if((l_snapshotdao.getName().indexOf(l_strStorageName.trim()) != -1 ) || (l_snapshotdao.getName().indexOf("FAR_" + l_strStorageName.trim() + "_")!=-1)){						
								this.RemoveNode(l_snapshotdao);
								l_snapshotdao.removeFromParent();
								refreshTree();
							}
						}
					}else if(l_navtreedao.getName().equalsIgnoreCase("SAN Copy Sessions")){
						Enumeration e1=Collections.enumeration(Collections.list(l_navtreedao.depthFirstEnumeration()));
						while(e1.hasMoreElements()){
							NavTreeXmlDAO l_sessiondao=(NavTreeXmlDAO)e1.nextElement();
							if((l_sessiondao.getName().indexOf(l_strStorageName) != -1 ) || (l_sessiondao.getName().indexOf("FAR_" + l_strStorageName.trim() + "_")!=-1)){						
								this.RemoveNode(l_sessiondao);
								l_sessiondao.removeFromParent();
								refreshTree();
							}
						}
					}
				}
		}
	}

	/**
	 * Unless CheckOtherAsync reports another async mirror with the same owner, resets the selected
	 * storage's Reserved LUN Pool entries to '; Free]' in the tree, in the XML and in the private
	 * LUN and RAID folders.
	 */
	private void RemoveRLPEntry(String p_strPrimaryLunOwner) {
		if(!CheckOtherAsync(p_strPrimaryLunOwner)){
			Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
			while(e.hasMoreElements())
			{
				NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
				if(p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
					if(p_allocatednavtreedao.getName().indexOf("Allocated")!=-1){
						if(((NavTreeXmlDAO)p_allocatednavtreedao.getParent()).getName().startsWith("Reserved LUN Pool")){
							NavTreeXmlDAO l_navdao = p_allocatednavtreedao;
							String l_strLunName = ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).getName();
							// For example, 'LUN 20 [Bound; Allocated]' keeps 'LUN 20 [Bound' and
							// becomes 'LUN 20 [Bound; Free]'.
							String l_strInitLunName = l_strLunName.substring(0,l_strLunName.lastIndexOf(";"));
							String l_strStorageKey = ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).getObjectId();
							NavTreeXmlDAO p_navdao = CommonUtility.getObjectById(l_navdao.getStorageId());
							((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0)).setName(l_strInitLunName+"; Free]");
							updateNode ((NavTreeXmlDAO)l_navdao.getParent().getChildAt(0),l_strInitLunName+"; Free]","false");
							this.updatePrivateLunFolder(p_navdao, l_strStorageKey,"; Free]");
							updatePrivateRaidFolder(p_navdao,l_strStorageKey,"; Free]");
						}
					}
				}
			}
		}
	}

	/**
	 * Counterpart of CheckSecAsync for sibling mirrors on the selected storage whose primary image
	 * is named for that storage, comparing owners through getPrimaryLunOwner.
	 */
	private boolean CheckOtherAsync(String p_strPrimaryLunOwner) {

		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent().getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(remotemirrortreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
				if(remotemirrortreedao.getChildCount()>1 && remotemirrortreedao.getName().indexOf("[Async;")!=-1 && ((NavTreeXmlDAO)remotemirrortreedao.getParent()).getName().startsWith("Remote Mirr")){
					String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
					if((this.CheckPrimaryRemoteMirror(remotemirrortreedao,l_strPrimaryImageName))){
						String l_strSelectedParentName = ((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName();
						if(!(remotemirrortreedao.getName().equalsIgnoreCase(l_strSelectedParentName))){
							if((getPrimaryLunOwner(remotemirrortreedao.getName())).equalsIgnoreCase(p_strPrimaryLunOwner)){
								return true;
							}
						}		
					}
				}	
			}
		}		
		return false;
	}

	/**
	 * Returns false when, on a storage other than the selected one, a node containing 'Allocated'
	 * lies in the subtree of a 'Reserved LUN...' node and its parent's name starts with the given
	 * owner. Returns true otherwise.
	 */
	private boolean CheckRLPForAllocateEntry(String p_strSecondaryLunOwner) {
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
		while(e.hasMoreElements())
		{
			NavTreeXmlDAO p_allocatednavtreedao = (NavTreeXmlDAO)e.nextElement();
			if(!p_allocatednavtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
				if(p_allocatednavtreedao.getName().startsWith("Reserved LUN")){
					// depthFirstEnumeration includes the 'Reserved LUN...' node itself, so that
					// node is also tested against its own parent's name.
					Enumeration e1=p_allocatednavtreedao.depthFirstEnumeration();
					while(e1.hasMoreElements()){
						NavTreeXmlDAO allocatednavdao = (NavTreeXmlDAO)e1.nextElement();
						if(allocatednavdao.getName().indexOf("Allocated")!=-1){
							if(((NavTreeXmlDAO)allocatednavdao.getParent()).getName().startsWith(p_strSecondaryLunOwner))
								return false;	
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * The first LUN under the selected mirror's 'Primary Image' child, cut before '[' with any
	 * trailing space kept. If several primary images exist the last one wins, and the result stays
	 * empty when there is none.
	 */
	private String getPrimaryLunName() {
		String l_strPrimaryLUNName = "";
		Enumeration e3=((DefaultMutableTreeNode)m_navselectedDAO.getParent()).children();
		while(e3.hasMoreElements())
		{
			NavTreeXmlDAO l_navtreedao = (NavTreeXmlDAO)e3.nextElement();
			if(l_navtreedao.getName().indexOf("Primary Image")!=-1){
				// getChildAt(0) throws when the image has no LUN child, and a LUN name without '['
				// makes substring throw.
				String l_strLUNName = ((NavTreeXmlDAO)l_navtreedao.getChildAt(0)).getName();
				l_strPrimaryLUNName = l_strLUNName.substring(0,l_strLUNName.indexOf("["));
			}
		}
		return l_strPrimaryLUNName;
	}

	/**
	 * Owner folder of the selected mirror's secondary LUN on the selected storage: the last
	 * 'SP...' folder, in depth-first order, that holds a node whose name starts with that LUN's
	 * prefix.
	 */
	private String getSecondaryLunOwner() {
		
		String l_strSecondaryLunOwnerName = "";
		Enumeration e=((DefaultMutableTreeNode)m_navselectedDAO.getParent()).children();
		while(e.hasMoreElements()){
			NavTreeXmlDAO remotemirrortreedao=(NavTreeXmlDAO)e.nextElement();
			if(remotemirrortreedao.getName().indexOf("Secondary Image")!=-1){
				String l_strLUNName = ((NavTreeXmlDAO)remotemirrortreedao.getChildAt(0)).getName();
				String l_strAttachedSPName = l_strLUNName.substring(0,l_strLUNName.indexOf("["));
				
				Enumeration f=((DefaultMutableTreeNode)m_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
				while(f.hasMoreElements())
				{
					NavTreeXmlDAO l_navtreedao=(NavTreeXmlDAO)f.nextElement();
					if(l_navtreedao.getName().startsWith(l_strAttachedSPName)){
						if(((NavTreeXmlDAO)l_navtreedao.getParent()).getName().startsWith("SP")){
							if(l_navtreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
								l_strSecondaryLunOwnerName = ((NavTreeXmlDAO)l_navtreedao.getParent()).getName();
							}
						}
					}
				}
			}			
		}	
		return l_strSecondaryLunOwnerName;
	}

	private void ChangeRemoteId(NavTreeXmlDAO p_navtreedao) {
		Enumeration idimage=p_navtreedao.depthFirstEnumeration();
		while(idimage.hasMoreElements()){
			NavTreeXmlDAO imagedao=(NavTreeXmlDAO)idimage.nextElement();
			if(!imagedao.getName().equalsIgnoreCase(((NavTreeXmlDAO)p_navtreedao.getParent()).getName())){
				if(imagedao.getName().indexOf("Secondary Image")!=-1){
					imagedao.setPopupId("16");
					updateNode(imagedao,"16","true");		
				}else if(imagedao.getName().indexOf("Primary Image")!=-1){
					imagedao.setPopupId("");
					updateNode(imagedao,"","true");
				}
				refreshTree();
			}
		}
		refreshTree();
	}

	/**
	 * Swaps primary and secondary images of the mirror the selected node belongs to.
	 */
	private void PromoteRM(NavTreeXmlDAO p_navtreedao) 
    {
        // Any image node whose parent's name contains the selected mirror's base name and whose
        // grandparent starts with 'Remote' is switched, so matching mirrors on any storage are
        // promoted together. The depth-first walk visits each node once.
        Enumeration e=((DefaultMutableTreeNode)p_navtreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            NavTreeXmlDAO p_imagetreedao = (NavTreeXmlDAO)e.nextElement();
			// Recomputed for each node but constant: the selected mirror's name up to '['.
			String l_strImagetreedaoName = ((NavTreeXmlDAO)p_navtreedao.getParent()).getName().substring(0, (((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[")));
          	if(p_imagetreedao.getName().indexOf("Secondary Image")!=-1 || p_imagetreedao.getName().indexOf("Primary Image")!=-1 ){
				if(((NavTreeXmlDAO)p_imagetreedao.getParent()).getName().indexOf(l_strImagetreedaoName)!=-1){
					if(((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).getName().startsWith("Remote")){
						// A synchronous mirror gets fractured icons only when
						// NavSubMenuAction.m_sSyncFracturedState ends with 'f2.gif'. Otherwise the
						// mirror and its folder both get the plain mirror icon.
						if(((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[Sync")!=-1 && NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")){
							this.updateNode((NavTreeXmlDAO)p_imagetreedao.getParent(),"/images/fracture/f1.gif","icon");
							this.updateNode((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),"/images/fracture/f.gif","icon");
							((NavTreeXmlDAO)p_imagetreedao.getParent()).setIcon(l_strimageFurl);
							((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).setIcon(l_strRemoFimage);
						}else{
							this.updateNode((NavTreeXmlDAO)p_imagetreedao.getParent(),"/images/tree/nv_rm.gif","icon");
							this.updateNode((NavTreeXmlDAO)p_imagetreedao.getParent().getParent(),"/images/tree/nv_rm.gif","icon");
							((NavTreeXmlDAO)p_imagetreedao.getParent()).setIcon(l_strTreeHeadurl);
							((NavTreeXmlDAO)p_imagetreedao.getParent().getParent()).setIcon(l_strTreeHeadurl);
						}
						NavTreeXmlDAO changeName=p_imagetreedao;
												
						// An image containing 'Secondary Image' becomes '<prefix>Primary Image';
						// for example, 'ArrayB Secondary Image[Synchronized]' becomes 'ArrayB
						// Primary Image', dropping the status, clearing the popup id and taking
						// the primary-image icon. Because of the else-if, an image renamed here is
						// not switched back during the same visit.
						if(changeName.getName().indexOf("Secondary Image")!=-1){
							String l_strDestinationName=changeName.getName().substring(0,changeName.getName().indexOf("Secondary"));
							// Overrides the mirror icon set just above: when not fractured, the
							// mirror ends with nv_rm1.
							if(((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[Sync")!=-1 && NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")){
								updateNode((NavTreeXmlDAO)changeName.getParent(),"/images/fracture/f1.gif","icon");
								((NavTreeXmlDAO)changeName.getParent()).setIcon(l_strimageFurl);
							}else{
								this.updateNode((NavTreeXmlDAO)changeName.getParent(),"/images/tree/nv_rm1.gif","icon");
								((NavTreeXmlDAO)changeName.getParent()).setIcon(l_strimageurl);
							}
							this.updateNode(changeName,"","true");
							changeName.setPopupId("");
							this.updateNodeSecondary(changeName,l_strDestinationName+"Primary Image","false");
							changeName.setName(l_strDestinationName+"Primary Image");
							this.updateNodeSecondary(changeName,"/images/tree/nv_rm_pi.gif","icon");
							changeName.setIcon(l_strPrimaryImage);
							String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
							// The SwapLun flag is computed after the rename, so it reflects the
							// new primary name.
							SwapLun(l_strImagetreedaoName,changeName,this.CheckPrimaryRemoteMirror((NavTreeXmlDAO)changeName.getParent(),l_strPrimaryImageName));
							refreshTree();
						}else if(changeName.getName().indexOf("Primary Image")!=-1){
							String l_strDestinationName=changeName.getName().substring(0,changeName.getName().indexOf("Primary"));
							if(((NavTreeXmlDAO)p_navtreedao.getParent()).getName().indexOf("[Sync")!=-1 && NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")){
								if(p_imagetreedao.getStorageId().equalsIgnoreCase(p_navtreedao.getStorageId())){
									this.updateNode(changeName,l_strDestinationName+"Secondary Image[Waiting on Admin;Out-of-Sync]","false");
									changeName.setName(l_strDestinationName+"Secondary Image[Waiting on Admin;Out-of-Sync]");
								}else{
									this.updateNode(changeName,l_strDestinationName+"Secondary Image[Out-of-Sync]","false");
									changeName.setName(l_strDestinationName+"Secondary Image[Out-of-Sync]");
								}
							}else{
								this.updateNode((NavTreeXmlDAO)changeName.getParent(),"/images/tree/nv_rm1.gif","icon");
								((NavTreeXmlDAO)changeName.getParent()).setIcon(l_strimageurl);
								this.updateNode(changeName,l_strDestinationName+"Secondary Image[Synchronized]","false");
								changeName.setName(l_strDestinationName+"Secondary Image[Synchronized]");
								refreshTree();
							}
							// Popup id '16' is set on the image that is now secondary, while the
							// promoted image's popup id is cleared above.
							this.updateNode(changeName,"16","true");
							changeName.setPopupId("16");
							String l_strPrimaryImageName = ((NavTreeXmlDAO)m_navselectedDAO.getParent().getParent().getParent()).getName();
							SwapLun(l_strImagetreedaoName,changeName,this.CheckPrimaryRemoteMirror((NavTreeXmlDAO)changeName.getParent(),l_strPrimaryImageName));
							this.updateNode(changeName,"/images/popup/nv_rmp.gif","icon");
							changeName.setIcon(l_strSecondaryImage);
							refreshTree();
						}
					}
				}
			}
       	}
   	}

	/**
	 * For each LUN child of the image, names ending in 'Copy]' become mirrored and names
	 * containing 'Mirrored' become secondary copies. The XML item is renamed before setName
	 * because the 'primary' and 'Secondary' modes only rename an item whose stored name equals the
	 * node's current name.
	 */
	private void SwapLun(String l_strImagetreedaoName, NavTreeXmlDAO p_navtreedao, boolean p_strPrimary) {
		if(p_navtreedao.getChildCount()>0){
			for(int j=0;j<p_navtreedao.getChildCount();j++){
				if(((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).getName().endsWith("Copy]")){
					String l_strDestinationNameTemp=((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).getName();
					// The name is kept up to and including the last ';'. 'LUN 5 [Bound; Secondary
					// Copy]' becomes 'LUN 5 [Bound; Mirrored]', or 'LUN 5 [Bound; Mirrored;
					// Snapshot Active]' when the selected mirror is async.
					String l_strDestinationName=l_strDestinationNameTemp.substring(0,(Integer.valueOf(l_strDestinationNameTemp.lastIndexOf(";"))).intValue()+1);
					if(((NavTreeXmlDAO)m_navselectedDAO.getParent()).getName().indexOf("[Async")!=-1){
						this.updateNodeSecondary((NavTreeXmlDAO)p_navtreedao.getChildAt(j),l_strDestinationName+" Mirrored; Snapshot Active]","primary");
						((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).setName(l_strDestinationName+" Mirrored; Snapshot Active]");
					}else{
						this.updateNodeSecondary((NavTreeXmlDAO)p_navtreedao.getChildAt(j),l_strDestinationName+" Mirrored]","primary");
						((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).setName(l_strDestinationName+" Mirrored]");
					}
				}else if(((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).getName().indexOf("Mirrored")!=-1){
					String l_strDestinationNameTemp=((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).getName();
					String l_strDestinationName="";
					// With a snapshot status, cutting one character before the last ';' and then
					// keeping up to the previous ';' strips both tags: 'LUN 5 [Bound; Mirrored;
					// Snapshot Active]' gives 'LUN 5 [Bound;'.
					if(l_strDestinationNameTemp.indexOf("Snapshot")!=-1){
						String l_strDestinationNameSnapName=l_strDestinationNameTemp.substring(0,(Integer.valueOf(l_strDestinationNameTemp.lastIndexOf(";"))).intValue()-1);
						l_strDestinationName=l_strDestinationNameSnapName.substring(0,(Integer.valueOf(l_strDestinationNameSnapName.lastIndexOf(";"))).intValue()+1);
					}else{
						l_strDestinationName=l_strDestinationNameTemp.substring(0,(Integer.valueOf(l_strDestinationNameTemp.lastIndexOf(";"))).intValue()+1);
					}
					// For example, 'LUN 5 [Bound; Mirrored]' gives 'LUN 5 [Bound;', and the new
					// name is 'LUN 5 [Bound; Secondary Copy]'.
					this.updateNodeSecondary((NavTreeXmlDAO)p_navtreedao.getChildAt(j),l_strDestinationName+" Secondary Copy]","Secondary");
					((NavTreeXmlDAO)p_navtreedao.getChildAt(j)).setName(l_strDestinationName+" Secondary Copy]");					
				}
			}
		}
	}

	/**
	 * Sets an attribute of the stored tree item with the node's id:
	 * "true" sets the popup id, "false" the name and "icon" the icon.
	 */
	private void updateNode(NavTreeXmlDAO l_navtreedao, String newNodeName,String Node) 
  	{
    	Document doc ;
    	try
        {
      		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      		factory.setIgnoringComments(true);
      		factory.setCoalescing(true);
      		factory.setIgnoringElementContentWhitespace(true);
      		factory.setValidating(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
      		doc = builder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml")));
	      	NodeList items = doc.getElementsByTagName("item");
      		NodeList navisphereMenu = doc.getElementsByTagName("navisphere");
      		// get the nodes
			Node node=null;
			NamedNodeMap attrs=null;
      		for (int i = 0; i < items.getLength(); i++)
      		{
          		// get the attribute value of the node
          		node = items.item(i);
          		if(node != null)
          		{
					attrs=node.getAttributes();
		  			Node id = attrs.getNamedItem("name");
		  			Node icon_id = attrs.getNamedItem("id");
		  			Node storageNode = attrs.getNamedItem("storageId");
		  			// Items are matched by id alone, so items with that id under any storageId are
		  			// changed. An item without an id attribute throws, and the file is then not
		  			// written.
		  			if(l_navtreedao.getObjectId().equalsIgnoreCase(icon_id.getNodeValue())) 
		  			{
				    	// Any other mode string changes nothing, but the document is still written
				    	// back.
				    	if(Node.equalsIgnoreCase("true")){
				      		Node attributePopupid = attrs.getNamedItem("popupid");
				      		// An item lacking the targeted attribute throws NullPointerException
				      		// here, abandoning the whole update.
				      		attributePopupid.setNodeValue(newNodeName);	
				    	}else if(Node.equalsIgnoreCase("false")){
				      		Node attributeName = attrs.getNamedItem("name");
				      		attributeName.setNodeValue(newNodeName);
				    	}else if(Node.equalsIgnoreCase("icon")){
				      		Node attributeName = attrs.getNamedItem("icon");
				      		attributeName.setNodeValue(newNodeName);
						}
		  			}
          		}		  				
			}
      		CommonUtility.updateXML(navisphereMenu, CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml"));
    	}
	    catch (Exception e)
        {
		    e.printStackTrace();
    	}
  	}

	/**
	 * Like updateNode, but "primary" and "Secondary" only rename items whose
	 * stored name still equals the node's current name.
	 */
	private void updateNodeSecondary(NavTreeXmlDAO l_navtreedao, String newNodeName,String Node) 
  	{
    	Document doc ;
    	try
        {
      		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      		factory.setIgnoringComments(true);
      		factory.setCoalescing(true);
      		factory.setIgnoringElementContentWhitespace(true);
      		factory.setValidating(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
      		doc = builder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml")));
	      	NodeList items = doc.getElementsByTagName("item");
      		NodeList navisphereMenu = doc.getElementsByTagName("navisphere");
      		// get the nodes
			Node node=null;
			NamedNodeMap attrs=null;
      		for (int i = 0; i < items.getLength(); i++)
      		{
          		// get the attribute value of the node
          		node = items.item(i);
          		if(node != null)
          		{
					attrs=node.getAttributes();
		  			Node id = attrs.getNamedItem("name");
		  			Node icon_id = attrs.getNamedItem("id");
		  			Node storageNode = attrs.getNamedItem("storageId");
		  			// The 'true' mode is not handled here, so popup ids cannot be set through this
		  			// method.
		  			if(l_navtreedao.getObjectId().equalsIgnoreCase(icon_id.getNodeValue())) 
		  			{
						if(Node.equalsIgnoreCase("false")){
				      		Node attributeName = attrs.getNamedItem("name");
				      		attributeName.setNodeValue(newNodeName);
				    	}else if(Node.equalsIgnoreCase("icon")){
				      		Node attributeName = attrs.getNamedItem("icon");
				      		attributeName.setNodeValue(newNodeName);
						}else if(Node.equalsIgnoreCase("primary")){
							 // The comparison uses the node's current in-memory name, so callers
							 // must call this before setName, as SwapLun does.
							 if(l_navtreedao.getName().equalsIgnoreCase(id.getNodeValue())){
				      			Node attributePrimaryName = attrs.getNamedItem("name");
				      			attributePrimaryName.setNodeValue(newNodeName);    	
							}
						}else if(Node.equalsIgnoreCase("Secondary")){
							if(l_navtreedao.getName().equalsIgnoreCase(id.getNodeValue())){
				      			Node attributeSecondaryName = attrs.getNamedItem("name");
				      			attributeSecondaryName.setNodeValue(newNodeName);    	
							}
						}
		  			}
          		}		  				
			}
      		CommonUtility.updateXML(navisphereMenu, CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml"));
    	}
	    catch (Exception e)
        {
		    e.printStackTrace();
    	}
  	}

	/**
	 * Appends an XML item for the new node under each item whose storageId and id match the folder
	 * node, then writes the file back. Any exception is printed and nothing is written.
	 */
	private void AddNode(NavTreeXmlDAO l_setviewnavtreedao, NavTreeXmlDAO m_navtreedao) {
    	Document doc;
    	try
        {
      		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      		factory.setIgnoringComments(true);
      		factory.setCoalescing(true);
      		factory.setIgnoringElementContentWhitespace(true);
      		factory.setValidating(false);
      		DocumentBuilder builder = factory.newDocumentBuilder();
      		doc = builder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml")));
      
      		NodeList items = doc.getElementsByTagName("item");
      		
      		
      		NodeList navisphereMenu = doc.getElementsByTagName("navisphere");
      		Node node=null;
			NamedNodeMap attrs=null;
      		// items is live, so an item appended under the current one is reached later in this
      		// loop and checked like any other item.
      		for (int i = 0; i < items.getLength(); i++)
      		{
          		node = items.item(i);
          		if(node != null)
          		{
					attrs = node.getAttributes();
		  			Node id = attrs.getNamedItem("name");
		  			Node orgid = attrs.getNamedItem("id");
		  			Node storageNode = attrs.getNamedItem("storageId");
		  			// Every item visited must carry storageId, or the NullPointerException
		  			// abandons the write.
		  			if(storageNode.getNodeValue().equalsIgnoreCase(l_setviewnavtreedao.getStorageId()))
		  			{
		  	    		if(l_setviewnavtreedao.getObjectId().equalsIgnoreCase(orgid.getNodeValue())) 
		  	    		{
							insertXmlNode(node,m_navtreedao);
		  	    		}
		  			}
				}
      		}
      		CommonUtility.updateXML(navisphereMenu,CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMPromote.class"), "/xmlfiles/storeTree/storeTree.xml"));
    	}
    	catch(Exception e)
      	{ 
			e.printStackTrace();
      	}
	}

	/**
	 * Appends a shallow copy of the given item, filled from the tree node, as its child.
	 */
	private Node insertXmlNode(Node currentNode, NavTreeXmlDAO l_navtreedao) {
		String nodeStatus = "";
		// cloneNode(false) copies the template item's attributes but none of its child items.
		// Attributes the template lacks are never added; only the existing ones are overwritten
		// below.
		Node newNode = currentNode.cloneNode(false);
		NamedNodeMap attrs = null;
		attrs = newNode.getAttributes();
		Document doc = newNode.getOwnerDocument();
	
		Node id = attrs.getNamedItem("id");
		if(id != null) 
			id.setNodeValue(l_navtreedao.getObjectId());
		Node alias = attrs.getNamedItem("alias");
		if(alias != null && (l_navtreedao.getAliasName() != null))
			alias.setNodeValue(l_navtreedao.getAliasName());
		Node name = attrs.getNamedItem("name");
		if(name != null)
			name.setNodeValue(l_navtreedao.getName());
		if((attrs.getNamedItem("name") != null) && (attrs.getNamedItem("name").getNodeValue() != null))
			attrs.getNamedItem("name").setNodeValue(l_navtreedao.getName());
		if(attrs.getNamedItem("icon") != null)
		{
			// Matched by the suffix of the node's resolved icon path:
			// '.../images/tree/nv_sessions.gif' maps to '/images/tree/nv_sessions.gif'. An icon
			// not in this list leaves the attribute empty.
			String iconnode =  "";
			if(l_navtreedao.getIcon().endsWith("nv_rm.gif"))
				iconnode = "/images/tree/nv_rm.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_rm1.gif"))
				iconnode = "/images/tree/nv_rm1.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_rmp.gif"))
				iconnode = "/images/popup/nv_rmp.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_disk.gif"))
				iconnode = "/images/tree/nv_disk.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_one.gif"))
				iconnode = "/images/tree/nv_ln_type_one.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_five.gif"))
				iconnode = "/images/tree/nv_ln_type_five.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_disk.gif"))
				iconnode = "/images/tree/nv_ln_type_disk.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_three.gif"))
				iconnode = "/images/tree/nv_ln_type_three.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_onebyzero.gif"))
				iconnode = "/images/tree/nv_ln_type_onebyzero.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_rm_pi.gif"))
				iconnode = "/images/tree/nv_rm_pi.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_ln_type_zero.gif"))
				iconnode = "/images/tree/nv_ln_type_zero.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_snapname.gif"))
				iconnode = "/images/tree/nv_snapname.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_sessions.gif"))
				iconnode = "/images/tree/nv_sessions.gif";
			else if(l_navtreedao.getIcon().endsWith("nv_reserved.gif"))
				iconnode = "/images/tree/nv_reserved.gif";
				
			attrs.getNamedItem("icon").setNodeValue(iconnode);
		}
		// openIcon and closeIcon get the node's icon exactly as held in memory, without mapping.
		if(attrs.getNamedItem("openIcon") != null)
			attrs.getNamedItem("openIcon").setNodeValue(l_navtreedao.getIcon());
		
		if(attrs.getNamedItem("closeIcon") != null)
			attrs.getNamedItem("closeIcon").setNodeValue(l_navtreedao.getIcon());
		Node popupId = attrs.getNamedItem("popupid");
		if(popupId != null)
			popupId.setNodeValue(l_navtreedao.getPopupId());					
		// parent_id receives the storage id, the same value as storageId.
		Node parentId = attrs.getNamedItem("parent_id");
		if(parentId != null)
			parentId.setNodeValue(l_navtreedao.getStorageId());
		Node storageNode = attrs.getNamedItem("storageId");
		if(storageNode != null)
			storageNode.setNodeValue(l_navtreedao.getStorageId());			
		// The returned value is the parent item, not the new one; AddNode ignores it.
		currentNode.appendChild(newNode);
		return currentNode;
	}

	/**
	 * Renames, in memory only, the LUN copies whose object id equals the given id and whose
	 * grandparent's object id is 'LunFolders'. Which storage's copies change depends on the flag
	 * and on whether the suffix ends in 'rored]'.
	 */
	private void UpdateSPLun(String l_strtreedaoId, NavTreeXmlDAO p_navimagetreedao, String l_strtreedaoName, boolean p_strPrimary) {
        Enumeration e=((DefaultMutableTreeNode)p_navimagetreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            NavTreeXmlDAO l_navimagetreedao = (NavTreeXmlDAO)e.nextElement();
			// A matching node must have a grandparent. Only the given id is trimmed before
			// comparing.
			if(l_navimagetreedao.getObjectId()!=null && l_navimagetreedao.getObjectId().equalsIgnoreCase(l_strtreedaoId.trim()) && ((NavTreeXmlDAO)l_navimagetreedao.getParent().getParent()).getObjectId().equalsIgnoreCase("LunFolders")){
				String l_strTreedaoName = l_navimagetreedao.getName();
				// Names without ';' are left unchanged.
				if(l_strTreedaoName.indexOf(";")!=-1){
					String l_strSubString = l_strTreedaoName.substring(0,l_strTreedaoName.lastIndexOf(";"));
					// For example, 'LUN 7 [Bound; Secondary Copy]' has the base 'LUN 7 [Bound' and
					// becomes 'LUN 7 [Bound; Mirrored]', or 'LUN 7 [Bound; Mirrored; Snapshot
					// Active]' for the async suffix.
					if(p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							// == holds because both sides are the same interned literal. Restoring
							// the original suffix keeps it ending in 'rored]', so later matches
							// take the same branch.
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";	
						}
					}
					if(p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							// A base that still holds 'Mirrored' is cut once more: 'LUN 7 [Bound;
							// Mirrored; Snapshot Active]' gives 'LUN 7 [Bound; Mirrored', then
							// 'LUN 7 [Bound', and finally 'LUN 7 [Bound; Secondary Copy]'.
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);	
						}
					}
					if(!p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);	
						}
					}
					if(!p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";	
						}
					}
					refreshTree();
				}
			}
		}
	}
	
	
	/**
	 * Same renaming rules as UpdateSPLun for copies whose grandparent's object id is 'RAID',
	 * written as an else-if chain. refreshTree runs after every match.
	 */
	private void UpdateRaidGroupLun(String l_strtreedaoId, NavTreeXmlDAO p_navimagetreedao, String l_strtreedaoName, boolean p_strPrimary) {
        Enumeration e=((DefaultMutableTreeNode)p_navimagetreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            NavTreeXmlDAO l_navimagetreedao = (NavTreeXmlDAO)e.nextElement();
			// A matching node must have a grandparent, or getObjectId is called on null.
			if(l_navimagetreedao.getObjectId()!=null && l_navimagetreedao.getObjectId().equalsIgnoreCase(l_strtreedaoId.trim()) && ((NavTreeXmlDAO)l_navimagetreedao.getParent().getParent()).getObjectId().equalsIgnoreCase("RAID")){
				String l_strTreedaoName = l_navimagetreedao.getName();
				
				if(l_strTreedaoName.indexOf(";")!=-1){
					String l_strSubString = l_strTreedaoName.substring(0,l_strTreedaoName.lastIndexOf(";"));
					if(p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";		
						}
					}else if(p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);	
						}
					}else if(!p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);	
						}
					}else if(!p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";	
						}
					}
				}
				refreshTree();
			}
		}
	}
	
	/**
	 * Same rules for copies whose great-grandparent's object id is 'STOREGROUPS'. Matching nodes
	 * need three ancestors.
	 */
	private void UpdateStorageGroupLun(String l_strtreedaoId, NavTreeXmlDAO p_navimagetreedao, String l_strtreedaoName, boolean p_strPrimary) {
        Enumeration e=((DefaultMutableTreeNode)p_navimagetreedao.getRoot().getChildAt(0)).depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            NavTreeXmlDAO l_navimagetreedao = (NavTreeXmlDAO)e.nextElement();
			// Unlike the other two Update methods, both object ids are trimmed before comparing
			// here.
			if(l_navimagetreedao.getObjectId()!=null && l_navimagetreedao.getObjectId().trim().equalsIgnoreCase(l_strtreedaoId.trim()) && ((NavTreeXmlDAO)l_navimagetreedao.getParent().getParent().getParent()).getObjectId().equalsIgnoreCase("STOREGROUPS")){
				String l_strTreedaoName = l_navimagetreedao.getName();
				if(l_strTreedaoName.indexOf(";")!=-1){
					String l_strSubString = l_strTreedaoName.substring(0,l_strTreedaoName.lastIndexOf(";"));
					if(p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";		
						}
					}else if(p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
						}
					}else if(!p_strPrimary && !l_strtreedaoName.endsWith("rored]")){
						if(!l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strSubString.indexOf("Mirrored")!=-1)
								l_strSubString = l_strSubString.substring(0,l_strSubString.lastIndexOf(";"));
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
						}
					}else if(!p_strPrimary && l_strtreedaoName.endsWith("rored]")){
						if(l_navimagetreedao.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId())){
							if(l_strtreedaoName.indexOf("Snapshot")!=-1)
								l_strtreedaoName = "; Mirrored; Snapshot Active]";
							l_navimagetreedao.setName(l_strSubString+l_strtreedaoName);
							if(l_strtreedaoName == "; Mirrored; Snapshot Active]")
								l_strtreedaoName = ";Snapshot Active; Mirrored]";		
						}
					}
				}
				refreshTree();
			}
		}
	}
  
	/**
	 * Sets the status suffix of each node in the subtree CommonUtility.getObjectById returns for
	 * 'RAID' under p_navdao whose object id equals the key, compared case-sensitively. The XML is
	 * updated first, then the node in memory.
	 */
	private void updatePrivateRaidFolder(NavTreeXmlDAO p_navdao, String l_strStorageKey, String p_strAllocated) {
		Enumeration e=CommonUtility.getObjectById(p_navdao, "RAID").depthFirstEnumeration();
		while(e.hasMoreElements()) 
		{
			NavTreeXmlDAO p_luntreedao = (NavTreeXmlDAO)e.nextElement();
			if(p_luntreedao.getObjectId().equals(l_strStorageKey)) 
			{
				String p_strLunName = p_luntreedao.getName();
				// The part before the last ';' is trimmed, so 'Private LUN 3 [Bound ; Free]' with
				// '; Allocated]' becomes 'Private LUN 3 [Bound; Allocated]'.
				String p_strSharedLunLunName = p_strLunName.substring(0,p_strLunName.lastIndexOf(";")).trim().toString() ;
				this.updateNode(p_luntreedao,p_strSharedLunLunName+p_strAllocated,"false");
				p_luntreedao.setName(p_strSharedLunLunName+p_strAllocated);
			}  
		}
	}	

	/**
	 * Same relabelling, limited to the direct children of the node CommonUtility.getObjectById
	 * returns for 'LUN_PV_Lun01'.
	 */
	private void updatePrivateLunFolder(NavTreeXmlDAO p_navdao,String l_strStorageKey, String p_strAllocated)
	{
		Enumeration e=CommonUtility.getObjectById(p_navdao, "LUN_PV_Lun01").children();    
		while(e.hasMoreElements()) 
		{
			NavTreeXmlDAO p_luntreedao = (NavTreeXmlDAO)e.nextElement();
			if(p_luntreedao.getObjectId().equals(l_strStorageKey)) 
			{
				String p_strLunName = p_luntreedao.getName();
				String p_strSharedLunLunName = p_strLunName.substring(0,p_strLunName.lastIndexOf(";")).trim().toString() ;
				this.updateNode(p_luntreedao,p_strSharedLunLunName+p_strAllocated,"false");
				p_luntreedao.setName(p_strSharedLunLunName+p_strAllocated);
			}  
		}
	}

	/**
	 * Calls updateUI and repaint on the storage tree of each open NavInternalFrame, so names and
	 * icons set directly on nodes appear. Does nothing when getInternalFrame returns null.
	 */
	private void refreshTree(){
		final JInternalFrame frames[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(frames != null)
		{
			for(int i=0; i < frames.length; i++)
			{
				NavInternalFrame intFrame1 = (NavInternalFrame)frames[i];
				intFrame1.nttp.storageTree.updateUI();
				intFrame1.nttp.storageTree.repaint();
			}
		}
	}

}
