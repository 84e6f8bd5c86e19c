/*
 * Builds a wizard page that lists two fixed server rows, each with a check box in column 0, under
 * two radio buttons, and keeps the wizard's Next button in step with those check boxes. The
 * constructor loads language resources and sets the font and resource URL. layoutComponents then
 * creates the radio buttons before pnlInstalledSoftware builds the table, because the model's
 * editability test reads rbtBtn2. Each check box toggle fires tableChanged, which counts checked
 * rows through getSelectedRows, sets the static flag and Next, and mirrors the checks as row
 * selection; the rbtBtn2 listener reuses flag later. The radio buttons, the table and flag are
 * static, so each new instance replaces the ones shared by earlier instances.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Registers itself as the listener of the server table's model, so every cell change in that table
 * reaches tableChanged.
 */
public class NavMirrorSelectServer extends JPanel implements TableModelListener {
	protected JLabel lblDescription;
	public static JRadioButton rbtBtn1;
	public static JRadioButton rbtBtn2;
	protected URL url;
	protected JPanel btnpnl1;
	protected JPanel btnpnl2;
	protected JScrollPane scrlPaneTab;
	protected NavJTable jtblServers;
	NavTableModel tableModel;
	ButtonGroup btngrp = new ButtonGroup();
	protected Font font;
	protected String str_msg = new String();
	protected JPanel pnlbutton;
	protected NavJTable tblToInstall;
	protected Vector vecHeader;
	protected Vector vecData;
	protected Vector vecRawData;
	public static JTable tblInstalledSoftware;
	protected Vector headerVector;
	protected Vector dataVector;
	protected Vector userRawVector;
	protected NavTableModel tblModel;
	protected JScrollPane scrollPane;
	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;
	/**
	 * After each tableChanged call this is true exactly when one of rows 0 and 1 is checked, and
	 * the rbtBtn2 listener reads it to decide Next; every constructor resets it to false.
	 */
	protected static boolean flag = false;
	FlowLayout flowLayoutbtn = new FlowLayout();
	private DefaultTableModel m_storageSourceModel;
	NAVLanguage NAV = new NAVLanguage();

	public NavMirrorSelectServer () {
          // Resources must be loaded before any getProperty call, including the font name read on
          // the next line.
          NAV.initResources ();
    	  flag =false;
		this.font = new Font (NAV.getProperty ("Navisphere.FONT1"), Font.PLAIN, 11);
		// The class file's own URL is the base for locating the table XML in pnlInstalledSoftware,
		// so it has to be set before layoutComponents runs.
		url = getClass ().getResource ("NavMirrorSelectServer.class");
		layoutComponents ();
	}

