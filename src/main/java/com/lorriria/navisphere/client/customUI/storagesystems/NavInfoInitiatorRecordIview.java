/*
 * Shows a read-only internal window with the details of one initiator record for a selected
 * storage alias. The constructor stores the alias holder and the two lookup keys, builds the
 * labelled fields in jbInit, shows the frame, and then calls readDataFromXml. That method parses
 * the connectivity XML file and finds data elements whose seriesId equals the alias name. Within
 * them it looks for a record whose WWN and sp-port pair both equal the keys. setInitatorInfo then
 * copies that record's named values into the text fields; OK disposes the window and Help builds a
 * help navigator.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavInfoInitiatorRecordIview extends NavStandardInternalFrame {
	JPanel m_jpnlMain  = new JPanel();
	GridBagLayout m_gbLayoutMain = new GridBagLayout();
	JPanel m_jpnlValues = new JPanel();
	GridBagLayout m_gbLayoutValues = new GridBagLayout();
	JPanel m_jpnlButtons = new JPanel();
	GridBagLayout m_gbLayoutButtons = new GridBagLayout();
	JLabel m_jlblHostName = new JLabel();
	JTextField m_jtxtHostName = new JTextField();
	JLabel m_jlblIPAddress = new JLabel();
	JTextField m_jtxtIPAddress = new JTextField();
	JLabel m_jlblInitiator = new JLabel();
	JTextField m_jtxtInitiator = new JTextField();
	JLabel m_jlblHBA = new JLabel();
	JTextField m_jtxtHBA = new JTextField();
	JLabel m_jlblCommPath = new JLabel();
	JTextField m_jtxtCommPath = new JTextField();
	JLabel m_jlblFailover = new JLabel();
	JTextField m_jtxtFailover = new JTextField();
	JLabel m_jlblUnitSno = new JLabel();
	JTextField m_jtxtUnitSno = new JTextField();
	JLabel m_jlblStorage = new JLabel();
	JTextField m_jtxtStorage = new JTextField();
	JButton m_jbtnHelp = new JButton();
	JButton m_jbtnOk = new JButton();
	JPanel m_jpnlButtonsFront = new JPanel();
	/**
	 * Location of this class file; the frame icon and the XML file path are both resolved from it,
	 * so it must be set before jbInit and readDataFromXml run.
	 */
	private URL m_url = null;
	 /**
	  * Supplies the alias name that decides which data elements in the XML file are searched.
	  */
	 NavTreeXmlDAO m_selectedNavTreeXmlDAO;
	         /**
	          * Holds the last sp value read, so that the port entry after it can be joined to it
	          * as "sp-port"; being static, one value is shared by all instances of this class.
	          */
	         static String m_s_strSpValue="";
	 /**
	  * Key compared, trimmed and ignoring case, with each record's WWN value.
	  */
	 private String m_strWWNTablevalue="";  //This is XMl File Attribute
	 	  
	/**
	 * Key compared with the record's sp and port values joined by a hyphen.
	 */
	private String m_strSP_PortTableValue="";    //This is XMl File Attribute

  NAVLanguage NAV = new NAVLanguage();	
 /**
  * Plain 11-point font applied to every label, field and button; it is created in the constructor
  * before jbInit, which reads it.
  */
 Font f;


	/**
	* 
	* @param navTreeXmlDAO This is object of NavTreeXmlDAO Contains the Info abt slected Alias Name
	*@param wwnTableValue WWN Table Attr in XML File
	* @param spPortTableValue Sp-port Table Value in Xml File

	* 
	*/
	public NavInfoInitiatorRecordIview(NavTreeXmlDAO navTreeXmlDAO,String wwnTableValue,String spPortTableValue) {
   // Resources must be loaded before any getProperty call, including the font name on the next
   // line.
   NAV.initResources();
  f =new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
		try {
			 m_strWWNTablevalue=wwnTableValue;
			 m_strSP_PortTableValue=spPortTableValue;
			 m_selectedNavTreeXmlDAO=navTreeXmlDAO ;
			 // Set before jbInit and readDataFromXml, which both resolve paths against it.
			 m_url = this.getClass().getResource("NavInfoInitiatorRecordIview.class");
			 jbInit();
			 setTitle(NAV.getProperty("Navisphere.NAV1677"));
			 setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/storagesystems/nav_connect.gif")));
			 // Starts 430 wide, but the minimum equals the preferred 330 by 294, so the user can
			 // narrow the window to 330 pixels.
			 setSize(430,294);
			 setPreferredSize(new java.awt.Dimension(330, 294));
			 setMinimumSize(getPreferredSize());
			 setClosable(true);
			 setResizable(true);
			 setVisible(true);
			 // Runs after setVisible, so the window appears with empty fields that are filled
			 // afterwards; parse errors are caught inside and leave the fields empty.
			 readDataFromXml();

		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creates no components; it sets texts, fonts and grid constraints on the fields built at
	 * declaration, so f must already hold the font.
	 */
	private void jbInit() throws Exception { 
		
		m_jpnlMain.setLayout(m_gbLayoutMain);
		m_jpnlValues.setLayout(m_gbLayoutValues);
		m_jpnlButtons.setLayout(m_gbLayoutButtons);		
		m_jlblHostName.setText(NAV.getProperty("Navisphere.NAV0340"));
		m_jlblHostName.setFont(f);
		
		
		m_jlblIPAddress.setText(NAV.getProperty("Navisphere.NAV0351"));
		m_jlblIPAddress.setFont(f);
		
		m_jlblInitiator.setText(NAV.getProperty("Navisphere.NAV0348"));
		m_jlblInitiator.setFont(f);
		
		m_jlblHBA.setText(NAV.getProperty("Navisphere.NAV0332"));
		m_jlblHBA.setFont(f);
		
		// Every value field is disabled and not editable; its text is set only by setInitatorInfo.
		m_jtxtHBA.setEnabled(false);
		m_jtxtHBA.setEditable(false);
		m_jtxtHBA.setText("");
		m_jtxtHBA.setFont(f);
		m_jtxtHostName.setEnabled(false);
		m_jtxtHostName.setEditable(false);
		m_jtxtHostName.setText("");
		m_jtxtHostName.setFont(f);
		m_jtxtIPAddress.setEnabled(false);
		m_jtxtIPAddress.setEditable(false);
		m_jtxtIPAddress.setText("");
		m_jtxtIPAddress.setFont(f);
		m_jtxtInitiator.setEnabled(false);
		m_jtxtInitiator.setEditable(false);
		m_jtxtInitiator.setText("");
		m_jtxtInitiator.setFont(f);
		
		m_jlblCommPath.setText(NAV.getProperty("Navisphere.NAV0260"));
		m_jlblCommPath.setFont(f);
		m_jtxtCommPath.setEnabled(false);
		m_jtxtCommPath.setEditable(false);
		m_jtxtCommPath.setText("");
		m_jtxtCommPath.setFont(f);
		
		m_jlblFailover.setText(NAV.getProperty("Navisphere.NAV2704"));
		m_jlblFailover.setFont(f);
		
		m_jtxtFailover.setEnabled(false);
		m_jtxtFailover.setEditable(false);
		m_jtxtFailover.setText("");
		m_jtxtFailover.setFont(f);
		
		m_jlblUnitSno.setText(NAV.getProperty("Navisphere.NAV0513"));
		m_jlblUnitSno.setFont(f);
		
		m_jlblStorage.setText(NAV.getProperty("Navisphere.NAV0486"));
		m_jlblStorage.setFont(f);
		m_jtxtStorage.setEnabled(false);
		m_jtxtStorage.setOpaque(true);
		m_jtxtStorage.setEditable(false);
		m_jtxtStorage.setText("");
		m_jtxtStorage.setFont(f);
		m_jtxtUnitSno.setEnabled(false);
		m_jtxtUnitSno.setEditable(false);
		m_jtxtUnitSno.setText("");
		m_jtxtUnitSno.setFont(f);
		// Mnemonics let Alt+H and Alt+O trigger Help and OK.
		m_jbtnHelp.setMnemonic('H');
		m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		m_jbtnHelp.setFont(f);
		
		m_jbtnHelp.addActionListener(new NavInfoInitiatorRecordIview_m_jbtnHelp_actionAdapter(this));
		m_jbtnOk.setMnemonic('O');
		m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.setFont(f);
		m_jbtnOk.addActionListener(new NavInfoInitiatorRecordIview_m_jbtnOk_actionAdapter(this));
		// NORTH keeps the main panel at its preferred height, so extra frame height stays empty
		// below it.
		getContentPane().add(m_jpnlMain, BorderLayout.NORTH);
		m_jpnlMain.add(m_jpnlValues,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Value grid: labels in column 0 get no extra width, fields in column 1 have weightx 1 and
		// take all widening; rows 0 to 7 hold host, IP, initiator, HBA, comm path, failover, unit
		// number and storage group.
		m_jpnlValues.add(m_jlblHostName,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtHostName,      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
		m_jpnlValues.add(m_jlblIPAddress,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtIPAddress,      new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));		
		m_jpnlValues.add(m_jlblInitiator,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtInitiator,      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
		
		m_jpnlValues.add(m_jlblHBA,      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtHBA,      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
		
		m_jpnlValues.add(m_jlblCommPath,      new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		// The button row sits in row 1 under the values; the 35-pixel top insets on the two
		// buttons make the gap.
		m_jpnlMain.add(m_jpnlButtons,      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				m_jpnlButtons.add(m_jbtnHelp,      new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(35, 5, 0, 5), 0, 0));
		m_jpnlButtons.add(m_jbtnOk,      new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(35, 0, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtCommPath,      new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));	
				
				m_jpnlValues.add(m_jlblFailover,      new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtFailover,      new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));		
		
		m_jpnlValues.add(m_jlblUnitSno,      new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtUnitSno,      new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
				
		m_jpnlValues.add(m_jlblStorage,      new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
		m_jpnlValues.add(m_jtxtStorage,      new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));		
				
		
		// Empty filler at gridx 0 with weightx 1 takes the spare width, pushing OK at gridx 2 and
		// Help at gridx 3 to the right edge.
		m_jpnlButtons.add(m_jpnlButtonsFront,      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
	/**
	*
	* Process for closing the window
	*/
	void m_jbtnOk_actionPerformed(ActionEvent e) {
	// Only closes the frame; every field is read-only, so there is nothing to save.
	dispose();
	}
	/**
	*
	* invoke nav help
	*/
	void m_jbtnHelp_actionPerformed(ActionEvent e) {
	// Constructing the navigator is the whole action; no topic or reference to this window is
	// passed.
	new NavHelpNavigator();
	}
/**
*
*set all infromtion to all the fields of the NavInfoInitiatorRecordIview
*/
private void setInitatorInfo(Node childNode1){
        // Each child of the record that has attributes is a name/value entry; text nodes return
        // null attributes and are skipped.
        NodeList conChildNodeLst=childNode1.getChildNodes();
         String strName="";
         String strValue="";
        for (int k = 0; k < conChildNodeLst.getLength(); k++) {
																Node tempNode = conChildNodeLst.item(k);																  	
																NamedNodeMap tempNodeMap = tempNode.getAttributes();
																																
																if(tempNodeMap!=null){
																          // An entry without a name attribute keeps the
																          // previous name and value, so the field matched last
																          // is set again with the same text.
																          if(tempNodeMap.getNamedItem("name")!=null){
																											strName=tempNodeMap.getNamedItem("name").getNodeValue();
																											strValue=tempNodeMap.getNamedItem("value").getNodeValue();
																									}
																		
																											// Names are trimmed and matched ignoring case; an
																											// unknown name changes no field, and when a name
																											// repeats, its last value stays in the field.
																											if(strName.trim().equalsIgnoreCase("server")){
																												m_jtxtHostName.setText(strValue);
																											}

																											if(strName.trim().equalsIgnoreCase("initiator")){
														              m_jtxtInitiator.setText(strValue);
																											}
																			
																			
																											if(strName.trim().equalsIgnoreCase("failover")){
																			m_jtxtFailover.setText(strValue);
																			}
																			
																			if(strName.trim().equalsIgnoreCase("unitnumber")){
																			m_jtxtUnitSno.setText(strValue);
																			}
																			if(strName.trim().equalsIgnoreCase("IP Address")){
																			m_jtxtIPAddress.setText(strValue);
																			}
																			if(strName.trim().equalsIgnoreCase("HBA Type")){
																			m_jtxtHBA.setText(strValue);
																			}
																			
																			if(strName.trim().equalsIgnoreCase("Storage Group")){
																			m_jtxtStorage.setText(strValue);
																			}
																			
																			if(strName.trim().equalsIgnoreCase("commapth")){
																			m_jtxtCommPath.setText(strValue);
																	      }
																				
								}
         }
         
}

/**
*
*Read the initiator record of the selected alias name from the connectivity xml file
*/
private void readDataFromXml(){
	Node childNode1=null;
	String strName="";
	String strStoreageAlias="";
	String strValue="";
	// Counts key matches within the current record; it is reset at the start of each record.
	int intCheck=0;
	try {
		// Comments are dropped, CDATA is merged into text, and external general and parameter
		// entities are not loaded.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringComments(true);
		factory.setCoalescing(true);
		factory.setIgnoringElementContentWhitespace(true);
		factory.setValidating(false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The file path comes from the Navisphere.FILE22 resource, resolved against the class
		// location; a missing or malformed file ends in the catch below with all fields left
		// empty.
		Document doc = builder.parse(new File(CommonUtility.getBaseFilePath(m_url,NAV.getProperty("Navisphere.FILE22"))));

		// Expected nesting: connectivity, then a child level, then elements with type and
		// seriesId, then records, then name/value entries.
		NodeList nodeList = doc.getElementsByTagName("connectivity");

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node oneNode = nodeList.item(i);
			if(oneNode!=null){
				NodeList childNodeL=oneNode.getChildNodes();
				childNode1 = childNodeL.item(i);
				for(int x=0; x<childNodeL.getLength(); x++){
					childNode1 = childNodeL.item(x);
					if(childNode1!=null ){
						NodeList childNodeLst=childNodeL.item(x).getChildNodes();
						for(int y=0;y<childNodeLst.getLength();y++){
							Node childNode=childNodeLst.item(y);
							NodeList conChildNodeLst1=childNode.getChildNodes();
							if(childNode.getAttributes()!=null){
								if(childNode.getAttributes().getNamedItem("type")!=null){
									if(childNode.getAttributes().getNamedItem("seriesId")!=null){
										String strType =childNode.getAttributes().getNamedItem("type").getNodeValue() ;
										strStoreageAlias     =childNode.getAttributes().getNamedItem("seriesId").getNodeValue();
										// Only elements of type data whose seriesId matches the
										// selected alias name, both trimmed and compared ignoring
										// case, are searched.
										if((strType.equalsIgnoreCase("data"))&&(strStoreageAlias.trim().equalsIgnoreCase(m_selectedNavTreeXmlDAO.getAliasName().trim()))){

											for(int m=0;m<conChildNodeLst1.getLength();m++){
												Node nd = conChildNodeLst1.item(m);
												NodeList conChildNodeLst=nd.getChildNodes();
												// Once a record has matched both keys, the next
												// record is not examined; the same happens at the
												// start of any later matching data element, since
												// intCheck stays 2.
												if(intCheck==2){
													break;
												}
												// Both matches must come from this one record.
												intCheck=0;
												for(int k=0; k<conChildNodeLst.getLength(); k++){
													Node tempNode = conChildNodeLst.item(k);
													NamedNodeMap tempNodeMap = tempNode.getAttributes();
													if(tempNodeMap!=null){
														if(tempNodeMap.getNamedItem("name")!=null){
															strName=tempNodeMap.getNamedItem("name").getNodeValue();
															strValue=tempNodeMap.getNamedItem("value").getNodeValue();
														}

														// Each key adds one to intCheck, so it reaches 2
														// only after both the WWN and the sp-port pair have
														// matched in this record.
														if(strName.trim().equalsIgnoreCase("WWN")){

															if(strValue.trim().equalsIgnoreCase(m_strWWNTablevalue.trim())){
																intCheck++;
															}

														}else if(strName.trim().equalsIgnoreCase("sp")){

															// An sp entry must come before its port entry in the
															// record, since the port check reads the sp value
															// stored here.
															m_s_strSpValue=strValue;

														}else if(strName.trim().equalsIgnoreCase("port")){

															// For sp "A" followed by port "0", the string "A-0"
															// is compared with the sp-port key, trimmed and
															// ignoring case.
															if((m_s_strSpValue +"-"+ strValue).trim().equalsIgnoreCase(m_strSP_PortTableValue.trim())){
																intCheck++;
															}
														}
														// Checked after every entry, so the fields are
														// filled as soon as the second match is seen, and
														// again for later entries in that record while the
														// count stays 2.
														if(intCheck==2){
															setInitatorInfo(nd);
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
				}
			}
		}
	} catch(Exception ex) {
		// Errors are printed and the method returns, keeping any fields already filled.
		ex.printStackTrace();
	}
}
}
