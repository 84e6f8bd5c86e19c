/*
 * Shows a Swing panel for editing the NTP settings kept on the storeTree.xml item whose storageId
 * is F3: server address, key ID, key value, an Enable NTP checkbox and a sync interval. Building
 * the panel parses that file once and fills row one and the two controls. Typing in a row-one
 * field enables Apply. OK with Apply still disabled just closes the frame; otherwise OK, like
 * Apply, shows a confirmation built from the current values and hands this panel to it, and the
 * save goes through showSuccesDialog and updateNTPIPAddress, which reparse, rewrite and write the
 * file. Reading and writing both redraw the storage tree in every NavInternalFrame on the shared
 * desktop, and the interval combo is a static field shared by all instances.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavIPTextField;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps its widgets as fields so the button handlers, showSuccesDialog and updateNTPIPAddress can
 * read row one after pnlInstalledSoftware has built it.
 */
public class NavNTPPanel extends JPanel {
    public JTable selectedTable;
    JButton btnHelp = new JButton();
    JButton btnCancel = new JButton();
    public JButton btnApply = new JButton();
    public JButton btnOK = new JButton();
    JButton btnReset = new JButton();
    NavNTPPanel panel;
    /**
     * Location of this class file; every path to storeTree.xml and the images is resolved from it
     * with CommonUtility.getBaseFilePath, so it must be set before the file is read or written.
     * Only the two-argument constructor sets it.
     */
    URL url;
    URL url1;
    String title = null;
    NAVLanguage NAV = new NAVLanguage();
    Font font;
    protected JScrollPane scrollpaneSource = null;
    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;
    protected JTable tblInstalledSoftware;
    /**
     * The frame that OK and Cancel dispose; only the two-argument constructor sets it.
     */
    NavNTPFrame mframe;
    public JScrollPane scrollPane;
    String tableSelectedIndex = "";
    protected static boolean flagstorage = false;
    JButton nv_alertfile = new JButton();
    JButton nv_alertview = new JButton();
    /**
     * Resolved path of the header icon that lblicon shows.
     */
    String alertview = "";
    String alertfile = "";
    JLabel filemenu = new JLabel();
    JLabel viewmenu = new JLabel();
    JLabel lblAddress = new JLabel();
    JLabel lblKeyID = new JLabel();
    JLabel lblkeyValue = new JLabel();
    JLabel lblicon = new JLabel();
    JLabel lblline = new JLabel();
  	/**
  	 * The Enable NTP checkbox; filled from the NTPEnabled attribute and saved as the timeSync
  	 * argument.
  	 */
  	JCheckBox severity = new JCheckBox();

  	/**
  	 * The only row checkbox left enabled; rows two to eight are disabled while the panel is built.
  	 */
  	JCheckBox cbRow1 = new JCheckBox();
    /**
     * Address column of the eight rows, created in pnlInstalledSoftware because each needs a
     * resource string in its constructor. NavIPTextField must be a JTextField, since txt1Row8 is
     * declared as one and addKeyEvent accepts these fields.
     */
    protected NavIPTextField txt1Row1;
    protected NavIPTextField txt1Row2;
    protected NavIPTextField txt1Row3;
    protected NavIPTextField txt1Row4;
    protected NavIPTextField txt1Row5;
    protected NavIPTextField txt1Row6;
    protected NavIPTextField txt1Row7;
    
    /**
     * Key ID and key value columns; only row one's are filled from the file and written back.
     */
    JTextField txt2Row1 = new JTextField();
    JTextField txt3Row1 = new JTextField();

    JCheckBox cbRow2 = new JCheckBox();
    JTextField txt2Row2 = new JTextField();
    JTextField txt3Row2 = new JTextField();

    JCheckBox cbRow3 = new JCheckBox();
    JTextField txt2Row3 = new JTextField();
    JTextField txt3Row3 = new JTextField();

    JCheckBox cbRow4 = new JCheckBox();
    JTextField txt2Row4 = new JTextField();
    JTextField txt3Row4 = new JTextField();

    JCheckBox cbRow5 = new JCheckBox();
    JTextField txt2Row5 = new JTextField();
    JTextField txt3Row5 = new JTextField();

