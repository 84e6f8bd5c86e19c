/*
 * Internal frame for editing one storage group, with General, LUNs and Hosts tabs and OK, Apply,
 * Cancel and Help buttons. The constructor stores the system name, group DAO, title and the tab to
 * open, builds the general and hosts panels, and then calls jbInit. jbInit creates the buttons and
 * the LUN panel, assembles the tabs and wires the listeners. Panels report edits through their
 * public state_changed flags and through this frame's public buttons and its tab and generalFlag
 * fields. On OK or Apply, btnApply_actionPerformed applies each changed panel, opens a
 * confirmation dialog for General-tab changes, then clears the flags and disables both buttons.
 * updateTree renames the group in the DAO and refreshes the storage tree in every main internal
 * frame on the desktop.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;

/**
 * NavStorageGroupFrame
 */

public class NavStorageGroupFrame extends NavStandardInternalFrame {
  /**
   * Tab order is fixed at General 0, LUNs 1 and Hosts 2; the popLocation check in jbInit relies on
   * these indexes.
   */
  private JTabbedPane jTabbedPaneStorageGroup = new JTabbedPane( );
  public NavStorageLunsPanel luns_panel;
  JLabel lblimage = new JLabel( );
  JLabel lblStorage = new JLabel( );
  URL url;
  String title = null, storageName = null, storageGroup = null;
  NAVLanguage NAV = new NAVLanguage( );
  Font font;
  NavTreeXmlDAO selected_group;
  public JButton btnOK, btnApply, btnCancel, btnHelp;
  public NavStorageGroupGeneralPanel general;
  public NavStorageGroupHostPanel hosts;
  /**
   * generalFlag chooses which confirmation btnApply_actionPerformed opens: "sgName" for a rename,
   * "cmbSharing" for a sharing change. popLocation chooses the initial tab.
   */
  public String tab = "", generalFlag = "", popLocation = "";

  public NavStorageGroupFrame(String storage_name, 
		  					  NavTreeXmlDAO group_dao, 
		  					  String title, String pop_location) {
    // Any exception here, for example a null group_dao or storage_name, is only printed, and the
    // frame may be left partly built.
    try {	
      this.title = title;
      NAV.initResources( );
      this.font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
      storageName = storage_name;
      selected_group = group_dao;
      this.popLocation = pop_location;
      storageGroup = group_dao.getName( );
      setMaximizable(false);
      setIconifiable(true);
      setClosable(true);
      setResizable(true);
      // Size, preferred size and minimum size are all 600x425, so the frame can grow but not
      // shrink below its opening size.
      setSize(new Dimension(600, 425));
      setPreferredSize(new Dimension(600, 425));
      setMinimumSize(new Dimension(600, 425));
      setVisible(true);
      String right_side_sysname=""; 
      // The title and the general panel use one of two fixed names, chosen by an exact,
      // case-sensitive match of storage_name with "CX1"; lblStorage still shows storageName.
      if(storageName.equals("CX1")) right_side_sysname = "cx4-Bott-92";
      else right_side_sysname = "cx4-Top-90";
      
      setTitle(right_side_sysname + " - " + storageGroup+":"+this.title);
      // UIManager defaults are global, so this applies to buttons created anywhere in the
      // application afterwards.
      UIManager.put("Button.showMnemonics", Boolean.TRUE);
      // general and hosts must exist before jbInit, which adds them as tabs.
      general = new NavStorageGroupGeneralPanel(right_side_sysname, 
    		  								    storageGroup, this);
      hosts = new NavStorageGroupHostPanel(this,group_dao);
      jbInit( );
    } catch(Exception ex) {
      System.out.println("Exception in NavStorageGroupFrame"+ex.getMessage( ));}
  }


