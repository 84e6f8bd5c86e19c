/*
 * Shows one alert in an internal frame: an HTML description built from the row selected in
 * NavAlertFrame's table, plus buttons to export that description as plain text, close the frame or
 * open help. The constructor sets the size and window options and then calls the no-argument
 * setLayout. That method wires the button listeners and places the components, and the last of
 * these, pnlInstalledSoftware, builds the HTML through getHTMLMarkText and keeps it in
 * alertHtmlText. Export reads that same field, so the saved file matches what is shown. A row must
 * be selected in NavAlertFrame's table before this frame is created.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

public class NavAlertdetailspanel extends NavStandardInternalFrame
{
	// variables definition
	private JTabbedPane jTabbedPaneNavigator = new JTabbedPane();
	private JPanel Contents = new JPanel();
	private JPanel Index = new JPanel();
	private JPanel Search = new JPanel();
	private JEditorPane htmlPane;
	private String fileName;
	/**
	 * Last file selected in the export chooser, written by the chooser's property listener.
	 */
	public File file = null;

	URL url;
	String title=null;
	NAVLanguage NAV = new NAVLanguage();
	Font font;

	protected JLabel lbl_Line;
	protected JLabel lbl_Heading;

	protected static JTable tblInstalledSoftware;
	private DefaultTableModel m_storageSourceModel;
	protected JScrollPane scrollPane;
	String tableSelectedIndex="";
	/**
	 * HTML shown in the editor pane; set once in pnlInstalledSoftware and read by the export
	 * handler.
	 */
	private String alertHtmlText;

	protected static boolean flagstorage = false;

    protected JScrollPane scrollLun;
    
    JLabel jInnerImageLabel = new JLabel();
	JLabel downarrow=new JLabel();
	JLabel uparrow=new JLabel();
	String innerImageURL="";

	String alertbackwardon="";
	String alertforwardon="";

	JButton btnDismiss= new JButton();
	JButton btnExport= new JButton();
	JButton btnOk= new JButton();
	JButton btnHelp= new JButton();
	JButton nv_alertbackwardon=new JButton();
	JButton nv_alertforwardon=new JButton();
	 
	 
	public NavAlertdetailspanel(String title)
	{

	  // Any exception during setup is only printed, which leaves the frame partly built.
	  try
      {
      /* Define font displayed in components */
      NAV.initResources();
      font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

      this.NAV.initResources();
      setSize(500,250);
      this.setMinimumSize(new Dimension(500,250));
      this.setPreferredSize(new Dimension(500,250));
      this.setMaximizable(true);
      this.setClosable(true);
      this.setIconifiable(true);
      this.setResizable(true);
      this.setVisible(true);
      this.title=title;
      this.setTitle(title);
	  
	  //By default activate the btn for Key Stroke events.
	  UIManager.put("Button.showMnemonics", Boolean.TRUE);
      
      setLayout(); 
      }
      catch(Exception exp) 
      {
      	System.out.println("Exception in NavAlertFrame" + exp.getMessage( ));
      }
    }
  
  	/** METHOD - Layout for Navisphere Details panel */
  	public void setLayout()
  	{
  	  // This no-argument method is an overload and does not replace
  	  // Container.setLayout(LayoutManager); it resolves the image paths, styles the buttons,
  	  // attaches the listeners and places the components.
  	  JPanel dummyPanel = new JPanel();
	  // url must be set here, before any of the image paths below are resolved.
	  url = this.getClass().getResource("NavAlertdetailspanel.class");
	  this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/toolbar/nv_alert.gif")));

	  innerImageURL=CommonUtility.getBaseFilePath(url,"/images/popup/nv_error.gif");
	  alertbackwardon=CommonUtility.getBaseFilePath(url,"/images/general/nv_down.gif");
	  alertforwardon=CommonUtility.getBaseFilePath(url,"/images/general/nv_up.gif");
	  
	  	//Font Initialisation for the buttons.
	  btnDismiss.setFont(new Font("Arial", Font.PLAIN, 12));
	  btnDismiss.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	  btnDismiss.setText("Dismiss..");
      // Dismiss stays disabled, while Export, OK and Help get listeners below.
      btnDismiss.setEnabled(false);
	  
	  btnExport.setFont(new Font("Arial", Font.PLAIN, 12));
	  btnExport.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	  btnExport.setText("Export...");

	  btnOk.setFont(new Font("Arial", Font.PLAIN, 12));
	  btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	  btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
      btnOk.setMnemonic('O');

      btnHelp.setFont(new Font("Arial", Font.PLAIN, 12));
	  btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	  btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
      btnHelp.setMnemonic('H');

      BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white, new Color(148, 145, 140), new Color(103, 101, 98));
      
      //Arrow buttons
      nv_alertbackwardon.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_down.gif")));
      nv_alertbackwardon.setFont(new Font(NAV.getProperty("Navisphere.FONT3"),Font.PLAIN,12));
      // Both arrow buttons are enabled and show the down and up icons resolved from the same paths
      // as above.
      nv_alertbackwardon.setEnabled(true);
      
      nv_alertforwardon.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_up.gif")));
      nv_alertforwardon.setFont(new Font(NAV.getProperty("Navisphere.FONT3"),Font.PLAIN,12));
      nv_alertforwardon.setEnabled(true);
      
      
	  btnExport.addActionListener(new ActionListener()
	  {
  	  	public void actionPerformed(ActionEvent e)
  	  	{
  	  		btnExport_actionPerformed(e);
  	  	}
	  });

	  
      btnOk.addActionListener(new ActionListener()
      {
     	public void actionPerformed(ActionEvent e)
	   	{btnOk_actionPerformed(e); }
      });
	  
         btnHelp.addActionListener(new ActionListener()
	 	 {
     	public void actionPerformed(ActionEvent e)
	   	{
	   	  // Each Help click constructs a new NavHelpNavigator.
	   	  new NavHelpNavigator();
	   	}
	 });
		

	/** Setting inner panel error description */
		jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,12));
		jInnerImageLabel.setForeground(Color.black);
		jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));


     /** Component Layout settings inside the panel */
  	 Layouter layouter = new Layouter(this);

  		layouter.add(jInnerImageLabel,9,120,80,280,true,0,0,0,0,0);
	
		//Layout for the buttons
		layouter.add(btnDismiss,810,100,990,200, true,0,0,0,0,0);
		layouter.add(btnExport,810,205,990,300, true,0,0,0,0,0);

		layouter.add(nv_alertbackwardon,820,450,890,600, true,0,0,0,0,0);
		layouter.add(nv_alertforwardon,892,450,962,600, true,0,0,0,0,0);

		layouter.add(btnOk,740,830,860,950, true,0,0,0,0,0);
		
		layouter.add(btnHelp,865,830,985,950, true,0,0,0,0,0);
		
		// The description panel is built last, and building it reads the selected alert row.
		layouter.add( pnlInstalledSoftware(),3,100,990,990, true,0,0,0,0,0);

   		
    }

	//Panel showing the HTML description of the selected alert.
    public JPanel pnlInstalledSoftware()
  	{

		JPanel dummyPanel = new JPanel();
        

    	JEditorPane editorPane = new JEditorPane();
    	scrollLun = new JScrollPane(editorPane,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

	Layouter layouter = new Layouter(dummyPanel);

	layouter.add(scrollLun,80,3,800,800, true,0,0,0,0,0);
	

		editorPane.setContentType("text/html");
		editorPane.setEditable(false);

		// The text is built once here, so later selection changes in the alert table update
		// neither this pane nor the exported text.
		alertHtmlText = getHTMLMarkText();
		editorPane.setText(alertHtmlText); 


    	editorPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
    	editorPane.setBackground(Color.white);
   	
        return dummyPanel;
	}


    //Shows the export dialog and confirms the export.
   public void btnExport_actionPerformed(ActionEvent e)
   {
   		try{
   	        String exportPath="",directoryPath="";
	   		// A throwaway frame parents the chooser and is disposed as soon as the dialog returns.
	   		JFrame frame = new JFrame();
	   		final JFileChooser fc = new JFileChooser();
	   		FileFilter fileFilter = new FileFilter();

	   		fc.setApproveButtonText("Export");
			fc.setApproveButtonMnemonic('o');
			fc.setDialogTitle("Export As");
			// The listener writes the field file, so after the dialog the field holds the user's
			// last selected file.
			fc.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					String prop = evt.getPropertyName();

					if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
						file = (File) evt.getNewValue();
					}
				}
			});

			// The suggested file is solveit.txt in the chooser's starting directory. If opening the
			// chosen file throws FileNotFoundException, the handler prints a message and shows an
			// error dialog.
			directoryPath=fc.getCurrentDirectory().toString();

			// The suggested path joins the chooser's current directory and the file name with a
			// forward slash.
			exportPath=directoryPath+"/"+"solveit.txt";

			fc.setSelectedFile(new File(exportPath));
			// The inner FileFilter class below limits the listing to .txt files and directories.
			fc.setFileFilter((javax.swing.filechooser.FileFilter) fileFilter);

			int result=fc.showDialog(frame, "Export");
			frame.dispose();
			// Cancelling or closing the chooser writes nothing and shows no message.
			if(result==JFileChooser.APPROVE_OPTION)
			{
				// PrintWriter creates the file, or truncates an existing one without asking.
				PrintWriter fileOutputFormat = new PrintWriter(fc.getSelectedFile());
				// Line breaks and heading ends become newlines first, and then every remaining tag
				// is stripped. Example: <h2>Source</h2>Alert<br> becomes the lines Source and
				// Alert, each followed by a line break.
				fileOutputFormat.print(alertHtmlText.replaceAll("<br>|</h2>", "\n").replaceAll("<[^>]*>", ""));
				fileOutputFormat.close();
				JFrame jFrame = new JFrame();
 				String message = "File Exported";
 				String messageType = "Message:Alerts";
 				String imageURL=CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
 				String iconURL=CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
 
 				NavSuccessErrorDialog dialogBox = new NavSuccessErrorDialog(jFrame,null, messageType,imageURL,iconURL,message);
 				// The confirmation dialog is shown by adding it to the main applet's shared
 				// desktop.
 				NavMainApplet.desktop.add(dialogBox);
			}

   		}
   		catch(FileNotFoundException fnfe){
   			System.out.println(fnfe.getMessage()+" in the specified directory.");
   			String imageURL=CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
   			String iconURL=CommonUtility.getBaseFilePath(url,"/images/popup/nv_error.gif");
   			NavSuccessErrorDialog errorBox = new NavSuccessErrorDialog(new JFrame(),null, "Message:Alerts",imageURL,iconURL,"File could not be exported: "+fnfe.getMessage());
   			NavMainApplet.desktop.add(errorBox);
   		}
   }

    public void btnOk_actionPerformed(ActionEvent e)
  {
  	// OK only closes this frame and saves nothing.
  	this.dispose();
  }