    JCheckBox cbRow6 = new JCheckBox();
    JTextField txt2Row6 = new JTextField();
    JTextField txt3Row6 = new JTextField();

    JCheckBox cbRow7 = new JCheckBox();
    JTextField txt2Row7 = new JTextField();
    JTextField txt3Row7 = new JTextField();

    JCheckBox cbRow8 = new JCheckBox();
    JTextField txt1Row8 = new JTextField();
    JTextField txt2Row8 = new JTextField();
    JTextField txt3Row8 = new JTextField();
    
    /**
     * Static, so every instance shares one combo: each build replaces it, and updateNTPIPAddress
     * saves the selection of whichever combo was created last.
     */
    public static JComboBox hourtype;
    protected JScrollPane scrollLun;
    /**
     * Outcome of the last updateNTPIPAddress call. It is reset to false at the start and becomes
     * true only when CommonUtility.updateXML returns "ok"; showSuccesDialog checks it before
     * showing success.
     */
    private boolean ntpSaved = false;

    /**
     * Builds the panel without a frame, class URL, icon path or font. Only language resources are
     * loaded first.
     */
    public NavNTPPanel() {
    	NAV.initResources();
        try {
            setLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Order matters: the resources, url and alertview must be ready before setLayout, because
     * building the panel resolves the XML file and the icon from them. Any exception is only
     * printed, leaving a partly built panel.
     */
    public NavNTPPanel(NavNTPFrame frame,String strSource) {
        try {
        	NAV.initResources();
            url = this.getClass().getResource("NavNTPPanel.class");
            alertview = CommonUtility.getBaseFilePath(url, "/images/general/nv_ntp.gif");
            mframe = frame;
            font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,10);
            setLayout();
        } catch (Exception e) {
            System.out.println( "Exception in " + e.getMessage());
        }

    }
    /**
     * Not an override of Container.setLayout(LayoutManager), which takes an argument. Each call
     * builds a fresh content panel, rereads the file and replaces the static hourtype.
     */
    public void setLayout() {
        Layouter lContainer = new Layouter(this);
        lContainer.add(pnlInstalledSoftware(), 3, 30,990,990, true, 0, 0, 0, 0, 0);
    }

    /**
     * Reads the saved values first so the row-one fields can be created already filled. It then
     * lays out the control box, the server grid and the four buttons, wires their handlers and
     * returns the outer panel.
     */
    public JPanel pnlInstalledSoftware() {

       JPanel consolePanel = new JPanel();
       JPanel ntpConfig = new JPanel();
       JPanel ntp = new JPanel();
       JPanel main = new JPanel();
       JPanel mainHeader = new JPanel();
       JPanel pnlContent = new JPanel();

       JLabel lblSeverity = new JLabel();
       lblSeverity.setText("Enable NTP");

       // These strings are the only values the interval can take: loading selects by the stored
       // string and saving stores toString() of the selection, so a renamed item no longer matches
       // values already in the file.
       hourtype = new JComboBox();
       hourtype.addItem("30 Mins");
       hourtype.addItem("1 Hour");
       hourtype.addItem("4 Hours");
       hourtype.addItem("12 Hours");
       hourtype.addItem("1 Day");
       hourtype.addItem("7 Days");
       hourtype.addItem("30 Days");
       
       JLabel lbltime = new JLabel();
       lbltime.setText("Time Sync Intervel");

       lblicon.setIcon(new ImageIcon(alertview));

       lblAddress.setText("Address");
       lblAddress.setFont(new Font("Arial",Font.BOLD,12));

       lblKeyID.setText("Key ID");
       lblKeyID.setFont(new Font("Arial",Font.BOLD,12));

       lblkeyValue.setText("Key Value");
       lblkeyValue.setFont(new Font("Arial",Font.BOLD,12));
       
       // Defaults used when the file can't be read or no item matches, leaving row one blank.
       String ipVal = "";
       String keyId = "";
       String keyVal = "";
	   DocumentBuilderFactory factory = null;
       NodeList storageinfo = null;
       Document doc = null;
       DocumentBuilder builder = null;
		
	   try {
			factory =DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
			// External entities are turned off, so the parser does not pull in outside files that
			// the XML refers to.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder =factory.newDocumentBuilder();
			doc =builder.parse(new File(CommonUtility.getBaseFilePath(url, "/xmlfiles/storeTree/storeTree.xml")));
			NodeList l_list    = doc.getElementsByTagName("item");
			storageinfo = doc.getElementsByTagName("navisphere");

			System.out.println("****************** UPDATE NODE ****************** ");

			// Every item is checked; if several have storageId F3, the last one's values win.
			for(int i =0; i < l_list.getLength(); i++) {
				Node l_node = l_list.item(i);
				if(l_node != null)	{
					NamedNodeMap l_namedNodeMap = l_node.getAttributes();
					Node l_updateName           = l_namedNodeMap.getNamedItem("name");
					Node l_updateId             = l_namedNodeMap.getNamedItem("id");
					// An item without a storageId attribute throws a NullPointerException here,
					// which ends the loop through the catch below.
					if(l_namedNodeMap.getNamedItem("storageId").getNodeValue().equalsIgnoreCase("F3")) {
						// attribute text has the form name="value"; strip the name part and the stored suffix
						ipVal = l_namedNodeMap.getNamedItem("NTPIpAddress").toString();
						keyId = l_namedNodeMap.getNamedItem("NTPKeyID").toString();
						keyVal = l_namedNodeMap.getNamedItem("NTPkeyValue").toString();
						if(ipVal.indexOf("=") != -1) {
						ipVal = ipVal.substring(ipVal.indexOf("=") +2,ipVal.length());
						 }
						// A key with a "_" marker is unwrapped and cut at the marker; one without
						// it only loses the name part and the closing quote. Example: NTPKeyID="7_"
						// becomes 7_" after skipping past =", and cutting at the last "_" leaves
						// 7.
						if(keyId.indexOf("_") != -1) {
						keyId = keyId.substring(keyId.indexOf("=") + 2,keyId.length());
						keyId = keyId.substring(0,keyId.lastIndexOf("_"));
						} else if(keyId.indexOf("=") != -1) {
						// A value without the marker: NTPKeyID="7" loses the name part and =" at
						// the front and the closing quote at the end, leaving 7.
						keyId = keyId.substring(keyId.indexOf("=") + 2,keyId.length() - 1);
						}
						
						if(keyVal.indexOf("_") != -1) {
						keyVal = keyVal.substring(keyVal.indexOf("=") + 2,keyVal.length());
						keyVal = keyVal.substring(0,keyVal.lastIndexOf("_"));
						} else if(keyVal.indexOf("=") != -1) {
						keyVal = keyVal.substring(keyVal.indexOf("=") + 2,keyVal.length() - 1);
						}
						// A file saved before these two were written has neither; the controls
						// then keep their defaults.
						if(l_namedNodeMap.getNamedItem("NTPEnabled") != null) {
						// Boolean.valueOf returns true only for "true" in any case, so any other
						// stored text clears the checkbox.
						severity.setSelected(Boolean.valueOf(l_namedNodeMap.getNamedItem("NTPEnabled").getNodeValue()).booleanValue());
						// The combo is not editable, so a stored interval that is not one of the
						// seven items leaves the selection at 30 Mins. If NTPEnabled is present
						// but NTPSyncInterval is not, this throws and the catch ends the loop.
						hourtype.setSelectedItem(l_namedNodeMap.getNamedItem("NTPSyncInterval").getNodeValue());
						}
					}
					// Runs for every non-null item, matched or not.
					refreshTree();
				}
         	}
	   }catch(Exception e) {
		   // Values found before the exception are still used to fill row one.
		   e.printStackTrace();
	   }
		ipVal = ipVal.trim();
		if (ipVal.indexOf(" ") != -1) {
			ipVal = ipVal.substring(0, ipVal.lastIndexOf(" "));
		} else if (ipVal.endsWith("\"")) {
			ipVal = ipVal.substring(0, ipVal.length() - 1);
		}

		System.out.println("******************)))))))))))))))))))))))))))))))))))) ::: " + ipVal);
		System.out.println("******************)))))))))))))))))))))))))))))))))))) ::: " + keyId);
		System.out.println("******************)))))))))))))))))))))))))))))))))))) ::: " + keyVal);

       // Only row one is filled from the file.
       txt1Row1 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row1.setText(ipVal);
       txt1Row1.setEnabled(true);
       txt1Row1.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row1.setText(keyId);
       txt2Row1.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row1.setText(keyVal);
       txt3Row1.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row2 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       // Rows two to eight start with the text of resource key Navisphere.NAV1564 and are never
       // loaded or saved.
       txt1Row2.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row2.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row2.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row2.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row3 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row3.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row3.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row3.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row3.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row4 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row4.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row4.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row4.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row4.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row5 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row5.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row5.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row5.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row5.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row6 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row6.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row6.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row6.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row6.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row7 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row7.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row7.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row7.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row7.setBorder(new BevelBorder(BevelBorder.LOWERED));

       txt1Row8 = new NavIPTextField(NAV.getProperty("Navisphere.NAV1574"));
       txt1Row8.setText(NAV.getProperty("Navisphere.NAV1564"));
       txt1Row8.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt2Row8.setBorder(new BevelBorder(BevelBorder.LOWERED));
       txt3Row8.setBorder(new BevelBorder(BevelBorder.LOWERED));
       
       // Rows two to eight can't be ticked, so only row one can be used.
       cbRow2.setEnabled(false);
       cbRow3.setEnabled(false);
       cbRow4.setEnabled(false);
       cbRow5.setEnabled(false);
       cbRow6.setEnabled(false);
       cbRow7.setEnabled(false);
       cbRow8.setEnabled(false);
       
        btnHelp.setMnemonic('H');
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setFont(font);

        btnCancel.setMnemonic('C');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);

        btnApply.setMnemonic('A');
        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        btnApply.setFont(font);
        // Apply starts disabled and only a typed key in row one enables it; OK reads this state to
        // decide between closing and asking for confirmation.
        btnApply.setEnabled(false);

        btnOK.setMnemonic('O');
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setFont(font);


        consolePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "NTP Control",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",Font.PLAIN,12)) );
        ntpConfig.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "NTP Servers",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",Font.PLAIN,12)) );
        ntp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        mainHeader.setBorder(BorderFactory.createLineBorder(Color.darkGray,1));

        // The header and the eight-row grid sit in the ntp panel, which scrolls inside the NTP
        // Servers box.
        scrollpaneSource = new JScrollPane();
        scrollpaneSource.getViewport().add(ntp);

        Layouter  templatePanelUp = new Layouter (consolePanel);

        templatePanelUp.add(severity, 3, 60,70, 500, true, 0, 0, 0, 0, 0);
        templatePanelUp.add(lblSeverity,72,80,300,500, true, 0, 0, 0, 0, 0);

        templatePanelUp.add(hourtype,400,60,650,600, true, 0, 0, 0, 0, 0);
        templatePanelUp.add(lbltime,670,60,990,390, true, 0, 0, 0, 0, 0);

        Layouter  templatePanel = new Layouter (ntpConfig);
        templatePanel.add(scrollpaneSource, 3, 10,990,990, true, 0, 0, 0, 0, 0);

        Layouter  templatePanelUp1 = new Layouter (ntp);
        templatePanelUp1.add(mainHeader, 0, 0,1100,80, true, 0, 0, 0, 0, 0);
        templatePanelUp1.add(main, 0, 80,1100,990, true, 0, 0, 0, 0, 0);

        Layouter  mainPanel = new Layouter (mainHeader);
        mainPanel.add(lblicon, 0, 20,70,800, true, 0, 0, 0, 0, 0);
        mainPanel.add(lblAddress, 150, 20,460,800, true, 0, 0, 0, 0, 0);
        mainPanel.add(lblKeyID, 500, 20,640,800, true, 0, 0, 0, 0, 0);
        mainPanel.add(lblkeyValue, 750, 20,1100,800, true, 0, 0, 0, 0, 0);

        Layouter  mainPanel1 = new Layouter (main);
        
        // All eight rows share the same four column bands (checkbox, address, key ID, key value),
        // matching the header labels above them.
        mainPanel1.add(cbRow1, 5, 20,70,150, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row1, 80, 20,470,150, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row1, 470, 20,720,150, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row1, 720, 20,1070,150, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow2, 5, 150,70,280, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row2, 80, 150,470,280, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row2, 470, 150,720,280, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row2, 720, 150,1070,280, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow3, 5, 280,70,430, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row3, 80, 280,470,430, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row3, 470, 280,720,430, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row3, 720, 280,1070,430, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow4, 5, 430,70,560, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row4, 80, 430,470,560, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row4, 470, 430,720,560, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row4, 720, 430,1070,560, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow5, 5, 560,70,690, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row5, 80, 560,470,690, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row5, 470, 560,720,690, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row5, 720, 560,1070,690, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow6, 5, 690,70,820, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row6, 80, 690,470,820, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row6, 470, 690,720,820, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row6, 720, 690,1070,820, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow7, 5, 820,70,950, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row7, 80, 820,470,950, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row7, 470, 820,720,950, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row7, 720, 820,1070,950, true, 0, 0, 0, 0, 0);
        
        mainPanel1.add(cbRow8, 5, 950,70,1080, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt1Row8, 80, 950,470,1080, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt2Row8, 470, 950,720,1080, true, 0, 0, 0, 0, 0);
        mainPanel1.add(txt3Row8, 720, 950,1070,1080, true, 0, 0, 0, 0, 0);

        // Only the three row-one fields get the listener, so within this class changing just the
        // checkbox or the interval leaves Apply disabled.
        addKeyEvent(txt1Row1);
        addKeyEvent(txt2Row1);
        addKeyEvent(txt3Row1);

        // Stacks the control box, the server box and the button row from top to bottom.
        Layouter lContainer = new Layouter(pnlContent);
        lContainer.add(consolePanel,3,30,990,280, true, 0, 0, 0, 0, 0);
        lContainer.add(ntpConfig,3,290,990,850, true, 0, 0, 0, 0, 0);
        lContainer.add(btnOK,30,860,270,990, true, 0, 0, 0, 0, 0);
        lContainer.add(btnApply,280,860,520,990, true, 0, 0, 0, 0, 0);
        lContainer.add(btnCancel,530,860,770,990, true, 0, 0, 0, 0, 0);
        lContainer.add(btnHelp,780,860,990,990, true, 0, 0, 0, 0, 0);

		
		btnApply.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(ActionEvent e) {
               btnapply_actionPerformed(e);
               }
           });
		btnOK.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(ActionEvent e) {
                     btnok_actionPerformed(e);
              }
		});
		
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                       btnCancel_actionPerformed(e);
                }
		});
		btnHelp.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(ActionEvent e) {
                      new NavHelpNavigator();
               }
        });
        return pnlContent;
    }

	/**
	 * Any key typed into the field enables Apply, and nothing in this class disables it again.
	 * Text changed without a key event, such as by setText, does not count.
	 */
	public void addKeyEvent(JTextField tf){
		tf.addKeyListener(new java.awt.event.KeyListener() {
		public void keyTyped(KeyEvent e) {
			
			int keyEvent = e.getKeyCode();
			btnApply.setEnabled(true);
		
		}
		public void keyPressed(KeyEvent e) {
		}
		public void keyReleased(KeyEvent e){
		}
		});
	}
	
	/**
	 * A disabled Apply means no key has been typed into row one since the panel was built, so the
	 * frame closes without asking or saving.
	 */
	public void btnok_actionPerformed(ActionEvent e) {

		if(!btnApply.isEnabled()) {
			System.out.println("To Came inside the Window");
			mframe.dispose();
		}else {	

		JFrame frame1 = new JFrame();
		StringBuffer buffer = null;
		buffer = new StringBuffer();
		System.out.println("Came inside First Time");
 		URL url=null;
		url = this.getClass().getResource("NavNTPPanel.class");		
		// The message describes only row one plus the interval and checkbox, which are the values
		// showSuccesDialog later saves.
		buffer.append("The Domain NTP configuration will be set as:\n");
		buffer.append("NTP Server "+txt1Row1.getText()+"\n");
		buffer.append("Key id "+ txt2Row1.getText()+" ,Key Value "+txt3Row1.getText()+"\n");
		buffer.append(("Time Sync interval"+hourtype.getSelectedItem().toString()+"\n"));
		// The confirmation text reports the checkbox and interval; updateNTPIPAddress, run on Yes,
		// saves them with the address and keys.
		if(severity.isSelected()){
			buffer.append("Enable NTP:"+"true");
		}else{
			buffer.append("Enable NTP:"+"False");
		}		
        String title = NAV.getProperty("Navisphere.NAV0655");
        String dialogTitle = "Confirm :NTP Configuration Changes";
       
        String dialogIcon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String iconFile = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        // The dialog is handed this panel, so it can call back into showSuccesDialog.
        NavPopConfirmDialog apd = new NavPopConfirmDialog(frame1,this,dialogTitle,dialogIcon,iconFile,buffer.toString(),title);
        apd.setSize(new Dimension(360,200));
        // The dialog is shown by adding it to the desktop that the whole applet shares.
        NavMainApplet.desktop.add(apd);
        apd.dispose();

       // The NTP frame closes once the confirmation has been added; the save then runs through the
       // dialog using this panel's fields.
       mframe.dispose();
		}
	}
	
	/**
	 * Shows the same confirmation as OK but leaves the frame open. Apply stays enabled, so a later
	 * OK asks again.
	 */
	public void btnapply_actionPerformed(ActionEvent e) {
		btnOK.setEnabled(true);
		
		JFrame frame1 = new JFrame();
		StringBuffer buffer = null;
		buffer = new StringBuffer();
		System.out.println("Came inside First Time");
 		URL url=null;
		url = this.getClass().getResource("NavNTPPanel.class");		
		buffer.append("The Domain NTP configuration will be set as:\n");
		buffer.append("NTP Server "+txt1Row1.getText()+"\n");
		buffer.append("Key id "+ txt2Row1.getText()+" ,Key Value "+txt3Row1.getText()+"\n");
		buffer.append(("Time Sync interval"+hourtype.getSelectedItem().toString()+"\n"));
		if(severity.isSelected()){
			buffer.append("Enable NTP:"+"true");
		}else{
			buffer.append("Enable NTP:"+"False");
		}		
        String title = NAV.getProperty("Navisphere.NAV0655");
        String dialogTitle = "Confirm :NTP Configuration Changes";
       
        String dialogIcon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String iconFile = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
        NavPopConfirmDialog apd = new NavPopConfirmDialog(frame1,this,dialogTitle,dialogIcon,iconFile,buffer.toString(),title);
        apd.setSize(new Dimension(360,200));
        NavMainApplet.desktop.add(apd);
        apd.dispose();
	}

	/**
	 * Closes without writing anything; values typed since the last save are lost.
	 */
	public void btnCancel_actionPerformed(ActionEvent e){
		mframe.dispose();
	}


	/**
	 * Run on the confirm's Yes: writes the values, then, if they were saved, shows the success
	 * message by adding a dialog to the shared desktop.
	 */
	public void showSuccesDialog() {
       updateNTPIPAddress("F3",txt1Row1.getText()+" ",txt2Row1.getText()+"_",txt3Row1.getText()+"_",severity.isSelected());
       // A failed or missing write ends here, with no message.
       if(!ntpSaved) {
           return;
       }
        JFrame frame1 = new JFrame();
        URL url=null;
		url = this.getClass().getResource("NavNTPPanel.class");

		String title = "NTP Configuration Set Successfully";
		String message = "Success: NTP Configuration";
       
        String dialogIcon = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String iconFile = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
		NavSuccessErrorDialog title_dlg = new NavSuccessErrorDialog(frame1,this,message,dialogIcon,iconFile,title);
		// Shown by adding it to the shared desktop, like the confirmation.
		NavMainApplet.desktop.add(title_dlg);
	}
	
	  /**
	   * Rewrites only the NTPIpAddress, NTPKeyID and NTPkeyValue attributes of each item whose
	   * storageId matches, ignoring case, and sets its NTPEnabled (timeSync) and NTPSyncInterval
	   * (the interval chosen) attributes. The file is saved once per matching item. Callers pass
	   * the values with their markers already appended.
	   */
	  private void updateNTPIPAddress(String storageId,String address,String keyId,String keyValue,boolean timeSync) {
	        // Reset first, so a failure before the write leaves false.
	        ntpSaved = false;
	        try {

			   // Parses the file again rather than reusing the document read at build time, so
			   // every attribute except the five set below keeps what is on disk now.
			   DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			   factory.setIgnoringComments(true);
			   factory.setCoalescing(true);
			   factory.setIgnoringElementContentWhitespace(true);
			   factory.setValidating(false);
			   factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			   factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			   DocumentBuilder builder        = factory.newDocumentBuilder();
			   Document doc                   = builder.parse(new File(CommonUtility.getBaseFilePath(url, "/xmlfiles/storeTree/storeTree.xml")));
			   NodeList l_list                = doc.getElementsByTagName("item");
			   NodeList l_storageinfo         = doc.getElementsByTagName("navisphere");

			   System.out.println("****************** UPDATE NODE ****************** ");

			   for(int i =0; i < l_list.getLength(); i++) {
				Node l_node = l_list.item(i);
				if(l_node != null)	{
				   NamedNodeMap l_namedNodeMap = l_node.getAttributes();
				   Node l_updateName           = l_namedNodeMap.getNamedItem("name");
				   Node l_updateId             = l_namedNodeMap.getNamedItem("id");
				   // A missing storageId attribute throws here and stops the update before any
				   // write.
				   if(l_namedNodeMap.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(storageId)) {
					System.out.println("****************** l_namedNodeMap.getNodeValue() ::: " + l_namedNodeMap.getNamedItem("NTPIpAddress"));
					// The three NTP attributes must already exist on the item; if one is missing,
					// getNamedItem returns null and the NullPointerException skips the write.
					l_namedNodeMap.getNamedItem("NTPIpAddress").setNodeValue(address);
					l_namedNodeMap.getNamedItem("NTPKeyID").setNodeValue(keyId);
					l_namedNodeMap.getNamedItem("NTPkeyValue").setNodeValue(keyValue);
					((Element) l_node).setAttribute("NTPEnabled", String.valueOf(timeSync));
					((Element) l_node).setAttribute("NTPSyncInterval", hourtype.getSelectedItem().toString());
					// The navisphere nodes come from the same parsed document as the edited item
					// and are passed with the file path to CommonUtility.updateXML; only a
					// returned "ok" counts as saved.
					ntpSaved = CommonUtility.updateXML(l_storageinfo,CommonUtility.getBaseFilePath(url, "/xmlfiles/storeTree/storeTree.xml")).equals("ok");
				   }
				   // Runs for every non-null item, matched or not, just as in the read path.
				   refreshTree();
				}
			}       
		} catch(Exception e) {
			// Any exception is printed. ntpSaved tells whether the file was written before it, so
			// a parse or write failure shows no success message. OK still closes the frame.
			e.printStackTrace();
		}
	  }

	  /**
	   * Makes each storage tree redraw by calling updateUI and repaint on the securityStorageTree
	   * of every NavInternalFrame open on the shared desktop.
	   */
	  private void refreshTree() {
		JInternalFrame[] l_frame = NavMainApplet.desktop.getAllFrames();
		// Narrows the desktop's frames using the class name; when null comes back, nothing is
		// redrawn.
		l_frame = CommonUtility.getInternalFrame(l_frame , "com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(l_frame != null) {
		   // The cast relies on the filter above returning only NavInternalFrame instances.
		   for(int i=0; i < l_frame.length; i++) {
			((NavInternalFrame)l_frame[i]).nttp.securityStorageTree.updateUI();
			((NavInternalFrame)l_frame[i]).nttp.securityStorageTree.repaint();
		   }
		} 
	}
	
}
