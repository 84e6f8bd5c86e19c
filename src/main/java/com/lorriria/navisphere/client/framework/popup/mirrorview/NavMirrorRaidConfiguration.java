/*
 * Builds a panel that pairs the mirror's primary LUN with a secondary RAID group picked from a
 * combo box. At construction it reads the selected rows of static tables in the primary storage,
 * secondary storage and LUN panels, so those panels must be filled and have selections first. It
 * looks up the primary and secondary storage trees through CommonUtility and collects RAID group
 * names cut at "[". It finds the group holding the chosen LUN through getObjectID and fills a
 * one-row table whose second column shows and edits a combo of secondary groups. The table, its
 * combo box and the found group name are published through static fields.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class NavMirrorRaidConfiguration extends JPanel {

	protected JTable tblInstalledSoftware;
	protected Vector headerVector;
	protected Vector dataVector;
	protected Vector userRawVector;
	protected URL url;
	protected Font font;
	protected JScrollPane scrollPane;
	protected NavTableModel tblModel;

	protected JButton btnBrowse;
	protected JButton btnRemove;
	protected JButton btnClear;
	protected NavJTable tblToInstall;
	protected Vector vecHeader;
	protected Vector vecData;
	protected Vector vecRawData;
	protected JScrollPane scrollSelectedFiles;
	protected JTable tblSelectedFiles;
	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;
	protected NavTableModel m_installNavTableModel = null;
	private Vector m_vecExistData = null;
	protected JButton btnRaidGrp;
	String StorageName = "";
	NavTreeXmlDAO rootDAO = null;
	/**
	 * Static, so each new instance overwrites the value seen by every other class; set by
	 * pnlInstalledSoftware to the primary LUN's RAID group name, or left empty when no group
	 * matches.
	 */
	public static String RAIDGroupName;
	/**
	 * Static table rebuilt on each construction; its column 1 uses comboBox as its editor, so the
	 * chosen secondary group can be read from either.
	 */
	public static JTable RAIDTable;
	public DefaultTableModel defaultModel;
	public static JComboBox comboBox;

	NavJTable tblstoragesystem = new NavJTable();

	NAVLanguage NAV = new NAVLanguage();
	/**
	 * initResources runs before the font is built because the font name comes from a language
	 * property; url is later the base for file paths, and setLayout builds the whole panel,
	 * including every lookup in the other panels.
	 */
	public NavMirrorRaidConfiguration() {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url = this.getClass().getResource("NavMirrorRaidConfiguration.class");
		setLayout();
	}

	/**
	 * A no-argument overload, separate from JPanel's setLayout(LayoutManager); it creates the
	 * labels and button and places them through Layouter with fixed numeric arguments.
	 */
	public void setLayout() {
		JLabel lbl_availableStorage = new JLabel();
		lbl_Line = new JLabel();
		lbl_Heading = new JLabel();
		lbl_Line
				.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
						Color.GRAY));
		lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2426"));
		lbl_availableStorage.setText(NAV.getProperty("Navisphere.NAV2440"));
		lbl_availableStorage.setFont(font);

		btnRaidGrp = new JButton();
		btnRaidGrp.setText(NAV.getProperty("Navisphere.NAV2441"));
		btnRaidGrp.setFont(font);
		btnRaidGrp.setBorder(BorderFactory.createRaisedBevelBorder());
		// The button starts disabled; nothing in this class enables it.
		btnRaidGrp.setEnabled(false);
		btnRaidGrp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				btnnewRaidGrp_actionPerformed(actionEvent);
			}
		});

		Layouter adder = new Layouter(this);
		adder.add(lbl_Heading, 10, 5, 995, 100, true, 0, 0, 0, 0, 0);
		adder.add(lbl_Line, 10, 110,995, 130, true, 0, 0, 0, 0, 0);
		adder.add(lbl_availableStorage, 10, 140, 990, 320, true, 0, 0, 0, 0, 0);
		adder.add(btnRaidGrp, 620, 370, 940, 460, true, 0, 0, 0, 0, 0);		
		// pnlInstalledSoftware runs here, so the tree lookups and the static fields it sets happen
		// during construction.
		adder.add(pnlInstalledSoftware(), 10, 330, 990, 990, true, 0, 0, 0,
				0, 0);

	}

	public JPanel pnlInstalledSoftware() {

		JPanel pnlInstalledSoftware = new JPanel();

		headerVector = new Vector();
		dataVector = new Vector();

		userRawVector = new Vector();
		scrollPane = new JScrollPane();

		NavParseTableXML xmlTable = new NavParseTableXML(CommonUtility
				.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28")));
		userRawVector = xmlTable.parseTableXML("software");

		headerVector.removeAllElements();

		// Exactly two columns; column 1 must exist because it later gets the combo renderer and
		// editor.
		headerVector.add(0, "Primary LUN Name");
		headerVector.add(1, "Secondary RAID Group");

		Vector rawdataVector = new Vector();
		String stgSys = "";
		String stgSys1 = "";

		Vector CunrentRaidVector = new Vector();
		Vector CunrentRaidSecondVector = new Vector();
		Object obj = null;
		String Systemname = "";
		String LUN ="";

		// primary storage system chosen in the primary storage panel
		int iRowIndex = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware
				.getSelectedRow();
		// A row must be selected in the primary table: getSelectedRow returns -1 otherwise and
		// getValueAt would then fail.
		String sPrimaryStorName = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(iRowIndex, 0).toString().trim();
		NavTreeXmlDAO primaryDao;
		// A primary name ending in "Bott-92" selects node "F3" and label "CX1". Any other name
		// selects "F4" and "CX2". getObjectID repeats this test and must stay in step with it.
		if(sPrimaryStorName.endsWith("Bott-92")){			
			StorageName = "CX1";
			primaryDao = CommonUtility.getObjectById("F3");
		}else{
			StorageName = "CX2";
			primaryDao = CommonUtility.getObjectById("F4");
		}
		
		NavTreeXmlDAO FractureDao = new NavTreeXmlDAO();

		NavTreeXmlDAO FractureDao1;
		
		/*--------------Secondary Source---------------*/
		
		int iRowIndex1 = NavMirrorViewSecondaryStoragePanel.tblInstalledSoftware
				.getSelectedRow();
		String sSecStorName = NavMirrorViewSecondaryStoragePanel.tblInstalledSoftware
				.getValueAt(iRowIndex1, 0).toString();
		// Same name test as the primary side, choosing which storage tree supplies the secondary
		// RAID groups.
		if (sSecStorName.endsWith("Bott-92")) {
			FractureDao1 = CommonUtility.getObjectById("F3");
		} else {
			FractureDao1 = CommonUtility.getObjectById("F4");
		}
		NavTreeXmlDAO FractureRaidDao1 = new NavTreeXmlDAO();
		FractureRaidDao1 = CommonUtility.getObjectById(FractureDao1, "RAID");		
		// Each child name is cut before its first "[", so "RG 3 [RAID 5]" becomes "RG 3 " with its
		// trailing space; every child name must contain "[" or substring(0, -1) throws.
		for(int k=0;k<FractureRaidDao1.getChildCount();k++) {
			NavTreeXmlDAO FractRaidDao = (NavTreeXmlDAO) FractureRaidDao1.getChildAt(k);
			String  CurRaidName = FractRaidDao.getName();
			int iBrStart = CurRaidName.indexOf("[");
			String strRaidName = CurRaidName.substring(0, iBrStart);
			CunrentRaidSecondVector.add(strRaidName);
		}//for
		/*--------------------------------*/
		
		NavTreeXmlDAO BlockDao = new NavTreeXmlDAO();

		// The primary storage's "RAID" node, whose children are RAID groups holding LUN nodes; the
		// loop below collects their cut names the same way.
		BlockDao = CommonUtility.getObjectById(primaryDao, "RAID");

		for(int i=0;i<BlockDao.getChildCount();i++) {
			NavTreeXmlDAO BlockRaidDao = (NavTreeXmlDAO) BlockDao.getChildAt(i);
			String  CurRaidName = BlockRaidDao.getName();
			int iBrStart = CurRaidName.indexOf("[");
			String strRaidName = CurRaidName.substring(0, iBrStart);
			CunrentRaidVector.add(strRaidName);
		}//for
		
		// LUN name comes from the selected row; with no selection the loop leaves the last row's
		// name, e.g. three rows give row 2's value, and an empty table leaves it empty.
		int iRowIndex2 = NavMirrorViewStorageLUNPanel.selectedTable.getSelectedRow();		
		String MirrorPrimaryLUName = "";
		int iRow = NavMirrorViewStorageLUNPanel.selectedTable.getRowCount();		
		if(iRowIndex2 != -1){
			MirrorPrimaryLUName =NavMirrorViewStorageLUNPanel.selectedTable.getValueAt(iRowIndex2, 0).toString();
		}else{
			for ( int i = 0; i < iRow; i++) {
				MirrorPrimaryLUName = NavMirrorViewStorageLUNPanel.selectedTable.getValueAt(i, 0).toString();				
			}
		}
		// Object ID of the first-column LUN within the primary storage's "LunFolders" tree; empty
		// when no name matches.
		String LuNObjectID = getObjectID(MirrorPrimaryLUName.trim());
		RAIDGroupName = "";

		// Two-level walk: RAID groups, then their children. Object IDs are compared ignoring case,
		// and if several children match, the last one sets RAIDGroupName.
		Enumeration enum1 = BlockDao.children();
		while (enum1.hasMoreElements()) {
			NavTreeXmlDAO primary = (NavTreeXmlDAO) enum1.nextElement();

			Enumeration enum2 = primary.children();
			while (enum2.hasMoreElements()) {

				NavTreeXmlDAO secondary = (NavTreeXmlDAO) enum2.nextElement();
				if (secondary.getName() != "DISKS"
						&& secondary.getName() != "Private LUNs") {
				}
				// On a match the owning RAID group's name, cut at "[", goes into the static
				// RAIDGroupName. Without a match it stays empty.
				// iRowIndex is reused here as a bracket position.
				if (secondary.getObjectId().equalsIgnoreCase(LuNObjectID)) {
					NavTreeXmlDAO parentTitdao = (NavTreeXmlDAO) secondary.getParent();
					RAIDGroupName = parentTitdao.getName();
					iRowIndex = RAIDGroupName.indexOf("[");
					RAIDGroupName = RAIDGroupName.substring(0, iRowIndex);
				}
			}
		}

		RAIDTable = new JTable();
		// The model is built over dataVector, which is still empty; the row added to dataVector
		// further down shows in the table because DefaultTableModel keeps this vector itself, not
		// a copy.
		defaultModel = new DefaultTableModel(dataVector, headerVector);
		RAIDTable.setModel(defaultModel);

		// A single combo over the secondary group names serves as the column-1 editor; the
		// renderer below builds its own combo over the same vector.
		comboBox = new JComboBox(CunrentRaidSecondVector);
		
		// preselect the first secondary RAID group, if any
		if (CunrentRaidSecondVector.size() > 0) {
			// The first secondary group becomes the row's initial column-1 value; with no groups
			// stgSys1 stays empty.
			comboBox.setSelectedItem(CunrentRaidSecondVector.elementAt(0));
			stgSys1 = comboBox.getSelectedItem().toString();
		}
		RAIDTable.setRowHeight(22);			 
		
		// Rendering and editing use different combo instances, so the renderer only mirrors the
		// cell value while the editor holds the user's live choice.
		RAIDTable.getColumnModel().getColumn(1).setCellRenderer(new MyComboBoxRenderer(CunrentRaidSecondVector));
		RAIDTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(comboBox));
		RAIDTable.revalidate();
		RAIDTable.repaint();	
		
		/*-------------------------------------*/

		String stgSys2 = "";
		// LUN names containing "Meta" show "[N/A]" in place of a group; otherwise "LUN 7" in group
		// "RG 2 " becomes "LUN 7 [ RG 2 ]".
		if (MirrorPrimaryLUName.indexOf("Meta") != -1)
			Systemname = MirrorPrimaryLUName + " [N/A]";
		else
			Systemname = MirrorPrimaryLUName + " [ " + RAIDGroupName + "]";
		rawdataVector.add(0, Systemname);
		rawdataVector.add(1, stgSys1);
		// The single row: primary LUN label in column 0 and the preselected secondary group in
		// column 1.
		dataVector.add(rawdataVector);

		tblstoragesystem.setShowHorizontalLines(false);
		tblstoragesystem.setShowVerticalLines(false);
		tblstoragesystem.setShowGrid(false);
		tblstoragesystem.setGridColor(Color.white);
		tblstoragesystem.setFont(font);
		tblstoragesystem.setBackground(Color.white);
		tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tblstoragesystem.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Cell selection off with row selection on makes a click select a whole row.
		tblstoragesystem.setCellSelectionEnabled(false);
		tblstoragesystem.setRowSelectionAllowed(true);
		tblstoragesystem.setColumnSelectionAllowed(false);

		// RAIDTable is the only table placed in the scroll pane.
		scrollPane.getViewport().add(RAIDTable);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);

		Layouter scrollLayout = new Layouter(pnlInstalledSoftware);
		scrollLayout.add(scrollPane, 3, 220, 970, 990, true, 0, 0, 0, 0, 0);

		return pnlInstalledSoftware;
	}

	void btnnewRaidGrp_actionPerformed(ActionEvent e) {
	}

	/**
	 * Uses the scrollPane field, so it must run after pnlInstalledSoftware created it. The
	 * renderer loop runs once per element of data, so the table needs at least data.size() columns
	 * or getColumn throws.
	 */
	public void setTableStyle(NavJTable tableName, Vector header, Vector data) {
		// user cannot change column orders.
		tableName.getTableHeader().setReorderingAllowed(false);
		tableName.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		tableName.setShowGrid(false);
		for (int iInd = 0; iInd < data.size(); iInd++) {
			tableName.getColumnModel().getColumn(iInd).setCellRenderer(
					new NavTableCellRenderer());
		}
		tableName.getColumn(tableName.getColumnName(0)).setPreferredWidth(160);
		tableName.revalidate();
		tableName.repaint();
	}

	/**
	 * getSelectedRows is ascending and each removal shifts later rows up by one, so the count
	 * already removed is subtracted: selection [1, 3, 4] removes rows 1, 2 and 2.
	 */
	private void removeRows() {
		int offset = 0;
		int[] selRows = tblSelectedFiles.getSelectedRows();
		for (int i = 0; i < selRows.length; i++) {
			m_installNavTableModel.removeRow(selRows[i] - offset);
			offset++;
		}
	}
	
	/**
	 * Repeats the primary "Bott-92" test to choose the same storage tree, then walks its
	 * "LunFolders" subtree depth-first; the last matching node's object ID wins, and the result is
	 * empty when none matches.
	 */
	public String getObjectID(String LunName){
		String ObjectID = "0";
		NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();
		NavTreeXmlDAO RefChild = new NavTreeXmlDAO();
		String LuNObjectID = "";
		int iRowIndex1 = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware
				.getSelectedRow();
		Object obj = null;
		String sPrimaryStorName = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware
				.getValueAt(iRowIndex1, 0).toString().trim();
		if (sPrimaryStorName.endsWith("Bott-92")) {
			obj = CommonUtility.getObjectById("F3");
		} else {
			obj = CommonUtility.getObjectById("F4");
		}
		Enumeration enum1 = CommonUtility.getObjectById((NavTreeXmlDAO) obj,
				"LunFolders").depthFirstEnumeration();
		while (enum1.hasMoreElements()) {
			lunDAO = (NavTreeXmlDAO) enum1.nextElement();
			// The name must equal LunName or continue past it with a space, so "LUN 1" does not
			// match "LUN 10".
			if (lunDAO.getName().equals(LunName) || lunDAO.getName().startsWith(LunName + " ")) {
				LuNObjectID = lunDAO.getObjectId();
			}
		}

		return LuNObjectID;
	}

	/**
	 * Returns the field itself, not a copy, so changes by the caller show here too.
	 */
	public Vector getTableDataVector() {
		return m_vecExistData;
	}
	
	/**
	 * Builds a confirmation message and title from language properties and an icon path under url,
	 * then adds the dialog to NavMainApplet.desktop so it appears inside the applet's desktop.
	 */
	private void showConfirmDialog() {

		JFrame newFrame = new JFrame();
		JPanel dialog = null;
		StringBuffer sbfrConfirmMsg = new StringBuffer();

		String sfrConfirmMsg = NAV.getProperty("Navisphere.NAV0673");
		sbfrConfirmMsg.append(sfrConfirmMsg);

		// Title of the dialog.
		String sfrTitle = NAV.getProperty("Navisphere.NAV0695");

		// Icon path
		String sfrIconPath = CommonUtility.getBaseFilePath(url,
				"/images/tree/nv_window.gif");

		NavSuccessErrorDialog navErrDialog = new NavSuccessErrorDialog(
				newFrame, dialog, sfrTitle, sfrIconPath, null, sbfrConfirmMsg
						.toString(), true);

		NavMainApplet.desktop.add(navErrDialog);

	}
	//***** Local class for modeless editing of rows of a table *****
    public class RowEditor implements TableCellEditor {
      /**
       * Keys are Integer row numbers; rows without an entry fall back to defaultEditor, a plain
       * text-field editor.
       */
      protected Hashtable editors;  // map of TableCellEditors, for each row
      /**
       * editor is whatever the last selectEditor call picked; every delegating method uses it, so
       * it is null until isCellEditable or shouldSelectCell has run.
       */
      protected TableCellEditor editor, defaultEditor;
      JTable table;
      
      /**
       * Constructs a RowEditor.
       */
      public RowEditor(JTable table) {
        this.table = table;
        editors = new Hashtable();
        defaultEditor = new DefaultCellEditor(new JTextField());
      }
    
      /**
       * @param row a cell row number
       * @param editor a cell editor which is in effect for that row
       */
      public void setEditorAt(int row, TableCellEditor editor) {
        // A second call for the same row replaces that row's earlier editor.
        editors.put(new Integer(row), editor);
      }
    
      /** Returns the component of the current cell editor. 
       * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent
       */
      public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
    
        // Delegates to the editor picked from the last event, not one looked up again for this row
        // argument.
        return editor.getTableCellEditorComponent(table, value, isSelected, row,
          column); 
      }
    
    
      // controls cell editing activities via underlying cell editors
      public Object getCellEditorValue() {return editor.getCellEditorValue();}
    
      public boolean stopCellEditing() {return editor.stopCellEditing();}
    
      public void cancelCellEditing() {editor.cancelCellEditing();}
    
      /**
       * Picks the row's editor before asking it; a null event uses the anchor row, and a non-null
       * event that is not a MouseEvent fails the cast.
       */
      public boolean isCellEditable(EventObject anEvent) {
        selectEditor((MouseEvent)anEvent);
        return editor.isCellEditable(anEvent);
      } 
    
      /**
       * The listener attaches to the current editor only; after selectEditor switches editors it
       * is not moved.
       */
      public void addCellEditorListener(CellEditorListener l) {
        editor.addCellEditorListener(l);
      } 
    
      public void removeCellEditorListener(CellEditorListener l) {
        editor.removeCellEditorListener(l);
      }
    
      public boolean shouldSelectCell(EventObject anEvent) {
        selectEditor((MouseEvent)anEvent);
        return editor.shouldSelectCell(anEvent);
      }
    
      /**
       * Chooses an editor from the {@code editors} HashTable using the
       * row number as the key.
       */
      protected void selectEditor(MouseEvent event) {
        int row;
        if (event==null) {
          // Without an event the anchor of the selection model stands in for the clicked row.
          row = table.getSelectionModel().getAnchorSelectionIndex();
        } else {
          // rowAtPoint gives -1 outside any row; no editor is stored under -1, so the default
          // editor is used.
          row = table.rowAtPoint(event.getPoint());
        }
        editor = (TableCellEditor)editors.get(new Integer(row));
        if (editor==null) {
          editor = defaultEditor;
        }
      }
    } 
	
    /**
     * Cell editor that edits through a combo box holding the given items.
     */
    public class MyComboBoxEditor extends DefaultCellEditor {
		public MyComboBoxEditor(String[] items) {
			super(new JComboBox(items));
		}
	}
    
    /**
     * One combo instance serves every cell; it is reconfigured and returned on each call rather
     * than creating a component per cell.
     */
    public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {
	    public MyComboBoxRenderer(Vector items) {
	 	super(items);
	}
	public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			// Selection colors follow the table's own, so the combo matches selected and
			// unselected rows.
			if (isSelected) {
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}

			// Shows the cell's value as the combo's current item before the table paints it.
			setSelectedItem(value);
			return this;
		}
	}

}
