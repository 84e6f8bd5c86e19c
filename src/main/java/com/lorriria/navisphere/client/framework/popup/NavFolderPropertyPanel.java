/*
 * Builds the general tab of the folder property window. It shows the storage system name, a
 * disabled field holding the selected folder's name, and a combo offering Sharable and Dedicated.
 * Edits to the name field, and combo picks that pass the handler's checks, enable the owning
 * frame's OK and Apply buttons and set state_changed. showSuccesDialog, steered by the frame's
 * generalFlag, puts a confirmation on the applet desktop. For a sharing change it also resets the
 * combo, changedState and the buttons to match the applied choice. The frame creates its buttons
 * just after constructing this panel, so the listeners here must not fire during construction.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NavFolderPropertyPanel extends JPanel {
   JLabel lblStorageSystem           = new JLabel();
   JLabel lblStorageSystemName       = new JLabel();
   JLabel lblStorageGroupWWN         = new JLabel();
   JLabel lblStorageGroupWWName      = new JLabel();
   JLabel lblStorageGroup            = new JLabel();
   JLabel lblSharingState            = new JLabel();
   JTextField txtFieldStorageGroup   = new JTextField();
   JComboBox cmbsharingState         = new JComboBox();
   String storageName                = null;
   String storageGroup               = null;
   /**
    * These strings serve both as the combo items and as the values the combo handler compares
    * against, so changing one changes both uses.
    */
   protected String sharable = "Sharable";
   protected String dedicated = "Dedicated";
   /**
    * Holds the last item picked in the combo and stays empty until the first pick.
    */
   protected String selectedItem = "";
   /**
    * Set only by showSuccesDialog's sharing branch, to the value that was just applied.
    */
   String changedState = "";
   boolean firstEntry = true;
   NAVLanguage NAV = new NAVLanguage();
   NavTreeXmlDAO storeDAO;
   NavFolderPropertyFrame frame;
   URL url;
   Font font;
   /**
    * True once the user has edited the name or made a pick that enabled the buttons. The sharing
    * branch of showSuccesDialog clears it again.
    */
   public boolean state_changed = false;

   /**
    * Any exception during construction is only printed, so a failure inside getGeneral leaves the
    * panel partly filled.
    */
   public NavFolderPropertyPanel(NavFolderPropertyFrame frame,
                      NavTreeXmlDAO root, NavTreeXmlDAO sgRootNode) {

      try {
         NAV.initResources();
         storeDAO = root;
         this.frame = frame;
         // The font family comes from the language resources at 12 point plain, and getGeneral
         // applies it to each widget.
         font = new Font(NAV.getProperty("Navisphere.FONT1"),
                     java.awt.Font.PLAIN, 12);
         url = this.getClass().getResource("NavFolderPropertyPanel.class");
         getGeneral();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
   /**
    * Adds combo items and listeners every time it runs, so it is meant to run once, from the
    * constructor.
    */
   public void getGeneral() {
      //General Panel
      lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
      lblStorageSystem.setFont(font);
      storageName = storeDAO.getName();
      lblStorageSystemName.setText(storageName);
      lblStorageSystemName.setFont(font);
      lblStorageGroupWWN.setText(NAV.getProperty("Navisphere.NAV0485"));
      lblStorageGroupWWN.setFont(font);
      lblStorageGroupWWName.setText(NAV.getProperty("Navisphere.NAV0308"));
      lblStorageGroupWWName.setFont(font);
      lblStorageGroup.setText("Folder Name:");
      lblStorageGroup.setFont(font);

      // Reads the tree selection afresh instead of using the frame's copy. If the selection is
      // null, getName throws and the constructor's catch reports it.
      NavTreeXmlDAO selected_folder = CommonUtility.getSelectedObjFromTree ();
      // The name is set before the document listener is added below, so filling the field does not
      // count as an edit.
      txtFieldStorageGroup.setText(selected_folder.getName());
      txtFieldStorageGroup.setEnabled(false);
      txtFieldStorageGroup.setFont(font);
      cmbsharingState.addItem(sharable);
      cmbsharingState.addItem(dedicated);
      // Dedicated is picked before the action listener is attached, so this does not run the
      // handler, which would otherwise reach frame buttons that do not exist yet.
      cmbsharingState.setSelectedIndex(1);
      cmbsharingState.setFont(font);
      cmbsharingState.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                     cmbsharingState_actionPerformed(e);
                  }
      });

      Layouter layouter = new Layouter(this);
      layouter.add(lblStorageSystem, 25, 10, 250, 150, true, 0, 0, 0, 0, 0);
      layouter.add(lblStorageSystemName, 260, 10, 990, 150, true, 0, 0, 0, 0,
                   0);
      layouter.add(lblStorageGroupWWN, 25, 160, 250, 300, true, 0, 0, 0, 0, 0);
      layouter.add(lblStorageGroupWWName, 260, 160, 990, 300, true, 0, 0, 0, 0,
                   0);
      layouter.add(lblStorageGroup, 25, 310, 250, 460, true, 0, 0, 0, 0, 0);
      layouter.add(txtFieldStorageGroup, 260, 350, 525, 430, true, 0, 0, 0, 0,
                   0);
      layouter.add(lblSharingState, 25, 475, 180, 625, true, 0, 0, 0, 0, 0);

      // Any edit of the folder name enables Apply and OK
      txtFieldStorageGroup.getDocument().addDocumentListener(new DocumentListener() {
           public void insertUpdate(DocumentEvent e) {
              txtChanged_actionPerformed(e);
           }

           public void removeUpdate(DocumentEvent e) {
              txtChanged_actionPerformed(e);
           }

           // Style changes are ignored; only inserted or removed text counts as an edit.
           public void changedUpdate(DocumentEvent e) {}
        });

   }

  /**
   * Once enabled here, the buttons stay enabled until the sharing branch of showSuccesDialog
   * disables them again.
   */
  void txtChanged_actionPerformed(DocumentEvent e) {
       frame.btnApply.setEnabled(true);
       frame.btnOK.setEnabled(true);
       state_changed = true;

   }


   public NavFolderPropertyFrame iFrame(){
      return frame;
   }
   /**
    * generalFlag picks the branch, and a flag that matches neither string shows nothing.
    */
   public void showSuccesDialog(){
      if(frame.generalFlag.equals("sgName")) {
         final JFrame newFrame = new JFrame();
         final String sbTitle = NAV.getProperty("Navisphere.NAV0740");
         // The message wraps the text "storageName-storageGroup" between two resource strings.
         final String sbMessage = NAV.getProperty("Navisphere.NAV0777")+
                                  storageName + "-" +storageGroup+
                                  NAV.getProperty("Navisphere.NAV0558");

         final String sbIcon = CommonUtility.getBaseFilePath(url,
             "/images/tree/nv_window.gif");
         final String sbInternalFrameName = "storageGroupGeneral";
         final String sbInternalFrameIcon = CommonUtility.getBaseFilePath(url,
             "/images/general/nv_confirm.gif");

         // This constructor variant takes the frame's content pane, a frame name and the frame
         // itself. The sharing branch below uses the shorter variant with this panel instead.
         NavSuccessErrorDialog frmSucess =
             new NavSuccessErrorDialog(newFrame, (JPanel)frame.getContentPane(),
                                       sbMessage, sbIcon, sbInternalFrameIcon,
                                       sbTitle, sbInternalFrameName, frame);
         // The dialog is shown by adding it to the applet's shared desktop.
         NavMainApplet.desktop.add(frmSucess);
      }
      if(frame.generalFlag.equals("cmbSharing")) {
         final JFrame newFrame = new JFrame();
         final String sbTitle = NAV.getProperty("Navisphere.NAV0740");
         final String sbMessage = NAV.getProperty("Navisphere.NAV0777")+
                                  storageName + "-" +storageGroup+
                                  NAV.getProperty("Navisphere.NAV0558");

         final String sbIcon = CommonUtility.getBaseFilePath(url,
             "/images/tree/nv_window.gif");
         final String sbInternalFrameIcon = CommonUtility.getBaseFilePath(url,
             "/images/general/nv_confirm.gif");

         NavSuccessErrorDialog frmSucess =
             new NavSuccessErrorDialog(newFrame,
                                       this,
                                       sbMessage, sbIcon, sbInternalFrameIcon,
                                       sbTitle);
         NavMainApplet.desktop.add(frmSucess);
         // Re-selects the applied value and records it in changedState, so picking that same value
         // later does not enable the buttons again. The buttons are disabled after this reset, so
         // anything the handler enabled during it is undone.
         cmbsharingState.setSelectedItem(selectedItem);
         changedState = cmbsharingState.getSelectedItem().toString();
         frame.btnApply.setEnabled(false);
         frame.btnOK.setEnabled(false);
         state_changed = false;
      }
   }

/**
 * Until Sharable is picked once, picking Dedicated changes nothing. After that, any pick that
 * differs from changedState enables OK and Apply, and while changedState is still empty every pick
 * does. Example: the combo starts on Dedicated, and picking Sharable enables both buttons and
 * clears firstEntry.
 */
void cmbsharingState_actionPerformed(ActionEvent e) {

                selectedItem = cmbsharingState.getSelectedItem().toString();
                if (firstEntry) {
                    if (cmbsharingState.getSelectedItem().equals(sharable)) {
                        frame.btnApply.setEnabled(true);
                        frame.btnOK.setEnabled(true);
                        state_changed = true;
                        firstEntry = false;
                    }
                } else {
                    if (!selectedItem.equals(changedState)) {
                       frame.btnApply.setEnabled(true);
                       frame.btnOK.setEnabled(true);
                       state_changed = true;
                    }
                }
            }
}
