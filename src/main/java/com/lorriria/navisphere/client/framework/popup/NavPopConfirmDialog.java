/*
 * Shows a Yes/No question as an internal frame on the applet desktop and, on Yes, hands control
 * back to whichever panel asked. A constructor stores the message, an optional originating panel
 * and an optional storage DAO, places the frame, then builds its layout through getConfirmMssg.
 * The Yes handler chooses its follow-up by the exact class name of the stored panel, or by the
 * storage DAO when there is no panel; No just closes the frame. Because modal defaults to true,
 * showing the frame runs a nested event loop (or a wait, off the event thread) until the frame is
 * hidden.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavCreateSanCopyPanel;
import com.lorriria.navisphere.client.framework.NavLUNPropertyPanel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavMigrationPanel;
import com.lorriria.navisphere.client.framework.menu.NavNTPPanel;
import com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupPanel;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeExpandPanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorPanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorTreePanel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class NavPopConfirmDialog extends JInternalFrame {
  URL url = null;
  Border border1;
  JButton jButton1 = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JFrame frame = null;
  String titleURL = "";
  String innerImageURL = "";
  String text1 = "";
  String text2 = "";
  /**
   * Panel whose exact class decides what Yes does; the first two constructors copy it from their
   * argument, while the third leaves it null.
   */
  JPanel panel = null;

  JPanel jCompoentPanel = new JPanel();
  JLabel jInnerImageLabel = new JLabel();
  JLabel jText2Label = new JLabel();
  JButton jYesButton = new JButton();
  JButton jNoButton = new JButton();
  Border border3;
  /**
   * Static, so shared by every dialog instance. In this class it is only ever set to true, by Yes
   * in the fallback branch or on a dialog with neither panel nor storage.
   */
  public static boolean m_bConfirm=false;

  //State storage and management
  protected NavTreeXmlDAO storageDAO;
  protected String storageName = "";

  /**
   * The constructors set this to "yes" only when no panel was given; the fallback branch of the
   * Yes handler reads it.
   */
  public String warning = "";
  JTextArea jTextArea = new JTextArea();
  com.lorriria.navisphere.client.NAVLang.NAVLanguage NAV = new com.lorriria.navisphere.client.NAVLang.NAVLanguage();
  /**
   * True by default, so show and setVisible(true) block until the frame is hidden; call
   * setModal(false) before showing to avoid blocking.
   */
  boolean modal = true;


  public NavPopConfirmDialog(JFrame frmParam, JPanel panelParam,  String title
      , String titleURLParam
      , String innerImageURLParam
      , String messageParam
      , String text2Param) {
    // Any exception in this block is printed and the constructor still returns, so a failure
    // before getConfirmMssg leaves the frame without its text and buttons; getLocationOnScreen,
    // for one, throws when the panel is not showing.
    try {
      NAV.initResources();
      this.panel = panelParam;
      this.jTextArea.setText(messageParam);
      this.text2 = text2Param ;
      jText2Label.setText(text2);
      this.innerImageURL = innerImageURLParam;

      // The size is set before placement because the centring below reads getWidth and getHeight.
      this.setSize(new Dimension(360,200));
      // Of the three constructors, only the third uses url, to resolve its icon path.
      url = this.getClass().getResource("NavPopConfirmDialog.class");
      this.setFrameIcon(new ImageIcon(titleURLParam));
      this.title=title;
      this.setTitle(title);
      this.setClosable(true);
      // With a panel, the dialog opens at that panel's top-left corner on screen.
      if (panelParam !=null)
        this.setLocation(panelParam.getLocationOnScreen());
      else{
        Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();

        double screenWidth = rect.getWidth();
        double screenHeight = rect.getHeight();

        // Centred horizontally in the desktop's visible area but pushed half a frame height below
        // the middle: for a 1000x800 area and a 360x200 frame, locX = 500 - 180 = 320 and locY =
        // 400 + 100 = 500.
        double locX = (screenWidth/2.0f) - (this.getWidth()/2);
        double locY = (screenHeight/2.0f) + (this.getHeight()/2);
        this.setLocation(new Point((int)locX,(int)locY));
        this.warning="yes";
      }
      this.setBackground(NavMainApplet.systemBGColor);
      System.out.println("===>>> In navpop confirm dialog ===>>>");
      getConfirmMssg();
    }
    catch(Exception ex) {
      System.out.println("Error in confirm Dialog" + ex.getMessage());
    }
  }

  /**
   * Variant for a question about a storage system: when there is no panel, Yes opens the write
   * intent log allocation frame for storageDAO and storageName.
   */
  public NavPopConfirmDialog(JFrame frmParam, JPanel panelParam,  String title
      , String titleURLParam
      , String innerImageURLParam
      , String messageParam
      , String text2Param
      , NavTreeXmlDAO storageDAOParam
      , String storageNameParam) {
    try {
      NAV.initResources();
      this.panel = panelParam;
      this.jTextArea.setText(messageParam);
      this.text2 = text2Param ;
      this.storageDAO = storageDAOParam;
      this.storageName = storageNameParam;
      this.frame = frmParam;
      jText2Label.setText(text2);
      this.innerImageURL = innerImageURLParam;

      url = this.getClass().getResource("NavPopConfirmDialog.class");
      // The icon is set on this frame.
      this.setFrameIcon(new ImageIcon(titleURLParam));
      this.title=title;
      this.setTitle(title);
      this.setSize(new Dimension(360,200));

      this.setClosable(true);
      if (panelParam !=null)
        this.setLocation(panelParam.getLocationOnScreen());
      else{
        Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();

        double screenWidth = rect.getWidth();
        double screenHeight = rect.getHeight();

        double locX = (screenWidth/2.0f) - (this.getWidth()/2);
        // This variant lifts the frame instead: an 800-high area gives locY = 400 + 200 - 250 =
        // 350, with locX computed as in the first constructor.
        double locY = (screenHeight/2.0f) + (this.getHeight())-250.0;
        this.setLocation(new Point((int)locX,(int)locY));
        this.warning="yes";
      }
      this.setBackground(NavMainApplet.systemBGColor);
      getConfirmMssg();
    }
    catch(Exception ex) {
      System.out.println("Error in confirm Dialog" + ex.getMessage());
    }
  }
  /**
   * The panel field is never assigned here, so it stays null, the centring branch always runs and
   * Yes only sets m_bConfirm.
   */
  public NavPopConfirmDialog(JFrame frmParam,  String title
      , String descriptionParam
      , String innerImageURLParam
      , String messageParam
      , String text2Param) {
    try {

      NAV.initResources();
      this.jTextArea.setText(messageParam);
      this.text2 = text2Param ;
      jText2Label.setText(text2);
      this.innerImageURL = innerImageURLParam;

      this.setSize(new Dimension(360,200));
      url = this.getClass().getResource("NavPopConfirmDialog.class");
      // The frame icon comes from a fixed image path resolved against this class's location, not
      // from a parameter.
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
      this.title=title;
      this.setTitle(title);
      this.setClosable(true);
      if (panel !=null)
        this.setLocation(panel.getLocationOnScreen());
      else{
        Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();

        double screenWidth = rect.getWidth();
        double screenHeight = rect.getHeight();

        double locX = (screenWidth/2.0f) - (this.getWidth()/2);
        double locY = (screenHeight/2.0f) + (this.getHeight()/2);
        this.setLocation(new Point((int)locX,(int)locY));
        this.warning="yes";
      }
      this.setBackground(NavMainApplet.systemBGColor);
      System.out.println("In navpop confirm dialog ");
      getConfirmMssg();
    }
    catch(Exception ex) {
      System.out.println("Error in confirm Dialog" + ex.getMessage());
    }
  }
  // Apply all the confirm dialog panel layout.
  public void getConfirmMssg()
  {

    // Each call adds another action listener to both buttons, so this must run once per dialog, as
    // each constructor does; a second call would run the Yes and No handlers twice per click.
    border3 = BorderFactory.createLineBorder(Color.gray,1);

    // A null layout leaves all positioning of the child components to Layouter.
    jCompoentPanel.setLayout(null);

    jInnerImageLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jInnerImageLabel.setForeground(Color.black);
    jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
    jInnerImageLabel.setIcon(new ImageIcon(this.innerImageURL));

    jText2Label.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jText2Label.setForeground(Color.black);

    jYesButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jYesButton.setMnemonic('Y');
    jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));
    jYesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jYesButton_actionPerformed(e);
      }
    });

    jNoButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jNoButton.setMnemonic('N');
    jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
    jNoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jNoButton_actionPerformed(e);
      }
    });
    jTextArea.setBorder(border3);
    jTextArea.setEditable(false);
    jTextArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 11));

    // The five controls go into jCompoentPanel, which is then laid out to fill the content pane.
    Layouter instLayouter = new Layouter(this.jCompoentPanel);
    instLayouter.add(jInnerImageLabel,   10,	30,	80,	150,true,0,0,0,0,0);
    instLayouter.add(jTextArea,     	100,  	5,	950,600,true,0,0,0,0,0);
    instLayouter.add(jText2Label,     	100,  	602,995,750,true,0,0,0,0,0);
    instLayouter.add(jNoButton,  		805,	840,950,980,true,0,0,0,0,0);
    instLayouter.add(jYesButton,  		620,	840,795,980,true,0,0,0,0,0);

    Layouter mainLay = new Layouter(this.getContentPane());
    mainLay.add(jCompoentPanel, 1, 1, 999, 999,true,0,0,0,0,0);
  }

  /**
   * Panel types are matched by exact class name, ignoring case, so subclasses fall to the final
   * else. All checks form one else-if chain that ends in the fallback. In every branch the dialog
   * is disposed before the panel continues.
   */
  void jYesButton_actionPerformed(ActionEvent e) {
    System.out.println("jYesButton_actionPerformed jYesButton_actionPerformed jYesButton_actionPerformed jYesButton_actionPerformed");

    // Without a panel, the answer goes either to a new allocation frame, when a storage DAO was
    // given, or to the shared m_bConfirm flag.
    if(this.panel == null){
      this.dispose();
      // The storage constructor's question: allocate the write intent log of that system.
      if(this.storageDAO != null)
        NavMainApplet.desktop.add(new NavAllocateIntentLogFrame(NAV.getProperty("Navisphere.NAV1581"), this.storageDAO, this.storageName));
      else
        m_bConfirm=true;
    }
    // This is not an else of the null check above, but the two conditions exclude each other, so
    // only one part runs.
    if(this.panel != null) {
      System.out.println("panel.getClass().getName() panel.getClass().getName() ::: " +  panel.getName()) ;

      if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorPanel")) {

        System.out.println("In com.lorriria.navisphere.client.framework.popup.NavCreateRemoteMirrorPanel");

        NavCreateRemoteMirrorPanel javaObject = (NavCreateRemoteMirrorPanel)this.panel;
        // The panel's static confirm flag is set before its worker thread starts, so run sees the
        // confirmation; the thread is a daemon, so it does not keep the JVM alive.
        com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorPanel.m_s_isConfirm=true;
        this.dispose();
        javaObject.showSuccesDialog();
        // The panel itself is the Runnable, and each Yes replaces its runner reference with a
        // fresh thread.
        javaObject.runner = new Thread(javaObject);
        javaObject.runner.setDaemon(true);
        javaObject.runner.start();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorTreePanel")) {

        System.out.println("In com.lorriria.navisphere.client.framework.popup.NavCreateRemoteMirrorTreePanel");

        NavCreateRemoteMirrorTreePanel javaObject = (NavCreateRemoteMirrorTreePanel)this.panel;
        com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorTreePanel.m_s_isConfirm=true;
        this.dispose();
        javaObject.showSuccesDialog();
        javaObject.runner = new Thread(javaObject);
        javaObject.runner.setDaemon(true);
        javaObject.runner.start();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavMigrationPanel")) {

            System.out.println("com.lorriria.navisphere.client.framework.NavMigrationPanel");
            NavMigrationPanel javaObject = (NavMigrationPanel) this.panel;
            // The migration panel's OK and Cancel buttons are re-enabled before its success dialog
            // is shown.
            javaObject.btnOk.setEnabled(true);
            javaObject.btnCancel.setEnabled(true);
            this.dispose();
            javaObject.showSuccesDialog();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavNTPPanel")) {

      System.out.println("com.lorriria.navisphere.client.framework.menu.NavNTPPanel");
      NavNTPPanel javaObject = (NavNTPPanel) this.panel;
      this.dispose();
      javaObject.showSuccesDialog();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLUNPropertyPanel")) {

        NavLUNPropertyPanel javaObject = (NavLUNPropertyPanel) this.panel;
        javaObject.btnOK.setEnabled(true);
        javaObject.btnCancel.setEnabled(true);
        // OK and Cancel come back on while Apply stays off, and the storage XML is updated before
        // the success dialog appears.
        javaObject.btnApply.setEnabled(false);
        this.dispose();
        javaObject.updateStorageXML();
        javaObject.showSuccesDialog();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateSanCopyPanel")) {

        NavCreateSanCopyPanel javaObject = (NavCreateSanCopyPanel)this.panel;
        NavCreateSanCopyPanel.m_s_isConfirm=true;
        this.dispose();
        javaObject.showSuccesDialog();
        javaObject.runner = new Thread(javaObject);
        javaObject.runner.setDaemon(true);
        javaObject.runner.start();
      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeExpandPanel")) {

        NavTypeExpandPanel javaObject = (NavTypeExpandPanel)this.panel;

        this.dispose();
        javaObject.showSuccesDialog();

      }
      else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupPanel")) {
        System.out.println("In com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupPanel");
        NavCreateConsistencyGroupPanel javaObject = (NavCreateConsistencyGroupPanel)this.panel;
        this.dispose();
        // setVisible(false) also calls stopModal, waking any thread waiting in startModal, before
        // okAction runs on the panel.
        this.setVisible(false);
        javaObject.okAction();
      }
      else {
        // The constructors set warning to "yes" only when there is no panel, so here it holds only
        // if a caller assigned the public field; the allocation frame then opens with whatever
        // storage DAO the dialog holds.
        if(this.warning.equals("yes"))  {
          this.dispose();
          String title = NAV.getProperty("Navisphere.NAV1023");
          NavMainApplet.desktop.add(new NavAllocateIntentLogFrame(title, this.storageDAO, this.storageName));
        }
        else {
        System.out.println("In com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavConsistencyGroupPropertyPanel");
        this.dispose();
        this.setVisible(false);
        // Any other panel class only closes the dialog and records Yes in the shared static flag,
        // which a caller can read once the blocking show returns.
        m_bConfirm=true;
      }
      }
    }
  }

  /**
   * No never touches m_bConfirm or the panel: it only disposes the frame, and for a LUN property
   * panel it also repaints and revalidates this frame.
   */
  void jNoButton_actionPerformed(ActionEvent e) {
    System.out.println("<<<=== jNoButton_actionPerformed in NAVpopConfirm dialog ===>>>");
    if(this.panel == null) {
       this.dispose();
    }
    this.dispose();
     if(this.panel != null && this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLUNPropertyPanel")) {
       System.out.println("<<<=== jNoButton_actionPerformed <=> NavLUNPropertyPanel ===>>>");
        this.dispose();
        this.repaint();
        this.revalidate();
     }
  }
  /**
   * Overrides show so that this path also blocks when modal; super.show makes the frame visible
   * first, otherwise isVisible would be false and startModal would return at once.
   */
  public void show() {
    super.show();

    if (modal) {
      startModal();
    }
  }

  /**
   * Show or hide the object. In case of <code>modal</code> configuration, calling <code>setVisible(true)</code> does not return but enter a new event loop.
   *
   * @param f <code>true</code> means show, <code>false</code> means hide
   */
  public void setVisible(boolean f) {
    // On hide, stopModal runs after super.setVisible(false), so waiting threads wake to an
    // isVisible that is already false and leave their loop.
    super.setVisible(f);

    if (modal) {
      if (f) {
        startModal();
      } else {
        stopModal();
      }
    }
  }

  /**
   * The event dispatch thread must keep delivering events, so there this method pulls and
   * dispatches events itself until the frame is hidden; any other thread waits on this monitor
   * instead.
   */
  private synchronized void startModal() {
    try {
      if(SwingUtilities.isEventDispatchThread()) {
        EventQueue theQueue = getToolkit().getSystemEventQueue();
        while(isVisible()) {
          AWTEvent event = theQueue.getNextEvent();
          Object source = event.getSource();
          boolean dispatchThisEvent = true;
          // Mouse events outside this frame are dropped, except drags
          if (event instanceof MouseEvent) {
            MouseEvent me = (MouseEvent)event;
            // The source is cast to Component so that the point can be converted into this frame's
            // coordinates.
            MouseEvent pme = SwingUtilities.convertMouseEvent((Component)me.getSource(), me, this);
            // Drags are kept, so a drag that starts inside and leaves the frame still completes.
            if (!this.contains(pme.getPoint()) && me.getID()!=MouseEvent.MOUSE_DRAGGED) {
              dispatchThisEvent = false;
            }
          }
          if (dispatchThisEvent) {
            // ActiveEvent covers events such as invokeLater runnables, which dispatch themselves;
            // other events go to their source component or menu component.
            if (event instanceof ActiveEvent) {
              ((ActiveEvent)event).dispatch();
            } else if (source instanceof Component) {
              ((Component)source).dispatchEvent(event);
            } else if (source instanceof MenuComponent) {
              ((MenuComponent)source).dispatchEvent(event);
            } else {
              System.err.println("Unable to dispatch: " + event);
            }
          }
        }

      } else {
        while (isVisible()) {
          // wait releases the monitor so that stopModal, also synchronized, can call notifyAll;
          // the loop rechecks isVisible after each wakeup.
          wait();
        }
      }
    } catch (InterruptedException ite) {
    }
  }

  /**
   * Wakes threads blocked in startModal off the event thread; the event-thread loop needs no
   * signal, since it ends by itself once isVisible is false.
   */
  private synchronized void stopModal() {
    this.notifyAll();
  }

  /**
   * Specify whether this object is modal.
   *
   * @param f a boolean value
   */
  public void setModal(boolean f) {
    // Affects only later show or setVisible calls; a loop already running keeps going until the
    // frame is hidden.
    modal = f;
  }

  /**
   * Query whether this object is currently modal.
   *
   * @return a boolean value
   */
  public boolean isModal() {
    return modal;
  }



}/* End of class NavPopConfirmDialog */
