/*
 * Builds the Swing form for adding or modifying a CHAP entry, and writes the result into an
 * in-memory table and an XML file. The constructor stores the table, its row data and the modify
 * flag, then builds three titled sections (initiator, user name, secret) and a button row. Ok and
 * Apply both call doAction, which checks the fields in order and then shows either an error dialog
 * or a confirmation dialog that is handed this panel. doAction also stores the computed initiator
 * name in strInitiatorName, and showSuccesDialog and both XML writers read that field, so doAction
 * must run before them. showSuccesDialog then runs further checks, updates the row vectors and the
 * XML file, and re-renders the table.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavAddChapPanel extends JPanel implements ActionListener , Runnable {
	NAVLanguage NAV = new NAVLanguage();
	JComboBox cmbDefined;
	JComboBox cmbInitiatorName;
	JCheckBox chkUseInitiator;
	JCheckBox chkSecretHex;
	JCheckBox chkAllowAny;
	JPasswordField txtSecret;
	JTextField txtUserName;
	JPasswordField txtConfirmSecret;
	public JButton btnOk;
	JButton btnApply;
	JButton btnCancel;
	JButton btnHelp;
	
	private URL m_url=null;
	NavAddChapFrame addChapFrame;
	JInternalFrame m_jifrmContainer=null;
	/**
	 * Read by run and stop; it is public and is not assigned anywhere in this class except when
	 * stop clears it.
	 */
	public Thread m_lunThread=null;
	Vector m_vecRowData;
    Vector m_vecColumns;
    /**
     * Set only in doAction and read later by showSuccesDialog, addNewDataInUserFile and
     * modifyChapXMLFile, so those must run after doAction.
     */
    String strInitiatorName="";
    JTable m_navTable;
    NavTableModel m_navTableModel;
    /**
     * When true, the form edits the row selected in m_navTable: fields are prefilled and locked,
     * and saving rewrites the matching XML entry instead of adding a new one.
     */
    boolean isModify=false;
    /**
     * In modify mode this holds the selected row's cell vector: element 0 is the initiator cell, 1
     * the user name cell and 2 the defined-for cell, the same order that showSuccesDialog builds
     * for new rows.
     */
    Vector selectedData=new Vector();
	
	/**
	 * The DOM fields below are overwritten on every call to getDocumentBuilder,
	 * addNewDataInUserFile and modifyChapXMLFile, so they only hold state from the most recent
	 * call.
	 */
	NavTreeXmlDAO  i_storageSystemNavTreeXmlDAO;
    DocumentBuilderFactory   dbf;   
	DocumentBuilder  db; 	     
	Document doc;  
    NodeList nList=null;
           
	
    //constructor method 
	public NavAddChapPanel(JTable p_navTable, NavTableModel p_navTableModel,NavAddChapFrame p_addChapFrame,NavTreeXmlDAO  p_storageSystemNavTreeXmlDAO,Vector p_vecRowData, Vector p_vecColumns , boolean p_isModify) {
      // The modify flag and selectedData must be set before buildLayout, because the section
      // builders read them to prefill and lock fields.
      try {
        this.addChapFrame = p_addChapFrame ;     
        this.m_vecRowData=p_vecRowData;
        this.m_vecColumns=p_vecColumns;
        this.m_navTable=p_navTable;
        this.i_storageSystemNavTreeXmlDAO=p_storageSystemNavTreeXmlDAO;
        this.m_navTableModel=p_navTableModel;
        this.isModify=p_isModify;
        // Modify mode needs a selected row; with none, getSelectedRow gives -1, elementAt throws,
        // and the catch below prints it, so buildLayout never runs.
        if(p_isModify){
        	this.selectedData=(Vector)p_vecRowData.elementAt(p_navTable.getSelectedRow());	
        }
        
        // The URL of this class file is the base that CommonUtility.getBaseFilePath resolves image
        // paths and the XML file path against.
        this.m_url=this.getClass().getResource("NavAddChapPanel.class");
    	this.m_jifrmContainer=p_addChapFrame;
		// Resources must be loaded before buildLayout, because every label, font name and action
		// command comes from NAV.getProperty.
		NAV.initResources();
		buildLayout();
      }catch(Exception e) {
        e.printStackTrace() ;
      }  
  }   
  
  // This is to build layout of add chap dialog box.
  private void buildLayout() {
      this.setPreferredSize(new Dimension(400,350));
      
      Layouter layouter=new Layouter(this);   
       

      // The three sections are stacked top to bottom, and the four buttons below share one row.
      layouter.add(buildInitiator(),50,25,1000,325,true,0,0,0,0,0);
      layouter.add(buildCHAPUserName(),50,350,1000,550,true,0,0,0,0,0);
      layouter.add(buildCHAPSecret(),50,600,1000,875,true,0,0,0,0,0);
      
      btnOk=new JButton(NAV.getProperty("Navisphere.NAV0052"));
	  layouter.add(btnOk,250,890,400,965,true,0,0,0,0,0);
      btnOk.addActionListener(this);
      // The action command is the button's own label text, and actionPerformed matches commands
      // against the same properties to decide which action to run.
      btnOk.setActionCommand(NAV.getProperty("Navisphere.NAV0052"));
      btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
      
      btnApply=new JButton(NAV.getProperty("Navisphere.NAV0258"));
	  layouter.add(btnApply,425,890,575,965,true,0,0,0,0,0);
      btnApply.setActionCommand(NAV.getProperty("Navisphere.NAV0258"));
      btnApply.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
      btnApply.addActionListener(this);
      btnApply.setEnabled(true);
      
      btnCancel=new JButton(NAV.getProperty("Navisphere.NAV0275"));
	  layouter.add(btnCancel,600,890,775,965,true,0,0,0,0,0);
      btnCancel.setActionCommand(NAV.getProperty("Navisphere.NAV0275"));
      btnCancel.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
      btnCancel.addActionListener(this);
      
      btnHelp=new JButton(NAV.getProperty("Navisphere.NAV0334"));
      btnHelp.addActionListener(this);
      btnHelp.setActionCommand(NAV.getProperty("Navisphere.NAV0334"));
      btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
      layouter.add(btnHelp,800,890,925,965,true,0,0,0,0,0);
      
     }
  	
  // This is to build initiator selection option.
  private JPanel buildInitiator() {
      JPanel chapInitiatorPanel = new JPanel();
      chapInitiatorPanel.setPreferredSize(new Dimension(400, 130));
      TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV2166"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
      chapInitiatorPanel.setBorder(border);
      Layouter layouter = new Layouter(chapInitiatorPanel);
      layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV2168") + ":"),25,25,300,250,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      // cmbDefined starts with two options, the first selected. Its listener and the checks in
      // doAction and showSuccesDialog branch on whether the first (NAV2170) or second (NAV2171)
      // option is chosen.
      cmbDefined = new JComboBox();
      cmbDefined.addItem(NAV.getProperty("Navisphere.NAV2170"));
      cmbDefined.addItem(NAV.getProperty("Navisphere.NAV2171"));
      chkAllowAny = new JCheckBox(NAV.getProperty("Navisphere.NAV2172"));
      // Hidden at first; it is shown only when the first defined-for option is reselected, or in
      // modify mode when the stored defined-for value is that option.
      chkAllowAny.setVisible(false);
      layouter.addForFont(cmbDefined, 500, 25,900, 325,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      // Acts only on SELECTED events, so the deselect event for the old option is ignored. The
      // listener uses chkUseInitiator, cmbInitiatorName and txtUserName, which are created later
      // in buildLayout; that works because it can only fire after the form is built. Choosing the
      // second option empties the initiator combo and fills a fixed user name, and choosing the
      // first option adds the two items back, so the combo holds two items again rather than four.
      cmbDefined.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent itemEvent) {
            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                if (cmbDefined.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2170"))) {
                    chkAllowAny.setVisible(true);
                    chkUseInitiator.setEnabled(true);
                    cmbInitiatorName.setEnabled(true);
                    cmbInitiatorName.addItem(NAV.getProperty("Navisphere.NAV2170"));
                    cmbInitiatorName.addItem(NAV.getProperty("Navisphere.NAV2171"));
                    txtUserName.setText("");
                } else {
                    chkAllowAny.setVisible(false);
                    chkUseInitiator.setSelected(false);
                    chkUseInitiator.setEnabled(false);
                    cmbInitiatorName.setEnabled(false);
                    cmbInitiatorName.removeAllItems();
                    txtUserName.setText("iqn.1992-04.example.cx.sample00000000001");
                }
            }
        }
      });

      layouter.addForFont(chkAllowAny,25, 380,900, 550, true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      chkAllowAny.setActionCommand(NAV.getProperty("Navisphere.NAV2212"));
      // Selecting "allow any" disables the initiator choice, and doAction then uses the NAV2215
      // text as the initiator name. Clearing it re-enables the choice and leaves chkUseInitiator
      // unchecked.
      chkAllowAny.addItemListener(new ItemListener() {
	
		public void itemStateChanged(ItemEvent itemEvent) {
		    if (chkAllowAny.isSelected()) {
        		cmbInitiatorName.setEnabled(false); 
        		chkUseInitiator.setEnabled(false);
    		} else {
            	cmbInitiatorName.setEnabled(true);
            	chkUseInitiator.setSelected(false);
            	chkUseInitiator.setEnabled(true);
        	}
		}
      });
     
      
      layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV2166") + ":"),25, 600, 300, 950, true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      cmbInitiatorName = new JComboBox();
      cmbInitiatorName.addItem(NAV.getProperty("Navisphere.NAV2170"));
      cmbInitiatorName.addItem(NAV.getProperty("Navisphere.NAV2171"));
      
      // In modify mode the stored initiator from row cell 0 replaces the default items and the
      // combo is locked, so the saved initiator cannot change.
      if(isModify){
      	NavTableDAO selectedInitiatorNameDao=((NavTableDAO)this.selectedData.elementAt(0));
      	cmbInitiatorName.removeAllItems();
      	cmbInitiatorName.addItem(selectedInitiatorNameDao.getDisplayString());
      	cmbInitiatorName.setEnabled(false);
      }
      layouter.addForFont(cmbInitiatorName, 500, 600,900,900, true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
     
      // The second defined-for item is appended after the stored initiator, so the combo holds the
      // stored value first and that item second. cmbDefined is disabled so its listener cannot
      // fire and reset these fields.
      if(isModify){
   	  	NavTableDAO selectedInitiatorNameDao=((NavTableDAO)this.selectedData.elementAt(2));
   	  	cmbInitiatorName.addItem(NAV.getProperty("Navisphere.NAV2171"));
   	  	if(selectedInitiatorNameDao.getDisplayString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2170"))){
   	  		chkAllowAny.setVisible(true);
   	  	}else{
   	  		chkAllowAny.setVisible(false);
   	  	}
   	  	cmbDefined.setEnabled(false);
      }
      
      return chapInitiatorPanel;
  }
  
  /*
   * This method is used to create 
   * CHAP Use Name
   */
  private JPanel buildCHAPUserName() {
      // chkUseInitiator starts checked. Only the two cmbDefined and chkAllowAny listeners change
      // its state.
      JPanel userNamePanel = new JPanel();
      userNamePanel.setPreferredSize(new Dimension(400, 100));
      TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV2167"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
     Layouter layouter = new Layouter(userNamePanel);
      userNamePanel.setBorder(border);
      chkUseInitiator = new JCheckBox(NAV.getProperty("Navisphere.NAV2173"));
      chkUseInitiator.setSelected(true);
      layouter.addForFont(chkUseInitiator, 25, 25,700, 325,true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV2174") + ":"),40,375,300,900,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      txtUserName = new JTextField();
      layouter.addForFont(txtUserName, 500, 375, 900,825, true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      // The user name comes from row cell 1 and is locked, because modifyChapXMLFile finds the XML
      // entry to rewrite by matching the text of this field.
      if(isModify){
      	NavTableDAO selectedInitiatorNameDao=((NavTableDAO)this.selectedData.elementAt(1));
      	txtUserName.setText(selectedInitiatorNameDao.getDisplayString());
      	txtUserName.setEnabled(false);
      }
      return userNamePanel;
      
  }
 //This method is used to create 
 // CHAP Secret 
  private JPanel buildCHAPSecret() {
      // The two password fields are compared character for character by doAction. Their text is
      // what gets stored in the XML file's secret element.
      JPanel secretPanel=new JPanel();
      secretPanel.setPreferredSize(new Dimension(400, 150));
      secretPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV2167"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12)));
      chkSecretHex = new JCheckBox(NAV.getProperty("Navisphere.NAV2175"));
      Layouter layouter = new Layouter(secretPanel);
      layouter.addForFont(chkSecretHex, 25, 25,700, 250,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV2176") + ":"),40,  300,300,600,true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      txtSecret = new JPasswordField();
      layouter.addForFont(txtSecret,500,300,900,600,true,0,0,0,0,0, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      layouter.addForFont(new JLabel(NAV.getProperty("Navisphere.NAV2177") + ":"),40, 650, 300,900,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      txtConfirmSecret = new JPasswordField();
      layouter.addForFont(txtConfirmSecret,500,625, 900, 925,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
      return secretPanel;
  }
  
/**
 * Each command is compared ignoring case with the button labels. Cancel only disposes the
 * container frame, so nothing is written to the table or the file.
 */
public void actionPerformed(ActionEvent ae) {
  	if(ae.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334"))){
	  	new NavHelpNavigator();
  	}
  	if(ae.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0275"))){
  		m_jifrmContainer.dispose();	
  	}
  	
  	if(ae.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0258"))){
  		doAction();
  	}
  	// Ok and Apply run the same validation and confirmation path.
  	if(ae.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052"))){
  		doAction();
  	}
}

/*
 * This mehtod is used to do the necessary task on 
 * Ok and Apply button click
 */
private void doAction(){
	// Only the first failing check sets the message, so a mismatch hides a bad length. Example:
	// secret "abc" typed in both fields matches, but its length of 3 is outside 12..16, so the
	// NAV2203 message is shown.
	int  errorFlag=0;
	String msg="";
	// Secret and confirmation must match exactly, including letter case.
	if(!txtSecret.getText().equals(txtConfirmSecret.getText())){
		msg=NAV.getProperty("Navisphere.NAV2204");
		errorFlag=1;
	}else if(!(txtSecret.getText().length()>=12 && txtSecret.getText().length()<=16)){
		msg=NAV.getProperty("Navisphere.NAV2203");
		errorFlag=1;	
	} else if(!(txtUserName.getText().length()>0)){
		msg=NAV.getProperty("Navisphere.NAV2205");
		errorFlag=1;	
	}
	// The JFrame is only an owner for the dialog. The dialog itself is added to the applet
	// desktop, and nothing is saved.
	if(errorFlag!=0){
         JFrame    frame  =new JFrame();
         String    title  =NAV.getProperty("Navisphere.NAV2213");
         String    icon   = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
         String    image  = CommonUtility.getBaseFilePath(m_url,"/images/general/nv_stop.gif");
         NavSuccessErrorDialog dialog= new NavSuccessErrorDialog (frame,null,title,icon,image,msg,true);
         dialog.setTextAreaReSize(400,130);
         NavMainApplet.desktop.add(dialog);
	}else{
		Vector vecChapTable=null;
		StringBuffer messageBuffer=new StringBuffer();
		// The summary lists the defined-for option, the resolved initiator name and the user name
		// for the user to confirm.
		messageBuffer.append(NAV.getProperty("Navisphere.NAV2206") + "\n\n");
	    messageBuffer.append(NAV.getProperty("Navisphere.NAV2168") + ":" + cmbDefined.getSelectedItem() + "\n");
	    // This choice is overwritten right below, because both branches of the chkAllowAny test
	    // assign strInitiatorName.
	    if(cmbDefined.getSelectedIndex()==1){
	    	strInitiatorName=NAV.getProperty("Navisphere.NAV2214");
	    }else{
	    	strInitiatorName=(String)cmbInitiatorName.getSelectedItem();
	    }    
	    // The value that is kept: the NAV2215 text when "allow any" is ticked, otherwise the
	    // selected initiator combo item.
	    if (chkAllowAny.isSelected()) {
            strInitiatorName=NAV.getProperty("Navisphere.NAV2215");
        }else{
        	strInitiatorName=(String)this.cmbInitiatorName.getSelectedItem();
        }
	    // This else branch runs only when the user name is non-empty, so the second defined-for
	    // option always resolves to the NAV2214 text here. Example: second option chosen and the
	    // fixed user name filled in by the listener gives NAV2214, even if "allow any" was ticked.
	    if(cmbDefined.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2171")) && txtUserName.getText().length()>0){
	    	strInitiatorName=NAV.getProperty("Navisphere.NAV2214");
	    	
	    }
	    
 	    messageBuffer.append(NAV.getProperty("Navisphere.NAV2166") + ":" +strInitiatorName+ "\n");
	       
	    messageBuffer.append(NAV.getProperty("Navisphere.NAV2174") + ":" + txtUserName.getText() + "\n");
	    JFrame			frame		= new JFrame();
		String 			message		= messageBuffer.toString();
		String			closeButton	= NAV.getProperty("Navisphere.NAV0655");
		String          title       = NAV.getProperty("Navisphere.NAV2216");
		String			icon		= CommonUtility.getBaseFilePath (m_url,"/images/tree/nv_window.gif");
		// The confirmation dialog receives this panel, and strInitiatorName stays in the field for
		// the later save steps.
		NavConfirmDialog dialog	    = new NavConfirmDialog(frame,this,title,icon,null,message,closeButton);
		dialog.setTextAreaReSize(20,100);
		NavMainApplet.desktop.add(dialog);
	}
}

/**
 * Shows the wait cursor on the add frame for six seconds, then restores it and calls stop. On any
 * exception it calls stop without restoring the cursor.
 */
public void run(){
	 int i=0;
	 try{
         addChapFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         Thread.sleep(6000);
         addChapFrame.setCursor(Cursor.getDefaultCursor());
         stop();
     }catch(Exception ex){
        stop();
    	System.out.println("error in thread is: "+ex);
     }        
          
   }

/**
 * Only drops the reference when the thread is still alive; it does not interrupt or end the
 * thread.
 */
public void stop(){
	   if(m_lunThread.isAlive()){
	        try{
	        	m_lunThread = null;
	        }catch(Exception ex){
	            ex.printStackTrace();
	        }
	    }
	}


/**
 * Each failing check overwrites msg, so the last failing check's message is shown, unlike doAction
 * where the first one wins.
 */
public void showSuccesDialog(){
	String 			msg		= "";
	int  errorFlag=0;
	// Fails when NavChapmanagementPanel.isSameSecret returns true for this storage system's
	// seriesId and the typed secret.
	if(NavChapmanagementPanel.isSameSecret(i_storageSystemNavTreeXmlDAO.getSeriesId() , txtSecret.getText())){
		 msg = this.NAV.getProperty("Navisphere.NAV2207");
		 errorFlag=1;
	}	
	
	// Applies only to new entries under the first defined-for option: every character must be a
	// letter or digit. Example: "user_1" fails at '_' and gets the NAV2211 message, while "user1"
	// passes.
	if(isModify==false && cmbDefined.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2170")) && txtUserName.getText().length()>0){
		String userInputCheckString=txtUserName.getText();
		for(int i=0; i<userInputCheckString.length(); i++){
			if(!Character.isLetterOrDigit(userInputCheckString.charAt(i))){
				msg=NAV.getProperty("Navisphere.NAV2211");;
				errorFlag=1;
			}
		}
	}
	// Under the second option the user name must not already be in any table row, compared
	// ignoring case, as scanned by isValueExist.
	if(cmbDefined.getSelectedItem().toString().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2171")) && txtUserName.getText().length()>0){
		if(isValueExist(txtUserName.getText())){
			msg=NAV.getProperty("Navisphere.NAV2217");
			errorFlag=1;
		}
	}
	
	
	
	// Ok is enabled again so the user can correct the fields and retry; no table or file change is
	// made.
	if(errorFlag!=0){
		 JFrame    frame  =new         JFrame();
	     String    title  =NAV.getProperty("Navisphere.NAV2213");
	     String    image  = CommonUtility.getBaseFilePath(m_url,"/images/login/LoginError.gif");
	     String    icon   = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
	     btnOk.setEnabled(true);
	     NavSuccessErrorDialog dialog= new NavSuccessErrorDialog (frame,null,title,icon,image,msg,true);
	     dialog.setTextAreaReSize(400,130);
	     NavMainApplet.desktop.add(dialog);
	}else{
		JFrame    frame  =new JFrame();
        String    title  =NAV.getProperty("Navisphere.NAV1273");
        String    message=NAV.getProperty("Navisphere.NAV2218");
        String    icon   = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
        NavSuccessErrorDialog dialog= new NavSuccessErrorDialog (frame,this,message,icon,null,title);   
        dialog.setTextAreaReSize(390,130);
        NavMainApplet.desktop.add(dialog);
		
        // The frame is disposed before the table and file are updated; the updates below use only
        // fields that are already set.
        addChapFrame.dispose();
        // Builds a row in the cell order that selectedData and isValueExist expect: initiator (0),
        // user name (1), defined-for (2). The entry id is carried on the initiator cell's parent
        // id.
        Vector vecChapTable=new Vector();
		NavTableDAO initiatorTableDao=new NavTableDAO();
		initiatorTableDao.setDisplayString(strInitiatorName);
		vecChapTable.add(initiatorTableDao);
		
		String strUserName=txtUserName.getText();
		
		NavTableDAO userNameTableCellDao=new NavTableDAO();
		userNameTableCellDao.setDisplayString(strUserName);
		vecChapTable.add(userNameTableCellDao);
		
		NavTableDAO definedForTableCellDao=new NavTableDAO();
		definedForTableCellDao.setDisplayString(cmbDefined.getSelectedItem().toString());
		vecChapTable.add(definedForTableCellDao);
		if(isModify){
			// The edited row is removed and appended again, so it moves to the end of the table;
			// it keeps its entry id, by which Delete finds it.
			initiatorTableDao.setParentID(((NavTableDAO)selectedData.elementAt(0)).getParentID());
			m_vecRowData.remove(selectedData);
			m_vecRowData.add(vecChapTable);
			modifyChapXMLFile(txtUserName.getText());
		}else{
			// The row is added only when the XML write returned a non-empty id, so a failed write
			// leaves the table's row data unchanged.
			initiatorTableDao.setParentID(addNewDataInUserFile(strUserName));
			if(!"".equals(initiatorTableDao.getParentID())){
				m_vecRowData.add(vecChapTable);
			}
		}
		// setDataVector rebuilds the columns, so the renderers and widths must be set again after
		// it.
		m_navTableModel.setDataVector(m_vecRowData, m_vecColumns);
		for(int i=0;i<m_navTable.getColumnCount();i++){
    		TableColumn column = m_navTable.getColumnModel().getColumn(i);
    		column.setCellRenderer(new NavTableCellRenderer());	
    	}
		// Each of the first three columns gets a preferred width of 140; the table is expected to
		// have at least three columns.
		m_navTable.getColumnModel().getColumn(0).setPreferredWidth(140);
		m_navTable.getColumnModel().getColumn(1).setPreferredWidth(140);	
		m_navTable.getColumnModel().getColumn(2).setPreferredWidth(140);	
	}
	
}

/**
 * Linear scan of column 1 in every row, ignoring case, that returns true at the first match. An
 * empty table gives false.
 */
private boolean isValueExist(String username){
	boolean result=false;
	for(int i=0; i<m_vecRowData.size(); i++){
		Vector innerVecData=(Vector)m_vecRowData.elementAt(i);
		String storedUserName=((NavTableDAO)innerVecData.elementAt(1)).getDisplayString();
		if(storedUserName.equalsIgnoreCase(username)){
			return true;
		}
	}
	return result;
}


/**
 * Appends a new entry to the XML file named by Navisphere.FILE8 by cloning an existing data node,
 * or by building one when the file has none.
 * Any exception is printed and the file is left as it was. Returns the new entry's id ("" if none
 * or on failure).
 */
private String addNewDataInUserFile(String userName){
	// Stays "" unless a data node is found or a new one is built, and "" is also what the caller
	// reads as failure.
	String basedId="";
	try{
	    // The file is parsed fresh on each call, so edits made elsewhere since the last read are
	    // kept.
	    db=getDocumentBuilder();
	    String xmlFilePath=CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE8")); 
	    File xmlFile=new File(xmlFilePath);                
	    doc=db.parse(xmlFilePath);
	    doc.getDocumentElement();
	    nList=doc.getElementsByTagName("navitarget");
	    Node nd=null;
	    Node ndParent=null;
	   	// Walks navitarget, then its children, then their children. The last node in document
	   	// order whose type attribute is "data" becomes the template, so the new id follows that
	   	// node's id and not the highest id in the file.
	   	for(int numTargetTags=0;numTargetTags<nList.getLength();numTargetTags++){       
            Node			    t1=nList.item(numTargetTags);
		    NamedNodeMap attr=null;
		    if(t1.hasChildNodes()){
			    NodeList tar=t1.getChildNodes();
		    	for(int numTarTags=0;numTarTags<tar.getLength();numTarTags++){
		            Node   chapNode=tar.item(numTarTags);
		            if(chapNode.hasChildNodes()){
		            	NodeList dataNodeList=chapNode.getChildNodes();
		            	for(int dataNodes=0; dataNodes<dataNodeList.getLength(); dataNodes++){
		            		Node dataNode=dataNodeList.item(dataNodes);
		            		attr=dataNode.getAttributes();
			      		 if(attr!=null && attr.getNamedItem("type")!=null)	{
					        if(attr.getNamedItem("type").getNodeValue().equals("data")){
				            	ndParent=dataNode.getParentNode();
						    	// A deep clone copies the p child elements too, so the new entry
						    	// has the same properties as the template before their values are
						    	// replaced.
						    	nd=dataNode.cloneNode(true);
						    	basedId=attr.getNamedItem("id").getNodeValue();
					        }
			      		 }  
		            	}
		            }
		    	}
            }     
		}
		// With no data node left to copy, e.g. after the last entry was deleted, the first entry
		// is built in the same shape under the file's chap element, with id "chap_0" so that it
		// is numbered "chap_1" below.
		if(nd==null){
			// If the file has no chap element, item(0) is null; the append below then throws, and
			// the catch makes the method return "".
			ndParent=doc.getElementsByTagName("chap").item(0);
			Element user=doc.createElement("user");
			user.setAttribute("id","chap_0");
			user.setAttribute("type","data");
			user.setAttribute("seriesId","");
			String[] names={"initiatorname","chapusername","definedfor","secret"};
			for(int i=0; i<names.length; i++){
				Element property=doc.createElement("p");
				property.setAttribute("name",names[i]);
				property.setAttribute("value","");
				property.setAttribute("imgUrl","");
				user.appendChild(property);
			}
			nd=user;
			basedId="chap_0";
		}
		
		if(!basedId.equals("")){
                // The number after the last underscore is incremented and the prefix is kept.
                // Example: "chap_7" has its last '_' at index 4, "7" becomes 8, giving "chap_8". A
                // non-numeric suffix throws NumberFormatException, which is caught, so the method
                // returns "".
                int   intId   = Integer.parseInt(basedId.substring((basedId.lastIndexOf("_") + 1),basedId.length()));
                intId   += 1;
                basedId   = basedId.substring(0,basedId.lastIndexOf("_")) + "_" +intId;
                /**
                 * Updating the values in the new node
                 */
                if (nd != null) {
                    NamedNodeMap attr = nd.getAttributes();
                   
                    attr.getNamedItem("id"	).setNodeValue (String.valueOf(basedId));
                    attr.getNamedItem("type").setNodeValue ("data");
                    // The new entry is tagged with this storage system's seriesId, which is the
                    // value modifyChapXMLFile matches on later.
                    attr.getNamedItem("seriesId").setNodeValue (i_storageSystemNavTreeXmlDAO.getSeriesId());
                    
					// Only elements named initiatorname, chapusername, definedfor and secret get
					// new values; any other property keeps the value cloned from the template.
					if(nd.hasChildNodes()){
						for(int i=0; i<nd.getChildNodes().getLength(); i++){
                            Node node   = nd.getChildNodes().item(i);                   	
							NamedNodeMap  childAttr= node.getAttributes();
							if(node.getNodeType()==Node.ELEMENT_NODE){
								
								if(childAttr.getNamedItem("name").getNodeValue().equals("initiatorname")){
									childAttr.getNamedItem("value").setNodeValue (this.strInitiatorName) ;
								}
								if(childAttr.getNamedItem("name").getNodeValue().equals("chapusername")){
									childAttr.getNamedItem("value").setNodeValue (userName) ;
								}
								
								if(childAttr.getNamedItem("name").getNodeValue().equals("definedfor")){
									childAttr.getNamedItem("value").setNodeValue (this.cmbDefined.getSelectedItem().toString()) ;
								}
								if(childAttr.getNamedItem("name").getNodeValue().equals("secret")){
									childAttr.getNamedItem("value").setNodeValue (this.txtSecret.getText()) ;
								}
							}
						}
					}
                }
		}
		
		// The new entry goes under the same parent as its template.
		if(nd!=null){
			ndParent.appendChild(nd);
		}       
        
       // The id is returned only when updateXML answers "ok", ignoring case; any other answer
       // falls through to the "" return.
       if(CommonUtility.updateXML(nList,xmlFilePath).equalsIgnoreCase("ok"))
    	   return basedId;
 	 
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	return "";
}	


/**
 * A new factory is made on each call and stored in dbf and db. Comments are dropped and CDATA is
 * merged into text nodes, so attribute and element lookups see fewer node types.
 */
public  DocumentBuilder getDocumentBuilder() throws Exception{
    dbf=DocumentBuilderFactory.newInstance();
    dbf.setIgnoringComments(true);
    dbf.setCoalescing(true);
    dbf.setIgnoringElementContentWhitespace(true);
    dbf.setValidating(false);
    // Do not resolve external entities
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    db=dbf.newDocumentBuilder();
    
    return db;
}	


/**
 * Rewrites every entry of this storage system's seriesId, under any navitarget, whose chapusername
 * value matches userName ignoring case. Exceptions are printed and the file is not rewritten.
 */
public void modifyChapXMLFile(String userName){
	try{
		db=getDocumentBuilder();
		String xmlFilePath=CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE8")); 		
		doc=db.parse(xmlFilePath);
		doc.getDocumentElement();
		nList=doc.getElementsByTagName("navitarget");
		NamedNodeMap attr=null;
		Node nd=null;
		// Uses the same three-level walk as addNewDataInUserFile, but it can update more than one
		// entry when several share the seriesId and user name.
		for(int numOfTarTags=0; numOfTarTags<nList.getLength(); numOfTarTags++ ){
			Node target=nList.item(numOfTarTags);
			
			if(target.hasChildNodes()){
				NodeList tar=target.getChildNodes();
				for(int iSCSINode=0; iSCSINode<tar.getLength(); iSCSINode++){
					Node iScsiChapNode=tar.item(iSCSINode);
		            if(iScsiChapNode.hasChildNodes()){
		            	NodeList userNamePasswordConfigNodeList=iScsiChapNode.getChildNodes();
		            	
		            	for(int userNamePasswd=0; userNamePasswd<userNamePasswordConfigNodeList.getLength(); userNamePasswd++){
		            		Node userNamePasswdNode=userNamePasswordConfigNodeList.item(userNamePasswd);
		            		// The flag is reset for each entry and set before rewriting when its
		            		// chapusername matches, so all elements of that entry are rewritten.
		            		boolean flag=false;
		            		NamedNodeMap entryAttr=userNamePasswdNode.getAttributes();
		            		
		            		// An entry is considered only when its seriesId attribute, trimmed,
		            		// equals this storage system's seriesId; entries of other systems are
		            		// never changed.
		            		if(userNamePasswdNode.hasChildNodes() && entryAttr!=null && entryAttr.getNamedItem("seriesId")!=null && entryAttr.getNamedItem("seriesId").getNodeValue().trim().equals(i_storageSystemNavTreeXmlDAO.getSeriesId())){
		            			NodeList userNamePasswordNodeList=userNamePasswdNode.getChildNodes();
		            			// This first pass sets the flag when any element of the entry
		            			// matches, so elements that come before chapusername, such as
		            			// initiatorname, are rewritten too.
		            			for(int k=0; k<userNamePasswordNodeList.getLength(); k++){
		            				Node n=userNamePasswordNodeList.item(k);
		            				if(n.getNodeType()==Node.ELEMENT_NODE && n.getAttributes().getNamedItem("name").getNodeValue().equalsIgnoreCase("chapusername") && n.getAttributes().getNamedItem("value").getNodeValue().equalsIgnoreCase(userName)){
		            					flag=true;
		            				}
		            			}
			            		// Because chapusername is matched against the locked text field
			            		// and then written back from that same field, the user name itself
			            		// stays the same. The initiator, defined-for and secret get the
			            		// current form values.
			            		for(int innerNode=0; innerNode<userNamePasswordNodeList.getLength(); innerNode++){
			            			Node innerNodeElement=userNamePasswordNodeList.item(innerNode);
			            			if(innerNodeElement.getNodeType()==Node.ELEMENT_NODE){
				                      	attr=innerNodeElement.getAttributes();
				                      	String userNameInXMLFile=attr.getNamedItem("value").getNodeValue();
				                      	if((attr.getNamedItem("name").getNodeValue()).equalsIgnoreCase("chapusername") && userNameInXMLFile.equalsIgnoreCase(userName)){
				                      		flag=true;
				                      	}
				                      	if(flag){
				                      		if(attr.getNamedItem("name").getNodeValue().equals("initiatorname")){
												attr.getNamedItem("value").setNodeValue(strInitiatorName);
				                      		}else if(attr.getNamedItem("name").getNodeValue().equals("chapusername")){
												attr.getNamedItem("value").setNodeValue(txtUserName.getText());
				                      		}else if(attr.getNamedItem("name").getNodeValue().equals("definedfor")){
												attr.getNamedItem("value").setNodeValue(cmbDefined.getSelectedItem().toString());
				                      		}else if(attr.getNamedItem("name").getNodeValue().equals("secret")){
												attr.getNamedItem("value").setNodeValue(txtSecret.getText());
				                      		}       		
				                      	}
			            			}
			            		}
		            		}
		            	}
		            }
				}
			}
		}
	// The result of updateXML is not checked, and the write is attempted even when no entry
	// matched.
	CommonUtility.updateXML(nList,xmlFilePath);
	}catch(Exception ex){
		ex.printStackTrace();
	}
}	
	
}
