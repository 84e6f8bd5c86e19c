/*
 * Builds a three-section Swing panel showing a storage system's general properties. The sections
 * are identity fields filled from the constructor arguments and the DAO, a configuration section
 * with two checkboxes, and a read-only table of two management-connection rows. The constructor
 * must store the name, serial number and DAO before generalDetails runs, because each section
 * reads those fields while it is built. Typing in the name field marks the panel changed and
 * enables the owning frame's Apply and OK buttons. getMessages later turns the two change flags
 * into one summary string, and refreshData reloads the displayed values from the DAO.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *  The general properties of the storage Dialog
 */
public class NavStorageGeneralPropertiesPanel extends JPanel {
	
  private JLabel lblName = new JLabel( );
  private JLabel lblSerial = new JLabel( );
  private JLabel m_jlblUniqueId = new JLabel( );
  private JLabel lblBaseUUID = new JLabel( );
  private JLabel lblStatus = new JLabel( );
  private JLabel lblstatusVal = new JLabel( );
  public JTextField txtFieldName = new JTextField( );
  private JTextField txtFieldSerial = new JTextField( );
  private JTextField m_jtxtUniqueId = new JTextField( );
  public JTextField txtFieldBaseUID = new JTextField( );
  private JCheckBox chkSPA = new JCheckBox( );
  private JCheckBox chkMixed = new JCheckBox( );
  /**
   * Set true by insert or remove edits in the name field; getMessages reads this flag together
   * with state_chkSPchanged to choose its message.
   */
  public boolean state_changed = false;
  public boolean state_chkSPchanged = false;
  Font font;  
  JInternalFrame frame;
  public String storage_system_name, serial_number = "", name = "";
  URL url;
  
  NavTreeXmlDAO storage_dao = null;
  /**
   * Column headers and row data handed to the management table; setManagementData clears and
   * refills both on every call.
   */
  Vector row = new Vector( ), col = new Vector( );
  NAVLanguage NAV = new NAVLanguage();

