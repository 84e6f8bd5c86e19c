/*
 * Builds and drives a Swing panel that shows a meta LUN's general properties: its name, number,
 * owning storage processor, current and maximum capacity, and expansion choices. The constructor
 * finds the storage node and reads the LUN size through NavGetLunSize. Only then does jbInit place
 * every control at fixed coordinates, because the helpers it calls (name, number, owner, GB
 * conversion) read that state. The apply handler takes a capacity from the chosen radio button and
 * checks a user-entered value against the current and maximum capacity. It then writes the change
 * through NavUpdateLunXML and shows a success or error dialog on the shared desktop; success also
 * closes the owning properties frame.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The user interface panel for displaying the general properties of the selected Meta Lun.
 */
public class NavMetaLunGeneralPropertiesPanel extends JPanel {
    
    
    /**
     * Supplies every localized string and the font name; initResources must run before any
     * getProperty call, so the constructor does that first.
     */
    NAVLanguage NAV=new NAVLanguage();
    JLabel lblCurrentState = new JLabel();
    JLabel lblMetaLunName = new JLabel();
    JTextField txtMetaLUNValue = new JTextField();
    JLabel lblMetaLUNNumber = new JLabel();
    JLabel lblCurrentState1 = new JLabel();
    JLabel lblUniqueID = new JLabel();
    JLabel lblUniqueIDVal = new JLabel();
    JLabel lblSizeMultiplier = new JLabel();
    JLabel lblMultiplierValue = new JLabel();
    JLabel lblRawCapacity1 = new JLabel();
    JLabel lblRawCapacity = new JLabel();
    JLabel lblPercent = new JLabel();
    JLabel lblPercentExpanded = new JLabel();
    JLabel lblAlignmentVal = new JLabel();
    JLabel lblAlignment = new JLabel();
    JCheckBox chkEnableAuto = new JCheckBox();
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    JLabel lblDefault = new JLabel();
    JRadioButton radioSPA = new JRadioButton();
    JRadioButton radioSPB = new JRadioButton();
    Font font;
    JLabel lblCurrent = new JLabel();
    JLabel lblOwner = new JLabel();
    JLabel lblRate = new JLabel();
    JComboBox cmbRate = new JComboBox();
    JPanel jPanel2 = new JPanel();
    Border border1;
    TitledBorder titledBorder2;
    Border border2;
    TitledBorder titledBorder3;
    JRadioButton radioGB = new JRadioButton();
    JRadioButton radioMB = new JRadioButton();
    JRadioButton radioTB = new JRadioButton();
    JRadioButton radioBlocks = new JRadioButton();
    JRadioButton radioCurrent = new JRadioButton();
    JRadioButton radiomax = new JRadioButton();
    JRadioButton radioOther = new JRadioButton();
    JTextField txtOther = new JTextField();
    JLabel lblCurrentVal = new JLabel();
    JLabel lblMaxVal = new JLabel();
    JButton btnOK = new JButton();
    JButton btnApply = new JButton();
    JButton btnHelp = new JButton();
    JButton btnCancel = new JButton();
    JLabel lblState = new JLabel();
    /**
     * Tree node of the meta LUN being shown; its name, object id and storage id feed every lookup
     * in this panel.
     */
    NavTreeXmlDAO selected_dao;
    String selectedLunName;
    String objID;
    /**
     * Storage system node found by the selected node's storage id; it gives NavGetLunSize its
     * context and gives the apply step its series id.
     */
    NavTreeXmlDAO daoStorage;
    NavGetLunSize lunSize;
    /**
     * LUN number cut out of the object id by getLunCapacity and passed to NavGetLunSize.
     */
    String selectedID;
    /**
     * Capacity from NavGetLunSize after getGBValue, so a value given in M is already converted.
     */
    String lunCap;
    /**
     * Copied from lunCap in the constructor, so the Current and Maximum rows start with the same
     * text.
     */
    String maximumCapacity;
    /**
     * Chosen by btnApply_actionPerformed; if no capacity radio is selected it keeps the value from
     * the previous call.
     */
    String capacity;
    /**
     * Location of this class file, used as the base that CommonUtility.getBaseFilePath resolves
     * the dialog image paths against.
     */
    URL url;
    String seriesID="";
	/**
	 * Owning properties frame, disposed once a change succeeds.
	 */
	NavMetaLunPropertiesFrame frame;
	
    
    /*
     * Parameterized Constructor for the NavMetaLunGeneralPropertiesPanel class
     * @param selected_dao : The selected_dao
     * @param frame : The Properties frame.
     */
    public NavMetaLunGeneralPropertiesPanel(NavTreeXmlDAO selected_dao,NavMetaLunPropertiesFrame frame) {
        // Resources are loaded before the font is built, because the font family name itself comes
        // from the properties.
        NAV.initResources();
    	font = new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11);
        
