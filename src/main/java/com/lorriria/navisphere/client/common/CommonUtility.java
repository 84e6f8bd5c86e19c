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

/**
 * Updates the XML data files that sit next to the jar this class is loaded from. The url, the
 * status-panel map and the parsed-node fields are static, so they are shared by every instance.
 */
public class CommonUtility 
{
       static NAVLanguage NAV = new NAVLanguage();
       private Vector vecParents = null;
       private static final boolean debug = false;
       private String xmlFile = "";
       public  static  URL    url       = null;
       public NodeList          privateLunnodelist = null;
       public static Node                resultNode = null;
       public static Node         removedNode = null;
       public static HashMap m_s_hmapStatusData = new HashMap();
       public String previouslyViewSANScreen = "Full";
       public  CommonUtility()
    {
         NAV.initResources();
         // Static helpers that pass url to getBaseFilePath depend on this assignment. Until some
         // instance has been constructed, url is null and getFile() throws before the try block.
         url = getClass().getResource("CommonUtility.class");
     }

    // Resolves a file name against the directory holding the jar this class was loaded from
    public static String getBaseFilePath(URL url, String fileName)
    {
        String sFilePath = "";
        // This call is outside the try, so a null url throws to the caller instead of returning
        // "".
        String sUrlFile = url.getFile();
        try
        {
            if(fileName != null && !fileName.equalsIgnoreCase(""))
            {
                // Decoding turns escapes such as %20 back into spaces before the path is cut. The
                // single-argument decode uses the platform default encoding.
                String sDecoded = URLDecoder.decode(sUrlFile);
                // Only a jar URL contains "!". For a class loaded from a directory this is -1,
                // substring throws, and the method returns "".
                int iJarSeparator = sDecoded.indexOf("!");
                String sJarPath = sDecoded.substring(0, iJarSeparator);
                // Example: "file:/C:/app/lib/nav.jar!/com/lorriria/.../CommonUtility.class" gives
                // "file:/C:/app/lib". After the prefix is cut, fileName "raid.xml" resolves to
                // "C:/app/lib/raid.xml".
                String sJarDir = sJarPath.substring(0, sJarPath.lastIndexOf("/"));
                // skip the leading "file:/" of the jar URL
                String sDir = sJarDir.substring(6, sJarDir.length());
                sFilePath = sDir + "/" + fileName;
            }
        }
        catch(Exception e)
        {
            System.out.println("file name is " + e);
        }
        return sFilePath;
    }

