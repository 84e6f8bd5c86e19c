/*
 * Shows a message in an internal frame with an optional icon, an OK button and, for two specific
 * messages, Try Again and Register Later buttons. Each constructor stores the message, the
 * caller's panel and the call type, then calls jbInit, which lays out every child with fixed pixel
 * bounds on a panel that has no layout manager. show and setVisible make the frame modal: on the
 * event thread they run a nested event loop until the frame is hidden, and on any other thread
 * they wait on this object's monitor. Pressing OK runs actionOK, which picks a branch from the
 * caller panel's runtime class name, from callType or from the panel's component name, then resets
 * controls on the caller and closes the frame. The call type updateConnections opens a second
 * dialog with type updatedSANConnections, and that dialog's OK calls
 * CommonUtility.updateSanConnection with the series prefix taken from the original call type.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.menu.NavNTPPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageAccessPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageCachePropertiesPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageGeneralPropertiesPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavStorageMemoryPropertiesPanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogPanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavManageConnectionsIview;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.MenuComponent;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/*********************************************************************************
     *                       File : NavSuccessErrorDialog.java
     *
     * Description : This is the dialog box is displayed when any message has to be
     *				 displayed for successful or unsuccessful completion of a task
     *				 depending on the values that have been sent to the dialog.
     *
     ********************************************************************************
     */
public class NavSuccessErrorDialog extends JInternalFrame  {

// OBJECTS

// Other objects
NAVLanguage 	NAV 				= new NAVLanguage();
/**
 * Set by every constructor to the location of this class's own file, and passed with the icon path
 * to CommonUtility.getBaseFilePath to build the frame icon.
 */
URL				url					= null;
// Swing components
Border border1;
JButton jButton1 = new JButton();
Border border2;
JFrame frame = null;
// Layout objects
GridBagLayout gridBagLayout1 = new GridBagLayout();
// Basic Objects
// The title text to be displayed in the JFrame header.
String titleURL = "";
/**
 * A null value selects a layout with no icon and a wider text box. Any other value, even an empty
 * string, is loaded as an ImageIcon file name.
 */
String innerImageURL = "";
/**
 * The message text. jbInit compares it with localized properties to choose the layout and the
 * buttons.
 */
String text1 = "";
/**
 * The caller's panel. actionOK picks its branch from this panel's runtime class or component name.
 * When it is null, OK only closes the frame.
 */
JPanel panel = null;

/**
 * Uses a null layout, so each child is placed only by its setBounds call in jbInit. A child that
 * never gets bounds keeps a size of 0x0.
 */
JPanel jCompoentPanel = new JPanel();
JLabel jInnerImageLabel = new JLabel();
JButton jOKButton = new JButton();
/**
 * Gets text and bounds only for the two server or internet messages checked in jbInit. Otherwise
 * it is added with zero size.
 */
JButton jTryAgainButton = new JButton();
JButton jRegisterNextButton = new JButton();
/**
 * Left unassigned; jbInit builds only border2, border3 and border4.
 */
Border border3;
//boolean value to make the error case in where the calling window button should be enabled or disabled[depends on the value returned by server(webserver)].
//default will be false.
boolean checkError = false;
// Reference Objects
//The JScrollPane of ID <B>jTextAreaScrollPane </B>
JScrollPane jTextAreaScrollPane = new JScrollPane();
Border border4;
//This JTextArea <B>jTextArea</B> contains the error message that is displayed.
JTextArea jTextArea = new JTextArea();
/**
 * Starts as an empty string, so the equals checks in jbInit and actionOK have a non-null value
 * when a constructor without a call type is used. After a prefixed call type is split, it holds
 * only the text after the underscore.
 */
String callType = "";

/**
 * actionOK casts this to NavStorageGroupFrame for the storagegroupgeneral and sgHostPanel call
 * types. Only the constructor that takes a call type sets it.
 */
JInternalFrame jFrame;	// Used to access the StorageGroupFrame
/**
 * The part of a prefixed call type before the underscore, for example F2. It stays empty when the
 * call type has no prefix.
 */
String seriesID = "";
/**
 * True by default, so show and setVisible(true) do not return until the frame is hidden.
 */
boolean modal = true;

