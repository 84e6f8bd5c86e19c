/*
 * Hosts the panel for adding a secondary image to a remote mirror and decides which error dialog,
 * if any, replaces the frame. The constructor takes its title from the node two levels above the
 * given tree node and builds the NavAddSecondaryImagePanel. Callers gather conditions with
 * isSecondaryImageExists, isRLPNotConfigured and getMirrorConnection, and showDialogs then picks
 * at most one message. Each dialog path adds a NavSuccessErrorDialog to the applet desktop and
 * disposes this frame. The static m_navTreeXmlDAOInstall carries the matching node from
 * isSecondaryImageExists to showDialogs.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavAddSecondaryImageFrame extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    protected URL m_url;
    protected String m_strTitle=null;
    protected String m_strMirrorName = null;
    public NavAddSecondaryImagePanel m_navAddSecondaryImagePanel;
    private NodeList m_nodeList = null;
    protected NavTreeXmlDAO m_navTreeXmlDAO;
    public String strConnection;
    protected  String m_strStorageName = "";
    /**
     * Passed to the panel when the constructor runs; isSecondaryImageExists later sets it to true,
     * which does not change the panel or title already built.
     */
    public boolean m_isShowAllContent = false;
    /**
     * Static, so all instances of this frame share it, and it keeps its last value between calls.
     */
    public static NavTreeXmlDAO m_navTreeXmlDAOInstall = null;
    public NavTreeXmlDAO l_navTreeXmlDAOSG;
    public String l_strParentName = "";
    public String m_strMirrType ="";

    public NavAddSecondaryImageFrame(String strTitle, NavTreeXmlDAO navTreeXmlDAO, String strMIRName)
    {
	  NAV.initResources();
       try
       {
          m_navTreeXmlDAO = navTreeXmlDAO;
          m_strMirrorName =strMIRName;
          // The grandparent of the given node supplies the name used in the title. A node with
          // fewer than two ancestors throws here, and the catch below leaves the frame untitled,
          // without its panel and not shown.
          l_navTreeXmlDAOSG = (NavTreeXmlDAO)((NavTreeXmlDAO)m_navTreeXmlDAO.getParent()).getParent();
          l_strParentName = l_navTreeXmlDAOSG.getName();

          // m_isShowAllContent is still false at this point, so the title is always set to the
          // parent name followed by strTitle.
          if(!m_isShowAllContent)
          {
			  m_strTitle = strTitle;
			  setTitle(l_strParentName+m_strTitle);
		  }

          this.m_url = this.getClass().getResource("NavAddSecondaryImageFrame.class");
          this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif")));
          // Changes the global UI default so that buttons display their mnemonic underlines.
          UIManager.put("Button.showMnemonics", Boolean.TRUE);

          m_navAddSecondaryImagePanel = new NavAddSecondaryImagePanel(this, m_strMirrorName, m_navTreeXmlDAO, l_strParentName, m_isShowAllContent);
          (new Layouter(getContentPane())).add(m_navAddSecondaryImagePanel,1,1,1000,1000,true,0,0,0,0,0);

          setMaximizable(true);
          setIconifiable(true);
          setClosable(true);
          setResizable(true);
          this.setSize(new Dimension(500,530));
          this.setPreferredSize(new Dimension(500,530));
          this.setMinimumSize(new Dimension(500,530));
          this.setVisible(true);
    	  this.show();
       }
       catch (Exception ex)
       {
           System.out.println("Exception in NavAddSecondaryImageFrame" + ex.getMessage());
           ex.printStackTrace();
       }
    }

    /**
     * Shows the localized NAV0838 message as an error dialog owned by a new JFrame, then disposes
     * this frame; showDialogs reaches it when isSecondaryImageExists found a match for the node.
     */
    private void showFirstTypeDialog()
    {
        JFrame dialogWindow = new JFrame();

        String strText = NAV.getProperty("Navisphere.NAV0838");
        String strStop = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");

        String strTitle = NAV.getProperty("Navisphere.NAV0663");
        String strNavIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");

        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(  dialogWindow,
															       m_navAddSecondaryImagePanel,
															       strTitle,
															       strNavIcon,
															       strStop,
															       strText
														       );
    	NavMainApplet.desktop.add(dialog);
    	dispose();
    }

    /**
     * Same as showFirstTypeDialog but with the NAV0865 message; showDialogs uses it when the
     * mirror connection string does not start with the NAV2262 value.
     */
    private void showSecondTypeDialog()
    {
        JFrame dialogWindow = new JFrame();

        String strText = NAV.getProperty("Navisphere.NAV0865");
        String strStop = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");

        String strTitle = NAV.getProperty("Navisphere.NAV0663");
        String strNavIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");

        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(  dialogWindow,
															       m_navAddSecondaryImagePanel,
															       strTitle,
															       strNavIcon,
															       strStop,
															       strText
														       );
        NavMainApplet.desktop.add(dialog);
    	dispose();
    }

    /**
     * Scans every child of the given node's parent, the node itself included, for one with exactly
     * two children whose name equals the node's name, ignoring case. For example, a node "LUN 7"
     * matches a sibling "lun 7" that holds two children. The last match is stored in the static
     * field. When nothing matches the method returns false, but the field keeps any earlier value.
     */
    public boolean isSecondaryImageExists(NavTreeXmlDAO navTreeXmlDAO)
    {
        NavTreeXmlDAO l_navTreeXmlDAODD = (NavTreeXmlDAO)navTreeXmlDAO.getParent();
        boolean m_isInstalled = false;
        if(l_navTreeXmlDAODD.getChildCount() > 0)
        {
			Enumeration l_enSAtree=l_navTreeXmlDAODD.children();
			while(l_enSAtree.hasMoreElements())
			{
				NavTreeXmlDAO l_navTreeXmlDAOSA=(NavTreeXmlDAO)l_enSAtree.nextElement();
				if((l_navTreeXmlDAOSA.getChildCount()==2) && l_navTreeXmlDAOSA.getName().equalsIgnoreCase(navTreeXmlDAO.getName()))
				{
		 		    m_isInstalled=true;
		 		    m_navTreeXmlDAOInstall = l_navTreeXmlDAOSA;
		    	}
			}
		}
		if(m_isInstalled)
		m_isShowAllContent = true;
		return m_isInstalled;
	}

	public void showRLPNotInstalled(NavTreeXmlDAO navTreeXmlDAOSA)
	{
		JFrame dialogWindow = new JFrame();
		// This local shadows the field of the same name and holds the passed node's name.
		String l_strParentName = (navTreeXmlDAOSA.getName());
        // The panel is updated before the dialog is built and this frame is disposed.
        m_navAddSecondaryImagePanel.showSPA( navTreeXmlDAOSA);
		// Keeps the name up to the first "[", so "Mirror1 [SPA]" becomes "Mirror1 " with the
		// trailing space kept.
		if(l_strParentName.indexOf("[") != -1)
        {
		  l_strParentName = l_strParentName.substring(0, l_strParentName.indexOf("["));
	    }
		String strText = "Adding the secondary image for the remote mirror "+ l_strParentName+" .You must add LUNs with adequate  capacity  to the Reserved  LUN Pool  before you can use this feature .(0x71008031) " ;
        String strStop = CommonUtility.getBaseFilePath(m_url,"/images/general/nv_stop.gif");
        String strTitle = NAV.getProperty("Navisphere.NAV0663");
        String strNavIcon = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
        NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(  dialogWindow,
															       m_navAddSecondaryImagePanel,
															       strTitle,
															       strNavIcon,
															       strStop,
															       strText
														        );
    	NavMainApplet.desktop.add(dialog);
        dispose();
	}

	/**
	 * Delegates to the panel, so it needs the panel that the constructor built.
	 */
	public boolean isRLPNotConfigured(NavTreeXmlDAO navTreeXmlDAO)
	{
		return m_navAddSecondaryImagePanel.isRLPNotConfigured(navTreeXmlDAO);
	}

    /**
     * Reads the MirrorConnections attribute from the XML file whose path comes from the property
     * Navisphere.FILE25, taking the first "item" element in document order that has it. Any
     * failure, including parser setup or a missing file, is printed and yields "", as does a file
     * with no such attribute. The file is read again on every call.
     */
    public String getMirrorConnection()
    {
        String strConnection="";
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Exclude comments
			factory.setIgnoringComments(true);
			// Merge CDATA sections into text nodes
			factory.setCoalescing(true);
			// Select only element content as content model
			factory.setIgnoringElementContentWhitespace(true);
			// No need to validate
			factory.setValidating(false);
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// get DocumentBuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Get the document from the properties file
			if(m_url == null)
			m_url = this.getClass().getResource("NavAddSecondaryImageFrame.class");
			// Resolves the configured relative file name against this class's resource URL, then
			// parses that file from disk.
			Document document = null;
			document = builder.parse
			(new File(CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE25"))));
			NodeList nodeList = document.getElementsByTagName("item");
			m_nodeList = document.getElementsByTagName("navisphere");
			// The loop stops at the first match, so later items are ignored.
			for(int i=0;i<nodeList.getLength();i++)
			{
				Node itemNode = nodeList.item(i);
				if(itemNode != null)
				{
					if( itemNode.hasAttributes())
					{
						NamedNodeMap navisphereatt = itemNode.getAttributes();
						if(navisphereatt != null)
							if(navisphereatt.getNamedItem("MirrorConnections") != null)
							{
								strConnection=navisphereatt.getNamedItem("MirrorConnections").getNodeValue();
								break;
							}
					}
				}
			}
		}
	  	catch(Exception ex)
	  	{
			System.out.println("EXCEPTION IN DATATREE HERE ONLY  "+ex.getMessage());
			strConnection="";
			ex.printStackTrace();
		}
    	return strConnection;
	}

    /**
     * An unconfigured reserved LUN pool matters only when strMirrType equals the localized NAV1028
     * type, ignoring case. Otherwise a connection string that does not start with the NAV2262
     * value gets the second dialog. Failing that, the first dialog is shown only if m_isInstalled
     * is true and the stored install node has the same string form as navTreeXmlDAOSA. If no
     * branch applies, no dialog is shown and the frame stays open.
     */
    public void showDialogs(boolean m_isInstalled, boolean isRLPNotConfigured, NavTreeXmlDAO navTreeXmlDAOSA, String strMirrType)
    {
		this.m_strMirrType=strMirrType;
		if(isRLPNotConfigured && m_strMirrType.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1028")))
        {
           showRLPNotInstalled(navTreeXmlDAOSA);
        }
        else
        {
           if(!getMirrorConnection().startsWith(NAV.getProperty("Navisphere.NAV2262")))
           {
			   showSecondTypeDialog();
		   }
		   else
		   {
          		// m_navTreeXmlDAOInstall is filled by isSecondaryImageExists, so this check
          		// depends on that method having run for the same node beforehand.
          		if(m_isInstalled && m_navTreeXmlDAOInstall != null && navTreeXmlDAOSA.toString().equalsIgnoreCase(m_navTreeXmlDAOInstall.toString()))
          		{
              		showFirstTypeDialog();
          		}
          }
       }
   	}
}
