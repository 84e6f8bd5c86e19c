package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavRemoveNodeFromXML;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Submenu action that renames, marks or removes LUN nodes in the storage tree, writes the same
 * change to storeTree.xml, and shows the related confirm and error dialogs.
 */
public class NavSubMenuAction implements ActionListener,Runnable{

	//~ Instance variables //////////////////////////////////////////
	
	// For getting the Base Home Path
	URL url;
	/**
	 * Holds the most recent confirm dialog built by allowStopSession; each call replaces it.
	 */
	NavConfirmDialog dialog_lun=null;
	
	//For Destroying the Session
	boolean stopSession=true;

	/** To access the language properties */
	static NAVLanguage NAV = new NAVLanguage();
	
	/**
	 * Renames every node on the same storage whose name before "[" matches the given name's
	 * prefix, trimmed and ignoring case. The text from the last ";" is replaced by val, e.g. "LUN
	 * 5 [2];a" with ";b" gives "LUN 5 [2];b". Both names must contain "[", and each match must
	 * contain ";", or substring throws.
	 */
	private void UpdateRaidRlpLun(String name,NavTreeXmlDAO l_navremotedao,String val)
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
	                System.out.println("Success in Lun tracing .........Raid  ");
	                String localnode =l_remotedao.getName();
	                String privatelun = localnode.substring(0,localnode.lastIndexOf(";"));
	                // updateNode must run before setName, because updateNode finds the XML item by
	                // the node's current name; renaming the node first would make that lookup miss
	                // and leave the file unchanged.
	                updateNode(l_remotedao, privatelun+val, "false");
	                l_remotedao.setName(privatelun+val);
	                refreshTree();
	             }
	         }
	      }
	  }
	  
	  /**
	   * Same matching and renaming as UpdateRaidRlpLun: name must contain "[" and each matched
	   * node must contain ";".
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
	                // updateNode must run before setName, because updateNode finds the XML item by
	                // the node's current name; renaming the node first would leave the file
	                // unchanged.
	                updateNode(l_remotedao, privatelun+val, "false");
	                l_remotedao.setName(privatelun+val);
	                
	                
	                refreshTree();
	             }
	         }
	      }
	  }
	  
	      /**
	       * Redraws the storage tree in every open NavInternalFrame, because the node edits made
	       * here are not reported to the tree model.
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
	       * True when the status entry for this LUN's number, under a groupLun element of the
	       * matching series, ends with "San".
	       */
	      private boolean checkAlreadySessionAllocation(NavTreeXmlDAO l_navremotedao)
	      {
	    	  boolean activeSession=false;
	    	  
	    	  //This check is for the Selected Sourcelun Luns Acitve or InacTv session
	    	  
	    	  System.out.println("&&&&&&&&&_________________________   "+l_navremotedao.getName());
	    	  
	    	  // Derives the bare LUN number, e.g. "LUN 7 [x]" gives "LUN 7 ", then dropping three
	    	  // characters and trimming gives "7". The name must contain "[" and be at least three
	    	  // characters before it, or substring throws.
	    	  String  l_LunName=l_navremotedao.getName().substring(0,l_navremotedao.getName().indexOf("["));
	    	  String ll_LunName = l_LunName.substring(3,l_LunName.length());
	    	  ll_LunName =ll_LunName.trim();
	    	  
	    	  System.out.println("&&&&&&&&&_________________________  1 "+ll_LunName);
	    	  
			// Storage "F3" maps to series "CX1"; every other storage id maps to "CX2".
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
	    		
	    		// The file path comes from the Navisphere.FILE11 language property, not from a
	    		// fixed path.
	    		File newfile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
	    		//parse using builder to get DOM representation of the XML file
	    		astrShortDoc = documentBuilder.parse(newfile);
    		
	    		NodeList traversblock = astrShortDoc.getElementsByTagName("lun");
	    		for (int indx = 0; indx < traversblock.getLength(); indx++) 
	    		{
	    			Node lobj_maindetailnode = (Node) traversblock.item(indx);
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
	    							NamedNodeMap atttrib = onecontroller.getAttributes();
	    					
	    							// Text nodes have no attribute map, so the ELEMENT_NODE test
	    							// must stay first for && to stop before getNamedItem is called
	    							// on null. A groupLun element without seriesId throws, and the
	    							// inner catch skips the rest of this lun element.
	    							if ((onecontroller.getNodeType() == Node.ELEMENT_NODE)&& atttrib.getNamedItem("id") != null&& atttrib.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")&&(atttrib.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(serveid))	)
	    							{
	    								onecontroller.getChildNodes();
	    								NodeList result = onecontroller.getChildNodes();
	    								for (int k = 0; k < result.getLength(); k++)
	    								{
	    									Node item = result.item(k);
	    									NamedNodeMap attributes = item.getAttributes();
	    									// Every element child here must carry a value
	    									// attribute, or the inner catch ends this lun element.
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
	    												 // The comparison is case-sensitive, and any matching
	    												 // status row marks the session active.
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
	    	  
	    	  
	    	  // False also when the file cannot be read or parsed, since the outer catch only
	    	  // logs.
	    	  return activeSession;
	      }
	      
	      /**
	       * Shows a confirm dialog naming the device; Yes (NAV0085) calls run() and sets
	       * stopSession, No (NAV1256) clears it.
	       */
	      public boolean allowStopSession(NavTreeXmlDAO l_dao)
	      {

			String storageDeviceName = l_dao.getName();
			Object lobj_parentframe = null;
			// get the handle of desktop
			NavInternalFrame dt = (NavInternalFrame) CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame")[0];
			JFrame jf = new JFrame();
			StringBuffer lstb_lusFinalizationerror = new StringBuffer();
			
			lstb_lusFinalizationerror.append(NAV.getProperty("Navisphere.NAV0832")
					+ storageDeviceName + ",\n");

			String ls_Luscannotbediscovered = NAV.getProperty("Navisphere.NAV1637");

			String ls_SureDiscardallthechanges = NAV.getProperty("Navisphere.NAV1641");

			String ls_navisphereicon = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
			String ls_errorOrInformation = CommonUtility.getBaseFilePath(url,"/images/general/nv_question.gif");
			dialog_lun = new NavConfirmDialog(jf, (JPanel) dt.nttp
					.getSelectedComponent(), ls_Luscannotbediscovered, ls_navisphereicon,
					ls_errorOrInformation, lstb_lusFinalizationerror.toString(),
					ls_SureDiscardallthechanges);
			Rectangle desktopbounds = NavMainApplet.desktop.getRootPane().getVisibleRect();
			int scrwidth = desktopbounds.width;
			int scrHeight = desktopbounds.height;
			int x_corrd = (scrwidth / 2) - (dialog_lun.getWidth() / 2);
			int y_coord = (scrHeight / 2) + (dialog_lun.getHeight() / 2);

			dialog_lun.addYes_No_actionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {

					String btnname = ae.getActionCommand();

					// Button commands are matched against localized labels after trimming and
					// ignoring case, so they must equal the dialog's button text.
					if (btnname.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0085"))) {
						// Calling run() directly runs it on the current (event) thread, not on a
						// new one.
						NavSubMenuAction.this.run();
						stopSession=true;
						

					} else if (btnname.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1256"))) {
						stopSession=false;
					}
				}
			});
			NavMainApplet.desktop.add(dialog_lun);
		
			// This returns whatever stopSession holds when the method is called; the listener
			// changes it only after a button is pressed.
			return stopSession;
		
	      }
	     
	         
	      /**
	       * Shows a fixed English error that a snapshot in a storage group cannot be destroyed.
	       */
	      public void SGPLunAvailable()
	      { 
	         
	         String message="You cannot destroy a snapshot that is in a storage group\n";
	         StringBuffer  lstb_lusFinalizationerror = new StringBuffer();
	         lstb_lusFinalizationerror.append(message);
	         message=lstb_lusFinalizationerror.toString();
	       
	              JFrame jf = new JFrame();
	              String title = "Error: Destroy Snapshot";
	              String ls_navisphereicon        = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif"); 
	              String ls_error                 = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	                  
	              NavSuccessErrorDialog sed = new NavSuccessErrorDialog(jf, null,title,ls_navisphereicon,
	                                                                                ls_error,message,true);
	              NavMainApplet.desktop.add(sed);                                                                   
	            
	            }
	          
	           /**
	            * Shows a fixed English error that the Reserved LUN Pool needs more LUNs before a
	            * session can start.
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
	                     * Edits storeTree.xml items whose storageId, id and name match the node,
	                     * ignoring case. "true" sets popupid, "false" sets name, "status" sets
	                     * name and empties session, "icon" sets icon; any other operation changes
	                     * nothing but the file is still rewritten.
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
		          	                	  
			          	                  // Every item element must have a storageId attribute;
			          	                  // one without it throws and the whole update is dropped.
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
          	                // The edited attributes reach disk only here; an exception inside the
          	                // loop skips this write, so the file keeps its old content.
          	                CommonUtility.updateXML(result1,CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
	             	          }catch (Exception a)
	             	          {
	             	              System.out.println("SET SRTS S "+a.getMessage());
	             	              a.printStackTrace();
	             	              
	             	          }
	             	          
	             	      }    
	          
	           
	          /**
	           * Removes the node whose object id equals privateobject from the LUN_PV_Lun01
	           * subtree, updates the XML for it, and updates the LUN entry derived from the
	           * selected node's id.
	           */
	          private void DeleteMetaPrivateLUN(String privateobject,NavTreeXmlDAO l_navremotedao)
	          {    
	        	System.out.println("To came Inside Delete Pvt Lun ya"+privateobject);
	        	  
	        	  String emsid = "";
	        	  
		        	NavTreeXmlDAO l_navdao = CommonUtility.getObjectById(l_navremotedao.getStorageId());
		        	NavTreeXmlDAO l_dao = CommonUtility.getObjectById(l_navdao, "LUN_PV_Lun01");
		        	
		        	
					String serveid = "CX2";
					// This storage id test is case-sensitive, unlike the one in
					// checkAlreadySessionAllocation.
					if (l_navdao.getStorageId().equals("F3")) {
						serveid = "CX1";
					}

					String g = l_navremotedao.getObjectId();
					String mgid = "";
					// Keeps the text after the first "_", e.g. "LUN_12" gives "12" and l_ncount
					// "LUN 12"; an id without "_" gives indexOf -1, so the whole id is kept.
					mgid = g.substring(g.indexOf("_") + 1, g.length());
					String l_ncount = "LUN " + mgid.trim();
					 
		        	
		        	
		        	
		        	 String b = privateobject;
		     		 String emidsingle = "";
		     		 emidsingle = b.substring(b.indexOf("_") + 1, b.length());
		     		 System.out.println("The Selected Parse id is"+emidsingle);
		     		 // The group id update uses the part of privateobject after its first "_",
		     		 // handled the same way as mgid.
		     		 String[] emids = { emidsingle };
	        	    
	        	    CommonUtility.updateLunGroupIdXML(emids, NAV.getProperty("Navisphere.NAV1457"), "",serveid);
	        	   
	        	    // Only nodes under LUN_PV_Lun01 are searched, so a matching id elsewhere is
	        	    // left alone.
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
	        	           // The parent is read before removeFromParent, since a detached
	        	           // DefaultMutableTreeNode has no parent and getParent would then return
	        	           // null.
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
	           * Removes the node with object id privateobject from the RAID subtree only, with no
	           * group id or LUN entry update.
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
           * Same steps as DeleteMetaPrivateLUN, except refreshTree is called once for each node
           * visited.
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
           * Same steps as DeleteMetaPrivateRaidLUN on the RAID subtree.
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
