/*
 * Builds one page of a wizard inside a NavTypeStorageAssignFrame: a logo, localized labels, a
 * two-row checkbox table and a Back/Next/Finish/Cancel bar. The constructor loads language
 * resources, records the selected DAO and the expand flag, then calls getPanels, which assembles
 * the content from setLayout (holding pnlStorageSystem) and the bar from btnPanel. Ticking a
 * checkbox fires tableChanged, which enables Next only when exactly one row is ticked and makes
 * the row highlight follow the ticks. Back and Next open the previous or following wizard frame
 * with the same DAO and dispose the hosting frame; Cancel only disposes it.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Registers itself as the listener of its own table model, so checkbox edits arrive in
 * tableChanged.
 */
public class NavTypeStorageAssignPanel extends JPanel implements TableModelListener{
	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected Font fontTlBorder;
	protected TitledBorder titleBorder;
	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	protected URL url;
	protected String strText;
	protected String status ="";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavTypeStorageAssignFrame frame;

	protected JRadioButton radioStripe;
	protected JRadioButton radioConcatenate;
	protected String selectType;
	protected String flagExpandType;
	
	/**
	 * Static, so every instance shares one table reference; tableChanged and getSelectedRows read
	 * whichever table the most recently built panel created.
	 */
	protected static JTable tblInstalledSoftware = null;
	protected static String tableSelectedIndex;
	NavJTable tblstoragesystem = new NavJTable();
	/**
	 * These vectors are replaced with fresh ones in pnlStorageSystem; none of them feeds the table
	 * model that is displayed.
	 */
	Vector headerVector = new Vector();
	Vector dataVector = new Vector();
	Vector userRawVector = new Vector();
	JScrollPane scrollPane = new JScrollPane();
	/**
	 * Column 0 holds Boolean tick values, and it is the only editable column; the other three are
	 * display text.
	 */
	private DefaultTableModel m_storageSourceModel;
	public NavTypeStorageAssignPanel(NavTypeStorageAssignFrame frame, NavTreeXmlDAO selectedLun_DAO, String flagExpandType) {
		// Must run before any NAV.getProperty call, because the fonts below and every label are
		// read from these resources.
		this.NAV.initResources();
		this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// The location of this class file serves as the base that CommonUtility.getBaseFilePath
		// resolves the image and XML paths against.
		url = getClass().getResource("NavTypeStorageAssignPanel.class");
		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO      :"+selectedLun_DAO);
		this.frame = frame;
		this.flagExpandType = flagExpandType;
		System.out.println("Falg status ****************************"+flagExpandType);
		// Called last, so selectedLun_DAO, frame and flagExpandType are already set when the
		// buttons and listeners are wired.
		getPanels();
	}
	public void getPanels() {
		Layouter layouter = new Layouter(this);
		layouter.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);	
		layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}
	/**
	 * Takes no arguments and returns a panel, so it overloads rather than replaces
	 * Container.setLayout(LayoutManager). It stacks the logo, a heading label, and pnlNew, which
	 * holds the description label and the table.
	 */
	public JPanel setLayout(){
		JPanel assignMeta = new JPanel();
		JPanel MetaLogo = new JPanel();
		JLabel nVLogo = new JLabel();
		nVLogo.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_assign.gif")));
		MetaLogo.add(nVLogo);
		
		JLabel lbl2 = new JLabel();
		lbl2.setText(NAV.getProperty("Navisphere.NAV2525"));
		lbl2.setFont(font);
		JPanel  pnlNew = new JPanel();
		
		// Draws a one-pixel dark line on the top edge only, separating the heading from the table
		// area.
		pnlNew.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		
		Layouter layouter = new Layouter(pnlNew);
		layouter.add(lbl2, 5, 10, 990, 325, true, 0, 0, 0, 0, 0);
		layouter.add(pnlStorageSystem(), 10, 335, 990, 990, true, 0, 0, 0, 0, 0);
		
		Layouter layouter1 = new Layouter(assignMeta);
		layouter1.add(MetaLogo, 20,30, 310, 970,true, 0, 0, 0, 0, 0);
		JLabel lbl4 = new JLabel();
		lbl4.setText(NAV.getProperty("Navisphere.NAV2357"));		
		layouter1.add(lbl4, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);					
		layouter1.add(pnlNew, 325, 120, 999, 999,true, 0, 0, 0, 0, 0);									
		
			return assignMeta;
		}
	private JPanel pnlStorageSystem() {
		JPanel pnlStorage = new JPanel();
		

		headerVector = new Vector();
        dataVector = new Vector();
        userRawVector = new Vector();

        scrollPane = new JScrollPane();
        // Parses the "software" section of the XML file named by the FILE28 resource key; the
        // result must hold at least two elements, since elements 0 and 1 are read next.
        userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
                NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
        headerVector = (Vector) userRawVector.elementAt(0);
        dataVector = (Vector) userRawVector.elementAt(1);
        // Every row starts with Boolean false in column 0, so nothing is ticked at first and Next
        // stays disabled until the user ticks a row.
        Object[][] os = new Object[][] {{new Boolean(false),NAV.getProperty("Navisphere.NAV2563"),"10.127.55.241","Windows Server 2003"},
								 		{new Boolean(false),NAV.getProperty("Navisphere.NAV2562"),"10.127.55.240","Windows Server 2003"}	
        						};
        String[] ss = { " ", NAV.getProperty("Navisphere.NAV1923"),
        			  NAV.getProperty("Navisphere.NAV2385"),
        			  NAV.getProperty("Navisphere.NAV1927")
        			  };
        for (int i = 0; i < dataVector.size(); i++) {
        }
        // Rebuilds the header vector with the same four labels as ss, replacing whatever the
        // parsed XML supplied.
        headerVector.removeAllElements();
        headerVector.add(0, " ");
        headerVector.add(1, NAV.getProperty("Navisphere.NAV1923"));
        headerVector.add(2, NAV.getProperty("Navisphere.NAV2385"));
        headerVector.add(3, NAV.getProperty("Navisphere.NAV1927"));
        m_storageSourceModel = new DefaultTableModel(os, ss)
 {
            // Only the checkbox column accepts edits, so clicking text cells selects the row
            // without opening an editor.
            public boolean isCellEditable(int row, int column) {
                if (column == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        tblInstalledSoftware = new JTable(m_storageSourceModel);
        // DefaultTableModel reports Object as the class of every column, so without this renderer
        // and editor the Boolean cells would show as the text "true"/"false" instead of
        // checkboxes.
        tblInstalledSoftware.getColumnModel().getColumn(0)
                .setCellRenderer(tblInstalledSoftware.getDefaultRenderer(Boolean.class));
        tblInstalledSoftware.getColumnModel().getColumn(0)
                .setCellEditor(tblInstalledSoftware.getDefaultEditor(Boolean.class));

        tblInstalledSoftware.setShowHorizontalLines(false);
        tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);

        tblInstalledSoftware.setGridColor(Color.white);
        tblInstalledSoftware.setFont(font);
        tblInstalledSoftware.setBackground(Color.white);
        // Allows one contiguous range, which is what tableChanged needs to highlight rows 0 and 1
        // together.
        tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // With auto-resize off, the preferred widths below are kept as set (30, 150, 70, 120) and
        // the scroll pane scrolls horizontally if they exceed the view.
        tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
        tblInstalledSoftware.setCellSelectionEnabled(false);
        tblInstalledSoftware.setRowSelectionAllowed(true);
        tblInstalledSoftware.setColumnSelectionAllowed(false);

        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(30);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(150);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(70);
        tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(3)).setPreferredWidth(120);

        tblInstalledSoftware.revalidate();
        tblInstalledSoftware.repaint();

        // Registered only after the table is configured; from here on each committed checkbox edit
        // calls tableChanged.
        tblInstalledSoftware.getModel().addTableModelListener(this);
        
        scrollPane.getViewport().add(tblInstalledSoftware);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
		
		Layouter pnlStorageSrc = new Layouter(pnlStorage);
		pnlStorageSrc.add(scrollPane,5,20,940,980,true,0,0,0,0,0);

        return pnlStorage;
	}


	/**
	 * Turns off header reordering, paints the table and the shared scrollPane white, and gives the
	 * first column a preferred width of 160. Column i gets a NavTableCellRenderer for each i below
	 * data.size(), so data must not have more elements than the table has columns, or getColumn
	 * throws.
	 */
	public void setTableStyle(NavJTable table, Vector header, Vector data) {
        table.getTableHeader().setReorderingAllowed(false);

        table.setBackground(Color.white);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        table.setShowGrid(false);

        for (int i = 0; i < data.size(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }

        table.getColumn(table.getColumnName(0)).setPreferredWidth(160);

        table.revalidate();
        table.repaint();
    }  
	public JPanel btnPanel(){
		JPanel btnPanel = new JPanel();
		btnPanel.setBorder(new EtchedBorder());
		
		Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(font);
		btnBack.setEnabled(true);
	
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(font);
		// Starts disabled; only tableChanged enables it, once exactly one row is ticked.
		btnNext.setEnabled(false);
		
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setEnabled(false);
		btnFinish.setFont(font);
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);
		
		Layouter layouter = new Layouter(btnPanel);
		layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		
		//Action Listeners Added for the Buttons
		btnNext.addActionListener(new java.awt.event.ActionListener() {
		  /**
		   * Next Button
		   */
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed(e);
				
			}
		});
		
		btnBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnBack_actionPerformed(e);
				
			}
		});
		
		// Finish does nothing on this page
		btnFinish.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
				
			}
		});		
		
		return btnPanel;
	}

	/**
	 * Next Button Click 
	 * @param e
	 */
	void btnNext_actionPerformed(ActionEvent e) {
		// Hands the DAO and selectType forward to the next page's frame before closing this one.
		new NavstoragesystemAssignFrame(this.selectedLun_DAO,selectType);
		this.frame.dispose();
	}
	
	/**
	 * Back Button Click 
	 * @param e
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		// Passes flagExpandType back so the start page is rebuilt with the flag it was opened
		// with.
		new NavStartAssignFrame(this.selectedLun_DAO,flagExpandType);
		this.frame.dispose();
	}
	
	/**
	 * Cancel button click
	 * @param e
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		this.frame.dispose();
	}
	/**
	 * Runs after each edit of the model. It first sets Next from the number of ticked rows, then
	 * sets the row highlight to match the ticks in rows 0 and 1.
	 */
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel)e.getSource();
		String columnName = model.getColumnName(column);
		Object data = model.getValueAt(row, column);
		int rowCount = tblInstalledSoftware.getRowCount();
		// Trace with one tick in row 1: row 0 is unticked, so Next is disabled; row 1 is ticked
		// with a count of 1, so Next is enabled and the loop stops. With both ticked the count is
		// 2, so each ticked row disables Next. With none ticked, every row disables it.
		for(int n=0;n<rowCount;n++) {
			Object checkboxContent = tblInstalledSoftware.getValueAt(n, 0);
			int intgetSelectedRowCount = getSelectedRows();
			if (checkboxContent.toString().equalsIgnoreCase("true")) {
				if(intgetSelectedRowCount<=1) {				
					btnNext.setEnabled(true);
					break;
				} else {
					System.out.println("get the selected no of rows "+intgetSelectedRowCount );
					btnNext.setEnabled(false);
				}
			}else {
				btnNext.setEnabled(false);
			}			
		}
			
		// Reads rows 0 and 1 directly, so the model must have at least two rows. Both ticked
		// selects rows 0–1; only row 0 selects row 0; only row 1 clears and selects row 1; neither
		// clears the selection.
		if(model.getValueAt(0,0).toString().equalsIgnoreCase("true")) {
			if(model.getValueAt(1,0).toString().equalsIgnoreCase("true") && model.getValueAt(0,0).toString().equalsIgnoreCase("true")) {
				tblInstalledSoftware.setRowSelectionInterval(0,1);
			}else {
				tblInstalledSoftware.setRowSelectionInterval(0,0);
			}
		}else if(model.getValueAt(1,0).toString().equalsIgnoreCase("true")) {
			if(model.getValueAt(1,0).toString().equalsIgnoreCase("true") && model.getValueAt(0,0).toString().equalsIgnoreCase("true")) {
				tblInstalledSoftware.setRowSelectionInterval(0,1);
			}else {
				tblInstalledSoftware.clearSelection();
				tblInstalledSoftware.setRowSelectionInterval(1,1);
			}
		}else if(model.getValueAt(0,0).toString().equalsIgnoreCase("true")) {
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(0,0);
		}else if(model.getValueAt(1,0).toString().equalsIgnoreCase("true")) {
			tblInstalledSoftware.clearSelection();
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}else if(model.getValueAt(1,0).toString().equalsIgnoreCase("true") && model.getValueAt(0,0).toString().equalsIgnoreCase("true")) {
			tblInstalledSoftware.setRowSelectionInterval(1,1);
		}else {
			tblInstalledSoftware.clearSelection();
		}
		
	}
	/**
	 * Counts the rows whose column 0 prints as "true". Every cell in that column must be non-null,
	 * because toString is called on each one.
	 */
	private int getSelectedRows() {
		int rowCount = tblInstalledSoftware.getRowCount();
		int rowCountSelected = 0;
		for(int n=0;n<rowCount;n++) {
			Object checkboxContent = tblInstalledSoftware.getValueAt(n, 0);
			if (checkboxContent.toString().equalsIgnoreCase("true")) {
				rowCountSelected = rowCountSelected + 1;
			}
		}
		return rowCountSelected;
	}
}