	public void layoutComponents () {
		this.scrlPaneTab = new JScrollPane ();
		this.jtblServers = new NavJTable ();
		this.btnpnl1 = new JPanel ();
		this.btnpnl2 = new JPanel ();
		this.pnlbutton = new JPanel ();
		rbtBtn1 = new JRadioButton ();
		rbtBtn2 = new JRadioButton ();
		btngrp.add (rbtBtn1);
		btngrp.add (rbtBtn2);
		rbtBtn1.setText (NAV.getProperty ("Navisphere.NAV2336"));
		rbtBtn2
				.setText ("Assign LUNs to the Servers checked below:");
		// rbtBtn2 starts selected and rbtBtn1 disabled, so the check boxes are editable from the
		// start through isCellEditable.
		rbtBtn2.setSelected (true);
		
		rbtBtn1.setEnabled (false);
		

		rbtBtn2.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
							
				// With no action command set, Swing returns the button text, so this matches the
				// label set above; changing one of the two strings without the other makes this
				// handler do nothing.
				if (rbtBtn2.getActionCommand ().equalsIgnoreCase (
						"Assign LUNs to the Servers checked below:")) {
					// tblInstalledSoftware is assigned later in layoutComponents and is only read
					// here on a click; Next follows flag as the last tableChanged call left it, so
					// returning to this button restores the state computed from the check boxes.
					tblInstalledSoftware.setRowSelectionAllowed (true);
					if(flag)
						NavMirrorViewWizard.btnNext.setEnabled(true);
					else
						NavMirrorViewWizard.btnNext.setEnabled(false);
				}

				
			}
		});
		
		rbtBtn1.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				rbtBtn1_actionPerformed (e);

			}
		});
		btnpnl1.add (rbtBtn1);
		btnpnl2.add (rbtBtn2, BorderLayout.BEFORE_LINE_BEGINS);
		this.pnlbutton.add (btnpnl1);
		this.pnlbutton.add (btnpnl2);
		lbl_Line = new JLabel ();
		lbl_Heading = new JLabel ();
		lbl_Line.setBorder (BorderFactory.createMatteBorder (1, 0, 0, 0,
				Color.GRAY));
		lbl_Heading.setText (NAV.getProperty ("Navisphere.NAV2331"));
		
		Layouter layouter = new Layouter (this);
		layouter.add (lbl_Heading, 0, 005, 995, 100, true, 0, 0, 0, 0, 0);
		layouter.add (lbl_Line, 10, 110, 995, 130, true, 0, 0, 0, 0, 0);
		layouter.add (lblDesc (), 10, 140, 990, 280, true, 0, 0, 0, 0, 0);
		layouter.add (btnpnl1, -350, 290, 990, 360, true, 0, 0, 0, 0, 0);
		layouter.add (btnpnl2, -360, 370, 990, 440, true, 0, 0, 0, 0, 0);
		layouter.add (pnlInstalledSoftware (), 10, 270, 990, 990, true, 0, 0,
				0, 0, 0);
	} // end layoutComponents ()
	
	public JPanel pnlInstalledSoftware () {
		JPanel pnl_InstalledSoftware = new JPanel ();
		headerVector = new Vector ();
		dataVector = new Vector ();
		userRawVector = new Vector ();
		scrollPane = new JScrollPane ();
		// Parses the table XML found relative to url; element 0 is taken as the header vector and
		// element 1 as the data vector, so the parse result needs at least two elements.
		userRawVector = new NavParseTableXML (CommonUtility.getBaseFilePath (
				url, NAV.getProperty ("Navisphere.FILE28")))
				.parseTableXML ("software");
		headerVector = (Vector) userRawVector.elementAt (0);
		dataVector = (Vector) userRawVector.elementAt (1);
		// The rows shown come from this array, with a Boolean false check state in column 0 and
		// display text in the rest; tableChanged and rbtBtn1_actionPerformed read rows 0 and 1
		// directly, so at least two rows must stay here.
		Object[][] data = {
				   {new Boolean(false), NAV.getProperty("Navisphere.NAV2563"),
                    "10.127.55.241", "Windows Server 2003"},
                    {new Boolean(false), NAV.getProperty("Navisphere.NAV2562"),
                    "10.127.55.240", "Windows Server 2003"},               
                    
               };
        String[] columns =   {
                   " ",NAV.getProperty("Navisphere.NAV1923"),NAV.getProperty("Navisphere.NAV2385"),NAV.getProperty("Navisphere.NAV1927")
              };
		for (int i = 0; i < dataVector.size (); i++) {
		}
		
		// Refills the parsed header vector in place with the same four headings used in columns.
		headerVector.removeAllElements ();
		headerVector.add (0, " ");
		headerVector.add (1, NAV.getProperty ("Navisphere.NAV1923"));
		headerVector.add (2, NAV.getProperty ("Navisphere.NAV2385"));
		headerVector.add (3, NAV.getProperty ("Navisphere.NAV1927"));
		// Only the check box column is editable, and only while rbtBtn2 is selected
		m_storageSourceModel = new DefaultTableModel (data, columns){
            public boolean isCellEditable(int rowIndex, int mColIndex) {
            	// Read on each edit attempt, so switching radio buttons changes editability at
            	// once without rebuilding the model.
            	if(rbtBtn2.isSelected ())
				{            	
	            	if(mColIndex ==0)
	            		return true;
	            	else
	            		return false;
				}
            		return false;
            }
         };
		tblInstalledSoftware = new JTable (m_storageSourceModel);
		// DefaultTableModel reports Object as every column's class, so without this Boolean
		// renderer and editor column 0 would show the text true or false instead of a check box.
		tblInstalledSoftware.getColumnModel ().getColumn (0)
                .setCellRenderer (
                		tblInstalledSoftware
                                .getDefaultRenderer (Boolean.class));
        tblInstalledSoftware.getColumnModel ().getColumn (0)
                .setCellEditor (
                		tblInstalledSoftware
                                .getDefaultEditor (Boolean.class));
		tblInstalledSoftware.setShowHorizontalLines (false);
		tblInstalledSoftware.setShowVerticalLines (false);
		tblInstalledSoftware.setShowGrid (false);
		tblInstalledSoftware.setGridColor (Color.white);
		tblInstalledSoftware.setFont (font);
		tblInstalledSoftware.setBackground (Color.white);
		// Single-interval mode lets tableChanged select rows 0 to 1 as one block.
		tblInstalledSoftware.setSelectionMode (
				ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblInstalledSoftware.setAutoResizeMode (tblInstalledSoftware.AUTO_RESIZE_OFF);
		tblInstalledSoftware.setCellSelectionEnabled (false);
		tblInstalledSoftware.setRowSelectionAllowed (true);
		tblInstalledSoftware.setColumnSelectionAllowed (false);
		tblInstalledSoftware.getColumn (tblInstalledSoftware
				.getColumnName (0)).setPreferredWidth (30);
		tblInstalledSoftware.getColumn (tblInstalledSoftware
				.getColumnName (1)).setPreferredWidth (150);
		tblInstalledSoftware.getColumn (tblInstalledSoftware
				.getColumnName (2)).setPreferredWidth (70);
		tblInstalledSoftware.getColumn (tblInstalledSoftware
				.getColumnName (3)).setPreferredWidth (120);
		tblInstalledSoftware.revalidate ();
		tblInstalledSoftware.repaint ();
		// From here on every model change, including the setValueAt calls in
		// rbtBtn1_actionPerformed, reaches tableChanged.
		tblInstalledSoftware.getModel().addTableModelListener(this);

		scrollPane.getViewport ().add (tblInstalledSoftware);
		scrollPane.setBackground (Color.white);
		scrollPane.getViewport ().setBackground (Color.white);
		Layouter layouter = new Layouter (pnl_InstalledSoftware);
		layouter.add (
				scrollPane, 3, 270, 970, 990, true, 0, 0, 0, 0, 0);
		return pnl_InstalledSoftware;
	}

	/**
	 * Needs scrollPane to exist already, which pnlInstalledSoftware ensures, and a table with a
	 * row 0 and at least two columns for the setValueAt calls.
	 */
	public void setTableStyle (NavJTable tblInstalledSoftware,
			Vector dataVector, Vector headerVector) {
		tblInstalledSoftware.getTableHeader ().setReorderingAllowed (
				false);
		tblInstalledSoftware.setBackground (Color.white);
		scrollPane.setBackground (Color.white);
		scrollPane.getViewport ().setBackground (Color.white);
		tblInstalledSoftware.setShowGrid (false);
		tblInstalledSoftware.setValueAt (new JCheckBox (), 0, 0);
		tblInstalledSoftware.setValueAt (new JCheckBox (), 0, 1);
		for (int i = 0; i < headerVector.size (); i++) {
		}
		tblInstalledSoftware.getColumn (tblInstalledSoftware
				.getColumnName (0)).setPreferredWidth (40);
		tblInstalledSoftware.revalidate ();
		tblInstalledSoftware.repaint ();
	} // end setTableStyle ()
	
	/**
	 * Each setValueAt below fires tableChanged, and with both rows false that call leaves flag
	 * false and clears the selection. Because the action command defaults to the button text, a
	 * click on rbtBtn1 matches NAV2336 and enables Next; any other command allows row selection
	 * again and disables Next.
	 */
	void rbtBtn1_actionPerformed (ActionEvent ae) {
		tblInstalledSoftware
				.clearSelection ();
		tblInstalledSoftware.setValueAt (
				new Boolean (false), 0, 0);
		tblInstalledSoftware.setValueAt (
				new Boolean (false), 1, 0);
		tblInstalledSoftware.getColumnModel ()
				.removeColumnModelListener (tblInstalledSoftware);
		if (ae.getActionCommand ().equalsIgnoreCase (
				NAV.getProperty ("Navisphere.NAV2336"))) {
			NavMirrorViewWizard.btnNext.setEnabled (true);
		} 
		else {
			tblInstalledSoftware.setRowSelectionAllowed (true);

			NavMirrorViewWizard.btnNext.setEnabled (false);
		}

		
	}

	/**
	 * Assigns lblDescription on every call and returns it; layoutComponents calls it once.
	 */
	public JLabel lblDesc () {
		lblDescription = new JLabel ();
		lblDescription.setFont (font);
		String str_msg1= NAV.getProperty("Navisphere.NAV2557");
		lblDescription.setText (str_msg1);
		return lblDescription;
	
	}
	
	/**
	 * Runs on every model change and reads rows 0 and 1 directly, so the model needs at least two
	 * rows. Example: with only row 0 checked, the loop enables Next and the chain below sets flag
	 * true and selects row 0. With both checked, the count is 2, Next is disabled and rows 0 to 1
	 * are selected.
	 */
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		
		TableModel model = (TableModel)e.getSource();
		
		String columnName = model.getColumnName(column);
		Object data = model.getValueAt(row, column);
		
		int numRows=tblInstalledSoftware.getRowCount();

		
		// Next is enabled only while exactly one server is checked
		for(int i = 0 ;i < numRows ;i++ ) {
			Object i1=tblInstalledSoftware.getValueAt(i,0);
		// With rbtBtn2 selected, a checked row enables Next only if at most one box is checked,
		// while an unchecked row disables Next and the loop goes on. Example: with row 0 unchecked
		// and row 1 checked, i=0 disables Next, then i=1 enables it and breaks.
		if(rbtBtn2.isSelected()) {
			// Recounts the check boxes on each pass; the count stays the same within one call.
			int selectedNo=getSelectedRows();
			
			if(i1.toString().equalsIgnoreCase("true")) {
				if(selectedNo<=1) {
				NavMirrorViewWizard.btnNext.setEnabled(true);
				flag=true;
				break;
			} else {
				System.out.println("get the selected no of rows "+selectedNo);
				NavMirrorViewWizard.btnNext.setEnabled(false);
				flag=false;
			}
			}else {
				
				NavMirrorViewWizard.btnNext.setEnabled(false);
				flag=false; 
			}
		} else {
			// Under rbtBtn1, Next is left as it was and flag is set true, but the chain below sets
			// flag again.
			System.out.println(flag+ "testingelse ");
			flag=true;
		}
		
		}
		// Sets the final flag and syncs the table selection with the checks, comparing cells by
		// their string form, so a Boolean true reads as true. Selection changes do not touch the
		// model, so they do not re-enter this method.
		if(model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
			if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true") &&  model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
                
				flag=false;
                tblInstalledSoftware.setRowSelectionInterval(0,1);
			} else {
				flag=true;
				tblInstalledSoftware.setRowSelectionInterval(0,0);
			}	
		}	
		else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true")) {
			if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true") &&  model.getValueAt(0, 0).toString().equalsIgnoreCase("true")){
				flag=false;
				tblInstalledSoftware.setRowSelectionInterval(0,1);
			}
			else {
				flag=true;
				tblInstalledSoftware.clearSelection();
				tblInstalledSoftware.setRowSelectionInterval(1,1);		
			}	
		}
		else if(model.getValueAt(0, 0).toString().equalsIgnoreCase("true")){
			flag=true;
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(0,0);
		}
		else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true")){
			flag=true;
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true")&&  model.getValueAt(0, 0).toString().equalsIgnoreCase("true")) {
			flag=false;
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}
		else {
			 flag=false;
			 tblInstalledSoftware.clearSelection();
		}
		
		
		
		System.out.println(flag+ "testing");
		
	
		System.out.println("pat");
	
		
			
		
	}
	/**
	 * Counts rows whose column 0 reads true, which gives the number of checked servers rather than
	 * JTable's selected rows. Example: check states false and true give 1. A null cell would fail
	 * on toString.
	 */
	private int getSelectedRows() {
		int numRows=tblInstalledSoftware.getRowCount();
		int rownumber=0;
		for(int i = 0 ;i < numRows ;i++ ) {
			Object i1=tblInstalledSoftware.getValueAt(i,0);
			
			
			if(i1.toString().equalsIgnoreCase("true")){
				rownumber++;
				
			}
		}
		return rownumber;
	
	}
}
// end class
