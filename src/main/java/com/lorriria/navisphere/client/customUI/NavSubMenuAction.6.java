package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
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
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Menu actions for snapshot sessions: confirming a destroy, renaming nodes after a rollback,
 * asking whether to expand, and stopping a session. Dialog answers come back only through the
 * destroySnap and expandLun fields, which the button listeners set after the showing method has
 * returned.
 */
public class NavSubMenuAction
  implements ActionListener,Runnable
{
  URL url ;

  /**
   * Holds the last Yes/No answer, not one tied to a particular call.
   */
  boolean destroySnap = false;
  NavConfirmDialog dialog_lun = null;
  boolean expandLun = true;
  /**
   * Shared by all instances; every label and message below is looked up through it.
   */
  static NAVLanguage NAV = new NAVLanguage();
  
  
  /**
   * An active snapshot is refused with an error dialog. Any other status opens a Yes/No dialog for
   * the snapshot named by its alias.
   */
  public boolean allowDestroySnap(NavTreeXmlDAO node)
  {
	  
	  String snapLunName =node.getAliasName();
	  
	  /* get snap status here to see if it active or inactive */
	  
	  if(node.getStatus().equalsIgnoreCase("snapActive"))
	  {
		  
		  // Refused case: the flag is reset, so this call returns false.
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

		// At least one NavInternalFrame must be on the desktop, since element 0 is taken without a
		// length check.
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
			
			 	// The selected tab of nttp must be a JPanel or the cast throws.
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
		  						// The command is trimmed and compared without case to the
		  						// localized labels. Any other command leaves the flag as it was.
		  						if(button.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085")))
		  						{
		  							  // run() executes before the flag turns true, so during run()
		  							  // destroySnap still holds its earlier value.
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
	  // The dialog is only added here, not answered. The result is whatever destroySnap held when
	  // the dialog was added; in this branch that is the value left by an earlier answer.
	  return  destroySnap;
	  
  }

  /**
   * Walks the whole subtree for nodes whose object id matches without case. Each match is renamed,
   * then a success dialog is always shown.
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
                  
                  // Names without ';' are left alone. Otherwise the text after the last ';' is
                  // replaced by ']', e.g. "A [B;Active]" becomes "A [B]".
                  if(nodeTreeName.lastIndexOf(";") != -1){
                  	nodeTreeName = nodeTreeName.substring(0,nodeTreeName.lastIndexOf(";"));
                      child.setName(nodeTreeName+"]");
                  }
             }
          }

	  successDestroySnap();

  } 

  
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
   * The answer is visible only through expandLun, and only after a button is pressed. Until then
   * it keeps its previous value, true at start.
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
    	 dialog.setVisible(true);  
   
  }

  
  /**
   * Stops the session named like the selected node. It removes the session entry, frees reserved
   * space when one or two sessions remain, then marks the matching snapshot and session nodes
   * inactive across SPA01, SPB01, RAID, STOREGROUPS and SNAPSHOTS.
   */
  public void processStopSession()
  {
      NavTreeXmlDAO selectedNode = CommonUtility.getSelectedObjFromTree();
      
      NavTreeXmlDAO selectedStorage = CommonUtility.getObjectById(selectedNode.getStorageId());
  	
      // The storage lookup runs before this guard, so it runs even when stopping is refused.
      if(!allowStopSession(selectedNode))
    	  return;
      
      NavTreeXmlDAO selectedNodeSession = CommonUtility.getObjectById( selectedStorage, "SNAPSESSION");
      
      String snapObjectID = null;
      String snapSessionStorageObjectID = null;
	  // If no session name matches, both ids stay null. equalsIgnoreCase(null) is false, so the
	  // later loops then change nothing.
	  Enumeration tmpEnum = selectedNodeSession.depthFirstEnumeration();
	  while(tmpEnum.hasMoreElements())
	  {
		  NavTreeXmlDAO child = (NavTreeXmlDAO)tmpEnum.nextElement();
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
			  // Counts are read after the removal, so 1 or 2 here means the sessions left, not the
			  // sessions before the stop.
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
			  // The session name is compared with case here, unlike the earlier case-insensitive
			  // name match.
			  if(child.getObjectId() != null && child.getObjectId().equalsIgnoreCase(snapSessionStorageObjectID) && child.getSessionName().equals(selectedNode.getName()))
			  {
			     
				  System.out.println("The Loop Came inside The True Condition");
				  // Unlike SNAPSHOTS, these group lookups are not null-checked, so SPA01, SPB01,
				  // RAID and STOREGROUPS must all exist under the storage.
				  NavTreeXmlDAO selectedtNodespa1= CommonUtility.getObjectById( selectedStorage, "SPA01");
				  tmpEnum = selectedtNodespa1.depthFirstEnumeration();
				  while(tmpEnum.hasMoreElements()) {
						  NavTreeXmlDAO node = (NavTreeXmlDAO)tmpEnum.nextElement();
						  System.out.println("StorageNameID = "+snapObjectID);
							if ( node.getObjectId() != null && node.getObjectId().equalsIgnoreCase(snapObjectID)) {
								String snapNodeNameNew = node.getName();
								System.out.println("snap Name = "+snapNodeNameNew);
								// The name must contain ';' or substring throws. "X;Snapshot
								// Active]" becomes "X;Snapshot Inactive]".
								snapNodeNameNew = snapNodeNameNew.substring(0,snapNodeNameNew.lastIndexOf(";"))+";Snapshot Inactive]";
								
								// change this snap into inactive mode in XML 
								updateNode(node,snapNodeNameNew,"false");
								// change this in the tree also
								node.setName(snapNodeNameNew);
								node.setStatus("snapInactive");
							}
					    }
				  
				  NavTreeXmlDAO selectedtNodespb1= CommonUtility.getObjectById( selectedStorage, "SPB01");
				  tmpEnum = selectedtNodespb1.depthFirstEnumeration();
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
							// Only nodes whose object id is STORAGELUN are searched for the
							// snapshot's LUN entries.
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
												// The XML removal under "SGLun" runs before
												// updateNode for the same node. The tree node itself
												// stays attached and is renamed.
												new NavRemoveNodeFromXML(child1,pare,"SGLun");
												updateNode(child1,snapNodeNameNew1,"false");
												// change this in the tree also
												child1.setName(snapNodeNameNew1);
												child1.setStatus("snapInactive");
												
											}
									}
							}
				    } // STORAGELUN
				  
				  
				  
				  // A second walk of STOREGROUPS, this time for SNAPNAMES entries keyed by the
				  // session storage id.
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
												// Session-side names end in ";Inactive]", while
												// LUN-side names end in ";Snapshot Inactive]". These
												// use updateNode mode "status" rather than "false".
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
				  // This matches on the session storage id only, without the session-name check
				  // used to enter this block.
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
   * Frees the first reserved area, child 0 of RLP. Each descendant whose name contains '[' gets
   * its status part replaced by "; Free]", then the RAID and private LUN views are updated with
   * the same prefix.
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
	  
	  
	  
	  // RLP must have at least one child. The prefix is its name up to the last ';'.
	  RLPChild = (NavTreeXmlDAO)SelectedRLP.getChildAt(0);
		String motif = RLPChild.getName();

	 motif = motif.substring(0,motif.lastIndexOf(";"));
		
		 System.out.println("the Selecte SubString From region si"+motif );
		 System.out.println("The Selected From Child From RLp Si "+RLPChild);
		 Enumeration tmpEnum = ((DefaultMutableTreeNode)SelectedRLP.getChildAt(0)).depthFirstEnumeration();
		  while(tmpEnum.hasMoreElements())
		  {
			  NavTreeXmlDAO child = (NavTreeXmlDAO)tmpEnum.nextElement();
			  // Only names containing '[' are rewritten. They must also contain ';' or substring
			  // throws.
			  if(child.getName().indexOf("[") !=-1)
				{
					System.out.println("Came inside the Loop1");
					
					child.getName().substring(0,child.getName().lastIndexOf(";"));
					String snapNodeNameNew1 = child.getName();
					// Text before the last ';' is trimmed, so "P [Q ;Used]" becomes "P [Q; Free]".
					String newstring1 = snapNodeNameNew1.substring(0,snapNodeNameNew1.lastIndexOf(";")).trim();
					updateNode(child , newstring1+str1,"false");
					child.setName(newstring1+str1);
					// The tree is refreshed once per renamed node.
					refreshTree();
					
				}
		  }
		  
		  UpdateRaidRlpLun(motif,NavNodeRAID,str1);
		  UpdateprivteLunRlp(motif,NavRLPChildLun,str1);
		
	  }catch(Exception e)
	  {
		  // Any failure, such as a missing RLP node or a name without ';', stops the rest of this
		  // method, including the RAID and LUN updates. The exception is only printed, and
		  // processStopSession goes on.
		  e.printStackTrace();
	  }


	  
  }
  
  
/**
 * Same as RLP1Free but for the second reserved area, child 1 of RLP.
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
	  // The suffix here has no space after ';', unlike RLP1Free's "; Free]".
	  String str1 = ";Free]";
	  String str2 = "Snapshot Inactive";
	  String str3 =  "Inactive";
	  
	  
	  
	  // RLP must have at least two children.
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
  
}
