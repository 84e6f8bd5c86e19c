/*
 * Shows a modal Yes/No confirmation: a word-wrapped, read-only message in a vertical scroll pane,
 * plus an image, a second text line and two buttons, all at fixed positions. The constructor
 * stores the texts and sizes the dialog at 420 by 235, placed at the screen position of the given
 * panel. It then calls jbInit to build the components and listeners. Because the dialog is modal,
 * the caller's setVisible(true) blocks until actionYes or actionNo hides it, and the caller then
 * reads yes. A private helper builds a separate success dialog and adds it to the applet desktop.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Modal confirmation dialog with a scrolling message, an icon and a second text line. Yes, No and
 * closing the window hide and dispose it; Yes also sets yes for the caller.
 */
public class NavConfirmLargeDialog extends JDialog {
URL url = null;
  Border border1;
  JButton jButton1 = new JButton();
  Border border2;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JFrame frame = null;
  String titleURL="";
  String innerImageURL="";
  String text1="";
  String text2="";
  JPanel panel=null;
  /** Set when the dialog was closed with Yes; read by the caller once the modal dialog returns. */
  public boolean yes = false;


  JPanel jCompoentPanel = new JPanel();
    JLabel jInnerImageLabel = new JLabel();
    JLabel jText2Label = new JLabel();
    JButton jYesButton = new JButton();
    JButton jNoButton = new JButton();
  Border border3;
  JTextArea jTextArea = new JTextArea();
  Border border4;
  JScrollPane jTextAreaScrollPane = new JScrollPane();
  Border border5;
    NAVLanguage NAV = new NAVLanguage();

  public NavConfirmLargeDialog(JFrame frame, JPanel p, String title, String iconURL, String imageURL, String text1, String text2) {
    // The third argument makes the dialog modal against frame before any content exists.
    super(frame, title,true);



    // Any exception during setup, including one from jbInit, is caught and dropped, so the dialog
    // comes back with only the parts set before the failure. For example, getLocationOnScreen
    // throws IllegalComponentStateException when p is not showing.
    try {
        NAV.initResources();
      panel=p;
      jTextArea.setText(text1);
      jTextArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
      this.text2=text2;
      this.jText2Label.setText(this.text2);
      this.innerImageURL=imageURL;
      url = this.getClass().getResource("NavConfirmLargeDialog.class");

      // This sets the icon on the owner frame passed in; ImageIcon reads iconURL as a file name.
      frame.setIconImage(new ImageIcon(iconURL).getImage());
      this.setSize(new Dimension(420,235));
      this.setResizable(false);
      this.setLocation(p.getLocationOnScreen());
      this.setBackground(NavMainApplet.systemBGColor);
      this.setModal(true);
      System.out.println("Constructor");
      jbInit();
    }
    catch(Exception e) {
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
  System.out.println("init ");
      jTextAreaScrollPane.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    border2 = BorderFactory.createLineBorder(Color.darkGray,1);
    border3 = BorderFactory.createLineBorder(Color.gray,1);
    border4 = BorderFactory.createEmptyBorder();
    border5 = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(142, 142, 142));
    jCompoentPanel.setMinimumSize(new Dimension(380,150));
    jCompoentPanel.setPreferredSize(new Dimension(380, 150));

    // With a null layout each child keeps the fixed bounds set below; nothing is repositioned by
    // size changes, and the dialog is not resizable anyway.
    jCompoentPanel.setLayout(null);
      System.out.println("1 ");
    jInnerImageLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jInnerImageLabel.setForeground(Color.black);
    jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
    this.jInnerImageLabel.setIcon(new ImageIcon(this.innerImageURL));
    jInnerImageLabel.setBounds(new Rectangle(9, 12, 27, 27));
    jText2Label.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    System.out.println("2 ");
    jText2Label.setForeground(Color.black);
    jText2Label.setBounds(new Rectangle(41, 163, 229, 19));
    jYesButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jYesButton.setMnemonic('Y');
    jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));
    jYesButton.setBounds(new Rectangle(270, 185, 62, 23));
    System.out.println("3 ");
    jYesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jYesButton_actionPerformed(e);
      }
    });
    jNoButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jNoButton.setMnemonic('N');
    jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
    jNoButton.setBounds(new Rectangle(338, 184, 60, 23));
    System.out.println("4 ");
    jNoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jNoButton_actionPerformed(e);
      }
    });
    // Word wrapping together with HORIZONTAL_SCROLLBAR_NEVER below makes long messages wrap and
    // scroll only vertically.
    jTextArea.setWrapStyleWord(true);
    jTextArea.setLineWrap(true);
    jTextArea.setBorder(border4);
    jTextArea.setEditable(false);
    System.out.println("5 ");
    jTextArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
    jTextAreaScrollPane.getViewport().setBackground(Color.white);
    jTextAreaScrollPane.setBorder(border5);
    jTextAreaScrollPane.setBounds(new Rectangle(41, 4, 362, 149));
    this.getContentPane().add(jCompoentPanel, BorderLayout.CENTER);
    jCompoentPanel.add(this.jTextAreaScrollPane, null);
    jCompoentPanel.add(this.jInnerImageLabel, null);
    jCompoentPanel.add(this.jText2Label, null);
    jCompoentPanel.add(this.jYesButton, null);
    jCompoentPanel.add(this.jNoButton, null);
    System.out.println("6 ");
    this.jTextAreaScrollPane.getViewport().add(jTextArea, null);
    jTextAreaScrollPane.setHorizontalScrollBarPolicy(jTextAreaScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jTextAreaScrollPane.setVerticalScrollBarPolicy(jTextAreaScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jTextAreaScrollPane.setAutoscrolls(false);
    System.out.println("7 ");
    // The window close box is routed to actionNo, so a closed dialog reads the same as No to the
    // caller.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        this_windowClosing(e);
      }
    });
    System.out.println("8 ");

    // Moves the caret to the start each time the dialog is shown, so the scroll pane displays the
    // beginning of the message.
    this.addComponentListener(new ComponentAdapter(){
      public void componentShown(ComponentEvent e)
      {
        jTextArea.setCaretPosition(0);
      }
    });
    System.out.println("9 ");
  }


  void jYesButton_actionPerformed(ActionEvent e) {
    this.actionYes();
  }

  void jNoButton_actionPerformed(ActionEvent e) {
    this.actionNo();
  }

  /**
   * yes is set before setVisible(false) because hiding a modal dialog releases the caller's
   * blocked setVisible(true) call, which then reads yes.
   */
  public void actionYes()
    {
        yes = true;
        setVisible(false);
        dispose();
    }

  public void actionNo()
  {
      setVisible(false);
      dispose();
  }

  void this_windowClosing(WindowEvent e) {
    actionNo();
  }


  /**
   * Reads the message text from NAV and builds two image paths relative to this class's URL. It
   * then adds a new NavSuccessErrorDialog, owned by a fresh JFrame, to the applet desktop.
   */
  private void showSuccesDialog(String title) {
String firstMessage = new String();
JFrame framePanel = new JFrame();

    firstMessage = NAV.getProperty("Navisphere.NAV0774") ;
    System.out.println("firstMessage = " + firstMessage) ;
    System.out.println("title = " + title) ;
    String imageIconUrl =  CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
    String closeButtonUrl = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");


    NavSuccessErrorDialog successDialog = new NavSuccessErrorDialog(framePanel, null,
        title, imageIconUrl, closeButtonUrl, firstMessage);
    NavMainApplet.desktop.add(successDialog);
  }
}
