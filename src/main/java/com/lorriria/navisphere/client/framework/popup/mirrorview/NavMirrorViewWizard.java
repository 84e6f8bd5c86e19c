/*
 * Runs a multi-step mirror-creation wizard inside an internal frame, with the current step kept as
 * a string counter from "1" to "12" in strCard. The Next, Back and Finish handlers read strCard,
 * clear the content pane and rebuild it with the side image, that step's panel and a new button
 * row, then set which buttons are enabled. Step panels hand over their choices through static
 * members they expose, such as the server table, the storage flags and the sync radio button. On
 * step 2 the chosen server name is checked against host entries under two storage-system tree
 * nodes before step 3 is built. Finish on the summary step builds the result and runs actionTree;
 * Finish on the result step closes the wizard and calls runner.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.softwareoperations.NavInstallWelcomePanel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * Step panels are kept in fields once built, so Back shows the same instance with its earlier
 * selections; step 7 is the exception and is rebuilt when reached by Back.
 */
public class NavMirrorViewWizard extends NavStandardInternalFrame
{

    /**
     * URL of this class's own .class resource, used only as the base from which image paths are
     * resolved.
     */
    protected URL url;

    protected JLabel lbl_msg;
    protected NavInstallWelcomePanel welcomePanel;

    protected NavMirrorViewServerPanel selectServerPanel;
    public NavMirrorViewPrimaryStoragePanel selectPrimaryStoragePanel;
    protected NavMirrorViewStorageLUNPanel StorageLUNPanel;
    protected NavMirrorViewSecondaryStoragePanel selectSecondaryStoragePanel;
    protected NavMirrorSelectType mirrorSelectType;
    protected NavMirrorAttribute mirrorAttribute;
    protected NavasynMirrorAttribute mirrorasynAttribute;
    protected NavMirrorConfiguration mirrorConfig;
    protected NavMirrorRaidConfiguration mirrorRAID;
    protected NavMirrorSelectServer mirrorSelect;
    protected NavMirrorSummary mirrorSummary;
    protected NavMirrorResult mirrorResult;

    public Thread runner = null;
    public JPanel panel = null;

    protected JPanel pnlMain;
    protected JPanel pnlImage;
    protected JPanel pnlButton;
    protected JPanel pnlCenter;
    protected JButton btnBack;
    public static JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;
    protected JPanel emptypnl;

    protected Font font;
    /**
     * Current step, compared with equals against "1".."12"; "1" is the welcome text and "12" is
     * the result page.
     */
    protected String strCard = "1";
    protected Layouter layout;
    protected String title;

    protected String str_msg = new String();
    protected boolean result;
    
    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;
    /**
     * initResources is called in the constructor before any getProperty lookup, so every label and
     * font name comes from the loaded resources.
     */
    NAVLanguage NAV = new NAVLanguage();
    
    protected NavTreeXmlDAO m_navTreeXmlDAO = null;
     /**
      * Server name from the selected row of the step-2 table plus a suffix; isHostExisting
      * compares host node names against this value.
      */
     String rowValue = ""; 
     /**
      * Static, so the values are shared by every wizard instance; they are reset to false on each
      * step-2 Next before the host search sets them.
      */
     public static boolean snap_Cx1Hostvalue;
     public static boolean snap_Cx2Hostvalue;


    /**
     * Size, icon and visibility are set first, then showWizard builds step 1 on the content pane.
     */
    public NavMirrorViewWizard(String title)
    {
        setSize(600,455);
        this.title = title;
        setTitle(title);
        url = this.getClass().getResource("NavMirrorViewWizard.class");
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,12);

        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_window.gif")));
        this.setClosable(true);
        this.setVisible(true);