		// Any exception in the lookups or the layout is only printed, so a bad object id or
		// capacity string leaves a partly built panel instead of failing the caller.
		try {
        	this.selected_dao=selected_dao;
			this.frame=frame;
        	objID = selected_dao.getStorageId();
            // The storage node must be found before getLunCapacity runs, since NavGetLunSize
            // receives it.
            daoStorage=CommonUtility.getObjectById(objID);
            url = this.getClass().getResource("NavMetaLunGeneralPropertiesPanel.class");
			
           
			// Runs before jbInit because the layout reads lunCap and maximumCapacity for several
			// labels.
			getLunCapacity();
            maximumCapacity=lunCap;
        	jbInit();
				
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    private void jbInit() throws Exception {
        // This title is a literal, unlike the other borders, whose titles come from the language
        // properties.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Ownership");
        titledBorder1.setTitleFont(font);
        border1 = BorderFactory.createEmptyBorder();
        titledBorder2 = new TitledBorder(border1,NAV.getProperty("Navisphere.NAV1860"));
        titledBorder2.setTitleFont(font);
        border2 = BorderFactory.createLineBorder(Color.white,1);
        titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1860"));
        titledBorder3.setTitleFont(font);
         
        lblCurrentState.setText(NAV.getProperty("Navisphere.NAV0295"));
        lblCurrentState.setFont(font);
        lblCurrentState.setBounds(new Rectangle(8, 7, 82, 20));
        // With no layout manager, each component is shown only at the bounds set here; a control
        // added without setBounds has zero size.
        this.setLayout(null);
        lblMetaLunName.setText(NAV.getProperty("Navisphere.NAV0375"));
        lblMetaLunName.setBounds(new Rectangle(7, 33, 95, 15));
        lblMetaLunName.setFont(font);
        // getSelectedName keeps only the text before the first "[", so the node name must contain
        // one, or substring throws and the constructor's catch ends the layout.
        txtMetaLUNValue.setText(getSelectedName().trim());
        txtMetaLUNValue.setFont(font);
        txtMetaLUNValue.setBounds(new Rectangle(114, 31, 297, 22));
        lblMetaLUNNumber.setBounds(new Rectangle(114, 57, 51, 15));
        lblMetaLUNNumber.setToolTipText("");
        // Everything after the first underscore of the object id; with no underscore, indexOf
        // gives -1 and the whole id is shown.
        lblMetaLUNNumber.setText(getLunNumber());
        lblMetaLUNNumber.setFont(font);
        lblCurrentState1.setBounds(new Rectangle(7, 53, 112, 20));
        lblCurrentState1.setToolTipText("");
        lblCurrentState1.setText(NAV.getProperty("Navisphere.NAV0376"));
        lblCurrentState1.setFont(font);
        lblUniqueID.setText(NAV.getProperty("Navisphere.NAV0512"));
        lblUniqueID.setToolTipText("");
        lblUniqueID.setFont(font);
        lblUniqueID.setBounds(new Rectangle(8, 74, 91, 20));
        lblUniqueIDVal.setText(NAV.getProperty("Navisphere.NAV0250"));
        lblUniqueIDVal.setBounds(new Rectangle(117, 72, 301, 23));
        lblUniqueIDVal.setFont(font);
        lblSizeMultiplier.setText(NAV.getProperty("Navisphere.NAV0310"));
        lblSizeMultiplier.setToolTipText("");
        lblSizeMultiplier.setFont(font);
        lblSizeMultiplier.setBounds(new Rectangle(6, 100, 133, 20));
        lblMultiplierValue.setText(NAV.getProperty("Navisphere.NAV0925"));
        lblMultiplierValue.setFont(font);
        lblMultiplierValue.setBounds(new Rectangle(137, 104, 55, 20));
        lblRawCapacity1.setBounds(new Rectangle(136, 125, 63, 23));
        lblRawCapacity1.setToolTipText("");
        lblRawCapacity1.setText(maximumCapacity);
        lblRawCapacity1.setFont(font);
        lblRawCapacity.setBounds(new Rectangle(6, 124, 99, 20));
        lblRawCapacity.setToolTipText("");
        lblRawCapacity.setText("Raw Capacity:");
        // The literal text set just above is replaced by the localized label.
        lblRawCapacity.setText(NAV.getProperty("Navisphere.NAV0434"));
        lblRawCapacity.setFont(font);
        lblPercent.setText(NAV.getProperty("Navisphere.NAV0155"));
        lblPercent.setBounds(new Rectangle(136, 148, 58, 23));
        lblPercent.setToolTipText("");
        lblPercent.setFont(font);
        lblPercentExpanded.setText(NAV.getProperty("Navisphere.NAV0409"));
        lblPercentExpanded.setToolTipText("");
        lblPercentExpanded.setFont(font);
        lblPercentExpanded.setBounds(new Rectangle(5, 148, 114, 20));
        lblAlignmentVal.setToolTipText("");
        lblAlignmentVal.setBounds(new Rectangle(136, 174, 41, 23));
        lblAlignmentVal.setText(NAV.getProperty("Navisphere.NAV0920"));
        lblAlignmentVal.setFont(font);
        lblAlignment.setBounds(new Rectangle(4, 172, 116, 20));
        lblAlignment.setToolTipText("");
        lblAlignment.setText(NAV.getProperty("Navisphere.NAV0257"));
        lblAlignment.setFont(font);
        // Shown disabled; nothing in this panel enables it.
        chkEnableAuto.setEnabled(false);
        chkEnableAuto.setText(NAV.getProperty("Navisphere.NAV0102"));
        chkEnableAuto.setFont(font);
        chkEnableAuto.setBounds(new Rectangle(5, 208, 145, 24));
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(206, 107, 223, 80));
        lblDefault.setText(NAV.getProperty("Navisphere.NAV0298"));
        lblDefault.setBounds(new Rectangle(8, 24, 88, 15));
        lblDefault.setFont(font);
        radioSPA.setText(NAV.getProperty("Navisphere.NAV0003"));
        radioSPA.setEnabled(true);
        radioSPA.setFont(font);
		radioSPA.setBounds(new Rectangle(99, 24, 55, 16));
        radioSPB.setText(NAV.getProperty("Navisphere.NAV0476"));
        radioSPB.setEnabled(true);
        radioSPB.setFont(font);
        radioSPB.setBounds(new Rectangle(154, 26, 59, 15));
        lblCurrent.setText(NAV.getProperty("Navisphere.NAV0294"));
        lblCurrent.setFont(font);
        lblCurrent.setBounds(new Rectangle(7, 48, 89, 18));
        // getLunParent also selects radioSPA or radioSPB as a side effect; with no match it
        // returns null and the label shows no text.
        lblOwner.setText(getLunParent());
        lblOwner.setFont(font);
        lblOwner.setBounds(new Rectangle(106, 51, 48, 15));
        lblRate.setText(NAV.getProperty("Navisphere.NAV0314"));
        lblRate.setFont(font);
        lblRate.setBounds(new Rectangle(260, 208, 89, 25));
        cmbRate.setEnabled(true);
        // Rate choices are fixed literals, not localized strings.
        cmbRate.addItem("High");
        cmbRate.addItem("Med");
        cmbRate.addItem("Low");
        cmbRate.setBounds(new Rectangle(353, 208, 75, 24));
        jPanel2.setBorder(titledBorder3);
        jPanel2.setBounds(new Rectangle(5, 232, 428, 135));
        jPanel2.setLayout(null);
        radioGB.setEnabled(true);
        radioGB.setText(NAV.getProperty("Navisphere.NAV0329"));
        radioGB.setFont(font);
        radioGB.setBounds(new Rectangle(86, 24, 49, 23));
        radioMB.setEnabled(true);
        radioMB.setText(NAV.getProperty("Navisphere.NAV0371"));
        radioMB.setFont(font);
        radioMB.setBounds(new Rectangle(21, 23, 49, 23));
        radioTB.setBounds(new Rectangle(138, 25, 49, 23));
        // Terabytes is the only unit offered but disabled; GB, MB and blocks stay enabled.
        radioTB.setEnabled(false);
        radioTB.setText(NAV.getProperty("Navisphere.NAV0914"));
        radioTB.setFont(font);
        radioBlocks.setBounds(new Rectangle(197, 26, 72, 23));
        radioBlocks.setEnabled(true);
        radioBlocks.setText(NAV.getProperty("Navisphere.NAV0890"));
        radioBlocks.setFont(font);
        
        // The group holds only the three capacity choices, so at most one of them is selected; the
        // unit and SP radios sit outside any group and are set directly.
        ButtonGroup group = new ButtonGroup();
        group.add(radioCurrent);
        group.add(radiomax);
        group.add(radioOther);
        
        // All three capacity radios start disabled, so the selection fixed below stays in place
        // unless other code enables them.
        radioCurrent.setEnabled(false);
        radioCurrent.setText(NAV.getProperty("Navisphere.NAV0893"));
        radioCurrent.setFont(font);
        radioCurrent.setBounds(new Rectangle(22, 55, 119, 20));
        radiomax.setEnabled(false);
        radiomax.setToolTipText("");
        radiomax.setText(NAV.getProperty("Navisphere.NAV0906"));
        radiomax.setFont(font);
        // Maximum is preselected, so an apply with no other choice uses lblMaxVal.
        radiomax.setSelected(true);
        radiomax.setBounds(new Rectangle(22, 81, 134, 16));
        radioOther.setEnabled(false);
        radioOther.setText(NAV.getProperty("Navisphere.NAV0909"));
        radioOther.setFont(font);
        radioOther.setBounds(new Rectangle(23, 106, 112, 19));
        txtOther.setEnabled(false);
        txtOther.setFont(font);
        txtOther.setBounds(new Rectangle(167, 106, 185, 24));
        // lunCap has already been converted, so when it contains a G this second call returns it
        // unchanged.
        lblCurrentVal.setText(getGBValue(lunCap));
        lblCurrentVal.setFont(font);
        lblCurrentVal.setBounds(new Rectangle(170, 58, 184, 19));
        lblMaxVal.setText(maximumCapacity);
        lblMaxVal.setFont(font);
        lblMaxVal.setBounds(new Rectangle(170, 81, 170, 15));
        // The integer part of the maximum seeds the Other field; the cut point is the G in the
        // current value, which has the same text here. For "12.5 GB" the text before G is "12.5 ",
        // giving 12. A value without any G makes indexOf -1 and substring throws.
        int i = (int) Double.valueOf(this.lblMaxVal.getText().substring(0, this.lblCurrentVal.getText().indexOf("G")).trim()).doubleValue();
        txtOther.setText(""+i);
        
        // The unit radio follows the suffix of the current value; when it has neither GB nor MB,
        // no unit is selected.
        if(lblCurrentVal.getText().indexOf("GB")!= -1){
        	radioGB.setSelected(true);
        }
        else if(lblCurrentVal.getText().indexOf("MB")!=-1){
        	radioMB.setSelected(true);
        }
        btnOK.setBounds(new Rectangle(157, 443, 83, 34));
        lblState.setText(NAV.getProperty("Navisphere.NAV0390"));
        lblState.setFont(font);
        lblState.setBounds(new Rectangle(115, 9, 54, 19));
        // Ownership controls go inside jPanel1 and capacity controls inside jPanel2; their bounds
        // are relative to those panels, not to this one.
        jPanel1.add(lblDefault,null);
        jPanel1.add(radioSPA,null);
        jPanel1.add(radioSPB,null);
        jPanel1.add(lblCurrent,null);
        jPanel1.add(lblOwner,null);
        this.add(cmbRate,null);
        this.add(jPanel1, null);
        this.add(lblRawCapacity, null);
        this.add(lblRawCapacity1, null);
        this.add(lblPercentExpanded, null);
        this.add(lblPercent, null);
        this.add(lblAlignment, null);
        this.add(lblAlignmentVal, null);
        this.add(chkEnableAuto, null);
        this.add(lblCurrentState, null);
        this.add(lblMetaLunName, null);
        this.add(lblCurrentState1, null);
        this.add(lblUniqueID, null);
        this.add(lblUniqueIDVal, null);
        this.add(lblSizeMultiplier, null);
        jPanel2.add(radioGB, null);
        jPanel2.add(radioMB, null);
        jPanel2.add(radioTB, null);
        jPanel2.add(radioBlocks, null);
        jPanel2.add(radioCurrent, null);
        jPanel2.add(txtOther,null);
        jPanel2.add(lblCurrentVal,null);
        jPanel2.add(radiomax,null);
        jPanel2.add(radioOther,null);
        jPanel2.add(lblMaxVal,null);
        this.add(lblRate, null);
        this.add(lblState, null);
        this.add(txtMetaLUNValue, null);
        this.add(lblMetaLUNNumber, null);
        this.add(lblMultiplierValue, null);
        this.add(jPanel2, null);
       
        // Action commands come from the language properties, while radioCapacity_actioPerformed
        // compares them with fixed strings, so txtOther reacts only when these property values
        // equal those strings.
        radioCurrent.setActionCommand(NAV.getProperty("Navisphere.NAV0917"));
        radiomax.setActionCommand(NAV.getProperty("Navisphere.NAV0904"));
        radioOther.setActionCommand(NAV.getProperty("Navisphere.NAV0909"));
        // All three radios share one handler, which decides on the event's action command alone.
        radioCurrent.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        		 radioCapacity_actioPerformed(ae);
        	}
        }); 
        radiomax.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        		radioCapacity_actioPerformed(ae);
        	}
        });
        radioOther.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        		radioCapacity_actioPerformed(ae);
        	}
        });
	
    }
    
    
    /**
     * Method returns selectedMetaLUN name
     *
     * @return String:The selected Meta Lun name
     **/
    public String getSelectedName(){
        // Returns the node name up to its first "[", for example "Meta 3 [12]" gives "Meta 3 ";
        // the caller trims the trailing space.
        Object obj = null;
        String MetaLUNName = selected_dao.getName();
        return MetaLUNName.substring(0,MetaLUNName.indexOf("["));
        
    }
    
    /**
     * Method returns selectedMetaLUN number
     *
     * @return String:The selected Meta Lun number
     **/
    public String getLunNumber() {
        Object obj = null;
        // Returns the part after the first underscore, trimmed, for example "meta_7" gives "7".
        String MetaLUNNumber = selected_dao.getObjectId();
        return MetaLUNNumber.substring(MetaLUNNumber.indexOf("_")+1,MetaLUNNumber.length()).trim(); 
        
    }
    
    /**
     * Method returns selectedMetaLUN parent name
     *
     * @return String:The selected Meta Lun's parent name
     **/
    public String getLunParent(){
         //Variable declaration
         NavTreeXmlDAO dao=null; 
         // Walks every node under the storage system, looking for the two storage processor nodes
         // by their exact ids.
         Enumeration rootEnum1 = CommonUtility.getObjectById(selected_dao.getStorageId()).depthFirstEnumeration();
         String selectedId = selected_dao.getObjectId();
         String lunOwnerName = null;
         //Navigates the tree to get LUNs
         while(rootEnum1.hasMoreElements()){ 
                 dao = (NavTreeXmlDAO)rootEnum1.nextElement();
                 //Checks the LUNs owned by SP A
                 if((dao.getObjectId() !=null) && (dao.getObjectId().equals("SPA01"))){
                         NavTreeXmlDAO dao2 = new NavTreeXmlDAO();
                         Enumeration rootEnum2 = dao.children();
                         while(rootEnum2.hasMoreElements()){
                                 dao2 = (NavTreeXmlDAO)rootEnum2.nextElement();
                                 NavTreeXmlDAO dao3 = new NavTreeXmlDAO();
                                 //Checks for the LUNs whose Objectid matches with the selected LUN's objectid
                                 if((dao2.getObjectId() !=null) &&(dao2.getObjectId().equalsIgnoreCase(selectedId))){  
                                         lunOwnerName = ((NavTreeXmlDAO)dao2.getParent()).getName();
                                         radioSPA.setSelected(true);
                                 }
                         }
                 }
                 // Same search under SPB01; if both SP nodes list the LUN, the one visited later
                 // sets the returned name, and both radios end up selected.
                 if((dao.getObjectId() !=null) && (dao.getObjectId().equals("SPB01"))){
                         NavTreeXmlDAO dao2 = new NavTreeXmlDAO();
                         Enumeration rootEnum2 = dao.children();
                         while(rootEnum2.hasMoreElements()){
                                 dao2 = (NavTreeXmlDAO)rootEnum2.nextElement();
                                 NavTreeXmlDAO dao3 = new NavTreeXmlDAO();
                                 //Checks for the LUNs whose Objectid matches with the selected LUN's objectid
                                 if((dao2.getObjectId() !=null) &&(dao2.getObjectId().equalsIgnoreCase(selectedId))){
                                         //Gets the parent name for the selected LUN
                                         lunOwnerName = ((NavTreeXmlDAO)dao2.getParent()).getName();
                                         radioSPB.setSelected(true);
                                 }
                         }
                 }
                 
         }
         // Null when neither SP node has a child with the selected id.
         return lunOwnerName;
       
        
    }
    
    /**
      * Method to get Lun Capacity
      */ 
     public void getLunCapacity(){
    	 // The id's form decides how the LUN number is cut out before the size lookup.
    	 String objId = selected_dao.getObjectId();
         // Ids containing meta but not starting with component take the text between the first and
         // last underscore, for example "meta_12_3" gives "12"; with a single underscore the two
         // indexes meet and the result is empty.
         if((objId.indexOf("meta") != -1)&&(!objId.startsWith("component"))){
        	 selectedID = objId.substring(objId.indexOf("_")+1, objId.lastIndexOf("_"));
         } 
         else if((objId.indexOf("component")!=-1)){
        	 objId=((NavTreeXmlDAO)selected_dao.getParent()).getObjectId();
        	 selectedID = objId.substring(objId.indexOf("_")+1, objId.lastIndexOf("_"));
         }
         else{
        	 // Any other id keeps everything after the first underscore, for example "LUN_7" gives
        	 // "7".
        	 int endIndex = objId.indexOf("_");
        	 int beginLen = objId.length(); 
        	 selectedID = objId.substring(endIndex+1, beginLen);
         }
         lunSize= new NavGetLunSize(daoStorage, selectedID, objId);
         // The raw capacity string is normalised so that later parsing can cut at the G.
         this.lunCap=getGBValue(lunSize.getCapacity());
    
     }
    
    
    /**
     * Method to convert MB to GB
     *@param capacity
     *@return String
     */
    public String getGBValue(String capacity) {
        
           // Strings already holding a G pass through unchanged, which makes a second call on a
           // converted value harmless.
           if (capacity.indexOf("G") != -1) { 
               return capacity;
               
           } else if (capacity.indexOf("M") != -1) {
               // The number before the M is divided by 1024 and the localized unit suffix is
               // appended. For "2048 MB" the text before M is "2048 ", which Double.valueOf
               // accepts with its surrounding space, giving 2.0.
               double value = Double.valueOf(capacity.substring(0, capacity.indexOf("M"))) / 1024;
               return String.valueOf(value) + NAV.getProperty("Navisphere.NAV0942");
               
           } else {
               // Strings with neither letter, such as plain block counts, are returned unchanged.
               return capacity;
          }
       }
     
    /**
     * Only the Other choice makes txtOther editable; the Current and Maximum choices lock it
     * again.
     */
    void radioCapacity_actioPerformed(ActionEvent event) {
        
        if (event.getActionCommand().equals("usercapacity")) {
            this.txtOther.setEnabled(false);
        }
        if (event.getActionCommand().equals("maximum")) {
            this.txtOther.setEnabled(false);
        }
        if (event.getActionCommand().equals("otherCapacity")){
            this.txtOther.setEnabled(true);
        }
}
    
    
    /**
     * The capacity sent to the update comes from the selected radio; for Other, the typed number
     * gets the localized unit suffix.
     */
    void btnApply_actionPerformed(ActionEvent event) {
    	String objId = selected_dao.getObjectId();
    	if (radioCurrent.isSelected()){
            capacity = lblCurrentVal.getText();
        }
        if (radiomax.isSelected()){
            capacity = lblMaxVal.getText();
        }
        if (radioOther.isSelected()){
            capacity =  txtOther.getText();
            capacity = capacity + NAV.getProperty("Navisphere.NAV0942");
        } 
        
        // Current and maximum are both cut at the G position found in the current value and
        // truncated to whole numbers. For "10.5 GB" the lower bound becomes 10.
        String lunCapacity = lblCurrentVal.getText();
        int size = lunCapacity.indexOf("G");
        //Gets the Current Capacity value of the Lun
        int currentcap = (int) Double.valueOf(lunCapacity.substring(0, size).trim()).
        doubleValue();
        //Gets the Maximum capacity for the selected Lun
        int maxcap = (int) Double.valueOf(lblMaxVal.getText().substring(0,size).trim()).
        doubleValue();
        //Gets the User capacity
        double usercap = Integer.parseInt(txtOther.getText());
        // Only a user-entered capacity is range checked. For current 10 and maximum 20, an entry
        // of 15 is sent, while 25 or 8 shows the error dialog and sends nothing.
        if(txtOther.getText() != null && radioOther.isSelected()){
	        if(usercap > maxcap || usercap < currentcap)
	        {	
	                showErrorDialog();  
	        }
        
        else{
            	// The update needs the storage system's series id and the LUN number, taken as the
            	// text after the first underscore of the object id.
            	seriesID = daoStorage.getSeriesId();
            	objId = selected_dao.getObjectId();
            	String luNumber=objId.substring(objId.indexOf("_") + 1, objId.length());
            	new NavUpdateLunXML(seriesID,luNumber,NAV.getProperty("Navisphere.NAV1230"), capacity);
   			showSuccessDialog();         
    	}
        }
        else {
        		 // Current or Maximum choices are sent without a range check, since both come from
        		 // the labels.
        		 seriesID = daoStorage.getSeriesId();
        		 objId = selected_dao.getObjectId();
             	String luNumber=objId.substring(objId.indexOf("_") + 1, objId.length());
             	new NavUpdateLunXML(seriesID,luNumber,NAV.getProperty("Navisphere.NAV1230"), capacity);
        			
        			showSuccessDialog(); 
        	    
        	}
        
    }
    
    /**
     * Reports an out-of-range capacity on the shared desktop; the properties frame stays open so
     * the value can be corrected.
     */
    public void showErrorDialog() {
    	// The frame
 		JFrame jFrame = new JFrame();

 		// Input data
 		// Set title
 		String strTitle = NAV.getProperty("Navisphere.NAV0796");
 		// Set message
 		String strMsg = NAV.getProperty("Navisphere.NAV0689");
 		// Both image paths are resolved against this class's location.
 		String localePath = CommonUtility.getBaseFilePath(url,
 				"/images/menu/nv_window.gif");
 		String nvIcon = CommonUtility.getBaseFilePath(url,
 				"/images/general/nv_stop.gif");
 		NavSuccessErrorDialog dialogSource = new NavSuccessErrorDialog(jFrame, this,
 				strMsg, localePath, nvIcon, strTitle);
 		
 		// Add the dialog to the desktop
 		NavMainApplet.desktop.add(dialogSource);
    	}
   /**
    * Displays a dialog indicating the success of an operation.
    */ 
    public void showSuccessDialog(){
    	// Builds the confirmation dialog like showErrorDialog, but with the success title, message
    	// and icon.
    	JFrame jFrame = new JFrame();

 		// Input data
 		// Set title
 		String strTitle =  NAV.getProperty("Navisphere.NAV0701");
 		// Set message
 		String strMsg = NAV.getProperty("Navisphere.NAV0691");
 		String localePath = CommonUtility.getBaseFilePath(url,
 				"/images/metalun/nv_frame.gif");
 		String nvIcon = CommonUtility.getBaseFilePath(url,
 				"/images/general/nv_confirm.gif");
 		NavSuccessErrorDialog dialogSource = new NavSuccessErrorDialog(jFrame,this,
 				strMsg, localePath, nvIcon, strTitle);
 		
 		// Add the dialog to the desktop
 		NavMainApplet.desktop.add(dialogSource);
		// The properties frame closes only after the dialog is on the desktop, so the confirmation
		// stays visible.
		frame.dispose();
    }
    
}
