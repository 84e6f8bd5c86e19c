/*
 * Edits the XML files behind the client's trees and property lists, and offers a few Swing lookups
 * into the open desktop frames. Many editors build a fresh factory and builder into dbf and db,
 * call parseXml to fill doc, find a storage root with getSelectedRoot, reach folders with
 * getNodeById, clone and relabel a template node, then save with updateXML. getNodeById answers
 * through the static resultNode, which callers copy and clear before the next search. LUN
 * additions queue copies in newLunNodeVec so that a second walk can place them under the SP
 * folders.
 */
package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusPanel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import org.w3c.dom.Attr;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import com.lorriria.navisphere.client.framework.NavAddClonePanel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.swing.JInternalFrame;
import org.w3c.dom.Element;
import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CommonUtility 
{
       /**
        * Shared text source for every instance and static method; keys such as FILE25, FILE19 and
        * NAV1037 are looked up here for file names and status texts. The constructor calls
        * initResources on it, and the static helpers read it in whatever state it is at that time.
        */
       static NAVLanguage NAV = new NAVLanguage();
       private Vector vecParents = null;
       /**
        * Compile-time switch for debug(); while it is false, debug() prints nothing.
        */
       private static final boolean debug = false;
       private String xmlFile = "";
       /**
        * Class location used to find the data files; getBaseFilePath cuts the jar directory out of
        * it. It stays null until an instance is constructed, and several methods reset it from
        * getClass() before they build a path.
        */
       public  static  URL    url       = null;
       public NodeList          privateLunnodelist = null;
       /**
        * Output of getNodeById, which sets it only on a match and never clears it. Because it is
        * static and shared, every caller copies it into a local and sets it back to null straight
        * away; otherwise a later search that finds nothing would seem to return the earlier node.
        */
       public static Node                resultNode = null;
       /**
        * Set by deleteNode to the element it detached, so the removed node can still be reached
        * after the call.
        */
       public static Node         removedNode = null;
       /**
        * Registry of status panels shared by the whole client through setStatusData,
        * getStatusPanel and removeStatusData; being static, its entries outlive any single
        * instance.
        */
       public static HashMap m_s_hmapStatusData = new HashMap();
       public String previouslyViewSANScreen = "Full";
       public  CommonUtility()
    {
         // Resources are loaded before url is taken, so file names can be resolved as soon as
         // construction ends; the instance methods that call getBaseFilePath(url, ...) rely on
         // this value.
         NAV.initResources();
         url = getClass().getResource("CommonUtility.class");
     }

    // Resolves a file name against the directory holding the jar this class was loaded from
    public static String getBaseFilePath(URL url, String fileName)
    {
        // An empty result stands for "no path". It is returned for a null or empty fileName, and
        // also when any step inside the try throws.
        String sFilePath = "";
        // getFile() runs before the try, so a null url is not turned into an empty result.
        String sUrlFile = url.getFile();
        try
        {
            if(fileName != null && !fileName.equalsIgnoreCase(""))
            {
                // Decoding turns escapes such as %20 back into spaces, so the directory can be
                // used as a file system path.
                String sDecoded = URLDecoder.decode(sUrlFile);
                // Everything before '!' is the jar location. For a class that is not in a jar
                // there is no '!', indexOf gives -1 and substring throws, and the catch then
                // leaves the empty result.
                int iJarSeparator = sDecoded.indexOf("!");
                String sJarPath = sDecoded.substring(0, iJarSeparator);
                // Example: "file:/C:/app/lib/nav.jar!/com/lorriria/.../CommonUtility.class" gives
                // "file:/C:/app/lib". After the prefix is cut, fileName "raid.xml" resolves to
                // "C:/app/lib/raid.xml".
                String sJarDir = sJarPath.substring(0, sJarPath.lastIndexOf("/"));
                // skip the leading "file:/" of the jar URL; a Unix path keeps its root "/"
                String sDir = sJarDir.substring(File.separatorChar == '/' ? 5 : 6, sJarDir.length());
                // The separator is always '/', whatever the platform; convertToSystemPath can
                // translate it afterwards.
                sFilePath = sDir + "/" + fileName;
            }
        }
        catch(Exception e)
        {
            System.out.println("file name is " + e);
        }
        return sFilePath;
    }

    /**
     * Copies the text with each '/' replaced by File.separatorChar and keeps its length. With '\'
     * as the separator, "lib/raid.xml" becomes "lib\raid.xml"; with '/' nothing changes. Null or
     * blank input gives an empty string.
     */
    public static String convertToSystemPath(String i_strPath)
    {
        String sReturnPath = "";
        if(i_strPath == null || i_strPath.trim().length() == 0) return sReturnPath;
        char[] c = i_strPath.toCharArray();
        char[] c_temp = new char[c.length];
        for(int i = 0; i < c.length; i++)
        {
              c_temp[i] = c[i];
              if(c[i] == '/')
              {
                    c_temp[i] = File.separatorChar;
              }
        }
        return new String(c_temp);
    }

    /**
     * Builds a new string in which each '/' becomes two backslash characters and every other
     * character is copied, so "images/tree/a.gif" becomes images\\tree\\a.gif. Null or blank input
     * gives an empty string. The icon paths written by addPrivateLunSPABNode, addLunsToRaidGroup
     * and addCloneLunsToRaidGroup pass through here.
     */
    public static String addDoubleBackawardSlash(String i_strPath)
    {
        StringBuffer sbfr = new StringBuffer();
        if(i_strPath==null||i_strPath.trim().length()==0)return sbfr.toString();
        char[] c=i_strPath.toCharArray();
        char[] c_temp=new char[c.length];
        for(int i=0;i<c.length;i++)
        {
              c_temp[i]=c[i];
              if(c[i]=='/')
              {
                    sbfr.append("\\");
                    sbfr.append("\\");
              }
              else
               sbfr.append(c_temp[i]);

         }
       return sbfr.toString();
   }



    /**
     * A later call with the same key replaces the earlier panel.
     */
    public static   void    setStatusData(String key,NavSanSessionStatusPanel statusPanel)
    {
           m_s_hmapStatusData.put(key,statusPanel);
    }
      
       /**
        * Removes the entry from the static map, so the panel is gone for every caller, whichever
        * instance is used.
        */
       public     void    removeStatusData(String key)
    {
          m_s_hmapStatusData.remove(key);
    }

    public static   NavSanSessionStatusPanel     getStatusPanel(String key)
    {

         // containsKey is tested first, so a missing key and a key mapped to null both give null
         // to the caller.
         if(m_s_hmapStatusData.containsKey(key)){
         return (NavSanSessionStatusPanel)m_s_hmapStatusData.get(key);

         }
         else
         {
              return null;
         }
    }



     /**
      * Delegates to updateRaidGroupXML with the group id, the operation, the disk ids and the
      * series id, and returns its "ok" or error text. Any exception that escapes it becomes its
      * toString, so the caller never sees a throw.
      */
     public String setGoupIDAndDiskStatus(String status,String[] diskIds,String groupIds,String  executedOperation,String seriesId) 
     {
         String soutdata = "ok";
         try
         {
             soutdata = updateRaidGroupXML(groupIds,executedOperation,diskIds,seriesId);
         }
         catch(Exception e)
         {
            soutdata = e.toString();
            System.out.println("error in CommonUtility.setGroupIDAndDiskStatus");
         }

        return soutdata;

    }

     /**
      * Queue of LUN nodes for one operation. The add*LunsToRaidGroup methods append a deep copy of
      * each LUN they insert into a RAID group, and addLunSPABNode and addAutoLunSPABNode later
      * move those copies under SP folders. The entry points clear it before parsing, so LUNs from
      * an earlier request are not placed again.
      */
     private     Vector     newLunNodeVec = new Vector();

	 /**
	  * Builds a dialog from the NAV0711 title and the NAV0696 message and adds it to the applet
	  * desktop; the new JFrame only serves as its owner argument.
	  */
	 public void hi ( )
    {

        JFrame    j = new JFrame();
        String sTitle = NAV.getProperty("Navisphere.NAV0711") ;    
        String sMessage = NAV.getProperty("Navisphere.NAV0696") ;       
        NavSuccessErrorDialog sedDialog = new NavSuccessErrorDialog(j,null,sMessage,"/images/tree/nv_window.gif", "/images/general/nv_confirm.gif", sTitle);
         NavMainApplet.desktop.add(sedDialog);


    }

    /**
     * Returns the root element and leaves the whole Document in the doc field, where callers read
     * it with getElementsByTagName right afterwards.
     */
    public Node parseXml(String path) {
	
	try {
			 File file = new File(path);
             // Uses the builder left in db by the last caller that built one, so db must be set
             // before this runs. If parsing fails, doc is set to null, so the return line throws
             // and the caller's catch runs instead of editing an earlier file's document.
             doc = db.parse(file);
	  }  catch(Exception e){
                   System.out.println("error in parseXml = "+e);
                    e.printStackTrace();
                    doc = null;
            }
		return doc.getDocumentElement();
    }
    private String sXMLFileName="";
     /**
      * Rebuilt by each entry point with the same four settings before it calls parseXml, which
      * uses only db.
      */
     private  DocumentBuilderFactory dbf;
     private  DocumentBuilder db;   
   /**
    * Three dependent steps over two files: set the group entry in the FILE19 dropdown file, save
    * that file, then mark the disks in the FILE1 cabinet file. Each later step runs only if the
    * earlier one answered "ok", and the first text that is not "ok", or an exception's text, is
    * returned.
    */
   private String updateRaidGroupXML(String groupIds,String type,String[] diskIds,String seriesId) 
    {
        String  sSuccess="ok";
        // The number of disks as text; three ids give "3", which is written into the group's
        // diskQty attribute.
        String diskQty=new Integer(diskIds.length).toString();
	 		try 
         	{
            // Ignoring comments and coalescing CDATA into text keep the walks below from meeting
            // comment or CDATA nodes between elements.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true); 
            dbf.setCoalescing(true); 
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            Node node = null;
            // Loads the dropdown file into doc; nList below is taken from that document.
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
            NodeList nList = doc.getElementsByTagName("navdropdown");
			// sSuccess ends up holding the answer for the last navdropdown element that has
			// children.
			for(int i =0; i <nList.getLength(); i++) 
			{ 
		        node  = nList.item(i);
			    node.getAttributes();
				if(node != null) 
				{
                    if(node.hasChildNodes()) 
					{
        				// checkNode sets status (the NAV1960 text), diskQty and type on the entry
        				// whose id is groupIds, below the entry whose id is seriesId.
        				sSuccess =checkNode(node,groupIds,type,diskQty,seriesId);
                	}
				}
	        }
	   		// updateXML writes nList.item(0), the first navdropdown element, together with its
	   		// subtree.
	   		if(sSuccess.equalsIgnoreCase("ok"))
			sSuccess = updateXML(nList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));		
    		if(sSuccess.equalsIgnoreCase("ok"))
			 sSuccess = updateDisksXML(diskIds,seriesId);
		}catch(Exception e)
		{
			sSuccess = e.toString();
			System.out.println("error in updateRaidGroupXML "+e);
		}
	return sSuccess;
    }
    
   
    /**
     * Sets only the type attribute of one group entry in the FILE19 file and saves the file. The
     * LUN-adding methods call it with the new LUN type, and unbindLUN calls it with an empty type
     * once a group has no LUNs left.
     */
    private String updateRaidGroupType(String groupIds,String type,String seriesId)
    {
    	String sSuccess="ok";
        
        try
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true); 
            dbf.setCoalescing(true); 
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            Node node = null;
            // The path is kept so that the same file is written back.
            String raidData = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")); 
            parseXml(raidData);
            NodeList nList = doc.getElementsByTagName("navdropdown");
                
        
            for(int i =0; i <nList.getLength(); i++) 
            { 
           
                node  = nList.item(i);
                node.getAttributes();
                if(node != null) 
                {
                    if(node.hasChildNodes()) 
                    {
                        // updateRaidType matches the series entry by id ignoring case, but the
                        // group entry by its exact trimmed id.
                        sSuccess =updateRaidType(node,groupIds,type,seriesId);
                	 
                    }
                    
                }
            }
        
            if(sSuccess.equalsIgnoreCase("ok"))
            sSuccess = updateXML(nList,raidData);		
        

    	}catch(Exception e)
    	{
            sSuccess = e.toString();
            System.out.println("error in updateRaidGroupXML "+e);
    	}
	return sSuccess;
    }
    
     /**
      * Walks one lun element of the FILE11 file. For each groupLun child of the given series,
      * every entry whose value attribute matches one of sLunIDs, ignoring case, gets its status
      * property set and, when lunCapacity is not empty, its capacity property too. Errors come
      * back as text and are never thrown.
      */
     public   static String updateLunGrouIds(Node parentNodeList,String[] sLunIDs,String status,String lunCapacity,String seriesId)
    {
        String sSucess="ok";
        try
        {
             // a null node fails here and is reported through the returned message
             parentNodeList.getAttributes();
             if(parentNodeList != null)
             {
                     if(parentNodeList.hasChildNodes()) 
                     {   
                           NodeList childList = parentNodeList.getChildNodes();
                           int iLength=childList.getLength();
                           for(int i=0;i<iLength;i++)
                           {
                                Node childNode = childList.item(i);
                                NamedNodeMap nnMap = childNode.getAttributes();
		                    
                                // A groupLun element without a seriesId throws here, which ends
                                // the walk with that exception's text as the result.
                                if(childNode.getNodeType()==Node.ELEMENT_NODE && nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun") && nnMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId))
                                 {
                                       NodeList childNodeList = childNode.getChildNodes();
                                       int iLengthOfDiskid=childNodeList.getLength();
                                       for(int j=0;j<iLengthOfDiskid;j++)
                                       {
                                           Node nodeIdvalue = childNodeList.item(j);
                                        NamedNodeMap nnMapparent = nodeIdvalue.getAttributes();
                                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE)
                                         {
                                           // Every requested id is compared with each entry, so an
                                           // id listed twice just sets the same values again.
                                           for(int m=0;m<sLunIDs.length;m++)
                                           {
                                           
                                           // Every element entry under a groupLun must carry a
                                           // value attribute, and every property child must carry
                                           // name and value attributes.
                                           if(nnMapparent.getNamedItem("value").getNodeValue().equalsIgnoreCase(sLunIDs[m]))
                                           {
                                               NodeList nodeparent= nodeIdvalue.getChildNodes();
                                              int iLengthparent=nodeparent.getLength();
                                               for(int p=0;p<iLengthparent;p++)
                                               {
                                                    Node nodeparentNodevalue = nodeparent.item(p);
                                                    NamedNodeMap nnMapChild = nodeparentNodevalue.getAttributes();
                                                    
                                                    if(nodeparentNodevalue.getNodeType()==Node.ELEMENT_NODE)
                                                    {
                                                        if(nnMapChild.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
                                                            {
                                                                 nnMapChild.getNamedItem("value").setNodeValue(status);
                                                            }   
                                                    // An empty capacity leaves the stored capacity as it
                                                    // was; addNewLuns passes its fileName argument in
                                                    // this slot.
                                                    if(!lunCapacity.equals(""))
                                                    { 
                                                        if(nnMapChild.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity"))
                                                            {
                                                                 nnMapChild.getNamedItem("value").setNodeValue(lunCapacity);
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
        }catch(Exception ex)
        {
            sSucess = ex.toString();
                }
        return sSucess;
        
    }
     /**
      * Parses the FILE11 lun file with its own local builder rather than doc, so the caller's
      * loaded tree is left alone. Each lun element with children is updated by updateLunGrouIds,
      * and the file is saved only when the last of those answers is "ok". Example: ids {"0_12"},
      * the NAV1037 status, capacity "" and series "S1" set the status of entry 0_12 in group S1
      * and leave its capacity.
      */
     public   static String updateLunGroupIdXML(String[] sLunIds,String status,String lunCapacity,String seriesId)
    { 
       
         String sSuccess="ok";
        
	try 
         {
           Node node = null;
           DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
           DocumentBuilder db = dbf.newDocumentBuilder();
           dbf.setIgnoringComments(true); 
           dbf.setCoalescing(true); 
           dbf.setIgnoringElementContentWhitespace(true);
           dbf.setValidating(false);
           Document doc = db.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
           // Every element named lun anywhere in the file, in document order.
           NodeList nList = doc.getElementsByTagName("lun");
            
            for(int i =0; i <nList.getLength(); i++) 
            { 
                node  = nList.item(i);
                node.getAttributes();
                if(node != null) 
                {
                    if(node.hasChildNodes())
                     {   
                         sSuccess =updateLunGrouIds(node,sLunIds,status,lunCapacity,seriesId);
                    }   
                 }
            }
            if(sSuccess.equalsIgnoreCase("ok"))
             {
                   // The first lun element of the list is what gets serialised.
                   sSuccess = updateXML(nList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));		
            }
    	}catch(Exception e)
            {
                    sSuccess = e.toString();
                    System.out.println("error in updateRaidGroupXML "+e);
            }
		return sSuccess;
        
    }
   /**
    * Counts, in the FILE19 dropdown file, the entries whose status equals the NAV1037 text below
    * the group whose id matches, taking the count from the last navdropdown with children. The
    * result is 0 when nothing matches or on error. It reparses into doc, so a caller that had
    * loaded another file must keep its own references rather than read doc again.
    */
   private  int getUsedLunSerialNumber(String id)    
    {
        int iUserLunNumber = 0; 
        try
        {
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
            NodeList dropDownList = doc.getElementsByTagName("navdropdown");
            for(int i =0; i <dropDownList.getLength(); i++)
            {
                Node dropDownNode  = dropDownList.item(i);
                dropDownNode.getAttributes();
                if(dropDownNode != null)
                {
                    if(dropDownNode.hasChildNodes())
                    {
                        iUserLunNumber =getUsedLunNumber(dropDownNode,id);    
                    }
                }
            }
        }catch(Exception ex)
         {
              System.out.println("error in getLunSerialNumber"+ex);
         }
        return iUserLunNumber;
    }

 /**
  * Marks the given disks of one series with the NAV1037 status in the FILE1 cabinet file. The walk
  * goes three levels deep: a cabinents element, its children, then their element children whose
  * seriesId matches. updateDiskIdNode changes the status properties of the matching diskid
  * entries, and the file is then saved.
  */
 private String updateDisksXML(String[] diskIds,String seriesId)
    {
        String sSucess="ok";
        try
        {
            Node node = null;
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
            NodeList nList = doc.getElementsByTagName("cabinents");
            for(int i =0; i <nList.getLength(); i++) 
            { 
                node  = nList.item(i);
                if(node.hasChildNodes()) 
                {
                    NodeList cabintsChilds=node.getChildNodes();
                    for(int j =0; j <cabintsChilds.getLength(); j++) 
                    { 
						 // The same node as cabintsChilds.item(j).
						 Node node2 = node.getChildNodes().item(j);
                         if(node2.hasChildNodes()) 
						 {
							NodeList arrEnclosureNode=node2.getChildNodes();
							for(int k =0; k <arrEnclosureNode.getLength(); k++) 
							{
								Node nodeOfEnclosure = arrEnclosureNode.item(k);
								NamedNodeMap nnMap  = nodeOfEnclosure.getAttributes();					
								// Enclosures without a seriesId attribute are skipped rather than
								// causing a failure.
								if(nodeOfEnclosure.getNodeType()==Node.ELEMENT_NODE)					  
								{  if(nnMap.getNamedItem("seriesId")!=null&&nnMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)){
								        updateDiskIdNode(nodeOfEnclosure,diskIds,NAV.getProperty("Navisphere.NAV1037"),seriesId);
    								}
                                 }
                            }
                        }
                   }
                }
             }
             // sSucess is still "ok" here unless an exception occurred, so the file is written
             // whenever the walk completes.
             if(sSucess.equalsIgnoreCase("ok"))	
				sSucess=updateXML(nList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
  		 }catch(Exception e)
            {
                sSucess=e.toString();
                System.out.println("Error in updateDisksXML"+e);
            }
        return sSucess;
    }

    /**
     * Returns how many element grandchildren have both an id and a status attribute whose trimmed
     * value equals the NAV1037 text, counted below any child whose id equals id, ignoring case.
     * Example: a group with four disk entries, three of which carry that status, gives 3. Only
     * children directly below node add to the returned number.
     */
    private int getUsedLunNumber(Node node,String id)
    {
       
       int iLun =0; 
        node.getAttributes();
        if(node != null)
         {
                  if(node.hasChildNodes()) 
                {   
                  NodeList nl = node.getChildNodes();
                  int iLength=nl.getLength();
                  for(int i=0;i<iLength;i++)
              {
                     Node node1 = nl.item(i);
                     if(node1.hasChildNodes())
                     {
                      NamedNodeMap nnMap = node1.getAttributes();
                       if(nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
                     {
                     NodeList nl1= node1.getChildNodes();
                     int iLengthOfDiskid=nl1.getLength();
                     for(int j=0;j<iLengthOfDiskid;j++)
                        {
                         Node nodeIdvalue = nl1.item(j);
                         NamedNodeMap nnMap1 = nodeIdvalue.getAttributes();
                         // Entries that lack an id or a status are not counted.
                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE && nnMap1 != null && nnMap1.getNamedItem("id") != null && nnMap1.getNamedItem("status")!=null)
                         {           
                               if(nnMap1.getNamedItem("status").getNodeValue().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
                                iLun += 1;
                         }
                        }
                     }     
                        getUsedLunNumber(node1,id);   
                   }
                 }
              }
         }
        
        return iLun;
    }

   /**
    * Recursive search. At every depth it looks for a child whose id equals parentId ignoring case,
    * then sets status, diskQty and type on each element grandchild whose trimmed id equals id
    * exactly, with case mattering there. Those three attributes must already exist, because a
    * missing one throws to the caller. The method itself always returns "ok", so a thrown
    * exception is its only way to fail.
    */
   public   static String checkNodeA(Node node,String id,String type,String diskQty,String status,String parentId)
    {
        String str="ok";
        node.getAttributes();
        if(node != null)
         {
                  if(node.hasChildNodes()) 
                {   
                  NodeList nl = node.getChildNodes();
                  int iLength=nl.getLength();
                  for(int i=0;i<iLength;i++)
              {
                     Node node1 = nl.item(i);
                     if(node1.hasChildNodes())
                     {
                      NamedNodeMap nnMap = node1.getAttributes();
		      if(nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(parentId))
                     {
                     NodeList nl1= node1.getChildNodes();
                     int iLengthOfDiskid=nl1.getLength();
                     for(int j=0;j<iLengthOfDiskid;j++)
                        {
                         Node nodeIdvalue = nl1.item(j);
                         NamedNodeMap nnMap1 = nodeIdvalue.getAttributes();
                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE && nnMap1 != null && nnMap1.getNamedItem("id") != null && nnMap1.getNamedItem("id")!=null)
                         {
                          if(nnMap1.getNamedItem("id").getNodeValue().trim().equals(id))
                           {
                                nnMap1.getNamedItem("status").setNodeValue(status);
                                nnMap1.getNamedItem("diskQty").setNodeValue(diskQty);
                                nnMap1.getNamedItem("type").setNodeValue(type);
                            }
                          }
                        }
                     }     
                        // Recursion continues into every child that has children, so a series
                        // entry nested deeper is also found.
                        checkNodeA(node1,id,type,diskQty,status,parentId);   
                   }
                 }
              }
         }
        
        return str;
    }
    
    /**
     * Same walk as checkNodeA, but it changes only status and diskQty; setFreeDiskFromRAIDGroup
     * uses it with diskQty "0" and the NAV1457 status to reset a group entry.
     */
    public   static String checkNodeFreeRaid(Node node,String id,String diskQty,String status,String parentId)
    {
        String str="ok";
        node.getAttributes();
        if(node != null)
         {
                  if(node.hasChildNodes()) 
                {   
                  NodeList nl = node.getChildNodes();
                  int iLength=nl.getLength();
                  for(int i=0;i<iLength;i++)
              {
                     Node node1 = nl.item(i);
                     if(node1.hasChildNodes())
                     {
                      NamedNodeMap nnMap = node1.getAttributes();
		      if(nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(parentId))
                     {
                     NodeList nl1= node1.getChildNodes();
                     int iLengthOfDiskid=nl1.getLength();
                     for(int j=0;j<iLengthOfDiskid;j++)
                        {
                         Node nodeIdvalue = nl1.item(j);
                         NamedNodeMap nnMap1 = nodeIdvalue.getAttributes();
                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE && nnMap1 != null && nnMap1.getNamedItem("id") != null && nnMap1.getNamedItem("id")!=null)
                         {
                          if(nnMap1.getNamedItem("id").getNodeValue().trim().equals(id))
                           {
                                nnMap1.getNamedItem("status").setNodeValue(status);
                                nnMap1.getNamedItem("diskQty").setNodeValue(diskQty);
                            }
                          }
                        }
                     }     
                        checkNodeFreeRaid(node1,id,diskQty,status,parentId);   
                   }
                 }
              }
         }
        
        return str;
    }
    /**
     * Same walk as checkNodeA, but it changes only the type attribute; updateRaidGroupType relies
     * on it.
     */
    private   static String updateRaidType(Node node,String id,String type,String parentId)
    {
        String str="ok";
        node.getAttributes();
        if(node != null)
         {
                  if(node.hasChildNodes()) 
                {   
                  NodeList nl = node.getChildNodes();
                  int iLength=nl.getLength();
                  for(int i=0;i<iLength;i++)
              {
                     Node node1 = nl.item(i);
                     if(node1.hasChildNodes())
                     {
                      NamedNodeMap nnMap = node1.getAttributes();
		      if(nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(parentId))
                     {
                     NodeList nl1= node1.getChildNodes();
                     int iLengthOfDiskid=nl1.getLength();
                     for(int j=0;j<iLengthOfDiskid;j++)
                        {
                         Node nodeIdvalue = nl1.item(j);
                         NamedNodeMap nnMap1 = nodeIdvalue.getAttributes();
                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE && nnMap1 != null && nnMap1.getNamedItem("id") != null && nnMap1.getNamedItem("id")!=null)
                         {
                          if(nnMap1.getNamedItem("id").getNodeValue().trim().equals(id))
                           {
                                nnMap1.getNamedItem("type").setNodeValue(type);
                            }
                          }
                        }
                     }     
                        updateRaidType(node1,id,type,parentId);   
                   }
                 }
              }
         }
        
        return str;
    }

    /**
     * Fixes the status to the NAV1960 text; the group's new type and disk count come from the
     * caller.
     */
    public static String checkNode(Node node,String id,String type,String diskQty,String parentId)
    {
		 return   checkNodeA(node,id,type,diskQty,NAV.getProperty("Navisphere.NAV1960"),parentId);
        
    }
	
	/**
	 * For each direct child of parentNode whose id is exactly "diskid" and whose value attribute
	 * matches one of sDiskIDs ignoring case, sets the value of its property children named
	 * "status". Example: ids {"1_0_3"} mark only the entry whose value is 1_0_3. The answer is
	 * always "ok", since an exception is caught and dropped.
	 */
	public static String updateDiskIdNode(Node parentNode,String[] sDiskIDs,String status,String seriesId)
    {
        String sSucess="ok";
        try
        {
              if(parentNode != null)
             {
                     if(parentNode.hasChildNodes()) 
                     {   
                           NodeList nl = parentNode.getChildNodes();
                           int iLength=nl.getLength();
                           for(int i=0;i<iLength;i++)
                           {
                                    Node node1 = nl.item(i);
                                    NamedNodeMap nnMap = node1.getAttributes();
		                    
                                    // The comparison with "diskid" is case-sensitive, while the
                                    // disk values are compared ignoring case.
                                    if(node1.getNodeType()==Node.ELEMENT_NODE && nnMap.getNamedItem("id") != null && nnMap.getNamedItem("id").getNodeValue().equals("diskid"))
                                 {
                                           for(int m=0;m<sDiskIDs.length;m++)
                                           {
                                           
                                           if(sDiskIDs[m].equalsIgnoreCase(nnMap.getNamedItem("value").getNodeValue()))
                                           {
                                               NodeList nodeparent= node1.getChildNodes();
                                               int iLengthparent=nodeparent.getLength();
                                               for(int p=0;p<iLengthparent;p++)
                                               {
                                                    Node nodeparentNodevalue = nodeparent.item(p);
                                                    if(nodeparentNodevalue.getNodeType()==Node.ELEMENT_NODE)
                                                    {
                                                         NamedNodeMap nnMapChild = nodeparentNodevalue.getAttributes();
                                                         if(nnMapChild.getNamedItem("name") != null &&  nnMapChild.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
                                                             {
                                                                 nnMapChild.getNamedItem("value").setNodeValue(status);
                                                            }   
                                                    }   
                                             }
                                           
                                                
                                        }
                                        }
                                 }
                          }
                    }
              }
       }catch(Exception ex)
        {
            ex.toString();
                }
		return sSucess;
    }

   /**
    * Writes nList.item(0) and everything below it to path with a default identity Transformer,
    * replacing the file's content. Callers in this class pass either a getElementsByTagName list,
    * whose first item is the first element of that name, or document.getChildNodes(); only the
    * subtree of that first item ends up in the file. Configuration and transformation errors are
    * printed with their cause and returned as text.
    */
   public static String updateXML(NodeList nList,String path)
    {
         System.out.println("came inside Updtae Xml File ok"+nList.item(0));
        String sSuccess= "ok";
        try
        {
           if(nList != null)
            {
			   Node first = nList.item(0);
               TransformerFactory transformerFactory = TransformerFactory.newInstance();
               Transformer transformer = transformerFactory.newTransformer();
               // A DOMSource on a single node serialises just that node and its descendants.
               DOMSource source = new DOMSource(first);
               StreamResult result = new StreamResult(new File(path));
               transformer.transform(source, result);
           }
      
        }
        catch(TransformerConfigurationException tce) 
        {
             // The file was not written; sSuccess carries the error to the caller.
             sSuccess = tce.toString();
             System.out.println("\n** Transformer Factory error");
             System.out.println("   " + tce.getMessage());

             // Use the contained exception, if any
             Throwable x = tce;
             if (tce.getException() != null)
                 x = tce.getException();
             x.printStackTrace();
         }catch(TransformerException te) 
          {
            sSuccess = te.toString();
            System.out.println("\n** Transformation error");
            System.out.println("   " + te.getMessage());
  
             // Use the contained exception, if any
             Throwable x = te;
             if (te.getException() != null)
                 x = te.getException();
             x.printStackTrace();
         }
         catch(Exception e)
         {
             sSuccess = e.toString();
             System.out.println("Error in updateXML"+e);
         }
         return sSuccess;
    }









	/**
	 * Adds new LUNs to a RAID group in the FILE25 tree and records them in two other files. Order:
	 * map the type text, clear the queue, parse FILE25, find the storage root changePortTag, and
	 * insert LUN copies into group groupName, which also queues them. Unless the type is a hot
	 * spare, the queued copies are then placed under SP folders. Finally FILE25 is saved, the LUN
	 * ids are marked in FILE11, and the group type is set in FILE19. The result is "ok" or the
	 * first failure's text.
	 */
	public String addNewLuns(String changePortTag, String type,
			String groupName, String[] Noofluns, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue, String listStatus, String openIcon) {

		for (int i = 0; i < Noofluns.length; i++) {
			System.out.println("1111111111111111111111111111111111111111111111111 + 122newLunIds+ " + Noofluns[i]);
		}

		// Three cases: "Disk" maps to the NAV1106 text; the NAV1169 text maps to NAV11691 and
		// takes the hot-spare icon; and any type that then contains the NAV11691 text also gets
		// that icon.
		if (type.equalsIgnoreCase("Disk")) {
			type = NAV.getProperty("Navisphere.NAV1106");
		} else if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			imagePath = "images/tree/nv_hotspare1.gif";
			type = NAV.getProperty("Navisphere.NAV11691");
		}
		if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
			imagePath = "images/tree/nv_hotspare1.gif";
		}
		String result = "ok";
		NodeList rowNodeList = null;
		try {
			// Cleared before the tree is loaded, so only the LUNs inserted by this call are placed
			// under SP folders.
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			// The elements named navisphere; getSelectedRoot looks two levels below each of them.
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			// When no root matches, nothing is inserted, but the file is still written and the
			// other two files are still updated.
			if (selectNode != null) {
				// Both branches insert into the group; only the branch for other types also places
				// the queued LUNs under SP folders.
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addLunsToRaidGroup(type, selectNode, groupName, Noofluns,
							imagePath, lunLabel, openIcon);
				} else {
					addLunsToRaidGroup(type, selectNode, groupName, Noofluns,
							imagePath, lunLabel, openIcon);
					// level chooses the SP folder, or alternating placement when it equals the
					// NAV0887 text. LunMapValue and listStatus are the ids the LUNs are inserted
					// before, in SPA01 and in the other SP folder. RAIDtype is passed on as a
					// file-lookup argument.
					result = addLunNode(type, selectNode, groupName, Noofluns,
							level, imagePath, RAIDtype, lunLabel, LunMapValue,
							listStatus);
				}
			}

			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				// fileName fills the capacity slot and RAIDtype the series id slot of
				// updateLunGroupIdXML.
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1037"), fileName, RAIDtype);
			}
			// type here is the value after the mapping at the top of the method.
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1288"), fileName, RAIDtype);
			}
			// The type change in FILE19 is not reflected in the returned result.
			if (result.equalsIgnoreCase("ok"))
				updateRaidGroupType(groupName, type, RAIDtype);
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	/**
	 * Same sequence as addNewLuns, with addCloneLunsToRaidGroup building the LUNs. lunLabel
	 * becomes the insert-before id, lunSource the RAID type written into the group name, lunOwner
	 * the name and alias of each LUN, and openIcon the extra field of each name. The FILE11 status
	 * is the NAV1051 text, and after each status update a NavUpdateLunXML is built for the first
	 * LUN.
	 */
	public String addCloneNewLuns(String changePortTag, String type,
			String groupName, String[] Noofluns, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue, String listStatus, String lunSource,
			String lunOwner, String openIcon) {

		for (int i = 0; i < Noofluns.length; i++) {
		}

		if (type.equalsIgnoreCase("Disk")) {
			type = NAV.getProperty("Navisphere.NAV1106");
		} else if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			imagePath = "images/tree/nv_hotspare1.gif";
			type = NAV.getProperty("Navisphere.NAV11691");
		}
		if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
			imagePath = "images/tree/nv_hotspare1.gif";
		}
		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					// Hot-spare LUNs go into the group only; the others are also placed under SP
					// folders.
					addCloneLunsToRaidGroup(type, selectNode, groupName,
							Noofluns, imagePath, lunLabel, lunSource,
							lunOwner, openIcon);
				} else {
					addCloneLunsToRaidGroup(type, selectNode, groupName,
							Noofluns, imagePath, lunLabel, lunSource,
							lunOwner, openIcon);
					result = addLunNode(type, selectNode, groupName, Noofluns,
							level, imagePath, RAIDtype, lunLabel, LunMapValue,
							listStatus);
				}
			}

			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1051"), fileName, RAIDtype);
				// Built from RAIDtype, the first LUN id, lunOwner, fileName and "0". An empty
				// Noofluns throws here, and the catch returns the exception's text.
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(RAIDtype,
						Noofluns[0], lunOwner, fileName, "0");
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
				result = updateLunGroupIdXML(Noofluns, NAV
						.getProperty("Navisphere.NAV1288"), fileName, RAIDtype);
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(RAIDtype,
						Noofluns[0], lunOwner, fileName, "0");
			}

			if (result.equalsIgnoreCase("ok"))
				updateRaidGroupType(groupName, type, RAIDtype);
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	/**
	 * Adds one mirror LUN. The arguments reach addMirrorLunsToRaidGroup shifted: level becomes the
	 * new LUN's id suffix, listStatus the insert-before id, imagePath the LUN name (which must
	 * contain "["), and spareName the RAID type that picks the icon. addMirrorLunNode then places
	 * the queued copy, with fileName choosing the SP folder, lunSource as the SPA01 insert-before
	 * id and lunOwner as the other one. After the save, a NavUpdateLunXML is built from lunLabel,
	 * level and the NAV1037 text.
	 */
	public String addMirrorRaidLunValues(String changePortTag, String type,
			String groupName, String level, String imagePath, String fileName,
			String RAIDtype, String lunLabel, String LunMapValue,
			String listStatus, String lunSource, String lunOwner) {
		// The caller's type, kept so that it reaches the icon choice unchanged.
		String spareName = type;

		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				// Both branches make the same two calls.
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addMirrorLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							spareName);

					result = addMirrorLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				} else {

					addMirrorLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							spareName);

					result = addMirrorLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				}
			}

			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(lunLabel,
						level, NAV.getProperty("Navisphere.NAV1037"));
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			}
			if (result.equalsIgnoreCase("ok")) {
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	/**
	 * Same flow as addMirrorRaidLunValues, with addMigrateLunsToRaidGroup building the LUN.
	 * groupName selects the group, level becomes the LUN id suffix, listStatus the insert-before
	 * id, imagePath the name, and migrateLunSPA the RAID type that picks the icon.
	 */
	public String addMigrateRaidNewLuns(String changePortTag, String type,
			String groupName, String level, String imagePath, String fileName,
			String RAIDtype, String lunLabel, String LunMapValue,
			String listStatus, String lunSource, String lunOwner,
			String targetRaidSPA, String migrateLunSPA) {

		String result = "ok";
		NodeList rowNodeList = null;
		try {
			newLunNodeVec.removeAllElements();

			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);

			dbf.setCoalescing(true);

			dbf.setIgnoringElementContentWhitespace(true);

			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			NodeList nl = null;
			String LibaryPath = getBaseFilePath(url, NAV
					.getProperty("Navisphere.FILE25"));
			parseXml(LibaryPath);
			nl = doc.getElementsByTagName("navisphere");

			Node selectNode = getSelectedRoot(nl, changePortTag);

			if (selectNode != null) {
				if (type.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1) {
					addMigrateLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							migrateLunSPA);
					// fileName selects the SP folder, and lunSource and lunOwner are the
					// insert-before ids for SPA01 and for the other SP folder.
					result = addMigrateLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				} else {
					addMigrateLunsToRaidGroup(type, selectNode, groupName,
							level, RAIDtype, listStatus, LunMapValue, imagePath,
							migrateLunSPA);
					result = addMigrateLunNode(type, selectNode, groupName,
							level, fileName, RAIDtype, lunLabel, listStatus,
							lunSource, lunOwner);
				}
			}
			if (result.equalsIgnoreCase("ok"))
				result = updateXML(nl, LibaryPath);
			if (result.equalsIgnoreCase("ok")) {
				NavUpdateLunXML updateLunxml = new NavUpdateLunXML(lunLabel,
						level, NAV.getProperty("Navisphere.NAV1037"));
			}
			if (result.equalsIgnoreCase("ok")
					&& type
							.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
			}
			if (result.equalsIgnoreCase("ok")) {
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("error in addNewLuns " + e);
		}
		return result;
	}

	/**
	 * Recursive walk that places the queued LUN copies under SP folders. In manual mode, where
	 * level is not the NAV0887 text, the child of a LunFolders element whose id equals level
	 * receives the queue. In automatic mode the parent of an SPA01 element receives it,
	 * alternating between SPA01 and SPB01. Returns "ok" or the text of an exception raised at this
	 * level.
	 */
	private String addMigrateLunNode(String changePortTag, Node resultNode,
			String groupName, String type, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel, String LunMapValue) {

		String SPA01 = "SPA01";
		String result = "ok";
		int row = 0;

		try {
			// Reparses FILE19 into doc; the nodes this walk edits still belong to the caller's
			// FILE25 document.
			getUsedLunSerialNumber(fileName);
			resultNode.getAttributes();

			if (resultNode != null && resultNode.hasChildNodes()) {
				NodeList rowNodeList = resultNode.getChildNodes();

				for (int i = 0, size = rowNodeList.getLength(); i < size; i++) {
					Node xmlChildNode = rowNodeList.item(i);
					if (xmlChildNode.hasChildNodes()) {
						NamedNodeMap attribute2 = xmlChildNode.getAttributes();
						if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE) {
							if (attribute2.getNamedItem("id") != null) {

								// Only elements with an id are tested, and their trimmed id is
								// compared ignoring case.
								if (!level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase("LunFolders")) {
									NodeList array = xmlChildNode
											.getChildNodes();
									for (int k = 0; k < array.getLength(); k++) {
										Node arrayChild = array.item(k);
										NamedNodeMap arrayAttribute = arrayChild
												.getAttributes();

										if (arrayChild.getNodeType() == Node.ELEMENT_NODE) {
											if (arrayAttribute.getNamedItem("id") != null) {
												if (arrayAttribute.getNamedItem(
														"id").getNodeValue()
														.trim()
														.equalsIgnoreCase(
																level)) {
													// The same call either way, with a different
													// insert-before id: lunLabel for SPA01, LunMapValue
													// for any other SP folder.
													if (level
															.equalsIgnoreCase("SPA01")) {
														addLunSPABNode(
																arrayChild,
																lunLabel);
													} else {
														addLunSPABNode(
																arrayChild,
																LunMapValue);
													}
												}

											}
										}
									}
								}
								if (level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase(SPA01)) {

									// The queued nodes go to the parent, which holds both SPA01
									// and SPB01.
									addAutoLunSPABNode(xmlChildNode
											.getParentNode(), lunLabel,
											LunMapValue);

								}
							}
							// Recursion continues into every element with children, including
							// folders that have just received new LUNs.
							addMigrateLunNode(changePortTag, xmlChildNode,
									groupName, type, level, imagePath,
									fileName, RAIDtype, lunLabel, LunMapValue);
						}
					}
				}
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("add Luns error:" + e.toString());
		}

		return result;
	}

	/**
	 * Same placement walk as addMigrateLunNode. Manual mode uses the SP folder whose id equals
	 * level, and automatic mode (the NAV0887 text) splits the queue between SPA01 and SPB01.
	 */
	private String addMirrorLunNode(String changePortTag, Node resultNode,
			String groupName, String type, String level, String imagePath,
			String fileName, String RAIDtype, String lunLabel,
			String LunMapValue) {

		String SPA01 = "SPA01";
		String result = "ok";
		int row = 0;

		try {
			getUsedLunSerialNumber(fileName);
			resultNode.getAttributes();

			if (resultNode != null && resultNode.hasChildNodes()) {
				NodeList rowNodeList = resultNode.getChildNodes();

				for (int i = 0, size = rowNodeList.getLength(); i < size; i++) {
					Node xmlChildNode = rowNodeList.item(i);
					if (xmlChildNode.hasChildNodes()) {
						NamedNodeMap attribute2 = xmlChildNode.getAttributes();
						if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE) {
							if (attribute2.getNamedItem("id") != null) {
								if (!level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase("LunFolders")) {
									NodeList array = xmlChildNode
											.getChildNodes();
									for (int k = 0; k < array.getLength(); k++) {
										Node arrayChild = array
												.item(k);
										NamedNodeMap arrayAttribute = arrayChild
												.getAttributes();

										// One combined test: the node is an element, has an id,
										// and its trimmed id equals level ignoring case.
										if (arrayChild.getNodeType() == Node.ELEMENT_NODE
												&& arrayAttribute
														.getNamedItem("id") != null
												&& arrayAttribute
														.getNamedItem(
																"id")
														.getNodeValue()
														.trim()
														.equalsIgnoreCase(
																level)) {
											if (level
													.equalsIgnoreCase("SPA01")) {
												addLunSPABNode(
														arrayChild,
														lunLabel);
											} else {
												addLunSPABNode(
														arrayChild,
														LunMapValue);
											}
										}
									}
								}
								if (level
										.equalsIgnoreCase(NAV
												.getProperty("Navisphere.NAV0887"))
										&& attribute2
												.getNamedItem("id")
												.getNodeValue().trim()
												.equalsIgnoreCase(SPA01)) {

									addAutoLunSPABNode(
											xmlChildNode.getParentNode(),
											lunLabel, LunMapValue);

								}
							}
							addMirrorLunNode(changePortTag, xmlChildNode,
									groupName, type, level, imagePath,
									fileName, RAIDtype, lunLabel, LunMapValue);
						}
					}
				}
			}
		} catch (Exception e) {
			result = e.toString();
			System.out.println("add Luns error:" + e.toString());
		}

		return result;
	}

	/**
	 * Recursive. Under every child element whose trimmed id equals groupName, it builds one LUN
	 * from the group's template child, inserts it and queues a deep copy. The group's status
	 * becomes the NAV1124 text. The LUN gets id "LUN_" plus type, name lunName, alias the text
	 * before "[", popup 3 and an icon chosen by RAIDtype. A changePortTag equal to the NAV11691
	 * text queues the LUN without inserting it into the group.
	 */
	public void addMirrorLunsToRaidGroup(String changePortTag,
			Node resultNode, String groupName, String type, String level,
			String imagePath, String fileName, String lunName, String RAIDtype) {

		// lunName must contain "[". "LUN 7 [RAID 5]" gives alias "LUN 7 ", keeping its trailing
		// space; without "[", substring throws StringIndexOutOfBoundsException to the caller.
		String lunNameAlias = lunName.substring(0, lunName.indexOf("["));
		int row = 0;

		resultNode.getAttributes();

		NodeList rowNodeList = null;

		if (resultNode != null && resultNode.hasChildNodes()) {
			NodeList rowNodeLists = resultNode.getChildNodes();

			for (int i = 0, size = rowNodeLists.getLength(); i < size; i++) {
				Node xmlChildNode = rowNodeLists.item(i);
				if (xmlChildNode.hasChildNodes()) {
					NamedNodeMap attribute2 = xmlChildNode.getAttributes();

					if (xmlChildNode.getNodeType() == Node.ELEMENT_NODE
							&& attribute2.getNamedItem("id") != null
							&& attribute2.getNamedItem("id").getNodeValue()
									.trim().equalsIgnoreCase(groupName)) {

						rowNodeList = xmlChildNode.getChildNodes();

						// Template choice: index 1 when the group has more than two child nodes,
						// otherwise index 0. For example, the children text, LUN, text give index
						// 1.
						if (rowNodeList.getLength() > 2) {
							row = 1;
						}

						// template LUN node of the matching RAID group
						Node xmlNode = rowNodeList.item(row).cloneNode(true);
						String RGStatus = "";
						String pageName = "";
						String popId = "";

						String Status = changePortTag;
						NamedNodeMap attribute = xmlChildNode.getAttributes();

						// The matching group must carry a storageId attribute, or this line
						// throws.
						attribute.getNamedItem("storageId").getNodeValue();
						// The status attribute is created when absent and overwritten when
						// present.
						if (attribute.getNamedItem("status") == null) {
							Attr statAttribute = xmlChildNode.getOwnerDocument()
									.createAttribute("status");
							statAttribute.setValue(NAV
									.getProperty("Navisphere.NAV1124"));
							xmlChildNode.getAttributes().setNamedItem(
									statAttribute);
						} else
							attribute.getNamedItem("status").setNodeValue(
									NAV.getProperty("Navisphere.NAV1124"));

						String raid = "";
						String RaidTypeIcon;

						// The icon follows the trimmed RAID type, ignoring case: "RAID 5" gives
						// nv_ln_type_five.gif, "RAID 6" gives nv_raid6.gif, "DISK" gives
						// nv_disk.gif, and anything else gets the hot-spare icon.
						if (RAIDtype.trim().equalsIgnoreCase("RAID 0")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_zero.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 1")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_one.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 1/0")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_onebyzero.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 3")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_three.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 5")) {
							RaidTypeIcon = "\\images\\tree\\nv_ln_type_five.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("RAID 6")) {
							RaidTypeIcon = "\\images\\tree\\nv_raid6.gif";
						} else if (RAIDtype.trim().equalsIgnoreCase("DISK")) {
							RaidTypeIcon = "\\images\\tree\\nv_disk.gif";
						} else {
							RaidTypeIcon = "\\images\\tree\\nv_hotspare.gif";
						}

						Node lunSerialNode = null;
						// A second deep copy of the template; all the edits below apply to this
						// copy.
						Node xmlChadChildNode = xmlNode.cloneNode(true);
						NamedNodeMap lunAttribute = xmlChadChildNode
								.getAttributes();
						type.substring(type.lastIndexOf("_") + 1, type.length());
						String raidgroupNew = type;
						// New LUNs start with an empty status.
						if (lunAttribute.getNamedItem("status") == null) {
							Attr statAttribute = xmlChadChildNode
									.getOwnerDocument()
									.createAttribute("status");
							statAttribute.setValue("");
							xmlChadChildNode.getAttributes().setNamedItem(
									statAttribute);
						} else
							lunAttribute.getNamedItem("status").setNodeValue("");
						// Example: type "12" gives id "LUN_12". The template must have id, name,
						// alias, popupid, icon, openIcon and closeIcon attributes.
						lunAttribute.getNamedItem("id").setNodeValue(
								"LUN_" + type);

						lunAttribute.getNamedItem("name").setNodeValue(lunName);
						lunAttribute.getNamedItem("alias").setNodeValue(
								lunNameAlias);
						lunAttribute.getNamedItem("popupid").setNodeValue("3");

						lunAttribute.getNamedItem("icon").setNodeValue(
								RaidTypeIcon);
						lunAttribute.getNamedItem("openIcon")
								.setNodeValue(RaidTypeIcon);
						lunAttribute.getNamedItem("closeIcon").setNodeValue(
								RaidTypeIcon);

						NodeList lunNodeList = xmlChadChildNode
								.getChildNodes();
						// A template without children is neither inserted nor queued, so only the
						// group's status changes.
						if (lunNodeList.getLength() > 0) {
							for (int xx = 0; xx < lunNodeList.getLength(); xx++) {
								Node xmlChadChilsNode = lunNodeList
										.item(xx);
								NamedNodeMap childAttribute = xmlChadChilsNode
										.getAttributes();
								if (xmlChadChilsNode.getNodeType() == Node.ELEMENT_NODE
										&& childAttribute.getNamedItem("id") != null) {
									String id = childAttribute.getNamedItem(
											"id").getNodeValue();
									// Keeps the part after the last underscore and puts the new
									// LUN id in front: child "LUN_3_SNAPNAMES" becomes
									// "LUN_12_SNAPNAMES" for type "12".
									String idlast = id.substring(id
											.lastIndexOf("_") + 1, id.length());
									String newId = "LUN_" + raidgroupNew + "_"
											+ idlast;
									childAttribute.getNamedItem("id")
											.setNodeValue(newId);
								}
							}
							// getNodeById stores the found node in the static resultNode
							getNodeById(xmlChildNode, imagePath);
							// imagePath serves as the id of the child the LUN is inserted before.
							// When no such node exists, resultNode is still null from the last
							// clearing, and insertBefore with null appends at the end.
							Node ChangeNode = CommonUtility.resultNode;
							if (ChangeNode != null) {
								CommonUtility.resultNode = null;
							}
							// Hot-spare requests queue the LUN without putting it into the group.
							if (!changePortTag.equalsIgnoreCase(NAV
									.getProperty("Navisphere.NAV11691"))) {
								xmlChildNode.insertBefore(xmlChadChildNode,
										ChangeNode);
							}

							Node xmlnodes = null;
							// A deep copy is queued, so placing it under an SP folder later does
							// not move the node just inserted here.
							xmlnodes = xmlChadChildNode.cloneNode(true);
							newLunNodeVec.addElement(xmlnodes);
						}
					}
				}
				// Recursion visits every child, including the group just edited.
				addMirrorLunsToRaidGroup(changePortTag, xmlChildNode,
						groupName, type, level, imagePath, fileName, lunName,
						RAIDtype);
			}
		}
	}








    /**
     * Walks the tree recursively and, under the node whose id matches iD,
     * inserts a copy of its first LUN node as a new LUN.
     *
     * @param rootName
     *            name of the selected root
     * @param node
     *            the node to search from
     * @param iD
     *            id of the node the LUN is added to
     * @param lunid
     *            id of the new LUN
     * @param groupId
     * @param raidgroupId
     *            id of the node the new LUN is inserted before
     * @param aIcon
     * @param name
     *            name of the new LUN, containing "["
     * @param raidType
     *            raid type used to choose the icon
     */
    public void addMigrateLunsToRaidGroup(String rootName, Node node,
            String iD, String lunid, String groupId, String raidgroupId,
            String aIcon, String name, String raidType) {
        // name must contain "["; the alias is the text before it, trimmed, e.g. "LUN 5 [RAID 5]" gives
        // "LUN 5". Without "[" indexOf is -1 and substring throws StringIndexOutOfBoundsException.
        String nodeName = name.substring(0, name.indexOf("[")).trim();
        // j starts at 0 and becomes 1 once a matching group has more than two child nodes. It is
        // not reset, so later matches at this level also use index 1.
        int j = 0;
        NamedNodeMap attrs = node.getAttributes();
        if (node != null) {
            if (node.hasChildNodes()) {
                NodeList childNodes = node.getChildNodes();
                int numChildren = childNodes.getLength();

                for (int i = 0; i < numChildren; i++) {
                    Node child = childNodes.item(i);

                    if (child.hasChildNodes()) {
                        attrs = child.getAttributes();

                        if (child.getNodeType() == Node.ELEMENT_NODE) {
                            if (((attrs.getNamedItem("id") != null)
                                    && (attrs.getNamedItem("id").getNodeValue()
                                            .trim().equalsIgnoreCase(iD)))) {
                                NodeList childNodes1 = child.getChildNodes();
                                Node newChild1 = null;
                                Node newNode1 = null;

                                if (childNodes1.getLength() > 2) {
                                    j = 1;
                                }

                                newChild1 = childNodes1.item(j);
                                Node newNode2 = newChild1.cloneNode(true);

                                NamedNodeMap nodeAttrib1 = null;

                                nodeAttrib1 = child.getAttributes();

                                // The matching group must carry a storageId attribute, or this
                                // line throws to the caller.
                                nodeAttrib1.getNamedItem("storageId").getNodeValue();

                                Node nstatus = nodeAttrib1
                                        .getNamedItem("status");
                                // Created when absent and overwritten when present, in both cases
                                // with the NAV1124 text.
                                if (nstatus == null) {
                                    Attr attr2 = child.getOwnerDocument()
                                            .createAttribute("status");
                                    attr2.setValue(NAV
                                            .getProperty("Navisphere.NAV1124"));
                                    child.getAttributes().setNamedItem(
                                            attr2);
                                } else {
                                    nodeAttrib1.getNamedItem("status")
                                            .setNodeValue(
                                                    NAV
                                                            .getProperty("Navisphere.NAV1124"));
                                }
                                String iconpath = "";

                                // The icon follows the trimmed type, ignoring case; "RAID 1/0"
                                // gives nv_ln_type_onebyzero.gif, and types not listed, such as
                                // "RAID 6", get nv_hotspare.gif.
                                if (raidType.trim().equalsIgnoreCase(
                                        "RAID 0"))
                                    iconpath = "\\images\\tree\\nv_ln_type_zero.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 1"))
                                    iconpath = "\\images\\tree\\nv_ln_type_one.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 1/0"))
                                    iconpath = "\\images\\tree\\nv_ln_type_onebyzero.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 3"))
                                    iconpath = "\\images\\tree\\nv_ln_type_three.gif";
                                else if (raidType.trim().equalsIgnoreCase(
                                        "RAID 5"))
                                    iconpath = "\\images\\tree\\nv_ln_type_five.gif";

                                else if (raidType.trim().equalsIgnoreCase(
                                        "DISK"))
                                    iconpath = "\\images\\tree\\nv_disk.gif";
                                else
                                    iconpath = "\\images\\tree\\nv_hotspare.gif";

                                newNode1 = newNode2.cloneNode(true);

                                NamedNodeMap nodeAttrib = newNode1
                                        .getAttributes();

                                if (nodeAttrib.getNamedItem("status") == null) {
                                    Attr attr = newNode1.getOwnerDocument()
                                            .createAttribute("status");
                                    attr.setValue("");
                                    newNode1.getAttributes().setNamedItem(
                                            attr);
                                } else
                                    nodeAttrib.getNamedItem("status")
                                            .setNodeValue("");

                                // Example: lunid "12" gives id "LUN_12". The template must carry
                                // every attribute set here except type, which setAttribute adds
                                // when needed.
                                nodeAttrib.getNamedItem("id")
                                        .setNodeValue("LUN_" + lunid);
                                nodeAttrib.getNamedItem("name").setNodeValue(
                                        name);
                                nodeAttrib.getNamedItem("alias")
                                        .setNodeValue(nodeName);
                                nodeAttrib.getNamedItem("popupid")
                                        .setNodeValue("3");
                                nodeAttrib.getNamedItem("icon").setNodeValue(
                                        iconpath);
                                nodeAttrib.getNamedItem("openIcon")
                                        .setNodeValue(iconpath);
                                nodeAttrib.getNamedItem("closeIcon")
                                        .setNodeValue(iconpath);
                                // The template may be the group's Disks folder, which has no type.
                                ((Element) newNode1).setAttribute("type", raidType);

                                NodeList attrib1 = newNode1.getChildNodes();

                                // Re-key the ids of the copied LUN's children to the new LUN id
                                if (attrib1.getLength() > 0) {
                                    for (int q = 0; q < attrib1.getLength(); q++) {
                                        Node nd10 = attrib1.item(q);
                                        NamedNodeMap id1 = nd10
                                                .getAttributes();

                                        if ((nd10.getNodeType() == Node.ELEMENT_NODE)
                                                && (id1.getNamedItem("id") != null)) {
                                            String id1s = id1
                                                    .getNamedItem("id")
                                                    .getNodeValue();
                                            // Example: "LUN_3_SNAPNAMES" with lunid "12" becomes
                                            // "LUN_12_SNAPNAMES".
                                            id1s = id1s.substring(id1s
                                                    .lastIndexOf("_") + 1,
                                                    id1s.length());
                                            id1s = "LUN_" + lunid + "_"
                                                    + id1s;
                                            id1.getNamedItem("id")
                                                    .setNodeValue(id1s);
                                        }

                                    }

                                    // raidgroupId names the child the new LUN goes before; when
                                    // that child is absent, the LUN is appended.
                                    getNodeById(child, raidgroupId);
                                    Node root = resultNode;
                                    if (root != null)
                                        resultNode = null;

                                    // Hot-spare requests (the NAV11691 text) only queue the LUN.
                                    if (!rootName
                                            .equalsIgnoreCase(NAV
                                                    .getProperty("Navisphere.NAV11691"))) {
                                        child.insertBefore(newNode1, root);
                                    }
                                    // The queue gets a deep copy, which leaves the inserted node
                                    // where it is.
                                    newNode1 = newNode1.cloneNode(true);
                                    newLunNodeVec.addElement(newNode1);
                                }

                            }
                        }

                    }

                    // Recursion covers every child at every depth.
                    addMigrateLunsToRaidGroup(rootName, child, iD, lunid,
                            groupId, raidgroupId, aIcon, name, raidType);

                }
            }
        }
    }

    /**
     * @param nodeName
     *            name of the selected root
     * @param raidGroupType
     * @param iD
     * @param lunid
     *            String array of lun ids
     * @param lunGroup
     * @param groupId
     * @param icon
     *            String of icon to be set to luns
     * @param raidgroupId
     * @param allocateSPB
     * @return "ok" on success, otherwise the error text
     */
    public String addPrivateCloneNewLuns(String nodeName, String raidGroupType,
            String iD, String lunid[], String lunGroup, String groupId,
            String icon, String raidgroupId, String allocateSPB) {

        // Adds private LUNs under an SP folder of storage root nodeName in FILE25 and saves the
        // file. The arguments reach addPrivateLunNode in another order: its SP folder id is this
        // method's groupId, its LUN name is lunGroup, and its serial argument is this method's
        // allocateSPB.
        String control = "ok";

        for (int k = 0; k < lunid.length; k++) {
        }

        // Same type mapping as addNewLuns, including the hot-spare icon.
        if (raidGroupType.equalsIgnoreCase("Disk"))
            raidGroupType = NAV.getProperty("Navisphere.NAV1106");
        else if (raidGroupType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) {
            icon = "images/tree/nv_hotspare1.gif";
            raidGroupType = NAV.getProperty("Navisphere.NAV11691");
        }
        if (raidGroupType.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1)
            icon = "images/tree/nv_hotspare1.gif";

        try {
            newLunNodeVec.removeAllElements();
            dbf = DocumentBuilderFactory.newInstance();

            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");

            Node node1 = getSelectedRoot(rnodeList, nodeName);

            if (node1 != null) {
                // Both branches make the same call.
                if (raidGroupType.indexOf(NAV.getProperty("Navisphere.NAV11691")) != -1)
                    addPrivateLunNode(
                            raidGroupType, node1, iD, lunid, lunGroup,
                            groupId, icon, allocateSPB);
                else
                    addPrivateLunNode(
                            raidGroupType, node1, iD, lunid, lunGroup,
                            groupId, icon, allocateSPB);
            }

            // control is still "ok" here, so the file is saved whenever no exception occurred.
            if (control.equalsIgnoreCase("ok"))
                control = updateXML(rnodeList, filepath);

            if (control.equalsIgnoreCase("ok")) {
            }

            if (control.equalsIgnoreCase("ok")
                    && raidGroupType.equalsIgnoreCase(NAV
                            .getProperty("Navisphere.NAV1169"))) {
            }

            if (control.equalsIgnoreCase("ok")) {
            }

        } catch (Exception e) {
            control = e.toString();
            System.out.println("error in addNewLuns " + e);
        }
        return control;

    }

    /**
     * This method will add the private LUN nodes under the matching SP folder
     * of the tree
     *
     * @param raidGroupType
     * @param node
     *            the node to search from
     * @param lunid
     * @param lunid1
     *            String array of the luns ids
     * @param groupId
     *            name given to the new LUN nodes
     * @param allocateSPB
     *            id of the SP folder the luns are added to
     * @param icon
     * @param serialNumberList
     * @return control "ok" if the nodes were added successfully
     */
    private String addPrivateLunNode(String raidGroupType, Node node,
            String lunid, String lunid1[], String groupId, String allocateSPB,
            String icon, String serialNumberList) {

        // Walks the tree in manual mode, where allocateSPB is not the NAV0887 text, and hands each
        // LunFolders child whose id equals allocateSPB to addPrivateLunSPABNode. An allocateSPB of
        // "SPA01" never matches, so SPA01 receives nothing here. Returns "ok" or the exception's
        // text.
        String spA01 = "SPA01";
        String control = "ok";
        try {
            // Reparses FILE19 into doc; node still belongs to the caller's document.
            getUsedLunSerialNumber(serialNumberList);
            NamedNodeMap attrs = node.getAttributes();
            if (node != null) {

                if (node.hasChildNodes()) {
                    NodeList childNodes = node.getChildNodes();
                    int numChildren = childNodes.getLength();

                    for (int i = 0; i < numChildren; i++) {
                        Node child = childNodes.item(i);

                        if (child.hasChildNodes()) {
                            attrs = child.getAttributes();

                            if (child.getNodeType() == Node.ELEMENT_NODE) {
                                if (((attrs.getNamedItem("id") != null))
                                        && (!allocateSPB.equalsIgnoreCase(NAV
                                                .getProperty("Navisphere.NAV0887")))
                                        && (attrs
                                                .getNamedItem("id")
                                                .getNodeValue()
                                                .trim()
                                                .equalsIgnoreCase("LunFolders"))) {

                                    NodeList childNodes1 = child.getChildNodes();

                                    for (int s = 0; s < childNodes1.getLength(); s++) {
                                        Node child1 = childNodes1.item(s);
                                        attrs = child1.getAttributes();

                                        if (child1.getNodeType() == Node.ELEMENT_NODE) {
                                            if (((attrs.getNamedItem("id") != null))
                                                    && (attrs
                                                            .getNamedItem("id")
                                                            .getNodeValue()
                                                            .trim()
                                                            .equalsIgnoreCase(allocateSPB))
                                                    && (!allocateSPB
                                                            .equalsIgnoreCase(spA01))) {
                                                addPrivateLunSPABNode(
                                                        child1,
                                                        allocateSPB,
                                                        lunid1,
                                                        groupId, icon,
                                                        raidGroupType);
                                            }
                                        }
                                    }
                                }
                            }

                            // Recursion visits every child that has children, including the SP
                            // folder just extended.
                            addPrivateLunNode(raidGroupType, child, lunid,
                                    lunid1, groupId, allocateSPB, icon,
                                    serialNumberList);
                        }
                    }
                }
            }
            return control;

        } catch (Exception e) {
            control = e.toString();
            System.out.println("add Luns error:" + control);
        }
        return control;

    }

    /**
     * This method will add the LUN nodes to the SP node of a logical private
     * node
     *
     * @param node1
     *            the node to which the LUN nodes are appended
     */

    private void addPrivateLunSPABNode(Node node1, String allocateSPB,
            String lunid[], String groupId, String icon, String raidGroupType) {
        // Empty type written on each new private LUN.
        String lunType = "";
        for (int h = 0; h < lunid.length; h++) {
            Node newChild1 = null;

            // A shallow clone of the SP folder, holding its attributes only, which are relabelled
            // below as the LUN.
            newChild1 = node1.cloneNode(false);
            NamedNodeMap nodeAttrib1 = newChild1.getAttributes();
            String lunName1;
            String lunId;

            lunId = lunid[h];
            // The text after the last underscore names the LUN: "0_5" gives alias "LUN 5".
            int n1 = lunid[h].lastIndexOf("_");
            lunName1 = lunid[h].substring(n1 + 1, lunid[h].length());

            if (nodeAttrib1.getNamedItem("type") == null) {
                Attr attr1 = newChild1.getOwnerDocument().createAttribute(
                        "type");
                attr1.setValue(lunType);
                newChild1.getAttributes().setNamedItem(attr1);
            } else
                nodeAttrib1.getNamedItem("type").setNodeValue(lunType);

            if (nodeAttrib1.getNamedItem("status") == null) {
                Attr attr = newChild1.getOwnerDocument().createAttribute(
                        "status");
                attr.setValue("");
                newChild1.getAttributes().setNamedItem(attr);
            } else
                nodeAttrib1.getNamedItem("status").setNodeValue("");

            // Example: id "0_5" gives "LUN_0_5". The folder must carry id, name, alias, popupid
            // and the three icon attributes.
            nodeAttrib1.getNamedItem("id").setNodeValue("LUN_" + lunid[h]);
            nodeAttrib1.getNamedItem("name").setNodeValue(groupId);
            nodeAttrib1.getNamedItem("alias").setNodeValue("LUN " + lunName1);
            nodeAttrib1.getNamedItem("popupid").setNodeValue("3");

            // Example: "images/tree/a.gif" is stored as images\\tree\\a.gif.
            nodeAttrib1.getNamedItem("icon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            nodeAttrib1.getNamedItem("openIcon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            nodeAttrib1.getNamedItem("closeIcon").setNodeValue(
                    addDoubleBackawardSlash(icon));

            // getRaidNode parses FILE25 again on every pass and returns a node owned by that new
            // Document, replacing doc and db. Its children are therefore imported with importNode
            // before being appended, since DOM refuses a child that belongs to another document.
            Node raidNode = getRaidNode();
            NodeList childList = raidNode.getChildNodes();
            if (childList.getLength() > 0) {
                for (int r = 0; r < childList.getLength(); r++) {
                    Node nd = childList.item(r);

                    NamedNodeMap id = nd.getAttributes();
                    if ((nd.getNodeType() == Node.ELEMENT_NODE)
                            && (id.getNamedItem("id") != null)) {
                        String ids = id.getNamedItem("id").getNodeValue();

                        // Example: child "LUN_0_SNAPNAMES" with LUN id "0_5" becomes
                        // "LUN_0_5_SNAPNAMES". The id is changed on the template child before the
                        // import, so the imported copy carries the new id.
                        ids = ids.substring(ids.lastIndexOf("_") + 1, ids
                                .length());

                        ids = "LUN_" + lunId + "_" + ids;
                        id.getNamedItem("id").setNodeValue(ids);
                        newChild1.appendChild(newChild1.getOwnerDocument().importNode(nd, true));
                    }
                }
            }
            // Appended at the end of the SP folder, one node per LUN id.
            node1.appendChild(newChild1);

        }
    }

    /**
     * This method will parse the tree file and return its "F3" root node
     * @return Node the selected root, or null if none was found
     */
    public Node RaidNode() {
    	// Parses FILE25 and returns the F3 storage root after clearing the LUN queue; the result
    	// is null when the root is absent or on error.
    	String nodeName = "F3";
        Node selectedNode = null;

        try {
            newLunNodeVec.removeAllElements();
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            selectedNode = getSelectedRoot(rnodeList, nodeName);

        } catch (Exception e) {
            System.out.println("Exception in node Formation");
            e.printStackTrace();
        }
        return selectedNode;

    }

    /**
     * This method will parse the tree file and return a clone of the first
     * LUN node found under the node with id "0" of the "F3" root
     * @return Node the cloned LUN node, or null if none was found
     */
    public Node getRaidNode() {
    	// Finds the F3 root again. Under each of its element children that has an id, it looks for
    	// a grandchild with id "0" and deep-clones that node's template child, index 1 once it has
    	// more than two child nodes. The last match wins, and the result is null when nothing
    	// matches.
    	String nodeName = "F3";
        Node selectedNode = null;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);

            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            selectedNode = getSelectedRoot(rnodeList, nodeName);

        } catch (Exception e) {
            System.out.println("Exception in node Formation");
            e.printStackTrace();
        }
        Node node1 = null;
        int j = 0;
        String raIdentifier = "0";
        // selectedNode must not be null here, so the F3 root must exist in FILE25.
        NamedNodeMap attrs = selectedNode.getAttributes();
        if (selectedNode != null) {
            if (selectedNode.hasChildNodes()) {
                NodeList childNodes = selectedNode.getChildNodes();
                int numChildren = childNodes.getLength();
                for (int i = 0; i < numChildren; i++) {
                    Node child = childNodes.item(i);
                    if (child.hasChildNodes()) {
                        attrs = child.getAttributes();
                        if (child.getNodeType() == Node.ELEMENT_NODE) {
                            if ((attrs.getNamedItem("id") != null)) {
                                NodeList childNodes1 = child.getChildNodes();
                                for (int r = 0; r < childNodes1.getLength(); r++) {
                                    Node nd = childNodes1.item(r);
                                    if (nd.hasChildNodes()) {
                                        NamedNodeMap id = nd
                                                .getAttributes();
                                        Node nd1 = null;
                                        // Every element at that depth must have an id attribute,
                                        // since getNamedItem("id") is read without a check.
                                        if ((nd.getNodeType() == Node.ELEMENT_NODE)
                                                && (id.getNamedItem("id")
                                                        .getNodeValue()
                                                        .trim()
                                                        .equalsIgnoreCase(
                                                                raIdentifier))) {
                                            NodeList childList = nd
                                                    .getChildNodes();
                                            if (childList.getLength() > 2) {
                                                j = 1;
                                            }
                                            nd1 = childList.item(j).cloneNode(
                                                    true);
                                            node1 = nd1;
                                        }
                                    }

                                }
                            }
                        }
                    }

                }

            }

        }
        return node1;
    }

    /**
     * This method will add a LUN node, built from the given tree data, to a
     * storage group of the tree
     *
     * @param nodeName
     *            name of the selected root
     * @param cloneLunGroup
     *            id of the storage group
     * @param aTree
     *            data of the node to add
     * @return "ok" on success, otherwise the error text
     */
    public String addCloneLunToSG(String nodeName,
            String cloneLunGroup, NavTreeXmlDAO aTree) {
        // Adds one entry to a storage group from a tree object. The path runs from storage root
        // nodeName to STOREGROUPS, then to group cloneLunGroup, then to its SNAPNAMES or
        // STORAGELUN folder. A shallow clone of that folder is relabelled from aTree and appended
        // inside the folder, and the file is saved. Returns "ok" or the exception's text.
        Node node1 = null;
        String control = "ok";
        // Cleared first, so a stale hit from an earlier search is not taken for STOREGROUPS.
        resultNode = null;
        Node sgNode = null;
        Node sgluNode = null;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);

            db = dbf.newDocumentBuilder();
            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);
            NodeList rnodeList = doc.getElementsByTagName("navisphere");

            // Get all the Sg subcomponents
            node1 = getSelectedRoot(rnodeList, nodeName);
            if (node1 != null) {
                getNodeById(node1, "STOREGROUPS");
                sgNode = resultNode;
                resultNode = null;

                getNodeById(sgNode, cloneLunGroup);
                sgluNode = resultNode;
                resultNode = null;
                String type = aTree.getIcon();

                // Icons containing "nv_sv" mark snapshot entries, which go to SNAPNAMES; all
                // others go to STORAGELUN.
                if (type.indexOf("nv_sv") != -1) {
                    getNodeById(sgluNode, "SNAPNAMES");
                } else {
                    getNodeById(sgluNode, "STORAGELUN");
                }
                sgluNode = resultNode;
                resultNode = null;

                // A shallow clone gives an element with the folder's attributes but no children.
                Node cloneNode = sgluNode.cloneNode(false);

                if (cloneNode.getNodeType() == Node.ELEMENT_NODE) {
                    NamedNodeMap nodeAttrib = cloneNode.getAttributes();
                    nodeAttrib.getNamedItem("id").setNodeValue(
                            aTree.getObjectId());
                    nodeAttrib.getNamedItem("name").setNodeValue(
                            aTree.getName());
                    nodeAttrib.getNamedItem("alias").setNodeValue(
                            aTree.getAliasName());
                    nodeAttrib.getNamedItem("icon").setNodeValue(
                            aTree.getRawIcon());
                    nodeAttrib.getNamedItem("openIcon").setNodeValue(
                            aTree.getRawOpenIcon());
                    nodeAttrib.getNamedItem("closeIcon").setNodeValue(
                            aTree.getRawCloseIcon());
                    nodeAttrib.getNamedItem("popupid").setNodeValue(
                            aTree.getPopupId());

                    // type, status, sessionName and sourceLun are created when the folder lacks
                    // them and overwritten otherwise.
                    if (nodeAttrib.getNamedItem("type") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("type");
                        attr.setValue(aTree.getType());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("type").setNodeValue(
                                aTree.getType());
                    }
                    if (nodeAttrib.getNamedItem("status") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("status");
                        attr.setValue(aTree.getStatus());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("status").setNodeValue(
                                aTree.getStatus());
                    }
                    if (nodeAttrib.getNamedItem("sessionName") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("sessionName");
                        attr.setValue(aTree.getSessionName());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("sessionName").setNodeValue(
                                aTree.getSessionName());
                    }
                    if (nodeAttrib.getNamedItem("sourceLun") == null) {
                        Attr attr = cloneNode.getOwnerDocument()
                                .createAttribute("sourceLun");
                        attr.setValue(aTree.getSourceLun());
                        cloneNode.getAttributes().setNamedItem(attr);
                    } else {
                        nodeAttrib.getNamedItem("sourceLun").setNodeValue(
                                aTree.getSourceLun());
                    }

                    sgluNode.appendChild(cloneNode);
                    // The result of the save does not change the returned "ok".
                    updateXML(rnodeList, filepath);
                }
            }
        } catch (Exception e) {
            System.out.println("add storage lun " + e);
            control = e.toString();
        }
        return control;
    }


    /**
     * This method will add a clone node for the first of the given LUNs of
     * the tree
     *
     * @param nodeName
     *            name of the selected root
     * @param cloneName
     * @param ids
     *            String array of lun ids
     * @param priImages
     *            icon passed on to the clone and lun group update
     * @param aTree
     * @return "ok" on success, otherwise the error text
     */

    public String addCloneNode(
    		String nodeName, String cloneName,
            String[] ids, String priImages,
            NavTreeXmlDAO aTree) {
        // Creates a clone entry for the first LUN in ids. The path runs from storage root nodeName
        // to its RAID folder, then to node "LUN_" plus ids[0], and addClone puts a copy under the
        // element whose id is cloneName. After FILE25 is saved, the FILE11 status of every id
        // becomes the NAV1051 text, with capacity unchanged and priImages as the series id.
        String control = "ok";
        // Cleared first, so the RAID lookup cannot pick up an earlier hit.
        CommonUtility.resultNode = null;
        Node raidNode = null;

        try {
            Node node = null;

            dbf = DocumentBuilderFactory.newInstance();

            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);

            db = dbf.newDocumentBuilder();

            String filepath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            this.parseXml(filepath);

            // Get all the raidgroup subcomponents
            NodeList rnodeList = doc.getElementsByTagName("navisphere");
            int n = rnodeList.getLength();
            Node node1 = getSelectedRoot(rnodeList, nodeName);
            if(node1 !=null){
	            getNodeById(node1, "RAID");
	            raidNode = resultNode;
	            resultNode = null;
	            // Example: ids[0] "0_12" looks up "LUN_0_12".
	            getNodeById(raidNode, "LUN_" + ids[0]);
	            node = resultNode;
	            resultNode = null;
            }



            // When the LUN is not found, nothing is added, but the unchanged tree is still saved
            // and the statuses are still updated.
            if (node != null) {
		        for (int i = 0; i < n; i++) {
		            Node node2 = rnodeList.item(i);
		            NamedNodeMap attrs = node2.getAttributes();
		            if (node2.hasChildNodes()) {
		            }
		        }
                control = addClone(
                        node1, cloneName,
                        ids, node, priImages, aTree);
            }

            if (control.equalsIgnoreCase("ok"))
                control = updateXML(rnodeList, filepath);

            if (control.equalsIgnoreCase("ok")) {
                // An empty capacity keeps the stored capacity values.
                control = updateLunGroupIdXML(ids,
                        NAV.getProperty("Navisphere.NAV1051"), "", priImages);
            }
        } catch (Exception e) {
            control = e.toString();
        }

        return control;
    }



    
    /**
     * This is called when add CLone is used
     */
    private String addClone
    (
    Node inputNode,     // current node
    String SelectSP,    // selected SP id
    String[] LunPath,
    Node addLuns,       // Node object containing lun details
    String sn,          // selected Serial number
    NavTreeXmlDAO LUNInfo
    ) 
    {
        // Walks inputNode and, under every element whose trimmed id equals SelectSP, appends a
        // clone entry built from the LUN node addLuns. The clone gets the LUN's attributes with
        // clone icons, popup 14, and an id and name taken from the last child of LUNInfo. Inside
        // it sits an emptied copy of itself with popup 3.
        String resp = "ok"; // "ok" on success, otherwise the exception text

        try 
        {
            // Reparses FILE19 into doc; the nodes edited here still belong to the caller's
            // document.
            getUsedLunSerialNumber(sn);
            inputNode.getAttributes();

            if (inputNode != null && inputNode.hasChildNodes()) 
            {
                NodeList list = inputNode.getChildNodes();
                int iSize = list.getLength();
                // Every child node is visited and recursed into, element or not, including the
                // clone entry appended during this loop.
                for (int i=0; i<iSize; i++) 
                {
                    Node child = list.item(i);
                    NamedNodeMap child_attr = child.getAttributes();
                    if (child.getNodeType() == Node.ELEMENT_NODE) 
                    {
                        // find the specific SP
                        if( child_attr.getNamedItem("id")!=null &&  child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(SelectSP) ) 
                        {
                            NamedNodeMap addLuns_child_attr = addLuns.getAttributes();
                            // These changes go to addLuns itself, so the source LUN in the RAID
                            // folder also gains the clone status and the four settings read from
                            // NavAddClonePanel's static fields.
                            if(addLuns_child_attr.getNamedItem("status") == null)
                            {
                                Attr status_attr = addLuns.getOwnerDocument().createAttribute("status");
                                status_attr.setValue("cloneEnabled");
                                addLuns.getAttributes().setNamedItem(status_attr);
                            }
                            else
                                addLuns_child_attr.getNamedItem("status").setNodeValue("cloneEnabled");

                            Document addLunsdoc = addLuns.getOwnerDocument();
                            Attr Required = addLunsdoc.createAttribute("Required");
                            Required.setValue(NavAddClonePanel.m_sRequired);
                            addLuns.getAttributes().setNamedItem(Required);

                            Attr Protected = addLunsdoc.createAttribute("Protected");
                            Protected.setValue(NavAddClonePanel.m_sProtected);
                            addLuns.getAttributes().setNamedItem(Protected);

                            Attr RecoveryPolicy = addLunsdoc.createAttribute("RecoveryPolicy");
                            RecoveryPolicy.setValue(NavAddClonePanel.m_sRecoverPolicy);
                            addLuns.getAttributes().setNamedItem(RecoveryPolicy);
                            
                            Attr SyncRate = addLunsdoc.createAttribute("SyncRate");
                            SyncRate.setValue(NavAddClonePanel.m_sSyncRate);
                            addLuns.getAttributes().setNamedItem(SyncRate);
                            
                            // Deep copy, emptied by the loop below so that the clone entry starts
                            // without the LUN's folders.
                            Node clone = addLuns.cloneNode(true);
         
                            NodeList clone2 = clone.getChildNodes(); 
                            
                            // remove all children of the clone before inserting the new clone lun
                            for(int z=0; z<clone2.getLength();z++)
                            {
                                // remove the first child (index = 0) AND index decrements to shrink the list 
                                clone.removeChild(clone2.item(z));
                                z--;
                                        
                            }
                           
                            // copy of the emptied clone, appended as its child
                            Node clone8 = clone.cloneNode(true);
                            // The icon changes come after clone8 was copied, so the inner entry
                            // keeps the LUN's icons.
                            NamedNodeMap clone_attr = clone.getAttributes();
                            clone_attr.getNamedItem("icon").setNodeValue("images/tree/nv_clone_lun.gif");
                            clone_attr.getNamedItem("openIcon").setNodeValue("images/tree/nv_clone_lun.gif");
                            clone_attr.getNamedItem("closeIcon").setNodeValue("images/tree/nv_clone_lun.gif");          
                            
                            // Populate lun id for tree
                            
                            String lastSerialNum;
                            NavTreeXmlDAO LUNInfoSec = null;
                            // The last child of LUNInfo names the clone. "C12000000000000000" ends
                            // in fifteen zeros, so characters 1 to 2 give "12", while "C3abc"
                            // gives "3". With no children, LUNInfoSec stays null and the id lines
                            // below throw, which returns the exception's text.
                            if(LUNInfo.getChildCount() > 0)
                            {
                                LUNInfoSec =(NavTreeXmlDAO)LUNInfo.getLastChild(); 
                            	
                                if (LUNInfoSec.getName().endsWith("000000000000000"))
                                    lastSerialNum = LUNInfoSec.getName().substring(1,3); 
                                else
                                    lastSerialNum = LUNInfoSec.getName().substring(1,2);
                                // throws if the serial digits are not numeric
                                Integer.parseInt(lastSerialNum);
                            }
                            
                            NodeList SPAnode = child.getChildNodes();
                            clone_attr.getNamedItem("id").setNodeValue(LUNInfoSec.getName());
                            clone_attr.getNamedItem("name").setNodeValue(LUNInfoSec.getName()); 
                            clone_attr.getNamedItem("popupid").setNodeValue("14");         
                            clone8.getAttributes().getNamedItem("popupid").setNodeValue("3");
                            // Nesting: the SP node holds the clone entry, which holds its inner
                            // copy.
                            clone.appendChild(clone8);
                            child.appendChild(clone);
                        }
                    }

                    //recursively check the child
                    addClone(child,SelectSP,LunPath,addLuns,sn,LUNInfo);
                }
            }
        }
        catch(Exception ex) 
        {
            resp = ex.toString();
            System.out.println("add Clone error:" + ex.toString());
        }

        return resp;
    }   //end of addClone
        
       
    /**
     * This is called when add LUN is used
     */
    private String addLunNode
    (
    String LunInfo,
    Node rootNode,     // current node
    String SnapName,
    String[] LunPath,
    String ShowPath,
    String lunState,
    String sn,          // serial number
    String stype, 
    String node1Name,
    String node2Name
    )  {
        // Places the queued LUN copies under SP folders. In manual mode, where ShowPath is not the
        // NAV0887 text, they go under the LunFolders child whose id equals ShowPath. In automatic
        // mode they are split between SPA01 and SPB01 under the parent of each SPA01 element.
        String SelectSP = "SPA01"; // selected SP id
        String resp = "ok"; // returns "ok" if success, otherwise returns exception

        try 
        {
            // Reparses FILE19 into doc; rootNode still belongs to the caller's document.
            getUsedLunSerialNumber(sn);
            rootNode.getAttributes();

            if (rootNode != null && rootNode.hasChildNodes()) 
            {
                NodeList list = rootNode.getChildNodes();
                int iSize = list.getLength();
                for (int i=0; i<iSize; i++) 
                {
                    Node child = list.item(i);
                    if(child.hasChildNodes()) 
                    {
                        NamedNodeMap child_attr = child.getAttributes();
                        if (child.getNodeType() == Node.ELEMENT_NODE) 
                        {
                            if( child_attr.getNamedItem("id")!=null )
                            {
                                // find the specific SP (if it is not manual LUN that is being added)
                                if( !ShowPath.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887"))
                                &&  child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase("LunFolders") )
                                {
                                    NodeList cSnapShotNode = child.getChildNodes();
                                    for(int z=0; z<cSnapShotNode.getLength(); z++)
                                    {
                                        Node c2SnapShotNode = cSnapShotNode.item(z);
                                        NamedNodeMap c2SnapShotNode_attr = c2SnapShotNode.getAttributes();
                                        if (c2SnapShotNode.getNodeType() == Node.ELEMENT_NODE) 
                                        {
                                            // find the specific SP
                                            if( c2SnapShotNode_attr.getNamedItem("id")!=null
                                            &&  c2SnapShotNode_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(ShowPath) ) 
                                            {
                                                // The SPA01 folder uses node1Name as the
                                                // insert-before id, and any other SP folder uses
                                                // node2Name.
                                                if(ShowPath.equalsIgnoreCase("SPA01")) 
                                                    addLunSPABNode (c2SnapShotNode, node1Name);
                                                else
                                                    addLunSPABNode (c2SnapShotNode, node2Name);
                                                
                                            }
                                        }
                                    } // End of for LOOP
                                }
                                if (ShowPath.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0887")) &&
                                    child_attr.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(SelectSP))
                                {
                                    // The parent holds both SP folders, so addAutoLunSPABNode can
                                    // split the queue between them.
                                    Node parent = child.getParentNode();
                                    addAutoLunSPABNode(parent,node1Name,node2Name);
                                }
                            }
                            //recursively check the child
                            addLunNode(LunInfo,child,SnapName,LunPath,ShowPath,lunState,sn,stype,node1Name,node2Name);
                        }           
                    }
                }
            }
        }
        catch(Exception ex) 
        {
            resp = ex.toString();
            System.out.println("add Luns error:" + ex.toString());
        }
        return resp;
    }
    
    /**
     * Add LUN for a specific SP 
     */
    private void addLunSPABNode(Node parNode, String show1) 
    {
        // Moves every queued LUN into parNode, before the child whose id is show1 or at the end
        // when there is none, after giving each one a fresh snapshot-names child. The queued
        // objects themselves are inserted, so a second call with the same queue moves them again
        // rather than copying them.
        Node n2 = null;
        boolean luns = false;
        int i = 0; // counter

        for(i=0; i<newLunNodeVec.size(); i++)
        {
            n2 = null;
            n2 = (Node)newLunNodeVec.elementAt(i);
            // luns is not reset inside the loop. Once one queued LUN has more than two child
            // nodes, index 1 is the template for the rest; before that, index 0.
            if(n2.getChildNodes().getLength()>2)
                luns = true;
            // The template child must carry id, alias, name, popupid and the three icon
            // attributes.
            Node snapNode = n2.getChildNodes().item((luns)?1:0).cloneNode(true); // copy of the SnapNames node
            NamedNodeMap snap_attr = snapNode.getAttributes();
            // Relabelled as the SP-level snapshot folder: id SPSNAPNAMES, alias SPSnapshots, the
            // NAV1375 name and no popup.
            snap_attr.getNamedItem("id").setNodeValue("SPSNAPNAMES");
            snap_attr.getNamedItem("alias").setNodeValue("SPSnapshots");
            snap_attr.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1375"));            
            snap_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("popupid").setNodeValue(""); // set popupid value to empty string
            // Appending Snapshot node to newly added lun node
            n2.appendChild(snapNode);
            // The show1 node must be a direct child of parNode or absent, since insertBefore
            // accepts only a direct child as its reference.
            getNodeById(parNode,show1);
            Node refNode = resultNode;
            resultNode = null;
            // Inserting the queued node takes it out of wherever it was before, such as an SP
            // folder filled by an earlier call.
            parNode.insertBefore(n2,refNode);
        }
    }
    
    /**
     * Adds each new lun node, with a snapshot names child, alternately
     * under the SPA and SPB nodes found below the given parent.
     */
    private void addAutoLunSPABNode(Node parNode, String first, String sec)
    {
        Node n2 = null;
        int i = 0; // counter
        boolean flag = true; // flag which is alternatively set to true and false for SPA and SPB
        String spanodename = "";
        String spbnodename = "";
        String show1 = null;
        
        // Queue positions 0, 2, 4 go to SPA01 before the node with id first; positions 1, 3 go to
        // SPB01 before sec. For example, three LUNs land in SPA01, SPB01, SPA01.
        for(i=0; i<newLunNodeVec.size(); i++)
        {   
            // get the correct SP node
            if(flag)
            {
                spanodename = "SPA01";
                show1 = first;
            }
            else
            {   
                spanodename = "SPB01";
                show1 = sec;
            }
            // The SP folder is looked up again on each pass, anywhere below parNode. A missing
            // folder leaves spaNode null, and the insertion then throws to the caller.
            getNodeById(parNode,spanodename);
            Node spaNode = resultNode;
            resultNode = null;
            // Reset for each queued LUN, unlike in addLunSPABNode.
            boolean luns = false;
            n2 = null;
            n2 = (Node)newLunNodeVec.elementAt(i);
            if(n2.getChildNodes().getLength()>2)
                luns = true;
            Node snapNode = n2.getChildNodes().item((luns)?1:0).cloneNode(true); // copy of the SnapNames node
            NamedNodeMap snap_attr = snapNode.getAttributes();
            snap_attr.getNamedItem("id").setNodeValue("SPSNAPNAMES");
            snap_attr.getNamedItem("alias").setNodeValue("SPSnapshots");
            snap_attr.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1375"));            
            snap_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
            snap_attr.getNamedItem("popupid").setNodeValue(""); 
            // Appending Snapshot node to newly added lun node
            n2.appendChild(snapNode);
            getNodeById(spaNode,show1);
            Node refNode = resultNode;
            resultNode = null;                
            spaNode.insertBefore(n2,refNode);
            if(flag)
                flag = false;
            else
                flag = true;
        }
    }

    /**
     * Parses FILE25, looks up target and writes the tree back through updateXML, returning its
     * answer or the exception's text.
     */
    public String upDateStoreRaidGroupNodeXML(
    String target,
    String Path,
    String info,
    String[] selectDisk,
	String[] selectHost,
    String raidTpye)
    {
        String rslt = "ok";

        url = this.getClass().getResource("CommonUtility.class");
        if (raidTpye.equals("RAID"))
        {
            String raidNumber = "0";
        }

        try 
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file
            String filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);

            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);

            if (rootNode != null) 
            { 
            }
            // The file is written whether or not the root was found.
            rslt = updateXML(nodeList,filePath);

        } 
        catch (Exception ex) 
        {
            rslt = ex.toString();
            System.out.println("error in updateStoreRaidGroupXML " +ex);          
        }

        return rslt;
    }

    /**
     * Create a new snapshot 
     *
     * This operation creates a new snapshot in the specified service node.
     * This adds the node in server tree, add to the SNAPNAMES node and adds under SP tree
     */
    public void createSnapshot(String target, String tobeDeleteID, String synthesisnode, 
                                String SnapParentID, String SnapshotName)
    {
        // Creates a snapshot entry for LUN tobeDeleteID and adds copies of it to several folders
        // of storage root target. These are the SNAPNAMES folder of SnapParentID (unless that is
        // "none"), the SNAPNAMES folder under SNAPVIEW, and the LUN's SNAPNAMES folder under SPA01
        // and SPB01 when present. updateLunToSnapMode switches the source LUN, writing
        // synthesisnode after the ';' of its name. Any exception ends the method silently, with
        // nothing saved.
        String filePath = "";
        Node toCloneNode = null;
        Node parNode = null;
        Node cloneNodetoSN = null;
        Node snNamestoAdd = null;
        String lun = "LUN ";
        Node parNode1 = null;
        Node spatoCloneNode = null;
        Node n2 = null;
        Node spbtoCloneNode = null;
        Node n3 = null;
        Node centernode1 = null;
        
        url = this.getClass().getResource("CommonUtility.class");

        try 
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file 
            filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);
        
            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);
        
            if (rootNode != null) 
            {
                // get the attributes of the specific LUN
                getNodeById(rootNode,tobeDeleteID);
                // The LUN id must exist below the root, or resultNode is null and this line
                // throws. The shallow clone keeps only the LUN's attributes.
                cloneNodetoSN = resultNode.cloneNode(false);
                
                // remove the child nodes after the first one
                if(cloneNodetoSN.hasChildNodes()) 
                {
                    NodeList list = cloneNodetoSN.getChildNodes();
                    int iSize = list.getLength();
                    for(int i=1; i<iSize; i++) 
                    {
                        cloneNodetoSN.removeChild(list.item(i));
                    }    
                }
                resultNode = null;
                // With "none", no parent folders are looked up and the entry is not added there.
                if(!SnapParentID.equalsIgnoreCase("none"))
                {
                    // now get the snapshots node reference
                    getNodeById(rootNode,SnapParentID);
                    parNode1 = resultNode;
                    resultNode = null;
            
                    //Get the storage LUN node
                    getNodeById(parNode1,"STORAGELUN");
                    centernode1 = resultNode;
                    resultNode = null;
                    
                    getNodeById(parNode1,"SNAPNAMES");
                    snNamestoAdd = resultNode;
                    resultNode = null;
                } 
                NamedNodeMap toClone_attr = cloneNodetoSN.getAttributes(); 
                          
                if( cloneNodetoSN.getNodeType() == Node.ELEMENT_NODE ) 
                {
                    // insert unique id for snapshot name
                    toClone_attr.getNamedItem("id").setNodeValue(tobeDeleteID);
                    // Example: tobeDeleteID "LUN_0_12" gives "12", so the name reads SnapshotName
                    // + " [LUN 12;" + synthesisnode, followed by the NAV0957 text.
                    String sVal = tobeDeleteID.substring(tobeDeleteID.lastIndexOf("_")+1,tobeDeleteID.length());
                    toClone_attr.getNamedItem("name").setNodeValue(SnapshotName + " [" + lun + sVal + 
                        ";" + synthesisnode + NAV.getProperty("Navisphere.NAV0957"));
                    toClone_attr.getNamedItem("alias").setNodeValue(SnapshotName);
                    
                    if(toClone_attr.getNamedItem("status") == null) 
                    {
                        Attr status_attr = cloneNodetoSN.getOwnerDocument().createAttribute("status");
                        status_attr.setValue("snapInactive");
                        cloneNodetoSN.getAttributes().setNamedItem(status_attr);
                    }
                    else 
                        toClone_attr.getNamedItem("status").setNodeValue("snapInactive");
                    
                    // Created only when absent; an existing sessionName keeps its value.
                    if(toClone_attr.getNamedItem("sessionName") == null) // default session name is ""
                    {
                        Attr session_attr = cloneNodetoSN.getOwnerDocument().createAttribute("sessionName");
                        session_attr.setValue("");
                        cloneNodetoSN.getAttributes().setNamedItem(session_attr);
                    }

                    if(toClone_attr.getNamedItem("sourceLun") == null) // default value is the LUN number
                    {
                        Attr lun_attr = cloneNodetoSN.getOwnerDocument().createAttribute("sourceLun");
                        lun_attr.setValue("LUN " + sVal);
                        cloneNodetoSN.getAttributes().setNamedItem(lun_attr);
                    }
                    else
                        toClone_attr.getNamedItem("sourceLun").setNodeValue("LUN " + sVal);

                    // Created only when absent; an existing lunType keeps its value.
                    if(toClone_attr.getNamedItem("lunType") == null) // default value is "snap"
                    {
                        Attr snap_attr = cloneNodetoSN.getOwnerDocument().createAttribute("lunType");
                        snap_attr.setValue("snap");
                        cloneNodetoSN.getAttributes().setNamedItem(snap_attr);
                    }
                    toClone_attr.getNamedItem("icon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sv.gif");
                    toClone_attr.getNamedItem("popupid").setNodeValue("13"); // Snapshot Name popup id          
                }

                // put the LUN into snap mode
                updateLunToSnapMode(rootNode,tobeDeleteID,synthesisnode,SnapParentID);

                if(!SnapParentID.equalsIgnoreCase("none"))
                    snNamestoAdd.appendChild(cloneNodetoSN); // added to the SNAPSHOT BANNER
                
                // add this snapshot name node to the SNAPNAMES node of the snapview node
                getNodeById(rootNode,"SNAPVIEW");
                parNode = resultNode;
                resultNode = null;

                getNodeById(parNode,"SNAPNAMES");
                toCloneNode = resultNode;
                resultNode = null;
                
                // Each folder gets its own deep copy, because a DOM node has a single parent and
                // appending it again would move it.
                Node cloneNodetoadd = cloneNodetoSN.cloneNode(true);
                toCloneNode.appendChild(cloneNodetoadd);

                // Now update the SPA node and SPB node if they exist
                // get the SPA node
                getNodeById(rootNode,"SPA01");
                parNode1 = resultNode;
                resultNode = null;
                
                // The SP folders are optional; a missing folder, or a LUN entry missing from it,
                // is skipped.
                if(parNode1 != null)
                {
                    // now get the LUN node reference by passin it the Lun node id
                    getNodeById(parNode1,tobeDeleteID);
                    spatoCloneNode = resultNode;
                    resultNode = null;
                }
            
                if(spatoCloneNode != null)
                {
                    // Now get its child which is the SNAPNAMES node
                    getNodeById(spatoCloneNode,"SNAPNAMES");
                    n2 = resultNode;
                    resultNode = null;
                    if(n2 != null) 
                    {
                        Node cloneNodetoadd1 = cloneNodetoSN.cloneNode(true);
                        n2.appendChild(cloneNodetoadd1);
                    }
                }
                // now get the SPB node
                getNodeById(rootNode,"SPB01");
                parNode1 = resultNode;
                resultNode = null;
                
                if(parNode1 != null)
                {
                    // now get the LUN node reference by passin it the Lun node id
                    getNodeById(parNode1,tobeDeleteID);
                    spbtoCloneNode = resultNode;
                    resultNode = null;
                }
            
                if(spbtoCloneNode != null)
                {
                    // Now get its child which is the SNAPNAMES node
                    getNodeById(spbtoCloneNode,"SNAPNAMES");
                    n3 = resultNode;
                    resultNode = null;
                    if(n3 != null)
                    {
                        Node cloneNodetoadd1 = cloneNodetoSN.cloneNode(true);
                        n3.appendChild(cloneNodetoadd1);
                    }
                }                        
            
                // update the xml
                updateXML(nodeList,filePath);
            } 
        } catch (Exception ex)
        {};
    }

    /**
     * Update the host name and HBA information shown on a LUN node.
     */
    public void updateHostwithLun(String target, String lunno, String name, String oldname, String hbaInfo, String oldHbaInfo)
    {     
        // Rewrites the host name and HBA text in the name of every node with id lunno below
        // storage root target, through updateLunHost, and saves FILE25. Exceptions end the method
        // silently.
        String filePath = "";
        Node cloneNodetoSN = null;
        String lun = "LUN ";

        url = this.getClass().getResource("CommonUtility.class");

        try 
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();

            // load the xml file
            filePath = getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")); 
            parseXml(filePath);     
        
            // Get an element by Tag name
            NodeList nodeList = doc.getElementsByTagName("navisphere");
            Node rootNode = getSelectedRoot(nodeList, target);
        
            if(rootNode != null) 
            {   
                // get the attributes of the specific LUN
                getNodeById(rootNode,lunno);
                // The LUN id must exist below the root, or resultNode is null and this line throws
                // before anything is saved.
                cloneNodetoSN = resultNode.cloneNode(false);
                
                // remove the child nodes after the first one
                if(cloneNodetoSN.hasChildNodes()) 
                {
                    NodeList list = cloneNodetoSN.getChildNodes();
                    int iSize = list.getLength();
                    for(int i=1; i<iSize; i++) 
                    {
                        cloneNodetoSN.removeChild(list.item(i));
                    }    
                }
                resultNode = null;
                NamedNodeMap toClone_attr = cloneNodetoSN.getAttributes(); 
                          
                if( cloneNodetoSN.getNodeType() == Node.ELEMENT_NODE ) 
                {
                    // set the LUN name with the host name and HBA information
                    int unid = lunno.lastIndexOf("_");
                    String sVal = lunno.substring(lunno.lastIndexOf("_")+1,lunno.length());
                    toClone_attr.getNamedItem("name").setNodeValue("" + " [" + lun + sVal + ";" + name 
                                                                        + ";" + hbaInfo + "]");
                    // update the host name and HBA information on the matching LUN nodes
                    this.updateLunHost(rootNode, lunno, name, oldname, hbaInfo);
                }

                // updateLunHost has made the edits in the loaded tree; the file is saved here.
                updateXML(nodeList,filePath);
            } 
        } catch (Exception ex){};
    }  
    
 /**
   * Find the LUN node in the host tree and change the host name/HBA information
   */
    private void updateLunHost( 
        Node root, 
        String TID,
        String name,
        String oldname,
        String hbaInfo)
    {
        // Below root, rewrites the host and HBA part of the name of every element whose id equals
        // TID. The start node and every element below it must have id and name attributes, since
        // both are read without checks.
        NamedNodeMap attrs = root.getAttributes();
        
        if (root.getNodeType() == Node.ELEMENT_NODE) 
        {
            if (attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(TID))
            {
                String nodename = attrs.getNamedItem("name").getNodeValue();
                // Example: "LUN 5 [LUN 5;hostA;hba1]" with name hostB and hbaInfo hba2 becomes
                // "LUN 5 [LUN 5;hostB;hba2]", keeping everything up to the first ';'.
                int scpSep = nodename.indexOf(";");
                if (scpSep > 0) // name already contains a ';' separator
                {
                    String newnodename = nodename.substring(0,scpSep+1) + name + ";" + hbaInfo +"]";
                    attrs.getNamedItem("name").setNodeValue(newnodename);
                }
                else // normal case
                {
                    // Without a ';', the text before the last ']' is kept and the host part is
                    // appended: "LUN 5 [RAID 5]" becomes "LUN 5 [RAID 5hostB;hba2]".
                    int sep = nodename.lastIndexOf("]");
                    String newnodename = nodename.substring(0,sep) + name + ";" + hbaInfo +"]";
                    attrs.getNamedItem("name").setNodeValue(newnodename);
                }
                // The test uses the name as it was read before the rewrite.
                if (nodename.indexOf("SANCopy_") != -1)  // keep the original name for SANCopy luns
                    attrs.getNamedItem("name").setNodeValue(nodename);
            }
        
            if (root.hasChildNodes()) {
                NodeList child = root.getChildNodes();
                int iSize = child.getLength();
                for (int i=0; i<iSize; i++) {
                    Node recur_node = child.item(i);
                    
                    NamedNodeMap recur_attrs = recur_node.getAttributes();
                    if (recur_node.getNodeType() == Node.ELEMENT_NODE) 
                    {   
                        String nodename2 = recur_attrs.getNamedItem("name").getNodeValue();
                        int scpsep = nodename2.indexOf(";");

                        // Children are rewritten only when their name already has a ';' after
                        // position 0, and with "; " before the HBA text: "x [LUN 5;h;b]" becomes
                        // "x [LUN 5;hostB; hba2]".
                        if(recur_attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(TID) && scpsep > 0) // update the name
                        {
                            String newnodename2 = nodename2.substring(0,scpsep+1) + name + "; " + hbaInfo +"]";
                            recur_attrs.getNamedItem("name").setNodeValue(newnodename2);
                        }
                    }
                    // Recursion reaches every depth. A matching child with children is handled
                    // twice: once here, and once as the start node of the next call.
                    if (recur_node.hasChildNodes())
                        updateLunHost(recur_node, TID, name, oldname, hbaInfo);
                }
            }
        }
    }
       

	
	// Set by getNodeById; callers read it and then clear it.

	public  void updateHostDrivewithLun(String lunId,String originalLun,String sgName,String hostName,String lunAlias,String cloneName,int portFlag){
    	// Drive suffixes: apname for port flag 1, and pname followed by (portFlag + 1) otherwise.
    	String apname = " - R:\\";
    	String pname = " - \\\\.\\" + NAV.getProperty("Navisphere.NAV2239");
    	String sprFormat = "";
    	
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			// When cloneName already contains either suffix, nothing is read or written.
			if(cloneName.toString().indexOf(apname) == -1 && cloneName.toString().indexOf(pname) == -1) {
				dbf = DocumentBuilderFactory.newInstance();
				dbf.setIgnoringComments(true);
				dbf.setCoalescing(true); 
				dbf.setIgnoringElementContentWhitespace(true);      
				dbf.setValidating(false);
				db = dbf.newDocumentBuilder();
				String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
				parseXml(userPath);   
		    	NodeList rootList = doc.getElementsByTagName("navisphere");		      		         
				// lunId is the id of the storage root, looked up two levels below each navisphere
				// element.
				Node selectedRoot = getSelectedRoot(rootList,lunId); 	  
		    	System.out.println("HI BABY");		      	 
		    	if(selectedRoot != null){	  
					CommonUtility.getNodeById(selectedRoot,originalLun);	  
		    		// originalLun must exist below the root; otherwise this line throws and the
		    		// catch ends the method silently.
		    		Node resultNode1 = resultNode.cloneNode(false);
					if(resultNode1.hasChildNodes()){
		    			NodeList child = resultNode1.getChildNodes();		    	
		    			for(int i = 1;i < child.getLength();i++){
		    				Node currentNode = child.item(i);
		    				resultNode1.removeChild(currentNode);
		    			}
		    		}
					resultNode=null;
					NamedNodeMap resultAttr = resultNode1.getAttributes();		    		     		    	   
					if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
		    	        String lunNoVal = originalLun.substring(originalLun.lastIndexOf("_")+1,originalLun.length());		       			    	  
		    	        // Example: portFlag 2 gives the pname text followed by "3".
		    	        if(portFlag == 1){
		    	        	resultAttr.getNamedItem("name").setNodeValue(" [LUN "+lunNoVal+";"+sgName+";"+lunAlias+"; "+apname+"]");
		    	        	sprFormat = apname;
		    	        }else{
		    	        	resultAttr.getNamedItem("name").setNodeValue(" [LUN "+lunNoVal+";"+sgName+";"+lunAlias+"; "+pname+(portFlag+1)+"]");
		    	        	sprFormat = pname + (portFlag + 1);
		    	        }
		    	        // updateLunHostDrive makes the edits in the tree, and the file is saved
		    	        // next.
		    	        updateLunHostDrive(selectedRoot,originalLun,sgName,hostName,lunAlias,sprFormat);	   	 
		    	    }
		    		updateXML(rootList,userPath);		    	     	    		   
		    	 }
		    }
		}catch (Exception e) {
		}
	}
	
	/**
	 * Below resultNode, rewrites the name of every element with id originalLun to carry sgName,
	 * lunAlias and the drive suffix. For the start node, a name with a ';' keeps everything up to
	 * it, so "x [LUN 3;old]" becomes "x [LUN 3;sg1;alias1; " followed by the suffix and "]"; a
	 * name without ';' keeps the text before its last ']'. Children change only when their name
	 * already has a ';'. Every element visited must have id and name attributes.
	 */
	private  void updateLunHostDrive(Node resultNode,String originalLun,String sgName,String hostName,String lunAlias,String sprFormat){
		NamedNodeMap resultAttr = resultNode.getAttributes();		
		if(resultNode.getNodeType() == Node.ELEMENT_NODE) {
			String resultingNodeId = (resultAttr.getNamedItem("id")).getNodeValue();
			if(resultingNodeId.equalsIgnoreCase(originalLun)){		
				String resultName = (resultAttr.getNamedItem("name")).getNodeValue();		    			
				int indexSem = resultName.indexOf(";");
				if(indexSem > 0){	
					resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,indexSem+1)+sgName+";"+lunAlias+"; "+sprFormat+"]");
				}else{
					int indEnd = resultName.lastIndexOf("]");		
					resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,indEnd)+sgName+";"+lunAlias+"; "+sprFormat+"]");
				}
			}
		    if(resultNode.hasChildNodes()){
		    	NodeList child = resultNode.getChildNodes();		    	
		    	int length = child.getLength();
		    	for(int i = 0;i < length;i++){
		    		Node currentNode = child.item(i);
		    		NamedNodeMap currentAttr = currentNode.getAttributes();	
		    		if(currentNode.getNodeType() == Node.ELEMENT_NODE){      		
		    			String currentName = (currentAttr.getNamedItem("name")).getNodeValue();
		    			int indSem = currentName.indexOf(";");		    		
		    			String currentId = (currentAttr.getNamedItem("id")).getNodeValue();
		    			if(currentId.equalsIgnoreCase(originalLun) && indSem > 0){
		    				// For children, "; " also follows sgName, giving for example "sg1;
		    				// alias1; ".
		    				currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem+1)+sgName+"; "+lunAlias+"; "+sprFormat+"]");		    			
		    			}
		    		}
		    		if(currentNode.hasChildNodes()) {
		    			updateLunHostDrive(currentNode,originalLun,sgName,hostName,lunAlias,sprFormat);
		    		}
		    	}
		    }	
		}
	}
		
	/**
	 * Builds a reserved-snapshot entry from LUN sourceLunId of root lunId and spreads copies of
	 * it. The entry itself goes into cloneId's SNAPNAMES unless cloneId is "none". Deep copies go
	 * into SNAPNAMES_1 under SNAPVIEW/SNAPNAMES, and under the LUN's SNAPNAMES in SPA01 and SPB01
	 * where those exist. updateLunToReservedSnapMode switches the source LUN first. Exceptions end
	 * the method silently.
	 */
	public  void createReservedSnapshot(String lunId,String sourceLunId,String snapId,String cloneId,String snapName,boolean isActive){
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true); 
			dbf.setIgnoringElementContentWhitespace(true);      
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			parseXml(userPath);   
	    	NodeList rootList = doc.getElementsByTagName("navisphere");		      		         
			Node selectedRoot = getSelectedRoot(rootList,lunId); 
			if(selectedRoot != null){		
				CommonUtility.getNodeById(selectedRoot,sourceLunId);
				// Shallow clone holding only the source LUN's attributes.
				Node resultNode1 = resultNode.cloneNode(false);		
				if(resultNode1.hasChildNodes()){
			    	NodeList child = resultNode1.getChildNodes();		    	
					for(int i = 1;i < child.getLength();i++){
			    		Node currentNode = child.item(i);
			    		resultNode1.removeChild(currentNode);
			    	}
		    	}		
				resultNode=null;
				Node resultNode2 = null;
				Node resultNode3 = null;
				Node resultNode4 = null;
				Node resultNode5 =null;
				Node resultNode6 =null;
				Node resultNode7 =null;
				Node resultNode8 =null;
				Node resultNode9 =null;
				Node resultNode10 =null;
				Node resultNode11 =null;
				Node resultNode12 =null;
				Node resultNode13 =null;
					
				// With "none", the clone folders are not looked up and the entry itself is never
				// placed; only its copies are.
				if(!(cloneId.equalsIgnoreCase("none"))){		    		
					CommonUtility.getNodeById(selectedRoot,cloneId);
					resultNode2 = resultNode;
					resultNode=null;
					CommonUtility.getNodeById(resultNode2,"STORAGELUN");
					resultNode3 = resultNode;		
					resultNode=null;
					CommonUtility.getNodeById(resultNode2,"SNAPNAMES");
					resultNode4 =resultNode;
					resultNode=null;		
				}		
		    	NamedNodeMap resultAttr = resultNode1.getAttributes();		    		     		    	   
		    	if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
			    	(resultAttr.getNamedItem("id")).setNodeValue(sourceLunId);
			    	// Example: "LUN_0_7" gives "7".
			    	String lunNoVal = sourceLunId.substring(sourceLunId.lastIndexOf("_")+1,sourceLunId.length());
			    	if(isActive){
			    		// The name prefix written here is the one updateLunHost checks before
			    		// leaving a name unchanged. Active names have two spaces after "LUN" and
			    		// end in ";Active]"; inactive ones end in " ]".
			    		resultAttr.getNamedItem("name").setNodeValue("SANCopy_"+snapName+" [LUN  "+lunNoVal+";Active]");
			    	}else{
			    		resultAttr.getNamedItem("name").setNodeValue("SANCopy_"+snapName+" [LUN "+lunNoVal+" ]");
			    	}
					resultAttr.getNamedItem("alias").setNodeValue(snapName);		    
					if(resultAttr.getNamedItem("status") == null){
						Attr statusAtt = resultNode1.getOwnerDocument().createAttribute("status");
						statusAtt.setValue("snapActive");
						resultNode1.getAttributes().setNamedItem(statusAtt);
					}else{
						resultAttr.getNamedItem("status").setNodeValue("snapActive");		       	 	       	
			    	}
					if(resultAttr.getNamedItem("sessionName") == null){
						Attr sessnNameAttr = resultNode1.getOwnerDocument().createAttribute("sessionName");
						sessnNameAttr.setValue("");
						resultNode1.getAttributes().setNamedItem(sessnNameAttr);
					}
					if(resultAttr.getNamedItem("sourceLun") == null){
						Attr sourceLunAtr = resultNode1.getOwnerDocument().createAttribute("sourceLun");
						sourceLunAtr.setValue("LUN "+lunNoVal);
						resultNode1.getAttributes().setNamedItem(sourceLunAtr);
					}else{
						resultAttr.getNamedItem("sourceLun").setNodeValue("LUN "+lunNoVal); 	 	       	
					}
					if(resultAttr.getNamedItem("lunType") == null){
						Attr lunTypeAttr = resultNode1.getOwnerDocument().createAttribute("lunType");
						lunTypeAttr.setValue("snap");
						resultNode1.getAttributes().setNamedItem(lunTypeAttr);
					}
		    		(resultAttr.getNamedItem("icon")).setNodeValue("images\\tree\\nv_sv.gif");
		    		(resultAttr.getNamedItem("openIcon")).setNodeValue("images\\tree\\nv_sv.gif");
		    		(resultAttr.getNamedItem("closeIcon")).setNodeValue("images\\tree\\nv_sv.gif");	    		
		    		(resultAttr.getNamedItem("popupid")).setNodeValue("13");
		    	}
		    	updateLunToReservedSnapMode(selectedRoot,sourceLunId,snapId,cloneId,isActive);
		    	if(!(cloneId.equalsIgnoreCase("none"))){
			    	// The entry itself goes here, and every later folder gets a deep copy, so the
			    	// entry is not moved away.
			    	resultNode4.appendChild(resultNode1);
			    }
		    	CommonUtility.getNodeById(selectedRoot,"SNAPVIEW");
		    	resultNode5=resultNode;
				resultNode=null;
				CommonUtility.getNodeById(resultNode5,"SNAPNAMES");
				resultNode6 =resultNode;
				resultNode=null;	    	
		    	CommonUtility.getNodeById(resultNode6,"SNAPNAMES_1");
		    	resultNode7 =resultNode;
				resultNode=null;		    	
		    	Node resultNode8Clone = resultNode1.cloneNode(true);
		    	// SNAPVIEW, SNAPNAMES and SNAPNAMES_1 must all exist. A missing one makes this
		    	// line throw, and nothing is saved.
		    	resultNode7.appendChild(resultNode8Clone);
		    	CommonUtility.getNodeById(selectedRoot,"SPA01");
		    	resultNode8 =resultNode;
				resultNode=null;	
				// SP folders are optional; each level is checked before going deeper.
				if(resultNode8 !=null){
					CommonUtility.getNodeById(resultNode8,sourceLunId);
					resultNode9 =resultNode;
					resultNode=null;		
				}
			    if(resultNode9 !=null){
			    	CommonUtility.getNodeById(resultNode9,"SNAPNAMES");
			    	resultNode10 =resultNode;
					resultNode=null;		    
			    	if(resultNode10 !=null){
			    		CommonUtility.getNodeById(resultNode10,"SNAPNAMES_1");	    		    	
			    		resultNode11 =resultNode;	
						resultNode=null;
			    		if(resultNode11 !=null){
			    			Node resultNode12Clone = resultNode1.cloneNode(true);
			    			resultNode11.appendChild(resultNode12Clone);
			    		}	
			    	}			    	
			    }	  
			    CommonUtility.getNodeById(selectedRoot,"SPB01");
			    resultNode12 =resultNode;
				resultNode=null;    		   
			    if( resultNode12 !=null){
			    	CommonUtility.getNodeById(resultNode12,sourceLunId);
			    	resultNode13=resultNode;
					resultNode=null; 		  	
			    }
			    if( resultNode13 !=null){		 
			    	CommonUtility.getNodeById(resultNode13,"SNAPNAMES");		    	  		
			    	Node resultNode14 =resultNode;
					resultNode=null;
			    	if(resultNode14 != null){	   
			    		CommonUtility.getNodeById(resultNode14,"SNAPNAMES_1");			    					   		  				  		  
			    		Node resultNode15 =resultNode;
						resultNode=null;
			    		if(resultNode15 != null){
			    			Node resultNode16Clone = resultNode1.cloneNode(true);
			    			resultNode15.appendChild(resultNode16Clone);
			    		}		    		
			    	}
			    }
			    updateXML(rootList,userPath);
			}
		}catch (Exception e){
		}
	}	
	
	/**
	 * Switches every element with id originalLun below resultNode to the reserved-snapshot state:
	 * status snapActive, and a name ending in the NAV0955 text when active or in "]" otherwise.
	 * Names that already contain the NAV0962 or NAV0955 text are left as they are. Every element
	 * visited must have id and name attributes.
	 */
	private  void updateLunToReservedSnapMode(Node resultNode,String originalLun,String snapId,String cloneId,boolean isActive){
		NamedNodeMap resultAttr = resultNode.getAttributes();
		if(resultNode.getNodeType() == Node.ELEMENT_NODE) {
		    String resultingNodeId = (resultAttr.getNamedItem("id")).getNodeValue();
		    if(resultingNodeId.equalsIgnoreCase(originalLun)){		    			
				String resultName = (resultAttr.getNamedItem("name")).getNodeValue();					
				int semicolen = resultName.indexOf("]");
					String close = "";
					// Example: "LUN 7 [RAID 5]" has ']' at index 13. When active it becomes "LUN 7
					// [RAID 5" plus the NAV0955 text; when inactive it stays "LUN 7 [RAID 5]".
					if(semicolen > 0){
						if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}else if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){							
							if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
								int semicolon = resultName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
								if(isActive){
									close = resultName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955");
								}else{
									close = resultName.substring(0,semicolon) + "]";
								}
							}else if(isActive){
								close = resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955");
							}else{
								close = resultName.substring(0,semicolen) + "]";
							}
							// For a name with ']' in this branch, the result is always the text
							// before that ']' plus the ending isActive selects, whatever close was
							// set to.
							if(isActive){
								resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955"));
							}else{
								resultAttr.getNamedItem("name").setNodeValue(resultName.substring(0,semicolen) + "]");
							}
						}else{
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}		
					}else {
						if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}else if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){							
							if(resultName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
								int semicolon = resultName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
								if(isActive){
									close = resultName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955");
								}else{
									close = resultName.substring(0,semicolon) + "]";
								}
							}else if(isActive){
								close = resultName.substring(0,semicolen)+NAV.getProperty("Navisphere.NAV0955");
							}else{
								close = resultName.substring(0,semicolen) + "]";
						   	}
							// Without ']', the name computed into close is stored.
							resultAttr.getNamedItem("name").setNodeValue(close);
						}else{
							resultAttr.getNamedItem("name").setNodeValue(resultName);
						}
					}
					// Set on every matching element, whatever happened to its name.
					if(resultAttr.getNamedItem("status") == null){
						Attr statusAtt = resultNode.getOwnerDocument().createAttribute("status");
						statusAtt.setValue("snapActive");
						resultNode.getAttributes().setNamedItem(statusAtt);
					}else{
						resultAttr.getNamedItem("status").setNodeValue("snapActive");
					}		    			    		       	
		       }
		}
	    if(resultNode.hasChildNodes()){
	    	NodeList child = resultNode.getChildNodes();		    	
	    	int length = child.getLength();
	    	for(int i = 0;i < length;i++){
	    		Node currentNode = child.item(i);
	    		NamedNodeMap currentAttr = currentNode.getAttributes();
	    		if(currentNode.getNodeType() == Node.ELEMENT_NODE){
	    			String currentName = (currentAttr.getNamedItem("name")).getNodeValue();
	    			int indSem = currentName.indexOf("]");		    		
	    			String close = "";		    			
	    			if((currentAttr.getNamedItem("id")).getNodeValue().equalsIgnoreCase(originalLun)){
	    				if(indSem > 0){
	    					if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0962")) != -1){
	    						currentAttr.getNamedItem("name").setNodeValue(currentName);
	    					}else if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0955")) == -1){
	    						// For matching children, a name holding the NAV0956 text is cut
	    						// there and always ends in the NAV0955 text, whatever isActive
	    						// says.
	    						if(currentName.indexOf(NAV.getProperty("Navisphere.NAV0956")) != -1){
									int semicolon = currentName.indexOf(NAV.getProperty("Navisphere.NAV0956"));
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,semicolon)+NAV.getProperty("Navisphere.NAV0955"));	
								}else if(isActive){
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem)+NAV.getProperty("Navisphere.NAV0955"));	
								}else{
									currentAttr.getNamedItem("name").setNodeValue(currentName.substring(0,indSem) + "]");	
								}
	    					}else{
	    						currentAttr.getNamedItem("name").setNodeValue(currentName);
	    					}
	    				}		    									
		    			// Status is set on matching children even when their name has no ']'.
		    			if(currentAttr.getNamedItem("status") == null){
							Attr statusAtt = currentNode.getOwnerDocument().createAttribute("status");
							statusAtt.setValue("snapActive");
							currentNode.getAttributes().setNamedItem(statusAtt);
						}else{
							currentAttr.getNamedItem("status").setNodeValue("snapActive");
						}	
		    		}			    		
	    		}
	    		// Recursion visits every child, so a matching child with children is processed
	    		// twice; the second pass leaves its name as the first pass left it.
	    		if(currentNode.hasChildNodes()) {
	    			updateLunToReservedSnapMode(currentNode,originalLun,snapId,cloneId,isActive);
	    		}
	    	}
	    }			   
	}
	
	/**
	 * Adds a session entry for snapshot snapId. The storage object found by snapId in the
	 * on-screen tree gives the root; its SNAPVIEW folder holds SNAPSESSION, which holds
	 * SNAPNAMES_2, and SNAPNAMES_2 receives a relabelled shallow copy of SNAPSESSION. Before that,
	 * entries with id sessionId below SNAPNAMES_2 get sessionNames as their session name. The file
	 * is then saved, and errors are printed.
	 */
	public  void createReservedSession(String sessionId,String sessionName,String sessionNames,String snapId,String originalLun,String sessionDate){
		Node resultNode2;
		Node resultNode3;
		Node sourceNode = null; 
		Node sourceNode2;  	
    	url=this.getClass().getResource("CommonUtility.class");
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true); 
			dbf.setIgnoringElementContentWhitespace(true);      
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			String userPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			parseXml(userPath);   
	    	NodeList rootList = doc.getElementsByTagName("navisphere");	
	      	NavTreeXmlDAO systemIdCg = getObjectById(snapId);	    	
	    	String selLun = systemIdCg.getObjectId();
	    	Node selectedRoot = getSelectedRoot(rootList,selLun);	   
	    	// Here SNAPSESSION is searched for below SNAPVIEW, while createSession looks for it
	    	// below the storage root.
	    	CommonUtility.getNodeById(selectedRoot,"SNAPVIEW");
	    	resultNode2=resultNode;
			resultNode=null;
			CommonUtility.getNodeById(resultNode2,"SNAPSESSION");
	    	resultNode3 =resultNode;
			resultNode=null;		
		    	sourceNode2 = resultNode3;
		    	CommonUtility.getNodeById(sourceNode2,"SNAPNAMES_2");
		    	sourceNode =resultNode;
		    	resultNode=null;
	    	updateSnapNames(sourceNode,sessionId,sessionNames);
	    	// Shallow clone holding SNAPSESSION's attributes and none of its children; it must
	    	// have id, alias, name, popupid, storageId and the three icon attributes.
	    	Node resultNode1 = resultNode3.cloneNode(false);
	    	NamedNodeMap resultAttr = resultNode1.getAttributes();
	    	if(resultNode1.getNodeType() == Node.ELEMENT_NODE) {
	    		(resultAttr.getNamedItem("id")).setNodeValue(sessionId);
	    		(resultAttr.getNamedItem("alias")).setNodeValue(sessionName);
	    		(resultAttr.getNamedItem("name")).setNodeValue(sessionNames);
	    		(resultAttr.getNamedItem("icon")).setNodeValue("images\\tree\\nv_sssessios.gif");
	    		(resultAttr.getNamedItem("openIcon")).setNodeValue("images\\tree\\nv_sssessios.gif");
	    		(resultAttr.getNamedItem("closeIcon")).setNodeValue("images\\tree\\nv_sssessios.gif");	    		
	    		(resultAttr.getNamedItem("popupid")).setNodeValue("19");
	    		(resultAttr.getNamedItem("storageId")).setNodeValue(snapId);
	    		// setNamedItem replaces any attribute of the same name, so these five always end
	    		// up with the values given here.
	    		Document ownerDoc = resultNode1.getOwnerDocument();
	    		Attr sourceAtt = ownerDoc.createAttribute("sourceLun");
	    		sourceAtt.setValue(originalLun);
	    		resultNode1.getAttributes().setNamedItem(sourceAtt);
	    		Attr statusAtt = ownerDoc.createAttribute("status");
	    		statusAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(statusAtt);
	    		Attr rollAtt = ownerDoc.createAttribute("rollBack");
	    		rollAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(rollAtt);
	    		Attr rollStatusAtt = ownerDoc.createAttribute("rollBackStatus");
	    		rollStatusAtt.setValue("");
	    		resultNode1.getAttributes().setNamedItem(rollStatusAtt);
	    		Attr sessDateAtt = ownerDoc.createAttribute("createdDate");
	    		sessDateAtt.setValue(sessionDate);      	
	    		resultNode1.getAttributes().setNamedItem(sessDateAtt);
	    	}		    	
	    	// SNAPNAMES_2 must exist; otherwise sourceNode is null and the earlier updateSnapNames
	    	// call has already thrown.
	    	sourceNode.appendChild(resultNode1);
	    	updateXML(rootList,userPath);	    	   
		}catch (Exception e){
			System.out.println("Error in updation of Reserved Session --------"+e);
			e.printStackTrace();
		}
	}	


    /**
     * The Document most recently loaded by parseXml or parseLunXml. Any method that parses,
     * including helpers such as getUsedLunSerialNumber and getRaidNode, replaces it, so methods
     * take their NodeList from it straight after their own parse and keep using that list.
     */
    private Document doc=null;

    /**
     *  Adds a reserved snapshot node under the SNAPNAMES_1 node of the selected
     *  storage and saves the tree file.
     *
     * @param  objId         id of the new node
     * @param  sessionName   alias of the new node
     * @param  name          name of the new node
     * @param  objId1        storage id
     * @param  sourceLunId   source LUN id
     * @param  createdDate   creation date
     */
    public void createReservedSnapshot(
        String objId,
        String sessionName,
        String name,
        String objId1,
        String sourceLunId,
        String createdDate) {

        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node storageRoot = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            // objId1 is looked up in the on-screen storage tree, and its objectId picks the root.
            // An unknown id gives null here, so the next line throws and the catch prints the
            // error.
            NavTreeXmlDAO dao = getObjectById(objId1);
            storageRoot = getSelectedRoot(id, dao.getObjectId());
            Node sessionNode = null;
            getNodeById(storageRoot, "SNAPVIEW");
            Node lnnode = resultNode;
            resultNode = null;
            getNodeById(lnnode, "SNAPNAMES");
            Node sessionlnnode = resultNode;
            resultNode = null;
            getNodeById(sessionlnnode, "SNAPNAMES_1");
            Node snapNamesNode = resultNode;
            resultNode = null;
            // Entries with id objId below SNAPNAMES_1 get name as their session name before the
            // new entry is added.
            updateSnapNames(snapNamesNode, objId, name);
            // A shallow clone copies the attributes of the SnapView SNAPNAMES node but none of its
            // children. The clone is then appended under SNAPNAMES_1, not next to its template.
            sessionNode = sessionlnnode.cloneNode(false);

            NamedNodeMap attrs = sessionNode.getAttributes();
            if (sessionNode.getNodeType() == Node.ELEMENT_NODE) {

                attrs.getNamedItem("id").setNodeValue(objId);
                attrs.getNamedItem("alias").setNodeValue(sessionName);
                attrs.getNamedItem("name").setNodeValue(name);
                attrs.getNamedItem("icon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("popupid").setNodeValue("19");
                attrs.getNamedItem("storageId").setNodeValue(objId1);

                Document doc1 = sessionNode.getOwnerDocument();

                // createAttribute followed by setNamedItem replaces any copied attribute of the
                // same name.
                Attr sourceID = doc1.createAttribute("sourceLun");
                sourceID.setValue(sourceLunId);
                sessionNode.getAttributes().setNamedItem(sourceID);

                Attr attr = doc1.createAttribute("status");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBack");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBackStatus");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);

                attr = doc1.createAttribute("createdDate");
                attr.setValue(createdDate);
                sessionNode.getAttributes().setNamedItem(attr);


            }
            // SNAPNAMES_1 must exist, or the updateSnapNames call above has already thrown.
            snapNamesNode.appendChild(sessionNode);

            //update xml changes to file
            updateXML(id, filePath);

        } catch (Exception e) {
            System.out.println("Error in updation of Reserved Session --------" + e);
            e.printStackTrace();
        }
    }

    /**
     * At the start node, and at every element below it whose id equals objectId, switches the LUN
     * into snapshot mode: status snapInactive and a name ending in srcLunId followed by the
     * NAV0957 text. Every element visited must have id and name attributes.
     */
    private void updateLunToSnapMode(Node root, String objectId, String srcLunId, String status) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId)) {
                String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                // Example: "LUN 12 [LUN 12;RAID 5]" keeps "LUN 12 [LUN 12;" and gains srcLunId
                // plus the NAV0957 text.
                int startValue = lunNodeValue.indexOf(";");
                if (startValue > 0) {
                    lunNodeValue = lunNodeValue.substring(0, startValue + 1);
                    String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                    attributes.getNamedItem("name").setNodeValue(newValue);
                } else {
                    // Without a ';' after position 0, the text before the last ']' is kept: "LUN
                    // 12 [RAID 5]" becomes "LUN 12 [RAID 5" plus srcLunId and the NAV0957 text.
                    startValue = lunNodeValue.lastIndexOf("]");
                    lunNodeValue = lunNodeValue.substring(0, startValue);
                    String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                    attributes.getNamedItem("name").setNodeValue(newValue);
                }
                if (null == attributes.getNamedItem("status")) {
                    Attr attr = root.getOwnerDocument().createAttribute("status");
                    attr.setValue("snapInactive");
                    root.getAttributes().setNamedItem(attr);
                } else {
                    attributes.getNamedItem("status").setNodeValue("snapInactive");
                }
            }
        }

        if (root.hasChildNodes()) {
            NodeList childNodes = root.getChildNodes();
            int size = childNodes.getLength();
            for (int index = 0; index < size; index++) {
                Node tempNode = childNodes.item(index);
                NamedNodeMap tempAttributes = tempNode.getAttributes();
                if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
                    String lunNodeValue = tempAttributes.getNamedItem("name").getNodeValue();
                    int startValue = lunNodeValue.indexOf(";");

                    String elementNode = tempAttributes.getNamedItem("id").getNodeValue();
                    if (elementNode.equalsIgnoreCase(objectId)) {
                        // Children are renamed only when their name has a ';', but their status is
                        // set in either case.
                        if (startValue > 0) {
                            lunNodeValue = lunNodeValue.substring(0, startValue + 1);
                            String newValue = lunNodeValue + srcLunId + NAV.getProperty("Navisphere.NAV0957");
                            tempAttributes.getNamedItem("name").setNodeValue(newValue);
                        }

                        if (null == tempAttributes.getNamedItem("status")) {
                            Attr attr = tempNode.getOwnerDocument().createAttribute("status");
                            attr.setValue("snapInactive");
                            tempNode.getAttributes().setNamedItem(attr);
                        } else {
                            tempAttributes.getNamedItem("status").setNodeValue("snapInactive");
                        }
                    }
                }
                // Recursion also makes each matching child with children the start node of the
                // next call.
                if (tempNode.hasChildNodes()) {
                    updateLunToSnapMode(tempNode, objectId, srcLunId, status);
                }
            }
        }
    }

    //Method updates the xml for mirror view LUN
    public void updateMirrorLunInXML(String viewObjectId, String viewLnId, String viewSrcId, String name) {
        // Renames mirror LUN entries below storage root viewObjectId and saves FILE25 when the
        // root exists. Errors are printed, not returned.
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            //Parse xml file
            parseXml(filePath);
            Node storageRoot = null;
            NodeList id = doc.getElementsByTagName("navisphere");

            storageRoot = getSelectedRoot(id, viewObjectId);

            if (storageRoot != null) {
                updateLunToMirrorMode(storageRoot, viewSrcId, viewLnId, name);
                //Update xml file with LUN changes
                updateXML(id, filePath);
            }

        } catch (Exception e) {
            System.out.println("Error : " + e);
            e.printStackTrace();
        }
    }


    /**
     * Renames mirror LUN entries below root. Any node whose id equals viewLnId gets name. A child
     * whose id equals both ids renames its own children with id viewLnId, unless its name starts
     * with one of the two primary-image prefixes tested. Nodes without attributes, id or name are
     * skipped.
     */
    private void updateLunToMirrorMode(Node root, String viewSrcId, String viewLnId, String name) {

        // At this node the viewSrcId test does not change the outcome: an id equal to viewLnId
        // always gets the new name.
        if (root != null && root.hasAttributes()) {
            NamedNodeMap attributes = root.getAttributes();
            if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewSrcId)) {

                if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {

                    String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                    attributes.getNamedItem("name").setNodeValue(name);
                }
            } else if (null != attributes.getNamedItem("id") && attributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId))
            {

                String lunNodeValue = attributes.getNamedItem("name").getNodeValue();
                attributes.getNamedItem("name").setNodeValue(name);

            }

        }


        if (root != null && root.hasChildNodes()) {
            NodeList childNodes = root.getChildNodes();

            if (childNodes != null) {
                int size = childNodes.getLength();

                for (int index = 0; index < size; index++) {
                    Node tempNode = childNodes.item(index);
                    NamedNodeMap tempAttributes = tempNode.getAttributes();
                    if (tempAttributes != null && tempAttributes.getNamedItem("name") != null) {
                        String lunNodeValue = tempAttributes.getNamedItem("name").getNodeValue();

                        if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewSrcId)) {
                            if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                // primary images keep their name
                                if (tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX1 Primary ") || tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX2 Primary ")) {
                                    if (tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX1 Primary") || tempAttributes.getNamedItem("name").getNodeValue().startsWith("CX2 Primary")) {
                                        NodeList childnode = tempNode.getChildNodes();
                                        for (int cnt = 0; cnt < childnode.getLength(); cnt++) {
                                            NamedNodeMap childAttributes = childnode.item(cnt).getAttributes();
                                            if (childAttributes != null && childAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                                System.out.println("Primary Image");
                                            }
                                        }
                                    }
                                } else {
                                    // Other images have their children with id viewLnId renamed;
                                    // every child with attributes must have an id.
                                    NodeList childnode = tempNode.getChildNodes();
                                    for (int cnt = 0; cnt < childnode.getLength(); cnt++) {
                                        NamedNodeMap childAttributes = childnode.item(cnt).getAttributes();
                                        if (childAttributes != null && childAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                            childAttributes.getNamedItem("name").setNodeValue(name);
                                        }
                                    }
                                }
                            } else if (null != tempAttributes.getNamedItem("id") && tempAttributes.getNamedItem("id").getNodeValue().equalsIgnoreCase(viewLnId)) {
                                tempAttributes.getNamedItem("id").setNodeValue(name);
                            }
                        }
                    }
                    // Recursion reaches every depth.
                    if (tempNode.hasChildNodes()) {
                        updateLunToMirrorMode(tempNode, viewSrcId, viewLnId, name);
                    }
                }
            }
        }
    }


    /**
     * Sets sessionName on every element with id objectId below root. The start node must have an
     * id and, when it matches, a sessionName attribute; children change only when they already
     * have that attribute.
     */
    private void updateSnapNames(Node root, String objectId, String sessionName) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId)) {
                attributes.getNamedItem("sessionName").setNodeValue(sessionName);
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {
                    if (null != attributes1.getNamedItem("id") && attributes1.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId)) {
                        if (null != attributes1.getNamedItem("sessionName")) {
                            attributes1.getNamedItem("sessionName").setNodeValue(sessionName);
                        }
                    }
                }
                if (nodes.hasChildNodes()) {
                    updateSnapNames(nodes, objectId, sessionName);
                }
            }
        }
    }


    /**
     *  Adds a session node under the SNAPSESSION node of the selected storage
     *  and saves the tree file.
     *
     * @param  objId         id of the new node
     * @param  sessionName   alias of the new node
     * @param  name          name of the new node
     * @param  objId1        storage id
     * @param  sourceLunId   source LUN id
     * @param  createdDate   creation date
     */
    public void createSession(String objId,
                              String sessionName,
                              String name,
                              String objId1,
                              String sourceLunId,
                              String createdDate) {
        // Adds a session entry. The storage object objId1 in the on-screen tree gives the root,
        // and a shallow copy of the root's SNAPSESSION folder, relabelled with objId, sessionName,
        // name, the source LUN and the date, is appended to that folder before FILE25 is saved.
        // Snapshot entries with id objId under SNAPVIEW/SNAPNAMES first get name as their session
        // name. Exceptions end the method silently.
        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node storageRoot = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            storageRoot = getSelectedRoot(id, getObjectById(objId1).getObjectId());
            Node sessionNode = null;
            getNodeById(storageRoot, "SNAPSESSION");
            Node lnnode = resultNode;
            resultNode = null;
            // get SnapView node from Storage
            getNodeById(storageRoot, "SNAPVIEW");
            Node sessionlnnode = resultNode;
            resultNode = null;
            //get SnapNames node from SnapView
            getNodeById(sessionlnnode, "SNAPNAMES");
            Node snapNamesNode = resultNode;
            resultNode = null;
            // Update sessionName value
            updateSnapNames(snapNamesNode, objId, name);

            // Shallow copy holding SNAPSESSION's attributes and none of its children.
            sessionNode = lnnode.cloneNode(false);
            NamedNodeMap attrs = sessionNode.getAttributes();
            if (sessionNode.getNodeType() == Node.ELEMENT_NODE) {

                attrs.getNamedItem("id").setNodeValue(objId);
                attrs.getNamedItem("alias").setNodeValue(sessionName);
                attrs.getNamedItem("name").setNodeValue(name);
                attrs.getNamedItem("icon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sssessios.gif");
                attrs.getNamedItem("popupid").setNodeValue("19");
                // storageId carries objId1, the on-screen storage id the session belongs to.
                attrs.getNamedItem("storageId").setNodeValue(objId1);

                Document doc1 = sessionNode.getOwnerDocument();
                Attr sourceID = doc1.createAttribute("sourceLun");
                sourceID.setValue(sourceLunId);
                sessionNode.getAttributes().setNamedItem(sourceID);
                Attr attr = doc1.createAttribute("status");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBack");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("rollBackStatus");
                attr.setValue("");
                sessionNode.getAttributes().setNamedItem(attr);
                attr = doc1.createAttribute("createdDate");
                attr.setValue(createdDate);
                sessionNode.getAttributes().setNamedItem(attr);

            }
            lnnode.appendChild(sessionNode);
            updateXML(id, filePath);

        } catch (Exception e) {
        }
    }


    /**
     *  Marks the snapshot LUN of the selected storage as active and saves the
     *  tree file.
     *
     * @param  selObjId      selected storage id
     * @param  objId         id of the snapshot node
     * @param  sessionName   session alias
     * @param  sourceLunId   source LUN id
     */
    public void activateSnapshot(String selObjId, String objId, String sessionName, String sourceLunId) {
        url = this.getClass().getResource("CommonUtility.class");
        try {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));

            parseXml(filePath);
            Node storageRoot = null;
            NodeList id = doc.getElementsByTagName("navisphere");
            storageRoot = getSelectedRoot(id, selObjId);

            activateSnapLun(storageRoot, objId, sessionName, sourceLunId);
            //update xml changes to the file
            updateXML(id, filePath);

            // get SnapSessionIcon Node from Storage
            getNodeById(storageRoot, "SNAPSESSION");
            Node lnnode = resultNode;
            resultNode = null;
            sessionEnabled(lnnode, objId, sessionName);

        } catch (Exception e) {
        }
    }

    private void sessionEnabled(Node root, String objectId, String sessionName) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId) && attributes.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {
                    if (attributes1.getNamedItem("id").getNodeValue().equalsIgnoreCase(objectId) && attributes1.getNamedItem("alias").getNodeValue().equalsIgnoreCase(sessionName)) {
                    }
                }
                if (nodes.hasChildNodes()) {
                    sessionEnabled(nodes, objectId, sessionName);
                }

            }
        }
    }


    private void activateSnapLun(Node root, String objectId, String sessionName, String sourceLunId) {
        NamedNodeMap attributes = root.getAttributes();
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            String elementNode = attributes.getNamedItem("id").getNodeValue();
            if (elementNode.equalsIgnoreCase(objectId))
            {
                Node node = root.getParentNode();
                NamedNodeMap parentAtt = node.getAttributes();
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    String str2 = parentAtt.getNamedItem("id").getNodeValue();
                    // Under a SNAPNAMES parent the snapshot also records the session it now uses.
                    if (str2.equalsIgnoreCase("SNAPNAMES")) {
                        ((org.w3c.dom.Element) root).setAttribute("sessionName", sessionName); {
                            String val = attributes.getNamedItem("name").getNodeValue();
                            int startValue = val.indexOf(";");
                            if (startValue > 0) {
                                val = val.substring(0, startValue + 1);
                                String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                attributes.getNamedItem("name").setNodeValue(newValue);
                            } else {
                                if (val.lastIndexOf("]") > 0) {
                                    val = val.substring(0, startValue + 1);
                                    String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV2157");
                                    attributes.getNamedItem("name").setNodeValue(newValue);
                                }
                            }
                        }
                    } else {
                        String val = attributes.getNamedItem("name").getNodeValue();
                        int startValue = val.indexOf(";");
                        if (startValue > 0) {
                            val = val.substring(0, startValue + 1);
                            String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                            attributes.getNamedItem("name").setNodeValue(newValue);
                        } else {
                            if (val.lastIndexOf("]") > 0) {
                                val = val.substring(0, startValue + 1);
                                String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                attributes.getNamedItem("name").setNodeValue(newValue);
                            }
                        }

                    }
                    if (null == attributes.getNamedItem("status")) {
                        Attr attr = root.getOwnerDocument().createAttribute("status");
                        attr.setValue("snapActive");
                        root.getAttributes().setNamedItem(attr);
                    } else {
                        attributes.getNamedItem("status").setNodeValue("snapActive");
                    }
                }
            }
        }
        if (root.hasChildNodes()) {
            NodeList nl = root.getChildNodes();
            int size = nl.getLength();
            for (int i = 0; i < size; i++) {
                Node nodes = nl.item(i);
                NamedNodeMap attributes1 = nodes.getAttributes();
                if (nodes.getNodeType() == Node.ELEMENT_NODE) {

                    String elementNode = attributes1.getNamedItem("id").getNodeValue();
                    if (elementNode.equalsIgnoreCase(objectId))
                    {
                        Node node = nodes.getParentNode();
                        NamedNodeMap parentAtt = node.getAttributes();
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            String str2 = parentAtt.getNamedItem("id").getNodeValue();
                            if (str2.equalsIgnoreCase("SNAPNAMES")) {
                                ((org.w3c.dom.Element) nodes).setAttribute("sessionName", sessionName); {
                                    String val = attributes1.getNamedItem("name").getNodeValue();
                                    int startValue = val.indexOf(";");
                                    if (startValue > 0) {
                                        val = val.substring(0, startValue + 1);
                                        String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                        attributes1.getNamedItem("name").setNodeValue(newValue);
                                    } else {
                                        if (val.lastIndexOf("]") > 0) {
                                            val = val.substring(0, startValue + 1);
                                            String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                            attributes1.getNamedItem("name").setNodeValue(newValue);
                                        }
                                    }
                                }
                            } else {

                                String val = attributes1.getNamedItem("name").getNodeValue();
                                int startValue = val.indexOf(";");
                                if (startValue > 0) {
                                    val = val.substring(0, startValue + 1);
                                    String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                    attributes1.getNamedItem("name").setNodeValue(newValue);
                                } else {
                                    if (val.lastIndexOf("]") > 0) {
                                        val = val.substring(0, startValue + 1);
                                        String newValue = val + sourceLunId + NAV.getProperty("Navisphere.NAV0955");
                                        attributes1.getNamedItem("name").setNodeValue(newValue);
                                    }
                                }

                            }
                        }
                        if (null == attributes1.getNamedItem("status")) {
                            Attr attr = nodes.getOwnerDocument().createAttribute("status");
                            attr.setValue("snapActive");
                            nodes.getAttributes().setNamedItem(attr);
                        } else {
                            attributes1.getNamedItem("status").setNodeValue("snapActive");
                        }
                    }
                }
                if (nodes.hasChildNodes()) {
                    activateSnapLun(nodes, objectId, sessionName, sourceLunId);
                }

            }
        }
    }



  
          // Set by deleteNode() to the node it removed
  
          // Set by getNodeById() to the node it found
          
           public static String addNode(String type,Node child,String rgId,String diskBusArray[],
		                               String diskEnclosureArray[],String rccnt)
          {
              
              String returnVal = "ok";
              String str = "";
              NamedNodeMap tnm = null;
              Node tn = null;
              int rccntI = Integer.parseInt(rccnt);
              rccntI = rccntI + 1;
              String rccnt1 = String.valueOf(rccntI);
             
             try{  
                 NamedNodeMap rnm = child.getAttributes();
                 
                  if(child != null) {
				        if(child.hasChildNodes()) {
                        NodeList diskList = child.getChildNodes();
            			int noOfdisks =  diskList.getLength();
            			
            			
                        for(int k=0; k < noOfdisks; k++){
                            Node raidNode = diskList.item(k);
                            if(raidNode.hasChildNodes() ) {
				              NamedNodeMap raidAttrs = raidNode.getAttributes();
						      if (raidNode.getNodeType() == Node.ELEMENT_NODE
                                     && raidAttrs.getNamedItem("id") != null &&
                                     raidAttrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase("RAID")) 
                                     {
				                    
						    
						    NodeList raidChildren = raidNode.getChildNodes();
						    NamedNodeMap raidname = raidNode.getAttributes();
                          
						    String popupid = (raidChildren.item(1).getAttributes().getNamedItem("popupid").getNodeValue());
						    Node rnode1 = raidChildren.item(1).cloneNode(true);
						    NodeList rdhnode = rnode1.getChildNodes();
						    Node diskBusNode = null;
						  
						 
						
						    //to add child disk bus nodes to Rnodem1
						    int rdhnodelen = rdhnode.getLength();
						    diskBusNode = rdhnode.item(1).cloneNode(false);  
						    NodeList diskBusList = diskBusNode.getChildNodes();
                        
						    NamedNodeMap diskBusName = diskBusNode.getAttributes();
                          
                           
						    diskBusName.getNamedItem("id").setNodeValue("RAID" + "_" +rgId + "_bus");
						    diskBusName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1484"));
						    diskBusName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_disks.gif");
						    diskBusName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_disks.gif");
						    diskBusName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_disks.gif");
                          
                          
						    // create  diskNode
						    Node diskNode = diskBusNode.cloneNode(false);
						
                            
						    // create Rg node
						    Node rgNode = diskBusNode.cloneNode(true);
						
						    // create rgprivate node
						    Node rgPvtLunNode = diskBusNode.cloneNode(true);
						
						
						    //set values of the RAID group node
						    NamedNodeMap diskName = rgNode.getAttributes();
						    diskName.getNamedItem("id").setNodeValue( rgId);
						    diskName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+rgId+" "+NAV.getProperty("Navisphere.NAV2054"));
						    diskName.getNamedItem("alias").setNodeValue("RAID Group"+" "+rgId+" "+NAV.getProperty("Navisphere.NAV2054"));
						    diskName.getNamedItem("popupid").setNodeValue(popupid);
						    diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_raid.gif");
						    diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_raid.gif");
						    diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_raid.gif");
						
						
                         
						    //Start add disk nodes to bus node
                         
						    for(int i = 0;i < diskBusArray.length;i++)
                                {
						         Node tmp=null;
                                 tmp = diskNode.cloneNode(true);	
                          
                                
						         diskName = tmp.getAttributes();
                                 
						         diskName.getNamedItem("id").setNodeValue("RAID_"+rgId+"_"+diskBusArray[i]);
						         diskName.getNamedItem("name").setNodeValue(diskEnclosureArray[i]);
						         diskName.getNamedItem("alias").setNodeValue(diskEnclosureArray[i]);
						         diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_disk0.gif");
						         diskName.getNamedItem("popupid").setNodeValue("6");
						         diskBusNode.appendChild(tmp);
                         
                                }//end disk Nodes to bus node
						 

                        String rgstr = rgId;
                        int rgPos = rgstr.lastIndexOf("x");
						 
                        String pvtRgId = rgstr.substring(rgPos+1,rgstr.length());
                         
						 
						        diskName = rgPvtLunNode.getAttributes();
						        diskName.getNamedItem("id").setNodeValue("LUN_PV_"+rgId+"_"+pvtRgId);
						        diskName.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1286"));
						        diskName.getNamedItem("alias").setNodeValue(" Private LUNs");
						        diskName.getNamedItem("icon").setNodeValue("\\images\\tree\\nv_lun.gif");
						        diskName.getNamedItem("openIcon").setNodeValue("\\images\\tree\\nv_lun.gif");
						        diskName.getNamedItem("closeIcon").setNodeValue("\\images\\tree\\nv_lun.gif");
						
						 
                         
						        rgNode.appendChild(diskBusNode);
						        rgNode.appendChild(rgPvtLunNode);
						 
						 getNodeById(raidNode,rccnt); 
                         Node resultnode = resultNode;
                         resultNode = null;
					
                        raidNode.insertBefore(rgNode,resultnode);
                       
						
				                    
				            }// end of if clause
                            addNode(type,raidNode,rgId,diskBusArray,diskEnclosureArray,rccnt);  
						}
                    } 
                    
	    	    } 
			   
			}                    
           }
                catch(Exception ex) 
           {
          	 returnVal = ex.toString();
             System.out.println ("Error in Add Raid Group Node" +  ex.toString());
          }
           return returnVal;
        }
   
  
        public static JInternalFrame[] getInternalFrame(JInternalFrame jintFrame[], String className){
            JInternalFrame returnJIFrame[] = null; 
            int counter = 0;
            for(int i=0;i<jintFrame.length;i++){
                if (jintFrame[i].getClass().getName().equals(className)){
                    counter++;
                }                 
            }
            if (counter > 0) {
                returnJIFrame = new JInternalFrame[counter];
                int j = 0;
                for(int i=0;i<jintFrame.length;i++){
                    if (jintFrame[i].getClass().getName().equals(className)){
                       returnJIFrame[j] = jintFrame[i];
                       j++; 
                    }
                }
            }
            return returnJIFrame;
        }   

  /**
   * Retrieves the currently selected node.
   *
   * @return NavTreeXmlDAO
   */   
	    public static NavTreeXmlDAO getSelectedObjFromTree(){

        NavTreeXmlDAO selectedObject = null;
        JInternalFrame jif[] = NavMainApplet.desktop.getAllFrames();
	NavTreeXmlDAO selectedObject1 = null;

        jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (jif != null) {


	for(int i=0;i<jif.length;i++){		
            if(jif[i].isSelected()){
		if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==0)
			selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.storageTree.getLastSelectedPathComponent();

		if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==1)
			selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.hostTree.getLastSelectedPathComponent();

                 if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==2)
				selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.monitorTree.getLastSelectedPathComponent();
            }
        }
     }

        return selectedObject;      
   }
   
  /**
   * Retrieves the currently selected node of the security storage tree.
   *
   * @return NavTreeXmlDAO
   */   
  public static NavTreeXmlDAO getSelectedObjFromTree1(){

       NavTreeXmlDAO selectedObject = null;
       JInternalFrame jif[] = NavMainApplet.desktop.getAllFrames();
	  NavTreeXmlDAO selectedObject1 = null;

       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {
       
		for(int i=0;i<jif.length;i++){
		
			if(jif[i].isSelected()){
				if(((NavInternalFrame)jif[i]).nttp.getSelectedIndex()==0)
					selectedObject = (NavTreeXmlDAO)((NavInternalFrame)jif[i]).nttp.securityStorageTree.getLastSelectedPathComponent();
		
			}
	      }
     }
   return selectedObject;      
 }
 
 /**
   * Retrieves the name attribute from NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param strgId the storage object id
   * @return String
   */
 public static String getStorageName(String strgId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
	   String storageName = "";
	   

       jif = NavMainApplet.desktop.getAllFrames();
       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {

          navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		    storageTree.getModel().getRoot();
           
	}
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(strgId)){
				   storageName =n.getName(); 
				   break;
		 } 
     }

     return storageName;
 }
  /**
   * Retrieves the alias name from NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param strgId the storage object id
   * @return String
   */
 public static String getAliasName(String strgId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
	    String storageName = "";

          jif = NavMainApplet.desktop.getAllFrames();
          jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
          if (jif != null) {

                   navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		    storageTree.getModel().getRoot();
           }
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(strgId)){
				   storageName =n.getAliasName(); 
				   break;
		 } 
     }

        return storageName;
 }

  /**
   * Retrieves the NavTreeXmlDAO
   * which match the stroage Id parameter.
   *
   * @param sId the object id, or the id of nodes without an object id
   * @return NavTreeXmlDAO
   */
 public static NavTreeXmlDAO getObjectById(String sId){

       JInternalFrame jif[] = null;
       NavTreeXmlDAO navTree = null;
       String returnName = "";
       NavTreeXmlDAO returnNode= null; 

       jif = NavMainApplet.desktop.getAllFrames();
       jif = getInternalFrame(jif, "com.lorriria.navisphere.client.framework.NavInternalFrame");
       if (jif != null) {

              navTree = (NavTreeXmlDAO)((NavInternalFrame)jif[0]).nttp.
		               storageTree.getModel().getRoot();
    }
 
       Enumeration enum1 = navTree.breadthFirstEnumeration();

       while (enum1.hasMoreElements()) {
	             
		 NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		 if(n.getObjectId() != null){
			 if(n.getObjectId().trim().equalsIgnoreCase(sId)){
				returnNode =n;
				break; 
			 }
	 }else if(n.getId() != null){
			 if(n.getId().trim().equalsIgnoreCase(sId)){
				returnNode = n;
				break; 
			 }
	}  
}

return returnNode;
}
 /**
   * Retrieves the node from Node List
   * which match the id parameter.
   *
   * @param list the root node list
   * @param id the id to look for
   * @return Node
   */
 public static Node getSelectedRoot(NodeList list,String id){
        Node returnNode = null;
		for(int m=0;m<list.getLength();m++){
		
		 Node rnode = list.item(m);
         NamedNodeMap rnodem = rnode.getAttributes();
         
		 if(rnode.hasChildNodes()) {
            NodeList featureList = rnode.getChildNodes();
            int featureCount = featureList.getLength();
            for (int i = 0; i < featureCount; i++) {
               Node featureNode = featureList.item(i);
               NamedNodeMap featureNodeMap = featureNode.getAttributes();
               if(featureNode.hasChildNodes()) {
                    NodeList featureList1 = featureNode.getChildNodes();
		            int featureCount1 = featureList1.getLength();
		            for (int j = 0; j < featureCount1; j++) {
		                    Node featureNode1 = featureList1.item(j);
                            NamedNodeMap featureNodeMap1 = featureNode1.getAttributes();
		                    if (featureNode1.getNodeType() ==Node.ELEMENT_NODE && featureNodeMap1.getNamedItem("id").
		                          getNodeValue().equalsIgnoreCase(id)) 
                         {
                        	returnNode = featureNode1;
                        }
                    }
              }
                          
            }
            
          }
    }
	return returnNode; 
 } 
      
  /**
   * Retrieves the Node from NavTreeXmlDAO
   * which match the object id parameter.
   *
   * @param aTree the tree to search
   * @param sId the object id
   * @return NavTreeXmlDAO
   */
 public static NavTreeXmlDAO getObjectById(NavTreeXmlDAO aTree,String sId){
        
     NavTreeXmlDAO returnNode = null; 

     Enumeration enum1 = aTree.breadthFirstEnumeration();

     while (enum1.hasMoreElements()) {
	             
		NavTreeXmlDAO n = (NavTreeXmlDAO)enum1.nextElement();
        
		if(n.getObjectId() != null && n.getObjectId().equalsIgnoreCase(sId)){
				   returnNode =n; 
				   break;
		 } 
     }

	    return returnNode;
 }
    public static Hashtable getHashData(String hashName,String link){
      Hashtable returnHash = null;
      if (NavMainApplet.mainHashData.get(hashName) != null ){
              Hashtable tempHash = (Hashtable)NavMainApplet.mainHashData.get(hashName);
              if (tempHash != null &&  tempHash.get(link) != null) {
                  returnHash = (Hashtable)tempHash.get(link);
              }
      }
      return returnHash;
    }   


     /**
   * Removes the node with the given object id from the tree XML file,
   * below the node of its storage system, and writes the file back.
   *
   * @param nTree the node to remove
   */
    public static void removeNode(NavTreeXmlDAO nTree) {
       try{
          NavTreeXmlDAO  node1 = getObjectById(nTree.getStorageId());
          
          DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
          DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
          URL nURL = nTree.getClass().getResource("NavTreeXmlDAO.class");              
          Document document = documentbuilder.parse( new File (getBaseFilePath(nURL, NAV.getProperty("Navisphere.FILE25"))));                  
                
          
          Node navNode = null; 
          NodeList nl = document.getDocumentElement().getChildNodes();
	      Element e = null;
		  Element e1 = null;
          int i = 0;
          int l2 =0;

          while(nl!=null && i < nl.getLength()) { 
                        Node node11 = nl.item(i++);
                        if((node11 != null) && (node11.hasChildNodes())) { 
                                NodeList nl2 = node11.getChildNodes(); 
                                l2 = 0;
                                while(nl2!=null && l2 < nl2.getLength()) {
                                
						Node t = nl2.item(l2++);
                                              if ((t != null) && (t.hasAttributes())){
                                        	NamedNodeMap nm = t.getAttributes();
                                                if (nm.getNamedItem("id") != null && 
                                                    nm.getNamedItem("id").getNodeValue().equals(node1.getObjectId())){
                                                     navNode = t;
                                                }
                                               }
                         
                    }
              }
         }
         
         Node returnedNode = null;
         deleteNode(navNode,nTree.getObjectId(),nTree.getPopupId());
         updateXML(document.getChildNodes(),getBaseFilePath(nURL, NAV.getProperty("Navisphere.FILE25")));
        }catch(Exception ex){
            System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
        }
     }

     
   
     
        public void removeLunFromStorageGroup(NavTreeXmlDAO sTree,NavTreeXmlDAO treeObj, String lunType){
        try{
		     String newId = null;
		     String objId = null;
          NavTreeXmlDAO  node1 = getObjectById(sTree.getStorageId());
          objId = sTree.getObjectId();
          newId = node1.getObjectId();
          
		  NodeList nodeList = null;
		  Node tnm = null;
		  Node trm = null;
		  
		  String ID = treeObj.getObjectId();
		  
          dbf = DocumentBuilderFactory.newInstance();
          dbf.setIgnoringComments(true);
          dbf.setCoalescing(true);
          dbf.setIgnoringElementContentWhitespace(true);
          dbf.setValidating(false);
          db = dbf.newDocumentBuilder();
          parseXml(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
          NodeList rlist = doc.getElementsByTagName("navisphere");
          Node selectednode = CommonUtility.getSelectedRoot(rlist,newId);
          getNodeById(selectednode,objId);
          Node Newnode = resultNode;
          resultNode = null;
          getNodeById(Newnode,"STORAGELUN");
          Node storagenode = resultNode;
          resultNode = null;
          NodeList sCList = Newnode.getChildNodes();
          for(int j=0;j<sCList.getLength();j++){
                        Node sCNode = sCList.item(j);
                        NamedNodeMap sCNodeMap = sCNode.getAttributes();
                        if (sCNode.getNodeType() ==Node.ELEMENT_NODE) {
                        if(lunType.equalsIgnoreCase("LUN")){
                        if(sCNodeMap.getNamedItem("id") != null && sCNodeMap.getNamedItem("id").getNodeValue().equals("STORAGELUN")){
                              NodeList lunList = sCNode.getChildNodes();
                                for(int k=0;k<lunList.getLength();k++){
                                     Node lunNode = lunList.item(k);
                                    NamedNodeMap lunNodeMap = lunNode.getAttributes();
                                  if ((lunNode.getNodeType() ==Node.ELEMENT_NODE)
                                    && (lunNodeMap.getNamedItem("id") != null) 
                                    && (lunNodeMap.getNamedItem("id").getNodeValue().equals(ID)) ) {
                                                lunNode.getParentNode().removeChild(lunNode);
                                             }
                                            }
                                        }
                                    }else if(lunType.equalsIgnoreCase("SNAP")){
                                        if(sCNodeMap.getNamedItem("id") != null && sCNodeMap.getNamedItem("id").getNodeValue().equals("SNAPNAMES")){
                                               NodeList lunList = sCNode.getChildNodes();
                                            for(int k=0;k<lunList.getLength();k++){
                                         Node lunNode = lunList.item(k);
                                         NamedNodeMap lunNodeMap = lunNode.getAttributes();
                                              if ((lunNode.getNodeType() ==Node.ELEMENT_NODE)
                                              && (lunNodeMap.getNamedItem("id") != null) 
                                              && (lunNodeMap.getNamedItem("id").getNodeValue().equals(ID)) ) {
                                                   lunNode.getParentNode().removeChild(lunNode);
                                                      }
                                                 }
                                    
                                             }
                                        }
				}			
                     }
		
     updateXML(rlist,getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
                  
     }catch(Exception ex){
     System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
     }
     }

    public void removeLunFromFolderGroup(NavTreeXmlDAO sTree,NavTreeXmlDAO treeObj, String lunType){
        try{
		     String newId = null;
		     String objId = null;
          NavTreeXmlDAO  node1 = getObjectById(sTree.getStorageId());
          objId = sTree.getObjectId();
          newId = node1.getObjectId();
          
		  NodeList nodeList = null;
		  Node tnm = null;
		  Node trm = null;
		  
		  String ID = treeObj.getObjectId();
		  
          dbf = DocumentBuilderFactory.newInstance();
          dbf.setIgnoringComments(true);
          dbf.setCoalescing(true);
          dbf.setIgnoringElementContentWhitespace(true);
          dbf.setValidating(false);
          db = dbf.newDocumentBuilder();
          parseXml(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
          NodeList rlist = doc.getElementsByTagName("navisphere");
          Node selectednode = CommonUtility.getSelectedRoot(rlist,newId);
          getNodeById(selectednode,objId);
          Node Newnode = resultNode;
          resultNode = null;
          
          NodeList sCList = Newnode.getChildNodes();
          for(int j=0;j<sCList.getLength();j++){
                        Node sCNode = sCList.item(j);
                        NamedNodeMap sCNodeMap = sCNode.getAttributes();
                        if (sCNode.getNodeType() ==Node.ELEMENT_NODE) {
                              if(lunType.equalsIgnoreCase("LUN")){
                                   if((sCNodeMap.getNamedItem("id") != null) 
                                    && (sCNodeMap.getNamedItem("id").getNodeValue().equals(ID)) 
							        && (sCNodeMap.getNamedItem("id") != null)
                                    && (sCNodeMap.getNamedItem("id").getNodeValue().equals(ID))) {
                                           sCNode.getParentNode().removeChild(sCNode);  
								  }
                              }
                          }
          }
     
     updateXML(rlist,getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
                  
     }catch(Exception ex){
     System.out.println("error in removeNode method of CommonUtility:"+ex.getMessage());
     }
     }
     
        /**
   * This method will delete the Node from nodes recurvisely.
   *
   * @param parentNode the node to search below
   * @param childNode the id of the node to delete
   */
    
          public static void deleteNode(Node parentNode,String childNode,String popupId) {
           
                try{
		           if(parentNode != null) {
				        if(parentNode.hasChildNodes()) {
                        NodeList nlist = parentNode.getChildNodes();
            			int nlistlen = nlist.getLength();
            			for(int i=0; i < nlistlen; i++){
                            Node pnode = nlist.item(i);
                            NamedNodeMap pnodemap = pnode.getAttributes();
                            // Match is on the trimmed id, ignoring case; a LUN (popup id 3) takes only LUN items.
                            if(pnode.getNodeType() == Node.ELEMENT_NODE && pnodemap.getNamedItem("id") != null &&
						     pnodemap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(childNode) && (!"3".equals(popupId) || "3".equals(((Element) pnode).getAttribute("popupid")))) {
						     
				                	pnode.getParentNode().removeChild(pnode);
							removedNode = pnode;
                                            return;
                                                }
                            else if(pnode.hasChildNodes()) {
						deleteNode(pnode,childNode,popupId);
				            }
				        }
	    			}
				}
			}
                    catch(Exception ex) {
                          ex.printStackTrace();
                    }
  	    
            }
  

 
    private static void debug(String message) {
           if(debug) {
                System.out.println(message);
           }
     }
 	/***********************************************
     *
     * This method recursively process the xml document
     * and stores the node with the given id in resultNode
     *
     ************************************************/
		public static void getNodeById(Node rnode,String id){
		boolean done = false;
		try {

			NamedNodeMap rnodem1 = rnode.getAttributes();
			  if (rnode.getNodeType() ==Node.ELEMENT_NODE && rnodem1.getNamedItem("id") != null && rnodem1.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
			  {
                           resultNode = rnode;
                           done = true;
                        }
			   if(rnode.hasChildNodes() && done == false) {
			      /* Step through each child tag. */
                              NodeList n1list = rnode.getChildNodes();
			      int n1listlen = n1list.getLength();
			      for(int i=0; i < n1listlen; i++){
				  Node n1node = n1list.item(i);
				  NamedNodeMap n1nodem = n1node.getAttributes();
				  if (n1node.getNodeType() ==Node.ELEMENT_NODE && n1nodem.getNamedItem("id").getNodeValue().equalsIgnoreCase(id))
				  {
      				    resultNode = n1node;
                                    done = true;
                                    i = n1listlen;
                        	}
			        if(n1node.hasChildNodes() && done == false) {
                                     getNodeById(n1node,id);
   				}else{
                                    if(done == false){
                                      NamedNodeMap nodem = n1node.getAttributes();
		                       if (n1node.getNodeType() ==Node.ELEMENT_NODE && 
						nodem.getNamedItem("id") != null && 
						nodem.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(id.trim())){
                                               resultNode = n1node;
                                               done = true;
                                               }
			       }
		        }
			}
		}
		}catch(Exception  ex){
			System.out.println("getObjectById() " + ex);
		}
	}

	
	
	
	public Vector getDisksSizeForRaidGroup(String seriesId,String[] diskId){
		Vector diskCapacity = new Vector();
		try{
			dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            File fp = null;
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
			Node node = null;
			NodeList cabinentsList = doc.getElementsByTagName("cabinents");
			for (int i = 0; i < cabinentsList.getLength(); i++) {
				node = cabinentsList.item(i);
				if (node.hasChildNodes()) {
					NodeList childsList = node.getChildNodes();
					for (int k = 0; k < childsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NodeList chilsList = node1.getChildNodes();
							for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
								Node node2 = chilsList.item(i1);
								NamedNodeMap namedNodeMap = node2.getAttributes();
								if (node2.getNodeType() == Node.ELEMENT_NODE) {
									if (namedNodeMap.getNamedItem("seriesId") != null) {
										if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
											diskCapacity= getDriveSize(seriesId,node2,diskId,diskCapacity);
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("Error in getDiskSizeForRiadGroup"+e);
		}
		return diskCapacity;
	}

	
	private static String getDiskSize(String seriesId,Node cabNode,String[] diskIds,Vector diskCapacity){
		String result="ok";
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									for(int id=0;id<diskIds.length;id++){
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("name")!=null){
															if((namedNodeMap1.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
																diskCapacity.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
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
		}catch(Exception e){
			result=result.toString();
		}
		return result;
	}

	
	public Vector getLunSizeData(String seriesId,Vector luns){
		Vector lunSize=new Vector();
		try{
			File fp = null;
			parseLunXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
			Node node = null;
			NodeList lunList = doc.getElementsByTagName("lun");
			for (int i = 0; i < lunList.getLength(); i++) {
				node = lunList.item(i);
				if (node.hasChildNodes()) {
					NodeList cabChildsList = node.getChildNodes();
					for (int k = 0; k < cabChildsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NamedNodeMap namedNodeMap= node1.getAttributes();
							if(node1.getNodeType()==Node.ELEMENT_NODE){
								if(namedNodeMap.getNamedItem("seriesId")!=null){
									if((namedNodeMap.getNamedItem("seriesId").getNodeValue()).equalsIgnoreCase(seriesId)){
										getLunSize(seriesId,node1,luns,lunSize);
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("error in updateRaidGroupXML "+e);
		}
		return lunSize;
	}

	
	private static void getLunSize(String seriesId,Node cabNode,Vector luns,Vector lunSize){
		try{
			NamedNodeMap namedNodeMap=cabNode.getAttributes();			
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap1=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap1.getNamedItem("id")!=null){
								for(int lun=0;lun<luns.size();lun++){
									if((namedNodeMap1.getNamedItem("value").getNodeValue()).trim().equalsIgnoreCase(((String)luns.elementAt(lun)).trim())){
										NodeList chilNode= node.getChildNodes();
										for(int j=0;j<chilNode.getLength();j++){
											Node nodeChil= chilNode.item(j);
											NamedNodeMap namedNodeMap2= nodeChil.getAttributes();
											if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
												if((namedNodeMap2.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
													lunSize.addElement(namedNodeMap2.getNamedItem("value").getNodeValue());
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
		}catch(Exception e){}
	}
	
	
    /**
     * If parsing fails, the stack trace is printed and doc is set to null, so this line throws
     * NullPointerException to the caller.
     */
    public Node parseLunXml(String fileURL){
    	try{
            File fp=null;
            fp= new File(fileURL);
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
           	doc= db.parse(fp);  
    	}catch(Exception e){
    		e.printStackTrace();
    		doc=null;
    	}
        return doc.getDocumentElement();
     }
    
    
    
    public boolean unbindLUN(NavTreeXmlDAO objToRemove, String raidGroup){
    	boolean raidGpDeleted=CommonUtility.processRAIDGroupGivenLUN(objToRemove, raidGroup);
    	CommonUtility.removeNode(objToRemove);
        try{
	    	URL url= objToRemove.getClass().getResource("NavTreeXmlDAO.class"); 
	    	DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
	    	DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder(); 
	    	Document document=null;
		    documentBuilderFactory.setIgnoringComments(true);
	        documentBuilderFactory.setCoalescing(true);
	        documentBuilderFactory.setIgnoringElementContentWhitespace(true);
	        documentBuilderFactory.setValidating(false);
	        NavTreeXmlDAO navTreeXmlDAO= CommonUtility.getObjectById(objToRemove.getStorageId());
	        String seriesId=navTreeXmlDAO.getSeriesId();
	        String storageId=navTreeXmlDAO.getObjectId();
	        NavTreeXmlDAO navTreeXmlDAORaid = CommonUtility.getObjectById(navTreeXmlDAO,raidGroup);
	        int NoOfLun=CommonUtility.getNumberOfLUNsInRAIDGroup(navTreeXmlDAORaid);
			File raidgrpFile = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			document = documentBuilder.parse(raidgrpFile);
			NodeList navPupdownList = document.getElementsByTagName("navisphere");
			Node seriesNode=CommonUtility.getSelectedRoot(navPupdownList, storageId);
			if(seriesNode!=null){
				CommonUtility.getNodeById(seriesNode,navTreeXmlDAORaid.getObjectId());
				Node updateNode=CommonUtility.resultNode;
				CommonUtility.resultNode=null;
				// a RAID group without LUNs gets its name reset and its type and status cleared
				if(NoOfLun < 1){
					NamedNodeMap namedNodeMap=updateNode.getAttributes();
					if( updateNode.getNodeType()==Node.ELEMENT_NODE){
						String expValue=namedNodeMap.getNamedItem("name").getNodeValue(); 
						if(expValue.indexOf("[")!=-1){
							String expValue1= expValue.substring(0,expValue.indexOf("["));
							expValue=expValue1+NAV.getProperty("Navisphere.NAV2054");
						}
						namedNodeMap.getNamedItem("name").setNodeValue(expValue);
						namedNodeMap.getNamedItem("alias").setNodeValue(expValue);
						namedNodeMap.getNamedItem("type").setNodeValue("");
						namedNodeMap.getNamedItem("status").setNodeValue("");
						updateRaidGroupType(raidGroup,"",seriesId);
					} 	
				}
			}	
			//update navspherefile
			CommonUtility.updateXML(navPupdownList, getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		}catch(Throwable ex){
			System.out.println("Error in updation of the storeTree xml file:"+ex.getMessage());
		}
    	return raidGpDeleted;
    }
    
    public static boolean processRAIDGroupGivenLUN(NavTreeXmlDAO objToRemove, String raidGroup){
    	boolean gotRaidGroup=false;
    	if(objToRemove==null) return gotRaidGroup;
	    NavTreeXmlDAO storageDevice=null;
	    NavTreeXmlDAO raidGrp=null;
    	NavTreeXmlDAO navTreeXmlDAO= CommonUtility.getObjectById(objToRemove.getStorageId());
    	NavTreeXmlDAO navTree= CommonUtility.getObjectById(navTreeXmlDAO,"RAID");
    	if(navTree==null) return gotRaidGroup;
    	Enumeration raidgrps=navTree.children();
    	while((raidgrps!=null) && (raidgrps.hasMoreElements())){
    		NavTreeXmlDAO raidgrp=(NavTreeXmlDAO)raidgrps.nextElement();
    		if((raidGroup!=null) && (raidGroup.trim().length()>0)){
    			if(raidgrp.getObjectId().equals(raidGroup)){
    				if(CommonUtility.getNumberOfLUNsInRAIDGroup(raidgrp)==0){
    					String aliasName = new String(raidgrp.getAliasName());
    					if(aliasName.indexOf("[")!=-1){
    						String tempName=aliasName.substring(0,aliasName.indexOf("["));
    						aliasName=tempName+NAV.getProperty("Navisphere.NAV2054");
    					}	
    					raidgrp.setAliasName(aliasName);
    					raidgrp.setName(new String(aliasName));
    					raidgrp.setStatus("");
    					raidgrp.setType("");
    				}	
    				break;
    			}		
    		}
    	}
    	return true;
    }
    
    
    public static int getNumberOfLUNsInRAIDGroup(NavTreeXmlDAO raidgrp){
        int lunCnt=0;
        Enumeration children=raidgrp.depthFirstEnumeration();
        NavTreeXmlDAO ChildObject=null;	
    	while((children!=null) && (children.hasMoreElements())){
	          ChildObject=(NavTreeXmlDAO)(children.nextElement());
        	  if(ChildObject.getChildCount()>0){
	  	          if((ChildObject.getObjectId().trim().indexOf("LUN_PV")!=-1)||(ChildObject.getObjectId().trim().indexOf("LUN_")!=-1)){
	  	        	  lunCnt++;
	          	} 
        	  }
    	}	
    	return lunCnt;
    }
    
    public static void unbindDisksForRAIDGroup(NavTreeXmlDAO objToUpdate, String seriesId){		
		try{
			if((objToUpdate == null)||(objToUpdate.getName() == null)||(!objToUpdate.getName().startsWith(NAV.getProperty("Navisphere.NAV1934")))) return;
			
			CommonUtility.setFreeDiskFromRAIDGroup(objToUpdate);
			NavTreeXmlDAO rootNode=null;
			NavTreeXmlDAO subRoot=null;
			NavTreeXmlDAO nodeRoot=null;
			Enumeration raidgrp=objToUpdate.children();
			String[] diskIds;
			while((raidgrp!=null) && (raidgrp.hasMoreElements())){
				rootNode=(NavTreeXmlDAO)raidgrp.nextElement();
		   		 if((rootNode.toString().trim().indexOf(NAV.getProperty("Navisphere.NAV1484")))!=-1){
		   			Enumeration disks= rootNode.children();
		   			diskIds=new String[rootNode.getChildCount()];
		   			int id=0;
		   			String disk;
		   			while((disks != null)&& (disks.hasMoreElements())){
			   			disk = ((NavTreeXmlDAO)disks.nextElement()).getObjectId();
			   			disk = disk.substring((disk.lastIndexOf("_")+1));
			   			diskIds[id]=new String(disk);
			   			id++;
		   			}
					if((diskIds!=null)&&(diskIds.length>0)){
						try{
							CommonUtility.writeToFile(diskIds,rootNode.getClass().getResource("NavTreeXmlDAO.class"),seriesId);
							rootNode=null;subRoot=null;nodeRoot=null;disks=null;disk=null; diskIds=null;
							}catch(Throwable e){
								System.out.println("Error in disks xml updation unbindDisksForRAIDGroup:"+e.getMessage());
							} 	
						}
		   		 }
		   	 }
		}catch(Throwable e){
			System.out.println("Error in updating XML files for Raid Group, Disks & LUN:"+e.getMessage());
		}
	}
    
    public static void writeToFile(String[] diskIds,URL url,String seriesId) throws Exception{
    	Document document=null;
    	DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder(); 
		documentBuilderFactory.setIgnoringComments(true);
	    documentBuilderFactory.setCoalescing(true);
	    documentBuilderFactory.setIgnoringElementContentWhitespace(true);
	    documentBuilderFactory.setValidating(false);
	    File fp = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
	    document = documentBuilder.parse(fp);
	    document.getDocumentElement();
	    Node node = null;
		NodeList cabinentsList = document.getElementsByTagName("cabinents");
		for (int i = 0; i < cabinentsList.getLength(); i++) {
			node = cabinentsList.item(i);
			if (node.hasChildNodes()) {
				NodeList childsList = node.getChildNodes();
				for (int k = 0; k < childsList.getLength(); k++) {
					Node node1 = node.getChildNodes().item(k);
					if (node1.hasChildNodes()) {
						NodeList chilsList = node1.getChildNodes();
						for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
							Node node2 = chilsList.item(i1);
							NamedNodeMap namedNodeMap = node2.getAttributes();
							if (node2.getNodeType() == Node.ELEMENT_NODE) {
								if (namedNodeMap.getNamedItem("seriesId") != null) {
									if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
										updateDiskIdNode(node2,diskIds,NAV.getProperty("Navisphere.NAV2034"),seriesId);
									}
								}
							}
						}
					}
				}
			}
		}
		CommonUtility.updateXML(document.getChildNodes(), CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
    } 
	
    
    public static void unbindTheDisks(NavTreeXmlDAO objToUpdate, String seriesId){
    	Vector disk = new Vector(10);
    	NavTreeXmlDAO deleteObj=null;
    	String _disk=null;
		Enumeration child=objToUpdate.children();
		while((child!=null) && (child.hasMoreElements())){
			deleteObj=(NavTreeXmlDAO)child.nextElement();
			if((deleteObj.getAliasName().trim().indexOf("Disk"))!=-1){
				_disk= new String(deleteObj.getObjectId());
				disk.insertElementAt(_disk,disk.size());
			}	
		}
		if(disk.size()>0){
			String[] diskIds=new String[disk.size()];
			String strValue="";
			for (int i=0;i<disk.size();i++){
				strValue=((String)disk.elementAt(i)).trim();
				diskIds[i]=strValue.substring(((strValue.lastIndexOf("_"))+1),strValue.length());
			}
			try{
				CommonUtility.writeToFile(diskIds,objToUpdate.getClass().getResource("NavTreeXmlDAO.class"),seriesId);
			}catch(Throwable e){
				System.out.println("Error in writeToFile"+e.getMessage());
			}
		}
    }
    
    public static void setFreeDiskFromRAIDGroup(NavTreeXmlDAO objToUpdate){
    	if((objToUpdate != null)&&(objToUpdate.getName() != null)&&(objToUpdate.getName().startsWith(NAV.getProperty("Navisphere.NAV1300")))){
    		try{
    			NavTreeXmlDAO navTreeXmlDAO1= CommonUtility.getObjectById(objToUpdate.getStorageId());
    			String seriesId=(navTreeXmlDAO1).getSeriesId();
    			File fp = null;
    			String result="ok";
    			URL url= objToUpdate.getClass().getResource("NavTreeXmlDAO.class"); 
    			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    			DocumentBuilder db = dbf.newDocumentBuilder(); 
    			dbf.setIgnoringComments(true);
        		dbf.setCoalescing(true);
        		dbf.setIgnoringElementContentWhitespace(true);
        		dbf.setValidating(false);
        		fp = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
        		Document document = db.parse(fp);
        		
        		NodeList navPupdownList = document.getElementsByTagName("navdropdown");        	
        		Node node = null;
        		for (int i = 0; i < navPupdownList.getLength(); i++)
        		{
        			node = navPupdownList.item(i);        
        			node.getAttributes();
        			if (node.hasChildNodes())
        			{
        				result= checkNodeFreeRaid(node,objToUpdate.getObjectId(),"0",NAV.getProperty("Navisphere.NAV1457"), seriesId);
        			}
        		}    		
        		if(result.equalsIgnoreCase("ok")){
        			CommonUtility.updateXML(navPupdownList, getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
        		}
    		}
    		catch(Throwable e){
    			e.printStackTrace();	
    		}
    	}
    	
    }
    
    public Vector getDriveSize(String seriesId,Node cabNode,String[] diskIds,Vector diskCapacity){
		String result="ok";
		Vector value=new Vector();
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									for(int id=0;id<diskIds.length;id++){
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("name")!=null){
															if((namedNodeMap1.getNamedItem("name").getNodeValue()).equalsIgnoreCase("capacity")){
																diskCapacity.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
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
		}catch(Exception e){
			result=result.toString();
		}
		return diskCapacity;
	}
    
    
    public Vector getDriveTypeForRaidGroup(String seriesId,String[] diskId){
		Vector driveTypes= new Vector();
		try{
			dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
            File fp = null;
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
			Node node = null;
			NodeList cabinentsList = doc.getElementsByTagName("cabinents");
			for (int i = 0; i < cabinentsList.getLength(); i++) {
				node = cabinentsList.item(i);
				if (node.hasChildNodes()) {
					NodeList childsList = node.getChildNodes();
					for (int k = 0; k < childsList.getLength(); k++) {
						Node node1 = node.getChildNodes().item(k);
						if (node1.hasChildNodes()) {
							NodeList chilsList = node1.getChildNodes();
							for (int i1 = 0; i1 < chilsList.getLength(); i1++) {
								Node node2 = chilsList.item(i1);
								NamedNodeMap namedNodeMap = node2.getAttributes();
								if (node2.getNodeType() == Node.ELEMENT_NODE) {
									if (namedNodeMap.getNamedItem("seriesId") != null) {
										if (namedNodeMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)) {
											driveTypes= getDriveType(seriesId,node2,diskId,driveTypes);
										}
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("Error in getDiskSizeForRiadGroup"+e);
		}
		return driveTypes;
	}

	
	private Vector getDriveType(String seriesId,Node cabNode,String[] diskIds,Vector driveTypes){
		try{
			if(cabNode!=null){
				if(cabNode.hasChildNodes()){
					NodeList cabnodeList= cabNode.getChildNodes();
					int noChilds= cabnodeList.getLength();
					for(int i=0;i<noChilds;i++){
						Node node=cabnodeList.item(i);
						NamedNodeMap namedNodeMap=node.getAttributes();
						if(node.getNodeType()==Node.ELEMENT_NODE){
							if(namedNodeMap.getNamedItem("id")!=null){
								if((namedNodeMap.getNamedItem("id").getNodeValue()).equals("diskid")){
									for(int id=0;id<diskIds.length;id++){
										if(diskIds[id].equalsIgnoreCase(namedNodeMap.getNamedItem("value").getNodeValue())){
											NodeList chilNode= node.getChildNodes();
											for(int j=0;j<chilNode.getLength();j++){
												Node nodeChil= chilNode.item(j);
												if(nodeChil.getNodeType()==Node.ELEMENT_NODE){
													NamedNodeMap namedNodeMap1= nodeChil.getAttributes();
													if(namedNodeMap1.getNamedItem("id")!=null){
															if((namedNodeMap1.getNamedItem("id").getNodeValue()).equalsIgnoreCase("Driver Type")){
																driveTypes.addElement(namedNodeMap1.getNamedItem("value").getNodeValue());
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
		}catch(Exception e){
			e.printStackTrace();
		}
		return driveTypes;
	}
    
    public static String updateLunSGIdXML(String serialNo,String oldSGID, String newSGID){
		String result="ok";
    	try{
        	File fp = null;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	DocumentBuilder db = dbf.newDocumentBuilder();  
        	dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            Document document = db.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
            NodeList list = document.getElementsByTagName("lun");
            Node objNode = null;
            for (int i = 0; i < list.getLength(); i++) 
	    	{
            	objNode = list.item(i);    
            	objNode.getAttributes();
                if (objNode.hasChildNodes())
                {
                	result = updateLunSGIds(objNode,serialNo,oldSGID,newSGID);
                }
            }
            if(result.equalsIgnoreCase("ok")){
            	result= updateXML(list,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
            }
		}catch(Exception ex){
    		result=ex.toString();
			System.out.println("error in updateRaidGroupXML "+ex);
		}
		return result;
	}
    


	public static String updateLunSGIds(Node node, String lunId, String status, String sgId)
	{
		String result = "ok";
		NamedNodeMap elementAttribs = null;
		Node tempChild = null;
		try
		{
			elementAttribs = node.getAttributes();

			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();

				int childCount = childNodes.getLength();

				for(int j=0; j<childCount; j++)
				{
					tempChild = childNodes.item(j);
					NamedNodeMap elementAttribs2 = tempChild.getAttributes();

					if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null)
					{
						if((elementAttribs2.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun")) && (elementAttribs2.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(sgId)))
						{
						NodeList childNodesLun = tempChild.getChildNodes();
						/*Loop to traverse trough the complete node*/
						for(int k=0; k<childNodesLun.getLength(); k++)
						{
							Node tempChildLun = childNodesLun.item(k);
							NamedNodeMap attLun = tempChildLun.getAttributes();
							if((tempChildLun.getNodeType() == Node.ELEMENT_NODE))
							{
								String lunNumber=lunId;
								lunNumber=lunNumber.substring(lunNumber.indexOf("_")+1, lunNumber.length());
								if(attLun.getNamedItem("value").getNodeValue().equalsIgnoreCase(lunNumber))
								{
									NodeList childNodesStatus = tempChildLun.getChildNodes();
									/*Loop to traverse trough the complete node*/
									for(int l=0; l<childNodesStatus.getLength(); l++)
									{
										Node tempChildStatus = childNodesStatus.item(l);
										NamedNodeMap attsStatus = tempChildStatus.getAttributes();
										if((tempChildStatus.getNodeType() == Node.ELEMENT_NODE) && attsStatus.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
										{
											attsStatus.getNamedItem("value").setNodeValue(status);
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

        catch(Exception e1)
		{
			result=e1.toString();
		}
			return result;
	}


	/*	Updates the hosts status there in the XML file gien the status,sgid and hostValue.*/
	public static String updateHostSGIdXML(String hostValue,String status,String sgId)
	{
		String result="ok";
		try
			{
				DocumentBuilderFactory factory = null;
				factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = factory.newDocumentBuilder();
				factory.setIgnoringComments(true);
				factory.setCoalescing(true);
				factory.setIgnoringElementContentWhitespace(true);
				factory.setValidating(false);
				Document doc=docBuilder.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE6"))));
				NodeList navNodes = doc.getElementsByTagName("hosts");
				for(int i=0; i<navNodes.getLength(); i++)
				{
						Node node = navNodes.item(i);
						NamedNodeMap elementAttribs = node.getAttributes();
						if (node.hasChildNodes())
						{
							result=updateHostSGIds(node,hostValue,status,sgId);
						}
				}
				if(result.equalsIgnoreCase("ok"))
				{
					updateXML(navNodes,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE6")));
				}
			}
		catch(Exception e)
		{
			result=e.toString();
			System.out.println("error in updateStirageGroupXML "+e);
		}
		return result;
	}

	public static String updateHostSGIds(Node node,String hostValue,String status,String sgId)
	{
		String result = "ok";
		NamedNodeMap elementAttribs = null;
		Node tempChild = null;
		try
		{
			elementAttribs = node.getAttributes();

			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();

				int childCount = childNodes.getLength();

				for(int j=0; j<childCount; j++)
				{
					tempChild = childNodes.item(j);
					NamedNodeMap elementAttribs2 = tempChild.getAttributes();

					if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null)
					{
						if((elementAttribs2.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupHosts")) && (elementAttribs2.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(sgId)))
						{
						NodeList childNodesLun = tempChild.getChildNodes();
						/*Loop to traverse trough the complete node*/
						for(int k=0; k<childNodesLun.getLength(); k++)
						{
							Node tempChildLun = childNodesLun.item(k);
							NamedNodeMap attLun = tempChildLun.getAttributes();
							if((tempChildLun.getNodeType() == Node.ELEMENT_NODE))
							{
								if(attLun.getNamedItem("value").getNodeValue().equalsIgnoreCase(hostValue))
								{
									NodeList childNodesStatus = tempChildLun.getChildNodes();
									/*Loop to traverse trough the complete node*/
									for(int l=0; l<childNodesStatus.getLength(); l++)
									{
										Node tempChildStatus = childNodesStatus.item(l);
										NamedNodeMap attsStatus = tempChildStatus.getAttributes();
										if((tempChildStatus.getNodeType() == Node.ELEMENT_NODE) && attsStatus.getNamedItem("name").getNodeValue().equalsIgnoreCase("status"))
										{
											attsStatus.getNamedItem("value").setNodeValue(status);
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

        catch(Exception e1)
		{
			result=e1.toString();
		}
			return result;
	}



	/**
	* This Method adds the Specified LUNs to the specified RAID Group.
	*@param displayType 		-String Contains the RAID type of Luns (Eg:RAID 5)
	*@param node 				-Node Contains the root node(RAID_Groups)
	*@param raidGroupId 		-String Contains RAID Group Id to which LUNs are to be added
	*@param lunIds 				-String[] Contains Specified	LUN IDs to be added to RaidGroup
	*@param iconImage			-String Contains path of the icon image used for LUN
	*@param parentId			-String Id of the node the new LUNs are inserted before
	*@param raidType			-String Contains RAID type of the LUNs after to be Added to RaidGroup
	*@param clonePrivate			-String Used as the name and alias of the added LUNs
	*@param reservedLUN			-String Written into the LUN name after the RAID type
	*/

	public void addCloneLunsToRaidGroup(String displayType, Node node, String raidGroupId, String[] lunIds, String iconImage,String parentId,
	String raidType,String clonePrivate,String reservedLUN)
	{
		// kept across matching folders: once a group has more than two children the second child is cloned
		int rgCount=0;
		NamedNodeMap elementAttribs = null;
		elementAttribs = node.getAttributes();
		String name = null;
			Node tempFolder = null;
			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();
				int childCount = childNodes.getLength();
				for(int iCount=0; iCount < childCount; iCount++)
				{
					tempFolder = childNodes.item(iCount);
					if(tempFolder.hasChildNodes())
					{
						NamedNodeMap elementAttribs2 = tempFolder.getAttributes();
						if((tempFolder.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null && elementAttribs2.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(raidGroupId))
						{
							NodeList rgNodeList = tempFolder.getChildNodes();
							if(rgNodeList.getLength() > 2)
							rgCount =1;
							Node dup_rgNode=rgNodeList.item(rgCount);
							dup_rgNode = dup_rgNode.cloneNode(true);

							name = "";
							String alias = "";
							String status = "";
							String raidDrivetype=displayType;
							
							if((raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) )
								{
								raidDrivetype=NAV.getProperty("Navisphere.NAV11691");
								}

							displayType=raidDrivetype;
							
							NamedNodeMap elementAttribs3 =tempFolder.getAttributes();
							String storageId = elementAttribs3.getNamedItem("storageId").getNodeValue();
							elementAttribs3.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							elementAttribs3.getNamedItem("alias").setNodeValue("RAID Group "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							if(displayType.indexOf("Hot Spare")!=-1){
							iconImage="\\images\\tree\\nv_hotspare1.gif";
					   	 }

							if(elementAttribs3.getNamedItem("type")==null){

                                       		Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("type");
											typeAttrib.setValue(displayType);
											tempFolder.getAttributes().setNamedItem(typeAttrib);

										}
									else{
											elementAttribs3.getNamedItem("type").setNodeValue(displayType);
										}
							if(elementAttribs3.getNamedItem("status")==null){

										Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("status");
											typeAttrib.setValue(NAV.getProperty("Navisphere.NAV1124"));
											tempFolder.getAttributes().setNamedItem(typeAttrib);
							}
										else{
							elementAttribs3.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1124"));
										}
							for(int j=0; j<lunIds.length; j++)
							{
								Node lunNode = null;
								Node new_lunNode = dup_rgNode.cloneNode(true);
								NamedNodeMap elementAttribs_lun = new_lunNode.getAttributes();
								int index = lunIds[j].lastIndexOf("_");
								String lun_id = lunIds[j];
								if(elementAttribs_lun.getNamedItem("type")==null){
									 Attr typeAttrib = null;
										typeAttrib = new_lunNode.getOwnerDocument().createAttribute("type");
										typeAttrib.setValue(displayType);
										new_lunNode.getAttributes().setNamedItem(typeAttrib);
								}
							else{
								elementAttribs_lun.getNamedItem("type").setNodeValue(displayType);
							}
							if(elementAttribs_lun.getNamedItem("status")==null){
								 Attr typeAttrib = null;
								 	typeAttrib = new_lunNode.getOwnerDocument().createAttribute("status");
									typeAttrib.setValue("");
									new_lunNode.getAttributes().setNamedItem(typeAttrib);
							}
							else{
							elementAttribs_lun.getNamedItem("status").setNodeValue("");
							}

								elementAttribs_lun.getNamedItem("id").setNodeValue("LUN_"+lunIds[j]);
								elementAttribs_lun.getNamedItem("name").setNodeValue(clonePrivate+" ["+lun_id+"; "+displayType+";"+reservedLUN+";FC]");
								elementAttribs_lun.getNamedItem("alias").setNodeValue(clonePrivate);
							
								elementAttribs_lun.getNamedItem("popupid").setNodeValue("3");
								elementAttribs_lun.getNamedItem("icon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("openIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("closeIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								NodeList list = new_lunNode.getChildNodes();
								if(list.getLength() > 0)
								{
									String tempLun=null;
									for(int t=0; t<list.getLength(); t++)
									{
										Node tempChild = list.item(t);
										NamedNodeMap elementAttribs3_lun = tempChild.getAttributes();
										if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs3_lun.getNamedItem("id")!= null)
										{
											String attbValue = elementAttribs3_lun.getNamedItem("id").getNodeValue();
											int lastIndex = attbValue.lastIndexOf("_");
											String key = attbValue.substring(lastIndex+1,attbValue.length());
											String strLun = ("LUN")+"_"+lun_id+"_"+key;
											elementAttribs3_lun.getNamedItem("id").setNodeValue(strLun);
										}
									}
									getNodeById(tempFolder,parentId);
									Node tempNodeVal = resultNode;
									if(tempNodeVal != null)
										resultNode = null;

										raidDrivetype=displayType;
									if(!raidDrivetype.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
										{

        								tempFolder.insertBefore(new_lunNode, tempNodeVal);
									}
									Node dup_lun=  null;
									dup_lun = new_lunNode.cloneNode(true);
									newLunNodeVec.addElement(dup_lun);


								}
							}
						}
							addCloneLunsToRaidGroup(displayType,tempFolder,raidGroupId, lunIds, iconImage,parentId, raidType,clonePrivate,reservedLUN);
					}
				}
			}
	}



	public void addLunsToRaidGroup(String displayType, Node node, String raidGroupId, String[] lunIds, String iconImage,String parentId,String raidType)
	{
		// kept across matching folders: once a group has more than two children the second child is cloned
		int rgCount=0;
		NamedNodeMap elementAttribs = null;
		elementAttribs = node.getAttributes();
        String name = null;
			Node tempFolder = null;
			if((node != null) && node.hasChildNodes())
			{
				NodeList childNodes = node.getChildNodes();
				int childCount = childNodes.getLength();
				for(int iCount=0; iCount < childCount; iCount++)
				{
					tempFolder = childNodes.item(iCount);
					if(tempFolder.hasChildNodes())
					{
						NamedNodeMap elementAttribs2 = tempFolder.getAttributes();
						if((tempFolder.getNodeType() == Node.ELEMENT_NODE) && elementAttribs2.getNamedItem("id")!= null && elementAttribs2.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(raidGroupId))
						{
							NodeList rgNodeList = tempFolder.getChildNodes();
							if(rgNodeList.getLength() > 2)
							rgCount =1;
							Node dup_rgNode=rgNodeList.item(rgCount);
							dup_rgNode = dup_rgNode.cloneNode(true);

							name = "";
							String alias = "";
							String status = "";
							String raidDrivetype=displayType;
							
							if((raidType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1169"))) )
								{
								raidDrivetype=NAV.getProperty("Navisphere.NAV11691");
								}

							displayType=raidDrivetype;
							
							NamedNodeMap elementAttribs3 =tempFolder.getAttributes();
							String storageId = elementAttribs3.getNamedItem("storageId").getNodeValue();
							elementAttribs3.getNamedItem("name").setNodeValue(NAV.getProperty("Navisphere.NAV1300")+" "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							elementAttribs3.getNamedItem("alias").setNodeValue("RAID Group "+raidGroupId+" ["+displayType+"; "+raidType+"]");
							System.out.println("CommonUtility in raidDriveType and displayname2"+displayType+" raid Type :"+raidType);
							if(displayType.indexOf("Hot Spare")!=-1){
							System.out.println("dhdfhfhhfkjhhjkfdhgdfhgfhfdhgf Cu Cu Cu Cu");
							iconImage="\\images\\tree\\nv_hotspare1.gif";
					   	 }

							if(elementAttribs3.getNamedItem("type")==null){

                                       		Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("type");
											typeAttrib.setValue(displayType);
											tempFolder.getAttributes().setNamedItem(typeAttrib);
										}
									else{
											elementAttribs3.getNamedItem("type").setNodeValue(displayType);
										}
							if(elementAttribs3.getNamedItem("status")==null){

										Attr typeAttrib = null;
											typeAttrib = tempFolder.getOwnerDocument().createAttribute("status");
											typeAttrib.setValue(NAV.getProperty("Navisphere.NAV1124"));
											tempFolder.getAttributes().setNamedItem(typeAttrib);
							}
										else{
							elementAttribs3.getNamedItem("status").setNodeValue(NAV.getProperty("Navisphere.NAV1124"));
										}
							for(int j=0; j<lunIds.length; j++)
							{
								Node lunNode = null;
								Node new_lunNode = dup_rgNode.cloneNode(true);
								NamedNodeMap elementAttribs_lun = new_lunNode.getAttributes();
								int index = lunIds[j].lastIndexOf("_");
								String lun_number = lunIds[j].substring(index+1, lunIds[j].length());
								String lun_id = lunIds[j];
								if(elementAttribs_lun.getNamedItem("type")==null){
									 Attr typeAttrib = null;
										typeAttrib = new_lunNode.getOwnerDocument().createAttribute("type");
										typeAttrib.setValue(displayType);
										new_lunNode.getAttributes().setNamedItem(typeAttrib);
								}
							else{
								elementAttribs_lun.getNamedItem("type").setNodeValue(displayType);
							}
							if(elementAttribs_lun.getNamedItem("status")==null){
								 Attr typeAttrib = null;
								 	typeAttrib = new_lunNode.getOwnerDocument().createAttribute("status");
									typeAttrib.setValue("");
									new_lunNode.getAttributes().setNamedItem(typeAttrib);
							}
							else{
							elementAttribs_lun.getNamedItem("status").setNodeValue("");
							}

								elementAttribs_lun.getNamedItem("id").setNodeValue("LUN_"+lunIds[j]);
								elementAttribs_lun.getNamedItem("name").setNodeValue("LUN "+lun_number+" ["+lun_id+"; "+displayType+";FC]");
								elementAttribs_lun.getNamedItem("alias").setNodeValue("LUN "+lun_number);
								elementAttribs_lun.getNamedItem("popupid").setNodeValue("3");
								elementAttribs_lun.getNamedItem("icon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("openIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								elementAttribs_lun.getNamedItem("closeIcon").setNodeValue(addDoubleBackawardSlash(iconImage));
								NodeList list = new_lunNode.getChildNodes();
								if(list.getLength() > 0)
								{
									String tempLun=null;
									for(int t=0; t<list.getLength(); t++)
									{
										Node tempChild = list.item(t);
										NamedNodeMap elementAttribs3_lun = tempChild.getAttributes();
										if((tempChild.getNodeType() == Node.ELEMENT_NODE) && elementAttribs3_lun.getNamedItem("id")!= null)
										{
											String attbValue = elementAttribs3_lun.getNamedItem("id").getNodeValue();
											int lastIndex = attbValue.lastIndexOf("_");
											String key = attbValue.substring(lastIndex+1,attbValue.length());
											String strLun = ("LUN")+"_"+lun_id+"_"+key;
											elementAttribs3_lun.getNamedItem("id").setNodeValue(strLun);
										}
									}
									getNodeById(tempFolder,parentId);
									Node tempNodeVal = resultNode;
									if(tempNodeVal != null)
										resultNode = null;

										raidDrivetype=displayType;
									if(!raidDrivetype.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV11691")))
										{

        								tempFolder.insertBefore(new_lunNode, tempNodeVal);
									}
									Node dup_lun=  null;
									dup_lun = new_lunNode.cloneNode(true);
									newLunNodeVec.addElement(dup_lun);


								}
							}
						}
							addLunsToRaidGroup(displayType,tempFolder,raidGroupId, lunIds, iconImage,parentId, raidType);
					}
				}
			}
	}

	/**
	* This Method does roll-back of any LUN changes done to RaidGroup
	* <br>
	*@param childNode 		-NavTreeXmlDAO whose storage id selects the storage
	*@param objID 			-Contains RAID Group Id
	*/

	public static void rollBackLun(NavTreeXmlDAO childNode, String objID)
	{
		try
		{
			URL treeURL=(childNode.getClass().getResource("NavTreeXmlDAO.class"));
			DocumentBuilderFactory factory = null;
			factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			NavTreeXmlDAO storageNode=getObjectById(childNode.getStorageId());
			String seriesID=storageNode.getSeriesId();
			String sId=storageNode.getObjectId();
			NavTreeXmlDAO navTreeXmlDAO=getObjectById(storageNode,objID);
			int noOfLunCreated=getNumberOfLUNsInRAIDGroup(navTreeXmlDAO);
			Document doc2=docBuilder.parse(new File(getBaseFilePath(treeURL,NAV.getProperty("Navisphere.FILE25"))));
			NodeList navNodes=doc2.getElementsByTagName("navisphere");
			Node seriesNode=getSelectedRoot(navNodes,sId);
			if(seriesNode != null)
			{
				String raidstr="RAID";
				getNodeById(seriesNode,raidstr);
				Node rootNode = resultNode;
				if(resultNode != null)
					resultNode = null;
				getNodeById(rootNode,navTreeXmlDAO.getObjectId());
				Node FolderNode=resultNode;
				if(resultNode != null)
					resultNode = null;
				NamedNodeMap elementAttribs = FolderNode.getAttributes();
				if(FolderNode.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs.getNamedItem("name").setNodeValue(tempname);
					elementAttribs.getNamedItem("status").setNodeValue("");


				}
				String raidstrA="SPA01";
				getNodeById(seriesNode,raidstrA);
				Node rootNodeA = resultNode;
				if(resultNode != null)
					resultNode = null;
				getNodeById(rootNodeA,navTreeXmlDAO.getObjectId());


				if(resultNode!=null){
				Node FolderNodeA=resultNode;
				resultNode = null;




				NamedNodeMap elementAttribs1 = FolderNodeA.getAttributes();
				if(FolderNodeA.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs1.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs1.getNamedItem("name").setNodeValue(tempname);
					elementAttribs1.getNamedItem("status").setNodeValue("");


				}
				}
				String raidstrB="SPB01";
				getNodeById(seriesNode,raidstrB);
				Node rootNodeB = resultNode;
				if(resultNode != null)
					resultNode = null;
				getNodeById(rootNodeB,navTreeXmlDAO.getObjectId());


				if(resultNode!=null){
				Node FolderNodeB=resultNode;
				resultNode = null;




				NamedNodeMap elementAttribs2 = FolderNodeB.getAttributes();
				if(FolderNodeB.getNodeType() == Node.ELEMENT_NODE)
				{
					String tempname = elementAttribs2.getNamedItem("name").getNodeValue();
					if(tempname.indexOf("[") != -1)
					{
						tempname = tempname.substring(0, tempname.lastIndexOf(";"));
						tempname += "]";
					}
					elementAttribs2.getNamedItem("name").setNodeValue(tempname);
					elementAttribs2.getNamedItem("status").setNodeValue("");


				}


				}
			}
			updateXML(navNodes,getBaseFilePath(treeURL,NAV.getProperty("Navisphere.FILE25")));

		} catch(Throwable e) { }

	}



	//--------------------------------------------------------




	/**
	 * This function is used for creating the new CloneGrouops
	 * 
	 * @param newCGroupInfo
	 *            NavTreeXmlDAO
	 * @return void
	 */
	public static void createCloneGroup(NavTreeXmlDAO newCGroupInfo) {
		DocumentBuilder db = null;
		Document doc = null;
		DocumentBuilderFactory dbf = null;
		URL url = null;

		try {

			url = newCGroupInfo.getClass().getResource("NavTreeXmlDAO.class");

			// start saving data into xml
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			// Getting the ProviderLun Object based on Id
			NavTreeXmlDAO objNavTreeXmlDAO = getObjectById(newCGroupInfo.getStorageId());

			objNavTreeXmlDAO.getSeriesId();

			String parentObjectId = objNavTreeXmlDAO.getObjectId();
			doc = db.parse(new File(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList dListTemp = doc.getElementsByTagName("navisphere");
			Node appendAt = null;
			Node cgroupNode = null;
			Node clonesGroup = null;
			NamedNodeMap cloneGroupNameMap = null;

			if ((appendAt = getSelectedRoot(dListTemp, parentObjectId)) != null) {
				getNodeById(appendAt, "SNAPCLONE");
				cgroupNode = resultNode;
				resultNode = null;

				Node map = null;
				clonesGroup = cgroupNode;
				clonesGroup.getChildNodes();
				map = clonesGroup.cloneNode(false);
				cloneGroupNameMap = map.getAttributes();

				if (null != cloneGroupNameMap.getNamedItem("id"))
					cloneGroupNameMap.getNamedItem("id").setNodeValue(newCGroupInfo.getObjectId());
				if (null != cloneGroupNameMap.getNamedItem("name"))
					cloneGroupNameMap.getNamedItem("name").setNodeValue(newCGroupInfo.getName());
				if (null != cloneGroupNameMap.getNamedItem("alias"))
					cloneGroupNameMap.getNamedItem("alias").setNodeValue(newCGroupInfo.getAliasName());
				if (null != cloneGroupNameMap.getNamedItem("icon"))
					cloneGroupNameMap.getNamedItem("icon").setNodeValue(newCGroupInfo.getRawIcon());
				if (null != cloneGroupNameMap.getNamedItem("openIcon"))
					cloneGroupNameMap.getNamedItem("openIcon").setNodeValue(newCGroupInfo.getRawOpenIcon());
				if (null != cloneGroupNameMap.getNamedItem("closeIcon"))
					cloneGroupNameMap.getNamedItem("closeIcon").setNodeValue(newCGroupInfo.getRawCloseIcon());

				if (null != cloneGroupNameMap.getNamedItem("popupid"))
					cloneGroupNameMap.getNamedItem("popupid").setNodeValue("12");
				if (null != cloneGroupNameMap.getNamedItem("storageId"))
					cloneGroupNameMap.getNamedItem("storageId").setNodeValue(newCGroupInfo.getStorageId());
				if (null == cloneGroupNameMap.getNamedItem("sourceLun")) {
					Attr sourceLunAttr = map.getOwnerDocument().createAttribute("sourceLun");
					sourceLunAttr.setValue(newCGroupInfo.getSourceLun());
					map.getAttributes().setNamedItem(sourceLunAttr);
				} else {
					cloneGroupNameMap.getNamedItem("sourceLun").setNodeValue(newCGroupInfo.getSourceLun());
				}
				cgroupNode.appendChild(map);

				cgroupNode.getChildNodes();

			}

			updateXML(dListTemp, getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		}

		catch (Throwable t) {
			System.out.println("Error in updation of the CLONE GROUP in storeTree xml file:" + t.getMessage());
		}

	}

	public static void setEmptySessionName(NavTreeXmlDAO destObj) {
		DocumentBuilder db;
		URL url = null;
		Document doc = null;
		try {
			url = destObj.getClass().getResource("NavTreeXmlDAO.class");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// getting the Provider Lun based on Id
			NavTreeXmlDAO providerLun = getObjectById(destObj.getStorageId());
			String lunId = providerLun.getObjectId();

			doc = db.parse(new File(getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt = getSelectedRoot(dListTemp, lunId);

			if (appendAt != null) {
				// Snapview Node
				getNodeById(appendAt, "SNAPVIEW");
				Node snapIcon = resultNode;
				resultNode = null;

				// Snapnames Node
				getNodeById(snapIcon, "SNAPNAMES");
				Node snapNode = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapNode, destObj.getObjectId());
				Node snapNameSeedNode = resultNode;
				resultNode = null;

				if (snapNameSeedNode != null && snapNameSeedNode.getNodeType() == Node.ELEMENT_NODE) {
					NamedNodeMap snapNameSeedMap = snapNameSeedNode.getAttributes();
					String seedName = snapNameSeedMap.getNamedItem("name").getNodeValue();
					// Example: "Snap1[N/A;LUN 0;Active]" keeps "Snap1[N/A;LUN 0;" and gets the
					// NAV0957 text appended.
					String substring = seedName.substring(0, seedName.lastIndexOf(";") + 1);
					String newSeedName = substring + NAV.getProperty("Navisphere.NAV0957");
					snapNameSeedMap.getNamedItem("name").setNodeValue(newSeedName);
					snapNameSeedMap.getNamedItem("sessionName").setNodeValue("");
					snapNameSeedMap.getNamedItem("status").setNodeValue("snapInactive");
				}

				getNodeById(appendAt, "SPA01");
				Node snapIcon1 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon1, destObj.getObjectId());
				Node snapNameSeedNode1 = resultNode;
				resultNode = null;
				if (snapNameSeedNode1 != null) {
					NamedNodeMap snapNameSeedMap1 = snapNameSeedNode1.getAttributes();
					if (snapNameSeedNode1.getNodeType() == Node.ELEMENT_NODE) {
						String seedName1 = snapNameSeedMap1.getNamedItem("name").getNodeValue();
						String substring1 = seedName1.substring(0, seedName1.lastIndexOf(";"));
						String newSeedName1 = substring1 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap1.getNamedItem("name").setNodeValue(newSeedName1);
						snapNameSeedMap1.getNamedItem("status").setNodeValue("snapInactive");
					}
				}

				getNodeById(appendAt, "SPB01");
				Node snapIcon2 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon2, destObj.getObjectId());
				Node snapNameSeedNode2 = resultNode;
				resultNode = null;
				if (snapNameSeedNode2 != null) {
					NamedNodeMap snapNameSeedMap2 = snapNameSeedNode2.getAttributes();
					if (snapNameSeedNode2.getNodeType() == Node.ELEMENT_NODE) {
						String seedName2 = snapNameSeedMap2.getNamedItem("name").getNodeValue();
						String substring2 = seedName2.substring(0, seedName2.lastIndexOf(";"));
						String newSeedName2 = substring2 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap2.getNamedItem("name").setNodeValue(newSeedName2);
						snapNameSeedMap2.getNamedItem("status").setNodeValue("snapInactive");
					}
				}

				getNodeById(appendAt, "RAID");
				Node snapIcon3 = resultNode;
				resultNode = null;

				// SNAPVNAME node
				getNodeById(snapIcon3, destObj.getObjectId());
				Node snapNameSeedNode3 = resultNode;
				resultNode = null;
				if (snapNameSeedNode3 != null) {
					NamedNodeMap snapNameSeedMap3 = snapNameSeedNode3.getAttributes();
					if (snapNameSeedNode3.getNodeType() == Node.ELEMENT_NODE) {
						String seedName3 = snapNameSeedMap3.getNamedItem("name").getNodeValue();
						String substring3 = seedName3.substring(0, seedName3.lastIndexOf(";"));
						String newSeedName3 = substring3 + NAV.getProperty("Navisphere.NAV0957");
						snapNameSeedMap3.getNamedItem("name").setNodeValue(newSeedName3);
						snapNameSeedMap3.getNamedItem("status").setNodeValue("snapInactive");
					}
				}
			}
			// Update XML with the modified document
			updateXML(dListTemp, getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		}

		catch (Exception t) {
			t.printStackTrace();
		}

	}

	/**
	 * Function to update maximum capacity to parent object
	 * 
	 * @param objectId
	 *            String
	 * @param parentobjectId
	 *            String
	 * @param categoryObject
	 *            NavTreeXmlDAO
	 * @param capacityCalculated
	 *            String
	 * @param parentType
	 *            String
	 * @return void
	 */
	public  void updateMetaMaxCapacityToSG(String objectId, String parentobjectId, NavTreeXmlDAO categoryObject,
			String capacityCalculated, String parentType) {
		resultNode = null;
		String objectName = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, objectId);

			NamedNodeMap currentNodeMap = null;

			if (appendAt != null && parentType.equalsIgnoreCase("SG")) {

				// Getting the Storage Group Tag
				getNodeById(appendAt, "STOREGROUPS");
				Node storeGroupNode = resultNode;
				resultNode = null;

				// Getting the Storage Group Tag
				getNodeById(storeGroupNode, parentobjectId);
				Node storeGroupNames = resultNode;
				resultNode = null;

				// Getting the object specific to id
				objectName = "STORAGELUN";
				getNodeById(storeGroupNames, objectName);
				Node objectNode = resultNode;
				resultNode = null;

				// Getting the Current Node Specific to Id
				objectName = categoryObject.getObjectId();
				getNodeById(objectNode, objectName);
				Node currentNode = resultNode;
				resultNode = null;

				currentNodeMap = currentNode.getAttributes();

				// Change Maximum Capacity
				if (null != currentNodeMap.getNamedItem("capacityMaximum"))
					currentNodeMap.getNamedItem("capacityMaximum").setNodeValue(capacityCalculated);

			} else {
				// Getting the Storage Group Tag
				getNodeById(appendAt, parentobjectId);
				Node storeGroupNames = resultNode;
				resultNode = null;

				// Getting the object specific to id
				objectName = categoryObject.getObjectId();
				getNodeById(storeGroupNames, objectName);
				Node currentNode = resultNode;
				resultNode = null;

				currentNodeMap = currentNode.getAttributes();

				// Change Maximum Capacity
				if (null != currentNodeMap.getNamedItem("capacityMaximum"))
					currentNodeMap.getNamedItem("capacityMaximum").setNodeValue(capacityCalculated);

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in updateMetaMaxCapacity" + t.getMessage());
		}

	}

	public void updateSanConnection(String lunName, String value) {
		resultNode = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, lunName);

			NamedNodeMap currentNodeMap = null;

			if (appendAt != null) {
				getNodeById(appendAt, lunName);
				Node currentNode = resultNode;
				resultNode = null;
				currentNodeMap = currentNode.getAttributes();
				if (null != currentNodeMap.getNamedItem("SANConnection")) {
					String updateStatus = currentNodeMap.getNamedItem("SANConnection").getNodeValue();
					if (updateStatus.equals("0") && value.equalsIgnoreCase("updateSAN")) {
						currentNodeMap.getNamedItem("SANConnection").setNodeValue(value);
					} else if (updateStatus.equalsIgnoreCase("updateSAN") && value.equalsIgnoreCase("seriesUpdated")) {
						currentNodeMap.getNamedItem("SANConnection").setNodeValue(value);
					}
				}

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in updateSanConnection" + t.getMessage());
		}

	}

	public String getSanConnectionValue(String lunName) {
		resultNode = null;
		String value = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Selected Root : Selected Root contains info about the Storage
			Node appendAt = getSelectedRoot(dListTemp, lunName);

			NamedNodeMap currentNodeMap = null;

			if (appendAt != null) {
				getNodeById(appendAt, lunName);
				Node currentNode = resultNode;
				resultNode = null;
				currentNodeMap = currentNode.getAttributes();
				if (null != currentNodeMap.getNamedItem("SANConnection")) {
					value = currentNodeMap.getNamedItem("SANConnection").getNodeValue();
				}

			}

			// Update XML with the modified document
			updateXML(dListTemp, filePath);
		} catch (Exception t) {
			System.out.println("Exception in getSanConnectionValue" + t.getMessage());
		}

		return value;
	}

	/**
	 * This method is used to Dynamically add xml element to xml file.
	 * 
	 * @param objectId
	 *            String
	 * @param scsNodeId
	 *            String
	 * @param objectNode
	 *            String
	 * @param sourceLunName
	 *            String
	 * @param sourceLunId
	 *            String
	 * @param destLun
	 *            String
	 * @param storeID
	 *            String
	 * @param type
	 *            String
	 * @param sessionThrottle
	 *            String
	 * @param strOwner
	 *            String
	 * @param strLinkBandwidth
	 *            String
	 * @return void
	 */
	public void addSanToXML(String objectId, String scsNodeId, String objectNode, String sourceLunName,
			String sourceLunId, String destLun, String storeID, String type, String sessionThrottle,
			String strOwner, String strLinkBandwidth) {
		resultNode = null;

		try {
			dbf = DocumentBuilderFactory.newInstance();

			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Array Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);

			if (appendAt != null) {
				// Getting the Common Node
				getNodeById(appendAt, "SCS");
				Node recreateNode = resultNode;
				resultNode = null;

				// Getting the Array Common Node
				getNodeById(recreateNode, scsNodeId);
				Node arrayCommonNode = resultNode;
				resultNode = null;

				// Getting the node the new session is cloned from
				getNodeById(arrayCommonNode, objectNode);
				Node addObjNode1 = resultNode;
				resultNode = null;

				Node currentNodeMap1 = addObjNode1.cloneNode(false);
				NamedNodeMap oldNodeNodeMap1 = currentNodeMap1.getAttributes();

				if (currentNodeMap1.getNodeType() == Node.ELEMENT_NODE) {
					oldNodeNodeMap1.getNamedItem("id").setNodeValue("LUN_" + sourceLunId);
					if (objectNode.equalsIgnoreCase("SCSSPA_2") || objectNode.equalsIgnoreCase("SCSSPB_2")) {
						oldNodeNodeMap1.getNamedItem("name").setNodeValue(sourceLunName + " "
								+ NAV.getProperty("Navisphere.NAV0962"));

						oldNodeNodeMap1.getNamedItem("popupid").setNodeValue("17");
					} else if (objectNode.equalsIgnoreCase("SCSSPA_1") || objectNode.equalsIgnoreCase("SCSSPB_1")) {
						oldNodeNodeMap1.getNamedItem("name").setNodeValue(sourceLunName + " "
								+ NAV.getProperty("Navisphere.NAV2037"));
						oldNodeNodeMap1.getNamedItem("popupid").setNodeValue("23");
					}
					oldNodeNodeMap1.getNamedItem("alias").setNodeValue(sourceLunName);

					oldNodeNodeMap1.getNamedItem("icon").setNodeValue("images\\tree\\nv_sancopy.gif");

					oldNodeNodeMap1.getNamedItem("openIcon").setNodeValue("images\\tree\\nv_sancopy.gif");

					oldNodeNodeMap1.getNamedItem("closeIcon").setNodeValue("images\\tree\\nv_sancopy.gif");

					// Setting attributes

					if (null == oldNodeNodeMap1.getNamedItem("sourceLun")) {
						Attr sourceLunAttr = currentNodeMap1.getOwnerDocument().createAttribute("sourceLun");
						sourceLunAttr.setValue(sourceLunId);
						currentNodeMap1.getAttributes().setNamedItem(sourceLunAttr);
					} else {
						oldNodeNodeMap1.getNamedItem("sourceLun").setNodeValue(sourceLunId);
					}
					if (null == oldNodeNodeMap1.getNamedItem("DestinationLunID")) {
						Attr DestinationLunID = currentNodeMap1.getOwnerDocument().createAttribute("DestinationLunID");
						DestinationLunID.setValue(destLun);
						currentNodeMap1.getAttributes().setNamedItem(DestinationLunID);
					} else {
						oldNodeNodeMap1.getNamedItem("DestinationLunID").setNodeValue(destLun);
					}
					if (null == oldNodeNodeMap1.getNamedItem("DestinationStoreID")) {
						Attr DestinationStoreID = currentNodeMap1.getOwnerDocument().createAttribute("DestinationStoreID");
						DestinationStoreID.setValue(storeID);
						currentNodeMap1.getAttributes().setNamedItem(DestinationStoreID);
					} else {
						oldNodeNodeMap1.getNamedItem("DestinationStoreID").setNodeValue(storeID);
					}
					if (null == oldNodeNodeMap1.getNamedItem("SessionType")) {
						Attr SessionType = currentNodeMap1.getOwnerDocument().createAttribute("SessionType");
						SessionType.setValue(type);
						currentNodeMap1.getAttributes().setNamedItem(SessionType);
					} else {
						oldNodeNodeMap1.getNamedItem("SessionType").setNodeValue(type);
					}

					if (null == oldNodeNodeMap1.getNamedItem("SessionThrottle")) {
						Attr SessionThrottle = currentNodeMap1.getOwnerDocument().createAttribute("SessionThrottle");
						SessionThrottle.setValue(sessionThrottle);
						currentNodeMap1.getAttributes().setNamedItem(SessionThrottle);
					} else {
						oldNodeNodeMap1.getNamedItem("SessionThrottle").setNodeValue(sessionThrottle);
					}
					if (null == oldNodeNodeMap1.getNamedItem("SPOwnerSession")) {
						Attr SPOwnerSession = currentNodeMap1.getOwnerDocument().createAttribute("SPOwnerSession");
						SPOwnerSession.setValue(strOwner);
						currentNodeMap1.getAttributes().setNamedItem(SPOwnerSession);
					} else {
						oldNodeNodeMap1.getNamedItem("SPOwnerSession").setNodeValue(strOwner);
					}
					if (null == oldNodeNodeMap1.getNamedItem("LinkBandwidth")) {
						Attr LinkBandwidth = currentNodeMap1.getOwnerDocument().createAttribute("LinkBandwidth");
						LinkBandwidth.setValue(strLinkBandwidth);
						currentNodeMap1.getAttributes().setNamedItem(LinkBandwidth);
					} else {
						oldNodeNodeMap1.getNamedItem("LinkBandwidth").setNodeValue(strLinkBandwidth);
					}

					oldNodeNodeMap1.getNamedItem("storageId").setNodeValue(objectId);

					// Append the new Node under the node it was cloned from
					addObjNode1.appendChild(currentNodeMap1);

				}

				// Update XML with the modified document
				updateXML(dListTemp, filePath);
			}

		}

		catch (Exception t) {
			System.out.println("add SAN copy " + t);
			t.toString();
		}

	}

	/**
	 * This is used to get SANCopy ID
	 * 
	 * @param objectId
	 *            String
	 * @param san
	 *            String
	 * @return String
	 */
	public String getSANSourceLunId(String objectId, String san) {
		resultNode = null;
		String returnVal = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);
			System.out.println("SAN ID in comonUtility is !!!!!!!!!!!!!!!!!!!!!!! +" + san);

			if (appendAt != null) {
				// Getting the Array Common Node
				getNodeById(appendAt, "SCS");
				Node scsCommonNode = resultNode;
				resultNode = null;

				// Getting the Object Node
				getNodeById(scsCommonNode, san);
				Node objectNode = resultNode;
				resultNode = null;

				NamedNodeMap objecNodeMap = objectNode.getAttributes();
				if (null != objecNodeMap.getNamedItem("sourceLun"))
					returnVal = objecNodeMap.getNamedItem("sourceLun").getNodeValue();

				// Update XML with the modified document
				updateXML(dListTemp, filePath);

			}

		}

		catch (Exception t) {

			System.out.println("add SAN copy " + t);
		}
		System.out.println("The strSRCLun value in commonutility is ^^^^^^^^^^^ " + returnVal);
		return returnVal;
	}

	/**
	 * This is used to Destination Lun id
	 * 
	 * @param objectId
	 *            String
	 * @param san
	 *            String
	 * @return String
	 */
	public String getSANDesLunId(String objectId, String san) {
		resultNode = null;
		String returnVal = "";

		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);

			db = dbf.newDocumentBuilder();
			String filePath = getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
			parseXml(filePath);

			NodeList dListTemp = doc.getElementsByTagName("navisphere");

			// Getting the Selected Root
			Node appendAt =getSelectedRoot(dListTemp, objectId);

			if (appendAt != null) {
				// Getting the Array Common Node
				getNodeById(appendAt, "SCS");
				Node scsCommonNode = resultNode;
				resultNode = null;

				// Getting the Object Node
				getNodeById(scsCommonNode, san);
				Node objectNode = resultNode;
				resultNode = null;

				NamedNodeMap objecNodeMap = objectNode.getAttributes();
				if (null != objecNodeMap.getNamedItem("DestinationLunID"))
					returnVal = objecNodeMap.getNamedItem("DestinationLunID").getNodeValue();

				// Update XML with the modified document
				updateXML(dListTemp, filePath);
			}

		}

		catch (Exception t) {

			System.out.println("add SAN copy " + t);
		}
		return returnVal;
	}



	public String getSANDesStoreId(String srcStoreId,String instanceId){
		String tempStoreId="";
		resultNode=null;
		String xmlfilepath=null;
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			xmlfilepath=getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			// parseXml loads the document into the doc field
			parseXml(xmlfilepath);
			NodeList navisphereList = doc.getElementsByTagName("navisphere");
			Node navnode=getSelectedRoot(navisphereList,srcStoreId);
			if (navnode!=null){
				getNodeById(navnode,"SCS");
				Node singleNode=resultNode;
				resultNode =null;
				getNodeById(singleNode,instanceId);
				singleNode =resultNode;
				resultNode =null;	
				NamedNodeMap atts = singleNode.getAttributes();	
				if(atts.getNamedItem("DestinationStoreID")!=null)
					tempStoreId=atts.getNamedItem("DestinationStoreID").getNodeValue();
				updateXML(navisphereList,xmlfilepath);
			}
		} catch(Exception e) {
			System.out.println("add SAN copy "+e);
		}
		return tempStoreId;
	}
	
	
	public static String updateLunMigrationStatus(Node lunNode,String []destlunsObjectId,String sourcemig,String destmig,String instanceID){
		String updatemessage ="ok";		
		try{
			Node lunChild =null;
			NamedNodeMap lunchildAtts =null;
			NodeList lunChildList = null;

			NamedNodeMap atts = lunNode.getAttributes();
			if(lunNode!=null && lunNode.hasChildNodes()){
				lunChildList = lunNode.getChildNodes();
				int lunChildCount = lunChildList.getLength();
				for (int j = 0; j < lunChildCount; j++) {
					lunChild = lunChildList.item(j);
					lunchildAtts = lunChild.getAttributes();
					if (lunChild.getNodeType() == Node.ELEMENT_NODE) {
						if(lunchildAtts.getNamedItem("id")!=null && lunchildAtts.getNamedItem("id").getNodeValue().equalsIgnoreCase("groupLun") && lunchildAtts.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(instanceID) ){
							
							NodeList lunAttributeChildList=lunChild.getChildNodes();
							NodeList lunAttributeList = lunChild.getChildNodes();
							for (int t = 0; t < lunAttributeList.getLength(); t++) {
								Node lunAttributeListNode = lunAttributeList.item(t);
								NamedNodeMap lunAttrlistAtt = lunAttributeListNode.getAttributes();
								if (lunAttributeListNode.getNodeType() == Node.ELEMENT_NODE) {
									for(int k=0;k<destlunsObjectId.length;k++){
										if(lunAttrlistAtt.getNamedItem("value").getNodeValue().equalsIgnoreCase(destlunsObjectId[k])){
											// this is the destination lun 
											NodeList lunAttrlnlist = lunAttributeListNode.getChildNodes();
											for(int l=0;l<lunAttrlnlist.getLength();l++){
												Node lunAttrNod = lunAttrlnlist.item(l);
												NamedNodeMap nMap = lunAttrNod.getAttributes();
												if(lunAttrNod.getNodeType()== Node.ELEMENT_NODE){
													if(nMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("migration")){
														nMap.getNamedItem("value").setNodeValue(sourcemig);
													}
													if(!destmig.equals("")){
														if(nMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("capacity")){
														nMap.getNamedItem("value").setNodeValue(destmig);}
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
		catch(Exception e){
			updatemessage =e.toString();
				}
		return updatemessage;
	}

	public static String updateLunMigration(String []destlunsObjectId,String sourcemig,String destmig,String instanceID){
		String updatemessage ="ok";		
		try {
			NodeList lunroot=null;
			DocumentBuilderFactory dbf = null;
			DocumentBuilder db = null;
			Document document = null;
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			String lunPropertyFile=getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"));
			File file = new File(lunPropertyFile );
			document = db.parse(file);
			lunroot= document.getElementsByTagName("lun");
			for (int i = 0; i < lunroot.getLength(); i++) {
					Node lunNode =lunroot.item(i);
					NamedNodeMap orgAtts = lunNode.getAttributes();
						if (lunNode.hasChildNodes()) {
							updatemessage =updateLunMigrationStatus(lunNode,destlunsObjectId,sourcemig,destmig,instanceID);
						}
					}
			if(updatemessage.equalsIgnoreCase("ok")){			
				updatemessage=updateXML(lunroot,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
			}
				
		} catch(Exception e) {
			updatemessage=e.toString();
			System.out.println("error in updateRaidGroupXML "+e );
		}			
		return updatemessage;
	}
	
	public boolean unbindDestLUN(NavTreeXmlDAO node,String destLUNId){
		boolean status=true;

		CommonUtility.removeNode(node);
		try {
		URL url=node.getClass().getResource("NavTreeXmlDAO.class"); 

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setValidating(false);
		
			NavTreeXmlDAO pointNode =CommonUtility.getObjectById(node.getStorageId());
			String seriesId=pointNode.getSeriesId();
			String treenodeId=pointNode.getObjectId();
			
			int number=0;
			NavTreeXmlDAO raidgroup=CommonUtility.getObjectById(pointNode,destLUNId);
			number =CommonUtility.getNumberOfLUNsInRAIDGroup(raidgroup);

			String storeTreeXMLFile =CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			File xmlFile = new File(storeTreeXMLFile);
			Document doc = db.parse(xmlFile);
			NodeList navisphereList = doc.getElementsByTagName("navisphere");
			Node selectedNode=CommonUtility.getSelectedRoot(navisphereList,treenodeId);
			if (selectedNode!=null){
				CommonUtility.getNodeById(selectedNode,raidgroup.getObjectId());
				Node singleNode=CommonUtility.resultNode;
				CommonUtility.resultNode =null;
				CommonUtility.updateXML(navisphereList,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			}
			}catch(Throwable e){
				System.out.println("Error in updation of the storeTree xml file:"+e.getMessage());
		}
	return status;
	}

	/**
	 * Swaps every third-level entry under each navpopup between the NAV1502 and NAV2249 labels,
	 * leaving it enabled, so calling it twice restores the file.
	 */
	public void markUnmarkParser(){
		try{
		System.out.println("Get Mark Unmarker");
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			File file = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
			
			NodeList navisphereList = db.parse(file).getElementsByTagName("navpopup");
			for (int i = 0; i < navisphereList.getLength(); i++) {
				Node node = navisphereList.item(i);
				NamedNodeMap orgAtts = node.getAttributes();
					if (node.hasChildNodes()) {
						NodeList navChildNodeList = null;
						Node navChildNode = null;
						NamedNodeMap navChildAtts = null;
						navChildNodeList = node.getChildNodes();
						int navChildLen = navChildNodeList.getLength();
						for (int k = 0; k < navChildLen; k++) {
							navChildNode = navChildNodeList.item(k);
							NamedNodeMap navChildNodeAtts = navChildNode
									.getAttributes();
							if (navChildNode.hasChildNodes()) {
							NodeList navChildNodeChildList = navChildNode.getChildNodes();
							int navChildschildslen = navChildNodeChildList.getLength();
							for(int p = 0; p < navChildschildslen; p++){
								navChildNode = navChildNodeChildList.item(p);
								NamedNodeMap navChildsChildNodeAtts = navChildNode
								.getAttributes();
								if (navChildNode.hasChildNodes()) {
									NodeList navChildNodeChildChildList =navChildNode.getChildNodes();
									 int navChildsChildChildlen = navChildNodeChildChildList.getLength();
									for(int t = 0; t < navChildsChildChildlen; t++){
										navChildNode = navChildNodeChildChildList.item(t);
										NamedNodeMap navChildsChildChildNodeAtts = navChildNode.getAttributes();
										if(navChildNode.getNodeType() == Node.ELEMENT_NODE){
											if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1502"))){
												navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV2249"));
												navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
											}else if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2249"))){
												navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
												navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
											}
										}										
									}										
								}
							}
						}
					updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
					}
				}
			}
		}catch(Exception e){ }
		
	}
	
	public void markUnmarkParserForMain(){
		try{
			System.out.println("Get Mark Unmarker");
				dbf = DocumentBuilderFactory.newInstance();
				dbf.setIgnoringComments(true);
				dbf.setCoalescing(true);
				dbf.setIgnoringElementContentWhitespace(true);
				dbf.setValidating(false);
				db = dbf.newDocumentBuilder();
				File file = new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
				
				NodeList navisphereList = db.parse(file).getElementsByTagName("navpopup");
				for (int i = 0; i < navisphereList.getLength(); i++) {
					Node node = navisphereList.item(i);
					NamedNodeMap orgAtts = node.getAttributes();
						if (node.hasChildNodes()) {
							NodeList navChildNodeList = null;
							Node navChildNode = null;
							NamedNodeMap navChildAtts = null;
							navChildNodeList = node.getChildNodes();
							int navChildLen = navChildNodeList.getLength();
							for (int k = 0; k < navChildLen; k++) {
								navChildNode = navChildNodeList.item(k);
								NamedNodeMap navChildNodeAtts = navChildNode
										.getAttributes();
								if (navChildNode.hasChildNodes()) {
								NodeList navChildNodeChildList = navChildNode.getChildNodes();
								int navChildschildslen = navChildNodeChildList.getLength();
								for(int p = 0; p < navChildschildslen; p++){
									navChildNode = navChildNodeChildList.item(p);
									NamedNodeMap navChildsChildNodeAtts = navChildNode
									.getAttributes();
									if (navChildNode.hasChildNodes()) {
										NodeList navChildNodeChildChildList =navChildNode.getChildNodes();
										 int navChildsChildChildlen = navChildNodeChildChildList.getLength();
										for(int t = 0; t < navChildsChildChildlen; t++){
											navChildNode = navChildNodeChildChildList.item(t);
											NamedNodeMap navChildsChildChildNodeAtts = navChildNode.getAttributes();
											if(navChildNode.getNodeType() == Node.ELEMENT_NODE){
												if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2249"))){
													navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
													navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
												}else if(navChildsChildChildNodeAtts.getNamedItem("alias").getNodeValue().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1502"))){
													navChildsChildChildNodeAtts.getNamedItem("alias").setNodeValue(NAV.getProperty("Navisphere.NAV1502"));
													navChildsChildChildNodeAtts.getNamedItem("enable").setNodeValue("true");
												}
											}										
										}										
									}
								}
							}
						updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27")));
						}
					}
				}
			}catch(Exception e){ }
			
		}

	public static void calcColumnWidths(JTable table) {
		TableColumn col = null;
		Component comp = null;
		int cellWidth = 0;
		TableCellRenderer headerRenderer =null;
		Dimension headerDim[] = new Dimension[table.getColumnCount()];
		headerRenderer = table.getTableHeader().getDefaultRenderer();
		for(int m=0; m<table.getColumnCount(); m++){
			headerDim[m]=headerRenderer.getTableCellRendererComponent(null,table.getColumnModel().getColumn(m).
			getHeaderValue(),false, false, 0, 0).getPreferredSize();
	    }
		for (int i = 0; i< table.getColumnCount(); i++) {
			col = table.getColumn(table.getColumnName(i));
			if (col != null) {
				int modelColumn = col.getModelIndex();
				cellWidth = 0;
				for (int j = 0; j < table.getRowCount(); j++) {					
					comp = table.getCellRenderer(j, modelColumn).getTableCellRendererComponent(table,table.getValueAt(j, modelColumn),true, true,j, modelColumn);
					Dimension currentDim = comp.getPreferredSize();
					if (currentDim.width > cellWidth) {
						cellWidth = currentDim.width;
					}
				}
				Dimension cellSpace = table.getIntercellSpacing();
				if(cellWidth < headerDim[i].width)
			     {
			      cellWidth = headerDim[i].width;
			     }
				col.setPreferredWidth(10+cellWidth+(cellSpace == null ? 1 : cellSpace.width));
				}
		}
	}

	public void addStoargeLunNodeToXmlFile(NavTreeXmlDAO new_node, String parent_id, String node_type,String orgObjId,NavTreeXmlDAO childDAO){
		System.out.println("new_node = "+new_node);
		System.out.println("type = "+node_type);
		System.out.println("parent_id = "+parent_id);
		try{
			DocumentBuilderFactory dbf = null;
			DocumentBuilder db = null;
			Document document = null;
			
			String instance = parent_id;

			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			
			String storeTreeXMLFile =getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
			File file = new File(storeTreeXMLFile);
			document = db.parse(file);
			
			NodeList navisphereList = document.getElementsByTagName("navisphere");
			for (int i = 0; i < navisphereList.getLength(); i++) { 
                 Node node = navisphereList.item(i);
            	 if (node.hasChildNodes()) { 
                     addNode(node,instance,new_node,node_type,orgObjId,childDAO);
                 }
			}
			updateXML(navisphereList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
			
		}catch(Exception e){
			System.out.println("Error in method addNodeToXmlFile "+e.getMessage());
			}
	}

	public Node addNode(Node rootNode,String parentInstanceId,NavTreeXmlDAO new_columnNode, String nodeType,String orgObjId,NavTreeXmlDAO childDAO) {
		Node returnnode= null;
		if(rootNode!=null){
		NamedNodeMap attList = rootNode.getAttributes(); 
        if (rootNode.getNodeType() == Node.ELEMENT_NODE && attList.getNamedItem("id") != null) { 
            if(attList.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(childDAO.getStorageId())&& attList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(orgObjId)) { 
                  System.out.println("#################################################3");
                  NodeList childList = rootNode.getChildNodes(); 
                  System.out.println("node.getChildNodes()node.getChildNodes() "+rootNode.getChildNodes());
                  int size = childList.getLength(); 
                  for (int j = 0; j < size; j++) { 
                  	Node node = childList.item(j); 
                  	NamedNodeMap NodeAttList = node.getAttributes(); 
                  	if (node.getNodeType() == Node.ELEMENT_NODE && NodeAttList.getNamedItem("id") != null) {
                          if(NodeAttList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(parentInstanceId)) { 
                             NamedNodeMap lunNodeattlist = null;
                             Node lunNode= null;
                             Node lunClone =null;
                             int lunid=1;
                             
                             lunNode = rootNode.cloneNode(false);
                             lunNodeattlist = lunNode.getAttributes();
                             lunid=1;
                             lunClone = lunNode.cloneNode(false);
                             returnnode = lunClone;
                             lunNodeattlist =lunClone.getAttributes();
                             
                             if(lunNodeattlist.getNamedItem("id")!=null){
                             	lunNodeattlist.getNamedItem("id").setNodeValue(new_columnNode.getObjectId());
                             }
                             if (lunNodeattlist.getNamedItem("name") != null) {
                             	lunNodeattlist.getNamedItem("name").setNodeValue(new_columnNode.getName());
                             	lunNodeattlist.getNamedItem("alias").setNodeValue(new_columnNode.getAliasName());
                             }
                             if (lunNodeattlist.getNamedItem("icon") != null) {
                             	lunNodeattlist.getNamedItem("icon").setNodeValue(new_columnNode.getRawIcon());
                             }
                             if (lunNodeattlist.getNamedItem("openIcon") != null) {
                             	lunNodeattlist.getNamedItem("openIcon").setNodeValue(new_columnNode.getRawOpenIcon());
                             	}
                             if (lunNodeattlist.getNamedItem("closeIcon") != null) {
                             	lunNodeattlist.getNamedItem("closeIcon").setNodeValue(new_columnNode.getRawCloseIcon());
                             }
                             if(lunNodeattlist.getNamedItem("popupid") != null){
                             	lunNodeattlist.getNamedItem("popupid").setNodeValue(new_columnNode.getPopupId());
                             }
                          
                             if (lunNodeattlist.getNamedItem("storageId") != null) {
                             	lunNodeattlist.getNamedItem("storageId").setNodeValue(new_columnNode.getStorageId());
                             	}
                            
                             node.appendChild(lunClone);
                          }  
                      }
                  }
              }
      }
            if (rootNode.hasChildNodes()) {
              NodeList childList1 = rootNode.getChildNodes(); 
              for (int j=0; j<childList1.getLength(); j++) { 
              	Node node = childList1.item(j); 
              	Node new_node = addNode(node,parentInstanceId,new_columnNode, nodeType,orgObjId,childDAO);
              	if (new_node!=null) { 
              		return new_node; 
                  }
              } 
              return returnnode;
          } 
      } 
		return returnnode;
  }
}
