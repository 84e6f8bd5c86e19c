/*
 * Builds a resizable internal frame for choosing alert display filters: minimum severity, storage
 * system and time window, each picked from a combo box, with OK, Apply, Cancel, Help and Reset
 * buttons below. The constructor loads language resources, builds a 10-point font from them and
 * sizes the frame, then calls setLayout(). setLayout() places the panel that
 * pnlInstalledSoftware() builds. The three combo boxes are public static, so other code reads the
 * current choices through the class rather than an instance. OK constructs a NavAlertFrame and
 * closes this frame; Cancel only closes it.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NavFilterFrame extends  NavStandardInternalFrame
{

 
  	JButton btnHelp=new JButton();
    JButton btnCancel = new JButton();
    JButton btnApply = new JButton();
    JButton btnOK = new JButton();
    JButton btnReset = new JButton();
    URL url;
    String title=null;
    NAVLanguage NAV=new NAVLanguage();
    Font font;
    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;
    protected static JTable tblInstalledSoftware;
    private DefaultTableModel m_storageSourceModel;
    protected JScrollPane scrollPane;
    String tableSelectedIndex="";
    protected static boolean flagstorage= false;
    JButton nv_alertfile=new JButton();
    JButton nv_alertview=new JButton();
	String alertview="";
	String alertfile="";
    JLabel filemenu=new JLabel();
    JLabel viewmenu=new JLabel();
    /**
     * These fields are static, so every instance shares them. Each call to pnlInstalledSoftware()
     * replaces them with new boxes, so after a second frame is built they point at that frame's
     * boxes, not the first one's.
     */
    public static JComboBox Filtertype;
    public static JComboBox CmbStorage;
    public static JComboBox Cmbhours;
    
    /**
     * Any exception during setup is printed and the frame is left as far as it got; for example,
     * if setLayout() fails, no controls are placed.
     */
    public NavFilterFrame(String title)
    {
        try
        {
			// Resources must be initialised before the getProperty lookups below, which supply the
			// font name and every button label.
			NAV.initResources();
			int fontStyle = Font.PLAIN;
			String fontName = NAV.getProperty("Navisphere.FONT1");
			int fontSize = 10;
			font = new Font(fontName, fontStyle, fontSize);
			NAV.initResources();
			setSize(370,240);
			this.setMinimumSize(new Dimension(340,240));
			this.setPreferredSize(new Dimension(340,240));
			this.setMaximizable(true);
			this.setClosable(true);
			this.setIconifiable(true);
			this.setResizable(true);
			this.setVisible(true);
			this.title=title;
			this.setTitle(title);
			// UIManager.put changes a look-and-feel default for the whole application, not just
			// this frame, so mnemonic underlines show on buttons everywhere from now on.
			UIManager.put("Button.showMnemonics", Boolean.TRUE);
			setLayout();
        }
        catch(Exception ex)
        {
          System.out.println("Exception in NavAlertFrame"+ex.getMessage());
        }
    }

/**
 * This no-argument method overloads Container.setLayout(LayoutManager) rather than overriding it,
 * so Swing never calls it; only the constructor does.
 */
public void setLayout()
 {
    JPanel  pnl_FileViewAbout=new JPanel();
    
	// The URL of this class's own .class file is the base that CommonUtility.getBaseFilePath
	// resolves the icon path against.
	url = getClass().getResource("NavFilterFrame.class");				
    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/toolbar/nv_alert.gif")));	
    Layouter ControlSettings=new Layouter(this);
	ControlSettings.add(pnlInstalledSoftware(),3,30,990,990,true,0,0,0,0,0);
 }



/**
 * Builds a new panel on every call and also reassigns the three static combo boxes. The buttons
 * are instance fields, so calling it twice would add a second listener to each of them.
 */
