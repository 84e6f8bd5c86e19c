/*
 * Builds the general tab for a storage group, with labels for the storage system, a second label
 * pair, an editable group name field and a Sharable/Dedicated combo box, all placed with Layouter.
 * Editing the name, or picking a sharing state that differs from the stored one, enables the
 * owning NavStorageGroupFrame's Apply and OK buttons and records in frame.tab and
 * frame.generalFlag which control changed. showSuccesDialog later reads generalFlag to choose the
 * confirmation dialog. For a sharing change it also writes the new state to the frame's selected
 * group, refreshes the tree and resets the buttons.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;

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

/**
 * <p>Description: General tab of the storage group properties, showing the storage system,
 * the storage group name and its sharing state. </p>
 */
public class NavStorageGroupGeneralPanel extends JPanel
{
   JLabel lblStorageSystem = new JLabel();
   JLabel lblStorageSystemName = new JLabel();
   JLabel lblStorageGroupWWN = new JLabel();
   JLabel lblStorageGroupWWName = new JLabel();
   JLabel lblStorageGroup = new JLabel();
   JLabel lblSharingState = new JLabel();
   JTextField txtFieldStorageGroup = new JTextField();
   JComboBox cmbsharingState = new JComboBox();
   Font font;
   String storageName = null;
   String storageGroup = null;
   NavStorageGroupFrame frame;
   /**
    * These are the combo's two entries, and the group's status is matched against them by
    * equality.
    */
   protected String sharable = "Sharable";
   protected String dedicated = "Dedicated";
   /**
    * Holds the last item picked in the combo, which showSuccesDialog re-selects as the applied
    * state.
    */
   protected String selectedItem = "";
   /**
    * Baseline sharing state, taken from the group's status at build time and replaced after each
    * applied sharing change; a pick equal to it does not count as a change.
    */
   String changedState = "";
   /**
    * Set by either listener and cleared only in the sharing branch of showSuccesDialog.
    */
   public boolean state_changed = false;
   URL url;
   NAVLanguage NAV = new NAVLanguage();

   public NavStorageGroupGeneralPanel
   (String storageSystemName, String storagegroupName, NavStorageGroupFrame frame)
   {
      storageName = storageSystemName;
      NAV.initResources();
      // The font family comes from the language resources, so initResources must run first.
      font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
      storageGroup = storagegroupName;
      this.frame =frame;
      cmbsharingState.setSelectedItem(sharable);
      url = this.getClass().getResource("NavStorageGroupGeneralPanel.class");
      // getGeneral reads frame.selected_group, so the frame passed in must already hold its
      // selected group.
      getGeneral();
   }

