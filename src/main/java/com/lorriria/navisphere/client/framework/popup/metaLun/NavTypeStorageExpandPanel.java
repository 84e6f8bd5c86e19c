/*
 * Builds a wizard page that lists two fixed host rows and lets the user pick one before going on
 * to expand a LUN. The constructor keeps the frame, the selected LUN node and the expand-type
 * flag, resets the two static host flags, and then lays out the content area and the button bar.
 * Selecting a row enables Next through TableSelection. Next turns the row into a host key and
 * searches the storage groups under the "F3" and "F4" tree nodes for it; it then either shows an
 * error dialog or opens the next frame with the same LUN and flag and disposes its own frame. Back
 * reopens the start frame, and Cancel raises a confirmation dialog.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/** Wizard panel to choose the storage system for the Expand operation */

public class NavTypeStorageExpandPanel  extends JPanel
{
	
	NAVLanguage NAV = new NAVLanguage();
	protected Font	 		font,fontTlBorder;
	protected TitledBorder 	titleBorder;
	public JButton btnBack,btnNext,btnFinish,btnCancel;	
	/** 
     * Declare URL for location of resource bundles 
     */
	protected URL 		    url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	/** 
	 * Declare NavTreeXmlDAO for get Name of the Selected Lun
	 */
	protected NavTreeXmlDAO selectedLun_DAO;	
	/**
     * Declare NavTypeStorageExpandFrame to implement the Frame containing this panel
     */
	protected NavTypeStorageExpandFrame frame;
	protected JRadioButton      radioStripe, radioConcatenate;
	protected String  selectType;
	/** 
	 * Expand type flag passed back to the start screen
	 */
	protected String flagExpandType;
	/**
	 * The table is static, so it is shared by every instance of this panel. Each call to
	 * pnlStorageSystem replaces it, and the listener in setLayout is attached to whichever table
	 * was built last.
	 */
	protected static JTable tblInstalledSoftware;
	/**
	 * Set by TableSelection to the lead row index as text, or to "" when nothing is selected. It
	 * is static like the table.
	 */
	protected  static String tableSelectedIndex;
	NavJTable tblstoragesystem = new NavJTable();
	Vector headerVector = new Vector ();
	Vector dataVector = new Vector ();
	Vector userRawVector = new Vector ();
	JScrollPane scrollPane = new JScrollPane();
	private DefaultTableModel m_storageSourceModel;
	/**
	 * Only isHostExisting sets these to true, and it never clears them. Once any search has
	 * matched, they stay true until the next panel is constructed.
	 */
	public static boolean expand_Cx1Hostvalue=false,expand_Cx2Hostvalue=false;
	/**
	 * Holds the first-column text of the chosen row plus the bracketed suffix added in
	 * btnNext_actionPerformed. isHostExisting compares tree node names against this value.
	 */
	String rowValue ="";
	    

	    
/** Constructor */
    public NavTypeStorageExpandPanel(NavTypeStorageExpandFrame frame,NavTreeXmlDAO selectedLun_DAO,String flagExpandType)
    {
    	NAV.initResources();
    	/** Initialize  the font */
       	font     = 	new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
    	fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
    	
    	/**
         * Set URL to known class in resource bundle so that a relative path
         * to the resources may be found.
         */
    	url = getClass().getResource("NavTypeStorageExpandPanel.class");
    	/** 
    	 * Get Name of the Selected LUn
    	 */
    	this.selectedLun_DAO = selectedLun_DAO;
    	System.out.println("The Selected DAO      :"+selectedLun_DAO);
    	/** Pass the frame to panel class */
    	this.frame = frame;
    	this.flagExpandType =flagExpandType; 
    	// The flags are static, so values left by an earlier panel would otherwise make
    	// isHostExisting report a match before any search ran.
    	expand_Cx1Hostvalue=false;
    	expand_Cx2Hostvalue=false;
    	
   	    System.out.println("Falg status ****************************"+flagExpandType);
    	/** Calling '<getPanels>' function */
    	getPanels();    	
    }
    
