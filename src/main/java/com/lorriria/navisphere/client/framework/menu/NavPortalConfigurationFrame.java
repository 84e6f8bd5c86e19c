/*
 * Internal frame that shows a tree loaded from an XML file, with OK, Apply, Cancel and Help
 * buttons below it. The constructor sets the window properties and loads the language resources,
 * then getPortal resolves the file named by resource key FILE24 and parses it with NavTreeXML.
 * getPortal then wraps the result in a NavTree with a listener and lays out the tree and buttons.
 * OK and Cancel both close the frame, Apply starts disabled, and Help opens a NavHelpNavigator.
 * Any exception during construction is printed to standard output rather than thrown.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTreeListener;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.customUI.NavTreeCellRenderer;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class NavPortalConfigurationFrame extends  NavStandardInternalFrame {
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane = new JTabbedPane();
    JPanel jStoragePanel = new JPanel();
    JPanel jHostPanel = new JPanel();
    JPanel jMonitorPanel = new JPanel();
    JPanel comboPanel=new JPanel();
    public JScrollPane scrollPaneStorage=new JScrollPane();
    public NavTree  storageTree = null;
    public NavTree hostTree = null;
    public NavTree monitorTree = null;
    URL url =null;
    public NavJTreeListener storeTreeListener = null;
    public NavJTreeListener hostTreeListener = null;
    public NavJTreeListener monitorTreeListener = null;
    String title;
    JButton btnOK,btnApply,btnCancel,btnHelp;
    NAVLanguage NAV=new NAVLanguage();


    /**
     * Resources must be loaded before getPortal, because the font, the XML path and all button
     * labels come from NAV.
     */
    public NavPortalConfigurationFrame(String ttl) 
    {
        try
        {
            url =getClass().getResource("NavPortalConfigurationFrame.class");
            title=ttl;
            NAV.initResources() ;
             this.setMaximizable(true);
             this.setIconifiable(true);
             this.setClosable(true);
             this.setResizable(true);
             this.setSize(new Dimension(400, 400));
             this.setPreferredSize(new Dimension(325, 400));
             this.setMinimumSize(new Dimension(325, 400));
             this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
             this.setVisible(true);
             this.setTitle(title);
             //Added for show Accelerator
             UIManager.put("Button.showMnemonics", Boolean.TRUE);
             this.getPortal();
        }
        catch (Exception ex)
        {
            System.out.println("Exception in NavHelpAboutFrame" + ex.getMessage());
        }
    }
    public void getPortal()
    {
        String str =NAV.getProperty("Navisphere.FONT1");
        Font font = new Font(str, Font.PLAIN, 12);
        int index=0;
        // The same resource path is resolved twice: once into a File for the NavTreeXML
        // constructor and once as a string for parseXml.
        File file = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE24")));
        NavTreeXML xmlRef = new NavTreeXML(file);
        // createTree receives the parsed document along with the literal arguments "all" and
        // "storeTree"; the DAO it returns is the source for the tree.
        NavTreeXmlDAO xmlDAO =  xmlRef.createTree(xmlRef.parseXml(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE24"))), "all", "storeTree");		
        monitorTree = new NavTree(xmlDAO);
        // The listener is built around monitorTree and kept in the public field
        // monitorTreeListener.
        monitorTreeListener = new NavJTreeListener(monitorTree);
        // With the root hidden, its children are the top rows, so expandRow(0) below expands the
        // first child, not the root.
        monitorTree.setRootVisible(false);
        JScrollPane jsp=new JScrollPane();
        jsp.getViewport().add(monitorTree);
        
        jMonitorPanel.setLayout(new BorderLayout());
        jMonitorPanel.add(jsp);
        jMonitorPanel.setBorder(new EtchedBorder());
        jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The renderer is set after the tree is placed in the scroll pane; it applies from the
        // next time the tree is painted.
        monitorTree.setCellRenderer(new NavTreeCellRenderer());
        monitorTree.expandRow(0);
    
        
        btnOK = new JButton();
        btnApply = new JButton();
        btnCancel = new JButton();
        btnHelp = new JButton();
    
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setMnemonic('O');
        btnOK.setFont(font);
    
        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        btnApply.setMnemonic('A');
        btnApply.setFont(font);
        // Apply is disabled and has no listener attached, so pressing it does nothing.
        btnApply.setEnabled(false);
    
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setMnemonic('C');
        btnCancel.setFont(font);
    
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setMnemonic('H');
        btnHelp.setFont(font);
    
    
    
        btnCancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                btnCancel_actionPerformed(e);
            }
        });
   
        // OK uses the same handler as Cancel, so pressing OK closes the frame with no other
        // action.
        btnOK.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                btnCancel_actionPerformed(e);
            }
        });
    
        btnHelp.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Each Help press creates a new NavHelpNavigator.
                new NavHelpNavigator();
            }
        });
    
       // The tree panel and the four buttons are placed straight on the content pane through one
       // Layouter.
       Layouter layXmlStoreParam = new Layouter (this.getContentPane());
       layXmlStoreParam.add(jMonitorPanel,2,01,999,850,true,0,0,0,0,0);
   
       layXmlStoreParam.add(btnOK,2, 910, 238, 990, true, 0,0,0,0, 0);
       layXmlStoreParam.add(btnApply,250, 910, 488, 990, true, 0,0,0,0, 0);
       layXmlStoreParam.add(btnCancel,500, 910, 740, 990, true, 0,0,0,0, 0);
       layXmlStoreParam.add(btnHelp,750, 910, 968, 990, true, 0,0,0,0, 0);  
   
    }

    /**
     * Shared by OK and Cancel; dispose closes this internal frame and releases it.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
  
        this.dispose();
    
    }

}