   public void getGeneral()
   {
      lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
      lblStorageSystem.setFont(font);
      lblStorageSystemName.setText(storageName);
      lblStorageSystemName.setFont(font);
      lblStorageGroupWWN.setText(NAV.getProperty("Navisphere.NAV0485"));
      lblStorageGroupWWN.setFont(font);
      lblStorageGroupWWName.setText(NAV.getProperty("Navisphere.NAV0308"));
      lblStorageGroupWWName.setFont(font );
      lblStorageGroup.setText(NAV.getProperty("Navisphere.NAV0484"));
      lblStorageGroup.setFont(font);
      // The name is filled in before the document listener is added at the end of getGeneral, so
      // this initial text does not enable Apply.
      txtFieldStorageGroup.setText(storageGroup);
      txtFieldStorageGroup.setFont(font);

      cmbsharingState.addItem(sharable);
      cmbsharingState.addItem(dedicated);
      // Items are added and index 1 (Dedicated), or the group's kept sharing state, is selected
      // before the listener is registered, so the initial selection never marks the panel as changed.
      cmbsharingState.setSelectedIndex(1);
      // If a non-null status matches neither item, a non-editable JComboBox ignores it and keeps
      // Dedicated, so changedState becomes Dedicated.
      cmbsharingState.setSelectedItem(frame.selected_group.getStatus());
      changedState = cmbsharingState.getSelectedItem().toString();
      cmbsharingState.setFont(font);
      cmbsharingState.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            cmbsharingState_actionPerformed(e);
         }
      }
      );
      Layouter lay = new Layouter(this);
      lay.add(lblStorageSystem, 25, 10, 250, 150, true, 0, 0, 0, 0, 0);
      lay.add(lblStorageSystemName, 260, 10, 990, 150, true, 0, 0, 0, 0, 0);
      lay.add(lblStorageGroupWWN, 25, 160, 250, 300, true, 0, 0, 0, 0, 0);
      lay.add(lblStorageGroupWWName, 260, 160, 990, 300, true, 0, 0, 0, 0, 0);
      lay.add(lblStorageGroup, 25, 310, 250,460, true, 0, 0, 0, 0, 0);
      lay.add(txtFieldStorageGroup, 260, 350, 525, 430, true, 0, 0, 0, 0, 0);
      lay.add(lblSharingState, 25, 475, 180, 625, true, 0, 0, 0, 0, 0);
      lay.add(cmbsharingState, 260, 515, 525, 595, true, 0, 0, 0, 0, 0);
      // Enable apply only when the storage group name is actually edited
      txtFieldStorageGroup.getDocument().addDocumentListener(new DocumentListener(){
         public void insertUpdate(DocumentEvent e)
         {
            txtChanged_actionPerformed(e);
         }
         public void changedUpdate(DocumentEvent e){
         }
         public void removeUpdate(DocumentEvent e)
         {
            txtChanged_actionPerformed(e);
         }
      });

   }

   /**
    * Any insert or removal in the name field counts as a change, even one that restores the
    * original text.
    */
   void txtChanged_actionPerformed(DocumentEvent e)
   {
      frame.btnApply.setEnabled(true);
      frame.btnOK.setEnabled(true);
      state_changed = true;
      // The tab and generalFlag values tell showSuccesDialog which branch to run for this edit.
      frame.tab = "general";
      frame.generalFlag = "sgName";
   }

   public NavStorageGroupFrame iFrame()
   {
      return frame;
   }

   public   void showSuccesDialog()
   {
      // Exactly one branch runs, chosen by the flag the last change listener wrote.
      if(frame.generalFlag.equals("sgName"))
      {
         JFrame frmnew = new JFrame();
         java.lang.String heading= NAV.getProperty("Navisphere.NAV0740");
         // The message joins storageName and the name given at construction with a hyphen, so
         // "SS1" and "SG1" give "SS1-SG1" between the two resource strings.
         java.lang.String subheading = NAV.getProperty("Navisphere.NAV0777") +storageName+"-"+storageGroup+NAV.getProperty("Navisphere.NAV0558");
         String wiconPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
         String iText = "storageGroupGeneral";
         String iconPath = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
         // The name-change dialog gets the frame's content pane, an identifying text and the frame
         // itself, while the sharing dialog gets only this panel.
         NavSuccessErrorDialog panel = new NavSuccessErrorDialog(frmnew, (JPanel)frame.getContentPane(), subheading, wiconPath,iconPath,heading, iText, frame);
         NavMainApplet.desktop.add(panel);
      }

      if(frame.generalFlag.equals("cmbSharing"))
      {
         JFrame frmnew = new JFrame();
         java.lang.String heading2= NAV.getProperty("Navisphere.NAV0740");
         java.lang.String subheading = NAV.getProperty("Navisphere.NAV0777") +storageName+"-"+storageGroup+NAV.getProperty("Navisphere.NAV0558");
         String wiconPath1 = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
         String iconPath = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
         NavSuccessErrorDialog panel = new NavSuccessErrorDialog(frmnew, this, subheading, wiconPath1, iconPath, heading2);
         NavMainApplet.desktop.add(panel);
         // Remember the applied sharing state so re-selecting it does not count as a change
         cmbsharingState.setSelectedItem(selectedItem);
         changedState = cmbsharingState.getSelectedItem().toString();
         // Writes the applied state back to the group, so the tree refresh and any later panel for
         // this group see it.
         frame.selected_group.setStatus(changedState);
         frame.updateTree();
         // Buttons are disabled and state_changed cleared after the re-selection, so these values
         // stay even if the combo's listener fired during it.
         frame.btnApply.setEnabled(false);
         frame.btnOK.setEnabled(false);
         state_changed = false;
      }
   }

   /**
    * Example: with changedState "Sharable", picking "Dedicated" enables Apply and OK. Picking
    * "Sharable" again leaves them as they are, because this method never disables them.
    */
   void cmbsharingState_actionPerformed(ActionEvent e)
   {
      selectedItem = cmbsharingState.getSelectedItem().toString();
      // Any selection other than the starting or last applied state (changedState) counts as a
      // change.
      if(!selectedItem.equals(changedState))
      {
         frame.btnApply.setEnabled(true);
         frame.btnOK.setEnabled(true);
         state_changed = true;
         frame.tab = "general";
         frame.generalFlag = "cmbSharing";
      }
   }
}
