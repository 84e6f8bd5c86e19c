/*
 * Builds the final page of the clone configuration wizard: a read-only text pane listing the
 * completed steps, beside a side image and above the Back/Next/Finish/Cancel buttons. The
 * constructor picks a storage tree node from the row selected in NavStorageClonePanel's table,
 * then getPanels lays out panelSummary and btnPanel. panelSummary reads the source LUN, clone name
 * and server from static tables of the earlier wizard panels, checks the tree for existing clone
 * private LUNs, and queues message lines in resultMsgVector. getDocument then writes those lines
 * into the pane, putting a tick icon before each line that lacks the NOIMAGE marker.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;

public class NavCloneResultPanel extends JPanel
{
    NAVLanguage NAV = new NAVLanguage();

    protected Font font;
    protected Font genFont;
    protected TitledBorder titleBorder;

    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
    protected JButton btnCancel;

    protected URL url;
    protected String strText;
    protected String status = "";
    protected Icon imgIcon;

    protected NavTreeXmlDAO selectedLun_DAO = null;
    protected NavCloneResultFrame frame;
    protected NavTreeXmlDAO resultRGDAO = null;
    JScrollPane scrollpaneLun;

    public String CloneName = "";
    public String SourceLUN = "";
    public String sorceLunID = "";
    public NavTreeXmlDAO rootDAO = new NavTreeXmlDAO();

    DocumentBuilder m_docBuilder = null;
    private Document m_document = null;
    public String sourceLUN = "";
    public String hostinSGGrp = null;
    public StringBuffer bf = null;
    protected JScrollPane scrollLun ;
    /**
     * Set by the scan in panelSummary: true when a child of the LUN_PV_Lun01 node has "Clone_" in
     * its name. When true, the bind-and-allocate private LUN lines are left out of the report.
     */
    public boolean ResultprivateExists ;

    /**
     * Replaced in panelSummary by the styled pane from createTextPane, so this first instance is
     * never shown.
     */
    public JTextPane resultPane = new JTextPane();
    /**
     * Must be taken from the current resultPane before getDocument runs, because getDocument
     * inserts all text through this reference.
     */
    public javax.swing.text.Document doc;
    /**
     * Message lines in display order. A line containing the NOIMAGE marker is printed without the
     * tick icon, and the marker itself is turned into a space.
     */
    public Vector resultMsgVector = new Vector();

    /**
     * The frame is kept so that the Back, Finish and Cancel handlers can dispose it. A row must be
     * selected in NavStorageClonePanel.tblInstalledSoftware, since the selected index goes
     * straight to getValueAt. rootDAO is chosen before getPanels because panelSummary searches
     * beneath it.
     */
    public NavCloneResultPanel(NavCloneResultFrame frame, NavTreeXmlDAO selectedLun_DAO)
    {
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        url = getClass().getResource("NavCloneResultPanel.class");
        this.frame = frame;
        this.selectedLun_DAO = selectedLun_DAO;
        int arow = NavStorageClonePanel.tblInstalledSoftware.getSelectedRow();
        String getRootDAO = NavStorageClonePanel.tblInstalledSoftware.getValueAt(arow, 0).toString().trim();
        // A first-column value containing "Bott-92" picks node F3; any other value picks F4.
        if(getRootDAO.indexOf("Bott-92") != -1)
        {
            rootDAO = CommonUtility.getObjectById("F3");
        }
        else
        {
            rootDAO = CommonUtility.getObjectById("F4");
        }

        getPanels();
	System.out.println("=====================================================================================");

    }

    /**
     * Init the panels and add it to frame.
     */

    public void getPanels()
    {
        // The summary is placed first and the button strip second, both directly on this panel.
        JPanel lunPanel = new JPanel();
        Layouter layooutLun = new Layouter(this);
        layooutLun.add(panelSummary(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
        layooutLun.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
    }

    /**
     * This method returns the  Whole Panel
     * which is going to added to the this Panel.
     * <p>
     * @return JPanel
     */
    public JPanel panelSummary()
    {
        JPanel pnlMain = new JPanel();
        JTextPane txtPnl = new JTextPane();
        // Assigned a new buffer on each call to panelSummary.
        bf = new StringBuffer();

        //====================left Panel ================================================
        JPanel pnlLeft = new JPanel();
        JPanel p1 = new JPanel();
        JLabel chd = new JLabel();
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif"));
	chd.setIcon(imgIcon);
        pnlLeft.add(chd);

        //====================Right  Panel ================================================
        JPanel pnlRight = new JPanel();
        titleBorder = new TitledBorder(new EtchedBorder(),"Result of the Clone Configuration Wizard", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);

        pnlRight.setBorder(titleBorder);
        // This second setBorder call replaces the titled border, so the panel shows only a
        // one-pixel dark gray line along its top edge.
        pnlRight.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
        pnlRight.setFont(font);

        // A selected row supplies the source LUN from column 0 and the clone name from column 1.
        // With no selection, the loop leaves the values of the last row; for example, with three
        // rows, row 2 is used. An empty table leaves both names at their earlier values, which
        // start as "".
        int SelectedRow = NavCloneNamePanel.tblstoragesystem.getSelectedRow();
        int rowCount =  NavCloneNamePanel.tblstoragesystem.getRowCount();

        if(SelectedRow != -1)
        {
          SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SelectedRow,0)).getDisplayString();
          CloneName =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SelectedRow,1)).getDisplayString();
        }
        else
        {
            for(int k =0 ; k<rowCount ; k++)
            {
                SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(k,0)).getDisplayString();
                CloneName =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(k,1)).getDisplayString();
            }
        }

        // Only a selection at row index 0 reads the server name from column 1. Any other index,
        // including -1 for no selection, uses the fixed name below.
        int sgselectedRow = NavCloneAssignPanel.tblstoragesystem.getSelectedRow();
        String SGname ="";
        if(sgselectedRow == 0)
        {
            SGname = NavCloneAssignPanel.tblstoragesystem.getValueAt(sgselectedRow, 1).toString();
        }
        else
        {
            SGname ="server01.example";
        }

        String SnapShotName = "";
        System.out.println("---------------------------------->>>>>>>>>>>>>>>>>>>>>>>>>>>> CLONE LUN EXISTS :"+NavCloneNamePanel.isSourceClone);
        String cloneGroup = "";
        // The clone group line depends on the earlier name page. An existing group is only
        // reported, while a new one is named after the source LUN, e.g. "LUN 5" gives "LUN
        // 5_CloneGroup".
        if(NavCloneNamePanel.isSourceClone)
        {
            cloneGroup ="    Clone Group already exists for "+SourceLUN+".\n\n";
        }
        else
        {
            cloneGroup ="    Created clone group "+SourceLUN+"_CloneGroup.\n\n";
        }

        // Always the first message, so the report opens with the success line whatever follows.
        String setClone = "The Clone Configuration was completed Successfully\n\n";
        resultMsgVector.add(setClone);

        javax.swing.JInternalFrame[] framearray = null;
        framearray = NavMainApplet.desktop.getAllFrames();
        CommonUtility.getInternalFrame(framearray, "com.lorriria.navisphere.client.framework.NavInternalFrame");
        NavTreeXmlDAO rootNode = new NavTreeXmlDAO();
        // prlLuns must not be null, since children() is called on it directly. Its children are
        // the candidate private LUNs.
        NavTreeXmlDAO prlLuns = CommonUtility.getObjectById(rootDAO, "LUN_PV_Lun01");
         System.out.println("rootDAO ))))))))))))))) "+rootDAO);
         System.out.println("rootDAO for Clones private luns are ))))))))))))))) "+prlLuns);

           Enumeration enume1 = prlLuns.children();
           // The scan stops at the first child whose name contains "Clone_" and sets the flag to
           // true. A child without that text sets it to false only until a later match. With no
           // children, the flag keeps its previous value, false on first use.
           while(enume1.hasMoreElements())
           {
                NavTreeXmlDAO dao1 = (NavTreeXmlDAO)enume1.nextElement();
                if(dao1.getName().indexOf("Clone_") != -1)
                {
                    ResultprivateExists = true;
                    break; 
                }
                else
                {
                    ResultprivateExists = false;
                }
             }
         System.out.println("ResultprivateExistsResultprivateExists "+ResultprivateExists);

         if(!ResultprivateExists)
        {
              String setBind = "NOIMAGE Bind and Allocate Clone Private LUNs:\n";
           resultMsgVector.add(setBind);

           String setPrivate= "     Bind LUN (Name:Clone_Private_LUN_SPA :Size :250,000 blocks)\n";
           resultMsgVector.add(setPrivate);

           String setPrivate2= "     Bind LUN (Name:Clone_Private_LUN_SPB :Size :250,000 blocks)\n";
           resultMsgVector.add(setPrivate2);

           String allocate= "     Allocated LUNs as a Clone Private LUNs.\n\n";
           resultMsgVector.add(allocate);

        }

           // The section headers below carry NOIMAGE, so they print without the tick and the
           // detail lines under them get one.
           String strCloneGrp = "NOIMAGE Create Clone Groups:\n";
           resultMsgVector.add(strCloneGrp);

           resultMsgVector.add(cloneGroup);

           String createCloneLun = "NOIMAGE Create Clone LUNs:\n";
           resultMsgVector.add(createCloneLun);

           String LunName = "    "+CloneName+"  was bound successfully\n";
           resultMsgVector.add(LunName);

           String cLunInSourceLun = "    Added "+CloneName+" to "+SourceLUN+" _Clone group.\n\n";
           resultMsgVector.add(cLunInSourceLun);

           String attachCloneLun = "NOIMAGE Attach Clone LUNs to server:\n";
           resultMsgVector.add(attachCloneLun);


           // Every storage group line builds its group name as "SG_" plus SGname; for example, a
           // server "hostA" gives "SG_hostA".
           String SGCreate = "    Storage Group SG_"+SGname+" was created for server "+SGname+"\n";
           resultMsgVector.add(SGCreate);

           String severAddSG = "    Server"+SGname+" was sucessfully added to storage Group SG_"+SGname+"\n";
           resultMsgVector.add(severAddSG);

           String numberLunAddSG = "    1 LUN(s) are succssfully added to storage Group SG_"+SGname+"\n";
           resultMsgVector.add(numberLunAddSG);

           String LunAddSG = "    "+CloneName+" was  succssfully added to storage Group SG_"+SGname+"\n";
           resultMsgVector.add(LunAddSG);

           String SGLunaccess = "    Server "+SGname+" will have access to the selected LUN(s).\n\n";
           resultMsgVector.add(SGLunaccess);

           // These explanatory lines are all NOIMAGE, so the paragraph prints as plain text with
           // no ticks.
           String tryAttach =  "NOIMAGE    The wizard tried to attach each clone to the selected server.\n";
           resultMsgVector.add(tryAttach);

           String severStorageGrp = "NOIMAGE    If the server was already in a storage group,the clones\n";
           resultMsgVector.add(severStorageGrp);

           String wereAddTo = "NOIMAGE    were added to the Storage group.If the server was not in a \n";
           resultMsgVector.add(wereAddTo);

           String storGrpForClone = "NOIMAGE    Storage group,a new Storage Group was created for the \n ";
           resultMsgVector.add(storGrpForClone);

           String CloneServer = "NOIMAGE    server and clones.\n\n";
           resultMsgVector.add(CloneServer);

           String cloneSevrChngUsingDailod= "NOIMAGE    The Clone/Server can be changed by using the \n";
           resultMsgVector.add(cloneSevrChngUsingDailod);

           String dialog= "NOIMAGE     \" Storage Group Properies \" dialog \n\n";
           resultMsgVector.add(dialog);

           String severSideAction= "NOIMAGE Server Side Actions:\n";
           resultMsgVector.add(severSideAction);

           String useNavCLI= "NOIMAGE    You may use scripts containing Navisphere CLI and admsnap \n";
           resultMsgVector.add(useNavCLI);

           String commands= "NOIMAGE    commands ,or some other server-based mechanism to\n";
           resultMsgVector.add(commands);

           String onComplete= "NOIMAGE    complete the server-side operations for the clone LUns.\n";
           resultMsgVector.add(onComplete);

           String navDocument= "NOIMAGE    Refer to the Navisphere Documentation for more Information.";
           resultMsgVector.add(navDocument);

          // Order matters here: the styles are created with the pane, doc must then point at that
          // pane's document, and only then can getDocument insert the messages.
          resultPane = createTextPane();
          doc = resultPane.getDocument();
          getDocument();

          scrollpaneLun = new JScrollPane(resultPane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

          // This second scroll pane replaces the one just built and is the one placed on the right
          // panel. The result pane is added to its viewport below.
          scrollpaneLun = new JScrollPane();
          scrollpaneLun.getViewport().setOpaque(true);

          resultPane.setOpaque(false);

          resultPane.setEditable(false);
          scrollpaneLun.getViewport().add(resultPane);

         Layouter lt = new Layouter(pnlRight);
         lt.add(scrollpaneLun, 10, 151, 998, 998, true, 0, 0, 0, 0, 0);


        //=============================================================================
         Layouter layout1 = new Layouter(pnlMain);
	 layout1.add(pnlLeft, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);    //left panel
          JLabel thereq =  new JLabel();
          JButton btn1 = new JButton();
          btn1.setText("Save As...");
          // The Save As button is disabled and has no listener attached.
          btn1.setEnabled(false);
          thereq.setText(NAV.getProperty("Navisphere.NAV2533"));
          JLabel foll =  new JLabel(NAV.getProperty("Navisphere.NAV2534"));
	 layout1.add(thereq, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);      //upper part
	 layout1.add(pnlRight, 325, 120, 990, 900, true, 0, 0, 0, 0, 0);   // right panel
	 layout1.add(foll, 325, 905, 750, 999, true, 0, 0, 0, 0, 0);       //label-2
	 layout1.add(btn1, 845, 920, 990, 980, true, 0, 0, 0, 0, 0);       //button

        return pnlMain;
    }

   /**
    * Returns a new pane with the regular, icon and bold styles already registered, which
    * getDocument looks up by name.
    */
   private JTextPane createTextPane()
    {
    JTextPane docPane = new JTextPane();
    initStylesForTextPane(docPane);
    javax.swing.text.Document doc = docPane.getDocument();
    return docPane;
    }

    /**
     * Each style is derived from the default style of the shared style context. The icon style
     * carries an image, so a character inserted with it renders as that image in a JTextPane.
     */
    protected void initStylesForTextPane(JTextPane textPane)
    {
        Style regular = textPane.addStyle("regular", StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE));
        StyleConstants.setFontFamily(regular, "SansSerif");

        Style s = textPane.addStyle("icon", StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE));
        StyleConstants.setFontFamily(s, "SansSerif");
        StyleConstants.setAlignment(s, StyleConstants.ALIGN_LEFT);
        StyleConstants.setIcon(s, new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_tick_green.gif"))    );

        Style bold = textPane.addStyle("bold", StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE));
        StyleConstants.setFontFamily(bold, "SansSerif");
        StyleConstants.setBold(bold, true);
        StyleConstants.setBackground(s, Color.LIGHT_GRAY);
        StyleConstants.setForeground(s, Color.LIGHT_GRAY);
  }

    /**
     * Walks resultMsgVector in order and appends to doc. A line containing NOIMAGE has every
     * occurrence of the marker replaced by a space and is written in the regular style. Any other
     * line is preceded by a one-character "I" in the icon style, which shows as the green tick,
     * and is then written in the regular style.
     */
    public void getDocument()
    {
        Vector vecity = new Vector();
        vecity = resultMsgVector;
        try
        {
            for(int i =0; i< vecity.size() ; i++)
            {
                String s = vecity.elementAt(i).toString();
                if(s.indexOf("NOIMAGE") != -1)
                {
                    String ck = s.replace("NOIMAGE", " ");
                    doc.insertString(doc.getLength(), ck, resultPane.getStyle("regular"));
                }
                else
                {
                    doc.insertString(doc.getLength(), "I", resultPane.getStyle("icon"));
                    doc.insertString(doc.getLength(), vecity.elementAt(i).toString(), resultPane.getStyle("regular"));
                }
            }
        }
        catch(BadLocationException e)
        {
        }
    }

     /**
      * Recomputes SourceLUN and CloneName using the same selected-or-last-row rule as
      * panelSummary, then lays out scrollLun on a new panel.
      */
     private JPanel mlSummaryPanel()
     {
        JPanel panelLunTable = new JPanel();
        JLabel sourceLUNs = new JLabel("Source LUN(s)");
        JLabel cloneLUNNamelbl = new JLabel("Clone LUN Name");
        JLabel p3 = new JLabel();
        p3.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK));

        int SelectedRow = NavCloneNamePanel.tblstoragesystem.getSelectedRow();
         int rowCount =  NavCloneNamePanel.tblstoragesystem.getRowCount();
        
        if(SelectedRow != -1)
        {
          SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SelectedRow,0)).getDisplayString();
          CloneName =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(SelectedRow,1)).getDisplayString();
        }
        else
        {
            for(int k =0 ; k<rowCount ; k++)
            {
                SourceLUN =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(k,0)).getDisplayString();
                CloneName =  ((NavTableDAO)NavCloneNamePanel.tblstoragesystem.getValueAt(k,1)).getDisplayString();
            }
        }
        System.out.println("Tester ----------->>>>>>>>>>>>>>>>>>> Clone NAMe ::: "+CloneName);
        sourceLUNs = new JLabel(SourceLUN);
        String RaidGroup = NavCloneRAIDPanel.RAIDGroupName;
        // The label joins the clone name with the RAID group name taken from NavCloneRAIDPanel,
        // e.g. "Clone1" and "RG 3" give "Clone1(RG 3)".
        cloneLUNNamelbl = new JLabel(CloneName+"("+RaidGroup+")");

	Layouter layouterLunTable = new Layouter(panelLunTable);
        layouterLunTable.add(scrollLun, 5, 80, 980, 720, true, 0, 0, 0, 0, 0);
        panelLunTable.revalidate();
        return panelLunTable;
     }


  /**
    * This method returns the  Button Panel
     * which is going to added to the this Panel.
     * <p>
     * @return JPanel
     */
    public JPanel btnPanel()
    {
	JPanel btnPanel = new JPanel();
        btnPanel.setBorder(new EtchedBorder());

        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(genFont);
        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(genFont);
        // Next stays disabled on this final page.
        btnNext.setEnabled(false);
        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(genFont);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(genFont);

        Layouter layouterBtnPanel = new Layouter(btnPanel);
        layouterBtnPanel.add(btnBack  , 414, 150, 550,850, true, 0, 0, 0, 0, 0);
	layouterBtnPanel.add(btnNext  , 560, 150, 696,850, true, 0, 0, 0, 0, 0);
	layouterBtnPanel.add(btnFinish, 706, 150, 842,850, true, 0, 0, 0, 0, 0);
	layouterBtnPanel.add(btnCancel  , 844, 150, 1002,850, true, 0, 0, 0, 0, 0);

        btnNext.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    btnNext_actionPerformed(e);
                }
            });

        btnBack.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    btnBack_actionPerformed(e);
                }
            });

        btnFinish.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    btnFinish_actionPerformed(e);
                }
            });

        btnCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    btnCancel_actionPerformed(e);
                }
            });

	return btnPanel;
    }

    /**
     * This is called for btnNext event and handles the event.
     * @param e the action event
     */
    void btnNext_actionPerformed(ActionEvent e)
    {}

     /**
     * This is called for btnBack event and handles the event.
     * @param e the action event
     */
    void btnBack_actionPerformed(ActionEvent e)
    {
	frame.dispose();
    }

    /**
     * This is called for btnFinish event and handles the event.
     * @param e the action event
     */
    void btnFinish_actionPerformed(ActionEvent e)
    {
	frame.dispose();
    }

    /**
     * This is called for btnCancel event and handles the event.
     * @param e the action event
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
	frame.dispose();
    }

}
