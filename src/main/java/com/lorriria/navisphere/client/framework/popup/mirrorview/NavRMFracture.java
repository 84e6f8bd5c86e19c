/*
 * Marks the secondary images of a remote mirror as fractured in the storage tree, starting from
 * the selected node's parent, as soon as an instance is constructed. The constructor walks the
 * tree under the root's first child depth-first and picks nodes whose name begins with the
 * parent's name prefix and whose parent's text starts with "Remote". For each one it appends an
 * ";Active]" or ";Attention]" state to the name and sets fracture icons. Every in-memory change is
 * also written to storeTree.xml through updateNode, and the storage tree in each frame found by
 * CommonUtility.getInternalFrame is repainted. When the parent's name contains "[Sync", a
 * storage-id and primary-mirror test decides which matched nodes change.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavRMFracture {

	/**
	 * Base location for every path this class builds with CommonUtility.getBaseFilePath, both for
	 * icons and for storeTree.xml.
	 */
	URL url = this.getClass().getResource("NavRMFracture.class");
	/**
	 * The in-memory tree gets these resolved paths: f2 goes on the fractured node, f1 on its
	 * remote-mirror parent and f on storage-level ancestors. updateNode writes the relative
	 * "/images/fracture/..." forms into the XML instead.
	 */
	String l_strFimage=CommonUtility.getBaseFilePath(url,"/images/fracture/f2.gif");	
	String l_strRemoimage=CommonUtility.getBaseFilePath(url,"/images/fracture/f1.gif");	
	String l_strStorageimage=CommonUtility.getBaseFilePath(url,"/images/fracture/f.gif");	
	
	NavTreeXmlDAO selectedDAO;
	/**
	 * getMinimumuRequiredImageFromTreeXml matches item aliases against this value, so it must be
	 * set before that method runs. The constructor sets it ahead of its loop.
	 */
	String m_strSecMirrName;
	
	public NavRMFracture(NavTreeXmlDAO object) {
		
		selectedDAO = object;
		// Keeps the parent's name up to and including the first "[". For example, "LUN5
		// [Sync;Admin]" gives "LUN5 [". With no "[", indexOf returns -1 and the prefix becomes "",
		// which every name starts with.
		String l_strSecName = ((NavTreeXmlDAO)selectedDAO.getParent()).getName().substring(0,((NavTreeXmlDAO)selectedDAO.getParent()).getName().indexOf("[")+1);
		m_strSecMirrName = ((NavTreeXmlDAO)selectedDAO.getParent()).getName();
		
		boolean l_bToggle=false;
		
		// Without "[Sync" in the parent's name, every matched node is fractured with no storage-id
		// test.
		if(((NavTreeXmlDAO)selectedDAO.getParent()).getName().indexOf("[Sync") != -1){
			l_bToggle = true;
		}
		
		Enumeration enumeration_rmnode = ((NavTreeXmlDAO)((NavTreeXmlDAO)selectedDAO.getRoot()).getChildAt(0)).depthFirstEnumeration();
		NavTreeXmlDAO l_SecNode;				
		while(enumeration_rmnode.hasMoreElements()) {
			l_SecNode = (NavTreeXmlDAO)enumeration_rmnode.nextElement();
			
			// A node matches only if its name begins with the prefix and its parent's toString
			// starts with "Remote". The root has no parent, so it never matches.
			if(l_SecNode.getName().startsWith(l_strSecName) && l_SecNode.getParent() != null && l_SecNode.getParent().toString().startsWith("Remote")){
				// Frames are looked up for each matched node. If the result is null, that node is
				// left unchanged.
				JInternalFrame[] fr = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
				if(fr != null){
					String l_strSnap = "";
			
						if(l_bToggle){
							String l_strPrimaryMirror = "";							
							// The parent's storage id picks one of two fixed mirror names for the
							// primary check: "F3" gives the first and any other id gives the
							// second.
							if (((NavTreeXmlDAO)selectedDAO.getParent()).getStorageId().equalsIgnoreCase("F3")){
								l_strPrimaryMirror ="cx4-Bott-92";
							}else{
								l_strPrimaryMirror ="cx4-Top-90";
							}
							
							// Passes when the two tests agree. Either the node shares the parent's
							// storage id and checkPrimaryMirror is true, or it has a different id
							// and the check is false.
							if((l_SecNode.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)selectedDAO.getParent()).getStorageId())&& checkPrimaryMirror(l_strPrimaryMirror,((NavTreeXmlDAO)selectedDAO.getParent())))||
							(!(l_SecNode.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)selectedDAO.getParent()).getStorageId())) && !(checkPrimaryMirror(l_strPrimaryMirror,((NavTreeXmlDAO)selectedDAO.getParent()))))){
								// Keeps the name before the first ";" and appends the new state.
								// For example, "LUN5 [Sync;Fractured]" becomes "LUN5
								// [Sync;Active]" when the required count is 0 or 3.
								l_strSnap = l_SecNode.getName().substring(0,l_SecNode.getName().indexOf(";"));
								// Each call reparses the XML file. The result is 3 by default, and
								// 0 or 3 both lead to the Active state.
								if(getMinimumuRequiredImageFromTreeXml() == 0 || getMinimumuRequiredImageFromTreeXml() == 3){				
									l_strSnap = l_strSnap+";Active]";  
								}else {
									l_strSnap = l_strSnap+";Attention]";
								}
								l_SecNode.setIcon(l_strFimage);
								// updateNode finds the XML item by storageId and objectId rather
								// than by name, so renaming the node afterwards does not affect
								// the match.
								updateNode(l_SecNode,l_strSnap,false);
								l_SecNode.setName(l_strSnap);
								
								if(l_SecNode.getChildCount() > 0){
									
									for(int i=0;i<l_SecNode.getChildCount();i++){
										
										// The child's parent is l_SecNode itself, so
										// ChangeRemoteSecondary runs once per child and is passed
										// the same node each time.
										ChangeRemoteSecondary(((NavTreeXmlDAO)(((NavTreeXmlDAO)l_SecNode.getChildAt(i)).getParent())),true);
									}
									// In the Sync path, ancestor icons are set only when the node
									// has children. The non-Sync path below sets them whether or
									// not it has children.
									setIcon(l_SecNode,true);
								}
							}
						}else{							
							l_strSnap = l_SecNode.getName().substring(0,l_SecNode.getName().indexOf(";"));
								if(getMinimumuRequiredImageFromTreeXml() == 0 || getMinimumuRequiredImageFromTreeXml() == 3){				
										l_strSnap = l_strSnap+";Active]";  
								}else {
										l_strSnap = l_strSnap+";Attention]";
								}			
							l_SecNode.setIcon(l_strFimage);
							updateNode(l_SecNode,l_strSnap,false);
							l_SecNode.setName(l_strSnap);	
							setIcon(l_SecNode,false);
							if(l_SecNode.getChildCount() > 0){
									for(int i=0;i<l_SecNode.getChildCount();i++){											
										ChangeRemoteSecondary(((NavTreeXmlDAO)(((NavTreeXmlDAO)l_SecNode.getChildAt(i)).getParent())),false);
									}
								}
							
						}											
					
					// The storage tree in every returned frame is repainted after each matched
					// node, not once at the end.
					for(int i=0;i<fr.length;i++){
						((NavInternalFrame)fr[i]).nttp.storageTree.updateUI();	
						((NavInternalFrame)fr[i]).nttp.storageTree.repaint();							
					}					
				}
			}
		}
	}

	/**
	 * Returns true if a node in a_treeNode's depth-first enumeration names a primary whose prefix
	 * starts a_strPrimaryMirror. A childless node is always false.
	 */
	private boolean checkPrimaryMirror(String a_strPrimaryMirror, NavTreeXmlDAO a_treeNode){
		Enumeration enumeration_rmnode;
		NavTreeXmlDAO NavTreeXmlDao;
		if(a_treeNode.getChildCount() > 0)
			enumeration_rmnode = a_treeNode.depthFirstEnumeration();
		else
			return false;
			
		while(enumeration_rmnode.hasMoreElements()) {
			NavTreeXmlDao = (NavTreeXmlDAO)enumeration_rmnode.nextElement();
			// Only names containing "Primary" are tested. The nodes are visited in depth-first
			// order, and the first hit returns.
			if(NavTreeXmlDao.getName().indexOf("Primary")!=-1){
				String l_strNodeName = NavTreeXmlDao.getName();
				// Takes the text before the character that precedes "Primary", trimmed. For
				// example, "ABC Primary Image" gives "ABC", which is true when a_strPrimaryMirror
				// starts with "ABC".
				if(a_strPrimaryMirror.startsWith(l_strNodeName.substring(0,l_strNodeName.indexOf("Primary")-1).trim())){
					return true;
				}
			}
		}
	return false;
	}


	public int getMinimumuRequiredImageFromTreeXml(){
		// Stays 3 when no item alias matches, when a matching item has no general_properties, when
		// its last field ends in none of 0, 1 or 2, or when parsing fails before any match.
		int iImgCount = 3;
		try{
		Document document;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setValidating(false);
	
		DocumentBuilder db = dbf.newDocumentBuilder();
		document = db.parse(new File(CommonUtility.getBaseFilePath(url,"xmlfiles/storeTree/storeTree.xml")));
		NodeList nodeList = document.getElementsByTagName("item");
		Node node;
		// The loop never breaks, so the last matching item sets the result.
		for(int i=0;i<nodeList.getLength();i++){
			node = nodeList.item(i);
			if(node!= null){
				NamedNodeMap attrs = node.getAttributes();
				Node namenode = attrs.getNamedItem("alias");
				//check where the alias startswith the secondary sub mirror name
				if(m_strSecMirrName.startsWith(namenode.getNodeValue().toString())) {
					if(attrs!=null && attrs.getNamedItem("general_properties")!=null){
						String consistency = attrs.getNamedItem("general_properties").getNodeValue();
						// Keeps only the text after the last "|". For example, "x|y|1" gives "1",
						// so the result is 1. With no "|", lastIndexOf returns -1 and the whole
						// string is tested.
						consistency = consistency.substring(consistency.lastIndexOf("|")+1,consistency.length());
						if(consistency.endsWith("0")){   // consistency required is 0
	  						iImgCount = 0;
						}			
						else if(consistency.endsWith("1")){//consistency required is 1
							iImgCount = 1;
						}
						else if(consistency.endsWith("2")){  //consistency required is 2
							iImgCount = 2;
						}
					}
				}
			}
		}
		}catch(Exception ex){
			// Errors are printed, not rethrown, and the method returns whatever iImgCount held
			// when the error occurred.
			System.out.println("EXCEPTION IN DATATREE ");
			ex.printStackTrace();
		}
	return iImgCount;
	}


	/**
	 * Sets f2 on the node, f on the root's first child, f1 on the parent and f on the grandparent.
	 * Both branches set the same icons, so _toggle does not change the outcome. The node needs at
	 * least a grandparent.
	 */
	private void setIcon(NavTreeXmlDAO a_node,boolean _toggle){
		if(_toggle){
			a_node.setIcon(l_strFimage);
			((NavTreeXmlDAO)a_node.getRoot().getChildAt(0)).setIcon(l_strStorageimage);
			((NavTreeXmlDAO)a_node.getParent()).setIcon(l_strRemoimage);
			((NavTreeXmlDAO)a_node.getParent().getParent()).setIcon(l_strStorageimage);
		}else{
			a_node.setIcon(l_strFimage);
			((NavTreeXmlDAO)a_node.getRoot().getChildAt(0)).setIcon(l_strStorageimage);
			((NavTreeXmlDAO)a_node.getParent()).setIcon(l_strRemoimage);
			((NavTreeXmlDAO)a_node.getParent().getParent()).setIcon(l_strStorageimage);	
		}
		// Writes each icon to the XML with the same node-to-image pairing as the in-memory
		// assignments above.
		updateNode(a_node,"/images/fracture/f2.gif",true);
		updateNode(((NavTreeXmlDAO)a_node.getRoot().getChildAt(0)),"/images/fracture/f.gif",true);
		updateNode((NavTreeXmlDAO)a_node.getParent(),"/images/fracture/f1.gif",true);	
		updateNode(((NavTreeXmlDAO)a_node.getParent().getParent()),"/images/fracture/f.gif",true);	
	}


	/**
	 * Searches the whole tree for nodes with a_treeNode's name under a "Remote Mirr" parent. It
	 * renames their Secondary children to "<prefix> Secondary Image [AdminFractured;Consistent]"
	 * and sets fracture icons on the parent and grandparent.
	 */
	private void ChangeRemoteSecondary(NavTreeXmlDAO a_treeNode , boolean _toggle){
		// The scan always starts from the root's first child, wherever a_treeNode sits in the
		// tree.
		Enumeration enumeration_rmnode = ((NavTreeXmlDAO)((NavTreeXmlDAO)selectedDAO.getRoot()).getChildAt(0)).depthFirstEnumeration();
		NavTreeXmlDAO NavTreeXmlDao1 ;
		
		while(enumeration_rmnode.hasMoreElements()) {
			NavTreeXmlDao1 = (NavTreeXmlDAO)enumeration_rmnode.nextElement();
			
			// Skips the root and any node with a null or empty name before the name tests run.
			if(NavTreeXmlDao1.getName()!= null &&!(NavTreeXmlDao1.isRoot()) && NavTreeXmlDao1.getName().length() > 0){
				
				String l_strParent = "";
				if(((NavTreeXmlDAO)selectedDAO.getParent()).getName().indexOf("[") != -1){				
					l_strParent = ((NavTreeXmlDAO)selectedDAO.getParent()).getName().substring(0,((NavTreeXmlDAO)selectedDAO.getParent()).getName().indexOf("["));
				}
				
				if((NavTreeXmlDao1.getName().equalsIgnoreCase(a_treeNode.getName())) && (NavTreeXmlDao1.getName().indexOf(l_strParent)!=-1)&&
				   (NavTreeXmlDao1.getParent().toString().startsWith("Remote Mirr")) && NavTreeXmlDao1.getChildCount() > 0){
					String l_strSnap = "";
					Enumeration enu2=NavTreeXmlDao1.children();
					NavTreeXmlDAO l_SecNode;
					while(enu2.hasMoreElements()){
						l_SecNode= (NavTreeXmlDAO)enu2.nextElement();		
							if(l_SecNode.getName().indexOf("Secondary")!=-1){
							
							    if(_toggle){
									String l_strPrimaryMirror = "";
									// This test uses a_treeNode's parent's storage id, whereas the
									// constructor uses selectedDAO's parent.
									if (((NavTreeXmlDAO)a_treeNode.getParent()).getStorageId().equalsIgnoreCase("F3")){
										l_strPrimaryMirror ="cx4-Bott-92";
									}else{
										l_strPrimaryMirror ="cx4-Top-90";
									}	
							
									if((NavTreeXmlDao1.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)a_treeNode.getParent()).getStorageId())&& checkPrimaryMirror(l_strPrimaryMirror,((NavTreeXmlDAO)a_treeNode.getParent())))||
									(!(NavTreeXmlDao1.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)a_treeNode.getParent()).getStorageId())) && !(checkPrimaryMirror(l_strPrimaryMirror,((NavTreeXmlDAO)a_treeNode.getParent()))))){												
										   l_strSnap = "";
										   if(l_SecNode.getName().indexOf("Secondary")!=-1){
												// Keeps the text before the space that precedes
												// "Secondary". For example, "ABC Secondary Image
												// [x]" gives "ABC".
												l_strSnap = l_SecNode.getName().substring(0,l_SecNode.getName().indexOf("Secondary")-1);
										   }
											else{
												l_strSnap = l_SecNode.getName().substring(0,4);
											}
									
											((NavTreeXmlDAO)((NavTreeXmlDAO)l_SecNode.getParent()).getParent()).setIcon(l_strRemoimage);
											updateNode(((NavTreeXmlDAO)((NavTreeXmlDAO)l_SecNode.getParent()).getParent()),"/images/fracture/f1.gif",true);	
											((NavTreeXmlDAO)l_SecNode.getParent()).setIcon(l_strFimage);
											updateNode(((NavTreeXmlDAO)l_SecNode.getParent()),"/images/fracture/f2.gif",true);
											NavTreeXmlDAO DAO = l_SecNode;
											// The storage id is changed before updateNode, so the
											// XML lookup for the rename uses the new id. The first
											// fixed name maps to F4 and the second to F3; any
											// other name keeps its id.
											if(l_strSnap.trim().equalsIgnoreCase("cx4-Bott-92")){
												DAO.setStorageId("F4");
											}else if(l_strSnap.trim().equalsIgnoreCase("cx4-Top-90")){
												DAO.setStorageId("F3");
											}
											// The new name is the kept prefix plus a fixed suffix.
											// For example, "ABC" becomes "ABC Secondary Image
											// [AdminFractured;Consistent]".
											updateNode(DAO,l_strSnap+" Secondary Image [AdminFractured;Consistent]",false);
											l_SecNode.setName(l_strSnap +" Secondary Image [AdminFractured;Consistent]");
											refreshTree();
									}
								}else{
									l_strSnap = "";
									 if(l_SecNode.getName().indexOf("Secondary")!=-1){
											l_strSnap = l_SecNode.getName().substring(0,l_SecNode.getName().indexOf("Secondary")-1);
									     }
											 else{
								l_strSnap = l_SecNode.getName().substring(0,4);
											}
						
										((NavTreeXmlDAO)((NavTreeXmlDAO)l_SecNode.getParent()).getParent()).setIcon(l_strRemoimage);
										// The non-Sync path keeps the storage id as it is and
										// refreshes the tree between its icon and name steps.
										refreshTree();
										updateNode(((NavTreeXmlDAO)((NavTreeXmlDAO)l_SecNode.getParent()).getParent()),"/images/fracture/f1.gif",true);	
										((NavTreeXmlDAO)l_SecNode.getParent()).setIcon(l_strFimage);
										refreshTree();
										updateNode(((NavTreeXmlDAO)l_SecNode.getParent()),"/images/fracture/f2.gif",true);
										updateNode(l_SecNode,l_strSnap+" Secondary Image [AdminFractured;Consistent]",false);
										l_SecNode.setName(l_strSnap +" Secondary Image [AdminFractured;Consistent]");
										refreshTree();
										}
							}
						}
					}
				}
			}
		// Runs even when no node matched, so the frames are always repainted once at the end.
		refreshTree();
		
	}
	
	
	/**
	 * Repaints the storage tree in each frame that CommonUtility.getInternalFrame returns for the
	 * NavInternalFrame class name. It does nothing if that result is null.
	 */
	private void refreshTree(){
		//refresh the storage tree in every open internal frame
		JInternalFrame[] fr = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(fr != null){
			for(int i=0;i<fr.length;i++){
				((NavInternalFrame)fr[i]).nttp.storageTree.updateUI();	
				((NavInternalFrame)fr[i]).nttp.storageTree.repaint();							
			}
		}
	}


	/**
	 * Matches items whose storageId and id equal the DAO's storageId and objectId, ignoring case.
	 * a_IconUpdate picks the icon attribute, otherwise name, and the file is written back. An item
	 * missing storageId or id throws, ending the loop. All exceptions are printed and rethrown unchecked.
	 */
	private void updateNode(NavTreeXmlDAO DAO1,String imageName,boolean a_IconUpdate){
		new NAVLanguage();
		Document document ;
		
		try{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setValidating(false);
	
		DocumentBuilder db = dbf.newDocumentBuilder();

		// Each call reparses the file, so it sees the writes of earlier calls, including calls
		// made earlier in the same fracture pass.
		document = db.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMFracture.class"),"/xmlfiles/storeTree/storeTree.xml")));
		
		NodeList nodeList = document.getElementsByTagName("item");
		
		NodeList navisphere = document.getElementsByTagName("navisphere");
			Node node;
			for(int i=0;i<nodeList.getLength();i++){
				node = nodeList.item(i);
				
				if(node!= null){
					NamedNodeMap attrs = node.getAttributes();
					attrs.getNamedItem("name");
					Node namenode2 = attrs.getNamedItem("id");
					//contains the storage node id 
					Node snode2 = attrs.getNamedItem("storageId");
					
					attrs.getNamedItem("objectId");
					// The loop does not stop at a match, so every item with the same storageId and
					// id receives the value.
					if(snode2.getNodeValue().equalsIgnoreCase(DAO1.getStorageId()) && ((DAO1.getObjectId()).equalsIgnoreCase(namenode2.getNodeValue()))){
						if(a_IconUpdate){
							Node iconNode = attrs.getNamedItem("icon");
							iconNode.setNodeValue(imageName);
						}else{
							Node namenodeValue = attrs.getNamedItem("name");
							namenodeValue.setNodeValue(imageName);
						}
					}
				}
			}
			// The file is written back even when no item matched.
			CommonUtility.updateXML(navisphere, CommonUtility.getBaseFilePath(this.getClass().getResource("NavRMFracture.class"),"/xmlfiles/storeTree/storeTree.xml"));
		}catch(Exception ex){ex.printStackTrace(); throw new RuntimeException(ex);}
	}

}
