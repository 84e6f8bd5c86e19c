/*
 * Builds an internal window that shows a clone's properties from a tree of NavTreeXmlDAO nodes as
 * tabs: a general tab, a source tab and one tab per clone child node, with OK, Apply, Cancel and
 * Help buttons below. The constructor stores the node and storage name, then logInit sets the
 * window's behaviour and look and feel and calls jbInit, which builds the buttons and tabs and
 * lays them out. Which nodes get clone tabs, and which tab opens first, depends on whether the
 * given node's parent is named Clones.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavClonePropertiesFrame extends NavStandardInternalFrame{
  BorderLayout borderLayout = new BorderLayout();
  URL url = null;
  String title = "";
  NavClonePropertiesPanel cpp;
  private JTabbedPane jTabbedPaneCloneProperties = new JTabbedPane();
  private NavClonePropertiesGeneralPanel pnlGeneralProperties;
  private NavClonePropertiesSourcePanel pnlSourceProperties;
  /**
   * One panel per clone tab, sized in jbInit to the child count of either the given node or its
   * parent.
   */
  private NavClonePropertiesClonePanel[] pnlCloneProperties;
  /**
   * OK and Apply are created disabled in jbInit; Cancel disposes the window and Help opens a
   * NavHelpNavigator.
   */
  public JButton btnOK;
  public JButton btnApply;
  public JButton btnCancel;
  public JButton btnHelp;
  private Font font;
  private NavTreeXmlDAO dao;
  private String storageName;

  NAVLanguage NAV = new NAVLanguage();
  
  //Constructor
  public NavClonePropertiesFrame(String title, NavTreeXmlDAO dao, String storageName) {
    super();
    this.title = title;
    // Resources are loaded before the font lookup below and before jbInit reads any label text.
    NAV.initResources();
    this.cpp = new NavClonePropertiesPanel(this, dao, storageName);
    // The class file's own URL is the base from which the frame icon path is resolved in logInit.
    this.url = this.getClass().getResource("NavClonePropertiesFrame.class");
    this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    // dao and storageName must be stored before logInit runs, because jbInit reads these fields to
    // build the tabs.
    this.dao = dao;
    this.storageName = storageName;
    // dao must be non-null here; its parent is later cast to NavTreeXmlDAO, so it must also have a
    // parent of that type.
    System.out.println("***************************************************   " + dao.getName());
    try {
      logInit();
    }
     catch(Exception exception) {
        exception.printStackTrace();
     }  
  }

  private void logInit() throws Exception  {
    setTitle(title);
    setSize(new Dimension(650, 480));
    setPreferredSize(new Dimension(600,480));
    setMinimumSize(new Dimension(600,480));
    setResizable(true);
    setIconifiable(true);
    getContentPane().setLayout(borderLayout);
    setMaximizable(true);
    setClosable(true);
    setIconifiable(true);
    setResizable(true);
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
    // Switches the look and feel for the whole application through UIManager, then refreshes this
    // window's components; jbInit runs afterwards, so the components it creates start under the
    // new look and feel.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    SwingUtilities.updateComponentTreeUI(this);
    jbInit();
 }
 
 public void jbInit() {
    try {
      this.btnOK = new JButton();
      this.btnApply = new JButton();
      this.btnCancel = new JButton();
      this.btnHelp = new JButton();
      
      this.btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
      this.btnOK.setMnemonic('O');
      this.btnOK.setFont(font);
      this.btnOK.setEnabled(false);
      
      this.btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
      this.btnApply.setMnemonic('A');
      this.btnApply.setFont(font);
      this.btnApply.setEnabled(false);
      
      this.btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
      this.btnCancel.setMnemonic('C');
      this.btnCancel.setFont(font);
     
      this.btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
      this.btnHelp.setMnemonic('H');
      this.btnHelp.setFont(font);
      
      // The general and source panels are added first, so they hold tab indices 0 and 1.
      pnlGeneralProperties = new NavClonePropertiesGeneralPanel( dao, storageName);
      pnlSourceProperties = new NavClonePropertiesSourcePanel( dao, storageName);
      
      Layouter layouter = new Layouter(this.getContentPane());
      jTabbedPaneCloneProperties.add(pnlGeneralProperties, NAV.getProperty("Navisphere.NAV0900"));
      jTabbedPaneCloneProperties.add(pnlSourceProperties, NAV.getProperty("Navisphere.NAV1388"));
     
      // If the parent is named Clones (case ignored), dao is itself a clone node and each of its
      // children gets a tab; otherwise dao is one of those children, and it and its siblings get
      // tabs. With three children the tabs are titled with the localized prefix plus 1, 2 and 3;
      // with no children the array is empty and only the two fixed tabs appear.
      if(((NavTreeXmlDAO)dao.getParent()).getName().equalsIgnoreCase("Clones")){
        int cloneNodeCount = dao.getChildCount();
        System.out.println("Clone Node Name ............." + cloneNodeCount);
        pnlCloneProperties = new NavClonePropertiesClonePanel[cloneNodeCount];
        for(int i=0; i<cloneNodeCount; i++) {
          NavTreeXmlDAO childDao = (NavTreeXmlDAO)dao.getChildAt(i);
          pnlCloneProperties[i] = new NavClonePropertiesClonePanel(childDao, storageName);
          System.out.println("Child Node Name 888888888  " + childDao);
          jTabbedPaneCloneProperties.add(pnlCloneProperties[i], NAV.getProperty("Navisphere.NAV1051") + (i+1));
        }
      }
      else{
        int cloneChildNodeCount = dao.getParent().getChildCount();
        System.out.println("Clone Child Node Name ............." + cloneChildNodeCount);
        pnlCloneProperties = new NavClonePropertiesClonePanel[cloneChildNodeCount];
        for(int i=0; i<cloneChildNodeCount; i++) {
           NavTreeXmlDAO childDao = (NavTreeXmlDAO)dao.getParent().getChildAt(i);
           pnlCloneProperties[i] = new NavClonePropertiesClonePanel(childDao, storageName);
           System.out.println("Child Name 888888888  " + childDao);
           jTabbedPaneCloneProperties.add(pnlCloneProperties[i], NAV.getProperty("Navisphere.NAV1051") + (i+1));
        }   
      }
      // Only when dao is a child node is its own tab preselected. The loop walks the siblings in
      // the same order used to add the tabs and matches on name, ignoring case. If dao is the
      // third sibling, i is 2 and tab 4 is selected; if several siblings share the name, the last
      // match wins.
      if(!((NavTreeXmlDAO)dao.getParent()).getName().equalsIgnoreCase("Clones")) {
        Enumeration e = dao.getParent().children();
        int i = 0;
        while(e.hasMoreElements()){
     
          NavTreeXmlDAO node = (NavTreeXmlDAO)e.nextElement();     
          if(node.getName().equalsIgnoreCase(dao.getName())){
            // the clone tabs follow the general and source tabs
            jTabbedPaneCloneProperties.setSelectedIndex(i + 2);          
          }
          i++;
        }
      }
      
      jTabbedPaneCloneProperties.setFont(this.font);
      // The four buttons share one vertical span below the tab pane and are placed in increasing x
      // order: OK, Apply, Cancel, Help.
      layouter.add(jTabbedPaneCloneProperties,  10,  5, 990, 850, true, 0, 0, 0, 0, 0);
      layouter.add(btnOK,               386,920,524,990,true,0,0,0,0,0);
      layouter.add(btnApply,            534,920,672,990,true,0,0,0,0,0);
      layouter.add(btnCancel,           682,920,840,990,true,0,0,0,0,0);
      layouter.add(btnHelp,             850,920,988,990,true,0,0,0,0,0);
      btnCancel.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            btnCancel_actionPerformed(e);
         }
      });  
      
      btnOK.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          }
      });
      
      btnApply.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        }
      });
      
      btnHelp.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Each Help click constructs a new NavHelpNavigator.
            new NavHelpNavigator();
          }
      });
    }catch (Exception ex) {}
  }
  
  /**
   * Disposes the window without reading back any panel values.
   */
  void btnCancel_actionPerformed(ActionEvent e) {
    this.dispose(); 
  }
}
