/*
 * Builds a Swing panel with a top summary area and a bottom button row; the summary area holds an
 * icon, localized labels and a read-only text pane listing report section names, each after a
 * green tick icon. Finish reads the system name from the selected row of
 * NavStoragesystemReportPanel's installed-software table and picks one of two bundled HTML
 * templates from it. Back and Cancel only dispose the owning frame. The constructor must set url
 * before getPanels, because every image and template path is resolved against it. panelSummary
 * must fill resultMsgVector and set doc before getDocument writes into the pane.
 */
package com.lorriria.navisphere.client.customUI.snapview.Report;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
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

/**
 * Shows the report sections as a ticked list above Back/Next/Finish/Cancel buttons. Finish copies
 * an HTML report template to a fixed file in the user's home folder and then closes the owning frame.
 */
public class NavReportResultPanel extends JPanel implements Runnable {
	/**
	 * Localized text comes from this by key; the constructor calls initResources before any
	 * getProperty call.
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
	 * Location of this class's own .class resource; CommonUtility.getBaseFilePath resolves the
	 * icon, tick image and HTML template paths against it.
	 */
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO = null;
	protected NavReportResultFrame frame;
	JScrollPane scrollpaneLun;
	protected StringBuffer buffer = null;
	protected JScrollPane scrollLun;
	public String SnapName = "";
	public String SourceLUN = "";
	/**
	 * Filled in panelSummary, so each call to panelSummary appends all section names again and the
	 * pane would show them twice.
	 */
	public Vector resultMsgVector = new Vector();
	/**
	 * This first instance is replaced in panelSummary by the one from createTextPane; only the
	 * replacement has the named styles that getDocument looks up.
	 */
	public JTextPane resultPane = new JTextPane();
	public Document doc;
	/**
	 * Set by Finish to a thread that runs this panel's run method.
	 */
	Thread runner = null;

