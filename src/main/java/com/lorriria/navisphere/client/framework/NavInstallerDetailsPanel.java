/*
 * Builds the Swing form where an installer enters registration details, and handles what happens
 * when the form is submitted. Activate Now reads and validates the fields and stops at the first
 * failing check. If all checks pass and a DNS probe succeeds, it sends the details through
 * DBOperation. It then records the outcome in the "ins" and "userListId" items of installer.xml
 * and shows a NavSuccessErrorDialog on NavMainApplet.desktop. Activate Later and ActiveResult
 * dispose the frame and show the login page again. The per-click flags isUpdated and the static
 * isFieldEmpty decide which result branch runs, and every XML write re-parses the file and then
 * repaints the storage trees of open NavInternalFrames.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 // This panel Is For Guest User Registration Ext..
*/



public class NavInstallerDetailsPanel extends JPanel
{
    /**
     * Labels get their text and the shared 12-point Arial font in addInstaller, not here.
     */
    private JLabel lblFirstName = new JLabel();
    private JLabel lblLastName = new JLabel();
    private JLabel lblCompany = new JLabel();
    private JLabel lblDepartment = new JLabel();
    private JLabel lblReason = new JLabel();
    private JLabel lblEmailId = new JLabel();
    private JLabel lblPhone = new JLabel();
    private JLabel lblSource = new JLabel();
    private JLabel lblRole = new JLabel();
    private JLabel lblAudience = new JLabel();
    /**
     * Prefill values indexed 0 to 9: first name, last name, company, department, email, phone,
     * source, audience, role, reason. This is not the order used by EnteredDetailList.
     */
    private List update_registerList; 
    JScrollPane scrollPane;
    /**
     * Each array is the item list of the combo box built from it. Only the "Others" entries of
     * roleItem and reasonItem are compared against a literal, so those strings must stay identical
     * to the checks in the handlers and in btnAvtiveNow_actionPerformed.
     */
    Object sourceItem[] = { "Powerlink", "Education website","Packaged with training","Other" };
    String roleItem[] = { "CSL", "TC", "IS", "PM", "SA", "CE", "RxS", "Others" };
    String audienceItem[] = { "Partner", "Customer", "EMC Employee" };
    String reasonItem[] = { "Training", "Demo", "Others" };
    JTextField txtFirstName  = new JTextField();
    JTextField txtLastName   = new JTextField();
    JTextField txtCompany    = new JTextField();
    JTextField txtDepartment = new JTextField();
    JTextField txtEmailId    = new JTextField();
    JTextField txtPhone      = new JTextField();
    /**
     * The two Others fields start disabled and are enabled only while their combo box shows
     * "Others".
     */
    JTextField txtOtherReason      = new JTextField();
    JTextField txtOtherRole      = new JTextField();
    JComboBox  sourceComboBox = new JComboBox(sourceItem);
    JComboBox  roleComboBox = new JComboBox(roleItem);
    JComboBox  audienceComboBox = new JComboBox(audienceItem);
    JComboBox  reasonComboBox = new JComboBox(reasonItem);
    /**
     * Holds the message of the first failed validation check, which is appended to the error
     * dialog text.
     */
    private String firstMessage  ="";
    
    
    /**
     * Static, so the value is shared by every instance of the panel. Each Activate Now click
     * assigns it in every validation branch: true on a failed check, false otherwise.
     */
    public static boolean isFieldEmpty = false;
    /**
     * Reset to false at the start of each click and set only from the DBOperation send result.
     */
    boolean isUpdated = false;
    //Used For Internet Connection Test.
    static InetAddress address = null;
    /**
     * Static result of the last connectivity probe. isInternetConnected returns this value, so it
     * can carry over from an earlier call.
     */
    static boolean connection = false;
    private JButton btnActivateNow = new JButton();
    private JButton btnActivateLater  = new JButton();

    /**
     * Rebuilt on each Activate Now click. It holds 11 entries: the 10 form values followed by a
     * fixed version string.
     */
    private ArrayList EnteredDetailList ;
    public NavInstallerDetailsFrame frame;
    NavMainApplet applet = null;
    NavLogin  login = null;
    DBOperation  DAO = null;
    /**
     * initResources is called in the constructor before any getProperty lookup of message texts.
     */
    NAVLanguage NAV = new NAVLanguage();
    JPanel panel;
    /**
     * Location of this class's own .class resource, used as the base that
     * CommonUtility.getBaseFilePath resolves image and installer.xml paths against.
     */
    URL url;
    Layouter layout = new Layouter(this);
   
    /**
     * Does not call addInstaller, so no components are placed and frame, login and applet stay
     * null.
     */
    public NavInstallerDetailsPanel()   
    {
    
    }

