/*
 * Internal frame with a disabled address field, a NavSelectMasterPanel, and Help, Cancel, Apply
 * and OK buttons. The constructor loads the language resources, sets up the window, and creates
 * the shared font and the panel. It then calls jbInit, which creates the controls, adds them
 * through a Layouter on the content pane and attaches the listeners. OK and Apply both go to
 * btnApply_actionPerformed, Cancel disposes of the frame, and Help opens a NavHelpNavigator.
 * Exceptions during construction are printed to standard output.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NavSelectMasterFrame extends  NavStandardInternalFrame 
{
 /**
  * Protected, so subclasses and classes in this package can reach the controls directly.
  */
 protected JButton btnHelp,btnCancel,btnApply,btnOK;
 protected JLabel lblAddress;
 protected JTextField txtFieldAddress;
 protected Font font;
 NAVLanguage NAV=new NAVLanguage();
 URL url;
 String title;
 NavSelectMasterPanel selectedMasterPanel;
 
 public NavSelectMasterFrame(String ttl)
 {
  try
  {
   url =getClass().getResource("NavSelectMasterFrame.class");
   title=ttl;
   NAV.initResources() ;
   
   this.setMaximizable(true);
   this.setIconifiable(true);
   this.setClosable(true);
   this.setResizable(true);
   this.setSize(new Dimension(500, 425));
   this.setPreferredSize(new Dimension(500, 425));
   this.setMinimumSize(new Dimension(500, 425));
   this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, " ")));
   this.setVisible(true);
   this.setTitle(title);   
   // This call replaces the icon set a few lines above, so this one is the icon shown.
   this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_configdomain.gif")));
   // The font must exist before jbInit runs, because every label, field and button there applies
   // it.
   font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
   // The panel is built before jbInit so that the Layouter can place it.
   selectedMasterPanel=new NavSelectMasterPanel();
   
   this.jbInit();
  }
  
  catch (Exception ex)
  {
   System.out.println("Exception in NavSelectMasterFrame" + ex.getMessage());
  }
 }
 
 public void jbInit()
 {
   lblAddress=new JLabel(NAV.getProperty("Navisphere.NAV0367"));
   lblAddress.setFont(font);
   
   // The field shows the NAV1565 text and is disabled, so the user can read the value but not edit
   // it.
   txtFieldAddress=new JTextField();
   txtFieldAddress.setText(NAV.getProperty("Navisphere.NAV1565"));
   txtFieldAddress.setFont(font);
   txtFieldAddress.setEnabled(false);
   
  btnHelp=new JButton();
  btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
  btnHelp.setFont(font);
  
  btnCancel=new JButton();
  btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
  btnCancel.setFont(font);
  
  btnApply=new JButton();
  btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
  btnApply.setFont(font);  
  // Apply and OK start disabled, so their listeners fire only after other code enables them.
  btnApply.setEnabled(false);
  
  btnOK=new JButton();
  btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
  btnOK.setFont(font);      
  btnOK.setEnabled(false);
  
  Layouter lay=new Layouter(this.getContentPane());
  lay.add(lblAddress,5,5,300,70,true,0,0,0,0,0);
  lay.add(txtFieldAddress,10,75,350,150,true,0,0,0,0,0);
  
  lay.add(selectedMasterPanel,5,155,995,860,true,0,0,0,0,0);
  lay.add(btnHelp,835,912,995,982,true,0,0,0,0,0);
  lay.add(btnCancel,640,910,830,980,true,0,0,0,0,0);
  lay.add(btnApply,470,912,640,982,true,0,0,0,0,0);
  lay.add(btnOK,300,912,472,982,true,0,0,0,0,0);
   
  // OK and Apply run the same handler.
  btnOK.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
       btnApply_actionPerformed(e);
     }
    });

  btnApply.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
       btnApply_actionPerformed(e);
     }
    });

  btnHelp.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
       new NavHelpNavigator();
     }
    });

   btnCancel.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
       btnCancel_actionPerformed(e);
     }
    });
 }

 public void btnApply_actionPerformed(ActionEvent e) 
 {   
 }

  /**
   * Cancel's handler; dispose closes this internal frame and releases it.
   */
  void btnCancel_actionPerformed(ActionEvent e)
  {
       this.dispose();
  }
 
}
