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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Panel with the mirror heading, a description link and the synchronization-rate combo box; the
 * table methods are separate and are not called from the constructor.
 */
public class NavMirrorAttribute extends JPanel
{
	protected NavJTable tblInstalledSoftware; //Table for displaying the Installed Software vector

	/** an array of strings for the column Headers*/
	protected Vector headerVector;

	/** data for installed software*/
	protected Vector dataVector;
	protected Vector userRawVector;

	protected java.net.URL url;

	/** Font for the components*/
	protected java.awt.Font font;

	/** Scroll pane to hold the table */
	protected JScrollPane scrollPane;

	/** Table model for the installed software table */
	protected NavTableModel tblModel;

	/** The browse, remove and clear buttons */
	protected JButton btnBrowse,btnRemove,btnClear;

	/** Table to hold UserData */
	protected NavJTable tblToInstall;

	/** vector for Heading for available user */
	protected Vector vecHeader;

	/**vector for data availabel for the Available data of users */
	protected Vector vecData;

	protected Vector vecRawData;

	protected javax.swing.JScrollPane scrollSelectedFiles;

	/**Table for selected users*/
	protected javax.swing.JTable tblSelectedFiles;

	/** Panel Heading Label */
	protected JLabel lbl_Line,lbl_Heading ;

	/** comboo box to select the synchronization rate */
	public static JComboBox jcbsyncRate;
	protected NavTableModel m_installNavTableModel = null;

