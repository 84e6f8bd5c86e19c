/*
 * Shows a read-only alert table inside an internal frame and rebuilds its rows when filter choices
 * change. The titled constructor sizes the frame and calls setLayout, which builds the menu bar
 * and buttons, then calls pnlInstalledSoftware to create the table, and only afterwards attaches
 * the row-selection listener to it. The table and its scroll pane are static, so AlertAction,
 * which the no-argument constructor runs, replaces the data of whichever table was built last. It
 * picks rows from the selected items of the static combo boxes in NavFilterFrame. Selecting a row
 * enables Details, which opens or raises a details frame on the applet's desktop, and the Filter
 * menu item does the same for the filter frame.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * An internal frame listing alerts by status, domain, storage system and description, with File
 * and View menus and Dismiss and Details buttons placed in the menu bar.
 */
public class NavAlertFrame extends NavStandardInternalFrame {

	JButton btndismiss = new JButton();
	JButton btndetails = new JButton();
	JButton btnFile = new JButton();
	JButton btnView = new JButton();
	URL url;
	String title = null;
	/**
	 * Resource wrapper; initResources must run before getProperty is used for the font name and
	 * the column headers.
	 */
	NAVLanguage NAV =  new NAVLanguage();
	Font font;
	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;
	/**
	 * Static, so every instance shares one table. pnlInstalledSoftware overwrites it each time a
	 * titled frame is built, and AlertAction and the selection listener act on whichever table was
	 * created last.
	 */
	protected static JTable tblInstalledSoftware;
	/**
	 * Model behind the table; its subclass makes every cell non-editable. AlertAction reaches the
	 * model through the table's getModel, not through this field.
	 */
	private DefaultTableModel m_storageSourceModel;
	public static JScrollPane scrollPane;
	/**
	 * Holds the lead selected row as a decimal string, for example "2" for the third row, or ""
	 * when the selection is empty.
	 */
	String tableSelectedIndex="";
	/**
	 * Static, so the value is shared by all instances; the selection listener sets it true on any
	 * non-empty selection and never sets it back to false.
	 */
	protected static boolean flagstorage = false;

	JButton nv_alertfile = new JButton();
	JButton nv_alertview = new JButton();

	

	String alertview = "";
	String alertfile = "";
	String lblWarning = "";
	JLabel filemenu = new JLabel();
	JLabel viewmenu = new JLabel();
	/**
	 * Static label shared by all instances; AlertAction rewrites its text to report how many of
	 * the four alerts the current filter shows.
	 */
	static JLabel AlertLabel = new JLabel();
	public String sourceValue = "";
	JPanel panel1 = new JPanel();


	/**
	 * Package-private constructor that builds no layout of its own and only reapplies the filter
	 * to the shared static table. A titled frame must already have built the table, and
	 * NavFilterFrame's combo boxes must exist with a selection, because AlertAction dereferences
	 * both directly.
	 */
	NavAlertFrame() {


		NAV.initResources();
		UIManager.put("Button.showMnemonics", Boolean.TRUE);

		AlertAction();

	}

