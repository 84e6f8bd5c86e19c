package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavActivateSnapshotFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Builds the confirmation and warning dialogs for storage-tree submenu actions and, as a Runnable,
 * shows a timed busy cursor on the storage trees.
 */
public class NavSubMenuAction implements ActionListener,Runnable
{
 /**
  * The base URL that image paths are resolved against.
  */
 URL url;
 Thread runner = null;
	/**
	 * Shared by all instances and used to look up display text by property key.
	 */
	static NAVLanguage NAV = new NAVLanguage();
	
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
			// The LUN name comes from the first child of the selected node and the group name from
			// its parent.
			lunName=((NavTreeXmlDAO) selectedDao.getFirstChild()).getName();
			NavTreeXmlDAO cloneObj=(NavTreeXmlDAO)selectedDao.getParent();
			rgName=cloneObj.getName();
			cloneObj.getSourceLun();
		}
		// Only the first NavInternalFrame found is used as the dialog's parent.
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
				  // Cuts off a bracketed suffix like the one addNode appends, so "LUN 7[x]"
				  // becomes "LUN 7".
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
				// The filter must run before getResultDAO reads its result. Matches against the
				// tree selection compare object id and alias name, ignoring case.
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
						for (Enumeration childrenDao = treeDAO.children(); childrenDao.hasMoreElements();)
						{
								NavTreeXmlDAO resultDAO = (NavTreeXmlDAO) childrenDao.nextElement();
								// A matching session with a non-empty status counts as active and
								// one with an empty status counts as inactive. One active match is
								// enough to show the warning and block activation.
								if((resultDAO.getObjectId()).equalsIgnoreCase(selectedId)&&(resultDAO.getAliasName()).equalsIgnoreCase(selectedVal) && !(resultDAO.getStatus()).equalsIgnoreCase(""))
								{
									active=1;
								}
								if((resultDAO.getObjectId()).equalsIgnoreCase(selectedId)&&(resultDAO.getAliasName()).equalsIgnoreCase(selectedVal) && (resultDAO.getStatus()).equalsIgnoreCase(""))
								{
									inactive = 1;
								}
							
						}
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
							// If an activation frame is already open, it is brought to the front
							// instead of opening a second one.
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
								// The frame title is the storage system alias followed by the
								// localized suffix.
								nASF = new NavActivateSnapshotFrame(selecteDao,fName+(NAV.getProperty("Navisphere.NAV1606")));
								NavMainApplet.desktop.add(nASF);	
							}//end if
						}//end if
				
					}//end if
					else if(active==0)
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
		String test=selectedVal;
		System.out.println("Canme inside warning dailaog;");
		if(selectedVal.indexOf("[")!=-1)
		{
			 selectedVal=selectedVal.substring(0,selectedVal.indexOf("["));
		}
		if(test.indexOf("_")!=-1)
		{
				 // The id is taken from the bracket-free name, before the first "_", starting two
				 // characters after the first "N". For example, "LUN 12_snap" gives "LUN 12" and
				 // then "12". If there is no "N", the id starts at the second character.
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
		// This is created before the user answers the dialog.
		new NavUpdateLunXML(storage, lunid,NAV.getProperty("Navisphere.NAV0227"));
		
		NavMainApplet.desktop.add(warningDg);
		
		
	}//end warningSnapshotdialog
	
	public static int getNumberOfRAIDGroupsInTree(NavTreeXmlDAO storageSysDAO)
	{
		int noOfRGs = 0;
		// The lookup goes through the storage id, so any node under the same storage system gives
		// the same count. The breadth-first walk includes that root node itself.
		NavTreeXmlDAO navTreeXMLDAO=CommonUtility.getObjectById(storageSysDAO.getStorageId());
		NavTreeXmlDAO childDAO = null;
		for (Enumeration child=navTreeXMLDAO.breadthFirstEnumeration(); child!=null && child.hasMoreElements(); )
		{
			childDAO = (NavTreeXmlDAO)child.nextElement();
			// Any trimmed name that contains the localized text counts, wherever the text appears
			// in it. Nodes with null names are skipped.
			if (childDAO.getName() != null && (childDAO.getName().trim().indexOf(NAV.getProperty("Navisphere.NAV1300"))!=-1))
		    {
				noOfRGs++;
		    }
		}
		return noOfRGs;
		
	}

	public void stop() 
	{
	  // This only drops the reference. The thread is not interrupted and finishes its sleep.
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
			  // The counter i is shared by all frames, so only the first frame waits 2.5 s. The
			  // later frames switch to the wait cursor and back without a pause.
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
		  // An alias "LUN 7" with str "x" gives the name "LUN 7[x]".
		  toAddChild.setName(selectedNode.getAliasName()+"["+str+"]");
		  NavInternalFrame intFrame = null;
		  JInternalFrame[] selectedFrame= null;
		  NavTreeXmlDAO navTreeXMLDAO = null; 
		  selectedFrame= CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		  if(selectedFrame != null)
		  {
			  intFrame=(NavInternalFrame) selectedFrame[0];
			  DefaultTreeModel model = (DefaultTreeModel)intFrame.nttp.storageTree.getModel();
			  // The copy goes to the end of the original's parent before the original is removed,
			  // because removal detaches the node and its parent could no longer be read. With
			  // three siblings the copy lands at index 3, then the original is removed, leaving
			  // the copy last. Only the fields set above are copied, so the copy has no children.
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

}//end NavSubMenuAction
