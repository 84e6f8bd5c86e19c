/*
 * Builds a wizard page that shows storage systems in a read-only, single-selection table and turns
 * the RAID group wizard's Next button on or off as rows are selected or cleared. The constructor
 * loads language resources and then calls setLayout. setLayout places a heading, a rule, an HTML
 * text label and the table panel from pnlInstalledSoftware, then registers TableSelection on the
 * table's selection model. The table rows are fixed in code. The chosen row is kept in
 * tableSelectedIndex and the static flagstorage.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class NavSelectStorageSystemPanel extends JPanel  {

    /**
     * Static, so every instance and the TableSelection listener share one table. Building a second
     * panel reassigns it, while the first listener stays on the earlier table's selection model.
     */
    protected static JTable tblInstalledSoftware;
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
    /**
     * Set to true by TableSelection on a non-empty selection. Nothing in this class sets it back
     * to false, so it stays true after the selection is cleared.
     */
    protected static boolean flagstorage = false;
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Row index of the current selection as text, or empty when nothing is selected;
     * TableSelection keeps it up to date.
     */
    String tableSelectedIndex = "";
    private DefaultTableModel m_storageSourceModel;

    public NavSelectStorageSystemPanel() {
        
    	// Resources must be initialised before the getProperty calls below, which supply the font
    	// name and every label text.
    	NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // Location of this class file, used as the base when CommonUtility.getBaseFilePath
        // resolves the XML file and image paths.
        url = this.getClass().getResource("NavSelectStorageSystemPanel.class");
        // Calls this class's no-argument setLayout, which builds the components; it is an
        // overload, separate from JPanel.setLayout(LayoutManager).
        setLayout();
        
    }

    public void setLayout() {
    	JLabel lbl_text = new JLabel();
    	lbl_Line = new JLabel();
    	lbl_Heading = new JLabel();
    	Layouter layouter = null;
    	lbl_Line.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.GRAY));

    	//Set label heading
    	lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2337"));
      	String link= "<br><br><u><a href>"+NAV.getProperty("Navisphere.NAV2340")+"</a></u></html>";
      	// The html tags make the label render markup, so the link text appears underlined after
      	// two line breaks.
      	lbl_text.setText("<html>"+NAV.getProperty("Navisphere.NAV2338")+NAV.getProperty("Navisphere.NAV2339")+link);
    	lbl_text.setFont(font);
    	
		layouter = new Layouter(this);
		layouter.add(lbl_Heading, 0, 5, 995, 70, true, 0, 0, 0, 0, 0);
		layouter.add(lbl_Line, 0, 80, 995, 90, true, 0, 0, 0, 0, 0);
		layouter.add(lbl_text, 10, 80, 890, 350, true, 0, 0, 0, 0, 0);
		// pnlInstalledSoftware must run before the next line, because it assigns the table whose
		// selection model is read there.
		layouter.add(pnlInstalledSoftware(), 3, 360, 975, 980, true, 0,	0,	0, 0, 0);
		ListSelectionModel lsm = tblInstalledSoftware.getSelectionModel();
		// This replaces the SINGLE_INTERVAL_SELECTION set on the same model inside
		// pnlInstalledSoftware, so only one row can be selected.
		lsm.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		lsm.addListSelectionListener(new TableSelection());
    }

    public JPanel pnlInstalledSoftware() {

        JPanel panel=new JPanel();
        tblInstalledSoftware = new NavJTable();
        headerVector = new Vector();
        dataVector = new Vector();
        userRawVector=new Vector();
        scrollPane=new JScrollPane();

        //parse the storage system data in the XML  
        userRawVector=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");

       //gets the header ..from xml and sets into header vector
         headerVector = (Vector) userRawVector.elementAt(0);
         // Index 0 of the parsed result is taken as the header and index 1 as the data.
         // Vector.elementAt throws ArrayIndexOutOfBoundsException if the parse returns fewer than
         // two elements.
         dataVector = (Vector) userRawVector.elementAt(1);
         // headerVector is the same object stored at index 0 of userRawVector, so clearing it also
         // empties that entry.
         headerVector.removeAllElements();
        
        // Prints the first parsed data row, if there is one.
        if (!dataVector.isEmpty()) System.out.println("THE DATA VECTOR VALUES ARE ::: "+dataVector.elementAt(0).toString());

        //creating a 2D array - datavalues - with fixed rows of name, type and addresses
       Object[][] datavalues = {{"cx4-Bott-92", "CX4-480", "10.127.56.86,10.127.56.87"},
			       		        {"cx4-Top-90", "CX4-480", "10.127.56.66,10.127.56.67"}}; 

    			// Array of Header Values
    			String[] arrHeader = { NAV.getProperty("Navisphere.NAV1948"),NAV.getProperty("Navisphere.NAV1547"), NAV.getProperty("Navisphere.NAV2386") };
    		 
    			// HardCoded the cells as "uneditable"    			
    			m_storageSourceModel = new DefaultTableModel(datavalues, arrHeader) {
    				// Returning false for every cell makes the table read-only, so a double-click
    				// selects a row instead of starting an edit.
    				public boolean isCellEditable(int row, int column) {
    					// all cells false
    					return false;
    				}    				
    			};

    			//creates the table and adds the 2D array -name,type,ipaddr
    			tblInstalledSoftware = new JTable(m_storageSourceModel);
    		
    			//set table properties to not show any kind of grid
    			tblInstalledSoftware.setShowHorizontalLines(false);
    			tblInstalledSoftware.setShowVerticalLines(false);
    			tblInstalledSoftware.setShowGrid(false);
    			tblInstalledSoftware.setGridColor(Color.white);
    			tblInstalledSoftware.setFont(font);
    			tblInstalledSoftware.setBackground(Color.white);
    			
    			//set selection mode as a single interval selection
    			tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    			// With auto-resize off, the preferred widths below are used as set (140 + 110 +
    			// 110 = 360 pixels), and the scroll pane scrolls horizontally when its viewport is
    			// narrower.
    			tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    			
    			// Together these allow whole-row selection only, which matches the row index that
    			// TableSelection records.
    			tblInstalledSoftware.setCellSelectionEnabled(false);
    			tblInstalledSoftware.setRowSelectionAllowed(true);
    			tblInstalledSoftware.setColumnSelectionAllowed(false);
    			scrollPane.getViewport().add( tblInstalledSoftware );
    			
    			//set column widths
    			tblInstalledSoftware.getColumn( tblInstalledSoftware.getColumnName(0) ).setPreferredWidth(140);
    			tblInstalledSoftware.getColumn( tblInstalledSoftware.getColumnName(1) ).setPreferredWidth(110);
    			tblInstalledSoftware.getColumn( tblInstalledSoftware.getColumnName(2) ).setPreferredWidth(110);
    			tblInstalledSoftware.revalidate();
    			tblInstalledSoftware.repaint();
        
        scrollPane.getViewport().add(tblInstalledSoftware);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);

        Layouter layouter = new Layouter(panel);
        layouter.add(scrollPane, 3, 3, 975, 980, true, 0,0,0,0,0);
        return panel;
    }

   /**
    * Styles whatever NavJTable is passed in but also recolours the scrollPane field, so
    * pnlInstalledSoftware must have run first.
    */
   public void setTableStyle(NavJTable tbl,Vector hv, Vector dv) {
        tbl.getTableHeader().setReorderingAllowed(false);
        tbl.setBackground(Color.WHITE);
        scrollPane.setBackground(Color.WHITE);
        scrollPane.getViewport().setBackground(Color.WHITE);
        tbl.setShowGrid(false);

        // One renderer is set per element of dv, using each index as a column index; getColumn
        // throws ArrayIndexOutOfBoundsException if dv has more elements than the table has
        // columns.
        for(int i=0;i<dv.size();i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        tbl.getColumn( tbl.getColumnName(0) ).setPreferredWidth(160);
        tbl.revalidate();
        tbl.repaint();
    }
    
    /**
     * Remove the rows selected
     */
    private void removeRows() {
    	
		// Remove any row selected.
		int iRemovedRows = 0;
		// Requires tblSelectedFiles and m_installNavTableModel to be set and to hold the same
		// rows, because indices read from one are removed from the other.
		int[] selectedRows = tblSelectedFiles.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {
			// Selected indices come in ascending order, and each removal shifts later rows up by
			// one, so the count already removed is subtracted. For example, selecting {1, 3, 4}
			// removes model rows 1, 2 and 2.
			m_installNavTableModel.removeRow((selectedRows[i] - iRemovedRows));
			iRemovedRows++;
		}
    	
    }
    
    /**
     * Returns the vector holding the table data.
     * 
     * @return The data vector
     */
    public Vector getTableDataVector() {
    	
    	// Return the existing data vector
    	return m_vecExistData;
    	
    }
    
    /**
     * Shows the confirmation dialog on the desktop
     */
    private void showConfirmDialog() {
    	
	    // A new, empty JFrame is passed as the dialog's owner, and the dialog is then added to the
	    // shared NavMainApplet.desktop.
	    JFrame frmParentFrame = new JFrame();
	    Object fileImage = null;
	    StringBuffer sbMessage = new StringBuffer();
	    sbMessage.append(NAV.getProperty("Navisphere.NAV0673"));
	    String strTitle = NAV.getProperty("Navisphere.NAV0695");
	    String strImagePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
	    NavSuccessErrorDialog infoDialog = new NavSuccessErrorDialog(frmParentFrame, null,
	    			strTitle, strImagePath, null, sbMessage.toString(), true);
	    NavMainApplet.desktop.add(infoDialog);
    	
    }
    
	/**
	 * Storage system selection table handler
	 */
	class TableSelection implements ListSelectionListener {

		/**
		 * Runs on every selection event, including ones where the selection is still adjusting.
		 * Both branches only set state, so repeated events give the same result.
		 */
		public void valueChanged(ListSelectionEvent e) {
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();

			if (lsm.isSelectionEmpty()) {
				lsm.getLeadSelectionIndex();
				// Clearing the selection disables the RAID group wizard's shared Next button,
				// which stays off until a row is chosen again.
				NavRaidGroupWizardPanel.btnNext.setEnabled(false);
				tableSelectedIndex = "";
			} else {
				// With single selection the lead index is the selected row; choosing the second
				// row, for example, stores "1".
				tableSelectedIndex = String.valueOf(lsm.getLeadSelectionIndex());
				flagstorage = true;
				NavRaidGroupWizardPanel.btnNext.setEnabled(true);
			}
		}
	}

}
