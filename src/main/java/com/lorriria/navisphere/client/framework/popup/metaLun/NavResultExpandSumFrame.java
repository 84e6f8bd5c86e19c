/*
 * Shows the summary page of a MetaLUN expansion in an internal frame on the application desktop.
 * Both constructors size and decorate the frame and store their arguments. Each then builds a
 * NavResultExpandSummaryPanel with the same values and this frame, places it with addPanel, and
 * adds the frame to NavMainApplet.desktop. The constructors differ only in the title and in which
 * panel constructor they call: the one taking is_frmTree builds its title from the LUN's storage
 * id and name and passes the flag on. The panel receives the frame so that its Finish button can
 * dispose it.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

public class NavResultExpandSumFrame extends NavStandardInternalFrame
{
   NAVLanguage  NAV   = new NAVLanguage();
   protected URL url;
   BorderLayout borderLayout = new BorderLayout();
   protected NavResultExpandSummaryPanel summaryPanel;
   protected NavTreeXmlDAO selectedLun_DAO;
   protected Vector vecSelectedLuns;
   protected String capacity,lunName,defaultOwner,selectType;
    protected Vector vecValues ;
    protected int userCapacity,maxCapacity;
    
    
    /**
     * Used when the storage system comes from the selected table row: the title is the plain
     * property text, and the panel constructor without is_frmTree runs.
     */
    public NavResultExpandSumFrame(NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,
                                         String lunName,String defaultOwner,String selectType,int userCapacity,int maxCapacity)
    {

        NAV.initResources();
        setSize(600, 485);
        this.setPreferredSize(new Dimension(600, 485));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(true);
        setVisible(true);
        setTitle(NAV.getProperty("Navisphere.NAV1670"));
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
        this.capacity = capacity;
        this.lunName = lunName;
        this.defaultOwner = defaultOwner;
        this.vecValues = vecValues;
        setLocation(300, 20);
        this.selectType=selectType;
        this.userCapacity=userCapacity;
        this.maxCapacity=maxCapacity;
       url = this.getClass().getResource("NavResultExpandSumFrame.class");
       setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
        // summaryPanel must exist before addPanel, which puts it into the content pane.
        summaryPanel = new NavResultExpandSummaryPanel(this,selectedLun_DAO,vecSelectedLuns,capacity,lunName,defaultOwner,selectType,userCapacity,maxCapacity);
        addPanel();
        // Adding the frame to the shared desktop is what shows it inside the application.
        NavMainApplet.desktop.add(this);
    }
    

    /************  Constructor for expanding a MetaLUN from the tree menu ***********************************/
     public NavResultExpandSumFrame(NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,
                                         String lunName,String defaultOwner,String selectType,int userCapacity,int maxCapacity,boolean is_frmTree)
    {

        NAV.initResources();
        setSize(600, 485);
        this.setPreferredSize(new Dimension(600, 485));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(true);
        setVisible(true);
        // The storage id only chooses which of two fixed storage labels starts the title.
        String storagID_val=selectedLun_DAO.getStorageId();
        String storageName = "";
        String tmpSoftwareName = "";
        String getStorageName=selectedLun_DAO.getName();
        // The title keeps the name up to the first "[", so "LUN 5 [x]" gives "LUN 5 ". A name
        // without "[" is kept whole.
        String getStorageName_1=getStorageName.substring(0,(getStorageName + "[").indexOf("["));
        
      // The id is trimmed and compared ignoring case, so " f3 " also selects the first label;
      // every other id selects the second.
      if(storagID_val.trim().equalsIgnoreCase("F3"))
            storageName = "cx4-Bott-92";
        else
            storageName = "cx4-Top-90";
        
        // Example: id F3 and LUN name "LUN 5 [x]" give the first label, a space, "LUN 5 ", then "
        // - " and the localized text.
        setTitle(storageName+" "+getStorageName_1+" - "+NAV.getProperty("Navisphere.NAV1670"));
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
        this.capacity = capacity;
        this.lunName = lunName;
        this.defaultOwner = defaultOwner;
        this.vecValues = vecValues;
        setLocation(300, 20);
        this.selectType=selectType;
        this.userCapacity=userCapacity;
        this.maxCapacity=maxCapacity;
       url = this.getClass().getResource("NavResultExpandSumFrame.class");
       setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/metalun/nv_frame.gif")));
        // Passing is_frmTree selects the panel constructor that takes the storage id from
        // selectedLun_DAO instead of from a table selection.
        summaryPanel = new NavResultExpandSummaryPanel(this,selectedLun_DAO,vecSelectedLuns,capacity,lunName,defaultOwner,selectType,userCapacity,maxCapacity,is_frmTree);
        addPanel();
        NavMainApplet.desktop.add(this);
    }

   /**
    * adds panel
    */
   public void addPanel()
   {
       this.getContentPane().setLayout(borderLayout);
       // With BorderLayout, the only CENTER component fills the whole content area and follows any
       // resizing.
       this.getContentPane().add(summaryPanel, BorderLayout.CENTER);
   }

}
