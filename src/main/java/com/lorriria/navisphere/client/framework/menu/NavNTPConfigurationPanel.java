/*
 * Builds the NTP settings panel from two titled sections: a control section with an enable
 * checkbox and a sync-interval choice, and a servers section around an empty scrollable panel. The
 * constructor loads the language resources before NTPDetails reads the font name and button text.
 * NTPControlPanel and NTPSeversPanel each build and return a new panel on every call, and
 * NTPDetails adds one of each through a Layouter.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/*




                            WHAT CLASS DO
  Shows default NTP Configuration servers.




*/
public class NavNTPConfigurationPanel extends JPanel{
    URL url;
    NAVLanguage NAV = new NAVLanguage();
    NavNTPConfigurationFrame frame;
    JButton btnAdd;
    /**
     * frame1 is stored in frame as the window that hosts this panel.
     */
    public NavNTPConfigurationPanel (NavNTPConfigurationFrame frame1) {
        url = getClass().getResource("NavNTPConfigurationPanel.class");
        NAV.initResources();
        this.frame=frame1;
        this.NTPDetails();
    }	
    
    public void NTPDetails(){ 
        String fontName = NAV.getProperty("Navisphere.FONT1");
        Font fontHeader = new Font(fontName, Font.PLAIN, 12);
        JLabel ntpLabel =new JLabel();
        ntpLabel.setText(NAV.getProperty("Navisphere.NAV0079"));
        
        btnAdd=new JButton(NAV.getProperty("Navisphere.NAV0007"));
        // Mnemonic 'A' lets Alt+A press the button whenever it is shown.
        btnAdd.setMnemonic('A');
        btnAdd.setFont(fontHeader);
        
        Layouter lay=new Layouter(this);
               
        //NTP SERVER REGION
        JPanel ntp = new JPanel();
        lay.add(NTPControlPanel(),10,10,990,300,true,0,0,0,0,0);
        lay.add(NTPSeversPanel(),10,370,997,999,true,0,0,0,0,0);
      
    }    
    
    public JPanel NTPControlPanel() { 
        JPanel NTPSeversPanel=new JPanel();
        
        // The checkbox starts checked; its label and the combo items are literal English strings,
        // while only the font comes from NAV.
        JCheckBox jcb=new JCheckBox("Enable NTP");
        jcb.setSelected(true);
        
        JComboBox jcbo = new JComboBox ();
        JLabel jblabel = new JLabel("Time Sync Interval");
        // The first item added to an empty combo becomes the selected one, so "1 Hour" shows by
        // default.
        jcbo.addItem ("1 Hour");
        jcbo.addItem ("1 Day");
        jcbo.addItem ("1 Week");
        jcbo.addItem ("1 Month");
       
        //Panel Label Border
        String fontName = NAV.getProperty("Navisphere.FONT1");
        Font fontHeader = new Font(fontName, Font.PLAIN,12);
        // The border title text is literal, and the border uses the resource font so it matches
        // the rest of the panel.
        NTPSeversPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"NTP Control",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,fontHeader));
        
        //NTP Sever Panel
        Layouter lay=new Layouter(NTPSeversPanel);
        lay.add(jcb,10,10,350,500,true,0,0,0,0,0);
        lay.add(jcbo,360,10,650,370,true,0,0,0,0,0);
        lay.add(jblabel,660,20,990,500,true,0,0,0,0,0);
        return NTPSeversPanel;
    }
       
    
    /**
     * Returns a new panel with an "NTP Servers" border around a scroll pane whose viewport shows
     * jpScroll, which starts with no children.
     */
    public JPanel NTPSeversPanel() { 
        JPanel NTPSeversPanel=new JPanel();
        JScrollPane jsp=new JScrollPane();
       
        JPanel jpScroll = new JPanel();
        jpScroll.setSize(100,200);
        
        //Panel Label Border
        String fontName = NAV.getProperty("Navisphere.FONT1");
        Font fontHeader = new Font(fontName, Font.PLAIN,12);
        NTPSeversPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"NTP Servers",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,fontHeader));
        
        //Add Server Scroll Panel
        Layouter layScroll=new Layouter(jpScroll);
        
        //Scroll Panel
        Layouter lay=new Layouter(NTPSeversPanel);
        // jpScroll becomes the viewport's view, so components added to it later scroll within this
        // section.
        jsp.getViewport().add(jpScroll);
        lay.add(jsp,10,10,950,300,true,0,0,0,0,0);
        return NTPSeversPanel;
    }
}
