/*
 * Builds one wizard page: an image on the left, guidance text, and a read-only table of storage
 * systems, above a Back/Next/Finish/Cancel button row. Which table rows appear depends on two
 * static flags in NavTypeStorageExpandPanel. Selecting a row stores its index in the static
 * tableSelectedStorageIndex and turns Next on or off. Next and Back each open another wizard frame
 * with the same DAO and selectType, then dispose the hosting frame. Cancel puts a confirmation
 * dialog on the application desktop.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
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

public class NavStoragesystemExpandPanel extends JPanel 
{
	NAVLanguage NAV = new NAVLanguage();
	
	protected Font font;
	protected Font fontTlBorder;

	protected TitledBorder titleBorder;
	
	/**
	 * This table is static, so every new panel replaces the one built by the previous panel;
	 * btnPanel reads this field and needs pnlStorageSystem to have filled it first.
	 */
	protected static JTable tblInstalledSoftware;

	protected JButton btnBack, btnNext, btnFinish, btnCancel;

	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;

	protected NavTreeXmlDAO selectedLun_DAO;
	protected NavstoragesystemSanFrame frame;

	protected JRadioButton radioStripe;
	protected JRadioButton radioConcatenate;

	protected String selectType;
	protected String flagExpandType;

	/**
	 * Static and shared by all panels: it holds the selected row index as a decimal string, or ""
	 * once the selection is cleared, and TableSelection writes it.
	 */
	static protected String tableSelectedStorageIndex;

	NavJTable tblstoragesystem = new NavJTable();

	Vector headerVector = new Vector();
	Vector dataVector = new Vector();
	Vector userRawVector = new Vector();
	JScrollPane scrollPane = new JScrollPane();

	private DefaultTableModel m_storageSourceModel;
	private Object[][] storage = null;
	


  public NavStoragesystemExpandPanel(NavstoragesystemSanFrame frame,
    NavTreeXmlDAO selectedLun_DAO, String flagExpandType)
	{	 
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 11);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
	  
		// The URL of this class file is the base from which CommonUtility.getBaseFilePath resolves
		// the image and XML paths used on this page.
		url = this.getClass().getResource(
		  "NavStoragesystemExpandPanel.class");
		this.selectedLun_DAO = selectedLun_DAO;
		System.out.println("The Selected DAO      :" + selectedLun_DAO);
		this.frame = frame;
		this.flagExpandType = flagExpandType;
		// selectType starts with the same value as flagExpandType, and it is the value that Next
		// and Back pass to the next frame.
		this.selectType = flagExpandType;
		// The layout is built last because setLayout and btnPanel read url, font and the frame
		// fields set above.
		getPanels();
	}
 
  public void getPanels()
  {
		Layouter layouter = new Layouter(this);
		// setLayout() must run before btnPanel() on the next line: it reaches pnlStorageSystem,
		// which creates the static table that btnPanel attaches its selection listener to.
		layouter.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0); 
		layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
  }

  /**
   * This takes no arguments, so it is a separate overload of JPanel.setLayout(LayoutManager); it
   * returns a new panel and leaves this panel's layout manager unchanged.
   */
  public JPanel setLayout()
  {	  
    JPanel p_MainPanel = new JPanel();
    JPanel p_Viewer = new JPanel();
    JLabel lblImage = new JLabel();
    lblImage.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
      "images/metalun/nv_start.gif")));

    p_Viewer.add(lblImage);
    JLabel guidelbl = new JLabel();
    guidelbl.setText(NAV.getProperty("Navisphere.NAV2355"));
    guidelbl.setFont(font);

    JPanel p_guideMain = new JPanel();
    Layouter guideLayouter = new Layouter(p_guideMain);
    guideLayouter.add(guidelbl, 5, 10, 990, 225, true, 0, 0, 0, 0, 0);
 
    // The storage-system table fills the rest of the guide panel below the guidance label.
    guideLayouter.add(pnlStorageSystem(), 10, 235, 990, 990, true, 0, 0,
      0, 0, 0);
      
    Layouter lObjLayouter = new Layouter(p_MainPanel);
  
    lObjLayouter.add(p_Viewer, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
    JLabel guidelblA = new JLabel();
    guidelblA.setText(NAV.getProperty("Navisphere.NAV2358"));

    p_guideMain
      .setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
    lObjLayouter.add(guidelblA, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
    lObjLayouter.add(p_guideMain, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
    return p_MainPanel;
  }

  private JPanel pnlStorageSystem()
  {
		/**
		* Creates a new instance of pnlStorageSystemView
		*/		
		  JPanel pnlStorageSystemView = new JPanel();
		  // The parsed "software" table gives headers at element 0 and rows at element 1; the
		  // header vector is cleared right away, and the table below takes its columns from
		  // columnNames.
		  userRawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
		      NAV.getProperty("Navisphere.FILE28")))
		      .parseTableXML("software");
		  headerVector = (Vector) userRawVector.elementAt(0);
		  dataVector = (Vector) userRawVector.elementAt(1);
		  headerVector.removeAllElements();
		  
		  String[] columnNames = {NAV.getProperty("Navisphere.NAV1948"),NAV.getProperty("Navisphere.NAV1547"),
				  NAV.getProperty("Navisphere.NAV2386")};
		  Object[][] data;
		  System.out.println("THE EXPAND Status is NavTypeStorageExpandPanel.expand_Cx1Hostvalue"+NavTypeStorageExpandPanel.expand_Cx1Hostvalue);
		  System.out.println("THE EXPAND Status is 2222222222NavTypeStorageExpandPanel.expand_Cx2Hostvalue"+NavTypeStorageExpandPanel.expand_Cx2Hostvalue);
		  // Rows come from the flags: both true gives two rows, only the first flag gives the
		  // first row, and every other case, including both false, gives only the second row.
		  if((NavTypeStorageExpandPanel.expand_Cx1Hostvalue) && (NavTypeStorageExpandPanel.expand_Cx2Hostvalue)){
			  System.out.println("Both Storage is available ");
			   data = new Object[][] {{ "cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87" },
				       { "cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67" }};
			  
			  // isCellEditable is overridden to return false so no cell can be edited; the same
			  // model shape is built in all three branches.
			  m_storageSourceModel = new DefaultTableModel(data, columnNames) {
				int m = 0;
				 public boolean isCellEditable(int row, int column) { return false;}
				  
				    };
		  }else if((NavTypeStorageExpandPanel.expand_Cx1Hostvalue)){
			  
			   data = new Object[][] {{ "cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87" }};
			   System.out.println("CX1 Storage is available ");
			   m_storageSourceModel = new DefaultTableModel(data, columnNames) {
					int m = 0;
					 public boolean isCellEditable(int row, int column) { return false;}
					  
					    };
		  }else{
			  data = new Object[][] {{ "cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67" }};
			  System.out.println("CX2 Storage is available ");
			  m_storageSourceModel = new DefaultTableModel(data, columnNames) {
					int m = 0;
					 public boolean isCellEditable(int row, int column) { return false;}
					  
					    };
		  }
		  
		  tblInstalledSoftware = new JTable( m_storageSourceModel);

		  tblInstalledSoftware.setShowHorizontalLines(false);
		  tblInstalledSoftware.setShowVerticalLines(false);
		  tblInstalledSoftware.setShowGrid(false);
		  tblInstalledSoftware.setGridColor(Color.white);
		  tblInstalledSoftware.setFont(font);
		  tblInstalledSoftware.setBackground(Color.white);
		  // btnPanel later narrows this to SINGLE_SELECTION on the same table.
		  tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		  tblInstalledSoftware.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		  tblInstalledSoftware.setCellSelectionEnabled(false);
		  tblInstalledSoftware.setRowSelectionAllowed(true);
		  tblInstalledSoftware.setColumnSelectionAllowed(false);
		  scrollPane.getViewport().add(tblInstalledSoftware);
		  // With AUTO_RESIZE_OFF these widths (140, 110 and 110 pixels, 360 in all) are kept as
		  // set, and the scroll pane scrolls sideways if the view is narrower.
		  tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(140);
		  tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(110);
		  tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(110);
		  tblInstalledSoftware.revalidate();
		  tblInstalledSoftware.repaint();
		  
		  scrollPane.getViewport().add(tblInstalledSoftware);
		  scrollPane.setBackground(Color.white);
		  scrollPane.getViewport().setBackground(Color.white);
		  Layouter pnlStorageSystemViewPO = new Layouter(pnlStorageSystemView);
		  pnlStorageSystemViewPO.add(scrollPane, 3, 3, 999, 999, true, 0, 0, 0, 0,
		      0);

		  return pnlStorageSystemView;

  }

  /**
   * Installs a NavTableCellRenderer on the first headers.size() columns and widens column 0 to 160
   * pixels; the table needs at least that many columns, or getColumn(i) throws.
   */
  public void setTableStyle(NavJTable table, Vector data, Vector headers)
	{
		table.getTableHeader().setReorderingAllowed(false);
		table.setBackground(Color.white);
		scrollPane.setBackground(Color.white);
		scrollPane.getViewport().setBackground(Color.white);
		table.setShowGrid(false);
		for (int i = 0; i < headers.size(); i++)
		{
			  table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
			 }

			  table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
			  table.revalidate();
			  table.repaint();
	}

		public JPanel btnPanel() {
			JPanel buttonPanel = new JPanel();

		
			buttonPanel.setBorder(new EtchedBorder());

			Font fontButton = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		
			
			btnBack = new JButton();
			btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
			btnBack.setFont(fontButton);
			

			btnNext = new JButton();
			btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
			btnNext.setFont(fontButton);
			
			  // This attaches the listener to the selection model of the static table, so
			  // pnlStorageSystem must already have run for this panel.
			  ListSelectionModel rowSM = tblInstalledSoftware.getSelectionModel();
			  tblInstalledSoftware.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			  rowSM.addListSelectionListener(new TableSelection());
				 
			// With two rows, Next stays disabled until the user picks one; the listener then
			// enables it.
			if(NavTypeStorageExpandPanel.expand_Cx1Hostvalue && (NavTypeStorageExpandPanel.expand_Cx2Hostvalue)){
				System.out.println("Both Storage is available ");
				  
				  rowSM.addListSelectionListener(new TableSelection());
				 
				  this.btnNext.setEnabled(false);
				 		  
			}
			else if((NavTypeStorageExpandPanel.expand_Cx1Hostvalue || (NavTypeStorageExpandPanel.expand_Cx2Hostvalue))){
				  // only one storage system listed, so it is preselected
				  rowSM.setSelectionInterval(0, 0);
				  // setSelectionInterval(0, 0) has already notified TableSelection, which set the
				  // index to "0"; Next is enabled here as well.
				  this.btnNext.setEnabled(true);
				  
			  }

			btnFinish = new JButton();
			btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
			// Finish starts disabled, and nothing in this panel enables it.
			btnFinish.setEnabled(false);
			btnFinish.setFont(fontButton);

			btnCancel = new JButton();
			btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
			btnCancel.setFont(fontButton);

			Layouter btnlayouter = new Layouter(buttonPanel);

			// The four buttons sit left to right in one band of the button panel: Back, Next,
			// Finish, Cancel.
			btnlayouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
			btnlayouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
			btnlayouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
			btnlayouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

			btnNext.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    btnNext_actionPerformed(e);
			  }
			});

			btnBack.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    btnBack_actionPerformed(e);
			  }
			});

			btnFinish.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			  }
			});

			btnCancel.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			    btnCancel_actionPerformed(e);

			  }
			});

			return buttonPanel;

			        }

			  /**
			   * The next frame is created before the current one is disposed, and it gets the same
			   * LUN DAO and selectType.
			   */
			  void btnNext_actionPerformed(ActionEvent e) {

			    new NavSanLunExpandFrame(selectedLun_DAO, selectType);
			    frame.dispose();

			  }

			  /**
			   * Goes back to the storage-type step, passing the same DAO and selectType on.
			   */
			  void btnBack_actionPerformed(ActionEvent e) {

			    new NavTypeStorageExpandFrame(selectedLun_DAO, selectType);
			    frame.dispose();
			  }

			  void btnCancel_actionPerformed(ActionEvent e) {

			    // A new JFrame that is never shown serves as the dialog's owner; the dialog also
			    // gets this panel as a reference.
			    JFrame fra = new JFrame();

			    NavCancelPopConfirmDialog pop = null;

			    StringBuffer sbm1 = new StringBuffer();
			    sbm1
			        .append("Do You really want to cancel the Expand Configuration \n Wizard? ");
			    sbm1.append("\n\n");
			    sbm1
			        .append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");

			    
			    String buttontext = "";

			    String titleText;
			    titleText = " Confirm : Expand Wizard";
			    String imgTitle = CommonUtility.getBaseFilePath(url,
			        "/images/menu/nv_window.gif");
			    String imgMessage = CommonUtility.getBaseFilePath(url,
			        "/images/tree/nv_ywquestion.gif");

			    pop = new NavCancelPopConfirmDialog(fra, this, titleText,
			            imgTitle, imgMessage, sbm1.toString(), buttontext);
			    
			    // The dialog is sized 360 by 200 and added to the shared desktop, so it appears as
			    // an internal frame of the main application.
			    pop.setSize(new Dimension(360, 200));
			    NavMainApplet.desktop.add(pop);
			        
			  }

				  /**
				   * On every selection change: an empty selection clears the index and disables
				   * Next; otherwise the lead index is stored as text (the second row gives "1")
				   * and Next is enabled.
				   */
				  class TableSelection implements ListSelectionListener {

				    public void valueChanged(ListSelectionEvent e) {

				      ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				      if (lsm.isSelectionEmpty()) 
				      {
				    		  
				        lsm.getLeadSelectionIndex();
				        btnNext.setEnabled(false);
				        tableSelectedStorageIndex = "";
				      } 
				      
				      else
				      {
				        tableSelectedStorageIndex = String.valueOf(lsm.getLeadSelectionIndex());
				        btnNext.setEnabled(true);
				      
				      }
				    }

				  }			  

}
