/*
 * Reads a menu description XML file into a DOM and turns it into Swing menu bars and toolbar
 * separators. A caller sets the file with setXMLFile and calls parseXml to load and keep the
 * document. It then calls createTaskBar, which finds each navmenu element in the kept document and
 * builds one TaskbarDataObject per navmenu with children. parseMenuBar turns menu elements into
 * top-level JMenus through createMenuBar, which recurses for nested elements and uses
 * createMenuItem for leaves. The document builder is created once in the constructor and reused.
 */
package com.lorriria.navisphere.client.xml;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.KeyStrokeWrapper;
import com.lorriria.navisphere.client.customUI.NavSubMenuAction;
import com.lorriria.navisphere.client.customUI.VerticalSeparator;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.Color;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseMenuXML
{
	private String sXMLFileName = "";
	private Vector vecParents = null;
	private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    /**
     * Document kept by parseXml and read by createTaskBar, so parsing must come first; a failed
     * parse sets it back to null.
     */
    private Document doc;

    private String sID;
    private String sStyleID;
    private String sTaskMenuName;
    private String sImgURL;
	private String sTarget;


    //for menus
    private String sMnuStyleID;
    private String sMnuImgURL;
    private String sMnuURL;
    private String sMnuTarget;
    private String sMnuKey;
    private String sMnuAlias;


	public  NavMainApplet mainFrame;
      //for sub menu
    private String sSubID;
    private String sSubStyleID;
    private String sSubMenu;
    private String sSubKey;
	/**
	 * Location of this class file, set in the constructor and passed to
	 * CommonUtility.getBaseFilePath as the base for menu icon paths.
	 */
	URL url = null;
    /**
     * Applet given to the constructor; each menu item's NavSubMenuAction receives it. mainFrame is
     * a separate field that only setMainApplet assigns.
     */
    NavMainApplet  applet = null;

    /**
     * Supplies the font name under the Navisphere.FONT4 key for menus and items; the constructor
     * loads its resources first.
     */
    NAVLanguage      NAV =new NAVLanguage();

    /**
     * Set true just before each nested createMenuBar call and false once that call returns, so
     * after a nested call it reads false even while an outer call is still running.
     */
    boolean bIsRecursive = false;

	/**
	 * Sets up one reusable DocumentBuilder: comments dropped, CDATA merged into text, no
	 * validation, external entities and DTDs off. If any step throws, for example a parser that
	 * rejects a feature name, the message is printed and db stays null, so later parseXml calls
	 * fail and return null.
	 */
	public ParseMenuXML(NavMainApplet pApplet)
	{
		try
		{
			applet = pApplet;
			NAV.initResources(); 
			url=this.getClass().getResource("ParseMenuXML.class");
			dbf= DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// do not resolve external entities or load external DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
		}
		catch(Exception e)
		{
            System.out.println("Error in ParseMenuXML"+e.getMessage());
		}
	}

	//...................method to set the XML file name for parsing..
	public void setXMLFile(String sFileName)
	{
		sXMLFileName = sFileName;
	  }
	//................... method to get the set  XML file which  is used for parsing..
	public String getXMLFile()
	{
 		return sXMLFileName;
	}

	//..................method to create and return the task bar data objects of the navmenu nodes..
  	public Vector createTaskBar(Node node)  throws ParserConfigurationException
    {
   	  // Starts empty and is returned even after an error, holding the entries built before the
   	  // failure.
   	  Vector vecTaskBar=new Vector();

		try
		{
                    String strElementNm = node.getNodeName();
                    Object objElementVal = node.getNodeValue();
                    NamedNodeMap   nodeAttributes = node.getAttributes();

                    // Reads the document kept by parseXml rather than the node argument. With no
                    // document loaded, this throws NullPointerException, and the catch turns that
                    // into an empty result.
                    NodeList navmenuNodes =doc.getElementsByTagName("navmenu");
        
                    for (int i=0; i<navmenuNodes.getLength(); i++)
                    {
                        Node navmenuNode=navmenuNodes.item(i);
                             NamedNodeMap attributes=navmenuNode.getAttributes();
                            // Every navmenu that has children gets a menu bar built from the menu
                            // elements under it.
                            if (navmenuNode.hasChildNodes())
                            {
                                //pass the menu nodes of this navmenu to parseMenuBar to extract the menu options 
				
                                TaskbarDataObject  dataObj= parseMenuBar(((Element)navmenuNode).getElementsByTagName("menu"));
                                // Attributes are read by position in the navmenu's attribute map,
                                // not by name, so each navmenu needs at least eight attributes.
                                // Past the end, item returns null, and the resulting
                                // NullPointerException ends the whole loop, keeping only the
                                // earlier navmenus.
                                dataObj.setComboName(attributes.item(5).getNodeValue());
                                dataObj.setNormalImg(attributes.item(2).getNodeValue());
                                dataObj.setPressedImg(attributes.item(6).getNodeValue());
                                dataObj.setStyle(attributes.item(1).getNodeValue());
                
                                dataObj.setToolTip(attributes.item(7).getNodeValue());

				vecTaskBar.addElement(dataObj);
                            }
                    }
		}
		catch(Exception e)
		{
			System.out.println("Error in createTaskBar"+e.getMessage());
		}
        return vecTaskBar;
  	}
    
  	/**
  	 * Adds one top-level menu for each menu element, in list order. Any exception stops the loop
  	 * and is printed. The returned menu bar then holds only the menus added before it.
  	 */
  	public  TaskbarDataObject parseMenuBar(NodeList nodeList)
    {
	  
	     Node child;
	     TaskbarDataObject menuBarData =new TaskbarDataObject();
	     JMenuBar menubar = new JMenuBar();

		try
		{
			// A null list yields an empty menu bar rather than an error.
			if(nodeList != null)
            {
            	for (int count = 0; count < nodeList.getLength(); count++)
                {
                    
            	    child = nodeList.item(count);
					//if the node is element type only
	                if(child.getNodeType() == Node.ELEMENT_NODE)
	                {
	                	//retrieve node name and node attributes
	                	String childName = child.getNodeName();
                        
                        // dropdown and toolbar nodes are not added to the menu bar
                        if(childName.equals("dropdown"))
						{
						}
						else if(childName.equals("toolbar"))
						{
						}
                        else
                        {
                     		NamedNodeMap attr = child.getAttributes();
                    
                          	if(attr != null)
                          	{
                          		// Each menu element needs both alias and key attributes; a missing
                          		// one throws here.
                          		String alias = attr.getNamedItem( "alias" ).getNodeValue();
                          		attr.getNamedItem( "key" ).getNodeValue();
                          		// an empty alias stands for a separator
                          		if( alias.equals( "" ) )
                          		{
                          			// The separator is a gray then a white VerticalSeparator, and
                          			// the element's children are not read.
                          			menubar.add(new VerticalSeparator(19,Color.gray));
                          			menubar.add(new VerticalSeparator(19,Color.white));
                          		}
                          		else
                          		{
								menubar.add(this.createMenuBar( child ));
                          		}
                            }
                    	}
	                }
                } 
            }
     }
		  catch(Exception e)
			{
				 System.out.println("Error in parseMenuBar"+e.getMessage());
			}	
		   menuBarData.setMenuBar(menubar);
			return menuBarData;
  }

 /**
  * Returns null for a null node or one with no children. Otherwise it returns a Vector holding a
  * gray VerticalSeparator for each element child whose imgurl is exactly "|": children with imgurl
  * "a.gif", "|", "b.gif" give one separator. Nothing here catches exceptions, so an element child
  * without imgurl throws NullPointerException to the caller.
  */
 public Vector createToolBar(Node n)
  {
	   
	   NodeList mylist=null;
	   Node child;
	   Vector toolBar=null;
		if(n != null)
                {
                   if(n.hasChildNodes())
                    {
                        //  only the separators of the child nodes are collected
 			
                        toolBar=new Vector();
				
				mylist = n.getChildNodes(); 
				for (int i=0; i<(mylist.getLength());i++) 
				{  
			
					child = mylist.item(i); 
					//if the node is element type only
					if(child.getNodeType() == Node.ELEMENT_NODE)
					{
						NamedNodeMap attr=child.getAttributes();
				
						String imgurl=( attr.getNamedItem( "imgurl" ) ).getNodeValue() ;

						//separator is retrieved..
						if( imgurl.equals( "|" ) )
						{
							VerticalSeparator vSep=new VerticalSeparator(19,Color.gray);
						 	toolBar.addElement(vSep);
						}
						
					}
				} 
                    }
		}
		return toolBar;
	  }

  /**
   * Builds one JMenu titled with the trimmed alias. Element children that have child nodes become
   * nested submenus through a recursive call. Leaves become a separator when their alias is "-"
   * and a JMenuItem from createMenuItem otherwise. Returns null only for a null node; a missing
   * alias or key attribute throws to the caller.
   */
  public JMenu createMenuBar(Node node)
  {
      JMenu menu = null;
      Vector menu_key = null;
            if(node != null)
            {
                
                NamedNodeMap childAtts = node.getAttributes();

                String alias = childAtts.getNamedItem( "alias" ).getNodeValue().trim();
                String key   = childAtts.getNamedItem( "key" ).getNodeValue().trim();
                
                menu = new JMenu(alias);
                menu.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN, 12));
                menu.setBackground(NavMainApplet.systemBGColor);

				if(key != null)
					{
		       				// The last entry becomes the mnemonic: for a two-entry result the
		       				// second, for three the third. Sizes outside 1 to 3 leave no mnemonic.
		       				menu_key = new KeyStrokeWrapper().getKeyStrokes(key);
                       			if(menu_key !=null)
                       				{
                           			if(menu_key.size() == 1 )
                            			{
                                 			menu.setMnemonic(((Integer)menu_key.elementAt(0)).intValue());
                              		}
                            		if(menu_key.size() == 2)
	                            	{
                                 			menu.setMnemonic(((Integer)menu_key.elementAt(1)).intValue());
                              	}
                    			if(menu_key.size() == 3)
                            	{
                                		menu.setMnemonic(((Integer)menu_key.elementAt(2)).intValue());
                          	}
						 }
					}

                Node child = null;
                if(node.hasChildNodes())
                {
                    NodeList mylist = node.getChildNodes();
                    for(int i = 0; i < mylist.getLength(); i++)
                    {
                        child = mylist.item(i);

                        String childAlias = "";
                        if(child.getNodeType() == Node.ELEMENT_NODE)
                        {
                            String imgurl = "";
                            boolean itemEnabled = true;
                            childAtts = child.getAttributes();
                            // Any child node, text included, makes this element a submenu rather
                            // than an item.
                            if(child.hasChildNodes())
							{
                                bIsRecursive = true;
                                JMenu m = createMenuBar(child);
                                bIsRecursive = false;
								if(m != null)
								{
									menu.add(m);
                                }
							}
                            else
                            {
                                // Every leaf needs alias, and non-separator leaves also need
                                // imgurl, key, id, status and styleid, since each getNamedItem
                                // result is dereferenced.
                                childAlias = childAtts.getNamedItem( "alias" ).getNodeValue();
								// Only an enable attribute equal to false, in any letter case,
								// disables the item; without the attribute the item stays enabled.
								if (childAtts.getNamedItem( "enable" )!=null &&
                                    childAtts.getNamedItem( "enable" ).getNodeValue().equalsIgnoreCase("false"))
									itemEnabled = false;


								if(childAlias.equals( "-" ))
                                    menu.addSeparator();
                                else
                                {
                                    imgurl = childAtts.getNamedItem( "imgurl" ).getNodeValue();
									key = childAtts.getNamedItem( "key" ).getNodeValue();
									// send_key stays null and fills createMenuItem's target
									// parameter.
									String send_key = null ;
                                    JMenuItem mitem = null;
                                    mitem = createMenuItem(childAtts.getNamedItem( "id" ).getNodeValue(),
												childAlias, imgurl,
											    childAtts.getNamedItem( "status" ).getNodeValue(),send_key,key,
											    childAtts.getNamedItem( "styleid" ).getNodeValue(),itemEnabled);
                                    menu.add(mitem);
                                    menu.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN, 12));
                                    // The menu's action command is set to the first attribute of
                                    // each item in turn, so the last non-separator leaf decides
                                    // its final value.
                                    menu.setActionCommand(childAtts.item(0).getNodeValue());
                                }
                            }
                        }
                    }

                }
            }
        return menu;


  }





        /**
         * Maps a DOM node type constant to a readable label through a labeled block; any unlisted
         * type gives "???".
         */
        private String getNodeType (Node n)
        {
		String str = null;
		
		description :{
		switch (n.getNodeType ()) {

		case Node.ELEMENT_NODE :
			str = "Element";
			break description;

		case Node.ATTRIBUTE_NODE :
			str = "Attribute";
			break description;

		case Node.TEXT_NODE :
			str = "Text";
			break description;

		case Node.CDATA_SECTION_NODE :
			str = "CData section";
			break description;

		case Node.ENTITY_REFERENCE_NODE :
			str = "Entity reference";
			break description;

		case Node.ENTITY_NODE :
			str = "Entity";
			break description;

		case Node.PROCESSING_INSTRUCTION_NODE :
			str = "Processing instruction";
			break description;

		case Node.COMMENT_NODE :
			str = "Comment";
			break description;

		case Node.DOCUMENT_NODE :
			str = "Document";
			break description;

		case Node.DOCUMENT_TYPE_NODE :
			str = "Document type";
			break description;

		case Node.DOCUMENT_FRAGMENT_NODE :
			str = "Document fragment";
			break description;

		case Node.NOTATION_NODE :
			str = "Notation";
			break description;
		default:
			str = "???";
			break description;
		}
		}
            return str;
        }


	
	/**
	 * Parses the file named by setXMLFile and keeps the document for createTaskBar. On failure the
	 * error is printed, the kept document is cleared and null is returned.
	 */
	public Node parseXml()
	{   
		try
		{    	
			// A relative name is resolved against the process working directory, as java.io.File
			// does.
			File file=new File(this.getXMLFile());

		    doc = db.parse(file);

		}
		catch(Exception e)
		{
                System.out.println("parseMenuXML"+e);
				e.printStackTrace();
				doc = null;
		}
        // Returns the root element, not the Document itself.
        return( doc == null ? null : doc.getDocumentElement() );

	}

        /**
         * The id becomes the action command, status the tooltip and flag the enabled state. The
         * application font and background are applied only when styleId is the empty string; null
         * or any other value keeps the look-and-feel defaults.
         */
        public JMenuItem createMenuItem( String id, String alias, String imgURL, String status, String target, String key, String styleId ,boolean flag)
        {
            JMenuItem item = null;
            item = new javax.swing.JMenuItem();

            if(styleId !=null)
                {
                   if(styleId.equals(""))
                   {
                       item.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN, 12));
                       item.setBackground(NavMainApplet.systemBGColor);
                   }
		} 

            item.setText( alias );
            // An icon is loaded only for a non-empty imgURL, resolved through CommonUtility
            // against this class's location.
            if( ( imgURL != null ) && ( !imgURL.equals("") ) )
                item.setIcon( new javax.swing.ImageIcon( CommonUtility.getBaseFilePath(url, imgURL) ) );

            if(key != null)
            {
                // Same mnemonic rule as createMenuBar: the last keycode of a one- to three-entry
                // result is used.
                Vector key_vec = new KeyStrokeWrapper().getKeyStrokes(key);
                if(key_vec !=null)
                {
                   if(key_vec.size() == 1 )
                    {
                        item.setMnemonic(((Integer)key_vec.elementAt(0)).intValue());
                   }
                   if(key_vec.size() == 2)
                   {
                        item.setMnemonic(((Integer)key_vec.elementAt(1)).intValue());
                   }
                   if(key_vec.size() == 3)
                   {
                        item.setMnemonic(((Integer)key_vec.elementAt(2)).intValue());
                   }
               }
            }

             // Each item gets its own NavSubMenuAction bound to the constructor's applet, not to
             // mainFrame.
             item.addActionListener(new NavSubMenuAction(this.applet));
             // Writes a global UIManager entry on every call, which changes the application-wide
             // defaults, not only this item.
             UIManager.put("Menu.showMnemonics",Boolean.TRUE);
            if(status != null)
                item.setToolTipText(status);

            item.setActionCommand(id);
			item.setEnabled(flag);
            return item;
        }
        
      /**
       * Stores the applet in mainFrame, separate from the applet field that the constructor set
       * and that menu items use.
       */
      public void setMainApplet(NavMainApplet pMainApplet)
        {
          	
            mainFrame = pMainApplet;
        }

    /**
     * Returns its argument unchanged; neither stored applet is read.
     */
    public NavMainApplet getMainApplet(NavMainApplet pMainApplet)
        {
            return pMainApplet ;
        }
}
