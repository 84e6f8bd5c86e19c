/*
 * Shows a read-only properties window for one snapshot session node passed in as a NavTreeXmlDAO.
 * The constructor runs jbInit to build widgets and layout, then initOtherComponents to fill the
 * title, labels, rollback choice and statistics text from the node, then initTables to list the
 * snapshots that use the session. The order matters: initTables needs the headers jbInit stores
 * and the uniqueID set by initOtherComponents. The rollback tab is removed unless the node reports
 * a finished rollback. Buttons reach their handlers through small adapter classes.
 */
package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Every widget is a field so that jbInit can lay it out and the later init methods can fill it.
 */
public class NavSnapProperties extends JInternalFrame {
    JPanel m_jpnlLabels = new JPanel();
    JPanel m_jpnlTab = new JPanel();
    JPanel m_jpnlButtons = new JPanel();
    JButton m_jbutOK = new JButton();
    JButton m_jbutApply = new JButton();
    JButton m_jbutCancel = new JButton();
    JButton m_jbutHelp = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JTabbedPane m_jtpMain = new JTabbedPane();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel m_jpnlMember = new JPanel();
    JPanel m_jpnlStatistics = new JPanel();
    JPanel m_jpnlRollback = new JPanel();
    JScrollPane m_jspMember = new JScrollPane();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JScrollPane m_jspStstistics = new JScrollPane();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JRadioButton m_jrbLow = new JRadioButton();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JRadioButton m_jrbMedium = new JRadioButton();
    JRadioButton m_jrbHigh = new JRadioButton();
    JPanel m_jpnlRate = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JProgressBar m_jpbProgress = new JProgressBar();
    JPanel m_jpnlProgress = new JPanel();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    JLabel m_jlblCreationTime = new JLabel();
    JLabel m_jlblTime = new JLabel();
    JLabel m_jlblSessionState = new JLabel();
    JLabel m_jlblState = new JLabel();
    JLabel m_jlblOperationalMode = new JLabel();
    JLabel m_jlblMode = new JLabel();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    String LunProp = "";
    String SnapLun = "";
    /**
     * Set in initOtherComponents and copied into the third column of every member row by
     * initTables, so it must be set before initTables runs.
     */
    String uniqueID="";
	NAVLanguage NAV = new NAVLanguage();
    /**
     * Member table headers, filled in jbInit; DefaultTableModel reads them when initTables creates
     * it, so they must be set first.
     */
    private Object[] m_memberColumns=new Object[3];
    private JTable m_jtblMember;
    private DefaultTableModel m_memberModel;
    /**
     * Location of this class file; it is passed with a relative image path to build the frame
     * icon.
     */
    private URL url;
    private NavTreeXmlDAO dao;
    /**
     * One text area shared by both statistics writers; initTables puts it in the statistics tab's
     * scroll pane.
     */
    JTextArea area=new JTextArea();

    /**
     * dao is the session node, and each later step reads from it, so it must not be null.
     */
    public NavSnapProperties(NavTreeXmlDAO dao) {
    	NAV.initResources();

        // A failure inside jbInit is only printed, and the remaining setup still runs on a partly
        // built frame.
        try {
            this.setSize(450, 360);
            this.dao=dao;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after jbInit because it removes a tab and overwrites labels that jbInit created.
        initOtherComponents();
        // Must follow initOtherComponents, which sets the uniqueID that every member row uses.
        initTables();
    }

    private void initOtherComponents(){
        area.setEditable(false);
        // Nothing in this class enables Apply again.
        m_jbutApply.setEnabled(false);
        // Grouping makes the three rate buttons mutually exclusive.
        buttonGroup1.add(m_jrbHigh);
        buttonGroup1.add(m_jrbMedium);
        buttonGroup1.add(m_jrbLow);
        // Range 0..100 with value 100 and painted text, so the bar always shows full with its
        // percentage.
        m_jpbProgress.setMinimum(0);
        m_jpbProgress.setMaximum(100);
        m_jpbProgress.setValue(100);
        m_jpbProgress.setStringPainted(true);

        // The storage node is looked up by the session's storage id; its name becomes the title
        // prefix.
        NavTreeXmlDAO storage=CommonUtility.getObjectById(dao.getStorageId());
        String storageName=storage.getName();
        uniqueID="60:06:01:60:36:90:18:00:14:F9:E2:C0:B2:D7:..";
        String sessName=dao.getName();
        url=getClass().getResource("NavSnapProperties.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_sssessios.gif")));
        // For storage "A" and session "S", the title reads "A-S Session:" followed by the NAV1604
        // text.
        setTitle(storageName+"-"+sessName+" Session"+":"+NAV.getProperty("Navisphere.NAV1604"));
        // Text used when a rollback is finished; the branch below replaces it with NAV0390 in
        // every other case.
        m_jlblState.setText(NAV.getProperty("Navisphere.NAV0439"));
        m_jlblState.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
        String rollbackStatus=dao.getRollbackStatus();
        // The status is compared with the same localized strings jbInit uses as the radio labels,
        // which selects High, Medium or Low. If nothing matches, no button is selected.
        // getRollbackStatus must not return null here.
        if(rollbackStatus.equals(NAV.getProperty("Navisphere.NAV0187")))
            m_jrbHigh.setSelected(true);
        else if(rollbackStatus.equals(NAV.getProperty("Navisphere.NAV0194")))
            m_jrbMedium.setSelected(true);
        else if(rollbackStatus.equals(NAV.getProperty("Navisphere.NAV0190")))
            m_jrbLow.setSelected(true);
        
