/*
 * Shows a fixed-position login form and, when OK is pressed, checks the entered name, password and
 * combo selection against a user XML file through ParseUserXml. On success it stores the loaded
 * user data on the applet and rebuilds the menu bar from menu XML files chosen by logFlag and by
 * role. It may also rebuild the toolbar, then opens a storage internal frame and writes the user,
 * role and scope into the applet's bottom panel. On failure it adds an error dialog to the desktop
 * instead. The toolbar handlers bring an already open frame of a given class to the front or add a
 * new one, and a nested focus policy defines a cyclic tab order through the form's six controls.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.ParseUserXml;
import com.lorriria.navisphere.client.customUI.NavToolTip;
import com.lorriria.navisphere.client.framework.menu.NavAlertFrame;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.xml.ParseMenuXML;
import com.lorriria.navisphere.client.xml.TaskbarDataObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavLoginPanel
    extends JPanel
{
    JLabel jHeaderLabel = new JLabel();
    JTextField jUseNameTextField = new JTextField();
    JPasswordField jPasswordTextField = new JPasswordField();
    JComboBox jGlobalComboBox = new JComboBox();
    JButton jOKButton = new JButton();
    JButton jCancelButton = new JButton();
    JButton jHelpButton = new JButton();
    JLabel jUserNameLabel = new JLabel();
    JLabel jPasswordLabel = new JLabel();
    /**
     * Label placed beside the combo box; its text comes from the NAV resources in jbInit.
     */
    JLabel jLabel1 = new JLabel();
    /**
     * Host applet whose desktop, menu bar, tbPanel, bbPanel and navuserdata are replaced or
     * rewritten after a successful login; jbInit reads its systemBGColor, so it must not be null.
     */
    NavMainApplet applet = null;
    /**
     * A value of 0 or 1 selects which menu rebuild runs on OK, and only 1 clears menus in jbInit
     * and rebuilds the menu on Cancel; any other value skips all of these.
     */
    int logFlag;
    /**
     * Location used as the base for every CommonUtility.getBaseFilePath call; it starts at this
     * class file and the OK and Cancel handlers repoint it at NavLogout.class, which later lookups
     * then keep using.
     */
    URL url = null;
    /**
     * Title suffix for storage frames opened from the toolbar; it starts at 2 because a successful
     * login already opens the frame with suffix "1".
     */
    int counter = 2;

    LoginPanelFocusTraversalPolicy lpftp;
    ResourceBundle resources = null;
    String Title ;
    String TopLabel  ;
    String UserLabel ;
    String PassLabel ;
    String GLLabel  ;
    String OkBtnLabel ;
    String CancelBtnLabel ;
    String HelpBtnLabel ;
    String UserText ;
    String PassText ;
    String GLCombo1 ;
    String GLCombo2 ;
    /**
     * Localized role and scope text shown in the status label; both are set by the OK handler and
     * start empty.
     */
    String roleText="";
    String scopeText ="";
    /**
     * When true the name and password fields start empty; otherwise both are prefilled from
     * resource keys.
     */
    boolean Found=false;
    String localevalue;
    /**
     * Resource lookup for every label, font name and file key in this panel; it is usable only
     * after initResources.
     */
    NAVLanguage NAV=null;
    public static DocumentBuilderFactory dbf = null;
    public static DocumentBuilder db = null;
    public static Document doc = null;
    public static NodeList nList= null;

    public NavLoginPanel(NavMainApplet applet, int logFlag, boolean found) {
        this.logFlag = logFlag;
        this.applet = applet;
        this.Found=found;
        System.out.println("the login Falg value is#########"+Found);
        url = this.getClass().getResource("NavLoginPanel.class");

         //To change the FOCUS
        lpftp =new LoginPanelFocusTraversalPolicy();
        // NAV must be created and loaded before jbInit runs, because jbInit takes every text and
        // font name from it.
        NAV=new NAVLanguage();
        NAV.initResources();

        // An exception from jbInit is only printed, so the panel may be shown partly built.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the form with a null layout, so each component appears only where its setBounds
     * rectangle puts it inside the 330-pixel-wide panel.
     */
    void jbInit() throws Exception {

        jHeaderLabel.setForeground(Color.black);


        jHeaderLabel.setText(NAV.getProperty("Navisphere.NAV0417"));

        jHeaderLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jHeaderLabel.setBounds(new Rectangle(54, 5, 234, 30));
        this.setMinimumSize(new Dimension(330, 250));

        // Whenever the panel itself receives focus, this_focusGained passes focus on to the user
        // name field.
        this.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                this_focusGained(e);
            }
        });
        this.setPreferredSize(new Dimension(330, 245));
        this.setLayout(null);

        jUseNameTextField.setRequestFocusEnabled(true);
        jUseNameTextField.setBounds(new Rectangle(127, 45, 166, 21));

        // Found chooses between empty fields and fields prefilled from the NAV2569 and NAV2570
        // keys.
        if(Found)
        {
        System.out.println("came inside True part");
        jUseNameTextField.setText("");
        jPasswordTextField.setText("");
    }
        else
        {
              jUseNameTextField.setText(NAV.getProperty("Navisphere.NAV2569"));
              jPasswordTextField.setText(NAV.getProperty("Navisphere.NAV2570"));
    }
        jUseNameTextField.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jUseNameTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jUseNameTextField_actionPerformed(e);
            }
        });
        // This is a global UIManager default, so it also applies to other buttons in the
        // application, not only to the three below.
        UIManager.put("Button.showMnemonics",Boolean.TRUE);

        jPasswordTextField.setBounds(new Rectangle(127, 76, 166, 21));
        jGlobalComboBox.setBackground(Color.white);
        jGlobalComboBox.setBounds(new Rectangle(127, 105, 168, 22));
        jOKButton.setBackground(this.applet.systemBGColor);
        jOKButton.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
        jOKButton.setMnemonic('O');
        // The three buttons share y 171 and height 26 and sit side by side at x 51, 122 and 221.
        jOKButton.setBounds(new Rectangle(51, 171, 66, 26));
        jOKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jOKButton_actionPerformed(e);
            }
        });
        jCancelButton.setBackground(this.applet.systemBGColor);
        jCancelButton.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
        jCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCancelButton_actionPerformed(e);
            }
        });
        jCancelButton.setMnemonic('C');
        jCancelButton.setBounds(new Rectangle(122, 171, 95, 26));
        jHelpButton.setBackground(this.applet.systemBGColor);
        jHelpButton.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
        jHelpButton.setMnemonic('H');
        jHelpButton.setBounds(new Rectangle(221, 171, 75, 26));
        jHelpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new NavHelpNavigator();
            }
        });

        jUserNameLabel.setForeground(Color.black);
        jUserNameLabel.setText(NAV.getProperty("Navisphere.NAV0519"));
        jUserNameLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jUserNameLabel.setBounds(new Rectangle(11, 42, 61, 24));
        jPasswordLabel.setForeground(Color.black);
        jPasswordLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jPasswordLabel.setText(NAV.getProperty("Navisphere.NAV0405"));
        jPasswordLabel.setBounds(new Rectangle(11, 76, 68, 20));
        jLabel1.setForeground(Color.black);
        jLabel1.setToolTipText("");
        jLabel1.setText(NAV.getProperty("Navisphere.NAV2460"));
        jLabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        jLabel1.setBounds(new Rectangle(9, 104, 136, 23));
        // This request is made before the field is added to the panel, and this_focusGained
        // repeats it later.
        jUseNameTextField.requestFocus();

        this.add(jHeaderLabel, null);
        this.add(jUseNameTextField, null);
        this.add(jUserNameLabel, null);
        this.add(jPasswordTextField, null);
        this.add(jGlobalComboBox, null);
        this.add(jPasswordLabel, null);
        this.add(jLabel1, null);
        this.add(jOKButton, null);
        this.add(jCancelButton, null);
        this.add(jHelpButton, null);

        // The items are added in a fixed order, and the selected item's text is passed to
        // NavUserData as the fourth argument in jOKButton_actionPerformed.
        jGlobalComboBox.addItem(NAV.getProperty("Navisphere.NAV0183"));
        jGlobalComboBox.addItem(NAV.getProperty("Navisphere.NAV0188"));
        jGlobalComboBox.addItem(NAV.getProperty("Navisphere.NAV2450"));
        jGlobalComboBox.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        // With logFlag 1, menus 0 and 1 are emptied while the form is shown, and Cancel rebuilds
        // the menu bar; the menu bar needs at least two menus here.
        if (this.logFlag == 1) {
            applet.menuBar.getMenu(0).removeAll();
            applet.menuBar.getMenu(1).removeAll();
            applet.menuBar.repaint();
        }

    }

    void jUseNameTextField_actionPerformed(ActionEvent e) {


    }

    /**
     * Validates the form input and, only on success, rebuilds the applet around the loaded user;
     * every step after validation runs inside one try block.
     */
    void jOKButton_actionPerformed(ActionEvent e) {
        // Both values are trimmed, so leading and trailing spaces are ignored; for example " admin
        // " is validated as "admin".
        String name = jUseNameTextField.getText().trim();
        String password = jPasswordTextField.getText().trim();
	String pclient=(String)jGlobalComboBox.getSelectedItem();

        // The user file is resolved relative to this class file using the FILE17 resource key, and
        // the same path is used both to validate and to load the user.
        String userfilepath = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE17"));
	Hashtable propValues = new Hashtable();
        propValues.put("uname", name);
        propValues.put("pwd", password);

//Validate the user against the user file and load the user data
    if(ParseUserXml.validateUser(userfilepath,new NavUserData(name,password,"",pclient)))
    {
          
  	try
	{
            // The desktop is cleared before the user data is loaded, and a later exception does
            // not restore it.
            applet.LOGIN_MODE="OK";
            applet.desktop.removeAll();            
            // The user data is reloaded by name from the same file, and the role and scope checks
            // below read it, so it must not be null.
            applet.navuserdata = ParseUserXml.getNvUserData(userfilepath, name);






	// logFlag 0 replaces the menu bar with the one built from FILE15 and leaves the toolbar as it
	// is.
	if(this.logFlag == 0)
	{
            applet.setJMenuBar(null);
            ParseMenuXML parser = new ParseMenuXML(applet);
            parser.setMainApplet(applet);

            url = this.getClass().getResource("NavLogout.class");
            String fileName = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE15"));
            parser.setXMLFile(fileName);
            Node parsedDoc = parser.parseXml();
            Vector taskBarData = parser.createTaskBar(parsedDoc);
            // Only the first TaskbarDataObject is used; an empty vector throws here, and the catch
            // below skips the rest of the login display.
            TaskbarDataObject data = (TaskbarDataObject) taskBarData.elementAt(0);
            applet.menuBar = data.getMenuBar();
            applet.menuBar.setBackground(applet.systemBGColor);
            applet.setJMenuBar(applet.menuBar);
            applet.repaint();
	}
	else if(this.logFlag == 1 )
	{
	  applet.setJMenuBar(null);
          ParseMenuXML parser = new ParseMenuXML(applet);
          parser.setMainApplet(applet);

          url = this.getClass().getResource("NavLogout.class");
          String fileName = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE15"));
          parser.setXMLFile(fileName);
          Node parsedDoc = parser.parseXml();
          Vector taskBarData = parser.createTaskBar(parsedDoc);
          TaskbarDataObject data = (TaskbarDataObject) taskBarData.elementAt(0);
          applet.menuBar = data.getMenuBar();
          applet.menuBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)));
          applet.menuBar.setBackground(applet.systemBGColor);
          applet.setJMenuBar(applet.menuBar);
	  applet.repaint();
           applet.tbPanel.removeAll();

          // The buttons are placed absolutely at 26x26: the left group sits at x 6, 37 and 68 (a
          // 31-pixel step), and the two alert buttons sit at x 915 and 950.
          JButton btnStorage     =new JButton();
          JButton btnSoftware    =new JButton();
          JButton btnHelp        =new JButton();
          JButton btnAlert1      =new JButton();

          JButton btnAlert   =new JButton();
          // Icon paths resolve against url, which now points at NavLogout.class.
          btnStorage.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_storage.gif")));
          btnStorage.setBorder(null);
          btnStorage.setBackground(applet.systemBGColor);
          btnStorage.setRolloverEnabled(true);
          btnStorage.setBounds(new Rectangle(6, 3, 26, 26));
          btnStorage.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_storage_over.gif")));

          btnSoftware.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_software.gif")));
          btnSoftware.setBorder(null);
          btnSoftware.setBackground(applet.systemBGColor);
          btnSoftware.setRolloverEnabled(true);
          btnSoftware.setBounds(new Rectangle(37, 3, 26, 26));
          btnSoftware.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_software_over.gif")));


          btnHelp.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_help.gif")));
          btnHelp.setBorder(null);
          btnHelp.setBackground(applet.systemBGColor);
          btnHelp.setRolloverEnabled(true);
          btnHelp.setBounds(new Rectangle(68, 3, 26, 26));
          btnHelp.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_help_over.gif")));

          btnAlert.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_alert.gif")));
          btnAlert.setBorder(null);
          btnAlert.setBackground(applet.systemBGColor);
          btnAlert.setRolloverEnabled(true);
          btnAlert.setBounds(new Rectangle(950, 3, 26, 26));
          btnAlert.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_alert.gif")));

          btnAlert1.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_4alert.gif")));
          btnAlert1.setBorder(null);
          btnAlert1.setBackground(applet.systemBGColor);
          btnAlert1.setRolloverEnabled(true);
          btnAlert1.setBounds(new Rectangle(915, 3, 26, 26));
          btnAlert1.setRolloverIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/toolbar/nv_4alert.gif")));

          applet.tbPanel.add(btnStorage);
          applet.tbPanel.add(btnHelp);
          applet.tbPanel.add(btnAlert);
          applet.tbPanel.add(btnAlert1);
          applet.tbPanel.repaint();

          // These anonymous listeners call this panel's handlers, so the rebuilt toolbar keeps a
          // reference to this panel after login.
          btnHelp.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  btnHelp_actionPerformed(e);
              }
          });
          btnSoftware.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  btnSoftware_actionPerformed(e);
              }
          });

           btnStorage.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   btnStorage_actionPerformed(e);
               }
           });

           btnAlert.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   btnAlert_actionPerformed(e);
               }
           });
          }
         // The toolbar panel is made visible for every logFlag, including values that did not
         // rebuild it.
         applet.tbPanel.setVisible(true);
         // Every role except security administrator gets the side panel in the WEST region. This
         // check trims the role, as does the security administrator branch below; the other
         // branches compare it untrimmed.
         if(!(applet.navuserdata.getRole().trim().equalsIgnoreCase("security administrator")))
 	    applet.getContentPane().add(applet.SmainPanel,BorderLayout.WEST);

        // Role checks are case-insensitive; for example "Monitor" selects the monitor text, while
        // " monitor" with a leading space falls through to the last branch.
        if(applet.navuserdata.getRole().trim().equalsIgnoreCase("security administrator"))

 	    {
            roleText = roleText = NAV.getProperty("Navisphere.NAV2461");
            // This requires at least four menus in the current menu bar; with fewer, the exception
            // goes to the catch and the rest of the login display is skipped.
            applet.menuBar.getMenu(3).setVisible(false);  //hide the security menu
        }
        else if (applet.navuserdata.getRole().equalsIgnoreCase("monitor"))
 	    {
            roleText = NAV.getProperty("Navisphere.NAV2463");
 	    }
        else if(applet.navuserdata.getRole().equalsIgnoreCase("manager"))
    	{
        // For managers, the menu bar built above is replaced by one from a fixed path rather than
        // from a resource key.
        applet.menuBar.removeAll();
        applet.setJMenuBar(null);
        ParseMenuXML parser = new ParseMenuXML(applet);
        String fileName;
        url = this.getClass().getResource("NavLogout.class");
        fileName = CommonUtility.getBaseFilePath(url, "xmlfiles/menu/navimanagermenu.xml");
        parser.setXMLFile(fileName);
        Node parsedDoc = parser.parseXml();
        Vector taskBarData = parser.createTaskBar(parsedDoc);
        TaskbarDataObject data = (TaskbarDataObject) taskBarData.elementAt(0);
        applet.menuBar = data.getMenuBar();
        applet.menuBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)));
        applet.menuBar.setBackground(applet.systemBGColor);
        applet.setJMenuBar(applet.menuBar);
	applet.repaint();
        roleText = NAV.getProperty("Navisphere.NAV1917");
    }
        else
     	      roleText = NAV.getProperty("Navisphere.NAV2462");
	    // Only "local" and "global" (any case) are mapped to localized text, and any other scope
	    // is shown exactly as stored; for example "Domain" is displayed as "Domain".
	    if(applet.navuserdata.getScope().equalsIgnoreCase("local"))
     	    scopeText = NAV.getProperty("Navisphere.NAV0189");
            else if(applet.navuserdata.getScope().equalsIgnoreCase("global"))
     	    scopeText = NAV.getProperty("Navisphere.NAV2464");
            else
   	    scopeText = applet.navuserdata.getScope();


 //Logined SuccessFully - Displays the internalFrame

            applet.desktop.add(new NavInternalFrame(NAV.getProperty("Navisphere.NAV0198")+"1"));
            // The status label reads userId, then role and scope in brackets; for example user u
            // with role R and scope S shows "u [R - S]".
            applet.bbPanel.jLabel1.setText(applet.navuserdata.getUserId()+" ["+roleText + " - " + scopeText+"]");
            applet.bbPanel.jLabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.BOLD, 12));

            applet.bbPanel.jLabel1.setEnabled(true);
            applet.bbPanel.jLabel2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/status/nv_key.gif")));

            // Tooltips are attached to bbPanel's jLabel2 and jLabel4; their text comes from
            // resource keys.
            NavToolTip caplockTip = new NavToolTip(NAV.getProperty("Navisphere.NAV1866"), applet.bbPanel.jLabel2);
            caplockTip.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.BOLD, 12));
            NavToolTip numlockTip = new NavToolTip(NAV.getProperty("Navisphere.NAV1865"), applet.bbPanel.jLabel4);
            numlockTip.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.BOLD, 12));
	    applet.bbPanel.setBackground(applet.systemBGColor);
            applet.bbPanel.jLabel1.setBounds(new Rectangle(83, 2, 235, 27));
            applet.bbPanel.jLabel1.setMinimumSize( new Dimension(162,25) );
            applet.bbPanel.jLabel1.setPreferredSize( new Dimension(162,25) );
            // revalidate runs before repaint so that bbPanel lays out again with the changed label
            // sizes.
            applet.bbPanel.revalidate();
            applet.bbPanel.repaint();
           
             applet.repaint();
        } catch(Exception ex){
		System.out.println("NavLogin Applet Error is "+ex);
	}
      }
    else
    {
      // The new JFrame serves only as the dialog's parent argument; the dialog itself is added to
      // the applet desktop.
      JFrame locParent = new JFrame();
      String locHeaderLabel = NAV.getProperty("Navisphere.NAV0609");
      // The message is the three localized strings joined with no separator added.
      StringBuffer locMessageLabel = new StringBuffer();
        locMessageLabel.append(NAV.getProperty("Navisphere.NAV1188"));
        locMessageLabel.append(NAV.getProperty("Navisphere.NAV1443"));
        locMessageLabel.append(NAV.getProperty("Navisphere.NAV1481"));
      String locTitle = NAV.getProperty("Navisphere.NAV1134");
      String locIconImg = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
      String locStatusImg =CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

      NavSuccessErrorDialog  adsDialog = new NavSuccessErrorDialog(locParent,this,locTitle,locIconImg, locStatusImg, locMessageLabel.toString(),true);
      applet.desktop.add(adsDialog);
      // Both buttons end up enabled after a failed login, so the user can try again.
      jCancelButton.setEnabled(true);
      jOKButton.setEnabled(true);

    }

  }

    /**
     * Keeps the user name field as the focus target whenever the panel itself is focused.
     */
    void this_focusGained(FocusEvent e) {
        jUseNameTextField.requestFocus();

    }

    /**
     * The desktop is always cleared. Only with logFlag 1 is the menu bar rebuilt from FILE16, and
     * any failure there restores the current menu bar and is printed.
     */
    void jCancelButton_actionPerformed(ActionEvent e) {
        applet.desktop.removeAll();
        applet.desktop.repaint();
	if (this.logFlag == 1) {
            try {
                applet.setJMenuBar(null);
                ParseMenuXML parser = new ParseMenuXML(applet);
                parser.setMainApplet(applet);

                // url is repointed here as well, and later path lookups keep using it.
                url = this.getClass().getResource("NavLogout.class");
                String fileName = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE16"));
                parser.setXMLFile(fileName);
                Node parsedDoc = parser.parseXml();
                Vector taskBarData = parser.createTaskBar(parsedDoc);
                TaskbarDataObject data = (TaskbarDataObject) taskBarData.elementAt(0);
                applet.menuBar = data.getMenuBar();
                applet.menuBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)));
                applet.menuBar.setBackground(applet.systemBGColor);
                applet.setJMenuBar(applet.menuBar);
		// The bar is hidden, repainted and then shown again before the method returns.
		applet.getJMenuBar().setVisible(false);

               applet.menuBar.repaint();
		applet.getJMenuBar().setVisible(true);
            } catch (Exception ex) {
                // This reinstalls whatever applet.menuBar holds at the time of failure: the
                // previous bar if the failure came before the assignment above, or the newly built
                // one if it came after.
                applet.setJMenuBar(applet.menuBar);
                System.out.println("NavLogin Applet Error is "+ex);
            }

        }

    }

     /**
      * Scans every desktop frame by exact class name; each match is activated, deiconified and
      * brought to front, and a new help frame is added only when none matches.
      */
     void btnHelp_actionPerformed(ActionEvent e) {
     	JInternalFrame[] frames = null;
     	frames = this.applet.desktop.getAllFrames();
     	boolean isOpen = false;
     	for(int i=0;i<frames.length;i++) {
     		if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
			isOpen = true;
			applet.desktop.getDesktopManager().activateFrame(frames[i]);
			applet.desktop.getDesktopManager().deiconifyFrame(frames[i]);
			frames[i].toFront();
     		}
     	}
        if(isOpen == false)	applet.desktop.add(new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0199")));

    } //End of btnHelp_ActionPerformed

    /**
     * Uses the same search as btnHelp_actionPerformed for the disk software frame, and a new frame
     * is added only when none is found.
     */
    void btnSoftware_actionPerformed(ActionEvent e) {
        JInternalFrame[] frames = null;
        frames = this.applet.desktop.getAllFrames();
        boolean isOpen = false;
        for(int i=0;i<frames.length;i++) {
     		if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.NavDiskInstSoftWareFrame")) {
			isOpen = true;
			applet.desktop.getDesktopManager().deactivateFrame(frames[i]);
			applet.desktop.getDesktopManager().deiconifyFrame(frames[i]);
			((JInternalFrame) applet.desktop.getComponent(i)).toFront();
     		}
     	}

        if(isOpen == false)    applet.desktop.add(new NavDiskInstSoftWareFrame(NAV.getProperty("Navisphere.NAV1383")));

    } //End of btnSoftware_ActionPerformed

    void btnStorage_actionPerformed(ActionEvent e) {
        // add returns the frame just added, so setLocation(0, 0) moves that frame; successive
        // presses add frames with suffixes 2, 3, 4 and so on, and never reuse an open frame.
        applet.desktop.add(new NavInternalFrame(NAV.getProperty("Navisphere.NAV0198")+counter)).setLocation(0, 0);
        counter++;
    }

    /**
     * Uses the same reuse-or-add search as btnHelp_actionPerformed for the alert frame; a new
     * frame gets the fixed English title "Alerts".
     */
    void btnAlert_actionPerformed(ActionEvent e) {
    JInternalFrame[] frames = null;
     	frames = this.applet.desktop.getAllFrames();
     	boolean isOpen = false;
     	for(int i=0;i<frames.length;i++) {
     		if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavAlertFrame")) {
			isOpen = true;
			applet.desktop.getDesktopManager().activateFrame(frames[i]);
			applet.desktop.getDesktopManager().deiconifyFrame(frames[i]);
			frames[i].toFront();
     		}
     	}
        if(isOpen == false)	applet.desktop.add(new NavAlertFrame("Alerts"));
    } //End of btnAlert_ActionPerformed
