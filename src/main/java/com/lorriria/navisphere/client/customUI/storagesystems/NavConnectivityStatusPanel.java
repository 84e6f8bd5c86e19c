/*
 * Shows the initiator records of one storage system, read from an XML connectivity file, in a
 * table inside an internal frame, and lets the user open creation, info and group-edit windows or
 * deregister a record. The constructor resolves the storage system, builds the layout into the
 * frame's content pane and fills the table from the first XML item whose seriesId matches the
 * system alias. When the panel is opened for a host, only rows whose last cell names that host are
 * kept. deleteRowFromTable removes the selected record from the XML file before removing it from
 * the table model, because the XML step reads the selection. updateInitiatorTable and
 * addToInitiatorTable are public entry points that change rows in place.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements Runnable only to show a wait cursor for two seconds. jbInit places every component in
 * the enclosing internal frame's content pane, not in this panel.
 */
public class NavConnectivityStatusPanel extends JPanel implements Runnable{

    //Componenets of Connectivity Status Main Panel
    GridBagLayout m_gbLayoutMain = new GridBagLayout();
    JPanel m_jpnlInitiatorRecords = new JPanel();
    GridBagLayout m_gbLayoutInitiatorRecords = new GridBagLayout();
    TitledBorder m_tbdrMain;
    JPanel m_jpnlButtons = new JPanel();
    GridBagLayout m_gbLayoutButtons = new GridBagLayout();
    JScrollPane m_jscrlInitiatoslPane = new JScrollPane();
    JCheckBox m_jchkStorageSystemInitiators = new JCheckBox();
    JTable m_jtblInitiator = new JTable();
    JButton m_jbtnDeregister = new JButton ();
    JButton m_jbtnNew = new JButton();
    JButton m_jbtnRegister = new JButton();
    JButton m_jbtnInfo = new JButton();
    JButton m_jbtnGroupEdit = new JButton();
    JButton m_jbtnOk = new JButton();
    JButton m_jbtnHelp = new JButton();
    JLabel m_jlblEmpty = new JLabel();
    /**
     * Location of this class file. Every file path used here, the XML data file and the dialog
     * icons, is resolved against it with CommonUtility.getBaseFilePath.
     */
    private URL m_url = null;
	/**
	 * Table rows, each a Vector of NavTableDAO cells. createInitiatorsTableData fills it in place
	 * and it is then handed to the table model.
	 */
	Vector m_vecRowData = new Vector();
    NavTreeXmlDAO m_storageSystemNavTreeXmlDAO;
    // For a host's view, its name: only its system's records that name it as server are listed.
    String m_strHost = null;
    /**
     * Static, so it is shared by every panel instance. It holds the last SP value read from XML,
     * which is prefixed to the Port value that follows it.
     */
    static String m_s_strSpValue = "";
    Node m_selectedNode = null;
    NavConnectivityStatusIview m_navConnectivityStatusIview = null;
    /**
     * Holds the same frame as m_navConnectivityStatusIview. Components are added to it and the OK
     * button disposes it.
     */
    JInternalFrame m_jifrmContainer = null;
    /**
     * Must be set before stop is called, because stop dereferences it.
     */
    public Thread m_connectivityThread = null;
    private NavTableModel m_navTableModel = null;
    /**
     * Rows for the group-edit window, each a Vector of three cells. It is rebuilt from the table
     * on each Group Edit click.
     */
    public Vector m_vecGroupEdit = new Vector();

    private NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
	NAVLanguage NAV=new NAVLanguage();
	Font f ;