    /**
     * update_regList may be null, in which case the fields keep their defaults. If it is non-null
     * it must hold at least 10 entries, because addInstaller reads indexes 0 through 9.
     */
    public NavInstallerDetailsPanel(NavMainApplet gapplet, NavLogin loginPage, NavInstallerDetailsFrame frame,List update_regList)
    {
    	url = this.getClass().getResource("NavInstallerDetailsPanel.class");
        // Loads the language resources before any message lookup that the later handlers perform.
        NAV.initResources();
        System.out.println("panel");
        applet = gapplet;
        this.frame = frame;
        this.login = loginPage;
        this.panel = panel;
        this.update_registerList = update_regList;
        System.out.println(" User Details From XML To Display in TextFields::"+this.update_registerList);
        // Called last so that the prefill list has already been stored when the fields are filled.
        addInstaller();
    }

    /**
     * Initialize Installer Components
    */
    public void addInstaller()
    {
    	Font font = new java.awt.Font("Arial", 0, 12);
        lblFirstName.setText("FirstName:");
        lblFirstName.setFont(font);
        lblLastName.setText("LastName:");
        lblLastName.setFont(font);
        lblCompany.setText("Company:");
        lblCompany.setFont(font);
        lblDepartment.setText("Department:");
        lblDepartment.setFont(font);
        lblReason.setText("Reason:");
        lblReason.setFont(font);
        lblEmailId.setText("EmailId:");
        lblEmailId.setFont(font);
        lblPhone.setText("Phone:");
        lblPhone.setFont(font);
        lblSource.setText("Source:");
        lblSource.setFont(font);
        lblRole.setText("Role:");
        lblRole.setFont(font);
        lblAudience.setText("Audience:");
        lblAudience.setFont(font);
        btnActivateNow.setText("Activate Now");
        btnActivateLater.setText("Activate Later");
        // Limits the visible dropdown rows to 4, so the 8 role entries scroll.
        roleComboBox.setMaximumRowCount(4);
        txtOtherReason.setEnabled(false);
        txtOtherRole.setEnabled(false);
        //Fill the fields with the user details read from XML
        if(this.update_registerList!=null)
       {
        
         // Values are copied by position. For example, entry 4 goes into the email field and entry
         // 9 into the reason combo box.
         if( (this.update_registerList.get(0) != null) || (this.update_registerList.get(0) != "") )
         this.txtFirstName.setText(this.update_registerList.get(0).toString());
         
         if( (this.update_registerList.get(1) != null) || (this.update_registerList.get(1) != "") )
          this.txtLastName.setText(this.update_registerList.get(1).toString());
         
         if( (this.update_registerList.get(2) != null) || (this.update_registerList.get(2) != "") )
            this.txtCompany.setText(this.update_registerList.get(2).toString());
        
         if( (this.update_registerList.get(3) != null) || (this.update_registerList.get(3) != "") )
            this.txtDepartment.setText(this.update_registerList.get(3).toString());
        
         if( (this.update_registerList.get(4) != null) || (this.update_registerList.get(4) != "") )
            this.txtEmailId.setText(this.update_registerList.get(4).toString());
        
         if( (this.update_registerList.get(5) != null) || (this.update_registerList.get(5) != "") )
            this.txtPhone.setText(this.update_registerList.get(5).toString());
            
            
            // JComboBox.setSelectedItem leaves the selection unchanged when the value is not in
            // the list of an uneditable box. A saved custom role such as "Manager" therefore
            // leaves "CSL" selected.
            if( (this.update_registerList.get(6) != null) || (this.update_registerList.get(6) != "") )
            this.sourceComboBox.setSelectedItem(this.update_registerList.get(6));
            
            if( (this.update_registerList.get(7) != null) || (this.update_registerList.get(7) != "") )
            this.audienceComboBox.setSelectedItem(this.update_registerList.get(7));
            
            if( (this.update_registerList.get(8) != null) || (this.update_registerList.get(8) != "") )
            this.roleComboBox.setSelectedItem(this.update_registerList.get(8));
            
           if( (this.update_registerList.get(9) != null) || (this.update_registerList.get(9) != "") )
            this.reasonComboBox.setSelectedItem(this.update_registerList.get(9));
        }    
        // The combo listeners are attached after the prefill above, so the prefill selections fire
        // no handler and the Others fields stay disabled even when the saved reason is "Others".
        reasonComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
           {
               System.out.println("ENTERED into reasonComboBox.addActionListener=====>>>>>> ");
               reasonComboBox_actionPerformed(e);
           }
            
        });
        
          roleComboBox.addActionListener(new java.awt.event.ActionListener()
           {

         public void actionPerformed(ActionEvent e)
           {
               System.out.println("ENTERED into roleComboBox.addActionListener-*******>>>>>> ");
               roleComboBox_actionPerformed(e);
            }

        });
        
        // A focus gain on an empty field or one still showing the prompt rewrites the prompt and
        // selects it, so the first keystroke replaces the prompt; typed text is kept.
        txtOtherReason.addFocusListener(new java.awt.event.FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
                String current = txtOtherReason.getText();
                if (current.equals("") || current.equals("Enter The Reason for Reason"))
                    txtOtherReason_actionPerformed(txtOtherReason, "Reason");
            }
            public void focusLost(FocusEvent e)
            {
            }
            
        });
        
        txtOtherRole.addFocusListener(new java.awt.event.FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
                // The reason handler is reused for role, which gives the prompt "Enter The Reason
                // for Role". Typed text is kept, as in the reason field.
                String current = txtOtherRole.getText();
                if (current.equals("") || current.equals("Enter The Reason for Role"))
                    txtOtherReason_actionPerformed(txtOtherRole, "Role");
            }
            public void focusLost(FocusEvent e)
            {
            }
            
        });

        // Activate Now runs the whole validate, send and record sequence in
        // btnAvtiveNow_actionPerformed.
        btnActivateNow.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAvtiveNow_actionPerformed(e);
            }
        });

        btnActivateLater.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnActiveLater_actionPerformed(e);
            }
        });
       
        // UIManager.put changes a global look-and-feel default, so it applies to every button that
        // reads it, not only to this panel.
        UIManager.put ("Button.showMnemonics", Boolean.TRUE);
        
        btnActivateNow.setFont(font);
        // The mnemonics are Alt+C for Activate Now and Alt+O for Activate Later.
        btnActivateNow.setMnemonic('C');
        btnActivateLater.setFont(font);
        btnActivateLater.setMnemonic('O');
       
        //Installer Details
        layout.add( lblFirstName,40,40,200,140,true,0,0,0,0,0 );//FIRST NAME
        layout.add( txtFirstName,180,60,500,140,true,0,0,0,0,0 );
        layout.add( lblCompany,40,150,200,250,true,0,0,0,0,0 );//company
        layout.add( txtCompany,180,170,500,250,true,0,0,0,0,0 );
        
        layout.add( lblEmailId,40,260,290,360,true,0,0,0,0,0 );
        layout.add( txtEmailId,180,280,500,360,true,0,0,0,0,0 );
        
        layout.add( lblSource,40,370,400,470,true,0,0,0,0,0 );
        layout.add( sourceComboBox,180,390,500,470,true,0,0,0,0,0 );
        
        layout.add( lblRole,40,480,450,580,true,0,0,0,0,0 );
        layout.add( roleComboBox,180,500,500,580,true,0,0,0,0,0 );
        
         layout.add( lblReason,40,600,400,690,true,0,0,0,0,0 );
         layout.add( reasonComboBox,180,610,500,690,true,0,0,0,0,0 );
        
         layout.add( lblLastName,540,40,700,140,true,0,0,0,0,0 );//Last NAME
         layout.add( txtLastName,680,60,970,140,true,0,0,0,0,0 );
         layout.add( lblDepartment,540,140,700,240,true,0,0,0,0,0 );
         layout.add( txtDepartment,680,170,970,250,true,0,0,0,0,0 );
         
         layout.add( lblPhone,540,250,700,350,true,0,0,0,0,0 );
         layout.add( txtPhone,680,280,970,360,true,0,0,0,0,0 );
         
         layout.add( lblAudience,540,370,700,470,true,0,0,0,0,0 );
         layout.add( audienceComboBox,680,390,970,470,true,0,0,0,0,0 );
         
         layout.add( txtOtherRole,540,500,970,580,true,0,0,0,0,0 );
          layout.add( txtOtherReason,540,610,970,690,true,0,0,0,0,0 );
         
        // btnActivateLater is given a listener above but is not added to this layout.
        layout.add( btnActivateNow,400,790,600,890,true,0,0,0,0,0 );
      
    }
   
    /**
     * Selecting "Others" enables the reason field and writes the selected prompt into it. Any
     * other choice clears the field and disables it, so a stale custom reason cannot be submitted.
     */
    private void reasonComboBox_actionPerformed(ActionEvent e)
    {
        System.out.println(" ENTERED INTO reasonComboBox_actionPerformed********* "+reasonComboBox.getSelectedItem().toString());
        // The value is compared case-sensitively with "Others", matching the last entry of
        // reasonItem.
        if(reasonComboBox.getSelectedItem().toString().equals("Others"))
        {
            txtOtherReason.setEnabled(true);
        txtOtherReason_actionPerformed(txtOtherReason, "Reason");
        }
        else
        {
             txtOtherReason.setText("");
            txtOtherReason.setEnabled(false);
        }
    }
    /**
     * Works like the reason handler, but for the role field with the prompt "Enter The Reason for
     * Role".
     */
    private void roleComboBox_actionPerformed(ActionEvent e)
  {
        if(roleComboBox.getSelectedItem().toString().equals("Others"))
        {
            txtOtherRole.setEnabled(true);
             txtOtherReason_actionPerformed(txtOtherRole, "Role");
        }
        else
        {
            txtOtherRole.setText("");
            txtOtherRole.setEnabled(false);
        }
    }
        
    /**
     * Shared by both Others fields. sel picks the prompt word, so "Reason" gives a 27-character
     * prompt and "Role" gives 25 characters.
     */
    public void txtOtherReason_actionPerformed(JTextField txtOtherMessage,String sel)
    {
        txtOtherMessage.setText("Enter The Reason for "+sel);
	//Select the prompt text so that typing replaces it.
	int startIdx=0;
	// Selecting from 0 to the full length, for example 0 to 25 for the role prompt, lets the first
	// keystroke replace the whole prompt.
	int endIdx=txtOtherMessage.getText().length();
	txtOtherMessage.setSelectionStart( startIdx );
	txtOtherMessage.setSelectionEnd( endIdx );
	// Only the highlight color changes. The selection range itself comes from the two preceding
	// calls.
	txtOtherMessage.setSelectionColor(Color.BLUE);
        
    }
   /**
    * The sequence is: collect the fields, resolve the Others texts, validate until the first
    * failure, send if online, then take exactly one of three outcomes. Those outcomes are the
    * error dialog, success with isInstalled set to "true@", or a saved failure with tryCount
    * toggled.
    */
   void btnAvtiveNow_actionPerformed(ActionEvent e)
    {
        DBOperation  dbOpr = new DBOperation();
        String foreignServerURL ="";
        String serverType="";
        // Cleared here so that a success from an earlier click cannot reach the success branch.
        isUpdated = false;
     
        String first = txtFirstName.getText().trim();
        String last = txtLastName.getText().trim();
        String comp = txtCompany.getText().trim();
        String dept = txtDepartment.getText().trim();
        String emailid = txtEmailId.getText().trim();
        String noPhone = txtPhone.getText().trim();
        
        // The casts rely on every combo box item being a String, which the item arrays guarantee.
        String source = (String)sourceComboBox.getSelectedItem();
        String role = (String)roleComboBox.getSelectedItem();
        String audience = (String)audienceComboBox.getSelectedItem();
        String wantTo = (String)reasonComboBox.getSelectedItem();
        String reason = txtOtherReason.getText();
         // When "Others" is chosen, the typed text replaces the combo value. Otherwise the combo
         // value itself is used as the reason.
         if(wantTo.equals("Others"))
        {
         reason = txtOtherReason.getText();
        }
        else
        {
        reason = (String)reasonComboBox.getSelectedItem();
        }
        // The same substitution is applied to role, using txtOtherRole.
        if(role.equals("Others"))
        {
          role = txtOtherRole.getText();
        }
         else
        {
        role = (String)roleComboBox.getSelectedItem();
        }
        if( noPhone.equals("") || noPhone==null)
       noPhone="";
       // The order here is first, last, company, department, reason, email, phone, source, role,
       // audience. updateFailedUserDetailsXML reads indexes 0 to 9 in this same order.
       EnteredDetailList = new ArrayList();
       EnteredDetailList.add(first);
        EnteredDetailList.add(last);
        EnteredDetailList.add(comp);
        EnteredDetailList.add(dept);
        EnteredDetailList.add(reason);
        EnteredDetailList.add(emailid);
        EnteredDetailList.add(noPhone);
        EnteredDetailList.add(source);
        EnteredDetailList.add(role);
        EnteredDetailList.add(audience);
        // This eleventh entry goes to the DBOperation send only. updateFailedUserDetailsXML does
        // not store index 10.
        EnteredDetailList.add("Navisphere CLARiiON v3.28");
        // The checks run in a fixed order: first name, last name, company, department, reason,
        // then email. Only the first failure sets firstMessage. Email and phone are not checked
        // for emptiness, and phone is not validated at all.
        if ( (first.equals(""))|| first == null)
        {
            firstMessage = "First Name Should Not be Empty";
            isFieldEmpty =true;
             
        }
         else
        if ( (last.equals(""))|| last == null)
        {
            firstMessage = "Last Name Should Not be Empty";
            isFieldEmpty =true;
             
        }
         else
        if ( (comp.equals(""))|| comp == null)
        {
            firstMessage = "Company Should Not be Empty";
            isFieldEmpty =true;
             
        }
        else
        if ( (dept.equals(""))|| dept == null)
        {
            firstMessage = "Department Should Not be Empty";
            isFieldEmpty =true;
             
        }
        else
        if ( (reason.equals(""))|| reason == null)
        {
            firstMessage = "Reason Should Not be Empty";
            isFieldEmpty =true;
             
        }
        else
         if (!(checkeMailID(emailid)))
        {
            firstMessage = "Email Id is valid";
            isFieldEmpty =true;
             
        }
         else
        {
            // Reached only when every field check passes. When offline, nothing is sent and
            // isUpdated stays false.
            boolean isCon =isInternetConnected();
            // An offline result sets isFieldEmpty false without sending, so the click falls into
            // the saved-failure branch with isUpdated false.
            System.out.println("isInternetConnected()::: "+isCon);
            if (isCon)  
            {
                // isUpdated is reset at the start of each click, so only this send can set it
                // true.
                isUpdated = dbOpr.updateInstalerDetails(EnteredDetailList); 
                   isFieldEmpty =false;
            }
            else
            {
              isFieldEmpty =false;  
            } 
            
        }
       
        
        // When a check failed, isFieldEmpty stays true. The success and saved-details branches
        // below are then skipped and installer.xml is not touched.
        if(isFieldEmpty)
        {
            // A new hidden JFrame is created as the dialog owner on each error. The dialog itself
            // is added to the applet desktop.
            JFrame  frame = new JFrame();
            StringBuffer errMsg = new StringBuffer();
            errMsg.append("Registeration unsuccessful: \n");
            errMsg.append("The Installer credentials supplied were incorrect. ");
            errMsg.append("Make sure the \n"+firstMessage);
            String strTitle =  "Error: Registeration Error";
            // getBaseFilePath resolves the icon paths against url, the location of this class.
            String strIcon = CommonUtility.getBaseFilePath(url,
                                                   "/images/menu/nv_window.gif");
            String strErrorMessageIcon = CommonUtility.getBaseFilePath(url,
                                                                         "/images/general/nv_stop.gif");
            NavSuccessErrorDialog newInsPanel = new NavSuccessErrorDialog(frame,this, strTitle,
                                                                           strIcon,strErrorMessageIcon,
                                                                           errMsg.toString(),true);
            // The error dialog is placed on the shared desktop, the login page is hidden and the
            // registration frame is kept visible, so the user can correct the fields.
            NavMainApplet.desktop.add(newInsPanel);
             this.login.setVisible(false);
            this.frame.setVisible(true);
          
        }
        
            // isUpdated can be true only when validation passed and DBOperation reported success.
            // In that case this branch, not the failure branch, runs.
            if(isUpdated)
            {
           //Update Installer Details XML
           updateInstallerXML("ins",true);
             isFieldEmpty =false;
             // Shadows the frame field. this.frame is still the registration frame used by the
             // other branches.
             JFrame  frame = new JFrame();
            String strTitle = "Registration Success.";
            String   errMsg = NAV.getProperty("Navisphere.NAV1679");
            String strIcon = CommonUtility.getBaseFilePath(url,
                                                   "/images/tree/nv_window.gif");
            String strSuccessMessageIcon = CommonUtility.getBaseFilePath(url,
                                                                         "/images/general/nv_info.gif");
            NavSuccessErrorDialog newInsPanel = new NavSuccessErrorDialog(frame,this, errMsg,
                                                                           strIcon,strSuccessMessageIcon,
                                                                          
                                                                           strTitle,true);
            NavMainApplet.desktop.add(newInsPanel);
        }       
        else if(!isFieldEmpty)    
        {
            //Save Failed User Details
            updateFailedUserDetailsXML(EnteredDetailList,"userListId",false);
             // Reached when validation passed but nothing was sent or the send failed. The entered
             // details are saved first, under the "userListId" item, with isServerError set to
             // "true".
             JFrame      frame = new JFrame();
            isFieldEmpty =false;
            String strTitle ="";
            // The connection is probed a second time to choose between two dialog titles. The
            // result can differ from the probe made during validation.
            boolean isCon =isInternetConnected();
            System.out.println("isInternetConnected()::: "+isCon);
            if (isCon)  
            {
            strTitle =NAV.getProperty("Navisphere.NAV2589");
            }
            else
            {
            strTitle =   NAV.getProperty("Navisphere.NAV2590"); 
            }
            String   errMsg = NAV.getProperty("Navisphere.NAV1679");
            String strIcon = CommonUtility.getBaseFilePath(url,
                                                   "/images/tree/nv_window.gif");
            String strWarningMessageIcon = CommonUtility.getBaseFilePath(url,
                                                                         "/images/general/nv_warningIcon.gif");
            //Update TryCount
             String installcntstatus = getInstallerCountStatus();
            System.out.println("Ckheck Count Value is :::: "+installcntstatus);
            // tryCount toggles between "1" and "0". A stored "1" writes "0" and opens the dialog
            // with true. Any other value, including "" when no "ins" item exists, writes "1" and
            // passes false. For example, a first failure at "0" stores "1", and the next failure
            // stores "0" again.
            if (installcntstatus.equalsIgnoreCase("1"))
            {
              // Each updater re-reads installer.xml itself, so the try-count write happens before
              // the isInstalled write in both branches.
              updateInstallerTryCountXML("ins",false);
              updateInstallerXML("ins",false);
              NavSuccessErrorDialog newInsPanel = new NavSuccessErrorDialog(frame,this, errMsg,
                                                                           strIcon,strWarningMessageIcon,
                                                                          
                                                                           strTitle,true);
              NavMainApplet.desktop.add(newInsPanel);
             
            }
            else
            {
                 updateInstallerTryCountXML("ins",true);
                 updateInstallerXML("ins",false);
                 NavSuccessErrorDialog newInsPanel = new NavSuccessErrorDialog(frame,this, errMsg,
                                                                           strIcon,strWarningMessageIcon,
                                                                          
                                                                           strTitle,false);
              NavMainApplet.desktop.add(newInsPanel);
                
            }
          // The registration frame stays visible after a failed or offline send.
          this.frame.setVisible(true);
        }
        
        
    }
   public boolean checkeMailID(String str)
   {
        
        boolean isValidEMail= false;
        
        // Compile regular expression
        Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
        // Match the given string with the pattern
        Matcher m = pattern.matcher(str); 
         
         // matches() needs the entire string to fit the pattern, not just a substring.
         if (m.matches())
         {
             isValidEMail = true; 
            System.out.println("Valid Email Id.");
         }
         else
         {
             isValidEMail= false;  
             System.out.println("Invalid Email Id.");
         }
      return isValidEMail;
       
   }
   /**
    * Discards the form without saving anything and returns to the login page.
    */
   public void btnActiveLater_actionPerformed(ActionEvent e)
    {
      frame.dispose();
      this.login.setVisible(true);
    
    }
    
    //Closes the registration frame and returns to the login page.
  public void ActiveResult()
  {
    frame.dispose();
    this.login.setVisible(true);
  }
    
    //Check Internet Connection Availabitly...  
    public boolean isInternetConnected()
  {
         // Resolves "google.com" by DNS and then calls isReachable with a timeout of 0. Only a
         // resolution or I/O failure sets connection to false.
         try
         {    
          address = InetAddress.getByName("google.com");
          System.out.println("@@@@@@@@@@@@@@@@22"+address.toString());
          System.out.println("Name: " + address.getHostName());
          System.out.println("Addr: " + address.getHostAddress());
          System.out.println("Reach: " + address.isReachable(0));
	       // When this condition is not met and nothing throws, connection keeps the value left by
	       // the previous call.
	       if (address.isReachable(0) == false)
	       {
		   connection = true;
		       System.out.println("Internet Connection Successfully");
	       }
		 }
      catch(UnknownHostException e)
           {
                   connection = false;
		      System.err.println("Unable to Reach InterNet Connection ");
           }
		   catch(IOException e)
		   {
			   connection = false;
			   System.err.println("IO EXCEPTION");
		   }
           finally
           {
                  System.out.println("The Current Boolean value is @@@@@@@@@@@@@@@@@@@@@@@@@@@@"+connection);
	   }
	   // The returned value is the shared static flag, not a value local to this call.
	   return connection;
  }

  /**
   * Sets the isInstalled attribute of the item whose storageId matches tokenValue, ignoring case:
   * "true@" when isNavVer is true, "false" otherwise. Any exception is printed and the method
   * returns without rethrowing.
   */
  private void updateInstallerXML(String tokenValue,boolean isNavVer)
    {
        
       try
        {
            // The factory ignores comments, turns CDATA into text, drops ignorable whitespace,
            // does not validate and disables external general and parameter entities. The same
            // setup is repeated in each XML method.
            DocumentBuilderFactory l_docfactory  = DocumentBuilderFactory.newInstance();
            l_docfactory.setIgnoringComments(true);
            l_docfactory.setCoalescing(true); // Convert CDATA nodes to text nodes
            l_docfactory.setIgnoringElementContentWhitespace(true);
            l_docfactory.setValidating(false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder l_docBuilder = l_docfactory.newDocumentBuilder();
            // The file is parsed fresh on every call, so changes made by an earlier updater are
            // read back from disk.
            Document l_document = l_docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml")));
            NodeList n_nodeList = l_document.getElementsByTagName("navisphere");
            NodeList l_nodeList = l_document.getElementsByTagName("item");
            System.out.println("****************** UPDATE NODE ****************** ");
           // Every item element must carry a storageId attribute. Without one, getNodeValue
           // throws, the catch prints the error and the remaining items are skipped.
           for (int i=0;i< l_nodeList.getLength();i++)
            {
                Node l_node = (Node)l_nodeList.item(i);
               
               if( l_node != null)
                {
                    NamedNodeMap nm = l_node.getAttributes();
                    Node storageId = nm.getNamedItem("storageId");
                    //Incoming TOken
                    if(storageId.getNodeValue().equalsIgnoreCase(tokenValue))
                    {
                        System.out.println("&&&&&&&&&&&&&&&&"+nm.getNamedItem("isInstalled").toString());
                         // The matching item must also carry isInstalled, which is looked up again
                         // for the write.
                         if(isNavVer)
                         {
                        nm.getNamedItem("isInstalled").setNodeValue("true@"); 
                         } 
                         else
                       nm.getNamedItem("isInstalled").setNodeValue("false"); 
                        
                      
                        // The "navisphere" element list is passed to CommonUtility.updateXML
                        // together with the same installer.xml path, once for each matching item.
                        CommonUtility.updateXML(n_nodeList,CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml"));
                    }
                       
                }
                // Runs once per item in the loop, not once per call.
                refreshTree();
            }
       }
       catch (Exception e )
        {
            
            e.printStackTrace();
        }
       
    }
    
    //Saves the entered details of a failed registration
    private void updateFailedUserDetailsXML(List ufaildetail,String tokenValue,boolean isServer)
    {
        
        try
        {
            DocumentBuilderFactory l_docfactory  = DocumentBuilderFactory.newInstance();
            l_docfactory.setIgnoringComments(true);
            l_docfactory.setCoalescing(true); // Convert CDATA nodes to text nodes
            l_docfactory.setIgnoringElementContentWhitespace(true);
            l_docfactory.setValidating(false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder l_docBuilder = l_docfactory.newDocumentBuilder();
            Document l_document = l_docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml")));
            NodeList n_nodeList = l_document.getElementsByTagName("navisphere");
            // Only items whose storageId equals tokenValue, ignoring case, are rewritten. Other
            // items are left as they are.
            NodeList l_nodeList = l_document.getElementsByTagName("item");
            System.out.println("**updateFailedUserDetailsXML UPDATE NODE  Values Gonna Update from List****"+ufaildetail);
           for (int i=0;i< l_nodeList.getLength();i++)
            {
                Node l_node = (Node)l_nodeList.item(i);
               
               if( l_node != null)
                {
                    NamedNodeMap nm = l_node.getAttributes();
                    
                    System.out.println("**updateFailedUserDetailsXML UPDATE l_nodeList.getLength()::"+l_nodeList.getLength());
                    System.out.println("**Incoming Token::"+tokenValue);
                    // The attribute read here is storageId, compared against the incoming token,
                    // which is "userListId" at the only call site.
                    Node userListId = nm.getNamedItem("storageId");
                    System.out.println("**userListId userListId Value::"+userListId.getNodeValue());
                    //Incoming TOken
                    if(userListId.getNodeValue().equalsIgnoreCase(tokenValue))
                    {
                        System.out.println("&&&&&&&&&&&&&&&&"+nm.getNamedItem("storageId").toString());
                       // Marks the item as a failed send. Then attributes firstName through
                       // audience take list entries 0 to 9 in the EnteredDetailList order.
                       nm.getNamedItem("isServerError").setNodeValue("true");  
                       nm.getNamedItem("firstName").setNodeValue(ufaildetail.get(0).toString());
                       nm.getNamedItem("lastName").setNodeValue(ufaildetail.get(1).toString()); 
                       nm.getNamedItem("company").setNodeValue(ufaildetail.get(2).toString());
                       nm.getNamedItem("dept").setNodeValue(ufaildetail.get(3).toString());   
                       nm.getNamedItem("reason").setNodeValue(ufaildetail.get(4).toString());   
                       nm.getNamedItem("email").setNodeValue(ufaildetail.get(5).toString());
                       nm.getNamedItem("phone").setNodeValue(ufaildetail.get(6).toString());
                       nm.getNamedItem("source").setNodeValue(ufaildetail.get(7).toString());
                       nm.getNamedItem("role").setNodeValue(ufaildetail.get(8).toString());
                       nm.getNamedItem("audience").setNodeValue(ufaildetail.get(9).toString());                     
                       // The write happens after all ten attributes are set, so a missing
                       // attribute throws before the file is updated.
                       CommonUtility.updateXML(n_nodeList,CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml"));
                    }
                       
                }
                 // As in the other updaters, the trees are repainted once per item visited.
                 refreshTree();
            }
       }
       catch (Exception e )
        {
            
            e.printStackTrace();
        }
       
    }
    //Sets the Installer Try Count to 1 or 0.
    private void updateInstallerTryCountXML(String tokenValue,boolean istryCntexceed)
    {
        
       // Writes tryCount "1" when istryCntexceed is true and "0" otherwise, using the same parse,
       // match and write steps as updateInstallerXML.
       try
        {
            DocumentBuilderFactory l_docfactory  = DocumentBuilderFactory.newInstance();
            l_docfactory.setIgnoringComments(true);
            l_docfactory.setCoalescing(true); // Convert CDATA nodes to text nodes
            l_docfactory.setIgnoringElementContentWhitespace(true);
            l_docfactory.setValidating(false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder l_docBuilder = l_docfactory.newDocumentBuilder();
            Document l_document = l_docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml")));
            NodeList n_nodeList = l_document.getElementsByTagName("navisphere");
            NodeList l_nodeList = l_document.getElementsByTagName("item");
            System.out.println("****************** UPDATE NODE ****************** ");
           for (int i=0;i< l_nodeList.getLength();i++)
            {
                Node l_node = (Node)l_nodeList.item(i);
               
               if( l_node != null)
                {
                    NamedNodeMap nm = l_node.getAttributes();
                    Node storageId = nm.getNamedItem("storageId");
                    //Incoming TOken
                    if(storageId.getNodeValue().equalsIgnoreCase(tokenValue))
                    {
                      if(istryCntexceed)
                       nm.getNamedItem("tryCount").setNodeValue("1");  
                      else
                      nm.getNamedItem("tryCount").setNodeValue("0");
                        CommonUtility.updateXML(n_nodeList,CommonUtility.getBaseFilePath(url, "/xmlbackup/Installer/installer.xml"));
                    }
                       
                }
                refreshTree();
            }
       }
       catch (Exception e )
        {
            
            e.printStackTrace();
        }
       
    }
    /**
     * Returns the tryCount attribute of the "ins" item. If several items match, the last match
     * wins. It returns "" when no item matches or when parsing fails.
     */
    private String getInstallerCountStatus()
    {
      int tryNum=0;
      String tryCount="";
      String tokenvalue = "";
      String isInstall = "";
      try
        {
            DocumentBuilderFactory l_docfactory  = DocumentBuilderFactory.newInstance();
            l_docfactory.setIgnoringComments(true);
            l_docfactory.setCoalescing(true); // Convert CDATA nodes to text nodes
            l_docfactory.setIgnoringElementContentWhitespace(true);
            l_docfactory.setValidating(false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            l_docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder l_docBuilder = l_docfactory.newDocumentBuilder();
            Document l_document = l_docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml")));
            NodeList l_nodeList = l_document.getElementsByTagName("item");
           
           NodeList n_nodeList = l_document.getElementsByTagName("navisphere");
            System.out.println("Is Server l_nodeList.getLength():::-------->"+l_nodeList.getLength());
           
            for (int i=0;i< l_nodeList.getLength();i++)
            {
                Node l_node = (Node)l_nodeList.item(i);
             
               if( l_node != null)
                {
                    NamedNodeMap nm = l_node.getAttributes();
                    Node id = nm.getNamedItem("id");
                    
                    Node storageId = nm.getNamedItem("storageId");
                    // The token is fixed to "ins" here rather than passed in as a parameter.
                    if(storageId.getNodeValue().equalsIgnoreCase("ins"))
                    {
                         isInstall = nm.getNamedItem("isInstalled").toString();
                         // getNodeValue yields the attribute value alone, for example "1", which
                         // the caller compares with equalsIgnoreCase.
                         tryCount = nm.getNamedItem("tryCount").getNodeValue();
                        
                         
                    }
                    System.out.println("tryCounttryCount ::"+tryCount);
                    
                     //Get Is Server Error
                    if(storageId.getNodeValue().equalsIgnoreCase("userListId"))
                   {
                       // The isServerError value of the "userListId" item is only read and
                       // printed. It does not affect the returned count.
                       String isServerError =  nm.getNamedItem("isServerError").getNodeValue();
                       System.out.println("Is Server  ValueValue:::@@@@@@---------::"+isServerError+"---");
                        if(isServerError.equalsIgnoreCase("true"))
                        {
                            
                        }
                                    
                   }
                    
                    
                }
             
            }
        }
       catch (Exception e )
        {
          e.printStackTrace();
        }
       return tryCount;
    }
    /**
     * Finds the desktop's internal frames whose class name is NavInternalFrame and refreshes and
     * repaints each one's storage tree, so views built from installer.xml redraw after a write.
     */
    private void refreshTree()
  {
      JInternalFrame[] nttpInternalFrameArray =
                                  CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), 
                                                                 "com.lorriria.navisphere.client.framework.NavInternalFrame");
	  
      // A null array means no matching frame was found, and nothing is repainted.
      if (nttpInternalFrameArray != null)
      {
          
        // The cast is to NavInternalFrame, the class name used for filtering above.
        for (int i = 0; i < nttpInternalFrameArray.length; i++)
        {
          ((NavInternalFrame)nttpInternalFrameArray[i]).nttp.storageTree.updateUI(); 
		  ((NavInternalFrame)nttpInternalFrameArray[i]).nttp.storageTree.repaint();   
        }
      }
   }
 
}