	public NavReportResultPanel(NavReportResultFrame frame,
			NavTreeXmlDAO selectedLun_DAO) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// Must come before getPanels, which builds image paths from url.
		url = this.getClass().getResource("NavReportResultPanel.class");

		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		getPanels();
	}

	public void getPanels() {
		JPanel panelBottom = new JPanel();
		Layouter layout = new Layouter(this);
		layout.add(panelSummary(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layout.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);

	}

	public JPanel panelSummary() {
		JPanel panelSummary = new JPanel();
		JPanel topPanel = new JPanel();
		JPanel labelPanel = new JPanel();
		JLabel topText = new JLabel();
		JLabel topbottomText = new JLabel();
		JLabel bottomText = new JLabel();
		JTextArea textAreaDetails = new JTextArea();
		JLabel separator = new JLabel();
		// A new empty buffer is made each time the summary panel is built.
		buffer = new StringBuffer();
		JButton displayBtn = new JButton();

		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/eventmonitor/RP_SV_Report.gif"));
		topText.setIcon(imgIcon);
		topPanel.add(topText);
		JPanel messagePanel = new JPanel();
		titleBorder = new TitledBorder(new EtchedBorder(), NAV
				.getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, genFont);

		strText = NAV.getProperty("Navisphere.NAV2553");
		bottomText.setText(strText);
		bottomText.setFont(genFont);
		labelPanel.add(bottomText);

		separator.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.darkGray));
		labelPanel.setFont(font);

		displayBtn.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 11));
		displayBtn.setText(NAV.getProperty("Navisphere.NAV2512"));
		displayBtn.setMnemonic('S');
		displayBtn.setEnabled(false);

		topbottomText.setText(NAV.getProperty("Navisphere.NAV2554"));

		// Each entry ends in a newline so getDocument puts one section per line; none contains
		// NOIMAGE, so every entry gets the tick icon.
		resultMsgVector.add("System Fault Sumamry" + "\n");
		resultMsgVector.add("System Software Summary" + "\n");
		resultMsgVector.add("Stoarge Processor Summary" + "\n");
		resultMsgVector.add("Stoarge Processor Port Details" + "\n");
		resultMsgVector.add("Stoarge Processor Cache Details" + "\n");
		resultMsgVector.add("Physical Disc Details" + "\n");
		resultMsgVector.add("Available Stoarge" + "\n");
		resultMsgVector.add("Raid Groups" + "\n");
		resultMsgVector.add("Attached Server" + "\n");
		resultMsgVector.add("Stoarge Groups" + "\n");
		resultMsgVector.add("Reserved Lun Pool" + "\n");
		resultMsgVector.add("Snapview Snapshots" + "\n");
		resultMsgVector.add("Snapview Clones" + "\n");
		resultMsgVector.add("Synchronous Mirror" + "\n");
		resultMsgVector.add("Asynchronous Mirror" + "\n");
		resultMsgVector.add("SAN Copy Sessions" + "\n");
		resultMsgVector.add("QoS Manager" + "\n");
		resultMsgVector.add("LUns" + "\n");
		resultMsgVector.add("MetaLUNs" + "\n");

		// doc must come from the styled replacement pane, because getDocument inserts into doc
		// using resultPane's styles.
		resultPane = createTextPane();
		doc = resultPane.getDocument();

		getDocument();

		scrollLun = new JScrollPane(resultPane,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollLun.getViewport().setOpaque(true);
		// The pane is transparent so the opaque viewport behind it supplies the background.
		resultPane.setOpaque(false);
		resultPane.setEditable(false);
		scrollLun.getViewport().add(resultPane);

		Layouter layout = new Layouter(panelSummary);
		layout.add(topPanel, 5, 20, 310, 970, true, 0, 0, 0, 0, 0);
		layout.add(topbottomText, 325, 770, 920, 999, true, 0, 0, 0, 0, 0);
		layout.add(bottomText, 325, 30, 999, 130, true, 0, 0, 0, 0, 0);
		layout.add(separator, 325, 140, 999, 920, true, 0, 0, 0, 0, 0);
		layout.add(scrollLun, 325, 170, 970, 700, true, 0, 0, 0, 0, 0);
		layout.add(displayBtn, 844, 715, 980, 780, true, 0, 0, 0, 0, 0);

		return panelSummary;
	}

	/**
	 * Only Finish starts enabled besides Cancel; Back and Next start disabled, and each listener
	 * forwards to a package-private handler.
	 */
	public JPanel btnPanel() {
		JPanel panelButton = new JPanel();
		panelButton.setBorder(new EtchedBorder());
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
		btnBack.setFont(genFont);
		btnBack.setEnabled(false);

		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
		btnNext.setFont(genFont);
		btnNext.setEnabled(false);

		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
		btnFinish.setFont(genFont);
		btnFinish.setEnabled(true);

		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(genFont);

		Layouter layout = new Layouter(panelButton);
		layout.add(btnBack, 400, 150, 536, 850, true, 0, 0, 0, 0, 0);
		layout.add(btnNext, 546, 150, 682, 850, true, 0, 0, 0, 0, 0);
		layout.add(btnFinish, 692, 150, 828, 850, true, 0, 0, 0, 0, 0);
		layout.add(btnCancel, 838, 150, 974, 850, true, 0, 0, 0, 0, 0);

		this.btnNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnNext_actionPerformed(e);
			}
		});
		this.btnBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnBack_actionPerformed(e);
			}
		});
		this.btnFinish.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnFinish_actionPerformed(e);
			}
		});
		this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		return panelButton;
	}

	void btnNext_actionPerformed(ActionEvent e) {

	}

	/**
	 * Back closes the owning frame in the same way Cancel does.
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		this.frame.dispose();

	}

	void btnFinish_actionPerformed(ActionEvent e) 
	{
		// Starts the runner thread, then blocks the calling thread for 3000 ms under a wait
		// cursor; an interrupt during the sleep is swallowed and the handler carries on.
		runner = new Thread(this);
		runner.start();
		try
		{
			this.setCursor(new Cursor( Cursor.WAIT_CURSOR));
			Thread.sleep(3000);
		}
		catch(Exception e1)
		{
			
		}
		// A row must be selected: getSelectedRow returns -1 when none is, and getValueAt then has
		// no row to read.
		int selectedRow = NavStoragesystemReportPanel.tblInstalledSoftware.getSelectedRow();
		
		// Column 0 of the selected row supplies the system name that picks the template.
		String systemName = NavStoragesystemReportPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
		// A value ending in Bott-92 selects Report1.html. Any other value selects Report.html.
		if (systemName.endsWith("Bott-92")) 
		{
			String strFilePath = CommonUtility.getBaseFilePath(url,
					"images/Report/Report1.html");
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MM:dd:yyyy hh:mm:ss aaa");
			sdf.format(d);
			// The target is the home folder plus a fixed name; with a home of /home/u this is
			// /home/u/System Software Summary Cx3-40-BOTTOM.html, overwritten on each Finish.
			copyfile(strFilePath,reportFolder()+"System Software Summary Cx3-40-BOTTOM"+".html");	
		}
		else
		{
			
			String strFilePath = CommonUtility.getBaseFilePath(url,
					"images/Report/Report.html");
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MM:dd:yyyy hh:mm:ss aaa");
			String s = sdf.format(d);
			String s2 = (("System Software Summary")+s);
			// Same fixed-name scheme as the other branch, ending in -TOP.html, so the two
			// templates never overwrite each other.
			copyfile(strFilePath,reportFolder()+"System Software Summary Cx3-40-TOP"+".html");
		}
		// Runs whether or not the copy worked, because copyfile catches its own I/O exceptions and
		// only prints them.
		this.frame.dispose();

	}

	void btnCancel_actionPerformed(ActionEvent e) {
		this.frame.dispose();
	}

	/** Folder the report is written to: the user's home folder, which exists on every system. */
	static String reportFolder() {
		// The trailing separator lets callers append a bare file name.
		return System.getProperty("user.home") + File.separator;
	}
	/**
	 * Copies srFile to dtFile byte for byte; FileOutputStream creates or truncates the target, and
	 * a missing source prints a message and returns without creating the target.
	 */
	private static void copyfile(String srFile, String dtFile){
		try{
			File f1 = new File(srFile);
			File f2 = new File(dtFile);
			System.out.println("Input file is"+srFile);
			System.out.println("Input file is"+dtFile);
			InputStream in = new FileInputStream(f1);

	        //For Overwrite the file.
	        OutputStream out = new FileOutputStream(f2);

	        byte[] buf = new byte[1024];
	        int len;
	        // read returns -1 at end of stream, which ends the loop; each pass writes only the len
	        // bytes actually read.
	        while ((len = in.read(buf)) > 0){
	        	out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
	        System.out.println("File copied.");
	    }
	    catch(FileNotFoundException ex){
	        System.out.println(ex.getMessage() + " in the specified directory.");
	        
	    }
	    catch(IOException e){
	        System.out.println(e.getMessage());      
	    }
	}
	/**
	 * The styles are registered before the pane is returned, so later getStyle lookups by name
	 * find them.
	 */
	private JTextPane createTextPane() {
	    JTextPane jtp = new JTextPane();

	    initStylesForTextPane(jtp);
	    jtp.getDocument();

	    return jtp;
	
	}
	/**
	 * Registers three named styles on the pane, all derived from the default style: "regular",
	 * "bold", and "icon", whose icon attribute makes the pane draw the tick image in place of the
	 * styled character.
	 */
	protected void initStylesForTextPane(JTextPane jtp)
	{
		 //Make some styles
	    Style def = StyleContext.getDefaultStyleContext().getStyle("default");

	    Style regular = jtp.addStyle("regular", def);
	    StyleConstants.setFontFamily(regular, "SansSerif");
	    
	    Style icon = jtp.addStyle("icon", def);
	    StyleConstants.setFontFamily(icon, "SansSerif");
	    StyleConstants.setAlignment(icon, StyleConstants.ALIGN_LEFT);
	    StyleConstants.setIcon(icon, new ImageIcon(CommonUtility.getBaseFilePath(url,
		"images/menu/nv_tick_green.gif")));
	    	    	
	    Style bold = jtp.addStyle("bold", def);
	    StyleConstants.setFontFamily(bold, "SansSerif");
	    StyleConstants.setBold(bold, true);
	    StyleConstants.setBackground(icon, Color.LIGHT_GRAY);
	    StyleConstants.setForeground(icon, Color.LIGHT_GRAY);
	}
	/**
	 * Appends every resultMsgVector entry to the end of doc in order; each insert offset is
	 * doc.getLength(), the current end of the document.
	 */
	public void getDocument()
	{
		Vector vct = new Vector();
		// vct is the field itself, not a copy, so it reads the live list.
		vct = resultMsgVector;
		try
		{
		for(int k=0; k<vct.size(); k++)
		{
			String value = vct.elementAt(k).toString();
			// Entries marked NOIMAGE are shown without the tick icon
			if(value.indexOf("NOIMAGE")!=-1)
			{
				// The NOIMAGE marker is swapped for a space and the line is written in the regular
				// style with no icon; e.g. "NOIMAGEFoo\n" becomes " Foo\n".
				String newValue = value.replace("NOIMAGE"," ");
				doc.insertString(doc.getLength(),newValue, resultPane.getStyle("regular"));
			}
			else
			{
			// The single placeholder character carries the icon style, so the pane shows the tick
			// image instead of the letter, followed by the entry text.
			doc.insertString(doc.getLength(),"I", resultPane.getStyle("icon"));
			doc.insertString(doc.getLength(),vct.elementAt(k).toString(), resultPane.getStyle("regular"));
			
			}
				
		}
		}
    catch (BadLocationException e2) {
	  }

	}
	
	private static void doMove()
	{
	    File fin = new File("D:/Software/eclipse-SDK-3.0.2-win32/eclipse/workspace/Navi02_19/Report/Report.html");
	    // destination directory
	    File fout = new File("c:/Software");

	    // move file to new directory
	    boolean success = fin.renameTo(new File(fout, fin.getName()));
	    // File.renameTo reports failure by returning false rather than throwing, so the result is
	    // only printed.
	    if (success) {
	    	System.out.println("File was successfully moved."+'\n');
	    	
	    } else { 
	    	System.out.println("File was not successfully moved."+'\n');
	    }
	  }

	/**
	 * Body of the thread Finish starts; it returns at once.
	 */
	public void run() {
		
	}

}
