/*
 * Builds a fixed-layout toolbar strip whose buttons open or raise internal frames on the shared
 * NavMainApplet desktop, and makes the strip itself a drag source. The constructor loads localized
 * strings, then jbInit places icons and buttons by absolute bounds and wires each listener to a
 * handler method. The help, alert and software handlers look through the desktop's frames for one
 * with an exact class name and bring it forward, or add a new frame if none exists. The storage
 * handler always adds a new frame numbered from NavMainApplet.windowCounter. For dragging, the
 * panel acts as gesture listener, source listener and Transferable, and hands over itself under
 * NavFlavor.draggableLabelFlavor.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.menu.NavAlertFrame;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ToolBarPanel extends JPanel implements DragSourceListener, DragGestureListener , Transferable{

    Border border1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JButton btnStorage = new JButton();
    JButton btnHelp = new JButton();
    JButton btnAlert = new JButton();
    JButton btnAlertlabel = new JButton();

    int counter =2;
    /**
     * Used by jbInit and the handlers for tooltip and frame-title lookups, so it can only be read
     * after initResources has run in the constructor.
     */
    NAVLanguage NAV = new NAVLanguage();


    public ToolBarPanel() {
        try {
            //***For Enumeration Keys read from a Locale base resource file
            NAV.initResources() ;
            jbInit();
            //***Setting up the back ground color for all the side bar Panels
            this.setBackground(NavMainApplet.systemBGColor);
	         DragSource dragSource = DragSource.getDefaultDragSource () ;
		    
		 // Registers this panel as the gesture listener for copy or move drags started on it, so
		 // dragGestureRecognized below is called back.
		 dragSource.createDefaultDragGestureRecognizer (
		 this, DnDConstants.ACTION_COPY_OR_MOVE, this ) ;                        
        }
        catch(Exception e) {
            // Any exception from the steps above is only printed, and the panel stays as far as it
            // got built.
            e.printStackTrace();
        }
    }
    public void dragGestureRecognized( DragGestureEvent e )
	{
	  javax.swing.JPanel pane = new javax.swing.JPanel();
	  pane.setBackground(java.awt.Color.red);
	  JFrame frame = new JFrame();
	  frame.setSize(100,50);
	  frame.getContentPane().add(pane);
	 // A null cursor leaves the cursor to the drag system's default handling; this panel serves
	 // both as the Transferable being dragged and as the DragSourceListener for the drag.
	 e.startDrag(null,this,this);
	  
	}
    
    public void dragDropEnd (
        DragSourceDropEvent dsde ) {}

    public void dragEnter (
                           DragSourceDragEvent dsde ) {}

    public void dragExit (
        DragSourceEvent dse ) {}

    public void dragOver (
        DragSourceDragEvent dsde ) {}

    public void dropActionChanged (DragSourceDragEvent dsde) {}
       
    /**
     * Hands out the panel itself for the one supported flavor; for any other flavor it returns
     * null rather than throwing UnsupportedFlavorException.
     */
    public Object getTransferData (DataFlavor flavor) 
    {
      if (flavor.equals (NavFlavor.draggableLabelFlavor))
	{
	  return this ;
	}
      else
	return null ;
    }
    
    public DataFlavor [] getTransferDataFlavors ()
    {
      return new DataFlavor [] {  NavFlavor.draggableLabelFlavor } ;
    }
    
    public boolean isDataFlavorSupported (DataFlavor flavor)
    {
      if (flavor.equals (NavFlavor.draggableLabelFlavor))
	return true ;
      else
	return false ;
    }
    /**
     * Any exception thrown here propagates to the constructor's catch.
     */
    private void jbInit() throws Exception{
        // The location of this class file is the base from which every image path below is built
        // through CommonUtility.getBaseFilePath.
        URL url = this.getClass().getResource("ToolBarPanel.class");
        jLabel1.setForeground(Color.black);
        jLabel1.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_menustorage.gif")));
        jLabel1.setBounds(new Rectangle(6, 6, 21, 19));
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        //***Setting up the back ground color for all the side bar Panels
        this.setBackground(NavMainApplet.systemBGColor);
        this.setBorder(border1);
        this.setMinimumSize(new Dimension(600, 27));
        this.setPreferredSize(new Dimension(600, 27));
        // With a null layout each child is placed only by its setBounds call, and the 600 by 27
        // preferred size does not grow to fit them.
        this.setLayout(null);
        jLabel2.setBackground(new Color(157, 157, 132));
        jLabel2.setForeground(Color.black);
        jLabel2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_menuinstall.gif")));
        jLabel2.setBounds(new Rectangle(37, 6, 21, 19));
        jLabel3.setForeground(Color.black);
        jLabel3.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_menuhelp.gif")));
        jLabel3.setBounds(new Rectangle(68, 6, 21, 19));

        btnStorage.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_storage.gif")));
        btnStorage.setBorder(null);
        btnStorage.setToolTipText(NAV.getProperty("Navisphere.NAV1864"));
        btnStorage.setBackground(NavMainApplet.systemBGColor);
        btnStorage.setRolloverEnabled(true);
        // Storage and help buttons sit side by side: 6 plus the 26-pixel width gives 32, the help
        // button's x.
        btnStorage.setBounds(new Rectangle(6, 3, 26, 26));
        btnStorage.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_storage_over.gif")));
        btnHelp.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_help.gif")));
        btnHelp.setBorder(null);
        btnHelp.setToolTipText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setBackground(NavMainApplet.systemBGColor);
        btnHelp.setRolloverEnabled(true);
        btnHelp.setBounds(new Rectangle(32, 3, 26, 26));
        btnHelp.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_help_over.gif")));

        btnAlert.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_alert.gif")));
        btnAlert.setBorder(null);
        btnAlert.setBackground(NavMainApplet.systemBGColor);
        btnAlert.setRolloverEnabled(true);
        // These two buttons start at x 915 and 950, so the right one ends at 976; they lie past
        // the 600-pixel preferred width and show only when the container makes the panel wider.
        btnAlert.setBounds(new Rectangle(950, 3, 26, 26));
        btnAlert.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_alert.gif")));
        btnAlertlabel.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_4alert.gif")));
        btnAlertlabel.setBorder(null);
        btnAlertlabel.setBackground(NavMainApplet.systemBGColor);
        btnAlertlabel.setRolloverEnabled(true);
        btnAlertlabel.setBounds(new Rectangle(915, 3, 26, 26));
        btnAlertlabel.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_4alert.gif")));
        this.add(btnStorage, null);
        this.add(btnHelp, null);
        this.add(btnAlert, null);
        this.add(btnAlertlabel, null);
        btnHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnHelp_actionPerformed(e);
            }
        });
        btnStorage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnStorage_actionPerformed(e);
            }
        });
        btnAlert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAlert_actionPerformed(e);
            }
        });
    }

    /**
     * Raises an open help navigator frame instead of opening a second one. Matching is done on a
     * fully qualified class-name string.
     */
    void btnHelp_actionPerformed(ActionEvent e) {
        Object o = null;
        JInternalFrame fa[] = NavMainApplet.desktop.getAllFrames();
        boolean flag = false;
        // The loop does not stop at the first match, so every matching frame is deactivated,
        // restored from its icon and raised, and the last one in getAllFrames order ends up in
        // front. getClass().getName() must equal the string exactly, so a subclass of the frame is
        // not counted.
        for (int i = 0; i < fa.length; i++) {
            if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
                flag = true;
                NavMainApplet.desktop.getDesktopManager().deactivateFrame(fa[i]);
                NavMainApplet.desktop.getDesktopManager().deiconifyFrame(fa[i]);
                fa[i].toFront();
            }
        }
        if (!flag){
            NavMainApplet.desktop.add(new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0199")));
        }
    }

    void btnSoftware_actionPerformed(ActionEvent e) {
        Object o = null;
        // Same find-or-create pattern as the help handler, keyed on the software frame's class
        // name and titled from property NAV1383.
        JInternalFrame fa[] = NavMainApplet.desktop.getAllFrames();
        boolean flag = false;
        for (int i = 0; i < fa.length; i++) {
            if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavDiskInstSoftWareFrame")) {
                flag = true;
                NavMainApplet.desktop.getDesktopManager().deactivateFrame(fa[i]);
                NavMainApplet.desktop.getDesktopManager().deiconifyFrame(fa[i]);
                fa[i].toFront();
            }
        }
        if (!flag){

            NavMainApplet.desktop.add(new NavDiskInstSoftWareFrame(NAV.getProperty("Navisphere.NAV1383")));
        }
    }

    void btnAlert_actionPerformed(ActionEvent e) {
        Object o = null;
        JInternalFrame fa[] = NavMainApplet.desktop.getAllFrames();
        boolean flag = false;
        for (int i = 0; i < fa.length; i++) {
            if (fa[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavAlertFrame")) {
                flag = true;
                NavMainApplet.desktop.getDesktopManager().deactivateFrame(fa[i]);
                NavMainApplet.desktop.getDesktopManager().deiconifyFrame(fa[i]);
                fa[i].toFront();
            }
        }
        if (!flag){
            // Unlike the other handlers, the new alert frame gets a fixed English title rather
            // than a localized one.
            NavMainApplet.desktop.add(new NavAlertFrame("Alerts"));
        }
    }
    //***This is for adding new Internal Frames to the BackDrop Desktop
    void btnStorage_actionPerformed(ActionEvent e) {
        // Adds a new frame on every click with no check for an existing one; the title is the
        // localized text plus the shared counter, so with windowCounter at 3 the title ends in 3
        // and the next click's ends in 4. Container.add returns the added frame, which is then
        // moved to the desktop's top-left corner.
        NavMainApplet.desktop.add(new NavInternalFrame(NAV.getProperty("Navisphere.NAV0198") + NavMainApplet.windowCounter)).setLocation(0, 0);
        NavMainApplet.windowCounter++;
    }
}