/**
 * Tab order runs user name, password, combo, OK, Cancel, Help and back to user name, and backward
 * order is the exact reverse; for any other root or component the policy returns null.
 */
class LoginPanelFocusTraversalPolicy extends FocusTraversalPolicy {
          public Component getComponentAfter(Container focusCycleRoot,
              Component aComponent) {
              JComponent result = null;
              if (focusCycleRoot == NavLoginPanel.this) {
                  if (aComponent == jUseNameTextField) {
                      result = jPasswordTextField;
                  }
                  else if (aComponent == jPasswordTextField) {
                      result = jGlobalComboBox;
                  }
                 else if (aComponent == jGlobalComboBox) {
                   result = jOKButton;

                   }

                 else if (aComponent == jOKButton) {
                   result = jCancelButton;

                 }
                 else if (aComponent == jCancelButton) {
                     result = jHelpButton;

                 }
                 else if (aComponent == jHelpButton) {
                     result = jUseNameTextField;
                 }
             }
             return result;
         }

         public Component getComponentBefore(Container focusCycleRoot,
                                             Component aComponent) {
             JComponent result = null;
             if (focusCycleRoot == NavLoginPanel.this) {
                 if (aComponent == jUseNameTextField) {
                     result = jHelpButton;
                 }
                    else if (aComponent == jPasswordTextField) {
                     result = jUseNameTextField;
                 }
                 else if (aComponent == jGlobalComboBox) {
                     result = jPasswordTextField;
                 }
                 else if (aComponent == jOKButton) {
                     result = jGlobalComboBox;
                 }
                else if (aComponent == jCancelButton) {
                     result = jOKButton;
                 }
                else if (aComponent == jHelpButton) {
                     result = jCancelButton;
                 }
             }
             return result;
         }

         /**
          * The default and first component are both the user name field, and getLastComponent
          * returns the Help button, which matches both ends of the cycle.
          */
         public Component getDefaultComponent(Container focusCycleRoot) {
             JTextField result =null;
             if (focusCycleRoot == NavLoginPanel.this)
                 result = jUseNameTextField;
             return result;
         }

         public Component getFirstComponent(Container focusCycleRoot) {
             JTextField result =null;
             if (focusCycleRoot == NavLoginPanel.this)
                   result = jUseNameTextField;
             return result;
         }

         /**
          * Returns the panel itself, and its focus listener then moves focus on to the user name
          * field.
          */
         public Component getInitialComponent(Window focusCycleRoot) {
             return NavLoginPanel.this;
         }

         public Component getLastComponent(Container focusCycleRoot) {
             JButton result = null;
             if (focusCycleRoot == NavLoginPanel.this)
                 result = jHelpButton;
             return result;
         }
     }
}