	/**
	 * Add the content and button panels
	 */
	public void getPanels()
	{	 
	    // The content area is placed above the button bar; their vertical ranges (5–895 and
	    // 900–995) do not overlap.
	    Layouter     layout = new Layouter (this);
	    layout.add (setLayout(), 5, 5, 995,895,true,0,0,0,0,0);
	    layout.add (btnPanel(), 5, 900, 995,995,true,0,0,0,0,0);
	}	
	 
    /**
	 * Build the panel holding the image, the labels and the storage system table
	 * @return -panel
	 */
	public JPanel setLayout()
	{
		/** Declaration Of Panel */
		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel();
		JLabel lbliImg = new JLabel();
		lbliImg.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_start.gif")));
		panel1.add(lbliImg); 
		JLabel label = new JLabel();
		label.setText(NAV.getProperty("Navisphere.NAV2354"));
		label.setFont(font);
		/** Initialize the Panel */
		JPanel panel2 = new JPanel();
		panel2.setBorder(javax.swing.BorderFactory.createMatteBorder(1,0,0,0,java.awt.Color.darkGray));
		Layouter layout2 = new Layouter(panel2);
		layout2.add (label, 5,10,990,225, true,0,0,0,0,0);
		// pnlStorageSystem creates tblInstalledSoftware, so this call must come before the
		// listener is attached further down this method.
		layout2.add(pnlStorageSystem(),10, 235 ,990,990,true,0,0,0,0,0);
		/** To place the all panels in panel with help of Layouter */
		 Layouter layouter = new Layouter(panel);	 
		 layouter.add(panel1,20,30,310,970,true,0,0,0,0,0);
		JLabel label1 = new JLabel();
		label1.setText(NAV.getProperty("Navisphere.NAV2357"));
		 layouter.add(label1,325,30,999,110,true,0,0,0,0,0);
		 layouter.add(panel2,325,120,999,999,true,0,0,0,0,0);
		
		 // Attaching the listener here ties Next's enabled state to the selection of the table
		 // that was just built.
		 tblInstalledSoftware.getSelectionModel().addListSelectionListener(new TableSelection());

		return panel;
	}	
	
	private JPanel pnlStorageSystem() {
		JPanel panel = new JPanel();
		// The parser result is read by position: element 0 becomes the header vector and element 1
		// becomes the data vector, so the result needs at least two elements.
		userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(
				url, NAV.getProperty("Navisphere.FILE28")))
					.parseTableXML("software");
		
		headerVector = (Vector) userRawVector.elementAt(0);
		dataVector = (Vector) userRawVector.elementAt(1);
		// The rows are fixed in code. Each row holds a display name from the resources, an address
		// and an operating system, in the same order as columnNames.
		Object[][] data = { 

				{ NAV.getProperty("Navisphere.NAV2563"), "10.127.55.241", "Windows Server 2003" }, 
				{ NAV.getProperty("Navisphere.NAV2562"), "10.127.55.240", "Windows Server 2003" }, 
				};

		String[] columnNames = {
				NAV.getProperty("Navisphere.NAV1923"),
				NAV.getProperty("Navisphere.NAV2385"),
				NAV.getProperty("Navisphere.NAV1927")};
			// The parsed header is replaced with the same three resource labels used for
			// columnNames.
			headerVector.removeAllElements();

