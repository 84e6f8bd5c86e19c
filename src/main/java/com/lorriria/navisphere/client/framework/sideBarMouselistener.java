/*
 * Routes clicks on side-bar labels to wizard and configuration frames, chosen by which keywords
 * the clicked label's text contains. Each click loads localized strings, takes one snapshot of the
 * desktop's internal frames, and walks an if-else chain where the first matching keyword wins.
 * Within a branch, an open frame whose class name equals the branch's target stops another from
 * opening; otherwise the branch reads the tree selection through CommonUtility and builds the
 * frame. The URL taken at construction is the base for locating the SAN Copy XML file.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanXML;
import com.lorriria.navisphere.client.framework.popup.Clones.NavClonesStartFrame;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorViewWizard;
import com.lorriria.navisphere.client.framework.popup.snapshots.NavSnapshotStartFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

public class sideBarMouselistener implements MouseListener{

    URL url;

    public sideBarMouselistener(){

        // The class file's location is the base URL that CommonUtility.getBaseFilePath combines
        // with the SAN Copy XML path.
        url = this.getClass().getResource("sideBarMouselistener.class");
    }
    public static void main(String[] args)
	    {
	    }

    public void mouseClicked(MouseEvent e) {
        // A fresh NAVLanguage is built and loaded on every click, before any branch calls
        // getProperty.
        NAVLanguage NAV = new NAVLanguage();
        NAV.initResources() ;
        // Only JLabels may have this listener: any other event source fails this cast with
        // ClassCastException.
        JLabel source = (JLabel) e.getSource();
        System.out.println("DNDNDN "+source.getText());
	Object o = null;
	JInternalFrame fa[] = NavMainApplet.desktop.getAllFrames();
                
        // Keyword tests run in order and are plain substring checks, so a label containing both
        // Expand and SnapView opens only the expand frame.
        if (source.getText().indexOf("Expand") != -1 ){
	    String event = new String("concat");
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame")) {
		flag = true;
				  
	      }
            }
            if (!flag){
	      NavTreeXmlDAO xmlEachObj = CommonUtility.getSelectedObjFromTree();                
	      // Only constructs the frame; unlike the Allocate, SAN Copy and MirrorView branches, this
	      // method does not add it to the desktop.
	      new NavStartExpandFrame(xmlEachObj, event);
            }
	} //end Expand,
        else if (source.getText().indexOf("Allocate") != -1){
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavRaidGroupWizardPanel")) {
		flag = true;                      
	      }
            }
            if (!flag){
                System.out.println("Came inside the ALLOCATE ");
	      CommonUtility.getSelectedObjFromTree();                
	      NavMainApplet.desktop.add(new NavRaidGroupWizardPanel(NAV.getProperty("Navisphere.NAV2330")));
                
            }
	} //end Allocate,

        //-------------SAN COPY -------------START--------------
        else if( source.getText().indexOf("SAN Copy") != -1){
	    // This branch reads the tree selection before its duplicate check, so the read happens
	    // even when a wizard is already open.
	    NavTreeXmlDAO xmlEachObj = CommonUtility.getSelectedObjFromTree();                
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard")) {
		flag = true;                      
	      }
            }
            if (!flag){
	      // The same XML path is resolved again on the next line for parsing, and the parsed
	      // result is populated into the structure the wizard is built with.
	      NavSanXML sanXML = new NavSanXML(CommonUtility.getBaseFilePath(url, "/xmlfiles/storeTree/storeTree.xml"));
	      NavSanWizard sanCopyWizard =new NavSanWizard(xmlEachObj, sanXML.populateNavSanXML(sanXML.parseXml(CommonUtility.getBaseFilePath(url, "/xmlfiles/storeTree/storeTree.xml"))));
	      NavMainApplet.desktop.add(sanCopyWizard);                
                
	    }
	    //------------SAN COPY -------------END-----------------                
	} // end SAN COPY,
        //-------------- Clones - Configure SnapView ---START------------------------
        else if (source.getText().indexOf("Configure SnapView") != -1 && source.getText().indexOf("Clones") != -1){
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.Clones.NavClonesStartFrame")) {
		flag = true;                      
	      }
            }
            if (!flag){
	      NavTreeXmlDAO xmlEachObj = CommonUtility.getSelectedObjFromTree();                
                
	      // As in the Expand branch, the frame is only constructed here and not added to the
	      // desktop by this method.
	      new NavClonesStartFrame(xmlEachObj);
                
	   }
                
        }
        //---------------- Clones - Configure SnapView --- END------------------------
                
        else if (source.getText().indexOf("Configure MirrorView") != -1){
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorViewWizard")) {
		flag = true;                      
	      }
            }
            if (!flag){
	      CommonUtility.getSelectedObjFromTree();                
	      NavMainApplet.desktop.add(new NavMirrorViewWizard(NAV.getProperty("Navisphere.NAV2374")));
	    }
        }
        //----SnapShots---Configure SnapView --- START------------------------                
        else if (source.getText().indexOf("SnapView") != -1){
	    boolean flag = false;
            for (int i = 0; i < fa.length; i++) {
	      if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.snapshots.NavSnapshotStartFrame")) {
		flag = true;                      
	      }
            }
            if (!flag){
	      NavTreeXmlDAO xmlEachObj = CommonUtility.getSelectedObjFromTree();                
	      new NavSnapshotStartFrame(xmlEachObj);
	    }
        }
        //-----SnapShots----Configure SnapView --- END------------------------
    }
    //end of mouseClicked

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
