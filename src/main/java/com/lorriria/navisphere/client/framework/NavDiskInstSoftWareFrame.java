package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

//Public Class that inherits the JInternalFrame properties
public class NavDiskInstSoftWareFrame extends NavStandardInternalFrame{
    NavMainApplet applet = null;
    URL url = null;
//Constructor to instantiate the values
    public NavDiskInstSoftWareFrame(String title){                            
      //sInstal is a method defined later
      sInstal();
      //Here, closable is set to true
      setClosable(true);
      //Defines window size
      setSize(new Dimension(620,500));
      //Defines window size
      setPreferredSize(new Dimension(620,500));
      //setVisible as true to display the content
      setVisible(true);
      //title is set according to the passed value
      setTitle(title);
      //To make sure it is not resizable
      setResizable(false);
    }
  //adds components onto this frame
  public void sInstal(){
     // Runs from the constructor before the frame is sized and shown, so the content exists when
     // it appears. The icon path is resolved against the location of
     // NavDiskInstSoftWarePanel.class, with the leading slash passed through as given.
     url =  getClass().getResource("NavDiskInstSoftWarePanel.class");      
    //Gets the content of this Internal Frame
    Container con = getContentPane();
    NavDiskInstSoftWarePanel ps = new NavDiskInstSoftWarePanel(this,applet);      
    //setIcon for this frame
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/menu/nv_menuinstall.gif")));
    //adds Panel (the class name is 'NavDiskInstSoftWarePanel')
    con.add(ps,BorderLayout.CENTER);
  }
}
