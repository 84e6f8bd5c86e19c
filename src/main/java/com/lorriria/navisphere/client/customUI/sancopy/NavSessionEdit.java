/*
 * An internal frame for editing one session's name and throttle value, which blocks its caller
 * while shown by running its own event loop. Instance keeps at most one open frame. The
 * constructor builds the layout in jbInit, then initOtherComponents fills the name field, the
 * title and the throttle list from the values passed in. OK checks the wizard for a duplicate name
 * and then passes the edited values to it. Cancel tells the wizard to clear its edit state. Both
 * reset the single instance and dispose the frame, and disposing ends the modal loop.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSanStoragesystemPanel;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.MenuComponent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class NavSessionEdit extends JInternalFrame{
  JLabel m_jlblName = new JLabel();
  JLabel m_jlblThrottle = new JLabel();
  JTextField m_jtxtLabel = new JTextField();
  JComboBox m_jcmbThrottle = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel m_jpnlButtons = new JPanel();
  JButton m_jbutCancel = new JButton();
  JButton m_jbutHelp = new JButton();
  JButton m_jbutOk = new JButton();
  /**
   * Initial values given to the constructor; sessionThrottle must be a decimal integer string,
   * because initOtherComponents parses it.
   */
  String sessionName,sessionThrottle;
  String StorageName="";
  NavSanWizard parent;
  URL url;
  NAVLanguage NAV = new NAVLanguage();
  Font f;
  /**
   * The single frame handed out by Instance; OK and Cancel set it back to null so the next call
   * builds a fresh frame.
   */
  private static  NavSessionEdit m_navSessionEdit = null;

  /**
   * When true, show() and setVisible(true) do not return until the frame is hidden; setModal
   * changes this only for later calls.
   */
  boolean modal = true;

  /**
   * The frame is made visible first because startModal loops only while isVisible() is true.
   */
  public void show(){
    super.show();
     if(modal)
        startModal();
   }

  /**
   * setVisible(false) on a modal frame calls stopModal, which wakes any thread blocked in the wait
   * branch of startModal.
   */
  public void setVisible(boolean b){
     super.setVisible(b);
    if(modal){
      if(b)
        startModal();
      else
        stopModal();
    }
  }

  // Pumps the event queue itself while visible so the frame behaves modally
  private synchronized void startModal(){
     try{
       if(SwingUtilities.isEventDispatchThread()){
                  // On the event dispatch thread a plain wait would block the very events that
                  // close the frame, so events are taken from the system queue and dispatched here
                  // until the frame is hidden.
                  EventQueue theQueue = getToolkit().getSystemEventQueue();
          while(isVisible()){
             AWTEvent event = theQueue.getNextEvent();
             Object source = event.getSource();
                        boolean dispatchThisEvent = true;
                        if (event instanceof MouseEvent) {
               MouseEvent me = (MouseEvent)event;
               MouseEvent newME =SwingUtilities.convertMouseEvent((Component)me.getSource(), me, this);
               Component target = SwingUtilities.getDeepestComponentAt((Component)me.getSource(), me.getX(), me.getY());
               // Mouse events outside the frame are dropped so other windows cannot be clicked.
               // Drags still pass, so a drag begun inside can move outside, and so do events on a
               // popup, such as the throttle list, which may reach past the frame.
               if(!this.contains(newME.getPoint()) && me.getID() != MouseEvent.MOUSE_DRAGGED
                  && SwingUtilities.getAncestorOfClass(JPopupMenu.class, target) == null){
                  dispatchThisEvent = false;
               }
                        }
            if (dispatchThisEvent) {
                // Dispatch by event type: an ActiveEvent runs itself, other events go to their
                // Component or MenuComponent source, and anything else is only logged.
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
            }
     else{
        // Off the event thread the caller waits on this frame's monitor; each notifyAll from
        // stopModal wakes it to recheck isVisible, and an interrupt ends the wait silently.
        while(isVisible())
          wait();
          }
       }catch(InterruptedException ie){}
    }

    /**
     * Wakes only threads waiting in startModal's non-event-thread branch; the event-thread loop
     * ends by itself once isVisible() turns false.
     */
    private synchronized void stopModal(){
       notifyAll();
    }

    public void setModal(boolean b){
      modal = b;
    }

    public boolean isModal(){
      return modal;
    }


 /**
  * Returns the existing frame if there is one that has not been closed. Its arguments are then
  * ignored, so the frame keeps the session it was first built for.
  */
 public static NavSessionEdit Instance(NavSanWizard parent, String sessionName1,String Throttle1,String StorName) throws HeadlessException {
    // isClosed becomes true after dispose or after the title-bar close button, which setClosable
    // enables.
    if(m_navSessionEdit==null || m_navSessionEdit.isClosed()) {
        m_navSessionEdit = new NavSessionEdit(parent,sessionName1,Throttle1,StorName);
    }
   return m_navSessionEdit;
 }

/**
 * Resources must be loaded before the font and the labels read their properties. An exception from
 * jbInit is printed and construction continues. The fields are assigned before initOtherComponents
 * because it reads them.
 */
public NavSessionEdit(NavSanWizard m_wizard,String sessionName1,String Throttle1,String StorName) throws HeadlessException{
  NAV.initResources();
  // The 11-point plain font named by a resource property; jbInit applies it to the labels and
  // buttons, so it must exist first.
  f = new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 11);
  try {
      this.setSize(280,130);
      jbInit();
  }
  catch(Exception ex) {
    ex.printStackTrace();
  }
  sessionName=sessionName1;
  sessionThrottle = Throttle1;
  parent = m_wizard;

   // Call to populate the form with data
 initOtherComponents();
 }
 private void initOtherComponents(){
    m_jtxtLabel.setText(sessionName);
    url = this.getClass().getResource("NavSessionEdit.class");
    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_fc.gif")));
    // Reads the selection of a shared static table. Row 0 gives the first fixed name, and any
    // other row, including -1 when nothing is selected, gives the second.
    int rowSelected=NavSanStoragesystemPanel.tblstoragesystem.getSelectedRow();
    String storageName;
    if(rowSelected==0)
      storageName="cx4-Bott-92"; 
    else
      storageName="cx4-Top-90";

   
    String m_title = storageName+"-"+NAV.getProperty("Navisphere.NAV1702");
  this.setTitle(m_title);

  m_jcmbThrottle.setMaximumRowCount(5);
  m_jcmbThrottle.setFont(f);
  // Items are the strings "1" to "10", so index i holds the value i+1.
  for (int cnt = 1; cnt <= 10; cnt++)
      m_jcmbThrottle.addItem(String.valueOf(cnt));
  // This second call replaces the 5 set above, so the dropdown shows 3 rows at a time and scrolls
  // for the rest.
  m_jcmbThrottle.setMaximumRowCount(3);
  // Throws NumberFormatException for a null or non-numeric throttle, and that escapes the
  // constructor. Values 1 to 10 select index value-1, e.g. "3" selects index 2. Anything else
  // selects index 0.
  int ithrot = Integer.parseInt(sessionThrottle);

  if (ithrot==1)
    m_jcmbThrottle.setSelectedIndex(0);
   else if (ithrot==2)
    m_jcmbThrottle.setSelectedIndex(1);
   else if (ithrot==3)
    m_jcmbThrottle.setSelectedIndex(2);
   else if (ithrot==4)
    m_jcmbThrottle.setSelectedIndex(3);
   else if (ithrot==5)
    m_jcmbThrottle.setSelectedIndex(4);
   else if (ithrot==6)
    m_jcmbThrottle.setSelectedIndex(5);
   else if (ithrot==7)
    m_jcmbThrottle.setSelectedIndex(6);
   else if (ithrot==8)
    m_jcmbThrottle.setSelectedIndex(7);
   else if (ithrot==9)
    m_jcmbThrottle.setSelectedIndex(8);
   else if (ithrot==10)
    m_jcmbThrottle.setSelectedIndex(9);
   else
    m_jcmbThrottle.setSelectedIndex(0);

 }

  /**
   * An empty name returns without calling updateSession; the OK handler disposes the frame either
   * way.
   */
  private void processOK() {
    String tempName;
    tempName = m_jtxtLabel.getText();
    String tempThrot;
    // Always one of the "1" to "10" strings added in initOtherComponents.
    tempThrot = (String)m_jcmbThrottle.getSelectedItem();
      if (tempName == null || tempName.equals("")) {
       return;
     }
    parent.updateSession(tempName,tempThrot);
  }


 /**
  * Grid layout: row 0 holds the name label and a text field that takes the extra width (weight
  * 1.0), row 1 the throttle label and list, and row 2 a button panel spanning both columns. The
  * Help button is created disabled.
  */
 private void jbInit() throws Exception {
  m_jlblName.setToolTipText("");
  m_jlblName.setText(NAV.getProperty("Navisphere.NAV0385"));
  m_jlblName.setFont(f);

  getContentPane().setLayout(gridBagLayout1);
  m_jlblThrottle.setToolTipText("");
  m_jlblThrottle.setText(NAV.getProperty("Navisphere.NAV0504"));
  m_jlblThrottle.setFont(f);
  m_jtxtLabel.setText("");
  m_jtxtLabel.setFont(this.f);
  m_jbutCancel.setMaximumSize(new Dimension(95, 25));
  m_jbutCancel.setMinimumSize(new Dimension(95, 25));
  m_jbutCancel.setPreferredSize(new Dimension(95, 25));
  m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
  m_jbutCancel.setFont(f);
  m_jbutCancel.addActionListener(new NavSessionEdit_m_jbutCancel_actionAdapter(this));
  m_jbutHelp.setEnabled(false);
  m_jbutHelp.setMaximumSize(new Dimension(80, 25));
  m_jbutHelp.setMinimumSize(new Dimension(80, 25));
  m_jbutHelp.setPreferredSize(new Dimension(80, 25));
  m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
  m_jbutHelp.setFont(f);
  m_jbutHelp.addActionListener(new NavSessionEdit_m_jbutHelp_actionAdapter(this));
  m_jbutOk.setMaximumSize(new Dimension(60, 25));
  m_jbutOk.setMinimumSize(new Dimension(60, 25));
  m_jbutOk.setOpaque(true);
  m_jbutOk.setPreferredSize(new Dimension(60, 23));
  m_jbutOk.setMnemonic('0');
  m_jbutOk.setText(NAV.getProperty("Navisphere.NAV0052"));
  m_jbutOk.setFont(f);
  m_jbutOk.addActionListener(new NavSessionEdit_m_jbutOk_actionAdapter(this));
  this.setClosable(true);
  this.setResizable(true);
   m_jcmbThrottle.setMinimumSize(new Dimension(40, 23));
  m_jcmbThrottle.setPreferredSize(new Dimension(40, 23));
  getContentPane().add(m_jlblName,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 5, 5, 0), 0, 0));
  getContentPane().add(m_jlblThrottle,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
  getContentPane().add(m_jtxtLabel,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 10, 5, 0), 0, 0));
  getContentPane().add(m_jcmbThrottle,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
  getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 10, 0), 0, 0));
  m_jpnlButtons.add(m_jbutOk, null);
  m_jpnlButtons.add(m_jbutCancel, null);
  m_jpnlButtons.add(m_jbutHelp, null);
 }
    /**
     * Finds help frames on the shared desktop by exact class name and brings each one to the
     * front. A new help frame is created and added only when none is found.
     */
    private void processHelp(){
    NavHelpNavigatorFrame helpform = null;
    boolean m_helpExist = false;

    JInternalFrame fr[] = NavMainApplet.desktop.getAllFrames();
    for (int i=0;i<fr.length; i++) {
      if (fr[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
        m_helpExist=true;
        helpform = (NavHelpNavigatorFrame) fr[i];
        helpform.toFront();
      }
    }

    if (m_helpExist==false) {
      helpform = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
      NavMainApplet.desktop.add(helpform);
    }

  }
  void m_jbutHelp_actionPerformed(ActionEvent e) {

    stopModal();
    processHelp();

  }

  /**
   * The wizard is told to clear its edit state, and the instance is reset so Instance builds a new
   * frame. Disposing hides the frame, which ends the modal loop.
   */
  void m_jbutCancel_actionPerformed(ActionEvent e) {
    parent.clearSessionEdit();
     m_navSessionEdit = null;
    super.dispose();

  }

  /**
   * The duplicate check uses the trimmed name. On a duplicate the error is shown and the frame
   * stays open for correction; otherwise the edit is applied and the wizard's Edit button is
   * disabled.
   */
  void m_jbutOk_actionPerformed(ActionEvent e) {
   if (parent.isDuplicate(m_jtxtLabel.getText().trim(),true)){
      parent.showDuplicateErrorDialog(true,m_jtxtLabel.getText().trim());
      return;
    }else{
      processOK();
      parent.m_jbutEdit.setEnabled(false);
    }

    m_navSessionEdit = null;

   super.dispose();

  }


}