	private Vector m_vecExistData = null;
	NAVLanguage NAV = new NAVLanguage();
		/** creates a new panel for the mirror attributes */
	public NavMirrorAttribute()
	{
		// Resources must load before the font name and label texts are read.
		NAV.initResources();
			/** Create the font for the components */
			font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
			this.url = this.getClass().getResource("NavMirrorAttribute.class");
			// This is the no-argument method of this class, not
			// Container.setLayout(LayoutManager); positioning is left to Layouter.
			setLayout();

	}
	/** Function to set the layout of the panel */
	public void setLayout()
	{
		JLabel lbl_Avail = new JLabel();
		lbl_Line = new JLabel();
		lbl_Heading = new JLabel();

		lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));

		//sets the label heading for the panel
		lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2434"));

		lbl_Avail.setText(NAV.getProperty("Navisphere.NAV2435"));
		lbl_Avail.setFont(font);
		JPanel pnl_rate = new JPanel();
		JLabel pverAll = new JLabel(NAV.getProperty("Navisphere.NAV2436"));
		// The combo box is static, so each new panel replaces the instance that other code reads
		// through the class, and the last panel built wins.
		jcbsyncRate = new JComboBox();
		// Item texts are used as written; "High " keeps its trailing space, so any comparison with
		// the selected item must include it.
		jcbsyncRate.addItem("High ");
		jcbsyncRate.addItem("Medium");
		jcbsyncRate.addItem("Low");
		JPanel pnlPanel = new JPanel();
		JLabel lbl_desc = new JLabel();
		// The anchor markup only makes the text look like a link; a JLabel does not follow it.
		lbl_desc.setText("<html><a href="+"#"+">"+NAV.getProperty("Navisphere.NAV2437")+"</a></html>");
		pnl_rate.setLayout(new GridLayout(2,3));
		pnl_rate.add(pnlPanel);

		Layouter obj = new Layouter(this);
		obj.add(lbl_Heading,10,3,995,85,true,0,0,0,0,0);

		obj.add(lbl_Line,10,135,995,150,true,0,0,0,0,0);
		obj.add(lbl_Avail, 10, 190, 990, 440, true, 0, 0, 0, 0, 0);
		obj.add(pverAll, 10, 450, 200, 550, true, 0, 0, 0, 0, 0);
		obj.add(jcbsyncRate, 210, 450, 990, 550, true, 0, 0, 0, 0, 0);
		obj.add(lbl_desc, 200, 560, 900, 700, true, 0, 0, 0, 0, 0);

	}
	public JPanel pnlInstalledSoftware()
	{
		JPanel pnl_InstalledSoftware = new JPanel();

		// instantiate the table and create the vectors to hold its data
		this.tblInstalledSoftware = new NavJTable();

		this.headerVector = new Vector();
		this.dataVector= new Vector();
		this.userRawVector = new Vector();

		this.scrollPane = new JScrollPane();
		//extracts the table file and returns a vector of vectors
		//that will be used by the table.
		this.userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
		// The parser's result holds the header row at index 0 and the data rows at index 1.
		this.headerVector = (Vector)userRawVector.elementAt(0);
		this.dataVector= (Vector)userRawVector.elementAt(1);

		//Replacing the headers with informative names
		headerVector.removeAllElements();
		headerVector.add(0,NAV.getProperty("Navisphere.NAV1948"));
		headerVector.add(1,NAV.getProperty("Navisphere.NAV1547"));
		headerVector.add(2,NAV.getProperty("Navisphere.NAV2386"));

		//Setting the appearance of the table

		this.tblInstalledSoftware.setShowHorizontalLines(false);
		this.tblInstalledSoftware.setShowVerticalLines(false);
		this.tblInstalledSoftware.setShowGrid(false);
		this.tblInstalledSoftware.setGridColor(Color.white);
		this.tblInstalledSoftware.setFont(font);
		this.tblInstalledSoftware.setBackground(Color.white);
		this.tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// With auto-resize off, column widths stay fixed and the scroll pane scrolls horizontally.
		this.tblInstalledSoftware.setAutoResizeMode(NavJTable.AUTO_RESIZE_OFF);
		this.tblInstalledSoftware.setCellSelectionEnabled(false);
		this.tblInstalledSoftware.setRowSelectionAllowed(true);
		this.tblInstalledSoftware.setColumnSelectionAllowed(false);

		 this.tblModel = new NavTableModel(dataVector,headerVector);
		 this.tblInstalledSoftware.setModel(tblModel);
		 this.tblInstalledSoftware.revalidate();
		 this.tblInstalledSoftware.repaint();

		scrollPane.getViewport().add(this.tblInstalledSoftware);
		// setTableStyle must run after setModel, because it reads the columns from the new model
		// and uses scrollPane.
		setTableStyle(this.tblInstalledSoftware,dataVector,headerVector);
		Layouter layLayouter = new Layouter(pnl_InstalledSoftware);
		layLayouter.add(scrollPane,3,3,999,999,true,0,0,0,0,0);

		return pnl_InstalledSoftware;
	}
	/** set column widths*/
	public void setTableStyle(NavJTable tblObject,Vector vecTblDta,Vector vecHeader)
	{
		tblObject.getTableHeader().setReorderingAllowed(false);
		tblObject.setBackground(Color.white);
			scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		tblObject.setShowGrid(false);
		for (int iCol = 0; iCol < vecHeader.size(); iCol++)
		{
			// Each column gets its own renderer instance.
			tblObject.getColumnModel().getColumn(iCol).setCellRenderer(new NavTableCellRenderer());
		}
		
		// Only the first column gets a preferred width, so the table needs at least one column.
		tblObject.getColumn(tblObject.getColumnName(0)).setPreferredWidth(160);

		tblObject.revalidate();
		tblObject.repaint();
	}
	/** Private method to remove the Selected rows from the table
	*/
	private void removeRows()
	{
		int intremove = 0;
		// Selected rows come in ascending order, and each removal shifts later rows up by one.
		// Subtracting the count already removed keeps the indices right: selecting 2, 5 and 7
		// removes model rows 2, 4 and 5.
		int a[] = tblSelectedFiles.getSelectedRows();
		//Loop that removes the rows from the table
		for (int i = 0; i<a.length; i++)
		{
			m_installNavTableModel.removeRow(a[i]-intremove);
			intremove++;
		}
	}
	/** Function to get the vector containing the Table Data */
	public Vector getTableDataVector()
	{
		// Returns null unless m_vecExistData has been assigned.
		return m_vecExistData;
	}
	/** Shows a confirmation dialog on the desktop */
	private void showConfirmDialog()
	{
		JFrame jfrmMainFrame = new JFrame();
		StringBuffer strbuf_Text = null;
		//Create string buffer
		strbuf_Text = new StringBuffer();
		//append strings
		strbuf_Text.append(NAV.getProperty("Navisphere.NAV0673"));

		String strText = NAV.getProperty("Navisphere.NAV0695");
		String strIconPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");

		NavSuccessErrorDialog navSuccessErrorDialog = new NavSuccessErrorDialog(jfrmMainFrame,
	 						null, strText, strIconPath, null, strbuf_Text.toString(), true);
		// The dialog is added to the applet's shared desktop; the new JFrame only serves as the
		// owner and is not shown here.
		NavMainApplet.desktop.add(navSuccessErrorDialog);
	}

}