//set the Filters for the JFileChooser.
public class FileFilter extends javax.swing.filechooser.FileFilter {
	//Accept all directories and all txt files.
	public boolean accept(File f) {
		// The suffix check ignores case, so NOTES.TXT is listed; directories are accepted so the
		// user can move between folders.
		return (f.getName().toLowerCase().endsWith(".txt") || f.isDirectory());
	}

	//The description of this filter
	public String getDescription() {
		return "Text Files (*.txt)";
	}
}


private String getHTMLMarkText()
{
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat format = null;
		// hh is the 12-hour clock and aa the AM/PM marker, so 15:05 prints as 03:05 followed by
		// the default locale's PM marker.
		format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
		
		String dateStr="";
		dateStr = format.format( new Date() );
		
		// Reads NavAlertFrame's static table, not the field of the same name in this class;
		// getSelectedRow returns -1 when nothing is selected, so a row must be selected first.
		int selRow = NavAlertFrame.tblInstalledSoftware.getSelectedRow();
		// Column 2 of the selected row supplies the storage system name inserted into the Source
		// text.
		String sourceText = NavAlertFrame.tblInstalledSoftware.getValueAt(selRow,2).toString();
		
		sb.append("<html><font FACE=\"Arial\" size=\"2\">");
		
		sb.append("<b>");
		// Each heading sits in h2 tags, so the export's rule for closing tags puts it on its own
		// line.
		sb.append("<h2>");
		sb.append("Source");
		sb.append("</h2>");
		sb.append("</b>");
		
		sb.append("Alert for storage system "+sourceText+" (10.127.56.87) in domain.");
		sb.append("<br>");
		// The timestamp is the time this text was built, not a time taken from the alert row.
		sb.append("Local domain generated at "+dateStr+"");
		sb.append("<br>");
		
		sb.append("<b>");
		sb.append("<h2>");
		sb.append("Details");
		sb.append("</h2>");
		sb.append("</b>");
		
		// The Details and Resolution sections are fixed text; only the source name and the
		// timestamp vary between alerts.
		sb.append("SAN Copy switch zoning is not set up properly on this");
		sb.append("<br>");
		sb.append(" storage system.Because more than one SP port from ");
		sb.append("<br>");
		sb.append("the same stoarge system is in a Zone,SAN Copy ");
		sb.append("<br>");

		
		sb.append("initiators are logging back into the SAN Copy Stoarge");
		sb.append("<br>");
		sb.append("system.Typical Navispher Manager functions such");
		sb.append("<br>");
		sb.append("as viewing or monitoring events may stop  ");
		sb.append("operating properly.");
		
		sb.append("<br><br>");
		sb.append("Alter code:ox744c");
		sb.append("<br>");
				
		sb.append("<h2>");
		sb.append("Resolution");
		sb.append("</h2>");
	
		sb.append("Modify SAN Copy switch zones.verify that only one ");
		sb.append("<br>");
		sb.append("SP port per storage system is in each zone.Refer to ");
		sb.append("<br>");
		sb.append("the san Copy Adminstrators Guide for details about ");
		sb.append("<br>");
		sb.append("setting up SAN Copy connectivity properly.");
		
		sb.append("</html>");
		
		return sb.toString();
 }
  
}
