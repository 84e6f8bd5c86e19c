/*
 * A wizard page that shows a heading, a description, two radio buttons and a four-column table of
 * two fixed rows, each with a check box in its first column. The panel listens to its own table
 * model, so every change to a check box runs tableChanged. That handler enables or disables
 * NavRaidGroupWizardPanel.btnNext, records the result in the static flag and keeps the row
 * selection in line with the ticked boxes. The radio buttons decide whether the boxes can be
 * edited at all, and switching between them resets the boxes or restores btnNext from flag.
 */
package com.lorriria.navisphere.client.framework;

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

public class NavSelectServerPanel extends JPanel implements TableModelListener {
	protected JLabel lblDescription;
	/**
	 * Static, so each call to layoutComponents replaces them for every instance; isCellEditable
	 * and tableChanged read whichever buttons were created last.
	 */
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
	/**
	 * Static and replaced by each call to pnlInstalledSoftware; both radio button handlers and
	 * tableChanged act on the table built last, so none of them may run before that method.
	 */
	public static JTable tblInstalledSoftware;
	protected Vector headerVector;
	protected Vector dataVector;
	protected Vector userRawVector;
	protected NavTableModel tblModel;
	protected JScrollPane scrollPane;
	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;
	/**
	 * Set by tableChanged to true when exactly one box is ticked, or when the second radio button
	 * is chosen; the first radio button's listener reads it to restore btnNext when the user
	 * switches back.
	 */
	protected static boolean flag = false;
	FlowLayout flowLayoutbtn = new FlowLayout();
	private DefaultTableModel m_storageSourceModel;
	/**
	 * <p>
	 * Variable : Navisphere Language
	 * </p>
	 * <p>
	 * Description : It is the object from NavisphereLanguage
	 * </p>
	 */
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * <p>
	 * Method : NavSelectServerPanel
	 * </p>
	 * <p>
	 * Description : constructor for initializing the getclass methods
	 * </p>
	 */
	public NavSelectServerPanel() {	
		// Resources must be loaded before any getProperty call below, including the font name and
		// all captions built in layoutComponents.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);		
		// Points at this class's own compiled resource and is later passed to
		// CommonUtility.getBaseFilePath to locate the table XML file.
		url = getClass().getResource("NavSelectServerPanel.class");
		// Must come after url is set, because pnlInstalledSoftware, called from here, reads it.
		layoutComponents();
	}

