/*
 * Builds an internal frame for defining a new template as four tabs with a row of Help, Cancel,
 * Apply and OK buttons below them. The tabs are General, Email, Paging and SNMP, and the Email and
 * Paging tabs are supplied by separate panel classes. The constructor sets the frame properties,
 * loads the language resources and the shared font, and creates the email and paging panels before
 * calling jbInit. jbInit builds the General and SNMP tabs, and panelGeneral builds its content
 * from panelEvents and panelActions. The two event radio buttons switch between enabling the
 * severity and category check boxes and enabling only the Advanced button.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class NavCreateNewtemplateFrame extends NavStandardInternalFrame {
  private JTabbedPane jTabbedPaneProperties = new JTabbedPane();
  private JPanel panelGeneral = new JPanel();
  private JPanel panelEmail = new JPanel();
  private JPanel panelPaging = new JPanel();
  private JPanel panelSNMP = new JPanel();
  private JLabel lblTemplate = new JLabel();
  private JTextField txtfieldTemplate = new JTextField();
  private TitledBorder titledBorder1;
  private JPanel panelType = new JPanel();
  private JPanel panelSeverity = new JPanel();
  private TitledBorder titledBorder2;
  private JPanel panelCategory = new JPanel();
  private TitledBorder titledBorder3;
  private JRadioButton radioGeneral = new JRadioButton();
  private JRadioButton radioExplicitEvents = new JRadioButton();
  private JButton btnAdvanced = new JButton();
  private JCheckBox chkInformation = new JCheckBox();
  private JCheckBox chkWarning = new JCheckBox();
  private JCheckBox chkError = new JCheckBox();
  private JCheckBox chkCritical = new JCheckBox();
  /**
   * Holds the General and Explicit Events radio buttons so that selecting one deselects the other.
   */
  private ButtonGroup btnGroupEvents = new ButtonGroup();
  private JCheckBox chkBasicArray = new JCheckBox();
  private JCheckBox chkMirrorView = new JCheckBox();
  private JCheckBox chkSnapView = new JCheckBox();
  private JCheckBox chkIP = new JCheckBox();
  private JButton btnHelp = new JButton();
  private JButton btnCancel = new JButton();
  private JButton btnApply = new JButton();
  private JButton btnOK = new JButton();
  private TitledBorder titledBorder4;
  private JCheckBox chkActionLog = new JCheckBox();
  private JCheckBox chkActionSingle = new JCheckBox();
  private JButton btnAddResponse = new JButton();
  private JLabel lblSNMP = new JLabel();
  private JLabel lblCommunity = new JLabel();
  private JTextField txtFieldSNMP = new JTextField();
  private JTextField
      txtFieldCommunity = new JTextField();
  private JButton btnTest = new JButton();
  private JButton btnClear = new JButton();
  /**
   * Set in jbInit to this class's own resource URL and used to resolve the frame icon path.
   */
  URL url;
  String title = null;
  NavTemplateEmailPanel emailPanel;
  NavTemplatePagingPanel pagingPanel;
  /**
   * Its properties are read only after the constructor calls initResources, which happens before
   * jbInit builds any labelled component.
   */
  NAVLanguage NAV = new NAVLanguage();
  /**
   * Created in the constructor and used by jbInit and panelSNMP; the other panel builders create
   * their own local font from the same property.
   */
  Font font;
  // Create a new Create New Template Frame.
  public NavCreateNewtemplateFrame(String title) {
      // Any exception during setup is only printed, so the frame can stay on screen with only some
      // of its components.
      try {
          this.title = title;
          setMaximizable(true);
          setIconifiable(true);
          setClosable(true);
          setResizable(true);
          // The starting width of 725 is larger than the preferred and minimum width of 580, so
          // the frame opens wider than its minimum.
          setSize(new Dimension(725, 460));
          setPreferredSize(new Dimension(580, 460));
          setMinimumSize(new Dimension(580, 460));
          setVisible(true);
          setTitle(title);
          //setResources for language
          NAV.initResources();
          font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
          //install the key mnemonic for all Component
          UIManager.put("Button.showMnemonics", Boolean.TRUE);

          // jbInit adds both panels as tabs, so they have to exist before it is called.
          emailPanel = new NavTemplateEmailPanel();
          pagingPanel = new NavTemplatePagingPanel();
          jbInit();
      }
      catch (Exception e) {
          // Only the message is printed, and no stack trace, so the failing line is not reported.
          System.out.println("Exception in NavCreateNewtemplateFrame" +e.getMessage());
      }
  }
  // Initializes all of the UI components.
  public void jbInit() {
      // The icon path is built from this URL, so the image is looked up relative to where this
      // class file was loaded from.
      url = this.getClass().getResource("NavCreateNewtemplateFrame.class");
    super.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
      try {
          Layouter l = new Layouter(this.getContentPane());
          // The General tab title comes from the same key as the General radio button text,
          // NAV0900.
          jTabbedPaneProperties.add(panelGeneral(),NAV.getProperty("Navisphere.NAV0900"));
          jTabbedPaneProperties.add(emailPanel, NAV.getProperty("Navisphere.NAV1507"));
          jTabbedPaneProperties.add(pagingPanel, NAV.getProperty("Navisphere.NAV1513"));
          // panelSNMP uses the field font, which the constructor sets before calling jbInit.
          jTabbedPaneProperties.add(panelSNMP(), NAV.getProperty("Navisphere.NAV1516"));
          jTabbedPaneProperties.setFont(font);
          l.add(jTabbedPaneProperties, 20, 20, 995, 870, true, 0, 0, 0, 0, 0);

          btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
          btnHelp.setFont(font);
          btnHelp.setMnemonic('H');

          btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
          btnCancel.setFont(font);
          btnCancel.setMnemonic('C');

          btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
          btnApply.setFont(font);
          btnApply.setMnemonic('A');
          // Apply and OK start disabled, and this class never enables them or attaches listeners
          // to them.
          btnApply.setEnabled(false);

          btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
          btnOK.setFont(font);
          btnOK.setMnemonic('O');
          btnOK.setEnabled(false);

          btnCancel.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  btnCancel_actionPerformed(e);
              }
          });
          // Advanced is only enabled while Explicit Events is selected.
          btnAdvanced.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  btnAdvanced_actionPerformed(e);
              }
          });
          btnHelp.addActionListener(
              new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent ae) {
                      // Opens a help window built without any reference to this frame.
                      new NavHelpNavigator();
                  }
              }

          );

          // The first coordinate decreases from Help at 875 through Cancel at 725 and Apply at 595
          // to OK at 455, so the row reads OK, Apply, Cancel, Help from left to right.
          l.add(btnHelp, 875, 930, 995, 990, true, 0, 0, 0, 0, 0);
          l.add(btnCancel, 725, 930, 876, 990, true, 0, 0, 0, 0, 0);
          l.add(btnApply, 595, 930, 725, 990, true, 0, 0, 0, 0, 0);
          l.add(btnOK, 455, 930, 595, 990, true, 0, 0, 0, 0, 0);
      }
      catch (Exception e) {
          System.out.println("Exception in Method jbInit()" + e.getMessage());
      }
  }
  // Initializes the panel displayed when the user
  // selects the "General" tab.
  public JPanel panelGeneral(){
      // This local font hides the field font, but it is read from the same property, so the text
      // looks the same.
      Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
      JPanel panel = new JPanel();
      lblTemplate.setText(NAV.getProperty("Navisphere.NAV0502"));
      lblTemplate.setFont(font);
      // The template name field starts pre-filled with localized text that the user can replace.
      txtfieldTemplate.setText(NAV.getProperty("Navisphere.NAV0388"));
      txtfieldTemplate.setFont(font);
      // The SNMP tab text fields get their font here and not in panelSNMP, so their font depends
      // on this method having run.
      txtFieldSNMP.setFont(font);
      txtFieldCommunity.setFont(font);
      try {
          btnAddResponse.setText(NAV.getProperty("Navisphere.NAV2101"));
          btnAddResponse.setFont(font);
          btnAddResponse.setMnemonic('R');
          // Add Response starts disabled and has no listener in this class.
          btnAddResponse.setEnabled(false);
          Layouter l = new Layouter(panel);
          l.add(lblTemplate, 20, 40, 200, 90, true, 0, 0, 0, 0, 0);
          l.add(txtfieldTemplate, 210, 30, 990, 90, true, 0, 0, 0, 0, 0);
          // Each call builds new Events and Actions panels but reuses the same check box fields,
          // and a component can have only one parent.
          l.add(panelEvents(), 10, 100, 1000, 600, true, 0, 0, 0, 0, 0);
          l.add(panelActions(), 10, 605, 1000, 850, true, 0, 0, 0, 0, 0);
          l.add(btnAddResponse,750,860,999,950,true,0,0,0,0,0);
      }
      catch(Exception e)
      {
           System.out.println("Exception in Method panelGeneral()"+ e.getMessage());
      }
      // The panel is returned even if the layout threw part way through, so it may be only partly
      // filled.
      return panel;
  }
  // Initializes the panel that contains the "Events" panel and its related components:
  // a general radio button, an explicit events radio button, and the event selection panels.
  public JPanel panelEvents() {
      Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
      JPanel panel = new JPanel();
      TitledBorder panelBorder = new
          TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                        new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1792"));
      panelBorder.setTitleFont(font);
      panel.setBorder(panelBorder);
      // UIManager settings are global, so this affects radio buttons everywhere in the application
      // and not only in this frame.
      UIManager.put("Radio.showMnemonics", Boolean.TRUE);
      radioGeneral.setMnemonic('G');
      radioGeneral.setText(NAV.getProperty("Navisphere.NAV0900"));
      radioGeneral.setFont(font);
      radioGeneral.setSelected(true);

      radioExplicitEvents.setText(NAV.getProperty("Navisphere.NAV0896"));
      radioExplicitEvents.setMnemonic('x');
      radioExplicitEvents.setFont(font);
      // Once grouped, selecting one button deselects the other, and both buttons send an item
      // event to their listeners.
      btnGroupEvents.add(radioGeneral);
      btnGroupEvents.add(radioExplicitEvents);
      radioGeneral.addItemListener(new java.awt.event.ItemListener() {
          public void itemStateChanged(ItemEvent e) {
              radioGeneral_itemStateChanged(e);
          }
      });
      radioExplicitEvents.addItemListener(new java.awt.event.ItemListener() {
          public void itemStateChanged(ItemEvent e) {
              radioExplicitEvents_itemStateChanged(e);
          }
      });
      btnAdvanced.setText(NAV.getProperty("Navisphere.NAV0013"));
      btnAdvanced.setMnemonic('d');
      btnAdvanced.setFont(font);
      btnAdvanced.setEnabled(false);
      btnAdvanced.setMaximumSize(new Dimension(60, 40));

      // A new local panel is built here for the severity check boxes on each call.
      JPanel panelSeverity = new JPanel();
      TitledBorder titledBorder2 = new
          TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                        new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV0002"));
      titledBorder2.setTitleFont(font);
      panelSeverity.setBorder(titledBorder2);
      // A vertical BoxLayout stacks the check boxes in a column with a 2-pixel strut after each
      // one.
      panelSeverity.setLayout(new BoxLayout(panelSeverity, BoxLayout.Y_AXIS));

      chkInformation.setText(NAV.getProperty("Navisphere.NAV0112"));
      chkInformation.setFont(font);
      chkInformation.setMnemonic('I');
      chkWarning.setText(NAV.getProperty("Navisphere.NAV0138"));
      chkWarning.setFont(font);
      chkWarning.setMnemonic('W');
      chkError.setText(NAV.getProperty("Navisphere.NAV0109"));
      chkError.setFont(font);
      chkError.setMnemonic('E');
      chkCritical.setText(NAV.getProperty("Navisphere.NAV0100"));
      chkCritical.setFont(font);
      chkCritical.setMnemonic('t');

      panelSeverity.add(chkInformation);
      panelSeverity.add(Box.createVerticalStrut(2));
      panelSeverity.add(chkWarning);
      panelSeverity.add(Box.createVerticalStrut(2));
      panelSeverity.add(chkError);
      panelSeverity.add(Box.createVerticalStrut(2));
      panelSeverity.add(chkCritical);
      panelSeverity.add(Box.createVerticalStrut(2));

      JPanel panelCategory = new JPanel();
      TitledBorder titledBorder3 = new
          TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                        new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV1791"));
      titledBorder3.setTitleFont(font);
      panelCategory.setBorder(titledBorder3);
      panelCategory.setLayout(new BoxLayout(panelCategory, BoxLayout.Y_AXIS));

      chkBasicArray.setText(NAV.getProperty("Navisphere.NAV0095"));
      chkBasicArray.setFont(font);
      chkBasicArray.setMnemonic('B');
      chkMirrorView.setText(NAV.getProperty("Navisphere.NAV0117"));
      chkMirrorView.setFont(font);
      chkMirrorView.setMnemonic('s');
      // SnapView is the only category check box that gets no mnemonic.
      chkSnapView.setText(NAV.getProperty("Navisphere.NAV0127"));
      chkSnapView.setFont(font);
      chkIP.setText(NAV.getProperty("Navisphere.NAV0114"));
      chkIP.setFont(font);
      chkIP.setMnemonic('P');

      panelCategory.add(chkBasicArray);
      panelCategory.add(Box.createVerticalStrut(2));
      panelCategory.add(chkMirrorView);
      panelCategory.add(Box.createVerticalStrut(2));
      panelCategory.add(chkSnapView);
      panelCategory.add(Box.createVerticalStrut(2));
      panelCategory.add(chkIP);
      panelCategory.add(Box.createVerticalStrut(2));
      try {
          Layouter l = new Layouter(panel);
          // Both radio buttons sit in the left column, with Advanced lower in the same column,
          // severity in the middle and category on the right.
          l.add(radioGeneral, 1, 50, 230, 150, true, 0, 0, 0, 0, 0);
          l.add(radioExplicitEvents, 1, 250,
                230, 350, true, 0, 0, 0, 0, 0);
          l.add(btnAdvanced, 30, 750, 230, 950, true, 0, 0, 0, 0, 0);
          l.add(panelSeverity, 235, 40,
                610, 930, true, 0, 0, 0, 0, 0);
          l.add(panelCategory, 610, 40,
                1001, 930, true, 0, 0, 0, 0, 0);
      }
      catch(Exception e)
      {
          System.out.println("Exception in Method panelEvents()"+ e.getMessage());
      }
      return panel;
  }
  /**
   * Builds the Actions box as a column of the log and single-action check boxes, using BoxLayout
   * with 2-pixel struts and not Layouter.
   */
  public JPanel panelActions(){
      Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
      JPanel panel = new JPanel();
      TitledBorder panelBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140)), NAV.getProperty("Navisphere.NAV0001"));
      panelBorder.setTitleFont(font);
      panel.setBorder(panelBorder);
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      chkActionLog.setText(NAV.getProperty("Navisphere.NAV0115"));
      chkActionLog.setFont(font);
      chkActionLog.setMnemonic('L');
      chkActionSingle.setText(NAV.getProperty("Navisphere.NAV0126"));
      chkActionSingle.setFont(font);
      chkActionSingle.setMnemonic('n');
      panel.add(chkActionLog);
      panel.add(Box.createVerticalStrut(2));
      panel.add(chkActionSingle);
      panel.add(Box.createVerticalStrut(2));
      return panel;
  }
  // Initializes the panel displayed when the user
  // selects the "SNMP" tab.
  public JPanel panelSNMP(){
      JPanel panel = new JPanel();
      lblSNMP.setText(NAV.getProperty("Navisphere.NAV0468"));
      lblCommunity.setText(NAV.getProperty("Navisphere.NAV0283"));
      btnClear.setText(NAV.getProperty("Navisphere.NAV0024"));
      btnClear.setMnemonic('l');
      // Clear and Test start disabled and have no listeners in this class.
      btnClear.setEnabled(false);

      btnTest.setText(NAV.getProperty("Navisphere.NAV0079"));
      btnTest.setMnemonic('T');
      btnTest.setEnabled(false);

      lblSNMP.setFont(font);
      lblCommunity.setFont(font);
      btnClear.setFont(font);
      btnTest.setFont(font);
      // The host and community fields share a left edge at 300, and the labels in front of them
      // run from 20 to 300.
      Layouter l = new Layouter(panel);
      l.add(lblSNMP,20,120,300,160,true,0,0,0,0,0);
      l.add(txtFieldSNMP,300, 110, 950,170,true,0,0,0,0,0);
      l.add(lblCommunity, 20, 190, 300,230,true,0,0,0,0,0);
      l.add(txtFieldCommunity, 300,180, 950,240,true,0,0,0,0,0);
      // Clear sits to the right of Test at the bottom of the tab.
      l.add(btnClear,850,890,970,970,true,0,0,0,0,0);
      l.add(btnTest, 720,890,840,970,true,0,0,0,0,0);
      return panel;
  }
  // Enables the severity and category check boxes and disables the
  // "Advanced..." button when the "General" radio button is selected.
  public void radioGeneral_itemStateChanged(ItemEvent e) {
      // This handler also runs when General is deselected because Explicit Events was picked, and
      // this check makes that event do nothing.
      if (radioGeneral.isSelected()) {
          chkInformation.setEnabled(true);
          chkWarning.setEnabled(true);
          chkError.setEnabled(true);
          chkCritical.setEnabled(true);

          chkBasicArray.setEnabled(true);
          chkMirrorView.setEnabled(true);
          chkSnapView.setEnabled(true);
          chkIP.setEnabled(true);

          // Advanced is only needed for choosing explicit events, so it is turned off whenever
          // General is chosen.
          btnAdvanced.setEnabled(false);
      }

  }
  // Disables the severity and category check boxes and enables the
  // "Advanced..." button when the "Explicit Events" radio button is selected.
  public void radioExplicitEvents_itemStateChanged(ItemEvent e) {
      // For the same reason as the General handler, this check ignores the event sent when this
      // button is deselected.
      if (radioExplicitEvents.isSelected()) {
          chkInformation.setEnabled(false);
          chkWarning.setEnabled(false);
          chkError.setEnabled(false);
          chkCritical.setEnabled(false);

          chkBasicArray.setEnabled(false);
          chkMirrorView.setEnabled(false);
          chkSnapView.setEnabled(false);
          chkIP.setEnabled(false);
          btnAdvanced.setEnabled(true);
      }
  }
  // Closes the internal frame when the "Cancel" button is clicked.
  void btnCancel_actionPerformed(ActionEvent e) {
      // Closes the frame without reading or keeping any of the values entered.
      this.dispose();
  }

  // Creates the Advanced Events and Codes frame when the "Advanced..."
  // button is clicked.
  void btnAdvanced_actionPerformed(ActionEvent e) {
        // Each click adds another new frame to the shared desktop, so repeated clicks open several
        // frames.
        NavMainApplet.desktop.add(new NavAdvancedEventCodeFrame());
  }

}
