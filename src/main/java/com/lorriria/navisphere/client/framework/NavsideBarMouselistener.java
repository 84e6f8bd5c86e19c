/*
 * Turns clicks on side-bar labels into opening storage task windows on the applet's desktop pane,
 * and gives icon-only labels a border while the pointer is over them. A click picks the task from
 * a keyword in the label's text or an image file name in its icon's string form. It then scans the
 * desktop's internal frames for one of the matching class: if any is found it is brought to the
 * front, otherwise a new window is created, several of them from the object currently selected in
 * the tree. Window titles come from a language resource that is loaded on each click.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard;
import com.lorriria.navisphere.client.customUI.snapview.Report.NavReportStartFrame;
import com.lorriria.navisphere.client.framework.popup.Clones.NavClonesStartFrame;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorViewWizard;
import com.lorriria.navisphere.client.framework.popup.snapshots.NavSnapshotStartFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * One instance can serve many labels, because every handler reads its label from the event source;
 * a source that is not a JLabel raises a ClassCastException in the handlers that cast it.
 */
public class NavsideBarMouselistener implements MouseListener, MouseMotionListener {
    URL url = this.getClass().getResource("NavsideBarMouselistener.class");

    public NavsideBarMouselistener() {
    }

    /**
     * The Expand test stands apart, and the tests from Assign to SnapView form one else-if chain,
     * so a label matching Expand is still tested against that chain. Within the chain only the
     * first matching keyword opens a window, so branch order settles text that fits several
     * keywords.
     */
    public void mouseClicked(MouseEvent e) {
        // A new language object is built and loaded on every click; it supplies the titles for the
        // Allocate and MirrorView windows.
        NAVLanguage  lang = new NAVLanguage();
        lang.initResources();
        NavTreeXmlDAO selectedObjXmlDAO;
        int isObjectOpen = 0;
        JInternalFrame[] openFrames = null;

        JLabel l1 = (JLabel) e.getSource();
        System.out.println(l1.getIcon() + "DNDNDN " + l1.getText());
        // The icon is matched by searching its string form for an image file name; a title label
        // without an icon is matched by its text.
        String Myicon = String.valueOf(l1.getIcon());
	// Read once before any branch, so frames created during this click are not in the array.
	openFrames = NavMainApplet.desktop.getAllFrames();
        if ((l1.getText().indexOf("Expand") != -1 || Myicon.indexOf("SM_Exapnd.gif") != -1)) {
            // The same "concat" operation code is also handed to the Assign frame.
            String opcode = new String("concat");
            isObjectOpen = 0;
            // The check compares the exact class name, so a subclass of the frame would not count
            // as open. The loop does not stop at the first match, so every matching frame is
            // raised in turn and the last one ends on top.
            for (int i = 0; i < openFrames.length; i++) {
                if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandFrame")) {
                    isObjectOpen = 1;
                    openFrames[i].toFront();
                }
            }
            if (isObjectOpen == 0) {
                selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                // Unlike the Allocate, SANCopy and MirrorView branches, this listener neither
                // keeps the created object nor adds it to the desktop.
                new NavStartExpandFrame(selectedObjXmlDAO, opcode);
            }

        }
        if ((l1.getText().indexOf("Assign") != -1 || Myicon.indexOf("SM_Assign.gif") != -1)) {
            String opcode = new String("concat");
            isObjectOpen = 0;
            for (int i = 0; i < openFrames.length; i++) {
                if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavStartAssignFrame")) {
                    isObjectOpen = 1;
                    openFrames[i].toFront();
                }
            }
            if (isObjectOpen == 0) {
                selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                new NavStartAssignFrame(selectedObjXmlDAO, opcode);
            }

        }
        else if ((l1.getText().indexOf("Allocate") != -1 || Myicon.indexOf("SM_Allocate.gif") != -1)) {
            isObjectOpen = 0;
            for (int i = 0; i < openFrames.length; i++) {
                if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavRaidGroupWizardPanel")) {
                    isObjectOpen = 1;
                    openFrames[i].toFront();
                }
            }
            if (isObjectOpen == 0) {
                System.out.println("Came inside the ALLOCATE ");
                selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                // This window is added to the desktop here, with its title read from the language
                // resource.
                JInternalFrame raidGroupInternal = new NavRaidGroupWizardPanel(lang.getProperty("Navisphere.NAV2330"));
                NavMainApplet.desktop.add(raidGroupInternal);
            }

        }
        else if ((l1.getText().indexOf("SANCopy") != -1 || Myicon.indexOf("RP_SV_SANCopy.gif") != -1)) {
             // Here the tree selection is read before the scan, even when an already open wizard
             // is only brought forward; the wizard itself is built without arguments.
             selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
            isObjectOpen = 0;
            for(int i=0;i< openFrames.length;i++){
                if(openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanWizard")){
                    isObjectOpen=1;
                    openFrames[i].toFront();
                }
            }
            if(isObjectOpen==0){
            	NavSanWizard sancopyWizard=new NavSanWizard();
                NavMainApplet.desktop.add(sancopyWizard);
            }
        }
        else if ((l1.getText().indexOf("Report") != -1 || Myicon.indexOf("RP_SV_Report.gif") != -1)) {
           isObjectOpen = 0;
            for(int i=0;i< openFrames.length;i++){
                if(openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.customUI.snapview.Report.NavReportStartFrame")){
                    isObjectOpen=1;
                    openFrames[i].toFront();
                }
            }
            if(isObjectOpen==0){
                selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                System.out.println("Came inside the Report Panel");
           new NavReportStartFrame(selectedObjXmlDAO);
            }

        }else if (( (l1.getText().indexOf("Configure SnapView")!= -1)) && l1.getText().indexOf("Clones") !=-1 || Myicon.indexOf("RP_SV_Clones.gif") != -1) {
            {
            // This branch is reached when the text holds both "Configure SnapView" and "Clones"
            // (&& binds before ||), or when the icon is the clones image. For example, "Configure
            // SnapView Clones" lands here, while "Configure SnapView" alone falls through to the
            // snapshot branch, which is why this test comes before it.
            isObjectOpen = 0;
            for (int i = 0; i < openFrames.length; i++) {
                if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.Clones.NavClonesStartFrame")) {
                    isObjectOpen = 1;
                    openFrames[i].toFront();
                }
            }
            if (isObjectOpen == 0) {
                  selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                  new NavClonesStartFrame(selectedObjXmlDAO);
                }
            }
         }else if (( l1.getText().indexOf("Configure MirrorView") != -1 || Myicon.indexOf("RP_SV_MirrorView.gif") != -1)) {
            {
            // Because this test precedes the snapshot branch, a MirrorView label is not taken by
            // the broader SnapView match; the window title comes from the language resource.
            isObjectOpen = 0;
            for (int i = 0; i < openFrames.length; i++) {
                if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorViewWizard")) {
                    isObjectOpen = 1;
                    openFrames[i].toFront();
                }
            }
            if (isObjectOpen == 0) {
                 selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                JInternalFrame MirrorViewInternal = new NavMirrorViewWizard(lang.getProperty("Navisphere.NAV2374"));
                NavMainApplet.desktop.add(MirrorViewInternal);
            }
             }
         }
        else if (l1.getText().indexOf("SnapView") != -1 || Myicon.indexOf("RP_SV_snapshots.gif") != -1) {
            {
                // This test catches any remaining text that contains "SnapView", so it has to stay
                // last, after the clones and MirrorView tests.
                isObjectOpen = 0;
                for (int i = 0; i < openFrames.length; i++) {
                    if (openFrames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.snapshots.NavSnapshotStartFrame")) {
                        isObjectOpen = 1;
                        openFrames[i].toFront();
                    }
                }
                if (isObjectOpen == 0) {
                    selectedObjXmlDAO = CommonUtility.getSelectedObjFromTree();
                    new NavSnapshotStartFrame(selectedObjXmlDAO);
                }
            }
        }
    }
    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {
        JLabel l1 = (JLabel) e.getSource();

        // Only labels with empty text, that is icon-only labels, get the raised border on hover;
        // labels with a title are left unchanged.
        if (l1.getText().equalsIgnoreCase("")) {
            l1.setBorder(BorderFactory.createRaisedBevelBorder());
        }
    }

    public void mouseExited(MouseEvent e) {
        JLabel l1 = (JLabel) e.getSource();

        if (l1.getText().equalsIgnoreCase("")) {
            // Setting null leaves the label with no border, whatever border it had before the
            // pointer entered.
            l1.setBorder(null);
        }
    }

    public void mouseDragged(MouseEvent e) {

    }

    public void mouseMoved(MouseEvent e) {
        JLabel l1 = (JLabel) e.getSource();


    }
}
