/*
 * Builds a Swing panel of asynchronous mirroring settings. The constructor loads the localized
 * resources, derives the panel font and a base URL from this class's own resource, then calls
 * setLayout. setLayout places a heading, a separator line, a description, an interval text field
 * with an hours/minutes combo, a rate combo and a link-styled label at fixed Layouter coordinates.
 * pnlInstalledSoftware separately builds a table from an XML file found relative to that URL and
 * hands it to setTableStyle, which needs scrollPane to exist already. The two combo fields are
 * static, so each new instance replaces the references left by an earlier one.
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

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Class to represent the Asynchronous Mirroring Attribute
 */
public class NavasynMirrorAttribute extends JPanel {

	protected NavJTable tblInstalledSoftware;
	protected Vector headerVector;
	protected Vector dataVector;
	protected Vector userRawVector;
	protected URL url;
	/** Font for the panel 
	 */
	protected Font font;
	/**
	 * Shared by pnlInstalledSoftware and setTableStyle; setTableStyle dereferences it, so it must
	 * only be called after pnlInstalledSoftware has created this scroll pane.
	 */
	protected JScrollPane scrollPane;
	
	/* Data model for dataVector */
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
    JLabel lbl_Heading;
    /**
     * Static, so code reading jcbsyncRate or hours sees the combo boxes of the most recently
     * constructed instance.
     */
    public static JComboBox jcbsyncRate;
    public static JComboBox hours;
    
	protected NavTableModel m_installNavTableModel = null;
	private Vector m_vecExistData = null;
	/**
	 * Language Key Object
	 */
	NAVLanguage NAV = new NAVLanguage();
	
	/**
	 * Constructor Implementation
	 */
	public NavasynMirrorAttribute() {
		// NAVLang message load
		NAV.initResources();

		// The font family comes from the language resource, so it follows the loaded locale; only
		// the 11 point plain style is fixed here.
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		
		// The URL of this class file is later passed, with a relative path, to
		// CommonUtility.getBaseFilePath to locate the XML data file and the dialog image.
		url = this.getClass().getResource("NavasynMirrorAttribute.class");
		
		// Must come after the font assignment, because setLayout applies font to the description
		// label.
		setLayout();
	}



	/**
	 * Takes no arguments, so it overloads rather than overrides Container.setLayout(LayoutManager)
	 * and leaves the panel's layout manager to Layouter.
	 */
	public void setLayout() {
        JLabel lbl_Description;
		lbl_Description = new JLabel();

        lbl_Line = new JLabel();
        lbl_Heading = new JLabel();
        
        // Only the top edge gets a 1 pixel gray matte border, so the empty label draws as a
        // horizontal rule under the heading.
        lbl_Line.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        
        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2434"));

        lbl_Description.setText(NAV.getProperty("Navisphere.NAV2435"));
        lbl_Description.setFont(font);

        JPanel pnl = new JPanel();
        JLabel lbl_Interval;
        lbl_Interval = new JLabel("Update Interval");
        JLabel lbl_Rate= new JLabel(NAV.getProperty("Navisphere.NAV2436"));
        
        // The item strings are literal, not localized, and "High " carries a trailing space that
        // any comparison with the selected item has to include.
        jcbsyncRate = new JComboBox(); 
        jcbsyncRate.addItem("High "); 
        jcbsyncRate.addItem("Medium"); 
        jcbsyncRate.addItem("Low");
        hours = new JComboBox(); 
        hours.addItem("Hours"); 
        hours.addItem("Minutes");

        JPanel pnl1;

        pnl1 = new JPanel();
        
        JLabel htmlLink = new JLabel();
        // Wrapping the localized text in an HTML anchor makes the label look like a link; the
        // label itself has no click listener here.
        htmlLink.setText("<html><a href=#>"+NAV.getProperty("Navisphere.NAV2437")+"</a></html>");

        pnl.setLayout(new GridLayout(2,3));
        pnl.add(pnl1);

        // Starts at 4, and the hours combo defaults to its first item, Hours, so the initial
        // interval reads as four hours.
        JTextField textField = new JTextField("4");
        
        Layouter pnlLayout = new Layouter(this);

        // Components in one row share their vertical values. For example, the interval label, text
        // field and hours combo all use 450, so they sit on one line.
        pnlLayout.add(lbl_Heading, 10, 3, 995, 85, true, 0, 0, 0, 0, 0);
        pnlLayout.add(lbl_Line, 10, 135, 995, 150, true, 0, 0, 0, 0, 0);
        pnlLayout.add(lbl_Description, 10, 190, 990, 440, true, 0, 0, 0, 0, 0);
        pnlLayout.add(lbl_Interval, 10, 450, 300, 570, true, 0, 0, 0, 0, 0);
        pnlLayout.add(textField, 245, 450, 650, 540, true, 0, 0, 0, 0, 0);
        pnlLayout.add(hours, 660, 450, 990, 540, true, 0, 0, 0, 0, 0);
        pnlLayout.add(lbl_Rate, 10, 570, 200, 630, true, 0, 0, 0, 0, 0);
        pnlLayout.add(jcbsyncRate, 235, 570, 990, 670, true, 0, 0, 0, 0, 0);
        pnlLayout.add(htmlLink, 200, 680, 900, 780, true, 0, 0, 0, 0, 0);
 
	}
	