    public static String convertToSystemPath(String i_strPath)
    {
        String sReturnPath = "";
        // A null or whitespace-only path returns "", not the input.
        if(i_strPath == null || i_strPath.trim().length() == 0) return sReturnPath;
        char[] c = i_strPath.toCharArray();
        char[] c_temp = new char[c.length];
        // The output has the same length as the input, with each '/' swapped for the platform
        // separator. On Windows "a/b" becomes "a\b".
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

    public static String addDoubleBackawardSlash(String i_strPath)
    {
        StringBuffer sbfr = new StringBuffer();
        if(i_strPath==null||i_strPath.trim().length()==0)return sbfr.toString();
        char[] c=i_strPath.toCharArray();
        char[] c_temp=new char[c.length];
        // Each '/' becomes two backslash characters, so the result grows by one character per
        // slash. "a/b" becomes "a\\b".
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



    public static   void    setStatusData(String key,NavSanSessionStatusPanel statusPanel)
    {
           m_s_hmapStatusData.put(key,statusPanel);
    }
      
       /**
        * This is an instance method, but it removes from the static map, so it affects the panels
        * seen by every instance.
        */
       public     void    removeStatusData(String key)
    {
          m_s_hmapStatusData.remove(key);
    }

    public static   NavSanSessionStatusPanel     getStatusPanel(String key)
    {

         // Returns null when no panel was stored under key.
         if(m_s_hmapStatusData.containsKey(key)){
         return (NavSanSessionStatusPanel)m_s_hmapStatusData.get(key);

         }
         else
         {
              return null;
         }
    }



     public String setGoupIDAndDiskStatus(String status,String[] diskIds,String groupIds,String  executedOperation,String seriesId) 
     {
         String soutdata = "ok";
         try
         {
             // Any failure comes back as the exception text instead of "ok". Callers must compare
             // the result with "ok".
             soutdata = updateRaidGroupXML(groupIds,executedOperation,diskIds,seriesId);
         }
         catch(Exception e)
         {
            soutdata = e.toString();
            System.out.println("error in CommonUtility.setGroupIDAndDiskStatus");
         }

        return soutdata;

    }

     private     Vector     newLunNodeVec = new Vector();

	 public void hi ( )
    {

        // The new frame only owns the dialog. NavMainApplet.desktop must already exist, or add
        // throws.
        JFrame    j = new JFrame();
        String sTitle = NAV.getProperty("Navisphere.NAV0711") ;    
        String sMessage = NAV.getProperty("Navisphere.NAV0696") ;       
        NavSuccessErrorDialog sedDialog = new NavSuccessErrorDialog(j,null,sMessage,"/images/tree/nv_window.gif", "/images/general/nv_confirm.gif", sTitle);
         NavMainApplet.desktop.add(sedDialog);


    }

    public Node parseXml(String path) {
	
	try {
			 File file = new File(path);
             // Uses the builder left in db by the last caller that built one, so db must be set
             // before this runs. If parsing fails, doc keeps the document from the previous call,
             // or is still null, in which case the return line throws.
             doc = db.parse(file);
	  }  catch(Exception e){
                   System.out.println("error in parseXml = "+e);
                    e.printStackTrace();
            }
		return doc.getDocumentElement();
    }
    private String sXMLFileName="";
    private Document	doc;   
     private  DocumentBuilderFactory dbf;
     private  DocumentBuilder db;   
   private String updateRaidGroupXML(String groupIds,String type,String[] diskIds,String seriesId) 
    {
        String  sSuccess="ok";
        // diskQty is the number of disk IDs as text. Three IDs store "3".
        String diskQty=new Integer(diskIds.length).toString();
	 		try 
         	{
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true); 
            dbf.setCoalescing(true); 
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // Factory settings must be applied before the builder is created, because a builder
            // does not pick up later factory changes.
            db = dbf.newDocumentBuilder();
            Node node = null;
            // Order matters: parse the raid file, mark groups, write the raid file back, and only
            // then update the disks file. The second write is skipped if the first step did not
            // return "ok".
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
            NodeList nList = doc.getElementsByTagName("navdropdown");
			for(int i =0; i <nList.getLength(); i++) 
			{ 
		        node  = nList.item(i);
			    node.getAttributes();
				if(node != null) 
				{
                    if(node.hasChildNodes()) 
					{
        				// Each navdropdown overwrites sSuccess, so only the result of the last one
        				// with children decides whether the file is saved.
        				sSuccess =checkNode(node,groupIds,type,diskQty,seriesId);
                	}
				}
	        }
	   		// The path is resolved again here and must name the same file that was parsed.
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
                        // Only the type attribute changes here. Status and diskQty keep their
                        // values.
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
		                    
                                // Matches elements whose id is "groupLun" (any case) and whose
                                // seriesId equals seriesId (any case). A groupLun element without
                                // a seriesId attribute throws, and the message is returned.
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
                                           for(int m=0;m<sLunIDs.length;m++)
                                           {
                                           
                                           // A LUN element matches if its value equals any entry
                                           // in sLunIDs, ignoring case. A child element without a
                                           // value attribute ends the whole update with an error
                                           // string.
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
                                                    // An empty lunCapacity leaves every capacity entry
                                                    // unchanged and updates status only.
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
     public   static String updateLunGroupIdXML(String[] sLunIds,String status,String lunCapacity,String seriesId)
    { 
       
         String sSuccess="ok";
        
	try 
         {
           Node node = null;
           // This builder is local to the static method and does not touch the db and doc fields
           // used by parseXml.
           DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
           DocumentBuilder db = dbf.newDocumentBuilder();
           dbf.setIgnoringComments(true); 
           dbf.setCoalescing(true); 
           dbf.setIgnoringElementContentWhitespace(true);
           dbf.setValidating(false);
           Document doc = db.parse(new File(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"))));
           NodeList nList = doc.getElementsByTagName("lun");
            
            for(int i =0; i <nList.getLength(); i++) 
            { 
                node  = nList.item(i);
                node.getAttributes();
                if(node != null) 
                {
                    if(node.hasChildNodes())
                     {   
                         // sSuccess keeps only the result for the last lun node with children.
                         sSuccess =updateLunGrouIds(node,sLunIds,status,lunCapacity,seriesId);
                    }   
                 }
            }
            if(sSuccess.equalsIgnoreCase("ok"))
             {
                   // Only the first lun element is written back to the file.
                   sSuccess = updateXML(nList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));		
            }
    	}catch(Exception e)
            {
                    sSuccess = e.toString();
                    System.out.println("error in updateRaidGroupXML "+e);
            }
		return sSuccess;
        
    }
   private  int getUsedLunSerialNumber(String id)    
    {
        int iUserLunNumber = 0; 
        try
        {
            // Parses with whatever builder db holds from an earlier call. The count returned is
            // the one from the last navdropdown with children.
            parseXml(getBaseFilePath(url,NAV.getProperty("Navisphere.FILE19")));
            NodeList cabNODelist = doc.getElementsByTagName("navdropdown");
            for(int i =0; i <cabNODelist.getLength(); i++)
            {
                Node nodeOfCabnet  = cabNODelist.item(i);
                nodeOfCabnet.getAttributes();
                if(nodeOfCabnet != null)
                {
                    if(nodeOfCabnet.hasChildNodes())
                    {
                        iUserLunNumber =getUsedLunNumber(nodeOfCabnet,id);    
                    }
                }
            }
        }catch(Exception ex)
         {
              System.out.println("error in getLunSerialNumber"+ex);
         }
        return iUserLunNumber;
    }

 private String updateDisksXML(String[] diskIds,String seriesId)
    {
        String sSucess="ok";
        try
        {
            Node node = null;
            // Like the call above, this relies on db from an earlier update. On the raid path it
            // always has been built already.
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
						 // Expected layout: each cabinents element holds containers, each
						 // container holds enclosures, and the enclosures matching seriesId hold
						 // the disk entries.
						 Node node2 = node.getChildNodes().item(j);
                         if(node2.hasChildNodes()) 
						 {
							NodeList arrEnclosureNode=node2.getChildNodes();
							for(int k =0; k <arrEnclosureNode.getLength(); k++) 
							{
								Node nodeOfEnclosure = arrEnclosureNode.item(k);
								NamedNodeMap nnMap  = nodeOfEnclosure.getAttributes();					
								if(nodeOfEnclosure.getNodeType()==Node.ELEMENT_NODE)					  
								{  if(nnMap.getNamedItem("seriesId")!=null&&nnMap.getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(seriesId)){
								        // Matched disks get the status text from property NAV1037,
								        // the same text getUsedLunNumber counts.
								        updateDiskIdNode(nodeOfEnclosure,diskIds,NAV.getProperty("Navisphere.NAV1037"),seriesId);
    								}
                                 }
                            }
                        }
                   }
                }
             }
             if(sSucess.equalsIgnoreCase("ok"))	
				sSucess=updateXML(nList,getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
  		 }catch(Exception e)
            {
                sSucess=e.toString();
                System.out.println("Error in updateDisksXML"+e);
            }
        return sSucess;
    }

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
                         if(nodeIdvalue.getNodeType()==Node.ELEMENT_NODE && nnMap1 != null && nnMap1.getNamedItem("id") != null && nnMap1.getNamedItem("status")!=null)
                         {           
                               // The status comparison is trimmed and ignores case.
                               if(nnMap1.getNamedItem("status").getNodeValue().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
                                iLun += 1;
                         }
                        }
                     }     
                        // The value from the recursive call is not added, so iLun counts only
                        // matches among the direct children of node.
                        getUsedLunNumber(node1,id);   
                   }
                 }
              }
         }
        
        return iLun;
    }

   /**
    * Finds children whose id equals parentId, ignoring case. Under each one, any element whose
    * trimmed id equals id exactly, with case significant, gets new status, diskQty and type
    * values. The matched element must carry all three attributes, or the exception reaches the
    * caller. The result is always "ok".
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
                        // The search recurses into every child that has children, so matching
                        // parent ids are found at any depth.
                        checkNodeA(node1,id,type,diskQty,status,parentId);   
                   }
                 }
              }
         }
        
        return str;
    }
    
    /**
     * Same search as checkNodeA, but only status and diskQty are set. Type is left as it is.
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
     * Same search as checkNodeA, but only type is set. A matched element without a type attribute
     * throws.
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

    public static String checkNode(Node node,String id,String type,String diskQty,String parentId)
    {
		 // Groups marked here always get the status text from property NAV1960.
		 return   checkNodeA(node,id,type,diskQty,NAV.getProperty("Navisphere.NAV1960"),parentId);
        
    }
	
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
		                    
                                    // The "diskid" match is case sensitive, while disk values are
                                    // matched ignoring case.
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
                                                         // Only children named "status" change. Each one must
                                                         // carry a value attribute, or the exception is
                                                         // swallowed and "ok" is still returned.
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
		// This method always returns "ok", even after an exception, so callers cannot detect a
		// failed disk update from this value.
		return sSucess;
    }

   public static String updateXML(NodeList nList,String path)
    {
         // nList is used here before the null check, so a null list throws instead of returning.
         System.out.println("came inside Updtae Xml File ok"+nList.item(0));
        String sSuccess= "ok";
        try
        {
           if(nList != null)
            {
			   // Only the first node of the list and its subtree are written, and they replace the
			   // whole file at path. Callers pass the list of the file's root-level tag, so that
			   // first node must hold everything the file needs.
			   Node first = nList.item(0);
               TransformerFactory transformerFactory = TransformerFactory.newInstance();
               Transformer transformer = transformerFactory.newTransformer();
               DOMSource source = new DOMSource(first);
               StreamResult result = new StreamResult(new File(path));
               // If nList is empty, first is null and the transform takes an empty DOMSource.
               transformer.transform(source, result);
           }
      
        }
        catch(TransformerConfigurationException tce) 
        {
             // Transformer errors are only printed. sSuccess stays "ok", so callers go on as if
             // the file had been written.
             System.out.println("\n** Transformer Factory error");
             System.out.println("   " + tce.getMessage());

             // Use the contained exception, if any
             Throwable x = tce;
             if (tce.getException() != null)
                 x = tce.getException();
             x.printStackTrace();
         }catch(TransformerException te) 
          {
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
}