public JPanel pnlInstalledSoftware()
{
  
	JPanel  pnl_Table=new JPanel();
	
	// --- DisplayAlerts
	JPanel  pnl_Alerts=new JPanel();
	
	JLabel  lbl_severitywith= new JLabel();
	lbl_severitywith.setText("With severity");
	
	JLabel  lbl_and = new JLabel();
	lbl_and.setText("and greater");
	
	JLabel  lbl_storage = new JLabel();
	lbl_storage.setText("and");
	
	JLabel  lbl_storagesystem = new JLabel();
	lbl_storagesystem.setText("storage system(s)");
	
	JLabel  lbl_timeset = new JLabel();
	lbl_timeset.setText("generated within");
	
	
	
	
	// Items are added from least to most severe, so index 0 is Information and index 3 is
	// Critical. This matches the "With severity ... and greater" wording around the box.
	Filtertype=new JComboBox();
	// The texts "Information ", "All " and "Any timeframe " end in a space, so any code that
	// compares the selected item's text must include that space.
	Filtertype.addItem("Information ");
	Filtertype.addItem("Warning");
	Filtertype.addItem("Error");
	Filtertype.addItem("Critical");

	
	CmbStorage=new JComboBox();
	CmbStorage.addItem("All ");
	
	CmbStorage.addItem("CX3-40-BOTT86");
	CmbStorage.addItem("CX3-40-TOP66");
	
	// Index 0 means no time limit; indexes 1 to 4 are 24, 48 and 72 hours and 7 days.
	Cmbhours=new JComboBox();
	Cmbhours.addItem("Any timeframe ");
	Cmbhours.addItem("The last 24 hours");
	Cmbhours.addItem("The last 48 hours");
	Cmbhours.addItem("The last 72 hours");
	Cmbhours.addItem("The last 7 days");
	
	

	


	btnHelp.setMnemonic('H');
	btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
	btnHelp.setFont(font);

	btnCancel.setMnemonic('C');
	btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
	btnCancel.setFont(font);

	btnApply.setMnemonic('A');
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
	btnApply.setFont(font);
	btnApply.setEnabled(false);

	btnOK.setMnemonic('O');
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
	btnOK.setFont(font);

	btnReset.setText(NAV.getProperty("Navisphere.NAV2568"));
	btnReset.setFont(font);

	btnApply.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			  
				
		}
	});

	btnOK.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			// The work is delegated to btnOk_actionPerformed so the listener stays a one-line
			// forwarder.
			btnOk_actionPerformed(ae);
            
		}
	});

	btnCancel.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
		  btnCancel_actionPerformed(ae);
		}
	});
	
	btnHelp.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			// Each press constructs a new NavHelpNavigator, and no reference to it is kept.
			NavHelpNavigator helpFrame=new NavHelpNavigator();
		}
	});
	
	
	//------- pnl_Alerts
	
    pnl_Alerts.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Display Alerts",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial", Font.PLAIN, 12))); 
    // Items that share the same second and fourth Layouter arguments sit on one line: 60/250 for
    // severity, 350/520 for storage, 620/790 for time.
    Layouter AlertDisplay=new Layouter(pnl_Alerts);
    AlertDisplay.add(lbl_severitywith,3,60,250,200,true,0,0,0,0,0);
    AlertDisplay.add(Filtertype,260,60,600,250,true,0,0,0,0,0);
    AlertDisplay.add(lbl_and,610,60,850,250,true,0,0,0,0,0);
    AlertDisplay.add(lbl_storage,3,350,120,520,true,0,0,0,0,0);
    AlertDisplay.add(CmbStorage,130,350,480,520,true,0,0,0,0,0);
    AlertDisplay.add(lbl_storagesystem,490,350,850,520,true,0,0,0,0,0);
    AlertDisplay.add(lbl_timeset,3,620,450,790,true,0,0,0,0,0);
    AlertDisplay.add(Cmbhours,400,620,850,790,true,0,0,0,0,0);
     
	
	// The outer panel holds the titled alerts panel, then Reset on its own line, then OK, Apply,
	// Cancel and Help in a last line.
	Layouter LayouterConversionNavigator=new Layouter(pnl_Table);
	LayouterConversionNavigator.add(pnl_Alerts,3,30,990,700,true,0,0,0,0,0);
	
	LayouterConversionNavigator.add(btnReset,750,710,990,840,true,0,0,0,0,0);
	LayouterConversionNavigator.add(btnOK,30,860,270,990,true,0,0,0,0,0);
	LayouterConversionNavigator.add(btnApply,280,860,520,990,true,0,0,0,0,0);
	LayouterConversionNavigator.add(btnCancel,530,860,770,990,true,0,0,0,0,0);
	LayouterConversionNavigator.add(btnHelp,780,860,990,990,true,0,0,0,0,0);	
	
	return(pnl_Table);
}



/**
 * Builds the NavAlertFrame before disposing this frame, so the new frame exists by the time this
 * one is gone.
 */
public void btnOk_actionPerformed(ActionEvent ae)
{
	System.out.println("came inside Repaint method");
	NavAlertFrame view =new NavAlertFrame();
	this.dispose();

}


public void btnCancel_actionPerformed(ActionEvent ae)
{
	this.dispose();

}

}