  /**
   * frame is cast to NavStoragePropertiesFrame by txtChanged_actionPerformed and iFrame, so it
   * must be one for edits to work.
   */
  public NavStorageGeneralPropertiesPanel (JInternalFrame frame, 
		  				NavTreeXmlDAO storage_data, 
		  				String gui_system_name, 
		  				String serial_num) {
    this.frame = frame;
    // Must run before any getProperty call, including the font lookup on the next line.
    NAV.initResources( );
    this.font = new Font( NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
    this.storage_system_name = gui_system_name;
    this.serial_number = serial_num;
    this.storage_dao = storage_data;
    // Location of this class's file, used by showSuccesDialog as the base for resolving image
    // paths.
    url = this.getClass( ).getResource("NavStorageGeneralPropertiesPanel.class");
    generalDetails( );
  }

  public void generalDetails( ) {
    Layouter layouter = new Layouter(this);
    // Stacks the properties, configuration and management sections top to bottom in the Layouter's
    // coordinate space.
    layouter.add(panelProperties( ), 5, 5, 995, 400, true, 0, 0, 0, 0, 0);
    layouter.add(panelConfiguration( ), 5, 390, 995, 550, true, 0, 0, 0, 0, 0);
    layouter.add(panelMgtConnections( ), 5, 560, 995, 990, true, 0, 0, 0, 0, 0);
  }

  public JPanel panelProperties( ) {
    JPanel panelGroupProperties = new JPanel( );
    panelGroupProperties.setBorder(new TitledBorder(
    		        BorderFactory.createEtchedBorder(),
    		        NAV.getProperty("Navisphere.NAV1289"), TitledBorder.DEFAULT_JUSTIFICATION,
    		        TitledBorder.DEFAULT_POSITION, 
    		        new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));
    this.txtFieldName.setText(storage_system_name);
    this.txtFieldName.setFont(font);
    this.txtFieldName.setBackground (Color.white);
    this.txtFieldSerial.setText(serial_number);
    this.txtFieldSerial.setFont(font);
    this.txtFieldSerial.setEnabled(false);
    this.txtFieldSerial.setEditable(false);
    
    this.m_jtxtUniqueId.setText( NAV.getProperty("Navisphere.NAV1566"));
    this.m_jtxtUniqueId.setFont(font);
    this.m_jtxtUniqueId.setEditable(false);
    this.m_jtxtUniqueId.setBackground(Color.white);
    // The unique-ID field ends up showing the serial number, replacing the text set above.
    this.m_jtxtUniqueId.setText(serial_number);
    this.m_jtxtUniqueId.setEnabled(false);
    this.m_jtxtUniqueId.setEditable(false);
    
    // The base ID is editable and is read from the DAO, unlike the serial number, which comes from
    // the constructor.
    this.txtFieldBaseUID.setText(storage_dao.getBaseUUID( ));
    this.txtFieldBaseUID.setFont(font);
    this.txtFieldBaseUID.setBackground(Color.white);
    this.lblName.setText(NAV.getProperty("Navisphere.NAV0385"));
    this.lblName.setFont(font);
    this.lblSerial.setText(NAV.getProperty("Navisphere.NAV0455"));
    this.lblSerial.setFont(font);
    
    this.m_jlblUniqueId.setText( NAV.getProperty("Navisphere.NAV0512") );
    this.m_jlblUniqueId.setFont(font);
    
    this.lblBaseUUID.setText(NAV.getProperty("Navisphere.NAV0272"));
    this.lblBaseUUID.setFont(font);
    this.lblStatus.setText(NAV.getProperty("Navisphere.NAV0482"));
    this.lblStatus.setFont(font);
    this.lblstatusVal.setText(NAV.getProperty("Navisphere.NAV0391"));
    this.lblstatusVal.setFont(font);
    // x boundaries shared by every row: each label spans first to second, each field spans second
    // to third, and each row supplies its own vertical range.
    int first = 1, second = 200, third = 998;
    Layouter layouter = new Layouter(panelGroupProperties);
    
    layouter.add(lblName, first, 10, second, 216, true, 0, 0, 0, 0, 0);
    layouter.add(txtFieldName, second, 6, third, 220, true, 0, 0, 0, 0, 0);
    
    layouter.add(lblSerial, first, 224, second, 431, true, 0, 0, 0, 0, 0);
    layouter.add(txtFieldSerial, second, 221, third, 435, true, 0, 0, 0, 0, 0);
    
    layouter.add(m_jlblUniqueId, first, 440, second, 644, true, 0, 0, 0, 0, 0);
    layouter.add(m_jtxtUniqueId, second, 436, third, 650, true, 0, 0, 0, 0, 0);
    
    layouter.add(lblBaseUUID, first, 670, second, 880, true, 0, 0, 0, 0, 0);
    layouter.add(txtFieldBaseUID, second, 670, third, 880, true, 0, 0, 0, 0, 0);
    layouter.add(lblStatus, first, 900, second, 1000, true, 0, 0, 0, 0, 0);
    layouter.add(lblstatusVal, second, 900, third, 1000, true, 0, 0, 0, 0, 0);
    // Added after the initial setText, so filling the field during construction does not count as
    // a user change. changedUpdate reports attribute changes, which plain text fields do not
    // produce, so only insert and remove mark the panel changed.
    txtFieldName.getDocument().addDocumentListener(new DocumentListener( ) {
      public void insertUpdate(DocumentEvent e) { 
        txtChanged_actionPerformed(e); 
      }
      public void changedUpdate(DocumentEvent e) { /*Do nothing*/; }
      public void removeUpdate(DocumentEvent e) { 
        txtChanged_actionPerformed(e); 
      }
    }); // end document listener
    return panelGroupProperties;
  }
  
  /**
   * Only swaps the reference; call refreshData afterwards to show the new DAO's values.
   */
  public void setDAO(NavTreeXmlDAO storage_dao) {
    this.storage_dao = storage_dao;
  }

  /**
   * Reloads the alias, serial number and base ID from the current DAO, then rebuilds the table
   * vectors so the connection rows carry the new serial number.
   */
  public void refreshData() {
  this.storage_system_name = storage_dao.getAliasName( );
  this.serial_number = storage_dao.getSerialNumber();
  // The document listener is already attached, so this setText can fire document events that mark
  // the panel changed and enable the frame's buttons.
  this.txtFieldName.setText(storage_system_name);
  this.txtFieldSerial.setText(serial_number);
  
  this.txtFieldBaseUID.setText (storage_dao.getBaseUUID( ));
  setManagementData( );
  }
  
  
  public JPanel panelConfiguration( ) {
    JPanel panelSPA = new JPanel( );
    panelSPA.setBorder(new TitledBorder(
    		   BorderFactory.createEtchedBorder(), 
    		   NAV.getProperty("Navisphere.NAV1778"), 
    		   TitledBorder.DEFAULT_JUSTIFICATION,
    		   TitledBorder.DEFAULT_POSITION, 
    		   new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));
    // Listener's handler body is empty, so toggling chkSPA changes only the checkbox's own state.
    Listener listener = new Listener( );
   
    chkSPA.setText(NAV.getProperty("Navisphere.NAV0131"));
    chkSPA.setFont(font);
    chkSPA.setMnemonic('S');
    chkSPA.setSelected(true);
    
    chkMixed.setText( NAV.getProperty("Navisphere.NAV0118"));
    chkMixed.setFont(font);
    chkMixed.setMnemonic('M');
    // Disabled, so it is display only; its selection cannot be changed from the panel.
    chkMixed.setEnabled (false);
    
    chkSPA.addItemListener(listener);  
    Layouter layouter = new Layouter(panelSPA);
    layouter.add(chkSPA, 1, 60, 400, 520, true, 0, 0, 0, 0, 0);
    layouter.add(chkMixed, 450, 60, 800, 520, true, 0, 0, 0, 0, 0);
    return panelSPA;
  }
  
  public JPanel panelMgtConnections( )
  {
    JPanel jpMgtConnections = new JPanel();
    jpMgtConnections.setBorder(new TitledBorder(
    		BorderFactory.createEtchedBorder(), 
    		NAV.getProperty("Navisphere.NAV1806"), 
    		TitledBorder.DEFAULT_JUSTIFICATION,
    		TitledBorder.DEFAULT_POSITION, 
    		new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));   
    // The vectors are filled before the JTable is built, so the table starts with three columns
    // and two rows.
    setManagementData();
    // Overriding isCellEditable to return false makes every cell read-only.
    JTable table = new JTable(row, col) {
      public boolean isCellEditable(int row, int col) {
       return false;
    }};
    table.getTableHeader().setFont( 
    		new Font(NAV.getProperty("Navisphere.FONT1"), 
    		Font.PLAIN, 12) );
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);
    table.setShowGrid(false);
    table.setGridColor(Color.white);
    table.setFont(font);
    // Together with the settings below, only whole rows can be selected, as one contiguous range.
    table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    table.setCellSelectionEnabled(false);
    table.setRowSelectionAllowed(true);
    table.setColumnSelectionAllowed(false);

    JScrollPane scrollpane = new JScrollPane();
    scrollpane.getViewport().setBackground(Color.white);
    scrollpane.getViewport().add(table);
    Layouter layouter = new Layouter(jpMgtConnections);
    layouter.add(scrollpane, 1, 5, 999, 999, true, 0, 0, 0, 0, 0); 
    return jpMgtConnections;
  }
  