	/**
	 * <p>
	 * Method : layoutComponents
	 * </p>
	 * <p>
	 * Description : To place all the panels within one another using the
	 * Layouter class
	 * </p>
	 */
	public void layoutComponents() {
		scrlPaneTab = new JScrollPane();
		jtblServers = new NavJTable();
		btnpnl1 = new JPanel();
		btnpnl2 = new JPanel();
		pnlbutton = new JPanel();
		rbtBtn1 = new JRadioButton();
		rbtBtn2 = new JRadioButton();
		// The group makes the two buttons mutually exclusive, so exactly one stays selected once
		// rbtBtn1 is preselected.
		btngrp.add(rbtBtn1);
		btngrp.add(rbtBtn2);
		rbtBtn1.setText(NAV.getProperty("Navisphere.NAV2335"));
		rbtBtn2.setText(NAV.getProperty("Navisphere.NAV2336"));
		// Preselecting rbtBtn1 makes column 0 editable from the start, since isCellEditable checks
		// this button.
		rbtBtn1.setSelected(true);
		rbtBtn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				// With no action command set, a button reports its text, which was set to this
				// same property, so the test passes on each click.
				if (rbtBtn1.getActionCommand().equalsIgnoreCase(
						NAV.getProperty("Navisphere.NAV2335"))) {
					tblInstalledSoftware.setRowSelectionAllowed(true);        
					// Restores btnNext from the last tableChanged result instead of recomputing it
					// from the check boxes.
					if(flag)
					{
					NavRaidGroupWizardPanel.btnNext.setEnabled(true);
					}else
					{
						NavRaidGroupWizardPanel.btnNext.setEnabled(false);
					}
				}
			}
		});
		rbtBtn2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbtBtn2_actionPerformed(e);
			}
		});
		btnpnl1.add(rbtBtn1);
		btnpnl2.add(rbtBtn2, BorderLayout.BEFORE_LINE_BEGINS);
		pnlbutton.add(btnpnl1);
		pnlbutton.add(btnpnl2);
		lbl_Line = new JLabel();
		lbl_Heading = new JLabel();
		lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.GRAY));
		lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2331"));
		Layouter l = new Layouter(this);
		l.add(lbl_Heading, 0, 10, 995, 70, true, 0, 0, 0, 0, 0);
		l.add(lbl_Line, 0, 80, 995, 130, true, 0, 0, 0, 0, 0);
		l.add(lblDesc(), 5, 135, 995, 450, true, 0, 0, 0, 0, 0);
		l.add(btnpnl1, 2, 460, 450, 530, true, 0, 0, 0, 0, 0);
		l.add(btnpnl2, 10, 560, 650, 630, true, 0, 0, 0, 0, 0);
		l.add(pnlInstalledSoftware(), 5, 10, 999, 990, true, 0, 0, 0, 0, 0);
	}
 
	/**
	 * <p>
	 * Method : pnlInstalledSoftware
	 * </p>
	 * <p>
	 * Description : To place the installed software panel with all the details
	 * </p>
	 */
	public JPanel pnlInstalledSoftware() {
		JPanel pnlTable = new JPanel();
		headerVector = new Vector();
		dataVector = new Vector();
		userRawVector = new Vector();
		scrollPane = new JScrollPane();
		// The result must hold at least two elements, header first and data second, or the two
		// elementAt calls below throw.
		userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
				NAV.getProperty("Navisphere.FILE28")))
				.parseTableXML("software");
		headerVector = (Vector) userRawVector.elementAt(0);
		dataVector = (Vector) userRawVector.elementAt(1);
		// Exactly two rows with unticked boxes; tableChanged reads rows 0 and 1 directly, so the
		// model must keep at least two rows.
		Object[][] rows = {{new Boolean(false),NAV.getProperty("Navisphere.NAV2563"),"10.127.55.241","Windows Server 2003"},{new Boolean(false),NAV.getProperty("Navisphere.NAV2562"),"10.127.55.240","Windows Server 2003"}};
		String[] cols = {" ",NAV.getProperty("Navisphere.NAV1923"),NAV.getProperty("Navisphere.NAV2385"),NAV.getProperty("Navisphere.NAV1927")};		 				
        for (int i = 0; i < dataVector.size(); i++) {
		} 
        // headerVector is refilled with the same four captions as cols; the table itself is built
        // from rows and cols.
        headerVector.removeAllElements();
        headerVector.add(0, " ");
        headerVector.add(1, NAV.getProperty("Navisphere.NAV1923"));
        headerVector.add(2, NAV.getProperty("Navisphere.NAV2385"));
        headerVector.add(3, NAV.getProperty("Navisphere.NAV1927"));
        m_storageSourceModel = new DefaultTableModel(rows, cols) {
			// Only the check box column is editable, and only while rbtBtn1 is selected; with
			// rbtBtn2 chosen the user cannot tick anything.
			public boolean isCellEditable(int row, int column) {
				if (rbtBtn1.isSelected()) {
					if (column == 0) {
						return true;
					} else {
						return false;
					}
				}else
					return false;
			}
		}; 
          
		tblInstalledSoftware = new JTable(m_storageSourceModel);
		// DefaultTableModel reports Object for every column, so without the Boolean renderer and
		// editor the values would show as the text true or false instead of check boxes.
		tblInstalledSoftware.getColumnModel().getColumn(0).setCellRenderer(tblInstalledSoftware.getDefaultRenderer(Boolean.class));
		tblInstalledSoftware.getColumnModel().getColumn(0).setCellEditor(tblInstalledSoftware.getDefaultEditor(Boolean.class));
		tblInstalledSoftware.setShowHorizontalLines(false);
		tblInstalledSoftware.setShowVerticalLines(false);
		tblInstalledSoftware.setShowGrid(false);
		tblInstalledSoftware.setGridColor(Color.white);
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(Color.white);
		tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblInstalledSoftware
				.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tblInstalledSoftware.setCellSelectionEnabled(false);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(0)).setPreferredWidth(
				30);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(1))
				.setPreferredWidth(150);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(2))
				.setPreferredWidth(70);
		tblInstalledSoftware.getColumn(
				tblInstalledSoftware.getColumnName(3))
				.setPreferredWidth(120);
		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint();
		// Registering here is what routes each check box edit, and each setValueAt in
		// rbtBtn2_actionPerformed, into tableChanged.
		tblInstalledSoftware.getModel().addTableModelListener(this);
		scrollPane.getViewport().add(tblInstalledSoftware);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		Layouter l = new Layouter(pnlTable);
		l.add(scrollPane, 5, 680, 940, 980, true, 0, 0, 0, 0, 0);
		return pnlTable;
	}
	/**
	 * <p>
	 * Method : setTableStyle
	 * </p>
	 * <p>
	 * Description : To set the table style for the installed software table
	 * </p>
	 */
    public void setTableStyle(NavJTable tblHostInfo,Vector header, Vector data) {
    	tblHostInfo.getTableHeader().setReorderingAllowed(false);
    	tblHostInfo.setBackground(Color.white);
		// Uses the scrollPane field, so this method only works after pnlInstalledSoftware has
		// created it.
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		tblHostInfo.setShowGrid(false);
		// Requires the table to have at least one row and two columns, otherwise setValueAt
		// throws.
		tblHostInfo.setValueAt(new JCheckBox(), 0, 0);
		tblHostInfo.setValueAt(new JCheckBox(), 0, 1);
	    for(int count=0 ; count< data.size();count++)
	    {
	    } 
	    tblHostInfo.getColumn(tblHostInfo.getColumnName(0)).setPreferredWidth(40);
	    tblHostInfo.revalidate();
        tblHostInfo.repaint(); 
    }

	void rbtBtn2_actionPerformed(ActionEvent e) {
		tblInstalledSoftware.clearSelection();
		// Each setValueAt fires tableChanged. With rbtBtn2 selected and both boxes cleared, that
		// call ends with flag false and no row selected.
		tblInstalledSoftware.setValueAt(new Boolean(false), 0, 0);
		tblInstalledSoftware.setValueAt(new Boolean(false), 1, 0);
		tblInstalledSoftware.getColumnModel().removeColumnModelListener(tblInstalledSoftware);
		tblInstalledSoftware.getColumnModel().addColumnModelListener(tblInstalledSoftware);
		// The button's text is this property, so with no explicit action command Next is enabled;
		// the else branch runs only if a different command was set.
		if (e.getActionCommand()
				.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2336"))) {
			NavRaidGroupWizardPanel.btnNext.setEnabled(true);
		} else {
			
			tblInstalledSoftware.setRowSelectionAllowed(true);	
			NavRaidGroupWizardPanel.btnNext.setEnabled(false);
		}
	}

	public JLabel lblDesc() {
		lblDescription = new JLabel();
		lblDescription.setFont(font);
		String linkToethenet = "<br><br>"
			+ "<u><a href" + ">"
			+ NAV.getProperty("Navisphere.NAV2334")
			+ "</a></u>"
			+ "</html>";
		// The label renders this as HTML because the text starts with the html tag, and
		// linkToethenet supplies the closing tag.
		String display_msg  = "<html>"+NAV.getProperty("Navisphere.NAV2332")+NAV.getProperty("Navisphere.NAV2333")+linkToethenet;
		lblDescription.setText(display_msg);
		return lblDescription;
	} 

	public void tableChanged(TableModelEvent e) { 
		// DefaultTableModel.setValueAt reports a single-cell update, so row and column here are
		// real indices rather than whole-table markers.
		int row = e.getFirstRow();
		int column = e.getColumn(); 
		TableModel model = (TableModel) e.getSource();
		String columnName = model.getColumnName(column);
		Object data = model.getValueAt(row, column);
	    
		int rowCount = tblInstalledSoftware.getRowCount();
		   // With rbtBtn1 selected, each row either disables Next, when it is unticked or more
		   // than one box is ticked, or enables Next and stops the loop, when it is ticked and
		   // alone. Example: only row 1 ticked sets flag false at row 0, then true at row 1 and
		   // breaks.
		   for(int i=0;i<rowCount;i++)
		   {
			   Object propertyName =   tblInstalledSoftware.getValueAt(i,0);
			 if(rbtBtn1.isSelected())
			 {			   
				    // Recounted on each pass even though the count cannot change inside the loop.
				    int getSelectedRows = getSelectedRows();
					if (propertyName.toString().equalsIgnoreCase("true")) { 						
						if(getSelectedRows > 1)
						{
							System.out.println("get the selected no of rows "+getSelectedRows);
							NavRaidGroupWizardPanel.btnNext.setEnabled(false);
							flag = false;
						}
						else
						 {
							 NavRaidGroupWizardPanel.btnNext.setEnabled(true);
							 flag = true;
							 break;
					     }
					}else
					{
						NavRaidGroupWizardPanel.btnNext.setEnabled(false);
						flag = false;
					}
			}else
			{
				// With rbtBtn2 selected, no box can be ticked by the user, so flag is simply set
				// true and btnNext is left to rbtBtn2_actionPerformed.
				System.out.println(flag+"testingelse ");
				flag = true;
					
			}		
		   }
		// Overrides the flag from the loop and sets the selection from the two boxes; it never
		// touches btnNext. Both ticked gives flag false and rows 0 to 1 selected; only row 0 gives
		// true and row 0; only row 1 gives true and row 1. Changing the selection does not alter
		// the model, so no further tableChanged follows.
		if(model.getValueAt(0, 0).toString().equalsIgnoreCase("true"))
		{
			if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true"))
			{
				flag = false;
				tblInstalledSoftware.setRowSelectionInterval(0,1);
			}else
			{
				flag = true;
				tblInstalledSoftware.setRowSelectionInterval(0,0);
			}
			
		}else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true"))
		{
			if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true"))
			{
				flag = false;
				tblInstalledSoftware.setRowSelectionInterval(0,1);
			}else
			{
			flag = true;
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(1,1);
			}
		}else if(model.getValueAt(0, 0).toString().equalsIgnoreCase("true"))
		{
			flag = true;
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(0,0);
		}else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true"))
		{
			flag = true;
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}else if(model.getValueAt(1, 0).toString().equalsIgnoreCase("true") && model.getValueAt(0, 0).toString().equalsIgnoreCase("true"))
		{
			flag = false;
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}
		else
		{
			// Neither box is ticked, so no row stays selected and flag is false.
			flag = false;
			tblInstalledSoftware.clearSelection();
		}
		System.out.println(flag + "testing");
	}

	// Counts the rows whose check box in the first column is ticked
	 private int getSelectedRows() {		
			// Every row's first cell must be non-null, since toString is called on it; a Boolean
			// true compares equal to the string true here.
			int count = tblInstalledSoftware.getRowCount();
			int selCount = 0;
			for (int i = 0; i < count; i++)
			{
				if(tblInstalledSoftware.getValueAt(i, 0).toString().equalsIgnoreCase("true"))
				selCount += 1;
			}
			return selCount; 
}
}
