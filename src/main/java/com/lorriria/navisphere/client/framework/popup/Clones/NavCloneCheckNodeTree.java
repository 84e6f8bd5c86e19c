/*
 * Builds a check-box JTree of LUNs for the object currently selected in the main navigation tree.
 * The constructor reads a LUN table from an XML file and collects the first-column display strings
 * of the rows that filterDataVector returns. It then keeps the children of SPA01 and SPB01, found
 * under the selection's grandparent, whose alias names appear in that list. It also gathers the
 * object ids of the LUN children of each STORAGELUN node under the selection's parent, and
 * pre-checks the SP children whose ids match. The finished tree goes into the static field tree,
 * which getTree and main read straight after constructing; NodeSelectionListener toggles check
 * state on click.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

// Builds a check-box tree of the clone-eligible LUNs under SPA and SPB.

public class NavCloneCheckNodeTree 
{
	/**
	 * Holds the tree built by the most recent constructor call; each new instance overwrites it,
	 * so getTree and main must read it right after constructing.
	 */
	static JTree tree;
	
	public static final String ORG = "CheckNodeTree";

	public static final String ENGG = "Engineering";

	public static final String HR = "Human Resource";

	public static final String MARK = "MetaLUNs";

	public   DefaultMutableTreeNode m_rootNode;
	
	NAVLanguage  NAV = null;
	
	Vector headerVector = null;
	Vector dataVector = null;

	
	protected  URL url;
	
	public NavCloneCheckNodeTree()
	{
		
		NAV = new NAVLanguage();
		NAV.initResources();
		
		
		String m_partnerId = null;
		
		url = this.getClass().getResource("NavCloneCheckNodeTree.class");
		
		
		NavTreeXmlDAO navTreeDAO1 = null;
		
		// The selection must have a parent and a grandparent: the grandparent is searched for
		// SPA01 and SPB01, and the parent's children for STORAGELUN.
		navTreeDAO1 = CommonUtility.getSelectedObjFromTree();
		
		NavTreeXmlDAO navTreeDAO2 = null;
		
		navTreeDAO2 = (NavTreeXmlDAO)navTreeDAO1.getParent().getParent();
		
		
		 new DefaultMutableTreeNode("MetaLUNs");
		 

		 
		 
			// The table file name comes from the Navisphere.FILE11 property and is resolved
			// against the location of this class file.
			NavParseTableXML navParseTableXML=
										new NavParseTableXML(CommonUtility.getBaseFilePath(url,
																	   NAV.getProperty(
																		"Navisphere.FILE11")));
			// Element 0 of the result is the header vector and element 1 the data rows; each row
			// is a Vector of NavTableDAO cells.
			Vector tableVector = navParseTableXML.parseTableXML("CX1", "lun");
			
				 headerVector = new Vector();
			    
			     dataVector = new Vector(); 
			    
			    headerVector =(Vector)tableVector.elementAt(0);//master header
			    
			    dataVector =(Vector)tableVector.elementAt(1);//master data
			    
			    

			    // Prints every data row.
			    System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "+dataVector.toString());
			    
			    
			    // Six localized strings plus the literal "Clone" are passed with column index 3 to
			    // filterDataVector, whose row vectors are read below.
			    String[] lunArray = {NAV.getProperty("Navisphere.NAV1457"),NAV.getProperty("Navisphere.NAV1054"),NAV.getProperty("Navisphere.NAV1239"),NAV.getProperty("Navisphere.NAV1288"),NAV.getProperty("Navisphere.NAV1395"),NAV.getProperty("Navisphere.NAV1397"),"Clone"} ;
			   
			    Vector lunDisplayStringVec  = new Vector();
				
			    Vector filteredVector = null;
			    
			    
				filteredVector = navParseTableXML.filterDataVector(dataVector,3, lunArray);
				
				System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 "+filteredVector.toString());

				
				
				System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 "+filteredVector.size());

				// Adds one header title; the loop below adds the matching cell to each row.
				headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
				
			    // For each row returned by filterDataVector, cell 0's display string is stored at
			    // the same index in lunDisplayStringVec, and a copy of it in a new NavTableDAO is
			    // appended to the row at that index of dataVector.
			    for (int indexCount = 0; indexCount < filteredVector.size(); indexCount++) 
                {
			    	Vector dataVectorEachRow = (Vector)filteredVector.get(indexCount);
			        NavTableDAO columnDAO = (NavTableDAO)dataVectorEachRow .get(0);
			        String l_strLun = columnDAO.getDisplayString();

			        System.out.println("THe l_strLun value is   :: "+l_strLun);

			         lunDisplayStringVec .add(indexCount,l_strLun);
			        
			        NavTableDAO columnDAO1 = new NavTableDAO();
				    columnDAO1.setDisplayString(l_strLun);
				     ((Vector)dataVector.get(indexCount)).add(columnDAO1);

                }
				 // These are parallel vectors: for each SP, the alias name and the object id of a
				 // kept child sit at the same index, which the check-state loops below rely on.
				 Vector spaLUNsInStorageGroupsVEC = new Vector();
				 Vector spaLUNsInStorageGroupsIdsVEC = new Vector();
				 
				 Vector spbLUNsInStorageGroupsIdsVEC = new Vector();
				 
				 Vector spbLUNsInStorageGroupsVEC = new Vector();
				
				    
					NavTreeXmlDAO spaTreeDAO=  CommonUtility.getObjectById(navTreeDAO2,"SPA01");
					
					NavTreeXmlDAO spbTreeDAO=  CommonUtility.getObjectById(navTreeDAO2,"SPB01");
					
					  // Vector.contains compares with equals, so an SPA child is kept only when
					  // its alias name exactly matches a collected display string.
					  for(Enumeration  enumChild= spaTreeDAO.children();enumChild.hasMoreElements() ;)
					  {
						
						  NavTreeXmlDAO spaChildDAO = (NavTreeXmlDAO)enumChild.nextElement();
						
						  System.out.println("SPAchildDAO LUNS ARE "+spaChildDAO.getName());
						 
					   	 if(lunDisplayStringVec.contains(spaChildDAO.getAliasName()))
						 {
					    	 System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "+spaChildDAO.getAliasName());
						    	 
					    	 System.out.println("SPAchildDAO IgetObjectId ARE "+spaChildDAO.getObjectId());

						
					      	spaLUNsInStorageGroupsVEC.add(spaChildDAO.getAliasName());
						
						    spaLUNsInStorageGroupsIdsVEC.add(spaChildDAO.getObjectId());
						 }
						  
						  
				      }
				     
					  for(Enumeration  enumChild= spbTreeDAO.children();enumChild.hasMoreElements() ;)
					  {
						
						  NavTreeXmlDAO spbChildDAO = (NavTreeXmlDAO)enumChild.nextElement();
						
						  System.out.println("SPBchildDAO LUNS ARE "+spbChildDAO.getName());
						 
					   	 if(lunDisplayStringVec.contains(spbChildDAO.getAliasName()))
						 {
					    	 System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "+spbChildDAO.getAliasName());
						    	 
					    	 System.out.println("SPBchildDAO IgetObjectId ARE "+spbChildDAO.getObjectId());
					    	 
						
							spbLUNsInStorageGroupsVEC.add(spbChildDAO.getAliasName());
						
							spbLUNsInStorageGroupsIdsVEC.add(spbChildDAO.getObjectId());
						 }
						  
						  
				      }				     
					  
			
/* COLLECT THE IDS OF THE LUNS ALREADY IN THE STORAGE GROUPS */
					  
					  NavTreeXmlDAO navTreeParentDAO = null;
					  
					  // Each child of the selection's parent contributes the object ids of those
					  // STORAGELUN children whose names start with "LUN"; these ids decide which
					  // SP entries start checked.
					  navTreeParentDAO = (NavTreeXmlDAO)CommonUtility.getSelectedObjFromTree().getParent(); 
					  
					  Vector storageLunIds = new Vector();
					  for(Enumeration  enumChild= navTreeParentDAO.children();enumChild.hasMoreElements() ;)
					  {

						  NavTreeXmlDAO objectDAO=  CommonUtility.getObjectById((NavTreeXmlDAO)enumChild.nextElement(),"STORAGELUN");
						  
						  for(Enumeration  enumChild2= objectDAO.children();enumChild2.hasMoreElements() ;)
						  {
							  NavTreeXmlDAO child2DAO = (NavTreeXmlDAO)enumChild2.nextElement();
							  
							  	 if(child2DAO.getName().startsWith("LUN"))
							  	 {
									  storageLunIds.add(child2DAO.getObjectId());

							  	 }
					    	 }
					    	 
					      
				      }
				     
					  System.out.println("Storage Group LUNS VAlues are DDDDDDDDDDDDDddd "+storageLunIds.toString());
					  
				// Only indexes 1 (MetaLUNs), 3 (Snapshot LUNs), 5 (SPA) and 7 (SPB) are attached
				// to the root below, so reordering this array changes which nodes receive the LUN
				// children.
				String[] superCatArray = {"StorageNode", "MetaLUNs", "LUN1", "Snapshot LUNs", "LUN2", "SPA", "LUN3", "SPB","LUN4"} ;
				NavCheckNode[] superCats = new NavCheckNode[superCatArray.length];
				for (int i = 0; i < superCatArray.length; i++) {
					superCats[i] = new NavCheckNode(superCatArray[i]);
					superCats[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
				}

				
				NavCheckNode rootNode = new NavCheckNode("");
rootNode.setSelectionMode(NavCheckNode.SINGLE_SELECTION);
				
				// Each SPB alias becomes a child of the SPB node and starts checked when the id at
				// the same index is in storageLunIds; for example, alias "LUN 5" with id "L5"
				// starts checked if some STORAGELUN child has id "L5".
				NavCheckNode[] labelStorageArray = new NavCheckNode[spbLUNsInStorageGroupsVEC.size()];
				
				for (int i = 0; i < spbLUNsInStorageGroupsVEC.size(); i++) {
					labelStorageArray[i] = new NavCheckNode(spbLUNsInStorageGroupsVEC.elementAt(i));
					
					 if(storageLunIds.contains(spbLUNsInStorageGroupsIdsVEC.elementAt(i)))
	    		      {
						 System.out.println("Acme insdide teh ConditionSPB + "+spbLUNsInStorageGroupsIdsVEC.elementAt(i)+" StorageLUNVEC : "+storageLunIds.toString());
						 
						 labelStorageArray[i].setSelected(true);
	    		      }  
					
					superCats[7].add(labelStorageArray[i]);
				}		

				NavCheckNode[] spaStorageArray = new NavCheckNode[spaLUNsInStorageGroupsVEC.size()];
				for (int i = 0; i < spaLUNsInStorageGroupsVEC.size(); i++) {
					spaStorageArray[i] = new NavCheckNode(spaLUNsInStorageGroupsVEC.elementAt(i));
					
				if(storageLunIds.contains(spaLUNsInStorageGroupsIdsVEC.elementAt(i)))
	    		{
					System.out.println("Acme insdide teh ConditionSPA + "+spaLUNsInStorageGroupsIdsVEC.elementAt(i)+" StorageLUNVEC : "+storageLunIds.toString());
					
					spaStorageArray[i].setSelected(true);
	    		}    
					
					superCats[5].add(spaStorageArray[i]);

				}						
			
				
				// The root's children come in the order MetaLUNs, Snapshot LUNs, SPA, SPB; the
				// first two get no children here, so they are rendered as leaves.
				rootNode.add(superCats[1]);
				rootNode.add(superCats[3]);
				rootNode.add(superCats[5]);
				rootNode.add(superCats[7]);


		// The root stays visible but has an empty label; the renderer hides the label on row 0
		// when its text is empty.
		tree = new JTree(rootNode);
		tree.setRootVisible(true);
		tree.setCellRenderer(new NavCloneCheckRenderer());
		tree.putClientProperty("JTree.lineStyle", "Angled");

		
		
		tree.addMouseListener(new NodeSelectionListener(tree));
		
				
		
	}
	
	
	
	/**
	 * Constructs a new instance only to refill the static tree, so each call rebuilds the tree
	 * from the current navigation selection.
	 */
	public static JTree getTree() 
	{
		System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR ");
		
		new NavCloneCheckNodeTree();
		
		return tree;
	}

	/**
	 * Shows the tree in a standalone window; it still depends on CommonUtility returning a
	 * selected navigation object.
	 */
	public static void main(String args[]) 
	{
		JFrame frame = new JFrame();
		
		new NavCloneCheckNodeTree();
			    	
		JTree tree = NavCloneCheckNodeTree.tree;
		
		frame.getContentPane().add(new JScrollPane(tree));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Inner class that toggles a node's check state on click and keeps the view in step with the
	 * model.
	 */
	class NodeSelectionListener extends MouseAdapter
	{
		JTree tree;
		
		NodeSelectionListener(JTree tree) 
		{
			this.tree = tree;
		}

		public void mouseClicked(MouseEvent e) 
		{
			int x = e.getX();
			int y = e.getY();
			// A click outside every row gives row -1, for which getPathForRow returns null, so the
			// click is ignored.
			int row = tree.getRowForLocation(x, y);
			TreePath  path = tree.getPathForRow(row);
			
			if (path != null) 
			{
				NavCheckNode node = (NavCheckNode) path.getLastPathComponent();
				
				boolean isSelected = ! (node.isSelected());
				node.setSelected(isSelected);

System.out.println("THE selection mode is ::: + "+node.getSelectionMode()+"node selected+ "+node.isSelected+" node.tostring+"+node.toString());

				// A single-selection node expands when it becomes checked and collapses when it is
				// unchecked.
				if (node.getSelectionMode() == NavCheckNode.SINGLE_SELECTION) 
				{
					if ( isSelected) 
					{
						tree.expandPath(path);
					} 
					else 
					{
						tree.collapsePath(path);
					}
				}
				((DefaultTreeModel) tree.getModel()).nodeChanged(node);
				// Revalidate when the clicked node is the root.
				if (row == 0)
				{
					tree.revalidate();
					tree.repaint();
				}
				// On a double click the row under the pointer is removed from the tree's
				// selection.
				if (e.getClickCount() > 1)
				{
					TreePath  enclosingPath = tree.getClosestPathForLocation(x, y);
					tree.removeSelectionPath(enclosingPath);
				}
			}
		}

	}

}
