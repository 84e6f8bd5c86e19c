package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class NavLUNPropertyPanel extends JPanel {
	static NAVLanguage NAV = new NAVLanguage();
	NavLUNPropertyFrame frame;
	NavTreeXmlDAO selectedDAO,rootDAO;
	// This location is the base from which the XML file paths are resolved.
	URL url=this.getClass().getResource("NavLUNPropertyPanel.class");
	String destDiskType="";
	JLabel lblDesLUNIdVal = new JLabel();
	JLabel lblDesLunNameVal = new JLabel();
	JComboBox cmbMigrationRate = new JComboBox();
	// These statics are shared by all panels. sec and percent are stored as timeremain and
	// processstatus, and percent also decides whether cancelling asks for confirmation.
	public static int sec=300;
	public static int percent=0;
	NavTreeXmlDAO migSelectedDAO = null;
	NavTreeXmlDAO migSelectedDAOSP = null;
	NavTreeXmlDAO migSelectedDAOSPParent = null;
	NavTreeXmlDAO migdestDAOSPParent = null;
	// This is reset to false whenever setLUNDestLabel reloads the rate.
	public static boolean migrationRateChanged = false;
	
	String lastMigrationRate = "";
	boolean bmigcanceled=false;
	
	

	/**
   * Moves the migrated LUN node under its destination parent in the storage tree XML file.
   */
	protected void updateSPStoretree()
	{
		// If parsing fails, document stays null, and the second block ends in its own catch
		// without writing the file.
		Document document = null;
		try {
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
			documentbuilderfactory.setIgnoringComments(true);
			documentbuilderfactory.setCoalescing(true);
			documentbuilderfactory.setIgnoringElementContentWhitespace(true);
			documentbuilderfactory.setValidating(false);
			// Do not resolve external entities or DTDs
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentbuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
			document = documentbuilder.parse(new File(
					CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE25"))));
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		try {

			new NavTreeXmlDAO();
			CommonUtility.getInternalFrame(
						    NavMainApplet.desktop.getAllFrames(),
							"com.lorriria.navisphere.client.framework.NavInternalFrame");
			
			
			document.getDocumentElement();

			NodeList listofpools = document.getElementsByTagName("object");
			int totalpools = listofpools.getLength();
			for (int s = 0; s < totalpools; s++) {
				Node node = listofpools.item(s);
				if (node.hasChildNodes()) {
					NodeList nodelistofstorage = node.getChildNodes();
					Node nodedestparent = null;
					for (int storageindex = 0; storageindex < nodelistofstorage.getLength(); storageindex++) {
						Node nodetolist = (Node) nodelistofstorage.item(storageindex);
						if (nodetolist.hasChildNodes()) {
							NodeList nllunmigration = nodetolist.getChildNodes();
							for (int luncount = 0; luncount < nllunmigration.getLength(); luncount++) {
								Node nodelun = (Node) nllunmigration.item(luncount);
								NamedNodeMap namednodemap = nodelun.getAttributes();
								if (nodelun.getNodeType() == Node.ELEMENT_NODE) {
									if(namednodemap.getNamedItem("id")!= null) {
										if (namednodemap.getNamedItem("name").getNodeValue()
												.equalsIgnoreCase(migdestDAOSPParent.getAliasName())) {
											nodedestparent = nodelun;
										}
									}
								}
							}
							for (int luncount = 0; luncount < nllunmigration.getLength(); luncount++) {
								Node nodelun = (Node) nllunmigration.item(luncount);
								NamedNodeMap namednodemap = nodelun.getAttributes();
								if (nodelun.getNodeType() == Node.ELEMENT_NODE) {
									if(namednodemap.getNamedItem("id")!= null) {
										if (namednodemap.getNamedItem("name").getNodeValue()
												.equalsIgnoreCase(migSelectedDAOSPParent.getAliasName())) {
											if (nodelun.hasChildNodes()) {
												NodeList nllunrg = nodelun.getChildNodes();
												for (int lunrgindex = 0; lunrgindex < nllunrg.getLength(); lunrgindex++) {
													Node nodelunrg = (Node) nllunrg.item(lunrgindex);
													NamedNodeMap namednodemaprg = nodelunrg.getAttributes();
													if (nodelunrg.getNodeType() == Node.ELEMENT_NODE) {
														if((namednodemaprg.getNamedItem("id")!= null) && (namednodemaprg.getNamedItem("status")!= null)) {
															// This is a substring match on the alias, not an
															// equality test.
															if(namednodemaprg.getNamedItem("alias").getNodeValue().indexOf(migSelectedDAOSP.getAliasName())!= -1) {
																NodeList nlnodeList = nodelunrg.getChildNodes();
																for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
																	nodelunrg.removeChild(nlnodeList.item(thiscount));
																}
																// The copy is imported deep because a node from
																// another document cannot be inserted here directly.
																// replaceChild puts it where the old node was, and
																// the next step detaches it again, so removedNode
																// ends up parentless and ready to reinsert.
																Node removeNode = document.importNode(CommonUtility.removedNode, true);
																nodelunrg.getParentNode()
																.replaceChild(removeNode,
																		nodelunrg);
																Node removedNode = removeNode.getParentNode()
																		.removeChild(removeNode);
																NamedNodeMap nodenamemapRemoved =removedNode
																	.getAttributes();
																nodenamemapRemoved.getNamedItem("name").
																setNodeValue(destDiskType);
																 nodenamemapRemoved.getNamedItem("id")
																		.setNodeValue(migSelectedDAO.getObjectId());
																 nodenamemapRemoved.getNamedItem("alias")
																		.setNodeValue(migSelectedDAO.getAliasName());																	 
																 // If no destination parent was found, the detached
																 // node is never reinserted, and the written file no
																 // longer holds it.
																 if(nodedestparent != null)
																 {																	 
																	 if (nodedestparent.hasChildNodes()) {
																		 NodeList nllunchild = nodedestparent.getChildNodes();
																		 for (int lncount = 0; lncount < nllunchild.getLength(); lncount++) {
																			 Node nodelunChild = (Node) nllunchild.item(lncount);
																			 NamedNodeMap namednodemapchild = nodelunChild.getAttributes();
																			 if (nodelunChild.getNodeType() == Node.ELEMENT_NODE) {
																				 if(namednodemapchild.getNamedItem("alias").getNodeValue().startsWith("LUN")){
																					// The numbers come from skipping the first four
																					// characters, for example "LUN 12" gives 12. For a
																					// child alias, anything from the last underscore on
																					// is also dropped, so "LUN 12_a" gives 12. Text that
																					// is not an integer there throws and ends the whole
																					// update without writing the file.
																					int removedLun = Integer.parseInt((migSelectedDAO.getAliasName()).substring(4));
																					int lpadLun = 0; 
																					String aliasName = namednodemapchild.getNamedItem("alias").getNodeValue();
																					if (aliasName.lastIndexOf("_") != -1)
																						 lpadLun = Integer.parseInt((namednodemapchild.getNamedItem("alias").getNodeValue()).substring(4,(namednodemapchild.getNamedItem("alias").getNodeValue()).lastIndexOf("_")));
																					else
																						lpadLun = Integer.parseInt((namednodemapchild.getNamedItem("alias").getNodeValue()).substring(4));
																					
																					// The node goes before the first LUN child with a
																					// higher number, which keeps the children in
																					// ascending order. break stops after that first
																					// insert.
																					if(removedLun < lpadLun) {
																						nodedestparent.insertBefore(removedNode, nodelunChild);
																						break;
																					}
																				 }
																				 else if((namednodemapchild.getNamedItem("alias").getNodeValue()).startsWith("P")) {
																					 // There is no break here, and reinserting a node
																					 // that is already in the tree moves it. So its final
																					 // place is set by the last matching child reached
																					 // before any break.
																					 nodedestparent.insertBefore(removedNode, nodelunChild);
																				 }
																				 															 
																			 }
																		 }
																	 }
																	
																 }
															}														
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The whole tree under the "navisphere" element is written back to the same file it
			// was read from.
			CommonUtility.updateXML(document.getElementsByTagName("navisphere"), 
					CommonUtility.getBaseFilePath(this.getClass().getResource("NavLUNPropertyPanel.class"), NAV.getProperty("Navisphere.FILE25")));

		} catch (Exception ie) {
			System.out.println("Exception in update spppp" + ie);
			ie.printStackTrace();
		}
	}

	/**
   * storeMigrationStatus() for storing the migration information in the
   * migration XML file
   */

	public void storeMigrationStatus(String incomingAction) {
		Document document = null;
		try {
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();

			documentbuilderfactory.setIgnoringComments(true);
			documentbuilderfactory.setCoalescing(true); // Convert CDATA to Text nodes
			documentbuilderfactory.setIgnoringElementContentWhitespace(true);
			documentbuilderfactory.setValidating(false);
			// Do not resolve external entities or DTDs
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentbuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
			document = documentbuilder.parse(new File(CommonUtility.getBaseFilePath( this.url, NAV.getProperty("Navisphere.FILE12"))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		 // values comes from the storage tree, and indices 1, 6 and 9 are read below. If no
		 // matching internal frame exists, values stays empty and those reads throw.
		 Vector values = new Vector();
		 JInternalFrame[] desktopPane = CommonUtility.getInternalFrame(
				    NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
		if (desktopPane != null) {
				values = ((NavInternalFrame) desktopPane[0]).nttp.storageTree
						.getDesLUNValues();
				
		}
		NavTreeXmlDAO xmlDAO = CommonUtility
		.getObjectById(rootDAO.getObjectId());
		String storagename = xmlDAO.getName();
		String storageid = xmlDAO.getObjectId();
		
		document.getDocumentElement();
		NodeList rootnode = document.getElementsByTagName("lunmigration");
		NodeList removedchildrennode = document.getElementsByTagName("removednode");
		
		int totalpools = rootnode.getLength();
		String rumovedAction = "store";
		// Only the first "removednode" element is used, and only its first child is removed.
		Node nodeRemovedNodes = removedchildrennode.item(0);
		if(rumovedAction.equalsIgnoreCase("store")) {			
			
			if (nodeRemovedNodes.hasChildNodes()) {
				Node removedChild = nodeRemovedNodes.getFirstChild();
				removedChild.getParentNode().removeChild(removedChild);
			}

			
		}
		else {
			Node removedChild = nodeRemovedNodes.getFirstChild();
			removedChild.getParentNode().removeChild(removedChild);
		}
				

		for (int s = 0; s < totalpools; s++) {
			Node node = rootnode.item(s);
			
			if (node.hasChildNodes()) {
				NodeList nodelistuncategories = node.getChildNodes();
				for (int uncategory = 0; uncategory < nodelistuncategories
						.getLength(); uncategory++) {
					Node nodetolist = (Node) nodelistuncategories.item(uncategory);
					
					if (nodetolist.getNodeName().equalsIgnoreCase("migration")) {
					NamedNodeMap namednodemap = nodetolist.getAttributes();
							if(rumovedAction=="store") {
								// Here timeremain takes sec and processstatus takes percent with a
								// "%" suffix, for example percent 40 gives "40%".
								namednodemap.getNamedItem("process_id").setNodeValue("1");
								namednodemap.getNamedItem("timeremain").setNodeValue(
										String.valueOf(sec));
								namednodemap.getNamedItem("processstatus").setNodeValue(String.valueOf(percent)+"%");
								namednodemap.getNamedItem("migrationrate").setNodeValue(values.elementAt(6).toString());
								namednodemap.getNamedItem("storageName").setNodeValue(storagename);
								namednodemap.getNamedItem("storageId").setNodeValue(storageid);
							}
							else {
								namednodemap.getNamedItem("process_id").setNodeValue("");
								namednodemap.getNamedItem("timeremain").setNodeValue("");
								namednodemap.getNamedItem("processstatus").setNodeValue("");
								namednodemap.getNamedItem("migrationrate").setNodeValue("");
								namednodemap.getNamedItem("storageName").setNodeValue("");
								namednodemap.getNamedItem("storageId").setNodeValue("");
							}
						
					}
					if (nodetolist.hasChildNodes()) {
						NodeList nllunmigration = nodetolist.getChildNodes();
						for (int luncount = 0;
							luncount < nllunmigration.getLength();
							luncount++) {
							Node n = (Node) nllunmigration.item(luncount);
						    NamedNodeMap namednodemap = n.getAttributes();							
							if (n.getNodeType() == Node.ELEMENT_NODE) {							
								if (namednodemap.getNamedItem("name")
									.getNodeValue()
									.equalsIgnoreCase("Source")) {
								NodeList nlnodeList = n.getChildNodes();
								for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
									Node thisnode = (Node) nlnodeList.item(thiscount);
									NamedNodeMap namedNodeMap = thisnode.getAttributes();
									if (thisnode.getNodeType() == Node.ELEMENT_NODE) {
									if(rumovedAction=="store") {
										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
											namedNodeMap.getNamedItem("value").setNodeValue(migSelectedDAO.getAliasName());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
											// Only the last character of the object id is stored,
											// for example "LUN0012" is stored as "2".
											namedNodeMap.getNamedItem("value").setNodeValue(migSelectedDAO.getObjectId().substring(migSelectedDAO.getObjectId().length() - 1));
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
											namedNodeMap.getNamedItem("value").setNodeValue(values.elementAt(9).toString());
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue("0");
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
											namedNodeMap.getNamedItem("value").setNodeValue("FC");
										}
										if(namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("sp")) {
											namedNodeMap.getNamedItem("value").setNodeValue("parent");
										}
									}
									else {
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
											
											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}

											if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
												namedNodeMap.getNamedItem("value").getNodeValue();
											}
										
										
									}
								}
							} // end of for loop
						} // end of source if
					if (namednodemap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Destination")) {
								System.out.println("Came to destinations ");
								NodeList nlnodeList = n.getChildNodes();
								for (int thiscount = 0; thiscount < nlnodeList.getLength(); thiscount++) {
									Node thisnode = (Node) nlnodeList.item(thiscount);
									NamedNodeMap namedNodeMap = thisnode.getAttributes();
									if (thisnode.getNodeType() == Node.ELEMENT_NODE) {
										// Every destination field receives the same value, element
										// 1 of values.
										String destVal = (String) values.elementAt(1);
										
										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Name")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid Id")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}

										if (namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("raid type")) {
											namedNodeMap.getNamedItem("value").setNodeValue(destVal);
										}
										if(namedNodeMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("sp")) {
											namedNodeMap.getNamedItem("value").setNodeValue("parent");
										}
									}
								}
							} //end of destination
						} // end of elementnode if
					} // end of for loop for lunmigration
				} // end of node has children
			} // end of for loop for lun migration cats.
				// The file is written inside the loop, once for each "lunmigration" element.
				CommonUtility.updateXML(
					document.getElementsByTagName("lunmigration"),
					CommonUtility.getBaseFilePath( this.getClass()
									    .getResource(
								    "NavLUNPropertyPanel.class"),NAV.getProperty("Navisphere.FILE12")));
			}
		} // end of for each node lun migration
	
	}
	
	public void closeLunPropertyView() {
		System.out.println("Colde the Lun proprty view");
		frame.dispose();
	}
	
	// Up to 50 threads of the current group are copied, and the first one named "LUNMigration" is
	// stopped if it is still alive. Only that first match is checked.
	public void checkThreadisRunning() {
		System.out.println("Came inside the Check thred is Running");
		ThreadGroup g = Thread.currentThread().getThreadGroup();
		Thread ts[] = new Thread[50];
		int num =Thread.activeCount();
		 g.enumerate(ts);	
		for(int i=0;i<num;i++) {
			if(ts[i].getName().equalsIgnoreCase("LUNMigration")) {				  
			if(ts[i].isAlive())
				ts[i].stop();
			break;
			}
		}
	}
	
	public void setLUNDestLabel() {
		Vector vecpoollunlist = new Vector();
		new NavTreeXmlDAO();
		JInternalFrame[] desktopPane = CommonUtility.getInternalFrame(
			    NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");
	
		if (desktopPane != null) {
			vecpoollunlist = ((NavInternalFrame) desktopPane[0]).nttp.storageTree
	                    .getDesLUNValues();
		}
		String desLunName = migSelectedDAOSP.getName();
		// The name must contain "[". The label shows the text before it, for example "LUN 5 [12]"
		// shows "LUN 5 ".
		desLunName = desLunName.substring(0, desLunName.indexOf("["));
		lblDesLUNIdVal.setText(vecpoollunlist.elementAt(1).toString());
		lblDesLunNameVal.setText(desLunName);
		cmbMigrationRate.setSelectedItem((vecpoollunlist).elementAt(6));
		// This keeps the rate shown when the panel loaded, so a later change can be compared
		// against it.
		lastMigrationRate = vecpoollunlist.elementAt(6).toString();
		migrationRateChanged = false;
	}
	
	public void btnCancelMigration_actionPerformed(ActionEvent e) {
		 try {
		// The flag is set before the dialog is shown, so it stays true even if the dialog is never
		// created or an exception occurs.
		bmigcanceled=true;
		JFrame frame =new JFrame();
		String title = NAV.getProperty("Navisphere.NAV0856");
		String body = title + selectedDAO.getAliasName();
		String title1 = NAV.getProperty("Navisphere.NAV0655");
		String title2 = NAV.getProperty("Navisphere.NAV0635");
			String imgPath = CommonUtility.getBaseFilePath(this.url,"/images/tree/nv_window.gif");
		// Confirmation is only offered while the migration has not reached 100 percent. Any
		// exception in this method is swallowed.
		if(percent<100)
		{
			NavConfirmDialog navconfirm = new NavConfirmDialog(frame, this, title2,imgPath, null, body, title1);
			navconfirm.setTextAreaReSize(20, 100);
			NavMainApplet.desktop.add(navconfirm);
		}			
		 }catch (Exception ex) {
			 
		 }
	}
		
}
