/*
 * Shows domain status in an internal frame that holds a NavDomainStatusPanel with OK and Help
 * buttons beneath it. The constructor sets the frame properties and icon, loads the language
 * resources, and creates the panel with a reference to this frame before jbInit lays everything
 * out. OK disposes the frame, and Help opens a separate help window.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class NavDomainStatusFrame
    extends NavStandardInternalFrame {


  NavDomainStatusPanel domainPanel;
  JButton btnOK, btnHelp;
  URL url;
  Font font;
  NAVLanguage NAV = new NAVLanguage();
  public NavDomainStatusFrame(String title) {

    try {
      // The icon path is built from this URL, so the lookup is relative to this class's package.
      url = this.getClass().getResource("NavConfigureDomainFrame.class");
      this.title = title;
      this.setMaximizable(true);
      this.setIconifiable(true);
      this.setClosable(true);
      this.setResizable(true);
      this.setSize(new Dimension(650, 400));
      this.setPreferredSize(new Dimension(650, 400));
      this.setMinimumSize(new Dimension(650, 400));
      super.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url," ")));

      this.setVisible(true);
      setTitle(title);
      super.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_window.gif")));
      //setResources for language
      NAV.initResources();
      font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

      // Must be created before jbInit, which adds it to the content pane.
      domainPanel = new NavDomainStatusPanel(this);

      jbInit();

    }
    catch (Exception e) {
      System.out.println("Error in NavDomainStatusFrame:" + e.getMessage());
    }
  }

  public void jbInit() {
    btnOK = new JButton();
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
    btnOK.setMnemonic('O');

    btnHelp = new JButton();

    // This local font hides the field font but is read from the same property.
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    btnHelp.setFont(font);
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.setMnemonic('H');

    Layouter l = new Layouter(this.getContentPane());
    l.add(domainPanel, 5, 5, 995, 850, true, 0, 0, 0, 0, 0);
    l.add(btnHelp, 875, 900, 995, 980, true, 0, 0, 0, 0, 0);
    l.add(btnOK, 745, 900, 865, 980, true, 0, 0, 0, 0, 0);

    // OK calls a method named for Apply, and that method only closes the frame.
    btnOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnApply_actionPerformed(e);
      }
    }
    );
    btnHelp.addActionListener(
        new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        new NavHelpNavigator();
      }
    }

    );
  }

  // Closes the internal frame when the "OK" button is clicked.
  void btnApply_actionPerformed(ActionEvent e) {

    // Closing here discards the frame together with its status panel.
    this.dispose();
  }

}