  public void jbInit( ) {
    this.url = this.getClass( ).getResource("NavStorageGroupFrame.class");
    setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
        "/images/tree/nv_storagegroup.gif")));
    ImageIcon imgHlpStorageGroup = new ImageIcon(
        CommonUtility.getBaseFilePath(url,
	                              "/images/popup/nv_storagegroup_main.gif"));
  // Any exception in this block is swallowed silently, so a failure leaves the frame without
  // buttons or tabs.
  try {
      this.lblimage.setIcon(imgHlpStorageGroup);
      this.lblStorage.setText(this.storageName + " - "+this.storageGroup);
      this.lblStorage.setFont(font);
      btnOK = new JButton( );
      btnApply = new JButton( );
      btnCancel = new JButton( );
      btnHelp = new JButton( );
      btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
      btnOK.setMnemonic('O');
      btnOK.setFont(font);
      btnOK.setEnabled(true);
      btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
      btnApply.setMnemonic('A');
      btnApply.setFont(font);
      // Apply starts disabled; panels enable it when their content changes.
      btnApply.setEnabled(false);
      btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
      btnCancel.setMnemonic('C');
      btnCancel.setFont(font);
      btnHelp.setText( NAV.getProperty("Navisphere.NAV0040"));
      btnHelp.setMnemonic('H');
      btnHelp.setFont(font);
      Layouter layouter = new Layouter(getContentPane( ));
      // Needs selected_group, which the constructor sets before calling jbInit.
      luns_panel = new NavStorageLunsPanel(this, selected_group);
      jTabbedPaneStorageGroup.add(general, NAV.getProperty("Navisphere.NAV0900"));
      jTabbedPaneStorageGroup.add(luns_panel,NAV.getProperty("Navisphere.NAV1805"));
      jTabbedPaneStorageGroup.add(hosts, NAV.getProperty("Navisphere.NAV1166"));
      
      // A "luns" value in any case opens the LUNs tab, a "hosts" value opens the Hosts tab, and
      // any other value leaves General selected.
      if(popLocation.equalsIgnoreCase("Luns")) {
        jTabbedPaneStorageGroup.setSelectedIndex(1);
      }
      else if(popLocation.equalsIgnoreCase("Hosts")) {
        jTabbedPaneStorageGroup.setSelectedIndex(2);}
      jTabbedPaneStorageGroup.setFont(font);
      
      layouter.add(this.jTabbedPaneStorageGroup, 10, 5, 990, 850, true, 0, 0, 0, 0, 0);
      layouter.add(this.btnOK,386, 920, 524,  990, true, 0, 0, 0, 0, 0);
      layouter.add(this.btnApply,534, 920, 672, 990, true, 0, 0, 0, 0, 0);
      layouter.add(this.btnCancel,682, 920, 840, 990, true, 0, 0, 0, 0, 0);
      layouter.add(this.btnHelp, 850, 920, 988, 990, true, 0, 0, 0, 0, 0);

      this.btnCancel.addActionListener(new java.awt.event.ActionListener( ) {
           public void actionPerformed(ActionEvent e) {
            btnCancel_actionPerformed(e);
           }
      });
      
      // OK runs the same handler as Apply and does not close the frame.
      btnOK.addActionListener(new ActionListener( ) {
  	    public void actionPerformed( ActionEvent e ) {
  	      btnApply_actionPerformed( e );
  	    }
      });
     btnApply.addActionListener(new ActionListener( ) {
  	    public void actionPerformed( ActionEvent e ) {
  	      btnApply_actionPerformed( e );
  	    }
      });
      
      btnHelp.addActionListener(new ActionListener( ) {
	    public void actionPerformed( ActionEvent e ) {
          // Only constructs the navigator; whatever help appears is up to its constructor.
          NavHelpNavigator navHlpGroup = new NavHelpNavigator( );
	    }
      });
    }catch (Exception exc) { }
  }
  
  void btnCancel_actionPerformed(ActionEvent e) {
    dispose( );
  }


  /**
   * Applies changes panel by panel. LUN and host changes are applied directly, while General
   * changes only open a confirmation dialog that receives the DAO and this frame.
   */
  public void btnApply_actionPerformed(ActionEvent e) {
		String strItemSelected = "";
        String strNewValueTyped = "";
        String message = "";   
        // When tab is null no panel is applied, but the buttons are still disabled below.
        if(tab!=null) { 
      	if(luns_panel.state_changed) {
      	 luns_panel.applyAction();
        luns_panel.state_changed=false;
      	 }
       
      	if(general.state_changed) {
      	  if(generalFlag.equals("sgName")) {
          // The new name is trimmed before being quoted in the confirmation text.
          strNewValueTyped  = general.txtFieldStorageGroup.getText().trim();
          		JFrame frame = new JFrame();
            StringBuffer ref = new StringBuffer( );
          		String frame_title = NAV.getProperty("Navisphere.NAV0630")
          			+ storageName+ storageGroup+":"+title;
      		    String btnApply = NAV.getProperty("Navisphere.NAV0655");
      		    String gen = "storagegroupgeneral";
            ref.append(NAV.getProperty("Navisphere.NAV0564")
            		    + "\"" + strNewValueTyped + "\"");
      		 
      	  	String window = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
      			String image = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
            NavConfirmDialog confirm = new NavConfirmDialog(frame, 
            				   (JPanel)getContentPane(), 
            				   frame_title, 
            				   window, image,
            				   ref.toString( ),btnApply,gen,storageName,selected_group,title,this);
            NavMainApplet.desktop.add(confirm);
      	 } // end if sgName
     		 if(generalFlag.equals("cmbSharing")) { 
     	      // A dialog opens only when the selected sharing state differs from changedState; for
     	      // example, both "Shared" means no dialog.
     	      if (!general.selectedItem.equals(general.changedState)){
                strItemSelected=general.cmbsharingState.
                		        getSelectedItem().toString();
        	    	  	JFrame frame = new JFrame();
                StringBuffer ref = new StringBuffer( );
                String frame_title = NAV.getProperty("Navisphere.NAV0630")
                	+ storageName+ storageGroup+":"+title;
                String btnOK = NAV.getProperty("Navisphere.NAV0655");
                String gen = "storagegroupgeneral";
                
            		ref.append(NAV.getProperty("Navisphere.NAV0565"));
           	  	ref.append("\"" + strItemSelected + "\""); 
           	  	String window = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            		String image = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");   
                NavConfirmDialog confirm = new NavConfirmDialog(frame,  
            		   (JPanel)getContentPane(), 
            		   frame_title, 
            		   window, image,ref.toString( ),btnOK,
            		   gen,storageName,selected_group,title,this);
             NavMainApplet.desktop.add(confirm);
     	 	}
     	}
     	 // Cleared as soon as a dialog is opened, whatever the user later answers in it.
     	 general.state_changed=false;   		  
     }// end gen changed 
      	if(hosts.state_changed) { 
           hosts.applyAction();
           hosts.state_changed=false;		  
        } 
      } //end tab != null
     // Runs on every path, so each click leaves both buttons disabled until a panel enables them
     // again.
     btnApply.setEnabled(false);
     btnOK.setEnabled(false);
  }
  
  /**
   * Renames the DAO node only when the field holds non-blank text, then passes the group and the
   * trimmed field text to NavUpdateXML.
   */
  public void updateTree( ) {
    String oldName =general.txtFieldStorageGroup.getText().trim();
  
    if(general.txtFieldStorageGroup.getText( ) != null && 
    		   general.txtFieldStorageGroup.getText().trim().length( ) > 0)  {
     selected_group.setName(general.txtFieldStorageGroup.getText().trim( ));
     new NavUpdateXML(selected_group,oldName);
    }
    
   // Picks the desktop frames whose class matches the given name. The first frame's tree model is
   // notified that the node changed, then every matched tree is updated and repainted.
   JInternalFrame[] frames = CommonUtility.
	                         getInternalFrame(NavMainApplet.desktop.getAllFrames(),
	                                          "com.lorriria.navisphere.client.framework.NavInternalFrame");
   if(frames != null) {
    ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.
     getModel( )).nodeChanged( selected_group);
   for(int i=0;i<frames.length;i++) {
      ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI( );
     ((NavInternalFrame) frames[i]).nttp.storageTree.repaint( );
   }
  }
 }

  /**
   * Only the name "host" has an effect, which is the hosts panel's actionYes; any other name does
   * nothing.
   */
  public void showSuccesDialog(String frameName) {
    String message = "";
    if(frameName.equals("host")) {
      hosts.actionYes( );
    }
  }
}