	//constructor
    public NavConnectivityStatusPanel(NavConnectivityStatusIview navConnectivityStatusIview,  NavTreeXmlDAO storageSystemNavTreeXmlDAO) {
		// Resources must be loaded before any getProperty call below, including the one for the
		// font name.
		NAV.initResources();
		f = new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN , 11);
        try {
            // Looks the storage system up by id, so the panel always works on the system's own
            // object even when the passed object is a host entry.
            m_storageSystemNavTreeXmlDAO = CommonUtility.getObjectById(storageSystemNavTreeXmlDAO.getStorageId());
            // Equal aliases mean the panel was opened for the system itself, so no host filter is
            // set. Otherwise the passed alias becomes the filter; for example, host01 keeps only
            // rows whose last cell reads host01.
            m_strHost = m_storageSystemNavTreeXmlDAO.getAliasName().equals(storageSystemNavTreeXmlDAO.getAliasName()) ? null : storageSystemNavTreeXmlDAO.getAliasName();
            m_navConnectivityStatusIview = navConnectivityStatusIview;
            m_jifrmContainer = m_navConnectivityStatusIview;
            m_url = this.getClass().getResource("NavConnectivityStatusPanel.class");
            // Order matters here: jbInit creates the table and selects row 0, and
            // setDeregiterButtonState then reads it.
            jbInit();
            setDeregiterButtonState();
       }
       catch(Exception e) {
            e.printStackTrace();
       }
    }

     //Component initialization
    public void jbInit() throws Exception  {
				
		// This applies to the initial empty table. createInitiatorsTable replaces m_jtblInitiator
		// and sets the header font again.
		m_jtblInitiator.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		m_tbdrMain = new  TitledBorder(BorderFactory.createEtchedBorder( Color.white ,new Color(148, 145, 140)),(NAV.getProperty("Navisphere.NAV1737")));
   		m_tbdrMain.setTitleFont(f);
        // The layout goes onto the frame passed to the constructor, not onto this panel.
        m_navConnectivityStatusIview.getContentPane().setLayout(m_gbLayoutMain);
        m_jpnlInitiatorRecords.setLayout(m_gbLayoutInitiatorRecords);
        m_jpnlInitiatorRecords.setBorder(m_tbdrMain);
        m_jpnlButtons.setLayout(m_gbLayoutButtons);
        // Shown checked and disabled, so it only indicates that storage-system initiators are
        // included; nothing here reads its state.
        m_jchkStorageSystemInitiators.setEnabled(false);
        m_jchkStorageSystemInitiators.setSelected(true);
        m_jchkStorageSystemInitiators.setText(NAV.getProperty("Navisphere.NAV0088"));
        m_jtblInitiator.setForeground(Color.white);
        m_jchkStorageSystemInitiators.setFont(f);
        m_jtblInitiator.setGridColor(Color.lightGray);
        m_jscrlInitiatoslPane.getViewport().setBackground(Color.white);
        m_jscrlInitiatoslPane.setEnabled(true);
        m_jscrlInitiatoslPane.setForeground(Color.white);
        m_jscrlInitiatoslPane.setDoubleBuffered(false);
        m_jbtnDeregister.setMnemonic('D');
        m_jbtnDeregister.setText(NAV.getProperty("Navisphere.NAV0032"));
   		m_jbtnDeregister.setFont(f);
        m_jbtnDeregister.addActionListener(new NavConnectivityStatusPanel_m_jbtnDeregister_actionAdapter(this));
        m_jbtnNew.setMnemonic('N');
        m_jbtnNew.setText(NAV.getProperty("Navisphere.NAV0048"));
   		m_jbtnNew.setFont(f);
        m_jbtnNew.addActionListener(new NavConnectivityStatusPanel_m_jbtnNew_actionAdapter(this));
        // Register stays disabled and its handler does nothing.
        m_jbtnRegister.setEnabled(false);
        m_jbtnRegister.setMnemonic('R');
        m_jbtnRegister.setText(NAV.getProperty("Navisphere.NAV0055"));
    	m_jbtnRegister.setFont(f);
        m_jbtnRegister.addActionListener(new NavConnectivityStatusPanel_m_jbtnRegister_actionAdapter(this));
        m_jbtnInfo.setMnemonic('I');
        m_jbtnInfo.setText(NAV.getProperty("Navisphere.NAV0042"));
   		m_jbtnInfo.setFont(f);
        m_jbtnInfo.addActionListener(new NavConnectivityStatusPanel_m_jbtnInfo_actionAdapter(this));
        m_jbtnGroupEdit.setMnemonic('G');
        m_jbtnGroupEdit.setText(NAV.getProperty("Navisphere.NAV0039"));
   		m_jbtnGroupEdit.setFont(f);
        m_jbtnGroupEdit.addActionListener(new NavConnectivityStatusPanel_m_jbtnGroupEdit_actionAdapter(this));
        m_jbtnOk.setMnemonic('O');
        m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
   		m_jbtnOk.setFont(f);
        m_jbtnOk.addActionListener(new NavConnectivityStatusPanel_m_jbtnOk_actionAdapter(this));
        m_jbtnHelp.setMnemonic('H');
        m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
   		m_jbtnHelp.setFont(f);
        m_jbtnHelp.addActionListener(new NavConnectivityStatusPanel_m_jbtnHelp_actionAdapter(this));
        m_jlblEmpty.setText("");
        // The records panel spans all eight grid columns of row 0 and takes all extra space.
        // Buttons sit one per column in row 2, with OK in column 5 between Group Edit and Help,
        // and an empty label fills column 7.
        m_jifrmContainer.getContentPane().add(m_jpnlInitiatorRecords, new GridBagConstraints(0, 0, 8, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        m_jifrmContainer.getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 1, 8, 1, 0.0, 0.01
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnDeregister, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnNew, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 20, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnRegister, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 10, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnInfo, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 32, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnGroupEdit, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 2, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnHelp, new GridBagConstraints(6, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 21, 0));
        m_jifrmContainer.getContentPane().add(m_jlblEmpty, new GridBagConstraints(7, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        m_jifrmContainer.getContentPane().add(m_jbtnOk, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 5, 0), 30, 0));
	    	    
        //Adding fully built initiators records table to the initiators records panel
        m_jpnlInitiatorRecords.add(m_jscrlInitiatoslPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// createInitiatorsTable reads the XML and reassigns m_jtblInitiator, so all later code
		// works on the new table.
		m_jscrlInitiatoslPane.getViewport().add(createInitiatorsTable());
		//Adding checkbox for including or not storagesystem initiators in the models initiators panel
        m_jpnlInitiatorRecords.add(m_jchkStorageSystemInitiators, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));             
    }
    
    // Deregister button Action listener 
    public void m_jbtnDeregister_actionPerformed(ActionEvent e) {
		// Needs a selected row; with none, the click does nothing. The confirm dialog is given
		// this panel.
		if (m_jtblInitiator.getRowCount()>0 && m_jtblInitiator.getSelectedRowCount()>0){	
			JFrame frame = new JFrame();
			String title = NAV.getProperty("Navisphere.NAV0651");
			String message = NAV.getProperty("Navisphere.NAV0655");
			String description = NAV.getProperty("Navisphere.NAV1621");        
			String iconUrl = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
			NavConfirmDialog confirmDlg = new NavConfirmDialog(frame,this ,description ,iconUrl ,null , title ,message );
			NavMainApplet.desktop.add((JInternalFrame)confirmDlg);
		}           	
    }


    void m_jbtnNew_actionPerformed(ActionEvent e) {
		NavCreateInitiatorRecordIview navCreateInitiatorRecordIview = new NavCreateInitiatorRecordIview(m_storageSystemNavTreeXmlDAO ,this);
		NavMainApplet.desktop.add((JInternalFrame)navCreateInitiatorRecordIview);		
    }

    void m_jbtnRegister_actionPerformed(ActionEvent e) {

    }

    void m_jbtnInfo_actionPerformed(ActionEvent e) {
        if(m_jtblInitiator.getSelectedRowCount()>0){
			// Cells 0 and 1 of the selected row are the initiator name and the SP-port text.
			String initiatorName = ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(m_jtblInitiator.getSelectedRow(),0)).getDisplayString();
			String port = ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(m_jtblInitiator.getSelectedRow(),1)).getDisplayString();
		   	NavInfoInitiatorRecordIview navInfoInitiatorRecordIview = new NavInfoInitiatorRecordIview(m_storageSystemNavTreeXmlDAO , initiatorName ,port );
		   	NavMainApplet.desktop.add((JInternalFrame)navInfoInitiatorRecordIview);
        }        
    }

    void m_jbtnGroupEdit_actionPerformed(ActionEvent e) {
			createGroupEditDataVector();
			// The group-edit window gets the live table and this panel along with the rebuilt
			// vector.
			NavGroupEditInitiatorRecordIview navGroupEditInitiatorRecordIview = new NavGroupEditInitiatorRecordIview(m_storageSystemNavTreeXmlDAO , m_vecGroupEdit ,m_jtblInitiator ,this);
			NavMainApplet.desktop.add((JInternalFrame)navGroupEditInitiatorRecordIview);    		
    }


    void createGroupEditDataVector() {	
		// Cleared first so repeated clicks do not pile up rows, including those appended by
		// addToInitiatorTable.
		m_vecGroupEdit.removeAllElements();
		NavTableDAO initiator = null;
		NavTableDAO port = null;
		String strInitiator = "";
		String strPort = "";
		String login = "";
		// Copies columns 0, 1 and 3 of each row into new NavTableDAO cells, so the vector shares
		// no cell objects with the table. An empty table yields an empty vector.
		for (int i = 0; i < m_jtblInitiator.getRowCount(); i++) {
			strInitiator = ((NavTableDAO) m_jtblInitiator
					.getModel().getValueAt(i, 0)).getDisplayString();
			strPort = ((NavTableDAO) m_jtblInitiator.getModel()
					.getValueAt(i, 1)).getDisplayString();
			login = ((NavTableDAO) m_jtblInitiator.getModel()
					.getValueAt(i, 3)).getDisplayString();
			Vector data = new Vector();
			initiator = new NavTableDAO();
			initiator.setDisplayString(strInitiator);
			data.add(initiator);
			port = new NavTableDAO();
			port.setDisplayString(strPort);
			data.add(port);
			initiator = new NavTableDAO();
			initiator.setDisplayString(login);
			data.add(initiator);
			m_vecGroupEdit.add(data);
		}
    }

    void m_jbtnOk_actionPerformed(ActionEvent e) {
		// Closes the enclosing frame; nothing is saved here.
		m_jifrmContainer.dispose();
    }

    void m_jbtnHelp_actionPerformed(ActionEvent e) {
    	new NavHelpNavigator(); 
    }

   //Creating initiator Table
    public JTable createInitiatorsTable(){
			
 		  Vector columnNames = new Vector();
           
 			// Five headers. The preferred widths below index columns 0 to 4, so there must be at
 			// least five.
 			columnNames.add(NAV.getProperty("Navisphere.NAV1525"));  			
 			columnNames.add(NAV.getProperty("Navisphere.NAV1540"));
 			columnNames.add(NAV.getProperty("Navisphere.NAV1522"));  			
 			columnNames.add(NAV.getProperty("Navisphere.NAV1531"));  			
 			columnNames.add(NAV.getProperty("Navisphere.NAV1532"));
 		
            // The field and the new model are given the same Vector of rows.
            m_vecRowData = getConnectivityStatusXMLData();
            m_navTableModel = new NavTableModel(m_vecRowData,columnNames);
			
            // Replaces the table created with the field, so the renderer, listener and header font
            // must be set on this new instance.
            m_jtblInitiator = new JTable( m_navTableModel );

		m_jtblInitiator.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
				
        for( int i=0; i < m_jtblInitiator.getColumnCount() ; i++){
           m_jtblInitiator.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);
        }
		
		//Disable autoresizing
        m_jtblInitiator.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
       
        m_jtblInitiator.getTableHeader().setReorderingAllowed( true );
		m_jtblInitiator.getTableHeader().setResizingAllowed( true );

        m_jtblInitiator.setAutoscrolls(false);
		
        //Turn off horizontal lines
        m_jtblInitiator.setShowHorizontalLines(false);

        //Turn off vertical lines
        m_jtblInitiator.setShowVerticalLines(false);
		
		
		//Set Column Length
		m_jtblInitiator.getColumnModel().getColumn(0).setPreferredWidth(250);
		m_jtblInitiator.getColumnModel().getColumn(1).setPreferredWidth(45);
        m_jtblInitiator.getColumnModel().getColumn(2).setPreferredWidth(40);
		m_jtblInitiator.getColumnModel().getColumn(3).setPreferredWidth(45);
        m_jtblInitiator.getColumnModel().getColumn(4).setPreferredWidth(200);

		//Select First RowData
        m_jtblInitiator.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if(m_jtblInitiator.getRowCount()>0) {
            m_jtblInitiator.setRowSelectionInterval(0,0);
        }

		//Add a mouse listener to set and unset the Deregister button
		m_jtblInitiator.addMouseListener(new MouseAdapter() {
			// Reads column 2 of the selection after a click. NO in any case, for example no,
			// enables Deregister; any other text disables it. With no selection the button keeps
			// its state.
			public void mouseClicked(MouseEvent e) {
				String loginStatus	=	"";
					if (m_jtblInitiator.getRowCount()>0 && m_jtblInitiator.getSelectedRowCount()>0){
						loginStatus = ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(m_jtblInitiator.getSelectedRow(),2)).getDisplayString();
		                if(loginStatus.equalsIgnoreCase("NO")) 
							m_jbtnDeregister.setEnabled(true);
						else
							m_jbtnDeregister.setEnabled(false);							
					}
			}
			});       
        
            return m_jtblInitiator;
    }
    
    //Deregister button is activated if login status is NO otherwise it is deactivated
    public void setDeregiterButtonState(){
		String loginStatus	=	"";
		if (m_jtblInitiator.getRowCount()>0 && m_jtblInitiator.getSelectedRowCount()>0){
			// Reads row 0, not the selected row, so after construction or a deletion the state
			// follows the first row. With no rows or no selection the button keeps its state.
			loginStatus	=	((NavTableDAO)m_jtblInitiator.getModel().getValueAt(0,2)).getDisplayString();
			if( loginStatus.equalsIgnoreCase("NO"))
				m_jbtnDeregister.setEnabled(true);
			else
				m_jbtnDeregister.setEnabled(false);
		} 
     }

	//To pull data from XMl
    protected Vector getConnectivityStatusXMLData() {
	    Document document = null;

	    try{
		    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringComments(true);
		    dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The path comes from the FILE22 resource resolved against the class location. Any
			// parse error is printed and handled by the null check below.
			document =db.parse(new File(CommonUtility.getBaseFilePath(m_url ,NAV.getProperty("Navisphere.FILE22"))));	            
		}catch (Exception e){
		    e.printStackTrace();
	    }

  	    // Without a document the current rows are returned unchanged; on first load that is the
  	    // empty Vector the field started with.
  	    if (document == null) return m_vecRowData;
  	    NodeList deviceNodeList = document.getElementsByTagName( "item" );

	    for ( int i = 0; i < deviceNodeList.getLength(); i++ ) {
		    Node deviceNodeLevel1 = deviceNodeList.item( i );
		
		    // Only items carrying a seriesId are considered, and the match against the system
		    // alias ignores case. Only the first match is used, so later items with the same
		    // seriesId are ignored.
		    if (deviceNodeLevel1.getAttributes()!=null && deviceNodeLevel1.getAttributes().getNamedItem("seriesId") !=null) {
			    if (deviceNodeLevel1.getAttributes().getNamedItem("seriesId").getNodeValue().equalsIgnoreCase(m_storageSystemNavTreeXmlDAO.getAliasName())) {
				    m_selectedNode = deviceNodeLevel1;
				    // Passes the field itself, so rows are appended to m_vecRowData and the same
				    // Vector comes back.
				    m_vecRowData = createInitiatorsTableData(deviceNodeLevel1, m_vecRowData );
					break;
			    }
              }
        }
	    return m_vecRowData;		
    } // end of method


    //Creating Vector of  initiators available in XML
    private Vector createInitiatorsTableData(Node deviceNodeLevel1 , Vector rowData ) {

	    Node mainNode = null;
	    Node deviceNodeLevel2 = null;
	    String nodeName = "";
	    String nodeValue = "";
	    String nodeImageUrl ="";
	    if (deviceNodeLevel1 != null) {
		    // Each child of the item is one record. Each record's children carry attributes that
		    // become the row's cells in document order.
		    deviceNodeLevel2 = deviceNodeLevel1;
		    NodeList deviceNodeList = deviceNodeLevel2.getChildNodes();
		
		    for ( int i=0; i <deviceNodeList.getLength(); i++){
  			    // A new row for each child. Children without record elements, such as text nodes,
  			    // give an empty row that is dropped below.
  			    Vector data = new Vector();
			    mainNode = deviceNodeList.item(i);
			    NodeList deviceNodeList1 = mainNode.getChildNodes();	
			
	   		    for (int j = 0; j < deviceNodeList1.getLength(); j++){
					    // Text nodes have no attributes and are skipped.
					    if (deviceNodeList1.item(j).getAttributes()!=null) {
				        NamedNodeMap nodeMap = deviceNodeList1.item(j).getAttributes();
				        if (nodeMap!=null){
				    // A name attribute also requires value and imgUrl, and an id attribute
				    // requires value. If neither is present, nodeName and nodeValue keep what the
				    // previous child set.
				    if(nodeMap.getNamedItem("name")!=null) {
				        nodeName = nodeMap.getNamedItem("name").getNodeValue();
					    nodeValue = nodeMap.getNamedItem("value").getNodeValue();
					    nodeImageUrl   = nodeMap.getNamedItem("imgUrl").getNodeValue();
					}	
					else if (nodeMap.getNamedItem("id")!=null) {
						nodeName = nodeMap.getNamedItem("id").getNodeValue();
					    nodeValue = nodeMap.getNamedItem("value").getNodeValue();
					}
				    //If attribute is  wwn, Adding to the row vector
				    if ((nodeName.equalsIgnoreCase("WWN"))){
					    NavTableDAO navTableDAO = new NavTableDAO();
					    navTableDAO.setDisplayString(nodeValue);
					    navTableDAO.setImageUrl(nodeImageUrl);
					    data.add(navTableDAO);
				    }
  					   //IF attribute is SP, storing to variable
					if (nodeName!=null && nodeName.equalsIgnoreCase("SP")){
						NavTableDAO navTableDAO = new NavTableDAO();
					    // SP adds no cell; it only remembers the value for the Port element that
					    // follows.
					    m_s_strSpValue = nodeValue;
					}    
					//If attribute is port, Adding to the row vector
					if(nodeName.equalsIgnoreCase("Port")) {
					    NavTableDAO navTableDAO = new NavTableDAO();
						// The port cell joins the last SP and the port: SP A and port 0 give A-0.
						// deleteDataFromXml compares against this same text.
						navTableDAO.setDisplayString(m_s_strSpValue+"-"+nodeValue  );
					    data.add(navTableDAO);				
		    		}
  		    		if (nodeName.trim().equalsIgnoreCase("fibre") ){
						NavTableDAO navTableDAO = new NavTableDAO();
						navTableDAO.setDisplayString(nodeValue);
					    data.add(navTableDAO);
		    		}							
			        if (nodeName.equalsIgnoreCase("registered")){
						NavTableDAO navTableDAO = new NavTableDAO();
						navTableDAO.setDisplayString(nodeValue);
					    data.add(navTableDAO);
		    		}
		    		if (nodeName.equalsIgnoreCase("server")){
						NavTableDAO navTableDAO = new NavTableDAO();
						navTableDAO.setDisplayString(nodeValue);
					    data.add(navTableDAO);
					}
				}
             }		
	   		}
	        // Keeps a non-empty row when no host filter is set, or when its last cell equals the
	        // host ignoring case. If the elements come in WWN, SP, Port, fibre, registered, server
	        // order, that last cell is the server value.
	        if(data != null && data.size()>0 && (m_strHost == null || m_strHost.equalsIgnoreCase(((NavTableDAO)data.lastElement()).getDisplayString())))
		        m_vecRowData.add(data);
		}
	}
	// Rows were appended to m_vecRowData but rowData is returned; these are the same Vector when
	// called from getConnectivityStatusXMLData.
	return rowData;

  }

	//implementing run method of runnable 
    public void run() {
         try	{
			 // Only shows a wait cursor over this panel for two seconds, then restores the default
			 // cursor.
			 setCursor(new Cursor(Cursor.WAIT_CURSOR));				
			 Thread.sleep(2000);
			 setCursor(Cursor.getDefaultCursor());	
		} catch (Exception e) {
			// An interrupted sleep ends in stop.
			stop();
		}
    }
	//Clearing the connectivity thread reference
	public  void stop(){
		// Throws NullPointerException if m_connectivityThread was never set. It only drops the
		// reference; the thread itself is not interrupted.
		if (m_connectivityThread.isAlive()){
			try {
				m_connectivityThread = null;		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    public void showSuccesDialog(){
		// The row is removed before the dialog, so a failed XML write, thrown as a
		// RuntimeException, stops here and no success dialog is shown.
		deleteRowFromTable();
		JFrame frame = new JFrame();
		String title = NAV.getProperty("Navisphere.NAV0650");
		String message = NAV.getProperty("Navisphere.NAV1681");
		String iconUrl = CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif");
		NavSuccessErrorDialog successErrorDialog = new NavSuccessErrorDialog(frame,this ,message ,iconUrl ,null , title );
		NavMainApplet.desktop.add((JInternalFrame)successErrorDialog);
    }
    
    public void	 deleteRowFromTable(){
		// Must run first, because it reads the selected row's initiator and port, which removeRow
		// would change. It needs a selection, since getSelectedRow is -1 otherwise.
		deleteDataFromXml();
		m_navTableModel.removeRow(m_jtblInitiator.getSelectedRow());
		m_jtblInitiator.revalidate();
		// Disabled first; setDeregiterButtonState then re-enables it only if a row is selected and
		// row 0 reads NO.
		m_jbtnDeregister.setEnabled(false);
		setDeregiterButtonState();
    }

	public void updateInitiatorTable(String initiatorName, String port, String loginStatus){
  	 	// Updates every row whose initiator and port match ignoring case, not just the first.
  	 	// Column 4 is changed in place on the existing cell object.
  	 	int rowCount = m_jtblInitiator.getRowCount();
	    for (int i = 0; i< rowCount ; i++ ){
			String	initiator  =  ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(i,0)).getDisplayString();
			String	portStr	  =  ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(i,1)).getDisplayString();
			if (initiator.equalsIgnoreCase(initiatorName) && portStr.equalsIgnoreCase(port)){
				NavTableDAO	status = (NavTableDAO)m_jtblInitiator.getModel().getValueAt(i,4);
				status.setDisplayString(loginStatus);				
				m_jtblInitiator.getModel().setValueAt(status,i,4); 
				m_jtblInitiator.revalidate();								
			}
		}
    }
    
	//Adding Row to Table
    public void addToInitiatorTable(String initiatorName, String port, String allocated, String loginStatus, String serverName){
		Vector columnNames = new Vector();
		
		columnNames.add(NAV.getProperty("Navisphere.NAV1525"));
		columnNames.add(NAV.getProperty("Navisphere.NAV1540"));
		columnNames.add(NAV.getProperty("Navisphere.NAV1522"));
		columnNames.add(NAV.getProperty("Navisphere.NAV1312"));
		columnNames.add(NAV.getProperty("Navisphere.NAV1532"));

		Vector data = null;
		Vector dataGroupEdit	= null;
		NavTableDAO navTableDAO	=	null;
		// Runs once. It builds a five-cell table row and a three-cell group-edit row (initiator,
		// port, login status) from separate NavTableDAO objects.
		for (int i = 0; i <1 ; i++){
			data = new Vector();
			dataGroupEdit = new Vector();
  			navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(initiatorName);
			// New rows get a fixed relative image path, whereas XML rows take theirs from imgUrl.
			navTableDAO.setImageUrl("images/storagesystems/new_disable.gif");
			data.add(navTableDAO);
	   		navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(initiatorName);
			dataGroupEdit.add(navTableDAO);
   	   		navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(port);
			data.add(navTableDAO);
 	   		navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(port);
			dataGroupEdit.add(navTableDAO);
			navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(allocated);
			data.add(navTableDAO);
   	   		navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(loginStatus);
			data.add(navTableDAO);
 	   		navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(loginStatus);
			dataGroupEdit.add(navTableDAO);
			navTableDAO = 	new NavTableDAO();
			navTableDAO.setDisplayString(serverName);
			data.add(navTableDAO);		
		}            
		// Appended here, but a Group Edit click rebuilds m_vecGroupEdit from the table.
		m_vecGroupEdit.add(dataGroupEdit); 
		((NavTableModel)m_jtblInitiator.getModel()).addRow(data);
		m_jtblInitiator.revalidate();
	}

    //clearing data from xml
    public void deleteDataFromXml() {
	    String	nodeAttributeName  = ""; 
	    String  nodeValue =  "";
	    // Initiator and port come from columns 0 and 1 of the selected row, so a selection is
	    // required.
	    String	selectedInitiator  = ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(m_jtblInitiator.getSelectedRow(), 0)).getDisplayString();
	    String	selectedPort  = ((NavTableDAO)m_jtblInitiator.getModel().getValueAt(m_jtblInitiator.getSelectedRow(), 1)).getDisplayString();
	    int match=0;

		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new File(CommonUtility.getBaseFilePath(m_url ,NAV.getProperty("Navisphere.FILE22"))));
			//getting the connectivity root node
			NodeList deviceNodeList2 = document.getElementsByTagName("connectivity");
		
			// Walks the connectivity elements, their children and their grandchildren looking for
			// data nodes. The loop over children runs only when the element has a child at index
			// k.
			for(int k=0; k<deviceNodeList2.getLength();k++) {
				Node deviceNodeLevel1 = deviceNodeList2.item( k ); 

				if (deviceNodeLevel1 != null) {
			    	//getting a child node 
			    	NodeList deviceNodeList = deviceNodeLevel1.getChildNodes();
			    	Node deviceNodeLevel2 = deviceNodeList.item(k);
			    	for (int i=0; i <deviceNodeList.getLength(); i++) {
						if (deviceNodeLevel2 != null) {
				    		NodeList deviceNodeList1 = deviceNodeList.item(i).getChildNodes();
				    		//getting a data node 
				    		for (int j=0; j <deviceNodeList1.getLength(); j++) {
					    		deviceNodeLevel1 = deviceNodeList1.item( j ); 
						    	NodeList deviceNodeList3 = deviceNodeLevel1.getChildNodes();
						    	if (deviceNodeLevel1.getAttributes()!=null && deviceNodeLevel1.getAttributes().getNamedItem("type") !=null && deviceNodeLevel1.getAttributes().getNamedItem("seriesId") !=null) {						
					        		String typeStr = deviceNodeLevel1.getAttributes().getNamedItem("type").getNodeValue();
						    		String seriesIdStr= deviceNodeLevel1.getAttributes().getNamedItem("seriesId").getNodeValue();
									//selecting data node and matching seriesId with the one on the tree
									if (typeStr.equalsIgnoreCase("data") && seriesIdStr.trim().equalsIgnoreCase(m_storageSystemNavTreeXmlDAO.getAliasName().trim()) ){

					       				for (int l=0; l <deviceNodeList3.getLength(); l++){
						    				Node deviceNodeLevel3 = deviceNodeList3.item(l);
						    				// Both matches must come from this one record.
						    				match = 0;
											NodeList deviceNodeList4 = deviceNodeLevel3.getChildNodes();
											for (int m = 0; m < deviceNodeList4.getLength(); m++){
												if (deviceNodeList4.item(m).getAttributes()!=null) {
													NamedNodeMap nodeMap = deviceNodeList4.item(m).getAttributes();
													//if attribute is  wwn matching with the wwn(initiator name)selected
													if (nodeMap!=null) {
														// As in createInitiatorsTableData, a child without a
														// name attribute leaves the previous name and value
														// in place.
														if(nodeMap.getNamedItem("name")!=null) {
															nodeAttributeName = nodeMap.getNamedItem("name").getNodeValue();
												    		nodeValue = nodeMap.getNamedItem("value").getNodeValue();
												    	}
												    	if(nodeAttributeName.trim().equalsIgnoreCase("WWN")){
												    		if (nodeValue.trim().equalsIgnoreCase(selectedInitiator.trim())){
																match = match + 1;									    
															}
												    	}
													   	else if (nodeAttributeName.trim().equalsIgnoreCase("sp")){
														    // Stored in the shared static so the port comparison
														    // uses the SP read just before it.
														    m_s_strSpValue = nodeValue;
												    	}
													   	else if (nodeAttributeName.trim().equalsIgnoreCase("port")){
														   // Builds the SP-port text the same way the table
														   // does, so SP B and port 1 match a selected B-1.
														   if ((m_s_strSpValue+"-"+nodeValue).trim().equalsIgnoreCase(selectedPort.trim())){
																	    match = match + 1;
														   }
												    	}
												    	// Two matches mean both WWN and SP-port equal the
												    	// selection. The record is removed from its data
												    	// node and the scan of that record stops.
												    	if (match == 2 ){
															//when the match achieved removing the initiator record from the data node
												        	deviceNodeLevel1.removeChild(deviceNodeList3.item(l));
                                                            match = 0;
												        	break;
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
	        // The parsed document, reached through the connectivity list, is written back even
	        // when no record was removed. Any result other than ok, in any case, becomes an
	        // exception.
	        String written = CommonUtility.updateXML(deviceNodeList2  ,CommonUtility.getBaseFilePath(m_url ,NAV.getProperty("Navisphere.FILE22")));		
	        if (!written.equalsIgnoreCase("ok"))
	        	throw new Exception(written);
		}catch (Exception e){
			e.printStackTrace();
			// Wrapped so callers such as deleteRowFromTable stop before they touch the table.
			throw new RuntimeException(e);
		}	 	
    }
}