        showWizard();

    }

    //code to display wizard panel
    public void showWizard()
    {
        // Only pnlCenter and pnlImage are reused in later layouts; emptypnl is configured here but
        // never added to the content pane.
        pnlImage = new JPanel();
        pnlButton = new JPanel();
        pnlCenter = new JPanel();

        emptypnl = new JPanel();
        emptypnl.setBackground(Color.GRAY);
        emptypnl.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        emptypnl.setVisible(true);

        lbl_msg = new JLabel();
        str_msg = NAV.getProperty("Navisphere.NAV2376");
        lbl_msg.setText(str_msg);
        
        lbl_Line = new JLabel();
        lbl_Heading = new JLabel();

        lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2375"));
        
        pnlCenter.add(lbl_msg);

        pnlImage.add(new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/eventmonitor/nav_remote.gif"))));

        // This Layouter is stored in the field; every step change calls removeAllComponents on it
        // and then replaces it with a new one.
        layout = new Layouter(getContentPane());
        layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
        layout.add(lbl_Heading, 300, 20, 995, 70, true,0,0,0,0,0);
        layout.add(lbl_Line, 300, 80, 995, 130, true,0,0,0,0,0);
        layout.add(pnlCenter, 300, 50, 999, 900, true,0,0,0,0,0);
        // The button row is placed at the same position on every step, below the step panel.
        layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);

    }

    //code to display buttons panel
    public JPanel panelButton()
    {
        // Each call makes a new panel and new buttons and overwrites the four button fields, so
        // setEnabled calls take effect only if made after this method returns.
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createEtchedBorder());

        // Back starts disabled; every step other than 1 and 12 re-enables it after adding the new
        // row.
        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);
        btnBack.setBorder(BorderFactory.createRaisedBevelBorder());
        btnBack.setEnabled(false);

        // btnNext is static, so the newest Next button is the one other classes see; a new JButton
        // is enabled by default, so steps that do not set it leave Next enabled.
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);
        btnNext.setBorder(BorderFactory.createRaisedBevelBorder());

        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(font);
        btnFinish.setBorder(BorderFactory.createRaisedBevelBorder());
        btnFinish.setEnabled(false);

        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnCancel.setBorder(BorderFactory.createRaisedBevelBorder());

        // A local Layouter for the button panel, distinct from the content-pane layout field.
        Layouter layout = new Layouter(panel);
        layout.add(btnCancel,840,100,990,900,true,0,0,0,0,0);//x1, y1, x2, y2
        layout.add(btnFinish,680,100,830,900,true,0,0,0,0,0);
        layout.add(btnNext,520,100,670,900,true,0,0,0,0,0);
        layout.add(btnBack,360,100,510,900,true,0,0,0,0,0);

        //code for Event Handling
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnNext_actionPerformed(e);
            }
        });
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnBack_actionPerformed(e);
            }
        });
        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnFinish_actionPerformed(e);
            }
        });

        // Listeners are attached to the new buttons only; the buttons from the previous row are
        // dropped along with their listeners.
        return panel;

    }


    //code for Next Event
    public void btnNext_actionPerformed(ActionEvent e)
    {
       // Exactly one branch runs per click, chosen by the step before the click; on "12" no branch
       // matches and Next does nothing.
       if(strCard.equals("1"))
        {			System.out.println(" STRCARD VALUE1 ::  "+ strCard);
            // strCard changes before the panel is built, so an exception in a panel constructor
            // would leave the counter one step ahead of the screen.
            strCard = "2";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
           
           selectServerPanel = new NavMirrorViewServerPanel();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(selectServerPanel,355,30,999,900,true,0,0,0,0,0);
            // The button row has to be added before the enable calls below, because panelButton
            // replaces btnBack and btnNext.
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
			// Next on the server page depends on a static flag in NavMirrorViewServerPanel, read
			// at the moment the page is built.
			if(NavMirrorViewServerPanel.flagstorage)
				btnNext.setEnabled(true);
			else
				btnNext.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
		}
		else if(strCard.equals("2"))
        {			System.out.println(" STRCARD VALUE2 ::  "+ strCard);
            // With no row selected, Next is turned off and the host check below does not run.
            int selectedRow = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();
		
                // getSelectedRow returns -1 when no row is selected.
                if (selectedRow != -1)
                {
                    // Column 0 of the selected row supplies the server name; toString fails if
                    // that cell is null.
                    rowValue = NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(selectedRow,0).toString();
				
					btnNext.setEnabled(true);
                }
					else
					{
						btnNext.setEnabled(false);
						// Leaving here keeps strCard at "2", so the user stays on the server page.
						return;
					}
						
						// The flags are cleared here because isHostExisting only ever sets them to
						// true and never resets them.
						snap_Cx1Hostvalue = false;
						snap_Cx2Hostvalue = false;
					// append the storage system suffix used in host node names
					if(rowValue.endsWith("240"))
					{
					rowValue = rowValue+"[10.127.55.240;Fibre]";
					}
					else
					{
					rowValue = rowValue+"[10.127.55.241;Fibre]";
					}
					// The print also calls isHostExisting, so the tree is searched twice; both
					// searches give the same answer because the flags can only go from false to
					// true.
					System.out.println("isHostExisting() isHostExisting() ::: "+rowValue+"  ---??? "+isHostExisting()); 
					// When neither storage system lists a host with this name, an error dialog is
					// shown and strCard stays "2".
					if(!isHostExisting())
					{
					System.out.println(" isHostExisting() ::: Error Looooooooooop");
					JFrame frame = new JFrame();
					String strMessage = "No storage system connected to the selected server has the correct revision of software to support the Mirror Configuration Wizard.";
					String strTitle = "Error : No Valid Storage System";
					String strTitleIcon = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
					String strDialogIcon ="";
					strDialogIcon = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");				
					// The dialog is built with a new, never-shown JFrame as its owner and then
					// added to the applet's shared desktop pane.
					NavSuccessErrorDialog popupMenu = new NavSuccessErrorDialog(frame, null, strTitle, strTitleIcon,  strDialogIcon, strMessage, true);
					NavMainApplet.desktop.add(popupMenu);	
					return;
					}
					else{
					
					// Reached only when a matching host was found on at least one of the two
					// storage systems.
					strCard = "3";
					layout.removeAllComponents();
					layout = new Layouter(getContentPane());
					 selectPrimaryStoragePanel = new NavMirrorViewPrimaryStoragePanel();
					layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
					layout.add(selectPrimaryStoragePanel,355,30,999,900,true,0,0,0,0,0);
					layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
					btnBack.setEnabled(true);
					btnNext.setEnabled(false);
						if(NavMirrorViewPrimaryStoragePanel.flagstorage)
							btnNext.setEnabled(true);
						else
							btnNext.setEnabled(false);
				    getContentPane().repaint();
					getContentPane().validate();
					}	
		}
		
		else if(strCard.equals("3"))
        {			System.out.println(" STRCARD VALUE3 ::  "+ strCard);	
            	strCard = "4";
							// success() is called on the primary-storage panel before it is
							// removed, and the LUN panel is built after it.
							selectPrimaryStoragePanel.success();
					layout.removeAllComponents();
					layout = new Layouter(getContentPane());
					StorageLUNPanel = new NavMirrorViewStorageLUNPanel();
					layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
					layout.add(StorageLUNPanel,355,30,999,900,true,0,0,0,0,0);
					layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
					btnBack.setEnabled(true);
					btnNext.setEnabled(false);
					btnFinish.setEnabled(false);
						// As on the earlier steps, a static flag of the new panel decides whether
						// Next starts enabled.
						if(NavMirrorViewStorageLUNPanel.flagstorage)
							btnNext.setEnabled(true);
						else
							btnNext.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
		}
        
		else if(strCard.equals("4"))
        {  
            strCard = "5";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            selectSecondaryStoragePanel = new NavMirrorViewSecondaryStoragePanel();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(selectSecondaryStoragePanel,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            // Steps 5 to 8 always enable Next, so nothing on them blocks moving forward.
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();

        }
        else if(strCard.equals("5"))
        {
            strCard = "6";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            mirrorSelectType = new NavMirrorSelectType();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorSelectType,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        }
        //For Mirror Attribute
        else if(strCard.equals("6")){
            strCard = "7";
            // The static radio button of NavMirrorSelectType picks the attribute panel; if jrdsyn
            // is not selected the other attribute panel is shown, and only one of the two fields
            // is assigned here.
            if(NavMirrorSelectType.jrdsyn.isSelected()){
                layout.removeAllComponents();
                layout = new Layouter(getContentPane());
                mirrorAttribute = new NavMirrorAttribute();
                System.out.println("Mirror Attribute");
                layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
                layout.add(mirrorAttribute,355,30,990,650,true,0,0,0,0,0);
                layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
                btnBack.setEnabled(true);
                btnNext.setEnabled(true);
                btnFinish.setEnabled(false);
                getContentPane().repaint();
                getContentPane().validate();
            }
            else{//If Asyn is selected
                layout.removeAllComponents();
                layout = new Layouter(getContentPane());
                mirrorasynAttribute = new NavasynMirrorAttribute();
                System.out.println("Mirror asyn Attribute");
                layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
                layout.add(mirrorasynAttribute,355,30,990,650,true,0,0,0,0,0);
                layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
                btnBack.setEnabled(true);
                btnNext.setEnabled(true);
                btnFinish.setEnabled(false);
                getContentPane().repaint();
                getContentPane().validate();
            }

        }

        else if(strCard.equals("7"))
        {
            strCard = "8";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            mirrorConfig = new NavMirrorConfiguration();
            System.out.println("Mirror Configuration");
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorConfig,355,30,999,880,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);

            getContentPane().repaint();
            getContentPane().validate();
        }
        else if(strCard.equals("8"))
        {
            strCard = "9";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            mirrorRAID = new NavMirrorRaidConfiguration();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorRAID,355,30,999,880,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);

            getContentPane().repaint();
            getContentPane().validate();
        }

        else if(strCard.equals("9"))
        {
            strCard = "10";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            mirrorSelect = new NavMirrorSelectServer();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorSelect,355,30,999,880,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(false);
            btnFinish.setEnabled(false);
            btnFinish.setEnabled(false);
            // Next is enabled only when rbtBtn2 is selected and NavMirrorSelectServer.flag is
            // true, both read at build time; otherwise focus goes to Cancel.
            if(NavMirrorSelectServer.rbtBtn2.isSelected() && NavMirrorSelectServer.flag){
							    btnNext.setEnabled(true);
							}
							   else{
								btnNext.setEnabled(false);
								btnCancel.requestFocus(true);
							          		   }
            getContentPane().repaint();
            getContentPane().validate();
        }
        else if(strCard.equals("10"))
        {
            strCard = "11";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            mirrorSummary = new NavMirrorSummary();
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorSummary,355,30,999,880,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(false);
            // Finish is enabled only on the summary step; the Finish handler treats "11" as the
            // point where the mirror result is produced.
            btnFinish.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();
        }

			 else if(strCard.equals("11")) 
			{
                // Reaching step 12 by Next builds a result panel but does not call actionTree and
                // does not check secondaryLun; only the Finish path does both.
                strCard = "12";
                layout.removeAllComponents();
                layout = new Layouter(getContentPane());
                mirrorResult = new NavMirrorResult();
                layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
                layout.add(mirrorResult,355,30,999,880,true,0,0,0,0,0);
                layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
                btnBack.setEnabled(false);
                btnNext.setEnabled(false);
                btnFinish.setEnabled(false);

                getContentPane().repaint();
                getContentPane().validate();
            }

    }
    //Event handling of BACK button
    public void btnBack_actionPerformed(ActionEvent e)
    {
        // Back has no branch for "1" or "12", so on those steps it does nothing.
        if(strCard.equals("2"))
        {
            strCard = "1";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());     

          layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
          layout.add(lbl_Heading, 355, 20, 995, 70, true,0,0,0,0,0);
          layout.add(lbl_Line, 355, 80, 995, 130, true,0,0,0,0,0);
          // The welcome page is rebuilt here at x 355, while showWizard placed the same heading,
          // line and message at x 300.
          layout.add(pnlCenter, 355, 150, 999, 900, true,0,0,0,0,0);
          layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
          btnBack.setEnabled(false);
          getContentPane().repaint();
            getContentPane().validate();
        }

        else if(strCard.equals("3"))
        {
            strCard = "2";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            // The stored server panel is shown again with its table selection kept, and the new
            // Next is left enabled whatever the panel's flag says.
            layout.add(selectServerPanel,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            getContentPane().repaint();
            getContentPane().validate();

        }
		
				else if(strCard.equals("4")) 
				{  
					 strCard = "3";
					 layout.removeAllComponents();
					 layout = new Layouter(getContentPane());
					 layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
					 layout.add(selectPrimaryStoragePanel,355,30,999,900,true,0,0,0,0,0);
					 layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
					 btnBack.setEnabled(true);
					 getContentPane().repaint();
					 getContentPane().validate();

				}
        else if(strCard.equals("5"))
        {
            strCard = "4";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(StorageLUNPanel,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            // On the branches for "5" onward Next is set enabled explicitly, which matches the
            // default state of a new button.
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();

        }
        else if(strCard.equals("6"))
        {
            strCard = "5";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(selectSecondaryStoragePanel,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();

        }
        else if(strCard.equals("7")){
            strCard = "6";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorSelectType,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        }
        else if(strCard.equals("8"))
        {
            strCard = "7";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            // The attribute panel is rebuilt here instead of reusing the stored one, so settings
            // made on step 7 before moving forward are not kept.
            if(NavMirrorSelectType.jrdsyn.isSelected()){
                mirrorAttribute = new NavMirrorAttribute();
                layout.add(mirrorAttribute,355,30,990,650,true,0,0,0,0,0);
            }
            else{
                mirrorasynAttribute  = new NavasynMirrorAttribute();
                layout.add(mirrorasynAttribute,355,30,990,650,true,0,0,0,0,0);
            }

            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();

        }
        else if(strCard.equals("9")){
            strCard = "8";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorConfig,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        }
        else if(strCard.equals("10")){
            strCard = "9";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorRAID,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        }
         else if(strCard.equals("11")){
            strCard = "10";
            layout.removeAllComponents();
            layout = new Layouter(getContentPane());
            layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
            layout.add(mirrorSelect,355,30,999,900,true,0,0,0,0,0);
            layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            btnFinish.setEnabled(false);
            getContentPane().repaint();
            getContentPane().validate();
        }

    }






    //code for Cancel Event
    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Cancel works the same on every step; dispose closes the frame without any step-specific
        // cleanup.
        btnBack.setEnabled(false);
        btnFinish.setEnabled(false);
			 dispose();
    }

    //code to use Finish button
    void btnFinish_actionPerformed(ActionEvent e)
	 {
       // Finish is enabled only after the summary step is built, so this branch covers that step;
       // any other step where Finish is pressed goes to the else branch.
       if(strCard.equals("11")){
						// A new NavMirrorResult is built just to read secondaryLun before the page
						// changes.
						mirrorResult = new NavMirrorResult();
			         	// no LUN of the chosen RAID group is free for the secondary image: nothing is made
			         	if (mirrorResult.secondaryLun == null) {
			         		// Title and message come from resource keys; strCard stays "11", so
			         		// the user can go Back or press Finish again.
			         		NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), null, NAV.getProperty("Navisphere.NAV0664"), CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif"), CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif"), NAV.getProperty("Navisphere.NAV0794"), true));
			         		return;
			         	}
			         	// Set only after the check passes, so a failed check does not move the
			         	// wizard forward.
			         	strCard = "12";
						layout.removeAllComponents();
						layout = new Layouter(getContentPane());
						layout.add(pnlImage,0,0,300,900,true,0,0,0,0,0);
						layout.add(mirrorResult,355,30,999,880,true,0,0,0,0,0);
						layout.add(panelButton(),10,905,990,990,true,0,0,0,0,0);
						btnBack.setEnabled(false);
						btnNext.setEnabled(false);
						getContentPane().repaint();
						getContentPane().validate();
						// actionTree is called on a second NavMirrorResult, not on the instance
						// added to the layout above.
						mirrorResult = new NavMirrorResult();
                        mirrorResult.actionTree();
                   		// Finish stays enabled on step 12 so that the next press reaches the else
                   		// branch, which closes the wizard.
                   		btnFinish.setEnabled(true);
				
        }
			else {
            // The frame is disposed first, then runner is called on yet another NavMirrorResult,
            // so that call does not depend on the wizard still being shown.
            dispose();
				mirrorResult = new NavMirrorResult();
				mirrorResult.runner();
            btnFinish.setEnabled(true);  
				
			   }
        
       
    }
	
		/**
		 * Returns true if either storage-system node has a storage group whose first child lists a
		 * host named rowValue; the caller must set rowValue and clear both static flags
		 * beforehand.
		 */
		public boolean isHostExisting() 
	  {
		NavTreeXmlDAO storageSystemDAO = null;
		NavTreeXmlDAO storageGroupDAO = null;
		// Tree ids passed to CommonUtility.getObjectById; the same lookup and scan runs for each
		// id, one setting snap_Cx1Hostvalue and the other snap_Cx2Hostvalue.
		String strStorage = "F3";
		String strStorage1 = "F4";
		String strGroup = "STOREGROUPS";	 
		storageSystemDAO = CommonUtility.getObjectById(strStorage);
		// The STOREGROUPS node is looked up under the storage-system node; both lookups are used
		// without a null check, so each must find its node.
		storageGroupDAO = CommonUtility.getObjectById(storageSystemDAO,strGroup);
		// With no storage groups the scan is skipped and the flag for this storage system stays as
		// the caller set it.
		if (storageGroupDAO.getChildCount() > 0) 
		{
		Enumeration enumGroup=storageGroupDAO.children();
			while(enumGroup.hasMoreElements()) 
			{
			storageGroupDAO = (NavTreeXmlDAO) enumGroup.nextElement();
			// Host entries are read from the first child of each group; each group must have at
			// least one child for getChildAt(0) to work.
			if(storageGroupDAO.getChildAt(0).getChildCount() > 0) 
				{
				Enumeration enumHosts =storageGroupDAO.getChildAt(0).children();	
				while(enumHosts.hasMoreElements()) 
					{
							NavTreeXmlDAO HostDAO=(NavTreeXmlDAO)enumHosts.nextElement();
							System.out.println("Host DAO Value sWWWWWwwwwwwwwwwwwww "+HostDAO.getName());
						// Names are trimmed and compared ignoring case, so "Host1 " matches
						// "host1"; the loop keeps scanning after a match, and later hosts cannot
						// clear the flag.
						if(HostDAO.getName().trim().equalsIgnoreCase(rowValue.trim())){
							snap_Cx1Hostvalue = true;
						}
					}
				}
			}
		}
		
		// The second storage system is searched in the same way even if the first already matched,
		// so both flags reflect their own system.
		storageSystemDAO = CommonUtility.getObjectById(strStorage1);
		storageGroupDAO = CommonUtility.getObjectById(storageSystemDAO,strGroup);
		if (storageGroupDAO.getChildCount() > 0) 
		{
		Enumeration enumGroup=storageGroupDAO.children();
			while(enumGroup.hasMoreElements()) 
			{
			storageGroupDAO = (NavTreeXmlDAO) enumGroup.nextElement();
			if(storageGroupDAO.getChildAt(0).getChildCount() > 0) 
				{
				Enumeration enumHosts =storageGroupDAO.getChildAt(0).children();	
				while(enumHosts.hasMoreElements()) 
					{
							NavTreeXmlDAO HostDAO=(NavTreeXmlDAO)enumHosts.nextElement();
							System.out.println("Host DAO Value sWWWWWwwwwwwwwwwwwww "+HostDAO.getName());
						if(HostDAO.getName().trim().equalsIgnoreCase(rowValue.trim())){
							snap_Cx2Hostvalue = true;
						}
					}
				}
			}
		}
		// Example: a match only under the second id leaves snap_Cx1Hostvalue false and
		// snap_Cx2Hostvalue true, which returns true.
		if(!snap_Cx1Hostvalue && !snap_Cx2Hostvalue){
		return false;
	
	}
	else
		return true;
	 }
 
}