			headerVector.add(0,NAV.getProperty("Navisphere.NAV1923"));
			headerVector.add(1,NAV.getProperty("Navisphere.NAV2385"));
			headerVector.add(2,NAV.getProperty("Navisphere.NAV1927"));
			// Every cell reports itself as not editable, so rows can be selected but never changed
			// in place.
			m_storageSourceModel = new DefaultTableModel(data, columnNames) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};

			tblInstalledSoftware = new JTable(m_storageSourceModel);

			tblInstalledSoftware.setShowHorizontalLines(false);
			tblInstalledSoftware.setShowVerticalLines(false);
			tblInstalledSoftware.setShowGrid(false);
			tblInstalledSoftware.setGridColor(java.awt.Color.white);
			tblInstalledSoftware.setFont(font);
			tblInstalledSoftware.setBackground(java.awt.Color.white);
			// This mode is overridden by the SINGLE_SELECTION call further down. As a result at
			// most one row is selected, and getSelectedRow returns that row or -1.
			tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
			tblInstalledSoftware.setCellSelectionEnabled(false);
			tblInstalledSoftware.setRowSelectionAllowed(true);
			tblInstalledSoftware.setColumnSelectionAllowed(false);
			// getColumn looks up a column by its header value, so each width is applied to the
			// column whose name matches: 150, 70 and 150 for the three columns.
			tblInstalledSoftware.getColumn(
					tblInstalledSoftware.getColumnName(0))
					.setPreferredWidth(150);

			tblInstalledSoftware.getColumn(
					tblInstalledSoftware.getColumnName(1))
					.setPreferredWidth(70);

			tblInstalledSoftware.getColumn(
					tblInstalledSoftware.getColumnName(2))
					.setPreferredWidth(150);
			tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tblInstalledSoftware.revalidate();
			tblInstalledSoftware.repaint();
		
			// Adding the table to the viewport makes it the scrolled view.
			scrollPane.getViewport().add(tblInstalledSoftware);
			scrollPane.setBackground(java.awt.Color.white);
			scrollPane.getViewport().setBackground(java.awt.Color.white);
			Layouter layout = new Layouter(panel);

			layout.add(scrollPane, 3, 3, 950, 950, true, 0, 0, 0, 0, 0);

		return panel;
	}
	/* Set the Allignment and Table Header Properties */	
	public void setTableStyle(NavJTable table,Vector headerVector,Vector dataVector)
	{
		table.getTableHeader().setReorderingAllowed(false);
		table.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		table.setShowGrid(false);
		
		// The loop uses dataVector's size as a column count. A data vector larger than the table's
		// column count would make getColumn fail.
		for(int i=0 ;i<dataVector.size();i++)
		{
			table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer() );
		}
		table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
		table.revalidate();
		table.repaint();
	}
	/** Build the panel with the Back, Next, Finish and Cancel buttons */
	public JPanel btnPanel()
	{
		JPanel jPanel   = new JPanel();
		/** Set the border of Panel */
		jPanel.setBorder( new EtchedBorder() );
		Font font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		
		/** To place the Back button */		
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);
		
		/** To place the Next button */		
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);
        // Next stays disabled until TableSelection sees a selected row.
        btnNext.setEnabled(false);
		
		/** To place the finish button */		
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		// Finish starts disabled and nothing in this class enables it.
		btnFinish.setEnabled(false);
        btnFinish.setFont(font);
		
		/** To place the cancel button */		
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
		
		Layouter layout = new Layouter(jPanel);
		// The four buttons are placed left to right as Back, Next, Finish, Cancel along the right
		// part of the bar.
		layout.add(btnBack,414,150,550,850,true,0,0,0,0,0);
		layout.add(btnNext,560,150,696,850,true,0,0,0,0,0);
		layout.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
		layout.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);
		
		btnNext.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
				{
					btnNext_actionPerformed(e);
				}
	    	});	
		btnBack.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
				{
					btnBack_actionPerformed(e);
				}
	    	});	
		btnFinish.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
				{
				}
	    	});	
		btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
				{
					btnCancel_actionPerformed(e);
				}
	    	});	
		
		return jPanel;
	}
	
	/** Check the selected host and move on to the storage system screen */
	void btnNext_actionPerformed(ActionEvent e)
	{
		// When no row is selected, getSelectedRow returns -1 and rowValue keeps whatever it held
		// before.
		int selectedIndex = tblInstalledSoftware.getSelectedRow();
		if(selectedIndex != -1 )
			rowValue = tblInstalledSoftware.getValueAt(selectedIndex, 0).toString();
		// The suffix is chosen from how the first-column text ends. Text ending in "240" gets the
		// suffix whose address ends in 240, and any other text gets the other suffix. The result
		// has the form name[address;Fibre], which is the form of the host node names that
		// isHostExisting compares against.
		if(rowValue.endsWith("240")){
			rowValue = rowValue+"[10.127.55.240;Fibre]";
		}else{
			rowValue = rowValue+"[10.127.55.241;Fibre]";
		}
		// isHostExisting runs twice here, once for the log line and once for the test. The second
		// run starts with the flags the first run already set.
		System.out.println("isHostExisting() isHostExisting() ::: "+rowValue+"  ---??? "+isHostExisting());
		if(!isHostExisting()){
			JFrame frame1 = new JFrame();
			String strTitle = NAV.getProperty("Navisphere.NAV2535");
			String strContent ="Error : No Valid Storage System";
			String imgPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
			String imgFileName = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
			// The error dialog gets a new JFrame as its owner and is added to the desktop. The
			// wizard frame stays open, so the user can pick another row.
			NavSuccessErrorDialog error =  new NavSuccessErrorDialog(frame1,null,strContent,imgPath,imgFileName,strTitle,true);
			NavMainApplet.desktop.add(error);
		}else{
			// The next frame receives the same LUN node and the flag that came from the start
			// screen. This frame is disposed only after the new one has been created.
			selectType = flagExpandType;
			new NavstoragesystemSanFrame(selectedLun_DAO,selectType);
			frame.dispose();
		}
		
	}
	
	/** Remove the existing panel and create new */
	void btnBack_actionPerformed(ActionEvent e)
	{
		  // Reopening the start frame with the same LUN node and flag carries the earlier choice
		  // back to it.
		  new NavStartExpandFrame(selectedLun_DAO,flagExpandType);
		  frame.dispose();
	}

	/** Ask for confirmation before cancelling the wizard */
	void btnCancel_actionPerformed(ActionEvent e)
	{
		JFrame newFrame = new JFrame();
		/** The Confirmation Dialog Return Value */
		String returnValue = null;
		 StringBuffer strText = new StringBuffer();
		 strText.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		 strText.append("\n\n");
		 strText.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");
		String confirmText = "";
		/** Title*/		
		String strTitle = " Confirm : Expand Wizard";
		/** To create instance of Alert Dialog and set properties */
		String imgPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
		String imgFileName =  CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
		// The dialog receives this panel along with the title, icons and message text. What Yes
		// and No do is decided inside NavCancelPopConfirmDialog.
		NavCancelPopConfirmDialog dialog = new NavCancelPopConfirmDialog(newFrame,this,
															strTitle,
															imgPath,
															imgFileName,
															strText.toString(),
															confirmText);
		// The dialog is given a fixed 360 by 200 size before it is added to the desktop.
		dialog.setSize(new Dimension(360, 200));
	   
		NavMainApplet.desktop.add ( dialog );
		
	}
	
	
	/**
	 * Keeps Next and tableSelectedIndex in step with the table's selection model.
	 */
	class TableSelection implements ListSelectionListener
		{
	    	public void valueChanged(ListSelectionEvent evt)
	    	{
				/** Get Selected Row */
				/** Getting Selected Row Index*/
				ListSelectionModel listSelectionModel = (ListSelectionModel)evt.getSource();
				// An empty selection disables Next and clears the stored index, so Next can only
				// be pressed while a row is chosen.
				if(listSelectionModel.isSelectionEmpty()){
					int selectedIndex = listSelectionModel.getLeadSelectionIndex();
					btnNext.setEnabled(false);
					tableSelectedIndex = "";
				}else{
					// The lead index is stored as text; for example, selecting the second row
					// stores "1".
					tableSelectedIndex = String.valueOf(listSelectionModel.getLeadSelectionIndex());
					/** Enabling the Next Button */
					btnNext.setEnabled(true);
				}
	    	}
		}
	
	/** Look for the selected host in the storage groups of both storage systems */
	public boolean isHostExisting(){
		// groups1 and groups2 are both looked up as the STOREGROUPS child of node "F3", and
		// groups3 and groups4 as the STOREGROUPS child of node "F4".
		NavTreeXmlDAO groups1 = CommonUtility.getObjectById(CommonUtility.getObjectById("F3"),"STOREGROUPS");
		NavTreeXmlDAO groups2 = CommonUtility.getObjectById(CommonUtility.getObjectById("F3"),"STOREGROUPS");
		NavTreeXmlDAO groups3 = CommonUtility.getObjectById(CommonUtility.getObjectById("F4"),"STOREGROUPS");
		NavTreeXmlDAO groups4 = CommonUtility.getObjectById(CommonUtility.getObjectById("F4"),"STOREGROUPS");
	    // Each storage group's first child is treated as the container of its host nodes, and each
	    // host node's name is checked against rowValue.
	    if(groups1.getChildCount() >0){
	    	Enumeration contactEnum = groups1.children();
	    	while(contactEnum.hasMoreElements()){
	    		NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)contactEnum.nextElement();
	    		if(((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).getChildCount()>0){
	    			Enumeration contactEnum1 = ((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).children();
		    		while(contactEnum1.hasMoreElements()){
		    			NavTreeXmlDAO navTreeXmlDAO1 = (NavTreeXmlDAO)contactEnum1.nextElement();
		    			// Names are trimmed and compared without regard to case. The break leaves
		    			// only the inner loop, so the outer loop still visits the remaining
		    			// groups.
		    			if(navTreeXmlDAO1.getName().trim().equalsIgnoreCase(rowValue.trim())){
		    				expand_Cx1Hostvalue = true;
		    				break;
		    			}
		    		}
	    		}		    	
	    	}
	    }
	    // The four passes differ only in the groups node they search and the flag they set:
	    // groups1 and groups3 set expand_Cx1Hostvalue, while groups2 and groups4 set
	    // expand_Cx2Hostvalue.
	    if(groups2.getChildCount() >0){
	    	Enumeration contactEnum = groups2.children();
	    	while(contactEnum.hasMoreElements()){
	    		NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)contactEnum.nextElement();
	    		if(((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).getChildCount()>0){
	    			Enumeration contactEnum1 = ((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).children();
		    		while(contactEnum1.hasMoreElements()){
		    			NavTreeXmlDAO navTreeXmlDAO1 = (NavTreeXmlDAO)contactEnum1.nextElement();
		    			if(navTreeXmlDAO1.getName().trim().equalsIgnoreCase(rowValue.trim())){
		    				expand_Cx2Hostvalue = true;
		    				break;
		    			}
		    		}
	    		}		    	
	    	}
	    }

	    if(groups3.getChildCount() >0){
	    	Enumeration contactEnum = groups3.children();
	    	while(contactEnum.hasMoreElements()){
	    		NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)contactEnum.nextElement();
	    		if(((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).getChildCount()>0){
	    			Enumeration contactEnum1 = ((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).children();
		    		while(contactEnum1.hasMoreElements()){
		    			NavTreeXmlDAO navTreeXmlDAO1 = (NavTreeXmlDAO)contactEnum1.nextElement();
		    			if(navTreeXmlDAO1.getName().trim().equalsIgnoreCase(rowValue.trim())){
		    				expand_Cx1Hostvalue = true;
		    				break;
		    			}
		    		}
	    		}		    	
	    	}
	    }
	    
	    if(groups4.getChildCount() >0){
	    	Enumeration contactEnum = groups4.children();
	    	while(contactEnum.hasMoreElements()){
	    		NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)contactEnum.nextElement();
	    		if(((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).getChildCount()>0){
	    			Enumeration contactEnum1 = ((NavTreeXmlDAO)navTreeXmlDAO.getChildAt(0)).children();
		    		while(contactEnum1.hasMoreElements()){
		    			NavTreeXmlDAO navTreeXmlDAO1 = (NavTreeXmlDAO)contactEnum1.nextElement();
		    			if(navTreeXmlDAO1.getName().trim().equalsIgnoreCase(rowValue.trim())){
		    				expand_Cx2Hostvalue = true;
		    				break;
		    			}
		    		}
	    		}		    	
	    	}
	    }
	    
	    
	    // Returns true if either flag is set, including a flag set by an earlier call, because
	    // neither flag is cleared in this method.
	    if(expand_Cx1Hostvalue || expand_Cx2Hostvalue)
	    	return true;
	    else
	    	return false;

	}

}
