/*
 * Builds an internal window that shows the properties of the folder currently selected in the
 * navigation tree. It has two tabs and a row of OK, Apply, Cancel and Help buttons. The
 * constructor fetches the selected tree object and builds the general panel, and then sgInit sizes
 * the window, creates the buttons, adds the folder LUN panel and wires the listeners. The general
 * panel keeps a reference to this frame and enables OK and Apply through its public button fields
 * when the user makes a change. OK and Apply both hand the work to the LUN panel's applyAction,
 * and Cancel disposes the window.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class NavFolderPropertyFrame extends NavStandardInternalFrame {

   protected BorderLayout borderLayout = new BorderLayout();
   protected URL url = null;
   protected String title = "";
   protected NavFolderPropertyPanel sgPanel;
   protected NavTreeXmlDAO storeDAO;
   protected String storageName;

   public JButton btnOK;
   public JButton btnApply;
   public JButton btnCancel;
   public JButton btnHelp;
   public String generalFlag = "";
   JLabel lblimage = new JLabel();
   JLabel lblStorage = new JLabel();
   NAVLanguage NAV = new NAVLanguage();
   Font font;
   private JTabbedPane jTabbedPaneStorageGroup = new JTabbedPane();
   public NavFolderSelectedLunsPanel luns_panel;
   NavTreeXmlDAO selected_group;
   String storageGroup = null;

   public NavStorageGroupGeneralPanel general;

   public NavTreeXmlDAO SelectedDAO;
   public String popLocation = "";

   /**
    * The general panel has to exist before sgInit runs, because sgInit places it. Its listeners
    * reach btnApply and btnOK, which are created only in sgInit, so it must run as part of
    * construction.
    */
   public NavFolderPropertyFrame(String p_title, NavTreeXmlDAO root) {
      NAV.initResources();
      title = p_title;
      storeDAO = root;

      // This is the tree selection at the moment the window opens, and it is passed to both
      // panels. root only supplies the storage name used in the title.
      SelectedDAO = CommonUtility.getSelectedObjFromTree ();
      System.out.println ("THE selected obj frp, thje tree is############## " + SelectedDAO);

      sgPanel = new NavFolderPropertyPanel(this, root, SelectedDAO);
      url = this.getClass().getResource("NavFolderPropertyFrame.class");
      sgInit();
   }

   /**
    * The buttons and tabs are built inside the try block, so a failure part way is only printed
    * and leaves any later buttons and the LUN panel null.
    */
   public void sgInit() {
      storageName = storeDAO.getName();
      this.setTitle(storageName + title);
      setResizable(true);
      this.setSize(570, 425);
      this.setMinimumSize(new Dimension(570, 425));
      this.setIconifiable(true);
      this.setPreferredSize(new Dimension(570, 425));
      this.getContentPane().setLayout(borderLayout);
      this.setMaximizable(true);
      this.setClosable(true);
      this.setIconifiable(true);
      this.setResizable(true);
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
          url, "images/tree/nv_window.gif")));
      // The panel does not stay here: adding sgPanel to the tabbed pane below moves it there,
      // because a Swing component can have only one parent.
      this.getContentPane().add(sgPanel, BorderLayout.CENTER);
      this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
          url, "/images/tree/nv_storagegroup.gif")));

      ImageIcon image = new ImageIcon(CommonUtility.getBaseFilePath(
          url, "/images/popup/nv_storagegroup_main.gif"));

      try {
         lblimage.setIcon(image);
         lblStorage.setText(storageName + " - " + storageGroup);
         lblStorage.setFont(font);

         btnOK = new JButton();
         btnApply = new JButton();
         btnCancel = new JButton();
         btnHelp = new JButton();
         btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
         btnOK.setMnemonic('O');
         btnOK.setFont(font);
         // OK and Apply start disabled and stay that way until a panel reports a change.
         btnOK.setEnabled(false);
         btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
         btnApply.setMnemonic('A');
         btnApply.setFont(font);
         btnApply.setEnabled(false);
         btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
         btnCancel.setMnemonic('C');
         btnCancel.setFont(font);
         btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
         btnHelp.setMnemonic('H');
         btnHelp.setFont(font);

         Layouter layouter = new Layouter(this.getContentPane());

         luns_panel = new NavFolderSelectedLunsPanel(this, storeDAO,
                                                     SelectedDAO);

         jTabbedPaneStorageGroup.add(sgPanel,
                                     NAV.getProperty("Navisphere.NAV0900"));
         jTabbedPaneStorageGroup.add(luns_panel,
                                     NAV.getProperty("Navisphere.NAV1805"));

         // Index 1 opens the window on the LUN tab rather than the general tab.
         jTabbedPaneStorageGroup.setSelectedIndex(1);
         jTabbedPaneStorageGroup.setFont(font);
         layouter.add(jTabbedPaneStorageGroup, 10, 5, 990, 850, true, 0, 0, 0,
                      0, 0);
         // The four buttons share one row and are placed left to right in the order OK, Apply,
         // Cancel, Help.
         layouter.add(btnOK, 386, 920, 524, 990, true, 0, 0, 0, 0, 0);
         layouter.add(btnApply, 534, 920, 672, 990, true, 0, 0, 0, 0, 0);
         layouter.add(btnCancel, 682, 920, 840, 990, true, 0, 0, 0, 0, 0);
         layouter.add(btnHelp, 850, 920, 988, 990, true, 0, 0, 0, 0, 0);

         btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               btnCancel_actionPerformed(e);
            }
         });
         // OK performs the same action as Apply
         btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               btnApply_actionPerformed(e);
            }
         });

         btnApply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               btnApply_actionPerformed(e);
            }
         });

         btnHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               NavHelpNavigator nav = new NavHelpNavigator();

            }
         });
      }

      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Closes the window without applying anything.
    */
   void btnCancel_actionPerformed(ActionEvent e) {
      this.dispose();
   }

   /**
    * Reached from both OK and Apply. Only the LUN panel's applyAction is called, and the window
    * stays open afterwards.
    */
   public void btnApply_actionPerformed(ActionEvent e) {

      luns_panel.applyAction();


   }

}