  /**
   * This constructor returns a NavSuccessErrorDialog object. Accepts 4 Strings.
   * @param frame JFrame
   * @param title String
   * @param titleURL String
   * @param innerImageURL String
   */
  public NavSuccessErrorDialog(JFrame frame, JPanel panel, String title,String titleURL, String innerImageURL,String message) {
   // Loads the language resources before setup, because jbInit reads fonts and messages through
   // NAV.getProperty.
   NAV.initResources();
    // Any exception from setup is caught below and discarded without output. The frame may then be
    // only partly built.
    try {
      this.panel = panel;
      text1 = message;
      jTextArea.setText(text1);
      this.innerImageURL = innerImageURL;
      // This constructor uses a height of 210. The other constructors without a call type use 200.
      setSize(new Dimension(360,210));
      setResizable(false);
      // The class's own resource URL serves only as the base for locating the shared window icon.
      url = getClass().getResource("NavSuccessErrorDialog.class");
      setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath (url, "/images/tree/nv_window.gif")));
      this.title = title;
      setTitle(title);
      setClosable(true);
      setBackground(NavMainApplet.systemBGColor);
      // Must run last, because jbInit reads text1 and innerImageURL, set above, and callType and
      // checkError, which keep their defaults here.
      jbInit();
    }
    catch (Exception exception) {
    }
  }

  /**
   * This constructor returns a NavSuccessErrorDialog object. Accepts 4 Strings.
   * @param frame JFrame
   * @param title String
   * @param titleURL String
   * @param innerImageURL String
   */
  public NavSuccessErrorDialog(JFrame frame, String title,String titleURL, String innerImageURL,String message) {
   // With no panel argument, panel stays null, so OK takes the final branch of actionOK and just
   // closes the frame.
   NAV.initResources();
    try {
      text1 = message;
      jTextArea.setText(text1);
      this.innerImageURL = innerImageURL;
      setSize(new Dimension(360,210));
      setResizable(false);
      url = getClass().getResource("NavSuccessErrorDialog.class");
      setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath (url, "/images/tree/nv_window.gif")));
      this.title = title;
      setTitle(title);
      setClosable(true);
      setBackground(NavMainApplet.systemBGColor);
      // jbInit reads text1 and innerImageURL, which are set above.
      jbInit();
    }
    catch (Exception exception) {
    }
  }

  /**
   * This constructor returns a NavSuccessErrorDialog object. Accepts 5 Strings.
   * @param frame JFrame
   * @param panel JPanel
   * @param title String
   * @param titleURL String
   * @param innerImageURL String
   * @param callType String // To know the Panel from where the SuccessErrorDialog Called
   */
  public NavSuccessErrorDialog(JFrame frame, JPanel panel,String title,String titleURL, String innerImageURL,String message, String callType, JInternalFrame jFrame) {
      // Unlike the other constructors, this one prints the stack trace when setup fails.
      NAV.initResources();
      try {
        this.panel = panel;
        text1 = message;
        this.callType = callType;
        // Kept so that actionOK can update a storage group frame when the dialog closes.
        this.jFrame = jFrame;
        this.setClosable(true);
        jTextArea.setText(text1);
        this.innerImageURL = innerImageURL;
        System.out.println("ROBIN CHECK IN HOST");
        System.out.println("calltype = " + callType);
        // Splits a series-prefixed call type. For "F2_updatedSANConnections", indexOf gives 2,
        // seriesID becomes "F2" and callType becomes "updatedSANConnections". A prefixed value
        // must contain an underscore: otherwise substring(0, -1) throws, and the catch below
        // prints the trace before the frame is sized. A null callType fails at startsWith in the
        // same way.
        if(callType.startsWith("F1") || callType.startsWith("F2") || callType.startsWith("F3") || callType.startsWith("F4"))
        {
            int indexOfSeparator = callType.indexOf("_");
            int length = callType.length();
            seriesID = callType.substring(0,indexOfSeparator);
            this.callType = callType.substring(indexOfSeparator + 1,length).trim();
        }
        // Tests the stripped value in this.callType, not the parameter, so prefixed and unprefixed
        // connection types both get the 430x180 frame. That size matches the wider bounds jbInit
        // gives these types.
        if(this.callType.equalsIgnoreCase("updateConnections") || this.callType.equalsIgnoreCase("updatedSANConnections"))
            setSize(new Dimension(430,180));
        else
            setSize(new Dimension(360,200));
        // Fixed size, because every child is placed by absolute coordinates.
        setResizable(false);
        url = getClass().getResource("NavSuccessErrorDialog.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath (url, "/images/tree/nv_window.gif")));
        this.title = title;
        setTitle(title);
        setBackground(NavMainApplet.systemBGColor);
        // Runs after callType and seriesID are final, because jbInit uses callType to choose the
        // larger connection layout.
        jbInit();
      }
      catch (Exception exception) {
        exception.printStackTrace();
      }
  }
    /**
   * This is an another constructor that returns a NavSuccessErrorDialog object. Accepts 4 Strings.
   * @param frame JFrame
   * @param title String
   * @param titleURL String
   * @param innerImageURL String
   */
  public NavSuccessErrorDialog(JFrame frame, JPanel panel, String title,String titleURL, String innerImageURL, String message, boolean checkError) {
   // This constructor does not call setClosable, so the frame has no close control and is
   // dismissed only through its buttons.
   NAV.initResources();
    try {
     this.panel = panel;
      text1 = message;
      jTextArea.setText(text1);
      this.innerImageURL = innerImageURL;
      url = getClass().getResource("NavSuccessErrorDialog.class");
      setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath (url, "/images/tree/nv_window.gif")));
      this.title = title;
      setTitle(title);
      setSize(new Dimension(360,200));
      setResizable(false);
      setBackground(NavMainApplet.systemBGColor);
      // Set before jbInit, because jbInit shows or hides the Try Again button from this flag.
      this.checkError = checkError;
      // Runs after panel, text1, innerImageURL and checkError are set, because jbInit reads them.
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

   /**
    * Overrides the older show so that callers that use it also block. After the frame is shown,
    * the call stays in startModal until the frame is hidden, but only when modal is true.
    */
   public void show() {
    super.show();
    if (isModal()) {
      startModal();
    }
  }

  /**
   * Showing a modal frame blocks in startModal. Hiding it calls stopModal, which wakes any thread
   * waiting off the event thread. When modal is false this behaves like the inherited method.
   */
  public void setVisible(boolean b) {
    super.setVisible(b);
    if (isModal()) {
      if (b) {
        startModal();
      } else {
        stopModal();
      }
    }
  }
    /**
     * On the event dispatch thread, this pumps the system event queue itself, so the UI keeps
     * running while the caller of show is held here. The loop ends once a dispatched event, such
     * as the OK handler, hides the frame. On any other thread, it waits on this object's monitor
     * instead, which is why the method is synchronized.
     */
    private synchronized void startModal() {
    try {
      if (SwingUtilities.isEventDispatchThread()) {
        EventQueue queue = getToolkit().getSystemEventQueue();
        while (isVisible()) {
          // getNextEvent blocks until an event arrives and removes it from the queue, so an event
          // this loop does not dispatch is lost.
          AWTEvent event = queue.getNextEvent();
          Object source = event.getSource();
          boolean dispatchEvent = true;
          if (event instanceof MouseEvent) {
            MouseEvent mEvent = (MouseEvent) event;
            // Converts the point into this frame's own coordinates, so contains can test it
            // against the frame's bounds starting at 0,0.
            MouseEvent mEventNew = SwingUtilities.convertMouseEvent(
                (Component) mEvent.getSource(),
                mEvent, this);
            // Drops mouse events outside the frame, except drags. For example, on a 360-pixel-wide
            // frame, a click converted to x=400 fails contains and is discarded, so clicks
            // elsewhere on the desktop have no effect while this frame is open.
            if (!contains(mEventNew.getPoint()) &&
                mEvent.getID() != MouseEvent.MOUSE_DRAGGED) {
              dispatchEvent = false;
            }
          }
          if (dispatchEvent) {
            // Self-dispatching events, such as runnables queued with invokeLater, run here so that
            // work posted while the frame is open still executes.
            if (event instanceof ActiveEvent) {
              ( (ActiveEvent) event).dispatch();
            }
            else if (source instanceof Component) {
              ( (Component) source).dispatchEvent(event);
            }
            else if (source instanceof MenuComponent) {
              ( (MenuComponent) source).dispatchEvent(event);
            }
            else {
              System.err.println("Unable to dispatch: " + event);
            }
          }
        }
      }
      else {
        // Rechecks visibility after each wake-up, because notifyAll from stopModal can arrive
        // while the frame is still shown.
        while (isVisible()) {
          wait();
        }
      }
    } catch (InterruptedException e) {}
  }


    /**
     * Wakes every thread blocked in the non-event-thread branch of startModal. Each one rechecks
     * isVisible and returns.
     */
    private synchronized void stopModal() {
    notifyAll();
  }

   /**
    * Must be called before the frame is shown to have any effect on that show. With false, show
    * and setVisible return at once.
    */
   public void setModal(boolean b) {
    modal = b;
  }
   public boolean isModal() {
    return modal;
  }
  /**
   * Builds the components and layout of the <b>NavSuccessErrorDialog.class</b>
   * @exception throws Exception
   */
  private void jbInit() throws Exception {
    // border2 is applied in each layout branch below, and later replaced by border4.
    border2 = BorderFactory.createLineBorder(Color.darkGray,1);
    border3 = BorderFactory.createEmptyBorder();
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.lightGray,new Color(142, 142, 142));
    // The preferred size is only a hint for the content pane. Children are still placed by the
    // absolute bounds set below.
    jCompoentPanel.setMinimumSize(new Dimension(410, 150));
    jCompoentPanel.setPreferredSize(new Dimension(410, 150));
    jCompoentPanel.setLayout(null);

    // Three layouts: the first two give the text box the same 330-pixel width at x=10. The third
    // puts a 23x28 icon at the left and narrows the text box to 300 pixels at x=35. The comparison
    // with NAV0735 only changes which of the first two paths runs.
    if(innerImageURL==null && text1.equals(NAV.getProperty("Navisphere.NAV0735")))
    {
      jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 115));
      jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"),Font.PLAIN,11));
      jTextAreaScrollPane.setBorder(border2);
      System.out.println("FROM STORAGE GROUP");
    }
    else if(innerImageURL==null)
    {
      jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 115));
      jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"),Font.PLAIN,11));
      jTextAreaScrollPane.setBorder(border2);
      System.out.println(" NULL PART");
    }
    else
    {
      jInnerImageLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
      // Replaces the SansSerif font set on the line above with the localized font.
      jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,12));
      jInnerImageLabel.setForeground(Color.black);
      jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
      // An empty innerImageURL, as passed by the updateConnections chain in actionOK, is not null
      // and therefore takes this branch.
      jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
      jInnerImageLabel.setBounds(new Rectangle(6, 12, 23, 28));
      System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$"+innerImageURL);
      jTextAreaScrollPane.setBounds(new Rectangle(35, 7, 300, 115));
      jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"),Font.PLAIN,11));
      jTextAreaScrollPane.setBorder(border2);
      System.out.println("NULL ELSE");
    }
  // For showing in bigger dialog...
    if(callType.equalsIgnoreCase("updateConnections") || callType.equalsIgnoreCase("updatedSANConnections"))
    {
      jCompoentPanel.setMinimumSize(new Dimension(500, 300));
      jCompoentPanel.setPreferredSize(new Dimension(500, 300));
      jTextAreaScrollPane.setBounds(new Rectangle(34, 7, 360, 70));
    }
    jOKButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,12));
    jOKButton.setMnemonic('O');
    jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
    // For ordinary types, OK goes at 280,140, just under the text box that ends at y=122. For the
    // two server or internet messages with an icon, OK gets no bounds and stays 0x0, so only Try
    // Again (x 70 to 180) and Register Later (x 200 to 310) appear.
    if(!callType.equalsIgnoreCase("updateConnections") && !callType.equalsIgnoreCase("updatedSANConnections"))
    {
      if(innerImageURL==null && text1.equals(NAV.getProperty("Navisphere.NAV0735")))
          jOKButton.setBounds(new Rectangle(280, 140, 60, 26));
      else if(innerImageURL==null)
          jOKButton.setBounds(new Rectangle(280, 140, 60, 26));
      else if(text1.equals(NAV.getProperty("Navisphere.NAV2589")) || text1.equals(NAV.getProperty("Navisphere.NAV2590")))
      {
         System.out.println("Came in side Server or internet errors..");
         jTryAgainButton.setText("Try Again");
         jTryAgainButton.setBounds(new Rectangle(70, 130, 110, 26));
         jRegisterNextButton.setText("Register Later");
         jRegisterNextButton.setBounds(new Rectangle(200, 130, 110, 26));
      }
      else
          jOKButton.setBounds(new Rectangle(280, 140, 60, 26));
    }
    else
      jOKButton.setBounds(new Rectangle(340, 113, 60, 26));
    // jbInit runs once per instance, so each button gets exactly one listener.
    jTryAgainButton.addActionListener(new ActionListener()
     {
       public void actionPerformed(ActionEvent ae)
       {
          jTryAgainButton_actionPerformed(ae);
       }
     });
    // Register Later shares the OK handler, so it also runs actionOK and closes the frame.
    jRegisterNextButton.addActionListener(new ActionListener()
     {
       public void actionPerformed(ActionEvent ae)
       {
          jOKButton_actionPerformed(ae);
       }
     });
    jOKButton.addActionListener(new ActionListener()
     {
       public void actionPerformed(ActionEvent ae)
       {
          jOKButton_actionPerformed(ae);
       }
     });

    // Replaces whichever border the layout branches set, so the raised etched border is the one
    // shown.
    jTextAreaScrollPane.setBorder(border4);

    // Word wrapping with the horizontal scroll bar disabled below keeps long messages inside the
    // fixed-width box.
    jTextArea.setWrapStyleWord(true);
    jTextArea.setLineWrap(true);
    jTextArea.setEditable(false);
    jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,12));
    // A JInternalFrame's content pane uses BorderLayout by default, so the component panel fills
    // the frame.
    getContentPane().add(jCompoentPanel, BorderLayout.CENTER);
    jCompoentPanel.add(jInnerImageLabel, null);
    jCompoentPanel.add(jTextAreaScrollPane, null);
    jCompoentPanel.add(jOKButton, null);
    jCompoentPanel.add(jTryAgainButton, null);
    // Try Again is hidden only when checkError is true. Even when visible, it has nonzero bounds
    // only in the server or internet message case.
    if(!checkError)
        jTryAgainButton.setVisible(true);
    else
        jTryAgainButton.setVisible(false);
    jCompoentPanel.add(jRegisterNextButton, null);
    // Makes the text area the scroll pane's view, so a long message scrolls vertically.
    jTextAreaScrollPane.getViewport().add(jTextArea, null);
    jTextAreaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jTextAreaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jTextAreaScrollPane.setAutoscrolls(false);
    // Moving the caret to offset 0 when the frame is shown scrolls the box to the first line of a
    // message longer than the visible area.
    addComponentListener(new ComponentAdapter()
     {
       public void componentShown(ComponentEvent e)
       {
         jTextArea.setCaretPosition(0);
       }
     }
     );
  }

  /**
   * Calls the actionOK() and returns void
   * @param ae ActionEvent
   */
  void jOKButton_actionPerformed(ActionEvent ae)
  {
      // Both OK and Register Later end here.
      actionOK();
  }

  // This function is call When try again button is pressed by user while not cancelled the previous window/Frame
  // So, this call can get available to get the focus.
  void jTryAgainButton_actionPerformed(ActionEvent ae)
  {
      // Acts only when the caller is exactly NavInstallerDetailsPanel. The check uses the runtime
      // class name, so a subclass does not match. For any other caller, or a null panel, the
      // dialog stays open.
      if(panel != null){
          System.out.println("IS IT...Visible::::"+checkError);
          if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavInstallerDetailsPanel")) {
              System.out.println("Came inisde the Installer Panle");
              NavInstallerDetailsPanel instPanel = (NavInstallerDetailsPanel)panel;
              // Hands focus back to the installer panel before the dialog is disposed.
              instPanel.setRequestFocusEnabled(true);
              instPanel.transferFocus();
              dispose();
          }
      }
  }

  /**
   * This is a function which disposes the current window depending on the caller of the panel and sets the calling panel enable.
   * @return void
   */
 private void actionOK()
  {
      // Disposes at once, before any branch runs. Branches that find nothing to do, such as the
      // start-session branch with checkError true, still close the frame this way. The branches
      // below are tested in order and the first match wins. They test class names first, then
      // callType, then component names, so a panel whose class matches an earlier branch never
      // reaches a callType branch.
      dispose();
      System.out.println("Entered into actionOK() ERRORRRRR ::: ");
      if(panel != null)
      {
          System.out.println("Entered into actionOK() ::: "+panel.getClass().getName());
          // Class names are compared to exact runtime class names, so a subclass of a listed panel
          // falls through to a later branch.
          if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLUNPropertyPanel"))
          {
              NavLUNPropertyPanel lunPropertyPanel = (NavLUNPropertyPanel)panel;
              //if there is an error response return and enable the button
              if(!checkError)
                  lunPropertyPanel.btnCancel.setEnabled(true);
              else
                  // else disable the button
                  lunPropertyPanel.btnCancel.setEnabled(false);
                // getAllFrames returns a new array, so frames can be removed from the desktop
                // inside this loop without skipping entries.
                JInternalFrame[] iFrames = null;
                iFrames = (NavMainApplet.desktop).getAllFrames();
                for(int idx=0;idx < iFrames.length;idx++)
                {
                    if((iFrames[idx].getClass().getName()).equals("com.lorriria.navisphere.client.framework.NavLUNPropertyPanel"))
                    {
                        System.out.println("Came Inside the Window");
                        JInternalFrame lunFeatureFrame = iFrames[idx];
                        // Disposes the frame only when it is a NavStandardInternalFrame. The frame
                        // is removed from the desktop either way, and the desktop is revalidated
                        // and repainted.
                        if(lunFeatureFrame instanceof NavStandardInternalFrame)
                            ((NavStandardInternalFrame)lunFeatureFrame).dispose();
                        (NavMainApplet.desktop).remove(iFrames[idx]);
                        (NavMainApplet.desktop).revalidate();
                        (NavMainApplet.desktop).repaint();
                        (NavMainApplet.desktop).transferFocus();
                    }
                }
                setVisible(false);
                dispose();
          }

          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavMigrationPanel"))
          {
            NavMigrationPanel migratePanelCall = (NavMigrationPanel)panel;
            //if there is an error response return and enable the button
              if(!checkError)
                  migratePanelCall.btnCancel.setEnabled(true);
              else
                  // else disable the button
                  migratePanelCall.btnCancel.setEnabled(false);
            migratePanelCall.setRequestFocusEnabled(true);
            this.transferFocus();
            setVisible(false);
            dispose();
          }
          // for Activation Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavInstallerDetailsPanel")) {
              // Unless the installer reports an empty field, this runs ActiveResult. Focus then
              // goes to the field named by the first keyword found in the message, tested in the
              // order First, Last, Company, Department, Reason, Email. For example, a message
              // containing both "Last" and "Email" focuses the last-name field. This branch relies
              // on the dispose at the top to close the frame.
              NavInstallerDetailsPanel instPanel = (NavInstallerDetailsPanel)panel;
              if(!instPanel.isFieldEmpty)
                  instPanel.ActiveResult();
              if(jTextArea.getText().indexOf("First")!=-1)
                  instPanel.txtFirstName.requestFocus();
              else
                  if(jTextArea.getText().indexOf("Last")!=-1)
                      instPanel.txtLastName.requestFocus();
              else
                  if(jTextArea.getText().indexOf("Company")!=-1)
                      instPanel.txtCompany.requestFocus();
              else
                  if(jTextArea.getText().indexOf("Department")!=-1)
                      instPanel.txtDepartment.requestFocus();
              else
                  if(jTextArea.getText().indexOf("Reason")!=-1)
                      instPanel.txtOtherReason.requestFocus();
              else
                  if(jTextArea.getText().indexOf("Email")!=-1)
                      instPanel.txtEmailId.requestFocus();
              else
                  instPanel.requestFocusInWindow();
              instPanel.setRequestFocusEnabled(true);
              instPanel.transferFocus();
              System.out.println("Going to invisible in Sucess");
          }
          // for RAID Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateRaidGroup")) {
              // On success, this re-enables Apply, clears clickSelect and refills the number combo
              // box. On error, Apply is disabled.
              NavCreateRaidGroup rcfPanel = (NavCreateRaidGroup)panel;
              //if there is an error response return and enable the button
              if(!checkError){
                  rcfPanel.jApplyButton.setEnabled(true);
                  rcfPanel.clickSelect=false;
                  rcfPanel.addDataToNumberComboBox();
              }
              else
                  // else disable the button
                  rcfPanel.jApplyButton.setEnabled(false);
              rcfPanel.setRequestFocusEnabled(true);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          // for Bind LUN Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavBindLunPanel")) {
             // Same pattern as the LUN property branch, but for the Apply button, and no frames
             // are removed.
             NavBindLunPanel blpCall = (NavBindLunPanel)panel;
              //if there is an error response return and enable the button
              if(!checkError)
                  blpCall.jApplyButton.setEnabled(true);
              else
                  // else disable the button
                  blpCall.jApplyButton.setEnabled(false);
                blpCall.setRequestFocusEnabled(true);
                this.transferFocus();
                setVisible(false);
                dispose();
          }
          // for flare Start Session Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavStartSessionPanel")) {
              // Only the success case removes the start-session frames. With checkError true, this
              // branch does nothing further.
              if(!checkError) //if there is an error/success response return and enable the button
              {
                  NavStartSessionPanel startSnapPanel = (NavStartSessionPanel)panel;
                    JInternalFrame[] iFrames = null;
                    iFrames = (NavMainApplet.desktop).getAllFrames();
                    for(int idx=0;idx < iFrames.length;idx++)
                    {
                        if((iFrames[idx].getClass().getName()).equals("com.lorriria.navisphere.client.framework.NavStartSessionFrame"))
                        {
                            (NavMainApplet.desktop).remove(iFrames[idx]);
                            (NavMainApplet.desktop).revalidate();
                            (NavMainApplet.desktop).repaint();
                        }
                    }
                    this.transferFocus();
                    setVisible(false);
                    dispose();
              }
          }
          // for Add Clone Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAddClonePanel")) {
              // Apply is disabled after success. With checkError true, nothing beyond the initial
              // dispose happens.
              if(!checkError) //if there is an error response return and enable the button
              {
                  NavAddClonePanel addClonePanel = (NavAddClonePanel)panel;
                  addClonePanel.jApplyButton.setEnabled(false);
                  this.transferFocus();
                  setVisible(false);
                  dispose();
              }
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCreateConsistencyGroupPanel")) {
                  this.transferFocus();
                  setVisible(false);
                  dispose();
          }
          // for Bind LUNS Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLunToSGPanel")) {
              // Disables the caller's OK button after success. With checkError true, only the
              // initial dispose applies.
              if(!checkError) //if there is an error response return and enable the button
              {
                  NavLunToSGPanel addLunToSgPanel = (NavLunToSGPanel)panel;
                  addLunToSgPanel.jOKButton.setEnabled(false);
                  this.transferFocus();
                  setVisible(false);
                  dispose();
              }
          }
          // for flare Activate Snapshot Sesssion Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavActivateSnapshotPanel")) {
              // On success, this removes every NavActivateSnapshotFrame from the desktop. On
              // error, it only re-enables focus requests on the caller. Both paths then close the
              // frame.
              if(!checkError) {//if there is an error response return and enable the button
                NavActivateSnapshotPanel startSnapPanel = (NavActivateSnapshotPanel)panel;
                    JInternalFrame[] iFrames = null;
                    iFrames = (NavMainApplet.desktop).getAllFrames();
                    for(int idx=0;idx < iFrames.length;idx++)
                    {
                        if((iFrames[idx].getClass().getName()).equals("com.lorriria.navisphere.client.framework.NavActivateSnapshotFrame"))
                        {
                            (NavMainApplet.desktop).remove(iFrames[idx]);
                            (NavMainApplet.desktop).revalidate();
                            (NavMainApplet.desktop).repaint();
                        }
                   }
              }
              else{
                  NavActivateSnapshotPanel startSnapPanel = (NavActivateSnapshotPanel)panel;
                  startSnapPanel.setRequestFocusEnabled(true);
                  this.transferFocus();
              }
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          // for flare Create Snapshot Module.
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateSnapShotPanel")) {
              // On success, this removes the create-snapshot frames. On error, it resets the
              // storage group combo to its first entry, which requires the combo to hold at least
              // one item: setSelectedIndex(0) throws IllegalArgumentException on an empty combo.
              if(!checkError){                        //if there is an error response return fallow full steps
                  JInternalFrame[] iFrames = null;
                  iFrames = (NavMainApplet.desktop).getAllFrames();
                  for(int idx=0;idx < iFrames.length;idx++)
                  {
                  if((iFrames[idx].getClass().getName()).equals("com.lorriria.navisphere.client.framework.NavCreateSnapshotFrame"))
                  {
                  (NavMainApplet.desktop).remove(iFrames[idx]);
                  (NavMainApplet.desktop).revalidate();
                  (NavMainApplet.desktop).repaint();
                  }
                  }
                  this.transferFocus();
                  setVisible(false);
                  dispose();
           }else{ // if there is an error err response just set focuse to the combo box and return.
               NavCreateSnapShotPanel startSnapPanel = (NavCreateSnapShotPanel)panel;
               startSnapPanel.jStorageGroupComboBox.setSelectedIndex(0);
               this.transferFocus();
               setVisible(false);
               dispose();
            }

          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavUserManagementPanel")) {
              setVisible(false);
              dispose();
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavNTPPanel")) {
              // The NTP panel's Apply is disabled whatever checkError is.
              NavNTPPanel ntpPanel = (NavNTPPanel)panel;
              //disable the button on exit of the dialog box
              ntpPanel.btnApply.setEnabled(false);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageGeneralPropertiesPanel")) {
              // Apply lives on the frame returned by iFrame(), not on the panel itself.
              NavStorageGeneralPropertiesPanel storageGeneralPanel = (NavStorageGeneralPropertiesPanel)panel;
              //disable the button on exit of the dialog box
              storageGeneralPanel.iFrame().btnApply.setEnabled(false);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageCachePropertiesPanel")) {
              // Clears all three cache checkboxes before disabling Apply, so the panel does not
              // keep a pending change.
              NavStorageCachePropertiesPanel storageCachePanel = (NavStorageCachePropertiesPanel)panel;
              //disable the button on exit of the dialog box
              if(storageCachePanel.chk_spa.isSelected())
                  storageCachePanel.chk_spa.setSelected(false);
              if(storageCachePanel.chk_spb.isSelected())
                  storageCachePanel.chk_spb.setSelected(false);
              if(storageCachePanel.chk_writeCache.isSelected())
                  storageCachePanel.chk_writeCache.setSelected(false);
              storageCachePanel.iFrame().btnApply.setEnabled(false);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageMemoryPropertiesPanel")) {
              NavStorageMemoryPropertiesPanel storageMemPanel = (NavStorageMemoryPropertiesPanel)panel;
              //disable the button on exit of the dialog box
              storageMemPanel.iFrame().btnApply.setEnabled(false);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageAccessPanel")) {
              NavStorageAccessPanel storageAccessPanel = (NavStorageAccessPanel)panel;
              //disable the button on exit of the dialog box
              storageAccessPanel.iFrame().btnApply.setEnabled(false);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(callType.equals("sgLunsPanel")) // WITH THIS IF BLOCK IF THERE IS ANY ERROR COMING:
          {
              System.out.println("The Call Type Is NavSucccessDialog"+callType);
              this.transferFocus();
              setVisible(false);
              dispose();
          }
          else if(callType.equals("LUNFolderPanel"))  // IF AN EEROR IS COMING FROM SERVER...
          {
            System.out.println("The LUNFolder Call Type Is NavSucccessDialog"+callType);
            this.transferFocus();
            setVisible(false);
            dispose();
          }

        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavCreateRemoteMirrorPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLoginPanel"))
        {
            this.transferFocus();
            setVisible(false);
            dispose();
        }

        else if(callType.equalsIgnoreCase("storagegroupgeneral"))
        {
            System.out.println("storagegroupgeneralstoragegroupgeneral:NavSuccessErrorDialog:NavSuccessErrorDialog");
            // Requires the constructor that takes a storage group frame. With a null or different
            // jFrame, the cast or the calls below throw.
            NavStorageGroupFrame sgFrame = (NavStorageGroupFrame)jFrame;
            // Refreshes the storage group tree, then disables Apply, because the change has been
            // sent.
            sgFrame.updateTree();
            sgFrame.btnApply.setEnabled(false);
            this.transferFocus();
            setVisible(false);
            dispose();           
        }

        else if(callType.equals("sgHostPanel"))
        {
            NavStorageGroupFrame sgFrame = (NavStorageGroupFrame)jFrame;
            System.out.println("sgHostPanel:sgHostPanelDialog:NavSuccessErrorDialog");
            sgFrame.btnApply.setEnabled(false);
            this.transferFocus();
            setVisible(false);
            dispose();
        }

         else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogPanel")) {
            System.out.println("NavSuccessErrorDialog :NavAllocateIntentLogPanel:");
            NavAllocateIntentLogPanel allocateIntentLogPanel = (NavAllocateIntentLogPanel)panel;
            this.transferFocus();
            setVisible(false);
            // Disposes the intent-log panel's own frame. This dialog was already disposed at the
            // start of actionOK.
            allocateIntentLogPanel.frame.dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImagePanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLCapacityPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLSettingsPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavSummaryPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavUnusedLunsPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }

        // clone groups
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupTreePanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }

        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        // san copy
         else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
      //Meta LUN
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMetaLunGeneralPropertiesPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else  if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel")) {
          System.out.println(" here in OK ..");
          this.transferFocus();
          setVisible(false);
          dispose();
      }
        else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("SanCopyDuplicateSession")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
        else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.storagesystems.NavConnectivityStatusPanel")) {
            this.transferFocus();
            setVisible(false);
            dispose();
        }
        else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("CreateInitiatorRecord")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
        else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("CreateInitiatorRecordFirstSuccess")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
        else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("CreateInitiatorRecordFinalSuccess")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
        else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("GroupEditSuccessDialog")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("NavSANSessionSummaryIview")) {
          this.transferFocus();
          setVisible(false);
          dispose();
          
      }
      else if(panel != null && panel.getName() != null && panel.getName().equalsIgnoreCase("Manage Mirror View Connections")) {
          // Clears a static flag on NavManageConnectionsIview before the dialog closes.
          NavManageConnectionsIview.m_s_isConfirmConnection = false;
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      else if(callType.equals("updateConnections"))
      {
          // Closes this dialog before building the follow-up dialog, which asks about the SAN
          // connections.
          this.dispose();
          // Call the intermediate dialog
          JFrame frame = new JFrame();
          // Takes the first NavInternalFrame on the desktop. The [0] index requires at least one
          // to exist. Its selected tab becomes the follow-up dialog's caller panel.
          NavInternalFrame iFrame =  (NavInternalFrame)CommonUtility.getInternalFrame((NavMainApplet.desktop).getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame")[0];
          String messageUI1 =  NAV.getProperty("Navisphere.NAV0812");
          // Rebuilds a prefixed type such as "F2_updatedSANConnections", which the follow-up
          // constructor splits back into seriesID and updatedSANConnections. With an empty
          // seriesID the type is passed unprefixed.
          String calltype1 = seriesID.length() > 0 ? seriesID + "_" + "updatedSANConnections" : "updatedSANConnections";
          // Reuses this dialog's title and passes an empty icon path. Because the path is not
          // null, jbInit takes the icon layout for the follow-up dialog.
          NavSuccessErrorDialog neDialog = new NavSuccessErrorDialog(frame,(JPanel)iFrame.nttp.getSelectedComponent(),title,"","",messageUI1,calltype1,iFrame);
          (NavMainApplet.desktop).add(neDialog);
      }
      else if(callType.equalsIgnoreCase("updatedSANConnections"))
      {
          // Uses the seriesID split off in the constructor. It is empty when the call type had no
          // prefix.
          CommonUtility comm = new CommonUtility();
          comm.updateSanConnection(seriesID,"updateSAN");
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavAddChapPanel")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavChapmanagementPanel")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavPortPropertiesPanel")) {
          this.transferFocus();
          setVisible(false);
          dispose();
      }
      }
      else
      {
          // Reached only when panel is null, so the dialog simply closes.
          this.transferFocus();
          setVisible(false);
          dispose();
      }
  }
    /**
     * Keeps the text box's position and moves OK to 20 pixels below its new bottom edge. For
     * example, with y=7 and Height=115, the button moves to y=142. The Try Again and Register
     * Later buttons are not moved.
     */
    public void setTextAreaReSize(int Width,int Height)
    {
        Rectangle textBounds = jTextAreaScrollPane.getBounds();
        this.jTextAreaScrollPane.setBounds(textBounds.x,textBounds.y,Width,Height);
        Rectangle buttonBoundary = jOKButton.getBounds();
        this.jOKButton.setBounds(buttonBoundary.x,textBounds.y+Height+20,buttonBoundary.width,buttonBoundary.height);
    }
  }
