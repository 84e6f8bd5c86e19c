/*
 * Shows a closable, resizable internal window with a port node's properties: an icon, the node's
 * display text and, outside the iSCSI case, current and maximum speed rows. The constructor sets
 * size, frame icon and title, then picks one of two builders by the connection type. Each builder
 * places its labels and the OK button onto one panel through a Layouter and registers this frame
 * as the button's listener. actionPerformed then disposes the frame. Any exception thrown inside
 * the constructor's try block is caught and ignored, so setup can stop partway and leave a partly
 * built frame.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class NavPropertiesSPAFrame  extends  JInternalFrame implements ActionListener {
  NAVLanguage NAV = new NAVLanguage();
  URL url = null;
  Border border1, border2, border3, border4;
  JButton jButton1 = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JFrame frame=null;
  String titleURL="";
  String innerImageURL="";
  JPanel jComponentPanel = new JPanel();
  JLabel jInnerImageLabel = new  JLabel();
  JLabel messageLable = new JLabel();
  JLabel maxSpeedLable = new JLabel();
  JLabel curSpeedLable = new JLabel();
  JLabel maxValueLable = new JLabel();
  JLabel curValueLable = new JLabel();
  /**
   * Source of the display text and speed values; assigned in the constructor before either builder
   * reads it.
   */
  NavPortNode selectedNode;
  String curValue = "";
  String maxValue = "";
  String messageLableTest = "";
  JButton jOKButton = new JButton();
  JInternalFrame jFrame;


  /**
   * selectedNode must be non-null because it is dereferenced before the try block, so a null node
   * throws out of the constructor. A null connectionType instead fails inside the try block, where
   * the exception is swallowed.
   */
  public NavPropertiesSPAFrame(NavPortNode selectedNode,String title, String connectionType, String innerImageURL) {
    System.out.println("$$$$$$$ Inner innerImageURL::"+innerImageURL);
    System.out.println("$$$$$$$ Title Value Vectors$$$$$$$"+title);

    System.out.println("SP Port Name::"+selectedNode.getSPPorts());
    System.out.println("SP getFrameTitle getFrameTitle::"+selectedNode.getFrameTitle());
    this.selectedNode = selectedNode;
    this.innerImageURL=innerImageURL;
    // Must run before either builder, since both read the Navisphere.FONT4 font name through
    // NAV.getProperty.
    NAV.initResources();
    try{
      this.innerImageURL=innerImageURL;
      setSize(new Dimension(450,160));
      // The location of this class file serves as the base from which CommonUtility resolves the
      // frame icon's image path.
      url = this.getClass().getResource("NavPropertiesSPAFrame.class");
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_spPort.gif")));
      this.setTitle(title);
      this.setClosable(true);
      this.setIconifiable(true);
      this.setMaximizable(true);
      this.setResizable(true);

      // The match is exact and case-sensitive, so any other value, including "ISCSI", takes the
      // jbInit path with its speed rows.
      if(connectionType.equals("iSCSI")){
        jbInit_iSCSI();
      }else{
        jbInit();
      }
    }
    catch (Exception e) {
    }



  }
  private void jbInit() throws Exception {

    // Both the current and the maximum row are filled from the same getSpeed() call, so they
    // always show identical text.
    curValue =  selectedNode.getSpeed();
    maxValue =  selectedNode.getSpeed();
    // Initialize border
    border2 = BorderFactory.createLineBorder(Color.darkGray, 1);
    border3 = BorderFactory.createEmptyBorder();
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.
                               lightGray, new Color    (
        142, 142, 142));

    // Absolute positioning; the Layouter places the components.
    jComponentPanel.setLayout(null);

    // Assign layouter to JPanel
    Layouter layouter = new Layouter(jComponentPanel);
    // initialize the image label.
    jInnerImageLabel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    // This call replaces the SansSerif font set just above, so the family comes from the resource
    // key while the size stays at 12.
    jInnerImageLabel.setFont(new java.awt.Font(NAV.getProperty(
    "Navisphere.FONT4"), Font.PLAIN, 12));
    jInnerImageLabel.setForeground(Color.black);
    jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // innerImageURL is handed to the String form of ImageIcon, which treats it as a file name
    // rather than a URL.
    jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
    layouter.add(jInnerImageLabel, 30, 40, 130, 350, true, 0, 0, 0, 0, 0);



        messageLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        messageLable.setText(selectedNode.getDisplayText());
        layouter.add(messageLable, 130, 40, 950, 140, true, 0, 0, 0, 0, 0);
        curSpeedLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        // These captions are literal English text and are not looked up through NAV.
        curSpeedLable.setText("Current Speed");
        layouter.add(curSpeedLable, 130, 170, 600, 270, true, 0, 0, 0, 0, 0);
        curValueLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        curValueLable.setText(curValue);
        layouter.add(curValueLable, 620, 170, 750, 270, true, 0, 0, 0, 0, 0);

        maxSpeedLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        maxSpeedLable.setText("Maximum Speed");
        layouter.add(maxSpeedLable, 130, 300, 600, 400, true, 0, 0, 0, 0, 0);
        maxValueLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        maxValueLable.setText(maxValue);
        layouter.add(maxValueLable, 620, 300, 720, 400, true, 0, 0, 0, 0, 0);

        jOKButton.setText("OK");
        // Each builder adds the listener once, and the constructor runs only one builder, so a
        // click reaches actionPerformed a single time.
        jOKButton.addActionListener(this);
        layouter.add(jOKButton, 770, 700, 970, 900, true, 0, 0, 0, 0, 0);
    // Add the panel to the internal frame.
       this.add(jComponentPanel);
  }



  /**
   * Builds the iSCSI variant: only the icon, the display text and the OK button, with no speed
   * rows, and the message placed slightly lower than in jbInit.
   */
  private void jbInit_iSCSI() throws Exception {
    // Initialize border


    border2 = BorderFactory.createLineBorder(Color.darkGray, 1);
    border3 = BorderFactory.createEmptyBorder();
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.
                               lightGray, new Color    (
        142, 142, 142));

    // Absolute positioning; the Layouter places the components.
    jComponentPanel.setLayout(null);

    // Assign layouter to JPanel
    Layouter layouter = new Layouter(jComponentPanel);
    // initialize the image label.
    jInnerImageLabel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jInnerImageLabel.setFont(new java.awt.Font(NAV.getProperty(
    "Navisphere.FONT4"), Font.PLAIN, 12));
    jInnerImageLabel.setForeground(Color.black);
    jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
    jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
    layouter.add(jInnerImageLabel, 20, 40, 130, 350, true, 0, 0, 0, 0, 0);
     System.out.println("$$$$$$$$$$$$$$$$$$$$$$$:"+innerImageURL);


        messageLable.setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT4"), Font.PLAIN, 12));
        messageLable.setText(selectedNode.getDisplayText());
        layouter.add(messageLable, 130, 50, 950, 140, true, 0, 0, 0, 0, 0);

        jOKButton.setText("OK");
        jOKButton.addActionListener(this);
        layouter.add(jOKButton, 770, 700, 970, 900, true, 0, 0, 0, 0, 0);
    // Add the panel to the internal frame.
       this.add(jComponentPanel);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // The OK button is the only component that registers this listener, so any click on it closes
    // and releases the internal frame.
    dispose();
  }
}
