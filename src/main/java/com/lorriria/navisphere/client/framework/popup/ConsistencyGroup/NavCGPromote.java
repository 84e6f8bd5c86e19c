package com.lorriria.navisphere.client.framework.popup.ConsistencyGroup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavSubMenuAction;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavCGPromote
{
	
	NAVLanguage NAV = new NAVLanguage();
 	/**
 	 * Internal frame for the out-of-sync warning; built and shown only by SyncPromote, and
 	 * disposed by either of its enabled buttons.
 	 */
 	JInternalFrame m_frmSynpromote = new JInternalFrame();	

	JTextArea m_txtSyncMsg = new JTextArea();
	/**
	 * Dialog buttons: Force Promote runs the promotion, Local Only Promote stays disabled, and
	 * Cancel only closes the frame.
	 */
	JButton	m_btnForcePromote = new JButton("Force Promote");
	JButton m_btnLocalPromote = new JButton("Local Only Promote");
	JButton	m_btnCancel = new JButton("Cancel");
	/**
	 * Absolute image paths resolved in the constructor from the class location; they are put on
	 * tree nodes with setIcon, while the XML receives the relative path literals passed to
	 * updateNode instead.
	 */
	String l_strRemoimage;
	String l_strimageurl;
	String l_strStorageurl;	
	String l_strRemoFimage;
	String l_strimageFurl;
	String l_strTreeHeadurl;
	String l_strSecondaryImage;
	String l_strPrimaryImage;

	JLabel m_lblicon = new JLabel();	
	/**
	 * Location of this class file; CommonUtility.getBaseFilePath resolves every image and XML path
	 * against it.
	 */
	URL url = null;	
	/**
	 * The consistency group node being promoted. It must be set before any helper runs, because
	 * GetLun, AttachLun and the owner lookups read this field rather than their arguments, and its
	 * storage id is what separates this array's nodes from the other array's.
	 */
	NavTreeXmlDAO m_navselectedDAO = null;
	  /**
	   * Tree selection captured when SyncPromote builds the dialog; Force Promote passes it to the
	   * promoting constructor, so changing the selection after the dialog opens has no effect.
	   */
	  NavTreeXmlDAO m_selectedDAO = null;


	/**
	 * Performs the whole promotion synchronously during construction; the instance is not needed
	 * afterwards. The order of calls matters: PromoteCG and PromoteRM rename the group and swap
	 * image roles first, and GetLun and Changepopupid then read the swapped "Primary Image" and
	 * "Secondary Image" names to decide which LUNs are labelled mirrored and which images get
	 * which popup id.
	 */
	public NavCGPromote(NavTreeXmlDAO a_navselectedDAO)
	{
	        System.out.println("Selected DAO NAME ..... " + a_navselectedDAO.getName());
		NAV.initResources();  
		url = getClass().getResource("NavCGPromote.class");
		
		m_navselectedDAO = a_navselectedDAO; 

		// The image paths are resolved before PromoteCG and PromoteRM run, since those methods
		// assign these fields to nodes.
		l_strRemoimage = CommonUtility.getBaseFilePath(url,"/images/tree/nv_storage.gif");
		l_strimageurl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm1.gif");
		l_strStorageurl = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");

		l_strRemoFimage = CommonUtility.getBaseFilePath(url,"/images/fracture/f.gif");
		l_strimageFurl = CommonUtility.getBaseFilePath(url,"/images/fracture/f1.gif");
		l_strTreeHeadurl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_rm.gif");
		l_strSecondaryImage= CommonUtility.getBaseFilePath(url, "/images/popup/nv_rmp.gif");
		l_strPrimaryImage= CommonUtility.getBaseFilePath(url, "/images/tree/nv_rm_pi.gif");
		PromoteCG(a_navselectedDAO);
		PromoteRM(a_navselectedDAO);
		System.out.println("The Gte Lun Method .......... ");
		GetLun(a_navselectedDAO);
		Changepopupid(a_navselectedDAO);	
		// The storage node is the group's grandparent; its display name, not its storage id, is
		// the prefix that CheckPrimaryRemoteMirror tests image names against to decide whether a
		// mirror's primary image is on this array.
		NavTreeXmlDAO l_storageDAO = (NavTreeXmlDAO)a_navselectedDAO.getParent().getParent();
		String l_strStorageId = l_storageDAO.getName();
		// Reserved LUN pool and SAN Copy session changes happen only for asynchronous groups. The
		// name still ends this way after PromoteCG, because that rename keeps everything after the
		// first ';': for example "G[Consistent;Async]" becomes "G[Synchronized;Async]".
		if (a_navselectedDAO.getName().endsWith(";Async]"))
		{			
		   // Mirror names are the group's direct children's names up to '['; the owners found for
		   // them are deduplicated below, so two mirrors owned by the same SP yield one vector
		   // entry.
		   Vector a_vecRemoteNames = GetRemoteMirrorNames(a_navselectedDAO);
		   Vector a_vecprimarylunowner = new Vector();
	           Vector a_vecsecondarylunowner = new Vector();
 		   for (int i=0; i < a_vecRemoteNames.size(); i++)
		   {
			// Owner, on the other array, of the LUN in this mirror's secondary image; an empty
			// string when none is found, which RemoveRLP skips.
			String a_strSecondaryLunOwner = getSecSecondaryLunOwner(a_vecRemoteNames.get(i).toString());	
   		        System.out.println("************** "); 
			// Owner on this array (second argument false) of the LUN in this mirror's primary
			// image.
			String a_strPrimaryLunOwner = getPrimaryLunOwner(a_vecRemoteNames.get(i).toString(), false);
			System.out.println(a_strSecondaryLunOwner+ " ...... Primary Lun Owner ....... " + a_strPrimaryLunOwner);
			if (!a_vecprimarylunowner.contains(a_strPrimaryLunOwner))			
				a_vecprimarylunowner.add(a_strPrimaryLunOwner);
			if (!a_vecsecondarylunowner.contains(a_strSecondaryLunOwner))			
				a_vecsecondarylunowner.add(a_strSecondaryLunOwner);

		   }
			System.out.println("Primary Vector ..................................................   " +a_vecprimarylunowner);
			System.out.println("Secondary Vector ..................................................   " +a_vecsecondarylunowner);
		   	// Frees the other array's reserved LUN entries for these owners unless another
		   	// asynchronous mirror still uses one of them; the allocation check that follows looks
		   	// only at this array.
		   	RemoveRLP(a_vecsecondarylunowner, a_vecRemoteNames);
	   	        // Allocation on this array is skipped only when the pools already show an
	   	        // Allocated entry for both kinds of owner.
	   	        boolean isRLPentryRequired = IsAllocateEntryRequired(a_vecprimarylunowner);
			if (isRLPentryRequired)
			{
				System.out.println("ENRTY IN RLP REQUIRED ..........Secondray Part   ");
				// Only the storage node's direct children are scanned, so the reserved LUN pool
				// node must sit directly under the storage node to be found.
				Enumeration enumSP = ((DefaultMutableTreeNode)(a_navselectedDAO.getParent().getParent())).children();
		                while (enumSP.hasMoreElements())
		                {
                		      NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();	
 				      if( childSP.getStorageId().equalsIgnoreCase(a_navselectedDAO.getStorageId()) &&
					  childSP.getName().startsWith("Reserved LUN"))
			    		   {
					        // Post-order walk of the pool; its last element is the pool node
					        // itself, whose parent is the storage node.
					        Enumeration enumAllLun = childSP.depthFirstEnumeration();
						
					     while (enumAllLun.hasMoreElements())
      			    		     {			                  
					       	   NavTreeXmlDAO childLuns = (NavTreeXmlDAO)enumAllLun.nextElement();
						   for(int j=0; j < a_vecprimarylunowner.size(); j++)
		   			       {
							String primarylunowner = a_vecprimarylunowner.get(j).toString();
							NavTreeXmlDAO parent = (NavTreeXmlDAO)childLuns.getParent();
							// A pool entry whose parent name begins with an owner's SP name marks
							// that SP's pool for allocation; its state is held in the parent's
							// first child.
							if (parent.getName().startsWith(primarylunowner))
							{
								 // the first child of the owner node holds the reserved LUN state
								 NavTreeXmlDAO free = (NavTreeXmlDAO)childLuns.getParent().getChildAt(0);	
								 String name = free.getName();	
								 // Only a state that contains ';' and is not yet Allocated is
								 // rewritten, so revisiting the same first child for each sibling
								 // entry changes it once. Example: "X[a;Free]" is cut at the last
								 // ';' to "X[a" and becomes "X[a;Allocated]".
								 if (name.indexOf (";") != -1 && name.indexOf("Allocated") == -1)
			               		         {	 
			       				       String strFree = name.substring (0, name.lastIndexOf(";"));			       
								       System.out.println("Success in RLP ENTRY ................... ");
							               // The tree node and the XML item are updated
							               // separately; updateNode finds the item by storage id
							               // and object id, so renaming the node first does not
							               // affect that lookup.
							               free.setName (strFree+";Allocated]");
							               updateNode(free, strFree + ";Allocated]","false");
							         }	
							}

  	       				      }
					      }
			         }
		   
				}
			}
			else
				System.out.println("ENRTY IN RLP NOT REQUIRED .......... ");
		      // Second pass over the mirrors: only those whose primary image, after the swap in
		      // PromoteRM, is named after this array get SAN Copy nodes attached here and their
		      // session nodes removed from the other array.
		      for (int i=0; i < a_vecRemoteNames.size(); i++)
		      {
			 boolean isPrimaryRemoteMirror = CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_navselectedDAO.getParent(), l_strStorageId, a_vecRemoteNames.get(i).toString());
			 if (isPrimaryRemoteMirror)
			 {	
				System.out.println("Primary Mirror False ....... ");
				// Both owners are taken on this array (second argument false); the primary owner
				// picks the SPA or SPB sessions folder in SecAttachSnapNode.
				String a_strSecondaryLunOwner = getSecondaryLunOwner(a_vecRemoteNames.get(i).toString(), false);
				String a_strPrimaryLunOwner = getPrimaryLunOwner(a_vecRemoteNames.get(i).toString(), false);
				System.out.println(a_strSecondaryLunOwner+ " ...... Primary Lun Owner ....... " + a_strPrimaryLunOwner);
			        System.out.println("*************** Remote Mirror Name     "  + a_vecRemoteNames.get(i).toString());
				// SecAttachSnapNode does not read the status argument; the new snapshot node's
				// state is fixed to Active in its name.
				SecAttachSnapNode(a_navselectedDAO, new String(), a_strSecondaryLunOwner, a_strPrimaryLunOwner,a_vecRemoteNames.get(i).toString() );
				// Attach on this array first, then remove from the other array; RemoveSecSnapNode
				// skips every node whose storage id matches the group's parent, so the nodes just
				// attached stay.
				RemoveSecSnapNode(a_navselectedDAO, a_vecRemoteNames.get(i).toString() );	
						
			 }	
		   }
		       
		}


	}
	/**
	 * Finds the SP owning, on the other array, the LUN of a mirror's secondary image. It scans the
	 * group's parent subtree for "Secondary Image" nodes whose parent name starts with the given
	 * text, takes the first child's name up to '[', then scans the whole tree for a node with an
	 * "SP…" parent whose name starts with that LUN name and whose storage id differs from the
	 * group's. The last match wins; with no match the result is empty.
	 */
	private String getSecSecondaryLunOwner(String a_strPrimaryLunOwner)
	{
	   String Owner =  "";
		 
	   Enumeration enumRM = ((DefaultMutableTreeNode)(m_navselectedDAO.getParent())).depthFirstEnumeration();
           while (enumRM.hasMoreElements())
           {
         	NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement(); 
		if (childRM.getName().indexOf("Secondary Image") != -1)							
		{
			NavTreeXmlDAO parent = (NavTreeXmlDAO)childRM.getParent();
			if (parent.getName().startsWith(a_strPrimaryLunOwner))
			{
			  // The image must have at least one child whose name contains '[', otherwise
			  // getChildAt or substring throws and the constructor fails.
			  String l_strLunName = ((NavTreeXmlDAO)childRM.getChildAt(0)).getName();
			  String l_strPrimaryLunName = l_strLunName.substring(0, l_strLunName.indexOf("["));
			  System.out.println("THE SECONDRAY IMAGE LUN NAME IS ....." +l_strPrimaryLunName);
				
			  Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
                           while (enumSP.hasMoreElements())
                          {
	        	      NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement(); 
							
				if (childSP.getName().startsWith(l_strPrimaryLunName) && ((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("SP"))
			        {
				 	System.out.println("TH E SECONDARY OWNER TYPE IS FOUND .... " + ((NavTreeXmlDAO)childSP.getParent()).getName());
					if (!childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
					{
						Owner = ((NavTreeXmlDAO)childSP.getParent()).getName();
		
					}
				}
		    	  }
		     }
		}
	   }
           return Owner;	
	}
	/**
	 * Scans the reserved LUN pools on this array for Allocated entries and records, per owner,
	 * whether that owner's pool already has one. Owners ending in "A" set one flag and every other
	 * owner the second, so with only "A"-suffixed owners in the vector the second flag stays false
	 * and the result is true; an empty vector also yields true.
	 */
	private boolean IsAllocateEntryRequired(Vector a_vecprimarylunowner)
	{
     		boolean isRequired = true;
		boolean isFound = false;
		boolean isPrimaryFound = false;
		Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
                while (enumSP.hasMoreElements())
                {
                      NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();	
 		      // Pools on the other array are ignored; only the group's own array is checked.
 		      if( childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()) &&
			  childSP.getName().startsWith("Reserved LUN"))
    		   	   {
			        Enumeration enumAllLun = childSP.depthFirstEnumeration();
				
			     while (enumAllLun.hasMoreElements())
      	    		     {			                  
			          NavTreeXmlDAO childLuns = (NavTreeXmlDAO)enumAllLun.nextElement();
				  if (childLuns.getName().indexOf("Allocated") != -1)
				   {
					for(int j=0; j < a_vecprimarylunowner.size(); j++)
		   			{

						String primarylunowner = a_vecprimarylunowner.get(j).toString();
						System.out.println("^^^^^^^^^^^^^ "+  primarylunowner) ;
						if (primarylunowner.endsWith("A"))
						{	
							if (((NavTreeXmlDAO)childLuns.getParent()).getName().startsWith(primarylunowner))	
							{	
					  			isFound = true;
							}
						}
						else
						{
							if (((NavTreeXmlDAO)childLuns.getParent()).getName().startsWith(primarylunowner))	
							{	
					  			isPrimaryFound = true;
							}
						}
  	       				}
			        }

		          }
	            }
		}
		// an entry is needed unless both SP A and SP B already hold an allocated reserved LUN
		if (isFound && isPrimaryFound)
		   isRequired = false;

		return isRequired;
	}
	/**
	 * Marks the other array's allocated reserved LUN entries for the given secondary owners as
	 * Free, unless CheckOtherMirror finds another asynchronous mirror on that array whose primary
	 * LUN is owned by one of those SPs.
	 */
	private void RemoveRLP(Vector a_vecSecondaryowner, Vector a_vecRemoteNames)
	{
	      if (CheckOtherMirror(a_vecSecondaryowner, a_vecRemoteNames) == true)
	      {
		System.out.println("No Removal .................. ");
	      }	
	      else
	      {
		System.out.println("Removal Required .................. ");
	         Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
                 while (enumSP.hasMoreElements())
                         {
                      NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();	
 		      // Matches allocated entries on the other array that sit two levels below a "Reserved
 		      // LUN…" node; as in the allocation path, the state lives in the first child of the
 		      // entry's parent.
 		      if(!childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()) &&
			  childSP.getName().indexOf("Allocated") != -1 && ((NavTreeXmlDAO)childSP.getParent().getParent()).getName().startsWith("Reserved LUN"))
    		   	   {					                     
						for(int j=0; j < a_vecSecondaryowner.size(); j++)
		   			       {
							String secondarylunowner = a_vecSecondaryowner.get(j).toString();
							NavTreeXmlDAO parent = (NavTreeXmlDAO)childSP.getParent();
		                         		// Owners that were not found are empty strings; without
		                         		// the length check, startsWith("") would be true for every
		                         		// pool and all of them would be freed.
		                         		if (secondarylunowner.length() > 0 && parent.getName().startsWith(secondarylunowner))
								{
							               NavTreeXmlDAO free = (NavTreeXmlDAO)childSP.getParent().getChildAt(0);
							               String name = free.getName();			       
							               // The first child's name must contain ';', or
							               // substring(0, -1) throws. Example: "X[a;Allocated]" is
							               // cut to "X[a" and becomes "X[a;Free]".
							               String strFree = name.substring (0, name.lastIndexOf(";"));
							               free.setName (strFree+";Free]");
							               updateNode(free, strFree + ";Free]","false");
							        }	
  	       					}
	            }
		}
		
	      }	
		
	}

	/**
	 * Decides whether the other array's reserved LUN pool is still in use. It collects that
	 * array's asynchronous mirrors (name contains "[Async;", more than one child, under a "Remote
	 * Mirr…" folder) whose primary image is not named after this array and which are not among the
	 * mirrors being promoted, then returns true if the primary LUN owner of any of them equals one
	 * of the secondary owners.
	 */
	private boolean CheckOtherMirror(Vector a_vecSecondaryowner, Vector a_vecRemoteNames)
	{

		Vector a_vecremoteMirrors =new Vector();
		System.out.println("Check Other Mirror......... ");
		Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
                while (enumSP.hasMoreElements())
                {
                      NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();	
 		      if( !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()) && childSP.getChildCount() > 1 &&
			 childSP.getName().indexOf("[Async;") !=-1 && 
			         (((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("Remote Mirr") ))
			{	
			        // The storage name is recomputed per candidate but is the same each time; it
			        // is the prefix tested against the candidate's direct "Primary Image"
			        // children.
			        NavTreeXmlDAO l_storageDAO = (NavTreeXmlDAO)m_navselectedDAO.getParent().getParent();
        			String l_strStorageId = l_storageDAO.getName();
				System.out.println(l_strStorageId + "Check ................................. " + CheckPrimaryRemoteMirror(childSP, l_strStorageId ));
				if (!CheckPrimaryRemoteMirror(childSP, l_strStorageId ))
				{
				   	boolean foundinselect = false;
					for (int j =0; j  <  a_vecRemoteNames.size(); j++)
					{
	   					String remotename = a_vecRemoteNames.get(j). toString();
		      				// The candidate's name contains "[Async;", so it has a '[' and the
		      				// text before it can be compared case-insensitively with each promoted
		      				// mirror name.
		      				if(childSP.getName().substring(0, childSP.getName().indexOf("[")).equalsIgnoreCase(remotename) )
                		         			foundinselect = true;
					}
					// Full display names are stored, because getSecPrimaryLunOwner matches the
					// mirror node against the whole name.
					if (!foundinselect)
					   a_vecremoteMirrors.add(childSP.getName());
				}								
	    }
	}

		System.out.println("Ezisting  Mirrors......... " + a_vecremoteMirrors);
		boolean result = false;
		for (int i=0; i<a_vecremoteMirrors.size(); i++)
		{	
		  for(int j=0; j<a_vecSecondaryowner.size(); j++)
		  {
			// An empty owner from getSecPrimaryLunOwner matches only an empty secondary owner.
			if ((getSecPrimaryLunOwner(a_vecremoteMirrors.get(i).toString())).equalsIgnoreCase(a_vecSecondaryowner.get(j).toString()))
			{						
				result = true;
				System.out.println("******************************    Success ***********************  " + result);
		   	}	
		  }									
		
		}	
		if (result)
		  return true;
		else
		  return false;

	}	
	/**
	 * Finds the SP owning, on the other array, the LUN of a given mirror's primary image. The
	 * mirror node must equal the whole name case-insensitively; the first LUN under its "Primary
	 * Image" child, up to '[', is then looked up among "SP…" parented nodes on the other array,
	 * skipping the SP A and SP B LUN Pool folders. The last match wins; no match gives an empty
	 * string.
	 */
	private String getSecPrimaryLunOwner(String a_strRemoteName)
	{
		 String primaryowner = "";
		 System.out.println("GET PRIMARY LUN OWNER REMOPTE NAME ......... " + a_strRemoteName);
		 
		  Enumeration enumRM = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
	       	  while (enumRM.hasMoreElements())
        	   {
              		NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();              
			if (childRM.getName().equalsIgnoreCase(a_strRemoteName))
			{
				Enumeration enumLunTypes = childRM.children();
                        	while (enumLunTypes.hasMoreElements())
                        	{
                             	    NavTreeXmlDAO childLunType = (NavTreeXmlDAO)enumLunTypes.nextElement();
		    		    if (childLunType.getName().indexOf("Primary Image") != -1)
				    {
		    				String l_strLunName = ((NavTreeXmlDAO)childLunType.getChildAt(0)).getName();
			  			String l_strPrimaryLunName = l_strLunName.substring(0, l_strLunName.indexOf("["));
			  			System.out.println("THE PRIMARY IMAGE LUN NAME IS ENUMERATION ....." +l_strPrimaryLunName);
						Enumeration enumLun = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
       						while (enumLun.hasMoreElements())
       						{
						   	NavTreeXmlDAO childluns = (NavTreeXmlDAO)enumLun.nextElement();
				   			if (childluns.getName().startsWith(l_strPrimaryLunName) && ((NavTreeXmlDAO)childluns.getParent()).getName().startsWith("SP")
				   				&& !childluns.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
				   			{
				   	        		if (!((NavTreeXmlDAO)childluns.getParent()).getName().startsWith("SP B LUN Pool") && !((NavTreeXmlDAO)childluns.getParent()).getName().startsWith("SP A LUN Pool"))
						   		{
				 	   		 		System.out.println("THE PRIMARY OWNER TYPE IS FOUND .... " + ((NavTreeXmlDAO)childluns.getParent()).getName());
								 	primaryowner = ((NavTreeXmlDAO)childluns.getParent()).getName();		
					   			}
				   			}
  	     					}
			     	   	 }
			        }
			}


	 	}
	 return primaryowner;
	}
  
	/**
	 * Relabels the LUN's entries under folders named exactly "SP A", "SP B" or "MetaLUNs" anywhere
	 * in the tree. A mirrored status (ending "rored]") is written to the other array's entry when
	 * isRemote is true and to this array's entry when false; any other status goes the opposite
	 * way. For each node at most one of the four conditions holds.
	 */
	private void UpdateSPLun(String a_strLunName, NavTreeXmlDAO selectedstoragenode,
			String a_strLunSynStatus, boolean isRemote)
	{
	   	// The search key is the LUN name up to '[', trimmed; the argument must contain '[' or
	   	// substring throws.
	   	String l_strLunName = a_strLunName.substring(0,  a_strLunName.indexOf("[")).trim();
		Enumeration enumSP = ((DefaultMutableTreeNode)(selectedstoragenode.getRoot().getChildAt(0))).depthFirstEnumeration();
               	while (enumSP.hasMoreElements())
                {
                              NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
			      if(childSP.getName().indexOf("[") != -1) 
			      {	
				String l_strRefLunName = childSP.getName().substring(0, childSP.getName().indexOf("[")).trim();
		
				if (l_strRefLunName.equalsIgnoreCase(l_strLunName.trim()) && 
					(((NavTreeXmlDAO)childSP.getParent()).getName().equalsIgnoreCase("SP A") ||
						((NavTreeXmlDAO)childSP.getParent()).getName().equalsIgnoreCase("SP B") ||
							((NavTreeXmlDAO)childSP.getParent()).getName().equalsIgnoreCase("MetaLUNs")))
				{
	
					System.out.println("Success in Lun tracing ......... SPA " );
					String sp = childSP.getName();
					if (sp.indexOf(";") != -1)
			        	{
						// Everything after the last ';' is the replaceable state. Example:
						// "L[x;s]" keeps "L[x"; a status containing "Snapshot" is replaced, so the
						// result is "L[x; Mirrored; Snapshot Active]".
						String l_strRefLunName1 = sp.substring (0, sp.lastIndexOf(";"));
						if (isRemote && a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							// A status containing "Snapshot" is rewritten to "; Mirrored; Snapshot
							// Active]" for this node only.
							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";
	                                               updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						}
						// For non-mirrored statuses a second segment holding "Mirrored" is also
						// dropped: "L[x; Mirrored; Snapshot Active]" is first cut to "L[x;
						// Mirrored", then to "L[x", and with "; Secondary Copy]" becomes "L[x;
						// Secondary Copy]".
						if (isRemote && !a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						if (!isRemote && !a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						if (!isRemote && a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";
	                                               updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						
						}
					
						// The tree is repainted after each relabelled node, and only for names
						// that contain ';'.
						refreshTree(); 
					}
	
				}
				}
			}	
	}
	/**
	 * Relabels every LUN in the group according to the image it now sits under. It runs after
	 * PromoteRM, so "Primary Image" here already means the former secondary. LUNs under a primary
	 * image get a mirrored status, the snapshot variant when their mirror node name contains
	 * "[Async;", and LUNs under a secondary image get "; Secondary Copy]"; each status goes to the
	 * RAID group, SP and storage group views, with isRemote true when the mirror's primary image
	 * is not named after this array.
	 */
	private void GetLun(NavTreeXmlDAO a_navselectedDAO)
	{
		System.out.println("Get Lun method ............ ");

		 // Post-order over the group; the group node itself comes last, and its parent is non-null
		 // because the constructor already read its grandparent.
		 Enumeration selectednode = a_navselectedDAO.depthFirstEnumeration();
	       	  while (selectednode.hasMoreElements())
        	   {
              		NavTreeXmlDAO a_selectedDao = (NavTreeXmlDAO)selectednode.nextElement();              
				NavTreeXmlDAO l_parentDAO = (NavTreeXmlDAO)a_selectedDao.getParent();
				if (l_parentDAO.getName().indexOf("Primary Image") != -1 )
				{ 
					System.out.println("The CG Primary Image Lun is ....... " + a_selectedDao.getName());
					NavTreeXmlDAO l_storageDAO = (NavTreeXmlDAO)m_navselectedDAO.getParent().getParent();
     					String l_strStorageId = l_storageDAO.getName();
					// The grandparent of an image LUN is the mirror node, whose name carries the
					// asynchronous marker.
					NavTreeXmlDAO lunDAO = ((NavTreeXmlDAO)(a_selectedDao.getParent().getParent()));	
					if (lunDAO.getName().indexOf("[Async;") != -1 )
					{
					     UpdateRaidGroupLun(a_selectedDao.getName(), a_selectedDao,";Snapshot Active;Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					     UpdateSPLun(a_selectedDao.getName(), a_selectedDao,";Snapshot Active;Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					     UpdateStorageGroupLun(a_selectedDao.getName(), a_selectedDao,";Snapshot Active;Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					} 
					else			
					{
					     UpdateRaidGroupLun(a_selectedDao.getName(), a_selectedDao, "; Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					     UpdateSPLun(a_selectedDao.getName(), a_selectedDao, "; Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					     UpdateStorageGroupLun(a_selectedDao.getName(), a_selectedDao, "; Mirrored]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					}
				
				}	
				else if (l_parentDAO.getName().indexOf("Secondary Image") != -1 )					
				{
					NavTreeXmlDAO l_storageDAO = (NavTreeXmlDAO)m_navselectedDAO.getParent().getParent();
     					String l_strStorageId = l_storageDAO.getName();
					UpdateRaidGroupLun(a_selectedDao.getName(), a_selectedDao, "; Secondary Copy]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					UpdateSPLun(a_selectedDao.getName(), a_selectedDao, "; Secondary Copy]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					UpdateStorageGroupLun(a_selectedDao.getName(), a_selectedDao, "; Secondary Copy]", !CheckPrimaryRemoteMirror((NavTreeXmlDAO)a_selectedDao.getParent().getParent(), l_strStorageId));
					System.out.println("The CG Secondary Image Lun is ....... " + a_selectedDao.getName());
				}
           }
	}

	/**
	 * Same relabelling rules as UpdateSPLun, restricted to entries whose great-grandparent name
	 * starts with "Storage Gro". Every node whose bracket-stripped name equals the LUN name must
	 * have three ancestors for that test to be evaluated.
	 */
	private void UpdateStorageGroupLun(String a_strLunName, NavTreeXmlDAO selectedstoragenode,
			String a_strLunSynStatus, boolean isRemote)
	{
	   	String l_strLunName = a_strLunName.substring(0,  a_strLunName.indexOf("[")).trim();
		Enumeration enumSP = ((DefaultMutableTreeNode)(selectedstoragenode.getRoot().getChildAt(0))).depthFirstEnumeration();
               	while (enumSP.hasMoreElements())
                {
                              NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
			      if(childSP.getName().indexOf("[") != -1) 
			      {	
				String l_strRefLunName = childSP.getName().substring(0, childSP.getName().indexOf("[")).trim();
		
				if (l_strRefLunName.equalsIgnoreCase(l_strLunName.trim()) && 
					(((NavTreeXmlDAO)childSP.getParent().getParent().getParent()).getName().startsWith("Storage Gro") ))
				{
	
					System.out.println("Success in Lun tracing ......... Storage group " );
					String sp = childSP.getName();
					if (sp.indexOf(";") != -1)
			        	{
						String l_strRefLunName1 = sp.substring (0, sp.lastIndexOf(";"));
						if (isRemote && a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{

							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";

							updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						}
						if (isRemote && !a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						if (!isRemote && !a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						if (!isRemote && a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{

							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";

							updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						
						}
					
						refreshTree(); 
					}
	
				}
				}
			}	
	}
	

	/**
	 * Same rules as UpdateSPLun for entries whose grandparent name starts with "RAID Gro"; here
	 * the four cases form an else-if chain, and the tree is repainted for every matching node,
	 * even one whose name has no ';'.
	 */
	private void UpdateRaidGroupLun(String a_strLunName, NavTreeXmlDAO selectedstoragenode,
			String a_strLunSynStatus, boolean isRemote)
	{
	   	String l_strLunName = a_strLunName.substring(0,  a_strLunName.indexOf("[")).trim();
		Enumeration enumSP = ((DefaultMutableTreeNode)(selectedstoragenode.getRoot().getChildAt(0))).depthFirstEnumeration();
               	while (enumSP.hasMoreElements())
                {
                              NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
			      if(childSP.getName().indexOf("[") != -1) 
			      {	
				String l_strRefLunName = childSP.getName().substring(0, childSP.getName().indexOf("[")).trim();
		
				if (l_strRefLunName.equalsIgnoreCase(l_strLunName.trim()) && 
					(((NavTreeXmlDAO)childSP.getParent().getParent()).getName().startsWith("RAID Gro") ))
				{
	
					System.out.println("Success in Lun tracing .........Raid  " );
					String sp = childSP.getName();
					if (sp.indexOf(";") != -1)
			        	{
						String l_strRefLunName1 = sp.substring (0, sp.lastIndexOf(";"));
						
						if (isRemote && a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";
							updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						}
						else if (isRemote && !a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						else if (!isRemote && !a_strLunSynStatus.endsWith("rored]") && !childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{
							if (l_strRefLunName1.indexOf("Mirrored") != -1)
			                   				l_strRefLunName1 = l_strRefLunName1.substring(0, l_strRefLunName1.lastIndexOf(";")); 

							updateNode(childSP, l_strRefLunName1+a_strLunSynStatus,"false");
							childSP.setName(l_strRefLunName1+a_strLunSynStatus);
						}
						else if (!isRemote && a_strLunSynStatus.endsWith("rored]") && childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()))
						{

							String l_strStatus = a_strLunSynStatus;
							if(a_strLunSynStatus.indexOf("Snapshot") != -1)
				 			   l_strStatus = "; Mirrored; Snapshot Active]";

							updateNode(childSP, l_strRefLunName1+l_strStatus,"false");
							childSP.setName(l_strRefLunName1+l_strStatus);
						
						}
					}
	
					refreshTree(); 
				}
			}
		}
	}
	/**
	 * Returns true at the first direct child of the mirror node whose name contains "Primary
	 * Image" and starts with the given prefix; deeper nodes are not searched. Callers pass the
	 * storage node's name, so the answer tells whether the mirror's primary image is on this
	 * array.
	 */
	private boolean CheckPrimaryRemoteMirror (NavTreeXmlDAO a_selectedRM, String l_strPrimaryOwner)
	{
	            Enumeration enumLunTypes = a_selectedRM.children();
                    while (enumLunTypes.hasMoreElements())
                    {
                        	NavTreeXmlDAO childLunType = (NavTreeXmlDAO)enumLunTypes.nextElement();
		    	
			        if (childLunType.getName().indexOf("Primary Image") != -1)
			        {
					String l_strLunName1 = childLunType.getName();
  				
		              		if (l_strLunName1.startsWith(l_strPrimaryOwner))
			      		{
	             		 		return true;
			      		}

			      }
		  }

		  return false;
	}
	/**
	 * Adds the XML item for a newly inserted tree node: every item whose storageId and id equal
	 * the target's storage id and object id gets a child built by insertXmlNode from the new node,
	 * and the whole document is written back. Any exception, such as an item lacking one of the
	 * read attributes, is printed and the file is left unwritten.
	 */
	private void AddNode(NavTreeXmlDAO in_navselectedDAO, NavTreeXmlDAO in_siblingNode)
	{
		
		try 
		{
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setIgnoringComments(true);
	          	 		factory.setCoalescing(true);
	          	 		factory.setIgnoringElementContentWhitespace(true);
	          	 		factory.setValidating(false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					File xmlTreePath =new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
	           
	          			Document document = builder.parse(xmlTreePath);
					NodeList storefileList = document.getElementsByTagName("item");
					NodeList xmlNavisphere = document.getElementsByTagName("navisphere");
																	
					// getElementsByTagName returns a live list and its length is re-read each
					// pass, so an appended child is visited too; it matches only if its new id
					// equals the target's object id.
					for (int i = 0; i < storefileList.getLength(); i++)
					{
						Node storeFileNode = storefileList.item(i);
						if (storeFileNode != null)
						{
							NamedNodeMap attributesMap = storeFileNode.getAttributes();
							Node l_attItemName = attributesMap.getNamedItem("name");
							Node l_attItemType = attributesMap.getNamedItem("id");
							Node l_attStorageId = attributesMap.getNamedItem("storageId");

							if(l_attStorageId.getNodeValue().equalsIgnoreCase(in_navselectedDAO.getStorageId()) && in_navselectedDAO.getObjectId().equalsIgnoreCase(l_attItemType.getNodeValue()))
							{
								insertXmlNode(storeFileNode , in_siblingNode);
								System.out.println("NODE ADDED ............ ");
							}
						}
					}
					CommonUtility.updateXML(xmlNavisphere, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
		}
		catch(Exception a_excep)
		{
			a_excep.printStackTrace();
		}
	}
	
	/**
	 * Returns the LUN name, up to '[', under the "Primary Image" node of the given mirror within
	 * the group being promoted; the last match wins and no match gives an empty string.
	 */
	private String getPrimaryLunName(String a_strRemoteName)
	{
		 String l_strLunName= "";

		 Enumeration enumRM = m_navselectedDAO.depthFirstEnumeration();
	       	  while (enumRM.hasMoreElements())
        	   {
              		NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();              
			if (childRM.getName().indexOf("Primary Image") != -1 &&
				((NavTreeXmlDAO)childRM.getParent()).getName().startsWith(a_strRemoteName))
			{
				 String lunname = ((NavTreeXmlDAO)childRM.getChildAt(0)).getName();
			  	String l_strPrimaryLunName = lunname.substring(0, lunname.indexOf("["));
		
				 l_strLunName = l_strPrimaryLunName;
				 System.out.println("THE PRIMARY IMAGE LUN NAME IS ....." +l_strPrimaryLunName);

			}
		
		 }
		return l_strLunName;		
	}
	/**
	 * Creates three tree nodes for one mirror's SAN Copy transfer (snapshot, session and reserved
	 * session) and inserts each into the model of the first open NavInternalFrame and into the
	 * XML. All three take their storage id from the first word of the group's name, "CX2"
	 * selecting one fixed id and any other word the other; the name must contain a space or
	 * substring throws.
	 */
	private void SecAttachSnapNode(NavTreeXmlDAO a_previousDAO, String a_strLunSynStatus, 
			String a_strSecondaryOwner, String a_strPrimaryOwner  , String a_strRemoteName)
	{	
		System.out.println("l_strSecondaryOwner " + a_strPrimaryOwner);
		NavTreeXmlDAO l_navSnapNode = new NavTreeXmlDAO();
		// With mirror name "RM1" the name is "SANCopy_FAR_RM1", the fixed suffix, then " [" plus
		// the primary LUN name and ";Active]".
		String l_strSnapName = "SANCopy_FAR_" + a_strRemoteName +"_50:06:01:60:b0:60:02:1a [" + getPrimaryLunName(a_strRemoteName)  + ";Active]";
		String l_strSysName = a_previousDAO.getName();
		int pos1 = l_strSysName.indexOf(" ");
		String l_strSysName1 = l_strSysName.substring(0,pos1);
		this.url = getClass().getResource("NavCGPromote.class");	
		l_navSnapNode.setName(l_strSnapName);
		l_navSnapNode.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_snapname.gif"));	
		// Alias is the text before the first '_', "SANCopy"; the object id is the text before
		// "_F", also "SANCopy", followed by the LUN name.
		l_navSnapNode.setAliasName(l_strSnapName.substring(0,l_strSnapName.indexOf("_")));
                System.out.println("The snapNode.substring(0,snapNode.indexOf()) " +l_strSnapName.substring(0,l_strSnapName.indexOf("_")));
		l_navSnapNode.setObjectId(l_strSnapName.substring(0,l_strSnapName.indexOf("_F")) +  getPrimaryLunName(a_strRemoteName));
		l_navSnapNode.setPopupId("");
		System.out.println("The l_navSnapNode (CONSISTENCY GROUP)Alias Name value is :::: " +l_strSnapName.substring(0,l_strSnapName.indexOf("_")));
		System.out.println("THe l_navSnapnode  (CONSISTENCY GROUP) object id value is :::: 0+ " +l_strSnapName.substring(0,l_strSnapName.indexOf("_F")) + getPrimaryLunName(a_strRemoteName));
		if(l_strSysName1.equalsIgnoreCase("CX2"))
		l_navSnapNode.setStorageId("F4");
		else
		l_navSnapNode.setStorageId("F3");


		// The session name is the snapshot name up to '[', including the space before it.
		// Searching for '_' from index 10 skips "SANCopy_" and stops at index 11, so the alias is
		// "SANCopy_FAR" and the object id is that plus the LUN name.
		String l_strSessionName = l_strSnapName.substring(0,l_strSnapName.indexOf("[")) ;
		NavTreeXmlDAO l_navSessionNode = new NavTreeXmlDAO();
		l_navSessionNode.setName(l_strSessionName);
		l_navSessionNode.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_sessions.gif"));
		l_navSessionNode.setAliasName(l_strSessionName.substring(0,l_strSessionName.indexOf("_",10)));
		l_navSessionNode.setObjectId(l_strSessionName.substring(0,l_strSessionName.indexOf("_",10)) +  getPrimaryLunName(a_strRemoteName));
		l_navSessionNode.setPopupId("");
                System.out.println("The l_navSessionNode Alias Name value is :::: " +l_strSessionName.substring(0,l_strSessionName.indexOf("_",10)));
		System.out.println("THe l_navSessionNode object id value is :::: 0+ " +l_strSessionName.substring(0,l_strSessionName.indexOf("_",10)) + getPrimaryLunName(a_strRemoteName));
		if(l_strSysName1.equalsIgnoreCase("CX2"))
                l_navSessionNode.setStorageId("F4");
                else
                l_navSessionNode.setStorageId("F3");


		NavTreeXmlDAO l_navFarSessionNode = new NavTreeXmlDAO();	
		// Dropping the first 8 characters removes "SANCopy_", leaving "FAR_RM1…" plus
		// "[Completed]"; the '_' found from index 2 is at index 3, so the alias is "FAR" and the
		// object id is "FAR" plus the LUN name.
		String l_strSessionNodeName = l_strSessionName.substring(8,l_strSessionName.length()) +"[Completed]";
		l_navFarSessionNode.setName(l_strSessionNodeName);
		System.out.println("The l_farseession node . set Name value is :;;; " +l_strSessionNodeName);
		l_navFarSessionNode.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_reserved.gif"));
		l_navFarSessionNode.setAliasName(l_strSessionNodeName.substring(0,l_strSessionNodeName.indexOf("_",2)));
		System.out.println("THe l_navFarsession is Alias Name is :::: ((((( "+l_strSessionNodeName.substring(0,l_strSessionNodeName.indexOf("_",2)));
		l_navFarSessionNode.setObjectId(l_strSessionNodeName.substring(0,l_strSessionNodeName.indexOf("_")) + getPrimaryLunName(a_strRemoteName));
		l_navFarSessionNode.setPopupId("");
		System.out.println("The l_navFarSessionNod Alias Name value is :::: " +l_strSessionNodeName.substring(0,l_strSessionNodeName.indexOf("_",2)));
		System.out.println("THe l_navFarSessionNod object id value is :::: 0+ " +l_strSessionNodeName.substring(0,l_strSessionNodeName.indexOf("_")) + getPrimaryLunName(a_strRemoteName));
		if(l_strSysName1.equalsIgnoreCase("CX2"))
		l_navFarSessionNode.setStorageId("F4");
		else
		l_navFarSessionNode.setStorageId("F3");

		// The primary owner picks which SP's reserved sessions get the reserved session node:
		// "SPB" or "SP B" selects SPB, and any other value, including an empty one, selects SPA.
		String strSPsession = "";
		if(a_strPrimaryOwner.trim().equalsIgnoreCase("SPB") || a_strPrimaryOwner.trim().equalsIgnoreCase("SP B"))
		   strSPsession = "SPB Sessions";
		else
		   strSPsession = "SPA Sessions";

		Enumeration enumSP = ((DefaultMutableTreeNode)(a_previousDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
       		while (enumSP.hasMoreElements())
       		{
		   	NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
		   	// Only folders whose storage id equals that of the group's parent receive the new
		   	// nodes.
		   	if (childSP.getParent() != null && childSP.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)a_previousDAO.getParent()).getStorageId()))
		   	{
		     		JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
							"com.lorriria.navisphere.client.framework.NavInternalFrame");

		     		if (frames != null)
              					{
						// Only the first open NavInternalFrame's model is used; insertNodeInto
						// appends the node as the folder's last child and notifies that model's
						// listeners.
						DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)frames[0]).nttp.storageTree.getModel();	         
						
                                                if (childSP.getName().equalsIgnoreCase("Reserved Snapshots"))
						{	
							model.insertNodeInto(l_navSnapNode, childSP,childSP.getChildCount());
							// The XML item is added under the folder's own item, found by the
							// folder's object id, matching where the model insertion put the node.
							AddNode(childSP, l_navSnapNode);
                        			}
						else if (childSP.getName().equalsIgnoreCase("Reserved Sessions"))
                        		        {
							if(((NavTreeXmlDAO)childSP.getParent()).getName().startsWith(strSPsession)){
							   	model.insertNodeInto(l_navFarSessionNode, childSP,childSP.getChildCount());
								AddNode(childSP, l_navFarSessionNode);
							}
							else if (((NavTreeXmlDAO)childSP.getParent()).getName().equalsIgnoreCase("Sessions")){
							   model.insertNodeInto(l_navSessionNode, childSP,childSP.getChildCount());
							   AddNode(childSP, l_navSessionNode);
							   }
          					}  
            			   }

        		}
           	}
					
	}
	/**
	 * Removes, on the other array only, every node under a "SnapView" or "SAN Copy Sessions"
	 * folder whose name contains the mirror name, deleting it from both the XML and the tree.
	 */
	private void RemoveSecSnapNode(NavTreeXmlDAO a_previousDAO, String a_strRemoteName )
	{

		Enumeration enumCX = ((DefaultMutableTreeNode)(a_previousDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
          	while (enumCX.hasMoreElements())
           	{
		  NavTreeXmlDAO childCX = (NavTreeXmlDAO)enumCX.nextElement();	
		  // Nodes on the group's own array are skipped, so the nodes just attached by
		  // SecAttachSnapNode stay.
		  if (childCX.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)a_previousDAO.getParent()).getStorageId()))
		      continue;
		  else if(childCX.getName().equalsIgnoreCase("SnapView"))
		  { 

		         // The enumeration is copied into a list first, so removing nodes during the loop
		         // does not disturb the traversal.
		         Enumeration enumRM = Collections.enumeration(Collections.list(childCX.depthFirstEnumeration()));
			 while (enumRM.hasMoreElements())
			 {
                              NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();
                              if (childRM.getName().indexOf(a_strRemoteName.trim()) != -1 || childRM.getName().indexOf("FAR_" + a_strRemoteName.trim() +"_" ) != -1 ){
                               		// RemoveNode matches XML items by name and storage id, so
                               		// every item with this name on that storage is deleted.
                               		RemoveNode(childRM);
					// The XML item is deleted before the tree node; removeFromParent does not
					// change the name or storage id RemoveNode matched on.
					childRM.removeFromParent();
							refreshTree();		
					}
		          }
		}
		   else if (childCX.getName().equalsIgnoreCase("SAN Copy Sessions") )
		   {
			Enumeration enumRM = Collections.enumeration(Collections.list(childCX.depthFirstEnumeration()));
              	        while (enumRM.hasMoreElements()) 
			{
				NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();	
				if (childRM.getName().indexOf(a_strRemoteName) != -1 || childRM.getName().indexOf("FAR_" + a_strRemoteName.trim() +"_" ) != -1){
                                             RemoveNode(childRM);
							  childRM.removeFromParent();
				                          refreshTree();		
			}
		    }	  
		  }	

	    }
	}

	/**
	 * Deletes every XML item whose name equals the node's name, ignoring case, and whose storage id
	 * equals the node's storage id.
	 */
	private void RemoveNode(NavTreeXmlDAO deleteDAO)
	{ 
		// Works in one pass over a freshly parsed file; any exception, such as an item without a
		// name or storageId attribute, is printed and leaves the file unchanged.
		try
		{
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setIgnoringComments(true);
          			factory.setCoalescing(true);
          			factory.setIgnoringElementContentWhitespace(true);
          			factory.setValidating(false);

				DocumentBuilder builder = factory.newDocumentBuilder();
   				NAVLanguage NAV=new NAVLanguage();
				NAV.initResources();
           			File xmlTreePath =new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
           			Document document = builder.parse(xmlTreePath);
				NodeList storefileList = document.getElementsByTagName("item");
				NodeList xmlNavisphere = document.getElementsByTagName("navisphere");
				
				for (int i = 0; i < storefileList.getLength(); i++)
				{
					Node storeFileNode = storefileList.item(i);
					if (storeFileNode != null)
					{
						NamedNodeMap attributesMap = storeFileNode.getAttributes();
						Node l_attitemname = attributesMap.getNamedItem("name");
						Node l_attitemType = attributesMap.getNamedItem("id");
						Node l_attStorageId = attributesMap.getNamedItem("storageId");
						if(deleteDAO.getName().equalsIgnoreCase(l_attitemname.getNodeValue())
							&& l_attStorageId.getNodeValue().equalsIgnoreCase(deleteDAO.getStorageId()))
						{
							System.out.println(l_attStorageId.getNodeValue() + " STORAGE ID " + deleteDAO.getStorageId());
							storeFileNode.getParentNode().removeChild(storeFileNode);
							// The item list is live: removing an item, with any nested items,
							// shifts the rest down, so stepping back makes the next pass read the
							// item that moved into this slot.
							i--;
						}
					}
				}
			
				CommonUtility.updateXML(xmlNavisphere, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
		}
		catch (Exception  localException)
		{
		         localException.printStackTrace();
		}

	}

    	

	/**
	 * Returns the SP owning the LUN of a mirror's primary image, on this array when a_bremote is
	 * false and on the other array when true. The image is found under the group's storage node;
	 * the owner search covers the whole tree, takes "SP…" parented nodes whose name starts with
	 * the LUN name, skips the SP A and SP B LUN Pool folders and keeps the last match. An empty
	 * string means none was found.
	 */
	private String getPrimaryLunOwner(String a_strRemoteName, boolean a_bremote )
	{
		 String primaryowner = "";
		 System.out.println("GET PRIMARY LUN OWNER REMOPTE NAME ......... " + a_strRemoteName);
		 
		  Enumeration enumRM = ((DefaultMutableTreeNode)(m_navselectedDAO.getParent().getParent())).depthFirstEnumeration();
	       	  while (enumRM.hasMoreElements())
        	   {
              		NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();
			if (childRM.getName().indexOf("Primary Image") != -1 &&
				((NavTreeXmlDAO)childRM.getParent()).getName().startsWith(a_strRemoteName))
			{
				String lunname = ((NavTreeXmlDAO)childRM.getChildAt(0)).getName();
			  	String l_strPrimaryLunName = lunname.substring(0, lunname.indexOf("["));
			  	System.out.println("THE PRIMARY IMAGE LUN NAME IS ....." +l_strPrimaryLunName);
					Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
       				while (enumSP.hasMoreElements())
       				{
			   		NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
			   	 	if (childSP.getName().startsWith(l_strPrimaryLunName) && ((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("SP"))
			   		{
			   			if (!((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("SP B LUN Pool") && !((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("SP A LUN Pool"))
						{
	                  		 		System.out.println("THE PRIMARY OWNER TYPE IS FOUND .... " + ((NavTreeXmlDAO)childSP.getParent()).getName());
						   	if (childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()) )
				   			{				
					      			if (a_bremote==false)					    
						   			{
									primaryowner = ((NavTreeXmlDAO)childSP.getParent()).getName();		
								}				
					   		}
					   		else 
					   		{
					      			if (a_bremote==true)					    
							 	primaryowner = ((NavTreeXmlDAO)childSP.getParent()).getName();
							}
					}
   				}
			     }
	       		 }

		  }	

	 return primaryowner;
	
	}



	/**
	 * Like getPrimaryLunOwner, but for a mirror's "Secondary Image" searched across the whole
	 * tree, and without skipping the LUN pool folders, so an entry under any folder whose name
	 * starts with "SP" can be returned.
	 */
	private String getSecondaryLunOwner(String a_strRemoteName, boolean a_bremote )
	{

		 String secondaryowner = "";
		  Enumeration enumRM = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
	       	  while (enumRM.hasMoreElements())
        	   {
              		NavTreeXmlDAO childRM = (NavTreeXmlDAO)enumRM.nextElement();
			if (childRM.getName().indexOf("Secondary Image") != -1 &&
				((NavTreeXmlDAO)childRM.getParent()).getName().startsWith(a_strRemoteName))		
			{
		   		String l_strLunName = ((NavTreeXmlDAO)childRM.getChildAt(0)).getName();
		   		String l_strPrimaryLunName = l_strLunName.substring(0, l_strLunName.indexOf("["));
				System.out.println("THE SECONDRAY IMAGE LUN NAME IS ....." +l_strPrimaryLunName);	
				
 	        		Enumeration enumSP = ((DefaultMutableTreeNode)(m_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
                		while (enumSP.hasMoreElements())
                		{
                      		   	NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
		   	   		if (childSP.getName().startsWith(l_strPrimaryLunName) && ((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("SP"))
		   	   		{
	                      		 	System.out.println("TH E SECONDARY OWNER TYPE IS FOUND .... " + ((NavTreeXmlDAO)childSP.getParent()).getName());
                      
					   	if (childSP.getStorageId().equalsIgnoreCase(m_navselectedDAO.getStorageId()) )
				   		{	
				   	   		if (a_bremote==false)
			                   		{
								secondaryowner = ((NavTreeXmlDAO)childSP.getParent()).getName();
							}
					   	}
					   	else 
					   	{
					   		if (a_bremote==true)
							{
						      		secondaryowner = ((NavTreeXmlDAO)childSP.getParent()).getName();
							}

					   	}
			           	}
		    		}
			   }
		    }

	 	return secondaryowner;
	      }

	

	/**
	 * Three-argument form: searches the whole subtree rather than direct children, and also
	 * requires the image's parent name to start with the mirror name. The constructor passes the
	 * consistency-group folder, so only that mirror's primary image decides the answer.
	 */
	private boolean CheckPrimaryRemoteMirror(NavTreeXmlDAO a_selecteddao, String l_strOwner, String a_strRemoteName)  
	{
  		Enumeration enumRemoteLunTypes = a_selecteddao.depthFirstEnumeration();
		while (enumRemoteLunTypes.hasMoreElements())
		{
     			NavTreeXmlDAO childdao = (NavTreeXmlDAO)enumRemoteLunTypes.nextElement();

			if (childdao.getName().indexOf("Primary Image") != -1 && childdao.getName().startsWith(l_strOwner) 
				&& ((NavTreeXmlDAO)childdao.getParent()).getName().startsWith(a_strRemoteName) )
				return true;	
		}
		return false;
	}		
	/**
	 * Collects the text before '[' of each direct child name that contains '['; other children are
	 * skipped. Example: a child "RM1[Async;Consistent]" yields "RM1". The order follows the
	 * children.
	 */
	private Vector GetRemoteMirrorNames(NavTreeXmlDAO a_SyncMdao)
	{
		Vector l_vecMirrorNames = new Vector() ;
	        Enumeration enumLunTypes = a_SyncMdao.children();
                while (enumLunTypes.hasMoreElements())
                {
                	NavTreeXmlDAO childLunType = (NavTreeXmlDAO)enumLunTypes.nextElement();
			   if (childLunType.getName().indexOf("[") != -1)
	 	           {
			   	String mirror = childLunType.getName().substring(0, childLunType.getName().indexOf("["));
	    		 	l_vecMirrorNames.add(mirror); 
			   }
		}
	    return l_vecMirrorNames;
	}
	/**
	 * Leaves m_navselectedDAO null and the image paths unset; SyncPromote reads neither, and its
	 * Force Promote button builds a fully initialized instance.
	 */
	@SuppressWarnings("unchecked")

	public NavCGPromote() {}

	/**
	 * Builds and shows the promotion-failed warning inside the applet desktop. Only Force Promote
	 * performs the promotion, by constructing an instance with the selection taken here.
	 */
	public void SyncPromote()
	{
		url = getClass().getResource("NavCGPromote.class");	

		// A null layout means every component needs explicit bounds, which are set below.
		m_frmSynpromote.getContentPane().setLayout(null);

		m_frmSynpromote.show();

		m_frmSynpromote.setVisible(true);

		m_frmSynpromote.setSize(420,220);

		m_frmSynpromote.setClosable(true);

		m_frmSynpromote.setTitle("Message : Navisphere Manager ");
	
		m_frmSynpromote.setFrameIcon( new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_warning.gif")));

		m_txtSyncMsg.setText("Consistency Group Promotion failed because \npromotion would cause group out-of-sync \n(0x71058958)");

		m_txtSyncMsg.setLayout(null);
		m_txtSyncMsg.setBounds(60, 15, 340, 120);
          	m_txtSyncMsg.setBorder( BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY)));

		m_txtSyncMsg.setEditable(false);

		m_btnForcePromote.setLayout(null);
		m_btnForcePromote.setBounds(30, 150, 110, 30);

		// Captured once when the dialog opens; what counts as the selection is decided by
		// CommonUtility.
		m_selectedDAO = CommonUtility.getSelectedObjFromTree();

		m_btnForcePromote.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// The constructor performs the whole promotion before the frame is disposed; if it
				// throws, dispose is not reached and the dialog stays open.
				new NavCGPromote(m_selectedDAO);
		
				m_frmSynpromote.dispose();
			}
		});

		m_btnLocalPromote.setLayout(null);
		m_btnLocalPromote.setEnabled(false);

		m_btnLocalPromote.setBounds(150, 150, 140, 30);

		m_btnCancel.setLayout(null);
		m_btnCancel.setBounds(300, 150, 90, 30);

		m_btnCancel.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{

				m_frmSynpromote.dispose();
			}
		});

		m_lblicon.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_warnbig.gif")));
 
		m_lblicon.setBounds(15, 15, 90, 30); 
		
		m_frmSynpromote.getContentPane().add(m_txtSyncMsg);

		m_frmSynpromote.getContentPane().add(m_btnForcePromote);

		m_frmSynpromote.getContentPane().add(m_btnLocalPromote);

		m_frmSynpromote.getContentPane().add(m_btnCancel);

		m_frmSynpromote.getContentPane().add(m_lblicon);
		// The frame joins the desktop after all components are added.
		NavMainApplet.desktop.add(m_frmSynpromote);

        }

	/**
	 * Renames every node whose name starts with the group name including '[' and whose parent's
	 * text starts with "Consis", but only if the name contains "Synchronized" or "Consistent". A
	 * synchronous group becomes Out-of-Sync with the fracture icon when the static fracture state
	 * in NavSubMenuAction ends in f1.gif or f2.gif, otherwise Synchronized; an asynchronous one
	 * always becomes Synchronized and its ancestors' icons are reset through setIcon. Nothing
	 * changes while no NavInternalFrame is open.
	 */
	private void PromoteCG(NavTreeXmlDAO a_navselectedDAO)
	{
	
		  // Example: "G[Consistent;Async]" gives "G[", and the part after the first ';', "Async]",
		  // is kept, so the new name is "G[Synchronized;Async]".
		  String a_strCGName = a_navselectedDAO.getName().substring(0, a_navselectedDAO.getName().indexOf("[")+1);
		  boolean isSync = false;
		  // Case-sensitive: "Async]" ends in "sync]", so asynchronous names do not count as
		  // synchronous here.
		  if (a_navselectedDAO.getName().endsWith("Sync]"))
			isSync = true;

		
	  	  Enumeration enumConsis = ((NavTreeXmlDAO)a_navselectedDAO.getRoot().getChildAt(0)).depthFirstEnumeration();
	       	  while (enumConsis.hasMoreElements())
        	   {
              		NavTreeXmlDAO childCons = (NavTreeXmlDAO)enumConsis.nextElement();

 			if (childCons.getName().startsWith(a_strCGName) && childCons.getParent() != null && childCons.getParent().toString().startsWith("Consis"))					
			{

					JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
							"com.lorriria.navisphere.client.framework.NavInternalFrame");
					if (frames != null)
					{
						if (isSync)
						{
							if (childCons.getName().indexOf("Synchronized") != -1 || childCons.getName().indexOf("Consistent") !=-1  )
							{
								String syncStatus  =  childCons.getName().substring(childCons.getName().indexOf(";")+1,childCons.getName().length());
							        
								
						
								String l_strStatus = "";
								if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
                    						{
                                                		l_strStatus = a_strCGName + "Out-of-Sync;"+syncStatus;
								updateNode(childCons, "/images/fracture/f1.gif", "icon");
								childCons.setIcon(l_strimageFurl);
								}
								else
								{
								l_strStatus = a_strCGName + "Synchronized;"+syncStatus;
								updateNode(childCons, "/images/tree/nv_rm1.gif", "icon");
	  							childCons.setIcon(l_strimageurl);
								}
	
								System.out.println("THE l_navFracture namd IF  value is ::: " + childCons);
									
								updateNode(childCons,l_strStatus,"false");
								childCons.setName(l_strStatus);
								childCons.setPopupId("");
								if (childCons.getChildCount() > 0)
								{
										for (int i =0; i < childCons.getChildCount() ; i++)
									{
			    		     				    NavTreeXmlDAO l_cgLunDao = (NavTreeXmlDAO)childCons.getChildAt(i);
									}
								}

								refreshTree();
							}
	
						}
						else
						{
							if (childCons.getName().indexOf("Synchronized") !=-1 || childCons.getName().indexOf("Consistent") !=-1 )
							{
								String syncStatus  =  childCons.getName().substring(childCons.getName().indexOf(";")+1,childCons.getName().length());
								String l_strStatus = "";
								l_strStatus = a_strCGName + "Synchronized;"+syncStatus;
								updateNode(childCons, "/images/tree/nv_rm1.gif", "icon");
  								childCons.setIcon(l_strimageurl);
								updateNode(childCons,l_strStatus,"false");
								childCons.setName(l_strStatus);
								childCons.setPopupId("");
	
								System.out.println("THE l_navFracture namd ELSE  value is ::: " + childCons);
								setIcon(childCons, false);
								if (childCons.getChildCount() > 0)
				                        	{
									for (int i =0; i < childCons.getChildCount() ; i++)
                                        				{
										 NavTreeXmlDAO l_cgLunDao = (NavTreeXmlDAO)childCons.getChildAt(i);
									}
								}
								refreshTree();
							}
			
						}
					  // Every open frame's tree is repainted once per renamed node.
					  for (int i = 0; i < frames.length; i++)
				          {
				            ((NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
				            ((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
				          }

			    }
                     }
            }
				
        }

	/**
	 * Sets popup ids on every node in a "Consis…" folder whose name starts with the group name up
	 * to '[': the copy on the group's own array gets 25 and a copy on any other array 26, after
	 * ChangeRemoteId has set the ids of its image nodes.
	 */
	private void Changepopupid(NavTreeXmlDAO a_navselectedDAO)
	{
		  Enumeration enumConsis = ((DefaultMutableTreeNode)(a_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
          	    while (enumConsis.hasMoreElements())
            	    {
                  	NavTreeXmlDAO childCons = (NavTreeXmlDAO)enumConsis.nextElement();
			String a_strCGName = a_navselectedDAO.getName().substring(0, a_navselectedDAO.getName().indexOf("["));

			if (childCons.getName().startsWith(a_strCGName) && ((NavTreeXmlDAO)childCons.getParent()).getName().startsWith("Consis"))
			{
				ChangeRemoteId(childCons);
				if (childCons.getStorageId().equalsIgnoreCase(a_navselectedDAO.getStorageId()))
				{			
					updateNode(childCons, "25","true");
                			childCons.setPopupId("25");
				}
				else
				{
		               		childCons.setPopupId("26");
                                	updateNode(childCons, "26",    "true");
                		}
				refreshTree();
			}
		}
	}

	/**
	 * Gives each descendant "Secondary Image" node popup id 16 and each "Primary Image" node an
	 * empty id; nodes named exactly like the group are skipped. Because it runs after PromoteRM,
	 * the ids follow the swapped roles.
	 */
	private void ChangeRemoteId(NavTreeXmlDAO a_navselectedDAO)
	{
	   	 Enumeration enumRM =a_navselectedDAO.depthFirstEnumeration();

 		   while (enumRM.hasMoreElements())
		   {
			NavTreeXmlDAO childdao = (NavTreeXmlDAO)enumRM.nextElement();			
			if (!childdao.getName().equalsIgnoreCase(a_navselectedDAO.getName()))
			{
				if (childdao.getName().indexOf("Secondary Image") != -1)
				{		
	  				childdao.setPopupId("16");
	  				updateNode(childdao, "16",    "true");
				}
				else if (childdao.getName().indexOf("Primary Image") != -1)
            			{
	  				childdao.setPopupId("");
	  				updateNode(childdao, "",    "true");
				}
				// Repaints after every descendant that is not skipped, image or not, and once more
				// at the end.
				refreshTree();
			}	
		   }
		   refreshTree();			

	}

	/**
	 * Repaints the storage tree of every open NavInternalFrame; does nothing when none is open.
	 */
	private void refreshTree()
	{
	               	JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                         	"com.lorriria.navisphere.client.framework.NavInternalFrame");
                        if (frames != null)
                        {
                         	 for (int i = 0; i < frames.length; i++)
                          	{
                            		((NavInternalFrame)frames[i]).nttp.storageTree.updateUI();
                            		((NavInternalFrame)frames[i]).nttp.storageTree.repaint();
                          	}
		        }
	}
	/**
	 * Swaps primary and secondary roles in every mirror of the group: each "Secondary Image" node
	 * becomes "<prefix> Primary Image" with the primary icon and an empty popup id, and each
	 * "Primary Image" node becomes "<prefix> Secondary Image[…]" with popup id 16. Copies in a
	 * "Consis…" folder also relabel their LUNs through AttachLun; copies under a "Remote…" folder
	 * are swapped without LUN changes. Folder icons show the fractured state only for a
	 * synchronous group while the fracture state ends in f1.gif or f2.gif.
	 */
	private void PromoteRM(NavTreeXmlDAO a_navselectedDAO)
	{
		  Enumeration enumConsis = ((DefaultMutableTreeNode)(a_navselectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
          	  while (enumConsis.hasMoreElements())
            	  {
                  	NavTreeXmlDAO childCons = (NavTreeXmlDAO)enumConsis.nextElement();
			  String a_strCGName = a_navselectedDAO.getName().substring(0, a_navselectedDAO.getName().indexOf("["));

			if (childCons.getName().startsWith(a_strCGName) && ((NavTreeXmlDAO)childCons.getParent()).getName().startsWith("Consis"))			
			{
        	      				if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
					{
						updateNode((NavTreeXmlDAO)childCons.getParent(), "/images/fracture/f1.gif", "icon");
						updateNode((NavTreeXmlDAO)childCons.getParent().getParent(), "/images/fracture/f.gif", "icon");
						
						((NavTreeXmlDAO)childCons.getParent()).setIcon(l_strimageFurl);
						((NavTreeXmlDAO)childCons.getParent().getParent()).setIcon(l_strRemoFimage);
					}
					else
					{
			  			updateNode((NavTreeXmlDAO)childCons.getParent(), "/images/tree/nv_rm.gif", "icon");
						updateNode((NavTreeXmlDAO)childCons.getParent().getParent(), "/images/menu/nv_window.gif", "icon");
						((NavTreeXmlDAO)childCons.getParent()).setIcon(l_strTreeHeadurl);
						((NavTreeXmlDAO)childCons.getParent().getParent()).setIcon(l_strStorageurl);
					}
			     		Enumeration enumRM =childCons.depthFirstEnumeration();
                  		while (enumRM.hasMoreElements())
                		{
					String primary="";
				   	NavTreeXmlDAO childdao = (NavTreeXmlDAO)enumRM.nextElement();			

					if (childdao.getName().indexOf("[") != -1)
	 	                   primary = childdao.getName().substring(0, childdao.getName().indexOf("["));

					// swap the image roles: secondary becomes primary and vice versa
					if (childdao.getName().indexOf("Secondary Image") != -1)
					{
					   	// The prefix is everything before the space preceding "Secondary".
					   	// Example: "A1 Secondary Image[Synchronized]" gives "A1" and the new name
					   	// "A1 Primary Image", with no bracketed state. The renamed node no longer
					   	// contains "Secondary Image" and the walk visits each node once, so no
					   	// image is swapped twice.
					   	String strsecimage = childdao.getName().substring(0, childdao.getName().indexOf("Secondary")-1);	
					   	if (a_navselectedDAO.getName().endsWith("Sync]")  && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
				        	{
				        		updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/fracture/f1.gif", "icon");
				  			((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageFurl);
					   	}
					   	else	
					   	{
				        		updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/tree/nv_rm1.gif", "icon");
				  			((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageurl);
					   	}

	  		   		updateNode(childdao, strsecimage + " Primary Image", "false");
	  		   		childdao.setName(strsecimage + " Primary Image");
	  
	  		   		childdao.setPopupId("");
	  
					updateNode(childdao, "", "true");
					updateNode(childdao, "/images/tree/nv_rm_pi.gif", "icon");
					childdao.setIcon(l_strPrimaryImage);
				    	// This image's LUNs were secondary copies and now become mirrored.
				    	AttachLun(a_strCGName, primary, childdao, true);
		        		refreshTree();

					}
					else if (childdao.getName().indexOf("Primary Image") != -1)
					{ 
						String strpriimage = childdao.getName().substring(0, childdao.getName().indexOf("Primary")-1);
				        	if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
                                    		{
                                        		 // In the fractured synchronous case the new
                                        		 // secondary on the group's own array is waiting on
                                        		 // the administrator; a copy on another array is only
                                        		 // Out-of-Sync.
                                        		 if (childCons.getStorageId().equalsIgnoreCase(a_navselectedDAO.getStorageId()) )
                                            		{
			        		    		updateNode(childdao, strpriimage + " Secondary Image[Waiting on Admin;Out-of-Sync]", "false");
			        		    		childdao.setName(strpriimage + " Secondary Image[Waiting on Admin;Out-of-Sync]");
                                            		}
                                           		else
                                            		{
				        		   	updateNode(childdao, strpriimage + " Secondary Image[Out-of-Sync]", "false");
				        		   	childdao.setName(strpriimage + " Secondary Image[Out-of-Sync]");
                                            		}
                                    		} 
                                    		else
                                    		{
				  		  	updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/tree/nv_rm1.gif", "icon");
				  		        ((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageurl);
	  		   				updateNode(childdao, strpriimage + " Secondary Image[Synchronized]", "false");
	  		   				childdao.setName(strpriimage + " Secondary Image[Synchronized]");
                                    		}
				
		  		   		childdao.setPopupId("16");
	  		   			updateNode(childdao, "16",    "true");
			   			updateNode(childdao, "/images/popup/nv_rmp.gif", "icon");
	  		   			childdao.setIcon(l_strSecondaryImage);
				   		// This image's mirrored LUNs now become secondary copies.
				   		AttachLun(a_strCGName, primary, childdao, false);
						
					   	refreshTree();
					}

				}
			}
			else if (childCons.getName().indexOf(a_strCGName) != -1 && ((NavTreeXmlDAO)childCons.getParent()).getName().startsWith("Remote"))
			{
 				if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
				{
			        	updateNode((NavTreeXmlDAO)childCons.getParent(), "/images/fracture/f1.gif",	  "icon");
						updateNode((NavTreeXmlDAO)childCons.getParent().getParent(), "/images/fracture/f.gif", "icon");
						
						((NavTreeXmlDAO)childCons.getParent()).setIcon(l_strimageFurl);
						((NavTreeXmlDAO)childCons.getParent().getParent()).setIcon(l_strRemoFimage);
				}
				else 
				{
			        	updateNode((NavTreeXmlDAO)childCons.getParent(), "/images/tree/nv_rm.gif", "icon");
			        	updateNode((NavTreeXmlDAO)childCons.getParent().getParent(), "/images/menu/nv_window.gif",    "icon");
  					((NavTreeXmlDAO)childCons.getParent()).setIcon(l_strTreeHeadurl);
					((NavTreeXmlDAO)childCons.getParent().getParent()).setIcon(l_strStorageurl);
				}
  				Enumeration enumRM =childCons.depthFirstEnumeration();
                  		while (enumRM.hasMoreElements())
                		{
                            		NavTreeXmlDAO childdao = (NavTreeXmlDAO)enumRM.nextElement();
			   		if (childdao.getName().indexOf("Secondary Image") != -1)
			   		{
					   	String strsecimage = childdao.getName().substring(0, childdao.getName().indexOf("Secondary")-1);	
					   	if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
				        	{
				        		updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/fracture/f1.gif", "icon");
			  				((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageFurl);
					   	}
					   	else	
					   	{
				        		updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/tree/nv_rm1.gif", "icon");
				  			((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageurl);
					   	}
		   	   	   		updateNode(childdao, strsecimage + " Primary Image", "false");
		   	   	   		childdao.setName(strsecimage + " Primary Image");
	  
					   	childdao.setPopupId("");
						updateNode(childdao, "", "true");
						updateNode(childdao, "/images/tree/nv_rm_pi.gif", "icon");
						childdao.setIcon(l_strPrimaryImage);
					   	refreshTree();
					}
					else if (childdao.getName().indexOf("Primary Image") != -1)
			   		{ 
						String strpriimage = childdao.getName().substring(0, childdao.getName().indexOf("Primary")-1);
				        	if (a_navselectedDAO.getName().endsWith("Sync]") && (NavSubMenuAction.m_sSyncFracturedState.endsWith("f1.gif") || NavSubMenuAction.m_sSyncFracturedState.endsWith("f2.gif")))
                                    		{
                                        		if (childCons.getStorageId().equalsIgnoreCase(a_navselectedDAO.getStorageId()))
                                            		{
			        		    		updateNode(childdao, strpriimage + " Secondary Image[Waiting on Admin;Out-of-Sync]", "false");
			        		    		childdao.setName(strpriimage + " Secondary Image[Waiting on Admin;Out-of-Sync]");
                                            		}
                                            		else
                                            		{
			        			   	updateNode(childdao, strpriimage + " Secondary Image[Out-of-Sync]", "false");
				        		   		childdao.setName(strpriimage + " Secondary Image[Out-of-Sync]");
                                            		}
                                    		}
                                    		else
                                    		{
				  		  	updateNode((NavTreeXmlDAO)childdao.getParent(), "/images/tree/nv_rm1.gif", "icon");
				  		   	((NavTreeXmlDAO)childdao.getParent()).setIcon(l_strimageurl);
	  		   			   	updateNode(childdao, strpriimage + " Secondary Image[Synchronized]", "false");
	  		              			childdao.setName(strpriimage + " Secondary Image[Synchronized]");
				        	}
		   	   		   	childdao.setPopupId("16");
		   	   			updateNode(childdao, "16",    "true");
			   		   	childdao.setIcon(l_strSecondaryImage);
						updateNode(childdao, "/images/popup/nv_rmp.gif", "icon");
					   	refreshTree();
					 }
				}
			}

		  }
	}

	/**
	 * Relabels the image's direct LUN children: a name ending in "Copy]" becomes mirrored, with
	 * the snapshot variant when the group name ends in "Async]", and a name containing "Mirrored"
	 * becomes a secondary copy. The same change is pushed to the LUN's entries under "Remote
	 * Mirro…" folders. Example: "L[x; Secondary Copy]" keeps "L[x;" and becomes "L[x; Mirrored]".
	 */
	private void AttachLun(String primary, String slun, NavTreeXmlDAO secondarydao, boolean Isprimary)
	{
		if (secondarydao.getChildCount() > 0)
			{
				for (int i =0; i < secondarydao.getChildCount() ; i++)
				{
					if (((NavTreeXmlDAO)secondarydao.getChildAt(i)).getName().endsWith("Copy]"))
			        	{	
				  		String a_strLunSynStatus = ((NavTreeXmlDAO)secondarydao.getChildAt(i)).getName();
			   	  		String a_strRefLunName = a_strLunSynStatus.substring(0,
							a_strLunSynStatus.lastIndexOf(";")+1);
			   		 	if(m_navselectedDAO.getName().endsWith("Async]"))
				   		{		
				   			updateNode((NavTreeXmlDAO)secondarydao.getChildAt(i),  a_strRefLunName +" Mirrored; Snapshot Active]","false");
							ChangeRemoteLunStatus((NavTreeXmlDAO)secondarydao.getChildAt(i), " Mirrored; Snapshot Active]");
				   			((NavTreeXmlDAO)secondarydao.getChildAt(i)).setName(a_strRefLunName + " Mirrored; Snapshot Active]");
					 			
						}
			               		else
			               		{	
							updateNode((NavTreeXmlDAO)secondarydao.getChildAt(i),  a_strRefLunName +" Mirrored]","false");
							ChangeRemoteLunStatus((NavTreeXmlDAO)secondarydao.getChildAt(i), " Mirrored]");
				   			((NavTreeXmlDAO)secondarydao.getChildAt(i)).setName(a_strRefLunName + " Mirrored]");

			       			}		
				}
			  	else if (((NavTreeXmlDAO)secondarydao.getChildAt(i)).getName().indexOf("Mirrored") != -1)
			  	{
			
			   		String a_strLunSynStatus = ((NavTreeXmlDAO)secondarydao.getChildAt(i)).getName();
			   		String a_strRefLunName;
		   	   	        if (a_strLunSynStatus.indexOf("Snapshot") != -1)
					{
				        	// Snapshot names carry two trailing segments: "L[x; Mirrored; Snapshot
				        	// Active]" is cut one character before its last ';' to "L[x; Mirrore",
				        	// then kept through the remaining last ';' as "L[x;", giving "L[x;
				        	// Secondary Copy]".
				        	String temp = a_strLunSynStatus.substring(0, a_strLunSynStatus.lastIndexOf(";")-1);
					        a_strRefLunName = 	temp.substring(0, temp.lastIndexOf(";")+1);
					}	
				 	else
						a_strRefLunName = a_strLunSynStatus.substring(0,
								a_strLunSynStatus.lastIndexOf(";")+1);
		
				   		// The remote entries are matched by the LUN name up to '[', which the
				   		// rename below does not change, so calling this before the rename gives
				   		// the same result as after.
				   		ChangeRemoteLunStatusSecondary((NavTreeXmlDAO)secondarydao.getChildAt(i), " Secondary Copy]");			
					  	updateNode((NavTreeXmlDAO)secondarydao.getChildAt(i),  a_strRefLunName +" Secondary Copy]","false");
					   	((NavTreeXmlDAO)secondarydao.getChildAt(i)).setName(a_strRefLunName + " Secondary Copy]");
				  }
				}
			}

	}	
	/**
	 * Writes a new state onto every node whose name starts with the LUN's name up to '[' and whose
	 * great-grandparent name starts with "Remote Mirro"; the ancestor chain is null-checked before
	 * it is read. Nothing happens when the LUN name has no '['.
	 */
	private void ChangeRemoteLunStatus(NavTreeXmlDAO a_selectedDAO, String a_strSyncStatus)
	{	
		Enumeration enumSP = ((DefaultMutableTreeNode)(a_selectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
       		while (enumSP.hasMoreElements())
       		{
		   	NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
			String a_stLunName  = "";
			if (a_selectedDAO.getName().indexOf ("[") != -1)
			{
			   a_stLunName = a_selectedDAO.getName().substring(0, a_selectedDAO.getName().indexOf("["));
		   	   if (childSP.getName().startsWith(a_stLunName) && childSP.getParent() !=null && childSP.getParent().getParent() != null 
			    && childSP.getParent().getParent().getParent() != null && ((NavTreeXmlDAO)childSP.getParent().getParent().getParent()).getName().startsWith("Remote Mirro" ))
		    	   {
				String sp = childSP.getName();
			  	String  l_strRefLunName = "";
				// Same two-segment cut as in AttachLun; a name without any ';' reduces to an empty
				// string in the other branch and ends up as just the new state.
				if (sp.indexOf("Snapshot") != -1)
				{
				    	String temp = sp.substring(0, sp.lastIndexOf(";")-1);
				    	l_strRefLunName = temp.substring(0, temp.lastIndexOf(";")+1);
				}
			   	else
				   l_strRefLunName = sp.substring(0, sp.lastIndexOf(";")+1);

				updateNode(childSP, l_strRefLunName + a_strSyncStatus,"false");
				childSP.setName(l_strRefLunName + a_strSyncStatus);
		     	   }
			}
	      	}
	}	
/**
 * Same as ChangeRemoteLunStatus, but only for remote-mirror LUNs whose parent image name starts
 * with one fixed storage system name followed by " Secondary" or " Primary".
 */
private void ChangeRemoteLunStatusSecondary(NavTreeXmlDAO a_selectedDAO, String a_strSyncStatus)
{	
	
	Enumeration enumSP = ((DefaultMutableTreeNode)(a_selectedDAO.getRoot().getChildAt(0))).depthFirstEnumeration();
	while (enumSP.hasMoreElements())
	{
	   	NavTreeXmlDAO childSP = (NavTreeXmlDAO)enumSP.nextElement();
	   	String a_stLunName  = "";
	   	if (a_selectedDAO.getName().indexOf ("[") != -1)
	   	{
		    a_stLunName = a_selectedDAO.getName().substring(0, a_selectedDAO.getName().indexOf("["));
	   	    if (childSP.getName().startsWith(a_stLunName) && childSP.getParent() !=null && childSP.getParent().getParent() != null 
		    && childSP.getParent().getParent().getParent() != null && ((NavTreeXmlDAO)childSP.getParent().getParent().getParent()).getName().startsWith("Remote Mirro" ))
		    {
		    if (((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("cx4-Bott-92 Secondary") || ((NavTreeXmlDAO)childSP.getParent()).getName().startsWith("cx4-Bott-92 Primary"))
			{
				String sp = childSP.getName();
			  	String  l_strRefLunName = "";
				if (sp.indexOf("Snapshot") != -1)
				{
				    	String temp = sp.substring(0, sp.lastIndexOf(";")-1);
				    	l_strRefLunName = temp.substring(0, temp.lastIndexOf(";")+1);
				}
			      	else
					l_strRefLunName = sp.substring(0, sp.lastIndexOf(";")+1);
				updateNode(childSP, l_strRefLunName + a_strSyncStatus,"false");
				childSP.setName(l_strRefLunName + a_strSyncStatus);
		    }
                    }
	   	}
            }
}	
	/**
	 * Writes a value into the stored tree XML for the matching item:
	 * "true" sets the popup id, "false" the name and "icon" the icon.
	 */
	private void updateNode(NavTreeXmlDAO a_navDAO, String a_strAttrValue, String a_strAttributeType)
	{
		// Each call parses and rewrites the whole file, so a promotion rewrites it once per
		// updateNode call. Every item whose storageId and id match the node's storage id and
		// object id is changed; an unknown attribute type changes nothing but still rewrites the
		// file, and a missing attribute aborts the call before the write.
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
          		factory.setCoalescing(true);
          		factory.setIgnoringElementContentWhitespace(true);
          		factory.setValidating(false);

			DocumentBuilder builder = factory.newDocumentBuilder();
          		File xmlTreePath = new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
          		Document document = builder.parse(xmlTreePath);
			NodeList storefileList = document.getElementsByTagName("item");
			NodeList xmlNavisphere = document.getElementsByTagName("navisphere");
			for (int i = 0; i < storefileList.getLength(); i++)
			{
				Node storeFileNode = storefileList.item(i);
				if (storeFileNode != null){
					NamedNodeMap attributesMap = storeFileNode.getAttributes();
					Node l_attItemName = attributesMap.getNamedItem("name");
					Node l_attItemType = attributesMap.getNamedItem("id");
					Node l_attStorageId = attributesMap.getNamedItem("storageId");
					if(l_attStorageId.getNodeValue().equalsIgnoreCase(a_navDAO.getStorageId()) && a_navDAO.getObjectId().equalsIgnoreCase(l_attItemType.getNodeValue()))
			{
						if (a_strAttributeType.equalsIgnoreCase("true"))
						{
						     Node l_attitempopupid = attributesMap.getNamedItem("popupid");
						     l_attitempopupid.setNodeValue(a_strAttrValue );
						}
						else if (a_strAttributeType.equalsIgnoreCase("false"))
						{
						     Node l_attitemname = attributesMap.getNamedItem("name");
						     l_attitemname.setNodeValue(a_strAttrValue );
						}
						else if (a_strAttributeType.equalsIgnoreCase("icon"))
						{
						     Node l_attitemname = attributesMap.getNamedItem("icon");
						     l_attitemname.setNodeValue(a_strAttrValue );
						}
			}
				}
			}
		CommonUtility.updateXML(xmlNavisphere, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
		}
 		catch (Exception e)
		{
	          e.printStackTrace();
        	}
	}
	/**
	 * Same as AddNode: appends an item built from the new node under every XML item matching the
	 * target's storage id and object id, then rewrites the file.
	 */
	private void AddlunNode(NavTreeXmlDAO in_navselectedDAO, NavTreeXmlDAO in_siblingNode)
	{
		
		try {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  
					factory.setIgnoringComments(true);
	          	 		factory.setCoalescing(true);
	          	 		factory.setIgnoringElementContentWhitespace(true);
	          	 		factory.setValidating(false);
	
					DocumentBuilder builder = factory.newDocumentBuilder();
					File xmlTreePath =new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
	           
	          			Document document = builder.parse(xmlTreePath);
					NodeList storefileList = document.getElementsByTagName("item");
					NodeList xmlNavisphere = document.getElementsByTagName("navisphere");
																	
					for (int i = 0; i < storefileList.getLength(); i++)
					{
						Node storeFileNode = storefileList.item(i);
						if (storeFileNode != null)
						{
							NamedNodeMap attributesMap = storeFileNode.getAttributes();
							Node l_attItemName = attributesMap.getNamedItem("name");
							Node l_attItemType = attributesMap.getNamedItem("id");
							Node l_attStorageId = attributesMap.getNamedItem("storageId");

							if(l_attStorageId.getNodeValue().equalsIgnoreCase(in_navselectedDAO.getStorageId()) && in_navselectedDAO.getObjectId().equalsIgnoreCase(l_attItemType.getNodeValue()))
							{
								insertXmlNode(storeFileNode , in_siblingNode);
								
							}
						}
					}
				CommonUtility.updateXML(xmlNavisphere, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCGPromote.class"),"/xmlfiles/storeTree/storeTree.xml"));
		}
		catch(Exception a_excep)
		{
			a_excep.printStackTrace();
		}
	}
	
	/**
	 * In memory, puts the replication icon on the node, its parent and its grandparent and the
	 * storage icon on the root's first child; in the XML the node gets nv_rm1.gif, its parent and
	 * grandparent nv_rm.gif and the root child nv_storage.gif.
	 */
	private void setIcon(NavTreeXmlDAO in_navselectedDAO, boolean a_bFlag)
	{
		if (a_bFlag)
		{
			in_navselectedDAO.setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getParent()).setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getParent().getParent()).setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getRoot().getChildAt(0)).setIcon(l_strRemoimage);
			
		}
		else
		{
			in_navselectedDAO.setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getParent()).setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getParent().getParent()).setIcon(l_strimageurl);
			((NavTreeXmlDAO)in_navselectedDAO.getRoot().getChildAt(0)).setIcon(l_strRemoimage);
		}
		updateNode(in_navselectedDAO, "/images/tree/nv_rm1.gif", "icon");
		updateNode((NavTreeXmlDAO)in_navselectedDAO.getRoot().getChildAt(0), "/images/tree/nv_storage.gif", "icon");
		updateNode((NavTreeXmlDAO)in_navselectedDAO.getParent(), "/images/tree/nv_rm.gif", "icon");
		updateNode((NavTreeXmlDAO)in_navselectedDAO.getParent().getParent(), "/images/tree/nv_rm.gif", "icon");
	}
	
	/**
	 * Appends to storeFileNode a shallow clone of it, which copies its attributes but no children,
	 * then overwrites those attributes from the DAO; attributes absent from the template are not
	 * added. The template node is returned, not the clone.
	 */
	private Node insertXmlNode(Node storeFileNode, NavTreeXmlDAO in_dao)
	{
		Node l_newXMLNode = null;
		String l_strImageKey = "";
		String l_strIcon = "";
		l_newXMLNode = storeFileNode.cloneNode(false);
		NamedNodeMap attribMap = l_newXMLNode.getAttributes();
		if (attribMap.getNamedItem("id") != null){
			attribMap.getNamedItem("id").setNodeValue(in_dao.getObjectId());
		}
		if (attribMap.getNamedItem("alias") != null && in_dao.getAliasName() != null){
			attribMap.getNamedItem("alias").setNodeValue(in_dao.getAliasName());
		}
		if (attribMap.getNamedItem("name") != null){
			attribMap.getNamedItem("name").setNodeValue(in_dao.getName());
		}
		if (attribMap.getNamedItem("name") != null && attribMap.getNamedItem("name").getNodeValue() != null){
			attribMap.getNamedItem("name").setNodeValue(in_dao.getName());
		}
		// The XML icon is the relative path chosen by the DAO icon's file name: a path ending in
		// nv_snapname.gif gives "/images/tree/nv_snapname.gif", and an unlisted file name gives an
		// empty string. The DAO must have an icon, or endsWith throws.
		if (attribMap.getNamedItem("icon") != null){
			l_strImageKey = "";
			if (in_dao.getIcon().endsWith("nv_rm.gif")){
				l_strImageKey = "/images/tree/nv_rm.gif";
			} else if (in_dao.getIcon().endsWith("nv_rm1.gif")) {
				l_strImageKey = "/images/tree/nv_rm1.gif";
			} else if (in_dao.getIcon().endsWith("nv_rmp.gif")) {
				l_strImageKey = "/images/popup/nv_rmp.gif";
			} else if (in_dao.getIcon().endsWith("nv_disk.gif")) {
				l_strImageKey = "/images/tree/nv_disk.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_one.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_one.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_five.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_five.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_disk.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_disk.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_three.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_three.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_onebyzero.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_onebyzero.gif";
			} else if (in_dao.getIcon().endsWith("nv_ln_type_zero.gif")){
				l_strImageKey = "/images/tree/nv_ln_type_zero.gif";
			} else if (in_dao.getIcon().endsWith("nv_rm_pi.gif")){
				l_strImageKey = "/images/tree/nv_rm_pi.gif";
			} else if (in_dao.getIcon().endsWith("nv_sessions.gif")){
				l_strImageKey = "/images/tree/nv_sessions.gif";
			} else if (in_dao.getIcon().endsWith("nv_snapname.gif")){
				l_strImageKey = "/images/tree/nv_snapname.gif";
			} else if (in_dao.getIcon().endsWith("nv_reserved.gif")){
				l_strImageKey = "/images/tree/nv_reserved.gif";
			}
			attribMap.getNamedItem("icon").setNodeValue(l_strImageKey);
		}
		// Open and close icons keep the DAO's full icon path rather than the relative form used
		// for icon.
		if (attribMap.getNamedItem("openIcon") != null){
			attribMap.getNamedItem("openIcon").setNodeValue(in_dao.getIcon());
		}

		if (attribMap.getNamedItem("closeIcon") != null){
			attribMap.getNamedItem("closeIcon").setNodeValue(in_dao.getIcon());
		}
		if (attribMap.getNamedItem("popupid") != null){
			attribMap.getNamedItem("popupid").setNodeValue(in_dao.getPopupId());
		}
		// parent_id receives the storage id, the same value written to storageId.
		if (attribMap.getNamedItem("parent_id") != null){
			attribMap.getNamedItem("parent_id").setNodeValue(in_dao.getStorageId());
		}
		if (attribMap.getNamedItem("storageId") != null){
			attribMap.getNamedItem("storageId").setNodeValue(in_dao.getStorageId());
		}
		// The clone becomes a child of the matched item, matching where the tree node was inserted
		// in the model.
		storeFileNode.appendChild(l_newXMLNode);
		return storeFileNode;
	}
}