        System.out.println("dap.getRollback()="+dao.getRollback());
        // Only the exact value rollBackdone counts as finished. Any other value removes tab index
        // 2, which is the rollback tab because jbInit adds member, statistics and rollback in that
        // order, and it shows the regular statistics text.
        if(!dao.getRollback().equals("rollBackdone")){    
          this.m_jtpMain.remove(2);
          m_jlblState.setText(NAV.getProperty("Navisphere.NAV0390"));
          this.populateStatistics();
        }
        else
        {
          // Rollback finished: all three tabs stay and the rollback statistics text is shown.
          populateRollbackStatistics();
        }
        // The creation time is set last and does not depend on the rollback branch.
        updateLabel();
    }
    
    /**
     * Shows the stored creation time. If that value is empty, it shows the current local time as
     * month/day/year with a 12-hour clock and AM/PM marker, so the label is never blank.
     * getSnapCreateTime must return at least an empty string.
     */
    private void updateLabel(){
        if(dao.getSnapCreateTime().equalsIgnoreCase(""))
        {
         Date date=new Date();
         String time=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aaa").format(date);
         m_jlblTime.setText(time);
        }
        else
         m_jlblTime.setText(dao.getSnapCreateTime());
         
        m_jlblTime.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
    }

	/**
	 * Attaches the statistics text area, builds the member table, and then adds one row for each
	 * snapshot bound to this session.
	 */
	private void initTables(){
        m_jspStstistics.setViewportView(area);
        // The model starts with zero rows and the three headers from m_memberColumns. Overriding
        // isCellEditable makes every cell read-only.
        m_memberModel=new DefaultTableModel(m_memberColumns,0){
               public boolean isCellEditable(int row, int column){
                    return false;
                     }
                  };
        m_jtblMember=new JTable(m_memberModel);
        m_jtblMember.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        m_jtblMember.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
        m_jtblMember.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_jtblMember.setShowGrid(false);
        m_jspMember.setViewportView(m_jtblMember);
        // A white viewport background fills the space below the last row.
        m_jspMember.getViewport().setBackground(Color.white);

        // Snapshots are looked up under SnapView's "SNAPSHOTS"/"SNAPNAMES" of this session's storage node.
        NavTreeXmlDAO snapParent=CommonUtility.getObjectById(CommonUtility.getObjectById(CommonUtility.getObjectById(this.dao.getStorageId()),"SNAPSHOTS"),"SNAPNAMES");
        // A snapshot is added only when its source LUN equals the session's and its session name
        // equals the session's alias name. For example, a snapshot on the same LUN bound to
        // another session is skipped. Each row holds source LUN, alias name and uniqueID, in
        // header order.
        for(Enumeration snaps=snapParent.children();snaps.hasMoreElements();){
            NavTreeXmlDAO snap=(NavTreeXmlDAO)snaps.nextElement();
            Vector vec=new Vector();
    
            if(this.dao.getSourceLun().equals(snap.getSourceLun())){
                System.out.println("Session and snapshot source lun are equal"+snap.getSourceLun()+snap.getAliasName()); 
                System.out.println(snap.getSessionName());
                System.out.println(this.dao.getAliasName());
                if(snap.getSessionName().equals(this.dao.getAliasName())){
                    System.out.println("Snapshot using this session is "+snap.getName());
                    vec.add(snap.getSourceLun());
                    vec.add(snap.getAliasName());
                    vec.add(uniqueID);  //uniqueID for snapshots 
                    m_memberModel.addRow(vec);
                }
            }
        }
    }
    
    /**
     * Gets the desktop's frames of class NavInternalFrame through CommonUtility.getInternalFrame
     * and forces each one's storage tree to update and repaint. A null result skips the loop.
     */
    private void refreshTree(){
                 JInternalFrame[] frames=CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                             "com.lorriria.navisphere.client.framework.NavInternalFrame");
                         if (frames != null) {
                            for (int count = 0; count < frames.length; count++) {
                                 ((NavInternalFrame)frames[count]).nttp.storageTree.updateUI();
                                 ((NavInternalFrame)frames[count]).nttp.storageTree.repaint();
                            }
                         }
    }
    
                 
     /**
      * Replaces the area's contents with seven localized lines and a trailing blank line. The area
      * is made editable for a moment so selectAll and cut can clear it; cut also moves the old
      * text to the clipboard. setText then empties it again before it is locked. append still
      * works while the area is not editable.
      */
     private void populateStatistics(){
        area.setEditable(true);
        area.selectAll();
        area.cut();
        area.setText("");
        area.setEditable(false);
        area.append(NAV.getProperty("Navisphere.NAV1555")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1553")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1554")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1556")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1557")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1558")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV1559")+"\n");
        area.append("\n");
        area.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    }
    
    /**
     * Appends seven rollback lines and a blank line without clearing first. It is only called
     * during construction, when the area is still empty.
     */
    private void populateRollbackStatistics(){
        area.append(NAV.getProperty("Navisphere.NAV2086")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2087")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2088")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2089")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2090")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2091")+"\n");
        area.append(NAV.getProperty("Navisphere.NAV2092")+"\n");
        area.append("\n");
        area.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    }
     
    /**
     * Brings each open help frame to the front. Frames are matched by exact class name, so
     * subclasses are not found. If none is open, a new help frame titled with the Help label is
     * created and added to the desktop.
     */
    private void processHelp(){
           NavHelpNavigatorFrame hnf=null;
           JInternalFrame[] jif= NavMainApplet.desktop.getAllFrames();
           boolean isOpen=false;
           for(int i=0;i<jif.length;i++){
                if(jif[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")){
                    isOpen=true;
                    ((NavHelpNavigatorFrame)jif[i]).toFront();
                }
            }

           if(!isOpen){   
            hnf=new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
            NavMainApplet.desktop.add(hnf);
           }
        }
      
    /**
     * Builds every widget's text, font, border and GridBag placement. The content pane has three
     * rows: labels, tabs and buttons. Only the tab row has vertical weight, so it takes any extra
     * height.
     */
    private void jbInit() throws Exception {
        Font defaultFont=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        // Header order here must match the order in which initTables fills each row: source LUN,
        // alias name, uniqueID.
        m_memberColumns[0]=NAV.getProperty("Navisphere.NAV1537");
        m_memberColumns[1]=NAV.getProperty("Navisphere.NAV0464");
        m_memberColumns[2]=NAV.getProperty("Navisphere.NAV1538");

        // Two titled etched borders frame the rate panel and the progress panel on the rollback
        // tab.
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,NAV.getProperty("Navisphere.NAV1743"));
        titledBorder1.setTitleFont(defaultFont);
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2,NAV.getProperty("Navisphere.NAV1742"));
        titledBorder2.setTitleFont(defaultFont);
        this.getContentPane().setLayout(gridBagLayout2);
        m_jpnlButtons.setLayout(gridBagLayout1);
        m_jbutOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        // Each button gets an adapter that calls back into the matching handler at the end of this
        // class.
        m_jbutOK.addActionListener(new NavSnapProperties_m_jbutOK_actionAdapter(this));
        m_jbutApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        m_jbutApply.setFont(defaultFont);
        m_jbutApply.addActionListener(new NavSnapProperties_m_jbutApply_actionAdapter(this));
        m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbutCancel.setFont(defaultFont);
        m_jbutCancel.addActionListener(new NavSnapProperties_m_jbutCancel_actionAdapter(this));
        m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbutHelp.setFont(defaultFont);
        m_jbutHelp.addActionListener(new NavSnapProperties_m_jbutHelp_actionAdapter(this));
        m_jpnlTab.setLayout(gridBagLayout3);
        m_jpnlTab.setMinimumSize(new Dimension(420, 240));
        m_jpnlTab.setPreferredSize(new Dimension(434, 240));
        m_jpnlLabels.setMinimumSize(new Dimension(420, 40));
        m_jpnlLabels.setPreferredSize(new Dimension(420, 40));
        m_jpnlLabels.setLayout(gridBagLayout9);
        m_jpnlButtons.setMinimumSize(new Dimension(420, 40));
        m_jpnlButtons.setPreferredSize(new Dimension(420, 40));
        m_jpnlMember.setLayout(gridBagLayout4);
        m_jpnlStatistics.setLayout(gridBagLayout5);
        m_jpnlRollback.setLayout(gridBagLayout8);
        m_jrbLow.setText(NAV.getProperty("Navisphere.NAV0190"));
        m_jrbLow.setFont(defaultFont);
        m_jrbMedium.setText(NAV.getProperty("Navisphere.NAV0194"));
        m_jrbMedium.setFont(defaultFont);
        m_jrbHigh.setText(NAV.getProperty("Navisphere.NAV0187"));
        m_jrbHigh.setFont(defaultFont);
        m_jpnlRate.setLayout(gridBagLayout6);
        m_jpnlRate.setPreferredSize(new Dimension(360, 90));
        m_jpnlRate.setBorder(titledBorder1);
        m_jpnlRate.setMinimumSize(new Dimension(360, 90));
        m_jpnlProgress.setLayout(gridBagLayout7);
        m_jpnlProgress.setPreferredSize(new Dimension(360, 80));
        m_jpnlProgress.setBorder(titledBorder2);
        m_jpnlProgress.setMinimumSize(new Dimension(360, 80));
        m_jpnlRollback.setDebugGraphicsOptions(0);
        m_jpnlRollback.setMinimumSize(new Dimension(400, 220));
        m_jpnlRollback.setPreferredSize(new Dimension(380, 220));
        m_jtpMain.setMinimumSize(new Dimension(400, 240));
        m_jtpMain.setPreferredSize(new Dimension(400, 240));
        m_jlblCreationTime.setText(NAV.getProperty("Navisphere.NAV2093"));
        m_jlblCreationTime.setFont(defaultFont);
        m_jlblSessionState.setRequestFocusEnabled(true);
        m_jlblSessionState.setText(NAV.getProperty("Navisphere.NAV0457"));
        m_jlblSessionState.setFont(defaultFont);
        // Initial state text; initOtherComponents overwrites it.
        m_jlblState.setText(NAV.getProperty("Navisphere.NAV0390"));
        m_jlblState.setFont(defaultFont);
        m_jlblOperationalMode.setText(NAV.getProperty("Navisphere.NAV0402"));
        m_jlblOperationalMode.setFont(defaultFont);
        m_jlblMode.setText(NAV.getProperty("Navisphere.NAV0119"));
        m_jlblMode.setFont(defaultFont);
        this.setClosable(true);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(false);
        m_jpnlMember.setMinimumSize(new Dimension(400, 220));
        m_jpnlStatistics.setMinimumSize(new Dimension(400, 220));
        // The labels panel has two rows. Row 0 is creation time and session state, each a caption
        // and a value. Row 1 is operational mode and its value. Only m_jlblState has horizontal
        // weight, so it absorbs leftover width.
        this.getContentPane().add(m_jpnlLabels, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 5, 0, 5), 0, 0));
        m_jpnlLabels.add(m_jlblCreationTime, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        m_jpnlLabels.add(m_jlblTime, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
        m_jpnlLabels.add(m_jlblSessionState, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        m_jpnlLabels.add(m_jlblState, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_jpnlLabels.add(m_jlblOperationalMode, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        m_jpnlLabels.add(m_jlblMode, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.getContentPane().add(m_jpnlTab, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 5, 0, 5), 0, 0));
        this.getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // OK's weightx of 100, against zero for the others, gives its cell all the spare width.
        // The EAST anchor then pushes the four buttons together at the right edge.
        m_jpnlButtons.add(m_jbutOK, new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        m_jpnlButtons.add(m_jbutApply, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        m_jpnlButtons.add(m_jbutCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        m_jpnlButtons.add(m_jbutHelp, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        m_jpnlTab.add(m_jtpMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // This add order fixes the tab indices at member 0, statistics 1 and rollback 2, which the
        // removal of index 2 in initOtherComponents relies on.
        m_jtpMain.add(m_jpnlMember, NAV.getProperty("Navisphere.NAV1488"));
        // ipadx 418 and ipady 107 enlarge each scroll pane's minimum size well beyond its own.
        m_jpnlMember.add(m_jspMember, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 4, 5, 3), 418, 107));
        m_jtpMain.add(m_jpnlStatistics, NAV.getProperty("Navisphere.NAV1409"));
        m_jpnlStatistics.add(m_jspStstistics, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 5, 6, 1), 419, 108));
        m_jtpMain.add(m_jpnlRollback, NAV.getProperty("Navisphere.NAV1322"));
        m_jtpMain.setFont(defaultFont);
        m_jpnlRollback.add(m_jpnlRate, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        // The rate options are stacked High, Medium, Low from the top, in grid rows 0 to 2.
        m_jpnlRate.add(m_jrbHigh, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_jpnlRate.add(m_jrbMedium, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        m_jpnlRate.add(m_jrbLow, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        m_jpnlRollback.add(m_jpnlProgress, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        m_jpnlProgress.add(m_jpbProgress, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * OK and Cancel both just close the frame, since nothing in it is saved.
     */
    void m_jbutOK_actionPerformed(ActionEvent e) {
        dispose();
    }

    void m_jbutApply_actionPerformed(ActionEvent e) {
    	//This button is disabled for a session
    }

    void m_jbutCancel_actionPerformed(ActionEvent e) {
        dispose();
    }

    void m_jbutHelp_actionPerformed(ActionEvent e) {
        // Help either raises an existing help frame or opens a new one.
        processHelp();
    }
}