	/**
	 * Sets size, window controls and title, then calls setLayout to build the content. Any
	 * exception during setup is printed and swallowed, so construction returns with the frame
	 * built only as far as it got.
	 */
	public NavAlertFrame(String title) {

		try {
			this.NAV.initResources();
			// The font family comes from a resource property, in plain style at 12 points.
			// pnlInstalledSoftware applies it to the table, so it must be set before setLayout
			// runs.
			this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN ,12);
			this.NAV.initResources();
			setSize(600, 250);
			setMinimumSize(new Dimension( 600,250));
			setPreferredSize(new Dimension( 600,250));
			setMaximizable(true);
			setClosable(true);
			setIconifiable(true);
			setResizable(true);

			setVisible(true);
			this.title = title;

			setTitle(title);
			UIManager.put("Button.showMnemonics", Boolean.TRUE);

			setLayout();

		} catch (Exception e) {
			System.out.println("Exception in NavAlertFrame"+e.getMessage());
		}




	}



	/**
	 * Builds the menu bar, the buttons and the table content. Order matters: pnlInstalledSoftware
	 * creates tblInstalledSoftware, so the selection model is fetched only after that call.
	 */
	public void setLayout() {

		// Create the File and View menu

		JPanel pnlMain = new JPanel();

		pnlMain.setLayout(null);

		// The class file's own resource URL is the base that CommonUtility.getBaseFilePath
		// combines with each relative image path below.
		url = this.getClass().getResource("NavAlertFrame.class");

		setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
		"/images/toolbar/nv_alert.gif")));
		 

		alertfile = CommonUtility.getBaseFilePath(url,
		"/images/general/nv_alertfile.gif");
	 
		alertview = CommonUtility.getBaseFilePath(url,
		"/images/general/nv_alertview.gif");

		lblWarning = CommonUtility.getBaseFilePath(url,
		"/images/menu/nv_error.gif");
		
		ImageIcon imgTable = new ImageIcon(CommonUtility.getBaseFilePath(
                url, "images/menu/nv_tick.gif"));

		JMenuBar mnb = new JMenuBar();
		JMenu mnFile = new JMenu("File");
		JMenu mnView = new JMenu("View");

		JMenuItem mnAdd = new JMenuItem("All Alerts",imgTable);
		JMenuItem mnGroup = new JMenuItem("Filter");
		JMenuItem mnSet = new JMenuItem("Exports");
		JMenuItem mnExit = new JMenuItem("Close");

		mnb.add(mnFile);
		mnb.add(mnView);
		// Exports is added to the File menu but disabled and given no listener.
		mnSet.setEnabled(false);
		mnFile.add(mnSet);
		mnFile.add(mnExit);
		mnView.add(mnAdd);
		mnView.add(mnGroup);
		this.setJMenuBar(mnb);

		
        
    	this.btndismiss.setText("Dismiss");
    	this.btndetails.setText("Details..");
    


		// The buttons sit directly in the menu bar after the two menus. Both start disabled, and
		// only the selection listener enables Details.
		mnb.add(btndismiss);
		btndismiss.setEnabled(false);
		mnb.add(btndetails);
		btndetails.setEnabled(false);


		// Initial count text for the unfiltered four-row table built in pnlInstalledSoftware.
		AlertLabel.setText("4 Alerts");
		
		this.btndismiss.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				Jbtndismiss_actionPerformed(e);		
			}
		});


		this.btndetails.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbtndetails_actionPerformed(e);		
			}
		});
		  
		
		
		// Filter opens the filter frame, or raises it if one is already on the desktop.
		mnGroup.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				viewmenu_actionPerformed(e);
			}
		});
		
		
		
		// Close disposes this frame.
		mnExit.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				filemenu_actionPerformed(e);
			}
		});


		// Lays the panel returned by pnlInstalledSoftware into this frame; that call also creates
		// the static table that the next lines read.
		Layouter objLay = new Layouter(this);
		objLay.add(pnlInstalledSoftware(), 3, 100, 990, 990, true, 0, 0, 0, 0,
		0);
		ListSelectionModel rowSM = tblInstalledSoftware
		.getSelectionModel();
		// Replaces the SINGLE_INTERVAL_SELECTION set in pnlInstalledSoftware, so at most one row
		// can be selected and the lead index is that row.
		rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		rowSM.addListSelectionListener(new TableSelection());


	}





	/**
	 * Creates the table with four fixed alert rows and installs the status-icon renderer on column
	 * 0. It wraps the table in a scroll pane inside the titled panel1, places that in a new panel
	 * and returns it. Each call replaces the static table and scroll pane.
	 */
	public JPanel pnlInstalledSoftware() {

		JPanel pnlInstalledSoftware = new JPanel();

		
		// Icon paths for the renderer, in row order: Warning rows get the warning path and Error
		// rows the error path.
		Vector vecType = new Vector();
		scrollPane = new JScrollPane();



		// Column headers come from resource properties; each AlertAction branch uses the same four
		// keys again.
		String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
				NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };

		// Table Data Storing Variable
		Object[][] m_data3 = {
				{ "Warning", "Local Domain", "CX3-40-BOTT86", "There are no hot spares on this Storage System." },
				{ "Error", "Local Domain", "CX3-40-BOTT86", "SAN Copy switch Zoning is not setup properly on this storage System." },
				{ "Warning", "Local Domain", "CX3-40-TOP66", "There are no hot spares on this Storage System" },
				{ "Error", "Local Domain", "CX3-40-TOP66", "SAN Copy switch Zoning is not setup properly on this storage System." }};
		// The anonymous subclass returns false for every cell, so the table is read-only and
		// double-clicks do not start editing.
		this.m_storageSourceModel = new DefaultTableModel(m_data3, m_sHeader3) {
			public boolean isCellEditable(int rowIndex,int mColIndex){
				return false;
			}
		};
		this.tblInstalledSoftware = new JTable(this.m_storageSourceModel);

		this.tblInstalledSoftware.setShowHorizontalLines(false);
		this.tblInstalledSoftware.setShowVerticalLines(false);
		this.tblInstalledSoftware.setShowGrid(false);
		this.tblInstalledSoftware.setGridColor(Color.white);
		this.tblInstalledSoftware.setFont(font);
		this.tblInstalledSoftware.setBackground(Color.white);
		this.tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// Auto-resize is off, so the preferred widths set below (100, 110, 110 and 280, 600 in
		// total) are kept and a narrower viewport scrolls horizontally.
		this.tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		this.tblInstalledSoftware.setCellSelectionEnabled(false);
		this.tblInstalledSoftware.setRowSelectionAllowed(true);
		this.tblInstalledSoftware.setColumnSelectionAllowed(false);

		scrollPane.getViewport().add(tblInstalledSoftware);
		this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
		this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
		this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
		this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
		String warning = "/nv_warning.gif";
		String error = "/nv_error.gif";

		// Walks column 0 of each row; with the four rows above, the vector ends as warning, error,
		// warning, error. Status is matched ignoring case, and a row whose status is neither word
		// adds no entry.
		int count=tblInstalledSoftware.getRowCount();

		for(int i=0;i<count;i++)
		{
			String Status = tblInstalledSoftware.getValueAt(i,0).toString();
			if (Status.equalsIgnoreCase("Warning")) {
				vecType.add(warning);
			}

			if (Status.equalsIgnoreCase("Error")) {
				vecType.add(error);
			}
		}


		// The renderer receives the path vector and is set on column 0, which holds the status
		// text.
		NavAlertTableRenderer rendererFromTable = new NavAlertTableRenderer(vecType);
		tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(rendererFromTable);




		this.tblInstalledSoftware.revalidate();
		this.tblInstalledSoftware.repaint();

		scrollPane.getViewport().add(this.tblInstalledSoftware);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);

		// Etched border titled "Alerts" in plain 12-point Arial.
		TitledBorder panel1_TB1 = new TitledBorder(BorderFactory.createEtchedBorder(), "Alerts",
		TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
		"Arial", Font.PLAIN, 12));
		// panel1 is created with the frame, so this method decorates it and then returns a new
		// wrapper panel around it.
		panel1.setBorder(panel1_TB1);

		Layouter objLayout = new Layouter(panel1);
		objLayout.add(this.scrollPane, 3, 3, 990, 990, true, 0, 0, 0, 0, 0);

		scrollPane.revalidate();
		scrollPane.repaint();
		panel1.revalidate();
		panel1.repaint();

		Layouter objLay = new Layouter(pnlInstalledSoftware);
		objLay.add(this.panel1, 3, 3, 990, 990, true, 0, 0, 0, 0, 0);


		return pnlInstalledSoftware;
	}


	/**
	 * Rebuilds the table rows from the filter frame's current choices. The type is compared
	 * ignoring case with "warning" or "Error", and the storage item is tested with
	 * startsWith("All") or endsWith on a system-name suffix. The first matching branch wins, and
	 * any other pair shows all four rows. For example, type "Warning" with a storage item
	 * beginning "All" keeps the two Warning rows and sets the label to "Filtered view showing 2 of
	 * 4 Alerts".
	 */
	public void AlertAction()
	{

		Vector vecType = new Vector();
		
		String warning = "/nv_warning.gif";
		String error = "/nv_error.gif";

	  
    	
    	  		System.out.println("came inside Alert Action");
    		
    	
    		// Both reads go through static fields of NavFilterFrame and call toString on the
    		// selected item, so each combo box must exist and have a selection.
    		String Typeselect = NavFilterFrame.Filtertype.getSelectedItem().toString();
    		
    		
    		String SANselect = NavFilterFrame.CmbStorage.getSelectedItem().toString();
    		
    		
    			if(Typeselect.equalsIgnoreCase("warning") && SANselect.startsWith("All"))
    			{
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    			Object[][] m_data3 = { 
    					{ "Warning", "Local Domain", "CX3-40-BOTT86", "There are no hot spares on this Storage System." },
    					{ "Warning",  "Local Domain", "CX3-40-TOP66", "There are no hot spares on this Storage System" }};
    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);
    				// setDataVector on a DefaultTableModel fires a structure change, and the
    				// JTable then recreates its columns from the model, discarding the renderer
    				// and the widths. For that reason each branch reinstalls the renderer and
    				// widths after replacing the data.
    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				// The count text is fixed per branch, not computed; here 2 rows are shown out
    				// of the original four.
    				AlertLabel.setText("Filtered view showing 2 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();
    			}

    			else if(Typeselect.equalsIgnoreCase("warning") && SANselect.endsWith("BOTT86"))
    			{
    				// Reached only when the type is warning and the storage item does not start
    				// with "All"; it keeps the single warning row whose system name ends with
    				// BOTT86.
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
        					{ "Warning", "Local Domain", "CX3-40-BOTT86", "There are no hot spares on this Storage System." }};

    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("Filtered view showing 1 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();
    			}

    			else if(Typeselect.equalsIgnoreCase("warning") && SANselect.endsWith("TOP66"))
    			{
    				// Same as the previous branch for a system ending with TOP66. An item matching
    				// neither suffix falls through the error branches to the all-rows branch.
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
        					{ "Warning", "Local Domain", "CX3-40-TOP66", "There are no hot spares on this Storage System" }};

    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("Filtered view showing 1 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();


    			}

    			else if(Typeselect.equalsIgnoreCase("Error") && SANselect.startsWith("All"))
    			{
    				// The error branches mirror the warning ones and keep the zoning rows: two for
    				// a storage item starting with "All", and one for each suffix.
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
    						{ "Error", "Local Domain", "CX3-40-BOTT86", "SAN Copy switch Zoning is not setup properly on this storage System." },
    						{ "Error", "Local Domain", "CX3-40-TOP66", "SAN Copy switch Zoning is not setup properly on this storage System." }};
    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("Filtered view showing 2 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();


    			}

    			else if(Typeselect.equalsIgnoreCase("Error") && SANselect.endsWith("BOTT86"))
    			{
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
    						{ "Error", "Local Domain", "CX3-40-BOTT86", "SAN Copy switch Zoning is not setup properly on this storage System." }};
    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("Filtered view showing 1 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();


    			}

    			else if(Typeselect.equalsIgnoreCase("Error") && SANselect.endsWith("TOP66"))
    			{
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
    						{ "Error", "Local Domain", "CX3-40-TOP66", "SAN Copy switch Zoning is not setup properly on this storage System." }};
    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("Filtered view showing 1 of 4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();


    			}


    			else {
    				// Fallback for any other pair, such as a type that is neither word. It
    				// restores all four rows, the icon order warning, error, warning, error, and
    				// the unfiltered "4 Alerts" text.
    				String[] m_sHeader3 = { NAV.getProperty("Navisphere.NAV2564"), NAV.getProperty("Navisphere.NAV2565"),
    						NAV.getProperty("Navisphere.NAV2566"), NAV.getProperty("Navisphere.NAV2567") };
    				Object[][] m_data3 = { 
    						{ "Warning", "Local Domain", "CX3-40-BOTT86", "There are no hot spares on this Storage System." },
    						{ "Error", "Local Domain", "CX3-40-BOTT86", "SAN Copy switch Zoning is not setup properly on this storage System." },
    						{ "Warning", "Local Domain", "CX3-40-TOP66", "There are no hot spares on this Storage System" },
    						{ "Error", "Local Domain", "CX3-40-TOP66", "SAN Copy switch Zoning is not setup properly on this storage System." }};
    				((javax.swing.table.DefaultTableModel)tblInstalledSoftware.getModel()).setDataVector(m_data3,m_sHeader3);

    				int count=tblInstalledSoftware.getRowCount();

    				for(int i=0;i<count;i++)
    				{
    					String Status = tblInstalledSoftware.getValueAt(i,0).toString();
    					if (Status.equalsIgnoreCase("Warning")) {
    						vecType.add(warning);
    					}

    					if (Status.equalsIgnoreCase("Error")) {
    						vecType.add(error);
    					}
    				}

    				AlertLabel.setText("4 Alerts");
    				tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(new NavAlertTableRenderer(vecType));
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(0)).setPreferredWidth(100);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(2)).setPreferredWidth(110);
    				this.tblInstalledSoftware.getColumn(this.tblInstalledSoftware .getColumnName(3)).setPreferredWidth(280);
    				this.tblInstalledSoftware.revalidate();
    				this.tblInstalledSoftware.validate();

    			}
    			

 

	}


	/**
	 * Opens details for the selected alert. It relies on Details being enabled only while a row is
	 * selected, because getSelectedRow returns -1 otherwise. Column 2 holds the storage system
	 * name, which goes into the new frame's title.
	 */
	public void jbtndetails_actionPerformed(ActionEvent evt) {

		System.out.println("Came inside the Details Panel");
		int RowSelect = tblInstalledSoftware.getSelectedRow();
		String Name = tblInstalledSoftware.getValueAt(RowSelect, 2).toString();

		
		// Searches the applet's desktop for an existing details frame by exact class name. Each
		// match is restored from its icon and brought to front, and intCode becomes 1 so that no
		// new frame is created.
		JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
		int intCode = 0;
		for (int i = 0; i < frames.length; i++) {
			if (frames[i].getClass().getName().equals(
			"com.lorriria.navisphere.client.framework.menu.NavAlertdetailspanel")) {
				intCode = 1;
				NavMainApplet.desktop.getDesktopManager().deactivateFrame(frames[i]);
				try {
					frames[i].setIcon(false);
				} catch (PropertyVetoException e) {
				}
				frames[i].toFront();
			}
		}

		if (intCode == 0) {
			NavMainApplet.desktop.add(new NavAlertdetailspanel("Alert Filtering: " + Name
			+ " (10.127.56.87)"));
		}

	}

	public void Jbtndismiss_actionPerformed(ActionEvent evt) {



	}
	


	/**
	 * Uses the same find-or-create pattern as the Details handler, for the filter frame, so a new
	 * filter frame is created only when none is already on the desktop.
	 */
	public void viewmenu_actionPerformed(ActionEvent evt){
		
		JInternalFrame[] frames = NavMainApplet.desktop.getAllFrames();
		int intCode = 0;
		for (int i = 0; i < frames.length; i++) {
			if (frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavFilterFrame")) {
				intCode = 1;
				NavMainApplet.desktop.getDesktopManager().deactivateFrame(frames[i]);
				try {
					frames[i].setIcon(false);
				} catch (PropertyVetoException e) {
				}
				frames[i].toFront();
			}
		}

		if (intCode == 0) {
			NavMainApplet.desktop.add(new NavFilterFrame("Alert Filtering"));
		}


	}
	

	/**
	 * Close menu handler. Disposing the frame leaves the static table, scroll pane and label
	 * fields holding their last values.
	 */
	public void filemenu_actionPerformed(ActionEvent evt){
		
		
		this.dispose();

	}






///////////////// TableSelection//////////////////////////////////////////////////////////

	class TableSelection implements ListSelectionListener {
		/**
		 * Tracks row selection on the table's selection model. An empty selection disables Details
		 * and clears the stored index. Otherwise it stores the lead index, which under single
		 * selection is the selected row, and enables Details.
		 */
		public void valueChanged(ListSelectionEvent e) {
			
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			if (lsm.isSelectionEmpty()) {
				
				lsm.getLeadSelectionIndex();
				
				btndetails.setEnabled(false);
				tableSelectedIndex = "";
			} else {
				System.out.println("Came inside Flag Stoarge");
				tableSelectedIndex = String.valueOf(lsm.getLeadSelectionIndex());
				flagstorage=true;
				btndetails.setEnabled(true);
		

			}

		}

	}


}
