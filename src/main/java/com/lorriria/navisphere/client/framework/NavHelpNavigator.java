/*
 * Shows the help navigator. The constructor loads language resources and then brings every open
 * help navigator frame on the shared desktop to the front; if none is open, it creates one, titled
 * from a language property, and adds it. Frames are matched by exact class name, so subclasses do
 * not count as open.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;

import javax.swing.JInternalFrame;

public class NavHelpNavigator  {
  NAVLanguage NAV= new NAVLanguage();
  public NavHelpNavigator() {
    //get language instance
    NAV.initResources();
    processHelp();
  }
  private void processHelp()
  {
    JInternalFrame objHelpNavigatorFrame = null;
    JInternalFrame[] allFrames=NavMainApplet.desktop.getAllFrames();
    boolean frameOpen=false;
    for(int count=0;count<allFrames.length;count++)
    {
      if(allFrames[count].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame"))
      {
        frameOpen=true;
        objHelpNavigatorFrame =(NavHelpNavigatorFrame)allFrames[count];
        objHelpNavigatorFrame.toFront();
      }
    }
    if(frameOpen==false)
    {
      objHelpNavigatorFrame = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
      NavMainApplet.desktop.add(objHelpNavigatorFrame);
    }
  }
}
