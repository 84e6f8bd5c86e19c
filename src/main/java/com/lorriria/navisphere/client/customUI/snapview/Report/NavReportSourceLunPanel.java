/*
 * Builds one page of a report wizard: a tree of report categories with check boxes above a row of
 * Back, Next, Finish and Cancel buttons. The constructor loads language resources, fonts and the
 * class URL, keeps the owning frame and the DAO, then calls getPanels. getPanels stacks the
 * content panel from setLayout over the button strip from btnPanel. The content panel's scroll
 * pane shows the tree that getTree builds. Next opens NavReportSummaryFrame and Back opens
 * NavstoragesystemResultFrame, each with the same DAO, and both they and Cancel dispose the owning
 * frame. The buttons and the tree are static fields, so every new panel replaces the ones set by
 * the last instance.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavCheckNode;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortNode;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortTreeTable;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortTreeTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavReportSourceLunPanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage();
	protected Font font,fontTlBorder;
	protected TitledBorder titleBorder;
	/**
	 * Static, so each call to btnPanel on any instance overwrites these four shared references.
	 */
	public static JButton btnBack,btnNext,btnFinish,btnCancel;
	protected URL url;
	protected String strText,status="";
	protected Icon imgIcon;
	
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavReportSourceLunFrame frame;
	protected JRadioButton  radioStripe,radioConcatenate;
	protected String selectType,flagExpandType;
	NavJTable tblstoragesystem = new NavJTable();
	Vector headerVector = new Vector();
	Vector dataVector = new Vector();
	Vector userRawVector = new Vector();
    JScrollPane scrollPane = new JScrollPane();



	protected Layouter layout,layout1;
	public static JTable selectedTable;
	protected JTree CheckTree;
	/**
	 * Static and assigned in getTree, so it always holds the tree built most recently by any
	 * instance.
	 */
	static JTree tree;
	protected JTable available_luns_table;
	protected Vector available_luns_columns = new Vector();
	
	protected Vector available_luns_data = new Vector();
    int selectedRow = -1;
    NavPortNode selectedNode = null;
    static NavTreeXmlDAO seelctedObject;
    private NavPortTreeTableModel m_navTableModel=null;
    NavPortTreeTable m_jtblChap;
    public Vector add_vector=new Vector();
       Vector SelectedLUNtoTable = new Vector();
       NavTreeXmlDAO rootDAO=null;
       String storageName="";

	public NavReportSourceLunPanel(NavReportSourceLunFrame frame,NavTreeXmlDAO selectedLun_DAO){
		NAV.initResources();	
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		// The URL must be set before getPanels runs, because setLayout and pnlStorageSystem use it
		// as the base for image and file paths.
		url = this.getClass().getResource("NavReportSourceLunPanel.class");
		
		this.selectedLun_DAO = selectedLun_DAO;	
		System.out.println("The Selected DAO    NavSnapSourceLunPanel  :"+this.selectedLun_DAO);
		this.frame = frame;	
		getPanels();
	}
	
	
	public void getPanels(){
		// The content panel is given the range ending at 895 and the button strip starts at 900,
		// so the two regions passed to Layouter do not overlap.
		Layouter layout = new Layouter(this);
		layout.add(setLayout(),5,5,995,895,true,0,0,0,0,0);	
		layout.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
	}	
	
	/** Create Layout for the Custom Panel  */
	
	public JPanel setLayout(){
		JPanel mainPanel = new JPanel();
		
		JPanel mainTopPanel = new JPanel();
		JLabel lblSideText = new JLabel();
		lblSideText.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/RP_SV_Report.gif")));
		mainTopPanel.add(lblSideText);
				
		JLabel lblMainText = new JLabel();
		lblMainText.setText(NAV.getProperty("Navisphere.NAV2555"));
		lblMainText.setFont(font);
			
		JPanel pnlStorageSystem = new JPanel();
		// A one-pixel dark gray line is drawn along the top edge only, since the insets are
		// 1,0,0,0.
		pnlStorageSystem.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		
		//Option For Launch Browser	
		JCheckBox chkboxBrowser = new JCheckBox();
		chkboxBrowser.setSelected(false);
		// The box starts unchecked and disabled, so the user cannot change it on this page.
		chkboxBrowser.setEnabled(false);
		chkboxBrowser.setBackground(NavMainApplet.systemBGColor);
		chkboxBrowser.setText("Launch browser to display results");
		
		
		
		Layouter pnllayout = new Layouter(pnlStorageSystem);
		pnllayout.add(lblMainText, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
		// The call to pnlStorageSystem() runs the private method of that name and builds the
		// scroll pane with the tree; the local panel of the same name only receives it.
		pnllayout.add(pnlStorageSystem(), 10, 235, 990, 950, true, 0, 0, 0, 0, 0);
		pnllayout.add(chkboxBrowser, 10, 960, 700, 980, true, 0, 0, 0, 0, 0);
	
		
		Layouter mainlayout = new Layouter(mainPanel);	
		
		mainlayout.add(mainTopPanel, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
		
		JLabel lblText = new JLabel();
		lblText.setText(NAV.getProperty("Navisphere.NAV2556"));
		mainlayout.add(lblText, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
		
		mainlayout.add(pnlStorageSystem, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
		
		return mainPanel;	
	}
	
	private JPanel pnlStorageSystem(){
		JPanel panel = new JPanel();
		
		NavParseTableXML xmlOb = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))); 
		
		// createAvailableLunsTable() fills CheckTree as a side effect, so it has to run before
		// CheckTree is used as the viewport view below.
		scrollPane = new JScrollPane(createAvailableLunsTable());
		// The viewport background is set as well, because the viewport paints its own area behind
		// the tree.
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
	    // Replaces whatever view the scroll pane constructor was given, so the tree is what the
	    // user sees.
	    scrollPane.setViewportView(CheckTree);
	    
	    JPanel panel1=new JPanel();
	    Layouter layout1= new Layouter(panel1 );
	    layout1.add(scrollPane,3,3,999,950,true,0,0,0,0,0);
	    // The scroll pane and its holder are revalidated after the view changes, so their layout
	    // is redone.
	    scrollPane.revalidate();
	    scrollPane.repaint();
	    panel1.revalidate();
	    panel1.repaint();

		Layouter layout= new Layouter(panel );
		layout.add(panel1,3,3,950,950,true,0,0,0,0,0);
		return panel;
		
	}
	
	 
	 /**
	  * builds the report check tree and returns the available luns table
	  */    

	public JTable createAvailableLunsTable() {		
		// An exception from getTree is printed and not thrown, and the method still returns the
		// table field.
		try {		       
			
			CheckTree=getTree();
		}catch (Exception e) {
		    e.printStackTrace();
		}
		return available_luns_table;
	}
		
	/**
	 * creates the report tree with checkboxes as nodes
	 */	

	
	public  JTree getTree() {
			    // Index 0 is the blank root label, and each later index matches the node of the
			    // same index that is wired up below.
			    String NodeNames[] = {"","All Reports","System Fault Summary" ,"System Profile"
			   ,"System Software Summary","Stoarge Processor Summary","Stoarge Processor port Details",
			    "Storage Processor Cache Details","Physical Disc Details","Configuration",
			    "Available Stoarge" ,"Raid Group","Lun Reports",
			    "LUNs","MetaLUNs","Servers","Attached Server","Storage Groups","Storage Aplications",
			    "Reserved Lun Pool","SnapView Snapshots","SnapView Clones",
			    "Synchronous Mirrors","Asynchronous Mirrors","SanCopy Sessions","Qos Manager","LUN4"};
			    
			    NavCheckNode[] nodes = new  NavCheckNode[NodeNames.length];
			 
			    for (int i=0; i < NodeNames.length; i++) {
			      nodes[i] = new  NavCheckNode(NodeNames[i]);
			      nodes[i].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
			      // Every node starts selected and in single selection mode before the tree is
			      // wired up.
			      nodes[i].setSelected(true);
			    }
			 
			    // The root built in the loop is replaced here with a new node that only gets the
			    // selection mode, so the root does not start selected like the others.
			    nodes[0] = new  NavCheckNode("");                // root
			    nodes[0].setSelectionMode(NavCheckNode.SINGLE_SELECTION);
			 
			    // The root gets five children, at indices 1, 3, 9, 15 and 18. Node 12 sits under 9
			    // and has nodes 13 and 14 under it.
			    nodes[0].add(nodes[1]);
			    nodes[1].add(nodes[2]);
			 
			    nodes[0].add(nodes[3]);
			    nodes[3].add(nodes[4]);
			    nodes[3].add(nodes[5]);
			    nodes[3].add(nodes[6]);
			    nodes[3].add(nodes[7]);
			    nodes[3].add(nodes[8]);
			    
			    nodes[0].add(nodes[9]);
			    nodes[9].add(nodes[10]);
			    nodes[9].add(nodes[11]);
			    
			    nodes[9].add(nodes[12]);
			    nodes[12].add(nodes[13]); 
			    nodes[12].add(nodes[14]); 
			    
			    
			    nodes[0].add(nodes[15]);
			    nodes[15].add(nodes[16]);
			    nodes[15].add(nodes[17]);
			   
			    
			    nodes[0].add(nodes[18]);
			    nodes[18].add(nodes[19]); 
			    nodes[18].add(nodes[20]); 
			    nodes[18].add(nodes[21]); 
			    nodes[18].add(nodes[22]); 
			    nodes[18].add(nodes[23]); 
			    nodes[18].add(nodes[24]); 
			    nodes[18].add(nodes[25]); 
			    
					    
			    tree = new JTree(nodes[0]);
			    // The root is shown even though its label is empty, so the five top-level groups
			    // hang from a visible root row.
			    tree.setRootVisible(true);
			    // NavReportCheckRenderer draws each cell.
			    tree.setCellRenderer(new  NavReportCheckRenderer());
			    // The client property asks the look and feel for angled connecting lines between
			    // parent and child rows.
			    tree.putClientProperty("JTree.lineStyle", "Angled");

				return tree;

	
	}

	/** Create Buttons for the Custom Panel */
	
	public JPanel btnPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(new EtchedBorder());
		Font myfont = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
			
		// New button objects are made on every call and stored in the static fields before the
		// listeners are attached.
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(myfont);
		
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(myfont);
		btnNext.setEnabled(true);
		
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setEnabled(false);
		btnFinish.setFont(myfont);
		
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(myfont);
		
		
		Layouter mainlayout = new Layouter(mainPanel);	
		// The four buttons take adjacent columns 400–536, 546–682, 692–828 and 838–974, each 136
		// wide with a gap of 10.
		mainlayout.add(btnBack, 400, 150, 536, 850, true, 0, 0, 0, 0, 0);		
		mainlayout.add(btnNext, 546, 150, 682, 850, true, 0, 0, 0, 0, 0);
		mainlayout.add(btnFinish, 692, 150, 828, 850, true, 0, 0, 0, 0, 0);
		mainlayout.add(btnCancel, 838, 150, 974, 850, true, 0, 0, 0, 0, 0);
		
		
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed(e);
			}
		});
		  btnBack.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
		    btnBack_actionPerformed(e);
		   }
		  });
		  
		  btnFinish.addActionListener(new ActionListener() {
			   public void actionPerformed(ActionEvent e) {
			   }
			  });
		  


		btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
		
		return mainPanel;	
	}
	
	
	
	
	void btnNext_actionPerformed(ActionEvent e) {
		
		// The next frame is built before this one is disposed. Its constructor adds it to the
		// desktop, so the wizard always has a frame on screen.
		new NavReportSummaryFrame( selectedLun_DAO ); 
		
		frame.dispose();
	}
	 
	void btnBack_actionPerformed(ActionEvent e) {
		
		
		 // Goes back to the storage system result step and passes the same DAO, so the selection
		 // made earlier carries over.
		 new NavstoragesystemResultFrame( selectedLun_DAO ); 
		  frame.dispose();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
	// Only closes the owning frame and opens no other wizard step.
	frame.dispose();
	}
               		
}
