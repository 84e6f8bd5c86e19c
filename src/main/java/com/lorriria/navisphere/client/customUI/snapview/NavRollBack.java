/*
 * Presents an internal frame for rolling back the snapshot held in a NavTreeXmlDAO, offering a
 * High, Medium or Low rate and an optional session name. The constructor lays out the widgets in
 * jbInit, stores the DAO and then calls initOtherComponents. That method titles the frame from the
 * DAO, disables OK and Cancel, and starts a thread that pauses one second, may add a warning
 * dialog, and then re-enables both buttons. OK writes the rate into the DAO and adds a confirm
 * dialog to the desktop. Cancel disposes the frame and Help raises or opens the help navigator,
 * each reached through a small adapter listener.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavRollBack
    extends JInternalFrame {

  /**
   * Layouts for the button row (3), the content pane (2), the recovery panel (1) and the rate
   * panel (4), as assigned in jbInit.
   */
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton m_jbutHelp = new JButton();
  JButton m_jbutCancel = new JButton();
  JPanel     m_jpnlButtons = new JPanel();
  JPanel  m_jpnlRate = new JPanel();
  JPanel  m_jpnlRecovery = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border1;
  TitledBorder titledBorder1;
  JCheckBox m_jchkStartSession = new JCheckBox();
  JLabel m_jlblSessionName = new JLabel();
  JTextField m_jtxtSessionName = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border2;
  TitledBorder titledBorder2;
  /**
   * Groups the three rate buttons so that selecting one clears the others; with Medium
   * preselected, one of them is selected whenever processOK runs.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JRadioButton m_jrbHigh = new JRadioButton();
  JRadioButton m_jrbMedium = new JRadioButton();
  JRadioButton m_jrbLow = new JRadioButton();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Location of this class file, used by initOtherComponents as the base for resolving the frame
   * icon path.
   */
  private URL url;
  private NavTreeXmlDAO dao;
  /**
   * Background thread started by initOtherComponents whose run calls showSessionWarning, so the
   * static sleep reached through t pauses that thread, not the caller.
   */
  private Thread t;
  JButton m_jbutOK = new JButton();
  NAVLanguage NAV = new NAVLanguage();

  /**
   * Failures from layout or setup are caught and printed, so the frame is still returned, possibly
   * only partly set up.
   */
  public NavRollBack(NavTreeXmlDAO dao) {
    NAV.initResources();
    System.out.println("1");
    try {
      this.setSize(400,250);
      this.jbInit();
      // The DAO must be assigned before initOtherComponents, which reads its name for the title
      // and starts the thread that reads its status.
      this.dao=dao;
      this.initOtherComponents();
    }catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Runs on thread t: waits one second and adds a warning naming the DAO alias when its status is
   * "snapActive". It then enables OK and Cancel on both paths; an interrupted sleep is swallowed.
   */
  public void showSessionWarning() {
    try {
      t.sleep(1000);
    }catch(Exception e){}

    if (dao.getStatus().equals("snapActive")){
      StringBuffer messageBuffer = new StringBuffer();
      messageBuffer.append(NAV.getProperty("Navisphere.NAV0802")+dao.getAliasName()+"\n\n");
      messageBuffer.append(NAV.getProperty("Navisphere.NAV0573"));
      NavSnapWarningDialog ui = new NavSnapWarningDialog(dao,messageBuffer.toString());
      NavMainApplet.desktop.add(ui);

    }
    m_jbutOK.setEnabled(true);
    m_jbutCancel.setEnabled(true);
}
  private void initOtherComponents() {
    System.out.println("init other");
    url=this.getClass().getResource("NavRollBack.class");
    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_sssessios.gif")));
    this.setTitle(dao.getName()+NAV.getProperty("Navisphere.NAV1711"));
    Font f = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
    buttonGroup1.add(m_jrbHigh);
    buttonGroup1.add(m_jrbMedium);
    buttonGroup1.add(m_jrbLow);
    m_jrbHigh.setFont(f);
    // Medium is the default rate, giving a session time of 2000 if the user accepts without
    // changing it.
    m_jrbMedium.setSelected(true);
    m_jrbMedium.setFont(f);
    // The name field is read-only until the start-session box is checked; the checkbox handler
    // toggles this.
    m_jtxtSessionName.setEditable(false);
    m_jbutOK.setEnabled(false);
    m_jbutCancel.setEnabled(false);
    m_jbutCancel.setFont(f);
    // Buttons stay disabled until the delayed session check has run
    t = new Thread () {
        public void run() {
          showSessionWarning();
        }
      };
    t.start();

  }

  /**
   * Maps the selected rate to a localized rate text and a session time, builds the confirmation
   * message, records the rate in the DAO and adds a confirm dialog. For example, High with the box
   * checked and the name " S1 " yields 3000 and the session name "S1".
   */
  private void processOK() {

    String rb_rate="";
    // This 500 is always replaced, since one of the three branches below runs: High gives 3000,
    // Medium 2000 and Low 1000.
    int session_time=500;
    if (m_jrbHigh.isSelected()) {
       rb_rate=NAV.getProperty("Navisphere.NAV0186");
       session_time = 3000;
    }
    else if (m_jrbMedium.isSelected()) {
      rb_rate=NAV.getProperty("Navisphere.NAV0194");
      session_time = 2000;
    }
    else {
      rb_rate=NAV.getProperty("Navisphere.NAV0190");
      session_time = 1000;
    }
    // The field counts only while the start-session box is checked, so a name typed before
    // unchecking starts no session.
    String sessionName = m_jchkStartSession.isSelected() ? m_jtxtSessionName.getText().trim() : "";

    StringBuffer messageBuffer = new StringBuffer();
    // With no session name the message ends with the no-session text; otherwise the name is placed
    // between two fixed fragments.
    if (sessionName.equals("")||sessionName.length()==0){
      messageBuffer.append(NAV.getProperty("Navisphere.NAV0833")+rb_rate+NAV.getProperty("Navisphere.NAV0704"));
      messageBuffer.append(NAV.getProperty("Navisphere.NAV0684"));
    }
    else{
      messageBuffer.append(NAV.getProperty("Navisphere.NAV0833")+rb_rate+NAV.getProperty("Navisphere.NAV0569")+sessionName+NAV.getProperty("Navisphere.NAV0574"));
    }

    // The DAO receives the rate text and the "rollBackdone" marker before the confirm dialog is
    // built, so the dialog gets a DAO already carrying both.
    dao.setRollbackStatus(rb_rate);
    dao.setRollback("rollBackdone");

    NavSnapConfirmDialog ui = new NavSnapConfirmDialog(dao,NAV.getProperty("Navisphere.NAV1635"),CommonUtility.getBaseFilePath(getClass().getResource("NavRollBack.class"),"/images/tree/nv_window.gif"),messageBuffer.toString(),session_time, sessionName);
    NavMainApplet.desktop.add(ui);

  }

  /**
   * Brings every open help navigator to the front and opens a new one only when none exists. The
   * match is on the exact class name, so subclasses are not counted.
   */
  private void processHelp() {
    boolean is_active = false;
    JInternalFrame[] frames = null;
    frames = NavMainApplet.desktop.getAllFrames();
    for (int i=0; i<frames.length ; i++) {
      if ((frames[i].getClass().getName()).equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame") ) {
        is_active = true;
        ( (NavHelpNavigatorFrame) frames[i]).toFront();
      }
    }
    if (!is_active) {
      NavHelpNavigatorFrame ui = new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
      NavMainApplet.desktop.add(ui);
    }
  }

  /**
   * Builds borders, localized texts and the grid layout: the recovery panel goes in row 0, the
   * rate panel in row 1 and the button row in row 2 of the content pane.
   */
  private void jbInit() throws Exception {
    System.out.println("init");
    Font f = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,NAV.getProperty("Navisphere.NAV1757"));
    titledBorder1.setTitleFont(f);
    border2 = BorderFactory.createEmptyBorder();
    titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1743"));
    titledBorder2.setTitleFont(f);
    m_jbutCancel.addActionListener(new NavRollBack_m_jbutCancel_actionAdapter(this));
    m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    m_jbutCancel.setFont(f);
    m_jbutCancel.addActionListener(new NavRollBack_m_jbutCancel_actionAdapter(this));
    m_jbutHelp.addActionListener(new NavRollBack_m_jbutHelp_actionAdapter(this));
    m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    m_jbutHelp.setFont(f);
    m_jbutHelp.addActionListener(new NavRollBack_m_jbutHelp_actionAdapter(this));
    this.getContentPane().setLayout(gridBagLayout2);
    m_jpnlButtons.setLayout(gridBagLayout3);
    m_jpnlButtons.setPreferredSize(new Dimension(400,50));
    m_jpnlButtons.setMinimumSize(new Dimension(400,50));
    m_jpnlRecovery.setLayout(gridBagLayout1);
    m_jpnlRecovery.setBorder(titledBorder1);
    m_jpnlRecovery.setMinimumSize(new Dimension(400,60));
    m_jpnlRecovery.setPreferredSize(new Dimension(400,60));
    m_jchkStartSession.setText(NAV.getProperty("Navisphere.NAV0076"));
    m_jchkStartSession.setFont(f);
    m_jchkStartSession.addActionListener(new NavRollBack_m_jchkStartSession_actionAdapter(this));
    m_jlblSessionName.setText(NAV.getProperty("Navisphere.NAV0456"));
    m_jlblSessionName.setFont(f);
    m_jtxtSessionName.setMinimumSize(new Dimension(120,20));
    m_jtxtSessionName.setPreferredSize(new Dimension(120,20));
    m_jtxtSessionName.setText("");
    m_jtxtSessionName.setFont(f);
    m_jpnlRate.setBorder(titledBorder2);
    m_jpnlRate.setMinimumSize(new Dimension(400,100));
    m_jpnlRate.setPreferredSize(new Dimension(400,100));
    m_jpnlRate.setLayout(gridBagLayout4);
    m_jrbHigh.setText(NAV.getProperty("Navisphere.NAV0187"));
    m_jrbHigh.setFont(f);
    m_jrbMedium.setText(NAV.getProperty("Navisphere.NAV0194"));
    m_jrbMedium.setFont(f);
    m_jrbLow.setText(NAV.getProperty("Navisphere.NAV0190"));
    m_jrbLow.setFont(f);
    this.setClosable(true);
    this.setIconifiable(true);
    this.setMaximizable(true);
    m_jbutOK.setText(NAV.getProperty("Navisphere.NAV0052"));
    m_jbutOK.addActionListener(new NavRollBack_m_jbutOK_actionAdapter(this));
    // OK takes all spare width (weightx 100 against 0) and is anchored east, which pushes OK,
    // Cancel and Help to the right edge.
    m_jpnlButtons.add(m_jbutOK, new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    m_jpnlButtons.add(m_jbutCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    m_jpnlButtons.add(m_jbutHelp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    // The rate panel fills both ways and shares extra height with the button row, since both have
    // weighty 1.
    this.getContentPane().add(m_jpnlRate, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_jpnlRate.add(m_jrbHigh, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    m_jpnlRate.add(m_jrbMedium, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    m_jpnlRate.add(m_jrbLow, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    // Fill NONE keeps the recovery panel at its 400 by 60 preferred size, centred, whatever the
    // frame width.
    this.getContentPane().add(m_jpnlRecovery, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    m_jpnlRecovery.add(m_jtxtSessionName, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 0, 0));
    m_jpnlRecovery.add(m_jlblSessionName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    m_jpnlRecovery.add(m_jchkStartSession, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  void m_jbutOK_actionPerformed(ActionEvent e) {
    processOK();
  }

  /**
   * Closes the frame without touching the DAO.
   */
  void m_jbutCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void m_jbutHelp_actionPerformed(ActionEvent e) {
    processHelp();

  }

  /**
   * Only the editable flag changes; any typed text stays in the field.
   */
  void m_jchkStartSession_actionPerformed(ActionEvent e) {
    if (m_jchkStartSession.isSelected())
      m_jtxtSessionName.setEditable(true);
    else
      m_jtxtSessionName.setEditable(false);
  }

}