  /**
   * Rebuilds three localized headers and two rows. The middle cell of each row is a localized
   * prefix followed by serial_number, so serial "S1" yields prefix + "S1".
   */
  private void setManagementData() {
    // Clearing first means repeated calls from refreshData always leave exactly three columns and
    // two rows instead of appending duplicates.
    row.removeAllElements();
    col.removeAllElements();
    col.add(NAV.getProperty("Navisphere.NAV1900")); 
    col.add(NAV.getProperty("Navisphere.NAV1102"));
    col.add(NAV.getProperty("Navisphere.NAV0473"));
    
    Vector<String> ipA = new Vector();
    ipA.add(NAV.getProperty("Navisphere.NAV1399"));
    ipA.add(NAV.getProperty("Navisphere.NAV1005") 
    		       + serial_number);
    ipA.add(NAV.getProperty("Navisphere.NAV1755"));
    
    Vector<String> ipB = new Vector();
    ipB.add(NAV.getProperty("Navisphere.NAV1402"));
    ipB.add(NAV.getProperty("Navisphere.NAV2135") 
    		       + serial_number);
    ipB.add(NAV.getProperty("Navisphere.NAV0476"));
    
    row.add(ipA); row.add(ipB);
    }
    
  
  
  /**
   * Opens a localized confirmation dialog owned by a new JFrame, passes this panel to it, and adds
   * it to the applet's shared desktop; the icons are resolved against url.
   */
  public void showSuccesDialog( ) {
    JFrame frame = new JFrame( );
    String btnOK = NAV.getProperty("Navisphere.NAV0612");
    String title = NAV.getProperty("Navisphere.NAV0699");
    String window = CommonUtility.getBaseFilePath(url,
                                                   "/images/tree/nv_window.gif");
    String image = CommonUtility.getBaseFilePath(url,
                                                   "/images/general/nv_confirm.gif");
    NavSuccessErrorDialog succ_dialog = new NavSuccessErrorDialog(frame,  this,
                                            title, window, image, btnOK);
    NavMainApplet.desktop.add(succ_dialog);
  }
  
