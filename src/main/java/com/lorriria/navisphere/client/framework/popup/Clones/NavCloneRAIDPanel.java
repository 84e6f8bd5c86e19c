/*
 * Builds one page of a clone-creation wizard: a side image and title, plus a one-row table that
 * pairs the chosen source LUN and its RAID group with a combo box of candidate clone RAID groups,
 * above Back/Next/Finish/Cancel buttons. The constructor loads language resources and then calls
 * getPanels, which lays out the content panel from setLayout and the button strip from btnPanel.
 * pnlStorageSystem reads the current selections from static tables of NavStorageClonePanel and
 * NavCloneSourceLunPanel, so those pages must have been built first. It then walks the storage
 * system's object tree to list RAID groups and find the LUN's group, and publishes RAIDTable,
 * RAIDGroupName and comboBox as statics. Next and Back each construct the neighbouring wizard
 * frame and dispose the owning frame.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class NavCloneRAIDPanel extends JPanel {

	NAVLanguage NAV = new NAVLanguage(); // Initialize NAVLanguage Class
    protected Font font;
    protected Font fontTlBorder;
    protected TitledBorder titleBorder;

    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;

    protected URL url;
    protected String strText;

    protected String status = "";
    protected Icon imgIcon;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected NavCloneRAIDFrame frame;
    
    protected JRadioButton radioStripe;
    protected JRadioButton radioConcatenate;

    protected String selectType;
    protected String flagExpandType;

    NavJTable tblstoragesystem = new NavJTable();
    Vector  headerVector = new Vector();
    Vector  dataVector = new Vector();
    Vector  userRawVector = new Vector();
    JScrollPane scrollPane = new JScrollPane();
    /**
     * These three statics are replaced each time a panel is built, so any other class reading them
     * sees the most recently constructed page.
     */
    public static JTable RAIDTable;
    public DefaultTableModel defaultModel;
    /**
     * Keeps its value across panels: if no LUN matches in pnlStorageSystem, it still holds the
     * previous panel's group, or null on first use.
     */
    public static String RAIDGroupName; 
    public static JComboBox comboBox;

    public NavCloneRAIDPanel(NavCloneRAIDFrame frame1, NavTreeXmlDAO lun_DAO) {

        // Must run before the font lookups below, which read properties through NAV.
        NAV.initResources(); // Get resources from properties file.
        font = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12);
        fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// Base location of this class's resource, passed to CommonUtility.getBaseFilePath to
		// resolve the side image and the table XML file.
		url = this.getClass().getResource("NavCloneRAIDPanel.class");

        
		selectedLun_DAO = lun_DAO;
		System.out.println("The Selected DAO   NavCloneRAIDPanel   :"+selectedLun_DAO);
        frame = frame1;
        
        // Runs last because setLayout and pnlStorageSystem read url, and the button handlers use
        // frame and selectedLun_DAO.
        getPanels();
    }

    public void getPanels(){
		Layouter g = new Layouter(this);
		g.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		g.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}
    
    /**
     * No-argument overload of Container.setLayout; it sets no layout manager and only builds and
     * returns the content panel.
     */
    public JPanel setLayout() {

        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        JLabel imgLabel1 = new JLabel();
        imgLabel1.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif")));
        panel2.add(imgLabel1);

        JLabel labelRAID = new JLabel();
        labelRAID.setText(NAV.getProperty("Navisphere.NAV2427"));
        labelRAID.setFont(font);
        
        JPanel panelRaid = new JPanel();
        panelRaid.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        
        Layouter rple = new Layouter(panelRaid);
        rple.add(labelRAID, 5, 10, 990, 325, true, 0, 0, 0, 0, 0);
        rple.add(pnlStorageSystem(), 10, 330, 990, 990, true, 0, 0, 0, 0, 0);

        Layouter rpl = new Layouter(panel1);
        rpl.add(panel2, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
        JLabel labelTitle = new JLabel();
        labelTitle.setText(NAV.getProperty("Navisphere.NAV2426"));
        rpl.add(labelTitle, 325, 30, 999, 150, true, 0, 0, 0, 0, 0);
        rpl.add(panelRaid, 325, 160, 999, 999, true, 0, 0, 0, 0, 0);
          
        return panel1;
    }
    
    private JPanel pnlStorageSystem() {
        
        JPanel pnl = new JPanel();
                
        // The parsed "software" table is stored in userRawVector; the rows shown come from the
        // object tree instead.
        userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28")))
		.parseTableXML("software");
    	
    	headerVector.add("Source LUN[RAID Group ID]");
		headerVector.add("Clone RAID Group");
		
		Vector v = new Vector();
		NavTableDAO d = new NavTableDAO();
		d.setDisplayString("Oracle_DB");
		v.addElement(d);
		
		NavTableDAO d1 = new NavTableDAO();
		d1.setDisplayString("Raid Group 1");
		v.addElement(d1);
				
		
		Vector tempDataVector = new Vector();
		String strTemp="";
		Vector comboBoxValues = new Vector();
		
		// Reads the storage system chosen on the earlier clone page; a first-column label ending
		// in "Bott-92" selects tree object "F3", any other label "F4".
		int selectedSANCopyRow = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
    	NavTreeXmlDAO SelectedStorageSystem;
    	if(NavStorageClonePanel.tblInstalledSoftware.getValueAt(selectedSANCopyRow, 0).toString().endsWith("Bott-92")){
			SelectedStorageSystem = CommonUtility.getObjectById("F3");
		}
		else{
			SelectedStorageSystem = CommonUtility.getObjectById("F4");
		}
    	
    	/*
    	 * THis comes from Object Tree of selected Storage System
    	 */
    	
    	NavTreeXmlDAO objtreeDAO = new NavTreeXmlDAO();
    	// Each child of the RAID folder is a RAID group whose name holds the display text before
    	// the first "[", e.g. "RG1[5]" yields "RG1". A name without "[" makes substring throw.
    	NavTreeXmlDAO objtreeRAIDGrDAO = CommonUtility.getObjectById(SelectedStorageSystem, "RAID");
    	String RaidGroupChildName=null;
    	for(int jCount= 0;jCount < objtreeRAIDGrDAO.getChildCount();jCount++){
    		objtreeDAO = (NavTreeXmlDAO) objtreeRAIDGrDAO.getChildAt(jCount);
    		RaidGroupChildName = objtreeDAO.getName();
    		RaidGroupChildName = RaidGroupChildName.substring(0,RaidGroupChildName.indexOf("["));
    		comboBoxValues.add(RaidGroupChildName);
    	}
    	
		// With a selected row, that row's LUN name is used; with none, the loop leaves the last
		// row's name, or "" for an empty table.
		int RowValue = NavCloneSourceLunPanel.selectedTable.getSelectedRow();
		int RowCount =NavCloneSourceLunPanel.selectedTable.getRowCount();
		String SelectedLunName = "";
		if(RowValue!=-1)
			SelectedLunName =NavCloneSourceLunPanel.selectedTable.getValueAt(RowValue,0).toString();
		else
		{
			for (int j = 0; j < RowCount; j++) {
				SelectedLunName = NavCloneSourceLunPanel.selectedTable.getValueAt(j, 0).toString();
				System.out.println("RowValue FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFffffffffffff + " + SelectedLunName);
			}
		}
		
		Vector MetaLUNVector = new Vector();
		// Collects meta LUN names the same way, text before "[", so the selected LUN can be tested
		// for membership below.
		NavTreeXmlDAO metaLunFolder = CommonUtility.getObjectById(SelectedStorageSystem, "LUN_Metal");
		System.out.println("metalundao metalundao metalundao"  + metaLunFolder.getName());
		Enumeration metaLunEnum= metaLunFolder.children();
		while (metaLunEnum.hasMoreElements()) {
			NavTreeXmlDAO MetaDAO = (NavTreeXmlDAO) metaLunEnum.nextElement();
			String myObjectname = MetaDAO.getName();
			MetaLUNVector.add(myObjectname.substring(0, myObjectname.indexOf("[")));
		}

		String MetaLUNName = "";
		int MetaLUNSeleted = 0;
		
		// A selected meta LUN has no single RAID group
		if (MetaLUNVector.contains(SelectedLunName)) {

			System.out.println("Selected lun is metaLUn");

			Enumeration metast = metaLunFolder.children();
			while (metast.hasMoreElements()) {

				NavTreeXmlDAO treedaoselectedMeta1 = (NavTreeXmlDAO) metast.nextElement();
				String metamyObject = treedaoselectedMeta1.getName();

				MetaLUNName = "";

				if (metamyObject.indexOf("[") != -1)
					MetaLUNName = metamyObject.substring(0, metamyObject.indexOf("["));

				// On a match the text between "[" and ";" is turned into a LUN_ id for the log,
				// e.g. "Meta1[7;x]" gives "LUN_7", and the flag is set. The name must contain ";"
				// after "[".
				if (SelectedLunName.equals(MetaLUNName)) {

					String metatreeDAOName = metamyObject.substring(metamyObject.indexOf("[") + 1, metamyObject.indexOf(";"));
					String TreeMetaLUN = "LUN_" + metatreeDAOName;
					System.out.println("TREE META LUN IS " + TreeMetaLUN);
					MetaLUNSeleted = 1;
				}
			}

		}

		Enumeration Lungrpchild = objtreeRAIDGrDAO.children();
		while (Lungrpchild.hasMoreElements()) {
			NavTreeXmlDAO RaidGrpchildDAO = (NavTreeXmlDAO) Lungrpchild.nextElement();
			System.out.println("THe RAIDGrpChildNames is LLLLLLLLLLLLLLLLLL " + RaidGrpchildDAO.getName());
			
			Enumeration DAOchild = RaidGrpchildDAO.children();
			while (DAOchild.hasMoreElements()) {
				NavTreeXmlDAO daoValue = (NavTreeXmlDAO) DAOchild.nextElement();
				System.out.println("THe LUNsDAO is LLLLLLLLLLLLLLLLLL " + daoValue.getName());
				
				// The DISKS child of each RAID group is skipped; every other child is a LUN entry.
				if (!"DISKS".equals(daoValue.getName())) {
					// The exact check after startsWith keeps "LUN 1" from matching "LUN 10[...]":
					// the text before "[" must equal the selected name once trimmed. The parent's
					// name up to "[" gives the group.
					if ((daoValue.getName().startsWith(SelectedLunName))&& (daoValue.getName().indexOf("[")!= -1)&& (daoValue.getName().substring(0, daoValue.getName().indexOf("["))).trim().equals(SelectedLunName)) {
						RAIDGroupName = ((NavTreeXmlDAO) daoValue.getParent()).getName();       
						RAIDGroupName = RAIDGroupName.substring(0, RAIDGroupName.indexOf("["));
						System.out.println("RAIDGroupName RAIDGroupName " + RAIDGroupName);
					}

					// For a meta LUN this runs after the match test, so "N/A" overwrites any group
					// found, once at least one non-DISKS child exists.
					if (MetaLUNSeleted != 0) {
						RAIDGroupName = "N/A";
					}
				}
			}

		}

				
		// The model wraps dataVector, and the single row is appended to that vector at the end of
		// this method rather than through the model.
		RAIDTable = new JTable();
		defaultModel = new DefaultTableModel(dataVector, headerVector);
		RAIDTable.setModel(defaultModel);

    	comboBox = new JComboBox(comboBoxValues);
		String val="";
		// Picks the first combo value that differs from the source group, ignoring case, as the
		// default clone group. With values [RG0, RG1] and RAIDGroupName "RG0", the combo shows RG1
		// and val is "RG1"; if every value matches or the list is empty, val stays "".
		for(int k=0;k<comboBoxValues.size();k++){
			if((comboBoxValues.elementAt(k).toString()).equalsIgnoreCase(RAIDGroupName))
			{

			}
			else
			{
				comboBox.setSelectedItem(comboBoxValues.elementAt(k));
				val = comboBox.getSelectedItem().toString();
				break;
			}
		
			}

		RAIDTable.setRowHeight(22);

		// The renderer is a separate combo with the same values that shows the cell value. The
		// editor wraps the shared static comboBox, so an edit changes the selection other classes
		// read.
		RAIDTable.getColumnModel().getColumn(1).setCellRenderer(new MyComboBoxRenderer(comboBoxValues));
		RAIDTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(comboBox));

		RAIDTable.revalidate();
		RAIDTable.repaint();

		// First cell combines LUN and group, e.g. "LUN 5" and "RG 0" give "LUN 5 [ RG 0]".
		tempDataVector.add(0, SelectedLunName + " [ "
				+ RAIDGroupName + "]");
		tempDataVector.add(1, val);

		dataVector.add(tempDataVector);
        
        tblstoragesystem.setShowHorizontalLines(false);
        tblstoragesystem.setShowVerticalLines(false);
		tblstoragesystem.setShowGrid(false);
		tblstoragesystem.setGridColor(Color.white);
		tblstoragesystem.setFont(font);
		tblstoragesystem.setBackground(java.awt.Color.white);
		tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblstoragesystem.setAutoResizeMode(tblstoragesystem.AUTO_RESIZE_OFF);
		tblstoragesystem.setCellSelectionEnabled(false);
		tblstoragesystem.setRowSelectionAllowed(true);
		tblstoragesystem.setColumnSelectionAllowed(false);
        // The scroll pane shows RAIDTable; the styling above applies to tblstoragesystem.
        scrollPane.getViewport().add(RAIDTable);
        scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		
		JPanel panel1 = new JPanel();
        JLabel label1 = new JLabel(NAV.getProperty("Navisphere.NAV2428"));
        JLabel label2 = new JLabel("            ");
        JButton btnBrowse = new JButton(NAV.getProperty("Navisphere.NAV2429"));
        // Browse is created disabled and has no listener here.
        btnBrowse.setEnabled(false);
        
        
		panel1.add(label1);
		panel1.add(label2);
		panel1.add(btnBrowse);
		
		Layouter lystorage = new Layouter(pnl);
		lystorage.add(panel1,3,3,950,150,true,0,0,0,0,0);
		
		lystorage.add(scrollPane,3,155,950,950,true,0,0,0,0,0);
        
        return pnl;
    }

  
	public void setTableStyle(NavJTable tbl, Vector columnNames, Vector data){
        tbl.getTableHeader().setReorderingAllowed(false);
        tbl.setBackground(Color.white);
		
        scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		
		tbl.setShowGrid(false);
		tbl.setRowHeight(20);
		
		for(int i=0;i<data.size();i++){
			
		}
		
		// Column 1 gets a RowEditor so each row can use its own editor, with a text field as the
		// fallback.
		tbl.getColumnModel().getColumn(1).setCellEditor(new RowEditor(tbl));
		
		tbl.getColumn(tbl.getColumnName(0)).setPreferredWidth(160);
		tbl.revalidate();
		tbl.repaint();

	}

	
    /**
     * Next, Back and Cancel each close the owning frame after their action. Finish starts disabled
     * and its listener does nothing.
     */
    public JPanel btnPanel() { // Button panel on Bottom
        JPanel panelbtn = new JPanel();
        panelbtn.setBorder(new EtchedBorder());
        Font fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(fontTlBorder);

        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(fontTlBorder);

        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setEnabled(false);
        btnFinish.setFont(fontTlBorder);

        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(fontTlBorder);

        Layouter mainLayouter = new Layouter(panelbtn);
        mainLayouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
        mainLayouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
        mainLayouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
        mainLayouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	btnNext_actionPerformed(evt);
            }
        });

        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBack_actionPerformed(evt);
            }
        });

        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            }
        });
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancel_actionPerformed(evt);
            }
        });
        return panelbtn;
	}    
	
    /**
     * Opens the assign-clone frame with the same LUN DAO before disposing this frame, so the
     * wizard moves forward without a gap.
     */
    void btnNext_actionPerformed(ActionEvent e) {
    	
    	NavAssignCloneFrame createCloneOk = new NavAssignCloneFrame(selectedLun_DAO);
    	frame.dispose();
    }

    /**
     * Returns to the clone-name frame with the same LUN DAO, then disposes this one.
     */
    void btnBack_actionPerformed(ActionEvent e) {

    	NavCloneNameFrame cloneNameFrame = new NavCloneNameFrame(selectedLun_DAO);
    	frame.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
    	frame.dispose();
    }
    
    /**
     * Delegates every editor call to the editor chosen for the row being edited. The editors map
     * is keyed by row index.
     */
    public class RowEditor implements TableCellEditor {
    	protected Hashtable editors;
    	protected TableCellEditor editor, defaultEditor;
    	JTable table;

    	public RowEditor(JTable table) {
    		this.table = table;
    		editors = new Hashtable();
    		defaultEditor = new DefaultCellEditor(new JTextField());
    	}

    	/**
    	 * @param row
    	 *            table row
    	 * @param editor
    	 *            table cell editor
    	 */
    	public void setEditorAt(int row, TableCellEditor editor) {
    		// A later call for the same row replaces the earlier editor, because the map key is
    		// the boxed row number.
    		editors.put(new Integer(row), editor);
    	}

    	/**
    	 * Delegates to editor, which is only set by selectEditor. JTable calls isCellEditable
    	 * before asking for the component, so the row's editor is chosen first.
    	 */
    	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int row, int column) {
    						
    			return editor.getTableCellEditorComponent(table, value, isSelected, row,column);
    	}

    	public Object getCellEditorValue() {
    		return editor.getCellEditorValue();
    	}

    	public boolean stopCellEditing() {
    		return editor.stopCellEditing();
    	}

    	public void cancelCellEditing() {
    		editor.cancelCellEditing();
    	}

    	public boolean isCellEditable(EventObject anEvent) {
    		selectEditor((MouseEvent) anEvent);
    		return editor.isCellEditable(anEvent);
    	}

    	public void addCellEditorListener(CellEditorListener l) {
    		editor.addCellEditorListener(l);
    	}

    	public void removeCellEditorListener(CellEditorListener l) {
    		editor.removeCellEditorListener(l);
    	}

    	public boolean shouldSelectCell(EventObject anEvent) {
    		selectEditor((MouseEvent) anEvent);
    		return editor.shouldSelectCell(anEvent);
    	}

    	/**
    	 * A null event, as JTable passes when editing starts without a mouse, falls back to the
    	 * selection anchor row; otherwise the row under the click is used. Rows without a
    	 * registered editor get the text-field default.
    	 */
    	protected void selectEditor(MouseEvent e) {
    		int row;
    		if (e == null) {
    			row = table.getSelectionModel().getAnchorSelectionIndex();
    		} else {
    			row = table.rowAtPoint(e.getPoint());
    		}
    		editor = (TableCellEditor) editors.get(new Integer(row));
    		if (editor == null) {
    			editor = defaultEditor;
    		}
    		
    	}

    }

    /**
     * A DefaultCellEditor backed by a new combo box over the given item array.
     */
    public class MyComboBoxEditor extends DefaultCellEditor {
    	public MyComboBoxEditor(String[] items) {
    		super(new JComboBox(items));
    		System.out.println("Came indsied the Combo box exditoroe Dddd "
    				+ items.toString());
    	}
    }

    /**
     * One combo instance paints every cell in the column. Each call re-selects the cell's value
     * and copies the table's selection or normal colors, so no state from the previous cell
     * carries over.
     */
    public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {
    

		public MyComboBoxRenderer(Vector RAIDName) {
			super(RAIDName);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int col) {

			if (isSelected) {
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}

			setSelectedItem(value);
			return this;

		}
	}

}
