package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This Class pops up a Internal Frame that displays disk properties,
 * there are three tabbed panels in the frame.
 * First Tabbed panel displays at the startup by default which is General and displays General properties
 * Second Tabbed panel displays Error messages
 * Third Tabbed panel displays Statistics Logging
 **/

public class NavDiscPropertiesPanel extends NavStandardInternalFrame {
    NavMainApplet applet = null;   
    String SelectedName =  null;
    URL url = null;   
    NavTreeXmlDAO disk_dao;
    NAVLanguage NAV = new NAVLanguage();
//constructor
    public NavDiscPropertiesPanel(NavMainApplet applet,String selName,NavTreeXmlDAO disk_dao) { 
        // Content is built before sizing. 425 by 335 serves as size, minimum and preferred, so the
        // frame opens at that size and cannot be shrunk below it.
        setTitle(selName);       
        this.applet = applet;
        this.SelectedName = selName;
        this.disk_dao = disk_dao;
        this.url =  getClass().getResource("NavDiscPropertiesPanel.class");
        //calls user defined method to add the components into mainpanel 
        getdiscPanel();
         
        //Sets Frame Icon
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_disk0.gif"))); 
        //Settign Internal frame default size
        Dimension framesize = new Dimension(425,335);
        //setting the size of this frame
        setSize(framesize);
        //setting the minimum frame size
        setMinimumSize(framesize);
        //setting preffered frame size
        setPreferredSize(framesize);
        //Setting default location for this frame
        setLocation(300,100);    
        //setting whether we want the frame to be resiable or not
        setResizable(true);
        //setting whether we want the frame to be maximized or not..
        setMaximizable(true);
        //setting whether we want the frame to be closed or not
        setClosable(true);
        //setting whether we want the frame to be iconfied or not 
        setIconifiable(true);	
        //let the frame visible
        setVisible(true);	
    }
     
    /**
     * Builds no content, title or size.
     */
    public NavDiscPropertiesPanel(){
    }
    
  

  

  //Adds the caption, the tabbed pane and the buttons to the main panel
  
  public void getdiscPanel(){
          // Resources must be loaded before font names and button texts are read.
          NAV.initResources(); 
    JPanel mainPanel = new JPanel(); // creates new JPanels
    //JPanels are assigned to the variables         
    JPanel tab_panel = new JPanel();
    JPanel disc_panel=new JPanel();
    JPanel last_Panel= new JPanel();
    tab_panel.setLayout(new BoxLayout(tab_panel, BoxLayout.X_AXIS));
    disc_panel.setLayout(new BoxLayout(disc_panel,BoxLayout.X_AXIS));
    last_Panel.setLayout(new BoxLayout(last_Panel,BoxLayout.X_AXIS));
    //Disc Panel: caption with the selected disk name
    ImageIcon propIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/general/nv_proplock.gif"));
    JLabel laCaption01 = new JLabel(propIcon);
    JLabel laCaption = new JLabel(SelectedName);
    laCaption.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    disc_panel.add(laCaption01);
    disc_panel.add(Box.createHorizontalStrut(10));
    disc_panel.add(laCaption);
    disc_panel.add(Box.createVerticalStrut(40));
    Vector errvt = new Vector();
    Vector errve = new Vector();
    Vector statname = new Vector();
    Vector val = new Vector();
    Vector gname = new Vector();
    Vector gval = new Vector();    

    // The locally built vectors are used only when both error vectors hold entries. Otherwise all
    // six vectors come from NavParseDiscProp.
    if((errvt.size() > 0)&&(errve.size() > 0)){
        NavDiscPropTabbedPanel stor_tab =  new NavDiscPropTabbedPanel(gname,gval,errvt,errve,statname,val,SelectedName,disk_dao);
        tab_panel.add(stor_tab);
        tab_panel.add(Box.createHorizontalStrut(3));
    }else{
        NavParseDiscProp pf = new NavParseDiscProp();
        // Argument order must match the tab panel constructor: general names and values, error
        // names and values, then statistics names and values.
        NavDiscPropTabbedPanel panel =  new NavDiscPropTabbedPanel(pf.getGVectorNme(),pf.getGVectorVal(),pf.getVectorNme(),pf.getVectorVal(),pf.getSVectorNme(),pf.getSVectorVal(),SelectedName,disk_dao);
        tab_panel.add(panel);
        tab_panel.add(Box.createHorizontalStrut(3));
    }
    
    JButton ok = new JButton(NAV.getProperty("Navisphere.NAV0052"));
    ok.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    ok.setMnemonic('O');
    // Equal maximum, minimum and preferred sizes keep BoxLayout from stretching the button.
    ok.setMaximumSize(new Dimension(60,28));
    ok.setMinimumSize(new Dimension(60,28));
    ok.setPreferredSize(new Dimension(60,28));
    ok.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent ev){
        NavDiscPropertiesPanel scp = new NavDiscPropertiesPanel();
        // Removes whatever component sits at index 0 of the desktop, so this closes the frame only
        // while it is at that position.
        NavMainApplet.desktop.remove(0);
        NavMainApplet.desktop.repaint();
      }                 
    });
    
    JButton help = new JButton(NAV.getProperty("Navisphere.NAV0185"));
    help.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    help.setMnemonic('H');
    help.setMaximumSize(new Dimension(80,28));
    help.setMinimumSize(new Dimension(80,28));
    help.setPreferredSize(new Dimension(80,28));
    // Help is shown but disabled.
    help.setEnabled(false);
    // The vertical struts set the height of the button bar, and the 200-pixel strut pushes the
    // buttons to the right.
    last_Panel.add(Box.createVerticalStrut(60));
    last_Panel.add(Box.createHorizontalStrut(200));
    last_Panel.add(ok);
    last_Panel.add(Box.createHorizontalStrut(3));
    last_Panel.add(help);
    last_Panel.add(Box.createHorizontalStrut(3));
    last_Panel.add(Box.createVerticalStrut(1));
     
    mainPanel.setLayout(new BorderLayout());
    BorderLayout brdr = new BorderLayout();
    mainPanel.add(disc_panel,BorderLayout.NORTH);
    mainPanel.add(tab_panel,BorderLayout.CENTER);
    mainPanel.add(last_Panel,BorderLayout.SOUTH);
    getContentPane().add(mainPanel);
  }
}
