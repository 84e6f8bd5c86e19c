/*
 * Builds the final page of the snapshot wizard: a read-only styled text pane listing result
 * messages, plus a Back/Next/Finish/Cancel button row. The constructor loads language resources,
 * fonts and the class URL, then getPanels calls panelSummary and btnPanel. panelSummary reads the
 * static tables of NavSnapshotNamePanel, NavSnapshotAssignPanel and NavProductionstoragePanel to
 * fill SourceLUN, SnapName and the server name, and appends message fragments to resultMsgVector.
 * It then creates resultPane, takes its document into doc and calls getDocument to render the
 * fragments. Each button handler disposes the owning frame.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTableDAO;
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class NavSnapshotResultPanel extends JPanel {

	/**
	 * The constructor calls initResources before any getProperty lookup on this object.
	 */
	NAVLanguage NAV = new NAVLanguage();
	protected Font font;
	protected Font genFont;
	protected TitledBorder titleBorder;
	protected JButton btnBack;
	protected JButton btnNext;
	protected JButton btnFinish;
	protected JButton btnCancel;
	/**
	 * Location of this class file; CommonUtility.getBaseFilePath uses it as the base for image
	 * paths, including the tick icon read in initStylesForTextPane.
	 */
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO = null;
	protected NavSnapshotResultFrame frame;
	JScrollPane scrollpaneLun; 
	
	protected StringBuffer buffer = null;
	protected JScrollPane scrollLun;
	/**
	 * SnapName and SourceLUN come from columns 1 and 0 of NavSnapshotNamePanel's table; they stay
	 * "" when that table has no rows and none is selected.
	 */
	public String SnapName="";
	public String SourceLUN="";
	/**
	 * Message fragments in display order; panelSummary appends to it and getDocument renders it.
	 */
	public Vector resultMsgVector= new Vector();
	/**
	 * panelSummary replaces this with a pane from createTextPane, which carries the "regular",
	 * "icon" and "bold" styles that getDocument looks up by name.
	 */
	public JTextPane resultPane = new JTextPane(); 
	/**
	 * Document of the current resultPane; it is null until panelSummary assigns it just before
	 * calling getDocument.
	 */
	public Document doc;
	
	/**
	 * The fonts, url and frame are assigned before getPanels because building the panels reads
	 * them.
	 */
	public NavSnapshotResultPanel(NavSnapshotResultFrame frame, NavTreeXmlDAO dao) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		url = getClass().getResource("NavSnapshotResultPanel.class");
		this.frame = frame;
		selectedLun_DAO = dao;
		getPanels();
	}

	/*
	 * This method is used to get the panels which is
	 * deciding the location of each and every field 
	 * and action for the particular fields. 
	 * This will talk with the Layouter class.
	 */

	public void getPanels() {
		JPanel panelFC = new JPanel();
		Layouter layouter = new Layouter(this);
		// panelSummary runs before btnPanel, so the message pane is filled before the buttons are
		// created.
		layouter.add(panelSummary(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layouter.add(this.btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	public JPanel panelSummary() {
		/*
		 * this method builds the summary panel contents. 
		 */
		JPanel panel1 = new JPanel();
		JPanel jPanel11 = new JPanel();
		JPanel jPanel21 = new JPanel();
		JLabel jLabel11 = new JLabel();
		JLabel jLabel31 = new JLabel();
		JLabel jLabel41 = new JLabel();
		JTextArea jTextArea11 = new JTextArea();
		JLabel lineSeparator = new JLabel();
		JLabel jLabel21 = new JLabel();
		buffer = new StringBuffer();
		JButton previewButton = new JButton();
		
		int selectedRow=NavSnapshotNamePanel.tblstoragesystem.getSelectedRow();
		
		int count=NavSnapshotNamePanel.tblstoragesystem.getRowCount();
		// With a selected row, the values come from that row. Without one, the loop overwrites
		// them on each pass, so the last row wins: with 3 rows and no selection, row 2 is used.
		if(selectedRow !=-1)
		{
			 // Cells in columns 0 and 1 are cast to NavTableDAO, so those cells must hold
			 // NavTableDAO values.
			 SourceLUN=((NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectedRow,0)).getDisplayString();
			 SnapName=((NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(selectedRow,1)).getDisplayString();
		}
		else 
		{
			for(int i=0;i<count;i++)
			{
				 SourceLUN=((NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i,0)).getDisplayString();
				 SnapName=((NavTableDAO)NavSnapshotNamePanel.tblstoragesystem.getValueAt(i,1)).getDisplayString();
			
			}
		}
		
		int serverRow=NavSnapshotAssignPanel.tblInstalledSoftware.getSelectedRow();
		if(serverRow!=-1)
			NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(serverRow,0).toString();
		String servername="";
		// Only when the first row is selected is the server name read from
		// NavProductionstoragePanel's table; any other row takes the host name from column 1 of
		// the assign table.
		if(serverRow==0)
		{
			servername=NavProductionstoragePanel.tblInstalledSoftware.getValueAt(serverRow,0).toString();
			
		}
		else
		{
			servername=NavSnapshotAssignPanel.tblInstalledSoftware.getValueAt(serverRow,1).toString();
		}
		
		 // Each entry is one fragment. Entries without the NOIMAGE marker get a tick icon before
		 // them in getDocument. For example, "     Create " + SnapName has no marker, so it is
		 // shown with the icon.
		 resultMsgVector.add("The Snapshot Congiguration operation completed Successfully.\n\n");
		 resultMsgVector.add("NOIMAGE Create Snapshots LUNs:\n");
		 resultMsgVector.add("     Create "+SnapName+"\n");
		 resultMsgVector.add("NOIMAGE Attach Snapshots LUNs to Server:\n");
		 resultMsgVector.add("    Storage group SG_"+servername+" was created for  \n ");
		 resultMsgVector.add("NOIMAGE server "+servername+".\n");
		 resultMsgVector.add("   Server"+servername+" was successfully added to   \n ");
		 resultMsgVector.add("NOIMAGE storage group SG_"+servername+".\n");
		 resultMsgVector.add("LUN(s) were successfully added to storage group "+servername+".\n");
		 resultMsgVector.add("   "+SnapName+" was succesfully added to\n");
		 resultMsgVector.add("storage group SG_"+servername+".\n");
		 resultMsgVector.add("    Server "+servername+" will have access to the Selected LUNs.\n\n");
		 resultMsgVector.add("NOIMAGE The Wizard attempted to attach each snapshot the selected server. \n");
		 resultMsgVector.add("NOIMAGE toIf the server was already in Storage Group,the snapshots were  \n");
		 resultMsgVector.add("NOIMAGE added to the storage Group.If the server was not in a Storage Group,\n");
		 resultMsgVector.add("NOIMAGE a new Storage Group was created for the server and snapshots.\n\n");
		 resultMsgVector.add("NOIMAGE The snapshot/server assignment can be changed by using the\n");
		 resultMsgVector.add("NOIMAGE  \" Storage Group Properies \"dialog.\n\n");
		 resultMsgVector.add("NOIMAGE Configure storage overhead(Reserved Lun Pool)for Snapshots:\n");
		 resultMsgVector.add("NOIMAGE Replace Reserved Luns with new LUNs in the \n");
		 resultMsgVector.add("NOIMAGE reserved Lun Pool:\n");
		 resultMsgVector.add("NOIMAGE Bind LUNs for Reserved LUN Pool:\n");
		 // The bind lines derive their names from SourceLUN: a source named LUN_5 gives
		 // LUN_5_RLP_1 and LUN_5_RLP_2. The ID values are literal text.
		 resultMsgVector.add("BIND LUN(Name:"+SourceLUN+"_RLP_1;ID:19;RAID Group)\n");
		 resultMsgVector.add("BIND LUN(Name:"+SourceLUN+"_RLP_2;ID:20;RAID Group)\n");
		 resultMsgVector.add("The Wizard attempted to configure the Reserved LUN Pool\n");
		 resultMsgVector.add("NOIMAGE for each of the selected Source LUNs.\n");
		 resultMsgVector.add("The Reserved Lun Pool can be changed by using the\n");
		 resultMsgVector.add("NOIMAGE  \" Configure Reserved LUN Pool  \"dialog. \n\n");
		 resultMsgVector.add("Server side Actions:\n");
		 resultMsgVector.add(" NOIMAGE   Your snapshot replic will be cretaed when a Snapview \n");
		 resultMsgVector.add("NOIMAGE session is started on each of the Source LUNs.You may use\n");
		 resultMsgVector.add("NOIMAGE scripts containing Navisphere CLI and admsnap commands,\n");
		 resultMsgVector.add("NOIMAGE or some other server-based mechanism to complete the \n");
		 resultMsgVector.add("NOIMAGE server side operations.Refer to the Navisphere \n");
		 resultMsgVector.add("NOIMAGE Documentation for more information.");
		
		
	
		
		 // getDocument writes through doc, so doc must be taken from the new pane first; until
		 // then it is null.
		 resultPane = createTextPane();
		 doc = resultPane.getDocument();
		 getDocument();
		
		 imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/sancopy/nv_snapshot_side.gif"));
		 jLabel11.setIcon(imgIcon);
		 jPanel11.add(jLabel11);//creating panel to add the label
		 JPanel Panel21 = new JPanel();
		 titleBorder = new TitledBorder(new EtchedBorder(), NAV
		 .getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);
		 strText = NAV.getProperty("Navisphere.NAV2517");
		 jLabel21.setText(strText);
		 jLabel21.setFont(genFont);
		 Panel21.add(jLabel21);
		 // A one-pixel top-only matte border makes this empty label draw as a horizontal line.
		 lineSeparator.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
		 Panel21.setFont(font);
		 previewButton.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
		 previewButton.setText(NAV.getProperty("Navisphere.NAV2512"));
		 previewButton.setMnemonic('S');
		 
		 previewButton.setEnabled(false);
			
		 jLabel31.setText(NAV.getProperty("Navisphere.NAV2534"));
		
		 // Both scroll bars are always shown, so long message lines scroll sideways instead of
		 // wrapping out of view.
		 scrollLun = new JScrollPane(resultPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

			scrollLun.getViewport().setOpaque(true);
			// The pane is transparent and read-only, so the opaque viewport paints the background
			// behind the text.
			resultPane.setOpaque(false);
			resultPane.setEditable(false);
			// This sets the same pane again as the viewport's view.
			scrollLun.getViewport().add(resultPane);
		 
		 Layouter layouter = new Layouter(panel1);
		 layouter.add(jPanel11, 5, 20, 310, 970, true, 0, 0, 0, 0, 0);
		 layouter.add(jLabel31, 325, 925, 750, 999, true, 0, 0, 0, 0, 0);
		 layouter.add(jLabel21, 325, 30, 999, 130, true, 0, 0, 0, 0, 0);
      	
		 layouter.add(lineSeparator, 325, 140, 999, 920, true, 0, 0, 0, 0, 0);
         layouter.add(scrollLun, 325, 170, 970, 920, true, 0, 0, 0, 0, 0);
		 layouter.add(previewButton, 844, 925, 980, 999, true, 0, 0, 0, 0, 0);
		 return panel1;

		
	}

	
	
	
	

	/**
	 * Returns a new pane with the named styles registered; the caller replaces resultPane with it.
	 */
	private JTextPane createTextPane() {
		JTextPane jTextPane = new JTextPane();
		 initStylesForTextPane(jTextPane);
		 jTextPane.getDocument();
		 return jTextPane;
	}

	/**
	 * Registers three styles derived from the default style. "icon" carries the tick image, so
	 * text inserted with it is drawn as that image. This method reads url, so url must be set
	 * first.
	 */
	protected void initStylesForTextPane(JTextPane jTextPane) {
		 Style def = StyleContext.getDefaultStyleContext().getStyle(
		 StyleContext.DEFAULT_STYLE);
		
		 Style regular = jTextPane.addStyle("regular", def);
		 StyleConstants.setFontFamily(regular, "SansSerif");
		
		 Style s = jTextPane.addStyle("icon", def);
		 StyleConstants.setFontFamily(s, "SansSerif");
		 StyleConstants.setAlignment(s, StyleConstants.ALIGN_LEFT);
		 StyleConstants.setIcon(s, new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_tick_green.gif")));
		 	
		 Style s1 = jTextPane.addStyle("bold", def);
		 StyleConstants.setFontFamily(s1, "SansSerif");
		 StyleConstants.setBold(s1, true);
		
		 // These colour settings apply to s, the "icon" style, not to the "bold" style s1.
		 StyleConstants.setBackground(s, Color.LIGHT_GRAY);
		 StyleConstants.setForeground(s, Color.LIGHT_GRAY);
		 }
	
	
	/**
	 * Appends every entry of resultMsgVector to the end of doc in order, inserting each at
	 * doc.getLength(). It requires both doc and resultPane to have been set by panelSummary.
	 */
	public void   getDocument()
	{
		 Vector vector = new Vector();
		 String str;
		 // vector now refers to the same Vector as resultMsgVector, not to a copy.
		 vector=resultMsgVector;
		try{
			for (int i=0;i<vector.size();i++)
			{
				str=vector.elementAt(i).toString();
				// lines marked NOIMAGE are written without the tick icon
				if(str.indexOf("NOIMAGE") != -1)
					
				  { str= str.replace("NOIMAGE"," " );
				  doc.insertString(doc.getLength(), str, resultPane.getStyle("regular"));
				  }
				else
				{
				 // A single character inserted with the "icon" style displays as the tick image.
				 // The unchanged entry text follows in the "regular" style.
				 doc.insertString(doc.getLength(), "I", resultPane.getStyle("icon"));
				 doc.insertString(doc.getLength(), vector.elementAt(i).toString(), resultPane.getStyle("regular"));
				}
			  }
			
		}
		catch(BadLocationException ioe)
		{}
		
	}
	
	
	/**
	 * Builds the button row. Next is disabled and Finish is enabled on this page; Back and Cancel
	 * keep their default enabled state.
	 */
	public JPanel btnPanel() {
		/*
		 * This method is for layout panel design and positioning of the fields
		 */

		JPanel btnpanel = new JPanel();
		btnpanel.setBorder(new EtchedBorder());
//		 Create size and position for the Back Button//
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(genFont);
//		 Create size and position for the Next Button//
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(genFont);
		btnNext.setEnabled(false);
//		 Create size and position for the Finish Button//
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(genFont);
		btnFinish.setEnabled(true);
		
//		 Create size and position for the Cancel Button//
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(genFont);
		
//		 Layouter for creating the panels for this page//
		Layouter layouter = new Layouter(btnpanel);
		layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);
		
//		 Adding the actionListeners to make the corresponding button function
	 btnNext.addActionListener(new ActionListener() 
	 {
      public void actionPerformed(ActionEvent evt) 
      {
		btnNext_actionPerformed(evt);
	 }
	 });
	 btnBack.addActionListener(new ActionListener() 
     {
	 public void actionPerformed(ActionEvent evt) 
     {
		btnBack_actionPerformed(evt);
	 }
	 });
	
		
		
	   btnFinish.addActionListener(new ActionListener() 
	   {
		public void actionPerformed(ActionEvent evt) 
		{
			btnFinish_actionPerformed(evt);
		}
	   });
	   
	   btnCancel.addActionListener(new ActionListener() 
	   {
		public void actionPerformed(ActionEvent evt) 
		{
			btnCancel_actionPerformed(evt);
		}
	   });
		return btnpanel;
	}
	
	
	/**
	 * The local frame shadows the field, so this.frame is needed to dispose the current window
	 * after the new frame is created with the same DAO.
	 */
	void btnNext_actionPerformed(ActionEvent e) 
	{
		
		NavSnapshotResultFrame frame=new NavSnapshotResultFrame(this.selectedLun_DAO);
		this.frame.dispose();
		
		

	}
	
	
	/**
	 * Only closes this frame; no earlier page is opened here.
	 */
	void btnBack_actionPerformed(ActionEvent e) 
	{
		
		
			this.frame.dispose();
		

	}
	
	
	void btnFinish_actionPerformed(ActionEvent e) 
	{
		
		
		this.frame.dispose();
	
	

}
	
	
	/**
	 * Closes the frame directly, without the confirmation dialog that NavSnapshotStartPanel shows
	 * on cancel.
	 */
	void btnCancel_actionPerformed(ActionEvent e) 
	{
		
		this.frame.dispose();
	
	

}
	
	}
