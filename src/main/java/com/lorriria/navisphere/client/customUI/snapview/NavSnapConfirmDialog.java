/*
 * Asks the user to confirm a SnapView session rollback and, on Yes, runs it on a separate thread
 * so the wait does not freeze the desktop. The constructor builds a fixed-layout frame centred on
 * the desktop and wires both buttons. Yes disables the buttons and starts run() on a new thread.
 * run() sleeps, writes FILE25, then passes every Swing change back to the event thread through
 * invokeLater. On failure it only restores the controls. On success it updates the session node,
 * optionally inserts a renamed copy, refreshes each internal frame's storage tree and disposes the
 * dialog.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanXML;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import org.w3c.dom.Node;

/**
 * Confirmation of a SnapView session rollback. Yes waits the time of the chosen recovery rate, then
 * marks the session rolled back in FILE25 (rollBack/rollBackStatus) and, when a new session name was
 * given, adds a copy of the session under that name (file and tree).
 */
public class NavSnapConfirmDialog extends JInternalFrame implements Runnable {

  /**
   * Language resources; initResources runs first in the constructor, before any getProperty call.
   */
  NAVLanguage NAV = new NAVLanguage();
  /**
   * Session node being rolled back; run() climbs three parents from it to the storage system, and
   * its direct parent receives any copy.
   */
  NavTreeXmlDAO dao;
  /**
   * Passed to Thread.sleep, so it is in milliseconds: 3000 delays the file update by three seconds
   * after Yes.
   */
  int sessionTime;
  /**
   * Never null after construction; an empty value means no copy is made.
   */
  String newSessionName;
  /**
   * Location of this class, used as the base when resolving the FILE25 path.
   */
  URL url = getClass().getResource("NavSnapConfirmDialog.class");
  JPanel jCompoentPanel = new JPanel();
  JTextArea m_jtxtArea = new JTextArea();
  JScrollPane jTextAreaScrollPane = new JScrollPane(m_jtxtArea);
  JLabel m_jlblMessage = new JLabel();
  JButton jYesButton = new JButton();
  JButton jNoButton = new JButton();

  public NavSnapConfirmDialog(NavTreeXmlDAO dao, String title, String iconPath, String message, int sessionTime, String newSessionName) {
    NAV.initResources();
    this.dao = dao;
    this.sessionTime = sessionTime;
    // For example "  snap2 " becomes "snap2", and null becomes "", which later selects the
    // four-argument updateSessionNode and skips the tree copy.
    this.newSessionName = newSessionName == null ? "" : newSessionName.trim();
    setTitle(title);
    setFrameIcon(new ImageIcon(iconPath));
    setClosable(true);
    setSize(360, 200);
    Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
    // Centres the frame in the visible area: for a 1000x800 area and this 360x200 frame the
    // location is (320, 300).
    setLocation((int) (rect.getWidth() / 2 - getWidth() / 2), (int) (rect.getHeight() / 2 - getHeight() / 2));
    // With no layout manager, each child below is placed only by its setBounds rectangle.
    jCompoentPanel.setLayout(null);
    m_jtxtArea.setText(message);
    m_jtxtArea.setLineWrap(true);
    m_jtxtArea.setWrapStyleWord(true);
    m_jtxtArea.setEditable(false);
    m_jtxtArea.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
    jTextAreaScrollPane.setBorder(BorderFactory.createEtchedBorder());
    jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 100));
    m_jlblMessage.setText(NAV.getProperty("Navisphere.NAV1641"));
    m_jlblMessage.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    m_jlblMessage.setBounds(new Rectangle(10, 110, 229, 19));
    jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));
    jYesButton.setBounds(new Rectangle(215, 140, 60, 23));
    jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
    jNoButton.setBounds(new Rectangle(280, 140, 60, 23));
    jYesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // With both buttons disabled, the buttons cannot start a second rollback thread or close
        // the dialog while one is pending.
        jYesButton.setEnabled(false);
        jNoButton.setEnabled(false);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The dialog itself is the Runnable, so run() below is what executes on this thread.
        new Thread(NavSnapConfirmDialog.this, "NavSnapRollBack").start();
      }
    });
    jNoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // No writes nothing; it only hides and releases the frame.
        setVisible(false);
        dispose();
      }
    });
    jCompoentPanel.setBackground(NavMainApplet.systemBGColor);
    jCompoentPanel.add(jTextAreaScrollPane);
    jCompoentPanel.add(m_jlblMessage);
    jCompoentPanel.add(jYesButton);
    jCompoentPanel.add(jNoButton);
    getContentPane().add(jCompoentPanel);
    setVisible(true);
  }

  /** The rollback itself: lasts sessionTime ms, then is written to the tree file and the tree. */
  public void run() {
    try {
      Thread.sleep(sessionTime);
    } catch (InterruptedException ie) {
    }
    // One timestamp is shared by the file update, the session node and any copy, so all three
    // match; it is final so the event-thread Runnable can read it.
    final String timeStamp = new Date().toString();
    // session item -> SNAPSESSION -> SNAPVIEW -> storage system, whose alias the XML lookup matches
    String arrayAlias = ((NavTreeXmlDAO) dao.getParent().getParent().getParent()).getAliasName();
    try {
      // The parser object is given the FILE25 name, and the document is parsed from that name
      // resolved against this class's location.
      NavSanXML sanXML = new NavSanXML(NAV.getProperty("Navisphere.FILE25"));
      Node doc = sanXML.parseXml(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
      // An empty new name selects the overload that only marks the rollback; otherwise the
      // overload that also takes the new session name is used.
      if (newSessionName.length() == 0)
        sanXML.updateSessionNode(doc, dao.getName(), arrayAlias, timeStamp);
      else
        sanXML.updateSessionNode(doc, dao.getName(), arrayAlias, timeStamp, newSessionName);
    } catch (Exception ex) {
      // Any failure leaves the tree node untouched and keeps the dialog open, so the user can
      // press Yes again or No.
      ex.printStackTrace();
      // The cursor and buttons are restored on the event thread, because this code runs on the
      // rollback thread.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          jYesButton.setEnabled(true);
          jNoButton.setEnabled(true);
        }
      });
      // Skips the success block, so the node is marked done only after the file update returned
      // without an exception.
      return;
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The node gets the same done state and timestamp that were just written to the file.
        dao.setRollback("rollBackdone");
        dao.setRollbackStatus(timeStamp);
        // Only frames of the given class are collected; if the result is null, the copy and
        // refresh are skipped, but the dialog still closes.
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (frames != null) {
          if (newSessionName.length() > 0) {
            // The copy takes the new name as both name and alias and starts as not rolled back.
            NavTreeXmlDAO copy = dao.makeClone(false);
            copy.setName(newSessionName);
            copy.setAliasName(newSessionName);
            copy.setRollback("rollBacknotdone");
            copy.setRollbackStatus(timeStamp);
            // The copy is appended after the parent's last child through the first frame's tree
            // model, so that model fires the insertion event.
            NavTreeXmlDAO parent = (NavTreeXmlDAO) dao.getParent();
            ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(copy, parent, parent.getChildCount());
          }
          // Each matching frame redraws its tree so that the new state and any copy become
          // visible.
          for (int i = 0; i < frames.length; i++) {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
          }
        }
        // The dialog closes only here, after a successful write.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setVisible(false);
        dispose();
      }
    });
  }
}