  /**
   * Throws ClassCastException if the frame passed to the constructor is not a
   * NavStoragePropertiesFrame.
   */
  public NavStoragePropertiesFrame iFrame( ) {
    return (NavStoragePropertiesFrame) frame;
  }

  /**
   * Runs on every insert or remove in the name field. It enables Apply and OK on the owning frame,
   * sets state_changed, and stores a localized tab label in the frame's tab field.
   */
  void txtChanged_actionPerformed(DocumentEvent e) {
    (( NavStoragePropertiesFrame) frame).btnApply.setEnabled(true);
    (( NavStoragePropertiesFrame) frame).btnOK.setEnabled(true);
    this.state_changed = true;
    (( NavStoragePropertiesFrame) frame).tab=NAV.getProperty("Navisphere.NAV0900");
  }
  /**
   * Chooses one of four messages. If both flags are set, the message is the rename text with the
   * quoted alias followed by the checkbox text. If only the checkbox flag is set, it is the
   * checkbox text alone. If only state_changed is set, it is the rename text with the quoted
   * alias: for alias Array1, the rename text + " \"Array1\" ". With neither flag set, it is an
   * empty string.
   */
  public String getMessages( ) {
	  
	  String message = null;
	    if (this.state_chkSPchanged && this.state_changed) {
	    	 String gui_system_alias = txtFieldName.getText();
	      message = NAV.getProperty("Navisphere.NAV1350")+" "+"\""+gui_system_alias+"\" "+NAV.getProperty("Navisphere.NAV1121");
	    }
	    else if (this.state_chkSPchanged) {
	      message = NAV.getProperty("Navisphere.NAV1121");
	    }
	    else if (this.state_changed) {
	      String gui_system_alias = txtFieldName.getText();
	      message = NAV.getProperty("Navisphere.NAV1350")+" "+"\""+gui_system_alias+"\" ";
	    }
	    else {
	      message = "";
	    }
	    return message;
  }

  /**
   * Registered on chkSPA in panelConfiguration; its empty handler performs no action on item
   * changes.
   */
  class Listener implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
    }
  }


}