	/** Creates a panel containing a table of the installed software */
	public JPanel pnlInstalledSoftware() {
		JPanel pnlInstalledSoftware = new JPanel();
		tblInstalledSoftware = new NavJTable();
		headerVector = new Vector();
		dataVector = new Vector();
		userRawVector = new Vector();
		
		scrollPane = new JScrollPane();		
		
		//Parses the XML file and stores the attributes into a vector.
		//Get initial installed software info for jTable
		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE28")));
		// The result must hold the header row at index 0 and the data rows at index 1; with fewer
		// than two elements, elementAt throws ArrayIndexOutOfBoundsException.
		userRawVector = navParseTableXML.parseTableXML("software");
		headerVector = (Vector) userRawVector.elementAt(0);
		dataVector = (Vector) userRawVector.elementAt(1);
		// The parsed header is emptied and refilled in place with three localized names, so the
		// table always has three columns whatever the XML header said. Because it is the same
		// object, element 0 of userRawVector changes too.
		headerVector.removeAllElements();
		//localize headerVector
		headerVector.add(0, NAV.getProperty("Navisphere.NAV1948"));
		headerVector.add(1, NAV.getProperty("Navisphere.NAV1547"));
		headerVector.add(2, NAV.getProperty("Navisphere.NAV2386"));

		tblInstalledSoftware.setShowHorizontalLines(false);
		tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);
        tblInstalledSoftware.setGridColor(Color.white);
        
		tblInstalledSoftware.setFont(font);
		tblInstalledSoftware.setBackground(java.awt.Color.white);

		tblInstalledSoftware.setSelectionMode(
		    ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// With auto-resize off, columns keep their preferred widths and the scroll pane scrolls
		// sideways instead of squeezing them.
		tblInstalledSoftware.setAutoResizeMode(tblInstalledSoftware.AUTO_RESIZE_OFF);
		tblInstalledSoftware.setCellSelectionEnabled(false);
		tblInstalledSoftware.setRowSelectionAllowed(true);
		tblInstalledSoftware.setColumnSelectionAllowed(false);

		/*
		 * Call custom model implemented
		 * Gets the data/table model associated with the jTable
		 * Passing the newly formed dataVector and headerVector
		 */
		tblModel = new NavTableModel(dataVector, headerVector);
		tblInstalledSoftware.setModel(tblModel);
		tblInstalledSoftware.revalidate();
		tblInstalledSoftware.repaint();
		
		scrollPane.getViewport().add(tblInstalledSoftware);
		// Runs after setModel so the column model already holds one column per header entry for
		// the renderer loop.
		setTableStyle(tblInstalledSoftware, dataVector, headerVector);
		Layouter pnlLayout = new Layouter(pnlInstalledSoftware);
		pnlLayout.add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);
		return pnlInstalledSoftware;
	}

	/*
	 * 
	 * Sets table to Navisphere table style..using cell renderer,
	 * grid,etc look
	 */

	public void setTableStyle(NavJTable tbl, Vector dataVector, Vector headerVector) {
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.setBackground(java.awt.Color.white);
		scrollPane.setBackground(java.awt.Color.white);
		scrollPane.getViewport().setBackground(java.awt.Color.white);
		tbl.setShowGrid(false);
		// Assumes the column model has at least headerVector.size() columns; getColumn(i) throws
		// for an index past the last column.
		for(int i = 0; i < headerVector.size(); i++)
		{
			tbl.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// Gives the first column 160 pixels; with auto-resize off, that is the width it is shown
		// at.
		tbl.getColumn(tbl.getColumnName(0)).setPreferredWidth(160);

		tbl.revalidate();
		tbl.repaint();		
	}
	
	/**
	* Remove the selected row from the table 
	*/
	private void removeRows() {
		int removedCount = 0;
		int[] newSelectedRow = tblSelectedFiles.getSelectedRows();
		// Selected indices come back in ascending order, and each removal shifts the later rows up
		// by one, so subtracting removedCount maps each original index to its current one. For
		// example, selection {2, 5} removes row 2, then row 5 − 1 = 4, which was originally row 5.
		for(int i = 0; i < newSelectedRow.length; i++) {
			m_installNavTableModel.removeRow(newSelectedRow[i] - removedCount);
			removedCount++;
		}
	}


	public Vector getTableDataVector()
    {
        return m_vecExistData;
    }
	/**
	 * Shows the confirmation dialog for install software operation
	 */
	private void showConfirmDialog() {
		NavSuccessErrorDialog InstallMsg = null;
		// A new JFrame serves only as the owner argument for the dialog, and the desktop argument
		// is passed as null.
		JFrame frameMain = new JFrame();
		JPanel desktop = null;
		StringBuffer Msg = new StringBuffer();
		Msg.append(NAV.getProperty("Navisphere.NAV0673"));
		String title = NAV.getProperty("Navisphere.NAV0695");
		String bImg = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
		InstallMsg = new NavSuccessErrorDialog(frameMain, desktop, title, bImg, null, Msg.toString(), true);
		// The dialog is added to the static NavMainApplet.desktop, the same container the snapshot
		// frame adds itself to.
		NavMainApplet.desktop.add(InstallMsg);
	}

}
